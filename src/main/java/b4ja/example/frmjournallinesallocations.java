/*
 * Shows a modal JavaFX form where the user splits one journal line's debit or credit amount across
 * shops and saves each shop's share. _initialize stores the journal line id, the side, the
 * allocation method, the totals, the account and the journal type, then loads the layout and
 * translates its text. _show fills the table from tbljournallinesallocations, selects the method
 * in the list and blocks until the form closes, then returns the method name. Picking a different
 * method has the functions module recompute the allocations and reloads the table. Leaving an
 * amount field re-sums the allocated total, and Save writes every amount back before closing.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class frmjournallinesallocations extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table is built by reflection only for the first instance and is
     * then reused by every later instance's BA.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is created only once per instance, but class_globals runs on every call and resets
     * all fields to their defaults.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.frmjournallinesallocations", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
            
        }
        // In shell mode, class_globals is invoked by reflection. Otherwise it is raised as an
        // event through the BA.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", frmjournallinesallocations.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4j.objects.JFX _fx = null;
    public anywheresoftware.b4j.objects.Form _frm = null;
    public int _growindex = 0;
    public int _gcolindex = 0;
    public Object _gcell = null;
    /**
     * Journal line id. It is the JournalLineID filter for every query and the first argument to
     * _changeallocations.
     */
    public long _csid = 0L;
    /**
     * True means the amounts are debits, shown against the credit balance. False means credits,
     * shown against the debit balance.
     */
    public boolean _defaultdebit = false;
    public anywheresoftware.b4j.objects.ListViewWrapper _lsttypes = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _totaltoallocate = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _totalallocated = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _tbllines = null;
    /**
     * Current allocation method. After _show it is one of Equal, Shop or Pro Rata, but _initialize
     * may set it to a one-letter code.
     */
    public String _typeofall = "";
    public double _tdebit = 0;
    public double _tcredit = 0;
    public long _theacc = 0L;
    public String _thejournaltype = "";
    public b4j.example.dateutils _dateutils = null;
    public b4j.example.httputils2service _httputils2service = null;
    public b4ja.example.main _main = null;
    public b4ja.example.functions _functions = null;
    public b4ja.example.dbutils _dbutils = null;
    public b4ja.example.dbutilssqlite _dbutilssqlite = null;
    public b4ja.example.mdnupay _mdnupay = null;
    /**
     * Each table row is an Object array of id, shop, balance label and amount field. Only slot 0
     * (the key) and slot 3 (the edited amount) are read here.
     */
    public String  _btnsave_action() throws Exception{
int _i = 0;
Object _row = null;
anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _itm = null;
anywheresoftware.b4a.objects.collections.Map _x = null;
anywheresoftware.b4a.objects.collections.Map _f = null;
_itm = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
{
final int step5 = 1;
final int limit5 = (int) (_tbllines.getItems().getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_row = _tbllines.getItems().Get(_i);
_itm = (anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper(), ((javafx.scene.control.TextField)(Object)(((Object[])_row)[(int) (3)]))));
_x = new anywheresoftware.b4a.objects.collections.Map();
_x.Initialize();
_x.Put((Object)("id"),((Object[])_row)[(int) (0)]);
_f = new anywheresoftware.b4a.objects.collections.Map();
_f.Initialize();
// Only the chosen side gets the typed amount and the other side is forced to 0. For example, with
// _defaultdebit true and a field holding 12.5, the update sets Debit to 12.5 and Credit to 0.
if (_defaultdebit) { 
_f.Put((Object)("Debit"),(Object)(_functions._checkdouble(_itm.getText(),(double)(0))));
_f.Put((Object)("Credit"),(Object)(0));
 }else {
_f.Put((Object)("Credit"),(Object)(_functions._checkdouble(_itm.getText(),(double)(0))));
_f.Put((Object)("Debit"),(Object)(0));
 };
// Rows are updated one at a time, keyed by id. Nothing is inserted, so only allocation rows that
// _poplines loaded can change.
_dbutils._updaterecord2("tbljournallinesallocations",_f,_x);
 }
};
// Closing the form lets the blocked ShowAndWait in _show return.
_frm.Close();
return "";
}
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_frm = new anywheresoftware.b4j.objects.Form();
_growindex = 0;
_gcolindex = 0;
_gcell = new Object();
_csid = 0L;
_defaultdebit = false;
_lsttypes = new anywheresoftware.b4j.objects.ListViewWrapper();
_totaltoallocate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_totalallocated = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_tbllines = new anywheresoftware.b4j.objects.TableViewWrapper();
_typeofall = "";
_tdebit = 0;
_tcredit = 0;
_theacc = 0L;
_thejournaltype = "";
return "";
}
/**
 * Handler for every amount field, because _poplines creates them all with the event name defde.
 */
public String  _defde_focuschanged(boolean _focused) throws Exception{
// recalculate the running total once an allocation field loses focus
if (_focused==__c.False) { 
_recalcallocations();
 };
return "";
}
/**
 * Has the shared functions module rebuild this line's allocation rows using the current method and
 * totals, then reloads the table from the database so it shows the new amounts.
 */
public String  _doallocations() throws Exception{
Object _row = null;
anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _itm = null;
_functions._changeallocations(_csid,_defaultdebit,_typeofall,_tdebit,_tcredit,_theacc,_thejournaltype);
_poplines();
// For the Shop method, focus goes to the first row's amount field so the user can type the amounts
// directly. This reads row 0, so the reload must have produced at least one row.
if ((_typeofall).equals("Shop")) { 
_row = _tbllines.getItems().Get((int) (0));
_itm = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_itm = (anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper(), ((javafx.scene.control.TextField)(Object)(((Object[])_row)[(int) (3)]))));
_itm.RequestFocus();
 };
return "";
}
/**
 * Translates the text of every button and label under the root pane through _main._lt._dot. The
 * lookup uses the current text as its key, so it is meant to run once, right after the layout
 * loads.
 */
public String  _dolang() throws Exception{
anywheresoftware.b4j.objects.ButtonWrapper _b = null;
anywheresoftware.b4j.objects.LabelWrapper _b2 = null;
BA.IterableList _z = null;
int _i = 0;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _node = null;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pane = null;
_b = new anywheresoftware.b4j.objects.ButtonWrapper();
_b2 = new anywheresoftware.b4j.objects.LabelWrapper();
_i = 0;
_node = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_pane = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_z = _frm.getRootPane().GetAllViewsRecursive();
{
final int step7 = 1;
final int limit7 = (int) (_z.getSize()-1);
for (_i = (int) (0) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
_node = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_z.Get(_i))));
if (_node.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_b = (anywheresoftware.b4j.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_node.getObject())));
_b.setText(_main._lt._dot(_b.getText()));
 };
if (_node.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_b2 = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_node.getObject())));
// labels tagged "s" keep their text untranslated
if ((_b2.getTag()).equals("s")) { if (true) continue;};
_b2.setText(_main._lt._dot(_b2.getText()));
 };
 }
};
return "";
}
/**
 * Same translation as _dolang, but for a given pane. Any nested Pane found is first passed back
 * into this method before its own buttons and labels are handled.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pane) throws Exception{
BA.IterableList _z = null;
int _i = 0;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _node = null;
anywheresoftware.b4j.objects.ButtonWrapper _b = null;
anywheresoftware.b4j.objects.LabelWrapper _b2 = null;
_i = 0;
_node = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_b = new anywheresoftware.b4j.objects.ButtonWrapper();
_b2 = new anywheresoftware.b4j.objects.LabelWrapper();
_z = _pane.GetAllViewsRecursive();
{
final int step2 = 1;
final int limit2 = (int) (_z.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_node = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_z.Get(_i))));
if (_node.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_node.getObject()))));
 };
if (_node.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_b = (anywheresoftware.b4j.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_node.getObject())));
_b.setText(_main._lt._dot(_b.getText()));
 };
if (_node.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_b2 = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_node.getObject())));
// Labels tagged s keep their text, as in _dolang.
if ((_b2.getTag()).equals("s")) { if (true) continue;};
_b2.setText(_main._lt._dot(_b2.getText()));
 };
 }
};
return "";
}
/**
 * The layout must be loaded before the list items are added and before translation, because
 * _lsttypes and the other view fields are bound by LoadLayout.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,long _id,boolean _iisdebit,String _itypeofall,double _tdebt,double _tcret,long _theaccount,String _journaltype) throws Exception{
innerInitialize(_ba);
_frm.Initialize(ba,"forms",(double) (800),(double) (700));
_frm.getRootPane().LoadLayout(ba,"frmJournalLinesAllocations");
_csid = _id;
_defaultdebit = _iisdebit;
// The order of these entries fixes the indexes that _show selects: 0 for Equal, 1 for Shop, 2 for
// Pro Rata.
_lsttypes.getItems().Add((Object)("Equal"));
_lsttypes.getItems().Add((Object)("Shop"));
_lsttypes.getItems().Add((Object)("Pro Rata"));
_typeofall = _itypeofall;
_tdebit = _tdebt;
_tcredit = _tcret;
_theacc = _theaccount;
_thejournaltype = _journaltype;
_dolang();
return "";
}
/**
 * Reallocation runs only when the picked entry differs from the current method, so re-selecting
 * the same entry leaves the typed amounts alone.
 */
public String  _lsttypes_selectedindexchanged(int _index) throws Exception{
if ((_typeofall).equals(BA.ObjectToString(_lsttypes.getItems().Get(_index))) == false) { 
_typeofall = BA.ObjectToString(_lsttypes.getItems().Get(_index));
_doallocations();
 };
return "";
}
/**
 * Clears the table and rebuilds it from this line's allocation rows, sorted by shop. It also
 * resets the total to allocate from _tdebit or _tcredit and restarts the allocated total at 0.
 */
public String  _poplines() throws Exception{
anywheresoftware.b4a.objects.collections.List _params = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _coldeets = null;
anywheresoftware.b4a.objects.collections.List _colheads = null;
int _ith = 0;
long _numshops = 0L;
anywheresoftware.b4j.objects.LabelWrapper _itm = null;
anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _itm2 = null;
_tbllines.getItems().Clear();
_growindex = (int) (-1);
_gcolindex = (int) (-1);
_params = new anywheresoftware.b4a.objects.collections.List();
_numshops = 0L;
// column widths; a width of 0 hides the column
_coldeets = new anywheresoftware.b4a.objects.collections.List();
_coldeets.Initialize();
// Column 0 holds the row id. Its width of 0 makes the loop below hide it while keeping the id in
// the row data.
_coldeets.Add((Object)(0));
_coldeets.Add((Object)(100));
_coldeets.Add((Object)(120));
_coldeets.Add((Object)(120));
_params.Initialize();
_params.Add((Object)(_csid));
try { 
_numshops = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select count(id) as tot from tbljournallinesallocations where JournalLineID=?",_params)));
if (_numshops!=(long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select count(id) as tot from clshops")))) { 
 }else {
 };
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Both queries take their single parameter, _csid, from _params.
_rs = _main._sqdb.ExecQuery2("select * from tbljournallinesallocations where JournalLineID=? order by shop",_params);
_colheads = new anywheresoftware.b4a.objects.collections.List();
_colheads.Initialize();
_colheads.Add((Object)(""));
_colheads.Add((Object)(_main._lt._dot("Shop")));
// The side decides which total is shown and which columns are used. A debit line shows CrBalance
// with an editable Debit, and a credit line shows DrBalance with an editable Credit.
if (_defaultdebit) { 
_totaltoallocate.setText(BA.NumberToString(_tdebit));
_colheads.Add((Object)(_main._lt._dot("Credit Balance")));
_colheads.Add((Object)(_main._lt._dot("Debit")));
 }else {
_totaltoallocate.setText(BA.NumberToString(_tcredit));
_colheads.Add((Object)(_main._lt._dot("Debit Balance")));
_colheads.Add((Object)(_main._lt._dot("Credit")));
 };
_totalallocated.setText(BA.NumberToString(0));
_tbllines.SetColumns(_colheads);
{
final int step58 = 1;
final int limit58 = (int) (_coldeets.getSize()-1);
for (_ith = (int) (0) ; (step58 > 0 && _ith <= limit58) || (step58 < 0 && _ith >= limit58); _ith = ((int)(0 + _ith + step58)) ) {
_tbllines.SetColumnWidth(_ith,BA.ObjectToNumber(_coldeets.Get(_ith)));
_tbllines.SetColumnSortable(_ith,__c.False);
if (0==BA.ObjectToNumber(_coldeets.Get(_ith))) { 
_tbllines.SetColumnVisible(_ith,__c.False);
 }else {
_tbllines.SetColumnVisible(_ith,__c.True);
 };
 }
};
while (_rs.NextRow()) {
if (_defaultdebit) { 
_itm = new anywheresoftware.b4j.objects.LabelWrapper();
_itm.Initialize(ba,"");
_itm.setText(BA.NumberToString(_rs.GetDouble("CrBalance")));
_itm2 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_itm2.Initialize(ba,"defde");
_itm2.setText(BA.NumberToString(_rs.GetDouble("Debit")));
// Running total built by parsing the shown text back to a number. For example, rows with Debit 10
// and 25.5 give 0+10=10, then 10+25.5=35.5.
_totalallocated.setText(BA.NumberToString(Double.parseDouble(_totalallocated.getText())+Double.parseDouble(_itm2.getText())));
 }else {
_itm = new anywheresoftware.b4j.objects.LabelWrapper();
_itm.Initialize(ba,"");
_itm.setText(BA.NumberToString(_rs.GetDouble("DrBalance")));
_itm2 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_itm2.Initialize(ba,"defde");
_itm2.setText(BA.NumberToString(_rs.GetDouble("Credit")));
_totalallocated.setText(BA.NumberToString(Double.parseDouble(_totalallocated.getText())+Double.parseDouble(_itm2.getText())));
 };
// Slot order must stay id, shop, label, field, because the save, the recalculation and
// _doallocations all read the field at index 3.
_tbllines.getItems().Add((Object)(new Object[]{(Object)(_rs.GetString("id")),(Object)(_rs.GetString("shop")),(_itm.getObject()),(_itm2.getObject())}));
 }
;
_rs.Close();
 } 
       catch (Exception e78) {
			ba.setLastException(e78);
__c.LogImpl("3160956491",BA.ObjectToString(__c.LastException(ba)),(int) (0));
 };
_growindex = (int) (-1);
_gcolindex = (int) (-1);
return "";
}
/**
 * Rebuilds the allocated total from scratch over all rows rather than adjusting it. This means one
 * focus change on any field also picks up edits made in other fields.
 */
public String  _recalcallocations() throws Exception{
int _i = 0;
anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _itm2 = null;
Object _row = null;
_i = 0;
// Starting from 0 keeps repeated calls from adding the same amounts twice.
_totalallocated.setText(BA.NumberToString(0));
_itm2 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
{
final int step36 = 1;
final int limit36 = (int) (_tbllines.getItems().getSize()-1);
for (_i = (int) (0) ; (step36 > 0 && _i <= limit36) || (step36 < 0 && _i >= limit36); _i = ((int)(0 + _i + step36)) ) {
_row = _tbllines.getItems().Get(_i);
_itm2 = (anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper(), ((javafx.scene.control.TextField)(Object)(((Object[])_row)[(int) (3)]))));
// Text that is not a number counts as 0.
_totalallocated.setText(BA.NumberToString(Double.parseDouble(_totalallocated.getText())+_functions._checkdouble(_itm2.getText(),(double)(0))));
 }
};
return "";
}
/**
 * Loads the rows first, then maps the stored method to its list entry. One-letter codes in either
 * case and the full names are normalised, so e or E become Equal. A value matching none of them
 * leaves the list unselected and _typeofall unchanged.
 */
public String  _show() throws Exception{
_poplines();
switch (BA.switchObjectToInt(_typeofall,"e","E","Equal","s","S","Shop","P","p","Pro Rata")) {
case 0: 
case 1: 
case 2: {
_lsttypes.setSelectedIndex((int) (0));
_typeofall = "Equal";
 break; }
case 3: 
case 4: 
case 5: {
_lsttypes.setSelectedIndex((int) (1));
_typeofall = "Shop";
 break; }
case 6: 
case 7: 
case 8: {
_lsttypes.setSelectedIndex((int) (2));
_typeofall = "Pro Rata";
 break; }
}
;
// Blocks until the form is closed, either by the user or by Save. The return value reflects the
// last method chosen in the list.
_frm.ShowAndWait();
return _typeofall;
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
