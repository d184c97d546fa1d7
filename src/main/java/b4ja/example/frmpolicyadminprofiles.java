/*
 * Drives a JavaFX admin screen that lists, edits, inserts and deletes rows of the
 * clfuneralpolicyadminprofiles table and the communication-trigger rows linked to each profile.
 * _initialize loads the layout, applies the security rights and fills the fixed combo lists.
 * _refreshdata fills the main table and, when _csid or the stored current record is set, calls
 * _ccpopselected, which copies that row into the controls and reloads the trigger table.
 * _btnsave_action reads the controls back into a column-keyed map and then either updates or
 * inserts, depending on _recinsert. Template buttons pass a name, an extension and _csid to
 * _functions, and the logo buttons store images as blobs on the current row.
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
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;

import b4j.example.jstringfunctions;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.control.Label;

/**
 * Implements SubDelegator so the framework can call PNL_RESIZE directly through callSub. The other
 * event subs are reached through the method table that innerInitialize loads into htSubs.
 */
public class frmpolicyadminprofiles extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance of this form. The first instance to initialize fills it, and later
     * instances reuse the same map instead of scanning the class again.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Runs once per instance. ba is created only while it is still null, so a second call keeps
     * the existing ba and only runs the class globals again.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmpolicyadminprofiles", this);
            // Only the first instance pays for loading the sub table. Every instance then points
            // its own ba.htSubs at the shared static map.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode _class_globals is invoked through reflection with a null argument.
        // Otherwise the class_globals event is raised through ba. Either path resets every field
        // to the defaults set in _class_globals.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", frmpolicyadminprofiles.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
/**
 * Index of the last selected row of _tblmain. It starts at -1 and stays there until
 * _tblmain_selectedrowchanged sees a real selection, and _tblmain_mouseclicked does nothing while
 * it is -1.
 */
public long _csindexshop = 0L;
public String _csname = "";
/**
 * Id of the profile row shown in the controls. Zero means no record is loaded. After an insert it
 * is set to the highest id in the table.
 */
public long _csid = 0L;
/**
 * True between Add and Save, so that _btnsave_action inserts a new row instead of updating row
 * _csid. _ccpopselected always resets it to false.
 */
public boolean _recinsert = false;
/**
 * Set to the Code text on each save. _refreshdata writes it into the find box, which can reselect
 * the saved row in the table.
 */
public String _csfindval = "";
public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndelete = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
/**
 * Holds the table name, assigned in _initialize. Queries, deletes, updates and the due diligence
 * script template calls use it instead of repeating the literal.
 */
public String _cstable = "";
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlt = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnld = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlb = null;
/**
 * Form name passed to the security helpers in _initialize and to _functions._confirm before a save
 * or a delete.
 */
public String _csformsec = "";
public anywheresoftware.b4j.objects.ButtonWrapper _btnuploadscriptreporttemplate = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btneditreportscripttemplate = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _code = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _cashbacksallowed = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _daysgracebeforereversal = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _defaultinceptiondateafter = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _defaultinceptiondate = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _defaultinceptiondatetwo = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _agentpaysunpaid = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _agentpaysriskortotal = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _agentmonthscycle = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _daytocheckatrisk = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _whenpolaccepted = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _accraisepremium = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _accruninteraccount = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _accraiseriskpremium = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _paypremiumsfornonpayment = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _monexpencedaytorun = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _monpremiumdaytorun = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _moncomdaytorun = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _monruninteraccount = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _ineteraccmonthlymethod = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _prepaymentsdaysbeforecycle = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _description = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btneditapplicationformtempate = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btneditemailtemplate = null;
public anywheresoftware.b4j.objects.ButtonWrapper _certificatetemplate = null;
public anywheresoftware.b4j.objects.ButtonWrapper _amendmentsemailtemplate = null;
public anywheresoftware.b4j.objects.ButtonWrapper _cancelationsemailtemplate = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btneditemailtemplateup = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btneditapplicationformtempateup = null;
public anywheresoftware.b4j.objects.ButtonWrapper _certificatetemplateup = null;
public anywheresoftware.b4j.objects.ButtonWrapper _amendmentsemailtemplateup = null;
public anywheresoftware.b4j.objects.ButtonWrapper _cancelationsemailtemplateup = null;
public anywheresoftware.b4j.objects.ButtonWrapper _amendmentsreporttemplateup = null;
public anywheresoftware.b4j.objects.ButtonWrapper _amendmentsreporttemplate = null;
public anywheresoftware.b4j.objects.ButtonWrapper _cancelationsreporttemplateup = null;
public anywheresoftware.b4j.objects.ButtonWrapper _cancelationsreporttemplate = null;
/**
 * Id of the cldocuments row chosen as the debit order mandate. It is loaded from the DOMandate
 * column and replaced by the lookup in _debitordermandate_event.
 */
public long _debitordermandateid = 0L;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _debitordermandate = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btneditdomandate = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnuploadduediligencetemplate = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btneditduediligencetemplate = null;
/**
 * Timer that clears _lblfeedback once, four seconds after a save. Its tick event name
 * "UpdateTimer" routes to _updatetimer_tick, which disables it again.
 */
public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bank1 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bank2 = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
/**
 * Row and column of the last selected cell in the triggers table, kept up to date by
 * _clfuneralpolicyadminprofilessmstriggers_selectedcellchanged. The key handler uses them to
 * choose which row to delete or which cell to edit. Both start at 0.
 */
public int _clfuneralpolicyadminprofilessmstriggersrowindex = 0;
public int _clfuneralpolicyadminprofilessmstriggerscolindex = 0;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bank3 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bank4 = null;
public anywheresoftware.b4j.objects.ImageViewWrapper _logo1 = null;
public anywheresoftware.b4j.objects.ImageViewWrapper _logo2 = null;
public anywheresoftware.b4j.objects.ImageViewWrapper _logo3 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper _polheaderlegal = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper _polrules = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnuploadleft = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnuploadmid = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnuploadright = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnuploadduediligencescript = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btneditduediligencescript = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _avsprovider = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _user_idavs = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _passwordavs = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cardacceptoravs = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _neadoprovider = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _usernamenado = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _passwordnado = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _merchant_numbernado = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _debicheckprovider = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _useriddebi = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _userpswdebi = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cardacceptordebi = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _content = null;
public anywheresoftware.b4j.objects.TableViewWrapper _clfuneralpolicyadminprofilessmstriggers = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _applicationtemplateformat = null;
public anywheresoftware.b4j.objects.ButtonWrapper _certificatecreditlifeademdumtemplateup = null;
public anywheresoftware.b4j.objects.ButtonWrapper _certificatecreditlifeademdumtemplate = null;
public anywheresoftware.b4j.objects.ButtonWrapper _creditlifetemplateup = null;
public anywheresoftware.b4j.objects.ButtonWrapper _creditlifetemplateedit = null;
public anywheresoftware.b4j.objects.ButtonWrapper _supportforusamplecertificateupload = null;
public anywheresoftware.b4j.objects.ButtonWrapper _creditlifesamplecertificateupload = null;
public anywheresoftware.b4j.objects.ButtonWrapper _voluntarylifesamplecertificateupload = null;
public anywheresoftware.b4j.objects.ButtonWrapper _supportforusamplecertificateedit = null;
public anywheresoftware.b4j.objects.ButtonWrapper _creditlifesamplecertificateedit = null;
public anywheresoftware.b4j.objects.ButtonWrapper _voluntarylifesamplecertificateedit = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _allpsbranch = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Each edit and upload handler in this file follows the same pattern: it passes a template name, a
 * file extension and the current _csid to _functions, together with the profile table name. Edit
 * handlers call _edittemplate and upload handlers call _uploadtemplate. _refreshdata disables most
 * of these buttons until _ccpopselected loads a record.
 */
public String  _amendmentsemailtemplate_click() throws Exception{
_functions._edittemplate("AmendmentsEmailTemplate",".ini",_csid,"clfuneralpolicyadminprofiles");
return "";
}
public String  _amendmentsemailtemplateup_click() throws Exception{
_functions._uploadtemplate("AmendmentsEmailTemplate",".ini",_csid,"clfuneralpolicyadminprofiles");
return "";
}
public String  _amendmentsreporttemplate_click() throws Exception{
_functions._edittemplate("AmendmentsReportTemplate",".rtf",_csid,"clfuneralpolicyadminprofiles");
return "";
}
public String  _amendmentsreporttemplateup_click() throws Exception{
_functions._uploadtemplate("AmendmentsReportTemplate",".rtf",_csid,"clfuneralpolicyadminprofiles");
return "";
}
/**
 * Switches the form into insert mode. Clearing the controls gives them the default values and tags
 * from _cleardata, and a later save then goes down the insert branch because _recinsert is true.
 */
public String  _btnadd_action() throws Exception{
_recinsert = anywheresoftware.b4a.keywords.Common.True;
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_code.RequestFocus();
_cleardata();
return "";
}
/**
 * Handles the "Attachments" button created for each trigger row in
 * _poplinesclfuneralpolicyadminprofilessmstriggers. The pressed button is taken from Sender, and
 * its tag holds the trigger row id as a string.
 */
public String  _btnattach_action() throws Exception{
        anywheresoftware.b4j.objects.ButtonWrapper _csbutton = null;
frmadminprofileattachments _docform = null;
_csbutton = (anywheresoftware.b4j.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_docform = new frmadminprofileattachments();
// ObjectToLongNumber turns the tag, for example "42", into 42. That id tells the attachments form
// which trigger row it belongs to.
_docform._initialize(ba,_main._mainform,BA.ObjectToLongNumber(_csbutton.getTag()));
_docform._show();
return "";
}
/**
 * Deletes the loaded profile after a yes/no dialog. When the security rights require confirmation,
 * a second check through _functions._confirm must also pass. Otherwise the method returns without
 * deleting and without refreshing.
 */
public String  _btndelete_action() throws Exception{
Map _wf = null;
frmdialog _form = null;
_form = new frmdialog();
_form._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csname+"?","l");
// If the dialog answer is not true, the delete block is skipped, but _refreshdata below still
// runs.
if (BA.ObjectToBoolean(_form._show())==anywheresoftware.b4a.keywords.Common.True) { 
// _redelete is a map filled by _main._sec._getall in _initialize. A "Confirm" value of "Yes" adds
// the extra confirmation step.
if ((_main._sec._redelete.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
 };
// The delete is keyed on the id column only, so it removes exactly the row held in _csid. If _csid
// is 0 it matches id 0.
_wf = new Map();
_wf.Initialize();
_wf.Put((Object)("id"),(Object)(_csid));
_dbutils._deleterecord(_cstable,_wf,"Base");
// Resets the current id and records 0 as the active record, so the following _refreshdata does not
// reload the deleted row through its _csid branch.
_csid = (long) (0);
_functions._updateactiverecord("frmPolicyAdminProfiles",_csid);
 };
// Rebuilds the main table and resets the button states whether or not a row was deleted.
_refreshdata();
return "";
}
public String  _btneditapplicationformtempate_click() throws Exception{
_functions._edittemplate("ApplicationFormTemplate",".rtf",_csid,"clfuneralpolicyadminprofiles");
return "";
}
/**
 * Unlike the other upload handlers, the extension comes from the format combo, for example ".htm"
 * or ".rtf", so the uploaded file type follows the user's choice. The matching edit handler always
 * uses ".rtf".
 */
public String  _btneditapplicationformtempateup_click() throws Exception{
_functions._uploadtemplate("ApplicationFormTemplate",BA.ObjectToString(_applicationtemplateformat.getValue()),_csid,"clfuneralpolicyadminprofiles");
return "";
}
public String  _btneditdomandate_click() throws Exception{
return "";
}
/**
 * The script handlers pass _cstable instead of the literal table name. The two hold the same value
 * once _initialize has run.
 */
public String  _btneditduediligencescript_click() throws Exception{
_functions._edittemplate("DueDiligenceScript",".txt",_csid,_cstable);
return "";
}
public String  _btneditduediligencetemplate_click() throws Exception{
_functions._edittemplate("DueDiligenceTemplate",".rtf",_csid,"clfuneralpolicyadminprofiles");
return "";
}
public String  _btneditemailtemplate_click() throws Exception{
_functions._edittemplate("EmailTemplate",".ini",_csid,"clfuneralpolicyadminprofiles");
return "";
}
public String  _btneditemailtemplateup_click() throws Exception{
_functions._uploadtemplate("EmailTemplate",".ini",_csid,"clfuneralpolicyadminprofiles");
return "";
}
public String  _btneditreportscripttemplate_click() throws Exception{
_functions._edittemplate("Script",".txt",_csid,"clfuneralpolicyadminprofiles");
return "";
}
/**
 * Writes the controls back to the profile table. The field map is built from every control, passed
 * through _functions._trimmapofnulls, and written only when something is left. An update goes to
 * row _csid; an insert creates a row, adopts its id and refreshes the screen.
 */
public String  _btnsave_action() throws Exception{
Map _wf = null;
Map _wf2 = null;
Map _wfid = null;
// When the edit rights say "Confirm" is "Yes", the save needs a second confirmation. A false
// answer returns before anything is written and before the feedback label changes.
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
 };
_lblfeedback.setText("Saving Document");
// Remembered so that _refreshdata after an insert puts this code in the find box.
_csfindval = _code.getText();
_wf = new Map();
_wf.Initialize();
// Text fields go through _checktextchanges, combos through _checkcombochangesnostore, and text
// areas through _checktextboxchanges. Each helper receives the control itself, so it has both the
// current value and the tag that _ccpopselected or _cleardata stored.
_wf.Put((Object)("Code"),(Object)(_functions._checktextchanges(_code)));
_wf.Put((Object)("CashbacksAllowed"),(Object)(_functions._checkcombochangesnostore(_cashbacksallowed)));
_wf.Put((Object)("DaysGraceBeforeReversal"),(Object)(_functions._checktextchanges(_daysgracebeforereversal)));
_wf.Put((Object)("DefaultInceptionDateAfter"),(Object)(_functions._checktextchanges(_defaultinceptiondateafter)));
_wf.Put((Object)("DefaultInceptionDate"),(Object)(_functions._checktextchanges(_defaultinceptiondate)));
_wf.Put((Object)("DefaultInceptionDateTwo"),(Object)(_functions._checktextchanges(_defaultinceptiondatetwo)));
_wf.Put((Object)("AgentPaysUnpaid"),(Object)(_functions._checkcombochangesnostore(_agentpaysunpaid)));
_wf.Put((Object)("AgentPaysRiskorTotal"),(Object)(_functions._checkcombochangesnostore(_agentpaysriskortotal)));
_wf.Put((Object)("AgentMonthsCycle"),(Object)(_functions._checktextchanges(_agentmonthscycle)));
_wf.Put((Object)("DayToCheckAtRisk"),(Object)(_functions._checktextchanges(_daytocheckatrisk)));
_wf.Put((Object)("WhenPolAccepted"),(Object)(_functions._checkcombochangesnostore(_whenpolaccepted)));
_wf.Put((Object)("AccRaisePremium"),(Object)(_functions._checkcombochangesnostore(_accraisepremium)));
_wf.Put((Object)("AccRunInterAccount"),(Object)(_functions._checkcombochangesnostore(_accruninteraccount)));
_wf.Put((Object)("AccRaiseRiskPremium"),(Object)(_functions._checkcombochangesnostore(_accraiseriskpremium)));
_wf.Put((Object)("PayPremiumsForNonPayment"),(Object)(_functions._checkcombochangesnostore(_paypremiumsfornonpayment)));
_wf.Put((Object)("MonExpenceDayToRun"),(Object)(_functions._checktextchanges(_monexpencedaytorun)));
_wf.Put((Object)("MonPremiumDayToRun"),(Object)(_functions._checktextchanges(_monpremiumdaytorun)));
_wf.Put((Object)("MonComDayToRun"),(Object)(_functions._checktextchanges(_moncomdaytorun)));
_wf.Put((Object)("MonRunInterAccount"),(Object)(_functions._checkcombochangesnostore(_monruninteraccount)));
_wf.Put((Object)("IneterAccMonthlyMethod"),(Object)(_functions._checkcombochangesnostore(_ineteraccmonthlymethod)));
_wf.Put((Object)("PrePaymentsDaysBeforeCycle"),(Object)(_functions._checktextchanges(_prepaymentsdaysbeforecycle)));
_wf.Put((Object)("Description"),(Object)(_functions._checktextchanges(_description)));
_wf.Put((Object)("bank1"),(Object)(_functions._checktextchanges(_bank1)));
_wf.Put((Object)("bank2"),(Object)(_functions._checktextchanges(_bank2)));
_wf.Put((Object)("bank3"),(Object)(_functions._checktextchanges(_bank3)));
_wf.Put((Object)("bank4"),(Object)(_functions._checktextchanges(_bank4)));
_wf.Put((Object)("polheaderlegal"),(Object)(_functions._checktextboxchanges(_polheaderlegal)));
_wf.Put((Object)("polrules"),(Object)(_functions._checktextboxchanges(_polrules)));
_wf.Put((Object)("avsprovider"),(Object)(_functions._checkcombochangesnostore(_avsprovider)));
_wf.Put((Object)("neadoprovider"),(Object)(_functions._checkcombochangesnostore(_neadoprovider)));
_wf.Put((Object)("debicheckprovider"),(Object)(_functions._checkcombochangesnostore(_debicheckprovider)));
_wf.Put((Object)("PrePaymentsDaysBeforeCycle"),(Object)(_functions._checktextchanges(_prepaymentsdaysbeforecycle)));
_wf.Put((Object)("user_idavs"),(Object)(_functions._checktextchanges(_user_idavs)));
_wf.Put((Object)("passwordavs"),(Object)(_functions._checktextchanges(_passwordavs)));
_wf.Put((Object)("cardAcceptoravs"),(Object)(_functions._checktextchanges(_cardacceptoravs)));
_wf.Put((Object)("usernamenado"),(Object)(_functions._checktextchanges(_usernamenado)));
_wf.Put((Object)("passwordnado"),(Object)(_functions._checktextchanges(_passwordnado)));
_wf.Put((Object)("merchant_numbernado"),(Object)(_functions._checktextchanges(_merchant_numbernado)));
_wf.Put((Object)("useriddebi"),(Object)(_functions._checktextchanges(_useriddebi)));
_wf.Put((Object)("userpswdebi"),(Object)(_functions._checktextchanges(_userpswdebi)));
_wf.Put((Object)("cardacceptordebi"),(Object)(_functions._checktextchanges(_cardacceptordebi)));
_wf.Put((Object)("AllpsBranch"),(Object)(_functions._checktextchanges(_allpsbranch)));
_wf.Put((Object)("ApplicationTemplateFormat"),(Object)(_functions._checkcombochangesnostore(_applicationtemplateformat)));
// The mandate column is added only when the field text differs from its tag. _ccpopselected sets
// that tag to "", so any non-empty mandate description causes DOMandate to be written on save. A
// failure here is logged and the save goes on without it.
try { 
if ((_debitordermandate.getText()).equals(BA.ObjectToString(_debitordermandate.getTag())) == false) { 
_wf.Put((Object)("DOMandate"),(Object)(_debitordermandateid));
 };
 } 
       catch (Exception e81) {
			ba.setLastException(e81);
anywheresoftware.b4a.keywords.Common.LogImpl("3181600320",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// The timer is initialized again on every save with a 4000 ms interval, so the feedback text stays
// for about four seconds and then _updatetimer_tick blanks it.
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Only the trimmed map is written. If it ends up empty, no database call is made, although the
// label and timer were already started.
_wf2 = _functions._trimmapofnulls(_wf);
_wfid = new Map();
_wfid.Initialize();
_wfid.Put((Object)("id"),(Object)(_csid));
if (_wf2.getSize()>0) { 
// Update path: after writing, _ccpopselected reloads the row, so the controls and their tags match
// what is now stored.
if (_recinsert==anywheresoftware.b4a.keywords.Common.False) { 
_dbutils._updaterecord2(_cstable,_wf2,_wfid);
_ccpopselected();
 }else {
// Insert path: the new row's id is taken as the highest id in the table, for example "17" parsed
// to 17. It then becomes the active record, and _refreshdata reloads it through its _csid > 0
// branch, which also clears _recinsert.
_dbutils._insertsingle(_cstable,_wf2,anywheresoftware.b4a.keywords.Common.True);
_csid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from "+_cstable)));
_functions._updateactiverecord("frmPolicyAdminProfiles",_csid);
_refreshdata();
 };
 };
return "";
}
public String  _btnuploadduediligencescript_click() throws Exception{
_functions._uploadtemplate("DueDiligenceScript",".txt",_csid,_cstable);
return "";
}
public String  _btnuploadduediligencetemplate_click() throws Exception{
_functions._uploadtemplate("DueDiligenceTemplate",".rtf",_csid,"clfuneralpolicyadminprofiles");
return "";
}
/**
 * Lets the user pick an image, shows it in _logo1 and stores it as a blob in the logo1 column of
 * row _csid. Because the update is keyed on _csid, a profile must be loaded or saved first for the
 * image to reach a real row.
 */
public String  _btnuploadleft_click() throws Exception{
        anywheresoftware.b4j.objects.FileChooserWrapper _fd = null;
String _imagefile = "";
jstringfunctions _fns = null;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _inputimg = null;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _pic = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _jo = null;
Map _wf = null;
Map _where = null;
_fd = new anywheresoftware.b4j.objects.FileChooserWrapper();
_fd.Initialize();
_fd.setTitle("Choose image");
// Limits the chooser to common image types. The filter list is passed as a B4X List built from the
// array.
_fd.SetExtensionFilter("Image",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.jpg","*jpeg","*.png","*.bmp"}));
_imagefile = "";
// ShowOpen returns an empty string when the dialog is cancelled, which the next check treats as
// "do nothing".
_imagefile = _fd.ShowOpen(_main._mainform);
if ((_imagefile).equals("") == false) { 
_fns = new jstringfunctions();
_fns._initialize(ba);
_inputimg = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
// The image is loaded from a directory and a file name. Both are derived from the chosen path by
// the _functions and jstringfunctions helpers.
_inputimg.Initialize(_functions._cspathincbackslash(_imagefile),_fns._stuff(_imagefile,"",_functions._cspathincbackslash(_imagefile)));
_logo1.SetImage(_inputimg.getObject());
try { 
// The image is read back from the view, not from the file, so the bytes stored are the ones the
// view actually holds.
_pic = _logo1.GetImage();
if (_pic.IsInitialized()) { 
_wf = new Map();
_wf.Initialize();
_jo = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The byte stream starts with a capacity of 100 and grows as WriteToStream writes the image.
// ToBytesArray then yields the complete buffer for the blob column.
_jo.InitializeToBytesArray((int) (100));
_pic.WriteToStream(_jo.getObject());
_wf.Put((Object)("logo1"),(Object)(_jo.ToBytesArray()));
_jo.Close();
_where = new Map();
_where.Initialize();
_where.Put((Object)("id"),(Object)(_csid));
_dbutils._updaterecord2(_cstable,_wf,_where);
 };
 } 
       catch (Exception e53) {
			ba.setLastException(e53);
anywheresoftware.b4a.keywords.Common.LogImpl("3184156191",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Same flow as _btnuploadleft_click, but it targets _logo2 and the logo2 column of row _csid.
 */
public String  _btnuploadmid_click() throws Exception{
        anywheresoftware.b4j.objects.FileChooserWrapper _fd = null;
String _imagefile = "";
jstringfunctions _fns = null;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _inputimg = null;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _pic = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _jo = null;
Map _wf = null;
Map _where = null;
_fd = new anywheresoftware.b4j.objects.FileChooserWrapper();
_fd.Initialize();
_fd.setTitle("Choose image");
_fd.SetExtensionFilter("Image",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.jpg","*jpeg","*.png","*.bmp"}));
_imagefile = "";
_imagefile = _fd.ShowOpen(_main._mainform);
if ((_imagefile).equals("") == false) { 
_fns = new jstringfunctions();
_fns._initialize(ba);
_inputimg = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_inputimg.Initialize(_functions._cspathincbackslash(_imagefile),_fns._stuff(_imagefile,"",_functions._cspathincbackslash(_imagefile)));
_logo2.SetImage(_inputimg.getObject());
try { 
_pic = _logo2.GetImage();
if (_pic.IsInitialized()) { 
_wf = new Map();
_wf.Initialize();
_jo = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_jo.InitializeToBytesArray((int) (100));
_pic.WriteToStream(_jo.getObject());
_wf.Put((Object)("logo2"),(Object)(_jo.ToBytesArray()));
_jo.Close();
_where = new Map();
_where.Initialize();
_where.Put((Object)("id"),(Object)(_csid));
_dbutils._updaterecord2(_cstable,_wf,_where);
 };
 } 
       catch (Exception e53) {
			ba.setLastException(e53);
anywheresoftware.b4a.keywords.Common.LogImpl("3184090655",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Same flow as _btnuploadleft_click, but it targets _logo3 and the logo3 column of row _csid.
 */
public String  _btnuploadright_click() throws Exception{
        anywheresoftware.b4j.objects.FileChooserWrapper _fd = null;
String _imagefile = "";
jstringfunctions _fns = null;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _inputimg = null;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _pic = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _jo = null;
Map _wf = null;
Map _where = null;
_fd = new anywheresoftware.b4j.objects.FileChooserWrapper();
_fd.Initialize();
_fd.setTitle("Choose image");
_fd.SetExtensionFilter("Image",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.jpg","*jpeg","*.png","*.bmp"}));
_imagefile = "";
_imagefile = _fd.ShowOpen(_main._mainform);
if ((_imagefile).equals("") == false) { 
_fns = new jstringfunctions();
_fns._initialize(ba);
_inputimg = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_inputimg.Initialize(_functions._cspathincbackslash(_imagefile),_fns._stuff(_imagefile,"",_functions._cspathincbackslash(_imagefile)));
_logo3.SetImage(_inputimg.getObject());
try { 
_pic = _logo3.GetImage();
if (_pic.IsInitialized()) { 
_wf = new Map();
_wf.Initialize();
_jo = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_jo.InitializeToBytesArray((int) (100));
_pic.WriteToStream(_jo.getObject());
_wf.Put((Object)("logo3"),(Object)(_jo.ToBytesArray()));
_jo.Close();
_where = new Map();
_where.Initialize();
_where.Put((Object)("id"),(Object)(_csid));
_dbutils._updaterecord2(_cstable,_wf,_where);
 };
 } 
       catch (Exception e53) {
			ba.setLastException(e53);
anywheresoftware.b4a.keywords.Common.LogImpl("3184025120",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
return "";
}
public String  _btnuploadscriptreporttemplate_click() throws Exception{
_functions._uploadtemplate("Script",".txt",_csid,"clfuneralpolicyadminprofiles");
return "";
}
public String  _cancelationsemailtemplate_click() throws Exception{
_functions._edittemplate("CancelationsEmailTemplate",".ini",_csid,"clfuneralpolicyadminprofiles");
return "";
}
public String  _cancelationsemailtemplateup_click() throws Exception{
_functions._uploadtemplate("CancelationsEmailTemplate",".ini",_csid,"clfuneralpolicyadminprofiles");
return "";
}
public String  _cancelationsreporttemplate_click() throws Exception{
_functions._edittemplate("CancelationsReportTemplate",".rtf",_csid,"clfuneralpolicyadminprofiles");
return "";
}
public String  _cancelationsreporttemplateup_click() throws Exception{
_functions._uploadtemplate("CancelationsReportTemplate",".rtf",_csid,"clfuneralpolicyadminprofiles");
return "";
}
/**
 * Loads row _csid into every control, records each loaded value in the control's tag, enables the
 * record buttons and reloads the trigger table. A failure outside the inner tries is logged, clears
 * the insert flag and skips the button enabling and the trigger reload.
 */
public String  _ccpopselected() throws Exception{
SQL.ResultSetWrapper _rs = null;
List _params = null;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _pic = null;
byte[] _buffer = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
try { 
// The active record is updated before the query, so it changes even if the load below fails.
_functions._updateactiverecord("frmPolicyAdminProfiles",_csid);
_params = new List();
_params.Initialize();
_params.Add((Object)(_csid));
// Parameterised by id. If several rows matched, each would overwrite the controls in turn and the
// last one would stay. If none match, the controls keep their previous values while the buttons
// are still enabled below.
_rs = _main._sqdb.ExecQuery2("select * from "+_cstable+" where id=?",_params);
while (_rs.NextRow()) {
_code.setText(_rs.GetString("Code"));
_cashbacksallowed.setValue(_rs.GetString("CashbacksAllowed"));
_daysgracebeforereversal.setText(_rs.GetString("DaysGraceBeforeReversal"));
_defaultinceptiondateafter.setText(_rs.GetString("DefaultInceptionDateAfter"));
_defaultinceptiondate.setText(_rs.GetString("DefaultInceptionDate"));
_defaultinceptiondatetwo.setText(_rs.GetString("DefaultInceptionDateTwo"));
_agentpaysunpaid.setValue(_rs.GetString("AgentPaysUnpaid"));
_agentpaysriskortotal.setValue(_rs.GetString("AgentPaysRiskorTotal"));
_agentmonthscycle.setText(_rs.GetString("AgentMonthsCycle"));
_daytocheckatrisk.setText(_rs.GetString("DayToCheckAtRisk"));
_whenpolaccepted.setValue(_rs.GetString("WhenPolAccepted"));
_accraisepremium.setValue(_rs.GetString("AccRaisePremium"));
_accruninteraccount.setValue(_rs.GetString("AccRunInterAccount"));
_accraiseriskpremium.setValue(_rs.GetString("AccRaiseRiskPremium"));
_paypremiumsfornonpayment.setValue(_rs.GetString("PayPremiumsForNonPayment"));
_monexpencedaytorun.setText(_rs.GetString("MonExpenceDayToRun"));
_monpremiumdaytorun.setText(_rs.GetString("MonPremiumDayToRun"));
_moncomdaytorun.setText(_rs.GetString("MonComDayToRun"));
_monruninteraccount.setValue(_rs.GetString("MonRunInterAccount"));
_ineteraccmonthlymethod.setValue(_rs.GetString("IneterAccMonthlyMethod"));
_prepaymentsdaysbeforecycle.setText(_rs.GetString("PrePaymentsDaysBeforeCycle"));
_description.setText(_rs.GetString("Description"));
// Tags are set to the stored values so the save helpers can compare each control against what was
// loaded.
_code.setTag(_rs.GetString("Code"));
_cashbacksallowed.setTag(_rs.GetString("CashbacksAllowed"));
_daysgracebeforereversal.setTag(_rs.GetString("DaysGraceBeforeReversal"));
_defaultinceptiondateafter.setTag(_rs.GetString("DefaultInceptionDateAfter"));
_defaultinceptiondate.setTag(_rs.GetString("DefaultInceptionDate"));
_defaultinceptiondatetwo.setTag(_rs.GetString("DefaultInceptionDateTwo"));
_agentpaysunpaid.setTag(_rs.GetString("AgentPaysUnpaid"));
_agentpaysriskortotal.setTag(_rs.GetString("AgentPaysRiskorTotal"));
_agentmonthscycle.setTag(_rs.GetString("AgentMonthsCycle"));
_daytocheckatrisk.setTag(_rs.GetString("DayToCheckAtRisk"));
_whenpolaccepted.setTag(_rs.GetString("WhenPolAccepted"));
_accraisepremium.setTag(_rs.GetString("AccRaisePremium"));
_accruninteraccount.setTag(_rs.GetString("AccRunInterAccount"));
_accraiseriskpremium.setTag(_rs.GetString("AccRaiseRiskPremium"));
_paypremiumsfornonpayment.setTag(_rs.GetString("PayPremiumsForNonPayment"));
_monexpencedaytorun.setTag(_rs.GetString("MonExpenceDayToRun"));
_monpremiumdaytorun.setTag(_rs.GetString("MonPremiumDayToRun"));
_moncomdaytorun.setTag(_rs.GetString("MonComDayToRun"));
_monruninteraccount.setTag(_rs.GetString("MonRunInterAccount"));
_ineteraccmonthlymethod.setTag(_rs.GetString("IneterAccMonthlyMethod"));
_prepaymentsdaysbeforecycle.setTag(_rs.GetString("PrePaymentsDaysBeforeCycle"));
_description.setTag(_rs.GetString("Description"));
_bank1.setText(_rs.GetString("bank1"));
_bank1.setTag(_rs.GetString("bank1"));
_bank2.setText(_rs.GetString("bank2"));
_bank2.setTag(_rs.GetString("bank2"));
_bank3.setText(_rs.GetString("bank3"));
_bank3.setTag(_rs.GetString("bank3"));
_bank4.setText(_rs.GetString("bank4"));
_bank4.setTag(_rs.GetString("bank4"));
_polheaderlegal.setText(_rs.GetString("polheaderlegal"));
_polheaderlegal.setTag(_rs.GetString("polheaderlegal"));
_polrules.setText(_rs.GetString("polrules"));
_polrules.setTag(_rs.GetString("polrules"));
// For combos the tag is read back from the control after setValue, so the tag holds exactly what
// the combo ended up showing.
_avsprovider.setValue(_rs.GetString("avsprovider"));
_avsprovider.setTag(_avsprovider.getValue());
_neadoprovider.setValue(_rs.GetString("neadoprovider"));
_neadoprovider.setTag(_neadoprovider.getValue());
_debicheckprovider.setValue(_rs.GetString("debicheckprovider"));
_debicheckprovider.setTag(_debicheckprovider.getValue());
_applicationtemplateformat.setValue(_rs.GetString("ApplicationTemplateFormat"));
_applicationtemplateformat.setTag(_applicationtemplateformat.getValue());
_user_idavs.setText(_rs.GetString("user_idavs"));
_user_idavs.setTag(_user_idavs.getText());
_passwordavs.setText(_rs.GetString("passwordavs"));
_passwordavs.setTag(_passwordavs.getText());
_cardacceptoravs.setText(_rs.GetString("cardAcceptoravs"));
_cardacceptoravs.setTag(_cardacceptoravs.getText());
_usernamenado.setText(_rs.GetString("usernamenado"));
_usernamenado.setTag(_usernamenado.getText());
_passwordnado.setText(_rs.GetString("passwordnado"));
_passwordnado.setTag(_passwordnado.getText());
_merchant_numbernado.setText(_rs.GetString("merchant_numbernado"));
_merchant_numbernado.setTag(_merchant_numbernado.getText());
_useriddebi.setText(_rs.GetString("useriddebi"));
_useriddebi.setTag(_useriddebi.getText());
_userpswdebi.setText(_rs.GetString("userpswdebi"));
_userpswdebi.setTag(_userpswdebi.getText());
_cardacceptordebi.setText(_rs.GetString("cardacceptordebi"));
_cardacceptordebi.setTag(_cardacceptordebi.getText());
_allpsbranch.setText(_rs.GetString("AllpsBranch"));
_allpsbranch.setTag(_allpsbranch.getText());
// One image wrapper is reused for all three logos. Each logo has its own try, so a missing or
// unreadable blob only logs an error, and that view keeps the image it showed before.
_pic = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_buffer = new byte[(int) (0)];
try { 
_buffer = _rs.GetBlob("logo1");
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in.InitializeFromBytesArray(_buffer,(int) (0),_buffer.length);
_pic.Initialize2(_in.getObject());
_logo1.SetImage(_pic.getObject());
 } 
       catch (Exception e180) {
			ba.setLastException(e180);
anywheresoftware.b4a.keywords.Common.LogImpl("3182059129",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try { 
_buffer = _rs.GetBlob("logo2");
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in.InitializeFromBytesArray(_buffer,(int) (0),_buffer.length);
_pic.Initialize2(_in.getObject());
_logo2.SetImage(_pic.getObject());
 } 
       catch (Exception e189) {
			ba.setLastException(e189);
anywheresoftware.b4a.keywords.Common.LogImpl("3182059142",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try { 
_buffer = _rs.GetBlob("logo3");
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in.InitializeFromBytesArray(_buffer,(int) (0),_buffer.length);
_pic.Initialize2(_in.getObject());
_logo3.SetImage(_pic.getObject());
 } 
       catch (Exception e198) {
			ba.setLastException(e198);
anywheresoftware.b4a.keywords.Common.LogImpl("3182059155",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try { 
// A null DOMandate is mapped to "0" before parsing. For example, a stored "7" becomes 7, and the
// description is then looked up in cldocuments by that id.
_debitordermandateid = (long)(Double.parseDouble(_functions._checknull(_rs.GetString("DOMandate"),BA.NumberToString(0))));
_debitordermandate.setText(_main._sqdb.ExecQuerySingleResult("select Description from cldocuments where id="+BA.NumberToString(_debitordermandateid)));
// The tag is set to "" and not to the description, which is what makes _btnsave_action include
// DOMandate whenever a description is shown. On any failure the id, text and tag are all cleared.
_debitordermandate.setTag((Object)(""));
 } 
       catch (Exception e207) {
			ba.setLastException(e207);
_debitordermandateid = (long) (0);
_debitordermandate.setText("");
_debitordermandate.setTag((Object)(""));
 };
 }
;
// Closed after the loop in the normal path. The catch below closes it again only if it was opened.
_rs.Close();
_recinsert = anywheresoftware.b4a.keywords.Common.False;
// Enables the record-specific buttons that _refreshdata disabled. Buttons outside this list are
// never toggled by either method.
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnuploadscriptreporttemplate.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btneditreportscripttemplate.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btneditapplicationformtempate.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btneditemailtemplate.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_cancelationsemailtemplate.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_amendmentsemailtemplate.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_certificatetemplate.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_cancelationsemailtemplateup.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_amendmentsemailtemplateup.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_certificatetemplateup.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btneditapplicationformtempateup.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btneditemailtemplateup.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_cancelationsreporttemplateup.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_amendmentsreporttemplate.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_amendmentsreporttemplateup.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btneditduediligencetemplate.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnuploadduediligencetemplate.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_cancelationsreporttemplate.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The trigger table is reloaded last, so it always reflects the _csid just loaded.
_poplinesclfuneralpolicyadminprofilessmstriggers();
 } 
       catch (Exception e247) {
			ba.setLastException(e247);
// _rs is still null if the failure came before the query ran, hence the null check before closing.
if (_rs != null) { 
_rs.Close();
 };
_recinsert = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("3182059201",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _certificatecreditlifeademdumtemplate_click() throws Exception{
_functions._edittemplate("CreditLifeAdendum",".htm",_csid,"clfuneralpolicyadminprofiles");
return "";
}
public String  _certificatecreditlifeademdumtemplateup_click() throws Exception{
_functions._uploadtemplate("CreditLifeAdendum",".htm",_csid,"clfuneralpolicyadminprofiles");
return "";
}
public String  _certificatetemplate_click() throws Exception{
_functions._edittemplate("CertificateTemplate",".htm",_csid,"clfuneralpolicyadminprofiles");
return "";
}
public String  _certificatetemplateup_click() throws Exception{
_functions._uploadtemplate("CertificateTemplate",".htm",_csid,"clfuneralpolicyadminprofiles");
return "";
}
/**
 * Gives every field its starting value. Control wrappers are created here and replaced by the
 * designer views when _initialize loads the layout.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
// -1 marks "no row selected yet" for _tblmain_mouseclicked.
_csindexshop = (long) (-1);
_csname = "";
_csid = (long) (0);
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_csfindval = "";
_btnadd = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndelete = new anywheresoftware.b4j.objects.ButtonWrapper();
_txtfind = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tblmain = new anywheresoftware.b4j.objects.TableViewWrapper();
_cstable = "";
_pnlt = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnld = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnlb = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_csformsec = "Funeral Policy Admin Profile";
_btnuploadscriptreporttemplate = new anywheresoftware.b4j.objects.ButtonWrapper();
_btneditreportscripttemplate = new anywheresoftware.b4j.objects.ButtonWrapper();
_code = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cashbacksallowed = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_daysgracebeforereversal = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_defaultinceptiondateafter = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_defaultinceptiondate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_defaultinceptiondatetwo = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_agentpaysunpaid = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_agentpaysriskortotal = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_agentmonthscycle = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_daytocheckatrisk = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_whenpolaccepted = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_accraisepremium = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_accruninteraccount = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_accraiseriskpremium = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_paypremiumsfornonpayment = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_monexpencedaytorun = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_monpremiumdaytorun = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_moncomdaytorun = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_monruninteraccount = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_ineteraccmonthlymethod = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_prepaymentsdaysbeforecycle = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_description = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btneditapplicationformtempate = new anywheresoftware.b4j.objects.ButtonWrapper();
_btneditemailtemplate = new anywheresoftware.b4j.objects.ButtonWrapper();
_certificatetemplate = new anywheresoftware.b4j.objects.ButtonWrapper();
_amendmentsemailtemplate = new anywheresoftware.b4j.objects.ButtonWrapper();
_cancelationsemailtemplate = new anywheresoftware.b4j.objects.ButtonWrapper();
_btneditemailtemplateup = new anywheresoftware.b4j.objects.ButtonWrapper();
_btneditapplicationformtempateup = new anywheresoftware.b4j.objects.ButtonWrapper();
_certificatetemplateup = new anywheresoftware.b4j.objects.ButtonWrapper();
_amendmentsemailtemplateup = new anywheresoftware.b4j.objects.ButtonWrapper();
_cancelationsemailtemplateup = new anywheresoftware.b4j.objects.ButtonWrapper();
_amendmentsreporttemplateup = new anywheresoftware.b4j.objects.ButtonWrapper();
_amendmentsreporttemplate = new anywheresoftware.b4j.objects.ButtonWrapper();
_cancelationsreporttemplateup = new anywheresoftware.b4j.objects.ButtonWrapper();
_cancelationsreporttemplate = new anywheresoftware.b4j.objects.ButtonWrapper();
_debitordermandateid = (long) (0);
_debitordermandate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btneditdomandate = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnuploadduediligencetemplate = new anywheresoftware.b4j.objects.ButtonWrapper();
_btneditduediligencetemplate = new anywheresoftware.b4j.objects.ButtonWrapper();
_updatesavelabel = new Timer();
_bank1 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_bank2 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_clfuneralpolicyadminprofilessmstriggersrowindex = 0;
_clfuneralpolicyadminprofilessmstriggerscolindex = 0;
_bank3 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_bank4 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_logo1 = new anywheresoftware.b4j.objects.ImageViewWrapper();
_logo2 = new anywheresoftware.b4j.objects.ImageViewWrapper();
_logo3 = new anywheresoftware.b4j.objects.ImageViewWrapper();
_polheaderlegal = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper();
_polrules = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper();
_btnuploadleft = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnuploadmid = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnuploadright = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnuploadduediligencescript = new anywheresoftware.b4j.objects.ButtonWrapper();
_btneditduediligencescript = new anywheresoftware.b4j.objects.ButtonWrapper();
_avsprovider = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_user_idavs = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_passwordavs = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cardacceptoravs = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_neadoprovider = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_usernamenado = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_passwordnado = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_merchant_numbernado = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_debicheckprovider = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_useriddebi = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_userpswdebi = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cardacceptordebi = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_content = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_clfuneralpolicyadminprofilessmstriggers = new anywheresoftware.b4j.objects.TableViewWrapper();
_applicationtemplateformat = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_certificatecreditlifeademdumtemplateup = new anywheresoftware.b4j.objects.ButtonWrapper();
_certificatecreditlifeademdumtemplate = new anywheresoftware.b4j.objects.ButtonWrapper();
_creditlifetemplateup = new anywheresoftware.b4j.objects.ButtonWrapper();
_creditlifetemplateedit = new anywheresoftware.b4j.objects.ButtonWrapper();
_supportforusamplecertificateupload = new anywheresoftware.b4j.objects.ButtonWrapper();
_creditlifesamplecertificateupload = new anywheresoftware.b4j.objects.ButtonWrapper();
_voluntarylifesamplecertificateupload = new anywheresoftware.b4j.objects.ButtonWrapper();
_supportforusamplecertificateedit = new anywheresoftware.b4j.objects.ButtonWrapper();
_creditlifesamplecertificateedit = new anywheresoftware.b4j.objects.ButtonWrapper();
_voluntarylifesamplecertificateedit = new anywheresoftware.b4j.objects.ButtonWrapper();
_allpsbranch = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
return "";
}
/**
 * Resets the profile controls for a new record. Text fields that have defaults get fixed starting
 * values (for example 5, 15, 1 and 2), and the other fields and all combos are blanked. The logos,
 * the mandate field and the trigger table are left untouched.
 */
public String  _cleardata() throws Exception{
_code.setText("");
_cashbacksallowed.setValue((Object)(""));
_daysgracebeforereversal.setText("5");
_defaultinceptiondateafter.setText("15");
_defaultinceptiondate.setText("1");
_defaultinceptiondatetwo.setText("1");
_agentpaysunpaid.setValue((Object)(""));
_agentpaysriskortotal.setValue((Object)(""));
_agentmonthscycle.setText("1");
_daytocheckatrisk.setText("1");
_whenpolaccepted.setValue((Object)(""));
_accraisepremium.setValue((Object)(""));
_accruninteraccount.setValue((Object)(""));
_accraiseriskpremium.setValue((Object)(""));
_paypremiumsfornonpayment.setValue((Object)(""));
_monexpencedaytorun.setText("2");
_monpremiumdaytorun.setText("2");
_moncomdaytorun.setText("15");
_monruninteraccount.setValue((Object)(""));
_ineteraccmonthlymethod.setValue((Object)(""));
_prepaymentsdaysbeforecycle.setText("2");
_description.setText("");
// Every tag is set to "ssss" rather than to the blank or default value, so each control's tag
// differs from its content when _btnsave_action passes it to the change-check helpers.
_code.setTag((Object)("ssss"));
_cashbacksallowed.setTag((Object)("ssss"));
_daysgracebeforereversal.setTag((Object)("ssss"));
_defaultinceptiondateafter.setTag((Object)("ssss"));
_defaultinceptiondate.setTag((Object)("ssss"));
_defaultinceptiondatetwo.setTag((Object)("ssss"));
_agentpaysunpaid.setTag((Object)("ssss"));
_agentpaysriskortotal.setTag((Object)("ssss"));
_agentmonthscycle.setTag((Object)("ssss"));
_daytocheckatrisk.setTag((Object)("ssss"));
_whenpolaccepted.setTag((Object)("ssss"));
_accraisepremium.setTag((Object)("ssss"));
_accruninteraccount.setTag((Object)("ssss"));
_accraiseriskpremium.setTag((Object)("ssss"));
_paypremiumsfornonpayment.setTag((Object)("ssss"));
_monexpencedaytorun.setTag((Object)("ssss"));
_monpremiumdaytorun.setTag((Object)("ssss"));
_moncomdaytorun.setTag((Object)("ssss"));
_monruninteraccount.setTag((Object)("ssss"));
_ineteraccmonthlymethod.setTag((Object)("ssss"));
_prepaymentsdaysbeforecycle.setTag((Object)("ssss"));
_description.setTag((Object)("ssss"));
_avsprovider.setValue((Object)(""));
_avsprovider.setTag((Object)("ssss"));
_neadoprovider.setValue((Object)(""));
_neadoprovider.setTag((Object)("ssss"));
_debicheckprovider.setValue((Object)(""));
_debicheckprovider.setTag((Object)("ssss"));
_applicationtemplateformat.setValue((Object)(""));
_applicationtemplateformat.setTag((Object)("ssss"));
_user_idavs.setText("");
_user_idavs.setTag((Object)("ssss"));
_passwordavs.setText("");
_passwordavs.setTag((Object)("ssss"));
_cardacceptoravs.setText("");
_cardacceptoravs.setTag((Object)("ssss"));
_usernamenado.setText("");
_usernamenado.setTag((Object)("ssss"));
_passwordnado.setText("");
_passwordnado.setTag((Object)("ssss"));
_merchant_numbernado.setText("");
_merchant_numbernado.setTag((Object)("ssss"));
_useriddebi.setText("");
_useriddebi.setTag((Object)("ssss"));
_userpswdebi.setText("");
_userpswdebi.setTag((Object)("ssss"));
_cardacceptordebi.setText("");
_cardacceptordebi.setTag((Object)("ssss"));
_allpsbranch.setText("");
_allpsbranch.setTag((Object)("ssss"));
_bank1.setText("");
_bank1.setTag((Object)("ssss"));
_bank2.setText("");
_bank2.setTag((Object)("ssss"));
_bank3.setText("");
_bank3.setTag((Object)("ssss"));
_bank4.setText("");
_bank4.setTag((Object)("ssss"));
_polheaderlegal.setText("");
_polheaderlegal.setTag((Object)("ssss"));
_polrules.setText("");
_polrules.setTag((Object)("ssss"));
return "";
}
/**
 * Handles every key event of the triggers table, hooked up in _initialize through Reflection. Only
 * KEY_RELEASED acts: DELETE or SUBTRACT deletes the selected row, INSERT or ADD adds a trigger,
 * and BACK_QUOTE edits the selected cell. The selected row and column are those last stored by the
 * selectedcellchanged handler.
 */
public String  _clfuneralpolicyadminprofilessmstriggers_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
Reflection _n = null;
String _t = "";
String _keycode = "";
LabelWrapper _wc = null;
Map _wf = null;
Map _where = null;
long _recid = 0L;
frmquicklookup _frmql = null;
mdinputmultiline _mi = null;
List _monlook = null;
Map _wf2 = null;
SQL.ResultSetWrapper _rs2 = null;
LabelWrapper _wc1 = null;
LabelWrapper _wc2 = null;
LabelWrapper _wc3 = null;
long _recid2 = 0L;
Object[] _row = null;
try { 
_n = new Reflection();
_n.Target = _ev.getObject();
// getCode returns the KeyCode, whose string form is the enum name (for example "DELETE").
// getEventType returns the event type, whose name is for example "KEY_RELEASED".
_keycode = BA.ObjectToString(_n.RunMethod("getCode"));
_t = BA.ObjectToString(_n.RunMethod("getEventType"));
// KEY_PRESSED is matched, but its CONTROL branch does nothing, so presses have no effect.
switch (BA.switchObjectToInt(_t,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"CONTROL")) {
case 0: {
 break; }
}
;
 break; }
case 1: {
// Numeric keypad minus and plus work the same as DELETE and INSERT.
switch (BA.switchObjectToInt(_keycode,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
try { 
// the record id is held in the last (hidden) column
_recid = BA.ObjectToLongNumber(((Object[])_clfuneralpolicyadminprofilessmstriggers.getItems().Get(_clfuneralpolicyadminprofilessmstriggersrowindex))[(int) (10)]);
_wf = new Map();
_wf.Initialize();
_wf.Put((Object)("id"),(Object)(_recid));
// The row is removed from the database first and then from the table items. If the table is empty,
// the Get above throws and the inner catch logs it without deleting anything.
_dbutils._deleterecord("clfuneralpolicyadminprofilessmstriggers",_wf,"Base");
_clfuneralpolicyadminprofilessmstriggers.getItems().RemoveAt(_clfuneralpolicyadminprofilessmstriggersrowindex);
 } 
       catch (Exception e31) {
			ba.setLastException(e31);
Common.LogImpl("3184418331",BA.ObjectToString(Common.LastException(ba)),0);
 };
 break; }
case 2: 
case 3: {
// Offers 19 fixed trigger names. An empty string from the lookup means cancel, and nothing is
// inserted.
_frmql = new frmquicklookup();
_monlook = new List();
_monlook.Initialize();
_monlook.Add((Object)("Submit to H/O"));
_monlook.Add((Object)("Submit Underwriter"));
_monlook.Add((Object)("Re-Submit Underwriter"));
_monlook.Add((Object)("Activated by Underwriter"));
_monlook.Add((Object)("Print Certificate"));
_monlook.Add((Object)("Policy at Risk"));
_monlook.Add((Object)("Policy Not paid"));
_monlook.Add((Object)("Policy Paid"));
_monlook.Add((Object)("Policy about to Lapse"));
_monlook.Add((Object)("Policy Lapsed"));
_monlook.Add((Object)("Policy Cancelled"));
_monlook.Add((Object)("Policy Reinstated"));
_monlook.Add((Object)("Policy not taken up"));
_monlook.Add((Object)("Policy completed"));
_monlook.Add((Object)("Policy continued"));
_monlook.Add((Object)("Debit paid"));
_monlook.Add((Object)("Debit not paid"));
_monlook.Add((Object)("Debit reversed"));
_monlook.Add((Object)("Payment Receipted"));
_frmql._initialize(ba,_main._mainform,"Comunication Triggers",_monlook);
_t = _frmql._show();
if ((_t).equals("") == false) { 
_wf2 = new Map();
_wf2.Initialize();
_wf2.Put((Object)("TriggerName"),(Object)(_t));
// The new trigger is linked to the profile through adminprofileid = _csid, so a profile must be
// loaded for the row to appear in _poplinesclfuneralpolicyadminprofilessmstriggers later.
_wf2.Put((Object)("adminprofileid"),(Object)(_csid));
_dbutils._insertsingle("clfuneralpolicyadminprofilessmstriggers",_wf2,anywheresoftware.b4a.keywords.Common.True);
// The new trigger's id is taken as the highest id in the triggers table, and that single row is
// read back to build the table line.
_recid2 = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clfuneralpolicyadminprofilessmstriggers")));
_rs2 = _main._sqdb.ExecQuery("SELECT * from clfuneralpolicyadminprofilessmstriggers where id= "+BA.NumberToString(_recid2));
while (_rs2.NextRow()) {
_wc1 = new LabelWrapper();
_wc1.Initialize(ba,"");
_wc1.setStyle("-fx-text-fill: Blue;");
_wc1.setText(_rs2.GetString("TriggerName"));
_wc2 = new LabelWrapper();
_wc2.Initialize(ba,"");
_wc2.setStyle("-fx-text-fill: Blue;");
_wc2.setText(_rs2.GetString("SendMethod"));
_wc3 = new LabelWrapper();
_wc3.Initialize(ba,"");
_wc3.setStyle("-fx-text-fill: Blue;");
_wc3.setText(_rs2.GetString("SendMessage"));
// Same 11-cell layout as _poplinesclfuneralpolicyadminprofilessmstriggers, with the id in cell 10.
// Cell 3 holds 0 here, so the Attachments button appears only after the next full reload.
_clfuneralpolicyadminprofilessmstriggers.getItems().Add((Object)(new Object[]{(Object)(_wc1.getObject()),(Object)(_wc2.getObject()),(Object)(_wc3.getObject()),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(_rs2.GetString("id"))}));
 }
;
_rs2.Close();
 };
 break; }
case 4: {
// Column 0 edits the trigger name. This lookup lists nine names, a different set from the insert
// list. The label is updated in place and the row with the id from cell 10 is updated in the
// database.
if (_clfuneralpolicyadminprofilessmstriggerscolindex==0) { 
_row = (Object[])_clfuneralpolicyadminprofilessmstriggers.getItems().Get(_clfuneralpolicyadminprofilessmstriggersrowindex);
_wc = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[(int) (0)]));
_frmql = new frmquicklookup();
_monlook = new List();
_monlook.Initialize();
_monlook.Add((Object)("Cancel Policy"));
_monlook.Add((Object)("Submit Underwriter"));
_monlook.Add((Object)("Activated by Underwriter"));
_monlook.Add((Object)("Submit to H/O"));
_monlook.Add((Object)("Print Certificate"));
_monlook.Add((Object)("Re-Submit Underwriter"));
_monlook.Add((Object)("Policy Not paid"));
_monlook.Add((Object)("Policy Paid"));
_monlook.Add((Object)("Policy at Risk"));
_frmql._initialize(ba,_main._mainform,"Comunication Triggers",_monlook);
_t = _frmql._show();
if ((_t).equals("") == false) { 
// The label object sits in the row array, so changing its text updates the table cell without
// rebuilding the row.
_wc.setText(_t);
_where = new Map();
_where.Initialize();
_where.Put((Object)("id"),_row[(int) (10)]);
_wf = new Map();
_wf.Initialize();
_wf.Put((Object)("TriggerName"),(Object)(_wc.getText()));
_dbutils._updaterecord2("clfuneralpolicyadminprofilessmstriggers",_wf,_where);
 };
 };
// Column 1 chooses the send method, "SMS" or "EMail". It is written to SendMethod on the same row
// id.
if (_clfuneralpolicyadminprofilessmstriggerscolindex==1) { 
_row = (Object[])_clfuneralpolicyadminprofilessmstriggers.getItems().Get(_clfuneralpolicyadminprofilessmstriggersrowindex);
_wc = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[(int) (1)]));
_frmql = new frmquicklookup();
_monlook = new List();
_monlook.Initialize();
_monlook.Add((Object)("SMS"));
_monlook.Add((Object)("EMail"));
_frmql._initialize(ba,_main._mainform,"Comunication Triggers",_monlook);
_t = _frmql._show();
if ((_t).equals("") == false) { 
_wc.setText(_t);
_where = new Map();
_where.Initialize();
_where.Put((Object)("id"),_row[(int) (10)]);
_wf = new Map();
_wf.Initialize();
_wf.Put((Object)("SendMethod"),(Object)(_wc.getText()));
_dbutils._updaterecord2("clfuneralpolicyadminprofilessmstriggers",_wf,_where);
 };
 };
// Column 2 edits the message template in a multiline input, seeded with the current text. The
// result is written to SendMessage without an empty-string check, unlike the two lookups above.
if (_clfuneralpolicyadminprofilessmstriggerscolindex==2) { 
_row = (Object[])_clfuneralpolicyadminprofilessmstriggers.getItems().Get(_clfuneralpolicyadminprofilessmstriggersrowindex);
_wc = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[(int) (2)]));
_mi = new mdinputmultiline();
_mi._initialize(ba);
_wc.setText(_mi._show("Flag","Enter Template text for Message",_wc.getText()));
_where = new Map();
_where.Initialize();
_where.Put((Object)("id"),_row[(int) (10)]);
_wf = new Map();
_wf.Initialize();
_wf.Put((Object)("SendMessage"),(Object)(_wc.getText()));
_dbutils._updaterecord2("clfuneralpolicyadminprofilessmstriggers",_wf,_where);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e230) {
			ba.setLastException(e230);
anywheresoftware.b4a.keywords.Common.LogImpl("3184418485",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Records the cell the user selected. _row and _col index into the items list and the 11 columns,
 * starting from 0.
 */
public String  _clfuneralpolicyadminprofilessmstriggers_selectedcellchanged(int _row,int _col,Object _item) throws Exception{
_clfuneralpolicyadminprofilessmstriggersrowindex = _row;
_clfuneralpolicyadminprofilessmstriggerscolindex = _col;
return "";
}
public String  _creditlifesamplecertificateedit_click() throws Exception{
_functions._edittemplate("creditcertificatesample",".htm",_csid,"clfuneralpolicyadminprofiles");
return "";
}
public String  _creditlifesamplecertificateupload_click() throws Exception{
_functions._uploadtemplate("creditcertificatesample",".htm",_csid,"clfuneralpolicyadminprofiles");
return "";
}
public String  _creditlifetemplateedit_click() throws Exception{
_functions._edittemplate("CreditLifeTemplate",".htm",_csid,"clfuneralpolicyadminprofiles");
return "";
}
public String  _creditlifetemplateup_click() throws Exception{
_functions._uploadtemplate("CreditLifeTemplate",".htm",_csid,"clfuneralpolicyadminprofiles");
return "";
}
/**
 * Key handler for the mandate field, hooked up in _initialize. Releasing BACK_QUOTE opens a lookup
 * over cldocuments. A chosen id replaces _debitordermandateid and the shown description; the
 * field's tag stays as _ccpopselected left it.
 */
public String  _debitordermandate_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
Reflection _n = null;
String _t = "";
String _keycode = "";
frmlookup _s = null;
List _df = null;
List _colwidths = null;
try { 
_n = new Reflection();
_n.Target = _ev.getObject();
_keycode = BA.ObjectToString(_n.RunMethod("getCode"));
_t = BA.ObjectToString(_n.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_t,"KEY_RELEASED")) {
case 0: {
// CONTROL is matched as case 0 but has no branch, so only BACK_QUOTE (case 1) does anything.
switch (BA.switchObjectToInt(_keycode,"CONTROL","BACK_QUOTE")) {
case 1: {
_s = new frmlookup();
_df = new List();
_df.Initialize();
_df.Add((Object)("Code"));
_df.Add((Object)("Description"));
_colwidths = new List();
_colwidths.Initialize();
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(100));
_colwidths.Add((Object)(250));
// The query returns id, DocType and description, with column widths 0, 100 and 250. DocType is the
// search column passed to the lookup.
_s._initialize(ba,_main._mainform,"Vat Types","SELECT id,DocType,description FROM cldocuments ",_df,"DocType",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_colwidths,"non",anywheresoftware.b4a.keywords.Common.False);
_t = _s._show();
if ((_t).equals("") == false) { 
// The lookup returns the id as text, for example "12" parsed to 12. That id is then used to fetch
// the description shown in the field.
_debitordermandateid = (long)(Double.parseDouble(_t));
_debitordermandate.setText(_main._sqdb.ExecQuerySingleResult("select Description from cldocuments where id="+BA.NumberToString(_debitordermandateid)));
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e39) {
			ba.setLastException(e39);
anywheresoftware.b4a.keywords.Common.LogImpl("3183697441",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Translates the visible text of the three panes. Each pane is wrapped as a plain pane and passed
 * to _dosublang.
 */
public String  _dolang() throws Exception{
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlb.getObject())));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnld.getObject())));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlt.getObject())));
return "";
}
/**
 * Walks every node under _pp. Button text and label text are replaced by _main._lt._dot applied to
 * the current text.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pp) throws Exception{
BA.IterableList _c = null;
int _i = 0;
anywheresoftware.b4j.objects.LabelWrapper _c1 = null;
anywheresoftware.b4j.objects.ButtonWrapper _d = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _cv = null;
_c = _pp.GetAllViewsRecursive();
{
final int step6 = 1;
final int limit6 = (int) ((_c.getSize()-1));
for (_i = (int) (0) ; _i <= limit6 ; _i = _i + step6 ) {
_c1 = new anywheresoftware.b4j.objects.LabelWrapper();
_d = new anywheresoftware.b4j.objects.ButtonWrapper();
_cv = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_cv.setObject((javafx.scene.Node)(_c.Get(_i)));
// nested panes are translated recursively
if (_cv.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_cv.getObject())));};
if (_cv.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_d.setObject((javafx.scene.control.Button)(_cv.getObject()));
_d.setText(_main._lt._dot(_d.getText()));};
// labels tagged "s" keep their text
if (_cv.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_c1.setObject((javafx.scene.control.Label)(_cv.getObject()));
// The tag is compared with "s" using equals on the tag object, so labels reaching this line need a
// tag set.
if ((_c1.getTag()).equals("s") == false) { 
_c1.setText(_main._lt._dot(_c1.getText()));};};
 }
};
return "";
}
/**
 * Opens a lookup over claccounts (id and Description) and returns whatever the lookup hands back,
 * or "" when nothing was chosen.
 */
public String  _getaccount() throws Exception{
List _df = null;
List _colwidths = null;
frmlookup _s = null;
String _t = "";
_s = new frmlookup();
_df = new List();
_df.Initialize();
_df.Add((Object)("Code"));
_df.Add((Object)("Description"));
_colwidths = new List();
_colwidths.Initialize();
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(250));
_s._initialize(ba,_main._mainform,"Account","SELECT id,Description FROM claccounts",_df,"Description",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_colwidths,"non",anywheresoftware.b4a.keywords.Common.False);
_t = _s._show();
if ((_t).equals("") == false) { 
if (true) return _t;
 };
return "";
}
/**
 * Builds the form. innerInitialize must run first so that ba exists before the panel is created.
 * Loading the layout then connects the designer views to the control fields. This method does not
 * fill the main table or load a record; _refreshdata does that.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
Reflection _inv = null;
// The panel's event prefix "Panel" and the layout name decide which views and events this instance
// receives.
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmPolicyAdminProfiles");
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_cstable = "clfuneralpolicyadminprofiles";
// Loads the rights maps (_readd, _reedit, _redelete) that the visibility checks below and the save
// and delete handlers read.
_main._sec._getall(_csformsec);
// All three buttons start hidden. Each becomes visible only when the matching right's "User" entry
// equals "Yes".
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.True);};
// Fills the fixed choices of the combos. The Yes/No combos get "Yes" before "No", which sets their
// display order.
_cashbacksallowed.getItems().Add((Object)("Yes"));
_agentpaysunpaid.getItems().Add((Object)("Yes"));
_accraisepremium.getItems().Add((Object)("Yes"));
_accruninteraccount.getItems().Add((Object)("Yes"));
_accraiseriskpremium.getItems().Add((Object)("Yes"));
_paypremiumsfornonpayment.getItems().Add((Object)("Yes"));
_monruninteraccount.getItems().Add((Object)("Yes"));
_cashbacksallowed.getItems().Add((Object)("No"));
_agentpaysunpaid.getItems().Add((Object)("No"));
_accraisepremium.getItems().Add((Object)("No"));
_accruninteraccount.getItems().Add((Object)("No"));
_accraiseriskpremium.getItems().Add((Object)("No"));
_paypremiumsfornonpayment.getItems().Add((Object)("No"));
_monruninteraccount.getItems().Add((Object)("No"));
_ineteraccmonthlymethod.getItems().Add((Object)("PremiumRun"));
_ineteraccmonthlymethod.getItems().Add((Object)("Payment"));
_whenpolaccepted.getItems().Add((Object)("Approved By Head Office"));
_whenpolaccepted.getItems().Add((Object)("Approved By Underwriter"));
_agentpaysriskortotal.getItems().Add((Object)("Risk"));
_agentpaysriskortotal.getItems().Add((Object)("Total"));
_avsprovider.getItems().Add((Object)("Nupay"));
_neadoprovider.getItems().Add((Object)("Nupay"));
_debicheckprovider.getItems().Add((Object)("Nupay"));
_avsprovider.getItems().Add((Object)("Allps"));
_neadoprovider.getItems().Add((Object)("Allps"));
_debicheckprovider.getItems().Add((Object)("Allps"));
_applicationtemplateformat.getItems().Add((Object)(".htm"));
_applicationtemplateformat.getItems().Add((Object)(".rtf"));
// key events of the mandate field and the triggers table are routed to the *_event subs
_inv = new Reflection();
_inv.Target = _debitordermandate.getObject();
_inv.AddEventHandler(ba,"DebitOrderMandate","javafx.scene.input.KeyEvent.ANY");
_inv = new Reflection();
_inv.Target = _clfuneralpolicyadminprofilessmstriggers.getObject();
_inv.AddEventHandler(ba,"clfuneralpolicyadminprofilessmstriggers","javafx.scene.input.KeyEvent.ANY");
// Runs after all controls exist, so the translation reaches every button and label in the three
// panes.
_dolang();
return "";
}
/**
 * Keeps _pnlmain the same size as the outer panel whenever the panel is resized. This event is
 * dispatched through callSub.
 */
public String  _pnl_resize(double _w,double _h) throws Exception{
_pnlmain.SetSize(_w,_h);
return "";
}
/**
 * Rebuilds the triggers table for profile _csid. It sets 11 unsortable columns, of which only the
 * first four are visible, and adds one row per trigger with three blue labels, an Attachments
 * button and the id in the last cell.
 */
public String  _poplinesclfuneralpolicyadminprofilessmstriggers() throws Exception{
int _colindex = 0;
LabelWrapper _c1 = null;
LabelWrapper _c2 = null;
LabelWrapper _c3 = null;
ButtonWrapper _b2 = null;
List _params = null;
List _headers = null;
SQL.ResultSetWrapper _rs = null;
List _widths = null;
// Widths by column index: 180, 70, 490 and 90 for the four visible columns, and 0 for the seven
// hidden ones. The loop below hides any column with width 0.
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(180));
_widths.Add((Object)(70));
_widths.Add((Object)(490));
_widths.Add((Object)(90));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
try { 
// Items are cleared before the query, so a failed query leaves an empty table and not stale rows.
_clfuneralpolicyadminprofilessmstriggers.getItems().Clear();
_params = new List();
_params.Initialize();
_params.Add((Object)(_csid));
_rs = _main._sqdb.ExecQuery2("SELECT * from clfuneralpolicyadminprofilessmstriggers where adminprofileid=?; ",_params);
_headers = new List();
_headers.Initialize();
_headers.Add((Object)("Trigger Name"));
_headers.Add((Object)("Method"));
_headers.Add((Object)("Template"));
_headers.Add((Object)("Attach"));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
// Columns are set again on every reload. The header and width lists must both have 11 entries,
// because the loop indexes widths by column.
_clfuneralpolicyadminprofilessmstriggers.SetColumns(_headers);
{
final int step14 = 1;
final int limit14 = (int) (_widths.getSize()-1);
for (_colindex = (int) (0) ; _colindex <= limit14 ; _colindex = _colindex + step14 ) {
_clfuneralpolicyadminprofilessmstriggers.SetColumnWidth(_colindex,BA.ObjectToNumber(_widths.Get(_colindex)));
_clfuneralpolicyadminprofilessmstriggers.SetColumnSortable(_colindex,anywheresoftware.b4a.keywords.Common.False);
// zero-width columns are hidden
if (0==BA.ObjectToNumber(_widths.Get(_colindex))) { 
_clfuneralpolicyadminprofilessmstriggers.SetColumnVisible(_colindex,anywheresoftware.b4a.keywords.Common.False);
 }else {
_clfuneralpolicyadminprofilessmstriggers.SetColumnVisible(_colindex,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
while (_rs.NextRow()) {
_c1 = new LabelWrapper();
_c1.Initialize(ba,"");
_c1.setStyle("-fx-text-fill: Blue;");
_c1.setText(_rs.GetString("TriggerName"));
_c2 = new LabelWrapper();
_c2.Initialize(ba,"");
_c2.setStyle("-fx-text-fill: Blue;");
_c2.setText(_rs.GetString("SendMethod"));
_c3 = new LabelWrapper();
_c3.Initialize(ba,"");
_c3.setStyle("-fx-text-fill: Blue;");
_c3.setText(_rs.GetString("SendMessage"));
// The button's event name "btnAttach" routes its clicks to _btnattach_action. The tag carries the
// trigger id that handler reads.
_b2 = new ButtonWrapper();
_b2.Initialize(ba,"btnAttach");
_b2.setText("Attachments");
_b2.setTag((Object)(_rs.GetString("id")));
// Cells 4 to 9 are fixed zeros. Cell 10 holds the id as a string, which the key handler reads for
// deletes and updates.
_clfuneralpolicyadminprofilessmstriggers.getItems().Add((Object)(new Object[]{(Object)(_c1.getObject()),(Object)(_c2.getObject()),(Object)(_c3.getObject()),(Object)(_b2.getObject()),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(_rs.GetString("id"))}));
 }
;
_rs.Close();
 } 
       catch (Exception e43) {
			ba.setLastException(e43);
anywheresoftware.b4a.keywords.Common.LogImpl("3184352847",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Single-cell selection is what makes the selectedcellchanged handler report a column, which the
// BACK_QUOTE edit relies on.
_clfuneralpolicyadminprofilessmstriggers.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Reloads the list of profiles and resets the buttons to the "nothing loaded" state. It then
 * reloads a record if one is known, either from _csid or from the current-record map in _main.
 */
public String  _refreshdata() throws Exception{
List _t = null;
_t = new List();
_t.Initialize();
// Column widths for id, code and description, in the order of the select. The rows are sorted by
// Code.
_t.Add((Object)(0));
_t.Add((Object)(81));
_t.Add((Object)(169));
_functions._filltable("Select id,code,Description from "+_cstable+" order by Code",_tblmain,_t,(long) (0));
// Delete, save and the template buttons are disabled here. _ccpopselected enables them again when
// a record is loaded, and Add stays enabled.
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btnuploadscriptreporttemplate.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btneditapplicationformtempate.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btneditemailtemplate.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_cancelationsemailtemplate.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_amendmentsemailtemplate.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_certificatetemplate.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_cancelationsemailtemplateup.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_amendmentsemailtemplateup.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_certificatetemplateup.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btneditapplicationformtempateup.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btneditemailtemplateup.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_cancelationsreporttemplateup.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_amendmentsreporttemplate.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_amendmentsreporttemplateup.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btneditduediligencetemplate.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btnuploadduediligencetemplate.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_cancelationsreporttemplate.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btneditreportscripttemplate.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Clearing first makes sure a text-changed event fires even when _csfindval equals the current
// text. A non-empty value then runs _txtfind_textchanged, which can select and load the matching
// row.
_txtfind.setText("");
_txtfind.setText(_csfindval);
_csname = _csfindval;
// With _csid set, for example after an insert, that row is loaded directly. Otherwise the stored
// current record for this form is used if it is above 0; a missing entry is caught and logged.
if (_csid>0) { 
_ccpopselected();
 }else {
try { 
if (anywheresoftware.b4a.BA.ObjectToNumber(_main._currec.Get((Object)("frmPolicyAdminProfiles")))>0) { 
_csid = anywheresoftware.b4a.BA.ObjectToLongNumber(_main._currec.Get((Object)("frmPolicyAdminProfiles")));
_ccpopselected();
 };
 } 
       catch (Exception e28) {
			ba.setLastException(e28);
anywheresoftware.b4a.keywords.Common.LogImpl("3181534762",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
return "";
}
public String  _supportforusamplecertificateedit_click() throws Exception{
_functions._edittemplate("certificatesample",".htm",_csid,"clfuneralpolicyadminprofiles");
return "";
}
public String  _supportforusamplecertificateupload_click() throws Exception{
_functions._uploadtemplate("certificatesample",".htm",_csid,"clfuneralpolicyadminprofiles");
return "";
}
/**
 * Loads the row selected in _tblmain. Cell 0 holds the id and cell 2 the name kept in _csname. For
 * example, a row ("12", "FP1", "Standard") sets _csid to 12. The event argument is not used, which
 * lets _txtfind_textchanged call this with null.
 */
public String  _tblmain_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _ev) throws Exception{
Object[] _sel = null;
try { 
// Stays -1 until a row has been selected, so a click on an empty table does nothing.
if (_csindexshop!=-1) { 
_sel = _tblmain.getSelectedRowValues();
_csname = BA.ObjectToString(_sel[(int) (2)]);
_csid = (long)(Double.parseDouble(BA.ObjectToString(_sel[(int) (0)])));
_ccpopselected();
 };
 } 
       catch (Exception e13) {
			ba.setLastException(e13);
anywheresoftware.b4a.keywords.Common.LogImpl("3181731340",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Stores the index only while a row is actually selected. getSelectedRow returns -1 when the
 * selection is cleared.
 */
public String  _tblmain_selectedrowchanged(long _index,Object[] _data) throws Exception{
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _index;
 };
return "";
}
public String  _txtfind_textchanged(String _old,String _new) throws Exception{
// Searches column 1, the code. On a match the found row is loaded.
if (_functions._findintable(_txtfind.getText(),(long) (1),_tblmain,anywheresoftware.b4a.keywords.Common.True)) { 
_tblmain_mouseclicked(null);
 };
return "";
}
/**
 * Fires once per save. Disabling the timer first stops it from repeating, and the label is set to
 * a single space.
 */
public String  _updatetimer_tick() throws Exception{
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_lblfeedback.setText(" ");
return "";
}
public String  _voluntarylifesamplecertificateedit_click() throws Exception{
_functions._edittemplate("creditadendumcertificatesample",".htm",_csid,"clfuneralpolicyadminprofiles");
return "";
}
public String  _voluntarylifesamplecertificateupload_click() throws Exception{
_functions._uploadtemplate("creditadendumcertificatesample",".htm",_csid,"clfuneralpolicyadminprofiles");
return "";
}
/**
 * Fast dispatch used by the framework. It stores the sender so Sender(ba) works inside the sub,
 * handles only PNL_RESIZE (converting both arguments from Number to double), and returns
 * SubNotFound for any other name.
 */
@Override
public Object callSub(String _sub,Object _sender,Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
if (BA.fastSubCompare(_sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)_args[0]).doubleValue(), ((Number)_args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
