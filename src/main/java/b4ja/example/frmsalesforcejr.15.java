/*
 * Backs a sales-rep editing form: two table views, one for the rep's place in the reporting
 * structure and one for the rep's registered categories, are edited by keyboard and written
 * straight to the database through dbutils. Each table's SelectedCellChanged handler stores the
 * clicked row and column in fields, and the matching key handler later reads those indices to find
 * the row it deletes or changes. Every successful insert, update or delete is recorded through
 * _buttonpressauditupdate with an old and a new value. _csid identifies the rep being edited and
 * becomes the owner or parent of any new row. Other handlers copy a group-credit flag down to
 * child reps, open a date picker and apply language text to the form's panes.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;

public class frmsalesforcejr extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
	public Common __c = null;
	/**
	 * Id of the rep shown on the form; it is written into new rows as SalesRepId or ParentID and
	 * filters the query that finds a newly inserted category row.
	 */
	public long _csid = 0L;
	public TextInputControlWrapper.TextFieldWrapper _description = null;
	public TextInputControlWrapper.TextFieldWrapper _dateofhighestqualificationreached = null;
	public TableViewWrapper _clsalesrepsstructure = null;
	public TableViewWrapper _clsalesrepsregisterdcategories = null;
	/**
	 * Only the SelectedCellChanged handlers write these indices and the key handlers read them;
	 * they start at 0, so a key press before any click acts on the first row and column.
	 */
	public int _gclsalesrepsstructurerowindex = 0;
	public int _gclsalesrepsstructurecolindex = 0;
	public int _gclsalesrepspolicyproductsrowindex = 0;
	public int _gclsalesrepspolicyproductscolindex = 0;
	public int _gclsalesrepsregisterdcategoriesrowindex = 0;
	public int _gclsalesrepsregisterdcategoriescolindex = 0;
	public PaneWrapper.AnchorPaneWrapper _pnlt = null;
	public PaneWrapper.AnchorPaneWrapper _pnld = null;
	public PaneWrapper.AnchorPaneWrapper _pnlb = null;
	public TabPaneWrapper _pnltb = null;
	public main _main = null;
	public functions _functions = null;
	public dbutils _dbutils = null;

/**
 * Only records the clicked cell of the policy products table.
 */
public String _clsalesrepspolicyproducts_selectedcellchanged(int _crow,int _ccolumn,Object _data) throws Exception{
_gclsalesrepspolicyproductsrowindex = _crow;
_gclsalesrepspolicyproductscolindex = _ccolumn;
return "";
}
// DELETE/SUBTRACT removes the selected category, INSERT/ADD adds one, BACK_QUOTE changes the category in the first column
public String _clsalesrepsregisterdcategories_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
try {
Reflection _r = new Reflection();
// Reflection calls getCode and getEventType on the raw JavaFX key event; acting only on
// KEY_RELEASED means one keystroke runs an action once, not again for the pressed and typed
// events.
_r.Target = _event.getObject();
String _code = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
try {
// Each row array carries the database id of its line in slot 5. If the table is empty or the index
// is stale, Get throws and the inner catch only logs it.
long _id = BA.ObjectToLongNumber(((Object[]) _clsalesrepsregisterdcategories.getItems().Get(_gclsalesrepsregisterdcategoriesrowindex))[5]);
Map _m = new Map();
_m.Initialize();
_m.Put("id",_id);
// The category description is looked up before the delete, because afterwards the row no longer
// exists to join through; it becomes the audit's old value.
String _ucode = _main._sqdb.ExecQuerySingleResult("SELECT CategoryID FROM clsalesrepsregisterdcategories WHERE id = "+BA.NumberToString(_id));
String _udescription = _main._sqdb.ExecQuerySingleResult("SELECT Description FROM clsalescategories WHERE id = "+_ucode);
boolean _deleted = _dbutils._deleterecord("clsalesrepsregisterdcategories",_m,"Base");
_clsalesrepsregisterdcategories.getItems().RemoveAt(_gclsalesrepsregisterdcategoriesrowindex);
if (_deleted) { 
_buttonpressauditupdate("Removing sales rep registered category for "+_description.getText(),_udescription,"");
 };
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
Common.LogImpl("321954588",BA.ObjectToString(Common.LastException(this.ba)),0);
 };
 break; }
case 2: 
case 3: {
// The new category row belongs to the rep being edited.
Map _m = new Map();
_m.Initialize();
_m.Put("SalesRepId",_csid);
frmlookup _f1 = new frmlookup();
List _l1 = new List();
_l1.Initialize();
_l1.Add("id");
_l1.Add("Code");
List _lwidths = new List();
_lwidths.Initialize();
_lwidths.Add(0);
_lwidths.Add(250);
// The lookup lists id and Code with the id column at width 0, and its result is used as the chosen
// category id; a result that is not a number makes parseDouble throw, and the outer catch logs it.
_f1._initialize(this.ba,_main._mainform,"Categories","select id,Code from clsalescategories ",_l1,"Code",1L,0L,"",Common.False,_lwidths,"non",Common.False);
String _d = _f1._show();
if (Double.parseDouble(_d)>0) { 
_m.Put("CategoryID",_d);};
if (_dbutils._insertsingle("clsalesrepsregisterdcategories",_m,Common.True)) { 
String _ucode = _main._sqdb.ExecQuerySingleResult("SELECT Description FROM clsalescategories WHERE id = "+_d);
_buttonpressauditupdate("Adding sales rep registered category for "+_description.getText(),"",_ucode);
 };
// The id for the displayed row is taken as the highest id among this rep's category rows, which is
// the row the insert just made; for example, ids 12 and 15 for rep 3 give 15.
_addrowclsalesrepsregisterdcategories(_d,BA.NumberToString((long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clsalesrepsregisterdcategories where SalesRepId="+BA.NumberToString(_csid)))));
 break; }
case 4: {
// A change only happens when the first column, which shows the category code, was the last one
// clicked; BACK_QUOTE elsewhere does nothing.
if (_gclsalesrepsregisterdcategoriescolindex==0) { 
Object[] _cr = (Object[]) _clsalesrepsregisterdcategories.getItems().Get(_gclsalesrepsregisterdcategoriesrowindex);
// Slot 0 holds the Label node shown in the cell, so setting its text changes the table in place
// without reloading.
LabelWrapper _l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _cr[0]);
// The code on screen before the change is kept as the audit's old value.
String _ucode = _l.getText();
frmlookup _f1 = new frmlookup();
List _l1 = new List();
_l1.Initialize();
_l1.Add("id");
_l1.Add("Code");
List _lwidths = new List();
_lwidths.Initialize();
_lwidths.Add(0);
_lwidths.Add(250);
_f1._initialize(this.ba,_main._mainform,"Categories","select id,Code from clsalescategories ",_l1,"Code",1L,0L,"",Common.False,_lwidths,"non",Common.False);
String _d = _f1._show();
if (Double.parseDouble(_d)>0) { 
Map _m = new Map();
_m.Initialize();
// _m is the key (the row id from slot 5) and _m1 the changed field; updaterecord2 takes the fields
// first and the key second.
_m.Put("id",_cr[5]);
Map _m1 = new Map();
_m1.Initialize();
_m1.Put("CategoryID",_d);
_l.setText(_main._sqdb.ExecQuerySingleResult("select Code from clsalescategories where id="+_d));
if (_dbutils._updaterecord2("clsalesrepsregisterdcategories",_m1,_m)) { 
String _uparentcode = _main._sqdb.ExecQuerySingleResult("SELECT Description FROM clsalescategories WHERE id = "+_d);
_buttonpressauditupdate("Changing sales rep registered category for "+_description.getText(),_ucode,_uparentcode);
 };
 };
 };
 break; }
default: {
 break; }
}
;
 break; }
default: {
 break; }
}
;
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
Common.LogImpl("321954657",BA.ObjectToString(Common.LastException(this.ba)),0);
 };
return "";
}
public String _clsalesrepsregisterdcategories_selectedcellchanged(int _crow,int _ccolumn,Object _data) throws Exception{
_gclsalesrepsregisterdcategoriesrowindex = _crow;
_gclsalesrepsregisterdcategoriescolindex = _ccolumn;
return "";
}
// DELETE/SUBTRACT removes the selected sales rep, INSERT/ADD links one under this rep, BACK_QUOTE changes the rep in the first column
public String _clsalesrepsstructure_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
String _uparentcode = "";
try {
Reflection _r = new Reflection();
_r.Target = _event.getObject();
String _code = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
try {
// Slot 5 again holds the id of the structure row being removed.
long _uid = BA.ObjectToLongNumber(((Object[]) _clsalesrepsstructure.getItems().Get(_gclsalesrepsstructurerowindex))[5]);
// ChildName is read before the delete so the audit can still name the removed rep.
String _ucode = _main._sqdb.ExecQuerySingleResult("SELECT ChildName FROM clsalesrepsstructure WHERE id = "+BA.NumberToString(_uid));
Map _m = new Map();
_m.Initialize();
_m.Put("id",_uid);
boolean _deleted = _dbutils._deleterecord("clsalesrepsstructure",_m,"Base");
_clsalesrepsstructure.getItems().RemoveAt(_gclsalesrepsstructurerowindex);
if (_deleted) { 
_buttonpressauditupdate("Salerep removed from "+_description.getText(),_ucode,"");
 };
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
Common.LogImpl("321757979",BA.ObjectToString(Common.LastException(this.ba)),0);
 };
 break; }
case 2: 
case 3: {
Map _m = new Map();
_m.Initialize();
// The current rep becomes the parent, with its name copied from the description field.
_m.Put("ParentID",_csid);
_m.Put("ParentName",_description.getText());
frmlookup _f1 = new frmlookup();
List _l1 = new List();
_l1.Initialize();
_l1.Add("id");
_l1.Add("Description");
List _lwidths = new List();
_lwidths.Initialize();
_lwidths.Add(0);
_lwidths.Add(250);
_f1._initialize(this.ba,_main._mainform,"Sales People","select id,Description from clsalesreps ",_l1,"Description",1L,0L,"",Common.False,_lwidths,"non",Common.False);
String _d = _f1._show();
if (Double.parseDouble(_d)>0) { 
long _uid;
// an existing link of the chosen rep under a juristic rep is moved instead of adding a new one
try {
List _args = new List();
_args.Initialize();
_args.Add(_d);
// When the chosen rep has no link under a Juristic Rep the query gives no number, parsing fails
// and the catch sets _uid to 0, which leads to a plain insert.
_uid = (long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT clsalesrepsstructure.id\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tFROM clsalesreps\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t  INNER JOIN clsalesrepsstructure\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t    ON clsalesreps.id = clsalesrepsstructure.ParentID\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tWHERE  clsalesreps.TypeOfRep = 'Juristic Rep' AND clsalesrepsstructure.ChildID = ?\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t",_args));
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
_uid = 0L;
Common.LogImpl("321758010",BA.ObjectToString(Common.LastException(this.ba)),0);
 };
String _ucode = _main._sqdb.ExecQuerySingleResult("select Description from clsalesreps where id="+_d);
if (_uid>0) { 
Map _m1 = new Map();
_m1.Initialize();
_m1.Put("id",_uid);
// The existing link keeps its ChildID; only ParentID and ParentName from _m are written to it,
// which moves the child under the current rep.
if (_dbutils._updaterecord2("clsalesrepsstructure",_m,_m1)) { 
_buttonpressauditupdate("Salerep updated to "+_description.getText(),"",_ucode);
 };
 }else {
_m.Put("ChildID",_d);
_m.Put("ChildName",_ucode);
if (_dbutils._insertsingle("clsalesrepsstructure",_m,Common.True)) { 
_buttonpressauditupdate("Salerep added to "+_description.getText(),"",_ucode);
 };
 };
// The table is rebuilt from the database because either a new row or a moved row may now belong
// here.
_poplinesclsalesrepsstructure();
 };
 break; }
case 4: {
if (_gclsalesrepsstructurecolindex==0) { 
Object[] _cr = (Object[]) _clsalesrepsstructure.getItems().Get(_gclsalesrepsstructurerowindex);
LabelWrapper _l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _cr[0]);
String _ucode = _l.getText();
frmlookup _f1 = new frmlookup();
List _l1 = new List();
_l1.Initialize();
_l1.Add("id");
_l1.Add("Description");
List _lwidths = new List();
_lwidths.Initialize();
_lwidths.Add(0);
_lwidths.Add(250);
_f1._initialize(this.ba,_main._mainform,"Sales People","select id,Description from clsalesreps ",_l1,"Description",1L,0L,"",Common.False,_lwidths,"non",Common.False);
String _d = _f1._show();
if (Double.parseDouble(_d)>0) { 
Map _m = new Map();
_m.Initialize();
_m.Put("id",_cr[5]);
Map _m1 = new Map();
_m1.Initialize();
// ChildID and the cached ChildName are written together so the row's stored name keeps matching
// its id.
_m1.Put("ChildID",_d);
_m1.Put("ChildName",_main._sqdb.ExecQuerySingleResult("select Description from clsalesreps where id="+_d));
// The label shows the new name before the database update runs.
_l.setText(BA.ObjectToString(_m1.Get("ChildName")));
if (_dbutils._updaterecord2("clsalesrepsstructure",_m1,_m)) { 
_buttonpressauditupdate("Salerep altered for "+_description.getText(),_ucode,_uparentcode);
};
 };
 };
 break; }
default: {
 break; }
}
;
 break; }
default: {
 break; }
}
;
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
Common.LogImpl("321758078",BA.ObjectToString(Common.LastException(this.ba)),0);
 };
return "";
}
/**
 * Only records the clicked cell of the structure table.
 */
public String _clsalesrepsstructure_selectedcellchanged(int _crow,int _ccolumn,Object _data) throws Exception{
_gclsalesrepsstructurerowindex = _crow;
_gclsalesrepsstructurecolindex = _ccolumn;
return "";
}
/**
 * Sets groupcredityn to _val on every rep linked directly under the current rep, one level deep,
 * writing an audit entry with the old and new value for each child.
 */
public String  _copygroupcreditdown(String _val) throws Exception{
SQL.ResultSetWrapper _rs = null;
List _l = null;
String _yesno = "";
Map _m = null;
Map _m1 = null;

_l = new List();
_l.Initialize();
_l.Add(_csid);
// The subquery returns _csid itself when that rep exists, so this selects the structure rows whose
// parent is the current rep.
_rs = _main._sqdb.ExecQuery2("SELECT * \n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tFROM clsalesrepsstructure \n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tWHERE parentID = (Select id from clSalesreps where id = ?)\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t",_l);
_m = new Map();
_m.Initialize();
_m1 = new Map();
_m1.Initialize();
_m1.Put("groupcredityn",_val);
// _m and _m1 are reused on every pass; only the id in _m is overwritten, so each update is keyed
// on the current child.
while (_rs.NextRow()) {
_m.Put("id",_rs.GetString("ChildID"));
// The child's old flag is read before the update so the audit shows old and new values.
_yesno = _main._sqdb.ExecQuerySingleResult("SELECT groupcredityn FROM clsalesreps WHERE id = "+_rs.GetString("ChildID"));
_buttonpressauditupdate("Copy Group Credit Down for "+_rs.GetString("ChildName"),_yesno,_val);
_dbutils._updaterecord2("clsalesreps",_m1,_m);
 }
;
return "";
}
public String _dateofhighestqualificationreached_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
try {
Reflection _r = new Reflection();
_r.Target = _event.getObject();
String _code = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
// BACK_QUOTE opens a date picker on the field, and the chosen text is then cut down to the date
// part by _onlydate.
_functions._selectdate(_dateofhighestqualificationreached);
_dateofhighestqualificationreached.setText(_functions._onlydate(_dateofhighestqualificationreached.getText()));
 break; }
default: {
 break; }
}
;
 break; }
default: {
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("322741009",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Applies language text to the three anchor panes and the tab pane; each AnchorPane is rewrapped
 * as a plain pane wrapper because _dosublang takes that type.
 */
public String  _dolang() throws Exception{
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnlb.getObject())));
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnld.getObject())));
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnlt.getObject())));
_dosublangtab(_pnltb);
return "";
}
}
