package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

/**
 * Users form: a table of users with find, add, delete and save buttons, several POS form fields
 * filled through a quick lookup, and start and end date fields.
 */
public class frmusers extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public ButtonWrapper _btnsave = null;
public ButtonWrapper _btnadd = null;
public ButtonWrapper _btndelete = null;
public long _csidcode = 0L;
public String _csname = "";
public String _csfindval = "";
public String _cstable = "";
public TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public TextInputControlWrapper.TextFieldWrapper _pos_sales_form = null;

public TextInputControlWrapper.TextFieldWrapper _pos_refund_form = null;

public TextInputControlWrapper.TextFieldWrapper _pos_moneyincash_form = null;

public TextInputControlWrapper.TextFieldWrapper _pos_moneyoutcash_form = null;

public TextInputControlWrapper.TextFieldWrapper _pos_moneyoutcard_form = null;

public TextInputControlWrapper.TextFieldWrapper _startdate = null;

public TextInputControlWrapper.TextFieldWrapper _enddate = null;

public TableViewWrapper _tblmain = null;
public List _lstmenus = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
/**
 * Key handler for the money-in-cash field; the back-quote key fills it from a quick lookup.
 */
public String  _pos_moneyincash_form_event (NodeWrapper.ConcreteEventWrapper refme) throws Exception{
Object originalobj=null;
String eventname="";
String okstate = "";
String oknew = "";
try {
Reflection reflector = new Reflection();
reflector.Target = (Object)(refme.getObject());
okstate = "";
oknew = "";
// The JavaFX key event is read by reflection, and its key code converts to the constant's name,
// such as "BACK_QUOTE".
String keycode = BA.ObjectToString(reflector.RunMethod("getCode"));
eventname = BA.ObjectToString(reflector.RunMethod("getEventType"));
// Only key-released events act, so one key stroke opens the lookup once rather than on both press
// and release.
switch (BA.switchObjectToInt(eventname,"KEY_RELEASED")) {
case 0: {
// the back-quote key opens the quick lookup
switch (BA.switchObjectToInt(keycode,"BACK_QUOTE")) {
case 0: {
frmquicklookup quicklookup = new frmquicklookup();
quicklookup._initialize(ba,_main._mainform,"Vat Types",_lstmenus);
okstate = quicklookup._show();
// An empty result leaves the field's current text in place.
if ((okstate).equals("") == false) { 
_pos_moneyincash_form.setText(okstate);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e35) {
			ba.setLastException(e35);
anywheresoftware.b4a.keywords.Common.LogImpl("3318636054",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _pos_moneyoutcard_form_event (NodeWrapper.ConcreteEventWrapper refme) throws Exception{
Object originalobj=null;
String eventname="";
String okstate = "";
String oknew = "";
try {
Reflection reflector = new Reflection();
reflector.Target = (Object)(refme.getObject());
okstate = "";
oknew = "";
String keycode = BA.ObjectToString(reflector.RunMethod("getCode"));
eventname = BA.ObjectToString(reflector.RunMethod("getEventType"));
switch (BA.switchObjectToInt(eventname,"KEY_RELEASED")) {
case 0: {
// the back-quote key opens the quick lookup
switch (BA.switchObjectToInt(keycode,"BACK_QUOTE")) {
case 0: {
frmquicklookup quicklookup = new frmquicklookup();
quicklookup._initialize(ba,_main._mainform,"pos_moneyoutcard_form",_lstmenus);
okstate = quicklookup._show();
if ((okstate).equals("") == false) { 
_pos_moneyoutcard_form.setText(okstate);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e23) {
			ba.setLastException(e23);
anywheresoftware.b4a.keywords.Common.LogImpl("3318439446",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _pos_moneyoutcash_form_event (NodeWrapper.ConcreteEventWrapper refme) throws Exception{
Object originalobj=null;
String eventname="";
String okstate = "";
String oknew = "";
try {
Reflection reflector = new Reflection();
reflector.Target = (Object)(refme.getObject());
okstate = "";
oknew = "";
String keycode = BA.ObjectToString(reflector.RunMethod("getCode"));
eventname = BA.ObjectToString(reflector.RunMethod("getEventType"));
switch (BA.switchObjectToInt(eventname,"KEY_RELEASED")) {
case 0: {
// the back-quote key opens the quick lookup
switch (BA.switchObjectToInt(keycode,"BACK_QUOTE")) {
case 0: {
frmquicklookup quicklookup = new frmquicklookup();
quicklookup._initialize(ba,_main._mainform,"Vat Types",_lstmenus);
okstate = quicklookup._show();
if ((okstate).equals("") == false) { 
_pos_moneyoutcash_form.setText(okstate);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e23) {
			ba.setLastException(e23);
anywheresoftware.b4a.keywords.Common.LogImpl("3318570518",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _pos_refund_form_event (NodeWrapper.ConcreteEventWrapper refme) throws Exception{
Object originalobj=null;
String eventname="";
String okstate = "";
String oknew = "";
try {
Reflection reflector = new Reflection();
reflector.Target = (Object)(refme.getObject());
okstate = "";
oknew = "";
String keycode = BA.ObjectToString(reflector.RunMethod("getCode"));
eventname = BA.ObjectToString(reflector.RunMethod("getEventType"));
switch (BA.switchObjectToInt(eventname,"KEY_RELEASED")) {
case 0: {
// the back-quote key opens the quick lookup
switch (BA.switchObjectToInt(keycode,"BACK_QUOTE")) {
case 0: {
frmquicklookup quicklookup = new frmquicklookup();
quicklookup._initialize(ba,_main._mainform,"Vat Types",_lstmenus);
okstate = quicklookup._show();
if ((okstate).equals("") == false) { 
_pos_refund_form.setText(okstate);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e23) {
			ba.setLastException(e23);
anywheresoftware.b4a.keywords.Common.LogImpl("3318701590",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _pos_sales_form_event (NodeWrapper.ConcreteEventWrapper refme) throws Exception{
Object originalobj=null;
String eventname="";
String okstate = "";
String oknew = "";
try {
Reflection reflector = new Reflection();
reflector.Target = (Object)(refme.getObject());
okstate = "";
oknew = "";
String keycode = BA.ObjectToString(reflector.RunMethod("getCode"));
eventname = BA.ObjectToString(reflector.RunMethod("getEventType"));
switch (BA.switchObjectToInt(eventname,"KEY_RELEASED")) {
case 0: {
// the back-quote key opens the quick lookup
switch (BA.switchObjectToInt(keycode,"BACK_QUOTE")) {
case 0: {
frmquicklookup quicklookup = new frmquicklookup();
quicklookup._initialize(ba,_main._mainform,"Vat Types",_lstmenus);
okstate = quicklookup._show();
if ((okstate).equals("") == false) { 
_pos_sales_form.setText(okstate);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e23) {
			ba.setLastException(e23);
anywheresoftware.b4a.keywords.Common.LogImpl("3318767126",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Reloads the users table ordered by userid, leaves only Add enabled until a row is selected,
 * restores the find text and the dates from main, then reselects a record if one is known.
 */
public String  _refreshdata() throws Exception{
Object parent = null;
anywheresoftware.b4a.objects.collections.List cw = null;
// column widths of the users table
cw = new anywheresoftware.b4a.objects.collections.List();
cw.Initialize();
cw.Add((Object)(0));
cw.Add((Object)(81));
cw.Add((Object)(169));
// Widths pair with the selected columns in order: id gets 0, userid 81, username 169, so the id
// column takes no visible width.
_functions._filltable("Select id,userid,username from "+_cstable+" order by userid",_tblmain,cw,(long) (0));
// Delete and Save stay disabled while no row is selected.
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_txtfind.setText("");
_txtfind.setText(_csfindval);
// _csname follows the restored find value.
_csname = _csfindval;
_startdate.setText(_main._csuserstartdate);
_enddate.setText(_main._csuserenddate);
// A positive _csidcode reselects that record; at 0 the form falls back to the id remembered under
// "frmUsers" in _main._currec.
if (_csidcode>0) { 
_ccpopselected();
 }else {
// otherwise reselect the record remembered for this form
try { 
// Only an id above 0 counts as a remembered record.
if (BA.ObjectToNumber(_main._currec.Get((Object)("frmUsers")))>0) { 
parent = _main._currec.Get((Object)("frmUsers"));
_csidcode = BA.ObjectToLongNumber(parent);
_ccpopselected();
 };
 } 
       catch (Exception e24) {
			ba.setLastException(e24);
anywheresoftware.b4a.keywords.Common.LogImpl("3317063196",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Key handler for the start date; the back-quote key picks a date, saves it for the signed-in user
 * and reloads the lines.
 */
public String  _startdate_event (NodeWrapper.ConcreteEventWrapper refme) throws Exception{
Object originalobj=null;
String eventname="";
anywheresoftware.b4a.objects.collections.Map data = null;
anywheresoftware.b4a.objects.collections.Map where = null;
try {
Reflection reflector = new Reflection();
reflector.Target = (Object)(refme.getObject());
String keycode = BA.ObjectToString(reflector.RunMethod("getCode"));
eventname = BA.ObjectToString(reflector.RunMethod("getEventType"));
switch (BA.switchObjectToInt(eventname,"KEY_RELEASED")) {
case 0: {
// the back-quote key opens the date picker and stores the chosen start date
switch (BA.switchObjectToInt(keycode,"BACK_QUOTE")) {
case 0: {
_functions._selectdate(_startdate);
// The picked value is cut to a date only before it is stored, so the field, _main._csuserstartdate
// and the database all hold the same text.
_startdate.setText(_functions._onlydate(_startdate.getText()));
// Kept in main so that _refreshdata writes it back into the field when the form is reloaded.
_main._csuserstartdate = _startdate.getText();
data = new anywheresoftware.b4a.objects.collections.Map();
data.Initialize();
data.Put((Object)("StartDate"),(Object)(_startdate.getText()));
where = new anywheresoftware.b4a.objects.collections.Map();
where.Initialize();
where.Put((Object)("id"),(Object)(_main._csuserid));
_dbutils._updaterecord2("clusers",data,where);
// Reloads the lines after the new start date is saved.
_poplinestranses();
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e25) {
			ba.setLastException(e25);
anywheresoftware.b4a.keywords.Common.LogImpl("3316932122",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
}
