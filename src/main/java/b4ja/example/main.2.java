package b4ja.example;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.MenuItemWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;

import javafx.application.Application;

public class main extends Application {
	public static BA ba = new FxBA("b4ja.example", "b4ja.example.main", null);

	//Main Form
	public static Form _mainform;
	public static String _currentverstion;
	public static Map _currec;
	public static String _usedointergration;
	public static String _smsuser;
	public static String _smspwd;
	public static mdreports _md_reps;
	//ALLPs
	public static mdallpsfunctions _alp;
	//Errors and Logs
	public static PaneWrapper.AnchorPaneWrapper _pnlinfo;
	//Menu Items
	public static MenuItemWrapper.MenuBarWrapper _mbmenu;
	//databases
	public static SQL _sqdb;
	//Classes
	public static mdlang _lt;
	public static mdsecurity _sec;
	public static frmservers _fm_server;
	//Timeout data
	public static double _cslogouttime;
	//Security Data
	public static long _csuserid;
	public static List _csusers;
	//Other Data Storage
	public static mdini _csvar;
	//TypeOfBUsiness
	public static String _cstypeofbusiness;
	//Publick Variables for Generic Use
	public static List _csgenericwidths;
	public static List _csgenericcaos;
	
	//Menu Items btners
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnorders;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btndeliveries;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnreturntosuppliers;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnsalesorders;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnsalesreturned;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btncashbook;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btncreditorsjournal;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btndebtorsjournal;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btninventoryjournal;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btngeneraljournal;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnmanufac;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnpricechanges;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btncompetitivepricing;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnstockadjustments;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btncustomercategories;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btncustomers;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnsuppliers;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnstocks;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btntrucks;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btndrivers;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnvattypes;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnfinancialcats;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuchangeshop;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuglobalsettings;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuimportchart;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuimportcustomers;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuimportsuppliers;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuimportstock;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnshops;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btninventorycategories;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnrecuringterms;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnpricelists;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnchartofaccounts;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnsubaccounts;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnconvertionfactors;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnusers;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnucustmordocs;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnloyaltyprofile;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnbanks;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btndebitorderprofile;
	
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btntransfersout;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btntransfersin;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btntransfersreturnsout;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btntransfersreturnsin;
	
	public static String _repo;

	/**
	 * Resolves the name against the app directory and accepts it only if the result lies strictly
	 * inside that directory; null is rejected.
	 */
	private static boolean _isinappdir(String _name) throws java.io.IOException {
		if (_name == null) return false;
		// Canonical forms resolve ".." segments and symbolic links, so a name like "../x" is
		// compared by where it really points.
		java.io.File _base = new java.io.File(File.getDirApp()).getCanonicalFile();
		java.io.File _target = new java.io.File(_base, _name).getCanonicalFile();
		// Path.startsWith compares whole path components, so with base /opt/app a target
		// /opt/app2/x is rejected while /opt/app/img/x is accepted. A name that resolves to the
		// directory itself is rejected too, since it cannot be overwritten as a file.
		return _target.toPath().startsWith(_base.toPath()) && !_target.equals(_base);
	}

	/**
	 * Starts the back office: loads settings and language, asks for the server and password,
	 * writes the theme files, builds the main form, hides menu items the user may not view, then
	 * reads integration settings. Always returns an empty string.
	 */
	public static String _appstart(final Form _clientform, final String[] _params) throws Exception{
String _strpassword = "";
long _intuserid = 0;
String _strversionfile = "";
String _strallpskey = "";
List _lstmnusubs = null;
int _intcnt = 0;
MenuItemWrapper.ConcreteMenuItemWrapper _menuitem = null;
// Both maps must be initialized before anything below can put values in them.
_currec.Initialize();
_allpsmap.Initialize();
// Sets the date pattern used by every DateTime parse and format call in the program: four-digit
// year, two-digit month and day, separated by slashes.
DateTime.setDateFormat("yyyy/MM/dd");
// The ini file must be loaded before the next line, which reads the language from it and falls
// back to English.
_csvar._initialize(ba,"ProVars.ini");
_lt._initialize(ba,BA.ObjectToString(_csvar._getini("Lang","English")));
_repo = "The Standard Version";
_checkforupdates();
_sec._initialize(ba);
_strpassword = "";
_fm_server._initialize(ba,_mainform);
// The returned value is used as the password. The value "No" makes the app exit further down.
_strpassword = _fm_server._show();
 // set css style sheet and background image from the database
try { 
// The old theme file is deleted first, so if tblversion has no row the app is left with no stale
// theme from an earlier database.
if (File.Exists(File.getDirApp(),_dbutils._csdatabase+".css")) { 
File.Delete(File.getDirApp(),_dbutils._csdatabase+".css");};
// Only the first row of tblversion is read.
SQL.ResultSetWrapper _rs1 = _sqdb.ExecQuery("Select themetemplate, backgrounImmage, backgrounImmageFileName From tblversion");
if (_rs1.NextRow()) {
byte[] _data = _rs1.GetBlob("themetemplate");
File.OutputStreamWrapper _outputstream2 = File.OpenOutput(File.getDirApp(),_dbutils._csdatabase+".css",Common.False);
// OpenOutput with append False truncates the file, so the blob replaces the file rather than being
// added to it.
_outputstream2.WriteBytes(_data,(int) (0),_data.length);
_outputstream2.Close();
String _bgfilename = _rs1.GetString("backgrounImmageFileName");
// The image file name comes from the database, so it is written only when it resolves to a file
// inside the app directory. Any other name leaves the image unwritten without an error.
if (_isinappdir(_bgfilename)) {
if (File.Exists(File.getDirApp(),_bgfilename)) { 
File.Delete(File.getDirApp(),_bgfilename);};
_data = _rs1.GetBlob("backgrounImmage");
File.OutputStreamWrapper _outputstream1 = File.OpenOutput(File.getDirApp(),_bgfilename,Common.False);
_outputstream1.WriteBytes(_data,(int) (0),_data.length);
_outputstream1.Close();
 }
 }
;
 } 
       catch (Exception e24) {
			// Any failure in the theme block, including the IOException from _isinappdir, is
			// logged and startup goes on without a theme.
			ba.setLastException(e24);Common.LogImpl("365594",BA.ObjectToString(Common.LastException(ba)),0);
 };
_mainform = _clientform;
// Views named in the layout, such as _mnuversion and _pnlinfo, are only bound after LoadLayout, so
// the lines below must come after it.
_mainform.getRootPane().LoadLayout(ba,"Mainform");
_mnuversion.setText(_currentverstion);
Reflection _r = new Reflection();
_r.Target = (Object)(_pnlinfo.getObject());
// Routes every key event on the info panel to the event subs prefixed with "pnlInfo".
_r.AddEventHandler(ba,"pnlInfo","javafx.scene.input.KeyEvent.ANY");
 // Apply Style Sheet to Application
try { 
// The stylesheet is added after the layout loads. If the file was never written, the failure is
// logged and the default look remains.
_mainform.getStylesheets().Add(File.GetUri(File.getDirApp(),_dbutils._csdatabase+".css"));
 } 
       catch (Exception e34) {
			ba.setLastException(e34);Common.LogImpl("365609",BA.ObjectToString(Common.LastException(ba)),0);
 };
// The caption list and the width list are parallel, so entry i of one goes with entry i of the
// other: id 80, Code 80, Description 170.
_csgenericcaos.Initialize();
_csgenericcaos.Add((Object)("id"));
_csgenericcaos.Add((Object)("Code"));
_csgenericcaos.Add((Object)("Description"));
_csgenericwidths.Initialize();
_csgenericwidths.Add((Object)(80));
_csgenericwidths.Add((Object)(80));
_csgenericwidths.Add((Object)(170));
_csusers.Initialize();
String _strlogintrys = "";
String _strsql = "select * from tblusers";
_poplists();
if (true) { 
_onlineclientcheck._initialize(ba);
// Fires every 2000 ms, which is 2 seconds.
_updatetimer.Initialize(ba,"UpdateTimer",(long) (2000));
_updatetimer.setEnabled(Common.True);
 };
try {
// Exact, case-sensitive match. Only "No" exits; any other value is passed on as the password.
if ((_strpassword).equals("No")) { 
Common.ExitApplication();
 }else {
_mainform.Show();
// Permissions must be set before the menu checks below, which read _csuserid.
_checkpwdandsetpermissions(_strpassword);
// A stored "null" is replaced by "Hide". The menu bar is made visible in every case.
switch (BA.switchObjectToInt(_sec._bo_menu,(Object)("null"),(Object)("Hide"),(Object)("Show"))) {
case 0: {
_sec._bo_menu = "Hide";
_mbmenu.setVisible(Common.True);
 break; }
case 1: {
_mbmenu.setVisible(Common.True);
 break; }
case 2: {
_mbmenu.setVisible(Common.True);
 break; }
default: {
_mbmenu.setVisible(Common.True);
 break; }
}
;
 };
 // logout time is given in minutes
if (_cslogouttime>0.0) { 
// Minutes are converted to milliseconds: 15 minutes gives 15*60*1000 = 900000 ms. A value of zero
// or less starts no timer.
_timeout.Initialize(ba,"timeOut",(long) (_cslogouttime*60.0*1000.0));
_timeout.setEnabled(Common.True);};
// Exact, case-sensitive match on the business type. Only these four types show the financial
// services reports.
switch (BA.switchObjectToInt(_cstypeofbusiness,(Object)("Policy Administrator"),(Object)("Royal Superstore"),(Object)("Funeral Parlour Group"),(Object)("Funeral Parlour"))) {
case 0: 
case 1: 
case 2: 
case 3: {
_btnreportsfinancialservices.setVisible(Common.True);
 break; }
default: {
_btnreportsfinancialservices.setVisible(Common.False);
 break; }
}
;
 // hide menu items the user may not view
_sec._getsec("Back Office","Shops","Can view Records",_csuserid);
// This block only ever hides items and never shows them again. An item tied to several
// permissions, like the policy and QC buttons, stays hidden if any one of its checks says "No".
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnshops.setVisible(Common.False);};
_sec._getsec("Back Office","Client Categories","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btncustomercategories.setVisible(Common.False);};
_sec._getsec("Back Office","Client Masterfile","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btncustomers.setVisible(Common.False);};
_sec._getsec("Back Office","Supplier Masterfile","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnsuppliers.setVisible(Common.False);};
_sec._getsec("Back Office","Inventory Categories","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btninventorycategories.setVisible(Common.False);};
_sec._getsec("Back Office","Inventory Masterfile","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnstocks.setVisible(Common.False);};
_sec._getsec("Back Office","Delivery Vehicles","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btntrucks.setVisible(Common.False);};
_sec._getsec("Back Office","Drivers","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btndrivers.setVisible(Common.False);};
_sec._getsec("Back Office","Sales Reps","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnsalesreps.setVisible(Common.False);};
_sec._getsec("Back Office","Promotions","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnspecials.setVisible(Common.False);};
_sec._getsec("Back Office","Loyalty Promotions","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnloyaltyspecials.setVisible(Common.False);};
_sec._getsec("Back Office","Policy Applications","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btneditpolicynew.setVisible(Common.False);};
_sec._getsec("Back Office","Policy Applications","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnpolicyrejected.setVisible(Common.False);};
_sec._getsec("Back Office","Policy Applications","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnpolicyaccepted.setVisible(Common.False);};
_sec._getsec("Back Office","Policy Applications","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnpolicyreverted.setVisible(Common.False);};
_sec._getsec("Back Office","Policies Submited","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnaproavepolicy.setVisible(Common.False);};
_sec._getsec("Back Office","Policy Applications","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnqcurgent.setVisible(Common.False);};
_sec._getsec("Back Office","Policy Applications","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnqcrequested.setVisible(Common.False);};
_sec._getsec("Back Office","Policy Applications","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnqcapproved.setVisible(Common.False);};
_sec._getsec("Back Office","Policy Applications","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnqcrejected.setVisible(Common.False);};
_sec._getsec("Back Office","Policy Applications","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnqcreverted.setVisible(Common.False);};
_sec._getsec("Back Office","Policies not Activated","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnunderwriteraproaval.setVisible(Common.False);};
_sec._getsec("Back Office","Policies Activated","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnpoliciesactivated.setVisible(Common.False);};
_sec._getsec("Back Office","Policies Lapsed","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnpolicieslaspsed.setVisible(Common.False);};
_sec._getsec("Back Office","Policies Cancelled","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnpoliciescancelled.setVisible(Common.False);};
_sec._getsec("Back Office","Policy Ammend Audit","Can View Changes",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnpolicyamendments.setVisible(Common.False);};
_sec._getsec("Back Office","Policy Claim Lodge","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnclaimlodged.setVisible(Common.False);};
_sec._getsec("Back Office","Policy Claim Verified","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnclaimverified.setVisible(Common.False);};
_sec._getsec("Back Office","Policy Claim Submitted","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnclaimsubmitted.setVisible(Common.False);};
_sec._getsec("Back Office","Policy Claim Approved","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnclaimapproved.setVisible(Common.False);};
_sec._getsec("Back Office","Policy Claim Repudiated","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnclaimrepudiated.setVisible(Common.False);};
_sec._getsec("Back Office","Policy Claim Paid","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnclaimpaid.setVisible(Common.False);};
_sec._getsec("Back Office","Policy Reverted","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnpolicyreverted.setVisible(Common.False);};
_sec._getsec("Back Office","Policy Accepted","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnpolicyaccepted.setVisible(Common.False);};
_sec._getsec("Back Office","Policy Rejected","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnpolicyrejected.setVisible(Common.False);};
_sec._getsec("Back Office","QC Status","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
// One permission hides three QC buttons at once. The reverted button has its own check below.
_btnqcurgent.setVisible(Common.False);_btnqcapproved.setVisible(Common.False);_btnqcrejected.setVisible(Common.False);};
_sec._getsec("Back Office","QC Status - Reverted","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnqcreverted.setVisible(Common.False);};
_sec._getsec("Back Office","Preferences","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_mnupreferences.setVisible(Common.False);};
_sec._getsec("Back Office","Check Lists","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnchecklists.setVisible(Common.False);};
_sec._getsec("Back Office","Data Checks","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_mnudatachecks.setVisible(Common.False);};
_sec._getsec("Back Office","Replication","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_mnureplication.setVisible(Common.False);};
_sec._getsec("Back Office","System documents","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_mnucustmordocs.setVisible(Common.False);};
_sec._getsec("Back Office","Policies Cancelled","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_mnucancelpolicies.setVisible(Common.False);};
_sec._getsec("Back Office","Policies Lapsed","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_mnulapsepolicies.setVisible(Common.False);};
_sec._getsec("Back Office","Import Policies","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_mnuimportpolicies.setVisible(Common.False);};
_sec._getsec("Back Office","Import Inventory","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_mnuimportstock.setVisible(Common.False);};
_sec._getsec("Back Office","Import Suppliers","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_mnuimportsuppliers.setVisible(Common.False);};
_sec._getsec("Back Office","Import Customers","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_mnuimportcustomers.setVisible(Common.False);};
_sec._getsec("Back Office","Import Chart of Accounts","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_mnuimportchart.setVisible(Common.False);};
_sec._getsec("Back Office","Customer Bulk SMS","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_mnucustomerbulksms.setVisible(Common.False);};
_sec._getsec("Back Office","System Users","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnusers.setVisible(Common.False);};
_sec._getsec("Back Office","User Groups","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnusergroups.setVisible(Common.False);};
_sec._getsec("Back Office","Global Settings","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_mnuglobalsettings.setVisible(Common.False);};
_sec._getsec("Back Office","Change Shop","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_mnuchangeshop.setVisible(Common.False);};
_sec._getsec("Back Office","Types of Policies","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btntypesofpolicies.setVisible(Common.False);};
_sec._getsec("Back Office","Types of Policies Product Groups","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btntypesofpoliciesproductgroups.setVisible(Common.False);};
_sec._getsec("Back Office","Manage Debit Order Payments","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnmanagedebitopayments.setVisible(Common.False);};
_sec._getsec("Back Office","Underwriters","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnunderwriters.setVisible(Common.False);};
_sec._getsec("Back Office","Funeral Policy Admin Profile","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnpolicyadminprofile.setVisible(Common.False);};
_sec._getsec("Back Office","Cash Back Profiles","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btncashbackprofiles.setVisible(Common.False);};
_sec._getsec("Back Office","Loyalty Profiles","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnloyaltyprofile.setVisible(Common.False);};
_sec._getsec("Back Office","Recurring Payment Types","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnrecurringpaymenttypes.setVisible(Common.False);};
_sec._getsec("Back Office","Debit Order Profiles","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btndebitorderprofile.setVisible(Common.False);};
_sec._getsec("Back Office","Banks","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnbanks.setVisible(Common.False);};
_sec._getsec("Back Office","Vat Types","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnvattypes.setVisible(Common.False);};
_sec._getsec("Back Office","Recuring Terms","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnrecuringterms.setVisible(Common.False);};
_sec._getsec("Back Office","Chart of Accounts","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnchartofaccounts.setVisible(Common.False);};
_sec._getsec("Back Office","Price Lists","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnpricelists.setVisible(Common.False);};
_sec._getsec("Back Office","Sub Accounts","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnsubaccounts.setVisible(Common.False);};
_sec._getsec("Back Office","Conversion Factors","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnconvertionfactors.setVisible(Common.False);};
_sec._getsec("Back Office","Financial Categories","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnfinancialcats.setVisible(Common.False);};
_sec._getsec("Back Office","Types of Relationships","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btntypesofrelations.setVisible(Common.False);};
_sec._getsec("Back Office","Types of Supporting Documents","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btntypesofsupportingdocuments.setVisible(Common.False);};
_sec._getsec("Back Office","Commision Profiles","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btncommisionprofiles.setVisible(Common.False);};
_sec._getsec("Back Office","Credit Notes","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnsalesreturned.setVisible(Common.False);};
_sec._getsec("Back Office","Issue Transfers","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btntransfersout.setVisible(Common.False);};
_sec._getsec("Back Office","Receive Transfers","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btntransfersin.setVisible(Common.False);};
_sec._getsec("Back Office","Issue Transfers Returns","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btntransfersreturnsout.setVisible(Common.False);};
_sec._getsec("Back Office","Receive Transfers Returns","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btntransfersreturnsin.setVisible(Common.False);};
_sec._getsec("Back Office","Special Stock Counts","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnspecialstockadjustments.setVisible(Common.False);};
_sec._getsec("Back Office","Waste","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnwaste.setVisible(Common.False);};
_sec._getsec("Back Office","Manufacturing","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnmanufac.setVisible(Common.False);};
_sec._getsec("Back Office","Stock Counts","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
// Stock Counts controls both stock adjustment buttons.
_btnstockadjustments.setVisible(Common.False);_btnstockadjustmentsbysupplier.setVisible(Common.False);};
_sec._getsec("Back Office","Cash Book","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btncashbook.setVisible(Common.False);};
// No new _getsec call is made here, so the policy cash book button follows the Cash Book
// permission read just above.
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btncashbookpolicy.setVisible(Common.False);};
_sec._getsec("Back Office","General Journal","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btngeneraljournal.setVisible(Common.False);};
_sec._getsec("Back Office","Debtors Journal","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btndebtorsjournal.setVisible(Common.False);};
// This reuses the Debtors Journal result, so the policy debtors journal button follows that
// permission.
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btndebtorsjournalpolicy.setVisible(Common.False);};
_sec._getsec("Back Office","Inventory Journal","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btninventoryjournal.setVisible(Common.False);};
_sec._getsec("Back Office","Creditors Journal","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btncreditorsjournal.setVisible(Common.False);};
_sec._getsec("Back Office","Sales Orders","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnsalesorders.setVisible(Common.False);};
_sec._getsec("Back Office","Returns to Supplier","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnreturntosuppliers.setVisible(Common.False);};
_sec._getsec("Back Office","Bulk Price Changes","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnpricechanges.setVisible(Common.False);};
_sec._getsec("Back Office","Dead Stock Form","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnremovedeadstock.setVisible(Common.False);};
_sec._getsec("Back Office","Inventory Competative Pricing","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btncompetitivepricing.setVisible(Common.False);};
_sec._getsec("Back Office","Supplier Orders","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnorders.setVisible(Common.False);};
_sec._getsec("Back Office","Supplier Deliveries","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btndeliveries.setVisible(Common.False);};
// This is a second check on the same item as "Policies Lapsed" above. Either one saying "No" hides
// bulk lapse.
_sec._getsec("Back Office","Main Form","Can Bulk Lapse Policies",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_mnulapsepolicies.setVisible(Common.False);};
_sec._getsec("Back Office","Main Form","Can Bulk Cancel Policies",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_mnucancelpolicies.setVisible(Common.False);};
 } 
       catch (Exception e286) {
			ba.setLastException(e286);Common.LogImpl("366076",BA.ObjectToString(Common.LastException(ba)),0);
 };
// Runs after the permission checks, whatever they hid.
_dolang();
_settypeofapplication();
_md_reps._initialize(ba);
// Exact, case-sensitive match. Only "Yes" loads the integration settings and SMS credentials.
if ((_usedointergration).equals("Yes")) { 
_alp._initialize(ba);
 // each setting falls back to a default when it cannot be read from tblversion
try { 
// An exception here, such as a missing column, sets a placeholder integrator ID instead.
_alp._integrator = _sqdb.ExecQuerySingleResult("select allpsintegrator from tblversion");
 } 
       catch (Exception e292) {
			ba.setLastException(e292);
_alp._integrator = "INTEGRATOR_ID";
 };
try { 
_alp._product = _sqdb.ExecQuerySingleResult("select allpsproduct from tblversion");
 } 
       catch (Exception e296) {
			ba.setLastException(e296);
_alp._product = "PRODUCT_ID";
 };
try { 
_alp._version = _sqdb.ExecQuerySingleResult("select allpsversion from tblversion");
 } 
       catch (Exception e300) {
			ba.setLastException(e300);
// Used only when the version column cannot be read.
_alp._version = "0.9.28";
 };
try { 
_alp._org_cd = _sqdb.ExecQuerySingleResult("select allpsorg_cd from tblversion");
 } 
       catch (Exception e304) {
			ba.setLastException(e304);
_alp._org_cd = "ORG_CODE";
 };
try { 
_alp._branch_cd = _sqdb.ExecQuerySingleResult("select allpsBranch_cd from tblversion");
 } 
       catch (Exception e308) {
			ba.setLastException(e308);
// The branch code falls back to "0".
_alp._branch_cd = "0";
 };
try { 
_smsuser = _sqdb.ExecQuerySingleResult("select smsuserid from tblversion");
 } 
       catch (Exception e313) {
			ba.setLastException(e313);
// SMS credentials fall back to empty strings when they cannot be read.
_smsuser = "";
 };
try { 
_smspwd = _sqdb.ExecQuerySingleResult("select smsuserpsw from tblversion");
 } 
       catch (Exception e318) {
			ba.setLastException(e318);
_smspwd = "";
 };
 };
return "";
}
}
