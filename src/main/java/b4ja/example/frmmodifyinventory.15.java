package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import javafx.scene.control.Label;

public class frmmodifyinventory extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public String _csidcodeinvent = "";
public int _glspecialsrowindex = 0;
public int _glspecialscolindex = 0;
public boolean _ctrlhooked = false;
public int _gnoterowindex = 0;
public int _gnotecolindex = 0;
public TableViewWrapper _tblloyalty = null;
public TableViewWrapper _tblnotes = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;

// Row cells of tblloyalty: 0 shop, 1 period type, 2 day of week, 3 month, 4 start date,
// 5 end date, 6 factor (all labels), 7 shop id, 8 record id.
public String  _tblloyalty_event(NodeWrapper.ConcreteEventWrapper _eventname) throws Exception{
try {
Reflection _args = new Reflection();
_args.Target = _eventname.getObject();
String _character = BA.ObjectToString(_args.RunMethod("getCharacter"));
String _keycode = BA.ObjectToString(_args.RunMethod("getCode"));
String _text = BA.ObjectToString(_args.RunMethod("getText"));
String _eventtype = BA.ObjectToString(_args.RunMethod("getEventType"));
// Actions fire only on KEY_RELEASED. KEY_PRESSED only records that CONTROL went down.
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"CONTROL")) {
case 0: {
_ctrlhooked = __c.True;
 break; }
}
;
 break; }
case 1: {
// DELETE and SUBTRACT both delete the selected row. INSERT and ADD both add a row. BACK_QUOTE
// edits the selected cell, chosen by _glspecialscolindex.
switch (BA.switchObjectToInt(_keycode,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
try {
// Cell 8 holds the record id. The database row is deleted before the table row, so if the delete
// throws, the row stays visible and the error is only logged.
long _dd = BA.ObjectToLongNumber(((Object[]) _tblloyalty.getItems().Get(_glspecialsrowindex))[8]);
Map _ma = new Map();
_ma.Initialize();
_ma.Put("id",_dd);
dbutils._deleterecord("clinventoryloyaltyspecials",_ma,"Base");
_tblloyalty.getItems().RemoveAt(_glspecialsrowindex);
 } 
       catch (Exception e93) {
			this.ba.setLastException(e93);
Common.LogImpl("3174194718",BA.ObjectToString(Common.LastException(this.ba)),0);
 };
 break; }
case 2: 
case 3: {
long _newid = 0L;
DateTime.setDateFormat("yyyy-MM-dd");
String _newdate = DateTime.Date(DateTime.getNow());
_newdate = _newdate+" "+DateTime.Time(DateTime.getNow());
Map _ma = new Map();
_ma.Initialize();
_ma.Put("catid",_csidcodeinvent);
_ma.Put("LoyaltyType","Date");
_ma.Put("Shopid",0);
_ma.Put("Shopname","All Shops");
dbutils._insertsingle("clinventoryloyaltyspecials",_ma,Common.True);
List _qargs = new List();
_qargs.Initialize();
_qargs.Add(_csidcodeinvent);
// The new row's id is taken as the highest id for this catid after the insert. This assumes ids
// grow and that no other insert for the same catid happens in between.
_newid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select max(id) as thii from clinventoryloyaltyspecials where catid=?",_qargs)));
SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
_rs = main._sqdb.ExecQuery("SELECT * from clinventoryloyaltyspecials where id= "+BA.NumberToString(_newid));
while (_rs.NextRow()) {
LabelWrapper _lb = new LabelWrapper();
_lb.Initialize(this.ba,"");
_lb.setText(_rs.GetString("ShopName"));
LabelWrapper _lb2 = new LabelWrapper();
_lb2.Initialize(this.ba,"");
_lb2.setText(_rs.GetString("StartDate"));
LabelWrapper _lb3 = new LabelWrapper();
_lb3.Initialize(this.ba,"");
_lb3.setText(_rs.GetString("Enddate"));
LabelWrapper _lb4 = new LabelWrapper();
_lb4.Initialize(this.ba,"");
// A null Factor is passed to _checknull with "0" as the fallback.
_lb4.setText(functions._checknull(_rs.GetString("Factor"),BA.NumberToString(0)));
LabelWrapper _lb5 = new LabelWrapper();
_lb5.Initialize(this.ba,"");
_lb5.setText(_rs.GetString("Loyaltytype"));
LabelWrapper _lb6 = new LabelWrapper();
_lb6.Initialize(this.ba,"");
_lb6.setText(_rs.GetString("DayofWeek"));
LabelWrapper _lb7 = new LabelWrapper();
_lb7.Initialize(this.ba,"");
_lb7.setText(_rs.GetString("MonthofYear"));
// The labels are built in a different order than they are placed. The array must follow the column
// layout, with shop id and record id as plain strings in cells 7 and 8.
_tblloyalty.getItems().Add(new Object[]{_lb.getObject(),_lb5.getObject(),_lb6.getObject(),_lb7.getObject(),_lb2.getObject(),_lb3.getObject(),_lb4.getObject(),_rs.GetString("ShopID"),_rs.GetString("id")});
 }
;
_rs.Close();
 break; }
case 4: {
// Column 0 picks a shop. The lookup's column widths 0 and 250 keep the id hidden. An empty result
// resets the row to "All Shops" with ShopID 0, the same values a new row gets.
if (_glspecialscolindex==0) { 
Object[] _cells = (Object[])(_tblloyalty.getItems().Get(_glspecialsrowindex));
LabelWrapper _smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[0]));
frmlookup _frm = new frmlookup();
List _fields = new List();
_fields.Initialize();
_fields.Add("id");
_fields.Add("Description");
List _columns = new List();
_columns.Initialize();
_columns.Add(0);
_columns.Add(250);
_frm._initialize(this.ba,main._mainform,"Shops","select id,description from clshops ",_fields,"Description",1L,0L,"",Common.False,_columns,"non",Common.False);
String _t = _frm._show();
if ((_t).equals("") == false) { 
List _cc = new List();
_cc.Initialize();
_cc.Add(_t);
_smol.setText(main._sqdb.ExecQuerySingleResult2("select description from clshops where id=?",_cc));
Map _ma = new Map();
_ma.Initialize();
_ma.Put("id",_cells[8]);
Map _fieldsupd = new Map();
_fieldsupd.Initialize();
_fieldsupd.Put("ShopName",_smol.getText());
_fieldsupd.Put("ShopID",_t);
dbutils._updaterecord2("clinventoryloyaltyspecials",_fieldsupd,_ma);
 }else {
_smol.setText("All Shops");
Map _ma = new Map();
_ma.Initialize();
_ma.Put("id",_cells[8]);
Map _fieldsupd = new Map();
_fieldsupd.Initialize();
_fieldsupd.Put("ShopName","All Shops");
_fieldsupd.Put("ShopID",0);
dbutils._updaterecord2("clinventoryloyaltyspecials",_fieldsupd,_ma);
 };
 };
// Changing the period type clears DayofWeek and MonthofYear in the database. The row's day and
// month labels are not touched here.
if (_glspecialscolindex==1) { 
Object[] _cells = (Object[])(_tblloyalty.getItems().Get(_glspecialsrowindex));
LabelWrapper _smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[_glspecialscolindex]));
frmquicklookup _frm2 = new frmquicklookup();
List _cc = new List();
_cc.Initialize();
_cc.Add("Date");
_cc.Add("Day of the Week");
_cc.Add("Month of the Year");
_frm2._initialize(this.ba,main._mainform,"Type of Period",_cc);
String _t = _frm2._show();
if ((_t).equals("") == false) { 
_smol.setText(_t);
Map _ma = new Map();
_ma.Initialize();
_ma.Put("id",_cells[8]);
Map _fieldsupd = new Map();
_fieldsupd.Initialize();
_fieldsupd.Put("LoyaltyType",_t);
_fieldsupd.Put("DayofWeek","");
_fieldsupd.Put("MonthofYear","");
dbutils._updaterecord2("clinventoryloyaltyspecials",_fieldsupd,_ma);
 };
 };
// Picking a weekday forces the type to "Day of the Week" and blanks the month, both in the
// database and in cells 1 and 3, so the two stay in step.
if (_glspecialscolindex==2) { 
Object[] _cells = (Object[])(_tblloyalty.getItems().Get(_glspecialsrowindex));
LabelWrapper _smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[_glspecialscolindex]));
frmquicklookup _frm2 = new frmquicklookup();
List _cc = new List();
_cc.Initialize();
_cc.Add("Sunday");
_cc.Add("Monday");
_cc.Add("Tuesday");
_cc.Add("Wednesday");
_cc.Add("Thursday");
_cc.Add("Friday");
_cc.Add("Saturday");
_frm2._initialize(this.ba,main._mainform,"Day of the Week",_cc);
String _t = _frm2._show();
if ((_t).equals("") == false) { 
_smol.setText(_t);
Map _ma = new Map();
_ma.Initialize();
_ma.Put("id",_cells[8]);
Map _fieldsupd = new Map();
_fieldsupd.Initialize();
_fieldsupd.Put("LoyaltyType","Day of the Week");
_fieldsupd.Put("DayofWeek",_t);
_fieldsupd.Put("MonthofYear","");
_smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[1]));
_smol.setText("Day of the Week");
_smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[3]));
_smol.setText("");
dbutils._updaterecord2("clinventoryloyaltyspecials",_fieldsupd,_ma);
 };
 };
// Picking a month forces the type to "Month of the Year" and blanks the weekday, both in the
// database and in cells 1 and 2.
if (_glspecialscolindex==3) { 
Object[] _cells = (Object[])(_tblloyalty.getItems().Get(_glspecialsrowindex));
LabelWrapper _smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[_glspecialscolindex]));
frmquicklookup _frm2 = new frmquicklookup();
List _cc = new List();
_cc.Initialize();
_cc.Add("January");
_cc.Add("February");
_cc.Add("March");
_cc.Add("April");
_cc.Add("May");
_cc.Add("June");
_cc.Add("July");
_cc.Add("August");
_cc.Add("September");
_cc.Add("October");
_cc.Add("November");
_cc.Add("December");
_frm2._initialize(this.ba,main._mainform,"Month of the Year",_cc);
String _t = _frm2._show();
if ((_t).equals("") == false) { 
_smol.setText(_t);
Map _ma = new Map();
_ma.Initialize();
_ma.Put("id",_cells[8]);
Map _fieldsupd = new Map();
_fieldsupd.Initialize();
_fieldsupd.Put("LoyaltyType","Month of the Year");
_fieldsupd.Put("DayofWeek","");
_fieldsupd.Put("MonthofYear",_t);
_smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[1]));
_smol.setText("Month of the Year");
_smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[2]));
_smol.setText("");
dbutils._updaterecord2("clinventoryloyaltyspecials",_fieldsupd,_ma);
 };
 };
// Setting a start or end date switches the row to type "Date" and clears weekday and month. The
// label text after the picker is stored whatever it holds.
if (_glspecialscolindex==4) { 
Object[] _cells = (Object[])(_tblloyalty.getItems().Get(_glspecialsrowindex));
LabelWrapper _smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[_glspecialscolindex]));
functions._selectdatelabel(_smol);
Map _ma = new Map();
_ma.Initialize();
_ma.Put("id",_cells[8]);
Map _fieldsupd = new Map();
_fieldsupd.Initialize();
_fieldsupd.Put("StartDate",_smol.getText());
_fieldsupd.Put("LoyaltyType","Date");
_fieldsupd.Put("DayofWeek","");
_fieldsupd.Put("MonthofYear","");
_smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[1]));
_smol.setText("Date");
_smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[2]));
_smol.setText("");
_smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[3]));
_smol.setText("");
dbutils._updaterecord2("clinventoryloyaltyspecials",_fieldsupd,_ma);
 };
if (_glspecialscolindex==5) { 
Object[] _cells = (Object[])(_tblloyalty.getItems().Get(_glspecialsrowindex));
LabelWrapper _smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[_glspecialscolindex]));
functions._selectdatelabel(_smol);
Map _ma = new Map();
_ma.Initialize();
_ma.Put("id",_cells[8]);
Map _fieldsupd = new Map();
_fieldsupd.Initialize();
_fieldsupd.Put("EndDate",_smol.getText());
_fieldsupd.Put("LoyaltyType","Date");
_fieldsupd.Put("DayofWeek","");
_fieldsupd.Put("MonthofYear","");
_smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[1]));
_smol.setText("Date");
_smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[2]));
_smol.setText("");
_smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[3]));
_smol.setText("");
dbutils._updaterecord2("clinventoryloyaltyspecials",_fieldsupd,_ma);
 };
// The factor is edited in the cell first, then read back and passed through _checkmoney before it
// is stored.
if (_glspecialscolindex==6) { 
functions._changetablecell(_tblloyalty,_glspecialsrowindex,_glspecialscolindex,"New factor ?");
Object[] _cells = (Object[])(_tblloyalty.getItems().Get(_glspecialsrowindex));
LabelWrapper _smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[_glspecialscolindex]));
Map _ma = new Map();
_ma.Initialize();
_ma.Put("id",_cells[8]);
Map _fieldsupd = new Map();
_fieldsupd.Initialize();
_fieldsupd.Put("Factor",functions._checkmoney(_smol.getText()));
dbutils._updaterecord2("clinventoryloyaltyspecials",_fieldsupd,_ma);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e289) {
			this.ba.setLastException(e289);
Common.LogImpl("3174194991",BA.ObjectToString(Common.LastException(this.ba)),0);
 };
return "";
}
/**
 * Row and column are kept here because key events carry no cell. Until the first selection both
 * are 0.
 */
public String  _tblloyalty_selectedcellchanged(int _row,int _col,Object _value) throws Exception{
_glspecialsrowindex = _row;
_glspecialscolindex = _col;
return "";
}
public String  _tblnotes_event(NodeWrapper.ConcreteEventWrapper _eventname) throws Exception{
try {
Reflection _args = new Reflection();
_args.Target = _eventname.getObject();
String _keycode = BA.ObjectToString(_args.RunMethod("getCode"));
String _eventtype = BA.ObjectToString(_args.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"CONTROL")) {
case 0: {
_ctrlhooked = __c.True;
 break; }
}
;
 break; }
case 1: {
// Notes use the same release-only scheme: INSERT or ADD adds a note, and BACK_QUOTE opens the note
// cell.
switch (BA.switchObjectToInt(_keycode,"INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
long _newid = 0L;
// This sets the shared date format, so later DateTime.Date calls also give yyyy-MM-dd.
DateTime.setDateFormat("yyyy-MM-dd");
String _newdate = DateTime.Date(DateTime.getNow());
_newdate = _newdate+" "+DateTime.Time(DateTime.getNow());
Map _ma = new Map();
_ma.Initialize();
_ma.Put("accountid",_csidcodeinvent);
// f_Date is the date, a space, then the time in the current time format.
_ma.Put("f_Date",_newdate);
dbutils._insertsingle("clinventorynotes",_ma,Common.True);
List _qargs = new List();
_qargs.Initialize();
_qargs.Add(_csidcodeinvent);
_newid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select max(id) as thii from clinventorynotes where accountid=?",_qargs)));
// The new note starts empty. Its id goes in as a string because cell 2 holds the record id.
_addrownotes(_newdate,"",BA.NumberToString(_newid));
 break; }
case 2: {
// Only the note column reacts. Cell 1 is the note text and cell 2 the record id.
if (_gnotecolindex==1) { 
Object[] _cells = (Object[])(_tblnotes.getItems().Get(_gnoterowindex));
LabelWrapper _smol = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_cells[_gnotecolindex]));
// Only an empty note is edited and saved. A note with text opens for viewing only and nothing is
// written back.
if (_smol.getText().length()==0) { 
functions._changetablecellmultiline(_tblnotes,_gnoterowindex,_gnotecolindex,"Modify Description");
Map _ma = new Map();
_ma.Initialize();
_ma.Put("id",_cells[2]);
Map _fieldsupd = new Map();
_fieldsupd.Initialize();
_fieldsupd.Put("Note",_smol.getText());
dbutils._updaterecord2("clinventorynotes",_fieldsupd,_ma);
 }else {
functions._changetablecellmultiline(_tblnotes,_gnoterowindex,_gnotecolindex,"View Comment");
 };
// The notes list is reloaded after every BACK_QUOTE on the note column, whichever branch ran.
_poplinesnotes();
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e242) {
			ba.setLastException(e242);
Common.LogImpl("3173539381",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
}
