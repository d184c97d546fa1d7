/*
 * Starts a JavaFX back-office desktop application on the B4J runtime and keeps its shared state in
 * static fields that the menu handlers read and write. main hands control to JavaFX. start runs
 * initializeProcessGlobals, whose call to _process_globals builds the working objects, and then
 * raises appstart. _appstart reads the ini file, writes the theme stylesheet from tblversion,
 * loads the Mainform layout and hides menu items by user rights and business type. Most
 * _..._action handlers then follow one pattern: build or reuse a form, put its _pnl into _pnlinfo
 * at full size, refresh it and set the window title. Two timers run beside the UI: _timeout brings
 * back the login after idle time, and _updatetimer starts an update check.
 */
package b4ja.example;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.MenuItemWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TreeViewWrapper;
import javafx.application.Application;
import javafx.stage.Screen;
import javafx.stage.Stage;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;
import javafx.scene.layout.Pane;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4j.objects.NodeWrapper;
import b4j.example.jstringfunctions;
import javafx.scene.Node;
import b4j.example.dateutils;
import b4j.example.httputils2service;

/**
 * JavaFX entry class. Apart from start, which JavaFX calls on the instance it creates through
 * launch, the members declared directly in main are static and shared by the whole process.
 */
public class main extends Application {

    /**
     * Record that pairs a Collection name with an SQL string. Initialize sets IsInitialized to
     * true and sets both strings to empty. toString passes the object to BA.TypeToString with
     * false as its second argument.
     */
    public static class _sqlquery {
        public boolean IsInitialized;
        public String Collection;
        public String SQL;

        public void Initialize() {
            this.IsInitialized = true;
            this.Collection = "";
            this.SQL = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Record that holds a user name, password and level as strings. Initialize marks it
     * initialized and sets all three to empty strings instead of leaving them null.
     */
    public static class _user {
        public boolean IsInitialized;
        public String UserName;
        public String UserPwd;
        public String UserLevel;

        public void Initialize() {
            this.IsInitialized = true;
            this.UserName = "";
            this.UserPwd = "";
            this.UserLevel = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Record that holds a numeric id and a part number string. Initialize resets id to 0 and
     * partnumber to an empty string, and toString uses BA.TypeToString in the same way as the
     * other records.
     */
    public static class _jtreeobject {
        public boolean IsInitialized;
        public long id;
        public String partnumber;

        public void Initialize() {
            this.IsInitialized = true;
            this.id = 0L;
            this.partnumber = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
	/**
	 * Created once in the static block below. It is passed as the first argument to the
	 * _initialize calls, timer setups and raised events in this class, so it must exist before any
	 * of them run.
	 */
	public static BA ba;
    /**
     * Set to null in the static block and not assigned again anywhere in main; the code calls
     * Common through its static members.
     */
    public static Common __c;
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
	/**
	 * Menu items, the anchor pane, the ALPS session map, the customer percentage and the module
	 * references that _process_globals sets and the handlers use.
	 */
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnreportscustomers;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnreportssuppliers;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnreportsinventory;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnreportspos;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnreportsgl;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnreportsfinancial;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnulogout;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnclose;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnreportsother;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnusergroups;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btntypesofpolicies;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnureplication;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btntypesofrelations;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btntypesofsupportingdocuments;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnpolicyadminprofile;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btntypesofpoliciesproductgroups;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnbatchprintcertificates;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btntestalps;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnmanagedebitopayments;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnaproavepolicy;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnunderwriteraproaval;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnudatachecks;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnpolicyamendments;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnpoliciesactivated;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnpolicieslaspsed;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnpoliciescancelled;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuimportpolicies;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnunderwriters;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btneditpolicynew;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnpolicyreverted;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnpolicyaccepted;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnpolicyrejected;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnqcurgent;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnqcrequested;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnqcapproved;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnqcrejected;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnqcreverted;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnucustomerbulksms;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnulapsepolicies;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnucancelpolicies;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnupreferences;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnpaymentmultipleprofiles;
	/**
	 * Created in _process_globals together with the menu item wrappers.
	 */
	public static PaneWrapper.AnchorPaneWrapper _pnlanchor;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnreportsfinancialservices;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnclaimlodged;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnclaimsubmitted;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnclaimverified;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnclaimapproved;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnclaimrepudiated;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnclaimpaid;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnchecklists;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnucheckforupdates;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnremovedeadstock;
	public static String _cscustomerper;
	public static MenuItemWrapper.MenuWrapper _mnuversion;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuimportpoliciesleads;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnstockadjustmentsbysupplier;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuimportpoliciesreports;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnrecieptscard;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btncashup;
	/**
	 * Built as a new Map in _process_globals and emptied by Initialize at the top of _appstart, so
	 * each start begins with an empty map.
	 */
	public static Map _allpsmap;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnimportreports;
	public static MenuItemWrapper.ConcreteMenuItemWrapper _frmsovprofiles;
	public static dateutils _dateutils;
	public static httputils2service _httputils2service;
	public static dbutils _dbutils;
	public static dbutilssqlite _dbutilssqlite;
	public static mdnupay _mdnupay;
/**
 * Shared cash-up wizard instance, created once in _process_globals. Unlike most forms opened from
 * the menu it lives for the whole process, so _btncashup_action reuses the same object, and the
 * object keeps its state between clicks.
 */
public static frmcashupwiz _fm_cashup;

    /**
     * Update checker created in _process_globals and initialized in _appstart just before the
     * update timer starts. _updatetimer_tick calls its _checkforupdates with false, and the Check
     * for Updates menu item calls it with true.
     */
    public static mduclientchecks _onlineclientcheck;
    /**
     * Idle-logout timer. _appstart enables it only when _cslogouttime is above zero. Key events on
     * _pnlinfo restart it, and _timeout_tick pauses it while the login form is open.
     */
    public static Timer _timeout;
    public static functions _functions;
    
    /**
     * Timer with the event name UpdateTimer. _appstart gives it a 2000 ms interval and enables it,
     * and _updatetimer_tick disables it before running the update check.
     */
    public static Timer _updatetimer = null;
    /**
     * Guard for initializeProcessGlobals. It is set to true before any module setup runs, so a
     * second call returns at once, even when the first call failed part way through.
     */
    private static boolean processGlobalsRun;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btndashboard = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btnspecialstockadjustments = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btnwaste = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btnrecurringpaymenttypes = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btnspecials = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btnloyaltyspecials = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btncashbackprofiles = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btnsalesreps = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btndebtorsjournalpolicy = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btncashbookpolicy = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btnsalesrepsfs = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btnsalesrepsjr = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btnsalesrepski = null;
public static anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btncommisionprofiles = null;

    static {
        // Runs when the class loads, before main. ba is built as an FxBA for this package and
        // class, and loadHtSubs is given main.class. The SHELL and CREATE events are raised only
        // when the runtime class name of ba ends with ShellBA.
        ba = new FxBA("b4ja.example", "b4ja.example.main", null);
        ba.loadHtSubs(main.class);
        if (ba.getClass().getName().endsWith("ShellBA")) {
            ba.raiseEvent2(null, true, "SHELL", false);
            ba.raiseEvent2(null, true, "CREATE", true, "b4ja.example.main", ba);
        }
        // The static fields are then reset to null, zero, false or an empty string. The working
        // objects come later from _process_globals, so no handler may run before
        // initializeProcessGlobals has been called, or it meets null fields.
        __c = null;
        _boclient = "";
        _currentverstion = "";
        _formwidth = 0;
        _formheight = 0;
        _stypopup = "";
        _currec = null;
        _csstyle = "";
        _csadministrepolicies = false;
        _cspolicyprefix = "";
        _usedointergration = "";
        _sms = null;
        _filenumber = 0;
        _fx = null;
        _mainform = null;
        _smsuser = "";
        _smspwd = "";
        _recordshopid = 0;
        _recorduserid = 0;
        _lastform = "";
        _cslevel = "";
        _csuserid = 0;
        _cssystemuserid = 0;
        _csusername = "";
        _csusesuspend = "";
        _csuserstartdate = "";
        _csuserenddate = "";
        _csshopid = 0;
        _csshopname = "";
        _cshistorylimit = 0;
        _nextrepnumber = 0;
        _csservername = "";
        _csroyalfinclientcode = "";
        _csdocumentsfolder = "";
        _csprintedreportfolder = "";
        _csreportsfolder = "";
        _csimportexportfolder = "";
        _csthemesfolder = "";
        _cscustomersearchfield = "";
        _cstypeofbusiness = "";
        _csadminoverides = false;
        _cssalesinvoicename = "";
        _csroutingintigrate = "";
        _csuseloyalty = "";
        _csusefrozen = "";
        _csloyatytocurrency = 0;
        _firstcard = "";
        _secondcard = "";
        _firstcardid = "";
        _secondcardid = "";
        _globaltransferrate = 0;
        _csdefaultvattype = 0;
        _cscurrencytoloyaty = 0;
        _lt = null;
        _csdatabasetype = "";
        _csallowblanceoverride = "";
        _csdatafolder = "";
        _cscurrentperiod = 0;
        _csresulttype = 0;
        _csdiscountdisplay = "";
        _menucurrent = null;
        _pnlinfo = null;
        _tvnavigator = null;
        _sec = null;
        _fmlookups = null;
        _md_reps = null;
        _needlang = false;
        _alp = null;
        _fm_orders = null;
        _fm_salesorders = null;
        _fm_info = null;
        _fm_server = null;
        _raf = null;
        _fm_deliveriesreturns = null;
        _fm_deliveries = null;
        _cashboss = null;
        _cslogouttime = 0;
        _currentform = null;
        _csselectedtheme = "";
        _sqdb = null;
        _psqdb = null;
        _csusers = null;
        _csgenericwidths = null;
        _csgenericcaos = null;
        _csvar = null;
        _csupdatesfolder = "";
        _mnuupdatestatements = null;
        _mbmenu = null;
        _btnorders = null;
        _btndeliveries = null;
        _btnreturntosuppliers = null;
        _btnsalesorders = null;
        _btnrouting = null;
        _btnroutingrecon = null;
        _btnsalesreturned = null;
        _btncashbook = null;
        _btncreditorsjournal = null;
        _btndebtorsjournal = null;
        _btninventoryjournal = null;
        _btngeneraljournal = null;
        _btnmanufac = null;
        _btnpricechanges = null;
        _btncompetitivepricing = null;
        _btnstockadjustments = null;
        _btncustomercategories = null;
        _btncustomers = null;
        _btnsuppliers = null;
        _btnstocks = null;
        _btntrucks = null;
        _btndrivers = null;
        _btnvattypes = null;
        _btnfinancialcats = null;
        _btnreportscustomers = null;
        _btnreportssuppliers = null;
        _btnreportsinventory = null;
        _btnreportspos = null;
        _btnreportsgl = null;
        _btnreportsfinancial = null;
        _mnulogout = null;
        _mnuchangeshop = null;
        _mnuglobalsettings = null;
        _mnuimportchart = null;
        _mnuimportcustomers = null;
        _mnuimportsuppliers = null;
        _mnuimportstock = null;
        _btnshops = null;
        _btninventorycategories = null;
        _btnrecuringterms = null;
        _btnpricelists = null;
        _btnchartofaccounts = null;
        _btnsubaccounts = null;
        _btnconvertionfactors = null;
        _btnusers = null;
        _btnclose = null;
        _btnreportsother = null;
        _mnucustmordocs = null;
        _btnloyaltyprofile = null;
        _btnbanks = null;
        _btndebitorderprofile = null;
        _btntransfersout = null;
        _btntransfersin = null;
        _btndashboard = null;
        _btntransfersreturnsout = null;
        _btntransfersreturnsin = null;
        _btnspecialstockadjustments = null;
        _btnwaste = null;
        _btnusergroups = null;
        _btnrecurringpaymenttypes = null;
        _btntypesofpolicies = null;
        _btnspecials = null;
        _btnloyaltyspecials = null;
        _btncashbackprofiles = null;
        _mnureplication = null;
        _btnsalesreps = null;
        _btntypesofrelations = null;
        _btntypesofsupportingdocuments = null;
        _btnpolicyadminprofile = null;
        _btntypesofpoliciesproductgroups = null;
        _btnbatchprintcertificates = null;
        _btntestalps = null;
        _btnmanagedebitopayments = null;
        _btnaproavepolicy = null;
        _btnunderwriteraproaval = null;
        _mnudatachecks = null;
        _btnpolicyamendments = null;
        _btnpoliciesactivated = null;
        _btnpolicieslaspsed = null;
        _btnpoliciescancelled = null;
        _mnuimportpolicies = null;
        _btndebtorsjournalpolicy = null;
        _btnunderwriters = null;
        _btneditpolicynew = null;
        _btnpolicyreverted = null;
        _btnpolicyaccepted = null;
        _btnpolicyrejected = null;
        _btnqcurgent = null;
        _btnqcrequested = null;
        _btnqcapproved = null;
        _btnqcrejected = null;
        _btnqcreverted = null;
        _mnucustomerbulksms = null;
        _btncashbookpolicy = null;
        _mnulapsepolicies = null;
        _mnucancelpolicies = null;
        _mnupreferences = null;
        _btnpaymentmultipleprofiles = null;
        _pnlanchor = null;
        _btnreportsfinancialservices = null;
        _repo = "";
        _updatetimer = null;
        _btnclaimlodged = null;
        _btnclaimsubmitted = null;
        _btnclaimverified = null;
        _btnclaimapproved = null;
        _btnclaimrepudiated = null;
        _btnclaimpaid = null;
        _onlineclientcheck = null;
        _btnchecklists = null;
        _mnucheckforupdates = null;
        _btnsalesrepsfs = null;
        _btnsalesrepsjr = null;
        _btnsalesrepski = null;
        _btnremovedeadstock = null;
        _btncommisionprofiles = null;
        _timeout = null;
        _cscustomerper = "";
        _fm_cashup = null;
        _mnuversion = null;
        _mnuimportpoliciesleads = null;
        _btnstockadjustmentsbysupplier = null;
        _mnuimportpoliciesreports = null;
        _btnrecieptscard = null;
        _btncashup = null;
        _allpsmap = null;
        _btnimportreports = null;
        _frmsovprofiles = null;
        _dateutils = null;
        _httputils2service = null;
        _functions = null;
        _dbutils = null;
        _dbutilssqlite = null;
        _mdnupay = null;
    }

    public static String _boclient;
    public static String _currentverstion;
    /**
     * Last size reported to _pnlinfo_resize, stored as whole numbers. The cast drops the fraction,
     * so a width of 1269.7 is stored as 1269.
     */
    public static long _formwidth;
    public static long _formheight;
    public static String _stypopup;
    /**
     * Map created in _process_globals and emptied with Initialize at the start of _appstart; it is
     * public and static, so other modules share the same instance.
     */
    public static Map _currec;
    public static String _csstyle;
    public static boolean _csadministrepolicies;
    public static String _cspolicyprefix;
    public static String _usedointergration;
    public static mdsms _sms;
    public static long _filenumber;
    public static JFX _fx;

	//Main Form
	public static Form _mainform;
    public static String _smsuser;
    public static String _smspwd;
    public static long _recordshopid;
    public static long _recorduserid;
    /**
     * Key of the last form opened from the menu, such as "Orders" or "Suppliers". Many handlers
     * set it before showing their form. Several do not, and when those forms open it keeps
     * whatever value it had before.
     */
    public static String _lastform;
    /**
     * Level string that _checkpwdandsetpermissions tests against "Admin", "Teller", "Manager",
     * "Accountant" and "Fail". _process_globals starts it as an empty string, which matches none
     * of them.
     */
    public static String _cslevel;
	//Security Data
	public static long _csuserid;
    /**
     * Starts at -10 in _process_globals, apart from the 0 used as the start value of _csuserid.
     */
    public static long _cssystemuserid;
    public static String _csusername;
    public static String _csusesuspend;
    public static String _csuserstartdate;
    public static String _csuserenddate;
    public static long _csshopid;
    public static String _csshopname;
    public static long _cshistorylimit;
    public static long _nextrepnumber;
    public static String _csservername;
    public static String _csroyalfinclientcode;
    public static String _csdocumentsfolder;
    public static String _csprintedreportfolder;
    public static String _csreportsfolder;
    public static String _csimportexportfolder;
    public static String _csthemesfolder;
    public static String _cscustomersearchfield;
	//TypeOfBUsiness
public static String _cstypeofbusiness;
    public static boolean _csadminoverides;
    public static String _cssalesinvoicename;
    public static String _csroutingintigrate;
    public static String _csuseloyalty;
    public static String _csusefrozen;
    public static double _csloyatytocurrency;
    public static String _firstcard;
    public static String _secondcard;
    public static String _firstcardid;
    public static String _secondcardid;
    public static double _globaltransferrate;
    public static long _csdefaultvattype;
    public static double _cscurrencytoloyaty;
	//Classes
	public static mdlang _lt;
    public static String _csdatabasetype;
    public static String _csallowblanceoverride;
    public static String _csdatafolder;
    public static long _cscurrentperiod;
    public static long _csresulttype;
    public static String _csdiscountdisplay;
    public static PaneWrapper.ConcretePaneWrapper _menucurrent;
	//Errors and Logs
    public static PaneWrapper.AnchorPaneWrapper _pnlinfo;
    public static TreeViewWrapper _tvnavigator;
    /**
     * Security module. _appstart calls its _getsec with an area, an item, a right and _csuserid,
     * then reads the "User" entry of _reresult. A value of "No" hides the matching menu item.
     */
    public static mdsecurity _sec;
    public static frmlookup _fmlookups;
    public static mdreports _md_reps;
	/**
	 * Set to true by _process_globals and by the handlers that build a form. It is set back to
	 * false only at the end of a _dolang run that completes.
	 */
	public static boolean _needlang;
	//ALLPs
	public static mdallpsfunctions _alp;
/**
 * Supplier orders form created once in _process_globals. Like _fm_salesorders, _fm_deliveries and
 * _fm_deliveriesreturns, its handler reuses this one object instead of creating a new form on each
 * click.
 */
public static frmorders _fm_orders;
    public static frmsalesorders _fm_salesorders;
    public static frminfo _fm_info;
    public static frmservers _fm_server;
    public static RandomAccessFile _raf;
    public static frmdeliveryreturns _fm_deliveriesreturns;
public static frmdeliveries _fm_deliveries;
    public static mdcashbossfunctions _cashboss;
	//Timeout data
	public static double _cslogouttime;
    /**
     * Object that _pnlinfo_resize asks to run pnl_Resize. _process_globals starts it as a plain
     * Object, and in main only _mnureplication_action replaces it with a form.
     */
    public static Object _currentform;
    public static String _csselectedtheme;
	//databases
	public static SQL _sqdb;
    public static SQL _psqdb;
    public static List _csusers;
	//Publick Variables for Generic Use
	public static List _csgenericwidths;
    /**
     * Column captions id, Code and Description. _appstart fills this list in step with
     * _csgenericwidths (80, 80 and 170), so entry n of one list belongs with entry n of the other.
     */
    public static List _csgenericcaos;
	//Other Data Storage
	public static mdini _csvar;
    public static String _csupdatesfolder;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuupdatestatements;
	//Menu Items
	public static MenuItemWrapper.MenuBarWrapper _mbmenu;
	
	//Menu Items btners
	public static MenuItemWrapper.ConcreteMenuItemWrapper _btnorders;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _btndeliveries;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _btnreturntosuppliers;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _btnsalesorders;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _btnrouting;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _btnroutingrecon;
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
    /**
     * Left empty by _process_globals; _appstart then sets it to a fixed label before anything else
     * reads it.
     */
    public static String _repo;

    /**
     * Returns main.class, the same class that the static block hands to loadHtSubs.
     */
    public static Class<?> getObject() {
        return main.class;
    }

    /**
     * Hands control to JavaFX. launch creates an instance of main and calls start on the JavaFX
     * application thread, and the arguments are available to start through getParameters.
     */
    public static void main(String[] args) {
        launch(args);
    }

    /**
     * The order matters. The LCD text property is set before any node is drawn. FxBA.application
     * and the screen density are set before the globals are built. initializeProcessGlobals must
     * finish before appstart is raised, because _appstart uses the objects it creates. Any
     * Throwable is printed and the process ends with status 1, so a startup failure stops the
     * process instead of leaving it running.
     */
    @Override
    public void start(Stage stage) {
        try {
            System.setProperty("prism.lcdtext", "false");
            FxBA.application = this;
            Common.setDensity(Screen.getPrimary().getDpi());
            Common.LogDebug("Program started.");
            initializeProcessGlobals();
            Form form = new Form();
            // The new Form wraps the primary stage with a size of 1270 by 740.
            form.initWithStage(ba, stage, 1270.0, 740.0);
            // The appstart event carries the new Form and the raw command-line arguments;
            // _appstart receives them as _clientform and _params.
            ba.raiseEvent(null, "appstart", form, getParameters().getRaw().toArray(new String[0]));
        } catch (Throwable e) {
            BA.printException(e, true);
            System.exit(1);
        }
    }

	/**
	 * Accepts a file name for writing only when it resolves inside the application folder. Both
	 * paths go through getCanonicalFile, so dot segments and links are resolved before the
	 * comparison. "bg.png" and "img/bg.png" return true, "../bg.png" lands outside and returns
	 * false, and "." resolves to the folder itself and returns false. A null name returns false
	 * without touching the disk.
	 */
	private static boolean _isinappdir(String _name) throws java.io.IOException {
		if (_name == null) return false;
		java.io.File _base = new java.io.File(File.getDirApp()).getCanonicalFile();
		java.io.File _target = new java.io.File(_base, _name).getCanonicalFile();
		// Path.startsWith compares whole name elements rather than characters, so a sibling folder
		// such as app2 next to app does not count as being inside app.
		return _target.toPath().startsWith(_base.toPath()) && !_target.equals(_base);
	}

	/**
	 * Startup sequence that runs once the stage exists. The ini settings and _lt are set up first,
	 * then the folders and the server dialog, then the theme files and the layout, and finally the
	 * menu trimming by user rights, language and business type. It returns an empty string, like
	 * the other handlers in main.
	 */
	public static String _appstart(final Form _clientform, final String[] _params) throws Exception{
String _strpassword = "";
long _intuserid = 0;
String _strversionfile = "";
String _strallpskey = "";
List _lstmnusubs = null;
int _intcnt = 0;
MenuItemWrapper.ConcreteMenuItemWrapper _menuitem = null;
// Initialize on these two maps needs the objects built by _process_globals; straight after the
// static block they are null.
_currec.Initialize();
_allpsmap.Initialize();
// The date format is process-wide. _iscommisiondue sets the same yyyy/MM/dd format again before it
// builds its date strings.
DateTime.setDateFormat("yyyy/MM/dd");
// ProVars.ini is opened before any setting is read. The Lang entry, with "English" as the second
// argument of _getini, is then passed to _lt._initialize.
_csvar._initialize(ba,"ProVars.ini");
_lt._initialize(ba,BA.ObjectToString(_csvar._getini("Lang","English")));
_repo = "The Standard Version";
// _checkforupdates works out the Documents, Reports, ImportExport and theme folder paths and
// creates any of the listed folders that are missing. It has to run before anything uses those
// paths.
_checkforupdates();
_sec._initialize(ba);
_strpassword = "";
// The server dialog is built on the _mainform object from _process_globals, because _clientform is
// stored in _mainform only further down. The string that _show returns is kept in _strpassword,
// and the value "No" later ends the application.
_fm_server._initialize(ba,_mainform);
_strpassword = _fm_server._show();
 // set css style sheet and background image from the database
try { 
// A stylesheet left from an earlier run is deleted first, so the file written below holds the
// current tblversion content. The file name is _dbutils._csdatabase followed by ".css".
if (File.Exists(File.getDirApp(),_dbutils._csdatabase+".css")) { 
File.Delete(File.getDirApp(),_dbutils._csdatabase+".css");};
SQL.ResultSetWrapper _rs1 = _sqdb.ExecQuery("Select themetemplate, backgrounImmage, backgrounImmageFileName From tblversion");
// Only the first row of tblversion is used. When the table has no rows, no stylesheet or
// background file is written.
if (_rs1.NextRow()) {
byte[] _data = _rs1.GetBlob("themetemplate");
File.OutputStreamWrapper _outputstream2 = File.OpenOutput(File.getDirApp(),_dbutils._csdatabase+".css",Common.False);
// WriteBytes writes the whole blob from offset 0. A null blob throws at _data.length, and the
// catch below logs the exception and skips the rest of this theme step.
_outputstream2.WriteBytes(_data,(int) (0),_data.length);
_outputstream2.Close();
// The background file name comes from the database, so _isinappdir checks it before any delete or
// write. A name that resolves outside the application folder, or to the folder itself, leaves the
// disk untouched, and a failing canonical lookup lands in the catch below.
String _bgfilename = _rs1.GetString("backgrounImmageFileName");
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
_rs1.Close();
 } 
       catch (Exception e24) {
			ba.setLastException(e24);Common.LogImpl("365594",BA.ObjectToString(Common.LastException(ba)),0);
 };
// From here on, _mainform is the stage-backed form that start passed in. The Mainform layout is
// loaded into its root pane before any menu item, _mbmenu or _pnlinfo is used below.
_mainform = _clientform;
_mainform.getRootPane().LoadLayout(ba,"Mainform");
// Shows the _currentverstion text in the version menu.
_mnuversion.setText(_currentverstion);
// Reflection attaches a handler for every key event type on the info panel under the prefix
// pnlInfo, which matches _pnlinfo_event. Those events restart the idle timer.
Reflection _r = new Reflection();
_r.Target = (Object)(_pnlinfo.getObject());
_r.AddEventHandler(ba,"pnlInfo","javafx.scene.input.KeyEvent.ANY");
 // Apply Style Sheet to Application
try { 
// GetUri turns the stylesheet file written above into a URI that the stylesheet list can take. A
// failure here is logged and startup continues without the stylesheet.
_mainform.getStylesheets().Add(File.GetUri(File.getDirApp(),_dbutils._csdatabase+".css"));
 } 
       catch (Exception e34) {
			ba.setLastException(e34);Common.LogImpl("365609",BA.ObjectToString(Common.LastException(ba)),0);
 };
_csgenericcaos.Initialize();
_csgenericcaos.Add((Object)("id"));
_csgenericcaos.Add((Object)("Code"));
_csgenericcaos.Add((Object)("Description"));
_csgenericwidths.Initialize();
_csgenericwidths.Add((Object)(80));
_csgenericwidths.Add((Object)(80));
_csgenericwidths.Add((Object)(170));
// _csusers is emptied here and then filled by _poplists from the clusers table.
_csusers.Initialize();
String _strlogintrys = "";
String _strsql = "select * from tblusers";
_poplists();
// The condition is the constant true, so the update checker and the 2000 ms UpdateTimer start on
// every launch, before the server dialog result is tested.
if (true) { 
_onlineclientcheck._initialize(ba);
_updatetimer.Initialize(ba,"UpdateTimer",(long) (2000));
_updatetimer.setEnabled(Common.True);
 };
try {
// A "No" from the server dialog ends the application. Any other string shows the window and
// applies the level-based permissions. If anything in this try block throws, the remaining steps
// are skipped and the catch below logs the exception.
if ((_strpassword).equals("No")) { 
Common.ExitApplication();
 }else {
_mainform.Show();
_checkpwdandsetpermissions(_strpassword);
// The case numbers follow the order of the values listed after _sec._bo_menu: 0 for "null", 1 for
// "Hide" and 2 for "Show", with anything else going to default. A "null" setting is rewritten to
// "Hide", and every branch, default included, makes the menu bar visible.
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
// Minutes are converted to milliseconds, so a setting of 15 gives 15 × 60 × 1000 = 900000 ms. A
// zero or negative setting leaves the timer off, and _pnlinfo_event then skips its restart.
_timeout.Initialize(ba,"timeOut",(long) (_cslogouttime*60.0*1000.0));
_timeout.setEnabled(Common.True);};
// Cases 0 to 3 share one branch, so the four listed business types show the financial services
// reports item. Any other type, including the default "Retailer" from _process_globals, hides it.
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
// These status-specific rights can hide items that the Policy Applications checks above have
// already allowed, so both rights must allow an item for it to stay visible.
_sec._getsec("Back Office","Policy Reverted","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnpolicyreverted.setVisible(Common.False);};
_sec._getsec("Back Office","Policy Accepted","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnpolicyaccepted.setVisible(Common.False);};
_sec._getsec("Back Office","Policy Rejected","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnpolicyrejected.setVisible(Common.False);};
// One QC Status answer hides three items at once. The requested QC item is governed only by the
// Policy Applications right checked earlier.
_sec._getsec("Back Office","QC Status","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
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
// The cancel and lapse bulk items are checked here by the status rights, and again further down by
// the Main Form rights; a "No" from either one hides them.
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
// The Stock Counts right governs both count items, the one by category and the one by supplier.
_sec._getsec("Back Office","Stock Counts","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btnstockadjustments.setVisible(Common.False);_btnstockadjustmentsbysupplier.setVisible(Common.False);};
_sec._getsec("Back Office","Cash Book","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btncashbook.setVisible(Common.False);};
// No _getsec call comes between this test and the Cash Book one, so the policy cash book item
// follows the Cash Book right.
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btncashbookpolicy.setVisible(Common.False);};
_sec._getsec("Back Office","General Journal","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btngeneraljournal.setVisible(Common.False);};
_sec._getsec("Back Office","Debtors Journal","Can view Records",_csuserid);
if ((_sec._reresult.Get((Object)("User"))).equals((Object)("No"))) { 
_btndebtorsjournal.setVisible(Common.False);};
// This test reads the Debtors Journal answer again, so the policy payments journal item follows
// that same right.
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
// The Main Form rights for bulk lapse and bulk cancel are the last checks. A "No" from either one
// hides the item even when the status right allowed it.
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
// _dolang runs after the permission checks. It walks the menu bar and the main form's nodes
// whether or not an item is visible.
_dolang();
// _settypeofapplication then hides more items by business type. It only ever sets items to hidden,
// so an item hidden by permissions stays hidden.
_settypeofapplication();
_md_reps._initialize(ba);
// The integration settings are read only when _usedointergration equals "Yes"; _process_globals
// starts it as an empty string.
if ((_usedointergration).equals("Yes")) { 
_alp._initialize(ba);
 // each setting falls back to a default when it cannot be read from tblversion
try { 
// Each value is read in its own try, so a missing column falls back to its own default without
// affecting the others. ExecQuerySingleResult returns the first column of the first row.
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
_alp._branch_cd = "0";
 };
try { 
// The SMS user id and password come from the same table and fall back to empty strings when they
// cannot be read.
_smsuser = _sqdb.ExecQuerySingleResult("select smsuserid from tblversion");
 } 
       catch (Exception e313) {
			ba.setLastException(e313);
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
// Button action handlers that load a form into the main panel, set the window title,
// and close the application.
public static String _btnaproavepolicy_action() throws Exception{
// Opens frmpolicysales for the status awaiting head office approval. Like the other policy-status
// handlers, it builds a new form on each click, passing a status text and "Old", and it neither
// checks IsInitialized nor changes _needlang.
frmpolicysales _frm1 = null;
_frm1 = new frmpolicysales();
_frm1._initialize(ba,"Awaiting approval by head office","Old");
_pnlinfo.RemoveAllNodes();
// RemoveAllNodes runs first, so only one form panel sits in _pnlinfo at a time. AddNode places the
// new panel at 0,0 with the panel's current width and height.
_pnlinfo.AddNode(_frm1._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm1._refreshdata();
// The title is the text _lt._dot returns for the fixed label, followed by the shop name, two
// spaces, "User-- " and the user name. With shop "S1" and user "U1" it ends in "S1  User-- U1".
_mainform.setTitle(_lt._dot("Policies awaiting Approval from Head Office-")+_csshopname+"  User-- "+_csusername);
// _pnl_resize gets the same width and height that AddNode used, after the refresh and the title
// change.
_frm1._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
public static String _btnbankrecon_action() throws Exception{
return "";
}
/**
 * Builds a new frmbanks on each click. The IsInitialized test runs on the object created just
 * above. When it reports false, _needlang is set and _initialize runs before the panel goes into
 * _pnlinfo.
 */
public static String _btnbanks_action() throws Exception{
frmbanks _frm = null;
_frm = new frmbanks();
if ((_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_needlang = anywheresoftware.b4a.keywords.Common.True;
_frm._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("Banks-")+_csshopname+"  User-- "+_csusername);
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * Opens the certificate printing form through its own _show, passing _mainform at initialization.
 * It does not place anything in _pnlinfo, so the current panel content stays in place.
 */
public static String _btnbatchprintcertificates_action() throws Exception{
frmprintcertificates _frm = null;
_frm = new frmprintcertificates();
_frm._initialize(ba,_mainform);
_frm._show();
return "";
}
/**
 * Cash back profiles follow the usual pattern: a new form, the IsInitialized guard with _needlang,
 * the panel swap, _refreshdata, the title and a resize.
 */
public static String _btncashbackprofiles_action() throws Exception{
frmcashbackprofiles _frm = null;
_frm = new frmcashbackprofiles();
if ((_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_needlang = anywheresoftware.b4a.keywords.Common.True;
_frm._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("Cash Back Profiles-")+_csshopname+"  User-- "+_csusername);
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * Shares frmgeneraljournal with the other journal handlers. The two _initialize strings choose the
 * journal ("CashBook") and the sub account ("Transactional Account"). _lastform becomes
 * "CashBook", and this handler does not call _pnl_resize.
 */
public static String _btncashbook_action() throws Exception{
frmgeneraljournal _frm5 = null;
_frm5 = new frmgeneraljournal();
_lastform = "CashBook";
if ((_frm5.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_needlang = anywheresoftware.b4a.keywords.Common.True;
_frm5._initialize(ba,"CashBook","Transactional Account");
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm5._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm5._refreshdata();
_mainform.setTitle(_lt._dot("Cash Book-")+_csshopname+"  User-- "+_csusername);
return "";
}
/**
 * The same cash book journal, for "Funeral Policy Account". Here _pnl_resize runs before
 * _refreshdata, the reverse of most handlers, and _lastform is the same "CashBook" as for the
 * transactional cash book.
 */
public static String _btncashbookpolicy_action() throws Exception{
frmgeneraljournal _frm5 = null;
_frm5 = new frmgeneraljournal();
_lastform = "CashBook";
if ((_frm5.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_needlang = anywheresoftware.b4a.keywords.Common.True;
_frm5._initialize(ba,"CashBook","Funeral Policy Account");
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm5._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm5._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm5._refreshdata();
_mainform.setTitle(_lt._dot("Cash Book-")+_csshopname+"  User-- "+_csusername);
return "";
}
/**
 * Uses the long-lived _fm_cashup. _initialize, with the main form, runs only while IsInitialized
 * reports false, and _needlang is not changed here.
 */
public static String _btncashup_action() throws Exception{
if ((_fm_cashup.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_fm_cashup._initialize(ba,_mainform);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_fm_cashup._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_fm_cashup._refreshdata();
_mainform.setTitle(_lt._dot("Cash Up's-")+_csshopname+"  User-- "+_csusername);
_fm_cashup._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * The chart of accounts form sets _lastform to "ChartOfAccounts", then follows the usual guard,
 * swap, refresh, title and resize steps.
 */
public static String _btnchartofaccounts_action() throws Exception{
frmchartofaccounts _frm3 = null;
_frm3 = new frmchartofaccounts();
_lastform = "ChartOfAccounts";
if ((_frm3.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_needlang = anywheresoftware.b4a.keywords.Common.True;
_frm3._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm3._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm3._refreshdata();
_mainform.setTitle(_lt._dot("Chart of Accounts-")+_csshopname+"  User-- "+_csusername);
_frm3._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * Builds the checklist form without touching _needlang. The title is only the label text, with no
 * shop or user name.
 */
public static String _btnchecklists_action() throws Exception{
frmchecklists _frm2 = null;
_frm2 = new frmchecklists();
if ((_frm2.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_frm2._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm2._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm2._refreshdata();
_mainform.setTitle(_lt._dot("Check Lists"));
_frm2._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * Each claim handler builds a new frmpolicyclaims with its claim status text and "Old". The status
 * text is also the item name that _appstart checks for the matching menu item, here "Policy Claim
 * Approved".
 */
public static String _btnclaimapproved_action() throws Exception{
frmpolicyclaims _frm2 = null;
_frm2 = new frmpolicyclaims();
_frm2._initialize(ba,"Policy Claim Approved","Old");
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm2._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm2._refreshdata();
_mainform.setTitle(_lt._dot("Policy Claim Approved-")+_csshopname+"  User-- "+_csusername);
_frm2._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * Claim view for the lodge status. It has no IsInitialized guard, so _initialize runs on every
 * click.
 */
public static String _btnclaimlodged_action() throws Exception{
frmpolicyclaims _frm2 = null;
_frm2 = new frmpolicyclaims();
_frm2._initialize(ba,"Policy Claim Lodge","Old");
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm2._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm2._refreshdata();
_mainform.setTitle(_lt._dot("Policy Claim Lodge-")+_csshopname+"  User-- "+_csusername);
_frm2._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * Claim view for the paid status, built fresh on each click like the other claim views.
 */
public static String _btnclaimpaid_action() throws Exception{
frmpolicyclaims _frm2 = null;
_frm2 = new frmpolicyclaims();
_frm2._initialize(ba,"Policy Claim Paid","Old");
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm2._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm2._refreshdata();
_mainform.setTitle(_lt._dot("Policy Claim Paid-")+_csshopname+"  User-- "+_csusername);
_frm2._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * Claim view for the repudiated status; its title label and status text are the same words.
 */
public static String _btnclaimrepudiated_action() throws Exception{
frmpolicyclaims _frm2 = null;
_frm2 = new frmpolicyclaims();
_frm2._initialize(ba,"Policy Claim Repudiated","Old");
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm2._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm2._refreshdata();
_mainform.setTitle(_lt._dot("Policy Claim Repudiated-")+_csshopname+"  User-- "+_csusername);
_frm2._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * Claim view for the submitted status.
 */
public static String _btnclaimsubmitted_action() throws Exception{
frmpolicyclaims _frm2 = null;
_frm2 = new frmpolicyclaims();
_frm2._initialize(ba,"Policy Claim Submitted","Old");
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm2._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm2._refreshdata();
_mainform.setTitle(_lt._dot("Policy Claim Submitted-")+_csshopname+"  User-- "+_csusername);
_frm2._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * Claim view for the verified status.
 */
public static String _btnclaimverified_action() throws Exception{
frmpolicyclaims _frm2 = null;
_frm2 = new frmpolicyclaims();
_frm2._initialize(ba,"Policy Claim Verified","Old");
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm2._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm2._refreshdata();
_mainform.setTitle(_lt._dot("Policy Claim Verified-")+_csshopname+"  User-- "+_csusername);
_frm2._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * Calls _lt._saveini before exiting. If the save throws, the exception is logged and the
 * application still exits.
 */
public static String _btnclose_action() throws Exception{
try {
_lt._saveini();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3346357766",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
/**
 * The commission profiles title has no shop or user part and ends with "(All)".
 */
public static String _btncommisionprofiles_action() throws Exception{
frmcommisionprofiles _frm = null;
_frm = new frmcommisionprofiles();
if ((_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_needlang = anywheresoftware.b4a.keywords.Common.True;
_frm._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("Commision Profiles- (All)"));
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * Competitive pricing sets _lastform to "CompetitivePricing" before the usual guard and panel
 * swap.
 */
public static String _btncompetitivepricing_action() throws Exception{
frmcompetitivepricing _frm4 = null;
_frm4 = new frmcompetitivepricing();
_lastform = "CompetitivePricing";
if ((_frm4.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_needlang = anywheresoftware.b4a.keywords.Common.True;
_frm4._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm4._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm4._refreshdata();
_mainform.setTitle(_lt._dot("Competitive Pricing-")+_csshopname+"  User-- "+_csusername);
_frm4._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * Conversion factors set _lastform to "ConvertionFactors", spelled as the key is used, before
 * showing the form.
 */
public static String _btnconvertionfactors_action() throws Exception{
frmconversionfactors _frm6 = null;
_frm6 = new frmconversionfactors();
_lastform = "ConvertionFactors";
if ((_frm6.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_needlang = anywheresoftware.b4a.keywords.Common.True;
_frm6._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm6._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm6._refreshdata();
_mainform.setTitle(_lt._dot("Conversion Factors-")+_csshopname+"  User-- "+_csusername);
_frm6._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * Creditors journal on frmgeneraljournal with "Creditors" and "Transactional Account". There is no
 * _pnl_resize call after the title.
 */
public static String _btncreditorsjournal_action() throws Exception{
frmgeneraljournal _frm5 = null;
_frm5 = new frmgeneraljournal();
_lastform = "CreditorsJournal";
if ((_frm5.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_needlang = anywheresoftware.b4a.keywords.Common.True;
_frm5._initialize(ba,"Creditors","Transactional Account");
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm5._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm5._refreshdata();
_mainform.setTitle(_lt._dot("Creditors Journal-")+_csshopname+"  User-- "+_csusername);
return "";
}
/**
 * Client categories set _lastform to "CustomerCategories" and show the form with the "Client
 * Categories-" title label.
 */
public static String _btncustomercategories_action() throws Exception{
frmclientcategories _frm12 = null;
_frm12 = new frmclientcategories();
_lastform = "CustomerCategories";
if ((_frm12.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_needlang = anywheresoftware.b4a.keywords.Common.True;
_frm12._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm12._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm12._refreshdata();
_mainform.setTitle(_lt._dot("Client Categories-")+_csshopname+"  User-- "+_csusername);
_frm12._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * The customers master file sets _lastform to "Customers" and follows the usual guard, swap,
 * refresh, title and resize steps.
 */
public static String _btncustomers_action() throws Exception{
frmcustomers _frm8 = null;
_frm8 = new frmcustomers();
_lastform = "Customers";
if ((_frm8.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_needlang = anywheresoftware.b4a.keywords.Common.True;
_frm8._initialize(ba);
};
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm8._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm8._refreshdata();
_mainform.setTitle(_lt._dot("Customers Master File-")+_csshopname+"  User-- "+_csusername);
_frm8._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * The dashboard view is refreshed and titled but never given a _pnl_resize call.
 */
public static String _btndashboard_action() throws Exception{
frmdashview _frm = null;
_frm = new frmdashview();
if ((_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_needlang = anywheresoftware.b4a.keywords.Common.True;
_frm._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("Dashboard-")+_csshopname+"  User-- "+_csusername);
return "";
}
/**
 * Debit order profiles follow the usual pattern with a new form on each click.
 */
public static String _btndebitorderprofile_action() throws Exception{
frmdebitorderprofiles _frm = null;
_frm = new frmdebitorderprofiles();
if ((_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_needlang = anywheresoftware.b4a.keywords.Common.True;
_frm._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("Debit Order Profiles-")+_csshopname+"  User-- "+_csusername);
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * Debtors journal on frmgeneraljournal with "Debtors" and "Transactional Account". _lastform
 * becomes "DebtorsJournal", and no resize follows.
 */
public static String _btndebtorsjournal_action() throws Exception{
frmgeneraljournal _frm5 = null;
_frm5 = new frmgeneraljournal();
_lastform = "DebtorsJournal";
if ((_frm5.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_needlang = anywheresoftware.b4a.keywords.Common.True;
_frm5._initialize(ba,"Debtors","Transactional Account");
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm5._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm5._refreshdata();
_mainform.setTitle(_lt._dot("Debtors Journal-")+_csshopname+"  User-- "+_csusername);
return "";
}
/**
 * The policy version of the debtors journal uses "Funeral Policy Account". It shares the
 * "DebtorsJournal" key and is titled as the policy payments journal.
 */
public static String _btndebtorsjournalpolicy_action() throws Exception{
frmgeneraljournal _frm5 = null;
_frm5 = new frmgeneraljournal();
_lastform = "DebtorsJournal";
if ((_frm5.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_needlang = anywheresoftware.b4a.keywords.Common.True;
_frm5._initialize(ba,"Debtors","Funeral Policy Account");
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm5._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm5._refreshdata();
_mainform.setTitle(_lt._dot("Policy Payments Journal-")+_csshopname+"  User-- "+_csusername);
return "";
}
/**
 * Uses the shared _fm_deliveries, so its _initialize runs only while IsInitialized reports false.
 * Data and state carry over between visits.
 */
public static String _btndeliveries_action() throws Exception{
_lastform = "Deliveries";
if ((_fm_deliveries.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_needlang = anywheresoftware.b4a.keywords.Common.True;
_fm_deliveries._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_fm_deliveries._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_fm_deliveries._refreshdata();
_mainform.setTitle(_lt._dot("Deliveries-")+_csshopname+"  User-- "+_csusername);
_fm_deliveries._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * Drivers form with the usual guard, panel swap, refresh, title and resize.
 */
public static String _btndrivers_action() throws Exception{
frmdrivers _frm = null;
_frm = new frmdrivers();
if ((_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_needlang = anywheresoftware.b4a.keywords.Common.True;
_frm._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),(double) (0),(double) (0),_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("Drivers-")+_csshopname+"  User-- "+_csusername);
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * The only policy sales handler that passes "New", paired with the "In progress" status.
 */
public static String _btneditpolicynew_action() throws Exception{




frmpolicysales _fm_userpolicy = new frmpolicysales();
_fm_userpolicy._initialize(ba,"In progress","New");
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_fm_userpolicy._pnl.getObject(),0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_fm_userpolicy._refreshdata();
_mainform.setTitle(_lt._dot("Edit Policy-")+_csshopname+"  User-- "+_csusername );
_fm_userpolicy._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * Uses the generic frmsearch with the table clfinacialcategories and its caption. There is no
 * IsInitialized check, so _needlang is set on every click.
 */
public static String _btnfinancialcats_action() throws Exception{




frmsearch _fm_fincats = new frmsearch();
_lastform = "FinancialCats";
_fm_fincats._initialize(ba,"clfinacialcategories","Financial Categories");
_needlang = true;
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_fm_fincats._pnl.getObject(),0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_fm_fincats._refreshdata();
_mainform.setTitle(_lt._dot("Financial Categories-")+_csshopname+"  User-- "+_csusername );
_fm_fincats._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * General journal on frmgeneraljournal with "General" and "Transactional Account"; _lastform
 * becomes "GeneralJournal".
 */
public static String _btngeneraljournal_action() throws Exception{




frmgeneraljournal _fm_generaljournal = new frmgeneraljournal();
_lastform = "GeneralJournal";
if (_fm_generaljournal.IsInitialized()==false)
{
_needlang = true;
_fm_generaljournal._initialize(ba,"General","Transactional Account");
}
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_fm_generaljournal._pnl.getObject(),0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_fm_generaljournal._refreshdata();
_mainform.setTitle(_lt._dot("General Journal-")+_csshopname+"  User-- "+_csusername );
_fm_generaljournal._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * The reports import form is placed and resized but gets no _refreshdata call; _lastform becomes
 * "Reports Process".
 */
public static String _btnimportreports_action() throws Exception{




frmreportsimport _fm_reportsimport = new frmreportsimport();
_lastform = "Reports Process";
if (_fm_reportsimport.IsInitialized()==false)
{
_needlang = true;
_fm_reportsimport._initialize(ba);
}
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_fm_reportsimport._pnl.getObject(),0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_mainform.setTitle(_lt._dot("Reports Process-")+_csshopname+"  User-- "+_csusername );
_fm_reportsimport._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * Inventory categories set _lastform to "InventoryCategories" and follow the usual steps.
 */
public static String _btninventorycategories_action() throws Exception{




frminventorycategories _fm_invcats = new frminventorycategories();
_lastform = "InventoryCategories";
if (_fm_invcats.IsInitialized()==false)
{
_needlang = true;
_fm_invcats._initialize(ba);
}
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_fm_invcats._pnl.getObject(),0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_fm_invcats._refreshdata();
_mainform.setTitle(_lt._dot("Inventory Categories-")+_csshopname+"  User-- "+_csusername );
_fm_invcats._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * frminventoryjournal takes a single journal name, "Inventory", after ba, unlike the two strings
 * frmgeneraljournal takes.
 */
public static String _btninventoryjournal_action() throws Exception{




frminventoryjournal _fm_inventoryjournal = new frminventoryjournal();
_lastform = "InventoryJournal";
if (_fm_inventoryjournal.IsInitialized()==false)
{
_needlang = true;
_fm_inventoryjournal._initialize(ba,"Inventory");
}
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_fm_inventoryjournal._pnl.getObject(),0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_fm_inventoryjournal._refreshdata();
_mainform.setTitle(_lt._dot("Inventory Journal-")+_csshopname+"  User-- "+_csusername );
_fm_inventoryjournal._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * Loyalty profiles open with the usual guard and panel swap; _lastform is left as it was.
 */
public static String _btnloyaltyprofile_action() throws Exception{




frmloyaltyprofiles _fm_loyaprof = new frmloyaltyprofiles();
if (_fm_loyaprof.IsInitialized()==false)
{
_needlang = true;
_fm_loyaprof._initialize(ba);
}
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_fm_loyaprof._pnl.getObject(),0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_fm_loyaprof._refreshdata();
_mainform.setTitle(_lt._dot("Loyalty Profiles-")+_csshopname+"  User-- "+_csusername );
_fm_loyaprof._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * Loyalty promotions open the same way, titled with the "Loyalty Promotions-" label.
 */
public static String _btnloyaltyspecials_action() throws Exception{




frmloyaltyspecials _fm_loyalspecials = new frmloyaltyspecials();
if (_fm_loyalspecials.IsInitialized()==false)
{
_needlang = true;
_fm_loyalspecials._initialize(ba);
}
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_fm_loyalspecials._pnl.getObject(),0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_fm_loyalspecials._refreshdata();
_mainform.setTitle(_lt._dot("Loyalty Promotions-")+_csshopname+"  User-- "+_csusername );
_fm_loyalspecials._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * The debit order payment management form follows the usual steps.
 */
public static String _btnmanagedebitopayments_action() throws Exception{




frmmanagedo _fm_managedop = new frmmanagedo();
if (_fm_managedop.IsInitialized()==false)
{
_needlang = true;
_fm_managedop._initialize(ba);
}
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_fm_managedop._pnl.getObject(),0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_fm_managedop._refreshdata();
_mainform.setTitle(_lt._dot("Manage Debit Order Payment Stream-")+_csshopname+"  User-- "+_csusername );
_fm_managedop._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * The manufacturing form follows the usual steps without changing _lastform.
 */
public static String _btnmanufac_action() throws Exception{




frmmanufacture _fm_manufacture = new frmmanufacture();
if (_fm_manufacture.IsInitialized()==false)
{
_needlang = true;
_fm_manufacture._initialize(ba);
}
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_fm_manufacture._pnl.getObject(),0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_fm_manufacture._refreshdata();
_mainform.setTitle(_lt._dot("Manufacture Items-")+_csshopname+"  User-- "+_csusername );
_fm_manufacture._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * Reuses the shared _fm_orders object, so its state carries over between clicks, and _initialize
 * runs only while IsInitialized reports false.
 */
public static String _btnorders_action() throws Exception{




_lastform = "Orders";
if (_fm_orders.IsInitialized()==false)
{
_needlang = true;
_fm_orders._initialize(ba);
}
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_fm_orders._pnl.getObject(),0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_fm_orders._refreshdata();
_mainform.setTitle(_lt._dot("Supplier Orders-")+_csshopname+"  User-- "+_csusername );
_fm_orders._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
public static String _btnoutstandingorders_action() throws Exception{


return "";
}
/**
 * Payment multiple profiles follow the usual guard, swap, refresh, title and resize steps.
 */
public static String _btnpaymentmultipleprofiles_action() throws Exception{




frmpaymentmultipleprofiles _fm_payprofiles = new frmpaymentmultipleprofiles();
if (_fm_payprofiles.IsInitialized()==false)
{
_needlang = true;
_fm_payprofiles._initialize(ba);
}
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_fm_payprofiles._pnl.getObject(),0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_fm_payprofiles._refreshdata();
_mainform.setTitle(_lt._dot("Payment Multiples Profiles-")+_csshopname+"  User-- "+_csusername );
_fm_payprofiles._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
public static String _btnpayments_action() throws Exception{


return "";
}
/**
 * Policy sales view for policies activated by the underwriter. The status text passed to
 * _initialize differs from the title label.
 */
public static String _btnpoliciesactivated_action() throws Exception{




frmpolicysales _fm_userpolicy = new frmpolicysales();
_fm_userpolicy._initialize(ba,"Policy activated by Underwriter","Old");
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_fm_userpolicy._pnl.getObject(),0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_fm_userpolicy._refreshdata();
_mainform.setTitle(_lt._dot("Policies Activated by Underwriter-")+_csshopname+"  User-- "+_csusername );
_fm_userpolicy._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * Policy sales view for cancelled policies, built fresh on each click.
 */
public static String _btnpoliciescancelled_action() throws Exception{




frmpolicysales _fm_userpolicy = new frmpolicysales();
_fm_userpolicy._initialize(ba,"Policy Cancelled","Old");
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_fm_userpolicy._pnl.getObject(),0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_fm_userpolicy._refreshdata();
_mainform.setTitle(_lt._dot("Policies Cancelled-")+_csshopname+"  User-- "+_csusername );
_fm_userpolicy._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * Policy sales view for lapsed policies.
 */
public static String _btnpolicieslaspsed_action() throws Exception{




frmpolicysales _fm_userpolicy = new frmpolicysales();
_fm_userpolicy._initialize(ba,"Policy Lapsed","Old");
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_fm_userpolicy._pnl.getObject(),0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_fm_userpolicy._refreshdata();
_mainform.setTitle(_lt._dot("Policies Lapsed-")+_csshopname+"  User-- "+_csusername );
_fm_userpolicy._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * The status text "Accept Policy" selects the view, while the title reads "Accepted Policy-".
 */
public static String _btnpolicyaccepted_action() throws Exception{




frmpolicysales _fm_userpolicy = new frmpolicysales();
_fm_userpolicy._initialize(ba,"Accept Policy","Old");
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_fm_userpolicy._pnl.getObject(),0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_fm_userpolicy._refreshdata();
_mainform.setTitle(_lt._dot("Accepted Policy-")+_csshopname+"  User-- "+_csusername );
_fm_userpolicy._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * Funeral policy admin profiles follow the usual guard and panel steps.
 */
public static String _btnpolicyadminprofile_action() throws Exception{




frmpolicyadminprofiles _fm_policyadmins = new frmpolicyadminprofiles();
if (_fm_policyadmins.IsInitialized()==false)
{
_needlang = true;
_fm_policyadmins._initialize(ba);
}
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_fm_policyadmins._pnl.getObject(),0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_fm_policyadmins._refreshdata();
_mainform.setTitle(_lt._dot("Funeral Policy Admin Profiles-")+_csshopname+"  User-- "+_csusername );
_fm_policyadmins._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * frmpolicyammendments is initialized on every click with no guard and no _needlang change.
 */
public static String _btnpolicyamendments_action() throws Exception{




frmpolicyammendments _fm_policyamendment = new frmpolicyammendments();
_fm_policyamendment._initialize(ba);
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_fm_policyamendment._pnl.getObject(),0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_fm_policyamendment._refreshdata();
_mainform.setTitle(_lt._dot("Policy Ammentdments-")+_csshopname+"  User-- "+_csusername );
_fm_policyamendment._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * The status text "Reject Policy" selects the view; the title label is "Rejected Policy-".
 */
public static String _btnpolicyrejected_action() throws Exception{




frmpolicysales _fm_userpolicy = new frmpolicysales();
_fm_userpolicy._initialize(ba,"Reject Policy","Old");
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_fm_userpolicy._pnl.getObject(),0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_fm_userpolicy._refreshdata();
_mainform.setTitle(_lt._dot("Rejected Policy-")+_csshopname+"  User-- "+_csusername );
_fm_userpolicy._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * The status text "Revert Policy" selects the view; the title label is "Reverted Policy-".
 */
public static String _btnpolicyreverted_action() throws Exception{




frmpolicysales _fm_userpolicy = new frmpolicysales();
_fm_userpolicy._initialize(ba,"Revert Policy","Old");
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_fm_userpolicy._pnl.getObject(),0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_fm_userpolicy._refreshdata();
_mainform.setTitle(_lt._dot("Reverted Policy-")+_csshopname+"  User-- "+_csusername );
_fm_userpolicy._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * Bulk price changes set _lastform to "PriceChanges"; the local _fm_budgets holds the
 * frmbulkpricechange object.
 */
public static String _btnpricechanges_action() throws Exception{




frmbulkpricechange _fm_budgets = new frmbulkpricechange();
_lastform = "PriceChanges";
if (_fm_budgets.IsInitialized()==false)
{
_needlang = true;
_fm_budgets._initialize(ba);
}
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_fm_budgets._pnl.getObject(),0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_fm_budgets._refreshdata();
_mainform.setTitle(_lt._dot("Price Changes-")+_csshopname+"  User-- "+_csusername );
_fm_budgets._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
public static String _btnpricelabels_action() throws Exception{


return "";
}
/**
 * Price lists set _lastform to "PriceLists" and follow the usual steps.
 */
public static String _btnpricelists_action() throws Exception{




frmpricelist _fm_pricelist = new frmpricelist();
_lastform = "PriceLists";
if (_fm_pricelist.IsInitialized()==false)
{
_needlang = true;
_fm_pricelist._initialize(ba);
}
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_fm_pricelist._pnl.getObject(),0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_fm_pricelist._refreshdata();
_mainform.setTitle(_lt._dot("Price Lists-")+_csshopname+"  User-- "+_csusername );
_fm_pricelist._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * frmqcstatus takes one status word. The QC handlers pass "Approved", "Rejected", "Requested" and
 * "Reverted", and the urgent view passes "Both".
 */
public static String _btnqcapproved_action() throws Exception{




frmqcstatus _fm_qcstatus = new frmqcstatus();
_fm_qcstatus._initialize(ba,"Approved");
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_fm_qcstatus._pnl.getObject(),0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_fm_qcstatus._refreshdata();
_mainform.setTitle(_lt._dot("QC Approved Status-")+_csshopname+"  User-- "+_csusername );
_fm_qcstatus._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * QC view for the "Rejected" status, initialized on every click without a guard.
 */
public static String _btnqcrejected_action() throws Exception{




frmqcstatus _fm_qcstatus = new frmqcstatus();
_fm_qcstatus._initialize(ba,"Rejected");
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_fm_qcstatus._pnl.getObject(),0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_fm_qcstatus._refreshdata();
_mainform.setTitle(_lt._dot("QC Rejected Status-")+_csshopname+"  User-- "+_csusername );
_fm_qcstatus._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * QC view for the "Requested" status.
 */
public static String _btnqcrequested_action() throws Exception{




frmqcstatus _fm_qcstatus = new frmqcstatus();
_fm_qcstatus._initialize(ba,"Requested");
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_fm_qcstatus._pnl.getObject(),0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_fm_qcstatus._refreshdata();
_mainform.setTitle(_lt._dot("QC Requested Status-")+_csshopname+"  User-- "+_csusername );
_fm_qcstatus._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * QC view for the "Reverted" status.
 */
public static String _btnqcreverted_action() throws Exception{




frmqcstatus _fm_qcstatus = new frmqcstatus();
_fm_qcstatus._initialize(ba,"Reverted");
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_fm_qcstatus._pnl.getObject(),0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_fm_qcstatus._refreshdata();
_mainform.setTitle(_lt._dot("QC Reverted Status-")+_csshopname+"  User-- "+_csusername );
_fm_qcstatus._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * The urgent QC view passes "Both" as its status word.
 */
public static String _btnqcurgent_action() throws Exception{




frmqcstatus _fm_qcstatus = new frmqcstatus();
_fm_qcstatus._initialize(ba,"Both");
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_fm_qcstatus._pnl.getObject(),0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_fm_qcstatus._refreshdata();
_mainform.setTitle(_lt._dot("QC Urgent Status-")+_csshopname+"  User-- "+_csusername );
_fm_qcstatus._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * Receipts are shown through the form's own _show with "Cash". The card handler passes "Card" to
 * the same form class, and neither handler touches _pnlinfo.
 */
public static String _btnreciepts_action() throws Exception{




frmreciepts _fm_adm = new frmreciepts();
if (_fm_adm.IsInitialized()==false)
{
_fm_adm._initialize(ba,_mainform);
}
_fm_adm._show("Cash");
return "";
}
// Shared state fields and the button handlers that open each form in the main pane
// and set the window title.
	public static String _btnsubaccounts_action() throws Exception{
		// Uses the generic frmsearch with table clSubAccounts. _needlang is set on every click,
		// and there is no _pnl_resize call.
		frmsearch _fm = new frmsearch();
		_lastform = "SubAccounts";
		_fm._initialize(ba, "clSubAccounts", "Sub Accounts");
		_needlang = true;
		_pnlinfo.RemoveAllNodes();
		_pnlinfo.AddNode(_fm._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		_fm._refreshdata();
		_mainform.setTitle(_lt._dot("Sub Accounts-") + _csshopname + "  User-- " + _csusername);
		return "";
	}
	/**
	 * Inventory master file, with _lastform set to "Stocks".
	 */
	public static String _btnstocks_action() throws Exception{
		frmmodifyinventory _fm = new frmmodifyinventory();
		_lastform = "Stocks";
		if(!_fm.IsInitialized()){
			_needlang = true;
			_fm._initialize(ba);
		}
		_pnlinfo.RemoveAllNodes();
		_pnlinfo.AddNode(_fm._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		_fm._refreshdata();
		_mainform.setTitle(_lt._dot("Inventory Master File-") + _csshopname + "  User-- " + _csusername);
		_fm._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
	/**
	 * Stock counts by category pass "Cat"; the supplier variant below passes "Sup". Both set
	 * _lastform to "StockAdjustments" and use the same title.
	 */
	public static String _btnstockadjustments_action() throws Exception{
		frmstockadjustments _fm = new frmstockadjustments();
		_lastform = "StockAdjustments";
		if(!_fm.IsInitialized()){
			_needlang = true;
			_fm._initialize(ba, "Cat");
		}
		_pnlinfo.RemoveAllNodes();
		_pnlinfo.AddNode(_fm._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		_fm._refreshdata();
		_mainform.setTitle(_lt._dot("Stock Counts-") + _csshopname + "  User-- " + _csusername);
		_fm._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
	/**
	 * Stock counts grouped by supplier pass "Sup" to frmstockadjustments.
	 */
	public static String _btnstockadjustmentsbysupplier_action() throws Exception{
		frmstockadjustments _fm = new frmstockadjustments();
		_lastform = "StockAdjustments";
		if(!_fm.IsInitialized()){
			_needlang = true;
			_fm._initialize(ba, "Sup");
		}
		_pnlinfo.RemoveAllNodes();
		_pnlinfo.AddNode(_fm._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		_fm._refreshdata();
		_mainform.setTitle(_lt._dot("Stock Counts-") + _csshopname + "  User-- " + _csusername);
		_fm._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
	/**
	 * The special stock check form follows the usual steps without changing _lastform.
	 */
	public static String _btnspecialstockadjustments_action() throws Exception{
		frmspecialstockcheck _fm = new frmspecialstockcheck();
		if(!_fm.IsInitialized()){
			_needlang = true;
			_fm._initialize(ba);
		}
		_pnlinfo.RemoveAllNodes();
		_pnlinfo.AddNode(_fm._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		_fm._refreshdata();
		_mainform.setTitle(_lt._dot("Special Stock Check-") + _csshopname + "  User-- " + _csusername);
		_fm._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
	/**
	 * Promotions follow the usual steps.
	 */
	public static String _btnspecials_action() throws Exception{
		frmspecials _fm = new frmspecials();
		if(!_fm.IsInitialized()){
			_needlang = true;
			_fm._initialize(ba);
		}
		_pnlinfo.RemoveAllNodes();
		_pnlinfo.AddNode(_fm._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		_fm._refreshdata();
		_mainform.setTitle(_lt._dot("Promotions-") + _csshopname + "  User-- " + _csusername);
		_fm._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
	/**
	 * Shops set _lastform to "Shops" and follow the usual steps.
	 */
	public static String _btnshops_action() throws Exception{
		frmshops _fm = new frmshops();
		_lastform = "Shops";
		if(!_fm.IsInitialized()){
			_needlang = true;
			_fm._initialize(ba);
		}
		_pnlinfo.RemoveAllNodes();
		_pnlinfo.AddNode(_fm._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		_fm._refreshdata();
		_mainform.setTitle(_lt._dot("Shops-") + _csshopname + "  User-- " + _csusername);
		_fm._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
	/**
	 * Credit notes set _lastform to "SalesReturned" and use the "Customer Credit Note-" title
	 * label.
	 */
	public static String _btnsalesreturned_action() throws Exception{
		frmsalesreturned _fm = new frmsalesreturned();
		_lastform = "SalesReturned";
		if(!_fm.IsInitialized()){
			_needlang = true;
			_fm._initialize(ba);
		}
		_pnlinfo.RemoveAllNodes();
		_pnlinfo.AddNode(_fm._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		_fm._refreshdata();
		_mainform.setTitle(_lt._dot("Customer Credit Note-") + _csshopname + "  User-- " + _csusername);
		_fm._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
	/**
	 * The sales rep variants differ in what they pass to _refreshdata. This one and the KI variant
	 * pass the filter "agentactive like 'Yes'", the FS variant passes a complete SELECT, and the
	 * standard form takes no argument. All four share the "Sales Staff-" title.
	 */
	public static String _btnsalesrepsjr_action() throws Exception{
		frmsalesforcejr _fm = new frmsalesforcejr();
		if(!_fm.IsInitialized()){
			_needlang = true;
			_fm._initialize(ba);
		}
		_pnlinfo.RemoveAllNodes();
		_pnlinfo.AddNode(_fm._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		_fm._refreshdata("agentactive like 'Yes'");
		_mainform.setTitle(_lt._dot("Sales Staff-") + _csshopname + "  User-- " + _csusername);
		_fm._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
	/**
	 * Passes a complete query that lists Standard reps whatever their agentactive value, including
	 * null, ordered by Code.
	 */
	public static String _btnsalesrepsfs_action() throws Exception{
		frmsalesforcefs _fm = new frmsalesforcefs();
		if(!_fm.IsInitialized()){
			_needlang = true;
			_fm._initialize(ba);
		}
		_pnlinfo.RemoveAllNodes();
		_pnlinfo.AddNode(_fm._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		_fm._refreshdata("SELECT id, Code, Description FROM clsalesreps Where TypeOfRep = 'Standard' and (agentactive like '%' or agentactive is null) order by Code");
		_mainform.setTitle(_lt._dot("Sales Staff-") + _csshopname + "  User-- " + _csusername);
		_fm._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
	/**
	 * Passes the same active-agent filter as the JR variant, to frmsalesforceki.
	 */
	public static String _btnsalesrepski_action() throws Exception{
		frmsalesforceki _fm = new frmsalesforceki();
		if(!_fm.IsInitialized()){
			_needlang = true;
			_fm._initialize(ba);
		}
		_pnlinfo.RemoveAllNodes();
		_pnlinfo.AddNode(_fm._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		_fm._refreshdata("agentactive like 'Yes'");
		_mainform.setTitle(_lt._dot("Sales Staff-") + _csshopname + "  User-- " + _csusername);
		_fm._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
	/**
	 * The standard sales reps form is refreshed with no filter argument.
	 */
	public static String _btnsalesreps_action() throws Exception{
		frmsalesforce _fm = new frmsalesforce();
		if(!_fm.IsInitialized()){
			_needlang = true;
			_fm._initialize(ba);
		}
		_pnlinfo.RemoveAllNodes();
		_pnlinfo.AddNode(_fm._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		_fm._refreshdata();
		_mainform.setTitle(_lt._dot("Sales Staff-") + _csshopname + "  User-- " + _csusername);
		_fm._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
	/**
	 * The routing reconciliation title has no shop or user part, because the view covers all
	 * shops.
	 */
	public static String _btnroutingrecon_action() throws Exception{
		frmroutingrecon _fm = new frmroutingrecon();
		if(!_fm.IsInitialized()){
			_needlang = true;
			_fm._initialize(ba);
		}
		_pnlinfo.RemoveAllNodes();
		_pnlinfo.AddNode(_fm._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		_fm._refreshdata();
		_mainform.setTitle(_lt._dot("Routing Recons- (All Shops)"));
		_fm._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
	/**
	 * The routing form is refreshed through _refresh rather than _refreshdata.
	 */
	public static String _btnrouting_action() throws Exception{
		frmrouting _fm = new frmrouting();
		_lastform = "Routing";
		if(!_fm.IsInitialized()){
			_needlang = true;
			_fm._initialize(ba);
		}
		_pnlinfo.RemoveAllNodes();
		_pnlinfo.AddNode(_fm._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		_fm._refresh();
		_mainform.setTitle(_lt._dot("Routing-") + _csshopname + "  User-- " + _csusername);
		_fm._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
	/**
	 * The dead stock form sets _lastform to "Dead Stock", and its title names all shops.
	 */
	public static String _btnremovedeadstock_action() throws Exception{
		frmdeadstockremove _fm = new frmdeadstockremove();
		_lastform = "Dead Stock";
		if(!_fm.IsInitialized()){
			_needlang = true;
			_fm._initialize(ba);
		}
		_pnlinfo.RemoveAllNodes();
		_pnlinfo.AddNode(_fm._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		_fm._refreshdata();
		_mainform.setTitle(_lt._dot("Dead Stock- All Shops"));
		_fm._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
	/**
	 * Reuses the shared _fm_deliveriesreturns object, so returns to suppliers keep their state
	 * between visits.
	 */
	public static String _btnreturntosuppliers_action() throws Exception{
		_lastform = "ReturnToSuppliers";
		if(!_fm_deliveriesreturns.IsInitialized()){
			_needlang = true;
			_fm_deliveriesreturns._initialize(ba);
		}
		_pnlinfo.RemoveAllNodes();
		_pnlinfo.AddNode(_fm_deliveriesreturns._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		_fm_deliveriesreturns._refreshdata();
		_mainform.setTitle(_lt._dot("Returns to Supplier-") + _csshopname + "  User-- " + _csusername);
		_fm_deliveriesreturns._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
	/**
	 * Reuses the shared _fm_salesorders object and sets _lastform to "SalesOrders".
	 */
	public static String _btnsalesorders_action() throws Exception{
		_lastform = "SalesOrders";
		if(!_fm_salesorders.IsInitialized()){
			_needlang = true;
			_fm_salesorders._initialize(ba);
		}
		_pnlinfo.RemoveAllNodes();
		_pnlinfo.AddNode(_fm_salesorders._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		_fm_salesorders._refreshdata();
		_mainform.setTitle(_lt._dot("Sales Orders-") + _csshopname + "  User-- " + _csusername);
		_fm_salesorders._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
	/**
	 * frmreports serves all report menus. The string given to _refreshdata chooses the group:
	 * "Financial Services", "Financial", "Customers", "Inventory", "Pos", "Suppliers", "General
	 * Ledger" or "Other".
	 */
	public static String _btnreportsfinancialservices_action() throws Exception{
		frmreports _fm = new frmreports();
		if(!_fm.IsInitialized()){
			_needlang = true;
			_fm._initialize(ba);
		}
		_pnlinfo.RemoveAllNodes();
		_pnlinfo.AddNode(_fm._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		_fm._refreshdata("Financial Services");
		_mainform.setTitle(_lt._dot("Financial Services Reports-") + _csshopname + "  User-- " + _csusername);
		_fm._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
	/**
	 * Report group "Financial".
	 */
	public static String _btnreportsfinancial_action() throws Exception{
		frmreports _fm = new frmreports();
		if(!_fm.IsInitialized()){
			_needlang = true;
			_fm._initialize(ba);
		}
		_pnlinfo.RemoveAllNodes();
		_pnlinfo.AddNode(_fm._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		_fm._refreshdata("Financial");
		_mainform.setTitle(_lt._dot("Financial Reports-") + _csshopname + "  User-- " + _csusername);
		_fm._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
	/**
	 * Report group "Customers".
	 */
	public static String _btnreportscustomers_action() throws Exception{
		frmreports _fm = new frmreports();
		if(!_fm.IsInitialized()){
			_needlang = true;
			_fm._initialize(ba);
		}
		_pnlinfo.RemoveAllNodes();
		_pnlinfo.AddNode(_fm._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		_fm._refreshdata("Customers");
		_mainform.setTitle(_lt._dot("Customer Reports-") + _csshopname + "  User-- " + _csusername);
		_fm._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
	/**
	 * Report group "Inventory".
	 */
	public static String _btnreportsinventory_action() throws Exception{
		frmreports _fm = new frmreports();
		if(!_fm.IsInitialized()){
			_needlang = true;
			_fm._initialize(ba);
		}
		_pnlinfo.RemoveAllNodes();
		_pnlinfo.AddNode(_fm._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		_fm._refreshdata("Inventory");
		_mainform.setTitle(_lt._dot("Inventory Reports-") + _csshopname + "  User-- " + _csusername);
		_fm._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
	/**
	 * Report group "Pos", titled as POS and sales reports.
	 */
	public static String _btnreportspos_action() throws Exception{
		frmreports _fm = new frmreports();
		if(!_fm.IsInitialized()){
			_needlang = true;
			_fm._initialize(ba);
		}
		_pnlinfo.RemoveAllNodes();
		_pnlinfo.AddNode(_fm._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		_fm._refreshdata("Pos");
		_mainform.setTitle(_lt._dot("POS and Sales Reports-") + _csshopname + "  User-- " + _csusername);
		_fm._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
	/**
	 * Report group "Suppliers".
	 */
	public static String _btnreportssuppliers_action() throws Exception{
		frmreports _fm = new frmreports();
		if(!_fm.IsInitialized()){
			_needlang = true;
			_fm._initialize(ba);
		}
		_pnlinfo.RemoveAllNodes();
		_pnlinfo.AddNode(_fm._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		_fm._refreshdata("Suppliers");
		_mainform.setTitle(_lt._dot("Supplier Reports-") + _csshopname + "  User-- " + _csusername);
		_fm._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
	/**
	 * Report group "General Ledger".
	 */
	public static String _btnreportsgl_action() throws Exception{
		frmreports _fm = new frmreports();
		if(!_fm.IsInitialized()){
			_needlang = true;
			_fm._initialize(ba);
		}
		_pnlinfo.RemoveAllNodes();
		_pnlinfo.AddNode(_fm._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		_fm._refreshdata("General Ledger");
		_mainform.setTitle(_lt._dot("General Ledger Reports-") + _csshopname + "  User-- " + _csusername);
		_fm._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
	/**
	 * Report group "Other".
	 */
	public static String _btnreportsother_action() throws Exception{
		frmreports _fm = new frmreports();
		if(!_fm.IsInitialized()){
			_needlang = true;
			_fm._initialize(ba);
		}
		_pnlinfo.RemoveAllNodes();
		_pnlinfo.AddNode(_fm._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		_fm._refreshdata("Other");
		_mainform.setTitle(_lt._dot("Other Reports-") + _csshopname + "  User-- " + _csusername);
		_fm._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
	/**
	 * Recurring terms set _lastform to "RecuringTerms" and follow the usual steps.
	 */
	public static String _btnrecuringterms_action() throws Exception{
		frmrecuringterms _fm = new frmrecuringterms();
		_lastform = "RecuringTerms";
		if(!_fm.IsInitialized()){
			_needlang = true;
			_fm._initialize(ba);
		}
		_pnlinfo.RemoveAllNodes();
		_pnlinfo.AddNode(_fm._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		_fm._refreshdata();
		_mainform.setTitle(_lt._dot("Recuring Terms-") + _csshopname + "  User-- " + _csusername);
		_fm._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
	/**
	 * Recurring payment types follow the usual steps without changing _lastform.
	 */
	public static String _btnrecurringpaymenttypes_action() throws Exception{
		frmrecuringpaymentstypes _fm = new frmrecuringpaymentstypes();
		if(!_fm.IsInitialized()){
			_needlang = true;
			_fm._initialize(ba);
		}
		_pnlinfo.RemoveAllNodes();
		_pnlinfo.AddNode(_fm._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		_fm._refreshdata();
		_mainform.setTitle(_lt._dot("Recuring Payments Types-") + _csshopname + "  User-- " + _csusername);
		_fm._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
	/**
	 * Card receipts use the same form class as cash receipts, with "Card" passed to _show.
	 */
	public static String _btnrecieptscard_action() throws Exception{
		frmreciepts _fm = new frmreciepts();
		if(!_fm.IsInitialized()){
			_fm._initialize(ba, _mainform);
		}
		_fm._show("Card");
		return "";
	}
	public static String _btnsupplierrecon_action() throws Exception{
return "";
}
	/**
	 * Suppliers master file with _lastform set to "Suppliers"; the panel is added at 0.0, 0.0 at
	 * the current panel size.
	 */
	public static String _btnsuppliers_action() throws Exception{
frmsuppliers _frm = null;
_frm = new frmsuppliers();
_lastform = "Suppliers";
// first use of the form: build it and mark the language as still to be applied
if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_needlang = true;
_frm._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),0.0,0.0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("Suppliers Master File-")+_csshopname+"  User-- "+_csusername);
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
	public static String _btnsystmsettings_action() throws Exception{
return "";
}
	/**
	 * Opens the test form through its own _show after initializing it with the main form. _pnlinfo
	 * is not touched.
	 */
	public static String _btntestalps_action() throws Exception{
frmtestalps _frm = null;
_frm = new frmtestalps();
_frm._initialize(ba,_mainform);
_frm._show();
return "";
}
	/**
	 * Transfers in follow the usual guard, swap, refresh, title and resize steps.
	 */
	public static String _btntransfersin_action() throws Exception{
frmtransfersin _frm = null;
_frm = new frmtransfersin();
if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_needlang = true;
_frm._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),0.0,0.0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("Transfers IN-")+_csshopname+"  User-- "+_csusername);
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
	/**
	 * Transfers out follow the same steps with the "Transfers OUT-" title label.
	 */
	public static String _btntransfersout_action() throws Exception{
frmtransfersout _frm = null;
_frm = new frmtransfersout();
if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_needlang = true;
_frm._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),0.0,0.0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("Transfers OUT-")+_csshopname+"  User-- "+_csusername);
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
	/**
	 * Received transfer returns use frmtransferreturnsin.
	 */
	public static String _btntransfersreturnsin_action() throws Exception{
frmtransferreturnsin _frm = null;
_frm = new frmtransferreturnsin();
if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_needlang = true;
_frm._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),0.0,0.0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("Transfer Receive Returns-")+_csshopname+"  User-- "+_csusername);
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
	/**
	 * Issued transfer returns use frmtransferreturnsout.
	 */
	public static String _btntransfersreturnsout_action() throws Exception{
frmtransferreturnsout _frm = null;
_frm = new frmtransferreturnsout();
if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_needlang = true;
_frm._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),0.0,0.0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("Transfers Issue Returns-")+_csshopname+"  User-- "+_csusername);
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
	/**
	 * The trucks form follows the usual steps.
	 */
	public static String _btntrucks_action() throws Exception{
frmtrucks _frm = null;
_frm = new frmtrucks();
if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_needlang = true;
_frm._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),0.0,0.0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("Trucks-")+_csshopname+"  User-- "+_csusername);
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
	/**
	 * Types of policies follow the usual steps.
	 */
	public static String _btntypesofpolicies_action() throws Exception{
frmtypesofpolicies _frm = null;
_frm = new frmtypesofpolicies();
if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_needlang = true;
_frm._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),0.0,0.0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("Types of Policies-")+_csshopname+"  User-- "+_csusername);
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
	/**
	 * Grouped policy products use frmpolicygroupproducts with the usual steps.
	 */
	public static String _btntypesofpoliciesproductgroups_action() throws Exception{
frmpolicygroupproducts _frm = null;
_frm = new frmpolicygroupproducts();
if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_needlang = true;
_frm._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),0.0,0.0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("Funeral Policy Grouped Products-")+_csshopname+"  User-- "+_csusername);
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
	/**
	 * frmsimplelists edits a small lookup table. It takes a window title, the table
	 * clpolicytypesofrelationships, the field Description and the column widths 1 and 350, and is
	 * then shown through _show instead of going into _pnlinfo.
	 */
	public static String _btntypesofrelations_action() throws Exception{
frmsimplelists _frm = null;
List _widths = null;
_frm = new frmsimplelists();
_widths = new List();
_widths.Initialize();
_widths.Add(1);
_widths.Add(350);
_frm._initialize(ba,_mainform,"Types of Relationships to Main Member","clpolicytypesofrelationships","Description",_widths);
_frm._show();
return "";
}
	/**
	 * The same simple list form, on clpolicytypesofdocuments with the field TypeOfDocument and the
	 * same widths.
	 */
	public static String _btntypesofsupportingdocuments_action() throws Exception{
frmsimplelists _frm = null;
List _widths = null;
_frm = new frmsimplelists();
_widths = new List();
_widths.Initialize();
_widths.Add(1);
_widths.Add(350);
_frm._initialize(ba,_mainform,"Types of Supporting Documents","clpolicytypesofdocuments","TypeOfDocument",_widths);
_frm._show();
return "";
}
	/**
	 * Policy sales view for policies approved by head office and sent to the underwriter, opened
	 * with "Old".
	 */
	public static String _btnunderwriteraproaval_action() throws Exception{
frmpolicysales _frm = null;
_frm = new frmpolicysales();
_frm._initialize(ba,"Approved by Head Office and submited to Underwriter","Old");
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),0.0,0.0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("Policies awaiting Approval from Underwriter-")+_csshopname+"  User-- "+_csusername);
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
	/**
	 * The underwriters title has no shop or user part and ends with "(All)".
	 */
	public static String _btnunderwriters_action() throws Exception{
frmunderwriters _frm = null;
_frm = new frmunderwriters();
if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_needlang = true;
_frm._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),0.0,0.0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("Underwriters- (All)"));
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
	public static String _btnupdateinventory_action() throws Exception{
return "";
}
	/**
	 * User groups open frmsecuritygroups with the usual steps.
	 */
	public static String _btnusergroups_action() throws Exception{
frmsecuritygroups _frm = null;
_frm = new frmsecuritygroups();
if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_needlang = true;
_frm._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),0.0,0.0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("User Groups-")+_csshopname+"  User-- "+_csusername);
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
	/**
	 * Users set _lastform to "Users". Here _needlang is set after _initialize rather than before
	 * it.
	 */
	public static String _btnusers_action() throws Exception{
frmusers _frm = null;
_frm = new frmusers();
_lastform = "Users";
if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_frm._initialize(ba);
_needlang = true;
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),0.0,0.0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("Users-")+_csshopname+"  User-- "+_csusername);
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
	/**
	 * VAT types set _lastform to "VatTypes" and follow the usual steps.
	 */
	public static String _btnvattypes_action() throws Exception{
frmvattypes _frm = null;
_frm = new frmvattypes();
_lastform = "VatTypes";
if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_needlang = true;
_frm._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),0.0,0.0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("Vat Types-")+_csshopname+"  User-- "+_csusername);
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
	/**
	 * The inventory waste form follows the usual steps.
	 */
	public static String _btnwaste_action() throws Exception{
frmwaste _frm = null;
_frm = new frmwaste();
if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_needlang = true;
_frm._initialize(ba);
 };
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_frm._pnl.getObject(),0.0,0.0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_frm._refreshdata();
_mainform.setTitle(_lt._dot("Inventory Waste-")+_csshopname+"  User-- "+_csusername);
_frm._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
	/**
	 * Works out the folder paths from the application folder and the ini file, then makes sure the
	 * ImportExport, Reports, Documents and LangPacks folders exist. Failures are logged and never
	 * rethrown, so startup goes on even without the folders.
	 */
	public static String _checkforupdates() throws Exception{
String _system = "";
String _slash = "";
try { 
_system = anywheresoftware.b4a.keywords.Common.GetSystemProperty("os.name","").toLowerCase();
_slash = "";
// A lower-cased os.name that contains "win" gets a backslash. Every other system gets a forward
// slash, and the mac branch gives the same result as the default.
if (_system.contains("win")) { 
_slash = "\\";
 }else if(_system.contains("mac")) { 
_slash = "/";
 }else { 
_slash = "/";
 };
try { 
File.ListFiles(_csreportsfolder);
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3342556686",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// The three folders sit directly under the application folder, so the reports folder becomes
// <app>/Reports on a forward-slash system. Printed reports go to the temp folder, and the theme
// folder comes from ThemeFolder in the ini file, with the application folder as the second
// argument of _getini.
_csdocumentsfolder = File.getDirApp()+_slash+"Documents";
_csreportsfolder = File.getDirApp()+_slash+"Reports";
_csprintedreportfolder = File.getDirTemp();
_csimportexportfolder = File.getDirApp()+_slash+"ImportExport";
_csthemesfolder = BA.ObjectToString(_csvar._getini("ThemeFolder",File.getDirApp()));
// each folder is listed to check that it exists; a failure creates it
try { 
new List();
// ListFiles throws when the folder does not exist, and the catch turns that into MakeDir. On
// success only the file count is logged.
anywheresoftware.b4a.keywords.Common.LogImpl("3342556698",BA.NumberToString(File.ListFiles(_csimportexportfolder).getSize()),0);
 } 
       catch (Exception e) {
			ba.setLastException(e);
// MakeDir builds the same path that the check used, the application folder plus the folder name.
File.MakeDir(File.getDirApp(),"ImportExport");
 };
try { 
new List();
anywheresoftware.b4a.keywords.Common.LogImpl("3342556707",BA.NumberToString(File.ListFiles(_csreportsfolder).getSize()),0);
 } 
       catch (Exception e) {
			ba.setLastException(e);
File.MakeDir(File.getDirApp(),"Reports");
 };
try { 
new List();
anywheresoftware.b4a.keywords.Common.LogImpl("3342556713",BA.NumberToString(File.ListFiles(_csdocumentsfolder).getSize()),0);
 } 
       catch (Exception e) {
			ba.setLastException(e);
File.MakeDir(File.getDirApp(),"Documents");
 };
try { 
new List();
anywheresoftware.b4a.keywords.Common.LogImpl("3342556719",BA.NumberToString(File.ListFiles(File.getDirApp()+_slash+"LangPacks").getSize()),0);
 } 
       catch (Exception e) {
			ba.setLastException(e);
File.MakeDir(File.getDirApp(),"LangPacks");
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3342556801",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
	/**
	 * Acts on _cslevel. "Admin" shows the users item, "Teller" hides it and "Fail" ends the
	 * application, while "Manager", "Accountant" and any other value leave the item as it is. It
	 * is called from _appstart, _mnulogout_action and _timeout_tick.
	 */
	public static String _checkpwdandsetpermissions(String _strpwd) throws Exception{
switch (BA.switchObjectToInt(_cslevel,"Admin","Teller","Manager","Accountant","Fail")) {
case 0: {
_btnusers.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
_btnusers.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.ExitApplication();
 break; }
default: {
 break; }
}
;
return "";
}
	public static String _cslog(String _strvalue) throws Exception{
return "";
}
	public static String _dodailyfunctions() throws Exception{
return "";
}
/**
 * Replaces texts with the result of _lt._dot, first on the menu bar and then on the nodes of the
 * main form. Top menus, their items, and the items of sub menus one level down are visited. Every
 * node from GetAllViewsRecursive is then checked for menu items, panes, buttons and labels.
 */
public static String _dolang() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("3342491138","Doing",0);
new LabelWrapper();
new ButtonWrapper();
new TabPaneWrapper.TabWrapper();
new MenuItemWrapper.ConcreteMenuItemWrapper();
new PaneWrapper.ConcretePaneWrapper();
new MenuItemWrapper.MenuWrapper();
// translate the menu bar: menus, their items and the items of their sub menus
final BA.IterableList menus = _mbmenu.getMenus();
final int menusLen = menus.getSize();
for (int menuIndex = 0; menuIndex < menusLen; menuIndex++){
Object menuObject = menus.Get(menuIndex);
if (menuObject instanceof Menu) { 
MenuItemWrapper.MenuWrapper _mymenu = (MenuItemWrapper.MenuWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper.MenuWrapper(),(Menu) menuObject);
_mymenu.setText(_lt._dot(_mymenu.getText()));
final BA.IterableList menuItems = _mymenu.getMenuItems();
final int menuItemsLen = menuItems.getSize();
for (int itemIndex = 0; itemIndex < menuItemsLen; itemIndex++){
Object itemObject = menuItems.Get(itemIndex);
// A Menu found among a menu's items is walked one level further. A deeper Menu inside it has its
// own text processed as a MenuItem, but its items are not visited.
if (itemObject instanceof Menu) { 
MenuItemWrapper.MenuWrapper _submenu = (MenuItemWrapper.MenuWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper.MenuWrapper(),(Menu) itemObject);
_submenu.setText(_lt._dot(_submenu.getText()));
final BA.IterableList subItems = _submenu.getMenuItems();
final int subItemsLen = subItems.getSize();
for (int subIndex = 0; subIndex < subItemsLen; subIndex++){
Object subObject = subItems.Get(subIndex);
if (subObject instanceof MenuItem) { 
MenuItemWrapper.ConcreteMenuItemWrapper _mi = (MenuItemWrapper.ConcreteMenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper.ConcreteMenuItemWrapper(),(MenuItem) subObject);
_mi.setText(_lt._dot(_mi.getText()));
 };
 }
 };
if (itemObject instanceof MenuItem) { 
MenuItemWrapper.ConcreteMenuItemWrapper _mi = (MenuItemWrapper.ConcreteMenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper.ConcreteMenuItemWrapper(),(MenuItem) itemObject);
_mi.setText(_lt._dot(_mi.getText()));
 };
 }
 };
 }
;
// translate every node of the main form; labels tagged "s" keep their text
final BA.IterableList views = _mainform.getRootPane().GetAllViewsRecursive();
final int viewsLen = views.getSize();
for (int viewIndex = 0; viewIndex < viewsLen; viewIndex++){
Object view = views.Get(viewIndex);
if (view instanceof MenuItem) { 
MenuItemWrapper.ConcreteMenuItemWrapper _mi = (MenuItemWrapper.ConcreteMenuItemWrapper) AbsObjectWrapper.ConvertToWrapper(new MenuItemWrapper.ConcreteMenuItemWrapper(),(MenuItem) view);
_mi.setText(_lt._dot(_mi.getText()));};
if (view instanceof Pane) { 
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),(Pane) view));};
if (view instanceof Button) { 
ButtonWrapper _btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),(Button) view);
_btn.setText(_lt._dot(_btn.getText()));};
if (view instanceof Label) { 
LabelWrapper _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) view);
if ((_lbl.getTag()).equals("s") == false) { 
_lbl.setText(_lt._dot(_lbl.getText()));};
 };
 }
;
// _needlang goes back to false only after both passes have finished; an exception in either one
// leaves it true.
_needlang = anywheresoftware.b4a.keywords.Common.False;
return "";
}
    
    /**
     * Walks every node below _tpane. Panes recurse into _dosublang, and buttons and labels get the
     * text that _lt._dot returns. getObjectOrNull is tested with instanceof, so a wrapper that
     * holds null matches none of the branches.
     */
    public static String _dosublang(PaneWrapper.ConcretePaneWrapper _tpane) throws Exception {
        LabelWrapper _mylabel = new LabelWrapper();
        ButtonWrapper _mybutton = new ButtonWrapper();
        BA.IterableList _allviews = _tpane.GetAllViewsRecursive();
        for (int _index = 0;_index < _allviews.getSize();_index++) {
            NodeWrapper.ConcreteNodeWrapper _c = new NodeWrapper.ConcreteNodeWrapper();
            _c = (NodeWrapper.ConcreteNodeWrapper)(AbsObjectWrapper.ConvertToWrapper(_c, (Node)(_allviews.Get(_index))));
            if ((((Object)(_c.getObjectOrNull()))) instanceof Pane) {

                _dosublang((PaneWrapper.ConcretePaneWrapper)(AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)((_c.getObject())))));


            }
            if ((((Object)(_c.getObjectOrNull()))) instanceof Button) {

                _mybutton = (ButtonWrapper)(AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (javafx.scene.control.Button)((_c.getObject()))));
                _mybutton.setText(_lt._dot(_mybutton.getText()));
            }
            if ((((Object)(_c.getObjectOrNull()))) instanceof Label) {

                _mylabel = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (javafx.scene.control.Label)((_c.getObject()))));
                // labels tagged "s" keep their text untranslated
                if ((_mylabel.getTag()).equals((Object)("s"))) {

                }
                else {
                    _mylabel.setText(_lt._dot(_mylabel.getText()));
                }
            }
        }
        return "";
    }
    /**
     * The audit log form is placed and resized but gets no _refreshdata call, and _lastform is not
     * changed.
     */
    public static String _frmauditlogs_action() throws Exception {
        frmauditlogs _myform = new frmauditlogs();
        if (_myform.IsInitialized() == false) {
            _needlang = true;
            _myform._initialize(ba);
        }

        _pnlinfo.RemoveAllNodes();
        _pnlinfo.AddNode((Node)_myform._pnl.getObject(), 0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
        _mainform.setTitle(_lt._dot("Viewing Audit Logs-")+_csshopname+"  User-- "+_csusername);
        _myform._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
        return "";
    }
    /**
     * The new audit cycle form, like the audit log form, is shown without _refreshdata.
     */
    public static String _frmauditnew_action() throws Exception {
        frmauditnew _myform = new frmauditnew();
        if (_myform.IsInitialized() == false) {
            _needlang = true;
            _myform._initialize(ba);
        }

        _pnlinfo.RemoveAllNodes();
        _pnlinfo.AddNode((Node)_myform._pnl.getObject(), 0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
        _mainform.setTitle(_lt._dot("Creating New Audit Cycles-")+_csshopname+"  User-- "+_csusername);
        _myform._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
        return "";
    }
    /**
     * Sets _lastform to "frmSovProfiles" and then follows the usual steps.
     */
    public static String _frmsovprofiles_action() throws Exception {
        frmsovprofiles _myform = new frmsovprofiles();

        _lastform = "frmSovProfiles";
        if (_myform.IsInitialized() == false) {
            _needlang = true;
            _myform._initialize(ba);
        }

        _pnlinfo.RemoveAllNodes();
        _pnlinfo.AddNode((Node)_myform._pnl.getObject(), 0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
        _myform._refreshdata();
        _mainform.setTitle(_lt._dot("SOV Profiles-")+_csshopname+"  User-- "+_csusername);
        _myform._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
        return "";
    }
    /**
     * Decides, from one result-set row and a policy id, whether commission is due for the previous
     * calendar month. MonRunInterAccount "Yes" uses payment counts or transactional-account sums,
     * "No" compares funeral-policy account sums, and any other value returns false. A failed query
     * sets the value it feeds to 0 instead of aborting.
     */
    public static boolean _iscommisiondue(SQL.ResultSetWrapper _rs,String _thepolicyid) throws Exception {
        String _thedate = "";
        long _previousmonth = 0L;
        long _previousyear = 0L;
        String _thedateofmonth = "";
        long _daysleft = 0L;
        double _paidamt = 0;
        jstringfunctions _s1 = new jstringfunctions();
        _s1._initialize(ba);
        long _commisionbal = 0L;
        double _loansbal = 0;

        // upper bound for the current period: today's date and time, in the format active before it is changed below
        _thedateofmonth = DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow());
        List _params = new List();
        _params.Initialize();

        // The previous month comes from today's date. The substrings requested at offsets 1, four
        // characters, and 6, two characters, are parsed as year and month, and the month is
        // reduced by one.
        _thedate = _functions._onlydate(_functions._gettodaysdate());
        _previousyear = (long)(Double.parseDouble(_s1._mid(_thedate,(int) (1),(int) (4))));
        _previousmonth = (long)(Double.parseDouble(_s1._mid(_thedate,(int) (6),(int) (2)))-1);
       
        // Month 1 minus one gives 0, which rolls back to month 12 of the year before. Any other
        // month only loses one, so month 7 becomes month 6 of the same year.
        if (_previousmonth < 1) {
            _previousyear = _previousyear-1;
            _previousmonth = (long)(12);
        }

        _thedate = "";
        DateTime.setDateFormat("yyyy/MM/dd");
        // first day of the previous month
        _thedate = BA.NumberToString(_previousyear)+"/"+_functions._csleadzero((long)(_previousmonth),(long)(2))+"/"+_functions._csleadzero((long)(1),(long)(2));
        // The case numbers follow the listed values, 0 for "Yes" and 1 for "No". A null or any
        // other value goes to default and returns false.
        switch (BA.switchObjectToInt(_rs.GetString("MonRunInterAccount"),"Yes","No")) {
            case 0: {
                //if they have cash backs
                if (_rs.GetString("CashbacksAllowed").equals("Yes")) {
                    // Both count queries bind three parameters in the order month, policy id,
                    // year, to match their placeholders.
                    long _debitcount = 0L;
                    long _creditcount = 0L;
                    _params.Clear();
                    _params.Add((Object)(_previousmonth));
                    _params.Add((Object)(_thepolicyid));
                    _params.Add((Object)(_previousyear));
                    try {
                        // The first query counts the month's payments marked Paid like 'Yes', and
                        // the second counts all of that month's payments. A failed query or a
                        // non-numeric result sets the count to 0.
                        _creditcount = (long)(Double.parseDouble(_sqdb.ExecQuerySingleResult2("SELECT Count(clcustomerpoliciesjournalpayments.id) AS CountOfid FROM clcustomerpoliciesjournalpayments WHERE (((Month(f_Date))=?) And ((clcustomerpoliciesjournalpayments.policyid)=?) And ((Year(f_date))=?) And ((clcustomerpoliciesjournalpayments.Paid) Like 'Yes'));",_params)));
                    }
                    catch (Exception e35) {
                        ba.setLastException(e35);

                         _creditcount = 0L;};
                    _params.Clear();
                    _params.Add((Object)(_previousmonth));
                    _params.Add((Object)(_thepolicyid));
                    _params.Add((Object)(_previousyear));
                    try {
                        _debitcount = (long)(Double.parseDouble(_sqdb.ExecQuerySingleResult2("SELECT Count(clcustomerpoliciesjournalpayments.id) AS CountOfid FROM clcustomerpoliciesjournalpayments WHERE (((Month(f_Date))=?) And ((clcustomerpoliciesjournalpayments.policyid)=?) And ((Year(f_date))=?) );",_params)));
                    }
                    catch (Exception e40) {
                        ba.setLastException(e40);

                         _debitcount = 0L;};
                    // Commission is due when exactly one payment exists and it is paid, or when
                    // all but one of several are paid. So 3 payments with 2 paid gives true, while
                    // 3 with 3 paid or 3 with 1 paid falls through to false.
                    if (_debitcount == 1 && _creditcount == 1) {
                        return true;

                    }
                    if (_debitcount > 1 && (_debitcount-1) == _creditcount) {

                        return true;
                    }
                }
                else {
                    _params.Clear();
                    _params.Add((Object)(_rs.GetString("CusID")));
                    _params.Add((Object)(_thedate));
                    _paidamt = 0;
                    _params.Clear();
                    _params.Add((Object)(_rs.GetString("CusID")));
                    _params.Add((Object)(_thedate));
                    _params.Add((Object)(_thedateofmonth));
                    try {
                        // Sums CRAmount for the customer on the transactional account, or where
                        // the sub account is null, from the first of the previous month up to now,
                        // leaving out descriptions that start with Sale or Claw. The cast to long
                        // drops cents, so 950.75 becomes 950.
                        _commisionbal = (long)(Double.parseDouble(_sqdb.ExecQuerySingleResult2("SELECT SUM(CRAmount) AS tot\tFROM clcustomertransactions\t\t\tWHERE clcustomertransactions.AccountCode = ?\t\t\t\tAnd clcustomertransactions.FDate >= ?\t\tAnd (clcustomertransactions.subaccount LIKE 'Transactional Account'\t\t\t\t\t\t\t\t\tOr clcustomertransactions.subaccount Is Null)\t\t\t\t\t\t\t\t\tAnd clcustomertransactions.TransDescription Not LIKE 'Sale%' and clcustomertransactions.TransDescription Not LIKE 'Claw%'\t\t\t\t\t\t\t\t\tAnd clcustomertransactions.FDate < ?",_params)));
                    }
                    catch (Exception e47) {
                        ba.setLastException(e47);

                         _commisionbal = 0L;};
                    _params.Clear();
                    _params.Add((Object)(_rs.GetString("CusID")));
                    _params.Add((Object)(_previousmonth));
                    _params.Add((Object)(_previousyear));
                    try {
                        // _daysleft holds the summed DRAmount of the previous month on the same
                        // account, excluding Sale descriptions, and it is truncated to a whole
                        // number too.
                        _daysleft = (long)(Double.parseDouble(_sqdb.ExecQuerySingleResult2("SELECT\tSUM(clcustomertransactions.DRAmount) As SumOfDRAmount\tFROM clcustomertransactions\tWHERE clcustomertransactions.AccountCode = ?\t\t\tAnd MONTH(clcustomertransactions.FDate) = ? And YEAR(clcustomertransactions.FDate) = ?\t\tAnd clcustomertransactions.TransDescription Not LIKE 'Sale%'\tAnd (clcustomertransactions.subaccount LIKE 'Transactional Account'\tOr clcustomertransactions.subaccount Is Null)",_params)));
                    }
                    catch (Exception e52) {
                        ba.setLastException(e52);

                         _daysleft = 0L;};

                    // The test allows 10 percent slack. With _paidamt 0 and _daysleft 1000, 900
                    // must not exceed _commisionbal, so a balance of 950 returns true and 899
                    // returns false.
                    if ((_paidamt+_daysleft)*0.9 <= _commisionbal) {

                        return true;
                    }
                }

                return false;
            }
            case 1: {
                // _loansbal is the funeral-policy account balance, DRAmount minus CRAmount, before
                // the first of the previous month. It keeps its fraction, unlike the two truncated
                // sums below.
                _params.Clear();
                _params.Add((Object)(_rs.GetString("CusID")));
                _params.Add((Object)(_thedate));
                try {
                    _loansbal = Double.parseDouble(_sqdb.ExecQuerySingleResult2("SELECT Sum(DRAmount-CRAmount) AS Bal FROM clcustomertransactions WHERE (((clcustomertransactions.AccountCode)=?) And ((clcustomertransactions.FDate)<?) And ((clcustomertransactions.subaccount) Like 'Funeral Policy Account'));",_params));
                }
                catch (Exception e49) {
                    ba.setLastException(e49);

                     _loansbal = 0;};
                //check how much commision is pending commision debits in this mth
                _params.Clear();
                _params.Add((Object)(_rs.GetString("CusID")));
                _params.Add((Object)(_thedate));
                _params.Add((Object)(_thedateofmonth));
                try {
                    _commisionbal = (long)(Double.parseDouble(_sqdb.ExecQuerySingleResult2("SELECT\t\t\t\t\t\t\t\tSUM(clcustomertransactions.CRAmount) As Bal\t\t\t\t\t\t\t\tFROM clcustomertransactions\t\t\t\t\t\t\t\tWHERE clcustomertransactions.AccountCode = ?\t\t\t\t\t\t\t\tAnd clcustomertransactions.FDate >= ?\t\t\t\t\t\t\t\tAnd clcustomertransactions.subaccount LIKE 'Funeral Policy Account'\t\t\t\t\t\t\t\tAnd clcustomertransactions.FDate < ?",_params)));
                }
                catch (Exception e59) {
                    ba.setLastException(e59);

                     _commisionbal = (long)(0);};
                _params.Clear();
                _params.Add((Object)(_rs.GetString("CusID")));
                _params.Add((Object)(_previousmonth));
                _params.Add((Object)(_previousyear));
                try {
                    _daysleft = (long)(Double.parseDouble(_sqdb.ExecQuerySingleResult2("SELECT Sum(clcustomertransactions.DRAmount) AS SumOfDRAmount FROM clcustomertransactions WHERE (((clcustomertransactions.AccountCode)=?) And ((Month(fDate))=?) And ((Year(fdate))=?) And ((clcustomertransactions.subaccount) Like 'Funeral Policy Account'));",_params)));
                }
                catch (Exception e64) {
                    ba.setLastException(e64);

                     _daysleft = (long)(0);};

                // There is no slack here. A balance of 200.5 plus debits of 300 gives 500.5, so a
                // credit sum of 500 returns false and 501 returns true.
                if (_loansbal+_daysleft<=_commisionbal) {

                    return true;
                }

                return false;
            }
            default:
                break;
        }

        return false;
    }
    /**
     * Only logs the close; nothing is saved or released here.
     */
    public static String _mainform_closed() throws Exception {
        Common.LogImpl("3342360066","Form Closed",0);
        return "";
    }
    /**
     * The bulk check form sets _lastform to "Bulk PDD" and is placed without a _refreshdata call.
     */
    public static String _mnubulkpddcheck_action() throws Exception {
        frmbulkpddcheck _myform = new frmbulkpddcheck();

        _lastform = "Bulk PDD";
        if (_myform.IsInitialized() == false) {
            _needlang = true;
            _myform._initialize(ba);
        }

        _pnlinfo.RemoveAllNodes();
        _pnlinfo.AddNode((Node)_myform._pnl.getObject(), 0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
        _mainform.setTitle(_lt._dot("Bulk PDD Check-")+_csshopname+"  User-- "+_csusername);
        _myform._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
        return "";
    }
    /**
     * Bulk cancellation runs through frmimportexcel with the mode "CancelFuneralPolicies". The
     * import handlers in main pass the main form, 0, "ss", 0, an empty string and true after their
     * mode, and they differ only in the mode and the form class.
     */
    public static String _mnucancelpolicies_action() throws Exception {
        frmimportexcel _cc = new frmimportexcel();
        _cc._initialize(ba,"CancelFuneralPolicies",_mainform,(long)(0),"ss",(long)(0),"",true);
        return "";
    }
    public static String _mnuchangeshop_action() throws Exception {
        return "";
    }
    /**
     * Runs the update check with true; the timer path passes false.
     */
    public static String _mnucheckforupdates_action() throws Exception {
        _onlineclientcheck._checkforupdates(true);
        return "";
    }
    /**
     * The documents form is shown through _show with "Customer" instead of being placed in
     * _pnlinfo.
     */
    public static String _mnucustmordocs_action() throws Exception {
        frmdocuments _mydocs = new frmdocuments();

        if (_mydocs.IsInitialized() == false) {
            _mydocs._initialize(ba);
        }
        _mydocs._show("Customer");
        return "";
    }
    /**
     * The bulk SMS form is only initialized with the main form; main makes no further call on it.
     */
    public static String _mnucustomerbulksms_action() throws Exception {
        frmbulksms _mysms = new frmbulksms();
        _mysms._initialize(ba,_mainform);

        return "";
    }
    /**
     * The data checks form is initialized on every click with no guard, and its title has no shop
     * or user part.
     */
    public static String _mnudatachecks_action() throws Exception {
        frmdatachecks _myform = new frmdatachecks();
        _myform._initialize(ba);

        _pnlinfo.RemoveAllNodes();
        _pnlinfo.AddNode((Node)_myform._pnl.getObject(), 0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());

        _myform._refreshdata();
        _mainform.setTitle(_lt._dot("Data checks between Shops"));
        _myform._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
        return "";
    }
    /**
     * Global settings open without any _needlang change, and their title is the label alone.
     */
    public static String _mnuglobalsettings_action() throws Exception {
        frmglobalsettings _myform = new frmglobalsettings();
        if (_myform.IsInitialized() == false) {
            _myform._initialize(ba);
        }
        _pnlinfo.RemoveAllNodes();
        _pnlinfo.AddNode((Node)_myform._pnl.getObject(), 0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());

        _myform._refreshdata();
        _mainform.setTitle(_lt._dot("Global Settings"));
        _myform._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
        return "";
    }
    /**
     * Chart of accounts import, mode "Accounts".
     */
    public static String _mnuimportchart_action() throws Exception {
        frmimportexcel _cc = new frmimportexcel();
        _cc._initialize(ba,"Accounts",_mainform,(long)(0),"ss",(long)(0),"",true);
        return "";
    }
    /**
     * Customer import, mode "Customers".
     */
    public static String _mnuimportcustomers_action() throws Exception {
        frmimportexcel _cc = new frmimportexcel();
        _cc._initialize(ba,"Customers",_mainform,(long)(0),"ss",(long)(0),"",true);
        return "";
    }
    public static String _mnuimportdata_action() throws Exception {
        return "";
    }
    /**
     * Policy import uses frmimportexcelpolicies with the mode "FuneralPolicies".
     */
    public static String _mnuimportpolicies_action() throws Exception {
        frmimportexcelpolicies _cc = new frmimportexcelpolicies();
        _cc._initialize(ba,"FuneralPolicies",_mainform,(long)(0),"ss",(long)(0),"",true);
        return "";
    }
    /**
     * Lead import uses frmimportpolicyleads with the same "FuneralPolicies" mode as the policy
     * import.
     */
    public static String _mnuimportpoliciesleads_action() throws Exception {
        frmimportpolicyleads _cc = new frmimportpolicyleads();
        _cc._initialize(ba,"FuneralPolicies",_mainform,(long)(0),"ss",(long)(0),"",true);
        return "";
    }
    /**
     * Policy report import uses frmimportexcelpolicies with the mode "FuneralPoliciesReports".
     */
    public static String _mnuimportpoliciesreports_action() throws Exception {
        frmimportexcelpolicies _cc = new frmimportexcelpolicies();
        _cc._initialize(ba,"FuneralPoliciesReports",_mainform,(long)(0),"ss",(long)(0),"",true);
        return "";
    }
    public static String _mnuimportstock_action() throws Exception {

        // Stock import, mode "Stock".
        frmimportexcel _cc = new frmimportexcel();
        _cc._initialize(ba,"Stock",_mainform,(long)(0),"ss",(long)(0),"",true);

        return "";
    }
    public static String _mnuimportsuppliers_action() throws Exception {
        // Supplier import, mode "Suppliers".
        frmimportexcel _cc = new frmimportexcel();
        _cc._initialize(ba,"Suppliers",_mainform,(long)(0),"ss",(long)(0),"",true);
        return "";
    }
    public static String _mnulapsepolicies_action() throws Exception {
        // Bulk lapse runs through frmimportexcel with the mode "LapseFuneralPolicies".
        frmimportexcel _cc = new frmimportexcel();
        _cc._initialize(ba,"LapseFuneralPolicies",_mainform,(long)(0),"ss",(long)(0),"",true);
        return "";
    }
    public static String _mnulogout_action() throws Exception {
        // Shows the login form over the main window. "No" ends the application. Any other answer
        // reapplies the level-based permissions and shows the window again, and _pnlinfo is then
        // cleared so the user returns to an empty panel.
        frmuserlogin _myform = new frmuserlogin();
        String _okq = "";


        _myform._initialize(ba,_mainform);

        _okq = "";
        _okq = _myform._show();

        if ((_okq).equals("No")) {
            Common.ExitApplication();
        }
        else {
            _okq = _checkpwdandsetpermissions( _okq);
            _mainform.Show();
        }
        _pnlinfo.RemoveAllNodes();

        return "";
    }
    public static String _mnupreferences_action() throws Exception {
        // Preferences open without a _needlang change, and their title is the label alone.
        frmpreferences _myform = new frmpreferences();
        if (_myform.IsInitialized() == false) {
            _myform._initialize(ba);
        }

        _pnlinfo.RemoveAllNodes();
        _pnlinfo.AddNode((Node)_myform._pnl.getObject(), 0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());

        _myform._refreshdata();
        _mainform.setTitle(_lt._dot("Preferences"));
        _myform._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
        return "";
    }
    public static String _mnureplication_action() throws Exception {
        // Also sets _currentform, so later resizes of _pnlinfo reach this form's pnl_Resize. Its
        // _pnl_resize here takes no size arguments.
        frmreplication _myform = new frmreplication();
        if (_myform.IsInitialized() == false) {
            _needlang = true;
            _myform._initialize(ba);
        }
        _currentform = (Object)(_myform);

        _pnlinfo.RemoveAllNodes();
        _pnlinfo.AddNode((Node)_myform._pnl.getObject(), 0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
        _myform._refreshdata();
        _mainform.setTitle(_lt._dot("Replication-")+_csshopname+"  User-- "+_csusername);
        _myform._pnl_resize();
        return "";
    }
    public static String _mnutemplatedocs_action() throws Exception {
        // The templates form is shown through its own _show, with an IsInitialized guard on the
        // new object.
        frmtemplates _mytemplates = new frmtemplates();
        if (_mytemplates.IsInitialized() == false) {
            _mytemplates._initialize(ba);
        }

        _mytemplates._show();

        return "";
    }
    public static String _pnlinfo_event(NodeWrapper.ConcreteEventWrapper _tk) throws Exception {
        // Handles the key events registered in _appstart. Reflection reads the character, code and
        // text of the event, but only the event type is logged. Reflection errors are caught and
        // logged, so a key press never stops the UI thread here.
        try {
            Reflection _reflection = new Reflection();
            _reflection.Target = (Object)(_tk.getObject());
            String _x = "";
            String _x2 = "";
            String _x3 = "";
            _x = BA.ObjectToString(_reflection.RunMethod("getCharacter"));
            _x2 = BA.ObjectToString(_reflection.RunMethod("getCode"));
            _x3 = BA.ObjectToString(_reflection.RunMethod("getText"));
            Common.LogImpl("3351272969","Event Type--"+BA.ObjectToString(_reflection.RunMethod("getEventType")),0);
            // any activity restarts the automatic logout timer
            if (_cslogouttime > 0) {
                // Turning the timer off and on again starts a new interval, so the full logout
                // time counts again from this key event.
                _timeout.setEnabled(false);
                _timeout.setEnabled(true);
            }
        }
        catch (Exception _e){
            ba.setLastException(_e);
            Common.LogImpl("3351272976",BA.ObjectToString(Common.LastException(ba)),0);
        }
        return "";
    }
    /**
     * Stores the new size in _formwidth and _formheight, then asks _currentform by name to run
     * pnl_Resize. Any exception from that call is caught and logged rather than rethrown.
     */
    public static String _pnlinfo_resize(double _width1,double _height1) throws Exception {
        _formwidth = (long)(_width1);
        _formheight = (long)(_height1);
        try {
        Common.CallSubNew(ba,_currentform,"pnl_Resize");
        }
        catch (Exception _e) {
        ba.setLastException(_e);
        Common.LogImpl("3349962246",BA.ObjectToString(Common.LastException(ba)),0);
        }
        return "";
    }
    /**
     * Fills _csusers from every row of clusers through functions._filllist. _appstart initializes
     * the list just before it calls this.
     */
    public static String _poplists() throws Exception{
functions._filllist("select * from clusers",_csusers);
return "";
}
// Runs the process globals of every module once.
public static void initializeProcessGlobals() {
        // Calls the module setups in a fixed order: dateutils, httputils2service, then main's own,
        // then functions, dbutils, dbutilssqlite and mdnupay. If one throws, the modules after it
        // stay unset and the checked exception is wrapped in a RuntimeException, which start
        // catches.
        if (!processGlobalsRun) {
            processGlobalsRun = true;
             try {
                dateutils._process_globals();
                httputils2service._process_globals();
                _process_globals();
                functions._process_globals();
                dbutils._process_globals();
                dbutilssqlite._process_globals();
                mdnupay._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        }
    }
/**
 * Gives the static fields their working values. Strings and numbers get defaults, and each UI
 * wrapper, timer, list, map and module field gets a fresh object that the layout, _appstart and
 * the handlers later fill or initialize. _appstart overrides several of these, such as _mainform
 * and _repo.
 */
public static String  _process_globals() throws Exception{
_boclient = "GroupsRUs";
_currentverstion = "Version 0.9.337";
_formwidth = 0L;
_formheight = 0L;
_stypopup = "-fx-background-color: black , white , #F7F2E0;";
_currec = new Map();
_csstyle = "pl.css";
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
_cssystemuserid = (long) (-10);
_csusername = "";
_csusesuspend = "";
_csuserstartdate = "";
_csuserenddate = "";
_csshopid = 0L;
_csshopname = "";
_cshistorylimit = 0L;
_nextrepnumber = (long) (1);
_csservername = "";
_csroyalfinclientcode = "NotSet01";
_csdocumentsfolder = "";
_csprintedreportfolder = "";
_csreportsfolder = "";
_csimportexportfolder = "";
_csthemesfolder = "";
_cscustomersearchfield = "Barcode";
// Defaults to "Retailer", which _settypeofapplication treats like the fast food and restaurant
// types and which the report switch in _appstart sends to its default branch.
_cstypeofbusiness = "Retailer";
_csadminoverides = anywheresoftware.b4a.keywords.Common.True;
_cssalesinvoicename = "rptRavenol";
_csroutingintigrate = "No";
_csuseloyalty = "No";
_csusefrozen = "No";
_csloyatytocurrency = 0.0;
_firstcard = "";
_secondcard = "";
_firstcardid = "";
_secondcardid = "";
_globaltransferrate = 0.0;
_csdefaultvattype = 0L;
_cscurrencytoloyaty = 1.0;
_lt = new b4ja.example.mdlang();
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
// _needlang starts as true and stays so until a _dolang run completes.
_needlang = anywheresoftware.b4a.keywords.Common.True;
_alp = new b4ja.example.mdallpsfunctions();
_fm_orders = new b4ja.example.frmorders();
_fm_salesorders = new b4ja.example.frmsalesorders();
_fm_info = new b4ja.example.frminfo();
_fm_server = new b4ja.example.frmservers();
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_fm_deliveriesreturns = new b4ja.example.frmdeliveryreturns();
_fm_deliveries = new b4ja.example.frmdeliveries();
_cashboss = new b4ja.example.mdcashbossfunctions();
_cslogouttime = (double) (0);
// Starts as a plain Object, so a resize before _mnureplication_action assigns a form finds no form
// sub to call.
_currentform = new Object();
// The selected theme starts as the application folder path.
_csselectedtheme = anywheresoftware.b4a.keywords.Common.File.getDirApp();
_sqdb = new anywheresoftware.b4j.objects.SQL();
_psqdb = new anywheresoftware.b4j.objects.SQL();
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
_timeout = new anywheresoftware.b4a.objects.Timer();
_cscustomerper = "";
// Created here once and then reused by _btncashup_action for the rest of the process.
_fm_cashup = new b4ja.example.frmcashupwiz();
_mnuversion = new anywheresoftware.b4j.objects.MenuItemWrapper.MenuWrapper();
_mnuimportpoliciesleads = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnstockadjustmentsbysupplier = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_mnuimportpoliciesreports = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnrecieptscard = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btncashup = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_allpsmap = new anywheresoftware.b4a.objects.collections.Map();
_btnimportreports = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_frmsovprofiles = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
return "";
}
// Hides the menu items that do not apply to the configured type of business.
public static String  _settypeofapplication() throws Exception{
// The index follows the listed values: 0 Retailer, 1 Fast Food Outlet, 2 Resturant, 3 Funeral
// Parlour, 4 Funeral Parlour Group, 5 the next listed type, and 6 Policy Administrator. Any other
// value hides nothing.
switch (BA.switchObjectToInt(_cstypeofbusiness,"Retailer","Fast Food Outlet","Resturant","Funeral Parlour","Funeral Parlour Group","Royal Superstore","Policy Administrator")) {
// Retailer, fast food outlet and restaurant share the same menu.
case 0:
 case 1:
 case 2:
// The trading types hide the policy journal and policy cash book, _btnsalesrepsfs,
// _btnsalesrepsjr, _btnsalesrepski and commission profiles, and keep the standard sales reps item.
_btndebtorsjournalpolicy.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btncashbookpolicy.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsalesrepsfs.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsalesrepsjr.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsalesrepski.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btncommisionprofiles.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
case 3:
// The single funeral parlour hides the stock movement, routing, transfer, promotion and loyalty
// items, as well as shops, change shop and the plain journals, which leaves the policy journals.
// Of the sales rep items, only _btnsalesrepsfs stays.
_btnorders.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnrouting.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnroutingrecon.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnmanufac.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btntransfersout.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btntransfersin.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btntransfersreturnsout.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btntransfersreturnsin.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnspecialstockadjustments.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnwaste.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnshops.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btntrucks.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndrivers.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnspecials.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnloyaltyspecials.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsubaccounts.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnconvertionfactors.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnrecurringpaymenttypes.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnloyaltyprofile.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btncashbackprofiles.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndashboard.setVisible(anywheresoftware.b4a.keywords.Common.False);
_mnuchangeshop.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndebtorsjournal.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btncashbook.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsalesreps.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsalesrepsjr.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsalesrepski.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btncommisionprofiles.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
case 4:
// The group type hides the same items as the single parlour except shops, _btnsalesrepski and
// commission profiles, which stay visible.
_btnorders.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnrouting.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnroutingrecon.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnmanufac.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btntransfersout.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btntransfersin.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btntransfersreturnsout.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btntransfersreturnsin.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnspecialstockadjustments.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnwaste.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btntrucks.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndrivers.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnspecials.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnloyaltyspecials.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsubaccounts.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnconvertionfactors.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnrecurringpaymenttypes.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnloyaltyprofile.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btncashbackprofiles.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndashboard.setVisible(anywheresoftware.b4a.keywords.Common.False);
_mnuchangeshop.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndebtorsjournal.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btncashbook.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsalesreps.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsalesrepsjr.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
case 5:
// Case 5 keeps the stock and retail items. It hides only the policy journal and policy cash book,
// the standard sales reps, _btnsalesrepsjr and _btnsalesrepski.
_btndebtorsjournalpolicy.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btncashbookpolicy.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsalesreps.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsalesrepsjr.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsalesrepski.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
case 6:
// The policy administrator hides the same set as the group type except _btnsalesrepsjr, which
// stays visible along with _btnsalesrepski and commission profiles.
_btnorders.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnrouting.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnroutingrecon.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnmanufac.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btntransfersout.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btntransfersin.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btntransfersreturnsout.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btntransfersreturnsin.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnspecialstockadjustments.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnwaste.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btntrucks.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndrivers.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnspecials.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnloyaltyspecials.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsubaccounts.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnconvertionfactors.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnrecurringpaymenttypes.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnloyaltyprofile.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btncashbackprofiles.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndashboard.setVisible(anywheresoftware.b4a.keywords.Common.False);
_mnuchangeshop.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndebtorsjournal.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btncashbook.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsalesreps.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
}
;
return "";
}
// Shows the login form again once the session has timed out.
public static String  _timeout_tick() throws Exception{
// Pauses the idle timer while the login form is open, so it cannot fire again during the dialog.
// "No" ends the application; any other answer reapplies the level-based permissions, and the timer
// is then enabled for a new interval.
b4ja.example.frmuserlogin _frmuserlogin1 = null;
Common.LogImpl("3351338497","TimedOut",0);
_timeout.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_frmuserlogin1 = new b4ja.example.frmuserlogin();
_frmuserlogin1._initialize(ba,_mainform);
String _okq = _frmuserlogin1._show();
if ((_okq).equals("No")) {
Common.ExitApplication();
}
else {
_checkpwdandsetpermissions(_okq);
}
_timeout.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _updatetimer_tick() throws Exception{
// Turns itself off before the check, so the next tick cannot start the check again. In main the
// timer is enabled only in _appstart.
_updatetimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_onlineclientcheck._checkforupdates(false);
return "";
}
}
