/*
 * Runs a sales-rep maintenance form. _refreshdata lists reps in _tblmain and reopens a selected
 * rep through _ccpopselected. _poplinestblnotes fills the notes table for the rep in _csid.
 * _poplinestranses fills a ledger table for _csglid, limited to the current user's start and end
 * dates. The key handlers open a date picker when BACK_QUOTE is released. The checklist handler
 * edits a response cell, using the row and column saved by _tblchecklists_selectedcellchanged, so
 * a cell must be selected before the key is released. Database access, translations and user
 * settings are all read from _main.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import javafx.scene.control.Label;

public class frmsalesforce extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	public Common __c = null;
	public ButtonWrapper _btnsave = null;
	public String _csname = "";
	/**
	 * Id of the rep shown on the form. A value above 0 means a rep is selected: it is the notes
	 * query parameter and decides whether _refreshdata reopens a record.
	 */
	public long _csid = 0L;
	/**
	 * AccountCode used by both ledger queries in _poplinestranses.
	 */
	public String _csglid = "";
	public String _csfindval = "";
	public ButtonWrapper _btnadd = null;
	public ButtonWrapper _btndelete = null;
	public TextInputControlWrapper.TextFieldWrapper _txtfind = null;
	public TableViewWrapper _tblmain = null;
	public TableViewWrapper _tbltranses = null;
	/**
	 * Set to true when CONTROL is pressed in the checklist table.
	 */
	public boolean _ctrlhooked = false;
	public TextInputControlWrapper.TextFieldWrapper _startdate = null;
	public TextInputControlWrapper.TextFieldWrapper _enddate = null;
	/**
	 * Last selected checklist cell, saved by _tblchecklists_selectedcellchanged. The key handler
	 * uses the row index to fetch the row array and the column index to gate editing.
	 */
	public int _gtblchecklistsrowindex = 0;
	public int _gtblchecklistscolindex = 0;
	public Object _gtblchecklistscell = null;
	public TableViewWrapper _tblnotes = null;
	public TextInputControlWrapper.TextFieldWrapper _registrationdate = null;
	public TextInputControlWrapper.TextFieldWrapper _supervisioncompleteddate = null;
	public TextInputControlWrapper.TextFieldWrapper _registeredinactivedate = null;
	public TableViewWrapper _tblsalerepschecklists = null;
	public main _main = null;
	public functions _functions = null;
	public dbutils _dbutils = null;
/**
 * Rebuilds the notes table, with columns and rows, from clsalesrepsnotes for _csid. A failed query
 * is logged and leaves the table cleared or partly filled.
 */
public String  _poplinestblnotes() throws Exception{
List _lstcolors = null;
SQL.ResultSetWrapper _result = null;
List _ssql = null;
List _columns = null;
int columnIndex = 0;
_lstcolors = new List();
_lstcolors.Initialize();
// column widths; a width of 0 hides the column
_lstcolors.Add((Object)(150));
_lstcolors.Add((Object)(490));
_lstcolors.Add((Object)(0));
_result = new SQL.ResultSetWrapper();
_ssql = new List();
_ssql.Initialize();
_ssql.Add((Object)(_csid));
try {
_tblnotes.getItems().Clear();
// Newest notes come first because of the descending f_date order.
_result = _main._sqdb.ExecQuery2("select * from clsalesrepsnotes where accountid=? order by f_date desc",_ssql);
_columns = new List();
_columns.Initialize();
_columns.Add((Object)(_main._lt._dot("Date")));
_columns.Add((Object)(_main._lt._dot("Comment")));
// The third column has an empty header, and its width of 0 below hides it.
_columns.Add((Object)(""));
_tblnotes.SetColumns(_columns);
{
final int step = 1;
final int limit = (int) (_lstcolors.getSize()-1);
for (columnIndex = (int) (0) ; (step > 0 && columnIndex <= limit) || (step < 0 && columnIndex >= limit); columnIndex = ((int)(0 + columnIndex + step)) ) {
_tblnotes.SetColumnWidth(columnIndex,BA.ObjectToNumber(_lstcolors.Get(columnIndex)));
// Every column is made non-sortable, so the table keeps the query's order.
_tblnotes.SetColumnSortable(columnIndex,__c.False);
if (BA.ObjectToNumber(_lstcolors.Get(columnIndex))==0) { 
_tblnotes.SetColumnVisible(columnIndex,__c.False);
 }else {
_tblnotes.SetColumnVisible(columnIndex,__c.True);
 };
 }
};
while (_result.NextRow()) {
_addrownotes(_result.GetString("f_Date"),_result.GetString("Note"),_result.GetString("id"));
 }
;
_result.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("32228258",BA.ObjectToString(__c.LastException(ba)),0);
 };
// This runs after the try block, so single-cell selection is set even when the query fails.
_tblnotes.setSingleCellSelection(__c.True);
return "";
}
/**
 * Rebuilds the ledger table. It shows an opening-balance row first, then one row per source
 * document, each with a running balance in the last column.
 */
public String  _poplinestranses() throws Exception{
double _openbal = 0;
List _lstcolors = null;
List _ssql = null;
List _columns = null;
SQL.ResultSetWrapper _result = null;
int columnIndex = 0;
List _glparams = null;
_glparams = new List();
_glparams.Initialize();
_glparams.Add((Object)(_csglid));
_openbal = 0;
try {
// The opening balance is total debits minus total credits dated before the current user's start
// date in clusers. For example, DR 500 and CR 200 give 300. The user id is concatenated into the
// SQL as a number.
_openbal = _functions._checkdouble(_main._sqdb.ExecQuerySingleResult2("Select sum(DRAmount)-sum(CRAmount) As tot from clsuppliertransactions , clusers where fdate < clusers.startdate and AccountCode=? and clusers.id="+BA.NumberToString(_main._csuserid)+" limit 5000",_glparams),0);
 } 
       catch (Exception e) {
			ba.setLastException(e);
// If the opening-balance query fails, the balance falls back to 0 and the table is still built.
_openbal = 0;
 };
_tbltranses.getItems().Clear();
_lstcolors = new List();
_lstcolors.Initialize();
// column widths; a width of 0 hides the column
_lstcolors.Add((Object)(160));
_lstcolors.Add((Object)(210));
_lstcolors.Add((Object)(80));
_lstcolors.Add((Object)(91));
_lstcolors.Add((Object)(91));
_lstcolors.Add((Object)(91));
_ssql = new List();
_ssql.Initialize();
_ssql.Add((Object)(_main._cscurrentperiod));
_ssql.Add((Object)(_main._csshopid));
_ssql.Add((Object)(_csid));
try {
_columns = new List();
_columns.Initialize();
_columns.Add((Object)(_main._lt._dot("Source Document")));
_columns.Add((Object)(_main._lt._dot("Trans Description")));
_columns.Add((Object)(_main._lt._dot("Date")));
_columns.Add((Object)(_main._lt._dot("Debits")));
_columns.Add((Object)(_main._lt._dot("Credits")));
_columns.Add((Object)(_main._lt._dot("Total (DR)")));
_tbltranses.SetColumns(_columns);
{
final int step = 1;
final int limit = (int) (_lstcolors.getSize()-1);
for (columnIndex = (int) (0) ; (step > 0 && columnIndex <= limit) || (step < 0 && columnIndex >= limit); columnIndex = ((int)(0 + columnIndex + step)) ) {
_tbltranses.SetColumnWidth(columnIndex,BA.ObjectToNumber(_lstcolors.Get(columnIndex)));
_tbltranses.SetColumnSortable(columnIndex,__c.False);
if (BA.ObjectToNumber(_lstcolors.Get(columnIndex))==0) { 
_tbltranses.SetColumnVisible(columnIndex,__c.False);
 }else {
_tbltranses.SetColumnVisible(columnIndex,__c.True);
 };
 }
};
// This row is added before any transactions, so the running total starts from the opening balance.
// Its value is shown without _checkmoney formatting.
_tbltranses.getItems().Add((Object)(new Object[]{(Object)(""),(Object)("Opening Balance"),(Object)(""),(Object)(""),(Object)(""),(Object)(_openbal)}));
_result = new SQL.ResultSetWrapper();
// Rows are grouped by SourceDocRef within the user's date range. The start date is included and
// the end date is excluded, and the groups are ordered by FDate.
_result = _main._sqdb.ExecQuery2("SELECT SourceDocRef, TransDescription, FDate, Sum(DRAmount) AS DR, Sum(CRAmount) AS CR FROM clsuppliertransactions ,clusers WHERE Fdate >= clusers.startdate and Fdate < clusers.enddate AND clusers.id="+BA.NumberToString(_main._csuserid)+" AND AccountCode=? GROUP BY SourceDocRef ORDER BY FDate;  ",_glparams);
while (_result.NextRow()) {
// running balance
_openbal = _openbal+(double)(Double.parseDouble(_result.GetString("DR")))-(double)(Double.parseDouble(_result.GetString("CR")));
// Debits and credits are shown as the query returned them. Only the running total goes through
// _checkmoney.
_tbltranses.getItems().Add((Object)(new Object[]{(Object)(_result.GetString("SourceDocRef")),(Object)(_result.GetString("TransDescription")),(Object)(_result.GetString("FDate")),(Object)(_result.GetString("DR")),(Object)(_result.GetString("CR")),(Object)(_functions._checkmoney(BA.NumberToString(_openbal)))}));
 }
;
_result.Close();
} 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3786494",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Reloads the rep list and resets the buttons and date fields, then reopens the current rep. If
 * there is none, it reopens the rep saved for this form in _main._currec.
 */
public String  _refreshdata() throws Exception{
List _cols = null;
_cols = new List();
_cols.Initialize();
_cols.Add((Object)(0));
// The id column has width 0, so _tblmain keeps the id without showing it.
_cols.Add((Object)(81));
_cols.Add((Object)(169));
_functions._filltable("SELECT id, Code, Description FROM clsalesreps order by Code",_tblmain,_cols,(long)(0));
_btndelete.setEnabled(__c.False);
_btnadd.setEnabled(__c.True);
// Save and Delete start disabled after a refresh; only Add is enabled.
_btnsave.setEnabled(__c.False);
_txtfind.setText("");
_txtfind.setText(_csfindval);
_csname = _csfindval;
_startdate.setText(_main._csuserstartdate);
_enddate.setText(_main._csuserenddate);
// When a rep is already selected, it is repopulated and the saved-record lookup is skipped.
if (_csid>0) { 
_ccpopselected();
if (true) return "";
 };
try {
if (_csid>0) { 
_ccpopselected();
if (true) return "";
 };
// reopen the record that was last selected on this form
if (BA.ObjectToNumber(_main._currec.Get((Object)("frmSalesForce")))>0) { 
// Storing the saved id in _csid means later refreshes go through the early branch above.
_csid = BA.ObjectToLongNumber(_main._currec.Get((Object)("frmSalesForce")));
_ccpopselected();
if (true) return "";
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3851999",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Opens the date picker for the registered-inactive date when BACK_QUOTE is released.
 */
public String  _registeredinactivedate_event(NodeWrapper.ConcreteEventWrapper _node) throws Exception{
Reflection _reflection = null;
String _code = "";
String _eventtype = "";
try {
// read the key event through reflection
_reflection = new Reflection();
_reflection.Target = _node.getObject();
// The getCharacter and getText results are discarded; only the key code and event type decide what
// happens.
BA.ObjectToString(_reflection.RunMethod("getCharacter"));
_code = BA.ObjectToString(_reflection.RunMethod("getCode"));
BA.ObjectToString(_reflection.RunMethod("getText"));
_eventtype = BA.ObjectToString(_reflection.RunMethod("getEventType"));
// switchObjectToInt returns 0 for KEY_PRESSED and 1 for KEY_RELEASED, and any other event type
// matches no case. Pressed keys have no actions here.
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_code)) {
}
break;
case 1:
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0:
_functions._selectdate(_registeredinactivedate);
// _onlydate is applied to the picked text, and the result is written back into the field.
_registeredinactivedate.setText(_functions._onlydate(_registeredinactivedate.getText()));
 break;
}
break;
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("33932184",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Opens the date picker for the registration date when BACK_QUOTE is released, then keeps only the
 * date part.
 */
public String  _registrationdate_event(NodeWrapper.ConcreteEventWrapper _node) throws Exception{
Reflection _reflection = null;
String _code = "";
String _eventtype = "";
try {
// read the key event through reflection
_reflection = new Reflection();
_reflection.Target = _node.getObject();
BA.ObjectToString(_reflection.RunMethod("getCharacter"));
_code = BA.ObjectToString(_reflection.RunMethod("getCode"));
BA.ObjectToString(_reflection.RunMethod("getText"));
_eventtype = BA.ObjectToString(_reflection.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_code)) {
}
break;
case 1:
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0:
_functions._selectdate(_registrationdate);
_registrationdate.setText(_functions._onlydate(_registrationdate.getText()));
 break;
}
break;
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("33735576",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Opens the date picker for the start date when BACK_QUOTE is released. The new date is saved to
 * the current user's clusers row, and the ledger is rebuilt.
 */
public String  _startdate_event(NodeWrapper.ConcreteEventWrapper _node) throws Exception{
Reflection _reflection = null;
String _code = "";
String _eventtype = "";
Map _m = null;
Map _m2 = null;
try {
// read the key event through reflection
_reflection = new Reflection();
_reflection.Target = _node.getObject();
BA.ObjectToString(_reflection.RunMethod("getCharacter"));
_code = BA.ObjectToString(_reflection.RunMethod("getCode"));
BA.ObjectToString(_reflection.RunMethod("getText"));
_eventtype = BA.ObjectToString(_reflection.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_code)) {
}
break;
case 1:
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0:
_functions._selectdate(_startdate);
_startdate.setText(_functions._onlydate(_startdate.getText()));
// Keeps _main._csuserstartdate in step with the field, because _refreshdata copies it back into
// the field.
_main._csuserstartdate = _startdate.getText();
// store the new start date for the current user
_m = new Map();
_m.Initialize();
_m.Put((Object)("StartDate"),(Object)(_startdate.getText()));
_m2 = new Map();
_m2.Initialize();
_m2.Put((Object)("id"),(Object)(_main._csuserid));
_dbutils._updaterecord2("clusers",_m,_m2);
_poplinestranses();
 break;
}
break;
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3589858",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Opens the date picker for the supervision-completed date when BACK_QUOTE is released, then keeps
 * only the date part.
 */
public String  _supervisioncompleteddate_event(NodeWrapper.ConcreteEventWrapper _node) throws Exception{
Reflection _reflection = null;
String _code = "";
String _eventtype = "";
try {
// read the key event through reflection
_reflection = new Reflection();
_reflection.Target = _node.getObject();
BA.ObjectToString(_reflection.RunMethod("getCharacter"));
_code = BA.ObjectToString(_reflection.RunMethod("getCode"));
BA.ObjectToString(_reflection.RunMethod("getText"));
_eventtype = BA.ObjectToString(_reflection.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_code)) {
}
break;
case 1:
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0:
_functions._selectdate(_supervisioncompleteddate);
_supervisioncompleteddate.setText(_functions._onlydate(_supervisioncompleteddate.getText()));
 break;
}
break;
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("33801112",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Handles keys in the checklist table. Releasing BACK_QUOTE on the response column opens a pick
 * list, writes the choice into the cell and saves it to clsalesrepschecklists.
 */
public String  _tblchecklists_event(NodeWrapper.ConcreteEventWrapper _node) throws Exception{
Reflection _reflection = null;
String _code = "";
String _eventtype = "";
Object[] _row = null;
frmquicklookup _f = null;
String _chosenactivity = "";
List _params = null;
SQL.ResultSetWrapper _rst = null;
List _listdata = null;
LabelWrapper _cell = null;
long _itemresponceid = 0L;
List _params2 = null;
int _i = 0;
try {
// read the key event through reflection
_reflection = new Reflection();
_reflection.Target = _node.getObject();
BA.ObjectToString(_reflection.RunMethod("getCharacter"));
_code = BA.ObjectToString(_reflection.RunMethod("getCode"));
BA.ObjectToString(_reflection.RunMethod("getText"));
_eventtype = BA.ObjectToString(_reflection.RunMethod("getEventType"));
// A "SUBTRACT" event type maps to case 2, which shares the KEY_RELEASED branch.
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED","SUBTRACT")) {
case 0:
switch (BA.switchObjectToInt(_code,"CONTROL")) {
case 0:
_ctrlhooked = __c.True;
 break;
}
break;
case 1:
case 2:
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0:
// only the response column can be edited
if (_gtblchecklistscolindex==2) { 
// The row comes from _tblsalerepschecklists at the index saved when the cell was last selected.
_row = (Object[])(_tblsalerepschecklists.getItems().Get(_gtblchecklistsrowindex));
// Element 10 of the row array is the response record id, used in the WHERE clause of the update.
_itemresponceid = BA.ObjectToLongNumber(_row[(int) (10)]);
_params = new List();
_params.Initialize();
// The checklist id read from tblversion decides whether answers are graded or yes/no. Any other
// answer type does nothing.
_params.Add((Object)(_main._sqdb.ExecQuerySingleResult("select juristicrepchecklist from tblversion")));
switch (BA.switchObjectToInt(_main._sqdb.ExecQuerySingleResult2("Select TypeOfChecklistanswers From clchecklists Where id = ?",_params),"Graded","Yes/No")) {
case 0:
_rst = new SQL.ResultSetWrapper();
_rst = _main._sqdb.ExecQuery("Select MinResponce, MaxResponce From clchecklistssubitems Where clchecklistssubitems.ItemsDescription = clsalesrepschecklists.ItemsDescription");
_listdata = new List();
_listdata.Initialize();
{
final int step = 1;
final int limit = (int) (Double.parseDouble(_rst.GetString("MaxResponce")));
// The pick list is every integer from MinResponce to MaxResponce, inclusive. For example, 1 and 5
// give 1, 2, 3, 4, 5. The bounds are parsed as doubles and then truncated to int.
for (_i = (int) (Double.parseDouble(_rst.GetString("MinResponce"))) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_listdata.Add((Object)(_i));
 }
};
_f = new frmquicklookup();
// The prompt repeats the bounds as strings, for example "On a scale of 1 to 5".
_f._initialize(ba,_main._mainform,"On a scale of "+_rst.GetString("MinResponce")+" to "+_rst.GetString("MaxResponce"),_listdata);
_chosenactivity = _f._show();
// Only a non-empty choice is written to the cell and the database.
if ((_chosenactivity).equals("") == false) { 
_cell = new LabelWrapper();
// Element 2 of the row is a Label. Setting its text changes the visible cell without rebuilding
// the table.
_cell = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[_gtblchecklistscolindex])));
_cell.setText(_chosenactivity);
_params2 = new List();
_params2.Initialize();
_params2.Add((Object)(_chosenactivity));
_params2.Add((Object)(_itemresponceid));
// The chosen value is saved by response id, so the stored value matches what the cell shows.
_main._sqdb.ExecNonQuery2("Update clsalesrepschecklists Set Responce = ? Where id =?",_params2);
 };
 break;
case 1:
_listdata = new List();
_listdata.Initialize();
_listdata.Add((Object)("Yes"));
_listdata.Add((Object)("No"));
_f = new frmquicklookup();
// A fixed Yes/No list is offered, and the choice is written and saved in the same way as a graded
// response.
_f._initialize(ba,_main._mainform,"Choose Yes or No",_listdata);
_chosenactivity = _f._show();
if ((_chosenactivity).equals("") == false) { 
_cell = new LabelWrapper();
_cell = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[_gtblchecklistscolindex])));
_cell.setText(_chosenactivity);
_params2 = new List();
_params2.Initialize();
_params2.Add((Object)(_chosenactivity));
_params2.Add((Object)(_itemresponceid));
_main._sqdb.ExecNonQuery2("Update clsalesrepschecklists Set Responce = ? Where id =?",_params2);
 };
 break;
}
;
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
__c.LogImpl("31900629",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Saves the selected row, column and cell, so the key handler knows which checklist cell to edit.
 */
public String  _tblchecklists_selectedcellchanged(int _row,int _column,Object _cell) throws Exception{
_gtblchecklistsrowindex = _row;
_gtblchecklistscolindex = _column;
_gtblchecklistscell = _cell;
return "";
}
}
