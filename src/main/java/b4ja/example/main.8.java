package b4ja.example;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.MenuItemWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TreeViewWrapper;

import b4j.example.dateutils;
import b4j.example.httputils2service;

import javafx.application.Application;

/**
 * Entry class for the JavaFX application. Every member is static, so the fields below act as
 * process-wide globals that any module can read and overwrite.
 */
public class main extends Application
{
    public static String _boclient = null;
    
    public static String _currentverstion = null;
    
    public static long _formwidth = 0;
    
    public static long _formheight = 0;
    
    public static String _stypopup = null;
    
    public static Map _currec = null;
    
    public static String _csstyle = null;
    
    public static boolean _csadministrepolicies = false;
    
    public static String _cspolicyprefix = null;
    
    public static String _usedointergration = null;
    
    public static mdsms _sms = null;
    
    public static long _filenumber = 0;
    
    public static JFX _fx = null;
    
    public static Form _mainform = null;
    
    public static String _smsuser = null;
    
    public static String _smspwd = null;
    
    public static long _recordshopid = 0;
    
    public static long _recorduserid = 0;
    
    public static String _lastform = null;
    
    public static String _cslevel = null;
    
    public static long _csuserid = 0;
    
    public static long _cssystemuserid = 0;
    
    public static String _csusername = null;
    
    public static String _csusesuspend = null;
    
    public static String _csuserstartdate = null;
    
    public static String _csuserenddate = null;
    
    public static long _csshopid = 0;
    
    public static String _csshopname = null;
    
    public static long _cshistorylimit = 0;
    
    public static long _nextrepnumber = 0;
    
    public static String _csservername = null;
    
    public static String _csroyalfinclientcode = null;
    
    public static String _csdocumentsfolder = null;
    
    public static String _csprintedreportfolder = null;
    
    public static String _csreportsfolder = null;
    
    public static String _csimportexportfolder = null;
    
    public static String _csthemesfolder = null;
    
    public static String _cscustomersearchfield = null;
    
    public static String _cstypeofbusiness = null;
    
    public static boolean _csadminoverides = false;
    
    public static String _cssalesinvoicename = null;
    
    public static String _csroutingintigrate = null;
    
    public static String _csuseloyalty = null;
    
    public static String _csusefrozen = null;
    
    public static double _csloyatytocurrency = 0;
    
    public static String _firstcard = null;
    
    public static String _secondcard = null;
    
    public static String _firstcardid = null;
    
    public static String _secondcardid = null;
    
    public static double _globaltransferrate = 0;
    
    public static long _csdefaultvattype = 0;
    
    public static double _cscurrencytoloyaty = 0;
    
    public static mdlang _lt = null;
    
    public static String _csdatabasetype = null;
    
    public static String _csallowblanceoverride = null;
    
    public static String _csdatafolder = null;
    
    public static long _cscurrentperiod = 0;
    
    public static long _csresulttype = 0;
    
    public static String _csdiscountdisplay = null;
    
    public static PaneWrapper.ConcretePaneWrapper _menucurrent = null;
    
    public static PaneWrapper.AnchorPaneWrapper _pnlinfo = null;
    
    public static TreeViewWrapper _tvnavigator = null;
    
    public static mdsecurity _sec = null;
    
    public static frmlookup _fmlookups = null;
    
    public static mdreports _md_reps = null;
    
    public static boolean _needlang = false;
    
    public static mdallpsfunctions _alp = null;
    
    public static frmorders _fm_orders = null;
    
    public static frmsalesorders _fm_salesorders = null;
    
    public static frminfo _fm_info = null;
    
    public static frmservers _fm_server = null;
    
    public static RandomAccessFile _raf = null;
    
    public static frmdeliveryreturns _fm_deliveriesreturns = null;
    
    public static frmdeliveries _fm_deliveries = null;
    
    public static mdcashbossfunctions _cashboss = null;
    
    public static double _cslogouttime = 0;
    
    public static Object _currentform = null;
    
    public static String _csselectedtheme = null;
    
    public static SQL _sqdb = null;
    
    public static SQL _psqdb = null;
    
    public static List _csusers = null;
    
    public static List _csgenericwidths = null;
    
    public static List _csgenericcaos = null;
    
    public static mdini _csvar = null;
    
    public static String _csupdatesfolder = null;
    
    public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuupdatestatements = null;
    
    public static MenuItemWrapper.MenuBarWrapper _mbmenu = null;
    
    public static MenuItemWrapper.ConcreteMenuItemWrapper _btnorders = null;
    
    public static MenuItemWrapper.ConcreteMenuItemWrapper _btndeliveries = null;
    
    public static MenuItemWrapper.ConcreteMenuItemWrapper _btnreturntosuppliers = null;
    
    public static MenuItemWrapper.ConcreteMenuItemWrapper _btnsalesorders = null;
    
    public static MenuItemWrapper.ConcreteMenuItemWrapper _btnrouting = null;
    
    public static MenuItemWrapper.ConcreteMenuItemWrapper _btnroutingrecon = null;
    
    public static MenuItemWrapper.ConcreteMenuItemWrapper _btnsalesreturned = null;
    
    public static MenuItemWrapper.ConcreteMenuItemWrapper _btncashbook = null;
    
    public static MenuItemWrapper.ConcreteMenuItemWrapper _btncreditorsjournal = null;
    
    public static MenuItemWrapper.ConcreteMenuItemWrapper _btndebtorsjournal = null;
    
    public static MenuItemWrapper.ConcreteMenuItemWrapper _btninventoryjournal = null;
    
    public static MenuItemWrapper.ConcreteMenuItemWrapper _btngeneraljournal = null;
    
    public static MenuItemWrapper.ConcreteMenuItemWrapper _btnmanufac = null;
    
    public static MenuItemWrapper.ConcreteMenuItemWrapper _btnpricechanges = null;
    
    public static MenuItemWrapper.ConcreteMenuItemWrapper _btncompetitivepricing = null;
    
    public static MenuItemWrapper.ConcreteMenuItemWrapper _btnstockadjustments = null;
    
    public static MenuItemWrapper.ConcreteMenuItemWrapper _btncustomercategories = null;
    
    public static MenuItemWrapper.ConcreteMenuItemWrapper _btncustomers = null;
    
    public static String _repo;
    
    public static Timer _updatetimer = null;
    
    public static functions _functions = null;
    /**
     * Becomes true once initializeProcessGlobals starts and never goes back to false, so module
     * globals are set up only once per process.
     */
    private static boolean processGlobalsRun;
    /**
     * Refills the shared _csusers list from the clusers table. _csusers stays null until
     * _process_globals runs, so call this only after initializeProcessGlobals. It always returns
     * the empty string.
     */
    public static String _poplists() throws Exception{
functions._filllist("select * from clusers",_csusers);
return "";
}
// Runs the process globals of every module once.
public static void initializeProcessGlobals() {
        // The flag is set before any initializer runs. If one module throws, the modules after it
        // in this list are never initialized, and a later call will not retry them.
        if (!processGlobalsRun) {
            processGlobalsRun = true;
             try {
                // The modules run in this fixed order. A module listed later sees the globals of
                // the earlier ones already set, so moving a line changes what is ready when each
                // one starts.
                dateutils._process_globals();
                httputils2service._process_globals();
                _process_globals();
                functions._process_globals();
                dbutils._process_globals();
                dbutilssqlite._process_globals();
                mdnupay._process_globals();
        } catch (Exception e) {
            // The checked exception is wrapped because this method declares none. The original
            // stays attached as the cause.
            throw new RuntimeException(e);
        }
        }
    }
/**
 * Sets every global back to its default and creates fresh objects for each reference field.
 * Calling it again replaces the existing objects, including _sqdb and _psqdb, without closing
 * them. It always returns the empty string.
 */
public static String  _process_globals() throws Exception{
_boclient = "GroupsRUs";
_currentverstion = "Version 0.9.337";
_formwidth = 0L;
_formheight = 0L;
// This is a JavaFX CSS value with three comma-separated colours, which are painted as stacked
// background layers from first to last.
_stypopup = "-fx-background-color: black , white , #F7F2E0;";
// B4X collection wrappers hold no underlying collection until Initialize is called. This field is
// not null, but it cannot be used until it is initialized.
_currec = new Map();
_csstyle = "pl.css";
// Policy administration starts off. _csadminoverides further down starts on.
_csadministrepolicies = anywheresoftware.b4a.keywords.Common.False;
_cspolicyprefix = "a";
_usedointergration = "";
_sms = new b4ja.example.mdsms();
_filenumber = (long) (0);
_fx = new anywheresoftware.b4j.objects.JFX();
_mainform = new anywheresoftware.b4j.objects.Form();
_smsuser = "";
_smspwd = "";
_recordshopid = 0L;
_recorduserid = 0L;
_lastform = "";
_cslevel = "";
_csuserid = 0L;
// The system user id starts at -10, unlike the other user and shop ids, which start at 0, so the
// two defaults never compare equal.
_cssystemuserid = (long) (-10);
_csusername = "";
_csusesuspend = "";
_csuserstartdate = "";
_csuserenddate = "";
_csshopid = 0L;
_csshopname = "";
_cshistorylimit = 0L;
// Numbering for _nextrepnumber starts at 1, not 0.
_nextrepnumber = (long) (1);
_csservername = "";
_csroyalfinclientcode = "NotSet01";
_csdocumentsfolder = "";
_csprintedreportfolder = "";
_csreportsfolder = "";
_csimportexportfolder = "";
_csthemesfolder = "";
_cscustomersearchfield = "Barcode";
_cstypeofbusiness = "Retailer";
_csadminoverides = anywheresoftware.b4a.keywords.Common.True;
_cssalesinvoicename = "rptRavenol";
// These switches are stored as the strings "No" and "Yes" rather than as booleans. Any comparison
// has to use exactly the same spelling and case.
_csroutingintigrate = "No";
_csuseloyalty = "No";
_csusefrozen = "No";
// This rate starts at 0.0, so anything multiplied by it is 0 until a real rate is loaded.
_csloyatytocurrency = 0.0;
_firstcard = "";
_secondcard = "";
_firstcardid = "";
_secondcardid = "";
_globaltransferrate = 0.0;
_csdefaultvattype = 0L;
// This rate starts at 1.0, so a value multiplied by it stays the same until it is configured. For
// example, 250.0 stays 250.0.
_cscurrencytoloyaty = 1.0;
_lt = new b4ja.example.mdlang();
// The database type is kept as a string, so checks against it must match the text "MySql" exactly.
_csdatabasetype = "MySql";
_csallowblanceoverride = "";
_csdatafolder = "";
_cscurrentperiod = (long) (0);
_csresulttype = (long) (0);
_csdiscountdisplay = "";
_menucurrent = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_pnlinfo = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_tvnavigator = new anywheresoftware.b4j.objects.TreeViewWrapper();
_tvnavigator = new anywheresoftware.b4j.objects.TreeViewWrapper();
_sec = new b4ja.example.mdsecurity();
_fmlookups = new b4ja.example.frmlookup();
_md_reps = new b4ja.example.mdreports();
_needlang = anywheresoftware.b4a.keywords.Common.True;
_alp = new b4ja.example.mdallpsfunctions();
_fm_orders = new b4ja.example.frmorders();
_fm_salesorders = new b4ja.example.frmsalesorders();
_fm_info = new b4ja.example.frminfo();
_fm_server = new b4ja.example.frmservers();
// The random access file object exists but has no file open. It must be initialized before any
// read or write.
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_fm_deliveriesreturns = new b4ja.example.frmdeliveryreturns();
_fm_deliveries = new b4ja.example.frmdeliveries();
_cashboss = new b4ja.example.mdcashbossfunctions();
_cslogouttime = (double) (0);
// This holds a plain Object until a real form is assigned. That keeps it non-null, but a type
// check on it will not find a form at startup.
_currentform = new Object();
// The default theme selection is the application directory path, not the name of a theme.
_csselectedtheme = anywheresoftware.b4a.keywords.Common.File.getDirApp();
// Both SQL objects are created without a connection. Each must be initialized before any query
// runs on it.
_sqdb = new anywheresoftware.b4j.objects.SQL();
_psqdb = new anywheresoftware.b4j.objects.SQL();
// These lists are created uninitialized. _poplists hands _csusers to functions._filllist, which
// has to work with it in that state.
_csusers = new anywheresoftware.b4a.objects.collections.List();
_csgenericwidths = new anywheresoftware.b4a.objects.collections.List();
_csgenericcaos = new anywheresoftware.b4a.objects.collections.List();
_csvar = new b4ja.example.mdini();
_csupdatesfolder = "";
_mnuupdatestatements = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_mbmenu = new anywheresoftware.b4j.objects.MenuItemWrapper.MenuBarWrapper();
_btnorders = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btndeliveries = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnreturntosuppliers = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnsalesorders = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnrouting = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnroutingrecon = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnsalesreturned = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btncashbook = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btncreditorsjournal = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btndebtorsjournal = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btninventoryjournal = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btngeneraljournal = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnmanufac = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnpricechanges = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btncompetitivepricing = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnstockadjustments = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btncustomercategories = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btncustomers = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnsuppliers = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnstocks = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btntrucks = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btndrivers = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnvattypes = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnfinancialcats = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnreportscustomers = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnreportssuppliers = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnreportsinventory = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnreportspos = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnreportsgl = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnreportsfinancial = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_mnulogout = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_mnuchangeshop = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_mnuglobalsettings = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_mnuimportchart = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_mnuimportcustomers = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_mnuimportsuppliers = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_mnuimportstock = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnshops = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btninventorycategories = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnrecuringterms = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnpricelists = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnchartofaccounts = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnsubaccounts = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnconvertionfactors = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnusers = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnclose = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnreportsother = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_mnucustmordocs = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnloyaltyprofile = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnbanks = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btndebitorderprofile = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btntransfersout = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btntransfersin = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btndashboard = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btntransfersreturnsout = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btntransfersreturnsin = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnspecialstockadjustments = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnwaste = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnusergroups = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnrecurringpaymenttypes = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btntypesofpolicies = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnspecials = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnloyaltyspecials = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btncashbackprofiles = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_mnureplication = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnsalesreps = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btntypesofrelations = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btntypesofsupportingdocuments = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnpolicyadminprofile = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btntypesofpoliciesproductgroups = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnbatchprintcertificates = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btntestalps = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnmanagedebitopayments = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnaproavepolicy = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnunderwriteraproaval = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_mnudatachecks = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnpolicyamendments = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnpoliciesactivated = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnpolicieslaspsed = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnpoliciescancelled = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_mnuimportpolicies = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btndebtorsjournalpolicy = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnunderwriters = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btneditpolicynew = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnpolicyreverted = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnpolicyaccepted = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnpolicyrejected = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnqcurgent = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnqcrequested = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnqcapproved = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnqcrejected = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnqcreverted = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_mnucustomerbulksms = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btncashbookpolicy = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_mnulapsepolicies = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_mnucancelpolicies = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_mnupreferences = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnpaymentmultipleprofiles = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_pnlanchor = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_btnreportsfinancialservices = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_repo = "";
// The timer is created without an event name or interval. It must be initialized before it is
// enabled, or it will not fire.
_updatetimer = new anywheresoftware.b4a.objects.Timer();
_mnupreferences = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnclaimlodged = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnclaimsubmitted = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnclaimverified = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnclaimapproved = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnclaimrepudiated = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnclaimpaid = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_onlineclientcheck = new b4ja.example.mduclientchecks();
_btnchecklists = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_mnucheckforupdates = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnsalesrepsfs = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnsalesrepsjr = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnsalesrepski = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnremovedeadstock = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btncommisionprofiles = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
// Like _updatetimer, this timer needs Initialize with an event name and interval before it is
// enabled.
_timeout = new anywheresoftware.b4a.objects.Timer();
_cscustomerper = "";
_fm_cashup = new b4ja.example.frmcashupwiz();
_mnuversion = new anywheresoftware.b4j.objects.MenuItemWrapper.MenuWrapper();
_mnuimportpoliciesleads = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnstockadjustmentsbysupplier = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_mnuimportpoliciesreports = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnrecieptscard = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btncashup = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
// Like the other collection wrappers, this map needs Initialize before any Put or Get.
_allpsmap = new anywheresoftware.b4a.objects.collections.Map();
_btnimportreports = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_frmsovprofiles = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
return "";
}
}
