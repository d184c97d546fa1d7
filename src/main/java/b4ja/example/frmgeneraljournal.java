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

/**
 * Form for journal entry lines. Each line is a row of 18 cells in tbldr, followed by a tail row
 * that holds the Add label.
 */
public class frmgeneraljournal extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The sub table is loaded once per class into the static htSubs and reused by every later
     * instance.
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
        // In shell mode, class_globals is called by reflection. Otherwise it is raised as an
        // event.
        if (BA.isShellModeRuntimeCheck(ba)) 	this.getClass().getMethod("_class_globals", frmgeneraljournal.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public JFX _fx = null;
public PaneWrapper.ConcretePaneWrapper _pnl = null;
public ButtonWrapper _btnsave = null;
public LabelWrapper _lblfeedback = null;
public long _csindexshop = 0L;
public String _cstablename = "";
public String _csid = "";
public boolean _recinsert = false;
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
public String _subaccount = "";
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
public boolean _weareloadingform = false;
public long _vattypeid = 0L;
public String _thejournaltype = "";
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
 * Handles text changes in an account cell of tbldr. It opens a lookup matching the journal type
 * and writes the chosen code and id back into the row.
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
// Edits are ignored while the form is being filled, so loading rows never opens a lookup.
if (_weareloadingform==__c.False) { 
try { 
// The sender must be a TextField. Any other control makes the cast throw, and that exception is
// caught by the outer handler.
_theline = (TextInputControlWrapper.TextFieldWrapper) AbsObjectWrapper.ConvertToWrapper(new TextInputControlWrapper.TextFieldWrapper(), (TextField) __c.Sender(ba));
// the tag of the edited cell holds its row index in tbldr
_index = BA.ObjectToLongNumber(_theline.getTag());
_jstringfunctions = new b4j.example.jstringfunctions();
_jstringfunctions._initialize(ba);
// This branch runs only when the new text is exactly one character long. The lookup therefore
// opens on the first keystroke, and longer edits or pasted text never trigger it.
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
// The current focus is cleared before the modal lookup is shown.
_cscurrentfocus = "";
try { 
// An empty id means nothing was chosen. The else branch then clears the cell and writes 0 into the
// id label.
_theid = _frmlookup1._show();
if (_theid.equals("") == false) { 
// The row index comes from the cell tag and must be within the table's items, or Get throws.
_therow = (Object[])(_tbldr.getItems().Get((int)(_index)));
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
// A failed lookup or query is only logged. The cell and its row keep whatever state they had
// reached.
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
 * Inserts an empty line for the current journal into tblgeneraljournallines, then reloads it from
 * the database and appends it to tbldr.
 */
public String  _addblanklinetodatabase() throws Exception{
anywheresoftware.b4a.objects.collections.Map _thismap = null;
long _theid = 0L;
SQL.ResultSetWrapper _rst = null;
try { 
// With no lines yet, the save action runs first. _csid, written as JournalID below, is therefore
// read after that save.
if (_tbldr.getItems().getSize()==0) { 
_btnsave_action();
 };
_thismap = new anywheresoftware.b4a.objects.collections.Map();
_thismap.Initialize();
// A blank line starts with no account and zero debit and credit. The header fields are copied so
// the line inherits them.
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
// The period comes from the global current period, not from the dperiod field on the form.
_thismap.Put((Object)("DPeriod"),(Object)(_main._cscurrentperiod));
_thismap.Put((Object)("Allocations"),(Object)(_allocate.getText()));
// Each journal type is stored as a one-letter code. An unmatched type leaves jrntype out of the
// map.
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
// Numeric columns are read as strings and parsed as doubles. A null or empty Debit, Credit,
// DPeriod or id aborts the load, and the error is logged below.
_addrow(_rst.GetString("F_Date"),(long)(Double.parseDouble(_rst.GetString("DPeriod"))),_rst.GetString("AccountDescription"),_rst.GetString("TransDescription"),_rst.GetString("vattype"),_rst.GetString("contraaccount"),Double.parseDouble(_rst.GetString("Debit")),Double.parseDouble(_rst.GetString("Credit")),_rst.GetString("VatRate"),_rst.GetString("Allocations"),(long)(Double.parseDouble(_rst.GetString("id"))),_rst.GetString("AccountID"),_rst.GetString("contraaccountid"),_rst.GetString("vattypeid"),_rst.GetString("AccDescription"),_rst.GetString("jrntype"));
 }
;
 } catch (Exception e27) {
// Failures are logged and not rethrown, so the caller cannot tell whether a line was added.
ba.setLastException(e27);__c.LogImpl("3129237047",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Builds one tbldr row from a stored journal line and adds its debit and credit to the running
 * totals.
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
// The totals fields must already hold numeric text. An empty field makes parseDouble throw, and
// the exception leaves this method uncaught. Example: total "100" plus a debit of 25.5 gives
// "125.5".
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
// Every tag in this row gets the same value: the item count before this row is added, minus one.
// So with 3 items already in the table, all tags here are 2, while the row itself lands at index
// 3.
_del.setTag((Object)(_tbldr.getItems().getSize()-1));
__c.LogImpl("3128319528","Tag is "+BA.ObjectToString(_del.getTag()),0);
_f_date1 = new LabelWrapper();
_f_date1.Initialize(ba,"Datesub");
_f_date1.setStyle("-fx-text-fill: Blue;");
// This sets the shared DateTime format for every later date parse or format in the app. The date
// text for this row is shown exactly as passed in.
__c.DateTime.setDateFormat("yyyy-MM-dd");
_f_date1.setText(_f_date);
_f_date1.setTag((Object)(_tbldr.getItems().getSize()-1));
_changedate = new ButtonWrapper();
_changedate.Initialize(ba,"ChangeDateSub");
_changedate.setStyle("-fx-text-fill: Blue;");
_changedate.setText("...");
_changedate.setTag((Object)(_tbldr.getItems().getSize()-1));
_accountdescription1 = new LabelWrapper();
_accountdescription1.Initialize(ba,"Accountsub");
_accountdescription1.setStyle("-fx-text-fill: Blue;");
_accountdescription1.setText(_accountdescription);
_accountdescription1.setTag((Object)(_tbldr.getItems().getSize()-1));
_transdescription1 = new LabelWrapper();
_transdescription1.Initialize(ba,"TransDescsub");
_transdescription1.setStyle("-fx-text-fill: Blue;");
_transdescription1.setText(_transdescription);
_transdescription1.setTag((Object)(_tbldr.getItems().getSize()-1));
_vattype1 = new LabelWrapper();
_vattype1.Initialize(ba,"VatTypesub");
_vattype1.setStyle("-fx-text-fill: Blue;");
_vattype1.setText(_vattype);
_vattype1.setTag((Object)(_tbldr.getItems().getSize()-1));
_contraaccount1 = new LabelWrapper();
_contraaccount1.Initialize(ba,"Contrasub");
_contraaccount1.setStyle("-fx-text-fill: Blue;");
_contraaccount1.setText(_contraaccount);
_contraaccount1.setTag((Object)(_tbldr.getItems().getSize()-1));
_debit1 = new LabelWrapper();
_debit1.Initialize(ba,"DebitsIncl");
_debit1.setStyle("-fx-text-fill: Blue;");
_debit1.setText(BA.NumberToString(_debit));
_debit1.setTag((Object)(_tbldr.getItems().getSize()-1));
_credit1 = new LabelWrapper();
_credit1.Initialize(ba,"CreditsIncl");
_credit1.setStyle("-fx-text-fill: Blue;");
_credit1.setText(BA.NumberToString(_credit));
_credit1.setTag((Object)(_tbldr.getItems().getSize()-1));
_jrntype1 = new LabelWrapper();
_jrntype1.Initialize(ba,"LineType");
_jrntype1.setStyle("-fx-text-fill: Blue;");
_jrntype1.setText(_jrntype);
_jrntype1.setTag((Object)(_tbldr.getItems().getSize()-1));
_allocations1 = new LabelWrapper();
_allocations1.Initialize(ba,"Allocationssub");
_allocations1.setStyle("-fx-text-fill: Blue;");
_allocations1.setText(_allocations);
_allocations1.setTag((Object)(_tbldr.getItems().getSize()-1));
_editalloc = new ButtonWrapper();
_editalloc.Initialize(ba,"EditAllocations");
_editalloc.setStyle("-fx-text-fill: Blue;");
_editalloc.setText("Edit");
_editalloc.setTag((Object)(_tbldr.getItems().getSize()-1));
// columns 12 and 13 hold the line id and the journal id; 14 to 16 hold the hidden id labels
_tbldr.getItems().Add((Object)(new Object[]{(Object)(_dperiod1.getObject()),(Object)(_f_date1.getObject()),(Object)(_accountdescription1.getObject()),(Object)(_accdescription1.getObject()),(Object)(_transdescription1.getObject()),(Object)(_vattype1.getObject()),(Object)(_contraaccount1.getObject()),(Object)(_debit1.getObject()),(Object)(_credit1.getObject()),(Object)(_vatratek.getObject()),(Object)(_allocations1.getObject()),(Object)(_editalloc.getObject()),(Object)(_id),(Object)(_csid),(Object)(_accountidk.getObject()),(Object)(_contraaccountidk.getObject()),(Object)(_vattypeidk.getObject()),(Object)(_jrntype1.getObject())}));
return "";
}
/**
 * Appends the row that carries the Add label, which is used to add a new line.
 */
public String  _addtailrow() throws Exception{
LabelWrapper _tail = null;
_tail = new LabelWrapper();
_tail.Initialize(ba,"lblAddLine");
_tail.setStyle("-fx-text-fill: Blue; -fx-font-size: 1.5em; ");
_tail.setText("Add");
// The tail row has the same 18 columns as a data row, but only column 0 holds a Label. Any code
// that casts other columns of this row to Label fails on it.
_tbldr.getItems().Add((Object)(new Object[]{(Object)(_tail.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)("")}));
return "";
}
}
