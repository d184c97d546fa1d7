package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import b4j.example.dateutils;
import b4j.example.httputils2service;

/**
 * Panel that lists and edits rows of clconversionfactors (UnitFrom, UnitTo, CFactor). Add, save
 * and delete buttons appear only when the "User" entry of the matching permission map is "Yes".
 */
public class frmconversionfactors extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new FxBA("b4ja.example", "b4ja.example.frmconversionfactors", this);
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			ba.htSubs = htSubs;
			
		}
		if (BA.isShellModeRuntimeCheck(ba)) 	{
			java.lang.reflect.Method m = this.getClass().getMethod("_class_globals", b4ja.example.frmconversionfactors.class);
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
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
public long _csindexconvert = 0L;
public String _cscodeconvert = "";
public String _csnameconvert = "";
public boolean _recinsertconvert = false;
public String _csfindvalconvert = "";
public anywheresoftware.b4j.objects.ButtonWrapper _btnaddconvert = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndeleteconvert = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfindconvert = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblconvert = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblconvertfeedback = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsaveconvert = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtconvertfrom = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtconvertto = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtconvertfactor = null;
public String _cstable = "";
public String _csformsec = "";
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlt = null;
public anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _gridpane = null;
public anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _hbox = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnld = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public dateutils _dateutils = null;
public httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 1;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 3;BA.debugLine="Private fx As JFX";
_fx = new anywheresoftware.b4j.objects.JFX();
 //BA.debugLineNum = 5;BA.debugLine="Private pnl As Pane";
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
 //BA.debugLineNum = 6;BA.debugLine="Private raf As RandomAccessFile";
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
 //BA.debugLineNum = 7;BA.debugLine="Private lblfeedback As Label";
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLineNum = 8;BA.debugLine="Private updateSaveLabel As Timer";
_updatesavelabel = new anywheresoftware.b4a.objects.Timer();
 //BA.debugLineNum = 9;BA.debugLine="Private csIndexConvert As Long=-1";
_csindexconvert = (long) (-1);
 //BA.debugLineNum = 10;BA.debugLine="Private csCodeConvert As String";
_cscodeconvert = "";
 //BA.debugLineNum = 11;BA.debugLine="Private csNameConvert As String";
_csnameconvert = "";
 //BA.debugLineNum = 12;BA.debugLine="Private recInsertConvert As Boolean=False";
_recinsertconvert = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 13;BA.debugLine="Private csFindValConvert As String";
_csfindvalconvert = "";
 //BA.debugLineNum = 14;BA.debugLine="Private btnAddConvert As Button";
_btnaddconvert = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLineNum = 15;BA.debugLine="Private btnDeleteConvert As Button";
_btndeleteconvert = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLineNum = 16;BA.debugLine="Private txtFindConvert As TextField";
_txtfindconvert = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLineNum = 17;BA.debugLine="Private tblConvert As TableView";
_tblconvert = new anywheresoftware.b4j.objects.TableViewWrapper();
 //BA.debugLineNum = 18;BA.debugLine="Private lblConvertFeedback As Label";
_lblconvertfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLineNum = 19;BA.debugLine="Private btnSaveConvert As Button";
_btnsaveconvert = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLineNum = 20;BA.debugLine="Private txtConvertFrom As TextField";
_txtconvertfrom = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLineNum = 21;BA.debugLine="Private txtConvertTo As TextField";
_txtconvertto = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLineNum = 22;BA.debugLine="Private txtConvertFactor As TextField";
_txtconvertfactor = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLineNum = 23;BA.debugLine="Private csTable As String=\"clconversionfactors\"";
_cstable = "clconversionfactors";
 //BA.debugLineNum = 24;BA.debugLine="Private csFormSec As String=\"Conversion Factors\"";
_csformsec = "Conversion Factors";
 //BA.debugLineNum = 25;BA.debugLine="Private pnlt As AnchorPane";
_pnlt = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
 //BA.debugLineNum = 26;BA.debugLine="Private gridpane As Node";
_gridpane = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
 //BA.debugLineNum = 27;BA.debugLine="Private hbox As Node";
_hbox = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
 //BA.debugLineNum = 28;BA.debugLine="Private pnld As AnchorPane";
_pnld = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
 //BA.debugLineNum = 29;BA.debugLine="Private pnlmain As AnchorPane";
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
 //BA.debugLineNum = 30;BA.debugLine="End Sub";
return "";
}
/**
 * Switches to insert mode and empties the fields. Clearing does not move the focus requested
 * first.
 */
public String  _btnaddconvert_action() throws Exception{
 //BA.debugLineNum = 245;BA.debugLine="Sub btnAddConvert_Action";
 //BA.debugLineNum = 246;BA.debugLine="recInsertConvert=True";
_recinsertconvert = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 247;BA.debugLine="btnSaveConvert.Enabled=True";
_btnsaveconvert.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 249;BA.debugLine="txtConvertFrom.RequestFocus";
_txtconvertfrom.RequestFocus();
 //BA.debugLineNum = 250;BA.debugLine="clearData";
_cleardata();
 //BA.debugLineNum = 251;BA.debugLine="End Sub";
return "";
}
/**
 * Asks for confirmation, then deletes the row whose id is csCodeConvert, the id set by the last
 * table click. The table is refreshed whether or not the user confirmed.
 */
public String  _btndeleteconvert_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _wcls = null;
frmdialog _myd = null;
boolean _go = false;
 //BA.debugLineNum = 407;BA.debugLine="Private Sub btnDeleteConvert_Action";
 //BA.debugLineNum = 408;BA.debugLine="lblfeedback=lblConvertFeedback";
_lblfeedback = _lblconvertfeedback;
 //BA.debugLineNum = 409;BA.debugLine="Dim wcls As Map";
_wcls = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 410;BA.debugLine="Dim myd As frmdialog";
_myd = new frmdialog();
 //BA.debugLineNum = 411;BA.debugLine="myd.Initialize(ba,main.mainform,lt.dot(\"Confirm";
_myd._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csnameconvert+"?","l");
 //BA.debugLineNum = 418;BA.debugLine="Dim go As Boolean=myd.Show";
_go = BA.ObjectToBoolean(_myd._show());
 //BA.debugLineNum = 420;BA.debugLine="If go Then";
if (anywheresoftware.b4a.keywords.Common.Not(_go)) { 
 } else {
 //BA.debugLineNum = 422;BA.debugLine="wcls.Initialize";
_wcls.Initialize();
 //BA.debugLineNum = 423;BA.debugLine="wcls.Put(\"id\",csCodeConvert)";
_wcls.Put((Object)("id"),(Object)(_cscodeconvert));
 //BA.debugLineNum = 424;BA.debugLine="dbutils.deleterecord(csTable,wcls,\"Base\")";
_dbutils._deleterecord(_cstable,_wcls,"Base");
 };
 //BA.debugLineNum = 427;BA.debugLine="refreshData";
_refreshdata();
 //BA.debugLineNum = 428;BA.debugLine="End Sub";
return "";
}
/**
 * Saves the edit fields. recInsertConvert chooses between an insert and an update of the row whose
 * id is csCodeConvert. When no field yields a value after trimming, nothing is written, but the
 * feedback timer still starts.
 */
public String  _btnsaveconvert_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
anywheresoftware.b4a.objects.collections.Map _wclause = null;
anywheresoftware.b4a.objects.collections.Map _retd = null;
 //BA.debugLineNum = 252;BA.debugLine="Sub btnSaveConvert_Action";
 //BA.debugLineNum = 255;BA.debugLine="lblfeedback=lblConvertFeedback";
_lblfeedback = _lblconvertfeedback;
 //BA.debugLineNum = 256;BA.debugLine="txtConvertFactor.Text=functions.checkdouble(txtCo";
_txtconvertfactor.setText(BA.NumberToString(_functions._checkdouble(_txtconvertfactor.getText(),(double) (0))));
 //BA.debugLineNum = 257;BA.debugLine="lblfeedback.Text=\"Saving Document\"";
_lblfeedback.setText("Saving Document");
 //BA.debugLineNum = 260;BA.debugLine="csFindValConvert=txtConvertFrom.Text";
_csfindvalconvert = _txtconvertfrom.getText();
 //BA.debugLineNum = 262;BA.debugLine="Dim mapdata As Map";
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 263;BA.debugLine="mapdata.Initialize";
_mapdata.Initialize();
 //BA.debugLineNum = 264;BA.debugLine="mapdata.Put(\"UnitFrom\",functions.checktextchange";
_mapdata.Put((Object)("UnitFrom"),(Object)(_functions._checktextchanges(_txtconvertfrom)));
 //BA.debugLineNum = 265;BA.debugLine="mapdata.Put(\"UnitTo\",functions.checktextchanges(";
_mapdata.Put((Object)("UnitTo"),(Object)(_functions._checktextchanges(_txtconvertto)));
 //BA.debugLineNum = 266;BA.debugLine="mapdata.Put(\"CFactor\",functions.checktextchanges";
_mapdata.Put((Object)("CFactor"),(Object)(_functions._checktextchanges(_txtconvertfactor)));
 //BA.debugLineNum = 267;BA.debugLine="Dim wclause As Map";
_wclause = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 268;BA.debugLine="wclause.Initialize";
_wclause.Initialize();
 //BA.debugLineNum = 269;BA.debugLine="wclause.Put(\"id\",csCodeConvert)";
_wclause.Put((Object)("id"),(Object)(_cscodeconvert));
 //BA.debugLineNum = 270;BA.debugLine="Dim retd As Map";
_retd = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 272;BA.debugLine="mapdata=functions.trimmapofnulls(mapdata)";
_mapdata = _functions._trimmapofnulls(_mapdata);
 //BA.debugLineNum = 274;BA.debugLine="If mapdata.Size>0 Then";
if (_mapdata.getSize()>0) { 
 //BA.debugLineNum = 275;BA.debugLine="If recInsertConvert = False Then";
if (_recinsertconvert==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLineNum = 276;BA.debugLine="dbutils.updaterecord2(csTable,mapdata,wclause";
_dbutils._updaterecord2(_cstable,_mapdata,_wclause);
 //BA.debugLineNum = 277;BA.debugLine="ccPopSelectedConvert";
_ccpopselectedconvert();
 }else {
 //BA.debugLineNum = 279;BA.debugLine="dbutils.insertsingle(csTable,mapdata,True)";
_dbutils._insertsingle(_cstable,_mapdata,anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 284;BA.debugLine="refreshData";
_refreshdata();
 };
 };
 //BA.debugLineNum = 287;BA.debugLine="updateSaveLabel.Initialize(\"UpdateTimer\",4000)";
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
 //BA.debugLineNum = 288;BA.debugLine="updateSaveLabel.Enabled=True";
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 291;BA.debugLine="End Sub";
return "";
}
/**
 * Loads the row whose id is csCodeConvert, passed as a query parameter. Columns 1 to 3, counted
 * from 0 after id, are read by position as UnitFrom, UnitTo and CFactor. A change in the table's
 * column order would fill the wrong fields.
 */
public String  _ccpopselectedconvert() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs1 = null;
anywheresoftware.b4a.objects.collections.List _parameters = null;
 //BA.debugLineNum = 156;BA.debugLine="Sub ccPopSelectedConvert";
 //BA.debugLineNum = 157;BA.debugLine="Try";
try { //BA.debugLineNum = 158;BA.debugLine="Dim rs1 As ResultSet";
_rs1 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
 //BA.debugLineNum = 161;BA.debugLine="Dim parameters As List";
_parameters = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 162;BA.debugLine="parameters.Initialize";
_parameters.Initialize();
 //BA.debugLineNum = 163;BA.debugLine="parameters.Add(csCodeConvert)";
_parameters.Add((Object)(_cscodeconvert));
 //BA.debugLineNum = 165;BA.debugLine="rs1=main.sqdb.ExecQuery2(\"select * from \" & csT";
_rs1 = _main._sqdb.ExecQuery2("select * from "+_cstable+" where id=?",_parameters);
 //BA.debugLineNum = 167;BA.debugLine="Do While rs1.NextRow";
while (_rs1.NextRow()) {
 //BA.debugLineNum = 168;BA.debugLine="txtConvertFrom.Text=rs1.GetString2(1)";
_txtconvertfrom.setText(_rs1.GetString2((int) (1)));
 //BA.debugLineNum = 169;BA.debugLine="txtConvertTo.Text=rs1.GetString2(2)";
_txtconvertto.setText(_rs1.GetString2((int) (2)));
 //BA.debugLineNum = 170;BA.debugLine="txtConvertFactor.Text=rs1.GetString2(3)";
_txtconvertfactor.setText(_rs1.GetString2((int) (3)));
 //BA.debugLineNum = 172;BA.debugLine="txtConvertFrom.Tag=rs1.GetString2(1)";
_txtconvertfrom.setTag((Object)(_rs1.GetString2((int) (1))));
 //BA.debugLineNum = 173;BA.debugLine="txtConvertTo.Tag=rs1.GetString2(2)";
_txtconvertto.setTag((Object)(_rs1.GetString2((int) (2))));
 //BA.debugLineNum = 174;BA.debugLine="txtConvertFactor.Tag=rs1.GetString2(3)";
_txtconvertfactor.setTag((Object)(_rs1.GetString2((int) (3))));
 }
// With no matching row the fields keep their old contents, yet recInsertConvert is still cleared
// below.
;
 //BA.debugLineNum = 179;BA.debugLine="recInsertConvert=False";
_recinsertconvert = anywheresoftware.b4a.keywords.Common.False;
_btndeleteconvert.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnaddconvert.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsaveconvert.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e) {
			// On an exception recInsertConvert is not reset, so the next save keeps the previous
			// mode.
			ba.setLastException(e); //BA.debugLineNum = 184;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("393126676",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 }
       finally {
if (_rs1 != null && _rs1.IsInitialized()) _rs1.Close();
 };
 //BA.debugLineNum = 187;BA.debugLine="End Sub";
return "";
}
/**
 * Tags are emptied as well as text, so nothing from the previous row remains in either.
 */
public String  _cleardata() throws Exception{
 //BA.debugLineNum = 313;BA.debugLine="Private Sub clearData";
 //BA.debugLineNum = 314;BA.debugLine="txtConvertFrom.Text=\"\"";
_txtconvertfrom.setText("");
 //BA.debugLineNum = 315;BA.debugLine="txtConvertTo.Text=\"\"";
_txtconvertto.setText("");
 //BA.debugLineNum = 316;BA.debugLine="txtConvertFactor.Text=\"\"";
_txtconvertfactor.setText("");
 //BA.debugLineNum = 317;BA.debugLine="txtConvertFrom.Tag=\"\"";
_txtconvertfrom.setTag((Object)(""));
 //BA.debugLineNum = 318;BA.debugLine="txtConvertTo.Tag=\"\"";
_txtconvertto.setTag((Object)(""));
 //BA.debugLineNum = 319;BA.debugLine="txtConvertFactor.Tag=\"\"";
_txtconvertfactor.setTag((Object)(""));
 //BA.debugLineNum = 321;BA.debugLine="End Sub";
return "";
}
/**
 * Only the nodes under pnld and pnlt are translated.
 */
public String  _dolang() throws Exception{
 //BA.debugLineNum = 378;BA.debugLine="Sub dolang";
 //BA.debugLineNum = 379;BA.debugLine="dosublang(pnld)";
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnld.getObject())));
 //BA.debugLineNum = 380;BA.debugLine="dosublang(pnlt)";
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlt.getObject())));
 //BA.debugLineNum = 384;BA.debugLine="End Sub";
return "";
}
/**
 * Passes button text, and label text unless the label's tag is "s", through lt.dot. Nested panes
 * are handed to this method again.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _thepane) throws Exception{
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _me1 = null;
anywheresoftware.b4j.objects.LabelWrapper _tlbl = null;
anywheresoftware.b4j.objects.ButtonWrapper _tbtn = null;
anywheresoftware.b4a.BA.IterableList group2;
int index2;
int groupLen2;
 //BA.debugLineNum = 362;BA.debugLine="Sub dosublang(thepane As Pane)";
 //BA.debugLineNum = 367;BA.debugLine="Dim tlbl As Label";
_tlbl = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLineNum = 368;BA.debugLine="Dim tbtn As Button";
_tbtn = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLineNum = 371;BA.debugLine="For Each me1 As Node In thepane.getAllViewsRecur";
_me1 = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
group2 = _thepane.GetAllViewsRecursive();
index2 = 0;
groupLen2 = group2.getSize();
for (; index2 < groupLen2;index2++){
_me1 = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(group2.Get(index2)));
 //BA.debugLineNum = 377;BA.debugLine="If me1 Is Pane Then dosublang(me1)";
if (anywheresoftware.b4a.keywords.Common.Not((_me1.getObjectOrNull() instanceof javafx.scene.layout.Pane))) { 
 }else {
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_me1.getObject())));};
 //BA.debugLineNum = 380;BA.debugLine="If me1 Is Button Then";
if (anywheresoftware.b4a.keywords.Common.Not((_me1.getObjectOrNull() instanceof javafx.scene.control.Button))) { 
 }else {
 //BA.debugLineNum = 382;BA.debugLine="tbtn=me1";
_tbtn = (anywheresoftware.b4j.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_me1.getObject()));
 //BA.debugLineNum = 383;BA.debugLine="tbtn.text=lt.dot(tbtn.Text)";
_tbtn.setText(_main._lt._dot(_tbtn.getText()));
 };
 //BA.debugLineNum = 386;BA.debugLine="If me1 Is Label Then";
if (anywheresoftware.b4a.keywords.Common.Not((_me1.getObjectOrNull() instanceof javafx.scene.control.Label))) { 
 }else {
 //BA.debugLineNum = 388;BA.debugLine="tlbl=me1";
_tlbl = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_me1.getObject()));
 //BA.debugLineNum = 389;BA.debugLine="If tlbl.Tag=\"s\" Then";
if ((_tlbl.getTag()).equals((Object)("s"))) { 
 }else {
 //BA.debugLineNum = 391;BA.debugLine="tlbl.Text=lt.dot(tlbl.Text)";
_tlbl.setText(_main._lt._dot(_tlbl.getText()));
 };
 };
 }
;
 //BA.debugLineNum = 401;BA.debugLine="End Sub";
return "";
}
/**
 * LoadLayout binds the layout's nodes to the fields above, so it must run before anything touches
 * them. Each button is hidden first and shown only on an exact "Yes".
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 35;BA.debugLine="Public Sub Initialize";
 //BA.debugLineNum = 36;BA.debugLine="pnl.Initialize(\"Panel\")";
_pnl.Initialize(ba,"Panel");
 //BA.debugLineNum = 37;BA.debugLine="pnl.LoadLayout(\"frmConversionFactors\")";
_pnl.LoadLayout(ba,"frmConversionFactors");
 //BA.debugLineNum = 38;BA.debugLine="recInsertConvert=False";
_recinsertconvert = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 42;BA.debugLine="main.sec.getall(csFormSec)";
_main._sec._getall(_csformsec);
 //BA.debugLineNum = 43;BA.debugLine="btnDeleteConvert.Visible=False";
_btndeleteconvert.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 44;BA.debugLine="btnAddConvert.Visible=False";
_btnaddconvert.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 45;BA.debugLine="btnSaveConvert.Visible=False";
_btnsaveconvert.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 46;BA.debugLine="If main.sec.readd.Get(\"User\")=\"Yes\" Then btnAddC";
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnaddconvert.setVisible(anywheresoftware.b4a.keywords.Common.True);};
 //BA.debugLineNum = 47;BA.debugLine="If main.sec.reedit.Get(\"User\")=\"Yes\" Then btnSave";
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsaveconvert.setVisible(anywheresoftware.b4a.keywords.Common.True);};
 //BA.debugLineNum = 48;BA.debugLine="If main.sec.redelete.Get(\"User\")=\"Yes\" Then btnDe";
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btndeleteconvert.setVisible(anywheresoftware.b4a.keywords.Common.True);};
 //BA.debugLineNum = 56;BA.debugLine="dolang";
_dolang();
 //BA.debugLineNum = 57;BA.debugLine="End Sub";
return "";
}
/**
 * Keeps pnlmain the same size as the outer panel.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
 //BA.debugLineNum = 32;BA.debugLine="Sub pnl_Resize (Width As Double, Height As Double)";
 //BA.debugLineNum = 33;BA.debugLine="pnlmain.SetSize(Width,Height)";
_pnlmain.SetSize(_width,_height);
 //BA.debugLineNum = 34;BA.debugLine="End Sub";
return "";
}
/**
 * Reloads the table and resets the buttons: delete and save disabled, add enabled. The three
 * widths match the three selected columns id, unitfrom and unitto.
 */
public String  _refreshdata() throws Exception{
anywheresoftware.b4a.objects.collections.List _thewidths = null;
 //BA.debugLineNum = 82;BA.debugLine="Sub refreshData";
 //BA.debugLineNum = 100;BA.debugLine="Dim thewidths As List";
_thewidths = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 101;BA.debugLine="thewidths.Initialize";
_thewidths.Initialize();
 //BA.debugLineNum = 102;BA.debugLine="thewidths.Add(0)";
_thewidths.Add((Object)(0));
 //BA.debugLineNum = 103;BA.debugLine="thewidths.Add(130)";
_thewidths.Add((Object)(130));
 //BA.debugLineNum = 104;BA.debugLine="thewidths.Add(130)";
_thewidths.Add((Object)(130));
 //BA.debugLineNum = 106;BA.debugLine="functions.filltable(\"Select id,unitfrom,unitto f";
_functions._filltable("Select id,unitfrom,unitto from "+_cstable+" order by unitfrom",_tblconvert,_thewidths,(long) (0));
 //BA.debugLineNum = 108;BA.debugLine="btnDeleteConvert.Enabled=False";
_btndeleteconvert.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 109;BA.debugLine="btnAddConvert.Enabled=True";
_btnaddconvert.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 110;BA.debugLine="btnSaveConvert.Enabled=False";
_btnsaveconvert.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 116;BA.debugLine="txtFindConvert.Text=csFindValConvert";
_txtfindconvert.setText(_csfindvalconvert);
 //BA.debugLineNum = 118;BA.debugLine="csNameConvert=csFindValConvert";
_csnameconvert = _csfindvalconvert;
 //BA.debugLineNum = 120;BA.debugLine="clearData";
_cleardata();
 //BA.debugLineNum = 123;BA.debugLine="End Sub";
return "";
}
/**
 * Acts only once some row has been selected, since csIndexConvert starts at -1 and is never set
 * back. Column 2 is unitto in refreshData's select, column 0 is id.
 */
public String  _tblconvert_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
Object[] _tblrow = null;
String _csnamereturn = "";
 //BA.debugLineNum = 199;BA.debugLine="Private Sub tblConvert_MouseClicked (EventData As";
 //BA.debugLineNum = 201;BA.debugLine="If csIndexConvert<>-1 Then";
if (_csindexconvert!=-1) { 
 //BA.debugLineNum = 204;BA.debugLine="Dim tblrow() As Object=tblConvert.getSelectedRow";
_tblrow = _tblconvert.getSelectedRowValues();
 //BA.debugLineNum = 205;BA.debugLine="Dim csNameReturn As String=tblrow(2)";
_csnamereturn = BA.ObjectToString(_tblrow[(int) (2)]);
 //BA.debugLineNum = 206;BA.debugLine="csNameConvert=csNameReturn";
_csnameconvert = _csnamereturn;
 //BA.debugLineNum = 207;BA.debugLine="csCodeConvert=tblrow(0)";
_cscodeconvert = BA.ObjectToString(_tblrow[(int) (0)]);
 //BA.debugLineNum = 210;BA.debugLine="ccPopSelectedConvert";
_ccpopselectedconvert();
 };
 //BA.debugLineNum = 218;BA.debugLine="End Sub";
return "";
}
/**
 * A cleared selection (-1) leaves csIndexConvert unchanged.
 */
public String  _tblconvert_selectedrowchanged(long _row,Object[] _values) throws Exception{
 //BA.debugLineNum = 196;BA.debugLine="Private Sub tblConvert_SelectedRowChanged(row As L";
 //BA.debugLineNum = 197;BA.debugLine="If tblConvert.SelectedRow<>-1 Then csIndexConvert";
if (_tblconvert.getSelectedRow()!=-1) { 
_csindexconvert = _row;};
 //BA.debugLineNum = 198;BA.debugLine="End Sub";
return "";
}
/**
 * Searches column 2 of the table for the typed text. On a match the fields are loaded from that
 * row.
 */
public String  _txtfindconvert_textchanged(String _oldtext,String _newtext) throws Exception{
 //BA.debugLineNum = 220;BA.debugLine="Sub txtFindConvert_TextChanged (Old As String, New";
 //BA.debugLineNum = 221;BA.debugLine="If functions.findintable(txtFindConvert.Text,2,t";
if (_functions._findintable(_txtfindconvert.getText(),(long) (2),_tblconvert,anywheresoftware.b4a.keywords.Common.True)==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 224;BA.debugLine="ccPopSelectedConvert";
_tblconvert_mouseclicked(null);
 };
 //BA.debugLineNum = 226;BA.debugLine="End Sub";
return "";
}
public String  _updatetimer_tick() throws Exception{
 //BA.debugLineNum = 289;BA.debugLine="Sub UpdateTimer_Tick";
 //BA.debugLineNum = 290;BA.debugLine="updateSaveLabel.Enabled=False";
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 291;BA.debugLine="lblfeedback.Text=\" \"";
_lblfeedback.setText(" ");
 //BA.debugLineNum = 293;BA.debugLine="End Sub";
return "";
}

/**
 * Only PNL_RESIZE is dispatched. Both arguments arrive as Number and are widened to double.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE"))
	return _pnl_resize(((Number) args[0]).doubleValue(),((Number) args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
