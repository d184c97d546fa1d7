package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class frmpolicyclaims extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public long _csidcode = 0L;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlt = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _dateofdeath = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
/**
 * Always returns an empty string. Its only effect is the date picker on BACK_QUOTE.
 */
public String  _dateofdeath_event (anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _jo = null;
String _s = "";
String _keycode = "";
String _charcode = "";
String _keytext = "";
String _eventtype = "";
try {
_jo = new anywheresoftware.b4j.agraham.reflection.Reflection();
_jo.Target = _ev.getObject();
_s = "";
_keycode = "";
_charcode = "";
_keytext = "";
_eventtype = "";
_s = BA.ObjectToString(_jo.RunMethod("getCharacter"));
// getCode returns a KeyCode enum, and its string form is the constant name, such as BACK_QUOTE,
// which the switch compares against.
_keycode = BA.ObjectToString(_jo.RunMethod("getCode"));
_keytext = BA.ObjectToString(_jo.RunMethod("getText"));
_eventtype = BA.ObjectToString(_jo.RunMethod("getEventType"));
// Both key-press and key-release events come here. Only a released BACK_QUOTE does anything, and
// the KEY_PRESSED branch has no cases.
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode)) {
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
 // The back-quote key opens the date picker and keeps only the date part
_functions._selectdate(_dateofdeath);
_dateofdeath.setText(_functions._onlydate(_dateofdeath.getText()));
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			// Errors from reflection or the date picker are logged and swallowed, so the key event
			// handling carries on.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3187301913",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Builds the HTML summary for claim _csidcode from the template and writes it to Report_Folder. It
 * records the file in tblpolicyclaimsdocuments, opens it, then refreshes the document list.
 */
public String  _displaysummaryreport() throws Exception{
String _da = "";
String _adate = "";
String _fname = "";
String _content = "";
anywheresoftware.b4a.objects.collections.Map _mapvalues = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _y = null;
byte[] _buff = null;
anywheresoftware.b4a.objects.collections.List _sqlparams = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
long _thechargivenid = 0L;
long _docid = 0L;
anywheresoftware.b4a.objects.collections.List _params = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs2 = null;
_content = "";
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs2 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
_params.Add((Object)(_csidcode));
_sqlparams = new anywheresoftware.b4a.objects.collections.List();
_sqlparams.Initialize();
_sqlparams.Add((Object)(0));
_sqlparams.Add((Object)(250));
// Initialize empties the list again, so it holds exactly one value, the claim id, matching the
// single ? in the claim query below.
_params.Initialize();
_params.Add((Object)(_csidcode));
// This needs a claim row with a numeric MemberID. Otherwise parseDouble throws and, with no try
// around it, the exception leaves the method before any report is written.
_thechargivenid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select MemberID from tblpolicyclaims where id="+BA.NumberToString(_csidcode))));
// The member's MasterPolicyID is kept in _docid and matched against cp.id in the beneficiary
// query.
_docid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select MasterPolicyID from tblpolicymembers where id="+BA.NumberToString(_thechargivenid))));
_rs2 = _main._sqdb.ExecQuery2("select cp.*, pc.*, c.* from tblpolicyclaims pc, clcustomerpolicies cp, clcustomers c where pc.policyID = cp.policyid and c.id = cp.customerID and pc.id = ?",_params);
_rs = _main._sqdb.ExecQuery("select Concat (pm.Title, ' ', pm.FullNames, ' ', pm.Surname, ' STILL NEED THE MEMBER TYPE') As BeneficiaryDetails from clcustomerpolicies cp inner join tblpolicymembers pm on cp.policyID = pm.MasterPolicyID where cp.id = "+BA.NumberToString(_docid));
_content = _getsummaryreport();
 // Fill the report template placeholders from the claim record
while (_rs2.NextRow()) {
try {
_content = _content.replace("zzzPolicyNumberzzz",_functions._checknull(_rs2.GetString("PolicyNumber"),""));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3190316573","clcustomerPolicyNumber did not replace",0);
 };
try {
_content = _content.replace("zzzFullnamezzz",_functions._checknull(_rs2.GetString("Fullnames"),""));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3190316579","PolicyClaims_FullNames did not replace",0);
 };
try {
_content = _content.replace("zzzIDNumberzzz",_functions._checknull(_rs2.GetString("IDNumber"),""));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3190316585","IDNumber did not replace",0);
 };
try {
_content = _content.replace("zzzTypeOfPolicyzzz",_functions._checknull(_rs2.GetString("TypeOfPolicy"),""));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3190316591","clcustomergroupProductDescription did not replace",0);
 };
try {
_content = _content.replace("zzzmaincoverzzz",_functions._checknull(_rs2.GetString("ClaimamountMainMember"),""));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3190316597","maincover did not replace",0);
 };
try {
_content = _content.replace("zzzClaimTobepaidzzz",_functions._checknull(_rs2.GetString("ClaimTobepaid"),""));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3190316603","amountpaid did not replace",0);
 };
try {
_content = _content.replace("zzzFullamountowingzzz",_functions._checknull(_rs2.GetString("Fullamountowing"),""));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3190316610","Fullamountowing did not replace",0);
 };
try {
_content = _content.replace("zzzInceptionDatezzz",_functions._checknull(_rs2.GetString("InceptionDate"),""));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3190316616","InceptionDate did not replace",0);
 };
try {
_content = _content.replace("zzzDatethefirstpaymentwasmadezzz",_functions._checknull(_rs2.GetString("Datethefirstpaymentwasmade"),""));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3190316623","Datethefirstpaymentwasmade did not replace",0);
 };
try {
_content = _content.replace("zzzRelationToMainMemberzzz",_functions._checknull(_rs2.GetString("RelationToMainMember"),""));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3190316629","RelationToMainMember did not replace",0);
 };
try {
_content = _content.replace("zzzDateOfDeathzzz",_functions._checknull(_rs2.GetString("DateOfDeath"),""));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3190316635","DateOfDeath did not replace",0);
 };
 }
;
// With several members on the policy, only the first row's text replaces zzzBeneficiaryzzz,
// because the marker is gone after that.
while (_rs.NextRow()) {
try {
_content = _content.replace("zzzBeneficiaryzzz",_functions._checknull(_rs.GetString("BeneficiaryDetails"),""));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3190316643","Beneficiary did not replace",0);
 };
 }
;
try {
_da = "";
_fname = "Claims_Report";
anywheresoftware.b4a.keywords.Common.LogImpl("3190316650","Passed fName",0);
 // Strip separators from the database timestamp to get a file-name-safe suffix
_adate = _main._sqdb.ExecQuerySingleResult("select now()").replace("/", "").replace("\\", "").replace("|", "").replace("-", "").replace(".", "").replace(" ", "").replace(":", "");
anywheresoftware.b4a.keywords.Common.LogImpl("3190316659",_adate,0);
anywheresoftware.b4a.keywords.Common.LogImpl("3190316660","Passed Replaces",0);
_fname = _fname+"_"+_adate+".html";
anywheresoftware.b4a.keywords.Common.LogImpl("3190316663","Passed new Fname",0);
// Report_Folder under the app directory is created on first use.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"Report_Folder")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"Report_Folder");
 };
anywheresoftware.b4a.keywords.Common.LogImpl("3190316667","Passed file check",0);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirApp()+"/Report_Folder",_fname,_content);
anywheresoftware.b4a.keywords.Common.LogImpl("3190316669","Passed show external and write",0);
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3190316672",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// This part runs even if the file write above failed, so a document row can be inserted for a file
// that does not exist. The read below then fails and is only logged.
_docid = 0L;
_adate = "";
// DateTime.DateFormat is process-wide, so this also changes how dates are formatted everywhere
// else in the app after this call.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_adate = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_mapvalues = new anywheresoftware.b4a.objects.collections.Map();
_mapvalues.Initialize();
_mapvalues.Put((Object)("mainid"),(Object)(_csidcode));
_mapvalues.Put((Object)("f_Date"),(Object)(_adate));
_mapvalues.Put((Object)("theTypeOfDocument"),(Object)("Policy Claim Summary Report"));
_mapvalues.Put((Object)("ThefileName"),(Object)(_fname));
_dbutils._insertsingle("tblpolicyclaimsdocuments",_mapvalues,anywheresoftware.b4a.keywords.Common.True);
// The highest id for this claim is taken as the row just inserted. This holds only while no other
// insert for the same claim happens in between.
_docid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from tblpolicyclaimsdocuments where mainid="+BA.NumberToString(_csidcode))));
 // Store the written report in the new document row and open it
try {
// The whole report is read into one buffer sized from the file, and the size is cast to int.
_buff = new byte[(int) (anywheresoftware.b4a.keywords.Common.File.Size(anywheresoftware.b4a.keywords.Common.File.getDirApp()+"/Report_Folder",_fname))];
_y = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_y.setObject(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirApp()+"/Report_Folder",_fname).getObject());
_y.ReadBytes(_buff,(int) (0),(int) (anywheresoftware.b4a.keywords.Common.File.Size(anywheresoftware.b4a.keywords.Common.File.getDirApp()+"/Report_Folder",_fname)));
_y.Close();
// The file bytes go in as a bound parameter, while the row id is concatenated into the SQL.
_main._sqdb.ExecNonQuery2("update tblpolicyclaimsdocuments set TheFile=? where id="+BA.NumberToString(_docid),anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_buff)}));
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp()+"/Report_Folder",_fname));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3190316702",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// The document list is refreshed even when writing, storing or opening the report failed.
_poplinesdocs();
return "";
}
public String  _dolang() throws Exception{
// Translation starts from the root pane _pnlt.
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlt.getObject()))));
return "";
}
/**
 * Translates the text of every Button and Label under the pane through _main._lt, and calls itself
 * again for each nested Pane.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _p) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lb = null;
anywheresoftware.b4j.objects.ButtonWrapper _but = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _n = null;
anywheresoftware.b4a.BA.IterableList _views;
int _index;
int _count;
_lb = new anywheresoftware.b4j.objects.LabelWrapper();
_but = new anywheresoftware.b4j.objects.ButtonWrapper();
_n = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_views = _p.GetAllViewsRecursive();
_index = 0;
_count = _views.getSize();
for (; _index < _count;_index++){
_n.setObject((javafx.scene.Node)(_views.Get(_index)));
if (_n.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_n.getObject()))));
 };
if (_n.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_but.setObject((javafx.scene.control.Button)(_n.getObject()));
_but.setText(_main._lt._dot(_but.getText()));
 };
if (_n.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_lb.setObject((javafx.scene.control.Label)(_n.getObject()));
 // Labels tagged "s" are left untranslated
if ((_lb.getTag()).equals("s") == false) { 
_lb.setText(_main._lt._dot(_lb.getText()));
 };
 };
 }
;
return "";
}
/**
 * Translates each tab's title and then the Panes, Buttons and Labels in its content. Each tab's
 * title and content have their own try, so one failing tab does not stop the rest.
 */
public String  _dosublangtab(anywheresoftware.b4j.objects.TabPaneWrapper _tb) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lb = null;
anywheresoftware.b4j.objects.ButtonWrapper _but = null;
anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _tab = null;
Object _o = null;
anywheresoftware.b4a.BA.IterableList _tabs;
int _tabindex;
int _tabcount;
anywheresoftware.b4a.BA.IterableList _contents;
int _contentindex;
int _contentcount;
_lb = new anywheresoftware.b4j.objects.LabelWrapper();
_but = new anywheresoftware.b4j.objects.ButtonWrapper();
_tab = new anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper();
_tabs = _tb.getTabs();
_tabindex = 0;
_tabcount = _tabs.getSize();
for (; _tabindex < _tabcount;_tabindex++){
_o = _tabs.Get(_tabindex);
_tab.setObject((javafx.scene.control.Tab)(_o));
try {
_tab.setText(_main._lt._dot(_tab.getText()));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3187432970",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
_contents = _tab.getContent();
_contentindex = 0;
_contentcount = _contents.getSize();
for (; _contentindex < _contentcount;_contentindex++){
_o = _contents.Get(_contentindex);
if (_o instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_o))));
 };
if (_o instanceof javafx.scene.control.Button) { 
_but.setObject((javafx.scene.control.Button)(_o));
_but.setText(_main._lt._dot(_but.getText()));
 };
if (_o instanceof javafx.scene.control.Label) { 
_lb.setObject((javafx.scene.control.Label)(_o));
if ((_lb.getTag()).equals("s") == false) { 
_lb.setText(_main._lt._dot(_lb.getText()));
 };
 };
 }
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3187432989",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }
;
return "";
}
}
