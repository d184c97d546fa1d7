/*
 * Shows the document records of one policy from the clcustomerpolfiles table in a JavaFX form. The
 * user can add rows, edit a row's description, attach a file as a blob, and open a stored file.
 * _initialize builds the form, hooks the table's key events and keeps the policy id in _csid.
 * _refreshdata then reads the policy row and calls _poplinesdocs to rebuild the table.
 * _tbldocs_selectedcellchanged records the selected cell, and the key handler acts on that row and
 * column. The edit paths read the description label, file label and record id back from a row by
 * fixed slot index.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * callSub never runs a sub itself; it only records the sender and reports SubNotFound, so events
 * reach the subs through the shared htSubs method table.
 */
public class frmviewpolicydocuments extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first instance to initialize fills it from this class's
     * methods, and later instances reuse it.
     */
    public static HashMap<String, Method> htSubs;
    public frmviewpolicydocuments() {
    }
    /**
     * Creates the FxBA only once per instance, then runs _class_globals. Shell mode calls it
     * through reflection and other modes raise it as an event. Either way every field holds its
     * starting value before _initialize uses it.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmviewpolicydocuments", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
                        
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", frmviewpolicydocuments.class).invoke(this, new Object[] {null});
		else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _mbase = null;
public String _cstable = "";
/**
 * Policy id kept as text; it is bound as a query parameter in some places and concatenated into
 * SQL in others, and _refreshdata overwrites it with the id read back from clcustomerpolicies.
 */
public String _csid = "";
public long _csprimaryage = 0L;
public long _csselectpolicyid = 0L;
public String _stage = "";
public long _csmainpolicyid = 0L;
/**
 * Row, column and cell of the last selected table cell; they start at 0, and with column 0 the
 * BACK_QUOTE key does nothing because only columns 1 to 3 are handled.
 */
public int _gdocrowindex = 0;
public int _gdoccolindex = 0;
public Object _gdoccell = null;
/**
 * Set when CONTROL is pressed on the table.
 */
public boolean _ctrlhooked = false;
public long _customerid = 0L;
public anywheresoftware.b4j.objects.ButtonWrapper _btnadddocs = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnclose = null;
public anywheresoftware.b4j.objects.LabelWrapper _formtitle = null;
public anywheresoftware.b4j.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbldocs = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
/**
 * Builds labels from the values and appends one row of five cells. The cell order must match the
 * headers set in _poplinesdocs and the slot indexes read by the edit code. Only the type,
 * description, file name and id reach the row.
 */
public String  _addrowfiles(String _fdate,String _ttype,String _tdesc,String _tfile,String _tid,String _tcomment) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _d = null;
anywheresoftware.b4j.objects.LabelWrapper _f = null;
anywheresoftware.b4j.objects.LabelWrapper _lbltext = null;
anywheresoftware.b4j.objects.LabelWrapper _lble = null;
_lbltext = new anywheresoftware.b4j.objects.LabelWrapper();
_lbltext.Initialize(ba,"");
_lbltext.setStyle("-fx-text-fill: Blue;");
_lbltext.setText(_tdesc);
_lble = new anywheresoftware.b4j.objects.LabelWrapper();
_lble.Initialize(ba,"");
_lble.setStyle("-fx-text-fill: Blue;");
_lble.setText(_tcomment);
_f = new anywheresoftware.b4j.objects.LabelWrapper();
_f.Initialize(ba,"");
_f.setText(_tfile);
try {
_d = new anywheresoftware.b4j.objects.LabelWrapper();
_d.Initialize(ba,"");
_d.setStyle("-fx-text-fill: Blue;");
_d.setText(_fdate);
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
_d.setText("");
 };
 // row layout: type, description label, file name label, "View", record id
_tbldocs.getItems().Add(new Object[] {(Object)(_ttype),(Object)(_lbltext.getObject()),(Object)(_f.getObject()),(Object)("View"),(Object)(_tid)});
return "";
}
public String  _base_resize(double _width,double _height) throws Exception{
return "";
}
/**
 * Inserts a new "User Document" record for this policy and appends its row. It scrolls to that row
 * and saves the description from column 1. For a row not typed "System Document" it also offers a
 * file chooser and stores the chosen file's name and bytes in the record.
 */
public String  _btnadddocs_action() throws Exception{
String _fdate = "";
long _max = 0L;
String _fullpath = "";
anywheresoftware.b4a.objects.collections.Map _polupdate = null;
anywheresoftware.b4a.objects.collections.Map _wheremap = null;
Object[] _rarray = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
anywheresoftware.b4j.objects.LabelWrapper _lblf = null;
anywheresoftware.b4j.objects.FileChooserWrapper _c = null;
byte[] _bs = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
__c.DateTime.setDateFormat("yyyy-MM-dd");
// The date part uses the yyyy-MM-dd format set just before, followed by a space and the time, so
// the same text goes to f_Date and to the new row.
_fdate = __c.DateTime.Date(__c.DateTime.getNow())+" "+__c.DateTime.Time(__c.DateTime.getNow());
_polupdate = new anywheresoftware.b4a.objects.collections.Map();
_polupdate = __c.createMap(new Object[] {(Object)("mainid"),(Object)(_csid),(Object)("f_Date"),(Object)(_fdate),(Object)("theTypeOfDocument"),(Object)(_main._lt._dot("User Document"))});
_dbutils._insertsingle("clcustomerpolfiles",_polupdate,__c.True);
// The new record's id is taken as the largest id among this policy's rows; the query result comes
// back as text, so it is parsed as a double and cast to long.
_max = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clcustomerpolfiles where mainid="+_csid)));
_addrowfiles(_fdate,_main._lt._dot("User Document"),"","",BA.NumberToString(_max),"");
// The new row is the last item, so with 3 rows before the insert the size becomes 4 and the index
// 3.
_gdocrowindex = (int)(_tbldocs.getItems().getSize()-1);
_tbldocs.ScrollTo(_gdocrowindex);
_functions._changetablecell(_tbldocs,_gdocrowindex,(int)(1),"Description");
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_rarray = (Object[])(_tbldocs.getItems().Get(_gdocrowindex));
// Slot 1 holds the description label; its text is read after _functions._changetablecell has been
// called for that cell and is saved against the id in slot 4.
_lbl.setObject((javafx.scene.control.Label)(_rarray[(int)(1)]));
_wheremap = new anywheresoftware.b4a.objects.collections.Map();
_wheremap.Initialize();
_wheremap.Put((Object)("id"),(Object)(_rarray[(int)(4)]));
_polupdate = new anywheresoftware.b4a.objects.collections.Map();
_polupdate.Initialize();
_polupdate.Put((Object)("Description"),(Object)(_lbl.getText()));
_dbutils._updaterecord2("clcustomerpolfiles",_polupdate,_wheremap);
_lblf = new anywheresoftware.b4j.objects.LabelWrapper();
_rarray = (Object[])(_tbldocs.getItems().Get(_gdocrowindex));
// Rows whose type cell equals "System Document" stop here, keeping only the description update.
if ((_rarray[(int)(0)]).equals((Object)("System Document"))) { 
return "";
 };
_lblf.setObject((javafx.scene.control.Label)(_rarray[(int)(2)]));
_c = new anywheresoftware.b4j.objects.FileChooserWrapper();
_c.Initialize();
_fullpath = _c.ShowOpen(_main._mainform);
// An empty path from the chooser leaves the row and record unchanged.
if ((_fullpath).equals("") == false) { 
// The label's tag keeps the folder and its text the file name; File.Size and File.OpenInput below
// take them as a folder and name pair.
_lblf.setTag((_functions._cspathincbackslash(_fullpath)));
_lblf.setText((_functions._csreturnfilenamefromfullname(_fullpath)));
_wheremap = new anywheresoftware.b4a.objects.collections.Map();
_wheremap.Initialize();
_wheremap.Put((Object)("id"),(Object)(_rarray[(int)(4)]));
_polupdate = new anywheresoftware.b4a.objects.collections.Map();
_polupdate.Initialize();
_polupdate.Put((Object)("ThefileName"),(Object)(_lblf.getText()));
_dbutils._updaterecord2("clcustomerpolfiles",_polupdate,_wheremap);
 // store the chosen file's content as a blob in the record
try {
// The whole file is read into one array sized from File.Size cast to int. Any failure is logged,
// but by then ThefileName has already been updated and TheFile has not.
_bs = new byte[(int) (__c.File.Size(BA.ObjectToString(_lblf.getTag()),_lblf.getText()))];
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in = __c.File.OpenInput(BA.ObjectToString(_lblf.getTag()),_lblf.getText());
_in.ReadBytes(_bs,(int) (0),(int) (__c.File.Size(BA.ObjectToString(_lblf.getTag()),_lblf.getText())));
_in.Close();
_main._sqdb.ExecNonQuery2("update clcustomerpolfiles set TheFile=? where id="+BA.ObjectToString(_rarray[(int)(4)]),__c.ArrayToList(new Object[] {(Object)(_bs)}));
 } 
       catch (Exception e118) {
			ba.setLastException(e118);
__c.LogImpl("3324599868",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
return "";
}
public String  _btnclose_action() throws Exception{
_frm.Close();
return "";
}
/**
 * Gives every field its starting value; _mcallback and _gdoccell get fresh placeholder objects,
 * and the view fields get empty wrappers that the layout load fills in.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_frm = new anywheresoftware.b4j.objects.Form();
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_cstable = "tblpolicymembers";
_csid = "";
_csprimaryage = 0L;
_csselectpolicyid = 0L;
_stage = "";
_csmainpolicyid = 0L;
_gdocrowindex = (int)(0);
_gdoccolindex = (int)(0);
_gdoccell = new Object();
_ctrlhooked = __c.False;
_customerid = (long)(0);
_btnadddocs = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnclose = new anywheresoftware.b4j.objects.ButtonWrapper();
_formtitle = new anywheresoftware.b4j.objects.LabelWrapper();
_label3 = new anywheresoftware.b4j.objects.LabelWrapper();
_tbldocs = new anywheresoftware.b4j.objects.TableViewWrapper();
return "";
}
public String  _designercreateview(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _base,anywheresoftware.b4j.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = _base;
return "";
}
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper  _getbase() throws Exception{
return _mbase;
}
/**
 * Must run before _show or _refreshdata. It builds a resizable 500 by 650 form owned by _form,
 * loads the frmViewPolicyDocuments layout and keeps _pid as text. It reads no data itself.
 */
public String  _initialize(BA _ba,anywheresoftware.b4j.objects.Form _form,long _pid) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.agraham.reflection.Reflection _o = null;
_frm.Initialize(ba,"Base",(double)(500),(double)(650));
_frm.setResizable(__c.True);
_frm.SetOwner(_form);
_frm.setTitle("Policy Documents");
_frm.getRootPane().LoadLayout(ba,"frmViewPolicyDocuments");
try {
// The stylesheet file is named after _dbutils._csdatabase with ".css" in the app folder; if adding
// it fails, the error is logged and the form still opens.
_frm.getStylesheets().Add(__c.File.GetUri(__c.File.getDirApp(),_dbutils._csdatabase+".css"));
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
__c.LogImpl("3323944457",BA.ObjectToString(__c.LastException(ba)),0);
 };
 // route all key events of the table to tblDocEvent_Event
_o = new anywheresoftware.b4j.agraham.reflection.Reflection();
_o.Target = (Object)(_tbldocs.getObject());
_o.AddEventHandler(ba,"tblDocEvent","javafx.scene.input.KeyEvent.ANY");
// A policy id of 42 becomes the string "42".
_csid = BA.NumberToString(_pid);
return "";
}
/**
 * Clears the table and fetches this policy's document records newest first by f_date. It then sets
 * headers and column widths and adds one row per record through _addrowfiles. Errors are logged
 * and leave the table with whatever rows were added before the failure.
 */
public String  _poplinesdocs() throws Exception{
anywheresoftware.b4a.objects.collections.List _tbldocscolwidths = null;
anywheresoftware.b4a.objects.collections.List _p = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _tcols = null;
int _i = 0;
 // a width of 0 hides the column
_tbldocscolwidths = new anywheresoftware.b4a.objects.collections.List();
_tbldocscolwidths.Initialize();
_tbldocscolwidths.Add((Object)(60));
_tbldocscolwidths.Add((Object)(170));
_tbldocscolwidths.Add((Object)(170));
_tbldocscolwidths.Add((Object)(91));
_tbldocscolwidths.Add((Object)(0));
_p = new anywheresoftware.b4a.objects.collections.List();
_p.Initialize();
_p.Add((Object)(_csid));
try {
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tbldocs.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("select id, f_Date,Description,ThefileName,Comment2,theTypeOfDocument from clcustomerpolfiles where mainid=? order by f_date desc",_p);
_tcols = new anywheresoftware.b4a.objects.collections.List();
_tcols.Initialize();
_tcols.Add((Object)(_main._lt._dot("Type")));
_tcols.Add((Object)(_main._lt._dot("Description")));
_tcols.Add((Object)(_main._lt._dot("File Name")));
_tcols.Add((Object)(_main._lt._dot("View File")));
// Blank header for the fifth column, which holds the record id and gets width 0.
_tcols.Add((Object)(""));
_tbldocs.SetColumns(_tcols);
{
int limit17 = (int)(_tbldocscolwidths.getSize()-1);
// With five widths the limit is 4, so columns 0 to 4 are set; sorting is turned off on each, and
// only column 4 with width 0 is hidden.
for (_i = 0; _i <= limit17; _i++) {
_tbldocs.SetColumnWidth(_i,BA.ObjectToNumber(_tbldocscolwidths.Get(_i)));
_tbldocs.SetColumnSortable(_i,__c.False);
if (0.0 == BA.ObjectToNumber(_tbldocscolwidths.Get(_i))) { 
_tbldocs.SetColumnVisible(_i,__c.False);
 }else {
_tbldocs.SetColumnVisible(_i,__c.True);
 };
 }
};
while (_rs.NextRow()) {
// Result columns map onto _addrowfiles arguments in its parameter order: date, type, description,
// file name, id, comment.
_addrowfiles(_rs.GetString("f_Date"),_rs.GetString("theTypeOfDocument"),_rs.GetString("Description"),_rs.GetString("ThefileName"),_rs.GetString("id"),_rs.GetString("Comment2"));
 }
;
_rs.Close();
 } 
       catch (Exception e40) {
			ba.setLastException(e40);
__c.LogImpl("3324075558",BA.ObjectToString(__c.LastException(ba)),0);
 };
// Single cell selection makes the selection change event report a column, which the key handler
// dispatches on.
_tbldocs.setSingleCellSelection(__c.True);
return "";
}
/**
 * Reads the policy row for _csid and takes its id and customerID, with the last row winning if
 * several match. The table is rebuilt even when the read fails, which is only logged. If no row
 * matches, both fields keep their values.
 */
public String  _refreshdata() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _p = null;
try {
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_p = new anywheresoftware.b4a.objects.collections.List();
_p.Initialize();
_p.Add((Object)(_csid));
_rs = _main._sqdb.ExecQuery2("select * from clcustomerpolicies where id=?",_p);
while (_rs.NextRow()) {
_csid = _rs.GetString("id");
// customerID arrives as text and is parsed as a double before the cast to long; a value that does
// not parse throws and lands in the catch below.
_customerid = (long)(Double.parseDouble(_rs.GetString("customerID")));
 }
;
_rs.Close();
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
__c.LogImpl("3324009996","opps",0);
 };
_poplinesdocs();
return "";
}
public String  _show() throws Exception{
_frm.Show();
return "";
}
/**
 * Runs for every key event on the table. KEY_PRESSED only watches for CONTROL, and KEY_RELEASED
 * does the work. Any exception is logged and not passed on, so a failing key never stops the
 * event.
 */
public String  _tbldocevent_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _e) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _keycode = "";
String _fdate = "";
long _max = 0L;
long _id = 0L;
String _fullpath = "";
anywheresoftware.b4a.objects.collections.Map _polupdate = null;
anywheresoftware.b4a.objects.collections.Map _wheremap = null;
Object[] _rarray = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
anywheresoftware.b4j.objects.FileChooserWrapper _c = null;
byte[] _bs = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = _e.getObject();
BA.ObjectToString(_r.RunMethod("getCharacter"));
// Only the key code is kept; character and text are fetched and discarded.
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
BA.ObjectToString(_r.RunMethod("getText"));
// switchObjectToInt returns the index of the matching string or -1, so KEY_TYPED events match no
// case and are ignored.
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"CONTROL")) {
case 0: {
_ctrlhooked = __c.True;
 break; }
}
;
 break; }
case 1: {
 // INSERT / ADD append a new document row, BACK_QUOTE acts on the selected cell
switch (BA.switchObjectToInt(_keycode,"INSERT","ADD","BACK_QUOTE")) {
// INSERT and ADD both insert a record and append its row like the add button, but without
// scrolling to it or editing the description.
case 0: 
case 1: {
__c.DateTime.setDateFormat("yyyy-MM-dd");
_fdate = __c.DateTime.Date(__c.DateTime.getNow())+" "+__c.DateTime.Time(__c.DateTime.getNow());
_polupdate = new anywheresoftware.b4a.objects.collections.Map();
_polupdate = __c.createMap(new Object[] {(Object)("mainid"),(Object)(_csid),(Object)("f_Date"),(Object)(_fdate),(Object)("theTypeOfDocument"),(Object)(_main._lt._dot("User Document"))});
_dbutils._insertsingle("clcustomerpolfiles",_polupdate,__c.True);
_max = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clcustomerpolfiles where mainid="+_csid)));
_addrowfiles(_fdate,_main._lt._dot("User Document"),"","",BA.NumberToString(_max),"");
 break; }
case 2: {
 // column 1: edit the description
if (_gdoccolindex==1) { 
_functions._changetablecell(_tbldocs,_gdocrowindex,_gdoccolindex,"Description");
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_rarray = (Object[])(_tbldocs.getItems().Get(_gdocrowindex));
_lbl.setObject((javafx.scene.control.Label)(_rarray[(int)(1)]));
_wheremap = new anywheresoftware.b4a.objects.collections.Map();
_wheremap.Initialize();
_wheremap.Put((Object)("id"),(Object)(_rarray[(int)(4)]));
_polupdate = new anywheresoftware.b4a.objects.collections.Map();
_polupdate.Initialize();
_polupdate.Put((Object)("Description"),(Object)(_lbl.getText()));
_dbutils._updaterecord2("clcustomerpolfiles",_polupdate,_wheremap);
 };
 // column 2: choose a file and store it in the record
if (_gdoccolindex==2) { 
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_rarray = (Object[])(_tbldocs.getItems().Get(_gdocrowindex));
// Attaching a file is skipped for rows typed "System Document", matching the add button.
if ((_rarray[(int)(0)]).equals((Object)("System Document")) == false) { 
_lbl.setObject((javafx.scene.control.Label)(_rarray[(int)(2)]));
_c = new anywheresoftware.b4j.objects.FileChooserWrapper();
_c.Initialize();
_fullpath = _c.ShowOpen(_main._mainform);
if ((_fullpath).equals("") == false) { 
_lbl.setTag((_functions._cspathincbackslash(_fullpath)));
_lbl.setText((_functions._csreturnfilenamefromfullname(_fullpath)));
_wheremap = new anywheresoftware.b4a.objects.collections.Map();
_wheremap.Initialize();
_wheremap.Put((Object)("id"),(Object)(_rarray[(int)(4)]));
_polupdate = new anywheresoftware.b4a.objects.collections.Map();
_polupdate.Initialize();
_polupdate.Put((Object)("ThefileName"),(Object)(_lbl.getText()));
_dbutils._updaterecord2("clcustomerpolfiles",_polupdate,_wheremap);
try {
_bs = new byte[(int) (__c.File.Size(BA.ObjectToString(_lbl.getTag()),_lbl.getText()))];
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in = __c.File.OpenInput(BA.ObjectToString(_lbl.getTag()),_lbl.getText());
_in.ReadBytes(_bs,(int) (0),(int) (__c.File.Size(BA.ObjectToString(_lbl.getTag()),_lbl.getText())));
_in.Close();
_main._sqdb.ExecNonQuery2("update clcustomerpolfiles set TheFile=? where id="+BA.ObjectToString(_rarray[(int)(4)]),__c.ArrayToList(new Object[] {(Object)(_bs)}));
 } 
       catch (Exception e90) {
			ba.setLastException(e90);
__c.LogImpl("3324206675",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
 };
 };
 // column 3: write the stored file to the app folder and open it
if (_gdoccolindex==3) { 
_rarray = (Object[])(_tbldocs.getItems().Get(_gdocrowindex));
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl.setObject((javafx.scene.control.Label)(_rarray[(int)(2)]));
// Slot 4 holds the id as a string, converted to a long for the query.
_id = BA.ObjectToLongNumber(_rarray[(int)(4)]);
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs = _main._sqdb.ExecQuery("select TheFile from clcustomerpolfiles where id="+BA.NumberToString(_id));
if (_rs.NextRow()) { 
_bs = _rs.GetBlob("TheFile");
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The blob is written into the app folder under the name shown in the file label. The false flag
// replaces any file of that name instead of appending. The file is then opened through
// ShowExternalDocument.
_out = __c.File.OpenOutput(__c.File.getDirApp(),_lbl.getText(),__c.False);
_out.WriteBytes(_bs,(int) (0),_bs.length);
_out.Close();
_fx.ShowExternalDocument(__c.File.GetUri(__c.File.getDirApp(),_lbl.getText()));
 };
_rs.Close();
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e120) {
			ba.setLastException(e120);
__c.LogImpl("3324206699",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Only stores the new selection; the key handler and the add button read these fields later.
 */
public String  _tbldocs_selectedcellchanged(int _rowindex,int _colindex,Object _cell) throws Exception{
_gdocrowindex = _rowindex;
_gdoccolindex = _colindex;
_gdoccell = _cell;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender for the current thread before reporting that no sub is handled here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
