/*
 * Drives one page of a cash-up flow. After _initialize loads the layout, _refreshdata finds the
 * unprocessed tblcashups row with the highest Reference for the shop and user held by
 * _main._fm_cashup, stores its id in _csid and fills four tables. _popcashdrops lists the user's
 * cash drops with an editable note and a reconciled checkbox per row. _popairtime, _popelect and
 * _poplotto each list sales for one stock id read from tblversion, subtract returns, and show the
 * total in a label. Each of the three buttons first calls _updatesale, which writes the notes and
 * checkbox states back to tblcashdrops and sets CUStage of the _csid row to 8, and only then has
 * _main._fm_cashup go to page 7 or 9 or refresh.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Instances hold the page's controls and the current cash-up id between calls. All queries go
 * through _main._sqdb and all navigation goes through _main._fm_cashup, so both must be set before
 * any handler here runs.
 */
public class frmcashupsp7airtimeandcashdrops extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance: the first instance to initialize fills it, and
     * each later BA reuses it instead of rebuilding the method table.
     */
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only on the first call for this instance; a repeated call skips to
        // resetting the globals below.
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmcashupsp7airtimeandcashdrops", this);
            if (htSubs == null) {
                // loadHtSubs builds the table from this class into ba.htSubs, which is then cached
                // in the static field.
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            // Runs for every new BA, including the first one, so all instances point at the same
            // table.
            ba.htSubs = htSubs;
            
        }
        // In shell mode _class_globals is invoked reflectively on this instance; otherwise it is
        // raised as the class_globals event. Either way every wrapper field is replaced by a
        // fresh, uninitialized one, which is why _initialize runs this before loading the layout.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", frmcashupsp7airtimeandcashdrops.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public String _currentfocus = "";
/**
 * Name of the cash-up table; set to tblcashups in _class_globals and used both by the query in
 * _refreshdata and by the record update in _updatesale.
 */
public String _cstablename = "";
/**
 * Id of the cash-up row this page works on, held as text. It is seeded from the cash-up form in
 * _initialize, replaced by _refreshdata when that finds a row, and used by _updatesale as the key
 * for the stage update.
 */
public String _csid = "";
public long _theid = 0L;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _thetextbox = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnclose = null;
public anywheresoftware.b4j.objects.LabelWrapper _tellername = null;
public anywheresoftware.b4j.objects.LabelWrapper _f_date = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnprevious = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnnext = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblairtime = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblelect = null;
/**
 * Each item is an Object[] of seven entries whose slots 5 and 6 are live TextField and CheckBox
 * nodes; _updatesale reads them back by those indexes.
 */
public anywheresoftware.b4j.objects.TableViewWrapper _tblcashdrops = null;
public anywheresoftware.b4j.objects.LabelWrapper _totair = null;
public anywheresoftware.b4j.objects.LabelWrapper _totelec = null;
public anywheresoftware.b4j.objects.LabelWrapper _totdrops = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbllotto = null;
public anywheresoftware.b4j.objects.LabelWrapper _totlotto = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Saves the edits and the stage first, so the writes are finished before the cash-up form's
 * _refreshdata runs.
 */
public String  _btnclose_action() throws Exception{
_updatesale();
_main._fm_cashup._refreshdata();
return "";
}
/**
 * If _updatesale throws, the exception leaves this handler before _gotopage is reached, so the
 * page does not change and nothing is half-navigated.
 */
public String  _btnnext_action() throws Exception{
_updatesale();
_main._fm_cashup._gotopage((long) (9));
return "";
}
/**
 * Same save-then-move order as the next button, going back to page 7.
 */
public String  _btnprevious_action() throws Exception{
_updatesale();
_main._fm_cashup._gotopage((long) (7));
return "";
}
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_currentfocus = "";
_cstablename = "tblcashups";
_csid = "";
_theid = 0L;
_thetextbox = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btnclose = new anywheresoftware.b4j.objects.ButtonWrapper();
_tellername = new anywheresoftware.b4j.objects.LabelWrapper();
_f_date = new anywheresoftware.b4j.objects.LabelWrapper();
_btnprevious = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnnext = new anywheresoftware.b4j.objects.ButtonWrapper();
_tblairtime = new anywheresoftware.b4j.objects.TableViewWrapper();
_tblelect = new anywheresoftware.b4j.objects.TableViewWrapper();
_tblcashdrops = new anywheresoftware.b4j.objects.TableViewWrapper();
_totair = new anywheresoftware.b4j.objects.LabelWrapper();
_totelec = new anywheresoftware.b4j.objects.LabelWrapper();
_totdrops = new anywheresoftware.b4j.objects.LabelWrapper();
_tbllotto = new anywheresoftware.b4j.objects.TableViewWrapper();
_totlotto = new anywheresoftware.b4j.objects.LabelWrapper();
return "";
}
/**
 * Precondition: _main._fm_cashup must already be set, because its _csid is read here.
 * innerInitialize must come first, since it creates ba and resets the wrappers. The panel then
 * gets event prefix Panel, and LoadLayout binds the layout's views to the matching wrapper fields.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _form) throws Exception{
innerInitialize(_ba);
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmCashupsP7AirtimeandCashdrops");
// The numeric id is stored as text. It stays in use if _refreshdata is never called or finds no
// unprocessed row.
_csid = BA.NumberToString(_main._fm_cashup._csid);
return "";
}
public String  _popairtime() throws Exception{
anywheresoftware.b4a.objects.collections.List _ourpayperams = null;
anywheresoftware.b4a.objects.collections.List _header = null;
anywheresoftware.b4a.objects.collections.List _width = null;
int _i = 0;
double _totair2 = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rsinvoicelines = null;
int _u = 0;
// Parameter order must match the ? placeholders: user id first, stock id second. The sales query
// and the returns query both reuse this same list.
_ourpayperams = new anywheresoftware.b4a.objects.collections.List();
_ourpayperams.Initialize();
_ourpayperams.Add((Object)(_main._fm_cashup._csuserid));
try {
// Reads the stock id from the Airtime column of tblversion. If this throws, the catch adds the
// fixed id instead, so the list holds two entries either way before any query runs.
_ourpayperams.Add((Object)(_main._sqdb.ExecQuerySingleResult("select Airtime from tblversion")));
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
// default airtime stock id when tblversion cannot be read
_ourpayperams.Add((Object)(11153));
anywheresoftware.b4a.keywords.Common.LogImpl("380216074",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// column widths; a width of 0 hides the column
_width = new anywheresoftware.b4a.objects.collections.List();
_width.Initialize();
// Five widths, one per header column added below; slot 0 is the sale id, which is kept in the row
// but hidden.
_width.Add((Object)(0));
_width.Add((Object)(120));
_width.Add((Object)(130));
_width.Add((Object)(220));
_width.Add((Object)(85));
_i = 0;
_totair2 = 0;
// Cleared before the try, so a failed query leaves an empty table rather than rows from an earlier
// load.
_tblairtime.getItems().Clear();
try {
_rsinvoicelines = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Yields one row per processed sale of this user whose ReconState is null, 0 or 1. Its amount is
// the sum of inculPrice over that sale's lines for the given stock id only; the inner join drops
// sales with no such line.
_rsinvoicelines = _main._sqdb.ExecQuery2("SELECT tblsales.id, tblsales.Reference, tblsales.F_Date, tblsales.CustomerName, SUM(tblsaleslines.inculPrice) AS tot, tblsales.ReconState, tblsales.Note, tblsales.ReconState AS expr1 FROM tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id WHERE tblsales.userid = ? AND tblsales.processed = '1'AND (tblsales.ReconState IS NULL OR tblsales.ReconState = '1'OR tblsales.ReconState = '0') AND tblsaleslines.StockID = ? GROUP BY tblsales.id, tblsales.Reference, tblsales.F_Date, tblsales.CustomerName, tblsales.ReconState, tblsales.Note, tblsales.ReconState ORDER BY tblsales.F_Date ",_ourpayperams);
_header = new anywheresoftware.b4a.objects.collections.List();
_header.Initialize();
_header.Add((Object)(""));
_header.Add((Object)("Ref"));
_header.Add((Object)("Date"));
_header.Add((Object)("Account"));
_header.Add((Object)("Amount"));
// Header and width lists must have the same length, because the loop below indexes the width list
// by column number.
_tblairtime.SetColumns(_header);
{
final int step56 = 1;
final int limit56 = (int) (_width.getSize()-1);
_i = (int) (0) ;
// Steps i from 0 to size-1 inclusive. Each column gets its width and has sorting turned off, and a
// width of 0 also hides the column.
for (;(step56 > 0 && _i <= limit56) || (step56 < 0 && _i >= limit56);_i = ((int)(0 + _i + step56))  ) {
_tblairtime.SetColumnWidth(_i,BA.ObjectToNumber(_width.Get(_i)));
_tblairtime.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
if (0==BA.ObjectToNumber(_width.Get(_i))) { 
_tblairtime.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblairtime.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
// Each row becomes an Object[] of five strings in header order. The tot value is parsed for the
// total but shown as the text the query returned. A value parseDouble rejects throws into the
// catch, which logs it, keeps the rows already added and skips the rest.
while (_rsinvoicelines.NextRow()) {
_totair2 = (double) (_totair2+Double.parseDouble(_rsinvoicelines.GetString("tot")));
_tblairtime.getItems().Add((Object)(new Object[]{(Object)(_rsinvoicelines.GetString("id")),(Object)(_rsinvoicelines.GetString("Reference")),(Object)(_rsinvoicelines.GetString("F_Date")),(Object)(_rsinvoicelines.GetString("CustomerName")),(Object)(_rsinvoicelines.GetString("tot"))}));
 }
;
_rsinvoicelines.Close();
 } 
       catch (Exception e113) {
			ba.setLastException(e113);
anywheresoftware.b4a.keywords.Common.LogImpl("380216111",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// returned sales are listed as negative amounts and subtracted from the total
try {
_rsinvoicelines = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Same query over tblsalesreturned and its lines, bound to the same user and stock id.
_rsinvoicelines = _main._sqdb.ExecQuery2("SELECT tblsalesreturned.id, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.CustomerName, SUM(tblsalesreturnedlines.inculPrice) AS tot, tblsalesreturned.ReconState, tblsalesreturned.Note, tblsalesreturned.ReconState AS expr1 FROM tblsalesreturnedlines INNER JOIN tblsalesreturned ON tblsalesreturnedlines.SalesID = tblsalesreturned.id WHERE tblsalesreturned.userid = ? AND tblsalesreturned.processed = '1'AND (tblsalesreturned.ReconState IS NULL OR tblsalesreturned.ReconState = '1'OR tblsalesreturned.ReconState = '0') AND tblsalesreturnedlines.StockID = ? GROUP BY tblsalesreturned.id, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.CustomerName, tblsalesreturned.ReconState, tblsalesreturned.Note, tblsalesreturned.ReconState ORDER BY tblsalesreturned.F_Date ",_ourpayperams);
_header = new anywheresoftware.b4a.objects.collections.List();
_header.Initialize();
_header.Add((Object)(""));
_header.Add((Object)("Ref"));
_header.Add((Object)("Date"));
_header.Add((Object)("Account"));
_header.Add((Object)("Amount"));
// Sets the same columns again; the width loop that follows repeats the first one.
_tblairtime.SetColumns(_header);
{
final int step86 = 1;
final int limit86 = (int) (_width.getSize()-1);
_i = (int) (0) ;
for (;(step86 > 0 && _i <= limit86) || (step86 < 0 && _i >= limit86);_i = ((int)(0 + _i + step86))  ) {
_tblairtime.SetColumnWidth(_i,BA.ObjectToNumber(_width.Get(_i)));
_tblairtime.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
if (0==BA.ObjectToNumber(_width.Get(_i))) { 
_tblairtime.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblairtime.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
// Returns are subtracted from the same running total and shown as a Double times -1.0. Example:
// sales of 50 and 30 with one return of 20 give rows 50, 30 and -20.0 and a total of 60.
while (_rsinvoicelines.NextRow()) {
_totair2 = (double) (_totair2-Double.parseDouble(_rsinvoicelines.GetString("tot")));
_tblairtime.getItems().Add((Object)(new Object[]{(Object)(_rsinvoicelines.GetString("id")),(Object)(_rsinvoicelines.GetString("Reference")),(Object)(_rsinvoicelines.GetString("F_Date")),(Object)(_rsinvoicelines.GetString("CustomerName")),(Object)(Double.parseDouble(_rsinvoicelines.GetString("tot"))*-1.0)}));
 }
;
_rsinvoicelines.Close();
 } 
       catch (Exception e152) {
			ba.setLastException(e152);
anywheresoftware.b4a.keywords.Common.LogImpl("380216141",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Set after both tries, so the label shows whatever was summed before any failure; with no rows it
// shows 0.
_totair.setText(BA.NumberToString(_totair2));
return "";
}
/**
 * Lists this user's processed cash drops, each row carrying an editable note field and a
 * reconciled checkbox, and totals their amounts.
 */
public String  _popcashdrops() throws Exception{
anywheresoftware.b4a.objects.collections.List _ourpayperams = null;
anywheresoftware.b4a.objects.collections.List _header = null;
anywheresoftware.b4a.objects.collections.List _width = null;
int _i = 0;
double _totdrops2 = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rsinvoicelines = null;
anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _eft = null;
anywheresoftware.b4j.objects.CheckboxWrapper _isact = null;
_ourpayperams = new anywheresoftware.b4a.objects.collections.List();
_ourpayperams.Initialize();
// Only the user id is bound, because this query has a single placeholder.
_ourpayperams.Add((Object)(_main._fm_cashup._csuserid));
// column widths; a width of 0 hides the column
_width = new anywheresoftware.b4a.objects.collections.List();
_width.Initialize();
// Seven widths matching the seven headers; the id column and the Description column get 0 and are
// hidden.
_width.Add((Object)(0));
_width.Add((Object)(120));
_width.Add((Object)(130));
_width.Add((Object)(0));
_width.Add((Object)(185));
_width.Add((Object)(260));
_width.Add((Object)(60));
_i = 0;
_totdrops2 = 0;
try {
_rsinvoicelines = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Cleared inside the try, after the result set wrapper is created; an exception before this point
// would leave earlier rows in place.
_tblcashdrops.getItems().Clear();
// Keeps processed rows whose ReconState is null, 0 or 1, oldest F_Date first. totalcash is aliased
// as tot to match the sales queries.
_rsinvoicelines = _main._sqdb.ExecQuery2("SELECT id, Reference, F_Date, Description, totalcash as tot, ReconState, Note FROM tblcashdrops WHERE (((ReconState) Is Null OR (ReconState)='1' Or (ReconState)='0') AND ((userid)=?)  AND ((processed)='1')) ORDER BY F_Date;  ",_ourpayperams);
_header = new anywheresoftware.b4a.objects.collections.List();
_header.Initialize();
_header.Add((Object)(""));
_header.Add((Object)("Ref"));
_header.Add((Object)("Date"));
_header.Add((Object)("Description"));
_header.Add((Object)("Amount"));
_header.Add((Object)("Notes"));
_header.Add((Object)("Check"));
_tblcashdrops.SetColumns(_header);
{
final int step66 = 1;
final int limit66 = (int) (_width.getSize()-1);
_i = (int) (0) ;
for (;(step66 > 0 && _i <= limit66) || (step66 < 0 && _i >= limit66);_i = ((int)(0 + _i + step66))  ) {
_tblcashdrops.SetColumnWidth(_i,BA.ObjectToNumber(_width.Get(_i)));
_tblcashdrops.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
if (0==BA.ObjectToNumber(_width.Get(_i))) { 
_tblcashdrops.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblcashdrops.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
while (_rsinvoicelines.NextRow()) {
// editable note and reconciled flag for each cash drop
_eft = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
// Each row gets its own new field with event prefix eft, so every row owns a separate node holding
// that row's note.
_eft.Initialize(ba,"eft");
_eft.setStyle("-fx-text-fill: Green;");
_eft.setText(_rsinvoicelines.GetString("Note"));
_isact = new anywheresoftware.b4j.objects.CheckboxWrapper();
_isact.Initialize(ba,"isact");
// Only the exact text 1 ticks the box; null or 0 leaves it clear. _updatesale later writes 1 or 0
// back from this state.
if ("1".equals(_rsinvoicelines.GetString("ReconState"))) { 
_isact.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
_isact.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
_totdrops2 = (double) (_totdrops2+Double.parseDouble(_rsinvoicelines.GetString("tot")));
// Slots 5 and 6 hold the JavaFX nodes themselves, not text. This lets the table show live controls
// and lets _updatesale read the edits back by index, so reordering these columns would break that
// read-back.
_tblcashdrops.getItems().Add((Object)(new Object[]{(Object)(_rsinvoicelines.GetString("id")),(Object)(_rsinvoicelines.GetString("Reference")),(Object)(_rsinvoicelines.GetString("F_Date")),(Object)(_rsinvoicelines.GetString("Description")),(Object)(_rsinvoicelines.GetString("tot")),(Object)(_eft.getObject()),(Object)(_isact.getObject())}));
 }
;
_rsinvoicelines.Close();
 } 
       catch (Exception e60) {
			ba.setLastException(e60);
anywheresoftware.b4a.keywords.Common.LogImpl("380412727",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_totdrops.setText(BA.NumberToString(_totdrops2));
return "";
}
/**
 * Follows the same steps as _popairtime, but for the stock id in tblversion's Electricity column,
 * filling _tblelect and _totelec.
 */
public String  _popelect() throws Exception{
anywheresoftware.b4a.objects.collections.List _ourpayperams = null;
anywheresoftware.b4a.objects.collections.List _header = null;
anywheresoftware.b4a.objects.collections.List _width = null;
int _i = 0;
double _totelec2 = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rsinvoicelines = null;
int _u = 0;
_ourpayperams = new anywheresoftware.b4a.objects.collections.List();
_ourpayperams.Initialize();
_ourpayperams.Add((Object)(_main._fm_cashup._csuserid));
try {
_ourpayperams.Add((Object)(_main._sqdb.ExecQuerySingleResult("select Electricity from tblversion")));
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
// default electricity stock id when tblversion cannot be read
_ourpayperams.Add((Object)(11193));
anywheresoftware.b4a.keywords.Common.LogImpl("380281611",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// column widths; a width of 0 hides the column
_width = new anywheresoftware.b4a.objects.collections.List();
_width.Initialize();
_width.Add((Object)(0));
_width.Add((Object)(120));
_width.Add((Object)(130));
_width.Add((Object)(220));
_width.Add((Object)(85));
_i = 0;
_totelec2 = 0;
_tblelect.getItems().Clear();
try {
_rsinvoicelines = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rsinvoicelines = _main._sqdb.ExecQuery2("SELECT tblsales.id, tblsales.Reference, tblsales.F_Date, tblsales.CustomerName, SUM(tblsaleslines.inculPrice) AS tot, tblsales.ReconState, tblsales.Note, tblsales.ReconState AS expr1 FROM tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id WHERE tblsales.userid = ? AND tblsales.processed = '1'AND (tblsales.ReconState IS NULL OR tblsales.ReconState = '1'OR tblsales.ReconState = '0') AND tblsaleslines.StockID = ? GROUP BY tblsales.id, tblsales.Reference, tblsales.F_Date, tblsales.CustomerName, tblsales.ReconState, tblsales.Note, tblsales.ReconState ORDER BY tblsales.F_Date ",_ourpayperams);
_header = new anywheresoftware.b4a.objects.collections.List();
_header.Initialize();
_header.Add((Object)(""));
_header.Add((Object)("Ref"));
_header.Add((Object)("Date"));
_header.Add((Object)("Account"));
_header.Add((Object)("Amount"));
_tblelect.SetColumns(_header);
{
final int step56 = 1;
final int limit56 = (int) (_width.getSize()-1);
_i = (int) (0) ;
for (;(step56 > 0 && _i <= limit56) || (step56 < 0 && _i >= limit56);_i = ((int)(0 + _i + step56))  ) {
_tblelect.SetColumnWidth(_i,BA.ObjectToNumber(_width.Get(_i)));
_tblelect.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
if (0==BA.ObjectToNumber(_width.Get(_i))) { 
_tblelect.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblelect.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
while (_rsinvoicelines.NextRow()) {
_totelec2 = (double) (_totelec2+Double.parseDouble(_rsinvoicelines.GetString("tot")));
_tblelect.getItems().Add((Object)(new Object[]{(Object)(_rsinvoicelines.GetString("id")),(Object)(_rsinvoicelines.GetString("Reference")),(Object)(_rsinvoicelines.GetString("F_Date")),(Object)(_rsinvoicelines.GetString("CustomerName")),(Object)(_rsinvoicelines.GetString("tot"))}));
 }
;
_rsinvoicelines.Close();
 } 
       catch (Exception e48) {
			ba.setLastException(e48);
anywheresoftware.b4a.keywords.Common.LogImpl("380281650",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// returned sales are listed as negative amounts and subtracted from the total
try {
_rsinvoicelines = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rsinvoicelines = _main._sqdb.ExecQuery2("SELECT tblsalesreturned.id, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.CustomerName, SUM(tblsalesreturnedlines.inculPrice) AS tot, tblsalesreturned.ReconState, tblsalesreturned.Note, tblsalesreturned.ReconState AS expr1 FROM tblsalesreturnedlines INNER JOIN tblsalesreturned ON tblsalesreturnedlines.SalesID = tblsalesreturned.id WHERE tblsalesreturned.userid = ? AND tblsalesreturned.processed = '1'AND (tblsalesreturned.ReconState IS NULL OR tblsalesreturned.ReconState = '1'OR tblsalesreturned.ReconState = '0') AND tblsalesreturnedlines.StockID = ? GROUP BY tblsalesreturned.id, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.CustomerName, tblsalesreturned.ReconState, tblsalesreturned.Note, tblsalesreturned.ReconState ORDER BY tblsalesreturned.F_Date ",_ourpayperams);
_header = new anywheresoftware.b4a.objects.collections.List();
_header.Initialize();
_header.Add((Object)(""));
_header.Add((Object)("Ref"));
_header.Add((Object)("Date"));
_header.Add((Object)("Account"));
_header.Add((Object)("Amount"));
_tblelect.SetColumns(_header);
{
final int step86 = 1;
final int limit86 = (int) (_width.getSize()-1);
_i = (int) (0) ;
for (;(step86 > 0 && _i <= limit86) || (step86 < 0 && _i >= limit86);_i = ((int)(0 + _i + step86))  ) {
_tblelect.SetColumnWidth(_i,BA.ObjectToNumber(_width.Get(_i)));
_tblelect.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
if (0==BA.ObjectToNumber(_width.Get(_i))) { 
_tblelect.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblelect.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
while (_rsinvoicelines.NextRow()) {
// Returns lower the electricity total just as they lower the airtime total.
_totelec2 = (double) (_totelec2-Double.parseDouble(_rsinvoicelines.GetString("tot")));
_tblelect.getItems().Add((Object)(new Object[]{(Object)(_rsinvoicelines.GetString("id")),(Object)(_rsinvoicelines.GetString("Reference")),(Object)(_rsinvoicelines.GetString("F_Date")),(Object)(_rsinvoicelines.GetString("CustomerName")),(Object)(Double.parseDouble(_rsinvoicelines.GetString("tot"))*-1.0)}));
 }
;
_rsinvoicelines.Close();
 } 
       catch (Exception e79) {
			ba.setLastException(e79);
anywheresoftware.b4a.keywords.Common.LogImpl("380281681",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_totelec.setText(BA.NumberToString(_totelec2));
return "";
}
/**
 * Follows the same steps as _popairtime for the stock id in tblversion's Lotto column, filling
 * _tbllotto and _totlotto.
 */
public String  _poplotto() throws Exception{
anywheresoftware.b4a.objects.collections.List _ourpayperams = null;
anywheresoftware.b4a.objects.collections.List _header = null;
anywheresoftware.b4a.objects.collections.List _width = null;
int _i = 0;
double _totlotto2 = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rsinvoicelines = null;
int _u = 0;
_ourpayperams = new anywheresoftware.b4a.objects.collections.List();
_ourpayperams.Initialize();
_ourpayperams.Add((Object)(_main._fm_cashup._csuserid));
try {
_ourpayperams.Add((Object)(_main._sqdb.ExecQuerySingleResult("select Lotto from tblversion")));
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
// default lotto stock id when tblversion cannot be read
_ourpayperams.Add((Object)(126261));
anywheresoftware.b4a.keywords.Common.LogImpl("380347145",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// column widths; a width of 0 hides the column
_width = new anywheresoftware.b4a.objects.collections.List();
_width.Initialize();
_width.Add((Object)(0));
_width.Add((Object)(120));
_width.Add((Object)(130));
_width.Add((Object)(220));
_width.Add((Object)(85));
_i = 0;
_totlotto2 = 0;
_tbllotto.getItems().Clear();
try {
_rsinvoicelines = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rsinvoicelines = _main._sqdb.ExecQuery2("SELECT tblsales.id, tblsales.Reference, tblsales.F_Date, tblsales.CustomerName, SUM(tblsaleslines.inculPrice) AS tot, tblsales.ReconState, tblsales.Note, tblsales.ReconState AS expr1 FROM tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id WHERE tblsales.userid = ? AND tblsales.processed = '1'AND (tblsales.ReconState IS NULL OR tblsales.ReconState = '1'OR tblsales.ReconState = '0') AND tblsaleslines.StockID = ? GROUP BY tblsales.id, tblsales.Reference, tblsales.F_Date, tblsales.CustomerName, tblsales.ReconState, tblsales.Note, tblsales.ReconState ORDER BY tblsales.F_Date ",_ourpayperams);
_header = new anywheresoftware.b4a.objects.collections.List();
_header.Initialize();
_header.Add((Object)(""));
_header.Add((Object)("Ref"));
_header.Add((Object)("Date"));
_header.Add((Object)("Account"));
_header.Add((Object)("Amount"));
_tbllotto.SetColumns(_header);
{
final int step56 = 1;
final int limit56 = (int) (_width.getSize()-1);
_i = (int) (0) ;
for (;(step56 > 0 && _i <= limit56) || (step56 < 0 && _i >= limit56);_i = ((int)(0 + _i + step56))  ) {
_tbllotto.SetColumnWidth(_i,BA.ObjectToNumber(_width.Get(_i)));
_tbllotto.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
if (0==BA.ObjectToNumber(_width.Get(_i))) { 
_tbllotto.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tbllotto.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
while (_rsinvoicelines.NextRow()) {
_totlotto2 = (double) (_totlotto2+Double.parseDouble(_rsinvoicelines.GetString("tot")));
_tbllotto.getItems().Add((Object)(new Object[]{(Object)(_rsinvoicelines.GetString("id")),(Object)(_rsinvoicelines.GetString("Reference")),(Object)(_rsinvoicelines.GetString("F_Date")),(Object)(_rsinvoicelines.GetString("CustomerName")),(Object)(_rsinvoicelines.GetString("tot"))}));
 }
;
_rsinvoicelines.Close();
 } 
       catch (Exception e48) {
			ba.setLastException(e48);
anywheresoftware.b4a.keywords.Common.LogImpl("380347182",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// returned sales are listed as negative amounts and subtracted from the total
try {
_rsinvoicelines = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rsinvoicelines = _main._sqdb.ExecQuery2("SELECT tblsalesreturned.id, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.CustomerName, SUM(tblsalesreturnedlines.inculPrice) AS tot, tblsalesreturned.ReconState, tblsalesreturned.Note, tblsalesreturned.ReconState AS expr1 FROM tblsalesreturnedlines INNER JOIN tblsalesreturned ON tblsalesreturnedlines.SalesID = tblsalesreturned.id WHERE tblsalesreturned.userid = ? AND tblsalesreturned.processed = '1'AND (tblsalesreturned.ReconState IS NULL OR tblsalesreturned.ReconState = '1'OR tblsalesreturned.ReconState = '0') AND tblsalesreturnedlines.StockID = ? GROUP BY tblsalesreturned.id, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.CustomerName, tblsalesreturned.ReconState, tblsalesreturned.Note, tblsalesreturned.ReconState ORDER BY tblsalesreturned.F_Date ",_ourpayperams);
_header = new anywheresoftware.b4a.objects.collections.List();
_header.Initialize();
_header.Add((Object)(""));
_header.Add((Object)("Ref"));
_header.Add((Object)("Date"));
_header.Add((Object)("Account"));
_header.Add((Object)("Amount"));
_tbllotto.SetColumns(_header);
{
final int step86 = 1;
final int limit86 = (int) (_width.getSize()-1);
_i = (int) (0) ;
for (;(step86 > 0 && _i <= limit86) || (step86 < 0 && _i >= limit86);_i = ((int)(0 + _i + step86))  ) {
_tbllotto.SetColumnWidth(_i,BA.ObjectToNumber(_width.Get(_i)));
_tbllotto.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
if (0==BA.ObjectToNumber(_width.Get(_i))) { 
_tbllotto.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tbllotto.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
while (_rsinvoicelines.NextRow()) {
// A returned lotto sale counts against the total and is shown with a minus sign.
_totlotto2 = (double) (_totlotto2-Double.parseDouble(_rsinvoicelines.GetString("tot")));
_tbllotto.getItems().Add((Object)(new Object[]{(Object)(_rsinvoicelines.GetString("id")),(Object)(_rsinvoicelines.GetString("Reference")),(Object)(_rsinvoicelines.GetString("F_Date")),(Object)(_rsinvoicelines.GetString("CustomerName")),(Object)(Double.parseDouble(_rsinvoicelines.GetString("tot"))*-1.0)}));
 }
;
_rsinvoicelines.Close();
 } 
       catch (Exception e79) {
			ba.setLastException(e79);
anywheresoftware.b4a.keywords.Common.LogImpl("380347213",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_totlotto.setText(BA.NumberToString(_totlotto2));
return "";
}
/**
 * Reloads the page from the database. It must run after _initialize, because it writes into the
 * wrappers loaded there.
 */
public String  _refreshdata() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
try {
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// latest unprocessed cash-up of the current shop and user
_rs = _main._sqdb.ExecQuery("Select * from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._fm_cashup._csshopid)+" and userid="+BA.NumberToString(_main._fm_cashup._csuserid)+" order by Reference desc ");
// Only the first row is read. With no row, _csid, both labels and all four tables keep their
// previous contents.
if (_rs.NextRow()) { 
// _csid is set before the tables are filled; _updatesale later uses it as the update key.
_csid = _rs.GetString("id");
_f_date.setText(_rs.GetString("F_Date"));
_tellername.setText(_main._fm_cashup._csusername);
// Each pop method catches and logs its own query errors, so a failure in one still lets the
// following ones run.
_popcashdrops();
_popairtime();
_popelect();
_poplotto();
 };
_rs.Close();
 } 
       catch (Exception e50) {
			ba.setLastException(e50);
// Closes the result set only if the wrapper exists and was initialized, so an exception before or
// during the query does not cause a second failure here.
if (_rs != null && _rs.IsInitialized()) {
_rs.Close();
 };
anywheresoftware.b4a.keywords.Common.LogImpl("380150542",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Writes the cash drop edits and then advances the stage. It has no try, so a database error
 * propagates to whichever button handler called it.
 */
public String  _updatesale() throws Exception{
int _i = 0;
Object[] _data = null;
anywheresoftware.b4a.objects.collections.List _args = null;
anywheresoftware.b4j.objects.CheckboxWrapper _ischeck = null;
anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _eft = null;
anywheresoftware.b4a.objects.collections.Map _db1 = null;
anywheresoftware.b4a.objects.collections.Map _updatemap = null;
anywheresoftware.b4a.objects.collections.Map _trimmedmap = null;
_args = new anywheresoftware.b4a.objects.collections.List();
_ischeck = new anywheresoftware.b4j.objects.CheckboxWrapper();
_eft = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
// save note and reconciled flag of every cash drop row
{
final int step5 = 1;
// With an empty table the limit is -1 and the loop body never runs, but the stage update below
// still happens.
final int limit5 = (int) (_tblcashdrops.getItems().getSize()-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5);_i = ((int)(0 + _i + step5))  ) {
_data = (Object[])(_tblcashdrops.getItems().Get(_i));
// Re-initialized on each pass, so the list holds just this row's three arguments.
_args.Initialize();
// Wraps the TextField that _popcashdrops stored in slot 5; the cast throws if the row layout
// changes.
_eft = (anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper(), (javafx.scene.control.TextField)(_data[(int) (5)]));
_args.Add((Object)(_eft.getText()));
_ischeck = (anywheresoftware.b4j.objects.CheckboxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.CheckboxWrapper(), (javafx.scene.control.CheckBox)(_data[(int) (6)]));
// A ticked box is saved as 1 and an unticked one as 0.
if (_ischeck.getChecked()) { 
_args.Add((Object)(1));
 }else {
_args.Add((Object)(0));
 };
// Slot 0 is the cash drop id. The argument order Note, ReconState, id follows the placeholders in
// the statement.
_args.Add(_data[(int) (0)]);
_main._sqdb.ExecNonQuery2("UPDATE tblcashdrops SET Note = ?,ReconState = ? WHERE id=?;",_args);
 }
};
// move the cash-up on to stage 8
_db1 = new anywheresoftware.b4a.objects.collections.Map();
_db1.Initialize();
_db1.Put((Object)("id"),(Object)(_csid));
_updatemap = new anywheresoftware.b4a.objects.collections.Map();
_updatemap.Initialize();
// The map passes through _functions._trimmapofempty, and _dbutils._updaterecord2 then applies the
// result to the _cstablename row whose id equals _csid.
_updatemap.Put((Object)("CUStage"),(Object)(8));
_trimmedmap = new anywheresoftware.b4a.objects.collections.Map();
_trimmedmap = _functions._trimmapofempty(_updatemap);
_dbutils._updaterecord2(_cstablename,_trimmedmap,_db1);
return "";
}
/**
 * Records the sender, then reports SubNotFound for every sub name, so no sub is run from here.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
