/*
 * Runs a JavaFX editor for journal batches. The journal type given to _initialize picks the lookup
 * tables, reference prefix, report and colour. Headers live in tblgeneraljournal and lines in
 * tblgeneraljournallines. _initialize loads the layout, key hooks and button rights, and
 * _refreshdata lists unprocessed journals. Picking a journal sets _csid, then _ccpopselected loads
 * the header and _poplines rebuilds the line table through _addrow, whose row nodes carry their
 * row index as tag for the event handlers. _btnsave_action writes everything back and rebuilds
 * allocations; _btnprocess_action posts the batch in one database transaction. The shared
 * _weareloadingform flag silences the per-row text handlers.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * One editor instance handles one journal type. Events raised through ba reach the underscore
 * methods through the reflected method table kept in htSubs, while callSub at the end routes only
 * the panel resize directly.
 */
public class frminventoryjournal extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the table loaded by the first instance is shared by every later instance of this
     * class.
     */
    public static HashMap<String, Method> htSubs;
	/**
	 * Must run before anything else in _initialize. It creates the FxBA for this instance,
	 * attaches the method table, then runs _class_globals, which builds the wrapper objects that
	 * every other method dereferences; without it those fields stay null.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frminventoryjournal", this);
            // Only the first instance does the reflective scan of this class's methods; later
            // instances find htSubs already set and skip it.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            // Every new FxBA gets the shared table, including when this instance is not the one
            // that loaded it.
            ba.htSubs = htSubs;
            
        }
        // In shell mode the globals routine is reached by reflection on the public _class_globals
        // method; otherwise it is raised as the class_globals event. Either path gives the fields
        // below their starting values.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", frminventoryjournal.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
/**
 * Index of the last row selected in _tblmain. _class_globals sets it to -1, and
 * _tblmain_mouseclicked ignores clicks until _tblmain_selectedrowchanged has stored a real row.
 */
public long _csindexshop = 0L;
/**
 * Header table name, set to tblgeneraljournal in _class_globals and concatenated into SQL by the
 * save, add, delete, process and refresh code.
 */
public String _cstablename = "";
/**
 * Id of the open journal, held as text. It is concatenated into SQL and parsed with
 * Double.parseDouble in processing and import, so it must hold a numeric id before those run; it
 * is empty until a journal is picked or created.
 */
public String _csid = "";
public boolean _recinsert = false;
/**
 * Reference that _refreshdata writes back into the find box. Saving, adding and processing set it.
 */
public String _csfindval = "";
/**
 * Reference of the journal picked in _tblmain, shown in the delete confirmation text.
 */
public String _csnameshop = "";
/**
 * List of journals built by _refreshdata. Column 0 holds the hidden id and column 1 the reference;
 * _tblmain_mouseclicked reads both.
 */
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndelete = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndate = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbllines = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnprocess = null;
/**
 * Security section name passed to _main._sec._getall and to the view confirmation in _refreshdata.
 */
public String _csformsec = "";
/**
 * Row of the selected cell in _tbldr, stored by _tbldr_selectedcellchanged. _poplines resets it to
 * -1, so key actions after a rebuild need a fresh cell selection.
 */
public int _growindex = 0;
/**
 * Column of the selected cell; the back-quote key handler chooses its edit action from this value.
 */
public int _gcolindex = 0;
public Object _gcell = null;
/**
 * Names the header field allowed to open a lookup: "Contra" or "Vattype". Lookup handlers blank it
 * while a dialog is open, so their own setText calls do not reopen a lookup.
 */
public String _cscurrentfocus = "";
public boolean _canicheckforchangeindeliveryid = false;
/**
 * Editing pane for the open journal. _refreshdata hides it, _ccpopselected shows it, and a failed
 * load hides it again.
 */
public anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _thenode = null;
/**
 * Id of the chosen contra account; 0 means none. Importing refuses to run while it is 0.
 */
public long _contraaccountid = 0L;
/**
 * One-shot timer that blanks the feedback label through _updatetimer_tick.
 */
public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
public long _csdate = 0L;
public long _cscontraid = 0L;
public String _cscontraname = "";
public String _csdrcr = "";
/**
 * While true, the per-row text handlers do nothing. The focus handlers of the header date, the row
 * date button and the Edit button set it on focus gain and clear it on loss. _ccpopselected and
 * _allocationssub_valuechanged set it while they rewrite fields.
 */
public boolean _weareloadingform = false;
/**
 * Id of the header VAT type, written with the header on save.
 */
public long _vattypeid = 0L;
/**
 * Journal type: General, CashBook, Inventory, Debtors or Creditors. Each switch on it maps those
 * names to cases 0 to 4, and any other value falls to a default branch that does nothing.
 */
public String _thejournaltype = "";
/**
 * True between KEY_PRESSED and KEY_RELEASED of the Control key, so a letter pressed meanwhile is
 * read as a shortcut.
 */
public boolean _ctrlhooked = false;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _f_date = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _reference = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _contraaccount = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _dperiod = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _transdescription = null;
/**
 * Contra side combo, filled with Debit and Credit in _initialize. Several methods branch on its
 * value.
 */
public anywheresoftware.b4j.objects.ComboBoxWrapper _contradrcr = null;
/**
 * Line table. Each item is an Object[] built by _addrow in the slot order given there.
 */
public anywheresoftware.b4j.objects.TableViewWrapper _tbldr = null;
/**
 * Running debit total shown as number text. _addrow adds to it with Double.parseDouble, so it must
 * hold numeric text; _poplines and _btnsave_action reset it to 0.
 */
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _totaldr = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _totalcr = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _theothernode = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _vattype = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _vatrateper = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _accountdesc = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnimport = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnprint = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsupplierlines = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncategorylines = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnexport = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Opens an account lookup when the first character is typed into a row's account field. The lookup
 * table follows the journal type. A choice writes the code into the field and the id into row slot
 * 15; a cancel clears both, with the id set to 0. The sender's tag is the row index set by
 * _addrow.
 */
public String  _accountsub_textchanged(String _old,String _new) throws Exception{
anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _tb = null;
long _tbindex = 0L;
b4j.example.jstringfunctions _jstr = null;
frmlookup _myf = null;
anywheresoftware.b4a.objects.collections.List _f = null;
String _mychoice = "";
Object[] _arow = null;
anywheresoftware.b4j.objects.LabelWrapper _idlabel = null;
// Skipped while loading or while a date or Edit control has focus, so programmatic text changes do
// not pop dialogs.
if (_weareloadingform==__c.False) { 
try {
_tb = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tb.setObject((javafx.scene.control.TextField)(__c.Sender(ba)));
_tbindex = BA.ObjectToLongNumber(_tb.getTag());
_jstr = new b4j.example.jstringfunctions();
_jstr._initialize(ba);
// Fires only when the new text is exactly one character long. For example, typing "A" into an
// empty field gives length 1 and opens the lookup, while "AB" gives length 2 and does not.
if (_jstr._len(_new)<2 && _jstr._len(_new)>0 && _tb.getText().equals("") == false) { 
_myf = new frmlookup();
_f = new anywheresoftware.b4a.objects.collections.List();
_f.Initialize();
_f.Add((Object)("id"));
_f.Add((Object)("Code"));
_f.Add((Object)("FinancialCat"));
// General and CashBook both search claccounts. Inventory, Debtors and Creditors search
// clinventory, clcustomers and clsuppliers, ordered by Code.
switch (BA.switchObjectToInt(_thejournaltype,"General","CashBook","Inventory","Debtors","Creditors")) {
case 0:
_myf._initialize(ba,_main._mainform,"Accounts Search","SELECT claccounts.id, claccounts.Code, claccounts.Description, claccounts.FinancialCat FROM claccounts ",_f,"code",(long)(1),(long)(0),"",__c.False,_main._csgenericwidths,"non",__c.False);
 break;
case 1:
_myf._initialize(ba,_main._mainform,"Accounts Search","SELECT claccounts.id, claccounts.Code, claccounts.Description, claccounts.FinancialCat FROM claccounts ",_f,"code",(long)(1),(long)(0),"",__c.False,_main._csgenericwidths,"non",__c.False);
 break;
case 2:
_myf._initialize(ba,_main._mainform,"Accounts Search","SELECT id, Code, Description FROM clinventory order by Code",_f,"code",(long)(1),(long)(0),"",__c.False,_main._csgenericwidths,"non",__c.False);
 break;
case 3:
_myf._initialize(ba,_main._mainform,"Accounts Search","SELECT id, Code, Description FROM clcustomers order by Code",_f,"code",(long)(1),(long)(0),"",__c.False,_main._csgenericwidths,"non",__c.False);
 break;
case 4:
_myf._initialize(ba,_main._mainform,"Accounts Search","SELECT id, Code, Description FROM clsuppliers order by Code",_f,"code",(long)(1),(long)(0),"",__c.False,_main._csgenericwidths,"non",__c.False);
 break;
default:
 break;
}
;
// Blanking the header focus flag keeps the contra and VAT text handlers, which act only when it
// names their field, from opening their own lookups during this dialog.
_cscurrentfocus = "";
try {
// _show returns the chosen id as text, or an empty string when nothing was chosen.
_mychoice = _myf._show();
if ((_mychoice).equals("") == false) { 
// The row index comes from the sender's tag. A row removed without a rebuild would shift rows,
// which is why deletions always call _poplines.
_arow = (Object[])(_tbldr.getItems().Get((int) (_tbindex)));
switch (BA.switchObjectToInt(_thejournaltype,"General","CashBook","Inventory","Debtors","Creditors")) {
case 0:
// The displayed code is fetched again from the same table the lookup used, keyed by the chosen id.
_tb.setText(_main._sqdb.ExecQuerySingleResult("select Code from claccounts where id="+_mychoice));
 break;
case 1:
_tb.setText(_main._sqdb.ExecQuerySingleResult("select Code from claccounts where id="+_mychoice));
 break;
case 2:
_tb.setText(_main._sqdb.ExecQuerySingleResult("select Code from clinventory where id="+_mychoice));
 break;
case 3:
_tb.setText(_main._sqdb.ExecQuerySingleResult("select Code from clcustomers where id="+_mychoice));
 break;
case 4:
_tb.setText(_main._sqdb.ExecQuerySingleResult("select Code from clsuppliers where id="+_mychoice));
 break;
default:
 break;
}
;
_idlabel = new anywheresoftware.b4j.objects.LabelWrapper();
// Slot 15 must hold a Label, as _addrow builds it; the hidden id is what _btnsave_action later
// saves as AccountID.
_idlabel.setObject((javafx.scene.control.Label)(_arow[(int) (15)]));
_idlabel.setText(_mychoice);
 }else {
_arow = (Object[])(_tbldr.getItems().Get((int) (_tbindex)));
// Setting the text to empty leaves length 0, so if this raises the handler again it does not
// reopen the lookup.
_tb.setText("");
_idlabel = new anywheresoftware.b4j.objects.LabelWrapper();
_idlabel.setObject((javafx.scene.control.Label)(_arow[(int) (15)]));
_idlabel.setText(BA.NumberToString(0));
 };
 } 
       catch (Exception e122) {
			// Errors from the dialog or the queries are only logged; the row keeps whatever it had
			// been given so far.
			ba.setLastException(e122);
__c.LogImpl("3155123775",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
 } 
       catch (Exception e125) {
			ba.setLastException(e125);
__c.LogImpl("3155123780",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Appends a zero-amount line to the open journal and shows it as a new last row. The line copies
 * the header's description, contra, date and period, and the row's tags equal its index.
 */
public String  _addblanklinetodatabase() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mp = null;
long _newid = 0L;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
try {
// With no rows shown, the header is saved first, which also rewrites lines and allocations for the
// journal.
if (_tbldr.getItems().getSize()==0) { 
_btnsave_action();};
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
// Amounts, VAT and cost fields start at 0 and Inc/Dec starts empty, so _addrow shows a total of 0
// until the user edits the row.
_mp.Put((Object)("AccountID"),(Object)(0));
_mp.Put((Object)("JournalID"),(Object)(_csid));
_mp.Put((Object)("TransDescription"),(Object)(_transdescription.getText()));
_mp.Put((Object)("Debit"),(Object)(0));
_mp.Put((Object)("Credit"),(Object)(0));
_mp.Put((Object)("vattypeid"),(Object)(0));
_mp.Put((Object)("vattype"),(Object)(0));
_mp.Put((Object)("VatRate"),(Object)(0));
_mp.Put((Object)("IncreseDecrese"),(Object)(""));
_mp.Put((Object)("oldcost"),(Object)(0));
_mp.Put((Object)("newcost"),(Object)(0));
_mp.Put((Object)("quantuty"),(Object)(0));
_mp.Put((Object)("contraaccountid"),(Object)(_contraaccountid));
_mp.Put((Object)("F_Date"),(Object)(_f_date.getText()));
_mp.Put((Object)("contraaccount"),(Object)(_contraaccount.getText()));
_mp.Put((Object)("DPeriod"),(Object)(_dperiod.getText()));
// The new row's id is not returned by the insert, so it is looked up next.
_dbutils._insertsingle("tblgeneraljournallines",_mp,__c.True);
_newid = (long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as theid from tblgeneraljournallines"+" "+"where JournalID="+_csid)));
_rs = _main._sqdb.ExecQuery("select * from tblgeneraljournallines where id="+BA.NumberToString(_newid));
// Normally one row matches the id; each match is appended with _addrow, which also adds its
// amounts to the totals.
while (_rs.NextRow()) {
_addrow(_rs.GetString("F_Date"),(long) (Double.parseDouble(_rs.GetString("DPeriod"))),_rs.GetString("AccountDescription"),_rs.GetString("TransDescription"),_rs.GetString("vattype"),_rs.GetString("contraaccount"),Double.parseDouble(_rs.GetString("Debit")),Double.parseDouble(_rs.GetString("Credit")),_rs.GetString("VatRate"),_rs.GetString("Allocations"),(long) (Double.parseDouble(_rs.GetString("id"))),_rs.GetString("AccountID"),_rs.GetString("contraaccountid"),_rs.GetString("vattypeid"),_rs.GetString("IncreseDecrese"),_rs.GetString("oldcost"),_rs.GetString("newcost"),_rs.GetString("quantuty"));
 }
;
_rs.Close();
 } 
       catch (Exception e148) {
			ba.setLastException(e148);
__c.LogImpl("3155648035",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Appends one line row to _tbldr, adds its debit and credit to the running totals, and builds the
 * nodes that the handlers read back by slot. Parameters map as follows: _l3 goes to slot 2, _l4 to
 * slot 3, _increseval to slot 4, _newcost to slot 5 as cost, _ournewcost to slot 6 as quantity,
 * _alloc to slot 11, _lineid to slot 13 and _oldcost to slot 18.
 */
public String  _addrow(String _datesub,long _period,String _l3,String _l4,String _l5,String _l7,double _dr,double _cr,String _l11,String _alloc,long _lineid,String _accountidval,String _contraaccountid,String _vattypeid,String _increseval,String _oldcost,String _newcost,String _ournewcost) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _l11lab = null;
anywheresoftware.b4j.objects.LabelWrapper _periodlabel = null;
anywheresoftware.b4j.objects.LabelWrapper _id = null;
anywheresoftware.b4j.objects.LabelWrapper _contraaccountid1 = null;
anywheresoftware.b4j.objects.LabelWrapper _vattypeid1 = null;
anywheresoftware.b4j.objects.LabelWrapper _l0 = null;
anywheresoftware.b4j.objects.LabelWrapper _l0label = null;
anywheresoftware.b4j.objects.LabelWrapper _l1label = null;
anywheresoftware.b4j.objects.LabelWrapper _l2label = null;
anywheresoftware.b4j.objects.LabelWrapper _l3label = null;
anywheresoftware.b4j.objects.LabelWrapper _l4label = null;
anywheresoftware.b4j.objects.LabelWrapper _l5label = null;
anywheresoftware.b4j.objects.LabelWrapper _l6label = null;
anywheresoftware.b4j.objects.LabelWrapper _l7label = null;
anywheresoftware.b4j.objects.LabelWrapper _l8label = null;
anywheresoftware.b4j.objects.ButtonWrapper _l9label = null;
anywheresoftware.b4j.objects.LabelWrapper _l10label = null;
anywheresoftware.b4j.objects.ButtonWrapper _btnalloc = null;
// Totals are kept as text and grow by each added row; callers reset them before a full rebuild. A
// non-numeric total text makes the parse throw out of this method.
_totalcr.setText(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_totalcr.getText())+_cr)));
_totaldr.setText(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_totaldr.getText())+_dr)));
_l11lab = new anywheresoftware.b4j.objects.LabelWrapper();
_l11lab.Initialize(ba,"");
_l11lab.setText(_l11);
_periodlabel = new anywheresoftware.b4j.objects.LabelWrapper();
_periodlabel.Initialize(ba,"");
_periodlabel.setStyle("-fx-text-fill: Blue;");
// Slot 0 shows the period as a whole number, since _period is a long.
_periodlabel.setText(BA.NumberToString(_period));
_id = new anywheresoftware.b4j.objects.LabelWrapper();
_id.Initialize(ba,"");
_id.setText(_accountidval);
_contraaccountid1 = new anywheresoftware.b4j.objects.LabelWrapper();
_contraaccountid1.Initialize(ba,"");
_contraaccountid1.setText(_contraaccountid);
_vattypeid1 = new anywheresoftware.b4j.objects.LabelWrapper();
_vattypeid1.Initialize(ba,"");
_vattypeid1.setText(_vattypeid);
_l0 = new anywheresoftware.b4j.objects.LabelWrapper();
_l0.Initialize(ba,"lblDelete");
_l0.setStyle("-fx-text-fill: Red; -fx-font-size: 1.5em; ");
_l0.setText("Delete");
// Every node's tag is the current item count, which is the index this row gets when added at the
// end. For example, with three rows present the tags become 3 and the row lands at index 3.
_l0.setTag((Object)((_tbldr.getItems().getSize())));
__c.LogImpl("3154730532","Tag is "+BA.ObjectToString(_l0.getTag()),0);
_l10label = new anywheresoftware.b4j.objects.LabelWrapper();
_l10label.Initialize(ba,"Datesub");
_l10label.setStyle("-fx-text-fill: Blue;");
// The DateTime format is process-wide, so this also affects every later DateTime.Date call in the
// program.
__c.DateTime.setDateFormat("yyyy-MM-dd");
_l10label.setText(_datesub);
_l10label.setTag((Object)((_tbldr.getItems().getSize())));
_l9label = new anywheresoftware.b4j.objects.ButtonWrapper();
_l9label.Initialize(ba,"ChangeDateSub");
_l9label.setStyle("-fx-text-fill: Blue;");
_l9label.setText("...");
_l9label.setTag((Object)((_tbldr.getItems().getSize())));
_l8label = new anywheresoftware.b4j.objects.LabelWrapper();
_l8label.Initialize(ba,"Accountsub");
_l8label.setStyle("-fx-text-fill: Blue;");
_l8label.setText(_l3);
_l8label.setTag((Object)((_tbldr.getItems().getSize())));
_l7label = new anywheresoftware.b4j.objects.LabelWrapper();
_l7label.Initialize(ba,"TransDescsub");
_l7label.setStyle("-fx-text-fill: Blue;");
_l7label.setText(_l4);
_l7label.setTag((Object)((_tbldr.getItems().getSize())));
_l6label = new anywheresoftware.b4j.objects.LabelWrapper();
_l6label.Initialize(ba,"DebitsIncl");
_l6label.setStyle("-fx-text-fill: Blue;");
_l6label.setText(BA.NumberToString(_dr));
_l6label.setTag((Object)((_tbldr.getItems().getSize())));
_l5label = new anywheresoftware.b4j.objects.LabelWrapper();
_l5label.Initialize(ba,"CreditsIncl");
_l5label.setStyle("-fx-text-fill: Blue;");
_l5label.setText(BA.NumberToString(_cr));
_l5label.setTag((Object)((_tbldr.getItems().getSize())));
_l4label = new anywheresoftware.b4j.objects.LabelWrapper();
_l4label.Initialize(ba,"rcost");
_l4label.setStyle("-fx-text-fill: Blue;");
// The cost shown in slot 5 passes through _checkdouble and _checkmoney. The total below is
// computed from this label text, so the formatted result must parse as a number.
_l4label.setText(_functions._checkmoney(BA.NumberToString(_functions._checkdouble(_newcost,0))));
_l4label.setTag((Object)((_tbldr.getItems().getSize())));
_l3label = new anywheresoftware.b4j.objects.LabelWrapper();
_l3label.Initialize(ba,"nqunatuty");
_l3label.setStyle("-fx-text-fill: Blue;");
// The quantity in slot 6 comes from the quantuty column, as the callers pass it in this position.
_l3label.setText(BA.NumberToString(_functions._checkdouble(_ournewcost,0)));
_l3label.setTag((Object)((_tbldr.getItems().getSize())));
_l2label = new anywheresoftware.b4j.objects.LabelWrapper();
_l2label.Initialize(ba,"inde");
_l2label.setStyle("-fx-text-fill: Blue;");
_l2label.setText(_increseval);
_l2label.setTag((Object)((_tbldr.getItems().getSize())));
_l1label = new anywheresoftware.b4j.objects.LabelWrapper();
_l1label.Initialize(ba,"totalval");
_l1label.setStyle("-fx-text-fill: Blue;");
// Total is quantity times cost, read back from the two labels. For example, quantity 3 and cost
// 12.5 give 37.5, passed through _checkmoney.
_l1label.setText(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_l3label.getText())*Double.parseDouble(_l4label.getText()))));
_l1label.setTag((Object)((_tbldr.getItems().getSize())));
_l0label = new anywheresoftware.b4j.objects.LabelWrapper();
_l0label.Initialize(ba,"Allocationssub");
_l0label.setStyle("-fx-text-fill: Blue;");
// Slot 11 shows the Allocations column text; _btnsave_action always rewrites it to "Shop".
_l0label.setText(_alloc);
_l0label.setTag((Object)((_tbldr.getItems().getSize())));
_btnalloc = new anywheresoftware.b4j.objects.ButtonWrapper();
// The Edit button in slot 12 raises EditAllocations events; its focus handler moves focus along
// the rows.
_btnalloc.Initialize(ba,"EditAllocations");
_btnalloc.setStyle("-fx-text-fill: Blue;");
_btnalloc.setText("Edit");
_btnalloc.setTag((Object)((_tbldr.getItems().getSize())));
// row layout: 0 period, 1 date, 2 account, 3 trans desc, 4 inc/dec, 5 cost, 6 quantity, 7 total,
// 8 debit, 9 credit, 10 vat rate, 11 allocations, 12 edit button, 13 line id, 14 journal id,
// 15 account id, 16 contra account id, 17 vat type id, 18 old cost
_tbldr.getItems().Add((Object)(new Object[]{_periodlabel.getObject(),_l10label.getObject(),_l8label.getObject(),_l7label.getObject(),_l2label.getObject(),_l4label.getObject(),_l3label.getObject(),_l1label.getObject(),_l6label.getObject(),_l5label.getObject(),_l11lab.getObject(),_l0label.getObject(),_btnalloc.getObject(),_lineid,_csid,_id.getObject(),_contraaccountid1.getObject(),_vattypeid1.getObject(),_oldcost}));
return "";
}
/**
 * Appends a row whose slot 0 is an "Add" label raising lblAddLine clicks. All other slots are
 * empty strings, and the row has 18 entries, not the 19 that _addrow uses.
 */
public String  _addtailrow() throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _l0 = null;
_l0 = new anywheresoftware.b4j.objects.LabelWrapper();
_l0.Initialize(ba,"lblAddLine");
_l0.setStyle("-fx-text-fill: Blue; -fx-font-size: 1.5em; ");
_l0.setText("Add");
_tbldr.getItems().Add((Object)(new Object[]{_l0.getObject(),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)("")}));
return "";
}
/**
 * When an allocations combo loses focus outside loading, focus moves to the Edit button in slot 12
 * of the same row, found through the combo's tag.
 */
public String  _allocationssub_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4j.objects.ComboBoxWrapper _cb = null;
long _gottag = 0L;
Object[] _arow = null;
anywheresoftware.b4j.objects.ButtonWrapper _btnalloc = null;
try {
if (_hasfocus==__c.False && _weareloadingform==__c.False) { 
_cb = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_cb.setObject((javafx.scene.control.ComboBox)(__c.Sender(ba)));
_gottag = BA.ObjectToLongNumber(_cb.getTag());
_arow = (Object[])(_tbldr.getItems().Get((int) (_gottag)));
_btnalloc = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnalloc.setObject((javafx.scene.control.Button)(_arow[(int) (12)]));
_btnalloc.RequestFocus();
 };
 } 
       catch (Exception e199) {
			ba.setLastException(e199);
__c.LogImpl("3155385868",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Opens the allocations form when one character is typed into a row's allocations field. The typed
 * text is passed on as the allocation choice, and the text the form returns replaces the field.
 */
public String  _allocationssub_textchanged(String _old,String _new) throws Exception{
anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _tb = null;
long _tbindex = 0L;
b4j.example.jstringfunctions _jstr = null;
String _res = "";
Object[] _arow = null;
long _journallineid = 0L;
anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _tb1 = null;
anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _tb2 = null;
anywheresoftware.b4j.objects.LabelWrapper _actcode = null;
frmjournallinesallocations _allocsfrm = null;
boolean _drcr = false;
if (_weareloadingform==__c.False) { 
try {
_tb = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tb.setObject((javafx.scene.control.TextField)(__c.Sender(ba)));
_tbindex = BA.ObjectToLongNumber(_tb.getTag());
_jstr = new b4j.example.jstringfunctions();
_jstr._initialize(ba);
// Same one-character trigger as the other row handlers; longer or empty text does nothing.
if (_jstr._len(_new)<2 && _jstr._len(_new)>0 && _tb.getText().equals("") == false) { 
try {
_arow = (Object[])(_tbldr.getItems().Get((int) (_tbindex)));
// Slot 13 holds the database line id, which keys the allocation rows.
_journallineid = BA.ObjectToLongNumber(_arow[(int) (13)]);
_tb1 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
// Slots 8 and 9 are cast to TextField and parsed as the line's debit and credit, and slot 15 gives
// the account id. Any cast or parse failure is caught and logged, and the form is not shown.
_tb1.setObject((javafx.scene.control.TextField)(_arow[(int) (8)]));
_tb2 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tb2.setObject((javafx.scene.control.TextField)(_arow[(int) (9)]));
_actcode = new anywheresoftware.b4j.objects.LabelWrapper();
_actcode.setObject((javafx.scene.control.Label)(_arow[(int) (15)]));
_allocsfrm = new frmjournallinesallocations();
// a "Debit" contra means the lines are credited
if (_contradrcr.getValue().equals("Debit")) {
// The boolean is false for a Debit contra and true otherwise, including an empty or unset combo.
_drcr = __c.False;
 }else {
_drcr = __c.True;
 };
// The form gets the line id, side, chosen type, debit, credit, account id and journal type, in
// that order.
_allocsfrm._initialize(ba,_journallineid,_drcr,_new,Double.parseDouble(_tb1.getText()),Double.parseDouble(_tb2.getText()),(long) (Double.parseDouble(_actcode.getText())),_thejournaltype);
_res = _allocsfrm._show();
_tb.setText(_res);
 } 
       catch (Exception e239) {
			ba.setLastException(e239);
__c.LogImpl("3154927128",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
 } 
       catch (Exception e241) {
			ba.setLastException(e241);
__c.LogImpl("3154927133",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Rebuilds one line's shop allocations when its allocation type changes, then writes the
 * allocation sums back into the row's debit and credit fields. The contra side picks the
 * direction, and Pro Rata, Equal or Manual picks the split.
 */
public String  _allocationssub_valuechanged(Object _newvalue) throws Exception{
anywheresoftware.b4j.objects.ComboBoxWrapper _cb = null;
Object[] _arow = null;
long _journallineid = 0L;
anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _tb1 = null;
anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _tb2 = null;
anywheresoftware.b4j.objects.LabelWrapper _actlabel = null;
long _actcode = 0L;
String _drcr = "";
anywheresoftware.b4a.objects.collections.List _arg = null;
double _total = 0;
long _shopcount = 0L;
double _value1 = 0;
double _value2 = 0;
if (_weareloadingform==__c.False) { 
// Sets the loading flag so that the setText calls below do not start the row text handlers. Every
// error is caught inside, so the flag is always cleared at the end.
_weareloadingform = __c.True;
try {
_cb = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_cb.setObject((javafx.scene.control.ComboBox)(__c.Sender(ba)));
_arow = (Object[])(_tbldr.getItems().Get((int) (BA.ObjectToLongNumber(_cb.getTag()))));
_journallineid = BA.ObjectToLongNumber(_arow[(int) (13)]);
_tb1 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tb1.setObject((javafx.scene.control.TextField)(_arow[(int) (8)]));
_tb2 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tb2.setObject((javafx.scene.control.TextField)(_arow[(int) (9)]));
_actlabel = new anywheresoftware.b4j.objects.LabelWrapper();
_actlabel.setObject((javafx.scene.control.Label)(_arow[(int) (15)]));
// The account id in slot 15 must parse as a number; otherwise the outer catch logs the error and
// nothing changes.
_actcode = (long) (Double.parseDouble(_actlabel.getText()));
try {
// Any contra value other than Debit or Credit yields "Niether", which matches neither branch
// below, so no allocations change.
switch (BA.switchObjectToInt(_contradrcr.getValue(),"Debit","Credit")) {
case 0:
_drcr = "Debit";
 break;
case 1:
_drcr = "Credit";
 break;
default:
_drcr = "Niether";
 break;
}
;
if (_drcr.equals("Credit")) { 
// Credit contra: amounts come from the line's debit in slot 8 and are written into the allocation
// Debit column.
switch (BA.switchObjectToInt(_cb.getValue(),"Pro Rata","Equal","Manual")) {
case 0:
try {
_arg = new anywheresoftware.b4a.objects.collections.List();
_arg.Initialize();
_arg.Add((Object)(_journallineid));
// Old allocations of this line are removed first, so repeated changes do not pile up rows.
_main._sqdb.ExecNonQuery2("delete from tbljournallinesallocations WHERE JournalLineID=? ",_arg);
try {
// Total is the account's net credit balance across the shops found in clshops. The factor below
// scales every shop's balance so the shares add up to the line debit. For example, debit 300 and
// balances of 600 and 400 (total 1000) give factor 0.3, so the shops get 180 and 120.
_total = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT (Sum(cramount)-Sum(DRAmount)) AS tcr FROM claccountstransactions INNER JOIN clshops ON claccountstransactions.StoreCode = clshops.id WHERE claccountstransactions.AccountCode="+BA.NumberToString(_actcode)));
// The factor is put in front, so the argument order becomes [factor, line id, account id],
// matching the three placeholders of the insert. A zero total does not throw: double division
// gives Infinity or NaN, and that factor is used.
_arg.InsertAt((int) (0),(Object)(Double.parseDouble(_tb1.getText())/_total));
 } 
       catch (Exception e32) {
			ba.setLastException(e32);
// If the balance query or the parse fails, factor 1 is used, so each shop gets its full balance.
_arg.InsertAt((int) (0),(Object)(1));
 };
_arg.Add((Object)(_actcode));
// One allocation row per shop code, with the scaled net credit as Debit and 0 as Credit.
_main._sqdb.ExecNonQuery2("INSERT INTO tbljournallinesallocations ( shop, Debit, Credit, JournalLineID ) Select clshops.Code, (Sum(cramount)-Sum(DRAmount))*? , 0 , ?  FROM claccountstransactions INNER JOIN clshops ON claccountstransactions.StoreCode = clshops.id WHERE (((claccountstransactions.AccountCode)=?)) GROUP BY clshops.Code; ",_arg);
// The sums read back replace the row's debit and credit text, so the row shows what was actually
// allocated.
_value1 = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT Sum(Debit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_journallineid)));
_value2 = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT Sum(Credit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_journallineid)));
_tb1.setText(BA.NumberToString(_value1));
_tb2.setText(BA.NumberToString(_value2));
 } 
       catch (Exception e37) {
			ba.setLastException(e37);
__c.LogImpl("3155058255",BA.ObjectToString(__c.LastException(ba)),0);
 };
 break;
case 1:
try {
_arg = new anywheresoftware.b4a.objects.collections.List();
_arg.Initialize();
_arg.Add((Object)(_journallineid));
// Equal split: the line debit is divided by the count of clshops rows. For example, 300 over 3
// shops gives 100 each.
_shopcount = (long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select count(id) from clshops")));
_main._sqdb.ExecNonQuery2("delete from tbljournallinesallocations WHERE JournalLineID=? ",_arg);
// The argument order becomes [share, line id]. With zero shops the division gives Infinity, but
// the insert selects no rows, so nothing is stored.
_arg.InsertAt((int) (0),(Object)(Double.parseDouble(_tb1.getText())/_shopcount));
_main._sqdb.ExecNonQuery2("INSERT INTO tbljournallinesallocations ( shop, Debit, Credit, JournalLineID ) Select clshops.Code,?, 0 , ? As jid FROM clshops",_arg);
_value1 = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT Sum(Debit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_journallineid)));
_value1 = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT Sum(Debit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_journallineid)));
_value2 = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT Sum(Credit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_journallineid)));
_tb1.setText(BA.NumberToString(_value1));
_tb2.setText(BA.NumberToString(_value2));
 } 
       catch (Exception e57) {
			ba.setLastException(e57);
__c.LogImpl("3155058274",BA.ObjectToString(__c.LastException(ba)),0);
 };
 break;
case 2:
try {
_arg = new anywheresoftware.b4a.objects.collections.List();
_arg.Initialize();
_arg.Add((Object)(_journallineid));
_main._sqdb.ExecNonQuery2("delete from tbljournallinesallocations WHERE JournalLineID=? ",_arg);
// Manual: one zero row per shop is created for the user to fill in. The sums read back are then 0,
// which zeroes the row's debit and credit.
_main._sqdb.ExecNonQuery2("INSERT INTO tbljournallinesallocations ( shop, Debit, Credit, JournalLineID ) Select clshops.Code,0, 0 , ? As jid FROM clshops",_arg);
_value1 = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT Sum(Debit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_journallineid)));
_value1 = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT Sum(Debit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_journallineid)));
_value2 = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT Sum(Credit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_journallineid)));
_tb1.setText(BA.NumberToString(_value1));
_tb2.setText(BA.NumberToString(_value2));
 } 
       catch (Exception e74) {
			ba.setLastException(e74);
__c.LogImpl("3155058290",BA.ObjectToString(__c.LastException(ba)),0);
 };
 break;
default:
 break;
}
;
 };
if (_drcr.equals("Debit")) { 
// Debit contra mirrors the credit branch. It uses the line credit from slot 9, the account's net
// debit balance, and writes into the allocation Credit column.
switch (BA.switchObjectToInt(_cb.getValue(),"Pro Rata","Equal","Manual")) {
case 0:
try {
_arg = new anywheresoftware.b4a.objects.collections.List();
_arg.Initialize();
_arg.Add((Object)(_journallineid));
_main._sqdb.ExecNonQuery2("delete from tbljournallinesallocations WHERE JournalLineID=? ",_arg);
// _total is reset before the query. If the query or parse fails, the catch below divides by this
// 0.
_total = 0;
try {
// Net debit balance of the account. For example, credit 200 against balances of 150 and 50 gives
// factor 1, so each shop keeps its balance.
_total = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT (Sum(dramount)-Sum(crAmount)) AS tcr FROM claccountstransactions INNER JOIN clshops ON claccountstransactions.StoreCode = clshops.id WHERE claccountstransactions.AccountCode="+BA.NumberToString(_actcode)));
_arg.InsertAt((int) (0),(Object)(Double.parseDouble(_tb2.getText())/_total));
 } 
       catch (Exception e83) {
			ba.setLastException(e83);
_arg.InsertAt((int) (0),(Object)(Double.parseDouble(_tb2.getText())/_total));
 };
_arg.Add((Object)(_actcode));
// Argument order [factor, line id, account id] matches the three placeholders, as in the credit
// branch.
_main._sqdb.ExecNonQuery2("INSERT INTO tbljournallinesallocations ( shop, Debit, Credit, JournalLineID ) Select clshops.Code,  0 ,(Sum(dramount)-Sum(crAmount))*? , ?  FROM claccountstransactions INNER JOIN clshops ON claccountstransactions.StoreCode = clshops.id WHERE (((claccountstransactions.AccountCode)=?)) GROUP BY clshops.Code; ",_arg);
_value1 = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT Sum(Debit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_journallineid)));
_value2 = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT Sum(Credit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_journallineid)));
_tb1.setText(BA.NumberToString(_value1));
_tb2.setText(BA.NumberToString(_value2));
 } 
       catch (Exception e90) {
			ba.setLastException(e90);
__c.LogImpl("3155058356",BA.ObjectToString(__c.LastException(ba)),0);
 };
 break;
case 1:
try {
_arg = new anywheresoftware.b4a.objects.collections.List();
_arg.Initialize();
_arg.Add((Object)(_journallineid));
_shopcount = (long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select count(id) from clshops")));
_main._sqdb.ExecNonQuery2("delete from tbljournallinesallocations WHERE JournalLineID=? ",_arg);
// Equal share of the line credit per shop.
_arg.InsertAt((int) (0),(Object)(Double.parseDouble(_tb2.getText())/_shopcount));
_main._sqdb.ExecNonQuery2("INSERT INTO tbljournallinesallocations ( shop, Debit, Credit, JournalLineID ) Select clshops.Code, 0 ,?, ? As jid FROM clshops",_arg);
_value1 = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT Sum(credit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_journallineid)));
_value1 = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT Sum(Debit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_journallineid)));
_value2 = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT Sum(Credit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_journallineid)));
_tb1.setText(BA.NumberToString(_value1));
_tb2.setText(BA.NumberToString(_value2));
 } 
       catch (Exception e110) {
			ba.setLastException(e110);
__c.LogImpl("3155058375",BA.ObjectToString(__c.LastException(ba)),0);
 };
 break;
case 2:
try {
_arg = new anywheresoftware.b4a.objects.collections.List();
_arg.Initialize();
_arg.Add((Object)(_journallineid));
_main._sqdb.ExecNonQuery2("delete from tbljournallinesallocations WHERE JournalLineID=? ",_arg);
// Manual for a debit contra also starts every shop at zero.
_main._sqdb.ExecNonQuery2("INSERT INTO tbljournallinesallocations ( shop, Debit, Credit, JournalLineID ) Select clshops.Code,0, 0 , ? As jid FROM clshops",_arg);
_value1 = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT Sum(credit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_journallineid)));
_value1 = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT Sum(Debit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_journallineid)));
_value2 = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT Sum(Credit) FROM tbljournallinesallocations WHERE JournalLineID="+BA.NumberToString(_journallineid)));
_tb1.setText(BA.NumberToString(_value1));
_tb2.setText(BA.NumberToString(_value2));
 } 
       catch (Exception e131) {
			ba.setLastException(e131);
__c.LogImpl("3155058391",BA.ObjectToString(__c.LastException(ba)),0);
 };
 break;
default:
 break;
}
;
 };
 } 
       catch (Exception e135) {
			ba.setLastException(e135);
// Errors in the branch selection are logged with a fixed message instead of the exception text.
__c.LogImpl("3155058408","problem with allocations",0);
 };
 } 
       catch (Exception e137) {
			ba.setLastException(e137);
__c.LogImpl("3155058413",BA.ObjectToString(__c.LastException(ba)),0);
 };
// Cleared after all work and errors, so the row handlers run again.
_weareloadingform = __c.False;
 };
return "";
}
/**
 * Creates a new journal header for the current shop, user, period and journal type, with a Debit
 * contra and a reference from the type's prefix. It then takes the new id into _csid and refreshes
 * the list.
 */
public String  _btnadd_action() throws Exception{
String _ref = "";
anywheresoftware.b4a.objects.collections.Map _f = null;
anywheresoftware.b4a.objects.collections.Map _criteria = null;
// The format is set before the date is built, so the header date text uses it.
__c.DateTime.setDateFormat("yyyy-MM-dd");
_f_date.setText(__c.DateTime.Date(__c.DateTime.getNow())+" "+__c.DateTime.Time(__c.DateTime.getNow()));
_canicheckforchangeindeliveryid = __c.False;
// Prefixes by type: GJ, CB, IJ, DJ and CJ. Any other type leaves the reference empty.
switch (BA.switchObjectToInt(_thejournaltype,"General","CashBook","Inventory","Debtors","Creditors")) {
case 0:
_ref = _functions._getnextref(_cstablename,"GJ");
 break;
case 1:
_ref = _functions._getnextref(_cstablename,"CB");
 break;
case 2:
_ref = _functions._getnextref(_cstablename,"IJ");
 break;
case 3:
_ref = _functions._getnextref(_cstablename,"DJ");
 break;
case 4:
_ref = _functions._getnextref(_cstablename,"CJ");
 break;
default:
 break;
}
;
// The new reference becomes the find text that _refreshdata puts into the find box.
_csfindval = _ref;
_f = new anywheresoftware.b4a.objects.collections.Map();
_f.Initialize();
_f.Put((Object)("ShopId"),(Object)(_main._csshopid));
// Processed 0 keeps the journal in the unprocessed list that _refreshdata shows.
_f.Put((Object)("Processed"),(Object)(0));
_f.Put((Object)("JournalType"),(Object)(_thejournaltype));
_f.Put((Object)("userid"),(Object)(_main._csuserid));
_f.Put((Object)("Reference"),(Object)(_ref));
_f.Put((Object)("F_Date"),(Object)(_f_date.getText()));
_f.Put((Object)("DPeriod"),(Object)(_main._cscurrentperiod));
_f.Put((Object)("contradrcr"),(Object)("Debit"));
_criteria = new anywheresoftware.b4a.objects.collections.Map();
_criteria.Initialize();
_criteria.Put((Object)("id"),(Object)(_csid));
_dbutils._insertsingle(_cstablename,_f,__c.True);
// The new id is the highest id this user has in the header table, across all journal types. That
// matches the insert above only if no other row for this user was added meanwhile.
_csid = _main._sqdb.ExecQuerySingleResult("select max(id) as theid from "+_cstablename+" "+"where userid="+BA.NumberToString(_main._csuserid));
// _refreshdata clears the header fields and hides the editing pane, so the new journal has to be
// loaded again, through the list or the find box, before it can be edited.
_refreshdata();
_recinsert = __c.False;
_btnsave.setEnabled(__c.True);
_f_date.RequestFocus();
return "";
}
/**
 * Adds one Increase line with quantity 0 for each stock item in a chosen category that has a stock
 * record for the journal's shop. Old and new cost are both set to the shop's average cost.
 */
public String  _btncategorylines_action() throws Exception{
String _tbl = "";
frmlookup _myf = null;
anywheresoftware.b4a.objects.collections.List _f = null;
anywheresoftware.b4a.objects.collections.List _widths = null;
String _res = "";
// Does nothing unless a contra code is entered, because the new lines copy the header's contra
// fields.
if (_functions._checklenth(_contraaccount.getText())>0) { 
// Saves first, so the insert copies the current header values from the database.
_btnsave_action();
_tbl = "clinventorycategories";
_f = new anywheresoftware.b4a.objects.collections.List();
_f.Initialize();
_f.Add((Object)("id"));
_f.Add((Object)("Code"));
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(250));
_myf = new frmlookup();
// The lookup returns the category id, since id is the first listed field and is hidden by the
// width of 0.
_myf._initialize(ba,_main._mainform,"Category","SELECT id, Code FROM "+_tbl,_f,"Code",(long)(0),(long)(0),"",__c.False,_widths,"non",__c.False);
_res = _myf._show();
if ((_res).equals("") == false) { 
_f.Clear();
// The argument order is [journal id, category id], matching the WHERE clause order of the insert.
_f.Add((Object)(_csid));
_f.Add((Object)(_res));
_main._sqdb.ExecNonQuery2("INSERT INTO tblgeneraljournallines ( AccountID, JournalID, AccountDescription, Debit, Credit, vattypeid, Vattype, VatRate, contraaccountid, contraaccount, F_Date, DPeriod, IncreseDecrese, oldcost, newcost, quantuty, AccDescription, TransDescription ) Select clinventory.id, tblgeneraljournal.id, clinventory.Description, 0 As Debi, 0 As Credi, clinventory.VatType, clvattpes.Code, clinventory.VatRate, tblgeneraljournal.contraaccountid, tblgeneraljournal.contraaccount, tblgeneraljournal.F_Date, tblgeneraljournal.DPeriod, 'Increase' AS ides, clinventoryshop.AverageCost, clinventoryshop.AverageCost, 0 AS qq, clinventory.Barcode, tblgeneraljournal.TransDescription FROM clvattpes INNER JOIN ((clinventoryshop INNER JOIN (clinventory INNER JOIN clinventorycategories ON clinventory.fGroup = clinventorycategories.id) ON clinventoryshop.InventoryCode = clinventory.id) INNER JOIN tblgeneraljournal ON clinventoryshop.ShopCode = tblgeneraljournal.shopid) ON clvattpes.id = clinventory.VatType WHERE (((tblgeneraljournal.id)=?) And ((clinventorycategories.id)=?));  ",_f);
// The table is rebuilt from the database so the new lines show with correct tags and totals.
_poplines();
 };
 };
return "";
}
public String  _btndate_action() throws Exception{
// Opens the shared date picker on the header date field.
_functions._selectdate(_f_date);
return "";
}
/**
 * Asks for confirmation, then deletes the header row keyed by _csid. The list is refreshed in both
 * cases, which also clears the header fields.
 */
public String  _btndelete_action() throws Exception{
frmdialog _dlg = null;
anywheresoftware.b4a.objects.collections.Map _f = null;
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csnameshop+"?","l");
if (BA.ObjectToBoolean(_dlg._show())) { 
_f = new anywheresoftware.b4a.objects.collections.Map();
_f.Initialize();
_f.Put((Object)("id"),(Object)(_csid));
// The third argument "Not" is passed on to _dbutils._deleterecord as given.
_dbutils._deleterecord(_cstablename,_f,"Not");
 };
_refreshdata();
return "";
}
/**
 * Exports through the ExportInventoryJournal report, passing the journal id under the key
 * "Reference".
 */
public String  _btnexport_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _criteria = null;
_criteria = new anywheresoftware.b4a.objects.collections.Map();
_criteria.Initialize();
_criteria.Put((Object)("Reference"),(Object)(_csid));
_main._md_reps._printexcel(__c.False,__c.False,"ExportInventoryJournal",_criteria,__c.False);
return "";
}
/**
 * Replaces all lines of the open journal with lines imported through a form chosen by journal
 * type. Import needs a contra side of Debit or Credit and a nonzero contra account id; otherwise
 * an error dialog is shown and nothing is deleted.
 */
public String  _btnimport_action() throws Exception{
boolean _drcr = false;
boolean _critflile = false;
frmimportexcel _apps = null;
frmdialog _dlg = null;
_critflile = __c.True;
// Saves first, so the header's contra values are stored before the import uses them.
_btnsave_action();
_drcr = __c.False;
switch (BA.switchObjectToInt(BA.ObjectToString(_contradrcr.getValue()),"Debit","Credit")) {
case 0:
// The direction flag is false for Debit and true for Credit; any other value stops the import.
_drcr = __c.False;
 break;
case 1:
_drcr = __c.True;
 break;
default:
_critflile = __c.False;
 break;
}
;
if (_contraaccountid==0) { 
_critflile = __c.False;};
if (_critflile==__c.True) { 
// All existing lines of this journal are deleted before the import form opens, so a cancelled
// import leaves the journal empty.
_main._sqdb.ExecNonQuery("delete from tblgeneraljournallines where JournalID="+_csid);
_apps = new frmimportexcel();
switch (BA.switchObjectToInt(_thejournaltype,"General","CashBook","Inventory","Debtors","Creditors")) {
case 0:
// The form receives the journal id as a number, so _csid must be numeric here. General and
// CashBook share one import layout.
_apps._initialize(ba,"GeneralJournal",_main._mainform,(long) (Double.parseDouble(_csid)),_thejournaltype,_contraaccountid,_contraaccount.getText(),_drcr);
 break;
case 1:
_apps._initialize(ba,"GeneralJournal",_main._mainform,(long) (Double.parseDouble(_csid)),_thejournaltype,_contraaccountid,_contraaccount.getText(),_drcr);
 break;
case 2:
_apps._initialize(ba,"InventoryJournal",_main._mainform,(long) (Double.parseDouble(_csid)),_thejournaltype,_contraaccountid,_contraaccount.getText(),_drcr);
 break;
case 3:
_apps._initialize(ba,"CustomersJournal",_main._mainform,(long) (Double.parseDouble(_csid)),_thejournaltype,_contraaccountid,_contraaccount.getText(),_drcr);
 break;
case 4:
_apps._initialize(ba,"SuppliersJournal",_main._mainform,(long) (Double.parseDouble(_csid)),_thejournaltype,_contraaccountid,_contraaccount.getText(),_drcr);
 break;
default:
 break;
}
;
// Reloads header and lines so the imported rows show.
_ccpopselected();
 }else {
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Please select a 'Contra' account before Importing"),"");
_dlg._show();
 };
return "";
}
/**
 * Saves, then prints the journal as PDF through the report that matches the journal type, filtered
 * by the reference text.
 */
public String  _btnprint_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _criteria = null;
String _tt = "";
_btnsave_action();
_criteria = new anywheresoftware.b4a.objects.collections.Map();
_criteria.Initialize();
_criteria.Put((Object)("SourceDocRef"),(Object)(_reference.getText()));
// Strips "-", ".", spaces and ":" from today's date text to build the name passed to _printreport.
_tt = _functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
switch (BA.switchObjectToInt(_thejournaltype,"General","CashBook","Inventory","Debtors","Creditors")) {
case 0:
_functions._printreport("rptJournals",__c.True,_criteria,_tt,"PDF");
 break;
case 1:
_functions._printreport("rptJournals",__c.True,_criteria,_tt,"PDF");
 break;
case 2:
_functions._printreport("rptJournals_Inventory",__c.True,_criteria,_tt,"PDF");
 break;
case 3:
_functions._printreport("rptJournals_Customer",__c.True,_criteria,_tt,"PDF");
 break;
case 4:
_functions._printreport("rptJournals_Supplier",__c.True,_criteria,_tt,"PDF");
 break;
default:
 break;
}
;
return "";
}
/**
 * Posts the open journal inside one database transaction. It writes stock movements, updates item
 * costs, and adds account and inventory transactions from the line allocations. It commits, and
 * marks the journal processed, only if debits equal credits for its reference.
 */
public String  _btnprocess_action() throws Exception{
frmdialog _mytoasts = null;
boolean _ok = false;
String _msg = "";
anywheresoftware.b4a.objects.collections.List _arg = null;
anywheresoftware.b4a.objects.collections.List _f = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rslines = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
String _ref = "";
double _debittotal = 0;
double _credittotal = 0;
anywheresoftware.b4a.objects.collections.Map _f1 = null;
anywheresoftware.b4a.objects.collections.Map _crit = null;
frmdialog _dialog = null;
// An already-posted journal is not posted again; the list is only refreshed.
if (_functions._checkifposted((long) (Double.parseDouble(_csid)),_cstablename,(long)(1))) { 
_refreshdata();
 }else {
// Saving first also rebuilds every line's allocations to the journal's own shop, and the postings
// below are built from those allocations.
_btnsave_action();
_ok = __c.True;
_msg = "";
_mytoasts = new frmdialog();
_mytoasts._initialize(ba,_main._mainform,_main._lt._dot("Confirm Process"),_main._lt._dot("Are you sure you want to Process this Journal Batch?"),"l");
if (BA.ObjectToBoolean(_mytoasts._show())) { 
try {
_arg = new anywheresoftware.b4a.objects.collections.List();
_arg.Initialize();
_arg.Add((Object)(_csid));
// _ok is always true at this point, so processing continues whenever the user confirms.
if (_ok==__c.True) { 
try {
_main._sqdb.BeginTransaction();
_csfindval = _reference.getText();
_f = new anywheresoftware.b4a.objects.collections.List();
// The parsed value is discarded. A non-numeric credit total throws here, and the catch rolls back.
Double.parseDouble(_totalcr.getText());
_f.Initialize();
_f.Add((Object)(_csid));
// stock movements: increases as entered, decreases negated
_main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements (f_date,pending,userid, StockCode, ShopCode, TypeOfTrans, RefNumber, Quantity ) Select  tblgeneraljournallines.F_Date,1,tblgeneraljournal.userid,tblgeneraljournallines.AccountID, tblgeneraljournal.shopid, 'Journal' AS a, tblgeneraljournal.Reference, tblgeneraljournallines.quantuty FROM tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id WHERE (((tblgeneraljournal.id)=?) AND ((tblgeneraljournallines.IncreseDecrese)='Increase')); ",_arg);
// For example, a Decrease line with quantity 5 posts a movement of -5, while an Increase line with
// quantity 5 posts +5.
_main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements (f_date,pending,userid, StockCode, ShopCode, TypeOfTrans, RefNumber, Quantity ) Select  tblgeneraljournallines.F_Date,1,tblgeneraljournal.userid,tblgeneraljournallines.AccountID, tblgeneraljournal.shopid, 'Journal' AS a, tblgeneraljournal.Reference, quantuty*-1 AS Expr1 FROM tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id WHERE (((tblgeneraljournal.id)=?) AND ((tblgeneraljournallines.IncreseDecrese)='Decrease'));  ",_arg);
// Every line of the journal is read with its value, quantity times new cost, and its quantity, to
// update the item's cost for the current shop.
_rslines = _main._sqdb.ExecQuery2("SELECT IncreseDecrese,tblgeneraljournallines.AccountID as 'id', tblgeneraljournal.shopid, tblgeneraljournallines.JournalID,quantuty*newcost AS val, tblgeneraljournallines.quantuty AS quant \tFROM tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id where (((tblgeneraljournallines.JournalID)=?));  ",_arg);
while (_rslines.NextRow()) {
if ((_rslines.GetString("IncreseDecrese")).equals("Increase")) { 
// Increase lines pass 1 as the direction and all others pass -1.
_functions._donewcost((long) (Double.parseDouble(_rslines.GetString("id"))),_main._csshopid,Double.parseDouble(_rslines.GetString("val")),Double.parseDouble(_rslines.GetString("quant")),(long)(1),"Journal");
 }else {
_functions._donewcost((long) (Double.parseDouble(_rslines.GetString("id"))),_main._csshopid,Double.parseDouble(_rslines.GetString("val")),Double.parseDouble(_rslines.GetString("quant")),(long)(-1),"Journal");
 };
 }
;
_rslines.Close();
// Contra posting: each allocation's Debit goes into CRAmount and its Credit into DRAmount, on the
// line's contra account and the allocation's shop.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, CRAmount, DRAmount ) Select 1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.contraaccountid, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM (tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code WHERE (((tblgeneraljournallines.JournalID)=?));  ",_arg);
// Inventory posting on every claccounts row with FinancialCat 'Inventory' (a cross join), with the
// amounts on their own sides. Totals balance only when exactly one such account exists. For
// example, an allocation Debit of 150 posts contra CR 150 and inventory DR 150, while two
// Inventory accounts would post DR 300.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select 1 As pdn, tblgeneraljournallines.TransDescription, claccounts.id, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM claccounts, (tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code WHERE (((tblgeneraljournallines.JournalID)=?) AND ((claccounts.FinancialCat)='Inventory')); ",_arg);
// Mirrors the allocations into the inventory ledger, keyed by the line's item id.
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select 1 As pdn, tblgeneraljournallines.TransDescription, tblgeneraljournallines.AccountID, clshops.id, tblgeneraljournal.userid, tblgeneraljournallines.vattypeid, tblgeneraljournal.Reference, tblgeneraljournallines.F_Date, tblgeneraljournal.DPeriod, tblgeneraljournal.contradrcr, tbljournallinesallocations.Debit, tbljournallinesallocations.Credit FROM (tbljournallinesallocations INNER JOIN (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) ON tbljournallinesallocations.JournalLineID = tblgeneraljournallines.id) INNER JOIN clshops ON tbljournallinesallocations.shop = clshops.Code WHERE (((tblgeneraljournallines.JournalID)=?));  ",_arg);
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_map1.Put((Object)("ID"),(Object)(_csid));
_debittotal = 0.0;
_credittotal = 0;
// The reference is read from the header so the balance check covers every transaction posted under
// it.
_ref = _main._sqdb.ExecQuerySingleResult("select reference from tblgeneraljournal where id="+_csid);
_f.Clear();
_f.Add((Object)(_ref));
try {
// Only rows with a positive account code count, so a contra id of 0 leaves its amounts out. For
// example, DR 150 against CR 0 fails the check. A null sum when no rows match makes the parse
// throw, and the total becomes 0.
_debittotal = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(dramount) as debit from claccountstransactions where AccountCode>0 and SourceDocRef=?",_f));
 } 
       catch (Exception e185) {
			ba.setLastException(e185);
_debittotal = 0.0;
 };
try {
_credittotal = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(cramount) as credit from claccountstransactions where AccountCode>0 and  SourceDocRef=?",_f));
 } 
       catch (Exception e188) {
			ba.setLastException(e188);
_credittotal = 0.0;
 };
// only commit a balanced batch
if (_functions._checkmoney(BA.NumberToString(_debittotal)).equals(_functions._checkmoney(BA.NumberToString(_credittotal)))) { 
_f1 = new anywheresoftware.b4a.objects.collections.Map();
_f1.Initialize();
_f1.Put((Object)("Processed"),(Object)(1));
_crit = new anywheresoftware.b4a.objects.collections.Map();
_crit.Initialize();
_crit.Put((Object)("id"),(Object)(_csid));
// Processed 1 removes the journal from the unprocessed list and makes _functions._checkifposted
// stop a second posting.
_dbutils._updaterecord2(_cstablename,_f1,_crit);
// Commits everything written since BeginTransaction.
_main._sqdb.TransactionSuccessful();
_refreshdata();
 }else {
// Unbalanced totals undo every insert and cost update made in this transaction.
_main._sqdb.Rollback();
_dialog = new frmdialog();
_dialog._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_dialog._show();
 };
 } 
       catch (Exception e305) {
			ba.setLastException(e305);
// Any exception during posting also undoes the whole transaction before the error dialog.
_main._sqdb.Rollback();
_dialog = new frmdialog();
_dialog._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_dialog._show();
 };
 }else {
// Reached only when _ok is false; it would show an empty message.
_mytoasts._initialize(ba,_main._mainform,"Error",_msg,"");
_mytoasts._show();
 };
 } 
       catch (Exception e319) {
			// Errors outside the transaction block only show a dialog and log.
			ba.setLastException(e319);
_dialog = new frmdialog();
_dialog._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_dialog._show();
__c.LogImpl("3155910295","rollback on trans failure",0);
 };
 };
 };
return "";
}
/**
 * Writes the header fields and every shown line back to the database. It recomputes both totals
 * from the rows, then replaces each line's allocations with a single allocation to the journal's
 * own shop for the line's full debit and credit.
 */
public String  _btnsave_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _f = null;
anywheresoftware.b4a.objects.collections.Map _criteria = null;
anywheresoftware.b4a.objects.collections.Map _f1 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
int _alline = 0;
Object[] _rw = null;
anywheresoftware.b4a.objects.collections.List _arg = null;
// Totals are zeroed and rebuilt from the rows below; the rows themselves are not recalculated.
_totalcr.setText(BA.NumberToString(0));
_totaldr.setText(BA.NumberToString(0));
_lblfeedback.setText("Saving Document");
_csfindval = _reference.getText();
_f = new anywheresoftware.b4a.objects.collections.Map();
_f.Initialize();
// _ccpopselected stores loaded values in the field tags, and each field is passed to
// _functions._checktextchanges whole. Null entries are removed by _trimmapofnulls, and the update
// runs only if any entry remains.
_f.Put((Object)("F_Date"),(Object)(_functions._checktextchanges(_f_date)));
_f.Put((Object)("TransDescription"),(Object)(_functions._checktextchanges(_transdescription)));
_f.Put((Object)("DPeriod"),(Object)(_functions._checktextchanges(_dperiod)));
_f.Put((Object)("contraaccount"),(Object)(_functions._checktextchanges(_contraaccount)));
_f.Put((Object)("contraaccountid"),(Object)(_contraaccountid));
_f.Put((Object)("contradrcr"),(Object)(_functions._checkcombochangesnostore(_contradrcr)));
_f.Put((Object)("vattype"),(Object)(_functions._checktextchanges(_vattype)));
_f.Put((Object)("vattypeid"),(Object)(_vattypeid));
_criteria = new anywheresoftware.b4a.objects.collections.Map();
_criteria.Initialize();
_criteria.Put((Object)("id"),(Object)(_csid));
_f1 = _functions._trimmapofnulls(_f);
if (_f1.getSize()>0) { 
_dbutils._updaterecord2(_cstablename,_f1,_criteria);
 };
_totaldr.setText(BA.NumberToString(0));
{
final int step154 = 1;
final int limit154 = (int) (_tbldr.getItems().getSize()-1);
// Runs from 0 to count-1; with no rows the limit is -1 and the loop body never runs.
for (_alline = (int) (0) ; (step154 > 0 && _alline <= limit154) || (step154 < 0 && _alline >= limit154); _alline = ((int)(0 + _alline + step154))) {
_rw = (Object[])(_tbldr.getItems().Get(_alline));
_f = new anywheresoftware.b4a.objects.collections.Map();
_f.Initialize();
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl.setObject((javafx.scene.control.Label)(_rw[(int) (15)]));
// Slot 15 is the hidden item or account id; it must be a Label with numeric text for processing to
// join correctly.
_f.Put((Object)("AccountID"),(Object)(_lbl.getText()));
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl.setObject((javafx.scene.control.Label)(_rw[(int) (3)]));
_f.Put((Object)("TransDescription"),(Object)(_lbl.getText()));
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl.setObject((javafx.scene.control.Label)(_rw[(int) (2)]));
_f.Put((Object)("AccountDescription"),(Object)(_lbl.getText()));
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl.setObject((javafx.scene.control.Label)(_rw[(int) (4)]));
_f.Put((Object)("IncreseDecrese"),(Object)(_lbl.getText()));
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl.setObject((javafx.scene.control.Label)(_rw[(int) (5)]));
_f.Put((Object)("newcost"),(Object)(_lbl.getText()));
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl.setObject((javafx.scene.control.Label)(_rw[(int) (6)]));
_f.Put((Object)("quantuty"),(Object)(_lbl.getText()));
// Slot 18 holds old cost as a raw value, a string from the database or the average cost set by the
// stock lookup, not a node.
_f.Put((Object)("oldcost"),_rw[(int) (18)]);
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl.setObject((javafx.scene.control.Label)(_rw[(int) (8)]));
_f.Put((Object)("Debit"),(Object)(_lbl.getText()));
// Debit and credit labels must hold numeric text, or the parse throws out of save.
_totaldr.setText(BA.NumberToString(Double.parseDouble(_totaldr.getText())+Double.parseDouble(_lbl.getText())));
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl.setObject((javafx.scene.control.Label)(_rw[(int) (9)]));
_f.Put((Object)("Credit"),(Object)(_lbl.getText()));
_totalcr.setText(BA.NumberToString(Double.parseDouble(_totalcr.getText())+Double.parseDouble(_lbl.getText())));
// VAT fields are always written as 0 and Allocations as "Shop", replacing any earlier values.
_f.Put((Object)("vattypeid"),(Object)(0));
_f.Put((Object)("VatRate"),(Object)(0));
_f.Put((Object)("Allocations"),(Object)("Shop"));
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl.setObject((javafx.scene.control.Label)(_rw[(int) (16)]));
_f.Put((Object)("contraaccountid"),(Object)(_lbl.getText()));
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl.setObject((javafx.scene.control.Label)(_rw[(int) (1)]));
_f.Put((Object)("F_Date"),(Object)(_lbl.getText()));
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl.setObject((javafx.scene.control.Label)(_rw[(int) (0)]));
_f.Put((Object)("DPeriod"),(Object)(_lbl.getText()));
_f1 = new anywheresoftware.b4a.objects.collections.Map();
_f1.Initialize();
// Each update is keyed by the line id in slot 13.
_f1.Put((Object)("id"),_rw[(int) (13)]);
// Restarting the timer on every row means the feedback label clears about 4 seconds after the last
// row is saved.
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
_updatesavelabel.setEnabled(__c.True);
_dbutils._updaterecord2("tblgeneraljournallines",_f,_f1);
// This line's old allocations are deleted here; the single insert after the loop recreates them
// for all lines at once.
_main._sqdb.ExecNonQuery("delete from tbljournallinesallocations where JournalLineID="+BA.ObjectToString(_rw[(int) (13)]));
 }
};
// every line is allocated in full to the journal's own shop
_arg = new anywheresoftware.b4a.objects.collections.List();
_arg.Initialize();
_arg.Add((Object)(_csid));
// One allocation per line, with shop code taken from the header's shopid through clshops, carrying
// the line's stored debit and credit. Allocations built in _allocationssub_valuechanged are
// therefore replaced on every save.
_main._sqdb.ExecNonQuery2("INSERT INTO tbljournallinesallocations ( JournalLineID, shop, Debit, Credit ) Select tblgeneraljournallines.id, clshops.Code, tblgeneraljournallines.Debit, tblgeneraljournallines.Credit FROM (tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id) INNER JOIN clshops ON tblgeneraljournal.shopid = clshops.id WHERE (((tblgeneraljournal.id)=?));",_arg);
_canicheckforchangeindeliveryid = __c.False;
return "";
}
public String  _btnsubdate_action() throws Exception{
// Same date picker on the header date as _btndate_action.
_functions._selectdate(_f_date);
return "";
}
/**
 * Adds one Increase line with quantity 0 for each stock item whose preferred supplier is the
 * chosen supplier and which has a stock record for the journal's shop.
 */
public String  _btnsupplierlines_action() throws Exception{
String _tbl = "";
frmlookup _myf = null;
anywheresoftware.b4a.objects.collections.List _f = null;
anywheresoftware.b4a.objects.collections.List _widths = null;
String _res = "";
// Needs a contra code, because the new lines copy the header contra.
if (_functions._checklenth(_contraaccount.getText())>0) { 
_btnsave_action();
_myf = new frmlookup();
_f = new anywheresoftware.b4a.objects.collections.List();
_f.Initialize();
_f.Add((Object)("id"));
_f.Add((Object)("Description"));
_tbl = "clsuppliers";
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(250));
_myf._initialize(ba,_main._mainform,"Suppliers","select id,description from "+_tbl+" ",_f,"Description",(long)(1),(long)(0),"",__c.False,_widths,"non",__c.False);
_res = _myf._show();
if ((_res).equals("") == false) { 
_f.Clear();
// The argument order is [supplier id, journal id], matching the WHERE clause, which names
// PreferedSupplier first.
_f.Add((Object)(_res));
_f.Add((Object)(_csid));
_main._sqdb.ExecNonQuery2("INSERT INTO tblgeneraljournallines ( JournalID, AccountID, AccountDescription, Debit, Credit, vattypeid, Vattype, VatRate, contraaccountid, contraaccount, F_Date, DPeriod, IncreseDecrese, oldcost, newcost, quantuty, AccDescription, TransDescription ) Select tblgeneraljournal.id, clinventory.id, clinventory.Description, 0 As Debi, 0 As Credi, clinventory.VatType, clvattpes.Code, clinventory.VatRate, tblgeneraljournal.contraaccountid, tblgeneraljournal.contraaccount, tblgeneraljournal.F_Date, tblgeneraljournal.DPeriod, 'Increase' AS ides, clinventoryshop.AverageCost, clinventoryshop.AverageCost, 0 AS qq, clinventory.Barcode, tblgeneraljournal.TransDescription FROM clvattpes INNER JOIN ((clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id) INNER JOIN tblgeneraljournal ON clinventoryshop.ShopCode = tblgeneraljournal.shopid) ON clvattpes.id = clinventory.VatType WHERE (((clinventory.PreferedSupplier)=?) And ((tblgeneraljournal.id)=?)); ",_f);
_poplines();
 };
 };
return "";
}
/**
 * Loads the header of journal _csid into the fields and their tags, then rebuilds the lines. On
 * any error the editing pane is hidden again.
 */
public String  _ccpopselected() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rsheader = null;
anywheresoftware.b4a.objects.collections.List _f = null;
_canicheckforchangeindeliveryid = __c.False;
try {
// Clears old lines and fields before loading, so a failed query does not leave a mix of two
// journals.
_cleardata();
// Set and not cleared here. It stays true until a focus handler clears it, such as the header date
// losing focus after the RequestFocus below.
_weareloadingform = __c.True;
_thenode.setVisible(__c.True);
_f = new anywheresoftware.b4a.objects.collections.List();
_f.Initialize();
_f.Add((Object)(_csid));
_rsheader = _main._sqdb.ExecQuery2("select * from "+_cstablename+" where id=?",_f);
while (_rsheader.NextRow()) {
_f_date.setText(_rsheader.GetString("F_Date"));
_transdescription.setText(_rsheader.GetString("TransDescription"));
// Tags keep the loaded values, for the change checks _btnsave_action runs through
// _functions._checktextchanges.
_f_date.setTag((Object)(_rsheader.GetString("F_Date")));
_transdescription.setTag((Object)(_transdescription.getText()));
_dperiod.setText(_rsheader.GetString("DPeriod"));
_dperiod.setTag((Object)(_rsheader.GetString("DPeriod")));
_contraaccount.setText(_rsheader.GetString("contraaccount"));
_contraaccountid = _rsheader.GetLong("contraaccountid");
_contradrcr.setValue((Object)(_rsheader.GetString("contradrcr")));
_vattype.setText(_rsheader.GetString("vattype"));
_vattypeid = _rsheader.GetLong("vattypeid");
// The rate is looked up by the header VAT type id; id 0 or a missing type gives an empty or null
// result.
_vatrateper.setText(_main._sqdb.ExecQuerySingleResult("select VatRate from clvattpes where id="+BA.NumberToString(_vattypeid)));
// Kept in its own try, so a missing contra account only logs and the rest of the header still
// loads.
try {
_accountdesc.setText(_main._sqdb.ExecQuerySingleResult("select Description from claccounts where id="+BA.NumberToString(_contraaccountid)));
 } 
       catch (Exception e26) {
			ba.setLastException(e26);
__c.LogImpl("3154599453",BA.ObjectToString(__c.LastException(ba)),0);
 };
_contraaccount.setTag((Object)(_rsheader.GetString("contraaccount")));
_contradrcr.setTag((Object)(_rsheader.GetString("contradrcr")));
_vattype.setTag((Object)(_rsheader.GetString("vattype")));
_reference.setText(_rsheader.GetString("Reference"));
 }
;
_rsheader.Close();
_recinsert = __c.False;
_btndelete.setEnabled(__c.True);
_btnadd.setEnabled(__c.True);
_btnsave.setEnabled(__c.True);
// Lines are rebuilt after the header, because _addrow copies _csid into each row's slot 14.
_poplines();
_f_date.RequestFocus();
 } 
       catch (Exception e44) {
			ba.setLastException(e44);
_thenode.setVisible(__c.False);
 };
_canicheckforchangeindeliveryid = __c.True;
return "";
}
/**
 * Opens the date picker on the date field of the button's row, found through its tag, then copies
 * the picked date into the header date.
 */
public String  _changedatesub_action() throws Exception{
anywheresoftware.b4j.objects.ButtonWrapper _sender = null;
long _dataid = 0L;
Object[] _gtc = null;
anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _datefield = null;
try {
_sender = new anywheresoftware.b4j.objects.ButtonWrapper();
_sender.setObject((javafx.scene.control.Button)(__c.Sender(ba)));
_dataid = BA.ObjectToLongNumber(_sender.getTag());
_gtc = (Object[])(_tbldr.getItems().Get((int) (_dataid)));
_datefield = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
// Slot 2 is cast to TextField. If the node there is a Label, the cast throws and the catch logs
// it.
_datefield.setObject((javafx.scene.control.TextField)(_gtc[(int) (2)]));
_functions._selectdate(_datefield);
_f_date.setText(_datefield.getText());
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
__c.LogImpl("3155320332",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * While the row's date button has focus, row text handlers are muted. Losing focus unmutes them
 * and moves focus to slot 4 of the same row.
 */
public String  _changedatesub_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4j.objects.ButtonWrapper _sender = null;
long _dataid = 0L;
Object[] _gtc = null;
anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _datefield = null;
if (_hasfocus==__c.True) { 
_weareloadingform = __c.True;
 }else {
_weareloadingform = __c.False;
 };
try {
if (_hasfocus==__c.False) { 
_sender = new anywheresoftware.b4j.objects.ButtonWrapper();
_sender.setObject((javafx.scene.control.Button)(__c.Sender(ba)));
_dataid = BA.ObjectToLongNumber(_sender.getTag());
_gtc = (Object[])(_tbldr.getItems().Get((int) (_dataid)));
_datefield = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_datefield.setObject((javafx.scene.control.TextField)(_gtc[(int) (4)]));
_datefield.RequestFocus();
 };
 } 
       catch (Exception e173) {
			ba.setLastException(e173);
__c.LogImpl("3155451404",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Sets every field's starting value; called once from innerInitialize.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
// -1 makes _tblmain_mouseclicked ignore clicks until a row is selected.
_csindexshop = (long) (-1);
_cstablename = "tblgeneraljournal";
_csid = "";
_recinsert = __c.False;
_csfindval = "";
_csnameshop = "";
_tblmain = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnadd = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndelete = new anywheresoftware.b4j.objects.ButtonWrapper();
_txtfind = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btndate = new anywheresoftware.b4j.objects.ButtonWrapper();
_tbllines = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnprocess = new anywheresoftware.b4j.objects.ButtonWrapper();
_csformsec = "Inventory Journal";
_growindex = 0;
_gcolindex = 0;
_gcell = new Object();
_cscurrentfocus = "";
_canicheckforchangeindeliveryid = __c.False;
_thenode = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_contraaccountid = 0L;
_updatesavelabel = new anywheresoftware.b4a.objects.Timer();
_csdate = 0L;
_cscontraid = 0L;
_cscontraname = "";
_csdrcr = "";
_weareloadingform = __c.False;
_vattypeid = 0L;
// The default type is General until _initialize stores the caller's value.
_thejournaltype = "General";
_ctrlhooked = __c.False;
_f_date = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_reference = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_contraaccount = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_dperiod = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_transdescription = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_contradrcr = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_tbldr = new anywheresoftware.b4j.objects.TableViewWrapper();
_totaldr = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_totalcr = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_theothernode = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_vattype = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_vatrateper = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_accountdesc = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btnimport = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnprint = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnsupplierlines = new anywheresoftware.b4j.objects.ButtonWrapper();
_btncategorylines = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnexport = new anywheresoftware.b4j.objects.ButtonWrapper();
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
return "";
}
/**
 * Resets the header date to now and empties the reference, description, contra and description
 * fields and the line table. Period, contra side and VAT fields keep their previous values.
 */
public String  _cleardata() throws Exception{
_f_date.setText(__c.DateTime.Date(__c.DateTime.getNow())+" "+__c.DateTime.Time(__c.DateTime.getNow()));
// The date tag holds the current time as a long, unlike the text tag that _ccpopselected stores.
_f_date.setTag((Object)(__c.DateTime.getNow()));
_reference.setText("");
_reference.setTag((Object)(""));
_transdescription.setText("");
_transdescription.setTag((Object)(""));
_tbldr.getItems().Clear();
_contraaccount.setText("");
_contraaccount.setTag((Object)(""));
_accountdesc.setText("");
_accountdesc.setTag((Object)(""));
return "";
}
/**
 * Gaining focus allows _contraaccount_textchanged to open its lookup.
 */
public String  _contraaccount_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==__c.True) { 
_cscurrentfocus = "Contra";};
return "";
}
/**
 * Opens the contra account lookup when the first character is typed into the header contra field
 * while it has focus. The lookup lists accounts whose FinancialCat is empty or one of the listed
 * categories. A choice sets the id, code and description; a cancel clears them, with the id set to
 * 0.
 */
public String  _contraaccount_textchanged(String _old,String _new) throws Exception{
b4j.example.jstringfunctions _jstr = null;
frmlookup _myf = null;
anywheresoftware.b4a.objects.collections.List _f = null;
String _mychoice = "";
if ((_cscurrentfocus).equals("Contra")) { 
try {
_jstr = new b4j.example.jstringfunctions();
_jstr._initialize(ba);
// Fires only for text of length 1. For example, typing "B" opens the lookup, while "BA" does not.
if (_jstr._len(_new)<2 && _jstr._len(_new)>0) { 
if ((_contraaccount.getText()).equals("") == false) { 
_myf = new frmlookup();
_f = new anywheresoftware.b4a.objects.collections.List();
_f.Initialize();
_f.Add((Object)("id"));
_f.Add((Object)("Code"));
_f.Add((Object)("Description"));
_myf._initialize(ba,_main._mainform,"Accounts Search","SELECT claccounts.id, claccounts.Code, claccounts.Description FROM claccounts WHERE (((claccounts.FinancialCat) Is Null)) or claccounts.FinancialCat='' OR (((claccounts.FinancialCat)='Bank')) OR (((claccounts.FinancialCat)='CostofSales')) OR (((claccounts.FinancialCat)='Expenses')) OR (((claccounts.FinancialCat)='InventoryVariance')) OR (((claccounts.FinancialCat)='Sales')) OR (((claccounts.FinancialCat)='OpeningBalanceSuspense')) OR (((claccounts.FinancialCat)='Vat')) OR (((claccounts.FinancialCat)='Interest')) ",_f,"Description",(long)(2),(long)(0),"",__c.False,_main._csgenericwidths,"non",__c.False);
// Blanked during the dialog, so the setText calls below, which raise this handler again, fail the
// focus check and do nothing.
_cscurrentfocus = "";
try {
_mychoice = _myf._show();
if ((_mychoice).equals("") == false) { 
// The id is parsed from the lookup's text result, so it must be numeric.
_contraaccountid = (long)(Double.parseDouble(_mychoice));
_contraaccount.setText(_main._sqdb.ExecQuerySingleResult("select Code from claccounts where id="+_mychoice));
_accountdesc.setText(_main._sqdb.ExecQuerySingleResult("select Description from claccounts where id="+_mychoice));
 }else {
_contraaccountid = (long)(0);
_contraaccount.setText("");
_accountdesc.setText("");
 };
 } 
       catch (Exception e31) {
			ba.setLastException(e31);
__c.LogImpl("3156106797",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
// Restored after the dialog, so the next single-character entry opens the lookup again.
_cscurrentfocus = "Contra";
 };
 } 
       catch (Exception e37) {
			ba.setLastException(e37);
__c.LogImpl("3156106804",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Row version of the contra lookup. It updates the header contra fields and also the row's field
 * and the hidden contra id in slot 16; a cancel sets both to empty and 0.
 */
public String  _contrasub_textchanged(String _old,String _new) throws Exception{
anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _tb = null;
long _tbindex = 0L;
b4j.example.jstringfunctions _jstr = null;
frmlookup _myf = null;
anywheresoftware.b4a.objects.collections.List _f = null;
String _mychoice = "";
Object[] _arow = null;
anywheresoftware.b4j.objects.LabelWrapper _idlabel = null;
if (_weareloadingform==__c.False) { 
try {
_tb = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tb.setObject((javafx.scene.control.TextField)(__c.Sender(ba)));
_tbindex = BA.ObjectToLongNumber(_tb.getTag());
_jstr = new b4j.example.jstringfunctions();
_jstr._initialize(ba);
// Same one-character trigger as the other row handlers, skipped while loading.
if (_jstr._len(_new)<2 && _jstr._len(_new)>0 && _tb.getText().equals("") == false) { 
_myf = new frmlookup();
_f = new anywheresoftware.b4a.objects.collections.List();
_f.Initialize();
_f.Add((Object)("id"));
_f.Add((Object)("Code"));
_f.Add((Object)("FinancialCat"));
_myf._initialize(ba,_main._mainform,"Accounts Search","SELECT claccounts.id, claccounts.Code, claccounts.Description, claccounts.FinancialCat FROM claccounts WHERE (((claccounts.FinancialCat) Is Null)) or claccounts.FinancialCat='' OR (((claccounts.FinancialCat)='Bank')) OR (((claccounts.FinancialCat)='CostofSales')) OR (((claccounts.FinancialCat)='Expenses')) OR (((claccounts.FinancialCat)='InventoryVariance')) OR (((claccounts.FinancialCat)='Sales')) OR (((claccounts.FinancialCat)='OpeningBalanceSuspense')) OR (((claccounts.FinancialCat)='Vat')) OR (((claccounts.FinancialCat)='Interest'))  order by Code",_f,"code",(long)(1),(long)(0),"",__c.False,_main._csgenericwidths,"non",__c.False);
try {
_mychoice = _myf._show();
if ((_mychoice).equals("") == false) { 
_arow = (Object[])(_tbldr.getItems().Get((int) (_tbindex)));
_contraaccountid = (long)(Double.parseDouble(_mychoice));
_contraaccount.setText(_main._sqdb.ExecQuerySingleResult("select Code from claccounts where id="+_mychoice));
_accountdesc.setText(_main._sqdb.ExecQuerySingleResult("select Description from claccounts where id="+_mychoice));
// The row shows the header's contra code after the header field is set, so the two always agree.
_tb.setText(_contraaccount.getText());
_idlabel = new anywheresoftware.b4j.objects.LabelWrapper();
_idlabel.setObject((javafx.scene.control.Label)(_arow[(int) (16)]));
_idlabel.setText(BA.NumberToString(_contraaccountid));
 }else {
_arow = (Object[])(_tbldr.getItems().Get((int) (_tbindex)));
_contraaccountid = (long)(0);
_contraaccount.setText("");
_accountdesc.setText("");
_tb.setText(_contraaccount.getText());
_idlabel = new anywheresoftware.b4j.objects.LabelWrapper();
_idlabel.setObject((javafx.scene.control.Label)(_arow[(int) (16)]));
_idlabel.setText(BA.NumberToString(_contraaccountid));
 };
 } 
       catch (Exception e50) {
			ba.setLastException(e50);
__c.LogImpl("3155189305",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
 } 
       catch (Exception e52) {
			ba.setLastException(e52);
__c.LogImpl("3155189310",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Only logs the old and new dates.
 */
public String  _datefield_datechanged(long _olddate,long _newdate) throws Exception{
__c.LogImpl("3154206209","Date changed from "+__c.DateTime.Date(_olddate)+" to "+__c.DateTime.Date(_newdate),0);
return "";
}
/**
 * Mutes the row text handlers while a row date control has focus.
 */
public String  _datesub_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==__c.True) { 
_weareloadingform = __c.True;
 }else {
_weareloadingform = __c.False;
 };
return "";
}
/**
 * Translates the text of every Button and Label under _pnl with _main._lt._dot, except labels
 * whose tag is "s".
 */
public String  _dolang() throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lb = null;
anywheresoftware.b4j.objects.ButtonWrapper _btni = null;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnlsub = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _no = null;
BA.IterableList _list1 = null;
int _i = 0;
_list1 = _pnl.GetAllViewsRecursive();
{
final int step6 = 1;
final int limit6 = (int) (_list1.getSize()-1);
// Walks the list returned by GetAllViewsRecursive; buttons and labels are tested separately, so a
// node is handled by whichever type it is.
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))) {
_no = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_no.setObject((javafx.scene.Node)(_list1.Get(_i)));
if (_no.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_btni = new anywheresoftware.b4j.objects.ButtonWrapper();
_btni.setObject((javafx.scene.control.Button)(_no.getObject()));
_btni.setText(_main._lt._dot(_btni.getText()));
 };
if (_no.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_lb = new anywheresoftware.b4j.objects.LabelWrapper();
_lb.setObject((javafx.scene.control.Label)(_no.getObject()));
// labels tagged "s" are not translated
if ((_lb.getTag()).equals("s") == false) { 
_lb.setText(_main._lt._dot(_lb.getText()));
 };
 };
 }
};
return "";
}
/**
 * Same translation for a given pane. It also calls itself on each Pane it finds in the recursive
 * list.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _sub) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lb = null;
anywheresoftware.b4j.objects.ButtonWrapper _btni = null;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnlsub = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _no = null;
BA.IterableList _list1 = null;
int _i = 0;
_list1 = _sub.GetAllViewsRecursive();
{
final int step3 = 1;
final int limit3 = (int) (_list1.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_no = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_no.setObject((javafx.scene.Node)(_list1.Get(_i)));
if (_no.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_pnlsub = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_pnlsub.setObject((javafx.scene.layout.Pane)(_no.getObject()));
_dosublang(_pnlsub);
 };
if (_no.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_btni = new anywheresoftware.b4j.objects.ButtonWrapper();
_btni.setObject((javafx.scene.control.Button)(_no.getObject()));
_btni.setText(_main._lt._dot(_btni.getText()));
 };
if (_no.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_lb = new anywheresoftware.b4j.objects.LabelWrapper();
_lb.setObject((javafx.scene.control.Label)(_no.getObject()));
if ((_lb.getTag()).equals("s") == false) { 
_lb.setText(_main._lt._dot(_lb.getText()));
 };
 };
 }
};
return "";
}
/**
 * Focus movement for the Edit buttons. Losing focus on a row well above the end moves focus to
 * slot 3 of the next row; near the end it adds a blank line instead, so tabbing past the last row
 * extends the journal.
 */
public String  _editallocations_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4j.objects.ButtonWrapper _sender = null;
long _dataid = 0L;
Object[] _gtc = null;
anywheresoftware.b4j.objects.ButtonWrapper _btntor = null;
if (_hasfocus==__c.True) { 
_weareloadingform = __c.True;
 }else {
_weareloadingform = __c.False;
 };
try {
if (_hasfocus==__c.False) { 
_sender = new anywheresoftware.b4j.objects.ButtonWrapper();
_sender.setObject((javafx.scene.control.Button)(__c.Sender(ba)));
_dataid = BA.ObjectToLongNumber(_sender.getTag());
_gtc = (Object[])(_tbldr.getItems().Get((int) (_dataid)));
__c.LogImpl("3155516937",BA.NumberToString(_tbldr.getItems().getSize()),0);
// With 5 rows (indices 0 to 4), rows 0 to 2 move to the next row, while rows 3 and 4 add a new
// line.
if (_dataid<_tbldr.getItems().getSize()-2) { 
_gtc = (Object[])(_tbldr.getItems().Get((int) (_dataid+1)));
_btntor = new anywheresoftware.b4j.objects.ButtonWrapper();
_btntor.setObject((javafx.scene.control.Button)(_gtc[(int) (3)]));
_btntor.RequestFocus();
 }else {
_sender.RequestFocus();
// Adding a line is done after focus returns to the sender, and the new row gets its own tags from
// _addrow.
_addblanklinetodatabase();
 };
 };
 } 
       catch (Exception e173) {
			ba.setLastException(e173);
__c.LogImpl("3155516956",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * While the header date has focus, row text handlers are muted; _ccpopselected relies on this by
 * focusing it after loading.
 */
public String  _f_date_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==__c.True) { 
_weareloadingform = __c.True;
 }else {
_weareloadingform = __c.False;
 };
return "";
}
/**
 * Entry point for callers. It must run before any other method, because it creates ba and the
 * wrappers and loads the layout that binds the named controls. It stores the journal type, colours
 * the pane, hooks key events and shows buttons by user rights.
 */
public String  _initialize(BA _ba,String _journaltype) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.agraham.reflection.Reflection _reflbill = null;
anywheresoftware.b4j.agraham.reflection.Reflection _reflbillstwo = null;
anywheresoftware.b4j.agraham.reflection.Reflection _reflpnl = null;
// The layout is loaded into _pnl, which binds the layout's controls to the matching fields.
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmInventoryJournal");
_thejournaltype = _journaltype;
// Each known type gets its own background colour on the editing pane; any other type leaves the
// style unchanged.
switch (BA.switchObjectToInt(_thejournaltype,"General","CashBook","Inventory","Debtors","Creditors")) {
case 0:
_thenode.setStyle("-fx-background-color: #F5D389;");
 break;
case 1:
_thenode.setStyle("-fx-background-color: #F0ED69;");
 break;
case 2:
_thenode.setStyle("-fx-background-color: #C8E6B1;");
 break;
case 3:
_thenode.setStyle("-fx-background-color: #9BE4FA;");
 break;
case 4:
_thenode.setStyle("-fx-background-color: #FAACB2;");
 break;
default:
 break;
}
;
// key handlers for the lines table, the panel and the contra account field
_reflbill = new anywheresoftware.b4j.agraham.reflection.Reflection();
_reflbill.Target = (Object)(_tbldr.getObject());
// Key events on the line table are raised as tblLinesEvent and handled by _tbllinesevent_event.
_reflbill.AddEventHandler(ba,"tblLinesEvent","javafx.scene.input.KeyEvent.ANY");
_reflbillstwo = new anywheresoftware.b4j.agraham.reflection.Reflection();
_reflbillstwo.Target = (Object)(_pnl.getObject());
// Panel key events are handled by _pnl_event, and those on the contra field by _supplier_event.
_reflbillstwo.AddEventHandler(ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
_reflpnl = new anywheresoftware.b4j.agraham.reflection.Reflection();
_reflpnl.Target = (Object)(_contraaccount.getObject());
_reflpnl.AddEventHandler(ba,"Supplier","javafx.scene.input.KeyEvent.ANY");
_recinsert = __c.False;
// Items are added once per instance, so creating a second instance does not duplicate them in the
// first.
_contradrcr.getItems().Add((Object)("Debit"));
_contradrcr.getItems().Add((Object)("Credit"));
_main._sec._getall(_csformsec);
// All four action buttons start hidden, and each is shown only where the user's right for it is
// "Yes".
_btndelete.setVisible(__c.False);
_btnadd.setVisible(__c.False);
_btnsave.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
if ((_main._sec._readd.Get((Object)("User"))).equals("Yes")) { 
_btnadd.setVisible(__c.True);};
if ((_main._sec._reedit.Get((Object)("User"))).equals("Yes")) { 
_btnsave.setVisible(__c.True);};
if ((_main._sec._redelete.Get((Object)("User"))).equals("Yes")) { 
_btndelete.setVisible(__c.True);};
if ((_main._sec._reprocess.Get((Object)("User"))).equals("Yes")) { 
_btnprocess.setVisible(__c.True);};
// Translation runs last, after the buttons' visibility is set.
_dolang();
return "";
}
/**
 * Moves focus to the header date first, so any field being edited finishes its focus-lost
 * handling, then appends a blank line.
 */
public String  _lbladdline_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _e) throws Exception{
try {
_f_date.RequestFocus();
_addblanklinetodatabase();
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
__c.LogImpl("3155779078",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Deletes the line whose Delete label was clicked, found through the label's tag. It then saves,
 * and rebuilds the table so the remaining rows get tags equal to their new indices.
 */
public String  _lbldelete_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _e) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _sender = null;
long _rowtoremove = 0L;
long _dataid = 0L;
anywheresoftware.b4a.objects.collections.Map _f = null;
try {
_sender = new anywheresoftware.b4j.objects.LabelWrapper();
_sender.setObject((javafx.scene.control.Label)(__c.Sender(ba)));
_f_date.RequestFocus();
_rowtoremove = BA.ObjectToLongNumber(_sender.getTag());
__c.LogImpl("3155713543","Tag is "+BA.NumberToString(_rowtoremove),0);
// Slot 13 of the tagged row gives the database line id.
_dataid = BA.ObjectToLongNumber(((Object[])(_tbldr.getItems().Get((int) (_rowtoremove))))[(int) (13)]);
_f = new anywheresoftware.b4a.objects.collections.Map();
_f.Initialize();
_f.Put((Object)("id"),(Object)(_dataid));
_dbutils._deleterecord("tblgeneraljournallines",_f,"Base");
// The row is removed before saving, so _btnsave_action does not write it back.
_tbldr.getItems().RemoveAt((int) (_rowtoremove));
_btnsave_action();
_poplines();
// Scrolls to the index after the removed row.
_tbldr.ScrollTo((int) (_rowtoremove+1));
 } 
       catch (Exception e22) {
			ba.setLastException(e22);
__c.LogImpl("3155713558",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Panel key shortcuts. Pressing Control sets _ctrlhooked and releasing it clears it; N while it is
 * set creates a journal. D is ignored, and other pressed keys are logged.
 */
public String  _pnl_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _refl = null;
String _keycode = "";
String _eventtype = "";
try {
_refl = new anywheresoftware.b4j.agraham.reflection.Reflection();
_refl.Target = (Object)(_event.getObject());
// The character and text results are read but not used; only the key code and event type matter.
_refl.RunMethod("getCharacter");
_keycode = BA.ObjectToString(_refl.RunMethod("getCode"));
_refl.RunMethod("getText");
_eventtype = BA.ObjectToString(_refl.RunMethod("getEventType"));
// Event type 0 is KEY_PRESSED and 1 is KEY_RELEASED; other event kinds fall through.
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_keycode,"CONTROL","N","D")) {
case 0:
_ctrlhooked = __c.True;
 break;
case 1:
// Ctrl+N adds a new journal
if (_ctrlhooked==__c.True) { 
_btnadd_action();};
 break;
case 2:
 break;
default:
__c.LogImpl("3153813018",_keycode,0);
 break;
}
;
 break;
case 1:
switch (BA.switchObjectToInt(_keycode,"CONTROL")) {
case 0:
_ctrlhooked = __c.False;
 break;
default:
 break;
}
;
 break;
default:
 break;
}
;
 } 
       catch (Exception e36) {
			ba.setLastException(e36);
__c.LogImpl("3153813027",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _pnl_resize(double _width,double _height) throws Exception{
// Keeps the inner anchor pane the same size as the outer panel. It is reached through callSub.
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Rebuilds the line table from the database for _csid, in line id order. It resets totals and cell
 * selection, and adds each line with _addrow so tags match row indices again.
 */
public String  _poplines() throws Exception{
int _i = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _res = null;
anywheresoftware.b4a.objects.collections.List _f = null;
anywheresoftware.b4a.objects.collections.List _widths = null;
anywheresoftware.b4a.objects.collections.List _colnames = null;
_tbldr.getItems().Clear();
// Totals start from 0, because _addrow adds each row's amounts.
_totalcr.setText(BA.NumberToString(0));
_totaldr.setText(BA.NumberToString(0));
// Selection is reset, so key handlers using _growindex fail and log until a cell is selected.
_growindex = (int) (-1);
_gcolindex = (int) (-1);
// column widths; a width of 0 hides the column
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
// 19 widths for the 19 row slots. Only the first eight, period to total, are visible; debit,
// credit, VAT, allocations, edit and the id slots are hidden.
_widths.Add((Object)(50));
_widths.Add((Object)(81));
_widths.Add((Object)(270));
_widths.Add((Object)(270));
_widths.Add((Object)(91));
_widths.Add((Object)(70));
_widths.Add((Object)(70));
_widths.Add((Object)(70));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_f = new anywheresoftware.b4a.objects.collections.List();
_f.Initialize();
_f.Add((Object)(_csid));
try {
// Ordering by id keeps the rows in creation order, so a rebuild gives the same indices.
_res = _main._sqdb.ExecQuery2("select * from tblgeneraljournallines where JournalID=? order by id",_f);
_colnames = new anywheresoftware.b4a.objects.collections.List();
_colnames.Initialize();
_colnames.Add((Object)(_main._lt._dot("Period")));
_colnames.Add((Object)(_main._lt._dot("Date")));
_colnames.Add((Object)(_main._lt._dot("Account")));
_colnames.Add((Object)(_main._lt._dot("Trans Desc")));
_colnames.Add((Object)(_main._lt._dot("Inc/Dec")));
_colnames.Add((Object)(_main._lt._dot("Cost")));
_colnames.Add((Object)(_main._lt._dot("Quantity")));
_colnames.Add((Object)(_main._lt._dot("Total")));
_colnames.Add((Object)(_main._lt._dot("Debits Incl")));
_colnames.Add((Object)(_main._lt._dot("Credits Incl")));
_colnames.Add((Object)(_main._lt._dot("Vat Rate")));
_colnames.Add((Object)(_main._lt._dot("Allocations")));
_colnames.Add((Object)(_main._lt._dot("Edit")));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(_main._lt._dot("OldCost")));
// Column names are set before widths, so the width loop has 19 columns to address.
_tbldr.SetColumns(_colnames);
{
final int step104 = 1;
final int limit104 = (int) (_widths.getSize()-1);
for (_i = (int) (0) ; (step104 > 0 && _i <= limit104) || (step104 < 0 && _i >= limit104); _i = ((int)(0 + _i + step104))) {
_tbldr.SetColumnWidth(_i,BA.ObjectToNumber(_widths.Get(_i)));
// Sorting is disabled, because sorting would move rows away from the indices stored in their tags.
_tbldr.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_i))) { 
_tbldr.SetColumnVisible(_i,__c.False);
 }else {
_tbldr.SetColumnVisible(_i,__c.True);
 };
 }
};
while (_res.NextRow()) {
// Numeric columns are parsed with Double.parseDouble; a null period, debit, credit or id throws,
// and the catch logs it and stops adding rows.
_addrow(_res.GetString("F_Date"),(long) (Double.parseDouble(_res.GetString("DPeriod"))),_res.GetString("AccountDescription"),_res.GetString("TransDescription"),_res.GetString("vattype"),_res.GetString("contraaccount"),Double.parseDouble(_res.GetString("Debit")),Double.parseDouble(_res.GetString("Credit")),_res.GetString("VatRate"),_res.GetString("Allocations"),(long) (Double.parseDouble(_res.GetString("id"))),_res.GetString("AccountID"),_res.GetString("contraaccountid"),_res.GetString("vattypeid"),_res.GetString("IncreseDecrese"),_res.GetString("oldcost"),_res.GetString("newcost"),_res.GetString("quantuty"));
 }
;
_res.Close();
 } 
       catch (Exception e62) {
			ba.setLastException(e62);
__c.LogImpl("3154665037",BA.ObjectToString(__c.LastException(ba)),0);
 };
_tbldr.setSingleCellSelection(__c.True);
_growindex = (int) (-1);
_gcolindex = (int) (-1);
return "";
}
/**
 * Rebuilds the list of unprocessed journals of this type that the user may view, then disables
 * Delete and Save and clears the header. Showing the list may first require a confirmation; if
 * that is refused, nothing changes.
 */
public String  _refreshdata() throws Exception{
String _tt = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _resmain = null;
anywheresoftware.b4a.objects.collections.List _widths = null;
anywheresoftware.b4a.objects.collections.List _colnames = null;
int _i = 0;
Object[] _r = null;
_main._sec._getall(_csformsec);
if ((_main._sec._review.Get((Object)("Confirm"))).equals("Yes")) { 
// If the confirmation returns false, the method stops before touching the list.
if (_functions._confirm(_csformsec,"Confirm View","V",BA.NumberToString(_main._csuserid),BA.NumberToString(_main._csshopid))==__c.False) { 
return "";
 };
 };
_tt = "";
// the visible journals depend on the user's, shop's and group's view rights
if ((_main._sec._review.Get((Object)("User"))).equals("Yes")) { 
// Each query part ends inside the open quote after the journal type, and each continuation starts
// with "'". For example, "JournalType='Inventory" plus "' union ..." gives
// "JournalType='Inventory' union ...".
_tt = "Select id,Reference,F_Date from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid="+BA.NumberToString(_main._csuserid)+" and JournalType='"+_thejournaltype;
if ((_main._sec._review.Get((Object)("Shop"))).equals("Yes")) { 
// With Shop rights, journals of other users in the same shop are added by union.
_tt = _tt+"' union Select id,Reference,F_Date from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid)+" and JournalType='"+_thejournaltype;
 };
if ((_main._sec._review.Get((Object)("Group"))).equals("Yes")) { 
// With Group rights, journals of other users in other shops are added.
_tt = _tt+"' union Select id,Reference,F_Date from "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid)+" and JournalType='"+_thejournaltype;
 };
_tt = _tt+"' order by Reference desc ";
 }else 
{
if ((_main._sec._review.Get((Object)("Shop"))).equals("Yes")) { 
_tt = "Select id,Reference,F_Date from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid)+" and JournalType='"+_thejournaltype;
if ((_main._sec._review.Get((Object)("Group"))).equals("Yes")) { 
_tt = _tt+"' union Select id,Reference,F_Date from "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid)+" and JournalType='"+_thejournaltype;
 };
_tt = _tt+"' order by Reference desc ";
 }else 
{
// With only Group rights, only other users' journals in other shops are listed. With no rights,
// _tt stays empty, the query fails, and the list remains cleared.
if ((_main._sec._review.Get((Object)("Group"))).equals("Yes")) { 
_tt = "Select id,Reference,F_Date from "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid)+" and JournalType='"+_thejournaltype;
_tt = _tt+"' order by Reference desc ";
 }}}
;
_thenode.setVisible(__c.False);
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
// Width 0 hides the id column; reference and date are visible.
_widths.Add((Object)(0));
_widths.Add((Object)(120));
_widths.Add((Object)(80));
try {
_tblmain.getItems().Clear();
_resmain = _main._sqdb.ExecQuery(_tt);
_colnames = new anywheresoftware.b4a.objects.collections.List();
_colnames.Initialize();
{
final int step34 = 1;
final int limit34 = (int) (_resmain.getColumnCount()-1);
for (_i = (int) (0) ; (step34 > 0 && _i <= limit34) || (step34 < 0 && _i >= limit34); _i = ((int)(0 + _i + step34))) {
// Column headers come from the query's column names, passed through translation.
_colnames.Add((Object)(_main._lt._dot(_resmain.GetColumnName(_i))));
 }
};
_tblmain.SetColumns(_colnames);
{
final int step38 = 1;
final int limit38 = (int) (_widths.getSize()-1);
for (_i = (int) (0) ; (step38 > 0 && _i <= limit38) || (step38 < 0 && _i >= limit38); _i = ((int)(0 + _i + step38))) {
_tblmain.SetColumnWidth(_i,BA.ObjectToNumber(_widths.Get(_i)));
if (0==BA.ObjectToNumber(_widths.Get(_i))) { 
_tblmain.SetColumnVisible(_i,__c.False);
 }else {
_tblmain.SetColumnVisible(_i,__c.True);
 };
 }
};
while (_resmain.NextRow()) {
// Rows hold the id, reference and date as text, in the positions _tblmain_mouseclicked reads.
_r = new Object[_resmain.getColumnCount()];
{
int d0 = _r.length;
for (int i0 = 0;i0 < d0;i0++) {
_r[i0] = new Object();
}
}
;
_r[(int) (0)] = (Object)(_resmain.GetString("id"));
_r[(int) (1)] = (Object)(_resmain.GetString("Reference"));
_r[(int) (2)] = (Object)(_resmain.GetString("F_Date"));
_tblmain.getItems().Add((Object)(_r));
 }
;
_resmain.Close();
 } 
       catch (Exception e47) {
			ba.setLastException(e47);
__c.LogImpl("3154075200",BA.ObjectToString(__c.LastException(ba)),0);
 };
_btndelete.setEnabled(__c.False);
_btnadd.setEnabled(__c.True);
_btnsave.setEnabled(__c.False);
// Setting the find text raises _txtfind_textchanged, which can select and load a matching journal
// before _cleardata below empties the header.
_txtfind.setText(_csfindval);
_cleardata();
return "";
}
public String  _runallocationsactions(long _lineid) throws Exception{
// Returns an empty string and does nothing else.
return "";
}
/**
 * Opens the contra account lookup when the back-quote key is released on the contra field. It sets
 * or clears the contra id, code and description as _contraaccount_textchanged does.
 */
public String  _supplier_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _refl = null;
String _keycode = "";
String _eventtype = "";
frmlookup _myf = null;
anywheresoftware.b4a.objects.collections.List _f = null;
anywheresoftware.b4a.objects.collections.List _widths = null;
String _mychoice = "";
try {
_refl = new anywheresoftware.b4j.agraham.reflection.Reflection();
_refl.Target = (Object)(_event.getObject());
_refl.RunMethod("getCharacter");
_keycode = BA.ObjectToString(_refl.RunMethod("getCode"));
_refl.RunMethod("getText");
_eventtype = BA.ObjectToString(_refl.RunMethod("getEventType"));
// Pressed events are ignored; only releases are acted on.
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0:
 break;
case 1:
// the back quote key opens the contra account lookup
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0:
_myf = new frmlookup();
_f = new anywheresoftware.b4a.objects.collections.List();
_f.Initialize();
_f.Add((Object)("id"));
_f.Add((Object)("Code"));
_f.Add((Object)("Description"));
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(150));
_widths.Add((Object)(250));
// The id column is hidden by width 0; code and description are shown at 150 and 250.
_myf._initialize(ba,_main._mainform,"Accounts Search","SELECT claccounts.id, claccounts.Code, claccounts.Description FROM claccounts WHERE (((claccounts.FinancialCat) Is Null)) or claccounts.FinancialCat='' OR (((claccounts.FinancialCat)='Bank')) OR (((claccounts.FinancialCat)='CostofSales')) OR (((claccounts.FinancialCat)='Expenses')) OR (((claccounts.FinancialCat)='InventoryVariance')) OR (((claccounts.FinancialCat)='Sales')) OR (((claccounts.FinancialCat)='OpeningBalanceSuspense')) OR (((claccounts.FinancialCat)='Vat')) OR (((claccounts.FinancialCat)='Interest')) ",_f,"Description",(long)(2),(long)(0),"",__c.False,_widths,"non",__c.False);
// Blanked so that setting the field text below does not also start the text-change lookup.
_cscurrentfocus = "";
try {
_mychoice = _myf._show();
if ((_mychoice).equals("") == false) { 
_contraaccountid = (long)(Double.parseDouble(_mychoice));
_contraaccount.setText(_main._sqdb.ExecQuerySingleResult("select Code from claccounts where id="+_mychoice));
_accountdesc.setText(_main._sqdb.ExecQuerySingleResult("select Description from claccounts where id="+_mychoice));
 }else {
_contraaccountid = (long)(0);
_contraaccount.setText("");
_accountdesc.setText("");
 };
 } 
       catch (Exception e90) {
			ba.setLastException(e90);
__c.LogImpl("3153747522",BA.ObjectToString(__c.LastException(ba)),0);
 };
 break;
default:
 break;
}
;
 break;
default:
 break;
}
;
 } 
       catch (Exception e94) {
			ba.setLastException(e94);
__c.LogImpl("3153747528",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _tbldr_selectedcellchanged(int _rowindex,int _columnindex,Object _cell) throws Exception{
// Stores the selected cell for the line key handler and _updatetotals.
_growindex = _rowindex;
_gcolindex = _columnindex;
_gcell = _cell;
return "";
}
/**
 * Key handler for the line table. Control+S saves when Save is visible and Control+P processes. On
 * release, Delete or minus removes the selected row, Insert or plus adds a line, and back-quote
 * edits the selected cell by column.
 */
public String  _tbllinesevent_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _refl = null;
String _keycode = "";
String _eventtype = "";
Object[] _arow = null;
long _lineid = 0L;
anywheresoftware.b4a.objects.collections.Map _f = null;
anywheresoftware.b4j.objects.LabelWrapper _lb = null;
frmlookup _myf = null;
anywheresoftware.b4a.objects.collections.List _mylist = null;
anywheresoftware.b4a.objects.collections.List _widths = null;
String _sql = "";
String _mychoice = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
frmquicklookup _mf = null;
anywheresoftware.b4j.objects.LabelWrapper _qty = null;
anywheresoftware.b4j.objects.LabelWrapper _total = null;
anywheresoftware.b4j.objects.LabelWrapper _idlabel = null;
frmjournallinesallocations _allocsfrm = null;
boolean _drcr = false;
try {
_refl = new anywheresoftware.b4j.agraham.reflection.Reflection();
_refl.Target = (Object)(_event.getObject());
_refl.RunMethod("getCharacter");
_keycode = BA.ObjectToString(_refl.RunMethod("getCode"));
_refl.RunMethod("getText");
_eventtype = BA.ObjectToString(_refl.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_keycode,"CONTROL","S","P")) {
case 0:
_ctrlhooked = __c.True;
 break;
case 1:
// Saving by shortcut needs the same visibility right as the Save button.
if (_ctrlhooked==__c.True && _btnsave.getVisible()) { 
_btnsave_action();};
 break;
case 2:
if (_ctrlhooked==__c.True) { 
_btnprocess_action();};
 break;
default:
 break;
}
;
 break;
case 1:
switch (BA.switchObjectToInt(_keycode,"DELETE","SUBTRACT","INSERT","ADD","CONTROL","BACK_QUOTE")) {
case 0:
case 1:
try {
// The selected row's line id comes from slot 13. With no selection _growindex is -1, the Get
// throws, and the catch logs it.
_lineid = BA.ObjectToLongNumber(((Object[])(_tbldr.getItems().Get(_growindex)))[(int) (13)]);
_f = new anywheresoftware.b4a.objects.collections.Map();
_f.Initialize();
_f.Put((Object)("id"),(Object)(_lineid));
_dbutils._deleterecord("tblgeneraljournallines",_f,"Base");
// The row is removed and then the table is rebuilt, so tags match indices again.
_tbldr.getItems().RemoveAt(_growindex);
_btnsave_action();
_poplines();
 } 
       catch (Exception e117) {
			ba.setLastException(e117);
__c.LogImpl("3153878567",BA.ObjectToString(__c.LastException(ba)),0);
 };
 break;
case 2:
case 3:
_addblanklinetodatabase();
// When the new line is the only row, the whole journal is reloaded through _ccpopselected.
if (_tbldr.getItems().getSize()==1) { 
_ccpopselected();};
 break;
case 4:
_ctrlhooked = __c.False;
 break;
case 5:
// the back quote key edits the selected cell
if (_gcolindex==0) { 
_arow = (Object[])(_tbldr.getItems().Get(_growindex));
_lb = new anywheresoftware.b4j.objects.LabelWrapper();
_lb.setObject((javafx.scene.control.Label)(_arow[(int) (0)]));
// Column 0: the period is changed through _functions._changetablecell with the given prompt.
_functions._changetablecell(_tbldr,_growindex,_gcolindex,"Please enter Period");
_arow = (Object[])(_tbldr.getItems().Get(_growindex));
_lb = new anywheresoftware.b4j.objects.LabelWrapper();
_lb.setObject((javafx.scene.control.Label)(_arow[(int) (0)]));
 };
if (_gcolindex==2) { 
_myf = new frmlookup();
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist.Initialize();
_mylist.Add((Object)("id"));
_mylist.Add((Object)("Description"));
_mylist.Add((Object)("Re-Order"));
_mylist.Add((Object)("On Hand"));
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(250));
_widths.Add((Object)(70));
_widths.Add((Object)(70));
// Column 2: the stock lookup lists items that have a stock record for the current shop, with
// re-order level and stock on hand.
_sql = "SELECT clinventory.id, clinventory.Description, clinventory.MinQuantity, clinventoryshop.CurrentStock FROM clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id WHERE clinventoryshop.ShopCode="+BA.NumberToString(_main._csshopid)+" ";
_myf._initialize(ba,_main._mainform,"Stock Items",_sql,_mylist,"Description",(long)(1),(long)(0),"",__c.False,_widths,"non",__c.False);
_mychoice = _myf._show();
if ((_mychoice).equals("") == false) { 
_arow = (Object[])(_tbldr.getItems().Get(_growindex));
_mylist.Clear();
_mylist.Add((Object)(_mychoice));
// Reads the chosen item with its average cost for the current shop. If there is no such row, the
// line is left as it was.
_rs = _main._sqdb.ExecQuery("SELECT clinventory.*, clinventoryshop.CurrentStock,clinventoryshop.AverageCost FROM clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id WHERE (((clinventory.id)="+_mychoice+") AND ((clinventoryshop.ShopCode)="+BA.NumberToString(_main._csshopid)+"));");
if (_rs.NextRow()) { 
_lb = new anywheresoftware.b4j.objects.LabelWrapper();
_lb.setObject((javafx.scene.control.Label)(_arow[(int) (2)]));
_lb.setText(_rs.GetString("Description"));
_lb = new anywheresoftware.b4j.objects.LabelWrapper();
_lb.setObject((javafx.scene.control.Label)(_arow[(int) (5)]));
// The average cost becomes both the shown new cost in slot 5 and the old cost in slot 18, and the
// quantity and total are reset to 0.
_lb.setText(_rs.GetString("AverageCost"));
_arow[(int) (18)] = (Object)(_rs.GetString("AverageCost"));
_lb = new anywheresoftware.b4j.objects.LabelWrapper();
_lb.setObject((javafx.scene.control.Label)(_arow[(int) (6)]));
_lb.setText(BA.NumberToString(0));
_lb = new anywheresoftware.b4j.objects.LabelWrapper();
_lb.setObject((javafx.scene.control.Label)(_arow[(int) (7)]));
_lb.setText(BA.NumberToString(0));
_lb = new anywheresoftware.b4j.objects.LabelWrapper();
_lb.setObject((javafx.scene.control.Label)(_arow[(int) (15)]));
// The item id goes into slot 15, which _btnsave_action saves as the line's AccountID.
_lb.setText(_rs.GetString("id"));
_updatetotals();
 };
_rs.Close();
 };
 };
if (_gcolindex==1) { 
_arow = (Object[])(_tbldr.getItems().Get(_growindex));
_lb = new anywheresoftware.b4j.objects.LabelWrapper();
_lb.setObject((javafx.scene.control.Label)(_arow[(int) (1)]));
// Column 1 edits the row date label with the date picker.
_functions._selectdatelabel(_lb);
 };
if (_gcolindex==3) { 
_functions._changetablecell(_tbldr,_growindex,_gcolindex,"Description");
 };
if (_gcolindex==4) { 
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist.Initialize();
_mylist.Add((Object)("Decrease"));
// Column 4 offers Decrease or Increase, then recomputes the row so the amount moves to the
// matching side.
_mylist.Add((Object)("Increase"));
_mf = new frmquicklookup();
_mf._initialize(ba,_main._mainform,"Increase/Decrease",_mylist);
_mychoice = _mf._show();
if ((_mychoice).equals("") == false) { 
_arow = (Object[])(_tbldr.getItems().Get(_growindex));
_lb = new anywheresoftware.b4j.objects.LabelWrapper();
_lb.setObject((javafx.scene.control.Label)(_arow[(int) (4)]));
_lb.setText(_mychoice);
 };
_updatetotals();
 };
if (_gcolindex==5) { 
// Columns 5 and 6 edit cost and quantity, each followed by recomputing total, debit and credit.
_functions._changetablecell(_tbldr,_growindex,_gcolindex,"New Cost");
_updatetotals();
 };
if (_gcolindex==6) { 
_functions._changetablecell(_tbldr,_growindex,_gcolindex,"New Quantity");
_updatetotals();
 };
// Column 11 picks an allocation type, applies it through _functions._changeallocations, then opens
// the allocations form and shows its returned text in slot 11.
if (_gcolindex==11) { 
try {
_arow = (Object[])(_tbldr.getItems().Get(_growindex));
_lineid = BA.ObjectToLongNumber(_arow[(int) (13)]);
_qty = new anywheresoftware.b4j.objects.LabelWrapper();
_qty.setObject((javafx.scene.control.Label)(_arow[(int) (6)]));
_total = new anywheresoftware.b4j.objects.LabelWrapper();
_total.setObject((javafx.scene.control.Label)(_arow[(int) (7)]));
_idlabel = new anywheresoftware.b4j.objects.LabelWrapper();
_idlabel.setObject((javafx.scene.control.Label)(_arow[(int) (15)]));
_allocsfrm = new frmjournallinesallocations();
if (_contradrcr.getValue().equals("Debit")) {
_drcr = __c.False;
 }else {
_drcr = __c.True;
 };
_mf = new frmquicklookup();
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist.Initialize();
_mylist.Add((Object)("Equal"));
_mylist.Add((Object)("Shop"));
_mylist.Add((Object)("Pro Rata"));
_mf._initialize(ba,_main._mainform,"Type of Allocation",_mylist);
_mychoice = _mf._show();
if ((_mychoice).equals("") == false) { 
// Quantity from slot 6 and total from slot 7 are passed in the debit and credit positions of the
// call; both must parse as numbers.
_functions._changeallocations(_lineid,_drcr,_mychoice,Double.parseDouble(_qty.getText()),Double.parseDouble(_total.getText()),(long) (Double.parseDouble(_idlabel.getText())),_thejournaltype);
_allocsfrm._initialize(ba,_lineid,_drcr,_mychoice,Double.parseDouble(_qty.getText()),Double.parseDouble(_total.getText()),(long) (Double.parseDouble(_idlabel.getText())),_thejournaltype);
_lb = new anywheresoftware.b4j.objects.LabelWrapper();
_lb.setObject((javafx.scene.control.Label)(_arow[(int) (11)]));
_lb.setText(_allocsfrm._show());
 };
 } 
       catch (Exception e612) {
			ba.setLastException(e612);
__c.LogImpl("3153878745",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
 break;
default:
 break;
}
;
 break;
default:
 break;
}
;
 } 
       catch (Exception e616) {
			ba.setLastException(e616);
__c.LogImpl("3153878751",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Loads the journal in the selected list row, using column 0 as id and column 1 as reference.
 * Nothing happens until a row has been selected at least once. _txtfind_textchanged also calls it,
 * with a null event.
 */
public String  _tblmain_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _e) throws Exception{
Object[] _selrow = null;
try {
if (_csindexshop!=-1) { 
_selrow = _tblmain.getSelectedRowValues();
_csnameshop = BA.ObjectToString(_selrow[(int) (1)]);
_csid = BA.ObjectToString(_selrow[(int) (0)]);
_ccpopselected();
 };
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
__c.LogImpl("3154337293",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _tblmain_selectedrowchanged(long _rowid,Object[] _selrow) throws Exception{
// Only a real selection (not -1) updates the stored index, so clearing the selection keeps the
// last one.
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _rowid;
 };
return "";
}
public String  _txtfind_textchanged(String _old,String _new) throws Exception{
// Searches column 1 (reference) of the list for the find text; on a match the found journal is
// loaded as if clicked.
if (_functions._findintable(_txtfind.getText(),(long) (1),_tblmain,__c.True)) { 
_tblmain_mouseclicked(null);
 };
return "";
}
public String  _updateordertotals() throws Exception{
return "";
}
public String  _updatetimer_tick() throws Exception{
// One-shot: the timer disables itself and blanks the feedback label that _btnsave_action sets.
_updatesavelabel.setEnabled(__c.False);
_lblfeedback.setText(" ");
return "";
}
/**
 * Recomputes the selected row from its cost, quantity and Inc/Dec. Total is quantity times cost,
 * and it goes to the debit slot for Increase and the credit slot otherwise, with the other side
 * set to 0. The header totals are not updated; saving rebuilds them.
 */
public String  _updatetotals() throws Exception{
Object[] _arow = null;
String _incdec = "";
anywheresoftware.b4j.objects.LabelWrapper _lb1 = null;
anywheresoftware.b4j.objects.LabelWrapper _lb2 = null;
anywheresoftware.b4j.objects.LabelWrapper _lb3 = null;
anywheresoftware.b4j.objects.LabelWrapper _lb4 = null;
anywheresoftware.b4j.objects.LabelWrapper _lb5 = null;
String _quantity = "";
double _cost = 0;
try {
_arow = (Object[])(_tbldr.getItems().Get(_growindex));
_lb5 = new anywheresoftware.b4j.objects.LabelWrapper();
_lb5.setObject((javafx.scene.control.Label)(_arow[(int) (4)]));
_incdec = _lb5.getText();
_lb1 = new anywheresoftware.b4j.objects.LabelWrapper();
_lb1.setObject((javafx.scene.control.Label)(_arow[(int) (5)]));
// Cost and quantity are passed through _functions._checkdouble before use, so the products below
// work on its results.
_lb1.setText(BA.NumberToString(_functions._checkdouble(_lb1.getText(),0)));
_lb2 = new anywheresoftware.b4j.objects.LabelWrapper();
_lb2.setObject((javafx.scene.control.Label)(_arow[(int) (6)]));
_quantity = BA.NumberToString(_functions._checkdouble(_lb2.getText(),0));
_lb2.setText(_quantity);
_lb3 = new anywheresoftware.b4j.objects.LabelWrapper();
_lb3.setObject((javafx.scene.control.Label)(_arow[(int) (5)]));
_cost = _functions._checkdouble(_lb3.getText(),0);
_lb4 = new anywheresoftware.b4j.objects.LabelWrapper();
_lb4.setObject((javafx.scene.control.Label)(_arow[(int) (7)]));
// For example, quantity 4 and cost 2.5 give 10, formatted by _checkmoney.
_lb4.setText(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_quantity)*_cost)));
// an increase is booked as a debit, a decrease as a credit
if (_incdec.equals("Increase")) { 
_lb5 = new anywheresoftware.b4j.objects.LabelWrapper();
_lb5.setObject((javafx.scene.control.Label)(_arow[(int) (8)]));
_lb5.setText(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_quantity)*_cost)));
_lb5 = new anywheresoftware.b4j.objects.LabelWrapper();
_lb5.setObject((javafx.scene.control.Label)(_arow[(int) (9)]));
_lb5.setText(BA.NumberToString(0));
 }else {
_lb5 = new anywheresoftware.b4j.objects.LabelWrapper();
_lb5.setObject((javafx.scene.control.Label)(_arow[(int) (8)]));
_lb5.setText(BA.NumberToString(0));
_lb5 = new anywheresoftware.b4j.objects.LabelWrapper();
_lb5.setObject((javafx.scene.control.Label)(_arow[(int) (9)]));
_lb5.setText(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_quantity)*_cost)));
 };
 } 
       catch (Exception e63) {
			ba.setLastException(e63);
__c.LogImpl("3153944097",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Gaining focus allows _vattype_textchanged to open its lookup.
 */
public String  _vattype_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==__c.True) { 
_cscurrentfocus = "Vattype";};
return "";
}
/**
 * Opens the VAT type lookup when the first character is typed into the header VAT field while it
 * has focus. A choice sets the id, code and rate; a cancel leaves them unchanged, unlike the
 * contra lookup.
 */
public String  _vattype_textchanged(String _old,String _new) throws Exception{
b4j.example.jstringfunctions _jstr = null;
frmlookup _myf = null;
anywheresoftware.b4a.objects.collections.List _f = null;
anywheresoftware.b4a.objects.collections.List _widths = null;
String _mychoice = "";
try {
if ((_cscurrentfocus).equals("Vattype")) { 
_jstr = new b4j.example.jstringfunctions();
_jstr._initialize(ba);
if (_jstr._len(_new)<2 && _jstr._len(_new)>0) { 
if ((_vattype.getText()).equals("") == false) { 
_myf = new frmlookup();
_f = new anywheresoftware.b4a.objects.collections.List();
_f.Initialize();
_f.Add((Object)("id"));
_f.Add((Object)("Code"));
_f.Add((Object)("FinancialCat"));
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(200));
_myf._initialize(ba,_main._mainform,"Accounts Search","select id,code from clvattpes ",_f,"code",(long)(1),(long)(0),"",__c.False,_widths,"non",__c.False);
// Blanked during the dialog, so the setText calls below do not reopen the lookup.
_cscurrentfocus = "";
try {
_mychoice = _myf._show();
if ((_mychoice).equals("") == false) { 
_vattypeid = (long)(Double.parseDouble(_mychoice));
_vattype.setText(_main._sqdb.ExecQuerySingleResult("select Code from clvattpes where id="+_mychoice));
_vatrateper.setText(_main._sqdb.ExecQuerySingleResult("select VatRate from clvattpes where id="+_mychoice));
 };
 } 
       catch (Exception e47) {
			ba.setLastException(e47);
__c.LogImpl("3156237852",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
_cscurrentfocus = "Vattype";
 };
 };
 } 
       catch (Exception e52) {
			ba.setLastException(e52);
__c.LogImpl("3156237861",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Row version of the VAT lookup. It sets the header VAT fields, the row's field, the hidden VAT id
 * in slot 17 and the shown rate in slot 10. A cancel changes nothing.
 */
public String  _vattypesub_textchanged(String _old,String _new) throws Exception{
anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _tb = null;
b4j.example.jstringfunctions _jstr = null;
frmlookup _myf = null;
anywheresoftware.b4a.objects.collections.List _f = null;
anywheresoftware.b4a.objects.collections.List _widths = null;
String _mychoice = "";
long _tbindex = 0L;
Object[] _arow = null;
anywheresoftware.b4j.objects.LabelWrapper _idlabel = null;
anywheresoftware.b4j.objects.LabelWrapper _vatrate = null;
if (_weareloadingform==__c.False) { 
try {
_tb = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tb.setObject((javafx.scene.control.TextField)(__c.Sender(ba)));
_tbindex = BA.ObjectToLongNumber(_tb.getTag());
_jstr = new b4j.example.jstringfunctions();
_jstr._initialize(ba);
// Same one-character trigger as the other row handlers, and skipped while loading.
if (_jstr._len(_new)<2 && _jstr._len(_new)>0 && _tb.getText().equals("") == false) { 
_myf = new frmlookup();
_f = new anywheresoftware.b4a.objects.collections.List();
_f.Initialize();
_f.Add((Object)("id"));
_f.Add((Object)("Code"));
_f.Add((Object)("FinancialCat"));
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(200));
_myf._initialize(ba,_main._mainform,"Accounts Search","select id,code from clvattpes ",_f,"code",(long)(1),(long)(0),"",__c.False,_widths,"non",__c.False);
try {
_mychoice = _myf._show();
if ((_mychoice).equals("") == false) { 
_arow = (Object[])(_tbldr.getItems().Get((int) (_tbindex)));
_vattypeid = (long)(Double.parseDouble(_mychoice));
_vattype.setText(_main._sqdb.ExecQuerySingleResult("select Code from clvattpes where id="+_mychoice));
_vatrateper.setText(_main._sqdb.ExecQuerySingleResult("select VatRate from clvattpes where id="+_mychoice));
_tb.setText(_vattype.getText());
_idlabel = new anywheresoftware.b4j.objects.LabelWrapper();
_idlabel.setObject((javafx.scene.control.Label)(_arow[(int) (17)]));
_idlabel.setText(BA.NumberToString(_vattypeid));
_vatrate = new anywheresoftware.b4j.objects.LabelWrapper();
_vatrate.setObject((javafx.scene.control.Label)(_arow[(int) (10)]));
_vatrate.setText(_vatrateper.getText());
 };
 } 
       catch (Exception e52) {
			ba.setLastException(e52);
__c.LogImpl("3155254822",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
 } 
       catch (Exception e54) {
			ba.setLastException(e54);
__c.LogImpl("3155254827",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Stores the sender so that __c.Sender works in the called method. Only PNL_RESIZE is routed here;
 * every other name returns SubNotFound, leaving the runtime to find the method in its reflected
 * table.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
