/*
 * Runs a screen for maintaining the records of table clvattpes, each with a code, a description
 * and a vatrate. The list in _tblmain, the search box and the main table's selection feed _csid,
 * the id of the current record, and _ccpopselected loads that record into the text fields and its
 * account transactions into _tbltranses. Saving either updates that row or inserts a new one,
 * chosen by _recinsert. When an update changes vatrate, the new rate is written to the matching
 * inventory, price matrix and specials rows, and their prices are recalculated. Permission maps on
 * _main._sec decide which buttons are shown and whether a save or delete must be confirmed.
 * _initialize must run before any handler, because it loads the layout the controls come from and
 * sets _cstable.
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

public class frmvattypes extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances; the first instance fills it and later instances
     * reuse it.
     */
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmvattypes", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode _class_globals is called by reflection; otherwise it runs as the
        // class_globals event. Either way every field gets its default.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", frmvattypes.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public JFX _fx = null;
public PaneWrapper.ConcretePaneWrapper _pnl = null;
public ButtonWrapper _btnsave = null;
public LabelWrapper _lblfeedback = null;
/**
 * Row index last selected in _tblmain; _class_globals sets it to -1, meaning no row has been
 * selected yet.
 */
public long _csindexshop = 0L;
public String _csname = "";
/**
 * Id of the record shown in the fields; 0 means none.
 */
public long _csid = 0L;
/**
 * True after Add, so the next save inserts instead of updating row _csid.
 */
public boolean _recinsert = false;
/**
 * Code to search for after _refreshdata rebuilds the list, so the saved record is found again.
 */
public String _csfindval = "";
public ButtonWrapper _btnadd = null;
public ButtonWrapper _btndelete = null;
public TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public TableViewWrapper _tblmain = null;
public String _cstable = "";
public TextInputControlWrapper.TextFieldWrapper _code = null;
public TextInputControlWrapper.TextFieldWrapper _description = null;
public TextInputControlWrapper.TextFieldWrapper _vatrate = null;
public TableViewWrapper _tbltranses = null;
public PaneWrapper.AnchorPaneWrapper _pnlt = null;
public PaneWrapper.AnchorPaneWrapper _pnld = null;
public PaneWrapper.AnchorPaneWrapper _pnlb = null;
/**
 * Section name passed to the permission loader and to the confirm prompts.
 */
public String _csformsec = "";
/**
 * One-shot timer that blanks _lblfeedback four seconds after an update.
 */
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
 * Puts the form in insert mode and empties the fields. Save is enabled here, while _refreshdata
 * disables it until a record is loaded.
 */
public String  _btnadd_action() throws Exception{
_recinsert = __c.True;
_btnsave.setEnabled(__c.True);
_code.RequestFocus();
_cleardata();
return "";
}
public String  _btndelete_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
frmdialog _frmdialog = null;
_frmdialog = new frmdialog();
// Both texts go through _main._lt._dot for translation; _csname is the description of the selected
// row.
_frmdialog._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csname+"?","l");
if (BA.ObjectToBoolean(_frmdialog._show())) { 
// When the permission map asks for confirmation, a second check through _functions._confirm must
// also pass, or the method returns without deleting or refreshing.
if ((_main._sec._redelete.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))) { 
	 }else {
 return "";}
 };
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("id"),(Object)(_csid));
_dbutils._deleterecord(_cstable,_m,"Base");
// Resets the current id to 0 and records 0 as this form's active record, so the deleted row is not
// reloaded.
_csid = (long) (0);
_functions._updateactiverecord("frmVatTypes",_csid);
 };
// Runs even when the dialog is cancelled, which rebuilds the list and clears the search box.
_refreshdata();
return "";
}
public String  _btnsave_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _datamap = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.Map _m2 = null;
SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _stmt1 = null;
int _i = 0;
// An edit that needs confirmation and is refused returns before anything is written or the
// feedback label changes.
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))) { 
	 }else {
 return "";}}
;
_lblfeedback.setText("Saving Document");
// Remembering the code lets _refreshdata find a newly inserted record in the list by its code.
_csfindval = _code.getText();
_datamap = new anywheresoftware.b4a.objects.collections.Map();
_datamap.Initialize();
_datamap.Put((Object)("Code"),(Object)(_functions._checktextchanges(_code)));
_datamap.Put((Object)("Description"),(Object)(_functions._checktextchanges(_description)));
_datamap.Put((Object)("vatrate"),(Object)(_functions._checktextchanges(_vatrate)));
_m = new anywheresoftware.b4a.objects.collections.Map();
// Only the trimmed map is saved; if it is empty, no update or insert runs and the feedback text
// stays.
_m = _functions._trimmapofnulls(_datamap);
_m2 = new anywheresoftware.b4a.objects.collections.Map();
_m2.Initialize();
// Where-clause map: the update targets the single row whose id is _csid.
_m2.Put((Object)("id"),(Object)(_csid));
if (_m.getSize()>0) { 
if (_recinsert==__c.False) { 
_dbutils._updaterecord2(_cstable,_m,_m2);
{
final int step89 = 1;
final int limit89 = (int) (_m.getSize()-1);
for (_i = (int) (0) ; (step89 > 0 && _i <= limit89) || (step89 < 0 && _i >= limit89); _i = ((int)(0 + _i + step89)) ) {
// The key is only in _m if the trimmed map kept vatrate, so rates in stock rows are only changed
// when that value is saved.
if (_m.GetKeyAt(_i).equals((Object)("vatrate"))) { 
// A changed VAT rate is carried over to every stock item of this VAT type and its prices
switch (BA.switchObjectToInt(_functions._checknull(_main._sqdb.ExecQuerySingleResult("select ExclInclBased from tblversion"),"Excl"),"Inclusive")) {
case 0: {
// Inclusive prices are kept, exclusive prices are recalculated
_rs = _main._sqdb.ExecQuery("select id from clinventory where VatType ="+BA.NumberToString(_csid));
_stmt1 = new anywheresoftware.b4a.objects.collections.List();
_stmt1.Initialize();
while (_rs.NextRow()) {
_stmt1.Clear();
// The same two-value list, new rate then stock id, fills both statements below, so its order must
// match their placeholders.
_stmt1.Add(_m.GetValueAt(_i));
_stmt1.Add((Object)(_rs.GetString("id")));
_main._sqdb.ExecNonQuery2("UPDATE clinventory SET VatRate = ? WHERE (((id)=?));",_stmt1);
_main._sqdb.ExecNonQuery2("update clpricematrix set VatRate=? where InventoryCode=?",_stmt1);
_stmt1.Clear();
_stmt1.Add((Object)(_rs.GetString("id")));
// Must run after the VatRate update above, so the new rate is used. Example: PriceIncl 115 at rate
// 15 gives 115 - 115*15/115 = 100.
_main._sqdb.ExecNonQuery2("update clpricematrix set sPriceExcl=sPriceIncl-sPriceIncl*vatRate/(vatrate+100),PriceExcl=PriceIncl-PriceIncl*vatRate/(vatrate+100) where InventoryCode=?",_stmt1);
_stmt1.Clear();
// The four rate values fill the four rate placeholders of the specials statements in order; the
// stock id fills the fifth.
_stmt1.Add((Object)(_vatrate.getText()));
_stmt1.Add((Object)(_vatrate.getText()));
_stmt1.Add((Object)(_vatrate.getText()));
_stmt1.Add((Object)(_vatrate.getText()));
_stmt1.Add((Object)(_rs.GetString("id")));
_main._sqdb.ExecNonQuery2("update clinventoryspecials set PriceEx=PriceInc-PriceInc*?/(?+100),PriceVat=PriceInc*?/(?+100) where StockID=?",_stmt1);
_main._sqdb.ExecNonQuery2("update clsupplierspecialprices set PriceEx=PriceInc-PriceInc*?/(?+100),PriceVat=PriceInc*?/(?+100) where StockID=?",_stmt1);
 }
;
_rs.Close();
 break; }
default: {
// Exclusive prices are kept, inclusive prices are recalculated and rounded
_rs = _main._sqdb.ExecQuery("select id from clinventory where VatType ="+BA.NumberToString(_csid));
_stmt1 = new anywheresoftware.b4a.objects.collections.List();
_stmt1.Initialize();
while (_rs.NextRow()) {
_stmt1.Clear();
_stmt1.Add(_m.GetValueAt(_i));
_stmt1.Add((Object)(_rs.GetString("id")));
_main._sqdb.ExecNonQuery2("UPDATE clinventory SET VatRate = ? WHERE (((id)=?));",_stmt1);
_main._sqdb.ExecNonQuery2("update clpricematrix set VatRate=? where InventoryCode=?",_stmt1);
_stmt1.Clear();
_stmt1.Add((Object)(_rs.GetString("id")));
// Example: PriceExcl 100 at rate 15 gives 100*15/100 + 100 = 115.
_main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=sPriceExcl*vatRate/100+sPriceExcl,PriceIncl=PriceExcl*vatRate/100+PriceExcl where InventoryCode=?",_stmt1);
// Rounds each inclusive price to a value ending in .49 or .99. Example: 115 gives Round(11524/50)
// = 230, then (230*50 - 1)/100 = 114.99. A price of 116.10 gives Round(232.68) = 233, then 116.49.
_main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,PriceIncl=(Round((PriceIncl*100+24)/50)*50-1)/100 where InventoryCode=?",_stmt1);
_stmt1.Clear();
// Two rate values then the stock id, matching the three placeholders of each specials statement.
_stmt1.Add((Object)(_vatrate.getText()));
_stmt1.Add((Object)(_vatrate.getText()));
_stmt1.Add((Object)(_rs.GetString("id")));
_main._sqdb.ExecNonQuery2("update clinventoryspecials set PriceInc=PriceEx*?/100+PriceEx,PriceVat=PriceEx*?/100 where StockID=?",_stmt1);
_main._sqdb.ExecNonQuery2("update clsupplierspecialprices set PriceInc=PriceEx*?/100+PriceEx,PriceVat=PriceEx*?/100 where StockID=?",_stmt1);
 }
;
_rs.Close();
 break; }
}
;
 };
 }
};
// Shows "Saving Document" for four seconds, then _updatetimer_tick clears it.
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
_updatesavelabel.setEnabled(__c.True);
// Reloads the saved row, which also sets the tags to the saved values.
_ccpopselected();
 }else {
_dbutils._insertsingle(_cstable,_m,__c.True);
// The new id is read as the largest id in the table, so this relies on the insert producing the
// highest id.
_csid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from "+_cstable)));
_functions._updateactiverecord("frmVatTypes",_csid);
_refreshdata();
 }
;
 };
return "";
}
/**
 * Loads row _csid into the fields, storing each value in the field's tag as well as its text. It
 * then switches to edit mode and fills the transaction table. If no row matches, the fields keep
 * their old contents; any exception is logged and the remaining steps are skipped.
 */
public String  _ccpopselected() throws Exception{
SQL.ResultSetWrapper _rss = null;
anywheresoftware.b4a.objects.collections.List _stmt = null;
// Records _csid as this form's active record, which _refreshdata later uses as a fallback.
try { _functions._updateactiverecord("frmVatTypes",_csid);
_rss = new SQL.ResultSetWrapper();
_stmt = new anywheresoftware.b4a.objects.collections.List();
_stmt.Initialize();
_stmt.Add((Object)(_csid));
_rss = _main._sqdb.ExecQuery2("select * from "+_cstable+" where id=?",_stmt);
while (_rss.NextRow()) {
_code.setText(_rss.GetString("Code"));
_code.setTag(_rss.GetString("Code"));
_description.setText(_rss.GetString("Description"));
_description.setTag(_rss.GetString("Description"));
_vatrate.setText(_rss.GetString("vatrate"));
_vatrate.setTag(_rss.GetString("vatrate"));
 }
;
_rss.Close();
_recinsert = __c.False;
_btndelete.setEnabled(__c.True);
_btnadd.setEnabled(__c.True);
_btnsave.setEnabled(__c.True);
_poplines();
 } 
       catch (Exception e29) {
			ba.setLastException(e29);
__c.LogImpl("3323616793","opps",0);
 };
return "";
}
/**
 * Sets every field's default, runs from innerInitialize on each new instance.
 */
public String  _class_globals() throws Exception{
_fx = new JFX();
_pnl = new PaneWrapper.ConcretePaneWrapper();
_btnsave = new ButtonWrapper();
_lblfeedback = new LabelWrapper();
_csindexshop = (long) (-1);
_csname = "";
_csid = 0L;
_recinsert = false;
_csfindval = "";
_btnadd = new ButtonWrapper();
_btndelete = new ButtonWrapper();
_txtfind = new TextInputControlWrapper.TextFieldWrapper();
_tblmain = new TableViewWrapper();
_cstable = "";
_code = new TextInputControlWrapper.TextFieldWrapper();
_description = new TextInputControlWrapper.TextFieldWrapper();
_vatrate = new TextInputControlWrapper.TextFieldWrapper();
_tbltranses = new TableViewWrapper();
_pnlt = new PaneWrapper.AnchorPaneWrapper();
_pnld = new PaneWrapper.AnchorPaneWrapper();
_pnlb = new PaneWrapper.AnchorPaneWrapper();
_csformsec = "Vat Types";
_updatesavelabel = new Timer();
_pnlmain = new PaneWrapper.AnchorPaneWrapper();
return "";
}
/**
 * Clears text and tags together; the tags are where _ccpopselected keeps the loaded values.
 */
public String  _cleardata() throws Exception{
_code.setText("");
_code.setTag((Object)(""));
_description.setText("");
_description.setTag((Object)(""));
_vatrate.setText("");
_vatrate.setTag((Object)(""));
return "";
}
/**
 * Translates the texts on the three layout panels; it must run after the layout is loaded.
 */
public String  _dolang() throws Exception{
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnlb.getObject())));
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnld.getObject())));
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnlt.getObject())));
return "";
}
/**
 * Walks every node below _xpnl, calling itself on nested panes.
 */
public String  _dosublang(PaneWrapper.ConcretePaneWrapper _xpnl) throws Exception{
LabelWrapper _label = null;
ButtonWrapper _button = null;
NodeWrapper.ConcreteNodeWrapper _node = null;
BA.IterableList group4;
int index4;
int groupLen4;
_label = new LabelWrapper();
_button = new ButtonWrapper();
_node = new NodeWrapper.ConcreteNodeWrapper();
// Translates the texts of all buttons and of labels not tagged "s"
group4 = _xpnl.GetAllViewsRecursive();
index4 = 0;
groupLen4 = group4.getSize();
for (; index4 < groupLen4; index4++) {
_node = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(group4.Get(index4)));
if (_node.getObjectOrNull() instanceof Pane) { 
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_node.getObject())));
 };
if (_node.getObjectOrNull() instanceof Button) { 
_button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_node.getObject()));
_button.setText(_main._lt._dot(_button.getText()));
 };
if (_node.getObjectOrNull() instanceof Label) { 
_label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_node.getObject()));
if ((_label.getTag()).equals((Object)("s")) == false) {
_label.setText(_main._lt._dot(_label.getText()));};
 };
 }
;
return "";
}
/**
 * Order matters: innerInitialize creates ba, the layout must load before any control is used, and
 * translation comes last.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmVatTypes");
_recinsert = __c.False;
_cstable = "clvattpes";
_main._sec._getall(_csformsec);
// All three buttons start hidden, and each is shown only if its "User" permission is "Yes".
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
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Fills _tbltranses with the account transactions for _csid in the current period and shop, newest
 * first. If the query fails, the error is logged and the table stays empty.
 */
public String  _poplines() throws Exception{
SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _widths = null;
anywheresoftware.b4a.objects.collections.List _params = null;
anywheresoftware.b4a.objects.collections.List _headers = null;
int _i = 0;
_tbltranses.getItems().Clear();
_rs = new SQL.ResultSetWrapper();
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
// Six widths, one for each header below, in the same order.
_widths.Add((Object)(180));
_widths.Add((Object)(210));
_widths.Add((Object)(80));
_widths.Add((Object)(50));
_widths.Add((Object)(120));
_widths.Add((Object)(120));
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
// Order matches the placeholders: period, store code, then account code, which is _csid.
_params.Add((Object)(_main._cscurrentperiod));
_params.Add((Object)(_main._csshopid));
_params.Add((Object)(_csid));
try { _headers = new anywheresoftware.b4a.objects.collections.List();
_headers.Initialize();
_headers.Add((Object)(_main._lt._dot("Source Document")));
_headers.Add((Object)(_main._lt._dot("Trans Description")));
_headers.Add((Object)(_main._lt._dot("Date")));
_headers.Add((Object)(_main._lt._dot("DR/CR")));
_headers.Add((Object)(_main._lt._dot("Debits")));
_headers.Add((Object)(_main._lt._dot("Credits")));
_tbltranses.SetColumns(_headers);
{
final int step69 = 1;
final int limit69 = (int) (_widths.getSize()-1);
for (_i = (int) (0) ; (step69 > 0 && _i <= limit69) || (step69 < 0 && _i >= limit69); _i = ((int)(0 + _i + step69)) ) {
_tbltranses.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_widths.Get(_i))));
_tbltranses.SetColumnSortable(_i,__c.False);
// A width of 0 hides the column
if (0==(double)(BA.ObjectToNumber(_widths.Get(_i)))) { 
_tbltranses.SetColumnVisible(_i,__c.False);
 }else {
_tbltranses.SetColumnVisible(_i,__c.True);
 };
 }
};
_rs = _main._sqdb.ExecQuery2("SELECT claccountstransactions.SourceDocRef, claccountstransactions.TransDescription, claccountstransactions.FDate, claccountstransactions.DRCR, claccountstransactions.DRAmount, claccountstransactions.CRAmount FROM claccountstransactions WHERE (((claccountstransactions.DPeriod)=?) AND ((claccountstransactions.StoreCode)=?) AND ((claccountstransactions.AccountCode)=?)) ORDER BY claccountstransactions.FDate DESC; ",_params);
while (_rs.NextRow()) {
// Each row is an array of six strings in header order.
_tbltranses.getItems().Add((Object)(new Object[]{(Object)(_rs.GetString("SourceDocRef")),(Object)(_rs.GetString("TransDescription")),(Object)(_rs.GetString("FDate")),(Object)(_rs.GetString("DRCR")),(Object)(_rs.GetString("DRAmount")),(Object)(_rs.GetString("CRAmount"))}));
 }
;
_rs.Close();
 } 
       catch (Exception e68) {
			ba.setLastException(e68);
__c.LogImpl("3323682344",BA.ObjectToString(__c.LastException(ba)),0);
 };
// Runs even after an error, selecting the first row if there is one.
_tbltranses.setSelectedRow(0);
return "";
}
/**
 * Rebuilds the list from _cstable, sorted by code, and resets the buttons to their no-selection
 * state. It then reloads _csid, or falls back to this form's last active record when _csid is 0 or
 * less.
 */
public String  _refreshdata() throws Exception{
anywheresoftware.b4a.objects.collections.List _widths = null;
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
// Widths follow the query's columns: id, code, Description.
_widths.Add((Object)(0));
_widths.Add((Object)(81));
_widths.Add((Object)(169));
_functions._filltable("Select id,code,Description from "+_cstable+" order by Code",_tblmain,_widths,(long) (0));
_btndelete.setEnabled(__c.False);
_btnadd.setEnabled(__c.True);
_btnsave.setEnabled(__c.False);
// Clearing the box first makes setting _csfindval a real change even when the text is already the
// same, so the text-changed search runs again.
_txtfind.setText("");
_txtfind.setText(_csfindval);
_csname = _csfindval;
if (_csid>0) { 
_ccpopselected();
 }else {
// Falls back to the last active record of this form
try { if (BA.ObjectToNumber(_main._currec.Get((Object)("frmVatTypes")))>0) { 
_csid = BA.ObjectToLongNumber(_main._currec.Get((Object)("frmVatTypes")));
_ccpopselected();
 };
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
__c.LogImpl("3323092503",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Loads the selected row: column 0 holds the id and column 2 the description. Clicks are ignored
 * until a row has been selected once, and any error from reading the row is logged.
 */
public String  _tblmain_mouseclicked(NodeWrapper.MouseEventWrapper _ev) throws Exception{
Object[] _o = null;
try { if (_csindexshop!=-1) { 
_o = _tblmain.getSelectedRowValues();
_csname = BA.ObjectToString(_o[(int) (2)]);
// The id comes back as text, so it is parsed as a double and truncated to a long.
_csid = (long)(Double.parseDouble(BA.ObjectToString(_o[(int) (0)])));
_ccpopselected();
 };
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
__c.LogImpl("3323354635",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _tblmain_selectedrowchanged(long _row,Object[] _data) throws Exception{
// Keeps the last valid index, so a cleared selection does not reset _csindexshop to -1.
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _row;};
return "";
}
/**
 * Searches the code column (index 1) for the typed text and, on a match, loads the row as a click
 * would. The event is null, so _tblmain_mouseclicked must not use it.
 */
public String  _txtfind_textchanged(String _old,String _new) throws Exception{
if (_functions._findintable(_txtfind.getText(),(long) (1),_tblmain,__c.True)) { 
_tblmain_mouseclicked(null);};
return "";
}
/**
 * Disables itself first so the timer fires only once for each save.
 */
public String  _updatetimer_tick() throws Exception{
_updatesavelabel.setEnabled(__c.False);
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
