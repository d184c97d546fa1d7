/*
 * Maintains rows of the clloyaltyprofiles table on a JavaFX panel: it loads a layout, shows add,
 * save and delete buttons according to the user's security rights, translates visible texts, and
 * lists id, code and description in a table. Choosing a row, by click or by a match in the find
 * box, loads that record's Code, Description and CurrencyToPoints into three text boxes. Save
 * either updates the current row or inserts a new one, and delete removes it after confirmation.
 * The methods share the current id in _csid and the insert flag in _recinsert, and _initialize
 * must run before any handler.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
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

public class frmloyaltyprofiles extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded by the first instance and reused by every later instance.
     */
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmloyaltyprofiles", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // class_globals runs on every call, so calling _initialize again resets every field to its
        // default.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", frmloyaltyprofiles.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public JFX _fx = null;
public PaneWrapper.ConcretePaneWrapper _pnl = null;
public ButtonWrapper _btnsave = null;
public LabelWrapper _lblfeedback = null;
/**
 * Holds -1 until a table row has been selected, and _tblmain_mouseclicked ignores clicks while it
 * is -1.
 */
public long _csindexshop = 0L;
public String _csname = "";
/**
 * Id of the record shown in the text boxes; 0 means no record, and _refreshdata then falls back to
 * main._currec.
 */
public long _csid = 0L;
/**
 * When true, the next save inserts a new row instead of updating the row whose id is _csid.
 */
public boolean _recinsert = false;
/**
 * Code of the last saved record, written back into the find box by _refreshdata so the saved row
 * is found again.
 */
public String _csfindval = "";
public ButtonWrapper _btnadd = null;
public ButtonWrapper _btndelete = null;
public TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public TableViewWrapper _tblmain = null;
public String _cstable = "";
public TableViewWrapper _tbltranses = null;
public PaneWrapper.AnchorPaneWrapper _pnlt = null;
public PaneWrapper.AnchorPaneWrapper _pnld = null;
public PaneWrapper.AnchorPaneWrapper _pnlb = null;
public TextInputControlWrapper.TextFieldWrapper _code = null;
public TextInputControlWrapper.TextFieldWrapper _description = null;
public TextInputControlWrapper.TextFieldWrapper _currencytopoints = null;
public String _csformsec = "";
public Timer _updatesavelabel = null;
public PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public dateutils _dateutils = null;
public httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;

/**
 * Only switches to insert mode and empties the boxes; _csid keeps its old value until the insert
 * replaces it.
 */
public String  _btnadd_action() throws Exception{
_recinsert = __c.True;
_btnsave.setEnabled(__c.True);
_code.RequestFocus();
_cleardata();
return "";
}
public String  _btndelete_action() throws Exception{
frmdialog _dialog = new frmdialog();
_dialog._initialize(ba, main._mainform, main._lt._dot("Confirm Delete"), main._lt._dot("Are you sure you want to delete ")+_csname+"?", "l");
// _refreshdata below runs whether or not the user confirmed.
if (BA.ObjectToBoolean(_dialog._show())) { 
 if (main._sec._redelete.Get("Confirm").equals("Yes")) { 
 // the security settings may require a second confirmation before deleting
 if (!functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(main._recorduserid),BA.NumberToString(main._recordshopid))) { 
 return "";
 };
 };
Map _key = new Map();
_key.Initialize();
_key.Put("id",_csid);
dbutils._deleterecord(_cstable,_key,"Base");
// Resetting the id makes _refreshdata skip reloading the deleted row by id.
_csid = 0L;
functions._updateactiverecord("frmLoyaltyProfiles",_csid);
 };
_refreshdata();
return "";
}
public String  _btnsave_action() throws Exception{
if (main._sec._reedit.Get("Confirm").equals("Yes")) { 
 if (!functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(main._recorduserid),BA.NumberToString(main._recordshopid))) { 
 return "";
 };
 };
_lblfeedback.setText("Saving Document");
// Captured before saving so that _refreshdata can locate the saved row by its code.
_csfindval = _code.getText();
Map _values = new Map();
_values.Initialize();
_values.Put("Code",functions._checktextchanges(_code));
_values.Put("Description",functions._checktextchanges(_description));
_values.Put("CurrencyToPoints",functions._checktextchanges(_currencytopoints));
// clears the feedback label after a few seconds
_updatesavelabel.Initialize(ba,"UpdateTimer",4000L);
_updatesavelabel.setEnabled(__c.True);
// When nothing is left after trimming, no database write happens, yet the feedback label still
// shows the saving text until the timer clears it.
Map _changed = functions._trimmapofnulls(_values);
Map _where = new Map();
_where.Initialize();
_where.Put("id",_csid);
if (_changed.getSize()>0) { 
 if (!_recinsert) { 
 dbutils._updaterecord2(_cstable,_changed,_where);
 // Reloads the row so the boxes and their tags match what was stored.
 _ccpopselected();
 }else {
 dbutils._insertsingle(_cstable,_changed,__c.True);
 // The new id is read back as the largest id in the table; the text result goes through a double,
 // so "12" becomes 12.0 and then 12.
 _csid = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) from "+_cstable));
 functions._updateactiverecord("frmLoyaltyProfiles",_csid);
 _refreshdata();
 };
 };
return "";
}
public String  _ccpopselected() throws Exception{
try { 
functions._updateactiverecord("frmLoyaltyProfiles",_csid);
List _args = new List();
_args.Initialize();
_args.Add(_csid);
// The table name is concatenated into the query, while the id is passed as a bound parameter.
SQL.ResultSetWrapper _rs = main._sqdb.ExecQuery2("select * from "+_cstable+" where id=?",_args);
// If no row has this id, the boxes keep their previous contents, but insert mode is still switched
// off below.
while (_rs.NextRow()) {
_code.setText(_rs.GetString("Code"));
_code.setTag(_rs.GetString("Code"));
_description.setText(_rs.GetString("Description"));
_description.setTag(_rs.GetString("Description"));
_currencytopoints.setText(_rs.GetString("CurrencyToPoints"));
_currencytopoints.setTag(_rs.GetString("CurrencyToPoints"));
}
_rs.Close();
_recinsert = __c.False;
_btndelete.setEnabled(__c.True);
_btnadd.setEnabled(__c.True);
_btnsave.setEnabled(__c.True);
} 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3164167704","opps",0);
 };
return "";
}
public String  _class_globals() throws Exception{
_fx = new JFX();
_pnl = new PaneWrapper.ConcretePaneWrapper();
_btnsave = new ButtonWrapper();
_lblfeedback = new LabelWrapper();
_csindexshop = -1L;
_csname = "";
_csid = 0L;
_recinsert = false;
_csfindval = "";
_btnadd = new ButtonWrapper();
_btndelete = new ButtonWrapper();
_txtfind = new TextInputControlWrapper.TextFieldWrapper();
_tblmain = new TableViewWrapper();
_cstable = "";
_tbltranses = new TableViewWrapper();
_pnlt = new PaneWrapper.AnchorPaneWrapper();
_pnld = new PaneWrapper.AnchorPaneWrapper();
_pnlb = new PaneWrapper.AnchorPaneWrapper();
_code = new TextInputControlWrapper.TextFieldWrapper();
_description = new TextInputControlWrapper.TextFieldWrapper();
_currencytopoints = new TextInputControlWrapper.TextFieldWrapper();
// Section name passed to the security lookups and to functions._confirm.
_csformsec = "Loyalty Profiles";
_updatesavelabel = new Timer();
_pnlmain = new PaneWrapper.AnchorPaneWrapper();
return "";
}
/**
 * Tags are cleared along with the texts because _ccpopselected stores each loaded value in the tag
 * as well.
 */
public String  _cleardata() throws Exception{
_code.setText("");
_code.setTag("");
_description.setText("");
_description.setTag("");
_currencytopoints.setText("");
_currencytopoints.setTag("");
return "";
}
public String  _dolang() throws Exception{
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) _pnlb.getObject()));
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) _pnld.getObject()));
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) _pnlt.getObject()));
return "";
}
public String  _dosublang(PaneWrapper.ConcretePaneWrapper _parent) throws Exception{
// Walks every descendant node, translating button texts and label texts through main._lt._dot.
BA.IterableList _views = _parent.GetAllViewsRecursive();
final int _count = _views.getSize();
for (int _i = 0; _i < _count; _i++) {
NodeWrapper.ConcreteNodeWrapper _node = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _views.Get(_i));
if (_node.getObjectOrNull() instanceof Pane) { 
 _dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) _node.getObject()));
 };
if (_node.getObjectOrNull() instanceof Button) { 
 ButtonWrapper _button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) _node.getObject());
 _button.setText(main._lt._dot(_button.getText()));
 };
if (_node.getObjectOrNull() instanceof Label) { 
 LabelWrapper _label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _node.getObject());
 // labels tagged "s" are not translated
 if (!_label.getTag().equals("s")) { 
 _label.setText(main._lt._dot(_label.getText()));
 };
 };
}
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmLoyaltyProfiles");
_recinsert = __c.False;
_cstable = "clloyaltyprofiles";
// The rights for this form must be loaded before the _readd, _reedit and _redelete lookups below.
main._sec._getall(_csformsec);
// All three buttons start hidden, and each is shown only when its "User" right is "Yes".
_btndelete.setVisible(__c.False);
_btnadd.setVisible(__c.False);
_btnsave.setVisible(__c.False);
if (main._sec._readd.Get("User").equals("Yes")) { 
 _btnadd.setVisible(__c.True);
 };
if (main._sec._reedit.Get("User").equals("Yes")) { 
 _btnsave.setVisible(__c.True);
 };
if (main._sec._redelete.Get("User").equals("Yes")) { 
 _btndelete.setVisible(__c.True);
 };
_dolang();
return "";
}
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
public String  _refreshdata() throws Exception{
List _cols = new List();
_cols.Initialize();
_cols.Add(0);
_cols.Add(81);
_cols.Add(169);
// The column order id, code, Description is what _tblmain_mouseclicked relies on: index 0 is the
// id and index 2 the description.
functions._filltable("Select id,code,Description from "+_cstable+" order by Code",_tblmain,_cols,0L);
_btndelete.setEnabled(__c.False);
_btnadd.setEnabled(__c.True);
_btnsave.setEnabled(__c.False);
// Clearing first turns the next assignment into a real change even when the box already held
// _csfindval, so the find handler runs and selects the matching row.
_txtfind.setText("");
_txtfind.setText(_csfindval);
// Here _csname takes the code, whereas a table click sets it to the description.
_csname = _csfindval;
// A known id takes priority; only when _csid is 0 is the form's last active record from
// main._currec used.
if (_csid>0L) { 
 _ccpopselected();
 return "";
 };
try { 
 // falls back to the last active record of this form
 if (BA.ObjectToNumber(main._currec.Get("frmLoyaltyProfiles"))>0.0) { 
 _csid = BA.ObjectToLongNumber(main._currec.Get("frmLoyaltyProfiles"));
 _ccpopselected();
 };
} 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3163643415",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Also called with null from _txtfind_textchanged, which is why the event data is never read.
 */
public String  _tblmain_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
try { 
 if (_csindexshop!=-1L) { 
 Object[] _row = _tblmain.getSelectedRowValues();
 _csname = BA.ObjectToString(_row[2]);
 // The id cell is parsed through a double, so "7" gives 7.0 and then 7.
 _csid = (long) Double.parseDouble(BA.ObjectToString(_row[0]));
 _ccpopselected();
 };
} 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3163905548",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public String  _tblmain_selectedrowchanged(long _index,Object[] _rowvalues) throws Exception{
// A deselection reports -1 and is ignored, so the last real index stays in _csindexshop.
if (_tblmain.getSelectedRow()!=-1) { 
 _csindexshop = _index;
 };
return "";
}
public String  _txtfind_textchanged(String _old,String _new) throws Exception{
// When functions._findintable reports a match, the selected row is loaded exactly as if it had
// been clicked.
if (functions._findintable(_txtfind.getText(),1L,_tblmain,__c.True)) { 
 _tblmain_mouseclicked(null);
 };
return "";
}
public String  _updatetimer_tick() throws Exception{
// Disabling the timer here makes it fire only once per save.
_updatesavelabel.setEnabled(__c.False);
_lblfeedback.setText(" ");
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// PNL_RESIZE is the only sub routed here, with both arguments converted from Number to double; any
// other name returns SubNotFound.
if (BA.fastSubCompare(sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
