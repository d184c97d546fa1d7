package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

public class frmusers extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public LabelWrapper _lblfeedback = null;
    public long _csidcode = 0L;
    public long _shopid = 0L;
    public String _csfindval = "";
    public String _cstable = "";
    public String _csformsec = "";
    public boolean _recinsert = false;
    public TextInputControlWrapper.TextFieldWrapper _userid = null;
    public TextInputControlWrapper.TextFieldWrapper _username = null;
    public TextInputControlWrapper.TextFieldWrapper _userpassword = null;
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
    public TextInputControlWrapper.TextFieldWrapper _bo_rep_cus_bal = null;
    public TextInputControlWrapper.TextFieldWrapper _bo_rep_cus_leddg = null;
    public TextInputControlWrapper.TextFieldWrapper _bo_rep_cus_ledds = null;
    public TextInputControlWrapper.TextFieldWrapper _bo_rep_cus_ledbg = null;
    public TextInputControlWrapper.TextFieldWrapper _bo_rep_cus_ledbs = null;
    public TextInputControlWrapper.TextFieldWrapper _bo_rep_cus_age = null;
    public TextInputControlWrapper.TextFieldWrapper _email = null;

    // Gathers the edited field values, resolves the shop and security group ids,
    // then updates the current user record or inserts a new one.
    public String _btnsave_action() throws Exception {
        if (main._sec._reedit.Get("Confirm").equals("Yes")) {
            if (functions._confirm(_csformsec, "Confirm save", "S", BA.NumberToString(main._recorduserid), BA.NumberToString(main._recordshopid)) == false) {
                return "";
            }
        }
        _lblfeedback.setText("Saving Document");
        _csfindval = _username.getText();
        final Map _record = new Map();
        _record.Initialize();

        _record.Put("UserID", functions._checktextchanges(_userid));
        _record.Put("UserName", functions._checktextchanges(_username));
        _record.Put("UserPassword", functions._checktextchanges(_userpassword));
        _record.Put("Level", functions._checkcombochangesnostore(_level));
        _record.Put("allpsuser", functions._checktextchanges(_allpsuser));
        _record.Put("allpspwd", functions._checktextchanges(_allpspassword));
        _record.Put("allpsmachine", functions._checktextchanges(_allpsmachinename));

        try {
            if (!_shop.getValue().equals(_shop.getTag())) {
                List _found = new List();
                _found.Initialize();
                _found.Add(_shop.getValue());
                _shopid = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select id from clshops where code like ?", _found));
                _record.Put("Shop", _shopid);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3317194270", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        try {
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

        _record.Put("allowAdHocDO", functions._checktextchanges(_allowadhocdo));
        _record.Put("EnableDisableOTP", functions._checkcombochangesnostore(_enabledisableotp));
        _record.Put("Phone1", functions._checktextchanges(_phone1));
        _record.Put("Email", functions._checktextchanges(_email));
        _updatesavelabel.Initialize(ba, "UpdateTimer", 4000L);
        _updatesavelabel.setEnabled(true);

        Map _savemap = new Map();
        _savemap = functions._trimmapofnulls(_record);

        Map _chosecon = new Map();
        _chosecon.Initialize();
        _chosecon.Put("id", _csidcode);

        if (_savemap.getSize() > 0) {
            if (_recinsert == false) {
                dbutils._updaterecord2(_cstable, _savemap, _chosecon);

                _ccpopselected();
            } else {
                dbutils._insertsingle(_cstable, _savemap, true);
                _csidcode = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) from " + _cstable));

                functions._updateactiverecord("frmUsers", _csidcode);

                _refreshdata();
            }
        }
        return "";
    }
}
