package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.util.HashMap;

/**
 * Form for the rows of the clbanks table. The table view lists the rows and the fields edit the
 * selected one. Add, save and delete follow the user's rights in main.sec for the "Banks" section.
 */
public class frmbanks extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance. The first instance to initialize fills it by reflection, and later
     * instances reuse the same map instead of scanning the class again.
     */
    public static HashMap<String, java.lang.reflect.Method> htSubs;

	/**
	 * Creates the FxBA once per instance and then runs class_globals. This gives every wrapper
	 * field a fresh object before Initialize touches it.
	 */
	private void innerInitialize(anywheresoftware.b4a.BA _ref) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.frmbanks", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            else
                ba.htSubs = htSubs;
            
        }
        // In shell mode class_globals is invoked by reflection; otherwise it is raised as an event
        // through ba.
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", frmbanks.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
/**
 * Index of the last row selected in tblmain. Its starting value of -1 means no row has been
 * selected yet, and tblmain_MouseClicked does nothing until it changes.
 */
public long _csindexshop = 0L;
public String _csname = "";
/**
 * Id of the record shown in the fields, where 0 means none. refreshData reloads it only when it is
 * above 0.
 */
public long _csid = 0L;
/**
 * Set to true by Add, so the next save inserts a new row. ccPopSelected sets it back to false, so
 * later saves update.
 */
public boolean _recinsert = false;
/**
 * Code text captured at save time. refreshData writes it back into the find box and into csname.
 */
public String _csfindval = "";
public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndelete = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
public String _cstable = "";
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlt = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnld = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlb = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _code = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _sorting = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _branchcode = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _defaultaccounttype = null;
public String _csformsec = "";
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _nupaydebicheckcode = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _nupayavscode = null;
/**
 * One-shot timer that blanks lblfeedback 4000 ms after a save.
 */
public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlsize = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Switches the form to insert mode and empties the fields. csid is left as it was; the next save
 * still inserts because recInsert is true.
 */
public String  _btnadd_action() throws Exception{
 //BA.debugLineNum = 598;BA.debugLine="Sub btnAdd_Action";
 //BA.debugLineNum = 599;BA.debugLine="recInsert=True";
_recinsert = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 600;BA.debugLine="btnSave.Enabled=True";
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 601;BA.debugLine="code.RequestFocus";
_code.RequestFocus();
 //BA.debugLineNum = 602;BA.debugLine="ClearData";
_cleardata();
 //BA.debugLineNum = 608;BA.debugLine="End Sub";
return "";
}
/**
 * Asks the user through frmDialog before deleting. A second check through functions.Confirm
 * applies only when the delete rights have "Confirm" set to "Yes". Refusing that check returns
 * before anything is deleted or refreshed. After deletion csid is set to 0 and stored as the
 * active record, so refreshData does not load the deleted row. Cancelling the dialog still
 * refreshes the table.
 */
public String  _btndelete_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _valsrec = null;
frmdialog _qd = null;
 //BA.debugLineNum = 491;BA.debugLine="Sub btnDelete_Action";
 //BA.debugLineNum = 493;BA.debugLine="Dim qd As frmDialog";
_qd = new frmdialog();
 //BA.debugLineNum = 497;BA.debugLine="qd.Initialize(ba, main.mainform ,main.lt.Dot(\"Con";
_qd._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csname+"?","l");
 //BA.debugLineNum = 498;BA.debugLine="If qd.Show Then";
if (BA.ObjectToBoolean(_qd._show())) {
 //BA.debugLineNum = 500;BA.debugLine="If main.sec.ReDelete.get(\"Confirm\")=\"Yes\" Then";
if ((_main._sec._redelete.Get((Object)("Confirm"))).equals((Object)("Yes"))) {
 //BA.debugLineNum = 501;BA.debugLine="If functions.Confirm(csFORMSec,\"Confirm Delete\"";
if (_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLineNum = 503;BA.debugLine="Return";
if (true) return "";
 };
 };
 //BA.debugLineNum = 506;BA.debugLine="Dim valsrec As Map";
_valsrec = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 507;BA.debugLine="valsrec.Initialize";
_valsrec.Initialize();
 //BA.debugLineNum = 508;BA.debugLine="valsrec.Put(\"id\",csid)";
_valsrec.Put((Object)("id"),(Object)(_csid));
 //BA.debugLineNum = 509;BA.debugLine="dbutils.DeleteRecord(csTable,valsrec,\"Base\")";
_dbutils._deleterecord(_cstable,_valsrec,"Base");
 //BA.debugLineNum = 513;BA.debugLine="csid=0";
_csid = (long) (0);
 //BA.debugLineNum = 514;BA.debugLine="functions.UpdateActiveRecord(\"frmBanks\",csid)";
_functions._updateactiverecord("frmBanks",_csid);
 };
 //BA.debugLineNum = 517;BA.debugLine="refreshData";
_refreshdata();
 //BA.debugLineNum = 523;BA.debugLine="End Sub";
return "";
}
/**
 * Saves the fields to csTable. Each value goes through a functions check helper, and
 * TrimMapOfNulls removes null entries. If nothing is left, no database call is made, though the
 * feedback label and timer still run. With recInsert false, the row with id csid is updated and
 * reloaded. Otherwise a new row is inserted, and csid becomes max(id) of the table, parsed through
 * a double: "42" gives 42.0 and then 42. That id is stored as the active record and shown again
 * through refreshData. The text of code is kept in csFindVal before saving, so refreshData can put
 * it back into the find box.
 */
public String  _btnsave_action() throws Exception{
// Column name to value; the keys must match the column names of csTable.
anywheresoftware.b4a.objects.collections.Map _valsrec = null;
// Where clause for the update, keyed by the id column only.
anywheresoftware.b4a.objects.collections.Map _selected = null;
// Holds what TrimMapOfNulls returns; only its size decides whether anything is written.
anywheresoftware.b4a.objects.collections.Map _newmap = null;
 //BA.debugLineNum = 366;BA.debugLine="Sub btnSave_Action";
 //BA.debugLineNum = 367;BA.debugLine="If main.sec.ReEdit.get(\"Confirm\")=\"Yes\" Then";
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) {
 //BA.debugLineNum = 368;BA.debugLine="If functions.Confirm(csFORMSec,\"Confirm save\",\"S";
if (_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLineNum = 370;BA.debugLine="Return";
if (true) return "";
 };
 };
 //BA.debugLineNum = 373;BA.debugLine="lblfeedback.Text=\"Saving Document\"";
_lblfeedback.setText("Saving Document");
 //BA.debugLineNum = 374;BA.debugLine="csFindVal=code.text";
_csfindval = _code.getText();
 //BA.debugLineNum = 375;BA.debugLine="Dim valsrec As Map";
_valsrec = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 376;BA.debugLine="valsrec.Initialize";
_valsrec.Initialize();
 //BA.debugLineNum = 377;BA.debugLine="valsrec.Put(\"Code\",functions.CheckTextChanges(cod";
_valsrec.Put((Object)("Code"),(Object)(_functions._checktextchanges(_code)));
 //BA.debugLineNum = 378;BA.debugLine="valsrec.Put(\"BranchCode\",functions.CheckTextChang";
_valsrec.Put((Object)("BranchCode"),(Object)(_functions._checktextchanges(_branchcode)));
 //BA.debugLineNum = 379;BA.debugLine="valsrec.Put(\"nupayavsCode\",functions.CheckTextCha";
_valsrec.Put((Object)("nupayavsCode"),(Object)(_functions._checktextchanges(_nupayavscode)));
 //BA.debugLineNum = 380;BA.debugLine="valsrec.Put(\"nupayDebicheckCode\",functions.CheckT";
_valsrec.Put((Object)("nupayDebicheckCode"),(Object)(_functions._checktextchanges(_nupaydebicheckcode)));
 //BA.debugLineNum = 381;BA.debugLine="valsrec.Put(\"DefaultAccountType\",functions.CheckC";
_valsrec.Put((Object)("DefaultAccountType"),(Object)(_functions._checkcombochangesnostore(_defaultaccounttype)));
 //BA.debugLineNum = 383;BA.debugLine="valsrec.Put(\"sorting\",functions.CheckTextChanges(";
_valsrec.Put((Object)("sorting"),(Object)(_functions._checktextchanges(_sorting)));
 //BA.debugLineNum = 392;BA.debugLine="updateSaveLabel.Initialize(ba,\"UpdateTimer\",4000)";
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
 //BA.debugLineNum = 393;BA.debugLine="updateSaveLabel.Enabled=True";
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 396;BA.debugLine="Dim newmap As Map";
_newmap = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 399;BA.debugLine="newmap=functions.TrimMapOfNulls(valsrec)";
_newmap = _functions._trimmapofnulls(_valsrec);
 //BA.debugLineNum = 403;BA.debugLine="Dim selected As Map";
_selected = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLineNum = 404;BA.debugLine="selected.Initialize";
_selected.Initialize();
 //BA.debugLineNum = 406;BA.debugLine="selected.Put(\"id\",csid)";
_selected.Put((Object)("id"),(Object)(_csid));
 //BA.debugLineNum = 407;BA.debugLine="If newmap.Size>0 And recInsert=False Then";
if (_newmap.getSize()>0 && _recinsert==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLineNum = 409;BA.debugLine="dbutils.UpdateRecord2(csTable,newmap,selected)";
_dbutils._updaterecord2(_cstable,_newmap,_selected);
 //BA.debugLineNum = 410;BA.debugLine="ccPopSelected";
_ccpopselected();
 }else if(_newmap.getSize()>0) { 
 //BA.debugLineNum = 412;BA.debugLine="dbutils.InsertSingle(csTable,newmap,True)";
_dbutils._insertsingle(_cstable,_newmap,anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 413;BA.debugLine="csid=Main.SQDB.ExecQuerySingleResult(\"select max";
_csid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from "+_cstable)));
 //BA.debugLineNum = 414;BA.debugLine="functions.UpdateActiveRecord(\"frmBanks\",csid)";
_functions._updateactiverecord("frmBanks",_csid);
 //BA.debugLineNum = 415;BA.debugLine="refreshData";
_refreshdata();
 };
 //BA.debugLineNum = 418;BA.debugLine="End Sub";
return "";
}
/**
 * Loads the row whose id is csid into the fields, writing each value to both Text and Tag. It then
 * leaves insert mode and enables the three buttons. If no row matches, the fields keep what they
 * held before.
 */
public String  _ccpopselected() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rst = null;
anywheresoftware.b4a.objects.collections.List _args = null;
 //BA.debugLineNum = 237;BA.debugLine="Sub ccPopSelected";
 //BA.debugLineNum = 240;BA.debugLine="Try";
try { //BA.debugLineNum = 242;BA.debugLine="functions.UpdateActiveRecord(\"frmBanks\",csid)";
// Stored before the query, so the active record changes even when the load below fails.
_functions._updateactiverecord("frmBanks",_csid);
 //BA.debugLineNum = 244;BA.debugLine="Dim rst As ResultSet";
_rst = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
 //BA.debugLineNum = 245;BA.debugLine="Dim args As List";
_args = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 246;BA.debugLine="args.Initialize";
_args.Initialize();
 //BA.debugLineNum = 247;BA.debugLine="args.Add(csid)";
_args.Add((Object)(_csid));
 //BA.debugLineNum = 248;BA.debugLine="rst=Main.SQDB.ExecQuery2(\"select * from \"&csTable";
_rst = _main._sqdb.ExecQuery2("select * from "+_cstable+" where id=?",(anywheresoftware.b4a.objects.collections.List)(_args));
 //BA.debugLineNum = 253;BA.debugLine="Do While rst.NextRow";
while (_rst.NextRow()) {
 //BA.debugLineNum = 254;BA.debugLine="code.Text=rst.GetString(\"Code\") ' ignore";
_code.setText(_rst.GetString("Code"));
 //BA.debugLineNum = 255;BA.debugLine="code.Tag=rst.GetString(\"Code\")";
_code.setTag((Object)(_rst.GetString("Code")));
 //BA.debugLineNum = 256;BA.debugLine="branchcode.Text=rst.GetString(\"BranchCode\") ' ig";
_branchcode.setText(_rst.GetString("BranchCode"));
 //BA.debugLineNum = 257;BA.debugLine="branchcode.Tag=rst.GetString(\"BranchCode\")";
_branchcode.setTag((Object)(_rst.GetString("BranchCode")));
 //BA.debugLineNum = 258;BA.debugLine="nupaydebicheckcode.Text=rst.GetString(\"nupayDebic";
_nupaydebicheckcode.setText(_rst.GetString("nupayDebicheckCode"));
 //BA.debugLineNum = 259;BA.debugLine="nupaydebicheckcode.Tag=rst.GetString(\"nupayDebic";
_nupaydebicheckcode.setTag((Object)(_rst.GetString("nupayDebicheckCode")));
 //BA.debugLineNum = 260;BA.debugLine="nupayavscode.Text=rst.GetString(\"nupayavsCode\") '";
_nupayavscode.setText(_rst.GetString("nupayavsCode"));
 //BA.debugLineNum = 261;BA.debugLine="nupayavscode.Tag=rst.GetString(\"nupayavsCode\")";
_nupayavscode.setTag((Object)(_rst.GetString("nupayavsCode")));
 //BA.debugLineNum = 262;BA.debugLine="defaultaccounttype.Value=rst.GetString(\"DefaultAc";
_defaultaccounttype.setValue((Object)(_rst.GetString("DefaultAccountType")));
 //BA.debugLineNum = 263;BA.debugLine="defaultaccounttype.Tag=rst.GetString(\"DefaultAcco";
_defaultaccounttype.setTag((Object)(_rst.GetString("DefaultAccountType")));
 //BA.debugLineNum = 267;BA.debugLine="sorting.Text=rst.GetString(\"sorting\")";
_sorting.setText(_rst.GetString("sorting"));
 //BA.debugLineNum = 268;BA.debugLine="sorting.Tag=rst.GetString(\"sorting\")";
_sorting.setTag((Object)(_rst.GetString("sorting")));
 }
// The id is the only condition. If several rows match, the last one read is what the fields show.
;
_rst.Close();
 //BA.debugLineNum = 288;BA.debugLine="recInsert=False";
_recinsert = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 290;BA.debugLine="btnDelete.Enabled=True";
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 291;BA.debugLine="btnAdd.Enabled=True";
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 292;BA.debugLine="btnSave.Enabled=True";
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e31) {
			// Any failure ends here and is logged. The buttons keep their previous enabled state
			// and recInsert is not reset.
			ba.setLastException(e31); //BA.debugLineNum = 295;BA.debugLine="Log(\"opps\")";
anywheresoftware.b4a.keywords.Common.LogImpl("366519069","opps",0);
 };
 //BA.debugLineNum = 299;BA.debugLine="End Sub";
return "";
}
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 9;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 10;BA.debugLine="Private fx As JFX";
_fx = new anywheresoftware.b4j.objects.JFX();
 //BA.debugLineNum = 11;BA.debugLine="Private pnl As Pane";
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
 //BA.debugLineNum = 13;BA.debugLine="Private btnSave As Button";
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLineNum = 14;BA.debugLine="Private lblfeedback As Label";
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLineNum = 43;BA.debugLine="Dim csindexshop As Long = -1";
_csindexshop = -1L;
 //BA.debugLineNum = 44;BA.debugLine="Dim csname As String";
_csname = "";
 //BA.debugLineNum = 45;BA.debugLine="Dim csid As Long";
_csid = 0L;
 //BA.debugLineNum = 46;BA.debugLine="Dim recInsert As Boolean 'to determine if data sh";
_recinsert = false;
 //BA.debugLineNum = 48;BA.debugLine="Dim csfindval As String";
_csfindval = "";
 //BA.debugLineNum = 49;BA.debugLine="Private btnAdd As Button";
_btnadd = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLineNum = 50;BA.debugLine="Private btnDelete As Button";
_btndelete = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLineNum = 51;BA.debugLine="Private txtfind As TextField";
_txtfind = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLineNum = 52;BA.debugLine="Private tblmain As TableView";
_tblmain = new anywheresoftware.b4j.objects.TableViewWrapper();
 //BA.debugLineNum = 53;BA.debugLine="Private csTable As String";
_cstable = "";
 //BA.debugLineNum = 54;BA.debugLine="Private pnlt As AnchorPane";
_pnlt = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
 //BA.debugLineNum = 55;BA.debugLine="Private pnld As AnchorPane";
_pnld = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
 //BA.debugLineNum = 56;BA.debugLine="Private pnlb As AnchorPane";
_pnlb = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
 //BA.debugLineNum = 59;BA.debugLine="Private code As TextField";
_code = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLineNum = 60;BA.debugLine="Private sorting As TextField";
_sorting = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLineNum = 61;BA.debugLine="Private branchcode As TextField";
_branchcode = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLineNum = 65;BA.debugLine="Private defaultaccounttype As ComboBox";
_defaultaccounttype = new anywheresoftware.b4j.objects.ComboBoxWrapper();
 //BA.debugLineNum = 68;BA.debugLine="Private csFORMSec As String=\"Banks\"";
_csformsec = "Banks";
 //BA.debugLineNum = 69;BA.debugLine="Private nupaydebicheckcode As TextField";
_nupaydebicheckcode = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLineNum = 70;BA.debugLine="Private nupayavscode As TextField";
_nupayavscode = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
 //BA.debugLineNum = 72;BA.debugLine="Private updateSaveLabel As Timer";
_updatesavelabel = new anywheresoftware.b4a.objects.Timer();
 //BA.debugLineNum = 74;BA.debugLine="Dim pnlsize As AnchorPane";
_pnlsize = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
 //BA.debugLineNum = 77;BA.debugLine="End Sub";
return "";
}
/**
 * Empties each edit field together with its Tag, leaving the form with no loaded values.
 */
public String  _cleardata() throws Exception{
 //BA.debugLineNum = 302;BA.debugLine="Sub ClearData";
 //BA.debugLineNum = 303;BA.debugLine="code.text=\"\"";
_code.setText("");
 //BA.debugLineNum = 304;BA.debugLine="code.tag=\"\" ' ignore";
_code.setTag((Object)(""));
 //BA.debugLineNum = 305;BA.debugLine="branchcode.text=\"\"";
_branchcode.setText("");
 //BA.debugLineNum = 306;BA.debugLine="branchcode.tag=\"\"";
_branchcode.setTag((Object)(""));
 //BA.debugLineNum = 307;BA.debugLine="defaultaccounttype.Value=\"\"";
_defaultaccounttype.setValue((Object)(""));
 //BA.debugLineNum = 308;BA.debugLine="defaultaccounttype.Tag=\"\"";
_defaultaccounttype.setTag((Object)(""));
 //BA.debugLineNum = 310;BA.debugLine="nupaydebicheckcode.text=\"\"";
_nupaydebicheckcode.setText("");
 //BA.debugLineNum = 311;BA.debugLine="nupaydebicheckcode.tag=\"\"";
_nupaydebicheckcode.setTag((Object)(""));
 //BA.debugLineNum = 312;BA.debugLine="nupayavscode.text=\"\"";
_nupayavscode.setText("");
 //BA.debugLineNum = 313;BA.debugLine="nupayavscode.tag=\"\"";
_nupayavscode.setTag((Object)(""));
 //BA.debugLineNum = 316;BA.debugLine="sorting.Text=\"\"";
_sorting.setText("");
 //BA.debugLineNum = 317;BA.debugLine="sorting.tag=\"\"";
_sorting.setTag((Object)(""));
 //BA.debugLineNum = 319;BA.debugLine="End Sub";
return "";
}
/**
 * Translates the texts of the three anchor panes. Each pane is rewrapped as a plain Pane so
 * doSubLang can take it.
 */
public String  _dolang() throws Exception{
 //BA.debugLineNum = 219;BA.debugLine="Sub doLang()";
 //BA.debugLineNum = 220;BA.debugLine="doSubLang(pnlb)";
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlb.getObject()))));
 //BA.debugLineNum = 221;BA.debugLine="doSubLang(pnld)";
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnld.getObject()))));
 //BA.debugLineNum = 222;BA.debugLine="doSubLang(pnlt)";
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlt.getObject()))));
 //BA.debugLineNum = 225;BA.debugLine="End Sub";
return "";
}
/**
 * Replaces the text of every button and label in panel with its translation from main.lt.Dot.
 * Labels whose Tag is "s" keep their text, and nested panes are passed to doSubLang again.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _panel) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lab = null;
anywheresoftware.b4j.objects.ButtonWrapper _bt = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _p = null;
anywheresoftware.b4a.BA.IterableList group4;
int index4;
int groupLen4;
 //BA.debugLineNum = 229;BA.debugLine="Sub doSubLang(panel As Pane)";
 //BA.debugLineNum = 230;BA.debugLine="Dim lab As Label";
_lab = new anywheresoftware.b4j.objects.LabelWrapper();
 //BA.debugLineNum = 231;BA.debugLine="Dim bt As Button";
_bt = new anywheresoftware.b4j.objects.ButtonWrapper();
 //BA.debugLineNum = 232;BA.debugLine="For Each p As Node In panel.GetAllViewsRecursive";
_p = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
// The list is taken once, and its size is fixed in groupLen4 before the loop starts.
group4 = _panel.GetAllViewsRecursive();
index4 = 0;
groupLen4 = group4.getSize();
for (; index4 < groupLen4;index4++){
_p = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(group4.Get(index4))));
 //BA.debugLineNum = 234;BA.debugLine="If p.GetView(0) Is Pane Then doSubLang(p.GetView";
if (_p.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_p.getObject()))));};
 //BA.debugLineNum = 235;BA.debugLine="If p.GetView(0) Is Button Then bt=p.GetView(0):bt";
if (_p.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_bt = (anywheresoftware.b4j.objects.ButtonWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_p.getObject())));_bt.setText(_main._lt._dot(_bt.getText()));};
 //BA.debugLineNum = 236;BA.debugLine="If p.GetView(0) Is Label And p.Tag<>\"s\" Then lab=";
if (_p.getObjectOrNull() instanceof javafx.scene.control.Label && (_p.getTag()).equals((Object)("s"))==anywheresoftware.b4a.keywords.Common.False) { 
_lab = (anywheresoftware.b4j.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_p.getObject())));_lab.setText(_main._lt._dot(_lab.getText()));};
 }
;
 //BA.debugLineNum = 238;BA.debugLine="End Sub";
return "";
}
/**
 * Runs innerInitialize first so the fields exist, then loads the "frmBanks" layout and sets the
 * table name. All three buttons start hidden. Each is shown only when the matching right's "User"
 * entry equals "Yes", so main.sec.getall must load the "Banks" section before those checks. The
 * account type choices are added already translated. doLang runs last so it sees the loaded
 * layout.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 81;BA.debugLine="Public Sub Initialize";
 //BA.debugLineNum = 83;BA.debugLine="pnl.Initialize(Me, \"Panel\")";
_pnl.Initialize(ba,"Panel");
 //BA.debugLineNum = 84;BA.debugLine="pnl.LoadLayout(\"frmBanks\")";
_pnl.LoadLayout(ba,"frmBanks");
 //BA.debugLineNum = 87;BA.debugLine="recInsert=False";
_recinsert = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 88;BA.debugLine="csTable=\"clbanks\"";
_cstable = "clbanks";
 //BA.debugLineNum = 91;BA.debugLine="main.sec.getall(csFORMSec)";
_main._sec._getall(_csformsec);
 //BA.debugLineNum = 94;BA.debugLine="btnDelete.Visible=False";
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 95;BA.debugLine="btnAdd.Visible=False";
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 96;BA.debugLine="btnSave.Visible=False";
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 101;BA.debugLine="If main.sec.ReAdd.get(\"User\")=\"Yes\" Then";
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) {
 //BA.debugLineNum = 102;BA.debugLine="btnAdd.Visible=True";
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 103;BA.debugLine="End If";
};
 //BA.debugLineNum = 105;BA.debugLine="If main.sec.ReEdit.get(\"User\")=\"Yes\" Then";
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) {
 //BA.debugLineNum = 106;BA.debugLine="btnSave.Visible=True";
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 107;BA.debugLine="End If";
};
 //BA.debugLineNum = 110;BA.debugLine="If main.sec.ReDelete.get(\"User\")=\"Yes\" Then";
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) {
 //BA.debugLineNum = 111;BA.debugLine="btnDelete.Visible=True";
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 112;BA.debugLine="End If";
};
 //BA.debugLineNum = 114;BA.debugLine="defaultaccounttype.Items.Add(main.lt.Dot(\"Cheque\"";
_defaultaccounttype.getItems().Add((Object)(_main._lt._dot("Cheque")));
 //BA.debugLineNum = 116;BA.debugLine="defaultaccounttype.Items.Add(main.lt.Dot(\"Savings";
_defaultaccounttype.getItems().Add((Object)(_main._lt._dot("Savings")));
 //BA.debugLineNum = 126;BA.debugLine="doLang";
_dolang();
 //BA.debugLineNum = 129;BA.debugLine="End Sub";
return "";
}
/**
 * Reached through callSub, which casts both arguments from Number.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
 //BA.debugLineNum = 753;BA.debugLine="Private Sub Pnl_Resize(Width As Double, Height As D";
 //BA.debugLineNum = 755;BA.debugLine="pnlsize.SetSize(Width,Height)";
_pnlsize.SetSize(_width,_height);
 //BA.debugLineNum = 757;BA.debugLine="End Sub";
return "";
}
/**
 * Refills tblmain from csTable ordered by sorting and resets the buttons. The find box is set to
 * "" before csfindval, so the second assignment is always a change and TextChanged runs its
 * search. A record to show is then chosen: csid if above 0, which returns at once. Otherwise it is
 * the active record from main.currec, followed by the first row when the table has rows.
 */
public String  _refreshdata() throws Exception{
anywheresoftware.b4a.objects.collections.List _dontshowcols = null;
Object[] _rval = null;
 //BA.debugLineNum = 214;BA.debugLine="Sub refreshData";
 //BA.debugLineNum = 216;BA.debugLine="Dim dontshowcols As List";
_dontshowcols = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 217;BA.debugLine="dontshowcols.Initialize";
_dontshowcols.Initialize();
 //BA.debugLineNum = 218;BA.debugLine="dontshowcols.Add(0)'first column is ID by rule";
_dontshowcols.Add((Object)(0));
 //BA.debugLineNum = 219;BA.debugLine="dontshowcols.Add(81)";
_dontshowcols.Add((Object)(81));
 //BA.debugLineNum = 220;BA.debugLine="dontshowcols.Add(169)";
_dontshowcols.Add((Object)(169));
 //BA.debugLineNum = 221;BA.debugLine="functions.FillTable(\"Select id,code,BranchCode f";
_functions._filltable("Select id,code,BranchCode from "+_cstable+" order by sorting",_tblmain,_dontshowcols,(long) (0));
 //BA.debugLineNum = 224;BA.debugLine="btnDelete.Enabled=False";
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 225;BA.debugLine="btnAdd.Enabled=True";
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 226;BA.debugLine="btnSave.Enabled=False";
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 227;BA.debugLine="txtfind.Text=\"\"";
_txtfind.setText("");
 //BA.debugLineNum = 229;BA.debugLine="txtfind.Text=csfindval 'reset find theme";
_txtfind.setText(_csfindval);
 //BA.debugLineNum = 231;BA.debugLine="csname=csfindval 'reset";
_csname = _csfindval;
 //BA.debugLineNum = 232;BA.debugLine="If csid>0 Then";
if (_csid>0) { 
 //BA.debugLineNum = 233;BA.debugLine="ccPopSelected";
_ccpopselected();
 //BA.debugLine="Return";
if (true) return "";
 };
 //BA.debugLineNum = 236;BA.debugLine="Try                    'Active Record";
try { //BA.debugLineNum = 240;BA.debugLine="If main.currec.Get(\"frmBanks\")>0 Then";
// Any exception while reading the active record is logged below, and the first-row step still
// runs.
if ((double)(BA.ObjectToNumber(_main._currec.Get((Object)("frmBanks"))))>0) {
 //BA.debugLineNum = 241;BA.debugLine="csid=main.currec.Get(\"frmBanks\")";
_csid = BA.ObjectToLongNumber(_main._currec.Get((Object)("frmBanks")));
 //BA.debugLineNum = 242;BA.debugLine="ccPopSelected";
_ccpopselected();
 };
 } 
       catch (Exception e33) {
			ba.setLastException(e33); //BA.debugLineNum = 251;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("365994776",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 //BA.debugLineNum = 263;BA.debugLine="If tblmain.Items.Size>0 Then";
if (_tblmain.getItems().getSize()>0) { 
 //BA.debugLineNum = 264;BA.debugLine="tblmain.ScrollTo(0)";
_tblmain.ScrollTo((int) (0));
 //BA.debugLineNum = 266;BA.debugLine="Try";
try { //BA.debugLineNum = 267;BA.debugLine="Dim rval() As Object = tblmain.Items.Get(0)";
// Row values come back in query column order: 0 is id, 1 is code, 2 is BranchCode. The id is
// parsed through a double, so "15" gives 15.0 and then 15.
_rval = (Object[])(_tblmain.getItems().Get((int) (0)));
 //BA.debugLineNum = 268;BA.debugLine="csname=rval(2)";
_csname = BA.ObjectToString(_rval[(int) (2)]);
 //BA.debugLineNum = 269;BA.debugLine="csid=rval(0)";
_csid = (long)(Double.parseDouble(BA.ObjectToString(_rval[(int) (0)])));
 //BA.debugLineNum = 270;BA.debugLine="ccPopSelected";
_ccpopselected();
 } 
       catch (Exception e42) {
			ba.setLastException(e42); //BA.debugLineNum = 272;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("365994789",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
 //BA.debugLineNum = 275;BA.debugLine="End Sub";
return "";
}
/**
 * Loads the clicked row only after SelectedRowChanged has recorded a selection; any failure is
 * logged.
 */
public String  _tblmain_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
Object[] _rval = null;
 //BA.debugLineNum = 158;BA.debugLine="Sub tblmain_MouseClicked (EventData As MouseEvent)";
 //BA.debugLineNum = 160;BA.debugLine="Try                    'list double clicked";
try { //BA.debugLineNum = 161;BA.debugLine="If csindexshop<>-1";
// csindexshop keeps its last value, so later clicks load whichever row is selected at that moment.
if (_csindexshop!=-1) { 
 //BA.debugLineNum = 162;BA.debugLine="rval=tblmain.SelectedRowValues";
_rval = (Object[])(_tblmain.getSelectedRowValues());
 //BA.debugLineNum = 163;BA.debugLine="csname=rval(2)";
_csname = BA.ObjectToString(_rval[(int) (2)]);
 //BA.debugLineNum = 164;BA.debugLine="csid=rval(0)";
_csid = (long)(Double.parseDouble(BA.ObjectToString(_rval[(int) (0)])));
 //BA.debugLineNum = 165;BA.debugLine="ccPopSelected";
_ccpopselected();
 };
 } 
       catch (Exception e11) {
			ba.setLastException(e11); //BA.debugLineNum = 168;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("366256907",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 //BA.debugLineNum = 171;BA.debugLine="End Sub";
return "";
}
/**
 * Records the index only while a row is selected; clearing the selection leaves the previous index
 * in place.
 */
public String  _tblmain_selectedrowchanged(long _index,Object[] _item) throws Exception{
 //BA.debugLineNum = 149;BA.debugLine="Sub tblmain_SelectedRowChanged (Index As Long, Item";
 //BA.debugLineNum = 150;BA.debugLine="If tblmain.SelectedRow<>-1 Then";
if (_tblmain.getSelectedRow()!=-1) { 
 //BA.debugLineNum = 151;BA.debugLine="csindexshop=Index";
_csindexshop = _index;
 };
 //BA.debugLineNum = 154;BA.debugLine="End Sub";
return "";
}
/**
 * Searches column 1, the code column, on every text change. A true result loads the found row
 * as a click on it does.
 */
public String  _txtfind_textchanged(String _oldtext,String _newtext) throws Exception{
 //BA.debugLineNum = 177;BA.debugLine="Private Sub txtfind_TextChanged (OldText As String,";
 //BA.debugLineNum = 178;BA.debugLine="If functions.FindInTable(txtfind.Text,1,tblmain,Tr";
if (_functions._findintable(_txtfind.getText(),(long) (1),_tblmain,anywheresoftware.b4a.keywords.Common.True)) {
 //BA.debugLineNum = 179;BA.debugLine="ccPopSelected";
_tblmain_mouseclicked(null);
 };
 //BA.debugLineNum = 181;BA.debugLine="End Sub";
return "";
}
/**
 * Disabling the timer first makes it fire once per save. The label is then set to a single space.
 */
public String  _updatetimer_tick() throws Exception{
 //BA.debugLineNum = 739;BA.debugLine="Sub UpdateTimer_Tick";
 //BA.debugLineNum = 740;BA.debugLine="updateSaveLabel.Enabled=False";
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 741;BA.debugLine="lblfeedback.Text=\" \"";
_lblfeedback.setText(" ");
 //BA.debugLineNum = 743;BA.debugLine="End Sub";
return "";
}
/**
 * Only PNL_RESIZE is dispatched; any other name returns SubNotFound. The sender is stored first so
 * the called sub can read it.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
