/*
 * Edits a sales rep record on a JavaFX form and keeps an audit trail of what the user changed.
 * Releasing the back-quote key in the bank or client category field opens a lookup dialog, and the
 * chosen id fills the related fields from the database. _auditofchangesgridloop compares each text
 * field or combo box on a panel with its Tag and writes one clSalesRepsChanges row per difference,
 * keyed by _csid. The add button puts the form into insert mode, and the filter buttons reload the
 * list through _refreshdata.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4j.agraham.reflection.Reflection;

public class frmsalesforcejr extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
/**
 * Id of the rep being edited; every audit row stores it as repid.
 */
public long _csid = 0L;
/**
 * Holds the clbanks id picked in the bank lookup; the code, branch and default account type are
 * read back by this id.
 */
public long _bankid = 0L;
/**
 * Holds the clcustomercategory id picked in the category lookup.
 */
public long _assignedclientcategoryid = 0L;
/**
 * In the shown code, only _btnadd_action sets this, and it sets it to True.
 */
public boolean _recinsert = false;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _code = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _appointmentdate = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bank = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _branch = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _assignedclientcategory = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _accounttype = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _typeofrep = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;

/**
 * The wrapper exposes only the raw event object, so reflection reads its key code and event type.
 * Only a released back-quote key does anything; pressed and typed events fall through.
 */
public String  _assignedclientcategory_event(final anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
try {
Reflection _fldgrid = new Reflection();
_fldgrid.Target = _ev.getObject();
String _kc = BA.ObjectToString(_fldgrid.RunMethod("getCode"));
String _eventtype = BA.ObjectToString(_fldgrid.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
// the back-quote key opens the customer category lookup
switch (BA.switchObjectToInt(_kc,"BACK_QUOTE")) {
case 0: {
b4ja.example.frmlookup _frm = new b4ja.example.frmlookup();
anywheresoftware.b4a.objects.collections.List _fldnames = new anywheresoftware.b4a.objects.collections.List();
_fldnames.Initialize();
_fldnames.Add((Object)("id"));
_fldnames.Add((Object)("Description"));
// One width per lookup column, in the same order as the field names.
anywheresoftware.b4a.objects.collections.List _fldwidth = new anywheresoftware.b4a.objects.collections.List();
_fldwidth.Initialize();
_fldwidth.Add((Object)(0));
_fldwidth.Add((Object)(250));
_frm._initialize(ba,_main._mainform,"Customer Categories","select id,description from clcustomercategory ",_fldnames,"Description",(long)(1),(long)(0),"",anywheresoftware.b4a.keywords.Common.False,_fldwidth,"non",anywheresoftware.b4a.keywords.Common.False);
String _result = _frm._show();
// The text is captured before it is overwritten so the audit call can record the before and after
// values.
String _old = _assignedclientcategory.getText();
// An empty result means no row was chosen, and the id and text then stay as they were. The result
// is parsed as a double and truncated, so "7" and "7.0" both give 7. Non-numeric text throws and
// is caught below.
if ((_result).equals("") == false) { 
_assignedclientcategoryid = (long)(Double.parseDouble(_result));
anywheresoftware.b4a.objects.collections.List _wherestatementbm = new anywheresoftware.b4a.objects.collections.List();
_wherestatementbm.Initialize();
_wherestatementbm.Add((Object)(_result));
// The shown description is read again from the table by the bound id.
_assignedclientcategory.setText(_main._sqdb.ExecQuerySingleResult2("select description from clcustomercategory where id=?",_wherestatementbm));
_buttonpressauditupdate("Assigned client category changed",_old,_assignedclientcategory.getText());
 };
 break; }
default: {
 break; }
}
;
 break; }
default: {
 break; }
}
;
 } 
       catch (Exception e53) {
			// Any failure, including a bad parse or a failed query, is logged, and the handler
			// still returns "".
			ba.setLastException(e53);Common.LogImpl("324379428",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Only the panel's direct children are checked, so controls inside nested panes are never
 * compared. Both the Tag and the current value go through _functions._checknull with an empty
 * default before the comparison. For example, a Tag of "Smith" with the text "Smyth" gives one row
 * with OldValue "Smith", NewValue "Smyth" and changesMadeTo set to the field's id.
 */
public String  _auditofchangesgridloop(final anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _mypanel) throws Exception{
Object _o = null;
anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _mytextfield = null;
anywheresoftware.b4j.objects.ComboBoxWrapper _mycombobox = null;
anywheresoftware.b4a.objects.collections.Map _values = null;
final anywheresoftware.b4a.BA.IterableList group7 = _mypanel;
final int groupLen7 = group7.getSize()
;int index7 = 0;
;
// every changed text field or combo box is written to the changes table
for (; index7 < groupLen7;index7++){
_o = group7.Get(index7);
// The try sits inside the loop, so a failed insert for one control is logged and the loop goes on
// to the next child.
try { 
if (_o instanceof javafx.scene.control.TextField) { 
_mytextfield = (anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper(), (javafx.scene.control.TextField)(_o));
if ((_functions._checknull(BA.ObjectToString(_mytextfield.getTag()),"").equals(_functions._checknull(_mytextfield.getText(),""))) == false) { 
_values = new anywheresoftware.b4a.objects.collections.Map();
_values.Initialize();
_values.Put((Object)("repid"),(Object)(_csid));
_values.Put((Object)("changesMadeTo"),(Object)(_mytextfield.getId()));
_values.Put((Object)("OldValue"),_mytextfield.getTag());
_values.Put((Object)("NewValue"),(Object)(_mytextfield.getText()));
_values.Put((Object)("ChangeDate"),(Object)(DateTime.Date(DateTime.getNow())));
_values.Put((Object)("ChangedBy"),(Object)(_main._csusername));
_dbutils._insertsingle("clSalesRepsChanges",_values,anywheresoftware.b4a.keywords.Common.True);
 };
 }else 
{ 
// Any other node type, such as a label or button, is skipped.
if (_o instanceof javafx.scene.control.ComboBox) { 
_mycombobox = (anywheresoftware.b4j.objects.ComboBoxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ComboBoxWrapper(), (javafx.scene.control.ComboBox<?>)(_o));
if ((_functions._checknull(BA.ObjectToString(_mycombobox.getTag()),"").equals(_functions._checknull(BA.ObjectToString(_mycombobox.getValue()),""))) == false) { 
_values = new anywheresoftware.b4a.objects.collections.Map();
_values.Initialize();
_values.Put((Object)("repid"),(Object)(_csid));
_values.Put((Object)("changesMadeTo"),(Object)(_mycombobox.getId()));
_values.Put((Object)("OldValue"),_mycombobox.getTag());
// NewValue gets the selected object itself, while the comparison above used its string form.
_values.Put((Object)("NewValue"),_mycombobox.getValue());
_values.Put((Object)("ChangeDate"),(Object)(DateTime.Date(DateTime.getNow())));
_values.Put((Object)("ChangedBy"),(Object)(_main._csusername));
_dbutils._insertsingle("clSalesRepsChanges",_values,anywheresoftware.b4a.keywords.Common.True);
 };
 }}
;
 } 
       catch (Exception e28) {
			// This logs a fixed message first and then the actual exception.
			ba.setLastException(e28);Common.LogImpl("329032485","Something unimportant I hope",0);
anywheresoftware.b4a.keywords.Common.LogImpl("329032486",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }
;
return "";
}
/**
 * The lookup returns a clbanks id. Three single-value queries then fill the bank code, the branch
 * code and the account type from that row.
 */
public String  _bank_event(final anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
try {
Reflection _fldgrid = new Reflection();
_fldgrid.Target = _ev.getObject();
String _kc = BA.ObjectToString(_fldgrid.RunMethod("getCode"));
String _eventtype = BA.ObjectToString(_fldgrid.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
// the back-quote key opens the bank lookup
switch (BA.switchObjectToInt(_kc,"BACK_QUOTE")) {
case 0: {
b4ja.example.frmlookup _frm = new b4ja.example.frmlookup();
anywheresoftware.b4a.objects.collections.List _fldnames = new anywheresoftware.b4a.objects.collections.List();
_fldnames.Initialize();
_fldnames.Add((Object)("Code"));
_fldnames.Add((Object)("BranchCode"));
anywheresoftware.b4a.objects.collections.List _fldwidth = new anywheresoftware.b4a.objects.collections.List();
_fldwidth.Initialize();
_fldwidth.Add((Object)(0));
_fldwidth.Add((Object)(100));
_fldwidth.Add((Object)(250));
_frm._initialize(ba,_main._mainform,"Banks","SELECT id,code,BranchCode FROM clbanks ",_fldnames,"Code",(long)(1),(long)(0),"",anywheresoftware.b4a.keywords.Common.False,_fldwidth,"non",anywheresoftware.b4a.keywords.Common.False);
String _result = _frm._show();
if ((_result).equals("") == false) { 
_bankid = (long)(Double.parseDouble(_result));
_bank.setText(_main._sqdb.ExecQuerySingleResult("select code from clbanks where id="+BA.NumberToString(_bankid)));
_branch.setText(_main._sqdb.ExecQuerySingleResult("select BranchCode from clbanks where id="+BA.NumberToString(_bankid)));
// This replaces any account type the user chose before with the bank's DefaultAccountType. Unlike
// the category lookup, this path makes no audit call.
_accounttype.setValue((Object)(_main._sqdb.ExecQuerySingleResult("select DefaultAccountType from clbanks where id="+BA.NumberToString(_bankid))));
 };
 break; }
default: {
 break; }
}
;
 break; }
default: {
 break; }
}
;
 } 
       catch (Exception e41) {
			ba.setLastException(e41);Common.LogImpl("322872098",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public String  _btnactive_click() throws Exception{
// Lists only reps whose agentactive is 'Yes'.
_refreshdata("agentactive like 'Yes'");
return "";
}
/**
 * Save is enabled and insert mode is set before focus moves to the code field. The type-of-rep
 * default is applied before _cleardata runs.
 */
public String  _btnadd_action() throws Exception{
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_recinsert = anywheresoftware.b4a.keywords.Common.True;
_code.RequestFocus();
_typeofrep.setValue((Object)("Juristic Rep"));
_cleardata();
return "";
}
public String  _btnall_click() throws Exception{
// like '%' matches every non-null value, and the is null clause adds rows with no value, so every
// rep is listed.
_refreshdata("(agentactive like '%' or agentactive is null)");
return "";
}
public String  _btnappointdate_click() throws Exception{
try { 
// The date picker writes into the text field, and _onlydate then keeps only the date part of that
// text.
_functions._selectdate(_appointmentdate);
_appointmentdate.setText(_functions._onlydate(_appointmentdate.getText()));
// The audit call passes fixed labels, not the old and new dates, so it records only that the
// button was pressed.
_buttonpressauditupdate("Appointment Date button clicked","Appointment Date","Appointment Date");
 } 
       catch (Exception e11) {
			ba.setLastException(e11);Common.LogImpl("322806534",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
}
