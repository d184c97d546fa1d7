/*
 * Runs a JavaFX screen for returning stock to a supplier, with one header row in tblstockreturns
 * and its lines in tblstockreturnslines. _initialize loads the layout, hooks the key handlers,
 * hides buttons by access level and translates the captions. _refreshdata lists the unprocessed
 * returns. A click or a find sets _csid and calls _ccpopselected, which fills the header fields
 * and then _poplines, which fills _tbllines with one Label per cell. Key events on the lines edit
 * one cell and write it back to its line row at once. _btnsave_action writes the header, and
 * _btnprocess_action posts stock and ledger entries in one transaction. The selected return
 * (_csid) and the selected cell (_growindex, _gcolindex) are state shared by all of these methods.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import b4j.example.dateutils;
import b4j.example.httputils2service;
import b4j.example.jstringfunctions;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.Pane;

public class frmdeliveryreturns extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Table of this class's callable subs, keyed by name. It is static, so the first instance
     * fills it through loadHtSubs and every later instance's BA reuses the same map.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's FxBA only once, then runs _class_globals: by reflection in shell
     * mode, or else as the class_globals event. Every widget field stays null until this has run,
     * so _initialize must call it before touching any control.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmdeliveryreturns", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", frmdeliveryreturns.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public JFX _fx = null;
public PaneWrapper.ConcretePaneWrapper _pnl = null;
public ButtonWrapper _btnsave = null;
public LabelWrapper _lblfeedback = null;
/**
 * Index of the last row selected in _tblmain, or -1 until a row has been selected.
 * _tblmain_mouseclicked loads nothing while it is -1.
 */
public long _csindexshop = 0L;
public String _cstablename = "";
/**
 * Id of the open return, kept as text because it is pasted into SQL strings and put into key maps.
 * It is empty until a row is chosen or _btnadd_action inserts one, and _btnprocess_action parses
 * it as a number.
 */
public String _csid = "";
public boolean _recinsert = false;
/**
 * Reference of the last return added, saved or processed; _refreshdata writes it into the find box
 * after reloading the list.
 */
public String _csfindval = "";
/**
 * Reference text of the row clicked in _tblmain, shown in the delete confirmation.
 */
public String _csnameshop = "";
/**
 * Form name passed to the security lookups (_sec._getall and _confirm) that decide the rights on
 * this screen.
 */
public String _csformsec = "";
/**
 * Started by each save to clear the "Saving Document" message after 4000 ms; its tick handler
 * turns it off again.
 */
public Timer _updatesavelabel = null;
public long _deldateint = 0L;
/**
 * True from a Control key press until its release, so that S, P and N act as shortcuts only while
 * Control is held.
 */
public boolean _ctrlhooked = false;
/**
 * Row and column of the selected cell in _tbllines, set by _tbllines_selectedcellchanged;
 * _poplines resets both to -1.
 */
public int _growindex = 0;
public int _gcolindex = 0;
public Object _gcell = null;
/**
 * Kept false while code fills the header fields and set true once _ccpopselected has finished;
 * _deliveryid_valuechanged tests it.
 */
public boolean _canicheckforchangeindeliveryid = false;
public filltext _sv = null;
public NodeWrapper.ConcreteNodeWrapper _gridpane = null;
public PaneWrapper.AnchorPaneWrapper _thedata = null;
public LabelWrapper _totincl = null;
public LabelWrapper _totvat = null;
public LabelWrapper _totex = null;
public LabelWrapper _grandtotal = null;
public ButtonWrapper _btnprocess = null;
public TextInputControlWrapper.TextFieldWrapper _deliveryvattype = null;
public TextInputControlWrapper.TextFieldWrapper _deliverycost = null;
public TextInputControlWrapper.TextFieldWrapper _rounding = null;
public TableViewWrapper _tbllines = null;
public NodeWrapper.ConcreteNodeWrapper _grditems = null;
public TextInputControlWrapper.TextFieldWrapper _reasongiven = null;
public TextInputControlWrapper.TextFieldWrapper _f_date = null;
public TextInputControlWrapper.TextFieldWrapper _reference = null;
public TextInputControlWrapper.TextFieldWrapper _dperiod = null;
public ButtonWrapper _btndate = null;
public ButtonWrapper _btnaddlines = null;
public TextInputControlWrapper.TextFieldWrapper _suppliername = null;
public TextInputControlWrapper.TextFieldWrapper _supplier = null;
public TextInputControlWrapper.TextFieldWrapper _deliveryref = null;
public TextInputControlWrapper.TextFieldWrapper _deliveryid = null;
public ButtonWrapper _btnadd = null;
public ButtonWrapper _btndelete = null;
public TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public TableViewWrapper _tblmain = null;
/**
 * VAT part of the delivery cost, computed in _btnsave_action from the delivery VAT type and stored
 * in DeliveryVat.
 */
public double _deliveryvat = 0;
public PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public dateutils _dateutils = null;
public httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Creates a line with quantity 1 and zero amounts for the open return, reads it back and appends
 * it to the grid. Exceptions are logged and the method still returns "".
 */
public String  _addblanklinetodatabase() throws Exception{
long _theid = 0L;
Map _map1 = null;
SQL.ResultSetWrapper _drs = null;
try {
// With no lines shown, the header is saved first; that save also reloads the header and the lines
// through _ccpopselected.
if (_tbllines.getItems().getSize()==0) { 
_btnsave_action();
 };
_map1 = new Map();
_map1.Initialize();
_map1 = new Map();
_map1.Initialize();
_map1.Put((Object)("StockId"),(Object)(0));
_map1.Put((Object)("StockReturnsId"),(Object)(_csid));
_map1.Put((Object)("AmountDelivered"),(Object)(1));
_map1.Put((Object)("DeliveryUnit"),(Object)(""));
_map1.Put((Object)("Description"),(Object)(""));
_map1.Put((Object)("exclPrice"),(Object)(0));
_map1.Put((Object)("vatrate"),(Object)(0));
_map1.Put((Object)("inculPrice"),(Object)(0));
_map1.Put((Object)("VatAmount"),(Object)(0));
_map1.Put((Object)("uCostExcl"),(Object)(0));
_map1.Put((Object)("uCostIncl"),(Object)(0));
_map1.Put((Object)("ReasonGiven"),(Object)(""));
_dbutils._insertsingle("tblstockreturnslines",_map1,__c.True);
// The id of the new line is taken as the largest line id of this return. The result is text and is
// parsed through Double before the cast to long.
_theid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as theid from tblstockreturnslines where StockReturnsId="+_csid)));
_drs = new SQL.ResultSetWrapper();
_drs = _main._sqdb.ExecQuery("select * from tblstockreturnslines where id="+BA.NumberToString(_theid));
// Reading by the single id reached above, so each matching row is added with the same column order
// as _poplines uses.
while (_drs.NextRow()) {
_addrow(_drs.GetString("StockReturnsId"),_drs.GetString("StockId"),_drs.GetString("AmountDelivered"),_drs.GetString("UnitPrice"),_drs.GetString("TotalPrice"),_drs.GetString("DeliveryUnit"),_drs.GetString("Description"),_drs.GetString("exclPrice"),_drs.GetString("vatrate"),_drs.GetString("inculPrice"),_drs.GetString("VatAmount"),_drs.GetString("uCostExcl"),_drs.GetString("uCostIncl"),_drs.GetString("id"),_drs.GetString("ReasonGiven"),_drs.GetString("ExprDate"));
 }
;
_drs.Close();
 } 
       catch (Exception e153) {
			ba.setLastException(e153);
__c.LogImpl("3115671073",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Builds one grid row from the column values of a line row. Columns 0-9 hold new Labels, and the
 * other columns hold raw values or Labels that the column widths in _poplines keep hidden.
 */
public String  _addrow(String _stockreturnsid,String _stockid,String _amountdelivered,String _unitprice,String _totalprice,String _deliveryunit,String _description,String _excprice,String _vatrate,String _inculprice,String _vatamount,String _ucost,String _uplusvat,String _id,String _reasongiven,String _expdate) throws Exception{
LabelWrapper _qtylbl = null;
LabelWrapper _descl = null;
LabelWrapper _exclbl = null;
LabelWrapper _vatl = null;
LabelWrapper _inclband = null;
LabelWrapper _uplus = null;
LabelWrapper _vln = null;
LabelWrapper _vat = null;
LabelWrapper _b = null;
LabelWrapper _d = null;
LabelWrapper _reasonlbl = null;
LabelWrapper _expdatelabel = null;
_qtylbl = new LabelWrapper();
_qtylbl.Initialize(ba,"");
_qtylbl.setStyle("-fx-text-fill: Blue;");
_qtylbl.setText(_amountdelivered);
_descl = new LabelWrapper();
_descl.Initialize(ba,"");
_descl.setStyle("-fx-text-fill: Blue;");
_descl.setText(_description);
_exclbl = new LabelWrapper();
_exclbl.Initialize(ba,"");
_exclbl.setText(_excprice);
_vatl = new LabelWrapper();
_vatl.Initialize(ba,"");
_vatl.setText(_vatamount);
_inclband = new LabelWrapper();
_inclband.Initialize(ba,"");
_inclband.setText(_inculprice);
_uplus = new LabelWrapper();
_uplus.Initialize(ba,"");
_uplus.setStyle("-fx-text-fill: Blue;");
_uplus.setText(_ucost);
_vln = new LabelWrapper();
_vln.Initialize(ba,"");
_vln.setText(_deliveryunit);
_vat = new LabelWrapper();
_vat.Initialize(ba,"");
_vat.setText(_vatrate);
_b = new LabelWrapper();
_b.Initialize(ba,"");
_b.setStyle("-fx-text-fill: Red;");
_b.setText("Delete");
_d = new LabelWrapper();
_d.Initialize(ba,"");
_d.setStyle("-fx-text-fill: Green;");
_d.setText("");
_reasonlbl = new LabelWrapper();
_reasonlbl.Initialize(ba,"");
_reasonlbl.setStyle("-fx-text-fill: Blue;");
_reasonlbl.setText(_reasongiven);
// If setting the expiry text throws, the label is left blank instead, so the row is still added.
try {
_expdatelabel = new LabelWrapper();
_expdatelabel.Initialize(ba,"");
_expdatelabel.setStyle("-fx-text-fill: Blue;");
_expdatelabel.setText(_expdate);
 } 
       catch (Exception e42) {
			ba.setLastException(e42);
_expdatelabel.setText("");
 };
// visible columns: description, unit, quantity, reason, expiry date, vat rate, unit cost, total excl, vat, total incl
_tbllines.getItems().Add((Object)(new Object[]{(Object)(_descl.getObject()),(Object)(_vln.getObject()),(Object)(_qtylbl.getObject()),(Object)(_reasonlbl.getObject()),(Object)(_expdatelabel.getObject()),(Object)(_vat.getObject()),(Object)(_uplus.getObject()),(Object)(_exclbl.getObject()),(Object)(_vatl.getObject()),(Object)(_inclband.getObject()),(Object)(_totalprice),(Object)(_unitprice),(Object)(_stockreturnsid),(Object)(_stockreturnsid),(Object)(_d.getObject()),(Object)(_uplusvat),(Object)(_id),(Object)(_stockid),(Object)(_b.getObject())}));
return "";
}
/**
 * Appends a spacer row of 20 cells, in which only the first is a Label (two spaces in a larger
 * font) and the rest are empty strings.
 */
public String  _addtailrow() throws Exception{
LabelWrapper _b = null;
_b = new LabelWrapper();
_b.Initialize(ba,"");
_b.setStyle("-fx-text-fill: Blue; -fx-font-size: 1.5em; ");
_b.setText("  ");
_tbllines.getItems().Add((Object)(new Object[]{(Object)(_b.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)("")}));
return "";
}
/**
 * Starts a new return: stamps the date, takes the next "SD" reference, inserts a header row for
 * this shop, user and current period with Processed 0, and makes it the open return.
 */
public String  _btnadd_action() throws Exception{
Map _datamap = null;
Map _findvalmap = null;
// setDateFormat is global to DateTime, so every later DateTime.Date call in the program uses
// yyyy-MM-dd as well.
DateTime.setDateFormat("yyyy-MM-dd");
_f_date.setText(DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow()));
_canicheckforchangeindeliveryid = __c.False;
_csfindval = _functions._getnextref(_cstablename,"SD");
_datamap = new Map();
_datamap.Initialize();
_datamap.Put((Object)("ShopId"),(Object)(_main._csshopid));
_datamap.Put((Object)("Processed"),(Object)(0));
_datamap.Put((Object)("userid"),(Object)(_main._csuserid));
_datamap.Put((Object)("Reference"),(Object)(_csfindval));
_datamap.Put((Object)("F_Date"),(Object)(_f_date.getText()));
_datamap.Put((Object)("DPeriod"),(Object)(_main._cscurrentperiod));
_findvalmap = new Map();
_findvalmap.Initialize();
_findvalmap.Put((Object)("id"),(Object)(_csid));
_dbutils._insertsingle(_cstablename,_datamap,__c.True);
// The new id is found as the largest id among this user's rows, which is the row just inserted
// only if ids grow with each insert.
_csid = _main._sqdb.ExecQuerySingleResult("select max(id) as theid from "+_cstablename+" where userid="+BA.NumberToString(_main._csuserid));
// _refreshdata reloads the list, and through _cleardata it resets the header fields and the line
// grid.
_refreshdata();
_recinsert = __c.False;
_btnsave.setEnabled(__c.True);
_f_date.RequestFocus();
return "";
}
/**
 * Replaces every line of the open return with a copy of each line of the delivery whose id is in
 * the delivery id field, keeping the source line id in lineid, and then reloads the grid.
 */
public String  _btnaddlines_action() throws Exception{
String _query = "";
List _params = null;
try {
// The old lines are deleted first, so pressing the button again does not double them. The delete
// and the insert are separate statements, so if the insert throws, the lines stay deleted and the
// exception is only logged.
_main._sqdb.ExecNonQuery("delete from tblstockreturnslines where StockReturnsId ="+_csid);
_query = "INSERT INTO tblstockreturnslines ( StockReturnsId, StockId, AmountDelivered, DeliveryUnit, UnitPrice, TotalPrice, Description, exclPrice, vatrate, inculPrice, VatAmount, uCostExcl, uCostIncl,lineid ) Select "+_csid+", tbldeliverylines.StockId, tbldeliverylines.AmountDelivered, tbldeliverylines.DeliveryUnit, tbldeliverylines.UnitPrice, tbldeliverylines.TotalPrice, tbldeliverylines.Description, tbldeliverylines.exclPrice, tbldeliverylines.vatrate, tbldeliverylines.inculPrice, tbldeliverylines.VatAmount, tbldeliverylines.uCostExcl, tbldeliverylines.uCostIncl, tbldeliverylines.id FROM tbldeliverylines WHERE tbldeliverylines.Deliveryid=?";
_params = new List();
_params.Initialize();
_params.Add((Object)(_deliveryid.getText()));
_main._sqdb.ExecNonQuery2(_query,_params);
_poplines();
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
__c.LogImpl("3117637151",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Handles the "..." buttons that _replacerow puts in column 19. The button's tag holds its row
 * index, and the row's cell 18 is the expiry TextField that receives the picked date.
 */
public String  _btnd_action() throws Exception{
ButtonWrapper _b = null;
Object[] _cols = null;
// Local field that shadows the header date field of the same name.
TextInputControlWrapper.TextFieldWrapper _f_date = null;
try {
_b = new ButtonWrapper();
_b.setObject((Button)(__c.Sender(ba)));
_cols = (Object[])(_tbllines.getItems().Get((int)(BA.ObjectToNumber(_b.getTag()))));
_f_date = new TextInputControlWrapper.TextFieldWrapper();
_f_date.setObject((TextField)(_cols[(int)(18)]));
_functions._selectdate(_f_date);
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
__c.LogImpl("3117112842",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _btndate_action() throws Exception{
_functions._selectdate(_f_date);
return "";
}
/**
 * Asks for confirmation and, if the answer is yes, deletes the header row of the open return. When
 * security requires it, a failed _confirm returns at once without a refresh; otherwise the list is
 * refreshed on either answer.
 */
public String  _btndelete_action() throws Exception{
frmdialog _dialog = null;
boolean _ans = false;
Map _keymap = null;
_dialog = new frmdialog();
_dialog._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csnameshop+"?","l");
_ans = BA.ObjectToBoolean(_dialog._show());
if (_ans) { 
if ((_main._sec._redelete.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==__c.False) { 
if (true) return "";
 };
 };
_keymap = new Map();
_keymap.Initialize();
_keymap.Put((Object)("id"),(Object)(_csid));
_dbutils._deleterecord(_cstablename,_keymap,"not");
 };
_refreshdata();
return "";
}
/**
 * Posts the open return: it checks the header, then writes stock movements, ledger entries, cost
 * updates and the Processed flag in one transaction. The transaction is committed only if the
 * account debits and credits balance.
 */
public String  _btnprocess_action() throws Exception{
boolean _canprocess = false;
String _strerror = "";
frmdialog _dialog = null;
boolean _ans = false;
List _idstopost = null;
jstringfunctions _stringfunctions = null;
double _ttlpay = 0;
double _ttlbil = 0;
String _fkref = "";
List _refs = null;
Map _processmap = null;
Map _findvalmap = null;
SQL.ResultSetWrapper _resultsetline = null;
Map _dataprintmap = null;
String _ttl = "";
frmerror _error = null;
// A return that has already been posted is not posted again; the list is refreshed instead. _csid
// must hold a number here, or the parse throws before the try below.
if (_functions._checkifposted((long)(Double.parseDouble(_csid)),_cstablename,(long)(1))) { 
_refreshdata();
 }else {
// Saving first writes the on-screen header values to tblstockreturns, which every INSERT ...
// SELECT below reads from.
if (_btnsave.getVisible()) { 
_btnsave_action();
 };
if ((_main._sec._reprocess.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm process","P",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==__c.False) { 
if (true) return "";
 };
 };
_canprocess = __c.True;
_strerror = "";
_dialog = new frmdialog();
_dialog._initialize(ba,_main._mainform,_main._lt._dot("Confirm Process"),_main._lt._dot("Are you sure you want to Process this Return to Supplier?"),"l");
_ans = BA.ObjectToBoolean(_dialog._show());
if (_ans) { 
// Any exception from here on, such as a non-numeric delivery cost or rounding, lands in the catch
// at the end, which rolls back and shows an error dialog.
try {
_idstopost = new List();
_idstopost.Initialize();
_idstopost.Add((Object)(_csid));
// A supplier is required, because the supplier postings join on tblstockreturns.Supplier.
if ((_supplier.getText()).equals("")) { 
_strerror = "Please select a Supplier";
_canprocess = __c.False;
 };
if (Double.parseDouble(_deliverycost.getText())>0) { 
try {
_stringfunctions = new jstringfunctions();
_stringfunctions._initialize(ba);
// A failure while measuring the VAT type text is treated the same as an empty VAT type.
if (_stringfunctions._len(_deliveryvattype.getText())==0) { 
_strerror = "If there is a cost for delivery then please enter the Delivery Vat type";
_canprocess = __c.False;
 };
 } 
       catch (Exception e23) {
			ba.setLastException(e23);
_strerror = "If there is a cost for delivery then please enter the Delivery Vat type";
_canprocess = __c.False;
 };
 };
if (_canprocess) { 
// Everything from here to the commit or rollback is one transaction, so a failed or unbalanced
// posting leaves no movements, no ledger rows and no Processed flag behind.
_main._sqdb.BeginTransaction();
_csfindval = _reference.getText();
// post the return to the stock movements and the account, inventory and supplier ledgers
_main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements (f_date,pending,userid, StockCode, TypeOfTrans, Quantity, RefNumber, ShopCode ) Select tblstockreturns.F_Date,1,tblstockreturns.userid, clinventory.id, tblstockreturns.ReasonGiven, tblstockreturnslines.AmountDelivered*a.cfactor*-1 AS Expr1, tblstockreturns.Reference, tblstockreturns.shopid FROM ((clconversionfactors As a INNER JOIN tblstockreturnslines ON a.UnitFrom = tblstockreturnslines.DeliveryUnit) INNER JOIN clinventory ON (tblstockreturnslines.StockId = clinventory.Barcode) AND (a.UnitTo = clinventory.DefaultUnit)) INNER JOIN tblstockreturns ON tblstockreturnslines.StockReturnsId = tblstockreturns.id WHERE (((tblstockreturns.id)=?));",_idstopost);
// Credits the excl price of each line to every account whose FinancialCat is 'Inventory', because
// claccounts is cross-joined and then filtered on that category.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, Userid, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 As pdn, tblstockreturns.ReasonGiven, claccounts.id, tblstockreturns.shopid, tblstockreturns.userid, clinventory.VatType, tblstockreturns.Reference, tblstockreturns.F_Date, tblstockreturns.DPeriod, 'CR' AS Expr2, tblstockreturnslines.exclPrice, 0 AS Expr4 FROM claccounts, (tblstockreturnslines INNER JOIN tblstockreturns ON tblstockreturnslines.StockReturnsId = tblstockreturns.id) INNER JOIN clinventory ON tblstockreturnslines.StockId = clinventory.Barcode WHERE (((tblstockreturns.id)=?) AND ((claccounts.FinancialCat)='Inventory'));  ",_idstopost);
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( pending, TransDescription, AccountCode, StoreCode, Userid, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 As pdn, tblstockreturns.ReasonGiven, clinventory.id, tblstockreturns.shopid, tblstockreturns.userid, clinventory.VatType, tblstockreturns.Reference, tblstockreturns.F_Date, tblstockreturns.DPeriod, 'CR' AS Expr2, tblstockreturnslines.exclPrice, 0 AS Expr4 FROM (tblstockreturnslines INNER JOIN tblstockreturns ON tblstockreturnslines.StockReturnsId = tblstockreturns.id) INNER JOIN clinventory ON tblstockreturnslines.StockId = clinventory.Barcode WHERE (((tblstockreturns.id)=?)); ",_idstopost);
// Together with the Inventory credit above and the Suppliers debit below, each line balances in
// claccountstransactions. For example, a line with excl 100 and VAT 15 gives CR Inventory 100, CR
// Vat 15 and DR Suppliers 115.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (pending, TransDescription, AccountCode, StoreCode, Userid, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, dramount ) Select 1 as pdn,tblstockreturns.ReasonGiven, claccounts.id, tblstockreturns.shopid, tblstockreturns.userid, clinventory.VatType, tblstockreturns.Reference, tblstockreturns.F_Date, tblstockreturns.DPeriod, 'CR' AS Expr2, tblstockreturnslines.VatAmount, 0 AS Expr4 FROM claccounts, (tblstockreturnslines INNER JOIN tblstockreturns ON tblstockreturnslines.StockReturnsId = tblstockreturns.id) INNER JOIN clinventory ON tblstockreturnslines.StockId = clinventory.Barcode WHERE (((claccounts.FinancialCat)='Vat') AND ((tblstockreturns.id)=?)); ",_idstopost);
// The supplier's own ledger is debited with the line's excl price plus its VAT, joined through the
// header's Supplier id.
_main._sqdb.ExecNonQuery2("INSERT INTO clsuppliertransactions ( pending, TransDescription, AccountCode, StoreCode, Userid, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select 1 As pdn, tblstockreturns.ReasonGiven, clsuppliers.id, tblstockreturns.shopid, tblstockreturns.userid, clinventory.VatType, tblstockreturns.Reference, tblstockreturns.F_Date, tblstockreturns.DPeriod, 'DR' AS Expr2,tblstockreturnslines.VatAmount+ tblstockreturnslines.exclPrice, 0 AS Expr4 FROM ((tblstockreturnslines INNER JOIN tblstockreturns ON tblstockreturnslines.StockReturnsId = tblstockreturns.id) INNER JOIN clinventory ON tblstockreturnslines.StockId = clinventory.Barcode) INNER JOIN clsuppliers ON tblstockreturns.Supplier = clsuppliers.id  WHERE (((tblstockreturns.id)=?)); ",_idstopost);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, Userid, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, cramount ) Select 1 As pdn, tblstockreturns.ReasonGiven, claccounts.id, tblstockreturns.shopid, tblstockreturns.userid, clinventory.VatType, tblstockreturns.Reference, tblstockreturns.F_Date, tblstockreturns.DPeriod, 'DR' AS Expr2,tblstockreturnslines.VatAmount+ tblstockreturnslines.exclPrice, 0 AS Expr4 FROM claccounts, ((tblstockreturnslines INNER JOIN tblstockreturns ON tblstockreturnslines.StockReturnsId = tblstockreturns.id) INNER JOIN clinventory ON tblstockreturnslines.StockId = clinventory.Barcode) INNER JOIN clsuppliers ON tblstockreturns.Supplier = clsuppliers.id WHERE (((tblstockreturns.id)=?) AND ((claccounts.FinancialCat)='Suppliers')); ",_idstopost);
// Only a positive rounding is posted. Going by the column lists, the rounding lands in drAmount of
// the supplier ledger and of the Suppliers account, and in crAmount of the Rounding account, so
// the accounts stay balanced.
if (Double.parseDouble(_rounding.getText())>0) { 
_main._sqdb.ExecNonQuery2("INSERT INTO clsuppliertransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, drAmount, CRamount ) Select 1 As pdn, tblstockreturns.ReasonGiven, clsuppliers.id, tblstockreturns.shopid, tblstockreturns.userid, tblstockreturns.Reference, tblstockreturns.F_Date, tblstockreturns.DPeriod, 'CR' AS Expr2, Sum(tblstockreturns.rounding) AS SumOfrounding, 0 AS Expr3 FROM tblstockreturns INNER JOIN clsuppliers ON tblstockreturns.Supplier = clsuppliers.id WHERE (((tblstockreturns.id)=?)) GROUP BY clsuppliers.id, tblstockreturns.shopid, tblstockreturns.userid, tblstockreturns.Reference, tblstockreturns.F_Date, tblstockreturns.DPeriod; ",_idstopost);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, drAmount, cramount ) Select 1 As pdn, tblstockreturns.ReasonGiven, claccounts.id, tblstockreturns.shopid, tblstockreturns.userid, tblstockreturns.Reference, tblstockreturns.F_Date, tblstockreturns.DPeriod, 'CR' AS Expr2, Sum(tblstockreturns.rounding) AS SumOfrounding, 0 AS Expr3 FROM claccounts, tblstockreturns WHERE (((tblstockreturns.id)=?) AND ((claccounts.FinancialCat)='Suppliers')) GROUP BY claccounts.id, tblstockreturns.shopid, tblstockreturns.userid, tblstockreturns.Reference, tblstockreturns.F_Date, tblstockreturns.DPeriod, 'DR';  ",_idstopost);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, crAmount, dramount ) Select 1 As pdn, tblstockreturns.ReasonGiven, claccounts.id, tblstockreturns.shopid, tblstockreturns.userid, tblstockreturns.Reference, tblstockreturns.F_Date, tblstockreturns.DPeriod, 'DR' AS Expr2, tblstockreturns.rounding, 0 AS Expr3 FROM claccounts, tblstockreturns WHERE (((tblstockreturns.id)=?) AND ((claccounts.FinancialCat)='Rounding'));  ",_idstopost);
 };
// A positive delivery cost is posted to the debit amount of the supplier ledger and of the
// Suppliers account. It is split as a credit of deliverycost minus DeliveryVat to Delivery and
// DeliveryVat to Vat. For example, 115 with DeliveryVat 15 gives credits of 100 and 15.
if (Double.parseDouble(_deliverycost.getText())>0) { 
_main._sqdb.ExecNonQuery2("INSERT INTO clsuppliertransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, drAmount, cramount ) Select 1 As pdn, tblstockreturns.ReasonGiven, clsuppliers.id, tblstockreturns.shopid, tblstockreturns.userid, tblstockreturns.Reference, tblstockreturns.F_Date, tblstockreturns.DPeriod, 'CR' AS Expr2, Sum(tblstockreturns.deliverycost) AS SumOfdeliverycost, 0 AS Expr3 FROM tblstockreturns INNER JOIN clsuppliers ON tblstockreturns.Supplier = clsuppliers.id WHERE (((tblstockreturns.id)=?)) GROUP BY clsuppliers.id, tblstockreturns.shopid, tblstockreturns.userid, tblstockreturns.Reference, tblstockreturns.F_Date, tblstockreturns.DPeriod; ",_idstopost);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, drAmount, cramount ) Select 1 As pdn, tblstockreturns.ReasonGiven, claccounts.id, tblstockreturns.shopid, tblstockreturns.userid, tblstockreturns.Reference, tblstockreturns.F_Date, tblstockreturns.DPeriod, 'CR' AS Expr2, Sum(tblstockreturns.deliverycost) AS SumOfdeliverycost, 0 AS Expr3  FROM claccounts, tblstockreturns WHERE (((tblstockreturns.id)=?) AND ((claccounts.FinancialCat)='Suppliers')) GROUP BY claccounts.id, tblstockreturns.shopid, tblstockreturns.userid, tblstockreturns.Reference, tblstockreturns.F_Date, tblstockreturns.DPeriod, 'DR'; ",_idstopost);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, crAmount, dramount ) Select 1 As pdn, tblstockreturns.ReasonGiven, claccounts.id, tblstockreturns.shopid, tblstockreturns.userid, tblstockreturns.Reference, tblstockreturns.F_Date, tblstockreturns.DPeriod, 'DR' AS Expr2, deliverycost-DeliveryVat AS ss, 0 AS Expr3 FROM claccounts, tblstockreturns WHERE (((tblstockreturns.id)=?) AND ((claccounts.FinancialCat)='Delivery')); ",_idstopost);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, crAmount, dramount ) Select 1 As pdn, tblstockreturns.ReasonGiven, claccounts.id, tblstockreturns.shopid, tblstockreturns.userid, tblstockreturns.Reference, tblstockreturns.F_Date, tblstockreturns.DPeriod, 'DR' AS Expr2, tblstockreturns.DeliveryVat, 0 AS Expr3 FROM claccounts, tblstockreturns WHERE (((tblstockreturns.id)=?) AND ((claccounts.FinancialCat)='Vat'));  ",_idstopost);
 };
// For each line, the stock id, excl value and quantity go to _donewcost for this shop, with -1 and
// "Deliveries" as the last two arguments.
_resultsetline = _main._sqdb.ExecQuery2("SELECT tblstockreturnslines.StockId AS id, tblstockreturnslines.exclPrice AS val, tblstockreturnslines.AmountDelivered AS quant, tblstockreturnslines.StockReturnsId FROM tblstockreturnslines where (((tblstockreturnslines.StockReturnsId)=?));   ",_idstopost);
while (_resultsetline.NextRow()) {
_functions._donewcost((long)(Double.parseDouble(_resultsetline.GetString("id"))),_main._csshopid,Double.parseDouble(_resultsetline.GetString("val")),Double.parseDouble(_resultsetline.GetString("quant")),(long)(-1),"Deliveries");
 }
;
_resultsetline.Close();
_processmap = new Map();
_processmap.Initialize();
_processmap.Put((Object)("Processed"),(Object)(1));
_findvalmap = new Map();
_findvalmap.Initialize();
_findvalmap.Put((Object)("id"),(Object)(_csid));
_dbutils._updaterecord2(_cstablename,_processmap,_findvalmap);
// The reference is read back from the stored header, which the save above has just written.
_fkref = _main._sqdb.ExecQuerySingleResult("select reference from tblstockreturns where id="+_csid);
_refs = new List();
_refs.Initialize();
_refs.Add((Object)(_fkref));
// Both sums take every account row with this reference and AccountCode above 0. A sum over no rows
// gives null, the parse throws, and the total counts as 0.
try {
_ttlbil = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(dramount) as debit from claccountstransactions where AccountCode>0 and SourceDocRef=?",_refs));
 } 
       catch (Exception e76) {
			ba.setLastException(e76);
_ttlbil = 0;
 };
try {
_ttlpay = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(cramount) as credit from claccountstransactions where AccountCode>0 and  SourceDocRef=?",_refs));
 } 
       catch (Exception e79) {
			ba.setLastException(e79);
_ttlpay = 0;
 };
// commit only when the posted debits balance the credits
if (_functions._checkmoney(BA.NumberToString(_ttlbil)).equals(_functions._checkmoney(BA.NumberToString(_ttlpay)))) { 
// The comparison is on both sums rounded to money, so tiny floating differences do not count. With
// nothing posted, both are 0 and the return still commits.
_main._sqdb.TransactionSuccessful();
_dataprintmap = new Map();
_dataprintmap.Initialize();
_dataprintmap.Put((Object)("RefId"),(Object)(_reference.getText()));
// Today's date text with dashes, dots, spaces and colons removed, passed to the report call
// together with "PDF".
_ttl = _functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
_functions._printreport("rptSupplierReturns",__c.True,_dataprintmap,_ttl,"PDF");
_refreshdata();
 }else {
// Unbalanced postings are undone in full, including the Processed flag set above.
_main._sqdb.Rollback();
_dialog = new frmdialog();
_dialog._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_dialog._show();
 };
 }else {
_error = new frmerror();
_error._initialize(ba,_main._mainform,"Error",_strerror,"");
_error._show();
 };
 } 
       catch (Exception e84) {
			// The rollback runs on any exception inside the processing block.
			ba.setLastException(e84);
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
 * Saves the header of the open return. It first deletes empty lines, normalises the money fields,
 * derives the delivery VAT and then reloads the screen through _ccpopselected.
 */
public String  _btnsave_action() throws Exception{
Map _datamap = null;
Map _findvalmap = null;
Map _resultvalmap = null;
List _counter2 = null;
String _vt = "";
// When security asks for confirmation on edits, a failed _confirm aborts the save before anything
// is written.
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==__c.False) { 
if (true) return "";
 };
 };
// Deletes the empty lines from the database only; the grid is rebuilt by the reload at the end.
_clearblancklines();
// Non-numeric text in delivery cost or rounding becomes 0 here, so the Double.parseDouble calls
// below and in processing have a number to read.
_deliverycost.setText(BA.NumberToString(_functions._checkdouble(_deliverycost.getText(),0)));
_rounding.setText(BA.NumberToString(_functions._checkdouble(_rounding.getText(),0)));
_counter2 = new List();
_counter2.Initialize();
_counter2.Add((Object)(_deliveryvattype.getText()));
_vt = "";
try {
// A VAT type with no match gives null, and a failed query throws; both cases leave the rate at
// "0".
_vt = _main._sqdb.ExecQuerySingleResult2("select VatRate from clvattpes where code=?",_counter2);
if (_vt== null) { 
_vt = BA.NumberToString(0);
 };
 } 
       catch (Exception e15) {
			ba.setLastException(e15);
_vt = BA.NumberToString(0);
 };
// delivery cost includes vat, so extract the vat part using the delivery vat rate
_deliveryvat = Double.parseDouble(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_deliverycost.getText())*Double.parseDouble(_vt)/(Double.parseDouble(_vt)+100.0))));
_lblfeedback.setText("Saving Document");
_csfindval = _reference.getText();
_datamap = new Map();
_datamap.Initialize();
// The reference is passed through _checkref with the "SD" prefix before it is stored.
_datamap.Put((Object)("Reference"),(Object)(_functions._checkref(_cstablename,"SD",_reference.getText())));
_datamap.Put((Object)("F_Date"),(Object)(_functions._checktextchanges(_f_date)));
_datamap.Put((Object)("ReasonGiven"),(Object)(_functions._checktextchanges(_reasongiven)));
_datamap.Put((Object)("Deliveryid"),(Object)(_functions._checktextchanges(_deliveryid)));
_datamap.Put((Object)("DPeriod"),(Object)(_functions._checktextchanges(_dperiod)));
_datamap.Put((Object)("Supplier"),(Object)(_functions._checktextchanges(_supplier)));
_datamap.Put((Object)("deliverycost"),(Object)(_functions._checktextchanges(_deliverycost)));
_datamap.Put((Object)("rounding"),(Object)(_functions._checktextchanges(_rounding)));
_datamap.Put((Object)("deliveryVatType"),(Object)(_functions._checktextchanges(_deliveryvattype)));
_datamap.Put((Object)("DeliveryVat"),(Object)(_functions._checkdouble(BA.NumberToString(_deliveryvat),0)));
// The timer fires the UpdateTimer tick, which clears the feedback text and stops the timer.
_updatesavelabel.Initialize(ba,"UpdateTimer",(long)(4000));
_updatesavelabel.setEnabled(__c.True);
_findvalmap = new Map();
_findvalmap.Initialize();
_findvalmap.Put((Object)("id"),(Object)(_csid));
_resultvalmap = new Map();
// The update runs only if anything is left after _trimmapofnulls.
_resultvalmap = _functions._trimmapofnulls(_datamap);
if (_resultvalmap.getSize()>0) { 
_dbutils._updaterecord2(_cstablename,_resultvalmap,_findvalmap);
 };
_canicheckforchangeindeliveryid = __c.False;
_ccpopselected();
return "";
}
/**
 * Loads the header of _csid into the fields, looks up the supplier name and delivery reference,
 * sets the four buttons by rights and ownership, and then fills the lines through _poplines.
 */
public String  _ccpopselected() throws Exception{
List _counter = null;
List _lookupparams = null;
SQL.ResultSetWrapper _drs = null;
// Shows the data panel that _refreshdata hides.
_thedata.setVisible(__c.True);
_canicheckforchangeindeliveryid = __c.False;
try {
_drs = new SQL.ResultSetWrapper();
_counter = new List();
_counter.Initialize();
_counter.Add((Object)(_csid));
_drs = _main._sqdb.ExecQuery2("select * from tblstockreturns where id=?",_counter);
// If no header matches _csid, the loop body is skipped: the fields keep their old text and the
// buttons keep their visibility, but the lines are still reloaded below.
while (_drs.NextRow()) {
_f_date.setText(_drs.GetString("F_Date"));
_supplier.setText(_drs.GetString("Supplier"));
_deliveryid.setText(BA.NumberToString(_drs.GetInt("Deliveryid")));
// Each tag is given the stored value alongside the text, and _cleardata resets these tags.
_f_date.setTag((Object)(_drs.GetString("F_Date")));
_supplier.setTag((Object)(_drs.GetString("Supplier")));
_deliveryid.setTag((Object)(_drs.GetString("Deliveryid")));
_dperiod.setText(_drs.GetString("DPeriod"));
_dperiod.setTag((Object)(_drs.GetString("DPeriod")));
_reference.setText(_drs.GetString("Reference"));
_reasongiven.setText(_drs.GetString("ReasonGiven"));
_reasongiven.setTag((Object)(_drs.GetString("ReasonGiven")));
_deliverycost.setText(_drs.GetString("deliverycost"));
_rounding.setText(_drs.GetString("rounding"));
_deliveryvattype.setText(_drs.GetString("deliveryVatType"));
_deliverycost.setTag((Object)(_drs.GetString("deliverycost")));
_rounding.setTag((Object)(_drs.GetString("rounding")));
_deliveryvattype.setTag((Object)(_drs.GetString("deliveryVatType")));
_deliveryvat = _functions._checkdouble(_drs.GetString("DeliveryVat"),0);
// Blanked before the lookups, so that a lookup which throws does not leave the previous return's
// names showing.
_suppliername.setText(" ");
_deliveryref.setText(" ");
_lookupparams = new List();
_lookupparams.Initialize();
_lookupparams.Add((Object)(_supplier.getText()));
_suppliername.setText(_main._sqdb.ExecQuerySingleResult2("select Description from clsuppliers where id=?",_lookupparams));
_lookupparams = new List();
_lookupparams.Initialize();
_lookupparams.Add((Object)(_deliveryid.getText()));
_deliveryref.setText(_main._sqdb.ExecQuerySingleResult2("select Reference from tbldeliveries where id=?",_lookupparams));
// All four buttons start hidden, and only the rights of the matching scope below turn them back
// on.
_btndelete.setVisible(__c.False);
_btnadd.setVisible(__c.False);
_btnsave.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
// button rights depend on whether the record belongs to this user, this shop or the group
if ((_drs.GetString("userid")).equals(BA.NumberToString(_main._csuserid))) { 
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(__c.True);
 };
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);
 };
if ((_main._sec._reprocess.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnprocess.setVisible(__c.True);
 };
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(__c.True);
 };
 }else if((_drs.GetString("shopid")).equals(BA.NumberToString(_main._csshopid))) {
if ((_main._sec._readd.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(__c.True);
 };
if ((_main._sec._reedit.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);
 };
if ((_main._sec._reprocess.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_btnprocess.setVisible(__c.True);
 };
if ((_main._sec._redelete.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(__c.True);
 };
 }else {
if ((_main._sec._readd.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(__c.True);
 };
if ((_main._sec._reedit.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);
 };
if ((_main._sec._reprocess.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_btnprocess.setVisible(__c.True);
 };
if ((_main._sec._redelete.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(__c.True);
 };
 };
 }
;
_drs.Close();
_recinsert = __c.False;
_btndelete.setEnabled(__c.True);
_btnadd.setEnabled(__c.True);
_btnsave.setEnabled(__c.True);
// Runs inside the try, so it is skipped when loading the header throws; the flag after the catch
// is set either way.
_poplines();
 } 
       catch (Exception e69) {
			ba.setLastException(e69);
__c.LogImpl("3116457544",BA.ObjectToString(__c.LastException(ba)),0);
 };
_canicheckforchangeindeliveryid = __c.True;
return "";
}
/**
 * Sets every field to its start value and creates empty wrappers; the layout loaded in _initialize
 * supplies the actual controls.
 */
public String  _class_globals() throws Exception{
_fx = new JFX();
_pnl = new PaneWrapper.ConcretePaneWrapper();
_btnsave = new ButtonWrapper();
_lblfeedback = new LabelWrapper();
// -1 means no row of the returns list has been picked yet.
_csindexshop = (long)(-1);
_cstablename = "tblstockreturns";
_csid = "";
_recinsert = false;
_csfindval = "";
_csnameshop = "";
_csformsec = "Returns to Supplier";
_updatesavelabel = new Timer();
_deldateint = (long)(0);
_ctrlhooked = __c.False;
_growindex = (int)(0);
_gcolindex = (int)(0);
_gcell = new Object();
_canicheckforchangeindeliveryid = __c.False;
_sv = new filltext();
_gridpane = new NodeWrapper.ConcreteNodeWrapper();
_thedata = new PaneWrapper.AnchorPaneWrapper();
_totincl = new LabelWrapper();
_totvat = new LabelWrapper();
_totex = new LabelWrapper();
_grandtotal = new LabelWrapper();
_btnprocess = new ButtonWrapper();
_deliveryvattype = new TextInputControlWrapper.TextFieldWrapper();
_deliverycost = new TextInputControlWrapper.TextFieldWrapper();
_rounding = new TextInputControlWrapper.TextFieldWrapper();
_tbllines = new TableViewWrapper();
_grditems = new NodeWrapper.ConcreteNodeWrapper();
_reasongiven = new TextInputControlWrapper.TextFieldWrapper();
_f_date = new TextInputControlWrapper.TextFieldWrapper();
_reference = new TextInputControlWrapper.TextFieldWrapper();
_dperiod = new TextInputControlWrapper.TextFieldWrapper();
_btndate = new ButtonWrapper();
_btnaddlines = new ButtonWrapper();
_suppliername = new TextInputControlWrapper.TextFieldWrapper();
_supplier = new TextInputControlWrapper.TextFieldWrapper();
_deliveryref = new TextInputControlWrapper.TextFieldWrapper();
_deliveryid = new TextInputControlWrapper.TextFieldWrapper();
_btnadd = new ButtonWrapper();
_btndelete = new ButtonWrapper();
_txtfind = new TextInputControlWrapper.TextFieldWrapper();
_tblmain = new TableViewWrapper();
_deliveryvat = 0.0;
_pnlmain = new PaneWrapper.AnchorPaneWrapper();
return "";
}
/**
 * Walks every grid row and deletes from tblstockreturnslines each line whose description label is
 * empty or whose quantity label reads exactly "0". Each line is deleted by the id in cell 16.
 */
public String  _clearblancklines() throws Exception{
int _density = 0;
boolean _pos = false;
Object[] _cellvalues = null;
LabelWrapper _kv = null;
long _kvlid = 0L;
Map _l = null;
// delete the stored lines that have no description or a zero quantity
{
final int step4 = 1;
final int limit4 = (int)(_tbllines.getItems().getSize()-1);
for (_density = (int)(0) ; (step4 > 0 && _density <= limit4) || (step4 < 0 && _density >= limit4); _density = ((int)(0 + _density + step4)) ) {
_pos = __c.False;
_cellvalues = (Object[])(_tbllines.getItems().Get(_density));
_kv = new LabelWrapper();
_kv.setObject((Label)(_cellvalues[(int)(0)]));
if ((_kv.getText()).equals("")) { 
_pos = __c.True;
 };
_kv = new LabelWrapper();
_kv.setObject((Label)(_cellvalues[(int)(2)]));
// The quantity is compared as text with "0", so a quantity shown as "0.0" or "0.00" is kept.
if ((_kv.getText()).equals(BA.NumberToString(0))) { 
_pos = __c.True;
 };
if (_pos) { 
// A failed delete is only logged, and the loop goes on with the next row.
try {
_kvlid = BA.ObjectToLongNumber(_cellvalues[(int)(16)]);
_l = new Map();
_l.Initialize();
_l.Put((Object)("id"),(Object)(_kvlid));
_dbutils._deleterecord("tblstockreturnslines",_l,"Base");
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
__c.LogImpl("3116654100",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
 }
};
return "";
}
/**
 * Resets the date to now, with the tag holding the time in ticks, clears the delivery id, reason
 * and supplier name with their tags, and empties the line grid. Supplier, costs and reference keep
 * their text.
 */
public String  _cleardata() throws Exception{
_f_date.setText(DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow()));
_f_date.setTag((Object)(DateTime.getNow()));
_deliveryid.setText("");
_reasongiven.setText("");
_deliveryid.setTag((Object)(""));
_reasongiven.setTag((Object)(""));
_suppliername.setText("");
_suppliername.setTag((Object)(""));
_tbllines.getItems().Clear();
return "";
}
/**
 * Only logs the old and new dates.
 */
public String  _datefield_datechanged(long _oldvalue,long _newvalue) throws Exception{
__c.LogImpl("3115998721","Date changed from "+DateTime.Date(_oldvalue)+" to "+DateTime.Date(_newvalue),0);
return "";
}
/**
 * Only logs the new index, the value and the delivery field's tag.
 */
public String  _deliveryid_selectedindexchanged(int _index,Object _value) throws Exception{
__c.LogImpl("3117571586","Index changed to "+BA.NumberToString(_index)+" Value is "+BA.ObjectToString(_value)+" Tag is "+BA.ObjectToString(_deliveryid.getTag()),0);
return "";
}
public String  _deliveryid_valuechanged(Object _value) throws Exception{
if (_canicheckforchangeindeliveryid==__c.True) { 
 };
return "";
}
/**
 * Key handler for the delivery reference field. Releasing the back quote opens a lookup of this
 * shop's processed deliveries for the supplier in the supplier field. The chosen delivery is shown
 * and written to the header at once, without waiting for a save.
 */
public String  _deliveryref_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _reflection = null;
String _code = "";
String _eventtype = "";
frmlookup _lookup = null;
List _cols = null;
List _w = null;
String _returned = "";
List _counter = null;
Map _updatemap = null;
Map _keysmap = null;
try {
_reflection = new Reflection();
_reflection.Target = _event.getObject();
// The character and text are read and dropped; only the key code and the event type steer the
// switch.
BA.ObjectToString(_reflection.RunMethod("getCharacter"));
_code = BA.ObjectToString(_reflection.RunMethod("getCode"));
BA.ObjectToString(_reflection.RunMethod("getText"));
_eventtype = BA.ObjectToString(_reflection.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code)) {
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
// back quote opens a lookup of the supplier's processed deliveries
_lookup = new frmlookup();
_cols = new List();
_cols.Initialize();
_cols.Add((Object)("id"));
_cols.Add((Object)("Reference"));
_w = new List();
_w.Initialize();
_w.Add((Object)(0));
_w.Add((Object)(250));
// The supplier text is put inside quotes with each single quote doubled, so a quote in it stays
// inside the SQL literal. The width of 0 hides the id column in the lookup.
_lookup._initialize(ba,_main._mainform,"Suppliers","select id,Reference from tbldeliveries where Processed=1 and shopid="+BA.NumberToString(_main._csshopid)+" and Supplier='"+_supplier.getText().replace("'","''")+"'",_cols,"Reference",(long)(1),(long)(0),"",__c.False,_w,"Desc",__c.False);
_returned = _lookup._show();
// An empty return means the lookup was left without a choice, so nothing changes.
if ((_returned).equals("") == false) { 
_deliveryid.setText(_returned);
_counter = new List();
_counter.Initialize();
_counter.Add((Object)(_returned));
_deliveryref.setText(_main._sqdb.ExecQuerySingleResult2("select Reference from tbldeliveries where id=?",_counter));
_updatemap = new Map();
_updatemap.Initialize();
_updatemap.Put((Object)("Deliveryid"),(Object)(_returned));
_keysmap = new Map();
_keysmap.Initialize();
_keysmap.Put((Object)("id"),(Object)(_csid));
_dbutils._updaterecord2(_cstablename,_updatemap,_keysmap);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e31) {
			ba.setLastException(e31);
__c.LogImpl("3115474480",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Key handler for the delivery VAT type field. Releasing Control clears the shortcut flag, and
 * releasing the back quote opens a lookup of the VAT types. The chosen code only fills the field;
 * it is stored by the next save.
 */
public String  _deliveryvattype_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _reflection = null;
String _code = "";
String _eventtype = "";
frmlookup _lookup = null;
List _cols = null;
List _w = null;
String _returned = "";
try {
_reflection = new Reflection();
_reflection.Target = _event.getObject();
BA.ObjectToString(_reflection.RunMethod("getCharacter"));
_code = BA.ObjectToString(_reflection.RunMethod("getCode"));
BA.ObjectToString(_reflection.RunMethod("getText"));
_eventtype = BA.ObjectToString(_reflection.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"CONTROL","BACK_QUOTE")) {
case 0: {
_ctrlhooked = __c.False;
 break; }
case 1: {
_lookup = new frmlookup();
_cols = new List();
_cols.Initialize();
_cols.Add((Object)("Code"));
_cols.Add((Object)("Vat Rate"));
_w = new List();
_w.Initialize();
_w.Add((Object)(100));
_w.Add((Object)(250));
_lookup._initialize(ba,_main._mainform,"Vat Types","SELECT code,vatrate FROM clvattpes ",_cols,"Code",(long)(0),(long)(0),"",__c.False,_w,"non",__c.False);
_returned = _lookup._show();
if ((_returned).equals("") == false) { 
_deliveryvattype.setText(_returned);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e34) {
			ba.setLastException(e34);
__c.LogImpl("3115343394",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Translates through _lt._dot the text of every Button and every Label under _pnl. Labels whose
 * tag is "s" are skipped, so their text stays as it is.
 */
public String  _dolang() throws Exception{
LabelWrapper _lab = null;
ButtonWrapper _btn = null;
NodeWrapper.ConcreteNodeWrapper _n = null;
BA.IterableList group5;
int index5;
int groupLen5;
_lab = new LabelWrapper();
_btn = new ButtonWrapper();
_n = new NodeWrapper.ConcreteNodeWrapper();
group5 = _pnl.GetAllViewsRecursive();
index5 = 0;
groupLen5 = group5.getSize();
// One wrapper of each kind is reused for every node, with setObject pointing it at the current
// control.
for (; index5 < groupLen5;index5++) {
_n.setObject((Node)(group5.Get(index5)));
if (_n.getObjectOrNull() instanceof Button) { 
_btn.setObject((Button)(_n.getObject()));
_btn.setText(_main._lt._dot(_btn.getText()));
 };
if (_n.getObjectOrNull() instanceof Label) { 
_lab.setObject((Label)(_n.getObject()));
if ((_lab.getTag()).equals("s") == false) { 
_lab.setText(_main._lt._dot(_lab.getText()));
 };
 };
 }
;
return "";
}
/**
 * Same translation for the given pane. For each nested Pane it also calls itself on that pane.
 */
public String  _dosublang(PaneWrapper.ConcretePaneWrapper _p) throws Exception{
LabelWrapper _lab = null;
ButtonWrapper _btn = null;
NodeWrapper.ConcreteNodeWrapper _n = null;
BA.IterableList group4;
int index4;
int groupLen4;
_lab = new LabelWrapper();
_btn = new ButtonWrapper();
_n = new NodeWrapper.ConcreteNodeWrapper();
group4 = _p.GetAllViewsRecursive();
index4 = 0;
groupLen4 = group4.getSize();
for (; index4 < groupLen4;index4++) {
_n.setObject((Node)(group4.Get(index4)));
if (_n.getObjectOrNull() instanceof Pane) { 
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_n.getObject())));
 };
if (_n.getObjectOrNull() instanceof Button) { 
_btn.setObject((Button)(_n.getObject()));
_btn.setText(_main._lt._dot(_btn.getText()));
 };
if (_n.getObjectOrNull() instanceof Label) { 
_lab.setObject((Label)(_n.getObject()));
if ((_lab.getTag()).equals("s") == false) { 
_lab.setText(_main._lt._dot(_lab.getText()));
 };
 };
 }
;
return "";
}
/**
 * Builds the screen. innerInitialize must come first because it creates ba and the wrapper fields;
 * the layout is loaded next, then key handlers are attached, buttons are hidden by access level,
 * and the captions are translated.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
Reflection _reflection = null;
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmDeliveryReturns");
_recinsert = __c.False;
// key events of these controls are raised as <prefix>_Event
_reflection = new Reflection();
_reflection.Target = _tbllines.getObject();
// KeyEvent.ANY delivers pressed, released and typed events; each handler picks the types it needs
// from getEventType.
_reflection.AddEventHandler(ba,"tblLinesEvent","javafx.scene.input.KeyEvent.ANY");
_reflection = new Reflection();
_reflection.Target = _deliveryref.getObject();
_reflection.AddEventHandler(ba,"DeliveryRef","javafx.scene.input.KeyEvent.ANY");
_reflection = new Reflection();
_reflection.Target = _pnl.getObject();
_reflection.AddEventHandler(ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
_reflection = new Reflection();
_reflection.Target = _suppliername.getObject();
// The name field, not the supplier id field, carries the "Supplier" handler, so _supplier_event
// runs on keys typed there.
_reflection.AddEventHandler(ba,"Supplier","javafx.scene.input.KeyEvent.ANY");
_reflection = new Reflection();
_reflection.Target = _deliveryvattype.getObject();
_reflection.AddEventHandler(ba,"deliveryVatType","javafx.scene.input.KeyEvent.ANY");
// Case 0 keeps every button, case 1 hides delete and process, and case 2 hides all four. Any other
// access text falls to the default and hides all four, the same as read only.
switch (BA.switchObjectToInt(_main._sec._bo_delreturns_form,"Full Access (Add, Modify, Delete and Process)","Add Modify Only","Read Only Access")) {
case 0: {
break; }
case 1: {
_btndelete.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
 break; }
case 2: {
_btnadd.setVisible(__c.False);
_btndelete.setVisible(__c.False);
_btnsave.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
 break; }
default: {
_btnadd.setVisible(__c.False);
_btndelete.setVisible(__c.False);
_btnsave.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
 break; }
}
;
_dolang();
return "";
}
/**
 * Screen-wide key handler. Pressing Control sets the shortcut flag and Ctrl+N adds a return;
 * Ctrl+D does nothing. Other pressed key codes are only logged, and releasing Control clears the
 * flag.
 */
public String  _pnl_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _reflection = null;
String _code = "";
String _eventtype = "";
try {
_reflection = new Reflection();
_reflection.Target = _event.getObject();
BA.ObjectToString(_reflection.RunMethod("getCharacter"));
_code = BA.ObjectToString(_reflection.RunMethod("getCode"));
BA.ObjectToString(_reflection.RunMethod("getText"));
_eventtype = BA.ObjectToString(_reflection.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"CONTROL","N","D")) {
case 0: {
_ctrlhooked = __c.True;
 break; }
case 1: {
if (_ctrlhooked) { 
_btnadd_action();
 };
 break; }
case 2: {
if (_ctrlhooked) { 
};
 break; }
default: {
__c.LogImpl("3115539994",_code,0);
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_code,"CONTROL")) {
case 0: {
_ctrlhooked = __c.False;
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e20) {
			ba.setLastException(e20);
__c.LogImpl("3115540003",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Keeps the main pane the same size as the outer panel.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Sets up the 19 columns of the line grid, hides those with width 0, reloads the lines of _csid in
 * id order and recomputes the totals. It then selects the first row in single-cell mode.
 */
public String  _poplines() throws Exception{
List _counter = null;
List _colw = null;
SQL.ResultSetWrapper _drs = null;
List _cols = null;
int _i = 0;
_growindex = (int)(-1);
_gcolindex = (int)(-1);
_colw = new List();
_colw.Initialize();
// One width per grid column, in the same order as the headers below: ten shown columns and nine
// hidden ones.
_colw.Add((Object)(220));
_colw.Add((Object)(40));
_colw.Add((Object)(48));
_colw.Add((Object)(150));
_colw.Add((Object)(81));
_colw.Add((Object)(48));
_colw.Add((Object)(58));
_colw.Add((Object)(58));
_colw.Add((Object)(58));
_colw.Add((Object)(58));
_colw.Add((Object)(0));
_colw.Add((Object)(0));
_colw.Add((Object)(0));
_colw.Add((Object)(0));
_colw.Add((Object)(0));
_colw.Add((Object)(0));
_colw.Add((Object)(0));
_colw.Add((Object)(0));
_colw.Add((Object)(0));
_counter = new List();
_counter.Initialize();
_counter.Add((Object)(_csid));
try {
_drs = new SQL.ResultSetWrapper();
// Cleared before the query, so a failure leaves an empty grid rather than the lines of another
// return.
_tbllines.getItems().Clear();
_drs = _main._sqdb.ExecQuery2("select * from tblstockreturnslines where StockReturnsId=? order by id",_counter);
_cols = new List();
_cols.Initialize();
_cols.Add((Object)(_main._lt._dot("Description")));
_cols.Add((Object)(_main._lt._dot("Unit")));
_cols.Add((Object)(_main._lt._dot("Quant")));
_cols.Add((Object)(_main._lt._dot("Reason")));
_cols.Add((Object)(_main._lt._dot("Exp Date")));
_cols.Add((Object)(_main._lt._dot("Vat Rate")));
_cols.Add((Object)(_main._lt._dot("Last cost")));
_cols.Add((Object)(_main._lt._dot("Tot Excl")));
_cols.Add((Object)(_main._lt._dot("Vat")));
_cols.Add((Object)(_main._lt._dot("Total Incl")));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_tbllines.SetColumns(_cols);
// columns with a width of 0 hold data only and stay hidden
{
final int step31 = 1;
final int limit31 = (int)(_colw.getSize()-1);
for (_i = (int)(0) ; (step31 > 0 && _i <= limit31) || (step31 < 0 && _i >= limit31); _i = ((int)(0 + _i + step31)) ) {
_tbllines.SetColumnWidth(_i,BA.ObjectToNumber(_colw.Get(_i)));
_tbllines.SetColumnSortable(_i,__c.False);
if (0== BA.ObjectToNumber(_colw.Get(_i))) { 
_tbllines.SetColumnVisible(_i,__c.False);
 }else {
_tbllines.SetColumnVisible(_i,__c.True);
 };
 }
};
while (_drs.NextRow()) {
_addrow(_drs.GetString("StockReturnsId"),_drs.GetString("StockId"),_drs.GetString("AmountDelivered"),_drs.GetString("UnitPrice"),_drs.GetString("TotalPrice"),_drs.GetString("DeliveryUnit"),_drs.GetString("Description"),_drs.GetString("exclPrice"),_drs.GetString("vatrate"),_drs.GetString("inculPrice"),_drs.GetString("VatAmount"),_drs.GetString("uCostExcl"),_drs.GetString("uCostIncl"),_drs.GetString("id"),_drs.GetString("ReasonGiven"),_drs.GetString("ExprDate"));
// _updatetotals works on the row at _growindex, which is -1 during this load. _updateordertotals
// sums every row so far, so after the last row it shows the full totals.
_updatetotals();
_updateordertotals();
 }
;
_drs.Close();
 } 
       catch (Exception e61) {
			ba.setLastException(e61);
__c.LogImpl("3116523078",BA.ObjectToString(__c.LastException(ba)),0);
 };
// Both indexes are reset to -1 after the selection, so the row and column must come from the next
// selectedcellchanged event before any key edit.
_tbllines.setSelectedRow((int)(0));
_tbllines.setSingleCellSelection(__c.True);
_growindex = (int)(-1);
_gcolindex = (int)(-1);
return "";
}
/**
 * Only logs that the quantity changed.
 */
public String  _quantret_textchanged(String _oldtext,String _newtext) throws Exception{
__c.LogImpl("3116064257","Quantity Changed",0);
return "";
}
/**
 * Reloads the list of unprocessed returns this user may view and clears the header and lines. It
 * does nothing when a required view confirmation fails.
 */
public String  _refreshdata() throws Exception{
String _sqlstr = "";
List _colw = null;
SQL.ResultSetWrapper _drs = null;
List _cols = null;
int _i = 0;
Object[] _m = null;
_main._sec._getall(_csformsec);
if ((_main._sec._review.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm View","V",BA.NumberToString(_main._csuserid),BA.NumberToString(_main._csshopid))==__c.False) { 
if (true) return "";
 };
 };
// list the unprocessed returns the review rights allow: own, same shop, other shops
_sqlstr = "";
// Example: with User and Group set to Yes and Shop set to No, the list holds the user's own
// returns in this shop plus other users' returns in other shops. Other users' returns in this shop
// are left out.
if ((_main._sec._review.Get((Object)("User"))).equals((Object)("Yes"))) { 
_sqlstr = "Select id,Reference,F_Date from  "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid="+BA.NumberToString(_main._csuserid);
if ((_main._sec._review.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_sqlstr = _sqlstr+" union Select id,Reference,F_Date from  "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
 };
if ((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_sqlstr = _sqlstr+" union Select id,Reference,F_Date from  "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
 };
_sqlstr = _sqlstr+" order by Reference desc ";
 }else if((_main._sec._review.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_sqlstr = "Select id,Reference,F_Date from  "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
if ((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_sqlstr = _sqlstr+" union Select id,Reference,F_Date from  "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
 };
_sqlstr = _sqlstr+" order by Reference desc ";
 }else if((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
// If none of User, Shop or Group is Yes, the SQL stays empty. The query then throws, the catch
// logs it, and the list stays empty because it has already been cleared.
_sqlstr = "Select id,Reference,F_Date from  "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
_sqlstr = _sqlstr+" order by Reference desc ";
 };
_thedata.setVisible(__c.False);
_colw = new List();
_colw.Initialize();
// Widths for id, Reference and F_Date; the 0 hides the id column.
_colw.Add((Object)(0));
_colw.Add((Object)(110));
_colw.Add((Object)(135));
try {
_drs = new SQL.ResultSetWrapper();
_tblmain.getItems().Clear();
_drs = _main._sqdb.ExecQuery(_sqlstr);
_cols = new List();
_cols.Initialize();
{
final int step21 = 1;
final int limit21 = (int)(_drs.getColumnCount()-1);
for (_i = (int)(0) ; (step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21); _i = ((int)(0 + _i + step21)) ) {
// The column headers are the result's column names, translated.
_cols.Add((Object)(_main._lt._dot(_drs.GetColumnName(_i))));
 }
};
_tblmain.SetColumns(_cols);
{
final int step28 = 1;
final int limit28 = (int)(_colw.getSize()-1);
for (_i = (int)(0) ; (step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28); _i = ((int)(0 + _i + step28)) ) {
_tblmain.SetColumnWidth(_i,BA.ObjectToNumber(_colw.Get(_i)));
if (0== BA.ObjectToNumber(_colw.Get(_i))) { 
_tblmain.SetColumnVisible(_i,__c.False);
 }else {
_tblmain.SetColumnVisible(_i,__c.True);
 };
 }
};
while (_drs.NextRow()) {
// Each row holds the id, reference and date as text, in the column order that
// _tblmain_mouseclicked reads.
_m = new Object[_drs.getColumnCount()];
{
int d0 = _m.length;
for (int i0 = 0;i0 < d0;i0++) {
_m[i0] = new Object();
}
}
;
_m[(int)(0)] = (Object)(_drs.GetString("id"));
_m[(int)(1)] = (Object)(_drs.GetString("Reference"));
_m[(int)(2)] = (Object)(_drs.GetString("F_Date"));
_tblmain.getItems().Add((Object)(_m));
 }
;
_drs.Close();
 } 
       catch (Exception e63) {
			ba.setLastException(e63);
__c.LogImpl("3115867718",BA.ObjectToString(__c.LastException(ba)),0);
 };
// Save and delete stay disabled until a return is loaded again.
_btndelete.setEnabled(__c.False);
_btnadd.setEnabled(__c.True);
_btnsave.setEnabled(__c.False);
// Putting the last reference into the find box raises its text-changed handler, which may select
// and load that return.
_txtfind.setText(_csfindval);
_cleardata();
return "";
}
/**
 * Removes the row at _rowno and inserts a rebuilt row at the same index, so the other rows keep
 * their places. Its 20-cell layout differs from that of _addrow: cell 0 is the "Delete" label, 16
 * the line id, 17 a reason TextField, 18 an expiry TextField and 19 a "..." button tagged with the
 * row index.
 */
public String  _replacerow(int _rowno,String _exclex,String _uincl,String _vatval,String _vatrate,String _aminc,String _aex,String _extotex,String _quantity,String _stockreturnsid,String _description,String _stockid,String _inculprice,String _deliveryunit,String _id,String _reasongiven,String _expdate) throws Exception{
LabelWrapper _b = null;
LabelWrapper _d = null;
TextInputControlWrapper.TextFieldWrapper _r = null;
TextInputControlWrapper.TextFieldWrapper _ed = null;
ButtonWrapper _btnd = null;
_tbllines.getItems().RemoveAt(_rowno);
_b = new LabelWrapper();
_b.Initialize(ba,"");
_b.setStyle("-fx-text-fill: Red;");
_b.setText("Delete");
_d = new LabelWrapper();
_d.Initialize(ba,"");
_d.setStyle("-fx-text-fill: Green;");
_d.setText("");
_r = new TextInputControlWrapper.TextFieldWrapper();
_r.Initialize(ba,"reason");
_r.setText(_reasongiven);
// If setting the expiry text throws, the field is left blank instead.
try {
_ed = new TextInputControlWrapper.TextFieldWrapper();
_ed.Initialize(ba,"reason");
_ed.setText(_expdate);
 } 
       catch (Exception e13) {
			ba.setLastException(e13);
_ed.setText("");
 };
_btnd = new ButtonWrapper();
_btnd.Initialize(ba,"btnD");
_btnd.setText("...");
_btnd.setTag((Object)(_rowno));
_tbllines.getItems().InsertAt(_rowno,(Object)(new Object[]{(Object)(_b.getObject()),(Object)(_d.getObject()),(Object)(_exclex),(Object)(_uincl),(Object)(_extotex),(Object)(_vatval),(Object)(_aex),(Object)(_description),(Object)(_exclex),(Object)(_vatrate),(Object)(_aminc),(Object)(_quantity),(Object)(_stockreturnsid),(Object)(_stockid),(Object)(_inculprice),(Object)(_deliveryunit),(Object)(_id),(Object)(_r.getObject()),(Object)(_ed.getObject()),(Object)(_btnd.getObject())}));
return "";
}
/**
 * Opens the line dialog on the grid in add mode at row 0. Afterwards a single-row grid sets
 * _growindex to 0. A larger grid sets _growindex to the row count and selects column 4 of the row
 * before the last: with 5 rows, _growindex becomes 5 and row 3 is selected.
 */
public String  _runaddaction() throws Exception{
frmdeliveryreturnslines _lines = null;
_lines = new frmdeliveryreturnslines();
_lines._initialize(ba,_tbllines,__c.False,0);
_lines._show();
if (_tbllines.getItems().getSize()==1) { 
_growindex = (int)(0);
 }else {
_growindex = _tbllines.getItems().getSize();
_tbllines.SelectCell(_growindex-2,(int)(4));
_tbllines.RequestFocus();
 };
return "";
}
/**
 * Deletes the stored line, removes its row from the table and updates the totals. The next row
 * moves up into the same index and is selected.
 */
public String  _rundeleteaction() throws Exception{
Map _l = null;
_l = new Map();
_l.Initialize();
_l.Put((Object)("id"),(Object)(BA.ObjectToLongNumber(((Object[])(_tbllines.getItems().Get(_growindex)))[(int)(16)])));
_dbutils._deleterecord("tblstockreturnslines",_l,"Base");
_tbllines.getItems().RemoveAt(_growindex);
_updateordertotals();
_tbllines.SelectCell(_growindex,(int)(4));
return "";
}
/**
 * Opens the line dialog in edit mode on the selected row and then moves the selection the same way
 * as _runaddaction.
 */
public String  _runeditaction() throws Exception{
frmdeliveryreturnslines _lines = null;
_lines = new frmdeliveryreturnslines();
_lines._initialize(ba,_tbllines,__c.True,_growindex);
_lines._show();
if (_tbllines.getItems().getSize()==1) { 
_growindex = (int)(0);
 }else {
_growindex = _tbllines.getItems().getSize();
_tbllines.SelectCell(_growindex-2,(int)(4));
_tbllines.RequestFocus();
 };
return "";
}
/**
 * Key handler for the supplier name field. Releasing the back quote opens the supplier lookup; the
 * chosen id and name are shown and written to the header at once.
 */
public String  _supplier_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _reflection = null;
String _code = "";
String _eventtype = "";
frmlookup _lookup = null;
List _cols = null;
List _w = null;
String _returned = "";
List _counter = null;
Map _updatemap = null;
Map _keysmap = null;
try {
_reflection = new Reflection();
_reflection.Target = _event.getObject();
BA.ObjectToString(_reflection.RunMethod("getCharacter"));
_code = BA.ObjectToString(_reflection.RunMethod("getCode"));
BA.ObjectToString(_reflection.RunMethod("getText"));
_eventtype = BA.ObjectToString(_reflection.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code)) {
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_lookup = new frmlookup();
_cols = new List();
_cols.Initialize();
_cols.Add((Object)("id"));
_cols.Add((Object)("Description"));
_w = new List();
_w.Initialize();
_w.Add((Object)(0));
_w.Add((Object)(250));
_lookup._initialize(ba,_main._mainform,"Suppliers","select id,description from clsuppliers ",_cols,"Description",(long)(1),(long)(0),"",__c.False,_w,"non",__c.False);
_returned = _lookup._show();
if ((_returned).equals("") == false) { 
_supplier.setText(_returned);
_counter = new List();
_counter.Initialize();
_counter.Add((Object)(_returned));
_suppliername.setText(_main._sqdb.ExecQuerySingleResult2("select description from clsuppliers where id=?",_counter));
_updatemap = new Map();
_updatemap.Initialize();
_updatemap.Put((Object)("Supplier"),(Object)(_returned));
_updatemap.Put((Object)("SupplierName"),(Object)(_suppliername.getText()));
_keysmap = new Map();
_keysmap.Initialize();
_keysmap.Put((Object)("id"),(Object)(_csid));
_dbutils._updaterecord2(_cstablename,_updatemap,_keysmap);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e29) {
			ba.setLastException(e29);
__c.LogImpl("3115408945",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _supplier_selectedindexchanged(long _index,Object _value) throws Exception{
return "";
}
/**
 * Sets the delivery id to 0 and clears the delivery reference, so no delivery remains linked after
 * the supplier changes. The delivery lookup only lists deliveries of the supplier in the field.
 */
public String  _supplier_valuechanged(Object _value) throws Exception{
_deliveryid.setText(BA.NumberToString(0));
_deliveryref.setText("");
return "";
}
/**
 * Runs the action named by the text of the selected cell: "Add", "Delete" or "Edit". The cell
 * comes from the stored row and column, not from the click position, and a cell that is not a
 * Label throws and is logged.
 */
public String  _tbllines_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
Object[] _m2 = null;
LabelWrapper _c = null;
try {
_m2 = (Object[])(_tbllines.getItems().Get(_growindex));
_c = new LabelWrapper();
_c.setObject((Label)(_m2[_gcolindex]));
if ((_c.getText()).equals("Add")) { 
_runaddaction();};
if ((_c.getText()).equals("Delete")) { 
_rundeleteaction();};
if ((_c.getText()).equals("Edit")) { 
_runeditaction();};
} 
       catch (Exception e24) {
			ba.setLastException(e24);
__c.LogImpl("3117440521",BA.ObjectToString(__c.LastException(ba)),0);
};
return "";
}
/**
 * Keeps the selected row, column and value for the key and mouse handlers, which act on that cell.
 */
public String  _tbllines_selectedcellchanged(int _row,int _column,Object _value) throws Exception{
_growindex = _row;
_gcolindex = _column;
_gcell = _value;
return "";
}
/**
 * Key handler for the line grid. Pressed keys are shortcuts, and releasing the back quote edits
 * the selected cell by column. Each edit writes the changed fields of that line to
 * tblstockreturnslines at once, keyed by the line id in cell 16.
 */
public String  _tbllinesevent_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _reflection = null;
String _code = "";
String _eventtype = "";
long _kvlid = 0L;
Map _l = null;
frmlookup _lookup = null;
List _cols = null;
List _w = null;
String _returned = "";
Object[] _m2 = null;
SQL.ResultSetWrapper _drs = null;
LabelWrapper _c = null;
long _kv = 0L;
String _boo = "";
Map _updatemap = null;
Map _keysmap = null;
try {
_reflection = new Reflection();
_reflection.Target = _event.getObject();
BA.ObjectToString(_reflection.RunMethod("getCharacter"));
_code = BA.ObjectToString(_reflection.RunMethod("getCode"));
BA.ObjectToString(_reflection.RunMethod("getText"));
_eventtype = BA.ObjectToString(_reflection.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
// Ctrl+S saves, Ctrl+P processes, Delete/minus removes the line, Insert/plus adds a line
switch (BA.switchObjectToInt(_code,"CONTROL","S","P","DELETE","SUBTRACT","INSERT","ADD")) {
case 0: {
_ctrlhooked = __c.True;
 break; }
case 1: {
// Ctrl+S saves only while the save button is visible, but Ctrl+P below calls processing without
// checking the process button.
if (_ctrlhooked && _btnsave.getVisible()) { 
_btnsave_action();
 };
 break; }
case 2: {
if (_ctrlhooked) { 
_btnprocess_action();
 };
 break; }
case 3: 
case 4: {
try {
_kvlid = BA.ObjectToLongNumber(((Object[])(_tbllines.getItems().Get(_growindex)))[(int)(16)]);
_l = new Map();
_l.Initialize();
_l.Put((Object)("id"),(Object)(_kvlid));
_dbutils._deleterecord("tblstockreturnslines",_l,"Base");
 } 
       catch (Exception e26) {
			ba.setLastException(e26);
__c.LogImpl("3115605539",BA.ObjectToString(__c.LastException(ba)),0);
 };
// The row is removed from the grid even when the database delete above failed.
_tbllines.getItems().RemoveAt(_growindex);
_updateordertotals();
 break; }
case 5: 
case 6: {
_addblanklinetodatabase();
// When the new line is the only one, the header and lines are reloaded through _ccpopselected.
if (_tbllines.getItems().getSize()==1) { 
_ccpopselected();
 };
 break; }
}
;
 break; }
case 1: {
// back quote edits the selected column of the current line
switch (BA.switchObjectToInt(_code,"CONTROL","BACK_QUOTE")) {
case 0: {
_ctrlhooked = __c.False;
 break; }
case 1: {
// Column 0 picks a stock item from this shop's items typed 'Traditional Inventory' or 'Not set'.
// It fills the description, purchase unit, VAT rate and average cost, and stores the barcode as
// the stock id in cell 17.
if (_gcolindex==0) { 
_lookup = new frmlookup();
_cols = new List();
_cols.Initialize();
_cols.Add((Object)("id"));
_cols.Add((Object)("Description"));
_cols.Add((Object)("Re-Order"));
_cols.Add((Object)("On Hand"));
_w = new List();
_w.Initialize();
_w.Add((Object)(0));
_w.Add((Object)(250));
_w.Add((Object)(70));
_w.Add((Object)(70));
_lookup._initialize(ba,_main._mainform,"Stock Items","SELECT clinventory.id, clinventory.Description, clinventory.MinQuantity, clinventoryshop.CurrentStock FROM clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id WHERE (clinventoryshop.TypeOfInventory like 'Traditional Inventory' or clinventoryshop.TypeOfInventory like 'Not set') and  clinventoryshop.ShopCode="+BA.NumberToString(_main._csshopid)+" ",_cols,"Description",(long)(1),(long)(0),"",__c.False,_w,"non",__c.False);
_returned = _lookup._show();
if ((_returned).equals("") == false) { 
_m2 = (Object[])(_tbllines.getItems().Get(_growindex));
_cols.Clear();
_cols.Add((Object)(_returned));
// The item and this shop's stock row are joined, so an item with no stock row for this shop
// returns nothing and the line is left as it was.
_drs = _main._sqdb.ExecQuery("SELECT clinventory.*, clinventoryshop.CurrentStock,clinventoryshop.AverageCost FROM clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id WHERE (((clinventory.id)="+_returned+") AND ((clinventoryshop.ShopCode)="+BA.NumberToString(_main._csshopid)+"));");
if (_drs.NextRow()) { 
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_m2[(int)(0)]))).setText(_drs.GetString("Description"));
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_m2[(int)(1)]))).setText(_drs.GetString("PurchaseUnit"));
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_m2[(int)(5)]))).setText(_drs.GetString("VatRate"));
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_m2[(int)(6)]))).setText(_drs.GetString("AverageCost"));
_m2[(int)(17)] = (Object)(_drs.GetString("Barcode"));
// Totals are recomputed before the write, so the stored amounts match the new cost and VAT rate.
_updatetotals();
_kv = BA.ObjectToLongNumber(_m2[(int)(16)]);
_keysmap = new Map();
_keysmap.Initialize();
_keysmap.Put((Object)("id"),(Object)(_kv));
_updatemap = new Map();
_updatemap.Initialize();
_updatemap.Put((Object)("StockId"),_m2[(int)(17)]);
_updatemap.Put((Object)("Description"),(Object)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_m2[(int)(0)]))).getText()));
_updatemap.Put((Object)("DeliveryUnit"),(Object)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_m2[(int)(1)]))).getText()));
_updatemap.Put((Object)("exclPrice"),(Object)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_m2[(int)(7)]))).getText()));
_updatemap.Put((Object)("vatrate"),(Object)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_m2[(int)(5)]))).getText()));
_updatemap.Put((Object)("inculPrice"),(Object)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_m2[(int)(9)]))).getText()));
_updatemap.Put((Object)("VatAmount"),(Object)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_m2[(int)(8)]))).getText()));
_updatemap.Put((Object)("uCostExcl"),(Object)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_m2[(int)(6)]))).getText()));
_updatemap.Put((Object)("uCostIncl"),_m2[(int)(15)]);
_dbutils._updaterecord2("tblstockreturnslines",_updatemap,_keysmap);
 };
_drs.Close();
 };
 };
// Column 2 edits the quantity, then recomputes the line and writes the quantity and every amount
// derived from it.
if (_gcolindex==2) { 
_functions._changetablecell(_tbllines,_growindex,_gcolindex,"Quantity Returned");
_updatetotals();
_m2 = (Object[])(_tbllines.getItems().Get(_growindex));
_kv = BA.ObjectToLongNumber(_m2[(int)(16)]);
_keysmap = new Map();
_keysmap.Initialize();
_keysmap.Put((Object)("id"),(Object)(_kv));
_updatemap = new Map();
_updatemap.Initialize();
_updatemap.Put((Object)("AmountDelivered"),(Object)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_m2[(int)(2)]))).getText()));
_updatemap.Put((Object)("exclPrice"),(Object)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_m2[(int)(7)]))).getText()));
_updatemap.Put((Object)("vatrate"),(Object)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_m2[(int)(5)]))).getText()));
_updatemap.Put((Object)("inculPrice"),(Object)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_m2[(int)(9)]))).getText()));
_updatemap.Put((Object)("VatAmount"),(Object)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_m2[(int)(8)]))).getText()));
_updatemap.Put((Object)("uCostExcl"),(Object)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_m2[(int)(6)]))).getText()));
_updatemap.Put((Object)("uCostIncl"),_m2[(int)(15)]);
_dbutils._updaterecord2("tblstockreturnslines",_updatemap,_keysmap);
_updateordertotals();
 };
if (_gcolindex==3) { 
// Column 3 edits the reason and writes only ReasonGiven.
_functions._changetablecell(_tbllines,_growindex,_gcolindex,"Reason");
_m2 = (Object[])(_tbllines.getItems().Get(_growindex));
_kv = BA.ObjectToLongNumber(_m2[(int)(16)]);
_keysmap = new Map();
_keysmap.Initialize();
_keysmap.Put((Object)("id"),(Object)(_kv));
_updatemap = new Map();
_updatemap.Initialize();
_updatemap.Put((Object)("ReasonGiven"),(Object)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_m2[(int)(3)]))).getText()));
_dbutils._updaterecord2("tblstockreturnslines",_updatemap,_keysmap);
 };
if (_gcolindex==4) { 
_m2 = (Object[])(_tbllines.getItems().Get(_growindex));
_c = new LabelWrapper();
_c.setObject((Label)(_m2[(int)(4)]));
// Column 4 opens a date picker on the expiry label and writes the picked text as ExprDate.
_functions._selectdatelabel(_c);
_kv = BA.ObjectToLongNumber(_m2[(int)(16)]);
_keysmap = new Map();
_keysmap.Initialize();
_keysmap.Put((Object)("id"),(Object)(_kv));
_updatemap = new Map();
_updatemap.Initialize();
_updatemap.Put((Object)("ExprDate"),(Object)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_m2[(int)(4)]))).getText()));
_dbutils._updaterecord2("tblstockreturnslines",_updatemap,_keysmap);
 };
if (_gcolindex==6) { 
// Column 6 edits the unit cost excl, then recomputes the line and writes its amounts and VAT rate.
_boo = _functions._changetablecell(_tbllines,_growindex,_gcolindex,"Unit Cost Excluding");
_boo = BA.NumberToString(_functions._checkdouble(_boo,(double)(0)));
_updatetotals();
_m2 = (Object[])(_tbllines.getItems().Get(_growindex));
_kv = BA.ObjectToLongNumber(_m2[(int)(16)]);
_keysmap = new Map();
_keysmap.Initialize();
_keysmap.Put((Object)("id"),(Object)(_kv));
_updatemap = new Map();
_updatemap.Initialize();
_updatemap.Put((Object)("exclPrice"),(Object)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_m2[(int)(7)]))).getText()));
_updatemap.Put((Object)("vatrate"),(Object)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_m2[(int)(5)]))).getText()));
_updatemap.Put((Object)("inculPrice"),(Object)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_m2[(int)(9)]))).getText()));
_updatemap.Put((Object)("VatAmount"),(Object)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_m2[(int)(8)]))).getText()));
_updatemap.Put((Object)("uCostExcl"),(Object)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_m2[(int)(6)]))).getText()));
_updatemap.Put((Object)("uCostIncl"),_m2[(int)(15)]);
_dbutils._updaterecord2("tblstockreturnslines",_updatemap,_keysmap);
_updateordertotals();
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e192) {
			ba.setLastException(e192);
__c.LogImpl("3115605788",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Opens the selected return: column 0 of the row becomes _csid and column 1 becomes the name used
 * in the delete prompt, and _ccpopselected then loads them. Nothing happens until a row has been
 * selected at least once.
 */
public String  _tblmain_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
Object[] _m = null;
try {
if (_csindexshop!=-1) { 
_m = _tblmain.getSelectedRowValues();
_csnameshop = BA.ObjectToString(_m[(int)(1)]);
_csid = BA.ObjectToString(_m[(int)(0)]);
_ccpopselected();
 };
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
__c.LogImpl("3116195341",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Records the row index only while a row is actually selected, so a cleared selection keeps the
 * last index.
 */
public String  _tblmain_selectedrowchanged(long _index,Object[] _data) throws Exception{
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _index;
 };
return "";
}
/**
 * Searches column 1 (Reference) of the returns list for the typed text; on a match the row is
 * opened as if it had been clicked, with a null event.
 */
public String  _txtfind_textchanged(String _oldtext,String _newtext) throws Exception{
if (_functions._findintable(_txtfind.getText(),(long)(1),_tblmain,__c.True)==__c.True) { 
_tblmain_mouseclicked(null);
 };
return "";
}
/**
 * Sums the excl, VAT and incl labels (cells 7, 8 and 9) of every row, shows the three totals
 * through _checkmoney, and adds delivery cost and rounding to the incl total for the grand total.
 * Example: incl totals 115 and 57.5, delivery 10 and rounding 0.5 give 183.
 */
public String  _updateordertotals() throws Exception{
String _tot = "";
String _tovat = "";
String _ta = "";
int _density = 0;
Object[] _cellvalues = null;
_tot = BA.NumberToString(0);
_tovat = BA.NumberToString(0);
_ta = BA.NumberToString(0);
_cellvalues = new Object[(int)(0)];
{
int d0 = _cellvalues.length;
for (int i0 = 0;i0 < d0;i0++) {
_cellvalues[i0] = new Object();
}
}
;
{
final int step9 = 1;
final int limit9 = (int)(_tbllines.getItems().getSize()-1);
for (_density = (int)(0) ; (step9 > 0 && _density <= limit9) || (step9 < 0 && _density >= limit9); _density = ((int)(0 + _density + step9)) ) {
_cellvalues = (Object[])(_tbllines.getItems().Get(_density));
// A cell that is not a Label or holds non-numeric text throws here, and nothing in this method
// catches it.
_tot = BA.NumberToString(Double.parseDouble(_tot)+Double.parseDouble(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_cellvalues[(int)(7)]))).getText()));
_tovat = BA.NumberToString(Double.parseDouble(_tovat)+Double.parseDouble(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_cellvalues[(int)(8)]))).getText()));
_ta = BA.NumberToString(Double.parseDouble(_ta)+Double.parseDouble(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_cellvalues[(int)(9)]))).getText()));
 }
};
_totex.setText(_functions._checkmoney(_tot));
_totincl.setText(_functions._checkmoney(_ta));
_totvat.setText(_functions._checkmoney(_tovat));
// A non-numeric delivery cost or rounding counts as 0 here, through _checkdouble.
_grandtotal.setText(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_totincl.getText())+_functions._checkdouble(_deliverycost.getText(),0)+_functions._checkdouble(_rounding.getText(),0))));
return "";
}
/**
 * Stops the timer so that the message is cleared only once per save.
 */
public String  _updatetimer_tick() throws Exception{
_updatesavelabel.setEnabled(__c.False);
_lblfeedback.setText(" ");
return "";
}
/**
 * Recomputes the row at _growindex from its quantity (cell 2), VAT rate (cell 5) and unit cost
 * excl (cell 6). Example: quantity 2, rate 15 and cost 10 give a unit VAT of 1.5, cell 15 = 11.5,
 * VAT 3, excl 20 and incl 23. A missing row or non-numeric text is logged and the row is left
 * unchanged.
 */
public String  _updatetotals() throws Exception{
Object[] _cellvalues = null;
LabelWrapper _c = null;
double _unitvat = 0;
String _vattotal = "";
String _pe = "";
String _uu = "";
String _pt = "";
try {
_cellvalues = (Object[])(_tbllines.getItems().Get(_growindex));
_pt = ((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_cellvalues[(int)(2)]))).getText();
_pe = ((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_cellvalues[(int)(5)]))).getText();
_uu = ((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_cellvalues[(int)(6)]))).getText();
// vat per unit from the unit cost and the vat rate
_unitvat = Double.parseDouble(_uu)*Double.parseDouble(_pe)/100.0;
// The unit cost including VAT is stored as a Double in hidden cell 15; the edit handlers write it
// to uCostIncl.
_cellvalues[(int)(15)] = (Object)(_unitvat+Double.parseDouble(_uu));
_c = new LabelWrapper();
_c.setObject((Label)(_cellvalues[(int)(8)]));
_vattotal = _functions._checkmoney(BA.NumberToString(_unitvat*Double.parseDouble(_pt)));
_c.setText(_vattotal);
_c = new LabelWrapper();
_c.setObject((Label)(_cellvalues[(int)(7)]));
_c.setText(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_uu)*Double.parseDouble(_pt))));
_c = new LabelWrapper();
_c.setObject((Label)(_cellvalues[(int)(9)]));
// The incl total adds the VAT already rounded by _checkmoney, so incl always equals excl plus the
// VAT shown.
_c.setText(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_uu)*Double.parseDouble(_pt)+Double.parseDouble(_vattotal))));
} 
       catch (Exception e20) {
			ba.setLastException(e20);
__c.LogImpl("3115736602",BA.ObjectToString(__c.LastException(ba)),0);
};
return "";
}
/**
 * Dispatches only PNL_RESIZE directly, passing the sender through senderHolder; every other name
 * returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
