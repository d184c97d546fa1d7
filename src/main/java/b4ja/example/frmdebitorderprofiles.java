/*
 * Backs a JavaFX form that maintains rows of the cldebitorderprofiles table. A table lists id,
 * code and description, and selecting a row loads every column into text fields and combo boxes
 * for editing. _initialize must run first: it loads the layout, shows buttons according to the
 * user's add, edit and delete rights, fills the combo choices and translates captions. Shared
 * fields tie the handlers together: _csid names the current row, _recinsert picks insert or update
 * on save, and _csfindval carries the saved code into the find box after a refresh. Save and
 * delete write through dbutils, then reload the table or the selected row.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class frmdebitorderprofiles extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance; it is filled once, from the first instance's
     * class, and then handed to each new FxBA.
     */
    public static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // The FxBA is created only on the first call for this instance, so calling _initialize
        // again reuses the same BA and sub table.
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmdebitorderprofiles", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
		// In shell mode the globals sub is invoked by reflection; otherwise it is raised as the
		// class_globals event. Either way the controls and defaults are set before _initialize
		// touches them.
		if (BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", frmdebitorderprofiles.class).invoke(this, new Object[] {null});
		else
            ba.raiseEvent2(null, true, "class_globals", false);
	}

 public anywheresoftware.b4a.keywords.Common __c = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
/**
 * Stays -1 until the table reports a selected row; _tblmain_mouseclicked ignores clicks while it
 * is -1.
 */
public long _csindexshop = 0L;
/**
 * Set from the description column of the clicked row, or from the find text after a refresh; it is
 * shown in the delete prompt.
 */
public String _csname = "";
/**
 * Primary key of the row being edited; 0 means none, which sends _refreshdata to the stored active
 * record instead.
 */
public long _csid = 0L;
/**
 * True after Add is pressed, so the next save inserts; _ccpopselected resets it to false once a
 * row is loaded.
 */
public boolean _recinsert = false;
/**
 * Code text captured at save time; _refreshdata puts it back into the find box.
 */
public String _csfindval = "";
public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndelete = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
/**
 * Set to cldebitorderprofiles in _initialize; it is concatenated into every SQL statement here.
 */
public String _cstable = "";
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlt = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnld = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlb = null;
/**
 * Security section name passed to the rights lookup and the confirm prompts.
 */
public String _csformsec = "";
public anywheresoftware.b4j.objects.ButtonWrapper _btnuploadscriptdoprofiles = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btneditscriptdoprofiles = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _code = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _description = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _totalinstallments = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _numberoftrackingdays = null;
public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _dotype = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _weekendadjustment = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _numberofdebitorders = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _split_s1 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _split_s2 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _feebasic = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _threshold = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _feebelow = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _feeabove = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _dotype_below = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _dotype_above = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;

/**
 * Switches the form to insert mode. Nothing is written until Save, and the mode lasts until a row
 * is loaded again.
 */
public String  _btnadd_action() throws Exception{
		_recinsert = anywheresoftware.b4a.keywords.Common.True;
		 
		_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
		 
		_code.RequestFocus();
        
		// Clears text, values and tags, so no value from the previous row is carried into the new
		// record.
		_cleardata();
        
		return "";
}
/**
 * Asks for confirmation, optionally asks a second time, then deletes the row whose id equals _csid
 * and reloads the table. If the user cancels the first prompt, the table is still refreshed;
 * cancelling the second prompt returns with no refresh.
 */
public String  _btndelete_action() throws Exception{
boolean _confirmed = false;
frmdialog _dialog = null;
anywheresoftware.b4a.objects.collections.Map _smap = null;
Object _recno = null;
_dialog = new frmdialog();
// The prompt text is translated, and the row's description is appended to it.
_dialog._initialize(ba,main._mainform,main._lt._dot("Confirm Delete"),main._lt._dot("Are you sure you want to delete ")+_csname+"?","l");
_confirmed = anywheresoftware.b4a.BA.ObjectToBoolean(_dialog._show());
if (_confirmed) { 
 if (main._sec._redelete.Get((Object)("Confirm")).equals((Object)("Yes"))) { 
  // a second confirmation is required for this user
  _confirmed = functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(main._recorduserid),BA.NumberToString(main._recordshopid));
  if (_confirmed==anywheresoftware.b4a.keywords.Common.False) { 
   return "";
  }
 }
 // The delete key map has one entry, id mapped to _csid, so exactly the current row is matched.
 _smap = new anywheresoftware.b4a.objects.collections.Map();
 _smap.Initialize();
 _recno = (Object)(_csid);
 _smap.Put((Object)("id"),_recno);
 dbutils._deleterecord(_cstable,_smap,"Base");
 // Resetting _csid to 0 makes the following refresh take its fallback path and leaves the form
 // with no row selected.
 _csid = (long) (0);
 functions._updateactiverecord("frmDebitOrderProfiles",_csid);
}
_refreshdata();
return "";
}
/**
 * Opens the script template attached to the current row; _csid is passed, so it is 0 when no row
 * is loaded.
 */
public String  _btneditscriptdoprofiles_click() throws Exception{
functions._edittemplate("Script",".txt",_csid,"cldebitorderprofiles");
return "";
}
/**
 * Builds a column-to-value map from every control, trims it, then either updates the row keyed by
 * _csid or inserts a new one. Combo boxes go through a different helper from text fields.
 */
public String  _btnsave_action() throws Exception{
boolean _confirmed = false;
anywheresoftware.b4a.objects.collections.Map _smap = null;
anywheresoftware.b4a.objects.collections.Map _rsmap = null;
Object _recno = null;
// When the edit right requires confirmation, a refused prompt ends the save before anything is
// written or shown.
if (main._sec._reedit.Get((Object)("Confirm")).equals((Object)("Yes"))) { 
_confirmed = functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(main._recorduserid),BA.NumberToString(main._recordshopid));
if (_confirmed==anywheresoftware.b4a.keywords.Common.False) { 
return "";
}
}
_lblfeedback.setText("Saving Document");
// Saved before writing so that the refresh after an insert can search for and reselect the new
// code.
_csfindval = _code.getText();
_smap = new anywheresoftware.b4a.objects.collections.Map();
_smap.Initialize();
_smap.Put((Object)("Code"),(Object)(functions._checktextchanges(_code)));
_smap.Put((Object)("Description"),(Object)(functions._checktextchanges(_description)));
_smap.Put((Object)("TotalInstallments"),(Object)(functions._checktextchanges(_totalinstallments)));
_smap.Put((Object)("NumberOfTrackingDays"),(Object)(functions._checktextchanges(_numberoftrackingdays)));
_smap.Put((Object)("NumberOfDebitOrders"),(Object)(functions._checkcombochangesnostore(_numberofdebitorders)));
_smap.Put((Object)("Split_s1"),(Object)(functions._checktextchanges(_split_s1)));
_smap.Put((Object)("Split_s2"),(Object)(functions._checktextchanges(_split_s2)));
_smap.Put((Object)("FeeBasic"),(Object)(functions._checktextchanges(_feebasic)));
_smap.Put((Object)("Threshold"),(Object)(functions._checktextchanges(_threshold)));
_smap.Put((Object)("FeeBelow"),(Object)(functions._checktextchanges(_feebelow)));
_smap.Put((Object)("FeeAbove"),(Object)(functions._checktextchanges(_feeabove)));
_smap.Put((Object)("DOType"),(Object)(functions._checkcombochangesnostore(_dotype)));
_smap.Put((Object)("WeekendAdjustment"),(Object)(functions._checkcombochangesnostore(_weekendadjustment)));
_smap.Put((Object)("DOType_Below"),(Object)(functions._checkcombochangesnostore(_dotype_below)));
_smap.Put((Object)("DOType_Above"),(Object)(functions._checkcombochangesnostore(_dotype_above)));
// clears the feedback label after a few seconds
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// If the trimmed map is empty, neither insert nor update runs, but the feedback label and timer
// have already been set.
_rsmap = functions._trimmapofnulls(_smap);
_smap = new anywheresoftware.b4a.objects.collections.Map();
_smap.Initialize();
_recno = (Object)(_csid);
_smap.Put((Object)("id"),_recno);
if (_rsmap.getSize()>0) { 
// Update path: the table is not reloaded, only the form fields are read back from the database
// through _ccpopselected.
if (_recinsert==anywheresoftware.b4a.keywords.Common.False) { 
dbutils._updaterecord2(_cstable,_rsmap,_smap);
_ccpopselected();
}else {
dbutils._insertsingle(_cstable,_rsmap,anywheresoftware.b4a.keywords.Common.True);
// After an insert, the largest id in the table is taken as the new row's id. It is parsed as a
// double and cast to long, so a text result such as "12.0" also works.
_csid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) from "+_cstable)));
functions._updateactiverecord("frmDebitOrderProfiles",_csid);
// With _csid now above 0, the refresh goes on to reload this new row into the form.
_refreshdata();
}
}
return "";
}
/**
 * Uploads a script template for the current row id; the button is enabled only once a row has been
 * loaded.
 */
public String  _btnuploadscriptdoprofiles_click() throws Exception{
functions._uploadtemplate("Script",".txt",_csid,"cldebitorderprofiles");
return "";
}
/**
 * Loads the row whose id equals _csid into the controls, records it as the form's active record
 * and enables the action buttons. Any exception is caught and logged, so the buttons may stay
 * disabled after a failed load.
 */
public String  _ccpopselected() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs2 = null;
anywheresoftware.b4a.objects.collections.List _alist = null;
try { 
functions._updateactiverecord("frmDebitOrderProfiles",_csid);
_alist = new anywheresoftware.b4a.objects.collections.List();
_alist.Initialize();
_alist.Add((Object)(_csid));
// The query is parameterised on id. If no row matches, the loop body never runs and the fields
// keep their previous contents.
_rs2 = main._sqdb.ExecQuery2("select * from "+_cstable+" where id=?",_alist);
while (_rs2.NextRow()) {
_code.setText(_rs2.GetString("Code"));
_description.setText(_rs2.GetString("Description"));
_totalinstallments.setText(_rs2.GetString("TotalInstallments"));
_numberoftrackingdays.setText(_rs2.GetString("NumberOfTrackingDays"));
_numberofdebitorders.setValue(_rs2.GetString("NumberOfDebitOrders"));
_split_s1.setText(_rs2.GetString("Split_s1"));
_split_s2.setText(_rs2.GetString("Split_s2"));
_feebasic.setText(_rs2.GetString("FeeBasic"));
_threshold.setText(_rs2.GetString("Threshold"));
_feebelow.setText(_rs2.GetString("FeeBelow"));
_feeabove.setText(_rs2.GetString("FeeAbove"));
// Each control's tag receives the same stored value as its text, so the loaded value stays on the
// control after the user edits the text.
_code.setTag((Object)(_rs2.GetString("Code")));
_description.setTag((Object)(_rs2.GetString("Description")));
_totalinstallments.setTag((Object)(_rs2.GetString("TotalInstallments")));
_numberoftrackingdays.setTag((Object)(_rs2.GetString("NumberOfTrackingDays")));
_numberofdebitorders.setTag((Object)(_rs2.GetString("NumberOfDebitOrders")));
_split_s1.setTag((Object)(_rs2.GetString("Split_s1")));
_split_s2.setTag((Object)(_rs2.GetString("Split_s2")));
_feebasic.setTag((Object)(_rs2.GetString("FeeBasic")));
_threshold.setTag((Object)(_rs2.GetString("Threshold")));
_feebelow.setTag((Object)(_rs2.GetString("FeeBelow")));
_feeabove.setTag((Object)(_rs2.GetString("FeeAbove")));
_dotype.setValue(_rs2.GetString("DOType"));
_weekendadjustment.setValue(_rs2.GetString("WeekendAdjustment"));
_dotype.setTag((Object)(_rs2.GetString("DOType")));
_weekendadjustment.setTag((Object)(_rs2.GetString("WeekendAdjustment")));
_dotype_below.setValue(_rs2.GetString("DOType_Below"));
_dotype_below.setTag((Object)(_rs2.GetString("DOType_Below")));
_dotype_above.setValue(_rs2.GetString("DOType_Above"));
_dotype_above.setTag((Object)(_rs2.GetString("DOType_Above")));
}
;
_rs2.Close();
// Loading a row always leaves the form in update mode, even right after an insert.
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnuploadscriptdoprofiles.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btneditscriptdoprofiles.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e64) {
			ba.setLastException(e64);
anywheresoftware.b4a.keywords.Common.LogImpl("3110100535","opps",0);
 };
return "";
}
/**
 * Creates fresh wrappers for every control field and sets the defaults. LoadLayout later binds the
 * real layout views to these fields.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
// -1 means no row is selected
_csindexshop = -1L;
_csname = "";
_csid = 0L;
_recinsert = false;
_csfindval = "";
_btnadd = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndelete = new anywheresoftware.b4j.objects.ButtonWrapper();
_txtfind = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tblmain = new anywheresoftware.b4j.objects.TableViewWrapper();
_cstable = "";
_pnlt = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnld = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnlb = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_csformsec = "Debit Order Profiles";
_btnuploadscriptdoprofiles = new anywheresoftware.b4j.objects.ButtonWrapper();
_btneditscriptdoprofiles = new anywheresoftware.b4j.objects.ButtonWrapper();
_code = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_description = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_totalinstallments = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_numberoftrackingdays = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_updatesavelabel = new anywheresoftware.b4a.objects.Timer();
_dotype = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_weekendadjustment = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_numberofdebitorders = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_split_s1 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_split_s2 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_feebasic = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_threshold = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_feebelow = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_feeabove = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_dotype_below = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_dotype_above = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
return "";
}
/**
 * Empties the text, combo value and tag of every editable control, including both fee-type combos.
 */
public String  _cleardata() throws Exception{
_code.setText("");
_description.setText("");
_totalinstallments.setText("");
_numberoftrackingdays.setText("");
_numberofdebitorders.setValue("");
_split_s1.setText("");
_split_s2.setText("");
_feebasic.setText("");
_threshold.setText("");
_feebelow.setText("");
_feeabove.setText("");
_dotype.setValue("");
_weekendadjustment.setValue("");
_code.setTag((Object)(""));
_description.setTag((Object)(""));
_totalinstallments.setTag((Object)(""));
_numberoftrackingdays.setTag((Object)(""));
_numberofdebitorders.setTag((Object)(""));
_split_s1.setTag((Object)(""));
_split_s2.setTag((Object)(""));
_feebasic.setTag((Object)(""));
_threshold.setTag((Object)(""));
_feebelow.setTag((Object)(""));
_feeabove.setTag((Object)(""));
_dotype.setTag((Object)(""));
_weekendadjustment.setTag((Object)(""));
_dotype_below.setValue("");
_dotype_below.setTag((Object)(""));
_dotype_above.setValue("");
_dotype_above.setTag((Object)(""));
return "";
}
/**
 * Translates captions in the bottom, detail and top panes in turn, one recursive walk per pane.
 */
public String  _dolang() throws Exception{
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlb.getObject())));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnld.getObject())));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlt.getObject())));
return "";
}
/**
 * Walks every node under the pane, descending again into nested panes. Button text and label text
 * go through the translation lookup, with each node's current text used as the key.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _mypan) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _tmplab = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _innerpane = null;
BA.IterableList _nodelist = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _n = null;
int _i3 = 0;
_nodelist = _mypan.GetAllViewsRecursive();
{
final int limit = _nodelist.getSize();
_i3 = (int) (0) ;
for (;_i3 < limit ;_i3++ ) {
_n = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_nodelist.Get(_i3)));
// Both instanceof checks are made on every node, so a node is recursed into if it is a pane and
// translated if it is a button or label.
if (_n.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_innerpane = (anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_n.getObject()));
_dosublang(_innerpane);
 };
if (_n.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_btn = (anywheresoftware.b4j.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_n.getObject()));
_btn.setText(main._lt._dot(_btn.getText()));
 };
// labels tagged "s" keep their text untranslated
if (_n.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_tmplab = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_n.getObject()));
if ((_tmplab.getTag()).equals((Object)("s")) == false) { 
_tmplab.setText(main._lt._dot(_tmplab.getText()));};
 };
 }
};
return "";
}
/**
 * Must be called before the form is shown. The BA is set up first, because the layout load and
 * event wiring need it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_pnl.Initialize(ba,"Panel");
// Loading the layout binds its views to the matching fields and makes their events reach the
// handlers here.
_pnl.LoadLayout(ba,"frmDebitOrderProfiles");
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_cstable = "cldebitorderprofiles";
main._sec._getall(_csformsec);
// All three buttons are hidden, then each is shown only when the matching right map's User entry
// is "Yes".
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (main._sec._readd.Get((Object)("User")).equals((Object)("Yes"))) { 
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if (main._sec._reedit.Get((Object)("User")).equals((Object)("Yes"))) { 
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if (main._sec._redelete.Get((Object)("User")).equals((Object)("Yes"))) { 
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.True);};
// Combo items are stored as translated text, so the values saved and later reloaded are the
// translated strings.
_dotype.getItems().Add((Object)(main._lt._dot("Percentage")));
_dotype.getItems().Add((Object)(main._lt._dot("Fixed Cost")));
_dotype.getItems().Add((Object)(main._lt._dot("Hybrid")));
_weekendadjustment.getItems().Add((Object)(main._lt._dot("Before")));
_weekendadjustment.getItems().Add((Object)(main._lt._dot("After")));
_dotype_above.getItems().Add((Object)(main._lt._dot("Percentage")));
_dotype_above.getItems().Add((Object)(main._lt._dot("Fixed Cost")));
_dotype_below.getItems().Add((Object)(main._lt._dot("Percentage")));
_dotype_below.getItems().Add((Object)(main._lt._dot("Fixed Cost")));
// The count choices are plain digits and are not translated.
_numberofdebitorders.getItems().Add((Object)("1"));
_numberofdebitorders.getItems().Add((Object)("2"));
// Runs after the combo items are added; it changes only button and label text, not combo items.
_dolang();
return "";
}
/**
 * Keeps the main anchor pane the same size as the outer panel; callSub dispatches this event
 * directly.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Reloads the list ordered by code, disables everything except Add, and then reselects a row: the
 * current _csid when it is above 0, otherwise the form's stored active record.
 */
public String  _refreshdata() throws Exception{
anywheresoftware.b4a.objects.collections.List _colarray = null;
// column widths: id, code, description
_colarray = new anywheresoftware.b4a.objects.collections.List();
_colarray.Initialize();
_colarray.Add((Object)(0));
_colarray.Add((Object)(81));
_colarray.Add((Object)(169));
functions._filltable("Select id,code,Description from "+_cstable+" order by Code",_tblmain,_colarray,(long) (0));
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btnuploadscriptdoprofiles.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btneditscriptdoprofiles.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Clearing the box first means setting _csfindval is a real text change, even when the value is
// the same as before.
_txtfind.setText("");
_txtfind.setText(_csfindval);
_csname = _csfindval;
if (_csid>0) { 
_ccpopselected();
 }else {
try { 
// fall back to the last active record of this form
if (BA.ObjectToNumber(main._currec.Get((Object)("frmDebitOrderProfiles")))>0) { 
_csid = BA.ObjectToLongNumber(main._currec.Get((Object)("frmDebitOrderProfiles")));
_ccpopselected();
 };
 } 
       catch (Exception e18) {
			ba.setLastException(e18);
anywheresoftware.b4a.keywords.Common.LogImpl("3109445145",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Reads the selected row as id, code, description. Index 2 gives the name and index 0 the id,
 * which is parsed through a double. This handler is also called with a null event from the find
 * box.
 */
public String  _tblmain_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
Object[] _obj = null;
try { 
// Guards against clicks before any row has ever been selected; a later empty selection does not
// reset the index.
if (_csindexshop!=-1) { 
_obj = _tblmain.getSelectedRowValues();
_csname = BA.ObjectToString(_obj[(int) (2)]);
_csid = (long)(Double.parseDouble(BA.ObjectToString(_obj[(int) (0)])));
_ccpopselected();
 };
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
anywheresoftware.b4a.keywords.Common.LogImpl("3109707276",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Records _skippedrows only while a row is selected, so _csindexshop stops being -1 once the user
 * has picked a row.
 */
public String  _tblmain_selectedrowchanged(long _skippedrows,Object[] _newvalues) throws Exception{
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _skippedrows;};
return "";
}
/**
 * Searches column 1 of the table, the code column, for the typed text. When the search reports a
 * match, the clicked-row handler runs to load the selected row.
 */
public String  _txtfind_textchanged(String _oldtext,String _newtext) throws Exception{
boolean _val = false;
_val = functions._findintable(_txtfind.getText(),(long) (1),_tblmain,anywheresoftware.b4a.keywords.Common.True);
if (_val==anywheresoftware.b4a.keywords.Common.True) { 
_tblmain_mouseclicked(null);};
return "";
}
/**
 * Fires once after the 4000 ms interval set on save. It disables itself and blanks the feedback
 * label with a single space.
 */
public String  _updatetimer_tick() throws Exception{
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_lblfeedback.setText(" ");
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE")) {
return _pnl_resize(((Number) args[0]).doubleValue(), ((Number) args[1]).doubleValue());
}
return BA.SubDelegator.SubNotFound;
}
}
