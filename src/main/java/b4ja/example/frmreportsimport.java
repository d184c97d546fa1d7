package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import java.util.HashMap;

/**
 * Reports process opened by main's Reports Process menu. It lists the report files imported into
 * clreportimports (rows and exceptions per file) and the rows of the selected file. Import Report
 * brings in another report workbook through frmImportExcelPolicies in its FuneralPoliciesReports
 * mode; Process Report matches a report workbook against the imported rows through the same form in
 * its ParseNeptus mode, which writes the matched rows to its exception sheet.
 */
public class frmreportsimport extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, java.lang.reflect.Method> htSubs;

	private void innerInitialize(anywheresoftware.b4a.BA _ref) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.frmreportsimport", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            else
                ba.htSubs = htSubs;
        }
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", frmreportsimport.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlsize = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblfiles = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblrows = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnimport = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnprocess = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
public String  _btnimport_action() throws Exception{
frmimportexcelpolicies _cc = null;
_cc = new frmimportexcelpolicies();
_cc._initialize(ba,"FuneralPoliciesReports",_main._mainform,(long)(0),"ss",(long)(0),"",Common.True);
_refreshdata();
return "";
}
public String  _btnprocess_action() throws Exception{
frmimportexcelpolicies _cc = null;
_cc = new frmimportexcelpolicies();
_cc._initialize(ba,"ParseNeptus",_main._mainform,(long)(0),"ss",(long)(0),"",Common.True);
_refreshdata();
return "";
}
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_pnlsize = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_tblfiles = new anywheresoftware.b4j.objects.TableViewWrapper();
_tblrows = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnimport = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnprocess = new anywheresoftware.b4j.objects.ButtonWrapper();
return "";
}
/**
 * main attaches the pane without a refresh, so the list is filled here.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmReportsImport");
_refreshdata();
return "";
}
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlsize.SetSize(_width,_height);
return "";
}
/**
 * One row a report file: its name, the rows imported from it and how many are exceptions.
 */
public String  _refreshdata() throws Exception{
List _widths = null;
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(300));
_widths.Add((Object)(80));
_widths.Add((Object)(80));
_functions._filltable("select FileName, count(id) as `Rows`, sum(Exception) as Exceptions from clreportimports group by FileName order by FileName",_tblfiles,_widths,(long)(0));
_tblrows.getItems().Clear();
return "";
}
/**
 * Lists the rows imported from the selected file.
 */
public String  _tblfiles_selectedrowchanged(long _index,Object[] _row) throws Exception{
List _widths = null;
if (_index<0 || _row==null) {
if (true) return "";
 };
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(90));
_widths.Add((Object)(90));
_widths.Add((Object)(110));
_widths.Add((Object)(120));
_widths.Add((Object)(110));
_widths.Add((Object)(100));
_widths.Add((Object)(200));
_functions._filltable2("select id, BranchCode, GroupType, LoanNr, IDNumber, PolicyNo, TransactionDate, ExceptionReason from clreportimports where FileName = ? order by id",_tblrows,_widths,(long)(0),Common.ArrayToList(new Object[]{_row[(int) (0)]}));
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
