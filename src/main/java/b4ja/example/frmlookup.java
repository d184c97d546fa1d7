/*
 * A modal lookup dialog that fills a table from a database query, lets the user narrow it by
 * typing, and returns one column of the chosen row as a string. _initialize must run first. It
 * resets the fields, loads the layout, stores the query settings, attaches key handlers to the
 * table and the search field, fills the table through _poplist and translates the visible texts.
 * _show then blocks until the form closes and returns _retval, which the OK, Enter, click and
 * Cancel handlers set before closing. Pressing backquote in the search field picks a new order-by
 * column and rebuilds the table through _refreshlist.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import b4j.example.dateutils;
import b4j.example.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;

public class frmlookup extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first instance loads the sub table, and later instances reuse
     * it instead of loading it again.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates the FxBA only when this instance has none yet, then runs _class_globals so every
     * field gets its default. In shell mode it is called directly by reflection; otherwise it is
     * raised as an event. _initialize calls this before touching any field.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmlookup", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
                
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", frmlookup.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
           
     
    public Common __c = null;
    public JFX _fx = null;
    public PaneWrapper.ConcretePaneWrapper _pnl = null;
    /**
     * Stays -1 until _tbldata_selectedrowchanged stores an index, and _tbldata_mouseclicked
     * ignores clicks while it is -1.
     */
    public long _csindex = 0L;
    public String _csfindval = "";
    public TextInputControlWrapper.TextFieldWrapper _txtfind = null;
    public TableViewWrapper _tbldata = null;
    public String _cscolection = "";
    public anywheresoftware.b4a.objects.collections.List _cssearchfields = null;
    public String _csorderbyfield = "";
    /**
     * Index into _cssearchfields of the column that typed text is searched in; _csreturnfield
     * below is the index of the column whose value becomes _retval.
     */
    public long _cssearchfield = 0L;
    public long _csreturnfield = 0L;
    /**
     * Result handed back by _show; it stays "" if the form closes without a selection.
     */
    public String _retval = "";
    public boolean _combofirstfill = false;
    public Form _frm = null;
    public boolean _caniproceed = false;
    public ButtonWrapper _btncancel = null;
    public ButtonWrapper _btnok = null;
    /**
     * True means _cscolection is a table name and a select statement is built around it; false
     * means _cscolection is already the query text.
     */
    public boolean _istable = false;
    public anywheresoftware.b4a.objects.collections.List _thewidths = null;
    public TextInputControlWrapper.TextFieldWrapper _cmbfields = null;
    public boolean _ctrlhooked = false;
    public String _orderby = "";
    /**
     * When true, OK returns whatever was typed in the search field, even if no row matches it.
     */
    public boolean _doweallowinserts = false;
    public dateutils _dateutils = null;
    public httputils2service _httputils2service = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;
    public dbutilssqlite _dbutilssqlite = null;
    public mdnupay _mdnupay = null;
/**
 * Clearing the result before closing makes _show return "" on cancel, even after an earlier
 * selection attempt.
 */
public String  _btncancel_action() throws Exception{
_retval = "";
_frm.Close();
return "";
}
/**
 * Without inserts, OK behaves exactly like pressing Enter on the table.
 */
public String  _btnok_action() throws Exception{
if (_doweallowinserts) { 
_retval = _txtfind.getText();
_frm.Close();
 }else {
_ccpopselected();
 };
return "";
}
/**
 * Takes the selected row's values and keeps the one at _csreturnfield. If reading the row or that
 * column throws, the exception is logged, the form stays open and _retval keeps its old value,
 * because Close comes after the read.
 */
public String  _ccpopselected() throws Exception{
try { 
_retval = BA.ObjectToString(_tbldata.getSelectedRowValues()[(int) (_csreturnfield)]);
_frm.Close();
 } 
       catch (Exception e6) {
			ba.setLastException(e6); 
anywheresoftware.b4a.keywords.Common.LogImpl("3163250183",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Defaults: no row selected (-1), search and return column 0, table mode on, inserts off, and an
 * empty order direction.
 */
public String  _class_globals() throws Exception{
_fx = new JFX();
_pnl = new PaneWrapper.ConcretePaneWrapper();
_csindex = (long) (-1);
_csfindval = "";
_txtfind = new TextInputControlWrapper.TextFieldWrapper();
_tbldata = new TableViewWrapper();
_cscolection = "";
_cssearchfields = new anywheresoftware.b4a.objects.collections.List();
_csorderbyfield = "";
_cssearchfield = (long) (0);
_csreturnfield = (long) (0);
_retval = "";
_combofirstfill = anywheresoftware.b4a.keywords.Common.True;
_frm = new Form();
_caniproceed = anywheresoftware.b4a.keywords.Common.False;
_btncancel = new ButtonWrapper();
_btnok = new ButtonWrapper();
_istable = anywheresoftware.b4a.keywords.Common.True;
_thewidths = new anywheresoftware.b4a.objects.collections.List();
_cmbfields = new TextInputControlWrapper.TextFieldWrapper();
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
_orderby = "";
_doweallowinserts = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public String  _dolang() throws Exception{
// translate the texts of all buttons and labels (labels tagged "s" are skipped)
BA.IterableList _views = _pnl.GetAllViewsRecursive();
{
final int step6 = 1;
// The limit is size minus one, so an empty pane runs the loop zero times.
final int limit6 = (int) (_views.getSize()-1);
for (int i = (int) (0); (step6 > 0 && i <= limit6) || (step6 < 0 && i >= limit6); i = ((int)(0 + i + step6)) ) {
NodeWrapper.ConcreteNodeWrapper _no = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_views.Get(i)));
if (_no.getObjectOrNull() instanceof Button) { 
ButtonWrapper _btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_no.getObject()));
_btn.setText(main._lt._dot(_btn.getText()));
 };
if (_no.getObjectOrNull() instanceof Label) { 
LabelWrapper _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_no.getObject()));
// Labels tagged "s" keep their text as it is.
if ((_lbl.getTag()).equals("s") == false) { 
_lbl.setText(main._lt._dot(_lbl.getText()));
 };
 };
 }
};
return "";
}
/**
 * Applies the same button and label translation to a given pane. It also calls itself for every
 * nested Pane it finds.
 */
public String  _dosublang(PaneWrapper.ConcretePaneWrapper _pan1) throws Exception{
BA.IterableList _views = _pan1.GetAllViewsRecursive();
{
final int step4 = 1;
final int limit4 = (int) (_views.getSize()-1);
for (int i = (int) (0); (step4 > 0 && i <= limit4) || (step4 < 0 && i >= limit4); i = ((int)(0 + i + step4)) ) {
NodeWrapper.ConcreteNodeWrapper _no = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_views.Get(i)));
if (_no.getObjectOrNull() instanceof Pane) { 
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_no.getObject())));
 };
if (_no.getObjectOrNull() instanceof Button) { 
ButtonWrapper _btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_no.getObject()));
_btn.setText(main._lt._dot(_btn.getText()));
 };
if (_no.getObjectOrNull() instanceof Label) { 
LabelWrapper _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_no.getObject()));
if ((_lbl.getTag()).equals("s") == false) { 
_lbl.setText(main._lt._dot(_lbl.getText()));
 };
 };
 }
};
return "";
}
/**
 * The dialog is a fixed 700 by 600 form owned by _showfrm. _pull is the column index returned,
 * _searchfield the column index searched, and _searchval is only stored in _csfindval.
 */
public String  _initialize(final anywheresoftware.b4a.BA _ba,Form _showfrm,String _title,String _tableorcols,anywheresoftware.b4a.objects.collections.List _searchfields,String _orderbyfields,long _searchfield,long _pull,String _searchval,boolean _table,anywheresoftware.b4a.objects.collections.List _widths,String _iorderby,boolean _allowinserts) throws Exception{
innerInitialize(_ba);
Reflection _reflection = null;
_frm.Initialize(ba,"frm",700,600);
_frm.setResizable(anywheresoftware.b4a.keywords.Common.False);
_frm.setTitle(_title);
_frm.SetOwner(_showfrm);
_frm.getRootPane().LoadLayout(ba,"frmLookup");
_cscolection = _tableorcols;
_cssearchfields = _searchfields;
_csorderbyfield = _orderbyfields;
_cssearchfield = _searchfield;
_csreturnfield = _pull;
_csfindval = _searchval;
_istable = _table;
_thewidths = _widths;
_doweallowinserts = _allowinserts;
_orderby = _iorderby;
// Only the exact value "desc" is kept. Any other value, including "asc", becomes empty, so the
// query falls back to the default ascending order.
if ((_orderby).equals("desc")==false) { 
_orderby = "";};
// route key events of the table and the search field to the *_event subs
_reflection = new Reflection();
_reflection.Target = _tbldata.getObject();
_reflection.AddEventHandler(ba,"tblLinesEvent","javafx.scene.input.KeyEvent.ANY");
// Each target gets its own Reflection object. The search field's handler is named "Pnl", so its
// key events arrive in _pnl_event.
_reflection = new Reflection();
_reflection.Target = _txtfind.getObject();
_reflection.AddEventHandler(ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
// Runs after the handlers are attached. It fills the table and leaves focus in an empty search
// field.
_poplist();
try { 
// The stylesheet is named after _dbutils._csdatabase with ".css" in the app folder. If adding it
// fails, the error is logged and the dialog still opens unstyled.
_frm.getStylesheets().Add(File.GetUri(File.getDirApp(),_dbutils._csdatabase+".css"));
 } 
       catch (Exception e13) {
			ba.setLastException(e13); 
anywheresoftware.b4a.keywords.Common.LogImpl("3162463772",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_dolang();
return "";
}
/**
 * Reads the key event's properties by reflection and acts only on KEY_RELEASED; KEY_PRESSED has no
 * cases. Up or Down moves focus to the table, and any other released key is logged by its code
 * name.
 */
public String  _pnl_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _reflection = null;
String _character = "";
String _code = "";
String _text = "";
String _eventtype = "";
frmquicklookup _frmquicklookup = null;
String _csf = "";
try { 
_reflection = new Reflection();
_reflection.Target = _event.getObject();
_character = "";
_code = "";
_text = "";
_eventtype = "";
_character = BA.ObjectToString(_reflection.RunMethod("getCharacter"));
_code = BA.ObjectToString(_reflection.RunMethod("getCode"));
_text = BA.ObjectToString(_reflection.RunMethod("getText"));
_eventtype = BA.ObjectToString(_reflection.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_code)) {
}
break;
case 1:
switch (BA.switchObjectToInt(_code,"BACK_QUOTE","UP","DOWN")) {
case 0: {
// let the user pick another field to order by
_frmquicklookup = new frmquicklookup();
_frmquicklookup._initialize(ba,_frm,"Search Fields",_cssearchfields);
_csf = _frmquicklookup._show();
// An empty answer from the quick lookup means nothing was picked, so the current order and table
// stay as they are.
if (_csf.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_csorderbyfield = _csf;
_cmbfields.setText(_csorderbyfield);
_refreshlist();
 };
 break; }
case 1:
case 2: {
_tbldata.RequestFocus();
 break; }
default: {
anywheresoftware.b4a.keywords.Common.LogImpl("3162660382",_code,0);
 break; }
}
;
 break;
}
} 
       catch (Exception e31) {
			ba.setLastException(e31); 
anywheresoftware.b4a.keywords.Common.LogImpl("3162660387",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Joins the column names with commas, so ["code","name"] gives "code,name". In table mode, with
 * table "items", order field "name" and _orderby "desc", the query is "select code,name from items
 * order by name desc". Get(0) needs at least one search field to be present.
 */
public String  _poplist() throws Exception{
int _i = 0;
String _slist = "";
_slist = BA.ObjectToString(_cssearchfields.Get((int) (0)));
{
final int step4 = 1;
final int limit4 = (int) (_cssearchfields.getSize()-1);
for (_i = (int) (1); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_slist = _slist+","+BA.ObjectToString(_cssearchfields.Get(_i));
 }
};
if (_istable) { 
_functions._filltable("select "+_slist+" from "+_cscolection+" order by "+_csorderbyfield+" "+_orderby,_tbldata,_thewidths,(long) (0));
 }else {
// With no order field, the query text is used exactly as given, without an order by clause.
if (_csorderbyfield.equals("")) { 
_functions._filltable(_cscolection,_tbldata,_thewidths,(long) (0));
 }else {
_functions._filltable(_cscolection+" order by "+_csorderbyfield+" "+_orderby,_tbldata,_thewidths,(long) (0));
 };
 };
// Leaves focus in an empty search field so typing starts a new search.
_caniproceed = anywheresoftware.b4a.keywords.Common.False;
_cmbfields.setText(_csorderbyfield);
_txtfind.RequestFocus();
_txtfind.setText("");
return "";
}
/**
 * Rebuilds the table after the order field changes. The search column follows that field, but the
 * _orderby direction is not appended, so the rows come back in default ascending order.
 */
public String  _refreshlist() throws Exception{
Object _row = null;
int _i = 0;
String _slist = "";
// search in the column that matches the chosen order-by field
{
final int step3 = 1;
final int limit3 = (int) (_cssearchfields.getSize()-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_row = _cssearchfields.Get(_i);
anywheresoftware.b4a.keywords.Common.LogImpl("3162856966",BA.ObjectToString(_row),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3162856967",_cmbfields.getText(),0);
// If no entry matches, _cssearchfield keeps its old value. If several entries match, the last one
// wins because the loop does not stop early.
if (_row.equals(_cmbfields.getText())) { 
_cssearchfield = _i;
 };
 }
};
_slist = BA.ObjectToString(_cssearchfields.Get((int) (0)));
{
final int step9 = 1;
final int limit9 = (int) (_cssearchfields.getSize()-1);
for (_i = (int) (1); (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9)) ) {
_slist = _slist+","+BA.ObjectToString(_cssearchfields.Get(_i));
 }
};
if (_istable) { 
_functions._filltable("select "+_slist+" from "+_cscolection+" order by "+_csorderbyfield,_tbldata,_thewidths,(long) (0));
 }else {
// In non-table mode an order by clause is always appended here, because the order field was just
// set to a non-empty pick.
_functions._filltable(_cscolection+" order by "+_csorderbyfield,_tbldata,_thewidths,(long) (0));
 };
_txtfind.RequestFocus();
_txtfind.setText("");
return "";
}
/**
 * Blocks until one of the handlers, or the window itself, closes the form.
 */
public String  _show() throws Exception{
_frm.ShowAndWait();
return _retval;
}
public String  _tbldata_mouseclicked(NodeWrapper.MouseEventWrapper _evt) throws Exception{
// _csindex is never set back to -1 after a row has been chosen, so from then on any click on the
// table returns the current selection.
if (_csindex!=-1) { 
_ccpopselected();};
return "";
}
public String  _tbldata_selectedrowchanged(long _index,Object[] _item) throws Exception{
// A change to no selection is ignored, so _csindex keeps the last real index.
if (_tbldata.getSelectedRow()!=-1) { 
_csindex = _index;
 };
return "";
}
/**
 * Only Enter, on key release, picks the selected row; other keys and event types do nothing.
 * _eventsource holds the typed character and is not used after this.
 */
public String  _tbllinesevent_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _reflection = null;
String _eventtype = "";
String _code = "";
String _text = "";
String _eventsource = "";
try { 
_reflection = new Reflection();
_reflection.Target = _event.getObject();
_eventtype = "";
_code = "";
_text = "";
_eventsource = "";
_eventsource = BA.ObjectToString(_reflection.RunMethod("getCharacter"));
_code = BA.ObjectToString(_reflection.RunMethod("getCode"));
_text = BA.ObjectToString(_reflection.RunMethod("getText"));
_eventtype = BA.ObjectToString(_reflection.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_code,"ENTER")) {
case 0: {
_ccpopselected();
 break; }
default: {
 break; }
}
;
 break;
}
} 
       catch (Exception e14) {
			ba.setLastException(e14); 
anywheresoftware.b4a.keywords.Common.LogImpl("3162725907",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _txtfind_textchanged(String _oldval,String _newval) throws Exception{
// Runs on every edit of the search field and searches the typed text in column _cssearchfield of
// the table.
_functions._findintable(_txtfind.getText(),_cssearchfield,_tbldata,anywheresoftware.b4a.keywords.Common.True);
return "";
}

/**
 * Records the sender in BA.senderHolder and returns SubNotFound for every name, so no sub is run
 * through this method.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
