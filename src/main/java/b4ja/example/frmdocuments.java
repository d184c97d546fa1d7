/*
 * A document-list window that shows rows of the cldocuments table in a TableView, each with View,
 * Upload File and Delete Document buttons whose tags hold the row id. _show stores the document
 * type, fills the table through _poplines and blocks until the window closes. The button handlers
 * read the id back from the Sender's tag and query or update _main._sqdb. _growindex and
 * _gcolindex are set by the selection handler and read by the key handler, so a BACK_QUOTE release
 * edits the description in the last selected cell.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class frmdocuments extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by every instance; it is loaded only for the first instance and then
     * assigned to each new BA.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created once per instance, so calling _initialize again reuses it and only
        // reruns the globals setup.
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.frmdocuments", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode _class_globals is invoked directly by reflection; otherwise it runs
        // through raiseEvent2 under the name "class_globals".
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4ja.example.frmdocuments.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4j.objects.JFX _fx = null;
    public anywheresoftware.b4j.objects.Form _frm = null;
    public String _doctype = "";
    /**
     * Row and column of the last selected cell; _poplines resets both to -1, meaning no selection
     * yet.
     */
    public int _growindex = 0;
    public int _gcolindex = 0;
    /**
     * Id of the document this user inserted last; _show resets it to 0 and _btnadd_action sets it
     * after each insert.
     */
    public long _csid = 0L;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnclose = null;
    public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlinfo = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _tbllines = null;
    public b4j.example.dateutils _dateutils = null;
    public b4j.example.httputils2service _httputils2service = null;
    public b4ja.example.main _main = null;
    public b4ja.example.functions _functions = null;
    public b4ja.example.dbutils _dbutils = null;
    public b4ja.example.dbutilssqlite _dbutilssqlite = null;
    public b4ja.example.mdnupay _mdnupay = null;
/**
 * Builds one five-cell table row whose four visible controls all carry _strid as their tag. The
 * button handlers and _tbllinesevent_event read that tag back to find the database row. The cell
 * order must match the five columns set up in _poplines.
 */
public String  _addrow(String _strid,String _description) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lblstart = null;
anywheresoftware.b4j.objects.ButtonWrapper _btncalc = null;
anywheresoftware.b4j.objects.ButtonWrapper _btnupload = null;
anywheresoftware.b4j.objects.ButtonWrapper _btndelete = null;
_lblstart = new anywheresoftware.b4j.objects.LabelWrapper();
_lblstart.Initialize(ba,"");
_lblstart.setStyle("-fx-text-fill: Blue;");
_lblstart.setText(_description);
_lblstart.setTag((Object)(_strid));
_btncalc = new anywheresoftware.b4j.objects.ButtonWrapper();
// The event prefix "btnView" ties this button's clicks to _btnview_action; the Upload and Delete
// buttons below are tied the same way.
_btncalc.Initialize(ba,"btnView");
_btncalc.setText("View");
_btncalc.setTag((Object)(_strid));
_btnupload = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnupload.Initialize(ba,"btnUpload");
_btnupload.setText("Upload File");
_btnupload.setTag((Object)(_strid));
_btndelete = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndelete.Initialize(ba,"btnDelete");
_btndelete.setText("Delete Document");
_btndelete.setTag((Object)(_strid));
 // the last (hidden) column keeps the document id
_tbllines.getItems().Add((Object)(new Object[]{_lblstart.getObject(),(Object)(_btncalc.getObject()),(Object)(_btnupload.getObject()),(Object)(_btndelete.getObject()),(Object)(_strid)}));
return "";
}
/**
 * Asks for a description and, only if _functions._checklenth reports a length above 0, inserts a
 * cldocuments row with the current _doctype and user id. The table is then reloaded before the new
 * id is read back.
 */
public String  _btnadd_action() throws Exception{
b4ja.example.mdinputbox _inpbox = null;
String _txtval = "";
anywheresoftware.b4a.objects.collections.Map _mp = null;
anywheresoftware.b4a.objects.collections.Map _wheremap = null;
_inpbox = new b4ja.example.mdinputbox();
_txtval = "";
_mp = new anywheresoftware.b4a.objects.collections.Map();
_wheremap = new anywheresoftware.b4a.objects.collections.Map();
_inpbox._initialize(ba);
_txtval = _inpbox._show("Input","Please enter a Description/Name for the Document","");
if (_functions._checklenth(_txtval)>0) { 
_mp.Initialize();
_mp.Put((Object)("DocType"),(Object)(_doctype));
_mp.Put((Object)("Description"),(Object)(_txtval));
_mp.Put((Object)("userid"),(Object)(_main._csuserid));
_wheremap.Initialize();
_wheremap.Put((Object)("id"),(Object)(_csid));
_dbutils._insertsingle("cldocuments",_mp,anywheresoftware.b4a.keywords.Common.True);
_poplines();
 // id of the record just inserted by this user
_csid = (long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as theid from cldocuments where userid="+BA.NumberToString(_main._csuserid)));
}
;
return "";
}
public String  _btnclose_action() throws Exception{
_frm.Close();
return "";
}
/**
 * Asks for confirmation, then deletes the cldocuments row whose id is in the clicked button's tag.
 * Failures are logged and not rethrown.
 */
public String  _btndelete_action() throws Exception{
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
boolean _retvalue = false;
b4ja.example.frmdialog _dlg = null;
anywheresoftware.b4a.objects.collections.Map _mp = null;
try {
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn.setObject((javafx.scene.control.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// A tag of 0 or less is not a stored id, so nothing happens.
if (BA.ObjectToNumber(_btn.getTag())>0) { 
_retvalue = anywheresoftware.b4a.keywords.Common.False;
_dlg = new b4ja.example.frmdialog();
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete this Document ?"),"L");
_retvalue = BA.ObjectToBoolean(_dlg._show());
// Anything other than a True result from the dialog leaves the record in place.
if (_retvalue==anywheresoftware.b4a.keywords.Common.True) { 
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
_mp.Put((Object)("id"),_btn.getTag());
_dbutils._deleterecord("cldocuments",_mp,"Base");
}else {
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3120455186",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),(int) (0));
 };
return "";
}
/**
 * Lets the user pick an .rtf file, reads it as a string and saves it into DocData of the row named
 * by the button's tag. Cancelling the chooser gives "" and skips the update.
 */
public String  _btnupload_action() throws Exception{
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
anywheresoftware.b4j.objects.FileChooserWrapper _fcFileChooser = null;
String _strfile = "";
b4j.example.jstringfunctions _jst = null;
String _strdata = "";
anywheresoftware.b4a.objects.collections.List _rparams = null;
try {
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn.setObject((javafx.scene.control.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
if (BA.ObjectToNumber(_btn.getTag())>0) { 
_fcFileChooser = new anywheresoftware.b4j.objects.FileChooserWrapper();
_fcFileChooser.Initialize();
_fcFileChooser.setTitle("Choose file");
_fcFileChooser.SetExtensionFilter("Rich Text Format",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"*.rtf","*.RTF"}));
_strfile = "";
_strfile = _fcFileChooser.ShowOpen(_main._mainform);
if ((_strfile).equals("") == false) { 
_strdata = "";
_jst = new b4j.example.jstringfunctions();
_jst._initialize(ba);
 // split the chosen path into folder and file name
_strdata = anywheresoftware.b4a.keywords.Common.File.ReadString(_functions._cspathincbackslash(_strfile),_jst._stuff(_strfile,"",_functions._cspathincbackslash(_strfile)));
_rparams = new anywheresoftware.b4a.objects.collections.List();
_rparams.Initialize();
_rparams.Add((Object)(_strdata));
_rparams.Add(_btn.getTag());
// The parameter order follows the placeholders: the file text first, then the id from the tag.
_main._sqdb.ExecNonQuery2("update cldocuments set DocData=? where id=?",_rparams);
 }else {
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3120389664",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),(int) (0));
 };
return "";
}
/**
 * Loads DocData for the tagged row, writes it to Report.rtf in the application folder and asks the
 * system to open that file.
 */
public String  _btnview_action() throws Exception{
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
String _strdata = "";
anywheresoftware.b4a.objects.collections.List _rparams = null;
try {
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_btn.setObject((javafx.scene.control.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
if (BA.ObjectToNumber(_btn.getTag())>0) { 
_strdata = "";
_rparams = new anywheresoftware.b4a.objects.collections.List();
_rparams.Initialize();
_rparams.Add(_btn.getTag());
_strdata = _main._sqdb.ExecQuerySingleResult2("select DocData from cldocuments where id=?",_rparams);
// The inner try keeps write or open failures apart from query failures, and each kind is logged
// under its own key.
try {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"Report.rtf",_strdata);
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"Report.rtf"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3120324111",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),(int) (0));
 };
}else {
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3120324116",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),(int) (0));
 };
return "";
}
/**
 * Gives each field a fresh wrapper or zero value; it runs during innerInitialize, before
 * _initialize loads the layout.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_frm = new anywheresoftware.b4j.objects.Form();
_doctype = "";
_growindex = 0;
_gcolindex = 0;
_csid = 0L;
_btnadd = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnclose = new anywheresoftware.b4j.objects.ButtonWrapper();
_pnlinfo = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_tbllines = new anywheresoftware.b4j.objects.TableViewWrapper();
return "";
}
/**
 * Wraps the info pane as a plain pane so _dosublang can walk it.
 */
public String  _dolang() throws Exception{
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(),(javafx.scene.layout.Pane)(_pnlinfo.getObject()))));
return "";
}
/**
 * Passes the text of every button and label under _pn through _main._lt._dot and writes the result
 * back. It calls itself for every nested pane it finds.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pn) throws Exception{
anywheresoftware.b4a.BA.IterableList _panes = null;
anywheresoftware.b4j.objects.LabelWrapper _mylabel = null;
anywheresoftware.b4j.objects.ButtonWrapper _mybtn = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _p = null;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _mypnl = null;
int _i = 0;
_mylabel = new anywheresoftware.b4j.objects.LabelWrapper();
_mybtn = new anywheresoftware.b4j.objects.ButtonWrapper();
_p = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_mypnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_panes = _pn.GetAllViewsRecursive();
 // translate the texts of all buttons and labels, descending into nested panes
{
final int step = 1;
// An empty view list gives limit -1, so the loop body never runs.
final int limit = (int) (_panes.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_p.setObject((javafx.scene.Node)(_panes.Get(_i)));
// The three instanceof checks are separate ifs, so a node that matches more than one type is
// handled by each matching branch.
if (_p.getObjectOrNull() instanceof javafx.scene.layout.Pane) {
_mypnl.setObject((javafx.scene.layout.Pane)(_p.getObject()));
_dosublang(_mypnl);
 };
if (_p.getObjectOrNull() instanceof javafx.scene.control.Button) {
_mybtn.setObject((javafx.scene.control.Button)(_p.getObject()));
_mybtn.setText(_main._lt._dot(_mybtn.getText()));
 };
if (_p.getObjectOrNull() instanceof javafx.scene.control.Label) {
_mylabel.setObject((javafx.scene.control.Label)(_p.getObject()));
 // labels tagged "s" are not translated
if ((_mylabel.getTag()).equals("s") == false) { 
_mylabel.setText(_main._lt._dot(_mylabel.getText()));
 };
 };
 }
};
return "";
}
/**
 * innerInitialize must run first so that ba exists before the form, the layout and the event
 * handler use it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
_frm.Initialize(ba,"frm",1000.0,700.0);
_frm.setResizable(anywheresoftware.b4a.keywords.Common.True);
_frm.getRootPane().LoadLayout(ba,"frmDocuments");
// Reflection adds a handler for every KeyEvent type on the table, routed to the tblLinesEvent
// prefix, which _tbllinesevent_event receives.
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_tbllines.getObject());
_r.AddEventHandler(ba,"tblLinesEvent","javafx.scene.input.KeyEvent.ANY");
// Runs after LoadLayout, so the loaded controls are already in the info pane.
_dolang();
return "";
}
/**
 * Clears and refills the table from cldocuments and resets the selected cell to -1. It sets five
 * columns with fixed widths. Only the first has a header key; the others pass "" through
 * _main._lt._dot.
 */
public String  _poplines() throws Exception{
anywheresoftware.b4a.objects.collections.List _clwidth = null;
int _i = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _cl = null;
_growindex = (int) (-1);
_gcolindex = (int) (-1);
_clwidth = new anywheresoftware.b4a.objects.collections.List();
_clwidth.Initialize();
 // a width of 0 hides the column
_clwidth.Add((int) (240));
_clwidth.Add((int) (60));
_clwidth.Add((int) (70));
_clwidth.Add((int) (80));
// Fifth column: it holds the id cell that _addrow appends and stays hidden.
_clwidth.Add((int) (0));
try {
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tbllines.getItems().Clear();
// The query selects id and Description from every row of cldocuments, with no WHERE clause.
_rs = _main._sqdb.ExecQuery("select id,Description from cldocuments");
_cl = new anywheresoftware.b4a.objects.collections.List();
_cl.Initialize();
_cl.Add((Object)(_main._lt._dot("Description")));
_cl.Add((Object)(_main._lt._dot("")));
_cl.Add((Object)(_main._lt._dot("")));
_cl.Add((Object)(_main._lt._dot("")));
_cl.Add((Object)(_main._lt._dot("")));
_tbllines.SetColumns(_cl);
{
final int step = 1;
final int limit = (int) (_clwidth.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_tbllines.SetColumnWidth(_i,(double) (BA.ObjectToNumber(_clwidth.Get(_i))));
_tbllines.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
// Example: widths 240, 60, 70, 80, 0 make columns 0 to 3 visible and hide column 4. No column can
// be sorted.
if (0==BA.ObjectToNumber(_clwidth.Get(_i))) { 
_tbllines.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tbllines.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
while (_rs.NextRow()) {
_addrow(_rs.GetString("id"),_rs.GetString("Description"));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3120193060",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),(int) (0));
 };
// Single-cell selection makes the selected-cell event report a column, which the key handler
// needs.
_tbllines.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Blocks in ShowAndWait until the form closes. _doctype must be set before any add, because
 * _btnadd_action stores it in each new row.
 */
public String  _show(String _dctyp) throws Exception{
_doctype = _dctyp;
_csid = (long) (0);
_poplines();
_frm.ShowAndWait();
return "";
}
/**
 * Records the clicked cell for the key handler, for example row 2, column 0.
 */
public String  _tbllines_selectedcellchanged(int _rownum,int _colnum,Object _ov) throws Exception{
_growindex = _rownum;
_gcolindex = _colnum;
return "";
}
/**
 * Reads the key event's character, code, text and type through reflection. It acts only when
 * BACK_QUOTE is released while the selected column is 0.
 */
public String  _tbllinesevent_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _bchar = "";
String _code = "";
String _type = "";
String _text = "";
anywheresoftware.b4j.objects.LabelWrapper _lb = null;
Object[] _lst = null;
anywheresoftware.b4a.objects.collections.List _rparams = null;
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_bchar = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_type = BA.ObjectToString(_r.RunMethod("getEventType"));
// switchObjectToInt returns the position in the list of choices, so case 1 is KEY_RELEASED and
// KEY_PRESSED (0) is ignored.
switch (BA.switchObjectToInt(_type,"KEY_PRESSED","KEY_RELEASED")) {
case 1: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
 // BACK_QUOTE on the description column edits the cell and saves it
switch (BA.switchObjectToInt(_gcolindex,(int) (0))) {
case 0: {
// After the cell is changed, the row's Label (element 0) is read back. Its text and its tag (the
// row id) are passed as the parameters of the UPDATE. Example: with row 2 selected, the label in
// that row's array supplies both values.
_functions._changetablecell(_tbllines,_growindex,_gcolindex,"Description");
_lst = (Object[])(_tbllines.getItems().Get(_growindex));
_lb = new anywheresoftware.b4j.objects.LabelWrapper();
_lb.setObject((javafx.scene.control.Label)(_lst[0]));
_rparams = new anywheresoftware.b4a.objects.collections.List();
_rparams.Initialize();
_rparams.Add((Object)(_lb.getText()));
_rparams.Add(_lb.getTag());
_main._sqdb.ExecNonQuery2("update cldocuments set Description=? where id=?",_rparams);
 break; }
}
;
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3120586277",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),(int) (0));
 };
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
