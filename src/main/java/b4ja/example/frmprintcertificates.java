/*
 * Shows a modal window that writes policy certificates as PDF files into a folder the user picks,
 * choosing active policies by customer category, by an inception-date range or by a policy-number
 * range. _initialize builds the form, loads its layout, translates every caption and fills the
 * three combo boxes, so it must run before _show, which blocks until the window closes. Each print
 * button first makes sure an output folder is set in _location, then queries matching policy ids
 * through main's shared database connection and passes each id to _policyactionsprintcertificate,
 * which picks a report and prints it. A second routine builds an RTF certificate instead, by
 * replacing <<<Name>>> placeholders in a stored template.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.DirectoryChooserWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import b4j.example.dateutils;
import b4j.example.httputils2service;
import b4j.example.jstringfunctions;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;

public class frmprintcertificates extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static map from sub names to methods, shared by every instance: the first instance loads it
     * by reflection and later ones reuse it.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates the BA context only once per instance, but runs _class_globals on every call, either
     * by reflection in shell mode or through raiseEvent2, so all control wrappers are replaced
     * with fresh empty ones.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmprintcertificates", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4ja.example.frmprintcertificates.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    /**
     * Control fields start as null, get empty wrappers in _class_globals, and are bound to the
     * layout's views when _initialize loads the layout.
     */
    public Common __c = null;
public JFX _fx = null;
public Form _frm = null;
public ButtonWrapper _btnclose = null;
public ButtonWrapper _btnenddate = null;
public ButtonWrapper _btnlocation = null;
public ButtonWrapper _btnprintdate = null;
public ButtonWrapper _btnprintnumber = null;
public ButtonWrapper _btnstartdate = null;
public TextInputControlWrapper.TextFieldWrapper _enddate = null;
public ComboBoxWrapper _endnumber = null;
public LabelWrapper _label1 = null;
public LabelWrapper _label10 = null;
public LabelWrapper _label5 = null;
public LabelWrapper _label7 = null;
public LabelWrapper _label8 = null;
/**
 * Holds the output folder path; the print handlers treat any text shorter than six characters as
 * no folder chosen yet.
 */
public TextInputControlWrapper.TextAreaWrapper _location = null;
public PaneWrapper.ConcretePaneWrapper _mbase = null;
public TextInputControlWrapper.TextFieldWrapper _startdate = null;
public ComboBoxWrapper _startnumber = null;
public ComboBoxWrapper _cmbcustomercat = null;
public ButtonWrapper _btnprintcategory = null;
public dateutils _dateutils = null;
public httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
public String  _btnclose_action() throws Exception{
_frm.Close();
return "";
}
/**
 * Delegates to the shared date picker, which writes the chosen date into the end-date text field.
 */
public String  _btnenddate_action() throws Exception{
_functions._selectdate(_enddate);
return "";
}
/**
 * Lets the user pick the output folder; an empty result from the chooser leaves the current
 * location text unchanged.
 */
public String  _btnlocation_action() throws Exception{
DirectoryChooserWrapper _chooser1 = null;
String _selected = "";
_chooser1 = new DirectoryChooserWrapper();
_chooser1.Initialize();
_chooser1.setTitle("Please select the folder where you want to store the Batch");
_selected = _chooser1.Show(_main._mainform);
if ((_selected).equals("") == false) { 
_location.setText(_selected);
 };
return "";
}
/**
 * Prints certificates for every active policy whose customer belongs to the category picked in the
 * category combo.
 */
public String  _btnprintcategory_action() throws Exception{
List _whereargs = null;
SQL.ResultSetWrapper _rs = null;
frmdialog _dlgclass = null;
_whereargs = new List();
_rs = new SQL.ResultSetWrapper();
// Ask for an output folder when none has been chosen yet
try {
// A location of fewer than six characters opens the folder chooser, for example a four-character
// path; if reading the length throws, the chooser is opened anyway.
if (_location.getText().length()<6) { 
_btnlocation_action();};
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
_btnlocation_action();
 };
// Nothing is printed while no folder has been chosen
if ((_location.getText()).equals("")) { 
return "";};
// The category code is bound as the only query parameter, so its text never becomes part of the
// SQL.
_whereargs.Initialize();
_whereargs.Add(_cmbcustomercat.getValue());
// Joins policies to customers and customers to categories through MasterGroup; rows come back in
// policy-number order, so certificates are produced in that order.
_rs = _main._sqdb.ExecQuery2("SELECT\n  clcustomerpolicies.id,\n  clcustomerpolicies.PolicyNumber\nFROM clcustomerpolicies\n  INNER JOIN clcustomers\n    ON clcustomerpolicies.customerID = clcustomers.id\n  INNER JOIN clcustomercategory\n    ON clcustomers.MasterGroup = clcustomercategory.id\nWHERE clcustomerpolicies.PolicyActive = 'Yes'\nAND clcustomercategory.Code = ?\nORDER BY clcustomerpolicies.PolicyNumber",_whereargs);
while (_rs.NextRow()) {
// The id is read as text and parsed through a double before being truncated to long, so "42"
// becomes 42; text that does not parse throws out of this handler before the dialog is shown.
_policyactionsprintcertificate((long) (Double.parseDouble(_rs.GetString("id"))));
 }
;
_rs.Close();
// The completion dialog appears even when no row matched and nothing was printed.
_dlgclass = new frmdialog();
_dlgclass._initialize(ba,_main._mainform,"Done","Done, Files are stored in selected folder","");
_dlgclass._show();
return "";
}
/**
 * Prints certificates for active policies whose inception date falls within the two date fields.
 */
public String  _btnprintdate_action() throws Exception{
List _whereargs = null;
SQL.ResultSetWrapper _rs = null;
frmdialog _dlgclass = null;
_whereargs = new List();
_rs = new SQL.ResultSetWrapper();
try {
if (_location.getText().length()<6) { 
_btnlocation_action();};
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
_btnlocation_action();
 };
// Nothing is printed while no folder has been chosen
if ((_location.getText()).equals("")) { 
return "";};
_whereargs.Initialize();
// Both fields pass through _onlydate before binding; the query uses >= for the start and < for the
// end, so a policy whose inception date equals the end date is left out.
_whereargs.Add((Object)(_functions._onlydate(_startdate.getText())));
_whereargs.Add((Object)(_functions._onlydate(_enddate.getText())));
_rs = _main._sqdb.ExecQuery2("SELECT clcustomerpolicies.id, clcustomerpolicies.PolicyNumber FROM clcustomerpolicies WHERE InceptionDate>=? AND InceptionDate<?  AND PolicyActive='Yes' ORDER BY clcustomerpolicies.PolicyNumber",_whereargs);
while (_rs.NextRow()) {
_policyactionsprintcertificate((long) (Double.parseDouble(_rs.GetString("id"))));
 }
;
_rs.Close();
_dlgclass = new frmdialog();
_dlgclass._initialize(ba,_main._mainform,"Done","Done, Files are stored in selected folder","");
_dlgclass._show();
return "";
}
/**
 * Prints certificates for active policies whose numeric policy-number part lies between the
 * numbers picked in the start and end combos.
 */
public String  _btnprintnumber_action() throws Exception{
long _lensubstring = 0L;
List _whereargs = null;
long _sclengt = 0L;
long _eclengt = 0L;
SQL.ResultSetWrapper _rs = null;
jstringfunctions _jsf = null;
frmdialog _dlgclass = null;
_lensubstring = 0L;
_whereargs = new List();
_sclengt = 0L;
_eclengt = 0L;
_rs = new SQL.ResultSetWrapper();
try {
if (_location.getText().length()<6) { 
_btnlocation_action();};
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
_btnlocation_action();
 };
// Nothing is printed while no folder has been chosen
if ((_location.getText()).equals("")) { 
return "";};
_whereargs.Initialize();
// The numeric part of a policy number starts after the configured prefix
try {
// The prefix length sets where the digits begin; if the lookup fails the length stays 0 and the
// digits are taken from the first character.
_lensubstring = _main._sqdb.ExecQuerySingleResult("select PolicyPrefix from tblversion").length();
 } 
       catch (Exception e18) {
			ba.setLastException(e18);	};
_jsf = new jstringfunctions();
_jsf._initialize(ba);
// Parameters are added in the order of the four placeholders: start position, width 6, lower
// bound, upper bound; a three-character prefix gives start position 4.
_whereargs.Add((Object)(_lensubstring+1));
_whereargs.Add((Object)(6));
try {
// The same start position and six-character width are cut from the chosen combo value, so the
// bounds are compared on the same digits the SQL MID extracts; if parsing fails the bound stays 0.
_sclengt = (long)(Double.parseDouble(_jsf._mid(BA.ObjectToString(_startnumber.getValue()),(int) (_lensubstring+1),6)));
 } 
       catch (Exception e24) {
			ba.setLastException(e24);	};
_whereargs.Add((Object)(_sclengt));
try {
// With an end bound left at 0, BETWEEN matches no policy whose numeric part is above 0.
_eclengt = (long)(Double.parseDouble(_jsf._mid(BA.ObjectToString(_endnumber.getValue()),(int) (_lensubstring+1),6)));
 } 
       catch (Exception e30) {
			ba.setLastException(e30);	};
_whereargs.Add((Object)(_eclengt));
// MID and CAST ... AS SIGNED are MySQL functions, so this query depends on a database that
// provides them.
_rs = _main._sqdb.ExecQuery2("SELECT clcustomerpolicies.id, clcustomerpolicies.PolicyNumber FROM clcustomerpolicies WHERE CAST(MID(clcustomerpolicies.PolicyNumber, ?, ?) AS SIGNED) BETWEEN ? AND ?   AND PolicyActive='Yes' ORDER BY clcustomerpolicies.PolicyNumber",_whereargs);
while (_rs.NextRow()) {
_policyactionsprintcertificate((long) (Double.parseDouble(_rs.GetString("id"))));
 }
;
_rs.Close();
_dlgclass = new frmdialog();
_dlgclass._initialize(ba,_main._mainform,"Done","Done, Files are stored in selected folder","");
_dlgclass._show();
return "";
}
public String  _btnstartdate_action() throws Exception{
_functions._selectdate(_startdate);
return "";
}
/**
 * Creates an empty wrapper for every control; runs from innerInitialize before the layout binds
 * real views to these fields.
 */
public String  _class_globals() throws Exception{
_fx = new JFX();
_frm = new Form();
_btnclose = new ButtonWrapper();
_btnenddate = new ButtonWrapper();
_btnlocation = new ButtonWrapper();
_btnprintdate = new ButtonWrapper();
_btnprintnumber = new ButtonWrapper();
_btnstartdate = new ButtonWrapper();
_enddate = new TextInputControlWrapper.TextFieldWrapper();
_endnumber = new ComboBoxWrapper();
_label1 = new LabelWrapper();
_label10 = new LabelWrapper();
_label5 = new LabelWrapper();
_label7 = new LabelWrapper();
_label8 = new LabelWrapper();
_location = new TextInputControlWrapper.TextAreaWrapper();
_mbase = new PaneWrapper.ConcretePaneWrapper();
_startdate = new TextInputControlWrapper.TextFieldWrapper();
_startnumber = new ComboBoxWrapper();
_cmbcustomercat = new ComboBoxWrapper();
_btnprintcategory = new ButtonWrapper();
return "";
}
/**
 * Walks all nodes under the root pane recursively and replaces each button's and label's text with
 * its translation from _main._lt._dot. The current caption is the lookup key, so this should run
 * once per layout load. A second pass would look up text that has already been translated.
 */
public String  _dolang() throws Exception{
int index13;
int groupLen13;
LabelWrapper _mylabel = null;
ButtonWrapper _mybutton = null;
NodeWrapper.ConcreteNodeWrapper _nd = null;
_mylabel = new LabelWrapper();
_mybutton = new ButtonWrapper();
_nd = new NodeWrapper.ConcreteNodeWrapper();
// Translate the text of every button and label on the form
{
final BA.IterableList group13 = _frm.getRootPane().GetAllViewsRecursive();
index13 = 0;
groupLen13 = group13.getSize();
for (;index13 < groupLen13 ; index13++) {
_nd.setObject((Node)(group13.Get(index13)));
// The Button and Label checks are independent, so a node matching both types would be translated
// twice.
if (_nd.getObjectOrNull() instanceof Button) {
_mybutton.setObject((Button)(_nd.getObject()));
_mybutton.setText(_main._lt._dot(_mybutton.getText()));
 };
if (_nd.getObjectOrNull() instanceof Label) {
_mylabel.setObject((Label)(_nd.getObject()));
_mylabel.setText(_main._lt._dot(_mylabel.getText()));
 };
 }
};
return "";
}
/**
 * Order matters: innerInitialize creates ba and the wrappers, the form is sized 500 by 800, fixed
 * in size and owned by the parent, and the layout must load before _dolang and _popcombos touch
 * its views.
 */
public String  _initialize(BA _ba,Form _parenthandle) throws Exception{
innerInitialize(_ba);
_frm.Initialize(ba,"frm",500,800);
_frm.setResizable(__c.False);
_frm.setTitle("Print Certificates");
_frm.SetOwner(_parenthandle);
_frm.getRootPane().LoadLayout(ba,"frmPrintCertificates");
_dolang();
_popcombos();
return "";
}
/**
 * Chooses the certificate report for one policy and prints it, without displaying it, as a PDF in
 * the selected folder.
 */
public String  _policyactionsprintcertificate(long _policyid) throws Exception{
Map _parameters = null;
String _reportname = "";
_functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
_parameters = new Map();
// Default report name, used when the configured one cannot be read.
_reportname = "rptPolicyCertificate";
try {
_reportname = _main._sqdb.ExecQuerySingleResult("select policyCertificate from tblversion");
 } 
       catch (Exception e6) {
			ba.setLastException(e6);	};
try {
// A configured name shorter than six characters, such as an empty result, falls back to the
// default; if the length check throws, the default is used as well.
if (_reportname.length()<6) { 
_reportname = "rptPolicyCertificate";};
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
_reportname = "rptPolicyCertificate";
 };
// Group policies use the report variant with the "Group" suffix
try {
// A null groupProductID is read as "0"; any value above 0 appends the suffix, turning
// rptPolicyCertificate into rptPolicyCertificateGroup, and a failed lookup leaves the name
// unchanged and logs the exception.
if ((long) (Double.parseDouble(_functions._checknull(_main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.NumberToString(_policyid)),BA.NumberToString(0))))>0) { 
_reportname = _reportname+"Group";};
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
__c.LogImpl("3215482396",BA.ObjectToString(__c.LastException(ba)),0);
 };
// The report receives the policy id under the key policyid.
_parameters.Initialize();
_parameters.Put((Object)("policyid"),(Object)(_policyid));
// The file name is the customer's surname, then "-Certificate-", then today's date, passed through
// _checklegalcaracters; the file goes to the folder in _location.
_functions._printreportnoshowaltfolder(_reportname,__c.True,_parameters,_functions._checklegalcaracters(_main._sqdb.ExecQuerySingleResult("SELECT clcustomers.Surname FROM clcustomerpolicies INNER JOIN clcustomers ON clcustomerpolicies.customerID = clcustomers.id WHERE clcustomerpolicies.id = "+BA.NumberToString(_policyid))+"-Certificate-"+_functions._gettodaysdate()),"PDF",_location.getText());
return "";
}
/**
 * Fills an RTF certificate template for one policy and writes it to the selected folder. The
 * template comes from the admin profile whose id equals the policy's payment method id. The main
 * member's columns fill <<<Column>>>, and each dependant's columns fill <<<Column+Stage>>>.
 * Leftover stage placeholders are blanked, and totals, dates, shop name and signature images are
 * inserted. The file is then written and an SMS sent. Nothing happens when the payment method is
 * empty.
 */
public String  _policyactionsprintcertificateoldmethod(long _policyid) throws Exception{
String _t2 = "";
String _pmethodtext = "";
long _pmethodid = 0L;
List _pmethods = null;
String _certificatetemplate = "";
SQL.ResultSetWrapper _rs = null;
long _clcstomerid = 0L;
long _masterpolicyid = 0L;
String _phone = "";
double _totalprem = 0;
int _ht = 0;
int _stagenumber = 0;
String _backup = "";
String _columnname = "";
String _stage = "";
String _trailingnumber = "";
String _tempreplace = "";
// Today's date with its separators removed becomes the RTF file name, so two certificates written
// with the same timestamp text overwrite each other.
_t2 = _functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
_pmethods = new List();
_pmethodtext = _main._sqdb.ExecQuerySingleResult("SELECT clcustomerpolicies.PaymentMethodID"+"\t"+"FROM clcustomerpolicies WHERE clcustomerpolicies.id="+BA.NumberToString(_policyid));
if ((_pmethodtext).equals("") == false) { 
_pmethodid = (long)(Double.parseDouble(_pmethodtext));
_pmethods.Initialize();
_pmethods.Add((Object)(_pmethodtext));
// The payment method id doubles as the profile id that selects the template text.
_certificatetemplate = _main._sqdb.ExecQuerySingleResult2("select CertificateTemplate from clfuneralpolicyadminprofiles where id=?",_pmethods);
_rs = new SQL.ResultSetWrapper();
_pmethods.Clear();
_pmethods.Add((Object)(_policyid));
// Main member row: the subscription stage must be 2 and the member stage 1 for the given policy
// id.
_rs = _main._sqdb.ExecQuery2("SELECT tblpolicysub.AgeG, tblpolicysub.Stage, tblpolicymembers.Stage, clcustomerpolicies.id, clcustomerpolicies.customerID AS 'cusid', tblpolicymembers.MaritalStatus, tblpoliciessales.Surname, CONCAT(tblpolicysub.PolicyType, ' ', tblpolicysub.AgeG, ' R', tblpolicysub.TCover) AS PolicyRelation, tblpoliciessales.Title, tblpoliciessales.FullNames, tblpoliciessales.IDNumber, tblpoliciessales.DateOfBirth, tblpolicymembers.InceptionDate, tblpolicymembers.EffectiveDate, tblpolicymembers.CellNumber, tblpolicysub.TCover AS Cover, tblpoliciessales.PolicyType, tblpoliciessales.Description, clcustomerpolicies.PolicyNumber, tblpolicysub.PreUnderwriter AS Premium, clcustomerpolicies.id AS expr1, tblpolicymembers.MasterPolicyID, tblpolicymembers.Gender, tblpolicymembers.Age, clpolicytypes.Code AS pCode, clcustomers.Phone1 FROM tblpolicysub INNER JOIN tblpolicymembers INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id AND tblpolicysub.MasterPolicyID = tblpoliciessales.id INNER JOIN clcustomerpolicies ON tblpoliciessales.id = clcustomerpolicies.policyID INNER JOIN clpolicytypes ON tblpolicysub.policyID = clpolicytypes.id INNER JOIN clcustomers ON clcustomerpolicies.customerID = clcustomers.id WHERE tblpolicysub.Stage LIKE '2' AND tblpolicymembers.Stage LIKE '1' AND clcustomerpolicies.id = ?",_pmethods);
// Main member: placeholders are <<<ColumnName>>>
if (_rs.NextRow()) {
// Only the first row is used; its master policy id, customer id and phone number drive the later
// queries and the SMS.
_masterpolicyid = (long)(Double.parseDouble(_rs.GetString("MasterPolicyID")));
_clcstomerid = (long)(Double.parseDouble(_rs.GetString("cusid")));
_phone = _rs.GetString("Phone1");
{
final int limit19 = (int) (_rs.getColumnCount()-1);
for (_ht = 0; _ht <= limit19; _ht++) {
// A snapshot is taken before each replacement so that a failing column restores the template to
// its state before that column.
_backup = _certificatetemplate;
_columnname = _rs.GetColumnName(_ht);
switch (BA.switchObjectToInt(_columnname,"InceptionDate","EffectiveDate","DateOfBirth")) {
case 0: 
case 1: 
case 2: {
try {
// Sets the shared DateTime format, which stays in effect after this method returns.
DateTime.setDateFormat("yyyy/MM/dd");
_certificatetemplate = _certificatetemplate.replace("<<<"+_columnname+">>>",_functions._onlydate(_functions._checknull(_rs.GetString2(_ht),"")));
 } 
       catch (Exception e31) {
			ba.setLastException(e31);
_certificatetemplate = _backup;
 };
 break; }
default: {
try {
_certificatetemplate = _certificatetemplate.replace("<<<"+_columnname+">>>",_functions._checknull(_rs.GetString2(_ht),""));
 } 
       catch (Exception e35) {
			ba.setLastException(e35);
_certificatetemplate = _backup;
__c.LogImpl("3215547963",BA.NumberToString(_ht),0);
__c.LogImpl("3215547964",_rs.GetColumnName(_ht),0);
 };
 break; }
}
;
 }
};
// Premiums are summed across the main member and every dependant row; a value that does not
// convert counts as 0.
_totalprem = _totalprem+_functions._checkdouble(_rs.GetString("Premium"),0);
 }
;
// Dependants: placeholders are <<<ColumnName + Stage>>>
_pmethods.Clear();
_pmethods.Add((Object)(_masterpolicyid));
// Dependants with stages 2 to 49 for the same master policy; left joins keep members without a
// matching subscription or policy type.
_rs = _main._sqdb.ExecQuery2("SELECT tblpolicymembers.Stage, tblpolicymembers.MaritalStatus, tblpolicymembers.Surname, tblpolicymembers.Title,tblpolicymembers.PolicyRelation, tblpolicymembers.FullNames, tblpolicymembers.IDNumber, tblpolicymembers.DateOfBirth, tblpolicymembers.InceptionDate, tblpolicymembers.EffectiveDate, tblpolicymembers.CellNumber, tblpolicymembers.Gender, tblpolicymembers.Age, tblpolicysub.TCover AS Cover, tblpolicysub.PreUnderwriter AS Premium, tblpolicysub.AgeG, tblpolicysub.Stage, clpolicytypes.Description, clpolicytypes.Code, tblpolicymembers.MasterPolicyID \t\t\tFROM (tblpolicymembers LEFT JOIN tblpolicysub ON (tblpolicymembers.Stage = tblpolicysub.Stage) And (tblpolicymembers.MasterPolicyID = tblpolicysub.MasterPolicyID)) LEFT JOIN clpolicytypes ON tblpolicysub.policyID = clpolicytypes.id \t\t\tWHERE tblpolicymembers.Stage>1 and tblpolicymembers.Stage<50 AND tblpolicymembers.MasterPolicyID=?; \t\t\t",_pmethods);
while (_rs.NextRow()) {
// The stage is appended to each column name, so column Surname on stage 3 fills <<<Surname3>>>.
_stage = _rs.GetString("Stage");
{
final int limit51 = (int) (_rs.getColumnCount()-1);
for (_ht = 0; _ht <= limit51; _ht++) {
_backup = _certificatetemplate;
_columnname = _rs.GetColumnName(_ht);
switch (BA.switchObjectToInt(_columnname,"InceptionDate","EffectiveDate","DateOfBirth")) {
case 0: 
case 1: 
case 2: {
try {
DateTime.setDateFormat("yyyy/MM/dd");
_certificatetemplate = _certificatetemplate.replace("<<<"+_columnname+_stage+">>>",_functions._onlydate(_functions._checknull(_rs.GetString2(_ht),"")));
 } 
       catch (Exception e68) {
			ba.setLastException(e68);
_certificatetemplate = _backup;
 };
 break; }
default: {
try {
// Values read as the string "null" are skipped, so their placeholders stay for the blanking pass
// below.
if ((_rs.GetString2(_ht)).equals("null") == false) { 
_certificatetemplate = _certificatetemplate.replace("<<<"+_columnname+_stage+">>>",_functions._checknull(_rs.GetString2(_ht),""));};
 } 
       catch (Exception e73) {
			ba.setLastException(e73);
_certificatetemplate = _backup;
__c.LogImpl("3215548001",BA.NumberToString(_ht),0);
__c.LogImpl("3215548002",_rs.GetColumnName(_ht),0);
 };
 break; }
}
;
 }
};
_totalprem = _totalprem+_functions._checkdouble(_rs.GetString("Premium"),0);
 }
;
_pmethods.Clear();
_pmethods.Add((Object)(_masterpolicyid));
// Members with stages above 149; PolicyRelation is built here from policy type, age group and
// cover instead of the stored column.
_rs = _main._sqdb.ExecQuery2("SELECT tblpolicymembers.Stage, tblpolicymembers.MaritalStatus, tblpolicymembers.Surname, tblpolicymembers.Title,concat(tblpolicysub.PolicyType,' ',tblpolicysub.AgeG, ' R',tblpolicysub.TCover) AS PolicyRelation, tblpolicymembers.FullNames, tblpolicymembers.IDNumber, tblpolicymembers.DateOfBirth, tblpolicymembers.InceptionDate, tblpolicymembers.EffectiveDate, tblpolicymembers.CellNumber, tblpolicymembers.Gender, tblpolicymembers.Age, tblpolicysub.TCover AS Cover, tblpolicysub.PreUnderwriter AS Premium, tblpolicysub.AgeG, tblpolicysub.Stage, clpolicytypes.Description, clpolicytypes.Code, tblpolicymembers.MasterPolicyID \t\t\tFROM (tblpolicymembers LEFT JOIN tblpolicysub ON (tblpolicymembers.Stage = tblpolicysub.Stage) And (tblpolicymembers.MasterPolicyID = tblpolicysub.MasterPolicyID)) LEFT JOIN clpolicytypes ON tblpolicysub.policyID = clpolicytypes.id \t\t\tWHERE (((tblpolicymembers.Stage) >149) AND ((tblpolicymembers.MasterPolicyID)=?)); \t\t\t",_pmethods);
while (_rs.NextRow()) {
_stage = _rs.GetString("Stage");
{
final int limit112 = (int) (_rs.getColumnCount()-1);
for (_ht = 0; _ht <= limit112; _ht++) {
_backup = _certificatetemplate;
_columnname = _rs.GetColumnName(_ht);
switch (BA.switchObjectToInt(_columnname,"InceptionDate","EffectiveDate","DateOfBirth")) {
case 0: 
case 1: 
case 2: {
try {
DateTime.setDateFormat("yyyy/MM/dd");
_certificatetemplate = _certificatetemplate.replace("<<<"+_columnname+_stage+">>>",_functions._onlydate(_functions._checknull(_rs.GetString2(_ht),"")));
 } 
       catch (Exception e122) {
			ba.setLastException(e122);
_certificatetemplate = _backup;
 };
 break; }
default: {
try {
if ((_rs.GetString2(_ht)).equals("null") == false) { 
_certificatetemplate = _certificatetemplate.replace("<<<"+_columnname+_stage+">>>",_functions._checknull(_rs.GetString2(_ht),""));};
 } 
       catch (Exception e127) {
			ba.setLastException(e127);
_certificatetemplate = _backup;
__c.LogImpl("3215548038",BA.NumberToString(_ht),0);
__c.LogImpl("3215548039",_rs.GetColumnName(_ht),0);
 };
 break; }
}
;
 }
};
_totalprem = _totalprem+_functions._checkdouble(_rs.GetString("Premium"),0);
 }
;
// This query only supplies column names for blanking; it reuses the master policy parameter still
// held in the list.
_rs = _main._sqdb.ExecQuery2("SELECT tblpolicymembers.Stage, tblpolicymembers.MaritalStatus, tblpolicymembers.Surname, tblpolicymembers.Title,tblpolicymembers.PolicyRelation, tblpolicymembers.FullNames, tblpolicymembers.IDNumber, tblpolicymembers.DateOfBirth, tblpolicymembers.InceptionDate, tblpolicymembers.EffectiveDate, tblpolicymembers.CellNumber, tblpolicymembers.Gender, tblpolicymembers.Age, tblpolicysub.TCover AS Cover, tblpolicysub.PreUnderwriter AS Premium, tblpolicysub.AgeG, tblpolicysub.Stage, clpolicytypes.Description, clpolicytypes.Code, tblpolicymembers.MasterPolicyID \t\t\tFROM (tblpolicymembers LEFT JOIN tblpolicysub ON (tblpolicymembers.Stage = tblpolicysub.Stage) And (tblpolicymembers.MasterPolicyID = tblpolicysub.MasterPolicyID)) LEFT JOIN clpolicytypes ON tblpolicysub.policyID = clpolicytypes.id \t\t\tWHERE (((tblpolicymembers.Stage) Not Like '1') AND ((tblpolicymembers.MasterPolicyID)=?)); \t\t\t",_pmethods);
// Blank out the placeholders left over for stages 30 to 160
if (_rs.NextRow()) { 
// For each stage number from 30 to 160 inclusive, 131 in all, every column name plus that number
// is removed from the template, clearing placeholders of stages with no member.
for (_stagenumber = 30; _stagenumber <= 160; _stagenumber++) {
_trailingnumber = BA.NumberToString(_stagenumber);
{
final int limit160 = (int) (_rs.getColumnCount()-1);
for (_ht = 0; _ht <= limit160; _ht++) {
_backup = _certificatetemplate;
_tempreplace = _rs.GetColumnName(_ht)+_trailingnumber;
try {
_certificatetemplate = _certificatetemplate.replace("<<<"+_tempreplace+">>>","");
 } 
       catch (Exception e176) {
			ba.setLastException(e176);
_certificatetemplate = _backup;
__c.LogImpl("3215548064",BA.NumberToString(_ht),0);
__c.LogImpl("3215548065",_rs.GetColumnName(_ht),0);
 };
 }
};
 }
 };
_backup = _certificatetemplate;
try {
// The accumulated premium is inserted in the form BA.NumberToString gives it.
_certificatetemplate = _certificatetemplate.replace("<<<TotalPremium>>>",BA.NumberToString(_totalprem));
 } 
       catch (Exception e186) {
			ba.setLastException(e186);
_certificatetemplate = _backup;
 };
_backup = _certificatetemplate;
try {
_certificatetemplate = _certificatetemplate.replace("<<<DateNow>>>",_functions._onlydate(_functions._gettodaysdate()));
 } 
       catch (Exception e191) {
			ba.setLastException(e191);
_certificatetemplate = _backup;
__c.LogImpl("3215548092",BA.NumberToString(_ht),0);
 };
_backup = _certificatetemplate;
try {
_certificatetemplate = _certificatetemplate.replace("<<<Shop>>>",_main._csshopname);
 } 
       catch (Exception e195) {
			ba.setLastException(e195);
_certificatetemplate = _backup;
__c.LogImpl("3215548103",BA.NumberToString(_ht),0);
 };
// Signature placeholders are replaced by embedded RTF JPEG pictures
_backup = _certificatetemplate;
try {
// Each signature placeholder name is read from the ini file with the key itself as default, and is
// replaced by an RTF JPEG picture of fixed size built from the hex of an image file; if the image
// or the replacement fails, the template is restored.
_certificatetemplate = _certificatetemplate.replace("<<<"+_main._lt._getini("ClientSig","ClientSig")+">>>","{\\rtf1{\\pict\\jpegblip\\picscalex51\\picscaley81\\piccropl0\\piccropr0\\piccropt0\\piccropb0\\picw300\\pich75\\picwgoal6000\\pichgoal1521\\jpegblip "+_functions._csconvertimagetohex("C:/signatures/","c.jpg")+"}}");
 } 
       catch (Exception e199) {
			ba.setLastException(e199);
_certificatetemplate = _backup;
__c.LogImpl("3215548115",BA.NumberToString(_ht),0);
 };
_backup = _certificatetemplate;
try {
_certificatetemplate = _certificatetemplate.replace("<<<"+_main._lt._getini("ClientSig1","ClientSig1")+">>>","{\\rtf1{\\pict\\jpegblip\\picscalex51\\picscaley81\\piccropl0\\piccropr0\\piccropt0\\piccropb0\\picw300\\pich75\\picwgoal6000\\pichgoal1521\\jpegblip "+_functions._csconvertimagetohex("C:/signatures/","c1.jpg")+"}}");
 } 
       catch (Exception e205) {
			ba.setLastException(e205);
_certificatetemplate = _backup;
__c.LogImpl("3215548123",BA.NumberToString(_ht),0);
 };
_backup = _certificatetemplate;
try {
_certificatetemplate = _certificatetemplate.replace("<<<"+_main._lt._getini("RepSignature","RepSignature")+">>>","{\\rtf1{\\pict\\jpegblip\\picscalex51\\picscaley81\\piccropl0\\piccropr0\\piccropt0\\piccropb0\\picw300\\pich75\\picwgoal6000\\pichgoal1521\\jpegblip "+_functions._csconvertimagetohex("C:/Signatures/","R.jpg")+"}}");
 } 
       catch (Exception e209) {
			ba.setLastException(e209);
_certificatetemplate = _backup;
__c.LogImpl("3215548131",BA.NumberToString(_ht),0);
 };
_backup = _certificatetemplate;
try {
_certificatetemplate = _certificatetemplate.replace("<<<"+_main._lt._getini("Wit1Sig","Wit1Sig")+">>>","{\\rtf1{\\pict\\jpegblip\\picscalex51\\picscaley81\\piccropl0\\piccropr0\\piccropt0\\piccropb0\\picw300\\pich75\\picwgoal6000\\pichgoal1521\\jpegblip "+_functions._csconvertimagetohex("C:/Signatures/","W1.jpg")+"}}");
 } 
       catch (Exception e213) {
			ba.setLastException(e213);
_certificatetemplate = _backup;
__c.LogImpl("3215548139",BA.NumberToString(_ht),0);
 };
_backup = _certificatetemplate;
try {
_certificatetemplate = _certificatetemplate.replace("<<<"+_main._lt._getini("Wit2Sig","Wit2Sig")+">>>","{\\rtf1{\\pict\\jpegblip\\picscalex51\\picscaley81\\piccropl0\\piccropr0\\piccropt0\\piccropb0\\picw300\\pich75\\picwgoal6000\\pichgoal1521\\jpegblip "+_functions._csconvertimagetohex("C:/Signatures/","W2.jpg")+"}}");
 } 
       catch (Exception e217) {
			ba.setLastException(e217);
_certificatetemplate = _backup;
__c.LogImpl("3215548147",BA.NumberToString(_ht),0);
 };
_backup = _certificatetemplate;
try {
_certificatetemplate = _certificatetemplate.replace("<<<"+_main._lt._getini("Wit3Sig","Wit3Sig")+">>>","{\\rtf1{\\pict\\jpegblip\\picscalex51\\picscaley81\\piccropl0\\piccropr0\\piccropt0\\piccropb0\\picw300\\pich75\\picwgoal6000\\pichgoal1521\\jpegblip "+_functions._csconvertimagetohex("C:/Signatures/","W3.jpg")+"}}");
 } 
       catch (Exception e221) {
			ba.setLastException(e221);
_certificatetemplate = _backup;
__c.LogImpl("3215548155",BA.NumberToString(_ht),0);
 };
__c.LogImpl("3215548157","Just before file upload",0);
try {
// The SMS is sent only after the file is written; if writing fails, the SMS is skipped and the
// exception is logged.
File.WriteString(_location.getText(),_t2+".rtf",_certificatetemplate);
_functions._sendcustomerpolicysms(BA.NumberToString(_clcstomerid),_policyid,_functions._gettodaysdate(),"SMS","Print Certificate",_phone,"");
 } 
       catch (Exception e236) {
			ba.setLastException(e236);
__c.LogImpl("3215548164",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Both number combos get the same list of active policy numbers in the same order, so start and
 * end offer identical choices; the category combo lists customer category codes.
 */
public String  _popcombos() throws Exception{
_functions._fillcombofromsql("SELECT clcustomerpolicies.PolicyNumber FROM clcustomerpolicies WHERE PolicyActive='Yes' ORDER BY clcustomerpolicies.PolicyNumber",_startnumber);
_functions._fillcombofromsql("SELECT clcustomerpolicies.PolicyNumber FROM clcustomerpolicies WHERE PolicyActive='Yes' ORDER BY clcustomerpolicies.PolicyNumber",_endnumber);
_functions._fillcombofromsql("SELECT Code FROM clcustomercategory ORDER BY Code",_cmbcustomercat);
return "";
}
public String  _show() throws Exception{
// Blocks the caller until the window is closed.
_frm.ShowAndWait();
return "";
}
/**
 * Records the sender and always returns SubNotFound, which leaves event dispatch to the reflected
 * htSubs map.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
