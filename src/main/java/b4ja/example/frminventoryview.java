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
public long _csindexinvent = 0L;
public String _csnameinvent = "";
public String _csidcodeinvent = "";
public boolean _recinsertinvent = false;
public String _csfindvalinvent = "";
public ButtonWrapper _btnsaveinventory = null;
public ComboBoxWrapper _cmbpurchaseunit = null;
public ComboBoxWrapper _cmbdefaultunit = null;
public int _gcolindex = 0;
public int _growindex = 0;
public TextInputControlWrapper.TextFieldWrapper _txtdescription = null;
public TextInputControlWrapper.TextFieldWrapper _txtreorderamount = null;
public TextInputControlWrapper.TextFieldWrapper _txtminquantity = null;
public TextInputControlWrapper.TextFieldWrapper _txtcurrentcost = null;
public TextInputControlWrapper.TextFieldWrapper _txtsupplierproductcode = null;
public Timer _updatesavelabel = null;
public long _csindexprice = 0L;
public String _csnameprice = "";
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
public String _cscurrentfocus = "";
public TextInputControlWrapper.TextFieldWrapper _descriptionconstruction = null;
public TextInputControlWrapper.TextFieldWrapper _unitofmeasureconstruction = null;
public int _growindexconstruction = 0;
public int _gcolindexconstruction = 0;
public Object _gcellconstruction = null;
public boolean _recinsertconstruction = false;
public TextInputControlWrapper.TextFieldWrapper _idconstruction = null;
public TableViewWrapper _tbllevels = null;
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
public long _stockusedid = 0L;
public TextInputControlWrapper.TextFieldWrapper _txtcode = null;
public LabelWrapper _txtcalcgp = null;
public TableViewWrapper _tbldocs = null;
public TableViewWrapper _tbltranses = null;
public ButtonWrapper _btnshowsoursedoc = null;
public int _gdocrowindex = 0;
public int _gdoccolindex = 0;
public Object _gdoccell = null;
public boolean _ctrlhooked = false;
public TextInputControlWrapper.TextFieldWrapper _startdate = null;
public TextInputControlWrapper.TextFieldWrapper _enddate = null;
public ButtonWrapper _btnexporttranses = null;
public int _gnoterowindex = 0;
public int _gnotecolindex = 0;
public Object _gnotecell = null;
public TableViewWrapper _tblnotes = null;
public boolean _vatratehaschanged = false;
public TextInputControlWrapper.TextFieldWrapper _preferedsupplier = null;
public TextInputControlWrapper.TextFieldWrapper _fgroup = null;
public boolean _hasgroupchanged = false;
public TextInputControlWrapper.TextFieldWrapper _vattype = null;
public long _vattypeid = 0L;
public long _preferedsupplierid = 0L;
public long _fgroupid = 0L;
public ComboBoxWrapper _speciallist = null;
public TextInputControlWrapper.TextFieldWrapper _weightkg = null;
public TextInputControlWrapper.TextFieldWrapper _sortweightcat = null;
public ComboBoxWrapper _typeofinventory = null;
public TableViewWrapper _tblsalesdetailed = null;
public TableViewWrapper _tblsalesbymonth = null;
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
return "";
}
}
