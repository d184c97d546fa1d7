/*
 * Maintains the clusers table through a JavaFX form: each user's login fields, level, shop,
 * security group and one access value for every back-office form, menu, POS screen and report.
 * _initialize loads the layout, fills the combos and option lists, and attaches key handlers.
 * Selecting or finding a row in tblmain sets _csidcode, and _ccpopselected copies that row into
 * the fields, keeping each loaded value in the control's Tag. _btnsave_action builds a column map
 * from the fields and updates or inserts the row. Side tables for transactions, files, notes,
 * application security and admin profiles are rebuilt for _csidcode each time a user is loaded.
 */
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
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import b4j.example.jstringfunctions;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4a.AbsObjectWrapper;
import javafx.scene.control.Label;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.FileChooserWrapper;

/**
 * Implements BA.SubDelegator so the runtime can ask callSub for a sub by name. Only PNL_RESIZE is
 * answered there; every other sub is found through the htSubs map that innerInitialize fills.
 */
public class frmusers extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Maps sub names to Method objects. It is static, so loadHtSubs scans the class once, and
     * every later instance of this form reuses the first scan instead of reflecting over the class
     * again.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates this form's FxBA only when ba is still null and hands it the shared sub map. It then
     * always runs _class_globals, so every control wrapper exists before _initialize loads the
     * layout into them. Calling it a second time keeps the first ba but runs _class_globals again,
     * which replaces every wrapper field with a new one.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmusers", this);
            if (htSubs == null) {
                // The first instance scans the class and stores the result in the static field, so
                // later instances skip this branch and only receive the stored map on the next
                // line.
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode _class_globals is invoked through Java reflection. Otherwise raiseEvent2
        // dispatches the class_globals sub through the htSubs map, which is why the map is
        // assigned to ba just above, before this call.
        if (BA.isShellModeRuntimeCheck(ba)) 	getClass().getMethod("_class_globals", frmusers.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Declared null and only used for static members of Common such as False, True, LogImpl and
  * LastException. Java resolves those through the declared type, so the null value is never
  * dereferenced.
  */
 public Common __c = null;
public JFX _fx = null;
public dateutils _dateutils = null;
public httputils2service _httputils2service = null;
/**
 * _main stays null in this class. Expressions such as _main._sqdb, _main._sec and _main._mainform
 * still work because those members are static, as the direct uses main._sqdb, main._sec and
 * main._mainform elsewhere in this file show.
 */
public main _main = null;
/**
 * _functions and _dbutils work the same way as _main: the file also calls functions._confirm and
 * dbutils._insertsingle by class name, so their members are static and the null fields are never
 * dereferenced.
 */
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Root pane of the form. _initialize initializes it and loads the frmUsers layout into it, which
 * binds the control fields below to the nodes of the same names.
 */
public PaneWrapper.ConcretePaneWrapper _pnl = null;
public ButtonWrapper _btnsave = null;
public ButtonWrapper _btnadd = null;
public ButtonWrapper _btndelete = null;
public ButtonWrapper _btnshowsoursedoc = null;
public ButtonWrapper _btnexporttranses = null;
public ButtonWrapper _btnimportprofile = null;
public ButtonWrapper _btnshowaudit = null;
/**
 * Shows save status. The 'Saving Document' text is blanked by _updatetimer_tick about four seconds
 * after a save starts. The password mismatch message stays, because that path returns before the
 * timer is started.
 */
public LabelWrapper _lblfeedback = null;
/**
 * Index of the last selected _tblmain row, or -1 until _tblmain_selectedrowchanged sees a
 * selection. _tblmain_mouseclicked does nothing while it is -1, so a click before any row has been
 * selected loads no user.
 */
public long _csindexshop = 0L;
    /**
     * Primary key of the clusers row shown on the form; 0 means none. Load, save, delete, the side
     * tables, the profile import and the file and note handlers are all keyed on it, so it must be
     * set before _ccpopselected runs.
     */
    public long _csidcode = 0L;
/**
 * Security group id of the loaded user, parsed by _ccpopselected from SecurityGroupId. A null
 * column gives 0.
 */
public long _securitygroupid = 0L;
/**
 * Shop id. _ccpopselected parses it from the Shop column and looks up the code to show in the
 * combo. _btnsave_action turns a changed combo code back into an id.
 */
public long _shopid = 0L;
/**
 * Name used in the delete prompt. It is set from column 2 of the clicked _tblmain row, or from
 * _csfindval by _refreshdata.
 */
public String _csname = "";
/**
 * Search text kept across reloads. _btnsave_action stores the user name here and _refreshdata
 * writes it back into _txtfind.
 */
public String _csfindval = "";
/**
 * Table name used by load, save, add and delete. _initialize sets it to 'clusers'; before that it
 * is empty and any SQL built from it would name no table.
 */
public String _cstable = "";
/**
 * Security key for this form. It is passed to _sec._getall in _initialize and to
 * functions._confirm for the save and delete confirmations.
 */
public String _csformsec = "";
/**
 * Chooses the save path: false updates the row with id _csidcode, true inserts a new row.
 * _initialize, _btnadd_action and _ccpopselected set it to false.
 */
public boolean _recinsert = false;
public TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public TextInputControlWrapper.TextFieldWrapper _userid = null;
public TextInputControlWrapper.TextFieldWrapper _username = null;
public TextInputControlWrapper.TextFieldWrapper _userpassword = null;
public TextInputControlWrapper.TextFieldWrapper _confirmpassword = null;
/**
 * Each bo_, pos_ and bo_rep_ text field mirrors one clusers column. _ccpopselected copies the
 * column into the text and the Tag, and _btnsave_action writes the text back under the mixed-case
 * column name, e.g. _bo_rep_cus_bal under BO_Rep_Cus_Bal.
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
/**
 * Start and end of the transaction range shown in _tbltranses. Their key handlers write the chosen
 * date into the clusers row for main._csuserid and reload the list.
 */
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
/**
 * Fields for the allpsuser, allpspwd and allpsmachine columns. They are loaded, cleared and saved
 * like the other text fields, but no key handler is registered for them.
 */
public TextInputControlWrapper.TextFieldWrapper _allpsuser = null;
public TextInputControlWrapper.TextFieldWrapper _allpsmachinename = null;
public TextInputControlWrapper.TextFieldWrapper _allpspassword = null;
public TextInputControlWrapper.TextFieldWrapper _allowadhocdo = null;
public TextInputControlWrapper.TextFieldWrapper _phone1 = null;
public TextInputControlWrapper.TextFieldWrapper _email = null;
/**
 * _tblmain lists users as hidden id, userid and username. The other tables are side lists for the
 * loaded user, each rebuilt by its own _poplines method.
 */
public TableViewWrapper _tblmain = null;
public TableViewWrapper _cluseradminprofile = null;
public TableViewWrapper _tbldocs = null;
public TableViewWrapper _tbltranses = null;
public TableViewWrapper _tblnotes = null;
public TableViewWrapper _clapplicationsecurity = null;
    /**
     * Last selected cell of each side table. Each is written by that table's selectedcellchanged
     * handler and read by its key handler to choose the row and column to act on. All start at 0,
     * the first cell.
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
 * _level offers Teller, Admin, Manager and Accountant. _shop lists clshops codes, _securitygroup
 * lists clsecuritygroups descriptions, and _enabledisableotp offers Disable, SMS and EMAIL. Their
 * Tags keep the loaded value, so _btnsave_action can tell when the shop or group has changed.
 */
public ComboBoxWrapper _level = null;
public ComboBoxWrapper _shop = null;
public ComboBoxWrapper _securitygroup = null;
public ComboBoxWrapper _enabledisableotp = null;
/**
 * _pnlmain is resized to match the root pane in _pnl_resize. _pnlt, _pnld and _pnlb are the panes
 * that _dolang walks.
 */
public PaneWrapper.AnchorPaneWrapper _content = null;
public PaneWrapper.AnchorPaneWrapper _pnlt = null;
public PaneWrapper.AnchorPaneWrapper _pnld = null;
public PaneWrapper.AnchorPaneWrapper _pnlb = null;
public PaneWrapper.AnchorPaneWrapper _pnlmain = null;
/**
 * Option lists offered by the quick lookup handlers, filled once in _initialize. _lstforms holds
 * four access levels, _lstreports two, _lstmenus Disable and Enable, and _lstrouting three levels.
 * The chosen string is what ends up stored in the column.
 */
public List _lstforms = null;
public List _lstreports = null;
public List _lstmenus = null;
public List _lstrouting = null;
/**
 * Tab panes whose tab titles and direct content _dolang passes to _dosublangtab.
 */
public TabPaneWrapper _pnltb = null;
public TabPaneWrapper _pnltb1 = null;
public TabPaneWrapper _pnltb2 = null;
public TabPaneWrapper _pnltb3 = null;
public TabPaneWrapper _pnltb4 = null;
/**
 * Timer that clears _lblfeedback. _btnsave_action initializes it with a 4000 ms interval on each
 * save, and _updatetimer_tick disables it on its first tick.
 */
public Timer _updatesavelabel = null;
/**
 * Appends one admin profile row to _cluseradminprofile. The row holds [0] a blue label with the
 * profile code, [1] adminprofileid, [2] to [4] empty, and [5] the cluseradminprofile row id. Only
 * column 0 is visible. _cluseradminprofile_event reads the id from [5] and rewrites the label in
 * [0].
 */
public String  _addrowcluseradminprofile(String _col0,String _col1,String _col5) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _label = null;
_label = new anywheresoftware.b4j.objects.LabelWrapper();
_label.Initialize(ba,"");
_label.setStyle("-fx-text-fill: Blue;");
_label.setText(_col0);
// The raw JavaFX Label, not the wrapper, goes into the row. Handlers wrap that same node again
// later with ConvertToWrapper and change its text in place, without rebuilding the row.
_cluseradminprofile.getItems().Add((Object[])(new Object[]{(Object)(_label.getObject()),(Object)(_col1),(Object)(""),(Object)(""),(Object)(""),(Object)(_col5)}));
return "";
}
/**
 * Appends a file row to _tbldocs. The parameters map to cells out of name order: _poplinesdocs
 * passes (f_Date, Description, ThefileName, id, Comment2). That gives [0] date label, [1]
 * description label, [2] Comment2 label, [3] file name label, [4] the text View, and [5] the
 * clUsersFiles id, which _tbldocevent_event uses as the update key.
 */
public String  _addrowfiles(String _col0,String _col1,String _col5,String _col4,String _col6) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl1 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl5 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl6 = null;
anywheresoftware.b4j.objects.LabelWrapper _label0 = null;
_lbl1 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl1.Initialize(ba,"");
_lbl1.setStyle("-fx-text-fill: Blue;");
_lbl1.setText(_col1);
_lbl6 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl6.Initialize(ba,"");
_lbl6.setStyle("-fx-text-fill: Blue;");
_lbl6.setText(_col6);
_lbl5 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl5.Initialize(ba,"");
_lbl5.setText(_col5);
try {
_label0 = new anywheresoftware.b4j.objects.LabelWrapper();
_label0.Initialize(ba,"");
_label0.setStyle("-fx-text-fill: Blue;");
_label0.setText(_col0);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_label0.setText("");
 };
// For example, a record with date D, description Contract, comment empty, file a.pdf and id 12
// becomes [label D, label Contract, label '', label a.pdf, 'View', '12'].
_tbldocs.getItems().Add((Object[])(new Object[]{(Object)(_label0.getObject()),(Object)(_lbl1.getObject()),(Object)(_lbl6.getObject()),(Object)(_lbl5.getObject()),(Object)("View"),(Object)(_col4)}));
return "";
}
/**
 * Appends a note row to _tblnotes: [0] blue date label, [1] blue note label, [2] the clusernotes
 * id. _tblnotes_event reads the id from [2] and the note label from the selected column.
 */
public String  _addrownotes(String _col0,String _col1,String _col2) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl1 = null;
anywheresoftware.b4j.objects.LabelWrapper _label0 = null;
_lbl1 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl1.Initialize(ba,"");
_lbl1.setStyle("-fx-text-fill: Blue;");
_lbl1.setText(_col1);
try {
_label0 = new anywheresoftware.b4j.objects.LabelWrapper();
_label0.Initialize(ba,"");
_label0.setStyle("-fx-text-fill: Blue;");
_label0.setText(_col0);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_label0.setText("");
 };
_tblnotes.getItems().Add((Object[])(new Object[]{(Object)(_label0.getObject()),(Object)(_lbl1.getObject()),(Object)(_col2)}));
return "";
}
/**
 * Key handler for the allowAdHocDO field, registered in _initialize. It receives every key event
 * on the field, acts only on release of the back-quote key, and offers the _lstmenus choices
 * Disable and Enable under the title 'Ad/Hoc Debit Orders'. Only the field text changes. The Tag
 * keeps the loaded value, and nothing reaches the database until _btnsave_action writes the
 * allowAdHocDO column.
 */
public String  _allowadhocdo_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _keycode = "";
String _eventname = "";
b4ja.example.frmquicklookup _frm = null;
String _s = "";
try {
// The event arrives wrapped. Reflection calls getCode and getEventType on the underlying key
// event, and their string forms are names such as BACK_QUOTE and KEY_RELEASED, which the switches
// below compare against.
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_keycode = "";
_eventname = "";
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_eventname = BA.ObjectToString(_r.RunMethod("getEventType"));
// releasing the back quote key opens a quick lookup and copies the chosen value into the field
switch (BA.switchObjectToInt(_eventname,"KEY_RELEASED")) {
// switchObjectToInt returns the index of the first matching option and -1 otherwise, so case 0 is
// the only match. The handler is registered for every key event type, and matching only the
// release keeps one back-quote keystroke from opening the lookup on both press and release.
case 0: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,_main._mainform,"Ad/Hoc Debit Orders",_lstmenus);
// _show returns the chosen option as text, and its result is used on the next line, so the field
// changes only after the dialog has returned. An empty string counts as no choice and leaves the
// field unchanged.
_s = _frm._show();
if ((_s).equals("") == false) { 
_allowadhocdo.setText(_s);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			// Any failure, including one inside the lookup form, is stored as the last exception
			// and logged. The method then returns normally, so no exception leaves the event
			// handler.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3321519638",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Back-quote lookup for bo_bulkpricechange_form. It follows the same steps as _allowadhocdo_event
 * but offers the four _lstforms levels, from 'No Access' to 'Full Access (Add, Modify, Delete and
 * Process)', under the title 'Vat Types'. The column is written later by _btnsave_action.
 */
public String  _bo_bulkpricechange_form_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _keycode = "";
String _eventname = "";
b4ja.example.frmquicklookup _frm = null;
String _s = "";
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_keycode = "";
_eventname = "";
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_eventname = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventname,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,_main._mainform,"Vat Types",_lstforms);
_s = _frm._show();
if ((_s).equals("") == false) { 
_bo_bulkpricechange_form.setText(_s);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3319881238",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Back-quote lookup for bo_cashbook_form with the _lstforms levels. Any other key, or a press
 * rather than a release, gets -1 from switchObjectToInt and matches no case, so typing a value by
 * hand still works, and the typed text is what _btnsave_action stores.
 */
public String  _bo_cashbook_form_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _keycode = "";
String _eventname = "";
b4ja.example.frmquicklookup _frm = null;
String _s = "";
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_keycode = "";
_eventname = "";
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_eventname = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventname,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,_main._mainform,"Vat Types",_lstforms);
_s = _frm._show();
if ((_s).equals("") == false) { 
_bo_cashbook_form.setText(_s);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3319553558",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Back-quote lookup for bo_cashdrops_form with the _lstforms levels. setText changes only the
 * text, so the field's Tag still holds the value _ccpopselected loaded when the record is saved.
 */
public String  _bo_cashdrops_form_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _keycode = "";
String _eventname = "";
b4ja.example.frmquicklookup _frm = null;
String _s = "";
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_keycode = "";
_eventname = "";
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_eventname = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventname,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,_main._mainform,"Vat Types",_lstforms);
_s = _frm._show();
if ((_s).equals("") == false) { 
_bo_cashdrops_form.setText(_s);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3320012310",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Back-quote lookup for bo_changeshop_menu. Menu fields use _lstmenus, so the only choices are
 * Disable and Enable, not the four form levels. The chosen word is stored as text in the
 * bo_changeshop_menu column on save.
 */
public String  _bo_changeshop_menu_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _keycode = "";
String _eventname = "";
b4ja.example.frmquicklookup _frm = null;
String _s = "";
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_keycode = "";
_eventname = "";
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_eventname = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventname,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,_main._mainform,"Vat Types",_lstmenus);
_s = _frm._show();
if ((_s).equals("") == false) { 
_bo_changeshop_menu.setText(_s);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3320602134",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Back-quote lookup for bo_chartofaccounts_form with the _lstforms levels. A value picked here but
 * not yet saved is lost when _ccpopselected runs again, for example after a click in _tblmain,
 * because that method overwrites every field from the database.
 */
public String  _bo_chartofaccounts_form_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _keycode = "";
String _eventname = "";
b4ja.example.frmquicklookup _frm = null;
String _s = "";
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_keycode = "";
_eventname = "";
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_eventname = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventname,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,_main._mainform,"Vat Types",_lstforms);
_s = _frm._show();
if ((_s).equals("") == false) { 
_bo_chartofaccounts_form.setText(_s);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3319094806",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Back-quote lookup for bo_convertionfactors_form with the _lstforms levels. A new lookup form is
 * created and initialized with main's stage for each back-quote release, so each press builds and
 * shows a fresh dialog.
 */
public String  _bo_convertionfactors_form_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _keycode = "";
String _eventname = "";
b4ja.example.frmquicklookup _frm = null;
String _s = "";
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_keycode = "";
_eventname = "";
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_eventname = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventname,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,_main._mainform,"Vat Types",_lstforms);
_s = _frm._show();
if ((_s).equals("") == false) { 
_bo_convertionfactors_form.setText(_s);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3318898198",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Back-quote lookup for bo_creditorjournal_form with the _lstforms levels. Errors while building
 * or showing the lookup are caught below and only logged, so a failing dialog leaves the field
 * text as it was.
 */
public String  _bo_creditorjournal_form_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _keycode = "";
String _eventname = "";
b4ja.example.frmquicklookup _frm = null;
String _s = "";
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_keycode = "";
_eventname = "";
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_eventname = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventname,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,_main._mainform,"Vat Types",_lstforms);
_s = _frm._show();
if ((_s).equals("") == false) { 
_bo_creditorjournal_form.setText(_s);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3319619094",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Back-quote lookup for bo_customecategories_form with the _lstforms levels. The column name is
 * spelled the same way in save, load, clear and the first import statement, so all four must
 * change together if it is renamed.
 */
public String  _bo_customecategories_form_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _keycode = "";
String _eventname = "";
b4ja.example.frmquicklookup _frm = null;
String _s = "";
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_keycode = "";
_eventname = "";
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_eventname = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventname,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,_main._mainform,"Vat Types",_lstforms);
_s = _frm._show();
if ((_s).equals("") == false) { 
_bo_customecategories_form.setText(_s);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3320143382",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Back-quote lookup for bo_customers_form with the _lstforms levels. The choice replaces whatever
 * text the field held, whether it came from the database or was typed.
 */
public String  _bo_customers_form_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _keycode = "";
String _eventname = "";
b4ja.example.frmquicklookup _frm = null;
String _s = "";
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_keycode = "";
_eventname = "";
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_eventname = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventname,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,_main._mainform,"Vat Types",_lstforms);
_s = _frm._show();
if ((_s).equals("") == false) { 
_bo_customers_form.setText(_s);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3320208918",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Back-quote lookup for bo_debtorjournal_form with the _lstforms levels. Like the other form
 * fields, the value it sets is one of the four level strings, not a number.
 */
public String  _bo_debtorjournal_form_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _keycode = "";
String _eventname = "";
b4ja.example.frmquicklookup _frm = null;
String _s = "";
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_keycode = "";
_eventname = "";
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_eventname = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventname,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,_main._mainform,"Vat Types",_lstforms);
_s = _frm._show();
if ((_s).equals("") == false) { 
_bo_debtorjournal_form.setText(_s);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3319684630",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Back-quote lookup for bo_deliveries_form with the _lstforms levels. The owner stage is taken
 * from main._mainform by class name, the same static field that other handlers reach through
 * _main.
 */
public String _bo_deliveries_form_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventw) throws Exception{
Reflection _je = null;
String _eventtype = "";
String _code = "";
b4ja.example.frmquicklookup _flu = null;
String _s = "";
try {
_je = new Reflection();
_je.Target = _eventw.getObject();
_eventtype = "";
_code = "";
_code = BA.ObjectToString(_je.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_je.RunMethod("getEventType"));
// On release of the backquote key a quick lookup opens and its choice goes into the field.
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_flu = new b4ja.example.frmquicklookup();
_flu._initialize(ba,main._mainform,"Vat Types",_lstforms);
_s = _flu._show();
if ((_s).equals("") == false) { 
_bo_deliveries_form.setText(_s);
 };
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3319291414", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Back-quote lookup for bo_delreturns_form with the _lstforms levels. The key code and event type
 * are both read before the switch, so both reflective calls run for every key event on the field,
 * not only for back-quote releases.
 */
public String _bo_delreturns_form_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventw) throws Exception{
Reflection _je = null;
String _eventtype = "";
String _code = "";
b4ja.example.frmquicklookup _flu = null;
String _s = "";
try {
_je = new Reflection();
_je.Target = _eventw.getObject();
_eventtype = "";
_code = "";
_code = BA.ObjectToString(_je.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_je.RunMethod("getEventType"));
// On release of the backquote key a quick lookup opens and its choice goes into the field.
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_flu = new b4ja.example.frmquicklookup();
_flu._initialize(ba,main._mainform,"Vat Types",_lstforms);
_s = _flu._show();
if ((_s).equals("") == false) { 
_bo_delreturns_form.setText(_s);
 };
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3319356950", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Back-quote lookup for bo_drivers_form with the _lstforms levels under the title 'Drivers'. The
 * bo_drivers_form column is also among those that the second statement of _btnimportprofile_action
 * copies from another user.
 */
public String _bo_drivers_form_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventw) throws Exception{
Reflection _je = null;
String _eventtype = "";
String _code = "";
b4ja.example.frmquicklookup _flu = null;
String _s = "";
try {
_je = new Reflection();
_je.Target = _eventw.getObject();
_eventtype = "";
_code = "";
_code = BA.ObjectToString(_je.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_je.RunMethod("getEventType"));
// On release of the backquote key a quick lookup opens and its choice goes into the field.
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_flu = new b4ja.example.frmquicklookup();
_flu._initialize(ba,main._mainform,"Drivers",_lstforms);
_s = _flu._show();
if ((_s).equals("") == false) { 
_bo_drivers_form.setText(_s);
 };
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3321454102", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Back-quote lookup for bo_generaljournal_form with the _lstforms levels. After a choice the user
 * still has to press Save, which writes the column and starts the four-second feedback timer.
 */
public String _bo_generaljournal_form_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventw) throws Exception{
Reflection _je = null;
String _eventtype = "";
String _code = "";
b4ja.example.frmquicklookup _flu = null;
String _s = "";
try {
_je = new Reflection();
_je.Target = _eventw.getObject();
_eventtype = "";
_code = "";
_code = BA.ObjectToString(_je.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_je.RunMethod("getEventType"));
// On release of the backquote key a quick lookup opens and its choice goes into the field.
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_flu = new b4ja.example.frmquicklookup();
_flu._initialize(ba,main._mainform,"Vat Types",_lstforms);
_s = _flu._show();
if ((_s).equals("") == false) { 
_bo_generaljournal_form.setText(_s);
 };
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3319815702", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Back-quote lookup for bo_globalsettings_menu with the _lstmenus choices Disable and Enable. The
 * picked word is what _btnsave_action writes to the bo_globalsettings_menu column.
 */
public String _bo_globalsettings_menu_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventw) throws Exception{
Reflection _je = null;
String _eventtype = "";
String _code = "";
b4ja.example.frmquicklookup _flu = null;
String _s = "";
try {
_je = new Reflection();
_je.Target = _eventw.getObject();
_eventtype = "";
_code = "";
_code = BA.ObjectToString(_je.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_je.RunMethod("getEventType"));
// On release of the backquote key a quick lookup opens and its choice goes into the field.
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_flu = new b4ja.example.frmquicklookup();
_flu._initialize(ba,main._mainform,"Vat Types",_lstmenus);
_s = _flu._show();
if ((_s).equals("") == false) { 
_bo_globalsettings_menu.setText(_s);
 };
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3320667670", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Back-quote lookup for bo_importchartofaccounts_menu with the Disable and Enable choices. The
 * column is copied, along with the other menu columns, by the first statement of
 * _btnimportprofile_action.
 */
public String _bo_importchartofaccounts_menu_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventw) throws Exception{
Reflection _je = null;
String _eventtype = "";
String _code = "";
b4ja.example.frmquicklookup _flu = null;
String _s = "";
try {
_je = new Reflection();
_je.Target = _eventw.getObject();
_eventtype = "";
_code = "";
_code = BA.ObjectToString(_je.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_je.RunMethod("getEventType"));
// On release of the backquote key a quick lookup opens and its choice goes into the field.
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_flu = new b4ja.example.frmquicklookup();
_flu._initialize(ba,main._mainform,"Vat Types",_lstmenus);
_s = _flu._show();
if ((_s).equals("") == false) { 
_bo_importchartofaccounts_menu.setText(_s);
 };
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3320733206", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Back-quote lookup for bo_importcustomers_menu with the Disable and Enable choices. _cleardata
 * empties this field and its Tag when a user is added, so a new user starts with no value until
 * one is picked or typed here.
 */
public String _bo_importcustomers_menu_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventw) throws Exception{
Reflection _je = null;
String _eventtype = "";
String _code = "";
b4ja.example.frmquicklookup _flu = null;
String _s = "";
try {
_je = new Reflection();
_je.Target = _eventw.getObject();
_eventtype = "";
_code = "";
_code = BA.ObjectToString(_je.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_je.RunMethod("getEventType"));
// On release of the backquote key a quick lookup opens and its choice goes into the field.
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_flu = new b4ja.example.frmquicklookup();
_flu._initialize(ba,main._mainform,"Vat Types",_lstmenus);
_s = _flu._show();
if ((_s).equals("") == false) { 
_bo_importcustomers_menu.setText(_s);
 };
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3320798742", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Back-quote lookup for bo_importinventory_menu with the Disable and Enable choices. _lstmenus is
 * one shared list used by every menu and POS handler, so changing its entries in _initialize
 * changes all of them.
 */
public String _bo_importinventory_menu_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventw) throws Exception{
Reflection _je = null;
String _eventtype = "";
String _code = "";
b4ja.example.frmquicklookup _flu = null;
String _s = "";
try {
_je = new Reflection();
_je.Target = _eventw.getObject();
_eventtype = "";
_code = "";
_code = BA.ObjectToString(_je.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_je.RunMethod("getEventType"));
// On release of the backquote key a quick lookup opens and its choice goes into the field.
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_flu = new b4ja.example.frmquicklookup();
_flu._initialize(ba,main._mainform,"Vat Types",_lstmenus);
_s = _flu._show();
if ((_s).equals("") == false) { 
_bo_importinventory_menu.setText(_s);
 };
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3320929814", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Back-quote lookup for bo_importsuppliers_menu with the Disable and Enable choices. An empty
 * result, such as a dismissed lookup, keeps the previous text.
 */
public String _bo_importsuppliers_menu_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventw) throws Exception{
Reflection _je = null;
String _eventtype = "";
String _code = "";
b4ja.example.frmquicklookup _flu = null;
String _s = "";
try {
_je = new Reflection();
_je.Target = _eventw.getObject();
_eventtype = "";
_code = "";
_code = BA.ObjectToString(_je.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_je.RunMethod("getEventType"));
// On release of the backquote key a quick lookup opens and its choice goes into the field.
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_flu = new b4ja.example.frmquicklookup();
_flu._initialize(ba,main._mainform,"Vat Types",_lstmenus);
_s = _flu._show();
if ((_s).equals("") == false) { 
_bo_importsuppliers_menu.setText(_s);
 };
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3320864278", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Back-quote lookup for bo_inventory_form with the _lstforms levels. _lstforms is likewise shared
 * by every form-level handler, so a level added in _initialize would appear in each of them.
 */
public String _bo_inventory_form_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventw) throws Exception{
Reflection _je = null;
String _eventtype = "";
String _code = "";
b4ja.example.frmquicklookup _flu = null;
String _s = "";
try {
_je = new Reflection();
_je.Target = _eventw.getObject();
_eventtype = "";
_code = "";
_code = BA.ObjectToString(_je.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_je.RunMethod("getEventType"));
// On release of the backquote key a quick lookup opens and its choice goes into the field.
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_flu = new b4ja.example.frmquicklookup();
_flu._initialize(ba,main._mainform,"Vat Types",_lstforms);
_s = _flu._show();
if ((_s).equals("") == false) { 
_bo_inventory_form.setText(_s);
 };
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3320339990", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Back-quote lookup for bo_inventorycategories_form with the _lstforms levels. The method name
 * must match the event prefix bo_inventorycategories_form that _initialize registers for this
 * field, or the key events reach no handler.
 */
public String _bo_inventorycategories_form_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventw) throws Exception{
Reflection _je = null;
String _eventtype = "";
String _code = "";
b4ja.example.frmquicklookup _flu = null;
String _s = "";
try {
_je = new Reflection();
_je.Target = _eventw.getObject();
_eventtype = "";
_code = "";
_code = BA.ObjectToString(_je.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_je.RunMethod("getEventType"));
// On release of the backquote key a quick lookup opens and its choice goes into the field.
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_flu = new b4ja.example.frmquicklookup();
_flu._initialize(ba,main._mainform,"Vat Types",_lstforms);
_s = _flu._show();
if ((_s).equals("") == false) { 
_bo_inventorycategories_form.setText(_s);
 };
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3320405526", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Back-quote lookup for bo_inventoryjournal_form with the _lstforms levels. The field's text and
 * Tag are emptied by _cleardata and refilled by _ccpopselected; this handler sets only the text.
 */
public String _bo_inventoryjournal_form_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventw) throws Exception{
Reflection _je = null;
String _eventtype = "";
String _code = "";
b4ja.example.frmquicklookup _flu = null;
String _s = "";
try {
_je = new Reflection();
_je.Target = _eventw.getObject();
_eventtype = "";
_code = "";
_code = BA.ObjectToString(_je.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_je.RunMethod("getEventType"));
// On release of the backquote key a quick lookup opens and its choice goes into the field.
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_flu = new b4ja.example.frmquicklookup();
_flu._initialize(ba,main._mainform,"Vat Types",_lstforms);
_s = _flu._show();
if ((_s).equals("") == false) { 
_bo_inventoryjournal_form.setText(_s);
 };
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3319750166", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Back-quote lookup for the bo_menu field with the Disable and Enable choices from _lstmenus. The
 * value is saved to the bo_menu column and copied by the profile import like the other menu
 * columns.
 */
public String _bo_menu_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventw) throws Exception{
Reflection _je = null;
String _eventtype = "";
String _code = "";
b4ja.example.frmquicklookup _flu = null;
String _s = "";
try {
_je = new Reflection();
_je.Target = _eventw.getObject();
_eventtype = "";
_code = "";
_code = BA.ObjectToString(_je.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_je.RunMethod("getEventType"));
// On release of the backquote key a quick lookup opens and its choice goes into the field.
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_flu = new b4ja.example.frmquicklookup();
_flu._initialize(ba,main._mainform,"Vat Types",_lstmenus);
_s = _flu._show();
if ((_s).equals("") == false) { 
_bo_menu.setText(_s);
 };
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3320536598", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Back-quote lookup for bo_orders_form with the _lstforms levels. The event type is read inside
 * the switch expression instead of into a variable first; the comparison is the same.
 */
public String  _bo_orders_form_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
b4ja.example.frmquicklookup _frm = null;
Reflection _r = null;
String _droppedfiles = "";
String _etext = "";
String _efile = "";
String _key = "";
try {
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
_droppedfiles = "";
_etext = "";
_efile = "";
_key = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
// the backquote key opens the quick lookup and copies the chosen entry into the field
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,main._mainform,"Vat Types",_lstforms);
_etext = _frm._show();
if ((_etext).equals("") == false) { 
_bo_orders_form.setText(_etext);};
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3319225878", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Back-quote lookup for bo_pricelist_form with the _lstforms levels. The chosen text is placed in
 * the field and saved under bo_pricelist_form only when Save is pressed.
 */
public String  _bo_pricelist_form_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
b4ja.example.frmquicklookup _frm = null;
Reflection _r = null;
String _droppedfiles = "";
String _etext = "";
String _efile = "";
String _key = "";
try {
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
_droppedfiles = "";
_etext = "";
_efile = "";
_key = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
// the backquote key opens the quick lookup and copies the chosen entry into the field
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,main._mainform,"Vat Types",_lstforms);
_etext = _frm._show();
if ((_etext).equals("") == false) { 
_bo_pricelist_form.setText(_etext);};
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3319160342", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Back-quote lookup for bo_recurringterms_form with the _lstforms levels. Because _show's result
 * is tested on the next line, the field is set only after the dialog has returned.
 */
public String  _bo_recurringterms_form_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
b4ja.example.frmquicklookup _frm = null;
Reflection _r = null;
String _droppedfiles = "";
String _etext = "";
String _efile = "";
String _key = "";
try {
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
_droppedfiles = "";
_etext = "";
_efile = "";
_key = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
// the backquote key opens the quick lookup and copies the chosen entry into the field
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,main._mainform,"Vat Types",_lstforms);
_etext = _frm._show();
if ((_etext).equals("") == false) { 
_bo_recurringterms_form.setText(_etext);};
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3320471062", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Back-quote lookup for bo_routing_form. Unlike the other form fields it offers _lstrouting, with
 * the three levels 'No Access', 'Read Only Access' and 'Full Access', so its stored value can be
 * 'Full Access', a string the four-level list never produces.
 */
public String  _bo_routing_form_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
b4ja.example.frmquicklookup _frm = null;
Reflection _r = null;
String _droppedfiles = "";
String _etext = "";
String _efile = "";
String _key = "";
try {
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
_droppedfiles = "";
_etext = "";
_efile = "";
_key = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
// the backquote key opens the quick lookup and copies the chosen entry into the field
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,main._mainform,"Vat Types",_lstrouting);
_etext = _frm._show();
if ((_etext).equals("") == false) { 
_bo_routing_form.setText(_etext);};
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3319488022", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Back-quote lookup for bo_routing_recon_form with the four _lstforms levels under the title
 * 'Routing Recons'. The column is saved by _btnsave_action and copied by the second import
 * statement.
 */
public String  _bo_routing_recon_form_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
b4ja.example.frmquicklookup _frm = null;
Reflection _r = null;
String _droppedfiles = "";
String _etext = "";
String _efile = "";
String _key = "";
try {
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
_droppedfiles = "";
_etext = "";
_efile = "";
_key = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
// the backquote key opens the quick lookup and copies the chosen entry into the field
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,main._mainform,"Routing Recons",_lstforms);
_etext = _frm._show();
if ((_etext).equals("") == false) { 
_bo_routing_recon_form.setText(_etext);};
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3321323030", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Back-quote lookup for bo_salesorders_form with the _lstforms levels. A back-quote press that is
 * never released on this field opens nothing, because only KEY_RELEASED is matched.
 */
public String  _bo_salesorders_form_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
b4ja.example.frmquicklookup _frm = null;
Reflection _r = null;
String _droppedfiles = "";
String _etext = "";
String _efile = "";
String _key = "";
try {
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
_droppedfiles = "";
_etext = "";
_efile = "";
_key = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
// the backquote key opens the quick lookup and copies the chosen entry into the field
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,main._mainform,"Vat Types",_lstforms);
_etext = _frm._show();
if ((_etext).equals("") == false) { 
_bo_salesorders_form.setText(_etext);};
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3319422485", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Back-quote lookup for bo_shops_form with the _lstforms levels. This field holds a level for the
 * shops form and is separate from the _shop combo, which holds the user's own shop.
 */
public String  _bo_shops_form_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
b4ja.example.frmquicklookup _frm = null;
Reflection _r = null;
String _droppedfiles = "";
String _etext = "";
String _efile = "";
String _key = "";
try {
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
_droppedfiles = "";
_etext = "";
_efile = "";
_key = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
// the backquote key opens the quick lookup and copies the chosen entry into the field
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,main._mainform,"Vat Types",_lstforms);
_etext = _frm._show();
if ((_etext).equals("") == false) { 
_bo_shops_form.setText(_etext);};
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3320077846", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Back-quote lookup for bo_stockcheck_form with the _lstforms levels. As in every handler of this
 * kind, the method always returns an empty string.
 */
public String  _bo_stockcheck_form_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
b4ja.example.frmquicklookup _frm = null;
Reflection _r = null;
String _droppedfiles = "";
String _etext = "";
String _efile = "";
String _key = "";
try {
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
_droppedfiles = "";
_etext = "";
_efile = "";
_key = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
// the backquote key opens the quick lookup and copies the chosen entry into the field
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,main._mainform,"Vat Types",_lstforms);
_etext = _frm._show();
if ((_etext).equals("") == false) { 
_bo_stockcheck_form.setText(_etext);};
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3319946774", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Back-quote lookup for bo_subaccounts_form with the _lstforms levels. Only the text property is
 * set, so the value shows at once but no database call is made from here.
 */
public String  _bo_subaccounts_form_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
b4ja.example.frmquicklookup _frm = null;
Reflection _r = null;
String _droppedfiles = "";
String _etext = "";
String _efile = "";
String _key = "";
try {
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
_droppedfiles = "";
_etext = "";
_efile = "";
_key = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
// the backquote key opens the quick lookup and copies the chosen entry into the field
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,main._mainform,"Vat Types",_lstforms);
_etext = _frm._show();
if ((_etext).equals("") == false) { 
_bo_subaccounts_form.setText(_etext);};
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3318963734", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Back-quote lookup for bo_suppliers_form with the _lstforms levels. The catch below logs any
 * exception using the text of the runtime's last exception.
 */
public String  _bo_suppliers_form_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
b4ja.example.frmquicklookup _frm = null;
Reflection _r = null;
String _droppedfiles = "";
String _etext = "";
String _efile = "";
String _key = "";
try {
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
_droppedfiles = "";
_etext = "";
_efile = "";
_key = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
// the backquote key opens the quick lookup and copies the chosen entry into the field
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,main._mainform,"Vat Types",_lstforms);
_etext = _frm._show();
if ((_etext).equals("") == false) { 
_bo_suppliers_form.setText(_etext);};
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3320274454", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Back-quote lookup for bo_trucks_form with the _lstforms levels under the title 'Trucks'. The
 * column is saved with the other form fields and copied by the second import statement.
 */
public String  _bo_trucks_form_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
b4ja.example.frmquicklookup _frm = null;
Reflection _r = null;
String _droppedfiles = "";
String _etext = "";
String _efile = "";
String _key = "";
try {
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
_droppedfiles = "";
_etext = "";
_efile = "";
_key = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
// the backquote key opens the quick lookup and copies the chosen entry into the field
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,main._mainform,"Trucks",_lstforms);
_etext = _frm._show();
if ((_etext).equals("") == false) { 
_bo_trucks_form.setText(_etext);};
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3321388566", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Back-quote lookup for bo_updatestatements_menu with the Disable and Enable choices from
 * _lstmenus. The value is written to the bo_updatestatements_menu column on save.
 */
public String  _bo_updatestatements_menu_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
b4ja.example.frmquicklookup _frm = null;
Reflection _r = null;
String _droppedfiles = "";
String _etext = "";
String _efile = "";
String _key = "";
try {
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
_droppedfiles = "";
_etext = "";
_efile = "";
_key = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
// the backquote key opens the quick lookup and copies the chosen entry into the field
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,main._mainform,"Vat Types",_lstmenus);
_etext = _frm._show();
if ((_etext).equals("") == false) { 
_bo_updatestatements_menu.setText(_etext);};
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3320995350", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Back-quote lookup for bo_users_form with the _lstforms levels. This is the value stored for the
 * user being edited. The rights of whoever operates this form are read separately from main._sec
 * in _initialize.
 */
public String  _bo_users_form_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
b4ja.example.frmquicklookup _frm = null;
Reflection _r = null;
String _droppedfiles = "";
String _etext = "";
String _efile = "";
String _key = "";
try {
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
_droppedfiles = "";
_etext = "";
_efile = "";
_key = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
// the backquote key opens the quick lookup and copies the chosen entry into the field
_frm = new b4ja.example.frmquicklookup();
_frm._initialize(ba,main._mainform,"Vat Types",_lstforms);
_etext = _frm._show();
if ((_etext).equals("") == false) { 
_bo_users_form.setText(_etext);};
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("3318832662", BA.ObjectToString(Common.LastException(ba)), 0);
}
return "";
}
/**
 * Back-quote lookup for bo_vattypes_form with the _lstforms levels. Unlike the other handlers, the
 * lookup form and Reflection object are created before the key is checked, so every key event on
 * the field builds a lookup object, although only a back-quote release initializes and shows it.
 */
public String  _bo_vattypes_form_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _ewrap) throws Exception{
b4ja.example.frmquicklookup _flk = null;
anywheresoftware.b4j.agraham.reflection.Reflection _rfl = null;
String _evname = "";
String _evcode = "";
String _sval = "";
_flk = new b4ja.example.frmquicklookup();
_rfl = new anywheresoftware.b4j.agraham.reflection.Reflection();
_evname = "";
_evcode = "";
_sval = "";
try { _rfl.Target = _ewrap.getObject();
_evcode = BA.ObjectToString(_rfl.RunMethod("getCode"));
_evname = BA.ObjectToString(_rfl.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_evname,"KEY_RELEASED")) {
case 0: {
// the back quote key opens the quick lookup for the VAT type field
switch (BA.switchObjectToInt(_evcode,"BACK_QUOTE")) {
case 0: {
_flk._initialize(ba,_main._mainform,"Vat Types",_lstforms);
_sval = _flk._show();
if ((_sval).equals("") == false) { 
_bo_vattypes_form.setText(_sval);
 };
 break; }
default: {
break; }
}
 break; }
default: {
break; }
}
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3319029270",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Creates the new user row at once rather than on save. It clears the fields, inserts a row with
 * only UserID set to 'User', reads the new id back and reloads, so the new row is loaded into the
 * form. The later save then takes the update path.
 */
public String  _btnadd_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _inmap = null;
_inmap = new anywheresoftware.b4a.objects.collections.Map();
_inmap.Initialize();
// Clearing first empties every field and Tag, so no values from the previously shown user remain
// before _ccpopselected refills the form from the new row.
_cleardata();
_inmap.Put((Object)("UserID"),(Object)("User"));
// The map names only UserID, so this insert gives no values to the other clusers columns.
_dbutils._insertsingle(_cstable,_inmap,anywheresoftware.b4a.keywords.Common.True);
// The new id is taken as the largest id in clusers. If the highest id was 41 before the insert,
// the new row is 42 and _csidcode becomes 42. Because _csidcode is then above 0, _refreshdata
// calls _ccpopselected for it.
_csidcode = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as theid from clusers")));
_refreshdata();
// Focus goes to the user id field so the text 'User' can be replaced straight away.
_userid.RequestFocus();
// The row already exists, so the next save must take the update path keyed on _csidcode. A true
// value here would insert a second row.
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Deletes the loaded user after confirmation, but only when cluserstransactions has no row whose
 * AccountCode equals _csidcode. Otherwise it only shows a message.
 */
public String  _btndelete_action() throws Exception{
boolean _iretval = false;
anywheresoftware.b4a.objects.collections.Map _inmap = null;
long _trcount = 0L;
String _sqlstring = "";
frmdialog _frmdialog1 = null;
_iretval = false;
_inmap = new anywheresoftware.b4a.objects.collections.Map();
_trcount = 0L;
_sqlstring = "";
_frmdialog1 = new frmdialog();
// The id is appended to the SQL text as a number, so _csidcode 7 gives 'where AccountCode=7'.
try { _sqlstring = "select count(id) as tot from cluserstransactions  where AccountCode="+BA.NumberToString(_csidcode);
_trcount = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult(_sqlstring)));
 }
       catch (Exception e) {
			ba.setLastException(e);
// If the count query throws, the count becomes 0, and the delete is offered as if the user had no
// transactions.
_trcount = (long) (0);
 };
// a user can only be deleted while it has no transactions
if (_trcount==0) { 
// The dialog's _show result is converted to a Boolean, and only true continues to the delete.
_frmdialog1._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csname+"?","l");
_iretval = BA.ObjectToBoolean(_frmdialog1._show());
if (_iretval) { 
// When _sec._redelete holds 'Yes' under 'Confirm', functions._confirm asks again with action code
// 'D' and the record's user and shop ids. A false answer returns before anything is deleted or
// reloaded.
if ((_main._sec._redelete.Get((Object)("Confirm"))).equals("Yes")) { 
if (_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==anywheresoftware.b4a.keywords.Common.False) { 
return "";
 };
 };
_inmap.Initialize();
_inmap.Put((Object)("id"),(Object)(_csidcode));
// The row is removed by id through dbutils._deleterecord with the mode string 'Base'.
_dbutils._deleterecord(_cstable,_inmap,"Base");
// _csidcode is reset before _refreshdata so the deleted id is not reloaded. _updateactiverecord
// also receives 0, because _refreshdata falls back to main._currec for 'frmUsers' when _csidcode
// is 0.
_csidcode = (long) (0);
functions._updateactiverecord("frmUsers", _csidcode);
_cleardata();
 };
// Runs whether or not the user confirmed. It rebuilds _tblmain and disables delete and save until
// a row is loaded again.
_refreshdata();
 }else {
// Here the dialog only informs. Its result is read into _iretval but decides nothing.
_frmdialog1._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("There are Transes for this account, you cannot delete it"),"l");
_iretval = BA.ObjectToBoolean(_frmdialog1._show());
 };
return "";
}
/**
 * Writes the rows currently in _tbltranses, opening balance first, to Statement.xls in the
 * application folder under a header block for the user and date range, then opens the file with
 * ShowExternalDocument. The sheet mirrors the table on screen, so it reflects the range last
 * loaded by _poplinestranses.
 */
public String  _btnexporttranses_action() throws Exception{
anywheresoftware.b4a.objects.WorkbookWrapper.WritableWorkbookWrapper _writableworkbook = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper _worksheet = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _titleformat = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _headerformat = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _label1format = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _detailformat = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _detail2format = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _dblabel = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _frmlabel = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _tolabel = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _codelabel = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _namelabel = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _labelcell = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _labelcell2 = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _labelcell3 = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _labelcell4 = null;
int _currentcolumn = 0;
int _currentrow = 0;
int _recloop = 0;
int _fieldloop = 0;
Object[] _record = null;
String _fieldvalue = "";
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell1 = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell2 = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell3 = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell4 = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell5 = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell6 = null;
_writableworkbook = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableWorkbookWrapper();
_worksheet = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper();
_titleformat = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_headerformat = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_label1format = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_detailformat = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_detail2format = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_dblabel = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_frmlabel = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_tolabel = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_codelabel = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_namelabel = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_labelcell = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_labelcell2 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_labelcell3 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_labelcell4 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_currentcolumn = 0;
_currentrow = 0;
_recloop = 0;
_fieldloop = 0;
_record = null;
_fieldvalue = "";
_cell1 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cell2 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cell3 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cell4 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cell5 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cell6 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
// Cell positions below are given as (column, row), both counted from 0, so (1, 2) is the second
// column of the third row.
try { _writableworkbook.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"Statement.xls");
_worksheet = _writableworkbook.AddSheet(_main._lt._dot("Statement"),(int) (0));
// Header cells use Arial 12 with the first style flag set, a 25% grey background, a medium black
// border on every side and a thick blue bottom border, centred. The title format uses Arial 26,
// and the two detail formats only set left or right alignment.
_headerformat.Initialize2(_headerformat.FONT_ARIAL,(int) (12),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,_headerformat.COLOR_BLACK);
_headerformat.setHorizontalAlignment(_headerformat.HALIGN_CENTRE);
_headerformat.SetBorder(_headerformat.BORDER_ALL,_headerformat.BORDER_STYLE_MEDIUM,_headerformat.COLOR_BLACK);
_headerformat.SetBorder(_headerformat.BORDER_BOTTOM,_headerformat.BORDER_STYLE_THICK,_headerformat.COLOR_BLUE);
_headerformat.setBackgroundColor(_headerformat.COLOR_GREY_25_PERCENT);
_titleformat.Initialize2(_titleformat.FONT_ARIAL,(int) (26),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,_titleformat.COLOR_BLACK);
_titleformat.setHorizontalAlignment(_titleformat.HALIGN_LEFT);
_label1format.Initialize2(_label1format.FONT_ARIAL,(int) (12),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,_label1format.COLOR_BLACK);
_label1format.setHorizontalAlignment(_label1format.HALIGN_LEFT);
_detailformat.Initialize();
_detailformat.setHorizontalAlignment(_detailformat.HALIGN_LEFT);
_detail2format.Initialize();
_detail2format.setHorizontalAlignment(_detail2format.HALIGN_RIGHT);
// Rows 0 to 4 hold the title and four label and value pairs. Column 0 gets Code, Name, From: and
// To:, and column 1 gets the current user id, user name, start date and end date from the form
// fields.
_dblabel.InitializeText((int) (0),(int) (0),_main._lt._dot("User Statement"));
_dblabel.SetCellFormat(_titleformat);
_worksheet.AddCell((jxl.write.WritableCell)(_dblabel.getObject()));
_codelabel.InitializeText((int) (0),(int) (1),_main._lt._dot("Code"));
_codelabel.SetCellFormat(_label1format);
_worksheet.AddCell((jxl.write.WritableCell)(_codelabel.getObject()));
_namelabel.InitializeText((int) (0),(int) (2),_main._lt._dot("Name"));
_namelabel.SetCellFormat(_label1format);
_worksheet.AddCell((jxl.write.WritableCell)(_namelabel.getObject()));
_frmlabel.InitializeText((int) (0),(int) (3),_main._lt._dot("From:"));
_frmlabel.SetCellFormat(_label1format);
_worksheet.AddCell((jxl.write.WritableCell)(_frmlabel.getObject()));
_tolabel.InitializeText((int) (0),(int) (4),_main._lt._dot("To:"));
_tolabel.SetCellFormat(_label1format);
_worksheet.AddCell((jxl.write.WritableCell)(_tolabel.getObject()));
_labelcell.InitializeText((int) (1),(int) (1),_userid.getText());
_labelcell.SetCellFormat(_label1format);
_worksheet.AddCell((jxl.write.WritableCell)(_labelcell.getObject()));
_labelcell2.InitializeText((int) (1),(int) (2),_username.getText());
_labelcell2.SetCellFormat(_label1format);
_worksheet.AddCell((jxl.write.WritableCell)(_labelcell2.getObject()));
_labelcell3.InitializeText((int) (1),(int) (3),_startdate.getText());
_labelcell3.SetCellFormat(_label1format);
_worksheet.AddCell((jxl.write.WritableCell)(_labelcell3.getObject()));
_labelcell4.InitializeText((int) (1),(int) (4),_enddate.getText());
_labelcell4.SetCellFormat(_label1format);
_worksheet.AddCell((jxl.write.WritableCell)(_labelcell4.getObject()));
// column headers on row 6
_cell1.InitializeText((int) (0),(int) (6),_main._lt._dot("Reference"));
_cell1.SetCellFormat(_headerformat);
_worksheet.AddCell((jxl.write.WritableCell)(_cell1.getObject()));
_worksheet.SetColumnWidth((int) (0),(int) (40));
_cell2.InitializeText((int) (1),(int) (6),_main._lt._dot("Description"));
_cell2.SetCellFormat(_headerformat);
_worksheet.AddCell((jxl.write.WritableCell)(_cell2.getObject()));
_worksheet.SetColumnWidth((int) (1),(int) (40));
_cell3.InitializeText((int) (2),(int) (6),_main._lt._dot("Date"));
_cell3.SetCellFormat(_headerformat);
_worksheet.AddCell((jxl.write.WritableCell)(_cell3.getObject()));
_worksheet.SetColumnWidth((int) (2),(int) (15));
_cell4.InitializeText((int) (3),(int) (6),_main._lt._dot("Debits"));
_cell4.SetCellFormat(_headerformat);
_worksheet.AddCell((jxl.write.WritableCell)(_cell4.getObject()));
_worksheet.SetColumnWidth((int) (3),(int) (14));
_cell5.InitializeText((int) (4),(int) (6),_main._lt._dot("Credits"));
_cell5.SetCellFormat(_headerformat);
_worksheet.AddCell((jxl.write.WritableCell)(_cell5.getObject()));
_worksheet.SetColumnWidth((int) (4),(int) (14));
_cell6.InitializeText((int) (5),(int) (6),_main._lt._dot("Total"));
_cell6.SetCellFormat(_headerformat);
_worksheet.AddCell((jxl.write.WritableCell)(_cell6.getObject()));
_worksheet.SetColumnWidth((int) (5),(int) (14));
// These widths are set after the ones given with each header, and the last call for a column wins.
// Column 0 ends at 17, column 1 at 25, column 2 at 15, and columns 3 to 5 at 10.
_worksheet.SetColumnWidth((int) (0),(int) (17));
_worksheet.SetColumnWidth((int) (1),(int) (25));
_worksheet.SetColumnWidth((int) (2),(int) (15));
_worksheet.SetColumnWidth((int) (3),(int) (10));
_worksheet.SetColumnWidth((int) (4),(int) (10));
_worksheet.SetColumnWidth((int) (5),(int) (10));
// Row 0 is made 35 high so the 26-point title fits.
_worksheet.SetRowHeight((int) (0),(float) (35));
_currentcolumn = (int) (0);
_currentrow = (int) (0);
// _currentrow starts at 7 and is incremented before each record, so the first table row (the
// opening balance) lands on row 8, and a table of three rows fills rows 8 to 10. Row 7 stays empty
// between the headers and the data.
_currentrow = (int) (7);
// one sheet row per table row, starting at row 8
{
final int recstep = 1;
// For an empty table the limit is -1 and the loop body never runs, giving a sheet with headers
// only. _poplinestranses adds the opening balance row before its query, so after a load there is
// at least that row.
final int reclimit = (int) (_tbltranses.getItems().getSize()-1);
_recloop = (int) (0) ;
for (;_recloop <= reclimit ;_recloop = _recloop + recstep ) {
_currentrow = (int) (_currentrow+1);
_currentcolumn = (int) (0);
_record = (Object[]) (_tbltranses.getItems().Get(_recloop));
// each table row fills the six statement columns
{
final int fieldstep = 1;
final int fieldlimit = (int) (5);
_fieldloop = (int) (0) ;
for (;_fieldloop <= fieldlimit ;_fieldloop = _fieldloop + fieldstep ) {
// Each cell is first taken as text with ObjectToString, so columns 0 to 2 are written exactly as
// the table shows them.
_fieldvalue = BA.ObjectToString(_record[_fieldloop]);
switch (BA.switchObjectToInt(_fieldloop,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5))) {
case 0: {
_cell1.InitializeText(_currentcolumn,_currentrow,_fieldvalue);
_cell1.SetCellFormat(_detailformat);
_worksheet.AddCell((jxl.write.WritableCell)(_cell1.getObject()));
_currentcolumn = (int) (_currentcolumn+1);
 break; }
case 1: {
_cell2.InitializeText(_currentcolumn,_currentrow,_fieldvalue);
_cell2.SetCellFormat(_detailformat);
_worksheet.AddCell((jxl.write.WritableCell)(_cell2.getObject()));
_currentcolumn = (int) (_currentcolumn+1);
 break; }
case 2: {
_cell3.InitializeText(_currentcolumn,_currentrow,_fieldvalue);
_cell3.SetCellFormat(_detailformat);
_worksheet.AddCell((jxl.write.WritableCell)(_cell3.getObject()));
_currentcolumn = (int) (_currentcolumn+1);
 break; }
case 3: {
// Debits and credits are converted by functions._checkdouble with 0 as the fallback and written as
// numbers. The opening balance row has '' in both of these columns.
_cell4.InitializeNumber(_currentcolumn,_currentrow,_functions._checkdouble(_fieldvalue,0));
_cell4.SetCellFormat(_detail2format);
_worksheet.AddCell((jxl.write.WritableCell)(_cell4.getObject()));
_currentcolumn = (int) (_currentcolumn+1);
 break; }
case 4: {
_cell5.InitializeNumber(_currentcolumn,_currentrow,_functions._checkdouble(_fieldvalue,0));
_cell5.SetCellFormat(_detail2format);
_worksheet.AddCell((jxl.write.WritableCell)(_cell5.getObject()));
_currentcolumn = (int) (_currentcolumn+1);
 break; }
case 5: {
// The total is converted straight from the cell object. On the opening balance row that object is
// a double, and on later rows it is the string produced by functions._checkmoney.
_cell6.InitializeNumber(_currentcolumn,_currentrow,(double)(BA.ObjectToNumber(_record[_fieldloop])));
_cell6.SetCellFormat(_detail2format);
_worksheet.AddCell((jxl.write.WritableCell)(_cell6.getObject()));
_currentcolumn = (int) (_currentcolumn+1);
 break; }
}
;
 }
};
 }
};
// Write comes before Close, and the file is handed to ShowExternalDocument only after both.
_writableworkbook.Write();
_writableworkbook.Close();
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"Statement.xls"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3321061034",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
// After a failure, Close is tried once more inside its own try, so an exception from Close neither
// replaces the one already logged nor leaves the method.
try { _writableworkbook.Close(); } catch (Exception e2) { }
 };
return "";
}

    /**
     * Copies another user's access values onto the loaded user. A frmlookup lists id and UserID
     * from clusers with the id column at width 0. An empty result ends the method; otherwise the
     * result is the source id for two UPDATE statements that join clusers to itself.
     */
    public String _btnimportprofile_action() throws Exception{
b4ja.example.frmlookup _lv = null;
anywheresoftware.b4a.objects.collections.List _tags = null;
anywheresoftware.b4a.objects.collections.List _col = null;
String _s = "";
_lv = new b4ja.example.frmlookup();
_tags = new anywheresoftware.b4a.objects.collections.List();
_col = new anywheresoftware.b4a.objects.collections.List();
_tags.Initialize();
_tags.Add((Object)("id"));
_tags.Add((Object)("UserID"));
_col.Initialize();
_col.Add((Object)(0));
_col.Add((Object)(250));
_lv._initialize(ba,main._mainform,"Users","select id,UserID from clusers ",_tags,"UserID",(long)(1),(long)(0),"",__c.False,_col,"non",__c.False);
_s = "";
_s = _lv._show();
// An empty string from the lookup means nothing was picked, and the method returns before the
// database is touched.
if (_s.equals("")) { 
if (true) return "";};
 // Copy the chosen user's form, menu and report permissions onto the current user
_tags.Clear();
// The tag list is reused as the parameter list. The first ? is clusers.id, the target (_csidcode),
// and the second is a.id, the source (_s). Swapping the two adds would copy the current user's
// values onto the picked user.
_tags.Add((Object)(_csidcode));
_tags.Add((Object)(_s));
// The first statement copies the form, POS and menu columns, from bo_orders_form through bo_menu.
// User id, name, password, level, shop, security group, allowAdHocDO,
// bo_form_sales_allowdueoveride, OTP, phone and email are in neither statement, so they keep their
// values.
_main._sqdb.ExecNonQuery2("UPDATE clusers, clusers AS a SET clusers.bo_orders_form = a.bo_orders_form, clusers.bo_deliveries_form = a.bo_deliveries_form, clusers.bo_delreturns_form = a.bo_delreturns_form, clusers.bo_salesorders_form = a.bo_salesorders_form, clusers.bo_routing_form = a.bo_routing_form, clusers.bo_cashbook_form = a.bo_cashbook_form, clusers.bo_creditorjournal_form = a.bo_creditorjournal_form, clusers.bo_debtorjournal_form = a.bo_debtorjournal_form, clusers.bo_inventoryjournal_form = a.bo_inventoryjournal_form, clusers.bo_generaljournal_form = a.bo_generaljournal_form, clusers.bo_bulkpricechange_form = a.bo_bulkpricechange_form, clusers.bo_stockcheck_form = a.bo_stockcheck_form, clusers.bo_cashdrops_form = a.bo_cashdrops_form, clusers.bo_shops_form = a.bo_shops_form, clusers.bo_customecategories_form = a.bo_customecategories_form, clusers.bo_customers_form = a.bo_customers_form, clusers.bo_suppliers_form = a.bo_suppliers_form, clusers.bo_inventory_form = a.bo_inventory_form, clusers.bo_inventorycategories_form = a.bo_inventorycategories_form, clusers.bo_recurringterms_form = a.bo_recurringterms_form, clusers.bo_pricelist_form = a.bo_pricelist_form, clusers.bo_chartofaccounts_form = a.bo_chartofaccounts_form, clusers.bo_vattypes_form = a.bo_vattypes_form, clusers.bo_subaccounts_form = a.bo_subaccounts_form, clusers.bo_convertionfactors_form = a.bo_convertionfactors_form, clusers.bo_users_form = a.bo_users_form, clusers.pos_sales_form = a.pos_sales_form, clusers.pos_refund_form = a.pos_refund_form, clusers.pos_moneyincash_form = a.pos_moneyincash_form, clusers.pos_moneyincard_form = a.pos_moneyincard_form, clusers.pos_moneyoutcash_form = a.pos_moneyoutcash_form, clusers.pos_moneyoutcard_form = a.pos_moneyoutcard_form, clusers.pos_cashdrop_form = a.pos_cashdrop_form, clusers.pos_cashup_form = a.pos_cashup_form, clusers.bo_changeshop_menu = a.bo_changeshop_menu, clusers.bo_globalsettings_menu = a.bo_globalsettings_menu, clusers.bo_importchartofaccounts_menu = a.bo_importchartofaccounts_menu, clusers.bo_importcustomers_menu = a.bo_importcustomers_menu, clusers.bo_importsuppliers_menu = a.bo_importsuppliers_menu, clusers.bo_importinventory_menu = a.bo_importinventory_menu, clusers.bo_updatestatements_menu = a.bo_updatestatements_menu, clusers.bo_menu = a.bo_menu WHERE (((clusers.id)=?) And ((a.id)=?));",_tags);
// The second statement copies every BO_Rep_ report column plus bo_routing_recon_form,
// bo_trucks_form and bo_drivers_form.
_main._sqdb.ExecNonQuery2("UPDATE clusers, clusers AS a SET clusers.BO_Rep_Cus_Bal = a.BO_Rep_Cus_Bal, clusers.BO_Rep_Cus_LedDG = a.BO_Rep_Cus_LedDG, clusers.BO_Rep_Cus_LedDS = a.BO_Rep_Cus_LedDS, clusers.BO_Rep_Cus_LedBG = a.BO_Rep_Cus_LedBG, clusers.BO_Rep_Cus_LedBS = a.BO_Rep_Cus_LedBS, clusers.BO_Rep_Cus_Age = a.BO_Rep_Cus_Age, clusers.BO_Rep_Cus_Limit = a.BO_Rep_Cus_Limit, clusers.BO_Rep_Cus_DelAdd = a.BO_Rep_Cus_DelAdd, clusers.BO_Rep_Cus_AHis = a.BO_Rep_Cus_AHis, clusers.BO_Rep_Cus_AgeD = a.BO_Rep_Cus_AgeD, clusers.BO_Rep_Cus_ShbP = a.BO_Rep_Cus_ShbP, clusers.BO_Rep_Cus_ShbD = a.BO_Rep_Cus_ShbD, clusers.BO_Rep_Cus_ShbPT = a.BO_Rep_Cus_ShbPT, clusers.BO_Rep_Cus_State = a.BO_Rep_Cus_State, clusers.BO_Rep_Cus_StbP = a.BO_Rep_Cus_StbP, clusers.BO_Rep_Cus_StbD = a.BO_Rep_Cus_StbD, clusers.BO_Rep_Cus_MiAMo = a.BO_Rep_Cus_MiAMo, clusers.BO_Rep_Cus_CP = a.BO_Rep_Cus_CP, clusers.BO_Rep_Sup_B = a.BO_Rep_Sup_B, clusers.BO_Rep_Sup_LDG = a.BO_Rep_Sup_LDG, clusers.BO_Rep_Sup_LDS = a.BO_Rep_Sup_LDS, clusers.BO_Rep_Sup_LBG = a.BO_Rep_Sup_LBG, clusers.BO_Rep_Sup_LBS = a.BO_Rep_Sup_LBS, clusers.BO_Rep_Sup_A = a.BO_Rep_Sup_A, clusers.BO_Rep_Sup_L = a.BO_Rep_Sup_L, clusers.BO_Rep_Sup_DA = a.BO_Rep_Sup_DA, clusers.BO_Rep_Sup_AvityHistory = a.BO_Rep_Sup_AvityHistory, clusers.BO_Rep_Sup_AgeingDetails = a.BO_Rep_Sup_AgeingDetails, clusers.BO_Rep_Sup_ByReriod = a.BO_Rep_Sup_ByReriod, clusers.BO_Rep_Sup_ByDate = a.BO_Rep_Sup_ByDate, clusers.BO_Rep_Sup_SupplierStatement = a.BO_Rep_Sup_SupplierStatement, clusers.BO_Rep_Sup_PreferedDetailedbyGroup = a.BO_Rep_Sup_PreferedDetailedbyGroup, clusers.BO_Rep_Sup_PreferedDetailedbyShop = a.BO_Rep_Sup_PreferedDetailedbyShop, clusers.BO_Rep_Inv_ByLastCost = a.BO_Rep_Inv_ByLastCost, clusers.BO_Rep_Inv_ByAverageCost = a.BO_Rep_Inv_ByAverageCost, clusers.BO_Rep_Inv_InventoryMovementSummary = a.BO_Rep_Inv_InventoryMovementSummary, clusers.BO_Rep_Inv_InventoryMovementDetailed = a.BO_Rep_Inv_InventoryMovementDetailed, clusers.BO_Rep_Inv_InventoryRe = a.BO_Rep_Inv_InventoryRe, clusers.BO_Rep_Inv_InventoryPriceLists = a.BO_Rep_Inv_InventoryPriceLists, clusers.BO_Rep_Inv_StockCountHistory = a.BO_Rep_Inv_StockCountHistory, clusers.BO_Rep_Inv_InventoryBranchTransferHistory = a.BO_Rep_Inv_InventoryBranchTransferHistory, clusers.BO_Rep_Inv_InventoryGps = a.BO_Rep_Inv_InventoryGps, clusers.BO_Rep_Inv_InventoryGpsdifferentTotarget = a.BO_Rep_Inv_InventoryGpsdifferentTotarget, clusers.BO_Rep_Pos_NetSalesbyDatebyShopTellerDetailed = a.BO_Rep_Pos_NetSalesbyDatebyShopTellerDetailed, clusers.BO_Rep_Pos_NetSalesbyDatebyShopTellerCondensed = a.BO_Rep_Pos_NetSalesbyDatebyShopTellerCondensed, clusers.BO_Rep_Pos_NetSalesByPeriodbyShopTellerDetailed = a.BO_Rep_Pos_NetSalesByPeriodbyShopTellerDetailed, clusers.BO_Rep_Pos_NetSalesByPeriodbyShopTellerCondensed = a.BO_Rep_Pos_NetSalesByPeriodbyShopTellerCondensed, clusers.BO_Rep_Pos_TopxClientsbyValue = a.BO_Rep_Pos_TopxClientsbyValue, clusers.BO_Rep_Pos_TopXClientsbyGP = a.BO_Rep_Pos_TopXClientsbyGP, clusers.BO_Rep_Pos_TopXInventoryByGp = a.BO_Rep_Pos_TopXInventoryByGp, clusers.BO_Rep_Pos_TopXInventorybyValue = a.BO_Rep_Pos_TopXInventorybyValue, clusers.BO_Rep_Pos_SalesbyTellerDetailed = a.BO_Rep_Pos_SalesbyTellerDetailed, clusers.BO_Rep_Pos_SalesbyTellerCondensed = a.BO_Rep_Pos_SalesbyTellerCondensed, clusers.BO_Rep_Pos_SalesbyShopDetailed = a.BO_Rep_Pos_SalesbyShopDetailed, clusers.BO_Rep_Pos_SalesbyShopCondensed = a.BO_Rep_Pos_SalesbyShopCondensed, clusers.BO_Rep_Pos_CashinsandOutbyTellerDetailed = a.BO_Rep_Pos_CashinsandOutbyTellerDetailed, clusers.BO_Rep_Pos_CashinsandOutbyTellerCondensed = a.BO_Rep_Pos_CashinsandOutbyTellerCondensed, clusers.BO_Rep_Pos_GrossSalesbyDateDetailed = a.BO_Rep_Pos_GrossSalesbyDateDetailed, clusers.BO_Rep_Pos_GrossSalesbyDateCondensed = a.BO_Rep_Pos_GrossSalesbyDateCondensed, clusers.BO_Rep_Pos_GrossSalesByPeriodDetailed = a.BO_Rep_Pos_GrossSalesByPeriodDetailed, clusers.BO_Rep_Pos_GrossSalesByPeriodCondensed = a.BO_Rep_Pos_GrossSalesByPeriodCondensed, clusers.BO_Rep_Pos_ReturnsbyDateDetailed = a.BO_Rep_Pos_ReturnsbyDateDetailed, clusers.BO_Rep_Pos_ReturnsbyDateCondensed = a.BO_Rep_Pos_ReturnsbyDateCondensed, clusers.BO_Rep_Pos_ReturnsbyPeriodDetailed = a.BO_Rep_Pos_ReturnsbyPeriodDetailed, clusers.BO_Rep_Pos_ReturnsbyPeriodCondensed = a.BO_Rep_Pos_ReturnsbyPeriodCondensed, clusers.BO_Rep_Pos_GrossProfitDetailed = a.BO_Rep_Pos_GrossProfitDetailed, clusers.BO_Rep_Pos_GrossProfitCondensed = a.BO_Rep_Pos_GrossProfitCondensed, clusers.BO_Rep_Pos_POSCashupreport = a.BO_Rep_Pos_POSCashupreport, clusers.BO_Rep_Pos_POSCashupDetailed = a.BO_Rep_Pos_POSCashupDetailed, clusers.BO_Rep_Pos_POSCashupOpenBatches = a.BO_Rep_Pos_POSCashupOpenBatches, clusers.BO_Rep_Pos_CashupSummary = a.BO_Rep_Pos_CashupSummary, clusers.BO_Rep_Pos_CashupCashSales = a.BO_Rep_Pos_CashupCashSales, clusers.BO_Rep_Pos_CashupCardSales = a.BO_Rep_Pos_CashupCardSales, clusers.BO_Rep_Pos_CashupAccountSales = a.BO_Rep_Pos_CashupAccountSales, clusers.BO_Rep_Pos_CashupCashIn = a.BO_Rep_Pos_CashupCashIn, clusers.BO_Rep_Pos_CashupCashOut = a.BO_Rep_Pos_CashupCashOut, clusers.BO_Rep_Pos_CashupReturns = a.BO_Rep_Pos_CashupReturns, clusers.BO_Rep_Pos_AirtimeandElecVariancereport = a.BO_Rep_Pos_AirtimeandElecVariancereport, clusers.BO_Rep_Pos_TellerActivityDetailed = a.BO_Rep_Pos_TellerActivityDetailed, clusers.BO_Rep_Pos_TellerActivityCondensed = a.BO_Rep_Pos_TellerActivityCondensed, clusers.BO_Rep_GL_Balances = a.BO_Rep_GL_Balances, clusers.BO_Rep_GL_LedgerDetailedGroup = a.BO_Rep_GL_LedgerDetailedGroup, clusers.BO_Rep_GL_LedgerDetailedShop = a.BO_Rep_GL_LedgerDetailedShop, clusers.BO_Rep_GL_LedgerBatchGroup = a.BO_Rep_GL_LedgerBatchGroup, clusers.BO_Rep_GL_LedgerBatchShop = a.BO_Rep_GL_LedgerBatchShop, clusers.BO_Rep_GL_CashBookdetails = a.BO_Rep_GL_CashBookdetails, clusers.BO_Rep_GL_GeneralJournalDetails = a.BO_Rep_GL_GeneralJournalDetails, clusers.BO_Rep_Fin_TrialBalanceAsat = a.BO_Rep_Fin_TrialBalanceAsat, clusers.BO_Rep_Fin_TrialBalanceMovement = a.BO_Rep_Fin_TrialBalanceMovement, clusers.BO_Rep_Fin_IncomeStatement = a.BO_Rep_Fin_IncomeStatement, clusers.BO_Rep_Fin_BalanceSheetAsat = a.BO_Rep_Fin_BalanceSheetAsat, clusers.BO_Rep_Fin_BalanceSheetMovement = a.BO_Rep_Fin_BalanceSheetMovement, clusers.BO_Rep_Fin_CashFlowAsat = a.BO_Rep_Fin_CashFlowAsat, clusers.BO_Rep_Fin_CashFlowMovement = a.BO_Rep_Fin_CashFlowMovement, clusers.BO_Rep_Fin_ChangesinEquityAsat = a.BO_Rep_Fin_ChangesinEquityAsat, clusers.BO_Rep_Fin_ChangesinEquityMovement = a.BO_Rep_Fin_ChangesinEquityMovement, clusers.BO_Rep_Fin_AssetLedgerValues = a.BO_Rep_Fin_AssetLedgerValues, clusers.BO_Rep_Fin_AssetLedgerDepreciation = a.BO_Rep_Fin_AssetLedgerDepreciation, clusers.BO_Rep_Fin_VatByPeriodDetailed = a.BO_Rep_Fin_VatByPeriodDetailed, clusers.BO_Rep_Fin_VatByDateDetailed = a.BO_Rep_Fin_VatByDateDetailed, clusers.BO_Rep_Fin_VatByPeriodBox = a.BO_Rep_Fin_VatByPeriodBox, clusers.BO_Rep_Fin_VatByDateBox = a.BO_Rep_Fin_VatByDateBox, clusers.BO_Rep_Fin_DeferedTaxationReport = a.BO_Rep_Fin_DeferedTaxationReport, clusers.BO_Rep_Fin_IncomeTaxationReport = a.BO_Rep_Fin_IncomeTaxationReport, clusers.bo_routing_recon_form=a.bo_routing_recon_form,clusers.bo_trucks_form=a.bo_trucks_form,clusers.bo_drivers_form=a.bo_drivers_form   WHERE (((clusers.id)=?) And ((a.id)=?));",_tags);
// Reloads the fields and their Tags from the updated row so the form shows the copied values.
// _tblmain is not refreshed, because only access columns changed and it shows id, userid and
// username.
_ccpopselected();
return "";
}

    // Gathers the edited field values, resolves the shop and security group ids,
    // then updates the current user record or inserts a new one.
    public String _btnsave_action() throws Exception {
        // When _sec._reedit holds 'Yes' under 'Confirm', functions._confirm is called with action
        // code 'S'. A false answer ends the save with nothing written.
        if (main._sec._reedit.Get("Confirm").equals("Yes")) {
            if (functions._confirm(_csformsec, "Confirm save", "S", BA.NumberToString(main._recorduserid), BA.NumberToString(main._recordshopid)) == false) {
                return "";
            }
        }
        // Only the two password texts are compared. On a mismatch the method returns before the
        // timer starts, so the message stays on the label until a later save replaces it.
        if (!_userpassword.getText().equals(_confirmpassword.getText())) {
            _lblfeedback.setText("The passwords do not match");
            return "";
        }
        _lblfeedback.setText("Saving Document");
        // The user name becomes the search text that _refreshdata puts back into _txtfind after an
        // insert, so the new user can be found and selected again.
        _csfindval = _username.getText();
        final Map _record = new Map();
        _record.Initialize();

        // Map keys are the clusers column names that dbutils writes. Each value comes from
        // functions._checktextchanges on the control, whose Tag holds the value loaded by
        // _ccpopselected.
        _record.Put("UserID", functions._checktextchanges(_userid));
        _record.Put("UserName", functions._checktextchanges(_username));
        _record.Put("UserPassword", functions._checktextchanges(_userpassword));
        // Level, and later EnableDisableOTP, are combo boxes, so they go through
        // functions._checkcombochangesnostore instead.
        _record.Put("Level", functions._checkcombochangesnostore(_level));
        _record.Put("allpsuser", functions._checktextchanges(_allpsuser));
        _record.Put("allpspwd", functions._checktextchanges(_allpspassword));
        _record.Put("allpsmachine", functions._checktextchanges(_allpsmachinename));

        try {
            // The shop is resolved only when the combo's value differs from its Tag, the code
            // loaded with the record. Any failure, such as no matching clshops code or no
            // selection at all, leaves Shop out of the record and is only logged, so the rest of
            // the save still runs.
            if (!_shop.getValue().equals(_shop.getTag())) {
                List _found = new List();
                _found.Initialize();
                _found.Add(_shop.getValue());
                // The code is compared with LIKE, so '%' or '_' in a code act as wildcards. The
                // single result is parsed into _shopid, e.g. '12' gives 12, which is also put
                // under Shop.
                _shopid = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select id from clshops where code like ?", _found));
                _record.Put("Shop", _shopid);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3317194270", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        try {
            // A changed security group writes two columns: SecurityGroup with the description from
            // the combo, and SecurityGroupId with the id string the clsecuritygroups query
            // returns.
            if (!_securitygroup.getValue().equals(_securitygroup.getTag())) {
                _record.Put("SecurityGroup", functions._checkcombochangesnostore(_securitygroup));
                List _found = new List();
                _found.Initialize();
                _found.Add(_securitygroup.getValue());
                _record.Put("SecurityGroupId", main._sqdb.ExecQuerySingleResult2("select id from clsecuritygroups where Description like ?", _found));
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3317194282", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        // The remaining access fields follow the same pattern, one map entry per column. A field
        // that should round-trip needs a line here, one in _ccpopselected, one in _cleardata and,
        // to be imported, a place in one of the import statements.
        _record.Put("pos_cashup_form", functions._checktextchanges(_pos_cashup_form));
        _record.Put("pos_cashdrop_form", functions._checktextchanges(_pos_cashdrop_form));
        _record.Put("pos_moneyoutcard_form", functions._checktextchanges(_pos_moneyoutcard_form));
        _record.Put("pos_moneyincard_form", functions._checktextchanges(_pos_moneyincard_form));
        _record.Put("pos_moneyoutcash_form", functions._checktextchanges(_pos_moneyoutcash_form));
        _record.Put("pos_moneyincash_form", functions._checktextchanges(_pos_moneyincash_form));
        _record.Put("pos_refund_form", functions._checktextchanges(_pos_refund_form));
        _record.Put("pos_sales_form", functions._checktextchanges(_pos_sales_form));
        _record.Put("bo_users_form", functions._checktextchanges(_bo_users_form));
        _record.Put("bo_convertionfactors_form", functions._checktextchanges(_bo_convertionfactors_form));
        _record.Put("bo_subaccounts_form", functions._checktextchanges(_bo_subaccounts_form));
        _record.Put("bo_vattypes_form", functions._checktextchanges(_bo_vattypes_form));
        _record.Put("bo_chartofaccounts_form", functions._checktextchanges(_bo_chartofaccounts_form));
        _record.Put("bo_pricelist_form", functions._checktextchanges(_bo_pricelist_form));
        _record.Put("bo_recurringterms_form", functions._checktextchanges(_bo_recurringterms_form));
        _record.Put("bo_inventorycategories_form", functions._checktextchanges(_bo_inventorycategories_form));
        _record.Put("bo_inventory_form", functions._checktextchanges(_bo_inventory_form));
        _record.Put("bo_suppliers_form", functions._checktextchanges(_bo_suppliers_form));
        _record.Put("bo_customers_form", functions._checktextchanges(_bo_customers_form));
        _record.Put("bo_customecategories_form", functions._checktextchanges(_bo_customecategories_form));
        _record.Put("bo_shops_form", functions._checktextchanges(_bo_shops_form));
        _record.Put("bo_cashdrops_form", functions._checktextchanges(_bo_cashdrops_form));
        _record.Put("bo_stockcheck_form", functions._checktextchanges(_bo_stockcheck_form));
        _record.Put("bo_bulkpricechange_form", functions._checktextchanges(_bo_bulkpricechange_form));
        _record.Put("bo_generaljournal_form", functions._checktextchanges(_bo_generaljournal_form));
        _record.Put("bo_inventoryjournal_form", functions._checktextchanges(_bo_inventoryjournal_form));
        _record.Put("bo_debtorjournal_form", functions._checktextchanges(_bo_debtorjournal_form));
        _record.Put("bo_creditorjournal_form", functions._checktextchanges(_bo_creditorjournal_form));
        _record.Put("bo_cashbook_form", functions._checktextchanges(_bo_cashbook_form));
        _record.Put("bo_routing_form", functions._checktextchanges(_bo_routing_form));
        _record.Put("bo_salesorders_form", functions._checktextchanges(_bo_salesorders_form));
        _record.Put("bo_delreturns_form", functions._checktextchanges(_bo_delreturns_form));
        _record.Put("bo_deliveries_form", functions._checktextchanges(_bo_deliveries_form));
        _record.Put("bo_orders_form", functions._checktextchanges(_bo_orders_form));
        _record.Put("bo_updatestatements_menu", functions._checktextchanges(_bo_updatestatements_menu));
        _record.Put("bo_importinventory_menu", functions._checktextchanges(_bo_importinventory_menu));
        _record.Put("bo_importsuppliers_menu", functions._checktextchanges(_bo_importsuppliers_menu));
        _record.Put("bo_importcustomers_menu", functions._checktextchanges(_bo_importcustomers_menu));
        _record.Put("bo_importchartofaccounts_menu", functions._checktextchanges(_bo_importchartofaccounts_menu));
        _record.Put("bo_globalsettings_menu", functions._checktextchanges(_bo_globalsettings_menu));
        _record.Put("bo_changeshop_menu", functions._checktextchanges(_bo_changeshop_menu));
        _record.Put("bo_menu", functions._checktextchanges(_bo_menu));
        _record.Put("BO_Rep_Cus_Bal", functions._checktextchanges(_bo_rep_cus_bal));
        _record.Put("BO_Rep_Cus_LedDG", functions._checktextchanges(_bo_rep_cus_leddg));
        _record.Put("BO_Rep_Cus_LedDS", functions._checktextchanges(_bo_rep_cus_ledds));
        _record.Put("BO_Rep_Cus_LedBG", functions._checktextchanges(_bo_rep_cus_ledbg));
        _record.Put("BO_Rep_Cus_LedBS", functions._checktextchanges(_bo_rep_cus_ledbs));
        _record.Put("BO_Rep_Cus_Age", functions._checktextchanges(_bo_rep_cus_age));
        _record.Put("BO_Rep_Cus_Limit", functions._checktextchanges(_bo_rep_cus_limit));
        _record.Put("BO_Rep_Cus_DelAdd", functions._checktextchanges(_bo_rep_cus_deladd));
        _record.Put("BO_Rep_Cus_AHis", functions._checktextchanges(_bo_rep_cus_ahis));
        _record.Put("BO_Rep_Cus_AgeD", functions._checktextchanges(_bo_rep_cus_aged));
        _record.Put("BO_Rep_Cus_ShbP", functions._checktextchanges(_bo_rep_cus_shbp));
        _record.Put("BO_Rep_Cus_ShbD", functions._checktextchanges(_bo_rep_cus_shbd));
        _record.Put("BO_Rep_Cus_ShbPT", functions._checktextchanges(_bo_rep_cus_shbpt));
        _record.Put("BO_Rep_Cus_State", functions._checktextchanges(_bo_rep_cus_state));
        _record.Put("BO_Rep_Cus_StbP", functions._checktextchanges(_bo_rep_cus_stbp));
        _record.Put("BO_Rep_Cus_StbD", functions._checktextchanges(_bo_rep_cus_stbd));
        _record.Put("BO_Rep_Cus_MiAMo", functions._checktextchanges(_bo_rep_cus_miamo));
        _record.Put("BO_Rep_Cus_CP", functions._checktextchanges(_bo_rep_cus_cp));
        _record.Put("BO_Rep_Sup_B", functions._checktextchanges(_bo_rep_sup_b));
        _record.Put("BO_Rep_Sup_LDG", functions._checktextchanges(_bo_rep_sup_ldg));
        _record.Put("BO_Rep_Sup_LDS", functions._checktextchanges(_bo_rep_sup_lds));
        _record.Put("BO_Rep_Sup_LBG", functions._checktextchanges(_bo_rep_sup_lbg));
        _record.Put("BO_Rep_Sup_LBS", functions._checktextchanges(_bo_rep_sup_lbs));
        _record.Put("BO_Rep_Sup_A", functions._checktextchanges(_bo_rep_sup_a));
        _record.Put("BO_Rep_Sup_L", functions._checktextchanges(_bo_rep_sup_l));
        _record.Put("BO_Rep_Sup_DA", functions._checktextchanges(_bo_rep_sup_da));
        _record.Put("BO_Rep_Sup_AvityHistory", functions._checktextchanges(_bo_rep_sup_avityhistory));
        _record.Put("BO_Rep_Sup_AgeingDetails", functions._checktextchanges(_bo_rep_sup_ageingdetails));
        _record.Put("BO_Rep_Sup_ByReriod", functions._checktextchanges(_bo_rep_sup_byreriod));
        _record.Put("BO_Rep_Sup_ByDate", functions._checktextchanges(_bo_rep_sup_bydate));
        _record.Put("BO_Rep_Sup_SupplierStatement", functions._checktextchanges(_bo_rep_sup_supplierstatement));
        _record.Put("BO_Rep_Sup_PreferedDetailedbyGroup", functions._checktextchanges(_bo_rep_sup_prefereddetailedbygroup));
        _record.Put("BO_Rep_Sup_PreferedDetailedbyShop", functions._checktextchanges(_bo_rep_sup_prefereddetailedbyshop));
        _record.Put("BO_Rep_Inv_ByLastCost", functions._checktextchanges(_bo_rep_inv_bylastcost));
        _record.Put("BO_Rep_Inv_ByAverageCost", functions._checktextchanges(_bo_rep_inv_byaveragecost));
        _record.Put("BO_Rep_Inv_InventoryMovementSummary", functions._checktextchanges(_bo_rep_inv_inventorymovementsummary));
        _record.Put("BO_Rep_Inv_InventoryMovementDetailed", functions._checktextchanges(_bo_rep_inv_inventorymovementdetailed));
        _record.Put("BO_Rep_Inv_InventoryRe", functions._checktextchanges(_bo_rep_inv_inventoryre));
        _record.Put("BO_Rep_Inv_InventoryPriceLists", functions._checktextchanges(_bo_rep_inv_inventorypricelists));
        _record.Put("BO_Rep_Inv_StockCountHistory", functions._checktextchanges(_bo_rep_inv_stockcounthistory));
        _record.Put("BO_Rep_Inv_InventoryBranchTransferHistory", functions._checktextchanges(_bo_rep_inv_inventorybranchtransferhistory));
        _record.Put("BO_Rep_Inv_InventoryGps", functions._checktextchanges(_bo_rep_inv_inventorygps));
        _record.Put("BO_Rep_Inv_InventoryGpsdifferentTotarget", functions._checktextchanges(_bo_rep_inv_inventorygpsdifferenttotarget));
        _record.Put("BO_Rep_Pos_NetSalesbyDatebyShopTellerDetailed", functions._checktextchanges(_bo_rep_pos_netsalesbydatebyshoptellerdetailed));
        _record.Put("BO_Rep_Pos_NetSalesbyDatebyShopTellerCondensed", functions._checktextchanges(_bo_rep_pos_netsalesbydatebyshoptellercondensed));
        _record.Put("BO_Rep_Pos_NetSalesByPeriodbyShopTellerDetailed", functions._checktextchanges(_bo_rep_pos_netsalesbyperiodbyshoptellerdetailed));
        _record.Put("BO_Rep_Pos_NetSalesByPeriodbyShopTellerCondensed", functions._checktextchanges(_bo_rep_pos_netsalesbyperiodbyshoptellercondensed));
        _record.Put("BO_Rep_Pos_TopxClientsbyValue", functions._checktextchanges(_bo_rep_pos_topxclientsbyvalue));
        _record.Put("BO_Rep_Pos_TopXClientsbyGP", functions._checktextchanges(_bo_rep_pos_topxclientsbygp));
        _record.Put("BO_Rep_Pos_TopXInventoryByGp", functions._checktextchanges(_bo_rep_pos_topxinventorybygp));
        _record.Put("BO_Rep_Pos_TopXInventorybyValue", functions._checktextchanges(_bo_rep_pos_topxinventorybyvalue));
        _record.Put("BO_Rep_Pos_SalesbyTellerDetailed", functions._checktextchanges(_bo_rep_pos_salesbytellerdetailed));
        _record.Put("BO_Rep_Pos_SalesbyTellerCondensed", functions._checktextchanges(_bo_rep_pos_salesbytellercondensed));
        _record.Put("BO_Rep_Pos_SalesbyShopDetailed", functions._checktextchanges(_bo_rep_pos_salesbyshopdetailed));
        _record.Put("BO_Rep_Pos_SalesbyShopCondensed", functions._checktextchanges(_bo_rep_pos_salesbyshopcondensed));
        _record.Put("BO_Rep_Pos_CashinsandOutbyTellerDetailed", functions._checktextchanges(_bo_rep_pos_cashinsandoutbytellerdetailed));
        _record.Put("BO_Rep_Pos_CashinsandOutbyTellerCondensed", functions._checktextchanges(_bo_rep_pos_cashinsandoutbytellercondensed));
        _record.Put("BO_Rep_Pos_GrossSalesbyDateDetailed", functions._checktextchanges(_bo_rep_pos_grosssalesbydatedetailed));
        _record.Put("BO_Rep_Pos_GrossSalesbyDateCondensed", functions._checktextchanges(_bo_rep_pos_grosssalesbydatecondensed));
        _record.Put("BO_Rep_Pos_GrossSalesByPeriodDetailed", functions._checktextchanges(_bo_rep_pos_grosssalesbyperioddetailed));
        _record.Put("BO_Rep_Pos_GrossSalesByPeriodCondensed", functions._checktextchanges(_bo_rep_pos_grosssalesbyperiodcondensed));
        _record.Put("BO_Rep_Pos_ReturnsbyDateDetailed", functions._checktextchanges(_bo_rep_pos_returnsbydatedetailed));
        _record.Put("BO_Rep_Pos_ReturnsbyDateCondensed", functions._checktextchanges(_bo_rep_pos_returnsbydatecondensed));
        _record.Put("BO_Rep_Pos_ReturnsbyPeriodDetailed", functions._checktextchanges(_bo_rep_pos_returnsbyperioddetailed));
        _record.Put("BO_Rep_Pos_ReturnsbyPeriodCondensed", functions._checktextchanges(_bo_rep_pos_returnsbyperiodcondensed));
        _record.Put("BO_Rep_Pos_GrossProfitDetailed", functions._checktextchanges(_bo_rep_pos_grossprofitdetailed));
        _record.Put("BO_Rep_Pos_GrossProfitCondensed", functions._checktextchanges(_bo_rep_pos_grossprofitcondensed));
        _record.Put("BO_Rep_Pos_POSCashupreport", functions._checktextchanges(_bo_rep_pos_poscashupreport));
        _record.Put("BO_Rep_Pos_POSCashupDetailed", functions._checktextchanges(_bo_rep_pos_poscashupdetailed));
        _record.Put("BO_Rep_Pos_POSCashupOpenBatches", functions._checktextchanges(_bo_rep_pos_poscashupopenbatches));
        _record.Put("BO_Rep_Pos_CashupSummary", functions._checktextchanges(_bo_rep_pos_cashupsummary));
        _record.Put("BO_Rep_Pos_CashupCashSales", functions._checktextchanges(_bo_rep_pos_cashupcashsales));
        _record.Put("BO_Rep_Pos_CashupCardSales", functions._checktextchanges(_bo_rep_pos_cashupcardsales));
        _record.Put("BO_Rep_Pos_CashupAccountSales", functions._checktextchanges(_bo_rep_pos_cashupaccountsales));
        _record.Put("BO_Rep_Pos_CashupCashIn", functions._checktextchanges(_bo_rep_pos_cashupcashin));
        _record.Put("BO_Rep_Pos_CashupCashOut", functions._checktextchanges(_bo_rep_pos_cashupcashout));
        _record.Put("BO_Rep_Pos_CashupReturns", functions._checktextchanges(_bo_rep_pos_cashupreturns));
        _record.Put("BO_Rep_Pos_AirtimeandElecVariancereport", functions._checktextchanges(_bo_rep_pos_airtimeandelecvariancereport));
        _record.Put("BO_Rep_Pos_TellerActivityDetailed", functions._checktextchanges(_bo_rep_pos_telleractivitydetailed));
        _record.Put("BO_Rep_Pos_TellerActivityCondensed", functions._checktextchanges(_bo_rep_pos_telleractivitycondensed));
        _record.Put("BO_Rep_GL_Balances", functions._checktextchanges(_bo_rep_gl_balances));
        _record.Put("BO_Rep_GL_LedgerDetailedGroup", functions._checktextchanges(_bo_rep_gl_ledgerdetailedgroup));
        _record.Put("BO_Rep_GL_LedgerDetailedShop", functions._checktextchanges(_bo_rep_gl_ledgerdetailedshop));
        _record.Put("BO_Rep_GL_LedgerBatchGroup", functions._checktextchanges(_bo_rep_gl_ledgerbatchgroup));
        _record.Put("BO_Rep_GL_LedgerBatchShop", functions._checktextchanges(_bo_rep_gl_ledgerbatchshop));
        _record.Put("BO_Rep_GL_CashBookdetails", functions._checktextchanges(_bo_rep_gl_cashbookdetails));
        _record.Put("BO_Rep_GL_GeneralJournalDetails", functions._checktextchanges(_bo_rep_gl_generaljournaldetails));
        _record.Put("BO_Rep_Fin_TrialBalanceAsat", functions._checktextchanges(_bo_rep_fin_trialbalanceasat));
        _record.Put("BO_Rep_Fin_TrialBalanceMovement", functions._checktextchanges(_bo_rep_fin_trialbalancemovement));
        _record.Put("BO_Rep_Fin_IncomeStatement", functions._checktextchanges(_bo_rep_fin_incomestatement));
        _record.Put("BO_Rep_Fin_BalanceSheetAsat", functions._checktextchanges(_bo_rep_fin_balancesheetasat));
        _record.Put("BO_Rep_Fin_BalanceSheetMovement", functions._checktextchanges(_bo_rep_fin_balancesheetmovement));
        _record.Put("BO_Rep_Fin_CashFlowAsat", functions._checktextchanges(_bo_rep_fin_cashflowasat));
        _record.Put("BO_Rep_Fin_CashFlowMovement", functions._checktextchanges(_bo_rep_fin_cashflowmovement));
        _record.Put("BO_Rep_Fin_ChangesinEquityAsat", functions._checktextchanges(_bo_rep_fin_changesinequityasat));
        _record.Put("BO_Rep_Fin_ChangesinEquityMovement", functions._checktextchanges(_bo_rep_fin_changesinequitymovement));
        _record.Put("BO_Rep_Fin_AssetLedgerValues", functions._checktextchanges(_bo_rep_fin_assetledgervalues));
        _record.Put("BO_Rep_Fin_AssetLedgerDepreciation", functions._checktextchanges(_bo_rep_fin_assetledgerdepreciation));
        _record.Put("BO_Rep_Fin_VatByPeriodDetailed", functions._checktextchanges(_bo_rep_fin_vatbyperioddetailed));
        _record.Put("BO_Rep_Fin_VatByDateDetailed", functions._checktextchanges(_bo_rep_fin_vatbydatedetailed));
        _record.Put("BO_Rep_Fin_VatByPeriodBox", functions._checktextchanges(_bo_rep_fin_vatbyperiodbox));
        _record.Put("BO_Rep_Fin_VatByDateBox", functions._checktextchanges(_bo_rep_fin_vatbydatebox));
        _record.Put("BO_Rep_Fin_DeferedTaxationReport", functions._checktextchanges(_bo_rep_fin_deferedtaxationreport));
        _record.Put("BO_Rep_Fin_IncomeTaxationReport", functions._checktextchanges(_bo_rep_fin_incometaxationreport));
        _record.Put("bo_routing_recon_form", functions._checktextchanges(_bo_routing_recon_form));
        _record.Put("bo_trucks_form", functions._checktextchanges(_bo_trucks_form));
        _record.Put("bo_drivers_form", functions._checktextchanges(_bo_drivers_form));
        _record.Put("bo_form_sales_allowdueoveride", functions._checktextchanges(_bo_form_sales_allowdueoveride));

        // allowAdHocDO keeps its mixed-case column name; _ccpopselected reads the same name on
        // load.
        _record.Put("allowAdHocDO", functions._checktextchanges(_allowadhocdo));
        _record.Put("EnableDisableOTP", functions._checkcombochangesnostore(_enabledisableotp));
        _record.Put("Phone1", functions._checktextchanges(_phone1));
        _record.Put("Email", functions._checktextchanges(_email));
        // Each save initializes the timer again with the UpdateTimer event prefix and a 4000 ms
        // interval, so _updatetimer_tick blanks 'Saving Document' about four seconds later.
        _updatesavelabel.Initialize(ba, "UpdateTimer", 4000L);
        _updatesavelabel.setEnabled(true);

        Map _savemap = new Map();
        // The record passes through functions._trimmapofnulls, and only the map it returns is
        // written.
        _savemap = functions._trimmapofnulls(_record);

        Map _chosecon = new Map();
        _chosecon.Initialize();
        // The update is keyed on id = _csidcode.
        _chosecon.Put("id", _csidcode);

        // An empty map writes nothing, on either path.
        if (_savemap.getSize() > 0) {
            if (_recinsert == false) {
                // Update path: only the columns in the map change for the row with this id. Then
                // the form is reloaded so every Tag matches the stored values again.
                dbutils._updaterecord2(_cstable, _savemap, _chosecon);

                _ccpopselected();
            } else {
                // Insert path: the new id is read back as max(id) of _cstable and passed to
                // _updateactiverecord for frmUsers. _refreshdata then rebuilds _tblmain and loads
                // the new row, because _csidcode is now above 0.
                dbutils._insertsingle(_cstable, _savemap, true);
                _csidcode = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) from " + _cstable));

                functions._updateactiverecord("frmUsers", _csidcode);

                _refreshdata();
            }
        }
        return "";
    }


	// Prints the audit report for the reference in the first column of the selected transaction.
	public String _btnshowaudit_action() throws Exception{
		Object page = null;
		String idno = "";
		Object topb = null;
		// Column 0 of a _tbltranses row holds SourceDocRef. On the opening balance row it is '',
		// so the report then receives an empty reference. This read sits outside the try below.
		String reference = BA.ObjectToString(_tbltranses.getSelectedRowValues()[0]);
		try{
			Map params = new Map();
			params.Initialize();
			params.Put((Object)("Reference"),(Object)(reference));
			// The reference goes into the parameter map under the key 'Reference' for the
			// TransactionAudit report. Errors from printing are caught and logged.
			_main._md_reps._printexcel(false,false,"TransactionAudit",params,true);
		}
		catch(Exception e16){
			ba.setLastException(e16);
			Common.LogImpl("3321716234", BA.ObjectToString(Common.LastException(ba)), 0);
		}
		return "";
	}
	// Prints the source document of the selected transaction; the report is chosen by the
	// first two letters of its reference.
	public String _btnshowsoursedoc_action() throws Exception{
		Object page = null;
		String idno = "";
		Object topb = null;
		Object nosh = null;
		String storeno = "";
		String crit = "";
		String head = "";
		// Two nested tries: the inner one covers building and printing the report, the outer one
		// the read of the selected reference, so each kind of failure is logged under its own
		// call.
		try {
			String reference = BA.ObjectToString(_tbltranses.getSelectedRowValues()[0]);
			try {
				Map params = new Map();
				params.Initialize();
				jstringfunctions sj = new jstringfunctions();
				sj._initialize(ba);
				// The report is chosen by the result of _left(reference, 2), the first two
				// characters of the reference, so a reference starting with CB selects
				// rptCashBook.
				String temptype = sj._left(reference,2L);
				String reportname = "";
				// Prefixes map IA to rptStockVarianceReport, CD to rptCashUp, CJ to
				// rptJournals_Supplier, DJ to rptJournals_Customer, CB to rptCashBook, GJ to
				// rptJournals, IJ to rptJournals_Inventory, SI to rptSupplierDelivery and SD to
				// rptSupplierReturns. Anything else uses rptGeneric.
				switch (BA.switchObjectToInt(temptype,"IA","CD","CJ","DJ","CB","GJ","IJ","SI","SD","DJ")) {
				case 0: {
					reportname = "rptStockVarianceReport";
					params.Put((Object)("SourceDocRef"),(Object)(reference));
					params.Put((Object)("repname"),(Object)(_main._lt._getini("Stock Count Variance","Stock Count Variance")));
					params.Put((Object)("date"),(Object)(_main._lt._getini("Date","Date")));
					params.Put((Object)("refnumber"),(Object)(_main._lt._getini("Reference Number","Reference Number")));
					params.Put((Object)("shop"),(Object)(_main._lt._getini("Shop","Shop")));
					params.Put((Object)("notes"),(Object)(_main._lt._getini("Notes","Notes")));
					params.Put((Object)("excluding"),(Object)(_main._lt._getini("Excluded","Excluded")));
					params.Put((Object)("firstcount"),(Object)(_main._lt._getini("First Count","First Count")));
					params.Put((Object)("finalcount"),(Object)(_main._lt._getini("Final Count","Final Count")));
					params.Put((Object)("systemcount"),(Object)(_main._lt._getini("System Count","System Count")));
					params.Put((Object)("varience"),(Object)(_main._lt._getini("Varience","Varience")));
					params.Put((Object)("variencevalue"),(Object)(_main._lt._getini("Varience Value","Varience Value")));
					break;
				}
				// The parameter key differs per report: rptCashUp, rptSupplierReturns and
				// rptGeneric get the reference as RefId, the others as SourceDocRef. The stock
				// variance and cash book reports also receive caption texts.
				case 1: {
					reportname = "rptCashUp";
					params.Put((Object)("RefId"),(Object)(reference));
					break;
				}
				case 2: {
					reportname = "rptJournals_Supplier";
					params.Put((Object)("SourceDocRef"),(Object)(reference));
					break;
				}
				case 3: {
					reportname = "rptJournals_Customer";
					params.Put((Object)("SourceDocRef"),(Object)(reference));
					break;
				}
				case 4: {
					reportname = "rptCashBook";
					params.Put((Object)("SourceDocRef"),(Object)(reference));
					params.Put((Object)("CashBook"),(Object)(_main._lt._getini("Cash Book","Cash Book")));
					params.Put((Object)("Date"),(Object)(_main._lt._getini("Date","Date")));
					params.Put((Object)("Ref"),(Object)(_main._lt._getini("Ref Number","Ref Number")));
					params.Put((Object)("LineDesc"),(Object)(_main._lt._getini("Line  Description","Line  Description")));
					params.Put((Object)("Account"),(Object)(_main._lt._getini("Account","Account")));
					params.Put((Object)("AccountDesc"),(Object)(_main._lt._getini("Account Description","Account Description")));
					params.Put((Object)("VatType"),(Object)(_main._lt._getini("Vat type","Vat type")));
					params.Put((Object)("Contra"),(Object)(_main._lt._getini("Contra","Contra")));
					params.Put((Object)("Allocation"),(Object)(_main._lt._getini("Allocation","Allocation")));
					params.Put((Object)("Debit"),(Object)(_main._lt._getini("Debit","Debit")));
					params.Put((Object)("Credit"),(Object)(_main._lt._getini("Credit","Credit")));
					params.Put((Object)("Total"),(Object)(_main._lt._getini("Total","Total")));
					params.Put((Object)("Page"),(Object)(_main._lt._getini("Page","Page")));
					params.Put((Object)("of"),(Object)(_main._lt._getini("of","of")));
					break;
				}
				case 5: {
					reportname = "rptJournals";
					params.Put((Object)("SourceDocRef"),(Object)(reference));
					break;
				}
				case 6: {
					reportname = "rptJournals_Inventory";
					params.Put((Object)("SourceDocRef"),(Object)(reference));
					break;
				}
				case 7: {
					reportname = "rptSupplierDelivery";
					params.Put((Object)("SourceDocRef"),(Object)(reference));
					break;
				}
				case 8: {
					reportname = "rptSupplierReturns";
					params.Put((Object)("RefId"),(Object)(reference));
					break;
				}
				case 9: {
					reportname = "rptJournals_Customer";
					params.Put((Object)("SourceDocRef"),(Object)(reference));
					break;
				}
				default: {
					reportname = "rptGeneric";
					params.Put((Object)("RefId"),(Object)(reference));
					break;
				}
				}
				String team = "";
				// '-', '.', spaces and ':' are removed from the date text, so a value shaped like
				// 'YYYY-MM-DD hh:mm:ss' becomes 'YYYYMMDDhhmmss' before it is passed to
				// functions._printreport.
				String thedate = _functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
				// The report is requested in PDF form, with the second argument true.
				_functions._printreport(reportname,true,params,thedate,"PDF");
			}
			catch(Exception e56){
				ba.setLastException(e56);
				// Only the fixed text 'report failed' is logged here; the exception itself is kept
				// as the last exception.
				Common.LogImpl("3317980755", "report failed", 0);
			}

		}
		catch(Exception e62){
			ba.setLastException(e62);
			Common.LogImpl("3317980758", BA.ObjectToString(Common.LastException(ba)), 0);
		}
		return "";
	}

    // Loads the selected user record into the form fields; each Tag keeps the loaded value.
    public String _ccpopselected() throws Exception {
        try {
            functions._updateactiverecord("frmUsers", _csidcode);
            List args = new List();
            args.Initialize();
            args.Add(_csidcode);
            // The id is bound as a parameter, but the table name comes from _cstable, so
            // _initialize must have set it. If no row matches, the loop body never runs and every
            // field keeps its previous text.
            SQL.ResultSetWrapper resultSet = main._sqdb.ExecQuery2("select * from " + _cstable + " where ID=?", args);
            while (resultSet.NextRow()) {
                _allpsuser.setText(resultSet.GetString("allpsuser"));
                _allpsuser.setTag(_allpsuser.getText());
                _allpspassword.setText(resultSet.GetString("allpspwd"));
                _allpspassword.setTag(_allpspassword.getText());
                _allpsmachinename.setText(resultSet.GetString("allpsmachine"));
                _allpsmachinename.setTag(_allpsmachinename.getText());
                _userid.setText(resultSet.GetString("UserID"));
                // UserID's Tag is read straight from the result set rather than from the field;
                // the two hold the same string.
                _userid.setTag(resultSet.GetString("UserID"));
                _username.setText(resultSet.GetString("UserName"));
                _username.setTag(_username.getText());
                _userpassword.setText(resultSet.GetString("UserPassword"));
                _userpassword.setTag(_userpassword.getText());
                // The confirm box gets the loaded password, so an unchanged record passes the
                // match check in _btnsave_action.
                _confirmpassword.setText(_userpassword.getText());
                _level.setValue(resultSet.GetString("Level"));
                _level.setTag(_level.getValue());
                try {
                    // Shop holds a shop id. A value of 0 leaves the combo as it is; any other id
                    // is turned into its code with a query on clshops.
                    _shopid = (long) Double.parseDouble(resultSet.GetString("Shop"));
                    if (_shopid != 0L) {
                        _shop.setValue(main._sqdb.ExecQuerySingleResult("select code from clshops where id="
                                + BA.NumberToString(_shopid)));
                        _shop.setTag(_shop.getValue());
                    }
                } catch (Exception e) {
                    ba.setLastException(e);
                    _shopid = 0L;
                    _shop.setValue("");
                    _shop.setTag("");
                }
                // The combo shows the stored description; the matching id is read separately from
                // SecurityGroupId on the next lines.
                _securitygroup.setValue(resultSet.GetString("SecurityGroup"));
                _securitygroup.setTag(_securitygroup.getValue());
                // functions._checknull with '0' replaces a null SecurityGroupId before parsing, so
                // null gives 0 and '3' gives 3.
                _securitygroupid = (long) Double.parseDouble(functions._checknull(resultSet.GetString("SecurityGroupId"), "0"));
                _pos_cashup_form.setText(resultSet.GetString("pos_cashup_form"));
                _pos_cashup_form.setTag(_pos_cashup_form.getText());
                _pos_cashdrop_form.setText(resultSet.GetString("pos_cashdrop_form"));
                _pos_cashdrop_form.setTag(_pos_cashdrop_form.getText());
                _pos_moneyoutcard_form.setText(resultSet.GetString("pos_moneyoutcard_form"));
                _pos_moneyoutcard_form.setTag(_pos_moneyoutcard_form.getText());
                _pos_moneyincard_form.setText(resultSet.GetString("pos_moneyincard_form"));
                _pos_moneyincard_form.setTag(_pos_moneyincard_form.getText());
                _pos_moneyoutcash_form.setText(resultSet.GetString("pos_moneyoutcash_form"));
                _pos_moneyoutcash_form.setTag(_pos_moneyoutcash_form.getText());
                _pos_moneyincash_form.setText(resultSet.GetString("pos_moneyincash_form"));
                _pos_moneyincash_form.setTag(_pos_moneyincash_form.getText());
                _pos_refund_form.setText(resultSet.GetString("pos_refund_form"));
                _pos_refund_form.setTag(_pos_refund_form.getText());
                _pos_sales_form.setText(resultSet.GetString("pos_sales_form"));
                _pos_sales_form.setTag(_pos_sales_form.getText());
                _bo_users_form.setText(resultSet.GetString("bo_users_form"));
                _bo_users_form.setTag(_bo_users_form.getText());
                _bo_convertionfactors_form.setText(resultSet.GetString("bo_convertionfactors_form"));
                _bo_convertionfactors_form.setTag(_bo_convertionfactors_form.getText());
                _bo_subaccounts_form.setText(resultSet.GetString("bo_subaccounts_form"));
                _bo_subaccounts_form.setTag(_bo_subaccounts_form.getText());
                _bo_vattypes_form.setText(resultSet.GetString("bo_vattypes_form"));
                _bo_vattypes_form.setTag(_bo_vattypes_form.getText());
                _bo_chartofaccounts_form.setText(resultSet.GetString("bo_chartofaccounts_form"));
                _bo_chartofaccounts_form.setTag(_bo_chartofaccounts_form.getText());
                _bo_pricelist_form.setText(resultSet.GetString("bo_pricelist_form"));
                _bo_pricelist_form.setTag(_bo_pricelist_form.getText());
                _bo_recurringterms_form.setText(resultSet.GetString("bo_recurringterms_form"));
                _bo_recurringterms_form.setTag(_bo_recurringterms_form.getText());
                _bo_inventorycategories_form.setText(resultSet.GetString("bo_inventorycategories_form"));
                _bo_inventorycategories_form.setTag(_bo_inventorycategories_form.getText());
                _bo_inventory_form.setText(resultSet.GetString("bo_inventory_form"));
                _bo_inventory_form.setTag(_bo_inventory_form.getText());
                _bo_suppliers_form.setText(resultSet.GetString("bo_suppliers_form"));
                _bo_suppliers_form.setTag(_bo_suppliers_form.getText());
                _bo_customers_form.setText(resultSet.GetString("bo_customers_form"));
                _bo_customers_form.setTag(_bo_customers_form.getText());
                _bo_customecategories_form.setText(resultSet.GetString("bo_customecategories_form"));
                _bo_customecategories_form.setTag(_bo_customecategories_form.getText());
                _bo_shops_form.setText(resultSet.GetString("bo_shops_form"));
                _bo_shops_form.setTag(_bo_shops_form.getText());
                _bo_cashdrops_form.setText(resultSet.GetString("bo_cashdrops_form"));
                _bo_cashdrops_form.setTag(_bo_cashdrops_form.getText());
                _bo_stockcheck_form.setText(resultSet.GetString("bo_stockcheck_form"));
                _bo_stockcheck_form.setTag(_bo_stockcheck_form.getText());
                _bo_bulkpricechange_form.setText(resultSet.GetString("bo_bulkpricechange_form"));
                _bo_bulkpricechange_form.setTag(_bo_bulkpricechange_form.getText());
                _bo_generaljournal_form.setText(resultSet.GetString("bo_generaljournal_form"));
                _bo_generaljournal_form.setTag(_bo_generaljournal_form.getText());
                _bo_inventoryjournal_form.setText(resultSet.GetString("bo_inventoryjournal_form"));
                _bo_inventoryjournal_form.setTag(_bo_inventoryjournal_form.getText());
                _bo_debtorjournal_form.setText(resultSet.GetString("bo_debtorjournal_form"));
                _bo_debtorjournal_form.setTag(_bo_debtorjournal_form.getText());
                _bo_creditorjournal_form.setText(resultSet.GetString("bo_creditorjournal_form"));
                _bo_creditorjournal_form.setTag(_bo_creditorjournal_form.getText());
                _bo_cashbook_form.setText(resultSet.GetString("bo_cashbook_form"));
                _bo_cashbook_form.setTag(_bo_cashbook_form.getText());
                _bo_routing_form.setText(resultSet.GetString("bo_routing_form"));
                _bo_routing_form.setTag(_bo_routing_form.getText());
                _bo_salesorders_form.setText(resultSet.GetString("bo_salesorders_form"));
                _bo_salesorders_form.setTag(_bo_salesorders_form.getText());
                _bo_delreturns_form.setText(resultSet.GetString("bo_delreturns_form"));
                _bo_delreturns_form.setTag(_bo_delreturns_form.getText());
                _bo_deliveries_form.setText(resultSet.GetString("bo_deliveries_form"));
                _bo_deliveries_form.setTag(_bo_deliveries_form.getText());
                _bo_orders_form.setText(resultSet.GetString("bo_orders_form"));
                _bo_orders_form.setTag(_bo_orders_form.getText());
                _bo_updatestatements_menu.setText(resultSet.GetString("bo_updatestatements_menu"));
                _bo_updatestatements_menu.setTag(_bo_updatestatements_menu.getText());
                _bo_importinventory_menu.setText(resultSet.GetString("bo_importinventory_menu"));
                _bo_importinventory_menu.setTag(_bo_importinventory_menu.getText());
                _bo_importsuppliers_menu.setText(resultSet.GetString("bo_importsuppliers_menu"));
                _bo_importsuppliers_menu.setTag(_bo_importsuppliers_menu.getText());
                _bo_importcustomers_menu.setText(resultSet.GetString("bo_importcustomers_menu"));
                _bo_importcustomers_menu.setTag(_bo_importcustomers_menu.getText());
                _bo_importchartofaccounts_menu.setText(resultSet.GetString("bo_importchartofaccounts_menu"));
                _bo_importchartofaccounts_menu.setTag(_bo_importchartofaccounts_menu.getText());
                _bo_globalsettings_menu.setText(resultSet.GetString("bo_globalsettings_menu"));
                _bo_globalsettings_menu.setTag(_bo_globalsettings_menu.getText());
                _bo_changeshop_menu.setText(resultSet.GetString("bo_changeshop_menu"));
                _bo_changeshop_menu.setTag(_bo_changeshop_menu.getText());
                _bo_menu.setText(resultSet.GetString("bo_menu"));
                _bo_menu.setTag(_bo_menu.getText());
                // The report fields are filled in one pass, and their Tags are set in a second
                // pass below. The Tags copy the current text, so this works as long as the Tag
                // pass comes after the text pass.
                _bo_rep_cus_bal.setText(resultSet.GetString("BO_Rep_Cus_Bal"));
                _bo_rep_cus_leddg.setText(resultSet.GetString("BO_Rep_Cus_LedDG"));
                _bo_rep_cus_ledds.setText(resultSet.GetString("BO_Rep_Cus_LedDS"));
                _bo_rep_cus_ledbg.setText(resultSet.GetString("BO_Rep_Cus_LedBG"));
                _bo_rep_cus_ledbs.setText(resultSet.GetString("BO_Rep_Cus_LedBS"));
                _bo_rep_cus_age.setText(resultSet.GetString("BO_Rep_Cus_Age"));
                _bo_rep_cus_limit.setText(resultSet.GetString("BO_Rep_Cus_Limit"));
                _bo_rep_cus_deladd.setText(resultSet.GetString("BO_Rep_Cus_DelAdd"));
                _bo_rep_cus_ahis.setText(resultSet.GetString("BO_Rep_Cus_AHis"));
                _bo_rep_cus_aged.setText(resultSet.GetString("BO_Rep_Cus_AgeD"));
                _bo_rep_cus_shbp.setText(resultSet.GetString("BO_Rep_Cus_ShbP"));
                _bo_rep_cus_shbd.setText(resultSet.GetString("BO_Rep_Cus_ShbD"));
                _bo_rep_cus_shbpt.setText(resultSet.GetString("BO_Rep_Cus_ShbPT"));
                _bo_rep_cus_state.setText(resultSet.GetString("BO_Rep_Cus_State"));
                _bo_rep_cus_stbp.setText(resultSet.GetString("BO_Rep_Cus_StbP"));
                _bo_rep_cus_stbd.setText(resultSet.GetString("BO_Rep_Cus_StbD"));
                _bo_rep_cus_miamo.setText(resultSet.GetString("BO_Rep_Cus_MiAMo"));
                _bo_rep_cus_cp.setText(resultSet.GetString("BO_Rep_Cus_CP"));
                _bo_rep_sup_b.setText(resultSet.GetString("BO_Rep_Sup_B"));
                _bo_rep_sup_ldg.setText(resultSet.GetString("BO_Rep_Sup_LDG"));
                _bo_rep_sup_lds.setText(resultSet.GetString("BO_Rep_Sup_LDS"));
                _bo_rep_sup_lbg.setText(resultSet.GetString("BO_Rep_Sup_LBG"));
                _bo_rep_sup_lbs.setText(resultSet.GetString("BO_Rep_Sup_LBS"));
                _bo_rep_sup_a.setText(resultSet.GetString("BO_Rep_Sup_A"));
                _bo_rep_sup_l.setText(resultSet.GetString("BO_Rep_Sup_L"));
                _bo_rep_sup_da.setText(resultSet.GetString("BO_Rep_Sup_DA"));
                _bo_rep_sup_avityhistory.setText(resultSet.GetString("BO_Rep_Sup_AvityHistory"));
                _bo_rep_sup_ageingdetails.setText(resultSet.GetString("BO_Rep_Sup_AgeingDetails"));
                _bo_rep_sup_byreriod.setText(resultSet.GetString("BO_Rep_Sup_ByReriod"));
                _bo_rep_sup_bydate.setText(resultSet.GetString("BO_Rep_Sup_ByDate"));
                _bo_rep_sup_supplierstatement.setText(resultSet.GetString("BO_Rep_Sup_SupplierStatement"));
                _bo_rep_sup_prefereddetailedbygroup.setText(resultSet.GetString("BO_Rep_Sup_PreferedDetailedbyGroup"));
                _bo_rep_sup_prefereddetailedbyshop.setText(resultSet.GetString("BO_Rep_Sup_PreferedDetailedbyShop"));
                _bo_rep_inv_bylastcost.setText(resultSet.GetString("BO_Rep_Inv_ByLastCost"));
                _bo_rep_inv_byaveragecost.setText(resultSet.GetString("BO_Rep_Inv_ByAverageCost"));
                _bo_rep_inv_inventorymovementsummary.setText(resultSet.GetString("BO_Rep_Inv_InventoryMovementSummary"));
                _bo_rep_inv_inventorymovementdetailed.setText(resultSet.GetString("BO_Rep_Inv_InventoryMovementDetailed"));
                _bo_rep_inv_inventoryre.setText(resultSet.GetString("BO_Rep_Inv_InventoryRe"));
                _bo_rep_inv_inventorypricelists.setText(resultSet.GetString("BO_Rep_Inv_InventoryPriceLists"));
                _bo_rep_inv_stockcounthistory.setText(resultSet.GetString("BO_Rep_Inv_StockCountHistory"));
                _bo_rep_inv_inventorybranchtransferhistory.setText(resultSet.GetString("BO_Rep_Inv_InventoryBranchTransferHistory"));
                _bo_rep_inv_inventorygps.setText(resultSet.GetString("BO_Rep_Inv_InventoryGps"));
                _bo_rep_inv_inventorygpsdifferenttotarget.setText(resultSet.GetString("BO_Rep_Inv_InventoryGpsdifferentTotarget"));
                _bo_rep_pos_netsalesbydatebyshoptellerdetailed.setText(resultSet.GetString("BO_Rep_Pos_NetSalesbyDatebyShopTellerDetailed"));
                _bo_rep_pos_netsalesbydatebyshoptellercondensed.setText(resultSet.GetString("BO_Rep_Pos_NetSalesbyDatebyShopTellerCondensed"));
                _bo_rep_pos_netsalesbyperiodbyshoptellerdetailed.setText(resultSet.GetString("BO_Rep_Pos_NetSalesByPeriodbyShopTellerDetailed"));
                _bo_rep_pos_netsalesbyperiodbyshoptellercondensed.setText(resultSet.GetString("BO_Rep_Pos_NetSalesByPeriodbyShopTellerCondensed"));
                _bo_rep_pos_topxclientsbyvalue.setText(resultSet.GetString("BO_Rep_Pos_TopxClientsbyValue"));
                _bo_rep_pos_topxclientsbygp.setText(resultSet.GetString("BO_Rep_Pos_TopXClientsbyGP"));
                _bo_rep_pos_topxinventorybygp.setText(resultSet.GetString("BO_Rep_Pos_TopXInventoryByGp"));
                _bo_rep_pos_topxinventorybyvalue.setText(resultSet.GetString("BO_Rep_Pos_TopXInventorybyValue"));
                _bo_rep_pos_salesbytellerdetailed.setText(resultSet.GetString("BO_Rep_Pos_SalesbyTellerDetailed"));
                _bo_rep_pos_salesbytellercondensed.setText(resultSet.GetString("BO_Rep_Pos_SalesbyTellerCondensed"));
                _bo_rep_pos_salesbyshopdetailed.setText(resultSet.GetString("BO_Rep_Pos_SalesbyShopDetailed"));
                _bo_rep_pos_salesbyshopcondensed.setText(resultSet.GetString("BO_Rep_Pos_SalesbyShopCondensed"));
                _bo_rep_pos_cashinsandoutbytellerdetailed.setText(resultSet.GetString("BO_Rep_Pos_CashinsandOutbyTellerDetailed"));
                _bo_rep_pos_cashinsandoutbytellercondensed.setText(resultSet.GetString("BO_Rep_Pos_CashinsandOutbyTellerCondensed"));
                _bo_rep_pos_grosssalesbydatedetailed.setText(resultSet.GetString("BO_Rep_Pos_GrossSalesbyDateDetailed"));
                _bo_rep_pos_grosssalesbydatecondensed.setText(resultSet.GetString("BO_Rep_Pos_GrossSalesbyDateCondensed"));
                _bo_rep_pos_grosssalesbyperioddetailed.setText(resultSet.GetString("BO_Rep_Pos_GrossSalesByPeriodDetailed"));
                _bo_rep_pos_grosssalesbyperiodcondensed.setText(resultSet.GetString("BO_Rep_Pos_GrossSalesByPeriodCondensed"));
                _bo_rep_pos_returnsbydatedetailed.setText(resultSet.GetString("BO_Rep_Pos_ReturnsbyDateDetailed"));
                _bo_rep_pos_returnsbydatecondensed.setText(resultSet.GetString("BO_Rep_Pos_ReturnsbyDateCondensed"));
                _bo_rep_pos_returnsbyperioddetailed.setText(resultSet.GetString("BO_Rep_Pos_ReturnsbyPeriodDetailed"));
                _bo_rep_pos_returnsbyperiodcondensed.setText(resultSet.GetString("BO_Rep_Pos_ReturnsbyPeriodCondensed"));
                _bo_rep_pos_grossprofitdetailed.setText(resultSet.GetString("BO_Rep_Pos_GrossProfitDetailed"));
                _bo_rep_pos_grossprofitcondensed.setText(resultSet.GetString("BO_Rep_Pos_GrossProfitCondensed"));
                _bo_rep_pos_poscashupreport.setText(resultSet.GetString("BO_Rep_Pos_POSCashupreport"));
                _bo_rep_pos_poscashupdetailed.setText(resultSet.GetString("BO_Rep_Pos_POSCashupDetailed"));
                _bo_rep_pos_poscashupopenbatches.setText(resultSet.GetString("BO_Rep_Pos_POSCashupOpenBatches"));
                _bo_rep_pos_cashupsummary.setText(resultSet.GetString("BO_Rep_Pos_CashupSummary"));
                _bo_rep_pos_cashupcashsales.setText(resultSet.GetString("BO_Rep_Pos_CashupCashSales"));
                _bo_rep_pos_cashupcardsales.setText(resultSet.GetString("BO_Rep_Pos_CashupCardSales"));
                _bo_rep_pos_cashupaccountsales.setText(resultSet.GetString("BO_Rep_Pos_CashupAccountSales"));
                _bo_rep_pos_cashupcashin.setText(resultSet.GetString("BO_Rep_Pos_CashupCashIn"));
                _bo_rep_pos_cashupcashout.setText(resultSet.GetString("BO_Rep_Pos_CashupCashOut"));
                _bo_rep_pos_cashupreturns.setText(resultSet.GetString("BO_Rep_Pos_CashupReturns"));
                _bo_rep_pos_airtimeandelecvariancereport.setText(resultSet.GetString("BO_Rep_Pos_AirtimeandElecVariancereport"));
                _bo_rep_pos_telleractivitydetailed.setText(resultSet.GetString("BO_Rep_Pos_TellerActivityDetailed"));
                _bo_rep_pos_telleractivitycondensed.setText(resultSet.GetString("BO_Rep_Pos_TellerActivityCondensed"));
                _bo_rep_gl_balances.setText(resultSet.GetString("BO_Rep_GL_Balances"));
                _bo_rep_gl_ledgerdetailedgroup.setText(resultSet.GetString("BO_Rep_GL_LedgerDetailedGroup"));
                _bo_rep_gl_ledgerdetailedshop.setText(resultSet.GetString("BO_Rep_GL_LedgerDetailedShop"));
                _bo_rep_gl_ledgerbatchgroup.setText(resultSet.GetString("BO_Rep_GL_LedgerBatchGroup"));
                _bo_rep_gl_ledgerbatchshop.setText(resultSet.GetString("BO_Rep_GL_LedgerBatchShop"));
                _bo_rep_gl_cashbookdetails.setText(resultSet.GetString("BO_Rep_GL_CashBookdetails"));
                _bo_rep_gl_generaljournaldetails.setText(resultSet.GetString("BO_Rep_GL_GeneralJournalDetails"));
                _bo_rep_fin_trialbalanceasat.setText(resultSet.GetString("BO_Rep_Fin_TrialBalanceAsat"));
                _bo_rep_fin_trialbalancemovement.setText(resultSet.GetString("BO_Rep_Fin_TrialBalanceMovement"));
                _bo_rep_fin_incomestatement.setText(resultSet.GetString("BO_Rep_Fin_IncomeStatement"));
                _bo_rep_fin_balancesheetasat.setText(resultSet.GetString("BO_Rep_Fin_BalanceSheetAsat"));
                _bo_rep_fin_balancesheetmovement.setText(resultSet.GetString("BO_Rep_Fin_BalanceSheetMovement"));
                _bo_rep_fin_cashflowasat.setText(resultSet.GetString("BO_Rep_Fin_CashFlowAsat"));
                _bo_rep_fin_cashflowmovement.setText(resultSet.GetString("BO_Rep_Fin_CashFlowMovement"));
                _bo_rep_fin_changesinequityasat.setText(resultSet.GetString("BO_Rep_Fin_ChangesinEquityAsat"));
                _bo_rep_fin_changesinequitymovement.setText(resultSet.GetString("BO_Rep_Fin_ChangesinEquityMovement"));
                _bo_rep_fin_assetledgervalues.setText(resultSet.GetString("BO_Rep_Fin_AssetLedgerValues"));
                _bo_rep_fin_assetledgerdepreciation.setText(resultSet.GetString("BO_Rep_Fin_AssetLedgerDepreciation"));
                _bo_rep_fin_vatbyperioddetailed.setText(resultSet.GetString("BO_Rep_Fin_VatByPeriodDetailed"));
                _bo_rep_fin_vatbydatedetailed.setText(resultSet.GetString("BO_Rep_Fin_VatByDateDetailed"));
                _bo_rep_fin_vatbyperiodbox.setText(resultSet.GetString("BO_Rep_Fin_VatByPeriodBox"));
                _bo_rep_fin_vatbydatebox.setText(resultSet.GetString("BO_Rep_Fin_VatByDateBox"));
                _bo_rep_fin_deferedtaxationreport.setText(resultSet.GetString("BO_Rep_Fin_DeferedTaxationReport"));
                _bo_rep_fin_incometaxationreport.setText(resultSet.GetString("BO_Rep_Fin_IncomeTaxationReport"));
                _bo_rep_cus_bal.setTag(_bo_rep_cus_bal.getText());
                _bo_rep_cus_leddg.setTag(_bo_rep_cus_leddg.getText());
                _bo_rep_cus_ledds.setTag(_bo_rep_cus_ledds.getText());
                _bo_rep_cus_ledbg.setTag(_bo_rep_cus_ledbg.getText());
                _bo_rep_cus_ledbs.setTag(_bo_rep_cus_ledbs.getText());
                _bo_rep_cus_age.setTag(_bo_rep_cus_age.getText());
                _bo_rep_cus_limit.setTag(_bo_rep_cus_limit.getText());
                _bo_rep_cus_deladd.setTag(_bo_rep_cus_deladd.getText());
                _bo_rep_cus_ahis.setTag(_bo_rep_cus_ahis.getText());
                _bo_rep_cus_aged.setTag(_bo_rep_cus_aged.getText());
                _bo_rep_cus_shbp.setTag(_bo_rep_cus_shbp.getText());
                _bo_rep_cus_shbd.setTag(_bo_rep_cus_shbd.getText());
                _bo_rep_cus_shbpt.setTag(_bo_rep_cus_shbpt.getText());
                _bo_rep_cus_state.setTag(_bo_rep_cus_state.getText());
                _bo_rep_cus_stbp.setTag(_bo_rep_cus_stbp.getText());
                _bo_rep_cus_stbd.setTag(_bo_rep_cus_stbd.getText());
                _bo_rep_cus_miamo.setTag(_bo_rep_cus_miamo.getText());
                _bo_rep_cus_cp.setTag(_bo_rep_cus_cp.getText());
                _bo_rep_sup_b.setTag(_bo_rep_sup_b.getText());
                _bo_rep_sup_ldg.setTag(_bo_rep_sup_ldg.getText());
                _bo_rep_sup_lds.setTag(_bo_rep_sup_lds.getText());
                _bo_rep_sup_lbg.setTag(_bo_rep_sup_lbg.getText());
                _bo_rep_sup_lbs.setTag(_bo_rep_sup_lbs.getText());
                _bo_rep_sup_a.setTag(_bo_rep_sup_a.getText());
                _bo_rep_sup_l.setTag(_bo_rep_sup_l.getText());
                _bo_rep_sup_da.setTag(_bo_rep_sup_da.getText());
                _bo_rep_sup_avityhistory.setTag(_bo_rep_sup_avityhistory.getText());
                _bo_rep_sup_ageingdetails.setTag(_bo_rep_sup_ageingdetails.getText());
                _bo_rep_sup_byreriod.setTag(_bo_rep_sup_byreriod.getText());
                _bo_rep_sup_bydate.setTag(_bo_rep_sup_bydate.getText());
                _bo_rep_sup_supplierstatement.setTag(_bo_rep_sup_supplierstatement.getText());
                _bo_rep_sup_prefereddetailedbygroup.setTag(_bo_rep_sup_prefereddetailedbygroup.getText());
                _bo_rep_sup_prefereddetailedbyshop.setTag(_bo_rep_sup_prefereddetailedbyshop.getText());
                _bo_rep_inv_bylastcost.setTag(_bo_rep_inv_bylastcost.getText());
                _bo_rep_inv_byaveragecost.setTag(_bo_rep_inv_byaveragecost.getText());
                _bo_rep_inv_inventorymovementsummary.setTag(_bo_rep_inv_inventorymovementsummary.getText());
                _bo_rep_inv_inventorymovementdetailed.setTag(_bo_rep_inv_inventorymovementdetailed.getText());
                _bo_rep_inv_inventoryre.setTag(_bo_rep_inv_inventoryre.getText());
                _bo_rep_inv_inventorypricelists.setTag(_bo_rep_inv_inventorypricelists.getText());
                _bo_rep_inv_stockcounthistory.setTag(_bo_rep_inv_stockcounthistory.getText());
                _bo_rep_inv_inventorybranchtransferhistory.setTag(_bo_rep_inv_inventorybranchtransferhistory.getText());
                _bo_rep_inv_inventorygps.setTag(_bo_rep_inv_inventorygps.getText());
                _bo_rep_inv_inventorygpsdifferenttotarget.setTag(_bo_rep_inv_inventorygpsdifferenttotarget.getText());
                _bo_rep_pos_netsalesbydatebyshoptellerdetailed.setTag(_bo_rep_pos_netsalesbydatebyshoptellerdetailed.getText());
                _bo_rep_pos_netsalesbydatebyshoptellercondensed.setTag(_bo_rep_pos_netsalesbydatebyshoptellercondensed.getText());
                _bo_rep_pos_netsalesbyperiodbyshoptellerdetailed.setTag(_bo_rep_pos_netsalesbyperiodbyshoptellerdetailed.getText());
                _bo_rep_pos_netsalesbyperiodbyshoptellercondensed.setTag(_bo_rep_pos_netsalesbyperiodbyshoptellercondensed.getText());
                _bo_rep_pos_topxclientsbyvalue.setTag(_bo_rep_pos_topxclientsbyvalue.getText());
                _bo_rep_pos_topxclientsbygp.setTag(_bo_rep_pos_topxclientsbygp.getText());
                _bo_rep_pos_topxinventorybygp.setTag(_bo_rep_pos_topxinventorybygp.getText());
                _bo_rep_pos_topxinventorybyvalue.setTag(_bo_rep_pos_topxinventorybyvalue.getText());
                _bo_rep_pos_salesbytellerdetailed.setTag(_bo_rep_pos_salesbytellerdetailed.getText());
                _bo_rep_pos_salesbytellercondensed.setTag(_bo_rep_pos_salesbytellercondensed.getText());
                _bo_rep_pos_salesbyshopdetailed.setTag(_bo_rep_pos_salesbyshopdetailed.getText());
                _bo_rep_pos_salesbyshopcondensed.setTag(_bo_rep_pos_salesbyshopcondensed.getText());
                _bo_rep_pos_cashinsandoutbytellerdetailed.setTag(_bo_rep_pos_cashinsandoutbytellerdetailed.getText());
                _bo_rep_pos_cashinsandoutbytellercondensed.setTag(_bo_rep_pos_cashinsandoutbytellercondensed.getText());
                _bo_rep_pos_grosssalesbydatedetailed.setTag(_bo_rep_pos_grosssalesbydatedetailed.getText());
                _bo_rep_pos_grosssalesbydatecondensed.setTag(_bo_rep_pos_grosssalesbydatecondensed.getText());
                _bo_rep_pos_grosssalesbyperioddetailed.setTag(_bo_rep_pos_grosssalesbyperioddetailed.getText());
                _bo_rep_pos_grosssalesbyperiodcondensed.setTag(_bo_rep_pos_grosssalesbyperiodcondensed.getText());
                _bo_rep_pos_returnsbydatedetailed.setTag(_bo_rep_pos_returnsbydatedetailed.getText());
                _bo_rep_pos_returnsbydatecondensed.setTag(_bo_rep_pos_returnsbydatecondensed.getText());
                _bo_rep_pos_returnsbyperioddetailed.setTag(_bo_rep_pos_returnsbyperioddetailed.getText());
                _bo_rep_pos_returnsbyperiodcondensed.setTag(_bo_rep_pos_returnsbyperiodcondensed.getText());
                _bo_rep_pos_grossprofitdetailed.setTag(_bo_rep_pos_grossprofitdetailed.getText());
                _bo_rep_pos_grossprofitcondensed.setTag(_bo_rep_pos_grossprofitcondensed.getText());
                _bo_rep_pos_poscashupreport.setTag(_bo_rep_pos_poscashupreport.getText());
                _bo_rep_pos_poscashupdetailed.setTag(_bo_rep_pos_poscashupdetailed.getText());
                _bo_rep_pos_poscashupopenbatches.setTag(_bo_rep_pos_poscashupopenbatches.getText());
                _bo_rep_pos_cashupsummary.setTag(_bo_rep_pos_cashupsummary.getText());
                _bo_rep_pos_cashupcashsales.setTag(_bo_rep_pos_cashupcashsales.getText());
                _bo_rep_pos_cashupcardsales.setTag(_bo_rep_pos_cashupcardsales.getText());
                _bo_rep_pos_cashupaccountsales.setTag(_bo_rep_pos_cashupaccountsales.getText());
                _bo_rep_pos_cashupcashin.setTag(_bo_rep_pos_cashupcashin.getText());
                _bo_rep_pos_cashupcashout.setTag(_bo_rep_pos_cashupcashout.getText());
                _bo_rep_pos_cashupreturns.setTag(_bo_rep_pos_cashupreturns.getText());
                _bo_rep_pos_airtimeandelecvariancereport.setTag(_bo_rep_pos_airtimeandelecvariancereport.getText());
                _bo_rep_pos_telleractivitydetailed.setTag(_bo_rep_pos_telleractivitydetailed.getText());
                _bo_rep_pos_telleractivitycondensed.setTag(_bo_rep_pos_telleractivitycondensed.getText());
                _bo_rep_gl_balances.setTag(_bo_rep_gl_balances.getText());
                _bo_rep_gl_ledgerdetailedgroup.setTag(_bo_rep_gl_ledgerdetailedgroup.getText());
                _bo_rep_gl_ledgerdetailedshop.setTag(_bo_rep_gl_ledgerdetailedshop.getText());
                _bo_rep_gl_ledgerbatchgroup.setTag(_bo_rep_gl_ledgerbatchgroup.getText());
                _bo_rep_gl_ledgerbatchshop.setTag(_bo_rep_gl_ledgerbatchshop.getText());
                _bo_rep_gl_cashbookdetails.setTag(_bo_rep_gl_cashbookdetails.getText());
                _bo_rep_gl_generaljournaldetails.setTag(_bo_rep_gl_generaljournaldetails.getText());
                _bo_rep_fin_trialbalanceasat.setTag(_bo_rep_fin_trialbalanceasat.getText());
                _bo_rep_fin_trialbalancemovement.setTag(_bo_rep_fin_trialbalancemovement.getText());
                _bo_rep_fin_incomestatement.setTag(_bo_rep_fin_incomestatement.getText());
                _bo_rep_fin_balancesheetasat.setTag(_bo_rep_fin_balancesheetasat.getText());
                _bo_rep_fin_balancesheetmovement.setTag(_bo_rep_fin_balancesheetmovement.getText());
                _bo_rep_fin_cashflowasat.setTag(_bo_rep_fin_cashflowasat.getText());
                _bo_rep_fin_cashflowmovement.setTag(_bo_rep_fin_cashflowmovement.getText());
                _bo_rep_fin_changesinequityasat.setTag(_bo_rep_fin_changesinequityasat.getText());
                _bo_rep_fin_changesinequitymovement.setTag(_bo_rep_fin_changesinequitymovement.getText());
                _bo_rep_fin_assetledgervalues.setTag(_bo_rep_fin_assetledgervalues.getText());
                _bo_rep_fin_assetledgerdepreciation.setTag(_bo_rep_fin_assetledgerdepreciation.getText());
                _bo_rep_fin_vatbyperioddetailed.setTag(_bo_rep_fin_vatbyperioddetailed.getText());
                _bo_rep_fin_vatbydatedetailed.setTag(_bo_rep_fin_vatbydatedetailed.getText());
                _bo_rep_fin_vatbyperiodbox.setTag(_bo_rep_fin_vatbyperiodbox.getText());
                _bo_rep_fin_vatbydatebox.setTag(_bo_rep_fin_vatbydatebox.getText());
                _bo_rep_fin_deferedtaxationreport.setTag(_bo_rep_fin_deferedtaxationreport.getText());
                _bo_rep_fin_incometaxationreport.setTag(_bo_rep_fin_incometaxationreport.getText());
                // Routing recon, trucks and drivers follow the same order: text first, then the
                // Tag copied from it.
                _bo_routing_recon_form.setText(resultSet.GetString("bo_routing_recon_form"));
                _bo_trucks_form.setText(resultSet.GetString("bo_trucks_form"));
                _bo_drivers_form.setText(resultSet.GetString("bo_drivers_form"));
                _bo_routing_recon_form.setTag(_bo_routing_recon_form.getText());
                _bo_trucks_form.setTag(_bo_trucks_form.getText());
                _bo_drivers_form.setTag(_bo_drivers_form.getText());
                _bo_form_sales_allowdueoveride.setText(resultSet.GetString("bo_form_sales_allowdueoveride"));
                _bo_form_sales_allowdueoveride.setTag(_bo_form_sales_allowdueoveride.getText());
                // Like UserID, allowAdHocDO's Tag is read from the result set directly, not from
                // the field.
                _allowadhocdo.setText(resultSet.GetString("allowAdHocDO"));
                _allowadhocdo.setTag(resultSet.GetString("allowAdHocDO"));
                // Null defaults: EnableDisableOTP becomes 'Disable', and Phone1 and Email become
                // empty strings.
                _enabledisableotp.setValue(functions._checknull(resultSet.GetString("EnableDisableOTP"), "Disable"));
                _enabledisableotp.setTag(_enabledisableotp.getValue());
                _phone1.setText(functions._checknull(resultSet.GetString("Phone1"), ""));
                _phone1.setTag(_phone1.getText());
                _email.setText(functions._checknull(resultSet.GetString("Email"), ""));
                _email.setTag(_email.getText());
            }
            // After the row is read, the insert flag is cleared and add, save and delete are
            // enabled. Whether those buttons are visible at all was decided from the user's rights
            // in _initialize.
            resultSet.Close();
            _recinsert = false;
            _btndelete.setEnabled(true);
            _btnadd.setEnabled(true);
            _btnsave.setEnabled(true);
            // All five side tables are rebuilt for the new _csidcode. These lines are reached only
            // if nothing above threw.
            _poplinestranses();
            _poplinesdocs();
            _poplinesnotes();
            _poplinesclapplicationsecurity();
            _poplinescluseradminprofile();
        } catch (Exception e) {
            ba.setLastException(e);
            // A failure anywhere above skips the remaining fields and the side-table reloads. The
            // log line carries a fixed text, and the exception is kept as the last exception.
            Common.LogImpl("3317587824", "opps", 0);
        }
        return "";
    }

    /**
     * Key handler for the application security table. Delete, Subtract, Insert and Add are matched
     * but do nothing. Back-quote in column 3 opens a lookup of the allowed values and writes the
     * choice both into the cell label and into SecurityValue of that row's clapplicationsecurity
     * record.
     */
    public String  _clapplicationsecurity_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
try {
LabelWrapper _wblabel = null;
Object[] _items = null;
List _selvalues = null;
Reflection _r = null;
String _value = "";
String _meta = "";
frmquicklookup _frm = null;
String _seltext = "";
Map _iwhere = null;
Map _icolumns = null;
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target /*Object*/  = _event.getObject();
_value = BA.ObjectToString(_r.RunMethod("getCode"));
_meta = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_meta,"KEY_RELEASED")) {
case 0: {
// Options 0 to 3 share one empty case, so those keys do nothing; only index 4, BACK_QUOTE, acts.
switch (BA.switchObjectToInt(_value,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: 
case 2: 
case 3: {
 break; }
case 4: {
// Column 3 holds the security value
if (_clapplicationsecuritycolindex==3) { 
_wblabel = new LabelWrapper();
// Row and column come from _clapplicationsecurity_selectedcellchanged. Before any selection both
// are 0, and column 0 fails the column check above.
_items = (Object[])(_clapplicationsecurity.getItems().Get(_clapplicationsecurityrowindex));
_wblabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_items[(int) (3)]));
_selvalues = new List();
_selvalues.Initialize();
// Column 4 holds the kind of security value
switch (BA.switchObjectToInt(_items[(int) (4)],"Yes/No","UserScope")) {
// A 'Yes/No' type offers Yes and No, and 'UserScope' offers User, Shop and Group. Any other
// SecurityType leaves the list empty, so the lookup has no entries.
case 0: {
_selvalues.Add((Object)("Yes"));
_selvalues.Add((Object)("No"));
 break; }
case 1: {
_selvalues.Add((Object)("User"));
_selvalues.Add((Object)("Shop"));
_selvalues.Add((Object)("Group"));
 break; }
}
;
_frm = new frmquicklookup();
_frm._initialize /*String*/ (ba,main._mainform /*javafx.stage.Stage*/ ,"Security Value",_selvalues);
_seltext = _frm._show /*String*/ ();
// An empty choice changes neither the cell nor the database.
if (!_seltext.equals("")) { 
_wblabel.setText(_seltext);
_iwhere = new Map();
_iwhere.Initialize();
// Index 10 holds the clapplicationsecurity id, following the row layout built in
// _poplinesclapplicationsecurity.
_iwhere.Put((Object)("id"),_items[(int) (10)]);
_icolumns = new Map();
_icolumns.Initialize();
_icolumns.Put((Object)("SecurityValue"),(Object)(_seltext));
// The label already shows the new value before this update runs, so if the update throws, the cell
// and the database differ until the table is rebuilt.
dbutils._updaterecord2 /*String*/ ("clapplicationsecurity",_icolumns,_iwhere);
 };
 };
 break; }
}
;
 break; }
}
;
} catch (Exception e) {
ba.setLastException(e);
__c.LogImpl("3321847349",BA.ObjectToString(__c.LastException(ba)),0);
}
return "";
}
/**
 * Stores the selected cell's row and column for _clapplicationsecurity_event. Single cell
 * selection, switched on in _poplinesclapplicationsecurity, is what makes the column index
 * meaningful.
 */
public String  _clapplicationsecurity_selectedcellchanged(int _row,int _col,Object _value) throws Exception{
_clapplicationsecurityrowindex = _row;
_clapplicationsecuritycolindex = _col;
return "";
}
    /**
     * Key handler for the admin profile table. Delete or Subtract removes the selected profile
     * from cluseradminprofile and from the table, Insert or Add links a new profile picked from
     * clfuneralpolicyadminprofiles, and back-quote in column 0 replaces the selected row's
     * profile.
     */
    public String _cluseradminprofile_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _tag) throws Exception{
        Object[] _items = null;
        String _where = "";
        String _scod = "";
        anywheresoftware.b4j.objects.LabelWrapper _lblx = null;
        long _rowpos = 0L;
        B4AClass.ImplB4AClass _selected = null;
        frmlookup _frmlookup = null;
        anywheresoftware.b4a.objects.collections.List _coltitles = null;
        anywheresoftware.b4a.objects.collections.List _colwids = null;
        String _rstr = "";
        B4AClass.ImplB4AClass _insitems = null;
        long _rec = 0L;
        anywheresoftware.b4a.objects.collections.Map _where2 = null;
        anywheresoftware.b4a.objects.collections.Map _where3 = null;
        anywheresoftware.b4a.objects.collections.Map _values1 = null;
        try {
            anywheresoftware.b4j.agraham.reflection.Reflection _reflector = new anywheresoftware.b4j.agraham.reflection.Reflection();
_reflector.Target = _tag.getObject();
_scod = "";
String _sevent = "";
_scod = BA.ObjectToString(_reflector.RunMethod("getCode"));
_sevent = BA.ObjectToString(_reflector.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_sevent,"KEY_RELEASED")) {
case 0: {
// DELETE/SUBTRACT remove the selected row, INSERT/ADD add a profile, BACK_QUOTE changes the selected one
switch (BA.switchObjectToInt(_scod,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
// The row's id sits at index 5. The database row is deleted before the table row, so if the delete
// throws, the table row stays and the inner catch logs it.
try {_rowpos = BA.ObjectToLongNumber((((Object[])_cluseradminprofile.getItems().Get(_gcluseradminprofilerowindex)))[(int) (0+5)]);
anywheresoftware.b4a.objects.collections.Map _selectw = new anywheresoftware.b4a.objects.collections.Map();
_selectw.Initialize();
_selectw.Put((Object)("id"),(Object)(_rowpos));
_dbutils._deleterecord("cluseradminprofile",_selectw,"Base");
_cluseradminprofile.getItems().RemoveAt(_gcluseradminprofilerowindex);
} 
       catch (Exception e13) {
			ba.setLastException(e13);__c.LogImpl("3317784086",BA.ObjectToString(__c.LastException(ba)),0);
		};
 break; }
case 2: 
case 3: {
// A new cluseradminprofile row gets salesrepid = _csidcode and the chosen adminprofileid, and the
// whole table is then rebuilt from the database.
_rec = 0L;
_where3 = new anywheresoftware.b4a.objects.collections.Map();
_where3.Initialize();
_where3.Put((Object)("salesrepid"),(Object)(_csidcode));
_frmlookup = new frmlookup();
_coltitles = new anywheresoftware.b4a.objects.collections.List();
_coltitles.Initialize();
_coltitles.Add((Object)("id"));
_coltitles.Add((Object)("Description"));
_colwids = new anywheresoftware.b4a.objects.collections.List();
_colwids.Initialize();
_colwids.Add((Object)(0));
_colwids.Add((Object)(250));
// The lookup lists id and Code from clfuneralpolicyadminprofiles with the id column at width 0.
// Its result is read as a number.
_frmlookup._initialize(ba,_main._mainform,"Profile Types","select id,Code from clfuneralpolicyadminprofiles ",_coltitles,"Code",(long) (1),_rec,"",__c.False,_colwids,"non",__c.False);
_rstr = _frmlookup._show();
// Only a result above 0 is used. An empty result makes parseDouble throw, which the outer catch
// logs, so cancelling adds nothing either.
if ((double)(Double.parseDouble(_rstr))>0) { 
_where3.Put((Object)("adminprofileid"),(Object)(_rstr));
_dbutils._insertsingle("cluseradminprofile",_where3,__c.True);
// The newest id for this user is read into a local after the insert; the reload below rebuilds
// every row from the database anyway.
_rec = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from cluseradminprofile where salesrepid="+BA.NumberToString(_csidcode))));
_poplinescluseradminprofile();
 };
 break; }
case 4: {
// Back-quote acts only in column 0, the visible profile code column.
if (_gcluseradminprofilecolindex==0) { 
_lblx = new anywheresoftware.b4j.objects.LabelWrapper();
_items = (Object[])_cluseradminprofile.getItems().Get(_gcluseradminprofilerowindex);
_lblx = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)((_items[(int) (0+0)])));
_frmlookup = new frmlookup();
_coltitles = new anywheresoftware.b4a.objects.collections.List();
_coltitles.Initialize();
_coltitles.Add((Object)("id"));
_coltitles.Add((Object)("Description"));
_colwids = new anywheresoftware.b4a.objects.collections.List();
_colwids.Initialize();
_colwids.Add((Object)(0));
_colwids.Add((Object)(250));
_frmlookup._initialize(ba,_main._mainform,"Policy Types","select id,Code from clfuneralpolicyadminprofiles ",_coltitles,"Code",(long) (1),(long) (0),"",__c.False,_colwids,"non",__c.False);
_rstr = _frmlookup._show();
if ((double)(Double.parseDouble(_rstr))>0) { 
_where2 = new anywheresoftware.b4a.objects.collections.Map();
_where2.Initialize();
_where2.Put((Object)("id"),_items[(int) (0+5)]);
_values1 = new anywheresoftware.b4a.objects.collections.Map();
_values1.Initialize();
_values1.Put((Object)("adminprofileid"),(Object)(_rstr));
// The label shows the Code of the chosen profile, looked up by its id, and the record whose id is
// at index 5 gets the new adminprofileid.
_lblx.setText(_main._sqdb.ExecQuerySingleResult("select Code from clfuneralpolicyadminprofiles where id="+_rstr));
_dbutils._updaterecord2("cluseradminprofile",_values1,_where2);
 };
 };
break; }
}
;
break; }
}
;
 } 
       catch (Exception e89) {
			ba.setLastException(e89);__c.LogImpl("3317784144",BA.ObjectToString(__c.LastException(ba)),0);
		};
return "";
}
/**
 * Stores the selected cell's row and column for _cluseradminprofile_event.
 */
public String _cluseradminprofile_selectedcellchanged(int _rowindex,int _colindex,Object _item) throws Exception{
_gcluseradminprofilerowindex = _rowindex;
_gcluseradminprofilecolindex = _colindex;
return "";
}
/**
 * Runs _dosublang over the t, d and b anchor panes, each rewrapped as a plain pane, and then
 * _dosublangtab over the five tab panes. _initialize calls it last, after the layout has loaded.
 */
public String _dolang() throws Exception{
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(),(javafx.scene.layout.Pane)(_pnlb.getObject()))));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(),(javafx.scene.layout.Pane)(_pnld.getObject()))));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(),(javafx.scene.layout.Pane)(_pnlt.getObject()))));
_dosublangtab(_pnltb);
_dosublangtab(_pnltb1);
_dosublangtab(_pnltb2);
_dosublangtab(_pnltb3);
_dosublangtab(_pnltb4);
return "";
}
/**
 * Walks every node under the pane. Panes are walked again recursively, button text is replaced by
 * the result of _main._lt._dot on that text, and label text is treated the same way unless the
 * label's Tag is 's'.
 */
public String _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnlx) throws Exception{
B4AClass.ImplB4AClass _x = null;
anywheresoftware.b4j.objects.LabelWrapper _lblx = null;
anywheresoftware.b4j.objects.ButtonWrapper _butx = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _nodex = null;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
_lblx = new anywheresoftware.b4j.objects.LabelWrapper();
_butx = new anywheresoftware.b4j.objects.ButtonWrapper();
_nodex = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
// The list of nodes and its size are taken once before the loop, so nodes added during the walk
// are not visited.
group1 = _pnlx.GetAllViewsRecursive();
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_nodex = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(group1.Get(index1))));
if (_nodex.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(),(javafx.scene.layout.Pane)(_nodex.getObject()))));};
if (_nodex.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_butx = (anywheresoftware.b4j.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_nodex.getObject())));
_butx.setText(_main._lt._dot(_butx.getText()));};
if (_nodex.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_lblx = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_nodex.getObject())));
// labels tagged "s" keep their text untranslated
if (_lblx.getTag().equals((Object)("s"))==false) { 
_lblx.setText(_main._lt._dot(_lblx.getText()));};
 };
index1++;
 }
;
return "";
}
/**
 * For each tab, the title is passed through _main._lt._dot, and then each direct content node is
 * handled as in _dosublang, recursing into panes.
 */
public String _dosublangtab(anywheresoftware.b4j.objects.TabPaneWrapper _pnlx) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lblx = null;
anywheresoftware.b4j.objects.ButtonWrapper _butx = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _nodex = null;
anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _tabx = null;
anywheresoftware.b4a.BA.IterableList group6;
int index6;
int groupLen6;
anywheresoftware.b4a.BA.IterableList group14;
int index14;
int groupLen14;
_lblx = new anywheresoftware.b4j.objects.LabelWrapper();
_butx = new anywheresoftware.b4j.objects.ButtonWrapper();
_tabx = new anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper();
group6 = _pnlx.getTabs();
index6 = 0;
groupLen6 = group6.getSize();
while (index6 < groupLen6) {
_tabx = (anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper(), (javafx.scene.control.Tab)(group6.Get(index6))));
// Each tab has two separate tries, so a failure on the title does not skip that tab's content, and
// a failure in one tab does not stop the next.
try {
_tabx.setText(_main._lt._dot(_tabx.getText()));
 } 
       catch (Exception e12) {
			ba.setLastException(e12);__c.LogImpl("3316801034",BA.ObjectToString(__c.LastException(ba)),0);
		}
;
try {
group14 = _tabx.getContent();
index14 = 0;
groupLen14 = group14.getSize();
while (index14 < groupLen14) {
if ((group14.Get(index14)) instanceof javafx.scene.layout.Pane) {
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(),(javafx.scene.layout.Pane)(group14.Get(index14)))));};
if ((group14.Get(index14)) instanceof javafx.scene.control.Button) {
_butx = (anywheresoftware.b4j.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(group14.Get(index14))));
_butx.setText(_main._lt._dot(_butx.getText()));};
if ((group14.Get(index14)) instanceof javafx.scene.control.Label) {
_lblx = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(group14.Get(index14))));
if (_lblx.getTag().equals((Object)("s"))==false) { 
_lblx.setText(_main._lt._dot(_lblx.getText()));};
 }
;
index14++;
}
;
 } 
       catch (Exception e29) {
			ba.setLastException(e29);__c.LogImpl("3316801053",BA.ObjectToString(__c.LastException(ba)),0);
		};
index6++;
 }
;
return "";
}
/**
 * Back-quote on the end date field opens functions._selectdate, keeps only the date part via
 * functions._onlydate, stores it in main._csuserenddate and in the EndDate column of the clusers
 * row for main._csuserid, then reloads the transactions.
 */
public String _enddate_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _tag) throws Exception{
Object _ev = null;
String _evt = "";
String _scod = "";
B4AClass.ImplB4AClass _selected = null;
anywheresoftware.b4a.objects.collections.Map _where = null;
try {
		anywheresoftware.b4j.agraham.reflection.Reflection _reflector = new anywheresoftware.b4j.agraham.reflection.Reflection();
_reflector.Target = _tag.getObject();
_scod = "";
String _sevent = "";
_scod = BA.ObjectToString(_reflector.RunMethod("getCode"));
_sevent = BA.ObjectToString(_reflector.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_sevent,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_scod,"BACK_QUOTE")) {
case 0: {
// _selectdate works on the field itself, and _onlydate is then applied to whatever text it left
// there.
_functions._selectdate(_enddate);
_enddate.setText(_functions._onlydate(_enddate.getText()));
// main._csuserenddate is set before the database write; _refreshdata later copies it back into
// this field.
_main._csuserenddate = _enddate.getText();
_where = new anywheresoftware.b4a.objects.collections.Map();
_where.Initialize();
_where.Put((Object)("EndDate"),(Object)(_enddate.getText()));
anywheresoftware.b4a.objects.collections.Map _select = new anywheresoftware.b4a.objects.collections.Map();
_select.Initialize();
// The row updated is main._csuserid, not the user on the form (_csidcode). _poplinestranses reads
// its date range from that same row.
_select.Put((Object)("id"),(Object)(_main._csuserid));
_dbutils._updaterecord2("clusers",_where,_select);
// Reloading at once applies the new end date, which the query uses as an exclusive upper bound.
_poplinestranses();
 break; }
}
;
break; }
}
;
 } 
       catch (Exception e23) {
			ba.setLastException(e23);__c.LogImpl("3316997658",BA.ObjectToString(__c.LastException(ba)),0);
		};
return "";
}
/**
 * Sets up the form in a fixed order: runtime and field wrappers, layout, option lists, combo
 * contents, key handlers, shop list, button visibility from rights, and finally text conversion
 * through _dolang. It does not load a user; _refreshdata does that.
 */
public String  _initialize(BA ba) throws Exception{
// innerInitialize must run first. It creates ba and runs _class_globals, and without it every
// wrapper used below would still be null.
innerInitialize(ba);
SQL.ResultSetWrapper _rs = null;
Reflection _ref = null;
_pnl.Initialize(this.ba,"Panel");
// LoadLayout binds the nodes of the frmUsers layout to the fields of the same names, so from here
// on the text fields, tables and combos refer to real controls.
_pnl.LoadLayout(this.ba,"frmUsers");
_recinsert = __c.False;
// _cstable must be set before anything calls _ccpopselected, _btnsave_action, _btnadd_action or
// _refreshdata, which build SQL from it.
_cstable = "clusers";
_level.getItems().Add((Object)("Teller"));
_level.getItems().Add((Object)("Admin"));
_level.getItems().Add((Object)("Manager"));
_level.getItems().Add((Object)("Accountant"));
// The option lists are created once here and shared by all the lookup handlers. Their strings are
// what end up stored in the clusers columns.
_lstforms.Initialize();
_lstforms.Add((Object)("No Access"));
_lstforms.Add((Object)("Read Only Access"));
_lstforms.Add((Object)("Add Modify Only"));
_lstforms.Add((Object)("Full Access (Add, Modify, Delete and Process)"));
_lstreports.Initialize();
_lstreports.Add((Object)("No Access"));
_lstreports.Add((Object)("Show Report Access"));
_lstmenus.Initialize();
_lstmenus.Add((Object)("Disable"));
_lstmenus.Add((Object)("Enable"));
_lstrouting.Initialize();
_lstrouting.Add((Object)("No Access"));
_lstrouting.Add((Object)("Read Only Access"));
_lstrouting.Add((Object)("Full Access"));
_enabledisableotp.getItems().Add((Object)("Disable"));
_enabledisableotp.getItems().Add((Object)("SMS"));
_enabledisableotp.getItems().Add((Object)("EMAIL"));
_rs = new SQL.ResultSetWrapper();
// Security group descriptions are listed sorted; _btnsave_action later maps the chosen description
// back to its id.
_rs = _main._sqdb.ExecQuery("SELECT Description FROM clsecuritygroups order by Description;");
while (_rs.NextRow()) {
_securitygroup.getItems().Add((Object)(_rs.GetString("Description")));
 }
;
_rs.Close();
 // route the key events of each control to its own handler sub
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
// AddEventHandler takes an event prefix that is matched to a handler method by lower-cased name:
// 'cluseradminprofile' reaches _cluseradminprofile_event and 'tblDocEvent' reaches
// _tbldocevent_event. Registering for KeyEvent.ANY delivers pressed, typed and released events,
// which is why every handler checks for KEY_RELEASED.
_ref.Target = (Object)(_cluseradminprofile.getObject());
_ref.AddEventHandler(this.ba,"cluseradminprofile","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_tbldocs.getObject());
_ref.AddEventHandler(this.ba,"tblDocEvent","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_menu.getObject());
_ref.AddEventHandler(this.ba,"bo_menu","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_pos_cashup_form.getObject());
_ref.AddEventHandler(this.ba,"pos_cashup_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_pos_cashdrop_form.getObject());
_ref.AddEventHandler(this.ba,"pos_cashdrop_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_pos_moneyoutcard_form.getObject());
_ref.AddEventHandler(this.ba,"pos_moneyoutcard_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_pos_moneyincard_form.getObject());
_ref.AddEventHandler(this.ba,"pos_moneyincard_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_pos_moneyoutcash_form.getObject());
_ref.AddEventHandler(this.ba,"pos_moneyoutcash_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_pos_moneyincash_form.getObject());
_ref.AddEventHandler(this.ba,"pos_moneyincash_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_pos_refund_form.getObject());
_ref.AddEventHandler(this.ba,"pos_refund_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_pos_sales_form.getObject());
_ref.AddEventHandler(this.ba,"pos_sales_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_users_form.getObject());
_ref.AddEventHandler(this.ba,"bo_users_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_convertionfactors_form.getObject());
_ref.AddEventHandler(this.ba,"bo_convertionfactors_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_subaccounts_form.getObject());
_ref.AddEventHandler(this.ba,"bo_subaccounts_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_vattypes_form.getObject());
_ref.AddEventHandler(this.ba,"bo_vattypes_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_chartofaccounts_form.getObject());
_ref.AddEventHandler(this.ba,"bo_chartofaccounts_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_pricelist_form.getObject());
_ref.AddEventHandler(this.ba,"bo_pricelist_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_recurringterms_form.getObject());
_ref.AddEventHandler(this.ba,"bo_recurringterms_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_inventorycategories_form.getObject());
_ref.AddEventHandler(this.ba,"bo_inventorycategories_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_inventory_form.getObject());
_ref.AddEventHandler(this.ba,"bo_inventory_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_suppliers_form.getObject());
_ref.AddEventHandler(this.ba,"bo_suppliers_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_customers_form.getObject());
_ref.AddEventHandler(this.ba,"bo_customers_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_customecategories_form.getObject());
_ref.AddEventHandler(this.ba,"bo_customecategories_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_shops_form.getObject());
_ref.AddEventHandler(this.ba,"bo_shops_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_cashdrops_form.getObject());
_ref.AddEventHandler(this.ba,"bo_cashdrops_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_stockcheck_form.getObject());
_ref.AddEventHandler(this.ba,"bo_stockcheck_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_bulkpricechange_form.getObject());
_ref.AddEventHandler(this.ba,"bo_bulkpricechange_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_generaljournal_form.getObject());
_ref.AddEventHandler(this.ba,"bo_generaljournal_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_inventoryjournal_form.getObject());
_ref.AddEventHandler(this.ba,"bo_inventoryjournal_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_debtorjournal_form.getObject());
_ref.AddEventHandler(this.ba,"bo_debtorjournal_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_creditorjournal_form.getObject());
_ref.AddEventHandler(this.ba,"bo_creditorjournal_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_cashbook_form.getObject());
_ref.AddEventHandler(this.ba,"bo_cashbook_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_routing_form.getObject());
_ref.AddEventHandler(this.ba,"bo_routing_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_salesorders_form.getObject());
_ref.AddEventHandler(this.ba,"bo_salesorders_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_delreturns_form.getObject());
_ref.AddEventHandler(this.ba,"bo_delreturns_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_deliveries_form.getObject());
_ref.AddEventHandler(this.ba,"bo_deliveries_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_orders_form.getObject());
_ref.AddEventHandler(this.ba,"bo_orders_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_updatestatements_menu.getObject());
_ref.AddEventHandler(this.ba,"bo_updatestatements_menu","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_importinventory_menu.getObject());
_ref.AddEventHandler(this.ba,"bo_importinventory_menu","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_importsuppliers_menu.getObject());
_ref.AddEventHandler(this.ba,"bo_importsuppliers_menu","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_importcustomers_menu.getObject());
_ref.AddEventHandler(this.ba,"bo_importcustomers_menu","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_importchartofaccounts_menu.getObject());
_ref.AddEventHandler(this.ba,"bo_importchartofaccounts_menu","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_globalsettings_menu.getObject());
_ref.AddEventHandler(this.ba,"bo_globalsettings_menu","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_changeshop_menu.getObject());
_ref.AddEventHandler(this.ba,"bo_changeshop_menu","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_startdate.getObject());
// The date fields use the prefixes StartDate and EndDate, which reach _startdate_event and
// _enddate_event.
_ref.AddEventHandler(this.ba,"StartDate","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_enddate.getObject());
_ref.AddEventHandler(this.ba,"EndDate","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_tblnotes.getObject());
_ref.AddEventHandler(this.ba,"tblNotes","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_routing_recon_form.getObject());
_ref.AddEventHandler(this.ba,"bo_routing_recon_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_trucks_form.getObject());
_ref.AddEventHandler(this.ba,"bo_trucks_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_bo_drivers_form.getObject());
_ref.AddEventHandler(this.ba,"bo_drivers_form","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_allowadhocdo.getObject());
_ref.AddEventHandler(this.ba,"allowAdHocDO","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_clapplicationsecurity.getObject());
_ref.AddEventHandler(this.ba,"clapplicationsecurity","javafx.scene.input.KeyEvent.ANY");
_rs = new SQL.ResultSetWrapper();
// Shops are listed by code. The combo holds codes, and _btnsave_action and _ccpopselected
// translate between code and id.
_rs = _main._sqdb.ExecQuery("select id,code from clshops order by code");
while (_rs.NextRow()) {
_shop.getItems().Add((Object)(_rs.GetString("code")));
 }
;
_rs.Close();
// _getall must run before the reads below, which take the add, edit and delete rights from _sec's
// maps under the key 'User'.
_main._sec._getall(_csformsec);
 // buttons stay hidden unless the user's rights allow the action
_btndelete.setVisible(__c.False);
_btnadd.setVisible(__c.False);
_btnsave.setVisible(__c.False);
// Only the exact string 'Yes' shows a button; any other value leaves it hidden.
if (_main._sec._readd.Get((Object)("User")).equals((Object)("Yes"))) { 
_btnadd.setVisible(__c.True);
 };
if (_main._sec._reedit.Get((Object)("User")).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);
 };
if (_main._sec._redelete.Get((Object)("User")).equals((Object)("Yes"))) { 
_btndelete.setVisible(__c.True);
 };
// Runs last so every label, button and tab from the layout exists when its text is converted.
_dolang();
return "";
}
/**
 * Keeps the main anchor pane the same size as the root pane. It is reached through callSub as
 * PNL_RESIZE, with the width and height passed as numbers.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Rebuilds the application security table for _csidcode. It clears the table, sets eleven columns
 * of which only the first four are visible, and adds one row per clapplicationsecurity record.
 */
public String  _poplinesclapplicationsecurity() throws Exception{
SQL.ResultSetWrapper _rs = null;
String _sqltext = "";
LabelWrapper _label2 = null;
int _col = 0;
List _widths = null;
List _titles = null;
_widths = new List();
_widths.Initialize();
// Widths are 100, 150, 150 and 70 for Application, Form, Permission and Value. The seven
// zero-width columns hold the type, placeholders and the id, and the loop below hides them.
_widths.Add((Object)(100));
_widths.Add((Object)(150));
_widths.Add((Object)(150));
_widths.Add((Object)(70));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
try {
_clapplicationsecurity.getItems().Clear();
_rs = new SQL.ResultSetWrapper();
// The user id is appended to the SQL text, so _csidcode 7 gives 'where userid= 7'.
_sqltext = ("SELECT * from clapplicationsecurity where userid= "+BA.NumberToString(_csidcode));
_rs = _main._sqdb.ExecQuery(_sqltext);
_titles = new List();
_titles.Initialize();
_titles.Add((Object)(_main._lt._dot("Application")));
_titles.Add((Object)("Form"));
_titles.Add((Object)("Permission"));
_titles.Add((Object)("Value"));
_titles.Add((Object)(""));
_titles.Add((Object)(""));
_titles.Add((Object)(""));
_titles.Add((Object)(""));
_titles.Add((Object)(""));
_titles.Add((Object)(""));
_titles.Add((Object)(""));
_clapplicationsecurity.SetColumns(_titles);
// columns with a width of 0 are hidden
final int limit = _widths.getSize()-1;
for (_col = 0; _col <= limit; _col++) {
_clapplicationsecurity.SetColumnWidth(_col,(double)(BA.ObjectToNumber(_widths.Get(_col))));
_clapplicationsecurity.SetColumnSortable(_col,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_col))) { 
_clapplicationsecurity.SetColumnVisible(_col,__c.False);
 }else {
_clapplicationsecurity.SetColumnVisible(_col,__c.True);
 };
 }
while (_rs.NextRow()) {
_label2 = new LabelWrapper();
_label2.Initialize(ba,"");
_label2.setStyle("-fx-text-fill: Blue;");
_label2.setText(_rs.GetString("SecurityValue"));
// Row layout: [0] Application, [1] ApplicationForm, [2] SecurityDescription, [3] blue label with
// SecurityValue, [4] SecurityType, [5] to [9] zeros, [10] id. _clapplicationsecurity_event relies
// on indexes 3, 4 and 10.
_clapplicationsecurity.getItems().Add((Object)(new Object[]{(Object)(_rs.GetString("Application")),(Object)(_rs.GetString("ApplicationForm")),(Object)(_rs.GetString("SecurityDescription")),(Object)(_label2.getObject()),(Object)(_rs.GetString("SecurityType")),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(_rs.GetString("id"))}));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3321781817",BA.ObjectToString(__c.LastException(ba)),0);
 };
// Single cell selection makes the table report a column with each selection, which the key handler
// needs.
_clapplicationsecurity.setSingleCellSelection(__c.True);
return "";
}
/**
 * Rebuilds the admin profile table for _csidcode from cluseradminprofile joined to
 * clfuneralpolicyadminprofiles and ordered by profile code. The inner join leaves out rows whose
 * adminprofileid matches no profile.
 */
public String  _poplinescluseradminprofile() throws Exception{
SQL.ResultSetWrapper _rs = null;
String _sqltext = "";
int _col = 0;
List _widths = null;
List _titles = null;
List _vars = null;
// Six columns, of which only column 0, Category, is visible at 250. The other five hold the values
// that _addrowcluseradminprofile places there.
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(250));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
try {
_vars = new List();
_vars.Initialize();
_vars.Add((Object)(_csidcode));
_rs = new SQL.ResultSetWrapper();
_cluseradminprofile.getItems().Clear();
_sqltext = ("\n"+
"\t\t\tSELECT\n"+
"\t\t\t  clfuneralpolicyadminprofiles.Code,\n"+
"\t\t\t  cluseradminprofile.id,\n"+
"\t\t\t  cluseradminprofile.adminprofileid\n"+
"\t\t\tFROM cluseradminprofile\n"+
"\t\t\t  INNER JOIN clfuneralpolicyadminprofiles\n"+
"\t\t\t    ON cluseradminprofile.adminprofileid = clfuneralpolicyadminprofiles.id\n"+
"\t\t\tWHERE cluseradminprofile.salesrepid = ?\n"+
"\t\t\tORDER BY clfuneralpolicyadminprofiles.Code");
_rs = _main._sqdb.ExecQuery2(_sqltext,_vars);
_titles = new List();
_titles.Initialize();
_titles.Add((Object)("Category"));
_titles.Add((Object)(""));
_titles.Add((Object)(""));
_titles.Add((Object)(""));
_titles.Add((Object)(""));
_titles.Add((Object)(""));
_cluseradminprofile.SetColumns(_titles);
final int limit = _widths.getSize()-1;
for (_col = 0; _col <= limit; _col++) {
_cluseradminprofile.SetColumnWidth(_col,(double)(BA.ObjectToNumber(_widths.Get(_col))));
_cluseradminprofile.SetColumnSortable(_col,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_col))) { 
_cluseradminprofile.SetColumnVisible(_col,__c.False);
 }else {
_cluseradminprofile.SetColumnVisible(_col,__c.True);
 };
 }
while (_rs.NextRow()) {
// Arguments go in as (Code, adminprofileid, id), giving the row layout described at
// _addrowcluseradminprofile.
_addrowcluseradminprofile(_rs.GetString("Code"),_rs.GetString("adminprofileid"),_rs.GetString("id"));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3317653044",BA.ObjectToString(__c.LastException(ba)),0);
 };
_cluseradminprofile.setSingleCellSelection(__c.True);
return "";
}
/**
 * Rebuilds the files table from the clUsersFiles rows with mainid = _csidcode, newest f_Date
 * first.
 */
public String  _poplinesdocs() throws Exception{
SQL.ResultSetWrapper _rs = null;
String _sqltext = "";
int _col = 0;
List _widths = null;
List _titles = null;
List _vars = null;
_widths = new List();
_widths.Initialize();
// Widths for Date, Description, Description 2, File Name and View File. The sixth column carries
// the row id and is hidden.
_widths.Add((Object)(81));
_widths.Add((Object)(190));
_widths.Add((Object)(190));
_widths.Add((Object)(190));
_widths.Add((Object)(91));
_widths.Add((Object)(0));
try {
_vars = new List();
_vars.Initialize();
_vars.Add((Object)(_csidcode));
_tbldocs.getItems().Clear();
_rs = new SQL.ResultSetWrapper();
// Only the listed columns are read, so the stored file content is not loaded here;
// _tbldocevent_event reads it when column 4 is used.
_sqltext = "select id, f_Date,Description,ThefileName,Comment2 from clUsersFiles where mainid=? order by f_date desc";
_rs = _main._sqdb.ExecQuery2(_sqltext,_vars);
_titles = new List();
_titles.Initialize();
_titles.Add((Object)(_main._lt._dot("Date")));
_titles.Add((Object)(_main._lt._dot("Description")));
_titles.Add((Object)(_main._lt._dot("Description 2")));
_titles.Add((Object)(_main._lt._dot("File Name")));
_titles.Add((Object)(_main._lt._dot("View File")));
_titles.Add((Object)(""));
_tbldocs.SetColumns(_titles);
final int limit = _widths.getSize()-1;
for (_col = 0; _col <= limit; _col++) {
_tbldocs.SetColumnWidth(_col,(double)(BA.ObjectToNumber(_widths.Get(_col))));
_tbldocs.SetColumnSortable(_col,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_col))) { 
_tbldocs.SetColumnVisible(_col,__c.False);
 }else {
_tbldocs.SetColumnVisible(_col,__c.True);
 };
 }
while (_rs.NextRow()) {
_addrowfiles(_rs.GetString("f_Date"),_rs.GetString("Description"),_rs.GetString("ThefileName"),_rs.GetString("id"),_rs.GetString("Comment2"));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3318046255",BA.ObjectToString(__c.LastException(ba)),0);
 };
_tbldocs.setSingleCellSelection(__c.True);
return "";
}
/**
 * Rebuilds the notes table from the clusernotes rows with accountid = _csidcode, newest first.
 * Date is 150 wide, Comment 490, and the id column is hidden.
 */
public String  _poplinesnotes() throws Exception{
SQL.ResultSetWrapper _rs = null;
int _col = 0;
List _widths = null;
List _titles = null;
List _vars = null;
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(150));
_widths.Add((Object)(490));
_widths.Add((Object)(0));
try {
_vars = new List();
_vars.Initialize();
_vars.Add((Object)(_csidcode));
_rs = new SQL.ResultSetWrapper();
_tblnotes.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("select * from clusernotes where accountid=? order by f_date desc",_vars);
_titles = new List();
_titles.Initialize();
_titles.Add((Object)(_main._lt._dot("Date")));
_titles.Add((Object)(_main._lt._dot("Comment")));
_titles.Add((Object)(""));
_tblnotes.SetColumns(_titles);
final int limit = _widths.getSize()-1;
for (_col = 0; _col <= limit; _col++) {
_tblnotes.SetColumnWidth(_col,(double)(BA.ObjectToNumber(_widths.Get(_col))));
_tblnotes.SetColumnSortable(_col,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_col))) { 
_tblnotes.SetColumnVisible(_col,__c.False);
 }else {
_tblnotes.SetColumnVisible(_col,__c.True);
 };
 }
while (_rs.NextRow()) {
_addrownotes(_rs.GetString("f_Date"),_rs.GetString("Note"),_rs.GetString("id"));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3321126437",BA.ObjectToString(__c.LastException(ba)),0);
 };
_tblnotes.setSingleCellSelection(__c.True);
return "";
}
/**
 * Rebuilds the transaction list for _csidcode: an opening balance row, then one row per source
 * document within the date range of the clusers row for main._csuserid, each with a running
 * debit-minus-credit total.
 */
public String  _poplinestranses() throws Exception{
double _balance = 0;
SQL.ResultSetWrapper _rs = null;
int _col = 0;
List _widths = null;
List _titles = null;
List _vars = null;
// opening balance: all transactions before the user's start date
try {
// The opening balance is debits minus credits dated before that row's startdate, and a failing
// query gives 0. For example, 500 of debits and 200 of credits before the start date give 300.
_balance = _functions._checkdouble(_main._sqdb.ExecQuerySingleResult("Select sum(DRAmount)-sum(CRAmount) As tot from cluserstransactions , clusers where fdate < clusers.startdate and AccountCode="+BA.NumberToString(_csidcode)+" and clusers.id="+BA.NumberToString(_main._csuserid)),(double)(0));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_balance = (double)(0);
 };
_tbltranses.getItems().Clear();
_widths = new List();
_widths.Initialize();
// Widths for Source Document, Trans Description, Date, Debits, Credits and Total (DR). None is 0,
// so every column shows.
_widths.Add((Object)(160));
_widths.Add((Object)(210));
_widths.Add((Object)(80));
_widths.Add((Object)(91));
_widths.Add((Object)(91));
_widths.Add((Object)(91));
_vars = new List();
_vars.Initialize();
_vars.Add((Object)(_main._cscurrentperiod));
_vars.Add((Object)(_main._csshopid));
_vars.Add((Object)(_csidcode));
try {
_titles = new List();
_titles.Initialize();
_titles.Add((Object)(_main._lt._dot("Source Document")));
_titles.Add((Object)(_main._lt._dot("Trans Description")));
_titles.Add((Object)(_main._lt._dot("Date")));
_titles.Add((Object)(_main._lt._dot("Debits")));
_titles.Add((Object)(_main._lt._dot("Credits")));
_titles.Add((Object)(_main._lt._dot("Total (DR)")));
_tbltranses.SetColumns(_titles);
final int limit = _widths.getSize()-1;
for (_col = 0; _col <= limit; _col++) {
_tbltranses.SetColumnWidth(_col,(double)(BA.ObjectToNumber(_widths.Get(_col))));
_tbltranses.SetColumnSortable(_col,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_col))) { 
_tbltranses.SetColumnVisible(_col,__c.False);
 }else {
_tbltranses.SetColumnVisible(_col,__c.True);
 };
 }
// The opening row has empty strings everywhere except the total, where the raw double is stored;
// _btnexporttranses_action converts that cell from the object, not from text.
_tbltranses.getItems().Add((Object)(new Object[]{(Object)(""),(Object)("Opening Balance"),(Object)(""),(Object)(""),(Object)(""),(Object)(_balance)}));
_rs = new SQL.ResultSetWrapper();
// Rows are grouped by SourceDocRef, with DR and CR summed per document and ordered by FDate. The
// range includes startdate and excludes enddate.
_rs = _main._sqdb.ExecQuery(("SELECT SourceDocRef, TransDescription, FDate, Sum(DRAmount) AS DR, Sum(CRAmount) AS CR FROM cluserstransactions ,clusers WHERE Fdate >= clusers.startdate and Fdate < clusers.enddate AND clusers.id="+BA.NumberToString(_main._csuserid)+" AND AccountCode="+BA.NumberToString(_csidcode)+" GROUP BY SourceDocRef ORDER BY FDate;  "));
while (_rs.NextRow()) {
// running balance
_balance = _balance+(double)(Double.parseDouble(_rs.GetString("DR")))-(double)(Double.parseDouble(_rs.GetString("CR")));
// Continuing the example: from an opening 300, a document with DR 50 and CR 0 shows 350, and a
// following one with CR 120 shows 230. The total goes through functions._checkmoney, while DR and
// CR keep the query's text.
_tbltranses.getItems().Add((Object)(new Object[]{(Object)(_rs.GetString("SourceDocRef")),(Object)(_rs.GetString("TransDescription")),(Object)(_rs.GetString("FDate")),(Object)(_rs.GetString("DR")),(Object)(_rs.GetString("CR")),(Object)(_functions._checkmoney(BA.NumberToString(_balance)))}));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3317915197",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Back-quote lookup for pos_cashdrop_form. POS fields use _lstmenus, so the choices are Disable
 * and Enable, and the dialog title is the field name itself. The default branches write out the
 * no-match cases, which do nothing.
 */
public String  _pos_cashdrop_form_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
String _key = "";
try {
Reflection _r = new Reflection();
_r.Target = _event.getObject();
_key = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
// open the quick lookup and copy the chosen value into the field
frmquicklookup _f = new frmquicklookup();
_f._initialize(ba,_main._mainform,"pos_cashdrop_form",_lstmenus);
String _k = _f._show();
if (!_k.equals("")) { 
_pos_cashdrop_form.setText(_k);
 };
 break; }
default:
 break;
}
 break;
default:
 break;
}
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3318373910",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Back-quote lookup for pos_cashup_form with the Disable and Enable choices, titled with the field
 * name. The picked word is saved to the pos_cashup_form column by _btnsave_action.
 */
public String  _pos_cashup_form_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
String _key = "";
try {
Reflection _r = new Reflection();
_r.Target = _event.getObject();
_key = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
frmquicklookup _f = new frmquicklookup();
_f._initialize(ba,_main._mainform,"pos_cashup_form",_lstmenus);
String _k = _f._show();
if (!_k.equals("")) { 
_pos_cashup_form.setText(_k);
 };
 break; }
default:
 break;
}
 break;
default:
 break;
}
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3318308374",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Back-quote lookup for pos_moneyincard_form with the Disable and Enable choices under the title
 * 'Vat Types'. Like the other POS fields, it is copied from another user by the first import
 * statement.
 */
public String  _pos_moneyincard_form_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
String _key = "";
try {
Reflection _r = new Reflection();
_r.Target = _event.getObject();
_key = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0: {
frmquicklookup _f = new frmquicklookup();
_f._initialize(ba,_main._mainform,"Vat Types",_lstmenus);
String _k = _f._show();
if (!_k.equals("")) { 
_pos_moneyincard_form.setText(_k);
 };
 break; }
default:
 break;
}
 break;
default:
 break;
}
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3318504982",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Back-quote lookup for pos_moneyincash_form with the Disable and Enable choices. okstate receives
 * the lookup result and is written to the field only when not empty.
 */
public String  _pos_moneyincash_form_event (NodeWrapper.ConcreteEventWrapper refme) throws Exception{
Object originalobj=null;
String eventname="";
String okstate = "";
String oknew = "";
try {
Reflection reflector = new Reflection();
reflector.Target = (Object)(refme.getObject());
okstate = "";
oknew = "";
String keycode = BA.ObjectToString(reflector.RunMethod("getCode"));
eventname = BA.ObjectToString(reflector.RunMethod("getEventType"));
switch (BA.switchObjectToInt(eventname,"KEY_RELEASED")) {
case 0: {
// the back-quote key opens the quick lookup
switch (BA.switchObjectToInt(keycode,"BACK_QUOTE")) {
case 0: {
frmquicklookup quicklookup = new frmquicklookup();
quicklookup._initialize(ba,_main._mainform,"Vat Types",_lstmenus);
okstate = quicklookup._show();
if ((okstate).equals("") == false) { 
_pos_moneyincash_form.setText(okstate);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e35) {
			ba.setLastException(e35);
anywheresoftware.b4a.keywords.Common.LogImpl("3318636054",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Back-quote lookup for pos_moneyoutcard_form with the Disable and Enable choices, titled with the
 * field name.
 */
public String  _pos_moneyoutcard_form_event (NodeWrapper.ConcreteEventWrapper refme) throws Exception{
Object originalobj=null;
String eventname="";
String okstate = "";
String oknew = "";
try {
Reflection reflector = new Reflection();
reflector.Target = (Object)(refme.getObject());
okstate = "";
oknew = "";
String keycode = BA.ObjectToString(reflector.RunMethod("getCode"));
eventname = BA.ObjectToString(reflector.RunMethod("getEventType"));
switch (BA.switchObjectToInt(eventname,"KEY_RELEASED")) {
case 0: {
// the back-quote key opens the quick lookup
switch (BA.switchObjectToInt(keycode,"BACK_QUOTE")) {
case 0: {
frmquicklookup quicklookup = new frmquicklookup();
quicklookup._initialize(ba,_main._mainform,"pos_moneyoutcard_form",_lstmenus);
okstate = quicklookup._show();
if ((okstate).equals("") == false) { 
_pos_moneyoutcard_form.setText(okstate);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e23) {
			ba.setLastException(e23);
anywheresoftware.b4a.keywords.Common.LogImpl("3318439446",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Back-quote lookup for pos_moneyoutcash_form with the Disable and Enable choices. The key code is
 * read before the event type, in the same order as the other handlers.
 */
public String  _pos_moneyoutcash_form_event (NodeWrapper.ConcreteEventWrapper refme) throws Exception{
Object originalobj=null;
String eventname="";
String okstate = "";
String oknew = "";
try {
Reflection reflector = new Reflection();
reflector.Target = (Object)(refme.getObject());
okstate = "";
oknew = "";
String keycode = BA.ObjectToString(reflector.RunMethod("getCode"));
eventname = BA.ObjectToString(reflector.RunMethod("getEventType"));
switch (BA.switchObjectToInt(eventname,"KEY_RELEASED")) {
case 0: {
// the back-quote key opens the quick lookup
switch (BA.switchObjectToInt(keycode,"BACK_QUOTE")) {
case 0: {
frmquicklookup quicklookup = new frmquicklookup();
quicklookup._initialize(ba,_main._mainform,"Vat Types",_lstmenus);
okstate = quicklookup._show();
if ((okstate).equals("") == false) { 
_pos_moneyoutcash_form.setText(okstate);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e23) {
			ba.setLastException(e23);
anywheresoftware.b4a.keywords.Common.LogImpl("3318570518",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Back-quote lookup for pos_refund_form with the Disable and Enable choices, stored in the
 * pos_refund_form column on save.
 */
public String  _pos_refund_form_event (NodeWrapper.ConcreteEventWrapper refme) throws Exception{
Object originalobj=null;
String eventname="";
String okstate = "";
String oknew = "";
try {
Reflection reflector = new Reflection();
reflector.Target = (Object)(refme.getObject());
okstate = "";
oknew = "";
String keycode = BA.ObjectToString(reflector.RunMethod("getCode"));
eventname = BA.ObjectToString(reflector.RunMethod("getEventType"));
switch (BA.switchObjectToInt(eventname,"KEY_RELEASED")) {
case 0: {
// the back-quote key opens the quick lookup
switch (BA.switchObjectToInt(keycode,"BACK_QUOTE")) {
case 0: {
frmquicklookup quicklookup = new frmquicklookup();
quicklookup._initialize(ba,_main._mainform,"Vat Types",_lstmenus);
okstate = quicklookup._show();
if ((okstate).equals("") == false) { 
_pos_refund_form.setText(okstate);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e23) {
			ba.setLastException(e23);
anywheresoftware.b4a.keywords.Common.LogImpl("3318701590",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Back-quote lookup for pos_sales_form with the Disable and Enable choices. As with every key
 * handler here, its name must match the prefix 'pos_sales_form' registered in _initialize.
 */
public String  _pos_sales_form_event (NodeWrapper.ConcreteEventWrapper refme) throws Exception{
Object originalobj=null;
String eventname="";
String okstate = "";
String oknew = "";
try {
Reflection reflector = new Reflection();
reflector.Target = (Object)(refme.getObject());
okstate = "";
oknew = "";
String keycode = BA.ObjectToString(reflector.RunMethod("getCode"));
eventname = BA.ObjectToString(reflector.RunMethod("getEventType"));
switch (BA.switchObjectToInt(eventname,"KEY_RELEASED")) {
case 0: {
// the back-quote key opens the quick lookup
switch (BA.switchObjectToInt(keycode,"BACK_QUOTE")) {
case 0: {
frmquicklookup quicklookup = new frmquicklookup();
quicklookup._initialize(ba,_main._mainform,"Vat Types",_lstmenus);
okstate = quicklookup._show();
if ((okstate).equals("") == false) { 
_pos_sales_form.setText(okstate);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e23) {
			ba.setLastException(e23);
anywheresoftware.b4a.keywords.Common.LogImpl("3318767126",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Reloads _tblmain with every user ordered by userid, resets the buttons and the search box,
 * copies main's date range into the date fields, and reloads the current user: _csidcode if it is
 * set, otherwise the id stored for 'frmUsers' in main._currec.
 */
public String  _refreshdata() throws Exception{
Object parent = null;
anywheresoftware.b4a.objects.collections.List cw = null;
// column widths of the users table
cw = new anywheresoftware.b4a.objects.collections.List();
cw.Initialize();
cw.Add((Object)(0));
cw.Add((Object)(81));
cw.Add((Object)(169));
// Widths 0, 81 and 169 hide the id column; _tblmain_mouseclicked reads index 0 as the id and index
// 2 as the name.
_functions._filltable("Select id,userid,username from "+_cstable+" order by userid",_tblmain,cw,(long) (0));
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Setting '' first makes the next setText a real change even when the box already holds
// _csfindval, so _txtfind_textchanged searches again and can select the row.
_txtfind.setText("");
_txtfind.setText(_csfindval);
_csname = _csfindval;
_startdate.setText(_main._csuserstartdate);
_enddate.setText(_main._csuserenddate);
// An id already on the form is loaded before main._currec is consulted, so it takes precedence
// over the stored one.
if (_csidcode>0) { 
_ccpopselected();
 }else {
// otherwise reselect the record remembered for this form
try { 
// Any error while reading or converting the stored id is logged, and no user is loaded.
if (BA.ObjectToNumber(_main._currec.Get((Object)("frmUsers")))>0) { 
parent = _main._currec.Get((Object)("frmUsers"));
_csidcode = BA.ObjectToLongNumber(parent);
_ccpopselected();
 };
 } 
       catch (Exception e24) {
			ba.setLastException(e24);
anywheresoftware.b4a.keywords.Common.LogImpl("3317063196",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Back-quote on the start date field opens the date picker, keeps the date part, stores it in
 * main._csuserstartdate and in the StartDate column of the clusers row for main._csuserid, then
 * reloads the transactions, in the same way as _enddate_event.
 */
public String  _startdate_event (NodeWrapper.ConcreteEventWrapper refme) throws Exception{
Object originalobj=null;
String eventname="";
anywheresoftware.b4a.objects.collections.Map data = null;
anywheresoftware.b4a.objects.collections.Map where = null;
try {
Reflection reflector = new Reflection();
reflector.Target = (Object)(refme.getObject());
String keycode = BA.ObjectToString(reflector.RunMethod("getCode"));
eventname = BA.ObjectToString(reflector.RunMethod("getEventType"));
switch (BA.switchObjectToInt(eventname,"KEY_RELEASED")) {
case 0: {
// the back-quote key opens the date picker and stores the chosen start date
switch (BA.switchObjectToInt(keycode,"BACK_QUOTE")) {
case 0: {
_functions._selectdate(_startdate);
_startdate.setText(_functions._onlydate(_startdate.getText()));
_main._csuserstartdate = _startdate.getText();
data = new anywheresoftware.b4a.objects.collections.Map();
data.Initialize();
data.Put((Object)("StartDate"),(Object)(_startdate.getText()));
where = new anywheresoftware.b4a.objects.collections.Map();
where.Initialize();
where.Put((Object)("id"),(Object)(_main._csuserid));
// As with the end date, the row written is main._csuserid's, which is also where _poplinestranses
// reads startdate for the opening balance and the range.
_dbutils._updaterecord2("clusers",data,where);
_poplinestranses();
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e25) {
			ba.setLastException(e25);
anywheresoftware.b4a.keywords.Common.LogImpl("3316932122",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}

    /**
     * Key handler for the files table. Insert adds a new clUsersFiles row for the user. Back-quote
     * edits the selected cell by column: 0 the date, 1 the description, 2 the comment, 3 attaching
     * a file, 4 opening the stored file.
     */
    public String _tbldocevent_event(NodeWrapper.ConcreteEventWrapper event) throws Exception {
        try {
            Reflection reflection = new Reflection();
            reflection.Target = event.getObject();
            String keyCode = BA.ObjectToString(reflection.RunMethod("getCode"));
            switch (BA.switchObjectToInt(BA.ObjectToString(reflection.RunMethod("getEventType")), "KEY_RELEASED")) {
                case 0:
                    switch (BA.switchObjectToInt(keyCode, "INSERT", "BACK_QUOTE")) {
                        case 0:
                            {
                                // Insert a new file row stamped with the current date and time
                                DateTime.setDateFormat("yyyy-MM-dd");
                                // DateTime's date format is shared by the whole program, so
                                // setting it here also changes later DateTime.Date output
                                // elsewhere. The stamp is the date as yyyy-MM-dd, a space, and the
                                // current time.
                                String theDate = DateTime.Date(DateTime.getNow()) + " " + DateTime.Time(DateTime.getNow());
                                Map recField = new Map();
                                recField.Initialize();
                                recField.Put("mainid", _csidcode);
                                recField.Put("f_Date", theDate);
                                dbutils._insertsingle("clUsersFiles", recField, true);
                                // The new row's id is read as the highest clUsersFiles id for this
                                // user and put in column 5, so later edits in this row update that
                                // record. The table is not reloaded.
                                _addrowfiles(theDate, "", "",
                                        BA.NumberToString((long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) as thii from clUsersFiles where mainid="
                                        + BA.NumberToString(_csidcode)))), "");
                                break;
                            }
                        case 1:
                            // Date column
                            if (_gdoccolindex == 0) {
                                // Column 0: functions._selectdatelabel changes the date label, and
                                // its new text is written to f_Date for the id in column 5.
                                Object[] row = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
                                LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) row[0]);
                                functions._selectdatelabel(label);
                                Map whereField = new Map();
                                whereField.Initialize();
                                whereField.Put("id", row[5]);
                                Map recField = new Map();
                                recField.Initialize();
                                recField.Put("f_Date", label.getText());
                                dbutils._updaterecord2("clUsersFiles", recField, whereField);
                            }
                            // Description column
                            if (_gdoccolindex == 1) {
                                // Columns 1 and 2 first let functions._changetablecell edit the
                                // cell, then read the label text back and store it in Description
                                // or Comment2.
                                functions._changetablecell(_tbldocs, _gdocrowindex, _gdoccolindex, "Description");
                                Object[] row = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
                                LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) row[1]);
                                Map whereField = new Map();
                                whereField.Initialize();
                                whereField.Put("id", row[5]);
                                Map recField = new Map();
                                recField.Initialize();
                                recField.Put("Description", label.getText());
                                dbutils._updaterecord2("clUsersFiles", recField, whereField);
                            }
                            // Comment column
                            if (_gdoccolindex == 2) {
                                functions._changetablecell(_tbldocs, _gdocrowindex, _gdoccolindex, "Comment 2");
                                Object[] row = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
                                LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) row[2]);
                                Map whereField = new Map();
                                whereField.Initialize();
                                whereField.Put("id", row[5]);
                                Map recField = new Map();
                                recField.Initialize();
                                recField.Put("Comment2", label.getText());
                                dbutils._updaterecord2("clUsersFiles", recField, whereField);
                            }
                            // File column: choose a file and store its content
                            if (_gdoccolindex == 3) {
                                Object[] row = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
                                LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) row[3]);
                                FileChooserWrapper chooser = new FileChooserWrapper();
                                chooser.Initialize();
                                // An empty path means no file was chosen, and then nothing
                                // changes.
                                String selectedFullPath = chooser.ShowOpen(main._mainform);
                                if (!selectedFullPath.equals("")) {
                                    // The label's Tag keeps the directory part from
                                    // functions._cspathincbackslash and its text the file name.
                                    // The two are later passed as directory and name to File.Size
                                    // and File.OpenInput.
                                    label.setTag(functions._cspathincbackslash(selectedFullPath));
                                    label.setText(functions._csreturnfilenamefromfullname(selectedFullPath));
                                    Map whereField = new Map();
                                    whereField.Initialize();
                                    whereField.Put("id", row[5]);
                                    Map recField = new Map();
                                    recField.Initialize();
                                    recField.Put("ThefileName", label.getText());
                                    dbutils._updaterecord2("clUsersFiles", recField, whereField);
                                    try {
                                        // The file is read whole into one byte array sized by
                                        // File.Size cast to int, then stored in TheFile for this
                                        // row. A read failure is logged after ThefileName has
                                        // already been updated.
                                        byte[] buffer = new byte[(int) File.Size(BA.ObjectToString(label.getTag()),
                                                label.getText())];
                                        File.InputStreamWrapper input = File.OpenInput(BA.ObjectToString(label.getTag()),
                                                label.getText());
                                        input.ReadBytes(buffer, 0,
                                                (int) File.Size(BA.ObjectToString(label.getTag()),
                                                label.getText()));
                                        input.Close();
                                        main._sqdb.ExecNonQuery2("update clUsersFiles set TheFile=? where id=?",
                                                Common.ArrayToList(new Object[]{buffer, row[5]}));
                                    } catch (Exception e) {
                                        ba.setLastException(e);
                                        Common.LogImpl("3318177378", BA.ObjectToString(Common.LastException(ba)), 0);
                                    }
                                }
                            }
                            // Open column: extract the stored file and show it
                            if (_gdoccolindex == 4) {
                                Object[] row = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
                                LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) row[3]);
                                // Column 4: the blob is read by id and written to the application
                                // folder under the file name shown in column 3. With append false,
                                // an existing file of that name is replaced. The file is then
                                // opened with ShowExternalDocument.
                                long fileId = BA.ObjectToLongNumber(row[5]);
                                SQL.ResultSetWrapper rsGetFile = main._sqdb.ExecQuery("select TheFile from clUsersFiles where id="
                                        + BA.NumberToString(fileId));
                                if (rsGetFile.NextRow()) {
                                    byte[] buffer = rsGetFile.GetBlob("TheFile");
                                    File.OutputStreamWrapper output = File.OpenOutput(File.getDirApp(), label.getText(), false);
                                    output.WriteBytes(buffer, 0, buffer.length);
                                    output.Close();
                                    _fx.ShowExternalDocument(File.GetUri(File.getDirApp(), label.getText()));
                                }
                                // The result set is closed whether or not a row was found; with no
                                // row, nothing is written or opened.
                                rsGetFile.Close();
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3318177402", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Stores the selected cell of _tbldocs for _tbldocevent_event.
     */
    public String _tbldocs_selectedcellchanged(int row, int col, Object value) throws Exception {
        _gdocrowindex = row;
        _gdoccolindex = col;
        return "";
    }

    /**
     * Loads the user selected in _tblmain: column 0 is parsed as the id into _csidcode, column 2
     * becomes _csname, and _ccpopselected fills the form. The event argument is never read, which
     * is what lets _txtfind_textchanged call this with null.
     */
    public String _tblmain_mouseclicked(NodeWrapper.MouseEventWrapper event) throws Exception {
        try {
            if (_csindexshop != -1L) {
                Object[] selectedRowValues = _tblmain.getSelectedRowValues();
                _csname = BA.ObjectToString(selectedRowValues[2]);
                _csidcode = (long) Double.parseDouble(BA.ObjectToString(selectedRowValues[0]));
                _ccpopselected();
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3317325323", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Records the row index when a real row is selected. A selection of -1, as when nothing is
     * selected, leaves the last index in place.
     */
    public String _tblmain_selectedrowchanged(long row, Object[] values) throws Exception {
        if (_tblmain.getSelectedRow() != -1) {
            _csindexshop = row;
        }
        return "";
    }

    /**
     * Key handler for the notes table. Insert or Add creates a dated note for the user. Back-quote
     * on the note column opens it for editing when empty or for viewing when not, then reloads the
     * notes.
     */
    public String _tblnotes_event(NodeWrapper.ConcreteEventWrapper event) throws Exception {
        try {
            Reflection reflection = new Reflection();
            reflection.Target = event.getObject();
            String keyCode = BA.ObjectToString(reflection.RunMethod("getCode"));
            switch (BA.switchObjectToInt(BA.ObjectToString(reflection.RunMethod("getEventType")), "KEY_RELEASED")) {
                case 0:
                    switch (BA.switchObjectToInt(keyCode, "INSERT", "ADD", "BACK_QUOTE")) {
                        case 0:
                        case 1:
                            {
                                // Insert a new note row stamped with the current date and time
                                DateTime.setDateFormat("yyyy-MM-dd");
                                String theDate = DateTime.Date(DateTime.getNow()) + " " + DateTime.Time(DateTime.getNow());
                                Map recField = new Map();
                                recField.Initialize();
                                // The note is tied to the user through accountid = _csidcode. Its
                                // new id is read back as the highest clusernotes id for that
                                // account and stored in column 2.
                                recField.Put("accountid", _csidcode);
                                recField.Put("f_Date", theDate);
                                dbutils._insertsingle("clusernotes", recField, true);
                                _addrownotes(theDate, "",
                                        BA.NumberToString((long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) as thii from clusernotes where accountid="
                                        + BA.NumberToString(_csidcode)))));
                                break;
                            }
                        case 2:
                            // Back-quote acts only on column 1, the note text, and the label in
                            // that column is what the emptiness check looks at.
                            if (_gnotecolindex == 1) {
                                Object[] row = (Object[]) _tblnotes.getItems().Get(_gnoterowindex);
                                LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) row[_gnotecolindex]);
                                // An empty note can be edited; a filled one is only shown
                                if (label.getText().length() == 0) {
                                    functions._changetablecellmultiline(_tblnotes, _gnoterowindex, _gnotecolindex,
                                            "Modify Description");
                                    Map whereField = new Map();
                                    whereField.Initialize();
                                    whereField.Put("id", row[2]);
                                    Map recField = new Map();
                                    recField.Initialize();
                                    recField.Put("Note", label.getText());
                                    dbutils._updaterecord2("clusernotes", recField, whereField);
                                } else {
                                    functions._changetablecellmultiline(_tblnotes, _gnoterowindex, _gnotecolindex,
                                            "View Comment");
                                }
                                // The reload replaces every row, so the text and order shown come
                                // from the database, newest f_Date first.
                                _poplinesnotes();
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3321257520", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Stores the selected cell of _tblnotes for _tblnotes_event.
     */
    public String _tblnotes_selectedcellchanged(int row, int col, Object value) throws Exception {
        _gnoterowindex = row;
        _gnotecolindex = col;
        return "";
    }

    /**
     * Each change in the search box looks for the text in column 1 (userid) of _tblmain. When it
     * is found, the matching row is loaded as if it had been clicked.
     */
    public String _txtfind_textchanged(String oldText, String newText) throws Exception {
        boolean found = functions._findintable(_txtfind.getText(), 1L, _tblmain, true);
        if (found) {
            // Passing null works because _tblmain_mouseclicked does not read its argument. It
            // still needs _csindexshop to be other than -1.
            _tblmain_mouseclicked(null);
        }
        return "";
    }

    /**
     * Disabling the timer stops further ticks after the first one, and the feedback label is set
     * to a single space.
     */
    public String _updatetimer_tick() throws Exception {
        _updatesavelabel.setEnabled(false);
        _lblfeedback.setText(" ");
        return "";
    }

/**
 * Gives every field its starting value: a new wrapper for each control, list and timer, and the
 * defaults for the others. innerInitialize runs it before _initialize uses any control.
 */
public String  _class_globals() throws Exception{
// Only wrappers are created here. None is bound to a node until LoadLayout runs in _initialize.
_fx = new JFX();
_pnl = new PaneWrapper.ConcretePaneWrapper();
_btnsave = new ButtonWrapper();
_btnadd = new ButtonWrapper();
_btndelete = new ButtonWrapper();
_btnshowsoursedoc = new ButtonWrapper();
_btnexporttranses = new ButtonWrapper();
_btnimportprofile = new ButtonWrapper();
_btnshowaudit = new ButtonWrapper();
_lblfeedback = new LabelWrapper();
// -1 marks that no _tblmain row has been selected yet.
_csindexshop = (long) (-1);
_csidcode = (long) (0);
_securitygroupid = (long) (0);
_shopid = (long) (0);
_csname = "";
_csfindval = "";
_cstable = "";
// Name of this form's security entry, used with _sec._getall and functions._confirm.
_csformsec = "System Users";
_recinsert = false;
_txtfind = new TextInputControlWrapper.TextFieldWrapper();
_userid = new TextInputControlWrapper.TextFieldWrapper();
_username = new TextInputControlWrapper.TextFieldWrapper();
_userpassword = new TextInputControlWrapper.TextFieldWrapper();
_confirmpassword = new TextInputControlWrapper.TextFieldWrapper();
_bo_menu = new TextInputControlWrapper.TextFieldWrapper();
_bo_changeshop_menu = new TextInputControlWrapper.TextFieldWrapper();
_bo_globalsettings_menu = new TextInputControlWrapper.TextFieldWrapper();
_bo_importchartofaccounts_menu = new TextInputControlWrapper.TextFieldWrapper();
_bo_importcustomers_menu = new TextInputControlWrapper.TextFieldWrapper();
_bo_importsuppliers_menu = new TextInputControlWrapper.TextFieldWrapper();
_bo_importinventory_menu = new TextInputControlWrapper.TextFieldWrapper();
_bo_updatestatements_menu = new TextInputControlWrapper.TextFieldWrapper();
_bo_orders_form = new TextInputControlWrapper.TextFieldWrapper();
_bo_deliveries_form = new TextInputControlWrapper.TextFieldWrapper();
_bo_delreturns_form = new TextInputControlWrapper.TextFieldWrapper();
_bo_salesorders_form = new TextInputControlWrapper.TextFieldWrapper();
_bo_routing_form = new TextInputControlWrapper.TextFieldWrapper();
_bo_cashbook_form = new TextInputControlWrapper.TextFieldWrapper();
_bo_creditorjournal_form = new TextInputControlWrapper.TextFieldWrapper();
_bo_debtorjournal_form = new TextInputControlWrapper.TextFieldWrapper();
_bo_inventoryjournal_form = new TextInputControlWrapper.TextFieldWrapper();
_bo_generaljournal_form = new TextInputControlWrapper.TextFieldWrapper();
_bo_bulkpricechange_form = new TextInputControlWrapper.TextFieldWrapper();
_bo_stockcheck_form = new TextInputControlWrapper.TextFieldWrapper();
_bo_cashdrops_form = new TextInputControlWrapper.TextFieldWrapper();
_bo_shops_form = new TextInputControlWrapper.TextFieldWrapper();
_bo_customecategories_form = new TextInputControlWrapper.TextFieldWrapper();
_bo_customers_form = new TextInputControlWrapper.TextFieldWrapper();
_bo_suppliers_form = new TextInputControlWrapper.TextFieldWrapper();
_bo_inventory_form = new TextInputControlWrapper.TextFieldWrapper();
_bo_inventorycategories_form = new TextInputControlWrapper.TextFieldWrapper();
_bo_recurringterms_form = new TextInputControlWrapper.TextFieldWrapper();
_bo_pricelist_form = new TextInputControlWrapper.TextFieldWrapper();
_bo_chartofaccounts_form = new TextInputControlWrapper.TextFieldWrapper();
_bo_vattypes_form = new TextInputControlWrapper.TextFieldWrapper();
_bo_subaccounts_form = new TextInputControlWrapper.TextFieldWrapper();
_bo_convertionfactors_form = new TextInputControlWrapper.TextFieldWrapper();
_bo_users_form = new TextInputControlWrapper.TextFieldWrapper();
_pos_sales_form = new TextInputControlWrapper.TextFieldWrapper();
_pos_refund_form = new TextInputControlWrapper.TextFieldWrapper();
_pos_moneyincash_form = new TextInputControlWrapper.TextFieldWrapper();
_pos_moneyoutcash_form = new TextInputControlWrapper.TextFieldWrapper();
_pos_moneyincard_form = new TextInputControlWrapper.TextFieldWrapper();
_pos_moneyoutcard_form = new TextInputControlWrapper.TextFieldWrapper();
_pos_cashdrop_form = new TextInputControlWrapper.TextFieldWrapper();
_pos_cashup_form = new TextInputControlWrapper.TextFieldWrapper();
_startdate = new TextInputControlWrapper.TextFieldWrapper();
_enddate = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_cus_bal = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_cus_leddg = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_cus_ledds = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_cus_ledbg = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_cus_ledbs = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_cus_age = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_cus_limit = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_cus_deladd = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_cus_ahis = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_cus_aged = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_cus_shbp = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_cus_shbd = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_cus_shbpt = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_cus_state = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_cus_stbp = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_cus_stbd = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_cus_miamo = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_cus_cp = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_sup_b = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_sup_ldg = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_sup_lds = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_sup_lbg = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_sup_lbs = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_sup_a = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_sup_l = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_sup_da = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_sup_avityhistory = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_sup_ageingdetails = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_sup_byreriod = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_sup_bydate = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_sup_supplierstatement = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_sup_prefereddetailedbygroup = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_sup_prefereddetailedbyshop = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_inv_bylastcost = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_inv_byaveragecost = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_inv_inventorymovementsummary = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_inv_inventorymovementdetailed = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_inv_inventoryre = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_inv_inventorypricelists = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_inv_stockcounthistory = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_inv_inventorybranchtransferhistory = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_inv_inventorygps = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_inv_inventorygpsdifferenttotarget = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_netsalesbydatebyshoptellerdetailed = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_netsalesbydatebyshoptellercondensed = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_netsalesbyperiodbyshoptellerdetailed = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_netsalesbyperiodbyshoptellercondensed = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_topxclientsbyvalue = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_topxclientsbygp = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_topxinventorybygp = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_topxinventorybyvalue = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_salesbytellerdetailed = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_salesbytellercondensed = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_salesbyshopdetailed = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_salesbyshopcondensed = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_cashinsandoutbytellerdetailed = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_cashinsandoutbytellercondensed = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_grosssalesbydatedetailed = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_grosssalesbydatecondensed = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_grosssalesbyperioddetailed = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_grosssalesbyperiodcondensed = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_returnsbydatedetailed = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_returnsbydatecondensed = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_returnsbyperioddetailed = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_returnsbyperiodcondensed = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_grossprofitdetailed = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_grossprofitcondensed = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_poscashupreport = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_poscashupdetailed = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_poscashupopenbatches = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_cashupsummary = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_cashupcashsales = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_cashupcardsales = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_cashupaccountsales = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_cashupcashin = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_cashupcashout = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_cashupreturns = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_airtimeandelecvariancereport = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_telleractivitydetailed = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_pos_telleractivitycondensed = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_gl_balances = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_gl_ledgerdetailedgroup = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_gl_ledgerdetailedshop = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_gl_ledgerbatchgroup = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_gl_ledgerbatchshop = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_gl_cashbookdetails = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_gl_generaljournaldetails = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_fin_trialbalanceasat = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_fin_trialbalancemovement = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_fin_incomestatement = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_fin_balancesheetasat = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_fin_balancesheetmovement = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_fin_cashflowasat = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_fin_cashflowmovement = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_fin_changesinequityasat = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_fin_changesinequitymovement = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_fin_assetledgervalues = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_fin_assetledgerdepreciation = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_fin_vatbyperioddetailed = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_fin_vatbydatedetailed = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_fin_vatbyperiodbox = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_fin_vatbydatebox = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_fin_deferedtaxationreport = new TextInputControlWrapper.TextFieldWrapper();
_bo_rep_fin_incometaxationreport = new TextInputControlWrapper.TextFieldWrapper();
_bo_routing_recon_form = new TextInputControlWrapper.TextFieldWrapper();
_bo_trucks_form = new TextInputControlWrapper.TextFieldWrapper();
_bo_drivers_form = new TextInputControlWrapper.TextFieldWrapper();
_bo_form_sales_allowdueoveride = new TextInputControlWrapper.TextFieldWrapper();
_allpsuser = new TextInputControlWrapper.TextFieldWrapper();
_allpsmachinename = new TextInputControlWrapper.TextFieldWrapper();
_allpspassword = new TextInputControlWrapper.TextFieldWrapper();
_allowadhocdo = new TextInputControlWrapper.TextFieldWrapper();
_phone1 = new TextInputControlWrapper.TextFieldWrapper();
_email = new TextInputControlWrapper.TextFieldWrapper();
_tblmain = new TableViewWrapper();
_cluseradminprofile = new TableViewWrapper();
_tbldocs = new TableViewWrapper();
_tbltranses = new TableViewWrapper();
_tblnotes = new TableViewWrapper();
_clapplicationsecurity = new TableViewWrapper();
_gcluseradminprofilerowindex = 0;
_gcluseradminprofilecolindex = 0;
_gdocrowindex = 0;
_gdoccolindex = 0;
_clapplicationsecurityrowindex = 0;
_clapplicationsecuritycolindex = 0;
_gnoterowindex = 0;
_gnotecolindex = 0;
_level = new ComboBoxWrapper();
_shop = new ComboBoxWrapper();
_securitygroup = new ComboBoxWrapper();
_enabledisableotp = new ComboBoxWrapper();
_content = new PaneWrapper.AnchorPaneWrapper();
_pnlt = new PaneWrapper.AnchorPaneWrapper();
_pnld = new PaneWrapper.AnchorPaneWrapper();
_pnlb = new PaneWrapper.AnchorPaneWrapper();
_pnlmain = new PaneWrapper.AnchorPaneWrapper();
// The four option lists are created here but stay empty until _initialize calls Initialize on each
// and fills it.
_lstforms = new List();
_lstreports = new List();
_lstmenus = new List();
_lstrouting = new List();
_pnltb = new TabPaneWrapper();
_pnltb1 = new TabPaneWrapper();
_pnltb2 = new TabPaneWrapper();
_pnltb3 = new TabPaneWrapper();
_pnltb4 = new TabPaneWrapper();
// The timer is initialized on each save, not here.
_updatesavelabel = new Timer();
return "";
}
/**
 * Empties each edit field and combo box that _ccpopselected fills, together with its Tag.
 */
public String  _cleardata() throws Exception{
_allpsuser.setText("");
_allpsuser.setTag((Object)(""));
_allpspassword.setText("");
_allpspassword.setTag((Object)(""));
_allpsmachinename.setText("");
_allpsmachinename.setTag((Object)(""));
_userid.setText("");
_userid.setTag((Object)(""));
_username.setText("");
_username.setTag((Object)(""));
_userpassword.setText("");
_userpassword.setTag((Object)(""));
// The confirm password is cleared but gets no Tag, matching _ccpopselected, which sets only its
// text.
_confirmpassword.setText("");
// For combos both value and Tag become '', so an untouched shop or security group combo is skipped
// by _btnsave_action.
_level.setValue((Object)(""));
_level.setTag((Object)(""));
_shop.setValue((Object)(""));
_shop.setTag((Object)(""));
_securitygroup.setValue((Object)(""));
_securitygroup.setTag((Object)(""));
_pos_cashup_form.setText("");
_pos_cashup_form.setTag((Object)(""));
_pos_cashdrop_form.setText("");
_pos_cashdrop_form.setTag((Object)(""));
_pos_moneyoutcard_form.setText("");
_pos_moneyoutcard_form.setTag((Object)(""));
_pos_moneyincard_form.setText("");
_pos_moneyincard_form.setTag((Object)(""));
_pos_moneyoutcash_form.setText("");
_pos_moneyoutcash_form.setTag((Object)(""));
_pos_moneyincash_form.setText("");
_pos_moneyincash_form.setTag((Object)(""));
_pos_refund_form.setText("");
_pos_refund_form.setTag((Object)(""));
_pos_sales_form.setText("");
_pos_sales_form.setTag((Object)(""));
_bo_users_form.setText("");
_bo_users_form.setTag((Object)(""));
_bo_convertionfactors_form.setText("");
_bo_convertionfactors_form.setTag((Object)(""));
_bo_subaccounts_form.setText("");
_bo_subaccounts_form.setTag((Object)(""));
_bo_vattypes_form.setText("");
_bo_vattypes_form.setTag((Object)(""));
_bo_chartofaccounts_form.setText("");
_bo_chartofaccounts_form.setTag((Object)(""));
_bo_pricelist_form.setText("");
_bo_pricelist_form.setTag((Object)(""));
_bo_recurringterms_form.setText("");
_bo_recurringterms_form.setTag((Object)(""));
_bo_inventorycategories_form.setText("");
_bo_inventorycategories_form.setTag((Object)(""));
_bo_inventory_form.setText("");
_bo_inventory_form.setTag((Object)(""));
_bo_suppliers_form.setText("");
_bo_suppliers_form.setTag((Object)(""));
_bo_customers_form.setText("");
_bo_customers_form.setTag((Object)(""));
_bo_customecategories_form.setText("");
_bo_customecategories_form.setTag((Object)(""));
_bo_shops_form.setText("");
_bo_shops_form.setTag((Object)(""));
_bo_cashdrops_form.setText("");
_bo_cashdrops_form.setTag((Object)(""));
_bo_stockcheck_form.setText("");
_bo_stockcheck_form.setTag((Object)(""));
_bo_bulkpricechange_form.setText("");
_bo_bulkpricechange_form.setTag((Object)(""));
_bo_generaljournal_form.setText("");
_bo_generaljournal_form.setTag((Object)(""));
_bo_inventoryjournal_form.setText("");
_bo_inventoryjournal_form.setTag((Object)(""));
_bo_debtorjournal_form.setText("");
_bo_debtorjournal_form.setTag((Object)(""));
_bo_creditorjournal_form.setText("");
_bo_creditorjournal_form.setTag((Object)(""));
_bo_cashbook_form.setText("");
_bo_cashbook_form.setTag((Object)(""));
_bo_routing_form.setText("");
_bo_routing_form.setTag((Object)(""));
_bo_salesorders_form.setText("");
_bo_salesorders_form.setTag((Object)(""));
_bo_delreturns_form.setText("");
_bo_delreturns_form.setTag((Object)(""));
_bo_deliveries_form.setText("");
_bo_deliveries_form.setTag((Object)(""));
_bo_orders_form.setText("");
_bo_orders_form.setTag((Object)(""));
_bo_updatestatements_menu.setText("");
_bo_updatestatements_menu.setTag((Object)(""));
_bo_importinventory_menu.setText("");
_bo_importinventory_menu.setTag((Object)(""));
_bo_importsuppliers_menu.setText("");
_bo_importsuppliers_menu.setTag((Object)(""));
_bo_importcustomers_menu.setText("");
_bo_importcustomers_menu.setTag((Object)(""));
_bo_importchartofaccounts_menu.setText("");
_bo_importchartofaccounts_menu.setTag((Object)(""));
_bo_globalsettings_menu.setText("");
_bo_globalsettings_menu.setTag((Object)(""));
_bo_changeshop_menu.setText("");
_bo_changeshop_menu.setTag((Object)(""));
_bo_menu.setText("");
_bo_menu.setTag((Object)(""));
_bo_rep_cus_bal.setText("");
_bo_rep_cus_bal.setTag((Object)(""));
_bo_rep_cus_leddg.setText("");
_bo_rep_cus_leddg.setTag((Object)(""));
_bo_rep_cus_ledds.setText("");
_bo_rep_cus_ledds.setTag((Object)(""));
_bo_rep_cus_ledbg.setText("");
_bo_rep_cus_ledbg.setTag((Object)(""));
_bo_rep_cus_ledbs.setText("");
_bo_rep_cus_ledbs.setTag((Object)(""));
_bo_rep_cus_age.setText("");
_bo_rep_cus_age.setTag((Object)(""));
_bo_rep_cus_limit.setText("");
_bo_rep_cus_limit.setTag((Object)(""));
_bo_rep_cus_deladd.setText("");
_bo_rep_cus_deladd.setTag((Object)(""));
_bo_rep_cus_ahis.setText("");
_bo_rep_cus_ahis.setTag((Object)(""));
_bo_rep_cus_aged.setText("");
_bo_rep_cus_aged.setTag((Object)(""));
_bo_rep_cus_shbp.setText("");
_bo_rep_cus_shbp.setTag((Object)(""));
_bo_rep_cus_shbd.setText("");
_bo_rep_cus_shbd.setTag((Object)(""));
_bo_rep_cus_shbpt.setText("");
_bo_rep_cus_shbpt.setTag((Object)(""));
_bo_rep_cus_state.setText("");
_bo_rep_cus_state.setTag((Object)(""));
_bo_rep_cus_stbp.setText("");
_bo_rep_cus_stbp.setTag((Object)(""));
_bo_rep_cus_stbd.setText("");
_bo_rep_cus_stbd.setTag((Object)(""));
_bo_rep_cus_miamo.setText("");
_bo_rep_cus_miamo.setTag((Object)(""));
_bo_rep_cus_cp.setText("");
_bo_rep_cus_cp.setTag((Object)(""));
_bo_rep_sup_b.setText("");
_bo_rep_sup_b.setTag((Object)(""));
_bo_rep_sup_ldg.setText("");
_bo_rep_sup_ldg.setTag((Object)(""));
_bo_rep_sup_lds.setText("");
_bo_rep_sup_lds.setTag((Object)(""));
_bo_rep_sup_lbg.setText("");
_bo_rep_sup_lbg.setTag((Object)(""));
_bo_rep_sup_lbs.setText("");
_bo_rep_sup_lbs.setTag((Object)(""));
_bo_rep_sup_a.setText("");
_bo_rep_sup_a.setTag((Object)(""));
_bo_rep_sup_l.setText("");
_bo_rep_sup_l.setTag((Object)(""));
_bo_rep_sup_da.setText("");
_bo_rep_sup_da.setTag((Object)(""));
_bo_rep_sup_avityhistory.setText("");
_bo_rep_sup_avityhistory.setTag((Object)(""));
_bo_rep_sup_ageingdetails.setText("");
_bo_rep_sup_ageingdetails.setTag((Object)(""));
_bo_rep_sup_byreriod.setText("");
_bo_rep_sup_byreriod.setTag((Object)(""));
_bo_rep_sup_bydate.setText("");
_bo_rep_sup_bydate.setTag((Object)(""));
_bo_rep_sup_supplierstatement.setText("");
_bo_rep_sup_supplierstatement.setTag((Object)(""));
_bo_rep_sup_prefereddetailedbygroup.setText("");
_bo_rep_sup_prefereddetailedbygroup.setTag((Object)(""));
_bo_rep_sup_prefereddetailedbyshop.setText("");
_bo_rep_sup_prefereddetailedbyshop.setTag((Object)(""));
_bo_rep_inv_bylastcost.setText("");
_bo_rep_inv_bylastcost.setTag((Object)(""));
_bo_rep_inv_byaveragecost.setText("");
_bo_rep_inv_byaveragecost.setTag((Object)(""));
_bo_rep_inv_inventorymovementsummary.setText("");
_bo_rep_inv_inventorymovementsummary.setTag((Object)(""));
_bo_rep_inv_inventorymovementdetailed.setText("");
_bo_rep_inv_inventorymovementdetailed.setTag((Object)(""));
_bo_rep_inv_inventoryre.setText("");
_bo_rep_inv_inventoryre.setTag((Object)(""));
_bo_rep_inv_inventorypricelists.setText("");
_bo_rep_inv_inventorypricelists.setTag((Object)(""));
_bo_rep_inv_stockcounthistory.setText("");
_bo_rep_inv_stockcounthistory.setTag((Object)(""));
_bo_rep_inv_inventorybranchtransferhistory.setText("");
_bo_rep_inv_inventorybranchtransferhistory.setTag((Object)(""));
_bo_rep_inv_inventorygps.setText("");
_bo_rep_inv_inventorygps.setTag((Object)(""));
_bo_rep_inv_inventorygpsdifferenttotarget.setText("");
_bo_rep_inv_inventorygpsdifferenttotarget.setTag((Object)(""));
_bo_rep_pos_netsalesbydatebyshoptellerdetailed.setText("");
_bo_rep_pos_netsalesbydatebyshoptellerdetailed.setTag((Object)(""));
_bo_rep_pos_netsalesbydatebyshoptellercondensed.setText("");
_bo_rep_pos_netsalesbydatebyshoptellercondensed.setTag((Object)(""));
_bo_rep_pos_netsalesbyperiodbyshoptellerdetailed.setText("");
_bo_rep_pos_netsalesbyperiodbyshoptellerdetailed.setTag((Object)(""));
_bo_rep_pos_netsalesbyperiodbyshoptellercondensed.setText("");
_bo_rep_pos_netsalesbyperiodbyshoptellercondensed.setTag((Object)(""));
_bo_rep_pos_topxclientsbyvalue.setText("");
_bo_rep_pos_topxclientsbyvalue.setTag((Object)(""));
_bo_rep_pos_topxclientsbygp.setText("");
_bo_rep_pos_topxclientsbygp.setTag((Object)(""));
_bo_rep_pos_topxinventorybygp.setText("");
_bo_rep_pos_topxinventorybygp.setTag((Object)(""));
_bo_rep_pos_topxinventorybyvalue.setText("");
_bo_rep_pos_topxinventorybyvalue.setTag((Object)(""));
_bo_rep_pos_salesbytellerdetailed.setText("");
_bo_rep_pos_salesbytellerdetailed.setTag((Object)(""));
_bo_rep_pos_salesbytellercondensed.setText("");
_bo_rep_pos_salesbytellercondensed.setTag((Object)(""));
_bo_rep_pos_salesbyshopdetailed.setText("");
_bo_rep_pos_salesbyshopdetailed.setTag((Object)(""));
_bo_rep_pos_salesbyshopcondensed.setText("");
_bo_rep_pos_salesbyshopcondensed.setTag((Object)(""));
_bo_rep_pos_cashinsandoutbytellerdetailed.setText("");
_bo_rep_pos_cashinsandoutbytellerdetailed.setTag((Object)(""));
_bo_rep_pos_cashinsandoutbytellercondensed.setText("");
_bo_rep_pos_cashinsandoutbytellercondensed.setTag((Object)(""));
_bo_rep_pos_grosssalesbydatedetailed.setText("");
_bo_rep_pos_grosssalesbydatedetailed.setTag((Object)(""));
_bo_rep_pos_grosssalesbydatecondensed.setText("");
_bo_rep_pos_grosssalesbydatecondensed.setTag((Object)(""));
_bo_rep_pos_grosssalesbyperioddetailed.setText("");
_bo_rep_pos_grosssalesbyperioddetailed.setTag((Object)(""));
_bo_rep_pos_grosssalesbyperiodcondensed.setText("");
_bo_rep_pos_grosssalesbyperiodcondensed.setTag((Object)(""));
_bo_rep_pos_returnsbydatedetailed.setText("");
_bo_rep_pos_returnsbydatedetailed.setTag((Object)(""));
_bo_rep_pos_returnsbydatecondensed.setText("");
_bo_rep_pos_returnsbydatecondensed.setTag((Object)(""));
_bo_rep_pos_returnsbyperioddetailed.setText("");
_bo_rep_pos_returnsbyperioddetailed.setTag((Object)(""));
_bo_rep_pos_returnsbyperiodcondensed.setText("");
_bo_rep_pos_returnsbyperiodcondensed.setTag((Object)(""));
_bo_rep_pos_grossprofitdetailed.setText("");
_bo_rep_pos_grossprofitdetailed.setTag((Object)(""));
_bo_rep_pos_grossprofitcondensed.setText("");
_bo_rep_pos_grossprofitcondensed.setTag((Object)(""));
_bo_rep_pos_poscashupreport.setText("");
_bo_rep_pos_poscashupreport.setTag((Object)(""));
_bo_rep_pos_poscashupdetailed.setText("");
_bo_rep_pos_poscashupdetailed.setTag((Object)(""));
_bo_rep_pos_poscashupopenbatches.setText("");
_bo_rep_pos_poscashupopenbatches.setTag((Object)(""));
_bo_rep_pos_cashupsummary.setText("");
_bo_rep_pos_cashupsummary.setTag((Object)(""));
_bo_rep_pos_cashupcashsales.setText("");
_bo_rep_pos_cashupcashsales.setTag((Object)(""));
_bo_rep_pos_cashupcardsales.setText("");
_bo_rep_pos_cashupcardsales.setTag((Object)(""));
_bo_rep_pos_cashupaccountsales.setText("");
_bo_rep_pos_cashupaccountsales.setTag((Object)(""));
_bo_rep_pos_cashupcashin.setText("");
_bo_rep_pos_cashupcashin.setTag((Object)(""));
_bo_rep_pos_cashupcashout.setText("");
_bo_rep_pos_cashupcashout.setTag((Object)(""));
_bo_rep_pos_cashupreturns.setText("");
_bo_rep_pos_cashupreturns.setTag((Object)(""));
_bo_rep_pos_airtimeandelecvariancereport.setText("");
_bo_rep_pos_airtimeandelecvariancereport.setTag((Object)(""));
_bo_rep_pos_telleractivitydetailed.setText("");
_bo_rep_pos_telleractivitydetailed.setTag((Object)(""));
_bo_rep_pos_telleractivitycondensed.setText("");
_bo_rep_pos_telleractivitycondensed.setTag((Object)(""));
_bo_rep_gl_balances.setText("");
_bo_rep_gl_balances.setTag((Object)(""));
_bo_rep_gl_ledgerdetailedgroup.setText("");
_bo_rep_gl_ledgerdetailedgroup.setTag((Object)(""));
_bo_rep_gl_ledgerdetailedshop.setText("");
_bo_rep_gl_ledgerdetailedshop.setTag((Object)(""));
_bo_rep_gl_ledgerbatchgroup.setText("");
_bo_rep_gl_ledgerbatchgroup.setTag((Object)(""));
_bo_rep_gl_ledgerbatchshop.setText("");
_bo_rep_gl_ledgerbatchshop.setTag((Object)(""));
_bo_rep_gl_cashbookdetails.setText("");
_bo_rep_gl_cashbookdetails.setTag((Object)(""));
_bo_rep_gl_generaljournaldetails.setText("");
_bo_rep_gl_generaljournaldetails.setTag((Object)(""));
_bo_rep_fin_trialbalanceasat.setText("");
_bo_rep_fin_trialbalanceasat.setTag((Object)(""));
_bo_rep_fin_trialbalancemovement.setText("");
_bo_rep_fin_trialbalancemovement.setTag((Object)(""));
_bo_rep_fin_incomestatement.setText("");
_bo_rep_fin_incomestatement.setTag((Object)(""));
_bo_rep_fin_balancesheetasat.setText("");
_bo_rep_fin_balancesheetasat.setTag((Object)(""));
_bo_rep_fin_balancesheetmovement.setText("");
_bo_rep_fin_balancesheetmovement.setTag((Object)(""));
_bo_rep_fin_cashflowasat.setText("");
_bo_rep_fin_cashflowasat.setTag((Object)(""));
_bo_rep_fin_cashflowmovement.setText("");
_bo_rep_fin_cashflowmovement.setTag((Object)(""));
_bo_rep_fin_changesinequityasat.setText("");
_bo_rep_fin_changesinequityasat.setTag((Object)(""));
_bo_rep_fin_changesinequitymovement.setText("");
_bo_rep_fin_changesinequitymovement.setTag((Object)(""));
_bo_rep_fin_assetledgervalues.setText("");
_bo_rep_fin_assetledgervalues.setTag((Object)(""));
_bo_rep_fin_assetledgerdepreciation.setText("");
_bo_rep_fin_assetledgerdepreciation.setTag((Object)(""));
_bo_rep_fin_vatbyperioddetailed.setText("");
_bo_rep_fin_vatbyperioddetailed.setTag((Object)(""));
_bo_rep_fin_vatbydatedetailed.setText("");
_bo_rep_fin_vatbydatedetailed.setTag((Object)(""));
_bo_rep_fin_vatbyperiodbox.setText("");
_bo_rep_fin_vatbyperiodbox.setTag((Object)(""));
_bo_rep_fin_vatbydatebox.setText("");
_bo_rep_fin_vatbydatebox.setTag((Object)(""));
_bo_rep_fin_deferedtaxationreport.setText("");
_bo_rep_fin_deferedtaxationreport.setTag((Object)(""));
_bo_rep_fin_incometaxationreport.setText("");
_bo_rep_fin_incometaxationreport.setTag((Object)(""));
_bo_routing_recon_form.setText("");
_bo_routing_recon_form.setTag((Object)(""));
_bo_trucks_form.setText("");
_bo_trucks_form.setTag((Object)(""));
_bo_drivers_form.setText("");
_bo_drivers_form.setTag((Object)(""));
_bo_form_sales_allowdueoveride.setText("");
_bo_form_sales_allowdueoveride.setTag((Object)(""));
_allowadhocdo.setText("");
_allowadhocdo.setTag((Object)(""));
_enabledisableotp.setValue((Object)(""));
_enabledisableotp.setTag((Object)(""));
_phone1.setText("");
_phone1.setTag((Object)(""));
_email.setText("");
_email.setTag((Object)(""));
return "";
}
    /**
     * Lets the runtime call a sub by its upper-case name. Only PNL_RESIZE is answered here; any
     * other name returns SubNotFound.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is stored first, so code in the sub that asks for its sender sees the caller.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "PNL_RESIZE")) {
            // Both arguments arrive as Numbers and are unboxed to the width and height doubles.
            return _pnl_resize(((Number) args[0]).doubleValue(), ((Number) args[1]).doubleValue());
        }
        return BA.SubDelegator.SubNotFound;
    }
}
