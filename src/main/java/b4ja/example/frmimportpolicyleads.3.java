package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.WorkbookWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ListViewWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.ProgressIndicatorWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

/**
 * Form that imports customer policies, or lapses or cancels the policies listed in _table1, and
 * collects problems in a temporary exception workbook.
 */
public class frmimportpolicyleads extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public JFX _fx = null;
    public Form _frm = null;
    public ListViewWrapper _lsttable = null;
    public LabelWrapper _lblfile = null;
    public FileChooserWrapper _fc = null;
    public WorkbookWrapper _book = null;
    public Map _sheets = null;
    public TableViewWrapper _table1 = null;
    public ProgressIndicatorWrapper _progress1 = null;
    public ButtonWrapper _btnimport = null;
    public String _csaction = "";
    public ButtonWrapper _btnclose = null;
    public ButtonWrapper _mnuopen = null;
    public LabelWrapper _lblinfo = null;
    public PaneWrapper.AnchorPaneWrapper _pnld = null;
    public SQL.ResultSetWrapper _curtemps = null;
    public SQL.ResultSetWrapper _cscustrec = null;
    public long _stage = 0L;
    public String _fixcontext = "";
    public String _cspolicymemberstable = "";
    public String _policyapplicationbatchid = "";
    public long _csscustomerid = 0L;
    public long _policysalesid = 0L;
    public long _customerpolicyid = 0L;
    public String _incepdate = "";
    public String _effectdate = "";
    public Map _ccrecbeforeedit = null;
    public Map _ccrecafteredit = null;
    public TextInputControlWrapper.TextFieldWrapper _paymentmethod = null;
    public WorkbookWrapper.WritableWorkbookWrapper _newworkbook = null;
    public WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _cellformat = null;
    public WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper _sheet1 = null;
    public int _rowcounter = 0;
    public int _colcounter = 0;
    public ButtonWrapper _btncheckrelationships = null;
    public ButtonWrapper _btncheckdobdates = null;
    public ButtonWrapper _btncheckinceptiondates = null;
    public ButtonWrapper _btncheckrep = null;
    public ButtonWrapper _btncheckcatgories = null;
    public ButtonWrapper _btncheckproducts = null;
    public ButtonWrapper _btnpreparedata = null;
    public TableViewWrapper _tblproblems = null;
    public TextInputControlWrapper.TextAreaWrapper _lblresult = null;
    public String _defaulpricelist = "";
    public long _linenum = 0L;
    public main _main = null;
    public functions _functions = null;
    /**
     * Runs the action named by _csaction against the rows of _table1. In each row, item 0 is the
     * policy number.
     */
    public String  _btnimport_action() throws Exception{
// The sheet header copies the current columns of _table1, so the table must be populated before
// the import starts. Because it is built before the switch, the default case also produces a
// sheet.
_createexceptionsheet();
_progress1.setVisible(__c.True);
// The position of each name in this list fixes its case number, so only FuneralPolicies (5),
// LapseFuneralPolicies (6) and CancelFuneralPolicies (7) do any work. Any other _csaction,
// including CashBook through SuppliersJournal, falls to default and only builds and shows the
// exception sheet.
switch (BA.switchObjectToInt(_csaction,"CashBook","GeneralJournal","InventoryJournal","CustomersJournal","SuppliersJournal","FuneralPolicies","LapseFuneralPolicies","CancelFuneralPolicies")) {
case 5: 
_importcustomerpolicies();
// This runs only after the policy import, for the FuneralPolicies action.
_functions._fixtransthathavenotrecordsinthelines();
    break;
case 6: 
	// Lapse every listed policy in one transaction; any failure rolls everything back
	_main._sqdb.BeginTransaction();
	try {
		// With an empty table, limit is -1 and the loop body never runs. The empty transaction is
		// still committed and "Done!" is shown.
		int limit = (BA.numberCast(int.class, _table1.getItems().getSize()))-1;
		int step = 1;
		int index = 0;
		
		for (;(step > 0 && index <= limit) || (step < 0 && index >= limit) ;index = ((int)(0 + index + step))) {
			Object[] item = (Object[])(_table1.getItems().Get((int)(BA.numberCast(int.class, index))));
			final Map _record1 = new Map();
			_record1.Initialize();
			_record1.Put((Object)("PolicyNumber"),(Object)(item[(int)(0)]));
			List _parameters = new List();
			_parameters.Initialize();
			long _id1 = 0L;
			try {
				_parameters.Add(item[(int)(0)]);
				_id1 = (long)(BA.numberCast(double.class, _main._sqdb.ExecQuerySingleResult2("select id from clcustomerpolicies where PolicyNumber=?",_parameters)))+1L-1L;
				// An id of 0 means no policy has this number. The whole transaction is rolled
				// back, the offending row is selected and scrolled into view, and the method
				// returns before _showexceptionsheet runs.
				if (_id1==0) {
					frmdialog _dial = new frmdialog();
					_dial._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem updating line ")+BA.NumberToString(_linenum)+_main._lt._dot(", this Policy Number is not found in the Database. Please correct and try again. Nothing Changed!!"),"");
					_dial._show();
					_table1.setSelectedRow((int)(index));
					_table1.ScrollTo(index);
					_main._sqdb.Rollback();
					return "";
				}
				long _group_product_id = 0L;
				try {
					// If this lookup fails, the group id is 0 and only the single policy found by
					// number is updated.
					_group_product_id = (long)(BA.numberCast(double.class, _main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.NumberToString(_id1))));
				} catch (Exception e) {
				ba.setLastException(e);
					_group_product_id = 0L;
				}
				try {
					// If this lookup fails, the batch id becomes an empty string. The grouped
					// query then matches only rows whose PolicyApplicationBatchId equals that
					// empty string.
					_policyapplicationbatchid = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.NumberToString(_id1));
				} catch (Exception e) {
				ba.setLastException(e);
					_policyapplicationbatchid = "";
				}
				// Grouped products: update every policy of the same batch, product and customer
				if (_group_product_id>0) {
					List _batchargs = new List();
					_batchargs.Initialize();
					_batchargs.Add(_policyapplicationbatchid);
					SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
					// Only the batch id is bound as a parameter. groupProductID and customerID are
					// concatenated into the SQL. The result set also contains the listed policy
					// itself, so every member of the group gets the same status exactly once.
					_rs = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId =? and groupProductID="+BA.NumberToString(_group_product_id)+" and customerID="+_main._sqdb.ExecQuerySingleResult("select customerID from clcustomerpolicies where id="+BA.NumberToString(_id1)),_batchargs);
					while (_rs.NextRow()) {
						_policyactionsupdatestatusonpolicy("Policy Lapsed",(long)(BA.numberCast(double.class, _rs.GetString("id"))));
					}
				}
				else {
				_policyactionsupdatestatusonpolicy("Policy Lapsed",_id1);
				}
			} catch (Exception e) {
			ba.setLastException(e);
				frmdialog _dial = new frmdialog();
				_dial._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem updating line ")+BA.NumberToString(_linenum)+_main._lt._dot(", this Policy Number is not found in the Database. Please correct and try again. Nothing Changed!!"),"");
				_dial._show();
				_table1.setSelectedRow((int)(index));
				_table1.ScrollTo(index);
				_main._sqdb.Rollback();
				return "";
			}
			// _linenum is not reset before the loop. Error messages report it as the line number,
			// so it is 1-based only on the first run after _class_globals.
			_linenum = (long) (_linenum+1);
		}
		;
		// The commit is reached only after every row has succeeded. Each per-row failure has
		// already rolled back and returned.
		_main._sqdb.TransactionSuccessful();
		frmdialog _dial = new frmdialog();
		_dial._initialize(ba,_main._mainform,_main._lt._dot("Success"),_main._lt._dot("Done!"),"");
		_dial._show();
	} catch (Exception e) {
	ba.setLastException(e);
		_main._sqdb.Rollback();
		frmdialog _dial = new frmdialog();
		_dial._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem updateing on line ")+BA.NumberToString(_linenum)+_main._lt._dot(". Please correct and try again. Nothing Changed!!"),"");
		_dial._show();
	}
    break;
case 7: 
	// Cancel every listed policy in one transaction; any failure rolls everything back
	_main._sqdb.BeginTransaction();
	try {
		// Same flow as the lapse branch, but with status "Policy Cancelled".
		int limit = (BA.numberCast(int.class, _table1.getItems().getSize()))-1;
		int step = 1;
		int index = 0;
		
		for (;(step > 0 && index <= limit) || (step < 0 && index >= limit) ;index = ((int)(0 + index + step))) {
			Object[] item = (Object[])(_table1.getItems().Get((int)(BA.numberCast(int.class, index))));
			final Map _record1 = new Map();
			_record1.Initialize();
			_record1.Put((Object)("PolicyNumber"),(Object)(item[(int)(0)]));
			List _parameters = new List();
			_parameters.Initialize();
			long _id1 = 0L;
			try {
				_parameters.Add(item[(int)(0)]);
				_id1 = (long)(BA.numberCast(double.class, _main._sqdb.ExecQuerySingleResult2("select id from clcustomerpolicies where PolicyNumber=?",_parameters)))+1L-1L;
				if (_id1==0) {
					frmdialog _dial = new frmdialog();
					_dial._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem updating line ")+BA.NumberToString(_linenum)+_main._lt._dot(", this Policy Number is not found in the Database. Please correct and try again. Nothing Changed!!"),"");
					_dial._show();
					_table1.setSelectedRow((int)(index));
					_table1.ScrollTo(index);
					_main._sqdb.Rollback();
					return "";
				}
				long _group_product_id = 0L;
				try {
					_group_product_id = (long)(BA.numberCast(double.class, _main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.NumberToString(_id1))));
				} catch (Exception e) {
				ba.setLastException(e);
					_group_product_id = 0L;
				}
				try {
					_policyapplicationbatchid = _main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.NumberToString(_id1));
				} catch (Exception e) {
				ba.setLastException(e);
					_policyapplicationbatchid = "";
				}
				// Grouped products: update every policy of the same batch, product and customer
				if (_group_product_id>0) {
					List _batchargs = new List();
					_batchargs.Initialize();
					_batchargs.Add(_policyapplicationbatchid);
					SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
					_rs = _main._sqdb.ExecQuery2("select id from clcustomerpolicies where PolicyApplicationBatchId =? and groupProductID="+BA.NumberToString(_group_product_id)+" and customerID="+_main._sqdb.ExecQuerySingleResult("select customerID from clcustomerpolicies where id="+BA.NumberToString(_id1)),_batchargs);
					while (_rs.NextRow()) {
						_policyactionsupdatestatusonpolicy("Policy Cancelled",(long)(BA.numberCast(double.class, _rs.GetString("id"))));
					}
				}
				else {
				_policyactionsupdatestatusonpolicy("Policy Cancelled",_id1);
				}
			} catch (Exception e) {
			ba.setLastException(e);
				frmdialog _dial = new frmdialog();
				_dial._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem updating line ")+BA.NumberToString(_linenum)+_main._lt._dot(", this Policy Number is not found in the Database. Please correct and try again. Nothing Changed!!"),"");
				_dial._show();
				_table1.setSelectedRow((int)(index));
				_table1.ScrollTo(index);
				_main._sqdb.Rollback();
				return "";
			}
			_linenum = (long) (_linenum+1);
		}
		;
		_main._sqdb.TransactionSuccessful();
		frmdialog _dial = new frmdialog();
		_dial._initialize(ba,_main._mainform,_main._lt._dot("Success"),_main._lt._dot("Done!"),"");
		_dial._show();
	} catch (Exception e) {
	ba.setLastException(e);
		_main._sqdb.Rollback();
		frmdialog _dial = new frmdialog();
		_dial._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("There was a problem updateing on line ")+BA.NumberToString(_linenum)+_main._lt._dot(". Please correct and try again. Nothing Changed!!"),"");
		_dial._show();
	}
    break;
default:
    break;
}
;
// This is reached on success, on the outer catch, and for unmatched actions, but not when a row
// fails inside the loop.
_showexceptionsheet();
return "";
}
/**
 * Any exception is logged and reported as false, so callers see only success or failure.
 */
public boolean  _btnpreparedata_click() throws Exception{
try {
	return _bringthesheetintotemptable();
}
 catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3149356549",BA.ObjectToString(__c.LastException(ba)),0);
return false;
 }
}
public String  _class_globals() throws Exception{
_fx = new JFX();
_frm = new Form();
_lsttable = new ListViewWrapper();
_lblfile = new LabelWrapper();
_fc = new FileChooserWrapper();
_book = new WorkbookWrapper();
_sheets = new Map();
_table1 = new TableViewWrapper();
_progress1 = new ProgressIndicatorWrapper();
_btnimport = new ButtonWrapper();
_csaction = "";
_btnclose = new ButtonWrapper();
_mnuopen = new ButtonWrapper();
_lblinfo = new LabelWrapper();
_pnld = new PaneWrapper.AnchorPaneWrapper();
_curtemps = new SQL.ResultSetWrapper();
_cscustrec = new SQL.ResultSetWrapper();
_stage = 0L;
_fixcontext = "";
_cspolicymemberstable = "tblpolicymembers";
_policyapplicationbatchid = "";
_csscustomerid = 0L;
_policysalesid = 0L;
_customerpolicyid = 0L;
_incepdate = "";
_effectdate = "";
_ccrecbeforeedit = new Map();
_ccrecafteredit = new Map();
_paymentmethod = new TextInputControlWrapper.TextFieldWrapper();
_newworkbook = new WorkbookWrapper.WritableWorkbookWrapper();
_cellformat = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_sheet1 = new WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper();
_rowcounter = 0;
_colcounter = 0;
_btncheckrelationships = new ButtonWrapper();
_btncheckdobdates = new ButtonWrapper();
_btncheckinceptiondates = new ButtonWrapper();
_btncheckrep = new ButtonWrapper();
_btncheckcatgories = new ButtonWrapper();
_btncheckproducts = new ButtonWrapper();
_btnpreparedata = new ButtonWrapper();
_tblproblems = new TableViewWrapper();
_lblresult = new TextInputControlWrapper.TextAreaWrapper();
_defaulpricelist = "";
// Line numbering in error messages starts at 1.
_linenum = 1L;
return "";
}
public String  _createexceptionsheet() throws Exception{
// Temporary workbook whose header row copies the table's column headers
_newworkbook.Initialize(File.getDirTemp(),"1.xls");
_sheet1 = _newworkbook.AddSheet(_main._lt._dot("Data"),0);
_cellformat.Initialize2(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.FONT_ARIAL,12,true,false,false,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_GREEN);
_cellformat.setHorizontalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.HALIGN_CENTRE);
_cellformat.SetBorder(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_ALL,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_STYLE_MEDIUM,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLACK);
_cellformat.SetBorder(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_BOTTOM,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.BORDER_STYLE_THICK,WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_BLUE);
_cellformat.setVertivalAlignment(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.VALIGN_CENTRE);
_cellformat.setBackgroundColor(WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper.COLOR_GREY_25_PERCENT);
int _col = 0;
int limit = _table1.getColumnsCount()-1;
for (int index = 0; index <= limit; index++) {
	WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
	// Header cells go in row 0, and each one is placed in the column with the same index as its
	// table column.
	_cell.InitializeText(_col,0,_table1.GetColumnHeader(index));
	_cell.SetCellFormat(_cellformat);
	_sheet1.AddCell(_cell.getObject());
	_sheet1.SetColumnWidth(_col,15);
	_col = _col + 1;
}
// This runs after the loop, so column 1 ends up 40 wide instead of 15.
_sheet1.SetColumnWidth(1,40);
_sheet1.SetRowHeight(0,15.0F);
// Data rows start at row 1, directly below the header.
_rowcounter = 1;
_colcounter = 0;
return "";
}
}
