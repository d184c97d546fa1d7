/*
 * Maintains security groups: a list of groups, and for the selected group its description, its
 * assigned users and its per-form and per-report permission flags from clgroupsecurity, shown as
 * check boxes. The field _csid holds the current group id, and every load, save, delete and bulk
 * Select/UnSelect statement filters on it; _recinsert decides whether saving inserts or updates.
 * Selecting a group runs _ccpopselected, which rebuilds the users, forms and reports tables. Each
 * permission table begins with two rows of Select and UnSelect buttons, so saving reads data from
 * row 2. Saving writes changed check boxes first, then the description, and gives a new group
 * default rows from clapplicationsecurity.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import b4j.example.dateutils;
import b4j.example.httputils2service;
import b4j.example.jstringfunctions;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;

public class frmsecuritygroups
    extends
        B4AClass.ImplB4AClass
    implements
        BA.SubDelegator
{

	/**
	 * Filled once per class from the first instance's FxBA and then handed to every later
	 * instance, so the sub lookup is built only once.
	 */
	public static HashMap<String, Method> htSubs;
	/**
	 * Creates this instance's FxBA only on the first call, then runs _class_globals to set field
	 * defaults. In shell mode that method is invoked by reflection; otherwise it is raised as the
	 * class_globals event. _initialize calls this before touching any field, because the widget
	 * fields stay null until _class_globals creates them.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA( "b4ja.example", "b4ja.example.frmsecuritygroups", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;

        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", b4ja.example.frmsecuritygroups.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public Common __c = null;
public JFX _fx = null;
public PaneWrapper.ConcretePaneWrapper _pnl = null;
public ButtonWrapper _btnsave = null;
public LabelWrapper _lblfeedback = null;
/**
 * Last row index reported by the group list's row-change event. It stays -1 until a row is
 * selected, and _tblmain_mouseclicked ignores clicks while it is -1.
 */
public long _csindexshop = 0L;
public String _csname = "";
/**
 * Id of the group being edited; 0 means no group or a new unsaved one. Every detail query, update
 * and delete filters on this value.
 */
public long _csid = 0L;
/**
 * True after Add until the next load. It makes _btnsave_action insert a new group instead of
 * updating by id.
 */
public boolean _recinsert = false;
/**
 * Set to clsecuritygroups in _initialize; all group-level queries splice this name into their SQL.
 */
public String _cstable = "";
/**
 * Description of the last saved group; _refreshdata puts it back into the find box.
 */
public String _csfindval = "";
/**
 * Name passed to the security lookups and confirm prompts for this form.
 */
public String _csformsec = "";
public long _csurowid = 0L;
public long _cslinesrowid = 0L;
/**
 * Last selected cell in _tbllines; reset to -1 whenever the forms or reports table is rebuilt.
 */
public int _growindex = 0;
public int _gcolindex = 0;
/**
 * Last selected cell in _tblusers; the Delete key handler removes the user at row _gurowindex.
 */
public int _gurowindex = 0;
public int _gucolindex = 0;
/**
 * Set while the Control key is held over _tblusers, so that S can trigger a save.
 */
public boolean _ctrlhooked = false;
/**
 * Clears the save message through _updatetimer_tick 4000 ms after a save.
 */
public Timer _updatesavelabel = null;
public PaneWrapper.AnchorPaneWrapper _pnlt = null;
public TableViewWrapper _tblmain = null;
public ButtonWrapper _btnadd = null;
public ButtonWrapper _btndelete = null;
public TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public PaneWrapper.AnchorPaneWrapper _pnld = null;
public TextInputControlWrapper.TextFieldWrapper _descriptions = null;
public TableViewWrapper _tblusers = null;
public TableViewWrapper _tbllines = null;
public PaneWrapper.AnchorPaneWrapper _pnlb = null;
public PaneWrapper.AnchorPaneWrapper _content = null;
public TableViewWrapper _tblreports = null;
public PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public dateutils _dateutils = null;
public httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Builds one permission row for _tbllines from a clgroupsecurity record. Each flag string becomes
 * a check box that is ticked only for exactly "Yes". The box keeps the original string as its tag,
 * so _savechangedlinesforms can tell later whether the user changed it. The row has 16 cells:
 * application, form, description, seven check boxes from NeedConfirm to ConfirmGroup, five empty
 * padding cells, and the record id at index 15. Passing a null flag makes the equals call throw.
 */
public String  _addrowforms(String _sid,String _sapplication,String _sform,String _sdesc,String _scn,String _sam,String _sas,String _sag,String _scm,String _scs,String _scg,String _svisible) throws Exception{
CheckboxWrapper _chn = null;
CheckboxWrapper _cham = null;
CheckboxWrapper _chas = null;
CheckboxWrapper _chag = null;
CheckboxWrapper _chcm = null;
CheckboxWrapper _chcs = null;
CheckboxWrapper _chcg = null;
jstringfunctions _jstrings = null;
_jstrings = new jstringfunctions();
_jstrings._initialize(ba);
_chn = new CheckboxWrapper();
_chn.Initialize(ba,"");
_chn.setStyle("-fx-text-fill: Blue;");
_chn.setText("");
_chn.setTag((Object)(_scn));
// Anything other than exactly "Yes", including "yes" or an empty string, leaves the box unticked.
if ((_scn).equals("Yes")) { 
_chn.setChecked(__c.True);
 }else {
_chn.setChecked(__c.False);
 };
_cham = new CheckboxWrapper();
_cham.Initialize(ba,"");
_cham.setStyle("-fx-text-fill: Blue;");
_cham.setText("");
_cham.setTag((Object)(_sam));
if ((_sam).equals("Yes")) { 
_cham.setChecked(__c.True);
 }else {
_cham.setChecked(__c.False);
 };
_chas = new CheckboxWrapper();
_chas.Initialize(ba,"");
_chas.setStyle("-fx-text-fill: Blue;");
_chas.setText("");
_chas.setTag((Object)(_sas));
if ((_sas).equals("Yes")) { 
_chas.setChecked(__c.True);
 }else {
_chas.setChecked(__c.False);
 };
_chag = new CheckboxWrapper();
_chag.Initialize(ba,"");
_chag.setStyle("-fx-text-fill: Blue;");
_chag.setText("");
_chag.setTag((Object)(_sag));
if ((_sag).equals("Yes")) { 
_chag.setChecked(__c.True);
 }else {
_chag.setChecked(__c.False);
 };
_chcm = new CheckboxWrapper();
_chcm.Initialize(ba,"");
_chcm.setStyle("-fx-text-fill: Blue;");
_chcm.setText("");
_chcm.setTag((Object)(_scm));
if ((_scm).equals("Yes")) { 
_chcm.setChecked(__c.True);
 }else {
_chcm.setChecked(__c.False);
 };
_chcs = new CheckboxWrapper();
_chcs.Initialize(ba,"");
_chcs.setStyle("-fx-text-fill: Blue;");
_chcs.setText("");
_chcs.setTag((Object)(_scs));
if ((_scs).equals("Yes")) { 
_chcs.setChecked(__c.True);
 }else {
_chcs.setChecked(__c.False);
 };
_chcg = new CheckboxWrapper();
_chcg.Initialize(ba,"");
_chcg.setStyle("-fx-text-fill: Blue;");
_chcg.setText("");
_chcg.setTag((Object)(_scg));
if ((_scg).equals("Yes")) { 
_chcg.setChecked(__c.True);
 }else {
_chcg.setChecked(__c.False);
 };
// each character of the visibility template hides the matching check box when it is "0"
if ((_jstrings._mid(_svisible,(int) (1),(int) (1))).equals("0")) { 
_chn.setVisible(__c.False);
 };
if ((_jstrings._mid(_svisible,(int) (2),(int) (1))).equals("0")) { 
_cham.setVisible(__c.False);
 };
if ((_jstrings._mid(_svisible,(int) (3),(int) (1))).equals("0")) { 
_chas.setVisible(__c.False);
 };
if ((_jstrings._mid(_svisible,(int) (4),(int) (1))).equals("0")) { 
_chag.setVisible(__c.False);
 };
if ((_jstrings._mid(_svisible,(int) (5),(int) (1))).equals("0")) { 
_chcm.setVisible(__c.False);
 };
if ((_jstrings._mid(_svisible,(int) (6),(int) (1))).equals("0")) { 
_chcs.setVisible(__c.False);
 };
// The seventh character governs ConfirmGroup, so a template like "1111110" hides only that box.
// Hidden boxes still carry their value and are still read back and saved.
if ((_jstrings._mid(_svisible,(int) (7),(int) (1))).equals("0")) { 
_chcg.setVisible(__c.False);
 };
// The cell order here must match the headers in _poplinesforms and the indexes 3 to 9 and 15 that
// _savechangedlinesforms reads back.
_tbllines.getItems().Add(new Object[]{(Object)(_sapplication),(Object)(_sform),(Object)(_sdesc),_chn.getObject(),_cham.getObject(),_chas.getObject(),_chag.getObject(),_chcm.getObject(),_chcs.getObject(),_chcg.getObject(),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(_sid)});
return "";
}
/**
 * Adds the two control rows that sit above the data in _tbllines. Row 0 holds a Select button and
 * row 1 an UnSelect button under each flag column. Each button's tag is the clgroupsecurity column
 * it targets, and its event name routes clicks to _select_click or _unselect_click. Their id cell
 * is 0, and the save loop starts at index 2 to step over them.
 */
public String  _addrowformsheader() throws Exception{
ButtonWrapper _btnc = null;
ButtonWrapper _btnu = null;
ButtonWrapper _btnam = null;
ButtonWrapper _btnum = null;
ButtonWrapper _btnas = null;
ButtonWrapper _btnus = null;
ButtonWrapper _btnag = null;
ButtonWrapper _btnug = null;
ButtonWrapper _btncm = null;
ButtonWrapper _btnucm = null;
ButtonWrapper _btncs = null;
ButtonWrapper _btnucs = null;
ButtonWrapper _btncg = null;
ButtonWrapper _btnucg = null;
_btnc = new ButtonWrapper();
_btnc.Initialize(ba,"select");
// Tags must equal clgroupsecurity column names exactly, because the click handlers splice the tag
// into the UPDATE as the column name.
_btnc.setTag((Object)("NeedConfirm"));
_btnc.setText("Select");
_btnu = new ButtonWrapper();
_btnu.Initialize(ba,"unselect");
_btnu.setTag((Object)("NeedConfirm"));
_btnu.setText("UnSelect");
_btnam = new ButtonWrapper();
_btnam.Initialize(ba,"select");
_btnam.setTag((Object)("AllowMe"));
_btnam.setText("Select");
_btnum = new ButtonWrapper();
_btnum.Initialize(ba,"unselect");
_btnum.setTag((Object)("AllowMe"));
_btnum.setText("UnSelect");
_btnas = new ButtonWrapper();
_btnas.Initialize(ba,"select");
_btnas.setTag((Object)("AllowShop"));
_btnas.setText("Select");
_btnus = new ButtonWrapper();
_btnus.Initialize(ba,"unselect");
_btnus.setTag((Object)("AllowShop"));
_btnus.setText("UnSelect");
_btnag = new ButtonWrapper();
_btnag.Initialize(ba,"select");
_btnag.setTag((Object)("AllowGroup"));
_btnag.setText("Select");
_btnug = new ButtonWrapper();
_btnug.Initialize(ba,"unselect");
_btnug.setTag((Object)("AllowGroup"));
_btnug.setText("UnSelect");
_btncm = new ButtonWrapper();
_btncm.Initialize(ba,"select");
_btncm.setTag((Object)("ConfirmMe"));
_btncm.setText("Select");
_btnucm = new ButtonWrapper();
_btnucm.Initialize(ba,"unselect");
_btnucm.setTag((Object)("ConfirmMe"));
_btnucm.setText("UnSelect");
_btncs = new ButtonWrapper();
_btncs.Initialize(ba,"select");
_btncs.setTag((Object)("ConfirmShop"));
_btncs.setText("Select");
_btnucs = new ButtonWrapper();
_btnucs.Initialize(ba,"unselect");
_btnucs.setTag((Object)("ConfirmShop"));
_btnucs.setText("UnSelect");
_btncg = new ButtonWrapper();
_btncg.Initialize(ba,"select");
_btncg.setTag((Object)("ConfirmGroup"));
_btncg.setText("Select");
_btnucg = new ButtonWrapper();
_btnucg.Initialize(ba,"unselect");
_btnucg.setTag((Object)("ConfirmGroup"));
_btnucg.setText("UnSelect");
// Button order matches the check box columns 3 to 9, so each button sits above the flags it
// changes.
_tbllines.getItems().Add(new Object[]{(Object)(""),(Object)(""),(Object)(""),_btnc.getObject(),_btnam.getObject(),_btnas.getObject(),_btnag.getObject(),_btncm.getObject(),_btncs.getObject(),_btncg.getObject(),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(0)});
_tbllines.getItems().Add(new Object[]{(Object)(""),(Object)(""),(Object)(""),_btnu.getObject(),_btnum.getObject(),_btnus.getObject(),_btnug.getObject(),_btnucm.getObject(),_btnucs.getObject(),_btnucg.getObject(),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(0)});
return "";
}
/**
 * Builds the same two control rows for _tblreports. These buttons use the selectrep and
 * unselectrep event names, so their updates touch only report rows (ObjectType 'R').
 */
public String  _addrowrepheader() throws Exception{
ButtonWrapper _btnc = null;
ButtonWrapper _btnu = null;
ButtonWrapper _btnam = null;
ButtonWrapper _btnum = null;
ButtonWrapper _btnas = null;
ButtonWrapper _btnus = null;
ButtonWrapper _btnag = null;
ButtonWrapper _btnug = null;
ButtonWrapper _btncm = null;
ButtonWrapper _btnucm = null;
ButtonWrapper _btncs = null;
ButtonWrapper _btnucs = null;
ButtonWrapper _btncg = null;
ButtonWrapper _btnucg = null;
_btnc = new ButtonWrapper();
_btnc.Initialize(ba,"selectrep");
_btnc.setTag((Object)("NeedConfirm"));
_btnc.setText("Select");
_btnu = new ButtonWrapper();
_btnu.Initialize(ba,"unselectrep");
_btnu.setTag((Object)("NeedConfirm"));
_btnu.setText("UnSelect");
_btnam = new ButtonWrapper();
_btnam.Initialize(ba,"selectrep");
_btnam.setTag((Object)("AllowMe"));
_btnam.setText("Select");
_btnum = new ButtonWrapper();
_btnum.Initialize(ba,"unselectrep");
_btnum.setTag((Object)("AllowMe"));
_btnum.setText("UnSelect");
_btnas = new ButtonWrapper();
_btnas.Initialize(ba,"selectrep");
_btnas.setTag((Object)("AllowShop"));
_btnas.setText("Select");
_btnus = new ButtonWrapper();
_btnus.Initialize(ba,"unselectrep");
_btnus.setTag((Object)("AllowShop"));
_btnus.setText("UnSelect");
_btnag = new ButtonWrapper();
_btnag.Initialize(ba,"selectrep");
_btnag.setTag((Object)("AllowGroup"));
_btnag.setText("Select");
_btnug = new ButtonWrapper();
_btnug.Initialize(ba,"unselectrep");
_btnug.setTag((Object)("AllowGroup"));
_btnug.setText("UnSelect");
_btncm = new ButtonWrapper();
_btncm.Initialize(ba,"selectrep");
_btncm.setTag((Object)("ConfirmMe"));
_btncm.setText("Select");
_btnucm = new ButtonWrapper();
_btnucm.Initialize(ba,"unselectrep");
_btnucm.setTag((Object)("ConfirmMe"));
_btnucm.setText("UnSelect");
_btncs = new ButtonWrapper();
_btncs.Initialize(ba,"selectrep");
_btncs.setTag((Object)("ConfirmShop"));
_btncs.setText("Select");
_btnucs = new ButtonWrapper();
_btnucs.Initialize(ba,"unselectrep");
_btnucs.setTag((Object)("ConfirmShop"));
_btnucs.setText("UnSelect");
_btncg = new ButtonWrapper();
_btncg.Initialize(ba,"selectrep");
_btncg.setTag((Object)("ConfirmGroup"));
_btncg.setText("Select");
_btnucg = new ButtonWrapper();
_btnucg.Initialize(ba,"unselectrep");
_btnucg.setTag((Object)("ConfirmGroup"));
_btnucg.setText("UnSelect");
_tblreports.getItems().Add(new Object[]{(Object)(""),(Object)(""),(Object)(""),_btnc.getObject(),_btnam.getObject(),_btnas.getObject(),_btnag.getObject(),_btncm.getObject(),_btncs.getObject(),_btncg.getObject(),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(0)});
_tblreports.getItems().Add(new Object[]{(Object)(""),(Object)(""),(Object)(""),_btnu.getObject(),_btnum.getObject(),_btnus.getObject(),_btnug.getObject(),_btnucm.getObject(),_btnucs.getObject(),_btnucg.getObject(),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(0)});
return "";
}
/**
 * Report counterpart of _addrowforms: same check box rules, tags and 16-cell layout, appended to
 * _tblreports and read back by _savechangedlinesreports.
 */
public String  _addrowreports(String _sid,String _sapplication,String _sform,String _sdesc,String _scn,String _sam,String _sas,String _sag,String _scm,String _scs,String _scg,String _svisible) throws Exception{
CheckboxWrapper _chn = null;
CheckboxWrapper _cham = null;
CheckboxWrapper _chas = null;
CheckboxWrapper _chag = null;
CheckboxWrapper _chcm = null;
CheckboxWrapper _chcs = null;
CheckboxWrapper _chcg = null;
jstringfunctions _jstrings = null;
_jstrings = new jstringfunctions();
_jstrings._initialize(ba);
_chn = new CheckboxWrapper();
_chn.Initialize(ba,"");
_chn.setStyle("-fx-text-fill: Blue;");
_chn.setText("");
_chn.setTag((Object)(_scn));
if ((_scn).equals("Yes")) { 
_chn.setChecked(__c.True);
 }else {
_chn.setChecked(__c.False);
 };
_cham = new CheckboxWrapper();
_cham.Initialize(ba,"");
_cham.setStyle("-fx-text-fill: Blue;");
_cham.setText("");
_cham.setTag((Object)(_sam));
if ((_sam).equals("Yes")) { 
_cham.setChecked(__c.True);
 }else {
_cham.setChecked(__c.False);
 };
_chas = new CheckboxWrapper();
_chas.Initialize(ba,"");
_chas.setStyle("-fx-text-fill: Blue;");
_chas.setText("");
_chas.setTag((Object)(_sas));
if ((_sas).equals("Yes")) { 
_chas.setChecked(__c.True);
 }else {
_chas.setChecked(__c.False);
 };
_chag = new CheckboxWrapper();
_chag.Initialize(ba,"");
_chag.setStyle("-fx-text-fill: Blue;");
_chag.setText("");
_chag.setTag((Object)(_sag));
if ((_sag).equals("Yes")) { 
_chag.setChecked(__c.True);
 }else {
_chag.setChecked(__c.False);
 };
_chcm = new CheckboxWrapper();
_chcm.Initialize(ba,"");
_chcm.setStyle("-fx-text-fill: Blue;");
_chcm.setText("");
_chcm.setTag((Object)(_scm));
if ((_scm).equals("Yes")) { 
_chcm.setChecked(__c.True);
 }else {
_chcm.setChecked(__c.False);
 };
_chcs = new CheckboxWrapper();
_chcs.Initialize(ba,"");
_chcs.setStyle("-fx-text-fill: Blue;");
_chcs.setText("");
_chcs.setTag((Object)(_scs));
if ((_scs).equals("Yes")) { 
_chcs.setChecked(__c.True);
 }else {
_chcs.setChecked(__c.False);
 };
_chcg = new CheckboxWrapper();
_chcg.Initialize(ba,"");
_chcg.setStyle("-fx-text-fill: Blue;");
_chcg.setText("");
_chcg.setTag((Object)(_scg));
if ((_scg).equals("Yes")) { 
_chcg.setChecked(__c.True);
 }else {
_chcg.setChecked(__c.False);
 };
// each character of the visibility template hides the matching check box when it is "0"
if ((_jstrings._mid(_svisible,(int) (1),(int) (1))).equals("0")) { 
_chn.setVisible(__c.False);
 };
if ((_jstrings._mid(_svisible,(int) (2),(int) (1))).equals("0")) { 
_cham.setVisible(__c.False);
 };
if ((_jstrings._mid(_svisible,(int) (3),(int) (1))).equals("0")) { 
_chas.setVisible(__c.False);
 };
if ((_jstrings._mid(_svisible,(int) (4),(int) (1))).equals("0")) { 
_chag.setVisible(__c.False);
 };
if ((_jstrings._mid(_svisible,(int) (5),(int) (1))).equals("0")) { 
_chcm.setVisible(__c.False);
 };
if ((_jstrings._mid(_svisible,(int) (6),(int) (1))).equals("0")) { 
_chcs.setVisible(__c.False);
 };
if ((_jstrings._mid(_svisible,(int) (7),(int) (1))).equals("0")) { 
_chcg.setVisible(__c.False);
 };
_tblreports.getItems().Add(new Object[]{(Object)(_sapplication),(Object)(_sform),(Object)(_sdesc),_chn.getObject(),_cham.getObject(),_chas.getObject(),_chag.getObject(),_chcm.getObject(),_chcs.getObject(),_chcg.getObject(),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(_sid)});
return "";
}
/**
 * Starts a new group: _csid 0 and _recinsert true make the next save insert. _cleardata empties
 * only the description, the forms table and the users table; the reports table keeps its current
 * rows.
 */
public String  _btnadd_action() throws Exception{
_csid = (long) (0);
_recinsert = __c.True;
_btnsave.setEnabled(__c.True);
_descriptions.RequestFocus();
_cleardata();
return "";
}
/**
 * Deletes the current group only when no user still points at it. After the confirm dialog, and a
 * second _functions._confirm when the form's Delete rights require it, the row is deleted by id.
 * _csid then resets to 0 and that 0 is stored as the active record. _refreshdata runs whether or
 * not the user confirmed.
 */
public String  _btndelete_action() throws Exception{
frmdialog _confirmdelete = null;
long _useringroup = 0L;
Map _mp = null;
_confirmdelete = new frmdialog();
_useringroup = 0L;
try { 
// ExecQuerySingleResult returns text. Going through Double accepts both "3" and "3.0" before
// truncating to long. A failed query or parse sets the count to 0, so deletion is then allowed.
_useringroup = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select count(id) as tot from clusers  where SecurityGroupId="+BA.NumberToString(_csid))));
 } 
       catch (Exception e9) {
			ba.setLastException(e9);_useringroup = 0L;};
if (_useringroup==0) { 
_confirmdelete._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csname+"?","l");
if (BA.ObjectToBoolean(_confirmdelete._show())==__c.True) { 
// Only "Yes" under the Confirm key of the Delete rights adds this extra prompt. A False answer
// returns at once, with no delete and no refresh.
if ((_main._sec._redelete.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==__c.False) { 
return "";
 };
 };
_mp = new Map();
_mp.Initialize();
_mp.Put((Object)("id"),(Object)(_csid));
_dbutils._deleterecord(_cstable,_mp,"Base");
_csid = (long) (0);
_functions._updateactiverecord("frmSecurityGroups",_csid);
 };
_refreshdata();
 }else {
// This dialog only informs the user; its result is discarded.
_confirmdelete._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("There are Users assigned to this Group, you cannot delete it"),"l");
BA.ObjectToBoolean(_confirmdelete._show());
 };
return "";
}
/**
 * Saves the current group. Check box changes in both permission tables are written first, against
 * the record ids stored in each row. Then the description map is built and either updated by id,
 * inserted as a new group, or skipped. _checktextchanges and _trimmapofnulls reduce the map. When
 * it ends up empty, nothing is written for the group and the selected group is simply reloaded.
 */
public String  _btnsave_action() throws Exception{
Map _se = null;
Map _rsl = null;
Map _mpwhere = null;
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==__c.False) { 
return "";
 };
 };
_savechangedlinesforms();
_savechangedlinesreports();
_lblfeedback.setText("Saving Document");
// Stored so that _refreshdata can put this description back into the find box and reselect the
// group.
_csfindval = _descriptions.getText();
_se = new Map();
_se.Initialize();
_se.Put((Object)("Description"),(Object)(_functions._checktextchanges(_descriptions)));
// Initializing the timer again on each save restarts the 4000 ms countdown to _updatetimer_tick.
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
_updatesavelabel.setEnabled(__c.True);
_rsl = new Map();
_rsl = _functions._trimmapofnulls(_se);
_mpwhere = new Map();
_mpwhere.Initialize();
_mpwhere.Put((Object)("id"),(Object)(_csid));
// Insert and update run only when the trimmed map still holds a field.
if (_rsl.getSize()>0) { 
if (_recinsert==__c.False) { 
// After an update, _ccpopselected reloads the group, so every check box tag is reset to the saved
// value.
_dbutils._updaterecord2(_cstable,_rsl,_mpwhere);
_ccpopselected();
 }else {
_dbutils._insertsingle(_cstable,_rsl,__c.True);
// The new id is read back as the highest id in the table after the insert, and it is recorded as
// the active record.
_csid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from "+_cstable)));
_functions._updateactiverecord("frmSecurityGroups",_csid);
try { 
// Inside the try, a failure of this lookup or of the copy below is only logged, and the save still
// ends with _refreshdata.
_csid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from "+_cstable)));
// An id of 0 or less skips copying the default security rows.
if (_csid>0) { 
// copy the default application security settings to the new group
_main._sqdb.ExecNonQuery("INSERT INTO clgroupsecurity ( Application, ApplicationForm, SecurityDescription, NeedConfirm, AllowMe, AllowShop, AllowGroup, ConfirmMe, ConfirmShop, ConfirmGroup, groupid ,ObjectType,VisibleTemplate) Select clapplicationsecurity.Application, clapplicationsecurity.ApplicationForm, clapplicationsecurity.SecurityDescription, clapplicationsecurity.NeedConfirm, clapplicationsecurity.AllowMe, clapplicationsecurity.AllowShop, clapplicationsecurity.AllowGroup, ConfirmMe, ConfirmShop, ConfirmGroup,"+BA.NumberToString(_csid)+" As Expr1,ObjectType,VisibleTemplate FROM clapplicationsecurity; ");
 };
 } 
       catch (Exception e41) {
			ba.setLastException(e41);
Common.LogImpl("3282656803",BA.ObjectToString(Common.LastException(ba)),0);
 };
// _refreshdata rebuilds the group list and, because _csid now holds the new id, reselects the
// group.
_refreshdata();
 };
 }else {
// With nothing to write for the group, only the reload runs; check box changes were already saved
// above.
_ccpopselected();
 };
return "";
}
/**
 * Loads group _csid into the detail area. It sets the description text and tag, sets button
 * visibility from the User rights, then fills the users, form rows and report rows. If no row
 * matches, the buttons keep their previous visibility. Any exception stops the sequence and logs a
 * fixed message, so the tables after the failing step keep their old rows.
 */
public String  _ccpopselected() throws Exception{
SQL.ResultSetWrapper _rs = null;
List _prms = null;
try { 
_functions._updateactiverecord("frmSecurityGroups",_csid);
_rs = new SQL.ResultSetWrapper();
_prms = new List();
_prms.Initialize();
_prms.Add((Object)(_csid));
// The id is passed as a parameter; only the table name is spliced into the SQL.
_rs = _main._sqdb.ExecQuery2("select * from "+_cstable+" where id=?",_prms);
while (_rs.NextRow()) {
_descriptions.setText(_rs.GetString("Description"));
_descriptions.setTag((Object)(_rs.GetString("Description")));
// All three buttons are hidden first. Each is then shown only when its matching right under the
// User key is exactly "Yes".
_btndelete.setVisible(__c.False);
_btnadd.setVisible(__c.False);
_btnsave.setVisible(__c.False);
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(__c.True);
 };
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);
 };
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(__c.True);
 };
 }
;
_rs.Close();
// Reset here, so the next save updates this group instead of inserting.
_recinsert = __c.False;
_btndelete.setEnabled(__c.True);
_btnadd.setEnabled(__c.True);
_btnsave.setEnabled(__c.True);
_popusers();
_poplinesforms();
_poplinesreports();
 } 
       catch (Exception e52) {
			ba.setLastException(e52);
Common.LogImpl("3283181088","opps",0);
 };
return "";
}
/**
 * Sets every field to its starting value and creates the widget wrappers; innerInitialize runs it
 * before any other method. _csindexshop starts at -1, which _tblmain_mouseclicked reads as no row
 * selected yet.
 */
public String  _class_globals() throws Exception{
_fx = new JFX();
_pnl = new PaneWrapper.ConcretePaneWrapper();
_btnsave = new ButtonWrapper();
_lblfeedback = new LabelWrapper();
_csindexshop = (long) (-1);
_csname = "";
_csid = 0L;
_recinsert = false;
_cstable = "";
_csfindval = "";
_csformsec = "User Groups";
_csurowid = (long) (-1);
_cslinesrowid = (long) (-1);
_growindex = 0;
_gcolindex = 0;
_gurowindex = 0;
_gucolindex = 0;
_ctrlhooked = __c.False;
_updatesavelabel = new Timer();
_pnlt = new PaneWrapper.AnchorPaneWrapper();
_tblmain = new TableViewWrapper();
_btnadd = new ButtonWrapper();
_btndelete = new ButtonWrapper();
_txtfind = new TextInputControlWrapper.TextFieldWrapper();
_pnld = new PaneWrapper.AnchorPaneWrapper();
_descriptions = new TextInputControlWrapper.TextFieldWrapper();
_tblusers = new TableViewWrapper();
_tbllines = new TableViewWrapper();
_pnlb = new PaneWrapper.AnchorPaneWrapper();
_content = new PaneWrapper.AnchorPaneWrapper();
_tblreports = new TableViewWrapper();
_pnlmain = new PaneWrapper.AnchorPaneWrapper();
return "";
}
/**
 * Empties the description, its tag, and the forms and users tables; _tblreports is left as it is.
 */
public String  _cleardata() throws Exception{
_descriptions.setText("");
_descriptions.setTag((Object)(""));
_tbllines.getItems().Clear();
_tblusers.getItems().Clear();
return "";
}
/**
 * Translates button and label texts in the three panels _pnlb, _pnld and _pnlt, each through
 * _dosublang.
 */
public String  _dolang() throws Exception{
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnlb.getObject())));
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnld.getObject())));
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnlt.getObject())));
return "";
}
/**
 * Walks every view under the panel and replaces each button and label text with its translation
 * from _main._lt._dot. Nested panes are also passed back into this method. Text field contents and
 * table headers are not changed here; the table builders translate their own headers.
 */
public String  _dosublang(PaneWrapper.ConcretePaneWrapper _ksubpnl) throws Exception{
LabelWrapper _lbl = null;
ButtonWrapper _b0 = null;
NodeWrapper.ConcreteNodeWrapper _mynode = null;
BA.IterableList _lstv = null;
int _i = 0;
_lbl = new LabelWrapper();
_b0 = new ButtonWrapper();
_mynode = new NodeWrapper.ConcreteNodeWrapper();
_lstv = _ksubpnl.GetAllViewsRecursive();
{
final int step70 = 1;
final int limit70 = (int) (_lstv.getSize()-1);
 // The loop bounds are fixed before it starts; an empty list gives limit -1 and no pass.
 for (_i = (int) (0) ; (step70 > 0 && _i <= limit70) || (step70 < 0 && _i >= limit70); _i = ((int)(0 + _i + step70)) ) {
_mynode = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_lstv.Get(_i)));
if (_mynode.getObjectOrNull() instanceof Pane) { 
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_mynode.getObject())));
 };
if (_mynode.getObjectOrNull() instanceof Button) { 
_b0 = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_mynode.getObject()));
_b0.setText(_main._lt._dot(_b0.getText()));
 };
if (_mynode.getObjectOrNull() instanceof Label) { 
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_mynode.getObject()));
// labels tagged "s" keep their text untranslated
if ((_lbl.getTag()).equals((Object)("s"))) { 
 }else {
_lbl.setText(_main._lt._dot(_lbl.getText()));
 };
 };
 }
};
return "";
}
/**
 * Prepares the form: loads the frmSecurityGroups layout into _pnl, fixes the table name, applies
 * the access level, hooks key events on the users table and translates the panels. It loads no
 * group data itself.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
Reflection _rf = null;
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmSecurityGroups");
_recinsert = __c.False;
_cstable = "clsecuritygroups";
// Maps the access level text to buttons. Full access keeps all three, "Add Modify Only" hides
// Delete, and "Read Only Access" or any unrecognised text hides Add, Delete and Save. Later,
// _ccpopselected and _refreshdata set visibility again from the User rights, which can show
// buttons hidden here.
switch (BA.switchObjectToInt(_main._sec._bo_trucks_form,"Full Access (Add, Modify, Delete and Process)","Add Modify Only","Read Only Access")) {
case 0: {
 break; }
case 1: {
_btndelete.setVisible(__c.False);
 break; }
case 2: {
_btnadd.setVisible(__c.False);
_btndelete.setVisible(__c.False);
_btnsave.setVisible(__c.False);
 break; }
default: {
_btnadd.setVisible(__c.False);
_btndelete.setVisible(__c.False);
_btnsave.setVisible(__c.False);
 break; }
}
;
_rf = new Reflection();
_rf.Target = _tblusers.getObject();
// Every key event on _tblusers, pressed or released, goes to _tblusers_event through the tblUsers
// prefix.
_rf.AddEventHandler(ba,"tblUsers","javafx.scene.input.KeyEvent.ANY");
_dolang();
return "";
}
/**
 * Keeps the inner anchor pane the same size as the panel; reached through callSub.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Rebuilds _tbllines for group _csid from its clgroupsecurity rows with ObjectType 'F', ordered by
 * application, form and description. Column setup comes first, then the two Select/UnSelect rows,
 * then one row per record through _addrowforms. Errors in the query or row building are logged and
 * leave the table partly filled. The selection and sort settings at the end still apply.
 */
public String  _poplinesforms() throws Exception{
List _cols = null;
SQL.ResultSetWrapper _rs = null;
List _prms = null;
List _headers = null;
int _i = 0;
_growindex = (int) (-1);
_gcolindex = (int) (-1);
_cols = new List();
_cols.Initialize();
// These are widths for the 16 cells built in _addrowforms. A width of 0 hides the column, so the
// five padding cells and the id at index 15 stay invisible. The ConfirmMe column at index 7 is
// only 20 wide and has a blank header.
_cols.Add((Object)(100));
_cols.Add((Object)(230));
_cols.Add((Object)(220));
_cols.Add((Object)(80));
_cols.Add((Object)(80));
_cols.Add((Object)(80));
_cols.Add((Object)(80));
_cols.Add((Object)(20));
_cols.Add((Object)(80));
_cols.Add((Object)(80));
_cols.Add((Object)(0));
_cols.Add((Object)(0));
_cols.Add((Object)(0));
_cols.Add((Object)(0));
_cols.Add((Object)(0));
_cols.Add((Object)(0));
_prms = new List();
_prms.Initialize();
_prms.Add((Object)(_csid));
try { 
_rs = new SQL.ResultSetWrapper();
_tbllines.getItems().Clear();
// ObjectType 'F' selects form rows; the reports table reads 'R' rows from the same table.
_rs = _main._sqdb.ExecQuery2("SELECT * FROM clgroupsecurity WHERE clgroupsecurity.groupid = ? AND clgroupsecurity.ObjectType = 'F'ORDER BY clgroupsecurity.Application, clgroupsecurity.ApplicationForm, clgroupsecurity.SecurityDescription ",_prms);
_headers = new List();
_headers.Initialize();
_headers.Add((Object)(_main._lt._dot("Program")));
_headers.Add((Object)(_main._lt._dot("Form/Report")));
_headers.Add((Object)(_main._lt._dot("Setting")));
_headers.Add((Object)(_main._lt._dot("Needs Confirm")));
_headers.Add((Object)(_main._lt._dot("User")));
_headers.Add((Object)(_main._lt._dot("Shop")));
_headers.Add((Object)(_main._lt._dot("Group")));
_headers.Add((Object)(""));
// Unlike the headers above, these two are not passed through the translator.
_headers.Add((Object)("Conf Shop"));
_headers.Add((Object)("Conf Group"));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)("id"));
_tbllines.SetColumns(_headers);
{
final int step71 = 1;
final int limit71 = (int) (_cols.getSize()-1);
 // Every column is first made unsortable; only the first three are made sortable again after the
 // rows are added.
 for (_i = (int) (0) ; (step71 > 0 && _i <= limit71) || (step71 < 0 && _i >= limit71); _i = ((int)(0 + _i + step71)) ) {
_tbllines.SetColumnWidth(_i,BA.ObjectToNumber(_cols.Get(_i)));
_tbllines.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_cols.Get(_i))) { 
_tbllines.SetColumnVisible(_i,__c.False);
 }else {
_tbllines.SetColumnVisible(_i,__c.True);
 };
 }
};
// Header rows go in before the data, so they take indexes 0 and 1, which the save loop skips.
_addrowformsheader();
while (_rs.NextRow()) {
_addrowforms(_rs.GetString("id"),_rs.GetString("Application"),_rs.GetString("ApplicationForm"),_rs.GetString("SecurityDescription"),_rs.GetString("NeedConfirm"),_rs.GetString("AllowMe"),_rs.GetString("AllowShop"),_rs.GetString("AllowGroup"),_rs.GetString("ConfirmMe"),_rs.GetString("ConfirmShop"),_rs.GetString("ConfirmGroup"),_rs.GetString("VisibleTemplate"));
 }
;
_rs.Close();
 } 
       catch (Exception e35) {
			ba.setLastException(e35);
Common.LogImpl("3283312190",BA.ObjectToString(Common.LastException(ba)),0);
 };
// Single-cell selection makes the selected-cell event report both row and column.
_tbllines.setSingleCellSelection(__c.True);
_tbllines.SetColumnSortable((int) (0),__c.True);
_tbllines.SetColumnSortable((int) (1),__c.True);
_tbllines.SetColumnSortable((int) (2),__c.True);
return "";
}
/**
 * Same as _poplinesforms, but fills _tblreports from rows with ObjectType 'R', uses a wider
 * Setting column and builds rows with _addrowreports.
 */
public String  _poplinesreports() throws Exception{
List _cols = null;
SQL.ResultSetWrapper _rs = null;
List _prms = null;
List _headers = null;
int _i = 0;
_growindex = (int) (-1);
_gcolindex = (int) (-1);
_cols = new List();
_cols.Initialize();
_cols.Add((Object)(100));
// Here Form/Report is 140 wide and Setting 330, against 230 and 220 in the forms table; the hidden
// columns are the same.
_cols.Add((Object)(140));
_cols.Add((Object)(330));
_cols.Add((Object)(80));
_cols.Add((Object)(80));
_cols.Add((Object)(80));
_cols.Add((Object)(80));
_cols.Add((Object)(20));
_cols.Add((Object)(80));
_cols.Add((Object)(80));
_cols.Add((Object)(0));
_cols.Add((Object)(0));
_cols.Add((Object)(0));
_cols.Add((Object)(0));
_cols.Add((Object)(0));
_cols.Add((Object)(0));
_prms = new List();
_prms.Initialize();
_prms.Add((Object)(_csid));
try { 
_rs = new SQL.ResultSetWrapper();
_tblreports.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("SELECT * FROM clgroupsecurity WHERE clgroupsecurity.groupid = ? AND clgroupsecurity.ObjectType = 'R'ORDER BY clgroupsecurity.Application, clgroupsecurity.ApplicationForm, clgroupsecurity.SecurityDescription ",_prms);
_headers = new List();
_headers.Initialize();
_headers.Add((Object)(_main._lt._dot("Program")));
_headers.Add((Object)(_main._lt._dot("Form/Report")));
_headers.Add((Object)(_main._lt._dot("Setting")));
_headers.Add((Object)(_main._lt._dot("Needs Confirm")));
_headers.Add((Object)(_main._lt._dot("User")));
_headers.Add((Object)(_main._lt._dot("Shop")));
_headers.Add((Object)(_main._lt._dot("Group")));
_headers.Add((Object)(""));
_headers.Add((Object)("Conf Shop"));
_headers.Add((Object)("Conf Group"));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)("id"));
_tblreports.SetColumns(_headers);
{
final int step97 = 1;
final int limit97 = (int) (_cols.getSize()-1);
 for (_i = (int) (0) ; (step97 > 0 && _i <= limit97) || (step97 < 0 && _i >= limit97); _i = ((int)(0 + _i + step97)) ) {
_tblreports.SetColumnWidth(_i,BA.ObjectToNumber(_cols.Get(_i)));
_tblreports.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_cols.Get(_i))) { 
_tblreports.SetColumnVisible(_i,__c.False);
 }else {
_tblreports.SetColumnVisible(_i,__c.True);
 };
 }
};
_addrowrepheader();
while (_rs.NextRow()) {
_addrowreports(_rs.GetString("id"),_rs.GetString("Application"),_rs.GetString("ApplicationForm"),_rs.GetString("SecurityDescription"),_rs.GetString("NeedConfirm"),_rs.GetString("AllowMe"),_rs.GetString("AllowShop"),_rs.GetString("AllowGroup"),_rs.GetString("ConfirmMe"),_rs.GetString("ConfirmShop"),_rs.GetString("ConfirmGroup"),_rs.GetString("VisibleTemplate"));
 }
;
_rs.Close();
 } 
       catch (Exception e60) {
			ba.setLastException(e60);
Common.LogImpl("3283836478",BA.ObjectToString(Common.LastException(ba)),0);
 };
_tblreports.setSingleCellSelection(__c.True);
_tblreports.SetColumnSortable((int) (0),__c.True);
_tblreports.SetColumnSortable((int) (1),__c.True);
_tblreports.SetColumnSortable((int) (2),__c.True);
return "";
}
/**
 * Fills _tblusers with the users whose SecurityGroupId equals _csid, joined to their shop code and
 * ordered by user name. Headers come from the query's column names through the translator. The id
 * column has width 0, so it is hidden but still read by the Delete key handler. The inner join
 * leaves out any user whose Shop id has no clshops row.
 */
public String  _popusers() throws Exception{
List _cols = null;
SQL.ResultSetWrapper _rs = null;
List _headers = null;
int _i = 0;
Object[] _objlist = null;
_cols = new List();
_cols.Initialize();
// These three widths match the three selected columns: id, UserName and Shop.
_cols.Add((Object)(0));
_cols.Add((Object)(120));
_cols.Add((Object)(156));
try { 
_rs = new SQL.ResultSetWrapper();
_tblusers.getItems().Clear();
_rs = _main._sqdb.ExecQuery("SELECT clusers.id, clusers.UserName, clshops.Code as Shop FROM clusers INNER JOIN clshops ON clusers.Shop = clshops.id WHERE (((clusers.SecurityGroupId)="+BA.NumberToString(_csid)+")) ORDER BY clusers.UserName;");
_headers = new List();
_headers.Initialize();
{
final int step7 = 1;
final int limit7 = (int) (_rs.getColumnCount()-1);
 for (_i = (int) (0) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
_headers.Add((Object)(_main._lt._dot(_rs.GetColumnName(_i))));
 }
};
_tblusers.SetColumns(_headers);
{
final int step13 = 1;
final int limit13 = (int) (_cols.getSize()-1);
 for (_i = (int) (0) ; (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13)) ) {
_tblusers.SetColumnWidth(_i,BA.ObjectToNumber(_cols.Get(_i)));
if (0==BA.ObjectToNumber(_cols.Get(_i))) { 
_tblusers.SetColumnVisible(_i,__c.False);
 }else {
_tblusers.SetColumnVisible(_i,__c.True);
 };
 }
};
// Each row becomes an Object[] of three strings. The placeholder objects created first are all
// overwritten, since the query returns exactly three columns.
while (_rs.NextRow()) {
_objlist = new Object[_rs.getColumnCount()];
{
int d0 = _objlist.length;
for (int i0 = 0;i0 < d0;i0++) {
_objlist[i0] = new Object();
}
}
;
_objlist[(int) (0)] = (Object)(_rs.GetString2((int) (0)));
_objlist[(int) (1)] = (Object)(_rs.GetString2((int) (1)));
_objlist[(int) (2)] = (Object)(_rs.GetString2((int) (2)));
_tblusers.getItems().Add((Object)(_objlist));
 }
;
_rs.Close();
 } 
       catch (Exception e27) {
			ba.setLastException(e27);
Common.LogImpl("3283246624",BA.ObjectToString(Common.LastException(ba)),0);
 };
_tblusers.setSingleCellSelection(__c.True);
return "";
}
/**
 * Reloads the group list and resets the detail area. Buttons are set to their no-selection state,
 * and the find box gets the last saved description. If _csid is set, that group is reselected.
 * Otherwise the id stored under frmSecurityGroups in _main._currec is used when it is above 0.
 */
public String  _refreshdata() throws Exception{
List _columns = null;
_tbllines.getItems().Clear();
_tblusers.getItems().Clear();
_columns = new List();
_columns.Initialize();
_columns.Add((Object)(0));
_columns.Add((Object)(169));
// Widths 0 and 169 hide the id and show only the description; _tblmain_mouseclicked reads both
// back from the selected row.
_functions._filltable("Select id, Description as Description from "+_cstable+" order by Description",_tblmain,_columns,(long) (0));
_btndelete.setEnabled(__c.False);
_btnadd.setEnabled(__c.True);
_btnsave.setEnabled(__c.False);
// Clearing first makes the next assignment a real change even when the text is the same, so for a
// non-empty value the find box's text-changed handler can select the matching group.
_txtfind.setText("");
_txtfind.setText(_csfindval);
_csname = _csfindval;
// Security rights for this form are reloaded before the Add button's visibility is decided from
// them.
_main._sec._getall(_csformsec);
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(__c.True);
 }else {
_btnadd.setVisible(__c.False);
 };
if (_csid>0) { 
_ccpopselected();
 }else {
try { 
// Any failure reading or converting the stored value is logged, and _csid stays at 0.
if (BA.ObjectToNumber(_main._currec.Get((Object)("frmSecurityGroups")))>0) { 
_csid = BA.ObjectToLongNumber(_main._currec.Get((Object)("frmSecurityGroups")));
_ccpopselected();
 };
 } 
       catch (Exception e23) {
			ba.setLastException(e23);
Common.LogImpl("3282525728",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Writes to clgroupsecurity only the flags the user changed in _tbllines. For each data row, the
 * id comes from cell 15 and each check box is compared with its tag. For example, tag "Yes" and
 * unticked puts AllowMe=No, and tag "No" and ticked puts Yes. Tag "Yes" and still ticked writes
 * nothing. A tag other than "Yes" or "No", such as an empty string, always writes the current
 * state.
 */
public String  _savechangedlinesforms() throws Exception{
Map _mpwhere = null;
Map _se = null;
int _i = 0;
Object[] _objlist = null;
CheckboxWrapper _chn = null;
CheckboxWrapper _cham = null;
CheckboxWrapper _chas = null;
CheckboxWrapper _chag = null;
CheckboxWrapper _chcm = null;
CheckboxWrapper _chcs = null;
CheckboxWrapper _chcg = null;
_mpwhere = new Map();
_mpwhere.Initialize();
_chn = new CheckboxWrapper();
_se = new Map();
_se.Initialize();
// rows 0 and 1 hold the select / unselect header buttons
{
final int step3 = 1;
final int limit3 = (int) (_tbllines.getItems().getSize()-1);
 // The loop starts at row 2. With only the two header rows, the limit is 1 and the loop does not
 // run.
 for (_i = (int) (2) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
// _se and _mpwhere are reused across rows. Clearing _se and overwriting the id keeps one row's
// values out of the next row's update.
_se.Clear();
_objlist = (Object[])(_tbllines.getItems().Get(_i));
_mpwhere.Put((Object)("id"),_objlist[(int) (15)]);
_chn = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox)(_objlist[(int) (3)]));
// switchObjectToInt gives 0 for "Yes" and 1 for "No"; any other tag falls to the default branch.
switch (BA.switchObjectToInt(_chn.getTag(),"Yes","No")) {
case 0: {
if (_chn.getChecked()==__c.False) { 
_se.Put((Object)("NeedConfirm"),(Object)("No"));
 };
 break; }
case 1: {
if (_chn.getChecked()==__c.True) { 
_se.Put((Object)("NeedConfirm"),(Object)("Yes"));
 };
 break; }
default: {
if (_chn.getChecked()==__c.False) { 
_se.Put((Object)("NeedConfirm"),(Object)("No"));
 }else {
_se.Put((Object)("NeedConfirm"),(Object)("Yes"));
 };
 break; }
}
;
_cham = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox)(_objlist[(int) (4)]));
switch (BA.switchObjectToInt(_cham.getTag(),"Yes","No")) {
case 0: {
if (_cham.getChecked()==__c.False) { 
_se.Put((Object)("AllowMe"),(Object)("No"));
 };
 break; }
case 1: {
if (_cham.getChecked()==__c.True) { 
_se.Put((Object)("AllowMe"),(Object)("Yes"));
 };
 break; }
default: {
if (_cham.getChecked()==__c.False) { 
_se.Put((Object)("AllowMe"),(Object)("No"));
 }else {
_se.Put((Object)("AllowMe"),(Object)("Yes"));
 };
 break; }
}
;
_chas = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox)(_objlist[(int) (5)]));
switch (BA.switchObjectToInt(_chas.getTag(),"Yes","No")) {
case 0: {
if (_chas.getChecked()==__c.False) { 
_se.Put((Object)("AllowShop"),(Object)("No"));
 };
 break; }
case 1: {
if (_chas.getChecked()==__c.True) { 
_se.Put((Object)("AllowShop"),(Object)("Yes"));
 };
 break; }
default: {
if (_chas.getChecked()==__c.False) { 
_se.Put((Object)("AllowShop"),(Object)("No"));
 }else {
_se.Put((Object)("AllowShop"),(Object)("Yes"));
 };
 break; }
}
;
_chag = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox)(_objlist[(int) (6)]));
switch (BA.switchObjectToInt(_chag.getTag(),"Yes","No")) {
case 0: {
if (_chag.getChecked()==__c.False) { 
_se.Put((Object)("AllowGroup"),(Object)("No"));
 };
 break; }
case 1: {
if (_chag.getChecked()==__c.True) { 
_se.Put((Object)("AllowGroup"),(Object)("Yes"));
 };
 break; }
default: {
if (_chag.getChecked()==__c.False) { 
_se.Put((Object)("AllowGroup"),(Object)("No"));
 }else {
_se.Put((Object)("AllowGroup"),(Object)("Yes"));
 };
 break; }
}
;
_chcm = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox)(_objlist[(int) (7)]));
switch (BA.switchObjectToInt(_chcm.getTag(),"Yes","No")) {
case 0: {
if (_chcm.getChecked()==__c.False) { 
_se.Put((Object)("ConfirmMe"),(Object)("No"));
 };
 break; }
case 1: {
if (_chcm.getChecked()==__c.True) { 
_se.Put((Object)("ConfirmMe"),(Object)("Yes"));
 };
 break; }
default: {
if (_chcm.getChecked()==__c.False) { 
_se.Put((Object)("ConfirmMe"),(Object)("No"));
 }else {
_se.Put((Object)("ConfirmMe"),(Object)("Yes"));
 };
 break; }
}
;
_chcs = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox)(_objlist[(int) (8)]));
switch (BA.switchObjectToInt(_chcs.getTag(),"Yes","No")) {
case 0: {
if (_chcs.getChecked()==__c.False) { 
_se.Put((Object)("ConfirmShop"),(Object)("No"));
 };
 break; }
case 1: {
if (_chcs.getChecked()==__c.True) { 
_se.Put((Object)("ConfirmShop"),(Object)("Yes"));
 };
 break; }
default: {
if (_chcs.getChecked()==__c.False) { 
_se.Put((Object)("ConfirmShop"),(Object)("No"));
 }else {
_se.Put((Object)("ConfirmShop"),(Object)("Yes"));
 };
 break; }
}
;
_chcg = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox)(_objlist[(int) (9)]));
switch (BA.switchObjectToInt(_chcg.getTag(),"Yes","No")) {
case 0: {
if (_chcg.getChecked()==__c.False) { 
_se.Put((Object)("ConfirmGroup"),(Object)("No"));
 };
 break; }
case 1: {
if (_chcg.getChecked()==__c.True) { 
_se.Put((Object)("ConfirmGroup"),(Object)("Yes"));
 };
 break; }
default: {
if (_chcg.getChecked()==__c.False) { 
_se.Put((Object)("ConfirmGroup"),(Object)("No"));
 }else {
_se.Put((Object)("ConfirmGroup"),(Object)("Yes"));
 };
 break; }
}
;
// A row with no changed flags issues no update; otherwise only the changed columns are sent, keyed
// by the row id.
if (_se.getSize()>0) { 
_dbutils._updaterecord2("clgroupsecurity",_se,_mpwhere);
 };
 }
};
return "";
}
/**
 * Report counterpart of _savechangedlinesforms. It reads rows from _tblreports with the same cell
 * layout, header skip and tag comparison.
 */
public String  _savechangedlinesreports() throws Exception{
Map _mpwhere = null;
Map _se = null;
int _i = 0;
Object[] _objlist = null;
CheckboxWrapper _chn = null;
CheckboxWrapper _cham = null;
CheckboxWrapper _chas = null;
CheckboxWrapper _chag = null;
CheckboxWrapper _chcm = null;
CheckboxWrapper _chcs = null;
CheckboxWrapper _chcg = null;
_mpwhere = new Map();
_mpwhere.Initialize();
_chn = new CheckboxWrapper();
_se = new Map();
_se.Initialize();
// rows 0 and 1 hold the select / unselect header buttons
{
final int step3 = 1;
final int limit3 = (int) (_tblreports.getItems().getSize()-1);
 for (_i = (int) (2) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_se.Clear();
_objlist = (Object[])(_tblreports.getItems().Get(_i));
_mpwhere.Put((Object)("id"),_objlist[(int) (15)]);
_chn = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox)(_objlist[(int) (3)]));
switch (BA.switchObjectToInt(_chn.getTag(),"Yes","No")) {
case 0: {
if (_chn.getChecked()==__c.False) { 
_se.Put((Object)("NeedConfirm"),(Object)("No"));
 };
 break; }
case 1: {
if (_chn.getChecked()==__c.True) { 
_se.Put((Object)("NeedConfirm"),(Object)("Yes"));
 };
 break; }
default: {
if (_chn.getChecked()==__c.False) { 
_se.Put((Object)("NeedConfirm"),(Object)("No"));
 }else {
_se.Put((Object)("NeedConfirm"),(Object)("Yes"));
 };
 break; }
}
;
_cham = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox)(_objlist[(int) (4)]));
switch (BA.switchObjectToInt(_cham.getTag(),"Yes","No")) {
case 0: {
if (_cham.getChecked()==__c.False) { 
_se.Put((Object)("AllowMe"),(Object)("No"));
 };
 break; }
case 1: {
if (_cham.getChecked()==__c.True) { 
_se.Put((Object)("AllowMe"),(Object)("Yes"));
 };
 break; }
default: {
if (_cham.getChecked()==__c.False) { 
_se.Put((Object)("AllowMe"),(Object)("No"));
 }else {
_se.Put((Object)("AllowMe"),(Object)("Yes"));
 };
 break; }
}
;
_chas = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox)(_objlist[(int) (5)]));
switch (BA.switchObjectToInt(_chas.getTag(),"Yes","No")) {
case 0: {
if (_chas.getChecked()==__c.False) { 
_se.Put((Object)("AllowShop"),(Object)("No"));
 };
 break; }
case 1: {
if (_chas.getChecked()==__c.True) { 
_se.Put((Object)("AllowShop"),(Object)("Yes"));
 };
 break; }
default: {
if (_chas.getChecked()==__c.False) { 
_se.Put((Object)("AllowShop"),(Object)("No"));
 }else {
_se.Put((Object)("AllowShop"),(Object)("Yes"));
 };
 break; }
}
;
_chag = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox)(_objlist[(int) (6)]));
switch (BA.switchObjectToInt(_chag.getTag(),"Yes","No")) {
case 0: {
if (_chag.getChecked()==__c.False) { 
_se.Put((Object)("AllowGroup"),(Object)("No"));
 };
 break; }
case 1: {
if (_chag.getChecked()==__c.True) { 
_se.Put((Object)("AllowGroup"),(Object)("Yes"));
 };
 break; }
default: {
if (_chag.getChecked()==__c.False) { 
_se.Put((Object)("AllowGroup"),(Object)("No"));
 }else {
_se.Put((Object)("AllowGroup"),(Object)("Yes"));
 };
 break; }
}
;
_chcm = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox)(_objlist[(int) (7)]));
switch (BA.switchObjectToInt(_chcm.getTag(),"Yes","No")) {
case 0: {
if (_chcm.getChecked()==__c.False) { 
_se.Put((Object)("ConfirmMe"),(Object)("No"));
 };
 break; }
case 1: {
if (_chcm.getChecked()==__c.True) { 
_se.Put((Object)("ConfirmMe"),(Object)("Yes"));
 };
 break; }
default: {
if (_chcm.getChecked()==__c.False) { 
_se.Put((Object)("ConfirmMe"),(Object)("No"));
 }else {
_se.Put((Object)("ConfirmMe"),(Object)("Yes"));
 };
 break; }
}
;
_chcs = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox)(_objlist[(int) (8)]));
switch (BA.switchObjectToInt(_chcs.getTag(),"Yes","No")) {
case 0: {
if (_chcs.getChecked()==__c.False) { 
_se.Put((Object)("ConfirmShop"),(Object)("No"));
 };
 break; }
case 1: {
if (_chcs.getChecked()==__c.True) { 
_se.Put((Object)("ConfirmShop"),(Object)("Yes"));
 };
 break; }
default: {
if (_chcs.getChecked()==__c.False) { 
_se.Put((Object)("ConfirmShop"),(Object)("No"));
 }else {
_se.Put((Object)("ConfirmShop"),(Object)("Yes"));
 };
 break; }
}
;
_chcg = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(), (CheckBox)(_objlist[(int) (9)]));
switch (BA.switchObjectToInt(_chcg.getTag(),"Yes","No")) {
case 0: {
if (_chcg.getChecked()==__c.False) { 
_se.Put((Object)("ConfirmGroup"),(Object)("No"));
 };
 break; }
case 1: {
if (_chcg.getChecked()==__c.True) { 
_se.Put((Object)("ConfirmGroup"),(Object)("Yes"));
 };
 break; }
default: {
if (_chcg.getChecked()==__c.False) { 
_se.Put((Object)("ConfirmGroup"),(Object)("No"));
 }else {
_se.Put((Object)("ConfirmGroup"),(Object)("Yes"));
 };
 break; }
}
;
if (_se.getSize()>0) { 
_dbutils._updaterecord2("clgroupsecurity",_se,_mpwhere);
 };
 }
};
return "";
}
/**
 * Handles every Select button in the forms header row. The sender's tag names the clgroupsecurity
 * column, and one statement sets it to 'Yes' for all form rows of the group. For example, the
 * AllowShop button sets AllowShop='Yes' on every 'F' row with groupid _csid. The table is then
 * rebuilt from the database, so unsaved check box edits in it are replaced and the tags match the
 * new values.
 */
public String  _select_click() throws Exception{
ButtonWrapper _btn = null;
List _prms = null;
_btn = new ButtonWrapper();
// Common.Sender returns the button that raised the event; all Select buttons share the select
// event name.
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(ba)));
_prms = new List();
_prms.Initialize();
_prms.Add((Object)(_csid));
try { 
_main._sqdb.ExecNonQuery2("update clgroupsecurity set "+BA.ObjectToString(_btn.getTag())+"='Yes' WHERE clgroupsecurity.groupid = ? AND clgroupsecurity.ObjectType = 'F'",_prms);
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
Common.LogImpl("3283443209",BA.ObjectToString(Common.LastException(ba)),0);
 };
_poplinesforms();
return "";
}
/**
 * Same as _select_click for the reports header. It changes only rows with ObjectType 'R' and then
 * rebuilds _tblreports.
 */
public String  _selectrep_click() throws Exception{
ButtonWrapper _btn = null;
List _prms = null;
_btn = new ButtonWrapper();
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(ba)));
_prms = new List();
_prms.Initialize();
_prms.Add((Object)(_csid));
try { 
_main._sqdb.ExecNonQuery2("update clgroupsecurity set "+BA.ObjectToString(_btn.getTag())+"='Yes' WHERE clgroupsecurity.groupid = ? AND clgroupsecurity.ObjectType = 'R'",_prms);
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
Common.LogImpl("3283639817",BA.ObjectToString(Common.LastException(ba)),0);
 };
_poplinesreports();
return "";
}
/**
 * Remembers the selected cell of _tbllines in _growindex and _gcolindex.
 */
public String  _tbllines_selectedcellchanged(int _row,int _column,Object _value) throws Exception{
_growindex = _row;
_gcolindex = _column;
return "";
}
/**
 * Loads the group in the selected row of the list. Cell 0 is the id, and cell 1 is the
 * description, which is kept in _csname for the delete prompt. Nothing happens until
 * _tblmain_selectedrowchanged has recorded a row. Errors are logged and leave the current group as
 * it was.
 */
public String  _tblmain_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
Object[] _objlist = null;
try { 
if (_csindexshop!=-1) { 
_objlist = (Object[])(_tblmain.getSelectedRowValues());
_csname = BA.ObjectToString(_objlist[(int) (1)]);
// The id cell goes through Double before long, so "7" and "7.0" both give 7.
_csid = (long)(Double.parseDouble(BA.ObjectToString(_objlist[(int) (0)])));
_ccpopselected();
 };
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
Common.LogImpl("3282918924",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public String  _tblmain_selectedrowchanged(long _row,Object[] _value) throws Exception{
// The row is stored only while a row is selected, so once set, _csindexshop never goes back to -1.
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _row;
 };
return "";
}
/**
 * Keyboard handling for the users table, fed by the reflection hook set in _initialize. On press,
 * Control arms _ctrlhooked, and S saves while it is armed. On release, Delete or minus removes the
 * selected user from the group, and Insert or plus opens a lookup to add one. Releasing Control
 * disarms the shortcut. Any error is logged.
 */
public String  _tblusers_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _rf = null;
String _sc = "";
String _s = "";
String _typ = "";
long _lineid = 0L;
List _prms = null;
frmlookup _ablsearch = null;
List _columns = null;
List _dclst = null;
String _rsl = "";
SQL.ResultSetWrapper _rs = null;
Object[] _objlist = null;
try { 
_rf = new Reflection();
_rf.Target = _event.getObject();
_sc = "";
// The key character, code and event type are read by reflection on the JavaFX KeyEvent and turned
// into strings.
_sc = BA.ObjectToString(_rf.RunMethod("getCharacter"));
_s = "";
_s = BA.ObjectToString(_rf.RunMethod("getCode"));
_typ = "";
_typ = BA.ObjectToString(_rf.RunMethod("getText"));
_typ = BA.ObjectToString(_rf.RunMethod("getEventType"));
// Only KEY_PRESSED and KEY_RELEASED are handled; other event types match neither case and are
// ignored.
switch (BA.switchObjectToInt(_typ,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_s,"CONTROL","S")) {
case 0: {
_ctrlhooked = __c.True;
 break; }
case 1: {
// Ctrl+S saves the group
if (_ctrlhooked==__c.True && _btnsave.getVisible()) { 
_btnsave_action();
 };
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_s,"DELETE","SUBTRACT","INSERT","ADD","CONTROL","BACK_QUOTE")) {
case 0: 
case 1: {
// remove the selected user from this group
try { 
// The user's group link is cleared in the database before the row leaves the table, so a failed
// update leaves the row in place.
_objlist = (Object[])(_tblusers.getItems().Get(_gurowindex));
_lineid = BA.ObjectToLongNumber(_objlist[(int) (0)]);
_prms = new List();
_prms.Initialize();
_prms.Add(_objlist[(int) (0)]);
_main._sqdb.ExecNonQuery2("update clusers set SecurityGroupId=0,SecurityGroup='' where id=?",_prms);
_tblusers.getItems().RemoveAt(_gurowindex);
 } 
       catch (Exception e29) {
			ba.setLastException(e29);
Common.LogImpl("3284033062",BA.ObjectToString(Common.LastException(ba)),0);
 };
 break; }
case 2: 
case 3: {
// pick a user and add them to this group
_ablsearch = new frmlookup();
_columns = new List();
_columns.Initialize();
_columns.Add((Object)("id"));
_columns.Add((Object)("User Name"));
_columns.Add((Object)("Shop"));
_dclst = new List();
_dclst.Initialize();
_dclst.Add((Object)(0));
_dclst.Add((Object)(150));
_dclst.Add((Object)(150));
// The lookup lists all users with their shop codes and searches on UserName; the id column is
// hidden by its 0 width.
_ablsearch._initialize(ba,_main._mainform,"Categories","SELECT clusers.id, clusers.UserName, clshops.Code as Shop FROM clusers INNER JOIN clshops ON clusers.Shop = clshops.id  ",_columns,"UserName",(long) (1),(long) (0),"",__c.False,_dclst,"non",__c.False);
_rsl = _ablsearch._show();
// A result of "0" leaves everything unchanged; any other result is used as the id of the user to
// add.
if ((_rsl).equals(BA.NumberToString(0)) == false) { 
_prms = new List();
_prms.Initialize();
_prms.Add((Object)(_csid));
// The user also receives the text now in the description field as the group name, even if that
// text is unsaved.
_prms.Add((Object)(_descriptions.getText()));
_prms.Add((Object)(_rsl));
_main._sqdb.ExecNonQuery2("update clusers set SecurityGroupId=?,SecurityGroup=? where id=?",_prms);
try { 
_rs = new SQL.ResultSetWrapper();
// Only the newly assigned user is read back and appended; the rest of the table is not reloaded.
_rs = _main._sqdb.ExecQuery("SELECT clusers.id, clusers.UserName, clshops.Code as Shop FROM clusers INNER JOIN clshops ON clusers.Shop = clshops.id WHERE (((clusers.Id)="+_rsl+")) ORDER BY clusers.UserName;");
while (_rs.NextRow()) {
_objlist = new Object[_rs.getColumnCount()];
{
int d0 = _objlist.length;
for (int i0 = 0;i0 < d0;i0++) {
_objlist[i0] = new Object();
}
}
;
_objlist[(int) (0)] = (Object)(_rs.GetString2((int) (0)));
_objlist[(int) (1)] = (Object)(_rs.GetString2((int) (1)));
_objlist[(int) (2)] = (Object)(_rs.GetString2((int) (2)));
_tblusers.getItems().Add((Object)(_objlist));
 }
;
_rs.Close();
 } 
       catch (Exception e58) {
			ba.setLastException(e58);
Common.LogImpl("3284033101",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
 break; }
case 4: {
// Releasing Control disarms the Ctrl+S shortcut. BACK_QUOTE is matched below but does nothing.
_ctrlhooked = __c.False;
 break; }
case 5: {
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e66) {
			ba.setLastException(e66);
Common.LogImpl("3284033113",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Remembers the selected cell of the users table; the Delete key handler removes row _gurowindex.
 */
public String  _tblusers_selectedcellchanged(int _row,int _column,Object _value) throws Exception{
_gurowindex = _row;
_gucolindex = _column;
return "";
}
public String  _txtfind_textchanged(String _oldvalue,String _newvalue) throws Exception{
// Searches column 1, the description, of the group list. When a match is found, the found group
// is loaded.
if (_functions._findintable(_txtfind.getText(),(long) (1),_tblmain,__c.True)==__c.True) { 
// Passing null works because the handler never reads its event argument; it still returns early
// while _csindexshop is -1.
_tblmain_mouseclicked(null);
 };
return "";
}
/**
 * Mirror of _select_click: sets the sender's column to 'No' for all form rows of the group and
 * rebuilds _tbllines.
 */
public String  _unselect_click() throws Exception{
ButtonWrapper _btn = null;
List _prms = null;
_btn = new ButtonWrapper();
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(ba)));
_prms = new List();
_prms.Initialize();
_prms.Add((Object)(_csid));
try { 
_main._sqdb.ExecNonQuery2("update clgroupsecurity set "+BA.ObjectToString(_btn.getTag())+"='No' WHERE clgroupsecurity.groupid = ? AND clgroupsecurity.ObjectType = 'F'",_prms);
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
Common.LogImpl("3283508745",BA.ObjectToString(Common.LastException(ba)),0);
 };
_poplinesforms();
return "";
}
/**
 * Mirror of _selectrep_click: sets the sender's column to 'No' for all report rows of the group
 * and rebuilds _tblreports.
 */
public String  _unselectrep_click() throws Exception{
ButtonWrapper _btn = null;
List _prms = null;
_btn = new ButtonWrapper();
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(ba)));
_prms = new List();
_prms.Initialize();
_prms.Add((Object)(_csid));
try { 
_main._sqdb.ExecNonQuery2("update clgroupsecurity set "+BA.ObjectToString(_btn.getTag())+"='No' WHERE clgroupsecurity.groupid = ? AND clgroupsecurity.ObjectType = 'R'",_prms);
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
Common.LogImpl("3283705353",BA.ObjectToString(Common.LastException(ba)),0);
 };
_poplinesreports();
return "";
}
/**
 * Stops the timer so it fires only once per save, then blanks the feedback label.
 */
public String  _updatetimer_tick() throws Exception{
_updatesavelabel.setEnabled(__c.False);
_lblfeedback.setText(" ");
return "";
}
/**
 * Quick dispatch for subs called by name. Only PNL_RESIZE is matched here, with its two numeric
 * arguments converted to doubles. Any other name returns SubNotFound to the caller.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored first, so Common.Sender works inside the called sub.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
