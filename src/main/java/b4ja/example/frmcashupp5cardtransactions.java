/*
 * Runs one page of the cash-up wizard that lists the current user's processed card receipts and
 * card payments in two tables and lets the user edit each row's note and reconciled flag.
 * _initialize loads the layout and takes the cash-up id from _main._fm_cashup, and _refreshdata
 * fills the date, teller and both tables through _popins and _popouts. The close, next and
 * previous buttons all call _updatesale first, which writes every row's note and flag back and
 * then records stage 5 on the cash-up row. Both fill methods and _updatesale rely on the same
 * seven-column row layout.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import b4j.example.dateutils;
import b4j.example.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.control.CheckBox;
import javafx.scene.control.TextField;

public class frmcashupp5cardtransactions extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table is loaded by the first instance and then reused by every
     * later instance.
     */
    public static HashMap<String, Method> htSubs;
	/**
	 * Creates the FxBA only on the first call, then runs _class_globals. In shell mode it is
	 * called by reflection, otherwise through the class_globals event.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmcashupp5cardtransactions", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
			
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", frmcashupp5cardtransactions.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public JFX _fx = null;
public PaneWrapper.ConcretePaneWrapper _pnl = null;
public String _currentfocus = "";
public String _cstablename = "";
public String _csid = "";
public long _theid = 0L;
public TextInputControlWrapper.TextFieldWrapper _thetextbox = null;
public ButtonWrapper _btnclose = null;
public LabelWrapper _tellername = null;
public LabelWrapper _f_date = null;
public ButtonWrapper _btnprevious = null;
public ButtonWrapper _btnnext = null;
public TableViewWrapper _tblin = null;
public ButtonWrapper _btncashin = null;
public ButtonWrapper _btncardin = null;
public ButtonWrapper _btncashout = null;
public ButtonWrapper _btncardout = null;
public TableViewWrapper _tblout = null;
public LabelWrapper _totin = null;
public LabelWrapper _totout = null;
public dateutils _dateutils = null;
public httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Saves the table edits before the parent cash-up form reloads its data, so the reload reads the
 * updated rows.
 */
public String  _btnclose_action() throws Exception{
_updatesale();
_main._fm_cashup._refreshdata();
return "";
}
/**
 * Saves first, then asks the parent form to show page 6; _btnprevious_action does the same for
 * page 4.
 */
public String  _btnnext_action() throws Exception{
_updatesale();
_main._fm_cashup._gotopage((long) (6));
return "";
}
public String  _btnprevious_action() throws Exception{
_updatesale();
_main._fm_cashup._gotopage((long) (4));
return "";
}
public String  _class_globals() throws Exception{
_fx = new JFX();
_pnl = new PaneWrapper.ConcretePaneWrapper();
_currentfocus = "";
_cstablename = "tblcashups";
_csid = "";
_theid = 0L;
_thetextbox = new TextInputControlWrapper.TextFieldWrapper();
_btnclose = new ButtonWrapper();
_tellername = new LabelWrapper();
_f_date = new LabelWrapper();
_btnprevious = new ButtonWrapper();
_btnnext = new ButtonWrapper();
_tblin = new TableViewWrapper();
_btncashin = new ButtonWrapper();
_btncardin = new ButtonWrapper();
_btncashout = new ButtonWrapper();
_btncardout = new ButtonWrapper();
_tblout = new TableViewWrapper();
_totin = new LabelWrapper();
_totout = new LabelWrapper();
return "";
}
/**
 * innerInitialize must run before _pnl is used, because _class_globals is what creates the panel
 * instance.
 */
public String  _initialize(BA _ba,Form _parentform) throws Exception{
innerInitialize(_ba);
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmCashupP5CardTransactions");
// _refreshdata later overwrites this with the id of the open cash-up row it reads.
_csid = BA.NumberToString(_main._fm_cashup._csid);
return "";
}
/**
 * Refills _tblin and the _totin total from tblreceipts. It is not filtered by cash-up id, only by
 * user, payment method "Card", processed='1' and a ReconState of null, '0' or '1'.
 */
public String  _popins() throws Exception{
int _i = 0;
double _ttal = 0;
String _sql1 = "";
List _params = null;
List _colwidth = null;
List _tblscol = null;
SQL.ResultSetWrapper _rs = null;
TextInputControlWrapper.TextFieldWrapper _eft = null;
CheckboxWrapper _isact = null;
_ttal = 0;
// query parameters: user id and payment method
_params = new List();
_params.Initialize();
_params.Add((Object)(_main._fm_cashup._csuserid));
_params.Add((Object)("Card"));
_colwidth = new List();
_colwidth.Initialize();
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(120));
_colwidth.Add((Object)(130));
_colwidth.Add((Object)(220));
_colwidth.Add((Object)(85));
_colwidth.Add((Object)(200));
_colwidth.Add((Object)(60));
try { _rs = new SQL.ResultSetWrapper();
// Existing rows are cleared before querying, so a failing query leaves the table empty or partly
// filled.
_tblin.getItems().Clear();
_sql1 = "SELECT";
_sql1 = _sql1+" id,tblreceipts.Reference, tblreceipts.F_Date,Description, tblreceipts.AmountPaid, tblreceipts.ReconState, tblreceipts.Note";
_sql1 = _sql1+" FROM tblreceipts";
_sql1 = _sql1+" WHERE (((tblreceipts.ReconState) Is Null OR (tblreceipts.ReconState)='1' Or (tblreceipts.ReconState)='0') AND ((tblreceipts.userid)=?) AND ((tblreceipts.PaymentMethod)=?) AND ((tblreceipts.processed)='1'))";
_sql1 = _sql1+" ORDER BY tblreceipts.F_Date;  ";
_rs.setObject((java.sql.ResultSet)(_main._sqdb.ExecQuery2(_sql1,_params).getObject()));
_tblscol = new List();
_tblscol.Initialize();
_tblscol.Add((Object)(""));
_tblscol.Add((Object)("Ref"));
_tblscol.Add((Object)("Date"));
_tblscol.Add((Object)("Account"));
_tblscol.Add((Object)("Amount"));
_tblscol.Add((Object)("Notes"));
_tblscol.Add((Object)("Check"));
_tblin.SetColumns(_tblscol);
{
final int step33 = 1;
// With seven widths the limit is 6, so indexes 0 to 6 are set; column 0, width 0, holds the record
// id and is hidden.
final int limit33 = (int) (_colwidth.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit33 ;_i = _i + step33 ) {
_tblin.SetColumnWidth(_i,BA.ObjectToNumber(_colwidth.Get(_i)));
_tblin.SetColumnSortable(_i,__c.False);
// zero-width columns are hidden
if (0==BA.ObjectToNumber(_colwidth.Get(_i))) { 
_tblin.SetColumnVisible(_i,__c.False);
 }else {
_tblin.SetColumnVisible(_i,__c.True);
 };
 }
};
while (_rs.NextRow()) {
_eft = new TextInputControlWrapper.TextFieldWrapper();
_eft.Initialize(ba,"eft");
_eft.setStyle("-fx-text-fill: Green;");
_eft.setText(_rs.GetString("Note"));
_isact = new CheckboxWrapper();
_isact.Initialize(ba,"isact");
// Only the string "1" ticks the box, so a null ReconState shows unticked and is saved back as 0 by
// _updatesale.
if ("1".equals(_rs.GetString("ReconState"))) { 
_isact.setChecked(__c.True);
 }else {
_isact.setChecked(__c.False);
 };
// A null or non-numeric AmountPaid counts as 0, so the row is still listed and the rows after it
// are still read. Example: "10.50", null and "4.25" give 14.75.
_ttal = _ttal+_functions._checkdouble(_rs.GetString("AmountPaid"),0);
// Row layout read back by _updatesale: index 0 id, 5 the note TextField node, 6 the CheckBox node.
_tblin.getItems().Add((Object)(new Object[]{(Object)(_rs.GetString("id")),(Object)(_rs.GetString("Reference")),(Object)(_rs.GetString("F_Date")),(Object)(_rs.GetString("Description")),(Object)(_rs.GetString("AmountPaid")),_eft.getObject(),_isact.getObject()}));
 }
;
_rs.Close();
 } 
       catch (Exception e56) {
			// Errors are logged rather than rethrown, and the total below is still shown from
			// whatever rows were summed before the failure.
			ba.setLastException(e56);
if (_rs != null && _rs.IsInitialized()) { _rs.Close(); }
__c.LogImpl("377529145",BA.ObjectToString(__c.LastException(ba)),0);
 };
// Example: amounts 10.5 and 4.25 show as 14.75 in _totin.
_totin.setText(BA.NumberToString(_ttal));
return "";
}
/**
 * Mirrors _popins, but reads tblpayments into _tblout and shows the sum in _totout.
 */
public String  _popouts() throws Exception{
int _i = 0;
double _ttal = 0;
String _sql1 = "";
List _params = null;
List _colwidth = null;
List _tblscol = null;
SQL.ResultSetWrapper _rs = null;
TextInputControlWrapper.TextFieldWrapper _eft = null;
CheckboxWrapper _isact = null;
_ttal = 0;
// query parameters: user id and payment method
_params = new List();
_params.Initialize();
_params.Add((Object)(_main._fm_cashup._csuserid));
_params.Add((Object)("Card"));
_colwidth = new List();
_colwidth.Initialize();
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(120));
_colwidth.Add((Object)(130));
_colwidth.Add((Object)(220));
_colwidth.Add((Object)(85));
_colwidth.Add((Object)(200));
_colwidth.Add((Object)(60));
try { _rs = new SQL.ResultSetWrapper();
_tblout.getItems().Clear();
_sql1 = "SELECT";
_sql1 = _sql1+" id,Reference, F_Date,Description, AmountPaid, ReconState, Note";
_sql1 = _sql1+" FROM tblpayments";
_sql1 = _sql1+" WHERE (((tblpayments.ReconState) Is Null OR (tblpayments.ReconState)='1' Or (tblpayments.ReconState)='0') AND ((tblpayments.userid)=?) AND ((tblpayments.PaymentMethod)=?) AND ((tblpayments.processed)='1'))";
_sql1 = _sql1+" ORDER BY tblpayments.F_Date;  ";
_rs.setObject((java.sql.ResultSet)(_main._sqdb.ExecQuery2(_sql1,_params).getObject()));
_tblscol = new List();
_tblscol.Initialize();
_tblscol.Add((Object)(""));
_tblscol.Add((Object)("Ref"));
_tblscol.Add((Object)("Date"));
_tblscol.Add((Object)("Account"));
_tblscol.Add((Object)("Amount"));
_tblscol.Add((Object)("Notes"));
_tblscol.Add((Object)("Check"));
_tblout.SetColumns(_tblscol);
{
final int step32 = 1;
final int limit32 = (int) (_colwidth.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit32 ;_i = _i + step32 ) {
_tblout.SetColumnWidth(_i,BA.ObjectToNumber(_colwidth.Get(_i)));
_tblout.SetColumnSortable(_i,__c.False);
// zero-width columns are hidden
if (0==BA.ObjectToNumber(_colwidth.Get(_i))) { 
_tblout.SetColumnVisible(_i,__c.False);
 }else {
_tblout.SetColumnVisible(_i,__c.True);
 };
 }
};
while (_rs.NextRow()) {
_eft = new TextInputControlWrapper.TextFieldWrapper();
_eft.Initialize(ba,"eft");
_eft.setStyle("-fx-text-fill: Green;");
_eft.setText(_rs.GetString("Note"));
_isact = new CheckboxWrapper();
_isact.Initialize(ba,"isact");
if ("1".equals(_rs.GetString("ReconState"))) { 
_isact.setChecked(__c.True);
 }else {
_isact.setChecked(__c.False);
 };
_ttal = _ttal+_functions._checkdouble(_rs.GetString("AmountPaid"),0);
_tblout.getItems().Add((Object)(new Object[]{(Object)(_rs.GetString("id")),(Object)(_rs.GetString("Reference")),(Object)(_rs.GetString("F_Date")),(Object)(_rs.GetString("Description")),(Object)(_rs.GetString("AmountPaid")),_eft.getObject(),_isact.getObject()}));
 }
;
_rs.Close();
 } 
       catch (Exception e35) {
			ba.setLastException(e35);
if (_rs != null && _rs.IsInitialized()) { _rs.Close(); }
__c.LogImpl("377594681",BA.ObjectToString(__c.LastException(ba)),0);
 };
// A null or non-numeric AmountPaid adds 0 here, as in _popins.
_totout.setText(BA.NumberToString(_ttal));
return "";
}
/**
 * Reads every unprocessed cash-up row for the current shop and user and, for each row, sets _csid,
 * the date and teller and refills both tables.
 */
public String  _refreshdata() throws Exception{
SQL.ResultSetWrapper _rs = null;
try { _rs = new SQL.ResultSetWrapper();
// Rows arrive by Reference descending, so with several open cash-ups the last one read, the lowest
// Reference, is the one left on screen. With none, the labels, tables and _csid stay unchanged.
_rs.setObject((java.sql.ResultSet)(_main._sqdb.ExecQuery("Select * from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._fm_cashup._csshopid)+" and userid="+BA.NumberToString(_main._fm_cashup._csuserid)+" order by Reference desc ").getObject()));
while (_rs.NextRow()) {
_csid = _rs.GetString("id");
_f_date.setText(_rs.GetString("F_Date"));
_tellername.setText(_main._fm_cashup._csusername);
_popins();
_popouts();
 }
;
_rs.Close();
 } 
       catch (Exception e13) {
			ba.setLastException(e13);
__c.LogImpl("377463564",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Writes every visible row back with one UPDATE per row, receipts first and then payments, and
 * finally sets CUStage to 5 on the cash-up row.
 */
public String  _updatesale() throws Exception{
CheckboxWrapper _cb = null;
TextInputControlWrapper.TextFieldWrapper _at = null;
Object[] _srow = null;
Object _rsnote = null;
Object _rsstate = null;
String _sql1 = "";
Object _rsid = null;
int _i = 0;
List _params = null;
Map _mapto = null;
Map _mapfrom = null;
_cb = new CheckboxWrapper();
_at = new TextInputControlWrapper.TextFieldWrapper();
_mapto = new Map();
_mapfrom = new Map();
{
final int step9 = 1;
// An empty table gives a limit of -1, so the loop is skipped; the stage update below still runs.
final int limit9 = (int) (_tblin.getItems().getSize()-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
_srow = (Object[])(_tblin.getItems().Get(_i));
_rsid = _srow[(int) (0)];
// column 5 holds the note field, column 6 the reconciled checkbox
_at = (TextInputControlWrapper.TextFieldWrapper) AbsObjectWrapper.ConvertToWrapper(new TextInputControlWrapper.TextFieldWrapper(), (TextField) _srow[(int) (5)]);
_rsnote = (Object)(_at.getText());
_cb = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox) _srow[(int) (6)]);
// A ticked box stores 1 and an unticked one stores 0, so a row listed with a null state is saved
// as 0.
if (_cb.getChecked()) { 
_rsstate = (Object)(1);
 }else {
_rsstate = (Object)(0);
 };
_params = new List();
_params.Initialize();
_params.Add(_rsnote);
_params.Add(_rsstate);
_params.Add(_rsid);
_sql1 = "";
_sql1 = _sql1+"UPDATE tblreceipts SET Note = ?,ReconState = ? WHERE id=?;";
_main._sqdb.ExecNonQuery2(_sql1,_params);
 }
};
{
final int step26 = 1;
// Same write-back for _tblout, with the same column positions as in _popouts.
final int limit26 = (int) (_tblout.getItems().getSize()-1);
_i = (int) (0) ;
for (;_i <= limit26 ;_i = _i + step26 ) {
_srow = (Object[])(_tblout.getItems().Get(_i));
_rsid = _srow[(int) (0)];
_at = (TextInputControlWrapper.TextFieldWrapper) AbsObjectWrapper.ConvertToWrapper(new TextInputControlWrapper.TextFieldWrapper(), (TextField) _srow[(int) (5)]);
_rsnote = (Object)(_at.getText());
_cb = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox) _srow[(int) (6)]);
if (_cb.getChecked()) { 
_rsstate = (Object)(1);
 }else {
_rsstate = (Object)(0);
 };
_params = new List();
_params.Initialize();
_params.Add(_rsnote);
_params.Add(_rsstate);
_params.Add(_rsid);
_sql1 = "";
_sql1 = _sql1+"UPDATE tblpayments SET Note = ?,ReconState = ? WHERE id=?;";
_main._sqdb.ExecNonQuery2(_sql1,_params);
 }
};
// The key map matches the row whose id is _csid, and the value map sets CUStage to 5.
_mapto.Initialize();
_mapto.Put((Object)("id"),(Object)(_csid));
_mapfrom.Initialize();
_mapfrom.Put((Object)("CUStage"),(Object)(5));
// The value map is passed through _functions._trimmapofempty before it is handed with tblcashups
// and the key map to _dbutils._updaterecord2.
_mapfrom = _functions._trimmapofempty(_mapfrom);
_dbutils._updaterecord2(_cstablename,_mapfrom,_mapto);
return "";
}
/**
 * Stores the sender but resolves no sub by name, always returning SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
