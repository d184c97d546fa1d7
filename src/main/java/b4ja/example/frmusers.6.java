package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class frmusers extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    /**
     * Id of the clusers row that btnimportprofile_action writes to.
     */
    public long _csidcode = 0L;
    public main _main = null;

    /**
     * Lets the user pick another user from a lookup and copies that user's permission columns onto
     * the row whose id is _csidcode. Returns an empty string on every path that completes.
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
// _col holds two numbers, given in the same order as the two names in _tags.
_col.Initialize();
_col.Add((Object)(0));
_col.Add((Object)(250));
// The query has no WHERE clause, so the list offers every row in clusers, including the one that
// will be overwritten.
_lv._initialize(ba,main._mainform,"Users","select id,UserID from clusers ",_tags,"UserID",(long)(1),(long)(0),"",__c.False,_col,"non",__c.False);
_s = "";
// _s is bound as a.id in both updates, so the lookup must hand back the id of the chosen row, not
// its UserID.
_s = _lv._show();
// An empty result from _show means no user was picked, and returning here leaves the database
// untouched.
if (_s.equals("")) { 
if (true) return "";};
 // Copy the chosen user's form, menu and report permissions onto the current user
_tags.Clear();
// Order matters: the first placeholder in both WHERE clauses is clusers.id, the row being written,
// and the second is a.id, the row being read. Swapping these two adds would copy the current
// user's rights onto the chosen user instead.
_tags.Add((Object)(_csidcode));
_tags.Add((Object)(_s));
// The self-join on clusers pairs one target row with one source row. If the chosen id equals
// _csidcode, the row is set to its own values. If either id matches no row, nothing is updated and
// no error is raised.
_main._sqdb.ExecNonQuery2("UPDATE clusers, clusers AS a SET clusers.bo_orders_form = a.bo_orders_form, clusers.bo_deliveries_form = a.bo_deliveries_form, clusers.bo_delreturns_form = a.bo_delreturns_form, clusers.bo_salesorders_form = a.bo_salesorders_form, clusers.bo_routing_form = a.bo_routing_form, clusers.bo_cashbook_form = a.bo_cashbook_form, clusers.bo_creditorjournal_form = a.bo_creditorjournal_form, clusers.bo_debtorjournal_form = a.bo_debtorjournal_form, clusers.bo_inventoryjournal_form = a.bo_inventoryjournal_form, clusers.bo_generaljournal_form = a.bo_generaljournal_form, clusers.bo_bulkpricechange_form = a.bo_bulkpricechange_form, clusers.bo_stockcheck_form = a.bo_stockcheck_form, clusers.bo_cashdrops_form = a.bo_cashdrops_form, clusers.bo_shops_form = a.bo_shops_form, clusers.bo_customecategories_form = a.bo_customecategories_form, clusers.bo_customers_form = a.bo_customers_form, clusers.bo_suppliers_form = a.bo_suppliers_form, clusers.bo_inventory_form = a.bo_inventory_form, clusers.bo_inventorycategories_form = a.bo_inventorycategories_form, clusers.bo_recurringterms_form = a.bo_recurringterms_form, clusers.bo_pricelist_form = a.bo_pricelist_form, clusers.bo_chartofaccounts_form = a.bo_chartofaccounts_form, clusers.bo_vattypes_form = a.bo_vattypes_form, clusers.bo_subaccounts_form = a.bo_subaccounts_form, clusers.bo_convertionfactors_form = a.bo_convertionfactors_form, clusers.bo_users_form = a.bo_users_form, clusers.pos_sales_form = a.pos_sales_form, clusers.pos_refund_form = a.pos_refund_form, clusers.pos_moneyincash_form = a.pos_moneyincash_form, clusers.pos_moneyincard_form = a.pos_moneyincard_form, clusers.pos_moneyoutcash_form = a.pos_moneyoutcash_form, clusers.pos_moneyoutcard_form = a.pos_moneyoutcard_form, clusers.pos_cashdrop_form = a.pos_cashdrop_form, clusers.pos_cashup_form = a.pos_cashup_form, clusers.bo_changeshop_menu = a.bo_changeshop_menu, clusers.bo_globalsettings_menu = a.bo_globalsettings_menu, clusers.bo_importchartofaccounts_menu = a.bo_importchartofaccounts_menu, clusers.bo_importcustomers_menu = a.bo_importcustomers_menu, clusers.bo_importsuppliers_menu = a.bo_importsuppliers_menu, clusers.bo_importinventory_menu = a.bo_importinventory_menu, clusers.bo_updatestatements_menu = a.bo_updatestatements_menu, clusers.bo_menu = a.bo_menu WHERE (((clusers.id)=?) And ((a.id)=?));",_tags);
// Report rights and three more forms go in a second statement with the same parameter list. Every
// column named here must exist in clusers, or the statement fails. If it throws, the first update
// has already run and the exception leaves the method before _ccpopselected.
_main._sqdb.ExecNonQuery2("UPDATE clusers, clusers AS a SET clusers.BO_Rep_Cus_Bal = a.BO_Rep_Cus_Bal, clusers.BO_Rep_Cus_LedDG = a.BO_Rep_Cus_LedDG, clusers.BO_Rep_Cus_LedDS = a.BO_Rep_Cus_LedDS, clusers.BO_Rep_Cus_LedBG = a.BO_Rep_Cus_LedBG, clusers.BO_Rep_Cus_LedBS = a.BO_Rep_Cus_LedBS, clusers.BO_Rep_Cus_Age = a.BO_Rep_Cus_Age, clusers.BO_Rep_Cus_Limit = a.BO_Rep_Cus_Limit, clusers.BO_Rep_Cus_DelAdd = a.BO_Rep_Cus_DelAdd, clusers.BO_Rep_Cus_AHis = a.BO_Rep_Cus_AHis, clusers.BO_Rep_Cus_AgeD = a.BO_Rep_Cus_AgeD, clusers.BO_Rep_Cus_ShbP = a.BO_Rep_Cus_ShbP, clusers.BO_Rep_Cus_ShbD = a.BO_Rep_Cus_ShbD, clusers.BO_Rep_Cus_ShbPT = a.BO_Rep_Cus_ShbPT, clusers.BO_Rep_Cus_State = a.BO_Rep_Cus_State, clusers.BO_Rep_Cus_StbP = a.BO_Rep_Cus_StbP, clusers.BO_Rep_Cus_StbD = a.BO_Rep_Cus_StbD, clusers.BO_Rep_Cus_MiAMo = a.BO_Rep_Cus_MiAMo, clusers.BO_Rep_Cus_CP = a.BO_Rep_Cus_CP, clusers.BO_Rep_Sup_B = a.BO_Rep_Sup_B, clusers.BO_Rep_Sup_LDG = a.BO_Rep_Sup_LDG, clusers.BO_Rep_Sup_LDS = a.BO_Rep_Sup_LDS, clusers.BO_Rep_Sup_LBG = a.BO_Rep_Sup_LBG, clusers.BO_Rep_Sup_LBS = a.BO_Rep_Sup_LBS, clusers.BO_Rep_Sup_A = a.BO_Rep_Sup_A, clusers.BO_Rep_Sup_L = a.BO_Rep_Sup_L, clusers.BO_Rep_Sup_DA = a.BO_Rep_Sup_DA, clusers.BO_Rep_Sup_AvityHistory = a.BO_Rep_Sup_AvityHistory, clusers.BO_Rep_Sup_AgeingDetails = a.BO_Rep_Sup_AgeingDetails, clusers.BO_Rep_Sup_ByReriod = a.BO_Rep_Sup_ByReriod, clusers.BO_Rep_Sup_ByDate = a.BO_Rep_Sup_ByDate, clusers.BO_Rep_Sup_SupplierStatement = a.BO_Rep_Sup_SupplierStatement, clusers.BO_Rep_Sup_PreferedDetailedbyGroup = a.BO_Rep_Sup_PreferedDetailedbyGroup, clusers.BO_Rep_Sup_PreferedDetailedbyShop = a.BO_Rep_Sup_PreferedDetailedbyShop, clusers.BO_Rep_Inv_ByLastCost = a.BO_Rep_Inv_ByLastCost, clusers.BO_Rep_Inv_ByAverageCost = a.BO_Rep_Inv_ByAverageCost, clusers.BO_Rep_Inv_InventoryMovementSummary = a.BO_Rep_Inv_InventoryMovementSummary, clusers.BO_Rep_Inv_InventoryMovementDetailed = a.BO_Rep_Inv_InventoryMovementDetailed, clusers.BO_Rep_Inv_InventoryRe = a.BO_Rep_Inv_InventoryRe, clusers.BO_Rep_Inv_InventoryPriceLists = a.BO_Rep_Inv_InventoryPriceLists, clusers.BO_Rep_Inv_StockCountHistory = a.BO_Rep_Inv_StockCountHistory, clusers.BO_Rep_Inv_InventoryBranchTransferHistory = a.BO_Rep_Inv_InventoryBranchTransferHistory, clusers.BO_Rep_Inv_InventoryGps = a.BO_Rep_Inv_InventoryGps, clusers.BO_Rep_Inv_InventoryGpsdifferentTotarget = a.BO_Rep_Inv_InventoryGpsdifferentTotarget, clusers.BO_Rep_Pos_NetSalesbyDatebyShopTellerDetailed = a.BO_Rep_Pos_NetSalesbyDatebyShopTellerDetailed, clusers.BO_Rep_Pos_NetSalesbyDatebyShopTellerCondensed = a.BO_Rep_Pos_NetSalesbyDatebyShopTellerCondensed, clusers.BO_Rep_Pos_NetSalesByPeriodbyShopTellerDetailed = a.BO_Rep_Pos_NetSalesByPeriodbyShopTellerDetailed, clusers.BO_Rep_Pos_NetSalesByPeriodbyShopTellerCondensed = a.BO_Rep_Pos_NetSalesByPeriodbyShopTellerCondensed, clusers.BO_Rep_Pos_TopxClientsbyValue = a.BO_Rep_Pos_TopxClientsbyValue, clusers.BO_Rep_Pos_TopXClientsbyGP = a.BO_Rep_Pos_TopXClientsbyGP, clusers.BO_Rep_Pos_TopXInventoryByGp = a.BO_Rep_Pos_TopXInventoryByGp, clusers.BO_Rep_Pos_TopXInventorybyValue = a.BO_Rep_Pos_TopXInventorybyValue, clusers.BO_Rep_Pos_SalesbyTellerDetailed = a.BO_Rep_Pos_SalesbyTellerDetailed, clusers.BO_Rep_Pos_SalesbyTellerCondensed = a.BO_Rep_Pos_SalesbyTellerCondensed, clusers.BO_Rep_Pos_SalesbyShopDetailed = a.BO_Rep_Pos_SalesbyShopDetailed, clusers.BO_Rep_Pos_SalesbyShopCondensed = a.BO_Rep_Pos_SalesbyShopCondensed, clusers.BO_Rep_Pos_CashinsandOutbyTellerDetailed = a.BO_Rep_Pos_CashinsandOutbyTellerDetailed, clusers.BO_Rep_Pos_CashinsandOutbyTellerCondensed = a.BO_Rep_Pos_CashinsandOutbyTellerCondensed, clusers.BO_Rep_Pos_GrossSalesbyDateDetailed = a.BO_Rep_Pos_GrossSalesbyDateDetailed, clusers.BO_Rep_Pos_GrossSalesbyDateCondensed = a.BO_Rep_Pos_GrossSalesbyDateCondensed, clusers.BO_Rep_Pos_GrossSalesByPeriodDetailed = a.BO_Rep_Pos_GrossSalesByPeriodDetailed, clusers.BO_Rep_Pos_GrossSalesByPeriodCondensed = a.BO_Rep_Pos_GrossSalesByPeriodCondensed, clusers.BO_Rep_Pos_ReturnsbyDateDetailed = a.BO_Rep_Pos_ReturnsbyDateDetailed, clusers.BO_Rep_Pos_ReturnsbyDateCondensed = a.BO_Rep_Pos_ReturnsbyDateCondensed, clusers.BO_Rep_Pos_ReturnsbyPeriodDetailed = a.BO_Rep_Pos_ReturnsbyPeriodDetailed, clusers.BO_Rep_Pos_ReturnsbyPeriodCondensed = a.BO_Rep_Pos_ReturnsbyPeriodCondensed, clusers.BO_Rep_Pos_GrossProfitDetailed = a.BO_Rep_Pos_GrossProfitDetailed, clusers.BO_Rep_Pos_GrossProfitCondensed = a.BO_Rep_Pos_GrossProfitCondensed, clusers.BO_Rep_Pos_POSCashupreport = a.BO_Rep_Pos_POSCashupreport, clusers.BO_Rep_Pos_POSCashupDetailed = a.BO_Rep_Pos_POSCashupDetailed, clusers.BO_Rep_Pos_POSCashupOpenBatches = a.BO_Rep_Pos_POSCashupOpenBatches, clusers.BO_Rep_Pos_CashupSummary = a.BO_Rep_Pos_CashupSummary, clusers.BO_Rep_Pos_CashupCashSales = a.BO_Rep_Pos_CashupCashSales, clusers.BO_Rep_Pos_CashupCardSales = a.BO_Rep_Pos_CashupCardSales, clusers.BO_Rep_Pos_CashupAccountSales = a.BO_Rep_Pos_CashupAccountSales, clusers.BO_Rep_Pos_CashupCashIn = a.BO_Rep_Pos_CashupCashIn, clusers.BO_Rep_Pos_CashupCashOut = a.BO_Rep_Pos_CashupCashOut, clusers.BO_Rep_Pos_CashupReturns = a.BO_Rep_Pos_CashupReturns, clusers.BO_Rep_Pos_AirtimeandElecVariancereport = a.BO_Rep_Pos_AirtimeandElecVariancereport, clusers.BO_Rep_Pos_TellerActivityDetailed = a.BO_Rep_Pos_TellerActivityDetailed, clusers.BO_Rep_Pos_TellerActivityCondensed = a.BO_Rep_Pos_TellerActivityCondensed, clusers.BO_Rep_GL_Balances = a.BO_Rep_GL_Balances, clusers.BO_Rep_GL_LedgerDetailedGroup = a.BO_Rep_GL_LedgerDetailedGroup, clusers.BO_Rep_GL_LedgerDetailedShop = a.BO_Rep_GL_LedgerDetailedShop, clusers.BO_Rep_GL_LedgerBatchGroup = a.BO_Rep_GL_LedgerBatchGroup, clusers.BO_Rep_GL_LedgerBatchShop = a.BO_Rep_GL_LedgerBatchShop, clusers.BO_Rep_GL_CashBookdetails = a.BO_Rep_GL_CashBookdetails, clusers.BO_Rep_GL_GeneralJournalDetails = a.BO_Rep_GL_GeneralJournalDetails, clusers.BO_Rep_Fin_TrialBalanceAsat = a.BO_Rep_Fin_TrialBalanceAsat, clusers.BO_Rep_Fin_TrialBalanceMovement = a.BO_Rep_Fin_TrialBalanceMovement, clusers.BO_Rep_Fin_IncomeStatement = a.BO_Rep_Fin_IncomeStatement, clusers.BO_Rep_Fin_BalanceSheetAsat = a.BO_Rep_Fin_BalanceSheetAsat, clusers.BO_Rep_Fin_BalanceSheetMovement = a.BO_Rep_Fin_BalanceSheetMovement, clusers.BO_Rep_Fin_CashFlowAsat = a.BO_Rep_Fin_CashFlowAsat, clusers.BO_Rep_Fin_CashFlowMovement = a.BO_Rep_Fin_CashFlowMovement, clusers.BO_Rep_Fin_ChangesinEquityAsat = a.BO_Rep_Fin_ChangesinEquityAsat, clusers.BO_Rep_Fin_ChangesinEquityMovement = a.BO_Rep_Fin_ChangesinEquityMovement, clusers.BO_Rep_Fin_AssetLedgerValues = a.BO_Rep_Fin_AssetLedgerValues, clusers.BO_Rep_Fin_AssetLedgerDepreciation = a.BO_Rep_Fin_AssetLedgerDepreciation, clusers.BO_Rep_Fin_VatByPeriodDetailed = a.BO_Rep_Fin_VatByPeriodDetailed, clusers.BO_Rep_Fin_VatByDateDetailed = a.BO_Rep_Fin_VatByDateDetailed, clusers.BO_Rep_Fin_VatByPeriodBox = a.BO_Rep_Fin_VatByPeriodBox, clusers.BO_Rep_Fin_VatByDateBox = a.BO_Rep_Fin_VatByDateBox, clusers.BO_Rep_Fin_DeferedTaxationReport = a.BO_Rep_Fin_DeferedTaxationReport, clusers.BO_Rep_Fin_IncomeTaxationReport = a.BO_Rep_Fin_IncomeTaxationReport, clusers.bo_routing_recon_form=a.bo_routing_recon_form,clusers.bo_trucks_form=a.bo_trucks_form,clusers.bo_drivers_form=a.bo_drivers_form   WHERE (((clusers.id)=?) And ((a.id)=?));",_tags);
// Reached only once both updates have completed without an exception.
_ccpopselected();
return "";
}
}
