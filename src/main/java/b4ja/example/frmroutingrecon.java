/*
 * Shows driver sheets whose Processed column is 1 and lets the user review, export and process one
 * of them. _initialize must run first: it loads the layout, hooks the key handlers and sets up the
 * lines table, and the module-level data lives in fields. _refreshdata fills tblmain with up to
 * 200 sheets. A click on a sheet row stores its id in _csid, and _ccpopselected then fills the
 * header fields and button visibility before _poplines loads one table row per sheet line through
 * _addrow. Key releases in the lines table act on the cell last recorded by
 * _tbllines_selectedcellchanged: they print an invoice or link a receipt or return to a line,
 * writing straight to the database. The other buttons either write a stored PDF of the sheet to
 * the app folder and open it, or set the sheet's Processed column to 2.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.control.Label;

public class frmroutingrecon extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance: the first instance fills it through loadHtSubs,
     * and each later instance's ba reuses it without scanning the class again.
     */
    public static HashMap<String, Method> htSubs;
    
    /**
     * Creates the FxBA only once per instance, then asks for class_globals to run, by reflection
     * in shell mode and through raiseEvent2 otherwise. It must run before any field is touched,
     * because _class_globals is where the view wrappers and defaults are created.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmroutingrecon", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4ja.example.frmroutingrecon.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
/**
 * Index of the selected row in tblmain. It stays -1 until _tblmain_selectedrowchanged sees a real
 * selection, and while it is -1 _tblmain_mouseclicked returns without loading anything.
 */
public long _csindexshop = 0L;
/**
 * Fixed to tbldriversheets by _class_globals. It is concatenated into the _refreshdata query and
 * passed as the table to every _updaterecord2 call.
 */
public String _cstablename = "";
/**
 * Id of the loaded sheet, held as a string. Every PDF export, the process update, the driver
 * update, _ccpopselected and _poplines filter on it, so it is empty until a sheet row in tblmain
 * has been clicked.
 */
public String _csid = "";
public boolean _recinsert = false;
public String _csfindval = "";
public String _csnameshop = "";
/**
 * _growindex and _gcolindex hold the row and column of the last cell selected in tbllines.
 * _poplines resets both to -1 after every reload, so a key release in the table does nothing until
 * a cell is picked again.
 */
public int _growindex = 0;
public int _gcolindex = 0;
public Object _gcell = null;
/**
 * True between a CONTROL key press and its release in tbllines, which lets a later S press count
 * as Ctrl+S.
 */
public boolean _ctrlhooked = false;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
public anywheresoftware.b4j.objects.SplitPaneWrapper _thenode = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _content = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _f_date = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _drivername = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _truckname = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _reference = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbllines = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnprocess = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnrouting = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndriversheet = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnspecialitems = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndispach = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncollect = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnuuditreport = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlt = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnld = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlb = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Appends one 16-element row to tbllines. Elements 0 to 3 are customer name, type of sale, total
 * due and total due now. Elements 4, 6 and 7 are Label nodes holding the invoice reference,
 * receipt total and return total; because they are nodes, _tbllinesevent_event can change their
 * text in place and the table shows it without a reload. Element 5 is the invoice total, 8 and 9
 * the receipt and return numbers (null becomes ""), 10 the sales id, 11 to 14 empty strings, and
 * 15 the line id. The order must match the 16 columns set up in _initialize.
 */
public String  _addrow(String _id,String _customername,String _typeofsale,String _totaldue,String _totalduenow,String _invoiceref,String _invoicetotal,String _receiptnumber,String _returnnumber,String _receipttotal,String _returntotal,long _salesid) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lblinvoiceref = null;
anywheresoftware.b4j.objects.LabelWrapper _lblreceipttotal = null;
anywheresoftware.b4j.objects.LabelWrapper _lblreturntotal = null;
_lblinvoiceref = new anywheresoftware.b4j.objects.LabelWrapper();
_lblreceipttotal = new anywheresoftware.b4j.objects.LabelWrapper();
_lblreturntotal = new anywheresoftware.b4j.objects.LabelWrapper();
_lblinvoiceref.Initialize(ba,"");
_lblinvoiceref.setStyle("-fx-text-fill: Blue;");
_lblinvoiceref.setText(_invoiceref);
_lblinvoiceref.setTag((Object)(_tbllines.getItems().getSize()-1));
_lblreceipttotal.Initialize(ba,"");
_lblreceipttotal.setText(_receipttotal);
_lblreceipttotal.setTag((Object)(_tbllines.getItems().getSize()-1));
_lblreturntotal.Initialize(ba,"");
_lblreturntotal.setStyle("-fx-text-fill: Blue;");
_lblreturntotal.setText(_returntotal);
_lblreturntotal.setTag((Object)(_tbllines.getItems().getSize()-1));
 //hidden columns: 8 receipt number, 9 return number, 10 sales id, 15 line id
_tbllines.getItems().Add((Object)(new Object[]{(Object)(_customername),(Object)(_typeofsale),(Object)(_totaldue),(Object)(_totalduenow),(Object)(_lblinvoiceref.getObject()),(Object)(_invoicetotal),(Object)(_lblreceipttotal.getObject()),(Object)(_lblreturntotal.getObject()),(Object)(_functions._checknull(_receiptnumber,"")),(Object)(_functions._checknull(_returnnumber,"")),(Object)(_salesid),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(_id)}));
return "";
}
/**
 * Reads the CollectSheet blob of sheet _csid, writes it to PacklistCollect.pdf in the app folder
 * (append False, so an earlier copy is replaced) and opens it with the system viewer. If no sheet
 * row matches, nothing is written or shown. Any failure is only logged, with no dialog.
 */
public String  _btncollect_action() throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
byte[] _buffer = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _res = null;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_res = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
try {
_res = _main._sqdb.ExecQuery2("select CollectSheet as TheFile from tbldriversheets where id=?",__c.ArrayToList(new Object[]{_csid}));
if (_res.NextRow()) { 
_buffer = _res.GetBlob("TheFile");
_out.setObject((java.io.OutputStream)(__c.File.OpenOutput(__c.File.getDirApp(),"PacklistCollect.pdf",__c.False).getObject()));
_out.WriteBytes(_buffer,(int) (0),_buffer.length);
_out.Close();
_fx.ShowExternalDocument(BA.ObjectToString(__c.File.GetUri(__c.File.getDirApp(),"PacklistCollect.pdf")));
 };
_res.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3261226509",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * The date picking itself is left to _functions._selectdate, with the date field passed in.
 */
public String  _btndate_action() throws Exception{
_functions._selectdate(_f_date);
return "";
}
/**
 * Same export path as _btncollect_action, but reads the Packlist column and writes Packlist.pdf.
 */
public String  _btndispach_action() throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
byte[] _buffer = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _res = null;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_res = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
try {
_res = _main._sqdb.ExecQuery2("select Packlist as TheFile from tbldriversheets where id=?",__c.ArrayToList(new Object[]{_csid}));
if (_res.NextRow()) { 
_buffer = _res.GetBlob("TheFile");
_out.setObject((java.io.OutputStream)(__c.File.OpenOutput(__c.File.getDirApp(),"Packlist.pdf",__c.False).getObject()));
_out.WriteBytes(_buffer,(int) (0),_buffer.length);
_out.Close();
_fx.ShowExternalDocument(BA.ObjectToString(__c.File.GetUri(__c.File.getDirApp(),"Packlist.pdf")));
 };
_res.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3261292045",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Same export path as _btncollect_action, but reads the DriverSheet column and writes
 * DriverSheet.pdf.
 */
public String  _btndriversheet_action() throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
byte[] _buffer = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _res = null;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_res = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
try {
_res = _main._sqdb.ExecQuery2("select DriverSheet as TheFile from tbldriversheets where id=?",__c.ArrayToList(new Object[]{_csid}));
if (_res.NextRow()) { 
_buffer = _res.GetBlob("TheFile");
_out.setObject((java.io.OutputStream)(__c.File.OpenOutput(__c.File.getDirApp(),"DriverSheet.pdf",__c.False).getObject()));
_out.WriteBytes(_buffer,(int) (0),_buffer.length);
_out.Close();
_fx.ShowExternalDocument(BA.ObjectToString(__c.File.GetUri(__c.File.getDirApp(),"DriverSheet.pdf")));
 };
_res.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3261423117",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Asks for confirmation first, and nothing happens if the dialog's result converts to false. After
 * confirmation, the Processed column of sheet _csid is set to 2 inside a transaction. If that
 * throws, the transaction is rolled back and an error dialog is shown. _refreshdata runs either
 * way; it lists only Processed=1 rows, so a processed sheet drops out of tblmain and the detail
 * pane is hidden.
 */
public String  _btnprocess_action() throws Exception{
frmdialog _dlg = null;
int _cslineid = 0;
String _errwho = "";
boolean _ptrok = false;
Map _fields = null;
Map _where = null;
_dlg = new frmdialog();
_cslineid = 0;
_errwho = "";
_ptrok = __c.True;
// _main._lt._dot is applied to the title and message only, not to the text of the error dialogs
// below.
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Confirm Process"),_main._lt._dot("Are you sure you want to Process this Routing Recon?"),"l");
if (BA.ObjectToBoolean(_dlg._show())) { 
try {
if (_ptrok) { 
// TransactionSuccessful commits the update; the catch block's Rollback ends the transaction when
// the update throws.
_main._sqdb.BeginTransaction();
_fields = new Map();
_fields.Initialize();
_fields.Put((Object)("Processed"),(Object)(2));
_where = new Map();
_where.Initialize();
_where.Put((Object)("id"),(Object)(_csid));
_dbutils._updaterecord2(_cstablename,_fields,_where);
_main._sqdb.TransactionSuccessful();
 }else {
_dlg._initialize(ba,_main._mainform,"Error",_errwho,"");
_dlg._show();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
_main._sqdb.Rollback();
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_dlg._show();
 };
_refreshdata();
 };
return "";
}
/**
 * Same export path as _btncollect_action, but reads the Routsheet column and writes Routing.pdf.
 */
public String  _btnrouting_action() throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
byte[] _buffer = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _res = null;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_res = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
try {
_res = _main._sqdb.ExecQuery2("select Routsheet as TheFile from tbldriversheets where id=?",__c.ArrayToList(new Object[]{_csid}));
if (_res.NextRow()) { 
_buffer = _res.GetBlob("TheFile");
_out.setObject((java.io.OutputStream)(__c.File.OpenOutput(__c.File.getDirApp(),"Routing.pdf",__c.False).getObject()));
_out.WriteBytes(_buffer,(int) (0),_buffer.length);
_out.Close();
_fx.ShowExternalDocument(BA.ObjectToString(__c.File.GetUri(__c.File.getDirApp(),"Routing.pdf")));
 };
_res.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3261488653",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Called by the Ctrl+S shortcut in _tbllinesevent_event, but only while btnsave is visible.
 */
public String  _btnsave_action() throws Exception{
return "";
}
/**
 * Same export path as _btncollect_action, but reads the SpecialPackList column and writes
 * SpecialPackList.pdf.
 */
public String  _btnspecialitems_action() throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
byte[] _buffer = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _res = null;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_res = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
try {
_res = _main._sqdb.ExecQuery2("select SpecialPackList as TheFile from tbldriversheets where id=?",__c.ArrayToList(new Object[]{_csid}));
if (_res.NextRow()) { 
_buffer = _res.GetBlob("TheFile");
_out.setObject((java.io.OutputStream)(__c.File.OpenOutput(__c.File.getDirApp(),"SpecialPackList.pdf",__c.False).getObject()));
_out.WriteBytes(_buffer,(int) (0),_buffer.length);
_out.Close();
_fx.ShowExternalDocument(BA.ObjectToString(__c.File.GetUri(__c.File.getDirApp(),"SpecialPackList.pdf")));
 };
_res.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3261357581",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Same export path as _btncollect_action, but reads the AuditReport column and writes
 * AuditReport.pdf.
 */
public String  _btnuuditreport_action() throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
byte[] _buffer = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _res = null;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_res = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
try {
_res = _main._sqdb.ExecQuery2("select AuditReport as TheFile from tbldriversheets where id=?",__c.ArrayToList(new Object[]{_csid}));
if (_res.NextRow()) { 
_buffer = _res.GetBlob("TheFile");
_out.setObject((java.io.OutputStream)(__c.File.OpenOutput(__c.File.getDirApp(),"AuditReport.pdf",__c.False).getObject()));
_out.WriteBytes(_buffer,(int) (0),_buffer.length);
_out.Close();
_fx.ShowExternalDocument(BA.ObjectToString(__c.File.GetUri(__c.File.getDirApp(),"AuditReport.pdf")));
 };
_res.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3261554189",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Loads the header of sheet _csid: it blanks the fields, reads the sheet row, looks up the
 * driver's Code in cldrivers and the truck's Descriptions in tbldelvehicles by their ids, and
 * decides which of Save and Process to show. _poplines runs after the try block, so the lines
 * table is refilled even when the header query fails. If no sheet row matches, the fields stay
 * blank and the buttons keep their earlier visibility.
 */
public String  _ccpopselected() throws Exception{
SQL.ResultSetWrapper _res = null;
List _params = null;
_res = new SQL.ResultSetWrapper();
_params = new List();
_cleardata();
_thenode.setVisible(__c.True);
_params.Initialize();
_params.Add((Object)(_csid));
try {
_tbllines.getItems().Clear();
_res = _main._sqdb.ExecQuery2("SELECT\n"+
"  tbldriversheets.id,\n"+
"  tbldriversheets.F_Date,\n"+
"  tbldriversheets.Reference,\n"+
"  tbldriversheets.TruckID,\n"+
"  tbldriversheets.driverid,\n"+
"  tbldriversheets.userid,\n"+
"  tbldriversheets.shopid\n"+
"FROM tbldriversheets\n"+
"WHERE tbldriversheets.id = ?",_params);
while (_res.NextRow()) {
_btnsave.setEnabled(__c.True);
_f_date.setText(_res.GetString("F_Date"));
_reference.setText(_res.GetString("Reference"));
_drivername.setText(_main._sqdb.ExecQuerySingleResult2("select Code from cldrivers where id=?",__c.ArrayToList(new Object[]{_res.GetString("driverid")})));
_truckname.setText(_main._sqdb.ExecQuerySingleResult2("select Descriptions from tbldelvehicles where id=?",__c.ArrayToList(new Object[]{_res.GetString("TruckID")})));
 //the edit and process rights depend on whether the sheet belongs to the user, the shop or the group
_btnsave.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
if ((_res.GetString("userid")).equals(BA.NumberToString(_main._csuserid))) { 
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);
 };
if ((_main._sec._reprocess.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnprocess.setVisible(__c.True);
 };
 }else if((_res.GetString("shopid")).equals(BA.NumberToString(_main._csshopid))) { 
if ((_main._sec._reedit.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);
 };
if ((_main._sec._reprocess.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_btnprocess.setVisible(__c.True);
 };
 }else {
if ((_main._sec._reedit.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);
 };
if ((_main._sec._reprocess.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_btnprocess.setVisible(__c.True);
 };
 };
 }
;
// The detail pane is made visible again after the loop, so it is shown even when no sheet row
// matched.
_res.Close();
_thenode.setVisible(__c.True);
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3260767798",BA.ObjectToString(__c.LastException(ba)),0);
 };
_poplines();
return "";
}
/**
 * Sets the defaults that innerInitialize relies on. _csindexshop starts at -1 so clicks in tblmain
 * are ignored until a row is selected, and _cstablename is fixed here. The wrappers are created
 * empty, with no JavaFX node behind them until _initialize loads the layout.
 */
public String  _class_globals() throws Exception{
_fx = new JFX();
_pnl = new PaneWrapper.ConcretePaneWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
_csindexshop = (long) (-1);
_cstablename = "tbldriversheets";
_csid = "";
_recinsert = __c.False;
_csfindval = "";
_csnameshop = "";
_growindex = 0;
_gcolindex = 0;
_gcell = new Object();
_ctrlhooked = __c.False;
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_tblmain = new anywheresoftware.b4j.objects.TableViewWrapper();
_thenode = new anywheresoftware.b4j.objects.SplitPaneWrapper();
_content = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_f_date = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_drivername = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_truckname = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_reference = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tbllines = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnprocess = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnrouting = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndriversheet = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnspecialitems = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndispach = new anywheresoftware.b4j.objects.ButtonWrapper();
_btncollect = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnuuditreport = new anywheresoftware.b4j.objects.ButtonWrapper();
_pnlt = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnld = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnlb = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
return "";
}
/**
 * Blanks only the four header text fields; both tables and the button states are left as they are.
 */
public String  _cleardata() throws Exception{
_reference.setText(BA.ObjectToString(""));
_f_date.setText(BA.ObjectToString(""));
_drivername.setText(BA.ObjectToString(""));
_truckname.setText(BA.ObjectToString(""));
return "";
}
/**
 * Only logs the old and new values, formatted as dates; nothing is stored.
 */
public String  _datefield_datechanged(long _oldmillis,long _newmillis) throws Exception{
__c.LogImpl("3260571137","Date changed from "+DateTime.Date(_oldmillis)+" to "+DateTime.Date(_newmillis),0);
return "";
}
/**
 * Runs _dosublang on the pnld, pnlt and pnlb panes. Text in other panes, and the table column
 * headers, is handled elsewhere.
 */
public String  _dolang() throws Exception{
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnld.getObject()))));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlt.getObject()))));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlb.getObject()))));
return "";
}
/**
 * Walks every node returned by GetAllViewsRecursive. Nested panes are passed back into this
 * method. Button and label texts are replaced with the result of _main._lt._dot applied to their
 * current text. Pane, Button and Label are separate JavaFX classes, so each node matches at most
 * one of the three tests.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _apane) throws Exception{
BA.IterableList _allviews = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
anywheresoftware.b4j.objects.ButtonWrapper _btlang = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _node = null;
int _i = 0;
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_btlang = new anywheresoftware.b4j.objects.ButtonWrapper();
_node = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_allviews = _apane.GetAllViewsRecursive();
{
final int step = 1;
final int limit = (int) (_allviews.getSize()-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_node = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_node = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_allviews.Get(_i))));
if (_node.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_node.getObject()))));
 };
if (_node.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_btlang.setObject((javafx.scene.control.Button)(_node.getObject()));
_btlang.setText(BA.ObjectToString(_main._lt._dot(_btlang.getText())));
 };
if (_node.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_lbl.setObject((javafx.scene.control.Label)(_node.getObject()));
 //labels tagged "s" keep their text
if ((_lbl.getTag()).equals((Object)("s")) == false) { 
_lbl.setText(BA.ObjectToString(_main._lt._dot(_lbl.getText())));};
 };
 }
};
return "";
}
/**
 * Key handler for the driver field, hooked in _initialize under the prefix DriverName. The event
 * code and type are read through reflection; the getCharacter and getText results are discarded.
 * Only a BACK_QUOTE release does anything, and KEY_PRESSED matches no case. It opens a lookup on
 * clDrivers, and if a non-empty id comes back it is written to the sheet's driverid column.
 * _ccpopselected then reloads the header and lines whether or not a driver was chosen.
 */
public String  _drivername_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
frmlookup _dd = null;
List _selectfield = null;
List _selectwidth = null;
String _ddi = "";
String _keycodee = "";
String _eventtype = "";
Map _fields = null;
Map _where = null;
Reflection _refl = null;
try {
_refl = new Reflection();
_refl.Target = _event.getObject();
_refl.RunMethod("getCharacter");
_keycodee = BA.ObjectToString(_refl.RunMethod("getCode"));
_refl.RunMethod("getText");
_eventtype = BA.ObjectToString(_refl.RunMethod("getEventType"));
// KeyEvent.ANY also delivers KEY_TYPED events; they fall outside both cases and are ignored.
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycodee)) {
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_keycodee,"BACK_QUOTE")) {
case 0: {
 //pick a driver from the lookup and store it on the sheet
_dd = new frmlookup();
_selectfield = new List();
_selectfield.Initialize();
_selectfield.Add((Object)("id"));
_selectfield.Add((Object)("Code"));
_selectwidth = new List();
_selectwidth.Initialize();
_selectwidth.Add((Object)(0));
_selectwidth.Add((Object)(350));
_dd._initialize(ba,_main._mainform,"Drivers","clDrivers",_selectfield,"Code",(long) (1),(long) (0),"",__c.True,_selectwidth,"non",__c.True);
_ddi = BA.ObjectToString(_dd._show());
// An empty result from _show leaves the sheet unchanged. A failed update is only logged, and the
// reload below still runs.
if ((_ddi).equals("") == false) { 
try {
_fields = new Map();
_fields.Initialize();
_fields.Put((Object)("driverid"),(Object)(_ddi));
_where = new Map();
_where.Initialize();
_where.Put((Object)("id"),(Object)(_csid));
_dbutils._updaterecord2(_cstablename,_fields,_where);
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3260309033",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
_ccpopselected();
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3260309041",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Call order matters: innerInitialize creates the wrappers, LoadLayout puts nodes behind them, and
 * only then can the key handlers and column settings be applied to those nodes. _dolang runs last,
 * so it sees the loaded labels and buttons.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
Reflection _refl = null;
List _mywidth = null;
List _mylabel = null;
int _i = 0;
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmRoutingRecon");
_recinsert = __c.False;
 //key events of the lines table, the panel and the driver field
_refl = new Reflection();
_refl.Target = _tbllines.getObject();
_refl.AddEventHandler(ba,"tblLinesEvent","javafx.scene.input.KeyEvent.ANY");
_refl = new Reflection();
_refl.Target = _pnl.getObject();
_refl.AddEventHandler(ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
_refl = new Reflection();
_refl.Target = _drivername.getObject();
_refl.AddEventHandler(ba,"DriverName","javafx.scene.input.KeyEvent.ANY");
// Full access changes nothing, add/modify access hides Process, and read-only access or any other
// value hides both Save and Process. _ccpopselected overrides these choices again once a sheet is
// loaded.
switch (BA.switchObjectToInt(_main._sec._bo_salesorders_form,"Full Access (Add, Modify, Delete and Process)","Add Modify Only","Read Only Access")) {
case 0: {
 break; }
case 1: {
_btnprocess.setVisible(__c.False);
 break; }
case 2: {
_btnsave.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
 break; }
default: {
_btnsave.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
 break; }
}
;
// Sixteen widths and sixteen labels, one per element of the row arrays built in _addrow. Entries 8
// to 15 have width 0, so those columns are hidden, including the "id" column that holds the line
// id.
_mywidth = new List();
_mylabel = new List();
_i = 0;
_mywidth.Initialize();
_mywidth.Add((Object)(200));
_mywidth.Add((Object)(60));
_mywidth.Add((Object)(70));
_mywidth.Add((Object)(80));
_mywidth.Add((Object)(110));
_mywidth.Add((Object)(70));
_mywidth.Add((Object)(110));
_mywidth.Add((Object)(110));
_mywidth.Add((Object)(0));
_mywidth.Add((Object)(0));
_mywidth.Add((Object)(0));
_mywidth.Add((Object)(0));
_mywidth.Add((Object)(0));
_mywidth.Add((Object)(0));
_mywidth.Add((Object)(0));
_mywidth.Add((Object)(0));
_mylabel.Initialize();
_mylabel.Add((Object)(_main._lt._dot("Customer")));
_mylabel.Add((Object)(_main._lt._dot("C/A")));
_mylabel.Add((Object)(_main._lt._dot("Due")));
_mylabel.Add((Object)(_main._lt._dot("Today")));
_mylabel.Add((Object)(_main._lt._dot("Invoice No")));
_mylabel.Add((Object)(_main._lt._dot("Invoice")));
_mylabel.Add((Object)(_main._lt._dot("Cash In")));
_mylabel.Add((Object)(_main._lt._dot("Return")));
_mylabel.Add((Object)(""));
_mylabel.Add((Object)(""));
_mylabel.Add((Object)(""));
_mylabel.Add((Object)(""));
_mylabel.Add((Object)(""));
_mylabel.Add((Object)(""));
_mylabel.Add((Object)(""));
_mylabel.Add((Object)("id"));
_tbllines.SetColumns(_mylabel);
 //columns with width 0 are hidden
{
final int step = 1;
final int limit = (int) (_mywidth.getSize()-1);
// Every column is made unsortable, and a width of 0 also hides the column. For example, index 8
// has width 0 and is hidden, while index 4 with width 110 is shown.
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_tbllines.SetColumnWidth(_i,BA.ObjectToNumber(_mywidth.Get(_i)));
_tbllines.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_mywidth.Get(_i))) { 
_tbllines.SetColumnVisible(_i,__c.False);
 }else {
_tbllines.SetColumnVisible(_i,__c.True);
 };
 }
};
_dolang();
return "";
}
/**
 * Reached through callSub as PNL_RESIZE, and keeps pnlmain at the same size as pnl.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Refills tbllines with the lines of sheet _csid. It joins the lines to tblrouting and tblsales
 * and orders them by DelSequence, so rows appear in delivery order. Resetting _growindex and
 * _gcolindex to -1 first stops a key release from acting on a cell in the old rows.
 */
public String  _poplines() throws Exception{
SQL.ResultSetWrapper _res = null;
List _params = null;
_growindex = (int) (-1);
_gcolindex = (int) (-1);
_res = new SQL.ResultSetWrapper();
_params = new List();
_params.Initialize();
_params.Add((Object)(_csid));
try {
_tbllines.getItems().Clear();
_res = _main._sqdb.ExecQuery2("SELECT tbldriversheetslines.id, tblsales.CustomerName, tblsales.TypeOfSale, tbldriversheetslines.TotalDue, tbldriversheetslines.TotalDueNow,RecieptTotal,ReturnTotal, tblsales.Reference, tbldriversheetslines.InvoiceTotal, tbldriversheetslines.RecieptNumber, tbldriversheetslines.ReturnNumber, tblrouting.DelSequence,tblrouting.salesID FROM (tbldriversheetslines INNER JOIN tblrouting ON tbldriversheetslines.AssignedID = tblrouting.id) INNER JOIN tblsales ON tblrouting.salesID = tblsales.id WHERE (((tbldriversheetslines.drivertripsid)=?)) ORDER BY tblrouting.DelSequence;",_params);
while (_res.NextRow()) {
// SalesID is parsed as a double and then cast, so "12" becomes 12.0 and then 12. A null SalesID
// throws in parseDouble; the catch then logs it, and the rows added before it remain in the table.
_addrow(_res.GetString("id"),_res.GetString("CustomerName"),_res.GetString("TypeOfSale"),_res.GetString("TotalDue"),_res.GetString("TotalDueNow"),_res.GetString("Reference"),_res.GetString("InvoiceTotal"),_res.GetString("RecieptNumber"),_res.GetString("ReturnNumber"),_res.GetString("RecieptTotal"),_res.GetString("ReturnTotal"),(long)(Double.parseDouble(_res.GetString("SalesID"))));
 }
;
_res.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3260833299",BA.ObjectToString(__c.LastException(ba)),0);
 };
// Single-cell selection is turned on so that _tbllines_selectedcellchanged reports a column as
// well as a row.
_tbllines.setSingleCellSelection(__c.True);
return "";
}
/**
 * Resets the form to its list state. It hides the detail pane, empties the lines, and reloads
 * tblmain with at most 200 sheets where Processed=1, newest Reference first. Afterwards Save is
 * disabled and the header fields are blanked; _csid keeps its last value.
 */
public String  _refreshdata() throws Exception{
List _mywidth = null;
List _mylabel = null;
SQL.ResultSetWrapper _res = null;
int _i = 0;
Object[] _t1 = null;
_thenode.setVisible(__c.False);
_tbllines.getItems().Clear();
_mywidth = new List();
_mylabel = new List();
_i = 0;
_mywidth.Initialize();
// Three widths, one per selected column: 0 hides the id column, and 120 and 156 are used for
// Reference and F_Date.
_mywidth.Add((Object)(0));
_mywidth.Add((Object)(120));
_mywidth.Add((Object)(156));
try {
_res = new SQL.ResultSetWrapper();
_tblmain.getItems().Clear();
_res = _main._sqdb.ExecQuery("Select id,Reference,F_Date from "+_cstablename+" where Processed=1 order by Reference desc limit 200 ");
_mylabel.Initialize();
{
final int step = 1;
final int limit = (int) (_res.getColumnCount()-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
// Column headers come from the query's own column names, each passed through _main._lt._dot.
_mylabel.Add((Object)(_main._lt._dot(_res.GetColumnName(_i))));
 }
};
_tblmain.SetColumns(_mylabel);
{
final int step = 1;
final int limit = (int) (_mywidth.getSize()-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_tblmain.SetColumnWidth(_i,BA.ObjectToNumber(_mywidth.Get(_i)));
if (0==BA.ObjectToNumber(_mywidth.Get(_i))) { 
_tblmain.SetColumnVisible(_i,__c.False);
 }else {
_tblmain.SetColumnVisible(_i,__c.True);
 };
 }
};
while (_res.NextRow()) {
// Each row array is sized to the column count, which is 3 for this query, so the placeholders are
// all overwritten by id, Reference and the date at index 2.
_t1 = new Object[_res.getColumnCount()];
{
int len = _t1.length;
for (int k = 0;k < len;k++) {
_t1[k] = new Object();
}
}
;
_t1[(int) (0)] = (Object)(_res.GetString("id"));
_t1[(int) (1)] = (Object)(_res.GetString("Reference"));
_t1[(int) (2)] = (Object)(_res.GetString2((int) (2)));
_tblmain.getItems().Add((Object)(_t1));
 }
;
_res.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3260440096",BA.ObjectToString(__c.LastException(ba)),0);
 };
_btnsave.setEnabled(__c.False);
_cleardata();
return "";
}
/**
 * Records the last selected cell for _tbllinesevent_event. _limitmet is set here but not read
 * anywhere in this method.
 */
public String  _tbllines_selectedcellchanged(int _row,int _column,Object _cell) throws Exception{
boolean _limitmet = false;
_limitmet = __c.False;
if (_growindex!=_row) { 
_limitmet = __c.True;};
_growindex = _row;
_gcolindex = _column;
_gcell = _cell;
return "";
}
/**
 * Key handler for the lines table. On KEY_PRESSED it tracks CONTROL and runs Save on Ctrl+S, but
 * only while the button is visible. On KEY_RELEASED, CONTROL clears the flag, and DELETE,
 * SUBTRACT, INSERT and ADD do nothing. BACK_QUOTE acts on the column last recorded by
 * _tbllines_selectedcellchanged. _gcolindex holds a single value, so at most one of the column 4,
 * 6 and 7 branches runs, and with -1 none runs. For example, selecting row 2, column 6 and then
 * releasing the back-quote key links a receipt to the line whose id is element 15 of row 2.
 */
public String  _tbllinesevent_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _refl = null;
String _keycodee = "";
String _eventtype = "";
String _rpttyp = "";
long _lineid = 0L;
Object[] _t1 = null;
Map _printerparams = null;
LabelWrapper _celllabel = null;
String _myref = "";
List _params = null;
SQL.ResultSetWrapper _res = null;
String _sql = "";
String _finaltimestamp = "";
frmlookup _dd = null;
List _selectfield = null;
List _selectwidth = null;
String _selectedid = "";
try {
_refl = new Reflection();
_refl.Target = _event.getObject();
_refl.RunMethod("getCharacter");
_keycodee = BA.ObjectToString(_refl.RunMethod("getCode"));
_refl.RunMethod("getText");
_eventtype = BA.ObjectToString(_refl.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycodee,"CONTROL","S")) {
case 0: {
_ctrlhooked = __c.True;
 break; }
case 1: {
if (_ctrlhooked && _btnsave.getVisible()) { 
_btnsave_action();};
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_keycodee,"DELETE","SUBTRACT","INSERT","ADD","CONTROL","BACK_QUOTE")) {
case 0: {
 break; }
case 1: {
 break; }
case 2: {
 break; }
case 3: {
 break; }
case 4: {
_ctrlhooked = __c.False;
 break; }
case 5: {
 //print the invoice of the selected line
if (_gcolindex==4) { 
_t1 = (Object[])(_tbllines.getItems().Get(_growindex));
_celllabel = new LabelWrapper();
_celllabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_t1[(int) (4)]));
_rpttyp = "";
_myref = _celllabel.getText();
_printerparams = new Map();
_printerparams.Initialize();
try {
_res = new SQL.ResultSetWrapper();
_params = new List();
_params.Initialize();
_params.Add((Object)(_myref));
_res = _main._sqdb.ExecQuery2("select * from tblsales where Reference like ?",_params);
if (_res.NextRow()) { 
_printerparams.Put((Object)("RefId"),(Object)(_celllabel.getText()));
if ((_res.GetString("Customer")).equals(BA.NumberToString(0))) { 
_rpttyp = _main._cssalesinvoicename+"Cash";
 }else {
_rpttyp = _main._cssalesinvoicename;
 };
 }else {
_printerparams.Put((Object)("RefId"),(Object)(_myref));
_rpttyp = _main._cssalesinvoicename;
 };
_res.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
_printerparams.Put((Object)("RefId"),(Object)(_myref));
_rpttyp = _main._cssalesinvoicename;
 };
try {
// AccountsPer is passed as the "interest" parameter. A value that parseDouble cannot read, such as
// null or non-numeric text, drops into the catch and becomes 0.
_printerparams.Put((Object)("interest"),(Object)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select AccountsPer from tblversion"))));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_printerparams.Put((Object)("interest"),(Object)(0));
 };
_finaltimestamp = BA.ObjectToString(_functions._gettodaysdate());
// Strips -, ., space and :, so a value like "ab-cd ef:gh" becomes "abcdefgh". The result is passed
// to _printreport as its fourth argument, after the parameter map.
_finaltimestamp = _finaltimestamp.replace("-","").replace(".","").replace(" ","").replace(":","");
_functions._printreport(_rpttyp,__c.True,_printerparams,_finaltimestamp,"PDF");
 };
 //link a customer receipt to the line
if (_gcolindex==6) { 
_t1 = (Object[])(_tbllines.getItems().Get(_growindex));
_lineid = BA.ObjectToLongNumber(_t1[(int) (15)]);
_dd = new frmlookup();
_selectfield = new List();
_selectwidth = new List();
_selectfield.Initialize();
_selectfield.Add((Object)("id"));
_selectfield.Add((Object)("Reference"));
_selectfield.Add((Object)("Date"));
_selectfield.Add((Object)("Amount"));
_selectwidth.Initialize();
_selectwidth.Add((Object)(0));
_selectwidth.Add((Object)(350));
_selectwidth.Add((Object)(70));
_selectwidth.Add((Object)(70));
_selectedid = BA.ObjectToString(_t1[(int) (8)]);
_dd._initialize(ba,_main._mainform,"Customer Cash In's","SELECT tblreceipts.id, tblreceipts.Reference ,tblreceipts.F_Date, tblreceipts.AmountPaid FROM (tbldriversheetslines INNER JOIN tblsales ON tbldriversheetslines.salesinvoiceID = tblsales.id) INNER JOIN tblreceipts ON tblsales.Customer = tblreceipts.Account WHERE (((tblreceipts.LinkedToDriver)=0) And ((tbldriversheetslines.id)= "+BA.NumberToString(_lineid)+") And ((tblreceipts.TypeOfTrans)='Customer'))",_selectfield,"F_Date",(long) (1),(long) (0),"",__c.False,_selectwidth,"desc",__c.False);
_selectedid = BA.ObjectToString(_dd._show());
_params = new List();
_params.Initialize();
_params.Add(_t1[(int) (8)]);
_main._sqdb.ExecNonQuery2("update tblreceipts set LinkedToDriver=0 where Reference=?",_params);
if ((_selectedid).equals("") == false) { 
_celllabel = new LabelWrapper();
_celllabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_t1[(int) (6)]));
_res = new SQL.ResultSetWrapper();
_res = _main._sqdb.ExecQuery2("select Reference,AmountPaid from tblreceipts where id=?",__c.ArrayToList(new Object[]{_selectedid}));
if (_res.NextRow()) { 
// If reading the receipt fields throws, the row falls back to an empty reference and an amount of
// 0, and these values are what the update below writes to the line.
try {
_celllabel.setText(_res.GetString("AmountPaid"));
_t1[(int) (8)] = (Object)(_res.GetString("Reference"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_t1[(int) (8)] = (Object)("");
_celllabel.setText(BA.NumberToString(0));
 };
 };
_res.Close();
_params.Clear();
_params.Add(_t1[(int) (8)]);
_params.Add((Object)(_celllabel.getText()));
_main._sqdb.ExecNonQuery2("update tbldriversheetslines set RecieptNumber=?,RecieptTotal=? where id="+BA.NumberToString(_lineid),_params);
_main._sqdb.ExecNonQuery2("update tblreceipts set LinkedToDriver=1 where id=?",__c.ArrayToList(new Object[]{_selectedid}));
 }else {
_celllabel = new LabelWrapper();
_celllabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_t1[(int) (6)]));
_celllabel.setText(BA.ObjectToString(""));
_t1[(int) (8)] = (Object)("");
_params.Clear();
_params.Add((Object)(""));
_params.Add((Object)(0));
_main._sqdb.ExecNonQuery2("update tbldriversheetslines set RecieptNumber=?,RecieptTotal=? where id="+BA.NumberToString(_lineid),_params);
 };
 };
 //link a customer return to the line
if (_gcolindex==7) { 
_t1 = (Object[])(_tbllines.getItems().Get(_growindex));
_lineid = BA.ObjectToLongNumber(_t1[(int) (15)]);
_dd = new frmlookup();
_selectfield = new List();
_selectwidth = new List();
_selectfield.Initialize();
_selectfield.Add((Object)("id"));
_selectfield.Add((Object)("Reference"));
_selectfield.Add((Object)("Date"));
_selectfield.Add((Object)("Amount"));
_selectwidth.Initialize();
_selectwidth.Add((Object)(0));
_selectwidth.Add((Object)(350));
_selectwidth.Add((Object)(70));
_selectwidth.Add((Object)(70));
_celllabel = new LabelWrapper();
_celllabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_t1[(int) (7)]));
_sql = "SELECT tblsalesreturned.id, tblsalesreturned.F_Date, tblsalesreturned.Reference,sum( clcustomertransactions.CRAmount) as Tot, tblsalesreturned.LinkedToDriver, tbldriversheetslines.id FROM clcustomertransactions INNER JOIN (tblsalesreturned INNER JOIN (tbldriversheetslines INNER JOIN tblsales ON tbldriversheetslines.salesinvoiceID = tblsales.id) ON tblsalesreturned.Customer = tblsales.Customer) ON (clcustomertransactions.SourceDocRef = tblsalesreturned.Reference) And (clcustomertransactions.AccountCode = tblsalesreturned.Customer) WHERE (((tblsalesreturned.LinkedToDriver)=0) And ((tbldriversheetslines.id)= "+BA.NumberToString(_lineid)+"))";
_dd._initialize(ba,_main._mainform,"Customer Returns",_sql,_selectfield,"F_Date",(long) (1),(long) (0),"",__c.False,_selectwidth,"desc",__c.False);
_selectedid = BA.ObjectToString(_dd._show());
_params = new List();
_params.Initialize();
_params.Add(_t1[(int) (9)]);
// Releasing the return named in element 9 before reading the choice means an empty selection
// leaves the line with no return, and the update below clears it to "" and 0.
_main._sqdb.ExecNonQuery2("update tblsalesreturned set LinkedToDriver=0 where Reference=?",_params);
if ((_selectedid).equals("") == false) { 
_t1[(int) (9)] = (Object)(_main._sqdb.ExecQuerySingleResult2("select Reference from tblsalesreturned where id=?",__c.ArrayToList(new Object[]{_selectedid})));
_celllabel.setText(_main._sqdb.ExecQuerySingleResult2("SELECT sum( clcustomertransactions.CRAmount) as Tot FROM clcustomertransactions INNER JOIN tblsalesreturned oN (clcustomertransactions.SourceDocRef = tblsalesreturned.Reference) And  (clcustomertransactions.AccountCode = tblsalesreturned.Customer) WHERE tblsalesreturned.id=?",__c.ArrayToList(new Object[]{_selectedid})));
_params.Clear();
_params.Add(_t1[(int) (9)]);
_params.Add((Object)(_celllabel.getText()));
_main._sqdb.ExecNonQuery2("update tbldriversheetslines set ReturnNumber=?,ReturnTotal=? where id="+BA.NumberToString(_lineid),_params);
_main._sqdb.ExecNonQuery2("update tblsalesreturned set LinkedToDriver=1 where id=?",__c.ArrayToList(new Object[]{_selectedid}));
 }else {
_celllabel.setText(BA.ObjectToString(""));
_params.Clear();
_params.Add((Object)(""));
_params.Add((Object)(0));
_main._sqdb.ExecNonQuery2("update tbldriversheetslines set ReturnNumber=?,ReturnTotal=? where id="+BA.NumberToString(_lineid),_params);
 };
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3260374735",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Loads the clicked sheet, but only after _tblmain_selectedrowchanged has stored a row index. Row
 * element 0 is the sheet id and element 1 its Reference; they go to _csid and _csnameshop before
 * _ccpopselected loads the detail. Any exception here is logged and nothing is loaded.
 */
public String  _tblmain_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception{
Object[] _selectedrowvalues = null;
String _t1 = "";
try {
if (_csindexshop==-1) { 
if (true) return "";};
_selectedrowvalues = _tblmain.getSelectedRowValues();
_t1 = BA.ObjectToString(_selectedrowvalues[(int) (1)]);
_csnameshop = _t1;
_csid = BA.ObjectToString(_selectedrowvalues[(int) (0)]);
_ccpopselected();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3260702222",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * The index is stored only while a row is selected, so deselecting keeps the previous index and
 * later clicks are still accepted.
 */
public String  _tblmain_selectedrowchanged(long _index,Object[] _data) throws Exception{
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _index;};
return "";
}

/**
 * Only PNL_RESIZE is dispatched here; its two arguments arrive as Number and are converted to
 * double. Any other sub name returns SubNotFound. The sender is stored first so the called sub can
 * read it.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE")) {
return _pnl_resize(((Number) args[0]).doubleValue(),((Number) args[1]).doubleValue());
}
return BA.SubDelegator.SubNotFound;
}
}
