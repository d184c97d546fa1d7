/*
 * Runs a JavaFX form for manufacturing documents. A header row in tblmanufacture names the item to
 * build and its quantity, and rows in tblmanufacturelines list the stock items it consumes.
 * _refreshdata fills the document list; a click or a search sets _csid, and _ccpopselected loads
 * that header and, through _poplines and _addrow, its lines. Key handlers on the lines grid and
 * the description field edit lines and write each change straight to the database, while saving
 * writes only the header. Processing posts stock movements, ledger and inventory transactions, new
 * costs and prices inside one transaction, and commits only when debits equal credits. The
 * handlers share state through fields: _csid names the open document, _itemid the item to build,
 * and _growindex/_gcolindex the selected line cell.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;

import javafx.scene.control.Label;
import javafx.scene.layout.Pane;

public class frmmanufacture extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by every instance of this class: the first instance loads it through
     * loadHtSubs, and later instances reuse it instead of scanning the class again.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Must run before any field is used, because it creates the BA context once per instance and
     * then runs _class_globals, which replaces every control wrapper and resets every state field
     * to its default.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmmanufacture", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            // Each new BA gets the cached table, whether it was just loaded or came from an
            // earlier instance.
            ba.htSubs = htSubs;
        }
        // In shell mode _class_globals is invoked through reflection; otherwise BA raises the
        // class_globals event.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", b4ja.example.frmmanufacture.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
/**
 * Index of the selected row in _tblmain; it stays -1 until _tblmain_selectedrowchanged records a
 * selection, and _tblmain_mouseclicked does nothing while it is -1.
 */
public long _csindexshop = 0L;
/**
 * Header table used by every header query and update on this form; _class_globals sets it to
 * tblmanufacture.
 */
public String _cstablename = "";
/**
 * Id of the open document, kept as text; it links the header to its rows in tblmanufacturelines
 * through manufactureid and is parsed to a number where _btnprocess_action checks the posted
 * state.
 */
public String _csid = "";
public boolean _recinsert = false;
/**
 * Reference that _refreshdata writes into _txtfind, so the search can select the document again
 * after the list is rebuilt.
 */
public String _csfindval = "";
/**
 * Reference text of the clicked document, shown in the delete confirmation.
 */
public String _csnameshop = "";
/**
 * Set while the Control key is held and shared by both key handlers: Ctrl+N in the panel handler
 * adds a document, and Ctrl+S and Ctrl+P in the grid handler save and process.
 */
public boolean _ctrlhooked = false;
/**
 * One-shot timer that clears the save feedback four seconds after _btnsave_action starts it.
 */
public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
/**
 * Row and column of the selected line cell, reset to -1 whenever _poplines rebuilds the grid; the
 * grid key handler reads them to pick the row and the kind of edit.
 */
public int _growindex = 0;
public int _gcolindex = 0;
/**
 * Value of the selected line cell as reported by the grid.
 */
public Object _gcell = null;
/**
 * Section name passed to the security lookups and confirmations; Manufacturing by default.
 */
public String _csformsec = "";
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
/**
 * Document list built by _refreshdata; each row holds id, Reference, f_date and Description in
 * that order.
 */
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndelete = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _thenode = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _content = null;
public anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _grditems = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndate = null;
/**
 * Stock id of the item being manufactured, loaded from the header's itemid and changed by the
 * description lookup; it is 0 when no document is loaded.
 */
public long _itemid = 0L;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _f_date = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _dperiod = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _description = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncreatelines = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _quant = null;
/**
 * Lines grid; each row is an Object[] of ten entries: description, quantity, unit, unit cost and
 * line cost labels at 0 to 4, two zeros at 5 and 6, the line id at 7, the stock item id at 8 and
 * the stock on hand at 9.
 */
public anywheresoftware.b4j.objects.TableViewWrapper _tbllines = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnprint = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnprocess = null;
public anywheresoftware.b4j.objects.LabelWrapper _totvat = null;
public anywheresoftware.b4j.objects.LabelWrapper _totex = null;
public anywheresoftware.b4j.objects.LabelWrapper _totincl = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _reference = null;
public anywheresoftware.b4j.objects.LabelWrapper _defaultunit = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnupdatemaster = null;
public anywheresoftware.b4j.objects.LabelWrapper _currcost = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlt = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnld = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlb = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
/**
 * Adds a placeholder line with quantity 1 and an empty description and unit to the open document,
 * then shows it in the grid. The empty description lets _clearblancklines remove the line at the
 * next save if it is never filled in.
 */
public String  _addblanklinetodatabase() throws Exception{
anywheresoftware.b4a.objects.collections.Map _data = null;
long _lid = 0L;
SQL.ResultSetWrapper _res = null;
try { 
// When no lines are shown, the header is saved first. Its _clearblancklines pass runs before the
// insert below, so it cannot remove the new placeholder.
if (_tbllines.getItems().getSize()==0) { 
_btnsave_action();
 };
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.Initialize();
_data.Put((Object)("ItemID"),(Object)(0));
_data.Put((Object)("manufactureid"),(Object)(_csid));
_data.Put((Object)("quantityUsed"),(Object)(1));
_data.Put((Object)("unitofMeasure"),(Object)(""));
_data.Put((Object)("Description"),(Object)(""));
_data.Put((Object)("exclPrice"),(Object)(0));
_data.Put((Object)("inculPrice"),(Object)(0));
_data.Put((Object)("VatAmount"),(Object)(0));
_data.Put((Object)("uCostExcl"),(Object)(0));
_data.Put((Object)("oCost"),(Object)(0));
_data.Put((Object)("uCostIncl"),(Object)(0));
_dbutils._insertsingle("tblmanufacturelines",_data,anywheresoftware.b4a.keywords.Common.True);
// The new line is taken to be the row with the highest id for this document.
_lid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select max(id) as theid from tblmanufacturelines where manufactureid=?",queryArgs(_csid))));
// The full row is loaded so the grid shows the stored values rather than the map built above.
_res = _main._sqdb.ExecQuery2("select * from tblmanufacturelines where id=?",queryArgs(_lid));
while (_res.NextRow()) {
_addrow(_res.GetString("id"),_res.GetString("itemid"),_res.GetString("quantityUsed"),_res.GetString("unitofMeasure"),_res.GetString("Description"),_res.GetString("uCostExcl"));
 }
;
 } 
       catch (Exception e53) {
			// Any failure in the save, the insert or the read-back is logged, and the method still
			// returns an empty string.
			ba.setLastException(e53);
anywheresoftware.b4a.keywords.Common.LogImpl("3167706653",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Builds one grid row from database text. The quantity, description and unit labels are drawn
 * blue, the unit-cost label shows cost, and the line-cost label shows cost times quantity; for
 * example 4 times 2.5 gives 10.
 */
public String  _addrow(String _id,String _itemid,String _quantity,String _unit,String _description,String _cost) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl1 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl2 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl3 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl4 = null;
double _instock = 0;
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_lbl.setStyle("-fx-text-fill: Blue;");
_lbl.setText(_quantity);
_lbl1 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl1.Initialize(ba,"");
_lbl1.setStyle("-fx-text-fill: Blue;");
_lbl1.setText(_description);
_lbl2 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl2.Initialize(ba,"");
_lbl2.setStyle("-fx-text-fill: Blue;");
_lbl2.setText(_unit);
_lbl3 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl3.Initialize(ba,"");
_lbl3.setText(_cost);
_lbl4 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl4.Initialize(ba,"");
// Both strings must parse as numbers; otherwise the exception leaves this method and the caller's
// catch logs it.
_lbl4.setText(BA.NumberToString(Double.parseDouble(_cost)*Double.parseDouble(_quantity)));
_instock = 0;
// Stock on hand for this item in the current shop; any failure of the lookup or the parse falls
// back to 0.
try { 
_instock = (double)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select CurrentStock from clinventoryshop where InventoryCode=? and ShopCode=?",queryArgs(_itemid,_main._csshopid))));
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
_instock = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("3168427550",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// The order of entries here must match the column headings set in _poplines, because code
// elsewhere reads the line id at 7 and the item id at 8 by position.
_tbllines.getItems().Add((Object)(new Object[]{(Object)(_lbl1.getObject()),(Object)(_lbl.getObject()),(Object)(_lbl2.getObject()),(Object)(_lbl3.getObject()),(Object)(_lbl4.getObject()),(Object)(0),(Object)(0),(Object)(_id),(Object)(_itemid),(Object)(_instock)}));
return "";
}
/**
 * Creates a new document header for the current user, shop and period, then opens it with one
 * placeholder line ready for editing.
 */
public String  _btnadd_action() throws Exception{
String _ref = "";
anywheresoftware.b4a.objects.collections.Map _sectionadd = null;
anywheresoftware.b4a.objects.collections.Map _sectionedit = null;
// Next reference for the header table, built with the IM prefix; it is kept in _csfindval so the
// rebuilt list can be searched for it.
_ref = _functions._getnextref(_cstablename,"IM");
_csfindval = _ref;
// Sets the DateTime date format before the date is formatted, so F_Date is stored as the date
// followed by the time.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_f_date.setText(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_sectionadd = new anywheresoftware.b4a.objects.collections.Map();
_sectionadd.Initialize();
_sectionadd.Put((Object)("ShopId"),(Object)(_main._csshopid));
_sectionadd.Put((Object)("Processed"),(Object)(0));
_sectionadd.Put((Object)("userid"),(Object)(_main._csuserid));
_sectionadd.Put((Object)("Reference"),(Object)(_ref));
_sectionadd.Put((Object)("F_Date"),(Object)(_f_date.getText()));
_sectionadd.Put((Object)("DPeriod"),(Object)(_main._cscurrentperiod));
_sectionadd.Put((Object)("Description"),(Object)(""));
_sectionadd.Put((Object)("Quant"),(Object)(1));
_sectionedit = new anywheresoftware.b4a.objects.collections.Map();
_sectionedit.Initialize();
_sectionedit.Put((Object)("id"),(Object)(_csid));
_dbutils._insertsingle(_cstablename,_sectionadd,anywheresoftware.b4a.keywords.Common.True);
// Rebuilds the list. This also clears the grid and the edit fields, and the calls below rely on
// that.
_refreshdata();
_tblmain.ScrollTo((int) (0));
_f_date.RequestFocus();
// Takes the highest id among this user's headers as the new document. _csid must be set before the
// line insert, which stores it as manufactureid.
_csid = _main._sqdb.ExecQuerySingleResult2("select max(id) as theid from "+_cstablename+" where userid=?",queryArgs(_main._csuserid));
// The grid is empty after _refreshdata, so this call saves the header first and then inserts the
// placeholder line.
_addblanklinetodatabase();
// Reloads the header and lines for the new _csid and sets button visibility from the permissions.
_ccpopselected();
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Opens the date picker from the shared functions module to set _f_date.
 */
public String  _btndate_action() throws Exception{
_functions._selectdate(_f_date);
return "";
}
/**
 * Asks before deleting the open header. When the delete setting requires confirmation,
 * _functions._confirm must also pass, or nothing is deleted.
 */
public String  _btndelete_action() throws Exception{
frmdialog _dialog = null;
anywheresoftware.b4a.objects.collections.Map _sectiondelete = null;
_dialog = new frmdialog();
_dialog._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csnameshop+"?","l");
if (BA.ObjectToBoolean(_dialog._show())) { 
if ((_main._sec._redelete.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
// The record's owning user and shop from _main are passed to the confirmation along with the
// section name.
if (_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==anywheresoftware.b4a.keywords.Common.False) { 
return "";
 };
 };
_sectiondelete = new Map();
_sectiondelete.Initialize();
_sectiondelete.Put((Object)("id"),(Object)(_csid));
// Deletes the header row whose id matches _csid.
_dbutils._deleterecord(_cstablename,_sectiondelete,"Not");
 };
// Runs whether or not the user agreed, so the list is rebuilt and the edit fields are cleared
// either way.
_refreshdata();
return "";
}
/**
 * Saves the document, then prints the manufacture report filtered by its reference as a PDF.
 */
public String  _btnprint_action() throws Exception{
String _ref = "";
anywheresoftware.b4a.objects.collections.Map _rpcc = null;
b4j.example.jstringfunctions _st = null;
String _reportname = "";
String _filename = "";
_ref = "";
// The document is saved first so the report reads the current header and lines.
_btnsave_action();
try { 
_ref = _reference.getText();
try { 
_rpcc = new anywheresoftware.b4a.objects.collections.Map();
_rpcc.Initialize();
_st = new b4j.example.jstringfunctions();
_st._initialize(ba);
_st._left(_ref,(long) (2));
_reportname = "rptManufacture";
_rpcc.Put((Object)("SourceDocRef"),(Object)(_ref));
// The file name is today's date from the functions module with every '-', '.', space and ':'
// removed.
_filename = _functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
_functions._printreport(_reportname,anywheresoftware.b4a.keywords.Common.True,_rpcc,_filename,"PDF");
 } 
       catch (Exception e15) {
			// Report failures are logged with a fixed message; a failure while reading the
			// reference reaches the outer catch instead.
			ba.setLastException(e15);
anywheresoftware.b4a.keywords.Common.LogImpl("3168951832","report failed",0);
 };
 } 
       catch (Exception e20) {
			ba.setLastException(e20);
anywheresoftware.b4a.keywords.Common.LogImpl("3168951835",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Posts the open document. It writes stock movements and ledger and inventory transactions,
 * updates the built item's cost, prices and stock and the stock of its components, and marks the
 * header processed. It commits only if the ledger balances.
 */
public String  _btnprocess_action() throws Exception{
int _toinsert = 0;
String _errordisplay = "";
frmdialog _dialog = null;
frmerror _errdialog = null;
SQL.ResultSetWrapper _rs = null;
List _myarray = null;
List _itemarray = null;
List _costarray = null;
List _pricearray = null;
int _lcount = 0;
double _localstock = 0;
double _aveage = 0;
double _thetotalcost = 0;
double _thequantity = 0;
double _lastcost = 0;
double _newcost = 0;
SQL.ResultSetWrapper _packrs = null;
List _packarray = null;
SQL.ResultSetWrapper _linesrs = null;
List _linesarray = null;
double _stock = 0;
Map _sectionedit = null;
Map _map1 = null;
String _docref = "";
List _refarray = null;
double _debit = 0;
double _credit = 0;
// When _functions._checkifposted returns True for this id, nothing is posted and only the list is
// rebuilt.
if (_functions._checkifposted((long)(Double.parseDouble(_csid)),_cstablename,(long) (1))==anywheresoftware.b4a.keywords.Common.True) { 
_refreshdata();
 }else {
// Unsaved edits are written before posting, but only when the save button is visible to this user.
if (_btnsave.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_btnsave_action();
 };
if ((_main._sec._reprocess.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm process","P",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==anywheresoftware.b4a.keywords.Common.False) { 
return "";
 };
 };
// Starts at 1 and drops to 0 for each validation that fails; the message of the last failing check
// is the one shown.
_toinsert = (int) (1);
_errordisplay = "";
_dialog = new frmdialog();
_dialog._initialize(ba,_main._mainform,_main._lt._dot("Confirm Process"),_main._lt._dot("Are you sure you want to Process this Item?"),"l");
if (BA.ObjectToBoolean(_dialog._show())) { 
try { 
_myarray = new List();
_myarray.Initialize();
_myarray.Add((Object)(_csid));
// A document with no item description has nothing to build.
if (_description.getText().equals("")) { 
_errordisplay = "Please select an Item to Manufacture";
_toinsert = (int) (0);
 };
// Rejects any line whose stock item at entry 8 is the item being built; for example, with _itemid
// 42, a line with item id 42 blocks processing.
final int limit86 = (int) (_tbllines.getItems().getSize()-1);
for (_lcount = (int) (0); _lcount <= limit86; _lcount++) {
if (BA.ObjectToLongNumber(((Object[])(_tbllines.getItems().Get(_lcount)))[8])==_itemid) { 
_errordisplay = "We can not Manufacture an Item that includes itself";
_toinsert = (int) (0);
 };
 }
;
if (_toinsert==1) { 
// All writes from here to the balance check share one transaction, so a rollback undoes the
// movements, transactions, costs and processed flag together.
_main._sqdb.BeginTransaction();
_csfindval = _reference.getText();
// Consumes the components with one movement per line. Its quantity is quantityUsed times the
// conversion factor from the line unit to the item's default unit times the header Quant, negated;
// for example, 2 used, factor 0.5 and Quant 3 give -3. Lines with no matching conversion factor
// row produce no movement.
_main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements ( StockCode,pending,userid, ShopCode, TypeOfTrans, RefNumber, Quantity, f_date ) Select tblmanufacturelines.ItemID,1,tblmanufacture.userid, tblmanufacture.shopid, 'Manufacture' AS a, tblmanufacture.Reference, quantityused*b.cfactor*quant*-1 AS Expr1, tblmanufacture.F_Date FROM clconversionfactors As b INNER JOIN ((tblmanufacturelines INNER JOIN tblmanufacture ON tblmanufacturelines.manufactureid = tblmanufacture.id) INNER JOIN clinventory ON tblmanufacturelines.ItemID = clinventory.id) ON (b.UnitFrom = tblmanufacturelines.unitofMeasure) And (b.UnitTo = clinventory.DefaultUnit) WHERE (((tblmanufacture.id)=?));  ",_myarray);
// Adds the built item to stock as a positive movement of the header Quant.
_main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements ( StockCode,pending,userid, ShopCode, TypeOfTrans, RefNumber, Quantity, f_date ) Select tblmanufacture.Itemid,1,tblmanufacture.userid, tblmanufacture.shopid, 'Manufacture' AS a, tblmanufacture.Reference, tblmanufacture.Quant, tblmanufacture.F_Date FROM tblmanufacture WHERE (((tblmanufacture.id)=?)); ",_myarray);
// One ledger row per line against the account whose Code equals tblversion.Inventory, with oCost
// times Quant in DRAmount and 0 in CRAmount.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select 1 As pdn, 'Item Manufacture' AS Expr1, claccounts.id, tblmanufacture.shopid, tblmanufacture.userid, clinventory.VatType, tblmanufacture.Reference, tblmanufacture.F_Date, tblmanufacture.DPeriod, 'DR' AS Expr2, tblmanufacturelines.oCost*quant, 0 AS Expr3 FROM (tblmanufacturelines INNER JOIN tblmanufacture ON tblmanufacturelines.manufactureid = tblmanufacture.id) INNER JOIN clinventory ON tblmanufacture.Itemid = clinventory.id, tblversion INNER JOIN claccounts ON tblversion.Inventory = claccounts.Code WHERE (((tblmanufacture.id)=?));  ",_myarray);
// Uses the same select as the row above, but the target columns list CRAmount before DRAmount. So
// oCost times Quant lands in CRAmount and 0 in DRAmount, and the balance check below compares
// these two sides.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select 1 As pdn, 'Item Manufacture' AS Expr1, claccounts.id, tblmanufacture.shopid, tblmanufacture.userid, clinventory.VatType, tblmanufacture.Reference, tblmanufacture.F_Date, tblmanufacture.DPeriod, 'DR' AS Expr2, tblmanufacturelines.oCost*quant, 0 AS Expr3 FROM (tblmanufacturelines INNER JOIN tblmanufacture ON tblmanufacturelines.manufactureid = tblmanufacture.id) INNER JOIN clinventory ON tblmanufacture.Itemid = clinventory.id, tblversion INNER JOIN claccounts ON tblversion.Inventory = claccounts.Code WHERE (((tblmanufacture.id)=?));  ",_myarray);
// One inventory transaction per line keyed to the built item, with the line cost in DRAmount.
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select 1 As pdn, 'Item Manufacture' AS Expr1, tblmanufacture.Itemid, tblmanufacture.shopid, tblmanufacture.userid, clinventory.VatType, tblmanufacture.Reference, tblmanufacture.F_Date, tblmanufacture.DPeriod, 'DR' AS Expr2, tblmanufacturelines.oCost*quant, 0 AS Expr3 FROM (tblmanufacturelines INNER JOIN tblmanufacture ON tblmanufacturelines.manufactureid = tblmanufacture.id) INNER JOIN clinventory ON tblmanufacture.Itemid = clinventory.id WHERE (((tblmanufacture.id)=?)); ",_myarray);
// One inventory transaction per line keyed to the component item; the swapped column order puts
// the line cost in CRAmount.
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select 1 As pdn, 'Item Manufacture' AS Expr1, clinventory.id, tblmanufacture.shopid, tblmanufacture.userid, clinventory.VatType, tblmanufacture.Reference, tblmanufacture.F_Date, tblmanufacture.DPeriod, 'DR' AS Expr2, tblmanufacturelines.oCost*quant, 0 AS Expr3 FROM (tblmanufacturelines INNER JOIN tblmanufacture ON tblmanufacturelines.manufactureid = tblmanufacture.id) INNER JOIN clinventory ON tblmanufacturelines.ItemID = clinventory.id WHERE (((tblmanufacture.id)=?)); ",_myarray);
_itemarray = new List();
_itemarray.Initialize();
_costarray = new List();
_costarray.Initialize();
// Returns one row per built item and shop for this document: val is the sum of oCost times Quant
// over the lines, and Quant is the header quantity.
_rs = _main._sqdb.ExecQuery2("SELECT clinventory.id, tblmanufacture.Itemid, tblmanufacture.shopid, tblmanufacturelines.manufactureid, Sum(tblmanufacturelines.oCost*Quant) AS val, Max(tblmanufacture.Quant) AS Quant FROM (tblmanufacturelines INNER JOIN tblmanufacture ON tblmanufacturelines.manufactureid = tblmanufacture.id) INNER JOIN clinventory ON tblmanufacture.Itemid = clinventory.id GROUP BY clinventory.id, tblmanufacture.Itemid, tblmanufacture.shopid, tblmanufacturelines.manufactureid HAVING (((tblmanufacturelines.manufactureid)=?));  ",_myarray);
while (_rs.NextRow()) {
Common.LogImpl("3168624376",_rs.GetString("quant"),0);
// A zero or negative build quantity skips every cost, price and stock update for the item.
if (Double.parseDouble(_rs.GetString("quant"))>0) { 
_itemarray.Clear();
_itemarray.Add((Object)(_rs.GetString("id")));
_itemarray.Add((Object)(_rs.GetString("shopid")));
// Stock on hand before this build. Unlike the average cost below, this read has no catch of its
// own, so a failure reaches the outer catch and rolls everything back.
_localstock = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT clinventoryshop.CurrentStock AS cstk FROM clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id WHERE (((clinventoryshop.InventoryCode)=?) AND ((clinventoryshop.ShopCode)=?));",_itemarray));
try { 
_aveage = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT AverageCost AS val FROM clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id WHERE (((clinventoryshop.InventoryCode)=?) AND ((clinventoryshop.ShopCode)=?));",_itemarray));
 } 
       catch (Exception e140) {
			ba.setLastException(e140);
_aveage = 0;
Common.LogImpl("3168624404",BA.ObjectToString(Common.LastException(ba)),0);
 };
// Cost of the whole build and the quantity built, used in the average below.
_thetotalcost = Double.parseDouble(_rs.GetString("val"));
_thequantity = Double.parseDouble(_rs.GetString("quant"));
// Keeps the previous average, checked through _functions._checkdouble with 0.0 as default, so it
// can be stored as LastCost.
_lastcost = _functions._checkdouble(BA.NumberToString(_aveage),0.0);
// weighted average of the existing stock and the newly manufactured quantity
if (_localstock<=0) { 
// With no stock on hand, the new cost is simply the build cost per unit, made positive; for
// example, 60 over 4 gives 15.
_newcost = Common.Abs(_thetotalcost/_thequantity);
 }else {
// For example, 10 on hand at average 5 plus a build costing 60 for 4 units gives (60 + 50) / 14,
// about 7.86.
_newcost = (_thetotalcost+_aveage*_localstock)/(_thequantity+_localstock);
 };
// Argument order matches the placeholders of the price matrix update: cost, then item id, then
// shop.
_pricearray = new List();
_pricearray.Initialize();
_pricearray.Add((Object)(_newcost));
_pricearray.Add((Object)(_rs.GetString("id")));
_pricearray.Add((Object)(_rs.GetString("shopid")));
_costarray.Clear();
_costarray.Add((Object)(_newcost));
_costarray.Add((Object)(_rs.GetString("id")));
Common.LogImpl("3168624429",_rs.GetString("id"),0);
// Writes the new cost to the item master, then sets CostEx and flags the price matrix row for this
// item and shop.
_main._sqdb.ExecNonQuery2("UPDATE clinventory SET CurrentCost = ? WHERE (((id)=?));",_costarray);
_main._sqdb.ExecNonQuery2("UPDATE clpricematrix SET CostEx =?,FlaggedForPriceChenge = 1 WHERE (((InventoryCode)=? and StoreCode=?));",_pricearray);
// Recomputes selling prices from the summed margins: excl = CostEx / (1 - GP / 100), and incl adds
// VatRate percent. For example, cost 10, total GP 20 and VAT 15 give 12.50 excl and 14.375 incl.
_main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where InventoryCode=? and StoreCode=?",_itemarray);
// Rounds the incl price, in hundredths, to a value ending in 49 or 99 cents: (round((incl*100 +
// 24) / 50) * 50 - 1) / 100. So 14.375 becomes 14.49 and 12.00 becomes 11.99. Excl is that value
// less its VAT share, vatrate / (vatrate + 100): 14.49 - 1.89 = 12.60 at 15 percent.
_main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where InventoryCode=? and StoreCode=?",_itemarray);
_costarray.Clear();
// Stock becomes the built quantity plus what was on hand, and LastCost keeps the average from
// before this build.
_costarray.Add((Object)(_thequantity+_localstock));
_costarray.Add((Object)(_lastcost));
_costarray.Add((Object)(_newcost));
_costarray.Add((Object)(_rs.GetString("id")));
_costarray.Add((Object)(_rs.GetString("shopid")));
_main._sqdb.ExecNonQuery2("UPDATE clinventoryshop SET CurrentStock = ?,LastCost=?,AverageCost=?  WHERE (((InventoryCode)=?) AND ((ShopCode)=?));",_costarray);
// Finds items of type Packaged Inventory in this shop whose construction includes the built item,
// with the summed LastCost and AverageCost of all their component items in this shop.
_packrs = _main._sqdb.ExecQuery2("SELECT clinventory.id, clinventoryconstruction.StockUsedID, Sum(clinventoryshop.LastCost) AS LCost, Sum(clinventoryshop.AverageCost) AS Cost, clinventoryshop_1.TypeOfInventory FROM clinventoryshop As clinventoryshop_1 INNER JOIN ((clinventoryconstruction As clinventoryconstruction_1 INNER JOIN clinventoryshop ON clinventoryconstruction_1.StockUsedID = clinventoryshop.InventoryCode) INNER JOIN (clinventoryconstruction INNER JOIN clinventory ON clinventoryconstruction.Stockid = clinventory.Barcode) ON clinventoryconstruction_1.Stockid = clinventory.Barcode) ON (clinventoryshop_1.ShopCode = clinventoryshop.ShopCode) And (clinventoryshop_1.InventoryCode = clinventory.id) where (((clinventoryconstruction.StockUsedID)=?) And ((clinventoryshop.ShopCode)=?) And ((clinventoryshop_1.TypeOfInventory) Like 'Packaged Inventory')) GROUP BY clinventory.id, clinventoryconstruction.StockUsedID, clinventoryshop.ShopCode, clinventoryshop_1.TypeOfInventory ;",_itemarray);
while (_packrs.NextRow()) {
_packarray = new List();
_packarray.Initialize();
_packarray.Add((Object)(_packrs.GetString("Cost")));
_packarray.Add((Object)(_packrs.GetString("id")));
_packarray.Add((Object)(_main._csshopid));
_costarray.Clear();
_costarray.Add((Object)(_packrs.GetString("Cost")));
_costarray.Add((Object)(_packrs.GetString("id")));
Common.LogImpl("3168624495",_rs.GetString("id"),0);
// Each package's summed component average cost becomes its cost, followed by the same price
// rebuild and rounding as for the built item.
_main._sqdb.ExecNonQuery2("UPDATE clinventory SET CurrentCost = ? WHERE (((id)=?));",_costarray);
_main._sqdb.ExecNonQuery2("UPDATE clpricematrix SET CostEx =?,FlaggedForPriceChenge = 1 WHERE (((InventoryCode)=? and StoreCode=?));",_packarray);
_main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where InventoryCode=? and StoreCode=?",queryArgs(_packrs.GetString("id"),_main._csshopid));
_main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where InventoryCode=? and StoreCode=?",queryArgs(_packrs.GetString("id"),_main._csshopid));
_costarray.Clear();
_costarray.Add((Object)(_packrs.GetString("LCost")));
_costarray.Add((Object)(_packrs.GetString("Cost")));
_costarray.Add((Object)(_packrs.GetString("id")));
_costarray.Add((Object)(_main._csshopid));
// The package's LastCost and AverageCost are set to the summed component values.
_main._sqdb.ExecNonQuery2("UPDATE clinventoryshop SET LastCost=?,AverageCost=?  WHERE (((InventoryCode)=?) AND ((ShopCode)=?));",_costarray);
 }
;
_packrs.Close();
_linesarray = new List();
_linesarray.Initialize();
_linesarray.Add((Object)(_csid));
// Selects the lines of this document that have a conversion factor row, using the same join as the
// consumption movement, so every component that was moved gets its stock recounted.
_linesrs = _main._sqdb.ExecQuery2("SELECT tblmanufacturelines.ItemID, clinventory.Description FROM clconversionfactors As b INNER JOIN ((tblmanufacturelines INNER JOIN tblmanufacture ON tblmanufacturelines.manufactureid = tblmanufacture.id) INNER JOIN clinventory ON tblmanufacturelines.ItemID = clinventory.id) ON (b.UnitTo = clinventory.DefaultUnit) And (b.UnitFrom = tblmanufacturelines.unitofMeasure) WHERE (((tblmanufacture.id)=?)); ",_linesarray);
while (_linesrs.NextRow()) {
_itemarray.Clear();
_itemarray.Add((Object)(_linesrs.GetString("ItemID")));
_itemarray.Add((Object)(_main._csshopid));
try { 
// Stock becomes the sum of every movement for the item and shop, including the negative movement
// just inserted; if the sum cannot be parsed, the stock is set to 0.
_stock = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT Sum(clstockmovements.Quantity) AS SumOfQuantity FROM clstockmovements WHERE clstockmovements.StockCode=? and clstockmovements.ShopCode=?;",_itemarray));
 } 
       catch (Exception e195) {
			ba.setLastException(e195);
_stock = 0;
 };
_costarray.Clear();
_costarray.Add((Object)(_stock));
_costarray.Add((Object)(_linesrs.GetString("ItemID")));
_costarray.Add((Object)(_main._csshopid));
_main._sqdb.ExecNonQuery2("UPDATE clinventoryshop SET CurrentStock = ? WHERE (((InventoryCode)=?) AND ((ShopCode)=?));",_costarray);
 }
;
_linesrs.Close();
 };
 }
;
// Reached for every processed document, even when no grouped row was found.
_rs.Close();
_sectionedit = new Map();
_sectionedit.Initialize();
_sectionedit.Put((Object)("Processed"),(Object)(1));
_map1 = new Map();
_map1.Initialize();
_map1.Put((Object)("id"),(Object)(_csid));
// Marks the header processed inside the transaction, which drops it from the lists built by
// _refreshdata because they show only Processed=0.
_dbutils._updaterecord2(_cstablename,_sectionedit,_map1);
// The reference is read back from the database, so the balance check uses the stored value rather
// than the text field.
_docref = _main._sqdb.ExecQuerySingleResult2("select reference from tblmanufacture where id=?",queryArgs(_csid));
_refarray = new List();
_refarray.Initialize();
_refarray.Add((Object)(_docref));
try { 
// Debit and credit totals over every ledger row for this reference with a positive account code; a
// value that cannot be parsed counts as 0.
_debit = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(dramount) as debit from claccountstransactions where AccountCode>0 and SourceDocRef=?",_refarray));
 } 
       catch (Exception e210) {
			ba.setLastException(e210);
_debit = 0;
 };
try { 
_credit = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(cramount) as credit from claccountstransactions where AccountCode>0 and  SourceDocRef=?",_refarray));
 } 
       catch (Exception e215) {
			ba.setLastException(e215);
_credit = 0;
 };
// only commit when the posted ledger entries balance
if (_debit==_credit) { 
// Balanced totals commit and rebuild the list. For example, lines costing 6 and 10 with Quant 3
// post 48 on each side.
_main._sqdb.TransactionSuccessful();
_refreshdata();
 }else {
// Unbalanced totals undo every write since the transaction began and show a generic error.
_main._sqdb.Rollback();
_dialog = new frmdialog();
_dialog._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_dialog._show();
 };
 }else {
// Validation failed before any write was made, so only the message is shown.
_errdialog = new frmerror();
_errdialog._initialize(ba,_main._mainform,"Error",_errordisplay,"");
_errdialog._show();
 };
 } 
       catch (Exception e221) {
			ba.setLastException(e221);
// Any exception in the posting path rolls back and shows the same generic error.
_main._sqdb.Rollback();
_dialog = new frmdialog();
_dialog._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_dialog._show();
 };
 };
 };
return "";
}
/**
 * Writes the edited header fields for _csid and reloads the document. Line edits are written to
 * the database as they happen, so a save only removes blank lines and updates the header.
 */
public String  _btnsave_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _sectionedit = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
anywheresoftware.b4a.objects.collections.Map _finalsectionedit = null;
// When the edit setting requires confirmation, a failed _functions._confirm aborts before anything
// is written.
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==anywheresoftware.b4a.keywords.Common.False) { 
return "";
 };
 };
// Deletes placeholder lines from the database; the grid keeps showing them until _ccpopselected
// reloads it at the end.
_clearblancklines();
_lblfeedback.setText("Saving Document");
_csfindval = _reference.getText();
_sectionedit = new anywheresoftware.b4a.objects.collections.Map();
_sectionedit.Initialize();
// Each text field goes through _functions._checktextchanges, and _functions._trimmapofnulls then
// drops null entries, so only the fields with a non-null result are written.
_sectionedit.Put((Object)("F_Date"),(Object)(_functions._checktextchanges(_f_date)));
_sectionedit.Put((Object)("Reference"),(Object)(_functions._checktextchanges(_reference)));
_sectionedit.Put((Object)("Quant"),(Object)(_functions._checktextchanges(_quant)));
_sectionedit.Put((Object)("DPeriod"),(Object)(_functions._checktextchanges(_dperiod)));
// The item id and default unit are always included, because they are not typed into text fields.
_sectionedit.Put((Object)("Itemid"),(Object)(_itemid));
_sectionedit.Put((Object)("Description"),(Object)(_functions._checktextchanges(_description)));
_sectionedit.Put((Object)("DefaultUnit"),(Object)(_defaultunit.getText()));
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_map1.Put((Object)("id"),(Object)(_csid));
_finalsectionedit = _functions._trimmapofnulls(_sectionedit);
// An empty map means there is nothing to update, so the update call is skipped.
if (_finalsectionedit.getSize()>0) { 
_dbutils._updaterecord2(_cstablename,_finalsectionedit,_map1);
 };
// Re-initialised on each save under the UpdateTimer event name, so _updatetimer_tick runs once
// after 4000 ms and clears the feedback text.
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_ccpopselected();
return "";
}
/**
 * After saving and a confirmation, replaces the stored construction list of the item being built
 * with this document's lines.
 */
public String  _btnupdatemaster_action() throws Exception{
frmdialog _dialog = null;
anywheresoftware.b4a.objects.collections.List _myarray = null;
_btnsave_action();
_dialog = new frmdialog();
_dialog._initialize(ba,_main._mainform,_main._lt._dot("Confirm Process"),_main._lt._dot("Are you sure you want to Process this Item?"),"l");
if (BA.ObjectToBoolean(_dialog._show())) { 
try { 
_myarray = new anywheresoftware.b4a.objects.collections.List();
_myarray.Initialize();
_myarray.Add((Object)(_csid));
// All construction rows of the item are removed first, so the insert leaves exactly this
// document's lines.
_main._sqdb.ExecNonQuery2("delete from clinventoryconstruction where Stockid=?",queryArgs(_itemid));
// Both BarCode and StockUsedID take the line's item id.
_main._sqdb.ExecNonQuery2("INSERT INTO clinventoryconstruction ( Stockid, BarCode, StockUsedID, Quantity, UnitOfMeasure, Description ) Select tblmanufacture.Itemid, tblmanufacturelines.ItemID, tblmanufacturelines.ItemID, tblmanufacturelines.quantityUsed, tblmanufacturelines.unitofMeasure, tblmanufacturelines.Description FROM tblmanufacturelines INNER JOIN tblmanufacture ON tblmanufacturelines.manufactureid = tblmanufacture.id WHERE (((tblmanufacture.id)=?));",_myarray);
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("3168820767",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Loads header _csid into the edit fields, fills its lines and current cost, and shows each action
 * button only if the applicable permission column says Yes.
 */
public String  _ccpopselected() throws Exception{
SQL.ResultSetWrapper _res = null;
anywheresoftware.b4a.objects.collections.List _myarray = null;
try { 
// The fields are cleared first, so a missing header leaves them blank.
_cleardata();
_thenode.setVisible(anywheresoftware.b4a.keywords.Common.True);
_myarray = new anywheresoftware.b4a.objects.collections.List();
_myarray.Initialize();
_myarray.Add((Object)(_csid));
_res = _main._sqdb.ExecQuery2("select * from"+" "+_cstablename+" where id=?",_myarray);
while (_res.NextRow()) {
_f_date.setText(_res.GetString("F_Date"));
_description.setText(_res.GetString("Description"));
_quant.setText(_res.GetString("Quant"));
// Each field's tag keeps the value as loaded, next to its text.
_f_date.setTag((Object)(_res.GetString("F_Date")));
_description.setTag((Object)(_res.GetString("Description")));
_quant.setTag((Object)(_res.GetString("Quant")));
_dperiod.setText(_res.GetString("DPeriod"));
_dperiod.setTag((Object)(_res.GetString("DPeriod")));
_reference.setText(_res.GetString("Reference"));
_reference.setTag((Object)(_res.GetString("Reference")));
_defaultunit.setText(_res.GetString("DefaultUnit"));
// Set before _getcurrprice, which looks up the cost of this item.
_itemid = (long)(Double.parseDouble(_res.GetString("itemid")));
_poplines();
_getcurrprice();
// All four buttons are hidden here, then shown one by one by the rules below.
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnprocess.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The owner's rights use the User column of each permission map, a document from another user in
// the same shop uses the Shop column, and any other document uses Group.
if ((_res.GetString("userid")).equals(BA.NumberToString(_main._csuserid))) { 
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if ((_main._sec._reprocess.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnprocess.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 }else 
{ 
if ((_res.GetString("shopid")).equals(BA.NumberToString(_main._csshopid))) { 
if ((_main._sec._readd.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if ((_main._sec._reedit.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if ((_main._sec._reprocess.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_btnprocess.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if ((_main._sec._redelete.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
if ((_main._sec._readd.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if ((_main._sec._reedit.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if ((_main._sec._reprocess.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_btnprocess.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if ((_main._sec._redelete.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 };
 }
;
_res.Close();
_recinsert = anywheresoftware.b4a.keywords.Common.False;
// The buttons are enabled after loading, whatever their visibility.
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e300) {
			ba.setLastException(e300);
anywheresoftware.b4a.keywords.Common.LogImpl("3168296509",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Default state for a fresh instance; innerInitialize runs it before _initialize loads the layout.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
// -1 marks that no list row has been selected.
_csindexshop = (long) (-1);
_cstablename = "tblmanufacture";
_csid = "";
_recinsert = false;
_csfindval = "";
_csnameshop = "";
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
_updatesavelabel = new anywheresoftware.b4a.objects.Timer();
_growindex = 0;
_gcolindex = 0;
_gcell = new Object();
_csformsec = "Manufacturing";
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_tblmain = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnadd = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndelete = new anywheresoftware.b4j.objects.ButtonWrapper();
_txtfind = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_thenode = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_content = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_grditems = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_btndate = new anywheresoftware.b4j.objects.ButtonWrapper();
_itemid = 0L;
_f_date = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_dperiod = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_description = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btncreatelines = new anywheresoftware.b4j.objects.ButtonWrapper();
_quant = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tbllines = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnprint = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnprocess = new anywheresoftware.b4j.objects.ButtonWrapper();
_totvat = new anywheresoftware.b4j.objects.LabelWrapper();
_totex = new anywheresoftware.b4j.objects.LabelWrapper();
_totincl = new anywheresoftware.b4j.objects.LabelWrapper();
_reference = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_defaultunit = new anywheresoftware.b4j.objects.LabelWrapper();
_btnupdatemaster = new anywheresoftware.b4j.objects.ButtonWrapper();
_currcost = new anywheresoftware.b4j.objects.LabelWrapper();
_pnlt = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnld = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnlb = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
return "";
}
/**
 * Deletes from the database each line whose description label is empty or whose quantity label
 * reads exactly 0. The grid rows stay until the caller reloads them.
 */
public String  _clearblancklines() throws Exception{
int _lcount = 0;
boolean _blanktoro = false;
Object[] _arrobj = null;
LabelWrapper _lbl = null;
long _lineid = 0L;
Map _map1 = null;
final int limit6 = (int) (_tbllines.getItems().getSize()-1);
for (_lcount = (int) (0); _lcount <= limit6; _lcount++) {
_blanktoro = false;
_arrobj = (Object[])(_tbllines.getItems().Get(_lcount));
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_arrobj[0]));
if ((_lbl.getText()).equals("")) { 
_blanktoro = anywheresoftware.b4a.keywords.Common.True;
 };
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_arrobj[1]));
// The check compares text with the string for 0, so a quantity written as 0.5 is kept.
if ((_lbl.getText()).equals(BA.NumberToString(0))) { 
_blanktoro = anywheresoftware.b4a.keywords.Common.True;
 };
if (_blanktoro==anywheresoftware.b4a.keywords.Common.True) { 
// Each delete has its own try, so a failure is logged and the remaining rows are still checked.
try { 
_lineid = BA.ObjectToLongNumber(_arrobj[7]);
_map1 = new Map();
_map1.Initialize();
_map1.Put((Object)("id"),(Object)(_lineid));
_dbutils._deleterecord("tblmanufacturelines",_map1,"Base");
 } 
       catch (Exception e41) {
			ba.setLastException(e41);
anywheresoftware.b4a.keywords.Common.LogImpl("3168558612",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
 }
;
return "";
}
/**
 * Blanks every header field and its tag, the cost label and _itemid; the grid and _csid are left
 * unchanged.
 */
public String  _cleardata() throws Exception{
_f_date.setText("");
_description.setText("");
_quant.setText("");
_f_date.setTag((Object)(""));
_description.setTag((Object)(""));
_quant.setTag((Object)(""));
_dperiod.setText("");
_dperiod.setTag((Object)(""));
_reference.setText("");
_reference.setTag((Object)(""));
_defaultunit.setText("");
_currcost.setText("");
_itemid = (long) (0);
return "";
}
/**
 * Only logs the old and new date.
 */
public String  _datefield_datechanged(long _oldvalue,long _newvalue) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("3167903233","Date changed from "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_oldvalue)+" to "+anywheresoftware.b4a.keywords.Common.DateTime.Date(_newvalue),0);
return "";
}
/**
 * Passes the three layout panes _pnlb, _pnld and _pnlt to _dosublang, so their button and label
 * texts go through _main._lt._dot.
 */
public String  _dolang() throws Exception{
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnlb.getObject())));
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnld.getObject())));
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnlt.getObject())));
return "";
}
/**
 * Walks every node under the pane and recurses again into each nested Pane. Each Button text, and
 * each Label text unless the label's tag is s, is replaced with the result of _main._lt._dot.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pn) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbn = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _no = null;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
_lbn = new anywheresoftware.b4j.objects.LabelWrapper();
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_no = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
group1 = _pn.GetAllViewsRecursive();
index1 = 0;
groupLen1 = group1.getSize();
for (; index1 < groupLen1;index1++){
// The three wrappers are reused, pointed at one node after another.
_no.setObject((javafx.scene.Node)(group1.Get(index1)));
if (_no.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_no.getObject())));
 };
if (_no.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_btn.setObject((javafx.scene.control.Button)(_no.getObject()));
_btn.setText(_main._lt._dot(_btn.getText()));
 };
if (_no.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_lbn.setObject((javafx.scene.control.Label)(_no.getObject()));
// labels tagged "s" are not translated
if ((_lbn.getTag()).equals((Object)("s")) == false) { 
_lbn.setText(_main._lt._dot(_lbn.getText()));
 };
 };
 }
;
return "";
}
/**
 * Shows the average cost of _itemid in the current shop, formatted by _functions._checkmoney;
 * AverageCost is the first selected column, so it is the value returned.
 */
public String  _getcurrprice() throws Exception{
anywheresoftware.b4a.objects.collections.List _myarray = null;
try { 
_myarray = new anywheresoftware.b4a.objects.collections.List();
_myarray.Initialize();
_myarray.Add((Object)(_itemid));
_myarray.Add((Object)(_main._csshopid));
_currcost.setText(_functions._checkmoney(_main._sqdb.ExecQuerySingleResult2("SELECT clinventoryshop.AverageCost, clinventoryshop.InventoryCode, clinventoryshop.ShopCode FROM clinventoryshop WHERE (((clinventoryshop.InventoryCode)=?) And ((clinventoryshop.ShopCode)=?));",_myarray)));
 } 
       catch (Exception e4) {
			// Any lookup failure shows zero, formatted the same way.
			ba.setLastException(e4);
_currcost.setText(_functions._checkmoney("0"));
 };
return "";
}
/**
 * Builds the form: resets state, loads the frmManufacture layout into _pnl, hooks the key
 * handlers, hides buttons according to the access level and passes the visible texts through
 * _dolang.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// Must come first, because it creates ba and resets every field that the lines below use.
innerInitialize(_ba);
Reflection _tblr = null;
Reflection _pnlr = null;
Reflection _r = null;
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmManufacture");
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_tblr = new Reflection();
_tblr.Target = (Object)(_tbllines.getObject());
// Key events go to handlers named by the prefix plus _Event: grid events to _tbllinesevent_event,
// panel events to _pnl_event and description field events to _item_event.
_tblr.AddEventHandler(ba,"tblLinesEvent","javafx.scene.input.KeyEvent.ANY");
_pnlr = new Reflection();
_pnlr.Target = (Object)(_pnl.getObject());
_pnlr.AddEventHandler(ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = (Object)(_description.getObject());
_r.AddEventHandler(ba,"Item","javafx.scene.input.KeyEvent.ANY");
// Reads the access level from _main._sec._bo_deliveries_form. Full access keeps all buttons, and
// add-modify hides delete and process. Read-only or any unknown value hides add, delete, save and
// process.
switch (BA.switchObjectToInt(_main._sec._bo_deliveries_form,"Full Access (Add, Modify, Delete and Process)","Add Modify Only","Read Only Access")) {
case 0:
 break;
case 1:
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnprocess.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
case 2:
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnprocess.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
default:
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnprocess.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
}
;
_dolang();
return "";
}
/**
 * Key handler of the description field. Releasing the backquote key opens a lookup of manufactured
 * items in this shop, and picking a different item replaces all lines with that item's stored
 * construction list.
 */
public String  _item_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _code = "";
String _eventtype = "";
frmlookup _lookup = null;
anywheresoftware.b4a.objects.collections.List _mylist = null;
anywheresoftware.b4a.objects.collections.List _mysizetable = null;
String _query = "";
String _value = "";
SQL.ResultSetWrapper _res = null;
anywheresoftware.b4a.objects.collections.List _myarray = null;
try { 
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
BA.ObjectToString(_r.RunMethod("getText"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
// Pressed keys do nothing here; only released keys are acted on.
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0:
BA.switchObjectToInt(_code);
 break;
case 1:
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0:
_lookup = new frmlookup();
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist.Initialize();
_mylist.Add((Object)("id"));
_mylist.Add((Object)("Description"));
_mylist.Add((Object)("Re-Order"));
_mylist.Add((Object)("On Hand"));
_mysizetable = new anywheresoftware.b4a.objects.collections.List();
_mysizetable.Initialize();
_mysizetable.Add((Object)(0));
_mysizetable.Add((Object)(250));
_mysizetable.Add((Object)(70));
_mysizetable.Add((Object)(70));
// The shop id is concatenated into the SQL text, and the lookup lists only items of type
// Manufactured Inventory.
_query = "SELECT clinventory.id, clinventory.Description, clinventory.MinQuantity, clinventoryshop.CurrentStock FROM clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id WHERE (((clinventoryshop.ShopCode)="+BA.NumberToString(_main._csshopid)+") And ((clinventoryshop.TypeOfInventory) like 'Manufactured Inventory')) ";
_lookup._initialize(ba,_main._mainform,"Stock Items",_query,_mylist,"Description",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_mysizetable,"non",anywheresoftware.b4a.keywords.Common.False);
_value = _lookup._show();
if (_value.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
try { 
// Choosing the item that is already set only refreshes the description text.
if (_itemid!=Double.parseDouble(_value)) { 
_itemid = (long)(Double.parseDouble(_value));
_res = _main._sqdb.ExecQuery2("select * from clinventory where id=?",queryArgs(_itemid));
if (_res.NextRow()) { 
_description.setText(_res.GetString("Description"));
_defaultunit.setText(_res.GetString("DefaultUnit"));
 };
_getcurrprice();
// Argument order must match the insert's placeholders: the document id for the selected constant,
// then the item as Stockid, then the shop added after the delete.
_myarray = new anywheresoftware.b4a.objects.collections.List();
_myarray.Initialize();
_myarray.Add((Object)(_csid));
_myarray.Add((Object)(_itemid));
// All existing lines of the document are removed before the rebuild; the delete uses its own
// argument list.
_main._sqdb.ExecNonQuery2("delete  from tblmanufacturelines where manufactureid=?",queryArgs(_csid));
_myarray.Add((Object)(_main._csshopid));
// rebuild the lines from the item's construction list
_main._sqdb.ExecNonQuery2("INSERT INTO tblmanufacturelines ( manufactureid, quantityUsed, unitofMeasure, Description, ItemID, uCostExcl, oCost ) Select ? As aa, clinventoryconstruction.Quantity, clinventoryconstruction.UnitOfMeasure, clinventoryconstruction.Description, clinventoryconstruction.StockUsedID, clinventoryshop.AverageCost*clconversionfactors.CFactor,clinventoryshop.AverageCost*clconversionfactors.CFactor*clinventoryconstruction.Quantity FROM (clinventoryshop INNER JOIN (clinventoryconstruction INNER JOIN clinventory ON clinventoryconstruction.StockUsedID = clinventory.id) ON clinventoryshop.InventoryCode = clinventory.id) INNER JOIN clconversionfactors ON (clconversionfactors.UnitTo = clinventory.DefaultUnit) And  (clinventoryconstruction.UnitOfMeasure = clconversionfactors.UnitFrom) WHERE (((clinventoryconstruction.Stockid)=?) And ((clinventoryshop.ShopCode)=?));",_myarray);
_poplines();
 }else {
_description.setText(_main._sqdb.ExecQuerySingleResult2("select Description from clinventory where id=?",queryArgs(_itemid)));
 };
 } 
       catch (Exception e1) {
			ba.setLastException(e1);
anywheresoftware.b4a.keywords.Common.LogImpl("3167444568",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
 break;
default:
 break;
}
;
 break;
default:
 break;
}
;
// Runs after every key event in the field, not only after a lookup, so each key stroke reloads the
// grid from the database.
_poplines();
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("3167444575",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Panel key handler: tracks the Control key and starts a new document on Ctrl+N. D is matched but
 * does nothing, and other pressed keys are logged.
 */
public String  _pnl_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _code = "";
String _eventtype = "";
try { 
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
BA.ObjectToString(_r.RunMethod("getText"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_code,"CONTROL","N","D")) {
case 0:
_ctrlhooked = anywheresoftware.b4a.keywords.Common.True;
 break;
case 1:
if (_ctrlhooked==anywheresoftware.b4a.keywords.Common.True) { 
_btnadd_action();
 };
 break;
case 2:
 break;
default:
anywheresoftware.b4a.keywords.Common.LogImpl("3167575578",_code,0);
 break;
}
;
 break;
case 1:
switch (BA.switchObjectToInt(_code,"CONTROL")) {
case 0:
// Releasing Control ends the shortcut state shared with the lines grid.
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
 break;
}
;
 break;
}
;
} 
       catch (Exception e20) {
			ba.setLastException(e20);
anywheresoftware.b4a.keywords.Common.LogImpl("3167575587",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Keeps the main anchor pane the same size as the form panel; this is the only sub routed through
 * callSub.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Rebuilds the lines grid for _csid: sets the ten columns, loads every line through _addrow and
 * recomputes the totals.
 */
public String  _poplines() throws Exception{
anywheresoftware.b4a.objects.collections.List _mysizetable = null;
anywheresoftware.b4a.objects.collections.List _myarray = null;
SQL.ResultSetWrapper _res = null;
anywheresoftware.b4a.objects.collections.List _headings = null;
int _i = 0;
// The selection is reset because the old row and column no longer point at the same line once the
// grid is rebuilt.
_growindex = (int) (-1);
_gcolindex = (int) (-1);
_mysizetable = new anywheresoftware.b4a.objects.collections.List();
_mysizetable.Initialize();
// Widths are in column order. Entries 5 to 8 are 0 and so hidden, which keeps the two zeros, the
// line id and the item id out of view.
_mysizetable.Add((Object)(240));
_mysizetable.Add((Object)(70));
_mysizetable.Add((Object)(120));
_mysizetable.Add((Object)(90));
_mysizetable.Add((Object)(90));
_mysizetable.Add((Object)(0));
_mysizetable.Add((Object)(0));
_mysizetable.Add((Object)(0));
_mysizetable.Add((Object)(0));
_mysizetable.Add((Object)(90));
try { 
_tbllines.getItems().Clear();
_myarray = new anywheresoftware.b4a.objects.collections.List();
_myarray.Initialize();
_myarray.Add((Object)(_csid));
_res = _main._sqdb.ExecQuery2("select * from tblmanufacturelines where manufactureid=? ",_myarray);
_headings = new anywheresoftware.b4a.objects.collections.List();
_headings.Initialize();
_headings.Add((Object)(_main._lt._dot("Description")));
_headings.Add((Object)(_main._lt._dot("Quantity")));
_headings.Add((Object)(_main._lt._dot("Unit of Measure")));
_headings.Add((Object)(_main._lt._dot("Unit Cost")));
_headings.Add((Object)(_main._lt._dot("Cost")));
_headings.Add((Object)(""));
_headings.Add((Object)(""));
_headings.Add((Object)("ID"));
_headings.Add((Object)("StockUsedID"));
_headings.Add((Object)(_main._lt._dot("In Stock")));
_tbllines.SetColumns(_headings);
{
final int step18 = 1;
final int limit18 = (int) (_mysizetable.getSize()-1);
_i = (int) (0) ;
for (;(step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18) ;_i = ((int)(0 + _i + step18))) {
_tbllines.SetColumnWidth(_i,BA.ObjectToNumber(_mysizetable.Get(_i)));
_tbllines.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
// a width of 0 hides the column
if (0==BA.ObjectToNumber(_mysizetable.Get(_i))) { 
_tbllines.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tbllines.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
while (_res.NextRow()) {
_addrow(_res.GetString("id"),_res.GetString("itemid"),_res.GetString("quantityUsed"),_res.GetString("unitofMeasure"),_res.GetString("Description"),_res.GetString("uCostExcl"));
 }
;
_res.Close();
 } 
       catch (Exception e29) {
			ba.setLastException(e29);
anywheresoftware.b4a.keywords.Common.LogImpl("3168362035",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_tbllines.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
_growindex = (int) (-1);
_gcolindex = (int) (-1);
// Totals are updated even when loading failed, using whatever rows the grid holds.
_updateordertotals();
return "";
}
/**
 * Rebuilds the list of unprocessed documents the user may view, then clears the grid and edit
 * fields and restores the search text.
 */
public String  _refreshdata() throws Exception{
String _query = "";
anywheresoftware.b4a.objects.collections.List _mysizetable = null;
SQL.ResultSetWrapper _res = null;
anywheresoftware.b4a.objects.collections.List _sl = null;
int _i = 0;
// Loads this section's permission maps into _main._sec before they are read below.
_main._sec._getall(_csformsec);
if ((_main._sec._review.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm View","V",BA.NumberToString(_main._csuserid),BA.NumberToString(_main._csshopid))==anywheresoftware.b4a.keywords.Common.False) { 
return "";
 };
 };
_query = "";
// Parts are joined with union according to view rights. User adds this user's rows in this shop,
// Shop adds other users' rows in this shop, and Group adds other users' rows in other shops; for
// example, User and Shop together list every unprocessed document of this shop.
if ((_main._sec._review.Get((Object)("User"))).equals((Object)("Yes"))) { 
_query = "Select id,Reference,f_date,Description from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid="+BA.NumberToString(_main._csuserid);
if ((_main._sec._review.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_query = _query+" union "+"Select id,Reference,f_date,Description from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
 };
if ((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_query = _query+" union "+"Select id,Reference,f_date,Description from "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
 };
_query = _query+" order by Reference desc ";
 }else {
// Without the User right, the query starts from the Shop part; without either, it starts from the
// Group part.
if ((_main._sec._review.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_query = "Select id,Reference,f_date,Description from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
if ((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_query = _query+" union "+"Select id,Reference,f_date,Description from "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
 };
_query = _query+" order by Reference desc ";
 }else {
// With no view right set, _query stays empty.
if ((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_query = "Select id,Reference,f_date,Description from "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
_query = _query+" order by Reference desc ";
 };
 };
 };
_thenode.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tbllines.getItems().Clear();
_mysizetable = new anywheresoftware.b4a.objects.collections.List();
_mysizetable.Initialize();
// Widths match the four selected columns; id gets 0 and is hidden.
_mysizetable.Add((Object)(0));
_mysizetable.Add((Object)(120));
_mysizetable.Add((Object)(80));
_mysizetable.Add((Object)(156));
try { 
_tblmain.getItems().Clear();
_res = _main._sqdb.ExecQuery(_query);
_sl = new anywheresoftware.b4a.objects.collections.List();
_sl.Initialize();
{
final int step19 = 1;
final int limit19 = (int) (_res.getColumnCount()-1);
_i = (int) (0) ;
for (;(step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19) ;_i = ((int)(0 + _i + step19))) {
// Headings come from the result's column names, passed through _main._lt._dot.
_sl.Add((Object)(_main._lt._dot(_res.GetColumnName(_i))));
 }
};
_tblmain.SetColumns(_sl);
{
final int step21 = 1;
final int limit21 = (int) (_mysizetable.getSize()-1);
_i = (int) (0) ;
for (;(step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21) ;_i = ((int)(0 + _i + step21))) {
_tblmain.SetColumnWidth(_i,BA.ObjectToNumber(_mysizetable.Get(_i)));
if (0==BA.ObjectToNumber(_mysizetable.Get(_i))) { 
_tblmain.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblmain.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
while (_res.NextRow()) {
final Object[] _values = new Object[(int) (_res.getColumnCount())];
{
int d0 = _values.length;
for (int i0 = 0;i0 < d0;i0++) {
_values[i0] = new Object();
}
}
;
// Values are read by name, in the same order as the select list.
_values[(int) (0)] = (Object)(_res.GetString("id"));
_values[(int) (1)] = (Object)(_res.GetString("Reference"));
_values[(int) (2)] = (Object)(_res.GetString("f_date"));
_values[(int) (3)] = (Object)(_res.GetString("Description"));
_tblmain.getItems().Add((Object)(_values));
 }
;
_res.Close();
 } 
       catch (Exception e35) {
			ba.setLastException(e35);
anywheresoftware.b4a.keywords.Common.LogImpl("3167772231",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// No document is open after a rebuild, so delete and save stay disabled until one is loaded.
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Setting the search text can raise _txtfind_textchanged, which searches the list for that
// reference and opens the match.
_txtfind.setText(_csfindval);
_cleardata();
return "";
}
/**
 * Stores the selected line cell for the grid key handler; row and column are grid positions.
 */
public String  _tbllines_selectedcellchanged(int _row,int _column,Object _value) throws Exception{
_growindex = _row;
_gcolindex = _column;
_gcell = _value;
return "";
}
/**
 * Key handler of the lines grid. Ctrl+S saves and Ctrl+P processes. Delete or keypad minus removes
 * the selected line, and Insert or keypad plus adds a placeholder. Backquote edits the selected
 * cell according to its column.
 */
public String  _tbllinesevent_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _code = "";
String _eventtype = "";
Object[] _arrobj = null;
long _lineid = 0L;
Map _map1 = null;
Map _map2 = null;
frmlookup _lookup = null;
anywheresoftware.b4a.objects.collections.List _mylist = null;
anywheresoftware.b4a.objects.collections.List _mysizetable = null;
String _query = "";
String _value = "";
String _stockto = "";
String _stockfrom = "";
SQL.ResultSetWrapper _res = null;
LabelWrapper _lbl = null;
double _qu = 0;
double _ucost = 0;
String _newprice = "";
try { 
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
BA.ObjectToString(_r.RunMethod("getText"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_code,"CONTROL","S","P")) {
case 0:
_ctrlhooked = anywheresoftware.b4a.keywords.Common.True;
 break;
case 1:
if (_ctrlhooked==anywheresoftware.b4a.keywords.Common.True) { 
_btnsave_action();
 };
 break;
case 2:
if (_ctrlhooked==anywheresoftware.b4a.keywords.Common.True) { 
_btnprocess_action();
 };
 break;
default:
 break;
}
;
 break;
case 1:
switch (BA.switchObjectToInt(_code,"CONTROL","DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0:
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
 break;
case 1:
 case 2:
try { 
// With no cell selected, _growindex is -1 and Get throws, so the catch logs it and nothing is
// deleted.
_arrobj = (Object[])(_tbllines.getItems().Get(_growindex));
_lineid = BA.ObjectToLongNumber(_arrobj[(int) (7)]);
_map1 = new Map();
_map1.Initialize();
_map1.Put((Object)("id"),(Object)(_lineid));
// The row is deleted from the database first, then removed from the grid.
_dbutils._deleterecord("tblmanufacturelines",_map1,"Base");
_tbllines.getItems().RemoveAt(_growindex);
 } 
       catch (Exception e65) {
			ba.setLastException(e65);
anywheresoftware.b4a.keywords.Common.LogImpl("3167641131",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break;
case 3:
 case 4:
_addblanklinetodatabase();
// A single row means the document had no lines and the header was saved first, so the document is
// reloaded.
if (_tbllines.getItems().getSize()==1) { 
_ccpopselected();
 };
 break;
case 5:
// column 0: pick the stock item used on this line
if (_gcolindex==0) { 
// The lookup shows every stock item in this shop, whatever its type.
_lookup = new frmlookup();
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist.Initialize();
_mylist.Add((Object)("id"));
_mylist.Add((Object)("Description"));
_mylist.Add((Object)("Re-Order"));
_mylist.Add((Object)("On Hand"));
_mysizetable = new anywheresoftware.b4a.objects.collections.List();
_mysizetable.Initialize();
_mysizetable.Add((Object)(0));
_mysizetable.Add((Object)(250));
_mysizetable.Add((Object)(70));
_mysizetable.Add((Object)(70));
_query = "SELECT clinventory.id, clinventory.Description, clinventory.MinQuantity, clinventoryshop.CurrentStock FROM clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id WHERE clinventoryshop.ShopCode="+BA.NumberToString(_main._csshopid)+" ";
_lookup._initialize(ba,_main._mainform,"Stock Items",_query,_mylist,"Description",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_mysizetable,"non",anywheresoftware.b4a.keywords.Common.False);
_value = _lookup._show();
if (_value.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_arrobj = (Object[])(_tbllines.getItems().Get(_growindex));
_lineid = BA.ObjectToLongNumber(_arrobj[(int) (7)]);
_map1 = new Map();
_map1.Initialize();
_map1.Put((Object)("id"),(Object)(_lineid));
_mylist.Clear();
_mylist.Add((Object)(_value));
// Default unit of the chosen component. _functions._checkconvertionfactor is called with it and
// the built item's unit in both orders before the factor is looked up.
_stockto = _main._sqdb.ExecQuerySingleResult2("select DefaultUnit from clinventory where id=?",queryArgs(_value));
_functions._checkconvertionfactor(_stockto,_defaultunit.getText());
_functions._checkconvertionfactor(_defaultunit.getText(),_stockto);
// The factor converts from the built item's default unit to the component's default unit, and
// uCost is the component's average cost times that factor. With no factor row the query returns
// nothing and the line is not changed.
_res = _main._sqdb.ExecQuery2("SELECT clinventory.id, clinventory.Description, clinventory.DefaultUnit, clinventoryshop.CurrentStock, clinventoryshop.AverageCost, clconversionfactors.CFactor, averagecost*cfactor AS uCost FROM (clinventory As clinventory_1 INNER JOIN clconversionfactors ON clinventory_1.DefaultUnit = clconversionfactors.UnitFrom) INNER JOIN (clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id) ON clconversionfactors.UnitTo = clinventory.DefaultUnit WHERE (((clinventory.id)=?) And ((clinventoryshop.ShopCode)=?) And ((clinventory_1.id)=?)); ",queryArgs(_value,_main._csshopid,_itemid));
if (_res.NextRow()) { 
_lbl = new LabelWrapper();
_lbl.setObject((Label)(_arrobj[(int) (0)]));
_lbl.setText(_res.GetString("Description"));
_lbl.setObject((Label)(_arrobj[(int) (2)]));
_lbl.setText(_res.GetString("defaultunit"));
_arrobj[(int) (8)] = (Object)(_res.GetString("id"));
_lbl.setObject((Label)(_arrobj[(int) (3)]));
_lbl.setText(_res.GetString("uCost"));
_lbl.setObject((Label)(_arrobj[(int) (1)]));
// Line cost is uCost times the quantity already on the line, passed through
// _functions._checkmoney; for example, 2 times 3 gives 6.
_qu = Double.parseDouble(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_res.GetString("uCost"))*Double.parseDouble(_lbl.getText()))));
_lbl.setObject((Label)(_arrobj[(int) (4)]));
_lbl.setText(BA.NumberToString(_qu));
// Writes the edited labels and the item id back to this line's row.
_map2 = new Map();
_map2.Initialize();
_map2.Put((Object)("ItemID"),_arrobj[(int) (8)]);
_lbl.setObject((Label)(_arrobj[(int) (2)]));
_map2.Put((Object)("unitofMeasure"),(Object)(_lbl.getText()));
_lbl.setObject((Label)(_arrobj[(int) (0)]));
_map2.Put((Object)("Description"),(Object)(_lbl.getText()));
_lbl.setObject((Label)(_arrobj[(int) (1)]));
_map2.Put((Object)("quantityUsed"),(Object)(_functions._checkdouble(_lbl.getText(),0.0)));
_lbl.setObject((Label)(_arrobj[(int) (3)]));
_map2.Put((Object)("uCostExcl"),(Object)(_lbl.getText()));
_lbl.setObject((Label)(_arrobj[(int) (4)]));
_map2.Put((Object)("ocost"),(Object)(_lbl.getText()));
_dbutils._updaterecord2("tblmanufacturelines",_map2,_map1);
 };
 };
 };
// column 1: edit the quantity
if (_gcolindex==1) { 
// Prompts for a new quantity in the selected cell; text that _functions._checkdouble cannot read
// falls back to 0.0.
_newprice = _functions._changetablecell(_tbllines,_growindex,_gcolindex,"New quantity");
_newprice = BA.NumberToString(_functions._checkdouble(_newprice,0.0));
_arrobj = (Object[])(_tbllines.getItems().Get(_growindex));
_lbl = new LabelWrapper();
_lbl.setObject((Label)(_arrobj[(int) (1)]));
_lbl.setText(_newprice);
_lbl.setObject((Label)(_arrobj[(int) (3)]));
_ucost = Double.parseDouble(_lbl.getText());
_lbl.setObject((Label)(_arrobj[(int) (4)]));
// Line cost is the new quantity times the unit cost shown; for example, 2.5 times 4 gives 10.
_lbl.setText(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_newprice)*_ucost)));
_lineid = BA.ObjectToLongNumber(_arrobj[(int) (7)]);
_map1 = new Map();
_map1.Initialize();
_map1.Put((Object)("id"),(Object)(_lineid));
_map2 = new Map();
_map2.Initialize();
_lbl.setObject((Label)(_arrobj[(int) (1)]));
_map2.Put((Object)("quantityUsed"),(Object)(_functions._checkdouble(_lbl.getText(),0.0)));
_lbl.setObject((Label)(_arrobj[(int) (4)]));
_map2.Put((Object)("oCost"),(Object)(_lbl.getText()));
// Only quantityUsed and oCost change for this edit.
_dbutils._updaterecord2("tblmanufacturelines",_map2,_map1);
 };
// column 2: pick the unit of measure
if (_gcolindex==2) { 
_lookup = new frmlookup();
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist.Initialize();
_mylist.Add((Object)("id"));
_mylist.Add((Object)("Description"));
_mysizetable = new anywheresoftware.b4a.objects.collections.List();
_mysizetable.Initialize();
_mysizetable.Add((Object)(0));
_mysizetable.Add((Object)(250));
// Lists every unit in clconversionfactors and returns the id of the chosen row.
_lookup._initialize(ba,_main._mainform,"Unit of Measure","SELECT distinct id,UnitFrom as Description FROM clconversionfactors",_mylist,"UnitFrom",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_mysizetable,"non",anywheresoftware.b4a.keywords.Common.False);
_value = _lookup._show();
if (_value.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_arrobj = (Object[])(_tbllines.getItems().Get(_growindex));
_lineid = BA.ObjectToLongNumber(_arrobj[(int) (7)]);
_map1 = new Map();
_map1.Initialize();
_map1.Put((Object)("id"),(Object)(_lineid));
_mylist.Clear();
_mylist.Add((Object)(_value));
// The chosen factor row's UnitFrom becomes the line's unit, and the component's default unit is
// the target.
_stockfrom = _main._sqdb.ExecQuerySingleResult2("select UnitFrom from clconversionfactors where id=?",queryArgs(_value));
_stockto = _main._sqdb.ExecQuerySingleResult2("select DefaultUnit from clinventory where id=?",queryArgs(BA.ObjectToString(_arrobj[(int) (8)])));
_functions._checkconvertionfactor(_stockfrom,_stockto);
_functions._checkconvertionfactor(_stockto,_stockfrom);
_mylist.Clear();
_mylist.Add((Object)(BA.ObjectToString(_arrobj[(int) (8)])));
_mylist.Add((Object)(_main._csshopid));
_mylist.Add((Object)(_stockto));
_mylist.Add((Object)(_stockfrom));
// Matches the units with LIKE and takes the first factor row found. The component's average cost
// times that factor becomes the unit cost; with no match the line is left unchanged.
_res = _main._sqdb.ExecQuery2("SELECT clinventory.id, clinventory.Description, clinventory.DefaultUnit, clinventoryshop.CurrentStock, clinventoryshop.AverageCost, clconversionfactors.CFactor, averagecost*cfactor AS uCost, clconversionfactors.UnitTo, clconversionfactors.UnitFrom FROM clconversionfactors, clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id WHERE (((clinventory.id)=?) And ((clinventoryshop.ShopCode)=?) And ((clconversionfactors.UnitTo) Like ?) And ((clconversionfactors.UnitFrom) Like ?)); ",_mylist);
if (_res.NextRow()) { 
_lbl = new LabelWrapper();
_lbl.setObject((Label)(_arrobj[(int) (0)]));
_lbl.setText(_res.GetString("Description"));
_lbl.setObject((Label)(_arrobj[(int) (2)]));
_lbl.setText(_stockfrom);
_arrobj[(int) (8)] = (Object)(_res.GetString("id"));
_lbl.setObject((Label)(_arrobj[(int) (3)]));
_lbl.setText(_res.GetString("uCost"));
_lbl.setObject((Label)(_arrobj[(int) (1)]));
_qu = Double.parseDouble(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_res.GetString("uCost"))*Double.parseDouble(_lbl.getText()))));
_lbl.setObject((Label)(_arrobj[(int) (4)]));
_lbl.setText(BA.NumberToString(_qu));
_map2 = new Map();
_map2.Initialize();
_map2.Put((Object)("ItemID"),_arrobj[(int) (8)]);
_lbl.setObject((Label)(_arrobj[(int) (2)]));
_map2.Put((Object)("unitofMeasure"),(Object)(_lbl.getText()));
_lbl.setObject((Label)(_arrobj[(int) (0)]));
_map2.Put((Object)("Description"),(Object)(_lbl.getText()));
_lbl.setObject((Label)(_arrobj[(int) (1)]));
_map2.Put((Object)("quantityUsed"),(Object)(_functions._checkdouble(_lbl.getText(),0.0)));
_lbl.setObject((Label)(_arrobj[(int) (3)]));
_map2.Put((Object)("uCostExcl"),(Object)(_lbl.getText()));
_lbl.setObject((Label)(_arrobj[(int) (4)]));
_map2.Put((Object)("ocost"),(Object)(_lbl.getText()));
_dbutils._updaterecord2("tblmanufacturelines",_map2,_map1);
 };
 };
 };
 break;
default:
 break;
}
;
 break;
default:
 break;
}
;
} 
       catch (Exception e157) {
			ba.setLastException(e157);
anywheresoftware.b4a.keywords.Common.LogImpl("3167641420",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Totals are refreshed after every key event on the grid; _quant must hold a number, or the parse
// there throws.
_updateordertotals();
return "";
}
/**
 * Opens the selected list row by setting _csid from column 0 and the name from column 1. The event
 * argument is not read, so _txtfind_textchanged can pass null.
 */
public String  _tblmain_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
Object[] _values = null;
try { 
if (_csindexshop!=-1) { 
_values = _tblmain.getSelectedRowValues();
_csnameshop = BA.ObjectToString(_values[(int) (1)]);
_csid = BA.ObjectToString(_values[(int) (0)]);
_ccpopselected();
 };
 } 
       catch (Exception e13) {
			ba.setLastException(e13);
anywheresoftware.b4a.keywords.Common.LogImpl("3168034317",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Records the row only while a row is actually selected.
 */
public String  _tblmain_selectedrowchanged(long _row,Object[] _data) throws Exception{
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _row;
 };
return "";
}
/**
 * Searches column 1, the Reference, for the typed text and opens the match when one is found.
 */
public String  _txtfind_textchanged(String _oldvalue,String _newvalue) throws Exception{
if (_functions._findintable(_txtfind.getText(),(long) (1),_tblmain,anywheresoftware.b4a.keywords.Common.True)==anywheresoftware.b4a.keywords.Common.True) { 
_tblmain_mouseclicked(null);
 };
return "";
}
/**
 * Sums the line costs at entry 4 into the excl total and shows that sum times the header quantity
 * as the second total; for example, lines of 6 and 10 with Quant 3 show 16 and 48.
 */
public String  _updateordertotals() throws Exception{
String _total = "";
Object[] _arr = null;
LabelWrapper _lbl = null;
int _i = 0;
_total = BA.NumberToString(0);
_lbl = new LabelWrapper();
{
final int step12 = 1;
final int limit12 = (int) (_tbllines.getItems().getSize()-1);
_i = (int) (0) ;
for (;(step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12) ;_i = ((int)(0 + _i + step12))) {
_arr = (Object[])(_tbllines.getItems().Get(_i));
_lbl.setObject((Label)(_arr[(int) (4)]));
// The running total is kept as text and parsed on each step; any non-numeric line cost throws to
// the caller.
_total = BA.NumberToString(Double.parseDouble(_total)+Double.parseDouble(_lbl.getText()));
 }
};
_totex.setText(_functions._checkmoney(_total));
_totincl.setText(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_total)*Double.parseDouble(_quant.getText()))));
return "";
}
/**
 * Disables the timer on its first tick, which makes it one-shot, and blanks the feedback label.
 */
public String  _updatetimer_tick() throws Exception{
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_lblfeedback.setText(" ");
return "";
}
/**
 * Wraps the values in a list in the given order, which must match the order of the ? placeholders.
 */
private anywheresoftware.b4a.objects.collections.List queryArgs(Object... values) {
anywheresoftware.b4a.objects.collections.List args = new anywheresoftware.b4a.objects.collections.List();
args.Initialize();
for (Object value : values) {
args.Add(value);
}
return args;
}
/**
 * Only PNL_RESIZE is dispatched here, with its two numeric arguments converted to doubles; any
 * other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored first so the called sub can read it.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
