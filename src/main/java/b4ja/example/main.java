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

public class main extends Application {

    /**
     * Record type pairing a collection name with its SQL text. IsInitialized stays false and both
     * strings stay null until Initialize is called.
     */
    public static class _sqlquery {
        public boolean IsInitialized;
        public String Collection;
        public String SQL;

        /**
         * Resets both strings to "" and marks the record usable. Calling it again wipes any values
         * already set.
         */
        public void Initialize() {
            this.IsInitialized = true;
            this.Collection = "";
            this.SQL = "";
        }

        @Override
        public String toString() {
            // Text form of the record is built by BA.TypeToString from its public fields.
            return BA.TypeToString(this, false);
        }
    }

    /**
     * User record with name, password and level strings. Its fields are null and IsInitialized is
     * false until Initialize runs.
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
     * Tree item payload holding a numeric id and a part number. After Initialize, id is 0 and
     * partnumber is "".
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

    public static BA ba;
    public static Common __c;

    static {
        ba = new FxBA("b4ja.example", "b4ja.example.main", null);
        // Registers main's subs before either event below is raised.
        ba.loadHtSubs(main.class);
        // The SHELL and CREATE events are raised only when the BA is a shell variant, detected by
        // a class name ending in "ShellBA". With a plain FxBA this block is skipped.
        if (ba.getClass().getName().endsWith("ShellBA")) {
            ba.raiseEvent2(null, true, "SHELL", false);
            ba.raiseEvent2(null, true, "CREATE", true, "b4ja.example.main", ba);
        }
        // Every static field below starts at an empty string, zero, false or null here, so string
        // fields are never null before first use. An initializer added to one of the field
        // declarations further down would run after this block and replace the value set here.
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
        // Java allows assigning _repo in this block before its declaration lower in the class.
        // Reading it by simple name here would not compile.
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

    /**
     * Process-wide state shared by every module. Whole-number values are held as long and
     * fractional rates as double.
     */
    public static String _boclient;
    public static String _currentverstion;
    public static long _formwidth;
    public static long _formheight;
    public static String _stypopup;
    public static Map _currec;
    public static String _csstyle;
    public static boolean _csadministrepolicies;
    public static String _cspolicyprefix;
    public static String _usedointergration;
    public static mdsms _sms;
    public static long _filenumber;
    public static JFX _fx;
    public static Form _mainform;
    public static String _smsuser;
    public static String _smspwd;
    public static long _recordshopid;
    public static long _recorduserid;
    public static String _lastform;
    public static String _cslevel;
    public static long _csuserid;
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
    public static mdlang _lt;
    public static String _csdatabasetype;
    public static String _csallowblanceoverride;
    public static String _csdatafolder;
    public static long _cscurrentperiod;
    public static long _csresulttype;
    public static String _csdiscountdisplay;
    /**
     * UI handles start null and stay so until a layout or code assigns them. Use before then
     * throws NullPointerException.
     */
    public static PaneWrapper.ConcretePaneWrapper _menucurrent;
    public static PaneWrapper.AnchorPaneWrapper _pnlinfo;
    public static TreeViewWrapper _tvnavigator;
    public static mdsecurity _sec;
    public static frmlookup _fmlookups;
    public static mdreports _md_reps;
    public static boolean _needlang;
    public static mdallpsfunctions _alp;
    public static frmorders _fm_orders;
    public static frmsalesorders _fm_salesorders;
    public static frminfo _fm_info;
    public static frmservers _fm_server;
    public static RandomAccessFile _raf;
    public static frmdeliveryreturns _fm_deliveriesreturns;
    public static frmdeliveries _fm_deliveries;
    public static mdcashbossfunctions _cashboss;
    public static double _cslogouttime;
    /**
     * Typed as Object, so it can hold any form class. Callers must cast before use.
     */
    public static Object _currentform;
    public static String _csselectedtheme;
    public static SQL _sqdb;
    public static SQL _psqdb;
    public static List _csusers;
    public static List _csgenericwidths;
    public static List _csgenericcaos;
    public static mdini _csvar;
    public static String _csupdatesfolder;
    public static MenuItemWrapper.ConcreteMenuItemWrapper _mnuupdatestatements;
    public static MenuItemWrapper.MenuBarWrapper _mbmenu;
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
    public static String _repo;

    /**
     * Returns the class itself rather than an instance, because all state here is static.
     */
    public static Class<?> getObject() {
        return main.class;
    }

    /**
     * launch builds an instance of this class and calls start on the JavaFX application thread. It
     * returns only when the toolkit shuts down.
     */
    public static void main(String[] args) {
        launch(args);
    }

    @Override
    public void start(Stage stage) {
        try {
            // Asks the JavaFX Prism renderer for grayscale rather than LCD sub-pixel text
            // smoothing. It is set before any Form is created here.
            System.setProperty("prism.lcdtext", "false");
            // Published first so that later code reading FxBA.application finds this Application
            // instance.
            FxBA.application = this;
            // The scale comes from the primary screen's DPI, for example 96 on a typical desktop
            // monitor. On a second monitor with another DPI the primary value still applies.
            Common.setDensity(Screen.getPrimary().getDpi());
            Common.LogDebug("Program started.");
            // Runs after density is set and before the main Form exists, so appstart handlers see
            // process globals already prepared.
            initializeProcessGlobals();
            Form form = new Form();
            // Initial client size is 1270 by 740 before appstart can resize it.
            form.initWithStage(ba, stage, 1270.0, 740.0);
            // Starts the app by raising "appstart" with the new form and the raw command-line
            // arguments. With no arguments the array has length zero, not null.
            ba.raiseEvent(null, "appstart", form, getParameters().getRaw().toArray(new String[0]));
        } catch (Throwable e) {
            BA.printException(e, true);
            System.exit(1);
        }
    }
}
