/*
 * Drives a JavaFX chart-of-accounts screen over the claccounts table: a list of accounts, an edit
 * form for one account, and three tables for that account's transactions, attached files and
 * notes. Selecting a row in _tblmain, or a match found from the find box, sets _csid.
 * _ccpopselected then loads the form and refills the transaction, file and note tables for that
 * id. Save and delete write claccounts through _dbutils and then reload the screen from the
 * database. Key handlers on the file table, the note table and the date fields insert, edit and
 * persist rows in claccountsfiles, claccountnotes and clusers. _initialize must run before
 * anything else, because it builds the runtime context, loads the layout that fills the control
 * fields and hooks those key handlers.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.WorkbookWrapper;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.SQL;

/**
 * Event prefixes registered in _initialize ('tblDocEvent', 'StartDate', 'EndDate', 'tblNotes') and
 * by the timer ('UpdateTimer') correspond to the lowercase _prefix_event and _prefix_tick methods
 * in this class.
 */
public class frmchartofaccounts extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances: the first instance to initialize fills it from
     * this class's methods, and later instances reuse it instead of loading it again.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the runtime context only on the first call for an instance, but runs _class_globals
     * on every call, so all fields return to their defaults each time this runs.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.frmchartofaccounts", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
            
        }
        // In shell mode _class_globals is invoked through reflection; otherwise the class_globals
        // event is raised through ba. Either way the control fields receive fresh wrappers before
        // the layout is loaded.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4ja.example.frmchartofaccounts.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
/**
 * Index of the last selected _tblmain row. It is -1 until _tblmain_selectedrowchanged records a
 * selection, and while it is -1, _tblmain_mouseclicked does nothing.
 */
public long _csindexshop = 0L;
/**
 * Name shown in the delete confirmation. It is set from column 2 (Description) of the clicked row,
 * or from _csfindval in _refreshdata.
 */
public String _csname = "";
/**
 * Id in claccounts of the account that the form and the three detail tables show; 0 means none. It
 * also keys the file and note rows that the key handlers add.
 */
public long _csid = 0L;
/**
 * True after Add until a record is loaded; it decides whether _btnsave_action inserts a new row or
 * updates the row with id _csid.
 */
public boolean _recinsert = false;
/**
 * Text that _refreshdata puts back into the find box; _btnsave_action sets it to the saved code so
 * the list finds that account again.
 */
public String _csfindval = "";
public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndelete = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
/**
 * Table edited by this screen. _initialize sets it to claccounts, and it is used in the account
 * select, update, insert and delete calls here.
 */
public String _cstable = "";
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _code = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _description = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _financialcat = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbltranses = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _reportcategory = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnshowsoursedoc = null;
/**
 * Row and column of the last selected cell in _tbldocs, set by _tbldocs_selectedcellchanged and
 * read when BACK_QUOTE is released on that table.
 */
public int _gdocrowindex = 0;
public int _gdoccolindex = 0;
public Object _gdoccell = null;
/**
 * Section name passed to _main._sec._getall and to _functions._confirm for this screen.
 */
public String _csformsec = "";
/**
 * One-shot timer started after an insert; its tick clears the feedback label.
 */
public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
public boolean _ctrlhooked = false;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _content = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbldocs = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _startdate = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _enddate = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnexporttranses = null;
/**
 * Row and column of the last selected cell in _tblnotes, read by _tblnotes_event; column 1 holds
 * the note text.
 */
public int _gnoterowindex = 0;
public int _gnotecolindex = 0;
public Object _gnotecell = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblnotes = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlt = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnld = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlb = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public anywheresoftware.b4j.objects.TabPaneWrapper _pnltb = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnshowaudit = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _includeinpos = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
/**
 * Appends one row to _tbldocs in the order [date label, description label, comment label,
 * file-name label, the string View, id]. _tbldocevent_event reads element 5 as the claccountsfiles
 * id and elements 0 to 3 as labels, so this order must match the columns set in _poplinesdocs.
 */
public String  _addrowfiles(String _f_date,String _desc,String _filename,String _id,String _comment) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _f = null;
anywheresoftware.b4j.objects.LabelWrapper _d = null;
anywheresoftware.b4j.objects.LabelWrapper _c = null;
anywheresoftware.b4j.objects.LabelWrapper _fn = null;
_f = new anywheresoftware.b4j.objects.LabelWrapper();
_f.Initialize(ba,"");
_f.setStyle("-fx-text-fill: Blue;");
_f.setText(_desc);
_d = new anywheresoftware.b4j.objects.LabelWrapper();
_d.Initialize(ba,"");
_d.setStyle("-fx-text-fill: Blue;");
_d.setText(_comment);
_c = new anywheresoftware.b4j.objects.LabelWrapper();
_c.Initialize(ba,"");
_c.setText(_filename);
// A failure building the date label is recorded on ba and the date text is set to empty, so the
// row is still added.
try {
_fn = new anywheresoftware.b4j.objects.LabelWrapper();
_fn.Initialize(ba,"");
_fn.setStyle("-fx-text-fill: Blue;");
_fn.setText(_f_date);
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
_fn.setText("");
 };
_tbldocs.getItems().Add((Object)(new Object[]{(Object)(_fn.getObject()),(Object)(_f.getObject()),(Object)(_d.getObject()),(Object)(_c.getObject()),(Object)("View"),(Object)(_id)}));
return "";
}
/**
 * Appends a note row to _tblnotes in the order [date label, note label, id]; _tblnotes_event reads
 * element 1 as the note and element 2 as the claccountnotes id.
 */
public String  _addrownotes(String _f_date,String _desc,String _id) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _f = null;
anywheresoftware.b4j.objects.LabelWrapper _d = null;
_f = new anywheresoftware.b4j.objects.LabelWrapper();
_f.Initialize(ba,"");
_f.setStyle("-fx-text-fill: Blue;");
_f.setText(_desc);
try {
_d = new anywheresoftware.b4j.objects.LabelWrapper();
_d.Initialize(ba,"");
_d.setStyle("-fx-text-fill: Blue;");
_d.setText(_f_date);
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
_d.setText("");
 };
_tblnotes.getItems().Add((Object)(new Object[]{(Object)(_d.getObject()),(Object)(_f.getObject()),(Object)(_id)}));
return "";
}
/**
 * Puts the form into insert mode, so saves insert rather than update until _ccpopselected loads a
 * record. _csid keeps its old value here, but the insert path of _btnsave_action replaces it with
 * the new row's id.
 */
public String  _btnadd_action() throws Exception{
_recinsert = anywheresoftware.b4a.keywords.Common.True;
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_code.RequestFocus();
_cleardata();
return "";
}
/**
 * Refuses to delete an account that has any rows in claccountstransactions whose AccountCode
 * equals _csid. If the count query fails, _tot stays 0 and deletion is offered.
 */
public String  _btndelete_action() throws Exception{
b4ja.example.frmdialog _frm = null;
long _tot = 0L;
anywheresoftware.b4a.objects.collections.Map _empty = null;
_frm = new b4ja.example.frmdialog();
_tot = 0L;
try {
// The count comes back as text and is parsed through Double before the cast to long, so '3'
// becomes 3.0 and then 3.
_tot = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select count(id) as tot from claccountstransactions  where AccountCode="+BA.NumberToString(_csid))));
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
_tot = (long)(0);
 };
// Accounts that still have transactions cannot be deleted
if (_tot==0) { 
// The prompt names the account by _csname, which is the description of the last clicked row or the
// find text after a refresh.
_frm._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csname+"?","l");
// Only a true result from the dialog deletes. When the Confirm entry of _redelete is Yes,
// _functions._confirm must also return true; otherwise the method returns before deleting and
// before the refresh.
if (BA.ObjectToBoolean(_frm._show())) { 
if ((_main._sec._redelete.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
 };
// Deletes by id alone, then clears _csid and passes 0 to _functions._updateactiverecord for this
// screen.
_empty = new anywheresoftware.b4a.objects.collections.Map();
_empty.Initialize();
_empty.Put((Object)("id"),(Object)(_csid));
_dbutils._deleterecord(_cstable,_empty,"Base");
_csid = (long)(0);
_functions._updateactiverecord("frmChartOfAccounts",_csid);
 };
// Runs whether or not the dialog was confirmed. It rebuilds the list and resets the buttons.
_refreshdata();
 }else {
_frm._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("There are Transes for this account, you cannot delete it"),"l");
_frm._show();
 };
return "";
}
/**
 * Writes the rows currently shown in _tbltranses, opening balance included, to a one-sheet .xls
 * file and opens it. The sheet has a title, then the account code, name and date range, above a
 * six-column table. The workbook is built in the temp folder as 1.xls, copied to the app folder as
 * Statement.xls and shown with the system viewer.
 */
public String  _btnexporttranses_action() throws Exception{
WorkbookWrapper.WritableWorkbookWrapper _wb = null;
WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper _ws = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _titleformat = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _tblheaderformat = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _boldleftformat = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _left = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _right = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell2 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell3 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell4 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell5 = null;
int _ri = 0;
int _ci = 0;
Object[] _row = null;
int _i = 0;
try {
_wb = new WorkbookWrapper.WritableWorkbookWrapper();
// The temp name is fixed, so each export overwrites the previous 1.xls before the copy.
_wb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirTemp(),"1.xls");
_ws = new WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper();
_ws = _wb.AddSheet(_main._lt._dot("Statement"),(int) (0));
_titleformat = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_tblheaderformat = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_boldleftformat = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_left = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_right = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cell2 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cell3 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cell4 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cell5 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_ri = 0;
_ci = 0;
// Header cells use bold 12-point Arial, centred, with a medium black border, a thick blue bottom
// edge and a grey background.
_tblheaderformat.Initialize2(_tblheaderformat.FONT_ARIAL,(int) (12),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,_tblheaderformat.COLOR_BLACK);
_tblheaderformat.setHorizontalAlignment(_tblheaderformat.HALIGN_CENTRE);
_tblheaderformat.SetBorder(_tblheaderformat.BORDER_ALL,_tblheaderformat.BORDER_STYLE_MEDIUM,_tblheaderformat.COLOR_BLACK);
_tblheaderformat.SetBorder(_tblheaderformat.BORDER_BOTTOM,_tblheaderformat.BORDER_STYLE_THICK,_tblheaderformat.COLOR_BLUE);
_tblheaderformat.setBackgroundColor(_tblheaderformat.COLOR_GREY_25_PERCENT);
_titleformat.Initialize2(_titleformat.FONT_ARIAL,(int) (26),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,_titleformat.COLOR_BLACK);
_titleformat.setHorizontalAlignment(_titleformat.HALIGN_LEFT);
_boldleftformat.Initialize2(_boldleftformat.FONT_ARIAL,(int) (12),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,_boldleftformat.COLOR_BLACK);
_boldleftformat.setHorizontalAlignment(_boldleftformat.HALIGN_LEFT);
_left.Initialize();
_left.setHorizontalAlignment(_left.HALIGN_LEFT);
_right.Initialize();
_right.setHorizontalAlignment(_left.HALIGN_RIGHT);
// Cell positions are given as (column, row): the title sits at column 0 of row 0, captions in
// column 0 of rows 1 to 4, and their values in column 1 of the same rows.
_cell.InitializeText((int) (0),(int) (0),_main._lt._dot("GL Account Statement"));
_cell.SetCellFormat(_titleformat);
_ws.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell2.InitializeText((int) (0),(int) (1),_main._lt._dot("Code"));
_cell2.SetCellFormat(_boldleftformat);
_ws.AddCell((jxl.write.WritableCell)(_cell2.getObject()));
_cell3.InitializeText((int) (0),(int) (2),_main._lt._dot("Name"));
_cell3.SetCellFormat(_boldleftformat);
_ws.AddCell((jxl.write.WritableCell)(_cell3.getObject()));
_cell4.InitializeText((int) (0),(int) (3),_main._lt._dot("From:"));
_cell4.SetCellFormat(_boldleftformat);
_ws.AddCell((jxl.write.WritableCell)(_cell4.getObject()));
_cell5.InitializeText((int) (0),(int) (4),_main._lt._dot("To:"));
_cell5.SetCellFormat(_boldleftformat);
_ws.AddCell((jxl.write.WritableCell)(_cell5.getObject()));
_cell.InitializeText((int) (1),(int) (1),_code.getText());
_cell.SetCellFormat(_boldleftformat);
_ws.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (1),(int) (2),_description.getText());
_cell.SetCellFormat(_boldleftformat);
_ws.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (1),(int) (3),_startdate.getText());
_cell.SetCellFormat(_boldleftformat);
_ws.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_cell.InitializeText((int) (1),(int) (4),_enddate.getText());
_cell.SetCellFormat(_boldleftformat);
_ws.AddCell((jxl.write.WritableCell)(_cell.getObject()));
// The six headings go in row 6, columns 0 to 5, in the same order as the elements of each
// _tbltranses row.
_cell.InitializeText((int) (0),(int) (6),_main._lt._dot("Reference"));
_cell.SetCellFormat(_tblheaderformat);
_ws.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_ws.SetColumnWidth((int) (0),(int) (40));
_cell.InitializeText((int) (1),(int) (6),_main._lt._dot("Description"));
_cell.SetCellFormat(_tblheaderformat);
_ws.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_ws.SetColumnWidth((int) (1),(int) (40));
_cell.InitializeText((int) (2),(int) (6),_main._lt._dot("Date"));
_cell.SetCellFormat(_tblheaderformat);
_ws.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_ws.SetColumnWidth((int) (2),(int) (15));
_cell.InitializeText((int) (3),(int) (6),_main._lt._dot("Debits"));
_cell.SetCellFormat(_tblheaderformat);
_ws.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_ws.SetColumnWidth((int) (3),(int) (14));
_cell.InitializeText((int) (4),(int) (6),_main._lt._dot("Credits"));
_cell.SetCellFormat(_tblheaderformat);
_ws.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_ws.SetColumnWidth((int) (4),(int) (14));
_cell.InitializeText((int) (5),(int) (6),_main._lt._dot("Total"));
_cell.SetCellFormat(_tblheaderformat);
_ws.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_ws.SetColumnWidth((int) (5),(int) (14));
// This second set of widths replaces the ones set with the headings, so column 0 ends at 17 and
// columns 3 to 5 at 10.
_ws.SetColumnWidth((int) (0),(int) (17));
_ws.SetColumnWidth((int) (1),(int) (25));
_ws.SetColumnWidth((int) (2),(int) (15));
_ws.SetColumnWidth((int) (3),(int) (10));
_ws.SetColumnWidth((int) (4),(int) (10));
_ws.SetColumnWidth((int) (5),(int) (10));
_ws.SetRowHeight((int) (0),(float) (35));
// Transaction rows are written from sheet row 8 onwards
_ri = (int) (7);
_ci = (int) (0);
_row = new Object[(int) (0)];
{
final int step = 1;
final int limit = (int) (_tbltranses.getItems().getSize()-1);
_i = (int) (0) ;
// Each table row fills columns 0 to 5 of sheet row _ri+1 and then increments _ri. With _ri
// starting at 7, the opening-balance row lands on row 8 and the next on row 9, and row 7 stays
// blank.
for (;_i <= limit ;_i = _i + step ) {
_ci = (int) (0);
_row = (Object[])(_tbltranses.getItems().Get(_i));
// Reference, description and date are written as text. Debits and credits go through
// _functions._checkdouble with 0 as the second argument. The running total uses BA.ObjectToNumber,
// so if element 5 does not convert, the outer catch logs the error and no file is written.
_cell.InitializeText(_ci,(int) (_ri+1),BA.ObjectToString(_row[(int) (0)]));
_cell.SetCellFormat(_left);
_ws.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_ci = (int) (_ci+1);
_cell.InitializeText(_ci,(int) (_ri+1),BA.ObjectToString(_row[(int) (1)]));
_cell.SetCellFormat(_left);
_ws.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_ci = (int) (_ci+1);
_cell.InitializeText(_ci,(int) (_ri+1),BA.ObjectToString(_row[(int) (2)]));
_cell.SetCellFormat(_left);
_ws.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_ci = (int) (_ci+1);
_cell.InitializeNumber(_ci,(int) (_ri+1),_functions._checkdouble(BA.ObjectToString(_row[(int) (3)]),0));
_cell.SetCellFormat(_right);
_ws.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_ci = (int) (_ci+1);
_cell.InitializeNumber(_ci,(int) (_ri+1),_functions._checkdouble(BA.ObjectToString(_row[(int) (4)]),0));
_cell.SetCellFormat(_right);
_ws.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_ci = (int) (_ci+1);
_cell.InitializeNumber(_ci,(int) (_ri+1),(double)(BA.ObjectToNumber(_row[(int) (5)])));
_cell.SetCellFormat(_right);
_ws.AddCell((jxl.write.WritableCell)(_cell.getObject()));
_ci = (int) (_ci+1);
_ri = (int) (_ri+1);
 }
};
// The copy below happens only after Write and Close, so it copies the finished workbook.
_wb.Write();
_wb.Close();
// A failure copying or opening the file is logged here. The outer catch logs failures that happen
// while the workbook is being built.
try {
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirTemp(),"1.xls",anywheresoftware.b4a.keywords.Common.File.getDirApp(),"Statement.xls");
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"Statement.xls"));
 } 
       catch (Exception e289) {
			ba.setLastException(e289);
anywheresoftware.b4a.keywords.Common.LogImpl("382837691",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),(int) (0));
 };
 } 
       catch (Exception e295) {
			ba.setLastException(e295);
anywheresoftware.b4a.keywords.Common.LogImpl("382837698",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),(int) (0));
 };
return "";
}
/**
 * Saves the form to claccounts. When the edit permission requires confirmation and the user
 * declines, nothing is saved and the feedback label is left untouched.
 */
public String  _btnsave_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _assets = null;
anywheresoftware.b4a.objects.collections.Map _o = null;
anywheresoftware.b4a.objects.collections.Map _s = null;
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
 };
_lblfeedback.setText("Saving Document");
// Kept so that _refreshdata can put the saved code back into the find box and reselect the
// account.
_csfindval = _code.getText();
_assets = new anywheresoftware.b4a.objects.collections.Map();
_assets.Initialize();
// Each value comes from a helper in _functions that is given the control itself. _trimmapofnulls
// then removes the null entries, and the database is written only if something remains.
_assets.Put((Object)("Code"),(Object)(_functions._checktextchanges(_code)));
_assets.Put((Object)("Description"),(Object)(_functions._checktextchanges(_description)));
_assets.Put((Object)("FinancialCat"),(Object)(_functions._checkcombochangesnostore(_financialcat)));
_assets.Put((Object)("ReportCategory"),(Object)(_functions._checkcombochangesnostore(_reportcategory)));
_assets.Put((Object)("IncludeInPos"),(Object)(_functions._checkcombochangesnostore(_includeinpos)));
_o = new anywheresoftware.b4a.objects.collections.Map();
_o = _functions._trimmapofnulls(_assets);
_s = new anywheresoftware.b4a.objects.collections.Map();
_s.Initialize();
_s.Put((Object)("id"),(Object)(_csid));
if (_o.getSize()>0) { 
if (_recinsert==anywheresoftware.b4a.keywords.Common.False) { 
// Update path: the row with id _csid receives the remaining fields, then the form and detail
// tables reload from the database.
_dbutils._updaterecord2(_cstable,_o,_s);
_ccpopselected();
 }else {
// Insert path: the new id is read back as max(id) of claccounts right after the insert, and it
// becomes _csid and this screen's active record.
_dbutils._insertsingle(_cstable,_o,anywheresoftware.b4a.keywords.Common.True);
_csid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from "+_cstable)));
_functions._updateactiverecord("frmChartOfAccounts",_csid);
_functions._fixtransthathavenotrecordsinthelines();
_refreshdata();
// The 4000 ms timer raises UpdateTimer's tick, which stops the timer and clears 'Saving Document';
// the update path starts no timer.
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
/**
 * Runs the TransactionAudit report, passing the first element (source-document reference) of the
 * selected transaction row as Reference; any error is logged.
 */
public String  _btnshowaudit_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _p = null;
String _ref = "";
try {
_ref = BA.ObjectToString(_tbltranses.getSelectedRowValues()[(int) (0)]);
_p = new anywheresoftware.b4a.objects.collections.Map();
_p.Initialize();
_p.Put((Object)("Reference"),(Object)(_ref));
_main._md_reps._printexcel(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"TransactionAudit",_p,anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
anywheresoftware.b4a.keywords.Common.LogImpl("383165195",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),(int) (0));
 };
return "";
}
/**
 * Opens the report that matches the selected transaction's source document, chosen by the first
 * two characters of its reference, and prints it as a PDF. The outer catch logs a failure to read
 * the selected row; the inner one logs 'report failed' for anything after that.
 */
public String  _btnshowsoursedoc_action() throws Exception{
String _r = "";
b4j.example.jstringfunctions _s = null;
String _a = "";
anywheresoftware.b4a.objects.collections.Map _p = null;
String _rs = "";
SQL.ResultSetWrapper _a1 = null;
anywheresoftware.b4a.objects.collections.List _p1 = null;
String _name = "";
try {
_r = "";
_r = BA.ObjectToString(_tbltranses.getSelectedRowValues()[(int) (0)]);
try {
_p = new anywheresoftware.b4a.objects.collections.Map();
_p.Initialize();
_s = new b4j.example.jstringfunctions();
_s._initialize(ba);
_a = "";
_rs = "";
// The reference prefix selects the report for the source document
_a = _s._left(_r,(long) (2));
// The listed prefixes map in order to cases 0 to 12; any other prefix falls to rptGeneric with
// RefId.
switch (BA.switchObjectToInt(_a,"CI","IA","CD","CJ","DJ","CB","ST","IW","GJ","SI","IJ","SD","DJ")) {
// Sales invoices: the report name depends on the customer. Customer '0', or a customer whose
// CashCustomer is 'Cash', gets _main._cssalesinvoicename followed by 'Cash'. Any other customer
// gets the plain name plus an interest parameter.
case 0: {
try {
_a1 = new SQL.ResultSetWrapper();
_p1 = new anywheresoftware.b4a.objects.collections.List();
_p1.Initialize();
_p1.Add((Object)(_r));
// The reference is bound as the LIKE pattern with no wildcards added, so it matches only itself,
// except that any % or _ inside it acts as a wildcard.
_a1 = _main._sqdb.ExecQuery2("SELECT Customer from tblsales WHERE (((tblsales.Reference) like?)); ",_p1);
if (_a1.NextRow()) {
_p.Put((Object)("RefId"),(Object)(_r));
if ((_a1.GetString("Customer")).equals(BA.NumberToString(0))) { 
_rs = _main._cssalesinvoicename+"Cash";
 }else if ((_main._sqdb.ExecQuerySingleResult("select CashCustomer from clcustomers where id="+_a1.GetString("Customer"))).equals("Cash")) { 
_rs = _main._cssalesinvoicename+"Cash";
 }else {
try {
// Interest comes from AccountsPer in tblversion; if that query or the parse fails, 0 is passed
// instead.
_p.Put((Object)("interest"),(Object)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select AccountsPer from tblversion"))));
 } 
       catch (Exception e22) {
			ba.setLastException(e22);
_p.Put((Object)("interest"),(Object)(0));
 };
_rs = _main._cssalesinvoicename;
 };
 }else {
_p.Put((Object)("RefId"),(Object)(_r));
 };
_a1.Close();
 } 
       catch (Exception e30) {
			ba.setLastException(e30);
_p.Put((Object)("RefId"),(Object)(_r));
 };
 break; }
// Stock-count variance: besides the reference, each caption parameter is filled from
// _main._lt._getini, with the same English text as both arguments.
case 1: {
_rs = "rptStockVarianceReport";
_p.Put((Object)("SourceDocRef"),(Object)(_r));
_p.Put((Object)("repname"),(Object)(_main._lt._getini("Stock Count Variance","Stock Count Variance")));
_p.Put((Object)("date"),(Object)(_main._lt._getini("Date","Date")));
_p.Put((Object)("refnumber"),(Object)(_main._lt._getini("Reference Number","Reference Number")));
_p.Put((Object)("shop"),(Object)(_main._lt._getini("Shop","Shop")));
_p.Put((Object)("notes"),(Object)(_main._lt._getini("Notes","Notes")));
_p.Put((Object)("excluding"),(Object)(_main._lt._getini("Excluded","Excluded")));
_p.Put((Object)("firstcount"),(Object)(_main._lt._getini("First Count","First Count")));
_p.Put((Object)("finalcount"),(Object)(_main._lt._getini("Final Count","Final Count")));
_p.Put((Object)("systemcount"),(Object)(_main._lt._getini("System Count","System Count")));
_p.Put((Object)("varience"),(Object)(_main._lt._getini("Varience","Varience")));
_p.Put((Object)("variencevalue"),(Object)(_main._lt._getini("Varience Value","Varience Value")));
 break; }
case 2: {
_rs = "rptCashUp";
_p.Put((Object)("RefId"),(Object)(_r));
 break; }
case 3: {
_rs = "rptJournals_Supplier";
_p.Put((Object)("SourceDocRef"),(Object)(_r));
 break; }
case 4: {
_rs = "rptJournals_Customer";
_p.Put((Object)("SourceDocRef"),(Object)(_r));
 break; }
// Cash book: the same pattern, with one caption parameter per report heading.
case 5: {
_rs = "rptCashBook";
_p.Put((Object)("SourceDocRef"),(Object)(_r));
_p.Put((Object)("CashBook"),(Object)(_main._lt._getini("Cash Book","Cash Book")));
_p.Put((Object)("Date"),(Object)(_main._lt._getini("Date","Date")));
_p.Put((Object)("Ref"),(Object)(_main._lt._getini("Ref Number","Ref Number")));
_p.Put((Object)("LineDesc"),(Object)(_main._lt._getini("Line  Description","Line  Description")));
_p.Put((Object)("Account"),(Object)(_main._lt._getini("Account","Account")));
_p.Put((Object)("AccountDesc"),(Object)(_main._lt._getini("Account Description","Account Description")));
_p.Put((Object)("VatType"),(Object)(_main._lt._getini("Vat type","Vat type")));
_p.Put((Object)("Contra"),(Object)(_main._lt._getini("Contra","Contra")));
_p.Put((Object)("Allocation"),(Object)(_main._lt._getini("Allocation","Allocation")));
_p.Put((Object)("Debit"),(Object)(_main._lt._getini("Debit","Debit")));
_p.Put((Object)("Credit"),(Object)(_main._lt._getini("Credit","Credit")));
_p.Put((Object)("Total"),(Object)(_main._lt._getini("Total","Total")));
_p.Put((Object)("Page"),(Object)(_main._lt._getini("Page","Page")));
_p.Put((Object)("of"),(Object)(_main._lt._getini("of","of")));
 break; }
case 6: {
_rs = "rptTransferOut";
_p.Put((Object)("RefId"),(Object)(_r));
 break; }
case 7: {
_rs = "rptWaste";
_p.Put((Object)("RefId"),(Object)(_r));
 break; }
case 8: {
_rs = "rptJournals";
_p.Put((Object)("SourceDocRef"),(Object)(_r));
 break; }
case 9: {
_rs = "rptSupplierDelivery";
_p.Put((Object)("SourceDocRef"),(Object)(_r));
 break; }
case 10: {
_rs = "rptJournals_Inventory";
_p.Put((Object)("SourceDocRef"),(Object)(_r));
 break; }
case 11: {
_rs = "rptSupplierReturns";
_p.Put((Object)("RefId"),(Object)(_r));
 break; }
case 12: {
_rs = "rptJournals_Customer";
_p.Put((Object)("SourceDocRef"),(Object)(_r));
 break; }
default: {
_rs = "rptGeneric";
_p.Put((Object)("RefId"),(Object)(_r));
 break; }
}
;
_name = "";
// The output name is today's date string from _functions._gettodaysdate with every '-', '.', space
// and ':' removed.
_name = _functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
_functions._printreport(_rs,anywheresoftware.b4a.keywords.Common.True,_p,_name,"PDF");
 } 
       catch (Exception e84) {
			ba.setLastException(e84);
anywheresoftware.b4a.keywords.Common.LogImpl("382509975","report failed",(int) (0));
 };
 } 
       catch (Exception e87) {
			ba.setLastException(e87);
anywheresoftware.b4a.keywords.Common.LogImpl("382509978",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),(int) (0));
 };
return "";
}
/**
 * Loads the claccounts row with id _csid into the form, after recording it as the active record,
 * and then refills the transaction, file and note tables for that id. Each control's Tag is set to
 * the value just loaded. Afterwards the form is in edit mode with Add, Delete and Save enabled.
 * Any failure is logged as 'opps' and leaves the buttons as they were.
 */
public String  _ccpopselected() throws Exception{
SQL.ResultSetWrapper _ab = null;
anywheresoftware.b4a.objects.collections.List _p = null;
try {
_functions._updateactiverecord("frmChartOfAccounts",_csid);
_ab = new SQL.ResultSetWrapper();
_p = new anywheresoftware.b4a.objects.collections.List();
_p.Initialize();
_p.Add((Object)(_csid));
_ab = _main._sqdb.ExecQuery2("select * from "+_cstable+" where id=?",_p);
// If no row has this id, the form keeps whatever it showed before, while the mode and buttons
// still switch to edit.
while (_ab.NextRow()) {
_code.setText(_ab.GetString("Code"));
_code.setTag((Object)(_ab.GetString("Code")));
_description.setText(_ab.GetString("Description"));
_description.setTag((Object)(_ab.GetString("Description")));
_financialcat.setValue(_ab.GetString("FinancialCat"));
_financialcat.setTag((Object)(_ab.GetString("FinancialCat")));
_reportcategory.setValue(_ab.GetString("ReportCategory"));
_reportcategory.setTag((Object)(_ab.GetString("ReportCategory")));
// A null IncludeInPos becomes No through _functions._checknull; if reading the column throws, No
// is used and the error is logged.
try {
_includeinpos.setValue(_functions._checknull(_ab.GetString("IncludeInPos"),"No"));
_includeinpos.setTag(_includeinpos.getValue());
 } 
       catch (Exception e15) {
			ba.setLastException(e15);
_includeinpos.setValue("No");
_includeinpos.setTag(_includeinpos.getValue());
anywheresoftware.b4a.keywords.Common.LogImpl("382444311",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),(int) (0));
 };
 }
;
_ab.Close();
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_poplinestranses();
_poplinesdocs();
_poplinesnotes();
 } 
       catch (Exception e29) {
			ba.setLastException(e29);
anywheresoftware.b4a.keywords.Common.LogImpl("382444324","opps",(int) (0));
 };
return "";
}
/**
 * Resets every field to its initial value. Control fields get empty wrappers that loading the
 * layout in _initialize replaces. _csindexshop starts at -1, and _csformsec starts at the section
 * name used for permission checks.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
_csindexshop = (long) (-1);
_csname = "";
_csid = (long) (0);
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_csfindval = "";
_btnadd = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndelete = new anywheresoftware.b4j.objects.ButtonWrapper();
_txtfind = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tblmain = new anywheresoftware.b4j.objects.TableViewWrapper();
_cstable = "";
_code = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_description = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_financialcat = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_tbltranses = new anywheresoftware.b4j.objects.TableViewWrapper();
_reportcategory = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_btnshowsoursedoc = new anywheresoftware.b4j.objects.ButtonWrapper();
_gdocrowindex = 0;
_gdoccolindex = 0;
_gdoccell = new Object();
_csformsec = "Chart of Accounts";
_updatesavelabel = new anywheresoftware.b4a.objects.Timer();
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
_content = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_tbldocs = new anywheresoftware.b4j.objects.TableViewWrapper();
_startdate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_enddate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btnexporttranses = new anywheresoftware.b4j.objects.ButtonWrapper();
_gnoterowindex = 0;
_gnotecolindex = 0;
_gnotecell = new Object();
_tblnotes = new anywheresoftware.b4j.objects.TableViewWrapper();
_pnlt = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnld = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnlb = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnltb = new anywheresoftware.b4j.objects.TabPaneWrapper();
_btnshowaudit = new anywheresoftware.b4j.objects.ButtonWrapper();
_includeinpos = new anywheresoftware.b4j.objects.ComboBoxWrapper();
return "";
}
/**
 * Blanks the form for a new record, with IncludeInPos defaulting to No; each Tag is reset along
 * with its value.
 */
public String  _cleardata() throws Exception{
_code.setText("");
_code.setTag((Object)(""));
_description.setText("");
_description.setTag((Object)(""));
_financialcat.setValue("");
_financialcat.setTag((Object)(""));
_reportcategory.setValue("");
_reportcategory.setTag((Object)(""));
_includeinpos.setValue("No");
_includeinpos.setTag((Object)("No"));
return "";
}
/**
 * Fills the two category lists with fixed values. It only appends, so a second call would list
 * every item twice. Report categories are codes B10 to B80 and I10 to I35, each with its caption.
 */
public String  _docombos() throws Exception{
_financialcat.getItems().Add((Object)("Bank"));
_financialcat.getItems().Add((Object)("CostofSales"));
_financialcat.getItems().Add((Object)("Customers"));
_financialcat.getItems().Add((Object)("Inventory"));
_financialcat.getItems().Add((Object)("InventoryVariance"));
_financialcat.getItems().Add((Object)("Sales"));
_financialcat.getItems().Add((Object)("Shops"));
_financialcat.getItems().Add((Object)("Suppliers"));
_financialcat.getItems().Add((Object)("Staff"));
_financialcat.getItems().Add((Object)("Vat"));
_financialcat.getItems().Add((Object)("OpeningBalanceSuspense"));
_financialcat.getItems().Add((Object)("Interest"));
_financialcat.getItems().Add((Object)("PosCardAccount"));
_financialcat.getItems().Add((Object)("PosCashAccount"));
_financialcat.getItems().Add((Object)("CashDrops"));
_reportcategory.getItems().Add((Object)("B10 - Share Capital"));
_reportcategory.getItems().Add((Object)("B15 - Retained Income"));
_reportcategory.getItems().Add((Object)("B20 - Shareholders Loan"));
_reportcategory.getItems().Add((Object)("B25 - Long Term Liabilities"));
_reportcategory.getItems().Add((Object)("B35 - Fixed Assets"));
_reportcategory.getItems().Add((Object)("B40 - Investments"));
_reportcategory.getItems().Add((Object)("B45 - Other Fixed Assets"));
_reportcategory.getItems().Add((Object)("B50 - Inventory"));
_reportcategory.getItems().Add((Object)("B55 - Accounts Receivable"));
_reportcategory.getItems().Add((Object)("B60 - Bank"));
_reportcategory.getItems().Add((Object)("B65 - Other Current Assets"));
_reportcategory.getItems().Add((Object)("B70 - Accounts Payable"));
_reportcategory.getItems().Add((Object)("B75 - Taxation"));
_reportcategory.getItems().Add((Object)("B80 - Other Current Liabilities"));
_reportcategory.getItems().Add((Object)("I10 - Sales"));
_reportcategory.getItems().Add((Object)("I15 - Cost of Sales"));
_reportcategory.getItems().Add((Object)("I20 - Other Income"));
_reportcategory.getItems().Add((Object)("I25 - Expenses"));
_reportcategory.getItems().Add((Object)("I30 - Tax"));
_reportcategory.getItems().Add((Object)("I35 - Dividends"));
return "";
}
/**
 * Relabels the three anchor panes through _dosublang and the tab pane through _dosublangtab. It is
 * called at the end of _initialize, once the layout has created them.
 */
public String  _dolang() throws Exception{
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlb.getObject())));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnld.getObject())));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlt.getObject())));
_dosublangtab(_pnltb);
return "";
}
/**
 * Walks the nodes under the pane. Each Button's text, and each Label's text unless its Tag is 's',
 * is replaced with the result of _main._lt._dot on its current text.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pane1) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.ButtonWrapper _b = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _n = null;
anywheresoftware.b4a.BA.IterableList _v = null;
int _i = 0;
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_b = new anywheresoftware.b4j.objects.ButtonWrapper();
_n = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
// Translates button and label texts, descending into nested panes
_v = _pane1.GetAllViewsRecursive();
{
final int step = 1;
final int limit = (int) (_v.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_n = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_v.Get(_i)));
if (_n.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_n.getObject())));
 };
if (_n.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_b = (anywheresoftware.b4j.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_n.getObject()));
_b.setText(_main._lt._dot(_b.getText()));
 };
if (_n.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_l = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_n.getObject()));
// Labels tagged "s" keep their text
if ((_l.getTag()).equals((Object)("s"))) { 
if (true) continue;};
_l.setText(_main._lt._dot(_l.getText()));
 };
 }
};
return "";
}
/**
 * Replaces each tab's title, then handles the tab's content: panes go to _dosublang, and buttons
 * and labels are relabelled directly, with the same Tag 's' exception. Title and content each have
 * their own catch, so a failure on one is logged and the loop moves on.
 */
public String  _dosublangtab(anywheresoftware.b4j.objects.TabPaneWrapper _tab) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.ButtonWrapper _b = null;
anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _n = null;
anywheresoftware.b4a.BA.IterableList _v = null;
int _i = 0;
anywheresoftware.b4a.BA.IterableList _c = null;
Object _cc = null;
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_b = new anywheresoftware.b4j.objects.ButtonWrapper();
_n = new anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper();
_v = _tab.getTabs();
{
final int step = 1;
final int limit = (int) (_v.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_n = (anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper(), (javafx.scene.control.Tab)(_v.Get(_i)));
try {
_n.setText(_main._lt._dot(_n.getText()));
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("381526794",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),(int) (0));
 };
try {
_c = _n.getContent();
final anywheresoftware.b4a.BA.IterableList group = _c;
final int groupLen = group.getSize()
;int index = 0;
;
for (; index < groupLen;index++){
_cc = (Object)(group.Get(index));
if (_cc instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_cc)));};
if (_cc instanceof javafx.scene.control.Button) { 
_b = (anywheresoftware.b4j.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_cc));
_b.setText(_main._lt._dot(_b.getText()));
 };
if (_cc instanceof javafx.scene.control.Label) { 
_l = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_cc));
if ((_l.getTag()).equals((Object)("s"))) { 
if (true) continue;};
_l.setText(_main._lt._dot(_l.getText()));
 };
 }
;
 } 
       catch (Exception e31) {
			ba.setLastException(e31);
anywheresoftware.b4a.keywords.Common.LogImpl("381526813",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),(int) (0));
 };
 }
};
return "";
}
/**
 * Key handler for the end-date field, registered as EndDate. Only the release of BACK_QUOTE acts.
 * The value is written to the current user's clusers row before _poplinestranses runs, because
 * that method reads the date range from clusers, not from the field.
 */
public String  _enddate_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _chara = "";
String _code = "";
String _text = "";
String _eventtype = "";
anywheresoftware.b4a.objects.collections.Map _a = null;
anywheresoftware.b4a.objects.collections.Map _b = null;
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = _event.getObject();
_chara = "";
_code = "";
_text = "";
_eventtype = "";
_chara = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code)) {
}
;
 break; }
case 1: {
// BACK_QUOTE opens the date picker and stores the new end date for the user
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_functions._selectdate(_enddate);
_enddate.setText(_functions._onlydate(_enddate.getText()));
_main._csuserenddate = _enddate.getText();
_b = new anywheresoftware.b4a.objects.collections.Map();
_b.Initialize();
_b.Put((Object)("EndDate"),(Object)(_enddate.getText()));
_a = new anywheresoftware.b4a.objects.collections.Map();
_a.Initialize();
_a.Put((Object)("id"),(Object)(_main._csuserid));
_dbutils._updaterecord2("clusers",_b,_a);
_poplinestranses();
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e18) {
			ba.setLastException(e18);
anywheresoftware.b4a.keywords.Common.LogImpl("381723425",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),(int) (0));
 };
return "";
}
/**
 * Sets up the screen and must be called before any other method. innerInitialize runs first so
 * that ba exists and the fields are fresh before the layout fills them.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmChartOfAccounts");
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_cstable = "claccounts";
// Key events of every kind on _tbldocs are routed to _tbldocevent_event.
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_tbldocs.getObject());
_r.AddEventHandler(ba,"tblDocEvent","javafx.scene.input.KeyEvent.ANY");
_docombos();
// Runs for this screen's section before the _readd, _reedit and _redelete maps are read below.
_main._sec._getall(_csformsec);
// All three buttons start hidden, and each is shown only if the User entry of its permission map
// is Yes.
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_includeinpos.getItems().Add((Object)("Yes"));
_includeinpos.getItems().Add((Object)("No"));
// Key events on the start date, the end date and the note table go to _startdate_event,
// _enddate_event and _tblnotes_event.
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_startdate.getObject());
_r.AddEventHandler(ba,"StartDate","javafx.scene.input.KeyEvent.ANY");
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_enddate.getObject());
_r.AddEventHandler(ba,"EndDate","javafx.scene.input.KeyEvent.ANY");
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_tblnotes.getObject());
_r.AddEventHandler(ba,"tblNotes","javafx.scene.input.KeyEvent.ANY");
// Relabelling runs last, after the layout and the combo items exist.
_dolang();
return "";
}
/**
 * Shows the message and title in a frmdialog whose owner is a new, empty Form rather than
 * _main._mainform.
 */
public String  _msgbox(String _message,String _title) throws Exception{
b4ja.example.frmdialog _frm = null;
anywheresoftware.b4j.objects.Form _owner = null;
_owner = new anywheresoftware.b4j.objects.Form();
_frm = new b4ja.example.frmdialog();
_frm._initialize(ba,_owner,_title,_message,"");
_frm._show();
return "";
}
/**
 * Keeps _pnlmain the same size as the host panel; it is reached through callSub as PNL_RESIZE.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Rebuilds the file table for _csid from claccountsfiles, newest f_date first. Headers and widths
 * are reset on each call, every column is made unsortable, and the rows come from _addrowfiles, so
 * their layout matches these six columns.
 */
public String  _poplinesdocs() throws Exception{
anywheresoftware.b4a.objects.collections.List _wpx = null;
SQL.ResultSetWrapper _ab = null;
anywheresoftware.b4a.objects.collections.List _x = null;
anywheresoftware.b4a.objects.collections.List _p = null;
int _i = 0;
// Column widths; a width of 0 hides the column
_wpx = new anywheresoftware.b4a.objects.collections.List();
_wpx.Initialize();
_wpx.Add((Object)(81));
_wpx.Add((Object)(190));
_wpx.Add((Object)(190));
_wpx.Add((Object)(190));
_wpx.Add((Object)(91));
// The hidden sixth column holds the claccountsfiles id that the key handler reads.
_wpx.Add((Object)(0));
_p = new anywheresoftware.b4a.objects.collections.List();
_p.Initialize();
_p.Add((Object)(_csid));
try {
_ab = new SQL.ResultSetWrapper();
// Items are cleared before the query, so a failed query leaves the table empty and only the error
// is logged.
_tbldocs.getItems().Clear();
_ab = _main._sqdb.ExecQuery2("select id, f_Date,Description,ThefileName,Comment2 from claccountsfiles where mainid=? order by f_date desc",_p);
_x = new anywheresoftware.b4a.objects.collections.List();
_x.Initialize();
_x.Add((Object)(_main._lt._dot("Date")));
_x.Add((Object)(_main._lt._dot("Description")));
_x.Add((Object)(_main._lt._dot("Description 2")));
_x.Add((Object)(_main._lt._dot("File Name")));
_x.Add((Object)(_main._lt._dot("View File")));
_x.Add((Object)(""));
_tbldocs.SetColumns(_x);
{
final int step = 1;
final int limit = (int) (_wpx.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_tbldocs.SetColumnWidth(_i,BA.ObjectToNumber(_wpx.Get(_i)));
_tbldocs.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
if ((double)(0)==BA.ObjectToNumber(_wpx.Get(_i))) { 
_tbldocs.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tbldocs.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
while (_ab.NextRow()) {
_addrowfiles(_ab.GetString("f_Date"),_ab.GetString("Description"),_ab.GetString("ThefileName"),_ab.GetString("id"),_ab.GetString("Comment2"));
 }
;
_ab.Close();
 } 
       catch (Exception e37) {
			ba.setLastException(e37);
anywheresoftware.b4a.keywords.Common.LogImpl("382575400",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),(int) (0));
 };
// Single-cell selection lets _tbldocs_selectedcellchanged report the column, which the BACK_QUOTE
// actions depend on.
_tbldocs.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Rebuilds the note table for _csid from claccountnotes, newest first. It has a date column, a
 * note column and a hidden id column, in the order _addrownotes fills them.
 */
public String  _poplinesnotes() throws Exception{
anywheresoftware.b4a.objects.collections.List _wpx = null;
SQL.ResultSetWrapper _ab = null;
anywheresoftware.b4a.objects.collections.List _x = null;
anywheresoftware.b4a.objects.collections.List _p = null;
int _i = 0;
_wpx = new anywheresoftware.b4a.objects.collections.List();
_wpx.Initialize();
_wpx.Add((Object)(150));
_wpx.Add((Object)(490));
_wpx.Add((Object)(0));
_p = new anywheresoftware.b4a.objects.collections.List();
_p.Initialize();
_p.Add((Object)(_csid));
try {
_ab = new SQL.ResultSetWrapper();
_tblnotes.getItems().Clear();
_ab = _main._sqdb.ExecQuery2("select * from claccountnotes where accountid=? order by f_date desc",_p);
_x = new anywheresoftware.b4a.objects.collections.List();
_x.Initialize();
_x.Add((Object)(_main._lt._dot("Date")));
_x.Add((Object)(_main._lt._dot("Comment")));
_x.Add((Object)(""));
_tblnotes.SetColumns(_x);
{
final int step = 1;
final int limit = (int) (_wpx.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_tblnotes.SetColumnWidth(_i,BA.ObjectToNumber(_wpx.Get(_i)));
_tblnotes.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
if ((double)(0)==BA.ObjectToNumber(_wpx.Get(_i))) { 
_tblnotes.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblnotes.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
while (_ab.NextRow()) {
_addrownotes(_ab.GetString("f_Date"),_ab.GetString("Note"),_ab.GetString("id"));
 }
;
_ab.Close();
 } 
       catch (Exception e37) {
			ba.setLastException(e37);
anywheresoftware.b4a.keywords.Common.LogImpl("382903074",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),(int) (0));
 };
// Needed so that _tblnotes_selectedcellchanged supplies the column that _tblnotes_event checks.
_tblnotes.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Rebuilds the transaction table as a running statement: an opening-balance row, then one row per
 * source document in the user's date range, each showing the balance after it.
 */
public String  _poplinestranses() throws Exception{
anywheresoftware.b4a.objects.collections.List _wpx = null;
anywheresoftware.b4a.objects.collections.List _x = null;
SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _p = null;
double _bok = 0;
int _i = 0;
// Opening balance: all movements dated before the user's start date
try {
// The start date comes from the clusers row of _main._csuserid. A query failure sets 0; otherwise
// the result passes through _functions._checkdouble with 0 as the default.
_bok = _functions._checkdouble(_main._sqdb.ExecQuerySingleResult("Select sum(DRAmount)-sum(CRAmount) As tot from claccountstransactions , clusers where fdate < clusers.startdate and AccountCode="+BA.NumberToString(_csid)+" and clusers.id="+BA.NumberToString(_main._csuserid)+" limit 5000"),(double) (0));
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
_bok = 0;
 };
_tbltranses.getItems().Clear();
_wpx = new anywheresoftware.b4a.objects.collections.List();
_wpx.Initialize();
_wpx.Add((Object)(160));
_wpx.Add((Object)(210));
_wpx.Add((Object)(80));
_wpx.Add((Object)(91));
_wpx.Add((Object)(91));
_wpx.Add((Object)(91));
_p = new anywheresoftware.b4a.objects.collections.List();
_p.Initialize();
_p.Add((Object)(_main._cscurrentperiod));
_p.Add((Object)(_main._csshopid));
_p.Add((Object)(_csid));
try {
_x = new anywheresoftware.b4a.objects.collections.List();
_x.Initialize();
_x.Add((Object)(_main._lt._dot("Source Document")));
_x.Add((Object)(_main._lt._dot("Trans Description")));
_x.Add((Object)(_main._lt._dot("Date")));
_x.Add((Object)(_main._lt._dot("Debits")));
_x.Add((Object)(_main._lt._dot("Credits")));
_x.Add((Object)(_main._lt._dot("Total (DR)")));
_tbltranses.SetColumns(_x);
{
final int step = 1;
final int limit = (int) (_wpx.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_tbltranses.SetColumnWidth(_i,BA.ObjectToNumber(_wpx.Get(_i)));
_tbltranses.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
if ((double)(0)==BA.ObjectToNumber(_wpx.Get(_i))) { 
_tbltranses.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tbltranses.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
// The opening row stores _bok as a number, while later rows store the text returned by
// _functions._checkmoney.
_tbltranses.getItems().Add((Object)(new Object[]{(Object)(""),(Object)("Opening Balance"),(Object)(""),(Object)(""),(Object)(""),(Object)(_bok)}));
_rs = new SQL.ResultSetWrapper();
// Rows dated on or after startdate and before enddate are grouped by SourceDocRef and ordered by
// date; enddate itself is excluded.
_rs = _main._sqdb.ExecQuery("SELECT SourceDocRef, TransDescription, FDate, Sum(DRAmount) AS DR, Sum(CRAmount) AS CR FROM claccountstransactions ,clusers WHERE Fdate >= clusers.startdate and Fdate < clusers.enddate AND clusers.id="+BA.NumberToString(_main._csuserid)+" AND AccountCode="+BA.NumberToString(_csid)+" GROUP BY SourceDocRef ORDER BY FDate;  ");
while (_rs.NextRow()) {
// Running balance example: an opening of 100, then a document with DR 50 and CR 20 gives 130, then
// one with CR 40 gives 90. A DR or CR that does not parse stops the loop; rows already added stay,
// and the error is logged.
_bok = _bok+Double.parseDouble(_rs.GetString("DR"))-Double.parseDouble(_rs.GetString("CR"));
// The row layout [reference, description, date, DR, CR, balance] is what the export and both
// report buttons read, with the reference as element 0.
_tbltranses.getItems().Add((Object)(new Object[]{(Object)(_rs.GetString("SourceDocRef")),(Object)(_rs.GetString("TransDescription")),(Object)(_rs.GetString("FDate")),(Object)(_rs.GetString("DR")),(Object)(_rs.GetString("CR")),(Object)(_functions._checkmoney(BA.NumberToString(_bok)))}));
 }
;
_rs.Close();
 } 
       catch (Exception e27) {
			ba.setLastException(e27);
anywheresoftware.b4a.keywords.Common.LogImpl("381789017",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),(int) (0));
 };
return "";
}
/**
 * Reloads the account list ordered by Code, puts the find text back, resets the buttons and
 * reloads the current account if there is one. Delete and Save stay disabled until _ccpopselected
 * enables them.
 */
public String  _refreshdata() throws Exception{
anywheresoftware.b4a.objects.collections.List _wpx = null;
_wpx = new anywheresoftware.b4a.objects.collections.List();
_wpx.Initialize();
_wpx.Add((Object)(0));
_wpx.Add((Object)(81));
_wpx.Add((Object)(169));
_wpx.Add((Object)(169));
// The widths list matches the four selected columns, with the id column first at width 0.
_functions._filltable("SELECT claccounts.id, claccounts.Code, claccounts.Description, claccounts.FinancialCat FROM claccounts order by Code",_tblmain,_wpx,(long) (0));
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Clearing first makes the next assignment a real change even when the box already held _csfindval
// (unless it is empty), so the find handler runs again.
_txtfind.setText("");
_txtfind.setText(_csfindval);
_csname = _csfindval;
_startdate.setText(_main._csuserstartdate);
_enddate.setText(_main._csuserenddate);
// With no current id, the id stored under frmChartOfAccounts in _main._currec is used if it is
// greater than 0; an error reading it is logged, and nothing is loaded.
if (_csid>0) { 
_ccpopselected();
 }else {
try {
if (BA.ObjectToNumber(_main._currec.Get((Object)("frmChartOfAccounts")))>0) { 
_csid = BA.ObjectToLongNumber(_main._currec.Get((Object)("frmChartOfAccounts")));
_ccpopselected();
 };
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
anywheresoftware.b4a.keywords.Common.LogImpl("381920027",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),(int) (0));
 };
 };
return "";
}
/**
 * Changing the start date moves both the opening-balance cutoff and the first day of the listed
 * range, because _poplinestranses reads the date from clusers after the update below. Other keys,
 * and all key presses, are ignored.
 */
public String  _startdate_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _chara = "";
String _code = "";
String _text = "";
String _eventtype = "";
anywheresoftware.b4a.objects.collections.Map _a = null;
anywheresoftware.b4a.objects.collections.Map _b = null;
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = _event.getObject();
_chara = "";
_code = "";
_text = "";
_eventtype = "";
_chara = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code)) {
}
;
 break; }
case 1: {
// BACK_QUOTE opens the date picker and stores the new start date for the user
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_functions._selectdate(_startdate);
_startdate.setText(_functions._onlydate(_startdate.getText()));
_main._csuserstartdate = _startdate.getText();
_b = new anywheresoftware.b4a.objects.collections.Map();
_b.Initialize();
_b.Put((Object)("StartDate"),(Object)(_startdate.getText()));
_a = new anywheresoftware.b4a.objects.collections.Map();
_a.Initialize();
_a.Put((Object)("id"),(Object)(_main._csuserid));
_dbutils._updaterecord2("clusers",_b,_a);
_poplinestranses();
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e18) {
			ba.setLastException(e18);
anywheresoftware.b4a.keywords.Common.LogImpl("381657890",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),(int) (0));
 };
return "";
}
/**
 * Key handler for the file table. Pressing CONTROL sets _ctrlhooked. Releasing INSERT or ADD adds
 * a file row for _csid. Releasing BACK_QUOTE acts on the cell last reported by
 * _tbldocs_selectedcellchanged, according to its column.
 */
public String  _tbldocevent_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _chara = "";
String _code = "";
String _text = "";
String _eventtype = "";
String _datepickerstring = "";
anywheresoftware.b4a.objects.collections.Map _a = null;
anywheresoftware.b4a.objects.collections.Map _b = null;
anywheresoftware.b4j.objects.LabelWrapper _lx = null;
Object[] _ro = null;
FileChooserWrapper _fc = null;
String _p = "";
byte[] _cmd = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
long _fileid = 0L;
SQL.ResultSetWrapper _o = null;
byte[] _buffer = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = _event.getObject();
_chara = "";
_code = "";
_text = "";
_eventtype = "";
_chara = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
// The KEY_RELEASED and SUBTRACT event types share the same branch.
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED","SUBTRACT")) {
case 0: {
switch (BA.switchObjectToInt(_code,"CONTROL")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
 break; }
case 1: 
case 2: {
// INSERT/ADD adds a file row; BACK_QUOTE acts on the selected cell
switch (BA.switchObjectToInt(_code,"INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
_datepickerstring = "";
// Setting DateTime's date format changes it for the whole application, not just for this call. The
// stored f_Date is that date, a space, and the current time.
anywheresoftware.b4a.keywords.DateTime.setDateFormat("yyyy-MM-dd");
_datepickerstring = anywheresoftware.b4a.keywords.DateTime.Date(anywheresoftware.b4a.keywords.DateTime.getNow());
_datepickerstring = _datepickerstring+" "+anywheresoftware.b4a.keywords.DateTime.Time(anywheresoftware.b4a.keywords.DateTime.getNow());
_a = new anywheresoftware.b4a.objects.collections.Map();
_a.Initialize();
_a.Put((Object)("mainid"),(Object)(_csid));
_a.Put((Object)("f_Date"),(Object)(_datepickerstring));
_dbutils._insertsingle("claccountsfiles",_a,anywheresoftware.b4a.keywords.Common.True);
// The new row's id is the largest claccountsfiles id for this account, read right after the
// insert.
_addrowfiles(_datepickerstring,"","",BA.NumberToString((long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from claccountsfiles where mainid="+BA.NumberToString(_csid))))),"");
 break; }
case 2: {
// Column 0: the date picker edits the label in place, and its new text is written to f_Date of the
// row whose id is element 5.
if (_gdoccolindex==0) { 
_lx = new anywheresoftware.b4j.objects.LabelWrapper();
_ro = (Object[])(_tbldocs.getItems().Get(_gdocrowindex));
_lx = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_ro[(int) (0)]));
_functions._selectdatelabel(_lx);
_a = new anywheresoftware.b4a.objects.collections.Map();
_a.Initialize();
_a.Put((Object)("id"),_ro[(int) (5)]);
_b = new anywheresoftware.b4a.objects.collections.Map();
_b.Initialize();
_b.Put((Object)("f_Date"),(Object)(_lx.getText()));
_dbutils._updaterecord2("claccountsfiles",_b,_a);
 };
// Columns 1 and 2 open a cell editor titled Description or Comment 2, then write the label's new
// text to Description or Comment2.
if (_gdoccolindex==1) { 
_functions._changetablecell(_tbldocs,_gdocrowindex,_gdoccolindex,"Description");
_lx = new anywheresoftware.b4j.objects.LabelWrapper();
_ro = (Object[])(_tbldocs.getItems().Get(_gdocrowindex));
_lx = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_ro[(int) (1)]));
_a = new anywheresoftware.b4a.objects.collections.Map();
_a.Initialize();
_a.Put((Object)("id"),_ro[(int) (5)]);
_b = new anywheresoftware.b4a.objects.collections.Map();
_b.Initialize();
_b.Put((Object)("Description"),(Object)(_lx.getText()));
_dbutils._updaterecord2("claccountsfiles",_b,_a);
 };
if (_gdoccolindex==2) { 
_functions._changetablecell(_tbldocs,_gdocrowindex,_gdoccolindex,"Comment 2");
_lx = new anywheresoftware.b4j.objects.LabelWrapper();
_ro = (Object[])(_tbldocs.getItems().Get(_gdocrowindex));
_lx = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_ro[(int) (2)]));
_a = new anywheresoftware.b4a.objects.collections.Map();
_a.Initialize();
_a.Put((Object)("id"),_ro[(int) (5)]);
_b = new anywheresoftware.b4a.objects.collections.Map();
_b.Initialize();
_b.Put((Object)("Comment2"),(Object)(_lx.getText()));
_dbutils._updaterecord2("claccountsfiles",_b,_a);
 };
// Column 3: choosing a file. A cancelled chooser returns an empty path and nothing changes;
// otherwise the label's Tag holds the folder and its text holds the file name.
if (_gdoccolindex==3) { 
_lx = new anywheresoftware.b4j.objects.LabelWrapper();
_ro = (Object[])(_tbldocs.getItems().Get(_gdocrowindex));
_lx = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_ro[(int) (3)]));
_fc = new FileChooserWrapper();
_fc.Initialize();
_p = _fc.ShowOpen(_main._mainform);
if (!(_p).equals("")) { 
_lx.setTag((Object)(_functions._cspathincbackslash(_p)));
_lx.setText(_functions._csreturnfilenamefromfullname(_p));
_a = new anywheresoftware.b4a.objects.collections.Map();
_a.Initialize();
_a.Put((Object)("id"),_ro[(int) (5)]);
_b = new anywheresoftware.b4a.objects.collections.Map();
_b.Initialize();
_b.Put((Object)("ThefileName"),(Object)(_lx.getText()));
_dbutils._updaterecord2("claccountsfiles",_b,_a);
// Store the chosen file's contents in the database
try {
// The buffer is sized to the file's length and filled by one ReadBytes call, then bound as a
// parameter. A failure here is logged, but the file name already saved stays.
_cmd = new byte[(int) (anywheresoftware.b4a.keywords.Common.File.Size(BA.ObjectToString(_lx.getTag()),_lx.getText()))];
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in = anywheresoftware.b4a.keywords.Common.File.OpenInput(BA.ObjectToString(_lx.getTag()),_lx.getText());
_in.ReadBytes(_cmd,(int) (0),(int) (anywheresoftware.b4a.keywords.Common.File.Size(BA.ObjectToString(_lx.getTag()),_lx.getText())));
_in.Close();
_main._sqdb.ExecNonQuery2("update claccountsfiles set TheFile=? where id="+BA.ObjectToString(_ro[(int) (5)]),anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_cmd)}));
 } 
       catch (Exception e81) {
			ba.setLastException(e81);
anywheresoftware.b4a.keywords.Common.LogImpl("382706542",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),(int) (0));
 };
 };
 };
// Column 4 (View) uses the file name from column 3. OpenOutput with append False replaces any
// app-folder file of the same name.
if (_gdoccolindex==4) { 
_lx = new anywheresoftware.b4j.objects.LabelWrapper();
_ro = (Object[])(_tbldocs.getItems().Get(_gdocrowindex));
_lx = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_ro[(int) (3)]));
_fileid = BA.ObjectToLongNumber(_ro[(int) (5)]);
_o = new SQL.ResultSetWrapper();
_o = _main._sqdb.ExecQuery("select TheFile from claccountsfiles where id="+BA.NumberToString(_fileid));
// Write the stored file to the app folder and open it
if (_o.NextRow()) {
_buffer = _o.GetBlob("TheFile");
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_lx.getText(),anywheresoftware.b4a.keywords.Common.False);
_out.WriteBytes(_buffer,(int) (0),_buffer.length);
_out.Close();
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_lx.getText()));
 };
_o.Close();
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e135) {
			ba.setLastException(e135);
anywheresoftware.b4a.keywords.Common.LogImpl("382706572",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),(int) (0));
 };
return "";
}
/**
 * Stores the selected cell for the key handler; the second parameter carries the column index.
 */
public String  _tbldocs_selectedcellchanged(int _row,int _row2,Object _cell) throws Exception{
_gdocrowindex = _row;
_gdoccolindex = _row2;
_gdoccell = _cell;
return "";
}
/**
 * Loads the account whose row is selected in _tblmain. Column 0 is the id, parsed through Double
 * ('12' becomes 12), and column 2, the description, becomes _csname. The event argument is never
 * read, so _txtfind_textchanged can pass null.
 */
public String  _tblmain_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
Object[] _row = null;
try {
if (_csindexshop!=-1) { 
_row = new Object[(int) (0)];
_row = _tblmain.getSelectedRowValues();
_csname = BA.ObjectToString(_row[(int) (2)]);
_csid = (long)(Double.parseDouble(BA.ObjectToString(_row[(int) (0)])));
_ccpopselected();
 };
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("382182157",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),(int) (0));
 };
return "";
}
/**
 * Records the index only while a row is selected; when the selection is cleared, the last index is
 * kept.
 */
public String  _tblmain_selectedrowchanged(long _row,Object[] _id) throws Exception{
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _row;};
return "";
}
/**
 * Key handler for the note table. Pressing CONTROL sets _ctrlhooked. Releasing INSERT or ADD adds
 * an empty note dated now. Releasing BACK_QUOTE on column 1 opens the note text in a multi-line
 * editor.
 */
public String  _tblnotes_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _code = "";
String _eventtype = "";
String _datepickerstring = "";
anywheresoftware.b4a.objects.collections.Map _a = null;
anywheresoftware.b4a.objects.collections.Map _b = null;
Object[] _ro = null;
anywheresoftware.b4j.objects.LabelWrapper _text = null;
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = _event.getObject();
_code = "";
_eventtype = "";
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"CONTROL")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
 break; }
case 1: {
// INSERT/ADD adds a note; BACK_QUOTE edits or views the selected comment
switch (BA.switchObjectToInt(_code,"INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
_datepickerstring = "";
anywheresoftware.b4a.keywords.DateTime.setDateFormat("yyyy-MM-dd");
_datepickerstring = anywheresoftware.b4a.keywords.DateTime.Date(anywheresoftware.b4a.keywords.DateTime.getNow());
_datepickerstring = _datepickerstring+" "+anywheresoftware.b4a.keywords.DateTime.Time(anywheresoftware.b4a.keywords.DateTime.getNow());
_a = new anywheresoftware.b4a.objects.collections.Map();
_a.Initialize();
_a.Put((Object)("accountid"),(Object)(_csid));
_a.Put((Object)("f_Date"),(Object)(_datepickerstring));
_dbutils._insertsingle("claccountnotes",_a,anywheresoftware.b4a.keywords.Common.True);
// The new row's id is the largest claccountnotes id for this account, read right after the insert.
_addrownotes(_datepickerstring,"",BA.NumberToString((long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from claccountnotes where accountid="+BA.NumberToString(_csid))))));
 break; }
case 2: {
if (_gnotecolindex==1) { 
_ro = (Object[])(_tblnotes.getItems().Get(_gnoterowindex));
_text = new anywheresoftware.b4j.objects.LabelWrapper();
_text = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_ro[_gnotecolindex]));
// An empty note opens as Modify Description, and the edited text is written to Note. A note with
// text opens as View Comment, and nothing is written. Either way the table is then reloaded from
// the database.
if (_text.getText().length()==0) { 
_functions._changetablecellmultiline(_tblnotes,_gnoterowindex,_gnotecolindex,"Modify Description");
_a = new anywheresoftware.b4a.objects.collections.Map();
_a.Initialize();
_a.Put((Object)("id"),_ro[(int) (2)]);
_b = new anywheresoftware.b4a.objects.collections.Map();
_b.Initialize();
_b.Put((Object)("Note"),(Object)(_text.getText()));
_dbutils._updaterecord2("claccountnotes",_b,_a);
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
       catch (Exception e31) {
			ba.setLastException(e31);
anywheresoftware.b4a.keywords.Common.LogImpl("383034166",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),(int) (0));
 };
return "";
}
/**
 * As with the file table, the second parameter is the column.
 */
public String  _tblnotes_selectedcellchanged(int _row,int _row2,Object _cell) throws Exception{
_gnoterowindex = _row;
_gnotecolindex = _row2;
_gnotecell = _cell;
return "";
}
/**
 * Searches column 1 (Code) of the account list for the find text. When _functions._findintable
 * returns true, the matching account is loaded as if its row had been clicked, provided a row was
 * selected earlier so that _csindexshop is not -1.
 */
public String  _txtfind_textchanged(String _old,String _new) throws Exception{
if (_functions._findintable(_txtfind.getText(),(long) (1),_tblmain,anywheresoftware.b4a.keywords.Common.True)) { 
_tblmain_mouseclicked(null);
 };
return "";
}
/**
 * Stops the one-shot timer and replaces the feedback text with a single space.
 */
public String  _updatetimer_tick() throws Exception{
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_lblfeedback.setText(" ");
return "";
}
/**
 * Direct dispatch handles only PNL_RESIZE, converting its two numeric arguments to double; every
 * other name returns SubNotFound.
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
