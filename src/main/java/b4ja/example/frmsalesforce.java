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
import anywheresoftware.b4a.objects.WorkbookWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.jstringfunctions;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import javafx.scene.control.Label;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Tab;
import javafx.scene.layout.Pane;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.FileChooserWrapper;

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

    /**
     * Set through the B4AClass base. Every sub here returns an empty string because the return
     * value is not used.
     */
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
	/**
	 * Index of the last selected row in the main table; the click handler acts only while this is
	 * not -1.
	 */
	public long _csindexshop = 0L;
public String _csname = "";
/**
 * Id of the record being edited; it feeds the transaction count and the delete key in
 * _btndelete_action and is set back to 0 after a delete.
 */
    /**
     * Starts at 0. It is written into each new admin profile line as salesrepid, so it must hold
     * the current rep's id before lines are inserted.
     */
    /**
     * Id of the current sales rep. Every insert stores it as the parent key (salesrepid,
     * SalesRepId or ParentID), and the max(id) queries filter on it. If it is still 0, new records
     * are stored with a parent id of 0.
     */
    /**
     * Id of the clsalesreps row on screen. The duplicate check leaves this id out, and
     * _idnumber_textchanged overwrites it with the id it finds.
     */
    /**
     * Value bound as the only ? parameter in every _poplines query. Depending on the table, it is
     * matched against salesrepid, SalesRepId, ParentID or mainid.
     */
	/**
	 * Id of the rep shown on the form. A value above 0 means a rep is selected: it is the notes
	 * query parameter and decides whether _refreshdata reopens a record.
	 */
	/**
	 * Id of the current account, parsed from column 0 of the main table; used as the foreign key
	 * for new document and note rows.
	 */
	public long _csid = 0L;
	/**
	 * AccountCode used by both ledger queries in _poplinestranses.
	 */
	public String _csglid = "";
/**
 * Set to True by _btnadd_action to mark that the next save creates a new record.
 */
    /**
     * True only while a new record is being entered. _initialize clears it, and
     * _idnumber_textchanged switches to an existing rep only while it is set.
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
    /**
     * Set to "clsalesreps" by _initialize, the table the ID checks query.
     */
    public String _cstable = "";
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _code = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _description = null;
	/**
	 * Source of the export: each item must be an Object[] of at least six values, read in order as
	 * reference, description, date, debit, credit and total.
	 */
	public anywheresoftware.b4j.objects.TableViewWrapper _tbltranses = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnshowsoursedoc = null;
	/**
	 * Row and column last selected in the documents table, written by its cell-change handler and
	 * read by the key handler; both stay 0 until a cell is selected.
	 */
	public int _gdocrowindex = 0;
public int _gdoccolindex = 0;
public Object _gdoccell = null;
/**
 * Passed as the first argument to _functions._confirm when a delete needs extra confirmation.
 */
    /**
     * Passed to _main._sec._getall before the rights maps _readd, _reedit and _redelete are read.
     */
    public String _csformsec = "";
/**
 * Cleared to False when the CONTROL key is released in the bank field.
 */
    /**
     * Set to true when CONTROL is pressed in the admin profile table. Nothing shown here sets it
     * back to false.
     */
    /**
     * Set true when Control is pressed in any of the three tables. None of the handlers here set
     * it back to false.
     */
	/**
	 * Set to true when CONTROL is pressed in the checklist table.
	 */
	/**
	 * Set when CONTROL is pressed in either table.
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
	/**
	 * Last selected checklist cell, saved by _tblchecklists_selectedcellchanged. The key handler
	 * uses the row index to fetch the row array and the column index to gate editing.
	 */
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
    /**
     * These three fields hold the last selection in _clsalesrepsstructure, written by
     * _clsalesrepsstructure_selectedcellchanged and read by _clsalesrepsstructure_event. They
     * start at 0, so a key released before any selection acts on row 0.
     */
    public int _gclsalesrepsstructurerowindex = 0;
public int _gclsalesrepsstructurecolindex = 0;
public Object _gclsalesrepsstructurecell = null;
    /**
     * These three fields hold the last selection in the policy categories table. They follow the
     * same rule as the structure table's fields: they start at 0 and are read by that table's key
     * handler.
     */
    public int _gclsalesrepspolicycategoriesrowindex = 0;
public int _gclsalesrepspolicycategoriescolindex = 0;
public Object _gclsalesrepspolicycategoriescell = null;
    /**
     * These three fields hold the last cell selected in the admin profile table. They start at 0,
     * so a key event before any selection acts on row 0.
     */
    public int _gclsalesrepsadminprofilerowindex = 0;
public int _gclsalesrepsadminprofilecolindex = 0;
public Object _gclsalesrepsadminprofilecell = null;
public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepsregisterdcategories = null;
    /**
     * These three fields hold the last selection in the registered categories table, set by its
     * selectedcellchanged handler.
     */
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
	/**
	 * Used by the commission-types button, which re-initializes it on every click before showing
	 * it.
	 */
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
	/**
	 * Timer whose tick blanks the feedback label once.
	 */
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
    /**
     * Module references. _main supplies the database _sqdb, the translator _lt, the rights object
     * _sec and the current user's fields.
     */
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
_csid = (long)(0);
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
// Counts rows in clsuppliertransactions whose AccountCode equals the rep's ledger account _csglid.
// If the query or the parse fails, the count becomes 0, which lets the delete path continue.
_transes = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select count(id) as tot from clsuppliertransactions  where AccountCode=?",Common.ArrayToList(new Object[]{(Object)(_csglid)}))));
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
/*
 * Implements a form's button handlers: exporting the transactions table to an Excel workbook,
 * opening a simple-list editor for commission types, validating a 13-digit ID number, and filling
 * two date fields. The export reads the code, description and date text fields plus every row of
 * the table, writes them into a workbook in the temp folder, then copies that file to the app
 * folder and opens it. The ID check reads only the ID text field and reports its result through a
 * dialog. Each handler catches its own exceptions and then either logs them or shows a dialog.
 * Every handler returns an empty string.
 */
public String  _btnexporttranses_action() throws Exception{
WorkbookWrapper.WritableWorkbookWrapper myWB = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper fmtCentre = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper fmtTitle = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper fmtField = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper fmtText = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper fmtNumber = null;
WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper mySheet = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper mycell = null;
int UserDefinedInt = 0;
int row = 0;
Object[] data = null;
int col = 0;
try {
myWB = new WorkbookWrapper.WritableWorkbookWrapper();
// The workbook is built in the temp folder as 1.xls and is copied to the app folder only after
// Write and Close have run.
myWB.Initialize(Common.File.getDirTemp(),"1.xls");
mySheet = myWB.AddSheet(main._lt._dot("Statement"),0);

// header cells: bold, centred, bordered, grey background
fmtCentre = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
fmtCentre.Initialize2(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.FONT_ARIAL,12,Common.True,Common.False,Common.False,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLACK);
fmtCentre.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_CENTRE);
fmtCentre.SetBorder(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_ALL,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_STYLE_MEDIUM,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLACK);
fmtCentre.SetBorder(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_BOTTOM,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_STYLE_THICK,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLUE);
fmtCentre.setBackgroundColor(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_GREY_25_PERCENT);

fmtTitle = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
fmtTitle.Initialize2(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.FONT_ARIAL,26,Common.False,Common.True,Common.False,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLACK);
fmtTitle.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_LEFT);

fmtField = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
fmtField.Initialize2(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.FONT_ARIAL,12,Common.True,Common.False,Common.False,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLACK);
fmtField.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_LEFT);

fmtText = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
fmtText.Initialize();
fmtText.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_LEFT);

fmtNumber = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
fmtNumber.Initialize();
fmtNumber.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_RIGHT);

mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
// InitializeText takes the column first, then the row. The title therefore sits in column 0, row
// 0, and the four labels run down column 0 on rows 1 to 4, with their values beside them in column
// 1.
mycell.InitializeText(0,0,main._lt._dot("GL Account Statement"));
mycell.SetCellFormat(fmtTitle);
mySheet.AddCell(mycell.getObject());

mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeText(0,1,main._lt._dot("Code"));
mycell.SetCellFormat(fmtField);
mySheet.AddCell(mycell.getObject());

mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeText(0,2,main._lt._dot("Name"));
mycell.SetCellFormat(fmtField);
mySheet.AddCell(mycell.getObject());

mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeText(0,3,main._lt._dot("From:"));
mycell.SetCellFormat(fmtField);
mySheet.AddCell(mycell.getObject());

mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeText(0,4,main._lt._dot("To:"));
mycell.SetCellFormat(fmtField);
mySheet.AddCell(mycell.getObject());

mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeText(1,1,_code.getText());
mycell.SetCellFormat(fmtField);
mySheet.AddCell(mycell.getObject());

mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeText(1,2,_description.getText());
mycell.SetCellFormat(fmtField);
mySheet.AddCell(mycell.getObject());

mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeText(1,3,_startdate.getText());
mycell.SetCellFormat(fmtField);
mySheet.AddCell(mycell.getObject());

mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeText(1,4,_enddate.getText());
mycell.SetCellFormat(fmtField);
mySheet.AddCell(mycell.getObject());

// column headers on row 6
UserDefinedInt = 0;
// The column index goes up by one per header, so the six headers fill columns 0 to 5 of row 6.
// Each width set with a header is later replaced by the SetColumnWidth calls that follow the last
// header.
mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeText(UserDefinedInt,6,main._lt._dot("Reference"));
mycell.SetCellFormat(fmtCentre);
mySheet.AddCell(mycell.getObject());
mySheet.SetColumnWidth(UserDefinedInt,40);

UserDefinedInt = UserDefinedInt+1;
mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeText(UserDefinedInt,6,main._lt._dot("Description"));
mycell.SetCellFormat(fmtCentre);
mySheet.AddCell(mycell.getObject());
mySheet.SetColumnWidth(UserDefinedInt,40);

UserDefinedInt = UserDefinedInt+1;
mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeText(UserDefinedInt,6,main._lt._dot("Date"));
mycell.SetCellFormat(fmtCentre);
mySheet.AddCell(mycell.getObject());
mySheet.SetColumnWidth(UserDefinedInt,15);

UserDefinedInt = UserDefinedInt+1;
mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeText(UserDefinedInt,6,main._lt._dot("Debits"));
mycell.SetCellFormat(fmtCentre);
mySheet.AddCell(mycell.getObject());
mySheet.SetColumnWidth(UserDefinedInt,14);

UserDefinedInt = UserDefinedInt+1;
mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeText(UserDefinedInt,6,main._lt._dot("Credits"));
mycell.SetCellFormat(fmtCentre);
mySheet.AddCell(mycell.getObject());
mySheet.SetColumnWidth(UserDefinedInt,14);

UserDefinedInt = UserDefinedInt+1;
mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeText(UserDefinedInt,6,main._lt._dot("Total"));
mycell.SetCellFormat(fmtCentre);
mySheet.AddCell(mycell.getObject());
mySheet.SetColumnWidth(UserDefinedInt,14);

// These widths are the ones the sheet keeps because they are applied last. For example, column 0
// ends at 17, not the 40 set with its header.
mySheet.SetColumnWidth(0,17);
mySheet.SetColumnWidth(1,25);
mySheet.SetColumnWidth(2,15);
mySheet.SetColumnWidth(3,10);
mySheet.SetColumnWidth(4,10);
mySheet.SetColumnWidth(5,10);
// Gives the title row extra height for its 26-point font.
mySheet.SetRowHeight(0,35.0F);

// one sheet row per table row, starting below the headers
row = 7;
// row starts at 7 and every cell is written at row+1. The first table item lands on row 8 and the
// second on row 9, which leaves row 7 empty between the headers and the data.
BA.IterableList items = _tbltranses.getItems();
int size = items.getSize();
for (int i = 0; i < size; i++) {
// An item that is not an array, or has fewer than six values, throws here or below. The outer
// catch then logs it, and the workbook is never written or opened.
data = (Object[])(items.Get(i));
col = 0;

mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeText(col,row+1,BA.ObjectToString(data[0]));
mycell.SetCellFormat(fmtText);
mySheet.AddCell(mycell.getObject());
col = col+1;

mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeText(col,row+1,BA.ObjectToString(data[1]));
mycell.SetCellFormat(fmtText);
mySheet.AddCell(mycell.getObject());
col = col+1;

mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeText(col,row+1,BA.ObjectToString(data[2]));
mycell.SetCellFormat(fmtText);
mySheet.AddCell(mycell.getObject());
col = col+1;

mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
// Debit and credit are converted from their text by functions._checkdouble with 0.0 as the second
// argument. The total is instead converted directly with BA.ObjectToNumber.
mycell.InitializeNumber(col,row+1,functions._checkdouble(BA.ObjectToString(data[3]),0.0));
mycell.SetCellFormat(fmtNumber);
mySheet.AddCell(mycell.getObject());
col = col+1;

mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeNumber(col,row+1,functions._checkdouble(BA.ObjectToString(data[4]),0.0));
mycell.SetCellFormat(fmtNumber);
mySheet.AddCell(mycell.getObject());
col = col+1;

mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
mycell.InitializeNumber(col,row+1,BA.ObjectToNumber(data[5]));
mycell.SetCellFormat(fmtNumber);
mySheet.AddCell(mycell.getObject());

row = row+1;
}
// Write and Close must come before the copy, since the copy reads the finished file from the temp
// folder.
myWB.Write();
myWB.Close();
// A failure while copying or opening the file is logged by its own catch. By then the workbook has
// already been written.
try {
Common.File.Copy(Common.File.getDirTemp(),"1.xls",Common.File.getDirApp(),"Statement.xls");
_fx.ShowExternalDocument(Common.File.GetUri(Common.File.getDirApp(),"Statement.xls"));
}
catch (Exception e75) {
ba.setLastException(e75);
Common.LogImpl("32162870",BA.ObjectToString(Common.LastException(ba)),0);
}
}
catch (Exception e80) {
ba.setLastException(e80);
Common.LogImpl("32162873",BA.ObjectToString(Common.LastException(ba)),0);
}
return "";
}
public String  _btnfrmsimplelistpopup_click() throws Exception{
List _widths = null;
// Column widths passed to the list form: 0 for the first column and 100 for each of the other two.
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(100));
_widths.Add((Object)(100));
// Points the list form at the clcomissionrules table with Code as the key, and parents it to the
// main form.
_fm_simplelists._initialize(this.ba,main._mainform,"Commission Types for Sales Rep","clcomissionrules","Code",_widths);
_fm_simplelists._show();
// Runs on every click once _show returns, whether or not anything in the list changed.
_fillcommissioncombobox();
return "";
}
public String  _btnidcheck_click() throws Exception{
// Only characters 1 to 13 of the ID are read, so any extra characters are ignored.
String _id = _idnumber.getText();
String _chr = "";
double _oddnums = 0;
double _evenconv = 0;
double _evennums = 0;
double _total2 = 0;
int _length = 0;
jstringfunctions _jstringfunctions = new jstringfunctions();
_jstringfunctions._initialize(this.ba);
try {
// 13th digit is the check digit
_chr = _jstringfunctions._mid(_id,13,1);
// sum of the digits in odd positions 1..11
_oddnums = Double.parseDouble(_jstringfunctions._mid(_id,1,1))
		+ Double.parseDouble(_jstringfunctions._mid(_id,3,1))
		+ Double.parseDouble(_jstringfunctions._mid(_id,5,1))
		+ Double.parseDouble(_jstringfunctions._mid(_id,7,1))
		+ Double.parseDouble(_jstringfunctions._mid(_id,9,1))
		+ Double.parseDouble(_jstringfunctions._mid(_id,11,1));
// digits in even positions 2..12 read as one number, doubled
_evenconv = Double.parseDouble(_jstringfunctions._mid(_id,2,1) + _jstringfunctions._mid(_id,4,1)
		+ _jstringfunctions._mid(_id,6,1) + _jstringfunctions._mid(_id,8,1)
		+ _jstringfunctions._mid(_id,10,1) + _jstringfunctions._mid(_id,12,1)) * 2.0;
// Worked example for 1234567890129: the odd-position digits 1+3+5+7+9+2 give 27. The even-position
// digits read as 246801 and, doubled, give 493602.
_length = (int) _jstringfunctions._len(BA.NumberToString(_evenconv));
// Sums the digits of the doubled number one at a time. In the example, 4+9+3+6+0+2 gives 24.
for (int _i = 1; _i <= _length; _i++) {
_evennums += Double.parseDouble(_jstringfunctions._mid(BA.NumberToString(_evenconv),_i,1));
}
// In the example, 24 plus 27 gives 51. Its last digit, 1, makes the expected check digit 9, which
// matches the 13th digit; an ID ending in 3 would fail.
_total2 = _evennums+_oddnums;
// expected check digit is 10 minus the last digit of the total, 0 when that last digit is 0
if ((10.0 - Double.parseDouble(_jstringfunctions._mid(BA.NumberToString(_total2),
		(int) _jstringfunctions._len(BA.NumberToString(_total2)),1))) % 10.0 != Double.parseDouble(_chr)) {
// Mismatch path: the dialog repeats the entered ID and asks for a correct one.
frmdialog _frmdialog = new frmdialog();
_frmdialog._initialize(this.ba,main._mainform,main._lt._dot("ID Checked"),
		main._lt._dot("") + _idnumber.getText() + main._lt._dot(" is not correct, please add in correct ID."),"l");
_frmdialog._show();
}else {
frmdialog _frmdialog = new frmdialog();
_frmdialog._initialize(this.ba,main._mainform,main._lt._dot("ID Checked"),
		main._lt._dot("") + _idnumber.getText() + main._lt._dot(" is correct."),"l");
_frmdialog._show();
}
}
catch (Exception e66) {
// Any parse failure, such as a letter in one of the digit positions, ends up here. It shows the
// same not-correct dialog as a failed check.
this.ba.setLastException(e66);
frmdialog _frmdialog = new frmdialog();
_frmdialog._initialize(this.ba,main._mainform,main._lt._dot("ID Checked"),
		main._lt._dot("") + _idnumber.getText() + main._lt._dot(" is not correct, please add in correct ID."),"l");
_frmdialog._show();
}
return "";
}
public String  _btninactivateddate_click() throws Exception{
try {
// Lets the user pick a date into this field. The field's text is then passed through
// functions._onlydate, and the result is written back into the same field.
functions._selectdate(_inactivateddate);
_inactivateddate.setText(functions._onlydate(_inactivateddate.getText()));
}
catch (Exception e5) {
// Errors are only logged, and the field keeps whatever text it had when the exception was raised.
ba.setLastException(e5);
Common.LogImpl("34718597",BA.ObjectToString(Common.LastException(ba)),0);
}
return "";
}
public String  _btnregisteredinactivedate_click() throws Exception{
try {
// Applies the same two steps as the inactivated-date button to the registered-inactive-date field.
functions._selectdate(_registeredinactivedate);
_registeredinactivedate.setText(functions._onlydate(_registeredinactivedate.getText()));
}
catch (Exception e5) {
ba.setLastException(e5);
Common.LogImpl("34653061",BA.ObjectToString(Common.LastException(ba)),0);
}
return "";
}

    //region Class public Subs and Functions
    public String _btnregistrationdate_click() throws Exception {
        try {
            _functions._selectdate(_registrationdate);
            _registrationdate.setText(_functions._onlydate(_registrationdate.getText()));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("34849669", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    public String _btnsave_action() throws Exception {
        //region Document Fields
        jstringfunctions _stf = null;
        String _newcode = "";
        //endregion

        if (_main._sec._reedit.Get("Confirm").equals("Yes")) {
            if (_functions._confirm(_csformsec, "Confirm save", "S", BA.NumberToString(_main._recorduserid), BA.NumberToString(_main._recordshopid)) == false)
                return "";
        }

        _lblfeedback.setText("Saving Document");
        _csfindval = _code.getText();

        //region Validate Unique Fields
        { // Validate Unique Fields and Handle Errors
            long _countabc = 0L;
            try {
                List _idargs = new List();
                _idargs.Initialize();
                _idargs.Add(_idnumber.getText());
                _countabc = (long)(double)Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select count(id) from clsalesreps " +
                    "where id <> " + BA.NumberToString(_csid) + " " +
                    "and  idnumber like ?", _idargs));
                if (_countabc  > 0) {
                    _msgbox("This ID Number is already in the system", "Wronge ID");
                    _idnumber.RequestFocus();
                    return "";
                }
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("3983057", BA.ObjectToString(Common.LastException(ba)), 0);
            }
        }
        //endregion

        //region Main Save
        { // Main Save
            Map _mp = new Map();
            _mp.Initialize();

            if (_recinsert) {
                _newcode = _functions._getnextrefnontransactional("clsalesreps", "AGE");
                _stf = new jstringfunctions();
                _stf._initialize(ba);
                _mp.Put("Code", _newcode);
            }

            _mp.Put("Description", _functions._checktextchanges(_description));
            _mp.Put("ContactNumber", _functions._checktextchanges(_contactnumber));
            _mp.Put("AppointmentDate", _functions._checktextchanges(_appointmentdate));
            _mp.Put("RegistrationDate", _functions._checktextchanges(_registrationdate));
            _mp.Put("SupervisionCompletedDate", _functions._checktextchanges(_supervisioncompleteddate));
            _mp.Put("InactivatedDate", _functions._checktextchanges(_inactivateddate));
            _mp.Put("RegisteredInactiveDate", _functions._checktextchanges(_registeredinactivedate));
            _mp.Put("datehigestqualificationreached", _functions._checktextchanges(_dateofhighestqualificationreached));
            _mp.Put("UnderSupervision", _functions._checkcombochangesnostore(_undersupervision));
            _mp.Put("agentactive", _functions._checkcombochangesnostore(_agentactive));
            _mp.Put("AssignedShopDescr", _functions._checkcombochangesnostore(_assignedshop));
            _mp.Put("TypeOfRep", _functions._checkcombochangesnostore(_typeofrep));
            _mp.Put("CommissionType", _functions._checkcombochangesnostore(_commissiontype));
            _mp.Put("KeyIndividual", _functions._checktextchanges(_keyindividual));
            _mp.Put("QualificationType", _functions._checktextchanges(_qualificationtype));
            _mp.Put("IsKeyIndividual", _functions._checkcombochangesnostore(_iskeyindividual));

            try {
                if (_assignedshop.getValue().equals(_assignedshop.getTag()) == false) {
                    try {
                        List _shopargs = new List();
                        _shopargs.Initialize();
                        _shopargs.Add(BA.ObjectToString(_assignedshop.getValue()));
                        _mp.Put("AssignedShop", _main._sqdb.ExecQuerySingleResult2("select id from clshops where Code like ?", _shopargs));
                    } catch (Exception e) {
                        ba.setLastException(e);
                        Common.LogImpl("3983107", BA.ObjectToString(Common.LastException(ba)), 0);
                    }
                }
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("3983111", BA.ObjectToString(Common.LastException(ba)), 0);
            }

            _mp.Put("RegistrationNumber", _functions._checktextchanges(_registrationnumber));
            _mp.Put("IDNumber", _functions._checktextchanges(_idnumber));
            _mp.Put("EmploymwntPosition", _functions._checkcombochangesnostore(_employmwntposition));
            _mp.Put("Bank", _functions._checktextchanges(_bank));
            _mp.Put("Branch", _functions._checktextchanges(_branch));
            _mp.Put("AccountNumber", _functions._checktextchanges(_accountnumber));
            _mp.Put("AccountType", _functions._checkcombochangesnostore(_accounttype));
            _mp.Put("HasRE1", _functions._checkcombochangesnostore(_hasre1));
            _mp.Put("HasRE5", _functions._checkcombochangesnostore(_hasre5));
            _mp.Put("Address", _functions._checktextareachanges(_address));
            _mp.Put("UserID", _functions._checktextchanges(_userid));
            _mp.Put("UserPswd", _functions._checktextchanges(_userpswd));
            _mp.Put("paymentcardrefone", _functions._checktextchanges(_paymentcardrefone));
            _mp.Put("paymentcardreftwo", _functions._checktextchanges(_paymentcardreftwo));
            _mp.Put("BankID", _bankid);

            try {
                if (_glaccount.getText().equals(BA.ObjectToString(_glaccount.getTag())) == false) {
                    _mp.Put("GLAccount", _csglid);
                }
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("3983140", BA.ObjectToString(Common.LastException(ba)), 0);
            }

            _mp.Put("Comoption", _functions._checkcombochangesnostore(_comoption));

            _updatesavelabel.Initialize(ba, "UpdateTimer", 4000L);
            _updatesavelabel.setEnabled(true);

            Map _newmp = new Map();
            _newmp = _functions._trimmapofnulls(_mp);
            Map _key = new Map();
            _key.Initialize();
            _key.Put("id", _csid);

            if (_newmp.getSize() > 0) {
                if (_recinsert == false) {
                    _dbutils._updaterecord2(_cstable, _newmp, _key);
                    try {
                        if (_typeofrep.getValue().equals(_typeofrep.getTag()) == false) {
                            //Delete  lines and insert new ones if Type of rep change
                            List paramsToUse = new List();
                            paramsToUse.Initialize();
                            paramsToUse.Add(_csid);
                            paramsToUse.Add(_main._sqdb.ExecQuerySingleResult("select repchecklist from tblversion"));

                            List paramsToUse2 = new List();
                            paramsToUse2.Initialize();
                            paramsToUse2.Add(_csid);
                            paramsToUse2.Add(_main._sqdb.ExecQuerySingleResult("select juristicrepchecklist from tblversion"));


                            if (_typeofrep.getValue().equals("Juristic Rep")) {

                                _main._sqdb.ExecNonQuery2("Delete From clsalesrepschecklists " +
                                    "Where salesrepid = ? and checklistid  =?", paramsToUse);

                                //Insert the checklist's items for this rep
                                _main._sqdb.ExecNonQuery2("\n" +
                                    "INSERT INTO clsalesrepschecklists (salesrepid, checklistid, checklistitemid, Description, ItemsDescription)\n  SELECT\n    ?,\n    clchecklists.id AS expr1,\n    clchecklistssubitems.id AS expr2,\n    clchecklists.Description,\n    clchecklistssubitems.ItemsDescription\n  FROM clchecklists\n    INNER JOIN clchecklistssubitems\n      ON clchecklists.id = clchecklistssubitems.listid\n  WHERE clchecklists.id = ?\n\t\t\t\t\t", paramsToUse2);

                            } else {

                                List paramsToUse3 = new List();
                                paramsToUse3.Initialize();
                                paramsToUse3.Add(_csid);

                                List params3 = new List(); //run insert sales reps checklist
                                params3.Initialize();
                                params3.Add(_csid);
                                params3.Add(_main._sqdb.ExecQuerySingleResult("select repchecklist from tblversion"));

                                //Delete all of the rep's lines and insert new ones
                                _main._sqdb.ExecNonQuery2("Delete From clsalesrepschecklists " +
                                    "Where salesrepid = ? ", paramsToUse3);


                                //Insert the checklist's items for this rep
                                _main._sqdb.ExecNonQuery2("\n" +
                                    "INSERT INTO clsalesrepschecklists (salesrepid, checklistid, checklistitemid, Description, ItemsDescription)\n  SELECT\n    ?,\n    clchecklists.id AS expr1,\n    clchecklistssubitems.id AS expr2,\n    clchecklists.Description,\n    clchecklistssubitems.ItemsDescription\n  FROM clchecklists\n    INNER JOIN clchecklistssubitems\n      ON clchecklists.id = clchecklistssubitems.listid\n  WHERE clchecklists.id = ?\n\t\t\t\t\t", params3);
                            }
                        }
                    } catch (Exception e) {
                        ba.setLastException(e);
                        Common.LogImpl("3983207", BA.ObjectToString(Common.LastException(ba)), 0);
                    }


                    _ccpopselected();
                } else {
                    //region Insert into clsuppliers and the new rep to link them
                    Map _supplierparamaters = new Map();
                    _supplierparamaters.Initialize();
                    _supplierparamaters.Put("Code", _newcode);
                    _supplierparamaters.Put("Description", _description.getText());
                    _supplierparamaters.Put("CurrentStatus", "Active");
                    _dbutils._insertsingle("clsuppliers", _supplierparamaters, true);

                    _newmp.Put("GLAccount", (long)(double)Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select id from clsuppliers where code like '" + _newcode + "'")));

                    _dbutils._insertsingle(_cstable, _newmp, true);
                    //endregion

                    //region Add the new record to the variable
                    _csid = (long)(double)Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from " + _cstable));
                    _functions._updateactiverecord("frmSalesForce", _csid);
                    //endregion

                    _functions._fixtransthathavenotrecordsinthelines();

                    //region Insert the checklist for the new rep
                    try {
                        if (_typeofrep.getValue().equals("Juristic Rep")) {

                            List paramsToUse4 = new List();
                            paramsToUse4.Initialize();
                            paramsToUse4.Add(_main._sqdb.ExecQuerySingleResult("select max(id) from clsalesreps"));
                            paramsToUse4.Add(_main._sqdb.ExecQuerySingleResult("select juristicrepchecklist from tblversion"));


                            _main._sqdb.ExecNonQuery2("\n" +
                                "INSERT INTO clsalesrepschecklists (salesrepid, checklistid, checklistitemid, Description, ItemsDescription)\n  SELECT\n    ?,\n    clchecklists.id AS expr1,\n    clchecklistssubitems.id AS expr2,\n    clchecklists.Description,\n    clchecklistssubitems.ItemsDescription\n  FROM clchecklists\n    INNER JOIN clchecklistssubitems\n      ON clchecklists.id = clchecklistssubitems.listid\n  WHERE clchecklists.id = ?\n\t\t\t\t\t", paramsToUse4);


                        } else {

                            List paramsToUse4 = new List();
                            paramsToUse4.Initialize();
                            paramsToUse4.Add(_main._sqdb.ExecQuerySingleResult("select max(id) from clsalesreps"));
                            paramsToUse4.Add(_main._sqdb.ExecQuerySingleResult("select repchecklist from tblversion"));


                            _main._sqdb.ExecNonQuery2("\n" +
                                "INSERT INTO clsalesrepschecklists (salesrepid, checklistid, checklistitemid, Description, ItemsDescription)\n  SELECT\n    ?,\n    clchecklists.id AS expr1,\n    clchecklistssubitems.id AS expr2,\n    clchecklists.Description,\n    clchecklistssubitems.ItemsDescription\n  FROM clchecklists\n    INNER JOIN clchecklistssubitems\n      ON clchecklists.id = clchecklistssubitems.listid\n  WHERE clchecklists.id = ?\n\t\t\t\t\t", paramsToUse4);


                        }
                    } catch (Exception e) {
                        ba.setLastException(e);
                        Common.LogImpl("3983269", BA.ObjectToString(Common.LastException(ba)), 0);
                    }
                    //endregion

                    _csid = (long)(double)Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from clsalesreps"));
                    _refreshdata();
                }
            }
        }
        //endregion

        return "";
    }

    public String _btnsearch_click() throws Exception {
        frmsalesforcesearch _sq = null;
        long _selval = 0L;
        _sq = new frmsalesforcesearch();
        _sq._initialize(ba, "%");
        _selval = _sq._show(true);
        if (_selval > 0L) {
            _csid = _selval;
            _ccpopselected();
        }
        return "";
    }

    public String _btnshowaudit_action() throws Exception {
        String _reference = "";
        Map _params = null;

        _reference = BA.ObjectToString(_tbltranses.getSelectedRowValues()[0]);
        try {
            _params = new Map();
            _params.Initialize();
            _params.Put("Reference", _reference);
            _main._md_reps._printexcel(false, false, "TransactionAudit", _params, true);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("33276811", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }
    //endregion



public String _btnshowsoursedoc_action() throws Exception{
List _m = null;
String _s = "";
Map _p = null;
SQL.ResultSetWrapper _rs = null;
jstringfunctions _j = null;
String _ondate = "";
String _rep = "";
try {
 _s = BA.ObjectToString(_tbltranses.getSelectedRowValues()[(int) (0)]);
 try {
  _p = new Map();
  _p.Initialize();
  _j = new jstringfunctions();
  _j._initialize(ba);
  _rep = "";
  // the first two characters of the reference select the report and its parameters
  switch (BA.switchObjectToInt(_j._left(_s,(long) (2)),"CI","IA","CD","CJ","DJ","CB","ST","IW","GJ","SI","IJ","SD","DJ")) {
  case 0: {
   try {
    _rs = new SQL.ResultSetWrapper();
    _m = new List();
    _m.Initialize();
    _m.Add((Object)(_s));
    _rs = _main._sqdb.ExecQuery2("SELECT Customer from tblsales WHERE (((tblsales.Reference) like?)); ",_m);
    if (_rs.NextRow()) {
     _p.Put((Object)("RefId"),(Object)(_s));
     if ((_rs.GetString("Customer")).equals(BA.NumberToString(0))) {
      _rep = _main._cssalesinvoicename+"Cash";
     }else {
      List _cl = new List();
      _cl.Initialize();
      _cl.Add((Object)(_rs.GetString("Customer")));
      if ((_main._sqdb.ExecQuerySingleResult2("select CashCustomer from clcustomers where id=?",_cl)).equals("Cash")) {
       _rep = _main._cssalesinvoicename+"Cash";
      }else {
       try {
        _p.Put((Object)("interest"),(Object)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select AccountsPer from tblversion"))));
       }
       catch (Exception e90) {
        ba.setLastException(e90);
        _p.Put((Object)("interest"),(Object)(0));
       };
       _rep = _main._cssalesinvoicename;
      };
     };
    }else {
     _p.Put((Object)("RefId"),(Object)(_s));
    };
   }
   catch (Exception e33) {
    ba.setLastException(e33);
    _p.Put((Object)("RefId"),(Object)(_s));
   };
   break; }
  case 1: {
   _rep = "rptStockVarianceReport";
   _p.Put((Object)("SourceDocRef"),(Object)(_s));
   _p.Put((Object)("repname"),(Object)(_main._lt._getini("Stock Count Variance","Stock Count Variance")));
   _p.Put((Object)("date"),(Object)(_main._lt._getini("Date","Date")));
   _p.Put((Object)("refnumber"),(Object)(_main._lt._getini("Reference Number","Reference Number")));
   _p.Put((Object)("shop"),(Object)(_main._lt._getini("Shop","Shop")));
   _p.Put((Object)("notes"),(Object)(_main._lt._getini("Notes","Notes")));
   _p.Put((Object)("excluding"),(Object)(_main._lt._getini("Excluded","Excluded")));
   _p.Put((Object)("firstcount"),(Object)(_main._lt._getini("First Count","First Count")));
   _p.Put((Object)("finalcount"),(Object)(_main._lt._getini("Final Count","Final Count")));
   _p.Put((Object)("systemcount"),(Object)(_main._lt._getini("System Count","System Count")));
   _p.Put((Object)("varience"),(Object)(_main._lt._getini("Varience","Varience")));
   _p.Put((Object)("variencevalue"),(Object)(_main._lt._getini("Varience Value","Varience Value")));
   break; }
  case 2: {
   _rep = "rptCashUp";
   _p.Put((Object)("RefId"),(Object)(_s));
   break; }
  case 3: {
   _rep = "rptJournals_Supplier";
   _p.Put((Object)("SourceDocRef"),(Object)(_s));
   break; }
  case 4: {
   _rep = "rptJournals_Customer";
   _p.Put((Object)("SourceDocRef"),(Object)(_s));
   break; }
  case 5: {
   _rep = "rptCashBook";
   _p.Put((Object)("SourceDocRef"),(Object)(_s));
   _p.Put((Object)("CashBook"),(Object)(_main._lt._getini("Cash Book","Cash Book")));
   _p.Put((Object)("Date"),(Object)(_main._lt._getini("Date","Date")));
   _p.Put((Object)("Ref"),(Object)(_main._lt._getini("Ref Number","Ref Number")));
   _p.Put((Object)("LineDesc"),(Object)(_main._lt._getini("Line  Description","Line  Description")));
   _p.Put((Object)("Account"),(Object)(_main._lt._getini("Account","Account")));
   _p.Put((Object)("AccountDesc"),(Object)(_main._lt._getini("Account Description","Account Description")));
   _p.Put((Object)("VatType"),(Object)(_main._lt._getini("Vat type","Vat type")));
   _p.Put((Object)("Contra"),(Object)(_main._lt._getini("Contra","Contra")));
   _p.Put((Object)("Allocation"),(Object)(_main._lt._getini("Allocation","Allocation")));
   _p.Put((Object)("Debit"),(Object)(_main._lt._getini("Debit","Debit")));
   _p.Put((Object)("Credit"),(Object)(_main._lt._getini("Credit","Credit")));
   _p.Put((Object)("Total"),(Object)(_main._lt._getini("Total","Total")));
   _p.Put((Object)("Page"),(Object)(_main._lt._getini("Page","Page")));
   _p.Put((Object)("of"),(Object)(_main._lt._getini("of","of")));
   break; }
  case 6: {
   _rep = "rptTransferOut";
   _p.Put((Object)("RefId"),(Object)(_s));
   break; }
  case 7: {
   _rep = "rptWaste";
   _p.Put((Object)("RefId"),(Object)(_s));
   break; }
  case 8: {
   _rep = "rptJournals";
   _p.Put((Object)("SourceDocRef"),(Object)(_s));
   break; }
  case 9: {
   _rep = "rptSupplierDelivery";
   _p.Put((Object)("SourceDocRef"),(Object)(_s));
   break; }
  case 10: {
   _rep = "rptJournals_Inventory";
   _p.Put((Object)("SourceDocRef"),(Object)(_s));
   break; }
  case 11: {
   _rep = "rptSupplierReturns";
   _p.Put((Object)("RefId"),(Object)(_s));
   break; }
  case 12: {
   _rep = "rptJournals_Customer";
   _p.Put((Object)("SourceDocRef"),(Object)(_s));
   break; }
  default: {
   _rep = "rptGeneric";
   _p.Put((Object)("RefId"),(Object)(_s));
   break; }
  }
  ;
  _ondate = _functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
  _functions._printreport(_rep,__c.True,_p,_ondate,"PDF");
 }
 catch (Exception e191) {
  ba.setLastException(e191);
  __c.LogImpl("31573015","report failed",0);
 };
}
catch (Exception e194) {
 ba.setLastException(e194);
 __c.LogImpl("31573018",BA.ObjectToString(__c.LastException(ba)),0);
};
return "";
}

public String  _btnsupervisioncompleteddate_click() throws Exception{
try {
 _functions._selectdate(_supervisioncompleteddate);
 _supervisioncompleteddate.setText(_functions._onlydate(_supervisioncompleteddate.getText()));
}
catch (Exception e5) {
 ba.setLastException(e5);
 __c.LogImpl("34784133",BA.ObjectToString(__c.LastException(ba)),0);
};
return "";
}

public String  _ccpopselected() throws Exception{
SQL.ResultSetWrapper _rs = null;
List _l = null;
try {
 // a shown rep is no new record, so filling its ID number does not look for duplicates
 _recinsert = __c.False;
 _functions._updateactiverecord("frmSalesForce",_csid);
 _commissiontype.getItems().Clear();
 _cleardata();
 _rs = new SQL.ResultSetWrapper();
 _l = new List();
 _l.Initialize();
 _l.Add((Object)(_csid));
 _rs = _main._sqdb.ExecQuery2("select * from "+_cstable+" where id=?",_l);
 while (_rs.NextRow()) {
  _code.setText(_rs.GetString("Code"));
  _code.setTag((Object)(_rs.GetString("Code")));
  _description.setText(_rs.GetString("Description"));
  _description.setTag((Object)(_rs.GetString("Description")));
  try {
   _csglid = BA.NumberToString(_functions._checkint(_rs.GetString("GLAccount"),(long) (0)));
   _l.Clear();
   _l.Add((Object)(_csglid));
   _glaccount.setText(_main._sqdb.ExecQuerySingleResult2("select Code from clsuppliers where id= ?",_l));
   _glaccount.setTag((Object)(_glaccount.getText()));
  }
  catch (Exception e22) {
   ba.setLastException(e22);
   _glaccount.setText("");
   _glaccount.setTag((Object)(""));
  };
  _fillcommissioncombobox();
  _keyindividual.setText(_rs.GetString("KeyIndividual"));
  _keyindividual.setTag((Object)(_keyindividual.getText()));
  _iskeyindividual.setValue(_rs.GetString("IsKeyIndividual"));
  _iskeyindividual.setTag((Object)(_rs.GetString("IsKeyIndividual")));
  _qualificationtype.setText(_rs.GetString("QualificationType"));
  _qualificationtype.setTag((Object)(_rs.GetString("QualificationType")));
  _registrationnumber.setText(_rs.GetString("RegistrationNumber"));
  _registrationnumber.setTag((Object)(_registrationnumber.getText()));
  _commissiontype.setValue(_rs.GetString("CommissionType"));
  _commissiontype.setTag((Object)(_rs.GetString("CommissionType")));
  _comoption.setValue(_rs.GetString("Comoption"));
  _comoption.setTag((Object)(_rs.GetString("Comoption")));
  _typeofrep.setValue(_rs.GetString("TypeOfRep"));
  _typeofrep.setTag((Object)(_rs.GetString("TypeOfRep")));
  _contactnumber.setText(_rs.GetString("ContactNumber"));
  _appointmentdate.setText(_rs.GetString("AppointmentDate"));
  _undersupervision.setValue(_rs.GetString("UnderSupervision"));
  _assignedshop.setValue(_rs.GetString("AssignedShopDescr"));
  _idnumber.setText(_rs.GetString("IDNumber"));
  _employmwntposition.setValue(_rs.GetString("EmploymwntPosition"));
  _bank.setText(_rs.GetString("Bank"));
  _branch.setText(_rs.GetString("Branch"));
  _accountnumber.setText(_rs.GetString("AccountNumber"));
  _accounttype.setValue(_rs.GetString("AccountType"));
  _hasre1.setValue(_rs.GetString("HasRE1"));
  _hasre5.setValue(_rs.GetString("HasRE5"));
  _address.setText(_rs.GetString("Address"));
  _userid.setText(_rs.GetString("UserID"));
  _userid.setTag((Object)(_userid.getText()));
  _userpswd.setText(_rs.GetString("UserPswd"));
  _userpswd.setTag((Object)(_userpswd.getText()));
  _agentactive.setValue(_rs.GetString("agentactive"));
  _agentactive.setTag((Object)(_agentactive.getValue()));
  _paymentcardrefone.setText(_rs.GetString("paymentcardrefone"));
  _paymentcardrefone.setTag((Object)(_paymentcardrefone.getText()));
  _paymentcardreftwo.setText(_rs.GetString("paymentcardreftwo"));
  _paymentcardreftwo.setTag((Object)(_paymentcardreftwo.getText()));
  _registrationdate.setText(_rs.GetString("RegistrationDate"));
  _registrationdate.setTag((Object)(_registrationdate.getText()));
  _supervisioncompleteddate.setText(_rs.GetString("SupervisionCompletedDate"));
  _supervisioncompleteddate.setTag((Object)(_supervisioncompleteddate.getText()));
  _inactivateddate.setText(_rs.GetString("InactivatedDate"));
  _inactivateddate.setTag((Object)(_inactivateddate.getText()));
  _registeredinactivedate.setText(_rs.GetString("RegisteredInactiveDate"));
  _registeredinactivedate.setTag((Object)(_registeredinactivedate.getText()));
  _dateofhighestqualificationreached.setText(_rs.GetString("datehigestqualificationreached"));
  _dateofhighestqualificationreached.setTag((Object)(_dateofhighestqualificationreached.getText()));
  // tags keep the loaded values so later edits can be detected
  _contactnumber.setTag((Object)(_contactnumber.getText()));
  _appointmentdate.setTag((Object)(_appointmentdate.getText()));
  _undersupervision.setTag((Object)(_undersupervision.getValue()));
  _assignedshop.setTag((Object)(_assignedshop.getValue()));
  _idnumber.setTag((Object)(_idnumber.getText()));
  _employmwntposition.setTag((Object)(_employmwntposition.getValue()));
  _bank.setTag((Object)(_bank.getText()));
  _branch.setTag((Object)(_branch.getText()));
  _accountnumber.setTag((Object)(_accountnumber.getText()));
  _accounttype.setTag((Object)(_accounttype.getValue()));
  _hasre1.setTag((Object)(_hasre1.getValue()));
  _hasre5.setTag((Object)(_hasre5.getValue()));
  _address.setTag((Object)(_address.getText()));
  try {
   _bankid = (long)(Double.parseDouble(_rs.GetString("BankID")));
  }
  catch (Exception e88) {
   ba.setLastException(e88);
   _bankid = 0L;
  };
 }
 ;
 _recinsert = __c.False;
 _btndelete.setEnabled(__c.True);
 _btnadd.setEnabled(__c.True);
 _btnsave.setEnabled(__c.True);
 _poplinestranses();
 _poplinesdocs();
 _poplinestblnotes();
 _poplinesclsalesrepsstructure();
 _poplinesclsalesrepsregisterdcategories();
 _poplinesclsalesrepspolicycategories();
 _poplinesclsalesrepsadminprofile();
 _poplineschecklists();
}
catch (Exception e96) {
 ba.setLastException(e96);
 __c.LogImpl("31376388","opps",0);
};
return "";
}
/*
 * Holds the state and controls of a sales rep form and handles editing of that rep's admin profile
 * lines. _class_globals builds every field with its starting value, and _cleardata empties the
 * entry fields and their tags between records. The admin profile table's selection handler records
 * the selected row, column and cell in shared fields. The key handler then reads those fields to
 * delete, insert or relink a line through _dbutils. The selection handler must therefore have run
 * for the intended row before a key is released.
 */


/**
 * Implements BA.SubDelegator and extends ImplB4AClass. Controls are wrapper fields that
 * _class_globals sets to new, empty wrappers. The other methods then read and write them directly.
 */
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
/*
 * A form's keyboard handling for three JavaFX tables that list records linked to one sales rep,
 * whose id is held in _csid. Each table has a selectedcellchanged handler that saves the selected
 * row, column and cell into that table's fields. Its key handler reads those fields when a key is
 * released: DELETE or SUBTRACT delete the selected record, INSERT or ADD pick a value in a
 * frmlookup dialog and insert a link, and BACK_QUOTE on column 0 replaces the link in place. A
 * cell must therefore be selected before a key acts on it. A date field opens a date picker on
 * BACK_QUOTE, and _dolang passes the form's panes to _dosublang and _dosublangtab.
 */
    /**
     * Key handler for the policy categories table. Key presses are only watched for Control; every
     * action runs on KEY_RELEASED, so holding a key down does not repeat the action. Any exception
     * in the handler is logged and the method still returns "", so the error does not reach the
     * caller.
     */
    public String _clsalesrepspolicycategories_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _char = "";
String _code = "";
String _text = "";
String _eventtype = "";
long _idd = 0L;
anywheresoftware.b4a.objects.collections.Map _map = null;
long _id = 0L;
anywheresoftware.b4a.objects.collections.Map _crit = null;
b4ja.example.frmlookup _k = null;
anywheresoftware.b4a.objects.collections.List _fields = null;
anywheresoftware.b4a.objects.collections.List _widths = null;
String _lkp = "";
anywheresoftware.b4j.objects.LabelWrapper _ntp = null;
Object[] _r1 = null;
anywheresoftware.b4j.objects.LabelWrapper _ntps = null;
anywheresoftware.b4a.objects.collections.Map _udpta = null;
try {
// The wrapped JavaFX KeyEvent is read through reflection. Its code and event type come back as
// names, for example "DELETE" and "KEY_RELEASED", and those names are matched below.
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_char = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
// switchObjectToInt gives the position of the matching string: KEY_PRESSED is 0 and KEY_RELEASED
// is 1. Any other event type matches no case and is ignored.
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"CONTROL")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
 break; }
case 1: {
// DELETE (0) and SUBTRACT (1) share the delete branch. INSERT (2) and ADD (3) share the add
// branch. BACK_QUOTE (4) edits the selected cell.
switch (BA.switchObjectToInt(_code,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
// The delete has its own try, so a failure is logged with its own code and does not fall through
// to the outer catch. The database delete runs before RemoveAt, so the saved row index still
// points at the row whose id was read. If the delete throws, the row stays in the table.
try {
// element 5 of a row holds the record id
_idd = BA.ObjectToLongNumber(((Object[])_clsalesrepspolicycategories.getItems().Get(_gclsalesrepspolicycategoriesrowindex))[(int) (5)]);
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.Put((Object)("id"),(Object)(_idd));
_dbutils._deleterecord("clsalesrepspolicycategories",_map,"Base");
_clsalesrepspolicycategories.getItems().RemoveAt(_gclsalesrepspolicycategoriesrowindex);
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("33080222",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
case 2: 
case 3: {
// The new record's criteria start with this rep's id. policycategoryid is added only after the
// lookup returns a positive id, so nothing is inserted when the dialog yields 0.
_id = (long) (0);
_crit = new anywheresoftware.b4a.objects.collections.Map();
_crit.Initialize();
_crit.Put((Object)("salesrepid"),(Object)(_csid));
_k = new b4ja.example.frmlookup();
_fields = new anywheresoftware.b4a.objects.collections.List();
_fields.Initialize();
_fields.Add((Object)("id"));
_fields.Add((Object)("Description"));
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(250));
// The lookup lists id and Code from cltypesofpolicies, with column widths of 0 and 250.
_k._initialize(ba,_main._mainform,"Policy Types","select id,Code from cltypesofpolicies ",_fields,"Code",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_widths,"non",anywheresoftware.b4a.keywords.Common.False);
// _show returns the chosen id as text. The text is parsed as a double, and a value above 0 means a
// row was picked. Text that is not numeric makes parseDouble throw, and the outer catch logs it.
_lkp = _k._show();
if (Double.parseDouble(_lkp)>0) { 
_crit.Put((Object)("policycategoryid"),(Object)(_lkp));
_dbutils._insertsingle("clsalesrepspolicycategories",_crit,anywheresoftware.b4a.keywords.Common.True);
// After the insert, the highest id for this rep is read back into _id. The table is then refilled
// through _poplinesclsalesrepspolicycategories instead of having a row added by hand.
_id = (long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clsalesrepspolicycategories where salesrepid="+BA.NumberToString(_csid))));
_poplinesclsalesrepspolicycategories();
 };
 break; }
case 4: {
// only the first column can be edited
if (_gclsalesrepspolicycategoriescolindex==0) { 
_ntp = new anywheresoftware.b4j.objects.LabelWrapper();
// Each row is an Object array. Element 0 is the Label shown in the first column and element 5 is
// the record id. The Label is wrapped so its text can be changed in place without rebuilding the
// row.
_r1 = (Object[])(_clsalesrepspolicycategories.getItems().Get(_gclsalesrepspolicycategoriesrowindex));
_ntps = new anywheresoftware.b4j.objects.LabelWrapper();
_ntps = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_ntps, (javafx.scene.control.Label)(_r1[(int) (0)]));
_k = new b4ja.example.frmlookup();
_fields = new anywheresoftware.b4a.objects.collections.List();
_fields.Initialize();
_fields.Add((Object)("id"));
_fields.Add((Object)("Description"));
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(250));
_k._initialize(ba,_main._mainform,"Policy Types","select id,Code from cltypesofpolicies ",_fields,"Code",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_widths,"non",anywheresoftware.b4a.keywords.Common.False);
_udpta = new anywheresoftware.b4a.objects.collections.Map();
_udpta.Initialize();
_lkp = _k._show();
// Only a positive lookup changes anything. The update keys on the row's stored id (element 5) and
// sets the new policycategoryid. The label shows the chosen type's Code, read back by the chosen
// id.
if (Double.parseDouble(_lkp)>0) { 
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.Put((Object)("id"),_r1[(int) (5)]);
_udpta.Initialize();
_udpta.Put((Object)("policycategoryid"),(Object)(_lkp));
_ntps.setText(_main._sqdb.ExecQuerySingleResult("select Code from cltypesofpolicies where id="+_lkp));
_dbutils._updaterecord2("clsalesrepspolicycategories",_udpta,_map);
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
			// This outer catch covers the whole handler, including lookup parsing and the insert
			// and update calls. It logs the exception so the key event handler returns normally.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("33080281",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Saves the selection so the next key release in this table knows which row and column to act on.
 * The handler does no other work.
 */
public String  _clsalesrepspolicycategories_selectedcellchanged(int _rowindex,int _colindex,Object _cell) throws Exception{
_gclsalesrepspolicycategoriesrowindex = _rowindex;
_gclsalesrepspolicycategoriescolindex = _colindex;
_gclsalesrepspolicycategoriescell = _cell;
return "";
}
/**
 * Key handler for the registered categories table. It follows the policy categories handler, using
 * clsalescategories for the lookup and the columns SalesRepId and CategoryID. One difference:
 * after an insert it adds a single row through _addrowclsalesrepsregisterdcategories instead of
 * refilling the table.
 */
public String  _clsalesrepsregisterdcategories_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _char = "";
String _code = "";
String _text = "";
String _eventtype = "";
long _idd = 0L;
anywheresoftware.b4a.objects.collections.Map _map = null;
long _id = 0L;
anywheresoftware.b4a.objects.collections.Map _crit = null;
b4ja.example.frmlookup _k = null;
anywheresoftware.b4a.objects.collections.List _fields = null;
anywheresoftware.b4a.objects.collections.List _widths = null;
String _lkp = "";
anywheresoftware.b4j.objects.LabelWrapper _ntp = null;
Object[] _r1 = null;
anywheresoftware.b4j.objects.LabelWrapper _ntps = null;
anywheresoftware.b4a.objects.collections.Map _udpta = null;
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_char = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"CONTROL")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
 break; }
case 1: {
// The key codes have the same positions as in the policy handler: DELETE and SUBTRACT delete,
// INSERT and ADD add, and BACK_QUOTE edits.
switch (BA.switchObjectToInt(_code,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
try {
// element 5 of a row holds the record id
_idd = BA.ObjectToLongNumber(((Object[])_clsalesrepsregisterdcategories.getItems().Get(_gclsalesrepsregisterdcategoriesrowindex))[(int) (5)]);
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.Put((Object)("id"),(Object)(_idd));
_dbutils._deleterecord("clsalesrepsregisterdcategories",_map,"Base");
_clsalesrepsregisterdcategories.getItems().RemoveAt(_gclsalesrepsregisterdcategoriesrowindex);
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("33211294",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
case 2: 
case 3: {
_id = (long) (0);
_crit = new anywheresoftware.b4a.objects.collections.Map();
_crit.Initialize();
// This table uses mixed-case column names, SalesRepId and CategoryID. The max(id) query below
// filters on the same SalesRepId column.
_crit.Put((Object)("SalesRepId"),(Object)(_csid));
_k = new b4ja.example.frmlookup();
_fields = new anywheresoftware.b4a.objects.collections.List();
_fields.Initialize();
_fields.Add((Object)("id"));
_fields.Add((Object)("Code"));
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(250));
_k._initialize(ba,_main._mainform,"Categories","select id,Code from clsalescategories ",_fields,"Code",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_widths,"non",anywheresoftware.b4a.keywords.Common.False);
_lkp = _k._show();
if (Double.parseDouble(_lkp)>0) { 
_crit.Put((Object)("CategoryID"),(Object)(_lkp));
 };
// The insert, the max(id) read and the row add all sit outside the lookup check. CategoryID is set
// only when the lookup returned a positive id.
_dbutils._insertsingle("clsalesrepsregisterdcategories",_crit,anywheresoftware.b4a.keywords.Common.True);
_id = (long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clsalesrepsregisterdcategories where SalesRepId="+BA.NumberToString(_csid))));
// The row is added with the lookup text and the id read back by max(id). BA.NumberToString turns
// the long id into text for that call.
_addrowclsalesrepsregisterdcategories(_lkp,BA.NumberToString(_id));
 break; }
case 4: {
// only the first column can be edited
if (_gclsalesrepsregisterdcategoriescolindex==0) { 
_ntp = new anywheresoftware.b4j.objects.LabelWrapper();
_r1 = (Object[])(_clsalesrepsregisterdcategories.getItems().Get(_gclsalesrepsregisterdcategoriesrowindex));
_ntps = new anywheresoftware.b4j.objects.LabelWrapper();
// Element 0 of the row array is cast to a JavaFX Label. Its wrapper then lets the chosen
// category's Code replace the displayed text once the update is built.
_ntps = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_ntps, (javafx.scene.control.Label)(_r1[(int) (0)]));
_k = new b4ja.example.frmlookup();
_fields = new anywheresoftware.b4a.objects.collections.List();
_fields.Initialize();
_fields.Add((Object)("id"));
_fields.Add((Object)("Code"));
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(250));
_k._initialize(ba,_main._mainform,"Categories","select id,Code from clsalescategories ",_fields,"Code",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_widths,"non",anywheresoftware.b4a.keywords.Common.False);
_udpta = new anywheresoftware.b4a.objects.collections.Map();
_udpta.Initialize();
_lkp = _k._show();
if (Double.parseDouble(_lkp)>0) { 
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
// The record to update is found by the id in element 5 of the selected row, as in the delete
// branch.
_map.Put((Object)("id"),_r1[(int) (5)]);
_udpta.Initialize();
_udpta.Put((Object)("CategoryID"),(Object)(_lkp));
_ntps.setText(_main._sqdb.ExecQuerySingleResult("select Code from clsalescategories where id="+_lkp));
_dbutils._updaterecord2("clsalesrepsregisterdcategories",_udpta,_map);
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
anywheresoftware.b4a.keywords.Common.LogImpl("33211357",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _clsalesrepsregisterdcategories_selectedcellchanged(int _rowindex,int _colindex,Object _cell) throws Exception{
_gclsalesrepsregisterdcategoriesrowindex = _rowindex;
_gclsalesrepsregisterdcategoriescolindex = _colindex;
_gclsalesrepsregisterdcategoriescell = _cell;
return "";
}
/**
 * Key handler for the structure table, which links the current rep, as parent, to other reps
 * chosen from clsalesreps. Each link stores the child's id and its Description as ChildID and
 * ChildName. After an insert the table is refilled through _poplinesclsalesrepsstructure.
 */
public String  _clsalesrepsstructure_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _char = "";
String _code = "";
String _text = "";
String _eventtype = "";
long _idd = 0L;
anywheresoftware.b4a.objects.collections.Map _map = null;
long _id = 0L;
anywheresoftware.b4a.objects.collections.Map _crit = null;
b4ja.example.frmlookup _k = null;
anywheresoftware.b4a.objects.collections.List _fields = null;
anywheresoftware.b4a.objects.collections.List _widths = null;
String _lkp = "";
anywheresoftware.b4j.objects.LabelWrapper _ntp = null;
Object[] _r1 = null;
anywheresoftware.b4j.objects.LabelWrapper _ntps = null;
anywheresoftware.b4a.objects.collections.Map _udpta = null;
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_char = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"CONTROL")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_code,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
try {
// element 5 of a row holds the record id
_idd = BA.ObjectToLongNumber(((Object[])_clsalesrepsstructure.getItems().Get(_gclsalesrepsstructurerowindex))[(int) (5)]);
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.Put((Object)("id"),(Object)(_idd));
_dbutils._deleterecord("clsalesrepsstructure",_map,"Base");
_clsalesrepsstructure.getItems().RemoveAt(_gclsalesrepsstructurerowindex);
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("33014686",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
case 2: 
case 3: {
_id = (long) (0);
_crit = new anywheresoftware.b4a.objects.collections.Map();
_crit.Initialize();
// The parent side of the link is the current rep's id plus whatever text the _description field
// holds at this moment. A later change to that field does not update links already saved.
_crit.Put((Object)("ParentID"),(Object)(_csid));
_crit.Put((Object)("ParentName"),(Object)(_description.getText()));
_k = new b4ja.example.frmlookup();
_fields = new anywheresoftware.b4a.objects.collections.List();
_fields.Initialize();
_fields.Add((Object)("id"));
_fields.Add((Object)("Description"));
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(250));
// Here the lookup shows id and Description from clsalesreps, so the Description column is the one
// displayed at width 250.
_k._initialize(ba,_main._mainform,"Sales People","select id,Description from clsalesreps ",_fields,"Description",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_widths,"non",anywheresoftware.b4a.keywords.Common.False);
_lkp = _k._show();
if (Double.parseDouble(_lkp)>0) { 
_crit.Put((Object)("ChildID"),(Object)(_lkp));
// The child's name is read by id from clsalesreps, using the lookup result concatenated into the
// query text. It is stored beside ChildID, so each link carries a copy of the name.
_crit.Put((Object)("ChildName"),_main._sqdb.ExecQuerySingleResult("select Description from clsalesreps where id="+_lkp));
_dbutils._insertsingle("clsalesrepsstructure",_crit,anywheresoftware.b4a.keywords.Common.True);
_poplinesclsalesrepsstructure();
 };
 break; }
case 4: {
// only the first column can be edited
if (_gclsalesrepsstructurecolindex==0) { 
_ntp = new anywheresoftware.b4j.objects.LabelWrapper();
_r1 = (Object[])(_clsalesrepsstructure.getItems().Get(_gclsalesrepsstructurerowindex));
_ntps = new anywheresoftware.b4j.objects.LabelWrapper();
// The first-column Label of the selected row is wrapped so the child name can be written straight
// into it.
_ntps = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_ntps, (javafx.scene.control.Label)(_r1[(int) (0)]));
_k = new b4ja.example.frmlookup();
_fields = new anywheresoftware.b4a.objects.collections.List();
_fields.Initialize();
_fields.Add((Object)("id"));
_fields.Add((Object)("Description"));
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(250));
_k._initialize(ba,_main._mainform,"Sales People","select id,Description from clsalesreps ",_fields,"Description",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_widths,"non",anywheresoftware.b4a.keywords.Common.False);
_udpta = new anywheresoftware.b4a.objects.collections.Map();
_udpta.Initialize();
_lkp = _k._show();
if (Double.parseDouble(_lkp)>0) { 
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.Put((Object)("id"),_r1[(int) (5)]);
_udpta.Initialize();
_udpta.Put((Object)("ChildID"),(Object)(_lkp));
// The child name is queried once, put into the update map, and then read back from that map for
// the label. The table and the database therefore get the same text.
_udpta.Put((Object)("ChildName"),_main._sqdb.ExecQuerySingleResult("select Description from clsalesreps where id="+_lkp));
_ntps.setText(BA.ObjectToString(_udpta.Get((Object)("ChildName"))));
_dbutils._updaterecord2("clsalesrepsstructure",_udpta,_map);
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
anywheresoftware.b4a.keywords.Common.LogImpl("33014752",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Saves the structure table's selection for _clsalesrepsstructure_event. A key released before any
 * selection uses the starting values of row 0 and column 0.
 */
public String  _clsalesrepsstructure_selectedcellchanged(int _rowindex,int _colindex,Object _cell) throws Exception{
_gclsalesrepsstructurerowindex = _rowindex;
_gclsalesrepsstructurecolindex = _colindex;
_gclsalesrepsstructurecell = _cell;
return "";
}
/**
 * Both commissiontype handlers take their event arguments and do nothing but return "".
 */
public String  _commissiontype_selectedindexchanged(int _index,Object _value) throws Exception{
return "";
}
public String  _commissiontype_valuechanged(Object _value) throws Exception{
return "";
}
/**
 * Key handler for the qualification date field. The KEY_PRESSED branch lists no codes, so only the
 * release of BACK_QUOTE does anything.
 */
public String  _dateofhighestqualificationreached_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _char = "";
String _code = "";
String _text = "";
String _eventtype = "";
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_char = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code)) {
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
// _functions._selectdate is handed the field itself. Its text is then passed through
// _functions._onlydate and the result is written back, so the field ends up holding what _onlydate
// returns for the picked value.
_functions._selectdate(_dateofhighestqualificationreached);
_dateofhighestqualificationreached.setText(_functions._onlydate(_dateofhighestqualificationreached.getText()));
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("33997720",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Each AnchorPane is wrapped again as a ConcretePaneWrapper around the same JavaFX Pane, because
 * _dosublang takes that wrapper type. The panes are passed in the order bottom, middle, top, then
 * the tab pane goes to _dosublangtab. All four controls must already be loaded from the layout
 * before this is called.
 */
public String  _dolang() throws Exception{
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlb.getObject())));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnld.getObject())));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlt.getObject())));
_dosublangtab(_pnltb);
return "";
}
/*
 * Runs a sales-rep maintenance form. _initialize loads the "frmSalesForce" layout into a panel,
 * shows or hides the add, save and delete buttons from the user's rights, and fills the combo
 * boxes from database tables and fixed lists. It then hooks key events of date fields, text fields
 * and tables through reflection, so each event reaches a sub named after its prefix, such as
 * EndDate_Event. Releasing the back quote key in a date field fills that field from
 * _functions._selectdate. The ID number handlers compare the typed number with existing
 * clsalesreps rows, and the translation helpers walk panes and tab panes.
 */
// Translates the text of every button and label inside the pane, descending into nested panes.
// Labels tagged "s" keep their text.
public String _dosublang(PaneWrapper.ConcretePaneWrapper _pn) throws Exception{
LabelWrapper _lbl = new LabelWrapper();
ButtonWrapper _btn = new ButtonWrapper();
NodeWrapper.ConcreteNodeWrapper _node1 = new NodeWrapper.ConcreteNodeWrapper();
// GetAllViewsRecursive already yields nodes at every depth, not just the pane's direct children.
BA.IterableList _node = _pn.GetAllViewsRecursive();
{
final int limit6 = _node.getSize();
for (int i6 = 0; i6 < limit6; i6++) {
// Each entry is a raw Node. It is wrapped so that getObjectOrNull can be tested against Pane,
// Button and Label in turn.
_node1 = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_node.Get(i6)));
if (_node1.getObjectOrNull() instanceof Pane) { 
// Nested panes are also handed to a recursive call of this method.
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_node1.getObject())));};
if (_node1.getObjectOrNull() instanceof Button) { 
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_node1.getObject()));
_btn.setText(_main._lt._dot(_btn.getText()));
 };
if (_node1.getObjectOrNull() instanceof Label) { 
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_node1.getObject()));
if ((_lbl.getTag()).equals("s") == false) { 
_lbl.setText(_main._lt._dot(_lbl.getText()));
 };
 };
 }
};
return "";
}
// Translates the title of every tab and the buttons and labels in its content.
public String _dosublangtab(TabPaneWrapper _pn) throws Exception{
LabelWrapper _lbl = new LabelWrapper();
ButtonWrapper _btn = new ButtonWrapper();
TabPaneWrapper.TabWrapper _tb = new TabPaneWrapper.TabWrapper();
// The tabs are read in order, and each tab is handled in two separately guarded steps.
BA.IterableList _node = _pn.getTabs();
{
final int limit4 = _node.getSize();
for (int i4 = 0; i4 < limit4; i4++) {
_tb = (TabPaneWrapper.TabWrapper) AbsObjectWrapper.ConvertToWrapper(new TabPaneWrapper.TabWrapper(), (Tab)(_node.Get(i4)));
// If translating a tab title fails, the error is logged and the loop still goes on to that tab's
// content.
try {
_tb.setText(_main._lt._dot(_tb.getText()));
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("3393226",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
// Only the elements of the content list and, through _dosublang, the descendants of panes among
// them are translated. Other node types are passed over.
BA.IterableList _content = _tb.getContent();
{
final int limit14 = _content.getSize();
for (int i14 = 0; i14 < limit14; i14++) {
Object _col = _content.Get(i14);
if (_col instanceof Pane) { 
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_col)));};
if (_col instanceof Button) { 
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_col));
_btn.setText(_main._lt._dot(_btn.getText()));
 };
if (_col instanceof Label) { 
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_col));
if ((_lbl.getTag()).equals("s") == false) { 
_lbl.setText(_main._lt._dot(_lbl.getText()));
 };
 };
 }
};
 } 
       catch (Exception e36) {
			ba.setLastException(e36);
anywheresoftware.b4a.keywords.Common.LogImpl("3393245",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }
};
return "";
}
/**
 * Receives every KeyEvent of _enddate, wired in _initialize with the prefix "EndDate". The event
 * object is read through reflection.
 */
public String _enddate_event(NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
Reflection _jo = null;
String _eventtype = "";
String _key = "";
Map _values = null;
Map _key1 = null;
try {
_jo = new Reflection();
_jo.Target = (Object)(_ev.getObject());
// The character and text results are discarded. Only the key code and the event type decide what
// happens.
BA.ObjectToString(_jo.RunMethod("getCharacter"));
_key = BA.ObjectToString(_jo.RunMethod("getCode"));
BA.ObjectToString(_jo.RunMethod("getText"));
_eventtype = BA.ObjectToString(_jo.RunMethod("getEventType"));
// switchObjectToInt gives the index of the matching string: KEY_PRESSED is 0 and KEY_RELEASED is
// 1. Any other type, such as KEY_TYPED, matches neither case and is ignored.
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
// This switch has no cases, so pressed keys do nothing.
switch (BA.switchObjectToInt(_key)) {
}
;
 break; }
case 1: {
// releasing the back quote key picks a date and stores it as the user's end date
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
_functions._selectdate(_enddate);
// The picked value is trimmed by _onlydate before it is stored anywhere.
_enddate.setText(_functions._onlydate(_enddate.getText()));
// Copied into _main._csuserenddate so that other modules read the new end date without going back
// to the database.
_main._csuserenddate = _enddate.getText();
_values = new Map();
_values.Initialize();
_values.Put((Object)("EndDate"),(Object)(_enddate.getText()));
_key1 = new Map();
_key1.Initialize();
// The update is keyed by the current user's id, so only that user's row in clusers gets the new
// EndDate.
_key1.Put((Object)("id"),(Object)(_main._csuserid));
_dbutils._updaterecord2("clusers",_values, _key1);
// Runs only after the database update, so it works with the stored end date. If any earlier step
// throws, this step is skipped and the error is logged.
_poplinestranses();
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e31) {
			ba.setLastException(e31);
anywheresoftware.b4a.keywords.Common.LogImpl("3655393",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Clears the commission combo, then passes each Code from clcomissionrules, in code order, to
 * _addrow. If the table has no rows, the combo stays empty.
 */
public String _fillcommissioncombobox() throws Exception{
_commissiontype.getItems().Clear();
SQL.ResultSetWrapper _rsr = _main._sqdb.ExecQuery("select Code from clcomissionrules  order by code");
while (_rsr.NextRow()) {
_addrow(_rsr.GetString("Code"));
 }
;
return "";
}
/**
 * Receives key events of _glaccount wired under the prefix "GLAccount". Neither switch has a case,
 * so every event is read and then dropped.
 */
public String _glaccount_event(NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
Reflection _jo = null;
String _eventtype = "";
String _key = "";
try {
_jo = new Reflection();
_jo.Target = (Object)(_ev.getObject());
BA.ObjectToString(_jo.RunMethod("getCharacter"));
_key = BA.ObjectToString(_jo.RunMethod("getCode"));
BA.ObjectToString(_jo.RunMethod("getText"));
_eventtype = BA.ObjectToString(_jo.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_key)) {
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
}
;
 break; }
}
;
 } 
       catch (Exception e24) {
			ba.setLastException(e24);
anywheresoftware.b4a.keywords.Common.LogImpl("3720923",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
// On leaving the field, warns when another sales rep already has this ID number.
public String _idnumber_focuschanged(boolean _hasfocus) throws Exception{
long _found = 0L;
// Runs only when the field loses focus. Gaining focus does nothing.
if (_hasfocus==anywheresoftware.b4a.keywords.Common.False) { 
try {
// Counts other reps whose idnumber matches the typed text with LIKE, so any % or _ in the text
// acts as a wildcard. The single result comes back as a string and is parsed through double to
// long. Example: typed text matching one other row gives 1, which triggers the warning.
_found = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select count(id) from clsalesreps where id <> ? and  idnumber like ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_csid),(Object)(_idnumber.getText())}))));
if (_found>0) { 
_msgbox("This ID Number is already in the system","Wronge ID");
// Returns focus to the field so that the duplicate number can be corrected at once.
_idnumber.RequestFocus();
 };
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("35046282",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
return "";
}
// While inserting, switches to the existing sales rep once a known ID number has been typed.
public String _idnumber_textchanged(String _old,String _new) throws Exception{
frmdialog _a = null;
try {
// Acts only once the text is longer than 12 characters. A 13-character number triggers the lookup,
// and 12 or fewer does nothing.
if (_new.length()>12) { 
if (_recinsert==anywheresoftware.b4a.keywords.Common.True) { 
try {
// If the result cannot be parsed, the exception comes before the assignment. _csid keeps its old
// value, no dialog appears, and the inner catch logs the error.
_csid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clsalesreps where idnumber like ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_new)}))));
_a = new frmdialog();
_a._initialize(this.ba,_main._mainform,"Error!","This IDNumber is already in the Database, changing to Client with this ID Number!","");
_a._show();
// Called with _csid now holding the found rep's id, after the dialog has been shown.
_ccpopselected();
 } 
       catch (Exception e9) {
			this.ba.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("35111823",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(this.ba)),0);
 };
 };
 };
 } 
       catch (Exception e12) {
			this.ba.setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("35111829",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(this.ba)),0);
 };
return "";
}
/**
 * Handles key events of _inactivateddate wired under the prefix "InactivatedDate". It follows the
 * same path as _enddate_event but only sets the field text, with no database write.
 */
public String _inactivateddate_event(NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
Reflection _jo = null;
String _eventtype = "";
String _key = "";
try {
_jo = new Reflection();
_jo.Target = (Object)(_ev.getObject());
BA.ObjectToString(_jo.RunMethod("getCharacter"));
_key = BA.ObjectToString(_jo.RunMethod("getCode"));
BA.ObjectToString(_jo.RunMethod("getText"));
_eventtype = BA.ObjectToString(_jo.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_key)) {
}
;
 break; }
case 1: {
// releasing the back quote key opens the date picker
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
_functions._selectdate(_inactivateddate);
_inactivateddate.setText(_functions._onlydate(_inactivateddate.getText()));
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e29) {
			ba.setLastException(e29);
anywheresoftware.b4a.keywords.Common.LogImpl("33866648",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String _initialize(BA ba) throws Exception {
// Must run first so that this.ba exists for the layout and reflection calls that follow.
innerInitialize(ba);
_pnl.Initialize(this.ba,"Panel");
// Loading the layout fills the view fields declared above. Every later line that touches a control
// depends on this step.
_pnl.LoadLayout(this.ba,"frmSalesForce");
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_cstable = "clsalesreps";
Reflection _ptbl = new Reflection();
_ptbl.Target = (Object)(_tbldocs.getObject());
// Key events of the documents table go to the sub with prefix tblDocEvent.
_ptbl.AddEventHandler(this.ba,"tblDocEvent","javafx.scene.input.KeyEvent.ANY");
// Leaves the commission list empty. Only _fillcommissioncombobox refills it.
_commissiontype.getItems().Clear();
// Loads the form's rights first, because the button checks below read the maps it fills.
_main._sec._getall(_csformsec);
// the buttons are only shown when the user's rights allow them
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Each button appears only when its rights map holds exactly "Yes" under the key "User". Any other
// value leaves the button hidden.
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.True);};
// Shop codes are added in Code order. The items are added without clearing, so the list holds one
// entry per clshops row.
SQL.ResultSetWrapper _rsr = _main._sqdb.ExecQuery("select Code from clshops order by Code");
while (_rsr.NextRow()) {
_assignedshop.getItems().Add((Object)(_rsr.GetString("Code")));
 }
;
// The remaining combo boxes get fixed choice lists, in the order shown to the user.
_typeofrep.getItems().Add((Object)("Juristic Rep"));
_typeofrep.getItems().Add((Object)("Key Individual"));
_typeofrep.getItems().Add((Object)("Standard"));
_comoption.getItems().Add((Object)("Option1"));
_comoption.getItems().Add((Object)("Option2"));
_undersupervision.getItems().Add((Object)("Yes"));
_undersupervision.getItems().Add((Object)("No"));
_iskeyindividual.getItems().Add((Object)("Yes"));
_iskeyindividual.getItems().Add((Object)("No"));
_agentactive.getItems().Add((Object)("Yes"));
_agentactive.getItems().Add((Object)("No"));
_employmwntposition.getItems().Add((Object)("Regional Manager"));
_employmwntposition.getItems().Add((Object)("Sales Manager"));
_employmwntposition.getItems().Add((Object)("Sales Agent"));
_accounttype.getItems().Add((Object)("Cheque"));
_accounttype.getItems().Add((Object)("Savings"));
_hasre1.getItems().Add((Object)("Yes"));
_hasre1.getItems().Add((Object)("No"));
_hasre5.getItems().Add((Object)("Yes"));
_hasre5.getItems().Add((Object)("No"));
// key events of these controls go to the <prefix>_event subs
Reflection _pbank = new Reflection();
_pbank.Target = (Object)(_bank.getObject());
_pbank.AddEventHandler(this.ba,"Bank","javafx.scene.input.KeyEvent.ANY");
Reflection _pchk = new Reflection();
_pchk.Target = (Object)(_tblsalerepschecklists.getObject());
_pchk.AddEventHandler(this.ba,"tblCheckLists","javafx.scene.input.KeyEvent.ANY");
Reflection _pappdat = new Reflection();
_pappdat.Target = (Object)(_appointmentdate.getObject());
_pappdat.AddEventHandler(this.ba,"AppointmentDate","javafx.scene.input.KeyEvent.ANY");
Reflection _pregdate = new Reflection();
_pregdate.Target = (Object)(_registrationdate.getObject());
_pregdate.AddEventHandler(this.ba,"RegistrationDate","javafx.scene.input.KeyEvent.ANY");
Reflection _pdate = new Reflection();
_pdate.Target = (Object)(_supervisioncompleteddate.getObject());
_pdate.AddEventHandler(this.ba,"SupervisionCompletedDate","javafx.scene.input.KeyEvent.ANY");
Reflection _pdateofinactive = new Reflection();
_pdateofinactive.Target = (Object)(_inactivateddate.getObject());
_pdateofinactive.AddEventHandler(this.ba,"InactivatedDate","javafx.scene.input.KeyEvent.ANY");
Reflection _pdateofregisterdinactive = new Reflection();
_pdateofregisterdinactive.Target = (Object)(_registeredinactivedate.getObject());
_pdateofregisterdinactive.AddEventHandler(this.ba,"RegisteredInactiveDate","javafx.scene.input.KeyEvent.ANY");
Reflection _phqr = new Reflection();
_phqr.Target = (Object)(_dateofhighestqualificationreached.getObject());
_phqr.AddEventHandler(this.ba,"DateOfHighestQualificationReached","javafx.scene.input.KeyEvent.ANY");
Reflection _pgl = new Reflection();
_pgl.Target = (Object)(_glaccount.getObject());
_pgl.AddEventHandler(this.ba,"GLAccount","javafx.scene.input.KeyEvent.ANY");
Reflection _pstart = new Reflection();
_pstart.Target = (Object)(_startdate.getObject());
_pstart.AddEventHandler(this.ba,"StartDate","javafx.scene.input.KeyEvent.ANY");
Reflection _pend = new Reflection();
_pend.Target = (Object)(_enddate.getObject());
_pend.AddEventHandler(this.ba,"EndDate","javafx.scene.input.KeyEvent.ANY");
Reflection _pnotes = new Reflection();
_pnotes.Target = (Object)(_tblnotes.getObject());
_pnotes.AddEventHandler(this.ba,"tblNotes","javafx.scene.input.KeyEvent.ANY");
Reflection _pstructure = new Reflection();
_pstructure.Target = (Object)(_clsalesrepsstructure.getObject());
_pstructure.AddEventHandler(this.ba,"clsalesrepsstructure","javafx.scene.input.KeyEvent.ANY");
Reflection _ppolicycategories = new Reflection();
_ppolicycategories.Target = (Object)(_clsalesrepspolicycategories.getObject());
_ppolicycategories.AddEventHandler(this.ba,"clsalesrepspolicycategories","javafx.scene.input.KeyEvent.ANY");
Reflection _padiminprofile = new Reflection();
_padiminprofile.Target = (Object)(_clsalesrepsadminprofile.getObject());
_padiminprofile.AddEventHandler(this.ba,"clsalesrepsadminprofile","javafx.scene.input.KeyEvent.ANY");
Reflection _pkeyindividual = new Reflection();
_pkeyindividual.Target = (Object)(_keyindividual.getObject());
_pkeyindividual.AddEventHandler(this.ba,"KeyIndividual","javafx.scene.input.KeyEvent.ANY");
Reflection _pregcategories = new Reflection();
_pregcategories.Target = (Object)(_clsalesrepsregisterdcategories.getObject());
_pregcategories.AddEventHandler(this.ba,"clsalesrepsregisterdcategories","javafx.scene.input.KeyEvent.ANY");
// Called last, after every control has been loaded and filled.
_dolang();
return "";
}
/**
 * Selection changes of _iskeyindividual are accepted and do nothing.
 */
public String _iskeyindividual_selectedindexchanged(int _index,Object _newvalue) throws Exception{
return "";
}
/**
 * Value changes of _iskeyindividual likewise take no action.
 */
public String _iskeyindividual_valuechanged(Object _newvalue) throws Exception{
return "";
}
/*
 * Fills the table views of a sales-rep form from the shared database connection main._sqdb, and
 * handles key events on the key-individual text field. Each _poplines method follows the same
 * steps: it builds a width list and a heading list, clears its table, runs a query with _csid
 * bound to its single placeholder, and sets each column's width, sorting and visibility. It then
 * passes each result row to a matching _addrow method, so _csid must be set before any of them is
 * called. Failures are caught, stored with ba.setLastException and logged, so the caller never
 * sees an exception from these methods. Releasing the back-quote key in the key-individual field
 * opens a lookup and writes the chosen value back into the field.
 */
/**
 * Reads the key event's character, code, text and event type by reflection on the underlying event
 * object, then branches on the type name. Only a KEY_RELEASED event whose code is BACK_QUOTE has
 * an effect.
 */
public String  _keyindividual_event(NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
Reflection _r = null;
Object _mykey = null;
String _ch = "";
String _code = "";
String _txt = "";
String _eventname = "";
String _dtc = "";
String _dtc2 = "";
String _tocurrency = "";
frmlookup _frmlookup1 = null;
List _parameters = null;
List _tblcolwidth = null;
String _sselected = "";
_ch = "";
_code = "";
_txt = "";
_eventname = "";
_dtc = "";
_dtc2 = "";
_tocurrency = "";
try {
_r = new Reflection();
// With the raw event object as the target, the RunMethod calls below invoke its getters by name.
// Each result is turned into a string so the switches can compare names such as KEY_RELEASED and
// BACK_QUOTE.
_r.Target = _ev.getObject();
_ch = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_txt = BA.ObjectToString(_r.RunMethod("getText"));
_eventname = BA.ObjectToString(_r.RunMethod("getEventType"));
// Case numbers follow the order of the strings passed in, so KEY_PRESSED maps to 0 and
// KEY_RELEASED maps to 1.
switch (BA.switchObjectToInt(_eventname,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
BA.switchObjectToInt(_code);
 break; }
case 1:
 {
 // The back quote key opens the key individual lookup
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_frmlookup1 = new frmlookup();
_parameters = new List();
_parameters.Initialize();
_parameters.Add((Object)("Code"));
_tblcolwidth = new List();
_tblcolwidth.Initialize();
_tblcolwidth.Add((Object)(0));
_tblcolwidth.Add((Object)(300));
// The lookup lists only clsalesreps rows flagged IsKeyIndividual = 'Yes', and it opens over
// main._mainform. How the remaining arguments are used is decided inside frmlookup.
_frmlookup1._initialize(ba,main._mainform,"Key Individuals","SELECT id,Code,Description FROM clsalesreps Where IsKeyIndividual = 'Yes' ",_parameters,"Code",(long) (1),(long) (2),"",false,_tblcolwidth,"non",false);
_sselected = _frmlookup1._show();
// An empty result from _show leaves the field's existing text untouched; any other result replaces
// it.
if ((_sselected).equals("") == false) { 
_keyindividual.setText(_sselected);
};
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e691) {
			// The exception is stored first so that Common.LastException can read it back for the
			// log line. The method still returns "" rather than rethrowing.
			ba.setLastException(e691);
Common.LogImpl("3524324",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public String  _keyindividual_textchanged(String _old,String _new) throws Exception{
return "";
}
/**
 * Shows _mssg under _title in a frmdialog built on a newly created Form rather than an existing
 * one.
 */
public String  _msgbox(String _mssg,String _title) throws Exception{
Form _myform = null;
frmdialog _frmdialog1 = null;
_myform = new Form();
_frmdialog1 = new frmdialog();
_frmdialog1._initialize(ba,_myform,_title,_mssg,"");
_frmdialog1._show();
return "";
}
/**
 * Keeps the main anchor pane at exactly the width and height passed in.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Reloads the checklist table for _csid. The LEFT OUTER JOINs keep every clsalesrepschecklists row
 * even when its checklist or sub-item has no match. For each row, functions._checknull receives
 * the row's own Description together with the joined oDescription, and MinResponce and MaxResponce
 * together with the strings 0 and 3.
 */
public String  _poplineschecklists() throws Exception{
SQL.ResultSetWrapper _rs = null;
 int _i = 0;
List _widths = null;
List _parameters = null;
List _columns = null;
_i = 0;
_widths = new List();
_widths.Initialize();
// Eleven widths, one per heading added below. Only the first three (200, 300, 50) are non-zero, so
// CheckList Name, Question and Answer are the only visible columns; Type, Min, Max and the unnamed
// columns stay hidden.
_widths.Add((Object)(200));
_widths.Add((Object)(300));
_widths.Add((Object)(50));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_parameters = new List();
_parameters.Initialize();
_parameters.Add((Object)(_csid));
try {
_rs = new SQL.ResultSetWrapper();
// The table is cleared before the query runs, so a reload never appends to earlier rows. If the
// query throws, the table is left empty.
_tblsalerepschecklists.getItems().Clear();
_rs = main._sqdb.ExecQuery2("SELECT clsalesrepschecklists.id, clsalesrepschecklists.Description, clsalesrepschecklists.ItemsDescription, clsalesrepschecklists.Responce, clchecklistssubitems.MinResponce, clchecklistssubitems.MaxResponce, clchecklists.TypeOfChecklistanswers, clchecklists.Description AS oDescription, clchecklistssubitems.ItemsDescription AS oItem FROM clsalesrepschecklists LEFT OUTER JOIN clchecklists ON clsalesrepschecklists.checklistid = clchecklists.id LEFT OUTER JOIN clchecklistssubitems ON clsalesrepschecklists.checklistitemid = clchecklistssubitems.id WHERE clsalesrepschecklists.salesrepid = ?",_parameters);
_columns = new List();
_columns.Initialize();
_columns.Add((Object)(main._lt._dot /*String*/ ("CheckList Name")));
_columns.Add((Object)(main._lt._dot /*String*/ ("Question")));
_columns.Add((Object)(main._lt._dot /*String*/ ("Answer")));
_columns.Add((Object)(main._lt._dot /*String*/ ("Type")));
_columns.Add((Object)(main._lt._dot /*String*/ ("Min")));
_columns.Add((Object)(main._lt._dot /*String*/ ("Max")));
_columns.Add((Object)(main._lt._dot /*String*/ ("")));
_columns.Add((Object)(main._lt._dot /*String*/ ("")));
_columns.Add((Object)(main._lt._dot /*String*/ ("")));
_columns.Add((Object)(main._lt._dot /*String*/ ("")));
_columns.Add((Object)(""));
_tblsalerepschecklists.SetColumns(_columns);
{
final int step30 = 1;
// The limit is the list size minus one because the loop test is inclusive. With 11 widths, i runs
// from 0 to 10, matching the 11 headings, and every column also has sorting turned off.
final int limit30 = (int) (_widths.getSize()-1);
_i = (int) (0) ;
for (;(step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30) ;_i = ((int)(0 + _i + step30))  ) {
_tblsalerepschecklists.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_widths.Get(_i))));
_tblsalerepschecklists.SetColumnSortable(_i,false);
 // Zero-width columns are hidden
if (0 == (double)(BA.ObjectToNumber(_widths.Get(_i)))) { 
_tblsalerepschecklists.SetColumnVisible(_i,false);
 }else {
_tblsalerepschecklists.SetColumnVisible(_i,true);
 };
 }
};
while (_rs.NextRow()) {
// _addrowchecklists receives the values in the order name, question, response, id, min, max, type.
// This is not the heading order, so the column each value lands in is decided inside that method.
_addrowchecklists(functions._checknull /*String*/ (_rs.GetString("Description"),_rs.GetString("oDescription")),_rs.GetString("ItemsDescription"),_rs.GetString("Responce"),_rs.GetString("id"),functions._checknull /*String*/ (_rs.GetString("MinResponce"),BA.NumberToString(0)),functions._checknull /*String*/ (_rs.GetString("MaxResponce"),BA.NumberToString(3)),_rs.GetString("TypeOfChecklistanswers"));
 }
;
_rs.Close();
 } 
       catch (Exception e60) {
			ba.setLastException(e60);
Common.LogImpl("31769522",BA.ObjectToString(Common.LastException(ba)),0);
 };
// This runs after the try block, so single-cell selection is set even when loading failed.
_tblsalerepschecklists.setSingleCellSelection(true);
return "";
}
/**
 * Lists the admin-profile codes linked to _csid, sorted by Code. The INNER JOIN returns a row only
 * when adminprofileid matches an id in clfuneralpolicyadminprofiles. Of the six columns, only the
 * first, Category at width 250, is visible.
 */
public String  _poplinesclsalesrepsadminprofile() throws Exception{
SQL.ResultSetWrapper _rs = null;
 int _i = 0;
List _widths = null;
List _parameters = null;
List _columns = null;
_i = 0;
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(250));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_parameters = new List();
_parameters.Initialize();
_parameters.Add((Object)(_csid));
try {
_rs = new SQL.ResultSetWrapper();
_clsalesrepsadminprofile.getItems().Clear();
_rs = main._sqdb.ExecQuery2("\n"+
"\t\t\tSELECT\n"+
"\t\t\t  clfuneralpolicyadminprofiles.Code,\n"+
"\t\t\t  clsalesrepsadminprofile.id,\n"+
"\t\t\t  clsalesrepsadminprofile.adminprofileid\n"+
"\t\t\tFROM clsalesrepsadminprofile\n"+
"\t\t\t  INNER JOIN clfuneralpolicyadminprofiles\n"+
"\t\t\t    ON clsalesrepsadminprofile.adminprofileid = clfuneralpolicyadminprofiles.id\n"+
"\t\t\tWHERE clsalesrepsadminprofile.salesrepid = ?\n"+
"\t\t\tORDER BY clfuneralpolicyadminprofiles.Code",_parameters);
_columns = new List();
_columns.Initialize();
_columns.Add((Object)("Category"));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_clsalesrepsadminprofile.SetColumns(_columns);
{
final int step25 = 1;
final int limit25 = (int) (_widths.getSize()-1);
_i = (int) (0) ;
for (;(step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25) ;_i = ((int)(0 + _i + step25))  ) {
_clsalesrepsadminprofile.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_widths.Get(_i))));
_clsalesrepsadminprofile.SetColumnSortable(_i,false);
if (0 == (double)(BA.ObjectToNumber(_widths.Get(_i)))) { 
_clsalesrepsadminprofile.SetColumnVisible(_i,false);
 }else {
_clsalesrepsadminprofile.SetColumnVisible(_i,true);
 };
 }
};
while (_rs.NextRow()) {
// Each row passes the profile Code, its adminprofileid and the link row's own id.
_addrowclsalesrepsadminprofile(_rs.GetString("Code"),_rs.GetString("adminprofileid"),_rs.GetString("id"));
 }
;
_rs.Close();
 } 
       catch (Exception e31) {
			ba.setLastException(e31);
Common.LogImpl("32490424",BA.ObjectToString(Common.LastException(ba)),0);
 };
_clsalesrepsadminprofile.setSingleCellSelection(true);
return "";
}
/**
 * Same pattern as the admin-profile table, but it joins cltypesofpolicies, so only links whose
 * policycategoryid matches a policy type appear, ordered by that type's Code.
 */
public String  _poplinesclsalesrepspolicycategories() throws Exception{
SQL.ResultSetWrapper _rs = null;
 int _i = 0;
List _widths = null;
List _parameters = null;
List _columns = null;
_i = 0;
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(250));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_parameters = new List();
_parameters.Initialize();
_parameters.Add((Object)(_csid));
try {
_rs = new SQL.ResultSetWrapper();
_clsalesrepspolicycategories.getItems().Clear();
_rs = main._sqdb.ExecQuery2("SELECT\n"+
"  cltypesofpolicies.Code,\n"+
"  clsalesrepspolicycategories.id,\n"+
"  clsalesrepspolicycategories.policycategoryid\n"+
"FROM clsalesrepspolicycategories\n"+
"  INNER JOIN cltypesofpolicies\n"+
"    ON clsalesrepspolicycategories.policycategoryid = cltypesofpolicies.id\n"+
"WHERE clsalesrepspolicycategories.salesrepid = ?\n"+
"ORDER BY cltypesofpolicies.Code",_parameters);
_columns = new List();
_columns.Initialize();
_columns.Add((Object)("Category"));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_clsalesrepspolicycategories.SetColumns(_columns);
{
final int step28 = 1;
final int limit28 = (int) (_widths.getSize()-1);
_i = (int) (0) ;
for (;(step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28) ;_i = ((int)(0 + _i + step28))  ) {
_clsalesrepspolicycategories.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_widths.Get(_i))));
_clsalesrepspolicycategories.SetColumnSortable(_i,false);
if (0 == (double)(BA.ObjectToNumber(_widths.Get(_i)))) { 
_clsalesrepspolicycategories.SetColumnVisible(_i,false);
 }else {
_clsalesrepspolicycategories.SetColumnVisible(_i,true);
 };
 }
};
while (_rs.NextRow()) {
// The visible Category column is fed the joined Code; policycategoryid and the link id go to
// hidden columns.
_addrowclsalesrepspolicycategories(_rs.GetString("Code"),_rs.GetString("policycategoryid"),_rs.GetString("id"));
 }
;
_rs.Close();
 } 
       catch (Exception e28) {
			ba.setLastException(e28);
Common.LogImpl("32424887",BA.ObjectToString(Common.LastException(ba)),0);
 };
_clsalesrepspolicycategories.setSingleCellSelection(true);
return "";
}
/**
 * Unlike the joined tables, this reads clsalesrepsregisterdcategories directly by SalesRepId.
 * There is no ORDER BY, so rows arrive in whatever order the database returns them.
 */
public String  _poplinesclsalesrepsregisterdcategories() throws Exception{
SQL.ResultSetWrapper _rs = null;
 int _i = 0;
List _widths = null;
List _parameters = null;
List _columns = null;
_i = 0;
_widths = new List();
_widths.Initialize();
// Only the first column is visible here, at width 150 rather than the 250 used by the other
// category tables.
_widths.Add((Object)(150));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_parameters = new List();
_parameters.Initialize();
_parameters.Add((Object)(_csid));
try {
_rs = new SQL.ResultSetWrapper();
_clsalesrepsregisterdcategories.getItems().Clear();
_rs = main._sqdb.ExecQuery2("select * from clsalesrepsregisterdcategories where SalesRepId=? ",_parameters);
_columns = new List();
_columns.Initialize();
_columns.Add((Object)("Category"));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_clsalesrepsregisterdcategories.SetColumns(_columns);
{
final int step26 = 1;
final int limit26 = (int) (_widths.getSize()-1);
_i = (int) (0) ;
for (;(step26 > 0 && _i <= limit26) || (step26 < 0 && _i >= limit26) ;_i = ((int)(0 + _i + step26))  ) {
_clsalesrepsregisterdcategories.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_widths.Get(_i))));
_clsalesrepsregisterdcategories.SetColumnSortable(_i,false);
if (0 == (double)(BA.ObjectToNumber(_widths.Get(_i)))) { 
_clsalesrepsregisterdcategories.SetColumnVisible(_i,false);
 }else {
_clsalesrepsregisterdcategories.SetColumnVisible(_i,true);
 };
 }
};
while (_rs.NextRow()) {
// _addrowclsalesrepsregisterdcategories is passed the raw CategoryID value rather than a joined
// code, plus the row id.
_addrowclsalesrepsregisterdcategories(_rs.GetString("CategoryID"),_rs.GetString("id"));
 }
;
_rs.Close();
 } 
       catch (Exception e27) {
			ba.setLastException(e27);
Common.LogImpl("32687023",BA.ObjectToString(Common.LastException(ba)),0);
 };
_clsalesrepsregisterdcategories.setSingleCellSelection(true);
return "";
}
/**
 * Lists subordinates, meaning clsalesrepsstructure rows whose ParentID equals _csid, ordered by
 * ChildName. Only the Subordinate column at width 250 is shown.
 */
public String  _poplinesclsalesrepsstructure() throws Exception{
SQL.ResultSetWrapper _rs = null;
 int _i = 0;
List _widths = null;
List _parameters = null;
List _columns = null;
_i = 0;
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(250));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_parameters = new List();
_parameters.Initialize();
_parameters.Add((Object)(_csid));
try {
_rs = new SQL.ResultSetWrapper();
_clsalesrepsstructure.getItems().Clear();
_rs = main._sqdb.ExecQuery2("select * from clsalesrepsstructure where ParentID=? order by ChildName",_parameters);
_columns = new List();
_columns.Initialize();
_columns.Add((Object)("Subordinate"));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_clsalesrepsstructure.SetColumns(_columns);
{
final int step24 = 1;
final int limit24 = (int) (_widths.getSize()-1);
_i = (int) (0) ;
for (;(step24 > 0 && _i <= limit24) || (step24 < 0 && _i >= limit24) ;_i = ((int)(0 + _i + step24))  ) {
_clsalesrepsstructure.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_widths.Get(_i))));
_clsalesrepsstructure.SetColumnSortable(_i,false);
if (0 == (double)(BA.ObjectToNumber(_widths.Get(_i)))) { 
_clsalesrepsstructure.SetColumnVisible(_i,false);
 }else {
_clsalesrepsstructure.SetColumnVisible(_i,true);
 };
 }
};
while (_rs.NextRow()) {
// Each row passes ChildName for display, followed by ChildID and the structure row's id.
_addrowclsalesrepsstructure(_rs.GetString("ChildName"),_rs.GetString("ChildID"),_rs.GetString("id"));
 }
;
_rs.Close();
 } 
       catch (Exception e24) {
			ba.setLastException(e24);
Common.LogImpl("32293807",BA.ObjectToString(Common.LastException(ba)),0);
 };
_clsalesrepsstructure.setSingleCellSelection(true);
return "";
}
/**
 * Lists the files stored against _csid through mainid, with the newest f_Date first.
 */
public String  _poplinesdocs() throws Exception{
SQL.ResultSetWrapper _rs = null;
 int _i = 0;
List _widths = null;
List _parameters = null;
List _columns = null;
_i = 0;
_widths = new List();
_widths.Initialize();
// Widths 81, 190, 190, 190, 91, 0 hide only the last column. That leaves Date, Description,
// Description 2, File Name and View File visible.
_widths.Add((Object)(81));
_widths.Add((Object)(190));
_widths.Add((Object)(190));
_widths.Add((Object)(190));
_widths.Add((Object)(91));
_widths.Add((Object)(0));
_parameters = new List();
_parameters.Initialize();
_parameters.Add((Object)(_csid));
try {
_rs = new SQL.ResultSetWrapper();
_tbldocs.getItems().Clear();
_rs = main._sqdb.ExecQuery2("select id, f_Date,Description,ThefileName,Comment2 from clsalesrepsfiles where mainid=? order by f_date desc",_parameters);
_columns = new List();
_columns.Initialize();
_columns.Add((Object)(main._lt._dot /*String*/ ("Date")));
_columns.Add((Object)(main._lt._dot /*String*/ ("Description")));
_columns.Add((Object)(main._lt._dot /*String*/ ("Description 2")));
_columns.Add((Object)(main._lt._dot /*String*/ ("File Name")));
_columns.Add((Object)(main._lt._dot /*String*/ ("View File")));
_columns.Add((Object)(""));
_tbldocs.SetColumns(_columns);
{
final int step18 = 1;
final int limit18 = (int) (_widths.getSize()-1);
_i = (int) (0) ;
for (;(step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18) ;_i = ((int)(0 + _i + step18))  ) {
_tbldocs.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_widths.Get(_i))));
_tbldocs.SetColumnSortable(_i,false);
if (0 == (double)(BA.ObjectToNumber(_widths.Get(_i)))) { 
_tbldocs.SetColumnVisible(_i,false);
 }else {
_tbldocs.SetColumnVisible(_i,true);
 };
 }
};
while (_rs.NextRow()) {
// _addrowfiles gets the date, description, file name, id and Comment2 in that order. Values are
// fetched by column name, so their order in the SELECT does not matter.
_addrowfiles(_rs.GetString("f_Date"),_rs.GetString("Description"),_rs.GetString("ThefileName"),_rs.GetString("id"),_rs.GetString("Comment2"));
 }
;
_rs.Close();
 } 
       catch (Exception e19) {
			ba.setLastException(e19);
Common.LogImpl("31638440",BA.ObjectToString(Common.LastException(ba)),0);
 };
_tbldocs.setSingleCellSelection(true);
return "";
}
/*
 * Runs a sales-rep maintenance form. _refreshdata lists reps in _tblmain and reopens a selected
 * rep through _ccpopselected. _poplinestblnotes fills the notes table for the rep in _csid.
 * _poplinestranses fills a ledger table for _csglid, limited to the current user's start and end
 * dates. The key handlers open a date picker when BACK_QUOTE is released. The checklist handler
 * edits a response cell, using the row and column saved by _tblchecklists_selectedcellchanged, so
 * a cell must be selected before the key is released. Database access, translations and user
 * settings are all read from _main.
 */
/**
 * Rebuilds the notes table, with columns and rows, from clsalesrepsnotes for _csid. A failed query
 * is logged and leaves the table cleared or partly filled.
 */
public String  _poplinestblnotes() throws Exception{
List _lstcolors = null;
SQL.ResultSetWrapper _result = null;
List _ssql = null;
List _columns = null;
int columnIndex = 0;
_lstcolors = new List();
_lstcolors.Initialize();
// column widths; a width of 0 hides the column
_lstcolors.Add((Object)(150));
_lstcolors.Add((Object)(490));
_lstcolors.Add((Object)(0));
_result = new SQL.ResultSetWrapper();
_ssql = new List();
_ssql.Initialize();
_ssql.Add((Object)(_csid));
try {
_tblnotes.getItems().Clear();
// Newest notes come first because of the descending f_date order.
_result = _main._sqdb.ExecQuery2("select * from clsalesrepsnotes where accountid=? order by f_date desc",_ssql);
_columns = new List();
_columns.Initialize();
_columns.Add((Object)(_main._lt._dot("Date")));
_columns.Add((Object)(_main._lt._dot("Comment")));
// The third column has an empty header, and its width of 0 below hides it.
_columns.Add((Object)(""));
_tblnotes.SetColumns(_columns);
{
final int step = 1;
final int limit = (int) (_lstcolors.getSize()-1);
for (columnIndex = (int) (0) ; (step > 0 && columnIndex <= limit) || (step < 0 && columnIndex >= limit); columnIndex = ((int)(0 + columnIndex + step)) ) {
_tblnotes.SetColumnWidth(columnIndex,BA.ObjectToNumber(_lstcolors.Get(columnIndex)));
// Every column is made non-sortable, so the table keeps the query's order.
_tblnotes.SetColumnSortable(columnIndex,__c.False);
if (BA.ObjectToNumber(_lstcolors.Get(columnIndex))==0) { 
_tblnotes.SetColumnVisible(columnIndex,__c.False);
 }else {
_tblnotes.SetColumnVisible(columnIndex,__c.True);
 };
 }
};
while (_result.NextRow()) {
_addrownotes(_result.GetString("f_Date"),_result.GetString("Note"),_result.GetString("id"));
 }
;
_result.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("32228258",BA.ObjectToString(__c.LastException(ba)),0);
 };
// This runs after the try block, so single-cell selection is set even when the query fails.
_tblnotes.setSingleCellSelection(__c.True);
return "";
}
/**
 * Rebuilds the ledger table. It shows an opening-balance row first, then one row per source
 * document, each with a running balance in the last column.
 */
public String  _poplinestranses() throws Exception{
double _openbal = 0;
List _lstcolors = null;
List _ssql = null;
List _columns = null;
SQL.ResultSetWrapper _result = null;
int columnIndex = 0;
List _glparams = null;
_glparams = new List();
_glparams.Initialize();
_glparams.Add((Object)(_csglid));
_openbal = 0;
try {
// The opening balance is total debits minus total credits dated before the current user's start
// date in clusers. For example, DR 500 and CR 200 give 300. The user id is concatenated into the
// SQL as a number.
_openbal = _functions._checkdouble(_main._sqdb.ExecQuerySingleResult2("Select sum(DRAmount)-sum(CRAmount) As tot from clsuppliertransactions , clusers where fdate < clusers.startdate and AccountCode=? and clusers.id="+BA.NumberToString(_main._csuserid)+" limit 5000",_glparams),0);
 } 
       catch (Exception e) {
			ba.setLastException(e);
// If the opening-balance query fails, the balance falls back to 0 and the table is still built.
_openbal = 0;
 };
_tbltranses.getItems().Clear();
_lstcolors = new List();
_lstcolors.Initialize();
// column widths; a width of 0 hides the column
_lstcolors.Add((Object)(160));
_lstcolors.Add((Object)(210));
_lstcolors.Add((Object)(80));
_lstcolors.Add((Object)(91));
_lstcolors.Add((Object)(91));
_lstcolors.Add((Object)(91));
_ssql = new List();
_ssql.Initialize();
_ssql.Add((Object)(_main._cscurrentperiod));
_ssql.Add((Object)(_main._csshopid));
_ssql.Add((Object)(_csid));
try {
_columns = new List();
_columns.Initialize();
_columns.Add((Object)(_main._lt._dot("Source Document")));
_columns.Add((Object)(_main._lt._dot("Trans Description")));
_columns.Add((Object)(_main._lt._dot("Date")));
_columns.Add((Object)(_main._lt._dot("Debits")));
_columns.Add((Object)(_main._lt._dot("Credits")));
_columns.Add((Object)(_main._lt._dot("Total (DR)")));
_tbltranses.SetColumns(_columns);
{
final int step = 1;
final int limit = (int) (_lstcolors.getSize()-1);
for (columnIndex = (int) (0) ; (step > 0 && columnIndex <= limit) || (step < 0 && columnIndex >= limit); columnIndex = ((int)(0 + columnIndex + step)) ) {
_tbltranses.SetColumnWidth(columnIndex,BA.ObjectToNumber(_lstcolors.Get(columnIndex)));
_tbltranses.SetColumnSortable(columnIndex,__c.False);
if (BA.ObjectToNumber(_lstcolors.Get(columnIndex))==0) { 
_tbltranses.SetColumnVisible(columnIndex,__c.False);
 }else {
_tbltranses.SetColumnVisible(columnIndex,__c.True);
 };
 }
};
// This row is added before any transactions, so the running total starts from the opening balance.
// Its value is shown without _checkmoney formatting.
_tbltranses.getItems().Add((Object)(new Object[]{(Object)(""),(Object)("Opening Balance"),(Object)(""),(Object)(""),(Object)(""),(Object)(_openbal)}));
_result = new SQL.ResultSetWrapper();
// Rows are grouped by SourceDocRef within the user's date range. The start date is included and
// the end date is excluded, and the groups are ordered by FDate.
_result = _main._sqdb.ExecQuery2("SELECT SourceDocRef, TransDescription, FDate, Sum(DRAmount) AS DR, Sum(CRAmount) AS CR FROM clsuppliertransactions ,clusers WHERE Fdate >= clusers.startdate and Fdate < clusers.enddate AND clusers.id="+BA.NumberToString(_main._csuserid)+" AND AccountCode=? GROUP BY SourceDocRef ORDER BY FDate;  ",_glparams);
while (_result.NextRow()) {
// running balance
_openbal = _openbal+(double)(Double.parseDouble(_result.GetString("DR")))-(double)(Double.parseDouble(_result.GetString("CR")));
// Debits and credits are shown as the query returned them. Only the running total goes through
// _checkmoney.
_tbltranses.getItems().Add((Object)(new Object[]{(Object)(_result.GetString("SourceDocRef")),(Object)(_result.GetString("TransDescription")),(Object)(_result.GetString("FDate")),(Object)(_result.GetString("DR")),(Object)(_result.GetString("CR")),(Object)(_functions._checkmoney(BA.NumberToString(_openbal)))}));
 }
;
_result.Close();
} 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3786494",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Reloads the rep list and resets the buttons and date fields, then reopens the current rep. If
 * there is none, it reopens the rep saved for this form in _main._currec.
 */
public String  _refreshdata() throws Exception{
List _cols = null;
_cols = new List();
_cols.Initialize();
_cols.Add((Object)(0));
// The id column has width 0, so _tblmain keeps the id without showing it.
_cols.Add((Object)(81));
_cols.Add((Object)(169));
_functions._filltable("SELECT id, Code, Description FROM clsalesreps order by Code",_tblmain,_cols,(long)(0));
_btndelete.setEnabled(__c.False);
_btnadd.setEnabled(__c.True);
// Save and Delete start disabled after a refresh; only Add is enabled.
_btnsave.setEnabled(__c.False);
_txtfind.setText("");
_txtfind.setText(_csfindval);
_csname = _csfindval;
_startdate.setText(_main._csuserstartdate);
_enddate.setText(_main._csuserenddate);
// When a rep is already selected, it is repopulated and the saved-record lookup is skipped.
if (_csid>0) { 
_ccpopselected();
if (true) return "";
 };
try {
if (_csid>0) { 
_ccpopselected();
if (true) return "";
 };
// reopen the record that was last selected on this form
if (BA.ObjectToNumber(_main._currec.Get((Object)("frmSalesForce")))>0) { 
// Storing the saved id in _csid means later refreshes go through the early branch above.
_csid = BA.ObjectToLongNumber(_main._currec.Get((Object)("frmSalesForce")));
_ccpopselected();
if (true) return "";
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3851999",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Opens the date picker for the registered-inactive date when BACK_QUOTE is released.
 */
public String  _registeredinactivedate_event(NodeWrapper.ConcreteEventWrapper _node) throws Exception{
Reflection _reflection = null;
String _code = "";
String _eventtype = "";
try {
// read the key event through reflection
_reflection = new Reflection();
_reflection.Target = _node.getObject();
// The getCharacter and getText results are discarded; only the key code and event type decide what
// happens.
BA.ObjectToString(_reflection.RunMethod("getCharacter"));
_code = BA.ObjectToString(_reflection.RunMethod("getCode"));
BA.ObjectToString(_reflection.RunMethod("getText"));
_eventtype = BA.ObjectToString(_reflection.RunMethod("getEventType"));
// switchObjectToInt returns 0 for KEY_PRESSED and 1 for KEY_RELEASED, and any other event type
// matches no case. Pressed keys have no actions here.
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_code)) {
}
break;
case 1:
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0:
_functions._selectdate(_registeredinactivedate);
// _onlydate is applied to the picked text, and the result is written back into the field.
_registeredinactivedate.setText(_functions._onlydate(_registeredinactivedate.getText()));
 break;
}
break;
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("33932184",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Opens the date picker for the registration date when BACK_QUOTE is released, then keeps only the
 * date part.
 */
public String  _registrationdate_event(NodeWrapper.ConcreteEventWrapper _node) throws Exception{
Reflection _reflection = null;
String _code = "";
String _eventtype = "";
try {
// read the key event through reflection
_reflection = new Reflection();
_reflection.Target = _node.getObject();
BA.ObjectToString(_reflection.RunMethod("getCharacter"));
_code = BA.ObjectToString(_reflection.RunMethod("getCode"));
BA.ObjectToString(_reflection.RunMethod("getText"));
_eventtype = BA.ObjectToString(_reflection.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_code)) {
}
break;
case 1:
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0:
_functions._selectdate(_registrationdate);
_registrationdate.setText(_functions._onlydate(_registrationdate.getText()));
 break;
}
break;
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("33735576",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Opens the date picker for the start date when BACK_QUOTE is released. The new date is saved to
 * the current user's clusers row, and the ledger is rebuilt.
 */
public String  _startdate_event(NodeWrapper.ConcreteEventWrapper _node) throws Exception{
Reflection _reflection = null;
String _code = "";
String _eventtype = "";
Map _m = null;
Map _m2 = null;
try {
// read the key event through reflection
_reflection = new Reflection();
_reflection.Target = _node.getObject();
BA.ObjectToString(_reflection.RunMethod("getCharacter"));
_code = BA.ObjectToString(_reflection.RunMethod("getCode"));
BA.ObjectToString(_reflection.RunMethod("getText"));
_eventtype = BA.ObjectToString(_reflection.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_code)) {
}
break;
case 1:
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0:
_functions._selectdate(_startdate);
_startdate.setText(_functions._onlydate(_startdate.getText()));
// Keeps _main._csuserstartdate in step with the field, because _refreshdata copies it back into
// the field.
_main._csuserstartdate = _startdate.getText();
// store the new start date for the current user
_m = new Map();
_m.Initialize();
_m.Put((Object)("StartDate"),(Object)(_startdate.getText()));
_m2 = new Map();
_m2.Initialize();
_m2.Put((Object)("id"),(Object)(_main._csuserid));
_dbutils._updaterecord2("clusers",_m,_m2);
_poplinestranses();
 break;
}
break;
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3589858",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Opens the date picker for the supervision-completed date when BACK_QUOTE is released, then keeps
 * only the date part.
 */
public String  _supervisioncompleteddate_event(NodeWrapper.ConcreteEventWrapper _node) throws Exception{
Reflection _reflection = null;
String _code = "";
String _eventtype = "";
try {
// read the key event through reflection
_reflection = new Reflection();
_reflection.Target = _node.getObject();
BA.ObjectToString(_reflection.RunMethod("getCharacter"));
_code = BA.ObjectToString(_reflection.RunMethod("getCode"));
BA.ObjectToString(_reflection.RunMethod("getText"));
_eventtype = BA.ObjectToString(_reflection.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_code)) {
}
break;
case 1:
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0:
_functions._selectdate(_supervisioncompleteddate);
_supervisioncompleteddate.setText(_functions._onlydate(_supervisioncompleteddate.getText()));
 break;
}
break;
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("33801112",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Handles keys in the checklist table. Releasing BACK_QUOTE on the response column opens a pick
 * list, writes the choice into the cell and saves it to clsalesrepschecklists.
 */
public String  _tblchecklists_event(NodeWrapper.ConcreteEventWrapper _node) throws Exception{
Reflection _reflection = null;
String _code = "";
String _eventtype = "";
Object[] _row = null;
frmquicklookup _f = null;
String _chosenactivity = "";
List _params = null;
SQL.ResultSetWrapper _rst = null;
List _listdata = null;
LabelWrapper _cell = null;
long _itemresponceid = 0L;
List _params2 = null;
int _i = 0;
try {
// read the key event through reflection
_reflection = new Reflection();
_reflection.Target = _node.getObject();
BA.ObjectToString(_reflection.RunMethod("getCharacter"));
_code = BA.ObjectToString(_reflection.RunMethod("getCode"));
BA.ObjectToString(_reflection.RunMethod("getText"));
_eventtype = BA.ObjectToString(_reflection.RunMethod("getEventType"));
// A "SUBTRACT" event type maps to case 2, which shares the KEY_RELEASED branch.
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED","SUBTRACT")) {
case 0:
switch (BA.switchObjectToInt(_code,"CONTROL")) {
case 0:
_ctrlhooked = __c.True;
 break;
}
break;
case 1:
case 2:
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0:
// only the response column can be edited
if (_gtblchecklistscolindex==2) { 
// The row comes from _tblsalerepschecklists at the index saved when the cell was last selected.
_row = (Object[])(_tblsalerepschecklists.getItems().Get(_gtblchecklistsrowindex));
// Element 10 of the row array is the response record id, used in the WHERE clause of the update.
_itemresponceid = BA.ObjectToLongNumber(_row[(int) (10)]);
_params = new List();
_params.Initialize();
// The checklist of this response record decides whether answers are graded or yes/no. Any other
// answer type does nothing.
_params.Add((Object)(_itemresponceid));
switch (BA.switchObjectToInt(_main._sqdb.ExecQuerySingleResult2("Select TypeOfChecklistanswers From clchecklists Where id = (Select checklistid From clsalesrepschecklists Where id = ?)",_params),"Graded","Yes/No")) {
case 0:
_rst = new SQL.ResultSetWrapper();
// _params still holds the response record id alone
_rst = _main._sqdb.ExecQuery2("Select MinResponce, MaxResponce From clchecklistssubitems, clsalesrepschecklists Where clchecklistssubitems.ItemsDescription = clsalesrepschecklists.ItemsDescription And clsalesrepschecklists.id = ?",_params);
_rst.NextRow();
_listdata = new List();
_listdata.Initialize();
{
final int step = 1;
final int limit = (int) (Double.parseDouble(_rst.GetString("MaxResponce")));
// The pick list is every integer from MinResponce to MaxResponce, inclusive. For example, 1 and 5
// give 1, 2, 3, 4, 5. The bounds are parsed as doubles and then truncated to int.
for (_i = (int) (Double.parseDouble(_rst.GetString("MinResponce"))) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_listdata.Add((Object)(_i));
 }
};
_f = new frmquicklookup();
// The prompt repeats the bounds as strings, for example "On a scale of 1 to 5".
_f._initialize(ba,_main._mainform,"On a scale of "+_rst.GetString("MinResponce")+" to "+_rst.GetString("MaxResponce"),_listdata);
_chosenactivity = _f._show();
// Only a non-empty choice is written to the cell and the database.
if ((_chosenactivity).equals("") == false) { 
_cell = new LabelWrapper();
// Element 2 of the row is a Label. Setting its text changes the visible cell without rebuilding
// the table.
_cell = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[_gtblchecklistscolindex])));
_cell.setText(_chosenactivity);
_params2 = new List();
_params2.Initialize();
_params2.Add((Object)(_chosenactivity));
_params2.Add((Object)(_itemresponceid));
// The chosen value is saved by response id, so the stored value matches what the cell shows.
_main._sqdb.ExecNonQuery2("Update clsalesrepschecklists Set Responce = ? Where id =?",_params2);
 };
 break;
case 1:
_listdata = new List();
_listdata.Initialize();
_listdata.Add((Object)("Yes"));
_listdata.Add((Object)("No"));
_f = new frmquicklookup();
// A fixed Yes/No list is offered, and the choice is written and saved in the same way as a graded
// response.
_f._initialize(ba,_main._mainform,"Choose Yes or No",_listdata);
_chosenactivity = _f._show();
if ((_chosenactivity).equals("") == false) { 
_cell = new LabelWrapper();
_cell = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[_gtblchecklistscolindex])));
_cell.setText(_chosenactivity);
_params2 = new List();
_params2.Initialize();
_params2.Add((Object)(_chosenactivity));
_params2.Add((Object)(_itemresponceid));
_main._sqdb.ExecNonQuery2("Update clsalesrepschecklists Set Responce = ? Where id =?",_params2);
 };
 break;
}
;
 };
 break;
}
;
 break;
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("31900629",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Saves the selected row, column and cell, so the key handler knows which checklist cell to edit.
 */
public String  _tblchecklists_selectedcellchanged(int _row,int _column,Object _cell) throws Exception{
_gtblchecklistsrowindex = _row;
_gtblchecklistscolindex = _column;
_gtblchecklistscell = _cell;
return "";
}
/*
 * Runs a sales-account form whose tables react to keyboard and selection events. Picking an
 * account in the main table or finding it by search sets the current account id. Adding a document
 * or note row then inserts a record tied to that id. Each table's cell-change handler stores the
 * selected row and column in fields, and the key handlers read those fields to decide which cell
 * to edit, attach a file to or open. Errors in the handlers are logged, not rethrown.
 */
/**
 * Decodes the key event through reflection: a CONTROL press sets the flag, and on key release (or
 * the "SUBTRACT" event type) INSERT or ADD adds a row and BACK_QUOTE acts on the selected cell.
 * The character and text values read here are not used.
 */
public String _tbldocevent_event(NodeWrapper.ConcreteEventWrapper event) throws Exception {
    try {
        Reflection reflection = new Reflection();
        reflection.Target = event.getObject();
        BA.ObjectToString(reflection.RunMethod("getCharacter"));
        String keyCode = BA.ObjectToString(reflection.RunMethod("getCode"));
        BA.ObjectToString(reflection.RunMethod("getText"));
        switch (BA.switchObjectToInt(BA.ObjectToString(reflection.RunMethod("getEventType")), "KEY_PRESSED",
                "KEY_RELEASED", "SUBTRACT")) {
            case 0:
                switch (BA.switchObjectToInt(keyCode, "CONTROL")) {
                    case 0:
                        _ctrlhooked = true;
                        break;
                    default:
                        break;
                }
                break;
            case 1:
            case 2:
                switch (BA.switchObjectToInt(keyCode, "INSERT", "ADD", "BACK_QUOTE")) {
                    case 0:
                    case 1:
                        {
                            // Adds a new, dated document row for the selected account
                            DateTime.setDateFormat("yyyy-MM-dd");
                            String date = DateTime.Date(DateTime.getNow());
                            String dateTime = date + " " + DateTime.Time(DateTime.getNow());
                            Map record = new Map();
                            record.Initialize();
                            record.Put("mainid", _csid);
                            record.Put("f_Date", dateTime);
                            // The new id is not returned by the insert, so it is read back as the
                            // largest id for this account; e.g. with _csid 7 and existing ids 4
                            // and 9, the new row's id 10 is parsed through Double to 10 and passed
                            // to the row as "10".
                            dbutils._insertsingle("clsalesrepsfiles", record, true);
                            _addrowfiles(dateTime, "", "",
                                    BA.NumberToString((long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) as thii from clsalesrepsfiles where mainid="
                                    + BA.NumberToString(_csid)))), "");
                            break;
                        }
                    case 2:
                        // Edits or opens the selected cell, depending on its column
                        if (_gdoccolindex == 0) {
                            // Element 5 of each row holds the record id used as the WHERE key for
                            // every update below.
                            Object[] row = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
                            LabelWrapper cellLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (Label) row[0]);
                            functions._selectdatelabel(cellLabel);
                            Map whereFields = new Map();
                            whereFields.Initialize();
                            whereFields.Put("id", row[5]);
                            Map updateFields = new Map();
                            updateFields.Initialize();
                            updateFields.Put("f_Date", cellLabel.getText());
                            dbutils._updaterecord2("clsalesrepsfiles", updateFields, whereFields);
                        }
                        if (_gdoccolindex == 1) {
                            // The cell editor changes the label's text, so the label is read back
                            // after it returns and that text is saved.
                            functions._changetablecell(_tbldocs, _gdocrowindex, _gdoccolindex, "Description");
                            Object[] row = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
                            LabelWrapper cellLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (Label) row[1]);
                            Map whereFields = new Map();
                            whereFields.Initialize();
                            whereFields.Put("id", row[5]);
                            Map updateFields = new Map();
                            updateFields.Initialize();
                            updateFields.Put("Description", cellLabel.getText());
                            dbutils._updaterecord2("clsalesrepsfiles", updateFields, whereFields);
                        }
                        if (_gdoccolindex == 2) {
                            functions._changetablecell(_tbldocs, _gdocrowindex, _gdoccolindex, "Comment 2");
                            Object[] row = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
                            LabelWrapper cellLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (Label) row[2]);
                            Map whereFields = new Map();
                            whereFields.Initialize();
                            whereFields.Put("id", row[5]);
                            Map updateFields = new Map();
                            updateFields.Initialize();
                            updateFields.Put("Comment2", cellLabel.getText());
                            dbutils._updaterecord2("clsalesrepsfiles", updateFields, whereFields);
                        }
                        // Column 3 holds the file label: its tag keeps the directory and its text
                        // the file name, and together they locate the file both when reading it
                        // here and when it is written out later.
                        if (_gdoccolindex == 3) {
                            Object[] row = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
                            LabelWrapper cellLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (Label) row[3]);
                            FileChooserWrapper chooser = new FileChooserWrapper();
                            chooser.Initialize();
                            String chosenPath = chooser.ShowOpen(main._mainform);
                            // An empty path means the chooser was closed without a choice, and
                            // nothing is changed.
                            if (!chosenPath.equals("")) {
                                cellLabel.setTag(functions._cspathincbackslash(chosenPath));
                                cellLabel.setText(functions._csreturnfilenamefromfullname(chosenPath));
                                Map whereFields = new Map();
                                whereFields.Initialize();
                                whereFields.Put("id", row[5]);
                                Map updateFields = new Map();
                                updateFields.Initialize();
                                updateFields.Put("ThefileName", cellLabel.getText());
                                // The name is saved before the content is read, so if reading
                                // fails the record keeps the new name with its previous blob; the
                                // failure is only logged.
                                dbutils._updaterecord2("clsalesrepsfiles", updateFields, whereFields);
                                // Stores the chosen file's content as a blob
                                try {
                                    // The buffer is sized from the file's length in bytes and sent
                                    // as a parameter of the update.
                                    byte[] content = new byte[(int) File.Size(BA.ObjectToString(cellLabel.getTag()),
                                            cellLabel.getText())];
                                    File.InputStreamWrapper input = File.OpenInput(BA.ObjectToString(cellLabel.getTag()),
                                            cellLabel.getText());
                                    input.ReadBytes(content, 0,
                                            (int) File.Size(BA.ObjectToString(cellLabel.getTag()),
                                            cellLabel.getText()));
                                    input.Close();
                                    main._sqdb.ExecNonQuery2("update clsalesrepsfiles set TheFile=? where id=?",
                                            Common.ArrayToList(new Object[]{content, row[5]}));
                                } catch (Exception e) {
                                    ba.setLastException(e);
                                    Common.LogImpl("32031726", BA.ObjectToString(Common.LastException(ba)), 0);
                                }
                            }
                        }
                        // Column 4 acts on the file label in column 3 and fetches that record's
                        // blob by id.
                        if (_gdoccolindex == 4) {
                            Object[] row = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
                            LabelWrapper cellLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (Label) row[3]);
                            long docId = BA.ObjectToLongNumber(row[5]);
                            SQL.ResultSetWrapper resultSet = main._sqdb.ExecQuery("select TheFile from clsalesrepsfiles where id="
                                    + BA.NumberToString(docId));
                            // Writes the stored blob to the app folder and opens it
                            if (resultSet.NextRow()) {
                                byte[] content = resultSet.GetBlob("TheFile");
                                String dirApp = File.getDirApp();
                                String fileName = cellLabel.getText();
                                // The write is not an append, so any existing file of that name in
                                // the app folder is replaced before it is opened.
                                File.OutputStreamWrapper output = File.OpenOutput(dirApp, fileName, false);
                                output.WriteBytes(content, 0, content.length);
                                output.Close();
                                _fx.ShowExternalDocument(File.GetUri(File.getDirApp(), cellLabel.getText()));
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    } catch (Exception e) {
        ba.setLastException(e);
        Common.LogImpl("32031756", BA.ObjectToString(Common.LastException(ba)), 0);
    }
    return "";
}
/**
 * Keeps the selected cell for the key handler, which cannot see the selection itself.
 */
public String _tbldocs_selectedcellchanged(int rowIndex, int colIndex, Object cell) throws Exception {
    _gdocrowindex = rowIndex;
    _gdoccolindex = colIndex;
    _gdoccell = cell;
    return "";
}
/**
 * The guard passes before any row has been selected, because the index starts at 0. In that case
 * reading the row values can fail, and the error is caught and logged. Element 0 of the row is the
 * account id, parsed through Double, and element 2 is the name.
 */
public String _tblmain_mouseclicked(NodeWrapper.MouseEventWrapper mouseEvent) throws Exception {
    try {
        if (_csindexshop != -1L) {
            Object[] selectedRowValues = _tblmain.getSelectedRowValues();
            _csname = BA.ObjectToString(selectedRowValues[2]);
            _csid = (long) Double.parseDouble(BA.ObjectToString(selectedRowValues[0]));
            _ccpopselected();
        }
    } catch (Exception e) {
        ba.setLastException(e);
        Common.LogImpl("31114125", BA.ObjectToString(Common.LastException(ba)), 0);
    }
    return "";
}
public String _tblmain_selectedrowchanged(long index, Object[] rowValues) throws Exception {
    // A cleared selection leaves the previous index in place.
    if (_tblmain.getSelectedRow() != -1) {
        _csindexshop = index;
    }
    return "";
}
/**
 * Handles INSERT and ADD on key release only, and BACK_QUOTE only for column 1. Unlike the
 * documents table, element 2 of a note row holds the record id.
 */
public String _tblnotes_event(NodeWrapper.ConcreteEventWrapper event) throws Exception {
    try {
        Reflection reflection = new Reflection();
        reflection.Target = event.getObject();
        String keyCode = BA.ObjectToString(reflection.RunMethod("getCode"));
        switch (BA.switchObjectToInt(BA.ObjectToString(reflection.RunMethod("getEventType")), "KEY_PRESSED",
                "KEY_RELEASED")) {
            case 0:
                switch (BA.switchObjectToInt(keyCode, "CONTROL")) {
                    case 0:
                        _ctrlhooked = true;
                        break;
                    default:
                        break;
                }
                break;
            case 1:
                switch (BA.switchObjectToInt(keyCode, "INSERT", "ADD", "BACK_QUOTE")) {
                    case 0:
                    case 1:
                        {
                            // Adds a new, dated note row for the selected account
                            DateTime.setDateFormat("yyyy-MM-dd");
                            String date = DateTime.Date(DateTime.getNow());
                            String dateTime = date + " " + DateTime.Time(DateTime.getNow());
                            Map record = new Map();
                            record.Initialize();
                            record.Put("accountid", _csid);
                            record.Put("f_Date", dateTime);
                            dbutils._insertsingle("clsalesrepsnotes", record, true);
                            // The new note's id is found the same way as for documents, as the
                            // largest id for this account.
                            _addrownotes(dateTime, "",
                                    BA.NumberToString((long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) as thii from clsalesrepsnotes where accountid="
                                    + BA.NumberToString(_csid)))));
                            break;
                        }
                    case 2:
                        // Empty notes are edited and saved, filled ones are only shown
                        if (_gtblnotescolindex == 1) {
                            Object[] row = (Object[]) _tblnotes.getItems().Get(_gtblnotesrowindex);
                            LabelWrapper cellLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                    (Label) row[_gtblnotescolindex]);
                            // Only an empty note is saved after editing. A note with text opens in
                            // the same editor under a viewing title, and whatever is left in the
                            // label is not written back.
                            if (cellLabel.getText().length() == 0) {
                                functions._changetablecellmultiline(_tblnotes, _gtblnotesrowindex,
                                        _gtblnotescolindex, "Modify Description");
                                Map whereFields = new Map();
                                whereFields.Initialize();
                                whereFields.Put("id", row[2]);
                                Map updateFields = new Map();
                                updateFields.Initialize();
                                updateFields.Put("Note", cellLabel.getText());
                                dbutils._updaterecord2("clsalesrepsnotes", updateFields, whereFields);
                            } else {
                                functions._changetablecellmultiline(_tblnotes, _gtblnotesrowindex,
                                        _gtblnotescolindex, "View Comment");
                            }
                            // Runs after either branch, whether or not anything was saved.
                            _poplinestblnotes();
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    } catch (Exception e) {
        ba.setLastException(e);
        Common.LogImpl("32883637", BA.ObjectToString(Common.LastException(ba)), 0);
    }
    return "";
}
public String _tblnotes_selectedcellchanged(int rowIndex, int colIndex, Object cell) throws Exception {
    _gtblnotesrowindex = rowIndex;
    _gtblnotescolindex = colIndex;
    _gtblnotescell = cell;
    return "";
}
/**
 * Stores the checklist selection. No handler here reads these fields.
 */
public String _tblsalerepschecklists_selectedcellchanged(int rowIndex, int colIndex, Object cell) throws Exception {
    _gtblchecklistsrowindex = rowIndex;
    _gtblchecklistscolindex = colIndex;
    _gtblchecklistscell = cell;
    return "";
}
/**
 * Searches column 1 of the main table for the box's current text and refreshes the account views
 * only when a match is found.
 */
public String _txtfind_textchanged(String oldText, String newText) throws Exception {
    String text = _txtfind.getText();
    TableViewWrapper table = _tblmain;
    boolean found = functions._findintable(text, 1L, table, true);
    if (found) {
        _tblmain_mouseclicked(null);
    }
    return "";
}
public String _typeofrep_selectedindexchanged(int index, Object value) throws Exception {
    return "";
}
public String _typeofrep_valuechanged(Object value) throws Exception {
    return "";
}
/**
 * Disabling the timer first makes each start produce a single tick; a space, not an empty string,
 * is left in the label.
 */
public String _updatetimer_tick() throws Exception {
    Timer timer = _updatesavelabel;
    timer.setEnabled(false);
    _lblfeedback.setText(" ");
    return "";
}
/**
 * Routes a named sub call to its handler. Only PNL_RESIZE is handled here, with both arguments
 * widened to double, and any other name returns SubNotFound. The sender is stored first so the
 * called sub can read it.
 */
@Override
public Object callSub(String subName, Object sender, Object[] args) throws Exception {
    BA.senderHolder.set(sender);
    if (BA.fastSubCompare(subName, "PNL_RESIZE")) {
        return _pnl_resize(((Number) args[0]).doubleValue(), ((Number) args[1]).doubleValue());
    }
    return BA.SubDelegator.SubNotFound;
}
}
