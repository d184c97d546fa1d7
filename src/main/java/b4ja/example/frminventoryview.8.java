/*
 * Handles the keyboard and mouse events of an inventory form: a start-date field, a
 * preferred-supplier field, a construction table and a table of attached files. Key events come in
 * as generic event objects, and reflection reads their character, key code, text and event type.
 * Each action fires only when a specific key is released. The selection handlers store the current
 * row and column in fields, and the key and click handlers then read those fields, so a cell must
 * be selected before an action runs on it. Every edit is written straight to the database through
 * dbutils or main's _sqdb.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import javafx.scene.control.Label;

public class frminventoryview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
   
    public Common __c = null;
public JFX _fx = null;
/**
 * inventory id, written as mainid on every new clinventoryfiles row and used to find the newest
 * row's id.
 */
public String _csidcodeinvent = "";
/**
 * set only by the tbllevels selection handler; no handler shown here reads them.
 */
public int _gcolindex = 0,_growindex = 0;
public TableViewWrapper _tblconstruction = null;
/**
 * row and column of the last selected construction cell, which the mouse-click handler uses as the
 * click target.
 */
public int _growindexconstruction = 0,_gcolindexconstruction = 0;
public Object _gcellconstruction = null;
public TableViewWrapper _tbldocs = null;
/**
 * row and column of the last selected file-table cell, which choose the branch taken on
 * BACK_QUOTE.
 */
public int _gdocrowindex = 0,_gdoccolindex = 0;
public Object _gdoccell = null;
/**
 * becomes true when CONTROL is pressed over the file table.
 */
public boolean _ctrlhooked = false;
public TextInputControlWrapper.TextFieldWrapper _startdate = null;
public TextInputControlWrapper.TextFieldWrapper _preferedsupplier = null;
/**
 * id of the supplier picked in the lookup, parsed from the lookup's returned string.
 */
public long _preferedsupplierid = 0L;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
/**
 * the start date is updated only when BACK_QUOTE is released; on a press, the empty inner switch
 * does nothing.
 */
public String  _startdate_event(final NodeWrapper.ConcreteEventWrapper _jo) throws Exception{
Object _jdown = null;
String _keycode = "";
String _text = "";
String _metadown = "";
String _ctrldown = "";
String _altdown = "";
String _charactercode = "";
Object _name = null;
String _eventname = "";
String _name2 = "";
String _inputevent = "";
Map _thefields = null;
Map _thetargets = null;
_jdown = new Object();
_keycode = "";
_text = "";
_metadown = "";
_ctrldown = "";
_altdown = "";
_charactercode = "";
_name = new Object();
_eventname = "";
_name2 = "";
_inputevent = "";
try {
final Reflection _r = new Reflection();
// the wrapped event object is the reflection target, so getCode, getEventType and the other
// getters run on it by name.
_r.Target = (Object)(_jo.getObject());
_eventname = BA.ObjectToString(_r.RunMethod("getCharacter"));
_charactercode = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_inputevent = BA.ObjectToString(_r.RunMethod("getEventType"));
// switchObjectToInt returns the position of the matching string, so 0 is KEY_PRESSED, 1 is
// KEY_RELEASED, and any other type matches no case.
switch (BA.switchObjectToInt(_inputevent,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_charactercode)) {
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_charactercode,"BACK_QUOTE")) {
case 0: {
// pick a date, keep it as the user's start date and store it for the current user
_functions._selectdate(_startdate);
// the picked date is passed through _onlydate before it is stored anywhere, so all three places
// get the same text.
_startdate.setText(_functions._onlydate(_startdate.getText()));
_main._csuserstartdate = _startdate.getText();
_thefields = new Map();
_thefields.Initialize();
_thefields.Put((Object)("StartDate"),(Object)(_startdate.getText()));
_thetargets = new Map();
_thetargets.Initialize();
// the clusers row to update is matched by main's current user id.
_thetargets.Put((Object)("id"),(Object)(_main._csuserid));
_dbutils._updaterecord2("clusers",_thefields,_thetargets);
// this runs only after the new date is saved.
_poplinestranses();
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			// any failure is recorded as the last exception and logged, and the handler still
			// returns an empty string.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3157417506",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * opens the supplier lookup when BACK_QUOTE is released; other keys do nothing.
 */
public String  _supplier_event(final NodeWrapper.ConcreteEventWrapper _jo) throws Exception{
Object _jdown = null;
String _keycode = "";
String _text = "";
String _metadown = "";
String _ctrldown = "";
String _altdown = "";
String _charactercode = "";
Object _name = null;
String _eventname = "";
String _name2 = "";
String _inputevent = "";
frmlookup _cls = null;
List _viewtitles = null;
List _widths = null;
String _res = "";
List _params2 = null;
_jdown = new Object();
_keycode = "";
_text = "";
_metadown = "";
_ctrldown = "";
_altdown = "";
_charactercode = "";
_name = new Object();
_eventname = "";
_name2 = "";
_inputevent = "";
try {
final Reflection _r = new Reflection();
_r.Target = (Object)(_jo.getObject());
_eventname = BA.ObjectToString(_r.RunMethod("getCharacter"));
_charactercode = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_inputevent = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_inputevent,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_charactercode)) {
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_charactercode,"BACK_QUOTE")) {
case 0: {
// let the user pick the preferred supplier from a lookup list
_cls = new frmlookup();
_viewtitles = new List();
_viewtitles.Initialize();
_viewtitles.Add((Object)("id"));
_viewtitles.Add((Object)("Description"));
_widths = new List();
_widths.Initialize();
// the widths follow the titles in order, so the id column gets 0 and Description gets 250.
_widths.Add((Object)(0));
_widths.Add((Object)(250));
_cls._initialize(ba,_main._mainform,"Suppliers","select id,description from clsuppliers ",_viewtitles,"Description",1L,0L,"",anywheresoftware.b4a.keywords.Common.False,_widths,"non",anywheresoftware.b4a.keywords.Common.False);
_res = _cls._show();
// an empty result leaves the supplier id and the field unchanged.
if ((_res).equals("") == false) { 
// the id goes through a double first, so "12" and "12.0" both become 12.
_preferedsupplierid = (long)(Double.parseDouble(_res));
_params2 = new List();
_params2.Initialize();
_params2.Add((Object)(_res));
// the field shows the description looked up again by the chosen id, not the id itself.
_preferedsupplier.setText(_main._sqdb.ExecQuerySingleResult2("select description from clsuppliers where id=?",_params2));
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
anywheresoftware.b4a.keywords.Common.LogImpl("3157220904",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * acts on the stored selection, not on the click position, so it relies on the selection handler
 * having run first.
 */
public String  _tblconstruction_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
Object _button = null;
Object[] _cells = null;
LabelWrapper _mlabel = null;
_button = new Object();
switch (BA.switchObjectToInt(_gcolindexconstruction,(int)(0),(int)(1))) {
case 0: {
// the first column holds the Add / Delete action label
_cells = (Object[]) _tblconstruction.getItems().Get(_growindexconstruction);
_mlabel = new LabelWrapper();
_mlabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_cells[0]));
// only the texts Add and Delete do something; a first-column label with any other text is ignored.
if ((_mlabel.getText()).equals("Add")) { 
_runaddactionconstruction();
 };
if ((_mlabel.getText()).equals("Delete")) { 
_rundeleteactionconstruction();
 };
 break; }
// any click on column 1 edits; clicks on columns 2 and higher match no case.
case 1: {
_runeditactionconstruction();
 break; }
}
;
return "";
}
/**
 * the values passed in become the current construction selection.
 */
public String  _tblconstruction_selectedcellchanged(int _oldrow,int _oldcolumn,Object _newvalue) throws Exception{
_growindexconstruction = _oldrow;
_gcolindexconstruction = _oldcolumn;
_gcellconstruction = _newvalue;
return "";
}
public String  _tbldocevent_event(final NodeWrapper.ConcreteEventWrapper _jo) throws Exception{
Object _jdown = null;
String _keycode = "";
String _text = "";
String _metadown = "";
String _ctrldown = "";
String _altdown = "";
String _charactercode = "";
Object _name = null;
String _eventname = "";
String _name2 = "";
String _inputevent = "";
String _now = "";
String _thedateofnow = "";
long _newid = 0L;
List _params1 = null;
Map _fields = null;
Map _thetargets = null;
Map _thefields = null;
Object[] _cells = null;
LabelWrapper _mlabel = null;
LabelWrapper _tmplbl = null;
FileChooserWrapper _fc = null;
String _fd = "";
String _thefilename = "";
File.InputStreamWrapper _in = null;
byte[] _bb = null;
String _thequery = "";
SQL.ResultSetWrapper _resultset1 = null;
byte[] _data = null;
File.OutputStreamWrapper _out = null;
_jdown = new Object();
_keycode = "";
_text = "";
_metadown = "";
_ctrldown = "";
_altdown = "";
_charactercode = "";
_name = new Object();
_eventname = "";
_name2 = "";
_inputevent = "";
try {
final Reflection _r = new Reflection();
_r.Target = (Object)(_jo.getObject());
_eventname = BA.ObjectToString(_r.RunMethod("getCharacter"));
_charactercode = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_inputevent = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_inputevent,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
// only CONTROL is handled on key press; every other action waits for the release.
switch (BA.switchObjectToInt(_charactercode,"CONTROL")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
 break; }
case 1: {
// INSERT and ADD match positions 0 and 1 and share the insert branch; BACK_QUOTE matches 2.
switch (BA.switchObjectToInt(_charactercode,"INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
// add a new file row dated now
_now = "";
// the date format is set globally before Date is called, so the stored value is the yyyy-MM-dd
// date, a space, then the current time.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_thedateofnow = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_fields = new Map();
_fields.Initialize();
_fields.Put((Object)("mainid"),(Object)(_csidcodeinvent));
_fields.Put((Object)("f_Date"),(Object)(_thedateofnow));
_dbutils._insertsingle("clinventoryfiles",_fields,anywheresoftware.b4a.keywords.Common.True);
_params1 = new List();
_params1.Initialize();
_params1.Add((Object)(_csidcodeinvent));
// the new row's id is taken as the largest id for this inventory, which assumes the row just
// inserted has the highest id.
_newid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select max(id) as thii from clinventoryfiles where mainid=?",_params1)));
// the id goes in as text, in the slot the edit branches later read back as cells[5].
_addrowfiles(_thedateofnow,"","",BA.NumberToString(_newid),"");
 break; }
case 2: {
// edit the selected cell; the row id is kept in cells(5)
if (_gdoccolindex==0) { 
_mlabel = new LabelWrapper();
_cells = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
_tmplbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_cells[0]));
// the date picker changes the label itself, and its text is then saved as f_Date.
_functions._selectdatelabel(_tmplbl);
_thetargets = new Map();
_thetargets.Initialize();
_thetargets.Put((Object)("id"),(Object)(_cells[5]));
_thefields = new Map();
_thefields.Initialize();
_thefields.Put((Object)("f_Date"),(Object)(_tmplbl.getText()));
_dbutils._updaterecord2("clinventoryfiles",_thefields,_thetargets);
 };
if (_gdoccolindex==1) { 
// the edit is made in the table cell first, and that cell's label text is then saved as
// Description.
_functions._changetablecell(_tbldocs,_gdocrowindex,_gdoccolindex,"Description");
_mlabel = new LabelWrapper();
_cells = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
_tmplbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_cells[1]));
_thetargets = new Map();
_thetargets.Initialize();
_thetargets.Put((Object)("id"),(Object)(_cells[5]));
_thefields = new Map();
_thefields.Initialize();
_thefields.Put((Object)("Description"),(Object)(_tmplbl.getText()));
_dbutils._updaterecord2("clinventoryfiles",_thefields,_thetargets);
 };
if (_gdoccolindex==2) { 
// same pattern as Description, but the text is saved to Comment2.
_functions._changetablecell(_tbldocs,_gdocrowindex,_gdoccolindex,"Comment 2");
_mlabel = new LabelWrapper();
_cells = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
_tmplbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_cells[2]));
_thetargets = new Map();
_thetargets.Initialize();
_thetargets.Put((Object)("id"),(Object)(_cells[5]));
_thefields = new Map();
_thefields.Initialize();
_thefields.Put((Object)("Comment2"),(Object)(_tmplbl.getText()));
_dbutils._updaterecord2("clinventoryfiles",_thefields,_thetargets);
 };
if (_gdoccolindex==3) { 
// choose a file, store its name and its content in the row
_mlabel = new LabelWrapper();
_cells = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
_mlabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_cells[3]));
_fc = new anywheresoftware.b4j.objects.FileChooserWrapper();
_fc.Initialize();
_fd = _fc.ShowOpen(_main._mainform);
// an empty path means the dialog was cancelled, and nothing is changed.
if ((_fd).equals("") == false) { 
_thefilename = "";
// the label's tag holds the folder and its text holds the file name; the file calls below take
// them as folder and name.
_mlabel.setTag(_functions._cspathincbackslash(_fd));
_mlabel.setText(_functions._csreturnfilenamefromfullname(_fd));
_thetargets = new Map();
_thetargets.Initialize();
_thetargets.Put((Object)("id"),(Object)(_cells[5]));
_thefields = new Map();
_thefields.Initialize();
_thefields.Put((Object)("ThefileName"),(Object)(_mlabel.getText()));
_dbutils._updaterecord2("clinventoryfiles",_thefields,_thetargets);
// a read or store failure here is caught and logged on its own, after the file name has already
// been saved.
try {
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
// the buffer is sized to the whole file, so one ReadBytes call fills it.
_bb = new byte[(int) (anywheresoftware.b4a.keywords.Common.File.Size(BA.ObjectToString(_mlabel.getTag()),_mlabel.getText()))];
;
_in = anywheresoftware.b4a.keywords.Common.File.OpenInput(BA.ObjectToString(_mlabel.getTag()),_mlabel.getText());
_in.ReadBytes(_bb,(int) (0),(int) (anywheresoftware.b4a.keywords.Common.File.Size(BA.ObjectToString(_mlabel.getTag()),_mlabel.getText())));
_in.Close();
// the file's bytes are stored as a blob in the row whose id is in cells[5].
_main._sqdb.ExecNonQuery2("update clinventoryfiles set TheFile=? where id=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_bb),_cells[5]}));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3159842414",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
 };
// column 4 has no file label of its own, so the name comes from the column 3 label.
if (_gdoccolindex==4) { 
// write the stored file to the app folder and open it
_mlabel = new LabelWrapper();
_cells = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
_mlabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_cells[3]));
_thequery = "";
// the id is turned into a long and appended to the query text.
_thequery = "select TheFile from clinventoryfiles where id="+BA.NumberToString(BA.ObjectToLongNumber(_cells[5]));
_resultset1 = new SQL.ResultSetWrapper();
_resultset1 = _main._sqdb.ExecQuery(_thequery);
// if no row matches, nothing is written or opened.
if (_resultset1.NextRow()) {
_data = _resultset1.GetBlob("TheFile");
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// append is false, so a file with the same name in the app folder is overwritten.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_mlabel.getText(),anywheresoftware.b4a.keywords.Common.False);
_out.WriteBytes(_data,(int) (0),_data.length);
_out.Close();
// the written copy is handed to the system to open.
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_mlabel.getText()));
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
anywheresoftware.b4a.keywords.Common.LogImpl("3159842440",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * these stored values decide which column branch the BACK_QUOTE key runs.
 */
public String  _tbldocs_selectedcellchanged(int _oldrow,int _oldcolumn,Object _newvalue) throws Exception{
_gdocrowindex = _oldrow;
_gdoccolindex = _oldcolumn;
_gdoccell = _newvalue;
return "";
}
/**
 * only row and column are kept here; the cell value is not stored.
 */
public String  _tbllevels_selectedcellchanged(int _oldrow,int _oldcolumn,Object _newvalue) throws Exception{
_growindex = _oldrow;
_gcolindex = _oldcolumn;
return "";
}
}
