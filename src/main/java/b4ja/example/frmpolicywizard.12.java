package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * This form shows and prices the policy held in _customerpolicyid and lists that policy's stored
 * documents in _tbldocs.
 */
public class frmpolicywizard extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public anywheresoftware.b4a.keywords.Common __c = null;
    public long _salesrepid = 0L;
    public long _csscustomerid = 0L;
    public String _cspayingmemberidnumber = "";
    public long _paymentmethodid = 0L;
    public String _combinedpolicyissplit = "";
    public anywheresoftware.b4j.objects.JFX _fx = null;
    public long _customerpolicyid = 0L;
    public long _policysalesid = 0L;
    public long _csselectpolicyid = 0L;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _paymentmethod = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _tbldocs = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;

public String _policysysdocumentcreate() throws Exception{
String _thecertificate = _functions._policysysdocumentcreate(BA.NumberToString(_customerpolicyid),BA.NumberToString(_csscustomerid));
// the temporary file name is today's date without separators
String _tempfilename = _functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
String _whichdocument = "PolicyCertificate";
try {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_tempfilename+".htm",_thecertificate);
anywheresoftware.b4a.keywords.Common.LogImpl("3203292685","Wrote file to disk",0);
// This sets the shared DateTime format, so every later DateTime.Date call in the program also uses
// yyyy-MM-dd.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
String _f_date = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
anywheresoftware.b4a.objects.collections.Map _ex = new anywheresoftware.b4a.objects.collections.Map();
_ex.Initialize();
_ex.Put((Object)("mainid"),(Object)(_customerpolicyid));
_ex.Put((Object)("f_Date"),(Object)(_f_date));
_ex.Put((Object)("theTypeOfDocument"),(Object)(_main._lt._dot("System Document")));
_ex.Put((Object)("Description"),(Object)(_whichdocument));
_dbutils._insertsingle("clcustomerpolfiles",_ex,anywheresoftware.b4a.keywords.Common.True);
// The highest id for this policy is taken as the row just inserted. This holds only if nothing
// else inserts a file for the same policy in between.
long _mystart = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clcustomerpolfiles where mainid="+BA.NumberToString(_customerpolicyid))));
_addrowfiles(_f_date,_main._lt._dot("System Document"),_whichdocument,"ApplicationForm"+_cspayingmemberidnumber+".htm",BA.NumberToString(_mystart),"");
anywheresoftware.b4a.keywords.Common.LogImpl("3203292699","Just added record",0);
// the row just added is the last one in the table
Object[] _currentrow = (Object[])(_tbldocs.getItems().Get(_tbldocs.getItems().getSize()-1));
// Item 2 of the row is a Label. Its tag holds the directory and its text holds the file name, and
// the read below uses that pair.
anywheresoftware.b4j.objects.LabelWrapper _l = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_currentrow[(int)(2)])));
String _fullname = anywheresoftware.b4a.keywords.Common.File.getDirApp()+"\\"+_tempfilename+".htm";
if (!_fullname.equals("")) {
_l.setTag((Object)(_functions._cspathincbackslash(_fullname)));
_l.setText(_functions._csreturnfilenamefromfullname(_fullname));
anywheresoftware.b4a.objects.collections.Map _filterss = new anywheresoftware.b4a.objects.collections.Map();
_filterss.Initialize();
// Item 4 of the row is the hidden fifth column, which holds the record id. The byte upload below
// targets the same id.
_filterss.Put((Object)("id"),_currentrow[(int)(4)]);
anywheresoftware.b4a.objects.collections.Map _mfilters = new anywheresoftware.b4a.objects.collections.Map();
_mfilters.Initialize();
_mfilters.Put((Object)("ThefileName"),(Object)("ApplicationForm_ "+_cspayingmemberidnumber+".htm"));
_dbutils._updaterecord2("clcustomerpolfiles",_mfilters,_filterss);
// store the file contents in the database
try {
byte[] _b = new byte[(int) (anywheresoftware.b4a.keywords.Common.File.Size(BA.ObjectToString(_l.getTag()),_l.getText()))];
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = anywheresoftware.b4a.keywords.Common.File.OpenInput(BA.ObjectToString(_l.getTag()),_l.getText());
_in.ReadBytes(_b,(int) (0),(int) (anywheresoftware.b4a.keywords.Common.File.Size(BA.ObjectToString(_l.getTag()),_l.getText())));
_in.Close();
_main._sqdb.ExecNonQuery2("update clcustomerpolfiles set TheFile=? where id="+BA.ObjectToString(_currentrow[(int)(4)]),anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_b)}));
 } 
       catch (Exception e29) {
			ba.setLastException(e29);
b4ja.example.frmerror _ferr = new b4ja.example.frmerror();
_ferr._initialize(ba,_main._mainform,"Error","The file could not be uploaded to the Database. Make sure it is less than 4Megs","");
_ferr._show();
 };
 };
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_tempfilename+".htm"));
 } 
       catch (Exception e56) {
			ba.setLastException(e56);
anywheresoftware.b4a.keywords.Common.LogImpl("3203292734",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// This runs even after a failure and reloads the table from the database, newest first, replacing
// the row appended above.
_poplinesdocs();
return "";
}
public String  _policytype_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper nw) throws Exception{
try {
anywheresoftware.b4j.agraham.reflection.Reflection _jo = new anywheresoftware.b4j.agraham.reflection.Reflection();
_jo.Target = nw.getObject();
String _keycode = BA.ObjectToString(_jo.RunMethod("getCode"));
// Only the release of the back-quote key starts the change; every other key event returns at once.
switch (BA.switchObjectToInt(BA.ObjectToString(_jo.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
anywheresoftware.b4a.objects.collections.List _memberparameters = new anywheresoftware.b4a.objects.collections.List();
_memberparameters.Initialize();
_memberparameters.Add((Object)(_policysalesid));
// the policy may only change while no dependants are attached
boolean _hasdependants = _main._sqdb.ExecQuery2("select * from tblpolicymembers where MasterPolicyID = ? and Stage NOT IN (1, 140) and Length(fullnames) > 1",_memberparameters).NextRow();
if (!_hasdependants) { 
anywheresoftware.b4a.objects.collections.List _salesrepcategories = new anywheresoftware.b4a.objects.collections.List();
_salesrepcategories.Initialize();
// "Combined Policy" is always offered first, ahead of the categories assigned to this sales rep.
_salesrepcategories.Add((Object)("Combined Policy"));
anywheresoftware.b4a.objects.collections.List _myparameters = new anywheresoftware.b4a.objects.collections.List();
_myparameters.Initialize();
_myparameters.Add((Object)(_salesrepid));
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs2 = _main._sqdb.ExecQuery2("SELECT cltypesofpolicies.Code FROM clsalesrepspolicycategories INNER JOIN cltypesofpolicies ON clsalesrepspolicycategories.policycategoryid = cltypesofpolicies.id WHERE clsalesrepspolicycategories.salesrepid = ?",_myparameters);
while (_rs2.NextRow()) {
_salesrepcategories.Add((Object)(_rs2.GetString("Code")));
 }
;
String _policytitle = "";
while ((_policytitle).equals("")) {
// The returned value must be a numeric profile id. An empty or non-numeric value makes the parse
// throw, which ends in the "Failed to change the policy" message.
_policytitle = _selectapaymentprofile(BA.NumberToString(_salesrepid));
_paymentmethodid = (long)(Double.parseDouble(_policytitle));
anywheresoftware.b4a.objects.collections.List _profileparameters = new anywheresoftware.b4a.objects.collections.List();
_profileparameters.Initialize();
_profileparameters.Add((Object)(_policytitle));
_paymentmethod.setText(_main._sqdb.ExecQuerySingleResult2("select Code from clfuneralpolicyadminprofiles where id=?",_profileparameters));
 }
;
b4ja.example.frmquicklookup _fquicklookup = new b4ja.example.frmquicklookup();
_fquicklookup._initialize(ba,_main._mainform,"What type of Policy do you want to create?",_salesrepcategories);
String _chosentitle = _fquicklookup._show();
// An empty choice leaves the policy unchanged.
if ((_functions._checkempty(_chosentitle,"")).equals("")) { 
return "";};
long _policytypeid = _choosepolicytype(_chosentitle);
// The chosen type id also serves as the group product id in the combined branch below.
_csselectpolicyid = _policytypeid;
if ((_chosentitle).equals("Combined Policy")) { 
// stages of the combined policy
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rsmain = _main._sqdb.ExecQuery("SELECT * FROM clpolicytypesgroupproductsstages WHERE mainid = "+BA.NumberToString(_policytypeid));
// With no stage rows nothing is updated and the method returns. The first stage is chosen before
// the split flag is read.
if (_rsmain.NextRow()) {
long _firstproductid = _choosepolicytypeforcombos(_rsmain.GetString("id"));
try {
// A failed query defaults the split flag to "No".
_combinedpolicyissplit = _functions._checknull(_main._sqdb.ExecQuerySingleResult("SELECT SplitPolicy FROM clpolicytypesgroupproducts WHERE id = "+BA.NumberToString(_csselectpolicyid)),"No");
 } 
       catch (Exception e45) {
			ba.setLastException(e45);
_combinedpolicyissplit = "No";
 };
try {
// A product id of 0 or less means no product was picked for that stage, so the sale is left
// unchanged.
if (_firstproductid>0L) { 
_updatethesale(BA.NumberToString(_csselectpolicyid),_rsmain.GetString("id"),BA.NumberToString(_firstproductid));
 };
 } 
       catch (Exception e51) {
			ba.setLastException(e51);
anywheresoftware.b4a.keywords.Common.LogImpl("3205652044",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
long _tempcustomerpolicyid = _customerpolicyid;
while (_rsmain.NextRow()) {
long _productid = _choosepolicytypeforcombos(_rsmain.GetString("id"));
try {
if (_productid>0L) { 
_updatethesale(BA.NumberToString(_csselectpolicyid),_rsmain.GetString("id"),BA.NumberToString(_productid));
 };
 } 
       catch (Exception e67) {
			ba.setLastException(e67);
anywheresoftware.b4a.keywords.Common.LogImpl("3205652057",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }
;
// Whatever the stage calls leave in _customerpolicyid, the fee spread below and later screens use
// the value held before the stages were processed.
_customerpolicyid = _tempcustomerpolicyid;
double _newadminfeemain;
// The admin fee is spread only when it is charged per policy. Otherwise, or when the stored fee
// does not parse, every line gets 0.
if ((_main._sqdb.ExecQuerySingleResult("SELECT tblversion.AdminFeePerPayerorPolicy FROM tblversion")).equals("Policy")) { 
try {
_newadminfeemain = (double)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT tblversion.AdminFee FROM tblversion")));
 } 
       catch (Exception e87) {
			ba.setLastException(e87);
_newadminfeemain = 0;
 };
 } else {
_newadminfeemain = 0;
 };
anywheresoftware.b4a.objects.collections.List _livesparameters = new anywheresoftware.b4a.objects.collections.List();
_livesparameters.Initialize();
_livesparameters.Add((Object)(_customerpolicyid));
// TotalCost sums PreUnderwriter over every Main line with the same customer, group product and
// application batch. The shares of those lines therefore add up to 1.
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rslives = _main._sqdb.ExecQuery2("SELECT DISTINCT tblpolicysub.id, clpolicytypes.PreUnderwriter, clpolicytypesgroupproducts.PremiumParlor, (SELECT SUM(clpolicytypes.PreUnderwriter) AS expr1 FROM clcustomerpolicies clCus INNER JOIN tblpoliciessales ON clCus.policyID = tblpoliciessales.id INNER JOIN tblpolicysub ON tblpoliciessales.id = tblpolicysub.MasterPolicyID INNER JOIN clpolicytypes ON tblpolicysub.policyID = clpolicytypes.id WHERE tblpolicysub.MainProduct LIKE 'Main'AND clCus.groupProductID = clcustomerpolicies.groupProductID AND clCus.customerID = clcustomerpolicies.customerID AND clCus.PolicyApplicationBatchId = clcustomerpolicies.PolicyApplicationBatchId) AS TotalCost, tblpolicysub.MasterPolicyID, clcustomerpolicies.PolicyApplicationBatchId FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.PolicyApplicationBatchId = clcustomerpolicies_1.PolicyApplicationBatchId AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID INNER JOIN tblpolicysub ON clcustomerpolicies_1.policyID = tblpolicysub.MasterPolicyID INNER JOIN clpolicytypes ON tblpolicysub.policyID = clpolicytypes.id INNER JOIN clpolicytypesgroupproducts ON clcustomerpolicies_1.groupProductID = clpolicytypesgroupproducts.id WHERE clcustomerpolicies.groupProductID > 0 AND tblpolicysub.LinktoMember = 1 AND tblpolicysub.MainProduct LIKE 'Main'AND clcustomerpolicies.id = ? ORDER BY tblpolicysub.id",_livesparameters);
// spread the parlour premium and the admin fee over the main products by their underwriter share
while (_rslives.NextRow()) {
try {
double _totalcost = (double)(Double.parseDouble(_rslives.GetString("TotalCost")));
// Each main line gets its share of the group's underwriter total. For example, PreUnderwriter 30
// over TotalCost 120 gives 0.25, so a PremiumParlor of 200 writes PreParlour 50 and an admin fee
// of 40 writes AdminFee 10. A TotalCost of 0 gives Infinity or NaN in double arithmetic instead of
// an exception.
double _preunderwriterjavadontchange = (double)(Double.parseDouble(_rslives.GetString("PreUnderwriter")))/_totalcost;
double _prepremium = (double)(Double.parseDouble(_rslives.GetString("PremiumParlor")))*_preunderwriterjavadontchange;
double _whatisavailpol;
if (_newadminfeemain>0) { 
_whatisavailpol = _newadminfeemain*_preunderwriterjavadontchange;
 } else {
_whatisavailpol = 0;
 };
// The list is reused for the update, so its three values must stay in the order of the
// placeholders: PreParlour, AdminFee, id.
_livesparameters.Clear();
_livesparameters.Add((Object)(_prepremium));
_livesparameters.Add((Object)(_whatisavailpol));
_livesparameters.Add((Object)(_rslives.GetString("id")));
// A failure on one line is logged, and the remaining lines are still updated.
_main._sqdb.ExecNonQuery2("UPDATE tblpolicysub SET PreParlour = ?, AdminFee = ? WHERE id = ?",_livesparameters);
 } 
       catch (Exception e106) {
			ba.setLastException(e106);
anywheresoftware.b4a.keywords.Common.LogImpl("3205652106",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
 };
return "";
 };
// A single policy type updates the sale with no group product and no stage.
_updatethesale(BA.NumberToString(0),BA.NumberToString(0),BA.NumberToString(_policytypeid));
return "";
 };
_msgbox("Can only change the policy if there are no dependants attached to this policy","Warning");
return "";
 }
default: {
return "";
 }
}
 }
default: {
return "";
 }
}
 } 
       catch (Exception e166) {
			ba.setLastException(e166);
anywheresoftware.b4a.keywords.Common.LogImpl("3205652120",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_msgbox("Failed to change the policy","Information");
return "";
 }
}
public String  _poplinesdocs() throws Exception{
anywheresoftware.b4a.objects.collections.List _tempcols = null;
anywheresoftware.b4a.objects.collections.List _prodparameters = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _columnnames = null;
int _i = 0;
// column widths; a width of 0 hides the column
_tempcols = new anywheresoftware.b4a.objects.collections.List();
_tempcols.Initialize();
_tempcols.Add((Object)(60));
_tempcols.Add((Object)(170));
_tempcols.Add((Object)(170));
_tempcols.Add((Object)(91));
// The fifth column has a blank header and a width of 0. It stays hidden but carries the record id
// that other methods read from item 4.
_tempcols.Add((Object)(0));
_prodparameters = new anywheresoftware.b4a.objects.collections.List();
_prodparameters.Initialize();
_prodparameters.Add((Object)(_customerpolicyid));
try {
_tbldocs.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("select id, f_Date,Description,ThefileName,Comment2,theTypeOfDocument from clcustomerpolfiles where mainid=? order by f_date desc",_prodparameters);
_columnnames = new anywheresoftware.b4a.objects.collections.List();
_columnnames.Initialize();
_columnnames.Add(_main._lt._dot("Type"));
_columnnames.Add(_main._lt._dot("Description"));
_columnnames.Add(_main._lt._dot("File Name"));
_columnnames.Add(_main._lt._dot("View File"));
_columnnames.Add((Object)(""));
_tbldocs.SetColumns(_columnnames);
{
final int step21 = 1;
final int limit21 = (int) (_tempcols.getSize()-1);
// The loop walks the width list, so that list must have one entry per column name set above.
for (_i = 0 ; (step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21); _i = ((int)(0 + _i + (long)(step21)))  ) {
_tbldocs.SetColumnWidth(_i,BA.ObjectToNumber(_tempcols.Get(_i)));
_tbldocs.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
if (0==BA.ObjectToNumber(_tempcols.Get(_i))) { 
_tbldocs.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tbldocs.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
while (_rs.NextRow()) {
_addrowfiles(_rs.GetString("f_Date"),_rs.GetString("theTypeOfDocument"),_rs.GetString("Description"),_rs.GetString("ThefileName"),_rs.GetString("id"),_rs.GetString("Comment2"));
 }
;
_rs.Close();
 } 
       catch (Exception e32) {
			ba.setLastException(e32);
anywheresoftware.b4a.keywords.Common.LogImpl("3203227180",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_tbldocs.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
