package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.agraham.reflection.Reflection;

/**
 * Customer status form. Table event handlers record the selected row and cell in fields, and the
 * key handlers later read those fields.
 */
public class frmqcstatus extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public long _csindexshop = 0L;
public long _csidcode = 0L;
public int _gdocrowindex = 0;
public int _gdoccolindex = 0;
public int _gnoterowindex = 0;
public int _gnotecolindex = 0;
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _idnumber = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bank = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _anumber = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblnotes = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblqcnotes = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblstrikerateanalysis = null;
public int _gstrikeraterowindex = 0;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
/**
 * Only records the documents table position. Nothing else happens on selection.
 */
public String  _tbldocs_selectedcellchanged(int _row,int _col,Object _value) throws Exception{
_gdocrowindex = _row;
_gdoccolindex = _col;
return "";
}
public String  _tblmain_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
Object[] _rw = null;
String _custid = "";
try { 
// nothing selected yet
if (_csindexshop==-1) { 
if (true) return "";
 };
_rw = _tblmain.getSelectedRowValues();
// Column 2 is read as the customer id and column 0 as the account id. Column 0 goes through Double
// so text such as "42.0" still gives 42. Non-numeric text throws and is logged below.
_custid = BA.ObjectToString(_rw[(int) (2)]);
_csidcode = (long)(Double.parseDouble(BA.ObjectToString(_rw[(int) (0)])));
// Runs only after _csidcode has been set from the clicked row.
_ccpopselected();
 }catch (Exception e) {
			// Failures are logged and swallowed, so the click handler always returns "".
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3216727563",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _tblmain_selectedrowchanged(long _row,Object[] _cols) throws Exception{
// An event with no selected row leaves the previous _csindexshop in place, so the last real
// selection is kept.
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _row;
 };
return "";
}
public String  _tblnotes_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _t = "";
long _iid = 0L;
String _todays = "";
String _nt = "";
anywheresoftware.b4a.objects.collections.List _wf = null;
anywheresoftware.b4a.objects.collections.List _w = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _typeid = "";
b4ja.example.frmlookup _frm = null;
mdinputmultiline _pxx = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _dbrecs = null;
try { 
_r = new Reflection();
// Reads the key name and event type by reflection. Only KEY_RELEASED is handled and every other
// event type falls through.
_r.Target = _event.getObject();
_nt = BA.ObjectToString(_r.RunMethod("getCode"));
_t = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_t,"KEY_RELEASED")) {
case 0: {
// Insert / Add creates a new note, back-quote shows the selected note
switch (BA.switchObjectToInt(_nt,"INSERT","ADD","BACK_QUOTE")) {
case 0:
case 1: {
_iid = (long) (0);
// Sets the shared DateTime date format, which also affects every later DateTime.Date call.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_todays = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_todays = _todays+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("accountid"),(Object)(_csidcode));
_m.Put((Object)("f_Date"),(Object)(_todays));
_m.Put((Object)("CreatedBy"),(Object)(_main._csusername));
_m.Put((Object)("Note"),(Object)(""));
_frm = new b4ja.example.frmlookup();
_wf = new anywheresoftware.b4a.objects.collections.List();
_wf.Initialize();
_wf.Add((Object)("id"));
_wf.Add((Object)("Description"));
_w = new anywheresoftware.b4a.objects.collections.List();
_w.Initialize();
_w.Add((Object)(100));
_w.Add((Object)(250));
_frm._initialize(ba,_main._mainform,"Types of Notes","select id,Description from cltypesofnotes ",_wf,"Description",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_w,"non",anywheresoftware.b4a.keywords.Common.False);
_typeid = _frm._show();
// An empty result means no note type was chosen. Then nothing is inserted, but the notes table is
// still refreshed below.
if ((_typeid).equals("") == false) { 
_m.Put((Object)("NoteType"),(Object)(_main._sqdb.ExecQuerySingleResult("Select Description From cltypesofnotes Where id="+_typeid)));
_m.Put((Object)("NoteTypeid"),(Object)(_typeid));
_pxx = new mdinputmultiline();
_pxx._initialize(ba);
_m.Put((Object)("Note"),(Object)(_pxx._show("Input","Create note","")));
_dbutils._insertsingle("clcustomernotes",_m,anywheresoftware.b4a.keywords.Common.True);
// id of the note just inserted
_iid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clcustomernotes where accountid="+BA.NumberToString(_csidcode))));
_dbrecs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_dbrecs = _main._sqdb.ExecQuery("select * from clcustomernotes where id="+BA.NumberToString(_iid));
while (_dbrecs.NextRow()) {
_addrownotes(_dbrecs.GetString("f_Date"),_dbrecs.GetString("Note"),_dbrecs.GetString("id"),_dbrecs.GetString("CreatedBy"),_dbrecs.GetString("NoteType"));
 }
;
 };
// Runs whether or not a note was added.
_poplinesnotes();
 break; }
case 2: {
// Column 1 holds the note text. The row comes from _gnoterowindex, which both notes tables write.
_functions._viewtablecellmultiline(_tblnotes,_gnoterowindex,(int) (1),"View Comment");
 break; }
}
;
 break; }
}
;
 } catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3218824815",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _tblnotes_selectedcellchanged(int _row,int _col,Object _value) throws Exception{
_gnoterowindex = _row;
_gnotecolindex = _col;
return "";
}
public String  _tblqcnotes_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _t = "";
String _nt = "";
String _todays = "";
anywheresoftware.b4a.objects.collections.Map _m = null;
String _typeid = "";
mdinputmultiline _pxx = null;
String _iid = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _dbrecs = null;
try { 
_r = new Reflection();
_r.Target = _event.getObject();
_nt = BA.ObjectToString(_r.RunMethod("getCode"));
_t = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_t,"KEY_RELEASED")) {
case 0: {
// Insert / Add creates a new QC comment, back-quote shows the selected note
switch (BA.switchObjectToInt(_nt,"INSERT","ADD","BACK_QUOTE")) {
case 0:
case 1: {
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_todays = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_todays = _todays+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// The QC note type is found by its description text, not by a fixed id.
_typeid = _main._sqdb.ExecQuerySingleResult("SELECT id FROM cltypesofnotes  WHERE Description = 'QC comment'");
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("accountid"),(Object)(_csidcode));
_m.Put((Object)("f_Date"),(Object)(_todays));
_m.Put((Object)("NoteType"),(Object)(_main._sqdb.ExecQuerySingleResult("Select Description From cltypesofnotes Where id = "+_typeid)));
_m.Put((Object)("NoteTypeid"),(Object)(_typeid));
_m.Put((Object)("CreatedBy"),(Object)(_main._csusername));
_pxx = new mdinputmultiline();
_pxx._initialize(ba);
// The note dialog is shown before _typeid is checked, so text can be typed and then not saved.
_m.Put((Object)("Note"),(Object)(_pxx._show("Input","Create note","")));
if ((_typeid).equals("") == false) { 
_dbutils._insertsingle("clcustomernotes",_m,anywheresoftware.b4a.keywords.Common.True);
// id of the note just inserted
_iid = _main._sqdb.ExecQuerySingleResult("select max(id) as thii from clcustomernotes where accountid="+BA.NumberToString(_csidcode));
_dbrecs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_dbrecs = _main._sqdb.ExecQuery("select * from clcustomernotes where id="+_iid);
while (_dbrecs.NextRow()) {
_addrowqcnotes(_dbrecs.GetString("f_Date"),_dbrecs.GetString("Note"),_dbrecs.GetString("id"),_dbrecs.GetString("CreatedBy"),_dbrecs.GetString("NoteType"));
 }
;
 };
_poplinesqcnotes();
 break; }
case 2: {
// Uses the same _gnoterowindex as the notes table, so the last cell selected in either table
// decides the row.
_functions._viewtablecellmultiline(_tblqcnotes,_gnoterowindex,(int) (1),"View Comment");
 break; }
}
;
 break; }
}
;
 } catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3218890311",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _tblqcnotes_selectedcellchanged(int _row,int _col,Object _value) throws Exception{
_gnoterowindex = _row;
_gnotecolindex = _col;
return "";
}
public String  _tblstrikerateanalysis_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _t = "";
Object[] _row = null;
b4ja.example.frmstrikerateanalysis _frm = null;
anywheresoftware.b4a.objects.collections.List _args = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _dbrecs = null;
String _paymentterms = "";
String _kk = "";
try { 
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
// The customer is matched on the ID number text field through a bound parameter.
_args.Add((Object)(_idnumber.getText()));
_dbrecs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_dbrecs = _main._sqdb.ExecQuery2("SELECT * FROM clCustomers WHERE IDNumber = ?",_args);
_paymentterms = "";
if (_dbrecs.NextRow()) { 
try { 
_paymentterms = _dbrecs.GetString("PaymentTerms");
 } 
       catch (Exception e) {
			ba.setLastException(e);
// If PaymentTerms cannot be read, "0" is passed on instead.
_paymentterms = BA.NumberToString(0);
 };
_r = new Reflection();
_r.Target = _event.getObject();
_kk = BA.ObjectToString(_r.RunMethod("getCode"));
_t = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_t,"KEY_RELEASED")) {
case 0: {
// back-quote opens the strike rate analysis of the selected row
switch (BA.switchObjectToInt(_kk,"BACK_QUOTE")) {
case 0: {
// Uses the last selected cell row. Before any selection this is row 0.
_row = (Object[])(_tblstrikerateanalysis.getItems().Get(_gstrikeraterowindex));
_frm = new b4ja.example.frmstrikerateanalysis();
if (_frm.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_frm._initialize(ba,_main._mainform,BA.ObjectToString(_row[(int) (0)]),_paymentterms,_bank.getText(),_anumber.getText());};
// The new form is sized to this form's panel before it is shown.
_frm._pnl_resize(_pnl.getWidth(),_pnl.getHeight());
_frm._show();
 break; }
}
;
 break; }
}
;
 }else {
// Shown for any event on the table when no customer matches, before the key is checked.
_msgbox("No payment Term found!","Error");
 };
 } catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3222167081",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _tblstrikerateanalysis_selectedcellchanged(int _row,int _col,Object _value) throws Exception{
_gstrikeraterowindex = _row;
return "";
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _testavs() throws Exception{
// Runs until the first wait point. The returned wrapper lets callers wait for completion.
ResumableSub_TestAVS rsub = new ResumableSub_TestAVS(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
}
