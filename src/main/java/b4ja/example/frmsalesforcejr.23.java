/*
 * Drives a form for one sales rep record, the clsalesreps row whose id is held in _csid. It opens
 * stored PDF documents, sets a start date and a supervision-completed date, picks two supervisors
 * from a lookup dialog, and records checklist answers in a table. Every key handler reads the
 * JavaFX key event through reflection and acts only when the back-quote key is released. Changes
 * are written through the shared main._sqdb connection or dbutils and then logged with
 * _buttonpressauditupdate. The table's selection handler saves the current row and column in two
 * fields, and the table key handler reads them later, so a cell must be selected before the key is
 * pressed.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

public class frmsalesforcejr extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public JFX _fx = null;
	/**
	 * Id of the clsalesreps row this form works on. It is used in the document query, in temp file
	 * names and in the upload call.
	 */
	public long _csid = 0L;
	public TextInputControlWrapper.TextFieldWrapper _description = null;
	public TextInputControlWrapper.TextFieldWrapper _startdate = null;
	public TextInputControlWrapper.TextFieldWrapper _idnumber = null;
	public TextInputControlWrapper.TextFieldWrapper _supervisioncompleteddate = null;
	public TextInputControlWrapper.TextFieldWrapper _supervisor1 = null;
	public TextInputControlWrapper.TextFieldWrapper _supervisor2 = null;
	public TableViewWrapper _tblsalerepschecklists = null;
	/**
	 * Row index of the selected checklist cell. It stays at 0, the first row, until a selection
	 * change sets it.
	 */
	public int _gtblchecklistsrowindex = 0;
	/**
	 * Column index of the selected checklist cell. It starts at 0, so no response edit runs until
	 * a cell in column 2 has been selected.
	 */
	public int _gtblchecklistscolindex = 0;
	public b4ja.example.main _main = null;
	public b4ja.example.functions _functions = null;
	public b4ja.example.dbutils _dbutils = null;
	/**
	 * Reads the BLOB column named by _doc for the current rep and opens it as a PDF. _doc is
	 * joined straight into the SQL text, so it must be a column name. If no row matches, nothing
	 * happens. Any exception while reading, writing or opening moves the flow to the upload path
	 * instead.
	 */
	public String _showdoc(String _doc) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
byte[] _buffer = null;
SQL.ResultSetWrapper _rs = null;
String _dt = "";
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_buffer = new byte[(int) (0)];
;
try {
_rs = new SQL.ResultSetWrapper();
_rs = _main._sqdb.ExecQuery("select "+_doc+" from clsalesreps where id="+BA.NumberToString(_csid));
if (_rs.NextRow()) { 
_buffer = _rs.GetBlob(_doc);
_dt = "";
// Strips '-', '.', ' ' and ':' from today's date text so it can be used in a file name. For
// example, with _doc "CV" and _csid 7, the file is named the stripped stamp followed by "CV7.pdf".
_dt = _functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
// Write the stored document to a temp file and open it externally
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirTemp(),_dt+_doc+BA.NumberToString(_csid)+".pdf",anywheresoftware.b4a.keywords.Common.False);
_out.WriteBytes(_buffer,(int) (0),_buffer.length);
_out.Close();
// The URI is built from the same folder and name that were just written, so the external viewer
// opens that exact file.
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirTemp(),_dt+_doc+BA.NumberToString(_csid)+".pdf"));
_buttonpressauditupdate(_doc,"Show "+_doc,"Show "+_doc);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
// When the document can't be shown, let the user upload a new file
_functions._uploaddocument(_doc,".pdf",_csid,"clsalesreps");
_buttonpressauditupdate(_doc,"Changed File","Changed File");
 };
return "";
}
/**
 * Handles a button whose tag holds a numeric id. It opens the product selection form for that id
 * and then writes an audit entry.
 */
public String _sovoption_action() throws Exception{
ButtonWrapper _lb = null;
anywheresoftware.b4a.objects.collections.List _params = null;
frmsovproductselect _x = null;
_lb = new ButtonWrapper();
_lb = new ButtonWrapper();
// Sender is cast to Button, so this handler only works when the event comes from a Button.
_lb.setObject((javafx.scene.control.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
_params.Add(_lb.getTag());
_x = new frmsovproductselect();
// The tag is converted to a long. A tag that is not numeric makes this conversion throw.
_x._initialize(ba,_main._mainform,BA.ObjectToLongNumber(_lb.getTag()));
_x._show();
_buttonpressauditupdate("Sov Option clicked","","");
return "";
}
public String _startdate_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _code = "";
String _eventtype = "";
String _fl = "";
String _nw = "";
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.Map _mx = null;
boolean _result = false;
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
try {
_r.Target = _event.getObject();
_code = "";
_eventtype = "";
_fl = "";
_nw = "";
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
// Keeps the text from before the picker runs, so the audit entry can show both the old and the new
// value.
_fl = _startdate.getText();
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
// The back quote key opens the date picker
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_functions._selectdate(_startdate);
// Reduces the picker result to its date part before the value is stored anywhere.
_startdate.setText(_functions._onlydate(_startdate.getText()));
// Keeps main's copy of the user start date in step with the field.
_main._csuserstartdate = _startdate.getText();
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("StartDate"),(Object)(_startdate.getText()));
_mx = new anywheresoftware.b4a.objects.collections.Map();
_mx.Initialize();
_mx.Put((Object)("id"),(Object)(_main._csuserid));
// Writes StartDate to the clusers row whose id is main._csuserid, not to the rep row in _csid.
_result = _dbutils._updaterecord2("clusers",_m,_mx);
// Repopulation runs whether or not the update succeeded, so it reflects whatever is now stored.
_poplinestranses();
// The audit entry is written only when updaterecord2 reports success.
if (_result) { 
_buttonpressauditupdate("Startdate changed for "+_idnumber.getText(),_fl,_startdate.getText());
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
anywheresoftware.b4a.keywords.Common.LogImpl("318153503",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Uses the same back-quote date picker, but only sets the field text. Nothing is saved to the
 * database or audited here.
 */
public String _supervisioncompleteddate_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _code = "";
String _eventtype = "";
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
try {
_r.Target = _event.getObject();
_code = "";
_eventtype = "";
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_functions._selectdate(_supervisioncompleteddate);
_supervisioncompleteddate.setText(_functions._onlydate(_supervisioncompleteddate.getText()));
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("322544401",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String _supervisor1_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _return = null;
String _code = "";
String _eventtype = "";
frmlookup _x = null;
String _currenttext = "";
anywheresoftware.b4a.objects.collections.List _columnnames = null;
anywheresoftware.b4a.objects.collections.List _columnwidths = null;
String _selectedid = "";
anywheresoftware.b4a.objects.collections.List _idparams = null;
_return = new anywheresoftware.b4j.agraham.reflection.Reflection();
try {
_return.Target = _event.getObject();
_code = "";
_eventtype = "";
_code = BA.ObjectToString(_return.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_return.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_x = new frmlookup();
_currenttext = "";
// Saves the text from before the lookup so the audit entry has the old value.
_currenttext = _supervisor1.getText();
_columnnames = new anywheresoftware.b4a.objects.collections.List();
_columnnames.Initialize();
_columnnames.Add((Object)("Code"));
_columnnames.Add((Object)("Description"));
_columnwidths = new anywheresoftware.b4a.objects.collections.List();
_columnwidths.Initialize();
// A width of 0 hides the id column
_columnwidths.Add((Object)(0));
_columnwidths.Add((Object)(300));
_x._initialize(ba,_main._mainform,"Supervisor 1","SELECT id, Code, Description FROM clsalesreps",_columnnames,"Description",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_columnwidths,"non",anywheresoftware.b4a.keywords.Common.False);
_selectedid = _x._show();
// An empty result from the lookup means nothing was chosen. In that case both the tag and the text
// are cleared below.
if ((_selectedid).equals("") == false) { 
// The tag keeps the selected id
_supervisor1.setTag((Object)(_selectedid));
_idparams = new anywheresoftware.b4a.objects.collections.List();
_idparams.Initialize();
_idparams.Add((Object)(_selectedid));
// Fills the field with the Description for the chosen id, using a parameterised query.
_supervisor1.setText(_main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clsalesreps WHERE id = ?",_idparams));
 }else {
_supervisor1.setTag((Object)(""));
_supervisor1.setText("");
 };
// The audit entry is written on every back-quote release, including when the field was cleared or
// left unchanged.
_buttonpressauditupdate("Supervisor 1 Changed for "+_description.getText(),_currenttext,_supervisor1.getText());
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("328508199",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Same flow as the Supervisor 1 handler, applied to the second supervisor field. Here the audit
 * label reads Team Leader.
 */
public String _supervisor2_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _return = null;
String _code = "";
String _eventtype = "";
frmlookup _x = null;
String _currenttext = "";
anywheresoftware.b4a.objects.collections.List _columnnames = null;
anywheresoftware.b4a.objects.collections.List _columnwidths = null;
String _selectedid = "";
anywheresoftware.b4a.objects.collections.List _idparams = null;
_return = new anywheresoftware.b4j.agraham.reflection.Reflection();
try {
_return.Target = _event.getObject();
_code = "";
_eventtype = "";
_code = BA.ObjectToString(_return.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_return.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_x = new frmlookup();
_currenttext = "";
_currenttext = _supervisor2.getText();
_columnnames = new anywheresoftware.b4a.objects.collections.List();
_columnnames.Initialize();
_columnnames.Add((Object)("Code"));
_columnnames.Add((Object)("Description"));
_columnwidths = new anywheresoftware.b4a.objects.collections.List();
_columnwidths.Initialize();
// A width of 0 hides the id column
_columnwidths.Add((Object)(0));
_columnwidths.Add((Object)(300));
_x._initialize(ba,_main._mainform,"Supervisor 2","SELECT id, Code, Description FROM clsalesreps",_columnnames,"Description",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_columnwidths,"non",anywheresoftware.b4a.keywords.Common.False);
_selectedid = _x._show();
if ((_selectedid).equals("") == false) { 
// The tag keeps the selected id
_supervisor2.setTag((Object)(_selectedid));
_idparams = new anywheresoftware.b4a.objects.collections.List();
_idparams.Initialize();
_idparams.Add((Object)(_selectedid));
_supervisor2.setText(_main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clsalesreps WHERE id = ?",_idparams));
 }else {
_supervisor2.setTag((Object)(""));
_supervisor2.setText("");
 };
// As with Supervisor 1, this logs even when the value was cleared or is unchanged.
_buttonpressauditupdate("Team Leader Changed for "+_description.getText(),_currenttext,_supervisor2.getText());
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("328573735",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Lets the user set the response for the selected checklist row. Answer choices come from a dialog
 * and depend on the checklist's answer type. The chosen value is written both to the cell label
 * and to clsalesrepschecklists.
 */
public String _tblchecklists_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _code = "";
String _eventtype = "";
Object[] _clvalues = null;
long _ikey = 0L ;
anywheresoftware.b4a.objects.collections.List _params = null;
String _currentvalue = "";
SQL.ResultSetWrapper _rs1 = null;
anywheresoftware.b4a.objects.collections.List _scores = null;
int _mxt = 0;
int _i = 0;
frmquicklookup _x1 = null;
String _cvalue = "";
LabelWrapper _accname = null;
anywheresoftware.b4a.objects.collections.List _params1 = null;
anywheresoftware.b4a.objects.collections.List _p2 = null;
frmquicklookup _x2 = null;
String _cvalue2 = "";
anywheresoftware.b4a.objects.collections.List _params2 = null;
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
try {
_r.Target = _event.getObject();
_code = "";
_eventtype = "";
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
// Both "KEY_RELEASED" and "SUBTRACT" lead into the same branch.
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED","SUBTRACT")) {
case 0: 
case 1: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
// Only the response column can be edited
if (_gtblchecklistscolindex==2) { 
_clvalues = new Object[(int) (0)];
;
// Each table item is an Object array for one row, read at the row index saved by the selection
// handler.
_clvalues = (Object[])(_tblsalerepschecklists.getItems().Get(_gtblchecklistsrowindex));
_ikey = 0L;
// Column 10 holds the hidden record id
_ikey = BA.ObjectToLongNumber(_clvalues[(int) (10)]);
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
// The checklist id is taken from tblversion and passed to the next query, which reads that
// checklist's answer type.
_params.Add((Object)(_main._sqdb.ExecQuerySingleResult("select juristicrepchecklist from tblversion")));
_currentvalue = "";
// "Graded" offers a numeric scale, "Yes/No" offers two words, and any other type does nothing.
switch (BA.switchObjectToInt(_main._sqdb.ExecQuerySingleResult2("Select TypeOfChecklistanswers From clchecklists Where id = ?",_params),"Graded","Yes/No")) {
case 0: {
_rs1 = new SQL.ResultSetWrapper();
_rs1 = _main._sqdb.ExecQuery("Select MinResponce, MaxResponce From clchecklistssubitems Where clchecklistssubitems.ItemsDescription = clsalesrepschecklists.ItemsDescription");
_scores = new anywheresoftware.b4a.objects.collections.List();
_scores.Initialize();
_mxt = 0;
_i = 0;
// Min and max are parsed as doubles and truncated to int. For example, "1.0" and "5.0" give the
// choices 1, 2, 3, 4, 5. If min is greater than max, the list is empty.
_i = (int) (Double.parseDouble(_rs1.GetString("MinResponce")));
_mxt = (int) (Double.parseDouble(_rs1.GetString("MaxResponce")));
while (_i<=_mxt) {
_scores.Add((Object)(_i));
_i = (int) (_i+1);
 }
;
_x1 = new frmquicklookup();
_x1._initialize(ba,_main._mainform,"On a scale of "+_rs1.GetString("MinResponce")+" to "+_rs1.GetString("MaxResponce"),_scores);
_cvalue = "";
_cvalue = _x1._show();
// An empty string from the dialog means no choice was made, so the cell and the database stay
// unchanged.
if ((_cvalue).equals("") == false) { 
_accname = new LabelWrapper();
// The cell holds a Label node, so setting its text updates the table at once without reloading
// rows.
_accname.setObject((javafx.scene.control.Label)(_clvalues[_gtblchecklistscolindex]));
_currentvalue = _accname.getText();
_accname.setText(_cvalue);
_params1 = new anywheresoftware.b4a.objects.collections.List();
_params1.Initialize();
_params1.Add((Object)(_cvalue));
_params1.Add((Object)(_ikey));
// The update targets the record id read from the row, so only that checklist line changes.
_main._sqdb.ExecNonQuery2("Update clsalesrepschecklists Set Responce = ? Where id =?",_params1);
_buttonpressauditupdate("sales reps checks lists graded for "+_description.getText(),_currentvalue,_cvalue);
 };
 break; }
case 1: {
_p2 = new anywheresoftware.b4a.objects.collections.List();
_p2.Initialize();
_p2.Add((Object)("Yes"));
_p2.Add((Object)("No"));
_x2 = new frmquicklookup();
_x2._initialize(ba,_main._mainform,"Choose Yes or No",_p2);
_cvalue2 = "";
_cvalue2 = _x2._show();
// As in the graded branch, an empty result leaves everything unchanged.
if ((_cvalue2).equals("") == false) { 
_accname = new LabelWrapper();
_accname.setObject((javafx.scene.control.Label)(_clvalues[_gtblchecklistscolindex]));
_currentvalue = _accname.getText();
_accname.setText(_cvalue2);
_params2 = new anywheresoftware.b4a.objects.collections.List();
_params2.Initialize();
_params2.Add((Object)(_cvalue2));
_params2.Add((Object)(_ikey));
// Stores "Yes" or "No" against the same record id from the row.
_main._sqdb.ExecNonQuery2("Update clsalesrepschecklists Set Responce = ? Where id = ?",_params2);
_buttonpressauditupdate("sales reps checks lists Yes/No for "+_description.getText(),_currentvalue,_cvalue2);
 };
 break; }
}
;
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
anywheresoftware.b4a.keywords.Common.LogImpl("320316234",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Called when the table selection moves. It saves the row and column that the key handler later
 * reads to find the cell to edit.
 */
public String _tblchecklists_selectedcellchanged(int _row,int _column,Object _value) throws Exception{
_gtblchecklistsrowindex = _row;
_gtblchecklistscolindex = _column;
return "";
}
}
