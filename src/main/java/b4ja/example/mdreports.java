/*
 * Builds spreadsheet and CSV reports from SQL queries run on _main._sqdb and opens the saved file
 * through _fx.ShowExternalDocument. _printexcel stores its options and parameter map in fields,
 * then calls one report definition method chosen by type name. That method fills the shared
 * _thequery, _para, _repfields and _thewidths, whose entries line up by result-column position. A
 * writer then runs the query: _zsavetable writes a flat sheet with group subtotals and grand
 * totals, _zsavetablepivot lays values out in per-key column blocks through _ztableblockpivot and
 * _checkcol, and _zsavetabledump writes a CSV. Running totals live in the shared lists _reptot,
 * _g1tot and _g2tot, indexed by sheet column, and _initialize must run before _printexcel so those
 * lists are usable.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.PoiCellStyleWrapper;
import anywheresoftware.b4j.objects.PoiCellWrapper;
import anywheresoftware.b4j.objects.PoiFontWrapper;
import anywheresoftware.b4j.objects.PoiRowWrapper;
import anywheresoftware.b4j.objects.PoiSheetWrapper;
import anywheresoftware.b4j.objects.PoiWorkbookWrapper;
import anywheresoftware.b4j.objects.SQL;

import b4j.example.dateutils;
import b4j.example.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Methods pass data through instance fields rather than arguments, so a report's query, column
 * codes and totals stay set until _printexcel or a writer clears them.
 */
public class mdreports extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances; it is filled from the first instance's class by
     * reflection and reused after that.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates the framework context once per instance, then gives every field its starting value
     * by running class_globals, by reflection in shell mode and through the event mechanism
     * otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.mdreports", this);
            // Only the first instance scans the class, so every later instance shares the same
            // static table.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", mdreports.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public Common __c = null;
    public JFX _fx = null;
    /**
     * Caller's report parameters, read by key ("Reference", "StartDate", "Shop" and so on) when
     * building query arguments and header rows.
     */
    public Map _thepara = null;
    /**
     * Arguments bound in order to the ? placeholders of _thequery; _printexcel runs the flat and
     * dump writers only when this list holds at least one entry.
     */
    public List _para = null;
    public List _thefields = null;
    /**
     * Column widths by result-column position; the writers multiply each by 70 before
     * SetColumnWidth, so 100 becomes 7000.
     */
    public List _thewidths = null;
    public boolean _ispivot = false;
    public boolean _isdump = false;
    /**
     * One code per result column, in column order, telling the writers how to render and total
     * that column, for example "d" date, "n" number, "s" summed amount, "G1"/"G2" group break, and
     * in pivots "row", "col" and "val".
     */
    public List _repfields = null;
    /**
     * Pivot column key mapped to the sheet column where that key's block of value columns starts;
     * position 0 holds a placeholder key carrying the starting offset.
     */
    public Map _cmap = null;
    public String _thequery = "";
    /**
     * "p" selects the narrower fallback column widths used when a width entry is missing; any
     * other value selects the wider ones.
     */
    public String _pagelyout = "";
    /**
     * Whole-report totals by column; in the flat writer, columns without a numeric code hold ""
     * instead of 0.
     */
    public List _reptot = null;
    /**
     * First-level group totals by column; in a "G1" column the entry holds the current group's
     * value as text, with "" meaning no group has been seen yet.
     */
    public List _g1tot = null;
    /**
     * Same as _g1tot for the second grouping level; closing a first-level group also resets these
     * sums.
     */
    public List _g2tot = null;
    /**
     * When true, amounts in "s" and "c" columns that are zero or negative are shown as blank cells
     * and counted as 0.
     */
    public boolean _doniceremovenegs = false;
    /**
     * Column index of the numerator for "gp%" cells, which show the value at _fgp divided by the
     * value at _fcex, times 100.
     */
    public long _fgp = 0L;
    /**
     * Column index of the divisor for "gp%" cells.
     */
    public long _fcex = 0L;
    public boolean _doniceyfy = false;
    public PoiWorkbookWrapper _theworkbook = null;
    /**
     * Each of these flags, when true, adds one label-and-value row to the header written by
     * _doheaderexcel; the rows appear in the order that method tests them, not the order declared
     * here.
     */
    public boolean _enddate = false;
    public boolean _startdate = false;
    public boolean _startperiod = false;
    public boolean _endperiod = false;
    public boolean _shop = false;
    public boolean _refernce = false;
    public boolean _item = false;
    public boolean _catgroup = false;
    public boolean _teller = false;
    /**
     * Text placed in the merged title cell at the top of the sheet.
     */
    public String _reportname = "";
    /**
     * Query whose first column lists the pivot column keys; its values are turned into headings
     * before any data row, each prefixed with "-" to match keys built from "col" columns.
     */
    public String _thepivotcolquery = "";
    /**
     * Decides whether the table is placed below the header rows or starts from the top row.
     */
    public boolean _includetitle = false;
    public dateutils _dateutils = null;
    public httputils2service _httputils2service = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;
    public dbutilssqlite _dbutilssqlite = null;
    public mdnupay _mdnupay = null;
// Returns the sheet column of a pivot column key; an unknown key gets a new column block
public long  _checkcol(String _thecolqry,PoiSheetWrapper _thesheet,long _therow,String _rawhead,PoiCellStyleWrapper _thestyle,long _startcol,long _th,boolean _iswithtitle) throws Exception{
long _cf = 0L;
long _fidx = -1L;
PoiRowWrapper _thecrow = null;
try {
{
final int step20 = 1;
final int limit20 = (int) (_cmap.getSize()-1);
// Linear scan in insertion order; a known key returns its stored start column at once, so each key
// gets exactly one block however often it appears.
for (int _thel = (int) (0) ; _thel <= limit20 ; _thel = _thel + step20 ) {
if (_cmap.GetKeyAt(_thel).equals((Object)(_thecolqry))) { 
return BA.ObjectToLongNumber(_cmap.GetValueAt(_thel));
 };
 }
};
if (_fidx==-1) { 
// With only the sentinel in the map, the new key starts one column after the sentinel's value;
// after that, each new key starts _startcol+1 columns after the previous block's start. With
// sentinel 0 and _startcol 2, the first key gets 1 and the second gets 1+1+2 = 4, so the blocks
// cover columns 1–3 and 4–6.
if (_cmap.getSize()<2) { 
_cf = (long) (BA.ObjectToLongNumber(_cmap.GetValueAt((int) (_cmap.getSize()-1)))+1);
_cmap.Put((Object)(_thecolqry),(Object)(_cf));
// The heading goes on the row above _therow; that row is fetched and created only when missing, so
// cells already on it survive.
_thecrow = _thesheet.GetRow((int) (_therow-1));
if (_thecrow.IsInitialized()==__c.False) { 
_thecrow = _thesheet.CreateRow((int) (_therow-1));
 };
// Headings are drawn only when titles are wanted, but the key is registered in the map either way.
if (_iswithtitle) { 
_thecrow.CreateCellString((int) (_cf+_th),_rawhead).setCellStyle(_thestyle);
_thesheet.SetColumnWidth((int) (_cf+_th),(int) (3500));
// After Put, the last map value is the new _cf, so the merge runs from the block's first column to
// _startcol columns further on the heading row: with _cf 4 and _startcol 2 it covers columns 4 to
// 6, shifted by the offset _th.
_thesheet.AddMergedRegion((int) (BA.ObjectToNumber(_cmap.GetValueAt((int) (_cmap.getSize()-1)))+_th),(int) (_therow-1),(int) (BA.ObjectToNumber(_cmap.GetValueAt((int) (_cmap.getSize()-1)))+_startcol+_th),(int) (_therow-1));
 };
// Each new key lengthens the three total lists by one entry, on top of the entries
// _ztableblockpivot adds up front.
_g1tot.Add((Object)(0));
_reptot.Add((Object)(0));
_g2tot.Add((Object)(0));
return _cf;
 }else {
_cf = (long) (BA.ObjectToLongNumber(_cmap.GetValueAt((int) (_cmap.getSize()-1)))+1+_startcol);
_cmap.Put((Object)(_thecolqry),(Object)(_cf));
_thecrow = _thesheet.GetRow((int) (_therow-1));
if (_thecrow.IsInitialized()==__c.False) { 
_thecrow = _thesheet.CreateRow((int) (_therow-1));
 };
if (_iswithtitle) { 
_thecrow.CreateCellString((int) (_cf+_th),_rawhead).setCellStyle(_thestyle);
_thesheet.SetColumnWidth((int) (_cf+_th),(int) (3500));
_thesheet.AddMergedRegion((int) (BA.ObjectToNumber(_cmap.GetValueAt((int) (_cmap.getSize()-1)))+_th),(int) (_therow-1),(int) (BA.ObjectToNumber(_cmap.GetValueAt((int) (_cmap.getSize()-1)))+_startcol+_th),(int) (_therow-1));
 };
_g1tot.Add((Object)(0));
_reptot.Add((Object)(0));
_g2tot.Add((Object)(0));
return _cf;
 }
 };
 } 
       catch (Exception e53) {
			// Any failure is logged and reported as column 0.
			ba.setLastException(e53);
Common.LogImpl("3360185906",BA.ObjectToString(Common.LastException(ba)),0);
return 0L;
 };
return (long) (0);
}
/**
 * Sets _refernce from whether the "Reference" parameter is non-empty. Every pass of the loop gives
 * the same result, and an empty map leaves _refernce unchanged.
 */
public String  _checkparameters() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_thepara.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
try {
// A missing "Reference" key makes Get return null, so equals throws; the catch logs it and
// _refernce keeps its previous value.
if (_thepara.Get((Object)("Reference")).equals((Object)(""))==__c.False) { 
_refernce = __c.True;
 }else {
_refernce = __c.False;
 };
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
Common.LogImpl("3359268357",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }
};
return "";
}
/**
 * Gives every field its starting value; the lists and maps created here are new wrappers that
 * _initialize then initializes.
 */
public String  _class_globals() throws Exception{
_fx = new JFX();
_thepara = new Map();
_para = new List();
_thefields = new List();
_thewidths = new List();
_ispivot = false;
_isdump = false;
_repfields = new List();
_thewidths = new List();
_cmap = new Map();
_thequery = "";
_pagelyout = "p";
_reptot = new List();
_g1tot = new List();
_g2tot = new List();
_doniceremovenegs = false;
_fgp = 0L;
_fcex = 0L;
_doniceyfy = false;
_theworkbook = new PoiWorkbookWrapper();
_enddate = false;
_startdate = false;
_startperiod = false;
_endperiod = false;
_shop = false;
_refernce = false;
_item = false;
_catgroup = false;
_teller = false;
_reportname = "";
_thepivotcolquery = "";
_includetitle = false;
return "";
}
public String  _csreportniceyfy(PoiSheetWrapper _thesheet,long _therow) throws Exception{
int _th = 0;
int _tr = 0;
{
final int step6 = 1;
final int limit6 = (int) (_reptot.getSize()-1);
_th = (int) (0) ;
for (;_th <= limit6 ;_th = _th + step6 ) {
switch (BA.switchObjectToInt(_repfields.Get(_th),(Object)("G1"),(Object)("g1"),(Object)("G2"),(Object)("g2"))) {
case 0:
case 1:
case 2:
case 3:
{
final int step10 = 1;
final int limit10 = (int) (_therow-1);
_tr = (int) (0) ;
for (;_tr <= limit10 ;_tr = _tr + step10 ) {
 }
};
 break;
default:
 break;
}
;
 }
};
return "";
}
public String  _csreportremovenegs(PoiSheetWrapper _thesheet,long _therow) throws Exception{
return "";
}
/**
 * Writes the subtotal row for group level _gnum (1 uses _g1tot, any other value _g2tot) at
 * _therow+1, zeroes that level's amount sums, and returns _therow+2, which callers take as their
 * new current row.
 */
public long  _dogrouptotalexcel(long _therow,PoiSheetWrapper _thesheet,long _gnum,PoiWorkbookWrapper _theworkbook) throws Exception{
int _thel = 0;
double _t = 0;
PoiFontWrapper _pf = null;
PoiCellStyleWrapper _headerstyle = null;
PoiFontWrapper _smallfont = null;
PoiFontWrapper _headingfont = null;
PoiCellStyleWrapper _tablecellstyle = null;
PoiCellStyleWrapper _smallstyle = null;
PoiCellStyleWrapper _headingstyle = null;
PoiCellStyleWrapper _alignleft = null;
PoiCellStyleWrapper _alignright = null;
PoiCellStyleWrapper _smallfontright = null;
PoiRowWrapper _totalrow = null;
PoiCellWrapper _z = null;
_pf = new PoiFontWrapper();
_pf.Initialize(_theworkbook);
_pf.setBold(__c.False);
_pf.setSize((short) (12));
_smallfont = new PoiFontWrapper();
_smallfont.Initialize(_theworkbook);
_smallfont.setBold(__c.False);
_smallfont.setSize((short) (10));
_headingfont = new PoiFontWrapper();
_headingfont.Initialize(_theworkbook);
_headingfont.setBold(__c.False);
_headingfont.setSize((short) (24));
_headerstyle = new PoiCellStyleWrapper();
_headerstyle.Initialize(_theworkbook);
_headerstyle.SetFont(_pf);
_smallstyle = new PoiCellStyleWrapper();
_smallstyle.Initialize(_theworkbook);
_smallstyle.SetFont(_smallfont);
_headingstyle = new PoiCellStyleWrapper();
_headingstyle.Initialize(_theworkbook);
_headingstyle.SetFont(_headingfont);
_tablecellstyle = new PoiCellStyleWrapper();
_tablecellstyle.Initialize(_theworkbook);
_tablecellstyle.SetFont(_pf);
_tablecellstyle.setHorizontalAlignment(_tablecellstyle.HORIZONTAL_CENTER);
_tablecellstyle.setBorderBottom(_tablecellstyle.BORDER_THIN);
_tablecellstyle.setVerticalAlignment(_tablecellstyle.VERTICAL_CENTER);
_alignleft = new PoiCellStyleWrapper();
_alignleft.Initialize(_theworkbook);
_alignleft.setHorizontalAlignment(_alignleft.HORIZONTAL_LEFT);
_alignright = new PoiCellStyleWrapper();
_alignright.Initialize(_theworkbook);
_alignright.setHorizontalAlignment(_alignright.HORIZONTAL_RIGHT);
_smallfontright = new PoiCellStyleWrapper();
_smallfontright.Initialize(_theworkbook);
_smallfontright.setHorizontalAlignment(_smallfontright.HORIZONTAL_RIGHT);
_smallfontright.SetFont(_smallfont);
// The subtotal row sits one below the current row; fonts and styles are created afresh on every
// call.
_totalrow = _thesheet.CreateRow((int) (_therow+1));
{
final int step38 = 1;
final int limit38 = (int) (_reptot.getSize()-1);
_thel = (int) (0) ;
for (;_thel <= limit38 ;_thel = _thel + step38 ) {
// Group columns repeat the group's value as text, amount columns ("s", "c", "s+", "c+") show the
// level's sum, "gp%" shows the level's margin, and every other column gets an empty cell, so the
// row has one cell per total entry.
switch (BA.switchObjectToInt(_repfields.Get(_thel),(Object)("G1"),(Object)("G2"),(Object)("g1"),(Object)("g2"),(Object)("s"),(Object)("c"),(Object)("s+"),(Object)("c+"),(Object)("gp%"))) {
case 0:
case 1:
case 2:
case 3:
if (_gnum==1) { 
_z = _totalrow.CreateCellString(_thel,BA.ObjectToString(_g1tot.Get(_thel)));
 }else {
_z = _totalrow.CreateCellString(_thel,BA.ObjectToString(_g2tot.Get(_thel)));
 };
_z.setCellStyle(_alignleft);
 break;
case 4:
case 5:
case 6:
case 7:
_t = 0;
if (_gnum==1) { 
// The stored sum is turned into text and passed through _functions._checkmoney before parsing, so
// the cell holds whatever number that formatting yields.
_t = _t+(double)(Double.parseDouble(_functions._checkmoney(BA.ObjectToString(_g1tot.Get(_thel)))));
 }else {
_t = _t+(double)(Double.parseDouble(_functions._checkmoney(BA.ObjectToString(_g2tot.Get(_thel)))));
 };
_z = _totalrow.CreateCellNumeric(_thel,_t);
_z.setCellStyle(_smallfontright);
 break;
case 8:
_t = 0;
if (_gnum==1) { 
// Margin from this level's own sums: 250 at _fgp over 1000 at _fcex gives 25.
_t = _t+(double)(Double.parseDouble(_functions._checkmoney(BA.NumberToString((BA.ObjectToNumber(_g1tot.Get((int) (_fgp))))/(double)(BA.ObjectToNumber(_g1tot.Get((int) (_fcex))))*100))));
 }else {
_t = _t+(double)(Double.parseDouble(_functions._checkmoney(BA.NumberToString((BA.ObjectToNumber(_g2tot.Get((int) (_fgp))))/(double)(BA.ObjectToNumber(_g2tot.Get((int) (_fcex))))*100))));
 };
_z = _totalrow.CreateCellNumeric(_thel,_t);
_z.setCellStyle(_smallfontright);
 break;
default:
_z = _totalrow.CreateCellString(_thel,"");
_z.setCellStyle(_smallfontright);
 break;
}
;
 }
};
{
// Only amount columns are reset; group-value entries stay, so the next row can still compare
// against them. Closing level 1 also clears level 2, so inner sums restart from zero together with
// the outer ones.
final int step61 = 1;
final int limit61 = (int) (_reptot.getSize()-1);
_thel = (int) (0) ;
for (;_thel <= limit61 ;_thel = _thel + step61 ) {
switch (BA.switchObjectToInt(_repfields.Get(_thel),(Object)("s"),(Object)("c"),(Object)("s+"),(Object)("c+"))) {
case 0:
case 1:
case 2:
case 3:
if (_gnum==1) { 
_g1tot.Set(_thel,(Object)(0));
_g2tot.Set(_thel,(Object)(0));
 };
if (_gnum==2) { 
_g2tot.Set(_thel,(Object)(0));
 };
 break;
default:
 break;
}
;
 }
};
return (long) (_therow+2);
}
/**
 * Writes the heading block at the top of the sheet and returns the row counter; label texts pass
 * through _main._lt._dot, while parameter values are written as given.
 */
public long  _doheaderexcel(PoiSheetWrapper _thesheet,PoiWorkbookWrapper _theworkbook) throws Exception{
Object _this_row = null;
PoiCellWrapper _z = null;
PoiFontWrapper _pf = null;
PoiCellStyleWrapper _headerstyle = null;
PoiFontWrapper _smallfont = null;
PoiFontWrapper _headingfont = null;
PoiCellStyleWrapper _smallstyle = null;
PoiCellStyleWrapper _headingstyle = null;
long _counter = 0L;
String _thetoshow = "";
String _toshow = "";
_pf = new PoiFontWrapper();
_pf.Initialize(_theworkbook);
_pf.setBold(__c.False);
_pf.setSize((short) (12));
_smallfont = new PoiFontWrapper();
_smallfont.Initialize(_theworkbook);
_smallfont.setBold(__c.False);
_smallfont.setSize((short) (10));
_headingfont = new PoiFontWrapper();
_headingfont.Initialize(_theworkbook);
_headingfont.setBold(__c.False);
_headingfont.setSize((short) (24));
_headerstyle = new PoiCellStyleWrapper();
_headerstyle.Initialize(_theworkbook);
_headerstyle.SetFont(_pf);
_smallstyle = new PoiCellStyleWrapper();
_smallstyle.Initialize(_theworkbook);
_smallstyle.SetFont(_smallfont);
_headingstyle = new PoiCellStyleWrapper();
_headingstyle.Initialize(_theworkbook);
_headingstyle.SetFont(_headingfont);
_headingstyle.setShrinkToFit(__c.True);
_counter = 0L;
_thetoshow = _reportname;
_thetoshow = _main._lt._dot(_thetoshow);
// Row 0 holds the title in column 0, with empty cells in columns 1 to 4, and those five cells are
// merged into one.
_this_row = _thesheet.CreateRow((int) (_counter));
_z = ((PoiRowWrapper)_this_row).CreateCellString((int) (0),_thetoshow);
_z.setCellStyle(_headingstyle);
_z = ((PoiRowWrapper)_this_row).CreateCellString((int) (1),"");
_z = ((PoiRowWrapper)_this_row).CreateCellString((int) (2),"");
_z = ((PoiRowWrapper)_this_row).CreateCellString((int) (3),"");
_z = ((PoiRowWrapper)_this_row).CreateCellString((int) (4),"");
_thesheet.AddMergedRegion((int) (0),(int) (0),(int) (4),(int) (0));
_counter = (long) (_counter+1);
// Filter rows follow from row 1 down, one per true flag, each with its label in column 0 and the
// parameter value in column 1.
if (_startdate==__c.True) { 
_toshow = "";
_toshow = "From (Date)";
_toshow = _main._lt._dot(_toshow);
_this_row = _thesheet.CreateRow((int) (_counter));
_z = ((PoiRowWrapper)_this_row).CreateCellString((int) (0),_toshow);
_z.setCellStyle(_smallstyle);
_toshow = BA.ObjectToString(_thepara.Get((Object)("StartDate")));
_z = ((PoiRowWrapper)_this_row).CreateCellString((int) (1),_toshow);
_z.setCellStyle(_smallstyle);
_counter = (long) (_counter+1);
 };
if (_enddate==__c.True) { 
_toshow = "";
_toshow = "To (Date)";
_toshow = _main._lt._dot(_toshow);
_this_row = _thesheet.CreateRow((int) (_counter));
_z = ((PoiRowWrapper)_this_row).CreateCellString((int) (0),_toshow);
_z.setCellStyle(_smallstyle);
_toshow = BA.ObjectToString(_thepara.Get((Object)("EndDate")));
_z = ((PoiRowWrapper)_this_row).CreateCellString((int) (1),_toshow);
_z.setCellStyle(_smallstyle);
_counter = (long) (_counter+1);
 };
if (_startperiod==__c.True) { 
_toshow = "";
_toshow = "From (Period)";
_toshow = _main._lt._dot(_toshow);
_this_row = _thesheet.CreateRow((int) (_counter));
_z = ((PoiRowWrapper)_this_row).CreateCellString((int) (0),_toshow);
_z.setCellStyle(_smallstyle);
_toshow = BA.ObjectToString(_thepara.Get((Object)("StartPeriod")));
_z = ((PoiRowWrapper)_this_row).CreateCellString((int) (1),_toshow);
_z.setCellStyle(_smallstyle);
_counter = (long) (_counter+1);
 };
if (_endperiod==__c.True) { 
_toshow = "";
_toshow = "To (Period)";
_toshow = _main._lt._dot(_toshow);
_this_row = _thesheet.CreateRow((int) (_counter));
_z = ((PoiRowWrapper)_this_row).CreateCellString((int) (0),_toshow);
_z.setCellStyle(_smallstyle);
_toshow = BA.ObjectToString(_thepara.Get((Object)("EndPeriod")));
_z = ((PoiRowWrapper)_this_row).CreateCellString((int) (1),_toshow);
_z.setCellStyle(_smallstyle);
_counter = (long) (_counter+1);
 };
if (_shop==__c.True) { 
_toshow = "";
_toshow = "Shop";
_toshow = _main._lt._dot(_toshow);
_this_row = _thesheet.CreateRow((int) (_counter));
_z = ((PoiRowWrapper)_this_row).CreateCellString((int) (0),_toshow);
_z.setCellStyle(_smallstyle);
// A "%" filter value, which matches anything in the reports' LIKE clauses, is shown as "All".
if (_thepara.Get((Object)("Shop")).equals((Object)("%"))) { 
_toshow = "All";
_toshow = _main._lt._dot(_toshow);
 }else {
_toshow = BA.ObjectToString(_thepara.Get((Object)("Shop")));
 };
_z = ((PoiRowWrapper)_this_row).CreateCellString((int) (1),_toshow);
_z.setCellStyle(_smallstyle);
_counter = (long) (_counter+1);
 };
if (_refernce==__c.True) { 
_toshow = "";
_toshow = "Reference";
_toshow = _main._lt._dot(_toshow);
_this_row = _thesheet.CreateRow((int) (_counter));
_z = ((PoiRowWrapper)_this_row).CreateCellString((int) (0),_toshow);
_z.setCellStyle(_smallstyle);
_toshow = BA.ObjectToString(_thepara.Get((Object)("Reference")));
_z = ((PoiRowWrapper)_this_row).CreateCellString((int) (1),_toshow);
_z.setCellStyle(_smallstyle);
_counter = (long) (_counter+1);
 };
if (_item==__c.True) { 
_toshow = "";
_toshow = BA.ObjectToString(_thepara.Get((Object)("ItemLabel")));
_this_row = _thesheet.CreateRow((int) (_counter));
_z = ((PoiRowWrapper)_this_row).CreateCellString((int) (0),_toshow);
_z.setCellStyle(_smallstyle);
// The item label doubles as a mode: when it equals the translated word "Top", the row shows the
// "Top" parameter instead of the item filter.
if (_thepara.Get((Object)("ItemLabel")).equals((Object)(_main._lt._dot("Top"))) == __c.True) { 
_toshow = BA.ObjectToString(_thepara.Get((Object)("Top")));
 }else if(_thepara.Get((Object)("Item")).equals((Object)("%"))) { 
_toshow = "All";
_toshow = _main._lt._dot(_toshow);
 }else {
_toshow = BA.ObjectToString(_thepara.Get((Object)("Item")));
 };
_z = ((PoiRowWrapper)_this_row).CreateCellString((int) (1),_toshow);
_z.setCellStyle(_smallstyle);
_counter = (long) (_counter+1);
 };
if (_catgroup==__c.True) { 
_toshow = "";
_toshow = BA.ObjectToString(_thepara.Get((Object)("CatGroupLabel")));
_this_row = _thesheet.CreateRow((int) (_counter));
_z = ((PoiRowWrapper)_this_row).CreateCellString((int) (0),_toshow);
_z.setCellStyle(_smallstyle);
if (_thepara.Get((Object)("tGroup")).equals((Object)("%"))) { 
_toshow = "All";
_toshow = _main._lt._dot(_toshow);
 }else {
_toshow = BA.ObjectToString(_thepara.Get((Object)("tGroup")));
 };
_z = ((PoiRowWrapper)_this_row).CreateCellString((int) (1),_toshow);
_z.setCellStyle(_smallstyle);
_counter = (long) (_counter+1);
 };
if (_teller==__c.True) { 
_toshow = "";
_toshow = BA.ObjectToString(_thepara.Get((Object)("TellerLabel")));
_this_row = _thesheet.CreateRow((int) (_counter));
_z = ((PoiRowWrapper)_this_row).CreateCellString((int) (0),_toshow);
_z.setCellStyle(_smallstyle);
if (_thepara.Get((Object)("Teller")).equals((Object)("%"))) { 
_toshow = "All";
_toshow = _main._lt._dot(_toshow);
 }else {
_toshow = BA.ObjectToString(_thepara.Get((Object)("Teller")));
 };
_z = ((PoiRowWrapper)_this_row).CreateCellString((int) (1),_toshow);
_z.setCellStyle(_smallstyle);
 };
// _counter is 1 for the title plus one for each date, period, shop, reference, item and category
// row written.
return _counter;
}
/**
 * Sets up the cash book export: the lines of one general journal, selected by the id in the
 * "Reference" parameter, with headings taken from the SQL aliases. The ten codes and ten widths
 * match the ten selected columns by position; the date is "d" and period, debit and credit are
 * "n".
 */
public String  _gexportcashbook() throws Exception{
_para.Add(_thepara.Get((Object)("Reference")));
_thequery = "SELECT date( tblgeneraljournal.F_Date) as 'Date (yyyy-mm-dd)', tblgeneraljournal.DPeriod as 'Period(yyyymm)', tblgeneraljournallines.AccountDescription as 'Account Code', tblgeneraljournallines.TransDescription as 'Description' \t\t\t, tblgeneraljournallines.Debit As 'Debit (Numbers Only)', tblgeneraljournallines.Credit as 'Credit (Numbers Only)', tblgeneraljournallines.Vattype as 'VatType (As in the Database)', tblgeneraljournallines.Allocations as 'Allocate (S,P,E)',tblgeneraljournallines.jrntype as 'AccountType (G,C,D)',tblgeneraljournallines.contraaccount as 'Contra' \t\t\tFROM tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id where tblgeneraljournal.id=?";
// Clearing first stops codes left from an earlier report from shifting these positions.
_repfields.Clear();
_repfields.Add((Object)("d"));
_repfields.Add((Object)("n"));
_repfields.Add((Object)(""));
_repfields.Add((Object)(""));
_repfields.Add((Object)("n"));
_repfields.Add((Object)("n"));
_repfields.Add((Object)(""));
_repfields.Add((Object)(""));
_repfields.Add((Object)(""));
_repfields.Add((Object)(""));
_thewidths.Clear();
_thewidths.Add((Object)(100));
_thewidths.Add((Object)(70));
_thewidths.Add((Object)(100));
_thewidths.Add((Object)(140));
_thewidths.Add((Object)(80));
_thewidths.Add((Object)(170));
_thewidths.Add((Object)(60));
_thewidths.Add((Object)(60));
_thewidths.Add((Object)(60));
_thewidths.Add((Object)(60));
_pagelyout = "p";
return "";
}
/**
 * Same pattern as the cash book export, for inventory journal lines: seven columns, seven codes
 * and seven widths, with period, cost and quantity read as numbers.
 */
public String  _gexportinventoryjournal() throws Exception{
_para.Add(_thepara.Get((Object)("Reference")));
_thequery = "SELECT date( tblgeneraljournal.F_Date) as 'Date (yyyy-mm-dd)', tblgeneraljournal.DPeriod as 'Period(yyyymm)', tblgeneraljournallines.AccountDescription as 'Account Code', tblgeneraljournallines.TransDescription as 'Description' \t\t\t, tblgeneraljournallines.IncreseDecrese As 'Increase/Decrease (I,D)', tblgeneraljournallines.newcost as 'Cost', tblgeneraljournallines.quantuty as 'Quantity'\t\tFROM tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id where tblgeneraljournal.id=?";
_repfields.Clear();
_repfields.Add((Object)("d"));
_repfields.Add((Object)("n"));
_repfields.Add((Object)(""));
_repfields.Add((Object)(""));
_repfields.Add((Object)(""));
_repfields.Add((Object)("n"));
_repfields.Add((Object)("n"));
_thewidths.Clear();
_thewidths.Add((Object)(100));
_thewidths.Add((Object)(70));
_thewidths.Add((Object)(100));
_thewidths.Add((Object)(140));
_thewidths.Add((Object)(80));
_thewidths.Add((Object)(170));
_thewidths.Add((Object)(60));
_pagelyout = "p";
return "";
}
/**
 * Same as the cash book export without the journal-type column, so nine columns, nine codes and
 * nine widths.
 */
public String  _gexportjournal() throws Exception{
_para.Add(_thepara.Get((Object)("Reference")));
_thequery = "SELECT date( tblgeneraljournal.F_Date) as 'Date (yyyy-mm-dd)', tblgeneraljournal.DPeriod as 'Period(yyyymm)', tblgeneraljournallines.AccountDescription as 'Account Code', tblgeneraljournallines.TransDescription as 'Description' \t\t\t, tblgeneraljournallines.Debit As 'Debit (Numbers Only)', tblgeneraljournallines.Credit as 'Credit (Numbers Only)', tblgeneraljournallines.Vattype as 'VatType (As in the Database)', tblgeneraljournallines.Allocations as 'Allocate (S,P,E)',tblgeneraljournallines.contraaccount as 'Contra' \t\t\tFROM tblgeneraljournallines INNER JOIN tblgeneraljournal ON tblgeneraljournallines.JournalID = tblgeneraljournal.id where tblgeneraljournal.id=?";
_repfields.Clear();
_repfields.Add((Object)("d"));
_repfields.Add((Object)("n"));
_repfields.Add((Object)(""));
_repfields.Add((Object)(""));
_repfields.Add((Object)("n"));
_repfields.Add((Object)("n"));
_repfields.Add((Object)(""));
_repfields.Add((Object)(""));
_repfields.Add((Object)(""));
_thewidths.Clear();
_thewidths.Add((Object)(100));
_thewidths.Add((Object)(70));
_thewidths.Add((Object)(100));
_thewidths.Add((Object)(140));
_thewidths.Add((Object)(80));
_thewidths.Add((Object)(170));
_thewidths.Add((Object)(60));
_thewidths.Add((Object)(60));
_thewidths.Add((Object)(60));
_pagelyout = "p";
return "";
}
/**
 * Sets up the price list export, filtered by shop, category and price list codes with LIKE and
 * limited to matrix entries flagged for a price change; the three parameters are added in the
 * order of the placeholders.
 */
public String  _gexportpricelist() throws Exception{
_para.Add(_thepara.Get((Object)("Shops")));
_para.Add(_thepara.Get((Object)("Categories")));
_para.Add(_thepara.Get((Object)("PriceList")));
_thequery = "SELECT clpricematrix.id, clshops.Code as 'Shop', clinventorycategories.Code as 'Category', clpricelists.Code as 'Price List', clinventory.Code, clinventory.Description, clpricematrix.CostEx, clpricematrix.TargetGP, clpricematrix.VatRate, clpricematrix.PriceExcl, clpricematrix.PriceIncl, clpricematrix.FlaggedForPriceChenge, clpricematrix.Updated, (Round(((CostEx/(1-(TargetGP)/100)+CostEx/(1-(TargetGP)/100)*clpricematrix.VatRate/100)*100+24)/50)*50-1)/100-(Round(((CostEx/(1-(TargetGP)/100)+CostEx/(1-(TargetGP)/100)*clpricematrix.VatRate/100)*100+24)/50)*50-1)/100  * clpricematrix.vatrate / (clpricematrix.vatrate+ 100) As sPriceExcl,  (Round(((CostEx/(1-(TargetGP)/100)+CostEx/(1-(TargetGP)/100)*clpricematrix.VatRate/100)*100+24)/50)*50-1)/100 As sPriceIncl FROM  (((clpricematrix INNER JOIN clinventory ON clpricematrix.InventoryCode = clinventory.id) INNER JOIN clshops ON clpricematrix.StoreCode = clshops.id) INNER JOIN clpricelists ON clpricematrix.PriceListCode = clpricelists.id) INNER JOIN clinventorycategories ON clpricematrix.InvCatCode = clinventorycategories.id WHERE clshops.Code like ? AND clinventorycategories.Code like ? AND clpricelists.Code like ? AND clpricematrix.FlaggedForPriceChenge=1; ";
_repfields.Clear();
_repfields.Add((Object)(""));
_repfields.Add((Object)(""));
_repfields.Add((Object)(""));
_repfields.Add((Object)(""));
_repfields.Add((Object)(""));
_repfields.Add((Object)(""));
_repfields.Add((Object)("n"));
_repfields.Add((Object)("n"));
_repfields.Add((Object)("n"));
_repfields.Add((Object)("n"));
_repfields.Add((Object)("n"));
_repfields.Add((Object)("n"));
_repfields.Add((Object)("n"));
_repfields.Add((Object)("n"));
_repfields.Add((Object)("n"));
// A width of 0 gives a zero-width column in the flat writer, keeping the id, inventory code, flag
// and updated columns out of view.
_thewidths.Clear();
_thewidths.Add((Object)(0));
_thewidths.Add((Object)(80));
_thewidths.Add((Object)(80));
_thewidths.Add((Object)(80));
_thewidths.Add((Object)(0));
_thewidths.Add((Object)(95));
_thewidths.Add((Object)(80));
_thewidths.Add((Object)(70));
_thewidths.Add((Object)(65));
_thewidths.Add((Object)(61));
_thewidths.Add((Object)(130));
_thewidths.Add((Object)(0));
_thewidths.Add((Object)(0));
_thewidths.Add((Object)(85));
_thewidths.Add((Object)(85));
_pagelyout = "p";
return "";
}
/**
 * Sets up the transaction audit: a union of five transaction tables, each matched on its source
 * document reference by LIKE and tagged with where the row came from. The "Reference" parameter is
 * added five times because each union branch has one placeholder and arguments bind by position.
 */
public String  _gtransactionaudit() throws Exception{
_reportname = "Transaction Audit Report";
_para.Add(_thepara.Get((Object)("Reference")));
_para.Add(_thepara.Get((Object)("Reference")));
_para.Add(_thepara.Get((Object)("Reference")));
_para.Add(_thepara.Get((Object)("Reference")));
_para.Add(_thepara.Get((Object)("Reference")));
_thequery = "Select  'GL Accounts' as 'Storage Localtion',  claccountstransactions.id as 'BaseID', claccounts.Code, claccounts.Description, claccounts.FinancialCat, claccountstransactions.TransDescription, claccountstransactions.FDate, claccountstransactions.DPeriod, clshops.Code AS Shop, claccountstransactions.DRAmount, claccountstransactions.CRAmount FROM ((claccountstransactions INNER JOIN claccounts ON claccountstransactions.AccountCode = claccounts.id) ) INNER JOIN clshops ON claccountstransactions.StoreCode = clshops.id WHERE (((claccountstransactions.SourceDocRef) like ?))";
_thequery = _thequery+" union Select 'Customer Accounts' as 'Storage Localtion',  clcustomertransactions.id as 'BaseID', clcustomers.Code, clcustomers.Description, 'Customers', clcustomertransactions.TransDescription, clcustomertransactions.FDate, clcustomertransactions.DPeriod, clshops.Code AS Shop, clcustomertransactions.DRAmount, clcustomertransactions.CRAmount FROM ((clcustomertransactions INNER JOIN clcustomers ON clcustomertransactions.AccountCode = clcustomers.id) ) INNER JOIN clshops ON clcustomertransactions.StoreCode = clshops.id WHERE (((clcustomertransactions.SourceDocRef) like ?))";
_thequery = _thequery+" union Select 'Supplier Accounts' as 'Storage Localtion',   clsuppliertransactions.id as 'BaseID', clsuppliers.Code, clsuppliers.Description,'Suppliers', clsuppliertransactions.TransDescription, clsuppliertransactions.FDate, clsuppliertransactions.DPeriod, clshops.Code AS Shop, clsuppliertransactions.DRAmount, clsuppliertransactions.CRAmount FROM ((clsuppliertransactions INNER JOIN clsuppliers ON clsuppliertransactions.AccountCode = clsuppliers.id) ) INNER JOIN clshops ON clsuppliertransactions.StoreCode = clshops.id WHERE (((clsuppliertransactions.SourceDocRef) like ?))";
_thequery = _thequery+" union Select 'Inventory Accounts' as 'Storage Localtion',   clinventorytransactions.id as 'BaseID', clinventory.therealbarcode, clinventory.Description,'Inventory', clinventorytransactions.TransDescription, clinventorytransactions.FDate, clinventorytransactions.DPeriod, clshops.Code AS Shop, clinventorytransactions.DRAmount, clinventorytransactions.CRAmount FROM ((clinventorytransactions INNER JOIN clinventory ON clinventorytransactions.AccountCode = clinventory.id) ) INNER JOIN clshops ON clinventorytransactions.StoreCode = clshops.id WHERE (((clinventorytransactions.SourceDocRef) like ?))";
_thequery = _thequery+" union Select 'User Accounts' as 'Storage Localtion',   cluserstransactions.id as 'BaseID', clusers.UserID, clusers.UserName,'Users', cluserstransactions.TransDescription, cluserstransactions.FDate, cluserstransactions.DPeriod, clshops.Code AS Shop, cluserstransactions.DRAmount, cluserstransactions.CRAmount FROM ((cluserstransactions INNER JOIN clusers ON cluserstransactions.AccountCode = clusers.id) ) INNER JOIN clshops ON cluserstransactions.StoreCode = clshops.id WHERE (((cluserstransactions.SourceDocRef) like?)) ORDER BY 'Storage Localtion','BaseID' ";
// Eleven codes for eleven columns: the transaction date is "d", and the debit and credit amounts
// are "s", so the flat writer totals them.
_repfields.Clear();
_repfields.Add((Object)(""));
_repfields.Add((Object)(""));
_repfields.Add((Object)(""));
_repfields.Add((Object)(""));
_repfields.Add((Object)(""));
_repfields.Add((Object)(""));
_repfields.Add((Object)("d"));
_repfields.Add((Object)(""));
_repfields.Add((Object)(""));
_repfields.Add((Object)("s"));
_repfields.Add((Object)("s"));
_thewidths.Clear();
_thewidths.Add((Object)(100));
_thewidths.Add((Object)(70));
_thewidths.Add((Object)(100));
_thewidths.Add((Object)(140));
_thewidths.Add((Object)(80));
_thewidths.Add((Object)(170));
_thewidths.Add((Object)(60));
_thewidths.Add((Object)(60));
_thewidths.Add((Object)(70));
_thewidths.Add((Object)(60));
_thewidths.Add((Object)(60));
_pagelyout = "p";
return "";
}
/**
 * Must be called once before any report: it runs the context setup and field defaults, then
 * initializes the lists and the map that the report methods fill.
 */
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
_repfields.Initialize();
_reptot.Initialize();
_g1tot.Initialize();
_g2tot.Initialize();
_thewidths.Initialize();
_cmap.Initialize();
_para.Initialize();
return "";
}
/**
 * Entry point: stores the options, resets shared state, loads one report definition by name and
 * hands it to a writer; the pivot flag takes precedence over the dump flag.
 */
public String  _printexcel(boolean _pivot,boolean _dump,String _thetype,Map _parameters,boolean _settitle) throws Exception{
_includetitle = _settitle;
_ispivot = _pivot;
_isdump = _dump;
_thepara = _parameters;
_isdump = __c.False;
_checkparameters();
// Needed because the definition methods only append to _para; leftover arguments from a previous
// run would be bound to the wrong placeholders.
_cmap.Clear();
_repfields.Clear();
_thewidths.Clear();
_para.Clear();
// An unknown type loads nothing, so _para stays empty and the flat and dump writers are skipped.
switch (BA.switchObjectToInt(_thetype,"TransactionAudit","ExportJournal","ExportCashBook","ExportInventoryJournal","ExportPriceList")) {
case 0:
_gtransactionaudit();
 break;
case 1:
_gexportjournal();
 break;
case 2:
_gexportcashbook();
 break;
case 3:
_gexportinventoryjournal();
 break;
case 4:
_gexportpricelist();
 break;
default:
 break;
}
;
// The pivot writer runs without the _para size check and depends on _thequery and
// _thepivotcolquery being set.
if (_ispivot) { 
_zsavetablepivot("xls");
 }else {
if (_isdump) { 
if (_para.getSize()>0) { 
_zsavetabledump("xls");
 };
 }else {
if (_para.getSize()>0) { 
_zsavetable("xls");
 };
 };
 };
return "";
}
/**
 * Writes a flat report: an optional heading block, a row of column names, one sheet row per result
 * row rendered by its column code, subtotal rows at each "G1"/"G2" change, and a final totals row.
 * For "xls" it then saves and opens the file; the workbook is local, separate from the
 * _theworkbook field used by the pivot writer.
 */
public String  _zsavetable(String _thetype) throws Exception{
PoiWorkbookWrapper _theworkbook = null;
PoiFontWrapper _arialfont = null;
PoiFontWrapper _smallfont = null;
PoiSheetWrapper _thesheet = null;
PoiRowWrapper _this_row = null;
int _therow = 0;
int _th = 0;
int _min = 0;
PoiCellStyleWrapper _headerstyle = null;
PoiCellStyleWrapper _alignleft = null;
PoiCellStyleWrapper _alignright = null;
PoiCellStyleWrapper _smallstyle = null;
SQL.ResultSetWrapper _rs = null;
int _th2 = 0;
int _th4 = 0;
int _col = 0;
String _thestring = "";
PoiRowWrapper _dr = null;
PoiRowWrapper _r = null;
int _totalcol = 0;
double _za = 0;
double _t = 0;
String _rightnow = "";
_theworkbook = new PoiWorkbookWrapper();
_theworkbook.InitializeNew(__c.False);
_thesheet = _theworkbook.AddSheet(_main._lt._dot("Data"),0);
// With the title, data starts below the heading rows; without it, _therow becomes -1, so the
// column-name row lands on row 0.
if (_includetitle) { 
_therow = (int) (_doheaderexcel(_thesheet,_theworkbook));
 }else {
_doheaderexcel(_thesheet,_theworkbook);
_therow = (int) (-1);
 };
_therow = (int) (_therow+1);
_arialfont = new PoiFontWrapper();
_arialfont.Initialize(_theworkbook);
_arialfont.setBold(__c.False);
_arialfont.setSize((short) (12));
_smallfont = new PoiFontWrapper();
_smallfont.Initialize(_theworkbook);
_smallfont.setBold(__c.False);
_smallfont.setSize((short) (10));
_headerstyle = new PoiCellStyleWrapper();
_headerstyle.Initialize(_theworkbook);
_headerstyle.SetFont(_arialfont);
_headerstyle.setHorizontalAlignment(_headerstyle.HORIZONTAL_CENTER);
_headerstyle.setBorderBottom(_headerstyle.BORDER_THIN);
_headerstyle.setVerticalAlignment(_headerstyle.VERTICAL_CENTER);
_alignleft = new PoiCellStyleWrapper();
_alignleft.Initialize(_theworkbook);
_alignleft.setHorizontalAlignment(_alignleft.HORIZONTAL_LEFT);
_alignright = new PoiCellStyleWrapper();
_alignright.Initialize(_theworkbook);
_alignright.setHorizontalAlignment(_alignright.HORIZONTAL_RIGHT);
_smallstyle = new PoiCellStyleWrapper();
_smallstyle.Initialize(_theworkbook);
_smallstyle.setHorizontalAlignment(_smallstyle.HORIZONTAL_RIGHT);
_smallstyle.SetFont(_smallfont);
_rs = _main._sqdb.ExecQuery2(_thequery,_para);
_min = (int) (0);
_this_row = _thesheet.CreateRow(_therow);
{
final int step143 = 1;
final int limit143 = (int) (_rs.getColumnCount()-1);
_th = (int) (0) ;
for (;_th <= limit143 ;_th = _th + step143 ) {
// Column names pass through _main._lt._dot; the width of 15 set here is replaced later by the
// widths loop for each column that has a code.
_this_row.CreateCellString(_th,_main._lt._dot(_rs.GetColumnName(_th))).setCellStyle(_headerstyle);
_thesheet.SetColumnWidth(_min,(int) (15));
_min = (int) (_min+1);
 }
};
_thesheet.SetColumnWidth((int) (0),(int) (40));
_thesheet.SetColumnWidth((int) (1),(int) (40));
// Row 0 is the title row when headings are on and the column-name row otherwise; it is given
// height 30 in both cases.
_thesheet.GetRow((int) (0)).setHeight((float) (30));
_reptot.Clear();
_g1tot.Clear();
_g2tot.Clear();
{
// Numeric-coded columns start their totals at 0 and the rest at "", so each list has exactly one
// entry per code. The "" in a "G1" or "G2" entry means no group has been seen, so no break fires
// on the first row.
final int step175 = 1;
final int limit175 = (int) (_repfields.getSize()-1);
_th = (int) (0) ;
for (;_th <= limit175 ;_th = _th + step175 ) {
switch (BA.switchObjectToInt(_repfields.Get(_th),(Object)("n"),(Object)("gp%"),(Object)("c"),(Object)("s"),(Object)("r"),(Object)("c+"),(Object)("s+"))) {
case 0:
case 1:
case 2:
case 3:
case 4:
case 5:
case 6:
_g1tot.Add((Object)(0));
_reptot.Add((Object)(0));
_g2tot.Add((Object)(0));
 break;
default:
_g2tot.Add((Object)(""));
_reptot.Add((Object)(""));
_g1tot.Add((Object)(""));
 break;
}
;
 }
};
// Each result row becomes the sheet row one below _therow; _col and _th2 advance together, so the
// sheet column equals the result column.
while (_rs.NextRow()) {
_col = 0;
_dr = _thesheet.CreateRow((int) (_therow+1));
{
final int step187 = 1;
final int limit187 = (int) (_rs.getColumnCount()-1);
_th2 = (int) (0) ;
for (;_th2 <= limit187 ;_th2 = _th2 + step187 ) {
_thestring = _rs.GetString2(_th2);
try {
switch (BA.switchObjectToInt(_repfields.Get(_th2),(Object)("G1"),(Object)("g1"),(Object)("n"),(Object)("c"),(Object)("s"),(Object)("c+"),(Object)("s+"),(Object)("gp%"),(Object)("r"),(Object)("d"))) {
case 0:
case 1:
// A new first-level group value closes the open second- and first-level groups
if ((_g1tot.Get(_th2)).equals((Object)("")) == false && _thestring.equals(BA.ObjectToString(_g1tot.Get(_th2)))==__c.False) { 
{
final int step197 = 1;
final int limit197 = (int) (_repfields.getSize()-1);
_th4 = (int) (0) ;
for (;_th4 <= limit197 ;_th4 = _th4 + step197 ) {
switch (BA.switchObjectToInt(_repfields.Get(_th4),(Object)("G2"),(Object)("g2"))) {
case 0:
case 1:
_therow = (int) (_dogrouptotalexcel(_therow,_thesheet,(long) (2),_theworkbook));
_g2tot.Set(_th4,(Object)(""));
 break;
default:
 break;
}
;
 }
};
_therow = (int) (_dogrouptotalexcel(_therow,_thesheet,(long) (1),_theworkbook));
 };
{
final int step222 = 1;
final int limit222 = (int) (_repfields.getSize()-1);
_th4 = (int) (0) ;
for (;_th4 <= limit222 ;_th4 = _th4 + step222 ) {
switch (BA.switchObjectToInt(_repfields.Get(_th4),(Object)("G2"),(Object)("g2"))) {
case 0:
case 1:
// Second-level changes are checked here, while a first-level column is handled, so a "G2" column
// only starts new groups in reports that also have a "G1" column; it reads the current row's value
// directly.
if ((_g2tot.Get(_th4)).equals((Object)("")) == false && _rs.GetString2(_th4).equals(BA.ObjectToString(_g2tot.Get(_th4)))==__c.False) { 
_therow = (int) (_dogrouptotalexcel(_therow,_thesheet,(long) (2),_theworkbook));
 };
_g2tot.Set(_th4,(Object)(_rs.GetString2(_th4)));
 break;
default:
 break;
}
;
 }
};
// The first-level entry takes the current value after any break, so the next row compares against
// it.
_g1tot.Set(_th2,(Object)(_thestring));
_dr.CreateCellString(_col,_rs.GetString2(_th2)).setCellStyle(_alignleft);
 break;
case 2:
// "n" columns are parsed directly and shown right-aligned without being totalled.
_dr.CreateCellNumeric(_col,(double) (Double.parseDouble(_rs.GetString2(_th2)))).setCellStyle(_alignright);
 break;
case 3:
case 4:
// "c" and "s" values pass through _functions._checkmoney before parsing, and the amount is added
// to the report, first-level and second-level totals.
_za = (double) (Double.parseDouble(_functions._checkmoney(_rs.GetString2(_th2))));
// With _doniceremovenegs, a value of 0 or less leaves a blank cell and adds 0: -5 shows nothing,
// while 7 shows 7.
if (_doniceremovenegs) { 
if (_za<=0) { 
_dr.CreateCellString(_col,"");
_za = (double) (0);
 }else {
_dr.CreateCellNumeric(_col,_za).setCellStyle(_alignright);
 };
 }else {
_dr.CreateCellNumeric(_col,_za).setCellStyle(_alignright);
 };
_reptot.Set(_th2,(Object)(BA.ObjectToNumber(_reptot.Get(_th2))+_za));
_g1tot.Set(_th2,(Object)(BA.ObjectToNumber(_g1tot.Get(_th2))+_za));
_g2tot.Set(_th2,(Object)(BA.ObjectToNumber(_g2tot.Get(_th2))+_za));
 break;
case 5:
case 6:
// "c+" and "s+" clamp negatives to 0 in both the cell and the totals, so -5 shows and adds 0.
_t = (double) (Double.parseDouble(_functions._checkmoney((_rs.GetString2(_th2)))));
if (_t<0) { 
_t = (double) (0);
 };
_dr.CreateCellNumeric(_col,_t).setCellStyle(_alignright);
_reptot.Set(_th2,(Object)(BA.ObjectToNumber(_reptot.Get(_th2))+_t));
_g1tot.Set(_th2,(Object)(BA.ObjectToNumber(_g1tot.Get(_th2))+_t));
_g2tot.Set(_th2,(Object)(BA.ObjectToNumber(_g2tot.Get(_th2))+_t));
 break;
case 7:
// Per-row margin from the same row's _fgp and _fcex columns: 30 over 120 gives 25.
_dr.CreateCellNumeric(_col,Double.parseDouble(_functions._checkmoney(BA.NumberToString((Double.parseDouble(_rs.GetString2((int) (_fgp))))/(double)(Double.parseDouble(_rs.GetString2((int) (_fcex))))*100)))).setCellStyle(_alignright);
 break;
case 8:
// "r" is a running figure: the previous column's value plus this column's stored total, written
// back as the new total. With 50 in the previous column and 120 stored, the cell shows 170, and
// 170 is carried into the next row.
_t = (double) (Double.parseDouble(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_rs.GetString2((_th2-1)))+BA.ObjectToNumber(_reptot.Get(_th2))))));
_dr.CreateCellNumeric(_col,_t).setCellStyle(_alignright);
_reptot.Set(_col,(Object)(_t));
 break;
case 9:
// "d" columns keep only the date part returned by _functions._onlydate.
_dr.CreateCellString(_col,_functions._onlydate(_rs.GetString2(_th2))).setCellStyle(_alignleft);
 break;
default:
_dr.CreateCellString(_col,_rs.GetString2(_th2)).setCellStyle(_alignleft);
 break;
}
;
 } 
       catch (Exception e321) {
			ba.setLastException(e321);
Common.LogImpl("3359661797",BA.ObjectToString(Common.LastException(ba)),0);
 };
_col = (int) (_col+1);
 }
};
_therow = (int) (_therow+1);
 }
;
_rs.Close();
{
final int step340 = 1;
final int limit340 = (int) (_repfields.getSize()-1);
_th = (int) (0) ;
for (;_th <= limit340 ;_th = _th + step340 ) {
// Widths come from _thewidths times 70. When an entry is missing, the catch splits a fixed total
// instead: 550 over the codes for "p", else 800, so 10 codes in "p" give 55 each.
try {
_thesheet.SetColumnWidth(_th,(int) ((BA.ObjectToNumber(_thewidths.Get(_th)))*70));
 } 
       catch (Exception e344) {
			ba.setLastException(e344);
if ((_pagelyout).equals("p")) { 
_thesheet.SetColumnWidth(_th,(int) (550/(double)_repfields.getSize()));
 }else {
_thesheet.SetColumnWidth(_th,(int) (800/(double)_repfields.getSize()));
 };
 };
 }
};
{
// After the last row, every open group is closed: for each "G1" column the second-level subtotals
// are written first, then the first-level one.
final int step355 = 1;
final int limit355 = (int) (_reptot.getSize()-1);
_th = (int) (0) ;
for (;_th <= limit355 ;_th = _th + step355 ) {
switch (BA.switchObjectToInt(_repfields.Get(_th),(Object)("G1"),(Object)("g1"))) {
case 0:
case 1:
{
final int step357 = 1;
final int limit357 = (int) (_repfields.getSize()-1);
_th4 = (int) (0) ;
for (;_th4 <= limit357 ;_th4 = _th4 + step357 ) {
switch (BA.switchObjectToInt(_repfields.Get(_th4),(Object)("G2"),(Object)("g2"))) {
case 0:
case 1:
_therow = (int) (_dogrouptotalexcel(_therow,_thesheet,(long) (2),_theworkbook));
 break;
default:
 break;
}
;
 }
};
_therow = (int) (_dogrouptotalexcel(_therow,_thesheet,(long) (1),_theworkbook));
 break;
default:
 break;
}
;
 }
};
_totalcol = (int) (0);
// _totalcol moves with every column, so each total sits under its own column.
_r = _thesheet.CreateRow((int) (_therow+1));
{
final int step371 = 1;
final int limit371 = (int) (_reptot.getSize()-1);
_th = (int) (0) ;
for (;_th <= limit371 ;_th = _th + step371 ) {
// In the totals row, "gp%" uses the report-wide sums, so 600 at _fgp over 2400 at _fcex gives 25;
// other codes get no cell.
switch (BA.switchObjectToInt(_repfields.Get(_th),(Object)("s"),(Object)("c"),(Object)("s+"),(Object)("c+"),(Object)("gp%"))) {
case 0:
case 1:
case 2:
case 3:
_r.CreateCellNumeric(_totalcol,(double) (Double.parseDouble(_functions._checkmoney(BA.ObjectToString(_reptot.Get(_th))))+0)).setCellStyle(_smallstyle);
 break;
case 4:
_t = (double) (Double.parseDouble(_functions._checkmoney(BA.NumberToString((BA.ObjectToNumber(_reptot.Get((int) (_fgp))))/(double)(BA.ObjectToNumber(_reptot.Get((int) (_fcex))))*100))));
_r.CreateCellNumeric(_totalcol,_t).setCellStyle(_smallstyle);
 break;
default:
 break;
}
;
_totalcol = (int) (_totalcol+1);
 }
};
if (_doniceyfy) { 
_csreportniceyfy(_thesheet,_therow);
 };
if (_doniceremovenegs) { 
_csreportremovenegs(_thesheet,_therow);
 };
// Only "xls" produces output; "pdf" and every other type fall through without saving.
switch (BA.switchObjectToInt(_thetype,"xls","pdf")) {
case 0:
// The workbook is written to a fixed temp name and closed, then copied under a name built from the
// current time, so each run leaves its own file in the report folder.
_theworkbook.Save(File.getDirTemp(),"1.xls");
_theworkbook.Close();
try {
_rightnow = BA.NumberToString(DateTime.getNow())+".xls";
File.Copy(File.getDirTemp(),"1.xls",_main._csprintedreportfolder,_rightnow);
_fx.ShowExternalDocument(File.GetUri(_main._csprintedreportfolder,_rightnow));
 } 
       catch (Exception e403) {
			ba.setLastException(e403);
Common.LogImpl("3359661885",BA.ObjectToString(Common.LastException(ba)),0);
 };
 break;
default:
 break;
}
;
return "";
}
/**
 * Writes every result row to a comma-separated file headed by the result's column names, then
 * copies it into the report folder and opens it; column codes and widths play no part.
 */
public String  _zsavetabledump(String _thetype) throws Exception{
SQL.ResultSetWrapper _rs = null;
List _rec = null;
List _fields = null;
int _x = 0;
String _rightnow = "";
_rec = new List();
_rec.Initialize();
_fields = new List();
_fields.Initialize();
_rs = _main._sqdb.ExecQuery2(_thequery,_para);
_functions._filllistrs(_rs,_rec,__c.True);
_fields.Clear();
{
final int step11 = 1;
final int limit11 = (int) (_rs.getColumnCount()-1);
_x = (int) (0) ;
for (;_x <= limit11 ;_x = _x + step11 ) {
_fields.Add((Object)(_rs.GetColumnName(_x)));
 }
};
new StringUtils().SaveCSV2(File.getDirTemp(),"1.csv",BA.ObjectToChar(","),_rec,_fields);
try {
_rightnow = BA.NumberToString(DateTime.getNow())+".csv";
File.Copy(File.getDirTemp(),"1.csv",_main._csprintedreportfolder,_rightnow);
_fx.ShowExternalDocument(File.GetUri(_main._csprintedreportfolder,_rightnow));
 } 
       catch (Exception e29) {
			ba.setLastException(e29);
Common.LogImpl("3359727131",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Builds a pivot report in the shared _theworkbook: heading rows, then one block from
 * _ztableblockpivot at column 0 with titles and no block title, then saves and opens it for "xls".
 */
public String  _zsavetablepivot(String _thetype) throws Exception{
List _theinitwb = null;
PoiSheetWrapper _thesheet = null;
int _counter = 0;
String _rightnow = "";
_theinitwb = new List();
_theinitwb.Initialize();
// Reinitializing gives each run a fresh workbook; _ztableblockpivot reads this same field, so it
// must be set up before that call.
_theworkbook.InitializeNew(__c.False);
_thesheet = _theworkbook.AddSheet(_main._lt._dot("Data"),0);
_counter = 0;
// The block's title row goes at start+1 and its column-name row at start+2, so a heading that
// returns 4 puts them on rows 6 and 7.
if (_includetitle) { 
_counter = (int) (_doheaderexcel(_thesheet,_theworkbook));
 }else {
_doheaderexcel(_thesheet,_theworkbook);
_counter = (int) (0);
 };
_ztableblockpivot((long) (_counter+1),(long) (0),_thesheet,__c.True,"");
switch (BA.switchObjectToInt(_thetype,"xls","pdf")) {
case 0:
_theworkbook.Save(File.getDirTemp(),"1.xls");
_theworkbook.Save(File.getDirTemp(),"1.xls");
_theworkbook.Close();
try {
_rightnow = BA.NumberToString(DateTime.getNow())+".xls";
File.Copy(File.getDirTemp(),"1.xls",_main._csprintedreportfolder,_rightnow);
_fx.ShowExternalDocument(File.GetUri(_main._csprintedreportfolder,_rightnow));
 } 
       catch (Exception e30) {
			ba.setLastException(e30);
Common.LogImpl("3359792677",BA.ObjectToString(Common.LastException(ba)),0);
 };
 break;
default:
 break;
}
;
return "";
}
/**
 * Writes one pivot block at row _pth and column offset _tcol, returning the index of its totals
 * row. Result columns act by their _repfields code: "hide", "g", "gt" and "row" decide when a new
 * sheet row starts, "col" picks a column block through _checkcol, and value codes write numbers
 * into that block and add them to the totals.
 */
public long  _ztableblockpivot(long _pth,long _tcol,PoiSheetWrapper _thesheet,boolean _iswithtitle,String _thetitle) throws Exception{
long _firstcol = 0L;
List _colvary = null;
PoiWorkbookWrapper _pivotworkbook = null;
PoiFontWrapper _pf = null;
PoiFontWrapper _boldfont = null;
PoiFontWrapper _headingfont = null;
PoiCellStyleWrapper _headingstyle = null;
PoiCellStyleWrapper _headerstyle = null;
PoiCellStyleWrapper _alignleft = null;
PoiCellStyleWrapper _alignright = null;
PoiCellStyleWrapper _boldstyle = null;
SQL.ResultSetWrapper _rs = null;
SQL.ResultSetWrapper _headerr = null;
List _datamap = null;
PoiRowWrapper _hr = null;
PoiRowWrapper _cr = null;
PoiRowWrapper _totalrow = null;
PoiCellWrapper _z = null;
int _therow = 0;
long _headrow = 0L;
long _colheadrow = 0L;
int _th = 0;
int _th1 = 0;
int _th2 = 0;
int _th4 = 0;
int _cg = 0;
long _valoff = 0L;
long _valcount = 0L;
long _fromcol = 0L;
int _tocol = 0;
int _gtrow = 0;
int _totrow = 0;
double _t = 0;
String _colkey = "";
// The sentinel key keeps the first column offset while the column map is rebuilt
if (_cmap.getSize()>0) { 
_firstcol = BA.ObjectToLongNumber(_cmap.GetValueAt((int) (0)));
 };
// Index 0 is read before clearing when the map holds an entry; an empty map keeps offset 0.
_cmap.Clear();
// The sentinel holds position 0 of _cmap, and real keys start at position 1, which the subtotal
// and total loops read as the first block's column.
_cmap.Put((Object)("wwwwwwwwww"),(Object)(_firstcol));
_colvary = new List();
_colvary.Initialize();
// Styles are made in the shared workbook because the cells they format belong to it.
_pivotworkbook = _theworkbook;
_pf = new PoiFontWrapper();
_pf.Initialize(_pivotworkbook);
_pf.setBold(__c.False);
_pf.setSize((short) (12));
_boldfont = new PoiFontWrapper();
_boldfont.Initialize(_pivotworkbook);
_boldfont.setBold(__c.True);
_boldfont.setSize((short) (10));
_headingfont = new PoiFontWrapper();
_headingfont.Initialize(_pivotworkbook);
_headingfont.setBold(__c.False);
_headingfont.setSize((short) (16));
_headingstyle = new PoiCellStyleWrapper();
_headingstyle.Initialize(_pivotworkbook);
_headingstyle.SetFont(_headingfont);
_headingstyle.setHorizontalAlignment(_headingstyle.HORIZONTAL_LEFT);
_headerstyle = new PoiCellStyleWrapper();
_headerstyle.Initialize(_pivotworkbook);
_headerstyle.SetFont(_pf);
_headerstyle.setHorizontalAlignment(_headerstyle.HORIZONTAL_CENTER);
_headerstyle.setBorderBottom(_headerstyle.BORDER_THIN);
_headerstyle.setVerticalAlignment(_headerstyle.VERTICAL_CENTER);
_alignleft = new PoiCellStyleWrapper();
_alignleft.Initialize(_pivotworkbook);
_alignleft.setHorizontalAlignment(_alignleft.HORIZONTAL_LEFT);
_alignright = new PoiCellStyleWrapper();
_alignright.Initialize(_pivotworkbook);
_alignright.setHorizontalAlignment(_alignright.HORIZONTAL_RIGHT);
_boldstyle = new PoiCellStyleWrapper();
_boldstyle.Initialize(_pivotworkbook);
_boldstyle.setHorizontalAlignment(_boldstyle.HORIZONTAL_RIGHT);
_boldstyle.SetFont(_boldfont);
_boldstyle.setBorderBottom(_boldstyle.BORDER_DOUBLE);
_rs = _main._sqdb.ExecQuery2(_thequery,_para);
// Row _pth+1 takes the optional block title and row _pth+2 the column names; data rows start below
// that.
_therow = (int) (_pth)+2;
_hr = _thesheet.GetRow(_therow-1);
if (_hr.IsInitialized()==__c.False) { 
_hr = _thesheet.CreateRow(_therow-1);
 };
if ((_thetitle).equals("") == false) { 
_hr.CreateCellString((int) (0+_tcol),_main._lt._dot(_thetitle)).setCellStyle(_headingstyle);
 };
_headrow = _therow;
_hr = _thesheet.GetRow(_therow);
if (_hr.IsInitialized()==__c.False) { 
_hr = _thesheet.CreateRow(_therow);
 };
{
final int step117 = 1;
final int limit117 = (int) (_repfields.getSize()-1);
_th = (int) (0) ;
for (;_th <= limit117 ;_th = _th + step117 ) {
// The first pass at headings covers only label columns ("row", "rowdate" and uncoded ""); the
// heading row is rewritten after the data, once every column block is known.
switch (BA.switchObjectToInt(_repfields.Get(_th),(Object)("row"),(Object)("rowdate"),(Object)(""))) {
case 0:
case 1:
case 2:
_hr.CreateCellString((int) (_th+_tcol),_main._lt._dot(_rs.GetColumnName(_th))).setCellStyle(_headerstyle);
 break;
default:
 break;
}
;
 }
};
_reptot.Clear();
_g1tot.Clear();
_g2tot.Clear();
// Pivot column headings are read first from a separate query run without arguments, so their
// blocks follow that query's order, even for keys no data row uses.
_headerr = _main._sqdb.ExecQuery(_thepivotcolquery);
_datamap = new List();
_datamap.Initialize();
{
// _datamap counts only "val", "val+" and "s+" columns; its size minus one is passed to _checkcol
// as the extra width of each block.
final int step178 = 1;
final int limit178 = (int) (_repfields.getSize()-1);
_th4 = (int) (0) ;
for (;_th4 <= limit178 ;_th4 = _th4 + step178 ) {
switch (BA.switchObjectToInt(_repfields.Get(_th4),(Object)("val"),(Object)("val+"),(Object)("s+"))) {
case 0:
case 1:
case 2:
_datamap.Add((Object)(0));
 break;
default:
 break;
}
;
_colvary.Add((Object)(""));
_g2tot.Add((Object)(0));
_reptot.Add((Object)(0));
_g1tot.Add((Object)(0));
 }
};
{
// Totals and _colvary get one entry per code plus one per code for each value column, so 5 codes
// and 2 value columns give 5 + 2*5 = 15 entries, leaving room for block columns beyond the code
// count.
final int step189 = 1;
final int limit189 = (int) (_datamap.getSize()-1);
_th4 = (int) (0) ;
for (;_th4 <= limit189 ;_th4 = _th4 + step189 ) {
{
final int step190 = 1;
final int limit190 = (int) (_repfields.getSize()-1);
_th1 = (int) (0) ;
for (;_th1 <= limit190 ;_th1 = _th1 + step190 ) {
_colvary.Add((Object)(""));
_g2tot.Add((Object)(0));
_reptot.Add((Object)(0));
_g1tot.Add((Object)(0));
 }
};
 }
};
_colheadrow = _therow;
_cr = _thesheet.GetRow(_therow);
if (_cr.IsInitialized()==__c.False) { 
_cr = _thesheet.CreateRow(_therow);
 };
while (_headerr.NextRow()) {
// Each heading key gets the same "-" prefix that data keys get, so "-A" here matches a row whose
// single "col" value is A.
_checkcol("-"+_headerr.GetString2((int) (0)),_thesheet,(long) (_therow),_headerr.GetString2((int) (0)),_headingstyle,(long) (_datamap.getSize()-1),_tcol,_iswithtitle);
}
;
_headerr.Close();
// For every result row, _valoff restarts at 0, and _cg holds the sheet column that the next value
// is offset from.
while (_rs.NextRow()) {
_valoff = 0L;
_cg = 0;
{
final int step219 = 1;
final int limit219 = (int) (_rs.getColumnCount()-1);
_th2 = (int) (0) ;
for (;_th2 <= limit219 ;_th2 = _th2 + step219 ) {
_rs.GetString2(_th2);
try {
// _colvary holds the previous row's values, passed through _functions._checknull with " " as its
// second argument before comparing; because entries start as "", the first row always counts as a
// change.
switch (BA.switchObjectToInt(_repfields.Get(_th2),(Object)("hide"),(Object)("g"),(Object)("gt"),(Object)("row"),(Object)("col"),(Object)("val"),(Object)("s"),(Object)("val+-"),(Object)("s+-"),(Object)("val+"),(Object)("s+"),(Object)("rowdate"))) {
case 0:
_cg = _th2;
// "hide": a new value starts one new row, and the loop below blanks every earlier label cell on
// it.
if ((_functions._checknull(_rs.GetString2(_th2)," ")).equals(BA.ObjectToString(_colvary.Get(_th2)))==__c.False) { 
_therow = (int) (_therow+1);
_cr = _thesheet.GetRow(_therow);
if (_cr.IsInitialized()==__c.False) { 
_cr = _thesheet.CreateRow(_therow);
 };
{
final int step231 = 1;
final int limit231 = (int) (_repfields.getSize()-1);
_th = (int) (_th2) ;
for (;_th <= limit231 ;_th = _th + step231 ) {
// Storing from this column onward also refreshes the remembered values of all later columns, so
// they are compared afresh from this row.
_colvary.Set(_th,(Object)(_functions._checknull(_rs.GetString2(_th)," ")));
 }
};
{
final int step237 = 1;
final int limit237 = (int) (_th2-1);
_th = (int) (0) ;
for (;_th <= limit237 ;_th = _th + step237 ) {
try {
_z = _cr.GetCell((int) (_th+_tcol));
if (_z.IsInitialized()==__c.False) { 
if ((_repfields.Get(_th)).equals((Object)("hide"))) { 
_z = _cr.CreateCellString((int) (_th+_tcol),"");
_z.setCellStyle(_alignleft);
 }else {
_z = _cr.CreateCellString((int) (_th+_tcol),_functions._checknull(_rs.GetString2(_th)," "));
_z.setCellStyle(_alignleft);
 };
 };
// Every earlier cell on the row is set to "", so a hidden group shows no labels.
_z.setValueString("");
 } 
       catch (Exception e258) {
			ba.setLastException(e258);
Common.LogImpl("3360120507","Cell not inicialised",0);
 };
 }
};
 };
_cr = _thesheet.GetRow(_therow);
_cr.CreateCellString((int) (_cg+_tcol),"").setCellStyle(_alignleft);
 break;
case 1:
_cg = _th2;
// "g": a new value starts a new row and leaves one blank row when an earlier group value exists,
// so row 8 moves to 10, or to 9 for the first group.
if ((_functions._checknull(_rs.GetString2(_th2)," ")).equals(BA.ObjectToString(_colvary.Get(_th2)))==__c.False) { 
if (_functions._checklenth(BA.ObjectToString(_colvary.Get(_th2)))>0) { 
_therow = (int) (_therow+2);
 }else {
_therow = (int) (_therow+1);
 };
_cr = _thesheet.GetRow(_therow);
if (_cr.IsInitialized()==__c.False) { 
_cr = _thesheet.CreateRow(_therow);
 };
{
final int step259 = 1;
final int limit259 = (int) (_repfields.getSize()-1);
_th = (int) (_th2) ;
for (;_th <= limit259 ;_th = _th + step259 ) {
_colvary.Set(_th,(Object)(_functions._checknull(_rs.GetString2(_th)," ")));
 }
};
{
final int step265 = 1;
final int limit265 = (int) (_th2-1);
_th = (int) (0) ;
for (;_th <= limit265 ;_th = _th + step265 ) {
try {
_z = _cr.GetCell((int) (_th+_tcol));
if (_z.IsInitialized()==__c.False) { 
if ((_repfields.Get(_th)).equals((Object)("hide"))) { 
_z = _cr.CreateCellString((int) (_th+_tcol),"");
_z.setCellStyle(_alignleft);
 }else {
_z = _cr.CreateCellString((int) (_th+_tcol),_functions._checknull(_rs.GetString2(_th)," "));
_z.setCellStyle(_alignleft);
 };
 };
_z.setValueString(_rs.GetString2(_th));
 } 
       catch (Exception e287) {
			ba.setLastException(e287);
Common.LogImpl("3360120546","Cell not inicialised",0);
 };
 }
};
 };
_cr = _thesheet.GetRow(_therow);
_cr.CreateCellString((int) (_cg+_tcol),_rs.GetString2(_th2)).setCellStyle(_alignleft);
 break;
case 2:
_cg = _th2;
// "gt": a change after an earlier value writes a subtotal row of the first-level totals over the
// value columns, zeroes them, and leaves a blank row before the new group; the first group just
// moves down one row.
if ((_functions._checknull(_rs.GetString2(_th2)," ")).equals(BA.ObjectToString(_colvary.Get(_th2)))==__c.False) { 
if (_functions._checklenth(BA.ObjectToString(_colvary.Get(_th2)))>0) { 
_therow = (int) (_therow+1);
_valcount = 0L;
{
final int step284 = 1;
final int limit284 = (int) (_repfields.getSize()-1);
_th1 = (int) (0) ;
for (;_th1 <= limit284 ;_th1 = _th1 + step284 ) {
// _valcount counts the "val", "val+", "s+", "val+-" and "s+-" codes.
switch (BA.switchObjectToInt(_repfields.Get(_th1),(Object)("val"),(Object)("val+"),(Object)("s+"),(Object)("val+-"),(Object)("s+-"))) {
case 0:
case 1:
case 2:
case 3:
case 4:
_valcount = (long) (_valcount+1);
 break;
default:
 break;
}
;
 }
};
_cr = _thesheet.GetRow(_therow);
if (_cr.IsInitialized()==__c.False) { 
_cr = _thesheet.CreateRow(_therow);
 };
// Group subtotal row across all pivot value columns
_fromcol = BA.ObjectToLongNumber(_cmap.GetValueAt((int) (1)));
// The span ends at the last block's start plus _valcount - 1: blocks starting at 1 and 4 with 3
// value columns cover columns 1 to 6.
_tocol = (int) (long) (BA.ObjectToNumber(_cmap.GetValueAt((int) (_cmap.getSize()-1)))+_valcount-1.0);
{
final int step300 = 1;
final int limit300 = _tocol;
_th = (int) (_fromcol) ;
for (;_th <= limit300 ;_th = _th + step300 ) {
_cr.CreateCellNumeric((int) (_th+_tcol),BA.ObjectToNumber(_g1tot.Get(_th))).setCellStyle(_boldstyle);
_g1tot.Set(_th,(Object)(0));
 }
};
// Subtotal row, then a blank row, then the new group's row: from row 10 the subtotal goes on 11
// and the group starts on 13.
_therow = (int) (_therow+2);
 }else {
_therow = (int) (_therow+1);
 };
_cr = _thesheet.GetRow(_therow);
if (_cr.IsInitialized()==__c.False) { 
_cr = _thesheet.CreateRow(_therow);
 };
{
final int step306 = 1;
final int limit306 = (int) (_repfields.getSize()-1);
_th = (int) (_th2) ;
for (;_th <= limit306 ;_th = _th + step306 ) {
_colvary.Set(_th,(Object)(_functions._checknull(_rs.GetString2(_th)," ")));
 }
};
{
final int step308 = 1;
final int limit308 = (int) (_th2-1);
_th = (int) (0) ;
for (;_th <= limit308 ;_th = _th + step308 ) {
try {
_z = _cr.GetCell((int) (_th+_tcol));
if (_z.IsInitialized()==__c.False) { 
if ((_repfields.Get(_th)).equals((Object)("hide"))) { 
_z = _cr.CreateCellString((int) (_th+_tcol),"");
_z.setCellStyle(_alignleft);
 }else {
_z = _cr.CreateCellString((int) (_th+_tcol),_functions._checknull(_rs.GetString2(_th)," "));
_z.setCellStyle(_alignleft);
 };
 };
_z.setValueString(_rs.GetString2(_th));
 } 
       catch (Exception e321) {
			ba.setLastException(e321);
Common.LogImpl("3360120616","Cell not inicialised",0);
 };
 }
};
 };
_cr = _thesheet.GetRow(_therow);
_cr.CreateCellString((int) (_cg+_tcol),_rs.GetString2(_th2)).setCellStyle(_alignleft);
 break;
case 3:
_cg = _th2;
// "row": a new value starts the next row; earlier label cells are written only where empty, and a
// cell that already holds a value is logged instead.
if ((_functions._checknull(_rs.GetString2(_th2)," ")).equals(BA.ObjectToString(_colvary.Get(_th2)))==__c.False) { 
_therow = (int) (_therow+1);
_cr = _thesheet.GetRow(_therow);
if (_cr.IsInitialized()==__c.False) { 
_cr = _thesheet.CreateRow(_therow);
 };
{
final int step342 = 1;
final int limit342 = (int) (_repfields.getSize()-1);
_th = (int) (_th2) ;
for (;_th <= limit342 ;_th = _th + step342 ) {
_colvary.Set(_th,(Object)(_functions._checknull(_rs.GetString2(_th)," ")));
 }
};
{
final int step348 = 1;
final int limit348 = (int) (_th2-1);
_th = (int) (0) ;
for (;_th <= limit348 ;_th = _th + step348 ) {
try {
_z = _cr.GetCell((int) (_th+_tcol));
if (_z.IsInitialized()==__c.False) { 
if ((_repfields.Get(_th)).equals((Object)("hide"))) { 
_cr.CreateCellString((int) (_th+_tcol),"").setCellStyle(_alignleft);
 }else {
_cr.CreateCellString((int) (_th+_tcol),_functions._checknull(_rs.GetString2(_th)," ")).setCellStyle(_alignleft);
 };
 }else {
Common.LogImpl("3360120649",BA.ObjectToString(_z.getValue()),0);
 };
 } 
       catch (Exception e354) {
			ba.setLastException(e354);
Common.LogImpl("3360120653","Cell not inicialised",0);
 };
 }
};
 };
_cr = _thesheet.GetRow(_therow);
_cr.CreateCellString((int) (_cg+_tcol),_rs.GetString2(_th2)).setCellStyle(_alignleft);
 break;
case 4:
_colkey = "";
{
final int step376 = 1;
// The key joins every "col" value up to and including this column, each after a "-", so two such
// columns holding A and B give "-A-B".
final int limit376 = _th2;
_th = (int) (0) ;
for (;_th <= limit376 ;_th = _th + step376 ) {
if ((_repfields.Get(_th)).equals((Object)("col"))) { 
_colkey = _colkey+"-"+_rs.GetString2(_th);
 };
 }
};
// _cg becomes the block's start column; _colheadrow is the column-name row, so _checkcol draws any
// new heading on the row above it.
_cg = (int) (_checkcol(_colkey,_thesheet,_colheadrow,_rs.GetString2(_th2),_headerstyle,(long) (_datamap.getSize()-1),_tcol,_iswithtitle));
 break;
case 5:
case 6:
_t = Double.parseDouble(_rs.GetString2(_th2));
_cr = _thesheet.GetRow(_therow);
// "val" and "s": written at the block start plus _valoff, so a row's first value lands on the
// start column and the next one to its right, with the same index used in all three total lists.
_cr.CreateCellNumeric((int) (_cg+_valoff+_tcol),_t).setCellStyle(_alignright);
_reptot.Set((int) (_cg+_valoff),(Object)(BA.ObjectToNumber(_reptot.Get((int) (_cg+_valoff)))+_t));
_g1tot.Set((int) (_cg+_valoff),(Object)(BA.ObjectToNumber(_g1tot.Get((int) (_cg+_valoff)))+_t));
_g2tot.Set((int) (_cg+_valoff),(Object)(BA.ObjectToNumber(_g2tot.Get((int) (_cg+_valoff)))+_t));
_valoff = (long) (_valoff+1);
 break;
case 7:
case 8:
_t = Double.parseDouble(_rs.GetString2(_th2));
// "val+-" and "s+-" skip zeros but still take their column slot.
if (_t!=0) { 
_cr = _thesheet.GetRow(_therow);
_cr.CreateCellNumeric((int) (_cg+_valoff+_tcol),_t).setCellStyle(_alignright);
_reptot.Set((int) (_cg+_valoff),(Object)(BA.ObjectToNumber(_reptot.Get((int) (_cg+_valoff)))+_t));
_g1tot.Set((int) (_cg+_valoff),(Object)(BA.ObjectToNumber(_g1tot.Get((int) (_cg+_valoff)))+_t));
_g2tot.Set((int) (_cg+_valoff),(Object)(BA.ObjectToNumber(_g2tot.Get((int) (_cg+_valoff)))+_t));
 };
_valoff = (long) (_valoff+1);
 break;
case 9:
case 10:
_t = Double.parseDouble(_rs.GetString2(_th2));
// "val+" and "s+" write and total only values above zero, while still taking their slot.
if (_t>0) { 
_cr = _thesheet.GetRow(_therow);
_cr.CreateCellNumeric((int) (_cg+_valoff+_tcol),_t).setCellStyle(_alignright);
_reptot.Set((int) (_cg+_valoff),(Object)(BA.ObjectToNumber(_reptot.Get((int) (_cg+_valoff)))+_t));
_g1tot.Set((int) (_cg+_valoff),(Object)(BA.ObjectToNumber(_g1tot.Get((int) (_cg+_valoff)))+_t));
_g2tot.Set((int) (_cg+_valoff),(Object)(BA.ObjectToNumber(_g2tot.Get((int) (_cg+_valoff)))+_t));
 };
_valoff = (long) (_valoff+1);
 break;
case 11:
// "rowdate" is written as a date at _cg, the column set by the last group, row or label code.
_cr.CreateCellString((int) (_cg+_tcol),_functions._onlydate(_rs.GetString2(_th2))).setCellStyle(_alignleft);
 break;
default:
// Any other code, including "", is a plain label written at its own column, which becomes the new
// base column.
_cg = _th2;
_colkey = _rs.GetString2(_th2);
_cr = _thesheet.GetRow(_therow);
_cr.CreateCellString((int) (_cg+_tcol),_colkey).setCellStyle(_alignleft);
 break;
}
;
 } 
       catch (Exception e471) {
			ba.setLastException(e471);
Common.LogImpl("3360120728",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }
};
 }
;
// With titles, the heading row is rewritten: label-type columns get their names, "hide" columns a
// blank, and each value code gets its name once per block at the block start plus its value
// position. Blocks at 1 and 4 put the second value code's headings at 2 and 5.
if (_iswithtitle) { 
_hr = _thesheet.GetRow((int) (_headrow));
_valcount = 0L;
{
final int step480 = 1;
final int limit480 = (int) (_repfields.getSize()-1);
_th = (int) (0) ;
for (;_th <= limit480 ;_th = _th + step480 ) {
switch (BA.switchObjectToInt(_repfields.Get(_th),(Object)("row"),(Object)("rowdate"),(Object)(""),(Object)("g"),(Object)("gt"),(Object)("hide"),(Object)("val"),(Object)("val+"),(Object)("s+"),(Object)("val+-"),(Object)("s+-"))) {
case 0:
case 1:
case 2:
case 3:
case 4:
_hr.CreateCellString((int) (_th+_tcol),_main._lt._dot(_rs.GetColumnName(_th))).setCellStyle(_headerstyle);
 break;
case 5:
_hr.CreateCellString((int) (_th+_tcol),"").setCellStyle(_headerstyle);
 break;
case 6:
case 7:
case 8:
case 9:
case 10:
{
final int step488 = 1;
final int limit488 = (int) (_cmap.getSize()-1);
_th1 = (int) (1) ;
for (;_th1 <= limit488 ;_th1 = _th1 + step488 ) {
// Each block's copy of a value column takes its width from _thewidths times 70.
_hr.CreateCellString((int) (BA.ObjectToNumber(_cmap.GetValueAt(_th1))+_valcount+_tcol),_main._lt._dot(_rs.GetColumnName(_th))).setCellStyle(_headerstyle);
_thesheet.SetColumnWidth((int) (BA.ObjectToNumber(_cmap.GetValueAt(_th1))+_valcount+_tcol),(int) ((BA.ObjectToNumber(_thewidths.Get(_th)))*70));
 }
};
_valcount = (long) (_valcount+1);
 break;
default:
 break;
}
;
 }
};
 };
{
final int step508 = 1;
final int limit508 = (int) (_repfields.getSize()-1);
_th = (int) (0) ;
for (;_th <= limit508 ;_th = _th + step508 ) {
// For each "gt" code, the last open group's subtotal goes on the next row, so the final group is
// closed like the earlier ones.
switch (BA.switchObjectToInt(_repfields.Get(_th),(Object)("gt"))) {
case 0:
_gtrow = _therow+1;
_totalrow = _thesheet.GetRow(_gtrow);
if (_totalrow.IsInitialized()==__c.False) { 
_totalrow = _thesheet.CreateRow(_gtrow);
 };
Common.LogImpl("3360120772",BA.ObjectToString(_cmap.GetValueAt((int) (1))),0);
// Needs at least one column key besides the sentinel; with only the sentinel, position 1 does not
// exist and the call throws.
_fromcol = BA.ObjectToLongNumber(_cmap.GetValueAt((int) (1)));
_tocol = (int) (long) (BA.ObjectToNumber(_cmap.GetValueAt((int) (_cmap.getSize()-1)))+_valcount-1.0);
{
final int step515 = 1;
final int limit515 = _tocol;
_th1 = (int) (_fromcol) ;
for (;_th1 <= limit515 ;_th1 = _th1 + step515 ) {
_totalrow.CreateCellNumeric((int) (_th1+_tcol),BA.ObjectToNumber(_g1tot.Get(_th1))).setCellStyle(_boldstyle);
 }
};
_therow = _gtrow+1;
 break;
default:
 break;
}
;
 }
};
// The report total row sits one below the last written row and holds _reptot across the same
// column span.
_totrow = _therow+1;
_totalrow = _thesheet.GetRow(_totrow);
if (_totalrow.IsInitialized()==__c.False) { 
_totalrow = _thesheet.CreateRow(_totrow);
 };
Common.LogImpl("3360120788",BA.ObjectToString(_cmap.GetValueAt((int) (1))),0);
_fromcol = BA.ObjectToLongNumber(_cmap.GetValueAt((int) (1)));
_tocol = (int) (long) (BA.ObjectToNumber(_cmap.GetValueAt((int) (_cmap.getSize()-1)))+_valcount-1.0);
{
final int step530 = 1;
final int limit530 = _tocol;
_th = (int) (_fromcol) ;
for (;_th <= limit530 ;_th = _th + step530 ) {
_totalrow.CreateCellNumeric((int) (_th+_tcol),BA.ObjectToNumber(_reptot.Get(_th))).setCellStyle(_boldstyle);
 }
};
{
final int step535 = 1;
final int limit535 = (int) (_repfields.getSize()-1);
_th = (int) (0) ;
for (;_th <= limit535 ;_th = _th + step535 ) {
try {
// Label-type columns take their width from _thewidths times 70; a missing width gives a fixed 6000
// for "p" or 7000 otherwise.
switch (BA.switchObjectToInt(_repfields.Get(_th),(Object)("row"),(Object)("rowdate"),(Object)(""),(Object)("g"),(Object)("gt"))) {
case 0:
case 1:
case 2:
case 3:
case 4:
_thesheet.SetColumnWidth((int) (_th+_tcol),(int) ((BA.ObjectToNumber(_thewidths.Get(_th)))*70));
 break;
default:
 break;
}
;
 } 
       catch (Exception e525) {
			ba.setLastException(e525);
if ((_pagelyout).equals("p")) { 
_thesheet.SetColumnWidth(_th,(int) (6000));
 }else {
_thesheet.SetColumnWidth(_th,(int) (7000));
 };
 };
 }
};
_rs.Close();
// Returns the total row's index so a caller can place further content below the block.
return (long) (_totrow);
}
/**
 * Records the sender and always answers SubNotFound, so no sub is dispatched through this method.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
