/*
 * Backs a JavaFX inventory item form. Its fields hold the form's controls and the keys of the item
 * being edited, and its methods fill several TableViews, react to control events, and read and
 * write the item's factsheet document through main's shared SQL connection. Table rows are built
 * from LabelWrapper cells so that clickable text carries its own colour. The construction table
 * always ends with an "Add" row, and inserts are placed relative to it. The barcode handlers work
 * together through _stockinedit and _cscurrentfocus, and innerInitialize must run before any
 * handler because every control is created against ba.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.dateutils;
import b4j.example.httputils2service;
import java.lang.reflect.Method;
import java.util.HashMap;
import anywheresoftware.b4a.objects.WorkbookWrapper;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import b4j.example.jstringfunctions;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Tab;
import javafx.scene.layout.Pane;
import anywheresoftware.b4j.agraham.reflection.Reflection;

/**
 * Receives form events by name through BA.SubDelegator, and keeps all per-item state in public
 * fields so event handlers can share it between calls.
 */
public class frminventoryview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * A static table of the class's subs, loaded by reflection only for the first instance and
     * then reused by every later one.
     */
    public static HashMap<String, Method> htSubs;
    
/**
 * Creates the FxBA only when ba is still null, so a second call keeps the existing runtime. It
 * then runs _class_globals, directly by reflection in shell mode or through raiseEvent2 otherwise.
 */
private void innerInitialize(BA _ba) throws Exception {
    if (ba == null) {
        ba = new FxBA("b4ja.example", "b4ja.example.frminventoryview", this);
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
        // This runs for every new instance, not just the first, so each instance's ba points at
        // the same shared map.
        ba.htSubs = htSubs;
        
    }
    if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", frminventoryview.class).invoke(this, new Object[] {null});
		else
            ba.raiseEvent2(null, true, "class_globals", false);
}

    public Common __c = null;
public JFX _fx = null;
public PaneWrapper.ConcretePaneWrapper _pnl = null;
public RandomAccessFile _raf = null;
public LabelWrapper _lblfeedback = null;
/**
 * The row index and the id code of the inventory item on screen. _csidcodeinvent is the mainid key
 * used to find and insert its factsheet.
 */
	/**
	 * The _...invent fields track the item record being shown. _csindexinvent starts at -1 rather
	 * than 0, unlike the other ids in the class.
	 */
	public long _csindexinvent = 0L;
public String _csnameinvent = "";
    /**
     * Row id of the item being edited; it excludes the item from the duplicate checks, is the key
     * of the update, and is the InventoryCode for price-matrix changes.
     */
	/**
	 * Id of the loaded item as text. It is set from the long id in ccpopselectedinventory,
	 * concatenated into the construction queries and saved as StockID on construction lines.
	 */
	/**
	 * Item key used as the only query parameter in all three reload methods: InventoryCode in
	 * clinventoryshop, StockID in clinventoryconstruction and mainid in clinventoryfiles.
	 */
	/**
	 * Key of the item shown. It is the only bound parameter of the notes, sales and transaction
	 * queries and the second parameter of the price query.
	 */
/**
 * inventory id, written as mainid on every new clinventoryfiles row and used to find the newest
 * row's id.
 */
public String _csidcodeinvent = "";
    /**
     * Chooses the branch taken after validation: true runs the insert path, false runs the update
     * and repricing path.
     */
	/**
	 * Cleared whenever an item is loaded, which marks the form as editing an existing record
	 * rather than inserting one.
	 */
	/**
	 * _initialize sets this to false.
	 */
	public boolean _recinsertinvent = false;
public String _csfindvalinvent = "";
public ButtonWrapper _btnsaveinventory = null;
public ComboBoxWrapper _cmbpurchaseunit = null;
public ComboBoxWrapper _cmbdefaultunit = null;
	/**
	 * _gcolindex and _growindex hold a row and column index for a table cell, and both start at 0.
	 */
	/**
	 * Column and row of the levels table; _poplines sets both to -1 each time it reloads the
	 * table.
	 */
/**
 * set only by the tbllevels selection handler; no handler shown here reads them.
 */
    /**
     * Row and column of the levels-table cell that the back-quote key acts on; column values 3 to
     * 6 choose which field is edited, and any other value does nothing.
     */
    public int _gcolindex = 0;
public int _growindex = 0;
public TextInputControlWrapper.TextFieldWrapper _txtdescription = null;
public TextInputControlWrapper.TextFieldWrapper _txtreorderamount = null;
public TextInputControlWrapper.TextFieldWrapper _txtminquantity = null;
public TextInputControlWrapper.TextFieldWrapper _txtcurrentcost = null;
public TextInputControlWrapper.TextFieldWrapper _txtsupplierproductcode = null;
public Timer _updatesavelabel = null;
	/**
	 * The _...price fields mirror the _...invent ones for the price matrix. _cscodeprice,
	 * _cscodeshop and _cscodepricelist are filled by _ccpopselectedprice from columns 0, 2 and 3
	 * of the selected price row.
	 */
    /**
     * Index of the last selected price row; the mouse handler treats -1 as no selection.
     */
    public long _csindexprice = 0L;
public String _csnameprice = "";
	
	/**
	 * Key of the clPriceMatrix row that the price button updates. It is matched against the id
	 * column.
	 */
	public String _cscodeprice = "";
public String _cscodeshop = "";
public String _cscodepricelist = "";
public boolean _recinsertprice = false;
public String _csfindvalprice = "";
public TableViewWrapper _tblprices = null;
public TextInputControlWrapper.TextFieldWrapper _txtpricegp = null;
public TextInputControlWrapper.TextFieldWrapper _txtpriceincl = null;
public TextInputControlWrapper.TextFieldWrapper _txtpriceexc = null;
public ButtonWrapper _btnupdateprice = null;
public ButtonWrapper _btngroup = null;
public TextInputControlWrapper.TextFieldWrapper _vatrate = null;
public TableViewWrapper _tblconstruction = null;
public TextInputControlWrapper.TextFieldWrapper _quantityconstruction = null;
public ButtonWrapper _btnupdateconstruction = null;
public TextInputControlWrapper.TextFieldWrapper _barcodeconstruction = null;
/**
 * Gates the barcode lookup on focus loss. The lookup runs only when this is false, which the
 * text-changed handler sets for purely numeric input.
 */
public boolean _stockinedit = false;
/**
 * Set to "BarcodeConstruction" when that field gains focus, and cleared before the lookup dialog
 * opens.
 */
    /**
     * Holds "uCostExcl" or "uCostIncl" for whichever price field last gained focus; each
     * text-changed handler recalculates only when this matches its own field, so text set by the
     * other handler is not recalculated back.
     */
    public String _cscurrentfocus = "";
public TextInputControlWrapper.TextFieldWrapper _descriptionconstruction = null;
public TextInputControlWrapper.TextFieldWrapper _unitofmeasureconstruction = null;
	/**
	 * Table row that _replacerowconstruction overwrites when an existing construction line is
	 * saved.
	 */
	/**
	 * Row and column of the construction table; _poplinesconstruction sets both to -1 before the
	 * query and again after selecting row 0.
	 */
	/**
	 * Index of the construction row that _runeditactionconstruction and
	 * _rundeleteactionconstruction read, so it must point at an existing row when either runs.
	 */
/**
 * row and column of the last selected construction cell, which the mouse-click handler uses as the
 * click target.
 */
public int _growindexconstruction = 0;
public int _gcolindexconstruction = 0;
	/**
	 * The _gcell... fields are declared as plain Object, so any cell value fits in them. They
	 * start as new Object() and never as null.
	 */
	public Object _gcellconstruction = null;
	/**
	 * False sends a construction save down the update path. Any other value inserts a new
	 * clinventoryconstruction row and appends it to the table.
	 */
	/**
	 * Set true by _runaddactionconstruction and false by _runeditactionconstruction, marking
	 * whether the entry fields hold a new row or an existing one.
	 */
	public boolean _recinsertconstruction = false;
public TextInputControlWrapper.TextFieldWrapper _idconstruction = null;
public TableViewWrapper _tbllevels = null;
    /**
     * Reference image whose pixels are compared with the photo to decide whether the photo is
     * written.
     */
	/**
	 * Holds the image shown in _photo, or the Empty.png fallback when the stored photo cannot be
	 * decoded.
	 */
	public ImageViewWrapper.ImageWrapper _cscheckimage = null;
public PaneWrapper.AnchorPaneWrapper _content = null;
public ComboBoxWrapper _commonlist = null;
public TextInputControlWrapper.TextFieldWrapper _txtpricevatrate = null;
public PaneWrapper.AnchorPaneWrapper _anchorpane = null;
public ImageViewWrapper _photo = null;
public ButtonWrapper _btnimagefromfile = null;
public ComboBoxWrapper _cashcustomer = null;
/**
 * Id of the stock item last matched by barcode in clinventory. It keeps its old value when no row
 * matches.
 */
	/**
	 * Written as StockUsedID on every construction line saved, both into the database map and into
	 * the table row as text.
	 */
	/**
	 * Filled from column 7 of the row being edited; _runaddactionconstruction leaves it unchanged.
	 */
	public long _stockusedid = 0L;
public TextInputControlWrapper.TextFieldWrapper _txtcode = null;
public LabelWrapper _txtcalcgp = null;
public TableViewWrapper _tbldocs = null;
/**
 * The export reads each item as an Object array by index 0 to 5, in the same order as its column
 * headers: reference, description, date, debits, credits and total.
 */
public TableViewWrapper _tbltranses = null;
public ButtonWrapper _btnshowsoursedoc = null;
/**
 * row and column of the last selected file-table cell, which choose the branch taken on
 * BACK_QUOTE.
 */
public int _gdocrowindex = 0;
public int _gdoccolindex = 0;
public Object _gdoccell = null;
/**
 * becomes true when CONTROL is pressed over the file table.
 */
    /**
     * Set when Control is pressed in the levels or notes table; the release of O in the levels
     * table reads it.
     */
    public boolean _ctrlhooked = false;
/**
 * The start and end dates are taken as typed, and the export copies their text into the sheet
 * without parsing it as a date.
 */
public TextInputControlWrapper.TextFieldWrapper _startdate = null;
public TextInputControlWrapper.TextFieldWrapper _enddate = null;
public ButtonWrapper _btnexporttranses = null;
    /**
     * Row, column and value of the notes-table cell last selected, used by the back-quote edit in
     * the notes key handler.
     */
    public int _gnoterowindex = 0;
public int _gnotecolindex = 0;
public Object _gnotecell = null;
public TableViewWrapper _tblnotes = null;
    /**
     * May already be true when the save starts; the save also sets it when the VAT text differs
     * from the tag.
     */
	/**
	 * Both change flags are reset to False each time an item is loaded.
	 */
	/**
	 * The ...haschanged booleans are flags, and _clearfields does not reset them.
	 */
    /**
     * Set when a chosen VAT type carries a rate that differs from the text already in the rate
     * field.
     */
    public boolean _vatratehaschanged = false;
public TextInputControlWrapper.TextFieldWrapper _preferedsupplier = null;
public TextInputControlWrapper.TextFieldWrapper _fgroup = null;
    /**
     * Gates both writing fGroup and rebuilding the item's price matrix.
     */
	/**
	 * Set to true by _fgroup_event only when the lookup returns an id different from _fgroupid;
	 * nothing here sets it back to false.
	 */
	public boolean _hasgroupchanged = false;
public TextInputControlWrapper.TextFieldWrapper _vattype = null;
	/**
	 * These three ids come from the loaded row, with 0 as the fallback. A value of 0 means no
	 * lookup is done and the matching text field is blank.
	 */
	/**
	 * Each of these ids pairs with the text field of the same base name (_vattype,
	 * _preferedsupplier, _fgroup). _clearfields sets each pair back to empty text and 0 together.
	 */
	public long _vattypeid = 0L;
/**
 * id of the supplier picked in the lookup, parsed from the lookup's returned string.
 */
public long _preferedsupplierid = 0L;
    /**
     * Written as fGroup only when _hasgroupchanged is true; _vattypeid and _preferedsupplierid are
     * always written.
     */
	/**
	 * Category id chosen through the lookup, parsed from its text result.
	 */
	public long _fgroupid = 0L;
public ComboBoxWrapper _speciallist = null;
public TextInputControlWrapper.TextFieldWrapper _weightkg = null;
public TextInputControlWrapper.TextFieldWrapper _sortweightcat = null;
public ComboBoxWrapper _typeofinventory = null;
public TableViewWrapper _tblsalesdetailed = null;
public TableViewWrapper _tblsalesbymonth = null;
	/**
	 * _main supplies the database connection (_sqdb) and the text lookup object (_lt). _functions
	 * supplies _checkmoney, which formats the profit figure.
	 */
	public Form _frm = null;
public ButtonWrapper _btnclose = null;
public LabelWrapper _txtcalcgpval = null;
public PaneWrapper.AnchorPaneWrapper _pnld = null;
public PaneWrapper.AnchorPaneWrapper _pnlb = null;
public TabPaneWrapper _pnltb = null;
public ButtonWrapper _btneditfactsheet = null;
public dateutils _dateutils = null;
public httputils2service _httputils2service = null;
/**
 * Supplies _sqdb, the database used by every query here, and _mainform, the owner of the dialogs.
 */
/**
 * The handlers reach main and functions through their static members, not through these fields.
 */
	/**
	 * Module instances: _main supplies the database, the current user and the translator,
	 * _functions the date helpers, _dbutils the record update.
	 */
	public main _main = null;
/**
 * Supplies _checkdouble, which parses a number with a fallback default, and _validateonlynumbers,
 * which decides how barcode text is handled.
 */
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Adds one component row whose first two cells are a red "Delete" label and a green "Edit" label,
 * followed by the data values. The row is inserted at size-1, so the tail row from
 * _addtailrowconstruction must already be present. For example, a table holding two items plus
 * "Add" has size 3, so the new row lands at index 2 and "Add" moves to index 3.
 */
public String  _addrowconstruction(String _refindex,String _mainid,String _barcode,double _quantity,long _id,String _description) throws Exception{
LabelWrapper _canceldel = null;
LabelWrapper _editstock = null;
_canceldel = new LabelWrapper();
_canceldel.Initialize(ba,"");
_canceldel.setStyle("-fx-text-fill: Red;");
_canceldel.setText("Delete");
_editstock = new LabelWrapper();
_editstock.Initialize(ba,"");
_editstock.setStyle("-fx-text-fill: Green;");
_editstock.setText("Edit");
// new rows go in above the trailing "Add" row
_tblconstruction.getItems().InsertAt((int) (_tblconstruction.getItems().getSize()-1),new Object[]{_canceldel.getObject(),_editstock.getObject(),(Object)(_refindex),(Object)(_mainid),(Object)(_barcode),(Object)(_quantity),(Object)(_id),(Object)(_description)});
return "";
}
/**
 * Appends a document row with columns docat, mainid, fileid, id, the literal "View" and filedate.
 * The first three are blue labels; id is an unstyled label and the last two are plain values.
 */
public String  _addrowfiles(String _docat,String _mainid,String _id,String _filedate,String _fileid) throws Exception{
LabelWrapper _docatlabel = null;
LabelWrapper _categ = null;
LabelWrapper _fileidlabel = null;
LabelWrapper _idlabel = null;
_categ = new LabelWrapper();
_categ.Initialize(ba,"");
_categ.setStyle("-fx-text-fill: Blue;");
_categ.setText(_mainid);
_fileidlabel = new LabelWrapper();
_fileidlabel.Initialize(ba,"");
_fileidlabel.setStyle("-fx-text-fill: Blue;");
_fileidlabel.setText(_fileid);
_idlabel = new LabelWrapper();
_idlabel.Initialize(ba,"");
_idlabel.setText(_id);
try {
_docatlabel = new LabelWrapper();
_docatlabel.Initialize(ba,"");
_docatlabel.setStyle("-fx-text-fill: Blue;");
_docatlabel.setText(_docat);
 } 
       catch (Exception e1) {
			ba.setLastException(e1);_docatlabel.setText("");
 };
_tbldocs.getItems().Add((Object)(new Object[]{_docatlabel.getObject(),_categ.getObject(),_fileidlabel.getObject(),_idlabel.getObject(),(Object)("View"),(Object)(_filedate)}));
return "";
}
/**
 * Appends a stock level row. Its column order (stockid, bincard, category, threshold, min order,
 * min pack, id label, branch) differs from the argument order, so callers must keep the two
 * straight.
 */
public String  _addrowlevels(String _brnch,String _stockid,String _category,String _bincard,String _threshhold,String _minorder,String _minpack,String _idtable) throws Exception{
LabelWrapper _incdecthresh = null;
LabelWrapper _incdecminorder = null;
LabelWrapper _incdecordmin = null;
LabelWrapper _deleterc = null;
_incdecthresh = new LabelWrapper();
_incdecthresh.Initialize(ba,"");
// Threshold and min order fall back to 0 when the text is not a number, and min pack falls back to
// 1.
_incdecthresh.setText(BA.NumberToString(_functions._checkdouble(_threshhold,0.0)));
// The tag is read before the row is added, so it holds size-1 of the table at that moment. With
// four rows present the tag is 3, while the new row lands at index 4.
_incdecthresh.setTag((Object)(_tbllevels.getItems().getSize()-1));
_incdecminorder = new LabelWrapper();
_incdecminorder.Initialize(ba,"");
_incdecminorder.setText(BA.NumberToString(_functions._checkdouble(_minorder,0.0)));
_incdecminorder.setTag((Object)(_tbllevels.getItems().getSize()-1));
_incdecordmin = new LabelWrapper();
_incdecordmin.Initialize(ba,"");
_incdecordmin.setText(BA.NumberToString(_functions._checkdouble(_minpack,1.0)));
_incdecordmin.setTag((Object)(_tbllevels.getItems().getSize()-1));
_deleterc = new LabelWrapper();
_deleterc.Initialize(ba,"");
_deleterc.setStyle("-fx-text-fill: Blue;");
_deleterc.setText(_idtable);
_deleterc.setTag((Object)(_tbllevels.getItems().getSize()-1));
// Only threshold, min order, min pack and the id are label objects; the other cells are raw
// strings.
_tbllevels.getItems().Add((Object)(new Object[]{(Object)(_stockid),(Object)(_bincard),(Object)(_category),_incdecthresh.getObject(),_incdecminorder.getObject(),_incdecordmin.getObject(),_deleterc.getObject(),(Object)(_brnch)}));
return "";
}
/**
 * Appends a note row: the blue id label first, then the blue item code label, then the note text
 * as a plain value.
 */
public String  _addrownotes(String _id,String _itemcode,String _notemessage) throws Exception{
LabelWrapper _edit = null;
LabelWrapper _deltab = null;
_edit = new LabelWrapper();
_edit.Initialize(ba,"");
_edit.setStyle("-fx-text-fill: Blue;");
_edit.setText(_itemcode);
try {
_deltab = new LabelWrapper();
_deltab.Initialize(ba,"");
_deltab.setStyle("-fx-text-fill: Blue;");
_deltab.setText(_id);
 } 
       catch (Exception e1) {
			ba.setLastException(e1);
_deltab.setText("");
 };
_tblnotes.getItems().Add((Object)(new Object[]{_deltab.getObject(),_edit.getObject(),(Object)(_notemessage)}));
return "";
}
/**
 * Appends the trailing "Add" row in a larger blue font. The seven empty strings give it the same
 * eight columns as the component rows inserted above it.
 */
public String  _addtailrowconstruction() throws Exception{
LabelWrapper _addrow = null;
_addrow = new LabelWrapper();
_addrow.Initialize(ba,"");
_addrow.setStyle("-fx-text-fill: Blue; -fx-font-size: 1.5em; ");
_addrow.setText("Add");
// Must run once before any _addrowconstruction call, because that method inserts relative to this
// row.
_tblconstruction.getItems().Add((Object)(new Object[]{_addrow.getObject(),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)("")}));
return "";
}
/**
 * On gaining focus, marks the barcode field as active and sets _stockinedit. On losing focus, runs
 * the clinventory lookup only if the text handler has since cleared the flag. For example,
 * focusing and then typing "12345" clears the flag, so leaving the field fills the item. Typing
 * "abc" keeps the flag set, so the lookup is skipped.
 */
public String  _barcodeconstruction_focuschanged(boolean _focused) throws Exception{
SQL.ResultSetWrapper _rs = null;
List _args = null;
String _sql = "";
if (_focused) { 
_cscurrentfocus = "BarcodeConstruction";
_stockinedit = anywheresoftware.b4a.keywords.Common.True;
 }else 
{
// on leaving the field, fill in the stock item that matches the barcode
if (_stockinedit==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("3158400518","Has lost focus",0);
// Matches the field text against clinventory.barcode with a bound parameter. Nothing changes when
// no row matches.
_rs = new SQL.ResultSetWrapper();
_args = new List();
_args.Initialize();
_sql = "select * from clinventory where `barcode`=?";
_args.Add((Object)(_barcodeconstruction.getText()));
_rs = _main._sqdb.ExecQuery2(_sql,_args);
// If several items share the barcode, each row overwrites the fields in turn, so the last row
// returned wins.
while (_rs.NextRow()) {
_descriptionconstruction.setText(_rs.GetString("Description"));
_unitofmeasureconstruction.setText(_rs.GetString("DefaultUnit"));
// The id is parsed as a double before the cast, so text such as "12.0" becomes 12.
_stockusedid = (long)(Double.parseDouble(_rs.GetString("id")));
 }
_rs.Close();
 }}
;
return "";
}
/**
 * Ignores an empty field. Numeric text only clears _stockinedit so that the focus-loss lookup will
 * run; any other text opens a stock item search seeded with that text.
 */
public String  _barcodeconstruction_textchanged(String _oldvalue,String _newvalue) throws Exception{
frmlookup _dlproductinfo = null;
List _args = null;
if ((_barcodeconstruction.getText()).equals("") == false) { 
// text that is not a plain number opens the stock item search
if (_functions._validateonlynumbers(_barcodeconstruction.getText())==anywheresoftware.b4a.keywords.Common.False) { 
_stockinedit = anywheresoftware.b4a.keywords.Common.True;
_dlproductinfo = new frmlookup();
_args = new List();
_args.Initialize();
_args.Add((Object)("Code"));
_args.Add((Object)("Description"));
_args.Add((Object)("Barcode"));
// The search runs over clinventory with the Code, Description and Barcode columns, keyed on
// "code", and uses main's generic column widths.
_dlproductinfo._initialize(ba,_main._mainform,"Stock Items Search","clinventory",_args,"code",(long) (0),(long) (2),_barcodeconstruction.getText(),anywheresoftware.b4a.keywords.Common.True,_main._csgenericwidths,"non",anywheresoftware.b4a.keywords.Common.False);
_cscurrentfocus = "";
// The value chosen in the dialog replaces the typed text. If _show throws, the exception is logged
// and the field keeps what was typed.
try {
_barcodeconstruction.setText(_dlproductinfo._show());
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("3158334991",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }else {
_stockinedit = anywheresoftware.b4a.keywords.Common.False;
 };
 };
return "";
}
public String  _btnclose_action() throws Exception{
// Closes only this item's form; nothing pending is saved.
_frm.Close();
return "";
}
/**
 * Opens the item's factsheet in the external program registered for its file type. The document is
 * written to a temp file and opened, and after the user confirms in a dialog, the whole temp file
 * is read back into the database. An existing sheet is updated in place; otherwise the sheet
 * starts from the template in tblversion.
 */
public String  _btneditfactsheet_action() throws Exception{
SQL.ResultSetWrapper _rs = null;
String _temppath = "";
String _tempfile = "";
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
byte[] _mybytes = null;
boolean _response = false;
frmdialog _dlgeditoption = null;
frmdialog _dlgerror = null;
Map _updatefact = null;
long _idtemplate = 0L;

_rs = new SQL.ResultSetWrapper();
_rs = _main._sqdb.ExecQuery2("select * from clinventoryfactsheets where mainid=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_csidcodeinvent)}));
// The first factsheet row whose mainid equals _csidcodeinvent is used.
if (_rs.NextRow()) { 
// the item already has a factsheet: open a temporary copy and store the edited file back
_temppath = "";
_tempfile = "";
// The stored file name is prefixed with the current time in milliseconds, so each opening writes a
// new temp file rather than reusing one the external program may still hold.
_tempfile = BA.NumberToString(DateTime.getNow())+_rs.GetString("ThefileName");
_temppath = anywheresoftware.b4a.keywords.Common.File.getDirTemp();
_idtemplate = (long)(Double.parseDouble(_rs.GetString("id")));
_mybytes = _rs.GetBlob("TheFile");
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Append is false, so any existing file of that name is overwritten.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_temppath,_tempfile,anywheresoftware.b4a.keywords.Common.False);
_out.WriteBytes(_mybytes,(int) (0),_mybytes.length);
_out.Close();
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(_temppath,_tempfile));
// The dialog is the only pause between opening the document and reading it back, so the user must
// save in the external program before confirming.
_response = false;
_dlgeditoption = new frmdialog();
_dlgeditoption._initialize(ba,_main._mainform,"Update","Can we update the changes to Template","l");
_response = BA.ObjectToBoolean(_dlgeditoption._show());
if (_response) { 
try {
// The buffer is sized from the temp file's current length, so a sheet that grew while edited is
// read in full.
_mybytes = new byte[(int) (anywheresoftware.b4a.keywords.Common.File.Size(_temppath,_tempfile))];
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in = anywheresoftware.b4a.keywords.Common.File.OpenInput(_temppath,_tempfile);
_in.ReadBytes(_mybytes,(int) (0),(int) (anywheresoftware.b4a.keywords.Common.File.Size(_temppath,_tempfile)));
_in.Close();
// Replaces only the blob; the stored file name stays as it was.
_main._sqdb.ExecNonQuery2("update clinventoryfactsheets set TheFile=? where id="+BA.NumberToString(_idtemplate),anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_mybytes)}));
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
_dlgerror = new frmdialog();
_dlgerror._initialize(ba,_main._mainform,"Error","Sheet was not updateted, Check that it is not locked for edit or too large","l");
_dlgerror._show();
 };
 };
 }else {
// no factsheet yet: start from the template kept in tblversion
_rs.Close();
_rs = new SQL.ResultSetWrapper();
// Only the first row of tblversion is read for the template name and bytes. If there is no row,
// nothing happens.
_rs = _main._sqdb.ExecQuery("select ThefileNameFactsheet,ThefileFactsheet from tblversion");
if (_rs.NextRow()) { 
_tempfile = "";
_temppath = "";
// The template's own name is used without a time prefix, and that name is what gets stored as
// ThefileName on insert.
_tempfile = _rs.GetString("ThefileNameFactsheet");
_temppath = anywheresoftware.b4a.keywords.Common.File.getDirTemp();
_mybytes = _rs.GetBlob("ThefileFactsheet");
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_temppath,_tempfile,anywheresoftware.b4a.keywords.Common.False);
_out.WriteBytes(_mybytes,(int) (0),_mybytes.length);
_out.Close();
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(_temppath,_tempfile));
_response = false;
_dlgeditoption = new frmdialog();
_dlgeditoption._initialize(ba,_main._mainform,"Update","Can we update the changes to Factsheet","l");
_response = BA.ObjectToBoolean(_dlgeditoption._show());
// If the user declines, no factsheet row is created, so the next click starts from the template
// again.
if (_response) { 
_updatefact = new anywheresoftware.b4a.objects.collections.Map();
_updatefact.Initialize();
_updatefact.Put((Object)("ThefileName"),(Object)(_tempfile));
_updatefact.Put((Object)("mainid"),(Object)(_csidcodeinvent));
// The row is inserted without the file first, so that it gets an id which the blob update below
// can target.
_dbutils._insertsingle("clinventoryfactsheets",_updatefact,anywheresoftware.b4a.keywords.Common.True);
// Reads back the id by mainid. If earlier rows share that mainid, whichever row the query returns
// first is the one updated.
_idtemplate = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clinventoryfactsheets where mainid=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_csidcodeinvent)}))));
try {
_mybytes = new byte[(int) (anywheresoftware.b4a.keywords.Common.File.Size(_temppath,_tempfile))];
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in = anywheresoftware.b4a.keywords.Common.File.OpenInput(_temppath,_tempfile);
_in.ReadBytes(_mybytes,(int) (0),(int) (anywheresoftware.b4a.keywords.Common.File.Size(_temppath,_tempfile)));
_in.Close();
// Any failure in reading the file or in the update shows the error dialog, but the row inserted
// above stays in place.
_main._sqdb.ExecNonQuery2("update clinventoryfactsheets set TheFile=? where id="+BA.NumberToString(_idtemplate),anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_mybytes)}));
 } 
       catch (Exception e53) {
			ba.setLastException(e53);
_dlgerror = new frmdialog();
_dlgerror._initialize(ba,_main._mainform,"Error","Sheet was not updateted, Check that it is not locked for edit or too large","l");
_dlgerror._show();
 };
 };
 };
 };
_rs.Close();
return "";
}
/*
 * Backs an inventory view form with two button handlers. One exports the rows of the transactions
 * table to a spreadsheet, together with the item code, description and date range typed into text
 * fields. The other lets the user pick an image file and shows it in the photo view. The export
 * builds the workbook in the temporary folder, writes and closes it, then copies it into the
 * application folder and opens that copy in the system's document viewer. Both handlers read only
 * the form's controls, which must already be set, and each always returns an empty string.
 */


/**
 * Handlers run on the class's BA context, ba, which also records exceptions so that
 * Common.LastException can return them inside the catch blocks.
 */
/**
 * Lays the sheet out in fixed positions. The title is at column 0 row 0, labels sit in column 0
 * rows 1 to 4 with their values beside them in column 1, headers are in row 6, and there is one
 * row per table item from row 8 on. Errors while building or writing are logged by the outer
 * catch, and errors while copying or opening are logged by the inner one.
 */
public String  _btnexporttranses_action() throws Exception{
WorkbookWrapper.WritableWorkbookWrapper _wbk = null;
WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper _sheet = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _headerformat = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _titleformat = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _formatoflabels = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _formatvalues = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _formatamounts = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cellimagecompnyname = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cellimagecodelabel = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _celldescrptionlabel = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cellfromdatelabel = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _celltodatelabel = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cellimagecode = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _celldescrption = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cellfromdate = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _celltodate = null;
int _row = 0;
int _col = 0;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cellitemreference = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _celldescription = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _celldate = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell3 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell4 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell5 = null;
Object[] _data = null;
try {
_wbk = new WorkbookWrapper.WritableWorkbookWrapper();
// The workbook is always built under the same temporary name, so each export writes the same
// temporary file.
_wbk.Initialize(File.getDirTemp(),"1.xls");
_sheet = _wbk.AddSheet(main._lt._dot("Statement"),0);
// Column header format: bold, centred, bordered, grey background
_headerformat = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_headerformat.Initialize2(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.FONT_ARIAL,12,true,false,false,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLACK);
_headerformat.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_CENTRE);
_headerformat.SetBorder(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_ALL,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_STYLE_MEDIUM,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLACK);
// The second SetBorder call applies only to the bottom edge, so headers get a thick blue bottom
// line while the other edges keep the medium black border set just above.
_headerformat.SetBorder(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_BOTTOM,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_STYLE_THICK,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLUE);
_headerformat.setBackgroundColor(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_GREY_25_PERCENT);
_titleformat = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_titleformat.Initialize2(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.FONT_ARIAL,26,false,true,false,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLACK);
_titleformat.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_LEFT);
_formatoflabels = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_formatoflabels.Initialize2(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.FONT_ARIAL,12,true,false,false,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLACK);
_formatoflabels.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_LEFT);
// Values are left-aligned and amounts right-aligned, so the numbers line up along the right side
// of their columns.
_formatvalues = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_formatvalues.Initialize();
_formatvalues.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_LEFT);
_formatamounts = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_formatamounts.Initialize();
_formatamounts.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_RIGHT);
_cellimagecompnyname = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
// Cell positions are given column first, then row. Row 0 is later set to height 35.0 so that this
// 26-point title fits.
_cellimagecompnyname.InitializeText(0, 0, main._lt._dot("Inventory Statement"));
_cellimagecompnyname.SetCellFormat(_titleformat);
_sheet.AddCell(_cellimagecompnyname.getObject());
_cellimagecodelabel = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cellimagecodelabel.InitializeText(0, 1, main._lt._dot("Code"));
_cellimagecodelabel.SetCellFormat(_formatoflabels);
_sheet.AddCell(_cellimagecodelabel.getObject());
_celldescrptionlabel = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_celldescrptionlabel.InitializeText(0, 2, main._lt._dot("Description"));
_celldescrptionlabel.SetCellFormat(_formatoflabels);
_sheet.AddCell(_celldescrptionlabel.getObject());
_cellfromdatelabel = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cellfromdatelabel.InitializeText(0, 3, main._lt._dot("From:"));
_cellfromdatelabel.SetCellFormat(_formatoflabels);
_sheet.AddCell(_cellfromdatelabel.getObject());
_celltodatelabel = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_celltodatelabel.InitializeText(0, 4, main._lt._dot("To:"));
_celltodatelabel.SetCellFormat(_formatoflabels);
_sheet.AddCell(_celltodatelabel.getObject());
_cellimagecode = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
// The form's values fill column 1 beside their labels, and they use the bold label format, not the
// plain value format.
_cellimagecode.InitializeText(1, 1, _txtcode.getText());
_cellimagecode.SetCellFormat(_formatoflabels);
_sheet.AddCell(_cellimagecode.getObject());
_celldescrption = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_celldescrption.InitializeText(1, 2, _txtdescription.getText());
_celldescrption.SetCellFormat(_formatoflabels);
_sheet.AddCell(_celldescrption.getObject());
_cellfromdate = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cellfromdate.InitializeText(1, 3, _startdate.getText());
_cellfromdate.SetCellFormat(_formatoflabels);
_sheet.AddCell(_cellfromdate.getObject());
_celltodate = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_celltodate.InitializeText(1, 4, _enddate.getText());
_celltodate.SetCellFormat(_formatoflabels);
_sheet.AddCell(_celltodate.getObject());
// Column headers of the transactions table
_row = 6;
_col = 0;
_cellitemreference = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cellitemreference.InitializeText(_col, _row, main._lt._dot("Reference"));
_cellitemreference.SetCellFormat(_headerformat);
_sheet.AddCell(_cellitemreference.getObject());
// Each header sets its own column width, but the six calls after the last header set every column
// again. Those later widths (17, 25, 15, 10, 10, 10) are the ones the sheet ends with.
_sheet.SetColumnWidth(_col,40);
_col = _col+1;
_celldescription = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_celldescription.InitializeText(_col, _row, main._lt._dot("Description"));
_celldescription.SetCellFormat(_headerformat);
_sheet.AddCell(_celldescription.getObject());
_sheet.SetColumnWidth(_col,40);
_col = _col+1;
_celldate = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_celldate.InitializeText(_col, _row, main._lt._dot("Date"));
_celldate.SetCellFormat(_headerformat);
_sheet.AddCell(_celldate.getObject());
_sheet.SetColumnWidth(_col,15);
_col = _col+1;
_cell3 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cell3.InitializeText(_col, _row, main._lt._dot("Debits"));
_cell3.SetCellFormat(_headerformat);
_sheet.AddCell(_cell3.getObject());
_sheet.SetColumnWidth(_col,14);
_col = _col+1;
_cell4 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cell4.InitializeText(_col, _row, main._lt._dot("Credits"));
_cell4.SetCellFormat(_headerformat);
_sheet.AddCell(_cell4.getObject());
_sheet.SetColumnWidth(_col,14);
_col = _col+1;
_cell5 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cell5.InitializeText(_col, _row, main._lt._dot("Total"));
_cell5.SetCellFormat(_headerformat);
_sheet.AddCell(_cell5.getObject());
_sheet.SetColumnWidth(_col,14);
_sheet.SetColumnWidth(0,17);
_sheet.SetColumnWidth(1,25);
_sheet.SetColumnWidth(2,15);
_sheet.SetColumnWidth(3,10);
_sheet.SetColumnWidth(4,10);
_sheet.SetColumnWidth(5,10);
_sheet.SetRowHeight(0,35.0F);
// Each item is written at _row+1 before _row is advanced, so the first item lands on row 8 and row
// 7 stays empty. With three items, rows 8, 9 and 10 are filled and _row ends at 10. An empty table
// leaves only the heading block and the header row.
_row = 7;
{
final BA.IterableList group171 = _tbltranses.getItems();
final int groupLen171 = group171.getSize();
for (int index171 = 0; index171 < groupLen171;index171++){
// Each item must be an Object array with at least six elements. A shorter one throws, and the
// outer catch logs it before the workbook is written, so no file is opened.
_data = (Object[]) group171.Get(index171);
_col = 0;
_cellitemreference = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cellitemreference.InitializeText(_col,_row+1,BA.ObjectToString(_data[0]));
_cellitemreference.SetCellFormat(_formatvalues);
_sheet.AddCell(_cellitemreference.getObject());
_col = _col+1;
_celldescription = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_celldescription.InitializeText(_col,_row+1,BA.ObjectToString(_data[1]));
_celldescription.SetCellFormat(_formatvalues);
_sheet.AddCell(_celldescription.getObject());
_col = _col+1;
_celldate = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_celldate.InitializeText(_col,_row+1,BA.ObjectToString(_data[2]));
_celldate.SetCellFormat(_formatvalues);
_sheet.AddCell(_celldate.getObject());
_col = _col+1;
_cell3 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
// Debits and credits are turned into text and passed to functions._checkdouble with 0.0 as its
// second argument. The result is stored as a number cell, not as text.
_cell3.InitializeNumber(_col,_row+1,functions._checkdouble(BA.ObjectToString(_data[3]),0.0));
_cell3.SetCellFormat(_formatamounts);
_sheet.AddCell(_cell3.getObject());
_col = _col+1;
_cell4 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cell4.InitializeNumber(_col,_row+1,functions._checkdouble(BA.ObjectToString(_data[4]),0.0));
_cell4.SetCellFormat(_formatamounts);
_sheet.AddCell(_cell4.getObject());
_col = _col+1;
_cell5 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
// The total goes straight through BA.ObjectToNumber. A value it cannot convert throws, and the
// export then stops in the outer catch.
_cell5.InitializeNumber(_col,_row+1,BA.ObjectToNumber(_data[5]));
_cell5.SetCellFormat(_formatamounts);
_sheet.AddCell(_cell5.getObject());
_row = _row+1;
}
};
// Write must come before Close, and both must come before the copy, so that the copied file holds
// the finished workbook.
_wbk.Write();
_wbk.Close();
try {
// The user opens the copy, Statement.xls in the application folder. The temporary 1.xls stays
// where it was written.
File.Copy(File.getDirTemp(),"1.xls",File.getDirApp(),"Statement.xls");
_fx.ShowExternalDocument(File.GetUri(File.getDirApp(),"Statement.xls"));
 } 
       catch (Exception e131) {
			ba.setLastException(e131);
// The exception is only logged, so a failed copy or open gives the user no message.
Common.LogImpl("3160039092",BA.ObjectToString(Common.LastException(ba)),0);
 };
 } 
       catch (Exception e134) {
			ba.setLastException(e134);
Common.LogImpl("3160039095",BA.ObjectToString(Common.LastException(ba)),0);
if (_wbk != null) {
try {
_wbk.Close();
 } 
       catch (Exception e136) {
			ba.setLastException(e136);
 };
 };
 };
return "";
}
/**
 * Opens a file chooser owned by the main form and loads the chosen file into the photo view.
 * ShowOpen returns an empty string when the dialog is cancelled, and in that case the current
 * photo is kept.
 */
public String  _btnimagefromfile_action() throws Exception{
FileChooserWrapper _fc = null;
String _result = "";
ImageViewWrapper.ImageWrapper _img = null;
jstringfunctions _jstrfunc = null;
String _dir = "";
_fc = new FileChooserWrapper();
_fc.Initialize();
_fc.setTitle("Choose image");
_fc.SetExtensionFilter("Image",Common.ArrayToList(new String[]{"*.jpg","*jpeg","*.png","*.bmp"}));
_result = "";
_result = _fc.ShowOpen(main._mainform);
if (!_result.equals("")) { 
_jstrfunc = new jstringfunctions();
_jstrfunc._initialize(ba);
_img = new ImageViewWrapper.ImageWrapper();
// Split the chosen path into folder and file name
_dir = functions._cspathincbackslash(_result);
// ImageWrapper.Initialize takes a folder and a file name. The second argument is built with _stuff
// from the full path, an empty string and the value taken as the folder. A load failure throws out
// of this handler, because it has no catch.
_img.Initialize(_dir,_jstrfunc._stuff(_result,"",functions._cspathincbackslash(_result)));
// SetImage replaces whatever the photo view showed before. The new image is not saved anywhere by
// this form.
_photo.SetImage(_img.getObject());
 };
return "";
}
/*
 * Validates and saves one inventory item from a form, then keeps its price matrix in step with it.
 * The single handler reads the text fields and combo boxes and checks them against the clinventory
 * table. It then either updates the existing row named by _csidcodeinvent or inserts a new row
 * when _recinsertinvent is set. After an update, price-matrix rows are re-flagged and repriced
 * when the VAT rate, cost or category changed. After an insert, matrix, shop and construction rows
 * are seeded for the new item. The form is closed at the end of every path.
 */


/**
 * Instance state is shared between the form's controls and the save handler, so the id and mode
 * flags below must be set before the save action fires.
 */
    /**
     * Each check below only clears canSave and overwrites errorMessage, so several failures still
     * show just the last failing message.
     */
    public String _btnsaveinventory_action() throws Exception {
        boolean canSave = true;
        String errorMessage = "";
        List params = new List();
        params.Initialize();

        // Validation: each failed check blocks the save and keeps the last message.
        try {
            params.Add(_txtdescription.getText());
            params.Add(_csidcodeinvent);
            // Counts other rows with the same description; the save is blocked when that
            // count is 1 or more.
            if ((long) Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select count(id) from clinventory where description=? and id<>?",
                    params)) >= 1L) {
                canSave = false;
                errorMessage = "Record not saved! There is already an item with this Description in the database.";
            }
        } catch (Exception e) {
            // A failing check is logged and skipped, leaving canSave as it was, so an exception
            // never blocks the save by itself.
            this.ba.setLastException(e);
            Common.LogImpl("3158007312", BA.ObjectToString(Common.LastException(this.ba)), 0);
        }
        try {
            if (new jstringfunctions()._len(_fgroup.getText()) < 1L) {
                canSave = false;
                errorMessage = "Please select a Inventory Category for this item before save can complete";
            }
        } catch (Exception e) {
            this.ba.setLastException(e);
            Common.LogImpl("3158007323", BA.ObjectToString(Common.LastException(this.ba)), 0);
        }
        try {
            if (new jstringfunctions()._len(_vattype.getText()) < 1L) {
                canSave = false;
                errorMessage = "Please select a Vat type for this item before save can complete";
            }
        } catch (Exception e) {
            this.ba.setLastException(e);
            Common.LogImpl("3158007334", BA.ObjectToString(Common.LastException(this.ba)), 0);
        }
        try {
            if (new jstringfunctions()._len(BA.ObjectToString(_cmbdefaultunit.getValue())) < 1L) {
                canSave = false;
                errorMessage = "Please select a Default Unit size for this item before save can complete";
            }
        } catch (Exception e) {
            this.ba.setLastException(e);
            Common.LogImpl("3158007345", BA.ObjectToString(Common.LastException(this.ba)), 0);
        }
        try {
            if (new jstringfunctions()._len(BA.ObjectToString(_cmbpurchaseunit.getValue())) < 1L) {
                canSave = false;
                errorMessage = "Please select a Default Delivery Unit size for this item before save can complete";
            }
        } catch (Exception e) {
            this.ba.setLastException(e);
            Common.LogImpl("3158007356", BA.ObjectToString(Common.LastException(this.ba)), 0);
        }
        try {
            jstringfunctions stringFunctions = new jstringfunctions();
            stringFunctions._initialize(this.ba);
            if (stringFunctions._len(BA.ObjectToString(_typeofinventory.getValue())) < 1L) {
                canSave = false;
                errorMessage = "Please select an Inventory Type for this item before save can complete";
            }
        } catch (Exception e) {
            this.ba.setLastException(e);
            Common.LogImpl("3158007369", BA.ObjectToString(Common.LastException(this.ba)), 0);
        }
        try {
            // The list is reused, so the description parameters must be cleared before the barcode
            // parameters are added.
            params.Clear();
            params.Add(_txtcode.getText());
            params.Add(_csidcodeinvent);
            if ((long) Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select count(id) from clinventory where therealbarcode=? and id<>?",
                    params)) == 1L) {
                canSave = false;
                errorMessage = "Record not saved! There is already an item with this Barcode in the database.";
            }
        } catch (Exception e) {
            this.ba.setLastException(e);
            Common.LogImpl("3158007381", BA.ObjectToString(Common.LastException(this.ba)), 0);
        }
        // Runs outside any try block. A blank barcode always blocks the save, even when the
        // duplicate query before it failed.
        if (_txtcode.getText().equals("")) {
            canSave = false;
            errorMessage = "Record not saved! The Barcode may not be blank.";
        }
        // The label, _csfindvalinvent and the normalised numbers below are set whether or not
        // validation passed.
        _lblfeedback.setText("Saving Document");
        _csfindvalinvent = _txtdescription.getText();

        // Normalise the numeric fields before they are stored.
        _txtreorderamount.setText(BA.NumberToString(functions._checkdouble(_txtreorderamount.getText(), 0.0)));
        _txtminquantity.setText(BA.NumberToString(functions._checkdouble(_txtminquantity.getText(), 0.0)));
        // The cost goes through _checkdouble and then _checkmoney, so the text compared against
        // the tag below is the reformatted value.
        _txtcurrentcost.setText(functions._checkmoney(BA.NumberToString(functions._checkdouble(_txtcurrentcost.getText(), 0.0))));
        _vatrate.setText(BA.NumberToString(functions._checkdouble(_vatrate.getText(), 0.0)));

        boolean costChanged = false;
        // The cost counts as changed when the new text differs from the tag as money.
        if (!_txtcurrentcost.getText().equals(functions._checkmoney(BA.ObjectToString(_txtcurrentcost.getTag())))) {
            costChanged = true;
        }

        // Only the map returned by _trimmapofnulls decides whether anything is written. When it is
        // empty, no update, insert or repricing runs, even if the change flags are set.
        if (canSave) {
            Map fields = new Map();
            fields.Initialize();
            fields.Put("Description", functions._checktextchanges(_txtdescription));
            fields.Put("therealbarcode", functions._checktextchanges(_txtcode));
            fields.Put("ReOrderAmount", functions._checktextchanges(_txtreorderamount));
            fields.Put("MinQuantity", functions._checktextchanges(_txtminquantity));
            if (_hasgroupchanged) {
                fields.Put("fGroup", _fgroupid);
            }
            fields.Put("CurrentCost", functions._checktextchanges(_txtcurrentcost));
            fields.Put("PurchaseUnit", functions._checkcombochangesnostore(_cmbpurchaseunit));
            fields.Put("DefaultUnit", functions._checkcombochangesnostore(_cmbdefaultunit));
            fields.Put("TypeOfInventory", functions._checkcombochangesnostore(_typeofinventory));
            fields.Put("Vattype", _vattypeid);
            fields.Put("PreferedSupplier", _preferedsupplierid);
            fields.Put("SupplierProductCode", functions._checktextchanges(_txtsupplierproductcode));
            fields.Put("CommonList", functions._checkcombochangesnostore(_commonlist));
            fields.Put("SpecialList", functions._checkcombochangesnostore(_speciallist));
            fields.Put("WeightKG", functions._checktextchanges(_weightkg));
            fields.Put("SortWeightCat", functions._checktextchanges(_sortweightcat));
            // Called with the purchase and default units before any record is written, in both the
            // update and the insert paths.
            functions._checkconvertionfactor(BA.ObjectToString(_cmbpurchaseunit.getValue()),
                    BA.ObjectToString(_cmbdefaultunit.getValue()));

            // The photo is only stored when it differs from the placeholder image at a few sample pixels.
            ImageViewWrapper.ImageWrapper image = _photo.GetImage();
            // Five pixel positions are compared with _cscheckimage. Any single difference marks
            // the photo as changed and stores it as bytes.
            if (image.IsInitialized()) {
                boolean photoChanged = false;
                if (image.GetPixel(0, 2) != _cscheckimage.GetPixel(0, 2)) {
                    photoChanged = true;
                }
                if (image.GetPixel(22, 2) != _cscheckimage.GetPixel(22, 2)) {
                    photoChanged = true;
                }
                if (image.GetPixel(54, 54) != _cscheckimage.GetPixel(54, 54)) {
                    photoChanged = true;
                }
                if (image.GetPixel(14, 30) != _cscheckimage.GetPixel(14, 30)) {
                    photoChanged = true;
                }
                if (image.GetPixel(4, 2) != _cscheckimage.GetPixel(4, 2)) {
                    photoChanged = true;
                }
                if (photoChanged) {
                    File.OutputStreamWrapper out = new File.OutputStreamWrapper();
                    // The byte buffer starts at 100 bytes; the output stream handles any larger
                    // image.
                    out.InitializeToBytesArray(100);
                    image.WriteToStream(out.getObject());
                    fields.Put("photo", out.ToBytesArray());
                    out.Close();
                }
            }
            fields.Put("vatRate", functions._checktextchanges(_vatrate));
            Map where = new Map();
            where.Initialize();
            where.Put("id", _csidcodeinvent);
            Map changedFields = functions._trimmapofnulls(fields);
            if (changedFields.getSize() > 0) {
                if (!_recinsertinvent) {
                    dbutils._updaterecord2("clinventory", changedFields, where);
                    // Walks every table row except the last one. With 5 rows the loop covers rows
                    // 0 to 3, and an empty table gives -2, so the body never runs.
                    int last = _tblconstruction.getItems().getSize() - 2;
                    for (int row = 0; row <= last; row++) {
                        Object[] item = (Object[]) _tblconstruction.getItems().Get(row);
                        List unitParams = new List();
                        unitParams.Initialize();
                        // Column 7 holds an inventory id whose DefaultUnit is looked up; column 4
                        // is the unit passed with it to _checkconvertionfactor.
                        unitParams.Add(BA.ObjectToString(item[7]));
                        String defaultUnit = main._sqdb.ExecQuerySingleResult2("select DefaultUnit from clinventory where id=?",
                                unitParams);
                        functions._checkconvertionfactor(BA.ObjectToString(item[4]), defaultUnit);
                    }
                    if (!_vatrate.getText().equals(BA.ObjectToString(_vatrate.getTag()))) {
                        _vatratehaschanged = true;
                    }
                    if (_vatratehaschanged) {
                        params.Clear();
                        params.Add(Double.parseDouble(_vatrate.getText()));
                        params.Add(_csidcodeinvent);
                        // The first statement stores the new VAT rate and flags the rows. The two
                        // that follow recompute prices from that stored rate, so this order must
                        // be kept.
                        main._sqdb.ExecNonQuery2("update clpricematrix set FlaggedForPriceChenge=1,VatRate=? where InventoryCode=?",
                                params);
                        // Dropping the first parameter leaves only the item id for the two
                        // statements that take a single placeholder.
                        params.RemoveAt(0);
                        // TargetGP is the sum of six GP columns, and the ex-VAT price is cost
                        // divided by (1 - GP/100). With CostEx 10, a total GP of 20 and VatRate
                        // 15, sPriceExcl is 12.50 and sPriceIncl is 14.375.
                        main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where InventoryCode=?",
                                params);
                        // Rounds the incl price to end in .49 or .99. Continuing the example,
                        // 1437.5 + 24 = 1461.5, divided by 50 rounds to 29, and 29 * 50 - 1 = 1449
                        // gives 14.49. sPriceExcl then becomes 14.49 minus its VAT share 14.49 *
                        // 15 / 115, which is about 12.60.
                        main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),PriceExcl=(Round((PriceIncl*100+24)/50)*50-1)/100-(Round((PriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where InventoryCode=?",
                                params);
                    }
                    if (costChanged) {
                        params.Clear();
                        params.Add(Double.parseDouble(_txtcurrentcost.getText()));
                        params.Add(_csidcodeinvent);
                        // Stores the new cost on every matrix row of the item before the same two
                        // repricing statements read CostEx.
                        main._sqdb.ExecNonQuery2("update clpricematrix set FlaggedForPriceChenge=1,CostEx=? where InventoryCode=?",
                                params);
                        params.RemoveAt(0);
                        main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where InventoryCode=?",
                                params);
                        main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where InventoryCode=?",
                                params);
                    }
                    if (_hasgroupchanged) {
                        // A new category means the price matrix for this item is rebuilt from scratch.
                        params.Clear();
                        params.Add(_csidcodeinvent);
                        // Existing rows are deleted first because the insert adds one row for
                        // every shop and price-list pair; without the delete, rows would be
                        // duplicated.
                        main._sqdb.ExecNonQuery2("delete from clpricematrix where InventoryCode=?", params);
                        // Uses the updated clinventory row, so the new fGroup, cost, VAT rate and
                        // itemGP written above feed the new matrix rows.
                        main._sqdb.ExecNonQuery2("INSERT INTO clpricematrix ( InventoryCode, StoreCode, PriceListCode, InvCatCode, FlaggedForPriceChenge, ShopGP, InvCatGP, PriceListGP, CostEx, Printed, Updated,VatRate,itemGP,itemshopGP,catshopGP) Select clinventory.id, clshops.id, clpricelists.id, clinventorycategories.id, 1 , clshops.GPAdjustment, clinventorycategories.GPAdjustment, clpricelists.GPAdjustment, clinventory.CurrentCost, 0 , 0,clinventory.VatRate,clinventory.itemGP,0,0 FROM clpricelists, clshops, clinventory INNER JOIN clinventorycategories ON clinventory.fGroup = clinventorycategories.id WHERE (((clinventory.id)=?)) ",
                                params);
                        main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where InventoryCode=?",
                                params);
                        main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where InventoryCode=?",
                                params);
                    }
                } else {
                    // The new id is not taken from this call. Later steps find the row by
                    // therealbarcode, which depends on the duplicate-barcode check having passed.
                    dbutils._insertsingle("clinventory", changedFields, true);
                    params.Clear();
                    params.Add(_txtcode.getText());
                    // Code and BarCode are set to the generated id for the row carrying the
                    // entered barcode.
                    main._sqdb.ExecNonQuery2("update clinventory set Code=id,BarCode=id where therealbarcode=?", params);
                    // Adds one matrix row per shop and price list, taking GP adjustments from the
                    // shop, the category and the list. The inner join means nothing is added when
                    // fGroup matches no category.
                    main._sqdb.ExecNonQuery2("INSERT INTO clpricematrix ( InventoryCode, StoreCode, PriceListCode, InvCatCode, FlaggedForPriceChenge, ShopGP, InvCatGP, PriceListGP, CostEx, Printed, Updated,VatRate,itemGP,itemshopGP,catshopGP) Select clinventory.id, clshops.id, clpricelists.id, clinventorycategories.id, 1 , clshops.GPAdjustment, clinventorycategories.GPAdjustment, clpricelists.GPAdjustment, clinventory.CurrentCost, 0 , 0,clinventory.VatRate,clinventory.itemGP,0,0  FROM clpricelists, clshops, clinventory INNER JOIN clinventorycategories ON clinventory.fGroup = clinventorycategories.id WHERE (((clinventory.therealbarcode)=?)) ",
                            params);
                    // Adds one stock row per shop with zero stock, with both last and average cost
                    // starting at CurrentCost.
                    main._sqdb.ExecNonQuery2("INSERT INTO clinventoryshop ( ShopCode, InventoryCode, CurrentStock,LastCost,AverageCost,LoyaltyFactor ) Select clshops.id, clinventory.id, 0 As ee,CurrentCost ,CurrentCost,1  FROM clshops, clinventory WHERE (((clinventory.therealbarcode)=?))",
                            params);
                    // Adds a one-unit construction line in which the item refers to itself as both
                    // stock and used stock.
                    main._sqdb.ExecNonQuery2("INSERT INTO clinventoryconstruction ( Stockid, Quantity, UnitOfMeasure, Description, BarCode, StockUsedID ) Select clinventory.id, 1 As a, clinventory.DefaultUnit, clinventory.Description, clinventory.Barcode, clinventory.id FROM clinventory WHERE (((clinventory.therealbarcode)=?));",
                            params);
                    // Reads back the id because the repricing statements filter by InventoryCode
                    // rather than by barcode.
                    long newId = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select id from clinventory where therealbarcode=?",
                            params));
                    params.Clear();
                    params.Add(newId);
                    main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where InventoryCode=?",
                            params);
                    main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where InventoryCode=?",
                            params);
                    functions._fixtransthathavenotrecordsinthelines();
                    // Starts a timer that raises UpdateTimer events every 4000 ms, and only after
                    // an insert.
                    _updatesavelabel.Initialize(this.ba, "UpdateTimer", 4000L);
                    _updatesavelabel.setEnabled(true);
                }
            }
        } else {
            // Validation failed, so nothing is written. The stored error message and the title
            // pass through main._lt._dot before being shown.
            frmdialog dialog = new frmdialog();
            String title = main._lt._dot("Error");
            dialog._initialize(this.ba, _frm, title, main._lt._dot(errorMessage), "l");
            dialog._show();
        }
        // Runs on every path, so the form closes after a save, after an unchanged save, and after
        // the error dialog is shown.
        _frm.Close();
        return "";
    }
/*
 * Backs an inventory item form. ccpopselectedinventory loads one clinventory row into the text
 * fields, combo boxes and photo, and stores each loaded value in that control's tag. It then
 * refreshes the price, construction, transaction, document, note and sales views. The item id is
 * kept as a string in _csidcodeinvent, which the construction save puts into its SQL and its
 * StockID column, so an item has to be loaded before construction lines are saved. Construction
 * lines are written through dbutils as an update keyed by id or as an insert, and the table row is
 * replaced or appended to match. The price button writes prices to the clPriceMatrix row named by
 * _cscodeprice, and the source-document button turns a transaction reference into a report printed
 * as PDF.
 */
	/**
	 * Prints the source document behind the selected transaction row. The two-character reference
	 * prefix chooses the report and its parameters, then _printreport runs it with True and a PDF
	 * format. Failures in building or printing the report are logged as "report failed". Failures
	 * before that, such as reading the selection, fall to the outer handler, which logs the last
	 * exception.
	 */
	public String  _btnshowsoursedoc_action() throws Exception{
SQL.ResultSetWrapper _result = null;
String _ref = "";
jstringfunctions _s = null;
List _parameters = null;
Map _reportparams = null;
String _repname = "";
String _iscash = "";
String _todaysdate = "";
try {
// The reference is the first column of the selected transaction row.
_ref = BA.ObjectToString(_tbltranses.getSelectedRowValues()[(int) (0)]);
try {
_reportparams = new Map();
_reportparams.Initialize();
_s = new jstringfunctions();
_s._initialize(ba);
_repname = "";
// the first two characters of the reference select the source document report
switch (BA.switchObjectToInt(_s._left(_ref,(long) (2)),"CI","IA","ST","IW","CD","CJ","DJ","IJ","CB","GJ","SI","SD","DJ","IM")) {
case 0: {
try {
_result = new SQL.ResultSetWrapper();
_parameters = new List();
_parameters.Initialize();
_parameters.Add(_ref);
// Sales invoice: the customer on the sale decides between the cash and account invoice layouts.
// The reference goes through a parameter and is compared with like.
_result = _main._sqdb.ExecQuery2(("SELECT Customer from tblsales WHERE (((tblsales.Reference) like?)); "),_parameters);
if (_result.NextRow()) { 
_reportparams.Put((Object)("RefId"),(Object)(_ref));
// Customer "0" means no account customer, so the cash layout is used without any further lookup.
if ((_result.GetString("Customer")).equals(BA.NumberToString(0))) { 
_repname = _main._cssalesinvoicename+"Cash";
 }else {
// A customer whose CashCustomer column is "Cash" also gets the cash layout. Any other value gets
// the account invoice with an interest parameter.
_iscash = _main._sqdb.ExecQuerySingleResult("select CashCustomer from clcustomers where id="+_result.GetString("Customer"));
if ((_iscash).equals("Cash")) { 
_repname = _main._cssalesinvoicename+"Cash";
 }else {
try {
// The interest comes from tblversion.AccountsPer. If that value is missing or not numeric, the
// catch puts 0 instead.
_reportparams.Put((Object)("interest"),(Object)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select AccountsPer from tblversion"))));
 } 
       catch (Exception e80) {
			ba.setLastException(e80);
_reportparams.Put((Object)("interest"),(Object)(0));
 };
_repname = _main._cssalesinvoicename;
 };
 };
 }else {
// No matching sale leaves only RefId set, and the report name stays as the empty string assigned
// earlier.
_reportparams.Put((Object)("RefId"),(Object)(_ref));
 };
_result.Close();
 } 
       catch (Exception e90) {
			// A query failure also falls back to putting only RefId.
			ba.setLastException(e90);
_reportparams.Put((Object)("RefId"),(Object)(_ref));
 };
 break; }
case 1: {
_repname = "rptStockVarianceReport";
_reportparams.Put((Object)("SourceDocRef"),(Object)(_ref));
// Each label is looked up through _getini, with the key also passed as the default text.
_reportparams.Put((Object)("repname"),(Object)(_main._lt._getini("Stock Count Variance","Stock Count Variance")));
_reportparams.Put((Object)("date"),(Object)(_main._lt._getini("Date","Date")));
_reportparams.Put((Object)("refnumber"),(Object)(_main._lt._getini("Reference Number","Reference Number")));
_reportparams.Put((Object)("shop"),(Object)(_main._lt._getini("Shop","Shop")));
_reportparams.Put((Object)("notes"),(Object)(_main._lt._getini("Notes","Notes")));
_reportparams.Put((Object)("excluding"),(Object)(_main._lt._getini("Excluded","Excluded")));
_reportparams.Put((Object)("firstcount"),(Object)(_main._lt._getini("First Count","First Count")));
_reportparams.Put((Object)("finalcount"),(Object)(_main._lt._getini("Final Count","Final Count")));
_reportparams.Put((Object)("systemcount"),(Object)(_main._lt._getini("System Count","System Count")));
_reportparams.Put((Object)("varience"),(Object)(_main._lt._getini("Varience","Varience")));
_reportparams.Put((Object)("variencevalue"),(Object)(_main._lt._getini("Varience Value","Varience Value")));
 break; }
case 2: {
_repname = "rptTransferOut";
_reportparams.Put((Object)("RefId"),(Object)(_ref));
 break; }
case 3: {
_repname = "rptWaste";
_reportparams.Put((Object)("RefId"),(Object)(_ref));
 break; }
case 4: {
_repname = "rptCashUp";
_reportparams.Put((Object)("RefId"),(Object)(_ref));
 break; }
case 5: {
_repname = "rptJournals_Supplier";
_reportparams.Put((Object)("SourceDocRef"),(Object)(_ref));
 break; }
case 6: {
_repname = "rptJournals_Customer";
_reportparams.Put((Object)("SourceDocRef"),(Object)(_ref));
 break; }
case 7: {
_repname = "rptJournals_Inventory";
_reportparams.Put((Object)("SourceDocRef"),(Object)(_ref));
 break; }
case 8: {
_repname = "rptCashBook";
_reportparams.Put((Object)("SourceDocRef"),(Object)(_ref));
_reportparams.Put((Object)("CashBook"),(Object)(_main._lt._getini("Cash Book","Cash Book")));
_reportparams.Put((Object)("Date"),(Object)(_main._lt._getini("Date","Date")));
_reportparams.Put((Object)("Ref"),(Object)(_main._lt._getini("Ref Number","Ref Number")));
_reportparams.Put((Object)("LineDesc"),(Object)(_main._lt._getini("Line  Description","Line  Description")));
_reportparams.Put((Object)("Account"),(Object)(_main._lt._getini("Account","Account")));
_reportparams.Put((Object)("AccountDesc"),(Object)(_main._lt._getini("Account Description","Account Description")));
_reportparams.Put((Object)("VatType"),(Object)(_main._lt._getini("Vat type","Vat type")));
_reportparams.Put((Object)("Contra"),(Object)(_main._lt._getini("Contra","Contra")));
_reportparams.Put((Object)("Allocation"),(Object)(_main._lt._getini("Allocation","Allocation")));
_reportparams.Put((Object)("Debit"),(Object)(_main._lt._getini("Debit","Debit")));
_reportparams.Put((Object)("Credit"),(Object)(_main._lt._getini("Credit","Credit")));
_reportparams.Put((Object)("Total"),(Object)(_main._lt._getini("Total","Total")));
_reportparams.Put((Object)("Page"),(Object)(_main._lt._getini("Page","Page")));
_reportparams.Put((Object)("of"),(Object)(_main._lt._getini("of","of")));
 break; }
case 9: {
_repname = "rptJournals";
_reportparams.Put((Object)("SourceDocRef"),(Object)(_ref));
 break; }
case 10: {
_repname = "rptSupplierDelivery";
_reportparams.Put((Object)("SourceDocRef"),(Object)(_ref));
 break; }
case 11: {
_repname = "rptSupplierReturns";
_reportparams.Put((Object)("RefId"),(Object)(_ref));
 break; }
case 12: {
_repname = "rptJournals_Customer";
_reportparams.Put((Object)("SourceDocRef"),(Object)(_ref));
 break; }
case 13: {
_repname = "rptManufacture";
_reportparams.Put((Object)("SourceDocRef"),(Object)(_ref));
 break; }
// A prefix not in the list prints rptGeneric, keyed by RefId.
default: {
_reportparams.Put((Object)("RefId"),(Object)(_ref));
_repname = "rptGeneric";
 break; }
}
;
_todaysdate = "";
// Dashes, dots, spaces and colons are stripped from today's date, so only the remaining characters
// are passed on as the stamp for the output.
_todaysdate = functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
functions._printreport(_repname,anywheresoftware.b4a.keywords.Common.True,_reportparams,_todaysdate,"PDF");
 } 
       catch (Exception e126) {
			ba.setLastException(e126);
anywheresoftware.b4a.keywords.Common.LogImpl("3159645855","report failed",0);
 };
 } 
       catch (Exception e129) {
			ba.setLastException(e129);
anywheresoftware.b4a.keywords.Common.LogImpl("3159645858",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Saves the construction line in the editors for the loaded item, then clears the editors and
 * disables this button. Nothing is written to the database when the trimmed value map is empty.
 */
public String  _btnupdateconstruction_action() throws Exception{
String _t = "";
Map _values = null;
Map _keysvalues = null;
Map _l = null;
long _newrowid = 0L;
// The item's own DefaultUnit is read here so it can be passed, together with the line's unit, to
// _checkconvertionfactor.
_t = _main._sqdb.ExecQuerySingleResult("select DefaultUnit from clinventory where id="+_csidcodeinvent);
_functions._checkconvertionfactor(_unitofmeasureconstruction.getText(),_t);
_values = new Map();
_values.Initialize();
_values.Put((Object)("Barcode"),_functions._checktextchanges(_barcodeconstruction));
_values.Put((Object)("Description"),_functions._checktextchanges(_descriptionconstruction));
_values.Put((Object)("UnitOfMeasure"),_functions._checktextchanges(_unitofmeasureconstruction));
_values.Put((Object)("Quantity"),_functions._checktextchanges(_quantityconstruction));
_values.Put((Object)("StockID"),(Object)(_csidcodeinvent));
_values.Put((Object)("StockUsedID"),(Object)(_stockusedid));
// The map is trimmed of null entries, and only the remaining columns are written.
_l = _functions._trimmapofnulls(_values);
_keysvalues = new Map();
_keysvalues.Initialize();
// The key is the hidden id field. For an insert it is built but not used.
_keysvalues.Put((Object)("id"),(Object)(_idconstruction.getText()));
if (_l.getSize()>0) { 
if (_recinsertconstruction==anywheresoftware.b4a.keywords.Common.False) { 
_dbutils._updaterecord2("clinventoryconstruction",_l,_keysvalues);
// Quantity and id are parsed with Double.parseDouble, so non-numeric text throws after the
// database update. This method has no catch, so the exception propagates.
_replacerowconstruction(_growindexconstruction,_barcodeconstruction.getText(),_descriptionconstruction.getText(),_unitofmeasureconstruction.getText(),(double)(Double.parseDouble(_quantityconstruction.getText())),(long)(Double.parseDouble(_idconstruction.getText())),BA.NumberToString(_stockusedid));
 }else {
_dbutils._insertsingle("clinventoryconstruction",_l,anywheresoftware.b4a.keywords.Common.True);
// The new line's id is taken as the largest id stored for this stockid, which assumes the insert
// just made produced the highest id.
_newrowid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from clinventoryconstruction where stockid="+_csidcodeinvent)));
_addrowconstruction(_barcodeconstruction.getText(),_descriptionconstruction.getText(),_unitofmeasureconstruction.getText(),(double)(Double.parseDouble(_quantityconstruction.getText())),_newrowid,BA.NumberToString(_stockusedid));
 };
 };
// The editors are cleared only after a successful save path, so an exception above leaves the
// typed values in place.
_barcodeconstruction.setText("");
_descriptionconstruction.setText("");
_unitofmeasureconstruction.setText("");
_quantityconstruction.setText("");
_idconstruction.setText("");
_tblconstruction.RequestFocus();
_btnupdateconstruction.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Normalizes the three price fields, writes excl and incl with Updated=1 to the clPriceMatrix row
 * keyed by _cscodeprice, and always reloads the price data afterwards.
 */
public String  _btnupdateprice_action() throws Exception{
String _t = "";
Map _values = null;
double _txtexcl = 0;
double _txtincl = 0;
double _txtgp = 0;
Map _keysvalues = null;
Map _l = null;
_t = _cscodeprice;
_values = new Map();
_values.Initialize();
// Each price is passed through _checkdouble with 0.00 as the fallback, and the result is written
// back to the field before the change check reads it. GP is normalized the same way but is not
// saved.
_txtexcl = _functions._checkdouble(_txtpriceexc.getText(),0.00);
_txtpriceexc.setText(BA.NumberToString(_txtexcl));
_txtincl = _functions._checkdouble(_txtpriceincl.getText(),0.00);
_txtpriceincl.setText(BA.NumberToString(_txtincl));
_txtgp = _functions._checkdouble(_txtpricegp.getText(),0.00);
_txtpricegp.setText(BA.NumberToString(_txtgp));
_values.Put((Object)("PriceExcl"),_functions._checktextchanges(_txtpriceexc));
_values.Put((Object)("PriceIncl"),_functions._checktextchanges(_txtpriceincl));
_values.Put((Object)("Updated"),(Object)(1));
_keysvalues = new Map();
_keysvalues.Initialize();
_keysvalues.Put((Object)("id"),(Object)(_cscodeprice));
_l = _functions._trimmapofnulls(_values);
if (_l.getSize()>0) { 
_dbutils._updaterecord2("clPriceMatrix",_l,_keysvalues);
 };
_refreshpricedata();
return "";
}
/**
 * Loads the item with the given id into the form and then fills every dependent list. Any
 * exception is logged, and the remaining steps are skipped.
 */
public String  _ccpopselectedinventory(long _id) throws Exception{
SQL.ResultSetWrapper _rs = null;
List _pars = null;
ImageViewWrapper.ImageWrapper _c = null;
byte[] _bt = null;
File.InputStreamWrapper _in = null;
try {
// The id is stored first because the pop and refresh calls made afterwards run against the loaded
// item.
_csidcodeinvent = BA.NumberToString(_id);
_rs = new SQL.ResultSetWrapper();
_hasgroupchanged = anywheresoftware.b4a.keywords.Common.False;
_vatratehaschanged = anywheresoftware.b4a.keywords.Common.False;
_pars = new List();
_pars.Initialize();
_pars.Add(_csidcodeinvent);
// Most columns are read by position, so this mapping depends on clinventory's column order: 2 is
// description, 4 reorder amount, 5 minimum, 6 group, 7 cost, 8 and 9 units, 12 supplier, 13
// supplier code, 14 VAT rate.
_rs = _main._sqdb.ExecQuery2(("select * from clinventory where id=?"),_pars);
while (_rs.NextRow()) {
_txtcode.setText(_rs.GetString("therealbarcode"));
_txtdescription.setText(_rs.GetString2(2));
_txtreorderamount.setText(_rs.GetString2(4));
_txtminquantity.setText(_rs.GetString2(5));
_fgroupid = _functions._checkint(BA.NumberToString(_rs.GetInt2(6)),(long) (0));
_txtcurrentcost.setText(_rs.GetString2(7));
_cmbpurchaseunit.setValue(_rs.GetString2(8));
_cmbdefaultunit.setValue(_rs.GetString2(9));
_vattypeid = _functions._checkint(BA.NumberToString(_rs.GetInt("VatType")),(long) (0));
_preferedsupplierid = _functions._checkint(BA.NumberToString(_rs.GetInt2(12)),(long) (0));
_txtsupplierproductcode.setText(_rs.GetString2(13));
_vatrate.setText(_rs.GetString2(14));
_typeofinventory.setValue((Object)(_rs.GetString("TypeOfInventory")));
_typeofinventory.setTag(_typeofinventory.getValue());
// Lookups only run for ids above 0. The text and tag are otherwise set to "".
if (_preferedsupplierid>0) { 
_preferedsupplier.setText(_main._sqdb.ExecQuerySingleResult("select description from clsuppliers where id="+BA.NumberToString(_preferedsupplierid)));
_preferedsupplier.setTag(_preferedsupplier.getText());
 }else {
_preferedsupplier.setText("");
_preferedsupplier.setTag((Object)(""));
 };
_speciallist.setValue((Object)(_rs.GetString("SpecialList")));
_weightkg.setText(_rs.GetString("WeightKG"));
_speciallist.setTag(_speciallist.getValue());
_weightkg.setTag((Object)(_weightkg.getText()));
_sortweightcat.setText(_rs.GetString("SortWeightCat"));
_sortweightcat.setTag((Object)(_sortweightcat.getText()));
if (_vattypeid>0) { 
_vattype.setText(_main._sqdb.ExecQuerySingleResult("select description from clvattpes where id="+BA.NumberToString(_vattypeid)));
_vattype.setTag(_vattype.getText());
 }else {
_vattype.setText("");
_vattype.setTag((Object)(""));
 };
if (_fgroupid>0) { 
_fgroup.setText(_main._sqdb.ExecQuerySingleResult("select description from clinventorycategories where id="+BA.NumberToString(_fgroupid)));
_fgroup.setTag(_fgroup.getText());
 }else {
_fgroup.setText("");
_fgroup.setTag((Object)(""));
 };
_c = new ImageViewWrapper.ImageWrapper();
_bt = new byte[(int) (0)];
_bt = _rs.GetBlob("photo");
// falls back to the empty image when the stored photo cannot be read
try {
_in = new File.InputStreamWrapper();
_in.InitializeFromBytesArray(_bt,(int) (0),_bt.length);
_c.Initialize2(_in.getObject());
_photo.SetImage(_c.getObject());
_cscheckimage = _c;
 } 
       catch (Exception e36) {
			ba.setLastException(e36);
_cscheckimage.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"Empty.png");
_photo.SetImage(_cscheckimage.getObject());
 };
// If reading CommonList fails, the combo box falls back to "No", and its tag is set to match.
try {
_commonlist.setValue((Object)(_rs.GetString("CommonList")));
_commonlist.setTag(_commonlist.getValue());
 } 
       catch (Exception e44) {
			ba.setLastException(e44);
_commonlist.setValue((Object)("No"));
_commonlist.setTag(_commonlist.getValue());
 };
_txtcode.setTag((Object)(_rs.GetString("therealbarcode")));
_txtdescription.setTag((Object)(_rs.GetString2(2)));
_txtreorderamount.setTag((Object)(_rs.GetString2(4)));
_txtminquantity.setTag((Object)(_rs.GetString2(5)));
_txtcurrentcost.setTag((Object)(_rs.GetString2(7)));
_cmbpurchaseunit.setTag(_cmbpurchaseunit.getValue());
_cmbdefaultunit.setTag(_cmbdefaultunit.getValue());
// This replaces the description tag set earlier, so the VatType tag ends up holding the numeric id
// from the row.
_vattype.setTag((Object)(_rs.GetInt("VatType")));
_txtsupplierproductcode.setTag((Object)(_rs.GetString2(13)));
_vatrate.setTag((Object)(_rs.GetString2(14)));
// Any loaded row switches the form to edit mode and enables saving.
_recinsertinvent = anywheresoftware.b4a.keywords.Common.False;
_btnsaveinventory.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
;
_rs.Close();
// These run even when no row matched the id, so the lists reflect whatever _csidcodeinvent now
// holds.
_refreshpricedata();
_poplines();
_poplinesconstruction();
_poplinestranses();
_poplinesdocs();
_poplinesnotes();
_poplinessalesbymonth();
_poplinessales();
 } 
       catch (Exception e55) {
			ba.setLastException(e55);
anywheresoftware.b4a.keywords.Common.LogImpl("3157941882",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/*
 * Holds the state and widgets of an inventory item form, and drives some of its behaviour through
 * shared database and helper objects. Selecting a row in the price table loads that row's prices
 * from clPriceMatrix into the price fields and shows a gross profit figure. Other methods blank
 * the item fields, or walk panes and tabs to swap every visible text for the result of
 * _main._lt._dot. _class_globals must run before the other methods, because they call methods on
 * fields that it fills.
 */


/**
 * Every field is public and assigned in _class_globals, and methods pass data to each other only
 * through these fields. Through the SubDelegator interface the class can also be handed calls by
 * name.
 */
	/**
	 * Reads the selected row of _tblprices, then fetches its clPriceMatrix record by the id in
	 * column 0. It writes PriceExcl, PriceIncl and TargetGP into the three price fields, both as
	 * text and as tag. Any exception is caught and logged, and the method then returns "" as on
	 * success.
	 */
	public String _ccpopselectedprice() throws Exception {
		Object[] _rec = null;
		String _cspricetotal = "";
		String _sql = "";
		SQL.ResultSetWrapper _rset = null;
		try {
			_rec = _tblprices.getSelectedRowValues();
			// Column 0 holds the price matrix id, which is appended directly to the query below.
			// Column 1 is not read here.
			_cscodeprice = BA.ObjectToString(_rec[(int) (0)]);
			_cscodeprice = BA.ObjectToString(_rec[(int) (0)]);
			_cscodeshop = BA.ObjectToString(_rec[(int) (2)]);
			_cscodepricelist = BA.ObjectToString(_rec[(int) (3)]);
			_rset = new SQL.ResultSetWrapper();
			_rset = _main._sqdb.ExecQuery("select * from clPriceMatrix where id=" + _cscodeprice);
			// The loop runs once per matching row. If the id is unique, the fields show that one
			// record; if no row matches, the fields keep their old values, but the button is still
			// enabled.
			while (_rset.NextRow()) {
				_txtpriceexc.setText(_rset.GetString("PriceExcl"));
				_txtpriceincl.setText(_rset.GetString("PriceIncl"));
				_txtpricegp.setText(_rset.GetString("TargetGP"));
				// A second copy of each loaded value goes into the field's tag. The text can then
				// be edited while the tag still holds the value read from the database.
				_txtpriceexc.setTag(_rset.GetString("PriceExcl"));
				_txtpriceincl.setTag(_rset.GetString("PriceIncl"));
				_txtpricegp.setTag(_rset.GetString("TargetGP"));
				// Focus goes to the price-including-VAT field, so that field is ready to edit
				// after a row is chosen.
				_txtpriceincl.RequestFocus();
				// gross profit percentage from current cost and price excluding VAT
				_txtcalcgp.setText(_functions._checkmoney(BA.NumberToString(((1 - 
	                    (double)Double.parseDouble(_txtcurrentcost.getText())/Double.parseDouble(_txtpriceexc.getText())) * 100))));
			}
			_rset.Close();
			// This line is reached only when the query and loop finish without throwing, so the
			// update button becomes usable only after a successful load.
			_btnupdateprice.setEnabled(__c.True);
		} catch (Exception e) {
			ba.setLastException(e);
			// The log line uses a fixed identifier string and the text of the last exception.
			// Nothing is shown to the user.
			__c.LogImpl("3158269468", BA.ObjectToString(__c.LastException(ba)), 0);
		}
		return "";
	}

	/**
	 * Gives every declared widget a fresh wrapper object and every counter or id its default, so
	 * later calls do not hit a null field. _csindexinvent and _csindexprice are set to -1, and all
	 * other numeric ids and indexes to 0.
	 */
	public String _class_globals() throws Exception {
		_fx = new JFX();
		_pnl = new PaneWrapper.ConcretePaneWrapper();
		_raf = new RandomAccessFile();
		_lblfeedback = new LabelWrapper();
		_csindexinvent = -1;
		_csnameinvent = "";
		_csidcodeinvent = "";
		_recinsertinvent = false;
		_csfindvalinvent = "";
		_btnsaveinventory = new ButtonWrapper();
		_cmbpurchaseunit = new ComboBoxWrapper();
		_cmbdefaultunit = new ComboBoxWrapper();
		_gcolindex = 0;
		_growindex = 0;
		_txtdescription = new TextInputControlWrapper.TextFieldWrapper();
		_txtreorderamount = new TextInputControlWrapper.TextFieldWrapper();
		_txtminquantity = new TextInputControlWrapper.TextFieldWrapper();
		_txtcurrentcost = new TextInputControlWrapper.TextFieldWrapper();
		_txtsupplierproductcode = new TextInputControlWrapper.TextFieldWrapper();
		_updatesavelabel = new Timer();
		_csindexprice = -1;
		_csnameprice = "";
		_cscodeprice = "";
		_cscodeshop = "";
		_cscodepricelist = "";
		_recinsertprice = false;
		_csfindvalprice = "";
		_tblprices = new TableViewWrapper();
		_txtpricegp = new TextInputControlWrapper.TextFieldWrapper();
		_txtpriceincl = new TextInputControlWrapper.TextFieldWrapper();
		_txtpriceexc = new TextInputControlWrapper.TextFieldWrapper();
		_btnupdateprice = new ButtonWrapper();
		_btngroup = new ButtonWrapper();
		_vatrate = new TextInputControlWrapper.TextFieldWrapper();
		_tblconstruction = new TableViewWrapper();
		_quantityconstruction = new TextInputControlWrapper.TextFieldWrapper();
		_btnupdateconstruction = new ButtonWrapper();
		_barcodeconstruction = new TextInputControlWrapper.TextFieldWrapper();
		_stockinedit = false;
		_cscurrentfocus = "";
		_descriptionconstruction = new TextInputControlWrapper.TextFieldWrapper();
		_unitofmeasureconstruction = new TextInputControlWrapper.TextFieldWrapper();
		_growindexconstruction = 0;
		_gcolindexconstruction = 0;
		// The cell holders get distinct new Object instances, so they start non-null and different
		// from each other.
		_gcellconstruction = new Object();
		_recinsertconstruction = false;
		_idconstruction = new TextInputControlWrapper.TextFieldWrapper();
		_tbllevels = new TableViewWrapper();
		_cscheckimage = new ImageViewWrapper.ImageWrapper();
		_content = new PaneWrapper.AnchorPaneWrapper();
		_commonlist = new ComboBoxWrapper();
		_txtpricevatrate = new TextInputControlWrapper.TextFieldWrapper();
		_anchorpane = new PaneWrapper.AnchorPaneWrapper();
		_photo = new ImageViewWrapper();
		_btnimagefromfile = new ButtonWrapper();
		_cashcustomer = new ComboBoxWrapper();
		_stockusedid = 0L;
		_txtcode = new TextInputControlWrapper.TextFieldWrapper();
		_txtcalcgp = new LabelWrapper();
		_tbldocs = new TableViewWrapper();
		_tbltranses = new TableViewWrapper();
		_btnshowsoursedoc = new ButtonWrapper();
		_gdocrowindex = 0;
		_gdoccolindex = 0;
		_gdoccell = new Object();
		_ctrlhooked = false;
		_startdate = new TextInputControlWrapper.TextFieldWrapper();
		_enddate = new TextInputControlWrapper.TextFieldWrapper();
		_btnexporttranses = new ButtonWrapper();
		_gnoterowindex = 0;
		_gnotecolindex = 0;
		_gnotecell = new Object();
		_tblnotes = new TableViewWrapper();
		_vatratehaschanged = false;
		_preferedsupplier = new TextInputControlWrapper.TextFieldWrapper();
		_fgroup = new TextInputControlWrapper.TextFieldWrapper();
		_hasgroupchanged = false;
		_vattype = new TextInputControlWrapper.TextFieldWrapper();
		_vattypeid = 0L;
		_preferedsupplierid = 0L;
		_fgroupid = 0L;
		_speciallist = new ComboBoxWrapper();
		_weightkg = new TextInputControlWrapper.TextFieldWrapper();
		_sortweightcat = new TextInputControlWrapper.TextFieldWrapper();
		_typeofinventory = new ComboBoxWrapper();
		_tblsalesdetailed = new TableViewWrapper();
		_tblsalesbymonth = new TableViewWrapper();
		_frm = new Form();
		_btnclose = new ButtonWrapper();
		_txtcalcgpval = new LabelWrapper();
		_pnld = new PaneWrapper.AnchorPaneWrapper();
		_pnlb = new PaneWrapper.AnchorPaneWrapper();
		_pnltb = new TabPaneWrapper();
		_btneditfactsheet = new ButtonWrapper();
		return "";
	}
	/**
	 * Blanks the item's fields and tags, sets the three lookup ids back to 0, and puts the
	 * Empty.png image from the application folder on the photo. It also empties the construction
	 * table. The price fields, the other tables and the change flags are left as they are.
	 */
	public String _clearfields() throws Exception {
		ImageViewWrapper.ImageWrapper _im = null;
		_txtcode.setText("");
		_txtdescription.setText("");
		_txtreorderamount.setText("");
		_txtminquantity.setText("");
		_fgroup.setText("");
		// The id is cleared together with its text field. Otherwise a later save could pair an
		// empty group name with the old group id.
		_fgroupid = 0;
		_txtcurrentcost.setText("");
		_cmbpurchaseunit.setValue("");
		_cmbdefaultunit.setValue("");
		_vattype.setText("");
		_vattypeid = 0;
		_preferedsupplier.setText("");
		_preferedsupplierid = 0;
		_txtsupplierproductcode.setText("");
		_vatrate.setText("");
		// A new image wrapper is loaded and handed to _photo. _cscheckimage is then loaded again
		// from the same file as a separate object.
		_im = new ImageViewWrapper.ImageWrapper();
		_im.Initialize(__c.File.getDirApp(),"Empty.png");
		_photo.SetImage(_im.getObject());
		_cscheckimage.Initialize(__c.File.getDirApp(),"Empty.png");
		_commonlist.setValue("");
		_commonlist.setTag("");
		_weightkg.setText("");
		_weightkg.setTag("");
		_sortweightcat.setText("");
		_sortweightcat.setTag("");
		_speciallist.setValue("");
		_speciallist.setTag("");
		// Tags are cleared in a second pass after the texts. Every field that had a tag set on
		// load is then left with an empty tag as well as empty text.
		_txtcode.setTag("");
		_txtdescription.setTag("");
		_txtreorderamount.setTag("");
		_txtminquantity.setTag("");
		_fgroup.setTag("");
		_txtcurrentcost.setTag("");
		_cmbpurchaseunit.setTag("");
		_cmbdefaultunit.setTag("");
		_vattype.setTag("");
		_preferedsupplier.setTag("");
		_txtsupplierproductcode.setTag("");
		_vatrate.setTag("");
		// The construction rows are removed from the table's item list, so the next item starts
		// with an empty table.
		_tblconstruction.getItems().Clear();
		_typeofinventory.setValue("");
		_typeofinventory.setTag("");
		return "";
	}
	/**
	 * Translates the two anchor panes first and then the tab pane. Each raw JavaFX Pane is wrapped
	 * in a new ConcretePaneWrapper, because _dosublang accepts only that wrapper type.
	 */
	public String _dolang() throws Exception {
		_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnlb.getObject())));
		_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnld.getObject())));
		_dosublangtab(_pnltb);
		return "";
	}
	/**
	 * Gets a recursive list of the pane's views and checks each node against three separate type
	 * tests. A node that passes one test can still be tested by the next. Exceptions are not
	 * caught here, so one failure stops the walk and passes up to the caller.
	 */
	public String _dosublang(PaneWrapper.ConcretePaneWrapper _pnl) throws Exception {
		Object _im = null;
		Object _lbl = null;
		Object _btn = null;
		LabelWrapper _tmpl = null;
		ButtonWrapper _tmpb = null;
		NodeWrapper.ConcreteNodeWrapper _tmpnw = null;
		BA.IterableList group1;
		int index1;
		int groupLen1;
		// translates button and label texts, recursing into nested panes; labels tagged "s" are skipped
		group1 = _pnl.GetAllViewsRecursive();
		index1 = 0;
		groupLen1 = group1.getSize();
		while (index1 < groupLen1) {
			_tmpnw = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(group1.Get(index1)));
			// Each nested Pane is also handed to a recursive call of this method, on top of
			// appearing in the recursive list.
			if (_tmpnw.getObjectOrNull() instanceof Pane) {
				_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_tmpnw.getObject())));
			}
			if (_tmpnw.getObjectOrNull() instanceof Button) {
				_tmpb = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_tmpnw.getObject()));
				// The current button text is sent to _main._lt._dot, and the returned string
				// replaces it.
				_tmpb.setText(_main._lt._dot(_tmpb.getText()));
			}
			if (_tmpnw.getObjectOrNull() instanceof Label) {
				_tmpl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_tmpnw.getObject()));
				// getTag returns an Object, and the comparison uses equals with the string "s". A
				// label with any other tag, including an empty one, is translated.
				if (_tmpl.getTag().equals("s") == false) {
					_tmpl.setText(_main._lt._dot(_tmpl.getText()));
				}
			}
			index1 = index1 + 1;
}
;
		return "";
	}
	/**
	 * Walks each tab of the given tab pane. The title and the content are handled in two separate
	 * try blocks, so if the title fails the content is still tried. One tab's failure is logged
	 * and does not stop the next tab.
	 */
	public String _dosublangtab(TabPaneWrapper _pnl) throws Exception {
		Object _im = null;
		Object _lbl = null;
		Object _btn = null;
		Object _otab = null;
		LabelWrapper _tmpl = null;
		ButtonWrapper _tmpb = null;
		TabPaneWrapper.TabWrapper _tmpt = null;
		BA.IterableList group5;
		int index5;
		int groupLen5;
		BA.IterableList group8;
		int index8;
		int groupLen8;
		// translates tab titles and the texts of the tabs' content
		group5 = _pnl.getTabs();
		index5 = 0;
		groupLen5 = group5.getSize();
		while (index5 < groupLen5) {
			// Each raw Tab from the list is wrapped so its text can be read and set through
			// TabWrapper.
			_tmpt = (TabPaneWrapper.TabWrapper) AbsObjectWrapper.ConvertToWrapper(new TabPaneWrapper.TabWrapper(), (Tab)(group5.Get(index5)));
			try {
				_tmpt.setText(_main._lt._dot(_tmpt.getText()));
			} catch (Exception e) {
				ba.setLastException(e);
				__c.LogImpl("3157089802", BA.ObjectToString(__c.LastException(ba)), 0);
			}
			try {
				// Each child of the tab's content is checked against the same three types that
				// _dosublang uses. A Pane child is handed to _dosublang, which walks all of its
				// nested views.
				group8 = _tmpt.getContent();
				index8 = 0;
				groupLen8 = group8.getSize();
				while (index8 < groupLen8) {
					_otab = group8.Get(index8);
					if (_otab instanceof Pane) {
						_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_otab)));
					}
					if (_otab instanceof Button) {
						_tmpb = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_otab));
						_tmpb.setText(_main._lt._dot(_tmpb.getText()));
					}
					if (_otab instanceof Label) {
						_tmpl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_otab));
						// The same "s" tag check as in _dosublang keeps tagged labels in tabs
						// unchanged.
						if (_tmpl.getTag().equals("s") == false) {
							_tmpl.setText(_main._lt._dot(_tmpl.getText()));
						}
					}
					index8 = index8 + 1;
}
;
			} catch (Exception e) {
				ba.setLastException(e);
				// The two catch blocks log different fixed identifiers, which tells a title
				// failure apart from a content failure in the log.
				__c.LogImpl("3157089821", BA.ObjectToString(__c.LastException(ba)), 0);
			}
			// The tab index moves forward after both try blocks, so the loop never stops early on
			// an error.
			index5 = index5 + 1;
}
;
		return "";
	}
/*
 * Builds and runs a form for viewing one inventory item. _initialize loads the layout and fills
 * the unit combo boxes from clinventory and the other combo boxes from fixed lists. It also
 * attaches key handlers to tables and text fields, hides the save button according to the user's
 * inventory right, and calls _dolang. On key release of BACK_QUOTE, _enddate_event stores a picked
 * end date for the current user, and _fgroup_event picks a category through a lookup form. The
 * _poplines, _poplinesconstruction and _poplinesdocs methods each rebuild one table for the item
 * whose code is held in _csidcodeinvent, so that field must be set before they run.
 */
	/**
	 * Receives every key event from the EndDate field, which _initialize registers under the
	 * prefix "EndDate". The JavaFX KeyEvent is read through reflection, and each getter result is
	 * turned into text, so getCode yields the key-code name, such as "BACK_QUOTE". Only a released
	 * BACK_QUOTE does any work; all other events return "". Any exception is logged and not
	 * rethrown, so a failed pick or update leaves the form as it was.
	 */
	public String _enddate_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
		anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
		String _character = "";
		String _code = "";
		String _text = "";
		String _eventtype = "";
		anywheresoftware.b4a.objects.collections.Map _l1 = null;
		anywheresoftware.b4a.objects.collections.Map _l3 = null;
		try {

            _r = new anywheresoftware.b4j.agraham.reflection.Reflection();
            _r.Target = _event.getObject(); 
            _character = "";
            _code = "";
            _text = "";
            _eventtype = "";
            _character = BA.ObjectToString(_r.RunMethod("getCharacter"));
            _code = BA.ObjectToString(_r.RunMethod("getCode"));
            _text = BA.ObjectToString(_r.RunMethod("getText"));
            _eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
            // switchObjectToInt returns the index of the matching string: "KEY_PRESSED" gives 0
            // and "KEY_RELEASED" gives 1. Any other type, such as KEY_TYPED, matches no case.
            switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
            case 0: 
                //KeyCode
                switch (BA.switchObjectToInt(_code) ) {
                }
                break;
            case 1: 
                //KeyCode
                switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
                case 0:
                    //BACK_QUOTE
                    _functions._selectdate(_enddate);
                    // The picked text goes through _onlydate before it is both shown and copied to
                    // _main._csuserenddate, so the field, the shared value and the saved row hold
                    // the same string.
                    _enddate.setText(_functions._onlydate(_enddate.getText()));
                    _main._csuserenddate = _enddate.getText();
                    // _l1 holds the column and its new value, and _l3 holds the match condition:
                    // the clusers row whose id equals _main._csuserid gets its EndDate set.
                    _l1 = new anywheresoftware.b4a.objects.collections.Map();
                    _l3 = new anywheresoftware.b4a.objects.collections.Map();
                    _l1.Initialize();
                    _l1.Put("EndDate",_enddate.getText());
                    _l3.Initialize();
                    _l3.Put("id",_main._csuserid);
                    _dbutils._updaterecord2("clusers",_l1,_l3);
                    // The reload runs only after the new end date has been saved.
                    _poplinestranses();
                    break;
                }
                break;
            }
        } catch (Exception e29) {
			ba.setLastException(e29);
            
            Common.LogImpl("3157483040",BA.ObjectToString(Common.LastException(ba)),0);
        };
		return "";
	}
	/**
	 * Key handler for the group field, registered under the prefix "fGroup". Its event decoding
	 * and error logging work as in _enddate_event. Releasing BACK_QUOTE opens a lookup over
	 * clinventorycategories that shows the id and Description columns.
	 */
	public String _fgroup_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
		anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
		String _character = "";
		String _code = "";
		String _text = "";
		String _eventtype = "";
		anywheresoftware.b4a.objects.collections.List _res = null;
		try {

            _r = new anywheresoftware.b4j.agraham.reflection.Reflection();
            _r.Target = _event.getObject(); 
            _character = "";
            _code = "";
            _text = "";
            _eventtype = "";
            _character = BA.ObjectToString(_r.RunMethod("getCharacter"));
            _code = BA.ObjectToString(_r.RunMethod("getCode"));
            _text = BA.ObjectToString(_r.RunMethod("getText"));
            _eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
            switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
            case 0: 
                //KeyCode
                switch (BA.switchObjectToInt(_code) ) {
                }
                break;
            case 1: 
                //KeyCode
                switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
                case 0:
                    //BACK_QUOTE
                    {
                    final frmlookup _frmlk = new frmlookup();
                    anywheresoftware.b4a.objects.collections.List _lk = new anywheresoftware.b4a.objects.collections.List();
                    anywheresoftware.b4a.objects.collections.List _wlk = new anywheresoftware.b4a.objects.collections.List();
                    String _lktext = "";
                    _lk.Initialize();
                    _lk.Add("id");
                    _lk.Add("Description");
                    _wlk.Initialize();
                    // One width per entry of _lk, in the same order: 0 for id and 250 for
                    // Description.
                    _wlk.Add((Object)(0));
                    _wlk.Add((Object)(250));
                    _frmlk._initialize(ba,_main._mainform,"Categories","select id,Description from clinventorycategories ",_lk,"Description",(long)(1),(long)(0),"",false,_wlk,"non",false);
                    _lktext = "";
                    _lktext = _frmlk._show();
                    // An empty result from _show leaves _fgroupid, the change flag and the field
                    // text untouched.
                    if (_lktext.equals("") == false) {
                        // The check runs as text against the old _fgroupid before it is
                        // overwritten. With _fgroupid 5, a result of "5" leaves the flag alone,
                        // and "7" sets it.
                        if (_lktext.equals(BA.NumberToString(_fgroupid)) == false) {
                            _hasgroupchanged = true;
                        }
                        // Parsed through double and then cast to long. A non-numeric result throws
                        // here and is logged by the catch below, so the field text keeps its old
                        // value.
                        _fgroupid = (long)(Double.parseDouble(_lktext));
                        _res = new anywheresoftware.b4a.objects.collections.List();
                        _res.Initialize();
                        _res.Add(_lktext);
                        // The field shows the Description of the chosen id, using the same text as
                        // the query parameter.
                        _fgroup.setText(_main._sqdb.ExecQuerySingleResult2("select Description from clinventorycategories where id=?",_res));
                        
                    };
                    }
                    break;
                }
                break;
            }
        } catch (Exception e38) {
			ba.setLastException(e38);
            
            Common.LogImpl("3157286444",BA.ObjectToString(Common.LastException(ba)),0);
        };
		return "";
	}
	/**
	 * The order matters: innerInitialize sets up ba, and the form must exist and have its layout
	 * loaded before any view field below is used.
	 */
	public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rspurchaseunit = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rsdefaultunit = null;
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
_frm.Initialize(ba,"frm",(double)(1000),(double)(700));
_frm.setResizable(__c.False);
_frm.getRootPane().LoadLayout(ba,"frmInventoryView");
_recinsertinvent = __c.False;
// Both lists are cleared before they are filled from the queries below.
_cmbdefaultunit.getItems().Clear();
_cmbpurchaseunit.getItems().Clear();
_rspurchaseunit = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Offers the distinct PurchaseUnit values already in clinventory, sorted; the result set is closed
// once it has been read.
_rspurchaseunit = _main._sqdb.ExecQuery("Select distinct PurchaseUnit from clinventory order by PurchaseUnit");
while (_rspurchaseunit.NextRow()) {
_cmbpurchaseunit.getItems().Add(_rspurchaseunit.GetString("PurchaseUnit"));
 }
;
_rspurchaseunit.Close();
_rsdefaultunit = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rsdefaultunit = _main._sqdb.ExecQuery("Select distinct DefaultUnit from clinventory order by DefaultUnit");
while (_rsdefaultunit.NextRow()) {
_cmbdefaultunit.getItems().Add(_rsdefaultunit.GetString("DefaultUnit"));
 }
;
_rsdefaultunit.Close();
_typeofinventory.getItems().Add("Traditional Inventory");
_typeofinventory.getItems().Add("Manufactured Inventory");
_typeofinventory.getItems().Add("Derived Inventory");
_commonlist.getItems().Add("Yes");
_commonlist.getItems().Add("No");
_speciallist.getItems().Add("Yes");
_speciallist.getItems().Add("No");
// AddEventHandler routes every KeyEvent type (pressed, released and typed) to the sub named by the
// prefix. The prefixes EndDate and fGroup match _enddate_event and _fgroup_event.
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_tbldocs.getObject());
_r.AddEventHandler(ba,"tblDocEvent","javafx.scene.input.KeyEvent.ANY");
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_tbllevels.getObject());
_r.AddEventHandler(ba,"tblLevelsEvent","javafx.scene.input.KeyEvent.ANY");
_clearfields();
// only full access and add/modify rights keep the save button
switch (BA.switchObjectToInt(_main._sec._bo_inventory_form,"Full Access (Add, Modify, Delete and Process)","Add Modify Only","Read Only Access")) {
case 0: 
case 1: 
 break;
case 2: 
_btnsaveinventory.setVisible(__c.False);
 break;
default: 
_btnsaveinventory.setVisible(__c.False);
 break;
}
;
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_startdate.getObject());
_r.AddEventHandler(ba,"StartDate","javafx.scene.input.KeyEvent.ANY");
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_enddate.getObject());
_r.AddEventHandler(ba,"EndDate","javafx.scene.input.KeyEvent.ANY");
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_tblnotes.getObject());
_r.AddEventHandler(ba,"tblNotes","javafx.scene.input.KeyEvent.ANY");
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_preferedsupplier.getObject());
_r.AddEventHandler(ba,"Supplier","javafx.scene.input.KeyEvent.ANY");
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_vattype.getObject());
_r.AddEventHandler(ba,"VatType","javafx.scene.input.KeyEvent.ANY");
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_fgroup.getObject());
_r.AddEventHandler(ba,"fGroup","javafx.scene.input.KeyEvent.ANY");
// Runs last, after the layout, lists and handlers are all in place.
_dolang();
return "";
}
/**
 * _text2 is passed to frmdialog ahead of _text1, and an empty string is passed as the last
 * argument.
 */
public String  _msgbox(String _text1,String _text2) throws Exception{
_frm = new anywheresoftware.b4j.objects.Form();
final frmdialog _frmd = new frmdialog();
_frmd._initialize(ba,_frm,_text2,_text1,"");
_frmd._show();
return "";
}
/**
 * Reloads _tbllevels with one row per shop record for the current item. _l1 holds the column
 * widths. _l2 is used first as the query parameter list and then rebuilt as the list of headers.
 */
public String  _poplines() throws Exception{
anywheresoftware.b4a.objects.collections.List _l1 = null;
anywheresoftware.b4a.objects.collections.List _l2 = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
int _i = 0;
_growindex = (int) (-1);
_gcolindex = (int) (-1);
_l1 = new anywheresoftware.b4a.objects.collections.List();
_l1.Initialize();
_l1.Add((Object)(150));
_l1.Add((Object)(100));
_l1.Add((Object)(100));
_l1.Add((Object)(80));
_l1.Add((Object)(85));
_l1.Add((Object)(85));
_l1.Add((Object)(130));
_l1.Add((Object)(0));
_l2 = new anywheresoftware.b4a.objects.collections.List();
_l2.Initialize();
_l2.Add((Object)(_csidcodeinvent));
// A failure in the query or in reading rows is logged. The table still gets single-cell selection,
// but it may be left empty or partly filled.
try { _rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tbllevels.getItems().Clear();
// The join replaces the stored ShopCode id with the shop's Code, so the first column shows that
// code.
_rs = _main._sqdb.ExecQuery2("SELECT clshops.Code AS Shop, clinventoryshop.CurrentStock,AverageCost,MinQuant,ReOrderQuant,clinventoryshop.id,clinventoryshop.LoyaltyFactor,clinventoryshop.TypeOfInventory FROM clinventoryshop INNER JOIN clshops ON clinventoryshop.ShopCode = clshops.id WHERE (((clinventoryshop.InventoryCode)=?))",_l2);
_l2 = new anywheresoftware.b4a.objects.collections.List();
_l2.Initialize();
// Headers are translated through _main._lt; the hidden "id" header is added untranslated.
_l2.Add((Object)(_main._lt._dot("Shop")));
_l2.Add((Object)(_main._lt._dot("Avg Cost")));
_l2.Add((Object)(_main._lt._dot("Stock")));
_l2.Add((Object)(_main._lt._dot("Min Stock")));
_l2.Add((Object)(_main._lt._dot("Re-Order")));
_l2.Add((Object)(_main._lt._dot("Loyalty")));
_l2.Add((Object)(_main._lt._dot("Inventory Type")));
_l2.Add((Object)("id"));
_tbllevels.SetColumns(_l2);
// a width of 0 hides the column
{
final int step64 = 1;
// The loop runs from 0 to size-1 inclusive over the widths. Both lists hold 8 entries here, so
// each width lines up with one header.
final int limit64 = (int) (_l1.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit64 ;_i = _i + step64 ) {
_tbllevels.SetColumnWidth(_i,BA.ObjectToNumber(_l1.Get(_i)));
_tbllevels.SetColumnSortable(_i,__c.False);
if (0 == BA.ObjectToNumber(_l1.Get(_i))) { 
_tbllevels.SetColumnVisible(_i,__c.False);
 }else {
_tbllevels.SetColumnVisible(_i,__c.True);
 };
 }
};
while (_rs.NextRow()) {
// Current stock is rounded to 3 decimals, so "12.34567" becomes 12.346. A null or non-numeric
// stock makes parseDouble throw, which ends the load at that row.
_addrowlevels(_rs.GetString("id"),_rs.GetString("Shop"),BA.NumberToString(__c.Round2(Double.parseDouble(_rs.GetString("currentstock")),(int) (3))),_rs.GetString("averagecost"),_rs.GetString("minquant"),_rs.GetString("reorderquant"),_rs.GetString("LoyaltyFactor"),_rs.GetString("TypeOfInventory"));
 }
;
_rs.Close();
 } 
       catch (Exception e39) {
			ba.setLastException(e39);
__c.LogImpl("3157745212",BA.ObjectToString(__c.LastException(ba)),0);
 };
_tbllevels.setSingleCellSelection(__c.True);
return "";
}
/**
 * Clears the construction edit fields and disables the update button before reloading. The table
 * has 8 columns: two 50-wide columns with blank headers, four visible data columns, and ID and
 * StockUsedId, which are hidden.
 */
public String  _poplinesconstruction() throws Exception{
anywheresoftware.b4a.objects.collections.List _l1 = null;
anywheresoftware.b4a.objects.collections.List _l2 = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
int _i = 0;
_barcodeconstruction.setText(BA.ObjectToString(""));
_descriptionconstruction.setText(BA.ObjectToString(""));
_unitofmeasureconstruction.setText(BA.ObjectToString(""));
_quantityconstruction.setText(BA.ObjectToString(""));
_idconstruction.setText(BA.ObjectToString(""));
_btnupdateconstruction.setEnabled(__c.False);
_growindexconstruction = (int) (-1);
_gcolindexconstruction = (int) (-1);
_l1 = new anywheresoftware.b4a.objects.collections.List();
_l1.Initialize();
_l1.Add((Object)(50));
_l1.Add((Object)(50));
_l1.Add((Object)(85));
_l1.Add((Object)(155));
_l1.Add((Object)(90));
_l1.Add((Object)(60));
_l1.Add((Object)(0));
_l1.Add((Object)(0));
_l2 = new anywheresoftware.b4a.objects.collections.List();
_l2.Initialize();
_l2.Add((Object)(_csidcodeinvent));
try { _rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tblconstruction.getItems().Clear();
// Component lines are read in id order for the item held in _csidcodeinvent.
_rs = _main._sqdb.ExecQuery2("select * from clinventoryconstruction where StockID=? order by id",_l2);
_l2 = new anywheresoftware.b4a.objects.collections.List();
_l2.Initialize();
_l2.Add((Object)(""));
_l2.Add((Object)(""));
_l2.Add((Object)(_main._lt._dot("Barcode")));
_l2.Add((Object)(_main._lt._dot("Description")));
_l2.Add((Object)(_main._lt._dot("Unit")));
_l2.Add((Object)(_main._lt._dot("Quantity")));
_l2.Add((Object)("ID"));
_l2.Add((Object)("StockUsedId"));
_tblconstruction.SetColumns(_l2);
// a width of 0 hides the column
{
final int step49 = 1;
final int limit49 = (int) (_l1.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit49 ;_i = _i + step49 ) {
_tblconstruction.SetColumnWidth(_i,BA.ObjectToNumber(_l1.Get(_i)));
_tblconstruction.SetColumnSortable(_i,__c.False);
if (0 == BA.ObjectToNumber(_l1.Get(_i))) { 
_tblconstruction.SetColumnVisible(_i,__c.False);
 }else {
_tblconstruction.SetColumnVisible(_i,__c.True);
 };
 }
};
// Called before the loop, so it runs ahead of any data row being added.
_addtailrowconstruction();
while (_rs.NextRow()) {
// Quantity and id are both parsed through double, with id cast to long. A non-numeric value
// throws, and the catch logs it.
_addrowconstruction(_rs.GetString("Barcode"),_rs.GetString("Description"),_rs.GetString("UnitOfMeasure"),(double)(Double.parseDouble(_rs.GetString("Quantity"))),(long)(Double.parseDouble(_rs.GetString("id"))),_rs.GetString("StockUsedID"));
 }
;
_rs.Close();
 } 
       catch (Exception e38) {
			ba.setLastException(e38);
__c.LogImpl("3159055923",BA.ObjectToString(__c.LastException(ba)),0);
 };
// Row 0 is selected after the reload. The two indices are set to -1 again after this call, so they
// are -1 when the method returns.
_tblconstruction.setSelectedRow((int) (0));
_tblconstruction.setSingleCellSelection(__c.True);
_growindexconstruction = (int) (-1);
_gcolindexconstruction = (int) (-1);
return "";
}
/**
 * Reloads the attached-file table for the current item, newest first by f_date. It has six widths
 * for six headers, and the last column, with a blank header, is hidden. Unlike the other reload
 * methods, it does not reset any row or column index.
 */
public String  _poplinesdocs() throws Exception{
anywheresoftware.b4a.objects.collections.List _l1 = null;
anywheresoftware.b4a.objects.collections.List _l2 = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
int _i = 0;
_l1 = new anywheresoftware.b4a.objects.collections.List();
_l1.Initialize();
_l1.Add((Object)(81));
_l1.Add((Object)(190));
_l1.Add((Object)(190));
_l1.Add((Object)(190));
_l1.Add((Object)(91));
_l1.Add((Object)(0));
_l2 = new anywheresoftware.b4a.objects.collections.List();
_l2.Initialize();
_l2.Add((Object)(_csidcodeinvent));
try { _rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tbldocs.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("select id, f_Date,Description,ThefileName,Comment2 from clinventoryfiles where mainid=? order by f_date desc",_l2);
_l2 = new anywheresoftware.b4a.objects.collections.List();
_l2.Initialize();
_l2.Add((Object)(_main._lt._dot("Date")));
_l2.Add((Object)(_main._lt._dot("Description")));
_l2.Add((Object)(_main._lt._dot("Description 2")));
_l2.Add((Object)(_main._lt._dot("File Name")));
_l2.Add((Object)(_main._lt._dot("View File")));
_l2.Add((Object)(""));
_tbldocs.SetColumns(_l2);
// a width of 0 hides the column
{
final int step31 = 1;
final int limit31 = (int) (_l1.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit31 ;_i = _i + step31 ) {
_tbldocs.SetColumnWidth(_i,BA.ObjectToNumber(_l1.Get(_i)));
_tbldocs.SetColumnSortable(_i,__c.False);
if (0 == BA.ObjectToNumber(_l1.Get(_i))) { 
_tbldocs.SetColumnVisible(_i,__c.False);
 }else {
_tbldocs.SetColumnVisible(_i,__c.True);
 };
 }
};
while (_rs.NextRow()) {
// Values are passed in the order date, description, file name, id and Comment2, which differs from
// the column order in the SELECT.
_addrowfiles(_rs.GetString("f_Date"),_rs.GetString("Description"),_rs.GetString("ThefileName"),_rs.GetString("id"),_rs.GetString("Comment2"));
 }
;
_rs.Close();
 } 
       catch (Exception e38) {
			ba.setLastException(e38);
__c.LogImpl("3159711272",BA.ObjectToString(__c.LastException(ba)),0);
 };
_tbldocs.setSingleCellSelection(__c.True);
return "";
}
/*
 * Fills an inventory item's detail form from the database: notes, detailed sales, monthly sales,
 * stock transactions with a running balance and a price matrix. It also handles adding, editing
 * and deleting the item's construction rows. Each populate method clears its table and rebuilds
 * its columns, so it can be called again without duplicating rows. Every query binds
 * _csidcodeinvent, so that field must hold the item's key before any of them runs. Construction
 * rows are Object arrays with one layout shared by the replace, edit and delete methods, and
 * _growindexconstruction picks the row that edit and delete act on. _show blocks until the form
 * closes.
 */
	/**
	 * Loads the item's notes, newest first, into a three-column table. A query failure is logged
	 * and leaves the table cleared or part filled. Single-cell selection is switched on either
	 * way, because that call sits after the try.
	 */
	public String  _poplinesnotes() throws Exception{
SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _columnwidth = null;
anywheresoftware.b4a.objects.collections.List _args = null;
anywheresoftware.b4a.objects.collections.List _cols = null;
int _i = 0;
// Three widths for date, comment and a zero-width third column that carries each note's id.
_columnwidth = new anywheresoftware.b4a.objects.collections.List();
_columnwidth.Initialize();
_columnwidth.Add((Object)(150));
_columnwidth.Add((Object)(490));
_columnwidth.Add((Object)(0));
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_csidcodeinvent));
try {
_rs = new SQL.ResultSetWrapper();
_tblnotes.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("select * from clinventorynotes where accountid=? order by f_date desc",_args);
_cols = new anywheresoftware.b4a.objects.collections.List();
_cols.Initialize();
_cols.Add((Object)(_main._lt._dot("Date")));
_cols.Add((Object)(_main._lt._dot("Comment")));
_cols.Add((Object)(""));
// Columns are set before the width loop because the loop addresses them by index 0 to size-1 of
// the width list, so every width index must exist as a column.
_tblnotes.SetColumns(_cols);
{
final int step12 = 1;
final int limit12 = (int) (_columnwidth.getSize()-1);
for (_i = (int) (0) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i += step12) {
_tblnotes.SetColumnWidth((int) (_i),(double)(BA.ObjectToNumber(_columnwidth.Get(_i))));
_tblnotes.SetColumnSortable((int) (_i),__c.False);
// a width of 0 hides the column
if (0==BA.ObjectToNumber(_columnwidth.Get(_i))) { 
_tblnotes.SetColumnVisible((int) (_i),__c.False);}
else {
_tblnotes.SetColumnVisible((int) (_i),__c.True);};
 }
};
// Each row goes through _addrownotes with the date, the note text and the id, in that order.
while (_rs.NextRow()) {
_addrownotes(_rs.GetString("f_Date"),_rs.GetString("Note"),_rs.GetString("id"));
 }
;
_rs.Close();
 } 
       catch (Exception e88) {
			ba.setLastException(e88);
__c.LogImpl("3160170018",BA.ObjectToString(__c.LastException(ba)),0);
 };
_tblnotes.setSingleCellSelection(__c.True);
return "";
}
/**
 * Shows the latest 100 processed sales lines for the item, newest first, joining each line to its
 * sale and that sale's shop.
 */
public String  _poplinessales() throws Exception{
SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _columnwidth = null;
anywheresoftware.b4a.objects.collections.List _cols = null;
anywheresoftware.b4a.objects.collections.List _idargs = null;
int _i = 0;
// Clearing happens before the try, so the table is emptied even when building the columns or the
// query fails.
_tblsalesdetailed.getItems().Clear();
_columnwidth = new anywheresoftware.b4a.objects.collections.List();
_columnwidth.Initialize();
_columnwidth.Add((Object)(120));
_columnwidth.Add((Object)(180));
_columnwidth.Add((Object)(130));
_columnwidth.Add((Object)(80));
_columnwidth.Add((Object)(80));
try {
_cols = new anywheresoftware.b4a.objects.collections.List();
_cols.Initialize();
_cols.Add((Object)(_main._lt._dot("Shop")));
_cols.Add((Object)(_main._lt._dot("Customer")));
_cols.Add((Object)(_main._lt._dot("Date")));
_cols.Add((Object)(_main._lt._dot("Sales")));
_cols.Add((Object)(_main._lt._dot("Value")));
_tblsalesdetailed.SetColumns(_cols);
{
final int step12 = 1;
final int limit12 = (int) (_columnwidth.getSize()-1);
for (_i = (int) (0) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i += step12) {
_tblsalesdetailed.SetColumnWidth((int) (_i),(double)(BA.ObjectToNumber(_columnwidth.Get(_i))));
_tblsalesdetailed.SetColumnSortable((int) (_i),__c.False);
if (0==BA.ObjectToNumber(_columnwidth.Get(_i))) { 
_tblsalesdetailed.SetColumnVisible((int) (_i),__c.False);}
else {
_tblsalesdetailed.SetColumnVisible((int) (_i),__c.True);};
 }
};
_idargs = new anywheresoftware.b4a.objects.collections.List();
_idargs.Initialize();
_idargs.Add((Object)(_csidcodeinvent));
_rs = new SQL.ResultSetWrapper();
// Only sales with processed=1 count. The query's Excl column fills the table's Value column.
_rs = _main._sqdb.ExecQuery2(("SELECT clshops.Code AS 'Shop', tblsales.CustomerName as 'Customer', tblsales.F_Date AS 'Date', tblsaleslines.quantity AS 'Sales',exclPrice as 'Excl' FROM (tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clshops ON tblsales.shopid = clshops.id WHERE (((tblsaleslines.StockID)=?)) and tblsales.processed=1 ORDER BY tblsales.F_Date DESC limit 100"),_idargs);
while (_rs.NextRow()) {
// sales without a customer name are shown as cash sales
_tblsalesdetailed.getItems().Add((Object)(new Object[]{_rs.GetString("Shop"),_functions._checknull(_rs.GetString("Customer"),"Cash"),_rs.GetString("Date"),_rs.GetString("Sales"),_rs.GetString("Excl")}));
 }
;
_rs.Close();
 } 
       catch (Exception e90) {
			ba.setLastException(e90);
// Failures are logged and the method still returns, leaving whatever rows were added.
__c.LogImpl("3159580211",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Totals the item's movements of type 'Sales' per shop, year and month, listing each shop's months
 * newest first.
 */
public String  _poplinessalesbymonth() throws Exception{
SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _columnwidth = null;
anywheresoftware.b4a.objects.collections.List _cols = null;
anywheresoftware.b4a.objects.collections.List _idargs = null;
int _i = 0;
_tblsalesbymonth.getItems().Clear();
_columnwidth = new anywheresoftware.b4a.objects.collections.List();
_columnwidth.Initialize();
_columnwidth.Add((Object)(160));
_columnwidth.Add((Object)(90));
_columnwidth.Add((Object)(80));
_columnwidth.Add((Object)(91));
try {
_cols = new anywheresoftware.b4a.objects.collections.List();
_cols.Initialize();
_cols.Add((Object)(_main._lt._dot("Shop")));
_cols.Add((Object)(_main._lt._dot("Year")));
_cols.Add((Object)(_main._lt._dot("Month")));
_cols.Add((Object)(_main._lt._dot("Sales")));
_tblsalesbymonth.SetColumns(_cols);
{
final int step14 = 1;
final int limit14 = (int) (_columnwidth.getSize()-1);
for (_i = (int) (0) ; (step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14); _i += step14) {
_tblsalesbymonth.SetColumnWidth((int) (_i),(double)(BA.ObjectToNumber(_columnwidth.Get(_i))));
_tblsalesbymonth.SetColumnSortable((int) (_i),__c.False);
if (0==BA.ObjectToNumber(_columnwidth.Get(_i))) { 
_tblsalesbymonth.SetColumnVisible((int) (_i),__c.False);}
else {
_tblsalesbymonth.SetColumnVisible((int) (_i),__c.True);};
 }
};
_idargs = new anywheresoftware.b4a.objects.collections.List();
_idargs.Initialize();
_idargs.Add((Object)(_csidcodeinvent));
_rs = new SQL.ResultSetWrapper();
// sales movements are stored as negative quantities
_rs = _main._sqdb.ExecQuery2((" SELECT   clshops.code As 'Shop',  Year(`f_date`) As `Year`,  Month(`f_date`)As `Month`,  sum(`Quantity`)*-1 As Sales FROM clstockmovements left join clshops on clstockmovements.ShopCode=clshops.id  where TypeofTrans='Sales' and StockCode=? GROUP BY `Shop`,  Year(`f_date`), Month(`f_date`) order by `Shop`, Year(`f_date`) desc , Month(`f_date`) desc"),_idargs);
// Example: movements of -3 and -2 for one shop in the same month sum to -5, and multiplying by -1
// gives 5. The left join keeps movements with no matching shop row, which then have no Shop code.
while (_rs.NextRow()) {
_tblsalesbymonth.getItems().Add((Object)(new Object[]{_rs.GetString("Shop"),_rs.GetString("Year"),_rs.GetString("Month"),_rs.GetString("Sales")}));
 }
;
_rs.Close();
 } 
       catch (Exception e89) {
			ba.setLastException(e89);
__c.LogImpl("3159514677",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Lists the item's stock transactions in the current user's date range, one row per source
 * document. A running debit balance starts from the opening balance.
 */
public String  _poplinestranses() throws Exception{
SQL.ResultSetWrapper _rs = null;
double _overall = 0;
anywheresoftware.b4a.objects.collections.List _columnwidths = null;
anywheresoftware.b4a.objects.collections.List _args = null;
anywheresoftware.b4a.objects.collections.List _cols = null;
anywheresoftware.b4a.objects.collections.List _idargs = null;
int _i = 0;
_overall = 0;
_idargs = new anywheresoftware.b4a.objects.collections.List();
_idargs.Initialize();
_idargs.Add((Object)(_csidcodeinvent));
// opening balance: everything before the user's start date
try {
// The user row is chosen by _main._csuserid, which is written into the query text, while the item
// code is bound. If the query throws, the catch only records the exception, so the opening balance
// stays 0 and nothing is logged.
_overall = _functions._checkdouble(_main._sqdb.ExecQuerySingleResult2("Select sum(DRAmount)-sum(CRAmount) As tot from clinventorytransactions , clusers where fdate < clusers.startdate and AccountCode=? and clusers.id="+BA.NumberToString(_main._csuserid),_idargs),0);
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
 };
// Cleared after the opening balance is computed and before any row is added, so each call starts
// from an empty table.
_tbltranses.getItems().Clear();
_columnwidths = new anywheresoftware.b4a.objects.collections.List();
_columnwidths.Initialize();
_columnwidths.Add((Object)(160));
_columnwidths.Add((Object)(210));
_columnwidths.Add((Object)(80));
_columnwidths.Add((Object)(91));
_columnwidths.Add((Object)(91));
_columnwidths.Add((Object)(91));
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_main._cscurrentperiod));
_args.Add((Object)(_main._csshopid));
_args.Add((Object)(_csidcodeinvent));
try {
_cols = new anywheresoftware.b4a.objects.collections.List();
_cols.Initialize();
_cols.Add((Object)(_main._lt._dot("Source Document")));
_cols.Add((Object)(_main._lt._dot("Trans Description")));
_cols.Add((Object)(_main._lt._dot("Date")));
_cols.Add((Object)(_main._lt._dot("Debits")));
_cols.Add((Object)(_main._lt._dot("Credits")));
_cols.Add((Object)(_main._lt._dot("Total (DR)")));
_tbltranses.SetColumns(_cols);
{
final int step37 = 1;
final int limit37 = (int) (_columnwidths.getSize()-1);
for (_i = (int) (0) ; (step37 > 0 && _i <= limit37) || (step37 < 0 && _i >= limit37); _i += step37) {
_tbltranses.SetColumnWidth((int) (_i),(double)(BA.ObjectToNumber(_columnwidths.Get(_i))));
_tbltranses.SetColumnSortable((int) (_i),__c.False);
if (0==BA.ObjectToNumber(_columnwidths.Get(_i))) { 
_tbltranses.SetColumnVisible((int) (_i),__c.False);}
else {
_tbltranses.SetColumnVisible((int) (_i),__c.True);};
 }
};
// The opening balance row always comes first and fills only the description and total. Its total
// is the raw double, not passed through _checkmoney like the later rows.
_tbltranses.getItems().Add((Object)(new Object[]{"","Opening Balance","","","",_overall}));
_rs = new SQL.ResultSetWrapper();
// Dates run from startdate inclusive to enddate exclusive. Grouping by SourceDocRef sums DR and CR
// per document, so a document with several lines shows once.
_rs = _main._sqdb.ExecQuery2("SELECT SourceDocRef, TransDescription, FDate, Sum(DRAmount) AS DR, Sum(CRAmount) AS CR FROM clinventorytransactions ,clusers WHERE Fdate >= clusers.startdate and Fdate < clusers.enddate AND clusers.id="+BA.NumberToString(_main._csuserid)+" AND AccountCode=? GROUP BY SourceDocRef ORDER BY FDate;  ",_idargs);
// Example: an opening balance of 10, then a row with DR 5 and CR 2 gives 13, then a row with DR 0
// and CR 4 gives 9. If DR or CR text can't be parsed, parseDouble throws, the catch logs it, and
// the rows added so far stay.
while (_rs.NextRow()) {
// running balance
_overall = (_overall+Double.parseDouble(_rs.GetString("DR"))-Double.parseDouble(_rs.GetString("CR")));
_tbltranses.getItems().Add((Object)(new Object[]{_rs.GetString("SourceDocRef"),_rs.GetString("TransDescription"),_rs.GetString("FDate"),_rs.GetString("DR"),_rs.GetString("CR"),_functions._checkmoney(BA.NumberToString(_overall))}));
 }
;
_rs.Close();
 } 
       catch (Exception e53) {
			ba.setLastException(e53);
__c.LogImpl("3159449178",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Reloads the item's price matrix into _tblprices through _filltable2, then resets the price entry
 * fields and the update button.
 */
public String  _refreshpricedata() throws Exception{
anywheresoftware.b4a.objects.collections.List _columnwidth = null;
anywheresoftware.b4a.objects.collections.List _args = null;
_columnwidth = new anywheresoftware.b4a.objects.collections.List();
_columnwidth.Initialize();
// The ten widths line up with the ten selected columns, and the four id columns get 0.
_columnwidth.Add((Object)(0));
_columnwidth.Add((Object)(0));
_columnwidth.Add((Object)(0));
_columnwidth.Add((Object)(0));
_columnwidth.Add((Object)(125));
_columnwidth.Add((Object)(125));
_columnwidth.Add((Object)(60));
_columnwidth.Add((Object)(60));
_columnwidth.Add((Object)(60));
_columnwidth.Add((Object)(60));
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
// parameters in query order: current cost, then inventory code
_args.Add((Object)(_txtcurrentcost.getText()));
_args.Add((Object)(_csidcodeinvent));
// TrueGP is computed in SQL from the current cost text. For example, a cost of 60 and a PriceExcl
// of 100 give (1-60/100)*100 = 40. TargetGP is read as stored.
_functions._filltable2("SELECT clpricematrix.id, clpricematrix.InventoryCode, clpricematrix.StoreCode, clpricematrix.PriceListCode, clshops.Code AS Shop, clpricelists.Code AS PriceList, clpricematrix.PriceExcl, clpricematrix.PriceIncl,TargetGP,(1-?/PriceExcl)*100 as TrueGP FROM clpricematrix INNER JOIN clshops ON clpricematrix.StoreCode = clshops.id INNER JOIN clpricelists ON clpricematrix.PriceListCode = clpricelists.id WHERE clpricematrix.InventoryCode=?",_tblprices,_columnwidth,(long) (0),_args);
// The update button is turned off and the three price fields are emptied, so no values from an
// earlier selection remain.
_btnupdateprice.setEnabled(__c.False);
_txtpriceexc.setText("");
_txtpriceincl.setText("");
_txtpricegp.setText("");
return "";
}
/**
 * Swaps the construction row at _index for a new array with fresh Delete and Edit labels. Removal
 * and insertion use the same index, so the row keeps its position. _index must be within the list.
 */
public String  _replacerowconstruction(int _index,String _bar,String _des,String _unit,double _qty,long _id,String _stockusedid1) throws Exception{
LabelWrapper _deletebt = null;
LabelWrapper _editbt = null;
_tblconstruction.getItems().RemoveAt(_index);
_deletebt = new LabelWrapper();
_deletebt.Initialize(ba,"");
_deletebt.setStyle("-fx-text-fill: Red;");
_deletebt.setText("Delete");
_editbt = new LabelWrapper();
_editbt.Initialize(ba,"");
_editbt.setStyle("-fx-text-fill: Green;");
_editbt.setText("Edit");
// Row layout: 0 Delete label, 1 Edit label, 2 barcode, 3 description, 4 unit, 5 quantity, 6 record
// id, 7 stock-used id. The edit and delete methods read these positions.
_tblconstruction.getItems().InsertAt(_index,(Object)(new Object[]{_deletebt.getObject(),_editbt.getObject(),(Object)(_bar),(Object)(_des),(Object)(_unit),(Object)(_qty),(Object)(_id),(Object)(_stockusedid1)}));
return "";
}
/**
 * Prepares the construction entry fields for a new row and puts focus on the barcode field.
 */
public String  _runaddactionconstruction() throws Exception{
_recinsertconstruction = __c.True;
_barcodeconstruction.setText("");
_descriptionconstruction.setText("");
_unitofmeasureconstruction.setText("");
_quantityconstruction.setText("");
_idconstruction.setText("");
// Tags are cleared as well, because _runeditactionconstruction stores a row's starting values in
// them and those would otherwise remain.
_barcodeconstruction.setTag("");
_descriptionconstruction.setTag("");
_unitofmeasureconstruction.setTag("");
_quantityconstruction.setTag("");
_idconstruction.setTag("");
_btnupdateconstruction.setEnabled(__c.True);
_barcodeconstruction.RequestFocus();
return "";
}
/**
 * Asks for confirmation. Only if the dialog returns true does it delete the construction row at
 * _growindexconstruction, first from the database and then from the table.
 */
public String  _rundeleteactionconstruction() throws Exception{
Object[] _dl = null;
frmdialog _conf = null;
anywheresoftware.b4a.objects.collections.List _args = null;
_conf = new frmdialog();
_conf._initialize(ba,_frm,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete this record?"),"l");
if (BA.ObjectToBoolean(_conf._show())) { 
_dl = (Object[])(_tblconstruction.getItems().Get(_growindexconstruction));
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
// column 6 holds the record id
_args.Add(_dl[(int) (6)]);
// The database delete runs first; if it throws, the exception leaves the method and the table row
// is not removed.
_main._sqdb.ExecNonQuery2("delete from clinventoryconstruction where id=?",_args);
_tblconstruction.getItems().RemoveAt(_growindexconstruction);
// After removal the same index points at the row that followed, and that row's description column
// is selected.
_tblconstruction.SelectCell(_growindexconstruction,(int) (3));
 };
return "";
}
/**
 * Copies the construction row at _growindexconstruction into the entry fields for editing and
 * enables the update button.
 */
public String  _runeditactionconstruction() throws Exception{
Object[] _dl = null;
_recinsertconstruction = __c.False;
_dl = (Object[])(_tblconstruction.getItems().Get(_growindexconstruction));
_barcodeconstruction.setText(BA.ObjectToString(_dl[(int) (2)]));
_descriptionconstruction.setText(BA.ObjectToString(_dl[(int) (3)]));
_unitofmeasureconstruction.setText(BA.ObjectToString(_dl[(int) (4)]));
_quantityconstruction.setText(BA.ObjectToString(_dl[(int) (5)]));
_idconstruction.setText(BA.ObjectToString(_dl[(int) (6)]));
// Tags keep the row's original values beside the editable text.
_barcodeconstruction.setTag(_dl[(int) (2)]);
_descriptionconstruction.setTag(_dl[(int) (3)]);
_unitofmeasureconstruction.setTag(_dl[(int) (4)]);
_quantityconstruction.setTag(_dl[(int) (5)]);
_idconstruction.setText(BA.ObjectToString(_dl[(int) (6)]));
// Column 7 is converted to a long.
_stockusedid = BA.ObjectToLongNumber(_dl[(int) (7)]);
// null database values arrive as the text "null"
if ((_barcodeconstruction.getText()).equals("null")) { 
_barcodeconstruction.setText("");};
if ((_descriptionconstruction.getText()).equals("null")) { 
_descriptionconstruction.setText("");};
if ((_unitofmeasureconstruction.getText()).equals("null")) { 
_unitofmeasureconstruction.setText("");};
if ((_quantityconstruction.getText()).equals("null")) { 
_quantityconstruction.setText("");};
if ((_idconstruction.getText()).equals("null")) { 
_idconstruction.setText("");};
// Enabled in both add and edit, so the update button is active whenever the fields hold a row.
_btnupdateconstruction.setEnabled(__c.True);
_barcodeconstruction.RequestFocus();
return "";
}
/**
 * Blocks the caller until the form is closed.
 */
public String  _show() throws Exception{
_frm.ShowAndWait();
return "";
}
/*
 * Handles the keyboard and mouse events of an inventory form: a start-date field, a
 * preferred-supplier field, a construction table and a table of attached files. Key events come in
 * as generic event objects, and reflection reads their character, key code, text and event type.
 * Each action fires only when a specific key is released. The selection handlers store the current
 * row and column in fields, and the key and click handlers then read those fields, so a cell must
 * be selected before an action runs on it. Every edit is written straight to the database through
 * dbutils or main's _sqdb.
 */
/**
 * the start date is updated only when BACK_QUOTE is released; on a press, the empty inner switch
 * does nothing.
 */
public String  _startdate_event(final NodeWrapper.ConcreteEventWrapper _jo) throws Exception{
Object _jdown = null;
String _keycode = "";
String _text = "";
String _metadown = "";
String _ctrldown = "";
String _altdown = "";
String _charactercode = "";
Object _name = null;
String _eventname = "";
String _name2 = "";
String _inputevent = "";
Map _thefields = null;
Map _thetargets = null;
_jdown = new Object();
_keycode = "";
_text = "";
_metadown = "";
_ctrldown = "";
_altdown = "";
_charactercode = "";
_name = new Object();
_eventname = "";
_name2 = "";
_inputevent = "";
try {
final Reflection _r = new Reflection();
// the wrapped event object is the reflection target, so getCode, getEventType and the other
// getters run on it by name.
_r.Target = (Object)(_jo.getObject());
_eventname = BA.ObjectToString(_r.RunMethod("getCharacter"));
_charactercode = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_inputevent = BA.ObjectToString(_r.RunMethod("getEventType"));
// switchObjectToInt returns the position of the matching string, so 0 is KEY_PRESSED, 1 is
// KEY_RELEASED, and any other type matches no case.
switch (BA.switchObjectToInt(_inputevent,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_charactercode)) {
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_charactercode,"BACK_QUOTE")) {
case 0: {
// pick a date, keep it as the user's start date and store it for the current user
_functions._selectdate(_startdate);
// the picked date is passed through _onlydate before it is stored anywhere, so all three places
// get the same text.
_startdate.setText(_functions._onlydate(_startdate.getText()));
_main._csuserstartdate = _startdate.getText();
_thefields = new Map();
_thefields.Initialize();
_thefields.Put((Object)("StartDate"),(Object)(_startdate.getText()));
_thetargets = new Map();
_thetargets.Initialize();
// the clusers row to update is matched by main's current user id.
_thetargets.Put((Object)("id"),(Object)(_main._csuserid));
_dbutils._updaterecord2("clusers",_thefields,_thetargets);
// this runs only after the new date is saved.
_poplinestranses();
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			// any failure is recorded as the last exception and logged, and the handler still
			// returns an empty string.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3157417506",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * opens the supplier lookup when BACK_QUOTE is released; other keys do nothing.
 */
public String  _supplier_event(final NodeWrapper.ConcreteEventWrapper _jo) throws Exception{
Object _jdown = null;
String _keycode = "";
String _text = "";
String _metadown = "";
String _ctrldown = "";
String _altdown = "";
String _charactercode = "";
Object _name = null;
String _eventname = "";
String _name2 = "";
String _inputevent = "";
frmlookup _cls = null;
List _viewtitles = null;
List _widths = null;
String _res = "";
List _params2 = null;
_jdown = new Object();
_keycode = "";
_text = "";
_metadown = "";
_ctrldown = "";
_altdown = "";
_charactercode = "";
_name = new Object();
_eventname = "";
_name2 = "";
_inputevent = "";
try {
final Reflection _r = new Reflection();
_r.Target = (Object)(_jo.getObject());
_eventname = BA.ObjectToString(_r.RunMethod("getCharacter"));
_charactercode = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_inputevent = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_inputevent,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_charactercode)) {
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_charactercode,"BACK_QUOTE")) {
case 0: {
// let the user pick the preferred supplier from a lookup list
_cls = new frmlookup();
_viewtitles = new List();
_viewtitles.Initialize();
_viewtitles.Add((Object)("id"));
_viewtitles.Add((Object)("Description"));
_widths = new List();
_widths.Initialize();
// the widths follow the titles in order, so the id column gets 0 and Description gets 250.
_widths.Add((Object)(0));
_widths.Add((Object)(250));
_cls._initialize(ba,_main._mainform,"Suppliers","select id,description from clsuppliers ",_viewtitles,"Description",1L,0L,"",anywheresoftware.b4a.keywords.Common.False,_widths,"non",anywheresoftware.b4a.keywords.Common.False);
_res = _cls._show();
// an empty result leaves the supplier id and the field unchanged.
if ((_res).equals("") == false) { 
// the id goes through a double first, so "12" and "12.0" both become 12.
_preferedsupplierid = (long)(Double.parseDouble(_res));
_params2 = new List();
_params2.Initialize();
_params2.Add((Object)(_res));
// the field shows the description looked up again by the chosen id, not the id itself.
_preferedsupplier.setText(_main._sqdb.ExecQuerySingleResult2("select description from clsuppliers where id=?",_params2));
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
anywheresoftware.b4a.keywords.Common.LogImpl("3157220904",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * acts on the stored selection, not on the click position, so it relies on the selection handler
 * having run first.
 */
public String  _tblconstruction_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
Object _button = null;
Object[] _cells = null;
LabelWrapper _mlabel = null;
_button = new Object();
switch (BA.switchObjectToInt(_gcolindexconstruction,(int)(0),(int)(1))) {
case 0: {
// the first column holds the Add / Delete action label
_cells = (Object[]) _tblconstruction.getItems().Get(_growindexconstruction);
_mlabel = new LabelWrapper();
_mlabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_cells[0]));
// only the texts Add and Delete do something; a first-column label with any other text is ignored.
if ((_mlabel.getText()).equals("Add")) { 
_runaddactionconstruction();
 };
if ((_mlabel.getText()).equals("Delete")) { 
_rundeleteactionconstruction();
 };
 break; }
// any click on column 1 edits; clicks on columns 2 and higher match no case.
case 1: {
_runeditactionconstruction();
 break; }
}
;
return "";
}
/**
 * the values passed in become the current construction selection.
 */
public String  _tblconstruction_selectedcellchanged(int _oldrow,int _oldcolumn,Object _newvalue) throws Exception{
_growindexconstruction = _oldrow;
_gcolindexconstruction = _oldcolumn;
_gcellconstruction = _newvalue;
return "";
}
public String  _tbldocevent_event(final NodeWrapper.ConcreteEventWrapper _jo) throws Exception{
Object _jdown = null;
String _keycode = "";
String _text = "";
String _metadown = "";
String _ctrldown = "";
String _altdown = "";
String _charactercode = "";
Object _name = null;
String _eventname = "";
String _name2 = "";
String _inputevent = "";
String _now = "";
String _thedateofnow = "";
long _newid = 0L;
List _params1 = null;
Map _fields = null;
Map _thetargets = null;
Map _thefields = null;
Object[] _cells = null;
LabelWrapper _mlabel = null;
LabelWrapper _tmplbl = null;
FileChooserWrapper _fc = null;
String _fd = "";
String _thefilename = "";
File.InputStreamWrapper _in = null;
byte[] _bb = null;
String _thequery = "";
SQL.ResultSetWrapper _resultset1 = null;
byte[] _data = null;
File.OutputStreamWrapper _out = null;
_jdown = new Object();
_keycode = "";
_text = "";
_metadown = "";
_ctrldown = "";
_altdown = "";
_charactercode = "";
_name = new Object();
_eventname = "";
_name2 = "";
_inputevent = "";
try {
final Reflection _r = new Reflection();
_r.Target = (Object)(_jo.getObject());
_eventname = BA.ObjectToString(_r.RunMethod("getCharacter"));
_charactercode = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_inputevent = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_inputevent,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
// only CONTROL is handled on key press; every other action waits for the release.
switch (BA.switchObjectToInt(_charactercode,"CONTROL")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
 break; }
case 1: {
// INSERT and ADD match positions 0 and 1 and share the insert branch; BACK_QUOTE matches 2.
switch (BA.switchObjectToInt(_charactercode,"INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
// add a new file row dated now
_now = "";
// the date format is set globally before Date is called, so the stored value is the yyyy-MM-dd
// date, a space, then the current time.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_thedateofnow = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_fields = new Map();
_fields.Initialize();
_fields.Put((Object)("mainid"),(Object)(_csidcodeinvent));
_fields.Put((Object)("f_Date"),(Object)(_thedateofnow));
_dbutils._insertsingle("clinventoryfiles",_fields,anywheresoftware.b4a.keywords.Common.True);
_params1 = new List();
_params1.Initialize();
_params1.Add((Object)(_csidcodeinvent));
// the new row's id is taken as the largest id for this inventory, which assumes the row just
// inserted has the highest id.
_newid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select max(id) as thii from clinventoryfiles where mainid=?",_params1)));
// the id goes in as text, in the slot the edit branches later read back as cells[5].
_addrowfiles(_thedateofnow,"","",BA.NumberToString(_newid),"");
 break; }
case 2: {
// edit the selected cell; the row id is kept in cells(5)
if (_gdoccolindex==0) { 
_mlabel = new LabelWrapper();
_cells = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
_tmplbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_cells[0]));
// the date picker changes the label itself, and its text is then saved as f_Date.
_functions._selectdatelabel(_tmplbl);
_thetargets = new Map();
_thetargets.Initialize();
_thetargets.Put((Object)("id"),(Object)(_cells[5]));
_thefields = new Map();
_thefields.Initialize();
_thefields.Put((Object)("f_Date"),(Object)(_tmplbl.getText()));
_dbutils._updaterecord2("clinventoryfiles",_thefields,_thetargets);
 };
if (_gdoccolindex==1) { 
// the edit is made in the table cell first, and that cell's label text is then saved as
// Description.
_functions._changetablecell(_tbldocs,_gdocrowindex,_gdoccolindex,"Description");
_mlabel = new LabelWrapper();
_cells = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
_tmplbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_cells[1]));
_thetargets = new Map();
_thetargets.Initialize();
_thetargets.Put((Object)("id"),(Object)(_cells[5]));
_thefields = new Map();
_thefields.Initialize();
_thefields.Put((Object)("Description"),(Object)(_tmplbl.getText()));
_dbutils._updaterecord2("clinventoryfiles",_thefields,_thetargets);
 };
if (_gdoccolindex==2) { 
// same pattern as Description, but the text is saved to Comment2.
_functions._changetablecell(_tbldocs,_gdocrowindex,_gdoccolindex,"Comment 2");
_mlabel = new LabelWrapper();
_cells = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
_tmplbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_cells[2]));
_thetargets = new Map();
_thetargets.Initialize();
_thetargets.Put((Object)("id"),(Object)(_cells[5]));
_thefields = new Map();
_thefields.Initialize();
_thefields.Put((Object)("Comment2"),(Object)(_tmplbl.getText()));
_dbutils._updaterecord2("clinventoryfiles",_thefields,_thetargets);
 };
if (_gdoccolindex==3) { 
// choose a file, store its name and its content in the row
_mlabel = new LabelWrapper();
_cells = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
_mlabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_cells[3]));
_fc = new anywheresoftware.b4j.objects.FileChooserWrapper();
_fc.Initialize();
_fd = _fc.ShowOpen(_main._mainform);
// an empty path means the dialog was cancelled, and nothing is changed.
if ((_fd).equals("") == false) { 
_thefilename = "";
// the label's tag holds the folder and its text holds the file name; the file calls below take
// them as folder and name.
_mlabel.setTag(_functions._cspathincbackslash(_fd));
_mlabel.setText(_functions._csreturnfilenamefromfullname(_fd));
_thetargets = new Map();
_thetargets.Initialize();
_thetargets.Put((Object)("id"),(Object)(_cells[5]));
_thefields = new Map();
_thefields.Initialize();
_thefields.Put((Object)("ThefileName"),(Object)(_mlabel.getText()));
_dbutils._updaterecord2("clinventoryfiles",_thefields,_thetargets);
// a read or store failure here is caught and logged on its own, after the file name has already
// been saved.
try {
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
// the buffer is sized to the whole file, so one ReadBytes call fills it.
_bb = new byte[(int) (anywheresoftware.b4a.keywords.Common.File.Size(BA.ObjectToString(_mlabel.getTag()),_mlabel.getText()))];
;
_in = anywheresoftware.b4a.keywords.Common.File.OpenInput(BA.ObjectToString(_mlabel.getTag()),_mlabel.getText());
_in.ReadBytes(_bb,(int) (0),(int) (anywheresoftware.b4a.keywords.Common.File.Size(BA.ObjectToString(_mlabel.getTag()),_mlabel.getText())));
_in.Close();
// the file's bytes are stored as a blob in the row whose id is in cells[5].
_main._sqdb.ExecNonQuery2("update clinventoryfiles set TheFile=? where id=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_bb),_cells[5]}));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3159842414",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
 };
// column 4 has no file label of its own, so the name comes from the column 3 label.
if (_gdoccolindex==4) { 
// write the stored file to the app folder and open it
_mlabel = new LabelWrapper();
_cells = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
_mlabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_cells[3]));
_thequery = "";
// the id is turned into a long and appended to the query text.
_thequery = "select TheFile from clinventoryfiles where id="+BA.NumberToString(BA.ObjectToLongNumber(_cells[5]));
_resultset1 = new SQL.ResultSetWrapper();
_resultset1 = _main._sqdb.ExecQuery(_thequery);
// if no row matches, nothing is written or opened.
if (_resultset1.NextRow()) {
_data = _resultset1.GetBlob("TheFile");
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// append is false, so a file with the same name in the app folder is overwritten.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_mlabel.getText(),anywheresoftware.b4a.keywords.Common.False);
_out.WriteBytes(_data,(int) (0),_data.length);
_out.Close();
// the written copy is handed to the system to open.
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_mlabel.getText()));
 }
;
_resultset1.Close();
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
anywheresoftware.b4a.keywords.Common.LogImpl("3159842440",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * these stored values decide which column branch the BACK_QUOTE key runs.
 */
public String  _tbldocs_selectedcellchanged(int _oldrow,int _oldcolumn,Object _newvalue) throws Exception{
_gdocrowindex = _oldrow;
_gdoccolindex = _oldcolumn;
_gdoccell = _newvalue;
return "";
}
/**
 * only row and column are kept here; the cell value is not stored.
 */
public String  _tbllevels_selectedcellchanged(int _oldrow,int _oldcolumn,Object _newvalue) throws Exception{
_growindex = _oldrow;
_gcolindex = _oldcolumn;
return "";
}
/*
 * Handles the keyboard, mouse and text events of an inventory form. It writes edits from a
 * stock-levels table to clinventoryshop, adds and edits notes in clinventorynotes, keeps the
 * excluding-VAT and including-VAT price fields and the gross-profit labels in step, and lets the
 * user pick a VAT type. The key handlers read the raw JavaFX key event through reflection and
 * split work between KEY_PRESSED and KEY_RELEASED. The selection handlers store row and column
 * indexes in fields, and later key presses act on those indexes. The two price fields use
 * _cscurrentfocus so that only the field being typed in drives a recalculation, which stops them
 * updating each other in a loop.
 */
/**
 * Handles key events of the levels table. A Control press sets _ctrlhooked. On release, back-quote
 * edits the selected cell and saves it to the clinventoryshop row whose id sits in element 7 of
 * the table row. Any exception is logged and the method still returns an empty string.
 */
public String  _tbllevelsevent_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _keychar = "";
String _jt = "";
String _keycod = "";
String _keyevt = "";
Object[] _row = null;
LabelWrapper _lbl = null;
Map _wheremap = null;
double _qty = 0;
Map _valuesmap = null;
double _reordr = 0;
double _lstfctr = 0;
String _invenabr = "";
List _lst = null;
frmquicklookup _f = null;

        try {
        _r = new Reflection();
        // The event object is a JavaFX KeyEvent. The code is read as its enum name, such as
        // "CONTROL" or "BACK_QUOTE", and the event type as "KEY_PRESSED" or "KEY_RELEASED", which
        // the switches below match.
        _r.Target = _event.getObject();
        _keychar = BA.ObjectToString(_r.RunMethod("getCharacter"));
        _keycod = BA.ObjectToString(_r.RunMethod("getCode"));
        _keyevt = BA.ObjectToString(_r.RunMethod("getText"));
        _jt = BA.ObjectToString(_r.RunMethod("getEventType"));
       switch (BA.switchObjectToInt(_jt,"KEY_PRESSED","KEY_RELEASED")) {
           case 0:
               // Pressing S is matched but does nothing; only Control changes state on press.
               switch (BA.switchObjectToInt(_keycod,"CONTROL","S")) {
                   case 0:
                       _ctrlhooked = __c.True;
                       break;
                   case 1:
                       break;
               }
               break;
           case 1:
               switch (BA.switchObjectToInt(_keycod,"BACK_QUOTE","O")) {
                   case 0:
                       // edit the selected cell of the levels table and store the new value
                       if (_gcolindex==3) {
                           // The row is read again after the cell edit, so the label text saved is
                           // the value just entered and not the old one.
                           functions._changetablecell(_tbllevels,_growindex,_gcolindex,"Minimim Stock");
                           _row = (Object[]) _tbllevels.getItems().Get(_growindex);
                           _wheremap = new Map();
                           _wheremap.Initialize();
                           // Element 7 of every levels row is the record id used in the WHERE map;
                           // elements 3 to 6 are Label nodes shown in the table.
                           _wheremap.Put((Object)("id"),_row[7]);
                           //clinventoryshop
                           _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) (_row[3]));
                           // Text that checkdouble turns into a number becomes MinQuant; 0 is
                           // passed as the second argument here and for the re-order quantity.
                           _qty = functions._checkdouble(_lbl.getText(),0);
                           _valuesmap = new Map();
                           _valuesmap.Initialize();
                           _valuesmap.Put((Object)("MinQuant"),(Object)(_qty));
                           dbutils._updaterecord2("clinventoryshop",_valuesmap,_wheremap);
                       }
                       if (_gcolindex==4) {
                           functions._changetablecell(_tbllevels,_growindex,_gcolindex,"Re-Order Quantity");
                           _row = (Object[]) _tbllevels.getItems().Get(_growindex);
                           _wheremap = new Map();
                           _wheremap.Initialize();
                           _wheremap.Put((Object)("id"),_row[7]);
                           //clinventoryshop
                           _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) (_row[4]));
                           _reordr = functions._checkdouble(_lbl.getText(),0);
                           _valuesmap = new Map();
                           _valuesmap.Initialize();
                           _valuesmap.Put((Object)("ReOrderQuant"),(Object)(_reordr));
                           dbutils._updaterecord2("clinventoryshop",_valuesmap,_wheremap);
                       }
                       if (_gcolindex==5) {
                           functions._changetablecell(_tbllevels,_growindex,_gcolindex,"Loyalty Factor");
                           _row = (Object[]) _tbllevels.getItems().Get(_growindex);
                           _wheremap = new Map();
                           _wheremap.Initialize();
                           _wheremap.Put((Object)("id"),_row[7]);
                           //clinventoryshop
                           _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) (_row[5]));
                           // Unlike the two quantity columns, the loyalty factor passes 1 as
                           // checkdouble's second argument.
                           _lstfctr = functions._checkdouble(_lbl.getText(),1);
                           _valuesmap = new Map();
                           _valuesmap.Initialize();
                           _valuesmap.Put((Object)("LoyaltyFactor"),(Object)(_lstfctr));
                           dbutils._updaterecord2("clinventoryshop",_valuesmap,_wheremap);
                       }
                       // The inventory-type column uses a fixed three-item pick list instead of
                       // free text, so only those labels can be stored.
                       if (_gcolindex==6) {
                           _row = (Object[]) _tbllevels.getItems().Get(_growindex);
                           _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) (_row[6]));
                           _f = new frmquicklookup();
                           _lst = new List();
                           _lst.Initialize();
                           _lst.Add((Object)("Traditional Inventory"));
                           _lst.Add((Object)("Manufactured Inventory"));
                           _lst.Add((Object)("Derived Inventory"));
                           _f._initialize(ba,main._mainform,"Type of Inventory",_lst);
                           _invenabr = _f._show();
                           // An empty result from the pick list leaves both the label and the
                           // database record unchanged.
                           if (_invenabr.equals("") ==false) {
                               _lbl.setText(_invenabr);
                               _wheremap = new Map();
                               _wheremap.Initialize();
                               _wheremap.Put((Object)("id"),_row[7]);
                               _valuesmap = new Map();
                               _valuesmap.Initialize();
                               _valuesmap.Put((Object)("TypeOfInventory"),(Object)(_invenabr));
                               dbutils._updaterecord2("clinventoryshop",_valuesmap,_wheremap);
                           }
                       }
                       break;
                   case 1:
                       // Releasing O only logs a message, and only when Control has been flagged.
                       if (_ctrlhooked==__c.True) {
                           __c.LogImpl("3157679716","price Overide",0);
                       }
                       break;
               }
               break;
       }
        } catch (Exception e) {
			ba.setLastException(e);__c.LogImpl("3157679722",BA.ObjectToString(__c.LastException(ba)),0);
        }
return "";
    }
/**
 * Handles key events of the notes table. Insert or the numeric-pad plus key adds a dated empty
 * note. Back-quote on the description column opens the note, in edit mode if it is empty and in
 * view mode if it is not.
 */
public String  _tblnotes_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _jt = "";
String _keycod = "";
Object[] _row = null;
LabelWrapper _lbl = null;
Map _valuesmap = null;
Map _wheremap = null;
LabelWrapper _clrow = null;
long _id = 0L;
String _date = "";
String _newitem = "";
Map _col = null;
List _args = null;

        try {
        _r = new Reflection();
        _r.Target = _event.getObject();
        _keycod = BA.ObjectToString(_r.RunMethod("getCode"));
        _jt = BA.ObjectToString(_r.RunMethod("getEventType"));
       switch (BA.switchObjectToInt(_jt,"KEY_PRESSED","KEY_RELEASED")) {
           case 0:
               switch (BA.switchObjectToInt(_keycod,"CONTROL")) {
                   case 0:
                       _ctrlhooked = __c.True;
                       break;
               }
               break;
           case 1:
               switch (BA.switchObjectToInt(_keycod,"INSERT","ADD","BACK_QUOTE")) {
                   case 0: case 1:
                       // add a new empty note stamped with the current date and time
                       _id = 0L;
                       _newitem = "";
                       // The date format is a global DateTime setting, so it also affects every
                       // later DateTime.Date call in the program.
                       DateTime.setDateFormat("yyyy-MM-dd");
                       // getNow is read twice, so the date part and the time part come from two
                       // separate clock readings.
                       _date = DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow());
                       _col = new Map();
                       _col.Initialize();
                       _col.Put((Object)("accountid"),(Object)(_csidcodeinvent));
                       _col.Put((Object)("f_Date"),(Object)(_date));
                       dbutils._insertsingle("clinventorynotes",_col,__c.True);
                       _args = new List();
                       _args.Initialize();
                       _args.Add((Object)(_csidcodeinvent));
                       // The new note's id is taken as the highest id for this account, which
                       // assumes the insert just made holds that highest id. The single result
                       // arrives as a string, so it is parsed as a double and then cast.
                       _id = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select max(id) as thii from clinventorynotes where accountid=?",_args)));
                       _addrownotes(_date,_newitem,BA.NumberToString(_id));
                       break;
                   case 2:
                       // Only column 1 (the note text) responds; element 2 of a notes row holds
                       // the clinventorynotes id.
                       if (_gnotecolindex==1) {
                           _row = (Object[]) _tblnotes.getItems().Get(_gnoterowindex);
                           _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[_gnotecolindex]));
                           // Only an empty note is saved after editing; a note that already has
                           // text opens with a view prompt and nothing is written back.
                           if (_lbl.getText().length()==0) {
                               functions._changetablecellmultiline(_tblnotes,_gnoterowindex,_gnotecolindex,"Modify Description");
                               _clrow = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[1]));
                               _wheremap = new Map();
                               _wheremap.Initialize();
                               _wheremap.Put((Object)("id"),_row[2]);
                               _valuesmap = new Map();
                               _valuesmap.Initialize();
                               _valuesmap.Put((Object)("Note"),(Object)(_clrow.getText()));
                               dbutils._updaterecord2("clinventorynotes",_valuesmap,_wheremap);
                           }
                           else {
                               functions._changetablecellmultiline(_tblnotes,_gnoterowindex,_gnotecolindex,"View Comment");
                           }
                           // The notes list is repopulated in both branches, so the table always
                           // reflects the database after the prompt closes.
                           _poplinesnotes();
                       }
                       break;
               }
               break;
       }
        } catch (Exception e) {
			ba.setLastException(e);__c.LogImpl("3160301110",BA.ObjectToString(__c.LastException(ba)),0);
        }
return "";
    }
/**
 * Records the selected notes cell for the back-quote handler; it performs no database work.
 */
public String  _tblnotes_selectedcellchanged(int _row,int _col,Object _value) throws Exception{
_gnoterowindex = _row;
_gnotecolindex = _col;
_gnotecell = _value;
return "";
}
/**
 * A click reopens the selected price only when _csindexprice is not -1.
 */
public String  _tblprices_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception{
if (_csindexprice!=-1) {
_ccpopselectedprice();
 };
return "";
}
public String  _tblprices_selectedrowchanged(long _index,Object[] _row) throws Exception{
// When the selection clears (-1), the previous index is kept instead of being overwritten.
if (_tblprices.getSelectedRow()==-1) {
 }else {
_csindexprice = _index;
 };
return "";
}
public String  _txtpriceexc_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_cscurrentfocus = "uCostExcl";};
return "";
}
/**
 * Only when the excluding-VAT field has focus, including VAT = excl + excl × rate / 100. For
 * example, excl 100 at rate 15 gives VAT 15 and incl 115. GP% = (1 − cost / excl) × 100, so cost
 * 60 gives 40, and the GP value is excl − cost = 40.
 */
public String  _txtpriceexc_textchanged(String _old,String _new) throws Exception{
double _vatamt = 0;
try { if (_cscurrentfocus.equals("uCostExcl")) { 
_vatamt = 0;
_vatamt = (Double.parseDouble(_txtpriceexc.getText())*Double.parseDouble(_vatrate.getText()))/(double)100;
_txtpriceincl.setText(BA.NumberToString(_vatamt+Double.parseDouble(_txtpriceexc.getText())));
_txtcalcgp.setText(functions._checkmoney(BA.NumberToString((1-(Double.parseDouble(_txtcurrentcost.getText())/(double)Double.parseDouble(_txtpriceexc.getText())))*100)));
_txtcalcgpval.setText(functions._checkmoney(BA.NumberToString(Double.parseDouble(_txtpriceexc.getText())-Double.parseDouble(_txtcurrentcost.getText()))));
 };
 } 
       catch (Exception e10) {
			// Any text that does not parse, including an empty field, sets the including-VAT field
			// to 0 and leaves the GP labels as they were.
			ba.setLastException(e10);
_txtpriceincl.setText(BA.NumberToString(0));
 };
return "";
}
public String  _txtpriceincl_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_cscurrentfocus = "uCostIncl";};
return "";
}
/**
 * Reverses the VAT calculation when the including-VAT field has focus: VAT = incl × rate / (rate +
 * 100). For example, incl 115 at rate 15 gives 115 × 15 / 115 = 15, so excl becomes 100. Setting
 * the excluding-VAT field here fires its handler, but that handler does nothing because the focus
 * marker is "uCostIncl".
 */
public String  _txtpriceincl_textchanged(String _old,String _new) throws Exception{
double _vatamt = 0;
if (_cscurrentfocus.equals("uCostIncl")) { 
try { _vatamt = 0;
_vatamt = (Double.parseDouble(_txtpriceincl.getText())*Double.parseDouble(_vatrate.getText()))/(Double.parseDouble(_vatrate.getText())+100);
_txtpriceexc.setText(BA.NumberToString(Double.parseDouble(_txtpriceincl.getText())-_vatamt));
_txtcalcgp.setText(functions._checkmoney(BA.NumberToString((1-(Double.parseDouble(_txtcurrentcost.getText())/(double)Double.parseDouble(_txtpriceexc.getText())))*100)));
_txtcalcgpval.setText(functions._checkmoney(BA.NumberToString(Double.parseDouble(_txtpriceexc.getText())-Double.parseDouble(_txtcurrentcost.getText()))));
// The update button is enabled only after every calculation above has succeeded; on a parse error
// it keeps its previous state.
_btnupdateprice.setEnabled(__c.True);
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
__c.LogImpl("3159186956",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Acts as a one-shot timer: it disables itself and blanks the feedback label, so a message is
 * cleared once after the interval.
 */
public String  _updatetimer_tick() throws Exception{
_updatesavelabel.setEnabled(__c.False);
_lblfeedback.setText(" ");
return "";
}
/**
 * Handles key events of the VAT-type field; only releasing back-quote does anything, and it opens
 * a lookup over clvattpes.
 */
public String  _vattype_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _keychar = "";
String _jt = "";
String _keycod = "";
String _keytxt = "";
String _invenabr = "";
List _idx = null;
List _cols = null;
List _args = null;
String _vatrte = "";
frmlookup _f = null;

        try {
        _r = new Reflection();
        _r.Target = _event.getObject();
        _keychar = BA.ObjectToString(_r.RunMethod("getCharacter"));
        _keycod = BA.ObjectToString(_r.RunMethod("getCode"));
        _keytxt = BA.ObjectToString(_r.RunMethod("getText"));
        _jt = BA.ObjectToString(_r.RunMethod("getEventType"));
       switch (BA.switchObjectToInt(_jt,"KEY_PRESSED","KEY_RELEASED")) {
           case 0:
               // The pressed-key switch has no cases, so a key press in this field is ignored.
               switch (BA.switchObjectToInt(_keycod)) {
               }
               break;
           case 1:
               switch (BA.switchObjectToInt(_keycod,"BACK_QUOTE")) {
                   case 0:
                       // pick a VAT type and take over its description and rate
                       _f = new frmlookup();
                       _idx = new List();
                       _idx.Initialize();
                       _idx.Add((Object)("id"));
                       _idx.Add((Object)("Description"));
                       _cols = new List();
                       _cols.Initialize();
                       _cols.Add((Object)(0));
                       _cols.Add((Object)(250));
                       // The query returns id and description; id is listed beside a 0 and
                       // Description beside 250 in the list passed with them.
                       _f._initialize(ba,main._mainform,"Vat Types","select id,description from clvattpes ",_idx,"Description",(long)(1),(long)(0),"",__c.False,_cols,"non",__c.False);
                       _invenabr = _f._show();
                       if (_invenabr.equals("") ==false) {
                           // The lookup returns the chosen id as text; it is parsed as a double
                           // before the cast to long.
                           _vattypeid = (long)(Double.parseDouble(_invenabr));
                           _args = new List();
                           _args.Initialize();
                           _args.Add((Object)(_invenabr));
                           // The same argument list, holding the chosen id, feeds both queries, so
                           // the description and the rate come from the same VAT record.
                           _vattype.setText(main._sqdb.ExecQuerySingleResult2("select description from clvattpes where id=?",_args));
                           _vatrte = "";
                           _vatrte = BA.NumberToString(functions._checkdouble(main._sqdb.ExecQuerySingleResult2("select vatRate from clvattpes where id=?",_args),0));
                           try {
                               // The new rate is compared as text with the current field before
                               // overwriting it. Because the price handlers are not called here,
                               // the price fields keep values based on the old rate until one of
                               // them is edited.
                               if (_vatrte.equals(_vatrate.getText()) ==false) {
                                   _vatratehaschanged = __c.True;
                               }
                               _vatrate.setText(_vatrte);
                           } catch (Exception e36) {
			ba.setLastException(e36);__c.LogImpl("3157351977",BA.ObjectToString(__c.LastException(ba)),0);
                           }
                       }
                       break;
               }
               break;
       }
        } catch (Exception e) {
			ba.setLastException(e);__c.LogImpl("3157351983",BA.ObjectToString(__c.LastException(ba)),0);
        }
return "";
    }

    /**
     * No sub is resolved by name: the call records the sender for the current thread and always
     * reports SubNotFound.
     */
    @Override
    public Object callSub(String method, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
