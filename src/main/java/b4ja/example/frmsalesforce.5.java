/*
 * Holds the state and controls of a sales rep form and handles editing of that rep's admin profile
 * lines. _class_globals builds every field with its starting value, and _cleardata empties the
 * entry fields and their tags between records. The admin profile table's selection handler records
 * the selected row, column and cell in shared fields. The key handler then reads those fields to
 * delete, insert or relink a line through _dbutils. The selection handler must therefore have run
 * for the intended row before a key is released.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import javafx.scene.control.Label;

/**
 * Implements BA.SubDelegator and extends ImplB4AClass. Controls are wrapper fields that
 * _class_globals sets to new, empty wrappers. The other methods then read and write them directly.
 */
public class frmsalesforce extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c;
    public JFX _fx;
    public PaneWrapper.ConcretePaneWrapper _pnl;
    public ButtonWrapper _btnsave;
    public LabelWrapper _lblfeedback;
    public long _csindexshop;
    public String _csname = "";
    /**
     * Starts at 0. It is written into each new admin profile line as salesrepid, so it must hold
     * the current rep's id before lines are inserted.
     */
    public long _csid;
    public String _csglid = "";
    public boolean _recinsert;
    public String _csfindval = "";
    public ButtonWrapper _btnadd;
    public ButtonWrapper _btndelete;
    public TextInputControlWrapper.TextFieldWrapper _txtfind;
    public TableViewWrapper _tblmain;
    public String _cstable = "";
    public TextInputControlWrapper.TextFieldWrapper _code;
    public TextInputControlWrapper.TextFieldWrapper _description;
    public TableViewWrapper _tbltranses;
    public ButtonWrapper _btnshowsoursedoc;
    public int _gdocrowindex;
    public int _gdoccolindex;
    public Object _gdoccell;
    public String _csformsec = "";
    /**
     * Set to true when CONTROL is pressed in the admin profile table. Nothing shown here sets it
     * back to false.
     */
    public boolean _ctrlhooked;
    public PaneWrapper.AnchorPaneWrapper _content;
    public TableViewWrapper _tbldocs;
    public TextInputControlWrapper.TextFieldWrapper _startdate;
    public TextInputControlWrapper.TextFieldWrapper _enddate;
    public ButtonWrapper _btnexporttranses;
    public int _gtblnotesrowindex;
    public int _gtblnotescolindex;
    public Object _gtblnotescell;
    public int _gtblchecklistsrowindex;
    public int _gtblchecklistscolindex;
    public Object _gtblchecklistscell;
    public TableViewWrapper _tblnotes;
    public PaneWrapper.AnchorPaneWrapper _pnlt;
    public PaneWrapper.AnchorPaneWrapper _pnld;
    public PaneWrapper.AnchorPaneWrapper _pnlb;
    public TabPaneWrapper _pnltb;
    public ButtonWrapper _btnshowaudit;
    public TextInputControlWrapper.TextFieldWrapper _glaccount;
    public ComboBoxWrapper _comoption;
    public ButtonWrapper _btnappointdate;
    public TableViewWrapper _clsalesrepsstructure;
    public long _bankid;
    public int _gclsalesrepsstructurerowindex;
    public int _gclsalesrepsstructurecolindex;
    public Object _gclsalesrepsstructurecell;
    public int _gclsalesrepspolicycategoriesrowindex;
    public int _gclsalesrepspolicycategoriescolindex;
    public Object _gclsalesrepspolicycategoriescell;
    /**
     * These three fields hold the last cell selected in the admin profile table. They start at 0,
     * so a key event before any selection acts on row 0.
     */
    public int _gclsalesrepsadminprofilerowindex;
    public int _gclsalesrepsadminprofilecolindex;
    public Object _gclsalesrepsadminprofilecell;
    public TableViewWrapper _clsalesrepsregisterdcategories;
    public int _gclsalesrepsregisterdcategoriesrowindex;
    public int _gclsalesrepsregisterdcategoriescolindex;
    public Object _gclsalesrepsregisterdcategoriescell;
    public TextInputControlWrapper.TextFieldWrapper _contactnumber;
    public TextInputControlWrapper.TextFieldWrapper _appointmentdate;
    public ComboBoxWrapper _undersupervision;
    public ComboBoxWrapper _assignedshop;
    public TextInputControlWrapper.TextFieldWrapper _idnumber;
    public ComboBoxWrapper _employmwntposition;
    public TextInputControlWrapper.TextFieldWrapper _bank;
    public TextInputControlWrapper.TextFieldWrapper _branch;
    public TextInputControlWrapper.TextFieldWrapper _accountnumber;
    public ComboBoxWrapper _accounttype;
    public ComboBoxWrapper _hasre1;
    public ComboBoxWrapper _hasre5;
    public TextInputControlWrapper.TextAreaWrapper _address;
    public TableViewWrapper _clsalesrepspolicycategories;
    public TextInputControlWrapper.TextFieldWrapper _userid;
    public TextInputControlWrapper.TextFieldWrapper _userpswd;
    public TableViewWrapper _clsalesrepsadminprofile;
    public frmsimplelists _fm_simplelists;
    public ComboBoxWrapper _agentactive;
    public TextInputControlWrapper.TextFieldWrapper _paymentcardrefone;
    public TextInputControlWrapper.TextFieldWrapper _paymentcardreftwo;
    public ButtonWrapper _btnsearch;
    public ButtonWrapper _btnidcheck;
    public ComboBoxWrapper _commissiontype;
    public ButtonWrapper _btnfrmsimplelistpopup;
    public ComboBoxWrapper _typeofrep;
    public ButtonWrapper _btnregistrationdate;
/**
 * Gives every field its starting value. Each control field gets a new wrapper instance, and the
 * scalar fields get their defaults. It must run before any other method, because those methods
 * dereference these fields without checking them.
 */
public String  _class_globals() throws Exception{
_fx = new JFX();
_pnl = new PaneWrapper.ConcretePaneWrapper();
_btnsave = new ButtonWrapper();
_lblfeedback = new LabelWrapper();
// A value of -1, unlike the 0 used for _csid and _bankid.
_csindexshop = (long) (-1);
_csname = "";
_csid = (long) (0);
_csglid = "";
_recinsert = false;
_csfindval = "";
_btnadd = new ButtonWrapper();
_btndelete = new ButtonWrapper();
_txtfind = new TextInputControlWrapper.TextFieldWrapper();
_tblmain = new TableViewWrapper();
_cstable = "";
_code = new TextInputControlWrapper.TextFieldWrapper();
_description = new TextInputControlWrapper.TextFieldWrapper();
_tbltranses = new TableViewWrapper();
_btnshowsoursedoc = new ButtonWrapper();
_gdocrowindex = 0;
_gdoccolindex = 0;
_gdoccell = new Object();
// The only non-empty string default set here.
_csformsec = "Sales Reps";
_ctrlhooked = __c.False;
_content = new PaneWrapper.AnchorPaneWrapper();
_tbldocs = new TableViewWrapper();
_startdate = new TextInputControlWrapper.TextFieldWrapper();
_enddate = new TextInputControlWrapper.TextFieldWrapper();
_btnexporttranses = new ButtonWrapper();
_gtblnotesrowindex = 0;
_gtblnotescolindex = 0;
_gtblnotescell = new Object();
_gtblchecklistsrowindex = 0;
_gtblchecklistscolindex = 0;
_gtblchecklistscell = new Object();
_tblnotes = new TableViewWrapper();
_pnlt = new PaneWrapper.AnchorPaneWrapper();
_pnld = new PaneWrapper.AnchorPaneWrapper();
_pnlb = new PaneWrapper.AnchorPaneWrapper();
_pnltb = new TabPaneWrapper();
_btnshowaudit = new ButtonWrapper();
_glaccount = new TextInputControlWrapper.TextFieldWrapper();
_comoption = new ComboBoxWrapper();
_btnappointdate = new ButtonWrapper();
_clsalesrepsstructure = new TableViewWrapper();
_bankid = (long) (0);
_gclsalesrepsstructurerowindex = 0;
_gclsalesrepsstructurecolindex = 0;
_gclsalesrepsstructurecell = new Object();
_gclsalesrepspolicycategoriesrowindex = 0;
_gclsalesrepspolicycategoriescolindex = 0;
_gclsalesrepspolicycategoriescell = new Object();
_gclsalesrepsadminprofilerowindex = 0;
_gclsalesrepsadminprofilecolindex = 0;
_gclsalesrepsadminprofilecell = new Object();
_clsalesrepsregisterdcategories = new TableViewWrapper();
_gclsalesrepsregisterdcategoriesrowindex = 0;
_gclsalesrepsregisterdcategoriescolindex = 0;
_gclsalesrepsregisterdcategoriescell = new Object();
_contactnumber = new TextInputControlWrapper.TextFieldWrapper();
_appointmentdate = new TextInputControlWrapper.TextFieldWrapper();
_undersupervision = new ComboBoxWrapper();
_assignedshop = new ComboBoxWrapper();
_idnumber = new TextInputControlWrapper.TextFieldWrapper();
_employmwntposition = new ComboBoxWrapper();
_bank = new TextInputControlWrapper.TextFieldWrapper();
_branch = new TextInputControlWrapper.TextFieldWrapper();
_accountnumber = new TextInputControlWrapper.TextFieldWrapper();
_accounttype = new ComboBoxWrapper();
_hasre1 = new ComboBoxWrapper();
_hasre5 = new ComboBoxWrapper();
_address = new TextInputControlWrapper.TextAreaWrapper();
_clsalesrepspolicycategories = new TableViewWrapper();
_userid = new TextInputControlWrapper.TextFieldWrapper();
_userpswd = new TextInputControlWrapper.TextFieldWrapper();
_clsalesrepsadminprofile = new TableViewWrapper();
_fm_simplelists = new frmsimplelists();
_agentactive = new ComboBoxWrapper();
_paymentcardrefone = new TextInputControlWrapper.TextFieldWrapper();
_paymentcardreftwo = new TextInputControlWrapper.TextFieldWrapper();
_btnsearch = new ButtonWrapper();
_btnidcheck = new ButtonWrapper();
_commissiontype = new ComboBoxWrapper();
_btnfrmsimplelistpopup = new ButtonWrapper();
_typeofrep = new ComboBoxWrapper();
_registrationdate = new TextInputControlWrapper.TextFieldWrapper();
_btnregistrationdate = new ButtonWrapper();
_supervisioncompleteddate = new TextInputControlWrapper.TextFieldWrapper();
_btnsupervisioncompleteddate = new ButtonWrapper();
_inactivateddate = new TextInputControlWrapper.TextFieldWrapper();
_btninactivateddate = new ButtonWrapper();
_registeredinactivedate = new TextInputControlWrapper.TextFieldWrapper();
_btnregisteredinactivedate = new ButtonWrapper();
_updatesavelabel = new Timer();
_pnlmain = new PaneWrapper.AnchorPaneWrapper();
_registrationnumber = new TextInputControlWrapper.TextFieldWrapper();
_qualificationtype = new TextInputControlWrapper.TextFieldWrapper();
_keyindividual = new TextInputControlWrapper.TextFieldWrapper();
_iskeyindividual = new ComboBoxWrapper();
_tblsalerepschecklists = new TableViewWrapper();
_dateofhighestqualificationreached = new TextInputControlWrapper.TextFieldWrapper();
_btndateofhighestqualificationreached = new ButtonWrapper();
return "";
}
/**
 * Blanks each entry field's text or value and sets its tag to the empty string, so nothing from
 * the previously shown record stays in either. It also resets _csglid and _bankid. The admin
 * profile table's items are left untouched.
 */
public String  _cleardata() throws Exception{
_code.setText("");
_code.setTag((Object)(""));
_description.setText("");
_description.setTag((Object)(""));
_glaccount.setText("");
_glaccount.setTag((Object)(""));
// NumberToString(0) stores the text "0", not an empty string.
_csglid = BA.NumberToString(0);
_comoption.setValue(BA.ObjectToString(""));
_comoption.setTag((Object)(""));
_contactnumber.setText("");
_appointmentdate.setText("");
_undersupervision.setValue(BA.ObjectToString(""));
_assignedshop.setValue(BA.ObjectToString(""));
_idnumber.setText("");
_employmwntposition.setValue(BA.ObjectToString(""));
_bank.setText("");
_branch.setText("");
_accountnumber.setText("");
_accounttype.setValue(BA.ObjectToString(""));
_hasre1.setValue(BA.ObjectToString(""));
_hasre5.setValue(BA.ObjectToString(""));
_address.setText("");
_qualificationtype.setText("");
_qualificationtype.setTag((Object)(""));
_agentactive.setValue(BA.ObjectToString(""));
_agentactive.setTag((Object)(""));
_paymentcardrefone.setText("");
_paymentcardrefone.setTag((Object)(""));
_registrationdate.setText("");
_registrationdate.setTag((Object)(""));
_supervisioncompleteddate.setText("");
_supervisioncompleteddate.setTag((Object)(""));
_inactivateddate.setText("");
_inactivateddate.setTag((Object)(""));
_registeredinactivedate.setText("");
_registeredinactivedate.setTag((Object)(""));
_keyindividual.setText("");
_keyindividual.setTag((Object)(""));
_registrationnumber.setText("");
_registrationnumber.setTag((Object)(""));
_paymentcardreftwo.setText("");
_paymentcardreftwo.setTag((Object)(""));
_typeofrep.setTag((Object)(""));
// The commission type choices are removed before its value is blanked. Whatever list was loaded
// for the last record is therefore gone until it is filled again.
_commissiontype.getItems().Clear();
_dateofhighestqualificationreached.setText("");
// The tag is copied from the text that was just set to "", so it ends up empty like the other
// tags.
_dateofhighestqualificationreached.setTag((Object)(_dateofhighestqualificationreached.getText()));
_commissiontype.setValue(BA.ObjectToString(""));
_commissiontype.setTag((Object)(""));
_contactnumber.setTag((Object)(""));
_appointmentdate.setTag((Object)(""));
_undersupervision.setTag((Object)(""));
_assignedshop.setTag((Object)(""));
_idnumber.setTag((Object)(""));
_employmwntposition.setTag((Object)(""));
_bank.setTag((Object)(""));
_branch.setTag((Object)(""));
_accountnumber.setTag((Object)(""));
_accounttype.setTag((Object)(""));
_hasre1.setTag((Object)(""));
_hasre5.setTag((Object)(""));
_address.setTag((Object)(""));
_bankid = (long) (0);
_userid.setText("");
_userid.setTag((Object)(""));
_userpswd.setText("");
_userpswd.setTag((Object)(""));
return "";
}
/**
 * Receives raw key events from the admin profile table. On KEY_PRESSED it only tracks CONTROL. On
 * KEY_RELEASED, DELETE or SUBTRACT removes the selected line, INSERT or ADD adds a line, and
 * BACK_QUOTE relinks the selected line. Every exception, including a failed number parse, is
 * caught and logged, so the method always returns "".
 */
public String  _clsalesrepsadminprofile_event(NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
try {
Reflection _r = new Reflection();
// The event is reached through reflection, and each getter's result is turned into a string so the
// switches below can compare names.
_r.Target = _ev.getObject();
String _eventcharacter = "";
String _eventkey = "";
String _eventtext = "";
String _key = "";
_eventcharacter = BA.ObjectToString(_r.RunMethod("getCharacter"));
_eventkey = BA.ObjectToString(_r.RunMethod("getCode"));
_eventtext = BA.ObjectToString(_r.RunMethod("getText"));
_key = BA.ObjectToString(_r.RunMethod("getEventType"));
// switchObjectToInt returns the position of the matching string, or -1 when none matches. A -1
// falls to default and does nothing, so event types other than pressed or released are ignored.
switch (BA.switchObjectToInt(_key,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_eventkey,"CONTROL")) {
case 0: {
_ctrlhooked = __c.True;
break; }
default:
break;
}
break; }
case 1: {
// The action runs on key release, not on press. For example, releasing INSERT gives index 2 and
// shares a branch with ADD at 3.
switch (BA.switchObjectToInt(_eventkey,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0:
case 1: {
// remove the selected admin profile line from the database and the table
try {
// Element 5 of each row array holds the line's database id. Row index 2 with element 5 equal to 17
// gives the criteria {id: 17}. An out-of-range stored row index throws here and is logged by the
// inner catch.
long _lineid = BA.ObjectToLongNumber(((Object[]) _clsalesrepsadminprofile.getItems().Get(_gclsalesrepsadminprofilerowindex))[5]);
Map _criteria = new Map();
_criteria.Initialize();
_criteria.Put("id", _lineid);
// The database delete runs first. If it throws, RemoveAt is skipped and the row stays visible in
// the table.
_dbutils._deleterecord("clsalesrepsadminprofile", _criteria, "Base");
_clsalesrepsadminprofile.getItems().RemoveAt(_gclsalesrepsadminprofilerowindex);
} catch (Exception e) {
// This inner catch only logs, so a failed delete does not reach the outer handler.
ba.setLastException(e);
Common.LogImpl("33145758",BA.ObjectToString(Common.LastException(ba)),0);
}
break; }
case 2:
case 3: {
// pick a profile type and add it as a new line for this sales rep
Map _fields = new Map();
_fields.Initialize();
// The new line is keyed to the rep in _csid. If _csid is still 0, the line is stored with
// salesrepid 0.
_fields.Put("salesrepid", _csid);
frmlookup _fm_findnlookup = new frmlookup();
List _headers = new List();
_headers.Initialize();
_headers.Add("id");
_headers.Add("Description");
List _widths = new List();
_widths.Initialize();
// The id column gets width 0 and Description gets 250. This is passed to the lookup as _widths
// along with _headers.
_widths.Add(0);
_widths.Add(250);
Form _form = _main._mainform;
_fm_findnlookup._initialize(ba, _form, "Profile Types", "select id,Code from clfuneralpolicyadminprofiles ", _headers, "Code", 1L, 0L, "", __c.False, _widths, "non", __c.False);
// _show returns the chosen id as a string. Text that is not a number makes parseDouble below
// throw, which the outer catch logs.
String _lookupid = _fm_findnlookup._show();
// Only a positive id is stored. A result of "0" or a negative value adds nothing.
if (Double.parseDouble(_lookupid) > 0.0) {
_fields.Put("adminprofileid", _lookupid);
// For a lookup result of "4", the inserted fields are {salesrepid: _csid, adminprofileid: "4"}.
_dbutils._insertsingle("clsalesrepsadminprofile", _fields, __c.True);
long _newid = (long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clsalesrepsadminprofile where salesrepid=" + BA.NumberToString(_csid)));
// The new row is not added to the table here. _poplinesclsalesrepsadminprofile is called after the
// insert instead.
_poplinesclsalesrepsadminprofile();
}
break; }
case 4: {
// change the profile type of the selected line
if (_gclsalesrepsadminprofilecolindex == 0) {
LabelWrapper _lbl = new LabelWrapper();
Object[] _row = (Object[]) _clsalesrepsadminprofile.getItems().Get(_gclsalesrepsadminprofilerowindex);
// Wraps the Label already stored in the row, so setting its text below changes the cell shown in
// the table directly.
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[0]);
frmlookup _fm_findnlookup = new frmlookup();
List _headers = new List();
_headers.Initialize();
_headers.Add("id");
_headers.Add("Description");
List _widths = new List();
_widths.Initialize();
_widths.Add(0);
_widths.Add(250);
Form _form = _main._mainform;
_fm_findnlookup._initialize(ba, _form, "Policy Types", "select id,Code from clfuneralpolicyadminprofiles ", _headers, "Code", 1L, 0L, "", __c.False, _widths, "non", __c.False);
String _lookupid = _fm_findnlookup._show();
if (Double.parseDouble(_lookupid) > 0.0) {
Map _criteria = new Map();
_criteria.Initialize();
// The update targets the same element 5 id that the delete branch uses.
_criteria.Put("id", _row[5]);
Map _fields = new Map();
_fields.Initialize();
_fields.Put("adminprofileid", _lookupid);
// The label shows the Code read back for the chosen id, and this read happens before the database
// row is updated.
_lbl.setText(_main._sqdb.ExecQuerySingleResult("select Code from clfuneralpolicyadminprofiles where id=" + _lookupid));
// Only adminprofileid changes. Every other column of the line keeps its value.
_dbutils._updaterecord2("clsalesrepsadminprofile", _fields, _criteria);
}
}
break; }
default:
break;
}
break; }
default:
break;
}
} catch (Exception e) {
// Catches anything the inner handling did not. The whole key event then ends quietly after the
// exception is logged.
ba.setLastException(e);
Common.LogImpl("33145817",BA.ObjectToString(Common.LastException(ba)),0);
}
return "";
}
/**
 * Stores the selected row, column and cell for the key handler to read later. Because nothing else
 * sets these fields in the code shown, every delete or relink acts on the last cell reported here.
 */
public String  _clsalesrepsadminprofile_selectedcellchanged(int _row,int _col,Object _cell) throws Exception{
_gclsalesrepsadminprofilerowindex = _row;
_gclsalesrepsadminprofilecolindex = _col;
_gclsalesrepsadminprofilecell = _cell;
return "";
}
}
