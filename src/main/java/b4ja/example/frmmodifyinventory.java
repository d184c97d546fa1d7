/*
 * Implements a JavaFX form for maintaining one inventory item at a time, with its related rows
 * shown in tabbed tables. _initialize loads the frmModifyInventory layout, fills the fixed combo
 * choices, attaches key handlers by reflection, applies the user's rights and translates captions,
 * and it must run before anything else. A click in the item list sets _csidcodeinvent, the id that
 * every loader, save, delete and key handler uses. _ccpopselectedinventory then fills the fields
 * and tags each control with its loaded value, which the save compares against. _poptabs loads
 * only the active tab, and table key handlers act on key release at the cell saved by their
 * selectedcellchanged handler.
 */
package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4a.objects.WorkbookWrapper;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import b4j.example.jstringfunctions;
import jxl.write.WritableFont;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Tab;

/**
 * The class extends the B4A class base and implements SubDelegator, so the runtime can offer sub
 * calls by name to callSub at the end of the class. That method handles PNL_RESIZE itself and
 * returns SubNotFound for every other name. The remaining subs here are reached through the htSubs
 * method table filled in innerInitialize.
 */
public class frmmodifyinventory extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * This table is static, so all instances share it. The first instance fills it from its
     * class's methods through loadHtSubs, and each later instance copies the reference into its
     * own ba instead of scanning the methods again.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The FxBA is created only when ba is still null, so a second call on the same instance keeps
     * the existing one. The globals sub runs on every call, which resets every field and control
     * wrapper to its starting value. _initialize calls this first, before the layout is loaded.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmmodifyinventory", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            else
                ba.htSubs = htSubs;
		  
		}
        // In shell mode _class_globals is found and called by reflection. Otherwise the
        // class_globals event is raised through ba, which reaches the same sub. Either way the
        // field defaults are in place before the layout loads.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", frmmodifyinventory.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Used only to open files in the system's associated application: the exported statement, the fact
 * sheet temp file and stored document files.
 */
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
/**
 * Opened on invt.dat in the temp folder during _initialize. A failure to open it is logged and
 * does not stop the form from loading.
 */
public anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
/**
 * Shows the saving notice during a save. _updatetimer_tick blanks it when the four-second save
 * timer fires.
 */
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
    /**
     * Holds the layout title of the selected tab, kept before translation, not the translated
     * text shown.
     */
public String _currentactivetab = "";
    /**
     * Index of the selected row in the item list, -1 until a row is selected.
     * _tblinventory_mouseclicked loads nothing and _pnltb_tabchanged reloads no tab while it is
     * still -1.
     */
    public long _csindexinvent = 0L;
/**
 * Description of the current item, shown in the delete confirmation. Both refresh methods
 * overwrite it with the search text held in _csfindvalinvent.
 */
public String _csnameinvent = "";
/**
 * Database id of the current item, held as text because it is both bound as a query parameter and
 * concatenated into SQL strings. It is empty after the globals run and "0" after Add. For a new
 * item the duplicate checks therefore read 'id<>0'.
 */
public String _csidcodeinvent = "";
/**
 * True from Add until the next record load. While it is true, save inserts a new clinventory row
 * instead of updating the current one.
 */
public boolean _recinsertinvent = false;
/**
 * Text put back into the search box after each refresh. Save sets it to the saved description, so
 * the list search lands on the item that was just saved.
 */
public String _csfindvalinvent = "";
/**
 * Last selected cell of the stock levels table, read by its BACK_QUOTE handler. _poplines and
 * _refreshpricedata both reset it to -1.
 */
public int _gcolindex = 0;
public int _growindex = 0;
/**
 * Last selected cell of the rate of sales table, used by its key handler to find the row and the
 * edited column.
 */
public int _growindexrateofsales = 0;
public int _gcolindexrateofsales = 0;
/**
 * Matched with LIKE against CurrentStatus when the item list is filled. The default '%' matches
 * every status, and the status buttons change it and reload the list.
 */
public String _statusfilter = "";
/**
 * Selected cell of the specials table (the gspecials pair) and of the loyalty table (the
 * glspecials pair), each set by that table's selectedcellchanged handler.
 */
public int _gspecialsrowindex = 0;
public int _gspecialscolindex = 0;
public int _glspecialsrowindex = 0;
public int _glspecialscolindex = 0;
/**
 * Selected cell of the supplier contract table, set by _tblbuyergroup_selectedcellchanged.
 */
public int _gbgrowindex = 0;
public int _gbgcolindex = 0;
/**
 * Selected price row index, -1 until the price table reports a selection. While it is -1, a click
 * on the price table loads nothing into the price fields.
 */
public long _csindexprice = 0L;
public String _csnameprice = "";
/**
 * Price matrix id, shop and price list of the selected price row, taken from its hidden columns 0,
 * 2 and 3. The single and all-shop price updates use them as the row or set of rows to change.
 */
public String _cscodeprice = "";
public String _cscodeshop = "";
public String _cscodepricelist = "";
/**
 * Form name passed to the security checks: _getall loads rights for it, and _confirm asks for it
 * on save and delete.
 */
public String _csformsec = "";
public boolean _recinsertprice = false;
public String _csfindvalprice = "";
/**
 * True while the construction barcode is being edited or looked up. The focus-lost handler fills
 * description, unit and used stock id from the barcode only when this is false, which happens
 * after an all-numeric text change.
 */
public boolean _stockinedit = false;
/**
 * Names the price field the user is typing in, 'uCostExcl' or 'uCostIncl'. Each price text handler
 * recalculates only under its own name, so when one handler writes the other field, the second
 * handler does not recalculate back.
 */
public String _cscurrentfocus = "";
public int _growindexconstruction = 0;
public int _gcolindexconstruction = 0;
/**
 * Last selected cell of the construction table. _tblconstruction_mouseclicked switches on the
 * column, and the add, edit and delete actions use the row.
 */
public Object _gcellconstruction = null;
/**
 * True after the Add row is clicked and false after Edit. The construction update inserts a line
 * when it is true and updates the row at _growindexconstruction when it is false.
 */
public boolean _recinsertconstruction = false;
/**
 * Holds the photo as loaded from the record, or the Empty.png placeholder. Save compares sample
 * pixels of the displayed image against this one to decide whether the photo column is rewritten.
 */
public anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _cscheckimage = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _content = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _anchorpane = null;
public anywheresoftware.b4j.objects.ImageViewWrapper _photo = null;
/**
 * Id of the stock item consumed by the construction line being edited. It is set by the barcode
 * lookup or from cell 7 of an edited row, and it keeps its value from the previous line until one
 * of those sets it again.
 */
public long _stockusedid = 0L;
public int _gdocrowindex = 0;
public int _gdoccolindex = 0;
/**
 * Selected cell of the documents table, used by its BACK_QUOTE handler to choose which column to
 * edit.
 */
public Object _gdoccell = null;
public int _gitemshopgprowindex = 0;
public int _gitemshopgpcolindex = 0;
public Object _gitemshopgpcell = null;
/**
 * Set to true when CONTROL is pressed in several tables. The levels and rate of sales handlers
 * only log when it is set and a later O key is released.
 */
public boolean _ctrlhooked = false;
public int _gnoterowindex = 0;
public int _gnotecolindex = 0;
public Object _gnotecell = null;
/**
 * Set when the VAT type lookup changes the rate, or when save finds the rate text different from
 * its tag. While it is true, save rewrites VatRate on the price matrix rows. Each record load
 * clears it.
 */
public boolean _vatratehaschanged = false;
    /**
     * Set when the category lookup returns an id different from _fgroupid. While it is true, save
     * writes fGroup and rebuilds the item's price matrix rows. Each record load clears it.
     */
    public boolean _hasgroupchanged = false;
/**
 * Ids picked through the VAT type, supplier and category lookups. The text fields show only
 * descriptions, and save writes these ids to the item's columns.
 */
public long _vattypeid = 0L;
public long _preferedsupplierid = 0L;
public long _fgroupid = 0L;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlt = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnld = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlb = null;
public anywheresoftware.b4j.objects.TabPaneWrapper _pnltb = null;
public anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _gridpane = null;
/**
 * Re-initialized on every save with a 4000 ms interval. Its tick disables it and blanks the
 * feedback label.
 */
public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
/**
 * Item list with two columns: 0 is the id, hidden with width 0, and 1 is the description, which
 * the search box matches against.
 */
public anywheresoftware.b4j.objects.TableViewWrapper _tblinventory = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnaddinventory = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndeleteinventory = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfindinventory = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtcatfilter = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtcode = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtdescription = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtreorderamount = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btngroup = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtminquantity = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _fgroup = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtcurrentcost = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _listprice = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btneditfactsheet = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnimagefromfile = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _cmbpurchaseunit = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _cmbdefaultunit = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _typeofinventory = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _vattype = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _preferedsupplier = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtsupplierproductcode = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _commonlist = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _vatrate = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _speciallist = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _weightkg = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _sortweightcat = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _extratype = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _currentstatus = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _suppliedinshrinks = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _unitstoashrink = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _weeksstocktohold = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _itemgp = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _includeasdynamicpricing = null;
/**
 * Price matrix rows of the item: hidden columns 0-3 hold the row id, item id, store id and price
 * list id; visible columns show shop, price list, prices and GP values.
 */
public anywheresoftware.b4j.objects.TableViewWrapper _tblprices = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtpricegp = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtpriceincl = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtpriceexc = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnupdateprice = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtpricevatrate = null;
/**
 * Shows the GP percentage, while _txtcalcgpval below shows the GP amount. Both are recalculated as
 * the user types a price.
 */
public anywheresoftware.b4j.objects.LabelWrapper _txtcalcgp = null;
public anywheresoftware.b4j.objects.LabelWrapper _txtcalcgpval = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnupdatepriceall = null;
/**
 * Per-shop GP table for the default price list. The label in cell 1 is edited in place, and cell 5
 * holds the store id used in the update.
 */
public anywheresoftware.b4j.objects.TableViewWrapper _clpricematrixitemshopgp = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblspecials = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblloyalty = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblbuyergroup = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _startdatecontract = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _enddatecontract = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbllevels = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn2x = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn3x = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn4x = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn4d = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn3d = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn2d = null;
/**
 * Construction (packaging) lines of the item, followed by a trailing Add row. The cell layout is
 * set by _addrowconstruction.
 */
public anywheresoftware.b4j.objects.TableViewWrapper _tblconstruction = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _barcodeconstruction = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _unitofmeasureconstruction = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _quantityconstruction = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _idconstruction = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnupdateconstruction = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbldocs = null;
/**
 * Transactions of the item for the user's date range with a running balance. The export, audit and
 * source document buttons read its rows.
 */
public anywheresoftware.b4j.objects.TableViewWrapper _tbltranses = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _startdate = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _enddate = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnshowaudit = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnshowsoursedoc = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnexporttranses = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblsalesdetailed = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblsalesbymonth = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblnotes = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsaveinventory = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnall = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnactive = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnarchived = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _descriptionconstruction = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblrateofsales = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _includeinautolevels = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _includeinseasonone = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _includeinseasontwo = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Inserts a construction line just above the last row, which the loaders make the Add row. The
 * table must already hold that row; with only the Add row present, size-1 is 0 and the new line
 * takes index 0 while Add moves to 1. Cells: 0 Delete label, 1 Edit label, 2 barcode, 3
 * description, 4 unit, 5 quantity, 6 record id, 7 used stock id. The edit, delete and save code
 * read these by position.
 */
public String  _addrowconstruction(String _bc,String _desc,String _uom,double _qty,long _cls,String _tpl) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl4 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl5 = null;
// The red Delete label in cell 0 is matched by its text in _tblconstruction_mouseclicked, so
// changing the text breaks the delete click.
_lbl4 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl4.Initialize(ba,"");
_lbl4.setStyle("-fx-text-fill: Red;");
_lbl4.setText("Delete");
// The green Edit label fills cell 1. A click anywhere in column 1 starts an edit, whatever the
// text.
_lbl5 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl5.Initialize(ba,"");
_lbl5.setStyle("-fx-text-fill: Green;");
_lbl5.setText("Edit");
// insert above the trailing "Add" row
_tblconstruction.getItems().InsertAt((int) (_tblconstruction.getItems().getSize()-1),(Object)(new Object[]{(Object)(_lbl4.getObject()),(Object)(_lbl5.getObject()),(Object)(_bc),(Object)(_desc),(Object)(_uom),(Object)(_qty),(Object)(_cls),(Object)(_tpl)}));
return "";
}
/**
 * Callers pass the file date first and the record id fourth: _poplinesdocs gives date,
 * description, file name, id and second comment. The row therefore comes out as 0 date, 1
 * description, 2 second comment, 3 file name, 4 the text View, 5 record id. The document key
 * handler reads the id from cell 5 and the file name from cell 3.
 */
public String  _addrowfiles(String _docid,String _docrep,String _docdesc,String _docaction,String _datemodified) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl7 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl2 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl3 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl4 = null;
// Description, second comment and file name are Label nodes, so _changetablecell and the date
// picker can change their text in place in the row.
_lbl2 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl2.Initialize(ba,"");
_lbl2.setStyle("-fx-text-fill: Blue;");
_lbl2.setText(_docrep);
_lbl3 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl3.Initialize(ba,"");
_lbl3.setStyle("-fx-text-fill: Blue;");
_lbl3.setText(_datemodified);
_lbl4 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl4.Initialize(ba,"");
_lbl4.setText(_docdesc);
try {
_lbl7 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl7.Initialize(ba,"");
_lbl7.setStyle("-fx-text-fill: Blue;");
_lbl7.setText(_docid);
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
_lbl7.setText("");
 };
// Only cell 4 is a plain string; the id in cell 5 stays a string and is passed directly as the
// where value of each update.
_tbldocs.getItems().Add((Object)(new Object[]{(Object)(_lbl7.getObject()),(Object)(_lbl2.getObject()),(Object)(_lbl3.getObject()),(Object)(_lbl4.getObject()),(Object)("View"),(Object)(_docaction)}));
return "";
}
/**
 * _poplines passes id, shop, stock, average cost, minimum, re-order, loyalty factor and inventory
 * type in that order. The row is laid out as 0 shop, 1 average cost, 2 stock, 3 minimum, 4
 * re-order, 5 loyalty, 6 type and 7 id, matching the headers set in _poptableview. The editable
 * columns are Labels so the key handler can change them in place.
 */
public String  _addrowlevels(String _rowid,String _ccy,String _levelstep,String _loyaltydesc,String _revratep,String _revminp,String _revmaxp,String _extrainfo) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lblrevratep = null;
anywheresoftware.b4j.objects.LabelWrapper _lblrevminp = null;
anywheresoftware.b4j.objects.LabelWrapper _lblrevmaxp = null;
anywheresoftware.b4j.objects.LabelWrapper _lbladditionalinfo = null;
_lblrevratep = new anywheresoftware.b4j.objects.LabelWrapper();
_lblrevratep.Initialize(ba,"");
_lblrevratep.setStyle("-fx-text-fill: Blue;");
// Text that _checkdouble cannot read is shown with the fallback passed here: 0 for minimum and
// re-order, and 1 for the loyalty factor further down.
_lblrevratep.setText(BA.NumberToString(_functions._checkdouble(_revratep,0)));
// Each tag holds the table size minus one at the moment the label is built, which is the previous
// row's index; the first row's labels get -1.
_lblrevratep.setTag((Object)(_tbllevels.getItems().getSize()-1));
_lblrevminp = new anywheresoftware.b4j.objects.LabelWrapper();
_lblrevminp.Initialize(ba,"");
_lblrevminp.setStyle("-fx-text-fill: Blue;");
_lblrevminp.setText(BA.NumberToString(_functions._checkdouble(_revminp,0)));
_lblrevminp.setTag((Object)(_tbllevels.getItems().getSize()-1));
_lblrevmaxp = new anywheresoftware.b4j.objects.LabelWrapper();
_lblrevmaxp.Initialize(ba,"");
_lblrevmaxp.setStyle("-fx-text-fill: Blue;");
_lblrevmaxp.setText(BA.NumberToString(_functions._checkdouble(_revmaxp,1)));
_lblrevmaxp.setTag((Object)(_tbllevels.getItems().getSize()-1));
_lbladditionalinfo = new anywheresoftware.b4j.objects.LabelWrapper();
_lbladditionalinfo.Initialize(ba,"");
_lbladditionalinfo.setStyle("-fx-text-fill: Blue;");
_lbladditionalinfo.setText((_extrainfo));
_lbladditionalinfo.setTag((Object)(_tbllevels.getItems().getSize()-1));
// Cell 7 carries the clinventoryshop id that the BACK_QUOTE handler passes as the where value of
// each update.
_tbllevels.getItems().Add((Object)(new Object[]{(Object)(_ccy),(Object)(_loyaltydesc),(Object)(_levelstep),(Object)(_lblrevratep.getObject()),(Object)(_lblrevminp.getObject()),(Object)(_lblrevmaxp.getObject()),(Object)(_lbladditionalinfo.getObject()),(Object)(_rowid)}));
return "";
}
/**
 * _poplinesrateofsales passes id, shop, stock, cost, minimum, re-order, loyalty, type, Month1,
 * Month2, ThisMonth and MonthAverage in that order. The row is laid out as 0 shop, 1 Month2, 2
 * Month1, 3 ThisMonth, 4 stock, 5 minimum, 6 re-order and 7 id, matching the headers 2 Month, Last
 * Month, To Date, Stock. Columns 5 and 6 are Labels so they can be edited in place.
 */
public String  _addrowlevelsrateofsales(String _id,String _label,String _gp,String _step,String _units,String _value,String _needs,String _coder,String _validto,String _validfrom,String _amountmargin,String _desc) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lblunits = null;
anywheresoftware.b4j.objects.LabelWrapper _lblvalue = null;
anywheresoftware.b4j.objects.LabelWrapper _lblneeds = null;
anywheresoftware.b4j.objects.LabelWrapper _lbllabel = null;
// The table style is applied again for every row added. It sets the larger blue font used for the
// whole table.
_tblrateofsales.setStyle("-fx-text-fill: Blue; -fx-font-size: 1.3em; ");
_lblunits = new anywheresoftware.b4j.objects.LabelWrapper();
_lblunits.Initialize(ba,"");
_lblunits.setStyle("-fx-text-fill: Blue; -fx-font-size: 1.3em; ");
_lblunits.setText(BA.NumberToString(_functions._checkdouble(_units,0)));
_lblunits.setTag((Object)(_tbllevels.getItems().getSize()-1));
_lblvalue = new anywheresoftware.b4j.objects.LabelWrapper();
_lblvalue.Initialize(ba,"");
_lblvalue.setStyle("-fx-text-fill: Blue; -fx-font-size: 1.3em; ");
_lblvalue.setText(BA.NumberToString(_functions._checkdouble(_value,0)));
_lblvalue.setTag((Object)(_tbllevels.getItems().getSize()-1));
_lblneeds = new anywheresoftware.b4j.objects.LabelWrapper();
_lblneeds.Initialize(ba,"");
_lblneeds.setStyle("-fx-text-fill: Black; -fx-font-size: 1.3em; ");
_lblneeds.setText(BA.NumberToString(_functions._checkdouble(_needs,1)));
_lbllabel = new anywheresoftware.b4j.objects.LabelWrapper();
_lbllabel.Initialize(ba,"");
_lbllabel.setStyle("-fx-text-fill: Black; -fx-font-size: 1.3em; ");
_lbllabel.setText(_label);
// Cell 7 holds the clinventoryshop id that the rate of sales key handler uses to write minimum and
// re-order changes.
_tblrateofsales.getItems().Add((Object)(new Object[]{(Object)(_lbllabel.getObject()),(Object)(_validfrom),(Object)(_validto),(Object)(_amountmargin),(Object)(_gp),(Object)(_lblunits.getObject()),(Object)(_lblvalue.getObject()),(Object)(_id)}));
return "";
}
/**
 * _poplinesnotes passes the date, then the note text, then the record id. The row becomes 0 date
 * label, 1 note label, 2 id, and the notes key handler edits cell 1 and updates by the id in cell
 * 2.
 */
public String  _addrownotes(String _d1,String _noteby,String _note) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl4 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl2 = null;
_lbl2 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl2.Initialize(ba,"");
_lbl2.setStyle("-fx-text-fill: Blue;");
_lbl2.setText(_noteby);
try {
_lbl4 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl4.Initialize(ba,"");
_lbl4.setStyle("-fx-text-fill: Blue;");
_lbl4.setText(_d1);
 } 
       catch (Exception e228) {
			ba.setLastException(e228);
_lbl4.setText("");
 };
// A newly inserted note calls this with an empty text, so cell 1 starts blank, which the edit
// handler treats as a note that may be written.
_tblnotes.getItems().Add((Object)(new Object[]{(Object)(_lbl4.getObject()),(Object)(_lbl2.getObject()),(Object)((_note))}));
return "";
}
/**
 * Appends the Add row: eight cells with only a larger blue label in column 0.
 * _poplinesconstruction adds it before any line, so every later line is inserted above it. The
 * save loop stops at size-2 to skip it, and _tblconstruction_mouseclicked starts a new line when
 * that label's text is Add.
 */
public String  _addtailrowconstruction() throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl3 = null;
_lbl3 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl3.Initialize(ba,"");
_lbl3.setStyle("-fx-text-fill: Blue; -fx-font-size: 1.5em; ");
_lbl3.setText("Add");
// Cells 1-7 are empty strings, so an Edit click on this row fills the edit fields with blanks.
_tblconstruction.getItems().Add((Object)(new Object[]{(Object)(_lbl3.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)("")}));
return "";
}
/**
 * On focus gain the barcode is marked as being edited. On focus loss the match runs only if an
 * all-numeric text change has since cleared _stockinedit. In that case the stock item with that
 * barcode fills the description and unit and sets _stockusedid; with several matches the last row
 * read wins, and with none the fields keep their text.
 */
public String  _barcodeconstruction_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.objects.collections.List _j = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _res = null;
if (_hasfocus) { 
_cscurrentfocus = "BarcodeConstruction";
_stockinedit = __c.True;
 } else {
// on leaving the field, fill in the stock item matching the barcode
if (_stockinedit==__c.False) { 
__c.LogImpl("3171245574","Has lost focus",0);
_res = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_j = new anywheresoftware.b4a.objects.collections.List();
_j.Initialize();
_j.Add((Object)(_barcodeconstruction.getText()));
// The match is on the barcode column, and the typed text is bound as a parameter.
_res = _main._sqdb.ExecQuery2("select * from clinventory where `barcode`=?",_j);
while (_res.NextRow()) {
_descriptionconstruction.setText(_res.GetString("Description"));
_unitofmeasureconstruction.setText(_res.GetString("DefaultUnit"));
// The id passes through a double before the cast, so both '12' and '12.0' give 12.
_stockusedid = (long)(Double.parseDouble(_res.GetString("id")));
 }
;
_res.Close();
 };
 };
return "";
}
/**
 * Non-empty text that _validateonlynumbers rejects opens the stock item search with the typed
 * text, and the picked value replaces it. Setting that value raises this handler again with the
 * new text. Numeric text clears _stockinedit so the focus-lost barcode match can fill the other
 * fields.
 */
public String  _barcodeconstruction_textchanged(String _old,String _new) throws Exception{
frmlookup _frm1 = null;
anywheresoftware.b4a.objects.collections.List _jlkp = null;
if ((_barcodeconstruction.getText()).equals("") == false) { 
// non-numeric text opens the stock item lookup
if (_functions._validateonlynumbers(_barcodeconstruction.getText())==__c.False) { 
_stockinedit = __c.True;
_frm1 = new frmlookup();
_jlkp = new anywheresoftware.b4a.objects.collections.List();
_jlkp.Initialize();
_jlkp.Add((Object)("Code"));
_jlkp.Add((Object)("Description"));
_jlkp.Add((Object)("Barcode"));
_frm1._initialize(ba,_main._mainform,"Stock Items Search","clinventory",_jlkp,"code",(long) (0),(long) (2),_barcodeconstruction.getText(),__c.True,_main._csgenericwidths,"non",__c.False);
_cscurrentfocus = "";
try {
// Clearing _cscurrentfocus before the search means neither price field handler recalculates while
// the lookup writes back. A failure inside the lookup is logged and leaves the typed text in
// place.
_barcodeconstruction.setText(_frm1._show());
 } 
       catch (Exception e25) {
			ba.setLastException(e25);
__c.LogImpl("3171180047",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }else {
// Digits only are treated as a barcode typed directly, so the focus-lost handler is allowed to
// look it up.
_stockinedit = __c.False;
 };
 };
return "";
}
/**
 * The six scaling buttons pass a factor to _xadjustsock: 2, 3 and 4 multiply, and 0.5,
 * 0.3333333333333 and 0.25 divide, the minimum and re-order quantities of every shop row of the
 * item. The levels table is then reloaded.
 */
public String  _btn2d_click() throws Exception{
_xadjustsock(0.5);
return "";
}
public String  _btn2x_click() throws Exception{
_xadjustsock(2);
return "";
}
public String  _btn3d_click() throws Exception{
// The one-third factor is a truncated decimal, so dividing and then tripling does not restore the
// start value. A minimum of 30 becomes 9.999999999999, and tripling that gives 29.999999999997.
_xadjustsock(0.3333333333333);
return "";
}
public String  _btn3x_click() throws Exception{
_xadjustsock(3);
return "";
}
public String  _btn4d_click() throws Exception{
_xadjustsock(0.25);
return "";
}
public String  _btn4x_click() throws Exception{
_xadjustsock(4);
return "";
}
/**
 * Each status button sets the LIKE pattern and reloads the list. The reload also clears the detail
 * fields and leaves the save and delete buttons disabled.
 */
public String  _btnactive_click() throws Exception{
_statusfilter = "Active";
_refreshdata();
return "";
}
/**
 * Prepares a blank record for insertion. The flag makes save insert, and the id becomes '0' so the
 * duplicate description and barcode checks, which exclude 'id<>0', compare against every existing
 * row. The fields are cleared after the focus request, so the code field gets focus while it is
 * already empty of the previous item.
 */
public String  _btnaddinventory_action() throws Exception{
_recinsertinvent = __c.True;
_btnsaveinventory.setEnabled(__c.True);
_txtcode.RequestFocus();
_clearfields();
_csidcodeinvent = BA.NumberToString(0);
return "";
}
/**
 * '%' is the SQL LIKE wildcard, so every CurrentStatus value is listed.
 */
public String  _btnall_click() throws Exception{
_statusfilter = "%";
_refreshdata();
return "";
}
public String  _btnarchived_click() throws Exception{
_statusfilter = "Archived";
_refreshdata();
return "";
}
/**
 * 'Blocked' is not one of the two values the status combo offers (Active and Archived), so the
 * list shows only rows that hold that value from elsewhere.
 */
public String  _btnblocked_click() throws Exception{
_statusfilter = "Blocked";
_refreshdata();
return "";
}

    /**
     * Deletion is refused while the item has any transaction with a non-zero CR minus DR and a
     * positive UserID. Otherwise, after the dialog and, where the rights ask for it, a second
     * confirmation, it removes the price matrix rows, the shop rows, the inventory account and
     * then the item row. It then clears the fields and reloads the list.
     */
    public String _btndeleteinventory_action() throws Exception{
        frmdialog _dd = new frmdialog();
        long _count;
        // Count open transactions on this inventory account; a failed query counts as none
        try {
            _count = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select count(id) as tot from clinventorytransactions  where (CRAmount-DRAmount)<>0 and UserID>0 and AccountCode=?",
                    Common.ArrayToList(new Object[]{_csidcodeinvent})));
        } catch (Exception e) {
            this.ba.setLastException(e);
            _count = 0L;
        }
        // The count query runs with _csidcodeinvent as AccountCode, so the item id is also the
        // account code of its transactions.
        if (_count == 0L) {
            _dd._initialize(ba, main._mainform, main._lt._dot("Confirm Delete"),
                    main._lt._dot("Are you sure you want to delete ") + _csnameinvent + "?", "l");
            // The dialog returns true only when the user confirms, so cancelling leaves every
            // table untouched.
            if (BA.ObjectToBoolean(_dd._show())) {
                // Deletion may require an extra confirmation depending on the user's security settings
                if (main._sec._redelete.Get("Confirm").equals("Yes")) {
                    if (!functions._confirm(_csformsec, "Confirm Delete", "D",
                            BA.NumberToString(main._recorduserid), BA.NumberToString(main._recordshopid))) {
                        // A refused second confirmation returns before any delete statement has
                        // run.
                        return "";
                    }
                }
                List _li = new List();
                _li.Initialize();
                _li.Add(_csidcodeinvent);
                // Rows that point to the item by InventoryCode are removed before the item row
                // itself.
                main._sqdb.ExecNonQuery2("delete from clpricematrix where InventoryCode=?", _li);
                main._sqdb.ExecNonQuery2("delete from clinventoryshop where InventoryCode=?", _li);
                Map _m = new Map();
                _m.Initialize();
                // The code field's tag holds the therealbarcode loaded with the record, so the
                // account row is matched by the stored code, not by any unsaved edit in the field.
                _m.Put("Code", _txtcode.getTag());
                _m.Put("FinancialCat", "Inventory");
                dbutils._deleterecord("claccounts", _m, "Base");
                Map _m1 = new Map();
                _m1.Initialize();
                _m1.Put("id", _csidcodeinvent);
                // The item row is deleted by id last, after its dependent price, shop and account
                // rows are gone.
                dbutils._deleterecord("clInventory", _m1, "Base");
                _clearfields();
                _refreshdata();
            }
        } else {
            // When open transactions exist, the dialog only informs the user; its result is not
            // used.
            _dd._initialize(ba, main._mainform, main._lt._dot("Confirm Delete"),
                    main._lt._dot("There are Transes for this account, you cannot delete it"), "l");
            BA.ObjectToBoolean(_dd._show());
        }
        return "";
    }

    /**
     * Opens the item's fact sheet in the associated application and, if the user confirms, stores
     * the edited file back. An existing clinventoryfactsheets row is written to a temp file first.
     * Without a row, the template from tblversion is written, and after confirmation a new row is
     * inserted and its id read back before the file content is stored in it.
     */
    public String _btneditfactsheet_action() throws Exception{
        SQL.ResultSetWrapper _rs = main._sqdb.ExecQuery2("select * from clinventoryfactsheets where mainid=?",
                Common.ArrayToList(new Object[]{_csidcodeinvent}));
        if (_rs.NextRow()) {
            // Existing fact sheet: write it to a uniquely named temp file and open it for editing
            String _thefilename = BA.NumberToString(DateTime.getNow()) + _rs.GetString("ThefileName");
            String _dir = File.getDirTemp();
            long _id = (long) Double.parseDouble(_rs.GetString("id"));
            byte[] _data = _rs.GetBlob("TheFile");
            // OpenOutput with append false replaces any existing file of that name before the blob
            // is written.
            File.OutputStreamWrapper _out = File.OpenOutput(_dir, _thefilename, false);
            _out.WriteBytes(_data, 0, _data.length);
            _out.Close();
            // The confirmation dialog that follows keeps the method waiting while the user edits.
            // Answering yes before saving in the editor stores the unchanged file.
            _fx.ShowExternalDocument(File.GetUri(_dir, _thefilename));
            frmdialog _dd = new frmdialog();
            _dd._initialize(ba, main._mainform, "Update", "Can we update the changes to Template", "l");
            if (BA.ObjectToBoolean(_dd._show())) {
                try {
                    // The whole file is read into one array sized from File.Size. A locked or
                    // unreadable file throws here, and the catch shows the error dialog without
                    // changing the stored blob.
                    byte[] _newdata = new byte[(int) File.Size(_dir, _thefilename)];
                    File.InputStreamWrapper _in = File.OpenInput(_dir, _thefilename);
                    _in.ReadBytes(_newdata, 0, (int) File.Size(_dir, _thefilename));
                    _in.Close();
                    // The row id is concatenated into the statement, and the bytes are bound as
                    // its only parameter.
                    main._sqdb.ExecNonQuery2("update clinventoryfactsheets set TheFile=? where id="
                            + BA.NumberToString(_id), Common.ArrayToList(new Object[]{_newdata}));
                } catch (Exception e) {
                    this.ba.setLastException(e);
                    frmdialog _dderror = new frmdialog();
                    _dderror._initialize(ba, main._mainform, "Error",
                            "Sheet was not updateted, Check that it is not locked for edit or too large", "l");
                    _dderror._show();
                }
            }
        } else {
            // No fact sheet yet: start from the template stored in tblversion
            SQL.ResultSetWrapper _rss = main._sqdb.ExecQuery("select ThefileNameFactsheet,ThefileFactsheet from tblversion");
            if (_rss.NextRow()) {
                // The template keeps its stored file name in the temp folder, so starting a sheet
                // for another item writes over the same temp file.
                String _thefilename = _rss.GetString("ThefileNameFactsheet");
                String _dir = File.getDirTemp();
                byte[] _data = _rss.GetBlob("ThefileFactsheet");
                // Unlike the existing sheet branch, no time prefix is added, so this write
                // replaces any previous temp copy of the template.
                File.OutputStreamWrapper _out = File.OpenOutput(_dir, _thefilename, false);
                _out.WriteBytes(_data, 0, _data.length);
                _out.Close();
                _fx.ShowExternalDocument(File.GetUri(_dir, _thefilename));
                frmdialog _dd = new frmdialog();
                _dd._initialize(ba, main._mainform, "Update", "Can we update the changes to Factsheet", "l");
                if (BA.ObjectToBoolean(_dd._show())) {
                    Map _m = new Map();
                    _m.Initialize();
                    _m.Put("ThefileName", _thefilename);
                    _m.Put("mainid", _csidcodeinvent);
                    // The new row holds only the file name and item id at this point; the file
                    // bytes are added by the update below.
                    dbutils._insertsingle("clinventoryfactsheets", _m, true);
                    // This branch runs only when the item had no fact sheet row, so selecting by
                    // mainid finds the row inserted just above.
                    long _lastid = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select id from clinventoryfactsheets where mainid=?",
                            Common.ArrayToList(new Object[]{_csidcodeinvent})));
                    try {
                        byte[] _newdata = new byte[(int) File.Size(_dir, _thefilename)];
                        File.InputStreamWrapper _in = File.OpenInput(_dir, _thefilename);
                        _in.ReadBytes(_newdata, 0, (int) File.Size(_dir, _thefilename));
                        _in.Close();
                        main._sqdb.ExecNonQuery2("update clinventoryfactsheets set TheFile=? where id="
                                + BA.NumberToString(_lastid), Common.ArrayToList(new Object[]{_newdata}));
                    } catch (Exception e) {
                        this.ba.setLastException(e);
                        frmdialog _dderror = new frmdialog();
                        _dderror._initialize(ba, main._mainform, "Error",
                                "Sheet was not updateted, Check that it is not locked for edit or too large", "l");
                        _dderror._show();
                    }
                }
            }
            _rss.Close();
        }
        _rs.Close();
        return "";
    }

    // Writes the transactions table to an Excel statement and opens it.
    public String _btnexporttranses_action() throws Exception {
        // Any failure while building the workbook is logged and ends the export without opening
        // anything. Copy and open failures are logged separately by the inner try.
        try {
            WorkbookWrapper.WritableWorkbookWrapper workbook = new WorkbookWrapper.WritableWorkbookWrapper();
            // The sheet is written as 1.xls in the temp folder and later copied to the app folder
            // as Statement.xls, so each export opens from the same name.
            workbook.Initialize(File.getDirTemp(), "1.xls");
            WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper sheet = workbook.AddSheet(main._lt._dot("Statement"), 0);

            // Column header format
            WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper headerFormat = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
            WritableFont.FontName headerFont = WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.FONT_ARIAL;
            // Arguments give Arial at 12 points and bold. The title format below uses 26 points
            // with the next flag set instead.
            headerFormat.Initialize2(headerFont, 12, true, false, false,
                    WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLACK);
            headerFormat.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_CENTRE);
            headerFormat.SetBorder(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_ALL,
                    WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_STYLE_MEDIUM,
                    WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLACK);
            headerFormat.SetBorder(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_BOTTOM,
                    WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_STYLE_THICK,
                    WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLUE);
            headerFormat.setBackgroundColor(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_GREY_25_PERCENT);

            // Title format
            WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper titleFormat = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
            WritableFont.FontName titleFont = WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.FONT_ARIAL;
            titleFormat.Initialize2(titleFont, 26, false, true, false,
                    WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLACK);
            titleFormat.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_LEFT);

            // Label format for the item information block
            WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper labelFormat = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
            WritableFont.FontName labelFont = WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.FONT_ARIAL;
            labelFormat.Initialize2(labelFont, 12, true, false, false,
                    WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLACK);
            labelFormat.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_LEFT);

            WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper textFormat = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
            textFormat.Initialize();
            textFormat.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_LEFT);

            WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper numberFormat = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
            numberFormat.Initialize();
            numberFormat.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_RIGHT);

            WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
            // Cells are addressed as column then row. The title sits at column 0, row 0, and the
            // labels in column 0 and values in column 1 of rows 1-4 give code, description and the
            // start and end dates from the date fields.
            cell.InitializeText(0, 0, main._lt._dot("Inventory Statement"));
            cell.SetCellFormat(titleFormat);
            sheet.AddCell(cell.getObject());

            cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
            cell.InitializeText(0, 1, main._lt._dot("Code"));
            cell.SetCellFormat(labelFormat);
            sheet.AddCell(cell.getObject());

            cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
            cell.InitializeText(0, 2, main._lt._dot("Description"));
            cell.SetCellFormat(labelFormat);
            sheet.AddCell(cell.getObject());

            cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
            cell.InitializeText(0, 3, main._lt._dot("From:"));
            cell.SetCellFormat(labelFormat);
            sheet.AddCell(cell.getObject());

            cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
            cell.InitializeText(0, 4, main._lt._dot("To:"));
            cell.SetCellFormat(labelFormat);
            sheet.AddCell(cell.getObject());

            cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
            cell.InitializeText(1, 1, _txtcode.getText());
            cell.SetCellFormat(labelFormat);
            sheet.AddCell(cell.getObject());

            cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
            cell.InitializeText(1, 2, _txtdescription.getText());
            cell.SetCellFormat(labelFormat);
            sheet.AddCell(cell.getObject());

            cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
            cell.InitializeText(1, 3, _startdate.getText());
            cell.SetCellFormat(labelFormat);
            sheet.AddCell(cell.getObject());

            cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
            cell.InitializeText(1, 4, _enddate.getText());
            cell.SetCellFormat(labelFormat);
            sheet.AddCell(cell.getObject());

            // Column headers on row 6
            int col = 0;
            // Header cells go in row 6, columns 0-5, each setting its column width as it is
            // placed.
            cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
            cell.InitializeText(col, 6, main._lt._dot("Reference"));
            cell.SetCellFormat(headerFormat);
            sheet.AddCell(cell.getObject());
            sheet.SetColumnWidth(col, 40);
            col++;

            cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
            cell.InitializeText(col, 6, main._lt._dot("Description"));
            cell.SetCellFormat(headerFormat);
            sheet.AddCell(cell.getObject());
            sheet.SetColumnWidth(col, 40);
            col++;

            cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
            cell.InitializeText(col, 6, main._lt._dot("Date"));
            cell.SetCellFormat(headerFormat);
            sheet.AddCell(cell.getObject());
            sheet.SetColumnWidth(col, 15);
            col++;

            cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
            cell.InitializeText(col, 6, main._lt._dot("Debits"));
            cell.SetCellFormat(headerFormat);
            sheet.AddCell(cell.getObject());
            sheet.SetColumnWidth(col, 14);
            col++;

            cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
            cell.InitializeText(col, 6, main._lt._dot("Credits"));
            cell.SetCellFormat(headerFormat);
            sheet.AddCell(cell.getObject());
            sheet.SetColumnWidth(col, 14);
            col++;

            cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
            cell.InitializeText(col, 6, main._lt._dot("Total"));
            cell.SetCellFormat(headerFormat);
            sheet.AddCell(cell.getObject());
            sheet.SetColumnWidth(col, 14);

            // These widths replace the ones set with each header: Reference 40 becomes 17,
            // Description 40 becomes 25, Date stays 15, and the three amount columns drop from 14
            // to 10.
            sheet.SetColumnWidth(0, 17);
            sheet.SetColumnWidth(1, 25);
            sheet.SetColumnWidth(2, 15);
            sheet.SetColumnWidth(3, 10);
            sheet.SetColumnWidth(4, 10);
            sheet.SetColumnWidth(5, 10);
            // Only row 0, the title row, is heightened to fit the 26-point title.
            sheet.SetRowHeight(0, 35.0F);

            // Data rows start at row 8
            int row = 7;
            // Rows are copied from the table as displayed, so the export holds exactly the period
            // and running balances that _poplinestranses loaded.
            BA.IterableList items = _tbltranses.getItems();
            int size = items.getSize();
            // Each row is six values: reference, description, date, debit, credit and running
            // balance. The opening row has empty debit and credit cells, which the fallback passed
            // to _checkdouble writes as 0.
            for (int index = 0; index < size; index++) {
                Object[] values = (Object[]) items.Get(index);
                col = 0;
                cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
                // Writing at row+1 with row starting at 7 puts the first data row at row 8,
                // leaving row 7 blank below the headers in row 6.
                cell.InitializeText(col, row + 1, BA.ObjectToString(values[0]));
                cell.SetCellFormat(textFormat);
                sheet.AddCell(cell.getObject());
                col++;

                cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
                cell.InitializeText(col, row + 1, BA.ObjectToString(values[1]));
                cell.SetCellFormat(textFormat);
                sheet.AddCell(cell.getObject());
                col++;

                cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
                cell.InitializeText(col, row + 1, BA.ObjectToString(values[2]));
                cell.SetCellFormat(textFormat);
                sheet.AddCell(cell.getObject());
                col++;

                cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
                // Debit and credit arrive as text from the query and are written as numbers, so
                // the spreadsheet can total them.
                cell.InitializeNumber(col, row + 1, functions._checkdouble(BA.ObjectToString(values[3]), 0.0));
                cell.SetCellFormat(numberFormat);
                sheet.AddCell(cell.getObject());
                col++;

                cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
                cell.InitializeNumber(col, row + 1, functions._checkdouble(BA.ObjectToString(values[4]), 0.0));
                cell.SetCellFormat(numberFormat);
                sheet.AddCell(cell.getObject());
                col++;

                cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
                // The balance is a double on the opening row and a money string on later rows;
                // ObjectToNumber accepts either form.
                cell.InitializeNumber(col, row + 1, BA.ObjectToNumber(values[5]));
                cell.SetCellFormat(numberFormat);
                sheet.AddCell(cell.getObject());
                row++;
            }
            // The sheet content reaches the file on Write; Close then releases the workbook so the
            // copy below reads a complete file.
            workbook.Write();
            workbook.Close();
            try {
                String dirTemp = File.getDirTemp();
                // The copy targets the app folder under a fixed name, so each export replaces the
                // previous Statement.xls there.
                File.Copy(dirTemp, "1.xls", File.getDirApp(), "Statement.xls");
                _fx.ShowExternalDocument(File.GetUri(File.getDirApp(), "Statement.xls"));
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("3173277363", BA.ObjectToString(Common.LastException(ba)), 0);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3173277366", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    // Lets the user pick an image file and shows it in the photo view.
    public String _btnimagefromfile_action() throws Exception {
        // Choosing nothing returns an empty path and leaves the current photo unchanged. A chosen
        // image only changes the displayed photo; it is stored when save detects that the pixels
        // differ.
        FileChooserWrapper chooser = new FileChooserWrapper();
        chooser.Initialize();
        chooser.setTitle("Choose image");
        chooser.SetExtensionFilter("Image", Common.ArrayToList(new String[]{"*.jpg", "*jpeg", "*.png", "*.bmp"}));
        String path = chooser.ShowOpen(main._mainform);
        if (!path.equals("")) {
            jstringfunctions stringFunctions = new jstringfunctions();
            stringFunctions._initialize(ba);
            ImageViewWrapper.ImageWrapper image = new ImageViewWrapper.ImageWrapper();
            // _cspathincbackslash gives the folder part of the path, and the file name passed next
            // is what remains of the path once that folder is removed.
            String dir = functions._cspathincbackslash(path);
            // File name is the path with its directory part removed
            image.Initialize(dir, stringFunctions._stuff(path, "", functions._cspathincbackslash(path)));
            _photo.SetImage(image.getObject());
        }
        return "";
    }
/**
 * Validates the input, normalises the numbers, then either updates the current row and refreshes
 * the dependent price matrix rows, or inserts a new item with price matrix, shop and construction
 * rows. Each failing check overwrites _errormessage, so only the last failure is shown: a blank
 * barcode with no category reports only the blank barcode. A check that throws is logged and does
 * not block the save.
 */
public String  _btnsaveinventory_action() throws Exception{
String _sql = "";
String _defaultuom = "";
Map _m = null;
Map _cond = null;
Map _dd = null;
List _param = null;
Object[] _ro = null;
boolean _precheck = false;
String _errormessage = "";
boolean _costhaschanged = false;
boolean _hasimagechanged = false;
ImageViewWrapper.ImageWrapper _checker = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _iout = null;
long _newinventoryid = 0L;
// When the rights require it, a second confirmation is asked; refusing it returns before any check
// or write.
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
 };
_precheck = anywheresoftware.b4a.keywords.Common.True;
_errormessage = "";
_param = new List();
_param.Initialize();
try { 
_param.Add((Object)(_txtdescription.getText()));
// Excluding the current id lets an item keep its own description. For a new item the id is '0', so
// every existing row takes part in the check.
if ((long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select count(id) from clinventory where description=? and id<>"+_csidcodeinvent,_param)))>=1L) { 
_precheck = anywheresoftware.b4a.keywords.Common.False;
_errormessage = _main._lt._dot("Record not saved! There is already an item with this Description in the database.");
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3170786835",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try { 
// Category, VAT type, both units and inventory type are each required, and each is checked only
// for a length of at least one character.
if (new jstringfunctions()._len(_fgroup.getText())<1) { 
_precheck = anywheresoftware.b4a.keywords.Common.False;
_errormessage = _main._lt._dot("Please select a Inventory Category for this item before save can complete");
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3170786846",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try { 
if (new jstringfunctions()._len(_vattype.getText())<1) { 
_precheck = anywheresoftware.b4a.keywords.Common.False;
_errormessage = _main._lt._dot("Please select a Vat type for this item before save can complete");
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3170786857",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try { 
if (new jstringfunctions()._len(BA.ObjectToString(_cmbdefaultunit.getValue()))<1) { 
_precheck = anywheresoftware.b4a.keywords.Common.False;
_errormessage = _main._lt._dot("Please select a Default Unit size for this item before save can complete");
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3170786868",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try { 
if (new jstringfunctions()._len(BA.ObjectToString(_cmbpurchaseunit.getValue()))<1) { 
_precheck = anywheresoftware.b4a.keywords.Common.False;
_errormessage = _main._lt._dot("Please select a Default Delivery Unit size for this item before save can complete");
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3170786879",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try { 
jstringfunctions _stringfunctions = new jstringfunctions();
_stringfunctions._initialize(ba);
if (_stringfunctions._len(BA.ObjectToString(_typeofinventory.getValue()))<1) { 
_precheck = anywheresoftware.b4a.keywords.Common.False;
_errormessage = _main._lt._dot("Please select an Inventory Type for this item before save can complete");
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3170786892",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try { 
_param.Clear();
_param.Add((Object)(_txtcode.getText()));
// Barcode uniqueness is checked against therealbarcode, the column the code field is saved to,
// excluding the current item in the same way as the description check.
if ((long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select count(id) from clinventory where therealbarcode=? and id<>"+_csidcodeinvent,_param)))>=1L) { 
_precheck = anywheresoftware.b4a.keywords.Common.False;
_errormessage = _main._lt._dot("Record not saved! There is already an item with this Barcode in the database.");
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3170786904",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
if ((_txtcode.getText()).equals("")) { 
_precheck = anywheresoftware.b4a.keywords.Common.False;
_errormessage = _main._lt._dot("Record not saved! The Barcode may not be blank.");
 };
// The saving notice is set before _precheck is tested, so it also shows when the save is refused.
// The timer started below clears it after 4000 ms.
_lblfeedback.setText(_main._lt._dot("Saving Document"));
_csfindvalinvent = _txtdescription.getText();
// The numeric fields are rewritten in normalised form before the change map is built. Text that
// _checkdouble cannot read falls back to 0 and is shown as '0'.
_txtreorderamount.setText(BA.NumberToString(_functions._checkdouble(_txtreorderamount.getText(),0)));
_txtminquantity.setText(BA.NumberToString(_functions._checkdouble(_txtminquantity.getText(),0)));
// The cost goes through _checkdouble and then _checkmoney, so the text compared with the tag below
// is in the same money form as the tag after its own conversion.
_txtcurrentcost.setText(_functions._checkmoney(BA.NumberToString(_functions._checkdouble(_txtcurrentcost.getText(),0))));
_vatrate.setText(BA.NumberToString(_functions._checkdouble(_vatrate.getText(),0)));
_costhaschanged = anywheresoftware.b4a.keywords.Common.False;
// The cost counts as changed when the normalised text differs from the stored tag as money.
if ((_txtcurrentcost.getText()).equals(_functions._checkmoney(BA.ObjectToString(_txtcurrentcost.getTag()))) == false) { 
_costhaschanged = anywheresoftware.b4a.keywords.Common.True;
 };
// The timer is re-initialized on every save, so a second save within four seconds restarts the
// countdown.
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Nothing below runs unless every check passed; otherwise only the error dialog is shown.
if (_precheck==anywheresoftware.b4a.keywords.Common.True) { 
_m = new Map();
_m.Initialize();
_m.Put((Object)("Description"),(Object)(_functions._checktextchanges(_txtdescription)));
_m.Put((Object)("ListPrice"),(Object)(_functions._checktextchanges(_listprice)));
_m.Put((Object)("therealbarcode"),(Object)(_functions._checktextchanges(_txtcode)));
_m.Put((Object)("ReOrderAmount"),(Object)(_functions._checktextchanges(_txtreorderamount)));
_m.Put((Object)("MinQuantity"),(Object)(_functions._checktextchanges(_txtminquantity)));
// fGroup is written only when the category lookup changed it, so an unchanged category leaves the
// column alone.
if (_hasgroupchanged==anywheresoftware.b4a.keywords.Common.True) { 
_m.Put((Object)("fGroup"),(Object)(_fgroupid));};
_m.Put((Object)("CurrentStatus"),(Object)(_functions._checkcombochangesnostore(_currentstatus)));
_m.Put((Object)("CurrentCost"),(Object)(_functions._checktextchanges(_txtcurrentcost)));
_m.Put((Object)("PurchaseUnit"),(Object)(_functions._checkcombochangesnostore(_cmbpurchaseunit)));
_m.Put((Object)("DefaultUnit"),(Object)(_functions._checkcombochangesnostore(_cmbdefaultunit)));
_m.Put((Object)("TypeOfInventory"),(Object)(_functions._checkcombochangesnostore(_typeofinventory)));
// The VAT type and supplier ids are put into the map unconditionally, taken from the lookup state
// rather than from the description fields.
_m.Put((Object)("Vattype"),(Object)(_vattypeid));
_m.Put((Object)("PreferedSupplier"),(Object)(_preferedsupplierid));
_m.Put((Object)("SupplierProductCode"),(Object)(_functions._checktextchanges(_txtsupplierproductcode)));
_m.Put((Object)("CommonList"),(Object)(_functions._checkcombochangesnostore(_commonlist)));
_m.Put((Object)("SpecialList"),(Object)(_functions._checkcombochangesnostore(_speciallist)));
_m.Put((Object)("ExtraType"),(Object)(_functions._checkcombochangesnostore(_extratype)));
_m.Put((Object)("WeightKG"),(Object)(_functions._checktextchanges(_weightkg)));
_m.Put((Object)("SortWeightCat"),(Object)(_functions._checktextchanges(_sortweightcat)));
// The unit pair is passed for its conversion factor check; the returned value is not used here.
_functions._checkconvertionfactor(BA.ObjectToString(_cmbpurchaseunit.getValue()),BA.ObjectToString(_cmbdefaultunit.getValue()));
_m.Put((Object)("suppliedinshrinks"),(Object)(_functions._checkcombochangesnostore(_suppliedinshrinks)));
_m.Put((Object)("includeasdynamicpricing"),(Object)(_functions._checkcombochangesnostore(_includeasdynamicpricing)));
_m.Put((Object)("includeinautolevels"),(Object)(_functions._checkcombochangesnostore(_includeinautolevels)));
_m.Put((Object)("includeinseasonone"),(Object)(_functions._checkcombochangesnostore(_includeinseasonone)));
_m.Put((Object)("includeinseasontwo"),(Object)(_functions._checkcombochangesnostore(_includeinseasontwo)));
_m.Put((Object)("unitstoashrink"),(Object)(_functions._checktextchanges(_unitstoashrink)));
_m.Put((Object)("weeksstocktohold"),(Object)(_functions._checktextchanges(_weeksstocktohold)));
_m.Put((Object)("itemGP"),(Object)(_functions._checktextchanges(_itemgp)));
// GetImage returns the image currently displayed, which is either the loaded photo, the
// placeholder or a file chosen with the image button.
_checker = new ImageViewWrapper.ImageWrapper();
_checker = _photo.GetImage();
if (_checker.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
 // a few sample pixels tell whether the photo differs from the stored one
_hasimagechanged = anywheresoftware.b4a.keywords.Common.False;
// Only five fixed pixels are compared, and a change anywhere else goes unnoticed. If either image
// is too small to hold them (under 55 pixels for (54,54)), the photo counts as changed.
try {
if (_checker.GetPixel((int) (0),(int) (2))!=_cscheckimage.GetPixel((int) (0),(int) (2))) { 
_hasimagechanged = anywheresoftware.b4a.keywords.Common.True;
 };
if (_checker.GetPixel((int) (22),(int) (2))!=_cscheckimage.GetPixel((int) (22),(int) (2))) { 
_hasimagechanged = anywheresoftware.b4a.keywords.Common.True;
 };
if (_checker.GetPixel((int) (54),(int) (54))!=_cscheckimage.GetPixel((int) (54),(int) (54))) { 
_hasimagechanged = anywheresoftware.b4a.keywords.Common.True;
 };
if (_checker.GetPixel((int) (14),(int) (30))!=_cscheckimage.GetPixel((int) (14),(int) (30))) { 
_hasimagechanged = anywheresoftware.b4a.keywords.Common.True;
 };
if (_checker.GetPixel((int) (4),(int) (2))!=_cscheckimage.GetPixel((int) (4),(int) (2))) { 
_hasimagechanged = anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
_hasimagechanged = anywheresoftware.b4a.keywords.Common.True;
 };
// The photo is re-encoded only when the pixel samples or a failed pixel read marked it changed.
// The 100 is only the starting size of the byte buffer, which grows to fit the image.
if (_hasimagechanged==anywheresoftware.b4a.keywords.Common.True) { 
_iout = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_iout.InitializeToBytesArray((int) (100));
_checker.WriteToStream((java.io.OutputStream)(_iout.getObject()));
_m.Put((Object)("photo"),(Object)(_iout.ToBytesArray()));
_iout.Close();
 };
 };
// The VAT rate is added after the photo so it goes through the same change check as the other text
// fields.
_m.Put((Object)("vatRate"),(Object)(_functions._checktextchanges(_vatrate)));
_cond = new Map();
_cond.Initialize();
_cond.Put((Object)("id"),(Object)(_csidcodeinvent));
_dd = new Map();
// _trimmapofnulls produces the map that is written; when it ends up empty, neither an update nor
// an insert runs.
_dd = _functions._trimmapofnulls(_m);
if (_dd.getSize()>0) { 
// An existing item is updated by id. Price matrix rows are then adjusted only for the values that
// changed: GP, VAT rate, cost and category.
if (_recinsertinvent==anywheresoftware.b4a.keywords.Common.False) { 
_dbutils._updaterecord2("clinventory",_dd,_cond);
_sql = "";
 // check the unit conversion of every construction line against its item's default unit
{
final int step73 = 1;
// The limit is size-2 so the trailing Add row is skipped. With only the Add row present the limit
// is -1 and the loop body does not run.
final int limit73 = (int) (_tblconstruction.getItems().getSize()-2);
for (int i = (int) (0) ; (step73 > 0 && i <= limit73) || (step73 < 0 && i >= limit73); i = ((int)(0 + i + step73))  ) {
_ro = (Object[])(_tblconstruction.getItems().Get(i));
// Cell 7 is the used stock id; its DefaultUnit is compared with the unit in cell 4 of the same
// line.
_defaultuom = _main._sqdb.ExecQuerySingleResult("select DefaultUnit from clinventory where id="+BA.ObjectToString(_ro[(int) (7)]));
_functions._checkconvertionfactor(BA.ObjectToString(_ro[(int) (4)]),_defaultuom);
 }
};
// The rate is compared as text with its tag, so '15' against a loaded '15.00' counts as a change.
if ((_vatrate.getText()).equals(BA.ObjectToString(_vatrate.getTag())) == false) { 
_vatratehaschanged = anywheresoftware.b4a.keywords.Common.True;};
// A changed item GP is written to every price matrix row of the item, and those rows are then
// recalculated and rounded.
if ((_itemgp.getText()).equals(BA.ObjectToString(_itemgp.getTag())) == false) { 
try { 
_param.Clear();
_param.Add((Object)(Double.parseDouble(_itemgp.getText())));
_param.Add((Object)(_csidcodeinvent));
// After the first update, RemoveAt(0) drops the GP value, so the same list serves as the single
// InventoryCode parameter of the next two statements.
_main._sqdb.ExecNonQuery2("update clpricematrix set FlaggedForPriceChenge=1,itemGP=? where InventoryCode=?",_param);
_param.RemoveAt((int) (0));
// TargetGP is the sum of the six GP parts, and the exclusive price is cost divided by (1 -
// TargetGP/100). A cost of 60 with TargetGP 25 gives sPriceExcl 80, and with 15% VAT sPriceIncl is
// 80 + 12 = 92.
_main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where InventoryCode=?",_param);
// The rounding moves the inclusive price to the nearest value ending in .49 or .99: 92.00 becomes
// (Round(9224/50)*50-1)/100 = 91.99, and 92.30 becomes 92.49. The exclusive price is then taken
// out of that rounded price: 91.99 at 15% gives about 79.99.
_main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),PriceExcl=(Round((PriceIncl*100+24)/50)*50-1)/100-(Round((PriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where InventoryCode=?",_param);
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3170787033",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
// VAT rate and item GP are set together; two RemoveAt calls then leave only InventoryCode for the
// recalculation statements.
if (_vatratehaschanged==anywheresoftware.b4a.keywords.Common.True) { 
_param.Clear();
_param.Add((Object)(Double.parseDouble(_vatrate.getText())));
_param.Add((Object)(_itemgp.getText()));
_param.Add((Object)(_csidcodeinvent));
_main._sqdb.ExecNonQuery2("update clpricematrix set FlaggedForPriceChenge=1,VatRate=?,itemGP=? where InventoryCode=?",_param);
// Removing index 0 twice drops the rate and then the GP, since the list shifts left after each
// removal.
_param.RemoveAt((int) (0));
_param.RemoveAt((int) (0));
_main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where InventoryCode=?",_param);
_main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),PriceExcl=(Round((PriceIncl*100+24)/50)*50-1)/100-(Round((PriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where InventoryCode=?",_param);
 };
if ((_itemgp.getText()).equals(BA.ObjectToString(_itemgp.getTag())) == false) { 
try { 
_param.Clear();
_param.Add((Object)(Double.parseDouble(_itemgp.getText())));
_param.Add((Object)(_csidcodeinvent));
_main._sqdb.ExecNonQuery2("update clpricematrix set FlaggedForPriceChenge=1,itemGP=? where InventoryCode=?",_param);
_param.RemoveAt((int) (0));
_main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where InventoryCode=?",_param);
_main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),PriceExcl=(Round((PriceIncl*100+24)/50)*50-1)/100-(Round((PriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where InventoryCode=?",_param);
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3170787092",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
// The cost field was normalised earlier, so it parses here; CostEx is then replaced on every price
// matrix row of the item.
if (_costhaschanged==anywheresoftware.b4a.keywords.Common.True) { 
_param.Clear();
_param.Add((Object)(Double.parseDouble(_txtcurrentcost.getText())));
_param.Add((Object)(_csidcodeinvent));
_main._sqdb.ExecNonQuery2("update clpricematrix set FlaggedForPriceChenge=1,CostEx=? where InventoryCode=?",_param);
_param.RemoveAt((int) (0));
_main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where InventoryCode=?",_param);
// This rounding step leaves PriceExcl as it was, while the GP and VAT paths also recompute
// PriceExcl from PriceIncl.
_main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where InventoryCode=?",_param);
 };
if (_hasgroupchanged==anywheresoftware.b4a.keywords.Common.True) { 
 // rebuild the item's price matrix for its new category
_param.Clear();
_param.Add((Object)(_csidcodeinvent));
_main._sqdb.ExecNonQuery2("delete from clpricematrix where InventoryCode=?",_param);
// One row is inserted for every combination of shop and price list, carrying the GP adjustments of
// shop, category and price list. Three shops and two price lists give six rows. The item's fGroup
// must match a category, or the inner join yields no rows and the item is left without prices.
_main._sqdb.ExecNonQuery2("INSERT INTO clpricematrix ( InventoryCode, StoreCode, PriceListCode, InvCatCode, FlaggedForPriceChenge, ShopGP, InvCatGP, PriceListGP, CostEx, Printed, Updated,VatRate,itemGP,itemshopGP,catshopGP ) Select clinventory.id, clshops.id, clpricelists.id, clinventorycategories.id, 1 , clshops.GPAdjustment, clinventorycategories.GPAdjustment, clpricelists.GPAdjustment, clinventory.CurrentCost, 0 , 0,clinventory.VatRate,clinventory.itemGP,0,0  FROM clpricelists, clshops, clinventory INNER JOIN clinventorycategories ON clinventory.fGroup = clinventorycategories.id WHERE (((clinventory.id)=?)) ",_param);
// The rebuilt rows are priced with the same cost-over-margin formula and then rounded, like the
// other change paths.
_main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where InventoryCode=?",_param);
_main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where InventoryCode=?",_param);
 };
// Reloading the item resets the change flags and tags to the saved values, so saving again at once
// finds nothing changed.
_ccpopselectedinventory();
 }else {
// A new item has no id yet, so the following statements find it by therealbarcode, which the
// barcode check has just shown to be unique.
_dbutils._insertsingle("clinventory",_dd,anywheresoftware.b4a.keywords.Common.True);
_param.Clear();
_param.Add((Object)(_txtcode.getText()));
// Code and BarCode of the new row are set to its own id; the typed barcode stays in
// therealbarcode.
_main._sqdb.ExecNonQuery2("update clinventory set Code=id,BarCode=id where therealbarcode=?",_param);
_sql = "INSERT INTO clpricematrix ( InventoryCode, StoreCode, PriceListCode, InvCatCode, FlaggedForPriceChenge, ShopGP, InvCatGP, PriceListGP, CostEx, Printed, Updated,VatRate,itemGP,itemshopGP,catshopGP ) Select clinventory.id, clshops.id, clpricelists.id, clinventorycategories.id, 1 , clshops.GPAdjustment, clinventorycategories.GPAdjustment, clpricelists.GPAdjustment, clinventory.CurrentCost, 0 , 0,clinventory.VatRate,clinventory.itemGP,0,0  FROM clpricelists, clshops, clinventory INNER JOIN clinventorycategories ON clinventory.fGroup = clinventorycategories.id WHERE (((clinventory.therealbarcode)=?)) ";
_main._sqdb.ExecNonQuery2(_sql,_param);
// One clinventoryshop row is created per shop, with zero stock, last and average cost equal to the
// current cost, and a loyalty factor of 1.
_sql = "INSERT INTO clinventoryshop ( ShopCode, InventoryCode, CurrentStock,LastCost,AverageCost,LoyaltyFactor,TypeOfInventory ) Select clshops.id, clinventory.id, 0 As ee,CurrentCost ,CurrentCost,1,TypeOfInventory  FROM clshops, clinventory WHERE (((clinventory.therealbarcode)=?))";
_main._sqdb.ExecNonQuery2(_sql,_param);
// Each new item gets one construction line that uses the item itself, with quantity 1 in its
// default unit.
_sql = "INSERT INTO clinventoryconstruction ( Stockid, Quantity, UnitOfMeasure, Description, BarCode, StockUsedID ) Select clinventory.id, 1 As a, clinventory.DefaultUnit, clinventory.Description, clinventory.Barcode, clinventory.id FROM clinventory WHERE (((clinventory.therealbarcode)=?));";
_main._sqdb.ExecNonQuery2(_sql,_param);
// The id is read back so the price recalculation can match the new price matrix rows by
// InventoryCode.
_newinventoryid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clinventory where therealbarcode=?",_param)));
_param.Clear();
_param.Add((Object)(_newinventoryid));
_sql = "update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where InventoryCode=?";
_main._sqdb.ExecNonQuery2(_sql,_param);
_sql = "update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where InventoryCode=?";
_main._sqdb.ExecNonQuery2(_sql,_param);
_functions._fixtransthathavenotrecordsinthelines();
// _refreshdata reloads the list and clears the fields, so after an insert the form shows no item
// until one is selected.
_refreshdata();
 };
 };
 }else {
// The dialog shows the message of the last failed check only.
frmdialog _dialog = new frmdialog();
_dialog._initialize(ba,_main._mainform,_main._lt._dot("Error"),_errormessage,"l");
_dialog._show();
 };
return "";
}
    /**
     * Prints the TransactionAudit report for the reference in column 0 of the selected transaction
     * row. With no row selected, reading that value fails and is only logged.
     */
    public String  _btnshowaudit_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _values = null;
String _sflspath = "";
String _reference = "";
_values = new anywheresoftware.b4a.objects.collections.Map();
_sflspath = "";
// Column 0 of a transaction row is the SourceDocRef from _poplinestranses; the opening balance row
// has an empty reference there.
try { _reference = BA.ObjectToString(_tbltranses.getSelectedRowValues()[(int) (0)]);
_values.Initialize();
_values.Put((Object)("Reference"),(Object)(_reference));
_main._md_reps._printexcel(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"TransactionAudit",_values,anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e15) {
			ba.setLastException(e15);Common.LogImpl("3174260235",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Chooses a report by the first two letters of the selected transaction's reference and prints it
 * to PDF through _functions._printreport. Each case fills _values with the parameters its report
 * expects. An unknown prefix uses rptGeneric with RefId.
 */
public String  _btnshowsoursedoc_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _values = null;
String _sflspath = "";
String _pdffilename = "";
String _sourcedocref = "";
String _reportname = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rsp = null;
anywheresoftware.b4a.objects.collections.List _qryparams = null;
double _interestrate = 0;
String _reference = "";
b4j.example.jstringfunctions _jstrings = null;
String _cashsalesfolder = "";
String _todaysdate = "";
_values = new anywheresoftware.b4a.objects.collections.Map();
_sflspath = "";
_pdffilename = "";
_sourcedocref = "";
_reportname = "";
try { _reference = BA.ObjectToString(_tbltranses.getSelectedRowValues()[(int) (0)]);
try { _values.Initialize();
_jstrings = new b4j.example.jstringfunctions();
_jstrings._initialize(ba);
// The first two characters select the case: for example 'ST' picks rptTransferOut and 'IW' picks
// rptWaste.
_sourcedocref = _jstrings._left(_reference,(long) (2));
 // the report is chosen by the two-letter prefix of the reference
switch (BA.switchObjectToInt(_sourcedocref,"CI","IA","ST","IW","CD","CJ","DJ","IJ","CB","GJ","SI","SD","DJ","IM")) {
// Sales invoices use the cash layout (the invoice name plus 'Cash') when the sale's customer is
// '0' or a customer flagged as Cash. Otherwise they use the account layout with an interest value
// from tblversion, which becomes 0 if that read fails.
case 0: {
try { _rsp = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_qryparams = new anywheresoftware.b4a.objects.collections.List();
_qryparams.Initialize();
_qryparams.Add((Object)(_reference));
// The parameter has no wildcard, so the LIKE matches the reference exactly apart from the
// database's case rules.
_rsp = _main._sqdb.ExecQuery2("SELECT Customer from tblsales WHERE (((tblsales.Reference) like?)); ",_qryparams);
if (_rsp.NextRow()) { 
_values.Put((Object)("RefId"),(Object)(_reference));
// A customer of '0' marks a sale with no customer account, which takes the cash layout without a
// customer lookup.
if (_rsp.GetString("Customer").equals("0")) { 
_reportname = BA.ObjectToString(_main._cssalesinvoicename)+"Cash";
 }else {
if ((_main._sqdb.ExecQuerySingleResult("select CashCustomer from clcustomers where id="+_rsp.GetString("Customer"))).equals("Cash")) { 
_reportname = BA.ObjectToString(_main._cssalesinvoicename)+"Cash";
 }else {
try { _interestrate = 0;
_interestrate = (double)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select AccountsPer from tblversion")));
_values.Put((Object)("interest"),(Object)(_interestrate));
 } 
       catch (Exception e352) {
			ba.setLastException(e352);
_values.Put((Object)("interest"),(Object)(0));
 };
_reportname = _main._cssalesinvoicename;
 };
 };
 }else {
_values.Put((Object)("RefId"),(Object)(_reference));
 };
 } 
       catch (Exception e359) {
			ba.setLastException(e359);
_values.Put((Object)("RefId"),(Object)(_reference));
 };
 break; }
case 1: {
_reportname = "rptStockVarianceReport";
_values.Put((Object)("SourceDocRef"),(Object)(_reference));
// Each report caption is looked up through _lt._getini, with the English text given both as the
// key and as the second argument.
_values.Put((Object)("repname"),(Object)(_main._lt._getini("Stock Count Variance","Stock Count Variance")));
_values.Put((Object)("date"),(Object)(_main._lt._getini("Date","Date")));
_values.Put((Object)("refnumber"),(Object)(_main._lt._getini("Reference Number","Reference Number")));
_values.Put((Object)("shop"),(Object)(_main._lt._getini("Shop","Shop")));
_values.Put((Object)("notes"),(Object)(_main._lt._getini("Notes","Notes")));
_values.Put((Object)("excluding"),(Object)(_main._lt._getini("Excluded","Excluded")));
_values.Put((Object)("firstcount"),(Object)(_main._lt._getini("First Count","First Count")));
_values.Put((Object)("finalcount"),(Object)(_main._lt._getini("Final Count","Final Count")));
_values.Put((Object)("systemcount"),(Object)(_main._lt._getini("System Count","System Count")));
_values.Put((Object)("varience"),(Object)(_main._lt._getini("Varience","Varience")));
_values.Put((Object)("variencevalue"),(Object)(_main._lt._getini("Varience Value","Varience Value")));
 break; }
case 2: {
_reportname = "rptTransferOut";
_values.Put((Object)("RefId"),(Object)(_reference));
 break; }
case 3: {
_reportname = "rptWaste";
_values.Put((Object)("RefId"),(Object)(_reference));
 break; }
case 4: {
_reportname = "rptCashUp";
_values.Put((Object)("RefId"),(Object)(_reference));
 break; }
case 5: {
_reportname = "rptJournals_Supplier";
_values.Put((Object)("SourceDocRef"),(Object)(_reference));
 break; }
case 6: {
_reportname = "rptJournals_Customer";
_values.Put((Object)("SourceDocRef"),(Object)(_reference));
 break; }
case 7: {
_reportname = "rptJournals_Inventory";
_values.Put((Object)("SourceDocRef"),(Object)(_reference));
 break; }
case 8: {
_reportname = "rptCashBook";
_values.Put((Object)("SourceDocRef"),(Object)(_reference));
_values.Put((Object)("CashBook"),(Object)(_main._lt._getini("Cash Book","Cash Book")));
_values.Put((Object)("Date"),(Object)(_main._lt._getini("Date","Date")));
_values.Put((Object)("Ref"),(Object)(_main._lt._getini("Ref Number","Ref Number")));
_values.Put((Object)("LineDesc"),(Object)(_main._lt._getini("Line  Description","Line  Description")));
_values.Put((Object)("Account"),(Object)(_main._lt._getini("Account","Account")));
_values.Put((Object)("AccountDesc"),(Object)(_main._lt._getini("Account Description","Account Description")));
_values.Put((Object)("VatType"),(Object)(_main._lt._getini("Vat type","Vat type")));
_values.Put((Object)("Contra"),(Object)(_main._lt._getini("Contra","Contra")));
_values.Put((Object)("Allocation"),(Object)(_main._lt._getini("Allocation","Allocation")));
_values.Put((Object)("Debit"),(Object)(_main._lt._getini("Debit","Debit")));
_values.Put((Object)("Credit"),(Object)(_main._lt._getini("Credit","Credit")));
_values.Put((Object)("Total"),(Object)(_main._lt._getini("Total","Total")));
_values.Put((Object)("Page"),(Object)(_main._lt._getini("Page","Page")));
_values.Put((Object)("of"),(Object)(_main._lt._getini("of","of")));
 break; }
case 9: {
_reportname = "rptJournals";
_values.Put((Object)("SourceDocRef"),(Object)(_reference));
 break; }
case 10: {
_reportname = "rptSupplierDelivery";
_values.Put((Object)("SourceDocRef"),(Object)(_reference));
 break; }
case 11: {
_reportname = "rptSupplierReturns";
_values.Put((Object)("RefId"),(Object)(_reference));
 break; }
case 12: {
_reportname = "rptJournals_Customer";
_values.Put((Object)("SourceDocRef"),(Object)(_reference));
 break; }
case 13: {
_reportname = "rptManufacture";
_values.Put((Object)("SourceDocRef"),(Object)(_reference));
 break; }
default: {
_reportname = "rptGeneric";
_values.Put((Object)("RefId"),(Object)(_reference));
 break; }
}
;
_cashsalesfolder = "";
_todaysdate = "";
// The timestamp has dashes, dots, spaces and colons removed so it can be used in the output name;
// for example '12:30' becomes '1230'.
_todaysdate = _functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
_functions._printreport(_reportname,anywheresoftware.b4a.keywords.Common.True,_values,_todaysdate,"PDF");
 } 
       catch (Exception e367) {
			ba.setLastException(e367);
anywheresoftware.b4a.keywords.Common.LogImpl("3172753043","report failed",0);
 };
 } 
       catch (Exception e368) {
			ba.setLastException(e368);Common.LogImpl("3172753046",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Saves the construction line in the edit fields, updating the row at _growindexconstruction or
 * inserting a new line. For each shop where the item is Derived or Packaged Inventory, it then
 * recalculates the item's cost and prices from its lines, reloads the stock levels table and
 * clears the edit fields.
 */
public String  _btnupdateconstruction_action() throws Exception{
String _stockcode = "";
anywheresoftware.b4a.objects.collections.Map _values = null;
anywheresoftware.b4a.objects.collections.Map _value = null;
anywheresoftware.b4a.objects.collections.Map _wherevalue = null;
long _newid = 0L;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rsp = null;
anywheresoftware.b4a.objects.collections.List _qryparams = null;
anywheresoftware.b4a.objects.collections.List _qparams1 = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rsp2 = null;
_stockcode = "";
// The parent item's default unit is compared with the line's unit through _checkconvertionfactor;
// its result is not used.
_stockcode = _main._sqdb.ExecQuerySingleResult("select DefaultUnit from clinventory where id="+_csidcodeinvent);
_functions._checkconvertionfactor(_unitofmeasureconstruction.getText(),_stockcode);
_values = new anywheresoftware.b4a.objects.collections.Map();
_values.Initialize();
_values.Put((Object)("Barcode"),(Object)(_functions._checktextchanges(_barcodeconstruction)));
_values.Put((Object)("Description"),(Object)(_functions._checktextchanges(_descriptionconstruction)));
_values.Put((Object)("UnitOfMeasure"),(Object)(_functions._checktextchanges(_unitofmeasureconstruction)));
_values.Put((Object)("Quantity"),(Object)(_functions._checktextchanges(_quantityconstruction)));
_values.Put((Object)("StockID"),(Object)(_csidcodeinvent));
_values.Put((Object)("StockUsedID"),(Object)(_stockusedid));
_value = new anywheresoftware.b4a.objects.collections.Map();
// Fields equal to their tags drop out of the map. After Add the tags are empty, so every filled
// field is written.
_value = _functions._trimmapofnulls(_values);
_wherevalue = new anywheresoftware.b4a.objects.collections.Map();
_wherevalue.Initialize();
_wherevalue.Put((Object)("id"),(Object)(_idconstruction.getText()));
// With nothing changed, no record is written, but the cost recalculation below still runs.
if (_value.getSize()>0) { 
if (_recinsertconstruction==anywheresoftware.b4a.keywords.Common.False) { 
_dbutils._updaterecord2("clinventoryconstruction",_value,_wherevalue);
// The quantity and id texts are parsed here for the table row; the database write has already
// happened above.
_replacerowconstruction(_growindexconstruction,_barcodeconstruction.getText(),_descriptionconstruction.getText(),_unitofmeasureconstruction.getText(),(double)(Double.parseDouble(_quantityconstruction.getText())),(long)(Double.parseDouble(_idconstruction.getText())),BA.NumberToString(_stockusedid));
 }else {
_dbutils._insertsingle("clinventoryconstruction",_value,anywheresoftware.b4a.keywords.Common.True);
// The newest line id of this item is taken as the row just inserted.
_newid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from clinventoryconstruction where stockid="+_csidcodeinvent)));
_addrowconstruction(_barcodeconstruction.getText(),_descriptionconstruction.getText(),_unitofmeasureconstruction.getText(),(double)(Double.parseDouble(_quantityconstruction.getText())),_newid,BA.NumberToString(_stockusedid));
 };
 };
 // recalculate costs and prices of the derived items per shop
_qryparams = new anywheresoftware.b4a.objects.collections.List();
_qryparams.Initialize();
_qryparams.Add((Object)(_csidcodeinvent));
_rsp = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Only shops where this item's type is Derived Inventory qualify, each giving its ShopCode for the
// costing query.
_rsp = _main._sqdb.ExecQuery2("SELECT clinventory.id, clinventoryshop.ShopCode, clinventoryshop.TypeOfInventory FROM clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id WHERE (((clinventory.id)=?) And ((clinventoryshop.TypeOfInventory) Like 'Derived Inventory')); ",_qryparams);
while (_rsp.NextRow()) {
_rsp2 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_qparams1 = new anywheresoftware.b4a.objects.collections.List();
_qparams1.Initialize();
_qparams1.Add((Object)(_csidcodeinvent));
_qparams1.Add((Object)(_rsp.GetString("ShopCode")));
// The cost is the sum over the construction lines of cost × conversion factor × quantity of each
// used item in the same shop. For example, 0.5 of an item at average cost 10 plus 2 of one at 3,
// both with factor 1, give CalcAve 11. Lines whose unit pair has no clconversionfactors row drop
// out of the join.
_rsp2 = _main._sqdb.ExecQuery2("SELECT a.Stockid, Sum(averagecost*cfactor*a.quantity) AS CalcAve, Sum(lastcost*cfactor*a.quantity) AS CalcLast FROM (clinventoryshop INNER JOIN ((clinventoryconstruction As a INNER JOIN clinventory As clinventory_1 ON a.StockUsedID = clinventory_1.id) INNER JOIN clconversionfactors ON (a.UnitOfMeasure = clconversionfactors.UnitFrom) And (clinventory_1.DefaultUnit = clconversionfactors.UnitTo)) ON clinventoryshop.InventoryCode = clinventory_1.id) INNER JOIN clinventory ON a.Stockid = clinventory.id WHERE (((clinventory.id)=?) And ((clinventoryshop.ShopCode)=?)) GROUP BY a.Stockid;  ",_qparams1);
while (_rsp2.NextRow()) {
anywheresoftware.b4a.keywords.Common.LogImpl("3171573331","Found one on",0);
_qryparams.Clear();
try { _qryparams.Add((Object)(_rsp2.GetString("CalcAve")));
_qryparams.Add((Object)(_rsp2.GetString("Stockid")));
// CurrentCost is one column per item, so when several shops qualify, the last shop processed sets
// the final value.
_main._sqdb.ExecNonQuery2("UPDATE clinventory SET CurrentCost = ? WHERE (((clinventory.id)=?));",_qryparams);
// Appending ShopCode makes the list (CalcAve, Stockid, ShopCode) for the CostEx update;
// RemoveAt(0) then leaves (Stockid, ShopCode) for the two recalculations.
_qryparams.Add((Object)(_rsp.GetString("ShopCode")));
_main._sqdb.ExecNonQuery2("UPDATE clpricematrix SET CostEx =?, FlaggedForPriceChenge = 1 WHERE (((InventoryCode)=? and StoreCode=?));",_qryparams);
_qryparams.RemoveAt((int) (0));
_main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where InventoryCode=? and StoreCode=?",_qryparams);
_main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where InventoryCode=? and StoreCode=?",_qryparams);
_qryparams.Clear();
_qryparams.Add((Object)(_rsp2.GetString("CalcLast")));
_qryparams.Add((Object)(_rsp2.GetString("CalcAve")));
_qryparams.Add((Object)(_rsp2.GetString("Stockid")));
_qryparams.Add((Object)(_rsp.GetString("ShopCode")));
// The shop row gets both costs: LastCost from the last-cost sum and AverageCost from the
// average-cost sum.
_main._sqdb.ExecNonQuery2("UPDATE clinventoryshop SET LastCost=?,AverageCost=?  WHERE (((InventoryCode)=?) AND ((ShopCode)=?));",_qryparams);
 } 
       catch (Exception e108) {
			ba.setLastException(e108);Common.LogImpl("3171573367",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }
;
_rsp2.Close();
 }
;
_rsp.Close();
 // the same recalculation for packaged items
_qryparams = new anywheresoftware.b4a.objects.collections.List();
_qryparams.Initialize();
_qryparams.Add((Object)(_csidcodeinvent));
_rsp = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// This query differs from the one above only in the inventory type it selects.
_rsp = _main._sqdb.ExecQuery2("SELECT clinventory.id, clinventoryshop.ShopCode, clinventoryshop.TypeOfInventory FROM clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id WHERE (((clinventory.id)=?) And ((clinventoryshop.TypeOfInventory) Like 'Packaged Inventory')); ",_qryparams);
while (_rsp.NextRow()) {
_rsp2 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_qparams1 = new anywheresoftware.b4a.objects.collections.List();
_qparams1.Initialize();
_qparams1.Add((Object)(_csidcodeinvent));
_qparams1.Add((Object)(_rsp.GetString("ShopCode")));
_rsp2 = _main._sqdb.ExecQuery2("SELECT a.Stockid, Sum(averagecost*cfactor*a.quantity) AS CalcAve, Sum(lastcost*cfactor*a.quantity) AS CalcLast FROM (clinventoryshop INNER JOIN ((clinventoryconstruction As a INNER JOIN clinventory As clinventory_1 ON a.StockUsedID = clinventory_1.id) INNER JOIN clconversionfactors ON (a.UnitOfMeasure = clconversionfactors.UnitFrom) And (clinventory_1.DefaultUnit = clconversionfactors.UnitTo)) ON clinventoryshop.InventoryCode = clinventory_1.id) INNER JOIN clinventory ON a.Stockid = clinventory.id WHERE (((clinventory.id)=?) And ((clinventoryshop.ShopCode)=?)) GROUP BY a.Stockid;  ",_qparams1);
while (_rsp2.NextRow()) {
anywheresoftware.b4a.keywords.Common.LogImpl("3171573420","Found one on",0);
_qryparams.Clear();
try { _qryparams.Add((Object)(_rsp2.GetString("CalcAve")));
_qryparams.Add((Object)(_rsp2.GetString("Stockid")));
_main._sqdb.ExecNonQuery2("UPDATE clinventory SET CurrentCost = ? WHERE (((clinventory.id)=?));",_qryparams);
_qryparams.Add((Object)(_rsp.GetString("ShopCode")));
_main._sqdb.ExecNonQuery2("UPDATE clpricematrix SET CostEx =?, FlaggedForPriceChenge = 1 WHERE (((InventoryCode)=? and StoreCode=?));",_qryparams);
_qryparams.RemoveAt((int) (0));
_main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where InventoryCode=? and StoreCode=?",_qryparams);
_main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where InventoryCode=? and StoreCode=?",_qryparams);
_qryparams.Clear();
_qryparams.Add((Object)(_rsp2.GetString("CalcLast")));
_qryparams.Add((Object)(_rsp2.GetString("CalcAve")));
_qryparams.Add((Object)(_rsp2.GetString("Stockid")));
_qryparams.Add((Object)(_rsp.GetString("ShopCode")));
_main._sqdb.ExecNonQuery2("UPDATE clinventoryshop SET LastCost=?,AverageCost=?  WHERE (((InventoryCode)=?) AND ((ShopCode)=?));",_qryparams);
 } 
       catch (Exception e162) {
			ba.setLastException(e162);Common.LogImpl("3171573456",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }
;
_rsp2.Close();
 }
;
_rsp.Close();
// The stock levels table is reloaded so the shop costs written above show there; the construction
// table keeps the row it already updated.
_poplines();
_barcodeconstruction.setText("");
_descriptionconstruction.setText("");
_unitofmeasureconstruction.setText("");
_quantityconstruction.setText("");
_idconstruction.setText("");
_tblconstruction.RequestFocus();
// The update button stays disabled until Add or Edit is clicked again.
_btnupdateconstruction.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
    /**
     * Writes the exclusive and inclusive prices typed for the selected price matrix row, the id
     * kept in _cscodeprice, and marks the row Updated=1. The values go through _checktextchanges
     * against the tags set by _ccpopselectedprice. _refreshpricedata then reloads the table and
     * empties the price fields.
     */
    public String  _btnupdateprice_action() throws Exception{
        String _sqlstr = "";
        anywheresoftware.b4a.objects.collections.Map _themapdataupdatepricesingle = null;
        anywheresoftware.b4a.objects.collections.Map _pricematrixid = null;
        anywheresoftware.b4a.objects.collections.Map _cleantheinvenitem = null;
        anywheresoftware.b4a.objects.collections.Map _newthemapprice = null;
        _sqlstr = _cscodeprice;
        _themapdataupdatepricesingle = new anywheresoftware.b4a.objects.collections.Map();
        _themapdataupdatepricesingle.Initialize();
        _txtpriceexc.setText(BA.NumberToString(_functions._checkdouble(_txtpriceexc.getText(),0)));
        _txtpriceincl.setText(BA.NumberToString(_functions._checkdouble(_txtpriceincl.getText(),0)));
        _txtpricegp.setText(BA.NumberToString(_functions._checkdouble(_txtpricegp.getText(),0)));
        // Normalising the texts first means a value typed as '80' and a tag of '80' compare equal
        // after the round trip through _checkdouble.
        _themapdataupdatepricesingle.Put((Object)("PriceExcl"),(Object)(_functions._checktextchanges(_txtpriceexc)));
        _themapdataupdatepricesingle.Put((Object)("PriceIncl"),(Object)(_functions._checktextchanges(_txtpriceincl)));
        _themapdataupdatepricesingle.Put((Object)("Updated"),(Object)(1));
        
        _pricematrixid = new anywheresoftware.b4a.objects.collections.Map();
        _pricematrixid.Initialize();
        _pricematrixid.Put((Object)("id"),(Object)(_cscodeprice));
        
        _cleantheinvenitem = new anywheresoftware.b4a.objects.collections.Map();
        
        _newthemapprice = _functions._trimmapofnulls(_themapdataupdatepricesingle);
        
        // Updated=1 alone never makes the map empty, so an update runs even when neither price
        // changed.
        if (_newthemapprice.getSize()>0) {
            _dbutils._updaterecord2("clPriceMatrix",_newthemapprice,_pricematrixid);
        };
        
        _refreshpricedata();
        return "";
    }
    /**
     * Unlike the single-row update, the prices are written as typed, without the change check, to
     * every row of this item in the selected row's price list, which covers each shop in that
     * list.
     */
    public String  _btnupdatepriceall_action() throws Exception{
        String _sqlstr = "";
        anywheresoftware.b4a.objects.collections.Map _themapdataupdatepricesingle = null;
        anywheresoftware.b4a.objects.collections.Map _pricematrixid = null;
        anywheresoftware.b4a.objects.collections.Map _cleantheinvenitem = null;
        anywheresoftware.b4a.objects.collections.Map _newthemapprice = null;
        _sqlstr = _cscodeprice;
        _themapdataupdatepricesingle = new anywheresoftware.b4a.objects.collections.Map();
        _themapdataupdatepricesingle.Initialize();
        _txtpriceexc.setText(BA.NumberToString(_functions._checkdouble(_txtpriceexc.getText(),0)));
        _txtpriceincl.setText(BA.NumberToString(_functions._checkdouble(_txtpriceincl.getText(),0)));
        _txtpricegp.setText(BA.NumberToString(_functions._checkdouble(_txtpricegp.getText(),0)));
        // Raw field texts are written, so the same exclusive and inclusive prices land on each
        // shop's row regardless of that row's cost.
        _themapdataupdatepricesingle.Put((Object)("PriceExcl"),(Object)(_txtpriceexc.getText()));
        _themapdataupdatepricesingle.Put((Object)("PriceIncl"),(Object)(_txtpriceincl.getText()));
        _themapdataupdatepricesingle.Put((Object)("Updated"),(Object)(1));
        
        // Update every price of this item in the selected price list
        _pricematrixid = new anywheresoftware.b4a.objects.collections.Map();
        _pricematrixid.Initialize();
        _pricematrixid.Put((Object)("InventoryCode"),(Object)(_csidcodeinvent));
        _pricematrixid.Put((Object)("PriceListCode"),(Object)(_cscodepricelist));
        
        _cleantheinvenitem = new anywheresoftware.b4a.objects.collections.Map();
        
        _newthemapprice = _functions._trimmapofnulls(_themapdataupdatepricesingle);
        
        if (_newthemapprice.getSize()>0) {
            _dbutils._updaterecord2("clPriceMatrix",_newthemapprice,_pricematrixid);
        };
        
        _refreshpricedata();
        return "";
    }
    /**
     * Loads the clinventory row for _csidcodeinvent into the fields and resolves category, VAT
     * type and supplier ids to descriptions. It then shows the stored photo, tags each control
     * with its loaded value and loads the active tab. Several columns are read by position (2
     * description, 4 re-order, 5 minimum, 6 fGroup, 7 cost, 8 and 9 units, 12 supplier, 13
     * supplier code, 14 VAT rate), so they depend on the table's column order.
     */
    public String  _ccpopselectedinventory() throws Exception{
        SQL.ResultSetWrapper _res = null;
        anywheresoftware.b4a.objects.collections.List _ls = null;
        ImageViewWrapper.ImageWrapper _bitmap1 = null;
        byte[] _bb = null;
        File.InputStreamWrapper _in = null;
        try {
            _res = new SQL.ResultSetWrapper();
            // Both change flags are cleared before loading, so a category or VAT change on the
            // previous item does not carry over to this one.
            _hasgroupchanged = __c.False;
            _vatratehaschanged = __c.False;
            _ls = new anywheresoftware.b4a.objects.collections.List();
            _ls.Initialize();
            _ls.Add((Object)(_csidcodeinvent));
            _res = _main._sqdb.ExecQuery2("select * from clinventory where id=?",_ls);
            while ((_res.NextRow())) {
                // The code field shows therealbarcode, the barcode typed by the user, not the Code
                // column that insert sets to the id.
                _txtcode.setText(_res.GetString("therealbarcode"));
                _txtdescription.setText(_res.GetString2(2));
                _txtreorderamount.setText(_res.GetString2(4));
                _txtminquantity.setText(_res.GetString2(5));
                // The id goes through an int, then a string and _checkint, so a value that cannot
                // be read falls back to 0, which shows no category.
                _fgroupid = _functions._checkint(BA.NumberToString(_res.GetInt2(6)),(long) (0));
                _txtcurrentcost.setText(_res.GetString2(7));
                _cmbpurchaseunit.setValue(_res.GetString2(8));
                _cmbdefaultunit.setValue(_res.GetString2(9));
                _vattypeid = _functions._checkint(BA.NumberToString(_res.GetInt("VatType")),(long) (0));
                _preferedsupplierid = _functions._checkint(BA.NumberToString(_res.GetInt2(12)),(long) (0));
                _txtsupplierproductcode.setText(_res.GetString2(13));
                _vatrate.setText(_res.GetString2(14));
                _typeofinventory.setValue(_res.GetString("TypeOfInventory"));
                _typeofinventory.setTag(_typeofinventory.getValue());
                _listprice.setText(_functions._checkmoney(_functions._checknull(_res.GetString("ListPrice"),BA.NumberToString(0))));
                _listprice.setTag(_listprice.getText());
                _currentstatus.setValue(_res.GetString("CurrentStatus"));
                _currentstatus.setTag(_currentstatus.getValue());
                // Only a positive id is looked up; 0 shows an empty supplier.
                if (_preferedsupplierid>0) {
                    _preferedsupplier.setText(_main._sqdb.ExecQuerySingleResult("select description from clsuppliers where id="+BA.NumberToString(_preferedsupplierid)));
                    _preferedsupplier.setTag(_preferedsupplier.getText());
                }else {
                    _preferedsupplier.setText("");
                    _preferedsupplier.setTag("");
                }
                _speciallist.setValue(_res.GetString("SpecialList"));
                _speciallist.setTag(_speciallist.getValue());
                _extratype.setValue(_res.GetString("ExtraType"));
                _extratype.setTag(_extratype.getValue());
                _weightkg.setText(_res.GetString("WeightKG"));
                _weightkg.setTag(_weightkg.getText());
                _sortweightcat.setText(_res.GetString("SortWeightCat"));
                _sortweightcat.setTag(_sortweightcat.getText());
                _suppliedinshrinks.setValue(_res.GetString("suppliedinshrinks"));
                _suppliedinshrinks.setTag(_suppliedinshrinks.getValue());
                _includeasdynamicpricing.setValue(_res.GetString("includeasdynamicpricing"));
                _includeasdynamicpricing.setTag(_includeasdynamicpricing.getValue());
                _includeinautolevels.setValue(_res.GetString("includeinautolevels"));
                _includeinautolevels.setTag(_includeinautolevels.getValue());
                _includeinseasonone.setValue(_res.GetString("includeinseasonone"));
                _includeinseasonone.setTag(_includeinseasonone.getValue());
                _includeinseasontwo.setValue(_res.GetString("includeinseasontwo"));
                _includeinseasontwo.setTag(_includeinseasontwo.getValue());
                _unitstoashrink.setText(_res.GetString("unitstoashrink"));
                _unitstoashrink.setTag(_unitstoashrink.getText());
                _weeksstocktohold.setText(_res.GetString("weeksstocktohold"));
                _weeksstocktohold.setTag(_weeksstocktohold.getText());
                _itemgp.setText(_res.GetString("itemGP"));
                _itemgp.setTag(_itemgp.getText());
                if (_vattypeid>0) {
                    _vattype.setText(_main._sqdb.ExecQuerySingleResult("select description from clvattpes where id="+BA.NumberToString(_vattypeid)));
                    _vattype.setTag(_vattype.getText());
                }else {
                    _vattype.setText("");
                    _vattype.setTag("");
                };
                if (_fgroupid>0) {
                    _fgroup.setText(_main._sqdb.ExecQuerySingleResult("select description from clinventorycategories where id="+BA.NumberToString(_fgroupid)));
                    _fgroup.setTag(_fgroup.getText());
                }else {
                    _fgroup.setText("");
                    _fgroup.setTag("");
                };
                // An empty array is assigned first and then replaced by the stored blob.
                _bitmap1 = new ImageViewWrapper.ImageWrapper();
                _bb = new byte[(int) (0)];
                _bb = _res.GetBlob("photo");
                try {
                    _in = new File.InputStreamWrapper();
                    // A record without photo data makes this setup throw, and the catch shows the
                    // placeholder instead.
                    _in.InitializeFromBytesArray(_bb,(int) (0),_bb.length);
                    _bitmap1.Initialize2((java.io.InputStream)(_in.getObject()));
                    _photo.SetImage((javafx.scene.image.Image)(_bitmap1.getObject()));
                    // The comparison image is the same object as the displayed one, so a save
                    // without a new image finds identical sample pixels.
                    _cscheckimage = _bitmap1;
                } 
                catch (Exception e105) {
			ba.setLastException(e105);
                    // No usable photo stored: show the placeholder image instead
                    _cscheckimage.Initialize(__c.File.getDirApp(),"Empty.png");
                    _photo.SetImage((javafx.scene.image.Image)(_cscheckimage.getObject()));
                }
                ;
                // A CommonList value the combo cannot take falls back to No.
                try {
                    _commonlist.setValue(_res.GetString("CommonList"));
                    _commonlist.setTag(_commonlist.getValue());
                } 
                catch (Exception e111) {
			ba.setLastException(e111);
                    _commonlist.setValue("No");
                    _commonlist.setTag(_commonlist.getValue());
                }
                ;
                // Tags keep the loaded values so later edits can be detected
                _txtcode.setTag(_res.GetString("therealbarcode"));
                _txtdescription.setTag(_res.GetString2(2));
                _txtreorderamount.setTag(_res.GetString2(4));
                _txtminquantity.setTag(_res.GetString2(5));
                _txtcurrentcost.setTag(_res.GetString2(7));
                _cmbpurchaseunit.setTag(_cmbpurchaseunit.getValue());
                _cmbdefaultunit.setTag(_cmbdefaultunit.getValue());
                // The VAT type tag is replaced by the numeric id, overwriting the description tag
                // set above.
                _vattype.setTag(_res.GetInt("VatType"));
                _txtsupplierproductcode.setTag(_res.GetString2(13));
                _vatrate.setTag(_res.GetString2(14));
                // The loaded record is no longer a new item, so save updates it by id.
                _recinsertinvent = __c.False;
                _btndeleteinventory.setEnabled(__c.True);
                _btnaddinventory.setEnabled(__c.True);
                _btnsaveinventory.setEnabled(__c.True);
                }
            ;
            _res.Close();
            // The active tab is loaded after the result set closes, for the item just loaded.
            _poptabs();
        } 
        catch (Exception e136) {
			ba.setLastException(e136);
            __c.LogImpl("3170590332",BA.ObjectToString(__c.LastException(ba)),0);
        };
        return "";
    }
    /**
     * Loads the selected price row into the edit fields. Its hidden cells give the price matrix id
     * (0), shop (2) and price list (3). The prices and target GP are copied into both text and
     * tag, and the calculated GP uses the cost field: cost 60 with an exclusive price of 80 gives
     * 25.
     */
    public String  _ccpopselectedprice() throws Exception{
        String _sqlstr = "";
        Object[] _data = null;
        SQL.ResultSetWrapper _res = null;
        List _params = null;
        try {
            // With no row selected, reading the row fails and only a log line results; the update
            // button then keeps its previous state.
            _data = _tblprices.getSelectedRowValues();
            _sqlstr = "";
            _sqlstr = BA.ObjectToString(_data[(int) (0)]);
            _cscodeprice = BA.ObjectToString(_data[(int) (0)]);
            _cscodeshop = BA.ObjectToString(_data[(int) (2)]);
            _cscodepricelist = BA.ObjectToString(_data[(int) (3)]);
            _res = new SQL.ResultSetWrapper();
            _params = new List();
            _params.Initialize();
            _params.Add((Object)(_sqlstr));
            _res = _main._sqdb.ExecQuery2("select * from clPriceMatrix where id=?",_params);
            while ((_res.NextRow())) {
                // The texts are set before focus moves to the inclusive field, so the inclusive
                // handler recalculates only if _cscurrentfocus already named that field.
                _txtpriceexc.setText(_res.GetString("PriceExcl"));
                _txtpriceincl.setText(_res.GetString("PriceIncl"));
                _txtpricegp.setText(_res.GetString("TargetGP"));
                _txtpriceexc.setTag(_res.GetString("PriceExcl"));
                _txtpriceincl.setTag(_res.GetString("PriceIncl"));
                _txtpricegp.setTag(_res.GetString("TargetGP"));
                // Focusing the inclusive price sets _cscurrentfocus to 'uCostIncl', so later
                // typing there recalculates the exclusive price.
                _txtpriceincl.RequestFocus();
                // Gross profit percentage from current cost and excl. price
                _txtcalcgp.setText(_functions._checkmoney(BA.NumberToString((1.0-Double.parseDouble(_txtcurrentcost.getText())/Double.parseDouble(_txtpriceexc.getText()))*100.0)));
                }
            ;
            _res.Close();
            // Enabled after a row is loaded; _refreshpricedata disables it again.
            _btnupdateprice.setEnabled(__c.True);
        } 
        catch (Exception e24) {
			ba.setLastException(e24);
            __c.LogImpl("3171114522",BA.ObjectToString(__c.LastException(ba)),0);
        };
        return "";
    }
    /**
     * Creates placeholder wrappers for every control and sets the state defaults. The notable ones
     * are -1 for the selected item and price rows, '%' for the status filter, 'Inventory
     * Masterfile' as the security form name, and 'Details' as the active tab, which _poptabs loads
     * nothing for.
     */
    public String _class_globals() throws Exception {
        _fx = new JFX();
        _pnl = new PaneWrapper.ConcretePaneWrapper();
        _raf = new RandomAccessFile();
        _lblfeedback = new LabelWrapper();
        _currentactivetab = "Details";
        // -1 marks no selected item; _tblinventory_mouseclicked and _pnltb_tabchanged check it
        // before loading.
        _csindexinvent = -1L;
        _csnameinvent = "";
        _csidcodeinvent = "";
        _recinsertinvent = false;
        _csfindvalinvent = "";
        _gcolindex = 0;
        _growindex = 0;
        _growindexrateofsales = 0;
        _gcolindexrateofsales = 0;
        // '%' lets the first list fill match every status.
        _statusfilter = "%";
        _gspecialsrowindex = 0;
        _gspecialscolindex = 0;
        _glspecialsrowindex = 0;
        _glspecialscolindex = 0;
        _gbgrowindex = 0;
        _gbgcolindex = 0;
        _csindexprice = -1L;
        _csnameprice = "";
        _cscodeprice = "";
        _cscodeshop = "";
        _cscodepricelist = "";
        _csformsec = "Inventory Masterfile";
        _recinsertprice = false;
        _csfindvalprice = "";
        _stockinedit = false;
        _cscurrentfocus = "";
        _growindexconstruction = 0;
        _gcolindexconstruction = 0;
        _gcellconstruction = new Object();
        _recinsertconstruction = false;
        _cscheckimage = new ImageViewWrapper.ImageWrapper();
        _content = new PaneWrapper.AnchorPaneWrapper();
        _anchorpane = new PaneWrapper.AnchorPaneWrapper();
        _photo = new ImageViewWrapper();
        _stockusedid = 0L;
        _gdocrowindex = 0;
        _gdoccolindex = 0;
        _gdoccell = new Object();
        _gitemshopgprowindex = 0;
        _gitemshopgpcolindex = 0;
        _gitemshopgpcell = new Object();
        _ctrlhooked = false;
        _gnoterowindex = 0;
        _gnotecolindex = 0;
        _gnotecell = new Object();
        _vatratehaschanged = false;
        _hasgroupchanged = false;
        _vattypeid = 0L;
        _preferedsupplierid = 0L;
        _fgroupid = 0L;
        _pnlt = new PaneWrapper.AnchorPaneWrapper();
        _pnld = new PaneWrapper.AnchorPaneWrapper();
        _pnlb = new PaneWrapper.AnchorPaneWrapper();
        _pnltb = new TabPaneWrapper();
        _gridpane = new NodeWrapper.ConcreteNodeWrapper();
        _updatesavelabel = new Timer();
        _pnlmain = new PaneWrapper.AnchorPaneWrapper();
        _tblinventory = new TableViewWrapper();
        _btnaddinventory = new ButtonWrapper();
        _btndeleteinventory = new ButtonWrapper();
        _txtfindinventory = new TextInputControlWrapper.TextFieldWrapper();
        _txtcatfilter = new TextInputControlWrapper.TextFieldWrapper();
        _txtcode = new TextInputControlWrapper.TextFieldWrapper();
        _txtdescription = new TextInputControlWrapper.TextFieldWrapper();
        _txtreorderamount = new TextInputControlWrapper.TextFieldWrapper();
        _btngroup = new ButtonWrapper();
        _txtminquantity = new TextInputControlWrapper.TextFieldWrapper();
        _fgroup = new TextInputControlWrapper.TextFieldWrapper();
        _txtcurrentcost = new TextInputControlWrapper.TextFieldWrapper();
        _listprice = new TextInputControlWrapper.TextFieldWrapper();
        _btneditfactsheet = new ButtonWrapper();
        _btnimagefromfile = new ButtonWrapper();
        _cmbpurchaseunit = new ComboBoxWrapper();
        _cmbdefaultunit = new ComboBoxWrapper();
        _typeofinventory = new ComboBoxWrapper();
        _vattype = new TextInputControlWrapper.TextFieldWrapper();
        _preferedsupplier = new TextInputControlWrapper.TextFieldWrapper();
        _txtsupplierproductcode = new TextInputControlWrapper.TextFieldWrapper();
        _commonlist = new ComboBoxWrapper();
        _vatrate = new TextInputControlWrapper.TextFieldWrapper();
        _speciallist = new ComboBoxWrapper();
        _weightkg = new TextInputControlWrapper.TextFieldWrapper();
        _sortweightcat = new TextInputControlWrapper.TextFieldWrapper();
        _extratype = new ComboBoxWrapper();
        _currentstatus = new ComboBoxWrapper();
        _suppliedinshrinks = new ComboBoxWrapper();
        _unitstoashrink = new TextInputControlWrapper.TextFieldWrapper();
        _weeksstocktohold = new TextInputControlWrapper.TextFieldWrapper();
        _itemgp = new TextInputControlWrapper.TextFieldWrapper();
        _includeasdynamicpricing = new ComboBoxWrapper();
        _tblprices = new TableViewWrapper();
        _txtpricegp = new TextInputControlWrapper.TextFieldWrapper();
        _txtpriceincl = new TextInputControlWrapper.TextFieldWrapper();
        _txtpriceexc = new TextInputControlWrapper.TextFieldWrapper();
        _btnupdateprice = new ButtonWrapper();
        _txtpricevatrate = new TextInputControlWrapper.TextFieldWrapper();
        _txtcalcgp = new LabelWrapper();
        _txtcalcgpval = new LabelWrapper();
        _btnupdatepriceall = new ButtonWrapper();
        _clpricematrixitemshopgp = new TableViewWrapper();
        _tblspecials = new TableViewWrapper();
        _tblloyalty = new TableViewWrapper();
        _tblbuyergroup = new TableViewWrapper();
        _startdatecontract = new TextInputControlWrapper.TextFieldWrapper();
        _enddatecontract = new TextInputControlWrapper.TextFieldWrapper();
        _tbllevels = new TableViewWrapper();
        _btn2x = new ButtonWrapper();
        _btn3x = new ButtonWrapper();
        _btn4x = new ButtonWrapper();
        _btn4d = new ButtonWrapper();
        _btn3d = new ButtonWrapper();
        _btn2d = new ButtonWrapper();
        _tblconstruction = new TableViewWrapper();
        _barcodeconstruction = new TextInputControlWrapper.TextFieldWrapper();
        _unitofmeasureconstruction = new TextInputControlWrapper.TextFieldWrapper();
        _quantityconstruction = new TextInputControlWrapper.TextFieldWrapper();
        _idconstruction = new TextInputControlWrapper.TextFieldWrapper();
        _btnupdateconstruction = new ButtonWrapper();
        _tbldocs = new TableViewWrapper();
        _tbltranses = new TableViewWrapper();
        _startdate = new TextInputControlWrapper.TextFieldWrapper();
        _enddate = new TextInputControlWrapper.TextFieldWrapper();
        _btnshowaudit = new ButtonWrapper();
        _btnshowsoursedoc = new ButtonWrapper();
        _btnexporttranses = new ButtonWrapper();
        _tblsalesdetailed = new TableViewWrapper();
        _tblsalesbymonth = new TableViewWrapper();
        _tblnotes = new TableViewWrapper();
        _btnsaveinventory = new ButtonWrapper();
        _btnall = new ButtonWrapper();
        _btnactive = new ButtonWrapper();
        _btnarchived = new ButtonWrapper();
        _descriptionconstruction = new TextInputControlWrapper.TextFieldWrapper();
        _tblrateofsales = new TableViewWrapper();
        _includeinautolevels = new ComboBoxWrapper();
        _includeinseasonone = new ComboBoxWrapper();
        _includeinseasontwo = new ComboBoxWrapper();
        return "";
    }

    /**
     * Resets the detail fields to a blank item. It empties texts, zeroes the three lookup ids,
     * puts Empty.png in both the photo and the comparison image, sets No in the yes/no combos, and
     * sets defaults of 1 unit to a shrink, 2 weeks of stock, 0 item GP and status Active. All tags
     * are emptied, so on the next save each filled field differs from its tag.
     */
    public String _clearfields() throws Exception {
        _txtcode.setText("");
        _txtdescription.setText("");
        _txtreorderamount.setText("");
        _txtminquantity.setText("");
        _fgroup.setText("");
        _fgroupid = 0L;
        _txtcurrentcost.setText("");
        _cmbpurchaseunit.setValue("");
        _cmbdefaultunit.setValue("");
        _vattype.setText("");
        _vattypeid = 0L;
        _preferedsupplier.setText("");
        _preferedsupplierid = 0L;
        _txtsupplierproductcode.setText("");
        _vatrate.setText("");
        ImageViewWrapper.ImageWrapper emptyImage = new ImageViewWrapper.ImageWrapper();
        // The placeholder is loaded into the displayed photo and, separately, into the comparison
        // image, so a save without a chosen picture finds matching pixels.
        emptyImage.Initialize(File.getDirApp(), "Empty.png");
        _photo.SetImage(emptyImage.getObject());
        _cscheckimage.Initialize(File.getDirApp(), "Empty.png");
        _commonlist.setValue("");
        _commonlist.setTag("");
        _weightkg.setText("");
        _weightkg.setTag("");
        _sortweightcat.setText("");
        _sortweightcat.setTag("");
        _speciallist.setValue("");
        _speciallist.setTag("");
        _suppliedinshrinks.setValue("No");
        _suppliedinshrinks.setTag("");
        _includeasdynamicpricing.setValue("No");
        _includeasdynamicpricing.setTag("");
        _includeinautolevels.setValue("No");
        _includeinautolevels.setTag("");
        _includeinseasonone.setValue("No");
        _includeinseasonone.setTag("");
        _includeinseasontwo.setValue("No");
        _includeinseasontwo.setTag("");
        // These defaults differ from their empty tags, so they are written when a new item is
        // saved.
        _unitstoashrink.setText("1");
        _unitstoashrink.setTag("");
        _weeksstocktohold.setText("2");
        _weeksstocktohold.setTag("");
        _itemgp.setText("0");
        _itemgp.setTag("");
        _extratype.setValue("");
        _extratype.setTag("");
        _currentstatus.setTag("");
        // The tag is emptied before the value is set, so Active counts as a change from the empty
        // tag.
        _currentstatus.setValue("Active");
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
        // The whole construction table is emptied, including its Add row, until
        // _poplinesconstruction rebuilds it.
        _tblconstruction.getItems().Clear();
        _typeofinventory.setValue("");
        _typeofinventory.setTag("");
        _listprice.setText("");
        _listprice.setTag("");
        return "";
    }

    /**
     * Handles keys on the per-shop GP table. Pressing CONTROL sets _ctrlhooked. Releasing
     * BACK_QUOTE on column 1 prompts for a new GP, writes it as itemshopGP to that shop's price
     * rows for the item, recalculates and rounds those rows, and reloads both price tables. The
     * other released keys listed match cases that do nothing.
     */
    public String _clpricematrixitemshopgp_event(NodeWrapper.ConcreteEventWrapper event) throws Exception {
        try {
            Reflection reflector = new Reflection();
            reflector.Target = event.getObject();
            // The character and text results are discarded; only the key code and event type are
            // used.
            BA.ObjectToString(reflector.RunMethod("getCharacter"));
            String code = BA.ObjectToString(reflector.RunMethod("getCode"));
            BA.ObjectToString(reflector.RunMethod("getText"));
            switch (BA.switchObjectToInt(BA.ObjectToString(reflector.RunMethod("getEventType")), "KEY_PRESSED",
                    "KEY_RELEASED")) {
                case 0:
                    switch (BA.switchObjectToInt(code, "CONTROL")) {
                        case 0:
                            _ctrlhooked = true;
                            break;
                        default:
                            break;
                    }
                    break;
                case 1:
                    switch (BA.switchObjectToInt(code, "DELETE", "SUBTRACT", "INSERT", "ADD", "BACK_QUOTE")) {
                        case 4:
                            // Only column 1, the GP label, can be edited; other columns ignore
                            // BACK_QUOTE.
                            if (_gitemshopgpcolindex == 1) {
                                functions._changetablecell(_clpricematrixitemshopgp, _gitemshopgprowindex,
                                        _gitemshopgpcolindex, "Item Shop GP");
                                // The row is read after the prompt, so the label holds the value
                                // the user just entered.
                                Object[] row = (Object[]) _clpricematrixitemshopgp.getItems().Get(_gitemshopgprowindex);
                                LabelWrapper lblGp = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) row[1]);
                                try {
                                    // throws when the entered GP is not numeric
                                    Double.parseDouble(lblGp.getText());
                                    List params = new List();
                                    params.Initialize();
                                    params.Add(lblGp.getText());
                                    params.Add(_csidcodeinvent);
                                    // Cell 5 is the StoreCode put there by _poplinesitemshopgp,
                                    // restricting the update to one shop.
                                    params.Add(row[5]);
                                    main._sqdb.ExecNonQuery2("update clpricematrix set FlaggedForPriceChenge=1,itemshopGP=?  where InventoryCode=? and StoreCode=?",
                                            params);
                                    // Dropping the GP leaves InventoryCode and StoreCode for the
                                    // two shop-level recalculations.
                                    params.RemoveAt(0);
                                    // recalculate target GP and prices, then round the incl. price
                                    main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where InventoryCode=? and StoreCode=?",
                                            params);
                                    main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where InventoryCode=? and StoreCode=?",
                                            params);
                                    // Both tables are reloaded so the new prices and the stored GP
                                    // replace the edited label.
                                    _refreshpricedata();
                                    _poplinesitemshopgp();
                                } catch (Exception e) {
                                    this.ba.setLastException(e);
                                    // Non-numeric input is refused with this dialog before any
                                    // database write.
                                    frmdialog dlg = new frmdialog();
                                    Form form = main._mainform;
                                    String title = main._lt._dot("Error");
                                    dlg._initialize(this.ba, form, title, main._lt._dot("Shop Item GP must be numeric"),
                                            "");
                                    dlg._show();
                                    Common.LogImpl("3173146179", BA.ObjectToString(Common.LastException(this.ba)), 0);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            this.ba.setLastException(e);
            Common.LogImpl("3173146185", BA.ObjectToString(Common.LastException(this.ba)), 0);
        }
        return "";
    }

    /**
     * Stores the selected cell so the key handler knows which row and column BACK_QUOTE applies
     * to.
     */
    public String _clpricematrixitemshopgp_selectedcellchanged(int _rowindex, int _colindex, Object _cell) throws Exception {
        _gitemshopgprowindex = _rowindex;
        _gitemshopgpcolindex = _colindex;
        _gitemshopgpcell = _cell;
        return "";
    }

    /**
     * Translates captions in the three panes, then in the tab pane. _dosublangtab stores each
     * tab's untranslated title in its user data before translating, and _pnltb_tabchanged reads
     * that title to choose the tab's loader.
     */
    public String _dolang() throws Exception {
        _dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),
                (Pane) _pnlb.getObject()));
        _dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),
                (Pane) _pnld.getObject()));
        _dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),
                (Pane) _pnlt.getObject()));
        // The tab pane is translated separately because its tabs are reached through getTabs, not
        // as child nodes of a pane.
        _dosublangtab(_pnltb);
        return "";
    }
/**
 * Form for viewing and editing one inventory record. Its controls come from the
 * "frmModifyInventory" layout, and its key handlers are wired up in _initialize.
 */
// Translates the text of every button and label under the pane; labels tagged "s" are left as they are
public String _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pn) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _p = null;
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_p = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
{
final anywheresoftware.b4a.BA.IterableList views = _pn.GetAllViewsRecursive();
final int viewCount = views.getSize()
;int viewIndex = 0;
;
for (; viewIndex < viewCount;viewIndex++){
// Each node is wrapped so it can be tested against Pane, Button and Label; a node of any other
// type is passed over.
_p = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(views.Get(viewIndex))));
if (_p.getObjectOrNull() instanceof Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(),(javafx.scene.layout.Pane)(_p.getObject()))));};
if (_p.getObjectOrNull() instanceof Button) { 
_btn = (anywheresoftware.b4j.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(),(javafx.scene.control.Button)(_p.getObject())));
_btn.setText(_main._lt._dot(_btn.getText()));};
if (_p.getObjectOrNull() instanceof Label) { 
_l = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_p.getObject())));
if (_l.getTag().equals((Object)("s"))==false) { 
_l.setText(_main._lt._dot(_l.getText()));};};
 }
};
return "";
}
// Translates the tab titles and the buttons and labels on each tab
public String _dosublangtab(anywheresoftware.b4j.objects.TabPaneWrapper _tb) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _c = null;
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_c = new anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper();
{
final anywheresoftware.b4a.BA.IterableList tabs = _tb.getTabs();
final int tabCount = tabs.getSize()
;int tabIndex = 0;
;
for (; tabIndex < tabCount;tabIndex++){
_c = (anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper(), (javafx.scene.control.Tab)(tabs.Get(tabIndex))));
// The untranslated title goes into the Tab's user data before its text is replaced, so _poptabs
// can still switch on the English tab name.
try {((Tab) _c.getObject()).setUserData(_c.getText());
_c.setText(_main._lt._dot(_c.getText()));
} 
       catch (Exception e) {
			ba.setLastException(e); 
__c.LogImpl("3169345034",BA.ObjectToString(__c.LastException(ba)),0);
 };
// A failure while translating one tab's content is logged, and the loop moves on to the next tab.
try {
{
final anywheresoftware.b4a.BA.IterableList content = _c.getContent();
final int contentCount = content.getSize()
;int contentIndex = 0;
;
for (; contentIndex < contentCount;contentIndex++){
Object _p = content.Get(contentIndex);
if (_p instanceof Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(),(javafx.scene.layout.Pane)(_p))));};
if (_p instanceof Button) { 
_btn = (anywheresoftware.b4j.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(),(javafx.scene.control.Button)(_p)));
_btn.setText(_main._lt._dot(_btn.getText()));};
if (_p instanceof Label) { 
_l = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(),(javafx.scene.control.Label)(_p)));
if (_l.getTag().equals((Object)("s"))==false) { 
_l.setText(_main._lt._dot(_l.getText()));};};
 };
}
;
} 
       catch (Exception e) {
			ba.setLastException(e); 
__c.LogImpl("3169345053",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }
};
return "";
}
/**
 * Only the release of BACK_QUOTE acts; the pressed-key switch has no cases.
 */
public String _enddate_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _n) throws Exception{
Reflection _reflectn = null;
String _key = "";
String _keycode = "";
String _text = "";
String _eventtype = "";
Map _md = null;
Map _mw = null;
_reflectn = new Reflection();
_key = "";
_keycode = "";
_text = "";
_eventtype = "";
try {
_reflectn.Target = (Object)(_n.getObject());
_key = BA.ObjectToString(_reflectn.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_reflectn.RunMethod("getCode"));
_text = BA.ObjectToString(_reflectn.RunMethod("getText"));
_eventtype = BA.ObjectToString(_reflectn.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode)) {
}
break; }
case 1: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
// The back quote key opens the date picker; the chosen end date is stored for the current user
_functions._selectdate(_enddate);
_enddate.setText(_functions._onlydate(_enddate.getText()));
// The new end date goes into main's shared user end date and into the clusers row before the
// reload, because the transactions query reads the date range from clusers.
_main._csuserenddate = _enddate.getText();
_md = new Map();
_md.Initialize();
_md.Put((Object)("EndDate"),(Object)(_enddate.getText()));
_mw = new Map();
_mw.Initialize();
_mw.Put((Object)("id"),(Object)(_main._csuserid));
// The where map matches the current user's row by id.
_dbutils._updaterecord2("clusers",_md,_mw);
_poplinestranses();
break; }
}
;
break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e); 
__c.LogImpl("3169803809",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Nothing is stored here; the contract end date is read from the field when a supplier contract
 * row is inserted.
 */
public String _enddatecontract_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _n) throws Exception{
Reflection _reflectn = null;
String _key = "";
String _keycode = "";
String _text = "";
String _eventtype = "";
_reflectn = new Reflection();
_key = "";
_keycode = "";
_text = "";
_eventtype = "";
try {
_reflectn.Target = (Object)(_n.getObject());
_key = BA.ObjectToString(_reflectn.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_reflectn.RunMethod("getCode"));
_text = BA.ObjectToString(_reflectn.RunMethod("getText"));
_eventtype = BA.ObjectToString(_reflectn.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode)) {
}
break; }
case 1: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
// The back quote key opens the date picker
_functions._selectdate(_enddatecontract);
_enddatecontract.setText(_functions._onlydate(_enddatecontract.getText()));
break; }
}
;
break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e); 
__c.LogImpl("3173932568",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Picks a category through the lookup. It updates _fgroupid and the description shown, and sets
 * _hasgroupchanged when the id differs. The flag is cleared only by the next record load, so
 * picking another category and then the original one still leaves it set, and save rebuilds the
 * price matrix.
 */
public String _fgroup_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _n) throws Exception{
Reflection _reflectn = null;
String _key = "";
String _keycode = "";
String _text = "";
String _eventtype = "";
String _query = "";
String _result = "";
frmlookup _fc = null;
List _header = null;
List _cocolwidth = null;
List _args = null;
_reflectn = new Reflection();
_key = "";
_keycode = "";
_text = "";
_eventtype = "";
_query = "";
_result = "";
try {
_reflectn.Target = (Object)(_n.getObject());
_key = BA.ObjectToString(_reflectn.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_reflectn.RunMethod("getCode"));
_text = BA.ObjectToString(_reflectn.RunMethod("getText"));
_eventtype = BA.ObjectToString(_reflectn.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode)) {
}
break; }
case 1: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
// The back quote key opens a lookup of the inventory categories
_fc = new frmlookup();
_header = new List();
_header.Initialize();
_header.Add((Object)("id"));
_header.Add((Object)("Description"));
// Column widths of the lookup; the id column is hidden
_cocolwidth = new List();
_cocolwidth.Initialize();
_cocolwidth.Add((Object)(0));
_cocolwidth.Add((Object)(250));
_query = "select id,Description from clinventorycategories ";
_fc._initialize(ba,_main._mainform,"Categories",_query,_header,"Description",(long) (1),(long) (0),"",__c.False,_cocolwidth,"non",__c.False);
_result = _fc._show();
if ((_result.equals("") == false)) { 
// BA.NumberToString(5) gives '5', so choosing the current category again compares equal and leaves
// the flag unset.
if ((_result.equals(BA.NumberToString(_fgroupid)) == false)) { 
_hasgroupchanged = __c.True;};
// Parsing through a double accepts '5' or '5.0' alike and truncates to the long id.
_fgroupid = (long) (Double.parseDouble(_result));
_args = new List();
_args.Initialize();
_args.Add((Object)(_result));
// The description is fetched by the chosen id, so the field matches the id save will write.
_fgroup.setText(_main._sqdb.ExecQuerySingleResult2("select Description from clinventorycategories where id=?",_args));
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
__c.LogImpl("3169541676",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * This must be called before any other method. innerInitialize creates ba and runs the globals,
 * the layout is loaded into _pnl, and then combos, key handlers, rights, table headers and
 * translations are set up, in that order.
 */
public String _initialize(BA ba) throws Exception{
innerInitialize(ba);
Reflection _reflectn = null;
Reflection _reflectrt = null;
Reflection _reflectcp = null;
Reflection _reflectsp = null;
Reflection _reflectlv = null;
Reflection _reflectcatf = null;
Reflection _reflectloy = null;
Reflection _reflectsd = null;
Reflection _reflectv = null;
Reflection _reflectf = null;
Reflection _reflectsdc = null;
Reflection _reflectedc = null;
try {
// Failing to open invt.dat is logged, and the form still loads.
_raf.Initialize(__c.File.getDirTemp(),"invt.dat",__c.False);
 } 
       catch (Exception e) {
			this.ba.setLastException(e); 
__c.LogImpl("3169213956",BA.ObjectToString(__c.LastException(this.ba)),0);
 };
// The panel's event prefix is Panel; its resize is dispatched by callSub as PNL_RESIZE.
_pnl.Initialize(this.ba,"Panel");
_pnl.LoadLayout(this.ba,"frmModifyInventory");
_recinsertinvent = __c.False;
// Fixed combo choices; several handlers and the save checks compare against these exact strings.
_currentstatus.getItems().Add((Object)("Active"));
_currentstatus.getItems().Add((Object)("Archived"));
_typeofinventory.getItems().Add((Object)("Traditional Inventory"));
_typeofinventory.getItems().Add((Object)("Manufactured Inventory"));
_typeofinventory.getItems().Add((Object)("Derived Inventory"));
_typeofinventory.getItems().Add((Object)("Packaged Inventory"));
_commonlist.getItems().Add((Object)("Yes"));
_commonlist.getItems().Add((Object)("No"));
_speciallist.getItems().Add((Object)("Yes"));
_speciallist.getItems().Add((Object)("No"));
_suppliedinshrinks.getItems().Add((Object)("Yes"));
_suppliedinshrinks.getItems().Add((Object)("No"));
_includeasdynamicpricing.getItems().Add((Object)("Yes"));
_includeasdynamicpricing.getItems().Add((Object)("No"));
_includeinautolevels.getItems().Add((Object)("Yes"));
_includeinautolevels.getItems().Add((Object)("No"));
_includeinseasonone.getItems().Add((Object)("Yes"));
_includeinseasonone.getItems().Add((Object)("No"));
_includeinseasontwo.getItems().Add((Object)("Yes"));
_includeinseasontwo.getItems().Add((Object)("No"));
_extratype.getItems().Add((Object)("Yes"));
_extratype.getItems().Add((Object)("No"));
// Key events of the tables and fields are routed to their _Event subs
_reflectn = new Reflection();
_reflectn.Target = (Object)(_tbldocs.getObject());
// The event name given is the sub prefix, so key events of this table arrive in
// _tbldocevent_event.
_reflectn.AddEventHandler(this.ba,"tblDocEvent","javafx.scene.input.KeyEvent.ANY");
_reflectcp = new Reflection();
_reflectcp.Target = (Object)(_clpricematrixitemshopgp.getObject());
_reflectcp.AddEventHandler(this.ba,"clpricematrixitemshopgp","javafx.scene.input.KeyEvent.ANY");
_reflectrt = new Reflection();
_reflectrt.Target = (Object)(_tblrateofsales.getObject());
_reflectrt.AddEventHandler(this.ba,"tblRateOfSalesEvent","javafx.scene.input.KeyEvent.ANY");
_reflectlv = new Reflection();
_reflectlv.Target = (Object)(_tbllevels.getObject());
_reflectlv.AddEventHandler(this.ba,"tblLevelsEvent","javafx.scene.input.KeyEvent.ANY");
_reflectcatf = new Reflection();
_reflectcatf.Target = (Object)(_txtcatfilter.getObject());
_reflectcatf.AddEventHandler(this.ba,"txtCatFilter","javafx.scene.input.KeyEvent.ANY");
_reflectloy = new Reflection();
_reflectloy.Target = (Object)(_tblloyalty.getObject());
_reflectloy.AddEventHandler(this.ba,"tblLoyalty","javafx.scene.input.KeyEvent.ANY");
// Single cell selection makes the selectedcellchanged handler report the cell the BACK_QUOTE edit
// applies to.
_tblloyalty.setSingleCellSelection(__c.True);
_clearfields();
// _getall loads the rights for this form; the _readd, _reedit and _redelete maps read below depend
// on it.
_main._sec._getall(_csformsec);
// The add, save and delete buttons are shown only to users with the matching rights
_btndeleteinventory.setVisible(__c.False);
_btnaddinventory.setVisible(__c.False);
_btnsaveinventory.setVisible(__c.False);
// Each button is hidden first and shown only when the matching right's User entry is Yes.
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnaddinventory.setVisible(__c.True);};
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsaveinventory.setVisible(__c.True);};
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btndeleteinventory.setVisible(__c.True);};
_reflectn = new Reflection();
_reflectn.Target = (Object)(_startdate.getObject());
_reflectn.AddEventHandler(this.ba,"StartDate","javafx.scene.input.KeyEvent.ANY");
_reflectn = new Reflection();
_reflectn.Target = (Object)(_enddate.getObject());
_reflectn.AddEventHandler(this.ba,"EndDate","javafx.scene.input.KeyEvent.ANY");
_reflectn = new Reflection();
_reflectn.Target = (Object)(_tblnotes.getObject());
_reflectn.AddEventHandler(this.ba,"tblNotes","javafx.scene.input.KeyEvent.ANY");
_reflectsp = new Reflection();
_reflectsp.Target = (Object)(_preferedsupplier.getObject());
_reflectsp.AddEventHandler(this.ba,"Supplier","javafx.scene.input.KeyEvent.ANY");
_reflectv = new Reflection();
_reflectv.Target = (Object)(_vattype.getObject());
_reflectv.AddEventHandler(this.ba,"VatType","javafx.scene.input.KeyEvent.ANY");
_reflectf = new Reflection();
_reflectf.Target = (Object)(_fgroup.getObject());
_reflectf.AddEventHandler(this.ba,"fGroup","javafx.scene.input.KeyEvent.ANY");
_reflectsd = new Reflection();
_reflectsd.Target = (Object)(_tblspecials.getObject());
_reflectsd.AddEventHandler(this.ba,"tblSpecials","javafx.scene.input.KeyEvent.ANY");
_reflectsd = new Reflection();
_reflectsd.Target = (Object)(_tblbuyergroup.getObject());
_reflectsd.AddEventHandler(this.ba,"tblBuyerGroup","javafx.scene.input.KeyEvent.ANY");
_reflectsdc = new Reflection();
_reflectsdc.Target = (Object)(_startdatecontract.getObject());
_reflectsdc.AddEventHandler(this.ba,"StartDateContract","javafx.scene.input.KeyEvent.ANY");
_reflectedc = new Reflection();
_reflectedc.Target = (Object)(_enddatecontract.getObject());
_reflectedc.AddEventHandler(this.ba,"EndDateContract","javafx.scene.input.KeyEvent.ANY");
// Headers are set and translated by _poptableview before _dolang translates the pane labels and
// buttons.
_poptableview();
_dolang();
return "";
}
/**
 * The dialog gets a new Form that is never shown as its owner, rather than the main form.
 */
public String _msgbox(String _m,String _title) throws Exception{
frmdialog _myfrm = null;
Form _f = null;
_myfrm = new frmdialog();
_f = new Form();
_myfrm._initialize(ba,_f,_title,_m,"");
_myfrm._show();
return "";
}
/**
 * Keeps the main pane the same size as the outer panel on every resize.
 */
public String _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Uses the untranslated title stored in the tab's user data, falling back to the shown text when
 * none was stored. It reloads the tab only after an item row has been selected.
 */
public String _pnltb_tabchanged(anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _tab) throws Exception{
Object _layoutname = ((Tab) _tab.getObject()).getUserData();
_currentactivetab = _layoutname == null ? _tab.getText() : BA.ObjectToString(_layoutname);
// With no item selected, switching tabs only records the tab; the item click later loads it
// through _poptabs.
if (_csindexinvent!=-1) { 
_poptabs();};
return "";
}
    /**
     * Populate the stock levels table, one row per shop for the current item.
     */
    public String  _poplines() throws Exception{
SQL.ResultSetWrapper rs = new SQL.ResultSetWrapper();
// These indices are shared with _refreshpricedata, which also resets them to -1.
_growindex = (int) (-1);
_gcolindex = (int) (-1);
List myparams = new List();
myparams.Initialize();
myparams.Add((Object)(_csidcodeinvent));
try {
_tbllevels.getItems().Clear();
// Rows follow the shops' InventrySortOrder and carry the clinventoryshop id that later edits
// update by.
rs = _main._sqdb.ExecQuery2("seleCT clshops.Code AS Shop, clinventoryshop.CurrentStock, clinventoryshop.AverageCost, clinventoryshop.MinQuant, clinventoryshop.ReOrderQuant, clinventoryshop.id, clinventoryshop.LoyaltyFactor, clinventoryshop.TypeOfInventory FROM clinventoryshop INNER JOIN clshops ON clinventoryshop.ShopCode = clshops.id WHERE clinventoryshop.InventoryCode = ? ORDER BY clshops.InventrySortOrder",myparams);
while (rs.NextRow()) {
// Stock is rounded to three decimals for display, so 12.34567 shows as 12.346.
_addrowlevels(rs.GetString("id"),rs.GetString("Shop"),BA.NumberToString(__c.Round2((double)(Double.parseDouble(rs.GetString("currentstock"))),(int) (3))),rs.GetString("averagecost"),rs.GetString("minquant"),rs.GetString("reorderquant"),rs.GetString("LoyaltyFactor"),rs.GetString("TypeOfInventory"));
 }
;
rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3170065956", BA.ObjectToString(__c.LastException(ba)), 0);
 };
// Single cell selection lets the key handler work on one column of a row.
_tbllevels.setSingleCellSelection(__c.True);
return "";
    }
    /**
     * Clear the construction edit fields and populate the construction table,
     * starting with the tail row.
     */
    public String  _poplinesconstruction() throws Exception{
SQL.ResultSetWrapper rs = new SQL.ResultSetWrapper();
_barcodeconstruction.setText("");
_descriptionconstruction.setText("");
_unitofmeasureconstruction.setText("");
_quantityconstruction.setText("");
_idconstruction.setText("");
// The button stays disabled until Add or Edit is chosen.
_btnupdateconstruction.setEnabled(__c.False);
_growindexconstruction = (int) (-1);
_gcolindexconstruction = (int) (-1);
List myparams = new List();
myparams.Initialize();
myparams.Add((Object)(_csidcodeinvent));
try {
_tblconstruction.getItems().Clear();
rs = _main._sqdb.ExecQuery2("select * from clinventoryconstruction where StockID=? order by id",myparams);
// The Add row goes in before the lines, so each line is inserted above it and the lines end up in
// id order with Add last.
_addtailrowconstruction();
while (rs.NextRow()) {
_addrowconstruction(rs.GetString("Barcode"),rs.GetString("Description"),rs.GetString("UnitOfMeasure"),(double)(Double.parseDouble(rs.GetString("Quantity"))),(long)(Double.parseDouble(rs.GetString("id"))),rs.GetString("StockUsedID"));
 }
;
rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3171900952", BA.ObjectToString(__c.LastException(ba)), 0);
 };
// The indices are reset after selecting row 0. -1 matches no case in
// _tblconstruction_mouseclicked, so a click acts only after a cell selection event has set them.
_tblconstruction.setSelectedRow((int) (0));
_tblconstruction.setSingleCellSelection(__c.True);
_growindexconstruction = (int) (-1);
_gcolindexconstruction = (int) (-1);
return "";
    }
    /**
     * Populate the documents table, newest first.
     */
    public String  _poplinesdocs() throws Exception{
SQL.ResultSetWrapper rs = new SQL.ResultSetWrapper();
List myparams = new List();
myparams.Initialize();
myparams.Add((Object)(_csidcodeinvent));
try {
_tbldocs.getItems().Clear();
// The newest file date is listed first.
rs = _main._sqdb.ExecQuery2("select id, f_Date,Description,ThefileName,Comment2 from clinventoryfiles where mainid=? order by f_date desc",myparams);
while (rs.NextRow()) {
// The argument order puts the date into cell 0 and the record id into cell 5 of the row.
_addrowfiles(rs.GetString("f_Date"),rs.GetString("Description"),rs.GetString("ThefileName"),rs.GetString("id"),rs.GetString("Comment2"));
 }
;
rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3172818449", BA.ObjectToString(__c.LastException(ba)), 0);
 };
_tbldocs.setSingleCellSelection(__c.True);
return "";
    }
    /**
     * Populate the per-shop GP table from the default price list.
     */
    public String  _poplinesitemshopgp() throws Exception{
// Only rows of the default price list named in tblversion are shown, one per shop. Cells 2-4 hold
// zeros in hidden columns, and cell 5 holds the store code used by the GP edit.
SQL.ResultSetWrapper rs = new SQL.ResultSetWrapper();
List myparams = new List();
myparams.Initialize();
myparams.Add((Object)(_csidcodeinvent));
try {
_clpricematrixitemshopgp.getItems().Clear();
rs = _main._sqdb.ExecQuery2("SELECT clpricematrix.StoreCode, clshops.Code, clpricematrix.itemshopGP FROM clpricematrix INNER JOIN clshops ON clpricematrix.StoreCode = clshops.id INNER JOIN tblversion ON clpricematrix.PriceListCode = tblversion.DefaultPriceList WHERE clpricematrix.InventoryCode = ?",myparams);
while (rs.NextRow()) {
LabelWrapper lbl = new LabelWrapper();
lbl.Initialize(ba,"");
lbl.setStyle("-fx-text-fill: Blue;");
lbl.setText(rs.GetString("itemshopGP"));
_clpricematrixitemshopgp.getItems().Add(new Object[]{(Object)(rs.GetString("Code")),(Object)(lbl.getObject()),(Object)(0),(Object)(0),(Object)(0),(Object)(rs.GetString("StoreCode"))});
 }
;
rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3173080611", BA.ObjectToString(__c.LastException(ba)), 0);
 };
_clpricematrixitemshopgp.setSingleCellSelection(__c.True);
return "";
    }
    /**
     * Populate the notes table, newest first.
     */
    public String  _poplinesnotes() throws Exception{
// Newest notes come first.
SQL.ResultSetWrapper rs = new SQL.ResultSetWrapper();
List myparams = new List();
myparams.Initialize();
myparams.Add((Object)(_csidcodeinvent));
try {
_tblnotes.getItems().Clear();
rs = _main._sqdb.ExecQuery2("select * from clinventorynotes where accountid=? order by f_date desc",myparams);
while (rs.NextRow()) {
// The note text goes in second and the record id third, as _addrownotes expects.
_addrownotes(rs.GetString("f_Date"),rs.GetString("Note"),rs.GetString("id"));
 }
;
rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3173408273", BA.ObjectToString(__c.LastException(ba)), 0);
 };
_tblnotes.setSingleCellSelection(__c.True);
return "";
    }
    /**
     * Populate the rate of sales table: stock levels per shop together with
     * this month's, the last two months' and the 13-month average sales.
     */
    public String  _poplinesrateofsales() throws Exception{
// The rate of sales cell indices are reset so a BACK_QUOTE before a new selection does not edit a
// stale row.
SQL.ResultSetWrapper rs = new SQL.ResultSetWrapper();
_growindexrateofsales = (int) (-1);
_gcolindexrateofsales = (int) (-1);
List myparams = new List();
myparams.Initialize();
// one start-of-month value for each date placeholder in the query
myparams.Add((Object)(_functions._getbeginofthismonth()));
myparams.Add((Object)(_functions._getbeginofthismonth()));
myparams.Add((Object)(_functions._getbeginofthismonth()));
myparams.Add((Object)(_functions._getbeginofthismonth()));
myparams.Add((Object)(_functions._getbeginofthismonth()));
myparams.Add((Object)(_functions._getbeginofthismonth()));
myparams.Add((Object)(_functions._getbeginofthismonth()));
myparams.Add((Object)(_csidcodeinvent));
try {
_tblrateofsales.getItems().Clear();
// The seven month-start values fill the placeholders in query order: the lower bound of ThisMonth,
// both bounds of MonthAverage, both bounds of Month2, and both bounds of Month1. The eighth
// parameter is the item id. The sums are negated, and MonthAverage divides the 13 months before
// this one by 13, so 26 units sold give 2; IFNULL makes it 0 when nothing was sold, while the
// other three columns stay empty.
rs = _main._sqdb.ExecQuery2("SELECT\n  clshops.Code AS Shop,\n \t  (SELECT\n\t\t      SUM(clstockmovements.Quantity) * (-1) AS expr1\n\t\t    FROM clstockmovements\n\t\t    WHERE clstockmovements.f_date >=?\n\t\t\t    AND clstockmovements.f_date < now()\n\t\t\t    AND clstockmovements.ShopCode = clshops.id\n\t\t\t    AND clstockmovements.StockCode = clinventoryshop.InventoryCode\n\t\t\t    AND clstockmovements.TypeOfTrans = 'Sales') AS ThisMonth,\n\t\t  IFNULL((SELECT\n\t\t      SUM(clstockmovements.Quantity) * (-1) AS expr1\n\t\t    FROM clstockmovements\n\t\t    WHERE clstockmovements.f_date >= DATE_SUB(?, INTERVAL 13 MONTH)\n\t\t\t    AND clstockmovements.f_date < ?\n\t\t\t    AND clstockmovements.ShopCode = clshops.id\n\t\t\t    AND clstockmovements.StockCode = clinventoryshop.InventoryCode\n\t\t\t    AND clstockmovements.TypeOfTrans = 'Sales'), 0) / 13 AS MonthAverage,\n\t\t  (SELECT\n\t\t      SUM(clstockmovements.Quantity) * (-1) AS expr1\n\t\t    FROM clstockmovements\n\t\t    WHERE clstockmovements.f_date >= DATE_SUB(?, INTERVAL 2 MONTH)\n\t\t\t    AND clstockmovements.f_date < DATE_SUB(?, INTERVAL 1 MONTH)\n\t\t\t    AND clstockmovements.ShopCode = clshops.id\n\t\t\t    AND clstockmovements.StockCode = clinventoryshop.InventoryCode\n\t\t\t    AND clstockmovements.TypeOfTrans = 'Sales') AS Month2,\n\t\t  (SELECT\n\t\t      SUM(clstockmovements.Quantity) * (-1) AS expr1\n\t\t    FROM clstockmovements\n\t\t    WHERE clstockmovements.f_date >= DATE_SUB(?, INTERVAL 1 MONTH)\n\t\t\t    AND clstockmovements.f_date < ?\n\t\t\t    AND clstockmovements.ShopCode = clshops.id\n\t\t\t    AND clstockmovements.StockCode = clinventoryshop.InventoryCode\n\t\t\t    AND clstockmovements.TypeOfTrans = 'Sales') AS Month1,\n\t clinventoryshop.CurrentStock,\n  clinventoryshop.AverageCost,\n  clinventoryshop.MinQuant,\n  clinventoryshop.ReOrderQuant,\n  clinventoryshop.id,\n  clinventoryshop.LoyaltyFactor,\n  clinventoryshop.TypeOfInventory\nFROM clinventoryshop \n  INNER JOIN clshops \n    ON clinventoryshop.ShopCode = clshops.id\nWHERE clinventoryshop.InventoryCode = ?\nORDER BY clshops.InventrySortOrder",myparams);
while (rs.NextRow()) {
// The argument order maps Month2, Month1 and ThisMonth onto the 2 Month, Last Month and To Date
// columns.
_addrowlevelsrateofsales(rs.GetString("id"),rs.GetString("Shop"),BA.NumberToString(__c.Round2((double)(Double.parseDouble(rs.GetString("currentstock"))),(int) (3))),rs.GetString("averagecost"),rs.GetString("minquant"),rs.GetString("reorderquant"),rs.GetString("LoyaltyFactor"),rs.GetString("TypeOfInventory"),rs.GetString("Month1"),rs.GetString("Month2"),rs.GetString("ThisMonth"),rs.GetString("MonthAverage"));
 }
;
rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3175505480", BA.ObjectToString(__c.LastException(ba)), 0);
 };
_tblrateofsales.setSingleCellSelection(__c.True);
return "";
    }
    /**
     * Populate the detailed sales table with the latest 100 processed sales lines.
     */
    public String  _poplinessales() throws Exception{
// The table is emptied before the query, so a failed query leaves it empty.
_tblsalesdetailed.getItems().Clear();
try {
SQL.ResultSetWrapper rs = new SQL.ResultSetWrapper();
List myparams = new List();
myparams.Initialize();
myparams.Add((Object)(_csidcodeinvent));
// Only processed sales are included, newest first, limited to 100 lines.
rs = _main._sqdb.ExecQuery2("SELECT clshops.Code AS 'Shop', tblsales.CustomerName as 'Customer', tblsales.F_Date AS 'Date', tblsaleslines.quantity AS 'Sales',exclPrice as 'Excl' FROM (tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id) INNER JOIN clshops ON tblsales.shopid = clshops.id WHERE (((tblsaleslines.StockID)=?)) and tblsales.processed=1 ORDER BY tblsales.F_Date DESC limit 100",myparams);
while (rs.NextRow()) {
// A sale with no customer name shows the fallback Cash.
_tblsalesdetailed.getItems().Add(new Object[]{(Object)(rs.GetString("Shop")),(Object)(_functions._checknull(rs.GetString("Customer"),"Cash")),(Object)(rs.GetString("Date")),(Object)(rs.GetString("Sales")),(Object)(rs.GetString("Excl"))});
 }
;
rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3172687388", BA.ObjectToString(__c.LastException(ba)), 0);
 };
return "";
    }
    /**
     * Populate the monthly sales table, per shop and newest month first.
     */
    public String  _poplinessalesbymonth() throws Exception{
// The table is emptied before the query, so a failed query leaves it empty.
_tblsalesbymonth.getItems().Clear();
try {
SQL.ResultSetWrapper rs = new SQL.ResultSetWrapper();
List myparams = new List();
myparams.Initialize();
myparams.Add((Object)(_csidcodeinvent));
// The negated sum shows units sold per shop and month, ordered by shop and then newest month
// first.
rs = _main._sqdb.ExecQuery2(" SELECT   clshops.code As 'Shop',  Year(`f_date`) As `Year`,  Month(`f_date`)As `Month`,  sum(`Quantity`)*-1 As Sales FROM clstockmovements left join clshops on clstockmovements.ShopCode=clshops.id  where TypeofTrans='Sales' and StockCode=? GROUP BY `Shop`,  Year(`f_date`), Month(`f_date`) order by `Shop`, Year(`f_date`) desc , Month(`f_date`) desc",myparams);
while (rs.NextRow()) {
_tblsalesbymonth.getItems().Add(new Object[]{(Object)(rs.GetString("Shop")),(Object)(rs.GetString("Year")),(Object)(rs.GetString("Month")),(Object)(rs.GetString("Sales"))});
 }
;
rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3172621856", BA.ObjectToString(__c.LastException(ba)), 0);
 };
return "";
    }
    /**
     * Populate the specials table
     */
    public String  _poplinesspecials() throws Exception{
// One wrapper is reused for the shop cell; re-initializing it each row gives each row its own
// Label node.
LabelWrapper lbl = new LabelWrapper();
_tblspecials.getItems().Clear();
try {
SQL.ResultSetWrapper rs = new SQL.ResultSetWrapper();
List myparams = new List();
myparams.Initialize();
myparams.Add((Object)(_csidcodeinvent));
// LIKE without a wildcard matches the item id exactly.
rs = _main._sqdb.ExecQuery2("SELECT * from clinventoryspecials where stockid like ?",myparams);
while (rs.NextRow()) {
lbl.Initialize(ba,"");
lbl.setText(rs.GetString("ShopName"));
LabelWrapper lbl2 = new LabelWrapper();
lbl2.Initialize(ba,"");
lbl2.setText(rs.GetString("StartDate"));
LabelWrapper lbl3 = new LabelWrapper();
lbl3.Initialize(ba,"");
lbl3.setText(rs.GetString("Enddate"));
LabelWrapper lbl4 = new LabelWrapper();
lbl4.Initialize(ba,"");
lbl4.setText(_functions._checkmoney(rs.GetString("PriceEx")));
LabelWrapper lbl5 = new LabelWrapper();
lbl5.Initialize(ba,"");
lbl5.setText(_functions._checkmoney(rs.GetString("PriceInc")));
LabelWrapper lbl6 = new LabelWrapper();
lbl6.Initialize(ba,"");
lbl6.setText(_functions._checkmoney(rs.GetString("PriceVat")));
LabelWrapper lbl7 = new LabelWrapper();
lbl7.Initialize(ba,"");
// A loyalty factor that cannot be read shows as 1.
lbl7.setText(BA.NumberToString(_functions._checkdouble(rs.GetString("LoyaltyFactor"),(double) (1))));
// the VAT column comes before the inclusive price in the table
_tblspecials.getItems().Add(new Object[]{(Object)(lbl.getObject()),(Object)(lbl2.getObject()),(Object)(lbl3.getObject()),(Object)(lbl4.getObject()),(Object)(lbl6.getObject()),(Object)(lbl5.getObject()),(Object)(lbl7.getObject()),(Object)(rs.GetString("ShopID")),(Object)(rs.GetString("id"))});
 }
;
rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3172294182", BA.ObjectToString(__c.LastException(ba)), 0);
 };
_tblspecials.setSingleCellSelection(__c.True);
return "";
    }
// Methods that fill the supplier contract, transaction and loyalty tables
// for the current inventory item.
public String  _poplinessuppliercontracts() throws Exception{
// Row cells: 0 supplier, 1 start, 2 end, 3 exclusive, 4 VAT, 5 inclusive (all labels), 6 supplier
// id, 7 record id. The contract key handler reads these by position.
anywheresoftware.b4j.objects.LabelWrapper _lblsupplier = null;
anywheresoftware.b4j.objects.LabelWrapper _lblstart = null;
anywheresoftware.b4j.objects.LabelWrapper _lblend = null;
anywheresoftware.b4j.objects.LabelWrapper _lblpricex = null;
anywheresoftware.b4j.objects.LabelWrapper _lblpricevat = null;
anywheresoftware.b4j.objects.LabelWrapper _lblpriceinc = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
_lblsupplier = new anywheresoftware.b4j.objects.LabelWrapper();
_lblstart = new anywheresoftware.b4j.objects.LabelWrapper();
_lblend = new anywheresoftware.b4j.objects.LabelWrapper();
_lblpricex = new anywheresoftware.b4j.objects.LabelWrapper();
_lblpricevat = new anywheresoftware.b4j.objects.LabelWrapper();
_lblpriceinc = new anywheresoftware.b4j.objects.LabelWrapper();
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tblbuyergroup.getItems().Clear();
try {
// Newest start date comes first, then stock name.
_rs = _main._sqdb.ExecQuery2("SELECT * from clsupplierspecialprices where stockid like ? order by StartDate desc,StockName ",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_csidcodeinvent)}));
while (_rs.NextRow()) {
// Initialize creates a new label for every row
_lblsupplier.Initialize(ba,"");
_lblsupplier.setText(_rs.GetString("SupplierName"));
_lblstart.Initialize(ba,"");
_lblstart.setText(_rs.GetString("StartDate"));
_lblend.Initialize(ba,"");
_lblend.setText(_rs.GetString("Enddate"));
_lblpricex.Initialize(ba,"");
_lblpricex.setText(_functions._checkmoney(_rs.GetString("PriceEx")));
_lblpriceinc.Initialize(ba,"");
_lblpriceinc.setText(_functions._checkmoney(_rs.GetString("PriceInc")));
_lblpricevat.Initialize(ba,"");
_lblpricevat.setText(_functions._checkmoney(_rs.GetString("PriceVat")));
_tblbuyergroup.getItems().Add((Object[])((Object)(new Object[]{_lblsupplier.getObject(),(Object)(_lblstart.getObject()),_lblend.getObject(),_lblpricex.getObject(),_lblpricevat.getObject(),_lblpriceinc.getObject(),(Object)(_rs.GetString("SupplierID")),(Object)(_rs.GetString("id"))})));
 }
;
_rs.Close();
 } 
       catch (Exception e41) {
			ba.setLastException(e41);
anywheresoftware.b4a.keywords.Common.LogImpl("3172425253",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_tblbuyergroup.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _poplinestranses() throws Exception{
// Builds a running balance of debits minus credits. An opening row holds everything before the
// user's start date, then one row per source document within the user's start and end dates. An
// opening of 100 followed by a document with DR 50 and CR 20 shows 130.
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
double _balance = 0;
double _dr = 0;
double _cr = 0;
anywheresoftware.b4a.objects.collections.List _d = null;
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_balance = 0;
_dr = 0;
_cr = 0;
try {
// opening balance: all movements before the user's start date
_balance = _functions._checkdouble(_main._sqdb.ExecQuerySingleResult2("Select sum(DRAmount)-sum(CRAmount) As tot from clinventorytransactions , clusers where fdate < clusers.startdate and AccountCode=? and clusers.id="+BA.NumberToString(_main._csuserid),anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_csidcodeinvent)})),0);
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
_balance = 0.00;
 };
// The table is cleared only after the opening balance is computed; a failed opening query gives an
// opening of 0.
_tbltranses.getItems().Clear();
_d = new anywheresoftware.b4a.objects.collections.List();
_d.Initialize();
_d.Add(_main._cscurrentperiod);
_d.Add(_main._csshopid);
_d.Add(_csidcodeinvent);
try {
// The opening row keeps its balance as a double; the document rows below show money strings.
_tbltranses.getItems().Add((Object[])((Object)(new Object[]{(Object)(""),(Object)("Opening Balance"),(Object)(""),(Object)(""),(Object)(""),(Object)(_balance)})));
// The range comes from the current user's clusers row, and amounts are grouped per source document
// in date order.
_rs = _main._sqdb.ExecQuery2("SELECT SourceDocRef, TransDescription, FDate, Sum(DRAmount) AS DR, Sum(CRAmount) AS CR FROM clinventorytransactions ,clusers WHERE Fdate >= clusers.startdate and Fdate < clusers.enddate AND clusers.id="+BA.NumberToString(_main._csuserid)+" AND AccountCode=? GROUP BY SourceDocRef ORDER BY FDate ;  ",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_csidcodeinvent)}));
while (_rs.NextRow()) {
// running balance per document
_balance = _balance+(double)(Double.parseDouble(_rs.GetString("DR")))-(double)(Double.parseDouble(_rs.GetString("CR")));
_tbltranses.getItems().Add((Object[])((Object)(new Object[]{(Object)(_rs.GetString("SourceDocRef")),(Object)(_rs.GetString("TransDescription")),(Object)(_rs.GetString("FDate")),(Object)(_rs.GetString("DR")),(Object)(_rs.GetString("CR")),(Object)(_functions._checkmoney(BA.NumberToString(_balance)))})));
 }
;
_rs.Close();
 } 
       catch (Exception e31) {
			ba.setLastException(e31);
anywheresoftware.b4a.keywords.Common.LogImpl("3172556343",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _poployalty() throws Exception{
// Row cells are described above the loyalty key handler; each visible value is a blue label, so
// edits change the text in place.
anywheresoftware.b4j.objects.LabelWrapper _lblshopname = null;
anywheresoftware.b4j.objects.LabelWrapper _lblstart = null;
anywheresoftware.b4j.objects.LabelWrapper _lblend = null;
anywheresoftware.b4j.objects.LabelWrapper _lblfactor = null;
anywheresoftware.b4j.objects.LabelWrapper _lbltype = null;
anywheresoftware.b4j.objects.LabelWrapper _lblday = null;
anywheresoftware.b4j.objects.LabelWrapper _lblmonth = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
_lblshopname = new anywheresoftware.b4j.objects.LabelWrapper();
_lblstart = new anywheresoftware.b4j.objects.LabelWrapper();
_lblend = new anywheresoftware.b4j.objects.LabelWrapper();
_lblfactor = new anywheresoftware.b4j.objects.LabelWrapper();
_lbltype = new anywheresoftware.b4j.objects.LabelWrapper();
_lblday = new anywheresoftware.b4j.objects.LabelWrapper();
_lblmonth = new anywheresoftware.b4j.objects.LabelWrapper();
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tblloyalty.getItems().Clear();
try {
// The catid column holds the item id here, matched without wildcards.
_rs = _main._sqdb.ExecQuery2("SELECT * from clinventoryloyaltyspecials where catid like ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_csidcodeinvent)}));
while (_rs.NextRow()) {
_lblshopname.Initialize(ba,"");
_lblshopname.setText(_rs.GetString("ShopName"));
_lblshopname.setStyle("-fx-text-fill: Blue;");
_lblstart.Initialize(ba,"");
_lblstart.setText(_rs.GetString("StartDate"));
_lblstart.setStyle("-fx-text-fill: Blue;");
_lblend.Initialize(ba,"");
_lblend.setText(_rs.GetString("Enddate"));
_lblend.setStyle("-fx-text-fill: Blue;");
_lblfactor.Initialize(ba,"");
_lblfactor.setText(_functions._checknull(_rs.GetString("Factor"),BA.NumberToString(0)));
_lblfactor.setStyle("-fx-text-fill: Blue;");
_lbltype.Initialize(ba,"");
_lbltype.setText(_rs.GetString("Loyaltytype"));
_lbltype.setStyle("-fx-text-fill: Blue;");
_lblday.Initialize(ba,"");
_lblday.setText(_rs.GetString("DayofWeek"));
_lblday.setStyle("-fx-text-fill: Blue;");
_lblmonth.Initialize(ba,"");
_lblmonth.setText(_rs.GetString("MonthofYear"));
_lblmonth.setStyle("-fx-text-fill: Blue;");
_tblloyalty.getItems().Add((Object[])((Object)(new Object[]{_lblshopname.getObject(),_lbltype.getObject(),_lblday.getObject(),_lblmonth.getObject(),_lblstart.getObject(),_lblend.getObject(),_lblfactor.getObject(),(Object)(_rs.GetString("ShopID")),(Object)(_rs.GetString("id"))})));
 }
;
_rs.Close();
 } 
       catch (Exception e39) {
			ba.setLastException(e39);
anywheresoftware.b4a.keywords.Common.LogImpl("3174063664",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_tblloyalty.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Sets headers and widths of all tables; a column with width 0 is hidden.
 */
public String  _poptableview() throws Exception{
// One width list and one header list are reused for each table, re-initialized before each table.
// Their lengths must match, since widths are applied by index.
List _widths = null;
List _heads = null;
int _i = 0;
_widths = new List();
_heads = new List();
_i = 0;
_widths.Initialize();
_widths.Add((Object)(150));
_widths.Add((Object)(100));
_widths.Add((Object)(100));
_widths.Add((Object)(80));
_widths.Add((Object)(85));
_widths.Add((Object)(85));
_widths.Add((Object)(130));
_widths.Add((Object)(0));
_heads.Initialize();
_heads.Add((Object)(_main._lt._dot("Shop")));
_heads.Add((Object)(_main._lt._dot("Avg Cost")));
_heads.Add((Object)(_main._lt._dot("Stock")));
_heads.Add((Object)(_main._lt._dot("Min Stock")));
_heads.Add((Object)(_main._lt._dot("Re-Order")));
_heads.Add((Object)(_main._lt._dot("Loyalty")));
_heads.Add((Object)(_main._lt._dot("Inventory Type")));
_heads.Add((Object)("id"));
// The levels table columns follow the row layout built by _addrowlevels, with the id last and
// hidden.
_tbllevels.SetColumns(_heads);
{
final int step23 = 1;
final int limit23 = (int) (_widths.getSize()-1);
for (_i = (int) (0) ; (step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23); _i = ((int)(0 + _i + step23)) ) {
_tbllevels.SetColumnWidth(_i,BA.ObjectToNumber(_widths.Get(_i)));
_tbllevels.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_i))) { 
_tbllevels.SetColumnVisible(_i,__c.False);
 }else {
_tbllevels.SetColumnVisible(_i,__c.True);
 };
 }
};
// The rate of sales headers match the row layout of _addrowlevelsrateofsales, with id in the
// hidden last column.
_widths.Initialize();
_widths.Add((Object)(260));
_widths.Add((Object)(120));
_widths.Add((Object)(120));
_widths.Add((Object)(91));
_widths.Add((Object)(95));
_widths.Add((Object)(95));
_widths.Add((Object)(130));
_widths.Add((Object)(0));
_heads.Initialize();
_heads.Add((Object)(_main._lt._dot("Shop")));
_heads.Add((Object)(_main._lt._dot("2 Month")));
_heads.Add((Object)(_main._lt._dot("Last Month")));
_heads.Add((Object)(_main._lt._dot("To Date")));
_heads.Add((Object)(_main._lt._dot("Stock")));
_heads.Add((Object)(_main._lt._dot("Min Stock")));
_heads.Add((Object)(_main._lt._dot("Re-Order")));
_heads.Add((Object)("id"));
_tblrateofsales.SetColumns(_heads);
{
final int step44 = 1;
final int limit44 = (int) (_widths.getSize()-1);
for (_i = (int) (0) ; (step44 > 0 && _i <= limit44) || (step44 < 0 && _i >= limit44); _i = ((int)(0 + _i + step44)) ) {
_tblrateofsales.SetColumnWidth(_i,BA.ObjectToNumber(_widths.Get(_i)));
_tblrateofsales.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_i))) { 
_tblrateofsales.SetColumnVisible(_i,__c.False);
 }else {
_tblrateofsales.SetColumnVisible(_i,__c.True);
 };
 }
};
_widths.Initialize();
_widths.Add((Object)(50));
_widths.Add((Object)(50));
_widths.Add((Object)(85));
_widths.Add((Object)(155));
_widths.Add((Object)(90));
_widths.Add((Object)(60));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_heads.Initialize();
_heads.Add((Object)(""));
_heads.Add((Object)(""));
_heads.Add((Object)(_main._lt._dot("Barcode")));
_heads.Add((Object)(_main._lt._dot("Description")));
_heads.Add((Object)(_main._lt._dot("Unit")));
_heads.Add((Object)(_main._lt._dot("Quantity")));
_heads.Add((Object)("ID"));
_heads.Add((Object)("StockUsedId"));
// The two unnamed columns hold the Delete and Edit labels, or the Add label on the tail row, and
// the two hidden ones hold the record and used stock ids.
_tblconstruction.SetColumns(_heads);
{
final int step67 = 1;
final int limit67 = (int) (_widths.getSize()-1);
for (_i = (int) (0) ; (step67 > 0 && _i <= limit67) || (step67 < 0 && _i >= limit67); _i = ((int)(0 + _i + step67)) ) {
_tblconstruction.SetColumnWidth(_i,BA.ObjectToNumber(_widths.Get(_i)));
_tblconstruction.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_i))) { 
_tblconstruction.SetColumnVisible(_i,__c.False);
 }else {
_tblconstruction.SetColumnVisible(_i,__c.True);
 };
 }
};
_widths.Initialize();
_widths.Add((Object)(81));
_widths.Add((Object)(190));
_widths.Add((Object)(190));
_widths.Add((Object)(190));
_widths.Add((Object)(91));
_widths.Add((Object)(0));
_heads.Initialize();
_heads.Add((Object)(_main._lt._dot("Date")));
_heads.Add((Object)(_main._lt._dot("Description")));
_heads.Add((Object)(_main._lt._dot("Description 2")));
_heads.Add((Object)(_main._lt._dot("File Name")));
_heads.Add((Object)(_main._lt._dot("View File")));
_heads.Add((Object)(""));
// The hidden sixth column holds the document id that all document edits use.
_tbldocs.SetColumns(_heads);
{
final int step100 = 1;
final int limit100 = (int) (_widths.getSize()-1);
for (_i = (int) (0) ; (step100 > 0 && _i <= limit100) || (step100 < 0 && _i >= limit100); _i = ((int)(0 + _i + step100)) ) {
_tbldocs.SetColumnWidth(_i,BA.ObjectToNumber(_widths.Get(_i)));
_tbldocs.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_i))) { 
_tbldocs.SetColumnVisible(_i,__c.False);
 }else {
_tbldocs.SetColumnVisible(_i,__c.True);
 };
 }
};
_widths.Initialize();
_widths.Add((Object)(150));
_widths.Add((Object)(490));
_widths.Add((Object)(0));
_heads.Initialize();
_heads.Add((Object)(_main._lt._dot("Date")));
_heads.Add((Object)(_main._lt._dot("Comment")));
_heads.Add((Object)(""));
_tblnotes.SetColumns(_heads);
{
final int step119 = 1;
final int limit119 = (int) (_widths.getSize()-1);
for (_i = (int) (0) ; (step119 > 0 && _i <= limit119) || (step119 < 0 && _i >= limit119); _i = ((int)(0 + _i + step119)) ) {
_tblnotes.SetColumnWidth(_i,BA.ObjectToNumber(_widths.Get(_i)));
_tblnotes.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_i))) { 
_tblnotes.SetColumnVisible(_i,__c.False);
 }else {
_tblnotes.SetColumnVisible(_i,__c.True);
 };
 }
};
_widths.Initialize();
_widths.Add((Object)(150));
_widths.Add((Object)(90));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_heads.Initialize();
_heads.Add((Object)(_main._lt._dot("Shop")));
_heads.Add((Object)(_main._lt._dot("GP")));
_heads.Add((Object)(""));
_heads.Add((Object)(""));
_heads.Add((Object)(""));
_heads.Add((Object)(""));
// Only shop and GP are visible; the four hidden columns include the store code the GP edit needs.
_clpricematrixitemshopgp.SetColumns(_heads);
{
final int step149 = 1;
final int limit149 = (int) (_widths.getSize()-1);
for (_i = (int) (0) ; (step149 > 0 && _i <= limit149) || (step149 < 0 && _i >= limit149); _i = ((int)(0 + _i + step149)) ) {
_clpricematrixitemshopgp.SetColumnWidth(_i,BA.ObjectToNumber(_widths.Get(_i)));
_clpricematrixitemshopgp.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_i))) { 
_clpricematrixitemshopgp.SetColumnVisible(_i,__c.False);
 }else {
_clpricematrixitemshopgp.SetColumnVisible(_i,__c.True);
 };
 }
};
_widths.Initialize();
_widths.Add((Object)(120));
_widths.Add((Object)(180));
_widths.Add((Object)(130));
_widths.Add((Object)(80));
_widths.Add((Object)(80));
_heads.Initialize();
_heads.Add((Object)(_main._lt._dot("Shop")));
_heads.Add((Object)(_main._lt._dot("Customer")));
_heads.Add((Object)(_main._lt._dot("Date")));
_heads.Add((Object)(_main._lt._dot("Sales")));
_heads.Add((Object)(_main._lt._dot("Value")));
_tblsalesdetailed.SetColumns(_heads);
{
final int step179 = 1;
final int limit179 = (int) (_widths.getSize()-1);
for (_i = (int) (0) ; (step179 > 0 && _i <= limit179) || (step179 < 0 && _i >= limit179); _i = ((int)(0 + _i + step179)) ) {
_tblsalesdetailed.SetColumnWidth(_i,BA.ObjectToNumber(_widths.Get(_i)));
_tblsalesdetailed.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_i))) { 
_tblsalesdetailed.SetColumnVisible(_i,__c.False);
 }else {
_tblsalesdetailed.SetColumnVisible(_i,__c.True);
 };
 }
};
_widths.Initialize();
_widths.Add((Object)(160));
_widths.Add((Object)(90));
_widths.Add((Object)(80));
_widths.Add((Object)(91));
_heads.Initialize();
_heads.Add((Object)(_main._lt._dot("Shop")));
_heads.Add((Object)(_main._lt._dot("Year")));
_heads.Add((Object)(_main._lt._dot("Month")));
_heads.Add((Object)(_main._lt._dot("Sales")));
_tblsalesbymonth.SetColumns(_heads);
{
final int step203 = 1;
final int limit203 = (int) (_widths.getSize()-1);
for (_i = (int) (0) ; (step203 > 0 && _i <= limit203) || (step203 < 0 && _i >= limit203); _i = ((int)(0 + _i + step203)) ) {
_tblsalesbymonth.SetColumnWidth(_i,BA.ObjectToNumber(_widths.Get(_i)));
_tblsalesbymonth.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_i))) { 
_tblsalesbymonth.SetColumnVisible(_i,__c.False);
 }else {
_tblsalesbymonth.SetColumnVisible(_i,__c.True);
 };
 }
};
_widths.Initialize();
_widths.Add((Object)(160));
_widths.Add((Object)(120));
_widths.Add((Object)(120));
_widths.Add((Object)(91));
_widths.Add((Object)(91));
_widths.Add((Object)(91));
_widths.Add((Object)(91));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_heads.Initialize();
_heads.Add((Object)(_main._lt._dot("Shop")));
_heads.Add((Object)(_main._lt._dot("Start Date")));
_heads.Add((Object)(_main._lt._dot("End Date")));
_heads.Add((Object)(_main._lt._dot("Exclusive")));
_heads.Add((Object)(_main._lt._dot("Vat")));
_heads.Add((Object)(_main._lt._dot("Inclusive")));
_heads.Add((Object)(_main._lt._dot("Loyalty")));
_heads.Add((Object)(""));
_heads.Add((Object)(""));
_tblspecials.SetColumns(_heads);
{
final int step231 = 1;
final int limit231 = (int) (_widths.getSize()-1);
for (_i = (int) (0) ; (step231 > 0 && _i <= limit231) || (step231 < 0 && _i >= limit231); _i = ((int)(0 + _i + step231)) ) {
_tblspecials.SetColumnWidth(_i,BA.ObjectToNumber(_widths.Get(_i)));
_tblspecials.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_i))) { 
_tblspecials.SetColumnVisible(_i,__c.False);
 }else {
_tblspecials.SetColumnVisible(_i,__c.True);
 };
 }
};
_widths.Initialize();
_widths.Add((Object)(160));
_widths.Add((Object)(120));
_widths.Add((Object)(120));
_widths.Add((Object)(91));
_widths.Add((Object)(91));
_widths.Add((Object)(91));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_heads.Initialize();
_heads.Add((Object)(_main._lt._dot("Supplier")));
_heads.Add((Object)(_main._lt._dot("Start Date")));
_heads.Add((Object)(_main._lt._dot("End Date")));
_heads.Add((Object)(_main._lt._dot("Exclusive")));
_heads.Add((Object)(_main._lt._dot("Vat")));
_heads.Add((Object)(_main._lt._dot("Inclusive")));
_heads.Add((Object)(""));
_heads.Add((Object)(""));
_tblbuyergroup.SetColumns(_heads);
{
final int step264 = 1;
final int limit264 = (int) (_widths.getSize()-1);
for (_i = (int) (0) ; (step264 > 0 && _i <= limit264) || (step264 < 0 && _i >= limit264); _i = ((int)(0 + _i + step264)) ) {
_tblbuyergroup.SetColumnWidth(_i,BA.ObjectToNumber(_widths.Get(_i)));
_tblbuyergroup.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_i))) { 
_tblbuyergroup.SetColumnVisible(_i,__c.False);
 }else {
_tblbuyergroup.SetColumnVisible(_i,__c.True);
 };
 }
};
_widths.Initialize();
_widths.Add((Object)(160));
_widths.Add((Object)(210));
_widths.Add((Object)(80));
_widths.Add((Object)(91));
_widths.Add((Object)(91));
_widths.Add((Object)(91));
_heads.Initialize();
_heads.Add((Object)(_main._lt._dot("Source Document")));
_heads.Add((Object)(_main._lt._dot("Trans Description")));
_heads.Add((Object)(_main._lt._dot("Date")));
_heads.Add((Object)(_main._lt._dot("Debits")));
_heads.Add((Object)(_main._lt._dot("Credits")));
_heads.Add((Object)(_main._lt._dot("Total (DR)")));
_tbltranses.SetColumns(_heads);
{
final int step294 = 1;
final int limit294 = (int) (_widths.getSize()-1);
for (_i = (int) (0) ; (step294 > 0 && _i <= limit294) || (step294 < 0 && _i >= limit294); _i = ((int)(0 + _i + step294)) ) {
_tbltranses.SetColumnWidth(_i,BA.ObjectToNumber(_widths.Get(_i)));
_tbltranses.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_i))) { 
_tbltranses.SetColumnVisible(_i,__c.False);
 }else {
_tbltranses.SetColumnVisible(_i,__c.True);
 };
 }
};
_widths.Initialize();
_widths.Add((Object)(120));
_widths.Add((Object)(140));
_widths.Add((Object)(91));
_widths.Add((Object)(91));
_widths.Add((Object)(91));
_widths.Add((Object)(91));
_widths.Add((Object)(71));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_heads.Initialize();
_heads.Add((Object)(_main._lt._dot("Shop")));
_heads.Add((Object)(_main._lt._dot("Type")));
_heads.Add((Object)(_main._lt._dot("Day")));
_heads.Add((Object)(_main._lt._dot("Month")));
_heads.Add((Object)(_main._lt._dot("Start Date")));
_heads.Add((Object)(_main._lt._dot("End Date")));
_heads.Add((Object)(_main._lt._dot("Factor")));
_heads.Add((Object)(""));
_heads.Add((Object)(""));
_tblloyalty.SetColumns(_heads);
{
final int step330 = 1;
final int limit330 = (int) (_widths.getSize()-1);
for (_i = (int) (0) ; (step330 > 0 && _i <= limit330) || (step330 < 0 && _i >= limit330); _i = ((int)(0 + _i + step330)) ) {
_tblloyalty.SetColumnWidth(_i,BA.ObjectToNumber(_widths.Get(_i)));
_tblloyalty.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_i))) { 
_tblloyalty.SetColumnVisible(_i,__c.False);
 }else {
_tblloyalty.SetColumnVisible(_i,__c.True);
 };
 }
};
// The four hidden price columns hold the row id, item id, store id and price list id that
// _ccpopselectedprice reads.
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(125));
_widths.Add((Object)(125));
_widths.Add((Object)(60));
_widths.Add((Object)(60));
_widths.Add((Object)(60));
_widths.Add((Object)(60));
_heads.Initialize();
_heads.Add((Object)(_main._lt._dot("")));
_heads.Add((Object)(_main._lt._dot("")));
_heads.Add((Object)(_main._lt._dot("")));
_heads.Add((Object)(_main._lt._dot("")));
_heads.Add((Object)(_main._lt._dot("Shop")));
_heads.Add((Object)(_main._lt._dot("Price List")));
_heads.Add((Object)(_main._lt._dot("Price Excl")));
_heads.Add((Object)("Price Incl"));
_heads.Add((Object)("Target GP"));
_heads.Add((Object)("True GP"));
_tblprices.SetColumns(_heads);
{
final int step381 = 1;
final int limit381 = (int) (_widths.getSize()-1);
for (_i = (int) (0) ; (step381 > 0 && _i <= limit381) || (step381 < 0 && _i >= limit381); _i = ((int)(0 + _i + step381)) ) {
_tblprices.SetColumnWidth(_i,BA.ObjectToNumber(_widths.Get(_i)));
_tblprices.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_i))) { 
_tblprices.SetColumnVisible(_i,__c.False);
 }else {
_tblprices.SetColumnVisible(_i,__c.True);
 };
 }
};
return "";
}

/**
 * Loads the data of the currently active tab.
 */
public String  _poptabs() throws Exception{
// Index 0, Details, falls to the default because _ccpopselectedinventory already fills those
// fields. Pricing loads both the price matrix and the per-shop GP tables, and Sales loads both
// sales tables.
switch (BA.switchObjectToInt(_currentactivetab,"Details","Pricing","Specials","Loyalty Promotions","Supplier Contracts","Levels","Packaging","Documents","Transactions","Sales","Notes","Rate of Sales")) {
case 1: {
_refreshpricedata();
_poplinesitemshopgp();
break;
}
case 2: {
_poplinesspecials();
break;
}
case 3: {
_poployalty();
break;
}
case 4: {
_poplinessuppliercontracts();
break;
}
case 5: {
_poplines();
break;
}
case 6: {
_poplinesconstruction();
break;
}
case 7: {
_poplinesdocs();
break;
}
case 8: {
_poplinestranses();
break;
}
case 9: {
_poplinessalesbymonth();
_poplinessales();
break;
}
case 10: {
_poplinesnotes();
break;
}
case 11: {
_poplinesrateofsales();
break;
}
default:
break;
}
return "";
}
/**
 * Refills the unit combos from the distinct units already used in clinventory, refills the item
 * list under the status filter, resets the buttons and date fields, and clears the detail fields.
 */
public String  _refreshdata() throws Exception{
Object _list2 = null;
SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _typelist = null;
// The unit choices are whatever units stored items already use; a new unit can only come from
// typing it in the combo.
_cmbdefaultunit.getItems().Clear();
_cmbpurchaseunit.getItems().Clear();
_rs = _main._sqdb.ExecQuery("Select distinct PurchaseUnit from clinventory order by PurchaseUnit");
while (_rs.NextRow()) {
_list2 = (Object)(_rs.GetString("PurchaseUnit"));
_cmbpurchaseunit.getItems().Add(_list2);
 }
;
_rs.Close();
_rs = _main._sqdb.ExecQuery("Select distinct DefaultUnit from clinventory order by DefaultUnit");
while (_rs.NextRow()) {
_list2 = (Object)(_rs.GetString("DefaultUnit"));
_cmbdefaultunit.getItems().Add(_list2);
 }
;
_rs.Close();
 // column widths for the inventory table
_typelist = new anywheresoftware.b4a.objects.collections.List();
_typelist.Initialize();
_typelist.Add((Object)(0));
_typelist.Add((Object)(250));
// The status filter is placed inside quotes in the LIKE clause, and the two widths hide the id and
// show the description.
_functions._filltable("select id,description from clinventory  where CurrentStatus like '"+_statusfilter+"'  order by Description",_tblinventory,_typelist,(long) (0));
_txtcatfilter.setText("");
_btndeleteinventory.setEnabled(__c.False);
_btnaddinventory.setEnabled(__c.True);
_btnsaveinventory.setEnabled(__c.False);
// The search box gets back the last saved or searched text, and the item name takes the same
// value.
_txtfindinventory.setText(_csfindvalinvent);
_csnameinvent = _csfindvalinvent;
_startdate.setText(_main._csuserstartdate);
_enddate.setText(_main._csuserenddate);
_startdatecontract.setText(_main._csuserstartdate);
_enddatecontract.setText(_main._csuserenddate);
// Clearing last means the form shows no item after a refresh until a row is chosen.
_clearfields();
return "";
}
/**
 * Same as _refreshdata but limited to one category id. It does not reload the unit combos or the
 * contract date fields.
 */
public String  _refreshdatafiltered(long _fgroup) throws Exception{
anywheresoftware.b4a.objects.collections.List _typelist = null;
_typelist = new anywheresoftware.b4a.objects.collections.List();
_typelist.Initialize();
_typelist.Add((Object)(0));
_typelist.Add((Object)(250));
// The category id is concatenated into the SQL as a number.
_functions._filltable("select id,description from clInventory where fGroup="+BA.NumberToString(_fgroup)+" and CurrentStatus like '"+_statusfilter+"'  order by Description",_tblinventory,_typelist,(long) (0));
_btndeleteinventory.setEnabled(__c.False);
_btnaddinventory.setEnabled(__c.True);
_btnsaveinventory.setEnabled(__c.False);
_txtfindinventory.setText(_csfindvalinvent);
_csnameinvent = _csfindvalinvent;
_startdate.setText(_main._csuserstartdate);
_enddate.setText(_main._csuserenddate);
_clearfields();
return "";
}
/**
 * Reloads the item's price matrix rows for the Pricing tab and empties the price edit fields.
 */
public String  _refreshpricedata() throws Exception{
anywheresoftware.b4a.objects.collections.List _typelist = null;
anywheresoftware.b4a.objects.collections.List _inlist = null;
SQL.ResultSetWrapper _rs = null;
_typelist = new anywheresoftware.b4a.objects.collections.List();
_typelist.Initialize();
_typelist.Add((Object)(0));
_typelist.Add((Object)(0));
_typelist.Add((Object)(0));
_typelist.Add((Object)(0));
_typelist.Add((Object)(125));
_typelist.Add((Object)(125));
_typelist.Add((Object)(60));
_typelist.Add((Object)(60));
_typelist.Add((Object)(60));
_typelist.Add((Object)(60));
 // query parameters: current cost, then inventory code
_inlist = new anywheresoftware.b4a.objects.collections.List();
_inlist.Initialize();
// The cost comes from the cost field text, so an unsaved cost edit changes the TrueGP shown.
_inlist.Add((Object)(_txtcurrentcost.getText()));
_inlist.Add((Object)(_csidcodeinvent));
_tblprices.getItems().Clear();
// TrueGP is (1 - cost/PriceExcl)*100: a cost of 60 and a PriceExcl of 75 give 20.
_rs = _main._sqdb.ExecQuery2("SELECT clpricematrix.id, clpricematrix.InventoryCode, clpricematrix.StoreCode, clpricematrix.PriceListCode, clshops.Code AS Shop, clpricelists.Code AS PriceList, clpricematrix.PriceExcl, clpricematrix.PriceIncl,TargetGP,(1-?/PriceExcl)*100 as TrueGP FROM clpricematrix INNER JOIN clshops ON clpricematrix.StoreCode = clshops.id INNER JOIN clpricelists ON clpricematrix.PriceListCode = clpricelists.id WHERE clpricematrix.InventoryCode=? order by clpricelists.Code, clshops.InventrySortOrder  ",_inlist);
while (_rs.NextRow()) {
_tblprices.getItems().Add((Object)(new Object[]{(Object)(_rs.GetString("id")),(Object)(_rs.GetString("InventoryCode")),(Object)(_rs.GetString("StoreCode")),(Object)(_rs.GetString("PriceListCode")),(Object)(_rs.GetString("Shop")),(Object)(_rs.GetString("PriceList")),(Object)(_rs.GetString("PriceExcl")),(Object)(_rs.GetString("PriceIncl")),(Object)(_rs.GetString("TargetGP")),(Object)(_rs.GetString("TrueGP"))}));
 }
;
_rs.Close();
_btnupdateprice.setEnabled(__c.False);
_txtpriceexc.setText("");
_txtpriceincl.setText("");
_txtpricegp.setText("");
// The shared levels indices are reset here as well, so a pricing refresh also clears the levels
// selection.
_growindex = (int)(-1);
_gcolindex = (int)(-1);
return "";
}
/**
 * Replaces one construction row in place with the same eight-cell layout as _addrowconstruction.
 */
public String  _replacerowconstruction(int _index,String _barcodeconstruction,String _description,String _unitofmeasure,double _quantity,long _id,String _stockusedid) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _deletebtn = null;
anywheresoftware.b4j.objects.LabelWrapper _editbtn = null;
// Removing and then inserting at the same index keeps the row's position above the Add row.
_tblconstruction.getItems().RemoveAt(_index);
_deletebtn = new anywheresoftware.b4j.objects.LabelWrapper();
_deletebtn.Initialize(ba,"");
_deletebtn.setStyle("-fx-text-fill: Red;");
_deletebtn.setText("Delete");
_editbtn = new anywheresoftware.b4j.objects.LabelWrapper();
_editbtn.Initialize(ba,"");
_editbtn.setStyle("-fx-text-fill: Green;");
_editbtn.setText("Edit");
_tblconstruction.getItems().InsertAt(_index,(Object)(new Object[]{(Object)(_deletebtn.getObject()),(Object)(_editbtn.getObject()),(Object)(_barcodeconstruction),(Object)(_description),(Object)(_unitofmeasure),(Object)(_quantity),(Object)(_id),(Object)(_stockusedid)}));
return "";
}
/**
 * Switches the edit fields to a new line. Texts and tags are cleared, so each filled field differs
 * from its tag, and the flag makes the update insert.
 */
public String  _runaddactionconstruction() throws Exception{
_recinsertconstruction = __c.True;
_barcodeconstruction.setText("");
_descriptionconstruction.setText("");
_unitofmeasureconstruction.setText("");
_quantityconstruction.setText("");
_idconstruction.setText("");
_barcodeconstruction.setTag((Object)(""));
_descriptionconstruction.setTag((Object)(""));
_unitofmeasureconstruction.setTag((Object)(""));
_quantityconstruction.setTag((Object)(""));
_idconstruction.setTag((Object)(""));
_btnupdateconstruction.setEnabled(__c.True);
_barcodeconstruction.RequestFocus();
return "";
}
/**
 * Deletes the construction line at the selected row after confirmation, then selects column 3 at
 * the same index, which now holds the next row. The mouse handler calls this only for a label
 * reading Delete, so the Add row is not deleted this way.
 */
public String  _rundeleteactionconstruction() throws Exception{
frmdialog _dialog = null;
boolean _confirmed = false;
Object[] _objrow = null;
anywheresoftware.b4a.objects.collections.List _inlist = null;
_dialog = new frmdialog();
_dialog._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete this record?"),"l");
_confirmed = BA.ObjectToBoolean(_dialog._show());
if (_confirmed) { 
_objrow = (Object[]) _tblconstruction.getItems().Get(_growindexconstruction);
_inlist = new anywheresoftware.b4a.objects.collections.List();
_inlist.Initialize();
 // column 6 holds the record id
_inlist.Add(_objrow[(int) (6)]);
// Cell 6 holds the clinventoryconstruction id, which is bound as the delete parameter.
_main._sqdb.ExecNonQuery2("delete from clinventoryconstruction where id=?",_inlist);
_tblconstruction.getItems().RemoveAt(_growindexconstruction);
_tblconstruction.SelectCell(_growindexconstruction,(int) (3));
 };
return "";
}
/**
 * Copies the selected row into the edit fields for updating. Tags receive the raw cell values so
 * the update writes only edited fields, and _stockusedid takes the used stock id from cell 7.
 */
public String  _runeditactionconstruction() throws Exception{
Object[] _objrow = null;
_recinsertconstruction = __c.False;
_objrow = (Object[]) _tblconstruction.getItems().Get(_growindexconstruction);
_barcodeconstruction.setText(BA.ObjectToString(_objrow[(int) (2)]));
_descriptionconstruction.setText(BA.ObjectToString(_objrow[(int) (3)]));
_unitofmeasureconstruction.setText(BA.ObjectToString(_objrow[(int) (4)]));
_quantityconstruction.setText(BA.ObjectToString(_objrow[(int) (5)]));
_idconstruction.setText(BA.ObjectToString(_objrow[(int) (6)]));
// Tags get the raw cell values, so a 'null' text cleared below still differs from its tag.
_barcodeconstruction.setTag(_objrow[(int) (2)]);
_descriptionconstruction.setTag(_objrow[(int) (3)]);
_unitofmeasureconstruction.setTag(_objrow[(int) (4)]);
_quantityconstruction.setTag(_objrow[(int) (5)]);
_idconstruction.setText(BA.ObjectToString(_objrow[(int) (6)]));
// The used stock id in cell 7 must read as a number.
_stockusedid = BA.ObjectToLongNumber(_objrow[(int) (7)]);
 // empty database values come back as the text "null"
if ((_barcodeconstruction.getText()).equals("null")) { 
_barcodeconstruction.setText("");
 };
if ((_descriptionconstruction.getText()).equals("null")) { 
_descriptionconstruction.setText("");
 };
if ((_unitofmeasureconstruction.getText()).equals("null")) { 
_unitofmeasureconstruction.setText("");
 };
if ((_quantityconstruction.getText()).equals("null")) { 
_quantityconstruction.setText("");
 };
if ((_idconstruction.getText()).equals("null")) { 
_idconstruction.setText("");
 };
_btnupdateconstruction.setEnabled(__c.True);
_barcodeconstruction.RequestFocus();
return "";
}
/**
 * Only the release of BACK_QUOTE acts. As with the end date, the clusers row is written before the
 * transactions reload, because that query reads the range from clusers.
 */
public String  _startdate_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventdata) throws Exception{
Reflection _r = null;
String _keycode = "";
String _eventtype = "";
anywheresoftware.b4a.objects.collections.Map _inmap = null;
anywheresoftware.b4a.objects.collections.Map _wherein = null;
try { _r = new Reflection();
_r.Target = (Object)(_eventdata.getObject());
BA.ObjectToString(_r.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
BA.ObjectToString(_r.RunMethod("getText"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode)) {
}
;
 break; }
case 1: {
 // the back quote key opens the date picker
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_functions._selectdate(_startdate);
_startdate.setText(_functions._onlydate(_startdate.getText()));
// The start date also goes into main's shared user start date.
_main._csuserstartdate = _startdate.getText();
 // store the chosen start date for the current user
_inmap = new anywheresoftware.b4a.objects.collections.Map();
_inmap.Initialize();
_inmap.Put((Object)("StartDate"),(Object)(_startdate.getText()));
_wherein = new anywheresoftware.b4a.objects.collections.Map();
_wherein.Initialize();
_wherein.Put((Object)("id"),(Object)(_main._csuserid));
_dbutils._updaterecord2("clusers",_inmap,_wherein);
_poplinestranses();
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);__c.LogImpl("3169738273",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Nothing is stored here; the contract start date is read from the field when a supplier contract
 * row is inserted.
 */
public String  _startdatecontract_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventdata) throws Exception{
Reflection _r = null;
String _keycode = "";
String _eventtype = "";
try { _r = new Reflection();
_r.Target = (Object)(_eventdata.getObject());
BA.ObjectToString(_r.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
BA.ObjectToString(_r.RunMethod("getText"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode)) {
}
;
 break; }
case 1: {
 // the back quote key opens the date picker
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_functions._selectdate(_startdatecontract);
_startdatecontract.setText(_functions._onlydate(_startdatecontract.getText()));
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);__c.LogImpl("3173998104",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Picks the preferred supplier through the lookup on BACK_QUOTE release, storing its id for save
 * and showing its description.
 */
public String  _supplier_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventdata) throws Exception{
Reflection _r = null;
String _keycode = "";
String _eventtype = "";
frmlookup _lookup = null;
anywheresoftware.b4a.objects.collections.List _fieldlist = null;
anywheresoftware.b4a.objects.collections.List _senlist = null;
String _selsuppid = "";
anywheresoftware.b4a.objects.collections.List _inlist = null;
try { _r = new Reflection();
_r.Target = (Object)(_eventdata.getObject());
BA.ObjectToString(_r.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
BA.ObjectToString(_r.RunMethod("getText"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode)) {
}
;
 break; }
case 1: {
 // the back quote key opens the supplier lookup
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_lookup = new frmlookup();
_fieldlist = new anywheresoftware.b4a.objects.collections.List();
_fieldlist.Initialize();
_fieldlist.Add((Object)("id"));
_fieldlist.Add((Object)("Description"));
_senlist = new anywheresoftware.b4a.objects.collections.List();
_senlist.Initialize();
_senlist.Add((Object)(0));
_senlist.Add((Object)(250));
_lookup._initialize(ba,_main._mainform,"Suppliers","select id,description from clsuppliers ",_fieldlist,"Description",(long) (1),(long) (0),"",__c.False,_senlist,"non",__c.False);
_selsuppid = _lookup._show();
if ((_selsuppid).equals("") == false) { 
// The id is parsed through a double, and save writes it as PreferedSupplier.
_preferedsupplierid = (long) (Double.parseDouble(_selsuppid));
_inlist = new anywheresoftware.b4a.objects.collections.List();
_inlist.Initialize();
_inlist.Add((Object)(_selsuppid));
_preferedsupplier.setText(_main._sqdb.ExecQuerySingleResult2("select description from clsuppliers where id=?",_inlist));
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);__c.LogImpl("3169476139",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}

// Key handling of the supplier special prices table: DELETE/SUBTRACT removes the selected row,
// INSERT/ADD appends a new row, BACK_QUOTE edits the selected cell.
public String  _tblbuyergroup_event (final anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
String _checkstring = "";
String _key = "";
String _mtype = "";
double _pricevatdouble = 0;
Map _pp = null;
Map _pp2 = null;
String _sqltext = "";
List _y = null;
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_mtype = BA.ObjectToString(_r.RunMethod("getCharacter"));
_key = BA.ObjectToString(_r.RunMethod("getCode"));
_checkstring = BA.ObjectToString(_r.RunMethod("getText"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_key,"CONTROL")) {
case 0: {
_ctrlhooked = Common.True;
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_key,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
try {
long _recordid = 0L;
// Cell 7 of a contract row holds the record id to delete.
_recordid = BA.ObjectToLongNumber(((Object[])_tblbuyergroup.getItems().Get(_gbgrowindex))[(int) (7)]);
_pp = new Map();
_pp.Initialize();
_pp.Put((Object)("id"),(Object)(_recordid));
_dbutils._deleterecord("clsupplierspecialprices",_pp,"Base");
// The row is removed from the table only after the database delete has returned.
_tblbuyergroup.getItems().RemoveAt(_gbgrowindex);
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3172490783",BA.ObjectToString(Common.LastException(ba)),0);
 };
 break; }
case 2: 
case 3: {
long _recordid = 0L;
_sqltext = "";
// The date format is set on the shared DateTime, so it also applies to any later date formatting
// in the program.
DateTime.setDateFormat("yyyy-MM-dd");
_sqltext = DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow());
_pp = new Map();
_pp.Initialize();
// A new contract takes the current item, the preferred supplier from the detail fields and the
// contract dates from their fields.
_pp.Put((Object)("StockID"),(Object)(_csidcodeinvent));
_pp.Put((Object)("StockName"),(Object)(_txtdescription.getText()));
_pp.Put((Object)("SupplierID"),(Object)(_preferedsupplierid));
_pp.Put((Object)("SupplierName"),(Object)(_preferedsupplier.getText()));
_pp.Put((Object)("StartDate"),(Object)(_startdatecontract.getText()));
_pp.Put((Object)("EndDate"),(Object)(_enddatecontract.getText()));
_dbutils._insertsingle("clsupplierspecialprices",_pp,Common.True);
_sqltext = "select max(id) as thii from clsupplierspecialprices where stockid=?";
_y = new List();
_y.Initialize();
_y.Add((Object)(_csidcodeinvent));
// The newest contract id for this item is taken as the row just inserted.
_recordid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2(_sqltext,_y)));
SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
_rs = _main._sqdb.ExecQuery("SELECT * from clsupplierspecialprices where id= "+BA.NumberToString(_recordid));
while (_rs.NextRow()) {
LabelWrapper _label = new LabelWrapper();
_label.Initialize(ba,"");
_label.setText(_rs.GetString("SupplierName"));
LabelWrapper _label2 = new LabelWrapper();
_label2.Initialize(ba,"");
_label2.setText(_rs.GetString("StartDate"));
LabelWrapper _label3 = new LabelWrapper();
_label3.Initialize(ba,"");
_label3.setText(_rs.GetString("Enddate"));
LabelWrapper _label4 = new LabelWrapper();
_label4.Initialize(ba,"");
_label4.setText(_functions._checkmoney(_rs.GetString("PriceEx")));
LabelWrapper _label5 = new LabelWrapper();
_label5.Initialize(ba,"");
_label5.setText(_functions._checkmoney(_rs.GetString("PriceInc")));
LabelWrapper _label6 = new LabelWrapper();
_label6.Initialize(ba,"");
_label6.setText(_functions._checkmoney(_rs.GetString("PriceVat")));
// VAT goes before the inclusive price, as the Vat and Inclusive headers expect.
_tblbuyergroup.getItems().Add((Object)(new Object[]{(Object)(_label.getObject()),_label2.getObject(),_label3.getObject(),_label4.getObject(),_label6.getObject(),_label5.getObject(),(Object)(_rs.GetString("SupplierID")),(Object)(_rs.GetString("id"))}));
 }
;
_rs.Close();
 break; }
case 4: {
// Column 0 chooses the supplier through a lookup; an empty result changes nothing.
if (_gbgcolindex==0) { 
LabelWrapper _label = new LabelWrapper();
Object[] _row = (Object[])_tblbuyergroup.getItems().Get(_gbgrowindex);
_label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[0]);
b4ja.example.frmlookup _frmlookup = new b4ja.example.frmlookup();
List _columns = new List();
_columns.Initialize();
_columns.Add((Object)("id"));
_columns.Add((Object)("Description"));
List _widths = new List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(250));
_frmlookup._initialize(ba,_main._mainform,"Suppliers","select id,description from clsuppliers ",_columns,"Description",1L,(long)(0),"",Common.False,_widths,"non",Common.False);
String _result = "";
_result = _frmlookup._show();
if ((_result).equals("") == false) { 
_y = new List();
_y.Initialize();
_y.Add((Object)(_result));
_label.setText(_main._sqdb.ExecQuerySingleResult2("select description from clsuppliers where id=?",_y));
_pp = new Map();
_pp.Initialize();
// Row cell 7 is the record id used as the where value.
_pp.Put((Object)("id"),_row[7]);
_pp2 = new Map();
_pp2.Initialize();
_pp2.Put((Object)("SupplierName"),(Object)(_label.getText()));
_pp2.Put((Object)("SupplierID"),(Object)(_result));
_dbutils._updaterecord2("clsupplierspecialprices",_pp2,_pp);
 };
 };
// Columns 1 and 2 open the date picker on the label and store the picked date.
if (_gbgcolindex==1) { 
LabelWrapper _label = new LabelWrapper();
Object[] _row = (Object[])_tblbuyergroup.getItems().Get(_gbgrowindex);
_label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[1]);
_functions._selectdatelabel(_label);
_pp = new Map();
_pp.Initialize();
_pp.Put((Object)("id"),_row[7]);
_pp2 = new Map();
_pp2.Initialize();
_pp2.Put((Object)("StartDate"),(Object)(_label.getText()));
_dbutils._updaterecord2("clsupplierspecialprices",_pp2,_pp);
 };
if (_gbgcolindex==2) { 
LabelWrapper _label = new LabelWrapper();
Object[] _row = (Object[])_tblbuyergroup.getItems().Get(_gbgrowindex);
_label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[2]);
_functions._selectdatelabel(_label);
_pp = new Map();
_pp.Initialize();
_pp.Put((Object)("id"),_row[7]);
_pp2 = new Map();
_pp2.Initialize();
_pp2.Put((Object)("EndDate"),(Object)(_label.getText()));
_dbutils._updaterecord2("clsupplierspecialprices",_pp2,_pp);
 };
// Column 3 takes a new exclusive price and derives VAT and the inclusive price from the item's VAT
// rate field.
if (_gbgcolindex==3) { 
LabelWrapper _label = new LabelWrapper();
_functions._changetablecell(_tblbuyergroup,_gbgrowindex,_gbgcolindex,"New Exclusive Price ?");
Object[] _row = (Object[])_tblbuyergroup.getItems().Get(_gbgrowindex);
_label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[3]);
_pp = new Map();
_pp.Initialize();
_pp.Put((Object)("id"),_row[7]);
_pp2 = new Map();
_pp2.Initialize();
_pp2.Put((Object)("PriceEx"),(Object)(_functions._checkmoney(_label.getText())));
_pricevatdouble = 0;
// VAT on top of the exclusive price
_pricevatdouble = (double)(Double.parseDouble(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_label.getText())*Double.parseDouble(_vatrate.getText())/(double)100))));
// With an exclusive price of 100 at 15%, VAT is 15 and the inclusive price 115.
_pp2.Put((Object)("PriceInc"),(Object)(Double.parseDouble(_functions._checkmoney(_label.getText()))+_pricevatdouble));
_pp2.Put((Object)("PriceVat"),(Object)(_pricevatdouble));
LabelWrapper _label5 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[5]);
// The table labels are updated with the derived values, so the row matches what is stored.
_label5.setText(BA.ObjectToString(_pp2.Get((Object)("PriceInc"))));
LabelWrapper _label6 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[4]);
_label6.setText(BA.NumberToString(_pricevatdouble));
_dbutils._updaterecord2("clsupplierspecialprices",_pp2,_pp);
 };
// Column 5 takes a new inclusive price and derives VAT and the exclusive price; column 4, VAT,
// cannot be edited directly.
if (_gbgcolindex==5) { 
LabelWrapper _label = new LabelWrapper();
_functions._changetablecell(_tblbuyergroup,_gbgrowindex,_gbgcolindex,"New Inclusive Price ?");
Object[] _row = (Object[])_tblbuyergroup.getItems().Get(_gbgrowindex);
_label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[5]);
_pp = new Map();
_pp.Initialize();
_pp.Put((Object)("id"),_row[7]);
_pp2 = new Map();
_pp2.Initialize();
_pp2.Put((Object)("PriceInc"),(Object)(_functions._checkmoney(_label.getText())));
_pricevatdouble = 0;
// VAT contained in the inclusive price
_pricevatdouble = (double)(Double.parseDouble(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_label.getText())*Double.parseDouble(_vatrate.getText())/(Double.parseDouble(_vatrate.getText())+(double)100)))));
// An inclusive price of 115 at 15% holds 115×15/115 = 15 VAT, leaving an exclusive price of 100.
_pp2.Put((Object)("PriceEx"),(Object)(Double.parseDouble(_functions._checkmoney(_label.getText()))-_pricevatdouble));
_pp2.Put((Object)("PriceVat"),(Object)(_pricevatdouble));
LabelWrapper _label5 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[3]);
_label5.setText(BA.ObjectToString(_pp2.Get((Object)("PriceEx"))));
LabelWrapper _label6 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[4]);
_label6.setText(BA.NumberToString(_pricevatdouble));
_dbutils._updaterecord2("clsupplierspecialprices",_pp2,_pp);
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
Common.LogImpl("3172490949",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Stores the selected cell for the contract key handler.
 */
public String  _tblbuyergroup_selectedcellchanged (int _row,int _column,Object _nodeobj) throws Exception{
_gbgrowindex = _row;
_gbgcolindex = _column;
return "";
}
/**
 * Acts on the cell chosen by the last selectedcellchanged event. In column 0 it adds or deletes by
 * the label text (Add appears only on the tail row); column 1 starts an edit; other columns do
 * nothing.
 */
public String  _tblconstruction_mouseclicked (final anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
Object[] _row = null;
LabelWrapper _label = null;
switch (_gcolindexconstruction) {
case 0: {
_row = (Object[])_tblconstruction.getItems().Get(_growindexconstruction);
_label = new LabelWrapper();
_label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _row[0]);
if ((_label.getText()).equals("Add")) { 
_runaddactionconstruction();
 };
if ((_label.getText()).equals("Delete")) { 
_rundeleteactionconstruction();
 };
 break; }
// Column 1 on the Add row holds an empty string, so an edit there fills the fields with blanks.
case 1: {
_runeditactionconstruction();
 break; }
}
;
return "";
}
/**
 * Stores the selected row, column and cell node for the click handler and the construction
 * actions.
 */
public String  _tblconstruction_selectedcellchanged (int _row,int _column,Object _nodeobj) throws Exception{
_growindexconstruction = _row;
_gcolindexconstruction = _column;
_gcellconstruction = _nodeobj;
return "";
}
/**
 * Key handler of the documents table. Releasing INSERT or ADD adds a dated empty document record.
 * Releasing BACK_QUOTE edits the selected cell: the date, description and second comment are
 * written by the record id in cell 5, column 3 picks and stores a file, and column 4 writes the
 * stored file out and opens it.
 */
public String  _tbldocevent_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _keychar = "";
String _keycode = "";
String _keytext = "";
String _keytype = "";
String _thedate = "";
Map _vk1 = null;
Object[] _cells = null;
LabelWrapper _fn = null;
Map _v2 = null;
Map _v3 = null;
FileChooserWrapper _fc = null;
String _targetfile = "";
File.InputStreamWrapper _in = null;
byte[] _thefile = null;
long _idtofind = 0L;
SQL.ResultSetWrapper _rs1 = null;
byte[] _myblob = null;
File.OutputStreamWrapper _sp = null;
try {
_r = new Reflection();
_r.Target = _event.getObject();
_keychar = BA.ObjectToString(_r.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_keytext = BA.ObjectToString(_r.RunMethod("getText"));
_keytype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_keytype,"KEY_PRESSED","KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_keycode,"CONTROL")) {
case 0:
_ctrlhooked = __c.True;
 break;
}
;
 break;
case 1:
switch (BA.switchObjectToInt(_keycode,"INSERT","ADD","BACK_QUOTE")) {
case 0: case 1:
// INSERT / ADD: append a new document row for the selected inventory item
__c.DateTime.setDateFormat("yyyy-MM-dd");
// The timestamp is date, a space, then the time in the current time format.
_thedate = __c.DateTime.Date(__c.DateTime.getNow())+" "+__c.DateTime.Time(__c.DateTime.getNow());
_vk1 = new Map();
_vk1.Initialize();
_vk1.Put((Object)("mainid"),(Object)(_csidcodeinvent));
_vk1.Put((Object)("f_Date"),(Object)(_thedate));
_dbutils._insertsingle("clinventoryfiles",_vk1,__c.True);
// The new id is read back as the highest id for this item, and the row shows the timestamp with
// empty description and file name.
_addrowfiles(_thedate,"","",BA.NumberToString((long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select max(id) as thii from clinventoryfiles where mainid=?",__c.ArrayToList(new Object[]{(Object)(_csidcodeinvent)})))),"");
 break;
case 2:
// BACK_QUOTE: edit the selected cell; column 5 of a row holds the record id
if (_gdoccolindex==0) { 
_cells = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
_fn = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _cells[0]);
_functions._selectdatelabel(_fn);
_v2 = new Map();
_v2.Initialize();
// Cell 5 is the record id used as the where value of every document update.
_v2.Put((Object)("id"),_cells[5]);
_v3 = new Map();
_v3.Initialize();
_v3.Put((Object)("f_Date"),(Object)(_fn.getText()));
_dbutils._updaterecord2("clinventoryfiles",_v3,_v2);
 };
if (_gdoccolindex==1) { 
_functions._changetablecell(_tbldocs,_gdocrowindex,_gdoccolindex,"Description");
_cells = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
_fn = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _cells[1]);
_v2 = new Map();
_v2.Initialize();
_v2.Put((Object)("id"),_cells[5]);
_v3 = new Map();
_v3.Initialize();
_v3.Put((Object)("Description"),(Object)(_fn.getText()));
_dbutils._updaterecord2("clinventoryfiles",_v3,_v2);
 };
if (_gdoccolindex==2) { 
_functions._changetablecell(_tbldocs,_gdocrowindex,_gdoccolindex,"Comment 2");
_cells = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
_fn = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _cells[2]);
_v2 = new Map();
_v2.Initialize();
_v2.Put((Object)("id"),_cells[5]);
_v3 = new Map();
_v3.Initialize();
_v3.Put((Object)("Comment2"),(Object)(_fn.getText()));
_dbutils._updaterecord2("clinventoryfiles",_v3,_v2);
 };
if (_gdoccolindex==3) { 
// pick a file, store its name and its contents in the record
_cells = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
_fn = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _cells[3]);
_fc = new FileChooserWrapper();
_fc.Initialize();
_targetfile = _fc.ShowOpen(_main._mainform);
if ((_targetfile).equals("") == false) { 
// The tag keeps the folder and the text keeps the file name; the read below needs both.
_fn.setTag((Object)(_functions._cspathincbackslash(_targetfile)));
_fn.setText(_functions._csreturnfilenamefromfullname(_targetfile));
_v2 = new Map();
_v2.Initialize();
_v2.Put((Object)("id"),_cells[5]);
_v3 = new Map();
_v3.Initialize();
_v3.Put((Object)("ThefileName"),(Object)(_fn.getText()));
_dbutils._updaterecord2("clinventoryfiles",_v3,_v2);
try {
// The whole file is read into memory and stored in one update; a read failure is logged after the
// file name has already been saved.
_thefile = new byte[(int) (__c.File.Size(BA.ObjectToString(_fn.getTag()),_fn.getText()))];
_in = __c.File.OpenInput(BA.ObjectToString(_fn.getTag()),_fn.getText());
_in.ReadBytes(_thefile,(int) (0),(int) (__c.File.Size(BA.ObjectToString(_fn.getTag()),_fn.getText())));
_in.Close();
_main._sqdb.ExecNonQuery2("update clinventoryfiles set TheFile=? where id=?",__c.ArrayToList(new Object[]{(Object)(_thefile),(Object)(BA.ObjectToString(_cells[5]))}));
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3172949614",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
 };
if (_gdoccolindex==4) { 
// write the stored file to the app folder and open it
_cells = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
_fn = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _cells[3]);
// The stored bytes are fetched by the record id in cell 5.
_idtofind = BA.ObjectToLongNumber(_cells[5]);
_rs1 = _main._sqdb.ExecQuery("select TheFile from clinventoryfiles where id="+BA.NumberToString(_idtofind));
if (_rs1.NextRow()) { 
_myblob = _rs1.GetBlob("TheFile");
// The file is written to the app folder under its stored name, replacing any file there with the
// same name.
_sp = __c.File.OpenOutput(__c.File.getDirApp(),_fn.getText(),__c.False);
_sp.WriteBytes(_myblob,(int) (0),_myblob.length);
_sp.Close();
_fx.ShowExternalDocument(__c.File.GetUri(__c.File.getDirApp(),_fn.getText()));
 };
_rs1.Close();
 };
 break;
}
;
 break;
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3172949639",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _tbldocs_selectedcellchanged(int _rowindex,int _colindex,Object _cell) throws Exception{
_gdocrowindex = _rowindex;
_gdoccolindex = _colindex;
_gdoccell = _cell;
return "";
}
/**
 * Loads the item of the selected list row: column 0 gives the id and column 1 the description.
 * _txtfindinventory_textchanged also calls this, with a null event.
 */
public String  _tblinventory_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
Object[] _csdat = null;
try {
// Nothing loads until a row selection has set _csindexinvent.
if (_csindexinvent!=-1) { 
_csdat = _tblinventory.getSelectedRowValues();
_csnameinvent = BA.ObjectToString(_csdat[(int) (1)]);
_csidcodeinvent = BA.ObjectToString(_csdat[(int) (0)]);
_ccpopselectedinventory();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3170524683",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * The index changes only while a row is selected, so a deselection keeps the previous value.
 */
public String  _tblinventory_selectedrowchanged(long _index,Object[] _data) throws Exception{
if (_tblinventory.getSelectedRow()!=-1) { 
_csindexinvent = _index;
 };
return "";
}
public String  _tbllevels_selectedcellchanged(int _rowindex,int _colindex,Object _cell) throws Exception{
_growindex = _rowindex;
_gcolindex = _colindex;
return "";
}
/**
 * Pressing CONTROL sets _ctrlhooked, and pressing S does nothing. On release, BACK_QUOTE edits
 * columns 3-6 of the selected row and writes to clinventoryshop by the id in cell 7, and O only
 * logs when CONTROL was pressed earlier.
 */
public String  _tbllevelsevent_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Map _v3 = null;
Map _v2 = null;
double _newprice = 0;
Reflection _r = null;
String _keychar = "";
String _keycode = "";
String _keytext = "";
String _keytype = "";
Object[] _cells = null;
LabelWrapper _lb = null;
LabelWrapper _tmplb = null;
frmquicklookup _lookup = null;
List _myarr = null;
String _sel = "";
try {
_r = new Reflection();
_r.Target = _event.getObject();
_keychar = BA.ObjectToString(_r.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_keytext = BA.ObjectToString(_r.RunMethod("getText"));
_keytype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_keytype,"KEY_PRESSED","KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_keycode,"CONTROL","S")) {
case 0:
_ctrlhooked = __c.True;
 break;
case 1:
 break;
}
;
 break;
case 1:
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE","O")) {
case 0:
// BACK_QUOTE: edit the selected cell; column 7 of a row holds the record id
if (_gcolindex==3) { 
_functions._changetablecell(_tbllevels,_growindex,_gcolindex,"Minimim Stock");
_cells = (Object[]) _tbllevels.getItems().Get(_growindex);
_v2 = new Map();
_v2.Initialize();
_v2.Put((Object)("id"),_cells[7]);
_newprice = 0;
_lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _cells[3]);
// Input that _checkdouble cannot read is stored as 0 for minimum and re-order; the loyalty factor
// below falls back to 1.
_newprice = _functions._checkdouble(_lb.getText(),0);
_v3 = new Map();
_v3.Initialize();
_v3.Put((Object)("MinQuant"),(Object)(_newprice));
_dbutils._updaterecord2("clinventoryshop",_v3,_v2);
 };
if (_gcolindex==4) { 
_functions._changetablecell(_tbllevels,_growindex,_gcolindex,"Re-Order Quantity");
_cells = (Object[]) _tbllevels.getItems().Get(_growindex);
_v2 = new Map();
_v2.Initialize();
_v2.Put((Object)("id"),_cells[7]);
_newprice = 0;
_lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _cells[4]);
_newprice = _functions._checkdouble(_lb.getText(),0);
_v3 = new Map();
_v3.Initialize();
_v3.Put((Object)("ReOrderQuant"),(Object)(_newprice));
_dbutils._updaterecord2("clinventoryshop",_v3,_v2);
 };
if (_gcolindex==5) { 
_functions._changetablecell(_tbllevels,_growindex,_gcolindex,"Loyalty Factor");
_cells = (Object[]) _tbllevels.getItems().Get(_growindex);
_v2 = new Map();
_v2.Initialize();
_v2.Put((Object)("id"),_cells[7]);
_newprice = 0;
_lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _cells[5]);
_newprice = _functions._checkdouble(_lb.getText(),1);
_v3 = new Map();
_v3.Initialize();
_v3.Put((Object)("LoyaltyFactor"),(Object)(_newprice));
_dbutils._updaterecord2("clinventoryshop",_v3,_v2);
 };
if (_gcolindex==6) { 
// choose the inventory type from a lookup list
_cells = (Object[]) _tbllevels.getItems().Get(_growindex);
// Column 6 offers the four fixed inventory types in a quick lookup; an empty choice changes
// nothing.
_tmplb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label) _cells[6]);
_lookup = new frmquicklookup();
_myarr = new List();
_myarr.Initialize();
_myarr.Add((Object)("Traditional Inventory"));
_myarr.Add((Object)("Manufactured Inventory"));
_myarr.Add((Object)("Derived Inventory"));
_myarr.Add((Object)("Packaged Inventory"));
_lookup._initialize(ba,_main._mainform,"Type of Inventory",_myarr);
_sel = _lookup._show();
if ((_sel).equals("") == false) { 
_tmplb.setText(_sel);
_v2 = new Map();
_v2.Initialize();
_v2.Put((Object)("id"),_cells[7]);
_v3 = new Map();
_v3.Initialize();
_v3.Put((Object)("TypeOfInventory"),(Object)(_sel));
_dbutils._updaterecord2("clinventoryshop",_v3,_v2);
 };
 };
 break;
case 1:
// _ctrlhooked is not reset here, so after one CONTROL press every later O release logs.
if (_ctrlhooked) { 
__c.LogImpl("3170000484","price Overide",0);
 };
 break;
}
;
 break;
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3170000489",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}

// Row cells of tblloyalty: 0 shop, 1 period type, 2 day of week, 3 month, 4 start date,
// 5 end date, 6 factor (all labels), 7 shop id, 8 record id.
public String  _tblloyalty_event(NodeWrapper.ConcreteEventWrapper _eventname) throws Exception{
// Handles keys on the loyalty table. Delete or Subtract removes the selected row, Insert or Add
// creates a dated entry for all shops, and BACK_QUOTE edits the selected cell. Each edit is
// written to clinventoryloyaltyspecials by the id in cell 8.
try {
Reflection _args = new Reflection();
_args.Target = _eventname.getObject();
String _character = BA.ObjectToString(_args.RunMethod("getCharacter"));
String _keycode = BA.ObjectToString(_args.RunMethod("getCode"));
String _text = BA.ObjectToString(_args.RunMethod("getText"));
String _eventtype = BA.ObjectToString(_args.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"CONTROL")) {
case 0: {
_ctrlhooked = __c.True;
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_keycode,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
try {
// Cell 8 holds the record id; a failure is logged and the row is left in the table.
long _dd = BA.ObjectToLongNumber(((Object[]) _tblloyalty.getItems().Get(_glspecialsrowindex))[8]);
Map _ma = new Map();
_ma.Initialize();
_ma.Put("id",_dd);
dbutils._deleterecord("clinventoryloyaltyspecials",_ma,"Base");
_tblloyalty.getItems().RemoveAt(_glspecialsrowindex);
 } 
       catch (Exception e93) {
			this.ba.setLastException(e93);
Common.LogImpl("3174194718",BA.ObjectToString(Common.LastException(this.ba)),0);
 };
 break; }
case 2: 
case 3: {
long _newid = 0L;
DateTime.setDateFormat("yyyy-MM-dd");
String _newdate = DateTime.Date(DateTime.getNow());
_newdate = _newdate+" "+DateTime.Time(DateTime.getNow());
Map _ma = new Map();
_ma.Initialize();
_ma.Put("catid",_csidcodeinvent);
// A new entry starts as a Date type for all shops, ShopID 0.
_ma.Put("LoyaltyType","Date");
_ma.Put("Shopid",0);
_ma.Put("Shopname","All Shops");
dbutils._insertsingle("clinventoryloyaltyspecials",_ma,Common.True);
List _qargs = new List();
_qargs.Initialize();
_qargs.Add(_csidcodeinvent);
// The highest id for this item is taken as the row just inserted.
_newid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select max(id) as thii from clinventoryloyaltyspecials where catid=?",_qargs)));
SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
_rs = main._sqdb.ExecQuery("SELECT * from clinventoryloyaltyspecials where id= "+BA.NumberToString(_newid));
while (_rs.NextRow()) {
LabelWrapper _lb = new LabelWrapper();
_lb.Initialize(this.ba,"");
_lb.setText(_rs.GetString("ShopName"));
LabelWrapper _lb2 = new LabelWrapper();
_lb2.Initialize(this.ba,"");
_lb2.setText(_rs.GetString("StartDate"));
LabelWrapper _lb3 = new LabelWrapper();
_lb3.Initialize(this.ba,"");
_lb3.setText(_rs.GetString("Enddate"));
LabelWrapper _lb4 = new LabelWrapper();
_lb4.Initialize(this.ba,"");
_lb4.setText(functions._checknull(_rs.GetString("Factor"),BA.NumberToString(0)));
LabelWrapper _lb5 = new LabelWrapper();
_lb5.Initialize(this.ba,"");
_lb5.setText(_rs.GetString("Loyaltytype"));
LabelWrapper _lb6 = new LabelWrapper();
_lb6.Initialize(this.ba,"");
_lb6.setText(_rs.GetString("DayofWeek"));
LabelWrapper _lb7 = new LabelWrapper();
_lb7.Initialize(this.ba,"");
_lb7.setText(_rs.GetString("MonthofYear"));
// Type, day and month go into cells 1-3, matching the Type, Day and Month headers.
_tblloyalty.getItems().Add(new Object[]{_lb.getObject(),_lb5.getObject(),_lb6.getObject(),_lb7.getObject(),_lb2.getObject(),_lb3.getObject(),_lb4.getObject(),_rs.GetString("ShopID"),_rs.GetString("id")});
 }
;
_rs.Close();
 break; }
case 4: {
// Column 0 picks a shop. An empty lookup result resets the entry to All Shops with ShopID 0.
if (_glspecialscolindex==0) { 
Object[] _cells = (Object[])(_tblloyalty.getItems().Get(_glspecialsrowindex));
LabelWrapper _smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[0]));
frmlookup _frm = new frmlookup();
List _fields = new List();
_fields.Initialize();
_fields.Add("id");
_fields.Add("Description");
List _columns = new List();
_columns.Initialize();
_columns.Add(0);
_columns.Add(250);
_frm._initialize(this.ba,main._mainform,"Shops","select id,description from clshops ",_fields,"Description",1L,0L,"",Common.False,_columns,"non",Common.False);
String _t = _frm._show();
if ((_t).equals("") == false) { 
List _cc = new List();
_cc.Initialize();
_cc.Add(_t);
_smol.setText(main._sqdb.ExecQuerySingleResult2("select description from clshops where id=?",_cc));
Map _ma = new Map();
_ma.Initialize();
_ma.Put("id",_cells[8]);
Map _fieldsupd = new Map();
_fieldsupd.Initialize();
_fieldsupd.Put("ShopName",_smol.getText());
_fieldsupd.Put("ShopID",_t);
dbutils._updaterecord2("clinventoryloyaltyspecials",_fieldsupd,_ma);
 }else {
_smol.setText("All Shops");
Map _ma = new Map();
_ma.Initialize();
_ma.Put("id",_cells[8]);
Map _fieldsupd = new Map();
_fieldsupd.Initialize();
_fieldsupd.Put("ShopName","All Shops");
_fieldsupd.Put("ShopID",0);
dbutils._updaterecord2("clinventoryloyaltyspecials",_fieldsupd,_ma);
 };
 };
// Choosing a period type clears DayofWeek and MonthofYear in the database; the day and month
// labels on screen keep their old text.
if (_glspecialscolindex==1) { 
Object[] _cells = (Object[])(_tblloyalty.getItems().Get(_glspecialsrowindex));
LabelWrapper _smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[_glspecialscolindex]));
frmquicklookup _frm2 = new frmquicklookup();
List _cc = new List();
_cc.Initialize();
_cc.Add("Date");
_cc.Add("Day of the Week");
_cc.Add("Month of the Year");
_frm2._initialize(this.ba,main._mainform,"Type of Period",_cc);
String _t = _frm2._show();
if ((_t).equals("") == false) { 
_smol.setText(_t);
Map _ma = new Map();
_ma.Initialize();
_ma.Put("id",_cells[8]);
Map _fieldsupd = new Map();
_fieldsupd.Initialize();
_fieldsupd.Put("LoyaltyType",_t);
_fieldsupd.Put("DayofWeek","");
_fieldsupd.Put("MonthofYear","");
dbutils._updaterecord2("clinventoryloyaltyspecials",_fieldsupd,_ma);
 };
 };
// Picking a day also sets the type to Day of the Week and clears the month, both stored and on
// screen.
if (_glspecialscolindex==2) { 
Object[] _cells = (Object[])(_tblloyalty.getItems().Get(_glspecialsrowindex));
LabelWrapper _smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[_glspecialscolindex]));
frmquicklookup _frm2 = new frmquicklookup();
List _cc = new List();
_cc.Initialize();
_cc.Add("Sunday");
_cc.Add("Monday");
_cc.Add("Tuesday");
_cc.Add("Wednesday");
_cc.Add("Thursday");
_cc.Add("Friday");
_cc.Add("Saturday");
_frm2._initialize(this.ba,main._mainform,"Day of the Week",_cc);
String _t = _frm2._show();
if ((_t).equals("") == false) { 
_smol.setText(_t);
Map _ma = new Map();
_ma.Initialize();
_ma.Put("id",_cells[8]);
Map _fieldsupd = new Map();
_fieldsupd.Initialize();
_fieldsupd.Put("LoyaltyType","Day of the Week");
_fieldsupd.Put("DayofWeek",_t);
_fieldsupd.Put("MonthofYear","");
_smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[1]));
_smol.setText("Day of the Week");
_smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[3]));
_smol.setText("");
dbutils._updaterecord2("clinventoryloyaltyspecials",_fieldsupd,_ma);
 };
 };
// Picking a month also sets the type to Month of the Year and clears the day.
if (_glspecialscolindex==3) { 
Object[] _cells = (Object[])(_tblloyalty.getItems().Get(_glspecialsrowindex));
LabelWrapper _smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[_glspecialscolindex]));
frmquicklookup _frm2 = new frmquicklookup();
List _cc = new List();
_cc.Initialize();
_cc.Add("January");
_cc.Add("February");
_cc.Add("March");
_cc.Add("April");
_cc.Add("May");
_cc.Add("June");
_cc.Add("July");
_cc.Add("August");
_cc.Add("September");
_cc.Add("October");
_cc.Add("November");
_cc.Add("December");
_frm2._initialize(this.ba,main._mainform,"Month of the Year",_cc);
String _t = _frm2._show();
if ((_t).equals("") == false) { 
_smol.setText(_t);
Map _ma = new Map();
_ma.Initialize();
_ma.Put("id",_cells[8]);
Map _fieldsupd = new Map();
_fieldsupd.Initialize();
_fieldsupd.Put("LoyaltyType","Month of the Year");
_fieldsupd.Put("DayofWeek","");
_fieldsupd.Put("MonthofYear",_t);
_smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[1]));
_smol.setText("Month of the Year");
_smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[2]));
_smol.setText("");
dbutils._updaterecord2("clinventoryloyaltyspecials",_fieldsupd,_ma);
 };
 };
// Setting a start or end date switches the entry back to the Date type and clears day and month.
if (_glspecialscolindex==4) { 
Object[] _cells = (Object[])(_tblloyalty.getItems().Get(_glspecialsrowindex));
LabelWrapper _smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[_glspecialscolindex]));
functions._selectdatelabel(_smol);
Map _ma = new Map();
_ma.Initialize();
_ma.Put("id",_cells[8]);
Map _fieldsupd = new Map();
_fieldsupd.Initialize();
_fieldsupd.Put("StartDate",_smol.getText());
_fieldsupd.Put("LoyaltyType","Date");
_fieldsupd.Put("DayofWeek","");
_fieldsupd.Put("MonthofYear","");
_smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[1]));
_smol.setText("Date");
_smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[2]));
_smol.setText("");
_smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[3]));
_smol.setText("");
dbutils._updaterecord2("clinventoryloyaltyspecials",_fieldsupd,_ma);
 };
if (_glspecialscolindex==5) { 
Object[] _cells = (Object[])(_tblloyalty.getItems().Get(_glspecialsrowindex));
LabelWrapper _smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[_glspecialscolindex]));
functions._selectdatelabel(_smol);
Map _ma = new Map();
_ma.Initialize();
_ma.Put("id",_cells[8]);
Map _fieldsupd = new Map();
_fieldsupd.Initialize();
_fieldsupd.Put("EndDate",_smol.getText());
_fieldsupd.Put("LoyaltyType","Date");
_fieldsupd.Put("DayofWeek","");
_fieldsupd.Put("MonthofYear","");
_smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[1]));
_smol.setText("Date");
_smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[2]));
_smol.setText("");
_smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[3]));
_smol.setText("");
dbutils._updaterecord2("clinventoryloyaltyspecials",_fieldsupd,_ma);
 };
// The factor is stored through _checkmoney, so it is kept in money form.
if (_glspecialscolindex==6) { 
functions._changetablecell(_tblloyalty,_glspecialsrowindex,_glspecialscolindex,"New factor ?");
Object[] _cells = (Object[])(_tblloyalty.getItems().Get(_glspecialsrowindex));
LabelWrapper _smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[_glspecialscolindex]));
Map _ma = new Map();
_ma.Initialize();
_ma.Put("id",_cells[8]);
Map _fieldsupd = new Map();
_fieldsupd.Initialize();
_fieldsupd.Put("Factor",functions._checkmoney(_smol.getText()));
dbutils._updaterecord2("clinventoryloyaltyspecials",_fieldsupd,_ma);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e289) {
			this.ba.setLastException(e289);
Common.LogImpl("3174194991",BA.ObjectToString(Common.LastException(this.ba)),0);
 };
return "";
}
public String  _tblloyalty_selectedcellchanged(int _row,int _col,Object _value) throws Exception{
_glspecialsrowindex = _row;
_glspecialscolindex = _col;
return "";
}
/**
 * Releasing INSERT or ADD creates a dated empty note and appends it. Releasing BACK_QUOTE on
 * column 1 opens the multiline editor; the text is written only when the note was empty, while a
 * non-empty note opens under the title View Comment and is not saved. The notes table is then
 * reloaded.
 */
public String  _tblnotes_event(NodeWrapper.ConcreteEventWrapper _eventname) throws Exception{
try {
Reflection _args = new Reflection();
_args.Target = _eventname.getObject();
String _keycode = BA.ObjectToString(_args.RunMethod("getCode"));
String _eventtype = BA.ObjectToString(_args.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"CONTROL")) {
case 0: {
_ctrlhooked = __c.True;
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_keycode,"INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
long _newid = 0L;
DateTime.setDateFormat("yyyy-MM-dd");
String _newdate = DateTime.Date(DateTime.getNow());
_newdate = _newdate+" "+DateTime.Time(DateTime.getNow());
Map _ma = new Map();
_ma.Initialize();
_ma.Put("accountid",_csidcodeinvent);
_ma.Put("f_Date",_newdate);
dbutils._insertsingle("clinventorynotes",_ma,Common.True);
List _qargs = new List();
_qargs.Initialize();
_qargs.Add(_csidcodeinvent);
_newid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select max(id) as thii from clinventorynotes where accountid=?",_qargs)));
// The new row shows the timestamp, an empty note and the id read back as the highest for this
// item.
_addrownotes(_newdate,"",BA.NumberToString(_newid));
 break; }
case 2: {
if (_gnotecolindex==1) { 
Object[] _cells = (Object[])(_tblnotes.getItems().Get(_gnoterowindex));
LabelWrapper _smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[_gnotecolindex]));
// An empty note can be written once; after that the note is only viewed.
if (_smol.getText().length()==0) { 
functions._changetablecellmultiline(_tblnotes,_gnoterowindex,_gnotecolindex,"Modify Description");
Map _ma = new Map();
_ma.Initialize();
_ma.Put("id",_cells[2]);
Map _fieldsupd = new Map();
_fieldsupd.Initialize();
_fieldsupd.Put("Note",_smol.getText());
dbutils._updaterecord2("clinventorynotes",_fieldsupd,_ma);
 }else {
functions._changetablecellmultiline(_tblnotes,_gnoterowindex,_gnotecolindex,"View Comment");
 };
// Reloading replaces any text edited in a non-empty note with the stored value.
_poplinesnotes();
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e242) {
			ba.setLastException(e242);
Common.LogImpl("3173539381",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Stores the selected cell for the notes key handler.
 */
public String  _tblnotes_selectedcellchanged(int _row,int _col,Object _cell) throws Exception{
_gnoterowindex = _row;
_gnotecolindex = _col;
_gnotecell = _cell;
return "";
}
/**
 * Clicks are ignored until a price row selection has set _csindexprice.
 */
public String  _tblprices_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
if (_csindexprice==-1) { 
if (true) return "";};
_ccpopselectedprice();
return "";
}
public String  _tblprices_selectedcellchanged(int _row,int _col,Object _cell) throws Exception{
return "";
}
/**
 * The index changes only while a row is selected.
 */
public String  _tblprices_selectedrowchanged(long _row,Object[] _rowdata) throws Exception{
if (_tblprices.getSelectedRow()!=-1) { 
_csindexprice = _row;};
return "";
}
public String  _tblrateofsales_selectedcellchanged(int _row,int _col,Object _cell) throws Exception{
_growindexrateofsales = _row;
_gcolindexrateofsales = _col;
return "";
}
/**
 * On release, BACK_QUOTE edits the minimum in column 5 or the re-order quantity in column 6,
 * written to clinventoryshop by the id in cell 7. Pressing CONTROL sets _ctrlhooked, and O only
 * logs when it is set.
 */
public String  _tblrateofsalesevent_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
String _character = "";
String _newkey = "";
String _keyboardid = "";
		try {
			final Reflection reflector = new Reflection();
		    reflector.Target = _event.getObject();
_character = BA.ObjectToString(reflector.RunMethod("getCharacter"));
_newkey = BA.ObjectToString(reflector.RunMethod("getCode"));
_keyboardid = BA.ObjectToString(reflector.RunMethod("getText"));
switch (BA.switchObjectToInt(BA.ObjectToString(reflector.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_newkey,"CONTROL","S")) {
case 0: {
_ctrlhooked = __c.True;
 break;}
case 1: {
if (_ctrlhooked) { 
};
 break;}
}
;
if (true) break;}

case 1: {
switch (BA.switchObjectToInt(_newkey,"BACK_QUOTE","O")) {
case 0: {
// Column 5 holds the minimum stock level
if (_gcolindexrateofsales==5) { 
_functions._changetablecell /*String*/ (_tblrateofsales,_growindexrateofsales,_gcolindexrateofsales,"Minimim Stock");
Object[] _rowdata = (Object[])_tblrateofsales.getItems().Get(_growindexrateofsales);
Map _id = new Map();
_id.Initialize();
_id.Put((Object)("id"),_rowdata[(int) (7)]);
LabelWrapper _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_rowdata[(int) (5)]));
// Text that _checkdouble cannot read is stored as 0.
double _quantity = _functions._checkdouble /*double*/ (_lbl.getText(),0.0);
Map _values = new Map();
_values.Initialize();
_values.Put((Object)("MinQuant"),(Object)(_quantity));
_dbutils._updaterecord2 /*String*/ ("clinventoryshop",_values,_id);
 };
// Column 6 holds the re-order quantity
if (_gcolindexrateofsales==6) { 
_functions._changetablecell /*String*/ (_tblrateofsales,_growindexrateofsales,_gcolindexrateofsales,"Re-Order Quantity");
Object[] _rowdata = (Object[])_tblrateofsales.getItems().Get(_growindexrateofsales);
Map _id = new Map();
_id.Initialize();
_id.Put((Object)("id"),_rowdata[(int) (7)]);
LabelWrapper _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_rowdata[(int) (6)]));
double _quantity = _functions._checkdouble /*double*/ (_lbl.getText(),0.0);
Map _values = new Map();
_values.Initialize();
_values.Put((Object)("ReOrderQuant"),(Object)(_quantity));
_dbutils._updaterecord2 /*String*/ ("clinventoryshop",_values,_id);
 };
 break;}
case 1: {
if (_ctrlhooked) { 
Common.LogImpl("3175439932","price Overide",0);
};
 break;}
}
;
 if (true) break;
}
}
;
		} catch (Exception e) {
			ba.setLastException(e);Common.LogImpl("3175439937",BA.ObjectToString(Common.LastException(ba)),0);
		};
return "";
}
/**
 * Handles keys on the specials table. Delete or Subtract removes the selected special by the id in
 * cell 8, Insert or Add creates one for all shops, and BACK_QUOTE edits shop, dates, prices or
 * loyalty factor in the selected cell.
 */
public String  _tblspecials_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
String _character = "";
String _newkey = "";
String _keyboardid = "";
long _rowid = 0L;
try {
final Reflection reflector = new Reflection();
    reflector.Target = _event.getObject();
_character = BA.ObjectToString(reflector.RunMethod("getCharacter"));
_newkey = BA.ObjectToString(reflector.RunMethod("getCode"));
_keyboardid = BA.ObjectToString(reflector.RunMethod("getText"));
switch (BA.switchObjectToInt(BA.ObjectToString(reflector.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_newkey,"CONTROL")) {
case 0: {
_ctrlhooked = __c.True;
 break;}
}
;
 break;}
case 1: {
switch (BA.switchObjectToInt(_newkey,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
// Delete the selected special
try {
// Cell 8 holds the record id; a failure is logged and the row stays.
_rowid = BA.ObjectToLongNumber(((Object[])_tblspecials.getItems().Get(_gspecialsrowindex))[(int) (8)]);
Map _id = new Map();
_id.Initialize();
_id.Put((Object)("id"),(Object)(_rowid));
_dbutils._deleterecord /*String*/ ("clinventoryspecials",_id,"Base");
_tblspecials.getItems().RemoveAt(_gspecialsrowindex);
 } 
       catch (Exception e73) {
			ba.setLastException(e73);
Common.LogImpl("3172359710",BA.ObjectToString(Common.LastException(ba)),0);
			 };
 break;}
case 2: 
case 3: {
// Insert a new special for all shops and add it to the table
_rowid = 0L;
DateTime.setDateFormat("yyyy-MM-dd");
String _todaysdate = DateTime.Date(DateTime.getNow());
_todaysdate = _todaysdate+" "+DateTime.Time(DateTime.getNow());
Map _id = new Map();
_id.Initialize();
_id.Put((Object)("StockID"),(Object)(_csidcodeinvent));
_id.Put((Object)("StockName"),(Object)(_txtdescription.getText()));
// Shopid 0 with the name All Shops marks a special for every shop.
_id.Put((Object)("Shopid"),(Object)(0));
_id.Put((Object)("Shopname"),(Object)("All Shops"));
_dbutils._insertsingle /*String*/ ("clinventoryspecials",_id,__c.True);
List _stockargs = new List();
_stockargs.Initialize();
_stockargs.Add((Object)(_csidcodeinvent));
// The highest id for this item is taken as the special just inserted.
_rowid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select max(id) as thii from clinventoryspecials where stockid=?",_stockargs)));
SQL.ResultSetWrapper _rs = _main._sqdb.ExecQuery("SELECT * from clinventoryspecials where id= "+BA.NumberToString(_rowid));
while (_rs.NextRow()) {
LabelWrapper _lbl0 = new LabelWrapper();
_lbl0.Initialize(ba,"");
_lbl0.setText(_rs.GetString("ShopName"));
LabelWrapper _lbl1 = new LabelWrapper();
_lbl1.Initialize(ba,"");
_lbl1.setText(_rs.GetString("StartDate"));
LabelWrapper _lbl2 = new LabelWrapper();
_lbl2.Initialize(ba,"");
_lbl2.setText(_rs.GetString("Enddate"));
LabelWrapper _lbl3 = new LabelWrapper();
_lbl3.Initialize(ba,"");
_lbl3.setText(_functions._checkmoney /*String*/ (_rs.GetString("PriceEx")));
LabelWrapper _lbl4 = new LabelWrapper();
_lbl4.Initialize(ba,"");
_lbl4.setText(_functions._checkmoney /*String*/ (_rs.GetString("PriceInc")));
LabelWrapper _lbl5 = new LabelWrapper();
_lbl5.Initialize(ba,"");
_lbl5.setText(_functions._checkmoney /*String*/ (_rs.GetString("PriceVat")));
LabelWrapper _lbl7 = new LabelWrapper();
_lbl7.Initialize(ba,"");
_lbl7.setText(BA.NumberToString(_functions._checkdouble /*double*/ (_rs.GetString("LoyaltyFactor"),1.0)));
_tblspecials.getItems().Add((Object)(new Object[]{(Object)(_lbl0.getObject()),(Object)(_lbl1.getObject()),(Object)(_lbl2.getObject()),(Object)(_lbl3.getObject()),(Object)(_lbl5.getObject()),(Object)(_lbl4.getObject()),(Object)(_lbl7.getObject()),(Object)(_rs.GetString("ShopID")),(Object)(_rs.GetString("id"))}));
 }
;
_rs.Close();
 break;}
case 4: {
// Column 0: choose the shop the special applies to
if (_gspecialscolindex==0) { 
Object[] _rowdata = (Object[])_tblspecials.getItems().Get(_gspecialsrowindex);
LabelWrapper _rowitem = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_rowdata[(int) (0)]));
frmlookup _lookup = new frmlookup();
List _fields = new List();
_fields.Initialize();
_fields.Add((Object)("id"));
_fields.Add((Object)("Description"));
List _headers = new List();
_headers.Initialize();
_headers.Add((Object)(0));
_headers.Add((Object)(250));
_lookup._initialize /*String*/ (ba,_main._mainform,"Shops","select id,description from clshops ",_fields,"Description",1L,0L,"",__c.False,_headers,"non",__c.False);
String _returnfield = _lookup._show /*String*/ ();
if ((_returnfield).equals("") == false) { 
List _shopargs = new List();
_shopargs.Initialize();
_shopargs.Add((Object)(_returnfield));
_rowitem.setText(_main._sqdb.ExecQuerySingleResult2("select description from clshops where id=?",_shopargs));
Map _id = new Map();
_id.Initialize();
_id.Put((Object)("id"),_rowdata[(int) (8)]);
Map _values = new Map();
_values.Initialize();
_values.Put((Object)("ShopName"),(Object)(_rowitem.getText()));
// Picking a shop also resets LoyaltyFactor to 1 in the database, while the loyalty label keeps its
// text.
_values.Put((Object)("ShopID"),(Object)(_returnfield));
_values.Put((Object)("LoyaltyFactor"),(Object)(1));
_dbutils._updaterecord2 /*String*/ ("clinventoryspecials",_values,_id);
 }else {
// An empty lookup result resets the special to all shops, also with a factor of 1.
_rowitem.setText("All Shops");
Map _id = new Map();
_id.Initialize();
_id.Put((Object)("id"),_rowdata[(int) (8)]);
Map _values = new Map();
_values.Initialize();
_values.Put((Object)("ShopName"),(Object)("All Shops"));
_values.Put((Object)("ShopID"),(Object)(0));
_values.Put((Object)("LoyaltyFactor"),(Object)(1));
_dbutils._updaterecord2 /*String*/ ("clinventoryspecials",_values,_id);
 };
 };
if (_gspecialscolindex==1) { 
Object[] _rowdata = (Object[])_tblspecials.getItems().Get(_gspecialsrowindex);
LabelWrapper _startdate = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_rowdata[(int) (1)]));
_functions._selectdatelabel /*String*/ (_startdate);
Map _id = new Map();
_id.Initialize();
_id.Put((Object)("id"),_rowdata[(int) (8)]);
Map _values = new Map();
_values.Initialize();
_values.Put((Object)("StartDate"),(Object)(_startdate.getText()));
_dbutils._updaterecord2 /*String*/ ("clinventoryspecials",_values,_id);
 };
if (_gspecialscolindex==2) { 
Object[] _rowdata = (Object[])_tblspecials.getItems().Get(_gspecialsrowindex);
LabelWrapper _enddate = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_rowdata[(int) (2)]));
_functions._selectdatelabel /*String*/ (_enddate);
Map _id = new Map();
_id.Initialize();
_id.Put((Object)("id"),_rowdata[(int) (8)]);
Map _values = new Map();
_values.Initialize();
_values.Put((Object)("EndDate"),(Object)(_enddate.getText()));
_dbutils._updaterecord2 /*String*/ ("clinventoryspecials",_values,_id);
 };
// Column 3: new exclusive price, VAT and inclusive price are derived from it
if (_gspecialscolindex==3) { 
_functions._changetablecell /*String*/ (_tblspecials,_gspecialsrowindex,_gspecialscolindex,"New Exclusive Price ?");
Object[] _rowdata = (Object[])_tblspecials.getItems().Get(_gspecialsrowindex);
LabelWrapper _n = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_rowdata[(int) (3)]));
Map _id = new Map();
_id.Initialize();
_id.Put((Object)("id"),_rowdata[(int) (8)]);
Map _values = new Map();
_values.Initialize();
_values.Put((Object)("PriceEx"),(Object)(_functions._checkmoney /*String*/ (_n.getText())));
// VAT is exclusive × rate / 100 in money form: 100 at 15% gives 15 and an inclusive price of 115.
double _vat = Double.parseDouble(_functions._checkmoney /*String*/ (BA.NumberToString(Double.parseDouble(_n.getText())*Double.parseDouble(_vatrate.getText())/100.0)));
_values.Put((Object)("PriceInc"),(Object)(Double.parseDouble(_functions._checkmoney /*String*/ (_n.getText()))+_vat));
_values.Put((Object)("PriceVat"),(Object)(_vat));
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_rowdata[(int) (5)]))).setText(BA.ObjectToString(_values.Get((Object)("PriceInc"))));
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_rowdata[(int) (4)]))).setText(BA.NumberToString(_vat));
_dbutils._updaterecord2 /*String*/ ("clinventoryspecials",_values,_id);
 };
// Column 5: new inclusive price, VAT and exclusive price are derived from it
if (_gspecialscolindex==5) { 
_functions._changetablecell /*String*/ (_tblspecials,_gspecialsrowindex,_gspecialscolindex,"New Inclusive Price ?");
Object[] _rowdata = (Object[])_tblspecials.getItems().Get(_gspecialsrowindex);
LabelWrapper _n = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_rowdata[(int) (5)]));
Map _id = new Map();
_id.Initialize();
_id.Put((Object)("id"),_rowdata[(int) (8)]);
Map _values = new Map();
_values.Initialize();
_values.Put((Object)("PriceInc"),(Object)(_functions._checkmoney /*String*/ (_n.getText())));
// VAT inside an inclusive price is incl × rate / (rate + 100): 115 at 15% gives 15, leaving 100
// exclusive.
double _vat = Double.parseDouble(_functions._checkmoney /*String*/ (BA.NumberToString(Double.parseDouble(_n.getText())*Double.parseDouble(_vatrate.getText())/(Double.parseDouble(_vatrate.getText())+100.0))));
_values.Put((Object)("PriceEx"),(Object)(Double.parseDouble(_functions._checkmoney /*String*/ (_n.getText()))-_vat));
_values.Put((Object)("PriceVat"),(Object)(_vat));
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_rowdata[(int) (3)]))).setText(BA.ObjectToString(_values.Get((Object)("PriceEx"))));
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_rowdata[(int) (4)]))).setText(BA.NumberToString(_vat));
_dbutils._updaterecord2 /*String*/ ("clinventoryspecials",_values,_id);
 };
if (_gspecialscolindex==6) { 
_functions._changetablecell /*String*/ (_tblspecials,_gspecialsrowindex,_gspecialscolindex,"Affect on Loyalty ?");
Object[] _rowdata = (Object[])_tblspecials.getItems().Get(_gspecialsrowindex);
LabelWrapper _rowitem = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_rowdata[(int) (6)]));
Map _id = new Map();
_id.Initialize();
_id.Put((Object)("id"),_rowdata[(int) (8)]);
Map _values = new Map();
_values.Initialize();
// A loyalty factor that cannot be read is stored as 1.
_values.Put((Object)("LoyaltyFactor"),(Object)(_functions._checkdouble /*double*/ (_rowitem.getText(),1.0)));
_dbutils._updaterecord2 /*String*/ ("clinventoryspecials",_values,_id);
 };
 break;}
}
;
 break;}
}
;
 } 
       catch (Exception e226) {
			ba.setLastException(e226);
Common.LogImpl("3172359902",BA.ObjectToString(Common.LastException(ba)),0);
		};
return "";
}
public String  _tblspecials_selectedcellchanged(int _row,int _col,Object _cell) throws Exception{
_gspecialsrowindex = _row;
_gspecialscolindex = _col;
return "";
}

/**
 * Releasing BACK_QUOTE opens the category search. A picked category shows its description and
 * filters the list to that category. A failure while showing or applying the search clears the
 * filter and reloads the full list.
 */
public String  _txtcatfilter_event(NodeWrapper.ConcreteEventWrapper _p1) throws Exception{
Object _jo = null;
String _char = "";
String _keycode = "";
String _etext = "";
String _type = "";
frmlookup _df = null;
List _list = null;
List _val = null;
String _selval = "";
try {
Reflection _key = new Reflection();
_key.Target = (Object)(_p1.getObject());
_char = "";
_keycode = "";
_etext = "";
_type = "";
_char = BA.ObjectToString(_key.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_key.RunMethod("getCode"));
_etext = BA.ObjectToString(_key.RunMethod("getText"));
_type = BA.ObjectToString(_key.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_type,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode)) {
}
break; }
case 1: {
// releasing the back quote key opens the category lookup
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_df = new frmlookup();
_list = new List();
_val = new List();
_list.Initialize();
_list.Add((Object)("id"));
_list.Add((Object)("Code"));
_list.Add((Object)("Description"));
_val.Initialize();
_val.Add((Object)(0));
_val.Add((Object)(150));
_val.Add((Object)(250));
_df._initialize(ba,main._mainform,"Category Search","SELECT id, Code, Description FROM clinventorycategories ",_list,"Description",(long) (2),(long) (0),"",__c.False,_val,"non",__c.False);
_cscurrentfocus = "";
 try {
_selval = _df._show();
if ((_selval).equals("") == false) { 
List _lstwhere = new List();
_lstwhere.Initialize();
_lstwhere.Add((Object)(_selval));
_txtcatfilter.setText(main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clinventorycategories where id=?",_lstwhere));
// The list is refilled for the chosen category under the current status filter.
_refreshdatafiltered((long) (Double.parseDouble(_selval)));
_txtfindinventory.RequestFocus();
 }
} 
       catch (Exception e15) {
			ba.setLastException(e15);
_txtcatfilter.setText("");
_refreshdata();
_txtfindinventory.RequestFocus();
 };
 break; }
}
;
break; }
}
;
 } 
       catch (Exception e25) {
			ba.setLastException(e25);
__c.LogImpl("3169672753",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * _findintable searches column 1, the descriptions, for the typed text. When it reports a match,
 * the item of the selected row is loaded as if it had been clicked.
 */
public String  _txtfindinventory_textchanged(String _oldtext,String _newtext) throws Exception{
if (functions._findintable(_txtfindinventory.getText(),(long) (1),_tblinventory,__c.True)) {
_tblinventory_mouseclicked(null);
 };
return "";
}
/**
 * Marks the exclusive field as the one being typed in, so only its text handler recalculates.
 */
public String  _txtpriceexc_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_cscurrentfocus = "uCostExcl";};
return "";
}
/**
 * Runs only while the exclusive field has focus. The inclusive price is excl × (1 + rate/100): 80
 * at 15% gives 92, and with a cost of 60 the GP amount is 20 and the GP percentage is 25. Any
 * parse failure sets the inclusive price to 0.
 */
public String  _txtpriceexc_textchanged(String _oldtext,String _newtext) throws Exception{
double _irate = 0;
double _iamonc = 0;
double _iamoni = 0;
try { if ((_cscurrentfocus).equals("uCostExcl")) { 
_irate = 0;
_iamonc = 0;
_iamoni = 0;
_iamonc = (double)(Double.parseDouble(_txtpriceexc.getText()));
_irate = (double)(Double.parseDouble(_vatrate.getText()));
_iamoni = (_iamonc*_irate/(double)100)+(_iamonc);
// Writing the inclusive field raises its handler, which does nothing because _cscurrentfocus names
// the exclusive field.
_txtpriceincl.setText(BA.NumberToString(_iamoni));
_txtcalcgpval.setText(_functions._checkmoney(BA.NumberToString((Double.parseDouble(_txtpriceexc.getText())-Double.parseDouble(_txtcurrentcost.getText())))));
_txtcalcgp.setText(_functions._checkmoney(BA.NumberToString((1-(Double.parseDouble(_txtcurrentcost.getText())/Double.parseDouble(_txtpriceexc.getText())))*100)));
 };
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
_txtpriceincl.setText(BA.NumberToString(0));
 };
return "";
}
/**
 * Marks the inclusive field as the one being typed in.
 */
public String  _txtpriceincl_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_cscurrentfocus = "uCostIncl";};
return "";
}
/**
 * Runs only while the inclusive field has focus. The VAT is taken out of the inclusive price: 92
 * at 15% holds 12, leaving 80 exclusive. Unlike the exclusive handler, this one also enables the
 * update button.
 */
public String  _txtpriceincl_textchanged(String _oldtext,String _newtext) throws Exception{
double _irate = 0;
double _iamonc = 0;
double _iamoni = 0;
if ((_cscurrentfocus).equals("uCostIncl")) { 
try { _irate = 0;
_iamonc = 0;
_iamoni = 0;
_iamoni = (double)(Double.parseDouble(_txtpriceincl.getText()));
_irate = (double)(Double.parseDouble(_vatrate.getText()));
// VAT part of the price including VAT
_iamonc = (_iamoni*_irate)/(double)(_irate+100);
// Writing the exclusive field does not recalculate back, since focus is on the inclusive field.
_txtpriceexc.setText(BA.NumberToString(Double.parseDouble(_txtpriceincl.getText())-_iamonc));
_txtcalcgp.setText(_functions._checkmoney(BA.NumberToString((1-(Double.parseDouble(_txtcurrentcost.getText())/Double.parseDouble(_txtpriceexc.getText())))*100)));
_txtcalcgpval.setText(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_txtpriceexc.getText())-Double.parseDouble(_txtcurrentcost.getText()))));
_btnupdateprice.setEnabled(__c.True);
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
__c.LogImpl("3172032012",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Disables itself so the label is cleared once per save.
 */
public String  _updatetimer_tick() throws Exception{
_updatesavelabel.setEnabled(__c.False);
_lblfeedback.setText(" ");
return "";
}
/**
 * Picks a VAT type on BACK_QUOTE release. It stores the type's id, shows its description and
 * copies its rate into the rate field. The change flag is set when the new rate text differs from
 * the current one, so save updates the price matrix.
 */
public String  _vattype_event(NodeWrapper.ConcreteEventWrapper _p1) throws Exception{
Object _jo = null;
String _char = "";
String _keycode = "";
String _etext = "";
String _type = "";
frmlookup _df = null;
List _list = null;
List _val = null;
String _selval = "";
List _lstwhere = null;
String _vat = "";
try {
Reflection _key = new Reflection();
_key.Target = (Object)(_p1.getObject());
_char = "";
_keycode = "";
_etext = "";
_type = "";
_char = BA.ObjectToString(_key.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_key.RunMethod("getCode"));
_etext = BA.ObjectToString(_key.RunMethod("getText"));
_type = BA.ObjectToString(_key.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_type,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode)) {
}
break; }
case 1: {
// releasing the back quote key opens the VAT type lookup
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_df = new frmlookup();
_list = new List();
_val = new List();
_list.Initialize();
_list.Add((Object)("id"));
_list.Add((Object)("Description"));
_val.Initialize();
_val.Add((Object)(0));
_val.Add((Object)(250));
_df._initialize(ba,main._mainform,"Vat Types","select id,description from clvattpes ",_list,"Description",(long) (1),(long) (0),"",__c.False,_val,"non",__c.False);
_selval = _df._show();
if ((_selval).equals("") == false) { 
_vattypeid = (long) (Double.parseDouble(_selval));
_lstwhere = new List();
_lstwhere.Initialize();
_lstwhere.Add((Object)(_selval));
_vattype.setText(main._sqdb.ExecQuerySingleResult2("select description from clvattpes where id=?",_lstwhere));
// The rate is rendered through NumberToString, so 15.0 becomes '15'; a field showing '15.00' then
// counts as changed.
_vat = BA.NumberToString(_functions._checkdouble(main._sqdb.ExecQuerySingleResult2("select vatRate from clvattpes where id=?",_lstwhere),(double) (0)));
try { if ((_vat).equals(_vatrate.getText()) == false) { 
_vatratehaschanged = __c.True;};
_vatrate.setText(_vat);
 } 
       catch (Exception e52) {
			ba.setLastException(e52);
__c.LogImpl("3169607209",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
break; }
}
;
break; }
}
;
 } 
       catch (Exception e57) {
			ba.setLastException(e57);
__c.LogImpl("3169607217",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Multiplies MinQuant and ReOrderQuant of every shop row of the item by the factor, so 2 turns 10
 * and 25 into 20 and 50. The levels table is then reloaded, also after a failed update.
 */
public String  _xadjustsock(double _ncon) throws Exception{
List _lstpars = null;
try { _lstpars = new List();
_lstpars.Initialize();
_lstpars.Add((Object)(_ncon));
_lstpars.Add((Object)(_ncon));
_lstpars.Add((Object)(_csidcodeinvent));
main._sqdb.ExecNonQuery2("UPDATE clinventoryshop SET MinQuant =MinQuant*?, ReOrderQuant = ReOrderQuant*? WHERE InventoryCode = ?",_lstpars);
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
__c.LogImpl("3174718985",BA.ObjectToString(__c.LastException(ba)),0);
 };
// The reload runs outside the try, so the table shows the stored values whether or not the update
// succeeded.
_poplines();
return "";
}
/**
 * Handles PNL_RESIZE by name; the sender is stored first so the resize code can read it.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE")) {
return _pnl_resize(((Number) args[0]).doubleValue(), ((Number) args[1]).doubleValue());
}
return BA.SubDelegator.SubNotFound;
}
}
