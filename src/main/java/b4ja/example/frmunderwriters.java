/*
 * Maintains underwriter records in the clunderwriters table. A main table lists the underwriters;
 * picking a row loads that record's fields and its attached clpolicytypes rows into a second
 * "lines" table. Add clears the form and switches to insert mode. Save either updates the record
 * by id or inserts it and reads the new id back. Delete is refused while any policy type still
 * references the underwriter. The methods share _csid (the loaded record), _recinsert (insert
 * versus update), the selected lines cell and the Ctrl-key flag. _initialize must run first,
 * because it creates the runtime context, loads the layout, sets the table name, applies
 * permissions and hooks the key handlers.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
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

/**
 * Implementing SubDelegator lets the framework dispatch subs by name through callSub.
 */
public class frmunderwriters extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance; the first instance to initialize fills it from the class, and
     * later instances reuse it.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Builds the FxBA context once per instance, then runs _class_globals to create the default
     * field values. In shell mode it is invoked by reflection; otherwise it goes through
     * raiseEvent2.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmunderwriters", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4ja.example.frmunderwriters.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public JFX _fx = null;
public PaneWrapper.ConcretePaneWrapper _pnl = null;
/**
 * Name of the current underwriter: the Code from the main table, or the find text after a refresh.
 */
public String _csname = "";
/**
 * Table name; it stays empty until _initialize sets it to clunderwriters, so every query needs
 * _initialize to have run.
 */
public String _cstable = "";
/**
 * Text put back into the find box by _refreshdata; Save sets it to the saved code.
 */
public String _csfindval = "";
/**
 * Security section name, passed to the permission and confirmation helpers.
 */
public String _csformsec = "";
public TableViewWrapper _tblmain = null;
public TableViewWrapper _tbllines = null;
public ButtonWrapper _btnadd = null;
public ButtonWrapper _btndelete = null;
public ButtonWrapper _btnsave = null;
/**
 * Row and column of the selected lines cell; both are reset to -1 whenever the lines table is
 * rebuilt.
 */
public int _growindex = 0;
public int _gcolindex = 0;
/**
 * Set when Ctrl is pressed in the lines table and cleared when Ctrl is released in either hooked
 * control; it gates Ctrl+S.
 */
public boolean _ctrlhooked = false;
/**
 * True after Add and until a record is loaded, which makes the next Save insert instead of update.
 */
public boolean _recinsert = false;
/**
 * Supplier of the current record, saved as SupplierId; filled from the record or from the supplier
 * lookup.
 */
public long _supplierid = 0L;
/**
 * Id of the loaded underwriter; 0 means none, and _refreshdata then falls back to the stored
 * active record.
 */
public long _csid = 0L;
public LabelWrapper _lblfeedback = null;
/**
 * Stays -1 until a main-table row has been selected; _tblmain_mouseclicked does nothing while it
 * is -1.
 */
public long _csindexshop = 0L;
public ComboBoxWrapper _agecalcmethod = null;
/**
 * One-shot timer that blanks the feedback label after a save.
 */
public Timer _updatesavelabel = null;
public PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public PaneWrapper.AnchorPaneWrapper _pnlb = null;
public PaneWrapper.AnchorPaneWrapper _pnlt = null;
public PaneWrapper.AnchorPaneWrapper _pnld = null;
public TextInputControlWrapper.TextFieldWrapper _description = null;
public TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public TextInputControlWrapper.TextFieldWrapper _code = null;
public TextInputControlWrapper.TextFieldWrapper _supplierdescription = null;
public TextInputControlWrapper.TextFieldWrapper _sassacode = null;
public TextInputControlWrapper.TextFieldWrapper _persalcode = null;
public TextInputControlWrapper.TextFieldWrapper _groupscode = null;
public TextInputControlWrapper.TextFieldWrapper _urldestination = null;
public dateutils _dateutils = null;
public httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Appends one 16-element row. Element 6 holds a blue Label node rather than the plain name string.
 * The element count and order must match the 16 widths and titles set in _ccpopselectedtbllines,
 * and the index 15 read by _tbllines_event.
 */
public String  _addrow(String _id,String _description1,String _policytype,String _tcover,String _preunderwriter,String _waitingperiodmonth,String _waitingperiodifwaived,String _underwritername,String _underwriterid) throws Exception{
LabelWrapper _lbln = null;
_lbln = new LabelWrapper();
_lbln.Initialize(ba,"");
_lbln.setStyle("-fx-text-fill: Blue;");
_lbln.setText(_underwritername);
_lbln.setTag(_tbllines.getItems().getSize()-1);
// columns 7-13 stay empty, 14 holds the underwriter id and 15 the policy type id
_tbllines.getItems().Add(new Object[]{(Object)(_description1),(Object)(_policytype),(Object)(_tcover),(Object)(_preunderwriter),(Object)(_waitingperiodmonth),(Object)(_waitingperiodifwaived),(Object)(_lbln.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(_underwriterid),(Object)(_id)});
return "";
}
/**
 * Enters insert mode and clears the form and lines. Delete is not disabled here, and _csid keeps
 * its old value; the insert path in Save does not use it.
 */
public String  _btnadd_action() throws Exception{
_recinsert = anywheresoftware.b4a.keywords.Common.True;
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_code.RequestFocus();
_cleardata();
return "";
}
public String  _btndelete_action() throws Exception{
frmdialog _msg = null;
long _ireturn = 0L;
Map _hmdataout = null;
_msg = new frmdialog();
try {
// Counts the policy types that point at this underwriter. If the query or the number parse throws,
// the count is left at 0, so the delete confirmation is shown.
_ireturn = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select count(id) as tot from clpolicytypes  where UnderwriterID="+BA.NumberToString(_csid))));
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
_ireturn = (long)(0);
 };
if (_ireturn==0) { 
// Deletion only goes ahead when the dialog result converts to true.
_msg._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csname+"?","l");
if (BA.ObjectToBoolean(_msg._show())) { 
// When the delete permission requires confirmation, _functions._confirm must return true, or the
// sub returns without deleting or refreshing.
if ((_main._sec._redelete.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))!=anywheresoftware.b4a.keywords.Common.True) { 
return "";
 };
 };
_hmdataout = new Map();
_hmdataout.Initialize();
_hmdataout.Put((Object)("id"),(Object)(_csid));
// The row is identified only by the id in _hmdataout.
_dbutils._deleterecord(_cstable,_hmdataout,"Base");
// Zeroing _csid before the refresh stops _refreshdata from reloading the deleted id.
_csid = (long)(0);
_functions._updateactiverecord("frmUnderwriters",_csid);
 };
// Runs whether or not the delete was confirmed, so the main table is reloaded either way.
_refreshdata();
 }else {
_msg._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("There are Policies attached to this Underwriter, you cannot delete it"),"l");
BA.ObjectToBoolean(_msg._show());
 };
return "";
}
public String  _btnsave_action() throws Exception{
Map _hmcols = null;
Map _hmfiltercols = null;
Map _hmdataout = null;
// When the edit permission requires confirmation and it is refused, nothing is saved and the
// feedback label is not changed.
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))!=anywheresoftware.b4a.keywords.Common.True) { 
return "";
 };
 };
_lblfeedback.setText("Saving Document");
// Kept so that _refreshdata can put the saved code back into the find box.
_csfindval = _code.getText();
_hmcols = new Map();
_hmcols.Initialize();
_hmcols.Put((Object)("code"),(Object)(_functions._checktextchanges(_code)));
_hmcols.Put((Object)("Description"),(Object)(_functions._checktextchanges(_description)));
_hmcols.Put((Object)("SupplierDescription"),(Object)(_functions._checktextchanges(_supplierdescription)));
_hmcols.Put((Object)("AgeCalcMethod"),(Object)(_functions._checkcombochangesnostore(_agecalcmethod)));
// SupplierId is always included as the raw number, unlike the field values, which go through the
// change helpers.
_hmcols.Put((Object)("SupplierId"),(Object)(_supplierid));
_hmcols.Put((Object)("sassaCode"),(Object)(_functions._checktextchanges(_sassacode)));
_hmcols.Put((Object)("persalCode"),(Object)(_functions._checktextchanges(_persalcode)));
_hmcols.Put((Object)("groupsCode"),(Object)(_functions._checktextchanges(_groupscode)));
_hmcols.Put((Object)("URLDestination"),(Object)(_functions._checktextchanges(_urldestination)));
// Started before the database write. After 4000 ms it raises UpdateTimer_tick, which clears the
// "Saving Document" text.
_updatesavelabel.Initialize(ba,"UpdateTimer",(long)(4000));
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_hmfiltercols = new Map();
// Only the entries kept by _trimmapofnulls are written. If none remain, neither the update nor the
// insert runs, and insert mode stays as it was.
_hmfiltercols = _functions._trimmapofnulls(_hmcols);
_hmdataout = new Map();
_hmdataout.Initialize();
_hmdataout.Put((Object)("id"),(Object)(_csid));
if (_hmfiltercols.getSize()>0) { 
if (_recinsert==anywheresoftware.b4a.keywords.Common.False) { 
// Update by id, then reload the record so that the fields and their tags show the stored values.
_dbutils._updaterecord2(_cstable,_hmfiltercols,_hmdataout);
_ccpopselected();
 }else {
_dbutils._insertsingle(_cstable,_hmfiltercols,anywheresoftware.b4a.keywords.Common.True);
String _sql = "select max(id) from "+_cstable;
// The new record's id is taken as the largest id in the table right after the insert. Reloading
// then goes through _refreshdata, which sees _csid > 0.
_csid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult(_sql)));
_functions._updateactiverecord("frmUnderwriters",_csid);
_refreshdata();
 };
 };
return "";
}
/**
 * Loads the record _csid into the form, setting each field's tag to the same loaded value as its
 * text. It then clears insert mode, enables the buttons and rebuilds the lines table.
 */
public String  _ccpopselected() throws Exception{
List _plparams = null;
SQL.ResultSetWrapper _rst = null;
try {
_functions._updateactiverecord("frmUnderwriters",_csid);
_plparams = new List();
_plparams.Initialize();
_plparams.Add((Object)(_csid));
_rst = new SQL.ResultSetWrapper();
_rst = _main._sqdb.ExecQuery2("select * from "+_cstable+" where id=?",_plparams);
// If no row matches, the fields keep their previous contents, but the buttons are still enabled
// and insert mode is still cleared.
while (_rst.NextRow()) {
_code.setText(_rst.GetString("Code"));
_code.setTag((Object)(_rst.GetString("Code")));
_description.setText(_rst.GetString("Description"));
_description.setTag((Object)(_rst.GetString("Description")));
_supplierdescription.setText(_rst.GetString("SupplierDescription"));
_supplierdescription.setTag((Object)(_rst.GetString("SupplierDescription")));
_agecalcmethod.setValue(_rst.GetString("AgeCalcMethod"));
_agecalcmethod.setTag((Object)(_rst.GetString("AgeCalcMethod")));
// A SupplierId that is null or not numeric throws here. The catch only logs, so the remaining
// fields, the button states and the lines reload are all skipped.
_supplierid = (long)(Double.parseDouble(_rst.GetString("SupplierId")));
_sassacode.setTag((Object)(_rst.GetString("sassaCode")));
_sassacode.setText(_rst.GetString("sassaCode"));
_persalcode.setTag((Object)(_rst.GetString("persalCode")));
_persalcode.setText(_rst.GetString("persalCode"));
_groupscode.setTag((Object)(_rst.GetString("groupsCode")));
_groupscode.setText(_rst.GetString("groupsCode"));
_urldestination.setTag((Object)(_rst.GetString("URLDestination")));
_urldestination.setText(_rst.GetString("URLDestination"));
 }
;
_rst.Close();
// From here on, Save updates the record instead of inserting it.
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_ccpopselectedtbllines();
 } 
       catch (Exception e60) {
			ba.setLastException(e60);
anywheresoftware.b4a.keywords.Common.LogImpl("3315686950","opps",0);
 };
return "";
}
/**
 * Rebuilds the lines table with the policy types whose UnderwriterID equals _csid. It sets the 16
 * column titles, widths and visibility, then adds one row per result.
 */
public String  _ccpopselectedtbllines() throws Exception{
List _hm = null;
List _plparams = null;
List _title = null;
SQL.ResultSetWrapper _rst = null;
int _ll = 0;
int _n = 0;
// The old cell selection no longer matches the rebuilt rows, so -1 marks that no cell is selected.
_growindex = (int)(-1);
_gcolindex = (int)(-1);
// column widths, a width of 0 hides the column
_hm = new List();
_hm.Initialize();
_hm.Add((Object)(200));
_hm.Add((Object)(110));
_hm.Add((Object)(70));
_hm.Add((Object)(120));
_hm.Add((Object)(120));
_hm.Add((Object)(120));
_hm.Add((Object)(130));
_hm.Add((Object)(0));
_hm.Add((Object)(0));
_hm.Add((Object)(0));
_hm.Add((Object)(0));
_hm.Add((Object)(0));
_hm.Add((Object)(0));
_hm.Add((Object)(0));
_hm.Add((Object)(0));
_hm.Add((Object)(0));
_plparams = new List();
_plparams.Initialize();
_plparams.Add((Object)(_csid));
try {
_rst = new SQL.ResultSetWrapper();
// Cleared before the query, so a failing query leaves the table empty instead of stale.
_tbllines.getItems().Clear();
_rst = _main._sqdb.ExecQuery2("SELECT clpolicytypes.id, clpolicytypes.Description, clpolicytypes.PolicyType, clpolicytypes.TCover, clpolicytypes.PreUnderwriter, clpolicytypes.WaitingPeriodMonth, clpolicytypes.WaitingPeriodIfWaived, clpolicytypes.UnderwriterName, clpolicytypes.UnderwriterID FROM clpolicytypes WHERE clpolicytypes.UnderwriterID = ?",_plparams);
_title = new List();
_title.Initialize();
_title.Add((Object)(_main._lt._dot("Description")));
_title.Add((Object)(_main._lt._dot("Policy Type")));
_title.Add((Object)(_main._lt._dot("TCover")));
_title.Add((Object)(_main._lt._dot("PreUnderwriter")));
_title.Add((Object)(_main._lt._dot("WaitingPeriodMonth")));
_title.Add((Object)(_main._lt._dot("WaitingPeriodIfWaived")));
_title.Add((Object)(_main._lt._dot("UnderwriterName")));
_title.Add((Object)(""));
_title.Add((Object)(""));
_title.Add((Object)(""));
_title.Add((Object)(""));
_title.Add((Object)(""));
_title.Add((Object)(""));
_title.Add((Object)(""));
_title.Add((Object)(""));
// Title of column 15, which carries the policy type id; its width of 0 keeps it hidden.
_title.Add((Object)("id"));
_tbllines.SetColumns(_title);
{
final int step41 = 1;
final int limit41 = (int)(_hm.getSize()-1);
// Walks indexes 0 to 15. For example, index 6 gets width 130 and stays visible, while indexes 7 to
// 15 have width 0 and are hidden. Every column is made unsortable.
for (_ll = (int)(0) ; (step41 > 0 && _ll <= limit41) || (step41 < 0 && _ll >= limit41); _ll = ((int)(0 + _ll + step41)) ) {
_n = (int)(BA.ObjectToNumber(_hm.Get(_ll)));
_tbllines.SetColumnWidth(_ll,(double)(_n));
_tbllines.SetColumnSortable(_ll,anywheresoftware.b4a.keywords.Common.False);
if (0==_n) { 
_tbllines.SetColumnVisible(_ll,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tbllines.SetColumnVisible(_ll,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
while (_rst.NextRow()) {
// UnderwriterID goes to element 14 and the policy type id to element 15.
_addrow(_rst.GetString("id"),_rst.GetString("Description"),_rst.GetString("PolicyType"),_rst.GetString("TCover"),_rst.GetString("PreUnderwriter"),_rst.GetString("WaitingPeriodMonth"),_rst.GetString("WaitingPeriodIfWaived"),_rst.GetString("UnderwriterName"),_rst.GetString("UnderwriterID"));
 }
;
_rst.Close();
 } 
       catch (Exception e100) {
			ba.setLastException(e100);
anywheresoftware.b4a.keywords.Common.LogImpl("3315752509",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Single-cell selection makes SelectedCellChanged report the column index, and _tbllines_event
// relies on that column being 6.
_tbllines.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Creates the wrapper objects and the default values. _csindexshop starts at -1, so main-table
 * clicks are ignored until a row is selected.
 */
public String  _class_globals() throws Exception{
_fx = new JFX();
_pnl = new PaneWrapper.ConcretePaneWrapper();
_csname = "";
_cstable = "";
_csfindval = "";
_csformsec = "Underwriters";
_tblmain = new TableViewWrapper();
_tbllines = new TableViewWrapper();
_btnadd = new ButtonWrapper();
_btndelete = new ButtonWrapper();
_btnsave = new ButtonWrapper();
_growindex = 0;
_gcolindex = 0;
_ctrlhooked = false;
_recinsert = false;
_supplierid = 0L;
_csid = 0L;
_lblfeedback = new LabelWrapper();
_csindexshop = (long)(-1);
_agecalcmethod = new ComboBoxWrapper();
_updatesavelabel = new Timer();
_pnlmain = new PaneWrapper.AnchorPaneWrapper();
_pnlb = new PaneWrapper.AnchorPaneWrapper();
_pnlt = new PaneWrapper.AnchorPaneWrapper();
_pnld = new PaneWrapper.AnchorPaneWrapper();
_description = new TextInputControlWrapper.TextFieldWrapper();
_txtfind = new TextInputControlWrapper.TextFieldWrapper();
_code = new TextInputControlWrapper.TextFieldWrapper();
_supplierdescription = new TextInputControlWrapper.TextFieldWrapper();
_sassacode = new TextInputControlWrapper.TextFieldWrapper();
_persalcode = new TextInputControlWrapper.TextFieldWrapper();
_groupscode = new TextInputControlWrapper.TextFieldWrapper();
_urldestination = new TextInputControlWrapper.TextFieldWrapper();
return "";
}
/**
 * Blanks every field and its tag, resets the supplier id and empties the lines table.
 */
public String  _cleardata() throws Exception{
_code.setText("");
_code.setTag((Object)(""));
_supplierid = (long)(0);
_supplierdescription.setText("");
_supplierdescription.setTag((Object)(""));
_description.setText("");
_description.setTag((Object)(""));
_agecalcmethod.setTag((Object)(""));
_agecalcmethod.setValue("");
_sassacode.setTag((Object)(""));
_sassacode.setText("");
_persalcode.setTag((Object)(""));
_persalcode.setText("");
_groupscode.setTag((Object)(""));
_groupscode.setText("");
_urldestination.setTag((Object)(""));
_urldestination.setText("");
_tbllines.getItems().Clear();
return "";
}
/**
 * Translates the label and button texts inside the three sub-panels through _main._lt._dot.
 */
public String  _dolang() throws Exception{
_dosublang((PaneWrapper.ConcretePaneWrapper)(AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnlb.getObject()))));
_dosublang((PaneWrapper.ConcretePaneWrapper)(AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnld.getObject()))));
_dosublang((PaneWrapper.ConcretePaneWrapper)(AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnlt.getObject()))));
return "";
}
/**
 * Checks each node independently against Pane, Button and Label. Nested panes are also walked
 * recursively.
 */
public String  _dosublang(PaneWrapper.ConcretePaneWrapper _pnl) throws Exception{
LabelWrapper _l = null;
ButtonWrapper _b = null;
NodeWrapper.ConcreteNodeWrapper _n = null;
BA.IterableList group9;
int index9;
int groupLen9;
_l = new LabelWrapper();
_b = new ButtonWrapper();
_n = new NodeWrapper.ConcreteNodeWrapper();
group9 = _pnl.GetAllViewsRecursive();
index9 = 0;
groupLen9 = group9.getSize();
for (; index9 < groupLen9;index9++){
_n = (NodeWrapper.ConcreteNodeWrapper)(AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(group9.Get(index9))));
if (_n.getObjectOrNull() instanceof Pane) { 
_dosublang((PaneWrapper.ConcretePaneWrapper)(AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_n.getObject()))));
 };
if (_n.getObjectOrNull() instanceof Button) { 
_b = (ButtonWrapper)(AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_n.getObject())));
_b.setText(_main._lt._dot(_b.getText()));
 };
if (_n.getObjectOrNull() instanceof Label) { 
_l = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_n.getObject())));
// labels tagged "s" keep their text untranslated
if ((_l.getTag()).equals((Object)("s")) == false) { 
_l.setText(_main._lt._dot(_l.getText()));};
 };
 }
;
return "";
}
/**
 * Shows an underwriter lookup over clunderwriters with Code hidden (width 0) and Description at
 * width 250. It returns the lookup result, or "" when the lookup returns nothing. _tbllines_event
 * stores that result as UnderwriterName and also matches it against code to find the id.
 */
public String  _getunderwriter() throws Exception{
frmlookup _lu = null;
List _colwidths = null;
List _cols = null;
String _fcode = "";
_lu = new frmlookup();
_colwidths = new List();
_cols = new List();
_fcode = "";
_cols.Initialize();
_cols.Add((Object)("Code"));
_cols.Add((Object)("Description"));
_colwidths.Initialize();
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(250));
_lu._initialize(ba,_main._mainform,"Underwriters","SELECT Code,Description FROM clunderwriters",_cols,"Description",(long)(1),(long)(0),"",anywheresoftware.b4a.keywords.Common.False,_colwidths,"non",anywheresoftware.b4a.keywords.Common.False);
String _res = _lu._show();
if ((_res).equals("") == false) { 
_fcode = _res;
 };
return _fcode;
}
public String  _initialize(BA _ba) throws Exception{
// Must come first: it creates ba and the default fields that every following line uses.
innerInitialize(_ba);
Reflection _reflect = null;
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmUnderwriters");
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_cstable = "clunderwriters";
// Loads the permission maps for this section before the User flags below are read.
_main._sec._getall(_csformsec);
// All three buttons start hidden, and each one is shown only when its permission reads "Yes".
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
// The combo holds three fixed texts; the selected text is what gets saved as AgeCalcMethod.
_agecalcmethod.getItems().Add((Object)("Age next Birthday"));
_agecalcmethod.getItems().Add((Object)("Age at Inception"));
_agecalcmethod.getItems().Add((Object)("Age at Application"));
// key events are routed to tblLines_event and SupplierDescription_event
_reflect = new Reflection();
_reflect.Target = _tbllines.getObject();
_reflect.AddEventHandler(ba,"tblLines","javafx.scene.input.KeyEvent.ANY");
_reflect = new Reflection();
_reflect.Target = _supplierdescription.getObject();
_reflect.AddEventHandler(ba,"SupplierDescription","javafx.scene.input.KeyEvent.ANY");
// Runs after LoadLayout, so the panels and their labels already exist.
_dolang();
return "";
}
/**
 * Keeps the main anchor pane the same size as the host panel; this call is dispatched through
 * callSub.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Reloads the main table with a hidden id column and Code shown as "Underwriter". It resets the
 * button states and find text, then loads either _csid or the stored active record.
 */
public String  _refreshdata() throws Exception{
List _hm = null;
// column widths of the main table
_hm = new List();
_hm.Initialize();
_hm.Add((Object)(0));
_hm.Add((Object)(169));
_functions._filltable("Select id,Code as Underwriter from "+_cstable+" order by Underwriter",_tblmain,_hm,(long)(0));
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Clearing the box first means setting it back raises TextChanged even when the text is unchanged,
// which runs the find and the row load.
_txtfind.setText("");
_txtfind.setText(_csfindval);
_csname = _csfindval;
// The explicit id wins; the currec lookup below is only the fallback when _csid is 0.
if (_csid>0) { 
_ccpopselected();
return "";
 };
try {
// A missing entry or a non-numeric value throws and is only logged, so no record is loaded.
if (BA.ObjectToNumber(_main._currec.Get((Object)("frmUnderwriters")))>0) { 
_csid = BA.ObjectToLongNumber(_main._currec.Get((Object)("frmUnderwriters")));
_ccpopselected();
 };
 } 
       catch (Exception e27) {
			ba.setLastException(e27);
anywheresoftware.b4a.keywords.Common.LogImpl("3315162648",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Handles key events on the supplier field, reacting only to key releases. Releasing Ctrl clears
 * the Ctrl flag; releasing the back-quote key opens a supplier lookup.
 */
public String  _supplierdescription_event(NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
List _cols = null;
List _colwidths = null;
frmlookup _lu = null;
String _supplierid1 = "";
Reflection _reflect = null;
try {
_cols = new List();
_colwidths = new List();
_lu = new frmlookup();
_supplierid1 = "";
_reflect = new Reflection();
_reflect.Target = _ev.getObject();
String _eventtype = "";
String _eventcode = "";
_eventcode = BA.ObjectToString(_reflect.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_reflect.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_eventcode,"CONTROL","BACK_QUOTE")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 1: {
_cols.Initialize();
_cols.Add((Object)("Code"));
_cols.Add((Object)("Description"));
_colwidths.Initialize();
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(100));
_colwidths.Add((Object)(250));
_lu._initialize(ba,_main._mainform,"Supplier","SELECT id,code,Description FROM clsuppliers ",_cols,"Code",(long)(1),(long)(0),"",anywheresoftware.b4a.keywords.Common.False,_colwidths,"non",anywheresoftware.b4a.keywords.Common.False);
// The lookup returns the supplier id as text, for example "12", which becomes _supplierid 12. The
// field then shows that supplier's code.
_supplierid1 = _lu._show();
if ((_supplierid1).equals("") == false) { 
_supplierid = (long)(Double.parseDouble(_supplierid1));
_supplierdescription.setText(_main._sqdb.ExecQuerySingleResult("select code from clsuppliers where id="+BA.NumberToString(_supplierid)));
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e58) {
			ba.setLastException(e58);
anywheresoftware.b4a.keywords.Common.LogImpl("3315097122",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Handles key events on the lines table. Pressing Ctrl then S runs Save when the Save button is
 * visible. Releasing back-quote while a cell in column 6 is selected reassigns that policy type's
 * underwriter.
 */
public String  _tbllines_event(NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
String _eventtype = "";
Reflection _reflect = null;
String _eventcode = "";
String _underwritername = "";
long _lineid = 0L;
Map _identifymap = null;
Map _datamap = null;
List _plparams = null;
try {
_eventtype = "";
_reflect = new Reflection();
_eventcode = "";
_underwritername = "";
_lineid = 0L;
_identifymap = new Map();
_datamap = new Map();
_reflect.Target = _ev.getObject();
_eventcode = BA.ObjectToString(_reflect.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_reflect.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED","KEY_PRESSED")) {
case 0: {
switch (BA.switchObjectToInt(_eventcode,"CONTROL","BACK_QUOTE")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 1: {
// column 6 shows the underwriter name
if (_gcolindex==6) { 
_underwritername = _getunderwriter();
if ((_underwritername).equals("") == false) { 
// Reads the policy type id from element 15 of the selected row. With _growindex at -1 this throws,
// and the catch below only logs it.
_lineid = BA.ObjectToLongNumber(((Object[])_tbllines.getItems().Get(_growindex))[(int)(15)]);
_identifymap.Initialize();
_identifymap.Put((Object)("id"),(Object)(_lineid));
_datamap.Initialize();
_datamap.Put((Object)("UnderwriterName"),(Object)(_underwritername));
_plparams = new List();
_plparams.Initialize();
_plparams.Add((Object)(_underwritername));
// The UnderwriterID is looked up with a LIKE match on code, using the text the lookup returned.
_datamap.Put((Object)("UnderwriterID"),(Object)(_main._sqdb.ExecQuerySingleResult2("select id from clunderwriters where code like ?",_plparams)));
_dbutils._updaterecord2("clpolicytypes",_datamap,_identifymap);
// Reloads the record and rebuilds the lines table, which also resets the cell selection to -1.
_ccpopselected();
 };
 };
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_eventcode,"CONTROL","S")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 1: {
if (_ctrlhooked==anywheresoftware.b4a.keywords.Common.True && _btnsave.getVisible()) { 
_btnsave_action();
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e55) {
			ba.setLastException(e55);
anywheresoftware.b4a.keywords.Common.LogImpl("3315949104",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Records the selected cell for _tbllines_event.
 */
public String  _tbllines_selectedcellchanged(int _rowindex,int _columnindex,Object _selectedrowdata) throws Exception{
_growindex = _rowindex;
_gcolindex = _columnindex;
return "";
}
/**
 * Loads the selected main-table row: element 1 is the name and element 0 is the id. The event data
 * is not read, so _txtfind_textchanged can pass null.
 */
public String  _tblmain_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
Object[] _rd = null;
try {
if (_csindexshop!=-1) { 
_rd = _tblmain.getSelectedRowValues();
_csname = BA.ObjectToString(_rd[(int)(1)]);
// The id is parsed as a double and then cut to a long, so "7" gives 7.
_csid = (long)(Double.parseDouble(BA.ObjectToString(_rd[(int)(0)])));
_ccpopselected();
 };
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("3315424779",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _tblmain_selectedrowchanged(long _index,Object[] _rd) throws Exception{
// Only a real selection is recorded, so deselecting leaves the previous index in place.
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _index;
 };
return "";
}
public String  _txtfind_textchanged(String _old,String _new) throws Exception{
// Searches column 1; on a match, the found row is loaded.
if (_functions._findintable(_txtfind.getText(),(long)(1),_tblmain,anywheresoftware.b4a.keywords.Common.True)==anywheresoftware.b4a.keywords.Common.True) { 
// The load only happens once _csindexshop is no longer -1, that is, after SelectedRowChanged has
// recorded a row.
_tblmain_mouseclicked(null);
 };
return "";
}
public String  _updatetimer_tick() throws Exception{
// Disabling the timer on its first tick makes it fire only once per save.
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_lblfeedback.setText(" ");
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
