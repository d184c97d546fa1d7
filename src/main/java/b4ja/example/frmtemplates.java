package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

/**
 * Form over the clsignedtemplates table. Each row of tbllines shows one record, and keys pressed
 * on the table insert, delete or edit records, then reload the whole table.
 */
public class frmtemplates extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance. It is filled from the first instance's method lookup and reused,
     * so later instances skip the reflection scan.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Creates ba and the method table only once per instance; a repeated call only re-runs the
        // globals step below.
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmtemplates", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // Either path runs _class_globals, which replaces every field with a fresh wrapper, so it
        // must run before anything touches frm or tbllines.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", b4ja.example.frmtemplates.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.Form _frm = null;
/**
 * Row and column of the selected cell. poplines resets both to -1, meaning no selection, and the
 * key handler uses them as indexes into the items list and into the row array.
 */
public int _growindex = 0;
public int _gcolindex = 0;
public anywheresoftware.b4j.objects.ButtonWrapper _btnclose = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlinfo = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbllines = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
/**
 * Builds one table row from a record. All five labels carry the record id as their tag, so any
 * selected cell can recover its key. The row array has six elements: the five labels for the five
 * columns, then the raw id, which has no column of its own.
 */
public String  _addrow(String _id,String _description,String _rrz,String _policy,String _issuedo,String _createdo) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _desc = null;
anywheresoftware.b4j.objects.LabelWrapper _rrzguid = null;
anywheresoftware.b4j.objects.LabelWrapper _policyv = null;
anywheresoftware.b4j.objects.LabelWrapper _prefv = null;
anywheresoftware.b4j.objects.LabelWrapper _dov = null;
 //BA.debugLineNum = 66;BA.debugLine="Private Sub addrow(id As String, description As S";
 //BA.debugLineNum = 67;BA.debugLine="Dim desc As Label=\"\"";
_desc = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLineNum = 68;BA.debugLine="Dim rrzguid As Label=\"\"";
_rrzguid = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLineNum = 69;BA.debugLine="Dim policyv As Label=\"\"";
_policyv = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLineNum = 70;BA.debugLine="Dim prefv As Label=\"\"";
_prefv = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLineNum = 71;BA.debugLine="Dim dov As Label=\"\"";
_dov = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLineNum = 72;BA.debugLine="desc.Initialize(\"\")";
_desc.Initialize(ba,"");
 //BA.debugLineNum = 73;BA.debugLine="desc.Style=\"-fx-text-fill: Blue;\"";
_desc.setStyle("-fx-text-fill: Blue;");
 //BA.debugLineNum = 74;BA.debugLine="desc.Text=description";
_desc.setText(_description);
 //BA.debugLineNum = 75;BA.debugLine="desc.Tag=id";
_desc.setTag(_id);
 //BA.debugLineNum = 76;BA.debugLine="rrzguid.Initialize(\"\")";
_rrzguid.Initialize(ba,"");
 //BA.debugLineNum = 77;BA.debugLine="rrzguid.Style=\"-fx-text-fill: Blue;\"";
_rrzguid.setStyle("-fx-text-fill: Blue;");
 //BA.debugLineNum = 78;BA.debugLine="rrzguid.Text=rrz";
_rrzguid.setText(_rrz);
 //BA.debugLineNum = 79;BA.debugLine="rrzguid.Tag=id";
_rrzguid.setTag(_id);
 //BA.debugLineNum = 80;BA.debugLine="policyv.Initialize(\"\")";
_policyv.Initialize(ba,"");
 //BA.debugLineNum = 81;BA.debugLine="policyv.Style=\"-fx-text-fill: Blue;\"";
_policyv.setStyle("-fx-text-fill: Blue;");
 //BA.debugLineNum = 82;BA.debugLine="policyv.Text=policy";
_policyv.setText(_policy);
 //BA.debugLineNum = 83;BA.debugLine="policyv.Tag=id";
_policyv.setTag(_id);
 //BA.debugLineNum = 84;BA.debugLine="prefv.Initialize(\"\")";
_prefv.Initialize(ba,"");
 //BA.debugLineNum = 85;BA.debugLine="prefv.Style=\"-fx-text-fill: Blue;\"";
_prefv.setStyle("-fx-text-fill: Blue;");
 //BA.debugLineNum = 86;BA.debugLine="prefv.Text=issuedo";
_prefv.setText(_issuedo);
 //BA.debugLineNum = 87;BA.debugLine="prefv.Tag=id";
_prefv.setTag(_id);
 //BA.debugLineNum = 88;BA.debugLine="dov.Initialize(\"\")";
_dov.Initialize(ba,"");
 //BA.debugLineNum = 89;BA.debugLine="dov.Style=\"-fx-text-fill: Blue;\"";
_dov.setStyle("-fx-text-fill: Blue;");
 //BA.debugLineNum = 90;BA.debugLine="dov.Text=createdo";
_dov.setText(_createdo);
 //BA.debugLineNum = 91;BA.debugLine="dov.Tag=id";
_dov.setTag(_id);
 //BA.debugLineNum = 92;BA.debugLine="tbllines.Items.Add(Array(desc,rrzguid,policyv,pr";
_tbllines.getItems().Add((Object)(new Object[]{(Object)(_desc.getObject()),(Object)(_rrzguid.getObject()),(Object)(_policyv.getObject()),(Object)(_prefv.getObject()),(Object)(_dov.getObject()),(Object)(_id)}));
 //BA.debugLineNum = 93;BA.debugLine="End Sub";
return "";
}
/**
 * Closing the form lets ShowAndWait in show return.
 */
public String  _btnclose_action() throws Exception{
 //BA.debugLineNum = 95;BA.debugLine="Private Sub btnClose_Action";
 //BA.debugLineNum = 96;BA.debugLine="frm.Close";
_frm.Close();
 //BA.debugLineNum = 97;BA.debugLine="End Sub";
return "";
}
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 8;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 9;BA.debugLine="Private fx As JFX";
_fx = new anywheresoftware.b4j.objects.JFX();
 //BA.debugLineNum = 10;BA.debugLine="Private frm As Form";
_frm = new anywheresoftware.b4j.objects.Form();
 //BA.debugLineNum = 11;BA.debugLine="Private growindex As Int=0";
_growindex = (int) (0);
 //BA.debugLineNum = 12;BA.debugLine="Private gcolindex As Int=0";
_gcolindex = (int) (0);
 //BA.debugLineNum = 13;BA.debugLine="Private btnClose As Button";
_btnclose = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLineNum = 14;BA.debugLine="Private pnlinfo As AnchorPane";
_pnlinfo = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
 //BA.debugLineNum = 15;BA.debugLine="Private tbllines As TableView";
_tbllines = new anywheresoftware.b4j.objects.TableViewWrapper();
 //BA.debugLineNum = 16;BA.debugLine="End Sub";
return "";
}
/**
 * Translates the texts of the controls under pnlinfo.
 */
public String  _dolang() throws Exception{
 //BA.debugLineNum = 61;BA.debugLine="Sub doLang";
 //BA.debugLineNum = 62;BA.debugLine="doSubLang(pnlinfo)";
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlinfo.getObject())));
 //BA.debugLineNum = 63;BA.debugLine="End Sub";
return "";
}
/**
 * Passes the text of each button and label under pnl through Main.lt.Dot, and descends again into
 * each nested pane. Labels tagged "s" keep their text unchanged.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _tmplbl = null;
anywheresoftware.b4j.objects.ButtonWrapper _tmpbtn = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _tmpob = null;
BA.IterableList _all = null;
int _i = 0;
 //BA.debugLineNum = 25;BA.debugLine="Sub doSubLang(pnl As Pane)";
 //BA.debugLineNum = 26;BA.debugLine="Dim tmplbl As Label";
_tmplbl = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLineNum = 27;BA.debugLine="Dim tmpbtn As Button";
_tmpbtn = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLineNum = 28;BA.debugLine="Dim tmpob As B4XView";
_tmpob = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
 //BA.debugLineNum = 29;BA.debugLine="Dim all As List = pnl.GetAllViewsRecursive";
_all = _pnl.GetAllViewsRecursive();
 //BA.debugLineNum = 30;BA.debugLine="For P = 0 To all.Size - 1";
{
final int step = 1;
// An empty list gives a limit of -1, so the body never runs. Step is fixed at 1, so only the
// upward test ever applies.
final int limit = (int) (_all.getSize()-1);
for (_i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))) {
 //BA.debugLineNum = 32;BA.debugLine="tmpob = all.Get(P)";
_tmpob = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_all.Get(_i)));
 //BA.debugLineNum = 34;BA.debugLine="If tmpob.Object Is Pane Then";
if (_tmpob.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
 //BA.debugLineNum = 35;BA.debugLine="doSubLang(tmpob.Object)";
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_tmpob.getObject())));
 };
 //BA.debugLineNum = 38;BA.debugLine="If tmpob.Object Is Button Then";
if (_tmpob.getObjectOrNull() instanceof javafx.scene.control.Button) { 
 //BA.debugLineNum = 39;BA.debugLine="tmpbtn = tmpob.Object";
_tmpbtn.setObject((javafx.scene.control.Button)(_tmpob.getObject()));
 //BA.debugLineNum = 40;BA.debugLine="tmpbtn.Text=lt.Dot(tmpbtn.Text)";
_tmpbtn.setText(_main._lt._dot(_tmpbtn.getText()));
 };
 //BA.debugLineNum = 42;BA.debugLine="If tmpob.Object Is Label Then";
if (_tmpob.getObjectOrNull() instanceof javafx.scene.control.Label) { 
 //BA.debugLineNum = 43;BA.debugLine="tmplbl = tmpob.Object";
_tmplbl.setObject((javafx.scene.control.Label)(_tmpob.getObject()));
 //BA.debugLineNum = 44;BA.debugLine="If tmplbl.Tag=\"s\" Then";
if ((_tmplbl.getTag()).equals("s")) { 
 //BA.debugLineNum = 45;BA.debugLine="Continue";
if (true) continue;
 };
 //BA.debugLineNum = 47;BA.debugLine="tmplbl.Text=lt.Dot(tmplbl.Text)";
_tmplbl.setText(_main._lt._dot(_tmplbl.getText()));
 };
 }
};
 //BA.debugLineNum = 50;BA.debugLine="End Sub";
return "";
}
/**
 * Builds a resizable 1000 by 700 form, loads its layout and translates it. Rows are not loaded
 * here; show does that.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// Must come first, because it creates ba and runs class_globals, which the calls below depend on.
innerInitialize(_ba);
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
 //BA.debugLineNum = 18;BA.debugLine="public Sub Initialize";
 //BA.debugLineNum = 19;BA.debugLine="frm.Initialize(\"frm\",1000,700)";
_frm.Initialize(ba,"frm",1000,700);
 //BA.debugLineNum = 20;BA.debugLine="frm.Resizable=True";
_frm.setResizable(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 21;BA.debugLine="frm.RootPane.LoadLayout(\"frmTemplates\")";
_frm.getRootPane().LoadLayout(ba,"frmTemplates");
 //BA.debugLineNum = 22;BA.debugLine="Dim r As Reflection = tbllines";
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
// tbllines refers to a real control only after LoadLayout, so this must follow it. The handler is
// registered for every key event type, and tblLinesEvent_Event filters them.
_r.Target = (Object)(_tbllines.getObject());
 //BA.debugLineNum = 23;BA.debugLine="r.AddEventHandler(Me,\"tblLinesEvent\",\"javafx.sce";
_r.AddEventHandler(ba,"tblLinesEvent","javafx.scene.input.KeyEvent.ANY");
 //BA.debugLineNum = 24;BA.debugLine="doLang";
_dolang();
 //BA.debugLineNum = 25;BA.debugLine="End Sub";
return "";
}
/**
 * Asks for a template name and inserts a record that holds only Description. When
 * functions.checklenth returns 0 or less for the entry, nothing is inserted.
 */
public String  _inserttemplate() throws Exception{
b4ja.example.mdinputbox _ibox = null;
anywheresoftware.b4a.objects.collections.Map _a1 = null;
String _msgtemplatename = "";
 //BA.debugLineNum = 132;BA.debugLine="Private Sub insertTemplate";
 //BA.debugLineNum = 133;BA.debugLine="Dim ibox As mdInputBox";
_ibox = new b4ja.example.mdinputbox();
 //BA.debugLineNum = 134;BA.debugLine="ibox.initialize";
_ibox._initialize(ba);
 //BA.debugLineNum = 135;BA.debugLine="Dim a1 As Map";
_a1 = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 136;BA.debugLine="Dim msgtemplatename As String=\"\"";
_msgtemplatename = "";
 //BA.debugLineNum = 137;BA.debugLine="msgtemplatename=ibox.Show(\"Input\",\"Please enter a";
_msgtemplatename = _ibox._show("Input","Please enter a Description/Name for the Template","");
 //BA.debugLineNum = 138;BA.debugLine="If functions.checklenth(msgtemplatename)>0 Then";
if (_functions._checklenth(_msgtemplatename)>0) { 
 //BA.debugLineNum = 139;BA.debugLine="a1.Initialize";
_a1.Initialize();
 //BA.debugLineNum = 140;BA.debugLine="a1.Put(\"Description\",msgtemplatename)";
_a1.Put((Object)("Description"),(Object)(_msgtemplatename));
 //BA.debugLineNum = 141;BA.debugLine="dbutils.insertsingle(\"clsignedtemplates\",a1,True";
_dbutils._insertsingle("clsignedtemplates",_a1,anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLineNum = 143;BA.debugLine="End Sub";
return "";
}
/**
 * Rebuilds the table from scratch: it clears the selection and the rows, sets translated headers
 * and column widths, then adds one row per record. Any failure is logged and not rethrown, which
 * can leave the table empty or partly filled.
 */
public String  _poplines() throws Exception{
anywheresoftware.b4a.objects.collections.List _colswidth = null;
int _i = 0;
// A header's text is later used as the database field name when a cell is updated, so
// Main.lt.Dot's result for each header must match its column name.
anywheresoftware.b4a.objects.collections.List _hdrs = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
 //BA.debugLineNum = 99;BA.debugLine="Sub poplines";
 //BA.debugLineNum = 101;BA.debugLine="growindex=-1";
_growindex = (int) (-1);
 //BA.debugLineNum = 102;BA.debugLine="gcolindex=-1";
_gcolindex = (int) (-1);
 //BA.debugLineNum = 103;BA.debugLine="Dim ColsWidth As List";
_colswidth = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 104;BA.debugLine="ColsWidth.Initialize";
_colswidth.Initialize();
 //BA.debugLineNum = 105;BA.debugLine="ColsWidth.Add(250)'col0";
_colswidth.Add((Object)(250));
 //BA.debugLineNum = 106;BA.debugLine="ColsWidth.Add(250)'col1";
_colswidth.Add((Object)(250));
 //BA.debugLineNum = 107;BA.debugLine="ColsWidth.Add(50)'col2";
_colswidth.Add((Object)(50));
 //BA.debugLineNum = 108;BA.debugLine="ColsWidth.Add(50)'col3";
_colswidth.Add((Object)(50));
 //BA.debugLineNum = 109;BA.debugLine="ColsWidth.Add(50)'col4";
_colswidth.Add((Object)(50));
 //BA.debugLineNum = 110;BA.debugLine="Try";
try { //BA.debugLineNum = 112;BA.debugLine="Dim RS As ResultSet";
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
 //BA.debugLineNum = 113;BA.debugLine="tbllines.Items.Clear";
_tbllines.getItems().Clear();
 //BA.debugLineNum = 114;BA.debugLine="RS=Main.sqdb.ExecQuery(\"select * from clsignedtem";
_rs = _main._sqdb.ExecQuery("select * from clsignedtemplates");
 //BA.debugLineNum = 115;BA.debugLine="Dim hdrs As List";
_hdrs = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 116;BA.debugLine="hdrs.Initialize";
_hdrs.Initialize();
 //BA.debugLineNum = 117;BA.debugLine="hdrs.Add(Main.lt.Dot(\"Description\"))";
_hdrs.Add((Object)(_main._lt._dot("Description")));
 //BA.debugLineNum = 118;BA.debugLine="hdrs.Add(Main.lt.Dot(\"RRZguid\"))";
_hdrs.Add((Object)(_main._lt._dot("RRZguid")));
 //BA.debugLineNum = 119;BA.debugLine="hdrs.Add(Main.lt.Dot(\"PromptForPolicy\"))";
_hdrs.Add((Object)(_main._lt._dot("PromptForPolicy")));
 //BA.debugLineNum = 120;BA.debugLine="hdrs.Add(Main.lt.Dot(\"PromptForDO\"))";
_hdrs.Add((Object)(_main._lt._dot("PromptForDO")));
 //BA.debugLineNum = 121;BA.debugLine="hdrs.Add(Main.lt.Dot(\"CreateDO\"))";
_hdrs.Add((Object)(_main._lt._dot("CreateDO")));
 //BA.debugLineNum = 122;BA.debugLine="tbllines.SetColumns(hdrs)";
_tbllines.SetColumns(_hdrs);
 //BA.debugLineNum = 123;BA.debugLine="For	i=0 To ColsWidth.Size-1";
{
// One pass per entry in ColsWidth. The five widths must stay in step with the five headers, index
// for index, and a width of 0 hides that column.
final int step = 1;
final int limit = (int) (_colswidth.getSize()-1);
for (_i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))) {
 //BA.debugLineNum = 124;BA.debugLine="tbllines.SetColumnWidth(i,ColsWidth.Get(i))";
_tbllines.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_colswidth.Get(_i))));
 //BA.debugLineNum = 125;BA.debugLine="tbllines.SetColumnSortable(i,False)";
_tbllines.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 126;BA.debugLine="If 0=ColsWidth.Get(i) Then";
if (0==BA.ObjectToNumber(_colswidth.Get(_i))) { 
 //BA.debugLineNum = 127;BA.debugLine="tbllines.SetColumnVisible(i,False)";
_tbllines.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
 //BA.debugLineNum = 129;BA.debugLine="tbllines.SetColumnVisible(i,True)";
_tbllines.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
 //BA.debugLineNum = 131;BA.debugLine="While RS.NextRow";
while (_rs.NextRow()) {
 //BA.debugLineNum = 132;BA.debugLine="addrow(RS.GetString(\"id\"),RS.GetString(\"Descri";
_addrow(_rs.GetString("id"),_rs.GetString("Description"),_rs.GetString("RRZguid"),_rs.GetString("PromptForPolicy"),_rs.GetString("PromptForDO"),_rs.GetString("CreateDO"));
 }
;
 //BA.debugLineNum = 133;BA.debugLine="RS.Close";
_rs.Close();
 } 
       catch (Exception e) {
			// Failures are logged only, so the single-cell selection below is still set.
			if (_rs.IsInitialized()) _rs.Close();
			ba.setLastException(e); //BA.debugLineNum = 135;BA.debugLine="Log(LastException)'exh";
anywheresoftware.b4a.keywords.Common.LogImpl("3300744744",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 //BA.debugLineNum = 140;BA.debugLine="tbllines.SingleCellSelection = True";
_tbllines.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 141;BA.debugLine="End Sub";
return "";
}
/**
 * Loads the rows before showing the form. ShowAndWait blocks until the form is closed.
 */
public String  _show() throws Exception{
 //BA.debugLineNum = 95;BA.debugLine="Sub show";
 //BA.debugLineNum = 96;BA.debugLine="poplines";
_poplines();
 //BA.debugLineNum = 97;BA.debugLine="frm.ShowAndWait";
_frm.ShowAndWait();
 //BA.debugLineNum = 98;BA.debugLine="End Sub";
return "";
}
/**
 * Keeps the clicked cell so the key handler knows which record and which field to act on.
 */
public String  _tbllines_selectedcellchanged(int _row,int _col,Object _item) throws Exception{
 //BA.debugLineNum = 145;BA.debugLine="Sub tblLines_SelectedCellChanged (Row As Int, Col";
 //BA.debugLineNum = 146;BA.debugLine="growindex=Row";
_growindex = _row;
 //BA.debugLineNum = 147;BA.debugLine="gcolindex=Col";
_gcolindex = _col;
 //BA.debugLineNum = 148;BA.debugLine="End Sub";
return "";
}
/**
 * Acts only on KEY_RELEASED, so one keystroke triggers one action even though every key event type
 * arrives. DELETE or SUBTRACT deletes the selected record, INSERT or ADD asks for a new one, and
 * BACK_QUOTE edits the selected cell. Errors are logged and the handler returns normally.
 */
public String  _tbllinesevent_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _a1 = null;
String _etype = "";
String _keycode = "";
Object[] _cols = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.collections.Map _delverlmap = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl1 = null;
anywheresoftware.b4a.objects.collections.List _encomopt = null;
b4ja.example.frmquicklookup _choice = null;
String _res = "";
anywheresoftware.b4a.objects.collections.Map _fields = null;
anywheresoftware.b4a.objects.collections.Map _pk = null;
 //BA.debugLineNum = 151;BA.debugLine="Private Sub tblLinesEvent_Event(e As InputEvent)";
 //BA.debugLineNum = 153;BA.debugLine="Try";
try { //BA.debugLineNum = 157;BA.debugLine="Dim a1 As Reflection = e";
_a1 = new anywheresoftware.b4j.agraham.reflection.Reflection();
// The key code and the event type are read through reflection and compared by their names as
// strings.
_a1.Target = (Object)(_event.getObject());
 //BA.debugLineNum = 158;BA.debugLine="Dim etype As String=\"\"";
_etype = "";
 //BA.debugLineNum = 159;BA.debugLine="Dim keycode As String=\"\"";
_keycode = "";
 //BA.debugLineNum = 160;BA.debugLine="keycode=a1.RunMethod(\"getCode\")";
_keycode = BA.ObjectToString(_a1.RunMethod("getCode"));
 //BA.debugLineNum = 161;BA.debugLine="etype=a1.RunMethod(\"getEventType\")";
_etype = BA.ObjectToString(_a1.RunMethod("getEventType"));
 //BA.debugLineNum = 163;BA.debugLine="Select Case etype";
switch (BA.switchObjectToInt(_etype,"KEY_RELEASED")) {
// switchObjectToInt gives the index of the matching name, or -1 when none match, so other event
// types and keys do nothing.
case 0:
 //BA.debugLineNum = 164;BA.debugLine="Select Case keycode";
switch (BA.switchObjectToInt(_keycode,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
// Deletes the record whose id is the tag of the first label in the selected row, then reloads the
// table.
case 0:
case 1:
 //BA.debugLineNum = 168;BA.debugLine="Try";
try { // cells of the selected row
// With no selection growindex is -1, so Get throws and the inner catch logs it.
_cols = (Object[])(_tbllines.getItems().Get(_growindex));
 //BA.debugLineNum = 170;BA.debugLine="Dim lbl As Label";
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLineNum = 171;BA.debugLine="lbl=cols(0)";
_lbl.setObject((javafx.scene.control.Label)(_cols[(int) (0)]));
 //BA.debugLineNum = 172;BA.debugLine="Dim delverlmap As Map";
_delverlmap = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 173;BA.debugLine="delverlmap.Initialize";
_delverlmap.Initialize();
 //BA.debugLineNum = 174;BA.debugLine="delverlmap.Put(\"id\",lbl.Tag)";
_delverlmap.Put((Object)("id"),(Object)(_lbl.getTag()));
 //BA.debugLineNum = 175;BA.debugLine="dbutils.deleterecord(\"clsignedtemplates\",delv";
_dbutils._deleterecord("clsignedtemplates",_delverlmap,"Base");
 //BA.debugLineNum = 176;BA.debugLine="tbllines.Items.RemoveAt(growindex)";
_tbllines.getItems().RemoveAt(_growindex);
 //BA.debugLineNum = 177;BA.debugLine="poplines";
_poplines();
 } 
       catch (Exception e) {
			ba.setLastException(e); //BA.debugLineNum = 179;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("3300941334",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break;
// Inserts a new record and reloads so that it appears; the reload also resets the selection to -1.
case 2:
case 3:
 //BA.debugLineNum = 182;BA.debugLine="insertTemplate";
_inserttemplate();
 //BA.debugLineNum = 183;BA.debugLine="poplines";
_poplines();
 break;
// Edits the selected cell. Columns 0 and 1 are edited in place and the label's text is then saved,
// while columns 2 to 4 take Yes or No from a lookup dialog. With gcolindex at -1 neither branch
// runs and only the reload happens.
case 4:
 //BA.debugLineNum = 186;BA.debugLine="If gcolindex=0 Or gcolindex=1 Then";
if (_gcolindex==0 || _gcolindex==1) { 
// lbl1 is read after changetablecell returns, so the saved value is whatever text the label holds
// at that point.
_cols = (Object[])(_tbllines.getItems().Get(_growindex));
 //BA.debugLineNum = 189;BA.debugLine="Dim lbl1 As Label";
_lbl1 = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLineNum = 190;BA.debugLine="lbl1=cols(gcolindex)";
_lbl1.setObject((javafx.scene.control.Label)(_cols[_gcolindex]));
 //BA.debugLineNum = 191;BA.debugLine="functions.changetablecell(tbllines,growindex,";
_functions._changetablecell(_tbllines,_growindex,_gcolindex,_tbllines.GetColumnHeader(_gcolindex));
 //BA.debugLineNum = 192;BA.debugLine="Dim a1 As Map";
_fields = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 193;BA.debugLine="a1.Initialize";
_fields.Initialize();
 //BA.debugLineNum = 194;BA.debugLine="a1.Put(tbllines.GetColumnHeader(gcolindex),lb";
_fields.Put((Object)(_tbllines.GetColumnHeader(_gcolindex)),(Object)(_lbl1.getText()));
 //BA.debugLineNum = 195;BA.debugLine="Dim pk As Map";
_pk = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 196;BA.debugLine="pk.Initialize";
_pk.Initialize();
 //BA.debugLineNum = 197;BA.debugLine="pk.Put(\"id\",lbl1.Tag)";
_pk.Put((Object)("id"),(Object)(_lbl1.getTag()));
 //BA.debugLineNum = 198;BA.debugLine="dbutils.updaterecord2(\"clsignedtemplates\",a1,";
_dbutils._updaterecord2("clsignedtemplates",_fields,_pk);
 }else {
 //BA.debugLineNum = 200;BA.debugLine="If gcolindex=2 Or gcolindex=3 Or gcolindex=4";
if (_gcolindex==2 || _gcolindex==3 || _gcolindex==4) { 
 //BA.debugLineNum = 201;BA.debugLine="Dim encomopt As List";
_encomopt = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 202;BA.debugLine="encomopt.Initialize";
_encomopt.Initialize();
 //BA.debugLineNum = 203;BA.debugLine="encomopt.Add(\"Yes\")";
_encomopt.Add((Object)("Yes"));
 //BA.debugLineNum = 204;BA.debugLine="encomopt.Add(\"No\")";
_encomopt.Add((Object)("No"));
 //BA.debugLineNum = 205;BA.debugLine="Dim choice As frmQuickLookup";
_choice = new b4ja.example.frmquicklookup();
_cols = (Object[])(_tbllines.getItems().Get(_growindex));
 //BA.debugLineNum = 207;BA.debugLine="Dim lbl As Label";
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLineNum = 208;BA.debugLine="lbl=cols(gcolindex)";
_lbl.setObject((javafx.scene.control.Label)(_cols[_gcolindex]));
 //BA.debugLineNum = 209;BA.debugLine="choice.initialize2(frm,tbllines.GetColumnHe";
_choice._initialize(ba,_frm,_tbllines.GetColumnHeader(_gcolindex),_encomopt);
 //BA.debugLineNum = 210;BA.debugLine="Dim res As String = choice.Show";
_res = _choice._show();
 // an empty choice leaves the record unchanged
if (!_res.equals("")) { 
// The row is fetched again after the dialog closes. The update keys on the label's id tag and
// writes the chosen text under the selected column's header name.
_cols = (Object[])(_tbllines.getItems().Get(_growindex));
 //BA.debugLineNum = 215;BA.debugLine="Dim lbl As Label";
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLineNum = 216;BA.debugLine="lbl=cols(gcolindex)";
_lbl.setObject((javafx.scene.control.Label)(_cols[_gcolindex]));
 //BA.debugLineNum = 217;BA.debugLine="Dim pk As Map";
_pk = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 218;BA.debugLine="pk.Initialize";
_pk.Initialize();
 //BA.debugLineNum = 219;BA.debugLine="pk.Put(\"id\",lbl.Tag)";
_pk.Put((Object)("id"),(Object)(_lbl.getTag()));
 //BA.debugLineNum = 220;BA.debugLine="Dim a1 As Map";
_fields = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 221;BA.debugLine="a1.Initialize";
_fields.Initialize();
 //BA.debugLineNum = 222;BA.debugLine="a1.Put(tbllines.GetColumnHeader(gcolindex),";
_fields.Put((Object)(_tbllines.GetColumnHeader(_gcolindex)),(Object)(_res));
 //BA.debugLineNum = 223;BA.debugLine="dbutils.updaterecord2(\"clsignedtemplates\",a1";
_dbutils._updaterecord2("clsignedtemplates",_fields,_pk);
 };
 };
 };
 //BA.debugLineNum = 226;BA.debugLine="poplines";
_poplines();
 // Every BACK_QUOTE path ends with a reload, which also clears the selection.
 break;
}
;
 break;
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e); //BA.debugLineNum = 232;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("3300941377",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 //BA.debugLineNum = 235;BA.debugLine="End Sub";
return "";
}
/**
 * Records the sender and reports every name as not found, so this method dispatches no sub itself.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
