package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ProgressIndicatorWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

/**
 * Import form for spreadsheet policy rows. Each check queries the staging table temps and appends
 * its verdict to the result text area.
 */
public class frmimportexcelpolicies extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public TableViewWrapper _table1 = null;
public ProgressIndicatorWrapper _progress1 = null;
public boolean _tablehasbeencreated = false;
public String _csaction = "";
public LabelWrapper _lblinfo = null;
public TableViewWrapper _tblproblems = null;
public TextInputControlWrapper.TextAreaWrapper _lblresult = null;
public main _main = null;
public functions _functions = null;

    public String  _btncheck_click() throws Exception{
int _i = 0;
Object _lcolumns = null;
frmdialog _dialog = null;
_progress1.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Only the FuneralPolicies action runs any checks; every other action goes straight to the
// completion dialog.
switch (BA.switchObjectToInt(_csaction,"CashBook","GeneralJournal","InventoryJournal","CustomersJournal","SuppliersJournal","Customers","Suppliers","Accounts","Stock","FuneralPolicies","FuneralPoliciesReports","ParseNeptus")) {
case 0: {
 break; }
case 1: {
 break; }
case 2: {
 break; }
case 3: {
 break; }
case 4: {
 break; }
case 5: {
 break; }
case 6: {
 break; }
case 7: {
 break; }
case 8: {
 break; }
case 9: {
try {
{
final int step152 = 1;
// A limit of size-1 with step 1 visits every item once, and an empty table runs no iterations.
final int limit152 = (int) (_table1.getItems().getSize()-1);
for (_i = (int) (0); (step152 > 0 && _i <= limit152) || (step152 < 0 && _i >= limit152); _i = ((int)(0 + _i + step152))) {
_lcolumns = _table1.getItems().Get(_i);
// Reported line numbers are the item index plus 2 (sheet lines start at 1, after a header row)
if (_functions._flagdateproblem(BA.ObjectToString(((Object[])_lcolumns)[(int) (1)]))==anywheresoftware.b4a.keywords.Common.False) { 
_dialog = new frmdialog();
_dialog._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Date problem in line ")+BA.NumberToString((_i+2))+_main._lt._dot(" and Col B"),"");
_dialog._show();
 };
if (_functions._flagdateproblem(BA.ObjectToString(((Object[])_lcolumns)[(int) (7)]))==anywheresoftware.b4a.keywords.Common.False) { 
_dialog = new frmdialog();
_dialog._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Date problem in line ")+BA.NumberToString((_i+2))+_main._lt._dot(" and Col H"),"");
_dialog._show();
 };
// Column letters follow the zero-based index, so index 9 is the tenth letter, J. Columns J and K
// go through checknull and L and M through checkempty, each with "0" as the fallback.
if (_functions._flagnumberproblem(_functions._checknull(BA.ObjectToString(((Object[])_lcolumns)[(int) (9)]),BA.NumberToString(0)))==anywheresoftware.b4a.keywords.Common.False) { 
_dialog = new frmdialog();
_dialog._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Number problem in line ")+BA.NumberToString((_i+2))+_main._lt._dot(" and Col J"),"");
_dialog._show();
 };
if (_functions._flagnumberproblem(_functions._checknull(BA.ObjectToString(((Object[])_lcolumns)[(int) (10)]),BA.NumberToString(0)))==anywheresoftware.b4a.keywords.Common.False) { 
_dialog = new frmdialog();
_dialog._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Number problem in line ")+BA.NumberToString((_i+2))+_main._lt._dot(" and Col K"),"");
_dialog._show();
 };
if (_functions._flagnumberproblem(_functions._checkempty(BA.ObjectToString(((Object[])_lcolumns)[(int) (11)]),BA.NumberToString(0)))==anywheresoftware.b4a.keywords.Common.False) { 
_dialog = new frmdialog();
_dialog._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Number problem in line ")+BA.NumberToString((_i+2))+_main._lt._dot(" and Col L"),"");
_dialog._show();
 };
if (_functions._flagnumberproblem(_functions._checkempty(BA.ObjectToString(((Object[])_lcolumns)[(int) (12)]),BA.NumberToString(0)))==anywheresoftware.b4a.keywords.Common.False) { 
_dialog = new frmdialog();
_dialog._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Number problem in line ")+BA.NumberToString((_i+2))+_main._lt._dot(" and Col M"),"");
_dialog._show();
 };
 }
};
 } 
       catch (Exception e504) {
			// An exception stops the scan at the row where it happened. It is only logged, and the
			// completion dialog still follows.
			ba.setLastException(e504);
anywheresoftware.b4a.keywords.Common.LogImpl("3145621074",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
case 10: {
 break; }
case 11: {
 break; }
}
;
// This runs for every action, whether or not any check ran or any problem was found.
_dialog = new frmdialog();
_dialog._initialize(ba,_main._mainform,_main._lt._dot("Done"),_main._lt._dot("Error check Complete!"),"");
_dialog._show();
return "";
}
/**
 * Returns true only when every C18 code matches a customer category. Returns false when any code
 * has no match or the query throws.
 */
public boolean  _btncheckcatgories_click() throws Exception{
// Both are hidden before the query, so a passing check leaves them hidden.
_lblinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tblproblems.setVisible(anywheresoftware.b4a.keywords.Common.False);
try {
SQL.ResultSetWrapper _sqlrs = new SQL.ResultSetWrapper();
// Any row returned is a category code with no matching category
_sqlrs.setObject((java.sql.ResultSet)(_main._sqdb.ExecQuery("SELECT DISTINCT temps.C18 FROM temps LEFT OUTER JOIN clcustomercategory ON temps.C18 = clcustomercategory.Code WHERE clcustomercategory.id IS NULL").getObject()));
// DISTINCT means each unmatched code is listed once, however many rows share it. A NULL code never
// matches in the join, so it is reported too.
if (_sqlrs.NextRow()) { 
// The side table is filled before the message is appended. A failing check never sets
// _tablehasbeencreated.
_popbadcategories();
// The result text accumulates across checks, one CRLF-terminated line per verdict.
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Some Categories won't work, please fix those in side table"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"All Categories will work"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
// The flag is set only on success and is never cleared here, so a later failing check leaves it
// true.
_tablehasbeencreated = anywheresoftware.b4a.keywords.Common.True;
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e330) {
			// A query failure is reported with the same message as bad data, but the side table is
			// not filled.
			ba.setLastException(e330);
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Some Categories won't work, please fix those in side table"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public boolean  _btncheckdobdates_click() throws Exception{
_lblinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tblproblems.setVisible(anywheresoftware.b4a.keywords.Common.False);
try {
SQL.ResultSetWrapper _sqlrs = new SQL.ResultSetWrapper();
// Any row returned is a non-empty date of birth outside the accepted range
_sqlrs.setObject((java.sql.ResultSet)(_main._sqdb.ExecQuery("SELECT DISTINCT temps.C25 FROM temps WHERE temps.C25 NOT BETWEEN '1000/01/01' AND '3000/01/01'AND temps.C25 <> ''").getObject()));
// With NOT BETWEEN, a NULL C25 gives an unknown result, so NULL dates of birth are never reported.
if (_sqlrs.NextRow()) { 
_popbaddobdates();
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Some DOB Dates won't work, please fix those in side table"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"All DOB Dates will work"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
_tablehasbeencreated = anywheresoftware.b4a.keywords.Common.True;
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e330) {
			ba.setLastException(e330);
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Some DOB Dates won't work, please fix those in side table"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public boolean  _btncheckinceptiondates_click() throws Exception{
_lblinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tblproblems.setVisible(anywheresoftware.b4a.keywords.Common.False);
try {
SQL.ResultSetWrapper _sqlrs = new SQL.ResultSetWrapper();
// Any row returned is an inception date outside the accepted range
_sqlrs.setObject((java.sql.ResultSet)(_main._sqdb.ExecQuery("SELECT DISTINCT temps.C6 FROM temps WHERE temps.C6 NOT BETWEEN '1000/01/01' AND '3000/01/01'").getObject()));
// Unlike the DOB check, empty values are not excluded here, so any blank C6 that falls outside the
// range is reported.
if (_sqlrs.NextRow()) { 
_popbadincepdates();
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Some Inception Dates won't work, please fix those in side table"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"All Inception Dates will work"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
_tablehasbeencreated = anywheresoftware.b4a.keywords.Common.True;
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e330) {
			ba.setLastException(e330);
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Some Inception Dates won't work, please fix those in side table"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public boolean  _btncheckproducts_click() throws Exception{
_lblinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tblproblems.setVisible(anywheresoftware.b4a.keywords.Common.False);
try {
SQL.ResultSetWrapper _sqlrs = new SQL.ResultSetWrapper();
// Any row returned is a product code with no matching policy type
_sqlrs.setObject((java.sql.ResultSet)(_main._sqdb.ExecQuery("SELECT distinct temps.C2 FROM temps LEFT OUTER JOIN clpolicytypes ON temps.C2 = clpolicytypes.Code WHERE clpolicytypes.id IS NULL").getObject()));
if (_sqlrs.NextRow()) { 
_popbadproducts();
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Some products won't work, please fix those in side table"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"All rpoducts will work"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
_tablehasbeencreated = anywheresoftware.b4a.keywords.Common.True;
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e330) {
			ba.setLastException(e330);
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Some products won't work, please fix those in side table"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public boolean  _btncheckrelationships_click() throws Exception{
_lblinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tblproblems.setVisible(anywheresoftware.b4a.keywords.Common.False);
try {
SQL.ResultSetWrapper _sqlrs = new SQL.ResultSetWrapper();
// Any row returned is a relationship with no matching policy stage
_sqlrs.setObject((java.sql.ResultSet)(_main._sqdb.ExecQuery("SELECT DISTINCT temps.C21 FROM temps LEFT OUTER JOIN clpolicystages ON temps.C21 = clpolicystages.PolicyRelationship WHERE clpolicystages.id IS NULL").getObject()));
// The match is against PolicyRelationship rather than a Code column. Any single stage with that
// relationship is enough for the value to pass.
if (_sqlrs.NextRow()) { 
_popbadrelation();
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Some Policy Relationships won't work, please fix those in side table"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"All Policy Relationships will work"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
_tablehasbeencreated = anywheresoftware.b4a.keywords.Common.True;
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e330) {
			ba.setLastException(e330);
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Some Policy Relationships won't work, please fix those in side table"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public boolean  _btncheckrep_click() throws Exception{
_lblinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tblproblems.setVisible(anywheresoftware.b4a.keywords.Common.False);
try {
SQL.ResultSetWrapper _sqlrs = new SQL.ResultSetWrapper();
// Any row returned is a sales rep code with no matching sales rep
_sqlrs.setObject((java.sql.ResultSet)(_main._sqdb.ExecQuery("SELECT DISTINCT temps.C4 FROM temps LEFT OUTER JOIN clsalesreps ON temps.C4 = clsalesreps.Code WHERE clsalesreps.id IS NULL").getObject()));
if (_sqlrs.NextRow()) { 
_popbadsalesreps();
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Some Sales Reps won't work, please fix those in side table"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"All Sales Reps will work"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
_tablehasbeencreated = anywheresoftware.b4a.keywords.Common.True;
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e330) {
			ba.setLastException(e330);
_lblresult.setText(BA.ObjectToString(_lblresult.getText()+"Some Sales Reps won't work, please fix those in side table"+anywheresoftware.b4a.keywords.Common.Chr(13)+anywheresoftware.b4a.keywords.Common.Chr(10)));
if (true) return false;
 };
return false;
}
}
