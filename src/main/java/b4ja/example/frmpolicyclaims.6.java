package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Form for one policy claim. Which buttons it shows depends on the user's rights and the claim
 * status passed to _initialize.
 */
public class frmpolicyclaims extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public long _csidcode = 0L;
public boolean _recinsert = false;
public String _cstable = "";
public String _startfilter = "";
public String _groupfilter = "";
public String _neworoldmethod = "";
public String _csformsec = "";
public anywheresoftware.b4a.objects.Timer _tmrs = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndelete = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _dateofdeath = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _causeofdeath = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsubmitforverification = null;
public anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _tbdocs = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbldocs = null;
public anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _tbnotes = null;
public anywheresoftware.b4j.objects.TableViewWrapper _clcustomercoms = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblnotes = null;
public anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _tbcommunications = null;
public anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _tabaudittrail = null;
public anywheresoftware.b4j.objects.TableViewWrapper _claimsaudittrail = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnrevert_to_lodged = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndataverification = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnclaim_approved = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnclaim_repudiated = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnclaimssummary_report = null;
public b4ja.example.main _main = null;
// HTML template of the claims summary report; the zzz...zzz tokens mark the fields to fill in
public String  _getsummaryreport() throws Exception{
// Each input carries its token in both the id and value attributes, so replacing every occurrence
// of a token rewrites both. The Beneficiary textarea has its token only in the id, with no value
// to fill.
return "\n\t<!DOCTYPE html>\n<html>\n\n  <head>\n    <title>Claims Report</title>\n\n    <style>\n      html, body {\n      min-height: 100%;\n      }\n      body, div, form, input, select, textarea, label { \n      padding: 0;\n      margin: 0;\n      outline: none;\n      font-family: Calibri, Helvetica, sans-serif;\n      font-size: 14px;\n      color: #000000;\n      line-height: 22px;\n      }\n      h1 {\n      position: absolute;\n      margin:0;\n      font-size: 60px;\n      color: #fff;\n      z-index: 2;\n      line-height: 83px;\n      top:30px;\n      }\n      legend {\n      padding: 10px;      \n      font-family: Calibri, Helvetica, sans-serif;\n      font-size: 18px;\n      color: #fff;\n      background-color:#6495ED\t;\n      }\n      textarea {\n      width: calc(100% - 12px);\n      padding: 5px;\n      }\n      .box {\n      display: flex;\n      justify-content: center;\n      align-items: center;\n      height: inherit;\n      padding: 8px 50px;\n      }\n      form {\n      width: 100%;\n      padding: 20px;\n      border-radius: 6px;\n      background: #FF7F50;\n      box-shadow: 0 0 8px #006622; \n      }\n      .banner {\n      position: relative;\n      height: 250px;\n      background-color: #808080;  \n      background-size: cover;\n      display: flex;\n      justify-content: center;\n      align-items: center;\n      text-align: center;\n      }\n      \n      input, select, textarea {\n      margin-bottom: 10px;\n      border: 1px solid #000000;\n      border-radius: 10px;\n      }\n      input {\n      width: calc(100% - 10px);\n      padding: 5px;\n      }\n      input[type=\"text\"] {\n      padding: 4px 5px;\n      }\n      textarea {\n      width: calc(100% - 12px);\n      padding: 5px;\n      }\n      \n      .checkbox input[type=checkbox] {\n      display:inline-block;\n      height:15px;\n      width:15px;\n      margin-right:5px;\n      vertical-align:text-top;\n      }\n     \n      .item {\n      position: relative;\n      margin: 10px 0;\n      }\n      .item span {\n      color: red;\n      }\n     \n      .colums {\n      display:flex;\n      justify-content:space-between;\n      flex-direction:row;\n      flex-wrap:wrap;\n      }\n      .colums div {\n      width:48%;\n      }\n     \n    </style>\n  </head>\n  <body>\n    <div class=\"box\">\n    <form>\n      <div class=\"banner\">\n         <center> <h1> Example Insurer </h1> </center> \n\t\t <center><h2> Groups Benefit Specialist</h2></center>\n      </div>\n      <br/>\n      <fieldset>\n        <legend>Summary Report for Policy Claims</legend>\n        <div class=\"colums\">\n          <div class=\"item\">\n            <label for=\"PolicyNumber\">Policy Number<span>*</span></label>\n            <input id=\"PolicyNumber\" type=\"text\" value=\"zzzPolicyNumberzzz\" disabled=\"True\">\n          </div>\n          <div class=\"item\">\n            <label for=\"Fullname\"> Main Member<span>*</span></label>\n             <input id=\"zzzFullnamezzz\" type=\"text\"   value=\"zzzFullnamezzz\"  disabled=\"True\"/>\n          </div>\n          <div class=\"item\">\n            <label for=\"IDNumber\">Main Member ID<span>*</span></label>\n            <input id=\"zzzIDNumberzzz\" type=\"text\"   value=\"zzzIDNumberzzz\"disabled=\"True\" />\n          </div>\n          <div class=\"item\">\n            <label for=\"TypeOfPolicy\">Type Of Policy<span>*</span></label>\n            <input id=\"zzzTypeOfPolicyzzz\" type=\"text\" value=\"zzzTypeOfPolicyzzz\" disabled=\"True\" />\n          </div>\n          <div class=\"item\">\n            <label for=\"maincover\">Main Cover</label>\n            <input id=\"zzzmaincoverzzz\" type=\"text\"   value=\"zzzmaincoverzzz\" disabled=\"True\"/>\n          </div>\n          <div class=\"item\">\n            <label for=\"ClaimTobepaid\">Amount Paid</label>\n            <input id \"zzzClaimTobepaidzzz\" type=\"text\"   value=\"zzzClaimTobepaidzzz\" disabled=\"True\"/>\n          </div>\n\t\t    <div class=\"item\">\n          <label for=\"Beneficiary ID\">Beneficial Details</label>\n          <textarea id=\"zzzBeneficiaryzzz ID\" rows=\"5\" disabled=\"True\"></textarea>\n        </div>\n          <div class=\"item\">\n            <label for=\"Fullamountowing\">Amount Owed</label>\n            <input id=\"zzzFullamountowingzzz\" type=\"text\" value=\"zzzFullamountowingzzz\" disabled=\"True\" />\n\t\t    </div>\n\t\t\t\t<div class=\"item\">\n            <label for=\"DateOfDeath\"> Date Of Death</label>\n            <input id=\"zzzDateOfDeathzzz\" type=\"text\" value=\"zzzDateOfDeathzzz\"disabled=\"True\" />\n\n          </div>\n\t\t   <div class=\"item\">\n            <label for=\"InceptionDate\"> Inception Date</label>\n            <input id=\"zzzInceptionDatezzz\" type=\"text\" value=\"zzzInceptionDatezzz\" disabled=\"True\"/>\n            \n          </div>\n\t\t   <div class=\"item\">\n            <label for=\"Datethefirstpaymentwasmade\"> Date Of First Premium</label>\n            <input id=\"zzzDatethefirstpaymentwasmadezzz\" type=\"text\" value=\"zzzDatethefirstpaymentwasmadezzz\"disabled=\"True\" />\n           \n          </div>\n\t\t   <div class=\"item\">\n             <label for=\"RelationToMainMember\"> Type Of Member</label>\n            <input id=\"zzzRelationToMainMemberzzz\" type=\"text\" value=\"zzzRelationToMainMemberzzz\" disabled=\"True\"/>\n          </div>\n\t\t\t \n      </fieldset>\n      <br/>\n\n    </form>\n    </div>\n  </body>\n</html>\n\t";
}
public String  _idnumber_textchanged(String _oldtext,String _newtext) throws Exception{
try {
// Only runs once more than 12 characters are typed (13 or more) and the form is adding a new
// record; editing an existing record never triggers the lookup.
if (_newtext.length()>12) { 
if (_recinsert) { 
// an ID number that is already stored switches the form to that client
try {
anywheresoftware.b4a.objects.collections.List _args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_newtext));
// The typed text is the LIKE pattern itself with no wildcards added, so it matches only that ID
// unless the user types % or _. If no number comes back, parsing throws before _csidcode is
// assigned, so the current client stays loaded and only a log line is written.
_csidcode = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clcustomers where idnumber like ?",_args)));
frmdialog _dlg = new frmdialog();
// The dialog is shown before _ccpopselected reloads the form for the found client.
_dlg._initialize(ba,_main._mainform,"Error!","This IDNumber is already in the Database, changing to Client with this ID Number!","");
_dlg._show();
_ccpopselected();
 } 
       catch (Exception e8) {
			// Each catch logs under its own id, so the log shows whether the lookup or the outer
			// length check failed.
			ba.setLastException(e8); Common.LogImpl("3188481551",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
 };
 } 
       catch (Exception e13) {
			// Catches failures outside the lookup, such as a null _newtext, so a bad keystroke
			// never escapes the text-changed event.
			ba.setLastException(e13); Common.LogImpl("3188481557",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _startfilterin,String _neworoldmethodin) throws Exception{
// Must come first: ba is used by every Initialize and event call below.
innerInitialize(_ba);
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.collections.List _cw = null;
anywheresoftware.b4a.objects.collections.List _csidlist = null;
anywheresoftware.b4a.objects.collections.List _rkeys = null;
int _i = 0;
_neworoldmethod = _neworoldmethodin;
_startfilter = _startfilterin;
// "%" in a LIKE filter matches every group.
_groupfilter = "%";
_pnl.Initialize(ba,"Panel");
// The control fields below are filled by this layout, so nothing may touch them before it loads.
_pnl.LoadLayout(ba,"frmPolicyClaims");
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_cstable = "tblpolicyclaims";
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_pnl.getObject());
// The one Reflection object is retargeted before each AddEventHandler call. The handler goes to
// whatever Target is at that moment, so each Target line must stay directly above its call. Key
// events are raised to subs with the given prefix.
_r.AddEventHandler(ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
_main._sec._getall(_csformsec);
// Add, save and delete start hidden, and each is shown only if the user's right for that action
// reads "Yes".
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.True);};
_r.Target = (Object)(_tbldocs.getObject());
_r.AddEventHandler(ba,"tblDocEvent","javafx.scene.input.KeyEvent.ANY");
_r.Target = (Object)(_tblnotes.getObject());
_r.AddEventHandler(ba,"tblNotes","javafx.scene.input.KeyEvent.ANY");
_r.Target = (Object)(_clcustomercoms.getObject());
_r.AddEventHandler(ba,"clcustomercoms","javafx.scene.input.KeyEvent.ANY");
_r.Target = (Object)(_claimsaudittrail.getObject());
_r.AddEventHandler(ba,"ClaimsAuditTrail","javafx.scene.input.KeyEvent.ANY");
// Each call appends these two entries to the combo box.
_causeofdeath.getItems().Add((Object)("Natural Death"));
_causeofdeath.getItems().Add((Object)("Accidental Death"));
_r.Target = (Object)(_dateofdeath.getObject());
_r.AddEventHandler(ba,"DateOfDeath","javafx.scene.input.KeyEvent.ANY");
// column widths; a width of 0 hides the column
_cw = new anywheresoftware.b4a.objects.collections.List();
_cw.Initialize();
// The three widths pair by index with the three column names in _rkeys. The loop runs over _cw's
// size, so both lists must keep the same length. The id column gets width 0, so it stays hidden
// but remains in the row data.
_cw.Add((Object)(0));
_cw.Add((Object)(140));
_cw.Add((Object)(120));
_csidlist = new anywheresoftware.b4a.objects.collections.List();
_csidlist.Initialize();
_csidlist.Add((Object)(_csidcode));
_rkeys = new anywheresoftware.b4a.objects.collections.List();
_rkeys.Initialize();
_rkeys.Add((Object)("id"));
_rkeys.Add((Object)("Description"));
_rkeys.Add((Object)("Time at Status"));
_tblmain.SetColumns(_rkeys);
{
final int step43 = 1;
final int limit43 = (int) (_cw.getSize()-1);
for (_i = (int) (0); (step43 > 0 && _i <= limit43) || (step43 < 0 && _i >= limit43); _i = ((int)(0 + _i + step43))) {
_tblmain.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_cw.Get(_i))));
if (0==BA.ObjectToNumber(_cw.Get(_i))) { 
_tblmain.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);}
else {
_tblmain.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);};
 }
};
// buttons shown depend on the claim status the form was opened with
switch (BA.switchObjectToInt(_startfilter,"Policy Claim Lodge","Policy Claim Submitted","Policy Claim Verified","Policy Claim Paid","Policy Claim Repudiated","Policy Claim Approved")) {
case 0:
_tbdocs.getContent().setVisible(anywheresoftware.b4a.keywords.Common.True);
_tbnotes.getContent().setVisible(anywheresoftware.b4a.keywords.Common.True);
_tbcommunications.getContent().setVisible(anywheresoftware.b4a.keywords.Common.True);
_tabaudittrail.getContent().setVisible(anywheresoftware.b4a.keywords.Common.True);
_btnsubmitforverification.setVisible(anywheresoftware.b4a.keywords.Common.True);
_btndataverification.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnrevert_to_lodged.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnclaim_repudiated.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnclaim_approved.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnclaimssummary_report.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
case 1:
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tbdocs.getContent().setVisible(anywheresoftware.b4a.keywords.Common.True);
_tbnotes.getContent().setVisible(anywheresoftware.b4a.keywords.Common.True);
_tbcommunications.getContent().setVisible(anywheresoftware.b4a.keywords.Common.True);
_tabaudittrail.getContent().setVisible(anywheresoftware.b4a.keywords.Common.True);
_btnsubmitforverification.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndataverification.setVisible(anywheresoftware.b4a.keywords.Common.True);
_btnrevert_to_lodged.setVisible(anywheresoftware.b4a.keywords.Common.True);
_btnclaim_repudiated.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnclaim_approved.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnclaimssummary_report.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break;
case 2:
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tbdocs.getContent().setVisible(anywheresoftware.b4a.keywords.Common.True);
_tbnotes.getContent().setVisible(anywheresoftware.b4a.keywords.Common.True);
_tbcommunications.getContent().setVisible(anywheresoftware.b4a.keywords.Common.True);
_tabaudittrail.getContent().setVisible(anywheresoftware.b4a.keywords.Common.True);
_btnsubmitforverification.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndataverification.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnrevert_to_lodged.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnclaim_repudiated.setVisible(anywheresoftware.b4a.keywords.Common.True);
_btnclaim_approved.setVisible(anywheresoftware.b4a.keywords.Common.True);
_btnclaimssummary_report.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break;
case 3: case 4: case 5:
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tbdocs.getContent().setVisible(anywheresoftware.b4a.keywords.Common.True);
_tbnotes.getContent().setVisible(anywheresoftware.b4a.keywords.Common.True);
_tbcommunications.getContent().setVisible(anywheresoftware.b4a.keywords.Common.True);
_tabaudittrail.getContent().setVisible(anywheresoftware.b4a.keywords.Common.True);
_btnsubmitforverification.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndataverification.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnrevert_to_lodged.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnclaim_repudiated.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnclaim_approved.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnclaimssummary_report.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break;
}
;
// Timer events go to the "tmr" prefix and fire every 2000 ms (2 seconds) while the timer is
// enabled.
_tmrs.Initialize(ba,"tmr",(long) (2000));
// Runs last, after every control is set up and visible.
_dolang();
return "";
}
public String  _msgbox(String _mle,String _capt) throws Exception{
anywheresoftware.b4j.objects.Form _mainform = null;
frmdialog _dlg = null;
_mainform = new anywheresoftware.b4j.objects.Form();
_dlg = new frmdialog();
// The caption goes to the dialog before the message, the reverse of this method's parameter order.
// The dialog is owned by a new Form rather than _main._mainform.
_dlg._initialize(ba,_mainform,_capt,_mle,"");
_dlg._show();
return "";
}
public void  _obtnsendnow_click() throws Exception{
ResumableSub_obtnSendNow_Click rsub = new ResumableSub_obtnSendNow_Click(this);
// Starts the resumable sub. It runs until its first wait, then the click handler returns while the
// rest continues later.
rsub.resume(ba, null);
}
}
