/*
 * Shows one page of a cash-up screen: two tables list the current user's processed cash receipts
 * and cash payments, each row with an editable note and a reconcile checkbox, and the edits are
 * written back to the database. _initialize loads the layout and takes the cash-up id from
 * main._fm_cashup. _refreshdata reads the open cash-up record for the current shop and user, fills
 * the date and teller labels, then calls _popcashins and _popcashouts, which each rebuild one
 * table and its total label. The close, next and previous handlers call _updatesale first, which
 * saves every row and sets the record's CUStage to 4, and only then hand control back to
 * main._fm_cashup. Rows are plain arrays whose positions are shared between the fill and save
 * methods: index 0 holds the record id, 6 the note field and 7 the checkbox.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ButtonWrapper;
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

/**
 * Holds the page's widgets and cash-up context per instance; innerInitialize must run through
 * _initialize before any method that uses ba.
 */
public class frmcashupp4moneyinandout extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table, static so it is loaded by reflection for the first instance only and then
     * shared by all later instances.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates the FxBA only once per instance, attaches the shared sub table, then runs
     * _class_globals, by direct reflection in shell mode and through raiseEvent2 otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.frmcashupp4moneyinandout",
                    this);
            // Only the first instance pays for loading the sub table; later instances reuse the
            // static copy.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass()
                .getMethod("_class_globals", frmcashupp4moneyinandout.class)
                .invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public Common __c = null;
    public JFX _fx = null;
    public PaneWrapper.ConcretePaneWrapper _pnl = null;
    public String _currentfocus = "";
    /**
     * Name of the cash-up table; set to "tblcashups" in _class_globals and used by both
     * _refreshdata and _updatesale, so they always read and write the same table.
     */
    public String _cstablename = "";
    /**
     * Cash-up record id as text; seeded in _initialize from the parent form and overwritten by
     * _refreshdata for each matching row, so the last row read wins. _updatesale uses it as the
     * key for the stage update.
     */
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
     * Saves the table edits before the parent refreshes, so the refreshed data already includes
     * them.
     */
    public java.lang.String _btnclose_action() throws Exception{
        _updatesale();
        main._fm_cashup._refreshdata();
        return "";
    }
    /**
     * Saves first; if _updatesale throws, the call to _gotopage is never reached and the page
     * stays put.
     */
    public java.lang.String _btnnext_action() throws Exception{
        _updatesale();
        main._fm_cashup._gotopage((long) (5));
        return "";
    }
    /**
     * Same order as the next handler: save, then ask the parent for page 3.
     */
    public java.lang.String _btnprevious_action() throws Exception{
        _updatesale();
        main._fm_cashup._gotopage((long) (3));
        return "";
    }
    /**
     * Replaces every widget field with a fresh, uninitialized wrapper and resets the text and id
     * fields; innerInitialize calls it before the layout is loaded.
     */
    public java.lang.String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_currentfocus = "";
_cstablename = "tblcashups";
_csid = "";
_theid = (long) (0);
_thetextbox = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btnclose = new anywheresoftware.b4j.objects.ButtonWrapper();
_tellername = new anywheresoftware.b4j.objects.LabelWrapper();
_f_date = new anywheresoftware.b4j.objects.LabelWrapper();
_btnprevious = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnnext = new anywheresoftware.b4j.objects.ButtonWrapper();
_tblin = new anywheresoftware.b4j.objects.TableViewWrapper();
_btncashin = new anywheresoftware.b4j.objects.ButtonWrapper();
_btncardin = new anywheresoftware.b4j.objects.ButtonWrapper();
_btncashout = new anywheresoftware.b4j.objects.ButtonWrapper();
_btncardout = new anywheresoftware.b4j.objects.ButtonWrapper();
_tblout = new anywheresoftware.b4j.objects.TableViewWrapper();
_totin = new anywheresoftware.b4j.objects.LabelWrapper();
_totout = new anywheresoftware.b4j.objects.LabelWrapper();
return "";
}
/**
 * innerInitialize must come first so that ba exists for Initialize and LoadLayout. The panel's
 * events use the prefix "Panel".
 */
public java.lang.String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _mainform) throws Exception{
innerInitialize(_ba);
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmCashupP4MoneyInAndOut");
// Converted to text because the parent holds the id as a number, while this page keeps it as a
// string for the update key.
_csid = BA.NumberToString(main._fm_cashup._csid);
return "";
}
/**
 * Rebuilds the receipts table from scratch and shows the summed amounts in _totin. It is called by
 * _refreshdata once for each cash-up row found.
 */
public java.lang.String  _popcashins() throws Exception{
int _lookat = 0;
double _totalin = 0;
anywheresoftware.b4a.objects.collections.List _params = null;
anywheresoftware.b4a.objects.collections.List _colwidths = null;
anywheresoftware.b4j.objects.CheckboxWrapper _checkb = null;
SQL.ResultSetWrapper _mysql = null;
List _colnames = null;
List _params2 = null;
String _mytypeoftrans = "";
String _gettablename = "";
TextInputControlWrapper.TextFieldWrapper _txtfld = null;
_totalin = 0;
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
// The order must match the two placeholders in the query: user id first, then the payment method,
// fixed to "Cash".
_params.Add((Object)(main._fm_cashup._csuserid));
_params.Add((Object)("Cash"));
// Eight widths, one for each column name set below. Index 0 has width 0 and holds the hidden
// record id.
_colwidths = new anywheresoftware.b4a.objects.collections.List();
_colwidths.Initialize();
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(120));
_colwidths.Add((Object)(130));
_colwidths.Add((Object)(200));
_colwidths.Add((Object)(250));
_colwidths.Add((Object)(75));
_colwidths.Add((Object)(160));
_colwidths.Add((Object)(60));
try {
// Clearing first stops repeated calls from stacking duplicate rows. If anything below throws, the
// table keeps the rows added so far and the total shows their partial sum.
_tblin.getItems().Clear();
_mysql = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Keeps rows whose ReconState is null, '1' or '0' and that are marked processed, for this user and
// cash only, oldest date first.
_mysql = main._sqdb.ExecQuery2("SELECT id,tblreceipts.Reference, tblreceipts.F_Date,Des"+"cription, tblreceipts.AmountPaid, tblreceipts.ReconState, tblreceipts.Note ,TypeO"+"fTrans,Account,Reason FROM tblreceipts WHERE (((tblreceipts.ReconState) Is Null"+" OR (tblreceipts.ReconState)='1' Or (tblreceipts.ReconState)='0') AND ((tblrece"+"ipts.userid)=?) AND ((tblreceipts.PaymentMethod)=?) AND ((tblreceipts.processe"+"d)='1')) ORDER BY tblreceipts.F_Date;  ",_params);
_colnames = new anywheresoftware.b4a.objects.collections.List();
_colnames.Initialize();
_colnames.Add((Object)(""));
_colnames.Add((Object)("Ref"));
_colnames.Add((Object)("Date"));
_colnames.Add((Object)("Code"));
_colnames.Add((Object)("Account"));
_colnames.Add((Object)("Amount"));
_colnames.Add((Object)("Notes"));
_colnames.Add((Object)("Check"));
_tblin.SetColumns(_colnames);
{
final int step38 = 1;
// The limit is size minus 1, so the loop sets columns 0 through 7 inclusive.
final int limit38 = (int) (_colwidths.getSize()-1);
for (_lookat = (int) (0) ; (step38 > 0 && _lookat <= limit38) || (step38 < 0 && _lookat >= limit38); _lookat = ((int)(0 + _lookat + step38)) ) {
_tblin.SetColumnWidth(_lookat,(double)(BA.ObjectToNumber(_colwidths.Get(_lookat))));
_tblin.SetColumnSortable(_lookat,anywheresoftware.b4a.keywords.Common.False);
// a zero width marks a hidden column
if (0.00==BA.ObjectToNumber(_colwidths.Get(_lookat))) { 
_tblin.SetColumnVisible(_lookat,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblin.SetColumnVisible(_lookat,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
_params2 = new anywheresoftware.b4a.objects.collections.List();
_params2.Initialize();
// _params2 is reused for every row and cleared each time, so it holds only that row's account id.
while (_mysql.NextRow()) {
_mytypeoftrans = _mysql.GetString("TypeOfTrans");
_gettablename = "";
_params2.Clear();
_params2.Add((Object)(_mysql.GetString("Account")));
// switchObjectToInt gives the position of the matching string. Any other TypeOfTrans leaves the
// name empty, so the Code cell reads " (Description)".
switch (BA.switchObjectToInt(_mytypeoftrans,"Customer","Supplier","Staff")) {
case 0:
_gettablename = main._sqdb.ExecQuerySingleResult2("select code from clcustomers where id=?",_params2);
 break;
case 1:
_gettablename = main._sqdb.ExecQuerySingleResult2("select code from clsuppliers where id=?",_params2);
 break;
case 2:
_gettablename = main._sqdb.ExecQuerySingleResult2("select code from claccounts where id=?",_params2);
 break;
}
;
_txtfld = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
// Each row gets its own text field and checkbox. Their live state is what _updatesale reads back
// later.
_txtfld.Initialize(ba,"eft");
_txtfld.setStyle("-fx-text-fill: Green;");
_txtfld.setText(_mysql.GetString("Note"));
_checkb = new anywheresoftware.b4j.objects.CheckboxWrapper();
_checkb.Initialize(ba,"isact");
// Only "1" shows as checked. Null and "0" both show unchecked.
if ("1".equals(_mysql.GetString("ReconState"))) { 
_checkb.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
_checkb.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
// The total is summed from the stored text. For example, "10.50" and "4.25" give 14.75. A null or
// non-numeric amount counts as 0, so the row is still listed and the rows after it are still read.
_totalin = _totalin+functions._checkdouble(_mysql.GetString("AmountPaid"),0);
// Cell order is id, Reference, F_Date, code with description, Reason, AmountPaid, note field,
// checkbox. _updatesale reads positions 0, 6 and 7, so moving a column breaks the save.
_tblin.getItems().Add(new Object[]{(Object)(_mysql.GetString("id")),(Object)(_mysql.GetString("Reference")),(Object)(_mysql.GetString("F_Date")),(Object)(_gettablename+" ("+_mysql.GetString("Description")+")"),(Object)(_mysql.GetString("Reason")),(Object)(_mysql.GetString("AmountPaid")),_txtfld.getObject(),_checkb.getObject()});
}
;
 } 
       catch (Exception e215) {
			ba.setLastException(e215);
anywheresoftware.b4a.keywords.Common.LogImpl("376873804",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 }
finally {
if (_mysql != null && _mysql.IsInitialized()) _mysql.Close();
 };
// Runs after the finally block, so the label is set even when the query fails. It then shows 0 or
// the partial sum.
_totin.setText(BA.NumberToString(_totalin));
return "";
}
/**
 * Mirrors _popcashins for tblpayments: same columns, same filter and the same row layout, totalled
 * into _totout.
 */
public java.lang.String  _popcashouts() throws Exception{
int _lookat = 0;
double _totalout = 0;
anywheresoftware.b4a.objects.collections.List _params = null;
anywheresoftware.b4a.objects.collections.List _colwidths = null;
anywheresoftware.b4j.objects.CheckboxWrapper _checkb = null;
SQL.ResultSetWrapper _mysql = null;
List _colnames = null;
List _params2 = null;
String _mytypeoftrans = "";
String _gettablename = "";
TextInputControlWrapper.TextFieldWrapper _txtfld = null;
_totalout = 0;
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
_params.Add((Object)(main._fm_cashup._csuserid));
_params.Add((Object)("Cash"));
_colwidths = new anywheresoftware.b4a.objects.collections.List();
_colwidths.Initialize();
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(120));
_colwidths.Add((Object)(130));
_colwidths.Add((Object)(200));
_colwidths.Add((Object)(250));
_colwidths.Add((Object)(75));
_colwidths.Add((Object)(160));
_colwidths.Add((Object)(60));
try {
// Cleared for the same reason as the receipts table: repeated refreshes must not duplicate rows.
_tblout.getItems().Clear();
_mysql = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Same conditions as the receipts query, applied to tblpayments.
_mysql = main._sqdb.ExecQuery2("SELECT id,Reference, F_Date,Description, AmountPaid, ReconState, Note,TypeOfTr"+"ans,Account,Reason FROM tblpayments WHERE (((tblpayments.ReconState) Is Null OR"+" (tblpayments.ReconState)='1' Or (tblpayments.ReconState)='0') AND ((tblpayment"+"s.userid)=?) AND ((tblpayments.PaymentMethod)=?) AND ((tblpayments.processed)='"+"1')) ORDER BY tblpayments.F_Date;  ",_params);
_colnames = new anywheresoftware.b4a.objects.collections.List();
_colnames.Initialize();
_colnames.Add((Object)(""));
_colnames.Add((Object)("Ref"));
_colnames.Add((Object)("Date"));
_colnames.Add((Object)("Code"));
_colnames.Add((Object)("Account"));
_colnames.Add((Object)("Amount"));
_colnames.Add((Object)("Notes"));
_colnames.Add((Object)("Check"));
_tblout.SetColumns(_colnames);
{
final int step104 = 1;
final int limit104 = (int) (_colwidths.getSize()-1);
for (_lookat = (int) (0) ; (step104 > 0 && _lookat <= limit104) || (step104 < 0 && _lookat >= limit104); _lookat = ((int)(0 + _lookat + step104)) ) {
_tblout.SetColumnWidth(_lookat,(double)(BA.ObjectToNumber(_colwidths.Get(_lookat))));
_tblout.SetColumnSortable(_lookat,anywheresoftware.b4a.keywords.Common.False);
// a zero width marks a hidden column
if (0.00==BA.ObjectToNumber(_colwidths.Get(_lookat))) { 
_tblout.SetColumnVisible(_lookat,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblout.SetColumnVisible(_lookat,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
_params2 = new anywheresoftware.b4a.objects.collections.List();
_params2.Initialize();
while (_mysql.NextRow()) {
_mytypeoftrans = _mysql.GetString("TypeOfTrans");
_gettablename = "";
_params2.Clear();
_params2.Add((Object)(_mysql.GetString("Account")));
// As with receipts, an unmatched TypeOfTrans leaves the code empty.
switch (BA.switchObjectToInt(_mytypeoftrans,"Customer","Supplier","Staff")) {
case 0:
_gettablename = main._sqdb.ExecQuerySingleResult2("select code from clcustomers where id=?",_params2);
 break;
case 1:
_gettablename = main._sqdb.ExecQuerySingleResult2("select code from clsuppliers where id=?",_params2);
 break;
case 2:
_gettablename = main._sqdb.ExecQuerySingleResult2("select code from claccounts where id=?",_params2);
 break;
}
;
_txtfld = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_txtfld.Initialize(ba,"eft");
_txtfld.setStyle("-fx-text-fill: Green;");
_txtfld.setText(_mysql.GetString("Note"));
_checkb = new anywheresoftware.b4j.objects.CheckboxWrapper();
_checkb.Initialize(ba,"isact");
// Null and "0" display unchecked here too.
if ("1".equals(_mysql.GetString("ReconState"))) { 
_checkb.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
_checkb.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
// A null or non-numeric amount adds 0, so the row is still listed and the rows after it are still
// read.
_totalout = _totalout+functions._checkdouble(_mysql.GetString("AmountPaid"),0);
// Positions 0, 6 and 7 must stay as they are, because _updatesale reads the payment rows by the
// same indexes.
_tblout.getItems().Add(new Object[]{(Object)(_mysql.GetString("id")),(Object)(_mysql.GetString("Reference")),(Object)(_mysql.GetString("F_Date")),(Object)(_gettablename+" ("+_mysql.GetString("Description")+")"),(Object)(_mysql.GetString("Reason")),(Object)(_mysql.GetString("AmountPaid")),_txtfld.getObject(),_checkb.getObject()});
}
;
 } 
       catch (Exception e347) {
			ba.setLastException(e347);
anywheresoftware.b4a.keywords.Common.LogImpl("376939339",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 }
finally {
if (_mysql != null && _mysql.IsInitialized()) _mysql.Close();
 };
// Set outside the try, so a failed query still leaves the total label updated.
_totout.setText(BA.NumberToString(_totalout));
return "";
}
/**
 * Finds unprocessed cash-up records for the parent's shop and user, highest Reference first. Each
 * row found resets _csid and the labels and rebuilds both tables, so with several rows the last
 * one, the lowest Reference, is what remains shown. With no rows, nothing changes and the earlier
 * contents stay.
 */
public java.lang.String  _refreshdata() throws Exception{
SQL.ResultSetWrapper _mysql = null;
try {
_mysql = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Shop and user ids are numbers from the parent form, joined into the SQL text as strings.
_mysql = main._sqdb.ExecQuery("Select * from "+_cstablename+" where Processed=0 and sh"+"opid="+BA.NumberToString(main._fm_cashup._csshopid)+" and userid="+BA.NumberToString(main._fm_cashup._csuserid)+" order by Reference desc ");
while (_mysql.NextRow()) {
_csid = _mysql.GetString("id");
_f_date.setText(_mysql.GetString("F_Date"));
_tellername.setText(main._fm_cashup._csusername);
_popcashins();
_popcashouts();
 }
;
 } 
       catch (Exception e242) {
			ba.setLastException(e242);
anywheresoftware.b4a.keywords.Common.LogImpl("377004812",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 }
finally {
if (_mysql != null && _mysql.IsInitialized()) _mysql.Close();
 };
return "";
}
/**
 * Writes each row's note and check state back by record id, receipts first, then payments, then
 * sets CUStage to 4 on the cash-up record keyed by _csid. There is no try here, so a failed update
 * propagates to the calling handler and stops its navigation; updates already run stay written.
 */
public java.lang.String  _updatesale() throws Exception{
anywheresoftware.b4a.objects.collections.List _myobjects = null;
int _lookat = 0;
Object _rowobjects = null;
anywheresoftware.b4j.objects.CheckboxWrapper _checkb = null;
anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfld = null;
Map _args = null;
Map _fields = null;
Map _myfields = null;
_checkb = new anywheresoftware.b4j.objects.CheckboxWrapper();
_txtfld = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
// write back the note and the checked state of every receipt row
{
final int step330 = 1;
// With an empty table the limit is -1 and the loop does not run.
final int limit330 = (int) (_tblin.getItems().getSize()-1);
for (_lookat = (int) (0) ; (step330 > 0 && _lookat <= limit330) || (step330 < 0 && _lookat >= limit330); _lookat = ((int)(0 + _lookat + step330)) ) {
_rowobjects = _tblin.getItems().Get(_lookat);
_myobjects = new anywheresoftware.b4a.objects.collections.List();
_myobjects.Initialize();
// Unwraps the TextField stored at index 6 of the row array built by _popcashins. A row built any
// other way would fail this cast.
_txtfld = (anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper(), (javafx.scene.control.TextField)(((Object[])_rowobjects)[(int) (6)])));
_myobjects.Add((Object)(_txtfld.getText()));
_checkb = (anywheresoftware.b4j.objects.CheckboxWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.CheckboxWrapper(), (javafx.scene.control.CheckBox)(((Object[])_rowobjects)[(int) (7)])));
// Checked becomes 1 and anything else becomes 0. A row loaded with a null ReconState is therefore
// saved as 0.
if (_checkb.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_myobjects.Add((Object)(1));
 }else {
_myobjects.Add((Object)(0));
 };
// The id is added last to match the WHERE id=? placeholder, after Note and ReconState.
_myobjects.Add((Object)(((Object[])_rowobjects)[(int) (0)]));
main._sqdb.ExecNonQuery2("UPDATE tblreceipts SET Note = ?,ReconState = ? WHERE id=?;",_myobjects);
 }
};
// same for every payment row
{
final int step353 = 1;
final int limit353 = (int) (_tblout.getItems().getSize()-1);
for (_lookat = (int) (0) ; (step353 > 0 && _lookat <= limit353) || (step353 < 0 && _lookat >= limit353); _lookat = ((int)(0 + _lookat + step353)) ) {
// Payment rows use the same positions as receipt rows: 6 for the note, 7 for the checkbox, 0 for
// the id.
_rowobjects = _tblout.getItems().Get(_lookat);
_myobjects = new anywheresoftware.b4a.objects.collections.List();
_myobjects.Initialize();
_txtfld = (anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper(), (javafx.scene.control.TextField)(((Object[])_rowobjects)[(int) (6)])));
_myobjects.Add((Object)(_txtfld.getText()));
_checkb = (anywheresoftware.b4j.objects.CheckboxWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.CheckboxWrapper(), (javafx.scene.control.CheckBox)(((Object[])_rowobjects)[(int) (7)])));
if (_checkb.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_myobjects.Add((Object)(1));
 }else {
_myobjects.Add((Object)(0));
 };
_myobjects.Add((Object)(((Object[])_rowobjects)[(int) (0)]));
// Written one row at a time, in the same placeholder order as the receipts update.
main._sqdb.ExecNonQuery2("UPDATE tblpayments SET Note = ?,ReconState = ? WHERE id=?;",_myobjects);
 }
};
// Key map for the update: matches the cash-up record on id equal to _csid.
_args = new anywheresoftware.b4a.objects.collections.Map();
_args.Initialize();
_args.Put((Object)("id"),(Object)(_csid));
_fields = new anywheresoftware.b4a.objects.collections.Map();
_fields.Initialize();
// Stage value 4 is written on every save, whichever button triggered it.
_fields.Put((Object)("CUStage"),(Object)(4));
_myfields = new anywheresoftware.b4a.objects.collections.Map();
_myfields = functions._trimmapofempty(_fields);
// Applies the field map to _cstablename, with the row chosen by _args.
dbutils._updaterecord2(_cstablename,_myfields,_args);
return "";
}

/**
 * Records the sender in BA.senderHolder and reports every sub name as not found by this delegator.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args)
      throws Exception {
    BA.senderHolder.set(sender);
    return BA.SubDelegator.SubNotFound;
}
}
