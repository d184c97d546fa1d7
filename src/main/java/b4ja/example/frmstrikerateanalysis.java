/*
 * Builds a fixed-size modal JavaFX window that shows the strike-rate analysis stored in one row of
 * clstrikerateanalysis. _initialize must run first: it creates the form, loads its layout and
 * stores the shared state (_currentrecord, _paymentterm, _bank, _accountnumber) that the fill
 * methods read. _show then fills the response-day table, the multiple-account table and the
 * instalment label, and blocks until the form closes. Both table fillers read a text column, turn
 * it into a map of per-entry maps with _formatresultstomap, compute each entry's success
 * percentage, and add rows of styled labels through the _addrow methods. The selected day or
 * account is drawn larger on green, and rows at the highest percentage get a yellow percent cell.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.PaneWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Runs as a framework class instance; callSub handles only the PNL_RESIZE event directly and
 * reports every other sub name as not found.
 */
public class frmstrikerateanalysis extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is filled by loadHtSubs once, for the first instance, and every
     * later instance reuses it.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's FxBA only on the first call, then runs the class globals on every
     * call, which resets all fields to their start values.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmstrikerateanalysis", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
            
        }
        // The shell-mode check chooses between calling _class_globals by reflection and raising it
        // as an event; either way the fields are reset, so _initialize stores its arguments only
        // after this call.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4ja.example.frmstrikerateanalysis.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public PaneWrapper.AnchorPaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblresponseday = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblmultipleaccountanalysis = null;
public anywheresoftware.b4j.objects.LabelWrapper _averages = null;
public anywheresoftware.b4j.objects.LabelWrapper _averagef = null;
public anywheresoftware.b4j.objects.LabelWrapper _averaged = null;
public anywheresoftware.b4j.objects.LabelWrapper _averageai = null;
/**
 * Id of the clstrikerateanalysis row that all three queries read; set in _initialize from the
 * selected record text.
 */
public int _currentrecord = 0;
public anywheresoftware.b4j.objects.Form _frm = null;
/**
 * Two characters cut from the due date in _initialize; compared as text with the responseDay keys,
 * so a key must match those characters exactly.
 */
public String _paymentterm = "";
/**
 * Selected bank name; compared after trimming with each entry's bankName in
 * _ccpopmultipleaccountanalysis.
 */
public String _bank = "";
/**
 * Selected account number; its characters are compared position by position with the unmasked
 * characters of each accountId.
 */
public String _accountnumber = "";
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
/**
 * Adds one row to the account table from seven new labels, all in black text at _fontsize. The
 * first six use _background and the percent cell uses _percentbackground. The colour and size
 * strings are pasted into the CSS text as given, so callers pass values such as "green" and "2em".
 * The argument order must match the seven column names set in _ccpopmultipleaccountanalysis.
 */
public String  _addrowmultipleaccountanalysis(String _account,String _bank,String _lastsuccessdate,String _success,String _failed,String _disputes,String _percent,String _background,String _fontsize,String _percentbackground) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lblabaccount = null;
anywheresoftware.b4j.objects.LabelWrapper _lblabbank = null;
anywheresoftware.b4j.objects.LabelWrapper _lblabdate = null;
anywheresoftware.b4j.objects.LabelWrapper _lblabsuccess = null;
anywheresoftware.b4j.objects.LabelWrapper _lblabfailed = null;
anywheresoftware.b4j.objects.LabelWrapper _lblabdisputes = null;
anywheresoftware.b4j.objects.LabelWrapper _lblabpercent = null;
_lblabaccount = new anywheresoftware.b4j.objects.LabelWrapper();
_lblabbank = new anywheresoftware.b4j.objects.LabelWrapper();
_lblabdate = new anywheresoftware.b4j.objects.LabelWrapper();
_lblabsuccess = new anywheresoftware.b4j.objects.LabelWrapper();
_lblabfailed = new anywheresoftware.b4j.objects.LabelWrapper();
_lblabdisputes = new anywheresoftware.b4j.objects.LabelWrapper();
_lblabpercent = new anywheresoftware.b4j.objects.LabelWrapper();
_lblabaccount.Initialize(ba,"");
_lblabaccount.setStyle("-fx-text-fill: Black; -fx-font-size: "+_fontsize+"; -fx-background-color: "+_background+";");
_lblabaccount.setText(_account);
_lblabaccount.setPrefWidth(900);
_lblabbank.Initialize(ba,"");
_lblabbank.setStyle("-fx-text-fill: Black; -fx-font-size: "+_fontsize+"; -fx-background-color: "+_background+";");
_lblabbank.setText(_bank);
_lblabbank.setPrefWidth(900);
_lblabdate.Initialize(ba,"");
_lblabdate.setStyle("-fx-text-fill: Black; -fx-font-size: "+_fontsize+"; -fx-background-color: "+_background+";");
_lblabdate.setText(_lastsuccessdate);
_lblabdate.setPrefWidth(900);
_lblabsuccess.Initialize(ba,"");
_lblabsuccess.setStyle("-fx-text-fill: Black; -fx-font-size: "+_fontsize+"; -fx-background-color: "+_background+";");
_lblabsuccess.setText(_success);
_lblabsuccess.setPrefWidth(900);
_lblabfailed.Initialize(ba,"");
_lblabfailed.setStyle("-fx-text-fill: Black; -fx-font-size: "+_fontsize+"; -fx-background-color: "+_background+";");
_lblabfailed.setText(_failed);
_lblabfailed.setPrefWidth(900);
_lblabdisputes.Initialize(ba,"");
_lblabdisputes.setStyle("-fx-text-fill: Black; -fx-font-size: "+_fontsize+"; -fx-background-color: "+_background+";");
_lblabdisputes.setText(_disputes);
_lblabdisputes.setPrefWidth(900);
_lblabpercent.Initialize(ba,"");
_lblabpercent.setStyle("-fx-text-fill: Black; -fx-font-size: "+_fontsize+"; -fx-background-color: "+_percentbackground+";");
_lblabpercent.setText(_percent);
_lblabpercent.setPrefWidth(900);
// The row is an Object[] of the label nodes; element i is shown in column i, so the array must
// stay in the same order as the column names.
_tblmultipleaccountanalysis.getItems().Add((Object)(new Object[]{_lblabaccount.getObject(),_lblabbank.getObject(),_lblabdate.getObject(),_lblabsuccess.getObject(),_lblabfailed.getObject(),_lblabdisputes.getObject(),_lblabpercent.getObject()}));
return "";
}
/**
 * Adds one five-cell row to the response-day table in the same way: day, success, failed, disputes
 * and percent. The percent label takes _percentbackground and the rest take _background.
 */
public String  _addrowresponseday(String _day,String _success,String _failed,String _disputes,String _percent,String _background,String _fontsize,String _percentbackground) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lblabday = null;
anywheresoftware.b4j.objects.LabelWrapper _lblabsuccess = null;
anywheresoftware.b4j.objects.LabelWrapper _lblabfailed = null;
anywheresoftware.b4j.objects.LabelWrapper _lblabdisputes = null;
anywheresoftware.b4j.objects.LabelWrapper _lblabpercent = null;
_lblabday = new anywheresoftware.b4j.objects.LabelWrapper();
_lblabsuccess = new anywheresoftware.b4j.objects.LabelWrapper();
_lblabfailed = new anywheresoftware.b4j.objects.LabelWrapper();
_lblabdisputes = new anywheresoftware.b4j.objects.LabelWrapper();
_lblabpercent = new anywheresoftware.b4j.objects.LabelWrapper();
_lblabday.Initialize(ba,"");
_lblabday.setStyle("-fx-text-fill: Black; -fx-font-size: "+_fontsize+"; -fx-background-color: "+_background+";");
_lblabday.setText(_day);
_lblabday.setPrefWidth(900);
_lblabsuccess.Initialize(ba,"");
_lblabsuccess.setStyle("-fx-text-fill: Black; -fx-font-size: "+_fontsize+"; -fx-background-color: "+_background+";");
_lblabsuccess.setText(_success);
_lblabsuccess.setPrefWidth(900);
_lblabfailed.Initialize(ba,"");
_lblabfailed.setStyle("-fx-text-fill: Black; -fx-font-size: "+_fontsize+"; -fx-background-color: "+_background+";");
_lblabfailed.setText(_failed);
_lblabfailed.setPrefWidth(900);
_lblabdisputes.Initialize(ba,"");
_lblabdisputes.setStyle("-fx-text-fill: Black; -fx-font-size: "+_fontsize+"; -fx-background-color: "+_background+";");
_lblabdisputes.setText(_disputes);
_lblabdisputes.setPrefWidth(900);
_lblabpercent.Initialize(ba,"");
_lblabpercent.setStyle("-fx-text-fill: Black; -fx-font-size: "+_fontsize+"; -fx-background-color: "+_percentbackground+";");
_lblabpercent.setText(_percent);
_lblabpercent.setPrefWidth(900);
_tblresponseday.getItems().Add((Object)(new Object[]{_lblabday.getObject(),_lblabsuccess.getObject(),_lblabfailed.getObject(),_lblabdisputes.getObject(),_lblabpercent.getObject()}));
return "";
}
/**
 * Shows the averageInstalmentAmount of the current record in _averageai, as text, without
 * formatting.
 */
public String  _averageinstallments() throws Exception{
String _count = "";
// The id is an int turned into text, so the concatenated query holds only digits.
_count = _main._sqdb.ExecQuerySingleResult("SELECT averageInstalmentAmount FROM clstrikerateanalysis WHERE id = "+BA.NumberToString(_currentrecord));
_averageai.setText(_count);
return "";
}
/**
 * Closing the form lets ShowAndWait in _show return.
 */
public String  _btnclose_action() throws Exception{
_frm.Close();
return "";
}
/**
 * Fills the account table in three passes over the parsed accounts. The first pass finds the
 * highest success percentage. The second adds the first entry whose bank and unmasked account
 * match the selection, in green at 2em. If none matches, a zero placeholder row is added instead.
 * The third pass adds every other entry in white at 1.5em, in map order.
 */
public String  _ccpopmultipleaccountanalysis() throws Exception{
Map _ma = null;
int _success = 0;
int _failed = 0;
int _disputes = 0;
String _accounts = "";
Map _map1 = null;
List _columnnames = null;
List _columnwidths = null;
int _i = 0;
int _j = 0;
boolean _exists = false;
int _matchedindex = -1;
double _percentmax = 0;
String _percent = "";
b4j.example.jstringfunctions _jstr = null;
String _account = "";
String _expectedaccount = "";
String _formattedaccount = "";
String _compareaccount = "";
String _expected = "";
// The multipleAccountAnalysis column holds the account results as text, which is parsed into maps
// keyed by accountId.
_accounts = _main._sqdb.ExecQuerySingleResult("SELECT multipleAccountAnalysis FROM clstrikerateanalysis WHERE id = "+BA.NumberToString(_currentrecord));
_map1 = _formatresultstomap(_accounts,anywheresoftware.b4a.keywords.Common.False);
_success = (int) (0);
_failed = (int) (0);
_disputes = (int) (0);
_columnnames = new List();
_columnnames.Initialize();
_columnnames.Add((Object)(_main._lt._dot("account Number")));
_columnnames.Add((Object)(_main._lt._dot("Bank")));
_columnnames.Add((Object)(_main._lt._dot("Last Success Date")));
_columnnames.Add((Object)(_main._lt._dot("Success")));
_columnnames.Add((Object)(_main._lt._dot("Failed")));
_columnnames.Add((Object)(_main._lt._dot("Disputes")));
_columnnames.Add((Object)(_main._lt._dot("Percent Total Success")));
// Old rows are cleared before the columns are replaced, so calling this again rebuilds the table
// from scratch.
_tblmultipleaccountanalysis.getItems().Clear();
_tblmultipleaccountanalysis.SetColumns(_columnnames);
_columnwidths = new List();
_columnwidths.Initialize();
// One width per column name, seven in all; a width of 0 hides that column in the loop below.
_columnwidths.Add((Object)(200));
_columnwidths.Add((Object)(150));
_columnwidths.Add((Object)(150));
_columnwidths.Add((Object)(150));
_columnwidths.Add((Object)(150));
_columnwidths.Add((Object)(150));
_columnwidths.Add((Object)(150));
{
final int step80 = 1;
final int limit80 = (int) (_columnwidths.getSize()-1);
_i = (int) (0) ;
// Sorting is turned off for every column while rows are added and turned back on at the end.
for (;_i <= limit80 ;_i = _i + step80 ) {
_tblmultipleaccountanalysis.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_columnwidths.Get(_i))));
_tblmultipleaccountanalysis.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
if (0==(double)(BA.ObjectToNumber(_columnwidths.Get(_i)))) { 
_tblmultipleaccountanalysis.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblmultipleaccountanalysis.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
_exists = anywheresoftware.b4a.keywords.Common.False;
_percentmax = 0;
// find the highest success percentage over all accounts
{
final int step95 = 1;
final int limit95 = (int) (_map1.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit95 ;_i = _i + step95 ) {
_ma = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_map1.GetValueAt(_i)));
_success = (int) (BA.ObjectToNumber(_ma.Get((Object)("success"))));
_failed = (int) (BA.ObjectToNumber(_ma.Get((Object)("failed"))));
_disputes = (int) (BA.ObjectToNumber(_ma.Get((Object)("disputes"))));
// Percent is success / (success + failed + disputes) * 100, rounded to two places: 3 success, 1
// failed, 0 disputes gives 75. When all three are 0 the result is 0/0; the "NaN" check keeps such
// entries from setting the maximum.
_percent = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2((_success/(double)(_success+_failed+_disputes))*100,(int) (2)));
if ((_percent.equals("NaN") == false)) { 
// _percentmax starts at 0, so if every entry is at 0 or "NaN" it stays 0, and entries at 0 later
// count as maximum rows.
if ((_percentmax<Double.parseDouble(_percent))) { 
_percentmax = Double.parseDouble(_percent);
 };
 }else {
_percent = BA.NumberToString(0);
 };
 }
};
// look for the selected bank and account, and show it first
{
final int step105 = 1;
final int limit105 = (int) (_map1.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit105 ;_i = _i + step105 ) {
_ma = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_map1.GetValueAt(_i)));
_success = (int) (BA.ObjectToNumber(_ma.Get((Object)("success"))));
_failed = (int) (BA.ObjectToNumber(_ma.Get((Object)("failed"))));
_disputes = (int) (BA.ObjectToNumber(_ma.Get((Object)("disputes"))));
// The percentage is recomputed for each entry. An all-zero entry here keeps the text "NaN", which
// never equals _percentmax, so it takes the non-maximum style.
_percent = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2((_success/(double)(_success+_failed+_disputes))*100,(int) (2)));
_jstr = new b4j.example.jstringfunctions();
_jstr._initialize(ba);
_account = "";
_expectedaccount = "";
// With no accountId, _account is "0" and _expectedaccount is the whole selected number, so this
// entry matches only when that number is itself "0".
if ((_functions._checkempty(BA.ObjectToString(_ma.Get((Object)("accountId"))),"").equals(""))) { 
_expectedaccount = _accountnumber;
_account = BA.NumberToString(0);
 }else {
_formattedaccount = BA.ObjectToString(_ma.Get((Object)("accountId")));
// compare only the characters of the account id that are not masked with "*"
try {
{
// _mid is read 1-based here. Only positions without "*" add to both strings. For example,
// accountId "****1234" against the selected "98761234" builds "1234" on both sides, which match.
final int step122 = 1;
final int limit122 = _formattedaccount.length();
_j = (int) (1) ;
for (;_j <= limit122 ;_j = _j + step122 ) {
_compareaccount = _jstr._mid(_formattedaccount,_j,(int) (1));
_expected = _jstr._mid(_accountnumber,_j,(int) (1));
if ((_compareaccount.equals("*") == false)) { 
_account = _account+_compareaccount;
_expectedaccount = _expectedaccount+_expected;
 };
 }
};
 } 
       catch (Exception e137) {
			// If reading a character throws, both strings are set to values that differ unless the
			// selected number is "0", so the entry is treated as not matching.
			ba.setLastException(e137);
anywheresoftware.b4a.keywords.Common.LogImpl("3296812644","Account Numbers do not match",0);
_account = BA.NumberToString(0);
_expectedaccount = _accountnumber;
 };
 };
// A match needs the same trimmed bank name and the same characters at every unmasked position.
if (((_jstr._trim(_bank).equals(_jstr._trim(BA.ObjectToString(_ma.Get((Object)("bankName")))))) && (_expectedaccount.equals(_account)))) { 
// At the maximum, the percent cell shows _percentmax on yellow; otherwise it shows the entry's own
// percent on green.
if ((_percentmax==Double.parseDouble(_percent))) { 
_addrowmultipleaccountanalysis(BA.ObjectToString(_ma.Get((Object)("accountId"))),BA.ObjectToString(_ma.Get((Object)("bankName"))),BA.ObjectToString(_ma.Get((Object)("lastSuccessDate"))),BA.ObjectToString(_ma.Get((Object)("success"))),BA.ObjectToString(_ma.Get((Object)("failed"))),BA.ObjectToString(_ma.Get((Object)("disputes"))),BA.NumberToString(_percentmax),"green","2em","yellow");
 }else {
_addrowmultipleaccountanalysis(BA.ObjectToString(_ma.Get((Object)("accountId"))),BA.ObjectToString(_ma.Get((Object)("bankName"))),BA.ObjectToString(_ma.Get((Object)("lastSuccessDate"))),BA.ObjectToString(_ma.Get((Object)("success"))),BA.ObjectToString(_ma.Get((Object)("failed"))),BA.ObjectToString(_ma.Get((Object)("disputes"))),_percent,"green","2em","green");
 };
_exists = anywheresoftware.b4a.keywords.Common.True;
// Only the first matching entry is highlighted, because of the break; its index is kept so the
// third pass does not add it a second time.
_matchedindex = _i;
break;
 };
 }
};
// With no match, a zero row for the selected account is still shown first: blue when the parsed
// map has no entries, red when entries exist but none match.
if ((_exists==anywheresoftware.b4a.keywords.Common.False)) { 
if ((_map1.getSize()==0)) { 
_addrowmultipleaccountanalysis(_accountnumber,_bank,"",BA.NumberToString(0),BA.NumberToString(0),BA.NumberToString(0),BA.NumberToString(0),"blue","2em","blue");
 }else {
_addrowmultipleaccountanalysis(_accountnumber,_bank,"",BA.NumberToString(0),BA.NumberToString(0),BA.NumberToString(0),BA.NumberToString(0),"red","2em","red");
 };
 };
{
final int step159 = 1;
final int limit159 = (int) (_map1.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit159 ;_i = _i + step159 ) {
_ma = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_map1.GetValueAt(_i)));
_success = (int) (BA.ObjectToNumber(_ma.Get((Object)("success"))));
_failed = (int) (BA.ObjectToNumber(_ma.Get((Object)("failed"))));
_disputes = (int) (BA.ObjectToNumber(_ma.Get((Object)("disputes"))));
_percent = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2((_success/(double)(_success+_failed+_disputes))*100,(int) (2)));
// Every entry except the one already drawn first by the matching loop is listed here.
if ((_i != _matchedindex)) { 
// Other entries at the maximum keep the white row but show a yellow percent cell.
if ((_percentmax==Double.parseDouble(_percent))) { 
_addrowmultipleaccountanalysis(BA.ObjectToString(_ma.Get((Object)("accountId"))),BA.ObjectToString(_ma.Get((Object)("bankName"))),BA.ObjectToString(_ma.Get((Object)("lastSuccessDate"))),BA.ObjectToString(_ma.Get((Object)("success"))),BA.ObjectToString(_ma.Get((Object)("failed"))),BA.ObjectToString(_ma.Get((Object)("disputes"))),BA.NumberToString(_percentmax),"white","1.5em","yellow");
 }else {
_addrowmultipleaccountanalysis(BA.ObjectToString(_ma.Get((Object)("accountId"))),BA.ObjectToString(_ma.Get((Object)("bankName"))),BA.ObjectToString(_ma.Get((Object)("lastSuccessDate"))),BA.ObjectToString(_ma.Get((Object)("success"))),BA.ObjectToString(_ma.Get((Object)("failed"))),BA.ObjectToString(_ma.Get((Object)("disputes"))),_percent,"white","1.5em","white");
 };
 };
 }
};
// Sorting is turned back on only after all rows are in place, so the highlighted row starts first
// but can move when the user sorts.
_tblmultipleaccountanalysis.SetColumnSortable((int) (0),anywheresoftware.b4a.keywords.Common.True);
_tblmultipleaccountanalysis.SetColumnSortable((int) (1),anywheresoftware.b4a.keywords.Common.True);
_tblmultipleaccountanalysis.SetColumnSortable((int) (2),anywheresoftware.b4a.keywords.Common.True);
_tblmultipleaccountanalysis.SetColumnSortable((int) (3),anywheresoftware.b4a.keywords.Common.True);
_tblmultipleaccountanalysis.SetColumnSortable((int) (4),anywheresoftware.b4a.keywords.Common.True);
_tblmultipleaccountanalysis.SetColumnSortable((int) (5),anywheresoftware.b4a.keywords.Common.True);
_tblmultipleaccountanalysis.SetColumnSortable((int) (6),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Fills the response-day table and the success, failed and disputes total labels. One pass finds
 * the highest percentage. A second pass adds every day in map order and sums the three counts. It
 * also highlights the payment-term day, or adds a placeholder when that day is missing.
 */
public String  _ccpopresponsedate() throws Exception{
String _string1 = "";
Map _ma = null;
Map _map1 = null;
int _success = 0;
int _failed = 0;
int _disputes = 0;
double _percentmax = 0;
List _percentlist = null;
String _totalsuccess = "";
String _totalfailed = "";
String _totaldisputes = "";
List _columnnames = null;
List _columnwidths = null;
int _i = 0;
boolean _exists = false;
String _percent = "";
b4j.example.jstringfunctions _jstr = null;
// Reads the responseDay column of the current record; the parsed map is keyed by each entry's
// responseDay value.
_string1 = _main._sqdb.ExecQuerySingleResult("SELECT responseDay FROM clstrikerateanalysis WHERE id = "+BA.NumberToString(_currentrecord));
_map1 = _formatresultstomap(_string1,anywheresoftware.b4a.keywords.Common.True);
_success = 0;
_failed = 0;
_disputes = 0;
_columnnames = new List();
_columnnames.Initialize();
_columnnames.Add((Object)(_main._lt._dot("Day of the Month")));
_columnnames.Add((Object)(_main._lt._dot("Success")));
_columnnames.Add((Object)(_main._lt._dot("Failed")));
_columnnames.Add((Object)(_main._lt._dot("Disputes")));
_columnnames.Add((Object)(_main._lt._dot("Percent Total Success")));
_tblresponseday.getItems().Clear();
_tblresponseday.SetColumns(_columnnames);
_columnwidths = new List();
_columnwidths.Initialize();
_columnwidths.Add((Object)(150));
_columnwidths.Add((Object)(150));
_columnwidths.Add((Object)(150));
_columnwidths.Add((Object)(150));
_columnwidths.Add((Object)(150));
{
final int step61 = 1;
final int limit61 = (int) (_columnwidths.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit61 ;_i = _i + step61 ) {
_tblresponseday.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_columnwidths.Get(_i))));
_tblresponseday.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
if (0==(double)(BA.ObjectToNumber(_columnwidths.Get(_i)))) { 
_tblresponseday.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblresponseday.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
_exists = anywheresoftware.b4a.keywords.Common.False;
// The maximum starts at 0 and only non-"NaN" percentages can raise it; an all-zero day has its
// percent text set to 0 in this pass.
_percentmax = 0;
_percentlist = new List();
_percentlist.Initialize();
_percentlist.Add((Object)(999));
// find the highest success percentage over all days
{
final int step77 = 1;
final int limit77 = (int) (_map1.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit77 ;_i = _i + step77 ) {
_ma = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_map1.GetValueAt(_i)));
_success = (int) (BA.ObjectToNumber(_ma.Get((Object)("success"))));
_failed = (int) (BA.ObjectToNumber(_ma.Get((Object)("failed"))));
_disputes = (int) (BA.ObjectToNumber(_ma.Get((Object)("disputes"))));
_percent = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2((_success/(double)(_success+_failed+_disputes))*100,(int) (2)));
if ((_percent.equals("NaN") == false)) { 
if ((_percentmax<Double.parseDouble(_percent))) { 
_percentmax = Double.parseDouble(_percent);
 };
 }else {
_percent = BA.NumberToString(0);
 };
_percentlist.Add((Object)((int) (Double.parseDouble(_percent))));
 }
};
_percentlist.Sort(anywheresoftware.b4a.keywords.Common.False);
_totalsuccess = BA.NumberToString(0);
_totalfailed = BA.NumberToString(0);
_totaldisputes = BA.NumberToString(0);
{
final int step92 = 1;
final int limit92 = (int) (_map1.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit92 ;_i = _i + step92 ) {
_ma = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_map1.GetValueAt(_i)));
_success = (int) (BA.ObjectToNumber(_ma.Get((Object)("success"))));
_failed = (int) (BA.ObjectToNumber(_ma.Get((Object)("failed"))));
_disputes = (int) (BA.ObjectToNumber(_ma.Get((Object)("disputes"))));
_percent = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2((_success/(double)(_success+_failed+_disputes))*100,(int) (2)));
// The totals are kept as text and rebuilt each step: "0" plus 3 gives "3", then "3" plus 2 gives
// "5". They are sums over all days, not means.
_totalsuccess = BA.NumberToString((double)(Double.parseDouble(_totalsuccess))+BA.ObjectToNumber(_ma.Get((Object)("success"))));
_totalfailed = BA.NumberToString((double)(Double.parseDouble(_totalfailed))+BA.ObjectToNumber(_ma.Get((Object)("failed"))));
_totaldisputes = BA.NumberToString((double)(Double.parseDouble(_totaldisputes))+BA.ObjectToNumber(_ma.Get((Object)("disputes"))));
_jstr = new b4j.example.jstringfunctions();
_jstr._initialize(ba);
// Only the entry for the payment-term day sets _exists, so the fallback after the loop runs when
// that day is missing.
if ((BA.ObjectToString(_map1.GetKeyAt(_i)).equals(_paymentterm))) { 
// the payment term day row is highlighted, or a red placeholder if it has no results
if ((_functions._checkempty(BA.ObjectToString(_map1.Get((Object)(_paymentterm))),"").equals("") == false)) { 
// The payment-term day shows the maximum on yellow when it holds the highest percentage; otherwise
// its own percent on green. Either way the row is drawn at 2em on green.
if ((_percentmax==Double.parseDouble(_percent))) { 
_addrowresponseday(BA.ObjectToString(_ma.Get((Object)("responseDay"))),BA.ObjectToString(_ma.Get((Object)("success"))),BA.ObjectToString(_ma.Get((Object)("failed"))),BA.ObjectToString(_ma.Get((Object)("disputes"))),BA.NumberToString(_percentmax),"green","2em","yellow");
 }else {
_addrowresponseday(BA.ObjectToString(_ma.Get((Object)("responseDay"))),BA.ObjectToString(_ma.Get((Object)("success"))),BA.ObjectToString(_ma.Get((Object)("failed"))),BA.ObjectToString(_ma.Get((Object)("disputes"))),_percent,"green","2em","green");
 };
_exists = anywheresoftware.b4a.keywords.Common.True;
 }else {
// A payment-term key whose entry converts to empty text gets a larger red zero row, and still
// counts as found.
_addrowresponseday(_paymentterm,BA.NumberToString(0),BA.NumberToString(0),BA.NumberToString(0),BA.NumberToString(0),"red","3em","red");
_exists = anywheresoftware.b4a.keywords.Common.True;
 };
 }else if ((_percentmax==Double.parseDouble(_percent))) { 
_addrowresponseday(BA.ObjectToString(_ma.Get((Object)("responseDay"))),BA.ObjectToString(_ma.Get((Object)("success"))),BA.ObjectToString(_ma.Get((Object)("failed"))),BA.ObjectToString(_ma.Get((Object)("disputes"))),BA.NumberToString(_percentmax),"white","1.5em","yellow");
 }else {
_addrowresponseday(BA.ObjectToString(_ma.Get((Object)("responseDay"))),BA.ObjectToString(_ma.Get((Object)("success"))),BA.ObjectToString(_ma.Get((Object)("failed"))),BA.ObjectToString(_ma.Get((Object)("disputes"))),_percent,"white","1.5em","white");
 };
 }
};
// _exists is false here when the payment-term day is missing: blue placeholder for an empty map,
// red otherwise.
if ((_exists==anywheresoftware.b4a.keywords.Common.False)) { 
if ((_map1.getSize()==0)) { 
_addrowresponseday(_paymentterm,BA.NumberToString(0),BA.NumberToString(0),BA.NumberToString(0),BA.NumberToString(0),"blue","2em","blue");
 }else {
_addrowresponseday(_paymentterm,BA.NumberToString(0),BA.NumberToString(0),BA.NumberToString(0),BA.NumberToString(0),"red","2em","red");
 };
 };
// The labels are set only after the loop, so they show the full sums, or "0" each when the map is
// empty.
_averages.setText(_totalsuccess);
_averaged.setText(_totaldisputes);
_averagef.setText(_totalfailed);
_tblresponseday.SetColumnSortable((int) (0),anywheresoftware.b4a.keywords.Common.True);
_tblresponseday.SetColumnSortable((int) (1),anywheresoftware.b4a.keywords.Common.True);
_tblresponseday.SetColumnSortable((int) (2),anywheresoftware.b4a.keywords.Common.True);
_tblresponseday.SetColumnSortable((int) (3),anywheresoftware.b4a.keywords.Common.True);
_tblresponseday.SetColumnSortable((int) (4),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Resets every view wrapper and every state field to its empty start value; innerInitialize runs
 * this each time _initialize is called.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new PaneWrapper.AnchorPaneWrapper();
_tblresponseday = new anywheresoftware.b4j.objects.TableViewWrapper();
_tblmultipleaccountanalysis = new anywheresoftware.b4j.objects.TableViewWrapper();
_averages = new anywheresoftware.b4j.objects.LabelWrapper();
_averagef = new anywheresoftware.b4j.objects.LabelWrapper();
_averaged = new anywheresoftware.b4j.objects.LabelWrapper();
_averageai = new anywheresoftware.b4j.objects.LabelWrapper();
_currentrecord = (int) (0);
_frm = new anywheresoftware.b4j.objects.Form();
_paymentterm = "";
_bank = "";
_accountnumber = "";
return "";
}
/**
 * Parses the stored result text into a map of record maps. Records are keyed by responseDay when
 * _isresponseday is true, otherwise by "accountId". A null _results throws at the first replace.
 */
public anywheresoftware.b4a.objects.collections.Map  _formatresultstomap(String _results,boolean _isresponseday) throws Exception{
String _formatedrecords = "";
Map _formatedmap = null;
List _list1 = null;
Map _summary = null;
b4j.example.jstringfunctions _jstr = null;
List _items = null;
String _item = "";
_jstr = new b4j.example.jstringfunctions();
_jstr._initialize(ba);
// All brackets and braces are removed first. For example, "[{summary={responseDay=05,
// success=3}}]" becomes "summary=responseDay=05, success=3".
_formatedrecords = _results.replace("[","").replace("]","").replace("{","").replace("}","");
// each record starts with "summary=" and holds key=value pairs separated by ", "
_items = new List();
// Splitting on "summary=" gives one piece per record. A piece that yields no key=value pair leaves
// _summary empty and is skipped below.
_items = _jstr._split(_formatedrecords,"summary=");
_formatedmap = new Map();
_formatedmap.Initialize();
final anywheresoftware.b4a.BA.IterableList group83 = _items;
final int groupLen83 = group83.getSize()
;int index83 = 0;
;
for (; index83 < groupLen83;index83++){
_item = BA.ObjectToString(group83.Get(index83));
try {
_summary = new Map();
_summary.Initialize();
// _items is reassigned here, but the outer loop iterates group83, which was captured before, so
// the outer iteration is not disturbed.
_items = new List();
_items = _jstr._split(_item,", ");
final anywheresoftware.b4a.BA.IterableList group91 = _items;
final int groupLen91 = group91.getSize()
;int index91 = 0;
;
for (; index91 < groupLen91;index91++){
// _item is reused for each pair; the outer loop reloads it from group83 at the start of each
// record.
_item = BA.ObjectToString(group91.Get(index91));
try {
_list1 = new List();
// Only the first two parts are stored, so "a=b=c" keeps "b". A pair without "=" fails at Get(1),
// is logged and skipped, and the rest of the record is still read.
_list1 = _jstr._split(_item,"=");
// Keys and values stay text. The fill methods convert the counts with ObjectToNumber when they
// need numbers.
_summary.Put(_list1.Get((int) (0)),_list1.Get((int) (1)));
 } 
       catch (Exception e96) {
			ba.setLastException(e96);
anywheresoftware.b4a.keywords.Common.LogImpl("3297074714","This split failed",0);
 };
 }
;
// A record whose key field is missing is stored under a null key, and a repeated key replaces the
// earlier record, so later duplicates win.
if ((_summary.getSize()>0)) { 
if ((_isresponseday)) { 
_formatedmap.Put(_summary.Get((Object)("responseDay")),(Object)(_summary.getObject()));
 }else {
_formatedmap.Put(_summary.Get((Object)("accountId")),(Object)(_summary.getObject()));
 };
// Logs the whole map built so far, once after each stored record.
anywheresoftware.b4a.keywords.Common.LogImpl("3297074724",BA.ObjectToString(_formatedmap),0);
 };
 } 
       catch (Exception e110) {
			ba.setLastException(e110);
anywheresoftware.b4a.keywords.Common.LogImpl("3297074727","This single entry Failed",0);
 };
 }
;
anywheresoftware.b4a.keywords.Common.LogImpl("3297074731",BA.ObjectToString(_formatedmap),0);
return _formatedmap;
}
/**
 * Must be called before _show. It runs innerInitialize first, because that resets the fields, and
 * then sets the form and the shared state. _selectedrecord is parsed as a double and truncated:
 * "12" and "12.7" both give 12, and text that is not numeric throws.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _parent,String _selectedrecord,String _paymenttermtype,String _bankname,String _account) throws Exception{
innerInitialize(_ba);
b4j.example.jstringfunctions _jstr = null;
List _args = null;
// Fixed 1350 by 725 window with event prefix "frm", owned by _parent so it stays tied to that
// window.
_frm.Initialize(ba,"frm",(double)(1350),(double)(725));
_frm.setResizable(anywheresoftware.b4a.keywords.Common.False);
_frm.SetOwner(_parent);
_frm.getRootPane().LoadLayout(ba,"frmStrikeRateAnalysis");
_frm.setTitle("Strike Date Analysis");
_currentrecord = (int)(Double.parseDouble(_selectedrecord));
_args = new List();
_args.Initialize();
_args.Add((Object)(_paymenttermtype));
// The payment-term type id is passed as a bound argument to look up its DueDate.
_paymentterm = _main._sqdb.ExecQuerySingleResult2("SELECT DueDate FROM cltermstypes WHERE id = ?",_args);
_jstr = new b4j.example.jstringfunctions();
_jstr._initialize(ba);
// day of the month from the due date
_paymentterm = _jstr._mid(_paymentterm,(int) (9),(int) (2));
_bank = _bankname;
_accountnumber = _account;
return "";
}
/**
 * Resizes the panel to the size given by the PNL_RESIZE event, which reaches here through callSub.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnl.SetSize(_width,_height);
return "";
}
/**
 * Each fill step has its own try, so a failure is logged and the next step still runs; the form is
 * shown even if every step failed. ShowAndWait blocks until the form is closed.
 */
public String  _show() throws Exception{
try {
_ccpopresponsedate();
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("3296943620","response failed",0);
 };
try {
_ccpopmultipleaccountanalysis();
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("3296943626","failed accounts",0);
 };
try {
_averageinstallments();
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
anywheresoftware.b4a.keywords.Common.LogImpl("3296943632","Failed average Installments",0);
 };
_frm.ShowAndWait();
return "";
}
/**
 * Fast dispatch for raised events. The two arguments are taken as Numbers and passed on as
 * doubles; any other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored first, so code run by the event can read which object raised it.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
