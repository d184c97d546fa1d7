/*
 * Drives a journal-entry form in a JavaFX desktop accounting program built on the B4J runtime.
 * tblMain lists the unprocessed journal headers of one journal kind, and tbldr is an editable grid
 * of lines for the header picked from that list. The data comes from the header table
 * (tblgeneraljournal), its lines (tblgeneraljournallines) and the per-shop splits of each line
 * (tbljournallinesallocations), and _addrow turns each stored line into a row of labels whose tags
 * carry the row index back to the event handlers. Edits reach the database through _btnsave_action
 * and the per-field handlers, and _btnprocess_action posts the allocations into the ledger tables
 * in one transaction. Shared fields tie the handlers together: _csid, _thejournaltype, the
 * selected grid cell and the _weareloadingform guard. _initialize must run first, because it
 * creates ba, loads the layout and attaches the key handlers.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import b4j.example.jstringfunctions;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4j.objects.Form;
import javafx.scene.Node;
import javafx.scene.layout.Pane;

/**
 * Each instance serves one journal kind. Event names given to controls in _addrow and _initialize,
 * such as Accountsub, lblDelete and tblLinesEvent, reach the lower-case _name_event methods below
 * through the htSubs method table. callSub handles PNL_RESIZE directly.
 */
public class frmgeneraljournal extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the method table built by loadHtSubs for the first instance is handed to every
     * later instance instead of being rebuilt each time.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the FxBA only while ba is still null, so a second _initialize on the same instance
     * keeps its context. It then runs _class_globals to assign the field defaults: through
     * reflection in shell mode, or through the class_globals event otherwise. Every other method
     * depends on ba, so this must run before anything else touches the instance.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmgeneraljournal", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 	this.getClass().getMethod("_class_globals", frmgeneraljournal.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public JFX _fx = null;
public PaneWrapper.ConcretePaneWrapper _pnl = null;
public ButtonWrapper _btnsave = null;
public LabelWrapper _lblfeedback = null;
/**
 * Index of the row last selected in tblMain. The value -1 set by _class_globals means no row is
 * selected, and _tblmain_mouseclicked loads nothing while it holds -1.
 */
public long _csindexshop = 0L;
/**
 * Name of the header table, concatenated straight into SQL by _btnadd_action, _refreshdata,
 * _ccpopselected and others. _class_globals sets it to tblgeneraljournal.
 */
public String _cstablename = "";
/**
 * Id of the loaded journal header, kept as text because it is concatenated into SQL and written as
 * the JournalID of new lines. It is empty until a header is picked in tblMain or created by
 * _btnadd_action.
 */
public String _csid = "";
public boolean _recinsert = false;
/**
 * Reference that _refreshdata writes into txtFind, so the list search can find the same header
 * again after a reload.
 */
public String _csfindval = "";
public String _csnameshop = "";
public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
public TableViewWrapper _tblmain = null;
public ButtonWrapper _btnadd = null;
public ButtonWrapper _btndelete = null;
public TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public ButtonWrapper _btndate = null;
public TableViewWrapper _tbllines = null;
public ButtonWrapper _btnprocess = null;
public String _csformsec = "";
/**
 * Sub-account name passed as the second argument of _initialize. When it equals Funeral Policy
 * Account, the customer postings in _btnprocess_action also fill the subaccount, paymentmultiple
 * and paymentmultipledate columns.
 */
public String _subaccount = "";
/**
 * Row and column of the grid cell last selected in tbldr, stored by _tbldr_selectedcellchanged for
 * the key handler. _poplines resets both to -1, meaning no cell is selected.
 */
public int _growindex = 0;
public int _gcolindex = 0;
public Object _gcell = null;
public String _cscurrentfocus = "";
public boolean _canicheckforchangeindeliveryid = false;
public NodeWrapper.ConcreteNodeWrapper _thenode = null;
public long _contraaccountid = 0L;
public long _csdate = 0L;
public long _cscontraid = 0L;
public String _cscontraname = "";
public String _csdrcr = "";
	/**
	 * Guard read by the text-changed handlers, which return at once while it is True, so that
	 * programmatic setText calls do not open lookups again. Focus handlers set it True when a
	 * control gains focus and False when it loses focus. _allocationssub_valuechanged raises it
	 * around its rebuild, and _ccpopselected raises it while loading.
	 */
	public boolean _weareloadingform = false;
/**
 * VAT type id of the header. If the stored value is 0 or less, _ccpopselected replaces it with
 * main's default VAT type. The lookups and _btnsave_action read it instead of the VAT text field.
 */
public long _vattypeid = 0L;
/**
 * One of General, CashBook, Inventory, Debtors or Creditors. Most switches in this class list the
 * kinds in that order, but _btnexport_action and the posting switch in _btnprocess_action use
 * other orders, so their case numbers mean different kinds.
 */
public String _thejournaltype = "";
/**
 * True between a Control key press and its release, as tracked by _pnl_event and
 * _tbllinesevent_event. While it is True, the keys N, S and P act as shortcuts.
 */
public boolean _ctrlhooked = false;
public String _batchtype = "";
public frmdebtorspecialjournals _fm_specialcustomers = null;
public TextInputControlWrapper.TextFieldWrapper _f_date = null;
public TextInputControlWrapper.TextFieldWrapper _reference = null;
public TextInputControlWrapper.TextFieldWrapper _contraaccount = null;
public TextInputControlWrapper.TextFieldWrapper _dperiod = null;
public TextInputControlWrapper.TextFieldWrapper _transdescription = null;
	public ComboBoxWrapper _contradrcr = null;
public TableViewWrapper _tbldr = null;
public TextInputControlWrapper.TextFieldWrapper _totaldr = null;
public TextInputControlWrapper.TextFieldWrapper _totalcr = null;
public PaneWrapper.AnchorPaneWrapper _theothernode = null;
public TextInputControlWrapper.TextFieldWrapper _vattype = null;
public TextInputControlWrapper.TextFieldWrapper _vatrateper = null;
public TextInputControlWrapper.TextFieldWrapper _accountdesc = null;
public ButtonWrapper _btnimport = null;
public ButtonWrapper _btnprint = null;
public TextInputControlWrapper.TextFieldWrapper _allocate = null;
public ButtonWrapper _btnspecialjournal = null;
/**
 * Options returned by the special-journal form. _genlineitems reads its sql, params, vattypeid,
 * vattype, VatRate, StartDate, StartPeriod and allocation entries.
 */
public anywheresoftware.b4a.objects.collections.Map _themap = null;
public ButtonWrapper _btnexport = null;
public ButtonWrapper _btnimportbyid = null;
public PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Opens an account lookup when the first character is typed into a line's account field. The table
 * searched depends on the journal kind. The Code of the chosen id replaces the typed text, and the
 * id goes into the row's hidden label at element 15. If the lookup is cancelled, the text is
 * cleared and that label is set to 0.
 */
public String  _accountsub_textchanged(String _old,String _new) throws Exception{
long _index = 0L;
TextInputControlWrapper.TextFieldWrapper _theline = null;
String _theid = "";
Object[] _therow = null;
LabelWrapper _transid = null;
b4j.example.jstringfunctions _jstringfunctions = null;
frmlookup _frmlookup1 = null;
anywheresoftware.b4a.objects.collections.List _searchfields = null;
// Skipped entirely while a load or rebuild is setting texts, so the writes made below do not start
// another lookup.
if (_weareloadingform==__c.False) { 
try { 
_theline = (TextInputControlWrapper.TextFieldWrapper) AbsObjectWrapper.ConvertToWrapper(new TextInputControlWrapper.TextFieldWrapper(), (TextField) __c.Sender(ba));
// the tag of the edited cell holds its row index in tbldr
_index = BA.ObjectToLongNumber(_theline.getTag());
_jstringfunctions = new b4j.example.jstringfunctions();
_jstringfunctions._initialize(ba);
// Only a text length of exactly 1 passes both tests. The lookup therefore opens on the first
// keystroke, and a written-back code of two or more characters does not reopen it.
if (_jstringfunctions._len(_new)<2) { 
if (_jstringfunctions._len(_new)>0 && _theline.getText().equals("") == false) { 
_frmlookup1 = new frmlookup();
_searchfields = new anywheresoftware.b4a.objects.collections.List();
_searchfields.Initialize();
_searchfields.Add((Object)("id"));
_searchfields.Add((Object)("Code"));
_searchfields.Add((Object)("FinancialCat"));
// the lookup table depends on the kind of journal
switch (BA.switchObjectToInt(_thejournaltype,"General","CashBook","Inventory","Debtors","Creditors")) {
case 0: {
// General and CashBook search claccounts, while Inventory, Debtors and Creditors search their own
// tables ordered by Code. Each lookup uses code as the search column and main's generic column
// widths.
_frmlookup1._initialize(ba,_main._mainform,"Accounts Search","SELECT claccounts.id, claccounts.Code, claccounts.Description, claccounts.FinancialCat FROM claccounts ",_searchfields,"code",(long)(1),(long)(0),"",__c.False,_main._csgenericwidths,"non",__c.False);
 break; }
case 1: {
_frmlookup1._initialize(ba,_main._mainform,"Accounts Search","SELECT claccounts.id, claccounts.Code, claccounts.Description, claccounts.FinancialCat FROM claccounts ",_searchfields,"code",(long)(1),(long)(0),"",__c.False,_main._csgenericwidths,"non",__c.False);
 break; }
case 2: {
_frmlookup1._initialize(ba,_main._mainform,"Accounts Search","SELECT id, Code, Description FROM clinventory order by Code",_searchfields,"code",(long)(1),(long)(0),"",__c.False,_main._csgenericwidths,"non",__c.False);
 break; }
case 3: {
_frmlookup1._initialize(ba,_main._mainform,"Accounts Search","SELECT id, Code, Description FROM clcustomers order by Code",_searchfields,"code",(long)(1),(long)(0),"",__c.False,_main._csgenericwidths,"non",__c.False);
 break; }
case 4: {
_frmlookup1._initialize(ba,_main._mainform,"Accounts Search","SELECT id, Code, Description FROM clsuppliers order by Code",_searchfields,"code",(long)(1),(long)(0),"",__c.False,_main._csgenericwidths,"non",__c.False);
 break; }
}
;
_cscurrentfocus = "";
try { 
// _show returns the chosen id as text, or an empty string when nothing was chosen. The row is
// fetched only after that, by the index the sender's tag carries.
_theid = _frmlookup1._show();
if (_theid.equals("") == false) { 
_therow = (Object[])(_tbldr.getItems().Get((int)(_index)));
// Reads the Code from the same table the lookup searched, so the field shows the code of the
// record actually chosen.
switch (BA.switchObjectToInt(_thejournaltype,"General","CashBook","Inventory","Debtors","Creditors")) {
case 0: {
_theline.setText(_main._sqdb.ExecQuerySingleResult("select Code from claccounts where id="+_theid));
 break; }
case 1: {
_theline.setText(_main._sqdb.ExecQuerySingleResult("select Code from claccounts where id="+_theid));
 break; }
case 2: {
_theline.setText(_main._sqdb.ExecQuerySingleResult("select Code from clinventory where id="+_theid));
 break; }
case 3: {
_theline.setText(_main._sqdb.ExecQuerySingleResult("select Code from clcustomers where id="+_theid));
 break; }
case 4: {
_theline.setText(_main._sqdb.ExecQuerySingleResult("select Code from clsuppliers where id="+_theid));
 break; }
}
;
// column 15 of the row holds the contra account id label
_transid = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_therow[(int)(15)]));
_transid.setText(_theid);
 }else {
_therow = (Object[])(_tbldr.getItems().Get((int)(_index)));
_theline.setText("");
_transid = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_therow[(int)(15)]));
_transid.setText(BA.NumberToString(0));
 };
 } catch (Exception e10) {
ba.setLastException(e10);__c.LogImpl("3128712767",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
 };
 } catch (Exception e17) {
ba.setLastException(e17);__c.LogImpl("3128712772",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Inserts an empty line for the current header and appends it to the grid. The line copies the
 * header's description, VAT type and rate, contra account, date and allocation choice, with
 * account 0 and debit and credit both 0. The user then fills in the account and amounts through
 * the grid keys.
 */
public String  _addblanklinetodatabase() throws Exception{
anywheresoftware.b4a.objects.collections.Map _thismap = null;
long _theid = 0L;
SQL.ResultSetWrapper _rst = null;
try { 
// Saves the header first when the grid is empty. With no rows to loop over, _btnsave_action only
// updates the header fields before the first line is added.
if (_tbldr.getItems().getSize()==0) { 
_btnsave_action();
 };
_thismap = new anywheresoftware.b4a.objects.collections.Map();
_thismap.Initialize();
_thismap.Put((Object)("AccountID"),(Object)(0));
_thismap.Put((Object)("JournalID"),(Object)(_csid));
_thismap.Put((Object)("TransDescription"),(Object)(_transdescription.getText()));
_thismap.Put((Object)("Debit"),(Object)(0));
_thismap.Put((Object)("Credit"),(Object)(0));
_thismap.Put((Object)("vattypeid"),(Object)(_vattypeid));
_thismap.Put((Object)("vattype"),(Object)(_vattype.getText()));
_thismap.Put((Object)("VatRate"),(Object)(_vatrateper.getText()));
_thismap.Put((Object)("contraaccountid"),(Object)(_contraaccountid));
_thismap.Put((Object)("F_Date"),(Object)(_f_date.getText()));
_thismap.Put((Object)("contraaccount"),(Object)(_contraaccount.getText()));
_thismap.Put((Object)("DPeriod"),(Object)(_main._cscurrentperiod));
_thismap.Put((Object)("Allocations"),(Object)(_allocate.getText()));
switch (BA.switchObjectToInt(_thejournaltype,"General","CashBook","Inventory","Debtors","Creditors")) {
case 0: {
_thismap.Put((Object)("jrntype"),(Object)("G"));
 break; }
case 1: {
_thismap.Put((Object)("jrntype"),(Object)("U"));
 break; }
case 2: {
_thismap.Put((Object)("jrntype"),(Object)("I"));
 break; }
case 3: {
_thismap.Put((Object)("jrntype"),(Object)("C"));
 break; }
case 4: {
_thismap.Put((Object)("jrntype"),(Object)("S"));
 break; }
}
;
_dbutils._insertsingle("tblgeneraljournallines",_thismap,__c.True);
// reload the line just inserted and show it in the table
_theid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as theid from tblgeneraljournallines where JournalID="+_csid)));
_rst = _main._sqdb.ExecQuery("select * from tblgeneraljournallines where id="+BA.NumberToString(_theid));
while (_rst.NextRow()) {
// Debit, Credit, DPeriod and id are parsed with Double.parseDouble. A NULL or non-numeric value
// throws, so the line is stored but stays out of the grid until the next _poplines, and the catch
// logs the error.
_addrow(_rst.GetString("F_Date"),(long)(Double.parseDouble(_rst.GetString("DPeriod"))),_rst.GetString("AccountDescription"),_rst.GetString("TransDescription"),_rst.GetString("vattype"),_rst.GetString("contraaccount"),Double.parseDouble(_rst.GetString("Debit")),Double.parseDouble(_rst.GetString("Credit")),_rst.GetString("VatRate"),_rst.GetString("Allocations"),(long)(Double.parseDouble(_rst.GetString("id"))),_rst.GetString("AccountID"),_rst.GetString("contraaccountid"),_rst.GetString("vattypeid"),_rst.GetString("AccDescription"),_rst.GetString("jrntype"));
 }
;
_rst.Close();
 } catch (Exception e27) {
ba.setLastException(e27);__c.LogImpl("3129237047",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Builds one 18-element grid row from a stored line's values and adds its amounts to the running
 * totals. The element order matches the column list in _poplines. Element 17 is the line type
 * label shown in the Type column, and element 11 is the Edit button. The event names given to
 * Initialize (Datesub, Accountsub, Contrasub, VatTypesub and others) route events on each control
 * to the matching handler.
 */
public String  _addrow(String _f_date,long _dperiod,String _accountdescription,String _transdescription,String _vattype,String _contraaccount,double _debit,double _credit,String _vatrate,String _allocations,long _id,String _accountid,String _contraid,String _vattypeid,String _accdescription,String _jrntype) throws Exception{
LabelWrapper _accdescription1 = null;
LabelWrapper _dperiod1 = null;
LabelWrapper _vatratek = null;
LabelWrapper _accountidk = null;
LabelWrapper _contraaccountidk = null;
LabelWrapper _vattypeidk = null;
LabelWrapper _del = null;
LabelWrapper _f_date1 = null;
ButtonWrapper _changedate = null;
LabelWrapper _accountdescription1 = null;
LabelWrapper _transdescription1 = null;
LabelWrapper _vattype1 = null;
LabelWrapper _contraaccount1 = null;
LabelWrapper _debit1 = null;
LabelWrapper _credit1 = null;
LabelWrapper _jrntype1 = null;
LabelWrapper _allocations1 = null;
ButtonWrapper _editalloc = null;
// The totals are kept as text. Each call parses the current total, adds this row's amount and
// writes the result back: a totaldr of 100 plus a debit of 15 becomes 115. Callers must set both
// totals to numeric text first, as _poplines does, or the parse throws before the row is added.
_totalcr.setText(BA.NumberToString(Double.parseDouble(_totalcr.getText())+_credit));
_totaldr.setText(BA.NumberToString(Double.parseDouble(_totaldr.getText())+_debit));
_accdescription1 = new LabelWrapper();
_accdescription1.Initialize(ba,"");
_accdescription1.setText(_accdescription);
_dperiod1 = new LabelWrapper();
_dperiod1.Initialize(ba,"");
_dperiod1.setStyle("-fx-text-fill: Blue;");
_dperiod1.setText(BA.NumberToString(_dperiod));
_vatratek = new LabelWrapper();
_vatratek.Initialize(ba,"");
_vatratek.setText(_vatrate);
_accountidk = new LabelWrapper();
_accountidk.Initialize(ba,"");
_accountidk.setText(_accountid);
_contraaccountidk = new LabelWrapper();
_contraaccountidk.Initialize(ba,"");
_contraaccountidk.setText(_contraid);
_vattypeidk = new LabelWrapper();
_vattypeidk.Initialize(ba,"");
_vattypeidk.setText(_vattypeid);
_del = new LabelWrapper();
_del.Initialize(ba,"lblDelete");
_del.setStyle("-fx-text-fill: Red; -fx-font-size: 1.5em; ");
_del.setText("Delete");
// Every tag in this row gets the same value: the item count before this row is added, which is
// the index the row lands at. So with 3 items already in the table, all tags here are 3.
_del.setTag((Object)(_tbldr.getItems().getSize()));
__c.LogImpl("3128319528","Tag is "+BA.ObjectToString(_del.getTag()),0);
_f_date1 = new LabelWrapper();
_f_date1.Initialize(ba,"Datesub");
_f_date1.setStyle("-fx-text-fill: Blue;");
// DateTime.DateFormat is a global setting. The date text here is passed through unchanged, so this
// call affects later DateTime.Date calls elsewhere, for example in _cleardata.
__c.DateTime.setDateFormat("yyyy-MM-dd");
_f_date1.setText(_f_date);
_f_date1.setTag((Object)(_tbldr.getItems().getSize()));
_changedate = new ButtonWrapper();
_changedate.Initialize(ba,"ChangeDateSub");
_changedate.setStyle("-fx-text-fill: Blue;");
_changedate.setText("...");
_changedate.setTag((Object)(_tbldr.getItems().getSize()));
_accountdescription1 = new LabelWrapper();
_accountdescription1.Initialize(ba,"Accountsub");
_accountdescription1.setStyle("-fx-text-fill: Blue;");
_accountdescription1.setText(_accountdescription);
_accountdescription1.setTag((Object)(_tbldr.getItems().getSize()));
_transdescription1 = new LabelWrapper();
_transdescription1.Initialize(ba,"TransDescsub");
_transdescription1.setStyle("-fx-text-fill: Blue;");
_transdescription1.setText(_transdescription);
_transdescription1.setTag((Object)(_tbldr.getItems().getSize()));
_vattype1 = new LabelWrapper();
_vattype1.Initialize(ba,"VatTypesub");
_vattype1.setStyle("-fx-text-fill: Blue;");
_vattype1.setText(_vattype);
_vattype1.setTag((Object)(_tbldr.getItems().getSize()));
_contraaccount1 = new LabelWrapper();
_contraaccount1.Initialize(ba,"Contrasub");
_contraaccount1.setStyle("-fx-text-fill: Blue;");
_contraaccount1.setText(_contraaccount);
_contraaccount1.setTag((Object)(_tbldr.getItems().getSize()));
_debit1 = new LabelWrapper();
_debit1.Initialize(ba,"DebitsIncl");
_debit1.setStyle("-fx-text-fill: Blue;");
_debit1.setText(BA.NumberToString(_debit));
_debit1.setTag((Object)(_tbldr.getItems().getSize()));
_credit1 = new LabelWrapper();
_credit1.Initialize(ba,"CreditsIncl");
_credit1.setStyle("-fx-text-fill: Blue;");
_credit1.setText(BA.NumberToString(_credit));
_credit1.setTag((Object)(_tbldr.getItems().getSize()));
_jrntype1 = new LabelWrapper();
_jrntype1.Initialize(ba,"LineType");
_jrntype1.setStyle("-fx-text-fill: Blue;");
_jrntype1.setText(_jrntype);
_jrntype1.setTag((Object)(_tbldr.getItems().getSize()));
_allocations1 = new LabelWrapper();
_allocations1.Initialize(ba,"Allocationssub");
_allocations1.setStyle("-fx-text-fill: Blue;");
_allocations1.setText(_allocations);
_allocations1.setTag((Object)(_tbldr.getItems().getSize()));
// The Edit button's EditAllocations focus events go to _editallocations_focuschanged, which uses
// this tag to move the focus down the grid.
_editalloc = new ButtonWrapper();
_editalloc.Initialize(ba,"EditAllocations");
_editalloc.setStyle("-fx-text-fill: Blue;");
_editalloc.setText("Edit");
_editalloc.setTag((Object)(_tbldr.getItems().getSize()));
// columns 12 and 13 hold the line id and the journal id; 14 to 16 hold the hidden id labels
_tbldr.getItems().Add((Object)(new Object[]{(Object)(_dperiod1.getObject()),(Object)(_f_date1.getObject()),(Object)(_accountdescription1.getObject()),(Object)(_accdescription1.getObject()),(Object)(_transdescription1.getObject()),(Object)(_vattype1.getObject()),(Object)(_contraaccount1.getObject()),(Object)(_debit1.getObject()),(Object)(_credit1.getObject()),(Object)(_vatratek.getObject()),(Object)(_allocations1.getObject()),(Object)(_editalloc.getObject()),(Object)(_id),(Object)(_csid),(Object)(_accountidk.getObject()),(Object)(_contraaccountidk.getObject()),(Object)(_vattypeidk.getObject()),(Object)(_jrntype1.getObject())}));
return "";
}
/**
 * Appends a filler row with a blue Add label, wired to lblAddLine and handled by
 * _lbladdline_mouseclicked, in its first position. The other 17 positions hold empty strings.
 */
public String  _addtailrow() throws Exception{
LabelWrapper _tail = null;
_tail = new LabelWrapper();
_tail.Initialize(ba,"lblAddLine");
_tail.setStyle("-fx-text-fill: Blue; -fx-font-size: 1.5em; ");
_tail.setText("Add");
_tbldr.getItems().Add((Object)(new Object[]{(Object)(_tail.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)("")}));
return "";
}
	/**
	 * Key handler attached to the header's Allocate field in _initialize. Releasing the back-quote
	 * key opens a pick list of Equal, Shop and Pro Rata and writes the choice into the field, or
	 * clears the field when nothing is picked.
	 */
	public String  _allocate_event (NodeWrapper.ConcreteEventWrapper _event) throws Exception{
		Reflection _r = null;
		String _keycode = "";
		frmquicklookup _fqlu = null;
		List _accounts = null;
		String _toact = "";
		try {
			_r = new Reflection();
			_r.Target = _event.getObject();
			BA.ObjectToString(_r.RunMethod("getCharacter"));
			_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
			BA.ObjectToString(_r.RunMethod("getText"));
			// The key event is read through reflection because the handler receives the generic
			// event wrapper; getEventType and getCode decide what happens.
			switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
			case 0: {
				// key presses are not handled
				switch (BA.switchObjectToInt(_keycode)) {
				}
				break; }
			case 1: {
				switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
				case 0: {
					// let the user pick the type of allocation
					_fqlu = new frmquicklookup();
					_accounts = new List();
					_accounts.Initialize();
					_accounts.Add((Object)("Equal"));
					_accounts.Add((Object)("Shop"));
					_accounts.Add((Object)("Pro Rata"));
					_fqlu._initialize(ba,main._mainform,"Type of Allocation",_accounts);
					_toact = _fqlu._show();
					if ((_toact).equals("") == false) { 
						_allocate.setText(_toact);
					}else {
						_allocate.setText("");
					};
					break; }
				}
				break; }
		}
;
		} 
       catch (Exception e18) {
			ba.setLastException(e18);
			Common.LogImpl("3127205412",BA.ObjectToString(Common.LastException(ba)),0);
		};
		return "";
	}
	/**
	 * Acts only when the control loses focus and no load is in progress. The sender's tag gives
	 * the row index used to look up the row whose control should receive focus next.
	 */
	public String  _allocationssub_focuschanged (boolean _hasfocus) throws Exception{
		ComboBoxWrapper _combo = null;
		long _tb = 0L;
		Object[] _row = null;
		ButtonWrapper _b = null;
		try {
			if (_hasfocus==__c.False && _weareloadingform==__c.False) { 
				_combo = new ComboBoxWrapper();
				_combo = (ComboBoxWrapper) (AbsObjectWrapper.ConvertToWrapper(new ComboBoxWrapper(), (ComboBox)(__c.Sender(ba))));
				_tb = BA.ObjectToLongNumber(_combo.getTag());
				_row = (Object[])(_tbldr.getItems().Get((int)(_tb)));
				// move the focus on to the row's button
				_b = new ButtonWrapper();
				_b = (ButtonWrapper) (AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_row[(int)(12)])));
				_b.RequestFocus();
			};
		} 
       catch (Exception e13) {
			ba.setLastException(e13);
			__c.LogImpl("3128974860",BA.ObjectToString(__c.LastException(ba)),0);
		};
		return "";
	}
	/**
	 * When the first character is typed into a line's allocation field, opens the allocations form
	 * for that line, passing its line id, amounts and contra account id. The form's result is
	 * written back into the field. If anything in that step throws, the field is set to Shop.
	 */
	public String  _allocationssub_textchanged (String _oldtext,String _newtext) throws Exception{
		TextInputControlWrapper.TextFieldWrapper _tf = null;
		long _tb = 0L;
		jstringfunctions _jstr = null;
		Object[] _row = null;
		long _jid = 0L;
		TextInputControlWrapper.TextFieldWrapper _debit = null;
		TextInputControlWrapper.TextFieldWrapper _credit = null;
		LabelWrapper _label = null;
		frmjournallinesallocations _fjla = null;
		String _res = "";
		if (_weareloadingform==__c.False) { 
			try {
				_tf = new TextInputControlWrapper.TextFieldWrapper();
				_tf = (TextInputControlWrapper.TextFieldWrapper) (AbsObjectWrapper.ConvertToWrapper(new TextInputControlWrapper.TextFieldWrapper(), (TextField)(__c.Sender(ba))));
				_tb = BA.ObjectToLongNumber(_tf.getTag());
				_jstr = new jstringfunctions();
				_jstr._initialize(ba);
				// open the allocations form once the first character is typed
				if (_jstr._len(_newtext)==1 && _jstr._len(_newtext)>0 && (_tf.getText()).equals("") == false) { 
					try {
						_row = (Object[])(_tbldr.getItems().Get((int)(_tb)));
						// Element 13 is the journal id stored with the row by _addrow; it is what
						// the allocations form receives here.
						_jid = BA.ObjectToLongNumber(_row[(int)(13)]);
						_debit = new TextInputControlWrapper.TextFieldWrapper();
						_debit = (TextInputControlWrapper.TextFieldWrapper) (AbsObjectWrapper.ConvertToWrapper(new TextInputControlWrapper.TextFieldWrapper(), (TextField)(_row[(int)(8)])));
						_credit = new TextInputControlWrapper.TextFieldWrapper();
						_credit = (TextInputControlWrapper.TextFieldWrapper) (AbsObjectWrapper.ConvertToWrapper(new TextInputControlWrapper.TextFieldWrapper(), (TextField)(_row[(int)(9)])));
						_label = new LabelWrapper();
						_label = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[(int)(15)])));
						_fjla = new frmjournallinesallocations();
						// The second argument is True unless the header's contra side is Debit: a
						// Credit side gives True, and a Debit side gives False. The typed
						// character is passed on as the allocation choice.
						_fjla._initialize(ba,_jid,(__c.Not((_contradrcr.getValue()).equals("Debit")) ? true : false),_newtext,(double)(Double.parseDouble(_debit.getText())),(double)(Double.parseDouble(_credit.getText())),(long)(Double.parseDouble(_label.getText())),_thejournaltype);
						_res = "";
						_res = _fjla._show();
						_tf.setText(_res);
					} 
					       catch (Exception e19) {
						ba.setLastException(e19);
						_tf.setText("Shop");
					};
				};
			} catch (Exception e22) {
				ba.setLastException(e22);
				__c.LogImpl("3128516125",BA.ObjectToString(__c.LastException(ba)),0);
			};
		};
		return "";
	}
	/**
	 * Rebuilds the per-shop allocation rows of one line when its allocation choice changes. The
	 * header's contra side decides the direction: with a Credit contra the line's debit amount is
	 * spread, with a Debit contra its credit amount is spread, and any other value does nothing.
	 * Pro Rata weights each shop by its balance on the line's contra account, Equal splits evenly
	 * over all shops, and Manual creates zero rows. Afterwards the line's amounts are reset to the
	 * sums of its allocations.
	 */
	public String  _allocationssub_valuechanged (Object _newvalue) throws Exception{
		ComboBoxWrapper _combo = null;
		long _tb = 0L;
		Object[] _row = null;
		long _jid = 0L;
		TextInputControlWrapper.TextFieldWrapper _debit = null;
		TextInputControlWrapper.TextFieldWrapper _credit = null;
		long _accountcode = 0L;
		String _side = "";
		List _list = null;
		double _debittotal = 0;
		double _credittotal = 0;
		double _tcr = 0;
		long _shopcount = 0L;
		if (_weareloadingform==__c.False) { 
			// Set before any setText below, so the text-changed handlers those writes trigger
			// return early. Both catches fall through to the reset at the end, so the guard is
			// cleared again even after a logged failure.
			_weareloadingform = __c.True;
			try {
				_combo = new ComboBoxWrapper();
				_combo = (ComboBoxWrapper) (AbsObjectWrapper.ConvertToWrapper(new ComboBoxWrapper(), (ComboBox)(__c.Sender(ba))));
				_tb = BA.ObjectToLongNumber(_combo.getTag());
				_row = (Object[])(_tbldr.getItems().Get((int)(_tb)));
				_jid = BA.ObjectToLongNumber(_row[(int)(13)]);
				_debit = new TextInputControlWrapper.TextFieldWrapper();
				_debit = (TextInputControlWrapper.TextFieldWrapper) (AbsObjectWrapper.ConvertToWrapper(new TextInputControlWrapper.TextFieldWrapper(), (TextField)(_row[(int)(8)])));
				_credit = new TextInputControlWrapper.TextFieldWrapper();
				_credit = (TextInputControlWrapper.TextFieldWrapper) (AbsObjectWrapper.ConvertToWrapper(new TextInputControlWrapper.TextFieldWrapper(), (TextField)(_row[(int)(9)])));
				new LabelWrapper();
				// The contra account id is stored as text in the row's label at element 15 and
				// parsed through double, so "12" and "12.0" both give 12.
				_accountcode = (long)(Double.parseDouble(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[(int)(15)]))).getText()));
				try {
					// which side the contra account is on
					switch (BA.switchObjectToInt(_contradrcr.getValue(),"Debit","Credit")) {
						case 0:
							_side = "Debit";
							break;
						case 1:
							_side = "Credit";
							break;
						default:
							_side = "Niether";
							break;
					}
;
					// rebuild the shop allocations of this journal line
					if (_side.equals("Credit")) {
						switch (BA.switchObjectToInt(_combo.getValue(),"Pro Rata","Equal","Manual")) {
							case 0:
								try {
									_list = new List();
									_list.Initialize();
									_list.Add((Object)(_jid));
									// The line's old allocations are deleted first, so the insert
									// below replaces them instead of adding to them.
									main._sqdb.ExecNonQuery2("delete from tbljournallinesallocations WHERE JournalLineID=? ",_list);
									_tcr = 0;
									try {
										// The Pro Rata factor is the line's debit divided by the
										// contra account's net credit balance over all shops. For
										// example, with shops A and B holding credit balances of
										// 200 and 600 (800 in total) and a debit of 400, the
										// factor is 0.5.
										_tcr = (double)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT (Sum(cramount)-Sum(DRAmount)) AS tcr FROM claccountstransactions INNER JOIN clshops ON claccountstransactions.StoreCode = clshops.id WHERE claccountstransactions.AccountCode="+BA.NumberToString(_accountcode))));
										_list.InsertAt((int)(0),(Object)(Double.parseDouble(_debit.getText())/(double)_tcr));
									} 
									       catch (Exception e79) {
										ba.setLastException(e79);
										// If the balance query returns nothing numeric, such as a
										// NULL sum when the account has no transactions, parsing
										// throws and the factor falls back to 1, so each shop is
										// allocated its full balance.
										_list.InsertAt((int)(0),(Object)(1));
									};
									// The parameter list now matches the placeholders in order:
									// factor, line id, then account id.
									_list.Add((Object)(_accountcode));
									// Inserts one allocation row per shop code, with that shop's
									// balance times the factor as its debit. Continuing the
									// example, A gets 100 and B gets 300, which sum to the 400
									// debit.
									main._sqdb.ExecNonQuery2("INSERT INTO tbljournallinesallocations ( shop, Debit, Credit, JournalLineID ) Select clshops.Code, (Sum(cramount)-Sum(DRAmount))*? , 0 , ?  FROM claccountstransactions INNER JOIN clshops ON claccountstransactions.StoreCode = clshops.id WHERE (((claccountstransactions.AccountCode)=?)) GROUP BY clshops.Code; ",_list);
									_debittotal = (double)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT Sum(Debit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_jid))));
									_credittotal = (double)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT Sum(Credit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_jid))));
									// The row's amount fields are overwritten with the sums of the
									// new allocations, so after Pro Rata they show what was
									// actually allocated.
									_debit.setText(BA.NumberToString(_debittotal));
									_credit.setText(BA.NumberToString(_credittotal));
								} 
								       catch (Exception e105) {
									ba.setLastException(e105);
									__c.LogImpl("3128647249",BA.ObjectToString(__c.LastException(ba)),0);
								};
								break;
							case 1:
								try {
									_list = new List();
									_list.Initialize();
									_list.Add((Object)(_jid));
									// The Equal share is the debit divided by the number of shops:
									// 300 over 3 shops gives 100 each. The shop count is read
									// before the delete, and when there are no shops the insert
									// selects nothing.
									_shopcount = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("select count(id) from clshops")));
									main._sqdb.ExecNonQuery2("delete from tbljournallinesallocations WHERE JournalLineID=? ",_list);
									_list.InsertAt((int)(0),(Object)(Double.parseDouble(_debit.getText())/(double)_shopcount));
									main._sqdb.ExecNonQuery2("INSERT INTO tbljournallinesallocations ( shop, Debit, Credit, JournalLineID ) Select clshops.Code,?, 0 , ? As jid FROM clshops",_list);
									Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT Sum(Debit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_jid)));
									_debittotal = (double)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT Sum(Debit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_jid))));
									_credittotal = (double)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT Sum(Credit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_jid))));
									_debit.setText(BA.NumberToString(_debittotal));
									_credit.setText(BA.NumberToString(_credittotal));
								} 
								       catch (Exception e131) {
									ba.setLastException(e131);
									__c.LogImpl("3128647268",BA.ObjectToString(__c.LastException(ba)),0);
								};
								break;
							case 2:
								try {
									_list = new List();
									_list.Initialize();
									_list.Add((Object)(_jid));
									main._sqdb.ExecNonQuery2("delete from tbljournallinesallocations WHERE JournalLineID=? ",_list);
									// Manual inserts a zero row for every shop, so the sums read
									// back are 0 and the line's amounts become 0 until the rows
									// are filled in elsewhere.
									main._sqdb.ExecNonQuery2("INSERT INTO tbljournallinesallocations ( shop, Debit, Credit, JournalLineID ) Select clshops.Code,0, 0 , ? As jid FROM clshops",_list);
									Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT Sum(Debit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_jid)));
									_debittotal = (double)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT Sum(Debit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_jid))));
									_credittotal = (double)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT Sum(Credit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_jid))));
									_debit.setText(BA.NumberToString(_debittotal));
									_credit.setText(BA.NumberToString(_credittotal));
								} 
								       catch (Exception e155) {
									ba.setLastException(e155);
									__c.LogImpl("3128647284",BA.ObjectToString(__c.LastException(ba)),0);
								};
								break;
							default:
								break;
						}
;
					}
					// Mirror of the Credit branch with the sides swapped. The line's credit amount
					// is spread, each shop's net debit balance (dramount minus cramount) sets the
					// Pro Rata weights, and the results go into the Credit column of the
					// allocations.
					if (_side.equals("Debit")) {
						switch (BA.switchObjectToInt(_combo.getValue(),"Pro Rata","Equal","Manual")) {
							case 0:
								try {
									_list = new List();
									_list.Initialize();
									_list.Add((Object)(_jid));
									main._sqdb.ExecNonQuery2("delete from tbljournallinesallocations WHERE JournalLineID=? ",_list);
									_tcr = 0;
									try {
										_tcr = (double)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT (Sum(dramount)-Sum(crAmount)) AS tcr FROM claccountstransactions INNER JOIN clshops ON claccountstransactions.StoreCode = clshops.id WHERE claccountstransactions.AccountCode="+BA.NumberToString(_accountcode))));
										_list.InsertAt((int)(0),(Object)(Double.parseDouble(_credit.getText())/(double)_tcr));
									} 
									       catch (Exception e201) {
										ba.setLastException(e201);
										_list.InsertAt((int)(0),(Object)(Double.parseDouble(_credit.getText())/(double)_tcr));
									};
									_list.Add((Object)(_accountcode));
									main._sqdb.ExecNonQuery2("INSERT INTO tbljournallinesallocations ( shop, Debit, Credit, JournalLineID ) Select clshops.Code,  0 ,(Sum(dramount)-Sum(crAmount))*? , ?  FROM claccountstransactions INNER JOIN clshops ON claccountstransactions.StoreCode = clshops.id WHERE (((claccountstransactions.AccountCode)=?)) GROUP BY clshops.Code; ",_list);
									_debittotal = (double)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT Sum(Debit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_jid))));
									_credittotal = (double)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT Sum(Credit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_jid))));
									_debit.setText(BA.NumberToString(_debittotal));
									_credit.setText(BA.NumberToString(_credittotal));
								} 
								       catch (Exception e230) {
									ba.setLastException(e230);
									__c.LogImpl("3128647352",BA.ObjectToString(__c.LastException(ba)),0);
								};
								break;
							case 1:
								try {
									_list = new List();
									_list.Initialize();
									_list.Add((Object)(_jid));
									_shopcount = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("select count(id) from clshops")));
									main._sqdb.ExecNonQuery2("delete from tbljournallinesallocations WHERE JournalLineID=? ",_list);
									// The Equal share of the credit: 90 over 3 shops gives 30
									// each, written to the Credit column with 0 as the debit.
									_list.InsertAt((int)(0),(Object)(Double.parseDouble(_credit.getText())/(double)_shopcount));
									main._sqdb.ExecNonQuery2("INSERT INTO tbljournallinesallocations ( shop, Debit, Credit, JournalLineID ) Select clshops.Code, 0 ,?, ? As jid FROM clshops",_list);
									Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT Sum(credit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_jid)));
									_debittotal = (double)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT Sum(Debit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_jid))));
									_credittotal = (double)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT Sum(Credit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_jid))));
									_debit.setText(BA.NumberToString(_debittotal));
									_credit.setText(BA.NumberToString(_credittotal));
								} 
								       catch (Exception e254) {
									ba.setLastException(e254);
									__c.LogImpl("3128647371",BA.ObjectToString(__c.LastException(ba)),0);
								};
								break;
							case 2:
								try {
									_list = new List();
									_list.Initialize();
									_list.Add((Object)(_jid));
									main._sqdb.ExecNonQuery2("delete from tbljournallinesallocations WHERE JournalLineID=? ",_list);
									main._sqdb.ExecNonQuery2("INSERT INTO tbljournallinesallocations ( shop, Debit, Credit, JournalLineID ) Select clshops.Code,0, 0 , ? As jid FROM clshops",_list);
									Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT Sum(credit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_jid)));
									_debittotal = (double)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT Sum(Debit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_jid))));
									_credittotal = (double)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("SELECT Sum(Credit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_jid))));
									_debit.setText(BA.NumberToString(_debittotal));
									_credit.setText(BA.NumberToString(_credittotal));
								} 
								       catch (Exception e277) {
									ba.setLastException(e277);
									__c.LogImpl("3128647387",BA.ObjectToString(__c.LastException(ba)),0);
								};
								break;
							default:
								break;
						}
;
					}
				} 
				       catch (Exception e286) {
					ba.setLastException(e286);
					__c.LogImpl("3128647404","problem with allocations",0);
				};
			} 
			       catch (Exception e289) {
				ba.setLastException(e289);
				__c.LogImpl("3128647409",BA.ObjectToString(__c.LastException(ba)),0);
			};
			_weareloadingform = __c.False;
		};
		return "";
	}
/**
 * Creates a new header for the current journal kind with the next reference, the current date and
 * time, the current period, contra side Debit and allocation Shop. It then reloads the list and
 * enables saving. The new id is read back as the highest id owned by the current user.
 */
public String  _btnadd_action() throws Exception{
String _lqnextpono = "";
anywheresoftware.b4a.objects.collections.Map _recmap = null;
anywheresoftware.b4a.objects.collections.Map _cfindmap = null;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
// DateFormat is set first because DateTime.Date uses the global pattern, so the field reads
// yyyy-MM-dd followed by a space and the time.
_f_date.setText(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_canicheckforchangeindeliveryid = __c.False;
_lqnextpono = "";
// Next reference number, prefixed by journal type
switch (BA.switchObjectToInt(_thejournaltype,"General","CashBook","Inventory","Debtors","Creditors")) {
case 0: {
// The prefix is GJ, CB, IJ, DJ or CJ depending on the kind. Any kind outside the five leaves the
// reference empty.
_lqnextpono = _functions._getnextref(_cstablename,"GJ");
 break; }
case 1: {
_lqnextpono = _functions._getnextref(_cstablename,"CB");
 break; }
case 2: {
_lqnextpono = _functions._getnextref(_cstablename,"IJ");
 break; }
case 3: {
_lqnextpono = _functions._getnextref(_cstablename,"DJ");
 break; }
case 4: {
_lqnextpono = _functions._getnextref(_cstablename,"CJ");
 break; }
}
;
_csfindval = ""+_lqnextpono;
_recmap = new anywheresoftware.b4a.objects.collections.Map();
_recmap.Initialize();
_recmap.Put((Object)("ShopId"),(Object)(_main._csshopid));
_recmap.Put((Object)("Processed"),(Object)(0));
_recmap.Put((Object)("JournalType"),(Object)(_thejournaltype));
_recmap.Put((Object)("userid"),(Object)(_main._csuserid));
_recmap.Put((Object)("Reference"),(Object)(_csfindval));
_recmap.Put((Object)("F_Date"),(Object)(_f_date.getText()));
_recmap.Put((Object)("DPeriod"),(Object)(_main._cscurrentperiod));
_recmap.Put((Object)("contradrcr"),(Object)("Debit"));
_recmap.Put((Object)("Allocate"),(Object)("Shop"));
_recmap.Put((Object)("CheckedForCustomerPayments"),(Object)(0));
_cfindmap = new anywheresoftware.b4a.objects.collections.Map();
_cfindmap.Initialize();
_cfindmap.Put((Object)("id"),(Object)(_csid));
// The header row starts unprocessed (Processed 0), so _refreshdata, which lists only Processed=0
// headers, can show it.
_dbutils._insertsingle(_cstablename,_recmap,__c.True);
// Id of the record just inserted by this user
_csid = _main._sqdb.ExecQuerySingleResult("select max(id) as theid from "+_cstablename+" where userid="+BA.NumberToString(_main._csuserid));
// _refreshdata rebuilds the list, clears the editor fields and writes _csfindval (the new
// reference) into txtFind, whose text-changed handler can then select and load the new header.
_refreshdata();
_recinsert = __c.False;
_btnsave.setEnabled(__c.True);
_f_date.RequestFocus();
return "";
}
/**
 * Passes the header date field to the shared date picker in functions.
 */
public String  _btndate_action() throws Exception{
_functions._selectdate(_f_date);
return "";
}
/**
 * Deletes the loaded header and all its lines after a yes/no dialog and, when the security
 * settings ask for it, a second confirmation. The list is refreshed whether or not the dialog was
 * accepted.
 */
public String  _btndelete_action() throws Exception{
b4ja.example.frmdialog _dlg = null;
anywheresoftware.b4a.objects.collections.Map _recmap = null;
_dlg = new b4ja.example.frmdialog();
// The prompt names _csnameshop, which _tblmain_mouseclicked sets to the Reference of the header
// picked in tblMain.
_dlg._initialize(ba,(anywheresoftware.b4j.objects.Form)(_main._mainform),_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csnameshop+"?","l");
if (BA.ObjectToBoolean(_dlg._show())==__c.True) { 
_recmap = new anywheresoftware.b4a.objects.collections.Map();
// Extra confirmation when the security settings require it
if ((_main._sec._redelete.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==__c.False) { 
// A refused second confirmation returns at once, so in that case the list is not refreshed.
if (true) return "";
 };
 };
_recmap.Initialize();
_recmap.Put((Object)("id"),(Object)(_csid));
// The header goes through dbutils with the key map {id: _csid} and the option Not. The lines are
// removed by JournalID with a plain statement.
_dbutils._deleterecord(_cstablename,_recmap,"Not");
_main._sqdb.ExecNonQuery("delete from tblgeneraljournallines where JournalID="+_csid);
 };
_refreshdata();
return "";
}
/**
 * Saves, then asks _md_reps._printexcel for an export report. CashBook and General use
 * ExportCashBook, Debtors and Creditors use ExportJournal, and Inventory matches no case, so it
 * exports nothing. The map's Reference entry carries the header id (_csid), not the reference
 * text.
 */
public String  _btnexport_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _emap = null;
_btnsave_action();
// The case order here is CashBook, General, Inventory, Debtors, Creditors, so cases 0 and 1 share
// one report and cases 3 and 4 share the other.
switch (BA.switchObjectToInt(_thejournaltype,"CashBook","General","Inventory","Debtors","Creditors")) {
case 0: 
case 1: {
_emap = new anywheresoftware.b4a.objects.collections.Map();
_emap.Initialize();
_emap.Put((Object)("Reference"),(Object)(_csid));
_main._md_reps._printexcel(__c.False,__c.False,"ExportCashBook",_emap,__c.False);
 break; }
case 3: 
case 4: {
_emap = new anywheresoftware.b4a.objects.collections.Map();
_emap.Initialize();
_emap.Put((Object)("Reference"),(Object)(_csid));
_main._md_reps._printexcel(__c.False,__c.False,"ExportJournal",_emap,__c.False);
 break; }
}
;
return "";
}
/**
 * Replaces the lines of the loaded journal with rows imported through frmimportexcel, after saving
 * the header. The import needs a contra side of Debit or Credit and a non-zero contra account.
 * Without them only an error dialog appears and no lines are deleted.
 */
public String  _btnimport_action() throws Exception{
boolean _canimport = false;
boolean _reverseamount = false;
b4ja.example.frmimportexcel _frmimportexcel = null;
b4ja.example.frmdialog _dlg = null;
_canimport = false;
_canimport = __c.True;
_btnsave_action();
_reverseamount = false;
// A Credit contra side reverses the imported amounts
switch (BA.switchObjectToInt(BA.ObjectToString(_contradrcr.getValue()),"Debit","Credit")) {
case 0: {
_reverseamount = __c.False;
 break; }
case 1: {
// reverseamount is True for a Credit contra side. An empty or other value blocks the import in the
// default case.
_reverseamount = __c.True;
 break; }
default: {
_canimport = __c.False;
 break; }
}
;
// This test runs after the side test, so either failure alone blocks the import: a Credit side
// with contra id 0 still shows the error.
if (_contraaccountid==0) { 
_canimport = __c.False;};
if (_canimport==__c.True) { 
// Existing lines are replaced by the import
_main._sqdb.ExecNonQuery("delete from tblgeneraljournallines where JournalID="+_csid);
_frmimportexcel = new b4ja.example.frmimportexcel();
switch (BA.switchObjectToInt(_thejournaltype,"General","CashBook","Inventory","Debtors","Creditors")) {
case 0: {
// The first argument names the import layout for the journal kind. The form also receives the
// header id parsed from _csid, the contra account id and code, and the reverse flag.
_frmimportexcel._initialize(ba,"GeneralJournal",(anywheresoftware.b4j.objects.Form)(_main._mainform),(long)(Double.parseDouble(_csid)),_thejournaltype,_contraaccountid,_contraaccount.getText(),_reverseamount);
 break; }
case 1: {
_frmimportexcel._initialize(ba,"CashBook",(anywheresoftware.b4j.objects.Form)(_main._mainform),(long)(Double.parseDouble(_csid)),_thejournaltype,_contraaccountid,_contraaccount.getText(),_reverseamount);
 break; }
case 2: {
_frmimportexcel._initialize(ba,"InventoryJournal",(anywheresoftware.b4j.objects.Form)(_main._mainform),(long)(Double.parseDouble(_csid)),_thejournaltype,_contraaccountid,_contraaccount.getText(),_reverseamount);
 break; }
case 3: {
_frmimportexcel._initialize(ba,"CustomersJournal",(anywheresoftware.b4j.objects.Form)(_main._mainform),(long)(Double.parseDouble(_csid)),_thejournaltype,_contraaccountid,_contraaccount.getText(),_reverseamount);
 break; }
case 4: {
_frmimportexcel._initialize(ba,"SuppliersJournal",(anywheresoftware.b4j.objects.Form)(_main._mainform),(long)(Double.parseDouble(_csid)),_thejournaltype,_contraaccountid,_contraaccount.getText(),_reverseamount);
 break; }
}
;
// Reloads the header and its lines so the imported rows appear in the grid.
_ccpopselected();
 }else {
_dlg = new b4ja.example.frmdialog();
_dlg._initialize(ba,(anywheresoftware.b4j.objects.Form)(_main._mainform),_main._lt._dot("Error"),_main._lt._dot("Please select a 'Contra' account before Importing"),"");
_dlg._show();
 };
return "";
}
/**
 * Same flow as _btnimport_action, except that Debtors imports use the CustomersJournalbyID layout.
 * _initialize shows this button only for Debtors journals.
 */
public String  _btnimportbyid_click() throws Exception{
boolean _canimport = false;
boolean _reverseamount = false;
b4ja.example.frmimportexcel _frmimportexcel = null;
b4ja.example.frmdialog _dlg = null;
_canimport = false;
_canimport = __c.True;
_btnsave_action();
_reverseamount = false;
// A Credit contra side reverses the imported amounts
switch (BA.switchObjectToInt(BA.ObjectToString(_contradrcr.getValue()),"Debit","Credit")) {
case 0: {
_reverseamount = __c.False;
 break; }
case 1: {
_reverseamount = __c.True;
 break; }
default: {
_canimport = __c.False;
 break; }
}
;
if (_contraaccountid==0) { 
_canimport = __c.False;};
if (_canimport==__c.True) { 
// Existing lines are replaced by the import
_main._sqdb.ExecNonQuery("delete from tblgeneraljournallines where JournalID="+_csid);
_frmimportexcel = new b4ja.example.frmimportexcel();
switch (BA.switchObjectToInt(_thejournaltype,"General","CashBook","Inventory","Debtors","Creditors")) {
case 0: {
_frmimportexcel._initialize(ba,"GeneralJournal",(anywheresoftware.b4j.objects.Form)(_main._mainform),(long)(Double.parseDouble(_csid)),_thejournaltype,_contraaccountid,_contraaccount.getText(),_reverseamount);
 break; }
case 1: {
_frmimportexcel._initialize(ba,"CashBook",(anywheresoftware.b4j.objects.Form)(_main._mainform),(long)(Double.parseDouble(_csid)),_thejournaltype,_contraaccountid,_contraaccount.getText(),_reverseamount);
 break; }
case 2: {
_frmimportexcel._initialize(ba,"InventoryJournal",(anywheresoftware.b4j.objects.Form)(_main._mainform),(long)(Double.parseDouble(_csid)),_thejournaltype,_contraaccountid,_contraaccount.getText(),_reverseamount);
 break; }
case 3: {
_frmimportexcel._initialize(ba,"CustomersJournalbyID",(anywheresoftware.b4j.objects.Form)(_main._mainform),(long)(Double.parseDouble(_csid)),_thejournaltype,_contraaccountid,_contraaccount.getText(),_reverseamount);
 break; }
case 4: {
_frmimportexcel._initialize(ba,"SuppliersJournal",(anywheresoftware.b4j.objects.Form)(_main._mainform),(long)(Double.parseDouble(_csid)),_thejournaltype,_contraaccountid,_contraaccount.getText(),_reverseamount);
 break; }
}
;
_ccpopselected();
 }else {
_dlg = new b4ja.example.frmdialog();
_dlg._initialize(ba,(anywheresoftware.b4j.objects.Form)(_main._mainform),_main._lt._dot("Error"),_main._lt._dot("Please select a 'Contra' account before Importing"),"");
_dlg._show();
 };
return "";
}
/**
 * Saves, then prints the report for the journal kind as PDF, filtered by the header's Reference
 * text under SourceDocRef. The CashBook report also receives translated captions for its headings.
 */
public String  _btnprint_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _rawprintparams = null;
String _reportname = "";
String _ldte = "";
_btnsave_action();
_rawprintparams = new anywheresoftware.b4a.objects.collections.Map();
_rawprintparams.Initialize();
_rawprintparams.Put((Object)("SourceDocRef"),(Object)(_reference.getText()));
_reportname = "";
// Today's date stripped of separators, used in the output name
_ldte = _functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
switch (BA.switchObjectToInt(_thejournaltype,"General","CashBook","Inventory","Debtors","Creditors")) {
case 0: {
_functions._printreport("rptJournals",__c.True,_rawprintparams,_ldte,"PDF");
 break; }
case 1: {
// Translated column captions for the cash book report
_rawprintparams.Put((Object)("CashBook"),(Object)(_main._lt._getini("Cash Book","Cash Book")));
_rawprintparams.Put((Object)("Date"),(Object)(_main._lt._getini("Date","Date")));
_rawprintparams.Put((Object)("Ref"),(Object)(_main._lt._getini("Ref Number","Ref Number")));
_rawprintparams.Put((Object)("LineDesc"),(Object)(_main._lt._getini("Line  Description","Line  Description")));
_rawprintparams.Put((Object)("Account"),(Object)(_main._lt._getini("Account","Account")));
_rawprintparams.Put((Object)("AccountDesc"),(Object)(_main._lt._getini("Account Description","Account Description")));
_rawprintparams.Put((Object)("VatType"),(Object)(_main._lt._getini("Vat type","Vat type")));
_rawprintparams.Put((Object)("Contra"),(Object)(_main._lt._getini("Contra","Contra")));
_rawprintparams.Put((Object)("Allocation"),(Object)(_main._lt._getini("Allocation","Allocation")));
_rawprintparams.Put((Object)("Debit"),(Object)(_main._lt._getini("Debit","Debit")));
_rawprintparams.Put((Object)("Credit"),(Object)(_main._lt._getini("Credit","Credit")));
_rawprintparams.Put((Object)("Total"),(Object)(_main._lt._getini("Total","Total")));
_rawprintparams.Put((Object)("Page"),(Object)(_main._lt._getini("Page","Page")));
_rawprintparams.Put((Object)("of"),(Object)(_main._lt._getini("of","of")));
_functions._printreport("rptCashBook",__c.True,_rawprintparams,_ldte,"PDF");
 break; }
case 2: {
_functions._printreport("rptJournals_Inventory",__c.True,_rawprintparams,_ldte,"PDF");
 break; }
case 3: {
_functions._printreport("rptJournals_Customer",__c.True,_rawprintparams,_ldte,"PDF");
 break; }
case 4: {
_functions._printreport("rptJournals_Supplier",__c.True,_rawprintparams,_ldte,"PDF");
 break; }
}
;
return "";
}
/**
 * Checks every line against its allocations, then posts the journal into the ledger tables in one
 * transaction. The journal is marked processed only if the posted debits and credits for its
 * reference balance. A journal that is already posted only refreshes the list. A failure while
 * posting rolls the transaction back and shows an error dialog.
 */
public String  _btnprocess_action() throws Exception{
// _checkifposted receives the header id, the table name and the flag 1. A True answer skips
// everything except the list refresh.
if (_functions._checkifposted((long)(Double.parseDouble(_csid)),_cstablename,1L)) { 
_refreshdata();
 }else {
// unsaved changes have to be saved before processing
if (_btnsave.getVisible()) { 
// Unsaved grid changes are written first, but only when the Save button is visible to this user.
_btnsave_action();
 };
// Extra confirmation required by the security settings. Refusing it ends the method before the
// yes/no dialog.
if ((_main._sec._reprocess.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (!_functions._confirm(_csformsec,("Confirm process"),"P",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))) { 
return "";
 };
 };
int _valid = 1;
String _errormessage = "";
frmdialog _dialog = new frmdialog();
_dialog._initialize(this.ba,_main._mainform,_main._lt._dot("Confirm Process"),_main._lt._dot("Are you sure you want to Process this Journal Batch?"),"l");
if (BA.ObjectToBoolean(_dialog._show())) { 
try {
long _errorcolumn = 0L;
int _lastrow = _tbldr.getItems().getSize()-1;
// every line has to match its allocations and have an account and a vat type
for (int _rowindex = 0;_rowindex <= _lastrow;_rowindex++) {
Object[] _row = (Object[]) _tbldr.getItems().Get(_rowindex);
long _linenumber = _rowindex+1L;
LabelWrapper _debitlabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _row[7]);
double _allocateddebit;
try {
// The allocated debit is the sum over tbljournallinesallocations for the line id in element 12.
// With no allocation rows the sum is NULL, the parse throws and 0 is used, so a line with amount 0
// and no allocations passes.
_allocateddebit = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select sum(Debit) as tot from tbljournallinesallocations where JournalLineID="+BA.ObjectToString(_row[12])));
 } 
       catch (Exception e) {
this.ba.setLastException(e);
_allocateddebit = 0.0;
 };
if (_allocateddebit!=Double.parseDouble(_debitlabel.getText())) { 
// A mismatch marks column 10, the Allocations column, as the cell to select in the error.
_errorcolumn = 10L;
_errormessage = "There is a problem with the amount entered in Debit col of line "+BA.NumberToString(_linenumber)+" and the amounts allocated";
_valid = 0;
 };
LabelWrapper _creditlabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _row[8]);
double _allocatedcredit;
try {
_allocatedcredit = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select sum(Credit) as tot from tbljournallinesallocations where JournalLineID="+BA.ObjectToString(_row[12])));
 } 
       catch (Exception e) {
this.ba.setLastException(e);
_allocatedcredit = 0.0;
 };
if (_allocatedcredit!=Double.parseDouble(_creditlabel.getText())) { 
_errorcolumn = 10L;
_errormessage = "There is a problem with the amount entered in Credit col of line "+BA.NumberToString(_linenumber)+" and the amounts allocated";
_valid = 0;
 };
// Element 14 holds the account id label. A new blank line carries "0" there until an account is
// chosen.
if (((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _row[14])).getText().equals("0")) { 
_errorcolumn = 2L;
_errormessage = "Please select an Account for line "+BA.NumberToString(_linenumber);
_valid = 0;
 };
if (((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _row[9])).getText()==null) { 
_errorcolumn = 5L;
_errormessage = "Please select a Vat Type for line "+BA.NumberToString(_linenumber);
_valid = 0;
 };
// Checked after each row, so the first failing row is reported. When one row fails several tests,
// the message and column of the last test win.
if (_valid==0) { 
_dialog._initialize(this.ba,_main._mainform,"Error",_errormessage,"");
_dialog._show();
_tbldr.ScrollTo((int) (_linenumber-1L));
_tbldr.SelectCell((int) (_linenumber-1L),(int) _errorcolumn);
return "";
 };
 }
;
List _values = new List();
_values.Initialize();
_values.Add((Object)(_csid));
// 0 while the transaction is open and not yet committed
int _transactiondone = 1;
if (_valid==1) { 
try {
// Everything from the user stamp to the Processed flag runs in one transaction, so a rollback
// undoes all ledger inserts together.
_main._sqdb.BeginTransaction();
_transactiondone = 0;
// The header is stamped with the processing user's id before the inserts, so the UserID of every
// posted row is that user.
_main._sqdb.ExecNonQuery("update tblgeneraljournal set userid="+BA.NumberToString(_main._csuserid)+" where id="+_csid);
_csfindval = _reference.getText();
List _idvalues = new List();
Double.parseDouble(_totalcr.getText());
_idvalues.Initialize();
_idvalues.Add((Object)(_csid));
// post the journal lines to the ledgers according to the journal type
switch (BA.switchObjectToInt(_thejournaltype,"CashBook","General","Inventory","Creditors","Debtors")) {
case 0: {
// CashBook, G lines, first of three inserts: the contra account receives each allocation's gross
// amounts with the sides swapped. The allocation Debit goes into CRAmount and the Credit into
// DRAmount.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select tblgeneraljournallines.jrrefid, 1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.contraaccountid, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE tblgeneraljournallines.JournalID=? and tblgeneraljournallines.jrntype='G' ;  ",_values);
// The line's account receives the net amount on the same side, gross minus gross*rate/(rate+100).
// With a debit of 115 at rate 15 that is 115 - 15 = 100.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.AccountID, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit-tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit-tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs  FROM ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code)  WHERE tblgeneraljournallines.JournalID=?  and tblgeneraljournallines.jrntype='G';  ",_values);
// The VAT portion gross*rate/(rate+100) goes on the same side, once for each account whose
// FinancialCat is Vat, because claccounts is cross joined. For the 115 example this gives contra
// CR 115, account DR 100 and VAT DR 15, which balances.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, claccounts.id, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs FROM claccounts, ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) WHERE tblgeneraljournallines.JournalID=? AND claccounts.FinancialCat='Vat'  and tblgeneraljournallines.jrntype='G'; ",_values);
// S lines: every Suppliers control account receives the gross amount on the line's own sides.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, claccounts.id, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM claccounts, ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE tblgeneraljournallines.JournalID=? AND claccounts.FinancialCat='Suppliers'  and tblgeneraljournallines.jrntype='S'; ",_values);
// The same gross amounts go to the supplier sub-ledger under the line's AccountID.
_main._sqdb.ExecNonQuery2("INSERT INTO clsuppliertransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.AccountID, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE tblgeneraljournallines.JournalID=?  and tblgeneraljournallines.jrntype='S'; ",_values);
// The contra account gets the net amount with the sides swapped, and the next insert gives the Vat
// accounts the VAT portion, also swapped. For a debit of 115 at 15%: Suppliers DR 115, contra CR
// 100, VAT CR 15.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( jrrefid,pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.contraaccountid, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit-tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit-tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs FROM (tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code WHERE tblgeneraljournallines.JournalID=?  and tblgeneraljournallines.jrntype='S';   ",_values);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, claccounts.id, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs FROM claccounts, (tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code WHERE tblgeneraljournallines.JournalID=? AND claccounts.FinancialCat='Vat'  and tblgeneraljournallines.jrntype='S';  ",_values);
// C lines follow the S pattern, using the Customers control accounts and the customer sub-ledger.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, claccounts.id, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM claccounts, ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE tblgeneraljournallines.JournalID=? AND claccounts.FinancialCat='Customers'  and tblgeneraljournallines.jrntype='C'; ",_values);
// With the Funeral Policy Account sub-account, the customer rows also carry that name,
// paymentmultiple 1 and the header date as paymentmultipledate.
switch (BA.switchObjectToInt(_subaccount,"Funeral Policy Account")) {
case 0: {
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomertransactions (jrrefid,pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount, subaccount, paymentmultiple, paymentmultipledate) SELECT  tblgeneraljournallines.jrrefid,1 AS pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.AccountID, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit, 'Funeral Policy Account', 1, tblgeneraljournal.F_Date AS expr3 FROM tbljournallinesallocations INNER JOIN tblgeneraljournallines ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE tblgeneraljournallines.JournalID = ? AND tblgeneraljournallines.jrntype = 'C' ",_values);
 break; }
default: {
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomertransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.AccountID, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE tblgeneraljournallines.JournalID=?  And tblgeneraljournallines.jrntype='C'; ",_values);
 break; }
}
;
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.contraaccountid, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit-tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit-tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs FROM (tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code WHERE tblgeneraljournallines.JournalID=?  and tblgeneraljournallines.jrntype='C';   ",_values);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, claccounts.id, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs FROM claccounts, (tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code WHERE tblgeneraljournallines.JournalID=? AND claccounts.FinancialCat='Vat'  and tblgeneraljournallines.jrntype='C';  ",_values);
int _lastline = _tbldr.getItems().getSize()-1;
// After the inserts, each S line runs the supplier allocation routine for its account id. C lines
// match a case but take no action.
for (int _lineindex = 0;_lineindex <= _lastline;_lineindex++) {
Object[] _line = (Object[]) _tbldr.getItems().Get(_lineindex);
switch (BA.switchObjectToInt(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _line[17])).getText(),"C","S")) {
case 0: {
LabelWrapper _accountlabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _line[14]);
 break; }
case 1: {
LabelWrapper _accountlabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _line[14]);
_functions._doallocationssuppliers((long)(Double.parseDouble(_accountlabel.getText())));
 break; }
default: {
 break; }
}
;
 }
;
 break; }
case 1: {
// General journals post every line whatever its type. The contra gets the gross amount with the
// sides swapped, using the line's period rather than the header's; the account gets the net
// amount; and the Vat accounts get the VAT portion.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.contraaccountid, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournallines.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE (((tblgeneraljournallines.JournalID)=?)); ",_values);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.AccountID, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit-tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit-tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs  FROM ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code)  WHERE (((tblgeneraljournallines.JournalID)=?));  ",_values);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, claccounts.id, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs FROM claccounts, ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) WHERE (((tblgeneraljournallines.JournalID)=?) AND ((claccounts.FinancialCat)='Vat')); ",_values);
 break; }
case 2: {
// Inventory: the contra gets the gross amount with the sides swapped, the Inventory control
// accounts get the gross amount on the line's sides, and the inventory sub-ledger gets the gross
// amount under the line's AccountID. There is no VAT split.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.contraaccountid, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE (((tblgeneraljournallines.JournalID)=?));  ",_values);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, claccounts.id, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM claccounts, ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE (((tblgeneraljournallines.JournalID)=?) AND ((claccounts.FinancialCat)='Inventory')); ",_values);
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( jrrefid,pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.AccountID, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id  WHERE (((tblgeneraljournallines.JournalID)=?)); ",_values);
 break; }
case 3: {
// Creditors: Suppliers control accounts get the gross amount, the supplier sub-ledger gets the
// gross amount, the contra gets the net amount swapped and the Vat accounts get the VAT portion
// swapped. Lines are not filtered by type.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, claccounts.id, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM claccounts, ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE (((tblgeneraljournallines.JournalID)=?) AND ((claccounts.FinancialCat)='Suppliers')); ",_values);
_main._sqdb.ExecNonQuery2("INSERT INTO clsuppliertransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.AccountID, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE (((tblgeneraljournallines.JournalID)=?)); ",_values);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (jrrefid, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.contraaccountid, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit-tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit-tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs FROM (tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code WHERE (((tblgeneraljournallines.JournalID)=?));   ",_values);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( jrrefid,pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select  tblgeneraljournallines.jrrefid,1 As pdn, tblgeneraljournallines.TransDescription, claccounts.id, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs FROM claccounts, (tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code WHERE (((tblgeneraljournallines.JournalID)=?) AND ((claccounts.FinancialCat)='Vat'));  ",_values);
// The supplier allocation routine then runs once for each grid line with its account id. An
// account label that is not numeric throws, and the catch below rolls back the whole posting.
int _lastline = _tbldr.getItems().getSize()-1;
for (int _lineindex = 0;_lineindex <= _lastline;_lineindex++) {
Object[] _line = (Object[]) _tbldr.getItems().Get(_lineindex);
LabelWrapper _accountlabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _line[14]);
_functions._doallocationssuppliers((long)(Double.parseDouble(_accountlabel.getText())));
 }
;
 break; }
case 4: {
try {
// Loyalty points for lines whose contra account text equals the loyalty liability account in
// tblversion. A credit redeems points as the negative quantity Credit / rate: a credit of 50 at a
// rate of 0.5 records -100. This insert and the next each have their own catch, so a failure is
// logged and posting continues.
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomerloyalty ( customerid, typeoftrans, F_Date, RefNumber, Quantity ) Select tblgeneraljournallines.AccountID, 'Points redeemed' AS D, tblgeneraljournallines.F_Date, tblgeneraljournal.Reference, Credit*-1/"+BA.NumberToString(_main._csloyatytocurrency)+" AS Expr1 FROM (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) INNER JOIN tblversion ON tblgeneraljournallines.contraaccount = tblversion.loyaltypointsliabilityaccount WHERE (((tblgeneraljournal.id)=?)) and Credit>0;",_values);
 } 
       catch (Exception e) {
this.ba.setLastException(e);
__c.LogImpl("3129499340",BA.ObjectToString(__c.LastException(this.ba)),0);
 };
try {
// Debits allocate points as Debit / rate: a debit of 20 at a rate of 0.5 gives 40.
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomerloyalty ( customerid, typeoftrans, F_Date, RefNumber, Quantity ) Select tblgeneraljournallines.AccountID, 'Points Allocated Journal' AS D, tblgeneraljournallines.F_Date, tblgeneraljournal.Reference, Debit/"+BA.NumberToString(_main._csloyatytocurrency)+" AS Expr1 FROM (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) INNER JOIN tblversion ON tblgeneraljournallines.contraaccount = tblversion.loyaltypointsliabilityaccount WHERE (((tblgeneraljournal.id)=?)) and Debit>0 ;",_values);
 } 
       catch (Exception e) {
this.ba.setLastException(e);
__c.LogImpl("3129499345",BA.ObjectToString(__c.LastException(this.ba)),0);
 };
// Debtors: Customers control accounts get the gross amount, then the customer sub-ledger, the
// contra net amount swapped and the VAT portion swapped. Lines are not filtered by type.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( jrrefid, TransDescription,pending, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select  tblgeneraljournallines.jrrefid, tblgeneraljournallines.TransDescription,1 , claccounts.id, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM claccounts, ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE (((tblgeneraljournallines.JournalID)=?) AND ((claccounts.FinancialCat)='Customers')); ",_values);
switch (BA.switchObjectToInt(_subaccount,"Funeral Policy Account")) {
case 0: {
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomertransactions (jrrefid,TransDescription, pending, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount, subaccount, paymentmultiple, paymentmultipledate) SELECT  tblgeneraljournallines.jrrefid,tblgeneraljournallines.TransDescription, 1 AS pdn, tblgeneraljournallines.AccountID, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit, 'Funeral Policy Account', 1, tblgeneraljournal.F_Date AS expr1 FROM tbljournallinesallocations INNER JOIN tblgeneraljournallines ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE tblgeneraljournallines.JournalID = ? ",_values);
 break; }
default: {
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomertransactions ( jrrefid, TransDescription,pending, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select  tblgeneraljournallines.jrrefid, tblgeneraljournallines.TransDescription,1 As pdn, tblgeneraljournallines.AccountID, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM ((tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code) INNER JOIN clvattpes ON tblgeneraljournallines.vattypeid = clvattpes.id WHERE (((tblgeneraljournallines.JournalID)=?)); ",_values);
 break; }
}
;
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( jrrefid, TransDescription,pending, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select   tblgeneraljournallines.jrrefid,tblgeneraljournallines.TransDescription,1 As pdn, tblgeneraljournallines.contraaccountid, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit-tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit-tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs FROM (tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code WHERE (((tblgeneraljournallines.JournalID)=?));   ",_values);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (jrrefid,  TransDescription,pending, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select  tblgeneraljournallines.jrrefid, tblgeneraljournallines.TransDescription,1 As pdn, claccounts.id, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.debit*vatrate/(vatrate+100) As ss, tbljournallinesallocations.credit*vatrate/(vatrate+100) As cs FROM claccounts, (tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code WHERE (((tblgeneraljournallines.JournalID)=?) AND ((claccounts.FinancialCat)='Vat'));  ",_values);
int _lastline = _tbldr.getItems().getSize()-1;
for (int _lineindex = 0;_lineindex <= _lastline;_lineindex++) {
Object[] _line = (Object[]) _tbldr.getItems().Get(_lineindex);
LabelWrapper _accountlabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _line[14]);
 }
;
 break; }
default: {
 break; }
}
;
Map _idmap = new Map();
_idmap.Initialize();
_idmap.Put((Object)("ID"),(Object)(_csid));
List _referenceargs = new List();
_referenceargs.Initialize();
// The balance check reads every claccountstransactions row with this Reference text inside the
// open transaction, including any earlier rows with the same reference. Rows with an AccountCode
// of 0 or less are left out.
_referenceargs.Add((Object)(_reference.getText()));
double _debit;
try {
// With no matching rows the sum is NULL, the parse throws and 0 is used, so an empty posting
// compares 0 with 0 and counts as balanced.
_debit = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(dramount) as debit from claccountstransactions where AccountCode>0 and SourceDocRef=?",_referenceargs));
 } 
       catch (Exception e) {
this.ba.setLastException(e);
_debit = 0.0;
 };
double _credit;
try {
_credit = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(cramount) as credit from claccountstransactions where AccountCode>0 and  SourceDocRef=?",_referenceargs));
 } 
       catch (Exception e) {
this.ba.setLastException(e);
_credit = 0.0;
 };
// the journal is only marked processed when the posted entries balance
if (_debit==_credit) { 
Map _updatevalues = new Map();
_updatevalues.Initialize();
_updatevalues.Put((Object)("Processed"),(Object)(1));
Map _keyvalue = new Map();
_keyvalue.Initialize();
_keyvalue.Put((Object)("id"),(Object)(_csid));
// Processed=1 removes the journal from the list built by _refreshdata, which selects only
// Processed=0 headers.
_dbutils._updaterecord2(_cstablename,_updatevalues,_keyvalue);
// TransactionSuccessful commits the work. Setting _transactiondone to 1 stops the catch below from
// rolling back a committed transaction.
_main._sqdb.TransactionSuccessful();
_transactiondone = 1;
_refreshdata();
return "";
 };
// Unbalanced: all the inserts and the user stamp are rolled back.
_main._sqdb.Rollback();
frmdialog _no = new frmdialog();
_no._initialize(this.ba,_main._mainform,"Error","Did not go through for some reason","");
_no._show();
return "";
 } 
       catch (Exception e) {
this.ba.setLastException(e);
// Rolls back only when BeginTransaction has run and no commit has happened yet.
if (_transactiondone==0) { 
_main._sqdb.Rollback();
 };
frmdialog _no = new frmdialog();
_no._initialize(this.ba,_main._mainform,"Error","Did not go through for some reason","");
_no._show();
return "";
 }
 };
_dialog._initialize(this.ba,_main._mainform,"Error",_errormessage,"");
_dialog._show();
return "";
 } 
       catch (Exception e) {
this.ba.setLastException(e);
__c.LogImpl("3129499437","rollback on trans failure",0);
return "";
 }
 };
 };
return "";
}
    /**
     * Writes the header fields and every grid row back to the database and recomputes the totals
     * from the rows. It reads elements 0 to 10 and 14 to 17 of each row as the labels built by
     * _addrow, and uses element 12, the line id, as the update key. A timer then clears the Saving
     * Document message after 4 seconds.
     */
    public String _btnsave_action() throws Exception {
        Map _thelst = null;
        Map _thelst2 = null;
        Map _thelst3 = null;
        Map _thelst4 = null;
        int _i = 0;
        Object[] _o = null;

        LabelWrapper _lbl = null;

        // When saving needs confirmation, a refusal returns before anything is written or reset.
        if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) {
            if (_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==__c.False) { 
                if (true) return "";
            };
        };
        // The totals restart at 0 and are rebuilt from the rows in the loop below.
        _totalcr.setText(BA.NumberToString(0));
        _totaldr.setText(BA.NumberToString(0));
        _lblfeedback.setText("Saving Document");
        _csfindval = _reference.getText();
        // Header fields of the journal
        _thelst = new Map();
        _thelst.Initialize();
        _thelst.Put((Object)("F_Date"),_functions._checktextchanges(_f_date));
        _thelst.Put((Object)("TransDescription"),_functions._checktextchanges(_transdescription));
        _thelst.Put((Object)("DPeriod"),_functions._checktextchanges(_dperiod));
        _thelst.Put((Object)("contraaccount"),_functions._checktextchanges(_contraaccount));
        // contraaccountid and vattypeid come from the shared fields rather than the text boxes, so
        // they hold whatever the last lookup chose.
        _thelst.Put((Object)("contraaccountid"),(Object)(_contraaccountid));
        _thelst.Put((Object)("contradrcr"),_functions._checkcombochangesnostore(_contradrcr));
        _thelst.Put((Object)("vattype"),_functions._checktextchanges(_vattype));
        _thelst.Put((Object)("vattypeid"),(Object)(_vattypeid));
        _thelst.Put((Object)("Allocate"),_functions._checktextchanges(_allocate));
        _thelst2 = new Map();
        _thelst2.Initialize();
        _thelst2.Put((Object)("id"),(Object)(_csid));
        _thelst3 = _functions._trimmapofnulls(_thelst);
        // Only update the header when something is left after dropping nulls
        if (0<_thelst3.getSize()) { 
            _dbutils._updaterecord2(_cstablename,_thelst3,_thelst2);
        };
        _totaldr.setText(BA.NumberToString(0));
        _lbl = new LabelWrapper();
        // Save each line and total the debits and credits
        {
            final int step111 = 1;
            final int limit111 = (int) (_tbldr.getItems().getSize()-1);
            // The loop runs from 0 to size-1, so an empty grid skips it and only the header is
            // saved.
            for (_i = (int) (0) ; (step111 > 0 && _i <= limit111) || (step111 < 0 && _i >= limit111); _i = ((int)(0 + _i + step111)) ) {
                _o = (Object[])(_tbldr.getItems().Get(_i));
                _thelst4 = new Map();
                _thelst4.Initialize();
                _lbl.setObject((Label)((_o)[(int) (14)]));
                _thelst4.Put((Object)("AccountID"),(Object)(_lbl.getText()));
                // Element 3 holds the account description and is stored in AccDescription. Element
                // 2, read further on, holds the code picked in the Account Code column and is
                // stored in AccountDescription.
                _lbl.setObject((Label)((_o)[(int) (3)]));
                _thelst4.Put((Object)("AccDescription"),(Object)(_lbl.getText()));
                _lbl.setObject((Label)((_o)[(int) (4)]));
                _thelst4.Put((Object)("TransDescription"),(Object)(_lbl.getText()));
                _lbl.setObject((Label)((_o)[(int) (2)]));
                _thelst4.Put((Object)("AccountDescription"),(Object)(_lbl.getText()));
                _lbl.setObject((Label)((_o)[(int) (7)]));
                _thelst4.Put((Object)("Debit"),(Object)(_lbl.getText()));
                // Running total: rows with debits of 100 and 15 leave totaldr at 115. A
                // non-numeric debit label throws and ends the save after the rows before it have
                // been written.
                _totaldr.setText(BA.NumberToString((double)(Double.parseDouble(_totaldr.getText())+Double.parseDouble(_lbl.getText()))));
                _lbl.setObject((Label)((_o)[(int) (8)]));
                _thelst4.Put((Object)("Credit"),(Object)(_lbl.getText()));
                _totalcr.setText(BA.NumberToString((double)(Double.parseDouble(_totalcr.getText())+Double.parseDouble(_lbl.getText()))));
                _lbl.setObject((Label)((_o)[(int) (16)]));
                _thelst4.Put((Object)("vattypeid"),(Object)(_lbl.getText()));
                _lbl.setObject((Label)((_o)[(int) (5)]));
                _thelst4.Put((Object)("vattype"),(Object)(_lbl.getText()));
                _lbl.setObject((Label)((_o)[(int) (9)]));
                _thelst4.Put((Object)("VatRate"),(Object)(_lbl.getText()));
                _lbl.setObject((Label)((_o)[(int) (10)]));
                _thelst4.Put((Object)("Allocations"),(Object)(_lbl.getText()));
                _lbl.setObject((Label)((_o)[(int) (15)]));
                _thelst4.Put((Object)("contraaccountid"),(Object)(_lbl.getText()));
                _lbl.setObject((Label)((_o)[(int) (1)]));
                _thelst4.Put((Object)("F_Date"),(Object)(_lbl.getText()));
                _lbl.setObject((Label)((_o)[(int) (6)]));
                _thelst4.Put((Object)("contraaccount"),(Object)(_lbl.getText()));
                _lbl.setObject((Label)((_o)[(int) (0)]));
                _thelst4.Put((Object)("DPeriod"),(Object)(_lbl.getText()));
                _lbl.setObject((Label)((_o)[(int) (17)]));
                _thelst4.Put((Object)("jrntype"),(Object)(_lbl.getText()));
                _thelst2 = new Map();
                _thelst2.Initialize();
                // The update key is the raw line id in element 12.
                _thelst2.Put((Object)("id"),(_o)[(int) (12)]);
                _dbutils._updaterecord2("tblgeneraljournallines",_thelst4,_thelst2);
            }
        };
        // Re-initialising the timer on every save restarts the 4000 ms wait. UpdateTimer_Tick then
        // disables it and blanks lblFeedback.
        _updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
        _updatesavelabel.setEnabled(__c.True);
        _canicheckforchangeindeliveryid = __c.False;
        return "";
    }

    /**
     * Only Debtors journals respond. The special-journal form edits _themap starting from the
     * header fields. When it returns Proceed as True, the description is taken from the map, and
     * either of the two batch types it lists leads to _genlineitems. Any other batch type does
     * nothing.
     */
    public String _btnspecialjournal_action() throws Exception {
        Object _error = null;

        switch (BA.switchObjectToInt(_thejournaltype,"General","CashBook","Inventory","Debtors","Creditors")) {
        case 3: 
            try {
                _fm_specialcustomers._initialize(ba);
                _themap = _fm_specialcustomers._show(_themap,_f_date.getText(),_dperiod.getText(),_transdescription.getText(),_accountdesc.getText(),_vattype.getText(),_vatrateper.getText(),_allocate.getText());
                // Proceed is compared with True through equals, so a map without a Proceed entry
                // throws and the catch logs it.
                if ((_themap.Get((Object)("Proceed"))).equals((Object)(__c.True))) {
                    _transdescription.setText(BA.ObjectToString(_themap.Get((Object)("Description"))));
                    switch (BA.switchObjectToInt(_themap.Get((Object)("BatchType")),"Redeem Poinst (Default Account)","Redeem Points (Alternative Account)")) {
                    case 0: 
                        _genlineitems();
                        break;
                    case 1: 
                        _genlineitems();
                        break;
                    }
                }
            } 
            catch (Exception e) {
                ba.setLastException(e);
                _error = (Object)(__c.LastException(ba));
                __c.LogImpl("3130023457",BA.ObjectToString(_error),0);
            };
            break;
        }
;
        return "";
    }

    /**
     * Same as _btndate_action: hands the header date field to the shared date picker.
     */
    public String _btnsubdate_action() throws Exception {
        _functions._selectdate(_f_date);
        return "";
    }

    /**
     * Loads the header whose id is in _csid into the editor fields, decides which buttons the user
     * may see for that record, and then fills the line grid through _poplines. The loop runs once
     * per matching row, so an id that matches nothing leaves the fields as they were and still
     * clears and reloads the grid.
     */
    public String _ccpopselected() throws Exception {
        List _thelst = null;
        SQL.ResultSetWrapper _rsdetails = null;

        _canicheckforchangeindeliveryid = __c.False;
        try {
            // Set True so the setText calls below do not start lookups. Nothing in this method
            // sets it back; it returns to False when a field such as f_date loses focus.
            _weareloadingform = __c.True;
            _thenode.setVisible(__c.True);
            _rsdetails = new SQL.ResultSetWrapper();
            _thelst = new List();
            _thelst.Initialize();
            _thelst.Add((Object)(_csid));
            _rsdetails = _main._sqdb.ExecQuery2("select * from "+_cstablename+" where id=?",_thelst);
            while (_rsdetails.NextRow()) {
                _f_date.setText(_rsdetails.GetString("F_Date"));
                _transdescription.setText(_rsdetails.GetString("TransDescription"));
                // Tags hold the loaded values.
                _f_date.setTag(_rsdetails.GetString("F_Date"));
                _transdescription.setTag(_transdescription.getText());
                _dperiod.setText(_rsdetails.GetString("DPeriod"));
                _dperiod.setTag(_rsdetails.GetString("DPeriod"));
                _contraaccount.setText(_rsdetails.GetString("contraaccount"));
                _contraaccountid = _rsdetails.GetLong("contraaccountid");
                _contradrcr.setValue((Object)(_rsdetails.GetString("contradrcr")));
                _vattypeid = _rsdetails.GetLong("vattypeid");
                // Fall back to the default VAT type when the record has none
                if (_vattypeid>0) { 
                    _vattype.setText(_main._sqdb.ExecQuerySingleResult("select Code from clvattpes where id="+BA.NumberToString(_vattypeid)));
                    _vattype.setTag(_vattype.getText());
                    _vatrateper.setText(_main._sqdb.ExecQuerySingleResult("select VatRate from clvattpes where id="+BA.NumberToString(_vattypeid)));
                    _vatrateper.setTag(_vatrateper.getText());
                }else {
                    // With no stored VAT type, the default id from main replaces _vattypeid, and
                    // its code and rate are shown with empty tags.
                    _vattypeid = _main._csdefaultvattype;
                    _vattype.setText(_main._sqdb.ExecQuerySingleResult("select Code from clvattpes where id="+BA.NumberToString(_main._csdefaultvattype)));
                    _vattype.setTag((Object)(""));
                    _vatrateper.setText(_main._sqdb.ExecQuerySingleResult("select VatRate from clvattpes where id="+BA.NumberToString(_main._csdefaultvattype)));
                    _vatrateper.setTag((Object)(""));
                };
                _contraaccount.setTag((Object)(_rsdetails.GetString("contraaccount")));
                _contradrcr.setTag((Object)(_rsdetails.GetString("contradrcr")));
                // This tag write replaces the one set in the branch above, so the tag of vattype
                // ends up holding the stored vattype column.
                _vattype.setTag((Object)(_rsdetails.GetString("vattype")));
                _reference.setText(_rsdetails.GetString("Reference"));
                _allocate.setTag((Object)(_rsdetails.GetString("Allocate")));
                _allocate.setText(_rsdetails.GetString("Allocate"));
                // All four buttons start hidden, and only a right set to Yes shows one again.
                _btndelete.setVisible(__c.False);
                _btnadd.setVisible(__c.False);
                _btnsave.setVisible(__c.False);
                _btnprocess.setVisible(__c.False);
                // Button rights depend on whether the record belongs to this user, this shop or the group
                if ((_rsdetails.GetString("userid")).equals(BA.NumberToString(_main._csuserid))) {
                    if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) {
                        _btnadd.setVisible(__c.True);};
                    if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) {
                        _btnsave.setVisible(__c.True);};
                    if ((_main._sec._reprocess.Get((Object)("User"))).equals((Object)("Yes"))) {
                        _btnprocess.setVisible(__c.True);};
                    if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) {
                        _btndelete.setVisible(__c.True);};
                }else if((_rsdetails.GetString("shopid")).equals(BA.NumberToString(_main._csshopid))) {
                    if ((_main._sec._readd.Get((Object)("Shop"))).equals((Object)("Yes"))) {
                        _btnadd.setVisible(__c.True);};
                    if ((_main._sec._reedit.Get((Object)("Shop"))).equals((Object)("Yes"))) {
                        _btnsave.setVisible(__c.True);};
                    if ((_main._sec._reprocess.Get((Object)("Shop"))).equals((Object)("Yes"))) {
                        _btnprocess.setVisible(__c.True);};
                    if ((_main._sec._redelete.Get((Object)("Shop"))).equals((Object)("Yes"))) {
                        _btndelete.setVisible(__c.True);};
                }else {
                    if ((_main._sec._readd.Get((Object)("Group"))).equals((Object)("Yes"))) {
                        _btnadd.setVisible(__c.True);};
                    if ((_main._sec._reedit.Get((Object)("Group"))).equals((Object)("Yes"))) {
                        _btnsave.setVisible(__c.True);};
                    if ((_main._sec._reprocess.Get((Object)("Group"))).equals((Object)("Yes"))) {
                        _btnprocess.setVisible(__c.True);};
                    if ((_main._sec._redelete.Get((Object)("Group"))).equals((Object)("Yes"))) {
                        _btndelete.setVisible(__c.True);};
                };
            }
;
            _rsdetails.Close();
            _recinsert = __c.False;
            _btndelete.setEnabled(__c.True);
            _btnadd.setEnabled(__c.True);
            _btnsave.setEnabled(__c.True);
            // _poplines runs after the buttons are set, so the grid always reflects _csid even
            // when the header row was not found.
            _poplines();
            _f_date.RequestFocus();
        } 
        catch (Exception e) {
            ba.setLastException(e);
            // A load failure hides the editor node.
            _thenode.setVisible(__c.False);
        };
        _canicheckforchangeindeliveryid = __c.True;
        return "";
    }

    /**
     * Opens the date picker for the row whose index the clicked row button carries in its tag,
     * then copies the result into the header date field.
     */
    public String _changedatesub_action() throws Exception {
        ButtonWrapper _cmddate = null;
        Object[] _coll = null;
        long _rowno = 0L;
        Object _o = null;
        TextInputControlWrapper.TextFieldWrapper _txtdate = null;

        try {
            // The sender's tag holds the row index in the lines table
            _cmddate = new ButtonWrapper();
            _rowno = 0L;
            _cmddate.setObject((Button)(Common.Sender(ba)));
            _rowno = BA.ObjectToLongNumber(_cmddate.getTag());
            _coll = (Object[])(_tbldr.getItems().Get((int) (_rowno)));
            _o = _coll[(int) (2)];
            _txtdate = new TextInputControlWrapper.TextFieldWrapper();
            _txtdate.setObject((TextField)(_o));
            _functions._selectdate(_txtdate);
            _f_date.setText(_txtdate.getText());
        } 
        catch (Exception e) {
            ba.setLastException(e);
            __c.LogImpl("3128909324",BA.ObjectToString(__c.LastException(ba)),0);
        };
        return "";
    }

    /**
     * Holds the load guard while the row's date button has focus. When the button loses focus, the
     * focus moves to another field of the same row.
     */
    public String _changedatesub_focuschanged(boolean _hasfocus) throws Exception {
        ButtonWrapper _cmddate = null;
        Object[] _coll = null;
        long _rowno = 0L;
        Object _o = null;
        TextInputControlWrapper.TextFieldWrapper _txtdate = null;

        if (_hasfocus) { 
            _weareloadingform = __c.True;}
        else {
            _weareloadingform = __c.False;};
        try {
            // On losing focus, move focus to the row's field at column 4
            if (_hasfocus==__c.False) { 
                _cmddate = new ButtonWrapper();
                _rowno = 0L;
                _cmddate.setObject((Button)(Common.Sender(ba)));
                _rowno = BA.ObjectToLongNumber(_cmddate.getTag());
                _coll = (Object[])(_tbldr.getItems().Get((int) (_rowno)));
                _o = _coll[(int) (4)];
                _txtdate = new TextInputControlWrapper.TextFieldWrapper();
                _txtdate.setObject((TextField)(_o));
                _txtdate.RequestFocus();
            };
        } 
        catch (Exception e) {
            ba.setLastException(e);
            __c.LogImpl("3129040396",BA.ObjectToString(__c.LastException(ba)),0);
        };
        return "";
    }
    /**
     * Assigns every field its starting value. innerInitialize runs it before _initialize loads the
     * layout, so the control wrappers created here stay empty until the layout is loaded.
     */
    public String _class_globals() throws Exception {
        _fx = new JFX();
        _pnl = new PaneWrapper.ConcretePaneWrapper();
        _btnsave = new ButtonWrapper();
        _lblfeedback = new LabelWrapper();
        // The value -1 marks that no list row is selected.
        _csindexshop = -1L;
        _cstablename = "tblgeneraljournal";
        _csid = "";
        _recinsert = false;
        _csfindval = "";
        _csnameshop = "";
        _updatesavelabel = new Timer();
        _tblmain = new TableViewWrapper();
        _btnadd = new ButtonWrapper();
        _btndelete = new ButtonWrapper();
        _txtfind = new TextInputControlWrapper.TextFieldWrapper();
        _btndate = new ButtonWrapper();
        _tbllines = new TableViewWrapper();
        _btnprocess = new ButtonWrapper();
        _csformsec = "GeneralJournal";
        // Default sub-account, replaced by the second argument of _initialize.
        _subaccount = "Transactional Account";
        _growindex = 0;
        _gcolindex = 0;
        _gcell = new Object();
        _cscurrentfocus = "";
        _canicheckforchangeindeliveryid = false;
        _thenode = new NodeWrapper.ConcreteNodeWrapper();
        _contraaccountid = 0L;
        _csdate = 0L;
        _cscontraid = 0L;
        _cscontraname = "";
        _csdrcr = "";
        _weareloadingform = false;
        _vattypeid = 0L;
        // Stays General until _initialize stores the requested kind.
        _thejournaltype = "General";
        _ctrlhooked = false;
        _batchtype = "";
        _fm_specialcustomers = new frmdebtorspecialjournals();
        _f_date = new TextInputControlWrapper.TextFieldWrapper();
        _reference = new TextInputControlWrapper.TextFieldWrapper();
        _contraaccount = new TextInputControlWrapper.TextFieldWrapper();
        _dperiod = new TextInputControlWrapper.TextFieldWrapper();
        _transdescription = new TextInputControlWrapper.TextFieldWrapper();
        _contradrcr = new ComboBoxWrapper();
        _tbldr = new TableViewWrapper();
        _totaldr = new TextInputControlWrapper.TextFieldWrapper();
        _totalcr = new TextInputControlWrapper.TextFieldWrapper();
        _theothernode = new PaneWrapper.AnchorPaneWrapper();
        _vattype = new TextInputControlWrapper.TextFieldWrapper();
        _vatrateper = new TextInputControlWrapper.TextFieldWrapper();
        _accountdesc = new TextInputControlWrapper.TextFieldWrapper();
        _btnimport = new ButtonWrapper();
        _btnprint = new ButtonWrapper();
        _allocate = new TextInputControlWrapper.TextFieldWrapper();
        _btnspecialjournal = new ButtonWrapper();
        _themap = new Map();
        _btnexport = new ButtonWrapper();
        _btnimportbyid = new ButtonWrapper();
        _pnlmain = new PaneWrapper.AnchorPaneWrapper();
        return "";
    }

    /**
     * Resets the editor to a blank state: date and time set to now, empty reference and
     * description, and no grid rows. The date field's tag gets the current time in ticks, and the
     * other tags get empty text.
     */
    public String _cleardata() throws Exception {
        // DateTime.Date uses the global format last set elsewhere, such as yyyy-MM-dd by _addrow
        // or _btnadd_action.
        String today = DateTime.Date(DateTime.getNow());
        _f_date.setText(today + " " + DateTime.Time(DateTime.getNow()));
        _f_date.setTag(DateTime.getNow());
        _reference.setText("");
        _reference.setTag("");
        _transdescription.setText("");
        _transdescription.setTag("");
        _tbldr.getItems().Clear();
        return "";
    }

    /**
     * When the first character is typed into a line's contra field, opens an account lookup
     * limited to the listed financial categories (or none). The chosen account goes into both the
     * header's contra fields and the row. Cancelling clears the header's contra fields and writes
     * 0 into the row.
     */
    public String _contrasub_textchanged(String oldText, String newText) throws Exception {
        if (!_weareloadingform) {
            try {
                TextInputControlWrapper.TextFieldWrapper senderField = (TextInputControlWrapper.TextFieldWrapper) AbsObjectWrapper.ConvertToWrapper(
                        new TextInputControlWrapper.TextFieldWrapper(),
                        (TextField) Common.Sender(this.ba));
                // the field's tag holds its row index in the lines table
                long rowIndex = BA.ObjectToLongNumber(senderField.getTag());
                jstringfunctions stringFunctions = new jstringfunctions();
                stringFunctions._initialize(this.ba);
                // open the lookup only when the first character has been typed
                if (stringFunctions._len(newText) < 2L && stringFunctions._len(newText) > 0L && !senderField.getText().equals("")) {
                    frmlookup lookup = new frmlookup();
                    List columns = new List();
                    columns.Initialize();
                    columns.Add("id");
                    columns.Add("Code");
                    columns.Add("FinancialCat");
                    Form form = main._mainform;
                    List widths = main._csgenericwidths;
                    lookup._initialize(this.ba, form, "Accounts Search",
                            "SELECT claccounts.id, claccounts.Code, claccounts.Description, claccounts.FinancialCat FROM claccounts WHERE (((claccounts.FinancialCat) Is Null)) or claccounts.FinancialCat='' OR (((claccounts.FinancialCat)='Bank')) OR (((claccounts.FinancialCat)='CostofSales')) OR (((claccounts.FinancialCat)='Expenses')) OR (((claccounts.FinancialCat)='InventoryVariance')) OR (((claccounts.FinancialCat)='Sales')) OR (((claccounts.FinancialCat)='OpeningBalanceSuspense')) OR (((claccounts.FinancialCat)='Vat')) OR (((claccounts.FinancialCat)='Interest'))  order by Code",
                            columns, "code", 1L, 0L, "", false, widths, "non", false);
                    try {
                        String selectedId = lookup._show();
                        if (!selectedId.equals("")) {
                            Object[] row = (Object[]) _tbldr.getItems().Get((int) rowIndex);
                            // The header's _contraaccountid follows the line just edited, so the
                            // last contra chosen on any line becomes the header's contra.
                            _contraaccountid = (long) Double.parseDouble(selectedId);
                            _contraaccount.setText(main._sqdb.ExecQuerySingleResult("select Code from claccounts where id="
                                    + selectedId));
                            _accountdesc.setText(main._sqdb.ExecQuerySingleResult("select Description from claccounts where id="
                                    + selectedId));
                            senderField.setText(_contraaccount.getText());
                            // column 16 holds the account id of the line
                            ((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) row[16]))
                                    .setText(BA.NumberToString(_contraaccountid));
                        } else {
                            Object[] row = (Object[]) _tbldr.getItems().Get((int) rowIndex);
                            _contraaccountid = 0L;
                            _contraaccount.setText("");
                            _accountdesc.setText("");
                            senderField.setText(_contraaccount.getText());
                            ((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) row[16]))
                                    .setText(BA.NumberToString(_contraaccountid));
                        }
                    } catch (Exception e) {
                        this.ba.setLastException(e);
                        Common.LogImpl("3128778298", BA.ObjectToString(Common.LastException(this.ba)), 0);
                    }
                }
            } catch (Exception e) {
                this.ba.setLastException(e);
                Common.LogImpl("3128778303", BA.ObjectToString(Common.LastException(this.ba)), 0);
            }
        }
        return "";
    }

    /**
     * Only logs the old and new dates, formatted with the current global DateTime format.
     */
    public String _datefield_datechanged(long oldDate, long newDate) throws Exception {
        String oldDateText = DateTime.Date(oldDate);
        Common.LogImpl("3127795201", "Date changed from " + oldDateText + " to " + DateTime.Date(newDate), 0);
        return "";
    }

    /**
     * Sets the load guard while a row's date label has focus, so text changes made then do not
     * trigger lookups.
     */
    public String _datesub_focuschanged(boolean hasFocus) throws Exception {
        if (hasFocus) {
            _weareloadingform = true;
        } else {
            _weareloadingform = false;
        }
        return "";
    }

    /**
     * Translates the text of every button and label under _pnl through main._lt._dot. A label
     * whose tag is s keeps its text.
     */
    public String _dolang() throws Exception {
        // GetAllViewsRecursive returns nested nodes as well.
        BA.IterableList views = _pnl.GetAllViewsRecursive();
        int size = views.getSize();
        for (int i = 0; i < size; i++) {
            NodeWrapper.ConcreteNodeWrapper node = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),
                    (Node) views.Get(i));
            if (node.getObjectOrNull() instanceof Button) {
                ButtonWrapper button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                        (Button) node.getObject());
                button.setText(main._lt._dot(button.getText()));
            }
            if (node.getObjectOrNull() instanceof Label) {
                LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                        (Label) node.getObject());
                // labels tagged "s" are not translated
                if (!label.getTag().equals("s")) {
                    label.setText(main._lt._dot(label.getText()));
                }
            }
        }
        return "";
    }

    /**
     * Applies the same translation to a given pane and also calls itself for each child pane it
     * finds.
     */
    public String _dosublang(PaneWrapper.ConcretePaneWrapper pane) throws Exception {
        BA.IterableList views = pane.GetAllViewsRecursive();
        int size = views.getSize();
        for (int i = 0; i < size; i++) {
            NodeWrapper.ConcreteNodeWrapper node = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),
                    (Node) views.Get(i));
            if (node.getObjectOrNull() instanceof Pane) {
                _dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),
                        (Pane) node.getObject()));
            }
            if (node.getObjectOrNull() instanceof Button) {
                ButtonWrapper button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                        (Button) node.getObject());
                button.setText(main._lt._dot(button.getText()));
            }
            if (node.getObjectOrNull() instanceof Label) {
                LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                        (Label) node.getObject());
                if (!label.getTag().equals("s")) {
                    label.setText(main._lt._dot(label.getText()));
                }
            }
        }
        return "";
    }

    /**
     * Uses the Edit button's tag to step down the grid. When focus leaves a row's button, it moves
     * to the next row's button, and near the end of the grid a new blank line is added instead.
     */
    public String _editallocations_focuschanged(boolean hasFocus) throws Exception {
        if (hasFocus) {
            _weareloadingform = true;
        } else {
            _weareloadingform = false;
        }
        try {
            if (!hasFocus) {
                ButtonWrapper senderButton = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                        (Button) Common.Sender(ba));
                long rowIndex = BA.ObjectToLongNumber(senderButton.getTag());
                Object[] row = (Object[]) _tbldr.getItems().Get((int) rowIndex);
                Common.LogImpl("3129105929", BA.NumberToString(_tbldr.getItems().getSize()), 0);
                // Moves down only when at least two rows follow. With 5 rows (0 to 4), size-2 is
                // 3, so rows 0 to 2 move down and rows 3 and 4 add a blank line.
                if (rowIndex < _tbldr.getItems().getSize() - 2) {
                    // move focus to the allocation button of the next line
                    Object[] nextRow = (Object[]) _tbldr.getItems().Get((int) (rowIndex + 1L));
                    ((ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) nextRow[11]))
                            .RequestFocus();
                } else {
                    // The sender takes the focus back before the new line is added.
                    senderButton.RequestFocus();
                    _addblanklinetodatabase();
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3129105948", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Wraps a column name in backticks for the INSERT built by _insertsingle: Debit becomes
     * `Debit`.
     */
    public String _escapefield(String field) throws Exception {
        return "`" + field + "`";
    }

    /**
     * Sets the load guard while the header date has focus and clears it when focus leaves. This is
     * what ends the True left by _ccpopselected, which finishes by focusing this field.
     */
    public String _f_date_focuschanged(boolean hasFocus) throws Exception {
        if (hasFocus) {
            _weareloadingform = true;
        } else {
            _weareloadingform = false;
        }
        return "";
    }

/**
 * For Debtors journals, builds journal lines from the special-journal query. Each result row with
 * a positive debit or credit becomes a C line for the customer, followed by its shop allocations.
 * All inserts share one transaction, and an error that escapes the loop rolls back so nothing is
 * imported. The grid is reloaded afterwards for every journal kind.
 */
public String  _genlineitems() throws Exception{
double _tempdr = 0;
double _tempcr = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.Map _tempmap = null;
long _tempid = 0L;
boolean _incdr = false;
b4ja.example.frmdialog _m = null;
_tempdr = 0;
_tempcr = 0;
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tempmap = new anywheresoftware.b4a.objects.collections.Map();
switch (BA.switchObjectToInt(_thejournaltype,"General","CashBook","Inventory","Debtors","Creditors")) {
case 0: {
 break; }
case 1: {
 break; }
case 2: {
 break; }
case 3: {
// The SQL text and its parameters come from the map returned by the special-journal form. The
// params entry must be a java.util.List for the wrapper conversion.
_rs = _main._sqdb.ExecQuery2(BA.ObjectToString(_themap.Get((Object)("sql"))),(anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(),(java.util.List)(_themap.Get((Object)("params")))));
_main._sqdb.BeginTransaction();
// Every row with a debit or credit amount becomes a journal line; any failure rolls back the whole import.
try {
while (_rs.NextRow()) {
// Cleared for each row. A row is kept when either parsed amount is above 0.
_incdr = __c.False;
try {
// _checkmoney cleans the tDR text before it is parsed. A parse failure here is only logged.
_tempdr = (double)(Double.parseDouble(_functions._checkmoney(_rs.GetString("tDR"))));
if (_tempdr>0) { 
_incdr = __c.True;
 };
 } 
       catch (Exception e27) {
			ba.setLastException(e27);
__c.LogImpl("3130088989",BA.ObjectToString(__c.LastException(ba)),0);
 };
try {
_tempcr = (double)(Double.parseDouble(_functions._checkmoney(_rs.GetString("tCR"))));
if (_tempcr>0) { 
_incdr = __c.True;
 };
 } 
       catch (Exception e33) {
			ba.setLastException(e33);
__c.LogImpl("3130088995",BA.ObjectToString(__c.LastException(ba)),0);
 };
if (_incdr) { 
_tempmap.Initialize();
_tempmap.Put((Object)("jrntype"),(Object)("C"));
_tempmap.Put((Object)("AccountID"),(Object)(_rs.GetString("ccid")));
_tempmap.Put((Object)("AccDescription"),(Object)(_rs.GetString("AccDescription")));
_tempmap.Put((Object)("AccountDescription"),(Object)(_rs.GetString("AccCode")));
_tempmap.Put((Object)("JournalID"),(Object)(_csid));
_tempmap.Put((Object)("TransDescription"),(Object)(_transdescription.getText()));
_tempmap.Put((Object)("Debit"),(Object)(_tempdr));
_tempmap.Put((Object)("Credit"),(Object)(_tempcr));
// _checkint turns the vattypeid text into a number, with 0 as the fallback.
_tempmap.Put((Object)("vattypeid"),(Object)(_functions._checkint(BA.ObjectToString(_themap.Get((Object)("vattypeid"))),(long) (0))));
_tempmap.Put((Object)("vattype"),_themap.Get((Object)("vattype")));
_tempmap.Put((Object)("vattype"),_themap.Get((Object)("vattype")));
_tempmap.Put((Object)("VatRate"),_themap.Get((Object)("VatRate")));
_tempmap.Put((Object)("contraaccountid"),(Object)(_rs.GetString("contraaccountid")));
_tempmap.Put((Object)("F_Date"),_themap.Get((Object)("StartDate")));
_tempmap.Put((Object)("contraaccount"),(Object)(_rs.GetString("contraaccount")));
_tempmap.Put((Object)("DPeriod"),_themap.Get((Object)("StartPeriod")));
_tempmap.Put((Object)("Allocations"),_themap.Get((Object)("allocation")));
// Uses this class's _insertsingle rather than dbutils, with the field names escaped in backticks.
_insertsingle("tblgeneraljournallines",_tempmap);
// id of the line just inserted for this journal
_tempid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from tblgeneraljournallines where JournalID="+_csid)));
// The debit flag comes from comparing tDR with tCR as numbers: tDR 50 and tCR 0 gives True. The
// customer id ccid and the Debtors kind are passed with it.
_functions._changeallocations(_tempid,(((double)(Double.parseDouble(_rs.GetString("tDR")))>(double)(Double.parseDouble(_rs.GetString("tCR")))) ? (__c.True) : (__c.False)),BA.ObjectToString(_themap.Get((Object)("allocation"))),_tempdr,_tempcr,(long)(Double.parseDouble(_rs.GetString("ccid"))),"Debtors");
 };
 }
;
_main._sqdb.TransactionSuccessful();
 } 
       catch (Exception e101) {
			ba.setLastException(e101);
_main._sqdb.Rollback();
_m = new b4ja.example.frmdialog();
_m._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem importing this special journal. Please correct and try again. Nothing Imported!!"),"");
_m._show();
 };
_rs.Close();
 break; }
}
;
// Runs outside the switch, so every kind reloads the grid.
_poplines();
return "";
}
/**
 * Sets up the form for one journal kind. It loads the frmGeneralJournal layout into _pnl, applies
 * per-kind security and a background colour, attaches key handlers and fills the contra side
 * choices. It must run before any other method, because it creates ba and binds the layout
 * controls.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _journaltype,String _supid) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.agraham.reflection.Reflection _ref = null;
_subaccount = _supid;
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmGeneralJournal");
_thejournaltype = _journaltype;
// Hidden for every kind except Debtors, which shows it again below.
_btnimportbyid.setVisible(__c.False);
// General, CashBook, Debtors and Creditors load the rights for their form name and show each
// button only when its User right is Yes. Inventory skips _getall, keeps the default _csformsec,
// and maps a single access level instead.
switch (BA.switchObjectToInt(_thejournaltype,"General","CashBook","Inventory","Debtors","Creditors")) {
case 0: {
_csformsec = "General Journal";
_main._sec._getall(_csformsec);
_btndelete.setVisible(__c.False);
_btnadd.setVisible(__c.False);
_btnsave.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(__c.True);
 };
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);
 };
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(__c.True);
 };
if ((_main._sec._reprocess.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnprocess.setVisible(__c.True);
 };
_thenode.setStyle("-fx-background-color: #F5D389;");
 break; }
case 1: {
_csformsec = "Cash Book";
_thenode.setStyle("-fx-background-color: #F0ED69;");
_main._sec._getall(_csformsec);
_btndelete.setVisible(__c.False);
_btnadd.setVisible(__c.False);
_btnsave.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(__c.True);
 };
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);
 };
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(__c.True);
 };
if ((_main._sec._reprocess.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnprocess.setVisible(__c.True);
 };
 break; }
case 2: {
_thenode.setStyle("-fx-background-color: #C8E6B1;");
_vattype.setVisible(__c.False);
_vatrateper.setVisible(__c.False);
// Full access keeps the layout's visibility, Add Modify Only hides delete and process, Read Only
// hides all four, and any other value also hides all four.
switch (BA.switchObjectToInt(_main._sec._bo_inventoryjournal_form,"Full Access (Add, Modify, Delete and Process)","Add Modify Only","Read Only Access")) {
case 0: {
 break; }
case 1: {
_btndelete.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
 break; }
case 2: {
_btnadd.setVisible(__c.False);
_btndelete.setVisible(__c.False);
_btnsave.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
 break; }
default: {
_btnadd.setVisible(__c.False);
_btndelete.setVisible(__c.False);
_btnsave.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
 break; }
}
;
 break; }
case 3: {
_csformsec = "Debtors Journal";
_btnimportbyid.setVisible(__c.True);
_thenode.setStyle("-fx-background-color: #9BE4FA;");
_main._sec._getall(_csformsec);
_btndelete.setVisible(__c.False);
_btnadd.setVisible(__c.False);
_btnsave.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(__c.True);
 };
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);
 };
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(__c.True);
 };
if ((_main._sec._reprocess.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnprocess.setVisible(__c.True);
 };
 break; }
case 4: {
_csformsec = "Creditors Journal";
_thenode.setStyle("-fx-background-color: #FAACB2;");
_main._sec._getall(_csformsec);
_btndelete.setVisible(__c.False);
_btnadd.setVisible(__c.False);
_btnsave.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(__c.True);
 };
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);
 };
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(__c.True);
 };
if ((_main._sec._reprocess.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnprocess.setVisible(__c.True);
 };
 break; }
}
;
// Key event handlers for the table, panel and input fields
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
// Event names route to handlers by prefix: tblLinesEvent to _tbllinesevent_event, Pnl to
// _pnl_event, Supplier (on the contra field) to _supplier_event, vatType to _vattype_event and
// Allocate to _allocate_event. Each is attached for every KeyEvent type.
_ref.Target = (Object)(_tbldr.getObject());
_ref.AddEventHandler(ba,"tblLinesEvent","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_pnl.getObject());
_ref.AddEventHandler(ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_contraaccount.getObject());
_ref.AddEventHandler(ba,"Supplier","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_vattype.getObject());
_ref.AddEventHandler(ba,"vatType","javafx.scene.input.KeyEvent.ANY");
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = (Object)(_allocate.getObject());
_ref.AddEventHandler(ba,"Allocate","javafx.scene.input.KeyEvent.ANY");
_themap.Initialize();
_recinsert = __c.False;
// Debit and Credit are the only contra sides that the import and allocation code act on.
_contradrcr.getItems().Add((Object)("Debit"));
_contradrcr.getItems().Add((Object)("Credit"));
// Translation runs last, so every control from the layout is already in place.
_dolang();
return "";
}
/**
 * Builds and runs a parameterised INSERT from a map, in the map's key order. It returns True on
 * success and False after recording any exception. For the keys AccountID and Debit it runs INSERT
 * INTO table (`AccountID`, `Debit`) VALUES (?, ?) with the two values as parameters.
 */
public boolean  _insertsingle(String _tablein,anywheresoftware.b4a.objects.collections.Map _inmap) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
String _thekey = "";
Object _thevalue = null;
int _thecount = 0;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sqlsb = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sqlfsb = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sqlvsb = null;
anywheresoftware.b4a.objects.collections.List _parms = null;
_sqlsb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sqlfsb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sqlvsb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
try {
// main statement, field list and placeholder list
_sqlsb.Initialize();
_sqlfsb.Initialize();
_sqlvsb.Initialize();
_parms = new anywheresoftware.b4a.objects.collections.List();
_parms.Initialize();
// The table name is concatenated into the statement, while the values go through parameters.
_sqlsb.Append("INSERT INTO  "+_tablein+" (");
_m = _inmap;
{
final int step6 = 1;
final int limit6 = (int) (_m.getSize()-1);
for (_thecount = (int) (0) ; (step6 > 0 && _thecount <= limit6) || (step6 < 0 && _thecount >= limit6); _thecount = ((int)(0 + _thecount + step6)) ) {
_thekey = BA.ObjectToString(_m.GetKeyAt(_thecount));
_thevalue = _m.GetValueAt(_thecount);
// A separator goes before every item except the first, which keeps the field list and the
// placeholder list aligned.
if (_thecount>0) { 
_sqlfsb.Append(", ");
_sqlvsb.Append(", ");
 };
_sqlfsb.Append(_escapefield(_thekey));
_sqlvsb.Append("?");
_parms.Add(_thevalue);
 }
};
_sqlsb.Append(_sqlfsb.ToString());
_sqlsb.Append(")");
_sqlsb.Append(" VALUES (");
_sqlsb.Append(_sqlvsb.ToString());
_sqlsb.Append(")");
// An empty map gives empty lists, the statement fails, and False is returned.
_main._sqdb.ExecNonQuery2(_sqlsb.ToString(),_parms);
return __c.True;
 } 
       catch (Exception e44) {
			ba.setLastException(e44);
 };
return false;
}
/**
 * Click on the Add label of the filler row: moves the focus to the header date, then adds a blank
 * line.
 */
public String  _lbladdline_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _mev) throws Exception{
try {
_f_date.RequestFocus();
_addblanklinetodatabase();
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
__c.LogImpl("3129368070",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Deletes the clicked line from the database and the grid, saves the remaining rows, and rebuilds
 * the grid so every row's tags match its new index.
 */
public String  _lbldelete_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _mev) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lb = null;
long _t = 0L;
long _tid = 0L;
anywheresoftware.b4a.objects.collections.Map _pk = null;
try {
_lb = (anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(Label)(__c.Sender(ba)));
_f_date.RequestFocus();
// the label's tag holds the row index in the table
_t = BA.ObjectToLongNumber(_lb.getTag());
__c.LogImpl("3129302535","Tag is "+BA.NumberToString(_t),0);
// Element 12 of the row's array is the database id of the line.
_tid = BA.ObjectToLongNumber(((Object[])_tbldr.getItems().Get((int) (_t)))[12]);
_pk = new anywheresoftware.b4a.objects.collections.Map();
_pk.Initialize();
_pk.Put((Object)("id"),(Object)(_tid));
_dbutils._deleterecord("tblgeneraljournallines",_pk,"Not");
_tbldr.getItems().RemoveAt((int) (_t));
// The row has already been removed, so the save below writes only the remaining lines.
_btnsave_action();
_poplines();
// Scrolls one past the deleted index, so deleting row 3 scrolls to row 4.
_tbldr.ScrollTo((int) (_t+1));
 } 
       catch (Exception e25) {
			ba.setLastException(e25);
__c.LogImpl("3129302550",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}

/**
 * Key handler for the whole panel. It tracks the Control key and treats Ctrl+N as Add. Pressed
 * keys other than Control, N and D are written to the log.
 */
public String  _pnl_event(NodeWrapper.ConcreteEventWrapper event) throws Exception{
Reflection pp = null;
String _rchar = "";
String _rcode = "";
String _rtext = "";
String _revtype = "";
try {
pp = new Reflection();
pp.Target = event.getObject();
_rchar = BA.ObjectToString(pp.RunMethod("getCharacter"));
_rcode = BA.ObjectToString(pp.RunMethod("getCode"));
_rtext = BA.ObjectToString(pp.RunMethod("getText"));
_revtype = BA.ObjectToString(pp.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_revtype, "KEY_PRESSED", "KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_rcode, "CONTROL", "N", "D")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 1: {
// Ctrl+N adds a new journal
if (_ctrlhooked) { 
_btnadd_action();};
 break; }
case 2: {
 break; }
default: {
anywheresoftware.b4a.keywords.Common.LogImpl("3127402010",_rcode,0);
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_rcode, "CONTROL")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e28) {
			ba.setLastException(e28);
anywheresoftware.b4a.keywords.Common.LogImpl("3127402019",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Keeps the inner anchor pane the same size as the form panel; callSub routes PNL_RESIZE here.
 */
public String  _pnl_resize(double width,double height) throws Exception{
_pnlmain.SetSize(width,height);
return "";
}
/**
 * Rebuilds the line grid from the database for header _csid, in id order. It resets the totals and
 * the selection, sets 18 translated headers and their widths, then adds each stored line through
 * _addrow.
 */
public String  _poplines() throws Exception{
SQL.ResultSetWrapper laccs = null;
List twidths = null;
int z = 0;
List cqryparams = null;
List ll = null;
_tbldr.getItems().Clear();
_totalcr.setText(BA.NumberToString(0));
_totaldr.setText(BA.NumberToString(0));
// The value -1 marks that no grid cell is selected.
_growindex = (int) (-1);
_gcolindex = (int) (-1);
// column widths; a width of 0 hides the column
twidths = new List();
twidths.Initialize();
twidths.Add((Object)(50)); // period
twidths.Add((Object)(81)); // date
twidths.Add((Object)(90)); // account code
twidths.Add((Object)(210)); // account description
twidths.Add((Object)(200)); // line description
twidths.Add((Object)(61)); // vat type
twidths.Add((Object)(90)); // contra
twidths.Add((Object)(91)); // debits
twidths.Add((Object)(91)); // credits
twidths.Add((Object)(90)); // vat rate
twidths.Add((Object)(90)); // allocations
twidths.Add((Object)(0)); // edit
twidths.Add((Object)(0));
twidths.Add((Object)(0));
twidths.Add((Object)(0));
twidths.Add((Object)(0));
twidths.Add((Object)(0));
twidths.Add((Object)(60)); // type
cqryparams = new List();
cqryparams.Initialize();
cqryparams.Add((Object)(_csid));
try {
laccs = new SQL.ResultSetWrapper();
laccs = main._sqdb.ExecQuery2("select * from tblgeneraljournallines where JournalID=? order by id",cqryparams);
ll = new List();
ll.Initialize();
ll.Add((Object)(main._lt._dot("Period")));
ll.Add((Object)(main._lt._dot("Date")));
ll.Add((Object)(main._lt._dot("Account Code")));
ll.Add((Object)(main._lt._dot("Account Description")));
ll.Add((Object)(main._lt._dot("Line Description")));
ll.Add((Object)(main._lt._dot("Vat Type")));
ll.Add((Object)(main._lt._dot("Contra")));
ll.Add((Object)(main._lt._dot("Debits Incl")));
ll.Add((Object)(main._lt._dot("Credits Incl")));
ll.Add((Object)(main._lt._dot("Vat Rate")));
ll.Add((Object)(main._lt._dot("Allocations")));
ll.Add((Object)(main._lt._dot("Edit")));
ll.Add((Object)(""));
ll.Add((Object)(""));
ll.Add((Object)(""));
ll.Add((Object)(""));
ll.Add((Object)(""));
ll.Add((Object)(main._lt._dot("Type")));
// Columns 11 to 16 get width 0, so the Edit column and the five blank-headed columns are hidden
// while their values stay in each row.
_tbldr.SetColumns(ll);
{
final int step26 = 1;
final int limit26 = (int) (twidths.getSize()-1);
z = (int) (0) ;
for (;z <= limit26 ;z = z + step26 ) {
_tbldr.SetColumnWidth(z,(double)(BA.ObjectToNumber(twidths.Get(z))));
_tbldr.SetColumnSortable(z,anywheresoftware.b4a.keywords.Common.False);
if (0==(double)(BA.ObjectToNumber(twidths.Get(z)))) { 
_tbldr.SetColumnVisible(z,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tbldr.SetColumnVisible(z,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
// Each row is parsed with Double.parseDouble on DPeriod, Debit, Credit and id. A value that is not
// numeric jumps to the catch, so rows after it are not added and laccs is closed there.
while (laccs.NextRow()) {
_addrow(laccs.GetString("F_Date"),(long)(Double.parseDouble(laccs.GetString("DPeriod"))),laccs.GetString("AccountDescription"),laccs.GetString("TransDescription"),laccs.GetString("vattype"),laccs.GetString("contraaccount"),Double.parseDouble(laccs.GetString("Debit")),Double.parseDouble(laccs.GetString("Credit")),laccs.GetString("VatRate"),laccs.GetString("Allocations"),(long)(Double.parseDouble(laccs.GetString("id"))),laccs.GetString("AccountID"),laccs.GetString("contraaccountid"),laccs.GetString("vattypeid"),laccs.GetString("AccDescription"),laccs.GetString("jrntype"));
 }
;
laccs.Close();
 } 
       catch (Exception e81) {
			ba.setLastException(e81);
anywheresoftware.b4a.keywords.Common.LogImpl("3128254026",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
if (laccs.IsInitialized()) { 
laccs.Close();
 };
 };
// selects one cell at a time
_tbldr.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
_growindex = (int) (-1);
_gcolindex = (int) (-1);
return "";
}
/**
 * Reloads the list of unprocessed headers of this journal kind that the review rights allow, then
 * clears the editor and hides it until a header is chosen.
 */
public String  _refreshdata() throws Exception{
String _custselection = "";
SQL.ResultSetWrapper rs = null;
List twidths = null;
int z = 0;
int k = 0;
Object[] oo = null;
List ll = null;
main._sec._getall(_csformsec);
if ((main._sec._review.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (functions._confirm(_csformsec,"Confirm View","V",BA.NumberToString(main._csuserid),BA.NumberToString(main._csshopid))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
 };
_custselection = "";
// build the journal list from the user, shop and group review rights
if ((main._sec._review.Get((Object)("User"))).equals((Object)("Yes"))) { 
// The User right covers the user's own headers in this shop. Adding Shop brings in other users of
// the same shop, and Group brings in other users in other shops. For example, with User and Shop
// set the list holds the user's own and colleagues' headers for the current shop, highest
// reference first.
_custselection = "Select id,Reference,F_Date from  "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(main._csshopid)+" and userid="+BA.NumberToString(main._csuserid)+" and JournalType='"+_thejournaltype+"'";
if ((main._sec._review.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_custselection = _custselection+" union Select id,Reference,F_Date from  "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(main._csshopid)+" and userid<>"+BA.NumberToString(main._csuserid)+" and JournalType='"+_thejournaltype+"'";
 };
if ((main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_custselection = _custselection+" union Select id,Reference,F_Date from  "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(main._csshopid)+" and userid<>"+BA.NumberToString(main._csuserid)+" and JournalType='"+_thejournaltype+"'";
 };
_custselection = _custselection+" order by Reference desc ";
 }else if((main._sec._review.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_custselection = "Select id,Reference,F_Date from  "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(main._csshopid)+" and userid<>"+BA.NumberToString(main._csuserid)+" and JournalType='"+_thejournaltype+"'";
if ((main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_custselection = _custselection+" union Select id,Reference,F_Date from  "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(main._csshopid)+" and userid<>"+BA.NumberToString(main._csuserid)+" and JournalType='"+_thejournaltype+"'";
 };
_custselection = _custselection+" order by Reference desc ";
 }else if(((main._sec._review.Get((Object)("Group"))).equals((Object)("Yes")))) { 
_custselection = "Select id,Reference,F_Date from  "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(main._csshopid)+" and userid<>"+BA.NumberToString(main._csuserid)+" and JournalType='"+_thejournaltype+"'";
_custselection = _custselection+" order by Reference desc ";
 };
_thenode.setVisible(anywheresoftware.b4a.keywords.Common.False);
twidths = new List();
twidths.Initialize();
twidths.Add((Object)(0)); // id
twidths.Add((Object)(120)); // reference
twidths.Add((Object)(80)); // date
try {
rs = new SQL.ResultSetWrapper();
_tblmain.getItems().Clear();
rs = main._sqdb.ExecQuery(_custselection);
ll = new List();
ll.Initialize();
{
final int step32 = 1;
final int limit32 = (int) (rs.getColumnCount()-1);
k = (int) (0) ;
for (;k <= limit32 ;k = k + step32 ) {
// The column headers are the query's own column names (id, Reference and F_Date), translated.
ll.Add((Object)(main._lt._dot(rs.GetColumnName(k))));
 }
};
_tblmain.SetColumns(ll);
{
final int step36 = 1;
final int limit36 = (int) (twidths.getSize()-1);
z = (int) (0) ;
for (;z <= limit36 ;z = z + step36 ) {
_tblmain.SetColumnWidth(z,(double)(BA.ObjectToNumber(twidths.Get(z))));
if (0==(double)(BA.ObjectToNumber(twidths.Get(z)))) { 
_tblmain.SetColumnVisible(z,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblmain.SetColumnVisible(z,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
while (rs.NextRow()) {
// Each row is sized to the column count and filled by name with id, Reference and F_Date.
oo = new Object[rs.getColumnCount()];
{
int d0 = oo.length;
for (int i0 = 0;i0 < d0;i0++) {
oo[i0] = new Object();
}
}
;
oo[0] = (Object)(rs.GetString("id"));
oo[1] = (Object)(rs.GetString("Reference"));
oo[2] = (Object)(rs.GetString("F_Date"));
_tblmain.getItems().Add((Object)(oo));
 }
;
rs.Close();
 } 
       catch (Exception e61) {
			ba.setLastException(e61);
anywheresoftware.b4a.keywords.Common.LogImpl("3127664197",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// With no header selected, delete and save are disabled and only add stays enabled; _ccpopselected
// enables them again.
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Writing _csfindval into txtFind lets _txtfind_textchanged search the new list for it.
_txtfind.setText(_csfindval);
_cleardata();
return "";
}
public String  _runallocationsactions(long loctid) throws Exception{
return "";
}
/**
 * Key handler on the header contra field. Releasing the back-quote key opens an account lookup
 * limited to the listed financial categories (or none), then saves the chosen contra account
 * straight to the header row, or clears it if nothing was chosen.
 */
public String  _supplier_event(NodeWrapper.ConcreteEventWrapper event) throws Exception{
Reflection pp = null;
String _rchar = "";
String _rcode = "";
String _rtext = "";
String _revtype = "";
frmlookup lookup = null;
List li = null;
List liw = null;
String _rs = "";
Map m = null;
Map getm = null;
try {
pp = new Reflection();
pp.Target = event.getObject();
_rchar = BA.ObjectToString(pp.RunMethod("getCharacter"));
_rcode = BA.ObjectToString(pp.RunMethod("getCode"));
_rtext = BA.ObjectToString(pp.RunMethod("getText"));
_revtype = BA.ObjectToString(pp.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_revtype, "KEY_PRESSED", "KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_rcode)) {
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_rcode, "BACK_QUOTE")) {
case 0: {
// look up the contra account and store it on the journal
lookup = new frmlookup();
li = new List();
li.Initialize();
li.Add((Object)("id"));
li.Add((Object)("Code"));
li.Add((Object)("Description"));
liw = new List();
liw.Initialize();
liw.Add((Object)(0));
liw.Add((Object)(150));
liw.Add((Object)(250));
// Widths of 0, 150 and 250 hide the id and size the code and description columns; the lookup
// searches on Description.
lookup._initialize(ba,main._mainform,"Accounts Search","SELECT claccounts.id, claccounts.Code, claccounts.Description FROM claccounts WHERE (((claccounts.FinancialCat) Is Null)) or claccounts.FinancialCat='' OR (((claccounts.FinancialCat)='Bank')) OR (((claccounts.FinancialCat)='CostofSales')) OR (((claccounts.FinancialCat)='Expenses')) OR (((claccounts.FinancialCat)='InventoryVariance')) OR (((claccounts.FinancialCat)='Sales')) OR (((claccounts.FinancialCat)='OpeningBalanceSuspense')) OR (((claccounts.FinancialCat)='Vat')) OR (((claccounts.FinancialCat)='Interest')) ",li,"Description",(long)(2),(long)(0),"",anywheresoftware.b4a.keywords.Common.False,liw,"non",anywheresoftware.b4a.keywords.Common.False);
_cscurrentfocus = "";
try {
_rs = lookup._show();
if ((_rs.equals("")) == anywheresoftware.b4a.keywords.Common.False) { 
_contraaccountid = (long)(Double.parseDouble(_rs));
_contraaccount.setText(main._sqdb.ExecQuerySingleResult("select Code from claccounts where id="+_rs));
_accountdesc.setText(main._sqdb.ExecQuerySingleResult("select Description from claccounts where id="+_rs));
 }else {
_contraaccountid = (long)(0);
_contraaccount.setText("");
_accountdesc.setText("");
 };
m = new Map();
m.Initialize();
m.Put((Object)("contraaccount"),(Object)(_contraaccount.getText()));
m.Put((Object)("contraaccountid"),(Object)(_contraaccountid));
getm = new Map();
getm.Initialize();
getm.Put((Object)("id"),(Object)(_csid));
// Saved at once with _csid as the key, unlike most header fields, which wait for _btnsave_action.
dbutils._updaterecord2(_cstablename,m,getm);
 } 
       catch (Exception e40) {
			ba.setLastException(e40);
anywheresoftware.b4a.keywords.Common.LogImpl("3127336523",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e51) {
			ba.setLastException(e51);
anywheresoftware.b4a.keywords.Common.LogImpl("3127336529",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Records the selected cell for _tbllinesevent_event, which acts on _growindex and _gcolindex when
 * a key is released.
 */
public String  _tbldr_selectedcellchanged(int row,int column,Object cell) throws Exception{
_growindex = row;
_gcolindex = column;
_gcell = cell;
return "";
}
	/**
	 * Keyboard handler for the line grid. While Control is held, S saves and P processes. On
	 * release, Delete or minus removes the selected line, Insert or plus adds a blank one, and the
	 * back-quote key edits the selected cell according to its column.
	 */
	public String _tbllinesevent_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventdata) throws Exception{
String _code = "";
String _event = "";
String _text = "";
Object[] _thecurrentrow = null;
LabelWrapper _lbl = null;
LabelWrapper _gridaccounttype = null;
LabelWrapper _gridaccountcode = null;
LabelWrapper _gridaccountdesc = null;
LabelWrapper _lblaccountid = null;
String _grdaccounttype = "";
frmlookup _frm = null;
List _list = null;
List _colwidths = null;
String _result = "";
mdinputbox _inputbox = null;
long _lngtransid = 0L;
LabelWrapper _lbldebit = null;
LabelWrapper _lblcredit = null;
LabelWrapper _lblallocation = null;
boolean _debit = false;
frmjournallinesallocations _frmalloc = null;
frmquicklookup _quicklookup = null;
LabelWrapper _lblgtype = null;
try {
Reflection _reflect = new Reflection();
_reflect.Target = _eventdata.getObject();
BA.ObjectToString(_reflect.RunMethod("getCharacter"));
_code = BA.ObjectToString(_reflect.RunMethod("getCode"));
BA.ObjectToString(_reflect.RunMethod("getText"));
_event = BA.ObjectToString(_reflect.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_event,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"CONTROL","S","P")) {
case 0: {
_ctrlhooked = __c.True;
break; }
case 1: {
// Ctrl+S saves only when the Save button is visible, so the shortcut follows the same rights as
// the button.
if (_ctrlhooked && _btnsave.getVisible()) { 
_btnsave_action();
 };
break; }
case 2: {
if (_ctrlhooked) { 
_btnprocess_action();
 };
break; }
}
;
break; }
case 1: {
switch (BA.switchObjectToInt(_code,"DELETE","SUBTRACT","INSERT","ADD","CONTROL","BACK_QUOTE")) {
case 0: 
case 1: {
try { // column 12 holds the line's database id
final long _mylngid = BA.ObjectToLongNumber(((Object[])_tbldr.getItems().Get(_growindex))[(int)(12)]);
final Map _newmap = new Map();
_newmap.Initialize();
_newmap.Put((Object)("id"),(Object)(_mylngid));
// Deletes the line by its id through dbutils with the option Base, then drops the selected item
// from the grid.
_dbutils._deleterecord("tblgeneraljournallines",_newmap,"Base");
_tbldr.getItems().RemoveAt(_growindex);
 } 
       catch (Exception e23) {
			ba.setLastException(e23);
__c.LogImpl("3127467559",BA.ObjectToString(__c.LastException(ba)),0);
 };
break; }
case 2: 
case 3: {
_addblanklinetodatabase();
// With exactly one row after the insert, the whole header is reloaded through _ccpopselected.
if (_tbldr.getItems().getSize()==1) { 
_ccpopselected();
 };
break; }
case 4: {
_ctrlhooked = __c.False;
break; }
case 5: {
// Back-quote actions by column: 0 period, 1 date, 2 account, 4 description, 5 VAT type, 6 contra,
// 7 debit, 8 credit, 10 allocation, and 17 line type (CashBook only). Other columns do nothing.
if (_gcolindex==0) { 
_thecurrentrow = (Object[])(_tbldr.getItems().Get(_growindex));
_lbl = new LabelWrapper();
_lbl.setObject((Label)(_thecurrentrow[(int)(0)]));
// Prompts for a new period in the selected cell.
_functions._changetablecell(_tbldr,_growindex,_gcolindex,"Please enter Period");
_thecurrentrow = (Object[])(_tbldr.getItems().Get(_growindex));
_lbl = new LabelWrapper();
_lbl.setObject((Label)(_thecurrentrow[(int)(0)]));
 };
if (_gcolindex==1) { 
_thecurrentrow = (Object[])(_tbldr.getItems().Get(_growindex));
_lbl = new LabelWrapper();
_lbl.setObject((Label)(_thecurrentrow[(int)(1)]));
// Picks a date into the row's date label, then copies it to the header date.
_functions._selectdatelabel(_lbl);
_thecurrentrow = (Object[])(_tbldr.getItems().Get(_growindex));
_lbl = new LabelWrapper();
_lbl.setObject((Label)(_thecurrentrow[(int)(1)]));
_f_date.setText(_lbl.getText());
 };
if (_gcolindex==2) { 
_thecurrentrow = (Object[])(_tbldr.getItems().Get(_growindex));
// column 17 holds the account type of the line
_gridaccounttype = new LabelWrapper();
_gridaccounttype.setObject((Label)(_thecurrentrow[(int)(17)]));
_grdaccounttype = _gridaccounttype.getText();
_frm = new frmlookup();
_list = new List();
_list.Initialize();
_list.Add((Object)("id"));
// Customer lookups show main's configured customer search field instead of Code.
switch (BA.switchObjectToInt(_grdaccounttype,"Debtors","C","c")) {
case 0: 
case 1: 
case 2: {
_list.Add((Object)(_main._cscustomersearchfield));
 break; }
default: {
_list.Add((Object)("Code"));
 break; }
}
;
_list.Add((Object)("Description"));
_colwidths = new List();
_colwidths.Initialize();
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(90));
_colwidths.Add((Object)(310));
// When the row's type is still "U", the user is asked for one. Input is upper-cased to S, G or C,
// and anything else sets the row back to "U" and ends the handler with no lookup. The lookup below
// switches on the type given.
if ((_gridaccounttype.getText()).equals("U")) { 
_inputbox = new b4ja.example.mdinputbox();
_inputbox._initialize(ba);
_gridaccounttype.setText(_inputbox._show("Account Type","Please Input Account Type 'C','S','G'","G"));
switch (BA.switchObjectToInt(_gridaccounttype.getText(),"s","S","g","G","c","C")) {
case 0: 
case 1: {
_gridaccounttype.setText("S");
 break; }
case 2: 
case 3: {
_gridaccounttype.setText("G");
 break; }
case 4: 
case 5: {
_gridaccounttype.setText("C");
 break; }
default: {
_gridaccounttype.setText("U");
if (true) return "";
 break; }
}
;
_grdaccounttype = _gridaccounttype.getText();
 };
// Accepted type values: General, G, g and CashBook search claccounts; Inventory searches
// clinventory; Debtors, C and c search clcustomers using the configured field; Creditors, S and s
// search clsuppliers.
switch (BA.switchObjectToInt(_grdaccounttype,"General","G","g","CashBook","Inventory","Debtors","C","c","Creditors","S","s")) {
case 0: 
case 1: 
case 2: {
_frm._initialize(ba,_main._mainform,"Accounts Search","SELECT claccounts.id, claccounts.Code, claccounts.Description FROM claccounts ",_list,"Description",(long)(2),(long)(0),"",__c.False,_colwidths,"non",__c.False);
 break; }
case 3: {
_frm._initialize(ba,_main._mainform,"Accounts Search","SELECT claccounts.id, claccounts.Code, claccounts.Description FROM claccounts ",_list,"Description",(long)(2),(long)(0),"",__c.False,_colwidths,"non",__c.False);
 break; }
case 4: {
_frm._initialize(ba,_main._mainform,"Accounts Search","SELECT id, Code, Description FROM clinventory ",_list,"Description",(long)(2),(long)(0),"",__c.False,_colwidths,"non",__c.False);
 break; }
case 5: 
case 6: 
case 7: {
_frm._initialize(ba,_main._mainform,"Accounts Search","SELECT id,"+_main._cscustomersearchfield+"  ,Description FROM clcustomers ",_list,_main._cscustomersearchfield,(long)(1),(long)(0),"",__c.False,_colwidths,"non",__c.False);
 break; }
case 8: 
case 9: 
case 10: {
_frm._initialize(ba,_main._mainform,"Accounts Search","SELECT id, Code, Description FROM clsuppliers ",_list,"Description",(long)(2),(long)(0),"",__c.False,_colwidths,"non",__c.False);
 break; }
}
;
try {
_result = _frm._show();
// A chosen id sets the code (element 2), the description (element 3) and the account id (element
// 14), each read from the table that matches the type.
if ((_result).equals("") == false) { 
_gridaccountcode = new LabelWrapper();
_gridaccountcode.setObject((Label)(_thecurrentrow[(int)(2)]));
switch (BA.switchObjectToInt(_grdaccounttype,"General","G","g","CashBook","Inventory","Debtors","C","c","Creditors","S","s")) {
case 0: 
case 1: 
case 2: {
_gridaccountcode.setText(_main._sqdb.ExecQuerySingleResult("select Code from claccounts where id="+_result));
 break; }
case 3: {
_gridaccountcode.setText(_main._sqdb.ExecQuerySingleResult("select Code from claccounts where id="+_result));
 break; }
case 4: {
_gridaccountcode.setText(_main._sqdb.ExecQuerySingleResult("select Code from clinventory where id="+_result));
 break; }
case 5: 
case 6: 
case 7: {
_gridaccountcode.setText(_main._sqdb.ExecQuerySingleResult("select Code from clcustomers where id="+_result));
 break; }
case 8: 
case 9: 
case 10: {
_gridaccountcode.setText(_main._sqdb.ExecQuerySingleResult("select Code from clsuppliers where id="+_result));
 break; }
}
;
_gridaccountdesc = new LabelWrapper();
_gridaccountdesc.setObject((Label)(_thecurrentrow[(int)(3)]));
switch (BA.switchObjectToInt(_grdaccounttype,"General","G","g","CashBook","Inventory","Debtors","C","c","Creditors","S","s")) {
case 0: 
case 1: 
case 2: {
_gridaccountdesc.setText(_main._sqdb.ExecQuerySingleResult("select Description from claccounts where id="+_result));
 break; }
case 3: {
_gridaccountdesc.setText(_main._sqdb.ExecQuerySingleResult("select Description from claccounts where id="+_result));
 break; }
case 4: {
_gridaccountdesc.setText(_main._sqdb.ExecQuerySingleResult("select Description from clinventory where id="+_result));
 break; }
case 5: 
case 6: 
case 7: {
_gridaccountdesc.setText(_main._sqdb.ExecQuerySingleResult("select Description from clcustomers where id="+_result));
 break; }
case 8: 
case 9: 
case 10: {
_gridaccountdesc.setText(_main._sqdb.ExecQuerySingleResult("select Description from clsuppliers where id="+_result));
 break; }
}
;
_lblaccountid = new LabelWrapper();
_lblaccountid.setObject((Label)(_thecurrentrow[(int)(14)]));
_lblaccountid.setText(_result);
 }else {
_thecurrentrow = (Object[])(_tbldr.getItems().Get(_growindex));
_gridaccountcode = new LabelWrapper();
_gridaccountcode.setObject((Label)(_thecurrentrow[(int)(2)]));
_gridaccountcode.setText("");
_lblaccountid = new LabelWrapper();
_lblaccountid.setObject((Label)(_thecurrentrow[(int)(14)]));
_lblaccountid.setText(BA.NumberToString(0));
 };
 } 
       catch (Exception e88) {
			ba.setLastException(e88);
__c.LogImpl("3127467705",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
if (_gcolindex==4) { 
// The edited description also becomes the header's description.
_functions._changetablecell(_tbldr,_growindex,_gcolindex,"Description");
_thecurrentrow = (Object[])(_tbldr.getItems().Get(_growindex));
_lbl = new LabelWrapper();
_lbl.setObject((Label)(_thecurrentrow[(int)(4)]));
_transdescription.setText(_lbl.getText());
 };
if (_gcolindex==5) { 
_frm = new frmlookup();
_list = new List();
_list.Initialize();
_list.Add((Object)("id"));
_list.Add((Object)("Code"));
_colwidths = new List();
_colwidths.Initialize();
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(200));
_frm._initialize(ba,_main._mainform,"Accounts Search","select id,code from clvattpes ",_list,"code",(long)(1),(long)(0),"",__c.False,_colwidths,"non",__c.False);
try {
_result = _frm._show();
// A chosen VAT type also becomes the header's VAT type. The row gets the code at element 5, the id
// at element 16 and the rate at element 9.
if ((_result).equals("") == false) { 
_thecurrentrow = (Object[])(_tbldr.getItems().Get(_growindex));
_vattypeid = (long)(Double.parseDouble(_result));
_vattype.setText(_main._sqdb.ExecQuerySingleResult("select Code from clvattpes where id="+_result));
_vatrateper.setText(_main._sqdb.ExecQuerySingleResult("select VatRate from clvattpes where id="+_result));
_lbl = new LabelWrapper();
_lbl.setObject((Label)(_thecurrentrow[(int)(5)]));
_lbl.setText(_vattype.getText());
_lbl = new LabelWrapper();
_lbl.setObject((Label)(_thecurrentrow[(int)(16)]));
_lbl.setText(BA.NumberToString(_vattypeid));
_lbl = new LabelWrapper();
_lbl.setObject((Label)(_thecurrentrow[(int)(9)]));
_lbl.setText(_vatrateper.getText());
 }else {
_thecurrentrow = (Object[])(_tbldr.getItems().Get(_growindex));
_lbl = new LabelWrapper();
_lbl.setObject((Label)(_thecurrentrow[(int)(5)]));
_lbl.setText(_vattype.getText());
_lbl = new LabelWrapper();
_lbl.setObject((Label)(_thecurrentrow[(int)(16)]));
_lbl.setText(BA.NumberToString(_vattypeid));
_lbl = new LabelWrapper();
_lbl.setObject((Label)(_thecurrentrow[(int)(9)]));
_lbl.setText(_vatrateper.getText());
 };
 } 
       catch (Exception e154) {
			ba.setLastException(e154);
__c.LogImpl("3127467769",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
if (_gcolindex==6) { 
_frm = new frmlookup();
_list = new List();
_list.Initialize();
_list.Add((Object)("id"));
_list.Add((Object)("Code"));
_list.Add((Object)("Description"));
_colwidths = new List();
_colwidths.Initialize();
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(80));
_colwidths.Add((Object)(170));
_frm._initialize(ba,_main._mainform,"Accounts Search","SELECT claccounts.id, claccounts.Code, claccounts.Description FROM claccounts   ",_list,"Description",(long)(2),(long)(0),"",__c.False,_colwidths,"non",__c.False);
try {
_result = _frm._show();
// A chosen contra also becomes the header's contra, and the row gets the code at element 6 and the
// id at element 15. Cancelling clears both the header and the row.
if ((_result).equals("") == false) { 
_thecurrentrow = (Object[])(_tbldr.getItems().Get(_growindex));
_contraaccountid = (long)(Double.parseDouble(_result));
_contraaccount.setText(_main._sqdb.ExecQuerySingleResult("select Code from claccounts where id="+_result));
_accountdesc.setText(_main._sqdb.ExecQuerySingleResult("select Description from claccounts where id="+_result));
_lbl = new LabelWrapper();
_lbl.setObject((Label)(_thecurrentrow[(int)(6)]));
_lbl.setText(_contraaccount.getText());
_lbl = new LabelWrapper();
_lbl.setObject((Label)(_thecurrentrow[(int)(15)]));
_lbl.setText(BA.NumberToString(_contraaccountid));
 }else {
_thecurrentrow = (Object[])(_tbldr.getItems().Get(_growindex));
_contraaccountid = (long)(0);
_contraaccount.setText("");
_accountdesc.setText("");
_lbl = new LabelWrapper();
_lbl.setObject((Label)(_thecurrentrow[(int)(6)]));
_lbl.setText(_contraaccount.getText());
_lbl = new LabelWrapper();
_lbl.setObject((Label)(_thecurrentrow[(int)(15)]));
_lbl.setText(BA.NumberToString(_contraaccountid));
 };
 } 
       catch (Exception e213) {
			ba.setLastException(e213);
__c.LogImpl("3127467814",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
if (_gcolindex==7) { 
// Prompts for the debit amount. The row's allocations are then rebuilt on the debit side, using
// the row's allocation choice, its amounts and its account id.
_text = _functions._changetablecell(_tbldr,_growindex,_gcolindex,"Debit Amount");
BA.NumberToString(_functions._checkdouble(_text,(double)(0)));
try {
_thecurrentrow = (Object[])(_tbldr.getItems().Get(_growindex));
_lngtransid = BA.ObjectToLongNumber(_thecurrentrow[(int)(12)]);
_lbldebit = new LabelWrapper();
_lbldebit.setObject((Label)(_thecurrentrow[(int)(7)]));
_lblcredit = new LabelWrapper();
_lblcredit.setObject((Label)(_thecurrentrow[(int)(8)]));
_lblaccountid = new LabelWrapper();
_lblaccountid.setObject((Label)(_thecurrentrow[(int)(14)]));
_debit = __c.True;
_lblallocation = new LabelWrapper();
_lblallocation.setObject((Label)(_thecurrentrow[(int)(10)]));
// a debit entry clears the credit amount
_lblcredit.setText(BA.NumberToString(0));
_functions._changeallocations(_lngtransid,_debit,_lblallocation.getText(),Double.parseDouble(_lbldebit.getText()),Double.parseDouble(_lblcredit.getText()),(long)(Double.parseDouble(_lblaccountid.getText())),_thejournaltype);
 } 
       catch (Exception e239) {
			ba.setLastException(e239);
__c.LogImpl("3127467842",BA.ObjectToString(__c.LastException(ba)),0);
 };
// Both total updaters have empty bodies, so the header totals change only on save or reload.
_updatetotals();
_updateordertotals();
 };
if (_gcolindex==8) { 
// Mirror of the debit case: prompts for the credit, zeroes the debit, and rebuilds the allocations
// on the credit side.
_text = _functions._changetablecell(_tbldr,_growindex,_gcolindex,"Credit Amount");
BA.NumberToString(_functions._checkdouble(_text,(double)(0)));
try {
_thecurrentrow = (Object[])(_tbldr.getItems().Get(_growindex));
_lngtransid = BA.ObjectToLongNumber(_thecurrentrow[(int)(12)]);
_lbldebit = new LabelWrapper();
_lbldebit.setObject((Label)(_thecurrentrow[(int)(7)]));
_lblcredit = new LabelWrapper();
_lblcredit.setObject((Label)(_thecurrentrow[(int)(8)]));
_lblaccountid = new LabelWrapper();
_lblaccountid.setObject((Label)(_thecurrentrow[(int)(14)]));
_debit = __c.False;
_lblallocation = new LabelWrapper();
_lblallocation.setObject((Label)(_thecurrentrow[(int)(10)]));
// a credit entry clears the debit amount
_lbldebit.setText(BA.NumberToString(0));
_functions._changeallocations(_lngtransid,_debit,_lblallocation.getText(),Double.parseDouble(_lbldebit.getText()),Double.parseDouble(_lblcredit.getText()),(long)(Double.parseDouble(_lblaccountid.getText())),_thejournaltype);
 } 
       catch (Exception e259) {
			ba.setLastException(e259);
__c.LogImpl("3127467869",BA.ObjectToString(__c.LastException(ba)),0);
 };
_updatetotals();
_updateordertotals();
 };
if (_gcolindex==10) { 
try {
_thecurrentrow = (Object[])(_tbldr.getItems().Get(_growindex));
_lngtransid = BA.ObjectToLongNumber(_thecurrentrow[(int)(12)]);
_lbldebit = new LabelWrapper();
_lbldebit.setObject((Label)(_thecurrentrow[(int)(7)]));
_lblcredit = new LabelWrapper();
_lblcredit.setObject((Label)(_thecurrentrow[(int)(8)]));
_lblaccountid = new LabelWrapper();
_lblaccountid.setObject((Label)(_thecurrentrow[(int)(14)]));
_frmalloc = new frmjournallinesallocations();
// Debit mode applies only when the debit exceeds the credit. A debit of 0 with a credit of 50
// gives credit mode, and equal amounts also give credit mode.
if (Double.parseDouble(_lbldebit.getText())>Double.parseDouble(_lblcredit.getText())) { 
_debit = __c.True;
 }else {
_debit = __c.False;
 };
_quicklookup = new frmquicklookup();
_list = new List();
_list.Initialize();
_list.Add((Object)("Equal"));
_list.Add((Object)("Shop"));
_list.Add((Object)("Pro Rata"));
_quicklookup._initialize(ba,_main._mainform,"Type of Allocation",_list);
_result = _quicklookup._show();
if ((_result).equals("") == false) { 
// The picked type first rebuilds the allocations through functions, then the allocations form
// opens on them. The text the form returns replaces the row's allocation label.
_functions._changeallocations(_lngtransid,_debit,_result,Double.parseDouble(_lbldebit.getText()),Double.parseDouble(_lblcredit.getText()),(long)(Double.parseDouble(_lblaccountid.getText())),_thejournaltype);
_frmalloc._initialize(ba,_lngtransid,_debit,_result,Double.parseDouble(_lbldebit.getText()),Double.parseDouble(_lblcredit.getText()),(long)(Double.parseDouble(_lblaccountid.getText())),_thejournaltype);
_result = _frmalloc._show();
_lblallocation = new LabelWrapper();
_lblallocation.setObject((Label)(_thecurrentrow[(int)(10)]));
_lblallocation.setText(_result);
 };
 } 
       catch (Exception e288) {
			ba.setLastException(e288);
__c.LogImpl("3127467930",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
// Only CashBook journals can retype a line. The new type is normalised to S, G or C, with anything
// else becoming U. The code and description are then cleared, since they were looked up in the old
// type's table.
if (_gcolindex==17 && (_thejournaltype).equals("CashBook")) { 
_thecurrentrow = (Object[])(_tbldr.getItems().Get(_growindex));
_inputbox = new b4ja.example.mdinputbox();
_inputbox._initialize(ba);
_lblgtype = new LabelWrapper();
_lblgtype.setObject((Label)(_thecurrentrow[(int)(17)]));
_lblgtype.setText(_inputbox._show("Account Type","Please Input Account Type 'C','S','G'","G"));
switch (BA.switchObjectToInt(_lblgtype.getText(),"s","S","g","G","c","C")) {
case 0: 
case 1: {
_lblgtype.setText("S");
 break; }
case 2: 
case 3: {
_lblgtype.setText("G");
 break; }
case 4: 
case 5: {
_lblgtype.setText("C");
 break; }
default: {
_lblgtype.setText("U");
 break; }
}
;
_gridaccountcode = new LabelWrapper();
_gridaccountcode.setObject((Label)(_thecurrentrow[(int)(2)]));
_gridaccountcode.setText("");
_gridaccountdesc = new LabelWrapper();
_gridaccountdesc.setObject((Label)(_thecurrentrow[(int)(3)]));
_gridaccountdesc.setText("");
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e333) {
			ba.setLastException(e333);
__c.LogImpl("3127467976",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
    /**
     * Loads the header clicked in tblMain: element 0 of the row is its id, and element 1 is the
     * reference that delete prompts show.
     */
    public String  _tblmain_mouseclicked (anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
Object[] _dr = null;
 //BA.debugLine="Sub tblMain_MouseClicked (Event As MouseEvent)";
 //BA.debugLine="Try";
try { //BA.debugLine="If csIndexShop<>-1 Then";
// The value -1 means no row has been selected yet, so a click on an empty list does nothing.
if (_csindexshop!=-1) { 
 //BA.debugLine="dr = tblMain.SelectedRowValues";
_dr = _tblmain.getSelectedRowValues();
 //BA.debugLine="csNameShop=dr(1)";
_csnameshop = BA.ObjectToString(_dr[(int) (1)]);
 //BA.debugLine="csID=dr(0)";
_csid = BA.ObjectToString(_dr[(int) (0)]);
 //BA.debugLine="ccpopSelected";
_ccpopselected();
 };
 } 
       catch (Exception e36) {
			ba.setLastException(e36); //BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("3127926285",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Stores the selected index for _tblmain_mouseclicked, ignoring the -1 reported when the selection
 * is cleared.
 */
public String  _tblmain_selectedrowchanged(long _row,Object[] _item) throws Exception{
 //BA.debugLine="Private Sub tblMain_SelectedRowChanged(row As Lon";
 //BA.debugLine="If tblMain.SelectedRow <> -1 Then";
if (_tblmain.getSelectedRow()!=-1) { 
 //BA.debugLine="csIndexShop=row";
_csindexshop = _row;
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * The found row loads only when FindInTable reports a match, so typing text that matches nothing
 * leaves the current selection handling alone.
 */
public String  _txtfind_textchanged(String _oldvalue,String _newvalue) throws Exception{
 //BA.debugLine="Sub txtFind_TextChanged (OldValue As String, NewV";
 //BA.debugLine="If functions.FindInTable(txtFind.Text,1,tblMain,";
if (_functions._findintable(_txtfind.getText(),(long) (1),_tblmain,anywheresoftware.b4a.keywords.Common.True)) { 
 //BA.debugLine="ccpopSelected";
_tblmain_mouseclicked(null);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Empty body; still called after every debit and credit edit in the grid.
 */
public String  _updateordertotals() throws Exception{
 //BA.debugLine="Private Sub UpdateOrderTotals()";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Fires once after a save. Disabling the timer stops it from repeating, and the label is set to a
 * single space rather than left empty.
 */
public String  _updatetimer_tick() throws Exception{
 //BA.debugLine="Private Sub UpdateTimer_Tick";
 //BA.debugLine="UpdateSaveLabel.Enabled = False";
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="lblFeedback.Text=\" \"";
_lblfeedback.setText(" ");
 //BA.debugLine="End Sub";
return "";
}
/**
 * Empty body; still called alongside _updateordertotals after amount edits.
 */
public String  _updatetotals() throws Exception{
 //BA.debugLine="Private Sub UpdateTotals()";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Key handler on the header VAT type field. Releasing the back-quote key opens the VAT type
 * lookup. The chosen type, or main's default type when nothing is chosen, goes into the header
 * fields and is saved to the header row at once.
 */
public String  _vattype_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _char = "";
String _ecode = "";
String _t = "";
String _eventtype = "";
b4ja.example.frmlookup _x = null;
anywheresoftware.b4a.objects.collections.List _lcols = null;
anywheresoftware.b4a.objects.collections.List _lcols2 = null;
String _shopid = "";
anywheresoftware.b4a.objects.collections.Map _mget = null;
anywheresoftware.b4a.objects.collections.Map _mw = null;
 //BA.debugLine="Sub vatType_Event(event As ConcreteNodeEvent)";
 //BA.debugLine="Try";
try { //BA.debugLine="Dim r As Reflection";
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
 //BA.debugLine="r.Target = event.Object";
_r.Target = (Object)(_event.getObject());
 //BA.debugLine="Dim Char As String = \"\"";
_char = "";
 //BA.debugLine="Dim eCode As String = \"\"";
_ecode = "";
 //BA.debugLine="Dim t As String = \"\"";
_t = "";
 //BA.debugLine="Dim eventType As String = \"\"";
_eventtype = "";
 //BA.debugLine="Char = r.RunMethod(\"getCharacter\")";
_char = BA.ObjectToString(_r.RunMethod("getCharacter"));
 //BA.debugLine="eCode = r.RunMethod(\"getCode\")";
_ecode = BA.ObjectToString(_r.RunMethod("getCode"));
 //BA.debugLine="t = r.RunMethod(\"getText\")";
_t = BA.ObjectToString(_r.RunMethod("getText"));
 //BA.debugLine="eventType = r.RunMethod(\"getEventType\")";
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
 //BA.debugLine="Select eventType";
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
 //BA.debugLine="Select eCode";
switch (BA.switchObjectToInt(_ecode)) {
}
;
 break; }
case 1: {
 //BA.debugLine="Select eCode";
switch (BA.switchObjectToInt(_ecode,"BACK_QUOTE")) {
case 0: {
 //BA.debugLine="Dim x As frmLookup";
_x = new b4ja.example.frmlookup();
 //BA.debugLine="Dim lCols As List: lCols.Initialize";
_lcols = new anywheresoftware.b4a.objects.collections.List();
_lcols.Initialize();
 //BA.debugLine="lCols.Add(\"id\")";
_lcols.Add((Object)("id"));
 //BA.debugLine="lCols.Add(\"Code\")";
_lcols.Add((Object)("Code"));
 //BA.debugLine="lCols.Add(\"FinancialCat\")";
_lcols.Add((Object)("FinancialCat"));
 //BA.debugLine="Dim lCols2 As List: lCols2.Initialize";
_lcols2 = new anywheresoftware.b4a.objects.collections.List();
_lcols2.Initialize();
 //BA.debugLine="lCols2.Add(0)";
_lcols2.Add((Object)(0));
 //BA.debugLine="lCols2.Add(200)";
_lcols2.Add((Object)(200));
 //BA.debugLine="x.Initialize(Main.mainform, \"Accounts Search";
_x._initialize(ba,_main._mainform,"Accounts Search","select id,code from clvattpes ",_lcols,"code",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_lcols2,"non",anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="csCurrentFocus=\"\"";
_cscurrentfocus = "";
 //BA.debugLine="Try";
try { //BA.debugLine="Dim shopid As String=x.Show";
// Cancelling does not leave the field empty: main's default type and its rate replace it.
_shopid = _x._show();
 //BA.debugLine="If shopid <>\"\" Then";
if ((_shopid).equals("") == false) { 
 //BA.debugLine="vatTypeID=shopid";
_vattypeid = (long)(Double.parseDouble(_shopid));
 //BA.debugLine="vatType.Text=Main.SQdb.ExecQuerySingleResult(\"s";
_vattype.setText(_main._sqdb.ExecQuerySingleResult("select Code from clvattpes where id="+_shopid));
 //BA.debugLine="vatRatePer.Text=Main.SQdb.ExecQuerySingleResult";
_vatrateper.setText(_main._sqdb.ExecQuerySingleResult("select VatRate from clvattpes where id="+_shopid));
 }else {
 //BA.debugLine="vatTypeID=Main.csDefaultVatType";
_vattypeid = _main._csdefaultvattype;
 //BA.debugLine="vatType.Text=Main.SQdb.ExecQuerySingleResult(\"";
_vattype.setText(_main._sqdb.ExecQuerySingleResult("select Code from clvattpes where id="+BA.NumberToString(_vattypeid)));
 //BA.debugLine="vatRatePer.Text=Main.SQdb.ExecQuerySingleResult";
_vatrateper.setText(_main._sqdb.ExecQuerySingleResult("select VatRate from clvattpes where id="+BA.NumberToString(_vattypeid)));
 };
 //BA.debugLine="Dim mGet As Map";
_mget = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="mGet.Initialize";
_mget.Initialize();
 //BA.debugLine="mGet.Put(\"vattype\", vatType.Text)";
_mget.Put((Object)("vattype"),(Object)(_vattype.getText()));
 //BA.debugLine="mGet.Put(\"vattypeid\", vatTypeID)";
_mget.Put((Object)("vattypeid"),(Object)(_vattypeid));
 //BA.debugLine="Dim mW As Map";
_mw = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="mW.Initialize";
_mw.Initialize();
 //BA.debugLine="mW.Put(\"id\", csID)";
_mw.Put((Object)("id"),(Object)(_csid));
 //BA.debugLine="dbUtils.UpdateRecord2(csTableName, mGet,  mW)";
_dbutils._updaterecord2(_cstablename,_mget,_mw);
 } 
       catch (Exception e41) {
			ba.setLastException(e41); //BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("3127270968",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e48) {
			ba.setLastException(e48); //BA.debugLine="log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("3127270975",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 //BA.debugLine="End Sub";
return "";
}
public String  _vattype_focuschanged(boolean _hasfocus) throws Exception{
 //BA.debugLine="Sub vatType_FocusChanged (HasFocus As Boolean)";
 //BA.debugLine="End Sub";
return "";
}
public String  _vattype_textchanged(String _ov,String _nv) throws Exception{
 //BA.debugLine="Sub vatType_TextChanged (Old As String, new As Str";
 //BA.debugLine="End Sub";
return "";
}
/**
 * When the first character is typed in a line's VAT field, opens the VAT type lookup. A chosen
 * type updates the header VAT fields, the typed field and two of the row's labels. Cancelling
 * changes nothing.
 */
public String  _vattypesub_textchanged(String _oldvalue,String _newvalue) throws Exception{
anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txt = null;
long _index = 0L;
b4j.example.jstringfunctions _st = null;
b4ja.example.frmlookup _x = null;
anywheresoftware.b4a.objects.collections.List _lcols = null;
anywheresoftware.b4a.objects.collections.List _lcols2 = null;
String _newtext = "";
Object[] _r = null;
anywheresoftware.b4j.objects.LabelWrapper _lblcurrentbal = null;
anywheresoftware.b4j.objects.LabelWrapper _lblvatrateper = null;
 //BA.debugLine="Sub vatTypeSub_TextChanged (OldValue As String, N";
 //BA.debugLine="Dim txt As TextField";
_txt = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLine="If weAreLoadingForm=False Then";
if (_weareloadingform==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="Try";
try { //BA.debugLine="Dim txt As TextField=Sender";
_txt = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_txt = (anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_txt, (javafx.scene.control.TextField)(anywheresoftware.b4a.keywords.Common.Sender(ba))));
 //BA.debugLine="Dim index As Long=txt.Tag";
_index = BA.ObjectToLongNumber(_txt.getTag());
 //BA.debugLine="Dim st As jStringFunctions";
_st = new b4j.example.jstringfunctions();
 //BA.debugLine="st.Initialize";
_st._initialize(ba);
 //BA.debugLine="If st.len(NewValue)<2 And st.len(NewValue)>0 An";
if ((_st._len(_newvalue)<2 && _st._len(_newvalue)>0 && (_txt.getText()).equals("") == false)) { 
 //BA.debugLine="Dim x As frmLookup";
_x = new b4ja.example.frmlookup();
 //BA.debugLine="Dim lCols As List: lCols.Initialize";
_lcols = new anywheresoftware.b4a.objects.collections.List();
_lcols.Initialize();
 //BA.debugLine="lCols.Add(\"id\")";
_lcols.Add((Object)("id"));
 //BA.debugLine="lCols.Add(\"Code\")";
_lcols.Add((Object)("Code"));
 //BA.debugLine="lCols.Add(\"FinancialCat\")";
_lcols.Add((Object)("FinancialCat"));
 //BA.debugLine="Dim lCols2 As List: lCols2.Initialize";
_lcols2 = new anywheresoftware.b4a.objects.collections.List();
_lcols2.Initialize();
 //BA.debugLine="lCols2.Add(0)";
_lcols2.Add((Object)(0));
 //BA.debugLine="lCols2.Add(200)";
_lcols2.Add((Object)(200));
 //BA.debugLine="x.Initialize(Main.mainform, \"Accounts Search";
_x._initialize(ba,_main._mainform,"Accounts Search","select id,code from clvattpes ",_lcols,"code",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_lcols2,"non",anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="Try";
try { //BA.debugLine="Dim newText As String=x.Show";
_newtext = _x._show();
 //BA.debugLine="If newText <>\"\" Then";
if ((_newtext).equals("") == false) { 
 //BA.debugLine="Dim r() As Object = tbldr.Items.Get(index)";
_r = (Object[])(_tbldr.getItems().Get((int) (_index)));
 //BA.debugLine="vatTypeID=newText";
_vattypeid = (long)(Double.parseDouble(_newtext));
 //BA.debugLine="vatType.Text=Main.SQdb.ExecQuerySingleResult";
_vattype.setText(_main._sqdb.ExecQuerySingleResult("select Code from clvattpes where id="+_newtext));
 //BA.debugLine="vatRatePer.Text=Main.SQdb.ExecQuerySingleResu";
_vatrateper.setText(_main._sqdb.ExecQuerySingleResult("select VatRate from clvattpes where id="+_newtext));
 //BA.debugLine="txt.Text=vatType.Text";
_txt.setText(_vattype.getText());
 //BA.debugLine="Dim lblCurrentBal As Label";
_lblcurrentbal = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLine="lblCurrentBal = r(17) 'Type";
_lblcurrentbal = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_r[(int) (17)])));
 //BA.debugLine="lblCurrentBal.Text=vatTypeID";
_lblcurrentbal.setText(BA.NumberToString(_vattypeid));
 //BA.debugLine="lblVatRatePer = r(10) 'VatratePer";
_lblvatrateper = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_r[(int) (10)])));
 //BA.debugLine="lblVatRatePer.Text=vatRatePer.Text";
_lblvatrateper.setText(_vatrateper.getText());
 };
 } 
       catch (Exception e65) {
			ba.setLastException(e65); //BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("3128843814",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
 } 
       catch (Exception e67) {
			ba.setLastException(e67); //BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("3128843819",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Direct dispatch used by the runtime: only PNL_RESIZE is handled here, with both arguments
 * converted from Number. Any other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored first, so Sender(ba) inside the handler returns it.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
