package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Pop-up form that lays out the inventory rows marked CommonList='Yes' as a grid of picture tiles.
 * Clicking a tile stores that row's Barcode in csid and closes the form.
 */
public class frmcomitems extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is created once per instance. The sub table is loaded on the first instance only,
        // then stored in the static htSubs and shared by every later instance.
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.frmcomitems", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
            
        }
        // Both branches run _class_globals, so every field is reset before Initialize goes on.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4ja.example.frmcomitems.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.Form _frm = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnclose = null;
public anywheresoftware.b4j.objects.ScrollPaneWrapper _spane = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _content = null;
/**
 * Barcode of the tile that was clicked. It stays "" if the form is closed any other way.
 */
public String _csid = "";
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
public String  _btnclose_action() throws Exception{
 //BA.debugLineNum = 25;BA.debugLine="Sub btnClose_Action";
 //BA.debugLineNum = 26;BA.debugLine="frm.Close";
_frm.Close();
 //BA.debugLineNum = 27;BA.debugLine="End Sub";
return "";
}
/**
 * Sender is the ImageView that was clicked. Its Tag is the Barcode that createitems gave it.
 * Closing frm ends the ShowAndWait in Show, which then returns csid.
 */
public String  _chk_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _ev) throws Exception{
anywheresoftware.b4j.objects.ImageViewWrapper _chk = null;
anywheresoftware.b4j.objects.ImageViewWrapper _chki = null;
 //BA.debugLineNum = 29;BA.debugLine="Sub chk_MouseClicked (EventData As MouseEvent)";
 //BA.debugLineNum = 31;BA.debugLine="Dim chk As ImageView";
_chk = new anywheresoftware.b4j.objects.ImageViewWrapper();
 //BA.debugLineNum = 34;BA.debugLine="Dim chki As ImageView";
_chki = new anywheresoftware.b4j.objects.ImageViewWrapper();
 //BA.debugLineNum = 35;BA.debugLine="chki = Sender";
_chki.setObject((javafx.scene.image.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
 //BA.debugLineNum = 37;BA.debugLine="Log(chki.Tag)";
anywheresoftware.b4a.keywords.Common.LogImpl("387621634",BA.ObjectToString(_chki.getTag()),0);
 //BA.debugLineNum = 38;BA.debugLine="csid = chki.Tag";
_csid = BA.ObjectToString(_chki.getTag());
 //BA.debugLineNum = 39;BA.debugLine="frm.Close";
_frm.Close();
 //BA.debugLineNum = 40;BA.debugLine="End Sub";
return "";
}
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 7;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 8;BA.debugLine="Private fx As JFX";
_fx = new anywheresoftware.b4j.objects.JFX();
 //BA.debugLineNum = 9;BA.debugLine="Private frm As Form";
_frm = new anywheresoftware.b4j.objects.Form();
 //BA.debugLineNum = 10;BA.debugLine="Private btnClose As Button";
_btnclose = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLineNum = 11;BA.debugLine="Private spane As ScrollPane";
_spane = new anywheresoftware.b4j.objects.ScrollPaneWrapper();
 //BA.debugLineNum = 12;BA.debugLine="Private content As AnchorPane";
_content = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
 //BA.debugLineNum = 14;BA.debugLine="Public csid As String";
_csid = "";
 //BA.debugLineNum = 16;BA.debugLine="End Sub";
return "";
}
/**
 * Fills opane with cols tiles per row. Each cell is 140 by 140. cols must be at least 1: with 0
 * the c = cols test never matches and every tile goes in one row. The height fraction is rounded up
 * to a whole number before multiplying: 12 items at 5 columns give 3*140 = 420.
 */
public String  _createitems(anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _opane,int _cols) throws Exception{
anywheresoftware.b4j.objects.ImageViewWrapper _chk = null;
// Row and column of the next tile. c goes back to 0 and r goes up by one when c reaches cols.
long _r = 0L;
long _c = 0L;
// Cell width and height, set to 140 on every row. A tile at column c, row r sits at x = 20+c*140,
// y = r*140. Its image is 135 by 105 and its 35-high label starts at y+95. For example, c=2, r=1
// gives x=300, y=140, label at 235.
int _ir = 0;
int _ic = 0;
// Initialize runs again for lb and chk on each row, so every tile gets its own nodes.
anywheresoftware.b4j.objects.LabelWrapper _lb = null;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _img = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _cl = null;
// Counted with the same WHERE as the row query, so the pane can be sized before any row is read.
// When it is 0, no query runs and nothing is added.
long _ci = 0L;
byte[] _croot = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
 //BA.debugLineNum = 47;BA.debugLine="Sub createitems(opane As AnchorPane,cols As Int)";
 //BA.debugLineNum = 53;BA.debugLine="Dim chk As ImageView";
_chk = new anywheresoftware.b4j.objects.ImageViewWrapper();
 //BA.debugLineNum = 56;BA.debugLine="Dim r,c As Long";
_r = 0L;
_c = 0L;
 //BA.debugLineNum = 57;BA.debugLine="Dim ir,ic As Int";
_ir = 0;
_ic = 0;
 //BA.debugLineNum = 58;BA.debugLine="Dim lb As Label";
_lb = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLineNum = 60;BA.debugLine="Dim img As Image";
_img = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
 //BA.debugLineNum = 63;BA.debugLine="Dim cl As ResultSet";
_cl = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
 //BA.debugLineNum = 68;BA.debugLine="ci = sqdb.ExecQuerySingleResult(\"SELECT count(id)";
_ci = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT count(id) FROM clinventory WHERE CommonList='Yes';")));
 //BA.debugLineNum = 70;BA.debugLine="If ci > 0  Then";
if (_ci>0) { 
 //BA.debugLineNum = 72;BA.debugLine="cl = sqdb.ExecQuery(\"SELECT id, Code, Photo,Barco";
_cl = _main._sqdb.ExecQuery("SELECT id, Code, Photo,Barcode FROM clinventory WHERE CommonList='Yes' ORDER BY Code;");
 //BA.debugLineNum = 75;BA.debugLine="opane.PrefHeight = (ci/cols)*140";
_opane.setPrefHeight((long) Math.ceil(_ci/(double)_cols)*140);
 //BA.debugLineNum = 77;BA.debugLine="ir=0";
_ir = (int) (0);
 //BA.debugLineNum = 78;BA.debugLine="ic=0";
_ic = (int) (0);
 //BA.debugLineNum = 80;BA.debugLine="r = 0";
_r = (long) (0);
 //BA.debugLineNum = 81;BA.debugLine="c = 0";
_c = (long) (0);
 //BA.debugLineNum = 86;BA.debugLine="Do While cl.NextRow";
while (_cl.NextRow()) {
 //BA.debugLineNum = 92;BA.debugLine="ir = 140";
_ir = (int) (140);
 //BA.debugLineNum = 93;BA.debugLine="ic = 140";
_ic = (int) (140);
 //BA.debugLineNum = 98;BA.debugLine="lb.Initialize(\"lb\")";
_lb.Initialize(ba,"lb");
 //BA.debugLineNum = 99;BA.debugLine="lb.Text = cl.GetString(\"Code\")";
_lb.setText(_cl.GetString("Code"));
 //BA.debugLineNum = 100;BA.debugLine="lb.Tag = cl.GetString(\"Barcode\")";
_lb.setTag(_cl.GetString("Barcode"));
 //BA.debugLineNum = 101;BA.debugLine="lb.Style = \"-fx-text-fill: Red; -fx-font-size: 3";
_lb.setStyle("-fx-text-fill: Red; -fx-font-size: 32; ");
 //BA.debugLineNum = 103;BA.debugLine="chk.Initialize(\"chk\")";
_chk.Initialize(ba,"chk");
 //BA.debugLineNum = 104;BA.debugLine="opane.AddNode(chk, 20+c*ir, r*ic, ir-5, ic-35)";
_opane.AddNode((javafx.scene.Node)(_chk.getObject()),(long) (20+_c*_ir),(long) (_r*_ic),(double) (_ir-5),(double) (_ic-35));
 //BA.debugLineNum = 106;BA.debugLine="opane.AddNode(lb,  20+c*ir, r*ic + ic - 45, ir-";
_opane.AddNode((javafx.scene.Node)(_lb.getObject()),(long) (20+_c*_ir),(long) (_r*_ic+_ic-45),(double) (_ir-5),(double) (35));
 //BA.debugLineNum = 111;BA.debugLine="chk.Tag=cl.GetString(\"Barcode\")";
_chk.setTag(_cl.GetString("Barcode"));
 //BA.debugLineNum = 114;BA.debugLine="Dim img As Image";
_img = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
 //BA.debugLineNum = 115;BA.debugLine="Dim croot() As Byte";
_croot = new byte[(int) (0)];
;
 //BA.debugLineNum = 116;BA.debugLine="croot=cl.GetBlob(\"photo\")";
_croot = _cl.GetBlob("photo");
 //BA.debugLineNum = 120;BA.debugLine="Try";
try { //BA.debugLineNum = 122;BA.debugLine="Dim in As InputStream";
// A null or undecodable photo throws here; a null blob already fails at croot.length. The catch
// below then gives the tile Empty.png instead.
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
 //BA.debugLineNum = 123;BA.debugLine="in.InitializeFromBytesArray(croot,0,croot.Leng";
_in.InitializeFromBytesArray(_croot,(int) (0),_croot.length);
 //BA.debugLineNum = 125;BA.debugLine="img.Initialize2(in)";
_img.Initialize2((java.io.InputStream)(_in.getObject()));
 //BA.debugLineNum = 126;BA.debugLine="chk.SetImage(img)";
_chk.SetImage((javafx.scene.image.Image)(_img.getObject()));
 } 
       catch (Exception e) {
			// The failure is kept as LastException. The tile still gets a picture and the loop
			// goes on to the next row.
			ba.setLastException(e);//BA.debugLineNum = 130;BA.debugLine="img.Initialize(File.DirApp,\"Empty.png\")";
_img.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"Empty.png");
 //BA.debugLineNum = 131;BA.debugLine="chk.SetImage(img)";
_chk.SetImage((javafx.scene.image.Image)(_img.getObject()));
 };
 //BA.debugLineNum = 138;BA.debugLine="c = c + 1";
_c = (long) (_c+1);
 //BA.debugLineNum = 139;BA.debugLine="If c = cols Then";
if (_c==_cols) { 
 //BA.debugLineNum = 140;BA.debugLine="r = r + 1";
_r = (long) (_r+1);
 //BA.debugLineNum = 141;BA.debugLine="c = 0";
_c = (long) (0);
 };
 }
;
_cl.Close();
 };
 //BA.debugLineNum = 155;BA.debugLine="End Sub";
return "";
}
/**
 * innerInitialize must run first so the fields exist before frm is used. The form is 800 by 600,
 * in UTILITY style and owned by mainform.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _mainform) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 16;BA.debugLine="Public Sub Initialize(mainform As Form)";
 //BA.debugLineNum = 17;BA.debugLine="frm.Initialize(\"frm\",800,600)";
_frm.Initialize(ba,"frm",800,600);
 //BA.debugLineNum = 18;BA.debugLine="frm.FormStyle = \"UTILITY\"";
_frm.SetFormStyle("UTILITY");
 //BA.debugLineNum = 19;BA.debugLine="frm.SetOwner(mainform)";
_frm.SetOwner(_mainform);
_frm.getRootPane().LoadLayout(ba,"frmComItems");
 //BA.debugLineNum = 22;BA.debugLine="Try";
try { //BA.debugLineNum = 24;BA.debugLine="frm.Stylesheets.Add(File.GetUri(File.DirApp,dbut";
// The stylesheet file is named after dbutils._csdatabase. If it cannot be added, the error is only
// logged and the form opens without it.
_frm.getStylesheets().Add(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_dbutils._csdatabase+".css"));
 } 
       catch (Exception e) {
			ba.setLastException(e);//BA.debugLineNum = 28;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("387425034",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 //BA.debugLineNum = 32;BA.debugLine="createitems(content,5)";
_createitems(_content,(int) (5));
 //BA.debugLineNum = 35;BA.debugLine="End Sub";
return "";
}
/**
 * Blocks until frm closes. It returns the picked Barcode, or "" when btnClose was used and no tile
 * was clicked.
 */
public String  _show() throws Exception{
 //BA.debugLineNum = 42;BA.debugLine="Sub Show";
 //BA.debugLineNum = 43;BA.debugLine="frm.ShowAndWait";
_frm.ShowAndWait();
 //BA.debugLineNum = 44;BA.debugLine="Return csid";
return _csid;
}
/**
 * Only records the sender for Sender and reports SubNotFound; no sub is run here.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
