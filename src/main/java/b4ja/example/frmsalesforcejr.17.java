/*
 * Handles events on a sales-rep form whose current row in clsalesreps is keyed by _csid. Upload
 * buttons pass a column name, the .pdf extension, _csid and the table name to
 * functions._uploaddocument, then record an audit entry. View buttons hand the same column name to
 * _showdoc. The ID number handlers query main._sqdb for duplicates, and _recinsert decides whether
 * a typed number may switch the form to an existing row. Exceptions in the field handlers are
 * caught and logged, never rethrown.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

// Click handlers for the identity-of-directors document controls, the ID number focus and text handlers,
// and the inactivated-date key handler.
// Used here, declared elsewhere in the class:
//   public String _buttonpressauditupdate(String _sname,String _changesmessage,String _changetype) throws Exception
//   public String _ccpopselected() throws Exception
//   public String _msgbox(String _mytext,String _mytitle) throws Exception
//   public String _showdoc(String _dbcolname) throws Exception
public class frmsalesforcejr extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	public Common __c = null;
	/**
	 * Id of the row being edited; it scopes uploads, is excluded from the duplicate count, and is
	 * overwritten when a new record's ID number matches an existing row.
	 */
	public long _csid = 0L;
	/**
	 * Only while this is true does typing a long ID number look up and jump to an existing row.
	 */
	public boolean _recinsert = false;
	public TextInputControlWrapper.TextFieldWrapper _idnumber = null;
	public TextInputControlWrapper.TextFieldWrapper _inactivateddate = null;
	public main _main = null;
	public functions _functions = null;

public String  _identityofdirectors2_click() throws Exception{
// The column name is reused as the audit entry's name, so the upload and its audit stay paired by
// the same string.
functions._uploaddocument("IdentityofDirectors2",".pdf",_csid,"clsalesreps");
_buttonpressauditupdate("IdentityofDirectors2","Changed File","Changed File");
return "";
}
public String  _identityofdirectors2v_click() throws Exception{
_showdoc("IdentityofDirectors2");
return "";
}
public String  _identityofdirectors3_click() throws Exception{
functions._uploaddocument("IdentityofDirectors3",".pdf",_csid,"clsalesreps");
_buttonpressauditupdate("IdentityofDirectors3","Changed File","Changed File");
return "";
}
public String  _identityofdirectors3v_click() throws Exception{
_showdoc("IdentityofDirectors3");
return "";
}
public String  _identityofdirectors4_click() throws Exception{
functions._uploaddocument("IdentityofDirectors4",".pdf",_csid,"clsalesreps");
_buttonpressauditupdate("IdentityofDirectors4","Changed File","Changed File");
return "";
}
public String  _identityofdirectors4v_click() throws Exception{
_showdoc("IdentityofDirectors4");
return "";
}
public String  _identityofdirectors5_click() throws Exception{
functions._uploaddocument("IdentityofDirectors5",".pdf",_csid,"clsalesreps");
_buttonpressauditupdate("IdentityofDirectors5","Changed File","Changed File");
return "";
}
public String  _identityofdirectors5v_click() throws Exception{
_showdoc("IdentityofDirectors5");
return "";
}
public String  _idnumber_focuschanged(boolean _hasfocus) throws Exception{
// Checks only when focus leaves the field, not on every keystroke.
if (_hasfocus==__c.False) { 
// Warn when another sales rep already has this ID number
try { if ((long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select count(id) from clsalesreps where id <> "+BA.NumberToString(_csid)+" and  idnumber like ?",Common.ArrayToList(new Object[]{_idnumber.getText()}))))>0L) { 
_msgbox("This ID Number is already in the system","Wronge ID");
// Sends the user back to the field after the warning; the entered text is left as typed.
_idnumber.RequestFocus();
 };
 } 
       catch (Exception e57) {
			ba.setLastException(e57); 
__c.LogImpl("323658506",BA.ObjectToString(__c.LastException(ba)),0);

 };
 };
return "";
}
public String  _idnumber_textchanged(String _old,String _new) throws Exception{
frmdialog _dia = null;
// Lookups start at 13 characters: a 12-character entry is skipped, and each further keystroke
// queries again.
try { if (_new.length()>12 && _recinsert==__c.True) { 
// A new record whose ID number already exists switches to the existing client
try { _csid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select id from clsalesreps where idnumber like ?",Common.ArrayToList(new Object[]{_new}))));
_dia = new frmdialog();
_dia._initialize(ba,main._mainform,"Error!","This IDNumber is already in the Database, changing to Client with this ID Number!","");
_dia._show();
// Runs after _csid has been replaced, so it works with the found row's id.
_ccpopselected();
 } 
       catch (Exception e13) {
			ba.setLastException(e13); 
__c.LogImpl("323724046",BA.ObjectToString(__c.LastException(ba)),0);

 };
 };
 } 
       catch (Exception e16) {
			ba.setLastException(e16); 
__c.LogImpl("323724051",BA.ObjectToString(__c.LastException(ba)),0);

 };
return "";
}
public String  _inactivateddate_event(NodeWrapper.ConcreteEventWrapper _eventname) throws Exception{
Reflection _reflect = null;
String _mc = "";
String _myevent = "";
try { _reflect = new Reflection();
_reflect.Target = _eventname.getObject();
// Key code and event type are read by reflection from the wrapped event and compared as their
// string names.
_mc = BA.ObjectToString(_reflect.RunMethod("getCode"));
_myevent = BA.ObjectToString(_reflect.RunMethod("getEventType"));
// Releasing the back-quote key opens the date picker
switch (BA.switchObjectToInt(_myevent,"KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_mc,"BACK_QUOTE")) {
case 0:
functions._selectdate(_inactivateddate);
// Runs after the picker has written into the field, so _onlydate reshapes the picked value.
_inactivateddate.setText(functions._onlydate(_inactivateddate.getText()));
 break;
}
;
 break;
}
;
 } 
       catch (Exception e12) {
			ba.setLastException(e12); 
__c.LogImpl("322609937",BA.ObjectToString(__c.LastException(ba)),0);

 };
return "";
}
}
