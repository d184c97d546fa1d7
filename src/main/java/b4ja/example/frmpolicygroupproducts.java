/*
 * Edits one row of the clpolicytypesgroupproducts table on a JavaFX form, along with two child
 * grids: the stages that belong to the row and the options that belong to each stage. _initialize
 * loads the layout, applies the user's add, edit and delete rights, wires key handlers and
 * translates the visible text. Picking a row in _tblmain sets _csid, and _ccpopselected then loads
 * the fields and refills the stage grid. Picking a stage sets the stage id and refills the option
 * grid. Key handlers on both grids read the row and column indices that the selection events
 * store, and write each edit straight to the database. Saving either updates the row by _csid or
 * inserts a new one and reads its id back with max(id).
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;

/**
 * Each instance is one form. The framework finds its event subs through the shared htSubs table,
 * and only PNL_RESIZE goes through the direct dispatch in callSub.
 */
public class frmpolicygroupproducts extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Filled from this class's methods on the first innerInitialize of any instance, then shared
     * by every later instance, so the reflective scan runs only once.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates the FxBA only while ba is still null, then runs _class_globals. Every wrapper field
     * stays null until that has run, so this must come first in _initialize.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmpolicygroupproducts", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode _class_globals is invoked directly by reflection. Otherwise it is raised
        // as the "class_globals" event through ba.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", frmpolicygroupproducts.class).invoke(this, new Object[] {null});
        else
               ba.raiseEvent2(null, true, "class_globals", false);
    }
 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
/**
 * Row index last selected in _tblmain. It is -1 until a row is selected, and _tblmain_mouseclicked
 * does nothing while it is -1.
 */
public long _csindexshop = 0L;
public String _csname = "";
/**
 * Id of the product-group row being edited. 0 means none is loaded. Stages are stored with this
 * value as mainid.
 */
public long _csid = 0L;
/**
 * True after Add and false once a row is loaded. It decides insert or update in _btnsave_action,
 * and blocks stage inserts while set.
 */
public boolean _recinsert = false;
/**
 * Set to "clpolicytypesgroupproducts" in _initialize. Every parent-table query is built by
 * concatenating this name.
 */
public String _cstable = "";
/**
 * Description captured at save time. _refreshdata puts it back into _txtfind, and the find logic
 * uses it to select the saved row again.
 */
public String _csfindval = "";
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndelete = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _content = null;
/**
 * Row and column of the selected cell in the stage grid, stored by its selection events. Both are
 * -1 when nothing is selected, and the key handler uses them as list indices.
 */
public long _clpolicytypesgroupproductsstagesrowid = 0L;
public long _clpolicytypesgroupproductsstagescolid = 0L;
/**
 * Same pair for the option grid. _popclpolicytypesgroupproductsstagesopions resets both to -1 on
 * every reload.
 */
public long _clpolicytypesgroupproductsstagesopionsrowid = 0L;
public long _clpolicytypesgroupproductsstagesopionscolid = 0L;
public long _csidclpolicytypesgroupproductsstagesopions = 0L;
/**
 * Id of the selected stage, read from hidden column 10. It becomes the mainid of new options, and
 * options can only be inserted while it is above 0.
 */
public long _csidclpolicytypesgroupproductsstages = 0L;
/**
 * Set when CONTROL is pressed and cleared when it is released, in either grid's handler. It lets
 * an "S" press work as Ctrl+S.
 */
public boolean _ctrlhooked = false;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlt = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnld = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlb = null;
/**
 * Claccounts id of the chosen income account, kept as a string. The id is what gets saved, while
 * _incomeaccountid only shows the description.
 */
public String _incomeaccount = "";
/**
 * Expense-account counterpart of _incomeaccount. It is set from the lookup or from the loaded row.
 */
public String _expenceaccount = "";
public anywheresoftware.b4j.objects.ComboBoxWrapper _policycategory = null;
/**
 * Security section name. It is passed to _main._sec._getall and to every _functions._confirm call.
 */
public String _csformsec = "";
public anywheresoftware.b4j.objects.TableViewWrapper _clpolicytypesgroupproductsstages = null;
public anywheresoftware.b4j.objects.TableViewWrapper _clpolicytypesgroupproductsstagesopions = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnrouting = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndriversheet = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnspecialitems = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndispach = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncollect = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _description = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _premiumparlor = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _agentcomonceoff = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _agentcomonceoffperiod = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _agentcommonthly = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _incomeaccountid = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _expenceaccountid = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _repatyesno = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _waitingperiodwaived = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _repatonlyappliedstofirstchoice = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _splitpolicy = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _agentcompay1 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _agentcompay2 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _agentcompay3 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _agentcommonthlyopt2 = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _mainproduct = null;
public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Switches to insert mode. The next save inserts a new row instead of updating _csid. The field
 * values and tags are cleared, and both grids are emptied.
 */
public String  _btnadd_action() throws Exception{
_recinsert = __c.True;
_btnsave.setEnabled(__c.True);
_description.RequestFocus();
_cleardata();
return "";
}
/**
 * Deletes the current row only when the count of tbldriversheets rows whose driverid equals _csid
 * is zero. Otherwise it shows a message dialog.
 */
public String  _btndelete_action() throws Exception{
long _tot = 0L;
frmdialog _frm = null;
Map _cm = null;
_frm = new frmdialog();
try {
// The count comes back as a string and is parsed as a double. If the query fails or the parse
// throws, _tot becomes 0, and the delete dialog is shown.
_tot = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select count(id) as tot from tbldriversheets  where driverid="+BA.NumberToString(_csid))));
 } 
       catch (Exception e7) {
			ba.setLastException(e7);_tot = (long)(0);};
if (_tot==0) { 
_frm._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csname+"?","l");
// Runs only when the dialog returns true. If the delete rights say "Confirm" is "Yes", a second
// _functions._confirm check runs, and a false result returns before anything is deleted.
if (BA.ObjectToBoolean(_frm._show())) { 
if ((_main._sec._redelete.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (__c.Not(_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid)))) { 
return "";
 };
 };
_cm = new Map();
_cm.Initialize();
// The row is deleted by its id through _dbutils._deleterecord with "Base" as the last argument.
_cm.Put((Object)("id"),(Object)(_csid));
_dbutils._deleterecord(_cstable,_cm,"Base");
// Resetting _csid to 0 means the _csid>0 branch of _refreshdata does not reload the deleted id.
// The 0 is also passed to _functions._updateactiverecord.
_csid = (long)(0);
_functions._updateactiverecord("frmPolicyGroupProducts",_csid);
 };
// Runs whether or not the user confirmed, so the list is rebuilt either way.
_refreshdata();
 }else {
_frm._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("There are Driver Sheet for this Driver, you cannot delete it"),"l");
BA.ObjectToBoolean(_frm._show());
 };
return "";
}
/**
 * Builds a map of column values from the controls and writes it to _cstable. Nothing is written
 * when that map ends up empty.
 */
public String  _btnsave_action() throws Exception{
Map _param = null;
Map _data = null;
Map _wheremap = null;
// Extra confirmation step, used only when the edit rights mark "Confirm" as "Yes". A false answer
// leaves the form unchanged apart from nothing.
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (__c.Not(_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid)))) { 
return "";
 };
 };
// The label text stays until the timer started below fires _updatetimer_tick.
_lblfeedback.setText("Saving Document");
_csfindval = _description.getText();
_data = new Map();
_data.Initialize();
// Each text field is passed to _functions._checktextchanges together with its control.
// _ccpopselected set the tags to the loaded values, and _cleardata set them to "".
_data.Put((Object)("Description"),_functions._checktextchanges(_description));
_data.Put((Object)("PremiumParlor"),_functions._checktextchanges(_premiumparlor));
_data.Put((Object)("AgentComMonthly"),_functions._checktextchanges(_agentcommonthly));
_data.Put((Object)("AgentComOnceOff"),_functions._checktextchanges(_agentcomonceoff));
_data.Put((Object)("AgentComOnceOffPeriod"),_functions._checktextchanges(_agentcomonceoffperiod));
// The two account ids go in as the stored strings, not through a change check, because the text
// fields show descriptions rather than ids.
_data.Put((Object)("IncomeAccountID"),(Object)(_incomeaccount));
_data.Put((Object)("ExpenceAccountID"),(Object)(_expenceaccount));
_data.Put((Object)("repatYesNo"),_functions._checkcombochangesnostore(_repatyesno));
_data.Put((Object)("SplitPolicy"),_functions._checkcombochangesnostore(_splitpolicy));
_data.Put((Object)("waitingperiodwaived"),_functions._checkcombochangesnostore(_waitingperiodwaived));
_data.Put((Object)("RepatOnlyAppliedsToFirstChoice"),_functions._checkcombochangesnostore(_repatonlyappliedstofirstchoice));
_data.Put((Object)("AgentComPay1"),_functions._checktextchanges(_agentcompay1));
_data.Put((Object)("AgentComPay2"),_functions._checktextchanges(_agentcompay2));
_data.Put((Object)("AgentComPay3"),_functions._checktextchanges(_agentcompay3));
_data.Put((Object)("AgentComMonthlyopt2"),_functions._checktextchanges(_agentcommonthlyopt2));
_data.Put((Object)("MainProduct"),_functions._checkcombochangesnostore(_mainproduct));
_data.Put((Object)("PolicyCategory"),_functions._checkcombochangesnostore(_policycategory));
// clears the feedback label after four seconds
_updatesavelabel.Initialize(ba,"UpdateTimer",(long)(4000));
_updatesavelabel.setEnabled(__c.True);
// _param is the map returned by _functions._trimmapofnulls. Its size decides below whether
// anything is written at all.
_param = _functions._trimmapofnulls(_data);
_wheremap = new Map();
_wheremap.Initialize();
// The update matches on id only, using the current _csid.
_wheremap.Put((Object)("id"),(Object)(_csid));
if (_param.getSize()>0) { 
if (__c.Not(_recinsert)) { 
// Update path. The row is reloaded afterwards, which resets the tags, leaves insert mode and
// refills the stages.
_dbutils._updaterecord2(_cstable,_param,_wheremap);
_ccpopselected();
 }else {
// Insert path. The new id is taken as the largest id in the table. For example, if the ids before
// the insert were 1 to 7, _csid becomes 8.
_dbutils._insertsingle(_cstable,_param,__c.True);
_csid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from "+_cstable)));
_functions._updateactiverecord("frmPolicyGroupProducts",_csid);
// _cleardata followed by _refreshdata. With _csid now above 0, _refreshdata reloads the new row
// through _ccpopselected.
_cleardata();
_refreshdata();
 };
 };
return "";
}
/**
 * Loads the row whose id is _csid into every control. Each control's tag gets the same loaded
 * value, and the save-time change checks receive those controls. Any exception aborts the load and
 * is only logged.
 */
public String  _ccpopselected() throws Exception{
SQL.ResultSetWrapper _rs = null;
try {
_functions._updateactiverecord("frmPolicyGroupProducts",_csid);
_clpolicytypesgroupproductsstagesopions.getItems().Clear();
_clpolicytypesgroupproductsstages.getItems().Clear();
// Parameterized query on id. The loop runs once for an existing id and not at all for a missing
// one, which leaves the fields as they were.
_rs = _main._sqdb.ExecQuery2("select * from "+_cstable+" where id=?",__c.ArrayToList(new Object[]{(Object)(_csid)}));
while (_rs.NextRow()) {
_description.setText(_rs.GetString("Description"));
_description.setTag((Object)(_rs.GetString("Description")));
_premiumparlor.setText(_rs.GetString("PremiumParlor"));
_premiumparlor.setTag((Object)(_rs.GetString("PremiumParlor")));
_agentcommonthly.setText(_rs.GetString("AgentComMonthly"));
_agentcommonthly.setTag((Object)(_rs.GetString("AgentComMonthly")));
_agentcomonceoff.setText(_rs.GetString("AgentComOnceOff"));
_agentcomonceoffperiod.setText(_rs.GetString("AgentComOnceOffPeriod"));
_agentcomonceoff.setTag((Object)(_rs.GetString("AgentComOnceOff")));
_agentcomonceoffperiod.setTag((Object)(_rs.GetString("AgentComOnceOffPeriod")));
_incomeaccount = _rs.GetString("IncomeAccountID");
// The stored account id is concatenated into a claccounts query so the field can show the account
// description instead of the id.
_incomeaccountid.setText(_main._sqdb.ExecQuerySingleResult("Select Description from  claccounts where id="+_incomeaccount));
_expenceaccount = _rs.GetString("ExpenceAccountID");
_expenceaccountid.setText(_main._sqdb.ExecQuerySingleResult("Select Description from  claccounts where id="+_expenceaccount));
_repatyesno.setValue(_rs.GetString("repatYesNo"));
_repatyesno.setTag(_repatyesno.getValue());
_waitingperiodwaived.setValue(_rs.GetString("waitingperiodwaived"));
_waitingperiodwaived.setTag(_waitingperiodwaived.getValue());
_splitpolicy.setValue(_rs.GetString("SplitPolicy"));
_splitpolicy.setTag(_splitpolicy.getValue());
_repatonlyappliedstofirstchoice.setValue(_rs.GetString("RepatOnlyAppliedsToFirstChoice"));
_repatonlyappliedstofirstchoice.setTag(_repatonlyappliedstofirstchoice.getValue());
_agentcompay1.setText(_rs.GetString("AgentComPay1"));
_agentcompay1.setTag((Object)(_rs.GetString("AgentComPay1")));
_agentcompay2.setText(_rs.GetString("AgentComPay2"));
_agentcompay2.setTag((Object)(_rs.GetString("AgentComPay2")));
_agentcompay3.setText(_rs.GetString("AgentComPay3"));
_agentcompay3.setTag((Object)(_rs.GetString("AgentComPay3")));
_agentcommonthlyopt2.setText(_rs.GetString("AgentComMonthlyopt2"));
_agentcommonthlyopt2.setTag((Object)(_rs.GetString("AgentComMonthlyopt2")));
// A null MainProduct shows as "Main" in the combo, but its tag is set to "". The tag therefore
// differs from the shown value in that case.
_mainproduct.setValue(_functions._checknull(_rs.GetString("MainProduct"),"Main"));
_mainproduct.setTag(_functions._checknull(_rs.GetString("MainProduct"),""));
_policycategory.setValue(_rs.GetString("PolicyCategory"));
_policycategory.setTag((Object)(_rs.GetString("PolicyCategory")));
 }
;
_rs.Close();
// After a load the form is in update mode with all three buttons enabled. The stage grid is then
// refilled, which also clears the options.
_recinsert = __c.False;
_btndelete.setEnabled(__c.True);
_btnadd.setEnabled(__c.True);
_btnsave.setEnabled(__c.True);
_popclpolicytypesgroupproductsstages();
 } 
       catch (Exception e83) {
			ba.setLastException(e83);__c.LogImpl("3191889466","opps",0);
 };
return "";
}
/**
 * Creates every control wrapper and sets the defaults: -1 for the row and column indices, 0 for
 * ids, and the security section name. innerInitialize runs this before _initialize reads
 * _csformsec.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
_csindexshop = (long)(-1);
_csname = "";
_csid = (long)(0);
_recinsert = __c.False;
_cstable = "";
_csfindval = "";
_tblmain = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnadd = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndelete = new anywheresoftware.b4j.objects.ButtonWrapper();
_txtfind = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_content = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_clpolicytypesgroupproductsstagesrowid = (long)(-1);
_clpolicytypesgroupproductsstagescolid = (long)(-1);
_clpolicytypesgroupproductsstagesopionsrowid = (long)(-1);
_clpolicytypesgroupproductsstagesopionscolid = (long)(-1);
_csidclpolicytypesgroupproductsstagesopions = 0L;
_csidclpolicytypesgroupproductsstages = (long)(0);
_ctrlhooked = __c.False;
_pnlt = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnld = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnlb = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_incomeaccount = "";
_expenceaccount = "";
_policycategory = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_csformsec = "Types of Policies Product Groups";
_clpolicytypesgroupproductsstages = new anywheresoftware.b4j.objects.TableViewWrapper();
_clpolicytypesgroupproductsstagesopions = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnrouting = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndriversheet = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnspecialitems = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndispach = new anywheresoftware.b4j.objects.ButtonWrapper();
_btncollect = new anywheresoftware.b4j.objects.ButtonWrapper();
_description = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_premiumparlor = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_agentcomonceoff = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_agentcomonceoffperiod = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_agentcommonthly = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_incomeaccountid = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_expenceaccountid = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_repatyesno = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_waitingperiodwaived = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_repatonlyappliedstofirstchoice = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_splitpolicy = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_agentcompay1 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_agentcompay2 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_agentcompay3 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_agentcommonthlyopt2 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_mainproduct = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_updatesavelabel = new anywheresoftware.b4a.objects.Timer();
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
return "";
}
/**
 * Empties the text fields and their tags, sets the yes/no combos to "No", MainProduct to "Main"
 * and PolicyCategory to "", and clears both grids. _csid and the two account ids keep their
 * values.
 */
public String  _cleardata() throws Exception{
_description.setText("");
_description.setTag((Object)(""));
_premiumparlor.setText("");
_premiumparlor.setTag((Object)(""));
_clpolicytypesgroupproductsstages.getItems().Clear();
_clpolicytypesgroupproductsstagesopions.getItems().Clear();
_agentcomonceoff.setText("");
_agentcomonceoff.setTag((Object)(""));
_agentcommonthly.setTag((Object)(""));
_agentcommonthly.setText("");
_agentcomonceoffperiod.setTag((Object)(""));
_agentcomonceoffperiod.setText("");
_waitingperiodwaived.setValue("No");
_waitingperiodwaived.setTag((Object)(""));
_repatyesno.setValue("No");
_repatyesno.setTag((Object)(""));
_splitpolicy.setValue("No");
_splitpolicy.setTag((Object)(""));
_repatonlyappliedstofirstchoice.setValue("No");
_repatonlyappliedstofirstchoice.setTag((Object)(""));
_agentcompay1.setTag((Object)(""));
_agentcompay1.setText("");
_agentcompay2.setTag((Object)(""));
_agentcompay2.setText("");
_agentcompay3.setTag((Object)(""));
_agentcompay3.setText("");
_agentcommonthlyopt2.setTag((Object)(""));
_agentcommonthlyopt2.setText("");
_mainproduct.setValue("Main");
_mainproduct.setTag((Object)(""));
_policycategory.setValue("");
_policycategory.setTag((Object)(""));
return "";
}
/**
 * Key handler for the stage grid, registered for every KeyEvent in _initialize. On KEY_PRESSED it
 * tracks CONTROL and Ctrl+S. On KEY_RELEASED, DELETE or SUBTRACT deletes a stage, INSERT or ADD
 * adds one, and BACK_QUOTE edits the selected cell. Errors are logged, not thrown.
 */
public String  _clpolicytypesgroupproductsstages_event(NodeWrapper.ConcreteEventWrapper _t1) throws Exception{
Reflection _r = null;
String _co = "";
String _ev = "";
long _recid = 0L;
Map _cm = null;
Map _param = null;
frmdialog _f = null;
mdinputbox _inp = null;
String _s = "";
SQL.ResultSetWrapper _rs = null;
Object[] _v = null;
LabelWrapper _cl = null;
try {
_r = new Reflection();
_r.Target = _t1.getObject();
_r.RunMethod("getCharacter");
// getCode returns a JavaFX KeyCode, whose string form is its constant name, such as "DELETE" or
// "BACK_QUOTE". That is what the switches below compare against. The getCharacter and getText
// results are not used.
_co = BA.ObjectToString(_r.RunMethod("getCode"));
_r.RunMethod("getText");
_ev = BA.ObjectToString(_r.RunMethod("getEventType"));
// switchObjectToInt returns the position of the matching string, or -1, so any other event type
// falls through both cases.
switch (BA.switchObjectToInt(_ev,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_co,"CONTROL","S")) {
case 0: {
_ctrlhooked = __c.True;
 break; }
case 1: {
// Ctrl+S saves the form
if (_ctrlhooked && _btnsave.getVisible()) { 
_btnsave_action();};
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_co,"DELETE","SUBTRACT","INSERT","ADD","CONTROL","BACK_QUOTE")) {
case 0: 
case 1: {
try {
_f = new frmdialog();
_f._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),"Are you sure you want to delete this stage?","l");
if (BA.ObjectToBoolean(_f._show())) { 
// column 10 holds the record id
_recid = BA.ObjectToLongNumber((((Object[])_clpolicytypesgroupproductsstages.getItems().Get((int) (_clpolicytypesgroupproductsstagesrowid)))[(int) (10)]));
_cm = new Map();
_cm.Initialize();
_cm.Put((Object)("id"),(Object)(_recid));
// The stage's options are removed by mainid before the stage row itself is deleted. The grid row
// is then dropped locally instead of reloading the whole grid.
_main._sqdb.ExecNonQuery("delete from clpolicytypesgroupproductsstagesopions where mainid="+BA.NumberToString(_recid));
_dbutils._deleterecord("clpolicytypesgroupproductsstages",_cm,"Base");
_clpolicytypesgroupproductsstages.getItems().RemoveAt((int) (_clpolicytypesgroupproductsstagesrowid));
 };
 } 
       catch (Exception e49) {
			ba.setLastException(e49);__c.LogImpl("3192348201",BA.ObjectToString(__c.LastException(ba)),0);
 };
 break; }
case 2: 
case 3: {
_inp = new mdinputbox();
_inp._initialize(ba);
// Two prompts follow, one for the description and one for the stage number, which defaults to "1".
// A blank answer leaves that column out of the insert.
_s = _inp._show("Description","Enter Description of this Stage","");
_cm = new Map();
_cm.Initialize();
if ((_s).equals("") == false) { 
_cm.Put((Object)("Description"),(Object)(_s));};
_s = _inp._show("Stage","Stage","1");
if ((_s).equals("") == false) { 
_cm.Put((Object)("StageNumber"),(Object)(_s));};
// mainid is always put, so the map is never empty; while a saved record is loaded a stage row is
// inserted even when both prompts are left blank. A blank description or stage number is simply left out.
_cm.Put((Object)("mainid"),(Object)(_csid));
// Only allowed outside insert mode, because stages need a saved parent id. During Add this whole
// branch does nothing.
if (_cm.getSize()>0 && __c.Not(_recinsert)) { 
_dbutils._insertsingle("clpolicytypesgroupproductsstages",_cm,__c.True);
// The new stage's id is taken as max(id). The row is then re-read so the grid row holds exactly
// what was stored.
_recid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clpolicytypesgroupproductsstages")));
_rs = _main._sqdb.ExecQuery("SELECT * from clpolicytypesgroupproductsstages where id= "+BA.NumberToString(_recid));
while (_rs.NextRow()) {
// Same 11-slot layout as _popclpolicytypesgroupproductsstages: two labels, empty slots 2 to 9, and
// the id in slot 10 that the other handlers read.
_v = new Object[(int) (11)];
for (int _k = 0; _k < _v.length; _k++) {
_v[_k] = new Object();
}
_cl = new LabelWrapper();
_cl.Initialize(ba,"");
_cl.setText(_rs.GetString("Description"));
_cl.setStyle("-fx-text-fill: Blue;");
_v[(int) (0)] = (Object)(_cl.getObject());
_cl = new LabelWrapper();
_cl.Initialize(ba,"");
_cl.setText(_rs.GetString("StageNumber"));
_cl.setStyle("-fx-text-fill: Blue;");
_v[(int) (1)] = (Object)(_cl.getObject());
_v[(int) (2)] = (Object)("");
_v[(int) (3)] = (Object)("");
_v[(int) (4)] = (Object)("");
_v[(int) (5)] = (Object)("");
_v[(int) (6)] = (Object)("");
_v[(int) (7)] = (Object)("");
_v[(int) (8)] = (Object)("");
_v[(int) (9)] = (Object)("");
_v[(int) (10)] = (Object)(_rs.GetString("id"));
_clpolicytypesgroupproductsstages.getItems().Add((_v));
 }
;
_rs.Close();
 };
 break; }
case 4: {
_ctrlhooked = __c.False;
 break; }
case 5: {
// BACK_QUOTE edits the selected cell
if (_clpolicytypesgroupproductsstagescolid==0) { 
_v = (Object[])(_clpolicytypesgroupproductsstages.getItems().Get((int) (_clpolicytypesgroupproductsstagesrowid)));
_cl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_v[(int) (_clpolicytypesgroupproductsstagescolid)]));
_cl.getText();
_functions._changetablecell(_clpolicytypesgroupproductsstages,(int) (_clpolicytypesgroupproductsstagesrowid),(int) (_clpolicytypesgroupproductsstagescolid),"Description");
_v = (Object[])(_clpolicytypesgroupproductsstages.getItems().Get((int) (_clpolicytypesgroupproductsstagesrowid)));
_cl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_v[(int) (_clpolicytypesgroupproductsstagescolid)]));
_cm = new Map();
_cm.Initialize();
_cm.Put((Object)("id"),_v[(int) (10)]);
_param = new Map();
_param.Initialize();
_param.Put((Object)("Description"),(Object)(_cl.getText()));
_dbutils._updaterecord2("clpolicytypesgroupproductsstages",_param,_cm);
 };
// Column 1 follows the same steps, writing the label text to StageNumber.
if (_clpolicytypesgroupproductsstagescolid==1) { 
_v = (Object[])(_clpolicytypesgroupproductsstages.getItems().Get((int) (_clpolicytypesgroupproductsstagesrowid)));
_cl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_v[(int) (_clpolicytypesgroupproductsstagescolid)]));
_cl.getText();
_functions._changetablecell(_clpolicytypesgroupproductsstages,(int) (_clpolicytypesgroupproductsstagesrowid),(int) (_clpolicytypesgroupproductsstagescolid),"Stage");
_v = (Object[])(_clpolicytypesgroupproductsstages.getItems().Get((int) (_clpolicytypesgroupproductsstagesrowid)));
_cl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_v[(int) (_clpolicytypesgroupproductsstagescolid)]));
_cm = new Map();
_cm.Initialize();
_cm.Put((Object)("id"),_v[(int) (10)]);
_param = new Map();
_param.Initialize();
_param.Put((Object)("StageNumber"),(Object)(_cl.getText()));
_dbutils._updaterecord2("clpolicytypesgroupproductsstages",_param,_cm);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e120) {
			ba.setLastException(e120);__c.LogImpl("3192348300",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Stores the selected cell so the key handler knows which row and which column BACK_QUOTE or
 * DELETE acts on.
 */
public String  _clpolicytypesgroupproductsstages_selectedcellchanged(int _rowkey,int _columnkey,Object _value) throws Exception{
int _ignore = 0;
boolean _rowchanged = __c.Not((_clpolicytypesgroupproductsstagesrowid==_rowkey));
_clpolicytypesgroupproductsstagesrowid = _rowkey;
_clpolicytypesgroupproductsstagescolid = _columnkey;
return "";
}
/**
 * Only acts while a row is really selected. It parses the hidden id in column 10, for example "42"
 * to 42.0 to 42, then refills the option grid for that stage.
 */
public String  _clpolicytypesgroupproductsstages_selectedrowchanged(int _row,Object[] _values) throws Exception{
if (_clpolicytypesgroupproductsstages.getSelectedRow()!=-1) { 
_clpolicytypesgroupproductsstagesrowid = _row;
if (_clpolicytypesgroupproductsstagesrowid!=-1) { 
_csidclpolicytypesgroupproductsstages = (long)(Double.parseDouble(BA.ObjectToString(_clpolicytypesgroupproductsstages.getSelectedRowValues()[(int) (10)])));
_popclpolicytypesgroupproductsstagesopions();
 };
 };
return "";
}
/**
 * Key handler for the option grid. It follows the same key scheme as the stage handler, but
 * inserts a default option row, and BACK_QUOTE edits a cell according to the selected column, from
 * 0 to 4.
 */
public String  _clpolicytypesgroupproductsstagesopions_event(NodeWrapper.ConcreteEventWrapper _t1) throws Exception{
Reflection _r = null;
String _co = "";
String _ev = "";
long _recid = 0L;
Map _cm = null;
Map _param = null;
frmdialog _f = null;
frmlookup _lookup = null;
frmquicklookup _quick = null;
List _cols = null;
List _widths = null;
List _opts = null;
String _s = "";
SQL.ResultSetWrapper _rs = null;
Object[] _v = null;
LabelWrapper _cl = null;
try {
_r = new Reflection();
_r.Target = _t1.getObject();
_r.RunMethod("getCharacter");
_co = BA.ObjectToString(_r.RunMethod("getCode"));
_r.RunMethod("getText");
_ev = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_ev,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_co,"CONTROL","S")) {
case 0: {
_ctrlhooked = __c.True;
 break; }
case 1: {
// Ctrl+S saves the form
if (_ctrlhooked && _btnsave.getVisible()) { 
_btnsave_action();};
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_co,"DELETE","SUBTRACT","INSERT","ADD","CONTROL","BACK_QUOTE")) {
case 0: 
case 1: {
try {
_f = new frmdialog();
_f._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),"Are you sure you want to delete this Option?","l");
if (BA.ObjectToBoolean(_f._show())) { 
// column 10 holds the record id
_recid = BA.ObjectToLongNumber((((Object[])_clpolicytypesgroupproductsstagesopions.getItems().Get((int) (_clpolicytypesgroupproductsstagesopionsrowid)))[(int) (10)]));
_cm = new Map();
_cm.Initialize();
_cm.Put((Object)("id"),(Object)(_recid));
_dbutils._deleterecord("clpolicytypesgroupproductsstagesopions",_cm,"Base");
_clpolicytypesgroupproductsstagesopions.getItems().RemoveAt((int) (_clpolicytypesgroupproductsstagesopionsrowid));
 };
 } 
       catch (Exception e43) {
			ba.setLastException(e43);__c.LogImpl("3192413736",BA.ObjectToString(__c.LastException(ba)),0);
 };
 break; }
case 2: 
case 3: {
// A new option starts blank or zero in every column, with mainid set to the selected stage. The
// map always holds seven entries, so only the stage-id check decides whether the insert happens.
_cm = new Map();
_cm.Initialize();
_cm.Put((Object)("Description"),(Object)(""));
_cm.Put((Object)("policyId"),(Object)(0));
_cm.Put((Object)("SpouceYN"),(Object)(""));
_cm.Put((Object)("totDepenants"),(Object)(0));
_cm.Put((Object)("totAdditional"),(Object)(0));
_cm.Put((Object)("totBenificiaries"),(Object)(0));
_cm.Put((Object)("mainid"),(Object)(_csidclpolicytypesgroupproductsstages));
// After the stage grid is refilled the stage id is 0, so options can only be added once a stage
// row has been selected.
if (_cm.getSize()>0 && _csidclpolicytypesgroupproductsstages>0) { 
_dbutils._insertsingle("clpolicytypesgroupproductsstagesopions",_cm,__c.True);
_recid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clpolicytypesgroupproductsstagesopions")));
_rs = _main._sqdb.ExecQuery("SELECT * from clpolicytypesgroupproductsstagesopions where id= "+BA.NumberToString(_recid));
while (_rs.NextRow()) {
_v = new Object[(int) (11)];
for (int _k = 0; _k < _v.length; _k++) {
_v[_k] = new Object();
}
_cl = new LabelWrapper();
_cl.Initialize(ba,"");
_cl.setText(_rs.GetString("Description"));
_cl.setStyle("-fx-text-fill: Blue;");
_v[(int) (0)] = (Object)(_cl.getObject());
_cl = new LabelWrapper();
_cl.Initialize(ba,"");
_cl.setText(_rs.GetString("SpouceYN"));
_cl.setStyle("-fx-text-fill: Blue;");
_v[(int) (1)] = (Object)(_cl.getObject());
_cl = new LabelWrapper();
_cl.Initialize(ba,"");
_cl.setText(_rs.GetString("totDepenants"));
_cl.setStyle("-fx-text-fill: Blue;");
_v[(int) (2)] = (Object)(_cl.getObject());
_cl = new LabelWrapper();
_cl.Initialize(ba,"");
_cl.setText(_rs.GetString("totAdditional"));
_cl.setStyle("-fx-text-fill: Blue;");
_v[(int) (3)] = (Object)(_cl.getObject());
_cl = new LabelWrapper();
_cl.Initialize(ba,"");
_cl.setText(_rs.GetString("totBenificiaries"));
_cl.setStyle("-fx-text-fill: Blue;");
_v[(int) (4)] = (Object)(_cl.getObject());
_v[(int) (5)] = (Object)("");
_v[(int) (6)] = (Object)("");
_v[(int) (7)] = (Object)("");
_v[(int) (8)] = (Object)("");
// Hidden column 9 holds the policy id and column 10 holds the option's own id.
_v[(int) (9)] = (Object)(_rs.GetString("policyId"));
_v[(int) (10)] = (Object)(_rs.GetString("id"));
_clpolicytypesgroupproductsstagesopions.getItems().Add((_v));
 }
;
_rs.Close();
 };
 break; }
case 4: {
_ctrlhooked = __c.False;
 break; }
case 5: {
// BACK_QUOTE edits the selected cell
if (_clpolicytypesgroupproductsstagesopionscolid==0) { 
_v = (Object[])(_clpolicytypesgroupproductsstagesopions.getItems().Get((int) (_clpolicytypesgroupproductsstagesopionsrowid)));
_cl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_v[(int) (_clpolicytypesgroupproductsstagesopionscolid)]));
_lookup = new frmlookup();
_cols = new List();
_cols.Initialize();
_cols.Add((Object)("id"));
_cols.Add((Object)("Description"));
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(250));
_lookup._initialize(ba,_main._mainform,"Policy Types","select id,Description from clpolicytypes ",_cols,"Description",(long)(1),(long)(1),"",__c.False,_widths,"non",__c.False);
_s = _lookup._show();
if ((_s).equals("") == false) { 
_v = (Object[])(_clpolicytypesgroupproductsstagesopions.getItems().Get((int) (_clpolicytypesgroupproductsstagesopionsrowid)));
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_v[(int) (_clpolicytypesgroupproductsstagesopionscolid)]))).setText(_s);
_cm = new Map();
_cm.Initialize();
_cm.Put((Object)("id"),_v[(int) (10)]);
_param = new Map();
_param.Initialize();
_cols.Clear();
_cols.Add((Object)(_s));
// LIKE is used with the chosen description as the pattern. ExecQuerySingleResult2 returns the
// first column of the first matching row, which is stored both in hidden column 9 and in policyId.
_v[(int) (9)] = (Object)(_main._sqdb.ExecQuerySingleResult2("select id from clpolicytypes where Description like?",_cols));
_param.Put((Object)("policyId"),_v[(int) (9)]);
_param.Put((Object)("Description"),(Object)(_s));
_dbutils._updaterecord2("clpolicytypesgroupproductsstagesopions",_param,_cm);
 };
 };
// Column 1 offers a Yes/No choice. A non-empty answer updates the label and SpouceYN. Cancelling
// changes nothing.
if (_clpolicytypesgroupproductsstagesopionscolid==1) { 
 try {
_v = (Object[])(_clpolicytypesgroupproductsstagesopions.getItems().Get((int) (_clpolicytypesgroupproductsstagesopionsrowid)));
_cl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_v[(int) (_clpolicytypesgroupproductsstagesopionscolid)]));
_cl.getText();
try {
_quick = new frmquicklookup();
_opts = new List();
_opts.Initialize();
_opts.Add((Object)("Yes"));
_opts.Add((Object)("No"));
_quick._initialize(ba,_main._mainform,"Has a Spouce",_opts);
_s = _quick._show();
if ((_s).equals("") == false) { 
_v = (Object[])(_clpolicytypesgroupproductsstagesopions.getItems().Get((int) (_clpolicytypesgroupproductsstagesopionsrowid)));
_cl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_v[(int) (_clpolicytypesgroupproductsstagesopionscolid)]));
_cl.setText(_s);
_cm = new Map();
_cm.Initialize();
_cm.Put((Object)("id"),_v[(int) (10)]);
_param = new Map();
_param.Initialize();
_param.Put((Object)("SpouceYN"),(Object)(_cl.getText()));
_dbutils._updaterecord2("clpolicytypesgroupproductsstagesopions",_param,_cm);
 };
 } 
       catch (Exception e168) {
			ba.setLastException(e168);__c.LogImpl("3192413868",BA.ObjectToString(__c.LastException(ba)),0);
 };
 } 
       catch (Exception e169) {
			ba.setLastException(e169);__c.LogImpl("3192413871",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
// Columns 2 to 4 are numeric. After the cell edit, the label text goes through
// _functions._checkdouble with 0 as its second argument before being saved.
if (_clpolicytypesgroupproductsstagesopionscolid==2) { 
 try {
_v = (Object[])(_clpolicytypesgroupproductsstagesopions.getItems().Get((int) (_clpolicytypesgroupproductsstagesopionsrowid)));
_cl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_v[(int) (_clpolicytypesgroupproductsstagesopionscolid)]));
_cl.getText();
_functions._changetablecell(_clpolicytypesgroupproductsstagesopions,(int) (_clpolicytypesgroupproductsstagesopionsrowid),(int) (_clpolicytypesgroupproductsstagesopionscolid),"Total Dependants");
_v = (Object[])(_clpolicytypesgroupproductsstagesopions.getItems().Get((int) (_clpolicytypesgroupproductsstagesopionsrowid)));
_cl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_v[(int) (_clpolicytypesgroupproductsstagesopionscolid)]));
_cm = new Map();
_cm.Initialize();
_cm.Put((Object)("id"),_v[(int) (10)]);
_param = new Map();
_param.Initialize();
_param.Put((Object)("totDepenants"),(Object)(_functions._checkdouble(_cl.getText(),(double) (0))));
_dbutils._updaterecord2("clpolicytypesgroupproductsstagesopions",_param,_cm);
 } 
       catch (Exception e177) {
			ba.setLastException(e177);__c.LogImpl("3192413896",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
if (_clpolicytypesgroupproductsstagesopionscolid==3) { 
 try {
_v = (Object[])(_clpolicytypesgroupproductsstagesopions.getItems().Get((int) (_clpolicytypesgroupproductsstagesopionsrowid)));
_cl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_v[(int) (_clpolicytypesgroupproductsstagesopionscolid)]));
_cl.getText();
_functions._changetablecell(_clpolicytypesgroupproductsstagesopions,(int) (_clpolicytypesgroupproductsstagesopionsrowid),(int) (_clpolicytypesgroupproductsstagesopionscolid),"Total Addition Members");
_v = (Object[])(_clpolicytypesgroupproductsstagesopions.getItems().Get((int) (_clpolicytypesgroupproductsstagesopionsrowid)));
_cl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_v[(int) (_clpolicytypesgroupproductsstagesopionscolid)]));
_cm = new Map();
_cm.Initialize();
_cm.Put((Object)("id"),_v[(int) (10)]);
_param = new Map();
_param.Initialize();
_param.Put((Object)("totAdditional"),(Object)(_functions._checkdouble(_cl.getText(),(double) (0))));
_dbutils._updaterecord2("clpolicytypesgroupproductsstagesopions",_param,_cm);
 } 
       catch (Exception e185) {
			ba.setLastException(e185);__c.LogImpl("3192413920",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
if (_clpolicytypesgroupproductsstagesopionscolid==4) { 
 try {
_v = (Object[])(_clpolicytypesgroupproductsstagesopions.getItems().Get((int) (_clpolicytypesgroupproductsstagesopionsrowid)));
_cl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_v[(int) (_clpolicytypesgroupproductsstagesopionscolid)]));
_cl.getText();
_functions._changetablecell(_clpolicytypesgroupproductsstagesopions,(int) (_clpolicytypesgroupproductsstagesopionsrowid),(int) (_clpolicytypesgroupproductsstagesopionscolid),"Total Benificiaries");
_v = (Object[])(_clpolicytypesgroupproductsstagesopions.getItems().Get((int) (_clpolicytypesgroupproductsstagesopionsrowid)));
_cl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_v[(int) (_clpolicytypesgroupproductsstagesopionscolid)]));
_cm = new Map();
_cm.Initialize();
_cm.Put((Object)("id"),_v[(int) (10)]);
_param = new Map();
_param.Initialize();
_param.Put((Object)("totBenificiaries"),(Object)(_functions._checkdouble(_cl.getText(),(double) (0))));
_dbutils._updaterecord2("clpolicytypesgroupproductsstagesopions",_param,_cm);
 } 
       catch (Exception e193) {
			ba.setLastException(e193);__c.LogImpl("3192413944",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e208) {
			ba.setLastException(e208);__c.LogImpl("3192413953",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Stores the selected option cell. setSingleCellSelection at the end of the grid's refill is what
 * makes the column index meaningful here.
 */
public String  _clpolicytypesgroupproductsstagesopions_selectedcellchanged(int _rowkey,int _columnkey,Object _value) throws Exception{
int _ignore = 0;
boolean _rowchanged = __c.Not((_clpolicytypesgroupproductsstagesopionsrowid==_rowkey));
_clpolicytypesgroupproductsstagesopionsrowid = _rowkey;
_clpolicytypesgroupproductsstagesopionscolid = _columnkey;
return "";
}
/**
 * Unlike the stage grid, selecting an option row only stores its index and loads nothing further.
 */
public String  _clpolicytypesgroupproductsstagesopions_selectedrowchanged(int _row,Object[] _values) throws Exception{
if (_clpolicytypesgroupproductsstagesopions.getSelectedRow()!=-1) { 
_clpolicytypesgroupproductsstagesopionsrowid = _row;
 };
return "";
}
/**
 * Translates the texts of the bottom, detail and top panels through _dosublang.
 */
public String  _dolang() throws Exception{
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnlb.getObject())));
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnld.getObject())));
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnlt.getObject())));
return "";
}
/**
 * Walks every node that GetAllViewsRecursive returns. Panes are walked again recursively. Button
 * text, and label text unless the label's tag is "s", is replaced with _main._lt._dot of the
 * current text.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _p) throws Exception{
BA.IterableList _nds = null;
LabelWrapper _ll = null;
ButtonWrapper _bb = null;
NodeWrapper.ConcreteNodeWrapper _zz = null;
int _i = 0;
_nds = _p.GetAllViewsRecursive();
final int _size = _nds.getSize();
for (_i = 0; _i < _size; _i++) {
_zz = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_nds.Get(_i)));
if (_zz.getObjectOrNull() instanceof Pane) { 
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_zz.getObject())));
 };
if (_zz.getObjectOrNull() instanceof Button) { 
_bb = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_zz.getObject()));
_bb.setText(_main._lt._dot(_bb.getText()));
 };
if (_zz.getObjectOrNull() instanceof Label) { 
_ll = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_zz.getObject()));
// labels tagged "s" keep their text untranslated
if ((_ll.getTag()).equals("s") == false) { 
_ll.setText(_main._lt._dot(_ll.getText()));};
 };
 }
;
return "";
}
/**
 * On the release of BACK_QUOTE in the expense-account field, it opens the account lookup. A chosen
 * id replaces _expenceaccount and the field shows that account's description. Other keys are
 * ignored.
 */
public String  _expenceaccountid_event(NodeWrapper.ConcreteEventWrapper _t1) throws Exception{
Reflection _r = null;
String _co = "";
String _ev = "";
try {
_r = new Reflection();
_r.Target = _t1.getObject();
_r.RunMethod("getCharacter");
_co = BA.ObjectToString(_r.RunMethod("getCode"));
_r.RunMethod("getText");
_ev = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_ev,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_co,"BACK_QUOTE")) {
case 0: {
// An empty result means the lookup was cancelled, and in that case the previous account stays.
String _acc = _getaccount();
if ((_acc).equals("") == false) { 
_expenceaccount = _acc;
_expenceaccountid.setText(_main._sqdb.ExecQuerySingleResult("Select Description from  claccounts where id="+_expenceaccount));
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e11) {
			ba.setLastException(e11);__c.LogImpl("3192544786",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Shows a lookup over claccounts id and Description. It returns whatever the lookup returns, or ""
 * when that is empty. Callers store the result as an account id and concatenate it into queries.
 */
public String  _getaccount() throws Exception{
frmlookup _frm = null;
List _vals = null;
List _vals2 = null;
String _u = "";
_frm = new frmlookup();
_vals = new List();
_vals.Initialize();
_vals.Add((Object)("Code"));
_vals.Add((Object)("Description"));
_vals2 = new List();
_vals2.Initialize();
_vals2.Add((Object)(0));
_vals2.Add((Object)(250));
_frm._initialize(ba,_main._mainform,"Account","SELECT id,Description FROM claccounts",_vals,"Description",(long)(1),(long)(0),"",__c.False,_vals2,"non",__c.False);
_u = _frm._show();
if ((_u).equals("") == false) { 
return _u;
 };
return "";
}
/**
 * Income-account twin of _expenceaccountid_event. BACK_QUOTE release picks an account into
 * _incomeaccount and shows its description.
 */
public String  _incomeaccountid_event(NodeWrapper.ConcreteEventWrapper _t1) throws Exception{
Reflection _r = null;
String _co = "";
String _ev = "";
try {
_r = new Reflection();
_r.Target = _t1.getObject();
_r.RunMethod("getCharacter");
_co = BA.ObjectToString(_r.RunMethod("getCode"));
_r.RunMethod("getText");
_ev = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_ev,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_co,"BACK_QUOTE")) {
case 0: {
String _acc = _getaccount();
if ((_acc).equals("") == false) { 
_incomeaccount = _acc;
_incomeaccountid.setText(_main._sqdb.ExecQuerySingleResult("Select Description from  claccounts where id="+_incomeaccount));
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e11) {
			ba.setLastException(e11);__c.LogImpl("3192479250",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Order matters here. innerInitialize creates the wrappers, and LoadLayout binds them to the
 * layout's controls. Only after that can permissions, combos, key handlers and translation be
 * applied.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
Reflection _r = null;
_pnl.Initialize(ba,"Panel");
// Loads the "frmPolicyGroupProducts" layout into _pnl, which binds the layout's controls to the
// wrapper fields.
_pnl.LoadLayout(ba,"frmPolicyGroupProducts");
_recinsert = __c.False;
_cstable = "clpolicytypesgroupproducts";
_main._sec._getall(_csformsec);
// All three buttons start hidden. Each is shown only when the matching right's "User" entry is
// "Yes".
_btndelete.setVisible(__c.False);
_btnadd.setVisible(__c.False);
_btnsave.setVisible(__c.False);
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(__c.True);};
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);};
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(__c.True);};
// PolicyCategory choices come from the Code column of cltypesofpolicies, ordered by code.
_functions._fillcombofromsql("select Code from cltypesofpolicies order by Code",_policycategory);
// key events of the two tables and the account fields
_r = new Reflection();
// AddEventHandler with a prefix routes every KeyEvent of the control to the sub named
// prefix_event. For example, "IncomeAccountID" reaches _incomeaccountid_event.
_r.Target = (Object)(_clpolicytypesgroupproductsstages.getObject());
_r.AddEventHandler(ba,"clpolicytypesgroupproductsstages","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = (Object)(_clpolicytypesgroupproductsstagesopions.getObject());
_r.AddEventHandler(ba,"clpolicytypesgroupproductsstagesopions","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = (Object)(_incomeaccountid.getObject());
_r.AddEventHandler(ba,"IncomeAccountID","javafx.scene.input.KeyEvent.ANY");
_r = new Reflection();
_r.Target = (Object)(_expenceaccountid.getObject());
_r.AddEventHandler(ba,"ExpenceAccountID","javafx.scene.input.KeyEvent.ANY");
_waitingperiodwaived.getItems().Add((Object)("Yes"));
_waitingperiodwaived.getItems().Add((Object)("No"));
_repatyesno.getItems().Add((Object)("Yes"));
_repatyesno.getItems().Add((Object)("No"));
_repatonlyappliedstofirstchoice.getItems().Add((Object)("Yes"));
_repatonlyappliedstofirstchoice.getItems().Add((Object)("No"));
_splitpolicy.getItems().Add((Object)("Yes"));
_splitpolicy.getItems().Add((Object)("No"));
_mainproduct.getItems().Add((Object)("Main"));
_mainproduct.getItems().Add((Object)("Add-On"));
_dolang();
return "";
}
/**
 * Keeps _pnlmain the same size as the host panel whenever the panel is resized.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Rebuilds the stage grid for parent _csid, ordered by StageNumber. It always ends with the option
 * grid empty, the stage row index at -1 and the stage id at 0, including when the query fails.
 */
public String  _popclpolicytypesgroupproductsstages() throws Exception{
int _i = 0;
LabelWrapper _cl = null;
Object[] _v = null;
List _widths = null;
SQL.ResultSetWrapper _rs = null;
List _vals = null;
_widths = new List();
_widths.Initialize();
// Eleven widths, one per column. Only Description (170) and Stage (70) are visible, and the rest
// are 0, which hides them.
_widths.Add((Object)(170));
_widths.Add((Object)(70));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
try {
_clpolicytypesgroupproductsstages.getItems().Clear();
// _csid is concatenated into the query. With 0 the query matches only stages whose mainid is 0.
_rs = _main._sqdb.ExecQuery("SELECT * from clpolicytypesgroupproductsstages where mainid="+BA.NumberToString(_csid)+" ORDER BY StageNumber");
_vals = new List();
_vals.Initialize();
_vals.Add((Object)(_main._lt._dot("Description")));
_vals.Add((Object)(_main._lt._dot("Stage")));
_vals.Add((Object)(""));
_vals.Add((Object)(""));
_vals.Add((Object)(""));
_vals.Add((Object)(""));
_vals.Add((Object)(""));
_vals.Add((Object)(""));
_vals.Add((Object)(""));
// Column 10 is titled "id" and holds each stage's id. The handlers read it by index, so the column
// order must not change.
_vals.Add((Object)("policyid"));
_vals.Add((Object)("id"));
_clpolicytypesgroupproductsstages.SetColumns(_vals);
{
final int step28 = 1;
final int limit28 = (int) (_widths.getSize()-1);
// Runs i from 0 to size-1, so 0 to 10 for the eleven widths.
for (_i = (int) (0); (step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28); _i = ((int)(0 + _i + step28))) {
_clpolicytypesgroupproductsstages.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_widths.Get(_i))));
// zero-width columns are hidden
if (0==(double)(BA.ObjectToNumber(_widths.Get(_i)))) { 
_clpolicytypesgroupproductsstages.SetColumnVisible(_i,__c.False);}
else {
_clpolicytypesgroupproductsstages.SetColumnVisible(_i,__c.True);};
 }
};
while (_rs.NextRow()) {
_v = new Object[(int) (11)];
for (int _k = 0; _k < _v.length; _k++) {
_v[_k] = new Object();
}
_cl = new LabelWrapper();
_cl.Initialize(ba,"");
_cl.setText(_rs.GetString("Description"));
_cl.setStyle("-fx-text-fill: Blue;");
_v[(int) (0)] = (Object)(_cl.getObject());
_cl = new LabelWrapper();
_cl.Initialize(ba,"");
_cl.setText(_rs.GetString("StageNumber"));
_cl.setStyle("-fx-text-fill: Blue;");
_v[(int) (1)] = (Object)(_cl.getObject());
_v[(int) (2)] = (Object)("");
_v[(int) (3)] = (Object)("");
_v[(int) (4)] = (Object)("");
_v[(int) (5)] = (Object)("");
_v[(int) (6)] = (Object)("");
_v[(int) (7)] = (Object)("");
_v[(int) (8)] = (Object)("");
_v[(int) (9)] = (Object)("");
_v[(int) (10)] = (Object)(_rs.GetString("id"));
_clpolicytypesgroupproductsstages.getItems().Add((_v));
 }
;
_rs.Close();
 } 
       catch (Exception e43) {
			ba.setLastException(e43);__c.LogImpl("3191955006",BA.ObjectToString(__c.LastException(ba)),0);
 };
// Options belong to a stage, so they are cleared along with the stages, and the row index stays -1
// and the stage id 0 until a stage is chosen.
_clpolicytypesgroupproductsstagesopions.getItems().Clear();
_clpolicytypesgroupproductsstagesrowid = (long)(-1);
_csidclpolicytypesgroupproductsstages = (long)(0);
return "";
}
/**
 * Rebuilds the option grid for the selected stage id, ordered by Description. The cell indices are
 * reset first, so any key pressed before a new selection finds -1.
 */
public String  _popclpolicytypesgroupproductsstagesopions() throws Exception{
int _i = 0;
LabelWrapper _cl = null;
Object[] _v = null;
List _widths = null;
SQL.ResultSetWrapper _rs = null;
List _vals = null;
List _vals2 = null;
_clpolicytypesgroupproductsstagesopionsrowid = (long)(-1);
_clpolicytypesgroupproductsstagesopionscolid = (long)(-1);
_widths = new List();
_widths.Initialize();
// Columns 0 to 7 are visible, with 5 to 7 showing empty headers. Columns 8 to 10 have width 0 and
// are hidden, but columns 9 and 10 still carry the policy id and the row id.
_widths.Add((Object)(200));
_widths.Add((Object)(60));
_widths.Add((Object)(70));
_widths.Add((Object)(80));
_widths.Add((Object)(110));
_widths.Add((Object)(70));
_widths.Add((Object)(110));
_widths.Add((Object)(110));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_vals2 = new List();
_vals2.Initialize();
// The stage id is bound as the ? parameter rather than concatenated into the query.
_vals2.Add((Object)(_csidclpolicytypesgroupproductsstages));
try {
_clpolicytypesgroupproductsstagesopions.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("SELECT * from clpolicytypesgroupproductsstagesopions where mainid=? ORDER BY Description;",_vals2);
_vals = new List();
_vals.Initialize();
_vals.Add((Object)(_main._lt._dot("Policy")));
_vals.Add((Object)(_main._lt._dot("Spouce")));
_vals.Add((Object)(_main._lt._dot("Dependants")));
_vals.Add((Object)(_main._lt._dot("Additionals")));
_vals.Add((Object)(_main._lt._dot("Benificiaries")));
_vals.Add((Object)(""));
_vals.Add((Object)(""));
_vals.Add((Object)(""));
_vals.Add((Object)(""));
_vals.Add((Object)("policyid"));
_vals.Add((Object)("id"));
_clpolicytypesgroupproductsstagesopions.SetColumns(_vals);
{
final int step44 = 1;
final int limit44 = (int) (_widths.getSize()-1);
for (_i = (int) (0); (step44 > 0 && _i <= limit44) || (step44 < 0 && _i >= limit44); _i = ((int)(0 + _i + step44))) {
_clpolicytypesgroupproductsstagesopions.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_widths.Get(_i))));
// Sorting is turned off on every column.
_clpolicytypesgroupproductsstagesopions.SetColumnSortable(_i,__c.False);
// zero-width columns are hidden
if (0==(double)(BA.ObjectToNumber(_widths.Get(_i)))) { 
_clpolicytypesgroupproductsstagesopions.SetColumnVisible(_i,__c.False);}
else {
_clpolicytypesgroupproductsstagesopions.SetColumnVisible(_i,__c.True);};
 }
};
while (_rs.NextRow()) {
_v = new Object[(int) (11)];
for (int _k = 0; _k < _v.length; _k++) {
_v[_k] = new Object();
}
_cl = new LabelWrapper();
_cl.Initialize(ba,"");
_cl.setText(_rs.GetString("Description"));
_cl.setStyle("-fx-text-fill: Blue;");
_v[(int) (0)] = (Object)(_cl.getObject());
_cl = new LabelWrapper();
_cl.Initialize(ba,"");
_cl.setText(_rs.GetString("SpouceYN"));
_cl.setStyle("-fx-text-fill: Blue;");
_v[(int) (1)] = (Object)(_cl.getObject());
_cl = new LabelWrapper();
_cl.Initialize(ba,"");
_cl.setText(_rs.GetString("totDepenants"));
_cl.setStyle("-fx-text-fill: Blue;");
_v[(int) (2)] = (Object)(_cl.getObject());
_cl = new LabelWrapper();
_cl.Initialize(ba,"");
_cl.setText(_rs.GetString("totAdditional"));
_cl.setStyle("-fx-text-fill: Blue;");
_v[(int) (3)] = (Object)(_cl.getObject());
_cl = new LabelWrapper();
_cl.Initialize(ba,"");
_cl.setText(_rs.GetString("totBenificiaries"));
_cl.setStyle("-fx-text-fill: Blue;");
_v[(int) (4)] = (Object)(_cl.getObject());
_v[(int) (5)] = (Object)("");
_v[(int) (6)] = (Object)("");
_v[(int) (7)] = (Object)("");
_v[(int) (8)] = (Object)("");
_v[(int) (9)] = (Object)(_rs.GetString("policyId"));
_v[(int) (10)] = (Object)(_rs.GetString("id"));
_clpolicytypesgroupproductsstagesopions.getItems().Add((_v));
 }
;
_rs.Close();
 } 
       catch (Exception e62) {
			ba.setLastException(e62);__c.LogImpl("3192020564",BA.ObjectToString(__c.LastException(ba)),0);
 };
// Single-cell selection is turned on, so the cell-changed event reports the column that the option
// key handler switches on.
_clpolicytypesgroupproductsstagesopions.setSingleCellSelection(__c.True);
return "";
}
/**
 * Refills _tblmain with hidden id and visible Description columns, resets the buttons to add-only,
 * and restores the find text. It then reloads _csid, or else the record stored in _main._currec
 * for this form when that is above 0.
 */
public String  _refreshdata() throws Exception{
List _widths = null;
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(0));
// Column 0 holds the id at width 0, and column 1 holds the description. _tblmain_mouseclicked
// reads them by these positions.
_widths.Add((Object)(169));
_functions._filltable("Select id,Description from "+_cstable+" order by Description",_tblmain,_widths,(long)(0));
_btndelete.setEnabled(__c.False);
_btnadd.setEnabled(__c.True);
_btnsave.setEnabled(__c.False);
// Clearing before setting the text makes the second setText a real change even when _csfindval
// equals the old text, so _txtfind_textchanged runs the search again.
_txtfind.setText("");
_txtfind.setText(_csfindval);
_csname = _csfindval;
// After an insert, for example, _csid already holds the new id, so that row is loaded directly.
if (_csid>0) { 
_ccpopselected();
 }else {
try {
// fall back to the record last active on this form
if (BA.ObjectToNumber(_main._currec.Get((Object)("frmPolicyGroupProducts")))>0) { 
// The stored value can be any number, so it is converted to a long before loading. A failed lookup
// is only logged.
_csid = BA.ObjectToLongNumber(_main._currec.Get((Object)("frmPolicyGroupProducts")));
_ccpopselected();
 };
 } 
       catch (Exception e13) {
			ba.setLastException(e13);__c.LogImpl("3191365142",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Loads the selected _tblmain row: column 0 is parsed as the id and column 1 becomes _csname. It
 * is also called with a null event from the find box, and the event is never read.
 */
public String  _tblmain_mouseclicked(NodeWrapper.MouseEventWrapper _ee) throws Exception{
Object[] _row = null;
try {
// -1 means no row has been selected since the form was created, so nothing is loaded.
if (_csindexshop!=-1) { 
_row = _tblmain.getSelectedRowValues();
_csname = BA.ObjectToString(_row[(int) (1)]);
_csid = (long)(Double.parseDouble(BA.ObjectToString(_row[(int) (0)])));
_ccpopselected();
 };
 } 
       catch (Exception e11) {
			ba.setLastException(e11);__c.LogImpl("3191627276",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Records the row index only when a row is actually selected, so _csindexshop stays at its last
 * real value.
 */
public String  _tblmain_selectedrowchanged(long _rowid,Object[] _values) throws Exception{
if (__c.Not(_tblmain.getSelectedRow()==-1)) { 
_csindexshop = _rowid;
 };
return "";
}
public String  _txtfind_textchanged(String _oldtext,String _newtext) throws Exception{
// When the text matches in column 1 of the main table, the found row is loaded.
if (_functions._findintable(_txtfind.getText(),(long)(1),_tblmain,__c.True)) { 
_tblmain_mouseclicked(null);
 };
return "";
}
/**
 * A one-shot use of the timer: it disables itself and sets the label to a single space, which
 * clears the save message four seconds after a save.
 */
public String  _updatetimer_tick() throws Exception{
_updatesavelabel.setEnabled(__c.False);
_lblfeedback.setText(" ");
return "";
}
/**
 * Direct dispatch for the framework. Only "PNL_RESIZE" is matched, and its two numeric arguments
 * are passed as doubles. Any other name returns SubNotFound to the caller.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored before dispatch so code running in the sub can read the object that raised
// the event.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
