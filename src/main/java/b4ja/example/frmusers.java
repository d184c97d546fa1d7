package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import b4j.example.dateutils;
import b4j.example.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Backing class for the users form. All state lives in public fields so the B4J runtime can reach
 * it by name, and BA.SubDelegator lets that runtime hand event calls to this instance.
 */
public class frmusers extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by every instance of this class. It is filled by the first instance to
     * initialize and reused afterwards, so the class is scanned for methods only once.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Sets up the BA for this instance and then runs class_globals. Only the BA creation is
     * guarded, so calling this again keeps the existing BA but runs class_globals a second time,
     * resetting the fields it assigns.
     */
    private void innerInitialize(BA _ba) throws Exception {
        // A second call on the same instance skips creating a new FxBA, so event wiring attached
        // to the first one is kept.
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmusers", this);
            // Only the first instance builds the table. Later instances skip the class scan and
            // take the copy stored in the static field.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            // Every instance's BA points at the same shared map, so a change made to it through
            // one instance is seen by all of them.
            ba.htSubs = htSubs;
        }
        // In shell mode, class globals are run by reflectively calling the public _class_globals
        // method with a null argument. Otherwise they are run as the class_globals event through
        // the BA. getMethod throws if no such public method exists, so that name and signature
        // must stay as they are.
        if (BA.isShellModeRuntimeCheck(ba)) 	getClass().getMethod("_class_globals", frmusers.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Every field below starts as null, 0 or an empty string. Until it is assigned, any read sees
  * that default, so code that runs early must not assume a control, list or module reference is
  * present.
  */
 public Common __c = null;
public JFX _fx = null;
public dateutils _dateutils = null;
public httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
public PaneWrapper.ConcretePaneWrapper _pnl = null;
public ButtonWrapper _btnsave = null;
public ButtonWrapper _btnadd = null;
public ButtonWrapper _btndelete = null;
public ButtonWrapper _btnshowsoursedoc = null;
public ButtonWrapper _btnexporttranses = null;
public ButtonWrapper _btnimportprofile = null;
public ButtonWrapper _btnshowaudit = null;
public LabelWrapper _lblfeedback = null;
/**
 * These ids start at 0L, so 0 also appears before any record is loaded. A value of 0 cannot tell
 * "not set" apart from a real record whose id is 0.
 */
public long _csindexshop = 0L;
public long _csidcode = 0L;
public long _securitygroupid = 0L;
public long _shopid = 0L;
/**
 * The string fields start empty rather than null, so a string operation on them before assignment
 * works on "" and does not throw.
 */
public String _csname = "";
public String _csfindval = "";
public String _cstable = "";
public String _csformsec = "";
/**
 * Starts false. Code that branches on this flag takes the false path until something sets it true.
 */
public boolean _recinsert = false;
public TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public TextInputControlWrapper.TextFieldWrapper _userid = null;
public TextInputControlWrapper.TextFieldWrapper _username = null;
public TextInputControlWrapper.TextFieldWrapper _userpassword = null;
public TextInputControlWrapper.TextFieldWrapper _confirmpassword = null;
/**
 * One text field for each back-office menu and form, then the POS forms, then report fields
 * grouped by the area in their name (cus, sup, inv, pos, gl, fin). The names are public members,
 * so renaming one also changes what is reachable by name from outside the class.
 */
public TextInputControlWrapper.TextFieldWrapper _bo_menu = null;
public TextInputControlWrapper.TextFieldWrapper _bo_changeshop_menu = null;
public TextInputControlWrapper.TextFieldWrapper _bo_globalsettings_menu = null;
public TextInputControlWrapper.TextFieldWrapper _bo_importchartofaccounts_menu = null;
public TextInputControlWrapper.TextFieldWrapper _bo_importcustomers_menu = null;
public TextInputControlWrapper.TextFieldWrapper _bo_importsuppliers_menu = null;
public TextInputControlWrapper.TextFieldWrapper _bo_importinventory_menu = null;
public TextInputControlWrapper.TextFieldWrapper _bo_updatestatements_menu = null;
public TextInputControlWrapper.TextFieldWrapper _bo_orders_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_deliveries_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_delreturns_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_salesorders_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_routing_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_cashbook_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_creditorjournal_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_debtorjournal_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_inventoryjournal_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_generaljournal_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_bulkpricechange_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_stockcheck_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_cashdrops_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_shops_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_customecategories_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_customers_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_suppliers_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_inventory_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_inventorycategories_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_recurringterms_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_pricelist_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_chartofaccounts_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_vattypes_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_subaccounts_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_convertionfactors_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_users_form = null;
public TextInputControlWrapper.TextFieldWrapper _pos_sales_form = null;
public TextInputControlWrapper.TextFieldWrapper _pos_refund_form = null;
public TextInputControlWrapper.TextFieldWrapper _pos_moneyincash_form = null;
public TextInputControlWrapper.TextFieldWrapper _pos_moneyoutcash_form = null;
public TextInputControlWrapper.TextFieldWrapper _pos_moneyincard_form = null;
public TextInputControlWrapper.TextFieldWrapper _pos_moneyoutcard_form = null;
public TextInputControlWrapper.TextFieldWrapper _pos_cashdrop_form = null;
public TextInputControlWrapper.TextFieldWrapper _pos_cashup_form = null;
public TextInputControlWrapper.TextFieldWrapper _startdate = null;
public TextInputControlWrapper.TextFieldWrapper _enddate = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_cus_bal = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_cus_leddg = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_cus_ledds = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_cus_ledbg = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_cus_ledbs = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_cus_age = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_cus_limit = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_cus_deladd = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_cus_ahis = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_cus_aged = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_cus_shbp = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_cus_shbd = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_cus_shbpt = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_cus_state = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_cus_stbp = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_cus_stbd = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_cus_miamo = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_cus_cp = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_sup_b = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_sup_ldg = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_sup_lds = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_sup_lbg = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_sup_lbs = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_sup_a = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_sup_l = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_sup_da = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_sup_avityhistory = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_sup_ageingdetails = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_sup_byreriod = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_sup_bydate = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_sup_supplierstatement = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_sup_prefereddetailedbygroup = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_sup_prefereddetailedbyshop = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_inv_bylastcost = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_inv_byaveragecost = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_inv_inventorymovementsummary = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_inv_inventorymovementdetailed = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_inv_inventoryre = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_inv_inventorypricelists = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_inv_stockcounthistory = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_inv_inventorybranchtransferhistory = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_inv_inventorygps = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_inv_inventorygpsdifferenttotarget = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_netsalesbydatebyshoptellerdetailed = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_netsalesbydatebyshoptellercondensed = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_netsalesbyperiodbyshoptellerdetailed = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_netsalesbyperiodbyshoptellercondensed = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_topxclientsbyvalue = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_topxclientsbygp = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_topxinventorybygp = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_topxinventorybyvalue = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_salesbytellerdetailed = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_salesbytellercondensed = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_salesbyshopdetailed = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_salesbyshopcondensed = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_cashinsandoutbytellerdetailed = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_cashinsandoutbytellercondensed = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_grosssalesbydatedetailed = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_grosssalesbydatecondensed = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_grosssalesbyperioddetailed = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_grosssalesbyperiodcondensed = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_returnsbydatedetailed = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_returnsbydatecondensed = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_returnsbyperioddetailed = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_returnsbyperiodcondensed = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_grossprofitdetailed = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_grossprofitcondensed = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_poscashupreport = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_poscashupdetailed = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_poscashupopenbatches = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_cashupsummary = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_cashupcashsales = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_cashupcardsales = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_cashupaccountsales = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_cashupcashin = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_cashupcashout = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_cashupreturns = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_airtimeandelecvariancereport = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_telleractivitydetailed = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_pos_telleractivitycondensed = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_gl_balances = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_gl_ledgerdetailedgroup = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_gl_ledgerdetailedshop = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_gl_ledgerbatchgroup = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_gl_ledgerbatchshop = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_gl_cashbookdetails = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_gl_generaljournaldetails = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_fin_trialbalanceasat = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_fin_trialbalancemovement = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_fin_incomestatement = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_fin_balancesheetasat = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_fin_balancesheetmovement = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_fin_cashflowasat = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_fin_cashflowmovement = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_fin_changesinequityasat = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_fin_changesinequitymovement = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_fin_assetledgervalues = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_fin_assetledgerdepreciation = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_fin_vatbyperioddetailed = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_fin_vatbydatedetailed = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_fin_vatbyperiodbox = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_fin_vatbydatebox = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_fin_deferedtaxationreport = null;
public TextInputControlWrapper.TextFieldWrapper _bo_rep_fin_incometaxationreport = null;
public TextInputControlWrapper.TextFieldWrapper _bo_routing_recon_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_trucks_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_drivers_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_form_sales_allowdueoveride = null;
public TextInputControlWrapper.TextFieldWrapper _allpsuser = null;
public TextInputControlWrapper.TextFieldWrapper _allpsmachinename = null;
public TextInputControlWrapper.TextFieldWrapper _allpspassword = null;
public TextInputControlWrapper.TextFieldWrapper _allowadhocdo = null;
public TextInputControlWrapper.TextFieldWrapper _phone1 = null;
public TextInputControlWrapper.TextFieldWrapper _email = null;
/**
 * Table views stay null until assigned. Calling a member on one before then fails with a null
 * reference.
 */
public TableViewWrapper _tblmain = null;
public TableViewWrapper _cluseradminprofile = null;
public TableViewWrapper _tbldocs = null;
public TableViewWrapper _tbltranses = null;
public TableViewWrapper _tblnotes = null;
public TableViewWrapper _clapplicationsecurity = null;
/**
 * Row and column index pairs, one pair per table. They start at 0, which is also a valid first row
 * and column, so a value of 0 does not mean "nothing selected".
 */
public int _gcluseradminprofilerowindex = 0;
public int _gcluseradminprofilecolindex = 0;
public int _gdocrowindex = 0;
public int _gdoccolindex = 0;
public int _clapplicationsecurityrowindex = 0;
public int _clapplicationsecuritycolindex = 0;
public int _gnoterowindex = 0;
public int _gnotecolindex = 0;
/**
 * Combo boxes stay null until assigned, so reading a selection from one before then fails.
 */
public ComboBoxWrapper _level = null;
public ComboBoxWrapper _shop = null;
public ComboBoxWrapper _securitygroup = null;
public ComboBoxWrapper _enabledisableotp = null;
public PaneWrapper.AnchorPaneWrapper _content = null;
public PaneWrapper.AnchorPaneWrapper _pnlt = null;
public PaneWrapper.AnchorPaneWrapper _pnld = null;
public PaneWrapper.AnchorPaneWrapper _pnlb = null;
public PaneWrapper.AnchorPaneWrapper _pnlmain = null;
/**
 * Lists start null rather than empty, so they must be initialized before any add or read. A null
 * list is not the same as an empty one.
 */
public List _lstforms = null;
public List _lstreports = null;
public List _lstmenus = null;
public List _lstrouting = null;
public TabPaneWrapper _pnltb = null;
public TabPaneWrapper _pnltb1 = null;
public TabPaneWrapper _pnltb2 = null;
public TabPaneWrapper _pnltb3 = null;
public TabPaneWrapper _pnltb4 = null;
/**
 * Timer starts null and has to be initialized before it can be enabled.
 */
public Timer _updatesavelabel = null;
}
