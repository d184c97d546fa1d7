package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

/**
 * Form for user records and their access rights, backed by the "clusers" table and laid out from
 * "frmUsers".
 */
public class frmusers extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public PaneWrapper.ConcretePaneWrapper _pnl = null;
public ButtonWrapper _btnsave = null;
public ButtonWrapper _btnadd = null;
public ButtonWrapper _btndelete = null;
public String _cstable = "";
public String _csformsec = "";
public boolean _recinsert = false;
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
public TextInputControlWrapper.TextFieldWrapper _bo_routing_recon_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_trucks_form = null;
public TextInputControlWrapper.TextFieldWrapper _bo_drivers_form = null;
public TextInputControlWrapper.TextFieldWrapper _allowadhocdo = null;
public TableViewWrapper _cluseradminprofile = null;
public TableViewWrapper _tbldocs = null;
public TableViewWrapper _tblnotes = null;
public TableViewWrapper _clapplicationsecurity = null;
public ComboBoxWrapper _level = null;
public List _lstforms = null;
/**
 * Sets up the form. innerInitialize must run first, because this.ba is used by every control call
 * below.
 */
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
SQL.ResultSetWrapper _rs = null;
Reflection _ref = null;
_pnl.Initialize(this.ba,"Panel");
// The layout must load before any control field is touched, because it is what fills in the
// control fields. Any access above this line would hit a null field.
_pnl.LoadLayout(this.ba,"frmUsers");
// A new form starts with the insert flag off.
_recinsert = __c.False;
_cstable = "clusers";
// Levels are added in a fixed order, so their positions are 0 Teller, 1 Admin, 2 Manager, 3
// Accountant. If a level is ever stored or compared by index, reordering these lines changes its
// meaning.
_level.getItems().Add((Object)("Teller"));
_level.getItems().Add((Object)("Admin"));
_level.getItems().Add((Object)("Manager"));
_level.getItems().Add((Object)("Accountant"));
// Form rights run from 0 "No Access" to 3 "Full Access". Each step grants more than the one
// before, so the order of these adds matters.
_lstforms.Initialize();
_lstforms.Add((Object)("No Access"));
_lstforms.Add((Object)("Read Only Access"));
_lstforms.Add((Object)("Add Modify Only"));
_lstforms.Add((Object)("Full Access (Add, Modify, Delete and Process)"));
// Report rights have only two steps: 0 "No Access" and 1 "Show Report Access".
_lstreports.Initialize();
_lstreports.Add((Object)("No Access"));
_lstreports.Add((Object)("Show Report Access"));
// Menu rights are a plain on/off pair: 0 "Disable", 1 "Enable".
_lstmenus.Initialize();
_lstmenus.Add((Object)("Disable"));
_lstmenus.Add((Object)("Enable"));
// Routing rights have three steps, 0 to 2, with no separate add/modify level as the form rights
// have.
_lstrouting.Initialize();
_lstrouting.Add((Object)("No Access"));
_lstrouting.Add((Object)("Read Only Access"));
_lstrouting.Add((Object)("Full Access"));
// OTP delivery choices sit at 0 "Disable", 1 "SMS" and 2 "EMAIL".
_enabledisableotp.getItems().Add((Object)("Disable"));
_enabledisableotp.getItems().Add((Object)("SMS"));
_enabledisableotp.getItems().Add((Object)("EMAIL"));
_rs = new SQL.ResultSetWrapper();
// The combo gets each group's Description, sorted by it, so a selection yields the description
// text, not a row key. An empty clsecuritygroups table leaves the combo empty.
_rs = _main._sqdb.ExecQuery("SELECT Description FROM clsecuritygroups order by Description;");
while (_rs.NextRow()) {
_securitygroup.getItems().Add((Object)(_rs.GetString("Description")));
 }
;
 // route the key events of each control to its own handler sub
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
// Each control gets its own Reflection object, and Target is set before AddEventHandler so the
// handler attaches to that control.
_ref.Target = (Object)(_cluseradminprofile.getObject());
// KeyEvent.ANY covers KEY_PRESSED, KEY_RELEASED and KEY_TYPED, so one keystroke can reach the
// handler up to three times. Handlers must tell the event kinds apart if they act only once per
// key.
_ref.AddEventHandler(this.ba,"cluseradminprofile","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_tbldocs.getObject());
// The prefix here is "tblDocEvent", not the field name. Renaming the handler sub means changing
// this string to match.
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
// This prefix is mixed case, unlike most others. Keep it in step with the handler sub's name.
_ref.AddEventHandler(this.ba,"StartDate","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_enddate.getObject());
_ref.AddEventHandler(this.ba,"EndDate","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_tblnotes.getObject());
// The notes table is hooked near the end, out of the table order above. Position in this sequence
// does not matter, as each registration is independent.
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
// The prefix "allowAdHocDO" is mixed case, unlike the field name.
_ref.AddEventHandler(this.ba,"allowAdHocDO","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_clapplicationsecurity.getObject());
_ref.AddEventHandler(this.ba,"clapplicationsecurity","javafx.scene.input.KeyEvent.ANY");
_rs = new SQL.ResultSetWrapper();
// Only the code column is read. The shop combo holds codes sorted by code, so finding the row
// behind a selection means looking it up by code.
_rs = _main._sqdb.ExecQuery("select id,code from clshops order by code");
while (_rs.NextRow()) {
_shop.getItems().Add((Object)(_rs.GetString("code")));
 }
;
// Rights must be loaded here, before the visibility checks below read the add, edit and delete
// maps.
_main._sec._getall(_csformsec);
 // buttons stay hidden unless the user's rights allow the action
_btndelete.setVisible(__c.False);
_btnadd.setVisible(__c.False);
_btnsave.setVisible(__c.False);
// Each rights map must hold a "User" entry. A missing entry returns null and the equals call
// throws. The match is exact and case-sensitive, so only "Yes" shows a button.
if (_main._sec._readd.Get((Object)("User")).equals((Object)("Yes"))) { 
_btnadd.setVisible(__c.True);
 };
// The Save button follows the edit right alone, independent of the add right.
if (_main._sec._reedit.Get((Object)("User")).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);
 };
if (_main._sec._redelete.Get((Object)("User")).equals((Object)("Yes"))) { 
_btndelete.setVisible(__c.True);
 };
// Runs last, after every combo and list above has been filled.
_dolang();
return "";
}
}
