/*
 * Handles the key and mouse events of a sales rep form's four tables: admin profiles, allowed
 * schedules, audits and audit documents. Each table's selectedcellchanged handler stores the
 * clicked row and column in fields, and the matching key handler later uses them to pick the row
 * to delete, change or fill in. The key handlers open a frmlookup dialog to choose a value and
 * write the change through dbutils, keyed by the row id held in the table. They then refresh or
 * patch the table and, on success, log the old and new values with _buttonpressauditupdate. _csid
 * scopes inserts and lookups to the current sales rep.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.jstringfunctions;
import javafx.scene.control.Label;

public class frmsalesforcejr extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	public Common __c = null;
	/**
	 * Current sales rep id; it is concatenated into lookup SQL and stored as the owner of newly
	 * inserted profile and schedule rows.
	 */
	public long _csid = 0L;
	public long _csauditid = 0L;
	/**
	 * Written by both audit handlers: first the selected row index, then replaced by the audit id
	 * from column 6 when the row is clicked.
	 */
	public long _csindexaudit = 0L;
	public TextInputControlWrapper.TextFieldWrapper _description = null;
	public TextInputControlWrapper.TextFieldWrapper _datecreated = null;
	public TextInputControlWrapper.TextFieldWrapper _datecompleted = null;
	public TextInputControlWrapper.TextFieldWrapper _assesmentresult = null;
	public TableViewWrapper _clsalesrepsadminprofile = null;
	public TableViewWrapper _clsalesrepsallowedschedules = null;
	public TableViewWrapper _clsalesrepsaudits = null;
	public TableViewWrapper _clsalesrepauditsdocs = null;
	/**
	 * Each row/column pair is written only by its table's selectedcellchanged handler and starts
	 * at 0, so a key released before any selection acts on row 0, column 0.
	 */
	public int _gclsalesrepsadminprofilerowindex = 0;
	public int _gclsalesrepsadminprofilecolindex = 0;
	public int _gclsalesrepauditsdocsrowindex = 0;
	public int _gclsalesrepauditsdocscolindex = 0;
	public int _gclsalesrepsallowedschedulesrowindex = 0;
	public int _gclsalesrepsallowedschedulescolindex = 0;
	public ComboBoxWrapper _currentstatus = null;
	public main _main = null;
	public dbutils _dbutils = null;

/**
 * Runs only for a released BACK_QUOTE key; the key code and event type are read from the
 * underlying event by reflection and compared as strings.
 */
public String  _clsalesrepauditsdocs_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
try {
Reflection _reflprop = new Reflection();
_reflprop.Target = _event.getObject();
String _key = BA.ObjectToString(_reflprop.RunMethod("getCode"));
String _value1 = BA.ObjectToString(_reflprop.RunMethod("getEventType"));
// switchObjectToInt gives the position of the matching string, or -1 for no match, which falls to
// default.
switch (BA.switchObjectToInt(_value1,"KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0:
// Only the description column can be edited
if (_gclsalesrepauditsdocscolindex==2) {
// Row layout used here: column 0 is the document type, 2 the description and 6 the record id.
Object[] _ldata = (Object[]) _clsalesrepauditsdocs.getItems().Get(_gclsalesrepauditsdocsrowindex);
String _docdeve = BA.ObjectToString(_ldata[2]);
String _id = BA.ObjectToString(_ldata[6]);
if (BA.ObjectToString(_ldata[0]).equals("Contract review Document")) {
frmlookup _flkp = new frmlookup();
List _fields_to_show = new List();
_fields_to_show.Initialize();
_fields_to_show.Add("ExternalRef");
List _labels_titles = new List();
_labels_titles.Initialize();
_labels_titles.Add(250);
// The lookup lists ExternalRef values from this rep's active policies; an empty result is treated
// as no choice.
_flkp._initialize(ba,main._mainform,"External References","select ExternalRef from clcustomerpolicies Where SalesRep = "+BA.NumberToString(_csid)+" And PolicyActive = 'Yes' ",_fields_to_show,"ExternalRef",0L,0L,"",__c.False,_labels_titles,"non",__c.True);
String _sqlobject_string = _flkp._show();
if (!_sqlobject_string.equals("")) {
jstringfunctions _jsf = new jstringfunctions();
_jsf._initialize(ba);
// Replace the "?" placeholder, or else the last 7 characters, with the chosen reference
String _newdescription;
if (_jsf._right(_docdeve,1L).equals("?")) {
_newdescription = _docdeve.replace("?"," "+_sqlobject_string);
} else {
// Example: "Review ABC1234" has no trailing "?", so its last 7 characters "ABC1234" become " R9",
// giving "Review  R9"; String.replace swaps every occurrence, so a match earlier in the text
// changes too.
_newdescription = _docdeve.replace(_jsf._right(_docdeve,7L)," "+_sqlobject_string);
}
Map _keyvalues = new Map();
_keyvalues.Initialize();
_keyvalues.Put("id",_id);
Map _dbvalues = new Map();
_dbvalues.Initialize();
_dbvalues.Put("DocumentDescription",_newdescription);
boolean _updated = dbutils._updaterecord2("clsalesrepauditsdocs",_dbvalues,_keyvalues);
// The table is reloaded whether or not the update succeeded.
_poplinesclsalesrepauditsdocs();
if (_updated) {
List _queryargs = new List();
_queryargs.Initialize();
_queryargs.Add(_id);
// The value passed as the old description is read back from the database by id after the update
// has run.
_buttonpressauditupdate("Contract review Document",main._sqdb.ExecQuerySingleResult2("SELECT DocumentDescription FROM clsalesrepauditsdocs WHERE id = ?",_queryargs),_newdescription);
}
}
}
}
break;
default:
break;
}
break;
default:
break;
}
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("319595362",BA.ObjectToString(Common.LastException(ba)),0);
}
return "";
}
/**
 * Only records the position; the key handlers read it later.
 */
public String  _clsalesrepauditsdocs_selectedcellchanged(int _row,int _col,Object _barline) throws Exception{
_gclsalesrepauditsdocsrowindex = _row;
_gclsalesrepauditsdocscolindex = _col;
return "";
}
/**
 * DELETE or SUBTRACT removes the selected row, INSERT or ADD inserts one, and BACK_QUOTE changes
 * the profile when column 0 is selected.
 */
public String  _clsalesrepsadminprofile_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
try {
Reflection _reflprop = new Reflection();
_reflprop.Target = _event.getObject();
String _key = BA.ObjectToString(_reflprop.RunMethod("getCode"));
String _value1 = BA.ObjectToString(_reflprop.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_value1,"KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_key,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0:
case 1:
// Remove the selected admin profile
try {
// Column 5 of a row holds the clsalesrepsadminprofile record id.
long _line1 = BA.ObjectToLongNumber(((Object[]) _clsalesrepsadminprofile.getItems().Get(_gclsalesrepsadminprofilerowindex))[5]);
// The profile code is fetched before the delete because the subquery needs the link row to still
// exist.
String _idcode = main._sqdb.ExecQuerySingleResult("SELECT Code FROM clfuneralpolicyadminprofiles WHERE id IN (SELECT adminprofileid FROM clsalesrepsadminprofile WHERE id = "+BA.NumberToString(_line1)+")");
Map _keyvalues = new Map();
_keyvalues.Initialize();
_keyvalues.Put("id",_line1);
boolean _deletedownloaded_row = dbutils._deleterecord("clsalesrepsadminprofile",_keyvalues,"Base");
// The row is removed from the table even when the database delete reports false.
_clsalesrepsadminprofile.getItems().RemoveAt(_gclsalesrepsadminprofilerowindex);
if (_deletedownloaded_row) {
_buttonpressauditupdate("Deleting sales rep admin profile for "+_description.getText(),_idcode,"");
}
// This break, and the one in the catch, keep control from falling through into the insert case.
break;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("321889051",BA.ObjectToString(Common.LastException(ba)),0);
break;
}
case 2:
case 3:
// Add an admin profile chosen from the lookup
{
long _line = 0L;
Map _keyvalues = new Map();
_keyvalues.Initialize();
_keyvalues.Put("salesrepid",_csid);
frmlookup _flkp = new frmlookup();
List _fields_to_show = new List();
_fields_to_show.Initialize();
_fields_to_show.Add("id");
_fields_to_show.Add("Description");
List _labels_titles = new List();
_labels_titles.Initialize();
_labels_titles.Add(0);
_labels_titles.Add(250);
// The lookup is expected to return a numeric profile id; a value above 0 counts as a choice, and a
// non-numeric result throws into the outer catch and is logged.
_flkp._initialize(ba,main._mainform,"Profile Types","select id,Code from clfuneralpolicyadminprofiles ",_fields_to_show,"Code",1L,0L,"",__c.False,_labels_titles,"non",__c.False);
String _sqlobject_string = _flkp._show();
if (Double.parseDouble(_sqlobject_string)>0.0) {
_keyvalues.Put("adminprofileid",_sqlobject_string);
// Despite its name, the flag holds the insert result.
boolean _deletedownloaded_row = dbutils._insertsingle("clsalesrepsadminprofile",_keyvalues,__c.True);
long _newrcrdid = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) as thii from clsalesrepsadminprofile where salesrepid="+BA.NumberToString(_csid)));
_poplinesclsalesrepsadminprofile();
if (_deletedownloaded_row) {
String _idcode = main._sqdb.ExecQuerySingleResult("SELECT Code FROM clfuneralpolicyadminprofiles WHERE id = "+_sqlobject_string);
_buttonpressauditupdate("Adding sales rep admin profile for "+_description.getText(),"",_idcode);
}
}
break;
}
case 4:
// Change the admin profile of the selected row
if (_gclsalesrepsadminprofilecolindex==0) {
Object[] _ldata = (Object[]) _clsalesrepsadminprofile.getItems().Get(_gclsalesrepsadminprofilerowindex);
// Column 0 holds the Label node whose text is the profile code, so editing it updates the table in
// place.
LabelWrapper _lbltxt = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _ldata[0]);
String _oldvalue = _lbltxt.getText();
frmlookup _flkp = new frmlookup();
List _fields_to_show = new List();
_fields_to_show.Initialize();
_fields_to_show.Add("id");
_fields_to_show.Add("Description");
List _labels_titles = new List();
_labels_titles.Initialize();
_labels_titles.Add(0);
_labels_titles.Add(250);
_flkp._initialize(ba,main._mainform,"Policy Types","select id,Code from clfuneralpolicyadminprofiles ",_fields_to_show,"Code",1L,0L,"",__c.False,_labels_titles,"non",__c.False);
String _sqlobject_string = _flkp._show();
if (Double.parseDouble(_sqlobject_string)>0.0) {
Map _valuekeys = new Map();
_valuekeys.Initialize();
_valuekeys.Put("id",_ldata[5]);
Map _dbkeys = new Map();
_dbkeys.Initialize();
_dbkeys.Put("adminprofileid",_sqlobject_string);
// The label shows the new code before the database update is attempted.
_lbltxt.setText(main._sqdb.ExecQuerySingleResult("select Code from clfuneralpolicyadminprofiles where id="+_sqlobject_string));
if (dbutils._updaterecord2("clsalesrepsadminprofile",_dbkeys,_valuekeys)) {
_buttonpressauditupdate("Changing sales rep admin profile for "+_description.getText(),_oldvalue,_lbltxt.getText());
}
}
}
break;
default:
break;
}
break;
default:
break;
}
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("321889118",BA.ObjectToString(Common.LastException(ba)),0);
}
return "";
}
public String  _clsalesrepsadminprofile_selectedcellchanged(int _row,int _col,Object _barline) throws Exception{
_gclsalesrepsadminprofilerowindex = _row;
_gclsalesrepsadminprofilecolindex = _col;
return "";
}
/**
 * Uses the same key mapping as the admin profile table: delete, insert, or change on column 0.
 */
public String  _clsalesrepsallowedschedules_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
try {
Reflection _reflprop = new Reflection();
_reflprop.Target = _event.getObject();
String _key = BA.ObjectToString(_reflprop.RunMethod("getCode"));
String _value1 = BA.ObjectToString(_reflprop.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_value1,"KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_key,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0:
case 1:
// Remove the selected allowed schedule
try {
// Column 5 holds the clsalesrepsallowedschedules record id.
long _line1 = BA.ObjectToLongNumber(((Object[]) _clsalesrepsallowedschedules.getItems().Get(_gclsalesrepsallowedschedulesrowindex))[5]);
Map _keyvalues = new Map();
_keyvalues.Initialize();
_keyvalues.Put("id",_line1);
boolean _deletedownloaded_row = dbutils._deleterecord("clsalesrepsallowedschedules",_keyvalues,"Base");
_clsalesrepsallowedschedules.getItems().RemoveAt(_gclsalesrepsallowedschedulesrowindex);
if (_deletedownloaded_row) {
// The removed record's id, not its description, is logged as the old value.
_buttonpressauditupdate("Sales Agent allowed schedules removed",BA.NumberToString(_line1),"");
}
break;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("325100314",BA.ObjectToString(Common.LastException(ba)),0);
break;
}
case 2:
case 3:
// Add a schedule chosen from the lookup
{
long _line = 0L;
Map _keyvalues = new Map();
_keyvalues.Initialize();
_keyvalues.Put("SalesRepId",_csid);
frmlookup _flkp = new frmlookup();
List _fields_to_show = new List();
_fields_to_show.Initialize();
_fields_to_show.Add("id");
_fields_to_show.Add("Code");
List _labels_titles = new List();
_labels_titles.Initialize();
_labels_titles.Add(0);
_labels_titles.Add(250);
_flkp._initialize(ba,main._mainform,"Categories","select id,Description from clpaymentschedules ",_fields_to_show,"Description",1L,0L,"",__c.False,_labels_titles,"non",__c.False);
String _sqlobject_string = _flkp._show();
// A value above 0 is taken as a chosen schedule id; a non-numeric result throws and is logged by
// the outer catch.
if (Double.parseDouble(_sqlobject_string)>0.0) {
List _bsschedules = new List();
_bsschedules.Initialize();
_bsschedules.Add(_sqlobject_string);
_keyvalues.Put("scheduleid",_sqlobject_string);
boolean _deletedownloaded_row = dbutils._insertsingle("clsalesrepsallowedschedules",_keyvalues,__c.True);
// The new record id is taken as the highest id for this rep, so it assumes the insert just made is
// the newest.
long _newrcrdid = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) as thii from clsalesrepsallowedschedules where SalesRepId="+BA.NumberToString(_csid)));
// Appends a single row with the schedule description and new id instead of reloading the table.
_addrowclsalesrepsallowedschedules(main._sqdb.ExecQuerySingleResult("select Description from clpaymentschedules where id="+_sqlobject_string),BA.NumberToString(_newrcrdid));
if (_deletedownloaded_row) {
_buttonpressauditupdate("Sales Agent allowed schedules added","",_sqlobject_string);
}
}
break;
}
case 4:
// Change the schedule of the selected row
if (_gclsalesrepsallowedschedulescolindex==0) {
long _line = 0L;
Map _keyvalues = new Map();
_keyvalues.Initialize();
_keyvalues.Put("SalesRepId",_csid);
frmlookup _flkp = new frmlookup();
List _fields_to_show = new List();
_fields_to_show.Initialize();
_fields_to_show.Add("id");
_fields_to_show.Add("Code");
List _labels_titles = new List();
_labels_titles.Initialize();
_labels_titles.Add(0);
_labels_titles.Add(250);
_flkp._initialize(ba,main._mainform,"Categories","select id,Description from clpaymentschedules ",_fields_to_show,"Description",1L,0L,"",__c.False,_labels_titles,"non",__c.False);
String _sqlobject_string = _flkp._show();
// Unlike the insert path, any non-empty lookup result is accepted here.
if (!_sqlobject_string.equals("")) {
Object[] _ldata = (Object[]) _clsalesrepsallowedschedules.getItems().Get(_gclsalesrepsallowedschedulesrowindex);
// The column index is always 0 at this point, so this is the schedule label.
LabelWrapper _lbltxt = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _ldata[_gclsalesrepsallowedschedulescolindex]);
String _oldvalue = _lbltxt.getText();
_lbltxt.setText(main._sqdb.ExecQuerySingleResult("select Description from clpaymentschedules where id="+_sqlobject_string));
Map _dbkeys = new Map();
_dbkeys.Initialize();
// The row's record id from column 5 is the update key.
_dbkeys.Put("id",_ldata[5]);
Map _dbvalues = new Map();
_dbvalues.Initialize();
List _bsschedules = new List();
_bsschedules.Initialize();
_bsschedules.Add(_sqlobject_string);
_dbvalues.Put("scheduleid",_sqlobject_string);
if (dbutils._updaterecord2("clsalesrepsallowedschedules",_dbvalues,_dbkeys)) {
_buttonpressauditupdate("Sales Agent allowed schedules changed",_oldvalue,_lbltxt.getText());
}
}
}
break;
default:
break;
}
break;
default:
break;
}
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("325100389",BA.ObjectToString(Common.LastException(ba)),0);
}
return "";
}
public String  _clsalesrepsallowedschedules_selectedcellchanged(int _row,int _col,Object _barline) throws Exception{
_gclsalesrepsallowedschedulesrowindex = _row;
_gclsalesrepsallowedschedulescolindex = _col;
return "";
}
/**
 * Loads the clicked audit into the edit fields: column 6 is the audit id, 5 the creation date, 4
 * the completion date, 3 the result and 2 the status.
 */
public String  _clsalesrepsaudits_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception{
try {
Object[] _ldata = _clsalesrepsaudits.getSelectedRowValues();
String _mycoldata3 = BA.ObjectToString(_ldata[6]);
String _mycoldata4 = BA.ObjectToString(_ldata[5]);
String _mycoldata5 = BA.ObjectToString(_ldata[4]);
String _header = BA.ObjectToString(_ldata[2]);
String _rslt = BA.ObjectToString(_ldata[3]);
// Both ids come from column 6, overwriting the row index stored by selectedrowchanged.
_csindexaudit = (long) Double.parseDouble(_mycoldata3);
_csauditid = (long) Double.parseDouble(_mycoldata3);
_datecreated.setText(_mycoldata4);
// Each control's tag receives a copy of the loaded value, so the shown text and the value as
// loaded sit side by side.
_datecreated.setTag(_datecreated.getText());
_datecompleted.setText(_mycoldata5);
_datecompleted.setTag(_datecompleted.getText());
_assesmentresult.setText(_rslt);
_assesmentresult.setTag(_assesmentresult.getText());
_currentstatus.setValue(_header);
_currentstatus.setTag(_currentstatus.getValue());
// The dependent tables are reloaded only after the audit id and fields have been set for the new
// row.
_poplinesclsalesrepauditsdocs();
_poplinesclsalerepaudititems();
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("319267617",BA.ObjectToString(Common.LastException(ba)),0);
}
return "";
}
/**
 * getSelectedRow returns -1 when nothing is selected, and in that case the stored index is kept.
 */
public String  _clsalesrepsaudits_selectedrowchanged(long _index,Object[] _item) throws Exception{
if (_clsalesrepsaudits.getSelectedRow()!=-1) {
_csindexaudit = _index;
}
return "";
}
}
