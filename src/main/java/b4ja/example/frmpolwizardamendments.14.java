/*
 * Loads a customer's policy into an amendment form and handles the form's table events. show reads
 * the customer row and several policy identifiers from the database into fields, then refreshes
 * the form and blocks on ShowAndWait. Each table's selectedcellchanged handler saves the selected
 * row and column in shared fields. The key handlers later read those fields to open a stored
 * document or delete an add-on policy line, so a cell must be selected before a key is released.
 * updatepeoplecovered rebuilds a policy line's covers from cover templates, and updatepremium sums
 * the premiums of the master policy into a label.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.jstringfunctions;

import javafx.scene.control.Label;

public class frmpolwizardamendments extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
/**
 * Inception date bound as the base of DATE_ADD when updatepeoplecovered copies covers, so each
 * EffectiveDate is counted from it.
 */
public String _incepdate = "";
public int _gtblpolicymembersrowindex = 0;
public int _gtblpolicymemberscolindex = 0;
/**
 * Row of the last selected tblpolicy cell; tblpolicy_event deletes the line at this row.
 */
public int _gtblpolicyrowindex = 0;
public int _gtblpolicycolindex = 0;
/**
 * Position and value of the last selected tbldocs cell; tbldocevent_event reads the row and column
 * to open a document.
 */
public int _gdocrowindex = 0;
public int _gdoccolindex = 0;
public Object _gdoccell = null;
/**
 * Stage taken from column 9 of the member or beneficiary row last clicked.
 */
public String _cscurstage = "";
public long _csscustomerid = 0L;
/**
 * Customer row, already moved to its first record by show.
 */
public SQL.ResultSetWrapper _cscustrec = null;
public long _combinedpolicystepid = 0L;
public long _combinedpolicygroupproductid = 0L;
/**
 * Lowest clcustomerpolicies id sharing this record's batch id, group product and customer; 0 when
 * the lookup fails.
 */
public long _combinedpolicyfirstrec = 0L;
public long _combinedpolicythisrec = 0L;
public String _combinedpolicyissplit = "";
/**
 * Numeric copy of the premium label, reset to 0 whenever the sum cannot be parsed.
 */
public double _totalpremium = 0.0;
/**
 * Batch id of this policy record; show falls back to today's date from functions when the lookup
 * throws.
 */
public String _policyapplicationbatchid = "";
public JFX _fx = null;
public Form _frm = null;
/**
 * Set on a CONTROL key press in either table and cleared only on a CONTROL release in tblpolicy.
 */
public boolean _ctrlhooked = false;
/**
 * Id of the clcustomerpolicies row being amended; 0 on entry to show makes it call
 * _insertnewpolicy.
 */
public long _customerpolicyid = 0L;
/**
 * policyID column of the customer policy row, used by updatepremium to filter tblpolicysub on
 * MasterPolicyID.
 */
public long _policysalesid = 0L;
public String _stage = "";
public LabelWrapper _totpremium = null;
public TableViewWrapper _tblpolicymembers = null;
public TableViewWrapper _tblbenificiaries = null;
public LabelWrapper _formtitle = null;
public TableViewWrapper _tbldocs = null;
public TextInputControlWrapper.TextFieldWrapper _title = null;
public TextInputControlWrapper.TextFieldWrapper _idnumber = null;
public TextInputControlWrapper.TextFieldWrapper _dateofbirth = null;
public ComboBoxWrapper _gender = null;
public TableViewWrapper _tblpolicy = null;
public ButtonWrapper _btnaddproductmain = null;
public ButtonWrapper _btnaddproductmember = null;
public TableViewWrapper _tblpolicysubcovers = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;

/**
 * Returns an empty string in every path; the form is shown only for an existing policy.
 */
public String  _show(long _customerid,long _custpolicyid) throws Exception{
boolean _parsepolicycovers = false;
List _args = null;
_parsepolicycovers = __c.True;
_customerpolicyid = _custpolicyid;
_combinedpolicyfirstrec = 0L;
_csscustomerid = _customerid;
_policysalesid = 0L;
// NextRow positions the result set on the customer's row so later reads of _cscustrec see its
// columns.
_cscustrec = main._sqdb.ExecQuery("select * from clcustomers where id="+BA.NumberToString(_csscustomerid));
_cscustrec.NextRow();
if (_customerpolicyid==0) {
_insertnewpolicy();
_parsepolicycovers = __c.False;
}
else {
// ExecQuerySingleResult returns text, so the value is parsed through Double: "57" gives 57.0 and
// then 57L. This lookup has no try block, so a failure here propagates out of show.
_policysalesid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("select policyID from clcustomerpolicies where id="+BA.NumberToString(_customerpolicyid))));
}
;
try {
// Each following lookup has its own try block, so a missing row or a non-numeric value sets only
// that field to its default instead of aborting show.
_combinedpolicystepid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("select groupProductstage from clcustomerpolicies where id="+BA.NumberToString(_customerpolicyid))));
} 
       catch (Exception e27) {
			ba.setLastException(e27); _combinedpolicystepid = 0L;
};
try {
_combinedpolicygroupproductid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.NumberToString(_customerpolicyid))));
} 
       catch (Exception e31) {
			ba.setLastException(e31); _combinedpolicygroupproductid = 0L;
__c.LogImpl("3209518616",BA.ObjectToString(__c.LastException(ba)),0);
};
try {
_policyapplicationbatchid = main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.NumberToString(_customerpolicyid));
} 
       catch (Exception e35) {
			ba.setLastException(e35); _policyapplicationbatchid = functions._gettodaysdate();
__c.LogImpl("3209518623",BA.ObjectToString(__c.LastException(ba)),0);
};
try {
_args = new List();
_args.Initialize();
_args.Add((Object)(_policyapplicationbatchid));
// The batch id is bound as a parameter and the numeric ids are concatenated. When no row matches,
// min(id) yields no number, the parse throws and the catch sets 0.
_combinedpolicyfirstrec = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select min(id) from clcustomerpolicies where PolicyApplicationBatchId=? and groupProductID="+BA.NumberToString(_combinedpolicygroupproductid)+" and customerID="+BA.NumberToString(_csscustomerid),_args)));
} 
       catch (Exception e39) {
			ba.setLastException(e39); _combinedpolicyfirstrec = 0L;
};
try {
_combinedpolicythisrec = _customerpolicyid;
} 
       catch (Exception e41) {
			ba.setLastException(e41); _combinedpolicythisrec = 0L;
};
try {
// "No" is passed to functions._checknull as the fallback, and is also set when the query itself
// throws.
_combinedpolicyissplit = functions._checknull(main._sqdb.ExecQuerySingleResult("select SplitPolicy from clcustomerpolicies where id="+BA.NumberToString(_customerpolicyid)),"No");
} 
       catch (Exception e43) {
			ba.setLastException(e43); _combinedpolicyissplit = "No";
};
// Both add-product buttons are hidden whether or not the policy already existed.
_btnaddproductmain.setVisible(__c.False);
_btnaddproductmember.setVisible(__c.False);
// only an existing policy is loaded and shown; a new one was just inserted
if (_parsepolicycovers==__c.True) { 
_refreshdatamain();
_frm.ShowAndWait();
return "";
};
return "";
}
/**
 * Column 9 of the clicked row supplies the stage and column 5 the title prefix, so a value of
 * "Spouse" shows "Spouse Details". With no selection the array access throws, and the exception is
 * only logged.
 */
public String  _tblbenificiaries_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
Object[] _ll = null;
try { 
_ll = (Object[])(_tblbenificiaries.getSelectedRowValues());
_stage = BA.ObjectToString(_ll[(int) (9)]);
_cscurstage = _stage;
_formtitle.setText(BA.ObjectToString(_ll[(int) (5)])+" Details");
_refreshdataallmembers();
 } 
       catch (Exception e8) {
			ba.setLastException(e8); 
__c.LogImpl("3209911816",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Reflection reads the key properties from the raw event. Events that lack those methods throw,
 * and the exception is logged and ignored.
 */
public String  _tbldocevent_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _eventtype = "";
String _character = "";
String _code = "";
String _text = "";
LabelWrapper _lll = null;
Object[] _ll = null;
long _gid = 0L;
SQL.ResultSetWrapper _rs2 = null;
byte[] _d = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
try { 
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_eventtype = "";
_character = "";
_code = "";
_text = "";
_character = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
// Only KEY_RELEASED triggers actions: INSERT or ADD adds a document, and BACK_QUOTE opens the file
// when the selected cell is in column 3.
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"CONTROL")) {
case 0: {
_ctrlhooked = __c.True;
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_code,"INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
_btnadddocs_action();
 break; }
case 2: {
if (_gdoccolindex==1) { };
if (_gdoccolindex==2) { };
if (_gdoccolindex==3) { 
// write the stored document to the temp folder and open it
_lll = new LabelWrapper();
// Column 2 of the row holds a Label whose text is used as the file name, and column 4 holds the
// clcustomerpolfiles id.
_ll = (Object[])(_tbldocs.getItems().Get(_gdocrowindex));
_lll = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_ll[(int) (2)]));
_gid = BA.ObjectToLongNumber(_ll[(int) (4)]);
_rs2 = new SQL.ResultSetWrapper();
_rs2 = main._sqdb.ExecQuery("select TheFile from clcustomerpolfiles where id="+BA.NumberToString(_gid));
if (_rs2.NextRow()) { 
_d = _rs2.GetBlob("TheFile");
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Append is false, so a temp file with the same name is overwritten with the blob bytes.
_out = __c.File.OpenOutput(__c.File.getDirTemp(),_lll.getText(),__c.False);
_out.WriteBytes(_d,(int) (0),_d.length);
_out.Close();
// The file URI is handed to the platform so the document opens in its default external
// application.
_fx.ShowExternalDocument(__c.File.GetUri(__c.File.getDirTemp(),_lll.getText()));
 };
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e36) {
			ba.setLastException(e36); 
__c.LogImpl("3210632825",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Saves the cell position that tbldocevent_event reads when a key is released.
 */
public String  _tbldocs_selectedcellchanged(int _row,int _col,Object _cell) throws Exception{
_gdocrowindex = _row;
_gdoccolindex = _col;
_gdoccell = _cell;
return "";
}
public String  _tblpolicy_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _eventtype = "";
String _character = "";
String _code = "";
String _text = "";
Object[] _ll = null;
long _gid = 0L;
anywheresoftware.b4a.objects.collections.Map _m = null;
try { 
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_eventtype = "";
_character = "";
_code = "";
_text = "";
_character = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"CONTROL")) {
case 0: {
_ctrlhooked = __c.True;
 break; }
}
;
 break; }
case 1: {
// INSERT, ADD and BACK_QUOTE match here but have no branch, so only DELETE or SUBTRACT (delete)
// and CONTROL (clear the flag) act.
switch (BA.switchObjectToInt(_code,"DELETE","SUBTRACT","INSERT","ADD","CONTROL","BACK_QUOTE")) {
case 0: 
case 1: {
// only add-on rows may be deleted
try { 
_ll = (Object[])(_tblpolicy.getItems().Get(_gtblpolicyrowindex));
// Column 1 holds the line type and column 10 the tblpolicysub id, so main-product lines never
// reach the delete.
if ((_ll[(int) (1)]).equals((Object)("Add-On"))) { 
_gid = 0L;
_gid = BA.ObjectToLongNumber(_ll[(int) (10)]);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("id"),(Object)(_gid));
// The database row is deleted before the table item is removed, so both use the same
// _gtblpolicyrowindex.
_dbutils._deleterecord("tblpolicysub",_m,"Base");
_tblpolicy.getItems().RemoveAt(_gtblpolicyrowindex);
// The covers grid is emptied and then refilled for the row now selected; with no selection the
// exception is logged and the grid stays empty.
_tblpolicysubcovers.getItems().Clear();
try { 
_ll = (Object[])(_tblpolicy.getSelectedRowValues());
_poplinestblpolicycover(BA.ObjectToLongNumber(_ll[(int) (10)]));
 } 
       catch (Exception e20) {
			ba.setLastException(e20); 
__c.LogImpl("3212271137",BA.ObjectToString(__c.LastException(ba)),0);
 }
;
 };
 } 
       catch (Exception e29) {
			ba.setLastException(e29); 
__c.LogImpl("3212271141",BA.ObjectToString(__c.LastException(ba)),0);
 };
 break; }
case 4: {
_ctrlhooked = __c.False;
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e37) {
			ba.setLastException(e37); 
__c.LogImpl("3212271152",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Clears the covers grid first, so a failed lookup of column 10 leaves it empty rather than
 * showing stale covers.
 */
public String  _tblpolicy_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
Object[] _ll = null;
_tblpolicysubcovers.getItems().Clear();
try { 
_ll = (Object[])(_tblpolicy.getSelectedRowValues());
_poplinestblpolicycover(BA.ObjectToLongNumber(_ll[(int) (10)]));
 } 
       catch (Exception e5) {
			ba.setLastException(e5); 
__c.LogImpl("3210108422",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Saves the row that the delete key in tblpolicy_event acts on.
 */
public String  _tblpolicy_selectedcellchanged(int _row,int _col,Object _cell) throws Exception{
_gtblpolicyrowindex = _row;
_gtblpolicycolindex = _col;
return "";
}
/**
 * Behaves the same way as the beneficiaries click: stage from column 9, title from column 5, then
 * _refreshdataallmembers.
 */
public String  _tblpolicymembers_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
Object[] _ll = null;
try { 
_ll = (Object[])(_tblpolicymembers.getSelectedRowValues());
_stage = BA.ObjectToString(_ll[(int) (9)]);
_cscurstage = _stage;
_formtitle.setText(BA.ObjectToString(_ll[(int) (5)])+" Details");
_refreshdataallmembers();
 } 
       catch (Exception e8) {
			ba.setLastException(e8); 
__c.LogImpl("3209977352",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Saves the member cell position; no handler in this class reads it.
 */
public String  _tblpolicymembers_selectedcellchanged(int _row,int _col,Object _cell) throws Exception{
_gtblpolicymembersrowindex = _row;
_gtblpolicymemberscolindex = _col;
return "";
}
/**
 * Text longer than five characters fills the date of birth through functions._calcdob. Gender is
 * read only once the text is longer than six characters.
 */
public String  _updateidnumber() throws Exception{
String _curgender = "";
jstringfunctions _stringfunctions = null;
try { 
if (_idnumber.getText().length()>5) { 
_dateofbirth.setText(functions._calcdob(_idnumber.getText()));
if (_idnumber.getText().length()>6) { 
// the seventh digit of the ID number gives the gender
_stringfunctions = new jstringfunctions();
_stringfunctions._initialize(ba);
_curgender = _stringfunctions._mid(_idnumber.getText(),(int) (7),(int) (1));
// "1" to "4" give Female and Ms. Any other character, including a non-digit, gives Male and Mr, so
// a value of 5 selects Male.
switch (BA.switchObjectToInt(_curgender,BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4))) {
case 0: 
case 1: 
case 2: 
case 3: {
_gender.setValue(BA.ObjectToString("Female"));
_title.setText("Ms");
 break; }
default: {
_gender.setValue(BA.ObjectToString("Male"));
_title.setText("Mr");
 break; }
}
;
 };
 };
 } 
       catch (Exception e23) {
			ba.setLastException(e23); 
__c.LogImpl("3211288083",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Does nothing when no tblpolicysub row has this id.
 */
public String  _updatepeoplecovered(long _id) throws Exception{
SQL.ResultSetWrapper _rs2 = null;
anywheresoftware.b4a.objects.collections.List _l1 = null;
_rs2 = new SQL.ResultSetWrapper();
_rs2 = main._sqdb.ExecQuery("select * from tblpolicysub where id="+BA.NumberToString(_id));
if (_rs2.NextRow()==__c.True) { 
// rebuild the covers of this policy line from its policy type
main._sqdb.ExecNonQuery("delete from tblpolicysubcovers where id>0 and policysubid="+BA.NumberToString(_id));
// Stage "2" copies every cover template of the policy type. Any other stage copies only the
// templates whose stage matches, so stage "3" binds "3" as the fourth parameter.
switch (BA.switchObjectToInt(_rs2.GetString("Stage"),BA.NumberToString(2))) {
case 0: {
_l1 = new anywheresoftware.b4a.objects.collections.List();
_l1.Initialize();
_l1.Add((Object)(_id));
_l1.Add((Object)(_incepdate));
_l1.Add((Object)(_rs2.GetString("policyID")));
try { 
// EffectiveDate is _incepdate plus each template's waitingperiodmonth, so a 3-month waiting period
// starts cover three months after inception.
main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate) SELECT ?, clpolicytypescovers.CoverAmount, clpolicytypescovers.stage, clpolicytypescovers.AccidentalCover, clpolicytypescovers.MinAge, clpolicytypescovers.MaxAge, DATE_ADD(?, INTERVAL clpolicytypescovers.waitingperiodmonth MONTH) AS expr1 FROM clpolicytypescovers WHERE clpolicytypescovers.policyid = ?",_l1);
 } 
       catch (Exception e14) {
			ba.setLastException(e14); 
__c.LogImpl("3212205600",BA.ObjectToString(__c.LastException(ba)),0);
 }
;
 break; }
default: {
_l1 = new anywheresoftware.b4a.objects.collections.List();
_l1.Initialize();
_l1.Add((Object)(_id));
_l1.Add((Object)(_incepdate));
_l1.Add((Object)(_rs2.GetString("policyID")));
_l1.Add((Object)(_rs2.GetString("Stage")));
try { 
main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate) SELECT ?, clpolicytypescovers.CoverAmount, clpolicytypescovers.stage, clpolicytypescovers.AccidentalCover, clpolicytypescovers.MinAge, clpolicytypescovers.MaxAge, DATE_ADD(?, INTERVAL clpolicytypescovers.waitingperiodmonth MONTH) AS expr1 FROM clpolicytypescovers WHERE clpolicytypescovers.policyid = ? AND clpolicytypescovers.stage = ?",_l1);
 } 
       catch (Exception e23) {
			ba.setLastException(e23); 
__c.LogImpl("3212205626",BA.ObjectToString(__c.LastException(ba)),0);
 }
;
 break; }
}
;
 };
return "";
}
public String  _updatepremium() throws Exception{
try { 
// Sums PreParlour over all lines of the master policy. With no matching lines the sum is NULL and
// parsing fails, so the catch resets both the label and _totalpremium to 0.
_totpremium.setText(main._sqdb.ExecQuerySingleResult("select sum(PreParlour) from tblpolicysub where MasterPolicyID="+BA.NumberToString(_policysalesid)));
_totalpremium = (double)(Double.parseDouble(_totpremium.getText()));
 } 
       catch (Exception e4) {
			ba.setLastException(e4); 
_totpremium.setText("0");
_totalpremium = 0;
 };
return "";
}
}
