/*
 * Fills a list with the report names of one group folder and runs the chosen one as a PDF.
 * _initialize loads the layout and presets the date range from the start of this month through
 * today. _refreshdata(group) must then be called: it sets the group and fills the list, and the
 * run path is built from that group. A double click on a list item and the run button both go
 * through _btnrun_action, which sends the two dates, the current shop and the group-relative
 * report name to functions.PrintReport.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.HashMap;

/**
 * Report launcher opened by main's report menus. Each menu names a report group, and the group's
 * reports are the *.report files in the folder of that name under the reports folder. The chosen
 * report runs through functions.PrintReport for the date range and shop typed in the form, and its
 * PDF is shown.
 */
public class frmreports extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, java.lang.reflect.Method> htSubs;

	/**
	 * Creates the FxBA once per instance. The first instance loads the sub table into the static
	 * htSubs and later instances reuse it, so the class is scanned once. Class globals are then
	 * set by reflection in shell mode, or otherwise through the class_globals event.
	 */
	private void innerInitialize(anywheresoftware.b4a.BA _ref) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.frmreports", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            else
                ba.htSubs = htSubs;
        }
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", frmreports.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlsize = null;
public anywheresoftware.b4j.objects.ListViewWrapper _lstreports = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblgroup = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _startdate = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _enddate = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnrun = null;
/**
 * Group named by the last _refreshdata call, empty before it; _btnrun_action puts it in front of
 * the report name as a subfolder.
 */
public String _csgroup = "";
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Runs the selected report with the typed dates and the current shop.
 */
public String  _btnrun_action() throws Exception{
String _name = "";
Map _params = null;
// With nothing selected there is no report name, so the user is told and nothing runs.
if (_lstreports.getSelectedItem()==null) {
_lblfeedback.setText(_main._lt._dot("Select a report first"));
return "";
 };
_name = BA.ObjectToString(_lstreports.getSelectedItem());
_params = new Map();
_params.Initialize();
_params.Put((Object)("StartDate"),(Object)(_functions._onlydate(_startdate.getText())));
_params.Put((Object)("EndDate"),(Object)(_functions._onlydate(_enddate.getText())));
_params.Put((Object)("ShopID"),(Object)(_main._csshopid));
_lblfeedback.setText(_main._lt._dot("Running ")+_name);
// The report is addressed relative to the reports folder: group "Sales" and report "Monthly" give
// "Sales\Monthly".
_functions._printreport(_csgroup+"\\"+_name,Common.True,_params,_name,"PDF");
// The feedback label is reset to a single space once PrintReport returns.
_lblfeedback.setText(" ");
return "";
}
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_pnlsize = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_lstreports = new anywheresoftware.b4j.objects.ListViewWrapper();
_lblgroup = new anywheresoftware.b4j.objects.LabelWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
_startdate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_enddate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btnrun = new anywheresoftware.b4j.objects.ButtonWrapper();
_csgroup = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmReports");
_startdate.setText(_functions._getbeginofthismonth());
_enddate.setText(_functions._gettodaysdate());
return "";
}
public String  _lstreports_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
// Only a double click runs the report; a single click just selects.
if (_event.getClickCount()==2) {
_btnrun_action();
 };
return "";
}
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlsize.SetSize(_width,_height);
return "";
}
/**
 * Lists the reports of group, without their extension, in name order.
 */
public String  _refreshdata(String _group) throws Exception{
String _folder = "";
List _files = null;
List _names = null;
int _i = 0;
String _f = "";
_csgroup = _group;
_lblgroup.setText(_main._lt._dot(_group));
_lstreports.getItems().Clear();
_folder = _main._csreportsfolder+"\\"+_group;
// When the group folder is missing under the reports folder, the list stays empty because it was
// cleared above, and the feedback names the folder it looked for.
if (Common.File.Exists(_main._csreportsfolder,_group)==Common.False) {
_lblfeedback.setText(_main._lt._dot("No reports in ")+_folder);
return "";
 };
_files = Common.File.ListFiles(_folder);
_names = new List();
_names.Initialize();
for (_i = 0; _i < _files.getSize(); _i++) {
_f = BA.ObjectToString(_files.Get(_i));
// Files ending in .report in any letter case are listed, with the 7 characters of the extension
// cut off, so "Claims.REPORT" becomes "Claims".
if (_f.toLowerCase().endsWith(".report")) {
_names.Add((Object)(_f.substring(0,_f.length()-7)));
 };
}
// Sorted ascending, so the list is in name order whatever order ListFiles returns.
_names.Sort(Common.True);
for (_i = 0; _i < _names.getSize(); _i++) {
_lstreports.getItems().Add(_names.Get(_i));
}
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only PNL_RESIZE is dispatched here, and any other sub name reports SubNotFound. Both arguments
// arrive as Numbers and are read as doubles.
if (BA.fastSubCompare(sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
