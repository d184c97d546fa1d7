/*
 * Shows a modal JavaFX form listing the attachment records for one trigger id, and lets the user
 * add, delete and retype them from the keyboard. _initialize stores the id in _csid, loads the
 * layout, routes the table's key events to the _event sub, fills the table through _poplist, adds
 * the stylesheet and translates texts through _dolang. _show then blocks until the form closes.
 * When a key is released, the _event sub reads the row and column last stored by
 * _selectedcellchanged, writes the change to the database through dbutils, and then updates the
 * table rows. Every table row is an 11-element array: the first two cells are labels and the last
 * holds the record id.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class frmadminprofileattachments extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances. The first innerInitialize fills it from this class's methods, and
     * later instances reuse it instead of scanning the class again.
     */
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The setup runs only while ba is null, so a repeated initialize on the same instance
        // keeps the existing FxBA and goes straight to the globals step.
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmadminprofileattachments", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
            
        }
        // In shell mode the globals sub is invoked directly by reflection; otherwise it is raised
        // as the class_globals event. Either way _class_globals runs before _initialize touches
        // _frm.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", b4ja.example.frmadminprofileattachments.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4j.objects.JFX _fx = null;
    public anywheresoftware.b4j.objects.Form _frm = null;
    public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnl = null;
    /**
     * Set by _selectedrowchanged only while a row is selected; no other shown code reads it.
     */
    public long _csindex = 0L;
    public boolean _ctrlhooked = false;
    public anywheresoftware.b4j.objects.TableViewWrapper _clfuneralpolicyadminprofilessmstriggersattachments = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnok = null;
    /**
     * With _colindex and _cell, this holds the last selected cell. The key handler deletes and
     * edits by these values, so before any selection they point at row 0, column 0.
     */
    public int _clfuneralpolicyadminprofilessmstriggersattachmentsrowindex = 0;
    public int _clfuneralpolicyadminprofilessmstriggersattachmentscolindex = 0;
    public Object _clfuneralpolicyadminprofilessmstriggersattachmentscell = null;
    /**
     * Trigger id passed to _initialize. _poplist filters on it, and new attachment rows are
     * inserted with it as adminprofiletriggerid.
     */
    public long _csid = 0L;
    public b4j.example.dateutils _dateutils = null;
    public b4j.example.httputils2service _httputils2service = null;
    public b4ja.example.main _main = null;
    public b4ja.example.functions _functions = null;
    public b4ja.example.dbutils _dbutils = null;
    public b4ja.example.dbutilssqlite _dbutilssqlite = null;
    public b4ja.example.mdnupay _mdnupay = null;

/**
 * Closing the form ends the ShowAndWait call in _show.
 */
public String  _btnok_action() throws Exception{
_frm.Close();
return "";
}
/**
 * Creates new wrapper objects and resets the indexes and ids to 0. _initialize depends on _frm
 * being created here before it calls _frm.Initialize.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_frm = new anywheresoftware.b4j.objects.Form();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_csindex = 0L;
_ctrlhooked = false;
_clfuneralpolicyadminprofilessmstriggersattachments = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnok = new anywheresoftware.b4j.objects.ButtonWrapper();
_clfuneralpolicyadminprofilessmstriggersattachmentsrowindex = (int) (0);
_clfuneralpolicyadminprofilessmstriggersattachmentscolindex = (int) (0);
_clfuneralpolicyadminprofilessmstriggersattachmentscell = new Object();
_csid = 0L;
return "";
}
/**
 * Receives every table KeyEvent registered in _initialize, but only KEY_RELEASED does any work;
 * KEY_PRESSED with CONTROL lands in an empty switch. Any exception in the outer try is logged and
 * swallowed, so a failed key action leaves the form open.
 */
public String  _clfuneralpolicyadminprofilessmstriggersattachments_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _action = "";
String _keycode = "";
String _character = "";
String _text = "";
Object _s = null;
Object _thelabelcolumn = null;
long _t1id = 0L;
anywheresoftware.b4a.objects.collections.Map _wmap = null;
anywheresoftware.b4a.objects.collections.Map _smap = null;
b4ja.example.frmquicklookup _fql = null;
anywheresoftware.b4a.objects.collections.List _cols = null;
String _selected = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rss = null;
anywheresoftware.b4j.objects.LabelWrapper _lb = null;
anywheresoftware.b4j.objects.LabelWrapper _lbdoc = null;
b4ja.example.frmlookup _fl = null;
anywheresoftware.b4a.objects.collections.List _colwidths = null;
anywheresoftware.b4a.objects.collections.List _colnames = null;
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_action = "";
_keycode = "";
_character = "";
_text = "";
// Target is the raw JavaFX KeyEvent. Its getters are called reflectively and turned into strings,
// so getCode gives the KeyCode name, for example "DELETE", which the switches below compare.
_r.Target = (Object)(_ev.getObject());
_character = BA.ObjectToString(_r.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_action = BA.ObjectToString(_r.RunMethod("getEventType"));
// switchObjectToInt returns the index of the matching string, or -1 when nothing matches, and -1
// selects no case.
switch (BA.switchObjectToInt(_action,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"CONTROL")) {
}
 break; }
case 1: {
// DELETE/SUBTRACT removes the selected row, INSERT/ADD adds a row, BACK_QUOTE edits the selected cell
switch (BA.switchObjectToInt(_keycode,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
try {
// Uses the stored row index, not the table's current selection. If the index is out of range, for
// example on an empty table, Get throws and the inner catch logs it before anything is deleted.
_s = (Object)(_clfuneralpolicyadminprofilessmstriggersattachments.getItems().Get(_clfuneralpolicyadminprofilessmstriggersattachmentsrowindex));
// column 10 holds the record id
_thelabelcolumn = ((Object[])_s)[(int) (10)];
// The id cell holds the string from GetString, so it is converted to a long for the where map; for
// example "42" becomes 42.
_t1id = BA.ObjectToLongNumber(_thelabelcolumn);
_wmap = new anywheresoftware.b4a.objects.collections.Map();
_wmap.Initialize();
_wmap.Put((Object)("id"),(Object)(_t1id));
b4ja.example.dbutils._deleterecord("clfuneralpolicyadminprofilessmstriggersattachments",_wmap,"Base");
// The table row is removed only after _deleterecord returns; if the delete throws, the row stays
// visible.
_clfuneralpolicyadminprofilessmstriggersattachments.getItems().RemoveAt(_clfuneralpolicyadminprofilessmstriggersattachmentsrowindex);
 } 
       catch (Exception e79) {
			ba.setLastException(e79);
anywheresoftware.b4a.keywords.Common.LogImpl("361341726",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
case 2: 
case 3: {
// Insert path: the user picks a document type, the record is stored with that type and _csid, and
// one table row is appended without reloading the whole list.
_t1id = (long) (0);
_fql = new b4ja.example.frmquicklookup();
_cols = new anywheresoftware.b4a.objects.collections.List();
_cols.Initialize();
_cols.Add((Object)("System Document"));
_cols.Add((Object)("Application Form"));
_cols.Add((Object)("Certificate"));
_fql._initialize(ba,b4ja.example.main._mainform,"Type Of Document",_cols);
// _show blocks until the lookup closes. An empty result means nothing was chosen, and no record is
// inserted.
_selected = _fql._show();
if ((_selected).equals("") == false) { 
_wmap = new anywheresoftware.b4a.objects.collections.Map();
_wmap.Initialize();
_wmap.Put((Object)("attachmenttype"),(Object)(_selected));
_wmap.Put((Object)("adminprofiletriggerid"),(Object)(_csid));
b4ja.example.dbutils._insertsingle("clfuneralpolicyadminprofilessmstriggersattachments",_wmap,__c.True);
// Takes the new id as the largest id in the table and parses it as a double before truncating, so
// "57" becomes 57. This depends on the row just inserted holding the maximum id.
_t1id = (long)(Double.parseDouble(b4ja.example.main._sqdb.ExecQuerySingleResult("select max(id) as thii from clfuneralpolicyadminprofilessmstriggersattachments")));
_rss = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Re-reads the new record so the appended row shows the stored columns; the numeric id is
// concatenated into the SQL text.
_rss = b4ja.example.main._sqdb.ExecQuery("SELECT * from clfuneralpolicyadminprofilessmstriggersattachments where id= "+BA.NumberToString(_t1id));
while (_rss.NextRow()) {
_lb = new anywheresoftware.b4j.objects.LabelWrapper();
_lb.Initialize(ba,"");
_lb.setStyle("-fx-text-fill: Blue;");
_lb.setText(_rss.GetString("attachmenttype"));
_lbdoc = new anywheresoftware.b4j.objects.LabelWrapper();
_lbdoc.Initialize(ba,"");
_lbdoc.setStyle("-fx-text-fill: Blue;");
_lbdoc.setText(_rss.GetString("systemdocname"));
// The document-name label is visible only when the type is exactly "System Document"; any other
// type hides it, the same rule _poplist applies.
if ((_lb.getText()).equals("System Document") == false) { 
_lbdoc.setVisible(__c.False);
 };
// Same row layout as _poplist: two labels, eight zero placeholders for the hidden columns, and at
// index 10 the id that the delete and edit paths read back.
_clfuneralpolicyadminprofilessmstriggersattachments.getItems().Add((Object)(new Object[]{(Object)(_lb.getObject()),(Object)(_lbdoc.getObject()),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(_rss.GetString("id"))}));
 }
;
_rss.Close();
 };
 break; }
case 4: {
// BACK_QUOTE acts on the selected column. Column 0 reopens the type lookup, column 1 picks a
// document name from cldocuments, and any other column does nothing.
if (_clfuneralpolicyadminprofilessmstriggersattachmentscolindex==0) { 
_s = (Object)(_clfuneralpolicyadminprofilessmstriggersattachments.getItems().Get(_clfuneralpolicyadminprofilessmstriggersattachmentsrowindex));
_thelabelcolumn = ((Object[])_s)[(int) (0)];
_lb = new anywheresoftware.b4j.objects.LabelWrapper();
// Wraps the label object already stored in the row, so setText below changes the visible cell in
// place.
_lb = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_thelabelcolumn));
_fql = new b4ja.example.frmquicklookup();
_cols = new anywheresoftware.b4a.objects.collections.List();
_cols.Initialize();
_cols.Add((Object)("System Document"));
_cols.Add((Object)("Application Form"));
_cols.Add((Object)("Certificate"));
_fql._initialize(ba,b4ja.example.main._mainform,"Type Of Document",_cols);
_selected = "";
_selected = _fql._show();
if ((_selected).equals("") == false) { 
_lb.setText(_selected);
_wmap = new anywheresoftware.b4a.objects.collections.Map();
_wmap.Initialize();
// The where map reuses the row's id cell as stored, a string, without converting it to a number.
_wmap.Put((Object)("id"),((Object[])_s)[(int) (10)]);
_smap = new anywheresoftware.b4a.objects.collections.Map();
_smap.Initialize();
_smap.Put((Object)("attachmenttype"),(Object)(_lb.getText()));
b4ja.example.dbutils._updaterecord2("clfuneralpolicyadminprofilessmstriggersattachments",_smap,_wmap);
// Rebuilds the table so the document-name label's visibility follows the new type. The column-1
// branch does not reload, because changing the name does not affect visibility.
_poplist();
};
 };
if (_clfuneralpolicyadminprofilessmstriggersattachmentscolindex==1) { 
_s = (Object)(_clfuneralpolicyadminprofilessmstriggersattachments.getItems().Get(_clfuneralpolicyadminprofilessmstriggersattachmentsrowindex));
_thelabelcolumn = ((Object[])_s)[(int) (1)];
_lb = new anywheresoftware.b4j.objects.LabelWrapper();
_lb = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_thelabelcolumn));
_fl = new b4ja.example.frmlookup();
_colwidths = new anywheresoftware.b4a.objects.collections.List();
_colwidths.Initialize();
_colwidths.Add((Object)(250));
_colnames = new anywheresoftware.b4a.objects.collections.List();
_colnames.Initialize();
_colnames.Add((Object)("Description"));
// The lookup shows the Description column of cldocuments. An empty return skips both the label
// change and the update.
_fl._initialize(ba,b4ja.example.main._mainform,"Documents","select Description from cldocuments",_colnames,"Description",0L,0L,"",__c.False,_colwidths,"non",__c.False);
_selected = "";
_selected = _fl._show();
if ((_selected).equals("") == false) { 
_lb.setText(_selected);
_wmap = new anywheresoftware.b4a.objects.collections.Map();
_wmap.Initialize();
_wmap.Put((Object)("id"),((Object[])_s)[(int) (10)]);
_smap = new anywheresoftware.b4a.objects.collections.Map();
_smap.Initialize();
_smap.Put((Object)("systemdocname"),(Object)(_lb.getText()));
b4ja.example.dbutils._updaterecord2("clfuneralpolicyadminprofilessmstriggersattachments",_smap,_wmap);
};
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e219) {
			ba.setLastException(e219);
anywheresoftware.b4a.keywords.Common.LogImpl("361341839",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Runs on every cell-selection change. These three fields are the only input the key handler uses
 * to choose a row and a column.
 */
public String  _clfuneralpolicyadminprofilessmstriggersattachments_selectedcellchanged(int _row,int _col,Object _value) throws Exception{
_clfuneralpolicyadminprofilessmstriggersattachmentsrowindex = _row;
_clfuneralpolicyadminprofilessmstriggersattachmentscolindex = _col;
_clfuneralpolicyadminprofilessmstriggersattachmentscell = _value;
return "";
}
/**
 * _csindex changes only while getSelectedRow reports a selection. When the selection is cleared
 * (-1), the previous index stays.
 */
public String  _clfuneralpolicyadminprofilessmstriggersattachments_selectedrowchanged(long _index,Object[] _selectedrow) throws Exception{
if (_clfuneralpolicyadminprofilessmstriggersattachments.getSelectedRow()!=-1) { 
_csindex = _index;
 };
return "";
}
/**
 * Translates button and label text through main._lt; the recursive list holds nested panes' nodes.
 */
public String  _dolang() throws Exception{
int _i = 0;
anywheresoftware.b4a.BA.IterableList _views = null;
anywheresoftware.b4j.objects.LabelWrapper _a = null;
anywheresoftware.b4j.objects.ButtonWrapper _b = null;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _c = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _d = null;
_a = new anywheresoftware.b4j.objects.LabelWrapper();
_b = new anywheresoftware.b4j.objects.ButtonWrapper();
_c = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_d = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_views = _pnl.GetAllViewsRecursive();
{
final int step5 = 1;
final int limit5 = (int) (_views.getSize()-1);
// Counts from 0 up to size-1. For an empty view list the limit is -1, so the body never runs.
for (_i = (int) (0); (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5))) {
_d.setObject((javafx.scene.Node)(_views.Get(_i)));
// A node matches at most one of the Button and Label checks; every other node type is left
// unchanged.
if (_d.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_b.setObject((javafx.scene.control.Button)(_d.getObject()));
_b.setText(b4ja.example.main._lt._dot(_b.getText()));
 };
if (_d.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_a.setObject((javafx.scene.control.Label)(_d.getObject()));
// labels tagged "s" keep their text untranslated
if ((_a.getTag()).equals((Object)("s")) == false) { 
_a.setText(b4ja.example.main._lt._dot(_a.getText()));};
 };
 }
};
return "";
}
/**
 * Applies the same Button and Label translation to one pane, and also calls itself for each Pane
 * it finds. Because GetAllViewsRecursive already includes descendants, nodes inside nested panes
 * are visited both by this loop and by the recursive call.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _p) throws Exception{
int _i = 0;
anywheresoftware.b4a.BA.IterableList _views = null;
anywheresoftware.b4j.objects.LabelWrapper _a = null;
anywheresoftware.b4j.objects.ButtonWrapper _b = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _d = null;
_a = new anywheresoftware.b4j.objects.LabelWrapper();
_b = new anywheresoftware.b4j.objects.ButtonWrapper();
_d = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_views = _p.GetAllViewsRecursive();
{
final int step3 = 1;
final int limit3 = (int) (_views.getSize()-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_d.setObject((javafx.scene.Node)(_views.Get(_i)));
if (_d.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_d.getObject())));
 };
if (_d.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_b.setObject((javafx.scene.control.Button)(_d.getObject()));
_b.setText(b4ja.example.main._lt._dot(_b.getText()));
 };
if (_d.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_a.setObject((javafx.scene.control.Label)(_d.getObject()));
if ((_a.getTag()).equals((Object)("s")) == false) { 
_a.setText(b4ja.example.main._lt._dot(_a.getText()));};
 };
 }
};
return "";
}
/**
 * Must run before _show. innerInitialize sets ba and the globals first, the layout must load
 * before the table wrapper is used, and _csid must be set before _poplist queries by it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _parent,long _ssid) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
_csid = _ssid;
// Fixed 700 by 600 form that cannot be resized and is owned by the caller's form.
_frm.Initialize(ba,"frm",700,600);
_frm.setResizable(__c.False);
_frm.SetOwner(_parent);
_frm.getRootPane().LoadLayout(ba,"frmAdminProfileAttachments");
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_clfuneralpolicyadminprofilessmstriggersattachments.getObject());
// route the table's key events to the _event sub
_r.AddEventHandler(ba,"clfuneralpolicyadminprofilessmstriggersattachments","javafx.scene.input.KeyEvent.ANY");
// Fills the table before translation, so the labels created for each row also pass through
// _dolang.
_poplist();
try {
// The stylesheet file is named after dbutils._csdatabase plus ".css" in the app directory. A
// failure is only logged, so the form still opens without styles.
_frm.getStylesheets().Add((Object)(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),b4ja.example.dbutils._csdatabase+".css")));
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("361014029",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Translation runs last so that it reaches every control loaded from the layout as well as the
// rows added by _poplist.
_dolang();
return "";
}
/**
 * Clears the table and refills it with every record whose adminprofiletriggerid equals _csid.
 * Eleven columns are defined, and the width list decides which of them show.
 */
public String  _poplist() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.List _colwidth = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _parameter = null;
anywheresoftware.b4a.objects.collections.List _columns = null;
anywheresoftware.b4j.objects.LabelWrapper _a = null;
anywheresoftware.b4j.objects.LabelWrapper _b = null;
_colwidth = new anywheresoftware.b4a.objects.collections.List();
_colwidth.Initialize();
// a width of 0 hides the column
_colwidth.Add((Object)(200));
_colwidth.Add((Object)(200));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(0));
_colwidth.Add((Object)(0));
try {
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_clfuneralpolicyadminprofilessmstriggersattachments.getItems().Clear();
_parameter = new anywheresoftware.b4a.objects.collections.List();
_parameter.Initialize();
_parameter.Add((Object)(_csid));
// The trigger id is bound as a query parameter here, unlike the concatenated id in the insert
// path.
_rs = b4ja.example.main._sqdb.ExecQuery2("SELECT * from clfuneralpolicyadminprofilessmstriggersattachments where adminprofiletriggerid=?; ",_parameter);
_columns = new anywheresoftware.b4a.objects.collections.List();
_columns.Initialize();
_columns.Add((Object)("AttachMent Type"));
_columns.Add((Object)("Doc Name"));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_clfuneralpolicyadminprofilessmstriggersattachments.SetColumns(_columns);
{
final int step38 = 1;
final int limit38 = (int) (_colwidth.getSize()-1);
// Applies all 11 widths and marks every column as not sortable, so rows stay in query order and
// the stored row index keeps matching the items list.
for (_i = (int) (0); (step38 > 0 && _i <= limit38) || (step38 < 0 && _i >= limit38); _i = ((int)(0 + _i + step38))) {
_clfuneralpolicyadminprofilessmstriggersattachments.SetColumnWidth(_i,BA.ObjectToNumber(_colwidth.Get(_i)));
_clfuneralpolicyadminprofilessmstriggersattachments.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_colwidth.Get(_i))) { 
_clfuneralpolicyadminprofilessmstriggersattachments.SetColumnVisible(_i,__c.False);
 }else {
_clfuneralpolicyadminprofilessmstriggersattachments.SetColumnVisible(_i,__c.True);
 };
 }
};
while (_rs.NextRow()) {
_a = new anywheresoftware.b4j.objects.LabelWrapper();
_a.Initialize(ba,"");
_a.setStyle("-fx-text-fill: Blue;");
_a.setText(_rs.GetString("attachmenttype"));
_b = new anywheresoftware.b4j.objects.LabelWrapper();
_b.Initialize(ba,"");
_b.setStyle("-fx-text-fill: Blue;");
_b.setText(_rs.GetString("systemdocname"));
if ((_a.getText()).equals("System Document") == false) { 
_b.setVisible(__c.False);
 };
// The id cell is taken as the string from GetString, which is why delete converts it and edit
// passes it through as is.
_clfuneralpolicyadminprofilessmstriggersattachments.getItems().Add((Object)(new Object[]{(Object)(_a.getObject()),(Object)(_b.getObject()),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(0),(Object)(_rs.GetString("id"))}));
 }
;
_rs.Close();
 } 
       catch (Exception e82) {
			ba.setLastException(e82);
anywheresoftware.b4a.keywords.Common.LogImpl("361276233",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Runs even if the query failed, so each cell selection reports a column, which the edit key
// depends on.
_clfuneralpolicyadminprofilessmstriggersattachments.setSingleCellSelection(__c.True);
return "";
}
/**
 * Blocks until the form closes, then returns "Close" however the form was closed.
 */
public String  _show() throws Exception{
_frm.ShowAndWait();
return "Close";
}
/**
 * Reads key events the same way as the table handler, but only KEY_RELEASED with ENTER is matched,
 * and that case is empty. Beyond logging exceptions, it has no effect.
 */
public String  _tbllinesevent_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _action = "";
String _keycode = "";
String _character = "";
String _text = "";
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_action = "";
_keycode = "";
_character = "";
_text = "";
try {
_r.Target = (Object)(_ev.getObject());
_character = BA.ObjectToString(_r.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_action = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_action,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"ENTER")) {
}
 break; }
}
;
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
anywheresoftware.b4a.keywords.Common.LogImpl("361210642",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Stores the sender, then returns SubNotFound for every sub name.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
