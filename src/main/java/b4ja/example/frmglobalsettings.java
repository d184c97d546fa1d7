/*
 * Shows every column of tblversion's first row as a Setting/Value pair in tblmain and lets the
 * user rewrite one value. _refreshdata rebuilds the table and sets _csindex to -1, so Save does
 * nothing until a row is selected. _tblmain_selectedrowchanged records the row index and column
 * name in _csindex and _cssetting and puts the value in the edit box, and Save depends on those
 * two fields. After writing, Save patches the shown row in place rather than reloading, and a
 * four-second timer clears the feedback text.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.util.HashMap;

/**
 * Global settings opened by main's Global Settings menu: every setting the program keeps in the
 * single row of tblversion, one setting a table row. Selecting a row puts its value in the edit
 * box; Save writes the changed value back to that column.
 */
public class frmglobalsettings extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance: the first instance loads the sub table and later
     * ones reuse it.
     */
    public static HashMap<String, java.lang.reflect.Method> htSubs;

	/**
	 * Runs _class_globals before anything else, by reflection in shell mode or through raiseEvent2
	 * otherwise, so the controls exist before _initialize loads the layout into them.
	 */
	private void innerInitialize(anywheresoftware.b4a.BA _ref) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.frmglobalsettings", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            else
                ba.htSubs = htSubs;
        }
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", frmglobalsettings.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblsetting = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtvalue = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlsize = null;
public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
/**
 * Index of the selected table row, or -1 when none is selected.
 */
public long _csindex = 0L;
/**
 * Column name of tblversion for the selected row; Save writes to this column.
 */
public String _cssetting = "";
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Writes the edit box to the selected setting when it changed. The setting name comes from tblversion's own columns; the value goes in as a parameter.
 */
public String  _btnsave_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _valsrec = null;
anywheresoftware.b4a.objects.collections.List _args = null;
Object[] _values = null;
// -1 means no row has been selected since the last refresh.
if (_csindex==-1) {
if (true) return "";
 };
_valsrec = new anywheresoftware.b4a.objects.collections.Map();
_valsrec.Initialize();
_valsrec.Put((Object)(_cssetting),(Object)(_functions._checktextchanges(_txtvalue)));
_valsrec = _functions._trimmapofnulls(_valsrec);
// If the map comes back empty, Save stops here and writes nothing.
if (_valsrec.getSize()==0) {
if (true) return "";
 };
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
// The parameter is taken from the map after the trim, not straight from the edit box.
_args.Add(_valsrec.Get((Object)(_cssetting)));
// There is no WHERE, so the column is set in every row of tblversion.
_main._sqdb.ExecNonQuery2("update tblversion set `"+_cssetting+"`=?",_args);
// Each item is an Object[] of {setting name, value}, so index 1 holds the value shown in the Value
// column.
_values = (Object[]) (_tblmain.getItems().Get((int) (_csindex)));
_values[1] = (Object)(_txtvalue.getText());
// Setting the array back at the same index makes the table redraw the row without a new query.
_tblmain.getItems().Set((int) (_csindex),(Object)(_values));
// The saved text becomes the new stored value, so a later change check compares against it.
_txtvalue.setTag((Object)(_txtvalue.getText()));
_lblfeedback.setText(_main._lt._dot("Saved ")+_cssetting);
// Initialising the timer again on each save restarts the 4000 ms countdown; _updatetimer_tick then
// stops it and blanks the label.
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
_lblsetting = new anywheresoftware.b4j.objects.LabelWrapper();
_txtfind = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_txtvalue = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tblmain = new anywheresoftware.b4j.objects.TableViewWrapper();
_pnlsize = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_updatesavelabel = new anywheresoftware.b4a.objects.Timer();
_csindex = -1L;
_cssetting = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmGlobalSettings");
return "";
}
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlsize.SetSize(_width,_height);
return "";
}
/**
 * Lists each column of tblversion with its value.
 */
public String  _refreshdata() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _cols = null;
int _i = 0;
_cols = new anywheresoftware.b4a.objects.collections.List();
_cols.Initialize();
_cols.Add((Object)("Setting"));
_cols.Add((Object)("Value"));
_tblmain.SetColumns(_cols);
_tblmain.getItems().Clear();
_rs = _main._sqdb.ExecQuery("select * from tblversion");
// Only the first row is read; an empty tblversion leaves the table with no rows.
if (_rs.NextRow()) {
for (_i = 0; _i < _rs.getColumnCount(); _i++) {
// One table row per column, in the column order of the result set.
_tblmain.getItems().Add((Object)(new Object[]{(Object)(_rs.GetColumnName(_i)),(Object)(_functions._checknull(_rs.GetString2(_i),""))}));
}
 };
_rs.Close();
// The items were rebuilt, so any earlier index no longer applies; the selection and Save are reset
// together.
_csindex = -1L;
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Puts the selected setting's value in the edit box, its stored value in the Tag for the change
 * check.
 */
public String  _tblmain_selectedrowchanged(long _index,Object[] _row) throws Exception{
// A negative index or a null row is ignored, and the earlier selection fields stay as they were.
if (_index<0 || _row==null) {
if (true) return "";
 };
_csindex = _index;
_cssetting = BA.ObjectToString(_row[(int) (0)]);
_lblsetting.setText(_cssetting);
_txtvalue.setText(BA.ObjectToString(_row[(int) (1)]));
_txtvalue.setTag((Object)(_txtvalue.getText()));
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _txtfind_textchanged(String _oldtext,String _newtext) throws Exception{
// Searches column 0, the setting names.
_functions._findintable(_txtfind.getText(),(long) (0),_tblmain,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _updatetimer_tick() throws Exception{
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_lblfeedback.setText(" ");
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only PNL_RESIZE is handled by name here; any other sub returns SubNotFound.
if (BA.fastSubCompare(sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
