/*
 * A dialog edits the linked-member details of one row of tblpoliciessales. _initialize builds a
 * 600 by 600 fixed-size form owned by the caller's form and loads its layout. It then stores the
 * row id, fills the controls from that row, enables or locks the inputs and translates the visible
 * texts. Last, it loads the relationship choices into both combo boxes. _show blocks until the
 * form closes. _btnsave_click writes every text field and combo box back to the same row, keyed on
 * _policysalesid, and closes the form.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class frmlinkingmember extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the reflected table of subs is built by the first instance only and shared by
     * every later instance.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the FxBA only on the first call for this instance, then runs _class_globals: by
     * reflection in shell mode, otherwise through raiseEvent2. _initialize calls this first, so
     * the fields exist before anything else touches them.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmlinkingmember", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4ja.example.frmlinkingmember.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _linkrelationpayer = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _linkrelationmainmember = null;
/**
 * Id of the tblpoliciessales row being edited. _initialize sets it before _populatemember reads
 * the row, and _btnsave_click uses it as the update key.
 */
public long _policysalesid = 0L;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _linkfirstname = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _linksurname = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _linkcontactinfo = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
/**
 * Closes the form without writing anything, so edits made in the controls are dropped.
 */
public String  _btncancel_click() throws Exception{
_frm.Close();
return "";
}
/**
 * Builds a column-to-value map from the panel's controls and hands it with the id key to
 * _dbutils._updaterecord2. A control whose id matches no column of the table still goes into the
 * map.
 */
public String  _btnsave_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _thevaluemap = null;
anywheresoftware.b4a.objects.collections.Map _key = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _n1 = null;
anywheresoftware.b4a.BA.IterableList group4;
int index4;
int groupLen4;
anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _tb1 = null;
anywheresoftware.b4j.objects.ComboBoxWrapper _tb2 = null;
_thevaluemap = new anywheresoftware.b4a.objects.collections.Map();
_thevaluemap.Initialize();
// the record to update is selected by its id
_key = new anywheresoftware.b4a.objects.collections.Map();
_key.Initialize();
_key.Put((Object)("id"),(Object)(_policysalesid));
_n1 = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
// every text field and combo box is stored under its id as the column name
group4 = _pnl.GetAllViewsRecursive();
index4 = 0;
groupLen4 = group4.getSize();
for (; index4 < groupLen4;index4++){
_n1.setObject((javafx.scene.Node)(group4.Get(index4)));
if (_n1.getObjectOrNull() instanceof javafx.scene.control.TextField) { 
_tb1 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tb1.setObject((javafx.scene.control.TextField)(_n1.getObject()));
// If two controls share an id, the one visited later overwrites the earlier value in the map.
_thevaluemap.Put((Object)(_tb1.getId()),(Object)(_tb1.getText()));
 };
if (_n1.getObjectOrNull() instanceof javafx.scene.control.ComboBox) { 
_tb2 = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_tb2.setObject((javafx.scene.control.ComboBox)(_n1.getObject()));
// The combo box's current value is stored as an object, not converted to text.
_thevaluemap.Put((Object)(_tb2.getId()),_tb2.getValue());
 };
 }
;
// The form closes only after the update returns. If the update throws, Close is skipped and the
// form stays open.
_dbutils._updaterecord2("tblpoliciessales",_thevaluemap,_key);
_frm.Close();
return "";
}
/**
 * These wrappers hold no controls yet. The code relies on LoadLayout in _initialize to attach the
 * layout's controls before _populatemember and _enabledisable use them.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_frm = new anywheresoftware.b4j.objects.Form();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_linkrelationpayer = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_linkrelationmainmember = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_policysalesid = 0L;
_linkfirstname = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_linksurname = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_linkcontactinfo = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
return "";
}
/**
 * Walks every node under _pnl recursively and replaces each button's and label's text with the
 * result of _main._lt._dot.
 */
public String  _dolang() throws Exception{
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pc = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _n1 = null;
anywheresoftware.b4j.objects.ButtonWrapper _tb1 = null;
anywheresoftware.b4a.BA.IterableList group4;
int index4;
int groupLen4;
anywheresoftware.b4j.objects.LabelWrapper _tl = null;
_pc = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_n1 = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_tb1 = new anywheresoftware.b4j.objects.ButtonWrapper();
_tl = new anywheresoftware.b4j.objects.LabelWrapper();
// translates button and label texts; labels tagged "s" are left as they are
group4 = _pnl.GetAllViewsRecursive();
index4 = 0;
groupLen4 = group4.getSize();
for (; index4 < groupLen4;index4++){
_n1.setObject((javafx.scene.Node)(group4.Get(index4)));
if (_n1.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_tb1 = new anywheresoftware.b4j.objects.ButtonWrapper();
_tb1.setObject((javafx.scene.control.Button)(_n1.getObject()));
_tb1.setText(_main._lt._dot(_tb1.getText()));
 };
if (_n1.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_tl = new anywheresoftware.b4j.objects.LabelWrapper();
_tl.setObject((javafx.scene.control.Label)(_n1.getObject()));
if (anywheresoftware.b4a.keywords.Common.Not(_tl.getTag().equals((Object)("s")))) { 
_tl.setText(_main._lt._dot(_tl.getText()));
 };
 };
 }
;
return "";
}
/**
 * Works like _dolang but on the pane passed in. It also calls itself for each Pane it finds, so
 * nodes inside nested panes are reached from both the outer and the inner walk.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _mpane) throws Exception{
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pc = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _n1 = null;
anywheresoftware.b4j.objects.ButtonWrapper _tb1 = null;
anywheresoftware.b4a.BA.IterableList group2;
int index2;
int groupLen2;
anywheresoftware.b4j.objects.LabelWrapper _tl = null;
_n1 = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_tb1 = new anywheresoftware.b4j.objects.ButtonWrapper();
_tl = new anywheresoftware.b4j.objects.LabelWrapper();
group2 = _mpane.GetAllViewsRecursive();
index2 = 0;
groupLen2 = group2.getSize();
for (; index2 < groupLen2;index2++){
_n1.setObject((javafx.scene.Node)(group2.Get(index2)));
if (_n1.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_pc = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_pc.setObject((javafx.scene.layout.Pane)(_n1.getObject()));
_dosublang(_pc);
 };
if (_n1.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_tb1 = new anywheresoftware.b4j.objects.ButtonWrapper();
_tb1.setObject((javafx.scene.control.Button)(_n1.getObject()));
_tb1.setText(_main._lt._dot(_tb1.getText()));
 };
if (_n1.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_tl = new anywheresoftware.b4j.objects.LabelWrapper();
_tl.setObject((javafx.scene.control.Label)(_n1.getObject()));
if (anywheresoftware.b4a.keywords.Common.Not(_tl.getTag().equals((Object)("s")))) { 
_tl.setText(_main._lt._dot(_tl.getText()));
 };
 };
 }
;
return "";
}
/**
 * With false, all five inputs are disabled and the save button is hidden, so the form becomes a
 * read-only view that only cancel can close.
 */
public String  _enabledisable(boolean _mflag) throws Exception{
_linkrelationpayer.setEnabled(_mflag);
_linkrelationmainmember.setEnabled(_mflag);
_linkfirstname.setEnabled(_mflag);
_linksurname.setEnabled(_mflag);
_linkcontactinfo.setEnabled(_mflag);
// The save button is hidden rather than disabled.
_btnsave.setVisible(_mflag);
return "";
}
/**
 * Order matters here: _policysalesid must be set before _populatemember builds its query, and the
 * layout must be loaded before controls are filled, locked or translated.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _wqparent,String _mtitle,long _mpolicysalesid,boolean _menabled) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
_frm.Initialize(ba,"frm",(double) (600),(double) (600));
_frm.setResizable(__c.False);
_frm.setTitle(_mtitle);
_frm.SetOwner(_wqparent);
_frm.getRootPane().LoadLayout(ba,"frmLinkingMember");
_policysalesid = _mpolicysalesid;
_populatemember();
_enabledisable(_menabled);
_dolang();
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Both combo boxes get the same list: level-1 relationship descriptions in alphabetical order.
_rs = _dbutils._execquery("","select Description from clpolicytypesofrelationships where relationlevel = 1 order by Description;");
while (_rs.NextRow()) {
// The items are added after _populatemember has already set each combo box's value, so the stored
// value shows even before the list exists.
_linkrelationpayer.getItems().Add(_rs.GetString("Description"));
_linkrelationmainmember.getItems().Add(_rs.GetString("Description"));
 }
;
// Closes the result set once every row has been copied into the combo boxes.
_rs.Close();
return "";
}
/**
 * Reads the five link columns of the row with id _policysalesid and copies them into the matching
 * controls.
 */
public String  _populatemember() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// The id is joined into the SQL text as a number. LIMIT 1 keeps only the first row.
_rs = _dbutils._execquery("","select linkfirstname, linksurname, linkcontactinfo, linkrelationpayer, linkrelationmainmember from tblpoliciessales where id = "+BA.NumberToString(_policysalesid)+" LIMIT 1");
_rs.NextRow();
_linkrelationpayer.setValue((Object)(_rs.GetString("linkrelationpayer")));
_linkrelationmainmember.setValue((Object)(_rs.GetString("linkrelationmainmember")));
_linkfirstname.setText(_rs.GetString("linkfirstname"));
_linksurname.setText(_rs.GetString("linksurname"));
_linkcontactinfo.setText(_rs.GetString("linkcontactinfo"));
_rs.Close();
return "";
}
/**
 * Blocks the caller until the form closes, whether by save or by cancel.
 */
public String  _show() throws Exception{
_frm.ShowAndWait();
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
