/*
 * Drives a multi-page cash-up wizard for a user and shop picked from a table. refreshdata fills
 * tblmain with users joined to their shops. Selecting a row and then clicking it copies the user
 * id, shop id and user code into fields and calls ccpopselected. That method either resumes the
 * single unprocessed cash-up row for that shop and user at its saved CUStage, or deletes any
 * unprocessed rows and has insertnewsale create a fresh one before it tries again. gotopage swaps
 * one lazily built page panel into mainpane, and key releases on mainpane step between pages.
 * Initialize must run before anything else, because it creates the fields through class_globals
 * and wires the key handler.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * SubDelegator lets the runtime hand event names to callSub, which here answers only the resize
 * event.
 */
public class frmcashupwiz extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the first instance builds the sub lookup table and every later instance of this
     * class shares it.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA ba) throws Exception {
        // The BA is created only on the first call for this instance; later calls reuse it.
        if (this.ba == null) {
            this.ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.frmcashupwiz",
                    this);
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
            // Assigned each time a BA is created, so every new BA points at the one shared table
            // instead of holding its own.
            this.ba.htSubs = htSubs;

        }
        // class_globals runs on every call, even when the BA already existed, so calling
        // initialize again resets every field, including the page objects and the selected ids. In
        // shell mode it is reached by reflection; otherwise it goes through the BA's event
        // mechanism.
        if (BA.isShellModeRuntimeCheck(this.ba))
            this.getClass().getMethod("_class_globals", b4ja.example.frmcashupwiz.class).invoke(this, new Object[] {null});
        else
            this.ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4j.objects.JFX _fx = null;
    public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
    public String _currentfocus = "";
    /**
     * Name of the cash-up table used by every query and insert in this class; class_globals sets
     * it.
     */
    public String _cstablename = "";
    /**
     * Holds -1 until a table row is selected, and tblmain_mouseclicked does nothing while it is
     * -1.
     */
    public long _csindexshop = 0L;
    /**
     * Together with _csshopid, this filters every cash-up query, delete and insert to one user and
     * shop; both values are taken from the clicked table row.
     */
    public long _csuserid = 0L;
    public String _csusername = "";
    public long _csshopid = 0L;
    /**
     * id of the unprocessed cash-up row that ccpopselected last loaded.
     */
    public long _csid = 0L;
    public long _theid = 0L;
    /**
     * Page objects for the wizard steps. class_globals builds them empty, and each is initialized
     * only the first time gotopage shows it.
     */
    public b4ja.example.frmcashupp1 _pg1 = null;
    public b4ja.example.frmcashupp2 _pg2 = null;
    public b4ja.example.frmcashupp3compare _pg3 = null;
    public b4ja.example.frmcashupp4moneyinandout _pg4 = null;
    public b4ja.example.frmcashupp5cardtransactions _pg5 = null;
    public b4ja.example.frmcashupp6cardsales _pg6 = null;
    public b4ja.example.frmcashupaccountsales _pg7 = null;
    public b4ja.example.frmcashupsp7airtimeandcashdrops _pg8 = null;
    public b4ja.example.frmcashupfinal _pg9 = null;
    public b4ja.example.frmcashuppg8bank _pg10 = null;
    /**
     * Current wizard step, meaningful to gotopage from 1 to 10; it is loaded from the row's
     * CUStage and moved by the page keys.
     */
    public long _thepage = 0L;
    public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
    /**
     * Cleared when the Control key is released; nothing in this class sets it true.
     */
    public boolean _ctrlhooked = false;
    public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
    /**
     * Container into which gotopage places the active page panel, sized to fill its full width and
     * height.
     */
    public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _mainpane = null;
    public b4j.example.dateutils _dateutils = null;
    public b4j.example.httputils2service _httputils2service = null;
    public b4ja.example.main _main = null;
    public b4ja.example.functions _functions = null;
    public b4ja.example.dbutils _dbutils = null;
    public b4ja.example.dbutilssqlite _dbutilssqlite = null;
    public b4ja.example.mdnupay _mdnupay = null;
/**
 * Resumes or restarts the cash-up for the current shop and user.
 */
public String  _ccpopselected() throws Exception{
long _cntrow = 0L;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rsu = null;
 //BA.debugLine="Sub ccpopselected";
 //BA.debugLine="Try";
try { //BA.debugLine="Select Case Val(sqdb.ExecQuerySingleResult(\"Sele";
// switchObjectToInt returns 0 only when the count equals 1, so case 0 means exactly one
// unprocessed row exists. A count string of 1 parses to 1.0 and resumes that row. A count of 0, 2
// or more falls to default, which clears those rows and starts afresh.
switch (BA.switchObjectToInt(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("Select count( id) from "+_cstablename+" where Processed=0 AND shopid="+BA.NumberToString(_csshopid)+" AND userid="+BA.NumberToString(_csuserid))),(int) (1))) {
// With exactly one matching row the loop runs once. csid and thepage take that row's id and
// CUStage, and gotopage opens the saved stage; for example, CUStage 3 shows pg3.
case 0: {
 //BA.debugLine="Dim rsu As ResultSet";
_rsu = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
 //BA.debugLine="rsu = sqdb.ExecQuery(\"Select * from \"  &  cstab";
_rsu = _main._sqdb.ExecQuery("Select * from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_csshopid)+" and userid="+BA.NumberToString(_csuserid)+" order by Reference desc ");
 //BA.debugLine="Do While rsu.NextRow()";
while (_rsu.NextRow()) {
 //BA.debugLine="csid =  Val(rsu.GetString(\"id\"))";
_csid = (long) (Double.parseDouble(_rsu.GetString("id")));
 //BA.debugLine="cntrow = 0";
_cntrow = (long) (0);
 //BA.debugLine="thepage = Val(rsu.GetString(\"CUStage\"))";
_thepage = (long) (Double.parseDouble(_rsu.GetString("CUStage")));
 //BA.debugLine="gotopage(thepage)";
_gotopage(_thepage);
 }
;
_rsu.Close();
 break; }
// Deleting first leaves no unprocessed rows. After insertnewsale adds one, its own call back into
// ccpopselected finds a count of 1 and opens that new row at stage 1.
default: {
 //BA.debugLine="sqdb.ExecNonQuery(\"delete from \" &  cstablena";
_main._sqdb.ExecNonQuery("delete from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_csshopid)+" and userid="+BA.NumberToString(_csuserid)+" ");
 //BA.debugLine="insertnewsale";
_insertnewsale();
 break; }
}
;
 } 
       catch (Exception e0) {
			// Any failure, such as a non-numeric count or CUStage value, is stored and logged
			// rather than thrown to the caller.
			ba.setLastException(e0);
 //BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("380936982",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Sets every field to its start value and creates fresh wrapper and page objects. innerInitialize
 * runs it, so each initialize call resets this state.
 */
public String  _class_globals() throws Exception{
 //BA.debugLine="Sub Class_Globals";
 //BA.debugLine="Public fx As JFX";
_fx = new anywheresoftware.b4j.objects.JFX();
 //BA.debugLine="Public Pnl As Panel";
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
 //BA.debugLine="Public currentfocus As String";
_currentfocus = "";
 //BA.debugLine="Public cstablename As String = \"tblcashups\"";
_cstablename = "tblcashups";
 //BA.debugLine="Private csindexshop As Long = -1";
_csindexshop = -1L;
 //BA.debugLine="Public csuserid As Long :csuserid = 0";
_csuserid = 0L;
 //BA.debugLine="Public csusername As String";
_csusername = "";
 //BA.debugLine="Public csshopid As Long";
_csshopid = 0L;
 //BA.debugLine="Public csid As Long";
_csid = 0L;
 //BA.debugLine="Public theid As Long";
_theid = 0L;
 //BA.debugLine="Private pg1 As frmcashupp1";
_pg1 = new b4ja.example.frmcashupp1();
 //BA.debugLine="Private pg2 As frmcashupp2";
_pg2 = new b4ja.example.frmcashupp2();
 //BA.debugLine="Private pg3 As frmcashupp3compare";
_pg3 = new b4ja.example.frmcashupp3compare();
 //BA.debugLine="Private pg4 As frmcashupp4moneyinandout";
_pg4 = new b4ja.example.frmcashupp4moneyinandout();
 //BA.debugLine="Private pg5 As frmcashupp5cardtransactions";
_pg5 = new b4ja.example.frmcashupp5cardtransactions();
 //BA.debugLine="Private pg6 As frmcashupp6cardsales";
_pg6 = new b4ja.example.frmcashupp6cardsales();
 //BA.debugLine="Private pg7 As frmcashupaccountsales";
_pg7 = new b4ja.example.frmcashupaccountsales();
 //BA.debugLine="Private pg8 As frmcashupsp7airtimeandcashdrops";
_pg8 = new b4ja.example.frmcashupsp7airtimeandcashdrops();
 //BA.debugLine="Private pg9 As frmcashupfinal";
_pg9 = new b4ja.example.frmcashupfinal();
 //BA.debugLine="Private pg10 As frmcashuppg8bank";
_pg10 = new b4ja.example.frmcashuppg8bank();
 //BA.debugLine="Private thepage As Long";
_thepage = 0L;
 //BA.debugLine="Public pnlmain As AnchorPane";
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
 //BA.debugLine="Private ctrlhooked As Boolean : ctrlhooked = False";
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="Private tblmain As TableView";
_tblmain = new anywheresoftware.b4j.objects.TableViewWrapper();
 //BA.debugLine="Private mainpane As AnchorPane";
_mainpane = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Shows wizard step tpage inside mainpane.
 */
public String  _gotopage(long _tpage) throws Exception{
 //BA.debugLine="Sub gotopage(tpage As Long)";
 //BA.debugLine="Select Case tpage";
switch (BA.switchObjectToInt(_tpage,(long) (1),(long) (2),(long) (3),(long) (4),(long) (5),(long) (6),(long) (7),(long) (8),(long) (9),(long) (10))) {
// Each case follows the same order. It initializes the page once with the main form, then removes
// whatever mainpane holds so only one page shows. Next it adds this page's panel at 0,0 sized to
// mainpane, and finally calls refreshdata so the page reloads on every visit, not only the first.
case 0: {
 //BA.debugLine="If pg1.IsInitialized = False Then pg1.Initialize(";
if (_pg1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// The IsInitialized check means the page is built only once per wizard instance; later visits
// reuse the same object.
_pg1._initialize(ba,_main._mainform);};
 //BA.debugLine="mainpane.RemoveAllNodes";
_mainpane.RemoveAllNodes();
 //BA.debugLine="mainpane.AddNode(pg1.pnl,0,0,mainpane.Width,main";
_mainpane.AddNode((javafx.scene.Node)(_pg1._pnl.getObject()),(double) (0),(double) (0),_mainpane.getWidth(),_mainpane.getHeight());
 //BA.debugLine="pg1.refreshdata";
_pg1._refreshdata();
 break; }
case 1: {
 //BA.debugLine="If pg2.IsInitialized = False Then pg2.Initialize(";
if (_pg2.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_pg2._initialize(ba,_main._mainform);};
 //BA.debugLine="mainpane.RemoveAllNodes";
_mainpane.RemoveAllNodes();
 //BA.debugLine="mainpane.AddNode(pg2.pnl,0,0,mainpane.Width,main";
_mainpane.AddNode((javafx.scene.Node)(_pg2._pnl.getObject()),(double) (0),(double) (0),_mainpane.getWidth(),_mainpane.getHeight());
 //BA.debugLine="pg2.refreshdata";
_pg2._refreshdata();
 break; }
case 2: {
 //BA.debugLine="If pg3.IsInitialized = False Then pg3.Initialize(";
if (_pg3.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_pg3._initialize(ba,_main._mainform);};
 //BA.debugLine="mainpane.RemoveAllNodes";
_mainpane.RemoveAllNodes();
 //BA.debugLine="mainpane.AddNode(pg3.pnl,0,0,mainpane.Width,main";
_mainpane.AddNode((javafx.scene.Node)(_pg3._pnl.getObject()),(double) (0),(double) (0),_mainpane.getWidth(),_mainpane.getHeight());
 //BA.debugLine="pg3.refreshdata";
_pg3._refreshdata();
 break; }
case 3: {
 //BA.debugLine="If pg4.IsInitialized = False Then pg4.Initialize(";
if (_pg4.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_pg4._initialize(ba,_main._mainform);};
 //BA.debugLine="mainpane.RemoveAllNodes";
_mainpane.RemoveAllNodes();
 //BA.debugLine="mainpane.AddNode(pg4.pnl,0,0,mainpane.Width,main";
_mainpane.AddNode((javafx.scene.Node)(_pg4._pnl.getObject()),(double) (0),(double) (0),_mainpane.getWidth(),_mainpane.getHeight());
 //BA.debugLine="pg4.refreshdata";
_pg4._refreshdata();
 break; }
case 4: {
 //BA.debugLine="If pg5.IsInitialized = False Then pg5.Initialize(";
if (_pg5.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_pg5._initialize(ba,_main._mainform);};
 //BA.debugLine="mainpane.RemoveAllNodes";
_mainpane.RemoveAllNodes();
 //BA.debugLine="mainpane.AddNode(pg5.pnl,0,0,mainpane.Width,main";
_mainpane.AddNode((javafx.scene.Node)(_pg5._pnl.getObject()),(double) (0),(double) (0),_mainpane.getWidth(),_mainpane.getHeight());
 //BA.debugLine="pg5.refreshdata";
_pg5._refreshdata();
 break; }
case 5: {
 //BA.debugLine="If pg6.IsInitialized = False Then pg6.Initialize(";
if (_pg6.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_pg6._initialize(ba,_main._mainform);};
 //BA.debugLine="mainpane.RemoveAllNodes";
_mainpane.RemoveAllNodes();
 //BA.debugLine="mainpane.AddNode(pg6.pnl,0,0,mainpane.Width,main";
_mainpane.AddNode((javafx.scene.Node)(_pg6._pnl.getObject()),(double) (0),(double) (0),_mainpane.getWidth(),_mainpane.getHeight());
 //BA.debugLine="pg6.refreshdata";
_pg6._refreshdata();
 break; }
case 6: {
 //BA.debugLine="If pg7.IsInitialized = False Then pg7.Initialize(";
if (_pg7.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_pg7._initialize(ba,_main._mainform);};
 //BA.debugLine="mainpane.RemoveAllNodes";
_mainpane.RemoveAllNodes();
 //BA.debugLine="mainpane.AddNode(pg7.pnl,0,0,mainpane.Width,main";
_mainpane.AddNode((javafx.scene.Node)(_pg7._pnl.getObject()),(double) (0),(double) (0),_mainpane.getWidth(),_mainpane.getHeight());
 //BA.debugLine="pg7.refreshdata";
_pg7._refreshdata();
 break; }
case 7: {
 //BA.debugLine="If pg8.IsInitialized = False Then pg8.Initialize(";
if (_pg8.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_pg8._initialize(ba,_main._mainform);};
 //BA.debugLine="mainpane.RemoveAllNodes";
_mainpane.RemoveAllNodes();
 //BA.debugLine="mainpane.AddNode(pg8.pnl,0,0,mainpane.Width,main";
_mainpane.AddNode((javafx.scene.Node)(_pg8._pnl.getObject()),(double) (0),(double) (0),_mainpane.getWidth(),_mainpane.getHeight());
 //BA.debugLine="pg8.refreshdata";
_pg8._refreshdata();
 break; }
case 8: {
 //BA.debugLine="If pg9.IsInitialized = False Then pg9.Initialize(";
if (_pg9.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_pg9._initialize(ba,_main._mainform);};
 //BA.debugLine="mainpane.RemoveAllNodes";
_mainpane.RemoveAllNodes();
 //BA.debugLine="mainpane.AddNode(pg9.pnl,0,0,mainpane.Width,main";
_mainpane.AddNode((javafx.scene.Node)(_pg9._pnl.getObject()),(double) (0),(double) (0),_mainpane.getWidth(),_mainpane.getHeight());
 //BA.debugLine="pg9.refreshdata";
_pg9._refreshdata();
 break; }
// Only a stored stage value of 10 reaches pg10, because the page keys stop at 7.
case 9: {
 //BA.debugLine="If pg10.IsInitialized = False Then pg10.Initialize";
if (_pg10.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_pg10._initialize(ba,_main._mainform);};
 //BA.debugLine="mainpane.RemoveAllNodes";
_mainpane.RemoveAllNodes();
 //BA.debugLine="mainpane.AddNode(pg10.pnl,0,0,mainpane.Width,mai";
_mainpane.AddNode((javafx.scene.Node)(_pg10._pnl.getObject()),(double) (0),(double) (0),_mainpane.getWidth(),_mainpane.getHeight());
 //BA.debugLine="pg10.refreshdata";
_pg10._refreshdata();
 break; }
}
// mainpane is made visible after any case, undoing the hide done in refreshdata.
;
 //BA.debugLine="mainpane.Visible = True";
_mainpane.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Sets up the wizard panel. It must be called before any other method, because innerInitialize
 * creates the BA and the fields the rest of the class uses.
 */
public String  _initialize(anywheresoftware.b4a.BA ba,anywheresoftware.b4j.objects.Form _f) throws Exception{
// This call must come first: until it runs, ba and fields such as _pnl are still null.
innerInitialize(ba);
// The Reflector targets mainpane's JavaFX node and registers Pnl as the event prefix for every
// KeyEvent type. Presses, releases and typed events on that node therefore all reach pnl_event,
// which then filters for releases.
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
 //BA.debugLine="Sub Initialize (f As Form)";
 //BA.debugLine="Pnl.Initialize(\"Panel\")";
_pnl.Initialize(this.ba,"Panel");
 //BA.debugLine="Pnl.LoadLayout(\"frmCashUpwiz\")";
_pnl.LoadLayout(this.ba,"frmCashUpwiz");
 //BA.debugLine="Dim r As Reflector";
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
 //BA.debugLine="r.Target = mainpane";
_r.Target = (Object)(_mainpane.getObject());
 //BA.debugLine="r.AddEventHandler(\"Pnl\",\"javafx.scene.input.KeyEv";
_r.AddEventHandler(this.ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
 //BA.debugLine="End Sub";
return "";
}
/**
 * Creates a new unprocessed cash-up row for the current shop and user, then opens it.
 */
public String  _insertnewsale() throws Exception{
// The reference comes from functions.getnextref for this table with the CD argument.
// DateTime.DateFormat is set to yyyy-MM-dd before gettodaysdate is read; the setting is global and
// stays in effect after this method.
String _theref = "";
// Column map for the new row. It holds identity and date fields, processed 0, and CUStage 1 so the
// wizard starts on page one. Every till and cash count is set to zero, and StartFloat comes from
// the previous cash-up.
anywheresoftware.b4a.objects.collections.Map _ms = null;
// Reads CarryOverFloat from processed rows for this shop and user, newest F_Date first, and uses
// only the first row. With no processed history the float starts at 0.
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rsu = null;
// The map passes through functions.trimmapofempty before dbutils.insertsingle writes it to
// cstablename. ccpopselected is then called to load the new row.
anywheresoftware.b4a.objects.collections.Map _trimmedmap = null;
 //BA.debugLine="Sub insertnewsale";
 //BA.debugLine="Dim theref As String";
_theref = "";
 //BA.debugLine="Dim ms As Map";
_ms = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="theref = functions.getnextref(cstablename,\"CD\")";
_theref = _functions._getnextref(_cstablename,"CD");
 //BA.debugLine="ms.Initialize";
_ms.Initialize();
 //BA.debugLine="ms.Put(\"ShopId\",csshopid)";
_ms.Put((Object)("ShopId"),(Object)(_csshopid));
 //BA.debugLine="ms.Put(\"userid\",csuserid)";
_ms.Put((Object)("userid"),(Object)(_csuserid));
 //BA.debugLine="ms.Put(\"Reference\",theref)";
_ms.Put((Object)("Reference"),(Object)(_theref));
 //BA.debugLine="DateTime.DateFormat = \"yyyy-MM-dd\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
 //BA.debugLine="ms.Put(\"F_Date\",functions.gettodaysdate)";
_ms.Put((Object)("F_Date"),(Object)(_functions._gettodaysdate()));
 //BA.debugLine="ms.Put(\"DPeriod\",cscurrentperiod)";
_ms.Put((Object)("DPeriod"),(Object)(_main._cscurrentperiod));
 //BA.debugLine="ms.Put(\"Description\",main.csusername)";
_ms.Put((Object)("Description"),(Object)(_main._csusername));
 //BA.debugLine="ms.Put(\"processed\",0)";
_ms.Put((Object)("processed"),(Object)(0));
 //BA.debugLine="ms.Put(\"TellerName\",main.csusername)";
_ms.Put((Object)("TellerName"),(Object)(_main._csusername));
 //BA.debugLine="ms.Put(\"CUStage\",1)";
_ms.Put((Object)("CUStage"),(Object)(1));
 //BA.debugLine="ms.Put(\"tcash200\",0)";
_ms.Put((Object)("tcash200"),(Object)(0));
 //BA.debugLine="ms.Put(\"tcash100\",0)";
_ms.Put((Object)("tcash100"),(Object)(0));
 //BA.debugLine="ms.Put(\"tcash50\",0)";
_ms.Put((Object)("tcash50"),(Object)(0));
 //BA.debugLine="ms.Put(\"tcash20\",0)";
_ms.Put((Object)("tcash20"),(Object)(0));
 //BA.debugLine="ms.Put(\"tcash10\",0)";
_ms.Put((Object)("tcash10"),(Object)(0));
 //BA.debugLine="ms.Put(\"tcash5\",0)";
_ms.Put((Object)("tcash5"),(Object)(0));
 //BA.debugLine="ms.Put(\"tcash2\",0)";
_ms.Put((Object)("tcash2"),(Object)(0));
 //BA.debugLine="ms.Put(\"tcash1\",0)";
_ms.Put((Object)("tcash1"),(Object)(0));
 //BA.debugLine="ms.Put(\"tcash05\",0)";
_ms.Put((Object)("tcash05"),(Object)(0));
 //BA.debugLine="ms.Put(\"tcash02\",0)";
_ms.Put((Object)("tcash02"),(Object)(0));
 //BA.debugLine="ms.Put(\"tcash01\",0)";
_ms.Put((Object)("tcash01"),(Object)(0));
 //BA.debugLine="ms.Put(\"tcash005\",0)";
_ms.Put((Object)("tcash005"),(Object)(0));
 //BA.debugLine="ms.Put(\"totherAmount1\",0)";
_ms.Put((Object)("totherAmount1"),(Object)(0));
 //BA.debugLine="ms.Put(\"totherAmount2\",0)";
_ms.Put((Object)("totherAmount2"),(Object)(0));
 //BA.debugLine="ms.Put(\"totherAmount3\",0)";
_ms.Put((Object)("totherAmount3"),(Object)(0));
 //BA.debugLine="ms.Put(\"ttotalcash\",0)";
_ms.Put((Object)("ttotalcash"),(Object)(0));
 //BA.debugLine="ms.Put(\"tcashintill\",0)";
_ms.Put((Object)("tcashintill"),(Object)(0));
 //BA.debugLine="ms.Put(\"mcash200\",0)";
_ms.Put((Object)("mcash200"),(Object)(0));
 //BA.debugLine="ms.Put(\"mcash100\",0)";
_ms.Put((Object)("mcash100"),(Object)(0));
 //BA.debugLine="ms.Put(\"mcash50\",0)";
_ms.Put((Object)("mcash50"),(Object)(0));
 //BA.debugLine="ms.Put(\"mcash20\",0)";
_ms.Put((Object)("mcash20"),(Object)(0));
 //BA.debugLine="ms.Put(\"mcash10\",0)";
_ms.Put((Object)("mcash10"),(Object)(0));
 //BA.debugLine="ms.Put(\"mcash5\",0)";
_ms.Put((Object)("mcash5"),(Object)(0));
 //BA.debugLine="ms.Put(\"mcash2\",0)";
_ms.Put((Object)("mcash2"),(Object)(0));
 //BA.debugLine="ms.Put(\"mcash1\",0)";
_ms.Put((Object)("mcash1"),(Object)(0));
 //BA.debugLine="ms.Put(\"mcash05\",0)";
_ms.Put((Object)("mcash05"),(Object)(0));
 //BA.debugLine="ms.Put(\"mcash02\",0)";
_ms.Put((Object)("mcash02"),(Object)(0));
 //BA.debugLine="ms.Put(\"mcash01\",0)";
_ms.Put((Object)("mcash01"),(Object)(0));
 //BA.debugLine="ms.Put(\"mcash005\",0)";
_ms.Put((Object)("mcash005"),(Object)(0));
 //BA.debugLine="ms.Put(\"motherAmount1\",0)";
_ms.Put((Object)("motherAmount1"),(Object)(0));
 //BA.debugLine="ms.Put(\"motherAmount2\",0)";
_ms.Put((Object)("motherAmount2"),(Object)(0));
 //BA.debugLine="ms.Put(\"motherAmount3\",0)";
_ms.Put((Object)("motherAmount3"),(Object)(0));
 //BA.debugLine="ms.Put(\"mtotalcash\",0)";
_ms.Put((Object)("mtotalcash"),(Object)(0));
 //BA.debugLine="ms.Put(\"mcashintill\",0)";
_ms.Put((Object)("mcashintill"),(Object)(0));
 //BA.debugLine="ms.Put(\"totalcashsales\",0)";
_ms.Put((Object)("totalcashsales"),(Object)(0));
 //BA.debugLine="ms.Put(\"totalcardsales\",0)";
_ms.Put((Object)("totalcardsales"),(Object)(0));
 //BA.debugLine="ms.Put(\"totalcashrefunds\",0)";
_ms.Put((Object)("totalcashrefunds"),(Object)(0));
 //BA.debugLine="ms.Put(\"totalcardrefunds\",0)";
_ms.Put((Object)("totalcardrefunds"),(Object)(0));
 //BA.debugLine="ms.Put(\"totalcashouts\",0)";
_ms.Put((Object)("totalcashouts"),(Object)(0));
 //BA.debugLine="ms.Put(\"totalcashins\",0)";
_ms.Put((Object)("totalcashins"),(Object)(0));
 //BA.debugLine="ms.Put(\"totalcardouts\",0)";
_ms.Put((Object)("totalcardouts"),(Object)(0));
 //BA.debugLine="ms.Put(\"totalcardsin\",0)";
_ms.Put((Object)("totalcardsin"),(Object)(0));
 //BA.debugLine="ms.Put(\"totalaccountsales\",0)";
_ms.Put((Object)("totalaccountsales"),(Object)(0));
 //BA.debugLine="ms.Put(\"totalaccountrefunds\",0)";
_ms.Put((Object)("totalaccountrefunds"),(Object)(0));
 //BA.debugLine="Dim rsu As ResultSet";
_rsu = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
 //BA.debugLine="rsu = sqdb.ExecQuery(\"Select CarryOverFloat from";
_rsu = _main._sqdb.ExecQuery("Select CarryOverFloat from "+_cstablename+" where Processed=1 and shopid="+BA.NumberToString(_csshopid)+" and userid="+BA.NumberToString(_csuserid)+" order by F_Date desc");
 //BA.debugLine="If rsu.NextRow Then";
if (_rsu.NextRow()) { 
 //BA.debugLine="ms.Put(\"StartFloat\",rsu.GetString(\"CarryOverFloat";
_ms.Put((Object)("StartFloat"),(Object)(_rsu.GetString("CarryOverFloat")));
 }else {
 //BA.debugLine="ms.Put(\"StartFloat\",0)";
_ms.Put((Object)("StartFloat"),(Object)(0));
 };
// Closed before the remaining acash columns are added; those are zero like the other counts.
_rsu.Close();
 //BA.debugLine="ms.Put(\"acash200\",0)";
_ms.Put((Object)("acash200"),(Object)(0));
 //BA.debugLine="ms.Put(\"acash100\",0)";
_ms.Put((Object)("acash100"),(Object)(0));
 //BA.debugLine="ms.Put(\"acash50\",0)";
_ms.Put((Object)("acash50"),(Object)(0));
 //BA.debugLine="ms.Put(\"acash20\",0)";
_ms.Put((Object)("acash20"),(Object)(0));
 //BA.debugLine="ms.Put(\"acash10\",0)";
_ms.Put((Object)("acash10"),(Object)(0));
 //BA.debugLine="ms.Put(\"acash5\",0)";
_ms.Put((Object)("acash5"),(Object)(0));
 //BA.debugLine="ms.Put(\"acash2\",0)";
_ms.Put((Object)("acash2"),(Object)(0));
 //BA.debugLine="ms.Put(\"acash1\",0)";
_ms.Put((Object)("acash1"),(Object)(0));
 //BA.debugLine="ms.Put(\"acash05\",0)";
_ms.Put((Object)("acash05"),(Object)(0));
 //BA.debugLine="ms.Put(\"acash02\",0)";
_ms.Put((Object)("acash02"),(Object)(0));
 //BA.debugLine="ms.Put(\"acash01\",0)";
_ms.Put((Object)("acash01"),(Object)(0));
 //BA.debugLine="ms.Put(\"acash005\",0)";
_ms.Put((Object)("acash005"),(Object)(0));
 //BA.debugLine="Dim trimmedmap As Map";
_trimmedmap = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="trimmedmap = functions.trimmapofempty(ms)";
_trimmedmap = _functions._trimmapofempty(_ms);
 //BA.debugLine="dbutils.insertsingle(cstablename,trimmedmap, False)";
_dbutils._insertsingle(_cstablename,_trimmedmap,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="ccpopselected";
_ccpopselected();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Handles the key events from mainpane that initialize registered.
 */
public String  _pnl_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _e) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _e1 = "";
String _dc = "";
String _con = "";
String _dt = "";
// Holds the event type name, such as KEY_PRESSED or KEY_RELEASED; only releases are acted on.
String _etype = "";
 //BA.debugLine="Private Sub pnl_Event(e As Event)";
 //BA.debugLine="Dim r As Reflector, e1 As String, dc As String, c";
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_e1 = "";
_dc = "";
_con = "";
_dt = "";
 //BA.debugLine="dc = \"\" : con = \"\" : dt = \"\"";
_dc = "";
_con = "";
_dt = "";
 //BA.debugLine="Try";
try { //BA.debugLine="r.Target = e";
// Each value comes from calling a KeyEvent getter through reflection and converting the result to
// text. getCode yields a KeyCode whose text is its name, such as PAGE_DOWN.
_r.Target = (Object)(_e.getObject());
 //BA.debugLine="e1 = r.RunMethod(\"getCharacter\")";
_e1 = BA.ObjectToString(_r.RunMethod("getCharacter"));
 //BA.debugLine="dc = r.RunMethod(\"getCode\")";
_dc = BA.ObjectToString(_r.RunMethod("getCode"));
 //BA.debugLine="dt = r.RunMethod(\"getText\")";
_dt = BA.ObjectToString(_r.RunMethod("getText"));
 //BA.debugLine="Dim etype As String";
_etype = "";
 //BA.debugLine="etype = r.RunMethod(\"getEventType\")";
_etype = BA.ObjectToString(_r.RunMethod("getEventType"));
 //BA.debugLine="Select Case etype";
switch (BA.switchObjectToInt(_etype,"KEY_RELEASED")) {
// Only KEY_RELEASED reaches here, so a held key moves at most one page per release.
case 0: {
 //BA.debugLine="Select Case dc";
switch (BA.switchObjectToInt(_dc,"CONTROL","PAGE_UP","PAGE_DOWN")) {
// Releasing Control clears the flag; the other keys do not look at it.
case 0: {
 //BA.debugLine="ctrlhooked = False";
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
 break; }
// PAGE_UP steps back, clamped at page 1. From page 1, thepage becomes 0 and is reset to 1, so
// gotopage reloads page 1.
case 1: {
 //BA.debugLine="thepage = thepage - 1";
_thepage = (long) (_thepage-1);
 //BA.debugLine="If thepage < 1 Then thepage = 1";
if (_thepage<1) { 
_thepage = (long) (1);};
 //BA.debugLine="gotopage(thepage)";
_gotopage(_thepage);
 break; }
// PAGE_DOWN steps forward, clamped at 7. From page 7, thepage becomes 8 and is reset to 7, so the
// keys never reach pages 8 to 10.
case 2: {
 //BA.debugLine="thepage = thepage + 1";
_thepage = (long) (_thepage+1);
 //BA.debugLine="If thepage >7 Then thepage = 7";
if (_thepage>7) { 
_thepage = (long) (7);};
 //BA.debugLine="gotopage(thepage)";
_gotopage(_thepage);
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e23) {
			// Any reflection or navigation error is stored and logged, not passed back to the
			// event source.
			ba.setLastException(e23);
 //BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("380805918",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Keeps pnlmain the same size as the resized Pnl; callSub routes the resize event here.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
 //BA.debugLine="Private Sub pnl_Resize (Width As Double, Height As";
 //BA.debugLine="pnlmain.SetSize(Width,Height)";
_pnlmain.SetSize(_width,_height);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Fills tblmain with every user joined to their shop, and hides mainpane until a page is chosen.
 */
public String  _refreshdata() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
// Row array sized to the query's column count, four here, holding id, Shop, UserID and Code in
// that order.
Object[] _ls = null;
// Width for each column index: 0, 0, 120 and 156. A zero width marks a column hidden, so id and
// Shop are hidden and only UserID and Code show.
anywheresoftware.b4a.objects.collections.List _colwidths = null;
// Headers come from the result set's column names, each passed through main's lt dot call before
// SetColumns.
anywheresoftware.b4a.objects.collections.List _headers = null;
 //BA.debugLine="Public Sub refreshdata()";
 //BA.debugLine="mainpane.Visible = False";
_mainpane.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="Dim colwidths As List";
_colwidths = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="colwidths.Initialize";
_colwidths.Initialize();
 //BA.debugLine="colwidths.Add(0)";
_colwidths.Add((Object)(0));
 //BA.debugLine="colwidths.Add(0)";
_colwidths.Add((Object)(0));
 //BA.debugLine="colwidths.Add(120)";
_colwidths.Add((Object)(120));
 //BA.debugLine="colwidths.Add(156  )";
_colwidths.Add((Object)(156));
 //BA.debugLine="Try";
try { //BA.debugLine="Dim rs As ResultSet";
// Items are cleared before the query, so a repeat call rebuilds the list rather than appending to
// it.
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
 //BA.debugLine="tblmain.Items.Clear";
_tblmain.getItems().Clear();
 //BA.debugLine="rs = sqdb.ExecQuery  (\"";
_rs = _main._sqdb.ExecQuery("\n"+
"\t\n"+
"SELECT\n"+
"  clusers.id,\n"+
"  clusers.Shop,\n"+
"  clusers.UserID,\n"+
"  clshops.Code\n"+
"FROM clusers\n"+
"  INNER JOIN clshops\n"+
"    ON clusers.Shop = clshops.id\n"+
"ORDER BY clusers.UserID\n"+
"\t\n"+
"\t");
 //BA.debugLine="Dim headers As List";
_headers = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="headers.Initialize";
_headers.Initialize();
 //BA.debugLine="For i=0 To rs.ColumnCount-1";
{
final int step35 = 1;
final int limit35 = (int) (_rs.getColumnCount()-1);
// Runs from 0 to ColumnCount - 1 inclusive, giving one header per column.
for (int _i = (int) (0); (step35 > 0 && _i <= limit35) || (step35 < 0 && _i >= limit35); _i = ((int)(0 + _i + step35))) {
 //BA.debugLine="headers.Add(lt.dot(rs.GetColumnName(i)))";
_headers.Add((Object)(_main._lt._dot(_rs.GetColumnName(_i))));
 }
};
 //BA.debugLine="tblmain.SetColumns(headers)";
_tblmain.SetColumns(_headers);
 //BA.debugLine="For i=0 To colwidths.Size-1";
{
final int step39 = 1;
final int limit39 = (int) (_colwidths.getSize()-1);
// Covers only the four listed widths. It must run after SetColumns, since that call sets up the
// columns these indexes refer to.
for (int _i = (int) (0); (step39 > 0 && _i <= limit39) || (step39 < 0 && _i >= limit39); _i = ((int)(0 + _i + step39))) {
 //BA.debugLine="tblmain.SetColumnWidth(i,colwidths.Get(i))";
_tblmain.SetColumnWidth(_i,BA.ObjectToNumber(_colwidths.Get(_i)));
 //BA.debugLine="If 0=colwidths.Get(i) Then";
if (0==BA.ObjectToNumber(_colwidths.Get(_i))) { 
 //BA.debugLine="tblmain.SetColumnVisible(i,False)";
_tblmain.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
 //BA.debugLine="tblmain.SetColumnVisible(i,True)";
_tblmain.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
 //BA.debugLine="Do While rs.NextRow";
while (_rs.NextRow()) {
 //BA.debugLine="Dim ls(rs.ColumnCount) As Object";
_ls = new Object[(int) (_rs.getColumnCount())];
{
int d0 = _ls.length;
for (int i0 = 0;i0 < d0;i0++) {
// Each slot first gets a placeholder object and is then overwritten by the four GetString calls. A
// fresh array per row keeps rows from sharing storage.
_ls[i0] = new Object();
}
}
;
 //BA.debugLine="ls(0) = rs.GetString(\"id\")";
_ls[(int) (0)] = (Object)(_rs.GetString("id"));
 //BA.debugLine="ls(1) = rs.GetString(\"Shop\")";
_ls[(int) (1)] = (Object)(_rs.GetString("Shop"));
 //BA.debugLine="ls(2) = rs.GetString(\"UserID\")";
_ls[(int) (2)] = (Object)(_rs.GetString("UserID"));
 //BA.debugLine="ls(3) = rs.GetString(\"Code\")";
_ls[(int) (3)] = (Object)(_rs.GetString("Code"));
 //BA.debugLine="tblmain.Items.Add(ls)";
_tblmain.getItems().Add((Object)(_ls));
 }
;
 //BA.debugLine="rs.Close";
_rs.Close();
 } 
       catch (Exception e67) {
			// A failed query or table update is stored and logged; mainpane stays hidden in that
			// case.
			ba.setLastException(e67);
 //BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("381133615",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Starts the wizard for the clicked user once a row has been selected.
 */
public String  _tblmain_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _e) throws Exception{
// Selected row values in table column order: id, Shop, UserID, Code.
Object[] _rw = null;
 //BA.debugLine="Sub tblmain_MouseClicked (e As MouseEvent)";
 //BA.debugLine="Try";
try { //BA.debugLine="If csindexshop <> -1 Then";
// csindexshop stays -1 until tblmain_selectedrowchanged records a selection, so clicks before then
// are ignored. The row's id becomes csuserid, Shop becomes csshopid and the UserID text becomes
// csusername. id and Shop are parsed as doubles and truncated, so a value of 12 gives 12.
if (_csindexshop!=-1) { 
 //BA.debugLine="rw = tblmain.SelectedRowValues";
_rw = _tblmain.getSelectedRowValues();
 //BA.debugLine="csuserid = rw(0)";
_csuserid = (long) (Double.parseDouble(BA.ObjectToString(_rw[(int) (0)])));
 //BA.debugLine="csshopid = rw(1)";
_csshopid = (long) (Double.parseDouble(BA.ObjectToString(_rw[(int) (1)])));
 //BA.debugLine="csusername = rw(2)";
_csusername = BA.ObjectToString(_rw[(int) (2)]);
 //BA.debugLine="ccpopselected";
_ccpopselected();
 };
 } 
       catch (Exception e10) {
			// A parse failure, such as a non-numeric Shop, is stored and logged. Because the
			// assignments run in order, csuserid may already be updated when csshopid fails.
			ba.setLastException(e10);
 //BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("381264654",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Records the index only while a row is selected, so clearing the selection leaves the previous
 * index in place.
 */
public String  _tblmain_selectedrowchanged(long _index,Object[] _row) throws Exception{
 //BA.debugLine="Private Sub tblmain_SelectedRowChanged(Index As Lo";
 //BA.debugLine="If tblmain.SelectedRow <>-1 Then	csindexshop = I";
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _index;};
 //BA.debugLine="End Sub";
return "";
}

/**
 * Only PNL_RESIZE is dispatched directly, with both arguments read as Number and converted to
 * double; any other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored first so the called sub can read it.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
