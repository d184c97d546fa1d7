/*
 * Runs a search-and-edit screen for a code/description table whose name is passed to _initialize.
 * _initialize loads the layout, stores the table name and security section, shows the Add, Save
 * and Delete buttons according to the security maps, and translates the texts; _refreshdata fills
 * _tblmain. Selecting a row, by click or by typing in the find box, runs _ccpopselected, which
 * loads the record into the text fields and sets _csidcode and _csname. Save then updates or
 * inserts depending on _recinsert, and Delete removes the row by _csidcode. _initialize must run
 * before anything else, and it does not fill the table.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class frmsearch extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Cache of sub name to Method, shared by every instance; it is filled from this class on the
     * first instance only and reused after that.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's FxBA once and points it at the shared sub table, then runs
     * _class_globals so that the control wrappers exist before the layout is loaded into them; in
     * shell mode this goes by reflection, otherwise through raiseEvent2.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmsearch", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4ja.example.frmsearch.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
/**
 * Holds -1 until _tblmain_selectedrowchanged records a selected row; _tblmain_mouseclicked loads a
 * record only when this is not -1.
 */
public long _csindexshop = 0L;
public String _csname = "";
/**
 * Id of the loaded row, used as the "id" key by both update and delete; _cleardata does not reset
 * it.
 */
public String _csidcode = "";
/**
 * True after Add and false after a row is loaded; _btnsave_action inserts when true and updates
 * when false.
 */
public boolean _recinsert = false;
/**
 * Code of the last saved record; _refreshdata writes it back into the find box and into _csname.
 */
public String _csfindval = "";
public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndelete = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtcode = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtdescription = null;
public String _cstable = "";
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _content = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlt = null;
public anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _gridpane = null;
public anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _hbox = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnld = null;
public String _csformsec = "";
public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
/**
 * Switches to insert mode and empties the fields; Delete's enabled state is left as it was.
 */
public String  _btnadd_action() throws Exception{
_recinsert = __c.True;
_btnsave.setEnabled(__c.True);
_txtcode.RequestFocus();
_cleardata();
return "";
}
/**
 * Deletes only if the dialog returns true and, when the section's "Confirm" entry under redelete
 * is "Yes", the _functions._confirm check also passes; a failed check returns before the refresh.
 */
public String  _btndelete_action() throws Exception{
b4ja.example.frmdialog _frmdialog1 = null;
anywheresoftware.b4a.objects.collections.Map _whereclause = null;
_frmdialog1 = new b4ja.example.frmdialog();
_frmdialog1._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csname+"?","l");
if (BA.ObjectToBoolean(_frmdialog1._show())) { 
if ((_main._sec._redelete.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==__c.False) { 
return "";};
 };
_whereclause = new anywheresoftware.b4a.objects.collections.Map();
_whereclause.Initialize();
_whereclause.Put((Object)("id"),(Object)(_csidcode));
_dbutils._deleterecord(_cstable,_whereclause,"Base");
 };
// Runs whether or not the dialog was confirmed, so cancelling also reloads the table and clears
// the fields.
_refreshdata();
return "";
}
public String  _btnsave_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _myrecord = null;
anywheresoftware.b4a.objects.collections.Map _wherevals = null;
anywheresoftware.b4a.objects.collections.Map _morerules2 = null;
// Uses the same confirmation rule as delete, but reads the reedit map.
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==__c.False) { 
return "";};
 };
_lblfeedback.setText("Saving Document");
_csfindval = _txtcode.getText();
_myrecord = new anywheresoftware.b4a.objects.collections.Map();
_myrecord.Initialize();
// The field tags hold the values last loaded (set in _ccpopselected, emptied in _cleardata), and
// each field wrapper is passed to _functions._checktextchanges.
_myrecord.Put((Object)("Code"),(Object)(_functions._checktextchanges(_txtcode)));
_myrecord.Put((Object)("Description"),(Object)(_functions._checktextchanges(_txtdescription)));
_wherevals = new anywheresoftware.b4a.objects.collections.Map();
_wherevals.Initialize();
_wherevals.Put((Object)("id"),(Object)(_csidcode));
// Every save re-arms a 4000 ms timer whose UpdateTimer tick blanks the feedback label about four
// seconds later.
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
_updatesavelabel.setEnabled(__c.True);
_morerules2 = new anywheresoftware.b4a.objects.collections.Map();
_morerules2 = _functions._trimmapofnulls(_myrecord);
// If the trimmed map is empty, nothing is written, though the "Saving Document" text and the timer
// have already been set.
if (_morerules2.getSize()>0) { 
if (_recinsert==__c.False) { 
// An update does not reload the table; only an insert refreshes it, so that the new row appears.
_dbutils._updaterecord2(_cstable,_morerules2,_wherevals);
 }else {
_dbutils._insertsingle(_cstable,_morerules2,__c.True);
_refreshdata();
 };
 };
return "";
}
public String  _ccpopselected() throws Exception{
Object[] _selectedrow = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rsrep = null;
anywheresoftware.b4a.objects.collections.List _sqlparams = null;
try { 
_selectedrow = _tblmain.getSelectedRowValues();
// The selected row's cells follow the id, code, Description order of the query in _refreshdata, so
// index 0 is the id and index 2 is the description shown in the delete prompt.
_csname = BA.ObjectToString(_selectedrow[(int) (2)]);
_csidcode = BA.ObjectToString(_selectedrow[(int) (0)]);
_rsrep = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_sqlparams = new anywheresoftware.b4a.objects.collections.List();
_sqlparams.Initialize();
_sqlparams.Add((Object)(_csidcode));
// select * is read by position, so the table's second and third columns (indexes 1 and 2) go to
// the code and description fields.
_rsrep = _main._sqdb.ExecQuery2("select * from "+_cstable+" where id=?",_sqlparams);
// If several rows share the id, the last one's values stay; if none match, the fields keep their
// previous content.
while (_rsrep.NextRow()) {
_txtcode.setText(_rsrep.GetString2((int) (1)));
_txtdescription.setText(_rsrep.GetString2((int) (2)));
_txtcode.setTag((Object)(_rsrep.GetString2((int) (1))));
_txtdescription.setTag((Object)(_rsrep.GetString2((int) (2))));
 }
;
// A loaded row puts the form in edit mode, with all three buttons enabled.
_recinsert = __c.False;
_btndelete.setEnabled(__c.True);
_btnadd.setEnabled(__c.True);
_btnsave.setEnabled(__c.True);
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3281739289",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnadd = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
// Starts at -1 so that clicks before any selection are ignored.
_csindexshop = (long) (-1);
_csname = "";
_csidcode = "";
_recinsert = false;
_csfindval = "";
_btndelete = new anywheresoftware.b4j.objects.ButtonWrapper();
_txtfind = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tblmain = new anywheresoftware.b4j.objects.TableViewWrapper();
_txtcode = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_txtdescription = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cstable = "";
_content = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnlt = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_gridpane = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_hbox = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_pnld = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_csformsec = "";
_updatesavelabel = new anywheresoftware.b4a.objects.Timer();
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
return "";
}
public String  _cleardata() throws Exception{
_txtcode.setText("");
_txtdescription.setText("");
_txtcode.setTag((Object)(""));
_txtdescription.setTag((Object)(""));
return "";
}
public String  _dolang() throws Exception{
// Only the _pnld and _pnlt panes are translated; _dosublang also descends into panes nested inside
// them.
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnld.getObject()))));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlt.getObject()))));
return "";
}
// Translates button and label texts in the pane and its sub-panes; labels tagged "s" are left as they are
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _inpnl) throws Exception{
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _ndlooper = null;
anywheresoftware.b4j.objects.ButtonWrapper _btnfixer = null;
anywheresoftware.b4j.objects.LabelWrapper _lblfixer = null;
anywheresoftware.b4a.BA.IterableList views;
int index;
int count;
_ndlooper = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_btnfixer = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblfixer = new anywheresoftware.b4j.objects.LabelWrapper();
views = _inpnl.GetAllViewsRecursive();
index = 0;
count = views.getSize();
for (; index < count;index++) {
_ndlooper.setObject((javafx.scene.Node)(views.Get(index)));
// The three type checks are separate ifs, so each node is tested against all three.
if (_ndlooper.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_ndlooper.getObject()))));};
if (_ndlooper.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_btnfixer.setObject((javafx.scene.control.Button)(_ndlooper.getObject()));
_btnfixer.setText(_main._lt._dot(_btnfixer.getText()));};
if (_ndlooper.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_lblfixer.setObject((javafx.scene.control.Label)(_ndlooper.getObject()));
if ((_lblfixer.getTag()).equals((Object)("s")) == false) { 
_lblfixer.setText(_main._lt._dot(_lblfixer.getText()));};};
 }
;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _intable,String _inequalsec) throws Exception{
innerInitialize(_ba);
// The panel is initialized before LoadLayout so that the layout's nodes can be bound to the
// wrapper fields.
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmSearch");
_recinsert = __c.False;
_cstable = _intable;
_csformsec = _inequalsec;
// Runs for this section before the readd, reedit and redelete maps are read below.
_main._sec._getall(_csformsec);
// All three buttons are hidden first; each is shown again only when its map's "User" entry is
// "Yes".
_btndelete.setVisible(__c.False);
_btnadd.setVisible(__c.False);
_btnsave.setVisible(__c.False);
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(__c.True);};
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);};
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(__c.True);};
_dolang();
return "";
}
/**
 * Reached through callSub's PNL_RESIZE case, and keeps _pnlmain the same size as the panel.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
public String  _refreshdata() throws Exception{
anywheresoftware.b4a.objects.collections.List _colwidths = null;
_colwidths = new anywheresoftware.b4a.objects.collections.List();
_colwidths.Initialize();
// The widths follow the query's columns in order: 0 for id, 81 for code and 169 for Description.
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(81));
_colwidths.Add((Object)(169));
_functions._filltable("Select id,code,Description from "+_cstable+" order by Code",_tblmain,_colwidths,(long) (0));
// Delete and Save stay disabled until _ccpopselected loads a row; Add remains usable.
_btndelete.setEnabled(__c.False);
_btnadd.setEnabled(__c.True);
_btnsave.setEnabled(__c.False);
// Restores the last saved code into the find box and _csname, then empties the edit fields.
_txtfind.setText(_csfindval);
_csname = _csfindval;
_cleardata();
return "";
}
public String  _tblmain_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
try { 
// The click loads a record only once a selection change has set the index.
if (_csindexshop!=-1) { 
_ccpopselected();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3281477124",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _tblmain_selectedrowchanged(long _di,Object[] _items) throws Exception{
// A deselection (-1) is ignored, so the last valid index is kept.
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _di;};
return "";
}
public String  _txtfind_textchanged(String _oldvalue,String _newvalue) throws Exception{
// Reads the box's current text rather than _newvalue; when _functions._findintable returns true,
// the matched row is loaded.
if (_functions._findintable(_txtfind.getText(),(long) (1),_tblmain,__c.True)) { 
_ccpopselected();
 };
return "";
}
public String  _updatetimer_tick() throws Exception{
// Disabling the timer makes it fire only once per save.
_updatesavelabel.setEnabled(__c.False);
_lblfeedback.setText(" ");
return "";
}
/**
 * Only PNL_RESIZE is dispatched here; any other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
