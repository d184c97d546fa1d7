/*
 * Handles keyboard editing of three tables on a sales agent's form: code prefixes, permissions and
 * permitted policy types. Each table has a selected-cell handler that stores the current row and
 * column in fields, and a key handler that acts on that stored cell when a key is released.
 * Changes are written through dbutils or queries on _main._sqdb, keyed by the record id held in
 * element 5 of each row's Object array. After a successful write, _buttonpressauditupdate is
 * called with a description, the old value and the new value.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

public class frmsalesforcejr extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
/**
 * Id of the sales agent being edited; inserts put it in SalesRepId or salesrepid, and it selects
 * the newest row after an insert.
 */
public long _csid = 0L;
public TextInputControlWrapper.TextFieldWrapper _description = null;
public TableViewWrapper _clsalesrepspolicycategories = null;
public TableViewWrapper _clsalesrepscodeprefixes = null;
public TableViewWrapper _clsalesrepspermissions = null;
/**
 * These row and column indices are written only by the matching selectedcellchanged handlers and
 * start at 0, so a key acts on the cell selected last.
 */
public int _gclsalesrepspolicycategoriesrowindex = 0;
public int _gclsalesrepspolicycategoriescolindex = 0;
public int _gclsalesrepspermissionsrowindex = 0;
public int _gclsalesrepspermissionscolindex = 0;
public int _gclsalesrepscodeprefixesrowindex = 0;
public int _gclsalesrepscodeprefixescolindex = 0;
/**
 * _main supplies the shared database (_sqdb) and the owner form (_mainform) for the lookup
 * dialogs.
 */
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
// Key handling for the code prefixes table: DELETE/SUBTRACT removes, INSERT/ADD adds, BACK_QUOTE edits
public String  _clsalesrepscodeprefixes_event(NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
Reflection _r = null;
String _txt = "";
String _col = "";
long _did = 0L;
Map _m = null;
Map _m1 = null;
String _prefix = "";
Object _data = null;
boolean _result = false;
String _code = "";
LabelWrapper _wrap = null;
String _originaltxt = "";
mdinputbox _np = null;
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
// Reflection targets the underlying JavaFX key event so its key code and event type can be read as
// strings.
_r.Target = _ev.getObject();
_txt = "";
_col = "";
_code = BA.ObjectToString(_r.RunMethod("getCode"));
// switchObjectToInt returns 0 only for "KEY_RELEASED"; key pressed and typed events match no case,
// so one keystroke acts once.
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
// DELETE and SUBTRACT map to 0 and 1, INSERT and ADD to 2 and 3, BACK_QUOTE to 4; any other key
// matches no case.
switch (BA.switchObjectToInt(_code,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
try {
// Element 5 of the selected row's Object array holds the database id of the prefix record.
_did = BA.ObjectToLongNumber(((Object[])_clsalesrepscodeprefixes.getItems().Get(_gclsalesrepscodeprefixesrowindex))[(int) (5)]);
_m = new Map();
_m.Initialize();
_m.Put((Object)("id"),(Object)(_did));
// The prefix is read before deletion so the audit entry can record the removed value.
_prefix = _main._sqdb.ExecQuerySingleResult("SELECT CodePrefix FROM clsalesrepscodeprefixes WHERE id = "+BA.NumberToString(_did));
_result = _dbutils._deleterecord("clsalesrepscodeprefixes",_m,"Base");
// The row leaves the table whatever _result is; only the audit entry depends on the delete
// succeeding.
_clsalesrepscodeprefixes.getItems().RemoveAt(_gclsalesrepscodeprefixesrowindex);
if (_result) { 
_buttonpressauditupdate("Sales Agent codes prefixes removed",_prefix,"");
 };
 } 
       catch (Exception e20) {
			// This inner catch logs a failed delete and lets the handler still return "" without
			// reaching the outer catch.
			ba.setLastException(e20);
Common.LogImpl("324838171",BA.ObjectToString(Common.LastException(ba)),0);
 };
 break; }
case 2: 
case 3: {
_did = (long) (0);
_m = new Map();
_m.Initialize();
_m.Put((Object)("SalesRepId"),(Object)(_csid));
_prefix = "";
_np = new mdinputbox();
_np._initialize(ba);
// An empty string from the input box skips the insert, so nothing is written or added to the
// table.
_prefix = _np._show("Prefix","Please Enter a New Prefix","");
if ((_prefix).equals("") == false) { 
_m.Put((Object)("CodePrefix"),(Object)(_prefix));
// The new record holds only SalesRepId and CodePrefix; the database assigns its id.
_result = _dbutils._insertsingle("clsalesrepscodeprefixes",_m,__c.True);
// add the new row to the table with the id just inserted
_addrowclsalesrepscodeprefixes(_prefix,BA.NumberToString((long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clsalesrepscodeprefixes where SalesRepId="+BA.NumberToString(_csid))))));
if (_result) { 
_buttonpressauditupdate("Sales Agent codes prefixes added","",_prefix);
 };
 };
 break; }
case 4: {
// BACK_QUOTE edits only column 0, the prefix; _changetablecell changes the cell first, and the
// text is then read from the same Label.
if (_gclsalesrepscodeprefixescolindex==0) { 
_functions._changetablecell(_clsalesrepscodeprefixes,_gclsalesrepscodeprefixesrowindex,_gclsalesrepscodeprefixescolindex,"Prefix");
_data = _clsalesrepscodeprefixes.getItems().Get(_gclsalesrepscodeprefixesrowindex);
_wrap = new LabelWrapper();
// Each cell in the row array is a JavaFX Label, wrapped so its text can be read.
_wrap = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (javafx.scene.control.Label)(((Object[])_data)[_gclsalesrepscodeprefixescolindex]));
_originaltxt = _wrap.getText();
_m = new Map();
_m.Initialize();
// m is the where clause, matching on the row's id; m1 holds the column to set.
_m.Put((Object)("id"),((Object[])_data)[(int) (5)]);
_m1 = new Map();
_m1.Initialize();
_m1.Put((Object)("CodePrefix"),(Object)(_wrap.getText()));
// The audit entry is written only when updaterecord2 returns true.
if (_dbutils._updaterecord2("clsalesrepscodeprefixes",_m1,_m)) { 
_buttonpressauditupdate("Sales Agent codes prefixes changed",_originaltxt,_wrap.getText());
 };
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e60) {
			ba.setLastException(e60);
// Any exception elsewhere in the handler ends here and is only logged; the method always returns
// "".
Common.LogImpl("324838215",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public String  _clsalesrepscodeprefixes_selectedcellchanged(int _rowindex,int _colindex,Object _ref) throws Exception{
// Records the selected cell for _clsalesrepscodeprefixes_event.
_gclsalesrepscodeprefixesrowindex = _rowindex;
_gclsalesrepscodeprefixescolindex = _colindex;
return "";
}
// Key handling for the permissions table: BACK_QUOTE on the answer column picks Yes/No
public String  _clsalesrepspermissions_event(NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
Reflection _r = null;
String _txt = "";
String _col = "";
List _list = null;
frmquicklookup _frm = null;
String _code = "";
String _answer = "";
Object _data = null;
LabelWrapper _wrap = null;
String _originaltxt = "";
Map _m = null;
Map _m1 = null;
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = _ev.getObject();
_txt = "";
_col = "";
_code = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
// Only column 1, the answer, is editable; the lookup is titled with the text in column 0 of the
// same row.
if (_gclsalesrepspermissionscolindex==1) { 
_list = new List();
_list.Initialize();
_list.Add((Object)("Yes"));
_list.Add((Object)("No"));
_frm = new frmquicklookup();
_frm._initialize(ba,_main._mainform,BA.ObjectToString(((Object[])_clsalesrepspermissions.getItems().Get(_gclsalesrepspermissionsrowindex))[(int) (0)]),_list);
_answer = _frm._show();
// An empty answer means nothing was chosen, and both the label and the database are left
// unchanged.
if ((_answer).equals("") == false) { 
_data = _clsalesrepspermissions.getItems().Get(_gclsalesrepspermissionsrowindex);
_wrap = new LabelWrapper();
_wrap = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (javafx.scene.control.Label)(((Object[])_data)[_gclsalesrepspermissionscolindex]));
_originaltxt = _wrap.getText();
// The label shows the new answer before the database update.
_wrap.setText(_answer);
_m = new Map();
_m.Initialize();
_m.Put((Object)("id"),((Object[])_data)[(int) (5)]);
_m1 = new Map();
_m1.Initialize();
_m1.Put((Object)("SecurityAnswer"),(Object)(_answer));
if (_dbutils._updaterecord2("clsalesrepspermissions",_m1,_m)) { 
// The audit records the label text before the change and the chosen Yes or No.
_buttonpressauditupdate("Sales Agent permissions changed",_originaltxt,_answer);
 };
 };
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e40) {
			ba.setLastException(e40);
Common.LogImpl("324576045",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public String  _clsalesrepspermissions_selectedcellchanged(int _rowindex,int _colindex,Object _ref) throws Exception{
// Records the selected cell for _clsalesrepspermissions_event.
_gclsalesrepspermissionsrowindex = _rowindex;
_gclsalesrepspermissionscolindex = _colindex;
return "";
}
// Key handling for the permitted policy types table: DELETE/SUBTRACT removes, INSERT/ADD adds, BACK_QUOTE changes the type
public String  _clsalesrepspolicycategories_event(NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
Reflection _r = null;
String _txt = "";
String _col = "";
long _did = 0L;
long _policytypeid = 0L;
Map _m = null;
Map _m1 = null;
String _pol = "";
Object _data = null;
List _list = null;
List _list1 = null;
frmlookup _frm = null;
boolean _result = false;
String _code = "";
LabelWrapper _wrap = null;
String _originaltxt = "";
String _answer = "";
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = _ev.getObject();
_txt = "";
_col = "";
_code = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
try {
_did = BA.ObjectToLongNumber(((Object[])_clsalesrepspolicycategories.getItems().Get(_gclsalesrepspolicycategoriesrowindex))[(int) (5)]);
// The deleted record stores only the policy type id, so its Code is fetched from cltypesofpolicies
// for the audit text.
_policytypeid = (long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT policycategoryid FROM clsalesrepspolicycategories WHERE id = "+BA.NumberToString(_did))));
_pol = _main._sqdb.ExecQuerySingleResult("SELECT Code FROM cltypesofpolicies WHERE id = "+BA.NumberToString(_policytypeid));
_m = new Map();
_m.Initialize();
_m.Put((Object)("id"),(Object)(_did));
_result = _dbutils._deleterecord("clsalesrepspolicycategories",_m,"Base");
// As with prefixes, the row is removed from the table even when the delete reports failure.
_clsalesrepspolicycategories.getItems().RemoveAt(_gclsalesrepspolicycategoriesrowindex);
if (_result) { 
_buttonpressauditupdate("Permitted Policy removed for "+_description.getText(),_pol,"");
 };
 } 
       catch (Exception e29) {
			ba.setLastException(e29);
Common.LogImpl("321823516",BA.ObjectToString(Common.LastException(ba)),0);
 };
 break; }
case 2: 
case 3: {
_did = (long) (0);
_m = new Map();
_m.Initialize();
_m.Put((Object)("salesrepid"),(Object)(_csid));
_frm = new frmlookup();
_list = new List();
_list.Initialize();
_list.Add((Object)("id"));
_list.Add((Object)("Description"));
// column widths of the lookup
_list1 = new List();
_list1.Initialize();
_list1.Add((Object)(0));
_list1.Add((Object)(250));
// The lookup lists id and Code from cltypesofpolicies, and its answer is the chosen id as a
// string.
_frm._initialize(ba,_main._mainform,"Policy Types","select id,Code from cltypesofpolicies ",_list,"Code",1L,0L,"",__c.False,_list1,"non",__c.False);
_answer = _frm._show();
// A positive id means a type was picked; for example "3" parses to 3.0 and is stored as
// policycategoryid "3".
if ((double)(Double.parseDouble(_answer))>0) { 
_m.Put((Object)("policycategoryid"),(Object)(_answer));
_result = _dbutils._insertsingle("clsalesrepspolicycategories",_m,__c.True);
_did = (long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clsalesrepspolicycategories where salesrepid="+BA.NumberToString(_csid))));
// Instead of adding a single row, the whole table is rebuilt from the database, so the new record
// appears with its assigned id.
_poplinesclsalesrepspolicycategories();
if (_result) { 
_pol = _main._sqdb.ExecQuerySingleResult("SELECT Code FROM cltypesofpolicies WHERE id = "+_answer);
_buttonpressauditupdate("Permitted Policy Added for "+_description.getText(),"",_pol);
 };
 };
 break; }
case 4: {
// BACK_QUOTE acts only on column 0, which shows the policy type code.
if (_gclsalesrepspolicycategoriescolindex==0) { 
_data = _clsalesrepspolicycategories.getItems().Get(_gclsalesrepspolicycategoriesrowindex);
_wrap = new LabelWrapper();
// The Label in column 0 is read before the lookup so its old text can go into the audit.
_wrap = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (javafx.scene.control.Label)(((Object[])_data)[(int) (0)]));
_originaltxt = _wrap.getText();
_frm = new frmlookup();
_list = new List();
_list.Initialize();
_list.Add((Object)("id"));
_list.Add((Object)("Description"));
_list1 = new List();
_list1.Initialize();
_list1.Add((Object)(0));
_list1.Add((Object)(250));
_frm._initialize(ba,_main._mainform,"Policy Types","select id,Code from cltypesofpolicies ",_list,"Code",1L,0L,"",__c.False,_list1,"non",__c.False);
_answer = _frm._show();
if ((double)(Double.parseDouble(_answer))>0) { 
_m = new Map();
_m.Initialize();
_m.Put((Object)("id"),((Object[])_data)[(int) (5)]);
_m1 = new Map();
_m1.Initialize();
_m1.Put((Object)("policycategoryid"),(Object)(_answer));
// The cell label is set to the new type's Code before the database update runs.
_wrap.setText(_main._sqdb.ExecQuerySingleResult("select Code from cltypesofpolicies where id="+_answer));
// The audit is written only if the update succeeds, with the old label text and the new Code.
if (_dbutils._updaterecord2("clsalesrepspolicycategories",_m1,_m)) { 
_pol = _main._sqdb.ExecQuerySingleResult("SELECT Code FROM cltypesofpolicies WHERE id = "+_answer);
_buttonpressauditupdate("Permitted Policy Added for "+_description.getText(),_originaltxt,_pol);
 };
 };
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e96) {
			ba.setLastException(e96);
Common.LogImpl("321823584",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public String  _clsalesrepspolicycategories_selectedcellchanged(int _rowindex,int _colindex,Object _ref) throws Exception{
// Records the selected cell for _clsalesrepspolicycategories_event.
_gclsalesrepspolicycategoriesrowindex = _rowindex;
_gclsalesrepspolicycategoriescolindex = _colindex;
return "";
}
}
