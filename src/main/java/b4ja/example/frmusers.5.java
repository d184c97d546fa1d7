package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

/**
 * User maintenance form. It holds the current record's id and name, the table it edits, and the
 * key passed to the security confirm check.
 */
public class frmusers extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public JFX _fx = null;
public ButtonWrapper _btnsave = null;
public long _csidcode = 0L;
public String _csname = "";
public String _cstable = "";
public String _csformsec = "";
public boolean _recinsert = false;
public TextInputControlWrapper.TextFieldWrapper _userid = null;
public TextInputControlWrapper.TextFieldWrapper _username = null;
public TextInputControlWrapper.TextFieldWrapper _bo_vattypes_form = null;
public TextInputControlWrapper.TextFieldWrapper _startdate = null;
public TextInputControlWrapper.TextFieldWrapper _enddate = null;
public TableViewWrapper _tbltranses = null;
public List _lstforms = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
/**
 * The underlying key event is read through reflection, and its code and type are compared by name.
 * Only key release is handled, so holding the key does not reopen the lookup.
 */
public String  _bo_vattypes_form_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _ewrap) throws Exception{
b4ja.example.frmquicklookup _flk = null;
anywheresoftware.b4j.agraham.reflection.Reflection _rfl = null;
String _evname = "";
String _evcode = "";
String _sval = "";
_flk = new b4ja.example.frmquicklookup();
_rfl = new anywheresoftware.b4j.agraham.reflection.Reflection();
_evname = "";
_evcode = "";
_sval = "";
try { _rfl.Target = _ewrap.getObject();
_evcode = BA.ObjectToString(_rfl.RunMethod("getCode"));
_evname = BA.ObjectToString(_rfl.RunMethod("getEventType"));
// switchObjectToInt gives 0 for the first listed match and falls to default otherwise.
switch (BA.switchObjectToInt(_evname,"KEY_RELEASED")) {
case 0: {
// the back quote key opens the quick lookup for the VAT type field
switch (BA.switchObjectToInt(_evcode,"BACK_QUOTE")) {
case 0: {
_flk._initialize(ba,_main._mainform,"Vat Types",_lstforms);
_sval = _flk._show();
// An empty result means nothing was picked, and the field keeps its text.
if ((_sval).equals("") == false) { 
_bo_vattypes_form.setText(_sval);
 };
 break; }
default: {
break; }
}
 break; }
default: {
break; }
}
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3319029270",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _btnadd_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _inmap = null;
_inmap = new anywheresoftware.b4a.objects.collections.Map();
_inmap.Initialize();
// The form is cleared before the new row is added, so old values don't show against the new
// record.
_cleardata();
// The row is created with UserID set to "User", so the insert has a value to write. The user edits
// it afterwards.
_inmap.Put((Object)("UserID"),(Object)("User"));
_dbutils._insertsingle(_cstable,_inmap,anywheresoftware.b4a.keywords.Common.True);
// The new record's id is read back as the largest id in clusers, so this holds only while the
// insert above lands in that table and gets the highest id. The result comes back as text and is
// parsed as a double before narrowing to long.
_csidcode = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as theid from clusers")));
_refreshdata();
_userid.RequestFocus();
// The row already exists once inserted, so the record is not flagged as a pending insert.
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _btndelete_action() throws Exception{
boolean _iretval = false;
anywheresoftware.b4a.objects.collections.Map _inmap = null;
long _trcount = 0L;
String _sqlstring = "";
frmdialog _frmdialog1 = null;
_iretval = false;
_inmap = new anywheresoftware.b4a.objects.collections.Map();
_trcount = 0L;
_sqlstring = "";
_frmdialog1 = new frmdialog();
// The id is numeric, so it is joined into the query without quoting.
try { _sqlstring = "select count(id) as tot from cluserstransactions  where AccountCode="+BA.NumberToString(_csidcode);
_trcount = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult(_sqlstring)));
 }
       catch (Exception e) {
			ba.setLastException(e);
// If the count query fails, the count is taken as zero, so the delete confirmation is still
// offered.
_trcount = (long) (0);
 };
// a user can only be deleted while it has no transactions
if (_trcount==0) { 
_frmdialog1._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csname+"?","l");
_iretval = BA.ObjectToBoolean(_frmdialog1._show());
if (_iretval) { 
if ((_main._sec._redelete.Get((Object)("Confirm"))).equals("Yes")) { 
// This second check runs only when the security map's "Confirm" entry is exactly "Yes". A False
// answer leaves without deleting and without refreshing the grid.
if (_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==anywheresoftware.b4a.keywords.Common.False) { 
return "";
 };
 };
_inmap.Initialize();
_inmap.Put((Object)("id"),(Object)(_csidcode));
_dbutils._deleterecord(_cstable,_inmap,"Base");
 };
// The grid is refreshed whether or not the user agreed to the delete.
_refreshdata();
 }else {
_frmdialog1._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("There are Transes for this account, you cannot delete it"),"l");
_iretval = BA.ObjectToBoolean(_frmdialog1._show());
 };
return "";
}
public String  _btnexporttranses_action() throws Exception{
anywheresoftware.b4a.objects.WorkbookWrapper.WritableWorkbookWrapper _writableworkbook = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper _worksheet = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _titleformat = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _headerformat = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _label1format = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _detailformat = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _detail2format = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _dblabel = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _frmlabel = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _tolabel = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _codelabel = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _namelabel = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _labelcell = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _labelcell2 = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _labelcell3 = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _labelcell4 = null;
int _currentcolumn = 0;
int _currentrow = 0;
int _recloop = 0;
int _fieldloop = 0;
Object[] _record = null;
String _fieldvalue = "";
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell1 = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell2 = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell3 = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell4 = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell5 = null;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell6 = null;
_writableworkbook = new anywheresoftware.b4a.objects.WorkbookWrapper.WritableWorkbookWrapper();
_worksheet = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper();
_titleformat = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_headerformat = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_label1format = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_detailformat = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_detail2format = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_dblabel = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_frmlabel = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_tolabel = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_codelabel = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_namelabel = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_labelcell = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_labelcell2 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_labelcell3 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_labelcell4 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_currentcolumn = 0;
_currentrow = 0;
_recloop = 0;
_fieldloop = 0;
_record = null;
_fieldvalue = "";
_cell1 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cell2 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cell3 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cell4 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cell5 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cell6 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
// The export always writes Statement.xls in the application folder, replacing any earlier export.
try { _writableworkbook.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"Statement.xls");
_worksheet = _writableworkbook.AddSheet(_main._lt._dot("Statement"),(int) (0));
_headerformat.Initialize2(_headerformat.FONT_ARIAL,(int) (12),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,_headerformat.COLOR_BLACK);
_headerformat.setHorizontalAlignment(_headerformat.HALIGN_CENTRE);
_headerformat.SetBorder(_headerformat.BORDER_ALL,_headerformat.BORDER_STYLE_MEDIUM,_headerformat.COLOR_BLACK);
// This must follow the all-sides border, because it replaces only the bottom edge with a thick
// blue line.
_headerformat.SetBorder(_headerformat.BORDER_BOTTOM,_headerformat.BORDER_STYLE_THICK,_headerformat.COLOR_BLUE);
_headerformat.setBackgroundColor(_headerformat.COLOR_GREY_25_PERCENT);
_titleformat.Initialize2(_titleformat.FONT_ARIAL,(int) (26),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,_titleformat.COLOR_BLACK);
_titleformat.setHorizontalAlignment(_titleformat.HALIGN_LEFT);
_label1format.Initialize2(_label1format.FONT_ARIAL,(int) (12),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,_label1format.COLOR_BLACK);
_label1format.setHorizontalAlignment(_label1format.HALIGN_LEFT);
_detailformat.Initialize();
_detailformat.setHorizontalAlignment(_detailformat.HALIGN_LEFT);
_detail2format.Initialize();
_detail2format.setHorizontalAlignment(_detail2format.HALIGN_RIGHT);
// Cells take column first, then row. The title goes in the top-left cell, labels in column 0 of
// rows 1 to 4, and their values in column 1.
_dblabel.InitializeText((int) (0),(int) (0),_main._lt._dot("User Statement"));
_dblabel.SetCellFormat(_titleformat);
_worksheet.AddCell((jxl.write.WritableCell)(_dblabel.getObject()));
_codelabel.InitializeText((int) (0),(int) (1),_main._lt._dot("Code"));
_codelabel.SetCellFormat(_label1format);
_worksheet.AddCell((jxl.write.WritableCell)(_codelabel.getObject()));
_namelabel.InitializeText((int) (0),(int) (2),_main._lt._dot("Name"));
_namelabel.SetCellFormat(_label1format);
_worksheet.AddCell((jxl.write.WritableCell)(_namelabel.getObject()));
_frmlabel.InitializeText((int) (0),(int) (3),_main._lt._dot("From:"));
_frmlabel.SetCellFormat(_label1format);
_worksheet.AddCell((jxl.write.WritableCell)(_frmlabel.getObject()));
_tolabel.InitializeText((int) (0),(int) (4),_main._lt._dot("To:"));
_tolabel.SetCellFormat(_label1format);
_worksheet.AddCell((jxl.write.WritableCell)(_tolabel.getObject()));
_labelcell.InitializeText((int) (1),(int) (1),_userid.getText());
_labelcell.SetCellFormat(_label1format);
_worksheet.AddCell((jxl.write.WritableCell)(_labelcell.getObject()));
_labelcell2.InitializeText((int) (1),(int) (2),_username.getText());
_labelcell2.SetCellFormat(_label1format);
_worksheet.AddCell((jxl.write.WritableCell)(_labelcell2.getObject()));
_labelcell3.InitializeText((int) (1),(int) (3),_startdate.getText());
_labelcell3.SetCellFormat(_label1format);
_worksheet.AddCell((jxl.write.WritableCell)(_labelcell3.getObject()));
_labelcell4.InitializeText((int) (1),(int) (4),_enddate.getText());
_labelcell4.SetCellFormat(_label1format);
_worksheet.AddCell((jxl.write.WritableCell)(_labelcell4.getObject()));
// column headers on row 6
_cell1.InitializeText((int) (0),(int) (6),_main._lt._dot("Reference"));
_cell1.SetCellFormat(_headerformat);
_worksheet.AddCell((jxl.write.WritableCell)(_cell1.getObject()));
_worksheet.SetColumnWidth((int) (0),(int) (40));
_cell2.InitializeText((int) (1),(int) (6),_main._lt._dot("Description"));
_cell2.SetCellFormat(_headerformat);
_worksheet.AddCell((jxl.write.WritableCell)(_cell2.getObject()));
_worksheet.SetColumnWidth((int) (1),(int) (40));
_cell3.InitializeText((int) (2),(int) (6),_main._lt._dot("Date"));
_cell3.SetCellFormat(_headerformat);
_worksheet.AddCell((jxl.write.WritableCell)(_cell3.getObject()));
_worksheet.SetColumnWidth((int) (2),(int) (15));
_cell4.InitializeText((int) (3),(int) (6),_main._lt._dot("Debits"));
_cell4.SetCellFormat(_headerformat);
_worksheet.AddCell((jxl.write.WritableCell)(_cell4.getObject()));
_worksheet.SetColumnWidth((int) (3),(int) (14));
_cell5.InitializeText((int) (4),(int) (6),_main._lt._dot("Credits"));
_cell5.SetCellFormat(_headerformat);
_worksheet.AddCell((jxl.write.WritableCell)(_cell5.getObject()));
_worksheet.SetColumnWidth((int) (4),(int) (14));
_cell6.InitializeText((int) (5),(int) (6),_main._lt._dot("Total"));
_cell6.SetCellFormat(_headerformat);
_worksheet.AddCell((jxl.write.WritableCell)(_cell6.getObject()));
_worksheet.SetColumnWidth((int) (5),(int) (14));
// These widths are set after the ones beside the headers, so they are the widths that end up in
// the file.
_worksheet.SetColumnWidth((int) (0),(int) (17));
_worksheet.SetColumnWidth((int) (1),(int) (25));
_worksheet.SetColumnWidth((int) (2),(int) (15));
_worksheet.SetColumnWidth((int) (3),(int) (10));
_worksheet.SetColumnWidth((int) (4),(int) (10));
_worksheet.SetColumnWidth((int) (5),(int) (10));
// Row 0 is made taller to fit the 26 point title font.
_worksheet.SetRowHeight((int) (0),(float) (35));
_currentcolumn = (int) (0);
_currentrow = (int) (0);
// The row is bumped before each write, so the first table row lands on sheet row 8 and rows 5 and
// 7 stay blank.
_currentrow = (int) (7);
// one sheet row per table row, starting at row 8
{
final int recstep = 1;
// An empty table gives a limit of -1, so the loop never runs and the file holds only the title
// block and headers.
final int reclimit = (int) (_tbltranses.getItems().getSize()-1);
_recloop = (int) (0) ;
for (;_recloop <= reclimit ;_recloop = _recloop + recstep ) {
_currentrow = (int) (_currentrow+1);
_currentcolumn = (int) (0);
// Each table item must be an Object array with at least six entries. A shorter row throws, and the
// export stops without writing the file.
_record = (Object[]) (_tbltranses.getItems().Get(_recloop));
// each table row fills the six statement columns
{
final int fieldstep = 1;
final int fieldlimit = (int) (5);
_fieldloop = (int) (0) ;
for (;_fieldloop <= fieldlimit ;_fieldloop = _fieldloop + fieldstep ) {
_fieldvalue = BA.ObjectToString(_record[_fieldloop]);
// Every case advances the column by one, so the column always equals the field index.
switch (BA.switchObjectToInt(_fieldloop,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5))) {
case 0: {
_cell1.InitializeText(_currentcolumn,_currentrow,_fieldvalue);
_cell1.SetCellFormat(_detailformat);
_worksheet.AddCell((jxl.write.WritableCell)(_cell1.getObject()));
_currentcolumn = (int) (_currentcolumn+1);
 break; }
case 1: {
_cell2.InitializeText(_currentcolumn,_currentrow,_fieldvalue);
_cell2.SetCellFormat(_detailformat);
_worksheet.AddCell((jxl.write.WritableCell)(_cell2.getObject()));
_currentcolumn = (int) (_currentcolumn+1);
 break; }
case 2: {
_cell3.InitializeText(_currentcolumn,_currentrow,_fieldvalue);
_cell3.SetCellFormat(_detailformat);
_worksheet.AddCell((jxl.write.WritableCell)(_cell3.getObject()));
_currentcolumn = (int) (_currentcolumn+1);
 break; }
case 3: {
// Debits and credits are written as numbers, not text, so they stay right aligned and can be
// summed in the sheet.
_cell4.InitializeNumber(_currentcolumn,_currentrow,_functions._checkdouble(_fieldvalue,0));
_cell4.SetCellFormat(_detail2format);
_worksheet.AddCell((jxl.write.WritableCell)(_cell4.getObject()));
_currentcolumn = (int) (_currentcolumn+1);
 break; }
case 4: {
_cell5.InitializeNumber(_currentcolumn,_currentrow,_functions._checkdouble(_fieldvalue,0));
_cell5.SetCellFormat(_detail2format);
_worksheet.AddCell((jxl.write.WritableCell)(_cell5.getObject()));
_currentcolumn = (int) (_currentcolumn+1);
 break; }
case 5: {
// The total column is converted straight from the row value rather than through _checkdouble, so a
// non-numeric total throws. That aborts the export before the file is written.
_cell6.InitializeNumber(_currentcolumn,_currentrow,(double)(BA.ObjectToNumber(_record[_fieldloop])));
_cell6.SetCellFormat(_detail2format);
_worksheet.AddCell((jxl.write.WritableCell)(_cell6.getObject()));
_currentcolumn = (int) (_currentcolumn+1);
 break; }
}
;
 }
};
 }
};
// The workbook must be written before it is closed, or its contents are lost. The document is
// opened only after both succeed.
_writableworkbook.Write();
_writableworkbook.Close();
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"Statement.xls"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3321061034",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
}
