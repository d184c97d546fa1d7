/*
 * Looks up a user's security rights in a SQL database and stores them in public fields and maps,
 * which other modules read after each call. Every method returns an empty string, so the fields
 * are the only output. The per-action getters join clusers to clgroupsecurity for the logged-in
 * user in main._csuserid and write one map per action. The confirm getters check a given user id,
 * and _getsec combines both kinds of rights with an Application filter. _setsec copies one clusers
 * row into the many string fields. All queries share the _lst parameter list and the _cur cursor,
 * so calls must not interleave, and _initialize must run before any getter so the maps and the
 * list can accept Clear, Put and Add.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

/**
 * Runs as a class instance whose BA dispatches subs by name through the reflected table in htSubs.
 * Callers invoke a getter and then read the matching public map or field, because the String
 * result is always empty.
 */
public class mdsecurity extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Reflected sub methods keyed by sub name, shared by every instance. The first instance fills
	 * it through loadHtSubs and later instances reuse that same table instead of reflecting over
	 * the class again.
	 */
	public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Builds this instance's FxBA only once and then runs class_globals so that every field starts
	 * from a fresh value. It must run before the Initialize calls in _initialize, because
	 * class_globals replaces the map and list wrappers with new uninitialized ones.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        // The null check keeps a second call from discarding the existing BA together with its sub
        // table.
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.mdsecurity", this);
            // The static cache is empty only for the first instance created, so the reflection
            // cost is paid once per process.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            // Each new BA gets the shared table, whether this call filled it or an earlier
            // instance did.
            ba.htSubs = htSubs;
        }
        // The shell-mode check picks how class_globals is reached: by a reflective getMethod and
        // invoke in one branch, or by raiseEvent2 with the event name "class_globals" in the
        // other.
        if (BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", b4ja.example.mdsecurity.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Keyword object that _getsec uses for its LogImpl calls.
  */
 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
/**
 * No method here assigns this field a value other than the empty string it gets in _class_globals.
 */
public String _customer_form = "";
/**
 * Output of _getsec, holding seven keys: User, Shop and Group from the Allow columns, Confirm from
 * NeedConfirm, and ConUser, ConShop and ConGroup from the Confirm columns.
 */
public anywheresoftware.b4a.objects.collections.Map _reresult = null;
/**
 * The fields ending in _form are filled by _setsec from the clusers columns of the same name and
 * fall back to "No Access" when a value is missing.
 */
public String _bo_orders_form = "";
public String _bo_deliveries_form = "";
public String _bo_delreturns_form = "";
public String _bo_salesorders_form = "";
public String _bo_routing_form = "";
public String _bo_routing_recon_form = "";
public String _bo_cashbook_form = "";
public String _bo_creditorjournal_form = "";
public String _bo_debtorjournal_form = "";
public String _bo_inventoryjournal_form = "";
public String _bo_generaljournal_form = "";
public String _bo_bulkpricechange_form = "";
public String _bo_stockcheck_form = "";
public String _bo_cashdrops_form = "";
public String _bo_shops_form = "";
public String _bo_customecategories_form = "";
public String _bo_customers_form = "";
public String _bo_suppliers_form = "";
public String _bo_inventory_form = "";
public String _bo_inventorycategories_form = "";
public String _bo_recurringterms_form = "";
public String _bo_pricelist_form = "";
public String _bo_chartofaccounts_form = "";
public String _bo_vattypes_form = "";
public String _bo_subaccounts_form = "";
public String _bo_convertionfactors_form = "";
public String _bo_users_form = "";
public String _pos_sales_form = "";
public String _pos_refund_form = "";
public String _pos_moneyincash_form = "";
public String _pos_moneyincard_form = "";
public String _pos_moneyoutcash_form = "";
public String _pos_moneyoutcard_form = "";
public String _pos_cashdrop_form = "";
public String _pos_cashup_form = "";
/**
 * The fields ending in _menu, together with _bo_menu, are filled by _setsec and fall back to
 * "Disable".
 */
public String _bo_changeshop_menu = "";
public String _bo_globalsettings_menu = "";
public String _bo_importchartofaccounts_menu = "";
public String _bo_importcustomers_menu = "";
public String _bo_importsuppliers_menu = "";
public String _bo_importinventory_menu = "";
public String _bo_updatestatements_menu = "";
public String _bo_trucks_form = "";
public String _bo_drivers_form = "";
public String _bo_menu = "";
/**
 * The _bo_rep_ fields are per-report flags that _setsec reads from mixed-case columns such as
 * BO_Rep_Cus_Bal; each falls back to "N".
 */
public String _bo_rep_cus_bal = "";
public String _bo_rep_cus_leddg = "";
public String _bo_rep_cus_ledds = "";
public String _bo_rep_cus_ledbg = "";
public String _bo_rep_cus_ledbs = "";
public String _bo_rep_cus_age = "";
public String _bo_rep_cus_limit = "";
public String _bo_rep_cus_deladd = "";
public String _bo_rep_cus_ahis = "";
public String _bo_rep_cus_aged = "";
public String _bo_rep_cus_shbp = "";
public String _bo_rep_cus_shbd = "";
public String _bo_rep_cus_shbpt = "";
public String _bo_rep_cus_state = "";
public String _bo_rep_cus_stbp = "";
public String _bo_rep_cus_stbd = "";
public String _bo_rep_cus_miamo = "";
public String _bo_rep_cus_cp = "";
public String _bo_rep_sup_b = "";
public String _bo_rep_sup_ldg = "";
public String _bo_rep_sup_lds = "";
public String _bo_rep_sup_lbg = "";
public String _bo_rep_sup_lbs = "";
public String _bo_rep_sup_a = "";
public String _bo_rep_sup_l = "";
public String _bo_rep_sup_da = "";
public String _bo_rep_sup_avityhistory = "";
public String _bo_rep_sup_ageingdetails = "";
public String _bo_rep_sup_byreriod = "";
public String _bo_rep_sup_bydate = "";
public String _bo_rep_sup_supplierstatement = "";
public String _bo_rep_sup_prefereddetailedbygroup = "";
public String _bo_rep_sup_prefereddetailedbyshop = "";
public String _bo_rep_inv_bylastcost = "";
public String _bo_rep_inv_byaveragecost = "";
public String _bo_rep_inv_inventorymovementsummary = "";
public String _bo_rep_inv_inventorymovementdetailed = "";
public String _bo_rep_inv_inventoryre = "";
public String _bo_rep_inv_inventorypricelists = "";
public String _bo_rep_inv_stockcounthistory = "";
public String _bo_rep_inv_inventorybranchtransferhistory = "";
public String _bo_rep_inv_inventorygps = "";
public String _bo_rep_inv_inventorygpsdifferenttotarget = "";
public String _bo_rep_pos_netsalesbydatebyshoptellerdetailed = "";
public String _bo_rep_pos_netsalesbydatebyshoptellercondensed = "";
public String _bo_rep_pos_netsalesbyperiodbyshoptellerdetailed = "";
public String _bo_rep_pos_netsalesbyperiodbyshoptellercondensed = "";
public String _bo_rep_pos_topxclientsbyvalue = "";
public String _bo_rep_pos_topxclientsbygp = "";
public String _bo_rep_pos_topxinventorybygp = "";
public String _bo_rep_pos_topxinventorybyvalue = "";
public String _bo_rep_pos_salesbytellerdetailed = "";
public String _bo_rep_pos_salesbytellercondensed = "";
public String _bo_rep_pos_salesbyshopdetailed = "";
public String _bo_rep_pos_salesbyshopcondensed = "";
public String _bo_rep_pos_cashinsandoutbytellerdetailed = "";
public String _bo_rep_pos_cashinsandoutbytellercondensed = "";
public String _bo_rep_pos_grosssalesbydatedetailed = "";
public String _bo_rep_pos_grosssalesbydatecondensed = "";
public String _bo_rep_pos_grosssalesbyperioddetailed = "";
public String _bo_rep_pos_grosssalesbyperiodcondensed = "";
public String _bo_rep_pos_returnsbydatedetailed = "";
public String _bo_rep_pos_returnsbydatecondensed = "";
public String _bo_rep_pos_returnsbyperioddetailed = "";
public String _bo_rep_pos_returnsbyperiodcondensed = "";
public String _bo_rep_pos_grossprofitdetailed = "";
public String _bo_rep_pos_grossprofitcondensed = "";
public String _bo_rep_pos_poscashupreport = "";
public String _bo_rep_pos_poscashupdetailed = "";
public String _bo_rep_pos_poscashupopenbatches = "";
public String _bo_rep_pos_cashupsummary = "";
public String _bo_rep_pos_cashupcashsales = "";
public String _bo_rep_pos_cashupcardsales = "";
public String _bo_rep_pos_cashupaccountsales = "";
public String _bo_rep_pos_cashupcashin = "";
public String _bo_rep_pos_cashupcashout = "";
public String _bo_rep_pos_cashupreturns = "";
public String _bo_rep_pos_airtimeandelecvariancereport = "";
public String _bo_rep_pos_telleractivitydetailed = "";
public String _bo_rep_pos_telleractivitycondensed = "";
public String _bo_rep_gl_balances = "";
public String _bo_rep_gl_ledgerdetailedgroup = "";
public String _bo_rep_gl_ledgerdetailedshop = "";
public String _bo_rep_gl_ledgerbatchgroup = "";
public String _bo_rep_gl_ledgerbatchshop = "";
public String _bo_rep_gl_cashbookdetails = "";
public String _bo_rep_gl_generaljournaldetails = "";
public String _bo_rep_fin_trialbalanceasat = "";
public String _bo_rep_fin_trialbalancemovement = "";
public String _bo_rep_fin_incomestatement = "";
public String _bo_rep_fin_balancesheetasat = "";
public String _bo_rep_fin_balancesheetmovement = "";
public String _bo_rep_fin_cashflowasat = "";
public String _bo_rep_fin_cashflowmovement = "";
public String _bo_rep_fin_changesinequityasat = "";
public String _bo_rep_fin_changesinequitymovement = "";
public String _bo_rep_fin_assetledgervalues = "";
public String _bo_rep_fin_assetledgerdepreciation = "";
public String _bo_rep_fin_vatbyperioddetailed = "";
public String _bo_rep_fin_vatbydatedetailed = "";
public String _bo_rep_fin_vatbyperiodbox = "";
public String _bo_rep_fin_vatbydatebox = "";
public String _bo_rep_fin_deferedtaxationreport = "";
public String _bo_rep_fin_incometaxationreport = "";
/**
 * Filled by _setsec from a column of the same name, falling back to "N" like the report flags
 * rather than to "No Access" like the other _form fields.
 */
public String _bo_form_sales_allowdueoveride = "";
/**
 * Result of _getview, with the keys User, Shop, Group and Confirm when a matching row exists.
 */
public anywheresoftware.b4a.objects.collections.Map _review = null;
/**
 * Result of _getedit, with the same four keys as _review.
 */
public anywheresoftware.b4a.objects.collections.Map _reedit = null;
/**
 * Result of _getadd, with the same four keys as _review.
 */
public anywheresoftware.b4a.objects.collections.Map _readd = null;
/**
 * Result of _getprocess, with the same four keys as _review.
 */
public anywheresoftware.b4a.objects.collections.Map _reprocess = null;
/**
 * Shared by all five _getconfirm methods, and each of them clears it first. Read it before the
 * next confirm lookup, because that lookup overwrites the result. Its keys are User, Shop and
 * Group only, with no Confirm key.
 */
public anywheresoftware.b4a.objects.collections.Map _reconfimrprocess = null;
/**
 * Result of _getdelete, with the same four keys as _review.
 */
public anywheresoftware.b4a.objects.collections.Map _redelete = null;
/**
 * Parameter list reused by every query. The order of the values added must match the order of the
 * ? placeholders in the SQL text.
 */
public anywheresoftware.b4a.objects.collections.List _lst = null;
/**
 * Cursor reused by every query. Each getter replaces it with a new result set and reads at most
 * its first row.
 */
public anywheresoftware.b4j.objects.SQL.ResultSetWrapper _cur = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
/**
 * Supplies the database handle _sqdb and the logged-in user id _csuserid that most lookups bind as
 * the first parameter.
 */
public b4ja.example.main _main = null;
/**
 * Supplies _checknull, which _setsec uses to pick the fallback value for each column.
 */
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
/**
 * Resets every permission field to an empty string and creates new Map, List and cursor wrappers.
 * These wrappers are not yet initialized, so _initialize calls Initialize on them right after this
 * runs; until then any getter that touches them would fail.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_customer_form = "";
_reresult = new anywheresoftware.b4a.objects.collections.Map();
_bo_orders_form = "";
_bo_deliveries_form = "";
_bo_delreturns_form = "";
_bo_salesorders_form = "";
_bo_routing_form = "";
_bo_routing_recon_form = "";
_bo_cashbook_form = "";
_bo_creditorjournal_form = "";
_bo_debtorjournal_form = "";
_bo_inventoryjournal_form = "";
_bo_generaljournal_form = "";
_bo_bulkpricechange_form = "";
_bo_stockcheck_form = "";
_bo_cashdrops_form = "";
_bo_shops_form = "";
_bo_customecategories_form = "";
_bo_customers_form = "";
_bo_suppliers_form = "";
_bo_inventory_form = "";
_bo_inventorycategories_form = "";
_bo_recurringterms_form = "";
_bo_pricelist_form = "";
_bo_chartofaccounts_form = "";
_bo_vattypes_form = "";
_bo_subaccounts_form = "";
_bo_convertionfactors_form = "";
_bo_users_form = "";
_pos_sales_form = "";
_pos_refund_form = "";
_pos_moneyincash_form = "";
_pos_moneyincard_form = "";
_pos_moneyoutcash_form = "";
_pos_moneyoutcard_form = "";
_pos_cashdrop_form = "";
_pos_cashup_form = "";
_bo_changeshop_menu = "";
_bo_globalsettings_menu = "";
_bo_importchartofaccounts_menu = "";
_bo_importcustomers_menu = "";
_bo_importsuppliers_menu = "";
_bo_importinventory_menu = "";
_bo_updatestatements_menu = "";
_bo_trucks_form = "";
_bo_drivers_form = "";
_bo_menu = "";
_bo_rep_cus_bal = "";
_bo_rep_cus_leddg = "";
_bo_rep_cus_ledds = "";
_bo_rep_cus_ledbg = "";
_bo_rep_cus_ledbs = "";
_bo_rep_cus_age = "";
_bo_rep_cus_limit = "";
_bo_rep_cus_deladd = "";
_bo_rep_cus_ahis = "";
_bo_rep_cus_aged = "";
_bo_rep_cus_shbp = "";
_bo_rep_cus_shbd = "";
_bo_rep_cus_shbpt = "";
_bo_rep_cus_state = "";
_bo_rep_cus_stbp = "";
_bo_rep_cus_stbd = "";
_bo_rep_cus_miamo = "";
_bo_rep_cus_cp = "";
_bo_rep_sup_b = "";
_bo_rep_sup_ldg = "";
_bo_rep_sup_lds = "";
_bo_rep_sup_lbg = "";
_bo_rep_sup_lbs = "";
_bo_rep_sup_a = "";
_bo_rep_sup_l = "";
_bo_rep_sup_da = "";
_bo_rep_sup_avityhistory = "";
_bo_rep_sup_ageingdetails = "";
_bo_rep_sup_byreriod = "";
_bo_rep_sup_bydate = "";
_bo_rep_sup_supplierstatement = "";
_bo_rep_sup_prefereddetailedbygroup = "";
_bo_rep_sup_prefereddetailedbyshop = "";
_bo_rep_inv_bylastcost = "";
_bo_rep_inv_byaveragecost = "";
_bo_rep_inv_inventorymovementsummary = "";
_bo_rep_inv_inventorymovementdetailed = "";
_bo_rep_inv_inventoryre = "";
_bo_rep_inv_inventorypricelists = "";
_bo_rep_inv_stockcounthistory = "";
_bo_rep_inv_inventorybranchtransferhistory = "";
_bo_rep_inv_inventorygps = "";
_bo_rep_inv_inventorygpsdifferenttotarget = "";
_bo_rep_pos_netsalesbydatebyshoptellerdetailed = "";
_bo_rep_pos_netsalesbydatebyshoptellercondensed = "";
_bo_rep_pos_netsalesbyperiodbyshoptellerdetailed = "";
_bo_rep_pos_netsalesbyperiodbyshoptellercondensed = "";
_bo_rep_pos_topxclientsbyvalue = "";
_bo_rep_pos_topxclientsbygp = "";
_bo_rep_pos_topxinventorybygp = "";
_bo_rep_pos_topxinventorybyvalue = "";
_bo_rep_pos_salesbytellerdetailed = "";
_bo_rep_pos_salesbytellercondensed = "";
_bo_rep_pos_salesbyshopdetailed = "";
_bo_rep_pos_salesbyshopcondensed = "";
_bo_rep_pos_cashinsandoutbytellerdetailed = "";
_bo_rep_pos_cashinsandoutbytellercondensed = "";
_bo_rep_pos_grosssalesbydatedetailed = "";
_bo_rep_pos_grosssalesbydatecondensed = "";
_bo_rep_pos_grosssalesbyperioddetailed = "";
_bo_rep_pos_grosssalesbyperiodcondensed = "";
_bo_rep_pos_returnsbydatedetailed = "";
_bo_rep_pos_returnsbydatecondensed = "";
_bo_rep_pos_returnsbyperioddetailed = "";
_bo_rep_pos_returnsbyperiodcondensed = "";
_bo_rep_pos_grossprofitdetailed = "";
_bo_rep_pos_grossprofitcondensed = "";
_bo_rep_pos_poscashupreport = "";
_bo_rep_pos_poscashupdetailed = "";
_bo_rep_pos_poscashupopenbatches = "";
_bo_rep_pos_cashupsummary = "";
_bo_rep_pos_cashupcashsales = "";
_bo_rep_pos_cashupcardsales = "";
_bo_rep_pos_cashupaccountsales = "";
_bo_rep_pos_cashupcashin = "";
_bo_rep_pos_cashupcashout = "";
_bo_rep_pos_cashupreturns = "";
_bo_rep_pos_airtimeandelecvariancereport = "";
_bo_rep_pos_telleractivitydetailed = "";
_bo_rep_pos_telleractivitycondensed = "";
_bo_rep_gl_balances = "";
_bo_rep_gl_ledgerdetailedgroup = "";
_bo_rep_gl_ledgerdetailedshop = "";
_bo_rep_gl_ledgerbatchgroup = "";
_bo_rep_gl_ledgerbatchshop = "";
_bo_rep_gl_cashbookdetails = "";
_bo_rep_gl_generaljournaldetails = "";
_bo_rep_fin_trialbalanceasat = "";
_bo_rep_fin_trialbalancemovement = "";
_bo_rep_fin_incomestatement = "";
_bo_rep_fin_balancesheetasat = "";
_bo_rep_fin_balancesheetmovement = "";
_bo_rep_fin_cashflowasat = "";
_bo_rep_fin_cashflowmovement = "";
_bo_rep_fin_changesinequityasat = "";
_bo_rep_fin_changesinequitymovement = "";
_bo_rep_fin_assetledgervalues = "";
_bo_rep_fin_assetledgerdepreciation = "";
_bo_rep_fin_vatbyperioddetailed = "";
_bo_rep_fin_vatbydatedetailed = "";
_bo_rep_fin_vatbyperiodbox = "";
_bo_rep_fin_vatbydatebox = "";
_bo_rep_fin_deferedtaxationreport = "";
_bo_rep_fin_incometaxationreport = "";
_bo_form_sales_allowdueoveride = "";
_review = new anywheresoftware.b4a.objects.collections.Map();
_reedit = new anywheresoftware.b4a.objects.collections.Map();
_readd = new anywheresoftware.b4a.objects.collections.Map();
_reprocess = new anywheresoftware.b4a.objects.collections.Map();
_reconfimrprocess = new anywheresoftware.b4a.objects.collections.Map();
_redelete = new anywheresoftware.b4a.objects.collections.Map();
_lst = new anywheresoftware.b4a.objects.collections.List();
// This empty cursor only fills the slot until a getter assigns the result of a query.
_cur = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
return "";
}
/**
 * Fills _readd with the logged-in user's rights to create records on a form. The three bound
 * values are main._csuserid, the form name and the fixed description "Can create New Records". The
 * query joins the user to its security group's rows through SecurityGroupId = groupid.
 * ApplicationForm and SecurityDescription are compared with LIKE, so % or _ inside _form act as
 * wildcards. If no row matches, _readd is left empty after the Clear, and a caller that reads a
 * key gets nothing rather than a deny value.
 */
public String  _getadd(String _form) throws Exception{
// Clearing first keeps the rights of a previous form from surviving a lookup that finds no row.
_readd.Clear();
_lst.Clear();
// The binding order is user id, then form, then description, matching the three placeholders in
// the WHERE clause.
_lst.Add((Object)(_main._csuserid));
_lst.Add((Object)(_form));
_lst.Add((Object)("Can create New Records"));
_cur = _main._sqdb.ExecQuery2(("SELECT clusers.id, clgroupsecurity.ApplicationForm, clgroupsecurity.SecurityDescription, clgroupsecurity.AllowMe,AllowShop,AllowGroup,NeedConfirm FROM clusers INNER JOIN clgroupsecurity ON clusers.SecurityGroupId = clgroupsecurity.groupid WHERE (((clusers.id)=?) And ((clgroupsecurity.ApplicationForm) like ?) And ((clgroupsecurity.SecurityDescription) like ?));"),_lst);
// Only the first matching row is read. If several rows match, for example because _form contains a
// wildcard, the rights come from whichever row the database returns first.
if (_cur.NextRow()) { 
_readd.Put((Object)("User"),(Object)(_cur.GetString("AllowMe")));
_readd.Put((Object)("Shop"),(Object)(_cur.GetString("AllowShop")));
_readd.Put((Object)("Group"),(Object)(_cur.GetString("AllowGroup")));
_readd.Put((Object)("Confirm"),(Object)(_cur.GetString("NeedConfirm")));
 };
_cur.Close();
return "";
}
/**
 * Runs the five per-action lookups for one form, one after another. Each lookup clears and rebinds
 * _lst and replaces _cur, so their order does not change the results. Afterwards _readd, _review,
 * _reedit, _reprocess and _redelete all describe that form. _reconfimrprocess is left untouched.
 */
public String  _getall(String _form) throws Exception{
_getadd(_form);
_getview(_form);
_getedit(_form);
_getprocess(_form);
_getdelete(_form);
return "";
}
/**
 * Reads the ConfirmMe, ConfirmShop and ConfirmGroup rights for creating records on a form. It
 * checks the user id passed in, bound as a string, rather than main._csuserid. The values go into
 * _reconfimrprocess under User, Shop and Group. If no row matches, the map is left empty.
 */
public String  _getconfirmadd(String _form,String _userid) throws Exception{
_reconfimrprocess.Clear();
_lst.Clear();
_lst.Add((Object)(_userid));
_lst.Add((Object)(_form));
_lst.Add((Object)("Can create New Records"));
_cur = _main._sqdb.ExecQuery2(("SELECT clusers.id, clgroupsecurity.ApplicationForm, clgroupsecurity.SecurityDescription, clgroupsecurity.ConfirmMe,ConfirmShop,ConfirmGroup,NeedConfirm FROM clusers INNER JOIN clgroupsecurity ON clusers.SecurityGroupId = clgroupsecurity.groupid WHERE (((clusers.id)=?) And ((clgroupsecurity.ApplicationForm) like ?) And ((clgroupsecurity.SecurityDescription) like ?));"),_lst);
if (_cur.NextRow()) { 
_reconfimrprocess.Put((Object)("User"),(Object)(_cur.GetString("ConfirmMe")));
_reconfimrprocess.Put((Object)("Shop"),(Object)(_cur.GetString("ConfirmShop")));
_reconfimrprocess.Put((Object)("Group"),(Object)(_cur.GetString("ConfirmGroup")));
 };
_cur.Close();
return "";
}
/**
 * Same lookup as _getconfirmadd, but for the description "Can delete Records". It overwrites the
 * shared _reconfimrprocess map.
 */
public String  _getconfirmdelete(String _form,String _userid) throws Exception{
_reconfimrprocess.Clear();
_lst.Clear();
_lst.Add((Object)(_userid));
_lst.Add((Object)(_form));
_lst.Add((Object)("Can delete Records"));
_cur = _main._sqdb.ExecQuery2(("SELECT clusers.id, clgroupsecurity.ApplicationForm, clgroupsecurity.SecurityDescription, clgroupsecurity.ConfirmMe,ConfirmShop,ConfirmGroup FROM clusers INNER JOIN clgroupsecurity ON clusers.SecurityGroupId = clgroupsecurity.groupid WHERE (((clusers.id)=?) And ((clgroupsecurity.ApplicationForm) like ?) And ((clgroupsecurity.SecurityDescription) like ?));"),_lst);
if (_cur.NextRow()) { 
_reconfimrprocess.Put((Object)("User"),(Object)(_cur.GetString("ConfirmMe")));
_reconfimrprocess.Put((Object)("Shop"),(Object)(_cur.GetString("ConfirmShop")));
_reconfimrprocess.Put((Object)("Group"),(Object)(_cur.GetString("ConfirmGroup")));
 };
_cur.Close();
return "";
}
/**
 * Same lookup as _getconfirmadd, but for "Can edit existing Records". It overwrites the shared
 * _reconfimrprocess map.
 */
public String  _getconfirmedit(String _form,String _userid) throws Exception{
_reconfimrprocess.Clear();
_lst.Clear();
_lst.Add((Object)(_userid));
_lst.Add((Object)(_form));
_lst.Add((Object)("Can edit existing Records"));
_cur = _main._sqdb.ExecQuery2(("SELECT clusers.id, clgroupsecurity.ApplicationForm, clgroupsecurity.SecurityDescription, clgroupsecurity.ConfirmMe,ConfirmShop,ConfirmGroup FROM clusers INNER JOIN clgroupsecurity ON clusers.SecurityGroupId = clgroupsecurity.groupid WHERE (((clusers.id)=?) And ((clgroupsecurity.ApplicationForm) like ?) And ((clgroupsecurity.SecurityDescription) like ?));"),_lst);
if (_cur.NextRow()) { 
_reconfimrprocess.Put((Object)("User"),(Object)(_cur.GetString("ConfirmMe")));
_reconfimrprocess.Put((Object)("Shop"),(Object)(_cur.GetString("ConfirmShop")));
_reconfimrprocess.Put((Object)("Group"),(Object)(_cur.GetString("ConfirmGroup")));
 };
_cur.Close();
return "";
}
/**
 * Same lookup as _getconfirmadd, but for "Can process Records". It overwrites the shared
 * _reconfimrprocess map.
 */
public String  _getconfirmprocess(String _form,String _userid) throws Exception{
_reconfimrprocess.Clear();
_lst.Clear();
_lst.Add((Object)(_userid));
_lst.Add((Object)(_form));
_lst.Add((Object)("Can process Records"));
_cur = _main._sqdb.ExecQuery2(("SELECT clusers.id, clgroupsecurity.ApplicationForm, clgroupsecurity.SecurityDescription, clgroupsecurity.ConfirmMe,ConfirmShop,ConfirmGroup FROM clusers INNER JOIN clgroupsecurity ON clusers.SecurityGroupId = clgroupsecurity.groupid WHERE (((clusers.id)=?) And ((clgroupsecurity.ApplicationForm) like ?) And ((clgroupsecurity.SecurityDescription) like ?));"),_lst);
if (_cur.NextRow()) { 
_reconfimrprocess.Put((Object)("User"),(Object)(_cur.GetString("ConfirmMe")));
_reconfimrprocess.Put((Object)("Shop"),(Object)(_cur.GetString("ConfirmShop")));
_reconfimrprocess.Put((Object)("Group"),(Object)(_cur.GetString("ConfirmGroup")));
 };
_cur.Close();
return "";
}
/**
 * Same lookup as _getconfirmadd, but for "Can view Records". It overwrites the shared
 * _reconfimrprocess map.
 */
public String  _getconfirmview(String _form,String _userid) throws Exception{
_reconfimrprocess.Clear();
_lst.Clear();
_lst.Add((Object)(_userid));
_lst.Add((Object)(_form));
_lst.Add((Object)("Can view Records"));
_cur = _main._sqdb.ExecQuery2(("SELECT clusers.id, clgroupsecurity.ApplicationForm, clgroupsecurity.SecurityDescription, clgroupsecurity.ConfirmMe,ConfirmShop,ConfirmGroup FROM clusers INNER JOIN clgroupsecurity ON clusers.SecurityGroupId = clgroupsecurity.groupid WHERE (((clusers.id)=?) And ((clgroupsecurity.ApplicationForm) like ?) And ((clgroupsecurity.SecurityDescription) like ?));"),_lst);
if (_cur.NextRow()) { 
_reconfimrprocess.Put((Object)("User"),(Object)(_cur.GetString("ConfirmMe")));
_reconfimrprocess.Put((Object)("Shop"),(Object)(_cur.GetString("ConfirmShop")));
_reconfimrprocess.Put((Object)("Group"),(Object)(_cur.GetString("ConfirmGroup")));
 };
_cur.Close();
return "";
}
/**
 * Same query shape as _getadd, with the description "Can delete Records". The result goes into
 * _redelete, which is left empty when no row matches.
 */
public String  _getdelete(String _form) throws Exception{
_redelete.Clear();
_lst.Clear();
_lst.Add((Object)(_main._csuserid));
_lst.Add((Object)(_form));
_lst.Add((Object)("Can delete Records"));
_cur = _main._sqdb.ExecQuery2(("SELECT clusers.id, clgroupsecurity.ApplicationForm, clgroupsecurity.SecurityDescription, clgroupsecurity.AllowMe,AllowShop,AllowGroup,NeedConfirm FROM clusers INNER JOIN clgroupsecurity ON clusers.SecurityGroupId = clgroupsecurity.groupid WHERE (((clusers.id)=?) And ((clgroupsecurity.ApplicationForm) like ?) And ((clgroupsecurity.SecurityDescription) like ?));"),_lst);
if (_cur.NextRow()) { 
_redelete.Put((Object)("User"),(Object)(_cur.GetString("AllowMe")));
_redelete.Put((Object)("Shop"),(Object)(_cur.GetString("AllowShop")));
_redelete.Put((Object)("Group"),(Object)(_cur.GetString("AllowGroup")));
_redelete.Put((Object)("Confirm"),(Object)(_cur.GetString("NeedConfirm")));
 };
_cur.Close();
return "";
}
/**
 * Same query shape as _getadd, with the description "Can edit existing Records". The result goes
 * into _reedit.
 */
public String  _getedit(String _form) throws Exception{
_reedit.Clear();
_lst.Clear();
_lst.Add((Object)(_main._csuserid));
_lst.Add((Object)(_form));
_lst.Add((Object)("Can edit existing Records"));
_cur = _main._sqdb.ExecQuery2(("SELECT clusers.id, clgroupsecurity.ApplicationForm, clgroupsecurity.SecurityDescription, clgroupsecurity.AllowMe,AllowShop,AllowGroup,NeedConfirm FROM clusers INNER JOIN clgroupsecurity ON clusers.SecurityGroupId = clgroupsecurity.groupid WHERE (((clusers.id)=?) And ((clgroupsecurity.ApplicationForm) like ?) And ((clgroupsecurity.SecurityDescription) like ?));"),_lst);
if (_cur.NextRow()) { 
_reedit.Put((Object)("User"),(Object)(_cur.GetString("AllowMe")));
_reedit.Put((Object)("Shop"),(Object)(_cur.GetString("AllowShop")));
_reedit.Put((Object)("Group"),(Object)(_cur.GetString("AllowGroup")));
_reedit.Put((Object)("Confirm"),(Object)(_cur.GetString("NeedConfirm")));
 };
_cur.Close();
return "";
}
/**
 * Same query shape as _getadd, with the description "Can process Records". The result goes into
 * _reprocess.
 */
public String  _getprocess(String _form) throws Exception{
_reprocess.Clear();
_lst.Clear();
_lst.Add((Object)(_main._csuserid));
_lst.Add((Object)(_form));
_lst.Add((Object)("Can process Records"));
_cur = _main._sqdb.ExecQuery2(("SELECT clusers.id, clgroupsecurity.ApplicationForm, clgroupsecurity.SecurityDescription, clgroupsecurity.AllowMe,AllowShop,AllowGroup,NeedConfirm FROM clusers INNER JOIN clgroupsecurity ON clusers.SecurityGroupId = clgroupsecurity.groupid WHERE (((clusers.id)=?) And ((clgroupsecurity.ApplicationForm) like ?) And ((clgroupsecurity.SecurityDescription) like ?));"),_lst);
if (_cur.NextRow()) { 
_reprocess.Put((Object)("User"),(Object)(_cur.GetString("AllowMe")));
_reprocess.Put((Object)("Shop"),(Object)(_cur.GetString("AllowShop")));
_reprocess.Put((Object)("Group"),(Object)(_cur.GetString("AllowGroup")));
_reprocess.Put((Object)("Confirm"),(Object)(_cur.GetString("NeedConfirm")));
 };
_cur.Close();
return "";
}
/**
 * Fills _reresult with both the Allow and the Confirm rights for one user in a single query, and
 * adds a filter on clgroupsecurity.Application. The values are bound by position, not by name.
 * _userid goes to clusers.id, the second argument (_userrole) to ApplicationForm, the third
 * (_form) to SecurityDescription, and _application to Application. Unlike the per-action getters,
 * it always leaves all seven keys present.
 */
public String  _getsec(String _application,String _userrole,String _form,long _userid) throws Exception{
_reresult.Clear();
_lst.Clear();
_lst.Add((Object)(_userid));
_lst.Add((Object)(_userrole));
_lst.Add((Object)(_form));
_lst.Add((Object)(_application));
// Logs the four arguments separated by spaces before the query runs. For example, application
// "POS", second argument "Sales", third "Can view Records" and user id 7 log as "POS Sales Can
// view Records 7".
__c.LogImpl("3361234439",_application+" "+_userrole+" "+_form+" "+BA.NumberToString(_userid),0);
// Every column is prefixed with its table here, and the Application comparison is a fourth LIKE.
// So a value containing % widens the match in the same way as in the other lookups.
_cur = _main._sqdb.ExecQuery2("SELECT clusers.id, clgroupsecurity.ApplicationForm, clgroupsecurity.SecurityDescription, clgroupsecurity.AllowMe, clgroupsecurity.AllowShop, clgroupsecurity.AllowGroup, clgroupsecurity.ConfirmMe, clgroupsecurity.ConfirmShop, clgroupsecurity.ConfirmGroup, clgroupsecurity.NeedConfirm FROM clusers INNER JOIN clgroupsecurity ON clusers.SecurityGroupId = clgroupsecurity.groupid WHERE clusers.id = ? AND clgroupsecurity.ApplicationForm LIKE ? AND clgroupsecurity.SecurityDescription LIKE ? AND clgroupsecurity.Application like  ?",_lst);
// Takes only the first matching row. The Confirm columns are stored under the keys with the Con
// prefix, so that they do not collide with the Allow keys.
if (_cur.NextRow()) { 
_reresult.Put((Object)("User"),(Object)(_cur.GetString("AllowMe")));
_reresult.Put((Object)("Shop"),(Object)(_cur.GetString("AllowShop")));
_reresult.Put((Object)("Group"),(Object)(_cur.GetString("AllowGroup")));
_reresult.Put((Object)("Confirm"),(Object)(_cur.GetString("NeedConfirm")));
_reresult.Put((Object)("ConUser"),(Object)(_cur.GetString("ConfirmMe")));
_reresult.Put((Object)("ConShop"),(Object)(_cur.GetString("ConfirmShop")));
_reresult.Put((Object)("ConGroup"),(Object)(_cur.GetString("ConfirmGroup")));
 }else {
 // no matching security row: deny everything and require confirmation
__c.LogImpl("3361234450",_application,0);
// The deny branch logs each argument on its own line, which makes the unmatched values easy to see
// in the log.
__c.LogImpl("3361234451",_userrole,0);
__c.LogImpl("3361234452",_form,0);
// Because this branch fills every key, a caller can read _reresult without checking for missing
// keys, whichever branch ran.
_reresult.Put((Object)("User"),(Object)("No"));
_reresult.Put((Object)("Shop"),(Object)("No"));
_reresult.Put((Object)("Group"),(Object)("No"));
_reresult.Put((Object)("Confirm"),(Object)("Yes"));
_reresult.Put((Object)("ConUser"),(Object)("No"));
_reresult.Put((Object)("ConShop"),(Object)("No"));
_reresult.Put((Object)("ConGroup"),(Object)("No"));
 };
_cur.Close();
return "";
}
/**
 * Same query shape as _getadd, with the description "Can view Records". The result goes into
 * _review, which is left empty when no row matches.
 */
public String  _getview(String _form) throws Exception{
_review.Clear();
_lst.Clear();
_lst.Add((Object)(_main._csuserid));
_lst.Add((Object)(_form));
_lst.Add((Object)("Can view Records"));
_cur = _main._sqdb.ExecQuery2(("SELECT clusers.id, clgroupsecurity.ApplicationForm, clgroupsecurity.SecurityDescription, clgroupsecurity.AllowMe,AllowShop,AllowGroup,NeedConfirm FROM clusers INNER JOIN clgroupsecurity ON clusers.SecurityGroupId = clgroupsecurity.groupid WHERE (((clusers.id)=?) And ((clgroupsecurity.ApplicationForm) like ?) And ((clgroupsecurity.SecurityDescription) like ?));"),_lst);
if (_cur.NextRow()) { 
_review.Put((Object)("User"),(Object)(_cur.GetString("AllowMe")));
_review.Put((Object)("Shop"),(Object)(_cur.GetString("AllowShop")));
_review.Put((Object)("Group"),(Object)(_cur.GetString("AllowGroup")));
_review.Put((Object)("Confirm"),(Object)(_cur.GetString("NeedConfirm")));
 };
_cur.Close();
return "";
}
/**
 * Must be called once before any getter. innerInitialize runs class_globals, which creates fresh
 * wrappers, and the Initialize calls that follow make those maps and the list usable. Reversing
 * the two steps would leave uninitialized wrappers in the fields. _cur is not initialized here
 * because every query replaces it.
 */
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
_review.Initialize();
_reedit.Initialize();
_readd.Initialize();
_reprocess.Initialize();
_reconfimrprocess.Initialize();
_redelete.Initialize();
_reresult.Initialize();
_lst.Initialize();
_lst.Initialize();
return "";
}
public String  _savesecurity() throws Exception{
return "";
}
/**
 * Copies the logged-in user's own clusers row into the form, menu and report fields. The numeric
 * id is turned into text with NumberToString and joined into the SQL, so no parameter list is
 * used. If no row exists for the id, every field keeps its previous value: an empty string after
 * class_globals, or whatever an earlier _setsec call set.
 */
public String  _setsec() throws Exception{
// The new wrapper is replaced on the next line by the result of the query.
_cur = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_cur = _main._sqdb.ExecQuery("select * from clusers where id="+BA.NumberToString(_main._csuserid));
// Only the first row is read. Lookup by id normally yields at most one row.
if (_cur.NextRow()) { 
 // missing values fall back to "No Access" for forms, "Disable" for menus and "N" for reports
_bo_orders_form = _functions._checknull(_cur.GetString("bo_orders_form"),"No Access");
_bo_deliveries_form = _functions._checknull(_cur.GetString("bo_deliveries_form"),"No Access");
_bo_delreturns_form = _functions._checknull(_cur.GetString("bo_delreturns_form"),"No Access");
_bo_salesorders_form = _functions._checknull(_cur.GetString("bo_salesorders_form"),"No Access");
_bo_routing_form = _functions._checknull(_cur.GetString("bo_routing_form"),"No Access");
_bo_cashbook_form = _functions._checknull(_cur.GetString("bo_cashbook_form"),"No Access");
_bo_creditorjournal_form = _functions._checknull(_cur.GetString("bo_creditorjournal_form"),"No Access");
_bo_debtorjournal_form = _functions._checknull(_cur.GetString("bo_debtorjournal_form"),"No Access");
_bo_inventoryjournal_form = _functions._checknull(_cur.GetString("bo_inventoryjournal_form"),"No Access");
_bo_generaljournal_form = _functions._checknull(_cur.GetString("bo_generaljournal_form"),"No Access");
_bo_bulkpricechange_form = _functions._checknull(_cur.GetString("bo_bulkpricechange_form"),"No Access");
_bo_stockcheck_form = _functions._checknull(_cur.GetString("bo_stockcheck_form"),"No Access");
_bo_cashdrops_form = _functions._checknull(_cur.GetString("bo_cashdrops_form"),"No Access");
_bo_shops_form = _functions._checknull(_cur.GetString("bo_shops_form"),"No Access");
_bo_customecategories_form = _functions._checknull(_cur.GetString("bo_customecategories_form"),"No Access");
_bo_customers_form = _functions._checknull(_cur.GetString("bo_customers_form"),"No Access");
_bo_suppliers_form = _functions._checknull(_cur.GetString("bo_suppliers_form"),"No Access");
_bo_inventory_form = _functions._checknull(_cur.GetString("bo_inventory_form"),"No Access");
_bo_inventorycategories_form = _functions._checknull(_cur.GetString("bo_inventorycategories_form"),"No Access");
_bo_recurringterms_form = _functions._checknull(_cur.GetString("bo_recurringterms_form"),"No Access");
_bo_pricelist_form = _functions._checknull(_cur.GetString("bo_pricelist_form"),"No Access");
_bo_chartofaccounts_form = _functions._checknull(_cur.GetString("bo_chartofaccounts_form"),"No Access");
_bo_vattypes_form = _functions._checknull(_cur.GetString("bo_vattypes_form"),"No Access");
_bo_subaccounts_form = _functions._checknull(_cur.GetString("bo_subaccounts_form"),"No Access");
_bo_convertionfactors_form = _functions._checknull(_cur.GetString("bo_convertionfactors_form"),"No Access");
_bo_users_form = _functions._checknull(_cur.GetString("bo_users_form"),"No Access");
_pos_sales_form = _functions._checknull(_cur.GetString("pos_sales_form"),"No Access");
_pos_refund_form = _functions._checknull(_cur.GetString("pos_refund_form"),"No Access");
_pos_moneyincash_form = _functions._checknull(_cur.GetString("pos_moneyincash_form"),"No Access");
_pos_moneyincard_form = _functions._checknull(_cur.GetString("pos_moneyincard_form"),"No Access");
_pos_moneyoutcash_form = _functions._checknull(_cur.GetString("pos_moneyoutcash_form"),"No Access");
_pos_moneyoutcard_form = _functions._checknull(_cur.GetString("pos_moneyoutcard_form"),"No Access");
_pos_cashdrop_form = _functions._checknull(_cur.GetString("pos_cashdrop_form"),"No Access");
_pos_cashup_form = _functions._checknull(_cur.GetString("pos_cashup_form"),"No Access");
_bo_changeshop_menu = _functions._checknull(_cur.GetString("bo_changeshop_menu"),"Disable");
_bo_globalsettings_menu = _functions._checknull(_cur.GetString("bo_globalsettings_menu"),"Disable");
_bo_importchartofaccounts_menu = _functions._checknull(_cur.GetString("bo_importchartofaccounts_menu"),"Disable");
_bo_importcustomers_menu = _functions._checknull(_cur.GetString("bo_importcustomers_menu"),"Disable");
_bo_importsuppliers_menu = _functions._checknull(_cur.GetString("bo_importsuppliers_menu"),"Disable");
_bo_importinventory_menu = _functions._checknull(_cur.GetString("bo_importinventory_menu"),"Disable");
_bo_updatestatements_menu = _functions._checknull(_cur.GetString("bo_updatestatements_menu"),"Disable");
_bo_menu = _functions._checknull(_cur.GetString("bo_menu"),"Disable");
// These three forms are read after the menus. Each assignment stands on its own, so their place in
// the order does not matter, and they still fall back to "No Access".
_bo_trucks_form = _functions._checknull(_cur.GetString("bo_trucks_form"),"No Access");
_bo_routing_recon_form = _functions._checknull(_cur.GetString("bo_routing_recon_form"),"No Access");
_bo_drivers_form = _functions._checknull(_cur.GetString("bo_drivers_form"),"No Access");
// The report columns are named in mixed case, while the fields are all lower case. Each flag falls
// back to "N" when the column value is missing.
_bo_rep_cus_bal = _functions._checknull(_cur.GetString("BO_Rep_Cus_Bal"),"N");
_bo_rep_cus_leddg = _functions._checknull(_cur.GetString("BO_Rep_Cus_LedDG"),"N");
_bo_rep_cus_ledds = _functions._checknull(_cur.GetString("BO_Rep_Cus_LedDS"),"N");
_bo_rep_cus_ledbg = _functions._checknull(_cur.GetString("BO_Rep_Cus_LedBG"),"N");
_bo_rep_cus_ledbs = _functions._checknull(_cur.GetString("BO_Rep_Cus_LedBS"),"N");
_bo_rep_cus_age = _functions._checknull(_cur.GetString("BO_Rep_Cus_Age"),"N");
_bo_rep_cus_limit = _functions._checknull(_cur.GetString("BO_Rep_Cus_Limit"),"N");
_bo_rep_cus_deladd = _functions._checknull(_cur.GetString("BO_Rep_Cus_DelAdd"),"N");
_bo_rep_cus_ahis = _functions._checknull(_cur.GetString("BO_Rep_Cus_AHis"),"N");
_bo_rep_cus_aged = _functions._checknull(_cur.GetString("BO_Rep_Cus_AgeD"),"N");
_bo_rep_cus_shbp = _functions._checknull(_cur.GetString("BO_Rep_Cus_ShbP"),"N");
_bo_rep_cus_shbd = _functions._checknull(_cur.GetString("BO_Rep_Cus_ShbD"),"N");
_bo_rep_cus_shbpt = _functions._checknull(_cur.GetString("BO_Rep_Cus_ShbPT"),"N");
_bo_rep_cus_state = _functions._checknull(_cur.GetString("BO_Rep_Cus_State"),"N");
_bo_rep_cus_stbp = _functions._checknull(_cur.GetString("BO_Rep_Cus_StbP"),"N");
_bo_rep_cus_stbd = _functions._checknull(_cur.GetString("BO_Rep_Cus_StbD"),"N");
_bo_rep_cus_miamo = _functions._checknull(_cur.GetString("BO_Rep_Cus_MiAMo"),"N");
_bo_rep_cus_cp = _functions._checknull(_cur.GetString("BO_Rep_Cus_CP"),"N");
_bo_rep_sup_b = _functions._checknull(_cur.GetString("BO_Rep_Sup_B"),"N");
_bo_rep_sup_ldg = _functions._checknull(_cur.GetString("BO_Rep_Sup_LDG"),"N");
_bo_rep_sup_lds = _functions._checknull(_cur.GetString("BO_Rep_Sup_LDS"),"N");
_bo_rep_sup_lbg = _functions._checknull(_cur.GetString("BO_Rep_Sup_LBG"),"N");
_bo_rep_sup_lbs = _functions._checknull(_cur.GetString("BO_Rep_Sup_LBS"),"N");
_bo_rep_sup_a = _functions._checknull(_cur.GetString("BO_Rep_Sup_A"),"N");
_bo_rep_sup_l = _functions._checknull(_cur.GetString("BO_Rep_Sup_L"),"N");
_bo_rep_sup_da = _functions._checknull(_cur.GetString("BO_Rep_Sup_DA"),"N");
_bo_rep_sup_avityhistory = _functions._checknull(_cur.GetString("BO_Rep_Sup_AvityHistory"),"N");
_bo_rep_sup_ageingdetails = _functions._checknull(_cur.GetString("BO_Rep_Sup_AgeingDetails"),"N");
_bo_rep_sup_byreriod = _functions._checknull(_cur.GetString("BO_Rep_Sup_ByReriod"),"N");
_bo_rep_sup_bydate = _functions._checknull(_cur.GetString("BO_Rep_Sup_ByDate"),"N");
_bo_rep_sup_supplierstatement = _functions._checknull(_cur.GetString("BO_Rep_Sup_SupplierStatement"),"N");
_bo_rep_sup_prefereddetailedbygroup = _functions._checknull(_cur.GetString("BO_Rep_Sup_PreferedDetailedbyGroup"),"N");
_bo_rep_sup_prefereddetailedbyshop = _functions._checknull(_cur.GetString("BO_Rep_Sup_PreferedDetailedbyShop"),"N");
_bo_rep_inv_bylastcost = _functions._checknull(_cur.GetString("BO_Rep_Inv_ByLastCost"),"N");
_bo_rep_inv_byaveragecost = _functions._checknull(_cur.GetString("BO_Rep_Inv_ByAverageCost"),"N");
_bo_rep_inv_inventorymovementsummary = _functions._checknull(_cur.GetString("BO_Rep_Inv_InventoryMovementSummary"),"N");
_bo_rep_inv_inventorymovementdetailed = _functions._checknull(_cur.GetString("BO_Rep_Inv_InventoryMovementDetailed"),"N");
_bo_rep_inv_inventoryre = _functions._checknull(_cur.GetString("BO_Rep_Inv_InventoryRe"),"N");
_bo_rep_inv_inventorypricelists = _functions._checknull(_cur.GetString("BO_Rep_Inv_InventoryPriceLists"),"N");
_bo_rep_inv_stockcounthistory = _functions._checknull(_cur.GetString("BO_Rep_Inv_StockCountHistory"),"N");
_bo_rep_inv_inventorybranchtransferhistory = _functions._checknull(_cur.GetString("BO_Rep_Inv_InventoryBranchTransferHistory"),"N");
_bo_rep_inv_inventorygps = _functions._checknull(_cur.GetString("BO_Rep_Inv_InventoryGps"),"N");
_bo_rep_inv_inventorygpsdifferenttotarget = _functions._checknull(_cur.GetString("BO_Rep_Inv_InventoryGpsdifferentTotarget"),"N");
_bo_rep_pos_netsalesbydatebyshoptellerdetailed = _functions._checknull(_cur.GetString("BO_Rep_Pos_NetSalesbyDatebyShopTellerDetailed"),"N");
_bo_rep_pos_netsalesbydatebyshoptellercondensed = _functions._checknull(_cur.GetString("BO_Rep_Pos_NetSalesbyDatebyShopTellerCondensed"),"N");
_bo_rep_pos_netsalesbyperiodbyshoptellerdetailed = _functions._checknull(_cur.GetString("BO_Rep_Pos_NetSalesByPeriodbyShopTellerDetailed"),"N");
_bo_rep_pos_netsalesbyperiodbyshoptellercondensed = _functions._checknull(_cur.GetString("BO_Rep_Pos_NetSalesByPeriodbyShopTellerCondensed"),"N");
_bo_rep_pos_topxclientsbyvalue = _functions._checknull(_cur.GetString("BO_Rep_Pos_TopxClientsbyValue"),"N");
_bo_rep_pos_topxclientsbygp = _functions._checknull(_cur.GetString("BO_Rep_Pos_TopXClientsbyGP"),"N");
_bo_rep_pos_topxinventorybygp = _functions._checknull(_cur.GetString("BO_Rep_Pos_TopXInventoryByGp"),"N");
_bo_rep_pos_topxinventorybyvalue = _functions._checknull(_cur.GetString("BO_Rep_Pos_TopXInventorybyValue"),"N");
_bo_rep_pos_salesbytellerdetailed = _functions._checknull(_cur.GetString("BO_Rep_Pos_SalesbyTellerDetailed"),"N");
_bo_rep_pos_salesbytellercondensed = _functions._checknull(_cur.GetString("BO_Rep_Pos_SalesbyTellerCondensed"),"N");
_bo_rep_pos_salesbyshopdetailed = _functions._checknull(_cur.GetString("BO_Rep_Pos_SalesbyShopDetailed"),"N");
_bo_rep_pos_salesbyshopcondensed = _functions._checknull(_cur.GetString("BO_Rep_Pos_SalesbyShopCondensed"),"N");
_bo_rep_pos_cashinsandoutbytellerdetailed = _functions._checknull(_cur.GetString("BO_Rep_Pos_CashinsandOutbyTellerDetailed"),"N");
_bo_rep_pos_cashinsandoutbytellercondensed = _functions._checknull(_cur.GetString("BO_Rep_Pos_CashinsandOutbyTellerCondensed"),"N");
_bo_rep_pos_grosssalesbydatedetailed = _functions._checknull(_cur.GetString("BO_Rep_Pos_GrossSalesbyDateDetailed"),"N");
_bo_rep_pos_grosssalesbydatecondensed = _functions._checknull(_cur.GetString("BO_Rep_Pos_GrossSalesbyDateCondensed"),"N");
_bo_rep_pos_grosssalesbyperioddetailed = _functions._checknull(_cur.GetString("BO_Rep_Pos_GrossSalesByPeriodDetailed"),"N");
_bo_rep_pos_grosssalesbyperiodcondensed = _functions._checknull(_cur.GetString("BO_Rep_Pos_GrossSalesByPeriodCondensed"),"N");
_bo_rep_pos_returnsbydatedetailed = _functions._checknull(_cur.GetString("BO_Rep_Pos_ReturnsbyDateDetailed"),"N");
_bo_rep_pos_returnsbydatecondensed = _functions._checknull(_cur.GetString("BO_Rep_Pos_ReturnsbyDateCondensed"),"N");
_bo_rep_pos_returnsbyperioddetailed = _functions._checknull(_cur.GetString("BO_Rep_Pos_ReturnsbyPeriodDetailed"),"N");
_bo_rep_pos_returnsbyperiodcondensed = _functions._checknull(_cur.GetString("BO_Rep_Pos_ReturnsbyPeriodCondensed"),"N");
_bo_rep_pos_grossprofitdetailed = _functions._checknull(_cur.GetString("BO_Rep_Pos_GrossProfitDetailed"),"N");
_bo_rep_pos_grossprofitcondensed = _functions._checknull(_cur.GetString("BO_Rep_Pos_GrossProfitCondensed"),"N");
_bo_rep_pos_poscashupreport = _functions._checknull(_cur.GetString("BO_Rep_Pos_POSCashupreport"),"N");
_bo_rep_pos_poscashupdetailed = _functions._checknull(_cur.GetString("BO_Rep_Pos_POSCashupDetailed"),"N");
_bo_rep_pos_poscashupopenbatches = _functions._checknull(_cur.GetString("BO_Rep_Pos_POSCashupOpenBatches"),"N");
_bo_rep_pos_cashupsummary = _functions._checknull(_cur.GetString("BO_Rep_Pos_CashupSummary"),"N");
_bo_rep_pos_cashupcashsales = _functions._checknull(_cur.GetString("BO_Rep_Pos_CashupCashSales"),"N");
_bo_rep_pos_cashupcardsales = _functions._checknull(_cur.GetString("BO_Rep_Pos_CashupCardSales"),"N");
_bo_rep_pos_cashupaccountsales = _functions._checknull(_cur.GetString("BO_Rep_Pos_CashupAccountSales"),"N");
_bo_rep_pos_cashupcashin = _functions._checknull(_cur.GetString("BO_Rep_Pos_CashupCashIn"),"N");
_bo_rep_pos_cashupcashout = _functions._checknull(_cur.GetString("BO_Rep_Pos_CashupCashOut"),"N");
_bo_rep_pos_cashupreturns = _functions._checknull(_cur.GetString("BO_Rep_Pos_CashupReturns"),"N");
_bo_rep_pos_airtimeandelecvariancereport = _functions._checknull(_cur.GetString("BO_Rep_Pos_AirtimeandElecVariancereport"),"N");
_bo_rep_pos_telleractivitydetailed = _functions._checknull(_cur.GetString("BO_Rep_Pos_TellerActivityDetailed"),"N");
_bo_rep_pos_telleractivitycondensed = _functions._checknull(_cur.GetString("BO_Rep_Pos_TellerActivityCondensed"),"N");
_bo_rep_gl_balances = _functions._checknull(_cur.GetString("BO_Rep_GL_Balances"),"N");
_bo_rep_gl_ledgerdetailedgroup = _functions._checknull(_cur.GetString("BO_Rep_GL_LedgerDetailedGroup"),"N");
_bo_rep_gl_ledgerdetailedshop = _functions._checknull(_cur.GetString("BO_Rep_GL_LedgerDetailedShop"),"N");
_bo_rep_gl_ledgerbatchgroup = _functions._checknull(_cur.GetString("BO_Rep_GL_LedgerBatchGroup"),"N");
_bo_rep_gl_ledgerbatchshop = _functions._checknull(_cur.GetString("BO_Rep_GL_LedgerBatchShop"),"N");
_bo_rep_gl_cashbookdetails = _functions._checknull(_cur.GetString("BO_Rep_GL_CashBookdetails"),"N");
_bo_rep_gl_generaljournaldetails = _functions._checknull(_cur.GetString("BO_Rep_GL_GeneralJournalDetails"),"N");
_bo_rep_fin_trialbalanceasat = _functions._checknull(_cur.GetString("BO_Rep_Fin_TrialBalanceAsat"),"N");
_bo_rep_fin_trialbalancemovement = _functions._checknull(_cur.GetString("BO_Rep_Fin_TrialBalanceMovement"),"N");
_bo_rep_fin_incomestatement = _functions._checknull(_cur.GetString("BO_Rep_Fin_IncomeStatement"),"N");
_bo_rep_fin_balancesheetasat = _functions._checknull(_cur.GetString("BO_Rep_Fin_BalanceSheetAsat"),"N");
_bo_rep_fin_balancesheetmovement = _functions._checknull(_cur.GetString("BO_Rep_Fin_BalanceSheetMovement"),"N");
_bo_rep_fin_cashflowasat = _functions._checknull(_cur.GetString("BO_Rep_Fin_CashFlowAsat"),"N");
_bo_rep_fin_cashflowmovement = _functions._checknull(_cur.GetString("BO_Rep_Fin_CashFlowMovement"),"N");
_bo_rep_fin_changesinequityasat = _functions._checknull(_cur.GetString("BO_Rep_Fin_ChangesinEquityAsat"),"N");
_bo_rep_fin_changesinequitymovement = _functions._checknull(_cur.GetString("BO_Rep_Fin_ChangesinEquityMovement"),"N");
_bo_rep_fin_assetledgervalues = _functions._checknull(_cur.GetString("BO_Rep_Fin_AssetLedgerValues"),"N");
_bo_rep_fin_assetledgerdepreciation = _functions._checknull(_cur.GetString("BO_Rep_Fin_AssetLedgerDepreciation"),"N");
_bo_rep_fin_vatbyperioddetailed = _functions._checknull(_cur.GetString("BO_Rep_Fin_VatByPeriodDetailed"),"N");
_bo_rep_fin_vatbydatedetailed = _functions._checknull(_cur.GetString("BO_Rep_Fin_VatByDateDetailed"),"N");
_bo_rep_fin_vatbyperiodbox = _functions._checknull(_cur.GetString("BO_Rep_Fin_VatByPeriodBox"),"N");
_bo_rep_fin_vatbydatebox = _functions._checknull(_cur.GetString("BO_Rep_Fin_VatByDateBox"),"N");
_bo_rep_fin_deferedtaxationreport = _functions._checknull(_cur.GetString("BO_Rep_Fin_DeferedTaxationReport"),"N");
_bo_rep_fin_incometaxationreport = _functions._checknull(_cur.GetString("BO_Rep_Fin_IncomeTaxationReport"),"N");
// Although its name ends like a form field, this one uses the report-style fallback "N" instead of
// "No Access".
_bo_form_sales_allowdueoveride = _functions._checknull(_cur.GetString("bo_form_sales_allowdueoveride"),"N");
 };
_cur.Close();
return "";
}
/**
 * Records the sender in BA.senderHolder and then returns SubNotFound for every method name. The
 * method and args values are never read, so no call is handled by this delegator itself.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
