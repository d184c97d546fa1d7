/*
 * Fills the table views of a sales-rep form from the shared database connection main._sqdb, and
 * handles key events on the key-individual text field. Each _poplines method follows the same
 * steps: it builds a width list and a heading list, clears its table, runs a query with _csid
 * bound to its single placeholder, and sets each column's width, sorting and visibility. It then
 * passes each result row to a matching _addrow method, so _csid must be set before any of them is
 * called. Failures are caught, stored with ba.setLastException and logged, so the caller never
 * sees an exception from these methods. Releasing the back-quote key in the key-individual field
 * opens a lookup and writes the chosen value back into the field.
 */
package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

public class frmsalesforce extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    /**
     * Value bound as the only ? parameter in every _poplines query. Depending on the table, it is
     * matched against salesrepid, SalesRepId, ParentID or mainid.
     */
    public long _csid = 0L;
    public TableViewWrapper _tbldocs = null;
    public TableViewWrapper _clsalesrepsstructure = null;
    public TableViewWrapper _clsalesrepsregisterdcategories = null;
    public TableViewWrapper _clsalesrepspolicycategories = null;
    public TableViewWrapper _clsalesrepsadminprofile = null;
    public PaneWrapper.AnchorPaneWrapper _pnlmain = null;
    public TextInputControlWrapper.TextFieldWrapper _keyindividual = null;
    public TableViewWrapper _tblsalerepschecklists = null;
    public main _main = null;
    public functions _functions = null;

/**
 * Reads the key event's character, code, text and event type by reflection on the underlying event
 * object, then branches on the type name. Only a KEY_RELEASED event whose code is BACK_QUOTE has
 * an effect.
 */
public String  _keyindividual_event(NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
Reflection _r = null;
Object _mykey = null;
String _ch = "";
String _code = "";
String _txt = "";
String _eventname = "";
String _dtc = "";
String _dtc2 = "";
String _tocurrency = "";
frmlookup _frmlookup1 = null;
List _parameters = null;
List _tblcolwidth = null;
String _sselected = "";
_ch = "";
_code = "";
_txt = "";
_eventname = "";
_dtc = "";
_dtc2 = "";
_tocurrency = "";
try {
_r = new Reflection();
// With the raw event object as the target, the RunMethod calls below invoke its getters by name.
// Each result is turned into a string so the switches can compare names such as KEY_RELEASED and
// BACK_QUOTE.
_r.Target = _ev.getObject();
_ch = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_txt = BA.ObjectToString(_r.RunMethod("getText"));
_eventname = BA.ObjectToString(_r.RunMethod("getEventType"));
// Case numbers follow the order of the strings passed in, so KEY_PRESSED maps to 0 and
// KEY_RELEASED maps to 1.
switch (BA.switchObjectToInt(_eventname,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
BA.switchObjectToInt(_code);
 break; }
case 1:
 {
 // The back quote key opens the key individual lookup
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_frmlookup1 = new frmlookup();
_parameters = new List();
_parameters.Initialize();
_parameters.Add((Object)("Code"));
_tblcolwidth = new List();
_tblcolwidth.Initialize();
_tblcolwidth.Add((Object)(0));
_tblcolwidth.Add((Object)(300));
// The lookup lists only clsalesreps rows flagged IsKeyIndividual = 'Yes', and it opens over
// main._mainform. How the remaining arguments are used is decided inside frmlookup.
_frmlookup1._initialize(ba,main._mainform,"Key Individuals","SELECT id,Code,Description FROM clsalesreps Where IsKeyIndividual = 'Yes' ",_parameters,"Code",(long) (1),(long) (2),"",false,_tblcolwidth,"non",false);
_sselected = _frmlookup1._show();
// An empty result from _show leaves the field's existing text untouched; any other result replaces
// it.
if ((_sselected).equals("") == false) { 
_keyindividual.setText(_sselected);
};
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e691) {
			// The exception is stored first so that Common.LastException can read it back for the
			// log line. The method still returns "" rather than rethrowing.
			ba.setLastException(e691);
Common.LogImpl("3524324",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public String  _keyindividual_textchanged(String _old,String _new) throws Exception{
return "";
}
/**
 * Shows _mssg under _title in a frmdialog built on a newly created Form rather than an existing
 * one.
 */
public String  _msgbox(String _mssg,String _title) throws Exception{
Form _myform = null;
frmdialog _frmdialog1 = null;
_myform = new Form();
_frmdialog1 = new frmdialog();
_frmdialog1._initialize(ba,_myform,_title,_mssg,"");
_frmdialog1._show();
return "";
}
/**
 * Keeps the main anchor pane at exactly the width and height passed in.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Reloads the checklist table for _csid. The LEFT OUTER JOINs keep every clsalesrepschecklists row
 * even when its checklist or sub-item has no match. For each row, functions._checknull receives
 * the row's own Description together with the joined oDescription, and MinResponce and MaxResponce
 * together with the strings 0 and 3.
 */
public String  _poplineschecklists() throws Exception{
SQL.ResultSetWrapper _rs = null;
 int _i = 0;
List _widths = null;
List _parameters = null;
List _columns = null;
_i = 0;
_widths = new List();
_widths.Initialize();
// Eleven widths, one per heading added below. Only the first three (200, 300, 50) are non-zero, so
// CheckList Name, Question and Answer are the only visible columns; Type, Min, Max and the unnamed
// columns stay hidden.
_widths.Add((Object)(200));
_widths.Add((Object)(300));
_widths.Add((Object)(50));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_parameters = new List();
_parameters.Initialize();
_parameters.Add((Object)(_csid));
try {
_rs = new SQL.ResultSetWrapper();
// The table is cleared before the query runs, so a reload never appends to earlier rows. If the
// query throws, the table is left empty.
_tblsalerepschecklists.getItems().Clear();
_rs = main._sqdb.ExecQuery2("SELECT clsalesrepschecklists.id, clsalesrepschecklists.Description, clsalesrepschecklists.ItemsDescription, clsalesrepschecklists.Responce, clchecklistssubitems.MinResponce, clchecklistssubitems.MaxResponce, clchecklists.TypeOfChecklistanswers, clchecklists.Description AS oDescription, clchecklistssubitems.ItemsDescription AS oItem FROM clsalesrepschecklists LEFT OUTER JOIN clchecklists ON clsalesrepschecklists.checklistid = clchecklists.id LEFT OUTER JOIN clchecklistssubitems ON clsalesrepschecklists.checklistitemid = clchecklistssubitems.id WHERE clsalesrepschecklists.salesrepid = ?",_parameters);
_columns = new List();
_columns.Initialize();
_columns.Add((Object)(main._lt._dot /*String*/ ("CheckList Name")));
_columns.Add((Object)(main._lt._dot /*String*/ ("Question")));
_columns.Add((Object)(main._lt._dot /*String*/ ("Answer")));
_columns.Add((Object)(main._lt._dot /*String*/ ("Type")));
_columns.Add((Object)(main._lt._dot /*String*/ ("Min")));
_columns.Add((Object)(main._lt._dot /*String*/ ("Max")));
_columns.Add((Object)(main._lt._dot /*String*/ ("")));
_columns.Add((Object)(main._lt._dot /*String*/ ("")));
_columns.Add((Object)(main._lt._dot /*String*/ ("")));
_columns.Add((Object)(main._lt._dot /*String*/ ("")));
_columns.Add((Object)(""));
_tblsalerepschecklists.SetColumns(_columns);
{
final int step30 = 1;
// The limit is the list size minus one because the loop test is inclusive. With 11 widths, i runs
// from 0 to 10, matching the 11 headings, and every column also has sorting turned off.
final int limit30 = (int) (_widths.getSize()-1);
_i = (int) (0) ;
for (;(step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30) ;_i = ((int)(0 + _i + step30))  ) {
_tblsalerepschecklists.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_widths.Get(_i))));
_tblsalerepschecklists.SetColumnSortable(_i,false);
 // Zero-width columns are hidden
if (0 == (double)(BA.ObjectToNumber(_widths.Get(_i)))) { 
_tblsalerepschecklists.SetColumnVisible(_i,false);
 }else {
_tblsalerepschecklists.SetColumnVisible(_i,true);
 };
 }
};
while (_rs.NextRow()) {
// _addrowchecklists receives the values in the order name, question, response, id, min, max, type.
// This is not the heading order, so the column each value lands in is decided inside that method.
_addrowchecklists(functions._checknull /*String*/ (_rs.GetString("Description"),_rs.GetString("oDescription")),_rs.GetString("ItemsDescription"),_rs.GetString("Responce"),_rs.GetString("id"),functions._checknull /*String*/ (_rs.GetString("MinResponce"),BA.NumberToString(0)),functions._checknull /*String*/ (_rs.GetString("MaxResponce"),BA.NumberToString(3)),_rs.GetString("TypeOfChecklistanswers"));
 }
;
_rs.Close();
 } 
       catch (Exception e60) {
			ba.setLastException(e60);
Common.LogImpl("31769522",BA.ObjectToString(Common.LastException(ba)),0);
 };
// This runs after the try block, so single-cell selection is set even when loading failed.
_tblsalerepschecklists.setSingleCellSelection(true);
return "";
}
/**
 * Lists the admin-profile codes linked to _csid, sorted by Code. The INNER JOIN returns a row only
 * when adminprofileid matches an id in clfuneralpolicyadminprofiles. Of the six columns, only the
 * first, Category at width 250, is visible.
 */
public String  _poplinesclsalesrepsadminprofile() throws Exception{
SQL.ResultSetWrapper _rs = null;
 int _i = 0;
List _widths = null;
List _parameters = null;
List _columns = null;
_i = 0;
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(250));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_parameters = new List();
_parameters.Initialize();
_parameters.Add((Object)(_csid));
try {
_rs = new SQL.ResultSetWrapper();
_clsalesrepsadminprofile.getItems().Clear();
_rs = main._sqdb.ExecQuery2("\n"+
"\t\t\tSELECT\n"+
"\t\t\t  clfuneralpolicyadminprofiles.Code,\n"+
"\t\t\t  clsalesrepsadminprofile.id,\n"+
"\t\t\t  clsalesrepsadminprofile.adminprofileid\n"+
"\t\t\tFROM clsalesrepsadminprofile\n"+
"\t\t\t  INNER JOIN clfuneralpolicyadminprofiles\n"+
"\t\t\t    ON clsalesrepsadminprofile.adminprofileid = clfuneralpolicyadminprofiles.id\n"+
"\t\t\tWHERE clsalesrepsadminprofile.salesrepid = ?\n"+
"\t\t\tORDER BY clfuneralpolicyadminprofiles.Code",_parameters);
_columns = new List();
_columns.Initialize();
_columns.Add((Object)("Category"));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_clsalesrepsadminprofile.SetColumns(_columns);
{
final int step25 = 1;
final int limit25 = (int) (_widths.getSize()-1);
_i = (int) (0) ;
for (;(step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25) ;_i = ((int)(0 + _i + step25))  ) {
_clsalesrepsadminprofile.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_widths.Get(_i))));
_clsalesrepsadminprofile.SetColumnSortable(_i,false);
if (0 == (double)(BA.ObjectToNumber(_widths.Get(_i)))) { 
_clsalesrepsadminprofile.SetColumnVisible(_i,false);
 }else {
_clsalesrepsadminprofile.SetColumnVisible(_i,true);
 };
 }
};
while (_rs.NextRow()) {
// Each row passes the profile Code, its adminprofileid and the link row's own id.
_addrowclsalesrepsadminprofile(_rs.GetString("Code"),_rs.GetString("adminprofileid"),_rs.GetString("id"));
 }
;
_rs.Close();
 } 
       catch (Exception e31) {
			ba.setLastException(e31);
Common.LogImpl("32490424",BA.ObjectToString(Common.LastException(ba)),0);
 };
_clsalesrepsadminprofile.setSingleCellSelection(true);
return "";
}
/**
 * Same pattern as the admin-profile table, but it joins cltypesofpolicies, so only links whose
 * policycategoryid matches a policy type appear, ordered by that type's Code.
 */
public String  _poplinesclsalesrepspolicycategories() throws Exception{
SQL.ResultSetWrapper _rs = null;
 int _i = 0;
List _widths = null;
List _parameters = null;
List _columns = null;
_i = 0;
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(250));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_parameters = new List();
_parameters.Initialize();
_parameters.Add((Object)(_csid));
try {
_rs = new SQL.ResultSetWrapper();
_clsalesrepspolicycategories.getItems().Clear();
_rs = main._sqdb.ExecQuery2("SELECT\n"+
"  cltypesofpolicies.Code,\n"+
"  clsalesrepspolicycategories.id,\n"+
"  clsalesrepspolicycategories.policycategoryid\n"+
"FROM clsalesrepspolicycategories\n"+
"  INNER JOIN cltypesofpolicies\n"+
"    ON clsalesrepspolicycategories.policycategoryid = cltypesofpolicies.id\n"+
"WHERE clsalesrepspolicycategories.salesrepid = ?\n"+
"ORDER BY cltypesofpolicies.Code",_parameters);
_columns = new List();
_columns.Initialize();
_columns.Add((Object)("Category"));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_clsalesrepspolicycategories.SetColumns(_columns);
{
final int step28 = 1;
final int limit28 = (int) (_widths.getSize()-1);
_i = (int) (0) ;
for (;(step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28) ;_i = ((int)(0 + _i + step28))  ) {
_clsalesrepspolicycategories.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_widths.Get(_i))));
_clsalesrepspolicycategories.SetColumnSortable(_i,false);
if (0 == (double)(BA.ObjectToNumber(_widths.Get(_i)))) { 
_clsalesrepspolicycategories.SetColumnVisible(_i,false);
 }else {
_clsalesrepspolicycategories.SetColumnVisible(_i,true);
 };
 }
};
while (_rs.NextRow()) {
// The visible Category column is fed the joined Code; policycategoryid and the link id go to
// hidden columns.
_addrowclsalesrepspolicycategories(_rs.GetString("Code"),_rs.GetString("policycategoryid"),_rs.GetString("id"));
 }
;
_rs.Close();
 } 
       catch (Exception e28) {
			ba.setLastException(e28);
Common.LogImpl("32424887",BA.ObjectToString(Common.LastException(ba)),0);
 };
_clsalesrepspolicycategories.setSingleCellSelection(true);
return "";
}
/**
 * Unlike the joined tables, this reads clsalesrepsregisterdcategories directly by SalesRepId.
 * There is no ORDER BY, so rows arrive in whatever order the database returns them.
 */
public String  _poplinesclsalesrepsregisterdcategories() throws Exception{
SQL.ResultSetWrapper _rs = null;
 int _i = 0;
List _widths = null;
List _parameters = null;
List _columns = null;
_i = 0;
_widths = new List();
_widths.Initialize();
// Only the first column is visible here, at width 150 rather than the 250 used by the other
// category tables.
_widths.Add((Object)(150));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_parameters = new List();
_parameters.Initialize();
_parameters.Add((Object)(_csid));
try {
_rs = new SQL.ResultSetWrapper();
_clsalesrepsregisterdcategories.getItems().Clear();
_rs = main._sqdb.ExecQuery2("select * from clsalesrepsregisterdcategories where SalesRepId=? ",_parameters);
_columns = new List();
_columns.Initialize();
_columns.Add((Object)("Category"));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_clsalesrepsregisterdcategories.SetColumns(_columns);
{
final int step26 = 1;
final int limit26 = (int) (_widths.getSize()-1);
_i = (int) (0) ;
for (;(step26 > 0 && _i <= limit26) || (step26 < 0 && _i >= limit26) ;_i = ((int)(0 + _i + step26))  ) {
_clsalesrepsregisterdcategories.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_widths.Get(_i))));
_clsalesrepsregisterdcategories.SetColumnSortable(_i,false);
if (0 == (double)(BA.ObjectToNumber(_widths.Get(_i)))) { 
_clsalesrepsregisterdcategories.SetColumnVisible(_i,false);
 }else {
_clsalesrepsregisterdcategories.SetColumnVisible(_i,true);
 };
 }
};
while (_rs.NextRow()) {
// _addrowclsalesrepsregisterdcategories is passed the raw CategoryID value rather than a joined
// code, plus the row id.
_addrowclsalesrepsregisterdcategories(_rs.GetString("CategoryID"),_rs.GetString("id"));
 }
;
_rs.Close();
 } 
       catch (Exception e27) {
			ba.setLastException(e27);
Common.LogImpl("32687023",BA.ObjectToString(Common.LastException(ba)),0);
 };
_clsalesrepsregisterdcategories.setSingleCellSelection(true);
return "";
}
/**
 * Lists subordinates, meaning clsalesrepsstructure rows whose ParentID equals _csid, ordered by
 * ChildName. Only the Subordinate column at width 250 is shown.
 */
public String  _poplinesclsalesrepsstructure() throws Exception{
SQL.ResultSetWrapper _rs = null;
 int _i = 0;
List _widths = null;
List _parameters = null;
List _columns = null;
_i = 0;
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(250));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_parameters = new List();
_parameters.Initialize();
_parameters.Add((Object)(_csid));
try {
_rs = new SQL.ResultSetWrapper();
_clsalesrepsstructure.getItems().Clear();
_rs = main._sqdb.ExecQuery2("select * from clsalesrepsstructure where ParentID=? order by ChildName",_parameters);
_columns = new List();
_columns.Initialize();
_columns.Add((Object)("Subordinate"));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_columns.Add((Object)(""));
_clsalesrepsstructure.SetColumns(_columns);
{
final int step24 = 1;
final int limit24 = (int) (_widths.getSize()-1);
_i = (int) (0) ;
for (;(step24 > 0 && _i <= limit24) || (step24 < 0 && _i >= limit24) ;_i = ((int)(0 + _i + step24))  ) {
_clsalesrepsstructure.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_widths.Get(_i))));
_clsalesrepsstructure.SetColumnSortable(_i,false);
if (0 == (double)(BA.ObjectToNumber(_widths.Get(_i)))) { 
_clsalesrepsstructure.SetColumnVisible(_i,false);
 }else {
_clsalesrepsstructure.SetColumnVisible(_i,true);
 };
 }
};
while (_rs.NextRow()) {
// Each row passes ChildName for display, followed by ChildID and the structure row's id.
_addrowclsalesrepsstructure(_rs.GetString("ChildName"),_rs.GetString("ChildID"),_rs.GetString("id"));
 }
;
_rs.Close();
 } 
       catch (Exception e24) {
			ba.setLastException(e24);
Common.LogImpl("32293807",BA.ObjectToString(Common.LastException(ba)),0);
 };
_clsalesrepsstructure.setSingleCellSelection(true);
return "";
}
/**
 * Lists the files stored against _csid through mainid, with the newest f_Date first.
 */
public String  _poplinesdocs() throws Exception{
SQL.ResultSetWrapper _rs = null;
 int _i = 0;
List _widths = null;
List _parameters = null;
List _columns = null;
_i = 0;
_widths = new List();
_widths.Initialize();
// Widths 81, 190, 190, 190, 91, 0 hide only the last column. That leaves Date, Description,
// Description 2, File Name and View File visible.
_widths.Add((Object)(81));
_widths.Add((Object)(190));
_widths.Add((Object)(190));
_widths.Add((Object)(190));
_widths.Add((Object)(91));
_widths.Add((Object)(0));
_parameters = new List();
_parameters.Initialize();
_parameters.Add((Object)(_csid));
try {
_rs = new SQL.ResultSetWrapper();
_tbldocs.getItems().Clear();
_rs = main._sqdb.ExecQuery2("select id, f_Date,Description,ThefileName,Comment2 from clsalesrepsfiles where mainid=? order by f_date desc",_parameters);
_columns = new List();
_columns.Initialize();
_columns.Add((Object)(main._lt._dot /*String*/ ("Date")));
_columns.Add((Object)(main._lt._dot /*String*/ ("Description")));
_columns.Add((Object)(main._lt._dot /*String*/ ("Description 2")));
_columns.Add((Object)(main._lt._dot /*String*/ ("File Name")));
_columns.Add((Object)(main._lt._dot /*String*/ ("View File")));
_columns.Add((Object)(""));
_tbldocs.SetColumns(_columns);
{
final int step18 = 1;
final int limit18 = (int) (_widths.getSize()-1);
_i = (int) (0) ;
for (;(step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18) ;_i = ((int)(0 + _i + step18))  ) {
_tbldocs.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_widths.Get(_i))));
_tbldocs.SetColumnSortable(_i,false);
if (0 == (double)(BA.ObjectToNumber(_widths.Get(_i)))) { 
_tbldocs.SetColumnVisible(_i,false);
 }else {
_tbldocs.SetColumnVisible(_i,true);
 };
 }
};
while (_rs.NextRow()) {
// _addrowfiles gets the date, description, file name, id and Comment2 in that order. Values are
// fetched by column name, so their order in the SELECT does not matter.
_addrowfiles(_rs.GetString("f_Date"),_rs.GetString("Description"),_rs.GetString("ThefileName"),_rs.GetString("id"),_rs.GetString("Comment2"));
 }
;
_rs.Close();
 } 
       catch (Exception e19) {
			ba.setLastException(e19);
Common.LogImpl("31638440",BA.ObjectToString(Common.LastException(ba)),0);
 };
_tbldocs.setSingleCellSelection(true);
return "";
}
}
