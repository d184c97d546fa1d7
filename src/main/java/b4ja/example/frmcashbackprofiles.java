/*
 * Edits rows of the table clcashbackprofiles inside a panel. A table lists id, code and
 * Description, and text fields show Code, Description, CashBackPercent and CashBackChargePercent
 * of one row, with each loaded value also kept in the field's Tag. Selecting a row sets
 * _csindexshop, and clicking it sets _csid so that _ccpopselected loads that row. Add, Save and
 * Delete share _csid and _recinsert: Add switches Save to insert, a load switches it back to
 * update by id, and insert and delete end with _refreshdata. Buttons follow the user's rights
 * under "Cash Back Profiles", and captions are translated once the layout is loaded.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class frmcashbackprofiles extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.frmcashbackprofiles", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", frmcashbackprofiles.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        // Only PNL_RESIZE is dispatched here, with its two arguments converted from Number to
        // double for width and height; any other name yields SubNotFound.
        if (BA.fastSubCompare(sub, "PNL_RESIZE") ) {return _pnl_resize(((Number)args[(int) (0)]).doubleValue(),((Number)args[(int) (1)]).doubleValue());}
        return BA.SubDelegator.SubNotFound;
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
/**
 * Index of the selected table row; it is -1 until a row has been selected, and clicks on the table
 * are ignored while it is -1.
 */
public long _csindexshop = 0L;
public String _csname = "";
/**
 * Primary key of the record shown in the fields; 0 means none, and _refreshdata reloads the record
 * whenever this is above 0.
 */
public long _csid = 0L;
/**
 * True after Add until the next load, so Save inserts a new row instead of updating the row whose
 * id is _csid.
 */
public boolean _recinsert = false;
public String _csfindval = "";
public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndelete = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
public String _cstable = "";
public anywheresoftware.b4j.objects.TableViewWrapper _tbltranses = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlt = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnld = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlb = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _code = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _description = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cashbackpercent = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cashbackchargepercent = null;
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
public String  _btnadd_action() throws Exception{
// Add puts the form into insert mode and blanks the fields and their Tags; Delete keeps its state
// until the next refresh or load.
_recinsert = anywheresoftware.b4a.keywords.Common.True;
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_code.RequestFocus();
_cleardata();
return "";
}
public String  _btndelete_action() throws Exception{
boolean _res = false;
b4ja.example.frmdialog _fs = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
_fs = new b4ja.example.frmdialog();
// Asks for confirmation in a dialog built with _main._mainform, using a translated title and a
// text naming _csname; its result becomes _res.
_fs._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csname+"?","l");
_res = BA.ObjectToBoolean(_fs._show());
if (_res==anywheresoftware.b4a.keywords.Common.True) { 
// When delete rights require confirmation, _functions._confirm is asked as well; if it returns
// false the method returns at once, skipping both the delete and the refresh.
if ((_main._sec._redelete.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (anywheresoftware.b4a.keywords.Common.Not(_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid)))) { 
if (true) return "";
 };
 };
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("id"),(Object)(_csid));
_dbutils._deleterecord(_cstable,_m,"Base");
// _csid is reset to 0 and stored as the active record, so the refresh below does not reload the
// deleted row through _csid.
_csid = (long) (0);
_functions._updateactiverecord("frmCashBackProfiles",_csid);
 };
// Runs whether or not the dialog was confirmed, so the table and buttons are reset either way.
_refreshdata();
return "";
}
public String  _btnsave_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.Map _m1 = null;
anywheresoftware.b4a.objects.collections.Map _keyvalues = null;
// The same second confirmation as Delete, but under edit rights and with "S"; a false answer stops
// the save before any label or database change.
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (anywheresoftware.b4a.keywords.Common.Not(_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid)))) { 
if (true) return "";
 };
 };
_lblfeedback.setText("Saving Document");
_csfindval = _code.getText();
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
// Each value passes through _checktextchanges, and _trimmapofnulls then builds _m1 from the
// results; if _m1 ends up empty, nothing is written and only the timer below starts.
_m.Put((Object)("Code"),(Object)(_functions._checktextchanges(_code)));
_m.Put((Object)("Description"),(Object)(_functions._checktextchanges(_description)));
_m.Put((Object)("CashBackPercent"),(Object)(_functions._checktextchanges(_cashbackpercent)));
_m.Put((Object)("CashBackChargePercent"),(Object)(_functions._checktextchanges(_cashbackchargepercent)));
_m1 = new anywheresoftware.b4a.objects.collections.Map();
_m1 = _functions._trimmapofnulls(_m);
_keyvalues = new anywheresoftware.b4a.objects.collections.Map();
_keyvalues.Initialize();
_keyvalues.Put((Object)("id"),(Object)(_csid));
if (_m1.getSize()>0) { 
if (_recinsert==anywheresoftware.b4a.keywords.Common.False) { 
// Updates the row whose id is _csid, then reloads it so the fields and their Tags show what was
// stored.
_dbutils._updaterecord2(_cstable,_m1,_keyvalues);
_ccpopselected();
 }else {
_dbutils._insertsingle(_cstable,_m1,anywheresoftware.b4a.keywords.Common.True);
// The new record has the highest id
_csid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from "+_cstable)));
_functions._updateactiverecord("frmCashBackProfiles",_csid);
_refreshdata();
 };
 };
// Clears the feedback label after a few seconds
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Loads the row with id _csid into the four fields, giving each field's text and Tag the same
 * stored value, then leaves insert mode and enables Add, Save and Delete. If no row matches, the
 * fields keep their old contents. Any exception is logged and not rethrown, so the caller carries
 * on.
 */
public String  _ccpopselected() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _res = null;
anywheresoftware.b4a.objects.collections.List _ls = null;
String _strsql = "";
try {
_functions._updateactiverecord("frmCashBackProfiles",_csid);
_res = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_strsql = "select * from "+_cstable+" where id=?";
_ls = new anywheresoftware.b4a.objects.collections.List();
_ls.Initialize();
_ls.Add((Object)(_csid));
_res = _main._sqdb.ExecQuery2(_strsql,_ls);
while (_res.NextRow()) {
_code.setText(_res.GetString("Code"));
_code.setTag(_res.GetString("Code"));
_description.setText(_res.GetString("Description"));
_description.setTag(_res.GetString("Description"));
_cashbackpercent.setText(_res.GetString("CashBackPercent"));
_cashbackpercent.setTag(_res.GetString("CashBackPercent"));
_cashbackchargepercent.setText(_res.GetString("CashBackChargePercent"));
_cashbackchargepercent.setTag(_res.GetString("CashBackChargePercent"));
 }
;
_res.Close();
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("373531419","opps",0);
 };
return "";
}
/**
 * _csindexshop starts at -1, meaning no row selected, and _csformsec holds "Cash Back Profiles",
 * the key used for the rights lookup and for both confirmations.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
_csindexshop = (long) (-1);
_csname = "";
_csid = (long) (0);
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_csfindval = "";
_btnadd = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndelete = new anywheresoftware.b4j.objects.ButtonWrapper();
_txtfind = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tblmain = new anywheresoftware.b4j.objects.TableViewWrapper();
_cstable = "";
_tbltranses = new anywheresoftware.b4j.objects.TableViewWrapper();
_pnlt = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnld = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnlb = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_code = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_description = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cashbackpercent = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cashbackchargepercent = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_csformsec = "Cash Back Profiles";
_updatesavelabel = new anywheresoftware.b4a.objects.Timer();
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
return "";
}
/**
 * Blanks the text and Tag of the four edit fields; the table and _csid are left unchanged.
 */
public String  _cleardata() throws Exception{
_code.setText("");
_code.setTag("");
_description.setText("");
_description.setTag("");
_cashbackpercent.setText("");
_cashbackpercent.setTag("");
_cashbackchargepercent.setText("");
_cashbackchargepercent.setTag("");
return "";
}
/**
 * Translates captions in the three anchor panes _pnlb, _pnld and _pnlt, each first wrapped as a
 * ConcretePaneWrapper so that it can be passed to _dosublang.
 */
public String  _dolang() throws Exception{
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlb.getObject())));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnld.getObject())));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlt.getObject())));
return "";
}
// Translates button and label captions, going into nested panes; labels tagged "s" are left as they are
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _thispanel) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.ButtonWrapper _b = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _n = null;
anywheresoftware.b4a.BA.IterableList _views;
int _index;
int _count;
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_b = new anywheresoftware.b4j.objects.ButtonWrapper();
_n = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_views = _thispanel.GetAllViewsRecursive();
_index = 0;
_count = _views.getSize();
for (; _index < _count;_index++){
// One node wrapper is reused for every view and is pointed at each one in turn before the type
// checks.
_n.setObject((javafx.scene.Node)(_views.Get(_index)));
if (_n.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_n.getObject())));
 };
if (_n.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_b.setObject((javafx.scene.control.Button)(_n.getObject()));
_b.setText(_main._lt._dot(_b.getText()));
 };
if (_n.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_l.setObject((javafx.scene.control.Label)(_n.getObject()));
if ((_l.getTag()).equals((Object)("s")) == false) { 
_l.setText(_main._lt._dot(_l.getText()));};
 };
 }
;
return "";
}
/**
 * Calls innerInitialize first, since _class_globals creates _pnl and the other wrappers used
 * below.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmCashBackProfiles");
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_cstable = "clcashbackprofiles";
_main._sec._getall(_csformsec);
// Buttons are shown only where the user has the matching right
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_dolang();
return "";
}
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Reloads _tblmain with the id, code and Description of every row, sorted by Code, passing the
 * list 0, 81, 169 to _filltable. It then resets the buttons so that only Add is enabled until a
 * record loads.
 */
public String  _refreshdata() throws Exception{
anywheresoftware.b4a.objects.collections.List _ls = null;
_ls = new anywheresoftware.b4a.objects.collections.List();
_ls.Initialize();
_ls.Add((Object)(0));
_ls.Add((Object)(81));
_ls.Add((Object)(169));
_functions._filltable("Select id,code,Description from "+_cstable+" order by Code",_tblmain,_ls,(long) (0));
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Blanking the find box before setting _csfindval makes the text change even when _csfindval
// equals what was already there.
_txtfind.setText("");
_txtfind.setText(_csfindval);
_csname = _csfindval;
// A known id takes precedence: after an insert _csid holds the new id, so that row is loaded and
// the fallback below is skipped.
if (_csid>0) { 
_ccpopselected();return "";};
try {
// Fall back to the record that was last active on this form
if (anywheresoftware.b4a.BA.ObjectToNumber(_main._currec.Get((Object)("frmCashBackProfiles")))>0) { 
// Any failure reading the stored value, such as a non-numeric entry, is caught and logged.
_csid = (long)(BA.ObjectToLongNumber(_main._currec.Get((Object)("frmCashBackProfiles"))));
_ccpopselected();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("373007127",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Loads the clicked row: column 0 gives the id, parsed through a double so that "7" becomes 7, and
 * column 2, the Description, becomes _csname. Also called with null from _txtfind_textchanged.
 */
public String  _tblmain_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
Object[] _rowvalues = null;
try {
if (_csindexshop!=-1) { 
_rowvalues = _tblmain.getSelectedRowValues();
_csname = BA.ObjectToString(_rowvalues[(int) (2)]);
_csid = (long)(Double.parseDouble(BA.ObjectToString(_rowvalues[(int) (0)])));
_ccpopselected();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("373269260",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _tblmain_selectedrowchanged(long _index,Object[] _oldvalues) throws Exception{
// Records the index only while a row is selected, so clearing the selection keeps the previous
// index.
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _index;
 };
return "";
}
public String  _txtfind_textchanged(String _oldvalue,String _newvalue) throws Exception{
// Searches column 1, the code, for the find text; when _findintable returns true, the selected row
// is loaded as if it had been clicked.
if (_functions._findintable(_txtfind.getText(),(long) (1),_tblmain,anywheresoftware.b4a.keywords.Common.True)) { 
_tblmain_mouseclicked(null);};
return "";
}
public String  _updatetimer_tick() throws Exception{
// Disabling the timer makes each save clear the label only once; a single space replaces the
// feedback text.
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_lblfeedback.setText(" ");
return "";
}
}
