package b4ja.example;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.PaneWrapper;

import javafx.application.Application;

/**
 * Application entry class whose static handlers swap one form's pane at a time into _pnlinfo.
 * Every handler returns an empty string.
 */
public class main extends Application {

/**
 * The shared BA for this class, built from the package name and the fully qualified class name.
 * Every form below is initialized with it.
 */
public static BA ba = new FxBA("b4ja.example", "b4ja.example.main", null);
public static Form _mainform;
/**
 * Only some handlers write this. The policy, QC, loyalty, profile, manufacture and receipt
 * handlers leave the previous value in place.
 */
public static String _lastform;
public static String _csusername;
public static String _csshopname;
public static mdlang _lt;
public static PaneWrapper.AnchorPaneWrapper _pnlinfo;
/**
 * Set to true whenever a handler runs a form's _initialize. No handler here clears it.
 */
public static boolean _needlang;
/**
 * Held statically, unlike the other forms, so one instance is reused across clicks. It must be
 * non-null before _btnorders_action runs, or the IsInitialized call throws.
 */
public static frmorders _fm_orders;

/**
 * Opens the policy sales form in "In progress" mode with "New". It leaves _lastform and _needlang
 * untouched.
 */
public static String _btneditpolicynew_action() throws Exception{




// Builds a fresh form on every click, so nothing entered earlier carries over.
frmpolicysales _fm_userpolicy = new frmpolicysales();
_fm_userpolicy._initialize(ba,"In progress","New");
// Clears the host first so that only one form's pane ever fills _pnlinfo. Without this, panes
// would stack on top of each other.
_pnlinfo.RemoveAllNodes();
// The pane is anchored at 0,0 and sized to the host's current width and height.
_pnlinfo.AddNode(_fm_userpolicy._pnl.getObject(),0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_fm_userpolicy._refreshdata();
// The title is the translated caption, then the shop name, then "  User-- " and the user name. For
// example, if _dot returns "Edit Policy-", shop "Shop1" and user "u1" give "Edit Policy-Shop1
// User-- u1".
_mainform.setTitle(_lt._dot("Edit Policy-")+_csshopname+"  User-- "+_csusername );
// Runs after AddNode so the form lays out its children for the size the pane was just given.
_fm_userpolicy._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
public static String _btnfinancialcats_action() throws Exception{




// _initialize takes a second argument and a caption. The search form is initialized on every
// click, with no IsInitialized guard.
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
// Refresh comes after the pane is attached and before the title and resize. Every handler below
// keeps this same order.
_fm_generaljournal._refreshdata();
_mainform.setTitle(_lt._dot("General Journal-")+_csshopname+"  User-- "+_csusername );
_fm_generaljournal._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
public static String _btnimportreports_action() throws Exception{




// This handler has no _refreshdata call. The pane is attached, titled and resized only.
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
 * Unlike the other handlers, this one initializes _fm_orders only on the first click. Later clicks
 * re-attach the same pane and refresh its data.
 */
public static String _btnorders_action() throws Exception{




_lastform = "Orders";
if (_fm_orders.IsInitialized()==false)
{
_needlang = true;
_fm_orders._initialize(ba);
}
// The same _fm_orders pane is removed and then added back on every click, so it is never held by
// two parents.
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_fm_orders._pnl.getObject(),0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_fm_orders._refreshdata();
_mainform.setTitle(_lt._dot("Supplier Orders-")+_csshopname+"  User-- "+_csusername );
_fm_orders._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * No action. It only returns an empty string.
 */
public static String _btnoutstandingorders_action() throws Exception{


return "";
}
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
 * Same flow as the other frmpolicysales handlers. The only differences are the status string and
 * "Old" passed to _initialize, and the caption.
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
public static String _btnpolicyamendments_action() throws Exception{




frmpolicyammendments _fm_policyamendment = new frmpolicyammendments();
// Initialized on every click, with no guard and no _needlang flag.
_fm_policyamendment._initialize(ba);
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_fm_policyamendment._pnl.getObject(),0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_fm_policyamendment._refreshdata();
_mainform.setTitle(_lt._dot("Policy Ammentdments-")+_csshopname+"  User-- "+_csusername );
_fm_policyamendment._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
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
 * The local name suggests budgets, but the form built here is frmbulkpricechange.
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
 * Each QC handler differs only in the status string passed to _initialize and in the caption.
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
public static String _btnqcurgent_action() throws Exception{




frmqcstatus _fm_qcstatus = new frmqcstatus();
// The urgent view passes "Both" rather than a status named after the button.
_fm_qcstatus._initialize(ba,"Both");
_pnlinfo.RemoveAllNodes();
_pnlinfo.AddNode(_fm_qcstatus._pnl.getObject(),0,0,_pnlinfo.getWidth(),_pnlinfo.getHeight());
_fm_qcstatus._refreshdata();
_mainform.setTitle(_lt._dot("QC Urgent Status-")+_csshopname+"  User-- "+_csusername );
_fm_qcstatus._pnl_resize(_pnlinfo.getWidth(),_pnlinfo.getHeight());
return "";
}
/**
 * The only handler that does not embed its pane in _pnlinfo. It hands _mainform to the form and
 * calls _show("Cash"), and it leaves the title, _lastform and _needlang alone.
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
}
