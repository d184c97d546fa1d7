/*
 * Maintains the records of the clfinacialcategories table in a pane that holds a table view plus
 * code and description fields. _initialize sets the table name, loads the user's rights for the
 * "Financial Categories" section and shows only the permitted buttons. Picking a row sets
 * _csidcode, and _ccpopselected then loads that record into the fields and switches to edit mode.
 * Save inserts or updates depending on _recinsert: Add sets it to true, and loading a record sets
 * it to false. Delete asks for confirmation and removes the record by id, and both paths refill
 * the table through _refreshdata.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class frmfinancialcategories extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Reflection table shared by all instances. loadHtSubs fills it only when the first instance
	 * initializes.
	 */
	public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.frmfinancialcategories", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", b4ja.example.frmfinancialcategories.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4j.objects.JFX _fx = null;
    public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
    public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
    /**
     * Row marker that stays -1 until _tblmain_selectedrowchanged stores a previous row. The click
     * handler does nothing while it is -1.
     */
    public long _csindexshop = 0L;
    public String _csname = "";
    /**
     * Id of the record on screen. It is the key for loading, updating and deleting.
     */
    public String _csidcode = "";
    /**
     * True makes save insert a new row; false makes it update the record with id _csidcode.
     */
    public boolean _recinsert = false;
    /**
     * Code of the last saved record. _refreshdata copies it into the find box and into _csname.
     */
    public String _csfindval = "";
    public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btndelete = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtcode = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtdescription = null;
    /**
     * Database table name. It is set in _initialize and concatenated into every query.
     */
    public String _cstable = "";
    public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _content = null;
    public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlt = null;
    public anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _gridpane = null;
    public anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _hbox = null;
    public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnld = null;
    /**
     * Section name passed to the rights lookup in _initialize.
     */
    public String _csformsec = "";
    public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
    public b4j.example.dateutils _dateutils = null;
    public b4j.example.httputils2service _httputils2service = null;
    public b4ja.example.main _main = null;
    public b4ja.example.functions _functions = null;
    public b4ja.example.dbutils _dbutils = null;
    public b4ja.example.dbutilssqlite _dbutilssqlite = null;
    public b4ja.example.mdnupay _mdnupay = null;
    public String  _btnadd_action() throws Exception{
// Puts save into insert mode and, through _cleardata, empties both fields and their tags, so the
// next save builds a new row.
_recinsert = __c.True;
_btnsave.setEnabled(__c.True);
_txtcode.RequestFocus();
_cleardata();
return "";
}
public String  _btndelete_action() throws Exception{
int _res = 0;
b4ja.example.frmdialog _frm = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
_res = 0;
_frm = new b4ja.example.frmdialog();
// Opens a modal confirmation dialog. The name in the prompt is _csname, which holds either the
// clicked row's description or the last saved code.
_frm._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csname+"?","l");
// The dialog's result is read as a boolean. Only a true answer deletes the row whose id equals
// _csidcode in the "Base" database.
if (BA.ObjectToBoolean(_frm._show())) { 
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.Put((Object)("id"),(Object)(_csidcode));
_dbutils._deleterecord(_cstable,_map,"Base");
 };
// The table is refilled whether or not the user confirmed, which also disables delete and save and
// clears the fields.
_refreshdata();
return "";
}
public String  _btnsave_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _map = null;
anywheresoftware.b4a.objects.collections.Map _where = null;
anywheresoftware.b4a.objects.collections.Map _tomap = null;
_lblfeedback.setText("Saving Document");
// Kept so that after an insert _refreshdata can show the saved code in the find box.
_csfindval = _txtcode.getText();
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
// Each field goes through _functions._checktextchanges. The field tags, set by _ccpopselected or
// _cleardata, hold the values the fields started from.
_map.Put((Object)("Code"),(Object)(_functions._checktextchanges(_txtcode)));
_map.Put((Object)("Description"),(Object)(_functions._checktextchanges(_txtdescription)));
_where = new anywheresoftware.b4a.objects.collections.Map();
_where.Initialize();
_where.Put((Object)("id"),(Object)(_csidcode));
_tomap = new anywheresoftware.b4a.objects.collections.Map();
// Only this trimmed map is written, so a column left out of it is not sent to the database.
_tomap = _functions._trimmapofnulls(_map);
// Only write when at least one field carries a value
if (_tomap.getSize()>0) { 
if (_recinsert==__c.True) { 
// After an insert the table is reloaded, which clears the fields and keeps save disabled until a
// row is picked again.
_dbutils._insertsingle(_cstable,_tomap,__c.True);
_refreshdata();
 }else {
// The update is keyed by _csidcode. The record is then read back so the fields and tags show the
// stored values.
_dbutils._updaterecord2(_cstable,_tomap,_where);
_ccpopselected();
 };
 };
return "";
}
public String  _ccpopselected() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rsf = null;
anywheresoftware.b4a.objects.collections.List _vals = null;
try { _rsf = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_vals = new anywheresoftware.b4a.objects.collections.List();
_vals.Initialize();
_vals.Add((Object)(_csidcode));
// The id is bound as a query parameter, while the table name is concatenated into the SQL.
_rsf = _main._sqdb.ExecQuery2("select * from "+_cstable+" where id=?",_vals);
// Column 1 is the code and column 2 the description. If no row matches, the fields keep their
// current content.
while (_rsf.NextRow()) {
_txtcode.setText(_rsf.GetString2((int) (1)));
_txtdescription.setText(_rsf.GetString2((int) (2)));
// Tags are set to the same values as the text, recording what was loaded.
_txtcode.setTag((Object)(_rsf.GetString2((int) (1))));
_txtdescription.setTag((Object)(_rsf.GetString2((int) (2))));
 }
;
// The form switches to edit mode, with save and delete enabled, even when no row matched.
_recinsert = __c.False;
_btnsave.setEnabled(__c.True);
_btndelete.setEnabled(__c.True);
 } 
       catch (Exception e14) {
			// A failure is stored as the last exception and logged rather than thrown to the event
			// caller.
			ba.setLastException(e14);
__c.LogImpl("3126812178",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
// -1 is the "no row" marker tested in _tblmain_mouseclicked.
_csindexshop = -1L;
_csname = "";
_csidcode = "";
_recinsert = false;
_csfindval = "";
_btnadd = new anywheresoftware.b4j.objects.ButtonWrapper();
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
_csformsec = "Financial Categories";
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
// Only the contents of _pnld and _pnlt are translated; each is wrapped as a pane and handed to
// _dosublang.
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnld.getObject())));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlt.getObject())));
return "";
}
// Translates the texts of all buttons and labels inside the given pane; labels tagged "s" are left as they are.
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pan) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _templabel = null;
anywheresoftware.b4j.objects.ButtonWrapper _tempbutton = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _childnode = null;
_templabel = new anywheresoftware.b4j.objects.LabelWrapper();
_tempbutton = new anywheresoftware.b4j.objects.ButtonWrapper();
_childnode = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
final BA.IterableList group2 = _pan.GetAllViewsRecursive();
final int step2 = 1;
final int limit2 = group2.getSize();
for (int index2 = (int)(0) ;(step2 > 0 && index2 < limit2) || (step2 < 0 && index2 > limit2) ;index2 = ((int)(0 + index2 + step2))  ) {
_childnode = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(group2.Get(index2)));
// A nested pane gets its own recursive pass before the node is checked as a button or label.
if (_childnode.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_childnode.getObject())));
 };
if (_childnode.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_tempbutton = (anywheresoftware.b4j.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_childnode.getObject()));
_tempbutton.setText(_main._lt._dot(_tempbutton.getText()));
 };
if (_childnode.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_templabel = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_childnode.getObject()));
if ((_templabel.getTag()).equals("s") == false) { 
_templabel.setText(_main._lt._dot(_templabel.getText()));
 };
 };
 }
;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_pnl.Initialize(ba,"Panel");
_recinsert = __c.False;
_cstable = "clfinacialcategories";
// Loads the rights for this form's section. The _readd, _reedit and _redelete maps read below are
// looked up by the "User" key.
_main._sec._getall(_csformsec);
// Buttons are shown only for the rights the user holds on this form
_btndelete.setVisible(__c.False);
_btnadd.setVisible(__c.False);
_btnsave.setVisible(__c.False);
// Add, save and delete each depend on one right. Any value other than "Yes" keeps that button
// hidden.
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(__c.True);
 };
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);
 };
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(__c.True);
 };
// Translation runs after the visibility changes and covers hidden buttons as well.
_dolang();
return "";
}
public String  _pnl_resize(double _width,double _height) throws Exception{
// Keeps the main content panel the same size as the outer panel.
_pnlmain.SetSize(_width,_height);
return "";
}
public String  _refreshdata() throws Exception{
anywheresoftware.b4a.objects.collections.List _wids = null;
_wids = new anywheresoftware.b4a.objects.collections.List();
_wids.Initialize();
// Widths in column order: the id gets 0, the code 80 and the description 170.
_wids.Add((Object)(0));
_wids.Add((Object)(80));
_wids.Add((Object)(170));
// Rows are ordered by code. The trailing 0 is passed to _functions._filltable as given.
_functions._filltable("Select id,code,Description from "+_cstable+" order by Code",_tblmain,_wids,(long) (0));
_btndelete.setEnabled(__c.False);
_btnadd.setEnabled(__c.True);
_btnsave.setEnabled(__c.False);
// The find box and _csname both get the last saved code, so a delete prompt shown before the next
// click names that code.
_txtfind.setText(_csfindval);
_csname = _csfindval;
_cleardata();
return "";
}
public String  _tblmain_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
Object[] _objs = null;
anywheresoftware.b4j.objects.LabelWrapper _l = null;
// Acts only after a selection change has stored a row other than -1 in _csindexshop.
try { if (_csindexshop!=-1) { 
// Each cell of the selected row is read as a Label.
_objs = _tblmain.getSelectedRowValues();
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_l.Initialize(ba,"");
// Column 2 holds the description, column 0 the record id
_csname = ((anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_objs[(int) (2)]))).getText();
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_csidcode = ((anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_objs[(int) (0)]))).getText();
_ccpopselected();
 };
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
__c.LogImpl("3126550030",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _tblmain_selectedrowchanged(long _previousrow,Object[] _newrow) throws Exception{
if (_tblmain.getSelectedRow()!=-1) { 
// Stores the previous row, not the new one, and only while some row is selected. For example,
// moving from row 2 to row 5 stores 2.
_csindexshop = _previousrow;
 };
return "";
}
public String  _txtfind_textchanged(String _old,String _new) throws Exception{
// Searches column 1, the code, for the find text. On a hit, the fields are reloaded for the
// current _csidcode.
if (_functions._findintable(_txtfind.getText(),(long) (1),_tblmain,__c.True)) { 
_ccpopselected();
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Resize events are dispatched here directly, with both arguments converted from Number to double.
// Every other name reports SubNotFound.
if (BA.fastSubCompare(sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)args[0]).doubleValue(),((Number)args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
