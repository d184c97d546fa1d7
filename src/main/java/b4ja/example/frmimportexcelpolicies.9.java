package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Form that matches each table row against clreportimports and writes every row to _sheet1, with
 * policy number and cover amounts appended when a match is found.
 */
public class frmimportexcelpolicies extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper _sheet1 = null;
public String _filename = "";
public anywheresoftware.b4j.objects.TableViewWrapper _table1 = null;
public long _paymentmethodid = 0L;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _paymentmethod = null;
public int _rowcounter = 0;
public int _colcounter = 0;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper _lblresult = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _period = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;

/**
 * Returns "" after all rows are written. On any exception it appends a message to _lblresult and
 * returns the string form of False, and _showexceptionsheet is skipped.
 */
public String  _parseneptusreports() throws Exception{
Object _path = null;
String _racctno = "";
Object _rownumber = null;
Object _start = null;
String _rcountrynumber = "";
String _rtelno = "";
Object _wb = null;
int _pageno = 0;
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cellb = null;
_createexceptionsheet();
try {
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
String _transactionreference = "";
anywheresoftware.b4a.objects.collections.Map _mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
anywheresoftware.b4a.objects.collections.List _ls = new anywheresoftware.b4a.objects.collections.List();
_ls.Initialize();
String _subfolder = "";
_subfolder = _functions._csreturnfilenamefromfullname(_filename);
// An empty table makes this Get(0) throw, so the method reports failure instead of producing a
// sheet.
final Object[] _rowname = (Object[]) (_table1.getItems().Get((int) (0)));
{
final int step319 = 1;
final int limit319 = (int) (_table1.getItems().getSize()-1);
for (int _x = (int) (0) ; (step319 > 0 && _x <= limit319) || (step319 < 0 && _x >= limit319); _x = ((int)(0 + _x + step319)) ) {
final Object[] _rw = (Object[]) (_table1.getItems().Get((int) (_x)));
_mp.Clear();
// Cleared per row so the list holds exactly the six parameters in placeholder order.
_ls.Clear();
// Lookup key for the matching row in clreportimports
_ls.Add((Object)("FS_"+_checkfield(BA.ObjectToString(_rw[(int) (5)]))));
// Order must match the WHERE clause: column 0 is GroupType, 9 LoanNr, 8 IDNumber, 1 SubType, 16
// the date. Column 5 with its FS_ prefix is BranchCode.
_ls.Add((Object)(_checkfield(BA.ObjectToString(_rw[(int) (0)]))));
_checkfield(BA.ObjectToString(_rw[(int) (9)])).replace(" ","");
_ls.Add((Object)(_checkfield(BA.ObjectToString(_rw[(int) (9)]))));
_ls.Add((Object)(_checkfield(BA.ObjectToString(_rw[(int) (8)]))));
_ls.Add((Object)(_checkfield(BA.ObjectToString(_rw[(int) (1)]))));
String _rdtxndate = "";
// Compared with date(TransactionDate), so this value must be in the same text form that date()
// yields.
_rdtxndate = _functions._onlydate(_checkfield(BA.ObjectToString(_rw[(int) (16)])));
_ls.Add((Object)(_rdtxndate));
_rs = _main._sqdb.ExecQuery2("\n"+
"\t\t\t\t\n"+
"\t\t\t\tSELECT\n"+
"  *\n"+
"FROM clreportimports\n"+
"WHERE clreportimports.BranchCode = ?\n"+
"AND clreportimports.GroupType = ?\n"+
"AND clreportimports.LoanNr = ?\n"+
"AND clreportimports.IDNumber = ?\n"+
"AND clreportimports.SubType = ?\n"+
"AND date(clreportimports.TransactionDate) = ?\n"+
"\t\t\t\t\n"+
"\t\t\t\t\n"+
"\t\t\t\t\n"+
"\t\t\t\t\n"+
"\t\t\t\t",_ls);
// Only the first matching import row is used; further matches are ignored.
if (_rs.NextRow()) { 
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _colcell = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_colcell.Initialize();
_colcell.setHorizontalAlignment(_colcell.HALIGN_LEFT);
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _colcell2 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_colcell2.Initialize();
_colcell2.setHorizontalAlignment(_colcell2.HALIGN_RIGHT);
// _rowcounter is not reset here, so rows are written below whatever row it already holds.
_colcounter = (int) (0);
{
final int step370 = 1;
final int limit370 = (int) (_table1.getColumnsCount()-1);
for (int _cols = (int) (0) ; (step370 > 0 && _cols <= limit370) || (step370 < 0 && _cols >= limit370); _cols = ((int)(0 + _cols + step370)) ) {
_cellb = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
// Listed columns are written as text; the others as numbers where they parse
switch (_cols) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: 
case 8: 
case 9: 
case 10: 
case 14: 
case 15: 
case 17: 
case 18: 
case 19: 
case 20: 
case 28: 
case 29: 
case 30: {
// Each row array must have at least getColumnsCount entries, or the index throws and the whole
// import stops.
_cellb.InitializeText(_colcounter,_rowcounter,BA.ObjectToString(_rw[_cols]));
_cellb.SetCellFormat(_colcell);
_sheet1.AddCell(_cellb.getObject());
 break; }
default: {
try {
// Non-numeric text makes ObjectToNumber throw; the catch writes the same value as left-aligned
// text instead.
_cellb.InitializeNumber(_colcounter,_rowcounter,BA.ObjectToNumber(_rw[_cols]));
_cellb.SetCellFormat(_colcell2);
_sheet1.AddCell(_cellb.getObject());
 } 
       catch (Exception e) {
			ba.setLastException(e);
_cellb.InitializeText(_colcounter,_rowcounter,BA.ObjectToString(_rw[_cols]));
_cellb.SetCellFormat(_colcell);
_sheet1.AddCell(_cellb.getObject());
 } 
 break; }
}
;
_colcounter = (int) (_colcounter+1);
 }
};
// Append the policy number and the cover amounts of the matched import row
_cellb.InitializeText(_colcounter,_rowcounter,_rs.GetString("PolicyNo"));
_cellb.SetCellFormat(_colcell);
_sheet1.AddCell(_cellb.getObject());
_colcounter = (int) (_colcounter+1);
// Double.parseDouble throws on null, empty or non-numeric values. That is caught only by the outer
// handler, so one bad amount ends the import for all remaining rows.
_cellb.InitializeNumber(_colcounter,_rowcounter,(double)(Double.parseDouble(_rs.GetString("NewGroupsRUsBronze"))));
_cellb.SetCellFormat(_colcell2);
_sheet1.AddCell(_cellb.getObject());
_colcounter = (int) (_colcounter+1);
_cellb.InitializeNumber(_colcounter,_rowcounter,(double)(Double.parseDouble(_rs.GetString("NewGroupsRUsSilver"))));
_cellb.SetCellFormat(_colcell2);
_sheet1.AddCell(_cellb.getObject());
_colcounter = (int) (_colcounter+1);
_cellb.InitializeNumber(_colcounter,_rowcounter,(double)(Double.parseDouble(_rs.GetString("NewGroupsRUsGold"))));
_cellb.SetCellFormat(_colcell2);
_sheet1.AddCell(_cellb.getObject());
_colcounter = (int) (_colcounter+1);
_cellb.InitializeNumber(_colcounter,_rowcounter,(double)(Double.parseDouble(_rs.GetString("NewGroupsRUsPlatinum"))));
_cellb.SetCellFormat(_colcell2);
_sheet1.AddCell(_cellb.getObject());
_colcounter = (int) (_colcounter+1);
_cellb.InitializeNumber(_colcounter,_rowcounter,(double)(Double.parseDouble(_rs.GetString("NewGroupsRUsCreditLife"))));
_cellb.SetCellFormat(_colcell2);
_sheet1.AddCell(_cellb.getObject());
_colcounter = (int) (_colcounter+1);
// Advanced only after every cell of the row is written.
_rowcounter = (int) (_rowcounter+1);
 }else {
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _colcell = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_colcell.Initialize();
_colcell.setHorizontalAlignment(_colcell.HALIGN_LEFT);
anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _colcell2 = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_colcell2.Initialize();
_colcell2.setHorizontalAlignment(_colcell2.HALIGN_RIGHT);
_colcounter = (int) (0);
{
final int step435 = 1;
final int limit435 = (int) (_table1.getColumnsCount()-1);
for (int _cols = (int) (0) ; (step435 > 0 && _cols <= limit435) || (step435 < 0 && _cols >= limit435); _cols = ((int)(0 + _cols + step435)) ) {
_cellb = new anywheresoftware.b4a.objects.WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
// switchObjectToInt maps columns 14, 17, 25 and 26 to cases 0 to 3. In unmatched rows only these
// are forced to text, so column 25 is text here but tried as a number in matched rows.
switch (BA.switchObjectToInt(_cols,(int) (14),(int) (17),(int) (25),(int) (26))) {
case 0: 
case 1: 
case 2: 
case 3: {
_cellb.InitializeText(_colcounter,_rowcounter,BA.ObjectToString(_rw[_cols]));
_cellb.SetCellFormat(_colcell);
_sheet1.AddCell(_cellb.getObject());
 break; }
default: {
try {
_cellb.InitializeNumber(_colcounter,_rowcounter,BA.ObjectToNumber(_rw[_cols]));
_cellb.SetCellFormat(_colcell2);
_sheet1.AddCell(_cellb.getObject());
 } 
       catch (Exception e) {
			ba.setLastException(e);
_cellb.InitializeText(_colcounter,_rowcounter,BA.ObjectToString(_rw[_cols]));
_cellb.SetCellFormat(_colcell);
_sheet1.AddCell(_cellb.getObject());
 } 
 break; }
}
;
_colcounter = (int) (_colcounter+1);
 }
};
_rowcounter = (int) (_rowcounter+1);
 };
}
};
 } 
       catch (Exception e) {
			ba.setLastException(e);
_lblresult.setText(_lblresult.getText()+"Temp Import Table failed, Something very wrong with the spreadsheet"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(13))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10)));
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
 } 
// Reached only when every row was processed without an exception.
_showexceptionsheet();
return "";
}
/**
 * Key handler: KEY_PRESSED does nothing. Releasing BACK_QUOTE opens the lookup and stores the
 * chosen id.
 */
public String  _paymentmethod_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _ref = null;
String _char = "";
String _code = "";
String _text = "";
String _selected = "";
anywheresoftware.b4a.objects.collections.List _ls = null;
try {
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = _event.getObject();
_char = BA.ObjectToString(_ref.RunMethod("getCharacter"));
_code = BA.ObjectToString(_ref.RunMethod("getCode"));
_text = BA.ObjectToString(_ref.RunMethod("getText"));
switch (BA.switchObjectToInt(BA.ObjectToString(_ref.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code)) {
 }
;
 break; }
case 1: {
// Releasing the backquote key opens the admin profile lookup
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
b4ja.example.frmlookup _frmlookup = new b4ja.example.frmlookup();
_ls = new anywheresoftware.b4a.objects.collections.List();
_ls.Initialize();
_ls.Add((Object)("id"));
_ls.Add((Object)("Code"));
_ls.Add((Object)("Description"));
anywheresoftware.b4a.objects.collections.List _lss = new anywheresoftware.b4a.objects.collections.List();
_lss.Initialize();
_lss.Add((Object)(0));
_lss.Add((Object)(90));
_lss.Add((Object)(250));
_frmlookup._initialize(ba,_main._mainform,"Admin Profiles","select id,Code,Description from clfuneralpolicyadminprofiles ",_ls,"Code",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_lss,"non",anywheresoftware.b4a.keywords.Common.False);
_selected = _frmlookup._show();
// An empty selection leaves the field and _paymentmethodid unchanged.
if ((_selected).equals("") == false) { 
// The selection is parsed as a double and truncated, for example "7.0" becomes 7. Non-numeric text
// throws and is only logged.
_paymentmethodid = (long) (Double.parseDouble(_selected));
_ls = new anywheresoftware.b4a.objects.collections.List();
_ls.Initialize();
_ls.Add((Object)(_selected));
// The field shows the Code while _paymentmethodid keeps the id.
_paymentmethod.setText(_main._sqdb.ExecQuerySingleResult2("select Code from clfuneralpolicyadminprofiles where id=?",_ls));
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
// Errors here are only logged; the handler always returns "".
anywheresoftware.b4a.keywords.Common.LogImpl("3143917099",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _period_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _ref = null;
String _char = "";
String _code = "";
String _text = "";
String _selected = "";
anywheresoftware.b4a.objects.collections.List _ls = null;
try {
_ref = new anywheresoftware.b4j.agraham.reflection.Reflection();
_ref.Target = _event.getObject();
_char = BA.ObjectToString(_ref.RunMethod("getCharacter"));
_code = BA.ObjectToString(_ref.RunMethod("getCode"));
_text = BA.ObjectToString(_ref.RunMethod("getText"));
switch (BA.switchObjectToInt(BA.ObjectToString(_ref.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code)) {
 }
;
 break; }
case 1: {
// Releasing the backquote key opens the period lookup
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
b4ja.example.frmlookup _frmlookup = new b4ja.example.frmlookup();
_ls = new anywheresoftware.b4a.objects.collections.List();
_ls.Initialize();
_ls.Add((Object)("Start Date"));
_ls.Add((Object)("End Date"));
_ls.Add((Object)("Period"));
_ls.Add((Object)("Status"));
anywheresoftware.b4a.objects.collections.List _lss = new anywheresoftware.b4a.objects.collections.List();
_lss.Initialize();
_lss.Add((Object)(90));
_lss.Add((Object)(90));
_lss.Add((Object)(90));
_lss.Add((Object)(90));
_frmlookup._initialize(ba,_main._mainform,"Start Period","\n"+
"\t\t\t\t\t\t\t\t\n"+
"\t\t\t\t\t\t\t\t\t\n"+
"\t\t\t\t\t\t\t\t\tSELECT\n"+
"  clperiods.StartDate,\n"+
"  clperiods.EndDate,\n"+
"  clperiods.Period,\n"+
"  clperiods.CurrentStatus\n"+
"FROM clperiods\n"+
"\n"+
"\n"+
"\n"+
"",_ls,"Period",(long) (2),(long) (2),"",anywheresoftware.b4a.keywords.Common.False,_lss,"desc",anywheresoftware.b4a.keywords.Common.False);
_selected = _frmlookup._show();
// An empty selection leaves the field unchanged.
if ((_selected).equals("") == false) { 
_period.setText(_selected);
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
anywheresoftware.b4a.keywords.Common.LogImpl("3143982644",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Writes CurrentStatus to the clcustomerpolicies row whose id is _rpolicynumber. PolicyActive is
 * set only for the three exact, case-sensitive statuses below; any other status leaves it as it
 * was.
 */
public String  _policyactionsupdatestatusonpolicy(String _currentstatus,long _rpolicynumber) throws Exception{
anywheresoftware.b4a.objects.collections.Map _vals = null;
anywheresoftware.b4a.objects.collections.Map _pkeys = null;
_vals = new anywheresoftware.b4a.objects.collections.Map();
_vals.Initialize();
_vals.Put((Object)("CurrentStatus"),(Object)(_currentstatus));
if ((_currentstatus).equals("Policy Cancelled")) { 
_vals.Put((Object)("PolicyActive"),(Object)("No"));
 };
if ((_currentstatus).equals("Policy Lapsed")) { 
_vals.Put((Object)("PolicyActive"),(Object)("No"));
 };
if ((_currentstatus).equals("Policy activated by Underwriter")) { 
_vals.Put((Object)("PolicyActive"),(Object)("Yes"));
 };
_pkeys = new anywheresoftware.b4a.objects.collections.Map();
_pkeys.Initialize();
_pkeys.Put((Object)("id"),(Object)(_rpolicynumber));
_dbutils._updaterecord2("clcustomerpolicies",_vals,_pkeys);
return "";
}
}
