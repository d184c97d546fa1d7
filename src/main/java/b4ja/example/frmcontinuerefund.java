package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import b4j.example.dateutils;
import b4j.example.httputils2service;

/**
 * Modal picker over suspended, unprocessed rows of tblsalesreturned for the current user and shop.
 * Show returns column 0 of the chosen row, or an empty string when cancelled.
 */
public class frmcontinuerefund extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Shared by all instances. It is filled from the first instance's class and reused afterwards.
	 */
	public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
		// The runtime object is built once per instance, so calling Initialize again keeps the
		// existing one.
		if (ba == null) {
			ba = new FxBA("b4ja.example", "b4ja.example.frmcontinuerefund", this);
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			ba.htSubs = htSubs;
			
		}
		// This runs Class_Globals, which replaces every field, including frm, with a new object.
		// It must therefore finish before Initialize configures the form, or that setup would be
		// lost.
		if (BA.isShellModeRuntimeCheck(ba)) 	{
			java.lang.reflect.Method m = this.getClass().getMethod("_class_globals", b4ja.example.frmcontinuerefund.class);
			m.invoke(this, new Object[] {null});
		}
		else {
			ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

 
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
public long _csindex = 0L;
public String _csfindval = "";
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbldata = null;
public String _cscolection = "";
public anywheresoftware.b4a.objects.collections.List _cssearchfields = null;
public String _csorderbyfield = "";
public anywheresoftware.b4j.objects.ComboBoxWrapper _cmbfields = null;
public long _cssearchfield = 0L;
public long _csreturnfield = 0L;
public String _retval = "";
public boolean _combofirstfill = false;
public anywheresoftware.b4j.objects.Form _frm = null;
public boolean _caniproceed = false;
public anywheresoftware.b4j.objects.ButtonWrapper _btncancel = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnok = null;
public boolean _istable = false;
public anywheresoftware.b4a.objects.collections.List _thewidths = null;
public dateutils _dateutils = null;
public httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * retval is cleared before closing so Show reports no selection.
 */
public String  _btncancel_action() throws Exception{
 //BA.debugLineNum = 125;BA.debugLine="Private Sub btncancel_Action";
 //BA.debugLineNum = 127;BA.debugLine="retval=\"\"";
_retval = "";
 //BA.debugLineNum = 128;BA.debugLine="frm.Close";
_frm.Close();
 //BA.debugLineNum = 129;BA.debugLine="End Sub";
return "";
}
public String  _btnok_action() throws Exception{
 //BA.debugLineNum = 135;BA.debugLine="Private Sub btnok_Action";
 //BA.debugLineNum = 137;BA.debugLine="ccPopSelected";
_ccpopselected();
 //BA.debugLineNum = 138;BA.debugLine="End Sub";
return "";
}
/**
 * Column 0 of the row is returned because poplist puts csSearchFields.Get(0), "id", first in the
 * select list. Reordering csSearchFields changes what callers receive.
 */
public String  _ccpopselected() throws Exception{
Object[] _tblrow = null;
String _csreturnval = "";
 //BA.debugLineNum = 340;BA.debugLine="Private Sub ccPopSelected";
 //BA.debugLineNum = 341;BA.debugLine="Try";
try { //BA.debugLineNum = 343;BA.debugLine="Dim tblrow() As Object=tblData.getSelectedRowVal";
// If reading the selection or indexing column 0 throws, the exception is only logged. The form
// then stays open and retval keeps its previous value.
_tblrow = _tbldata.getSelectedRowValues();
 //BA.debugLineNum = 344;BA.debugLine="Dim csReturnVal As String=tblrow(0)";
_csreturnval = BA.ObjectToString(_tblrow[(int) (0)]);
 //BA.debugLineNum = 346;BA.debugLine="retval=csReturnVal";
_retval = _csreturnval;
 //BA.debugLineNum = 347;BA.debugLine="frm.Close";
_frm.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e); //BA.debugLineNum = 349;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("392667911",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 //BA.debugLineNum = 355;BA.debugLine="End Sub";
return "";
}
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 4;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 5;BA.debugLine="Private fx As JFX";
_fx = new anywheresoftware.b4j.objects.JFX();
 //BA.debugLineNum = 6;BA.debugLine="Private pnl As Pane";
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
 //BA.debugLineNum = 7;BA.debugLine="Private raf As RandomAccessFile";
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
 //BA.debugLineNum = 8;BA.debugLine="Private csIndex As Long=-1";
_csindex = (long) (-1);
 //BA.debugLineNum = 9;BA.debugLine="Private csFindVal As String=\"\"";
_csfindval = "";
 //BA.debugLineNum = 10;BA.debugLine="Private txtFind As TextField";
_txtfind = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLineNum = 11;BA.debugLine="Private tblData As TableView";
_tbldata = new anywheresoftware.b4j.objects.TableViewWrapper();
 //BA.debugLineNum = 12;BA.debugLine="Private csColection As String=\"\"";
_cscolection = "";
 //BA.debugLineNum = 13;BA.debugLine="Private csSearchFields As List";
_cssearchfields = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 14;BA.debugLine="Private csOrderByField As String=\"\"";
_csorderbyfield = "";
 //BA.debugLineNum = 15;BA.debugLine="Private cmbFields As ComboBox";
_cmbfields = new anywheresoftware.b4j.objects.ComboBoxWrapper();
 //BA.debugLineNum = 16;BA.debugLine="Private csSearchField As Long=0";
_cssearchfield = (long) (0);
 //BA.debugLineNum = 17;BA.debugLine="Private csReturnField As Long=0";
_csreturnfield = (long) (0);
 //BA.debugLineNum = 18;BA.debugLine="Private retval As String=\"\"";
_retval = "";
 //BA.debugLineNum = 19;BA.debugLine="Private comboFirstFill As Boolean=True";
_combofirstfill = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 20;BA.debugLine="Private frm As Form";
_frm = new anywheresoftware.b4j.objects.Form();
 //BA.debugLineNum = 22;BA.debugLine="Private canIproceed As Boolean=False";
_caniproceed = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 23;BA.debugLine="Private btncancel As Button";
_btncancel = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLineNum = 24;BA.debugLine="Private btnok As Button";
_btnok = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLineNum = 26;BA.debugLine="Private isTable As Boolean=True";
_istable = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 27;BA.debugLine="Private theWidths As List";
_thewidths = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 28;BA.debugLine="End Sub";
return "";
}
/**
 * Builds a fixed 1023x720 form owned by frmid and loads the list right away. The rows reflect the
 * data at construction, not at Show.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _frmid) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 32;BA.debugLine="Public Sub Initialize (frmid As Form)";
 //BA.debugLineNum = 33;BA.debugLine="frm.Initialize(\"frm\", 1023, 720)";
_frm.Initialize(ba,"frm",(double) (1023),(double) (720));
 //BA.debugLineNum = 34;BA.debugLine="frm.Resizable=False";
_frm.setResizable(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 35;BA.debugLine="frm.Title=\"Select Open Sale\"";
_frm.setTitle("Select Open Sale");
 //BA.debugLineNum = 36;BA.debugLine="frm.SetOwner(frmid)";
_frm.SetOwner(_frmid);
 //BA.debugLineNum = 37;BA.debugLine="Try";
try { //BA.debugLineNum = 38;BA.debugLine="frm.Stylesheets.Add(File.GetUri(File.DirApp,dbut";
// The stylesheet is named after dbutils._csdatabase plus ".css" in the app folder. Any exception
// here is logged, and the form is built without it.
_frm.getStylesheets().Add(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_dbutils._csdatabase+".css"));
 } 
       catch (Exception e) {
			ba.setLastException(e); //BA.debugLineNum = 40;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("392274697",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_frm.getRootPane().LoadLayout(ba,"frmLookup");
 //BA.debugLineNum = 45;BA.debugLine="csSearchFields.Initialize";
_cssearchfields.Initialize();
 //BA.debugLineNum = 46;BA.debugLine="csSearchFields.Add(\"id\")";
_cssearchfields.Add((Object)("id"));
 //BA.debugLineNum = 47;BA.debugLine="csSearchFields.Add(\"Reference\")";
_cssearchfields.Add((Object)("Reference"));
 //BA.debugLineNum = 48;BA.debugLine="csSearchFields.Add(\"CustomerName\")";
_cssearchfields.Add((Object)("CustomerName"));
 //BA.debugLineNum = 49;BA.debugLine="csSearchFields.Add(\"TypeOfSale\")";
_cssearchfields.Add((Object)("TypeOfSale"));
 //BA.debugLineNum = 51;BA.debugLine="csSearchField=1";
_cssearchfield = (long) (1);
 //BA.debugLineNum = 52;BA.debugLine="csReturnField=0";
_csreturnfield = (long) (0);
 //BA.debugLineNum = 60;BA.debugLine="theWidths.Initialize";
_thewidths.Initialize();
 //BA.debugLineNum = 61;BA.debugLine="theWidths.Add(0)";
_thewidths.Add((Object)(0));
 //BA.debugLineNum = 62;BA.debugLine="theWidths.Add(200)";
_thewidths.Add((Object)(200));
 //BA.debugLineNum = 63;BA.debugLine="theWidths.Add(400)";
_thewidths.Add((Object)(400));
 //BA.debugLineNum = 64;BA.debugLine="theWidths.Add(200)";
_thewidths.Add((Object)(200));
 //BA.debugLineNum = 66;BA.debugLine="poplist";
_poplist();
 //BA.debugLineNum = 67;BA.debugLine="End Sub";
return "";
}
/**
 * Joins csSearchFields with commas, giving "id,Reference,CustomerName,TypeOfSale". Get(0) requires
 * at least one entry. With exactly one entry the loop body never runs.
 */
public String  _poplist() throws Exception{
String _csfields = "";
long _i = 0L;
String _fields = "";
 //BA.debugLineNum = 69;BA.debugLine="Sub poplist";
 //BA.debugLineNum = 72;BA.debugLine="Dim csFields As String=csSearchFields.Get(0)";
_csfields = BA.ObjectToString(_cssearchfields.Get((int) (0)));
 //BA.debugLineNum = 73;BA.debugLine="For i=1 To csSearchFields.Size-1";
{
final int step3 = 1;
// The limit is fixed once before the loop, so with 4 fields i runs 1 to 3.
final int limit3 = (int) (_cssearchfields.getSize()-1);
_i = (long) (1) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
 //BA.debugLineNum = 74;BA.debugLine="csFields=csFields & \",\" & csSearchFields.Get(i)";
_csfields = _csfields+","+BA.ObjectToString(_cssearchfields.Get((int) (_i)));
 }
};
 //BA.debugLineNum = 77;BA.debugLine="Dim fields As String=\"select \" & csFields&  \" fro";
_fields = "select "+_csfields+" from tblsalesreturned where Suspended=1 and processed=0 and userid="+BA.NumberToString(_main._csuserid)+" and shopid="+BA.NumberToString(_main._csshopid)+" order by Reference desc ";
 //BA.debugLineNum = 80;BA.debugLine="functions.filltable(fields,tblData,theWidths,0)";
_functions._filltable(_fields,_tbldata,_thewidths,(long) (0));
 //BA.debugLineNum = 81;BA.debugLine="End Sub";
return "";
}
/**
 * Blocks until frm closes. Closing the window any other way than OK returns whatever retval holds;
 * Class_Globals starts it as an empty string.
 */
public String  _show() throws Exception{
 //BA.debugLineNum = 83;BA.debugLine="Public Sub Show() As String";
 //BA.debugLineNum = 87;BA.debugLine="frm.ShowAndWait";
_frm.ShowAndWait();
 //BA.debugLineNum = 88;BA.debugLine="Return retval";
return _retval;
}
public String  _tbldata_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
 //BA.debugLineNum = 183;BA.debugLine="Private Sub tblData_MouseClicked (EventData As Mo";
 //BA.debugLineNum = 188;BA.debugLine="End Sub";
return "";
}
/**
 * A cleared selection (-1) leaves csIndex at its last value.
 */
public String  _tbldata_selectedrowchanged(long _row,Object[] _values) throws Exception{
 //BA.debugLineNum = 190;BA.debugLine="Private Sub tblData_SelectedRowChanged(row As Long";
 //BA.debugLineNum = 192;BA.debugLine="If tblData.SelectedRow<>-1 Then";
if (_tbldata.getSelectedRow()!=-1) { 
 //BA.debugLineNum = 193;BA.debugLine="csIndex=row";
_csindex = _row;
 };
 //BA.debugLineNum = 196;BA.debugLine="End Sub";
return "";
}

/**
 * Every name returns SubNotFound, so none of this class's subs are reached through this method.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
