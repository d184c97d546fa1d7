/*
 * Backs a modal customer record window. _initialize builds the form, hooks key handlers and
 * captions; a caller then loads one customer with _ccpopselected and displays it with _show.
 * Loading copies each column into a control's text and tag, so _btnsave_action can compare current
 * values with loaded ones, update or insert the row, log each changed field in clcustomerchanges
 * and store a changed photo in clcustomerimage. The id kept as text in _csidcode keys every loader
 * and writer. Files, transactions with a running balance, notes and sales history are refilled per
 * customer, and key releases on those tables open editors, pickers and inserts.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.WorkbookWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Driven through the B4A class runtime: innerInitialize prepares the shared sub table, and events
 * raised by the loaded layout and by the reflection handlers reach the underscore-prefixed methods
 * by name.
 */
public class frmcustomerview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Shared by every instance. The first innerInitialize fills it by scanning this class's
	 * methods, and later instances reuse the same table instead of scanning again.
	 */
	public static HashMap<String, Method> htSubs;
	/**
	 * Runs once per _initialize call before any other member is touched; every widget field stays
	 * null until class_globals runs at the end of this method, which is why _initialize calls it
	 * first.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        // A non-null ba means this instance was already set up, so no new FxBA is made, but the
        // class_globals call below still runs and replaces every widget field with a fresh
        // wrapper.
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmcustomerview", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            // Assigned on the first pass too, so the instance's ba and the static field point at
            // the same table.
            ba.htSubs = htSubs;
			
        }
        // Both branches end in _class_globals: in shell mode the method is looked up and invoked
        // through reflection, otherwise raiseEvent2 finds "class_globals" in the sub table loaded
        // above.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", frmcustomerview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 @Override
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// Stores the sender for the runtime's Sender keyword and then answers SubNotFound for
		// every name, so no sub is handled here and dispatch falls back to the reflected sub
		// table.
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
public long _csindexshop = 0L;
public String _csname = "";
/**
 * Id of the loaded customer held as text. _ccpopselected sets it from the numeric id and the
 * insert branch of _btnsave_action from the new row; several queries append it unquoted to SQL
 * text, so it has to hold a plain id such as "42" once a record is shown.
 */
public String _csidcode = "";
/**
 * When false, _btnsave_action updates the row matching _csidcode and logs the changes; when true
 * it inserts a new row into _cstable instead. _initialize and _ccpopselected both set it false.
 */
public boolean _recinsert = false;
/**
 * Table used for the customer select and the save writes; _initialize sets it to "clCustomers",
 * while the insert branch reads the new id back from clcustomers.
 */
public String _cstable = "";
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _add1 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _add2 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _add3 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _add4 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _phone1 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _phone2 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _phone3 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _creditlimit = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblbulkdiscounts = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnadddiscount = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _purchasethreshhold = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _discountgiven = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnupdatediscount = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _code = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _firstname = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _surname = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _barcode = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btngroup = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _idnumber = null;
public anywheresoftware.b4j.objects.ImageViewWrapper _photo = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _description = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnimagefromfile = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _currentstatus = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _typeofcustomer = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _mastergroup = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _paymentterms = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _purchasethreshholdperiod = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _defaultpricelist = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _inventorycategory = null;
/**
 * Each cmbstore pairs a lookup query with one combo box (see _docombos); the master group, payment
 * terms and default price list combos pass through their stores when loading and saving.
 */
public cmbstore _s_mastergroup = null;
public cmbstore _s_paymentterms = null;
public cmbstore _s_purchasethreshperoid = null;
public cmbstore _s_defaultpricelist = null;
public cmbstore _s_stockcategory = null;
/**
 * Image as loaded from the database, or the Empty.png placeholder; _btnsave_action compares five
 * sampled pixels of the shown photo with it to decide whether the photo must be written.
 */
public anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _cscheckimage = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnfind = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _priceweight = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _cashcustomer = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblinvoices = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _content = null;
public anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _gridpane = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _blockreason = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbldocs = null;
/**
 * Row and column last reported by _tbldocs_selectedcellchanged; _tbldocevent_event reads them to
 * decide which cell a back-quote release edits, so they stay 0 and 0 until the first selection
 * change.
 */
public int _gdocrowindex = 0;
public int _gdoccolindex = 0;
public Object _gdoccell = null;
/**
 * One-shot timer started by _btnsave_action with a 4000 ms interval; its tick handler disables it
 * and blanks _lblfeedback.
 */
public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
/**
 * True while Control is held: the panel, files-table and notes-table handlers set it on a Control
 * press, and only _pnl_event clears it on release. Ctrl+M checks it.
 */
public boolean _ctrlhooked = false;
public anywheresoftware.b4j.objects.TableViewWrapper _tbltranses = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnshowsoursedoc = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _statementstartdate = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnrebuildstatements = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cashoutpercent = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cashoutpercentofamount = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _vatnumber = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _delname = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _deladdress1 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _deladdress2 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _deladdress3 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _deladdress4 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _delphone = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _startdate = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _enddate = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnexporttranses = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtcatfilter = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _contact1 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _contact1phone = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _contact2 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _contact2phone = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _contact3 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _contact3phone = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnclose = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblnotes = null;
/**
 * Same role as the file-table indices, for _tblnotes; _tblnotes_event reads only the row index.
 */
public int _gnoterowindex = 0;
public int _gnotecolindex = 0;
public Object _gnotecell = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _templimitincrease = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblhistory = null;
/**
 * Tab whose caption _poplinesnotes sets to "Notes*" when any note exists and to "Notes" otherwise.
 */
public anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _tabnotes = null;
/**
 * Pane tinted yellow by _ccpopselected when the record's Frozen column is "Yes"; it is also one of
 * the roots walked by _dolang.
 */
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnld = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlb = null;
public anywheresoftware.b4j.objects.TabPaneWrapper _pnltb = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Builds one _tbldocs row of six cells. The four text cells are Label objects rather than strings,
 * so _tbldocevent_event can take a Label back out of the row array and change its text or tag in
 * place. _r2 carries the description, _r1 the comment and _desc the file name; the fifth cell is
 * the literal "View" and the sixth the record id.
 */
public String  _addrowfiles(String _date,String _description,String _filename,String _id,String _comment) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _dt = null;
anywheresoftware.b4j.objects.LabelWrapper _desc = null;
anywheresoftware.b4j.objects.LabelWrapper _r1 = null;
anywheresoftware.b4j.objects.LabelWrapper _r2 = null;
_desc = new anywheresoftware.b4j.objects.LabelWrapper();
_r1 = new anywheresoftware.b4j.objects.LabelWrapper();
_r2 = new anywheresoftware.b4j.objects.LabelWrapper();
_r2.Initialize(ba,"");
_r2.setStyle("-fx-text-fill: Blue;");
_r2.setText(_description);
_r1.Initialize(ba,"");
_r1.setStyle("-fx-text-fill: Blue;");
_r1.setText(_comment);
_desc.Initialize(ba,"");
_desc.setText(_filename);
// Only the date label is built inside the try; if filling it throws, the catch blanks its text and
// the row is still added.
try {
_dt = new anywheresoftware.b4j.objects.LabelWrapper();
_dt.Initialize(ba,"");
_dt.setStyle("-fx-text-fill: Blue;");
_dt.setText(_date);
 } 
       catch (Exception e21) {
			ba.setLastException(e21);_dt.setText(""); };
// columns: date, description, comment, file name, view, id
_tbldocs.getItems().Add((Object)(new Object[]{(Object)(_dt.getObject()),(Object)(_r2.getObject()),(Object)(_r1.getObject()),(Object)(_desc.getObject()),(Object)("View"),(Object)(_id)}));
return "";
}
/**
 * Adds a plain string row to _tblhistory. The array order is date, description, _per, _price,
 * matching the columns Date, Description, Pack Size and Excl from _prephistory; _refreshhistory
 * passes the unit price third and the unit of measure fourth, so price "12.50" with per "EA" gives
 * the row date, description, "EA", "12.50".
 */
public String  _addrowhistory(String _lastdate,String _itemcode,String _price,String _per) throws Exception{
_tblhistory.getItems().Add((Object)(new Object[]{(Object)(_lastdate),(Object)(_itemcode),(Object)(_per),(Object)(_price)}));
return "";
}
/**
 * Builds a three-cell notes row: a blue date Label, a Label holding the note text, and the note
 * id, which _poplinesnotes hides by giving the third column zero width.
 */
public String  _addrownotes(String _date,String _mynotes,String _id) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _dt = null;
anywheresoftware.b4j.objects.LabelWrapper _r3 = null;
_r3 = new anywheresoftware.b4j.objects.LabelWrapper();
_r3.Initialize(ba,"");
_r3.setText(_mynotes);
try {
_dt = new anywheresoftware.b4j.objects.LabelWrapper();
_dt.Initialize(ba,"");
_dt.setStyle("-fx-text-fill: Blue;");
_dt.setText(_date);
 } 
       catch (Exception e16) {
			ba.setLastException(e16);_dt.setText(""); };
_tblnotes.getItems().Add((Object)(new Object[]{(Object)(_dt.getObject()),(Object)(_r3.getObject()),(Object)(_id)}));
return "";
}
/**
 * Closing the form ends the ShowAndWait inside _show and returns control to the caller without
 * writing anything.
 */
public String  _btnclose_action() throws Exception{
_frm.Close();
return "";
}
/**
 * Exports the rows now in _tbltranses to a spreadsheet. The workbook is written as 1.xls in the
 * temp folder, copied to Statements.xls in the application folder and opened with the system's
 * default handler. Cells are addressed column first, then row: a heading block in columns 0 and 1
 * of rows 0 to 4, column titles on row 6, data from row 8 on.
 */
public String  _btnexporttranses_action() throws Exception{
WorkbookWrapper.WritableWorkbookWrapper _workbook1 = null;
WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper _writablesheet1 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _tablecolumnformat = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _tableheading = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _tableheading2 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _standardformat = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _currencyformat = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _mycell = null;
int _r = 0;
int _c = 0;
int _rr = 0;
Object[] _rowdata = null;
_workbook1 = new WorkbookWrapper.WritableWorkbookWrapper();
_tablecolumnformat = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_tableheading = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_tableheading2 = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_standardformat = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_currencyformat = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_mycell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_r = (int) (0);
_c = 0;
// The outer try covers building and writing the workbook; any failure there is only logged, so the
// user gets no file and no message.
try {
_workbook1.Initialize(File.getDirTemp(),"1.xls");
_writablesheet1 = _workbook1.AddSheet(_main._lt._dot("Statement"),(int) (0));
_tablecolumnformat.Initialize2(_tablecolumnformat.FONT_ARIAL,(int) (12),true,false,false,_tablecolumnformat.COLOR_BLACK);
_tablecolumnformat.setHorizontalAlignment(_tablecolumnformat.HALIGN_CENTRE);
_tablecolumnformat.SetBorder(_tablecolumnformat.BORDER_ALL,_tablecolumnformat.BORDER_STYLE_MEDIUM,_tablecolumnformat.COLOR_BLACK);
_tablecolumnformat.SetBorder(_tablecolumnformat.BORDER_BOTTOM,_tablecolumnformat.BORDER_STYLE_THICK,_tablecolumnformat.COLOR_BLUE);
_tablecolumnformat.setBackgroundColor(_tablecolumnformat.COLOR_GREY_25_PERCENT);
_tableheading.Initialize2(_tableheading.FONT_ARIAL,(int) (26),false,true,false,_tableheading.COLOR_BLACK);
_tableheading.setHorizontalAlignment(_tableheading.HALIGN_LEFT);
_tableheading2.Initialize2(_tableheading.FONT_ARIAL,(int) (12),true,false,false,_tableheading.COLOR_BLACK);
_tableheading2.setHorizontalAlignment(_tableheading.HALIGN_LEFT);
_standardformat.Initialize();
_standardformat.setHorizontalAlignment(_standardformat.HALIGN_LEFT);
_currencyformat.Initialize();
_currencyformat.setHorizontalAlignment(_currencyformat.HALIGN_RIGHT);
// InitializeText takes column first and row second, so this title sits in the top-left cell and
// the labels Code, Name, From: and To: run down column 0 in rows 1 to 4.
_mycell.InitializeText((int) (0),(int) (0),_main._lt._dot("Customer Statement"));
_mycell.SetCellFormat(_tableheading);
_writablesheet1.AddCell(_mycell.getObject());
_mycell.InitializeText((int) (0),(int) (1),_main._lt._dot("Code"));
_mycell.SetCellFormat(_tableheading2);
_writablesheet1.AddCell(_mycell.getObject());
_mycell.InitializeText((int) (0),(int) (2),_main._lt._dot("Name"));
_mycell.SetCellFormat(_tableheading2);
_writablesheet1.AddCell(_mycell.getObject());
_mycell.InitializeText((int) (0),(int) (3),_main._lt._dot("From:"));
_mycell.SetCellFormat(_tableheading2);
_writablesheet1.AddCell(_mycell.getObject());
_mycell.InitializeText((int) (0),(int) (4),_main._lt._dot("To:"));
_mycell.SetCellFormat(_tableheading2);
_writablesheet1.AddCell(_mycell.getObject());
// The values for those labels go into column 1 of the same rows; Name shows only the first-name
// field, not the surname.
_mycell.InitializeText((int) (1),(int) (1),_code.getText());
_mycell.SetCellFormat(_tableheading2);
_writablesheet1.AddCell(_mycell.getObject());
_mycell.InitializeText((int) (1),(int) (2),_firstname.getText());
_mycell.SetCellFormat(_tableheading2);
_writablesheet1.AddCell(_mycell.getObject());
_mycell.InitializeText((int) (1),(int) (3),_startdate.getText());
_mycell.SetCellFormat(_tableheading2);
_writablesheet1.AddCell(_mycell.getObject());
_mycell.InitializeText((int) (1),(int) (4),_enddate.getText());
_mycell.SetCellFormat(_tableheading2);
_writablesheet1.AddCell(_mycell.getObject());
// Column titles sit on row 6, leaving row 5 empty between the heading block and the grid.
_mycell.InitializeText((int) (0),(int) (6),_main._lt._dot("Reference"));
_mycell.SetCellFormat(_tablecolumnformat);
_writablesheet1.AddCell(_mycell.getObject());
_writablesheet1.SetColumnWidth((int) (0),(int) (40));
_mycell.InitializeText((int) (1),(int) (6),_main._lt._dot("Description"));
_mycell.SetCellFormat(_tablecolumnformat);
_writablesheet1.AddCell(_mycell.getObject());
_writablesheet1.SetColumnWidth((int) (1),(int) (40));
_mycell.InitializeText((int) (2),(int) (6),_main._lt._dot("Date"));
_mycell.SetCellFormat(_tablecolumnformat);
_writablesheet1.AddCell(_mycell.getObject());
_writablesheet1.SetColumnWidth((int) (2),(int) (15));
_mycell.InitializeText((int) (3),(int) (6),_main._lt._dot("Debits"));
_mycell.SetCellFormat(_tablecolumnformat);
_writablesheet1.AddCell(_mycell.getObject());
_writablesheet1.SetColumnWidth((int) (3),(int) (14));
_mycell.InitializeText((int) (4),(int) (6),_main._lt._dot("Credits"));
_mycell.SetCellFormat(_tablecolumnformat);
_writablesheet1.AddCell(_mycell.getObject());
_writablesheet1.SetColumnWidth((int) (4),(int) (14));
_mycell.InitializeText((int) (5),(int) (6),_main._lt._dot("Total"));
_mycell.SetCellFormat(_tablecolumnformat);
_writablesheet1.AddCell(_mycell.getObject());
_writablesheet1.SetColumnWidth((int) (5),(int) (14));
// These later width calls override the ones set beside each title, so the widths in effect are 17,
// 25, 15, 10, 10 and 10 for columns 0 to 5.
_writablesheet1.SetColumnWidth((int) (0),(int) (17));
_writablesheet1.SetColumnWidth((int) (1),(int) (25));
_writablesheet1.SetColumnWidth((int) (2),(int) (15));
_writablesheet1.SetColumnWidth((int) (3),(int) (10));
_writablesheet1.SetColumnWidth((int) (4),(int) (10));
_writablesheet1.SetColumnWidth((int) (5),(int) (10));
// Only the title row gets extra height, matching its 26-point font.
_writablesheet1.SetRowHeight((int) (0),35.0F);
// Data is written at row _r+1, so starting from 7 puts the first grid row on row 8, one blank row
// below the titles; three grid rows land on rows 8, 9 and 10.
_r = (int) (7);
_c = (int) (0);
{
final int step108 = 1;
// With an empty grid the limit is -1 and the body never runs, leaving only the headings. The first
// grid row is normally the opening balance added by _poplinestranses and is exported like any
// other row.
final int limit108 = (int) (_tbltranses.getItems().getSize()-1);
for (_rr = (int) (0) ; (step108 > 0 && _rr <= limit108) || (step108 < 0 && _rr >= limit108); _rr = ((int)(0 + _rr + step108)) ) {
_rowdata = (Object[])(_tbltranses.getItems().Get(_rr));
_c = (int) (0);
// Columns 0 to 2 copy source document, description and date as text cells.
_mycell.InitializeText(_c,(int) (_r+1),BA.ObjectToString(_rowdata[(int) (0)]));
_mycell.SetCellFormat(_standardformat);
_writablesheet1.AddCell(_mycell.getObject());
_c = (int) (_c+1);
_mycell.InitializeText(_c,(int) (_r+1),BA.ObjectToString(_rowdata[(int) (1)]));
_mycell.SetCellFormat(_standardformat);
_writablesheet1.AddCell(_mycell.getObject());
_c = (int) (_c+1);
_mycell.InitializeText(_c,(int) (_r+1),BA.ObjectToString(_rowdata[(int) (2)]));
_mycell.SetCellFormat(_standardformat);
_writablesheet1.AddCell(_mycell.getObject());
_c = (int) (_c+1);
// Debits and credits are held as text in the grid, so they go through _checkdouble with 0 as
// fallback before becoming numeric cells; the opening-balance row, whose debit and credit cells
// are empty strings, takes the same path.
_mycell.InitializeNumber(_c,(int) (_r+1),_functions._checkdouble(BA.ObjectToString(_rowdata[(int) (3)]),0));
_mycell.SetCellFormat(_currencyformat);
_writablesheet1.AddCell(_mycell.getObject());
_c = (int) (_c+1);
_mycell.InitializeNumber(_c,(int) (_r+1),_functions._checkdouble(BA.ObjectToString(_rowdata[(int) (4)]),0));
_mycell.SetCellFormat(_currencyformat);
_writablesheet1.AddCell(_mycell.getObject());
_c = (int) (_c+1);
// The total column holds either a double (opening balance) or the _checkmoney text of a running
// total; ObjectToNumber parses the text form, and text that is not a number throws into the outer
// catch before the workbook is written.
_mycell.InitializeNumber(_c,(int) (_r+1),BA.ObjectToNumber(_rowdata[(int) (5)]));
_mycell.SetCellFormat(_currencyformat);
_writablesheet1.AddCell(_mycell.getObject());
_c = (int) (_c+1);
_r = (int) (_r+1);
 }
};
// Nothing reaches the file until Write runs, so it has to come before Close.
_workbook1.Write();
_workbook1.Close();
try {
// The separate try means a failed copy or open only logs, after the workbook has already been
// written and closed.
File.Copy(File.getDirTemp(),"1.xls",File.getDirApp(),"Statements.xls");
_fx.ShowExternalDocument(File.GetUri(File.getDirApp(),"Statements.xls"));
 } 
       catch (Exception e224) {
			ba.setLastException(e224);Common.LogImpl("3101187770",BA.ObjectToString(Common.LastException(ba)),0);
 };
 } 
       catch (Exception e227) {
			ba.setLastException(e227);Common.LogImpl("3101187774",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Lets the user pick an image and shows it in _photo only; nothing is stored here. _btnsave_action
 * later notices the new picture by comparing pixels with _cscheckimage and writes it then.
 */
public String  _btnimagefromfile_action() throws Exception{
anywheresoftware.b4j.objects.FileChooserWrapper _fc = null;
String _r = "";
b4j.example.jstringfunctions _js = null;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _bak = null;
_fc = new anywheresoftware.b4j.objects.FileChooserWrapper();
_fc.Initialize();
_fc.setTitle("Choose image");
_fc.SetExtensionFilter("Image",Common.ArrayToList(new String[]{"*.jpg","*jpeg","*.png","*.bmp"}));
_r = "";
_r = _fc.ShowOpen(_main._mainform);
// ShowOpen returns an empty string when the user cancels, which leaves the current photo
// untouched.
if ((_r).equals("") == false) { 
_js = new b4j.example.jstringfunctions();
_js._initialize(ba);
_bak = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
// ImageWrapper.Initialize takes a directory and a file name separately, so both are derived from
// the full path _r by helper functions.
_bak.Initialize(_functions._cspathincbackslash(_r),_js._stuff(_r,"",_functions._cspathincbackslash(_r)));
_photo.SetImage((javafx.scene.image.Image)(_bak.getObject()));
 };
return "";
}
public String  _btnrebuildstatements_action() throws Exception{
return "";
}
/**
 * Collects every editable field into _mapchanges, keyed by customer-table column, each value
 * produced by a change-check helper for that control. The trimmed map is then either applied as an
 * update to the row for _csidcode, followed by history rows for the changed fields, or inserted as
 * a new customer. A photo whose sampled pixels differ from the loaded image goes to
 * clcustomerimage. The form closes at the end whether or not anything was written.
 */
public String  _btnsave_action() throws Exception{
Map _mapchanges = null;
boolean _imagechanged = false;
Map _saveimage = null;
ImageViewWrapper.ImageWrapper _currentimage = null;
File.OutputStreamWrapper _outstream = null;
Map _changes = null;
Map _mapwhere = null;
Map _changesinfo = null;
int _i = 0;
String _a = "";
String _previousval = "";
b4j.example.jstringfunctions _js = null;
// Price weight is rewritten as a number through _checkdouble with fallback 0 before its change
// check reads the field.
_priceweight.setText(BA.NumberToString(_functions._checkdouble(_priceweight.getText(),0)));
// The feedback text stays until the timer started further down clears it four seconds later.
_lblfeedback.setText("Saving Document");
_mapchanges = new Map();
_mapchanges.Initialize();
_mapchanges.Put((Object)("Code"),(Object)(_functions._checktextchanges(_code)));
// Logs the surname text before Description is rebuilt from the name fields.
Common.LogImpl("3100532233",_surname.getText(),0);
// Description is rebuilt from the names before its own change check, so editing either name also
// changes Description: first name "Ann" and surname "Lee" give "Ann Lee". When the surname text is
// null only the first name is used.
if (_surname.getText()== null) { 
_description.setText(_firstname.getText());
 }else {
_description.setText(_firstname.getText()+" "+_surname.getText());
 };
_mapchanges.Put((Object)("Description"),(Object)(_functions._checktextchanges(_description)));
_mapchanges.Put((Object)("Barcode"),(Object)(_functions._checktextchanges(_barcode)));
// Combos backed by a cmbstore go through _checkcombochanges with their store; the fixed-choice
// combos (customer type, cash customer, status) use the variant without a store.
_mapchanges.Put((Object)("DefaultPriceList"),(Object)(_functions._checkcombochanges(_s_defaultpricelist,_defaultpricelist)));
_mapchanges.Put((Object)("IDNumber"),(Object)(_functions._checktextchanges(_idnumber)));
_mapchanges.Put((Object)("Surname"),(Object)(_functions._checktextchanges(_surname)));
_mapchanges.Put((Object)("FirstName"),(Object)(_functions._checktextchanges(_firstname)));
_mapchanges.Put((Object)("TypeOfCustomer"),(Object)(_functions._checkcombochangesnostore(_typeofcustomer)));
_mapchanges.Put((Object)("CashCustomer"),(Object)(_functions._checkcombochangesnostore(_cashcustomer)));
_mapchanges.Put((Object)("MasterGroup"),(Object)(_functions._checkcombochanges(_s_mastergroup,_mastergroup)));
_mapchanges.Put((Object)("Add1"),(Object)(_functions._checktextchanges(_add1)));
_mapchanges.Put((Object)("Add2"),(Object)(_functions._checktextchanges(_add2)));
_mapchanges.Put((Object)("Add3"),(Object)(_functions._checktextchanges(_add3)));
_mapchanges.Put((Object)("Add4"),(Object)(_functions._checktextchanges(_add4)));
_mapchanges.Put((Object)("Phone1"),(Object)(_functions._checktextchanges(_phone1)));
_mapchanges.Put((Object)("Phone2"),(Object)(_functions._checktextchanges(_phone2)));
_mapchanges.Put((Object)("vatNumber"),(Object)(_functions._checktextchanges(_vatnumber)));
_mapchanges.Put((Object)("Phone3"),(Object)(_functions._checktextchanges(_phone3)));
// Credit limit text is normalised to a number before its check, as price weight is.
_creditlimit.setText(BA.NumberToString(_functions._checkdouble(_creditlimit.getText(),0)));
_mapchanges.Put((Object)("CreditLimit"),(Object)(_functions._checktextchanges(_creditlimit)));
_mapchanges.Put((Object)("CurrentStatus"),(Object)(_functions._checkcombochangesnostore(_currentstatus)));
_mapchanges.Put((Object)("PaymentTerms"),(Object)(_functions._checkcombochanges(_s_paymentterms,_paymentterms)));
_mapchanges.Put((Object)("PriceWeight"),(Object)(_functions._checktextchanges(_priceweight)));
_mapchanges.Put((Object)("BlockReason"),(Object)(_functions._checktextchanges(_blockreason)));
// These three are stored as numbers: as with CreditLimit, the text is normalised to a number first,
// so an unchanged field stays "null" and is trimmed below instead of being saved as 0.
_cashoutpercent.setText(BA.NumberToString(_functions._checkdouble(_cashoutpercent.getText(),0)));
_mapchanges.Put((Object)("cashoutPercent"),(Object)(_functions._checktextchanges(_cashoutpercent)));
_cashoutpercentofamount.setText(BA.NumberToString(_functions._checkdouble(_cashoutpercentofamount.getText(),0)));
_mapchanges.Put((Object)("cashoutPercentofAmount"),(Object)(_functions._checktextchanges(_cashoutpercentofamount)));
_templimitincrease.setText(BA.NumberToString(_functions._checkdouble(_templimitincrease.getText(),0)));
_mapchanges.Put((Object)("TempLimitIncrease"),(Object)(_functions._checktextchanges(_templimitincrease)));
_mapchanges.Put((Object)("DelName"),(Object)(_functions._checktextchanges(_delname)));
_mapchanges.Put((Object)("DelAddress1"),(Object)(_functions._checktextchanges(_deladdress1)));
_mapchanges.Put((Object)("DelAddress2"),(Object)(_functions._checktextchanges(_deladdress2)));
_mapchanges.Put((Object)("DelAddress3"),(Object)(_functions._checktextchanges(_deladdress3)));
_mapchanges.Put((Object)("DelAddress4"),(Object)(_functions._checktextchanges(_deladdress4)));
_mapchanges.Put((Object)("DelPhone"),(Object)(_functions._checktextchanges(_delphone)));
_mapchanges.Put((Object)("contact1"),(Object)(_functions._checktextchanges(_contact1)));
_mapchanges.Put((Object)("contact1phone"),(Object)(_functions._checktextchanges(_contact1phone)));
_mapchanges.Put((Object)("contact2"),(Object)(_functions._checktextchanges(_contact2)));
_mapchanges.Put((Object)("contact2phone"),(Object)(_functions._checktextchanges(_contact2phone)));
_mapchanges.Put((Object)("contact3"),(Object)(_functions._checktextchanges(_contact3)));
_mapchanges.Put((Object)("contact3phone"),(Object)(_functions._checktextchanges(_contact3phone)));

// The photo check has its own try, so a failure while reading pixels only logs; _imagechanged
// keeps whatever any pixel test had already set.
_imagechanged = false;
_saveimage = new Map();
try {
_currentimage = _photo.GetImage();
// Only an initialised current image is compared; without one, both the photo write and the
// feedback timer are skipped.
if (_currentimage.IsInitialized()==Common.True) { 
// the image counts as changed when any sampled pixel differs from the loaded one
if (_currentimage.GetPixel((int) (0),(int) (2))!=_cscheckimage.GetPixel((int) (0),(int) (2))) { 
_imagechanged = Common.True;
 };
// Together with the test above and the three below, the points (0,2), (22,2), (54,54), (14,30) and
// (4,2) are compared; a new picture that matches the loaded one at all five is treated as
// unchanged.
if (_currentimage.GetPixel((int) (22),(int) (2))!=_cscheckimage.GetPixel((int) (22),(int) (2))) { 
_imagechanged = Common.True;
 };
if (_currentimage.GetPixel((int) (54),(int) (54))!=_cscheckimage.GetPixel((int) (54),(int) (54))) { 
_imagechanged = Common.True;
 };
if (_currentimage.GetPixel((int) (14),(int) (30))!=_cscheckimage.GetPixel((int) (14),(int) (30))) { 
_imagechanged = Common.True;
 };
if (_currentimage.GetPixel((int) (4),(int) (2))!=_cscheckimage.GetPixel((int) (4),(int) (2))) { 
_imagechanged = Common.True;
 };
if (_imagechanged==Common.True) { 
// The map is initialised only here, so it is usable only when _imagechanged is true, which is the
// only case in which it is written.
_saveimage.Initialize();
_outstream = new File.OutputStreamWrapper();
// 100 is just the starting buffer size; the stream grows as the image is written, and ToBytesArray
// yields all the bytes stored under the Photo column.
_outstream.InitializeToBytesArray((int) (100));
_currentimage.WriteToStream(_outstream.getObject());
_saveimage.Put((Object)("Photo"),(Object)(_outstream.ToBytesArray()));
_outstream.Close();
 };
// Each save reinitialises the timer with event prefix UpdateTimer, so _updatetimer_tick runs after
// 4000 ms and blanks _lblfeedback.
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
_updatesavelabel.setEnabled(Common.True);
 };
 } 
       catch (Exception e90) {
			ba.setLastException(e90);Common.LogImpl("3100532312",BA.ObjectToString(Common.LastException(ba)),0);
 };
// Only the entries that _trimmapofnulls keeps are written; the where map targets the row whose id
// equals _csidcode.
_changes = _functions._trimmapofnulls(_mapchanges);
_mapwhere = new Map();
_mapwhere.Initialize();
_mapwhere.Put((Object)("id"),(Object)(_csidcode));
// Everything below, including the photo write, runs only when the trimmed map has at least one
// entry.
if (_changes.getSize()>0) { 
if (_recinsert==Common.False) { 
// The customer row is updated first; the loop that follows only records history and does not touch
// that row again.
_dbutils._updaterecord2(_cstable,_changes,_mapwhere);
_changesinfo = new Map();
_i = (int) (0);
_a = "";
_previousval = "";
_changesinfo.Initialize();
{
final int step168 = 1;
final int limit168 = (int) (_changes.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit168 ;_i = _i + step168 ) {
// One map is reused for every changed field: it is cleared each turn and seeded with the value
// being saved, which some cases replace with a display value.
_changesinfo.Clear();
_changesinfo.Put((Object)("NewValue"),_changes.GetValueAt(_i));
// switchObjectToInt returns the position of the matching key, 0 to 36, or -1, which lands in
// default. Code is put in _mapchanges but is not in this list, so a changed code reaches default,
// where old and new are both "0" and the equality test below writes no history row for it.
switch (BA.switchObjectToInt(_changes.GetKeyAt(_i),(Object)("Description"),(Object)("Barcode"),(Object)("DefaultPriceList"),(Object)("IDNumber"),(Object)("Surname"),(Object)("FirstName"),(Object)("TypeOfCustomer"),(Object)("CashCustomer"),(Object)("MasterGroup"),(Object)("Add1"),(Object)("Add2"),(Object)("Add3"),(Object)("Add4"),(Object)("Phone1"),(Object)("Phone2"),(Object)("vatNumber"),(Object)("Phone3"),(Object)("CreditLimit"),(Object)("TempLimitIncrease"),(Object)("CurrentStatus"),(Object)("PaymentTerms"),(Object)("PriceWeight"),(Object)("BlockReason"),(Object)("cashoutPercent"),(Object)("cashoutPercentofAmount"),(Object)("DelName"),(Object)("DelAddress1"),(Object)("DelAddress2"),(Object)("DelAddress3"),(Object)("DelAddress4"),(Object)("DelPhone"),(Object)("contact1"),(Object)("contact1phone"),(Object)("contact2"),(Object)("contact2phone"),(Object)("contact3"),(Object)("contact3phone"))) {
case 0: {
_a = "Description";
_previousval = BA.ObjectToString(_description.getTag());
 break; }
case 1: {
_a = "Barcode";
_previousval = BA.ObjectToString(_barcode.getTag());
 break; }
// For store-backed combos the logged new value is the text the combo shows, not the value the
// change check placed in the map.
case 2: {
_a = "DefaultPriceList";
_changesinfo.Put((Object)("NewValue"),(Object)(_defaultpricelist.getValue()));
 break; }
case 3: {
_a = "IDNumber";
_previousval = BA.ObjectToString(_idnumber.getTag());
 break; }
case 4: {
_a = "Surname";
_previousval = BA.ObjectToString(_surname.getTag());
 break; }
case 5: {
_a = "FirstName";
_previousval = BA.ObjectToString(_firstname.getTag());
 break; }
case 6: {
_a = "TypeOfCustomer";
_previousval = BA.ObjectToString(_typeofcustomer.getTag());
 break; }
case 7: {
_a = "CashCustomer";
_previousval = BA.ObjectToString(_cashcustomer.getTag());
 break; }
case 8: {
_a = "MasterGroup";
_previousval = BA.ObjectToString(_mastergroup.getTag());
_changesinfo.Put((Object)("NewValue"),(Object)(_mastergroup.getValue()));
 break; }
case 9: {
// Some history labels differ from the column names, for example Add1 is logged as "Address 1";
// readers of clcustomerchanges see these labels.
_a = "Address 1";
_previousval = BA.ObjectToString(_add1.getTag());
 break; }
case 10: {
_a = "Address 2";
_previousval = BA.ObjectToString(_add2.getTag());
 break; }
case 11: {
_a = "Address 3";
_previousval = BA.ObjectToString(_add3.getTag());
 break; }
case 12: {
_a = "Address 4";
_previousval = BA.ObjectToString(_add4.getTag());
 break; }
case 13: {
_a = "Phone1";
_previousval = BA.ObjectToString(_phone1.getTag());
 break; }
case 14: {
_a = "Phone2";
_previousval = BA.ObjectToString(_phone2.getTag());
 break; }
case 15: {
_a = "vatNumber";
_previousval = BA.ObjectToString(_vatnumber.getTag());
 break; }
case 16: {
_a = "Phone3";
_previousval = BA.ObjectToString(_phone3.getTag());
 break; }
// Both sides are numbers here: the new value is the double from the field, the old one the tag
// parsed with _checkdouble and written back as text.
case 17: {
_a = "Credit Limit";
_changesinfo.Put((Object)("NewValue"),(Object)(_functions._checkdouble(_creditlimit.getText(),0)));
_previousval = BA.NumberToString(_functions._checkdouble(BA.ObjectToString(_creditlimit.getTag()),0));
 break; }
case 18: {
_a = "TempLimitIncrease";
_previousval = BA.ObjectToString(_templimitincrease.getTag());
 break; }
case 19: {
_a = "Current Status";
_previousval = BA.ObjectToString(_currentstatus.getTag());
 break; }
case 20: {
_a = "Payment Terms";
_previousval = BA.ObjectToString(_paymentterms.getTag());
_changesinfo.Put((Object)("NewValue"),(Object)(_paymentterms.getValue()));
 break; }
case 21: {
_a = "Price Weight";
_previousval = BA.ObjectToString(_priceweight.getTag());
 break; }
case 22: {
_a = "Block Reason";
_previousval = BA.ObjectToString(_blockreason.getTag());
 break; }
case 23: {
_a = "Cashout Percent";
_changesinfo.Put((Object)("NewValue"),(Object)(_functions._checkdouble(_cashoutpercent.getText(),0)));
_previousval = BA.NumberToString(_functions._checkdouble(BA.ObjectToString(_cashoutpercent.getTag()),0));
 break; }
case 24: {
_a = "cashoutPercentofAmount";
_changesinfo.Put((Object)("NewValue"),(Object)(_functions._checkdouble(_cashoutpercentofamount.getText(),0)));
_previousval = BA.NumberToString(_functions._checkdouble(BA.ObjectToString(_cashoutpercentofamount.getTag()),0));
 break; }
case 25: {
_a = "DelName";
_previousval = BA.ObjectToString(_delname.getTag());
 break; }
case 26: {
_a = "DelAddress1";
_previousval = BA.ObjectToString(_deladdress1.getTag());
 break; }
case 27: {
_a = "DelAddress2";
_previousval = BA.ObjectToString(_deladdress2.getTag());
 break; }
case 28: {
_a = "DelAddress3";
_previousval = BA.ObjectToString(_deladdress3.getTag());
 break; }
case 29: {
_a = "DelAddress4";
_previousval = BA.ObjectToString(_deladdress4.getTag());
 break; }
case 30: {
_a = "DelPhone";
_previousval = BA.ObjectToString(_delphone.getTag());
 break; }
case 31: {
_a = "contact1";
_previousval = BA.ObjectToString(_contact1.getTag());
 break; }
case 32: {
_a = "contact1phone";
_previousval = BA.ObjectToString(_contact1phone.getTag());
 break; }
case 33: {
_a = "contact2";
_previousval = BA.ObjectToString(_contact2.getTag());
 break; }
case 34: {
_a = "contact2phone";
_previousval = BA.ObjectToString(_contact2phone.getTag());
 break; }
case 35: {
_a = "contact3";
_previousval = BA.ObjectToString(_contact3.getTag());
 break; }
case 36: {
_a = "contact3phone";
_previousval = BA.ObjectToString(_contact3phone.getTag());
 break; }
// Any key not listed, such as Code, is logged under the label BankID with old and new both "0".
default: {
_a = "BankID";
_previousval = BA.NumberToString(0);
_changesinfo.Put((Object)("NewValue"),(Object)("0"));
 break; }
}
;
// The label, old value, customer id, today's date and the current user name complete the history
// row.
_changesinfo.Put((Object)("ChangesMadeto"),(Object)(_a));
_changesinfo.Put((Object)("OldValue"),(Object)(_previousval));
_changesinfo.Put((Object)("customerid"),(Object)(_csidcode));
_changesinfo.Put((Object)("ChangeDate"),(Object)(_functions._gettodaysdate()));
_changesinfo.Put((Object)("ChangedBy"),(Object)(_main._csusername));
// A new jstringfunctions object is created for each changed field.
_js = new b4j.example.jstringfunctions();
_js._initialize(ba);
try {
// When the two characters _mid takes at an offset computed from the numeric value's printed length
// equal ".0", _left cuts the last two characters off the new value. A text value such as a name
// makes ObjectToNumber throw, so the catch logs and the value stays as it was.
if (_js._mid(BA.ObjectToString(_changesinfo.Get((Object)("NewValue"))),(int) (_js._len(BA.NumberToString(BA.ObjectToNumber(_changesinfo.Get((Object)("NewValue")))-2))),(int) (2)).equals(".0")) { 
_changesinfo.Put((Object)("NewValue"),(Object)(_js._left(BA.ObjectToString(_changesinfo.Get((Object)("NewValue"))),_js._len(BA.ObjectToString(_changesinfo.Get((Object)("NewValue"))))-2)));
 };
 } 
       catch (Exception e138) {
			ba.setLastException(e138);Common.LogImpl("3100532489",BA.ObjectToString(Common.LastException(ba)),0);
 };
// A history row is written only when old and new differ by equals on the stored objects; OldValue
// is always a String, so a new value still held as a Double never compares equal to it.
if ((_changesinfo.Get((Object)("OldValue"))).equals(_changesinfo.Get((Object)("NewValue")))==false) { 
_dbutils._insertsingle("clcustomerchanges",_changesinfo,Common.True);
 };
 }
};
// The photo is written after the field updates and is keyed by customerid rather than id.
if (_imagechanged==Common.True) { 
_mapwhere.Clear();
_mapwhere.Put((Object)("customerid"),(Object)(_csidcode));
try {
// throws when no image row exists yet, which leads to an insert
Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select id from clcustomerimage where customerid="+_csidcode));
_dbutils._updaterecord2("clcustomerimage",_saveimage,_mapwhere);
 } 
       catch (Exception e147) {
			ba.setLastException(e147);_saveimage.Put((Object)("customerid"),(Object)(_csidcode));
_dbutils._insertsingle("clcustomerimage",_saveimage,Common.True);
 };
 };
 }else {
// New customer: all kept entries go into one inserted row, and no history rows are written on this
// path.
_dbutils._insertsingle(_cstable,_changes,Common.True);
// The new id is read back as the largest id in clcustomers, so this relies on the row just
// inserted having the highest id; the photo below is stored against it.
_csidcode = _main._sqdb.ExecQuerySingleResult("select max(id) from clcustomers");
_functions._fixtransthathavenotrecordsinthelines();
if (_imagechanged==Common.True) { 
_mapwhere.Clear();
_mapwhere.Put((Object)("customerid"),(Object)(_csidcode));
try {
// throws when no image row exists yet, which leads to an insert
Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select id from clcustomerimage where customerid="+_csidcode));
_dbutils._updaterecord2("clcustomerimage",_saveimage,_mapwhere);
 } 
       catch (Exception e159) {
			ba.setLastException(e159);_saveimage.Put((Object)("customerid"),(Object)(_csidcode));
_dbutils._insertsingle("clcustomerimage",_saveimage,Common.True);
 };
 };
 };
 };
// Runs after either path and also when nothing changed.
_frm.Close();
return "";
}
/**
 * Prints the source document behind the row selected in _tbltranses. The first two characters of
 * its reference choose the report and its settings, and the report is produced as PDF under a name
 * built from the current date and time.
 */
public String  _btnshowsoursedoc_action() throws Exception{
Object[] _mydata = null;
String _code = "";
b4j.example.jstringfunctions _js = null;
List _params = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
String _rname = "";
String _docref = "";
Map _settings = null;
try {
// With no row selected, reading column 0 fails and the outer catch only logs.
_mydata = _tbltranses.getSelectedRowValues();
_code = BA.ObjectToString(_mydata[(int) (0)]);
try {
_settings = new Map();
_settings.Initialize();
_js = new b4j.example.jstringfunctions();
_js._initialize(ba);
_rname = "";
// The position of the matching prefix selects the case: CI 0, IA 1, CD 2, CJ 3, IJ 4, DJ 5, CB 6,
// GJ 8, SI 9, SD 10; any other prefix uses rptGeneric with the reference as RefId.
switch (BA.switchObjectToInt(_js._left(_code,(long) (2)),(Object)("CI"),(Object)("IA"),(Object)("CD"),(Object)("CJ"),(Object)("IJ"),(Object)("DJ"),(Object)("CB"),(Object)("DJ"),(Object)("GJ"),(Object)("SI"),(Object)("SD"))) {
case 0: {
try {
_params = new List();
_params.Initialize();
_params.Add((Object)(_code));
// Finds the sale with this reference; the reference is bound as the right side of like, so it
// serves as the pattern.
_rs = _main._sqdb.ExecQuery2("SELECT Customer from tblsales WHERE (((tblsales.Reference) like?)); ",_params);
if (_rs.NextRow()) { 
_settings.Put((Object)("RefId"),(Object)(_code));
// Customer "0", or a customer whose CashCustomer column is "Cash", gets the invoice report name
// with "Cash" appended; account customers get the plain name plus an interest setting.
if ((_rs.GetString("Customer")).equals(BA.NumberToString(0))) { 
_rname = _main._cssalesinvoicename+"Cash";
 }else if ((_main._sqdb.ExecQuerySingleResult("select CashCustomer from clcustomers where id="+_rs.GetString("Customer"))).equals("Cash")) { 
_rname = _main._cssalesinvoicename+"Cash";
 }else {
try {
// Interest comes from AccountsPer in tblversion; if it is missing or not a number the catch stores
// 0.
_settings.Put((Object)("interest"),(Object)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select AccountsPer from tblversion"))));
 } 
       catch (Exception e28) {
			ba.setLastException(e28);_settings.Put((Object)("interest"),(Object)(0));
 };
_rname = _main._cssalesinvoicename;
 };
 }else {
// With no matching sale only RefId is set and no report name is chosen.
_settings.Put((Object)("RefId"),(Object)(_code));
 };
 } 
       catch (Exception e32) {
			ba.setLastException(e32);_settings.Put((Object)("RefId"),(Object)(_code));
 };
 break; }
case 1: {
_rname = "rptStockVarianceReport";
_settings.Put((Object)("SourceDocRef"),(Object)(_code));
// The report captions come from _main._lt._getini, each called with the same English text as both
// arguments.
_settings.Put((Object)("repname"),(Object)(_main._lt._getini("Stock Count Variance","Stock Count Variance")));
_settings.Put((Object)("date"),(Object)(_main._lt._getini("Date","Date")));
_settings.Put((Object)("refnumber"),(Object)(_main._lt._getini("Reference Number","Reference Number")));
_settings.Put((Object)("shop"),(Object)(_main._lt._getini("Shop","Shop")));
_settings.Put((Object)("notes"),(Object)(_main._lt._getini("Notes","Notes")));
_settings.Put((Object)("excluding"),(Object)(_main._lt._getini("Excluded","Excluded")));
_settings.Put((Object)("firstcount"),(Object)(_main._lt._getini("First Count","First Count")));
_settings.Put((Object)("finalcount"),(Object)(_main._lt._getini("Final Count","Final Count")));
_settings.Put((Object)("systemcount"),(Object)(_main._lt._getini("System Count","System Count")));
_settings.Put((Object)("varience"),(Object)(_main._lt._getini("Varience","Varience")));
_settings.Put((Object)("variencevalue"),(Object)(_main._lt._getini("Varience Value","Varience Value")));
 break; }
case 2: {
_rname = "rptCashUp";
_settings.Put((Object)("RefId"),(Object)(_code));
 break; }
case 3: {
_rname = "rptJournals_Supplier";
_settings.Put((Object)("SourceDocRef"),(Object)(_code));
 break; }
case 4: {
_rname = "rptJournals_Inventory";
_settings.Put((Object)("SourceDocRef"),(Object)(_code));
 break; }
case 5: {
_rname = "rptJournals_Customer";
_settings.Put((Object)("SourceDocRef"),(Object)(_code));
 break; }
case 6: {
_rname = "rptCashBook";
_settings.Put((Object)("SourceDocRef"),(Object)(_code));
_settings.Put((Object)("CashBook"),(Object)(_main._lt._getini("Cash Book","Cash Book")));
_settings.Put((Object)("Date"),(Object)(_main._lt._getini("Date","Date")));
_settings.Put((Object)("Ref"),(Object)(_main._lt._getini("Ref Number","Ref Number")));
_settings.Put((Object)("LineDesc"),(Object)(_main._lt._getini("Line  Description","Line  Description")));
_settings.Put((Object)("Account"),(Object)(_main._lt._getini("Account","Account")));
_settings.Put((Object)("AccountDesc"),(Object)(_main._lt._getini("Account Description","Account Description")));
_settings.Put((Object)("VatType"),(Object)(_main._lt._getini("Vat type","Vat type")));
_settings.Put((Object)("Contra"),(Object)(_main._lt._getini("Contra","Contra")));
_settings.Put((Object)("Allocation"),(Object)(_main._lt._getini("Allocation","Allocation")));
_settings.Put((Object)("Debit"),(Object)(_main._lt._getini("Debit","Debit")));
_settings.Put((Object)("Credit"),(Object)(_main._lt._getini("Credit","Credit")));
_settings.Put((Object)("Total"),(Object)(_main._lt._getini("Total","Total")));
_settings.Put((Object)("Page"),(Object)(_main._lt._getini("Page","Page")));
_settings.Put((Object)("of"),(Object)(_main._lt._getini("of","of")));
 break; }
case 7: {
_rname = "rptJournals_Customer";
_settings.Put((Object)("SourceDocRef"),(Object)(_code));
 break; }
case 8: {
_rname = "rptJournals";
_settings.Put((Object)("SourceDocRef"),(Object)(_code));
 break; }
case 9: {
_rname = "rptSupplierDelivery";
_settings.Put((Object)("SourceDocRef"),(Object)(_code));
 break; }
case 10: {
_rname = "rptSupplierReturns";
_settings.Put((Object)("RefId"),(Object)(_code));
 break; }
default: {
_rname = "rptGeneric";
_settings.Put((Object)("RefId"),(Object)(_code));
 break; }
}
;
_docref = "";
// The current date-time text has dashes, dots, spaces and colons removed, giving a digits-only
// document name.
_docref = _functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
// The report name, settings, that document name, the true flag and "PDF" are handed to
// _printreport.
_functions._printreport(_rname,Common.True,_settings,_docref,"PDF");
 } 
       catch (Exception e69) {
			// A failure anywhere in the report setup logs only "report failed", without the
			// exception text.
			ba.setLastException(e69);Common.LogImpl("3100794520","report failed",0);
 };
 } 
       catch (Exception e72) {
			ba.setLastException(e72);Common.LogImpl("3100794523",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Loads customer _idc into the form. Each column goes into its control's text and tag; the tag
 * keeps the loaded value that _btnsave_action compares with and that the history records as the
 * old value. The four tables are then refilled for the same id.
 */
public String  _ccpopselected(long _idc) throws Exception{
List _params = null;
SQL.ResultSetWrapper _rs = null;
SQL.ResultSetWrapper _rsphoto = null;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _bak = null;
byte[] _mybytes = null;
File.InputStreamWrapper _in = null;
String _frozen = "";
try {
// Set before the query, so the table loaders at the end use this id even when loading the record
// fails.
_csidcode = BA.NumberToString(_idc);
_params = new List();
_params.Initialize();
_params.Add((Object)(_csidcode));
// The table name is concatenated while the id is bound as a parameter; every returned row is
// applied, so a unique id runs the loop once and no match leaves the controls as they were.
_rs = _main._sqdb.ExecQuery2("select * from "+_cstable+" where id=?",_params);
while (_rs.NextRow()) {
_code.setText(_rs.GetString("Code"));
_code.setTag((Object)(_rs.GetString("Code")));
_description.setText(_rs.GetString("Description"));
_description.setTag((Object)(_description.getText()));
_barcode.setText(_rs.GetString("Barcode"));
_barcode.setTag((Object)(_barcode.getText()));
_bak = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_mybytes = new byte[(int) (0)];
// Reuses the same parameter list, so the photo query also binds the customer id.
_rsphoto = _main._sqdb.ExecQuery2("select Photo from clcustomerImage where customerid=?",_params);
if (_rsphoto.NextRow()) { 
try {
_mybytes = _rsphoto.GetBlob("photo");
_in = new File.InputStreamWrapper();
_in.InitializeFromBytesArray(_mybytes,(int) (0),_mybytes.length);
// The image is decoded from the blob bytes; a null blob or bytes that are not an image drop into
// the catch, which shows Empty.png from the application folder.
_bak.Initialize2(_in.getObject());
_photo.SetImage((javafx.scene.image.Image)(_bak.getObject()));
// The field now refers to the loaded image itself, which becomes the reference the save compares
// pixels with.
_cscheckimage = _bak;
 } 
       catch (Exception e19) {
			ba.setLastException(e19);_cscheckimage.Initialize(File.getDirApp(),"Empty.png");
_photo.SetImage((javafx.scene.image.Image)(_cscheckimage.getObject()));
 };
 }else {
// No stored photo: the placeholder is loaded into the check image and that same image is shown, so
// at save time the sampled pixels match and nothing is written.
_cscheckimage.Initialize(File.getDirApp(),"Empty.png");
_photo.SetImage((javafx.scene.image.Image)(_cscheckimage.getObject()));
 };
// Store-backed combos take their shown value from the store's _returnvalue of the stored column,
// while the tag keeps the raw column value.
_defaultpricelist.setValue(_s_defaultpricelist._returnvalue(_rs.GetString("DefaultPriceList")));
_defaultpricelist.setTag((Object)(_rs.GetString("DefaultPriceList")));
_idnumber.setText(_rs.GetString("IDNumber"));
_idnumber.setTag((Object)(_idnumber.getText()));
_surname.setText(_rs.GetString("Surname"));
_surname.setTag((Object)(_surname.getText()));
_firstname.setText(_rs.GetString("FirstName"));
_firstname.setTag((Object)(_firstname.getText()));
// Fixed-choice combos get the column text directly as value, and the tag copies it.
_typeofcustomer.setValue(_rs.GetString("TypeOfCustomer"));
_typeofcustomer.setTag((Object)(_typeofcustomer.getValue()));
_mastergroup.setValue(_s_mastergroup._returnvalue(_rs.GetString("MasterGroup")));
_mastergroup.setTag((Object)(_rs.GetString("MasterGroup")));
_add1.setText(_rs.GetString("Add1"));
_add1.setTag((Object)(_add1.getText()));
_add2.setText(_rs.GetString("Add2"));
_add2.setTag((Object)(_add2.getText()));
_add3.setText(_rs.GetString("Add3"));
_add3.setTag((Object)(_add3.getText()));
_add4.setText(_rs.GetString("Add4"));
_add4.setTag((Object)(_add4.getText()));
_phone1.setText(_rs.GetString("Phone1"));
_phone1.setTag((Object)(_phone1.getText()));
_phone2.setText(_rs.GetString("Phone2"));
_phone2.setTag((Object)(_phone2.getText()));
_phone3.setText(_rs.GetString("Phone3"));
_phone3.setTag((Object)(_phone3.getText()));
// Credit limit keeps the raw column text here; the save normalises the field text to a number
// before comparing.
_creditlimit.setText(_rs.GetString("CreditLimit"));
_creditlimit.setTag((Object)(_creditlimit.getText()));
_currentstatus.setValue(_rs.GetString("CurrentStatus"));
_currentstatus.setTag((Object)(_currentstatus.getValue()));
_paymentterms.setValue(_s_paymentterms._returnvalue(_rs.GetString("PaymentTerms")));
_paymentterms.setTag((Object)(_rs.GetString("PaymentTerms")));
_cashcustomer.setValue(_rs.GetString("CashCustomer"));
_cashcustomer.setTag((Object)(_rs.GetString("CashCustomer")));
_priceweight.setText(_rs.GetString("PriceWeight"));
_priceweight.setTag((Object)(_rs.GetString("PriceWeight")));
_blockreason.setText(_rs.GetString("BlockReason"));
_blockreason.setTag((Object)(_rs.GetString("BlockReason")));
_cashoutpercent.setText(_rs.GetString("cashoutPercent"));
_cashoutpercent.setTag((Object)(_rs.GetString("cashoutPercent")));
_cashoutpercentofamount.setText(_rs.GetString("cashoutPercentofAmount"));
_cashoutpercentofamount.setTag((Object)(_rs.GetString("cashoutPercentofAmount")));
_vatnumber.setText(_rs.GetString("vatNumber"));
_vatnumber.setTag((Object)(_rs.GetString("vatNumber")));
_delname.setText(_rs.GetString("DelName"));
_delname.setTag((Object)(_rs.GetString("DelName")));
_deladdress1.setText(_rs.GetString("DelAddress1"));
_deladdress1.setTag((Object)(_rs.GetString("DelAddress1")));
_deladdress2.setText(_rs.GetString("DelAddress2"));
_deladdress2.setTag((Object)(_rs.GetString("DelAddress2")));
_deladdress3.setText(_rs.GetString("DelAddress3"));
_deladdress3.setTag((Object)(_rs.GetString("DelAddress3")));
_deladdress4.setText(_rs.GetString("DelAddress4"));
_deladdress4.setTag((Object)(_rs.GetString("DelAddress4")));
_delphone.setText(_rs.GetString("DelPhone"));
_delphone.setTag((Object)(_rs.GetString("DelPhone")));
_contact1.setText(_rs.GetString("contact1"));
_contact1.setTag((Object)(_rs.GetString("contact1")));
_contact1phone.setText(_rs.GetString("contact1phone"));
_contact1phone.setTag((Object)(_rs.GetString("contact1phone")));
_contact2.setText(_rs.GetString("contact2"));
_contact2.setTag((Object)(_rs.GetString("contact2")));
_contact2phone.setText(_rs.GetString("contact2phone"));
_contact2phone.setTag((Object)(_rs.GetString("contact2phone")));
_contact3.setText(_rs.GetString("contact3"));
_contact3.setTag((Object)(_rs.GetString("contact3")));
_contact3phone.setText(_rs.GetString("contact3phone"));
_contact3phone.setTag((Object)(_rs.GetString("contact3phone")));
_templimitincrease.setText(_rs.GetString("TempLimitIncrease"));
_templimitincrease.setTag((Object)(_templimitincrease.getText()));
// Missing Frozen data counts as "No": an empty value is mapped to "No", and a missing column makes
// GetString throw into the catch, which sets "No" too.
_frozen = "No";
try {
_frozen = _rs.GetString("Frozen");
if ((_frozen).equals((""))) { 
_frozen = "No";};
 } 
       catch (Exception e92) {
			ba.setLastException(e92);_frozen = "No";
 };
// Only the exact text "Yes" tints _pnld yellow; any other value resets the pane style.
if ((_frozen).equals("Yes")) { 
_pnld.setStyle("-fx-background-color: #F0ED69;");
 }else {
_pnld.setStyle("-fx-background-color:\";");
 };
 }
;
// Marks the form as editing an existing row and enables Save, though _initialize may have hidden
// it for read-only users.
_recinsert = Common.False;
_btnsave.setEnabled(Common.True);
 } 
       catch (Exception e94) {
			// Any failure in loading the record logs only "opps".
			ba.setLastException(e94);Common.LogImpl("3100597897","opps",0);
 };
// These run outside the try, so they refresh for _csidcode even when the record itself failed to
// load.
_poplinesdocs();
_poplinestranses();
_poplinesnotes();
_refreshhistory();
return "";
}
/**
 * Gives every widget field a fresh unbound wrapper and resets the plain fields; LoadLayout in
 * _initialize later binds the wrappers whose names match views in the layout.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
// -1 is the starting value of _csindexshop.
_csindexshop = (long) (-1);
_csname = "";
_csidcode = "";
_recinsert = false;
_cstable = "";
_add1 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_add2 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_add3 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_add4 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_phone1 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_phone2 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_phone3 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_creditlimit = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tblbulkdiscounts = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnadddiscount = new anywheresoftware.b4j.objects.ButtonWrapper();
_purchasethreshhold = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_discountgiven = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btnupdatediscount = new anywheresoftware.b4j.objects.ButtonWrapper();
_code = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_firstname = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_surname = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_barcode = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btngroup = new anywheresoftware.b4j.objects.ButtonWrapper();
_idnumber = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_photo = new anywheresoftware.b4j.objects.ImageViewWrapper();
_description = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btnimagefromfile = new anywheresoftware.b4j.objects.ButtonWrapper();
_currentstatus = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_typeofcustomer = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_mastergroup = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_paymentterms = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_purchasethreshholdperiod = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_defaultpricelist = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_inventorycategory = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_s_mastergroup = new cmbstore();
_s_paymentterms = new cmbstore();
_s_purchasethreshperoid = new cmbstore();
_s_defaultpricelist = new cmbstore();
_s_stockcategory = new cmbstore();
_cscheckimage = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_btnfind = new anywheresoftware.b4j.objects.ButtonWrapper();
_priceweight = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cashcustomer = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_tblinvoices = new anywheresoftware.b4j.objects.TableViewWrapper();
_content = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_gridpane = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_blockreason = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tbldocs = new anywheresoftware.b4j.objects.TableViewWrapper();
_gdocrowindex = 0;
_gdoccolindex = 0;
// Placeholder objects for the last selected cells; the selection listeners replace them.
_gdoccell = new Object();
_updatesavelabel = new anywheresoftware.b4a.objects.Timer();
_ctrlhooked = Common.False;
_tbltranses = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnshowsoursedoc = new anywheresoftware.b4j.objects.ButtonWrapper();
_statementstartdate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btnrebuildstatements = new anywheresoftware.b4j.objects.ButtonWrapper();
_cashoutpercent = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cashoutpercentofamount = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_vatnumber = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_delname = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_deladdress1 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_deladdress2 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_deladdress3 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_deladdress4 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_delphone = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_startdate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_enddate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btnexporttranses = new anywheresoftware.b4j.objects.ButtonWrapper();
_txtcatfilter = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_frm = new anywheresoftware.b4j.objects.Form();
_contact1 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_contact1phone = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_contact2 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_contact2phone = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_contact3 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_contact3phone = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btnclose = new anywheresoftware.b4j.objects.ButtonWrapper();
_tblnotes = new anywheresoftware.b4j.objects.TableViewWrapper();
_gnoterowindex = 0;
_gnotecolindex = 0;
_gnotecell = new Object();
_templimitincrease = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tblhistory = new anywheresoftware.b4j.objects.TableViewWrapper();
_tabnotes = new anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper();
_pnld = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnlb = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnltb = new anywheresoftware.b4j.objects.TabPaneWrapper();
return "";
}
/**
 * Resets editable fields and their tags to "", and both the shown photo and the check image to
 * Empty.png, so a later save compares against empty values. It also clears controls that
 * _ccpopselected never fills, such as the discount and inventory-category fields, and leaves
 * _csidcode and _recinsert unchanged.
 */
public String  _cleardata() throws Exception{
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _ml = null;
_code.setText("");
_code.setTag((Object)(""));
_description.setText("");
_description.setTag((Object)(""));
_barcode.setText("");
_barcode.setTag((Object)(""));
_ml = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
// The shown photo and the check image are separate objects loaded from the same placeholder file,
// so their sampled pixels match and the placeholder is not taken as a new photo.
_ml.Initialize(File.getDirApp(),"Empty.png");
_photo.SetImage((javafx.scene.image.Image)(_ml.getObject()));
_cscheckimage.Initialize(File.getDirApp(),"Empty.png");
_defaultpricelist.setValue("");
_defaultpricelist.setTag((Object)(""));
_idnumber.setText("");
_idnumber.setTag((Object)(""));
_surname.setText("");
_surname.setTag((Object)(""));
_firstname.setText("");
_firstname.setTag((Object)(""));
_typeofcustomer.setValue("");
_typeofcustomer.setTag((Object)(""));
_mastergroup.setValue("");
_mastergroup.setTag((Object)(""));
_add1.setText("");
_add1.setTag((Object)(""));
_add2.setText("");
_add2.setTag((Object)(""));
_add3.setText("");
_add3.setTag((Object)(""));
_add4.setText("");
_add4.setTag((Object)(""));
_phone1.setText("");
_phone1.setTag((Object)(""));
_phone2.setText("");
_phone2.setTag((Object)(""));
_phone3.setText("");
_phone3.setTag((Object)(""));
_creditlimit.setText("");
_creditlimit.setTag((Object)(""));
_currentstatus.setValue("");
_currentstatus.setTag((Object)(""));
_paymentterms.setValue("");
_paymentterms.setTag((Object)(""));
_inventorycategory.setValue("");
_inventorycategory.setTag((Object)(""));
_purchasethreshhold.setText("");
_purchasethreshhold.setTag((Object)(""));
_purchasethreshholdperiod.setValue("");
_purchasethreshholdperiod.setTag((Object)(""));
_discountgiven.setText("");
_discountgiven.setTag((Object)(""));
_priceweight.setText("");
_priceweight.setTag((Object)(""));
_cashcustomer.setValue("");
_cashcustomer.setTag((Object)(""));
_blockreason.setText("");
_blockreason.setTag((Object)(""));
_vatnumber.setText("");
_vatnumber.setTag((Object)(""));
_delname.setText("");
_delname.setTag((Object)(""));
_deladdress1.setText("");
_deladdress1.setTag((Object)(""));
_deladdress2.setText("");
_deladdress2.setTag((Object)(""));
_deladdress3.setText("");
_deladdress3.setTag((Object)(""));
_deladdress4.setText("");
_deladdress4.setTag((Object)(""));
_delphone.setText("");
_delphone.setTag((Object)(""));
_templimitincrease.setText("");
_templimitincrease.setTag((Object)(""));
_contact1.setText("");
_contact1phone.setText("");
_contact2.setText("");
_contact2phone.setText("");
_contact3.setText("");
_contact3phone.setText("");
_contact1.setTag((Object)(""));
_contact1phone.setTag((Object)(""));
_contact2.setTag((Object)(""));
_contact2phone.setTag((Object)(""));
_contact3.setTag((Object)(""));
_contact3phone.setTag((Object)(""));
return "";
}
/**
 * Each cmbstore receives a query returning id and code plus the combo it serves; payment terms and
 * purchase threshold period read the same cltermstypes list. _initialize calls this before any
 * record is loaded, so the stores are ready for _ccpopselected and _btnsave_action.
 */
public String  _docombos() throws Exception{
_s_mastergroup._initialize(ba,"Select id,code from clcustomercategory order by code",_mastergroup);
_s_paymentterms._initialize(ba,"select id,code from cltermstypes order by code",_paymentterms);
_s_purchasethreshperoid._initialize(ba,"select id,code from cltermstypes order by code",_purchasethreshholdperiod);
_s_defaultpricelist._initialize(ba,"select id,code from clpricelists order by code",_defaultpricelist);
_s_stockcategory._initialize(ba,"select id,code from clinventorycategories order by code",_inventorycategory);
return "";
}
/**
 * Passes button and label captions through _main._lt._dot in three places: everything under _pnlb,
 * everything under _pnld, and the content of each tab of _pnltb. The panes are wrapped as
 * ConcretePaneWrapper so one recursive method serves both.
 */
public String  _dolang() throws Exception{
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlb.getObject()))));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnld.getObject()))));
_dosublangtab(_pnltb);
return "";
}
/**
 * Walks every node GetAllViewsRecursive returns for the pane and rewrites button and label text
 * through _dot; pane nodes are also passed back into this method.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl) throws Exception{
int _i = 0;
BA.IterableList _ln = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _nd = null;
anywheresoftware.b4j.objects.ButtonWrapper _bn = null;
anywheresoftware.b4j.objects.LabelWrapper _lb = null;
_i = (int) (0);
// One node, one button and one label wrapper are reused for every node by pointing them at the
// next object with setObject.
_nd = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_bn = new anywheresoftware.b4j.objects.ButtonWrapper();
_lb = new anywheresoftware.b4j.objects.LabelWrapper();
_ln = _pnl.GetAllViewsRecursive();
{
final int step202 = 1;
final int limit202 = (int) (_ln.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit202 ;_i = _i + step202 ) {
_nd.setObject((javafx.scene.Node)(_ln.Get(_i)));
if (_nd.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_nd.getObject()))));
 };
if (_nd.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_bn.setObject((javafx.scene.control.Button)(_nd.getObject()));
_bn.setText(_main._lt._dot(_bn.getText()));
 };
if (_nd.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_lb.setObject((javafx.scene.control.Label)(_nd.getObject()));
// labels tagged "s" are not translated
if ((_lb.getTag()).equals((Object)("s")) == false) { 
_lb.setText(_main._lt._dot(_lb.getText()));};
 };
 }
};
return "";
}
/**
 * Rewrites each tab title through _dot, then processes that tab's content: panes go to _dosublang,
 * and buttons and labels are rewritten directly, labels tagged "s" again excepted. The two try
 * blocks let a failing title still have its content processed, and a failing content only logs
 * before the next tab.
 */
public String  _dosublangtab(anywheresoftware.b4j.objects.TabPaneWrapper _tb) throws Exception{
int _i = 0;
int _t = 0;
BA.IterableList _ln = null;
BA.IterableList _ln2 = null;
anywheresoftware.b4j.objects.LabelWrapper _lb = null;
anywheresoftware.b4j.objects.ButtonWrapper _bn = null;
anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _tabs = null;
_i = (int) (0);
_t = (int) (0);
_lb = new anywheresoftware.b4j.objects.LabelWrapper();
_bn = new anywheresoftware.b4j.objects.ButtonWrapper();
_tabs = new anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper();
_ln = _tb.getTabs();
{
final int step214 = 1;
final int limit214 = (int) (_ln.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit214 ;_i = _i + step214 ) {
_tabs.setObject((javafx.scene.control.Tab)(_ln.Get(_i)));
try {
_tabs.setText(_main._lt._dot(_tabs.getText()));
 } 
       catch (Exception e8) {
			ba.setLastException(e8);Common.LogImpl("399942410",BA.ObjectToString(Common.LastException(ba)),0);
 };
try {
_ln2 = _tabs.getContent();
{
final int step220 = 1;
final int limit220 = (int) (_ln2.getSize()-1);
_t = (int) (0) ;
for (;_t <= limit220 ;_t = _t + step220 ) {
if (_ln2.Get(_t) instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_ln2.Get(_t)))));};
if (_ln2.Get(_t) instanceof javafx.scene.control.Button) { 
_bn.setObject((javafx.scene.control.Button)(_ln2.Get(_t)));
_bn.setText(_main._lt._dot(_bn.getText()));
 };
if (_ln2.Get(_t) instanceof javafx.scene.control.Label) { 
_lb.setObject((javafx.scene.control.Label)(_ln2.Get(_t)));
if ((_lb.getTag()).equals((Object)("s")) == false) { 
_lb.setText(_main._lt._dot(_lb.getText()));};
 };
 }
};
 } 
       catch (Exception e26) {
			ba.setLastException(e26);Common.LogImpl("399942429",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }
};
return "";
}
/**
 * Key handler registered on _enddate for every key event type. Only the release of the back-quote
 * key acts: it opens the date picker for the field, keeps the date part, stores it as the user's
 * end date in memory and in clusers, and rebuilds the transaction list.
 */
public String  _enddate_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _reflection = null;
String _keychar = "";
String _keycodestring = "";
String _text = "";
String _eventype = "";
Map _mydata = null;
Map _mywhere = null;
try {
_reflection = new Reflection();
_reflection.Target = _event.getObject();
_keychar = BA.ObjectToString(_reflection.RunMethod("getCharacter"));
_keycodestring = BA.ObjectToString(_reflection.RunMethod("getCode"));
_text = BA.ObjectToString(_reflection.RunMethod("getText"));
_eventype = BA.ObjectToString(_reflection.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventype,(Object)("KEY_PRESSED"),(Object)("KEY_RELEASED"))) {
case 0: {
// Presses are read but no key code is matched, so this branch does nothing.
switch (BA.switchObjectToInt(_keycodestring)) {
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_keycodestring,(Object)("BACK_QUOTE"))) {
case 0: {
_functions._selectdate(_enddate);
_enddate.setText(_functions._onlydate(_enddate.getText()));
// Kept on _main so other screens see the same end date.
_main._csuserenddate = _enddate.getText();
_mydata = new Map();
_mydata.Initialize();
_mydata.Put((Object)("EndDate"),(Object)(_enddate.getText()));
_mywhere = new Map();
_mywhere.Initialize();
_mywhere.Put((Object)("id"),(Object)(_main._csuserid));
// The clusers row must be updated before _poplinestranses runs, because that query reads
// clusers.enddate for the current user rather than the field text.
_dbutils._updaterecord2("clusers",_mydata,_mywhere);
_poplinestranses();
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e19) {
			ba.setLastException(e19);Common.LogImpl("3100270113",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Sets up the form and has to run before _ccpopselected or _show. innerInitialize comes first so
 * every field wrapper exists before the layout binds them, and captions are processed last so they
 * cover the whole loaded layout.
 */
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
Reflection _pfc = null;
Reflection _ref2 = null;
Reflection _ref3 = null;
Reflection _ref4 = null;
// Fixed 1000 by 700 window with event prefix "frm"; resizing is turned off.
_frm.Initialize(this.ba,"frm",(double) (1000),(double) (700));
_frm.setResizable(Common.False);
// The layout binds its views to the same-named fields; the combos, tables and panes used below are
// valid only after this line.
_frm.getRootPane().LoadLayout(this.ba,"frmCustomerView");
_recinsert = Common.False;
_cstable = "clCustomers";
// Fixed choices whose texts are saved as they are; the CashCustomer text "Cash" is what
// _btnshowsoursedoc_action tests for the cash invoice report.
_currentstatus.getItems().Add((Object)("Active"));
_currentstatus.getItems().Add((Object)("Blocked"));
_typeofcustomer.getItems().Add((Object)("Member"));
_typeofcustomer.getItems().Add((Object)("Master"));
_cashcustomer.getItems().Add((Object)("Cash"));
_cashcustomer.getItems().Add((Object)("Account"));
// AddEventHandler raises prefix_Event for every key event type, which routes to _pnl_event and,
// after the same Reflection object is retargeted, to _tbldocevent_event.
_pfc = new Reflection();
_pfc.Target = _pnl.getObject();
_pfc.AddEventHandler(this.ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
_pfc.Target = _tbldocs.getObject();
_pfc.AddEventHandler(this.ba,"tblDocEvent","javafx.scene.input.KeyEvent.ANY");
_docombos();
// Full access or add-and-modify keep Save visible; read-only access and any unrecognised value
// hide it, while the other controls stay editable.
switch (BA.switchObjectToInt(_main._sec._bo_customers_form,(Object)("Full Access (Add, Modify, Delete and Process)"),(Object)("Add Modify Only"),(Object)("Read Only Access"))) {
case 0: 
case 1: {
 break; }
case 2: {
_btnsave.setVisible(Common.False);
 break; }
default: {
_btnsave.setVisible(Common.False);
 break; }
}
;
try {
// The stylesheet is the application-folder file named after the database name plus ".css"; if
// adding it fails the error is logged and setup continues.
_frm.getStylesheets().Add(File.GetUri(File.getDirApp(),_dbutils._csdatabase+".css"));
 } 
       catch (Exception e13) {
			this.ba.setLastException(e13);Common.LogImpl("399811362",BA.ObjectToString(Common.LastException(this.ba)),0);
 };
// Start date, end date, notes table and category filter get their own handlers; _ref4 is reused
// for the last two.
_ref2 = new Reflection();
_ref2.Target = _startdate.getObject();
_ref2.AddEventHandler(this.ba,"StartDate","javafx.scene.input.KeyEvent.ANY");
_ref3 = new Reflection();
_ref3.Target = _enddate.getObject();
_ref3.AddEventHandler(this.ba,"EndDate","javafx.scene.input.KeyEvent.ANY");
_ref4 = new Reflection();
_ref4.Target = _tblnotes.getObject();
_ref4.AddEventHandler(this.ba,"tblNotes","javafx.scene.input.KeyEvent.ANY");
_ref4.Target = _txtcatfilter.getObject();
_ref4.AddEventHandler(this.ba,"txtCatFilter","javafx.scene.input.KeyEvent.ANY");
// History columns are defined once here, since _refreshhistory only clears and refills rows.
_prephistory();
_dolang();
return "";
}
/**
 * Shows a frmdialog built with the given caption and message.
 */
public String  _msgbox(String _mymessage,String _caption) throws Exception{
frmdialog _frmsms = null;
_frm = new anywheresoftware.b4j.objects.Form();
_frmsms = new frmdialog();
_frmsms._initialize(ba,_frm,_caption,_mymessage,"");
_frmsms._show();
return "";
}
/**
 * Key handler for the main panel. It tracks whether Control is held and, on Ctrl+M, asks for two
 * cash-out percentages and writes them into their text fields; they reach the database only when
 * Save is pressed. Any other pressed key code is written to the log.
 */
public String  _pnl_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _reflection = null;
String _keychar = "";
String _keycodestring = "";
String _text = "";
String _eventype = "";
mdinputbox _csmyvalue = null;
String _percent = "";
String _percentofamount = "";
try {
_reflection = new Reflection();
_reflection.Target = _event.getObject();
_keychar = BA.ObjectToString(_reflection.RunMethod("getCharacter"));
_keycodestring = BA.ObjectToString(_reflection.RunMethod("getCode"));
_text = BA.ObjectToString(_reflection.RunMethod("getText"));
_eventype = BA.ObjectToString(_reflection.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventype,(Object)("KEY_PRESSED"),(Object)("KEY_RELEASED"))) {
case 0: {
// Control down sets the flag; M down acts only while the flag is set, so M alone does nothing.
switch (BA.switchObjectToInt(_keycodestring,(Object)("CONTROL"),(Object)("M"))) {
case 0: {
_ctrlhooked = Common.True;
 break; }
case 1: {
// Ctrl+M edits the cash out settings
if (_ctrlhooked) { 
_csmyvalue = new mdinputbox();
_csmyvalue._initialize(ba);
// The dialog starts from the current field text; the answer goes through _checkdouble with
// fallback 0 and back to text, so a non-numeric answer is handled as that fallback.
_percent = BA.NumberToString(_functions._checkdouble(_csmyvalue._show("Cash Out Interest","Please enter the Cashout percent between 5% and 100%",_cashoutpercent.getText()),0));
if ((_percent).equals("") == false) { 
// A first value of 0 or less sets both fields to "0"; otherwise it is clamped to 5..100, so 150
// becomes 100 and 3 becomes 5.
if (Double.parseDouble(_percent)>0) { 
_cashoutpercent.setText(_percent);
// The field is written once before and once after clamping; only the clamped value remains.
if (Double.parseDouble(_percent)>100) { 
_percent = BA.NumberToString(100);};
if (Double.parseDouble(_percent)<5) { 
_percent = BA.NumberToString(5);};
_cashoutpercent.setText(_percent);
// The second value is only clamped, with no zero test, so an answer of 0 ends up as 5 and 250 as
// 100.
_percentofamount = BA.NumberToString(_functions._checkdouble(_csmyvalue._show("Amount of Account","Please enter the percent of the Account that can be Paid out between 5% and 100%",_cashoutpercentofamount.getText()),0));
if ((_percentofamount).equals("") == false) { 
if (Double.parseDouble(_percentofamount)>100) { 
_percentofamount = BA.NumberToString(100);};
if (Double.parseDouble(_percentofamount)<5) { 
_percentofamount = BA.NumberToString(5);};
_cashoutpercentofamount.setText(_percentofamount);
 }else {
// Reached only when the second answer text is empty; both fields then go back to "0".
_cashoutpercentofamount.setText("0");
_cashoutpercent.setText("0");
 };
 }else {
_cashoutpercent.setText("0");
_cashoutpercentofamount.setText("0");
 };
 };
 };
 break; }
default: {
// Every pressed key other than Control and M is logged by its key code name.
Common.LogImpl("3100335669",_keycodestring,0);
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_keycodestring,(Object)("CONTROL"))) {
case 0: {
// Releasing Control clears the flag set by this or the table handlers.
_ctrlhooked = Common.False;
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e43) {
			ba.setLastException(e43);Common.LogImpl("3100335678",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Refills _tbldocs with the customer's attached files, newest f_Date first. Columns are rebuilt on
 * every call, with a hidden sixth column holding each row's id for later updates. Single-cell
 * selection lets the selection listener report individual cells to the key handler.
 */
public String  _poplinesdocs() throws Exception{
List _params = null;
SQL.ResultSetWrapper _rs = null;
List _twidth = null;
List _headers = null;
int _i = 0;
_i = (int) (0);
_params = new List();
_params.Initialize();
_twidth = new List();
_twidth.Initialize();
// Widths match the six cells built by _addrowfiles; the 0 hides the id column while it stays in
// each row.
_twidth.Add((Object)(81));
_twidth.Add((Object)(190));
_twidth.Add((Object)(190));
_twidth.Add((Object)(190));
_twidth.Add((Object)(91));
_twidth.Add((Object)(0));
_params.Add((Object)(_csidcode));
try {
_tbldocs.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("select id, f_Date,Description,ThefileName,Comment2 from clcustomerfiles where mainid=? order by f_date desc",_params);
_headers = new List();
_headers.Initialize();
_headers.Add((Object)(_main._lt._dot("Date")));
_headers.Add((Object)(_main._lt._dot("Description")));
_headers.Add((Object)(_main._lt._dot("Description 2")));
_headers.Add((Object)(_main._lt._dot("File Name")));
_headers.Add((Object)(_main._lt._dot("View File")));
_headers.Add((Object)(""));
_tbldocs.SetColumns(_headers);
{
final int step73 = 1;
final int limit73 = (int) (_twidth.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit73 ;_i = _i + step73 ) {
// Every column is made unsortable, so rows stay in loaded order and the row index stored by the
// listener points at the same array the key handler reads.
_tbldocs.SetColumnWidth(_i,BA.ObjectToNumber(_twidth.Get(_i)));
_tbldocs.SetColumnSortable(_i,Common.False);
if (0==BA.ObjectToNumber(_twidth.Get(_i))) { 
_tbldocs.SetColumnVisible(_i,Common.False);}
else {
_tbldocs.SetColumnVisible(_i,Common.True);};
 }
};
while (_rs.NextRow()) {
_addrowfiles(_rs.GetString("f_Date"),_rs.GetString("Description"),_rs.GetString("ThefileName"),_rs.GetString("id"),_rs.GetString("Comment2"));
 }
;
// On a query failure the catch logs and the table keeps its cleared rows.
_rs.Close();
 } 
       catch (Exception e42) {
			ba.setLastException(e42);Common.LogImpl("3100859944",BA.ObjectToString(Common.LastException(ba)),0);
 };
_tbldocs.setSingleCellSelection(Common.True);
return "";
}
/**
 * Refills _tblnotes for accountid _csidcode, newest first, with a hidden id column, then marks the
 * notes tab caption with an asterisk when at least one row is present.
 */
public String  _poplinesnotes() throws Exception{
List _params = null;
SQL.ResultSetWrapper _rs = null;
List _twidth = null;
List _headers = null;
int _i = 0;
_i = (int) (0);
_params = new List();
_params.Initialize();
_twidth = new List();
_twidth.Initialize();
_twidth.Add((Object)(150));
_twidth.Add((Object)(490));
_twidth.Add((Object)(0));
_params.Add((Object)(_csidcode));
try {
_tblnotes.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("select * from clcustomernotes where accountid=? order by f_date desc",_params);
_headers = new List();
_headers.Initialize();
_headers.Add((Object)(_main._lt._dot("Date")));
_headers.Add((Object)(_main._lt._dot("Comment")));
_headers.Add((Object)(""));
_tblnotes.SetColumns(_headers);
{
final int step68 = 1;
final int limit68 = (int) (_twidth.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit68 ;_i = _i + step68 ) {
_tblnotes.SetColumnWidth(_i,BA.ObjectToNumber(_twidth.Get(_i)));
_tblnotes.SetColumnSortable(_i,Common.False);
if (0==BA.ObjectToNumber(_twidth.Get(_i))) { 
_tblnotes.SetColumnVisible(_i,Common.False);}
else {
_tblnotes.SetColumnVisible(_i,Common.True);};
 }
};
while (_rs.NextRow()) {
_addrownotes(_rs.GetString("f_Date"),_rs.GetString("Note"),_rs.GetString("id"));
 }
;
_rs.Close();
 } 
       catch (Exception e37) {
			ba.setLastException(e37);Common.LogImpl("3101384226",BA.ObjectToString(Common.LastException(ba)),0);
 };
_tblnotes.setSingleCellSelection(Common.True);
// Runs after the try, so the caption reflects the rows actually in the table even when loading
// failed.
if (_tblnotes.getItems().getSize()>0) { 
_tabnotes.setText("Notes*");
 }else {
_tabnotes.setText("Notes");
 };
return "";
}
/**
 * Rebuilds the transaction grid for the current user's date range. The first row is an opening
 * balance, debits minus credits dated before the user's start date; each later row is one source
 * document summed from clcustomertransactions between the start date (inclusive) and end date
 * (exclusive), with a running total. Both dates come from the clusers row of _main._csuserid, so
 * the date handlers update that row before calling here.
 */
public String  _poplinestranses() throws Exception{
double _runningtotal = 0;
List _twidth = null;
List _params = null;
int _i = 0;
List _headers = null;
SQL.ResultSetWrapper _rs = null;
try {
// A failed query leaves the balance at 0 through the catch.
_runningtotal = _functions._checkdouble(_main._sqdb.ExecQuerySingleResult("Select sum(DRAmount)-sum(CRAmount) As tot from clcustomertransactions , clusers where fdate < clusers.startdate and AccountCode="+_csidcode+" and clusers.id="+BA.NumberToString(_main._csuserid)),0);
 } 
       catch (Exception e6) {
			ba.setLastException(e6);_runningtotal = 0;
 };
_tbltranses.getItems().Clear();
_twidth = new List();
_twidth.Initialize();
_twidth.Add((Object)(160));
_twidth.Add((Object)(210));
_twidth.Add((Object)(80));
_twidth.Add((Object)(91));
_twidth.Add((Object)(91));
_twidth.Add((Object)(91));
_params = new List();
_params.Initialize();
_params.Add((Object)(_main._cscurrentperiod));
_params.Add((Object)(_main._csshopid));
_params.Add((Object)(_csidcode));
try {
_headers = new List();
_headers.Initialize();
_headers.Add((Object)(_main._lt._dot("Source Document")));
_headers.Add((Object)(_main._lt._dot("Trans Description")));
_headers.Add((Object)(_main._lt._dot("Date")));
_headers.Add((Object)(_main._lt._dot("Debits")));
_headers.Add((Object)(_main._lt._dot("Credits")));
_headers.Add((Object)(_main._lt._dot("Total (Main.lt.doT(DR))")));
_tbltranses.SetColumns(_headers);
{
final int step75 = 1;
final int limit75 = (int) (_twidth.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit75 ;_i = _i + step75 ) {
_tbltranses.SetColumnWidth(_i,BA.ObjectToNumber(_twidth.Get(_i)));
_tbltranses.SetColumnSortable(_i,Common.False);
if (0==BA.ObjectToNumber(_twidth.Get(_i))) { 
_tbltranses.SetColumnVisible(_i,Common.False);}
else {
_tbltranses.SetColumnVisible(_i,Common.True);};
 }
};
// The opening row shows a description and the raw balance as a double; its debit and credit cells
// are empty strings.
_tbltranses.getItems().Add((Object)(new Object[]{(Object)(""),(Object)("Opening Balance"),(Object)(""),(Object)(""),(Object)(""),(Object)(_runningtotal)}));
_rs = _main._sqdb.ExecQuery("SELECT SourceDocRef, TransDescription, FDate, Sum(DRAmount) AS DR, Sum(CRAmount) AS CR FROM clcustomertransactions ,clusers WHERE Fdate >= clusers.startdate and Fdate <  clusers.enddate AND clusers.id="+BA.NumberToString(_main._csuserid)+" AND AccountCode="+_csidcode+" GROUP BY SourceDocRef ORDER BY FDate;  ");
while (_rs.NextRow()) {
// Each row moves the balance by debit minus credit: from 100, a row with DR 50 and CR 0 shows 150
// and a following row with DR 0 and CR 30 shows 120. A DR or CR that does not parse stops filling
// at that row through the catch.
_runningtotal = _runningtotal+Double.parseDouble(_rs.GetString("DR"))-Double.parseDouble(_rs.GetString("CR"));
// The total cell holds the _checkmoney text, while debit and credit keep the query's raw text;
// _btnexporttranses_action turns them back into numbers.
_tbltranses.getItems().Add((Object)(new Object[]{(Object)(_rs.GetString("SourceDocRef")),(Object)(_rs.GetString("TransDescription")),(Object)(_rs.GetString("FDate")),(Object)(_rs.GetString("DR")),(Object)(_rs.GetString("CR")),(Object)(_functions._checkmoney(BA.NumberToString(_runningtotal)))}));
 }
;
_rs.Close();
 } 
       catch (Exception e21) {
			ba.setLastException(e21);Common.LogImpl("3100728920",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Defines the four history columns and their widths; called once from _initialize, while refreshes
 * only replace rows.
 */
public String  _prephistory() throws Exception{
List _twidth = null;
List _headers = null;
int _i = 0;
_twidth = new List();
_twidth.Initialize();
_twidth.Add((Object)(81));
_twidth.Add((Object)(250));
_twidth.Add((Object)(60));
_twidth.Add((Object)(90));
_headers = new List();
_headers.Initialize();
_headers.Add((Object)(_main._lt._dot("Date")));
_headers.Add((Object)(_main._lt._dot("Description")));
_headers.Add((Object)(_main._lt._dot("Pack Size")));
_headers.Add((Object)(_main._lt._dot("Excl")));
_tblhistory.SetColumns(_headers);
{
final int step13 = 1;
final int limit13 = (int) (_twidth.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
_tblhistory.SetColumnWidth(_i,BA.ObjectToNumber(_twidth.Get(_i)));
_tblhistory.SetColumnSortable(_i,Common.False);
if (0==BA.ObjectToNumber(_twidth.Get(_i))) { 
_tblhistory.SetColumnVisible(_i,Common.False);}
else {
_tblhistory.SetColumnVisible(_i,Common.True);};
 }
};
return "";
}
/**
 * Refills _tblhistory with lines of processed sales to this customer, newest sale date first; the
 * unit price is computed in SQL as exclPrice divided by quantity and formatted with _checkmoney.
 */
public String  _refreshhistory() throws Exception{
List _params = null;
SQL.ResultSetWrapper _rs = null;
String _invoicedate = "";
String _stockcode = "";
_params = new List();
_params.Initialize();
_params.Add((Object)(_csidcode));
try {
_tblhistory.getItems().Clear();
// A positive _main._cshistorylimit caps the rows, for example 20 appends "limit 20"; zero or less
// loads every matching line.
if (_main._cshistorylimit>0) { 
_rs = _main._sqdb.ExecQuery2("SELECT tblSales.id, tblSales.F_Date, tblSalesLines.Description, exclPrice/quantity AS unitPrice, tblSalesLines.unitofMeasure FROM tblSalesLines INNER JOIN tblSales ON tblSalesLines.SalesID = tblSales.id WHERE (((tblSales.processed)=1)  And ((tblSales.Customer)=?)) ORDER BY tblSales.F_Date DESC limit "+BA.NumberToString(_main._cshistorylimit),_params);
 }else {
_rs = _main._sqdb.ExecQuery2("SELECT tblSales.id, tblSales.F_Date, tblSalesLines.Description, exclPrice/quantity AS unitPrice, tblSalesLines.unitofMeasure FROM tblSalesLines INNER JOIN tblSales ON tblSalesLines.SalesID = tblSales.id WHERE (((tblSales.processed)=1)  And ((tblSales.Customer)=?)) ORDER BY tblSales.F_Date DESC ",_params);
 };
while (_rs.NextRow()) {
_invoicedate = _rs.GetString("F_Date");
_stockcode = _rs.GetString("Description");
_addrowhistory(_invoicedate,_stockcode,_functions._checkmoney(_rs.GetString("unitPrice")),_rs.GetString("unitofMeasure"));
 }
;
_rs.Close();
 } 
       catch (Exception e15) {
			ba.setLastException(e15);Common.LogImpl("3101711922",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * ShowAndWait blocks until the form closes, so code after a _show call runs only after the user
 * has saved or closed.
 */
public String  _show() throws Exception{
_frm.ShowAndWait();
return "";
}
/**
 * Mirror of _enddate_event for the start date: releasing back-quote picks a date, keeps the date
 * part, stores it in _main._csuserstartdate and in the user's clusers row, then rebuilds the
 * transactions, whose opening balance depends on that start date.
 */
public String  _startdate_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _reflection = null;
String _keychar = "";
String _keycodestring = "";
String _text = "";
String _eventype = "";
Map _mydata = null;
Map _mywhere = null;
try {
_reflection = new Reflection();
_reflection.Target = _event.getObject();
_keychar = BA.ObjectToString(_reflection.RunMethod("getCharacter"));
_keycodestring = BA.ObjectToString(_reflection.RunMethod("getCode"));
_text = BA.ObjectToString(_reflection.RunMethod("getText"));
_eventype = BA.ObjectToString(_reflection.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventype,(Object)("KEY_PRESSED"),(Object)("KEY_RELEASED"))) {
case 0: {
switch (BA.switchObjectToInt(_keycodestring)) {
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_keycodestring,(Object)("BACK_QUOTE"))) {
case 0: {
_functions._selectdate(_startdate);
_startdate.setText(_functions._onlydate(_startdate.getText()));
_main._csuserstartdate = _startdate.getText();
_mydata = new Map();
_mydata.Initialize();
_mydata.Put((Object)("StartDate"),(Object)(_startdate.getText()));
_mywhere = new Map();
_mywhere.Initialize();
_mywhere.Put((Object)("id"),(Object)(_main._csuserid));
_dbutils._updaterecord2("clusers",_mydata,_mywhere);
_poplinestranses();
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e19) {
			ba.setLastException(e19);Common.LogImpl("3100204578",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Key handler for the files table. Releasing Insert or the keypad Add key adds an empty file
 * record; releasing back-quote acts on the cell last reported by the selection listener according
 * to its column: date, description, comment, attached file or view. A Control press sets the
 * shared Control flag.
 */
public String  _tbldocevent_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _reflection = null;
String _keychar = "";
String _keycodestring = "";
String _text = "";
String _eventype = "";
String _realid = "";
String _fdate = "";
Map _mywhere = null;
Map _mydata = null;
LabelWrapper _lst = null;
Object[] _tfrow = null;
LabelWrapper _lst2 = null;
Object[] _tf2row = null;
LabelWrapper _lst3 = null;
Object[] _tf3row = null;
LabelWrapper _lst4 = null;
FileChooserWrapper _fc = null;
String _filename = "";
b4j.example.jstringfunctions _js = null;
LabelWrapper _lst5 = null;
Object[] _tf4row = null;
byte[] _file = null;
File.InputStreamWrapper _din = null;
SQL.ResultSetWrapper _rs2 = null;
byte[] _mybytes = null;
File.OutputStreamWrapper _out = null;
try {
_reflection = new Reflection();
_reflection.Target = _event.getObject();
_keychar = BA.ObjectToString(_reflection.RunMethod("getCharacter"));
_keycodestring = BA.ObjectToString(_reflection.RunMethod("getCode"));
_text = BA.ObjectToString(_reflection.RunMethod("getText"));
_eventype = BA.ObjectToString(_reflection.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventype,(Object)("KEY_PRESSED"),(Object)("KEY_RELEASED"))) {
case 0: {
switch (BA.switchObjectToInt(_keycodestring,(Object)("CONTROL"))) {
case 0: {
_ctrlhooked = Common.True;
 break; }
}
;
 break; }
case 1: {
// INSERT and ADD share one case; the codes are the names of the JavaFX KeyCode values returned by
// getCode.
switch (BA.switchObjectToInt(_keycodestring,(Object)("INSERT"),(Object)("ADD"),(Object)("BACK_QUOTE"))) {
case 0: 
case 1: {
// add a new file row for this customer
_realid = BA.NumberToString(0);
_fdate = "";
// Sets the shared DateTime format, which stays in effect for later DateTime.Date calls elsewhere,
// so the timestamp reads year-month-day followed by the time.
DateTime.setDateFormat("yyyy-MM-dd");
_fdate = DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow());
_mydata = new Map();
_mydata.Initialize();
_mydata.Put((Object)("mainid"),(Object)(_csidcode));
_mydata.Put((Object)("f_Date"),(Object)(_fdate));
// Only mainid and f_Date are inserted; description, comment and file stay empty until edited.
_dbutils._insertsingle("clcustomerfiles",_mydata,Common.True);
// The new row's id is taken as the largest id among this customer's files, and the row is appended
// at the bottom, while a reload orders rows by date descending.
_realid = BA.NumberToString((long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clcustomerfiles where mainid="+_csidcode)));
_addrowfiles(_fdate,"","",_realid,"");
 break; }
case 2: {
// edit the selected cell of the files table
if (_gdoccolindex==0) { 
// Column 0: the date picker writes into the label held in the row, and that text is saved against
// the id in hidden column 5.
_tfrow = (Object[])(_tbldocs.getItems().Get(_gdocrowindex));
_lst = new LabelWrapper();
_lst.setObject((javafx.scene.control.Label)(_tfrow[(int) (0)]));
_functions._selectdatelabel(_lst);
_mywhere = new Map();
_mywhere.Initialize();
_mywhere.Put((Object)("id"),_tfrow[(int) (5)]);
_mydata = new Map();
_mydata.Initialize();
_mydata.Put((Object)("f_Date"),(Object)(_lst.getText()));
_dbutils._updaterecord2("clcustomerfiles",_mydata,_mywhere);
 };
if (_gdoccolindex==1) { 
// Column 1: after the cell editor runs, the label text in column 1 of the same row is read back
// and saved as Description.
_functions._changetablecell(_tbldocs,_gdocrowindex,_gdoccolindex,"Description");
_tf2row = (Object[])(_tbldocs.getItems().Get(_gdocrowindex));
_lst2 = new LabelWrapper();
_lst2.setObject((javafx.scene.control.Label)(_tf2row[(int) (1)]));
_mywhere = new Map();
_mywhere.Initialize();
_mywhere.Put((Object)("id"),_tf2row[(int) (5)]);
_mydata = new Map();
_mydata.Initialize();
_mydata.Put((Object)("Description"),(Object)(_lst2.getText()));
_dbutils._updaterecord2("clcustomerfiles",_mydata,_mywhere);
 };
if (_gdoccolindex==2) { 
// Same pattern for column 2, saved in the Comment2 column.
_functions._changetablecell(_tbldocs,_gdocrowindex,_gdoccolindex,"Comment 2");
_tf3row = (Object[])(_tbldocs.getItems().Get(_gdocrowindex));
_lst3 = new LabelWrapper();
_lst3.setObject((javafx.scene.control.Label)(_tf3row[(int) (2)]));
_mywhere = new Map();
_mywhere.Initialize();
_mywhere.Put((Object)("id"),_tf3row[(int) (5)]);
_mydata = new Map();
_mydata.Initialize();
_mydata.Put((Object)("Comment2"),(Object)(_lst3.getText()));
_dbutils._updaterecord2("clcustomerfiles",_mydata,_mywhere);
 };
if (_gdoccolindex==3) { 
// Column 3 attaches a file: the label tag takes the directory part used for the reads below and
// its text the bare file name, and the name is saved before the contents.
_tf3row = (Object[])(_tbldocs.getItems().Get(_gdocrowindex));
_lst4 = new LabelWrapper();
_lst4.setObject((javafx.scene.control.Label)(_tf3row[(int) (3)]));
_fc = new FileChooserWrapper();
_fc.Initialize();
_filename = _fc.ShowOpen(_main._mainform);
if ((_filename).equals("") == false) { 
_lst4.setTag((Object)(_functions._cspathincbackslash(_filename)));
_js = new b4j.example.jstringfunctions();
_js._initialize(ba);
_lst4.setText(_functions._csreturnfilenamefromfullname(_filename));
_mywhere = new Map();
_mywhere.Initialize();
_mywhere.Put((Object)("id"),_tf3row[(int) (5)]);
_mydata = new Map();
_mydata.Initialize();
_mydata.Put((Object)("ThefileName"),(Object)(_lst4.getText()));
_dbutils._updaterecord2("clcustomerfiles",_mydata,_mywhere);
try {
// store the chosen file's contents in the database
_file = new byte[(int) (File.Size(BA.ObjectToString(_lst4.getTag()),_lst4.getText()))];
// The file size is read twice and the contents taken in one ReadBytes call into an array of that
// size; a read failure is logged after the name has already been saved.
_din = File.OpenInput(BA.ObjectToString(_lst4.getTag()),_lst4.getText());
_din.ReadBytes(_file,(int) (0),(int) (File.Size(BA.ObjectToString(_lst4.getTag()),_lst4.getText())));
_din.Close();
// The bytes are bound as a parameter while the id from column 5 is concatenated into the
// statement.
_main._sqdb.ExecNonQuery2("update clcustomerfiles set TheFile=? where id="+BA.ObjectToString(_tf3row[(int) (5)]),Common.ArrayToList(new Object[]{(Object)(_file)}));
 } 
       catch (Exception e17) {
			ba.setLastException(e17);Common.LogImpl("3100991087",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
 };
// Column 4 takes the file name from column 3 of the same row and fetches the stored bytes by the
// id in column 5.
if (_gdoccolindex==4) { 
// write the stored file out and open it
_tf4row = (Object[])(_tbldocs.getItems().Get(_gdocrowindex));
_lst5 = new LabelWrapper();
_lst5.setObject((javafx.scene.control.Label)(_tf4row[(int) (3)]));
_realid = BA.NumberToString(BA.ObjectToLongNumber(_tf4row[(int) (5)]));
_rs2 = _main._sqdb.ExecQuery("select TheFile from clcustomerfiles where id="+_realid);
if (_rs2.NextRow()) { 
_mybytes = _rs2.GetBlob("TheFile");
// Append is false, so an existing file of the same name in the application folder is replaced.
_out = File.OpenOutput(File.getDirApp(),_lst5.getText(),Common.False);
_out.WriteBytes(_mybytes,(int) (0),_mybytes.length);
_out.Close();
_fx.ShowExternalDocument(File.GetUri(File.getDirApp(),_lst5.getText()));
 };
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e30) {
			ba.setLastException(e30);Common.LogImpl("3100991117",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Stores the row, column and cell passed by the table's SelectedCellChanged event for the key
 * handler to read later.
 */
public String  _tbldocs_selectedcellchanged(int _oldrow,int _oldcolumn,Object _oldcell) throws Exception{
_gdocrowindex = _oldrow;
_gdoccolindex = _oldcolumn;
_gdoccell = _oldcell;
return "";
}
/**
 * Key handler for the notes table. Releasing Insert or Add prompts for a note and stores it with
 * the customer id and a timestamp; releasing back-quote opens the multiline editor on column 1 of
 * the last reported row.
 */
public String  _tblnotes_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _reflection = null;
String _eventype = "";
String _keycodestring = "";
String _realid = "";
String _fdate = "";
Map _mydata = null;
mdinputmultiline _mynotes = null;
try {
_reflection = new Reflection();
_reflection.Target = _event.getObject();
_keycodestring = BA.ObjectToString(_reflection.RunMethod("getCode"));
_eventype = BA.ObjectToString(_reflection.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventype,(Object)("KEY_PRESSED"),(Object)("KEY_RELEASED"))) {
case 0: {
switch (BA.switchObjectToInt(_keycodestring,(Object)("CONTROL"))) {
case 0: {
_ctrlhooked = Common.True;
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_keycodestring,(Object)("INSERT"),(Object)("ADD"),(Object)("BACK_QUOTE"))) {
case 0: 
case 1: {
_realid = BA.NumberToString(0);
_fdate = "";
DateTime.setDateFormat("yyyy-MM-dd");
_fdate = DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow());
_mydata = new Map();
_mydata.Initialize();
_mydata.Put((Object)("accountid"),(Object)(_csidcode));
_mydata.Put((Object)("f_Date"),(Object)(_fdate));
_mynotes = new mdinputmultiline();
_mynotes._initialize(ba);
// The prompt runs before the insert, and its result goes straight into the Note column.
_mydata.Put((Object)("Note"),(Object)(_mynotes._show("Input","Create note","")));
_dbutils._insertsingle("clcustomernotes",_mydata,Common.True);
_realid = BA.NumberToString((long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clcustomernotes where accountid="+_csidcode)));
// The new row is appended using the largest note id for this customer as its id.
_addrownotes(_fdate,"",_realid);
 break; }
case 2: {
// Always column 1 of _gnoterowindex, whichever column was selected.
_functions._changetablecellmultiline(_tblnotes,_gnoterowindex,(int) (1),"View Comment");
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e30) {
			ba.setLastException(e30);Common.LogImpl("3101515324",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Stores the row, column and cell passed by the notes table's SelectedCellChanged event for
 * _tblnotes_event to read.
 */
public String  _tblnotes_selectedcellchanged(int _oldrow,int _oldcolumn,Object _oldcell) throws Exception{
_gnoterowindex = _oldrow;
_gnotecolindex = _oldcolumn;
_gnotecell = _oldcell;
return "";
}
/**
 * Handler for the category filter field: releasing back-quote opens a lookup over
 * clcustomercategory and, when an id comes back, puts that category's Description into the field.
 */
public String  _txtcatfilter_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _reflection = null;
String _keychar = "";
String _keycodestring = "";
String _text = "";
String _eventype = "";
List _searchfields = null;
List _widths = null;
frmlookup _frmll = null;
String _returnedval = "";
try {
_reflection = new Reflection();
_reflection.Target = _event.getObject();
_keychar = BA.ObjectToString(_reflection.RunMethod("getCharacter"));
_keycodestring = BA.ObjectToString(_reflection.RunMethod("getCode"));
_text = BA.ObjectToString(_reflection.RunMethod("getText"));
_eventype = BA.ObjectToString(_reflection.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventype,(Object)("KEY_PRESSED"),(Object)("KEY_RELEASED"))) {
case 0: {
switch (BA.switchObjectToInt(_keycodestring)) {
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_keycodestring,(Object)("BACK_QUOTE"))) {
case 0: {
_frmll = new frmlookup();
_searchfields = new List();
_searchfields.Initialize();
_searchfields.Add((Object)("id"));
_searchfields.Add((Object)("Code"));
_searchfields.Add((Object)("Description"));
_widths = new List();
_widths.Initialize();
// Widths 0, 150 and 250 pair with the id, Code and Description search fields; the 0 hides the id.
_widths.Add((Object)(0));
_widths.Add((Object)(150));
_widths.Add((Object)(250));
_frmll._initialize(ba,_main._mainform,"Category Search","SELECT id, Code, Description FROM clcustomercategory ",_searchfields,"Description",(long) (2),(long) (0),"",Common.False,_widths,"non",Common.False);
try {
_returnedval = _frmll._show();
// An empty return leaves the field as it was; any failure in the lookup or the follow-up query
// clears it.
if ((_returnedval).equals("") == false) { 
// The returned id is concatenated into the query text.
_txtcatfilter.setText(_main._sqdb.ExecQuerySingleResult("SELECT Description FROM clcustomercategory where id="+_returnedval));
 };
 } 
       catch (Exception e23) {
			ba.setLastException(e23);_txtcatfilter.setText("");
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e27) {
			ba.setLastException(e27);Common.LogImpl("3100139053",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Disables the timer first so the tick fires only once per save, then sets the label to a single
 * space.
 */
public String  _updatetimer_tick() throws Exception{
_updatesavelabel.setEnabled(Common.False);
_lblfeedback.setText(" ");
return "";
}
}
