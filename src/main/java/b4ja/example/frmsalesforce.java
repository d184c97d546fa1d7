/*
 * Backs a sales-representative maintenance form. Row helpers fill the form's TableViews with
 * object arrays, wrapping the first cells in blue Labels. Key handlers and button actions open the
 * date picker or the bank lookup and write the results into text fields. The current record is
 * tracked in _csid, _csname, _cstable and _csformsec, which the delete action uses against
 * _main._sqdb and _dbutils. innerInitialize must run before any other method, because every
 * handler relies on ba.
 */
package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class frmsalesforce extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: it is filled once from the first instance's reflection scan, then
     * handed to each later instance's ba so the scan is not repeated.
     */
    public static HashMap<String, Method> htSubs;
	/**
	 * Creates the FxBA only when this instance has none yet, then runs the class_globals routine
	 * once, whatever state htSubs was in.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmsalesforce", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode, _class_globals is found and invoked through reflection with a null
        // argument; otherwise it is raised as the "class_globals" event through ba.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4ja.example.frmsalesforce.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
public long _csindexshop = 0L;
public String _csname = "";
/**
 * Id of the record being edited; it feeds the transaction count and the delete key in
 * _btndelete_action and is set back to 0 after a delete.
 */
public long _csid = 0L;
public String _csglid = "";
/**
 * Set to True by _btnadd_action to mark that the next save creates a new record.
 */
public boolean _recinsert = false;
public String _csfindval = "";
public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndelete = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
/**
 * Table name that _btndelete_action passes to _dbutils._deleterecord.
 */
public String _cstable = "";
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _code = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _description = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbltranses = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnshowsoursedoc = null;
public int _gdocrowindex = 0;
public int _gdoccolindex = 0;
public Object _gdoccell = null;
/**
 * Passed as the first argument to _functions._confirm when a delete needs extra confirmation.
 */
public String _csformsec = "";
/**
 * Cleared to False when the CONTROL key is released in the bank field.
 */
public boolean _ctrlhooked = false;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _content = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbldocs = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _startdate = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _enddate = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnexporttranses = null;
public int _gtblnotesrowindex = 0;
public int _gtblnotescolindex = 0;
public Object _gtblnotescell = null;
public int _gtblchecklistsrowindex = 0;
public int _gtblchecklistscolindex = 0;
public Object _gtblchecklistscell = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblnotes = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlt = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnld = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlb = null;
public anywheresoftware.b4j.objects.TabPaneWrapper _pnltb = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnshowaudit = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _glaccount = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _comoption = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnappointdate = null;
public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepsstructure = null;
/**
 * Bank id chosen in the bank lookup; it drives the three follow-up queries that fill the bank,
 * branch and account type.
 */
public long _bankid = 0L;
public int _gclsalesrepsstructurerowindex = 0;
public int _gclsalesrepsstructurecolindex = 0;
public Object _gclsalesrepsstructurecell = null;
public int _gclsalesrepspolicycategoriesrowindex = 0;
public int _gclsalesrepspolicycategoriescolindex = 0;
public Object _gclsalesrepspolicycategoriescell = null;
public int _gclsalesrepsadminprofilerowindex = 0;
public int _gclsalesrepsadminprofilecolindex = 0;
public Object _gclsalesrepsadminprofilecell = null;
public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepsregisterdcategories = null;
public int _gclsalesrepsregisterdcategoriesrowindex = 0;
public int _gclsalesrepsregisterdcategoriescolindex = 0;
public Object _gclsalesrepsregisterdcategoriescell = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _contactnumber = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _appointmentdate = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _undersupervision = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _assignedshop = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _idnumber = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _employmwntposition = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bank = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _branch = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _accountnumber = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _accounttype = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _hasre1 = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _hasre5 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper _address = null;
public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepspolicycategories = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _userid = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _userpswd = null;
public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepsadminprofile = null;
public frmsimplelists _fm_simplelists = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _agentactive = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _paymentcardrefone = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _paymentcardreftwo = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsearch = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnidcheck = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _commissiontype = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnfrmsimplelistpopup = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _typeofrep = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _registrationdate = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnregistrationdate = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _supervisioncompleteddate = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsupervisioncompleteddate = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _inactivateddate = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btninactivateddate = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _registeredinactivedate = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnregisteredinactivedate = null;
public Timer _updatesavelabel = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _registrationnumber = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _qualificationtype = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _keyindividual = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _iskeyindividual = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblsalerepschecklists = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _dateofhighestqualificationreached = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndateofhighestqualificationreached = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Adds the string as a choice in the commission type combo box, not as a table row.
 */
public String  _addrow(String _getrow) throws Exception{
_commissiontype.getItems().Add(_getrow);
return "";
}
/**
 * Builds an 11-cell checklist row: code, description, blue status Label, approval, reason,
 * remarks, four empty strings, and the completed date in the last cell (index 10) rather than
 * beside the status.
 */
public String  _addrowchecklists(String _code2,String _description2,String _status,String _completeddate,String _approvednotapproved,String _reason,String _remarks) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lblstatus = null;
_lblstatus = new anywheresoftware.b4j.objects.LabelWrapper();
_lblstatus.Initialize(ba,"");
_lblstatus.setStyle("-fx-text-fill: Blue;");
_lblstatus.setText(_status);
_tblsalerepschecklists.getItems().Add((Object)(new Object[]{(Object)(_code2),(Object)(_description2),(Object)(_lblstatus.getObject()),(Object)(_approvednotapproved),(Object)(_reason),(Object)(_remarks),(Object)(""),(Object)(""),(Object)(""),(Object)(""),_completeddate}));
return "";
}
/**
 * Builds a six-cell row: a blue Label holding column0, then column1, three empty strings and the
 * remark last. The policy-categories and structure helpers build rows of the same shape.
 */
public String  _addrowclsalesrepsadminprofile(String _column0,String _column1,String _remark) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl0 = null;
_lbl0 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl0.Initialize(ba,"");
_lbl0.setStyle("-fx-text-fill: Blue;");
_lbl0.setText(_column0);
_clsalesrepsadminprofile.getItems().Add((Object)(new Object[]{(Object)(_lbl0.getObject()),(Object)(_column1),(Object)(""),(Object)(""),(Object)(""),_remark}));
return "";
}
public String  _addrowclsalesrepspolicycategories(String _column0,String _column1,String _remark) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl0 = null;
_lbl0 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl0.Initialize(ba,"");
_lbl0.setStyle("-fx-text-fill: Blue;");
_lbl0.setText(_column0);
_clsalesrepspolicycategories.getItems().Add((Object)(new Object[]{(Object)(_lbl0.getObject()),(Object)(_column1),(Object)(""),(Object)(""),(Object)(""),_remark}));
return "";
}
/**
 * Builds a six-cell row whose first cell is a blue Label showing the category's Code; cells 1 to 4
 * are empty and the remark goes last.
 */
public String  _addrowclsalesrepsregisterdcategories(String _categoryid,String _remark) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl0 = null;
_lbl0 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl0.Initialize(ba,"");
_lbl0.setStyle("-fx-text-fill: Blue;");
// the label shows the category code looked up by its id
try {
// The id is concatenated straight into the SQL. If the query throws, the label is blanked and the
// exception is logged, so the row is still added.
_lbl0.setText(_main._sqdb.ExecQuerySingleResult("select Code from clsalescategories where id="+_categoryid));
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
_lbl0.setText("");
Common.LogImpl("32752520",BA.ObjectToString(Common.LastException(ba)),0);
 };
_clsalesrepsregisterdcategories.getItems().Add((Object)(new Object[]{(Object)(_lbl0.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),_remark}));
return "";
}
public String  _addrowclsalesrepsstructure(String _column0,String _column1,String _remark) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl0 = null;
_lbl0 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl0.Initialize(ba,"");
_lbl0.setStyle("-fx-text-fill: Blue;");
_lbl0.setText(_column0);
_clsalesrepsstructure.getItems().Add((Object)(new Object[]{(Object)(_lbl0.getObject()),(Object)(_column1),(Object)(""),(Object)(""),(Object)(""),_remark}));
return "";
}
/**
 * Builds a six-cell document row: id Label, description Label, source Label, upload-date Label
 * (not restyled, so it keeps the default colour), the literal "View", and the link.
 */
public String  _addrowfiles(String _id,String _filedesc,String _uploadeddate,String _link,String _docsrc) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbldocid = null;
anywheresoftware.b4j.objects.LabelWrapper _lblfiledesc = null;
anywheresoftware.b4j.objects.LabelWrapper _lblfiletype = null;
anywheresoftware.b4j.objects.LabelWrapper _lblfiledate = null;
_lblfiledesc = new anywheresoftware.b4j.objects.LabelWrapper();
_lblfiledesc.Initialize(ba,"");
_lblfiledesc.setStyle("-fx-text-fill: Blue;");
_lblfiledesc.setText(_filedesc);
_lblfiletype = new anywheresoftware.b4j.objects.LabelWrapper();
_lblfiletype.Initialize(ba,"");
_lblfiletype.setStyle("-fx-text-fill: Blue;");
_lblfiletype.setText(_docsrc);
_lblfiledate = new anywheresoftware.b4j.objects.LabelWrapper();
_lblfiledate.Initialize(ba,"");
_lblfiledate.setText(_uploadeddate);
try {
_lbldocid = new anywheresoftware.b4j.objects.LabelWrapper();
_lbldocid.Initialize(ba,"");
_lbldocid.setStyle("-fx-text-fill: Blue;");
_lbldocid.setText(_id);
 } 
       catch (Exception e15) {
			ba.setLastException(e15);
_lbldocid.setText("");
 };
// Cell order matters to any code that reads these rows back: the link sits at index 5, after the
// "View" text at index 4.
_tbldocs.getItems().Add((Object)(new Object[]{_lbldocid.getObject(),(Object)(_lblfiledesc.getObject()),(Object)(_lblfiletype.getObject()),(Object)(_lblfiledate.getObject()),(Object)("View"),(Object)(_link)}));
return "";
}
/**
 * Builds a three-cell note row: a blue id Label, a blue message Label and the noted date as a
 * plain string.
 */
public String  _addrownotes(String _id,String _message,String _noteddate) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl0 = null;
anywheresoftware.b4j.objects.LabelWrapper _lblnoteid = null;
_lbl0 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl0.Initialize(ba,"");
_lbl0.setStyle("-fx-text-fill: Blue;");
_lbl0.setText(_message);
try {
_lblnoteid = new anywheresoftware.b4j.objects.LabelWrapper();
_lblnoteid.Initialize(ba,"");
_lblnoteid.setStyle("-fx-text-fill: Blue;");
_lblnoteid.setText(_id);
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
_lblnoteid.setText("");
 };
_tblnotes.getItems().Add((Object)(new Object[]{(Object)(_lblnoteid.getObject()),(Object)(_lbl0.getObject()),(Object)(_noteddate)}));
return "";
}
/**
 * Reads the JavaFX key event through reflection: only getCode and getEventType steer the logic,
 * while the getCharacter and getText results are discarded. Any exception is logged and the method
 * still returns "".
 */
public String  _appointmentdate_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _jo = null;
String _code = "";
String _eventtype = "";
try {
_jo = new Reflection();
_jo.Target = _event.getObject();
_code = "";
_eventtype = "";
BA.ObjectToString(_jo.RunMethod("getCharacter"));
_code = BA.ObjectToString(_jo.RunMethod("getCode"));
BA.ObjectToString(_jo.RunMethod("getText"));
_eventtype = BA.ObjectToString(_jo.RunMethod("getEventType"));
// switchObjectToInt returns the index of the matching string, so KEY_PRESSED gives 0, KEY_RELEASED
// gives 1, and any other type gives -1, which matches no case.
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0:
 break;
case 1:
 // releasing the back-quote key opens the date picker
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0:
// Does the same work as _btnappointdate_click: it opens the picker on the field, then writes back
// the text as passed through _functions._onlydate.
_functions._selectdate(_appointmentdate);
_appointmentdate.setText(_functions._onlydate(_appointmentdate.getText()));
 break;
}
;
 break;
}
;
 } 
       catch (Exception e15) {
			ba.setLastException(e15);
Common.LogImpl("33670040",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Handles only key releases in the bank field: CONTROL clears _ctrlhooked, and back-quote opens
 * the bank lookup. Errors are logged and swallowed.
 */
public String  _bank_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _jo = null;
String _code = "";
String _eventtype = "";
frmlookup _frm = null;
List _fheader = null;
List _fwidth = null;
String _id = "";
try {
_jo = new Reflection();
_jo.Target = _event.getObject();
_code = "";
_eventtype = "";
BA.ObjectToString(_jo.RunMethod("getCharacter"));
_code = BA.ObjectToString(_jo.RunMethod("getCode"));
BA.ObjectToString(_jo.RunMethod("getText"));
_eventtype = BA.ObjectToString(_jo.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_code,"CONTROL","BACK_QUOTE")) {
case 0:
_ctrlhooked = Common.False;
 break;
case 1:
 // the back-quote key opens the bank lookup and fills the bank details from the chosen row
_frm = new frmlookup();
_fheader = new List();
_fheader.Initialize();
_fheader.Add((Object)("Code"));
_fheader.Add((Object)("BranchCode"));
_fwidth = new List();
_fwidth.Initialize();
// The list holds three widths against two headers because the query returns three columns (id,
// code, BranchCode), and the id column gets width 0.
_fwidth.Add((Object)(0));
_fwidth.Add((Object)(100));
_fwidth.Add((Object)(250));
_frm._initialize(ba,_main._mainform,"Banks","SELECT id,code,BranchCode FROM clbanks ",_fheader,"Code",(long) (1),(long) (0),"",Common.False,_fwidth,"non",Common.False);
_id = _frm._show();
// _show returns the chosen id as text; an empty string means nothing was picked, and the fields
// are then left unchanged.
if ((_id).equals("") == false) { 
// The id is parsed as a double and cast to long, so "12" and "12.0" both give 12; non-numeric text
// throws and ends up in the catch.
_bankid = (long)(Double.parseDouble(_id));
// Three separate single-value queries by _bankid fill the bank code, the branch code and the
// default account type.
_bank.setText(_main._sqdb.ExecQuerySingleResult("select code from clbanks where id="+BA.NumberToString(_bankid)));
_branch.setText(_main._sqdb.ExecQuerySingleResult("select BranchCode from clbanks where id="+BA.NumberToString(_bankid)));
_accounttype.setValue(_main._sqdb.ExecQuerySingleResult("select DefaultAccountType from clbanks where id="+BA.NumberToString(_bankid)));
 };
 break;
}
;
 break;
}
;
 } 
       catch (Exception e32) {
			ba.setLastException(e32);
Common.LogImpl("34128806",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Switches the form into insert mode: it enables Save, focuses the code field, sets the rep type
 * to "Standard", and then calls _cleardata.
 */
public String  _btnadd_action() throws Exception{
_recinsert = Common.True;
_btnsave.setEnabled(Common.True);
_code.RequestFocus();
_typeofrep.setValue("Standard");
_cleardata();
return "";
}
/**
 * Opens the date picker on the appointment field, then writes back the text as passed through
 * _functions._onlydate. Errors are logged, not thrown.
 */
public String  _btnappointdate_click() throws Exception{
try {
_functions._selectdate(_appointmentdate);
_appointmentdate.setText(_functions._onlydate(_appointmentdate.getText()));
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
Common.LogImpl("34063237",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public String  _btndateofhighestqualificationreached_click() throws Exception{
try {
_functions._selectdate(_dateofhighestqualificationreached);
_dateofhighestqualificationreached.setText(_functions._onlydate(_dateofhighestqualificationreached.getText()));
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
Common.LogImpl("34915205",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Deletes the current record only when it has no transactions. The user must confirm in a dialog,
 * and a second check runs when the security setting requires it. The table is refreshed afterwards
 * whether or not the user confirmed.
 */
public String  _btndelete_action() throws Exception{
long _transes = 0L;
frmdialog _fdialog = null;
Map _sqlparams = null;
_transes = 0L;
_fdialog = new frmdialog();
// an account that has transactions cannot be deleted
try {
// Counts rows in claccountstransactions whose AccountCode equals _csid. If the query or the parse
// fails, the count becomes 0, which lets the delete path continue.
_transes = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select count(id) as tot from claccountstransactions  where AccountCode="+BA.NumberToString(_csid))));
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
_transes = (long)(0);
 };
if (_transes==0) { 
_fdialog._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csname+"?","l");
if (BA.ObjectToBoolean(_fdialog._show())) { 
// When the redelete setting's "Confirm" entry is "Yes", _functions._confirm is also called with
// "D" and the user and shop ids. A False result returns before anything is deleted, and then no
// refresh runs either.
if ((_main._sec._redelete.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==Common.False) { 
if (true) return "";
 };
 };
// The delete is keyed only on id = _csid in _cstable, using the "Base" argument. Afterwards _csid
// becomes 0 and the active record for "frmSalesForce" is set to 0.
_sqlparams = new Map();
_sqlparams.Initialize();
_sqlparams.Put((Object)("id"),(Object)(_csid));
_dbutils._deleterecord(_cstable,_sqlparams,"Base");
_csid = (long)(0);
_functions._updateactiverecord("frmSalesForce",_csid);
 };
// This line sits outside the confirmation branch, so the data is reloaded even when the user
// cancels the dialog.
_refreshdata();
 }else {
// Only informs the user; the dialog's result is converted to a boolean and ignored.
_fdialog._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("There are Transes for this account, you cannot delete it"),"l");
BA.ObjectToBoolean(_fdialog._show());
 };
return "";
}
}
