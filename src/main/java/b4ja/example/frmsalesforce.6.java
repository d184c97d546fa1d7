/*
 * A form's keyboard handling for three JavaFX tables that list records linked to one sales rep,
 * whose id is held in _csid. Each table has a selectedcellchanged handler that saves the selected
 * row, column and cell into that table's fields. Its key handler reads those fields when a key is
 * released: DELETE or SUBTRACT delete the selected record, INSERT or ADD pick a value in a
 * frmlookup dialog and insert a link, and BACK_QUOTE on column 0 replaces the link in place. A
 * cell must therefore be selected before a key acts on it. A date field opens a date picker on
 * BACK_QUOTE, and _dolang passes the form's panes to _dosublang and _dosublangtab.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class frmsalesforce extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    /**
     * Id of the current sales rep. Every insert stores it as the parent key (salesrepid,
     * SalesRepId or ParentID), and the max(id) queries filter on it. If it is still 0, new records
     * are stored with a parent id of 0.
     */
    public long _csid = 0L;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _description = null;
    /**
     * Set true when Control is pressed in any of the three tables. None of the handlers here set
     * it back to false.
     */
    public boolean _ctrlhooked = false;
    public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlt = null;
    public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnld = null;
    public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlb = null;
    public anywheresoftware.b4j.objects.TabPaneWrapper _pnltb = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepsstructure = null;
    /**
     * These three fields hold the last selection in _clsalesrepsstructure, written by
     * _clsalesrepsstructure_selectedcellchanged and read by _clsalesrepsstructure_event. They
     * start at 0, so a key released before any selection acts on row 0.
     */
    public int _gclsalesrepsstructurerowindex = 0;
    public int _gclsalesrepsstructurecolindex = 0;
    public Object _gclsalesrepsstructurecell = null;
    /**
     * These three fields hold the last selection in the policy categories table. They follow the
     * same rule as the structure table's fields: they start at 0 and are read by that table's key
     * handler.
     */
    public int _gclsalesrepspolicycategoriesrowindex = 0;
    public int _gclsalesrepspolicycategoriescolindex = 0;
    public Object _gclsalesrepspolicycategoriescell = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepsregisterdcategories = null;
    /**
     * These three fields hold the last selection in the registered categories table, set by its
     * selectedcellchanged handler.
     */
    public int _gclsalesrepsregisterdcategoriesrowindex = 0;
    public int _gclsalesrepsregisterdcategoriescolindex = 0;
    public Object _gclsalesrepsregisterdcategoriescell = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepspolicycategories = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _dateofhighestqualificationreached = null;
    public b4ja.example.main _main = null;
    public b4ja.example.functions _functions = null;
    public b4ja.example.dbutils _dbutils = null;
    /**
     * Key handler for the policy categories table. Key presses are only watched for Control; every
     * action runs on KEY_RELEASED, so holding a key down does not repeat the action. Any exception
     * in the handler is logged and the method still returns "", so the error does not reach the
     * caller.
     */
    public String _clsalesrepspolicycategories_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _char = "";
String _code = "";
String _text = "";
String _eventtype = "";
long _idd = 0L;
anywheresoftware.b4a.objects.collections.Map _map = null;
long _id = 0L;
anywheresoftware.b4a.objects.collections.Map _crit = null;
b4ja.example.frmlookup _k = null;
anywheresoftware.b4a.objects.collections.List _fields = null;
anywheresoftware.b4a.objects.collections.List _widths = null;
String _lkp = "";
anywheresoftware.b4j.objects.LabelWrapper _ntp = null;
Object[] _r1 = null;
anywheresoftware.b4j.objects.LabelWrapper _ntps = null;
anywheresoftware.b4a.objects.collections.Map _udpta = null;
try {
// The wrapped JavaFX KeyEvent is read through reflection. Its code and event type come back as
// names, for example "DELETE" and "KEY_RELEASED", and those names are matched below.
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_char = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
// switchObjectToInt gives the position of the matching string: KEY_PRESSED is 0 and KEY_RELEASED
// is 1. Any other event type matches no case and is ignored.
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
// DELETE (0) and SUBTRACT (1) share the delete branch. INSERT (2) and ADD (3) share the add
// branch. BACK_QUOTE (4) edits the selected cell.
switch (BA.switchObjectToInt(_code,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
// The delete has its own try, so a failure is logged with its own code and does not fall through
// to the outer catch. The database delete runs before RemoveAt, so the saved row index still
// points at the row whose id was read. If the delete throws, the row stays in the table.
try {
// element 5 of a row holds the record id
_idd = BA.ObjectToLongNumber(((Object[])_clsalesrepspolicycategories.getItems().Get(_gclsalesrepspolicycategoriesrowindex))[(int) (5)]);
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.Put((Object)("id"),(Object)(_idd));
_dbutils._deleterecord("clsalesrepspolicycategories",_map,"Base");
_clsalesrepspolicycategories.getItems().RemoveAt(_gclsalesrepspolicycategoriesrowindex);
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("33080222",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
case 2: 
case 3: {
// The new record's criteria start with this rep's id. policycategoryid is added only after the
// lookup returns a positive id, so nothing is inserted when the dialog yields 0.
_id = (long) (0);
_crit = new anywheresoftware.b4a.objects.collections.Map();
_crit.Initialize();
_crit.Put((Object)("salesrepid"),(Object)(_csid));
_k = new b4ja.example.frmlookup();
_fields = new anywheresoftware.b4a.objects.collections.List();
_fields.Initialize();
_fields.Add((Object)("id"));
_fields.Add((Object)("Description"));
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(250));
// The lookup lists id and Code from cltypesofpolicies, with column widths of 0 and 250.
_k._initialize(ba,_main._mainform,"Policy Types","select id,Code from cltypesofpolicies ",_fields,"Code",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_widths,"non",anywheresoftware.b4a.keywords.Common.False);
// _show returns the chosen id as text. The text is parsed as a double, and a value above 0 means a
// row was picked. Text that is not numeric makes parseDouble throw, and the outer catch logs it.
_lkp = _k._show();
if (Double.parseDouble(_lkp)>0) { 
_crit.Put((Object)("policycategoryid"),(Object)(_lkp));
_dbutils._insertsingle("clsalesrepspolicycategories",_crit,anywheresoftware.b4a.keywords.Common.True);
// After the insert, the highest id for this rep is read back into _id. The table is then refilled
// through _poplinesclsalesrepspolicycategories instead of having a row added by hand.
_id = (long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clsalesrepspolicycategories where salesrepid="+BA.NumberToString(_csid))));
_poplinesclsalesrepspolicycategories();
 };
 break; }
case 4: {
// only the first column can be edited
if (_gclsalesrepspolicycategoriescolindex==0) { 
_ntp = new anywheresoftware.b4j.objects.LabelWrapper();
// Each row is an Object array. Element 0 is the Label shown in the first column and element 5 is
// the record id. The Label is wrapped so its text can be changed in place without rebuilding the
// row.
_r1 = (Object[])(_clsalesrepspolicycategories.getItems().Get(_gclsalesrepspolicycategoriesrowindex));
_ntps = new anywheresoftware.b4j.objects.LabelWrapper();
_ntps = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_ntps, (javafx.scene.control.Label)(_r1[(int) (0)]));
_k = new b4ja.example.frmlookup();
_fields = new anywheresoftware.b4a.objects.collections.List();
_fields.Initialize();
_fields.Add((Object)("id"));
_fields.Add((Object)("Description"));
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(250));
_k._initialize(ba,_main._mainform,"Policy Types","select id,Code from cltypesofpolicies ",_fields,"Code",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_widths,"non",anywheresoftware.b4a.keywords.Common.False);
_udpta = new anywheresoftware.b4a.objects.collections.Map();
_udpta.Initialize();
_lkp = _k._show();
// Only a positive lookup changes anything. The update keys on the row's stored id (element 5) and
// sets the new policycategoryid. The label shows the chosen type's Code, read back by the chosen
// id.
if (Double.parseDouble(_lkp)>0) { 
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.Put((Object)("id"),_r1[(int) (5)]);
_udpta.Initialize();
_udpta.Put((Object)("policycategoryid"),(Object)(_lkp));
_ntps.setText(_main._sqdb.ExecQuerySingleResult("select Code from cltypesofpolicies where id="+_lkp));
_dbutils._updaterecord2("clsalesrepspolicycategories",_udpta,_map);
 };
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			// This outer catch covers the whole handler, including lookup parsing and the insert
			// and update calls. It logs the exception so the key event handler returns normally.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("33080281",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Saves the selection so the next key release in this table knows which row and column to act on.
 * The handler does no other work.
 */
public String  _clsalesrepspolicycategories_selectedcellchanged(int _rowindex,int _colindex,Object _cell) throws Exception{
_gclsalesrepspolicycategoriesrowindex = _rowindex;
_gclsalesrepspolicycategoriescolindex = _colindex;
_gclsalesrepspolicycategoriescell = _cell;
return "";
}
/**
 * Key handler for the registered categories table. It follows the policy categories handler, using
 * clsalescategories for the lookup and the columns SalesRepId and CategoryID. One difference:
 * after an insert it adds a single row through _addrowclsalesrepsregisterdcategories instead of
 * refilling the table.
 */
public String  _clsalesrepsregisterdcategories_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _char = "";
String _code = "";
String _text = "";
String _eventtype = "";
long _idd = 0L;
anywheresoftware.b4a.objects.collections.Map _map = null;
long _id = 0L;
anywheresoftware.b4a.objects.collections.Map _crit = null;
b4ja.example.frmlookup _k = null;
anywheresoftware.b4a.objects.collections.List _fields = null;
anywheresoftware.b4a.objects.collections.List _widths = null;
String _lkp = "";
anywheresoftware.b4j.objects.LabelWrapper _ntp = null;
Object[] _r1 = null;
anywheresoftware.b4j.objects.LabelWrapper _ntps = null;
anywheresoftware.b4a.objects.collections.Map _udpta = null;
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_char = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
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
// The key codes have the same positions as in the policy handler: DELETE and SUBTRACT delete,
// INSERT and ADD add, and BACK_QUOTE edits.
switch (BA.switchObjectToInt(_code,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
try {
// element 5 of a row holds the record id
_idd = BA.ObjectToLongNumber(((Object[])_clsalesrepsregisterdcategories.getItems().Get(_gclsalesrepsregisterdcategoriesrowindex))[(int) (5)]);
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.Put((Object)("id"),(Object)(_idd));
_dbutils._deleterecord("clsalesrepsregisterdcategories",_map,"Base");
_clsalesrepsregisterdcategories.getItems().RemoveAt(_gclsalesrepsregisterdcategoriesrowindex);
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("33211294",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
case 2: 
case 3: {
_id = (long) (0);
_crit = new anywheresoftware.b4a.objects.collections.Map();
_crit.Initialize();
// This table uses mixed-case column names, SalesRepId and CategoryID. The max(id) query below
// filters on the same SalesRepId column.
_crit.Put((Object)("SalesRepId"),(Object)(_csid));
_k = new b4ja.example.frmlookup();
_fields = new anywheresoftware.b4a.objects.collections.List();
_fields.Initialize();
_fields.Add((Object)("id"));
_fields.Add((Object)("Code"));
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(250));
_k._initialize(ba,_main._mainform,"Categories","select id,Code from clsalescategories ",_fields,"Code",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_widths,"non",anywheresoftware.b4a.keywords.Common.False);
_lkp = _k._show();
if (Double.parseDouble(_lkp)>0) { 
_crit.Put((Object)("CategoryID"),(Object)(_lkp));
 };
// The insert, the max(id) read and the row add all sit outside the lookup check. CategoryID is set
// only when the lookup returned a positive id.
_dbutils._insertsingle("clsalesrepsregisterdcategories",_crit,anywheresoftware.b4a.keywords.Common.True);
_id = (long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clsalesrepsregisterdcategories where SalesRepId="+BA.NumberToString(_csid))));
// The row is added with the lookup text and the id read back by max(id). BA.NumberToString turns
// the long id into text for that call.
_addrowclsalesrepsregisterdcategories(_lkp,BA.NumberToString(_id));
 break; }
case 4: {
// only the first column can be edited
if (_gclsalesrepsregisterdcategoriescolindex==0) { 
_ntp = new anywheresoftware.b4j.objects.LabelWrapper();
_r1 = (Object[])(_clsalesrepsregisterdcategories.getItems().Get(_gclsalesrepsregisterdcategoriesrowindex));
_ntps = new anywheresoftware.b4j.objects.LabelWrapper();
// Element 0 of the row array is cast to a JavaFX Label. Its wrapper then lets the chosen
// category's Code replace the displayed text once the update is built.
_ntps = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_ntps, (javafx.scene.control.Label)(_r1[(int) (0)]));
_k = new b4ja.example.frmlookup();
_fields = new anywheresoftware.b4a.objects.collections.List();
_fields.Initialize();
_fields.Add((Object)("id"));
_fields.Add((Object)("Code"));
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(250));
_k._initialize(ba,_main._mainform,"Categories","select id,Code from clsalescategories ",_fields,"Code",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_widths,"non",anywheresoftware.b4a.keywords.Common.False);
_udpta = new anywheresoftware.b4a.objects.collections.Map();
_udpta.Initialize();
_lkp = _k._show();
if (Double.parseDouble(_lkp)>0) { 
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
// The record to update is found by the id in element 5 of the selected row, as in the delete
// branch.
_map.Put((Object)("id"),_r1[(int) (5)]);
_udpta.Initialize();
_udpta.Put((Object)("CategoryID"),(Object)(_lkp));
_ntps.setText(_main._sqdb.ExecQuerySingleResult("select Code from clsalescategories where id="+_lkp));
_dbutils._updaterecord2("clsalesrepsregisterdcategories",_udpta,_map);
 };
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
anywheresoftware.b4a.keywords.Common.LogImpl("33211357",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _clsalesrepsregisterdcategories_selectedcellchanged(int _rowindex,int _colindex,Object _cell) throws Exception{
_gclsalesrepsregisterdcategoriesrowindex = _rowindex;
_gclsalesrepsregisterdcategoriescolindex = _colindex;
_gclsalesrepsregisterdcategoriescell = _cell;
return "";
}
/**
 * Key handler for the structure table, which links the current rep, as parent, to other reps
 * chosen from clsalesreps. Each link stores the child's id and its Description as ChildID and
 * ChildName. After an insert the table is refilled through _poplinesclsalesrepsstructure.
 */
public String  _clsalesrepsstructure_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _char = "";
String _code = "";
String _text = "";
String _eventtype = "";
long _idd = 0L;
anywheresoftware.b4a.objects.collections.Map _map = null;
long _id = 0L;
anywheresoftware.b4a.objects.collections.Map _crit = null;
b4ja.example.frmlookup _k = null;
anywheresoftware.b4a.objects.collections.List _fields = null;
anywheresoftware.b4a.objects.collections.List _widths = null;
String _lkp = "";
anywheresoftware.b4j.objects.LabelWrapper _ntp = null;
Object[] _r1 = null;
anywheresoftware.b4j.objects.LabelWrapper _ntps = null;
anywheresoftware.b4a.objects.collections.Map _udpta = null;
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_char = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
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
switch (BA.switchObjectToInt(_code,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
try {
// element 5 of a row holds the record id
_idd = BA.ObjectToLongNumber(((Object[])_clsalesrepsstructure.getItems().Get(_gclsalesrepsstructurerowindex))[(int) (5)]);
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.Put((Object)("id"),(Object)(_idd));
_dbutils._deleterecord("clsalesrepsstructure",_map,"Base");
_clsalesrepsstructure.getItems().RemoveAt(_gclsalesrepsstructurerowindex);
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("33014686",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
case 2: 
case 3: {
_id = (long) (0);
_crit = new anywheresoftware.b4a.objects.collections.Map();
_crit.Initialize();
// The parent side of the link is the current rep's id plus whatever text the _description field
// holds at this moment. A later change to that field does not update links already saved.
_crit.Put((Object)("ParentID"),(Object)(_csid));
_crit.Put((Object)("ParentName"),(Object)(_description.getText()));
_k = new b4ja.example.frmlookup();
_fields = new anywheresoftware.b4a.objects.collections.List();
_fields.Initialize();
_fields.Add((Object)("id"));
_fields.Add((Object)("Description"));
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(250));
// Here the lookup shows id and Description from clsalesreps, so the Description column is the one
// displayed at width 250.
_k._initialize(ba,_main._mainform,"Sales People","select id,Description from clsalesreps ",_fields,"Description",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_widths,"non",anywheresoftware.b4a.keywords.Common.False);
_lkp = _k._show();
if (Double.parseDouble(_lkp)>0) { 
_crit.Put((Object)("ChildID"),(Object)(_lkp));
// The child's name is read by id from clsalesreps, using the lookup result concatenated into the
// query text. It is stored beside ChildID, so each link carries a copy of the name.
_crit.Put((Object)("ChildName"),_main._sqdb.ExecQuerySingleResult("select Description from clsalesreps where id="+_lkp));
_dbutils._insertsingle("clsalesrepsstructure",_crit,anywheresoftware.b4a.keywords.Common.True);
_poplinesclsalesrepsstructure();
 };
 break; }
case 4: {
// only the first column can be edited
if (_gclsalesrepsstructurecolindex==0) { 
_ntp = new anywheresoftware.b4j.objects.LabelWrapper();
_r1 = (Object[])(_clsalesrepsstructure.getItems().Get(_gclsalesrepsstructurerowindex));
_ntps = new anywheresoftware.b4j.objects.LabelWrapper();
// The first-column Label of the selected row is wrapped so the child name can be written straight
// into it.
_ntps = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_ntps, (javafx.scene.control.Label)(_r1[(int) (0)]));
_k = new b4ja.example.frmlookup();
_fields = new anywheresoftware.b4a.objects.collections.List();
_fields.Initialize();
_fields.Add((Object)("id"));
_fields.Add((Object)("Description"));
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(250));
_k._initialize(ba,_main._mainform,"Sales People","select id,Description from clsalesreps ",_fields,"Description",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_widths,"non",anywheresoftware.b4a.keywords.Common.False);
_udpta = new anywheresoftware.b4a.objects.collections.Map();
_udpta.Initialize();
_lkp = _k._show();
if (Double.parseDouble(_lkp)>0) { 
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.Put((Object)("id"),_r1[(int) (5)]);
_udpta.Initialize();
_udpta.Put((Object)("ChildID"),(Object)(_lkp));
// The child name is queried once, put into the update map, and then read back from that map for
// the label. The table and the database therefore get the same text.
_udpta.Put((Object)("ChildName"),_main._sqdb.ExecQuerySingleResult("select Description from clsalesreps where id="+_lkp));
_ntps.setText(BA.ObjectToString(_udpta.Get((Object)("ChildName"))));
_dbutils._updaterecord2("clsalesrepsstructure",_udpta,_map);
 };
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
anywheresoftware.b4a.keywords.Common.LogImpl("33014752",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Saves the structure table's selection for _clsalesrepsstructure_event. A key released before any
 * selection uses the starting values of row 0 and column 0.
 */
public String  _clsalesrepsstructure_selectedcellchanged(int _rowindex,int _colindex,Object _cell) throws Exception{
_gclsalesrepsstructurerowindex = _rowindex;
_gclsalesrepsstructurecolindex = _colindex;
_gclsalesrepsstructurecell = _cell;
return "";
}
/**
 * Both commissiontype handlers take their event arguments and do nothing but return "".
 */
public String  _commissiontype_selectedindexchanged(int _index,Object _value) throws Exception{
return "";
}
public String  _commissiontype_valuechanged(Object _value) throws Exception{
return "";
}
/**
 * Key handler for the qualification date field. The KEY_PRESSED branch lists no codes, so only the
 * release of BACK_QUOTE does anything.
 */
public String  _dateofhighestqualificationreached_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _char = "";
String _code = "";
String _text = "";
String _eventtype = "";
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_char = BA.ObjectToString(_r.RunMethod("getCharacter"));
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
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
// _functions._selectdate is handed the field itself. Its text is then passed through
// _functions._onlydate and the result is written back, so the field ends up holding what _onlydate
// returns for the picked value.
_functions._selectdate(_dateofhighestqualificationreached);
_dateofhighestqualificationreached.setText(_functions._onlydate(_dateofhighestqualificationreached.getText()));
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("33997720",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Each AnchorPane is wrapped again as a ConcretePaneWrapper around the same JavaFX Pane, because
 * _dosublang takes that wrapper type. The panes are passed in the order bottom, middle, top, then
 * the tab pane goes to _dosublangtab. All four controls must already be loaded from the layout
 * before this is called.
 */
public String  _dolang() throws Exception{
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlb.getObject())));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnld.getObject())));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlt.getObject())));
_dosublangtab(_pnltb);
return "";
}
}
