package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class frmsalesforcesearch extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is created only once per instance.
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmsalesforcesearch", this);
            // The sub lookup table is built from this class by the first instance only and then
            // shared by every later instance through the static field.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
			ba.htSubs = htSubs;
					
        }
        // In shell mode Class_Globals is invoked by reflection. Otherwise it is raised as an event
        // through ba; either way the fields are reset to their declared defaults.
        if (BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", b4ja.example.frmsalesforcesearch.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
/**
 * -1 means no row has been selected yet. tblData_MouseClicked checks for it.
 */
public long _csindex = 0L;
public String _csfindval = "";
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbldata = null;
public String _cscolection = "";
public anywheresoftware.b4a.objects.collections.List _cssearchfields = null;
public String _csorderbyfield = "";
public long _cssearchfield = 0L;
public long _csreturnfield = 0L;
/**
 * Record id returned by show. 0 means nothing chosen.
 */
public long _retval = 0L;
public boolean _doweincludefrozen = false;
public boolean _combofirstfill = false;
public anywheresoftware.b4j.objects.Form _frm = null;
/**
 * Set to False by every table fill. It stops the first cmbFields change event after a fill from
 * refreshing the list again.
 */
public boolean _caniproceed = false;
public anywheresoftware.b4j.objects.ButtonWrapper _btncancel = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnok = null;
public boolean _istable = false;
/**
 * Column widths for the fill query, index-aligned with cssearchfields.
 */
public anywheresoftware.b4a.objects.collections.List _thewidths = null;
public anywheresoftware.b4j.objects.ImageViewWrapper _photo = null;
public anywheresoftware.b4j.objects.LabelWrapper _idnumber = null;
public anywheresoftware.b4j.objects.LabelWrapper _firstname = null;
public anywheresoftware.b4j.objects.LabelWrapper _surname = null;
public boolean _ctrlhooked = false;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cmbfields = null;
public anywheresoftware.b4a.objects.Timer _tmrs = null;
public String _filter = "";
public anywheresoftware.b4j.objects.LabelWrapper _blocked = null;
public anywheresoftware.b4j.objects.LabelWrapper _frozen = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
public String  _btncancel_action() throws Exception{
 //BA.debugLineNum = 188;BA.debugLine="Sub btnCancel_Action";
 //BA.debugLineNum = 190;BA.debugLine="retval=0";
_retval = (long) (0);
 //BA.debugLineNum = 192;BA.debugLine="frm.Close";
_frm.Close();
 //BA.debugLineNum = 194;BA.debugLine="End Sub";
return "";
}
public String  _btnok_action() throws Exception{
 //BA.debugLineNum = 196;BA.debugLine="Sub btnOk_Action";
 //BA.debugLineNum = 198;BA.debugLine="frm.Close";
_frm.Close();
 //BA.debugLineNum = 200;BA.debugLine="End Sub";
return "";
}
public String  _ccpopselected() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _pars = null;
 //BA.debugLineNum = 198;BA.debugLine="Sub ccPopSelected";
 //BA.debugLineNum = 205;BA.debugLine="Try";
try { //BA.debugLineNum = 206;BA.debugLine="retval=tblData.GetSelectedRowValues(0)";
// Column 0 is always "id", because poplist and refreshlist build the select list from
// cssearchfields and Initialize puts "id" first. The selected row's first value is therefore the
// record key. Any exception here is caught below and only logged, so the labels keep whatever they
// showed before.
_retval = BA.ObjectToLongNumber(_tbldata.getSelectedRowValues()[(int) (0)]);
 //BA.debugLineNum = 202;BA.debugLine="Dim rs As ResultSet";
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
 //BA.debugLineNum = 203;BA.debugLine="Dim pars As List";
_pars = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 208;BA.debugLine="pars.Initialize";
_pars.Initialize();
 //BA.debugLineNum = 210;BA.debugLine="pars.Add(retval)";
_pars.Add((Object)(_retval));
 //BA.debugLineNum = 212;BA.debugLine="rs=sqDB.ExecQuery2(\"select * from \"&cscolection&\"";
_rs = _main._sqdb.ExecQuery2("select * from "+_cscolection+" where id =?",_pars);
 //BA.debugLineNum = 213;BA.debugLine="Do While rs.NextRow";
while (_rs.NextRow()) {
// The style is set again for every matching row. If more than one row has this id, the labels end
// up showing the last one.
_idnumber.setStyle("-fx-text-fill: Black; -fx-font-size: 32; ");
 //BA.debugLineNum = 215;BA.debugLine="idnumber.Text=rs.GetString(\"IDNumber\")";
_idnumber.setText(_rs.GetString("IDNumber"));
_surname.setStyle("-fx-text-fill: Blue; -fx-font-size: 32; ");
 //BA.debugLineNum = 216;BA.debugLine="surname.Text=rs.GetString(\"Surname\")";
_surname.setText(_rs.GetString("Surname"));
_firstname.setStyle("-fx-text-fill: Green; -fx-font-size: 32; ");
 //BA.debugLineNum = 217;BA.debugLine="firstname.Text=rs.GetString(\"FirstName\")";
_firstname.setText(_rs.GetString("FirstName"));
 }
;
 } 
       catch (Exception e29) {
			ba.setLastException(e29);Common.LogImpl("3274464790",BA.ObjectToString(Common.LastException(ba)),0);
 }
       finally {
			if (_rs != null && _rs.IsInitialized()) _rs.Close();
 };
 //BA.debugLineNum = 220;BA.debugLine="End Sub";
return "";
}
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 3;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 5;BA.debugLine="Dim fx As JFX";
_fx = new anywheresoftware.b4j.objects.JFX();
 //BA.debugLineNum = 6;BA.debugLine="Dim pnl As Pane";
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
 //BA.debugLineNum = 8;BA.debugLine="Dim raf As RandomAccessFile";
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
 //BA.debugLineNum = 9;BA.debugLine="Private csindex As Long =-1";
_csindex = (long) (-1);
 //BA.debugLineNum = 10;BA.debugLine="Private csfindval As String=\"\"";
_csfindval = "";
 //BA.debugLineNum = 11;BA.debugLine="Private txtfind As TextField";
_txtfind = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLineNum = 12;BA.debugLine="Private tblData As TableView";
_tbldata = new anywheresoftware.b4j.objects.TableViewWrapper();
 //BA.debugLineNum = 13;BA.debugLine="Private cscolection As String=\"\"";
_cscolection = "";
 //BA.debugLineNum = 14;BA.debugLine="Private cssearchfields As List";
_cssearchfields = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 15;BA.debugLine="Private csorderbyfield As String";
_csorderbyfield = "";
 //BA.debugLineNum = 16;BA.debugLine="Private cssearchfield As Long";
_cssearchfield = 0L;
 //BA.debugLineNum = 17;BA.debugLine="Private csreturnfield As Long";
_csreturnfield = 0L;
 //BA.debugLineNum = 18;BA.debugLine="Private retval As Long =0";
_retval = (long) (0);
 //BA.debugLineNum = 19;BA.debugLine="Dim doweincludefrozen As Boolean";
_doweincludefrozen = false;
 //BA.debugLineNum = 20;BA.debugLine="Dim combofirstfill As Boolean=True";
_combofirstfill = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 21;BA.debugLine="Dim frm As Form";
_frm = new anywheresoftware.b4j.objects.Form();
 //BA.debugLineNum = 22;BA.debugLine="Dim caniproceed As Boolean = False";
_caniproceed = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 24;BA.debugLine="Dim btnCancel As Button";
_btncancel = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLineNum = 25;BA.debugLine="Dim btnOk As Button";
_btnok = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLineNum = 26;BA.debugLine="Private istable As Boolean=True";
_istable = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 28;BA.debugLine="Dim thewidths As List";
_thewidths = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 29;BA.debugLine="Dim photo As ImageView";
_photo = new anywheresoftware.b4j.objects.ImageViewWrapper();
 //BA.debugLineNum = 30;BA.debugLine="Dim idnumber As Label";
_idnumber = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLineNum = 31;BA.debugLine="Dim firstname As Label";
_firstname = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLineNum = 32;BA.debugLine="Dim surname As Label";
_surname = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLineNum = 33;BA.debugLine="Dim ctrlhooked As Boolean=False";
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 34;BA.debugLine="Dim cmbfields As TextField";
_cmbfields = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLineNum = 35;BA.debugLine="Private tmrs As Timer";
_tmrs = new anywheresoftware.b4a.objects.Timer();
 //BA.debugLineNum = 36;BA.debugLine="Dim filter As String";
_filter = "";
 //BA.debugLineNum = 38;BA.debugLine="Dim blocked As Label";
_blocked = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLineNum = 39;BA.debugLine="Dim frozen As Label";
_frozen = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLineNum = 41;BA.debugLine="End Sub";
return "";
}
public String  _cmbfields_selectedindexchanged(long index,Object value) throws Exception{
 //BA.debugLineNum = 222;BA.debugLine="Sub cmbFields_SelectedIndexChanged (Index As Int,";
 //BA.debugLineNum = 224;BA.debugLine="If caniproceed=True Then";
if (_caniproceed==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 226;BA.debugLine="cssearchfield=Index";
_cssearchfield = index;
 //BA.debugLineNum = 228;BA.debugLine="csorderbyfield=cmbFields.text";
if (_cssearchfields.IndexOf((Object)(_cmbfields.getText()))!=-1) { 
// Only a name already in the search field list is copied into csorderbyfield, which is pasted
// directly into the ORDER BY clause of the fill query.
_csorderbyfield = _cmbfields.getText();
 };
 //BA.debugLineNum = 230;BA.debugLine="refreshlist";
_refreshlist();
 //BA.debugLineNum = 232;BA.debugLine="txtfind.RequestFocus";
_txtfind.RequestFocus();
 //BA.debugLineNum = 234;BA.debugLine="txtfind.SelectAll";
_txtfind.SelectAll();
 };
 //BA.debugLineNum = 237;BA.debugLine="caniproceed=True";
_caniproceed = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 239;BA.debugLine="End Sub";
return "";
}
public String  _dolang() throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.ButtonWrapper _b = null;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _p = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _nw = null;
anywheresoftware.b4a.BA.IterableList group18;
int index18;
int groupLen18;
 //BA.debugLineNum = 313;BA.debugLine="Sub doLang";
 //BA.debugLineNum = 315;BA.debugLine="Dim l As Label";
_l = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLineNum = 316;BA.debugLine="Dim b As Button";
_b = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLineNum = 317;BA.debugLine="Dim p As Pane";
_p = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
 //BA.debugLineNum = 318;BA.debugLine="Dim nw As Node";
_nw = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
 //BA.debugLineNum = 320;BA.debugLine="For Each nw As Node In pnl.GetAllViewsRecursive";
_nw = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
{
// The child list is read once. Its size is fixed for the loop even if nodes are added while text
// is being changed.
group18 = _pnl.GetAllViewsRecursive();
index18 = 0;
groupLen18 = group18.getSize();
while (index18 < groupLen18) {
_nw.setObject((javafx.scene.Node)(group18.Get(index18)));
 //BA.debugLineNum = 326;BA.debugLine="If nw.GetObject Is Button Then";
if (_nw.getObjectOrNull() instanceof javafx.scene.control.Button) { 
 //BA.debugLineNum = 328;BA.debugLine="b= nw.GetObject";
_b.setObject((javafx.scene.control.Button)(_nw.getObject()));
 //BA.debugLineNum = 330;BA.debugLine="b.Text=lt.dot(b.Text)";
_b.setText(_main._lt._dot(_b.getText()));
 };
 //BA.debugLineNum = 334;BA.debugLine="If nw.GetObject Is Label Then";
if (_nw.getObjectOrNull() instanceof javafx.scene.control.Label) { 
 //BA.debugLineNum = 336;BA.debugLine="l=nw.GetObject";
_l.setObject((javafx.scene.control.Label)(_nw.getObject()));
 //BA.debugLineNum = 338;BA.debugLine="If l.Tag<>\"s\" Then";
if ((_l.getTag()).equals((Object)("s")) == false) { 
 //BA.debugLineNum = 340;BA.debugLine="l.Text=lt.dot(l.Text)";
_l.setText(_main._lt._dot(_l.getText()));
 };
 };
index18++;
 }
};
 //BA.debugLineNum = 347;BA.debugLine="End Sub";
return "";
}
/**
 * Walks every node under pcc and recurses into each nested Pane, applying lt.dot to button texts
 * and to the texts of labels whose tag is not "s".
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pcc) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.ButtonWrapper _b = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _nw = null;
anywheresoftware.b4a.BA.IterableList group2;
int index2;
int groupLen2;
 //BA.debugLineNum = 300;BA.debugLine="Sub dosublang(pcc As Pane)";
 //BA.debugLineNum = 302;BA.debugLine="Dim l As Label";
_l = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLineNum = 303;BA.debugLine="Dim b As Button";
_b = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLineNum = 304;BA.debugLine="Dim nw As Node";
_nw = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
 //BA.debugLineNum = 306;BA.debugLine="For Each nw As Node In pcc.GetAllViewsRecursive";
_nw = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
{
group2 = _pcc.GetAllViewsRecursive();
index2 = 0;
groupLen2 = group2.getSize();
while (index2 < groupLen2) {
_nw.setObject((javafx.scene.Node)(group2.Get(index2)));
 //BA.debugLineNum = 308;BA.debugLine="If nw.GetObject Is Pane Then";
if (_nw.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
 //BA.debugLineNum = 309;BA.debugLine="dosublang(nw.GetObject)";
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_nw.getObject())));
 };
 //BA.debugLineNum = 312;BA.debugLine="If nw.GetObject Is Button Then";
if (_nw.getObjectOrNull() instanceof javafx.scene.control.Button) { 
 //BA.debugLineNum = 314;BA.debugLine="b= nw.GetObject";
_b.setObject((javafx.scene.control.Button)(_nw.getObject()));
 //BA.debugLineNum = 316;BA.debugLine="b.Text=lt.dot(b.Text)";
_b.setText(_main._lt._dot(_b.getText()));
 };
 //BA.debugLineNum = 320;BA.debugLine="If nw.GetObject Is Label Then";
if (_nw.getObjectOrNull() instanceof javafx.scene.control.Label) { 
 //BA.debugLineNum = 322;BA.debugLine="l=nw.GetObject";
_l.setObject((javafx.scene.control.Label)(_nw.getObject()));
 //BA.debugLineNum = 324;BA.debugLine="If l.Tag<>\"s\" Then";
if ((_l.getTag()).equals((Object)("s")) == false) { 
 //BA.debugLineNum = 326;BA.debugLine="l.Text=lt.dot(l.Text)";
_l.setText(_main._lt._dot(_l.getText()));
 };
 };
index2++;
 }
};
 //BA.debugLineNum = 333;BA.debugLine="End Sub";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _csapp) throws Exception{
// Sets up ba and the class globals. The field objects assigned in Class_Globals exist only after
// this call.
innerInitialize(_ba);
String _currfield = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
 //BA.debugLineNum = 84;BA.debugLine="Public Sub Initialize(csapp As String)";
 //BA.debugLineNum = 86;BA.debugLine="frm.Initialize(\"frm\",600,600)";
_frm.Initialize(ba,"frm",600,600);
 //BA.debugLineNum = 88;BA.debugLine="frm.Resizable=False";
_frm.setResizable(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 90;BA.debugLine="frm.Title = \"Sales Rep Search\"";
_frm.setTitle("Sales Rep Search");
 //BA.debugLineNum = 92;BA.debugLine="frm.RootPane.LoadLayout(\"frmSalesForceSearch\")";
_frm.getRootPane().LoadLayout(ba,"frmSalesForceSearch");
 //BA.debugLineNum = 96;BA.debugLine="cscolection=\"clsalesreps\"";
_cscolection = "clsalesreps";
 //BA.debugLineNum = 98;BA.debugLine="cssearchfields.Initialize";
_cssearchfields.Initialize();
 //BA.debugLineNum = 100;BA.debugLine="cssearchfields.Add(\"id\")";
_cssearchfields.Add((Object)("id"));
 //BA.debugLineNum = 102;BA.debugLine="thewidths.Initialize";
_thewidths.Initialize();
 //BA.debugLineNum = 104;BA.debugLine="thewidths.Add(0)";
_thewidths.Add((Object)(0));
 //BA.debugLineNum = 106;BA.debugLine="Dim currfield As String";
_currfield = "";
 //BA.debugLineNum = 109;BA.debugLine="Dim rs As ResultSet";
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
 //BA.debugLineNum = 111;BA.debugLine="rs=sqDB.ExecQuery(\"select * from clsalesrepssea";
_rs = _main._sqdb.ExecQuery("select * from clsalesrepssearchfieldsbo");
 //BA.debugLineNum = 113;BA.debugLine="If rs.NextRow=True Then";
if (_rs.NextRow()==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 115;BA.debugLine="currfield=rs.GetString(\"FieldDescription\")";
_currfield = _rs.GetString("FieldDescription");
 //BA.debugLineNum = 117;BA.debugLine="cssearchfields.Add(currfield)";
_cssearchfields.Add((Object)(_currfield));
 //BA.debugLineNum = 119;BA.debugLine="thewidths.Add(rs.GetString(\"fieldLenth\"))";
_thewidths.Add((Object)(_rs.GetString("fieldLenth")));
 //BA.debugLineNum = 121;BA.debugLine="csorderbyfield=rs.GetString(\"FieldDescription\")";
_csorderbyfield = _rs.GetString("FieldDescription");
 };
 //BA.debugLineNum = 124;BA.debugLine="Do While rs.NextRow";
while (_rs.NextRow()) {
 //BA.debugLineNum = 126;BA.debugLine="currfield=rs.GetString(\"FieldDescription\")";
_currfield = _rs.GetString("FieldDescription");
 //BA.debugLineNum = 128;BA.debugLine="cssearchfields.Add(currfield)";
_cssearchfields.Add((Object)(_currfield));
 //BA.debugLineNum = 130;BA.debugLine="thewidths.Add(rs.GetString(\"fieldLenth\"))";
_thewidths.Add((Object)(_rs.GetString("fieldLenth")));
 }
;
_rs.Close();
 //BA.debugLineNum = 135;BA.debugLine="blocked.Text=\"\"";
_blocked.setText("");
 //BA.debugLineNum = 136;BA.debugLine="frozen.Text=\"\"";
_frozen.setText("");
 //BA.debugLineNum = 138;BA.debugLine="Try";
try { //BA.debugLineNum = 142;BA.debugLine="frm.Stylesheets.Add(File.GetUri(File.DirApp,dbut";
// If the stylesheet cannot be resolved or added, the error is only logged and the form opens with
// its default look.
_frm.getStylesheets().Add(anywheresoftware.b4a.objects.streams.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_dbutils._csdatabase+".css"));
 } 
       catch (Exception e37) {
			ba.setLastException(e37);Common.LogImpl("3273547299",BA.ObjectToString(Common.LastException(ba)),0);
 };
 //BA.debugLineNum = 146;BA.debugLine="cssearchfield=1";
_cssearchfield = (long) (1);
 //BA.debugLineNum = 148;BA.debugLine="csreturnfield=0";
_csreturnfield = (long) (0);
 //BA.debugLineNum = 150;BA.debugLine="csfindval=\"\"";
_csfindval = "";
 //BA.debugLineNum = 156;BA.debugLine="istable=True";
_istable = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 160;BA.debugLine="Dim r As Reflector";
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
 //BA.debugLineNum = 161;BA.debugLine="r.Target=pnl";
_r.Target = (Object)(_pnl.getObject());
 //BA.debugLineNum = 162;BA.debugLine="r.AddEventHandler (Me, \"Pnl\", \"javafx.scene.input";
_r.AddEventHandler(ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
 //BA.debugLineNum = 166;BA.debugLine="filter= csapp";
_filter = _csapp;
 //BA.debugLineNum = 167;BA.debugLine="Dim r As Reflector";
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
 //BA.debugLineNum = 168;BA.debugLine="r.Target=tblData";
_r.Target = (Object)(_tbldata.getObject());
 //BA.debugLineNum = 169;BA.debugLine="r.AddEventHandler (Me, \"tblLinesEvent\", \"javafx.s";
_r.AddEventHandler(ba,"tblLinesEvent","javafx.scene.input.KeyEvent.ANY");
 //BA.debugLineNum = 174;BA.debugLine="poplist";
_poplist();
 //BA.debugLineNum = 176;BA.debugLine="tmrs.Initialize(\"tmr\",1000)";
_tmrs.Initialize(ba,"tmr",(long) (1000));
 //BA.debugLineNum = 179;BA.debugLine="dolang";
_dolang();
 //BA.debugLineNum = 181;BA.debugLine="End Sub";
return "";
}
public String  _pnl_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _ecc) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _character = "";
String _code = "";
String _text = "";
String _type = "";
frmquicklookup _frmql = null;
String _res = "";
 //BA.debugLineNum = 339;BA.debugLine="Sub pnl_event (ecc As Event)";
 //BA.debugLineNum = 342;BA.debugLine="Dim character As String";
_character = "";
 //BA.debugLineNum = 343;BA.debugLine="Dim code As String, text As String, type As Strin";
_code = "";
_text = "";
_type = "";
 //BA.debugLineNum = 346;BA.debugLine="Dim res As String";
_res = "";
 //BA.debugLineNum = 348;BA.debugLine="Try";
try { //BA.debugLineNum = 349;BA.debugLine="Dim r As Reflector";
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
 //BA.debugLineNum = 351;BA.debugLine="r.Target=ecc.Object";
_r.Target = _ecc.getObject();
 //BA.debugLineNum = 352;BA.debugLine="character =r.RunMethod(\"getCharacter\")";
_character = BA.ObjectToString(_r.RunMethod("getCharacter"));
 //BA.debugLineNum = 353;BA.debugLine="code =r.RunMethod(\"getCode\")";
_code = BA.ObjectToString(_r.RunMethod("getCode"));
 //BA.debugLineNum = 354;BA.debugLine="text =r.RunMethod(\"getText\")";
_text = BA.ObjectToString(_r.RunMethod("getText"));
 //BA.debugLineNum = 355;BA.debugLine="type =r.RunMethod(\"getEventType\")";
_type = BA.ObjectToString(_r.RunMethod("getEventType"));
 //BA.debugLineNum = 357;BA.debugLine="Select type";
switch (BA.switchObjectToInt(_type,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
 //BA.debugLineNum = 359;BA.debugLine="Select code";
BA.switchObjectToInt(_code);
 break; }
case 1: {
 //BA.debugLineNum = 378;BA.debugLine="Select code";
switch (BA.switchObjectToInt(_code,"BACK_QUOTE","UP","DOWN")) {
// Back-quote opens a quick lookup over the search field names. A result is applied only when it is
// non-empty and is one of those names.
case 0: {
_frmql = new frmquicklookup();
 //BA.debugLineNum = 380;BA.debugLine="frmql.Initialize (frm,\"Search Fields\", cssearc";
_frmql._initialize(ba,_frm,"Search Fields",_cssearchfields);
 //BA.debugLineNum = 382;BA.debugLine="res=frmql.show";
_res = _frmql._show();
 //BA.debugLineNum = 384;BA.debugLine="If res<>\"\" Then";
if ((_res).equals("") == false && _cssearchfields.IndexOf((Object)(_res))!=-1) { 
 //BA.debugLineNum = 386;BA.debugLine="csorderbyfield=res";
_csorderbyfield = _res;
 //BA.debugLineNum = 388;BA.debugLine="cmbFields.text=csorderbyfield";
_cmbfields.setText(_csorderbyfield);
 //BA.debugLineNum = 390;BA.debugLine="refreshlist";
_refreshlist();
 };
 break; }
// Up and Down only move focus to the table. The key itself does not change the selected row.
case 1:
case 2: {
 //BA.debugLineNum = 402;BA.debugLine="tblData.RequestFocus";
_tbldata.RequestFocus();
 break; }
// Every other released key code is just logged.
default: {
 //BA.debugLineNum = 414;BA.debugLine="Log(code)";
anywheresoftware.b4a.keywords.Common.LogImpl("3273809438",_code,0);
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e65) {
			ba.setLastException(e65);Common.LogImpl("3273809443",BA.ObjectToString(Common.LastException(ba)),0);
 };
 //BA.debugLineNum = 421;BA.debugLine="End Sub";
return "";
}
public String  _poplist() throws Exception{
String _currfieldstring = "";
int _cqi = 0;
 //BA.debugLineNum = 242;BA.debugLine="Sub poplist";
 //BA.debugLineNum = 244;BA.debugLine="Dim currfieldstring As String";
_currfieldstring = "";
 //BA.debugLineNum = 245;BA.debugLine="Dim cqi As Int";
_cqi = 0;
 //BA.debugLineNum = 249;BA.debugLine="currfieldstring=cssearchfields.Get(0)";
_currfieldstring = BA.ObjectToString(_cssearchfields.Get((int) (0)));
 //BA.debugLineNum = 251;BA.debugLine="For cqi= 1 To cssearchfields.Size -1";
{
final int step11 = 1;
final int limit11 = (int) (_cssearchfields.getSize()-1);
// The loop starts at 1 because element 0 already seeds the string. For
// ["id","Surname","FirstName"] it yields "id,Surname,FirstName". With only "id" in the list the
// limit is 0 and the loop body never runs.
for (_cqi = (int) (1) ; (step11 > 0 && _cqi <= limit11) || (step11 < 0 && _cqi >= limit11); _cqi = ((int)(0 + _cqi + step11)) ) {
 //BA.debugLineNum = 253;BA.debugLine="currfieldstring=currfieldstring&\",\"&cssearchfie";
_currfieldstring = _currfieldstring+","+BA.ObjectToString(_cssearchfields.Get(_cqi));
 }
};
 //BA.debugLineNum = 257;BA.debugLine="fillTable(\"select \"&currfieldstring&\" f";
_functions._filltable("select "+_currfieldstring+" from "+_cscolection+" where TypeOfRep like '"+_filter.replace("'", "''")+"' order by  "+_csorderbyfield,_tbldata,_thewidths,(long) (0));
 //BA.debugLineNum = 259;BA.debugLine="caniproceed=False";
_caniproceed = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 261;BA.debugLine="cmbFields.text=csorderbyfield";
_cmbfields.setText(_csorderbyfield);
 //BA.debugLineNum = 263;BA.debugLine="txtfind.RequestFocus";
_txtfind.RequestFocus();
 //BA.debugLineNum = 265;BA.debugLine="txtfind.text=\"\"";
_txtfind.setText("");
 //BA.debugLineNum = 271;BA.debugLine="End Sub";
return "";
}
public String  _refreshlist() throws Exception{
String _currfieldstring = "";
int _cqi = 0;
 //BA.debugLineNum = 272;BA.debugLine="Sub refreshlist";
 //BA.debugLineNum = 274;BA.debugLine="Dim currfieldstring As String";
_currfieldstring = "";
 //BA.debugLineNum = 275;BA.debugLine="Dim cqi As Int";
_cqi = 0;
 //BA.debugLineNum = 279;BA.debugLine="currfieldstring=cssearchfields.Get(0)";
_currfieldstring = BA.ObjectToString(_cssearchfields.Get((int) (0)));
 //BA.debugLineNum = 281;BA.debugLine="For cqi= 1 To cssearchfields.Size -1";
{
final int step11 = 1;
final int limit11 = (int) (_cssearchfields.getSize()-1);
for (_cqi = (int) (1) ; (step11 > 0 && _cqi <= limit11) || (step11 < 0 && _cqi >= limit11); _cqi = ((int)(0 + _cqi + step11)) ) {
 //BA.debugLineNum = 283;BA.debugLine="currfieldstring=currfieldstring&\",\"&cssearchfie";
_currfieldstring = _currfieldstring+","+BA.ObjectToString(_cssearchfields.Get(_cqi));
 }
};
 //BA.debugLineNum = 287;BA.debugLine="fillTable(\"select \"&currfieldstring&\" f";
_functions._filltable("select "+_currfieldstring+" from "+_cscolection+" where TypeOfRep like '"+_filter.replace("'", "''")+"' order by  "+_csorderbyfield,_tbldata,_thewidths,(long) (0));
 //BA.debugLineNum = 289;BA.debugLine="caniproceed=False";
_caniproceed = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 291;BA.debugLine="txtfind.RequestFocus";
_txtfind.RequestFocus();
 //BA.debugLineNum = 293;BA.debugLine="txtfind.text=\"\"";
_txtfind.setText("");
 //BA.debugLineNum = 297;BA.debugLine="End Sub";
return "";
}
/**
 * Blocks until the form is closed, then returns retval. That is the id of the row last loaded by
 * ccPopSelected, 0 after Cancel, and 0 if no row was ever loaded.
 */
public long  _show(boolean _includefrozen) throws Exception{
 //BA.debugLineNum = 205;BA.debugLine="Public Sub show(includefrozen As Boolean) As Long";
 //BA.debugLineNum = 207;BA.debugLine="doweincludefrozen=includefrozen";
_doweincludefrozen = _includefrozen;
 //BA.debugLineNum = 209;BA.debugLine="frm.ShowAndWait";
_frm.ShowAndWait();
 //BA.debugLineNum = 211;BA.debugLine="Return retval";
return _retval;
}
public String  _tbldata_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _ecc2) throws Exception{
 //BA.debugLineNum = 423;BA.debugLine="Sub tblData_MouseClicked (ecc As Event)";
 //BA.debugLineNum = 427;BA.debugLine="If csindex<>-1 Then";
if (_csindex!=-1) { 
 //BA.debugLineNum = 429;BA.debugLine="ccPopSelected";
_ccpopselected();
 };
 //BA.debugLineNum = 433;BA.debugLine="End Sub";
return "";
}
public String  _tbldata_selectedrowchanged(long _index,Object[] _values) throws Exception{
 //BA.debugLineNum = 435;BA.debugLine="Sub tblData_SelectedRowChanged(Index As Int, Valu";
 //BA.debugLineNum = 437;BA.debugLine="If tblData.SelectedRow <> -1 Then";
if (_tbldata.getSelectedRow()!=-1) { 
 //BA.debugLineNum = 440;BA.debugLine="csindex=Index";
_csindex = _index;
 //BA.debugLineNum = 443;BA.debugLine="tmrs.Enabled=False";
_tmrs.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 444;BA.debugLine="tmrs.Enabled=True";
_tmrs.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLineNum = 447;BA.debugLine="End Sub";
return "";
}
public String  _tbllinesevent_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _ecc) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _character = "";
String _code = "";
String _text = "";
String _type = "";
 //BA.debugLineNum = 227;BA.debugLine="Sub tblLinesEvent_event (ecc As Event)";
 //BA.debugLineNum = 230;BA.debugLine="Dim character As String";
_character = "";
 //BA.debugLineNum = 231;BA.debugLine="Dim code As String, text As String, type As Strin";
_code = "";
_text = "";
_type = "";
 //BA.debugLineNum = 233;BA.debugLine="Try";
try { //BA.debugLineNum = 234;BA.debugLine="Dim r As Reflector";
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
 //BA.debugLineNum = 236;BA.debugLine="r.Target=ecc.Object";
_r.Target = _ecc.getObject();
 //BA.debugLineNum = 237;BA.debugLine="character =r.RunMethod(\"getCharacter\")";
_character = BA.ObjectToString(_r.RunMethod("getCharacter"));
 //BA.debugLineNum = 238;BA.debugLine="code =r.RunMethod(\"getCode\")";
_code = BA.ObjectToString(_r.RunMethod("getCode"));
 //BA.debugLineNum = 239;BA.debugLine="text =r.RunMethod(\"getText\")";
_text = BA.ObjectToString(_r.RunMethod("getText"));
 //BA.debugLineNum = 240;BA.debugLine="type =r.RunMethod(\"getEventType\")";
_type = BA.ObjectToString(_r.RunMethod("getEventType"));
 //BA.debugLineNum = 242;BA.debugLine="Select type";
switch (BA.switchObjectToInt(_type,"KEY_RELEASED")) {
case 0: {
 //BA.debugLineNum = 244;BA.debugLine="Select code";
switch (BA.switchObjectToInt(_code,"ENTER")) {
case 0: {
 //BA.debugLineNum = 246;BA.debugLine="btnOk_Action";
_btnok_action();
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e16) {
			ba.setLastException(e16);Common.LogImpl("3273874963",BA.ObjectToString(Common.LastException(ba)),0);
 };
 //BA.debugLineNum = 252;BA.debugLine="End Sub";
return "";
}
public String  _timer1_tick() throws Exception{
 //BA.debugLineNum = 561;BA.debugLine="Sub Timer1_Tick";
 //BA.debugLineNum = 563;BA.debugLine="End Sub";
return "";
}
public String  _tmr_tick() throws Exception{
 //BA.debugLineNum = 564;BA.debugLine="Sub tmr_Tick";
 //BA.debugLineNum = 566;BA.debugLine="tmrs.Enabled=False";
_tmrs.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 568;BA.debugLine="ccpopselected";
_ccpopselected();
 //BA.debugLineNum = 570;BA.debugLine="End Sub";
return "";
}
public String  _txtfind_action() throws Exception{
 //BA.debugLineNum = 190;BA.debugLine="Sub txtfind_Action";
 //BA.debugLineNum = 192;BA.debugLine="txtfind.SelectAll";
_txtfind.SelectAll();
 //BA.debugLineNum = 194;BA.debugLine="End Sub";
return "";
}
public String  _txtfind_textchanged(String _oldtext,String _newtext) throws Exception{
long _searchfield = 0L;
int _g = 0;
 //BA.debugLineNum = 176;BA.debugLine="Sub txtfind_TextChanged (Old As String, New As Str";
 //BA.debugLineNum = 182;BA.debugLine="Dim searchfield As Long=1" ;
_searchfield = (long) (1);
 //BA.debugLineNum = 184;BA.debugLine="Dim g As Int";
_g = 0;
 //BA.debugLineNum = 187;BA.debugLine="For g = 0 To cssearchfields.Size-1";
{
final int step5 = 1;
final int limit5 = (int) (_cssearchfields.getSize()-1);
for (_g = (int) (0) ; (step5 > 0 && _g <= limit5) || (step5 < 0 && _g >= limit5); _g = ((int)(0 + _g + step5)) ) {
 //BA.debugLineNum = 189;BA.debugLine="If cssearchfields.Get(g)=cmbFields.text Then";
if ((_cssearchfields.Get(_g)).equals((Object)(_cmbfields.getText()))) { 
 //BA.debugLineNum = 191;BA.debugLine="searchfield=g";
_searchfield = _g;
 };
 }
};
 //BA.debugLineNum = 194;BA.debugLine="findintable(txtfind.text,searchfield,tblData,True";
_functions._findintable(_txtfind.getText(),_searchfield,_tbldata,anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 196;BA.debugLine="End Sub";
return "";
}
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// Only records the sender; this always answers SubNotFound, so no sub is dispatched from here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
