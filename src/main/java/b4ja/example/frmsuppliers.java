/*
 * Runs the supplier master-file screen of a JavaFX desktop program, with data kept in a SQL
 * database. The main table lists suppliers filtered by status. Picking one (by mouse or through
 * the find box) sets _csidcode and calls _ccpopselected, which fills every field and stores each
 * loaded value in the field's tag. It then refills the shop-link, transaction, document, note and
 * special-price tables. Save, delete, the import buttons and the keyboard handlers on the
 * sub-tables all read _csidcode and the row and column indexes that the selected-cell handlers
 * record. _initialize has to run before any other method, because it creates the runtime context,
 * the view wrappers and the event hooks.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.WorkbookWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import b4j.example.dateutils;
import b4j.example.httputils2service;
import b4j.example.jstringfunctions;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.Tab;
import javafx.scene.control.TextField;
import javafx.scene.layout.Pane;

/**
 * Screen controller for one supplier form. It implements SubDelegator so that the runtime can hand
 * a sub name to callSub for direct dispatch.
 */
public class frmsuppliers extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static cache that maps sub names to reflected methods. The first instance fills it and every
     * later instance reuses the same table.
     */
    public static HashMap<String, Method> htSubs;
	/**
	 * Creates the FxBA context only once per instance. The sub table is loaded only when the
	 * static cache is still empty. Then _class_globals runs, and it must finish before any view
	 * wrapper field is used, because every wrapper starts as null until then.
	 */
	private void innerInitialize(BA _ba) throws Exception {
            if (ba == null) {
                ba = new FxBA("b4ja.example", "b4ja.example.frmsuppliers", this);
                if (htSubs == null) {
                    ba.loadHtSubs(this.getClass());
                    htSubs = ba.htSubs;
                }
                ba.htSubs = htSubs;
                
            }
            if (BA.isShellModeRuntimeCheck(ba)) 
				this.getClass().getMethod("_class_globals", b4ja.example.frmsuppliers.class).invoke(this, new Object[] {null});
            else
                ba.raiseEvent2(null, true, "class_globals", false);
	}

	/**
	 * Keywords helper from the runtime, used for True/False, File and logging.
	 */
	public Common __c = null;
	public JFX _fx = null;
	public PaneWrapper.ConcretePaneWrapper _pnl = null;
	public ButtonWrapper _btnsave = null;
	public LabelWrapper _lblfeedback = null;
	/**
	 * Index of the row last selected in the main table. It starts at -1 from _class_globals, and
	 * _tblmain_mouseclicked ignores clicks while it is still -1.
	 */
	public long _csindexshop = 0L;
	/**
	 * Supplier name shown in the delete prompt. It comes from main-table column 2 on a click, or
	 * from _csfindval in _refreshdata.
	 */
	public String _csname = "";
	/**
	 * Id of the current supplier, kept as text. It is bound as a query parameter in some places
	 * and concatenated into SQL in others, so an empty value makes those calls fail and fall into
	 * their catch blocks.
	 */
	public String _csidcode = "";
	/**
	 * True between Add and the next _ccpopselected. While true, _btnsave_action inserts a new
	 * supplier instead of updating the current one.
	 */
	public boolean _recinsert = false;
	/**
	 * Code text captured on save. _refreshdata puts it back into the find box, which reselects
	 * that supplier.
	 */
	public String _csfindval = "";
	public ButtonWrapper _btnadd = null;
	public ButtonWrapper _btndelete = null;
	public TextInputControlWrapper.TextFieldWrapper _txtfind = null;
	public TableViewWrapper _tblmain = null;
	/**
	 * Name of the supplier table, set to clsuppliers in _initialize. Every query built from it
	 * depends on that assignment having run.
	 */
	public String _cstable = "";
	public TextInputControlWrapper.TextFieldWrapper _code = null;
	public TextInputControlWrapper.TextFieldWrapper _description = null;
	public ImageViewWrapper.ImageWrapper _cscheckimage = null;
	/**
	 * Id of the chosen row in cltermstypes; 0 means no payment terms. Save writes this id, not the
	 * text shown in _paymentterms.
	 */
	public long _paymenttermsid = 0L;
	public ButtonWrapper _btnfind = null;
	public TextInputControlWrapper.TextFieldWrapper _tradediscount = null;
	public TextInputControlWrapper.TextFieldWrapper _settlementdiscount = null;
	public TableViewWrapper _tbleft = null;
	public int _geftrowindex = 0;
	/**
	 * Pattern matched with LIKE against CurrentStatus; "%" matches every status.
	 */
	public String _statusfilter = "";
	public int _geftcolindex = 0;
	public Object _geftcell = null;
	public PaneWrapper.AnchorPaneWrapper _content = null;
	public TextInputControlWrapper.TextFieldWrapper _vatnumber = null;
	public TextInputControlWrapper.TextFieldWrapper _add1 = null;
	public TextInputControlWrapper.TextFieldWrapper _add2 = null;
	public TextInputControlWrapper.TextFieldWrapper _add3 = null;
	public TextInputControlWrapper.TextFieldWrapper _add4 = null;
	public TextInputControlWrapper.TextFieldWrapper _header1 = null;
	public TextInputControlWrapper.TextFieldWrapper _header2 = null;
	public TextInputControlWrapper.TextFieldWrapper _header3 = null;
	public TextInputControlWrapper.TextFieldWrapper _header4 = null;
	public TextInputControlWrapper.TextFieldWrapper _footer1 = null;
	public TextInputControlWrapper.TextFieldWrapper _footer2 = null;
	public TextInputControlWrapper.TextFieldWrapper _footer3 = null;
	public TextInputControlWrapper.TextFieldWrapper _footer4 = null;
	public TableViewWrapper _tblprices = null;
	public TextInputControlWrapper.TextFieldWrapper _tel = null;
	public TextInputControlWrapper.TextFieldWrapper _fax = null;
	public TextInputControlWrapper.TextFieldWrapper _att = null;
	public TextInputControlWrapper.TextFieldWrapper _accountholder = null;
	public TextInputControlWrapper.TextFieldWrapper _accountnumber = null;
	public TextInputControlWrapper.TextFieldWrapper _branchcode = null;
	public TextInputControlWrapper.TextFieldWrapper _bankname = null;
	/**
	 * Security section name passed to _sec._getall and to every _confirm call on this form.
	 */
	public String _csformsec = "";
	public TableViewWrapper _tbldocs = null;
	public TableViewWrapper _tbltranses = null;
	public ButtonWrapper _btnshowsoursedoc = null;
	/**
	 * Row and column of the selected cell in _tbldocs, kept by _tbldocs_selectedcellchanged and
	 * read by the document key handler.
	 */
	public int _gdocrowindex = 0;
	public int _gdoccolindex = 0;
	public Object _gdoccell = null;
	/**
	 * Row and column of the selected cell in _tblbuyergroup. The special-price key handler uses
	 * them to pick the row and the column to edit.
	 */
	public int _gbgrowindex = 0;
	public int _gbgcolindex = 0;
	/**
	 * VAT rate as a percentage, read from clinventory for the stock item of the row whose price is
	 * being edited.
	 */
	public double _stockvatrate = 0;
	/**
	 * Set true when CONTROL is pressed in a table key handler, and false when CONTROL is released
	 * in the payment-terms field.
	 */
	public boolean _ctrlhooked = false;
	public TextInputControlWrapper.TextFieldWrapper _startdate = null;
	public TextInputControlWrapper.TextFieldWrapper _enddate = null;
	public ButtonWrapper _btnexporttranses = null;
	/**
	 * Row and column of the selected cell in _tblnotes, read by _tblnotes_event.
	 */
	public int _gnoterowindex = 0;
	public int _gnotecolindex = 0;
	public Object _gnotecell = null;
	public TableViewWrapper _tblnotes = null;
	public TextInputControlWrapper.TextFieldWrapper _paymentterms = null;
	public TabPaneWrapper.TabWrapper _tabnotes = null;
	public PaneWrapper.AnchorPaneWrapper _pnlt = null;
	public PaneWrapper.AnchorPaneWrapper _pnld = null;
	public PaneWrapper.AnchorPaneWrapper _pnlb = null;
	public TabPaneWrapper _pnltb = null;
	public ComboBoxWrapper _currentstatus = null;
	public TableViewWrapper _tblbuyergroup = null;
	public ButtonWrapper _btnimportprices = null;
	public ButtonWrapper _btnimportcategory = null;
	public ButtonWrapper _btnimportallitems = null;
	public TextInputControlWrapper.TextFieldWrapper _startdatecontract = null;
	public TextInputControlWrapper.TextFieldWrapper _enddatecontract = null;
	public ButtonWrapper _btnshowaudit = null;
	public ComboBoxWrapper _includeinpos = null;
	/**
	 * Timer that clears the save feedback. Each save re-initializes it with 4000 ms, so the label
	 * clears about four seconds after the last save.
	 */
	public Timer _updatesavelabel = null;
	public PaneWrapper.AnchorPaneWrapper _pnlmain = null;
	public dateutils _dateutils = null;
	public httputils2service _httputils2service = null;
	public main _main = null;
	public functions _functions = null;
	public dbutils _dbutils = null;
	public dbutilssqlite _dbutilssqlite = null;
	public mdnupay _mdnupay = null;
	/**
	 * Appends one shop-link row to _tbleft. Column 0 holds the tblshopsupplier id, column 1 the
	 * shop code, column 2 an editable TextField and column 3 a CheckBox. _btnsave_action casts
	 * columns 2 and 3 back to TextField and CheckBox, so the column order and node types must stay
	 * as they are.
	 */
	public String  _addrow(String _cs,String _code,String _eft,String _isact) throws Exception{
TextInputControlWrapper.TextFieldWrapper _eftadd = null;
CheckboxWrapper _isactadd = null;
_eftadd = new TextInputControlWrapper.TextFieldWrapper();
_eftadd.Initialize(ba,"eft");
_eftadd.setStyle("-fx-text-fill: Green;");
_eftadd.setText(_eft);
_isactadd = new CheckboxWrapper();
_isactadd.Initialize(ba,"isact");
// Only the exact string "1" checks the box. Values such as "true" or " 1" leave it unchecked, and
// on the next save they are written back as IsActive 0.
if (_isact.equals("1")) { 
_isactadd.setChecked(__c.True);
 }else {
_isactadd.setChecked(__c.False);
 };
_tbleft.getItems().Add(new Object[]{(Object)(_cs),(Object)(_code),_eftadd.getObject(),_isactadd.getObject()});
return "";
}
/**
 * Appends one document row to _tbldocs. Columns 0 to 3 are Labels (date, description, second
 * comment, file name), column 4 is the literal "View" and column 5 is the clsupplierfiles id.
 * _tbldocevent_event casts those positions to Label and uses index 5 as the update key.
 */
public String  _addrowfiles(String _fdate,String _desc,String _thefilename,String _id,String _comment2) throws Exception{
LabelWrapper _fdateadd = null;
LabelWrapper _descadd = null;
LabelWrapper _comment2add = null;
LabelWrapper _filename = null;
_fdateadd = new LabelWrapper();
_descadd = new LabelWrapper();
_descadd.Initialize(ba,"");
_descadd.setStyle("-fx-text-fill: Blue;");
_descadd.setText(_desc);
_comment2add = new LabelWrapper();
_comment2add.Initialize(ba,"");
_comment2add.setStyle("-fx-text-fill: Blue;");
_comment2add.setText(_comment2);
_filename = new LabelWrapper();
_filename.Initialize(ba,"");
_filename.setText(_thefilename);
// If setting up the date label throws, the label text falls back to empty and the row is still
// added, so one bad date never drops the whole document line.
try {
_fdateadd.Initialize(ba,"");
_fdateadd.setStyle("-fx-text-fill: Blue;");
_fdateadd.setText(_fdate);
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
_fdateadd.setText("");
 };
_tbldocs.getItems().Add(new Object[]{(Object)(_fdateadd.getObject()),(Object)(_descadd.getObject()),(Object)(_comment2add.getObject()),(Object)(_filename.getObject()),(Object)("View"),(Object)(_id)});
return "";
}
/**
 * Appends one note row to _tblnotes: a date Label, a note Label, and the clsuppliernotes id at
 * index 2, which _tblnotes_event uses as the update key.
 */
public String  _addrownotes(String _fdate,String _desc,String _id) throws Exception{
LabelWrapper _dateadd = null;
LabelWrapper _descadd = null;
_dateadd = new LabelWrapper();
_descadd = new LabelWrapper();
_descadd.Initialize(ba,"");
_descadd.setStyle("-fx-text-fill: Blue;");
_descadd.setText(_desc);
try {
_dateadd.Initialize(ba,"");
_dateadd.setStyle("-fx-text-fill: Blue;");
_dateadd.setText(_fdate);
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
_dateadd.setText("");
 };
_tblnotes.getItems().Add(new Object[]{(Object)(_dateadd.getObject()),(Object)(_descadd.getObject()),(Object)(_id)});
return "";
}
public String  _btnactive_click() throws Exception{
// Each status button sets the LIKE pattern and reloads the main table. Here only rows whose
// CurrentStatus is exactly Active match.
_statusfilter = "Active";
_refreshdata();
return "";
}
public String  _btnadd_action() throws Exception{
// Turns on insert mode before clearing. After _cleardata every tag is empty, so any text typed
// afterwards counts as changed when Save builds its map.
_recinsert = __c.True;
_btnsave.setEnabled(__c.True);
_code.RequestFocus();
_cleardata();
return "";
}
public String  _btnall_click() throws Exception{
// "%" is the LIKE wildcard, so this button shows suppliers of any status, including an empty one.
_statusfilter = "%";
_refreshdata();
return "";
}
public String  _btnarchived_click() throws Exception{
_statusfilter = "Archived";
_refreshdata();
return "";
}
public String  _btnblocked_click() throws Exception{
_statusfilter = "Blocked";
_refreshdata();
return "";
}
/**
 * Deletes the current supplier only when it has no open transactions. On confirmation it removes
 * the matching claccounts row, the supplier row and all of its shop links, then reloads the main
 * list.
 */
public String  _btndelete_action() throws Exception{
long _c = 0L;
List _assrec = null;
Map _m = null;
frmdialog _d = null;
_c = 0L;
try {
// Counts this supplier's transactions where CRAmount-DRAmount is not zero and UserID>0. The text
// result is parsed as a double and cast, so "3" or "3.0" both give 3.
_c = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select count(id) as tot from clsuppliertransactions  where (CRAmount-DRAmount)<>0 and UserID>0 and AccountCode="+_csidcode)));
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
// A failing query or an unparsable result (for example a null count) sets the count to 0, which
// lets the delete path go ahead.
_c = (long) (0);
 };
// a supplier with open transactions cannot be deleted
if (_c==0) { 
_d = new frmdialog();
_d._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csname+"?","l");
if (BA.ObjectToBoolean(_d._show())) { 
// When the security map's Confirm entry is "Yes", _confirm must also approve with mode "D". A
// False result returns at once, with nothing deleted and no refresh.
if ((_main._sec._redelete.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==__c.False) { 
if (true) return "";
 };
 };
_m = new Map();
_m.Initialize();
// The claccounts row is found by the Code tag, which holds the value loaded from the database, so
// a code edited but not yet saved still matches the stored account.
_m.Put((Object)("Code"),_code.getTag());
_m.Put((Object)("FinancialCat"),(Object)("Suppliers"));
_dbutils._deleterecord("claccounts",_m,"Base");
_m = new Map();
_m.Initialize();
_m.Put((Object)("id"),(Object)(_csidcode));
_dbutils._deleterecord(_cstable,_m,"Base");
_assrec = new List();
_assrec.Initialize();
_assrec.Add((Object)(_csidcode));
_main._sqdb.ExecNonQuery2("delete from tblshopsupplier where supplierid=?",_assrec);
 };
// Runs whenever the open-transaction count was zero, even when the user declined the confirmation
// dialog.
_refreshdata();
 }else {
_d = new frmdialog();
_d._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("There are Transes for this account, you cannot delete it"),"l");
_d._show();
 };
return "";
}
/**
 * Writes the rows shown in _tbltranses to an Excel sheet and opens it. The file is built as 1.xls
 * in the temp folder, then copied to Statement.xls in the app folder. Any failure while building
 * is logged by the outer catch. A failure while copying or opening is logged separately, after the
 * workbook has already been written.
 */
public String  _btnexporttranses_action() throws Exception{
anywheresoftware.b4a.objects.WorkbookWrapper.WritableWorkbookWrapper _wb = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper _sheet = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _cellformath = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _titleformat = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _cellformat = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _cellformatleft = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _cellformatright = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _title = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _c = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _c0 = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _c1 = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _c2 = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _c3 = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _c4 = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _creditslabel = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _totallabel = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _creditscell = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _totalcell = null;
int _i = 0;
int _r = 0;
int _headerrow = 0;
Object[] _d = null;
try {
_wb = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableWorkbookWrapper();
_wb.Initialize(__c.File.getDirTemp(),"1.xls");
_sheet = _wb.AddSheet(_main._lt._dot("Statement"),(int) (0));
_cellformath = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_cellformath.Initialize2(_cellformath.FONT_ARIAL,(int) (12),__c.True,__c.False,__c.False,_cellformath.COLOR_BLACK);
_cellformath.setHorizontalAlignment(_cellformath.HALIGN_CENTRE);
_cellformath.SetBorder(_cellformath.BORDER_ALL,_cellformath.BORDER_STYLE_MEDIUM,_cellformath.COLOR_BLACK);
_cellformath.SetBorder(_cellformath.BORDER_BOTTOM,_cellformath.BORDER_STYLE_THICK,_cellformath.COLOR_BLUE);
_cellformath.setBackgroundColor(_cellformath.COLOR_GREY_25_PERCENT);
_titleformat = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_titleformat.Initialize2(_titleformat.FONT_ARIAL,(int) (26),__c.False,__c.True,__c.False,_titleformat.COLOR_BLACK);
_titleformat.setHorizontalAlignment(_titleformat.HALIGN_LEFT);
_cellformat = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_cellformat.Initialize2(_cellformat.FONT_ARIAL,(int) (12),__c.True,__c.False,__c.False,_cellformat.COLOR_BLACK);
_cellformat.setHorizontalAlignment(_cellformat.HALIGN_LEFT);
_cellformatleft = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_cellformatleft.Initialize();
_cellformatleft.setHorizontalAlignment(_cellformatleft.HALIGN_LEFT);
_cellformatright = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_cellformatright.Initialize();
_cellformatright.setHorizontalAlignment(_cellformatright.HALIGN_RIGHT);
_title = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
// Cell coordinates are given as column, then row. The title goes to column 0, row 0, and the
// labels Code, Name, From and To fill rows 1 to 4 of column 0.
_title.InitializeText((int) (0),(int) (0),_main._lt._dot("Supplier Statement"));
_title.SetCellFormat(_titleformat);
_sheet.AddCell(_title.getObject());
_c = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_c.InitializeText((int) (0),(int) (1),_main._lt._dot("Code"));
_c.SetCellFormat(_cellformat);
_sheet.AddCell(_c.getObject());
_c = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_c.InitializeText((int) (0),(int) (2),_main._lt._dot("Name"));
_c.SetCellFormat(_cellformat);
_sheet.AddCell(_c.getObject());
_c = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_c.InitializeText((int) (0),(int) (3),_main._lt._dot("From:"));
_c.SetCellFormat(_cellformat);
_sheet.AddCell(_c.getObject());
_c = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_c.InitializeText((int) (0),(int) (4),_main._lt._dot("To:"));
_c.SetCellFormat(_cellformat);
_sheet.AddCell(_c.getObject());
_c0 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
// The values for those four labels go into column 1 of rows 1 to 4. They come from the screen
// fields, not from the database, so unsaved edits to code or name appear in the export.
_c0.InitializeText((int) (1),(int) (1),_code.getText());
_c0.SetCellFormat(_cellformat);
_sheet.AddCell(_c0.getObject());
_c0 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_c0.InitializeText((int) (1),(int) (2),_description.getText());
_c0.SetCellFormat(_cellformat);
_sheet.AddCell(_c0.getObject());
_c0 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_c0.InitializeText((int) (1),(int) (3),_startdate.getText());
_c0.SetCellFormat(_cellformat);
_sheet.AddCell(_c0.getObject());
_c0 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_c0.InitializeText((int) (1),(int) (4),_enddate.getText());
_c0.SetCellFormat(_cellformat);
_sheet.AddCell(_c0.getObject());
// Row 6 holds the column headings, which leaves row 5 empty between the info block and the table.
_headerrow = (int) (6);
_c1 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_c1.InitializeText((int) (0),_headerrow,_main._lt._dot("Reference"));
_c1.SetCellFormat(_cellformath);
_sheet.AddCell(_c1.getObject());
_sheet.SetColumnWidth((int) (0),(int) (40));
_c2 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_c2.InitializeText((int) (1),_headerrow,_main._lt._dot("Description"));
_c2.SetCellFormat(_cellformath);
_sheet.AddCell(_c2.getObject());
_sheet.SetColumnWidth((int) (1),(int) (40));
_c3 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_c3.InitializeText((int) (2),_headerrow,_main._lt._dot("Date"));
_c3.SetCellFormat(_cellformath);
_sheet.AddCell(_c3.getObject());
_sheet.SetColumnWidth((int) (2),(int) (15));
_c4 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_c4.InitializeText((int) (3),_headerrow,_main._lt._dot("Debits"));
_c4.SetCellFormat(_cellformath);
_sheet.AddCell(_c4.getObject());
_sheet.SetColumnWidth((int) (3),(int) (14));
_creditslabel = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_creditslabel.InitializeText((int) (4),_headerrow,_main._lt._dot("Credits"));
_creditslabel.SetCellFormat(_cellformath);
_sheet.AddCell(_creditslabel.getObject());
_sheet.SetColumnWidth((int) (4),(int) (14));
_totallabel = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_totallabel.InitializeText((int) (5),_headerrow,_main._lt._dot("Total"));
_totallabel.SetCellFormat(_cellformath);
_sheet.AddCell(_totallabel.getObject());
_sheet.SetColumnWidth((int) (5),(int) (14));
// These later width calls replace the widths set beside each heading above, so columns 0 to 5 end
// at 17, 25, 15, 10, 10 and 10.
_sheet.SetColumnWidth((int) (0),(int) (17));
_sheet.SetColumnWidth((int) (1),(int) (25));
_sheet.SetColumnWidth((int) (2),(int) (15));
_sheet.SetColumnWidth((int) (3),(int) (10));
_sheet.SetColumnWidth((int) (4),(int) (10));
_sheet.SetColumnWidth((int) (5),(int) (10));
// Makes row 0 taller so the larger title font fits.
_sheet.SetRowHeight((int) (0),(float) (35));
_i = (int) (0);
// data rows start below the header row
_r = (int) (7);
{
final BA.IterableList group47 = _tbltranses.getItems();
final int groupLen47 = group47.getSize()
;int index47 = 0;
;
for (; index47 < groupLen47;index47++){
// Each item is the array built in _poplinestranses: reference, description, date, debit, credit,
// running balance. The first item is the Opening Balance row.
_d = (Object[])(group47.Get(index47));
_i = (int) (0);
_c1 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
// Cells are written at row _r+1, and _r starts at 7, so the Opening Balance lands on sheet row 8
// and the next transaction on row 9.
_c1.InitializeText(_i,(int) (_r+1),BA.ObjectToString(_d[(int) (0)]));
_c1.SetCellFormat(_cellformatleft);
_sheet.AddCell(_c1.getObject());
_i = (int) (_i+1);
_c2 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_c2.InitializeText(_i,(int) (_r+1),BA.ObjectToString(_d[(int) (1)]));
_c2.SetCellFormat(_cellformatleft);
_sheet.AddCell(_c2.getObject());
_i = (int) (_i+1);
_c3 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_c3.InitializeText(_i,(int) (_r+1),BA.ObjectToString(_d[(int) (2)]));
_c3.SetCellFormat(_cellformatleft);
_sheet.AddCell(_c3.getObject());
_i = (int) (_i+1);
_c4 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
// Debit and credit go through _checkdouble with a default of 0, so the empty strings in the
// Opening Balance row become numeric zero cells.
_c4.InitializeNumber(_i,(int) (_r+1),_functions._checkdouble(BA.ObjectToString(_d[(int) (3)]),(double) (0)));
_c4.SetCellFormat(_cellformatright);
_sheet.AddCell(_c4.getObject());
_i = (int) (_i+1);
_creditscell = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_creditscell.InitializeNumber(_i,(int) (_r+1),_functions._checkdouble(BA.ObjectToString(_d[(int) (4)]),(double) (0)));
_creditscell.SetCellFormat(_cellformatright);
_sheet.AddCell(_creditscell.getObject());
_i = (int) (_i+1);
_totalcell = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
// The total column holds a double in the first row and a formatted string in the rest, and
// ObjectToNumber converts either form into the number cell.
_totalcell.InitializeNumber(_i,(int) (_r+1),BA.ObjectToNumber(_d[(int) (5)]));
_totalcell.SetCellFormat(_cellformatright);
_sheet.AddCell(_totalcell.getObject());
_i = (int) (_i+1);
_r = (int) (_r+1);
}
};
// The workbook is written and closed before the copy, so Statement.xls only ever receives a
// finished file.
_wb.Write();
_wb.Close();
try {
__c.File.Copy(__c.File.getDirTemp(),"1.xls",__c.File.getDirApp(),"Statement.xls");
_fx.ShowExternalDocument(__c.File.GetUri(__c.File.getDirApp(),"Statement.xls"));
 } 
       catch (Exception e161) {
			ba.setLastException(e161);
__c.LogImpl("3299106491",BA.ObjectToString(__c.LastException(ba)),0);
 };
 } 
       catch (Exception e163) {
			ba.setLastException(e163);
__c.LogImpl("3299106498",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Adds a special-price line for every inventory item whose PreferedSupplier is this supplier. The
 * contract start and end fields are bound as the two parameters. VAT is currentcost*vatrate/100
 * and the inclusive price is cost plus that VAT, so cost 100 at rate 15 gives 15 VAT and 115
 * inclusive. The contracts table is reloaded even if the insert failed.
 */
public String  _btnimportallitems_action() throws Exception{
try {
_main._sqdb.ExecNonQuery2("INSERT INTO clsupplierspecialprices ( SupplierID, "+"SupplierName,StartDate,EndDate, StockID, StockName, PriceEx, PriceVat, PriceInc ) "+"Select clinventory.PreferedSupplier, clsuppliers.Description,?,?, clinventory.id, clinventory.Description, clinventory.CurrentCost, currentcost*vatrate/100 As Vat, currentcost+currentcost*vatrate/100 As CostIn "+"FROM clinventory INNER JOIN clsuppliers ON clinventory.PreferedSupplier = clsuppliers.id "+"WHERE (((clinventory.PreferedSupplier)="+_csidcode+"));",__c.ArrayToList(new Object[]{(Object)(_startdatecontract.getText()),(Object)(_enddatecontract.getText())}));
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
__c.LogImpl("3299761673",BA.ObjectToString(__c.LastException(ba)),0);
 };
_poplinessuppliercontracts();
return "";
}
/**
 * Lets the user pick from clinventorycategories, then inserts a special-price line for each
 * inventory item whose fGroup equals the returned value. Supplier id, name and contract dates come
 * from the current screen. An empty lookup result means nothing was chosen, and the method returns
 * without inserting or reloading.
 */
public String  _btnimportcategory_action() throws Exception{
frmlookup _frm = null;
List _headers = null;
List _widths = null;
String _ii = "";
_frm = new frmlookup();
_headers = new List();
_widths = new List();
_ii = "";
_headers.Initialize();
_headers.AddAll(__c.ArrayToList(new Object[]{(Object)("id"),(Object)("Description")}));
_widths.Initialize();
_widths.AddAll(__c.ArrayToList(new Object[]{(Object)(0),(Object)(250)}));
_frm._initialize(ba,_main._mainform,"Stock","select id,Code from clinventorycategories ",_headers,"Code",(long) (1),(long) (0),"",__c.False,_widths,"non",__c.False);
_ii = _frm._show();
if (_ii.equals("")) { 
if (true) return "";
 };
try {
_main._sqdb.ExecNonQuery2("INSERT INTO clsupplierspecialprices ( StockID,SupplierID, "+"SupplierName,StartDate,EndDate,  StockName, PriceEx, PriceVat, PriceInc ) "+"Select clinventory.id,?,?,?,?,  clinventory.Description, clinventory.CurrentCost, currentcost*vatrate/100 As Vat, currentcost+currentcost*vatrate/100 As CostIn "+"FROM clinventory WHERE (((clinventory.fGroup)=?));",__c.ArrayToList(new Object[]{(Object)(_csidcode),(Object)(_description.getText()),(Object)(_startdatecontract.getText()),(Object)(_enddatecontract.getText()),(Object)(_ii)}));
 } 
       catch (Exception e79) {
			ba.setLastException(e79);
__c.LogImpl("3299827224",BA.ObjectToString(__c.LastException(ba)),0);
 };
_poplinessuppliercontracts();
return "";
}
public String  _btnimportprices_action() throws Exception{
return "";
}
/**
 * Saves the shop links and the changed supplier fields. The baseline for change checks is the tag
 * of each field, set by _ccpopselected or _cleardata. An update or insert of the supplier row
 * happens only when at least one entry is left after trimming.
 */
public String  _btnsave_action() throws Exception{
Map _e = null;
Map _m = null;
Map _me = null;
CheckboxWrapper _ca = null;
TextInputControlWrapper.TextFieldWrapper _eft = null;
Object[] _i = null;
Map _meid = null;
Map _mrow = null;
List _assrec = null;
// When the security map's Confirm entry is "Yes", _confirm with mode "S" must approve. Otherwise
// the method returns before anything is written.
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==__c.False) { 
if (true) return "";
 };
 };
// Feedback text, cleared by _updatetimer_tick once the timer below fires.
_lblfeedback.setText("Saving Document");
// Keeps the code so that the _refreshdata call after an insert refills the find box with it and
// reselects the new supplier.
_csfindval = _code.getText();
_m = new Map();
_m.Initialize();
_m.Put((Object)("Code"),(Object)(_functions._checktextchanges(_code)));
_m.Put((Object)("Description"),(Object)(_functions._checktextchanges(_description)));
_m.Put((Object)("TradeDiscount"),(Object)(_functions._checktextchanges(_tradediscount)));
_m.Put((Object)("SettlementDiscount"),(Object)(_functions._checktextchanges(_settlementdiscount)));
_m.Put((Object)("VatNumber"),(Object)(_functions._checktextchanges(_vatnumber)));
_m.Put((Object)("Add1"),(Object)(_functions._checktextchanges(_add1)));
_m.Put((Object)("Add2"),(Object)(_functions._checktextchanges(_add2)));
_m.Put((Object)("Add3"),(Object)(_functions._checktextchanges(_add3)));
_m.Put((Object)("Add4"),(Object)(_functions._checktextchanges(_add4)));
_m.Put((Object)("Header1"),(Object)(_functions._checktextchanges(_header1)));
_m.Put((Object)("Header2"),(Object)(_functions._checktextchanges(_header2)));
_m.Put((Object)("Header3"),(Object)(_functions._checktextchanges(_header3)));
_m.Put((Object)("Header4"),(Object)(_functions._checktextchanges(_header4)));
_m.Put((Object)("Footer1"),(Object)(_functions._checktextchanges(_footer1)));
_m.Put((Object)("Footer2"),(Object)(_functions._checktextchanges(_footer2)));
_m.Put((Object)("Footer3"),(Object)(_functions._checktextchanges(_footer3)));
_m.Put((Object)("Footer4"),(Object)(_functions._checktextchanges(_footer4)));
_m.Put((Object)("Tel"),(Object)(_functions._checktextchanges(_tel)));
_m.Put((Object)("Fax"),(Object)(_functions._checktextchanges(_fax)));
_m.Put((Object)("Att"),(Object)(_functions._checktextchanges(_att)));
_m.Put((Object)("BankName"),(Object)(_functions._checktextchanges(_bankname)));
_m.Put((Object)("BranchCode"),(Object)(_functions._checktextchanges(_branchcode)));
_m.Put((Object)("AccountNumber"),(Object)(_functions._checktextchanges(_accountnumber)));
_m.Put((Object)("AccountHolder"),(Object)(_functions._checktextchanges(_accountholder)));
// Payment terms skip the per-field change check. The value is built from _paymenttermsid, so 0 is
// written when no terms were chosen.
_m.Put((Object)("PaymentTerms"),(Object)(_functions._checkdouble(BA.NumberToString(_paymenttermsid),(double) (0))));
// The two combo boxes use a separate helper from the text fields.
_m.Put((Object)("CurrentStatus"),(Object)(_functions._checkcombochangesnostore(_currentstatus)));
_m.Put((Object)("IncludeInPos"),(Object)(_functions._checkcombochangesnostore(_includeinpos)));
// Re-initializing on every save restarts the 4000 ms countdown, so rapid saves keep the message
// visible until four seconds after the last one.
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
_updatesavelabel.setEnabled(__c.True);
_e = new Map();
// only the changed fields are kept
_e = _functions._trimmapofnulls(_m);
_me = new Map();
_me.Initialize();
_me.Put((Object)("id"),(Object)(_csidcode));
_ca = new CheckboxWrapper();
_eft = new TextInputControlWrapper.TextFieldWrapper();
{
final BA.IterableList group25 = _tbleft.getItems();
final int groupLen25 = group25.getSize()
;int index25 = 0;
;
// Every shop-link row is written back on each save, changed or not, and before the supplier row
// itself. After Add, _cleardata has emptied this table, so the loop does nothing for a new
// supplier.
for (; index25 < groupLen25;index25++){
_i = (Object[])(group25.Get(index25));
_meid = new Map();
_meid.Initialize();
// Column 0 of each row is the tblshopsupplier id, which serves as the update key.
_meid.Put((Object)("id"),_i[(int) (0)]);
_mrow = new Map();
_mrow.Initialize();
// Columns 2 and 3 hold the raw TextField and CheckBox nodes created in _addrow, wrapped again here
// to read the edited EFT reference and the tick state.
_eft = (TextInputControlWrapper.TextFieldWrapper) AbsObjectWrapper.ConvertToWrapper(new TextInputControlWrapper.TextFieldWrapper(), (TextField)(_i[(int) (2)]));
_ca = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox)(_i[(int) (3)]));
// A checked box is stored as 1 and an unchecked one as 0.
if (_ca.getChecked()) { 
_mrow.Put((Object)("IsActive"),(Object)(1));
 }else {
_mrow.Put((Object)("IsActive"),(Object)(0));
 };
_mrow.Put((Object)("EFTRef"),(Object)(_eft.getText()));
_dbutils._updaterecord2("tblshopsupplier",_mrow,_meid);
 }
};
// With no changed fields, neither update nor insert runs, though the shop links above are already
// saved.
if (_e.getSize()>0) { 
if (_recinsert==__c.False) { 
// Update path: _ccpopselected reloads the record, which resets every tag to the saved values and
// fills the sub-tables again.
_dbutils._updaterecord2(_cstable,_e,_me);
_ccpopselected();
 }else {
// Insert path. _recinsert stays true here until a later _ccpopselected clears it.
_dbutils._insertsingle(_cstable,_e,__c.True);
_assrec = new List();
_assrec.Initialize();
// The new supplier's id is taken as the largest id in clsuppliers, which relies on the row just
// inserted having the highest id.
_assrec.Add((Object)(_main._sqdb.ExecQuerySingleResult("select max(id) as theid from clsuppliers")));
// link the new supplier to every shop
_main._sqdb.ExecNonQuery2("INSERT INTO tblshopsupplier ( shopid, supplierid, EFTRef,IsActive ) "+"Select clshops.id, ? As Expr1, '' As s,0 as edr "+"FROM clshops;",_assrec);
// Called after every new supplier, before the list is reloaded.
_functions._fixtransthathavenotrecordsinthelines();
_refreshdata();
 };
 };
return "";
}
/**
 * Prints the TransactionAudit report for the reference in column 0 of the selected transaction
 * row. If no row is selected, reading the row throws and the error is only logged. The Opening
 * Balance row passes an empty reference.
 */
public String  _btnshowaudit_action() throws Exception{
Map _m = null;
String _ref = "";
try {
_ref = BA.ObjectToString(_tbltranses.getSelectedRowValues()[(int) (0)]);
_m = new Map();
_m.Initialize();
_m.Put((Object)("Reference"),(Object)(_ref));
_main._md_reps._printexcel(__c.False,__c.False,"TransactionAudit",_m,__c.True);
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
__c.LogImpl("3299892747",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Opens the report that matches the selected transaction's source document. The report is chosen
 * by the first two characters of the reference and printed to PDF. The outer catch covers a
 * missing selection. The inner catch logs the fixed text "report failed" for errors while building
 * or printing.
 */
public String  _btnshowsoursedoc_action() throws Exception{
String _ref = "";
Map _m = null;
jstringfunctions _s = null;
String _reportname = "";
String _timestamp = "";
try {
_ref = BA.ObjectToString(_tbltranses.getSelectedRowValues()[(int) (0)]);
try {
_m = new Map();
_m.Initialize();
_s = new jstringfunctions();
_s._initialize(ba);
_reportname = "";
// the reference prefix selects the report
switch (BA.switchObjectToInt(_s._left(_ref,(long) (2)),"IA","CD","CJ","DJ","CB","IJ","GJ","SI","SD","DJ")) {
case 0: {
_reportname = "rptStockVarianceReport";
_m.Put((Object)("SourceDocRef"),(Object)(_ref));
// Each caption is looked up through _lt._getini with the English text as both key and default, so
// a missing translation still shows the English.
_m.Put((Object)("repname"),(Object)(_main._lt._getini("Stock Count Variance","Stock Count Variance")));
_m.Put((Object)("date"),(Object)(_main._lt._getini("Date","Date")));
_m.Put((Object)("refnumber"),(Object)(_main._lt._getini("Reference Number","Reference Number")));
_m.Put((Object)("shop"),(Object)(_main._lt._getini("Shop","Shop")));
_m.Put((Object)("notes"),(Object)(_main._lt._getini("Notes","Notes")));
_m.Put((Object)("excluding"),(Object)(_main._lt._getini("Excluded","Excluded")));
_m.Put((Object)("firstcount"),(Object)(_main._lt._getini("First Count","First Count")));
_m.Put((Object)("finalcount"),(Object)(_main._lt._getini("Final Count","Final Count")));
_m.Put((Object)("systemcount"),(Object)(_main._lt._getini("System Count","System Count")));
_m.Put((Object)("varience"),(Object)(_main._lt._getini("Varience","Varience")));
_m.Put((Object)("variencevalue"),(Object)(_main._lt._getini("Varience Value","Varience Value")));
 break; }
case 1: {
// This report, and the returns and generic reports, take the reference under RefId instead of
// SourceDocRef.
_reportname = "rptCashUp";
_m.Put((Object)("RefId"),(Object)(_ref));
 break; }
case 2: {
_reportname = "rptJournals_Supplier";
_m.Put((Object)("SourceDocRef"),(Object)(_ref));
 break; }
case 3: {
_reportname = "rptJournals_Customer";
_m.Put((Object)("SourceDocRef"),(Object)(_ref));
 break; }
case 4: {
_reportname = "rptCashBook";
_m.Put((Object)("SourceDocRef"),(Object)(_ref));
_m.Put((Object)("CashBook"),(Object)(_main._lt._getini("Cash Book","Cash Book")));
_m.Put((Object)("Date"),(Object)(_main._lt._getini("Date","Date")));
_m.Put((Object)("Ref"),(Object)(_main._lt._getini("Ref Number","Ref Number")));
_m.Put((Object)("LineDesc"),(Object)(_main._lt._getini("Line  Description","Line  Description")));
_m.Put((Object)("Account"),(Object)(_main._lt._getini("Account","Account")));
_m.Put((Object)("AccountDesc"),(Object)(_main._lt._getini("Account Description","Account Description")));
_m.Put((Object)("VatType"),(Object)(_main._lt._getini("Vat type","Vat type")));
_m.Put((Object)("Contra"),(Object)(_main._lt._getini("Contra","Contra")));
_m.Put((Object)("Allocation"),(Object)(_main._lt._getini("Allocation","Allocation")));
_m.Put((Object)("Debit"),(Object)(_main._lt._getini("Debit","Debit")));
_m.Put((Object)("Credit"),(Object)(_main._lt._getini("Credit","Credit")));
_m.Put((Object)("Total"),(Object)(_main._lt._getini("Total","Total")));
_m.Put((Object)("Page"),(Object)(_main._lt._getini("Page","Page")));
_m.Put((Object)("of"),(Object)(_main._lt._getini("of","of")));
 break; }
case 5: {
_reportname = "rptJournals_Inventory";
_m.Put((Object)("SourceDocRef"),(Object)(_ref));
 break; }
case 6: {
_reportname = "rptJournals";
_m.Put((Object)("SourceDocRef"),(Object)(_ref));
 break; }
case 7: {
_reportname = "rptSupplierDelivery";
_m.Put((Object)("SourceDocRef"),(Object)(_ref));
 break; }
case 8: {
_reportname = "rptSupplierReturns";
_m.Put((Object)("RefId"),(Object)(_ref));
 break; }
case 9: {
_reportname = "rptJournals_Customer";
_m.Put((Object)("SourceDocRef"),(Object)(_ref));
 break; }
default: {
_reportname = "rptGeneric";
_m.Put((Object)("RefId"),(Object)(_ref));
 break; }
}
;
_timestamp = "";
// The timestamp is today's date string from _functions with every dash, dot, space and colon
// removed, leaving a compact value to pass along with the report.
_timestamp = _functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
_functions._printreport(_reportname,__c.True,_m,_timestamp,"PDF");
 } 
       catch (Exception e26) {
			ba.setLastException(e26);
__c.LogImpl("3298778723","report failed",0);
 };
 } 
       catch (Exception e28) {
			ba.setLastException(e28);
__c.LogImpl("3298778726",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Loads the supplier whose id is in _csidcode into every field and sets each tag to the loaded
 * value, so that Save later sees only real edits as changes. It then leaves insert mode, enables
 * the buttons and refills the five sub-tables. Any uncaught failure, including an empty or
 * non-numeric id, skips the rest and logs "opps".
 */
public String  _ccpopselected() throws Exception{
SQL.ResultSetWrapper _results = null;
List _assrec = null;
try {
// Parses the id as a double and casts it, so an empty _csidcode throws here and nothing below
// runs.
_functions._updateactiverecord("frmSuppliers",(long) (Double.parseDouble(_csidcode)));
_results = new SQL.ResultSetWrapper();
_assrec = new List();
_assrec.Initialize();
_assrec.Add((Object)(_csidcode));
_results = _main._sqdb.ExecQuery2("select * from "+_cstable+" where id=?",_assrec);
// Normally one row matches the id. If none does, the fields keep the previous supplier's contents,
// while the sub-tables below are still refilled for the new id.
while (_results.NextRow()) {
_code.setText(_results.GetString("Code"));
_code.setTag((Object)(_results.GetString("Code")));
_description.setText(_results.GetString("Description"));
_description.setTag((Object)(_description.getText()));
_tradediscount.setText(_results.GetString("TradeDiscount"));
_tradediscount.setTag((Object)(_tradediscount.getText()));
_settlementdiscount.setText(_results.GetString("SettlementDiscount"));
_settlementdiscount.setTag((Object)(_settlementdiscount.getText()));
_currentstatus.setValue(_results.GetString("CurrentStatus"));
// The combo's tag is read back from getValue, so it matches whatever value the combo accepted.
_currentstatus.setTag((Object)(_currentstatus.getValue()));
_vatnumber.setText(_results.GetString("VatNumber"));
_vatnumber.setTag((Object)(_results.GetString("VatNumber")));
_add1.setText(_results.GetString("Add1"));
_add1.setTag((Object)(_results.GetString("Add1")));
_add2.setText(_results.GetString("Add2"));
_add2.setTag((Object)(_results.GetString("Add2")));
_add3.setText(_results.GetString("Add3"));
_add3.setTag((Object)(_results.GetString("Add3")));
_add4.setText(_results.GetString("Add4"));
_add4.setTag((Object)(_results.GetString("Add4")));
_header1.setText(_results.GetString("Header1"));
_header1.setTag((Object)(_results.GetString("Header1")));
_header2.setText(_results.GetString("Header2"));
_header2.setTag((Object)(_results.GetString("Header2")));
_header3.setText(_results.GetString("Header3"));
_header3.setTag((Object)(_results.GetString("Header3")));
_header4.setText(_results.GetString("Header4"));
_header4.setTag((Object)(_results.GetString("Header4")));
_footer1.setText(_results.GetString("Footer1"));
_footer1.setTag((Object)(_results.GetString("Footer1")));
_footer2.setText(_results.GetString("Footer2"));
_footer2.setTag((Object)(_results.GetString("Footer2")));
_footer3.setText(_results.GetString("Footer3"));
_footer3.setTag((Object)(_results.GetString("Footer3")));
_footer4.setText(_results.GetString("Footer4"));
_footer4.setTag((Object)(_results.GetString("Footer4")));
_tel.setText(_results.GetString("Tel"));
_tel.setTag((Object)(_results.GetString("Tel")));
_fax.setText(_results.GetString("Fax"));
_fax.setTag((Object)(_results.GetString("Fax")));
_att.setText(_results.GetString("Att"));
_att.setTag((Object)(_results.GetString("Att")));
_accountholder.setText(_results.GetString("AccountHolder"));
_accountholder.setTag((Object)(_results.GetString("AccountHolder")));
_accountnumber.setText(_results.GetString("AccountNumber"));
_accountnumber.setTag((Object)(_results.GetString("AccountNumber")));
_branchcode.setText(_results.GetString("BranchCode"));
_branchcode.setTag((Object)(_results.GetString("BranchCode")));
_bankname.setText(_results.GetString("BankName"));
_bankname.setTag((Object)(_results.GetString("BankName")));
try {
// PaymentTerms holds a cltermstypes id. A null or non-numeric value throws, and the catch below
// resets the id to 0 and empties the field.
_paymenttermsid = (long) (Double.parseDouble(_results.GetString("PaymentTerms")));
_paymentterms.setText(_main._sqdb.ExecQuerySingleResult("select code from cltermstypes where id="+BA.NumberToString(_paymenttermsid)));
// The code is fetched a second time to fill the tag, so text and tag start out equal.
_paymentterms.setTag((Object)(_main._sqdb.ExecQuerySingleResult("select code from cltermstypes where id="+BA.NumberToString(_paymenttermsid))));
 } 
       catch (Exception e75) {
			ba.setLastException(e75);
_paymenttermsid = (long) (0);
_paymentterms.setText("");
_paymentterms.setTag((Object)(""));
 };
try {
// A null IncludeInPos shows as "No". Text and tag are set together so the combo starts out
// unchanged.
_includeinpos.setValue(_functions._checknull(_results.GetString("IncludeInPos"),"No"));
_includeinpos.setTag((Object)(_includeinpos.getValue()));
 } 
       catch (Exception e90) {
			ba.setLastException(e90);
_includeinpos.setValue((Object)("No"));
_includeinpos.setTag((Object)(_includeinpos.getValue()));
__c.LogImpl("3298516560",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }
;
_results.Close();
// Loading a stored record always ends insert mode, which is why Save after a reload takes the
// update path.
_recinsert = __c.False;
_btndelete.setEnabled(__c.True);
_btnadd.setEnabled(__c.True);
_btnsave.setEnabled(__c.True);
// The sub-tables are refilled in this order and each one catches its own errors, so a failure in
// one still lets the others fill.
_poplineseft();
_poplinestranses();
_poplinesdocs();
_poplinesnotes();
_poplinessuppliercontracts();
 } 
       catch (Exception e100) {
			ba.setLastException(e100);
__c.LogImpl("3298516576","opps",0);
 };
return "";
}
/**
 * Creates every view wrapper and sets the starting values. It runs from innerInitialize before
 * _initialize loads the layout. _csindexshop starts at -1 so main-table clicks are ignored until a
 * row is chosen, and _statusfilter starts at "%" so the first refresh lists every status.
 */
public String  _class_globals() throws Exception{
_fx = new JFX();
_pnl = new PaneWrapper.ConcretePaneWrapper();
_btnsave = new ButtonWrapper();
_lblfeedback = new LabelWrapper();
_csindexshop = (long) (-1);
_csname = "";
_csidcode = "";
_recinsert = false;
_csfindval = "";
_btnadd = new ButtonWrapper();
_btndelete = new ButtonWrapper();
_txtfind = new TextInputControlWrapper.TextFieldWrapper();
_tblmain = new TableViewWrapper();
_cstable = "";
_code = new TextInputControlWrapper.TextFieldWrapper();
_description = new TextInputControlWrapper.TextFieldWrapper();
_cscheckimage = new ImageViewWrapper.ImageWrapper();
_paymenttermsid = 0L;
_btnfind = new ButtonWrapper();
_tradediscount = new TextInputControlWrapper.TextFieldWrapper();
_settlementdiscount = new TextInputControlWrapper.TextFieldWrapper();
_tbleft = new TableViewWrapper();
_geftrowindex = 0;
_statusfilter = "%";
_geftcolindex = 0;
_geftcell = new Object();
_content = new PaneWrapper.AnchorPaneWrapper();
_vatnumber = new TextInputControlWrapper.TextFieldWrapper();
_add1 = new TextInputControlWrapper.TextFieldWrapper();
_add2 = new TextInputControlWrapper.TextFieldWrapper();
_add3 = new TextInputControlWrapper.TextFieldWrapper();
_add4 = new TextInputControlWrapper.TextFieldWrapper();
_header1 = new TextInputControlWrapper.TextFieldWrapper();
_header2 = new TextInputControlWrapper.TextFieldWrapper();
_header3 = new TextInputControlWrapper.TextFieldWrapper();
_header4 = new TextInputControlWrapper.TextFieldWrapper();
_footer1 = new TextInputControlWrapper.TextFieldWrapper();
_footer2 = new TextInputControlWrapper.TextFieldWrapper();
_footer3 = new TextInputControlWrapper.TextFieldWrapper();
_footer4 = new TextInputControlWrapper.TextFieldWrapper();
_tblprices = new TableViewWrapper();
_tel = new TextInputControlWrapper.TextFieldWrapper();
_fax = new TextInputControlWrapper.TextFieldWrapper();
_att = new TextInputControlWrapper.TextFieldWrapper();
_accountholder = new TextInputControlWrapper.TextFieldWrapper();
_accountnumber = new TextInputControlWrapper.TextFieldWrapper();
_branchcode = new TextInputControlWrapper.TextFieldWrapper();
_bankname = new TextInputControlWrapper.TextFieldWrapper();
_csformsec = "Supplier Masterfile";
_tbldocs = new TableViewWrapper();
_tbltranses = new TableViewWrapper();
_btnshowsoursedoc = new ButtonWrapper();
_gdocrowindex = 0;
_gdoccolindex = 0;
_gdoccell = new Object();
_gbgrowindex = 0;
_gbgcolindex = 0;
_stockvatrate = 0;
_ctrlhooked = __c.False;
_startdate = new TextInputControlWrapper.TextFieldWrapper();
_enddate = new TextInputControlWrapper.TextFieldWrapper();
_btnexporttranses = new ButtonWrapper();
_gnoterowindex = 0;
_gnotecolindex = 0;
_gnotecell = new Object();
_tblnotes = new TableViewWrapper();
_paymentterms = new TextInputControlWrapper.TextFieldWrapper();
_tabnotes = new TabPaneWrapper.TabWrapper();
_pnlt = new PaneWrapper.AnchorPaneWrapper();
_pnld = new PaneWrapper.AnchorPaneWrapper();
_pnlb = new PaneWrapper.AnchorPaneWrapper();
_pnltb = new TabPaneWrapper();
_currentstatus = new ComboBoxWrapper();
_tblbuyergroup = new TableViewWrapper();
_btnimportprices = new ButtonWrapper();
_btnimportcategory = new ButtonWrapper();
_btnimportallitems = new ButtonWrapper();
_startdatecontract = new TextInputControlWrapper.TextFieldWrapper();
_enddatecontract = new TextInputControlWrapper.TextFieldWrapper();
_btnshowaudit = new ButtonWrapper();
_includeinpos = new ComboBoxWrapper();
_updatesavelabel = new Timer();
_pnlmain = new PaneWrapper.AnchorPaneWrapper();
return "";
}
/**
 * Empties every supplier field and sets each tag to empty, so a field left blank counts as
 * unchanged and a field filled in counts as changed. Status is set to Active with an empty tag and
 * IncludeInPos to "No" with a matching tag. The document, shop-link, note and transaction tables
 * are cleared, while the special-price table keeps its rows.
 */
public String  _cleardata() throws Exception{
_code.setText("");
_code.setTag((Object)(""));
_description.setText("");
_description.setTag((Object)(_description.getText()));
_tradediscount.setText("");
_tradediscount.setTag((Object)(_tradediscount.getText()));
_settlementdiscount.setText("");
_settlementdiscount.setTag((Object)(_settlementdiscount.getText()));
_vatnumber.setText("");
_vatnumber.setTag((Object)(""));
_add1.setText("");
_add1.setTag((Object)(""));
_add2.setText("");
_add2.setTag((Object)(""));
_add3.setText("");
_add3.setTag((Object)(""));
_add4.setText("");
_add4.setTag((Object)(""));
_header1.setText("");
_header1.setTag((Object)(""));
_header2.setText("");
_header2.setTag((Object)(""));
_header3.setText("");
_header3.setTag((Object)(""));
_header4.setText("");
_header4.setTag((Object)(""));
_footer1.setText("");
_footer1.setTag((Object)(""));
_footer2.setText("");
_footer2.setTag((Object)(""));
_footer3.setText("");
_footer3.setTag((Object)(""));
_footer4.setText("");
_footer4.setTag((Object)(""));
_tel.setText("");
_tel.setTag((Object)(""));
_fax.setText("");
_fax.setTag((Object)(""));
_att.setText("");
_att.setTag((Object)(""));
_accountholder.setText("");
_accountholder.setTag((Object)(""));
_accountnumber.setText("");
_accountnumber.setTag((Object)(""));
_branchcode.setText("");
_branchcode.setTag((Object)(""));
_bankname.setText("");
_bankname.setTag((Object)(""));
try {
// Resets the terms id as well as the text, so a new supplier saves PaymentTerms 0 unless a term is
// picked.
_paymenttermsid = (long) (0);
_paymentterms.setText("");
_paymentterms.setTag((Object)(""));
 } 
       catch (Exception e18) {
			ba.setLastException(e18);
_paymenttermsid = (long) (0);
_paymentterms.setText("");
_paymentterms.setTag((Object)(""));
 };
_currentstatus.setTag((Object)(""));
_currentstatus.setValue((Object)("Active"));
_includeinpos.setValue((Object)("No"));
_includeinpos.setTag((Object)("No"));
_tbldocs.getItems().Clear();
_tbleft.getItems().Clear();
_tblnotes.getItems().Clear();
_tbltranses.getItems().Clear();
return "";
}
public String  _docombos() throws Exception{
return "";
}
/**
 * Translates the visible captions in the three anchor panes and on the tab pane. _initialize calls
 * it after the layout has loaded, so the captions exist.
 */
public String  _dolang() throws Exception{
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnlb.getObject())));
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnld.getObject())));
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnlt.getObject())));
_dosublangtab(_pnltb);
return "";
}
/**
 * Walks every node under the pane. Button text always goes through _lt._dot, and Label text does
 * too unless the label's tag is "s". A nested Pane found on the way is walked again through a
 * recursive call.
 */
public String  _dosublang(PaneWrapper.ConcretePaneWrapper _a) throws Exception{
BA.IterableList _mylist = null;
LabelWrapper _lf = null;
ButtonWrapper _bf = null;
NodeWrapper.ConcreteNodeWrapper _v = null;
_lf = new LabelWrapper();
_bf = new ButtonWrapper();
_v = new NodeWrapper.ConcreteNodeWrapper();
_mylist = _a.GetAllViewsRecursive();
{
final int step5 = 1;
final int limit5 = (int) (_mylist.getSize()-1);
// Counts from 0 to size-1 with step 1, so an empty pane (size 0, limit -1) runs no iterations.
for (int x = (int) (0) ; (step5 > 0 && x <= limit5) || (step5 < 0 && x >= limit5); x = ((int)(0 + x + step5)) ) {
_v = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_mylist.Get(x)));
if (_v.getObjectOrNull() instanceof Pane) { 
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_v.getObject())));
 };
if (_v.getObjectOrNull() instanceof Button) { 
_bf = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_v.getObject()));
_bf.setText(_main._lt._dot(_bf.getText()));
 };
if (_v.getObjectOrNull() instanceof Label) { 
_lf = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_v.getObject()));
// labels tagged "s" are not translated
if ((_lf.getTag()).equals((Object)("s"))) { 
 }else {
_lf.setText(_main._lt._dot(_lf.getText()));
 };
 };
 }
};
return "";
}
/**
 * For each tab, translates the tab title, then walks the tab's content list for panes, buttons and
 * labels. Each step has its own catch, so a failure on one tab is logged and the loop moves on to
 * the next.
 */
public String  _dosublangtab(TabPaneWrapper _a) throws Exception{
BA.IterableList _tabs = null;
BA.IterableList _mylist = null;
LabelWrapper _lf = null;
ButtonWrapper _bf = null;
TabPaneWrapper.TabWrapper _v = null;
int _tabsnum = 0;
_lf = new LabelWrapper();
_bf = new ButtonWrapper();
_v = new TabPaneWrapper.TabWrapper();
_tabs = _a.getTabs();
_tabsnum = _tabs.getSize();
{
final int step8 = 1;
final int limit8 = (int) (_tabsnum-1);
for (int x = (int) (0) ; (step8 > 0 && x <= limit8) || (step8 < 0 && x >= limit8); x = ((int)(0 + x + step8)) ) {
_v = (TabPaneWrapper.TabWrapper) AbsObjectWrapper.ConvertToWrapper(new TabPaneWrapper.TabWrapper(), (Tab)(_tabs.Get(x)));
try {
_v.setText(_main._lt._dot(_v.getText()));
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
__c.LogImpl("3297467914",BA.ObjectToString(__c.LastException(ba)),0);
 };
try {
_mylist = _v.getContent();
{
final int step12 = 1;
final int limit12 = (int) (_mylist.getSize()-1);
for (int y = (int) (0) ; (step12 > 0 && y <= limit12) || (step12 < 0 && y >= limit12); y = ((int)(0 + y + step12)) ) {
// Items are tested with instanceof on the raw objects, so a Pane both goes through _dosublang and
// is still checked as a Button and a Label.
if (_mylist.Get(y) instanceof Pane) { 
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_mylist.Get(y))));
 };
if (_mylist.Get(y) instanceof Button) { 
_bf = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_mylist.Get(y)));
_bf.setText(_main._lt._dot(_bf.getText()));
 };
if (_mylist.Get(y) instanceof Label) { 
_lf = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_mylist.Get(y)));
if ((_lf.getTag()).equals((Object)("s"))) { 
 }else {
_lf.setText(_main._lt._dot(_lf.getText()));
 };
 };
 }
};
 } 
       catch (Exception e33) {
			ba.setLastException(e33);
__c.LogImpl("3297467933",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }
};
return "";
}
/**
 * Key handler for the report end-date field, hooked in _initialize for every key event. The key
 * code and event type are read by reflection. Pressed events do nothing. Releasing BACK_QUOTE
 * opens the date picker, keeps only the date part, stores it in the shared user end date and in
 * the user's clusers row, then reloads the transaction list for the new range.
 */
public String  _enddate_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _char = "";
String _code = "";
String _text = "";
String _type = "";
Map _mm = null;
Map _ww = null;
try {
_r = new Reflection();
_r.Target = _event.getObject();
_char = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_type = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_type,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code)) {
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_functions._selectdate(_enddate);
_enddate.setText(_functions._onlydate(_enddate.getText()));
// The global value is updated before the database row, so _refreshdata copies this date into both
// end-date fields on later loads.
_main._csuserenddate = _enddate.getText();
// remember the chosen end date for the user
_mm = new Map();
_mm.Initialize();
_mm.Put((Object)("EndDate"),(Object)(_enddate.getText()));
_ww = new Map();
_ww.Initialize();
_ww.Put((Object)("id"),(Object)(_main._csuserid));
_dbutils._updaterecord2("clusers",_mm,_ww);
// The transaction query reads the date range from the clusers row, which is why the update above
// has to come before this reload.
_poplinestranses();
 break; }
}
;
 break; }
}
;
} 
       catch (Exception e44) {
			ba.setLastException(e44);
__c.LogImpl("3297795617",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Key handler for the contract end-date field. On BACK_QUOTE release it opens the date picker and
 * keeps only the date part. Nothing is written to the database; the value is read when contract
 * lines are added or imported.
 */
public String  _enddatecontract_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _char = "";
String _code = "";
String _text = "";
String _type = "";
try {
_r = new Reflection();
_r.Target = _event.getObject();
_char = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_type = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_type,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code)) {
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_functions._selectdate(_enddatecontract);
_enddatecontract.setText(_functions._onlydate(_enddatecontract.getText()));
 break; }
}
;
 break; }
}
;
} 
       catch (Exception e24) {
			ba.setLastException(e24);
__c.LogImpl("3297861144",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Sets up the form. The order matters: innerInitialize creates the context and the wrappers, the
 * layout is loaded into _pnl, the table name is set, and the event hooks and combo items are
 * added. Buttons are shown according to security, and translation runs last.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
Reflection _r = null;
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmSuppliers");
_recinsert = __c.False;
_cstable = "clsuppliers";
_r = new Reflection();
_r.Target = (Object)(_tbldocs.getObject());
// The name given to AddEventHandler becomes the event prefix, so key events on _tbldocs reach
// _tbldocevent_event, and the hooks below reach _startdate_event, _paymentterms_event and the
// others.
_r.AddEventHandler(ba,"tblDocEvent","javafx.scene.input.KeyEvent.ANY");
_currentstatus.getItems().Add((Object)("Active"));
_currentstatus.getItems().Add((Object)("Archived"));
_docombos();
// Loads the security entries for this form into _sec. The visibility checks below read the User
// entry of the add, edit and delete maps.
_main._sec._getall(_csformsec);
// All three buttons start hidden, and each becomes visible only when its security map's User entry
// equals "Yes".
_btndelete.setVisible(__c.False);
_btnadd.setVisible(__c.False);
_btnsave.setVisible(__c.False);
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(__c.True);};
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);};
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(__c.True);};
_r = new Reflection();
_r.Target = (Object)(_startdate.getObject());
_r.AddEventHandler(ba,"StartDate","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = (Object)(_paymentterms.getObject());
_r.AddEventHandler(ba,"PaymentTerms","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = (Object)(_enddate.getObject());
_r.AddEventHandler(ba,"EndDate","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = (Object)(_tblnotes.getObject());
_r.AddEventHandler(ba,"tblNotes","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = (Object)(_tblbuyergroup.getObject());
_r.AddEventHandler(ba,"tblBuyerGroup","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = (Object)(_startdatecontract.getObject());
_r.AddEventHandler(ba,"StartDateContract","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = (Object)(_enddatecontract.getObject());
_r.AddEventHandler(ba,"EndDateContract","javafx.scene.input.KeyEvent.ANY");
_includeinpos.getItems().Add((Object)("Yes"));
_includeinpos.getItems().Add((Object)("No"));
_dolang();
return "";
}
/**
 * Shows a modal message dialog owned by a new Form. The second argument is passed in the dialog's
 * title position.
 */
public String  _msgbox(String _m,String _delimiter) throws Exception{
Form _form = null;
frmdialog _d = null;
_form = new Form();
_d = new frmdialog();
_d._initialize(ba,_form,_delimiter,_m,"");
_d._show();
return "";
}
/**
 * Key handler for the payment-terms field, hooked in _initialize. Only released keys are handled.
 * CONTROL clears _ctrlhooked. BACK_QUOTE opens a lookup over cltermstypes and shows the code of
 * the chosen row. The field's tag is left as it was, and Save writes _paymenttermsid instead.
 */
public String  _paymentterms_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _char = "";
String _code = "";
String _text = "";
String _type = "";
frmlookup _frm = null;
List _headers = null;
List _widths = null;
String _ii = "";
try {
_r = new Reflection();
_r.Target = _event.getObject();
_char = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_type = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_type,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"CONTROL","BACK_QUOTE")) {
case 0: {
_ctrlhooked = __c.False;
 break; }
case 1: {
_frm = new frmlookup();
_headers = new List();
_widths = new List();
_ii = "";
_headers.Initialize();
_headers.AddAll(__c.ArrayToList(new Object[]{(Object)("Code"),(Object)("Description")}));
_widths.Initialize();
_widths.AddAll(__c.ArrayToList(new Object[]{(Object)(0),(Object)(100),(Object)(250)}));
_frm._initialize(ba,_main._mainform,"Vat Types","SELECT id,code,description FROM cltermstypes ",_headers,"Code",(long) (1),(long) (0),"",__c.False,_widths,"non",__c.False);
_ii = _frm._show();
// An empty lookup result means the user cancelled, and the current terms stay.
if (_ii.equals("")) { 
if (true) return "";
 };
// The lookup result is parsed as a number. A non-numeric value throws, and the error is logged
// without changing the current terms.
_paymenttermsid = (long) (Double.parseDouble(_ii));
_paymentterms.setText(_main._sqdb.ExecQuerySingleResult("select code from cltermstypes where id="+BA.NumberToString(_paymenttermsid)));
 break; }
}
;
 break; }
}
;
} 
       catch (Exception e30) {
			ba.setLastException(e30);
__c.LogImpl("3297730085",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Reached through callSub under "PNL_RESIZE". It keeps the main anchor pane the same size as the
 * outer panel.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Reloads the documents table for the current supplier, newest first. It sets up six columns from
 * the widths list and adds one row per clsupplierfiles record through _addrowfiles. Column 5 has
 * width 0, so the id is hidden but still present.
 */
public String  _poplinesdocs() throws Exception{
SQL.ResultSetWrapper _results = null;
List _widths = null;
List _columns1 = null;
int _b = 0;
List _assrec = null;
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(81));
_widths.Add((Object)(190));
_widths.Add((Object)(190));
_widths.Add((Object)(190));
_widths.Add((Object)(91));
_widths.Add((Object)(0));
_assrec = new List();
_assrec.Initialize();
_assrec.Add((Object)(_csidcode));
try {
_results = new SQL.ResultSetWrapper();
// Rows are cleared inside the try, so if the query fails the table stays empty.
_tbldocs.getItems().Clear();
_results = _main._sqdb.ExecQuery2("select id, f_Date,Description,ThefileName,Comment2 from clsupplierfiles where mainid=? order by f_date desc",_assrec);
_columns1 = new List();
_columns1.Initialize();
_columns1.Add((Object)(_main._lt._dot("Date")));
_columns1.Add((Object)(_main._lt._dot("Description")));
_columns1.Add((Object)(_main._lt._dot("Description 2")));
_columns1.Add((Object)(_main._lt._dot("File Name")));
_columns1.Add((Object)(_main._lt._dot("View File")));
_columns1.Add((Object)(""));
_tbldocs.SetColumns(_columns1);
{
final int step16 = 1;
final int limit16 = (int) (_widths.getSize()-1);
for (_b = (int) (0) ; (step16 > 0 && _b <= limit16) || (step16 < 0 && _b >= limit16); _b = ((int)(0 + _b + step16)) ) {
_tbldocs.SetColumnWidth(_b,(double)(BA.ObjectToNumber(_widths.Get(_b))));
_tbldocs.SetColumnSortable(_b,__c.False);
// a zero width hides the column
if (0==BA.ObjectToNumber(_widths.Get(_b))) { 
_tbldocs.SetColumnVisible(_b,__c.False);
 }else {
_tbldocs.SetColumnVisible(_b,__c.True);
 };
 }
};
while (_results.NextRow()) {
_addrowfiles(_results.GetString("f_Date"),_results.GetString("Description"),_results.GetString("ThefileName"),_results.GetString("id"),_results.GetString("Comment2"));
 }
;
_results.Close();
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
__c.LogImpl("3298844200",BA.ObjectToString(__c.LastException(ba)),0);
 };
// Single-cell selection is needed so that _tbldocs_selectedcellchanged reports a column, which the
// key handler uses to pick the edit action.
_tbldocs.setSingleCellSelection(__c.True);
return "";
}
/**
 * Reloads the shop links of the current supplier into _tbleft by joining tblshopsupplier with
 * clshops for the shop code. Column 0 (the link id) has width 0 and is hidden, but Save still
 * reads it as the update key.
 */
public String  _poplineseft() throws Exception{
SQL.ResultSetWrapper _results = null;
List _widths = null;
List _columns1 = null;
int _b = 0;
List _assrec = null;
// The recorded cell indexes are reset to -1 both before loading and after, so no stale position
// survives a reload.
_geftrowindex = (int) (-1);
_geftcolindex = (int) (-1);
_assrec = new List();
_assrec.Initialize();
_assrec.Add((Object)(_csidcode));
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(100));
_widths.Add((Object)(200));
_widths.Add((Object)(50));
try {
_results = new SQL.ResultSetWrapper();
_tbleft.getItems().Clear();
_results = _main._sqdb.ExecQuery2("SELECT tblshopsupplier.id, clshops.Code, tblshopsupplier.EFTRef,IsActive FROM tblshopsupplier INNER JOIN clshops ON tblshopsupplier.shopid = clshops.id WHERE (((tblshopsupplier.supplierid)=?));",_assrec);
_columns1 = new List();
_columns1.Initialize();
_columns1.Add((Object)("id"));
_columns1.Add((Object)(_main._lt._dot("Code")));
_columns1.Add((Object)(_main._lt._dot("EFTRef")));
_columns1.Add((Object)(_main._lt._dot("IsActive")));
_tbleft.SetColumns(_columns1);
{
final int step12 = 1;
final int limit12 = (int) (_widths.getSize()-1);
for (_b = (int) (0) ; (step12 > 0 && _b <= limit12) || (step12 < 0 && _b >= limit12); _b = ((int)(0 + _b + step12)) ) {
_tbleft.SetColumnWidth(_b,(double)(BA.ObjectToNumber(_widths.Get(_b))));
_tbleft.SetColumnSortable(_b,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_b))) { 
_tbleft.SetColumnVisible(_b,__c.False);
 }else {
_tbleft.SetColumnVisible(_b,__c.True);
 };
 }
};
while (_results.NextRow()) {
_addrow(_results.GetString("id"),_results.GetString("Code"),_results.GetString("EFTRef"),_results.GetString("IsActive"));
 }
;
_results.Close();
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
__c.LogImpl("3298582054",BA.ObjectToString(__c.LastException(ba)),0);
 };
// Selects the first row even when the query returned none.
_tbleft.setSelectedRow((int) (0));
_tbleft.setSingleCellSelection(__c.True);
_geftrowindex = (int) (-1);
_geftcolindex = (int) (-1);
return "";
}
/**
 * Reloads this supplier's notes, newest first. The id sits in a hidden third column. The Notes tab
 * title gains an asterisk when at least one note exists.
 */
public String  _poplinesnotes() throws Exception{
SQL.ResultSetWrapper _results = null;
List _widths = null;
List _columns1 = null;
int _b = 0;
List _assrec = null;
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(150));
_widths.Add((Object)(490));
_widths.Add((Object)(0));
_assrec = new List();
_assrec.Initialize();
_assrec.Add((Object)(_csidcode));
try {
_results = new SQL.ResultSetWrapper();
_tblnotes.getItems().Clear();
_results = _main._sqdb.ExecQuery2("select * from clsuppliernotes where accountid=? order by f_date desc",_assrec);
_columns1 = new List();
_columns1.Initialize();
_columns1.Add((Object)(_main._lt._dot("Date")));
_columns1.Add((Object)(_main._lt._dot("Comment")));
_columns1.Add((Object)(""));
_tblnotes.SetColumns(_columns1);
{
final int step12 = 1;
final int limit12 = (int) (_widths.getSize()-1);
for (_b = (int) (0) ; (step12 > 0 && _b <= limit12) || (step12 < 0 && _b >= limit12); _b = ((int)(0 + _b + step12)) ) {
_tblnotes.SetColumnWidth(_b,(double)(BA.ObjectToNumber(_widths.Get(_b))));
_tblnotes.SetColumnSortable(_b,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_b))) { 
_tblnotes.SetColumnVisible(_b,__c.False);
 }else {
_tblnotes.SetColumnVisible(_b,__c.True);
 };
 }
};
while (_results.NextRow()) {
_addrownotes(_results.GetString("f_Date"),_results.GetString("Note"),_results.GetString("id"));
 }
;
_results.Close();
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
__c.LogImpl("3299237410",BA.ObjectToString(__c.LastException(ba)),0);
 };
_tblnotes.setSingleCellSelection(__c.True);
// mark the tab when notes exist
if (_tblnotes.getItems().getSize()>0) { 
_tabnotes.setText("Notes*");
 }else {
_tabnotes.setText("Notes");
 };
return "";
}
/**
 * Reloads the special prices for this supplier, newest start date first and then by stock name.
 * Columns are stock, start date, end date, exclusive price, VAT and inclusive price, followed by
 * hidden stock id (index 6) and row id (index 7). _tblbuyergroup_event depends on these positions.
 */
public String  _poplinessuppliercontracts() throws Exception{
List _widths = null;
List _columns1 = null;
int _b = 0;
SQL.ResultSetWrapper _results = null;
LabelWrapper _inl = null;
LabelWrapper _fp = null;
LabelWrapper _sp = null;
LabelWrapper _ep = null;
LabelWrapper _ep1 = null;
LabelWrapper _ep2 = null;
_tblbuyergroup.getItems().Clear();
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(260));
_widths.Add((Object)(120));
_widths.Add((Object)(120));
_widths.Add((Object)(91));
_widths.Add((Object)(91));
_widths.Add((Object)(91));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
try {
_columns1 = new List();
_columns1.Initialize();
_columns1.Add((Object)(_main._lt._dot("Stock")));
_columns1.Add((Object)(_main._lt._dot("Start Date")));
_columns1.Add((Object)(_main._lt._dot("End Date")));
_columns1.Add((Object)(_main._lt._dot("Exclusive")));
_columns1.Add((Object)(_main._lt._dot("Vat")));
_columns1.Add((Object)(_main._lt._dot("Inclusive")));
_columns1.Add((Object)(""));
_columns1.Add((Object)(""));
_tblbuyergroup.SetColumns(_columns1);
{
final int step12 = 1;
final int limit12 = (int) (_widths.getSize()-1);
for (_b = (int) (0) ; (step12 > 0 && _b <= limit12) || (step12 < 0 && _b >= limit12); _b = ((int)(0 + _b + step12)) ) {
_tblbuyergroup.SetColumnWidth(_b,(double)(BA.ObjectToNumber(_widths.Get(_b))));
_tblbuyergroup.SetColumnSortable(_b,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_b))) { 
_tblbuyergroup.SetColumnVisible(_b,__c.False);
 }else {
_tblbuyergroup.SetColumnVisible(_b,__c.True);
 };
 }
};
_results = new SQL.ResultSetWrapper();
// The id is compared with LIKE and without quotes, so a numeric id such as 12 matches rows whose
// SupplierID is 12.
_results = _main._sqdb.ExecQuery("SELECT * from clsupplierspecialprices where supplierid like "+_csidcode+" order by StartDate desc,StockName ");
while (_results.NextRow()) {
_inl = new LabelWrapper();
_inl.Initialize(ba,"");
_inl.setText(_results.GetString("StockName"));
_fp = new LabelWrapper();
_fp.Initialize(ba,"");
_fp.setText(_results.GetString("StartDate"));
_sp = new LabelWrapper();
_sp.Initialize(ba,"");
_sp.setText(_results.GetString("Enddate"));
_ep = new LabelWrapper();
_ep.Initialize(ba,"");
_ep.setText(_functions._checkmoney(_results.GetString("PriceEx")));
_ep1 = new LabelWrapper();
_ep1.Initialize(ba,"");
_ep1.setText(_functions._checkmoney(_results.GetString("PriceInc")));
_ep2 = new LabelWrapper();
_ep2.Initialize(ba,"");
_ep2.setText(_functions._checkmoney(_results.GetString("PriceVat")));
// Labels are added in the order exclusive, VAT, inclusive (_ep, _ep2, _ep1), which puts VAT at
// index 4 and the inclusive price at index 5.
_tblbuyergroup.getItems().Add(new Object[]{(Object)(_inl.getObject()),(Object)(_fp.getObject()),(Object)(_sp.getObject()),(Object)(_ep.getObject()),(Object)(_ep2.getObject()),(Object)(_ep1.getObject()),(Object)(_results.GetString("StockID")),(Object)(_results.GetString("id"))});
 }
;
_results.Close();
 } 
       catch (Exception e63) {
			ba.setLastException(e63);
__c.LogImpl("3299630660",BA.ObjectToString(__c.LastException(ba)),0);
 };
_tblbuyergroup.setSingleCellSelection(__c.True);
return "";
}
/**
 * Rebuilds the transaction list with a running balance. The balance brought forward is DR minus CR
 * for rows dated before the user's start date. The list shows one row per source document between
 * the user's start date (included) and end date (excluded), ordered by date.
 */
public String  _poplinestranses() throws Exception{
double _balbf = 0;
List _widths = null;
List _queryargs = null;
List _columns1 = null;
int _b = 0;
SQL.ResultSetWrapper _results = null;
// balance brought forward from before the user's start date
try {
// A null sum from an empty history, or a failing query, leaves the opening balance at 0.
_balbf = _functions._checkdouble(_main._sqdb.ExecQuerySingleResult("Select sum(DRAmount)-sum(CRAmount) As tot from clsuppliertransactions , clusers where fdate < clusers.startdate and AccountCode="+_csidcode+" and clusers.id="+BA.NumberToString(_main._csuserid)),(double) (0));
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
_balbf = (double) (0);
 };
_tbltranses.getItems().Clear();
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(160));
_widths.Add((Object)(210));
_widths.Add((Object)(80));
_widths.Add((Object)(91));
_widths.Add((Object)(91));
_widths.Add((Object)(91));
_queryargs = new List();
_queryargs.Initialize();
_queryargs.Add((Object)(_main._cscurrentperiod));
_queryargs.Add((Object)(_main._csshopid));
_queryargs.Add((Object)(_csidcode));
try {
_columns1 = new List();
_columns1.Initialize();
_columns1.Add((Object)(_main._lt._dot("Source Document")));
_columns1.Add((Object)(_main._lt._dot("Trans Description")));
_columns1.Add((Object)(_main._lt._dot("Date")));
_columns1.Add((Object)(_main._lt._dot("Debits")));
_columns1.Add((Object)(_main._lt._dot("Credits")));
_columns1.Add((Object)(_main._lt._dot("Total (DR)")));
_tbltranses.SetColumns(_columns1);
{
final int step14 = 1;
final int limit14 = (int) (_widths.getSize()-1);
for (_b = (int) (0) ; (step14 > 0 && _b <= limit14) || (step14 < 0 && _b >= limit14); _b = ((int)(0 + _b + step14)) ) {
_tbltranses.SetColumnWidth(_b,(double)(BA.ObjectToNumber(_widths.Get(_b))));
_tbltranses.SetColumnSortable(_b,__c.False);
if (0==BA.ObjectToNumber(_widths.Get(_b))) { 
_tbltranses.SetColumnVisible(_b,__c.False);
 }else {
_tbltranses.SetColumnVisible(_b,__c.True);
 };
 }
};
// The opening row stores the balance as a raw double. The rows below store formatted text, and the
// export handles both forms.
_tbltranses.getItems().Add(new Object[]{(Object)(""),(Object)("Opening Balance"),(Object)(""),(Object)(""),(Object)(""),(Object)(_balbf)});
_results = new SQL.ResultSetWrapper();
_results = _main._sqdb.ExecQuery("SELECT SourceDocRef, TransDescription, FDate, Sum(DRAmount) AS DR, Sum(CRAmount) AS CR FROM clsuppliertransactions ,clusers WHERE Fdate >= clusers.startdate and Fdate< clusers.enddate AND clusers.id="+BA.NumberToString(_main._csuserid)+" AND AccountCode="+_csidcode+" GROUP BY SourceDocRef ORDER BY FDate;  ");
while (_results.NextRow()) {
// running balance
_balbf = _balbf+Double.parseDouble(_results.GetString("DR"))-Double.parseDouble(_results.GetString("CR"));
_tbltranses.getItems().Add(new Object[]{(Object)(_results.GetString("SourceDocRef")),(Object)(_results.GetString("TransDescription")),(Object)(_results.GetString("FDate")),(Object)(_results.GetString("DR")),(Object)(_results.GetString("CR")),(Object)(_functions._checkmoney(BA.NumberToString(_balbf)))});
 }
;
_results.Close();
 } 
       catch (Exception e29) {
			ba.setLastException(e29);
__c.LogImpl("3298713150",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Fills the main table with id (hidden, width 0), code and description for suppliers matching
 * _statusfilter, ordered by code. It then resets the buttons, restores the find text and the date
 * fields, and reopens the last active supplier when one is recorded.
 */
public String  _refreshdata() throws Exception{
List _widths = null;
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(81));
_widths.Add((Object)(169));
_functions._filltable("Select id,code,Description from "+_cstable+" where CurrentStatus like '"+_statusfilter+"'  order by Code",_tblmain,_widths,(long) (0));
_btndelete.setEnabled(__c.False);
_btnadd.setEnabled(__c.True);
_btnsave.setEnabled(__c.True);
// Clearing first makes the next assignment a real text change even when the box already holds
// _csfindval, so the find handler runs and reselects that supplier.
_txtfind.setText("");
_txtfind.setText(_csfindval);
// Until a row is clicked, the delete prompt shows this find value (a code) instead of the
// supplier's description.
_csname = _csfindval;
_startdate.setText(_main._csuserstartdate);
_enddate.setText(_main._csuserenddate);
_startdatecontract.setText(_main._csuserstartdate);
_enddatecontract.setText(_main._csuserenddate);
// reopen the last active supplier
try {
// The stored value under "frmSuppliers" must be a positive number; a missing or non-numeric entry
// throws and is only logged.
if (BA.ObjectToNumber(_main._currec.Get((Object)("frmSuppliers")))>0) { 
_csidcode = BA.ObjectToString(_main._currec.Get((Object)("frmSuppliers")));
_ccpopselected();
 };
 } 
       catch (Exception e24) {
			ba.setLastException(e24);
__c.LogImpl("3297992215",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Key handler for the report start-date field, matching _enddate_event. On BACK_QUOTE release it
 * picks a date, saves it in the shared user start date and the user's clusers row, then reloads
 * the transactions.
 */
public String  _startdate_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _char = "";
String _code = "";
String _text = "";
String _type = "";
Map _mm = null;
Map _ww = null;
try {
_r = new Reflection();
_r.Target = _event.getObject();
_char = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_type = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_type,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code)) {
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_functions._selectdate(_startdate);
_startdate.setText(_functions._onlydate(_startdate.getText()));
_main._csuserstartdate = _startdate.getText();
// remember the chosen start date for the user
_mm = new Map();
_mm.Initialize();
_mm.Put((Object)("StartDate"),(Object)(_startdate.getText()));
_ww = new Map();
_ww.Initialize();
_ww.Put((Object)("id"),(Object)(_main._csuserid));
_dbutils._updaterecord2("clusers",_mm,_ww);
_poplinestranses();
 break; }
}
;
 break; }
}
;
} 
       catch (Exception e33) {
			ba.setLastException(e33);
__c.LogImpl("3297599010",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Key handler for the contract start-date field. It only picks and trims the date; the value is
 * used when contract lines are added or imported.
 */
public String  _startdatecontract_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _char = "";
String _code = "";
String _text = "";
String _type = "";
try {
_r = new Reflection();
_r.Target = _event.getObject();
_char = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_type = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_type,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code)) {
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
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
       catch (Exception e24) {
			ba.setLastException(e24);
__c.LogImpl("3297664537",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Keyboard editing for the special-price table, hooked in _initialize. Pressing CONTROL sets
 * _ctrlhooked. On release, DELETE or SUBTRACT deletes the selected line, INSERT or ADD adds an
 * empty line for this supplier, and BACK_QUOTE edits the cell at the recorded position. Every
 * failure ends in the outer catch and is logged.
 */
public String  _tblbuyergroup_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _char = "";
String _code = "";
String _text = "";
String _type = "";
Map _mm = null;
long _id1 = 0L;
String _td = "";
Object[] _row = null;
LabelWrapper _ll1 = null;
LabelWrapper _ll2 = null;
frmlookup _frm = null;
List _headers = null;
List _widths = null;
String _ii = "";
List _assrec = null;
SQL.ResultSetWrapper _results = null;
LabelWrapper _inl = null;
LabelWrapper _fp = null;
LabelWrapper _sp = null;
LabelWrapper _ep = null;
LabelWrapper _ep1 = null;
LabelWrapper _ep2 = null;
Map _mt = null;
double _vatv = 0;
try {
_r = new Reflection();
_r.Target = _event.getObject();
_char = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_type = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_type,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"CONTROL")) {
case 0: {
_ctrlhooked = __c.True;
 break; }
}
;
 break; }
case 1: {
// DELETE/SUBTRACT removes the line, INSERT/ADD adds one, BACK_QUOTE edits the selected cell
switch (BA.switchObjectToInt(_code,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
try {
// The line is found through the row index last reported by _tblbuyergroup_selectedcellchanged. Its
// database id sits in hidden column 7.
_id1 = BA.ObjectToLongNumber(((Object[])_tblbuyergroup.getItems().Get(_gbgrowindex))[(int) (7)]);
_mm = new Map();
_mm.Initialize();
_mm.Put((Object)("id"),(Object)(_id1));
_dbutils._deleterecord("clsupplierspecialprices",_mm,"Base");
// The row is removed from the screen only after the database delete returned without throwing.
_tblbuyergroup.getItems().RemoveAt(_gbgrowindex);
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
__c.LogImpl("3299696159",BA.ObjectToString(__c.LastException(ba)),0);
 };
 break; }
case 2: 
case 3: {
_id1 = (long) (0);
_td = "";
DateTime.setDateFormat("yyyy-MM-dd");
_td = DateTime.Date(DateTime.getNow());
_td = _td+" "+DateTime.Time(DateTime.getNow());
_mm = new Map();
_mm.Initialize();
// The new line holds only supplier id, name and the contract dates. Stock and prices stay empty
// until edited through BACK_QUOTE.
_mm.Put((Object)("SupplierID"),(Object)(_csidcode));
_mm.Put((Object)("SupplierName"),(Object)(_description.getText()));
_mm.Put((Object)("StartDate"),(Object)(_startdatecontract.getText()));
_mm.Put((Object)("EndDate"),(Object)(_enddatecontract.getText()));
_dbutils._insertsingle("clsupplierspecialprices",_mm,__c.True);
// The new row's id is taken as the largest id among this supplier's special prices, so the line
// shown is the one just inserted.
_id1 = (long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clsupplierspecialprices where SupplierID="+_csidcode)));
_results = new SQL.ResultSetWrapper();
_results = _main._sqdb.ExecQuery("SELECT * from clsupplierspecialprices where id= "+BA.NumberToString(_id1));
while (_results.NextRow()) {
_inl = new LabelWrapper();
_inl.Initialize(ba,"");
_inl.setText(_results.GetString("StockName"));
_fp = new LabelWrapper();
_fp.Initialize(ba,"");
_fp.setText(_results.GetString("StartDate"));
_sp = new LabelWrapper();
_sp.Initialize(ba,"");
_sp.setText(_results.GetString("Enddate"));
_ep = new LabelWrapper();
_ep.Initialize(ba,"");
_ep.setText(_functions._checkmoney(_results.GetString("PriceEx")));
_ep1 = new LabelWrapper();
_ep1.Initialize(ba,"");
_ep1.setText(_functions._checkmoney(_results.GetString("PriceInc")));
_ep2 = new LabelWrapper();
_ep2.Initialize(ba,"");
_ep2.setText(_functions._checkmoney(_results.GetString("PriceVat")));
_tblbuyergroup.getItems().Add(new Object[]{(Object)(_inl.getObject()),(Object)(_fp.getObject()),(Object)(_sp.getObject()),(Object)(_ep.getObject()),(Object)(_ep2.getObject()),(Object)(_ep1.getObject()),(Object)(_results.GetString("StockID")),(Object)(_results.GetString("id"))});
 }
;
_results.Close();
 break; }
case 4: {
// Column 0: after a stock lookup, the description is read again from clinventory, then StockName
// and StockID are saved. An empty lookup result returns without changes.
if (_gbgcolindex==0) { 
_row = (Object[])(_tblbuyergroup.getItems().Get(_gbgrowindex));
_ll1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[(int) (0)]));
_frm = new frmlookup();
_headers = new List();
_widths = new List();
_ii = "";
_headers.Initialize();
_headers.AddAll(__c.ArrayToList(new Object[]{(Object)("id"),(Object)("Description")}));
_widths.Initialize();
_widths.AddAll(__c.ArrayToList(new Object[]{(Object)(0),(Object)(250)}));
_frm._initialize(ba,_main._mainform,"Stock","select id,description from clinventory ",_headers,"Description",(long) (1),(long) (0),"",__c.False,_widths,"non",__c.False);
_ii = _frm._show();
if (_ii.equals("")) { 
if (true) return "";
 };
_assrec = new List();
_assrec.Initialize();
_assrec.Add((Object)(_ii));
_ll1.setText(_main._sqdb.ExecQuerySingleResult2("select Description from clinventory where id=?",_assrec));
_mt = new Map();
_mt.Initialize();
_mt.Put((Object)("id"),_row[(int) (7)]);
_mm = new Map();
_mm.Initialize();
_mm.Put((Object)("StockName"),(Object)(_ll1.getText()));
_mm.Put((Object)("StockID"),(Object)(_ii));
_dbutils._updaterecord2("clsupplierspecialprices",_mm,_mt);
// The stock id is also changed in the in-memory row, so a later price edit on this line looks up
// the new item's VAT rate.
_row[(int) (6)] = (Object)(_ii);
 };
// Columns 1 and 2 open a date picker on the label and save the picked text as StartDate or
// EndDate.
if (_gbgcolindex==1) { 
_row = (Object[])(_tblbuyergroup.getItems().Get(_gbgrowindex));
_ll1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[(int) (1)]));
_functions._selectdatelabel(_ll1);
_mt = new Map();
_mt.Initialize();
_mt.Put((Object)("id"),_row[(int) (7)]);
_mm = new Map();
_mm.Initialize();
_mm.Put((Object)("StartDate"),(Object)(_ll1.getText()));
_dbutils._updaterecord2("clsupplierspecialprices",_mm,_mt);
 };
if (_gbgcolindex==2) { 
_row = (Object[])(_tblbuyergroup.getItems().Get(_gbgrowindex));
_ll1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[(int) (2)]));
_functions._selectdatelabel(_ll1);
_mt = new Map();
_mt.Initialize();
_mt.Put((Object)("id"),_row[(int) (7)]);
_mm = new Map();
_mm.Initialize();
_mm.Put((Object)("EndDate"),(Object)(_ll1.getText()));
_dbutils._updaterecord2("clsupplierspecialprices",_mm,_mt);
 };
if (_gbgcolindex==3) { 
// a new exclusive price recalculates the vat and the inclusive price
_functions._changetablecell(_tblbuyergroup,_gbgrowindex,_gbgcolindex,"New Exclusive Price ?");
_row = (Object[])(_tblbuyergroup.getItems().Get(_gbgrowindex));
_ll1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[(int) (3)]));
_mt = new Map();
_mt.Initialize();
_mt.Put((Object)("id"),_row[(int) (7)]);
_mm = new Map();
_mm.Initialize();
_mm.Put((Object)("PriceEx"),(Object)(_functions._checkmoney(_ll1.getText())));
_stockvatrate = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select VatRate from clinventory where id ="+BA.ObjectToString(_row[(int) (6)])));
_vatv = 0;
// Example: an exclusive price of 200 at a rate of 15 gives 200*15/100 = 30 VAT and an inclusive
// price of 230. Both labels and the record are updated. A line with no stock id fails when the
// rate is parsed, and the record is left unchanged.
_vatv = Double.parseDouble(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_ll1.getText())*_stockvatrate/100.0)));
_mm.Put((Object)("PriceInc"),(Object)(Double.parseDouble(_functions._checkmoney(_ll1.getText()))+_vatv));
_mm.Put((Object)("PriceVat"),(Object)(_vatv));
_ll2 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[(int) (5)]));
_ll2.setText(BA.ObjectToString(_mm.Get((Object)("PriceInc"))));
_ll2 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[(int) (4)]));
_ll2.setText(BA.NumberToString(_vatv));
_dbutils._updaterecord2("clsupplierspecialprices",_mm,_mt);
 };
// Column 4 (VAT) and the hidden columns have no edit action.
if (_gbgcolindex==5) { 
// a new inclusive price recalculates the vat and the exclusive price
_functions._changetablecell(_tblbuyergroup,_gbgrowindex,_gbgcolindex,"New Inclusive Price ?");
_row = (Object[])(_tblbuyergroup.getItems().Get(_gbgrowindex));
_ll1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[(int) (5)]));
_mt = new Map();
_mt.Initialize();
_mt.Put((Object)("id"),_row[(int) (7)]);
_mm = new Map();
_mm.Initialize();
_mm.Put((Object)("PriceInc"),(Object)(_functions._checkmoney(_ll1.getText())));
_vatv = 0;
_stockvatrate = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select VatRate from clinventory where id ="+BA.ObjectToString(_row[(int) (6)])));
// VAT is taken out of the inclusive price: 230 at rate 15 gives 230*15/115 = 30 VAT and 200
// exclusive.
_vatv = Double.parseDouble(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_ll1.getText())*_stockvatrate/(_stockvatrate+100.0))));
_mm.Put((Object)("PriceEx"),(Object)(Double.parseDouble(_functions._checkmoney(_ll1.getText()))-_vatv));
_mm.Put((Object)("PriceVat"),(Object)(_vatv));
_ll2 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[(int) (3)]));
_ll2.setText(BA.ObjectToString(_mm.Get((Object)("PriceEx"))));
_ll2 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[(int) (4)]));
_ll2.setText(BA.NumberToString(_vatv));
_dbutils._updaterecord2("clsupplierspecialprices",_mm,_mt);
 };
 break; }
}
;
 break; }
}
;
} 
       catch (Exception e170) {
			ba.setLastException(e170);
__c.LogImpl("3299696337",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Records the selected cell of the special-price table for the key handler; the cell value itself
 * is not kept.
 */
public String  _tblbuyergroup_selectedcellchanged(int _a,int _b,Object _c1) throws Exception{
_gbgrowindex = _a;
_gbgcolindex = _b;
return "";
}
/**
 * Keyboard editing for the documents table, hooked under "tblDocEvent". Releasing INSERT or ADD
 * creates an empty clsupplierfiles row stamped with the current date and time. BACK_QUOTE acts on
 * the recorded cell: column 0 edits the date, 1 the description, 2 the second comment, 3 attaches
 * a file and 4 opens the stored file.
 */
public String  _tbldocevent_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _char = "";
String _code = "";
String _text = "";
String _type = "";
Map _mm = null;
long _id = 0L;
String _s = "";
Object[] _row = null;
LabelWrapper _dt = null;
LabelWrapper _dd = null;
LabelWrapper _fn = null;
Map _ww = null;
double _addedfile = 0;
FileChooserWrapper _filechooser = null;
String _f = "";
File.InputStreamWrapper _in = null;
byte[] _data = null;
List _args = null;
SQL.ResultSetWrapper _rsu = null;
File.OutputStreamWrapper _out = null;
try {
_r = new Reflection();
_r.Target = _event.getObject();
_char = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_type = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_type,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"CONTROL")) {
case 0: {
_ctrlhooked = __c.True;
 break; }
}
;
 break; }
case 1: {
// INSERT/ADD adds a file line, BACK_QUOTE edits or opens the selected cell
switch (BA.switchObjectToInt(_code,"INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
_id = (long) (0);
_s = "";
// Setting the date format here affects the runtime's shared DateTime formatting, not just this
// method.
DateTime.setDateFormat("yyyy-MM-dd");
_s = DateTime.Date(DateTime.getNow());
_s = _s+" "+DateTime.Time(DateTime.getNow());
_mm = new Map();
_mm.Initialize();
_mm.Put((Object)("mainid"),(Object)(_csidcode));
_mm.Put((Object)("f_Date"),(Object)(_s));
_dbutils._insertsingle("clsupplierfiles",_mm,__c.True);
// The new row's id is the largest id among this supplier's files, and it is placed in hidden
// column 5 so that edits made before a reload reach the right record.
_id = (long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clsupplierfiles where mainid="+_csidcode)));
_addrowfiles(_s,"","",BA.NumberToString(_id),"");
 break; }
case 2: {
if (_gdoccolindex==0) { 
_row = (Object[])(_tbldocs.getItems().Get(_gdocrowindex));
_dt = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[(int) (0)]));
_functions._selectdatelabel(_dt);
_ww = new Map();
_ww.Initialize();
_ww.Put((Object)("id"),_row[(int) (5)]);
_mm = new Map();
_mm.Initialize();
_mm.Put((Object)("f_Date"),(Object)(_dt.getText()));
_dbutils._updaterecord2("clsupplierfiles",_mm,_ww);
 };
if (_gdoccolindex==1) { 
_functions._changetablecell(_tbldocs,_gdocrowindex,_gdoccolindex,"Description");
_row = (Object[])(_tbldocs.getItems().Get(_gdocrowindex));
_dd = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[(int) (1)]));
_ww = new Map();
_ww.Initialize();
_ww.Put((Object)("id"),_row[(int) (5)]);
_mm = new Map();
_mm.Initialize();
_mm.Put((Object)("Description"),(Object)(_dd.getText()));
_dbutils._updaterecord2("clsupplierfiles",_mm,_ww);
 };
if (_gdoccolindex==2) { 
_functions._changetablecell(_tbldocs,_gdocrowindex,_gdoccolindex,"Comment 2");
_row = (Object[])(_tbldocs.getItems().Get(_gdocrowindex));
_dd = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[(int) (2)]));
_ww = new Map();
_ww.Initialize();
_ww.Put((Object)("id"),_row[(int) (5)]);
_mm = new Map();
_mm.Initialize();
_mm.Put((Object)("Comment2"),(Object)(_dd.getText()));
_dbutils._updaterecord2("clsupplierfiles",_mm,_ww);
 };
if (_gdoccolindex==3) { 
// choose a file and store its contents in the database
_row = (Object[])(_tbldocs.getItems().Get(_gdocrowindex));
_fn = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[(int) (3)]));
_filechooser = new FileChooserWrapper();
_filechooser.Initialize();
_f = _filechooser.ShowOpen(_main._mainform);
if (_f.equals("")) { 
if (true) return "";
 };
// The tag keeps the folder part and the text keeps the file name. The size and read calls below
// join them back to the full path.
_fn.setTag((Object)(_functions._cspathincbackslash(_f)));
_fn.setText(_functions._csreturnfilenamefromfullname(_f));
_ww = new Map();
_ww.Initialize();
_ww.Put((Object)("id"),_row[(int) (5)]);
_mm = new Map();
_mm.Initialize();
// The file name is saved before the bytes. If reading the file fails afterwards, the record keeps
// the new name without new content.
_mm.Put((Object)("ThefileName"),(Object)(_fn.getText()));
_dbutils._updaterecord2("clsupplierfiles",_mm,_ww);
_addedfile = 0;
try {
_addedfile = __c.File.Size(BA.ObjectToString(_fn.getTag()),_fn.getText());
// The buffer is sized from the file length cast to int, and the bytes are bound as a parameter
// into TheFile.
_data = new byte[(int) (_addedfile)];
_in = __c.File.OpenInput(BA.ObjectToString(_fn.getTag()),_fn.getText());
_in.ReadBytes(_data,(int) (0),(int) (__c.File.Size(BA.ObjectToString(_fn.getTag()),_fn.getText())));
_in.Close();
_args = __c.ArrayToList(new Object[]{(Object)(_data)});
_main._sqdb.ExecNonQuery2("update clsupplierfiles set TheFile=? where id="+BA.ObjectToString(_row[(int) (5)]),_args);
 } 
       catch (Exception e139) {
			ba.setLastException(e139);
__c.LogImpl("3298975342",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
if (_gdoccolindex==4) { 
// write the stored file to the app folder and open it
_row = (Object[])(_tbldocs.getItems().Get(_gdocrowindex));
_fn = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[(int) (3)]));
_id = BA.ObjectToLongNumber(_row[(int) (5)]);
_rsu = new SQL.ResultSetWrapper();
_rsu = _main._sqdb.ExecQuery("select TheFile from clsupplierfiles where id="+BA.NumberToString(_id));
// The file is written only when a stored row exists and _staysinfolder confirms the name resolves
// inside the app folder.
if (_rsu.NextRow() && _staysinfolder(__c.File.getDirApp(),_fn.getText())) { 
_data = _rsu.GetBlob("TheFile");
// Opens with append false, so an existing file of the same name in the app folder is overwritten
// before it is shown.
_out = __c.File.OpenOutput(__c.File.getDirApp(),_fn.getText(),__c.False);
_out.WriteBytes(_data,(int) (0),_data.length);
_out.Close();
_fx.ShowExternalDocument(__c.File.GetUri(__c.File.getDirApp(),_fn.getText()));
 };
_rsu.Close();
 };
 break; }
}
;
 break; }
}
;
} 
       catch (Exception e168) {
			ba.setLastException(e168);
__c.LogImpl("3298975372",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Resolves both paths to canonical form, which removes "." and ".." and follows links. It returns
 * true only when the target's path elements begin with those of the folder and the target is not
 * the folder itself. So "a.pdf" passes, "../a.pdf" fails, and a sibling folder "app2" is not taken
 * as inside "app".
 */
private boolean _staysinfolder(String _dir,String _name) throws java.io.IOException{
java.io.File _base = new java.io.File(_dir).getCanonicalFile();
java.io.File _target = new java.io.File(_base,_name).getCanonicalFile();
return _target.toPath().startsWith(_base.toPath()) && !_target.equals(_base);
}
/**
 * Records the selected document cell, which chooses the action of the next BACK_QUOTE press.
 */
public String  _tbldocs_selectedcellchanged(int _a,int _b,Object _c1) throws Exception{
_gdocrowindex = _a;
_gdoccolindex = _b;
_gdoccell = _c1;
return "";
}
/**
 * Loads the selected supplier when the user clicks the main table, reading the description from
 * column 2 and the id from column 0. Clicks are ignored until _tblmain_selectedrowchanged has
 * stored a row index. The find handler also calls this method, with a null event.
 */
public String  _tblmain_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception{
Object[] _mm = null;
try {
if (_csindexshop!=-1) { 
_mm = _tblmain.getSelectedRowValues();
_csname = BA.ObjectToString(_mm[(int) (2)]);
_csidcode = BA.ObjectToString(_mm[(int) (0)]);
_ccpopselected();
 };
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
__c.LogImpl("3298254347",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Stores the index only while a row is actually selected, so losing the selection keeps the last
 * index.
 */
public String  _tblmain_selectedrowchanged(long _a,Object[] _b) throws Exception{
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _a;
 };
return "";
}
/**
 * Keyboard handling for the notes table. Releasing INSERT or ADD creates an empty dated note.
 * BACK_QUOTE on the note column opens a multiline editor: an empty note is saved after editing,
 * and a filled note is only viewed. In both cases the table is then reloaded from the database, so
 * text changed in view mode is not kept.
 */
public String  _tblnotes_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _code = "";
String _type = "";
long _id = 0L;
String _s = "";
Map _mm = null;
Map _wheremap = null;
Object[] _row = null;
LabelWrapper _ll = null;
try {
_r = new Reflection();
_r.Target = _event.getObject();
_code = "";
_type = "";
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_type = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_type,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"CONTROL")) {
case 0: {
_ctrlhooked = __c.True;
 break; }
}
;
 break; }
case 1: {
// INSERT/ADD adds a note, BACK_QUOTE edits an empty note or shows a filled one
switch (BA.switchObjectToInt(_code,"INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
_id = (long) (0);
_s = "";
DateTime.setDateFormat("yyyy-MM-dd");
_s = DateTime.Date(DateTime.getNow());
_s = _s+" "+DateTime.Time(DateTime.getNow());
_mm = new Map();
_mm.Initialize();
_mm.Put((Object)("accountid"),(Object)(_csidcode));
_mm.Put((Object)("f_Date"),(Object)(_s));
_dbutils._insertsingle("clsuppliernotes",_mm,__c.True);
// The new note's id is the largest id among this supplier's notes and is stored in hidden column
// 2.
_id = (long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clsuppliernotes where accountid="+_csidcode)));
_addrownotes(_s,"",BA.NumberToString(_id));
 break; }
case 2: {
if (_gnotecolindex==1) { 
_row = (Object[])(_tblnotes.getItems().Get(_gnoterowindex));
_ll = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[_gnotecolindex]));
if (_ll.getText().length()==0) { 
_functions._changetablecellmultiline(_tblnotes,_gnoterowindex,_gnotecolindex,"Modify Description");
_wheremap = new Map();
_wheremap.Initialize();
_wheremap.Put((Object)("id"),_row[(int) (2)]);
_mm = new Map();
_mm.Initialize();
_mm.Put((Object)("Note"),(Object)(_ll.getText()));
_dbutils._updaterecord2("clsuppliernotes",_mm,_wheremap);
 }else {
_functions._changetablecellmultiline(_tblnotes,_gnoterowindex,_gnotecolindex,"View Comment");
 };
_poplinesnotes();
 };
 break; }
}
;
 break; }
}
;
} 
       catch (Exception e92) {
			ba.setLastException(e92);
__c.LogImpl("3299368501",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Records the selected note cell; only column 1 reacts to BACK_QUOTE.
 */
public String  _tblnotes_selectedcellchanged(int _a,int _b,Object _c1) throws Exception{
_gnoterowindex = _a;
_gnotecolindex = _b;
_gnotecell = _c1;
return "";
}
/**
 * Searches main-table column 1 (the code) for the find text. When a row is found it runs the click
 * handler, so typing a full code loads that supplier.
 */
public String  _txtfind_textchanged(String _a,String _b) throws Exception{
if (_functions._findintable(_txtfind.getText(),(long) (1),_tblmain,__c.True)) { 
_tblmain_mouseclicked(null);
 };
return "";
}
/**
 * Runs once per save: it stops the timer and blanks the feedback label.
 */
public String  _updatetimer_tick() throws Exception{
_updatesavelabel.setEnabled(__c.False);
_lblfeedback.setText(" ");
return "";
}
/**
 * Direct dispatch used by the runtime. Only PNL_RESIZE is handled here, with both arguments
 * unboxed through Number. Every other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
