package b4ja.example;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.PaneWrapper;

import javafx.application.Application;

// Shared state fields and the button handlers that open each form in the main pane
// and set the window title.
public class main extends Application {
	/**
	 * The two strings give this class's package and full class name, so they must be changed
	 * together with any rename of the package or of this class.
	 */
	public static BA ba = new FxBA("b4ja.example", "b4ja.example.main", null);
	public static Form _mainform;
    /**
     * Only some handlers assign this, so after Specials, Sales Staff, Reports or Receipts it still
     * holds the name of the form opened before.
     */
    public static String _lastform;
	/**
	 * Every handler here sets this to true whenever it calls an _initialize, and the Sub Accounts
	 * handler always does.
	 */
	public static boolean _needlang;
    public static String _csusername;
    public static String _csshopname;
    /**
     * This is the single host pane, and each handler clears it before adding its form, so only one
     * form is shown at a time.
     */
    public static PaneWrapper.AnchorPaneWrapper _pnlinfo;
    public static mdlang _lt;
    /**
     * Unlike the other forms, this instance is shared across clicks, so its state persists between
     * openings. It must be assigned before the handler runs, because calling IsInitialized on null
     * throws a NullPointerException.
     */
    public static frmsalesorders _fm_salesorders;
    /**
     * This is shared and reused the same way as _fm_salesorders, with the same rule that it must
     * be assigned first.
     */
    public static frmdeliveryreturns _fm_deliveriesreturns;

	/**
	 * Opens the generic search form on the "clSubAccounts" source. This handler has no
	 * IsInitialized guard and makes no _pnl_resize call after the title is set.
	 */
	public static String _btnsubaccounts_action() throws Exception{
		frmsearch _fm = new frmsearch();
		_lastform = "SubAccounts";
		_fm._initialize(ba, "clSubAccounts", "Sub Accounts");
		_needlang = true;
		_pnlinfo.RemoveAllNodes();
		// The form is placed at 0,0 with the pane's size as read at click time. For example, an
		// 800x600 pane gives the form 800x600.
		_pnlinfo.AddNode(_fm._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		_fm._refreshdata();
		// If _dot returns T, shop "Shop1" and user "admin" give the title "TShop1  User-- admin",
		// with two spaces before "User".
		_mainform.setTitle(_lt._dot("Sub Accounts-") + _csshopname + "  User-- " + _csusername);
		return "";
	}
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
		// The form is resized to the pane's size only after it has been attached and filled.
		_fm._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
	public static String _btnstockadjustments_action() throws Exception{
		frmstockadjustments _fm = new frmstockadjustments();
		_lastform = "StockAdjustments";
		if(!_fm.IsInitialized()){
			_needlang = true;
			// "Cat" and "Sup" are the only difference between this handler and the by-supplier
			// handler, and both set _lastform to "StockAdjustments".
			_fm._initialize(ba, "Cat");
		}
		_pnlinfo.RemoveAllNodes();
		_pnlinfo.AddNode(_fm._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		_fm._refreshdata();
		_mainform.setTitle(_lt._dot("Stock Counts-") + _csshopname + "  User-- " + _csusername);
		_fm._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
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
	public static String _btnsalesrepsjr_action() throws Exception{
		frmsalesforcejr _fm = new frmsalesforcejr();
		if(!_fm.IsInitialized()){
			_needlang = true;
			_fm._initialize(ba);
		}
		_pnlinfo.RemoveAllNodes();
		_pnlinfo.AddNode(_fm._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		// This form takes a filter expression, not a whole statement, so only active agents are
		// listed.
		_fm._refreshdata("agentactive like 'Yes'");
		_mainform.setTitle(_lt._dot("Sales Staff-") + _csshopname + "  User-- " + _csusername);
		_fm._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
	public static String _btnsalesrepsfs_action() throws Exception{
		frmsalesforcefs _fm = new frmsalesforcefs();
		if(!_fm.IsInitialized()){
			_needlang = true;
			_fm._initialize(ba);
		}
		_pnlinfo.RemoveAllNodes();
		_pnlinfo.AddNode(_fm._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		// This form takes a complete SELECT statement. The agentactive test matches both non-null
		// values and nulls, so only TypeOfRep = 'Standard' limits the rows.
		_fm._refreshdata("SELECT id, Code, Description FROM clsalesreps Where TypeOfRep = 'Standard' and (agentactive like '%' or agentactive is null) order by Code");
		_mainform.setTitle(_lt._dot("Sales Staff-") + _csshopname + "  User-- " + _csusername);
		_fm._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
	public static String _btnsalesrepski_action() throws Exception{
		frmsalesforceki _fm = new frmsalesforceki();
		if(!_fm.IsInitialized()){
			_needlang = true;
			_fm._initialize(ba);
		}
		_pnlinfo.RemoveAllNodes();
		_pnlinfo.AddNode(_fm._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		// The same filter expression is used as in the JR handler.
		_fm._refreshdata("agentactive like 'Yes'");
		_mainform.setTitle(_lt._dot("Sales Staff-") + _csshopname + "  User-- " + _csusername);
		_fm._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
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
	public static String _btnroutingrecon_action() throws Exception{
		frmroutingrecon _fm = new frmroutingrecon();
		if(!_fm.IsInitialized()){
			_needlang = true;
			_fm._initialize(ba);
		}
		_pnlinfo.RemoveAllNodes();
		_pnlinfo.AddNode(_fm._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		_fm._refreshdata();
		// This title has no shop or user name, because the recon covers all shops.
		_mainform.setTitle(_lt._dot("Routing Recons- (All Shops)"));
		_fm._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
	public static String _btnrouting_action() throws Exception{
		frmrouting _fm = new frmrouting();
		_lastform = "Routing";
		if(!_fm.IsInitialized()){
			_needlang = true;
			_fm._initialize(ba);
		}
		_pnlinfo.RemoveAllNodes();
		_pnlinfo.AddNode(_fm._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		// The routing form is filled through _refresh, not _refreshdata.
		_fm._refresh();
		_mainform.setTitle(_lt._dot("Routing-") + _csshopname + "  User-- " + _csusername);
		_fm._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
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
		// Like the routing recon, this title leaves out the shop and user.
		_mainform.setTitle(_lt._dot("Dead Stock- All Shops"));
		_fm._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
	public static String _btnreturntosuppliers_action() throws Exception{
		_lastform = "ReturnToSuppliers";
		if(!_fm_deliveriesreturns.IsInitialized()){
			_needlang = true;
			_fm_deliveriesreturns._initialize(ba);
		}
		_pnlinfo.RemoveAllNodes();
		// The shared instance's panel is added back into the pane on every click.
		_pnlinfo.AddNode(_fm_deliveriesreturns._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		_fm_deliveriesreturns._refreshdata();
		_mainform.setTitle(_lt._dot("Returns to Supplier-") + _csshopname + "  User-- " + _csusername);
		_fm_deliveriesreturns._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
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
	public static String _btnreportsfinancialservices_action() throws Exception{
		frmreports _fm = new frmreports();
		if(!_fm.IsInitialized()){
			_needlang = true;
			_fm._initialize(ba);
		}
		_pnlinfo.RemoveAllNodes();
		_pnlinfo.AddNode(_fm._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		// Every report handler builds the same frmreports form, and this string selects which
		// report group it lists.
		_fm._refreshdata("Financial Services");
		_mainform.setTitle(_lt._dot("Financial Services Reports-") + _csshopname + "  User-- " + _csusername);
		_fm._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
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
	public static String _btnreportsgl_action() throws Exception{
		frmreports _fm = new frmreports();
		if(!_fm.IsInitialized()){
			_needlang = true;
			_fm._initialize(ba);
		}
		_pnlinfo.RemoveAllNodes();
		_pnlinfo.AddNode(_fm._pnl.getObject(), 0,0, _pnlinfo.getWidth(), _pnlinfo.getHeight());
		// The report group "General Ledger" is passed in its full form, while the title is a
		// separate translated string.
		_fm._refreshdata("General Ledger");
		_mainform.setTitle(_lt._dot("General Ledger Reports-") + _csshopname + "  User-- " + _csusername);
		_fm._pnl_resize(_pnlinfo.getWidth(), _pnlinfo.getHeight());
		return "";
	}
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
	public static String _btnrecieptscard_action() throws Exception{
		frmreciepts _fm = new frmreciepts();
		if(!_fm.IsInitialized()){
			// The main form is passed to this form's _initialize, and the receipts form is shown
			// through _show rather than added to _pnlinfo.
			_fm._initialize(ba, _mainform);
		}
		// This handler leaves _lastform, _needlang and the window title unchanged.
		_fm._show("Card");
		return "";
	}
}
