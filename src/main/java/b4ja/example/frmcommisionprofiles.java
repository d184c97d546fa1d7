/*
 * Edits commission profiles in a JavaFX form: a profile is one row of the clcomissionrules table
 * (code and description), and its steps are rows of clcomissionrulessteps whose ruleid is the
 * profile's id. _initialize loads the layout, shows the Add, Save and Delete buttons according to
 * the user's rights, routes key events of the steps grid to _clcomissionrulessteps_event and
 * translates texts. _refreshdata fills the profile list; a click or a find-box match sets _csid
 * and calls _ccpopselected, which loads the profile fields and then rebuilds the steps grid
 * through _addrow. Steps are added, deleted and edited cell by cell from keys, each change written
 * to the database at once, using the row and column that
 * _clcomissionrulessteps_selectedcellchanged last stored. _csid and _recinsert are shared by every
 * method and decide which record is saved, deleted or shown.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements BA.SubDelegator so the runtime can call subs by name through callSub; every other
 * event sub is found by the runtime through the htSubs method table.
 */
public class frmcommisionprofiles extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by all instances: it is built by loadHtSubs only when the first instance
     * initializes, and every later instance reuses it.
     */
    public static HashMap<String, Method> htSubs;

			/**
			 * Creates the FxBA only when ba is still null, so a second call keeps the existing
			 * one, then runs _class_globals so that every wrapper field exists before _initialize
			 * uses it.
			 */
			private void innerInitialize(BA _ba) throws Exception {
				if (ba == null) {
					ba = new FxBA("b4ja.example", "b4ja.example.frmcommisionprofiles", this);
					if (htSubs == null) {
						ba.loadHtSubs(this.getClass());
						htSubs = ba.htSubs;
					}
					ba.htSubs = htSubs;
					
				}
                if (BA.isShellModeRuntimeCheck(ba)) 
                    this.getClass().getMethod("_class_globals", frmcommisionprofiles.class).invoke(this, new Object[] {null});
                else
                    ba.raiseEvent2(null, true, "class_globals", false);
			}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
/**
 * Index of the last selected row of _tblmain; _class_globals sets it to -1, and
 * _tblmain_mouseclicked loads nothing while it stays -1.
 */
public long _csindexshop = 0L;
public String _csname = "";
/**
 * Id of the profile now shown; 0 means none. It is the key for save, update and delete, and the
 * ruleid for the steps query and for new steps.
 */
public long _csid = 0L;
/**
 * True after Add, so _btnsave_action inserts a new profile; _ccpopselected sets it back to false
 * so a later save updates the loaded row.
 */
public boolean _recinsert = false;
/**
 * Profile table name, set to "clcomissionrules" in _initialize; every profile query and write
 * builds on it.
 */
public String _cstable = "";
/**
 * Code text kept at save time; _refreshdata writes it back into the find box and into _csname.
 */
public String _csfindval = "";
/**
 * Form name passed both to _main._sec._getall and to _functions._confirm; _class_globals sets it.
 */
public String _csformsec = "";
/**
 * Row, column and value of the selected steps cell. They are -1 after each grid rebuild, so a cell
 * must be selected again before any key edit.
 */
public int _gclcomissionrulesstepsrowindex = 0;
public int _gclcomissionrulesstepscolindex = 0;
public Object _gclcomissionrulesstepscell = null;
/**
 * Set when Control is pressed and cleared when it is released, so a press of S counts as a save
 * only while Control is held.
 */
public boolean _ctrlhooked = false;
/**
 * One-shot timer; its "UpdateTimer" event name makes the runtime call _updatetimer_tick.
 */
public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlt = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndelete = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnld = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _code = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _description = null;
public anywheresoftware.b4j.objects.TableViewWrapper _clcomissionrulessteps = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlb = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Appends one row to the steps grid from a database row, turning the eleven string arguments into
 * sixteen cells: 0 start criteria, 1 the text "multiple ", 2 start multiple, 3 and-criteria, 4
 * "multiple", 5 end multiple, 6 proportional or whole, 7 commission target, 8 supplier
 * description, 9 fixed or percent, 10 amount, 11 to 14 empty, 15 step id.
 */
public String  _addrow(String _id,String _ruleid,String _multiplevalif,String _ifcriteria,String _andcriteria,String _multiplevaland,String _comtarget,String _comamount,String _fixedorpercent,String _commisiontosupplierid,String _multipleproportionalorwhole) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbstartingmultiple = null;
anywheresoftware.b4j.objects.LabelWrapper _lbendingmultiple = null;
anywheresoftware.b4j.objects.LabelWrapper _lbandcriteria = null;
anywheresoftware.b4j.objects.LabelWrapper _lbstartcriteria = null;
anywheresoftware.b4j.objects.LabelWrapper _lbcomtarget = null;
anywheresoftware.b4j.objects.LabelWrapper _lbcomamountortype = null;
anywheresoftware.b4j.objects.LabelWrapper _lbdcommisiontosupplier = null;
anywheresoftware.b4j.objects.LabelWrapper _lbamount = null;
anywheresoftware.b4j.objects.LabelWrapper _lbproportionalorwhole = null;
_lbstartingmultiple = new anywheresoftware.b4j.objects.LabelWrapper();
_lbendingmultiple = new anywheresoftware.b4j.objects.LabelWrapper();
_lbandcriteria = new anywheresoftware.b4j.objects.LabelWrapper();
_lbstartcriteria = new anywheresoftware.b4j.objects.LabelWrapper();
_lbcomtarget = new anywheresoftware.b4j.objects.LabelWrapper();
_lbcomamountortype = new anywheresoftware.b4j.objects.LabelWrapper();
_lbdcommisiontosupplier = new anywheresoftware.b4j.objects.LabelWrapper();
_lbamount = new anywheresoftware.b4j.objects.LabelWrapper();
_lbproportionalorwhole = new anywheresoftware.b4j.objects.LabelWrapper();
// Each label is initialized with an empty event name and coloured blue, so the cells built from
// data stand apart from the plain text cells 1 and 4.
_lbstartingmultiple.Initialize(ba,"");
_lbstartingmultiple.setStyle("-fx-text-fill: Blue;");
_lbendingmultiple.Initialize(ba,"");
_lbendingmultiple.setStyle("-fx-text-fill: Blue;");
_lbandcriteria.Initialize(ba,"");
_lbandcriteria.setStyle("-fx-text-fill: Blue;");
_lbstartcriteria.Initialize(ba,"");
_lbstartcriteria.setStyle("-fx-text-fill: Blue;");
_lbcomtarget.Initialize(ba,"");
_lbcomtarget.setStyle("-fx-text-fill: Blue;");
_lbcomamountortype.Initialize(ba,"");
_lbcomamountortype.setStyle("-fx-text-fill: Blue;");
_lbdcommisiontosupplier.Initialize(ba,"");
_lbdcommisiontosupplier.setStyle("-fx-text-fill: Blue;");
_lbamount.Initialize(ba,"");
_lbamount.setStyle("-fx-text-fill: Blue;");
_lbproportionalorwhole.Initialize(ba,"");
_lbproportionalorwhole.setStyle("-fx-text-fill: Blue;");
// Labels rather than plain strings go into the row, so _clcomissionrulessteps_event can later
// change the text of a cell in place through the same Label object.
_lbstartingmultiple.setText(_multiplevalif);
_lbstartcriteria.setText(_ifcriteria);
_lbandcriteria.setText(_andcriteria);
_lbendingmultiple.setText(_multiplevaland);
_lbcomtarget.setText(_comtarget);
_lbamount.setText(_comamount);
_lbcomamountortype.setText(_fixedorpercent);
_lbproportionalorwhole.setText(_multipleproportionalorwhole);
// The supplier id is parsed as a number. For example, "0" gives 0.0, which is not above 0, so the
// cell stays blank, while "7" looks up the description of supplier 7. A null or non-numeric id
// throws; the exception is caught, the cell is blanked and the error is logged.
try { if (Double.parseDouble(_commisiontosupplierid)>0.0) { 
_lbdcommisiontosupplier.setText(_main._sqdb.ExecQuerySingleResult("Select description from clsuppliers where id=" +_commisiontosupplierid));
 }else {
_lbdcommisiontosupplier.setText("");
 };
 } 
       catch (Exception e33) {
			ba.setLastException(e33); _lbdcommisiontosupplier.setText("");
anywheresoftware.b4a.keywords.Common.LogImpl("388670266",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 // the step id is kept in the hidden last column (index 15)
_clcomissionrulessteps.getItems().Add((Object)(new Object[]{(Object)(_lbstartcriteria.getObject()),(Object)("multiple "),(Object)(_lbstartingmultiple.getObject()),(Object)(_lbandcriteria.getObject()),(Object)("multiple"),(Object)(_lbendingmultiple.getObject()),(Object)(_lbproportionalorwhole.getObject()),(Object)(_lbcomtarget.getObject()),(Object)(_lbdcommisiontosupplier.getObject()),(Object)(_lbcomamountortype.getObject()),(Object)(_lbamount.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(_id)}));
return "";
}
/**
 * Starts a new profile: later saves insert rather than update, and the fields and steps grid are
 * emptied. _csid is left as it is until the save replaces it.
 */
public String  _btnadd_action() throws Exception{
_recinsert = anywheresoftware.b4a.keywords.Common.True;
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_code.RequestFocus();
_cleardata();
return "";
}
/**
 * Deletes the current profile after the user confirms in the dialog; the delete runs only when
 * _msg._show() returns true.
 */
public String  _btndelete_action() throws Exception{
frmdialog _msg = null;
anywheresoftware.b4a.objects.collections.Map _wheremap = null;
_msg = new frmdialog();
_msg._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csname+"?","l");
if (BA.ObjectToBoolean(_msg._show())==anywheresoftware.b4a.keywords.Common.True) { 
if (_main._sec._redelete.Get((Object)("Confirm")).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
 };
// Deletes by id alone, then sets _csid to 0 and passes it to _functions._updateactiverecord, so
// the form is no longer tied to the removed record.
_wheremap = new anywheresoftware.b4a.objects.collections.Map();
_wheremap.Initialize();
_wheremap.Put((Object)("id"),(Object)(_csid));
_dbutils._deleterecord(_cstable,_wheremap,"Base");
_csid = (long) (0);
_functions._updateactiverecord("frmCommisionProfiles",_csid);
 };
return "";
}
/**
 * Saves the profile fields. When the Edit right's "Confirm" entry is "Yes", _functions._confirm
 * must pass first. The feedback text and the clearing timer are set before the map is checked, so
 * they appear even when nothing is written.
 */
public String  _btnsave_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _valuesmap = null;
anywheresoftware.b4a.objects.collections.Map _cleanmap = null;
anywheresoftware.b4a.objects.collections.Map _wheremap = null;
if (_main._sec._reedit.Get((Object)("Confirm")).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
 };
_lblfeedback.setText("Saving Document");
// Keeps the code so that _refreshdata can find the saved profile again by its code.
_csfindval = _code.getText();
_valuesmap = new anywheresoftware.b4a.objects.collections.Map();
_valuesmap.Initialize();
// Values go through _functions._checktextchanges and then _functions._trimmapofnulls; when the
// trimmed map is empty, no database call is made.
_valuesmap.Put((Object)("code"),(Object)(_functions._checktextchanges(_code)));
_valuesmap.Put((Object)("Description"),(Object)(_functions._checktextchanges(_description)));
 // clears the feedback label after a few seconds
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_cleanmap = new anywheresoftware.b4a.objects.collections.Map();
_cleanmap = _functions._trimmapofnulls(_valuesmap);
_wheremap = new anywheresoftware.b4a.objects.collections.Map();
_wheremap.Initialize();
_wheremap.Put((Object)("id"),(Object)(_csid));
if (_cleanmap.getSize()>0) { 
// Update path: writes only the trimmed values to the row with id _csid, then reloads the form from
// the database.
if (_recinsert==anywheresoftware.b4a.keywords.Common.False) { 
_dbutils._updaterecord2(_cstable,_cleanmap,_wheremap);
_ccpopselected();
 }else {
// Insert path: after the insert, the new id is read back as max(id) of the table, so the newest
// row must hold the largest id. For example, "12" parses to 12.0 and is cast to 12. _refreshdata
// then reloads the list and, because _csid is now above 0, the new profile as well.
_dbutils._insertsingle(_cstable,_cleanmap,anywheresoftware.b4a.keywords.Common.True);
_csid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from "+_cstable)));
_functions._updateactiverecord("frmCommisionProfiles",_csid);
_refreshdata();
 };
 };
return "";
}
/**
 * Loads the profile with id _csid into the code and description fields, switches the form to edit
 * mode, enables all three buttons and rebuilds the steps grid. Any exception skips the remaining
 * steps and logs "opps".
 */
public String  _ccpopselected() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _params = null;
// The id is recorded as the form's active record first, so _refreshdata can restore it later from
// _main._currec.
try { _functions._updateactiverecord("frmCommisionProfiles",_csid);
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
_params.Add((Object)(_csid));
// The id is bound as a parameter. When no row matches, the loop runs zero times and the fields
// keep their previous text.
_rs = _main._sqdb.ExecQuery2("select * from "+_cstable+" where id=?",_params);
while (_rs.NextRow()) {
// The tag is set to the same value as the text, so each field carries its value as loaded.
_code.setText(_rs.GetString("Code"));
_code.setTag((Object)(_rs.GetString("Code")));
_description.setText(_rs.GetString("Description"));
_description.setTag((Object)(_rs.GetString("Description")));
 }
;
_rs.Close();
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_ccpopselectedclcomissionrulessteps();
 } 
       catch (Exception e52) {
			ba.setLastException(e52); anywheresoftware.b4a.keywords.Common.LogImpl("388539156","opps",0);
 };
return "";
}
/**
 * Rebuilds the steps grid for profile _csid: it resets the selected cell, clears the rows, sets 16
 * headings and widths, then adds one row per step. Because setSingleCellSelection is outside the
 * try, it still runs after a query failure.
 */
public String  _ccpopselectedclcomissionrulessteps() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.List _width = null;
anywheresoftware.b4a.objects.collections.List _rd = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _fn = null;
// The old row and column indexes would point into rows that are about to be cleared, so both go to
// -1 until a cell is selected again.
_gclcomissionrulesstepsrowindex = (int) (-1);
_gclcomissionrulesstepscolindex = (int) (-1);
 // column widths; a width of 0 hides the column
_width = new anywheresoftware.b4a.objects.collections.List();
_width.Initialize();
// Sixteen widths, one per heading below. For example, index 15 has width 0, so the step-id column
// exists but is hidden.
_width.Add((Object)(80));
_width.Add((Object)(80));
_width.Add((Object)(80));
_width.Add((Object)(120));
_width.Add((Object)(120));
_width.Add((Object)(120));
_width.Add((Object)(120));
_width.Add((Object)(80));
_width.Add((Object)(80));
_width.Add((Object)(80));
_width.Add((Object)(80));
_width.Add((Object)(0));
_width.Add((Object)(0));
_width.Add((Object)(0));
_width.Add((Object)(0));
_width.Add((Object)(0));
// Single query parameter: the profile id, matched against clcomissionrulessteps.ruleid.
_rd = new anywheresoftware.b4a.objects.collections.List();
_rd.Initialize();
_rd.Add((Object)(_csid));
try { _rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Existing rows are cleared before the query, so on a failure the grid stays empty rather than
// showing another profile's steps.
_clcomissionrulessteps.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("SELECT"+anywheresoftware.b4a.keywords.Common.CRLF+"  clcomissionrulessteps.*"+anywheresoftware.b4a.keywords.Common.CRLF+"FROM clcomissionrulessteps"+anywheresoftware.b4a.keywords.Common.CRLF+"WHERE clcomissionrulessteps.ruleid = ?"+anywheresoftware.b4a.keywords.Common.CRLF+"ORDER BY clcomissionrulessteps.multiplevalif",_rd);
_fn = new anywheresoftware.b4a.objects.collections.List();
_fn.Initialize();
// Headings follow the cell order built by _addrow; index 15 is titled "id" because it holds the
// step id that every edit and delete uses as its key.
_fn.Add((Object)(""));
_fn.Add((Object)("Criteria"));
_fn.Add((Object)("Start Multiple"));
_fn.Add((Object)("And or then"));
_fn.Add((Object)(""));
_fn.Add((Object)("End Multiple"));
_fn.Add((Object)("Proportional/Complete"));
_fn.Add((Object)("Target Type"));
_fn.Add((Object)("Target Name"));
_fn.Add((Object)("Comm Type"));
_fn.Add((Object)("Comm Amount"));
_fn.Add((Object)(""));
_fn.Add((Object)(""));
_fn.Add((Object)(""));
_fn.Add((Object)(""));
_fn.Add((Object)("id"));
_clcomissionrulessteps.SetColumns(_fn);
{
// Runs i from 0 to size-1, that is 0 to 15, giving every column its width, turning sorting off and
// hiding the zero-width ones. With sorting off, the rows stay in the query's multiplevalif order.
final int step85 = 1;
final int limit85 = (int) (_width.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit85 ;_i = _i + step85 ) {
_clcomissionrulessteps.SetColumnWidth(_i,BA.ObjectToNumber(_width.Get(_i)));
_clcomissionrulessteps.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
if (0==BA.ObjectToNumber(_width.Get(_i))) { 
_clcomissionrulessteps.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_clcomissionrulessteps.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
// Each field is read as a string and passed in _addrow's parameter order; ruleid is passed as
// well.
while (_rs.NextRow()) {
_addrow(_rs.GetString("id"),_rs.GetString("ruleid"),_rs.GetString("multiplevalif"),_rs.GetString("ifcriteria"),_rs.GetString("andcriteria"),_rs.GetString("multiplevaland"),_rs.GetString("comtarget"),_rs.GetString("comamount"),_rs.GetString("fixedorpercent"),_rs.GetString("commisiontosupplierid"),_rs.GetString("multipleproportionalorwhole"));
 }
;
_rs.Close();
 } 
       catch (Exception e128) {
			ba.setLastException(e128); anywheresoftware.b4a.keywords.Common.LogImpl("388604737",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Single-cell selection makes the grid report a column to
// _clcomissionrulessteps_selectedcellchanged, which the edit keys need in order to choose what to
// change.
_clcomissionrulessteps.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Creates every wrapper field and sets the starting values; innerInitialize runs it before
 * _initialize loads the layout.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
// -1 means no list row has been selected yet, which blocks _tblmain_mouseclicked.
_csindexshop = (long) (-1);
_csname = "";
_csid = 0;
_recinsert = false;
_cstable = "";
_csfindval = "";
_csformsec = "Commision Profiles";
_gclcomissionrulesstepsrowindex = 0;
_gclcomissionrulesstepscolindex = 0;
_gclcomissionrulesstepscell = new Object();
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
_updatesavelabel = new anywheresoftware.b4a.objects.Timer();
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnlt = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_tblmain = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnadd = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndelete = new anywheresoftware.b4j.objects.ButtonWrapper();
_txtfind = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_pnld = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_code = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_description = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_clcomissionrulessteps = new anywheresoftware.b4j.objects.TableViewWrapper();
_pnlb = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
return "";
}
/**
 * Handles every key event of the steps grid, routed here by the handler set in _initialize. A
 * press of Control then S saves the profile. On key release, Delete or Subtract removes the
 * selected step, Insert or Add adds a default step, Control clears the Control flag, and the
 * back-quote key edits the selected cell. Any exception in the body is caught and logged.
 */
public String  _clcomissionrulessteps_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _et = "";
String _kc = "";
String _text = "";
String _character = "";
String _myval = "";
long _id = 0L;
anywheresoftware.b4a.objects.collections.List _listn = null;
anywheresoftware.b4j.objects.LabelWrapper _lb = null;
anywheresoftware.b4a.objects.collections.Map _where = null;
Object[] _row = null;
anywheresoftware.b4a.objects.collections.Map _values = null;
anywheresoftware.b4a.objects.collections.Map _wheremap = null;
anywheresoftware.b4a.objects.collections.Map _valuesmap = null;
anywheresoftware.b4a.objects.collections.List _params = null;
frmdialog _msg = null;
frmquicklookup _quick = null;
try { _r = new anywheresoftware.b4j.agraham.reflection.Reflection();
// The event object is read through reflection: getCode gives a JavaFX KeyCode, whose string form
// is its name, such as "DELETE" or "BACK_QUOTE", and getEventType gives a name such as
// "KEY_PRESSED".
_r.Target = (Object)(_ev.getObject());
_character = BA.ObjectToString(_r.RunMethod("getCharacter"));
_kc = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_et = BA.ObjectToString(_r.RunMethod("getEventType"));
// switchObjectToInt gives the index of the matching string; other event types, such as KEY_TYPED,
// match no case and do nothing.
switch (BA.switchObjectToInt(_et,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
 // Ctrl+S saves the profile
switch (BA.switchObjectToInt(_kc,"CONTROL","S")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 1: {
// S saves only while _ctrlhooked is set and the Edit right's "User" entry is "Yes"; a plain S does
// nothing.
if (_ctrlhooked==anywheresoftware.b4a.keywords.Common.True && _main._sec._reedit.Get((Object)("User")).equals((Object)("Yes"))) { 
_btnsave_action();
 };
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_kc,"DELETE","SUBTRACT","INSERT","ADD","CONTROL","BACK_QUOTE")) {
case 0: 
case 1: {
// Without the Delete right, break leaves the key switch before any dialog is shown.
if (_main._sec._redelete.Get((Object)("User")).equals((Object)("Yes")) == false) { break; }
_id = 0L;
_msg = new frmdialog();
_msg._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to Delete this Option?"),"l");
if (BA.ObjectToBoolean(_msg._show())==anywheresoftware.b4a.keywords.Common.True) { 
// The step id comes from hidden cell 15 of the selected row. The row leaves the grid only after
// the database delete returns; a failure is logged and the row stays.
try { _id = BA.ObjectToLongNumber(((Object[])(_clcomissionrulessteps.getItems().Get(_gclcomissionrulesstepsrowindex)))[(int) (15)]);
_wheremap = new anywheresoftware.b4a.objects.collections.Map();
_wheremap.Initialize();
_wheremap.Put((Object)("id"),(Object)(_id));
_dbutils._deleterecord("clcomissionrulessteps",_wheremap,"Base");
_clcomissionrulessteps.getItems().RemoveAt(_gclcomissionrulesstepsrowindex);
 } 
       catch (Exception e24) {
			ba.setLastException(e24); anywheresoftware.b4a.keywords.Common.LogImpl("388801317",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
 break; }
case 2: 
case 3: {
// Adds a step for the current profile with zero numbers and empty texts, without
// multipleproportionalorwhole. The grid is then rebuilt from the database rather than appended to,
// so the new row appears in query order.
if (_main._sec._readd.Get((Object)("User")).equals((Object)("Yes")) == false) { break; }
_id = 0L;
_valuesmap = new anywheresoftware.b4a.objects.collections.Map();
_valuesmap.Initialize();
_valuesmap.Put((Object)("ruleid"),(Object)(_csid));
_valuesmap.Put((Object)("multiplevalif"),(Object)(0));
_valuesmap.Put((Object)("ifcriteria"),(Object)(""));
_valuesmap.Put((Object)("andcriteria"),(Object)(""));
_valuesmap.Put((Object)("multiplevaland"),(Object)(0));
_valuesmap.Put((Object)("comtarget"),(Object)(""));
_valuesmap.Put((Object)("comamount"),(Object)(0));
_valuesmap.Put((Object)("fixedorpercent"),(Object)(""));
_valuesmap.Put((Object)("commisiontosupplierid"),(Object)(0));
_dbutils._insertsingle("clcomissionrulessteps",_valuesmap,anywheresoftware.b4a.keywords.Common.True);
_id = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clcomissionrulessteps where ruleid="+BA.NumberToString(_csid))));
_ccpopselectedclcomissionrulessteps();
 break; }
case 4: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 5: {
// Without the Edit right, break skips every column edit. Columns 1, 4 and 11 to 15 have no branch
// below, so the key does nothing there.
if (_main._sec._reedit.Get((Object)("User")).equals((Object)("Yes")) == false) { break; }
 // edit the selected cell according to its column
if (_gclcomissionrulesstepscolindex==0) { 
// Column 0 offers "From" or "At" and writes the choice to ifcriteria; an empty result from the
// lookup leaves both the cell and the database unchanged.
_listn = new anywheresoftware.b4a.objects.collections.List();
_listn.Initialize();
_listn.Add((Object)("From"));
_listn.Add((Object)("At"));
_quick = new frmquicklookup();
_quick._initialize(ba,_main._mainform,"Start criteria?",_listn);
_myval = _quick._show();
if ((_myval).equals("") == false) { 
_lb = new anywheresoftware.b4j.objects.LabelWrapper();
_row = (Object[])(_clcomissionrulessteps.getItems().Get(_gclcomissionrulesstepsrowindex));
// The row array holds the JavaFX Label that _addrow stored, so wrapping it and calling setText
// changes the visible cell; the database row is found by row[15].
_lb = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_row[_gclcomissionrulesstepscolindex]));
_where = new anywheresoftware.b4a.objects.collections.Map();
_where.Initialize();
_where.Put((Object)("id"),(Object)(_row[(int) (15)]));
_values = new anywheresoftware.b4a.objects.collections.Map();
_values.Initialize();
_lb.setText(_myval);
_values.Put((Object)("ifcriteria"),(Object)(_myval));
_dbutils._updaterecord2("clcomissionrulessteps",_values,_where);
 };
 };
if (_gclcomissionrulesstepscolindex==2) { 
// Columns 2, 5 and 10 are edited in place through _functions._changetablecell with a prompt. The
// label's text is then read back and written to multiplevalif, multiplevaland or comamount, even
// when it is unchanged.
_functions._changetablecell(_clcomissionrulessteps,_gclcomissionrulesstepsrowindex,_gclcomissionrulesstepscolindex,"Starting Multiple");
_lb = new anywheresoftware.b4j.objects.LabelWrapper();
_row = (Object[])(_clcomissionrulessteps.getItems().Get(_gclcomissionrulesstepsrowindex));
_lb = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_row[_gclcomissionrulesstepscolindex]));
_where = new anywheresoftware.b4a.objects.collections.Map();
_where.Initialize();
_where.Put((Object)("id"),(Object)(_row[(int) (15)]));
_values = new anywheresoftware.b4a.objects.collections.Map();
_values.Initialize();
_values.Put((Object)("multiplevalif"),(Object)(_lb.getText()));
_dbutils._updaterecord2("clcomissionrulessteps",_values,_where);
 };
if (_gclcomissionrulesstepscolindex==3) { 
// Column 3 offers four joining words and writes the choice to andcriteria.
_listn = new anywheresoftware.b4a.objects.collections.List();
_listn.Initialize();
_listn.Add((Object)("to"));
_listn.Add((Object)("every"));
_listn.Add((Object)("and only"));
_listn.Add((Object)("and then on"));
_quick = new frmquicklookup();
_quick._initialize(ba,_main._mainform,"And option?",_listn);
_myval = _quick._show();
if ((_myval).equals("") == false) { 
_lb = new anywheresoftware.b4j.objects.LabelWrapper();
_row = (Object[])(_clcomissionrulessteps.getItems().Get(_gclcomissionrulesstepsrowindex));
_lb = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_row[_gclcomissionrulesstepscolindex]));
_where = new anywheresoftware.b4a.objects.collections.Map();
_where.Initialize();
_where.Put((Object)("id"),(Object)(_row[(int) (15)]));
_values = new anywheresoftware.b4a.objects.collections.Map();
_values.Initialize();
_lb.setText(_myval);
_values.Put((Object)("andcriteria"),(Object)(_myval));
_dbutils._updaterecord2("clcomissionrulessteps",_values,_where);
 };
 };
if (_gclcomissionrulesstepscolindex==5) { 
_functions._changetablecell(_clcomissionrulessteps,_gclcomissionrulesstepsrowindex,_gclcomissionrulesstepscolindex,"End Multiple");
_lb = new anywheresoftware.b4j.objects.LabelWrapper();
_row = (Object[])(_clcomissionrulessteps.getItems().Get(_gclcomissionrulesstepsrowindex));
_lb = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_row[_gclcomissionrulesstepscolindex]));
_where = new anywheresoftware.b4a.objects.collections.Map();
_where.Initialize();
_where.Put((Object)("id"),(Object)(_row[(int) (15)]));
_values = new anywheresoftware.b4a.objects.collections.Map();
_values.Initialize();
_values.Put((Object)("multiplevaland"),(Object)(_lb.getText()));
_dbutils._updaterecord2("clcomissionrulessteps",_values,_where);
 };
if (_gclcomissionrulesstepscolindex==6) { 
// Column 6 chooses "Proportional" or "Complete" for multipleproportionalorwhole.
_listn = new anywheresoftware.b4a.objects.collections.List();
_listn.Initialize();
_listn.Add((Object)("Proportional"));
_listn.Add((Object)("Complete"));
_quick = new frmquicklookup();
_quick._initialize(ba,_main._mainform,"Is the Multiple proportional or a complete multiple?",_listn);
_myval = _quick._show();
if ((_myval).equals("") == false) { 
_lb = new anywheresoftware.b4j.objects.LabelWrapper();
_row = (Object[])(_clcomissionrulessteps.getItems().Get(_gclcomissionrulesstepsrowindex));
_lb = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_row[_gclcomissionrulesstepscolindex]));
_where = new anywheresoftware.b4a.objects.collections.Map();
_where.Initialize();
_where.Put((Object)("id"),(Object)(_row[(int) (15)]));
_values = new anywheresoftware.b4a.objects.collections.Map();
_values.Initialize();
_lb.setText(_myval);
_values.Put((Object)("multipleproportionalorwhole"),(Object)(_myval));
_dbutils._updaterecord2("clcomissionrulessteps",_values,_where);
 };
 };
if (_gclcomissionrulesstepscolindex==7) { 
// Column 7 chooses who receives the commission and writes it to comtarget.
_listn = new anywheresoftware.b4a.objects.collections.List();
_listn.Initialize();
_listn.Add((Object)("Agent"));
_listn.Add((Object)("Supervisor"));
_listn.Add((Object)("Supervisors Supervisor"));
_listn.Add((Object)("External Supplier"));
_quick = new frmquicklookup();
_quick._initialize(ba,_main._mainform,"Who gets the commision?",_listn);
_myval = _quick._show();
if ((_myval).equals("") == false) { 
_lb = new anywheresoftware.b4j.objects.LabelWrapper();
_row = (Object[])(_clcomissionrulessteps.getItems().Get(_gclcomissionrulesstepsrowindex));
_lb = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_row[_gclcomissionrulesstepscolindex]));
_where = new anywheresoftware.b4a.objects.collections.Map();
_where.Initialize();
_where.Put((Object)("id"),(Object)(_row[(int) (15)]));
_values = new anywheresoftware.b4a.objects.collections.Map();
_values.Initialize();
_lb.setText(_myval);
_values.Put((Object)("comtarget"),(Object)(_myval));
_dbutils._updaterecord2("clcomissionrulessteps",_values,_where);
 };
 };
if (_gclcomissionrulesstepscolindex==8) { 
// Column 8 shows the chosen supplier code in the cell, but stores the id found by matching
// clsuppliers.code; after the next rebuild, _addrow shows that supplier's description instead of
// the code.
_myval = _getsupplier();
if ((_myval).equals("") == false) { 
_lb = new anywheresoftware.b4j.objects.LabelWrapper();
_row = (Object[])(_clcomissionrulessteps.getItems().Get(_gclcomissionrulesstepsrowindex));
_lb = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_row[_gclcomissionrulesstepscolindex]));
_id = BA.ObjectToLongNumber(_row[(int) (15)]);
_where = new anywheresoftware.b4a.objects.collections.Map();
_where.Initialize();
_where.Put((Object)("id"),(Object)(_id));
_values = new anywheresoftware.b4a.objects.collections.Map();
_values.Initialize();
_lb.setText(_myval);
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
_params.Add((Object)(_myval));
_values.Put((Object)("commisiontosupplierid"),(Object)(_main._sqdb.ExecQuerySingleResult2("select id from clsuppliers where code like ?",_params)));
_dbutils._updaterecord2("clcomissionrulessteps",_values,_where);
 };
 };
if (_gclcomissionrulesstepscolindex==9) { 
// Column 9 chooses "Percent" or "Ammount" and writes the text exactly as listed to fixedorpercent.
_listn = new anywheresoftware.b4a.objects.collections.List();
_listn.Initialize();
_listn.Add((Object)("Percent"));
_listn.Add((Object)("Ammount"));
_quick = new frmquicklookup();
_quick._initialize(ba,_main._mainform,"Start criteria?",_listn);
_myval = _quick._show();
if ((_myval).equals("") == false) { 
_lb = new anywheresoftware.b4j.objects.LabelWrapper();
_row = (Object[])(_clcomissionrulessteps.getItems().Get(_gclcomissionrulesstepsrowindex));
_lb = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_row[_gclcomissionrulesstepscolindex]));
_where = new anywheresoftware.b4a.objects.collections.Map();
_where.Initialize();
_where.Put((Object)("id"),(Object)(_row[(int) (15)]));
_values = new anywheresoftware.b4a.objects.collections.Map();
_values.Initialize();
_lb.setText(_myval);
_values.Put((Object)("fixedorpercent"),(Object)(_myval));
_dbutils._updaterecord2("clcomissionrulessteps",_values,_where);
 };
 };
if (_gclcomissionrulesstepscolindex==10) { 
_functions._changetablecell(_clcomissionrulessteps,_gclcomissionrulesstepsrowindex,_gclcomissionrulesstepscolindex,"Amount");
_lb = new anywheresoftware.b4j.objects.LabelWrapper();
_row = (Object[])(_clcomissionrulessteps.getItems().Get(_gclcomissionrulesstepsrowindex));
_lb = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_row[_gclcomissionrulesstepscolindex]));
_where = new anywheresoftware.b4a.objects.collections.Map();
_where.Initialize();
_where.Put((Object)("id"),(Object)(_row[(int) (15)]));
_values = new anywheresoftware.b4a.objects.collections.Map();
_values.Initialize();
_values.Put((Object)("comamount"),(Object)(_lb.getText()));
_dbutils._updaterecord2("clcomissionrulessteps",_values,_where);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e231) {
			ba.setLastException(e231); anywheresoftware.b4a.keywords.Common.LogImpl("388801528",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Records the selected steps cell; every key edit and delete reads these three fields.
 */
public String  _clcomissionrulessteps_selectedcellchanged(int _row,int _column,Object _value) throws Exception{
_gclcomissionrulesstepsrowindex = _row;
_gclcomissionrulesstepscolindex = _column;
_gclcomissionrulesstepscell = _value;
return "";
}
/**
 * Empties the fields, their tags and the steps grid; _csid and _recinsert are left to the caller.
 */
public String  _cleardata() throws Exception{
_code.setText("");
_code.setTag((Object)(""));
_description.setText("");
_description.setTag((Object)(""));
_clcomissionrulessteps.getItems().Clear();
return "";
}
/**
 * Translates the texts of the three panels pnlb, pnld and pnlt.
 */
public String  _dolang() throws Exception{
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlb.getObject()))));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnld.getObject()))));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlt.getObject()))));
return "";
}
/**
 * Walks every node under the panel; it recurses into each nested Pane and passes button and label
 * texts through _main._lt._dot.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _p) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _b = null;
anywheresoftware.b4j.objects.ButtonWrapper _bb = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _n = null;
BA.IterableList _ln = null;
int _i = 0;
_b = new anywheresoftware.b4j.objects.LabelWrapper();
_bb = new anywheresoftware.b4j.objects.ButtonWrapper();
_n = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_ln = _p.GetAllViewsRecursive();
 // translates button and label texts; labels tagged "s" are skipped
{
final int step3 = 1;
final int limit3 = (int) (_ln.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_n = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_n.setObject((javafx.scene.Node)(_ln.Get(_i)));
if (_n.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (((javafx.scene.layout.Pane)_n.getObject())))));};
if (_n.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_bb = new anywheresoftware.b4j.objects.ButtonWrapper();
_bb.setObject((javafx.scene.control.Button)(_n.getObject()));
_bb.setText(_main._lt._dot(_bb.getText()));
 };
if (_n.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_b = new anywheresoftware.b4j.objects.LabelWrapper();
_b.setObject((javafx.scene.control.Label)(_n.getObject()));
if ((_b.getTag()).equals("s") == false) { 
_b.setText(_main._lt._dot(_b.getText()));
 };
 };
 }
};
return "";
}
/**
 * Opens a supplier lookup on clsuppliers with Code and Description columns, 130 and 250 wide, and
 * returns the value the lookup gives, or an empty string.
 */
public String  _getsupplier() throws Exception{
anywheresoftware.b4a.objects.collections.List _ln = null;
anywheresoftware.b4a.objects.collections.List _w = null;
frmlookup _lkpcc = null;
String _myval = "";
_lkpcc = new frmlookup();
_ln = new anywheresoftware.b4a.objects.collections.List();
_ln.Initialize();
_ln.Add((Object)("Code"));
_ln.Add((Object)("Description"));
_w = new anywheresoftware.b4a.objects.collections.List();
_w.Initialize();
_w.Add((Object)(130));
_w.Add((Object)(250));
_lkpcc._initialize(ba,_main._mainform,"Suppliers","SELECT Code,Description FROM clsuppliers",_ln,"Description",(long)(1),(long)(0),"",anywheresoftware.b4a.keywords.Common.False,_w,"non",anywheresoftware.b4a.keywords.Common.False);
_myval = _lkpcc._show();
if ((_myval).equals("") == false) { 
if (true) return _myval;
 };
if (true) return "";
return "";
}
/**
 * Order matters: innerInitialize must run first so ba and the wrapper fields exist, then the
 * layout fills the controls, then the rights are loaded before the buttons are shown. Filling the
 * profile list is left to _refreshdata.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmCommisionProfiles");
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_cstable = "clcomissionrules";
 // loads the user's rights for this form
_main._sec._getall(_csformsec);
// All three buttons start hidden, and each is shown only when its right's "User" entry is "Yes".
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_main._sec._readd.Get((Object)("User")).equals((Object)("Yes"))) { 
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if (_main._sec._reedit.Get((Object)("User")).equals((Object)("Yes"))) { 
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if (_main._sec._redelete.Get((Object)("User")).equals((Object)("Yes"))) { 
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_clcomissionrulessteps.getObject());
// Routes every JavaFX KeyEvent of the steps grid to _clcomissionrulessteps_event, whose name
// starts with the "clcomissionrulessteps" prefix given here.
_r.AddEventHandler(ba,"clcomissionrulessteps","javafx.scene.input.KeyEvent.ANY");
_dolang();
return "";
}
/**
 * Keeps the main anchor pane the same size as the form panel; the call comes through callSub.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Refills the profile list with id and Code, giving the id column width 0, and resets the buttons
 * so that only Add is enabled until a profile is loaded.
 */
public String  _refreshdata() throws Exception{
anywheresoftware.b4a.objects.collections.List _ln = null;
_ln = new anywheresoftware.b4a.objects.collections.List();
_ln.Initialize();
_ln.Add((Object)(0));
_ln.Add((Object)(169));
_functions._filltable("Select id,Code from "+_cstable+" order by Code",_tblmain,_ln,(long)(0));
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Clearing the box first means its text goes through a change even when _csfindval equals the text
// already there.
_txtfind.setText("");
_txtfind.setText(_csfindval);
_csname = _csfindval;
// With no current id, the id stored in _main._currec under "frmCommisionProfiles", the same key
// passed to _functions._updateactiverecord, is loaded when it is above 0; a failure reading it is
// logged and the form stays empty.
if (_csid>0) { 
_ccpopselected();
 }else {
try { if (BA.ObjectToNumber(_main._currec.Get((Object)("frmCommisionProfiles")))>0) { 
_csid = BA.ObjectToLongNumber(_main._currec.Get((Object)("frmCommisionProfiles")));
_ccpopselected();
 };
 } 
       catch (Exception e15) {
			ba.setLastException(e15); anywheresoftware.b4a.keywords.Common.LogImpl("388014870",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Loads the selected list row: element 0 is the id and element 1 the code. For example, "15"
 * parses to 15.0 and becomes id 15. The event data is never read, so _txtfind_textchanged can pass
 * null.
 */
public String  _tblmain_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
Object[] _s = null;
try { if (_csindexshop!=-1) { 
_s = new Object[(int) (0)];
_s = _tblmain.getSelectedRowValues();
_csname = BA.ObjectToString(_s[(int) (1)]);
_csid = (long)(Double.parseDouble(BA.ObjectToString(_s[(int) (0)])));
_ccpopselected();
 };
 } 
       catch (Exception e7) {
			ba.setLastException(e7); anywheresoftware.b4a.keywords.Common.LogImpl("388277004",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Records the index only while a row is selected, so a cleared selection keeps the previous value.
 */
public String  _tblmain_selectedrowchanged(long _index,Object[] _data) throws Exception{
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _index;
 };
return "";
}
public String  _txtfind_textchanged(String _oldval,String _newval) throws Exception{
// Searches column 1 (Code) of _tblmain. On a match, the found row is loaded.
if (_functions._findintable(_txtfind.getText(),(long)(1),_tblmain,anywheresoftware.b4a.keywords.Common.True)) { 
_tblmain_mouseclicked(null);
 };
return "";
}
/**
 * Turns the timer off on its first tick, so the label is cleared once per save; it is set to a
 * single space.
 */
public String  _updatetimer_tick() throws Exception{
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_lblfeedback.setText(" ");
return "";
}
/**
 * Stores the sender for the runtime, then handles PNL_RESIZE directly, converting both arguments
 * from Number to double; any other name returns SubNotFound.
 */
@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "PNL_RESIZE"))
			return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
		return BA.SubDelegator.SubNotFound;
	}
}
