/*
 * Shows the current user's processed account sales on one page of a cash-up sequence, and lets the
 * user edit a note and a reconciliation checkbox for each sale. `_initialize` loads the layout and
 * copies the cash-up id. `_refreshdata` finds the open cash-up record, fills the date and teller
 * labels, and calls `_popsales`, which builds the table and the total label. Each button calls
 * `_updatesale` first, which writes every row's note and checkbox back to `tblsales`, then stores
 * stage 7 and the total on the cash-up record. These methods share `_csid`, the `_tot` label text
 * and a fixed eight-cell row layout.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class frmcashupaccountsales extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share it; the first instance to initialize loads it and later ones
     * reuse it.
     */
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The `ba` object is created only on the first call; later calls keep the existing one.
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmcashupaccountsales", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode `_class_globals` is called through reflection; otherwise it is raised as
        // an event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", frmcashupaccountsales.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public String _currentfocus = "";
public String _cstablename = "";
public String _csid = "";
public long _theid = 0L;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _thetextbox = null;
public b4ja.example.frmreciepts _fm_reciepts = null;
public anywheresoftware.b4j.objects.LabelWrapper _tellername = null;
public anywheresoftware.b4j.objects.LabelWrapper _f_date = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnprevious = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnnext = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblsales = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnclose = null;
public anywheresoftware.b4j.objects.LabelWrapper _tot = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
/**
 * Saves the edits but does not change page.
 */
public String  _btnclose_action() throws Exception{
_updatesale();
return "";
}
public String  _btnnext_action() throws Exception{
_updatesale();
// The save runs before `_gotopage`, so edits are written before this page is left; next goes to
// page 8.
_main._fm_cashup._gotopage((long) (8));
return "";
}
public String  _btnprevious_action() throws Exception{
_updatesale();
// Previous goes to page 6.
_main._fm_cashup._gotopage((long) (6));
return "";
}
/**
 * Resets every field. `_cstablename` names the cash-up table that both `_refreshdata` and
 * `_updatesale` use.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_currentfocus = "";
_cstablename = "tblcashups";
_csid = "";
_theid = 0L;
_thetextbox = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_fm_reciepts = new b4ja.example.frmreciepts();
_tellername = new anywheresoftware.b4j.objects.LabelWrapper();
_f_date = new anywheresoftware.b4j.objects.LabelWrapper();
_btnprevious = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnnext = new anywheresoftware.b4j.objects.ButtonWrapper();
_tblsales = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnclose = new anywheresoftware.b4j.objects.ButtonWrapper();
_tot = new anywheresoftware.b4j.objects.LabelWrapper();
return "";
}
/**
 * Needs `_main._fm_cashup` to be set already. The id is stored as a string, and `_refreshdata` may
 * overwrite it later.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _f) throws Exception{
innerInitialize(_ba);
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmCashupAccountSales");
_csid = BA.NumberToString(_main._fm_cashup._csid);
return "";
}
public String  _popsales() throws Exception{
anywheresoftware.b4a.objects.collections.List _params = null;
anywheresoftware.b4a.objects.collections.List _cols = null;
int _i = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _tx = null;
anywheresoftware.b4j.objects.CheckboxWrapper _cx = null;
double _amt = 0;
double _total = 0;
_params = new anywheresoftware.b4a.objects.collections.List();
_cols = new anywheresoftware.b4a.objects.collections.List();
_i = 0;
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_total = 0;
_params.Initialize();
// The order must match the two placeholders: user id first, then sale type.
_params.Add((Object)(_main._fm_cashup._csuserid));
_params.Add((Object)("Account"));
// column widths; a width of 0 hides the id column
_cols.Initialize();
_cols.Add((Object)(0));
_cols.Add((Object)(120));
_cols.Add((Object)(130));
_cols.Add((Object)(150));
_cols.Add((Object)(85));
_cols.Add((Object)(85));
_cols.Add((Object)(180));
_cols.Add((Object)(60));
try {
// Returns one row per processed Account sale whose ReconState is null, '1' or '0', summing the
// line prices into `tot`, with the oldest sales first.
_rs = _main._sqdb.ExecQuery2("SELECT tblSales.id, tblSales.Reference, tblSales.F_Date, tblSales.CustomerName, SUM(tblsaleslines.inculPrice) AS tot, tblSales.ReconState, tblSales.Note, tblSales.ReconState FROM tblsaleslines INNER JOIN tblSales ON tblsaleslines.SalesID = tblSales.id WHERE (((tblSales.userid) = ?) AND ((tblSales.TypeOfSale) = ?) AND ((tblSales.processed) = '1')) AND (((tblSales.ReconState) IS NULL OR (tblSales.ReconState) = '1'OR (tblSales.ReconState) = '0')) GROUP BY tblSales.id, tblSales.Reference, tblSales.F_Date, tblSales.CustomerName, tblSales.ReconState, tblSales.Note, tblSales.ReconState ORDER BY tblSales.F_Date;",_params);
// Old rows are cleared before the columns are rebuilt, so the table is never shown with stale
// rows.
_tblsales.getItems().Clear();
// The params list is reused for the headers; its eight names line up with the eight widths and the
// eight cells of each row.
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
_params.Add((Object)(""));
_params.Add((Object)("Ref"));
_params.Add((Object)("Date"));
_params.Add((Object)("Account"));
_params.Add((Object)("Amount"));
_params.Add((Object)("Int Amount"));
_params.Add((Object)("Notes"));
_params.Add((Object)("Check"));
_tblsales.SetColumns(_params);
{
final int step39 = 1;
// The limit is size minus one, so the loop covers indexes 0 to 7 inclusive.
final int limit39 = (int) (_cols.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit39 ;_i = _i + step39 ) {
_tblsales.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_cols.Get(_i))));
_tblsales.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
if (0==BA.ObjectToNumber(_cols.Get(_i))) { 
_tblsales.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);}
else {
_tblsales.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);};
 }
};
while (_rs.NextRow()) {
// Each row gets its own text field and checkbox, because each cell holds a live control.
_tx = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cx = new anywheresoftware.b4j.objects.CheckboxWrapper();
_tx.Initialize(ba,"eft");
_tx.setStyle("-fx-text-fill: Green;");
_tx.setText(_rs.GetString("Note"));
_cx.Initialize(ba,"isact");
// Only the exact string "1" ticks the box; null and "0" both leave it unticked.
if ("1".equals(_rs.GetString("ReconState"))) { 
_cx.setChecked(anywheresoftware.b4a.keywords.Common.True);
}else {
_cx.setChecked(anywheresoftware.b4a.keywords.Common.False);};
// sale total plus the customer percentage; a total or percentage that is not a number counts as 0
_amt = (double)(Double.parseDouble(_functions._checkmoney(BA.NumberToString(_functions._checkdouble(_rs.GetString("tot"),0)+_functions._checkdouble(_rs.GetString("tot"),0)*_functions._checkdouble(_main._cscustomerper,0)/(double)100))));
// The running total adds the adjusted amount, not the raw `tot`.
_total = _total+_amt;
// Row layout: 0 id, 1 reference, 2 date, 3 customer, 4 raw total, 5 adjusted amount, 6 note field,
// 7 checkbox; `_updatesale` reads cells 0, 6 and 7.
_tblsales.getItems().Add((Object)(new Object[]{(Object)(_rs.GetString("id")),(Object)(_rs.GetString("Reference")),(Object)(_rs.GetString("F_Date")),(Object)(_rs.GetString("CustomerName")),(Object)(_rs.GetString("tot")),(Object)(_amt),(Object)(_tx.getObject()),(Object)(_cx.getObject())}));
 }
;
_rs.Close();
 } 
       catch (Exception e72) {
			// Errors are only logged. The table may then be partly filled, and `_tot` still shows
			// the sum of the rows added so far.
			ba.setLastException(e72);
anywheresoftware.b4a.keywords.Common.LogImpl("374121277",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 }
       finally {
if (_rs.IsInitialized()) _rs.Close();
 };
// `_updatesale` later parses this label text back as `totalaccountsales`.
_tot.setText(BA.NumberToString(_total));
return "";
}
public String  _refreshdata() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
try {
// Finds the unprocessed cash-up records for this shop and user, with the highest Reference first.
_rs = _main._sqdb.ExecQuery("Select * from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._fm_cashup._csshopid)+" and userid="+BA.NumberToString(_main._fm_cashup._csuserid)+" order by Reference desc ");
while (_rs.NextRow()) {
// Each row overwrites `_csid` and the labels, so after the loop they hold the last row, the one
// with the lowest Reference; if no row matches, the id from `_initialize` stays.
_csid = _rs.GetString("id");
_f_date.setText(_rs.GetString("F_Date"));
_tellername.setText(_main._fm_cashup._csusername);
// The table is rebuilt once for every matching cash-up row.
_popsales();
 }
;
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
// Query errors are logged and not rethrown; the finally block closes the result set.
anywheresoftware.b4a.keywords.Common.LogImpl("374055691",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 }
       finally {
if (_rs.IsInitialized()) _rs.Close();
 };
return "";
}
public String  _updatesale() throws Exception{
anywheresoftware.b4a.objects.collections.List _mylist = null;
anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _tx = null;
anywheresoftware.b4j.objects.CheckboxWrapper _cx = null;
int _i = 0;
Object _sn = null;
anywheresoftware.b4a.objects.collections.Map _values = null;
anywheresoftware.b4a.objects.collections.Map _fields = null;
_tx = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cx = new anywheresoftware.b4j.objects.CheckboxWrapper();
_i = (int) (0);
{
final int step5 = 1;
// With an empty table the limit is -1, so no sale is updated, but the cash-up record below is
// still written.
final int limit5 = (int) (_tblsales.getItems().getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_sn = _tblsales.getItems().Get(_i);
// These casts rely on the row layout built in `_popsales`.
_tx = (anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper(), (javafx.scene.control.TextField)(((Object[])_sn)[(int) (6)]));
_cx = (anywheresoftware.b4j.objects.CheckboxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.CheckboxWrapper(), (javafx.scene.control.CheckBox)(((Object[])_sn)[(int) (7)]));
// row note, reconciliation flag and sale id
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist.Initialize();
_mylist.Add((Object)(_tx.getText()));
// The checkbox state is stored as 1 or 0 in ReconState.
if (_cx.getChecked()) { 
_mylist.Add((Object)(1));}
else {
_mylist.Add((Object)(0));};
_mylist.Add(((Object[])_sn)[(int) (0)]);
// One UPDATE runs per row, matched by the sale id from cell 0.
_main._sqdb.ExecNonQuery2("UPDATE tblsales SET Note = ?,ReconState = ? WHERE id=?",_mylist);
 }
};
// The cash-up record to update is chosen by `_csid` alone.
_fields = new anywheresoftware.b4a.objects.collections.Map();
_fields.Initialize();
_fields.Put((Object)("id"),(Object)(_csid));
_values = new anywheresoftware.b4a.objects.collections.Map();
_values.Initialize();
// Marks the cash-up as having reached stage 7.
_values.Put((Object)("CUStage"),(Object)(7));
// A label text that does not parse as a number gives 0.
_values.Put((Object)("totalaccountsales"),(Object)(_functions._checkdouble(_tot.getText(),(double)(0))));
_values = _functions._trimmapofempty(_values);
// The trimmed values map is applied to the row that matches the `_fields` map.
_dbutils._updaterecord2(_cstablename,_values,_fields);
return "";
}
/**
 * Records the sender, then returns the not-found marker for every sub name.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
