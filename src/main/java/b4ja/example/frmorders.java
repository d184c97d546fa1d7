/*
 * Runs a JavaFX supplier-order screen. One table (tblmain) lists unprocessed order headers from
 * tblorders, and picking a row loads that order's header fields and its tblorderslines rows into a
 * second, editable table (tbllines). Several fields are shared by the button, mouse and key
 * handlers: csid holds the open order, growindex/gcolindex hold the selected line cell, and
 * ctrlhooked records whether Ctrl is held. Lines can be generated in bulk from stock below
 * minimum, repriced to lower purchase prices, edited cell by cell through key presses, and summed
 * into VAT, excl, incl and weight totals. Saving writes changed header fields, and processing
 * copies the order into tbldeliveries and tbldeliverylines inside one transaction. Button
 * visibility and confirmation prompts follow the rights main.sec holds for this form, chosen by
 * whether the record belongs to the user, the shop or neither.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

/**
 * Implements BA.SubDelegator so the runtime can call subs by name through callSub. All other state
 * lives in instance fields that class_globals resets and initialize binds to the layout.
 */
public class frmorders extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-name-to-Method table shared by all instances. It is filled once from this class by
     * loadHtSubs and then handed to each new FxBA, so later instances skip the reflective scan.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Runs at the start of initialize. It creates this instance's FxBA only while ba is still
     * null, then runs class_globals so the UI wrappers and state fields are reset before the
     * layout is loaded onto them.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmorders", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // Both branches end in class_globals running: in shell mode it is invoked reflectively,
        // otherwise it is raised as an event through ba.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4ja.example.frmorders.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Keyword helper used for logging, DateTime, Sender and the True/False constants.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
/**
 * Index of the row last selected in tblmain. The value -1, set in class_globals, means nothing has
 * been picked yet, and tblmain_mouseclicked ignores clicks until selectedrowchanged replaces it.
 */
public long _csindexshop = 0L;
/**
 * Header table name used in the SQL built here and passed to the dbutils and functions calls;
 * class_globals sets it to tblorders.
 */
public String _cstablename = "";
/**
 * Id of the open order, held as text because it is both concatenated into SQL and bound as a query
 * parameter. It is empty until an order is added or picked.
 */
public String _csid = "";
public boolean _recinsert = false;
/**
 * Reference of the open order. refreshdata writes it into txtfind, and the print buttons send it
 * as the RefId report parameter.
 */
public String _csfindval = "";
/**
 * Reference of the picked order, shown in the delete confirmation text.
 */
public String _csnameshop = "";
/**
 * Form name handed to sec.getall and to each functions.confirm call made from this form.
 */
public String _csformsec = "";
/**
 * Row and column of the selected cell in tbllines. selectedcellchanged sets them and poplines
 * resets them to -1 after each reload; the mouse, key, delete and edit handlers read this cell.
 */
public int _growindex = 0;
public int _gcolindex = 0;
public Object _gcell = null;
/**
 * Inventory detail form. It is constructed in class_globals but initialized only the first time
 * inventoryview_action needs it.
 */
public frminventoryview _i_view = null;
/**
 * True while Ctrl is held. Both pnl_event and tbllinesevent_event set it on a CONTROL press and
 * clear it on release, so the Ctrl shortcuts of either node see the same state.
 */
public boolean _ctrlhooked = false;
/**
 * One-shot timer that blanks lblfeedback four seconds after a save; its tick disables it again.
 */
public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
public anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _grditems = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndate = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _suppliername = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _f_date = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _dperiod = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _supplier = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncreatelines = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _collect = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper _deliveryinstructions = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncreatelinesall = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncreatelinesshortallshops = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbllines = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnprint = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnprocess = null;
public anywheresoftware.b4j.objects.LabelWrapper _totvat = null;
public anywheresoftware.b4j.objects.LabelWrapper _totex = null;
public anywheresoftware.b4j.objects.LabelWrapper _totincl = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnprintnoprices = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndelete = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _thenode = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncreatelinesshort = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncheckforbestprice = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public anywheresoftware.b4j.objects.LabelWrapper _txttotalweight = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Adds one empty line to the open order, both in the database and in tbllines. When the table is
 * empty the header is saved first. The new row has quantity 1 and zero or empty values elsewhere.
 * Its id is recovered as the highest line id for csid, so the insert just made must be the newest
 * line of the order. Any failure is logged and the method returns normally.
 */
public String  _addblanklinetodatabase() throws Exception{
long _theid = 0L;
anywheresoftware.b4a.objects.collections.Map _mpdata = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs1 = null;
try { 
if (_tbllines.getItems().getSize()==0) { 
_btnsave_action();};
_mpdata = new anywheresoftware.b4a.objects.collections.Map();
_mpdata.Initialize();
_mpdata.Initialize();
// StockId 0 and an empty Description make this a placeholder line; if its description is still
// empty, clearblancklines deletes it on the next save.
_mpdata.Put((Object)("StockId"),(Object)(0));
_mpdata.Put((Object)("orderid"),(Object)(_csid));
_mpdata.Put((Object)("quantity"),(Object)(1));
_mpdata.Put((Object)("DeliveryUnit"),(Object)(""));
_mpdata.Put((Object)("Description"),(Object)(""));
_mpdata.Put((Object)("exclPrice"),(Object)(0));
_mpdata.Put((Object)("vatrate"),(Object)(0));
_mpdata.Put((Object)("inculPrice"),(Object)(0));
_mpdata.Put((Object)("VatAmount"),(Object)(0));
_mpdata.Put((Object)("uCostExcl"),(Object)(0));
_mpdata.Put((Object)("uCostIncl"),(Object)(0));
_dbutils._insertsingle("tblorderslines",_mpdata,__c.True);
// Reads back the id of the row just inserted as the largest id among this order's lines. Parsing
// as a double before the cast accepts id text such as 42 or 42.0.
_theid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as theid from tblorderslines where orderid="+_csid)));
_rs1 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs1 = _main._sqdb.ExecQuery("select * from tblorderslines where id="+BA.NumberToString(_theid));
while (_rs1.NextRow()) {
// The current-stock argument is fixed at 0 here, whereas poplines looks it up for each line.
_addrow(_rs1.GetString("id"),_rs1.GetString("StockId"),_rs1.GetString("quantity"),"0","0",_rs1.GetString("DeliveryUnit"),_rs1.GetString("Description"),_rs1.GetString("exclPrice"),_rs1.GetString("vatrate"),_rs1.GetString("inculPrice"),_rs1.GetString("VatAmount"),_rs1.GetString("uCostExcl"),_rs1.GetString("uCostIncl"),BA.NumberToString(0),_rs1.GetString("SuppCode"));
}
; } 
       catch (Exception e47) {
			ba.setLastException(e47);
__c.LogImpl("3176160798",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Builds one 18-cell row for tbllines from a line's values: label nodes for the visible cells,
 * plain values for the hidden ones, a supplier-code label and a View button. The other methods
 * index into this cell order: 0 description, 1 unit, 2 current stock (passed as lastcost), 3
 * quantity, 4 VAT rate, 5 unit cost excl, 6 total excl, 7 VAT amount, 8 total incl, 10 stock id,
 * 14 unit cost incl, 16 supplier code, 17 View button.
 */
public String  _addrow(String _id,String _stockid,String _quantity,String _exclprice,String _inculprice,String _deliveryunit,String _description,String _priceexcl,String _vat,String _priceincl,String _vatval,String _ucostexcl,String _ucostincl,String _lastcost,String _suppcode) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _descriptionlbl = null;
anywheresoftware.b4j.objects.LabelWrapper _exclpricelbl = null;
anywheresoftware.b4j.objects.LabelWrapper _deliveryunitlbl = null;
anywheresoftware.b4j.objects.LabelWrapper _quantitylbl = null;
anywheresoftware.b4j.objects.LabelWrapper _vatlbl = null;
anywheresoftware.b4j.objects.LabelWrapper _ucllbl = null;
anywheresoftware.b4j.objects.LabelWrapper _vatlb = null;
anywheresoftware.b4j.objects.LabelWrapper _inculpricelbl = null;
anywheresoftware.b4j.objects.LabelWrapper _lastcosttabel = null;
anywheresoftware.b4j.objects.LabelWrapper _lblsuppcode = null;
anywheresoftware.b4j.objects.LabelWrapper _lbldel = null;
anywheresoftware.b4j.objects.LabelWrapper _lbledit = null;
anywheresoftware.b4j.objects.ButtonWrapper _butview = null;
_descriptionlbl = new anywheresoftware.b4j.objects.LabelWrapper();
_exclpricelbl = new anywheresoftware.b4j.objects.LabelWrapper();
_deliveryunitlbl = new anywheresoftware.b4j.objects.LabelWrapper();
_quantitylbl = new anywheresoftware.b4j.objects.LabelWrapper();
_vatlbl = new anywheresoftware.b4j.objects.LabelWrapper();
_ucllbl = new anywheresoftware.b4j.objects.LabelWrapper();
_vatlb = new anywheresoftware.b4j.objects.LabelWrapper();
_inculpricelbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lastcosttabel = new anywheresoftware.b4j.objects.LabelWrapper();
_lblsuppcode = new anywheresoftware.b4j.objects.LabelWrapper();
_lbldel = new anywheresoftware.b4j.objects.LabelWrapper();
_lbledit = new anywheresoftware.b4j.objects.LabelWrapper();
_butview = new anywheresoftware.b4j.objects.ButtonWrapper();
_lbldel.Initialize(ba,"del");
_lbldel.setStyle("-fx-text-fill: Red;");
_lbldel.setText("Delete");
_lbledit.Initialize(ba,"");
_lbledit.setStyle("-fx-text-fill: Green;");
_lbledit.setText("Edit");
// The event name routes clicks on this button to inventoryview_action. Its tag carries the line's
// stock id, which that handler opens only when the value is above zero.
_butview.Initialize(ba,"InventoryView");
_butview.setText("...");
_butview.setTag((Object)(_stockid));
_descriptionlbl.Initialize(ba,"");
// Description and quantity are shown in blue; the other labels keep the default style.
_descriptionlbl.setStyle("-fx-text-fill: Blue;");
_descriptionlbl.setText(_description);
_deliveryunitlbl.Initialize(ba,"");
_deliveryunitlbl.setText(_deliveryunit);
_quantitylbl.Initialize(ba,"");
_quantitylbl.setStyle("-fx-text-fill: Blue;");
_quantitylbl.setText(_quantity);
_vatlb.Initialize(ba,"");
_vatlb.setText(_vat);
_ucllbl.Initialize(ba,"");
_ucllbl.setText(_ucostexcl);
_exclpricelbl.Initialize(ba,"");
_exclpricelbl.setText(_priceexcl);
_vatlbl.Initialize(ba,"");
_vatlbl.setText(_vatval);
_inculpricelbl.Initialize(ba,"");
_inculpricelbl.setText(_priceincl);
_lastcosttabel.Initialize(ba,"");
_lastcosttabel.setText(_lastcost);
_lblsuppcode.Initialize(ba,"");
_lblsuppcode.setText(_suppcode);
// Columns 9-15 hold plain values; column 15 is the line id used for database updates
_tbllines.getItems().Add((Object)(new Object[]{(Object)(_descriptionlbl.getObject()),(Object)(_deliveryunitlbl.getObject()),(Object)(_lastcosttabel.getObject()),(Object)(_quantitylbl.getObject()),(Object)(_vatlb.getObject()),(Object)(_ucllbl.getObject()),(Object)(_exclpricelbl.getObject()),(Object)(_vatlbl.getObject()),(Object)(_inculpricelbl.getObject()),(Object)(_inculprice),(Object)(_stockid),(Object)(""),(Object)(""),(Object)(_exclprice),(Object)(_ucostincl),(Object)(_id),(Object)(_lblsuppcode.getObject()),(Object)(_butview.getObject())}));
return "";
}
/**
 * Appends a 16-cell row whose first cell is a larger blue Add label and whose other cells are
 * empty strings. Clicking that label through atbllines_mouseclicked opens the add-line form.
 */
public String  _addtailrow() throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _descriptionlbl = null;
_descriptionlbl = new anywheresoftware.b4j.objects.LabelWrapper();
_descriptionlbl.Initialize(ba,"");
_descriptionlbl.setStyle("-fx-text-fill: Blue; -fx-font-size: 1.5em; ");
_descriptionlbl.setText("Add");
_tbllines.getItems().Add((Object)(new Object[]{(Object)(_descriptionlbl.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)("")}));
return "";
}
/**
 * Treats the selected cell as a clickable label: the text Add, Delete or Edit runs the matching
 * action. The cell comes from growindex/gcolindex, so it reflects the last selectedcellchanged. A
 * cell that is not a Label, or an index of -1 after a reload, throws inside the try and is only
 * logged.
 */
public String  _atbllines_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
Object[] _getcellvalue = null;
anywheresoftware.b4j.objects.LabelWrapper _mylabel = null;
try { 
_getcellvalue = (Object[])(_tbllines.getItems().Get(_growindex));
_mylabel = new anywheresoftware.b4j.objects.LabelWrapper();
_mylabel = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_getcellvalue[_gcolindex]));
if ((_mylabel.getText()).equals("Add")) { 
_runaddaction();};
if ((_mylabel.getText()).equals("Delete")) { 
_rundeleteaction();};
if ((_mylabel.getText()).equals("Edit")) { 
_runeditaction();};
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
__c.LogImpl("3177930249",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Creates a new order header for the current user and shop and makes it the open order. The header
 * starts unprocessed, marked Collect, dated now, in the current period, and carries the next SO
 * reference from functions.getnextref.
 */
public String  _btnadd_action() throws Exception{
String _newref = "";
anywheresoftware.b4a.objects.collections.Map _mpdata = null;
anywheresoftware.b4a.objects.collections.Map _mpwhere = null;
_newref = "";
// When the add right requires confirmation, a refused confirm ends the method before anything is
// written.
if ((_main._sec._readd.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm("Supplier Orders","Confirm Add Order","A",BA.NumberToString(_main._csuserid),BA.NumberToString(_main._csshopid))==__c.False) { 
if (true) return "";};};
// Sets the runtime's global date format. The date text written into F_Date here, and later
// DateTime.Date calls, therefore use year-month-day.
__c.DateTime.setDateFormat("yyyy-MM-dd");
_f_date.setText(__c.DateTime.Date(__c.DateTime.getNow())+" "+__c.DateTime.Time(__c.DateTime.getNow()));
_newref = _functions._getnextref(_cstablename,"SO");
// Stored before refreshdata, which copies csfindval into txtfind. The text-changed handler of
// txtfind can then find the new reference in tblmain and open it.
_csfindval = _newref;
_mpdata = new anywheresoftware.b4a.objects.collections.Map();
_mpdata.Initialize();
_mpdata.Put((Object)("ShopId"),(Object)(_main._csshopid));
_mpdata.Put((Object)("Processed"),(Object)(0));
_mpdata.Put((Object)("userid"),(Object)(_main._csuserid));
_mpdata.Put((Object)("Reference"),(Object)(_newref));
_mpdata.Put((Object)("Collect"),(Object)("Collect"));
_mpdata.Put((Object)("F_Date"),(Object)(_f_date.getText()));
_mpdata.Put((Object)("DPeriod"),(Object)(_main._cscurrentperiod));
_mpwhere = new anywheresoftware.b4a.objects.collections.Map();
_mpwhere.Initialize();
_mpwhere.Put((Object)("id"),(Object)(_csid));
_dbutils._insertsingle(_cstablename,_mpdata,__c.True);
// The new id is taken as the highest id created by this user, so it depends on the insert above
// being this user's latest row.
_csid = _main._sqdb.ExecQuerySingleResult("select max(id) as theid from "+_cstablename+" where userid="+BA.NumberToString(_main._csuserid));
// refreshdata reloads the list and resets the header fields through cleardata.
_refreshdata();
_recinsert = __c.False;
_btnsave.setEnabled(__c.True);
_f_date.RequestFocus();
return "";
}
/**
 * Lowers line costs where a lower purchase price exists, then reloads the lines so the table shows
 * the new values.
 */
public String  _btncheckforbestprice_action() throws Exception{
_checkforbestprices();
_poplines();
return "";
}
/**
 * Replaces the open order's lines. It adds one line per stock item of the order's shop that is
 * below its minimum and whose preferred supplier is the id typed in the supplier field. Existing
 * lines are deleted first; then the insert, the price check and the reload follow. Any SQL error
 * is logged and the remaining steps are skipped.
 */
public String  _btncreatelines_action() throws Exception{
anywheresoftware.b4a.objects.collections.List _dynamicparams = null;
long _supplierfilt = 0L;
try { 
_dynamicparams = new anywheresoftware.b4a.objects.collections.List();
_dynamicparams.Initialize();
_supplierfilt = 0L;
// A supplier field that is empty or not numeric yields filter 0, so only items whose
// PreferedSupplier is 0 match.
try { 
_supplierfilt = (long)(Double.parseDouble(_supplier.getText()));
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
_supplierfilt = (long)(0);
 };
_dynamicparams.Add((Object)(_csid));
_dynamicparams.Add((Object)(_supplierfilt));
_main._sqdb.ExecNonQuery("delete from tblorderslines where orderid ="+_csid);
// Quantity converts the shortage into purchase units as (ReOrderQuant - currentstock) / cfactor,
// and stockid is filled from clinventory.Barcode. Example: ReOrderQuant 50, currentstock 14,
// cfactor 12, AverageCost 10 and VatRate 15 give quantity 3, uCostIncl 11.5, exclPrice 30,
// inculPrice 34.5 and VatAmount 4.5. The joins drop items with no conversion-factor row for their
// unit pair, and the filter drops Derived Inventory items.
_main._sqdb.ExecNonQuery2("INSERT INTO tblorderslines ( DeliveryUnit, quantity, orderid, Description, stockid, uCostExcl, uCostIncl, vatrate, exclPrice, inculPrice, VatAmount ,SuppCode) Select clinventory.PurchaseUnit, (ReOrderQuant-currentstock)/cfactor As Expr1, tblorders.id, clinventory.Description, clinventory.Barcode, clinventoryshop.AverageCost, AverageCost+AverageCost*vatrate/100 As w, clinventory.VatRate, AverageCost*(ReOrderQuant-currentstock)/cfactor As x, (AverageCost+AverageCost*vatrate/100)*(ReOrderQuant-currentstock)/cfactor As y, AverageCost*vatrate/100*(ReOrderQuant-currentstock)/cfactor As z,SupplierProductCode FROM (tblorders INNER JOIN (clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id) ON tblorders.shopid = clinventoryshop.ShopCode) INNER JOIN clconversionfactors ON (clinventory.PurchaseUnit = clconversionfactors.UnitFrom) And (clinventory.DefaultUnit = clconversionfactors.UnitTo) WHERE clinventoryshop.TypeOfInventory not like 'Derived Inventory' and tblorders.id=? And clinventoryshop.CurrentStock<minquant And clinventory.PreferedSupplier=?;    ",_dynamicparams);
_checkforbestprices();
_poplines();
 } 
       catch (Exception e24) {
			ba.setLastException(e24);
__c.LogImpl("3177995826",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Like btncreatelines, but it also adds the same supplier's items that are at or above their
 * minimum, with quantity and totals 0. The order then lists the supplier's whole range, and only
 * short items carry amounts.
 */
public String  _btncreatelinesall_action() throws Exception{
anywheresoftware.b4a.objects.collections.List _dynamicparams = null;
long _supplierfilt = 0L;
try { 
_dynamicparams = new anywheresoftware.b4a.objects.collections.List();
_dynamicparams.Initialize();
_supplierfilt = 0L;
try { 
_supplierfilt = (long)(Double.parseDouble(_supplier.getText()));
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
_supplierfilt = (long)(0);
 };
_dynamicparams.Add((Object)(_csid));
_dynamicparams.Add((Object)(_supplierfilt));
_main._sqdb.ExecNonQuery("delete from tblorderslines where orderid ="+_csid);
_main._sqdb.ExecNonQuery2("INSERT INTO tblorderslines ( DeliveryUnit, quantity, orderid, Description, stockid, uCostExcl, uCostIncl, vatrate, exclPrice, inculPrice, VatAmount,SuppCode) Select clinventory.PurchaseUnit, (ReOrderQuant-currentstock)/cfactor As Expr1, tblorders.id, clinventory.Description, clinventory.Barcode, clinventoryshop.AverageCost, AverageCost+AverageCost*vatrate/100 As w, clinventory.VatRate, AverageCost*(ReOrderQuant-currentstock)/cfactor As x, (AverageCost+AverageCost*vatrate/100)*(ReOrderQuant-currentstock)/cfactor As y, AverageCost*vatrate/100*(ReOrderQuant-currentstock)/cfactor As z,SupplierProductCode FROM (tblorders INNER JOIN (clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id) ON tblorders.shopid = clinventoryshop.ShopCode) INNER JOIN clconversionfactors ON (clinventory.PurchaseUnit = clconversionfactors.UnitFrom) And (clinventory.DefaultUnit = clconversionfactors.UnitTo) WHERE clinventoryshop.TypeOfInventory not like 'Derived Inventory' and  tblorders.id=? And clinventoryshop.CurrentStock<minquant And clinventory.PreferedSupplier=?;    ",_dynamicparams);
// The >= minquant test is the opposite of the < test in the previous insert, so each item row
// meets at most one of them. A row where CurrentStock or minquant is NULL meets neither comparison
// and is left out.
_main._sqdb.ExecNonQuery2("INSERT INTO tblorderslines ( DeliveryUnit, quantity, orderid, Description, stockid, uCostExcl, uCostIncl, vatrate, exclPrice, inculPrice, VatAmount,SuppCode ) Select clinventory.PurchaseUnit, 0 As Expr1, tblorders.id, clinventory.Description, clinventory.Barcode, clinventoryshop.AverageCost, AverageCost+AverageCost*vatrate/100 As w, clinventory.VatRate, 0 , 0, 0,SupplierProductCode FROM (tblorders INNER JOIN (clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id) ON tblorders.shopid = clinventoryshop.ShopCode) INNER JOIN clconversionfactors ON (clinventory.PurchaseUnit = clconversionfactors.UnitFrom) And (clinventory.DefaultUnit = clconversionfactors.UnitTo) WHERE clinventoryshop.TypeOfInventory not like 'Derived Inventory' and tblorders.id=? And clinventoryshop.CurrentStock>=minquant And clinventory.PreferedSupplier=?;    ",_dynamicparams);
_checkforbestprices();
_poplines();
 } 
       catch (Exception e20) {
			ba.setLastException(e20);
__c.LogImpl("3178192461",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Replaces the lines with the below-minimum items of the order's shop, whatever their preferred
 * supplier. Only the order id is bound as a parameter.
 */
public String  _btncreatelinesshort_action() throws Exception{
anywheresoftware.b4a.objects.collections.List _dynamicparams = null;
long _supplierfilt = 0L;
try { 
_dynamicparams = new anywheresoftware.b4a.objects.collections.List();
_dynamicparams.Initialize();
_supplierfilt = 0L;
try { 
_supplierfilt = (long)(Double.parseDouble(_supplier.getText()));
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
_supplierfilt = (long)(0);
 };
_dynamicparams.Add((Object)(_csid));
_main._sqdb.ExecNonQuery("delete from tblorderslines where orderid ="+_csid);
_main._sqdb.ExecNonQuery2("INSERT INTO tblorderslines ( DeliveryUnit, quantity, orderid, Description, stockid, uCostExcl, uCostIncl, vatrate, exclPrice, inculPrice, VatAmount ,SuppCode) Select clinventory.PurchaseUnit, (ReOrderQuant-currentstock)/cfactor As Expr1, tblorders.id, clinventory.Description, clinventory.Barcode, clinventoryshop.AverageCost, AverageCost+AverageCost*vatrate/100 As w, clinventory.VatRate, AverageCost*(ReOrderQuant-currentstock)/cfactor As x, (AverageCost+AverageCost*vatrate/100)*(ReOrderQuant-currentstock)/cfactor As y, AverageCost*vatrate/100*(ReOrderQuant-currentstock)/cfactor As z,SupplierProductCode FROM (tblorders INNER JOIN (clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id) ON tblorders.shopid = clinventoryshop.ShopCode) INNER JOIN clconversionfactors ON (clinventory.PurchaseUnit = clconversionfactors.UnitFrom) And (clinventory.DefaultUnit = clconversionfactors.UnitTo) WHERE clinventoryshop.TypeOfInventory not like 'Derived Inventory' and tblorders.id=? And clinventoryshop.CurrentStock<clinventoryshop.minquant;    ",_dynamicparams);
_checkforbestprices();
_poplines();
 } 
       catch (Exception e15) {
			ba.setLastException(e15);
__c.LogImpl("3178389040",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Replaces the lines with items of the chosen supplier that are listed for the current shop. Each
 * item is ordered for its summed shortage across the shops where it is below minimum.
 */
public String  _btncreatelinesshortallshops_action() throws Exception{
anywheresoftware.b4a.objects.collections.List _dynamicparams = null;
long _supplierfilt = 0L;
try { 
_dynamicparams = new anywheresoftware.b4a.objects.collections.List();
_dynamicparams.Initialize();
_supplierfilt = 0L;
try { 
_supplierfilt = (long)(Double.parseDouble(_supplier.getText()));
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
_supplierfilt = (long)(0);
 };
_dynamicparams.Add((Object)(_csid));
_dynamicparams.Add((Object)(_main._csshopid));
_dynamicparams.Add((Object)(_supplierfilt));
_main._sqdb.ExecNonQuery("delete from tblorderslines where orderid ="+_csid);
// Each repeated subquery totals (ReOrderQuant - CurrentStock) / CFactor over every shop where the
// item is below MinQuant. For example, a shortage of 24 in one shop and 12 in another, with
// CFactor 12, gives 2 + 1 = 3. Rows are kept only when that total is above 0, the shop row is the
// current shop (second parameter) and the preferred supplier equals the filter (third).
_main._sqdb.ExecNonQuery2("INSERT INTO tblorderslines (DeliveryUnit, quantity, orderid, Description, stockid, uCostExcl, uCostIncl, vatrate, exclPrice, inculPrice, VatAmount, SuppCode) SELECT clinventory.PurchaseUnit, (SELECT SUM((ishop.ReOrderQuant - ishop.CurrentStock) / clconv.CFactor) AS Expr1 FROM clinventoryshop ishop INNER JOIN clinventory clin ON ishop.InventoryCode = clin.id INNER JOIN clconversionfactors clconv ON clin.PurchaseUnit = clconv.UnitFrom AND clin.DefaultUnit = clconv.UnitTo WHERE ishop.TypeOfInventory NOT LIKE 'Derived Inventory'AND clin.id = clinventory.id AND ishop.CurrentStock < ishop.MinQuant AND clin.PreferedSupplier = clinventory.PreferedSupplier) AS Thetot, tblorders.id, clinventory.Description, clinventory.Barcode, clinventoryshop.AverageCost, clinventoryshop.AverageCost + clinventoryshop.AverageCost * clinventory.VatRate / 100 AS w, clinventory.VatRate, clinventoryshop.AverageCost *   (SELECT SUM((ishop.ReOrderQuant - ishop.CurrentStock) / clconv.CFactor) AS Expr1 FROM clinventoryshop ishop INNER JOIN clinventory clin ON ishop.InventoryCode = clin.id INNER JOIN clconversionfactors clconv ON clin.PurchaseUnit = clconv.UnitFrom AND clin.DefaultUnit = clconv.UnitTo WHERE ishop.TypeOfInventory NOT LIKE 'Derived Inventory'AND clin.id = clinventory.id AND ishop.CurrentStock < ishop.MinQuant AND clin.PreferedSupplier = clinventory.PreferedSupplier) / clconversionfactors.CFactor AS x, (clinventoryshop.AverageCost + clinventoryshop.AverageCost * clinventory.VatRate / 100) *   (SELECT SUM((ishop.ReOrderQuant - ishop.CurrentStock) / clconv.CFactor) AS Expr1 FROM clinventoryshop ishop INNER JOIN clinventory clin ON ishop.InventoryCode = clin.id INNER JOIN clconversionfactors clconv ON clin.PurchaseUnit = clconv.UnitFrom AND clin.DefaultUnit = clconv.UnitTo WHERE ishop.TypeOfInventory NOT LIKE 'Derived Inventory'AND clin.id = clinventory.id AND ishop.CurrentStock < ishop.MinQuant AND clin.PreferedSupplier = clinventory.PreferedSupplier) / clconversionfactors.CFactor AS y, clinventoryshop.AverageCost * clinventory.VatRate / 100 *   (SELECT SUM((ishop.ReOrderQuant - ishop.CurrentStock) / clconv.CFactor) AS Expr1 FROM clinventoryshop ishop INNER JOIN clinventory clin ON ishop.InventoryCode = clin.id INNER JOIN clconversionfactors clconv ON clin.PurchaseUnit = clconv.UnitFrom AND clin.DefaultUnit = clconv.UnitTo WHERE ishop.TypeOfInventory NOT LIKE 'Derived Inventory'AND clin.id = clinventory.id AND ishop.CurrentStock < ishop.MinQuant AND clin.PreferedSupplier = clinventory.PreferedSupplier) / clconversionfactors.CFactor AS z, clinventory.SupplierProductCode FROM tblorders, clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id INNER JOIN clconversionfactors ON clinventory.PurchaseUnit = clconversionfactors.UnitFrom AND clinventory.DefaultUnit = clconversionfactors.UnitTo WHERE clinventoryshop.TypeOfInventory NOT LIKE 'Derived Inventory'AND tblorders.id = ? AND  (SELECT SUM((ishop.ReOrderQuant - ishop.CurrentStock) / clconv.CFactor) AS Expr1 FROM clinventoryshop ishop INNER JOIN clinventory clin ON ishop.InventoryCode = clin.id INNER JOIN clconversionfactors clconv ON clin.PurchaseUnit = clconv.UnitFrom AND clin.DefaultUnit = clconv.UnitTo WHERE ishop.TypeOfInventory NOT LIKE 'Derived Inventory'AND clin.id = clinventory.id AND ishop.CurrentStock < ishop.MinQuant AND clin.PreferedSupplier = clinventory.PreferedSupplier)>0 AND clinventoryshop.ShopCode=? AND clinventory.PreferedSupplier = ? ",_dynamicparams);
_checkforbestprices();
_poplines();
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
__c.LogImpl("3178126958",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Hands f_date to functions.selectdate to pick the order date.
 */
public String  _btndate_action() throws Exception{
_functions._selectdate(_f_date);
return "";
}
/**
 * Deletes the open order header after a Yes in the confirmation dialog and, when the delete right
 * requires it, a second confirm. refreshdata runs afterwards whether or not the user said Yes. The
 * exception is a refused second confirm, which returns first.
 */
public String  _btndelete_action() throws Exception{
frmdialog _mydialog = null;
anywheresoftware.b4a.objects.collections.Map _mpwhere = null;
_mydialog = new frmdialog();
_mydialog._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csnameshop+"?","l");
if (BA.ObjectToBoolean(_mydialog._show())) { 
if ((_main._sec._redelete.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==__c.False) { 
if (true) return "";};};
_mpwhere = new anywheresoftware.b4a.objects.collections.Map();
_mpwhere.Initialize();
_mpwhere.Put((Object)("id"),(Object)(_csid));
_dbutils._deleterecord(_cstablename,_mpwhere,"Not");
 };
_refreshdata();
return "";
}
/**
 * Saves first so the report reads the stored header and lines, then prints rptSupplierOrder as PDF
 * for the order's reference.
 */
public String  _btnprint_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mpparam = null;
String _datetime = "";
_btnsave_action();
_mpparam = new anywheresoftware.b4a.objects.collections.Map();
_mpparam.Initialize();
_mpparam.Put((Object)("RefId"),(Object)(_csfindval));
_datetime = "";
// Strips -, ., space and : from today's date text, so for example the text 12:30 becomes 1230. The
// result is passed to printreport alongside the report name.
_datetime = _functions._gettodaysdate();
_datetime = _datetime.replace("-","");
_datetime = _datetime.replace(".","");
_datetime = _datetime.replace(" ","");
_datetime = _datetime.replace(":","");
_functions._printreport("rptSupplierOrder",__c.True,_mpparam,_datetime,"PDF");
return "";
}
/**
 * Same as btnprint_action but uses the rptSupplierOrderNoPrices report.
 */
public String  _btnprintnoprices_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mpparam = null;
String _datetime = "";
_btnsave_action();
_mpparam = new anywheresoftware.b4a.objects.collections.Map();
_mpparam.Initialize();
_mpparam.Put((Object)("RefId"),(Object)(_csfindval));
_datetime = "";
_datetime = _functions._gettodaysdate();
_datetime = _datetime.replace("-","");
_datetime = _datetime.replace(".","");
_datetime = _datetime.replace(" ","");
_datetime = _datetime.replace(":","");
_functions._printreport("rptSupplierOrderNoPrices",__c.True,_mpparam,_datetime,"PDF");
return "";
}
/**
 * Turns the open order into a delivery. If functions.checkifposted reports the order as posted,
 * only the list is refreshed. Otherwise pending header edits are saved when Save is visible, and
 * the process right may ask for confirmation. After a Yes, the delivery header, its lines and the
 * Processed flag are written in one transaction.
 */
public String  _btnprocess_action() throws Exception{
boolean _blnok = false;
String _errortext = "";
int _numcount = 0;
frmdialog _mydialog = null;
anywheresoftware.b4a.objects.collections.List _dynamicparams = null;
String _dis = "";
long _disid = 0L;
anywheresoftware.b4a.objects.collections.Map _mpwhere = null;
anywheresoftware.b4a.objects.collections.Map _mpupdate = null;
if (_functions._checkifposted((long)(Double.parseDouble(_csid)),_cstablename,(long)(1))) { 
_refreshdata();
 }else {
if (_btnsave.getVisible()==__c.True) { 
_btnsave_action();};
if ((_main._sec._reprocess.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm process","P",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==__c.False) { 
if (true) return "";};};
_blnok = __c.True;
_errortext = "";
_numcount = (int) (0);
_mydialog = new frmdialog();
_mydialog._initialize(ba,_main._mainform,_main._lt._dot("Confirm Process"),_main._lt._dot("Are you sure you want to Process this Order?"),"l");
if (BA.ObjectToBoolean(_mydialog._show())) { 
try { 
_dynamicparams = new anywheresoftware.b4a.objects.collections.List();
_dynamicparams.Initialize();
_dis = "";
// The delivery reference comes from the SI sequence of tblDeliveries. It is the first bound
// parameter of the header insert and later the key used to find the new delivery id.
_dis = _functions._getnextref("tblDeliveries","SI");
_dynamicparams.Add((Object)(_dis));
_disid = 0L;
_dynamicparams.Add((Object)(_csid));
if ((_blnok==__c.True)) { 
// Work between here and TransactionSuccessful forms one unit. An exception jumps to the catch,
// which rolls back, so a failure leaves no partial delivery and the order stays unprocessed.
_main._sqdb.BeginTransaction();
_main._sqdb.ExecNonQuery2("INSERT INTO tbldeliveries (OrderID, UserID, OrderNumber, shopid, DeliveryDate, DPeriod, SupplierName, Processed, Supplier, Reference,Collect,deliveryInstructions ) Select tblorders.id,tblorders.userid, tblorders.Reference, tblorders.shopid, tblorders.F_Date, tblorders.DPeriod, tblorders.SupplierName, tblorders.Processed, tblorders.Supplier, ? As delRef,Collect,deliveryInstructions FROM tblorders WHERE (((tblorders.id)=?)); ",_dynamicparams);
// The delivery lines query only takes the order id
_dynamicparams.RemoveAt((int) (0));
// Lines reach the delivery through a join of tblorders to tbldeliveries on Reference =
// OrderNumber. Only lines whose shop inventory type is Traditional Inventory or Not set are
// copied, and quantity becomes AmountDelivered.
_main._sqdb.ExecNonQuery2("INSERT INTO tbldeliverylines ( Deliveryid, StockId, Description, AmountDelivered, DeliveryUnit, uCostExcl, uCostIncl, vatrate, exclPrice, inculPrice, VatAmount, UnitPrice ) Select tbldeliveries.id, tblorderslines.stockid, tblorderslines.Description, tblorderslines.quantity, tblorderslines.DeliveryUnit, tblorderslines.uCostExcl, tblorderslines.uCostIncl, tblorderslines.vatrate, tblorderslines.exclPrice, tblorderslines.inculPrice, tblorderslines.VatAmount, tblorderslines.UnitPrice FROM (tblorderslines INNER JOIN (tblorders INNER JOIN tbldeliveries ON tblorders.Reference = tbldeliveries.OrderNumber) ON tblorderslines.orderid = tblorders.id) INNER JOIN clinventoryshop ON (tblorderslines.stockid = clinventoryshop.InventoryCode) And (tblorders.shopid = clinventoryshop.ShopCode) WHERE tblorders.id=? And (clinventoryshop.TypeOfInventory Like 'Traditional Inventory' Or clinventoryshop.TypeOfInventory Like 'Not set');",_dynamicparams);
_dynamicparams.Clear();
_dynamicparams.Add((Object)(_dis));
// Looks up the delivery just inserted by the SI reference generated above.
_disid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from tbldeliveries where Reference=?",_dynamicparams)));
// Compares against the fixed word Collect; btnsave_action rewrites a translated Collect back to
// this word.
if ((_collect.getText()).equals("Collect")) { 
_functions._csadddeliverytorouting(BA.NumberToString(_disid));};
_mpupdate = new anywheresoftware.b4a.objects.collections.Map();
_mpupdate.Initialize();
_mpupdate.Put((Object)("Processed"),(Object)(1));
_mpwhere = new anywheresoftware.b4a.objects.collections.Map();
_mpwhere.Initialize();
_mpwhere.Put((Object)("id"),(Object)(_csid));
// Marks the order processed inside the same transaction, so refreshdata, which lists only
// Processed=0, drops it.
_dbutils._updaterecord2(_cstablename,_mpupdate,_mpwhere);
_main._sqdb.TransactionSuccessful();
_refreshdata();
 }else {
_mydialog._initialize(ba,_main._mainform,"Error",_errortext,"");
_mydialog._show();
 };
 } 
       catch (Exception e80) {
			ba.setLastException(e80);
// Undoes the delivery inserts and the Processed update made since BeginTransaction, then shows a
// generic error dialog.
_main._sqdb.Rollback();
_mydialog = new frmdialog();
_mydialog._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_mydialog._show();
 };
 };
 };
return "";
}
/**
 * Writes changed header fields of the open order, removes empty lines, and reloads the order.
 * Besides its button it runs from Ctrl+S, before printing, before processing when Save is visible,
 * and before the first blank line is added.
 */
public String  _btnsave_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mpdata = null;
anywheresoftware.b4a.objects.collections.Map _mpwhere = null;
anywheresoftware.b4a.objects.collections.Map _cleanmp = null;
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==__c.False) { 
if (true) return "";};};
// Runs before the reload at the end. Lines with no description or a zero quantity are deleted from
// the database, and ccpopselected then rebuilds the table without them.
_clearblancklines();
_lblfeedback.setText("Saving Document");
_mpdata = new anywheresoftware.b4a.objects.collections.Map();
_mpdata.Initialize();
_mpdata.Put((Object)("F_Date"),(Object)(_functions._checktextchanges(_f_date)));
_mpdata.Put((Object)("SupplierName"),(Object)(_functions._checktextchanges(_suppliername)));
// Maps the shown text back to a fixed word: text equal to the translation of Collect becomes
// Collect, and text equal to the translation of Delivered becomes Delivered. Other text is left as
// typed. The stored value stays untranslated, and ccpopselected translates it again on load.
switch (BA.switchObjectToInt(_collect.getText(),_main._lt._getini("Collect","Collect"),_main._lt._getini("Delivered","Delivered"))) {
case 0: {
_collect.setText("Collect");
 break; }
case 1: {
_collect.setText("Delivered");
 break; }
}
;
_mpdata.Put((Object)("Collect"),(Object)(_functions._checktextchanges(_collect)));
_mpdata.Put((Object)("Supplier"),(Object)(_functions._checktextchanges(_supplier)));
_mpdata.Put((Object)("DPeriod"),(Object)(_functions._checktextchanges(_dperiod)));
_mpdata.Put((Object)("deliveryInstructions"),(Object)(_functions._checktextboxchanges(_deliveryinstructions)));
// Re-initialized on every save; after 4000 ms UpdateTimer_Tick blanks the Saving Document message.
_updatesavelabel.Initialize(ba,"UpdateTimer",(long)(4000));
_updatesavelabel.setEnabled(__c.True);
_mpwhere = new anywheresoftware.b4a.objects.collections.Map();
_mpwhere.Initialize();
_mpwhere.Put((Object)("id"),(Object)(_csid));
_cleanmp = new anywheresoftware.b4a.objects.collections.Map();
// ccpopselected stores each loaded value in the field's Tag. The checktextchanges results pass
// through trimmapofnulls, and the update runs only when at least one entry is left.
_cleanmp = _functions._trimmapofnulls(_mpdata);
if (_cleanmp.getSize()>0) { 
_dbutils._updaterecord2(_cstablename,_cleanmp,_mpwhere);
 };
// Reloads the header and lines so the table matches the database after clearblancklines.
_ccpopselected();
return "";
}
/**
 * Loads the open order (csid) into the header fields and rebuilds its line table. Each field also
 * gets the loaded value as its Tag, which btnsave_action compares against. recordshopid and
 * recorduserid in main are set from the record for the confirm calls of save, delete and process.
 * If anything throws, the detail pane is hidden again.
 */
public String  _ccpopselected() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs1 = null;
anywheresoftware.b4a.objects.collections.List _dynamicparams = null;
_txttotalweight.setText("");
_thenode.setVisible(__c.True);
try { 
_tbllines.getItems().Clear();
_rs1 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_dynamicparams = new anywheresoftware.b4a.objects.collections.List();
_dynamicparams.Initialize();
_dynamicparams.Add((Object)(_csid));
_rs1 = _main._sqdb.ExecQuery2("select * from "+_cstablename+" where id=?",_dynamicparams);
while (_rs1.NextRow()) {
_f_date.setText(_rs1.GetString("F_Date"));
_suppliername.setText(_rs1.GetString("SupplierName"));
_supplier.setText(_rs1.GetString("Supplier"));
_f_date.setTag((Object)(_rs1.GetString("F_Date")));
_suppliername.setTag(_rs1.GetString("SupplierName"));
_supplier.setTag(_rs1.GetString("Supplier"));
_dperiod.setText(_rs1.GetString("DPeriod"));
_dperiod.setTag(_rs1.GetString("DPeriod"));
_csfindval = _rs1.GetString("Reference");
_collect.setText(_main._lt._getini(_rs1.GetString("Collect"),_rs1.GetString("Collect")));
_collect.setTag(_rs1.GetString("Collect"));
_deliveryinstructions.setText(_rs1.GetString("deliveryInstructions"));
_deliveryinstructions.setTag((Object)(_rs1.GetString("deliveryInstructions")));
// The action buttons are hidden first, so only the rights found below can show them again.
_btnsave.setVisible(__c.False);
_btndelete.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
_main._recordshopid = (long)(Double.parseDouble(_rs1.GetString("shopid")));
_main._recorduserid = (long)(Double.parseDouble(_rs1.GetString("userid")));
_btndelete.setVisible(__c.False);
_btnadd.setVisible(__c.False);
_btnsave.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
// Rights are chosen by ownership. The User column applies when the record's userid is the current
// user; otherwise the Shop column applies when its shopid is the current shop; otherwise the Group
// column applies. A record the user owns never falls back to the Shop rights.
if ((_rs1.GetString("userid")).equals(BA.NumberToString(_main._csuserid))) { 
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(__c.True);};
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);};
if ((_main._sec._reprocess.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnprocess.setVisible(__c.True);};
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(__c.True);};
 }else if((_rs1.GetString("shopid")).equals(BA.NumberToString(_main._csshopid))) { 
if ((_main._sec._readd.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(__c.True);};
if ((_main._sec._reedit.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);};
if ((_main._sec._reprocess.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_btnprocess.setVisible(__c.True);};
if ((_main._sec._redelete.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(__c.True);};
 }else {
if ((_main._sec._readd.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(__c.True);};
if ((_main._sec._reedit.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);};
if ((_main._sec._reprocess.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_btnprocess.setVisible(__c.True);};
if ((_main._sec._redelete.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(__c.True);};
 };
 }
;
_rs1.Close();
// The buttons are re-enabled after refreshdata disabled Delete and Save.
_recinsert = __c.False;
_btndelete.setEnabled(__c.True);
_btnadd.setEnabled(__c.True);
_btnsave.setEnabled(__c.True);
_poplines();
} 
       catch (Exception e45) {
			ba.setLastException(e45);
_thenode.setVisible(__c.False);
 };
return "";
}
/**
 * For each line of the open order, asks functions.checkstockpurchprice for the shop's price of the
 * line's stock id. When that price is below the stored uCostExcl, the unit costs and line totals
 * are rewritten with it. Example: price 8, vatrate 15 and quantity 3 give uCostIncl 9.2, exclPrice
 * 24, inculPrice 27.6 and VatAmount 3.6. Lines with an equal or higher price are left as they are.
 */
public String  _checkforbestprices() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mpwhere = null;
anywheresoftware.b4a.objects.collections.Map _mpupdate = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs1 = null;
double _ucost = 0;
double _theprice = 0;
double _vat = 0;
_mpwhere = new anywheresoftware.b4a.objects.collections.Map();
_mpupdate = new anywheresoftware.b4a.objects.collections.Map();
_mpwhere.Initialize();
_mpupdate.Initialize();
_rs1 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs1 = _main._sqdb.ExecQuery("select * from tblorderslines where orderid="+_csid);
_ucost = 0;
_theprice = 0;
_vat = 0;
while (_rs1.NextRow()) {
// A line whose uCostExcl is not numeric makes the parse throw. The loop then ends with earlier
// lines already updated, and the caller's error handling takes over.
_ucost = (double)(Double.parseDouble(_rs1.GetString("uCostExcl")));
_theprice = _functions._checkstockpurchprice(_rs1.GetString("stockid"),BA.NumberToString(_main._csshopid));
if (_theprice<_ucost) { 
// mpwhere is cleared for each match. mpupdate is reused, but all five of its keys are overwritten
// each time.
_mpwhere.Clear();
_mpwhere.Put((Object)("id"),(Object)(_rs1.GetString("id")));
_mpupdate.Put((Object)("uCostExcl"),(Object)(_theprice));
_vat = _theprice+_theprice*Double.parseDouble(_rs1.GetString("vatrate"))/(double)100;
_mpupdate.Put((Object)("uCostIncl"),(Object)(_vat));
_mpupdate.Put((Object)("exclPrice"),(Object)(_theprice*Double.parseDouble(_rs1.GetString("quantity"))));
_mpupdate.Put((Object)("inculPrice"),(Object)((_vat)*Double.parseDouble(_rs1.GetString("quantity"))));
_mpupdate.Put((Object)("VatAmount"),(Object)((_theprice*Double.parseDouble(_rs1.GetString("vatrate"))/(double)100*Double.parseDouble(_rs1.GetString("quantity")))));
_dbutils._updaterecord2("tblorderslines",_mpupdate,_mpwhere);
 };
}
;
_rs1.Close();
return "";
}
/**
 * Resets each field to its starting value and creates fresh wrapper objects. LoadLayout in
 * initialize later binds the layout's nodes to the wrappers with matching names.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
// -1 marks that no tblmain row has been selected yet.
_csindexshop = -1L;
_cstablename = "tblorders";
_csid = "";
_recinsert = false;
_csfindval = "";
_csnameshop = "";
_csformsec = "Supplier Orders";
_growindex = 0;
_gcolindex = 0;
_gcell = new Object();
_i_view = new frminventoryview();
_ctrlhooked = __c.False;
_updatesavelabel = new anywheresoftware.b4a.objects.Timer();
_grditems = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_btndate = new anywheresoftware.b4j.objects.ButtonWrapper();
_suppliername = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_f_date = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_dperiod = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_supplier = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btncreatelines = new anywheresoftware.b4j.objects.ButtonWrapper();
_collect = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_deliveryinstructions = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper();
_btncreatelinesall = new anywheresoftware.b4j.objects.ButtonWrapper();
_btncreatelinesshortallshops = new anywheresoftware.b4j.objects.ButtonWrapper();
_tbllines = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnprint = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnprocess = new anywheresoftware.b4j.objects.ButtonWrapper();
_totvat = new anywheresoftware.b4j.objects.LabelWrapper();
_totex = new anywheresoftware.b4j.objects.LabelWrapper();
_totincl = new anywheresoftware.b4j.objects.LabelWrapper();
_btnprintnoprices = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnadd = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndelete = new anywheresoftware.b4j.objects.ButtonWrapper();
_txtfind = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tblmain = new anywheresoftware.b4j.objects.TableViewWrapper();
_thenode = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_btncreatelinesshort = new anywheresoftware.b4j.objects.ButtonWrapper();
_btncheckforbestprice = new anywheresoftware.b4j.objects.ButtonWrapper();
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_txttotalweight = new anywheresoftware.b4j.objects.LabelWrapper();
return "";
}
/**
 * Deletes from tblorderslines each table line that has an empty description (cell 0) or a quantity
 * text of exactly 0 (cell 3), using the line id in cell 15. The rows stay in tbllines;
 * btnsave_action reloads afterwards. A quantity shown as 0.0 does not equal 0 and is kept. A
 * failed delete is logged and the loop continues.
 */
public String  _clearblancklines() throws Exception{
Object[] _thisitem = null;
int _loopcount = 0;
int _i = 0;
boolean _firstinlist = false;
long _masterid = 0L;
anywheresoftware.b4a.objects.collections.Map _mpwhere = null;
anywheresoftware.b4j.objects.LabelWrapper _mylabel = null;
_mylabel = new anywheresoftware.b4j.objects.LabelWrapper();
// The upper bound is size-1, so an empty table runs the loop zero times.
_loopcount = (int) ((_tbllines.getItems().getSize()-1));
_i = 0;
_firstinlist = false;
{
final int step24 = 1;
final int limit24 = _loopcount;
_i = (int) (0) ;
for (;_i <= limit24 ;_i = _i + step24 ) {
// The flag is reset for each row, and either check alone is enough to mark the row.
_firstinlist = __c.False;
_thisitem = (Object[])(_tbllines.getItems().Get(_i));
_mylabel = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_thisitem[(int) (0)]));
try { 
// A null label text throws inside the try and is treated like an empty one.
if ((_mylabel.getText()).equals("")) { 
_firstinlist = __c.True;};
 } 
       catch (Exception e42) {
			ba.setLastException(e42);
_firstinlist = __c.True;
 };
_mylabel = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_thisitem[(int) (3)]));
try { 
if ((_mylabel.getText()).equals(BA.NumberToString(0))) { 
_firstinlist = __c.True;};
 } 
       catch (Exception e50) {
			ba.setLastException(e50);
_firstinlist = __c.True;
 };
if (_firstinlist==__c.True) { 
try { 
_masterid = 0L;
_masterid = BA.ObjectToLongNumber(_thisitem[(int) (15)]);
_mpwhere = new anywheresoftware.b4a.objects.collections.Map();
_mpwhere.Initialize();
_mpwhere.Put((Object)("id"),(Object)(_masterid));
_dbutils._deleterecord("tblorderslines",_mpwhere,"Base");
 } 
       catch (Exception e62) {
			ba.setLastException(e62);
__c.LogImpl("3176947228",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
 }
};
return "";
}
/**
 * Blanks the header fields and their Tags. f_date alone gets the current date and time as text,
 * while its Tag ends up empty.
 */
public String  _cleardata() throws Exception{
_f_date.setText(""+__c.DateTime.Date(__c.DateTime.getNow())+" "+__c.DateTime.Time(__c.DateTime.getNow()));
_f_date.setTag((Object)(__c.DateTime.getNow()));
_supplier.setText("");
_suppliername.setText("");
_collect.setText("");
_collect.setTag((Object)(""));
_f_date.setTag((Object)(""));
_supplier.setTag((Object)(""));
_suppliername.setTag((Object)(""));
_deliveryinstructions.setText("");
_deliveryinstructions.setTag((Object)(""));
return "";
}
/**
 * Key handler attached to the collect field in initialize. Only a released BACK_QUOTE does
 * anything: it offers the translated Collect and Delivered choices in frmquicklookup and writes a
 * non-empty choice into the field. Other released keys are logged, and pressed keys are ignored.
 */
public String  _collectdel_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _keychar = "";
String _keycode = "";
String _keytext = "";
String _evtype = "";
anywheresoftware.b4a.objects.collections.List _mylist = null;
frmquicklookup _myform = null;
String _result = "";
try { 
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_keychar = "";
_keycode = "";
_keytext = "";
_evtype = "";
// The JavaFX KeyEvent is read through reflection. getCode and getEventType give names such as
// BACK_QUOTE and KEY_RELEASED, which the switches compare.
_keychar = BA.ObjectToString(_r.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_keytext = BA.ObjectToString(_r.RunMethod("getText"));
_evtype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_evtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode)) {
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist.Initialize();
_mylist.Add((Object)(_main._lt._getini("Collect","Collect")));
_mylist.Add((Object)(_main._lt._getini("Delivered","Delivered")));
_myform = new frmquicklookup();
_myform._initialize(ba,_main._mainform,_main._lt._getini("Collect/Deliver","Collect/Deliver"),_mylist);
_result = "";
_result = _myform._show();
if ((_result).equals("") == false) { 
// Only the field text changes here. The value reaches the database on Save, where it is mapped
// back to the fixed word.
_collect.setText(_result);
 };
 break; }
default: {
__c.LogImpl("3175898654",_keycode,0);
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e13) {
			ba.setLastException(e13);
__c.LogImpl("3175898660",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Logs the old and new dates; nothing else reacts to the change.
 */
public String  _datefield_datechanged(long _oldvalue,long _newvalue) throws Exception{
__c.LogImpl("3176357377","Date changed from "+__c.DateTime.Date(_oldvalue)+" to "+__c.DateTime.Date(_newvalue),0);
return "";
}
/**
 * Only logs the text Action.
 */
public String  _del__action() throws Exception{
__c.LogImpl("3177602561","Action",0);
return "";
}
/**
 * Translates every button and label under pnl, nested panes' included, through lt._dot.
 */
public String  _dolang() throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _mylabel = null;
anywheresoftware.b4j.objects.ButtonWrapper _butdo = null;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _panedo = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _node1 = null;
anywheresoftware.b4a.BA.IterableList _fp = null;
int _i = 0;
_mylabel = new anywheresoftware.b4j.objects.LabelWrapper();
_butdo = new anywheresoftware.b4j.objects.ButtonWrapper();
_panedo = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_node1 = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_fp = _pnl.GetAllViewsRecursive();
{
final int step5 = 1;
final int limit5 = (int) (_fp.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_node1 = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(),(javafx.scene.Node)(_fp.Get(_i)));
// Buttons have no opt-out, so their text always goes through lt._dot.
if ((_node1.getObjectOrNull() instanceof javafx.scene.control.Button)) { 
_butdo.setObject((javafx.scene.control.Button)(_node1.getObject()));
_butdo.setText(_main._lt._dot(_butdo.getText()));
 };
if ((_node1.getObjectOrNull() instanceof javafx.scene.control.Label)) { 
_mylabel.setObject((javafx.scene.control.Label)(_node1.getObject()));
// Labels tagged "s" keep their text untranslated
if ((_mylabel.getTag()).equals((Object)("s")) == false) { 
_mylabel.setText(_main._lt._dot(_mylabel.getText()));
 };
 };
 }
};
return "";
}
/**
 * Translates the buttons and labels under a given pane. A descendant that is itself a Pane is also
 * passed to a recursive call, in addition to the recursive view list, before its own button and
 * label checks.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pane) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _mylabel = null;
anywheresoftware.b4j.objects.ButtonWrapper _butdo = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _node1 = null;
anywheresoftware.b4a.BA.IterableList _fp = null;
int _i = 0;
_mylabel = new anywheresoftware.b4j.objects.LabelWrapper();
_butdo = new anywheresoftware.b4j.objects.ButtonWrapper();
_node1 = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_fp = _pane.GetAllViewsRecursive();
{
final int step5 = 1;
final int limit5 = (int) (_fp.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_node1 = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(),(javafx.scene.Node)(_fp.Get(_i)));
if ((_node1.getObjectOrNull() instanceof javafx.scene.layout.Pane)) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(),(javafx.scene.layout.Pane)(_node1.getObject())));
 };
if ((_node1.getObjectOrNull() instanceof javafx.scene.control.Button)) { 
_butdo.setObject((javafx.scene.control.Button)(_node1.getObject()));
_butdo.setText(_main._lt._dot(_butdo.getText()));
 };
if ((_node1.getObjectOrNull() instanceof javafx.scene.control.Label)) { 
_mylabel.setObject((javafx.scene.control.Label)(_node1.getObject()));
if ((_mylabel.getTag()).equals((Object)("s")) == false) { 
_mylabel.setText(_main._lt._dot(_mylabel.getText()));
 };
 };
 }
};
return "";
}
/**
 * Sets up the form. innerInitialize must run first so ba exists and class_globals has created the
 * wrappers. Then the panel loads the frmOrders layout, key handlers are attached, popup styles are
 * applied and the visible texts are translated.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.agraham.reflection.Reflection _tblrfl = null;
anywheresoftware.b4j.agraham.reflection.Reflection _pnlrfl = null;
anywheresoftware.b4j.agraham.reflection.Reflection _sprfl = null;
anywheresoftware.b4j.agraham.reflection.Reflection _colrfl = null;
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmOrders");
_recinsert = __c.False;
_tblrfl = new anywheresoftware.b4j.agraham.reflection.Reflection();
_tblrfl.Target = (Object)(_tbllines.getObject());
// Reflection.AddEventHandler routes each JavaFX KeyEvent on the node to the sub named by the
// prefix plus _Event. That is tbllinesevent_event here, and pnl_event, supplier_event and
// collectdel_event below.
_tblrfl.AddEventHandler(ba,"tblLinesEvent","javafx.scene.input.KeyEvent.ANY");
_pnlrfl = new anywheresoftware.b4j.agraham.reflection.Reflection();
_pnlrfl.Target = (Object)(_pnl.getObject());
_pnlrfl.AddEventHandler(ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
_sprfl = new anywheresoftware.b4j.agraham.reflection.Reflection();
_sprfl.Target = (Object)(_suppliername.getObject());
_sprfl.AddEventHandler(ba,"Supplier","javafx.scene.input.KeyEvent.ANY");
_colrfl = new anywheresoftware.b4j.agraham.reflection.Reflection();
_colrfl.Target = (Object)(_collect.getObject());
_colrfl.AddEventHandler(ba,"collectdel","javafx.scene.input.KeyEvent.ANY");
// Both fields carry a BACK_QUOTE lookup handler and get the same main.stypopup style.
_suppliername.setStyle(_main._stypopup);
_collect.setStyle(_main._stypopup);
// Translation runs after LoadLayout, when the layout's buttons and labels exist under pnl.
_dolang();
return "";
}
/**
 * Opens the inventory view for the line whose View button was pressed. The button's tag holds the
 * stock id, and a tag of 0, as on a fresh blank line, does nothing. i_view is initialized only on
 * first use and reused afterwards.
 */
public String  _inventoryview_action() throws Exception{
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn = (anywheresoftware.b4j.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(__c.Sender(ba)));
if (BA.ObjectToNumber(_btn.getTag())>0) { 
if (_i_view.IsInitialized()==__c.False) { 
_i_view._initialize(ba);};
_i_view._ccpopselectedinventory(BA.ObjectToLongNumber(_btn.getTag()));
_i_view._show();
 };
return "";
}
/**
 * Keyboard shortcuts for the panel: Ctrl+N adds an order. The Ctrl state comes from ctrlhooked,
 * which is shared with tbllinesevent_event. Pressing D with Ctrl held runs nothing, and other
 * pressed keys are logged by name.
 */
public String  _pnl_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _keychar = "";
String _keycode = "";
String _keytext = "";
String _evtype = "";
try { 
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_keychar = "";
_keycode = "";
_keytext = "";
_evtype = "";
_keychar = BA.ObjectToString(_r.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_keytext = BA.ObjectToString(_r.RunMethod("getText"));
_evtype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_evtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"CONTROL","N","D")) {
case 0: {
_ctrlhooked = __c.True;
 break; }
case 1: {
if (_ctrlhooked==__c.True) { 
_btnadd_action();
 };
 break; }
case 2: {
if (_ctrlhooked==__c.True) { 
 };
 break; }
default: {
__c.LogImpl("3176029722",_keycode,0);
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_keycode,"CONTROL")) {
case 0: {
_ctrlhooked = __c.False;
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e13) {
			ba.setLastException(e13);
__c.LogImpl("3176029731",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Keeps pnlmain the same size as the hosting pane. This is the only sub that callSub dispatches
 * directly.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Rebuilds tbllines from the open order's lines sorted by Description, with fixed column titles
 * and widths, then recomputes the totals. For each line, the shop's current stock is looked up by
 * matching clinventory.Barcode to the line's StockId and shown in cell 2. A failed lookup shows 0.
 */
public String  _poplines() throws Exception{
anywheresoftware.b4a.objects.collections.List _dynamicparams = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs1 = null;
anywheresoftware.b4a.objects.collections.List _tblwidths = null;
anywheresoftware.b4a.objects.collections.List _colnames = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _param = null;
String _mycurstock = "";
// The selection is cleared before the rows are replaced, so no cell index from the old list
// survives the reload.
_growindex = (int) (-1);
_gcolindex = (int) (-1);
_dynamicparams = new anywheresoftware.b4a.objects.collections.List();
_dynamicparams.Initialize();
_dynamicparams.Add((Object)(_csid));
_tblwidths = new anywheresoftware.b4a.objects.collections.List();
_tblwidths.Initialize();
// One width per cell of an addrow row, in the same order; the seven zeros fall on the plain-value
// cells.
_tblwidths.Add((Object)(240));
_tblwidths.Add((Object)(50));
_tblwidths.Add((Object)(61));
_tblwidths.Add((Object)(60));
_tblwidths.Add((Object)(60));
_tblwidths.Add((Object)(60));
_tblwidths.Add((Object)(60));
_tblwidths.Add((Object)(60));
_tblwidths.Add((Object)(60));
_tblwidths.Add((Object)(0));
_tblwidths.Add((Object)(0));
_tblwidths.Add((Object)(0));
_tblwidths.Add((Object)(0));
_tblwidths.Add((Object)(0));
_tblwidths.Add((Object)(0));
_tblwidths.Add((Object)(0));
_tblwidths.Add((Object)(240));
_tblwidths.Add((Object)(70));
try { 
_rs1 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tbllines.getItems().Clear();
_rs1 = _main._sqdb.ExecQuery2("select * from tblorderslines where orderid=? order by Description",_dynamicparams);
_colnames = new anywheresoftware.b4a.objects.collections.List();
_colnames.Initialize();
// Titles are translated through lt._dot. Cell 2 is titled Curr and shows stock, and cell 5 is
// titled LastCost and shows uCostExcl.
_colnames.Add((Object)(_main._lt._dot("Description")));
_colnames.Add((Object)(_main._lt._dot("Unit")));
_colnames.Add((Object)(_main._lt._dot("Curr")));
_colnames.Add((Object)(_main._lt._dot("Quant")));
_colnames.Add((Object)(_main._lt._dot("Vatrate")));
_colnames.Add((Object)(_main._lt._dot("LastCost")));
_colnames.Add((Object)(_main._lt._dot("T Excl")));
_colnames.Add((Object)(_main._lt._dot("Vat")));
_colnames.Add((Object)(_main._lt._dot("I incul")));
_colnames.Add((Object)(_main._lt._dot("totalprice")));
_colnames.Add((Object)(_main._lt._dot("Barcode")));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(_main._lt._dot("5")));
_colnames.Add((Object)(_main._lt._dot("uCostIncl")));
_colnames.Add((Object)(_main._lt._dot("id")));
_colnames.Add((Object)(_main._lt._dot("Suppier Code")));
_colnames.Add((Object)(_main._lt._dot("View")));
_tbllines.SetColumns(_colnames);
{
final int step34 = 1;
final int limit34 = (int) (_tblwidths.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit34 ;_i = _i + step34 ) {
_tbllines.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_tblwidths.Get(_i))));
_tbllines.SetColumnSortable(_i,__c.False);
// A width of 0 hides the column
if (0 == BA.ObjectToNumber(_tblwidths.Get(_i))) { 
_tbllines.SetColumnVisible(_i,__c.False);
 }else {
_tbllines.SetColumnVisible(_i,__c.True);
 };
 }
};
while (_rs1.NextRow()) {
_param = new anywheresoftware.b4a.objects.collections.List();
_param.Initialize();
_param.Add((Object)(_main._csshopid));
_param.Add((Object)(_rs1.GetString("StockId")));
_mycurstock = "";
try { 
// checknull is given 0 as its fallback, and the catch also yields 0, so one failing lookup does
// not stop the load.
_mycurstock = _functions._checknull(_main._sqdb.ExecQuerySingleResult2("SELECT clinventoryshop.CurrentStock FROM clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id WHERE (((clinventoryshop.ShopCode)=?) AND ((clinventory.Barcode)=?));",_param),BA.NumberToString(0));
 } 
       catch (Exception e19) {
			ba.setLastException(e19);
_mycurstock = "0";
 };
_addrow(_rs1.GetString("id"),_rs1.GetString("StockId"),_rs1.GetString("quantity"),"0","0",_rs1.GetString("DeliveryUnit"),_rs1.GetString("Description"),_rs1.GetString("exclPrice"),_rs1.GetString("vatrate"),_rs1.GetString("inculPrice"),_rs1.GetString("VatAmount"),_rs1.GetString("uCostExcl"),_rs1.GetString("uCostIncl"),_mycurstock,_rs1.GetString("SuppCode"));
}
;
_rs1.Close();
 } 
       catch (Exception e30) {
			ba.setLastException(e30);
__c.LogImpl("3176816215",BA.ObjectToString(__c.LastException(ba)),0);
if (_rs1.IsInitialized()) { 
_rs1.Close();};
 };
// Single-cell selection makes selectedcellchanged report one row and one column, which is what
// growindex/gcolindex track.
_tbllines.setSingleCellSelection(__c.True);
_growindex = (int) (-1);
_gcolindex = (int) (-1);
// Totals are recomputed from the freshly built rows.
_updateordertotals();
return "";
}
/**
 * Reloads the rights for this form and refills tblmain with the unprocessed orders the user may
 * view. It then resets the detail side: the lines table is emptied, the detail pane hidden, Delete
 * and Save disabled and the header fields cleared. csfindval is written into txtfind along the
 * way.
 */
public String  _refreshdata() throws Exception{
String _query = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _tblwidths = null;
anywheresoftware.b4a.objects.collections.List _colnames = null;
Object[] _values = null;
int _i = 0;
_main._sec._getall(_csformsec);
if ((_main._sec._review.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm View","V",BA.NumberToString(_main._csuserid),BA.NumberToString(_main._csshopid))==__c.False) { 
if (true) return "";};};
_query = "";
// The query is a UNION of up to three blocks, one per granted view right. User covers own orders
// in this shop, Shop covers others' orders in this shop, and Group covers others' orders in other
// shops. For example, granting User and Group gives the first and third blocks. With none granted,
// the query stays empty.
if ((_main._sec._review.Get((Object)("User"))).equals((Object)("Yes"))) { 
_query = "Select id,Reference,F_Date,SupplierName from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid="+BA.NumberToString(_main._csuserid)+"";
if ((_main._sec._review.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_query = _query+" union Select id,Reference,F_Date,SupplierName from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid)+"";};
if ((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_query = _query+" union Select id,Reference,F_Date,SupplierName from "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid)+"";};
// The ORDER BY after the last block sorts the whole union by Reference, descending.
_query = _query+" order by Reference desc ";
 }else if((_main._sec._review.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_query = "Select id,Reference,F_Date,SupplierName from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid)+"";
if ((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_query = _query+" union Select id,Reference,F_Date,SupplierName from "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid)+"";};
_query = _query+" order by Reference desc ";
 }else if((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_query = "Select id,Reference,F_Date,SupplierName from "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid)+"";
_query = _query+" order by Reference desc ";
 };
__c.LogImpl("3176226336",_query,0);
// Add is shown only with the User add right; ccpopselected can later show it according to
// ownership.
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(__c.True);}
else {
_btnadd.setVisible(__c.False);};
_thenode.setVisible(__c.False);
_tbllines.getItems().Clear();
_tblwidths = new anywheresoftware.b4a.objects.collections.List();
_tblwidths.Initialize();
// Width 0 hides the id column, but the id is still kept in cell 0 for tblmain_mouseclicked.
_tblwidths.Add((Object)(0));
_tblwidths.Add((Object)(120));
_tblwidths.Add((Object)(80));
_tblwidths.Add((Object)(156));
try { 
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tblmain.getItems().Clear();
_rs = _main._sqdb.ExecQuery(_query);
_colnames = new anywheresoftware.b4a.objects.collections.List();
_colnames.Initialize();
{
final int step22 = 1;
final int limit22 = (int) (_rs.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit22 ;_i = _i + step22 ) {
// Column titles come from the result set's column names, translated.
_colnames.Add((Object)(_main._lt._dot(_rs.GetColumnName(_i))));
 }
};
_tblmain.SetColumns(_colnames);
{
final int step27 = 1;
final int limit27 = (int) (_tblwidths.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit27 ;_i = _i + step27 ) {
_tblmain.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_tblwidths.Get(_i))));
if (0 == BA.ObjectToNumber(_tblwidths.Get(_i))) { 
_tblmain.SetColumnVisible(_i,__c.False);
 }else {
_tblmain.SetColumnVisible(_i,__c.True);
 };
 }
};
while (_rs.NextRow()) {
_values = new Object[_rs.getColumnCount()];
{
int d1 = _values.length;
for (int i1 = 0;i1 < d1;i1++) {
_values[i1] = new Object();
}
}
;
_values[(int) (0)] = (Object)(_rs.GetString("id"));
_values[(int) (1)] = (Object)(_rs.GetString("Reference"));
// F_Date is read by position 2, matching the select list order.
_values[(int) (2)] = (Object)(_rs.GetString2((int) (2)));
_values[(int) (3)] = (Object)(_rs.GetString("SupplierName"));
_tblmain.getItems().Add((Object)(_values));
}
;
_rs.Close();
 } 
       catch (Exception e50) {
			ba.setLastException(e50);
__c.LogImpl("3176226381",BA.ObjectToString(__c.LastException(ba)),0);
 };
_btndelete.setEnabled(__c.False);
_btnadd.setEnabled(__c.True);
_btnsave.setEnabled(__c.False);
_txtfind.setText(_csfindval);
_cleardata();
return "";
}
/**
 * Replaces the row at rowindex with a new 16-cell row: a red Delete label, a green Edit label,
 * then t1 to t14 as plain values in cells 2 to 15. The row count does not change because the
 * removal and the insertion use the same index.
 */
public String  _replacerow(int _rowindex,String _t1,String _t2,String _t3,String _t4,String _t5,String _t6,String _t7,String _t8,String _t9,String _t10,String _t11,String _t12,String _t13,String _t14) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbldel = null;
anywheresoftware.b4j.objects.LabelWrapper _lbledit = null;
_lbldel = new anywheresoftware.b4j.objects.LabelWrapper();
_lbledit = new anywheresoftware.b4j.objects.LabelWrapper();
_tbllines.getItems().RemoveAt(_rowindex);
_lbldel.Initialize(ba,"");
_lbldel.setStyle("-fx-text-fill: Red;");
_lbldel.setText("Delete");
_lbledit.Initialize(ba,"");
_lbledit.setStyle("-fx-text-fill: Green;");
_lbledit.setText("Edit");
_tbllines.getItems().InsertAt(_rowindex,(Object)(new Object[]{(Object)(_lbldel.getObject()),(Object)(_lbledit.getObject()),(Object)(_t1),(Object)(_t2),(Object)(_t3),(Object)(_t4),(Object)(_t5),(Object)(_t6),(Object)(_t7),(Object)(_t8),(Object)(_t9),(Object)(_t10),(Object)(_t11),(Object)(_t12),(Object)(_t13),(Object)(_t14)}));
return "";
}
/**
 * Opens frmorderslines on tbllines in add mode at row 0, then moves the selection. With one row,
 * growindex becomes 0. Otherwise growindex is set to the row count and the second-to-last row is
 * selected in column 3; for example, 5 rows give growindex 5 and select row 3.
 */
public String  _runaddaction() throws Exception{
frmorderslines _ffrmorderslines = null;
_ffrmorderslines = new frmorderslines();
_ffrmorderslines._initialize(ba,_tbllines,__c.False,(int) (0));
_ffrmorderslines._show();
if (_tbllines.getItems().getSize()==1) { 
_growindex = (int) (0);
 }else {
_growindex = _tbllines.getItems().getSize();
_tbllines.SelectCell((int) (_growindex-2),(int) (3));
_tbllines.RequestFocus();
 };
return "";
}
/**
 * Removes the selected row from the table only; the database line is not touched here. The same
 * index is then selected, and it now holds the row that was below.
 */
public String  _rundeleteaction() throws Exception{
_tbllines.getItems().RemoveAt(_growindex);
_tbllines.SelectCell(_growindex,(int) (3));
return "";
}
/**
 * Same as runaddaction, but opens frmorderslines in edit mode for the selected row growindex.
 */
public String  _runeditaction() throws Exception{
frmorderslines _ffrmorderslines = null;
_ffrmorderslines = new frmorderslines();
_ffrmorderslines._initialize(ba,_tbllines,__c.True,_growindex);
_ffrmorderslines._show();
if (_tbllines.getItems().getSize()==1) { 
_growindex = (int) (0);
 }else {
_growindex = _tbllines.getItems().getSize();
_tbllines.SelectCell((int) (_growindex-2),(int) (3));
_tbllines.RequestFocus();
 };
return "";
}
/**
 * Key handler attached to suppliername. Releasing BACK_QUOTE opens a supplier lookup over
 * clsuppliers. A non-empty choice goes into the supplier field and its description into
 * suppliername, and both are written to the open order at once, without waiting for Save.
 */
public String  _supplier_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _keychar = "";
String _keycode = "";
String _keytext = "";
String _evtype = "";
frmlookup _slookup = null;
anywheresoftware.b4a.objects.collections.List _fldnames = null;
anywheresoftware.b4a.objects.collections.List _widths = null;
String _itemselected = "";
anywheresoftware.b4a.objects.collections.List _dynamicparams = null;
try { 
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_keychar = "";
_keycode = "";
_keytext = "";
_evtype = "";
_keychar = BA.ObjectToString(_r.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_keytext = BA.ObjectToString(_r.RunMethod("getText"));
_evtype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_evtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode)) {
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_slookup = new frmlookup();
_fldnames = new anywheresoftware.b4a.objects.collections.List();
_fldnames.Initialize();
_fldnames.Add((Object)("id"));
_fldnames.Add((Object)("Description"));
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(250));
_slookup._initialize(ba,_main._mainform,"Suppliers","select id,description from clsuppliers ",_fldnames,"Description",(long) (1),(long) (0),"",__c.False,_widths,"non",__c.False);
_itemselected = "";
_itemselected = _slookup._show();
if ((_itemselected).equals("") == false) { 
_supplier.setText(_itemselected);
_dynamicparams = new anywheresoftware.b4a.objects.collections.List();
_dynamicparams.Initialize();
_dynamicparams.Add((Object)(_itemselected));
_suppliername.setText(_main._sqdb.ExecQuerySingleResult2("select description from clsuppliers where id=?",_dynamicparams));
_dynamicparams.Clear();
_dynamicparams.Add((Object)(_itemselected));
_dynamicparams.Add((Object)(_suppliername.getText()));
_main._sqdb.ExecNonQuery2("update tblorders set Supplier=?,SupplierName=? where id="+_csid,_dynamicparams);
 };
 break; }
default: {
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e48) {
			ba.setLastException(e48);
__c.LogImpl("3175964206",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _supplier_selectedindexchanged(long _index,Object _value) throws Exception{
return "";
}
/**
 * Records the cell the user selected; the line handlers read the row and column from here.
 */
public String  _tbllines_selectedcellchanged(int _row,int _column,Object _value) throws Exception{
_growindex = _row;
_gcolindex = _column;
_gcell = _value;
return "";
}
/**
 * Keyboard editing for the lines table. On key press, Ctrl+S saves (only when Save is visible),
 * Ctrl+P processes, Delete or keypad minus removes the selected line, and Insert or keypad plus
 * adds a blank line. On key release, BACK_QUOTE in column 0 picks a stock item for the line,
 * BACK_QUOTE in column 3 asks for a new quantity, and releasing Ctrl clears the Ctrl flag.
 */
public String  _tbllinesevent_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _keychar = "";
String _keycode = "";
String _keytext = "";
String _evtype = "";
Object[] _getcellvalue = null;
long _masterid = 0L;
anywheresoftware.b4a.objects.collections.Map _mpwhere = null;
anywheresoftware.b4a.objects.collections.Map _mpdata = null;
frmlookup _slookup = null;
anywheresoftware.b4a.objects.collections.List _fldnames = null;
anywheresoftware.b4a.objects.collections.List _widths = null;
String _itemselected = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs1 = null;
anywheresoftware.b4j.objects.LabelWrapper _mylabel = null;
anywheresoftware.b4j.objects.ButtonWrapper _mybutton = null;
String _newquantity = "";
String _quantity = "";
try { 
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_keychar = "";
_keycode = "";
_keytext = "";
_evtype = "";
_keychar = BA.ObjectToString(_r.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_keytext = BA.ObjectToString(_r.RunMethod("getText"));
_evtype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_evtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"CONTROL","S","P","DELETE","SUBTRACT","INSERT","ADD")) {
case 0: {
_ctrlhooked = __c.True;
 break; }
case 1: {
if (_ctrlhooked==__c.True && _btnsave.getVisible()) { 
_btnsave_action();
 };
 break; }
case 2: {
if (_ctrlhooked==__c.True) { 
_btnprocess_action();
 };
 break; }
// The database delete uses the line id in cell 15. If it fails, the error is logged and the row is
// still removed from the table; then the cell at the same index is selected and the totals are
// recomputed.
case 3: 
case 4: {
try { 
_getcellvalue = (Object[])(_tbllines.getItems().Get(_growindex));
_masterid = 0L;
_masterid = BA.ObjectToLongNumber(_getcellvalue[(int) (15)]);
_mpwhere = new anywheresoftware.b4a.objects.collections.Map();
_mpwhere.Initialize();
_mpwhere.Put((Object)("id"),(Object)(_masterid));
_dbutils._deleterecord("tblorderslines",_mpwhere,"Base");
 } 
       catch (Exception e20) {
			ba.setLastException(e20);
__c.LogImpl("3176095267",BA.ObjectToString(__c.LastException(ba)),0);
 };
_tbllines.getItems().RemoveAt(_growindex);
_tbllines.SelectCell(_growindex,_gcolindex);
_updateordertotals();
 break; }
case 5: 
case 6: {
// A table of exactly one row after the insert means it held no rows before, so the whole order is
// reloaded.
_addblanklinetodatabase();
if (_tbllines.getItems().getSize()==1) { 
_ccpopselected();};
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_keycode,"CONTROL","BACK_QUOTE")) {
case 0: {
_ctrlhooked = __c.False;
 break; }
case 1: {
// Only column 0 opens the stock lookup, which is limited to non-derived items of the current shop.
if (_gcolindex==0) { 
_slookup = new frmlookup();
_fldnames = new anywheresoftware.b4a.objects.collections.List();
_fldnames.Initialize();
_fldnames.Add((Object)("id"));
_fldnames.Add((Object)("Description"));
_fldnames.Add((Object)("Re-Order"));
_fldnames.Add((Object)("On Hand"));
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(350));
_widths.Add((Object)(90));
_widths.Add((Object)(90));
_slookup._initialize(ba,_main._mainform,"Stock Items","SELECT clinventory.id, clinventory.Description, clinventoryshop.MinQuant, clinventoryshop.CurrentStock FROM clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id WHERE clinventoryshop.TypeOfInventory not like 'Derived Inventory' and   clinventoryshop.ShopCode="+BA.NumberToString(_main._csshopid)+" ",_fldnames,"Description",(long) (1),(long) (0),"",__c.False,_widths,"non",__c.False);
_itemselected = "";
_itemselected = _slookup._show();
if ((_itemselected).equals("") == false) { 
_getcellvalue = (Object[])(_tbllines.getItems().Get(_growindex));
_masterid = 0L;
_masterid = BA.ObjectToLongNumber(_getcellvalue[(int) (15)]);
_mpwhere = new anywheresoftware.b4a.objects.collections.Map();
_mpwhere.Initialize();
_mpwhere.Put((Object)("id"),(Object)(_masterid));
_rs1 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_fldnames.Clear();
_fldnames.Add((Object)(_itemselected));
_fldnames.Add((Object)(_main._csshopid));
// The chosen id and shop are bound through the fldnames list, which was cleared and reused for
// this purpose.
_rs1 = _main._sqdb.ExecQuery2("SELECT clinventory.*, clinventoryshop.CurrentStock,clinventoryshop.AverageCost FROM clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id WHERE clinventory.id=? AND clinventoryshop.ShopCode=?",_fldnames);
// Fills the selected row in place with the description, unit, VAT rate, the shop purchase price as
// unit cost, the barcode in cell 10, current stock in cell 2 and the supplier code. The View
// button's tag becomes the chosen id. If no inventory row matches, only "not found" is logged.
if (_rs1.NextRow()) { 
_mylabel = new anywheresoftware.b4j.objects.LabelWrapper();
_mylabel = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_getcellvalue[(int) (0)]));
_mylabel.setText(_functions._checknull(_rs1.GetString("Description"),""));
_mylabel = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_getcellvalue[(int) (1)]));
_mylabel.setText(_functions._checknull(_rs1.GetString("PurchaseUnit"),""));
_mylabel = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_getcellvalue[(int) (4)]));
_mylabel.setText(BA.NumberToString(_functions._checkdouble(_rs1.GetString("VatRate"),0)));
_mylabel = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_getcellvalue[(int) (5)]));
_mylabel.setText(BA.NumberToString(_functions._checkstockpurchprice(_rs1.GetString("id"),BA.NumberToString(_main._csshopid))));
_getcellvalue[(int) (10)] = (Object)(_functions._checknull(_rs1.GetString("Barcode"),""));
_mylabel = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_getcellvalue[(int) (2)]));
_mylabel.setText(BA.NumberToString(_functions._checkdouble(_rs1.GetString("CurrentStock"),0)));
_mylabel = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_getcellvalue[(int) (16)]));
_mylabel.setText(_functions._checknull(_rs1.GetString("SupplierProductCode"),""));
_mybutton = new anywheresoftware.b4j.objects.ButtonWrapper();
_mybutton = (anywheresoftware.b4j.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(),(javafx.scene.control.Button)(_getcellvalue[(int) (17)]));
_mybutton.setTag((Object)(_itemselected));
_mylabel = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_getcellvalue[(int) (3)]));
// The row's totals are recomputed from the quantity shown in cell 3 before the row is saved, so
// the saved totals use the new unit cost.
_updatetotals(Double.parseDouble(_mylabel.getText()));
_mpdata = new anywheresoftware.b4a.objects.collections.Map();
_mpdata.Initialize();
_mpdata.Put((Object)("StockId"),_getcellvalue[(int) (10)]);
_mpdata.Put((Object)("DeliveryUnit"),(Object)(((anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_getcellvalue[(int) (1)]))).getText()));
_mpdata.Put((Object)("Description"),(Object)(((anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_getcellvalue[(int) (0)]))).getText()));
_mpdata.Put((Object)("exclPrice"),(Object)(((anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_getcellvalue[(int) (6)]))).getText()));
_mpdata.Put((Object)("vatrate"),(Object)(((anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_getcellvalue[(int) (4)]))).getText()));
_mpdata.Put((Object)("inculPrice"),(Object)(((anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_getcellvalue[(int) (8)]))).getText()));
_mpdata.Put((Object)("VatAmount"),(Object)(((anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_getcellvalue[(int) (7)]))).getText()));
_mpdata.Put((Object)("uCostExcl"),(Object)(((anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_getcellvalue[(int) (5)]))).getText()));
// uCostIncl comes from cell 14, which updatetotals has just set.
_mpdata.Put((Object)("uCostIncl"),_getcellvalue[(int) (14)]);
_mpdata.Put((Object)("SuppCode"),(Object)(((anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_getcellvalue[(int) (16)]))).getText()));
_dbutils._updaterecord2("tblorderslines",_mpdata,_mpwhere);
 }else {
__c.LogImpl("3176095386","not found",0);
 };
 };
 };
if (_gcolindex==3) { 
_newquantity = _functions._changetablecell(_tbllines,_growindex,_gcolindex,"New quantity");
_quantity = BA.NumberToString(_functions._checkdouble(_newquantity,0));
_updatetotals((double)(Double.parseDouble(_quantity)));
_getcellvalue = (Object[])(_tbllines.getItems().Get(_growindex));
_masterid = 0L;
_masterid = BA.ObjectToLongNumber(_getcellvalue[(int) (15)]);
_mpwhere = new anywheresoftware.b4a.objects.collections.Map();
_mpwhere.Initialize();
_mpwhere.Put((Object)("id"),(Object)(_masterid));
_mylabel = new anywheresoftware.b4j.objects.LabelWrapper();
_mpdata = new anywheresoftware.b4a.objects.collections.Map();
_mpdata.Initialize();
_mpdata.Put((Object)("quantity"),(Object)(_quantity));
_mpdata.Put((Object)("exclPrice"),(Object)(((anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_getcellvalue[(int) (6)]))).getText()));
_mpdata.Put((Object)("vatrate"),(Object)(((anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_getcellvalue[(int) (4)]))).getText()));
_mpdata.Put((Object)("inculPrice"),(Object)(((anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_getcellvalue[(int) (8)]))).getText()));
_mpdata.Put((Object)("VatAmount"),(Object)(((anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_getcellvalue[(int) (7)]))).getText()));
_mpdata.Put((Object)("uCostExcl"),(Object)(((anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_getcellvalue[(int) (5)]))).getText()));
_mpdata.Put((Object)("uCostIncl"),_getcellvalue[(int) (14)]);
_dbutils._updaterecord2("tblorderslines",_mpdata,_mpwhere);
_updateordertotals();
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e245) {
			// Any other failure in the handler is logged with a fixed message.
			ba.setLastException(e245);
__c.LogImpl("3176095442","oops",0);
 };
return "";
}
/**
 * Opens the order of the selected tblmain row. Cell 1 (Reference) becomes csnameshop, cell 0 (id)
 * becomes csid, and ccpopselected loads it. Nothing happens until a row has been selected once.
 * txtfind_textchanged also calls it with null, since the event data is not used.
 */
public String  _tblmain_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
Object[] _valuesarr = null;
try { 
if (_csindexshop!=-1) { 
_valuesarr = (Object[])(_tblmain.getSelectedRowValues());
_csnameshop = BA.ObjectToString(_valuesarr[(int) (1)]);
_csid = BA.ObjectToString(_valuesarr[(int) (0)]);
_ccpopselected();
 };
 }
catch (Exception e8) {
	ba.setLastException(e8);
__c.LogImpl("3176488461",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Stores the row index whenever a real row is selected. A cleared selection (-1) leaves the last
 * index in place.
 */
public String  _tblmain_selectedrowchanged(long _index,Object[] _value) throws Exception{
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _index;};
return "";
}
/**
 * Searches tblmain for the typed text through functions.findintable, passing column 1 (Reference).
 * A match opens that order as if its row had been clicked.
 */
public String  _txtfind_textchanged(String _oldvalue,String _newvalue) throws Exception{
if (_functions._findintable(_txtfind.getText(),(long) (1),_tblmain,__c.True)) { 
_tblmain_mouseclicked(null);};
return "";
}
/**
 * Sums cells 6 (excl), 7 (VAT) and 8 (incl) over all rows, formats the sums with checkmoney into
 * totex, totvat and totincl, then queries the order's total weight. For example, rows with excl 30
 * and 24 give totex from 54. A null label text is given 0 as the checknull fallback.
 */
public String  _updateordertotals() throws Exception{
String _tothead = "";
String _totexcl = "";
String _totalincl = "";
Object[] _valuearray = null;
anywheresoftware.b4j.objects.LabelWrapper _mylabel = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _intotal = null;
_tothead = BA.NumberToString(0);
_totexcl = BA.NumberToString(0);
_totalincl = BA.NumberToString(0);
_mylabel = new anywheresoftware.b4j.objects.LabelWrapper();
_valuearray = new Object[]{};
{
final int step13 = 1;
final int limit13 = (int) (_tbllines.getItems().getSize()-1);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
_valuearray = (Object[])(_tbllines.getItems().Get(_i));
_mylabel = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_valuearray[(int) (6)]));
_totexcl = BA.NumberToString((double)(Double.parseDouble(_totexcl))+Double.parseDouble(_functions._checknull(_mylabel.getText(),BA.NumberToString(0))));
_mylabel = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_valuearray[(int) (7)]));
_tothead = BA.NumberToString((double)(Double.parseDouble(_tothead))+Double.parseDouble(_functions._checknull(_mylabel.getText(),BA.NumberToString(0))));
_mylabel = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_valuearray[(int) (8)]));
_totalincl = BA.NumberToString((double)(Double.parseDouble(_totalincl))+Double.parseDouble(_functions._checknull(_mylabel.getText(),BA.NumberToString(0))));
 }
};
_totex.setText(_functions._checkmoney(_totexcl));
_totincl.setText(_functions._checkmoney(_totalincl));
_totvat.setText(_functions._checkmoney(_tothead));
try { 
_intotal = new anywheresoftware.b4a.objects.collections.List();
_intotal.Initialize();
_intotal.Add((Object)(_csid));
// Weight is SUM(WeightKG × quantity) over lines joined to clinventory by stockid = id; for
// example, 3 units of 2.5 kg give 7.5. A query failure is only logged and leaves the label as it
// was.
_txttotalweight.setText(_main._sqdb.ExecQuerySingleResult2("SELECT\n  SUM(clinventory.WeightKG * tblorderslines.quantity) AS expr1\nFROM tblorderslines\n  INNER JOIN clinventory\n    ON tblorderslines.stockid = clinventory.id\nWHERE tblorderslines.orderid =?",_intotal));
 } 
       catch (Exception e44) {
			ba.setLastException(e44);
__c.LogImpl("3177209378",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Fires once, because the tick disables the timer before blanking the save message.
 */
public String  _updatetimer_tick() throws Exception{
_updatesavelabel.setEnabled(__c.False);
_lblfeedback.setText(" ");
return "";
}
/**
 * Recomputes the selected row's money cells for a given quantity. VAT per unit is unit cost (cell
 * 5) × rate (cell 4) / 100. Cell 14 gets unit cost plus that VAT, cell 7 the VAT total, cell 6 the
 * excl total and cell 8 excl plus the formatted VAT total. Example: cost 10, rate 15 and quantity
 * 3 give 11.5, 4.5, 30 and 34.5. Non-numeric cell text is caught and logged, and later cells stay
 * unchanged.
 */
public String  _updatetotals(double _theamount) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _mylabel = null;
Object[] _thisitem = null;
double _vat = 0;
double _unitprice = 0;
double _vatamount = 0;
String _totn = "";
String _vattotal = "";
String _varie = "";
try { 
_mylabel = new anywheresoftware.b4j.objects.LabelWrapper();
_thisitem = new Object[(int) (0)];
{
int d1 = _thisitem.length;
for (int i1 = 0;i1 < d1;i1++) {
_thisitem[i1] = new Object();
}
}
;
_vat = 0;
_unitprice = 0;
_vatamount = 0;
_totn = "";
_thisitem = (Object[])(_tbllines.getItems().Get(_growindex));
_mylabel = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_thisitem[(int) (4)]));
_varie = _mylabel.getText();
_vat = (double)(Double.parseDouble(_varie));
_mylabel = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_thisitem[(int) (5)]));
_unitprice = (double)(Double.parseDouble(_mylabel.getText()));
_vatamount = (double)(_unitprice*_vat/(double)100);
_thisitem[(int) (14)] = (Object)(_unitprice+_vatamount);
_mylabel = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_thisitem[(int) (7)]));
_totn = _functions._checkmoney(BA.NumberToString(_vatamount*_theamount));
_vattotal = _totn;
_mylabel.setText(_totn);
_mylabel = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_thisitem[(int) (6)]));
_totn = _functions._checkmoney(BA.NumberToString(_unitprice*_theamount));
_mylabel.setText(_totn);
_mylabel = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_thisitem[(int) (8)]));
// Adds the VAT total after checkmoney has formatted it, so any rounding checkmoney applies carries
// into the incl total.
_totn = _functions._checkmoney(BA.NumberToString(_unitprice*_theamount+Double.parseDouble(_vattotal)));
_mylabel.setText(_totn);
 } 
       catch (Exception e22) {
			ba.setLastException(e22);
__c.LogImpl("3177143831",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}

/**
 * Direct dispatch used by the runtime. It sets the sender so Sender(ba) works inside the sub,
 * handles PNL_RESIZE here, and returns SubNotFound for every other name, leaving those calls to
 * the runtime.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
