/*
 * Runs a modal customer lookup window. It lists the customers table in a grid ordered by a chosen
 * field, lets the user type to jump to a row, and shows the selected customer's ID number, names,
 * frozen state and photo. _initialize must run first: it builds the form, reads the searchable
 * fields from clcustomersearchfieldsbo, wires key handlers, fills the grid and sets up a
 * one-second timer. _show then blocks until the form closes and returns _retval, the chosen id.
 * Row changes restart the timer, and its tick, a mouse click, OK or Enter all go through
 * _ccpopselected, which also forces _retval to 0 for a frozen customer unless _show was given
 * true.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class frmcustomersearch extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Static, so every instance shares one map: only the first instance loads the method table,
	 * and later instances reuse it.
	 */
	public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

	/**
	 * Creates the FxBA only once per instance, then always resets every field through
	 * _class_globals, either by reflection in shell mode or by raising the class_globals event.
	 * _initialize calls this before touching any field.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.frmcustomersearch", this);
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			ba.htSubs = htSubs;
		}
		if (BA.isShellModeRuntimeCheck(ba))
			getClass().getMethod("_class_globals", b4ja.example.frmcustomersearch.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4j.objects.JFX _fx = null;
	public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
	public anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
	/**
	 * Index of the last selected grid row; -1 until the first selection, which keeps
	 * _tbldata_mouseclicked from loading details too early.
	 */
	public long _csindex = 0L;
	public String _csfindval = "";
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
	public anywheresoftware.b4j.objects.TableViewWrapper _tbldata = null;
	public String _cscolection = "";
	/**
	 * Column names for the grid query: index 0 is always "id", followed by each FieldDescription
	 * read in _initialize.
	 */
	public anywheresoftware.b4a.objects.collections.List _cssearchfields = null;
	public String _csorderbyfield = "";
	public long _cssearchfield = 0L;
	public long _csreturnfield = 0L;
	/**
	 * Customer id that _show returns; 0 after Cancel, and also when the selected customer is
	 * frozen and frozen ones are excluded.
	 */
	public long _retval = 0L;
	public boolean _doweincludefrozen = false;
	public boolean _combofirstfill = false;
	public anywheresoftware.b4j.objects.Form _frm = null;
	/**
	 * Guard for _cmbfields_selectedindexchanged: the list refills set it false, so the next change
	 * event only re-arms it instead of refreshing again.
	 */
	public boolean _caniproceed = false;
	public anywheresoftware.b4j.objects.ButtonWrapper _btncancel = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btnok = null;
	public boolean _istable = false;
	/**
	 * Column widths kept parallel to _cssearchfields: 0 for the id column, then each fieldLenth
	 * string.
	 */
	public anywheresoftware.b4a.objects.collections.List _thewidths = null;
	public anywheresoftware.b4j.objects.ImageViewWrapper _photo = null;
	public anywheresoftware.b4j.objects.LabelWrapper _idnumber = null;
	public anywheresoftware.b4j.objects.LabelWrapper _firstname = null;
	public anywheresoftware.b4j.objects.LabelWrapper _surname = null;
	public boolean _ctrlhooked = false;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cmbfields = null;
	public anywheresoftware.b4a.objects.Timer _tmrs = null;
	public anywheresoftware.b4j.objects.LabelWrapper _blocked = null;
	public anywheresoftware.b4j.objects.LabelWrapper _frozen = null;
	public b4j.example.dateutils _dateutils = null;
	public b4j.example.httputils2service _httputils2service = null;
	public b4ja.example.main _main = null;
	public b4ja.example.functions _functions = null;
	public b4ja.example.dbutils _dbutils = null;
	public b4ja.example.dbutilssqlite _dbutilssqlite = null;
	public b4ja.example.mdnupay _mdnupay = null;
	/**
	 * Cancel always returns 0 from _show, whatever was selected before.
	 */
	public String  _btncancel_action() throws Exception{
_retval = (long) (0);
_frm.Close();
return "";
}
/**
 * With no selected row the form still closes, and _show returns whatever _retval already held.
 */
public String  _btnok_action() throws Exception{
if (_tbldata.getSelectedRow()!=-1) { 
// The pending timer is stopped first so a late tick does not load the details a second time after
// the form closes.
_tmrs.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_ccpopselected();};
_frm.Close();
return "";
}
/**
 * Loads and displays one customer and settles _retval. The id comes from column 0 of the selected
 * row, which is the id column because _cssearchfields starts with "id". With no selection the
 * current _retval is used instead, which is how _refreshlist shows a remembered customer.
 */
public String  _ccpopselected() throws Exception{
boolean _cr = false;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rsphoto = null;
anywheresoftware.b4a.objects.collections.List _pm = null;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _c = null;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _l = null;
byte[] _b = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
try { 
if (_tbldata.getSelectedRow()!=-1) { 
_retval = BA.ObjectToLongNumber(_tbldata.getSelectedRowValues()[(int) (0)]);};
// The single-parameter list holding the id is reused for both the customer query and the photo
// query.
_pm = new anywheresoftware.b4a.objects.collections.List();
_pm.Initialize();
_pm.Add((Object)(_retval));
_rs = _main._sqdb.ExecQuery2("select * from "+_cscolection+" where id =?",_pm);
while (_rs.NextRow()) {
_c = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_idnumber.setStyle("-fx-text-fill: Black; -fx-font-size: 32; ");
_idnumber.setText(_rs.GetString("IDNumber"));
_surname.setStyle("-fx-text-fill: Blue; -fx-font-size: 32; ");
_surname.setText(_rs.GetString("Surname"));
_firstname.setStyle("-fx-text-fill: Green; -fx-font-size: 32; ");
_firstname.setText(_rs.GetString("FirstName"));
// The customer counts as returnable unless the frozen check below clears it.
_cr = anywheresoftware.b4a.keywords.Common.True;
_frozen.setText("");
try { 
// Any failure while reading the Frozen column is logged by the catch, and the customer stays
// returnable.
if (_doweincludefrozen==anywheresoftware.b4a.keywords.Common.False && _rs.GetString("Frozen").equals("Yes")) { 
_frozen.setText("Frozen");
_cr = anywheresoftware.b4a.keywords.Common.False;
 };
 } 
       catch (Exception e93) {
			ba.setLastException(e93);anywheresoftware.b4a.keywords.Common.LogImpl("399483690",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// a frozen customer cannot be returned unless frozen ones are included
if (_cr == anywheresoftware.b4a.keywords.Common.False) { 
_retval = 0L;
 };
// A photo row whose blob cannot be turned into an image, or a missing photo row, both fall back to
// Empty.png in the app directory.
_l = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
_b = new byte[(int) (0)];
_rsphoto = _main._sqdb.ExecQuery2("select Photo from clcustomerImage where customerid=?",_pm);
if (_rsphoto.NextRow()) { 
try { 
_b = _rsphoto.GetBlob("photo");
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
// Wraps the whole blob in a stream so the image can be built from it.
_in.InitializeFromBytesArray(_b,(int) (0),_b.length);
_l.Initialize2(_in.getObject());
_photo.SetImage(_l.getObject());
 } 
       catch (Exception e110) {
			ba.setLastException(e110);
_c.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"Empty.png");
_photo.SetImage(_c.getObject());
 };
 }else {
_c.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"Empty.png");
_photo.SetImage(_c.getObject());
 };
_rsphoto.Close();
 }
;
_rs.Close();
 } 
       catch (Exception e122) {
			// Any failure in the lookup, including a bad id, is only logged; the labels keep
			// whatever they showed before.
			ba.setLastException(e122);anywheresoftware.b4a.keywords.Common.LogImpl("399483733",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
// -1 marks that no row has been selected yet.
_csindex = -1L;
_csfindval = "";
_txtfind = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tbldata = new anywheresoftware.b4j.objects.TableViewWrapper();
_cscolection = "";
_cssearchfields = new anywheresoftware.b4a.objects.collections.List();
_csorderbyfield = "";
_cssearchfield = 0L;
_csreturnfield = 0L;
_retval = 0L;
_doweincludefrozen = false;
// Resets every field to its starting value; innerInitialize runs this on each new instance.
_combofirstfill = anywheresoftware.b4a.keywords.Common.True;
_frm = new anywheresoftware.b4j.objects.Form();
_caniproceed = anywheresoftware.b4a.keywords.Common.False;
_btncancel = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnok = new anywheresoftware.b4j.objects.ButtonWrapper();
_istable = anywheresoftware.b4a.keywords.Common.True;
_thewidths = new anywheresoftware.b4a.objects.collections.List();
_photo = new anywheresoftware.b4j.objects.ImageViewWrapper();
_idnumber = new anywheresoftware.b4j.objects.LabelWrapper();
_firstname = new anywheresoftware.b4j.objects.LabelWrapper();
_surname = new anywheresoftware.b4j.objects.LabelWrapper();
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
_cmbfields = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tmrs = new anywheresoftware.b4a.objects.Timer();
_blocked = new anywheresoftware.b4j.objects.LabelWrapper();
_frozen = new anywheresoftware.b4j.objects.LabelWrapper();
return "";
}
/**
 * Does nothing while _caniproceed is false. That flag is cleared by each grid refill, so the first
 * change after a refill only sets it true. Later changes take the field text as the new sort
 * column, refill the grid and select the find box for typing.
 */
public String  _cmbfields_selectedindexchanged(long _oldindex,Object _newvalue) throws Exception{
if (_caniproceed) { 
_cssearchfield = _oldindex;
_csorderbyfield = _cmbfields.getText();
_refreshlist();
_txtfind.RequestFocus();
_txtfind.SelectAll();
 };
_caniproceed = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Passes the text of the panel's buttons and labels through _main._lt._dot. Only direct children
 * of _pnl are handled here, and nested panes are passed to _dosublang.
 */
public String  _dolang() throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _ww = null;
anywheresoftware.b4j.objects.ButtonWrapper _bb = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _nn = null;
_ww = new anywheresoftware.b4j.objects.LabelWrapper();
_bb = new anywheresoftware.b4j.objects.ButtonWrapper();
_nn = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
// translate the text of every button and label on the panel
{
final anywheresoftware.b4a.BA.IterableList group8 = _pnl.GetAllViewsRecursive();
final int groupLen8 = group8.getSize()
;int index8 = 0;
;
for (; index8 < groupLen8;index8++){
_nn = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(group8.Get(index8)));
// GetAllViewsRecursive also returns nested nodes. Skipping those that are not direct children
// keeps a nested node from being handled both here and in the recursive _dosublang call, which
// would pass its text through _dot twice.
if (_nn.getObject().getParent() != _pnl.getObject()) { continue; };
if (_nn.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_nn.getObject())));};
if (_nn.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_bb = (anywheresoftware.b4j.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_nn.getObject()));
_bb.setText(_main._lt._dot(_bb.getText()));
 };
if (_nn.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_ww = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_nn.getObject()));
// labels tagged "s" keep their text
if ((_ww.getTag()).equals("s") == false) { 
_ww.setText(_main._lt._dot(_ww.getText()));};
 };
 }
};
return "";
}
/**
 * Applies the same rules as _dolang to one pane and recurses into its child panes, so each level
 * handles only its own direct children.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pp) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _ww = null;
anywheresoftware.b4j.objects.ButtonWrapper _bb = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _nn = null;
_ww = new anywheresoftware.b4j.objects.LabelWrapper();
_bb = new anywheresoftware.b4j.objects.ButtonWrapper();
_nn = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
{
final anywheresoftware.b4a.BA.IterableList group4 = _pp.GetAllViewsRecursive();
final int groupLen4 = group4.getSize()
;int index4 = 0;
;
for (; index4 < groupLen4;index4++){
_nn = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(group4.Get(index4)));
// The same direct-child filter as in _dolang; it keeps a nested node from being handled twice.
if (_nn.getObject().getParent() != _pp.getObject()) { continue; };
if (_nn.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_nn.getObject())));};
if (_nn.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_bb = (anywheresoftware.b4j.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_nn.getObject()));
_bb.setText(_main._lt._dot(_bb.getText()));
 };
if (_nn.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_ww = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_nn.getObject()));
// Labels tagged "s" keep their text here as well.
if ((_ww.getTag()).equals("s") == false) { 
_ww.setText(_main._lt._dot(_ww.getText()));};
 };
 }
};
return "";
}
/**
 * Builds the form and its data in this order: field reset, layout, search fields, stylesheet, key
 * handlers, grid fill, timer, then translation.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4j.agraham.reflection.Reflection _rf = null;
_frm.Initialize(ba,"frm",(double) (800),(double) (600));
_frm.setResizable(anywheresoftware.b4a.keywords.Common.False);
_frm.setTitle("Customer Search");
_frm.getRootPane().LoadLayout(ba,"frmCustomerSearch");
_cscolection = "clcustomers";
// Seeds the lists with the id column and width 0. For example, search rows Surname (20) and
// FirstName (15) give [id, Surname, FirstName] and [0, "20", "15"], ordered by Surname.
_cssearchfields.Initialize();
_cssearchfields.Add((Object)("id"));
_thewidths.Initialize();
_thewidths.Add((Object)(0));
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs = _main._sqdb.ExecQuery("select * from clcustomersearchfieldsbo");
// the first search field is the initial sort order
if (_rs.NextRow()) { 
_cssearchfields.Add((Object)(_rs.GetString("FieldDescription")));
_thewidths.Add((Object)(_rs.GetString("fieldLenth")));
_csorderbyfield = _rs.GetString("FieldDescription");
 };
// The remaining rows add their columns but leave the sort order unchanged.
while (_rs.NextRow()) {
_cssearchfields.Add((Object)(_rs.GetString("FieldDescription")));
_thewidths.Add((Object)(_rs.GetString("fieldLenth")));
 }
;
_rs.Close();
_blocked.setText("");
_frozen.setText("");
try { 
// The stylesheet is named after _dbutils._csdatabase and read from the app directory; if that
// fails, the error is logged and the form opens unstyled.
_frm.getStylesheets().Add(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_dbutils._csdatabase+".css"));
 } 
       catch (Exception e11) {
			ba.setLastException(e11);anywheresoftware.b4a.keywords.Common.LogImpl("398566179",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Field 1 is the first real search field after id.
_cssearchfield = (long) (1);
_csreturnfield = (long) (0);
_csfindval = "";
_istable = anywheresoftware.b4a.keywords.Common.True;
_rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
_rf.Target = _pnl.getObject();
// Routes every key event on the panel to _pnl_event and every key event on the grid to
// _tbllinesevent_event, through the event-name prefixes given here.
_rf.AddEventHandler(ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
_rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
_rf.Target = _tbldata.getObject();
_rf.AddEventHandler(ba,"tblLinesEvent","javafx.scene.input.KeyEvent.ANY");
_poplist();
// A 1000 ms timer whose tick runs _tmr_tick; _tbldata_selectedrowchanged restarts it.
_tmrs.Initialize(ba,"tmr",(long) (1000));
_dolang();
return "";
}
/**
 * Reads the key event's character, code, text and type by reflection, then acts only on
 * KEY_RELEASED. Any exception inside is logged and swallowed.
 */
public String  _pnl_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventname) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _rf = null;
String _xcharacter = "";
String _xcode = "";
String _xtext = "";
String _xtype = "";
b4ja.example.frmquicklookup _acb = null;
String _values = "";
try { 
_rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
_rf.Target = _eventname.getObject();
_xcharacter = "";
_xcode = "";
_xtext = "";
_xtype = "";
_xcharacter = BA.ObjectToString(_rf.RunMethod("getCharacter"));
_xcode = BA.ObjectToString(_rf.RunMethod("getCode"));
_xtext = BA.ObjectToString(_rf.RunMethod("getText"));
_xtype = BA.ObjectToString(_rf.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_xtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_xcode)) {
}
;
 break; }
case 1: {
// A backquote opens a pick list of the search fields, which also includes id. Up and Down move
// focus to the grid so arrow keys start walking rows.
switch (BA.switchObjectToInt(_xcode,"BACK_QUOTE","UP","DOWN")) {
case 0: {
// let the user pick the field to sort by
_acb = new b4ja.example.frmquicklookup();
_acb._initialize(ba,_frm,"Search Fields",_cssearchfields);
_values = _acb._show();
// An empty result means nothing was picked, so the sort order stays as it was.
if ((_values).equals("") == false) { 
_csorderbyfield = _values;
_cmbfields.setText(_csorderbyfield);
_refreshlist();
 };
 break; }
case 1: 
case 2: 
_tbldata.RequestFocus();
 break;
default: {
anywheresoftware.b4a.keywords.Common.LogImpl("398828318",_xcode,0);
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e54) {
			ba.setLastException(e54);anywheresoftware.b4a.keywords.Common.LogImpl("398828323",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Fills the grid with all search columns from _cscolection, ordered by _csorderbyfield. For
 * example, [id, Surname, FirstName] gives "select id,Surname,FirstName from clcustomers order by
 * Surname".
 */
public String  _poplist() throws Exception{
String _sql = "";
int _i = 0;
String _ss = "";
_sql = "";
_i = 0;
_ss = "";
// Index 0 seeds the list so the loop can start at 1 and put commas only between names. _initialize
// always adds "id", so the list is never empty here.
_ss = BA.ObjectToString(_cssearchfields.Get((int) (0)));
{
final int step3 = 1;
final int limit3 = (int) (_cssearchfields.getSize()-1);
_i = (int) (1) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_ss = _ss+","+BA.ObjectToString(_cssearchfields.Get(_i));
 }
};
_sql = "select "+_ss+" from "+_cscolection+" order by "+_csorderbyfield;
_functions._filltable(_sql,_tbldata,_thewidths,(long) (0));
// Cleared so the next combo change event only re-arms the guard.
_caniproceed = anywheresoftware.b4a.keywords.Common.False;
_cmbfields.setText(_csorderbyfield);
_txtfind.RequestFocus();
_txtfind.setText("");
return "";
}
/**
 * Builds the same query as _poplist but leaves _cmbfields alone, because its callers set it.
 * Afterwards it reselects the customer remembered in _main._currec under "frmCustomerSearch".
 */
public String  _refreshlist() throws Exception{
String _sql = "";
int _i = 0;
String _ss = "";
_sql = "";
_i = 0;
_ss = "";
_ss = BA.ObjectToString(_cssearchfields.Get((int) (0)));
{
final int step3 = 1;
final int limit3 = (int) (_cssearchfields.getSize()-1);
_i = (int) (1) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_ss = _ss+","+BA.ObjectToString(_cssearchfields.Get(_i));
 }
};
_sql = "select "+_ss+" from "+_cscolection+" order by "+_csorderbyfield;
_functions._filltable(_sql,_tbldata,_thewidths,(long) (0));
_caniproceed = anywheresoftware.b4a.keywords.Common.False;
_txtfind.RequestFocus();
_txtfind.setText("");
try { 
// Only a positive stored id is loaded; a missing or non-numeric entry ends in the catch and is
// just logged.
if ((double)(BA.ObjectToNumber(_main._currec.Get((Object)("frmCustomerSearch"))))>0) { 
_retval = BA.ObjectToLongNumber(_main._currec.Get((Object)("frmCustomerSearch")));
_ccpopselected();
 };
 } 
       catch (Exception e19) {
			ba.setLastException(e19);anywheresoftware.b4a.keywords.Common.LogImpl("399024914",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Blocks in ShowAndWait until the form closes, so the returned _retval reflects whatever OK,
 * Cancel or the last detail load left in it.
 */
public long  _show(boolean _includefrozen) throws Exception{
_doweincludefrozen = _includefrozen;
_frm.ShowAndWait();
return _retval;
}
/**
 * Loads the details at once on a click rather than waiting for the timer tick, but only after at
 * least one row has been selected.
 */
public String  _tbldata_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
if (_csindex!=-1) { 
_ccpopselected();};
return "";
}
public String  _tbldata_selectedrowchanged(long _index,Object[] _tablevalues) throws Exception{
if (_tbldata.getSelectedRow()!=-1) { 
// Keeps the row index so a later mouse click knows a selection exists.
_csindex = _index;
// restart the timer so the details load once the selection settles
_tmrs.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tmrs.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Enter released inside the grid acts like OK: it loads the selected row and closes the form.
 */
public String  _tbllinesevent_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventname) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _rf = null;
String _xcharacter = "";
String _xcode = "";
String _xtext = "";
String _xtype = "";
try { 
_rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
_rf.Target = _eventname.getObject();
_xcharacter = "";
_xcode = "";
_xtext = "";
_xtype = "";
_xcharacter = BA.ObjectToString(_rf.RunMethod("getCharacter"));
_xcode = BA.ObjectToString(_rf.RunMethod("getCode"));
_xtext = BA.ObjectToString(_rf.RunMethod("getText"));
_xtype = BA.ObjectToString(_rf.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_xtype,"KEY_RELEASED")) {
case 0: 
switch (BA.switchObjectToInt(_xcode,"ENTER")) {
case 0: 
_btnok_action();
 break;
}
;
 break;
}
;
 } 
       catch (Exception e14) {
			ba.setLastException(e14);anywheresoftware.b4a.keywords.Common.LogImpl("398893843",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _timer1_tick() throws Exception{
return "";
}
/**
 * Disabling first makes each restart produce only one load.
 */
public String  _tmr_tick() throws Exception{
_tmrs.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_ccpopselected();
return "";
}
public String  _txtfind_action() throws Exception{
_txtfind.SelectAll();
return "";
}
/**
 * Searches the grid in the column named in _cmbfields, falling back to index 1 when the name is
 * not found. For example, "FirstName" in [id, Surname, FirstName] gives 2; if a name appeared
 * twice, the last match would win.
 */
public String  _txtfind_textchanged(String _oldtext,String _newtext) throws Exception{
long _ind = 0L;
int _i = 0;
_ind = (long) (1);
{
final int step2 = 1;
final int limit2 = (int) (_cssearchfields.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if ((_cssearchfields.Get(_i)).equals((Object)(_cmbfields.getText()))) { 
_ind = _i;
 };
 }
};
_functions._findintable(_txtfind.getText(),_ind,_tbldata,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Records the sender in BA.senderHolder and reports SubNotFound for every name, so no sub is run
 * from here.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
