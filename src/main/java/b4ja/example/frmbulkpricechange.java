/*
 * Shows a JavaFX form listing price-matrix lines flagged for a price change, lets the user retype
 * each line's price incl VAT from the keyboard, and then saves, clears (processes), prints or
 * exports those prices. _initialize loads the layout, fills the shop, category and price-list
 * combos, hooks the key handlers and applies access rights. _poplines or _poplinesspecials then
 * refills _tbllines, adding one 15-slot Object[] per line through _addrow. The key handler and the
 * accept, save, process and view actions all read those rows by fixed slot index, so _addrow's
 * slot order is what holds them together. _growindex and _gcolindex hold the selected cell, and
 * _ctrlhooked holds the Ctrl key state seen by both key handlers.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.PoiCellStyleWrapper;
import anywheresoftware.b4j.objects.PoiCellWrapper;
import anywheresoftware.b4j.objects.PoiFontWrapper;
import anywheresoftware.b4j.objects.PoiRowWrapper;
import anywheresoftware.b4j.objects.PoiSheetWrapper;
import anywheresoftware.b4j.objects.PoiWorkbookWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;

import b4j.example.dateutils;
import b4j.example.httputils2service;
import b4j.example.jstringfunctions;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;

/**
 * Call _initialize before any handler runs: the control wrappers that every method uses are
 * created in _class_globals, which innerInitialize triggers.
 */
public class frmbulkpricechange extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Table of this class's subs by name, loaded on the first initialize of any instance and then
     * given to the BA of every later instance.
     */
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is created only on the first call, so calling _initialize again on the same instance
        // reuses it; _class_globals still runs each time and replaces every control wrapper with a
        // new one.
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmbulkpricechange", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
            
        }
        // In shell mode _class_globals is called by reflection, otherwise it is raised as the
        // class_globals event; either way the fields get their starting values before _initialize
        // goes on to load the layout.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4ja.example.frmbulkpricechange.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public JFX _fx = null;
public PaneWrapper.ConcretePaneWrapper _pnl = null;
/**
 * Row and column of the cell last selected in _tbllines; every table load sets both to -1, so a
 * key typed before a new selection matches no column and edits nothing.
 */
public int _growindex = 0;
public int _gcolindex = 0;
public Object _gcell = null;
/**
 * Table that the save and process actions write to; _class_globals sets it to clpricematrix.
 */
public String _cstablename = "";
public String _csformsec = "";
/**
 * One-shot timer that blanks _lblfeedback 4000 ms after a successful save; _btnsave_action
 * initializes it again on each save.
 */
public Timer _updatesavelabel = null;
public ComboBoxWrapper _categories = null;
public ButtonWrapper _btnallcategories = null;
public ComboBoxWrapper _shops = null;
public ButtonWrapper _btnallshops = null;
public TableViewWrapper _tbllines = null;
public ButtonWrapper _btnsave = null;
public LabelWrapper _lblfeedback = null;
public ButtonWrapper _btnprocess = null;
public ButtonWrapper _btnprint = null;
public ComboBoxWrapper _pricelist = null;
public ButtonWrapper _btnallpricelist = null;
/**
 * True between a Ctrl press and its release, as seen by either the panel or the table key handler;
 * Ctrl+S and Ctrl+P in the table only act while it is set.
 */
public boolean _ctrlhooked = false;
/**
 * Inventory view form, initialized on the first click of a row's view button and reused for later
 * clicks.
 */
public frminventoryview _i_view = null;
public ButtonWrapper _btnacceptsuggested = null;
public ButtonWrapper _btnprintlabels = null;
public ButtonWrapper _btnspecials = null;
public PaneWrapper.AnchorPaneWrapper _pnlmain = null;
/**
 * When checked, lines are loaded one per item and price list over all included shops, and saves
 * and clears key rows by inventory and price list codes instead of the price matrix id.
 */
public CheckboxWrapper _chkoptimize = null;
public ButtonWrapper _btnexporttoexcel = null;
public ButtonWrapper _btnimporttoexcel = null;
public dateutils _dateutils = null;
public httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Builds one table row from string values and appends it. Slot 10 is a blue label holding the incl
 * price, slot 11 a label with the current GP, and slot 12 a view button routed to InventoryView;
 * slot 9 gets the suggested incl price passed as _sprice2.
 */
public String  _addrow(String _vline,String _shopcode,String _catname,String _pricelistcode,String _itemcode,String _itemname,String _cost,String _targetgp,String _vatrate,String _priceexcl,String _incl,String _sprice,String _sprice2,String _invcode,String _plcode) throws Exception{
LabelWrapper _tmpincl = null;
LabelWrapper _tmpgp = null;
ButtonWrapper _viewbutton = null;
Object[] _templist1 = null;
_tmpincl = new LabelWrapper();
_tmpgp = new LabelWrapper();
_viewbutton = new ButtonWrapper();
_tmpgp.Initialize(ba,"");
// GP is the margin on the current excl price: cost 60 and price excl 100 give (1 - 60/100) * 100 =
// 40. A cost or price that Double.parseDouble rejects, such as an empty or null string, lands in
// the catch and the label shows the checked form of 0.
try { 
_tmpgp.setText(_functions._checkmoney(BA.NumberToString((1-(Double.parseDouble(_cost)/(double)(Double.parseDouble(_priceexcl))))*100)));
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
_tmpgp.setText(_functions._checkmoney(BA.NumberToString(0)));
 };
// The price is shown in a Label, not an editable field; _tbllinesevent_event changes its text one
// key at a time while column 10 is selected.
_tmpincl.Initialize(ba,"InclPrice");
_tmpincl.setStyle("-fx-text-fill: Blue;");
_tmpincl.setText(_incl);
// The tag starts as the price as loaded; _btnsave_action sets it again after each write, so it
// holds the price last stored.
_tmpincl.setTag((Object)(_incl));
_viewbutton.Initialize(ba,"InventoryView");
_viewbutton.setText("...");
// The tag carries the item code; _inventoryview_action opens the view only when this tag is
// numerically above 0, and refreshes every row whose button tag equals it.
_viewbutton.setTag((Object)(_itemcode));
// one table row, in the column order of the headers
_templist1 = new Object[15];
_templist1[0] = _vline;
_templist1[1] = _shopcode;
_templist1[2] = _catname;
_templist1[3] = _pricelistcode;
_templist1[4] = _itemcode;
_templist1[5] = _itemname;
_templist1[6] = _cost;
_templist1[7] = _targetgp;
_templist1[8] = _vatrate;
_templist1[9] = _functions._checkmoney(_sprice2);
_templist1[10] = _tmpincl.getObject();
_templist1[11] = _tmpgp.getObject();
_templist1[12] = _viewbutton.getObject();
_templist1[13] = _invcode;
_templist1[14] = _plcode;
// Rows are appended in result-set order; each caller clears the table before the first call.
_tbllines.getItems().Add(_templist1);
return "";
}
/**
 * Copies each row's suggested incl price (slot 9) into its incl price label and recomputes the GP
 * label from it. Nothing reaches the database until the user saves.
 */
public String  _btnacceptsuggested_action() throws Exception{
Object[] _drow = null;
int _trow = 0;
LabelWrapper _lblprice = null;
LabelWrapper _lblgp = null;
double _priceex = 0;
{
// The bound is taken once; the loop only reads rows and changes their labels, never adds or
// removes them.
final int limit2 = (int)(_tbllines.getItems().getSize()-1);
_trow = (int)(0) ;
for (;_trow <= limit2 ;_trow = _trow + 1 ) {
_drow = (Object[])(_tbllines.getItems().Get(_trow));
// Only rows whose suggested price is above 0 are changed; the others keep the price they show.
if (_functions._checkdouble(BA.ObjectToString(_drow[9]),0)>0) { 
_lblprice = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_drow[10])));
// The label gets the number as formatted by BA.NumberToString, not the _checkmoney form that slot
// 9 displays.
_lblprice.setText(BA.NumberToString(_functions._checkdouble(BA.ObjectToString(_drow[9]),0)));
// VAT is taken out of an incl price as price * rate / (rate + 100): 115 at rate 15 gives 115 -
// 1725/115 = 115 - 15 = 100 excl.
_priceex = (double)(Double.parseDouble(_lblprice.getText())-((Double.parseDouble(_lblprice.getText())*(double)(BA.ObjectToNumber(_drow[8])))/(double)((BA.ObjectToNumber(_drow[8])+100))));
_lblgp = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_drow[11])));
// With cost 60 in slot 6 and the 100 excl above, GP is (1 - 60/100) * 100 = 40.
_lblgp.setText(_functions._checkmoney(BA.NumberToString((1-((BA.ObjectToNumber(_drow[6]))/(double)(_priceex)))*100)));
};
 }
};
return "";
}
public String  _btnallcategories_action() throws Exception{
// A null combo value makes the category argument the wildcard % in the reload that follows.
_categories.setValue(Common.Null);
_poplines();
return "";
}
public String  _btnallpricelist_action() throws Exception{
// A null combo value makes the price list argument the wildcard % in the reload.
_pricelist.setValue(Common.Null);
_poplines();
return "";
}
public String  _btnallshops_action() throws Exception{
// A null combo value makes the shop argument the wildcard % in the reload.
_shops.setValue(Common.Null);
_poplines();
return "";
}
/**
 * Hands the three current filters to the shared Excel report instead of exporting the table rows,
 * with % for each combo that is empty.
 */
public String  _btnexporttoexcel_click() throws Exception{
List _filtersinputs = null;
Map _filters = null;
_filtersinputs = new List();
_filtersinputs.Initialize();
if (_shops.getValue()== null) { 
_filtersinputs.Add((Object)("%"));}
else {
_filtersinputs.Add(_shops.getValue());};
if (_categories.getValue()== null) { 
_filtersinputs.Add((Object)("%"));}
else {
_filtersinputs.Add(_categories.getValue());};
if (_pricelist.getValue()== null) { 
_filtersinputs.Add((Object)("%"));}
else {
_filtersinputs.Add(_pricelist.getValue());};
_filters = new Map();
_filters.Initialize();
// The keys and the list slots must stay paired: shop went in first, category second and price list
// third above.
_filters.Put((Object)("Shops"),_filtersinputs.Get((int)(0)));
_filters.Put((Object)("Categories"),_filtersinputs.Get((int)(1)));
_filters.Put((Object)("PriceList"),_filtersinputs.Get((int)(2)));
_main._md_reps._printexcel(Common.False,Common.False,"ExportPriceList",_filters,Common.False);
return "";
}
public String  _btnimporttoexcel_click() throws Exception{
frmimportexcel _myfrm = null;
_myfrm = new frmimportexcel();
// Opens the import form under the name ImportPriceList, then reloads the lines with the current
// filters.
_myfrm._initialize(ba,"ImportPriceList",_main._mainform,(long)(0),"ss",(long)(0),"",Common.True);
_poplines();
return "";
}
/**
 * Lists every updated line on the default price list in tblversion, whatever the combos hold, into
 * a new workbook, saves it and opens it with the system's handler.
 */
public String  _btnprint_action() throws Exception{
PoiWorkbookWrapper _report = null;
PoiSheetWrapper _sheet = null;
PoiFontWrapper _header1 = null;
PoiFontWrapper _plain = null;
PoiCellStyleWrapper _headercellstyle = null;
PoiCellStyleWrapper _datacellstyle = null;
PoiCellStyleWrapper _datacellstyleright = null;
PoiCellStyleWrapper _amountcellstyle = null;
int _row = 0;
PoiRowWrapper _r = null;
PoiCellWrapper _c = null;
TableViewWrapper _thetable2 = null;
List _sqlargs = null;
int _i = 0;
Object[] _row2 = null;
_report = new PoiWorkbookWrapper();
_header1 = new PoiFontWrapper();
_plain = new PoiFontWrapper();
_headercellstyle = new PoiCellStyleWrapper();
_datacellstyle = new PoiCellStyleWrapper();
_datacellstyleright = new PoiCellStyleWrapper();
_amountcellstyle = new PoiCellStyleWrapper();
_thetable2 = new TableViewWrapper();
// InitializeNew with False creates an old-format .xls workbook, which matches the .xls name it is
// saved under.
_report.InitializeNew(Common.False);
_sheet = _report.AddSheet(_main._lt._dot("Prices"),0);
_header1.Initialize(_report);
_header1.setBold(Common.False);
_header1.setSize((short) (12));
_plain.Initialize(_report);
_plain.setBold(Common.False);
_plain.setSize((short) (10));
_headercellstyle.Initialize(_report);
_headercellstyle.SetFont(_header1);
_headercellstyle.setHorizontalAlignment(PoiCellStyleWrapper.HORIZONTAL_CENTER);
_headercellstyle.setBorderBottom(PoiCellStyleWrapper.BORDER_THIN);
_headercellstyle.setVerticalAlignment(PoiCellStyleWrapper.VERTICAL_CENTER);
_datacellstyle.Initialize(_report);
_datacellstyle.setHorizontalAlignment(PoiCellStyleWrapper.HORIZONTAL_LEFT);
_datacellstyleright.Initialize(_report);
_datacellstyleright.setHorizontalAlignment(PoiCellStyleWrapper.HORIZONTAL_RIGHT);
_amountcellstyle.Initialize(_report);
_amountcellstyle.setHorizontalAlignment(PoiCellStyleWrapper.HORIZONTAL_RIGHT);
_amountcellstyle.SetFont(_plain);
_row = (int)(0);
// The header goes on sheet row 1 (0 + 1); sheet row 0 is left empty.
_r = _sheet.CreateRow((int)(_row+1));
_c = _r.CreateCellString((int)(0),_main._lt._dot("Shop"));
_c.setCellStyle(_datacellstyle);
_c = _r.CreateCellString((int)(1),_main._lt._dot("Item"));
_c.setCellStyle(_datacellstyle);
_c = _r.CreateCellString((int)(2),_main._lt._dot("Pack Size"));
_c.setCellStyle(_datacellstyle);
_c = _r.CreateCellString((int)(3),_main._lt._dot("Price Incl"));
_c.setCellStyle(_datacellstyle);
// POI column widths are in 1/256 of a character, so 5600 is about 22 characters and 12600 about
// 49.
_sheet.SetColumnWidth((int)(0),(int)(5600));
_sheet.SetColumnWidth((int)(1),(int)(12600));
_sheet.SetColumnWidth((int)(2),(int)(3150));
_sheet.SetColumnWidth((int)(3),(int)(3080));
// A table never shown on screen, used as a buffer: each item it gets is an Object[] in the
// SELECT's column order, read below by index.
_thetable2.Initialize(ba,"TheTable");
_sqlargs = new List();
_sqlargs.Initialize();
_sqlargs.Add((Object)(2));
_sqlargs.Add((Object)(2));
_sqlargs.Add((Object)(2));
_sqlargs.Add((Object)(2));
// Only rows with Updated = 1, the flag _btnsave_action sets, are listed, sorted by shop code and
// then description.
_functions._filltable("SELECT clshops.Code, clinventory.Description, clinventory.DefaultUnit, clpricematrix.PriceIncl FROM ((clpricematrix INNER JOIN tblversion ON clpricematrix.PriceListCode = tblversion.DefaultPriceList) INNER JOIN clinventory ON clpricematrix.InventoryCode = clinventory.id) INNER JOIN clshops ON clpricematrix.StoreCode = clshops.id WHERE (((clpricematrix.Updated)=1)) ORDER BY clshops.Code, clinventory.Description;",_thetable2,_sqlargs,(long)(0));
{
final int limit47 = (int)(_thetable2.getItems().getSize()-1);
for (_i = (int)(0) ; _i <= limit47; _i = _i + 1 ) {
_row2 = (Object[])(_thetable2.getItems().Get(_i));
// data rows go below the header row
_row = (int)(_row+1);
// Because _row is raised before the sheet row is made, the first data line lands on sheet row 2,
// right under the header.
_r = _sheet.CreateRow((int)(_row+1));
_c = _r.CreateCellString((int)(0),BA.ObjectToString(_row2[(int)(0)]));
_c.setCellStyle(_datacellstyle);
_c = _r.CreateCellString((int)(1),BA.ObjectToString(_row2[(int)(1)]));
_c.setCellStyle(_datacellstyle);
_c = _r.CreateCellString((int)(2),BA.ObjectToString(_row2[(int)(2)]));
_c.setCellStyle(_datacellstyle);
_c = _r.CreateCellString((int)(3),BA.ObjectToString(_row2[(int)(3)]));
_c.setCellStyle(_datacellstyle);
 }
};
// Same folder and file name as _btnprintlabels_action, so each print replaces the file the other
// wrote.
_report.Save(File.getDirApp(),"PriceList.xls");
_report.Close();
_fx.ShowExternalDocument(File.GetUri(File.getDirApp(),"PriceList.xls"));
return "";
}
/**
 * Lays out shelf labels, two per sheet row, for lines both flagged and updated, filtered by the
 * shop and category combos. Each label takes three cells: an "h" in the large Wingdings 3 font,
 * the price incl in 36pt bold, and the wrapped description.
 */
public String  _btnprintlabels_action() throws Exception{
PoiWorkbookWrapper _report = null;
PoiSheetWrapper _sheet = null;
PoiFontWrapper _header1 = null;
PoiFontWrapper _plain = null;
PoiFontWrapper _pound = null;
PoiCellStyleWrapper _headercellstyle = null;
PoiCellStyleWrapper _datacellstyle = null;
PoiCellStyleWrapper _datacellstyleright = null;
int _row = 0;
int _counter = 0;
PoiRowWrapper _r = null;
PoiCellWrapper _c = null;
TableViewWrapper _thetable2 = null;
List _sqlargs = null;
List _filterinputs = null;
int _i = 0;
Object[] _row2 = null;
_report = new PoiWorkbookWrapper();
_header1 = new PoiFontWrapper();
_plain = new PoiFontWrapper();
_pound = new PoiFontWrapper();
_headercellstyle = new PoiCellStyleWrapper();
_datacellstyle = new PoiCellStyleWrapper();
_datacellstyleright = new PoiCellStyleWrapper();
_thetable2 = new TableViewWrapper();
_report.InitializeNew(Common.False);
_sheet = _report.AddSheet(_main._lt._dot("Prices"),0);
_header1.Initialize(_report);
// The 36pt bold style is used for each label's price cell, not for a header row.
_header1.setBold(Common.True);
_header1.setSize((short) (36));
_plain.Initialize(_report);
_plain.setBold(Common.True);
_plain.setSize((short) (14));
_pound.Initialize(_report);
_pound.setName("Wingdings 3");
_pound.setBold(Common.True);
_pound.setSize((short) (48));
_headercellstyle.Initialize(_report);
_headercellstyle.SetFont(_header1);
_headercellstyle.setHorizontalAlignment(PoiCellStyleWrapper.HORIZONTAL_CENTER);
_headercellstyle.setVerticalAlignment(PoiCellStyleWrapper.VERTICAL_CENTER);
_headercellstyle.setBorderBottom(PoiCellStyleWrapper.BORDER_THIN);
_headercellstyle.setBorderLeft(PoiCellStyleWrapper.BORDER_THIN);
_headercellstyle.setBorderTop(PoiCellStyleWrapper.BORDER_THIN);
_headercellstyle.setBorderRight(PoiCellStyleWrapper.BORDER_THIN);
_datacellstyle.Initialize(_report);
_datacellstyle.SetFont(_plain);
_datacellstyle.setHorizontalAlignment(PoiCellStyleWrapper.HORIZONTAL_CENTER);
_datacellstyle.setVerticalAlignment(PoiCellStyleWrapper.VERTICAL_CENTER);
_datacellstyle.setBorderBottom(PoiCellStyleWrapper.BORDER_THIN);
_datacellstyle.setBorderLeft(PoiCellStyleWrapper.BORDER_THIN);
_datacellstyle.setBorderTop(PoiCellStyleWrapper.BORDER_THIN);
_datacellstyle.setBorderRight(PoiCellStyleWrapper.BORDER_THIN);
_datacellstyle.setWrapText(Common.True);
_datacellstyleright.Initialize(_report);
_datacellstyleright.SetFont(_pound);
_datacellstyleright.setHorizontalAlignment(PoiCellStyleWrapper.HORIZONTAL_CENTER);
_datacellstyleright.setVerticalAlignment(PoiCellStyleWrapper.VERTICAL_CENTER);
_datacellstyleright.setBorderBottom(PoiCellStyleWrapper.BORDER_THIN);
_datacellstyleright.setBorderLeft(PoiCellStyleWrapper.BORDER_THIN);
_datacellstyleright.setBorderTop(PoiCellStyleWrapper.BORDER_THIN);
_datacellstyleright.setBorderRight(PoiCellStyleWrapper.BORDER_THIN);
_row = (int)(0);
_sheet.SetColumnWidth((int)(0),(int)(1400));
_sheet.SetColumnWidth((int)(1),(int)(4900));
_sheet.SetColumnWidth((int)(2),(int)(5600));
// Column 3 is a narrow gap between the left label in columns 0 to 2 and the right label in columns
// 4 to 6.
_sheet.SetColumnWidth((int)(3),(int)(350));
_sheet.SetColumnWidth((int)(4),(int)(1400));
_sheet.SetColumnWidth((int)(5),(int)(4900));
_sheet.SetColumnWidth((int)(6),(int)(5600));
_thetable2.Initialize(ba,"TheTable");
_sqlargs = new List();
_sqlargs.Initialize();
_sqlargs.Add((Object)(2));
_sqlargs.Add((Object)(2));
_filterinputs = new List();
_filterinputs.Initialize();
if (_shops.getValue()== null) { 
_filterinputs.Add((Object)("%"));}
else {
_filterinputs.Add(_shops.getValue());};
if (_categories.getValue()== null) { 
_filterinputs.Add((Object)("%"));}
else {
_filterinputs.Add(_categories.getValue());};
// Only two filter arguments are passed: the price list is fixed to the default one in tblversion,
// not taken from the combo.
_functions._filltable2("SELECT clpricematrix.PriceIncl, clinventory.Description FROM (((clpricematrix INNER JOIN clinventory ON clpricematrix.InventoryCode = clinventory.id) INNER JOIN clshops ON clpricematrix.StoreCode = clshops.id) INNER JOIN clinventorycategories ON clpricematrix.InvCatCode = clinventorycategories.id) INNER JOIN tblversion ON clpricematrix.PriceListCode = tblversion.DefaultPriceList WHERE (((clshops.Code) Like ?) And ((clinventorycategories.Code) Like ?) And ((clpricematrix.FlaggedForPriceChenge)='1') And ((clpricematrix.Updated)='1'));  ",_thetable2,_sqlargs,(long)(0),_filterinputs);
_r = new PoiRowWrapper();
// two labels per row: the first at column 0, the second at column 4
_counter = (int)(4);
{
final int limit55 = (int)(_thetable2.getItems().getSize()-1);
for (_i = (int)(0) ; _i <= limit55; _i = _i + 1 ) {
_row2 = (Object[])(_thetable2.getItems().Get(_i));
// _counter alternates: at 4 a new sheet row is made and the label goes at column 0, otherwise it
// goes at column 4 of that row. Items 0 and 1 share sheet row 2, items 2 and 3 row 3, and an odd
// count leaves the right half of the last row empty.
if (_counter==4) { 
_counter = (int)(0);
_row = (int)(_row+1);
_r = _sheet.CreateRow((int)(_row+1));
// The tall rows make room for the 36pt price and the wrapped description.
_r.setHeight((float)(70));
_c = _r.CreateCellString(_counter,"h");
_c.setCellStyle(_datacellstyleright);
_c = _r.CreateCellString((int)(_counter+1),BA.ObjectToString(_row2[(int)(0)]));
_c.setCellStyle(_headercellstyle);
_c = _r.CreateCellString((int)(_counter+2),BA.ObjectToString(_row2[(int)(1)]));
_c.setCellStyle(_datacellstyle);
 }else {
_counter = (int)(4);
_c = _r.CreateCellString(_counter,"h");
_c.setCellStyle(_datacellstyleright);
_c = _r.CreateCellString((int)(_counter+1),BA.ObjectToString(_row2[(int)(0)]));
_c.setCellStyle(_headercellstyle);
_c = _r.CreateCellString((int)(_counter+2),BA.ObjectToString(_row2[(int)(1)]));
_c.setCellStyle(_datacellstyle);
 };
 }
};
// Saved under the same name as the price print, so the two reports replace each other.
_report.Save(File.getDirApp(),"PriceList.xls");
_report.Close();
_fx.ShowExternalDocument(File.GetUri(File.getDirApp(),"PriceList.xls"));
return "";
}
/**
 * Saves first and stops if the save is refused. After the user confirms, it sets Updated,
 * FlaggedForPriceChenge and OnSpecial to 0 on every listed line, so the cleared lines drop out
 * when _poplines reloads.
 */
public String  _btnprocess_action() throws Exception{
boolean _rst = false;
boolean _res = false;
int _j = 0;
Object[] _row2 = null;
frmdialog _mydlg = null;
Map _mp = null;
Map _mp2 = null;
frmdialog _myfrm = null;
// _btnsave_action returns False when _checkprices finds a zero price, and then nothing is cleared
// and no dialog is shown.
_rst = _btnsave_action();
if (_rst==Common.True) { 
_mydlg = new frmdialog();
_mydlg._initialize(ba,_main._mainform,_main._lt._dot("Confirm Process"),_main._lt._dot("Are you sure you want to Process (Clear) these Price changes?"),"l");
_res = BA.ObjectToBoolean(_mydlg._show());
if (_res==Common.True) { 
try { 
// All row updates share one transaction: an exception in any of them rolls back every one and
// shows an error dialog, leaving all lines flagged.
_main._sqdb.BeginTransaction();
{
final int limit13 = (int)(_tbllines.getItems().getSize()-1);
for (_j = (int)(0) ; _j <= limit13; _j = _j + 1 ) {
_row2 = (Object[])(_tbllines.getItems().Get(_j));
_mp = new Map();
_mp.Initialize();
// The row key is built the same way as in _btnsave_action for the same checkbox state, so process
// clears the records that the save wrote.
if (_chkoptimize.getChecked()==Common.False) { 
_mp.Put((Object)("id"),_row2[0]);
 }else {
_mp.Put((Object)("InventoryCode"),_row2[13]);
_mp.Put((Object)("PriceListCode"),_row2[14]);
 };
_mp2 = new Map();
_mp2.Initialize();
_mp2.Put((Object)("Updated"),(Object)(0));
_mp2.Put((Object)("FlaggedForPriceChenge"),(Object)(0));
_mp2.Put((Object)("OnSpecial"),(Object)(0));
_dbutils._updaterecord2(_cstablename,_mp2,_mp);
 }
};
_main._sqdb.TransactionSuccessful();
 } 
       catch (Exception e36) {
			ba.setLastException(e36);
_main._sqdb.Rollback();
_myfrm = new frmdialog();
_myfrm._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_myfrm._show();
 };
// Runs after a confirmed process whether it committed or rolled back, so the table shows what the
// database then holds.
_poplines();
 };
 };
return "";
}
/**
 * Writes nothing if _checkprices rejects any line. Otherwise it writes the incl price, the derived
 * excl price and Updated = 1 for each row whose label passes _functions._checklabelchanges, and
 * returns True.
 */
public boolean  _btnsave_action() throws Exception{
Object[] _row = null;
int _i = 0;
Map _mp = null;
Map _mp2 = null;
LabelWrapper _lblprice = null;
double _vatamount = 0;
// The check covers every row before any write, so a save never stores part of the table and then
// stops.
if (_checkprices()==Common.True) { 
{
final int limit8 = (int)(_tbllines.getItems().getSize()-1);
_i = (int)(0) ;
for (;_i <= limit8 ;_i = _i + 1 ) {
_lblfeedback.setText("Saving Document");
_row = (Object[])(_tbllines.getItems().Get(_i));
_mp = new Map();
_mp.Initialize();
if (_chkoptimize.getChecked()==Common.False) { 
_mp.Put((Object)("id"),_row[0]);
 }else {
_mp.Put((Object)("InventoryCode"),_row[13]);
_mp.Put((Object)("PriceListCode"),_row[14]);
 };
_mp2 = new Map();
_mp2.Initialize();
_lblprice = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[10])));
// Rows for which _functions._checklabelchanges returns the string "null" are skipped and keep
// their stored price.
if ((_functions._checklabelchanges(_lblprice)).equals("null") == false) { 
_mp2.Put((Object)("PriceIncl"),(Object)(_lblprice.getText()));
// VAT part of the new incl price: 115 at rate 15 gives 115 * 15 / 115 = 15, so PriceExcl is stored
// as 100.
_vatamount = Double.parseDouble(_lblprice.getText())*(double)(BA.ObjectToNumber(_row[8]))/(double)((BA.ObjectToNumber(_row[8])+100));
_mp2.Put((Object)("PriceExcl"),(Object)(Double.parseDouble(_lblprice.getText())-_vatamount));
// Updated = 1 is what both print actions select on, and what _btnprocess_action later resets to 0.
_mp2.Put((Object)("Updated"),(Object)(1));
_dbutils._updaterecord2(_cstablename,_mp2,_mp);
// Resetting the tag to the stored text makes it hold the price last written.
_lblprice.setTag((Object)(_lblprice.getText()));
 };
 }
};
// The timer is initialized again on every save, so a second save restarts the 4000 ms wait before
// the feedback label is blanked.
_updatesavelabel.Initialize(ba,"UpdateTimer",(long)(4000));
_updatesavelabel.setEnabled(Common.True);
return Common.True;
 }
return Common.False;
}
/**
 * Replaces the flagged lines with the lines on special, using the same shop and category combos.
 */
public String  _btnspecials_action() throws Exception{
_poplinesspecials();
return "";
}
/**
 * Picking a category reloads at once; the ValueChanged handlers below return without doing
 * anything.
 */
public String  _categories_selectedindexchanged(int _index,Object _value) throws Exception{
_poplines();
return "";
}
public String  _categories_valuechanged(Object _value) throws Exception{
return "";
}
/**
 * Scans the rows in order and stops at the first whose price label gives 0 under
 * _functions._checkdouble, showing a dialog with its row index and scrolling to it. It returns
 * True only when no row fails, which includes an empty table.
 */
public boolean  _checkprices() throws Exception{
int _i = 0;
Object[] _row = null;
LabelWrapper _lblprice = null;
frmdialog _myfrm = null;
{
final int limit9 = (int)(_tbllines.getItems().getSize()-1);
_i = (int)(0) ;
for (;_i <= limit9 ;_i = _i + 1 ) {
_row = (Object[])(_tbllines.getItems().Get(_i));
_lblprice = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[10])));
if (_functions._checkdouble(_lblprice.getText(),0)==0) { 
_myfrm = new frmdialog();
_myfrm._initialize(ba,_main._mainform,_main._lt._dot("OOPS"),_main._lt._dot("Price on line ")+BA.NumberToString(_i)+_main._lt._dot(" is wrong or Zero, please change"),"");
_myfrm._show();
_tbllines.ScrollTo(_i);
return Common.False;
 };
 }
};
return Common.True;
}
/**
 * Starting values for all fields, run from innerInitialize before _initialize touches any control;
 * the layout load then binds the controls it names to these wrappers.
 */
public String  _class_globals() throws Exception{
_fx = new JFX();
_pnl = new PaneWrapper.ConcretePaneWrapper();
_growindex = 0;
_gcolindex = 0;
_gcell = new Object();
// _btnsave_action and _btnprocess_action write to this table.
_cstablename = "clpricematrix";
_csformsec = "Bulk Price Changes";
_updatesavelabel = new Timer();
_categories = new ComboBoxWrapper();
_btnallcategories = new ButtonWrapper();
_shops = new ComboBoxWrapper();
_btnallshops = new ButtonWrapper();
_tbllines = new TableViewWrapper();
_btnsave = new ButtonWrapper();
_lblfeedback = new LabelWrapper();
_btnprocess = new ButtonWrapper();
_btnprint = new ButtonWrapper();
_pricelist = new ComboBoxWrapper();
_btnallpricelist = new ButtonWrapper();
_ctrlhooked = Common.False;
_i_view = new frminventoryview();
_btnacceptsuggested = new ButtonWrapper();
_btnprintlabels = new ButtonWrapper();
_btnspecials = new ButtonWrapper();
_pnlmain = new PaneWrapper.AnchorPaneWrapper();
_chkoptimize = new CheckboxWrapper();
_btnexporttoexcel = new ButtonWrapper();
_btnimporttoexcel = new ButtonWrapper();
return "";
}
/**
 * Passes the text of each Button and Label under _pnl through _main._lt._dot, skipping labels
 * tagged "s"; _initialize calls it once after the table has been set up.
 */
public String  _dolang() throws Exception{
LabelWrapper _tmplbl = null;
ButtonWrapper _tmpbtn = null;
BA.IterableList _mychields = null;
NodeWrapper.ConcreteNodeWrapper _mynode = null;
int _i = 0;
// Every node of the panel is visited, nested panes' nodes included.
_mychields = _pnl.GetAllViewsRecursive();
{
final int limit9 = (int)(_mychields.getSize()-1);
_i = (int)(0) ;
for (;_i <= limit9 ;_i = _i + 1 ) {
_mynode = (NodeWrapper.ConcreteNodeWrapper)(AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_mychields.Get(_i))));
if (_mynode.getObjectOrNull() instanceof Button) { 
_tmpbtn = (ButtonWrapper)(AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_mynode.getObject())));
_tmpbtn.setText(_main._lt._dot(_tmpbtn.getText()));
 };
if (_mynode.getObjectOrNull() instanceof Label) { 
_tmplbl = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_mynode.getObject())));
// labels tagged "s" keep their text
if ((_tmplbl.getTag()).equals((Object)("s")) == false) { 
_tmplbl.setText(_main._lt._dot(_tmplbl.getText()));};
 };
 }
};
return "";
}
/**
 * Does the same conversion for a given pane, and also calls itself for each Pane found among that
 * pane's nodes.
 */
public String  _dosublang(PaneWrapper.ConcretePaneWrapper _mypnl) throws Exception{
LabelWrapper _tmplbl1 = null;
ButtonWrapper _tmpbtn1 = null;
BA.IterableList _mychields1 = null;
NodeWrapper.ConcreteNodeWrapper _mynode1 = null;
int _i = 0;
_mychields1 = _mypnl.GetAllViewsRecursive();
{
final int limit8 = (int)(_mychields1.getSize()-1);
_i = (int)(0) ;
for (;_i <= limit8 ;_i = _i + 1 ) {
_mynode1 = (NodeWrapper.ConcreteNodeWrapper)(AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_mychields1.Get(_i))));
// A nested Pane is handled by the recursive call and then checked as a Button and a Label like any
// other node.
if (_mynode1.getObjectOrNull() instanceof Pane) { 
_dosublang((PaneWrapper.ConcretePaneWrapper)(AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_mynode1.getObject()))));};
if (_mynode1.getObjectOrNull() instanceof Button) { 
_tmpbtn1 = (ButtonWrapper)(AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_mynode1.getObject())));
_tmpbtn1.setText(_main._lt._dot(_tmpbtn1.getText()));
 };
if (_mynode1.getObjectOrNull() instanceof Label) { 
_tmplbl1 = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_mynode1.getObject())));
if ((_tmplbl1.getTag()).equals((Object)("s")) == false) { 
_tmplbl1.setText(_main._lt._dot(_tmplbl1.getText()));};
 };
 }
};
return "";
}
public String  _initialize(BA _ba) throws Exception{
// innerInitialize must come first: it creates ba and the control wrappers that the layout and
// every line below use.
innerInitialize(_ba);
List _columnswidths = null;
List _headers = null;
int _i = 0;
Reflection _eventhandler = null;
_pnl.Initialize(ba,"Panel");
// Loading the layout binds the controls named in the layout file to the wrapper fields of the same
// names.
_pnl.LoadLayout(ba,"frmBulkPriceChange");
_functions._fillcombofromsql("Select code from clpricelists order by code",_pricelist);
_functions._fillcombofromsql("Select code from clshops order by code",_shops);
_functions._fillcombofromsql("Select code from clinventorycategories order by code",_categories);
// The shop combo starts on the shop named in _main._csshopname.
_shops.setValue(_main._csshopname);
_eventhandler = new Reflection();
// Key events of every type on the table and on the panel go, by event name, to
// _tbllinesevent_event and _pnl_event; one Reflection object serves both by changing Target
// between the two calls.
_eventhandler.Target = _tbllines.getObject();
_eventhandler.AddEventHandler(ba,"tblLinesEvent","javafx.scene.input.KeyEvent.ANY");
_eventhandler.Target = _pnl.getObject();
_eventhandler.AddEventHandler(ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
// The access text is matched exactly to case 0, 1 or 2; any other text falls to the default
// branch, which hides the same buttons as read-only access.
switch (BA.switchObjectToInt(_main._sec._bo_bulkpricechange_form,"Full Access (Add, Modify, Delete and Process)","Add Modify Only","Read Only Access")) {
case 0: 
break;
case 1: 
_btnprocess.setVisible(Common.False);
 break;
case 2: 
_btnsave.setVisible(Common.False);
_btnprocess.setVisible(Common.False);
 break;
default: 
_btnsave.setVisible(Common.False);
_btnprocess.setVisible(Common.False);
 break;
}
;
// Any value of managepricesexternal other than exactly No shows both Excel buttons.
if ((_main._sqdb.ExecQuerySingleResult("Select managepricesexternal From tblversion")).equals("No")) { 
_btnexporttoexcel.setVisible(Common.False);
_btnimporttoexcel.setVisible(Common.False);
 }else {
_btnexporttoexcel.setVisible(Common.True);
_btnimporttoexcel.setVisible(Common.True);
 };
// a width of 0 hides the column
_columnswidths = new List();
_columnswidths.Initialize();
// Fifteen widths, one per header and per row slot; slots 13 and 14 get 0 and are not shown, yet
// the optimized save and process still read them.
_columnswidths.Add((Object)(1));
_columnswidths.Add((Object)(95));
_columnswidths.Add((Object)(95));
_columnswidths.Add((Object)(85));
_columnswidths.Add((Object)(5));
_columnswidths.Add((Object)(160));
_columnswidths.Add((Object)(95));
_columnswidths.Add((Object)(65));
_columnswidths.Add((Object)(61));
_columnswidths.Add((Object)(130));
_columnswidths.Add((Object)(130));
_columnswidths.Add((Object)(85));
_columnswidths.Add((Object)(70));
_columnswidths.Add((Object)(0));
_columnswidths.Add((Object)(0));
_headers = new List();
_headers.Initialize();
_headers.Add((Object)(""));
_headers.Add((Object)(_main._lt._dot("Shop")));
_headers.Add((Object)(_main._lt._dot("Category")));
_headers.Add((Object)(_main._lt._dot("Price List")));
_headers.Add((Object)(_main._lt._dot("Code")));
_headers.Add((Object)(_main._lt._dot("Description")));
_headers.Add((Object)(_main._lt._dot("Cost Ex")));
_headers.Add((Object)(_main._lt._dot("Target GP")));
_headers.Add((Object)(_main._lt._dot("Vat Rate")));
_headers.Add((Object)(_main._lt._dot("Suggested Incl")));
_headers.Add((Object)(_main._lt._dot("New Price Incl")));
_headers.Add((Object)(_main._lt._dot("Current GP")));
_headers.Add((Object)(_main._lt._dot("View")));
_headers.Add((Object)(_main._lt._dot("")));
_headers.Add((Object)(_main._lt._dot("")));
_tbllines.SetColumns(_headers);
{
final int limit81 = (int)(_columnswidths.getSize()-1);
_i = (int)(0) ;
for (;_i <= limit81 ;_i = _i + 1 ) {
// Widths and visibility are applied by position, so this list has to stay in the order of
// _headers.
_tbllines.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_columnswidths.Get(_i))));
if (0==(double)(BA.ObjectToNumber(_columnswidths.Get(_i)))) { 
_tbllines.SetColumnVisible(_i,Common.False);
 }else {
_tbllines.SetColumnVisible(_i,Common.True);
 };
 }
};
// Sorting is turned off for the suggested price and new price columns.
_tbllines.SetColumnSortable((int)(9),Common.False);
_tbllines.SetColumnSortable((int)(10),Common.False);
_dolang();
return "";
}
/**
 * Runs when a row's view button is clicked; Sender is that button, and its tag is the row's item
 * code.
 */
public String  _inventoryview_action() throws Exception{
int _i = 0;
Object[] _row1 = null;
ButtonWrapper _btn = null;
ButtonWrapper _rowbtn = null;
LabelWrapper _lblprice = null;
double _vatamount = 0;
double _priceex = 0;
LabelWrapper _lblgp = null;
List _args = null;
_btn = (ButtonWrapper)(AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(ba))));
if (BA.ObjectToNumber(_btn.getTag())>0) { 
if (_i_view.IsInitialized()==Common.False) { 
_i_view._initialize(ba);};
// The view is filled for the item and shown before the loop, and the loop reads prices from the
// database as soon as _show returns.
_i_view._ccpopselectedinventory(BA.ObjectToLongNumber(_btn.getTag()));
_i_view._show();
// The refresh needs slot 0 to hold the price matrix id, which only the non-optimized load puts
// there; optimized rows hold 0 there and are left as they are.
if (_chkoptimize.getChecked()==Common.False) { 
{
final int limit20 = (int)(_tbllines.getItems().getSize()-1);
_i = (int)(0) ;
for (;_i <= limit20 ;_i = _i + 1 ) {
_row1 = (Object[])(_tbllines.getItems().Get(_i));
_rowbtn = (ButtonWrapper)(AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_row1[12])));
// refresh the rows of the viewed item from the database
if ((_rowbtn.getTag()).equals(_btn.getTag())) { 
_lblprice = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row1[10])));
_args = new List();
_args.Initialize();
_args.Add((Object)(BA.ObjectToString(_row1[0])));
// Each row for the item is reloaded by its own id, so the same item shown for several shops is
// refreshed row by row.
_lblprice.setText(_functions._checkmoney(_main._sqdb.ExecQuerySingleResult2("select PriceIncl from clpricematrix where id=?",_args)));
if (_functions._checkdouble(_lblprice.getText(),0)!=0) { 
_vatamount = Double.parseDouble(_lblprice.getText())*(double)(BA.ObjectToNumber(_row1[8]))/(double)((BA.ObjectToNumber(_row1[8])+100));
// GP is computed from the excl value of the reloaded price; column 9 keeps the suggested incl
// price. A reloaded price of 0 leaves GP unchanged.
_priceex = Double.parseDouble(_lblprice.getText())-_vatamount;
_lblgp = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row1[11])));
_lblgp.setText(_functions._checkmoney(BA.NumberToString((1-((BA.ObjectToNumber(_row1[6]))/(double)(_priceex)))*100)));
 };
 };
 }
};
 };
 };
return "";
}
/**
 * Handles every key event on the panel only to track Ctrl: a press sets _ctrlhooked and a release
 * clears it. N and D are matched but do nothing, and the code of any other pressed key is logged.
 */
public String  _pnl_event(NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
Reflection _kp = null;
String _character = "";
String _code = "";
String _text = "";
String _type = "";
try { 
_kp = new Reflection();
_kp.Target = _ev.getObject();
// Character, code, text and type are read from the JavaFX KeyEvent by reflection; only the code
// and the event type decide what happens.
_character = BA.ObjectToString(_kp.RunMethod("getCharacter"));
_code = BA.ObjectToString(_kp.RunMethod("getCode"));
_text = BA.ObjectToString(_kp.RunMethod("getText"));
_type = BA.ObjectToString(_kp.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_type,"KEY_PRESSED","KEY_RELEASED")) {
case 0: 
switch (BA.switchObjectToInt(_code,"CONTROL","N","D")) {
case 0: 
_ctrlhooked = Common.True;
 break;
case 1: 
 break;
case 2: 
 break;
default: 
Common.LogImpl("369206042",_code,0);
 break;
}
;
 break;
case 1: 
switch (BA.switchObjectToInt(_code,"CONTROL")) {
case 0: 
_ctrlhooked = Common.False;
 break;
}
;
 break;
}
;
 } 
       catch (Exception e40) {
			// A failure inside the handler is logged and swallowed, so the key event still
			// completes.
			ba.setLastException(e40);
Common.LogImpl("369206051",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public String  _pnl_resize(double _width,double _height) throws Exception{
// Keeps the anchor pane the same size as the panel whenever the panel resizes.
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Reloads _tbllines from the database using the three combos as LIKE filters, where % stands for
 * an empty combo. Which query runs depends on the optimize checkbox.
 */
public String  _poplines() throws Exception{
String _query = "";
List _sqlargs = null;
SQL.ResultSetWrapper _mb = null;
double _humanexcl = 0;
double _humanvatrate = 0;
double _humanbasegp = 0;
double _suggestexcl = 0;
double _suggestincl = 0;
if (_chkoptimize.getChecked()==Common.True) { 
// optimized pricing: one line per item and price list across all shops
_sqlargs = new List();
_sqlargs.Initialize();
_query = "";
// The shop argument is always %, so optimized lines cover every shop whatever the shop combo
// shows; only shops with IncludeInOptimizedPricing = 'Yes' on both joins are counted.
_sqlargs.Add((Object)("%"));
if (_categories.getValue()== null) { 
_sqlargs.Add((Object)("%"));}
else {
_sqlargs.Add(_categories.getValue());};
if (_pricelist.getValue()== null) { 
_sqlargs.Add((Object)("%"));}
else {
_sqlargs.Add(_pricelist.getValue());};
// One result row per item and price list: cost, GP, VAT and prices are MAX values over the
// included shops' matrix rows, and LastCost comes from clinventoryshop.
_query = "SELECT clinventorycategories.Code, clpricelists.Code, clinventory.Code, clinventory.Description, MAX(clpricematrix_1.CostEx) AS CostEx, MAX(clpricematrix_1.TargetGP) AS TargetGP, MAX(clpricematrix_1.VatRate) AS VatRate, MAX(clpricematrix_1.PriceExcl) AS PriceExcl, MAX(clpricematrix_1.PriceIncl) AS PriceIncl, clpricematrix.FlaggedForPriceChenge, clpricematrix.Updated, MAX(clpricematrix_1.ShopGP) AS ShopGP, MAX(clpricematrix_1.InvCatGP) AS InvCatGP, MAX(clpricematrix_1.PriceListGP) AS PriceListGP, clinventory.itemGP, MAX(clinventoryshop.LastCost) AS LastCost, clpricematrix.InventoryCode, clpricematrix.PriceListCode FROM clpricematrix INNER JOIN clshops ON clpricematrix.StoreCode = clshops.id INNER JOIN clinventorycategories ON clpricematrix.InvCatCode = clinventorycategories.id INNER JOIN clpricematrix clpricematrix_1 ON clpricematrix_1.InventoryCode = clpricematrix.InventoryCode AND clpricematrix_1.PriceListCode = clpricematrix.PriceListCode INNER JOIN clpricelists ON clpricelists.id = clpricematrix.PriceListCode INNER JOIN clinventory ON clinventory.id = clpricematrix.InventoryCode INNER JOIN clinventoryshop ON clinventory.id = clinventoryshop.InventoryCode AND clpricematrix.StoreCode = clinventoryshop.ShopCode INNER JOIN clshops clshops_1 ON clpricematrix_1.StoreCode = clshops_1.id WHERE clshops.Code LIKE ? AND clinventorycategories.Code LIKE ? AND clpricelists.Code LIKE ? AND clpricematrix.FlaggedForPriceChenge = 1 AND clshops.IncludeInOptimizedPricing = 'Yes'AND clshops_1.IncludeInOptimizedPricing = 'Yes'GROUP BY clpricematrix.FlaggedForPriceChenge, clpricematrix.Updated, clinventory.Code, clinventory.Description, clpricelists.Code, clinventorycategories.Code, clpricematrix.InventoryCode, clpricematrix.PriceListCode, clinventory.itemGP ORDER BY clinventory.Description";
// The selection indexes are reset before and after the load, so a key typed while the table
// refills edits nothing.
_growindex = (int)(-1);
_gcolindex = (int)(-1);
try { 
_tbllines.getItems().Clear();
_mb = _main._sqdb.ExecQuery2(_query,_sqlargs);
while (_mb.NextRow()) {
// Each parse throws on a null or non-numeric column, which jumps to the catch: lines already added
// stay, the rest of the result is not loaded, and the error is logged.
_humanbasegp = (double)(Double.parseDouble(_mb.GetString("TargetGP")));
_humanexcl = (double)(Double.parseDouble(_mb.GetString("CostEx")));
// these columns are parsed but not used in the suggested price
Double.parseDouble(_mb.GetString("ShopGP"));
Double.parseDouble(_mb.GetString("InvCatGP"));
Double.parseDouble(_mb.GetString("PriceListGP"));
_humanvatrate = (double)(Double.parseDouble(_mb.GetString("VatRate")));
Double.parseDouble(_mb.GetString("itemGP"));
// suggested incl price: cost at target GP plus VAT, rounded to end in .49 or .99
_suggestexcl = (double)((Common.Round(((_humanexcl/(double)((1-(_humanbasegp/(double)100)))+_humanexcl/(double)((1-(_humanbasegp/(double)100)))*_humanvatrate/(double)100)*100+24)/(double)50)*50-1)/(double)100-(Common.Round(((_humanexcl/(double)((1-(_humanbasegp/(double)100)))+_humanexcl/(double)((1-(_humanbasegp/(double)100)))*_humanvatrate/(double)100)*100+24)/(double)50)*50-1)/(double)100*_humanvatrate/(double)(_humanvatrate+100));
// Worked case: cost 60, GP 40, VAT 15 give 60/0.6 = 100 excl and 115 incl; 11500 cents + 24 =
// 11524, /50 = 230.48, rounded to 230, then 230 * 50 - 1 = 11499, so 114.99 incl and 114.99 -
// 114.99 * 15/115 = 99.99 excl. 112.30 incl becomes 112.49.
_suggestincl = (double)((Common.Round(((_humanexcl/(double)((1-(_humanbasegp/(double)100)))+_humanexcl/(double)((1-(_humanbasegp/(double)100)))*_humanvatrate/(double)100)*100+24)/(double)50)*50-1)/(double)100);
// Slot 0 is 0 and the shop is the text All Shops; the row is keyed by the InventoryCode and
// PriceListCode it carries in slots 13 and 14.
_addrow(BA.NumberToString(0),"All Shops",_mb.GetString2((int)(0)),_mb.GetString2((int)(1)),_mb.GetString2((int)(2)),_mb.GetString2((int)(3)),BA.NumberToString(_humanexcl),_mb.GetString2((int)(5)),_mb.GetString2((int)(6)),_mb.GetString2((int)(7)),_mb.GetString2((int)(8)),BA.NumberToString(_suggestexcl),BA.NumberToString(_suggestincl),_mb.GetString("InventoryCode"),_mb.GetString("PriceListCode"));
 }
;
_mb.Close();
 } 
       catch (Exception e55) {
			ba.setLastException(e55);
Common.LogImpl("369533804",BA.ObjectToString(Common.LastException(ba)),0);
 };
// Single-cell selection makes _tbllines_selectedcellchanged report a column, which the key handler
// needs in order to find column 10.
_tbllines.setSingleCellSelection(Common.True);
_growindex = (int)(-1);
_gcolindex = (int)(-1);
 }else {
// One line per flagged price-matrix row, filtered by all three combos; the SQL works out the
// suggested prices with the same rounding as the optimized branch.
_sqlargs = new List();
_sqlargs.Initialize();
_query = "";
if (_shops.getValue()== null) { 
_sqlargs.Add((Object)("%"));}
else {
_sqlargs.Add(_shops.getValue());};
if (_categories.getValue()== null) { 
_sqlargs.Add((Object)("%"));}
else {
_sqlargs.Add(_categories.getValue());};
if (_pricelist.getValue()== null) { 
_sqlargs.Add((Object)("%"));}
else {
_sqlargs.Add(_pricelist.getValue());};
// In the SQL, the suggested price is built from each row's own CostEx, TargetGP and VatRate
// instead of MAX values.
_query = "SELECT clpricematrix.id, clshops.Code, clinventorycategories.Code, clpricelists.Code, clinventory.Code, clinventory.Description, clpricematrix.CostEx, clpricematrix.TargetGP, clpricematrix.VatRate, clpricematrix.PriceExcl, clpricematrix.PriceIncl, clpricematrix.FlaggedForPriceChenge, clpricematrix.Updated, (Round(((CostEx/(1-(TargetGP)/100)+CostEx/(1-(TargetGP)/100)*clpricematrix.VatRate/100)*100+24)/50)*50-1)/100-(Round(((CostEx/(1-(TargetGP)/100)+CostEx/(1-(TargetGP)/100)*clpricematrix.VatRate/100)*100+24)/50)*50-1)/100  * clpricematrix.vatrate / (clpricematrix.vatrate+ 100) As sPriceExcl,  (Round(((CostEx/(1-(TargetGP)/100)+CostEx/(1-(TargetGP)/100)*clpricematrix.VatRate/100)*100+24)/50)*50-1)/100 As sPriceIncl FROM  (((clpricematrix INNER JOIN clinventory ON clpricematrix.InventoryCode = clinventory.id) INNER JOIN clshops ON clpricematrix.StoreCode = clshops.id) INNER JOIN clpricelists ON clpricematrix.PriceListCode = clpricelists.id) INNER JOIN clinventorycategories ON clpricematrix.InvCatCode = clinventorycategories.id WHERE clshops.Code like ? AND clinventorycategories.Code like ? AND clpricelists.Code like ? AND clpricematrix.FlaggedForPriceChenge=1; ";
_growindex = (int)(-1);
_gcolindex = (int)(-1);
try { 
_tbllines.getItems().Clear();
_mb = _main._sqdb.ExecQuery2(_query,_sqlargs);
while (_mb.NextRow()) {
// Slots 13 and 14 get 0 here; these rows are keyed by the id in slot 0.
_addrow(_mb.GetString2((int)(0)),_mb.GetString2((int)(1)),_mb.GetString2((int)(2)),_mb.GetString2((int)(3)),_mb.GetString2((int)(4)),_mb.GetString2((int)(5)),_mb.GetString2((int)(6)),_mb.GetString2((int)(7)),_mb.GetString2((int)(8)),_mb.GetString2((int)(9)),_mb.GetString2((int)(10)),_mb.GetString("sPriceExcl"),_mb.GetString("sPriceIncl"),BA.NumberToString(0),BA.NumberToString(0));
 }
;
_mb.Close();
 } 
       catch (Exception e67) {
			ba.setLastException(e67);
Common.LogImpl("369533877",BA.ObjectToString(Common.LastException(ba)),0);
 };
_tbllines.setSingleCellSelection(Common.True);
_growindex = (int)(-1);
_gcolindex = (int)(-1);
 };
return "";
}
/**
 * Lists the lines on special, filtered by shop and category only. The suggested price uses ShopGP
 * + InvCatGP + itemGP + PriceListGP as its GP, so 10 + 5 + 0 + 5 = 20 on cost 80 gives 100 excl
 * and, at VAT 15, 114.99 incl after rounding.
 */
public String  _poplinesspecials() throws Exception{
String _query = "";
List _sqlargs = null;
SQL.ResultSetWrapper _mb = null;
_sqlargs = new List();
_sqlargs.Initialize();
if (_shops.getValue()== null) { 
_sqlargs.Add((Object)("%"));}
else {
_sqlargs.Add(_shops.getValue());};
if (_categories.getValue()== null) { 
_sqlargs.Add((Object)("%"));}
else {
_sqlargs.Add(_categories.getValue());};
_query = "SELECT clpricematrix.id, clshops.Code, clinventorycategories.Code, clpricelists.Code, clinventory.Code, clinventory.Description, clpricematrix.CostEx, clpricematrix.TargetGP, clpricematrix.VatRate, clpricematrix.PriceExcl, clpricematrix.PriceIncl, clpricematrix.FlaggedForPriceChenge, clpricematrix.Updated, (Round(((CostEx/(1-(ShopGP+InvCatGP+clpricematrix.itemGP+PriceListGP)/100)+CostEx/(1-(ShopGP+InvCatGP+clpricematrix.itemGP+PriceListGP)/100)*clpricematrix.VatRate/100)*100+24)/50)*50-1)/100-(Round(((CostEx/(1-(ShopGP+InvCatGP+clpricematrix.itemGP+PriceListGP)/100)+CostEx/(1-(ShopGP+InvCatGP+clpricematrix.itemGP+PriceListGP)/100)*clpricematrix.VatRate/100)*100+24)/50)*50-1)/100  * clpricematrix.vatrate / (clpricematrix.vatrate+ 100) As sPriceExcl,  (Round(((CostEx/(1-(ShopGP+InvCatGP+clpricematrix.itemGP+PriceListGP)/100)+CostEx/(1-(ShopGP+InvCatGP+clpricematrix.itemGP+PriceListGP)/100)*clpricematrix.VatRate/100)*100+24)/50)*50-1)/100 As sPriceIncl FROM  (((clpricematrix INNER JOIN clinventory ON clpricematrix.InventoryCode = clinventory.id) INNER JOIN clshops ON clpricematrix.StoreCode = clshops.id) INNER JOIN clpricelists ON clpricematrix.PriceListCode = clpricelists.id) INNER JOIN clinventorycategories ON clpricematrix.InvCatCode = clinventorycategories.id WHERE clshops.Code like ? AND clinventorycategories.Code like ?  AND clpricematrix.OnSpecial=1; ";
_growindex = (int)(-1);
_gcolindex = (int)(-1);
try { 
_tbllines.getItems().Clear();
_mb = _main._sqdb.ExecQuery2(_query,_sqlargs);
while (_mb.NextRow()) {
// Like the flagged load, these rows carry 0 in slots 13 and 14 and are keyed by their id.
_addrow(_mb.GetString2((int)(0)),_mb.GetString2((int)(1)),_mb.GetString2((int)(2)),_mb.GetString2((int)(3)),_mb.GetString2((int)(4)),_mb.GetString2((int)(5)),_mb.GetString2((int)(6)),_mb.GetString2((int)(7)),_mb.GetString2((int)(8)),_mb.GetString2((int)(9)),_mb.GetString2((int)(10)),_mb.GetString("sPriceExcl"),_mb.GetString("sPriceIncl"),BA.NumberToString(0),BA.NumberToString(0));
 }
;
_mb.Close();
 } 
       catch (Exception e37) {
			ba.setLastException(e37);
Common.LogImpl("370778939",BA.ObjectToString(Common.LastException(ba)),0);
 };
// As in _poplines, single-cell selection and reset indexes keep key edits from landing on a stale
// row.
_tbllines.setSingleCellSelection(Common.True);
_growindex = (int)(-1);
_gcolindex = (int)(-1);
return "";
}
public String  _pricelist_selectedindexchanged(int _index,Object _value) throws Exception{
_poplines();
return "";
}
public String  _pricelist_valuechanged(Object _value) throws Exception{
return "";
}
/**
 * Clears and reloads the lines; _poplines clears the items again itself.
 */
public String  _refreshdata() throws Exception{
_tbllines.getItems().Clear();
_poplines();
return "";
}
public String  _shops_selectedindexchanged(int _index,Object _value) throws Exception{
_poplines();
return "";
}
public String  _shops_valuechanged(Object _value) throws Exception{
return "";
}
public String  _tbllines_mouseclicked(NodeWrapper.MouseEventWrapper _e) throws Exception{
return "";
}
/**
 * Records the selected cell; the key handler uses the row to find the price label and the column
 * to tell whether the price column is selected.
 */
public String  _tbllines_selectedcellchanged(int _trow,int _col,Object _value) throws Exception{
_growindex = _trow;
_gcolindex = _col;
_gcell = _value;
return "";
}
/**
 * Key handler for the table. A press tracks Ctrl and runs save on Ctrl+S, only while the save
 * button is visible, and process on Ctrl+P. A release, while column 10 is selected, appends digits
 * or a point to that row's price label, removes its last character on Backspace or empties it on
 * Escape.
 */
public String  _tbllinesevent_event(NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
Reflection _kp = null;
String _character = "";
String _code = "";
String _text = "";
String _type = "";
Object[] _row = null;
LabelWrapper _lblprice = null;
double _priceex = 0;
LabelWrapper _lblgp = null;
jstringfunctions _tmpjstring = null;
try { 
_kp = new Reflection();
_kp.Target = _ev.getObject();
_character = BA.ObjectToString(_kp.RunMethod("getCharacter"));
_code = BA.ObjectToString(_kp.RunMethod("getCode"));
_text = BA.ObjectToString(_kp.RunMethod("getText"));
_type = BA.ObjectToString(_kp.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_type,"KEY_PRESSED","KEY_RELEASED")) {
case 0: 
switch (BA.switchObjectToInt(_code,"CONTROL","S","P","DELETE","INSERT")) {
case 0: 
_ctrlhooked = Common.True;
 break;
case 1: 
// Tying Ctrl+S to the save button's visibility keeps users without save rights from saving from
// the keyboard.
if (_ctrlhooked && _btnsave.getVisible()) { 
_btnsave_action();
 };
 break;
case 2: 
if (_ctrlhooked) { 
_btnprocess_action();
 };
 break;
default: 
 break;
}
;
 break;
case 1: 
// typing into column 10 (price incl label) edits the price; row columns: 6 cost, 8 vat rate, 11 GP label
switch (BA.switchObjectToInt(_code,"CONTROL","BACK_QUOTE","NUMPAD0","DIGIT0","NUMPAD1","DIGIT1","NUMPAD2","DIGIT2","NUMPAD3","DIGIT3","NUMPAD4","DIGIT4","NUMPAD5","DIGIT5","NUMPAD6","DIGIT6","NUMPAD7","DIGIT7","NUMPAD8","DIGIT8","NUMPAD9","DIGIT9","BACK_SPACE","ESCAPE","DECIMAL","PERIOD")) {
case 0: 
_ctrlhooked = Common.False;
 break;
case 1: 
 break;
case 2: 
case 3: 
// A label showing exactly 0 is emptied first, so typing 5 on a 0 price gives 5, not 05.
if (_gcolindex==10) { 
_row = (Object[])(_tbllines.getItems().Get(_growindex));
_lblprice = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[10])));
if ((_lblprice.getText()).equals(BA.NumberToString(0))) { 
_lblprice.setText("");};
_lblprice.setText(_lblprice.getText()+"0");
// GP is recomputed only for a non-zero text. Example: 12 then 5 gives 125; at VAT 15 that is 125 -
// 16.30 = 108.70 excl, and cost 60 gives (1 - 60/108.70) * 100, about 44.8.
if (_functions._checkdouble(_lblprice.getText(),0)!=0) { 
_priceex = (double)(Double.parseDouble(_lblprice.getText())-((Double.parseDouble(_lblprice.getText())*(double)(BA.ObjectToNumber(_row[8])))/(double)((BA.ObjectToNumber(_row[8])+100))));
_lblgp = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[11])));
_lblgp.setText(_functions._checkmoney(BA.NumberToString((1-(BA.ObjectToNumber(_row[6])/(double)_priceex))*100)));
 };
 };
 break;
case 4: 
case 5: 
if (_gcolindex==10) { 
_row = (Object[])(_tbllines.getItems().Get(_growindex));
_lblprice = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[10])));
if ((_lblprice.getText()).equals(BA.NumberToString(0))) { 
_lblprice.setText("");};
_lblprice.setText(_lblprice.getText()+"1");
if (_functions._checkdouble(_lblprice.getText(),0)!=0) { 
_priceex = (double)(Double.parseDouble(_lblprice.getText())-((Double.parseDouble(_lblprice.getText())*(double)(BA.ObjectToNumber(_row[8])))/(double)((BA.ObjectToNumber(_row[8])+100))));
_lblgp = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[11])));
_lblgp.setText(_functions._checkmoney(BA.NumberToString((1-(BA.ObjectToNumber(_row[6])/(double)_priceex))*100)));
 };
 };
 break;
case 6: 
case 7: 
if (_gcolindex==10) { 
_row = (Object[])(_tbllines.getItems().Get(_growindex));
_lblprice = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[10])));
if ((_lblprice.getText()).equals(BA.NumberToString(0))) { 
_lblprice.setText("");};
_lblprice.setText(_lblprice.getText()+"2");
if (_functions._checkdouble(_lblprice.getText(),0)!=0) { 
_priceex = (double)(Double.parseDouble(_lblprice.getText())-((Double.parseDouble(_lblprice.getText())*(double)(BA.ObjectToNumber(_row[8])))/(double)((BA.ObjectToNumber(_row[8])+100))));
_lblgp = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[11])));
_lblgp.setText(_functions._checkmoney(BA.NumberToString((1-(BA.ObjectToNumber(_row[6])/(double)_priceex))*100)));
 };
 };
 break;
case 8: 
case 9: 
if (_gcolindex==10) { 
_row = (Object[])(_tbllines.getItems().Get(_growindex));
_lblprice = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[10])));
if ((_lblprice.getText()).equals(BA.NumberToString(0))) { 
_lblprice.setText("");};
_lblprice.setText(_lblprice.getText()+"3");
if (_functions._checkdouble(_lblprice.getText(),0)!=0) { 
_priceex = (double)(Double.parseDouble(_lblprice.getText())-((Double.parseDouble(_lblprice.getText())*(double)(BA.ObjectToNumber(_row[8])))/(double)((BA.ObjectToNumber(_row[8])+100))));
_lblgp = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[11])));
_lblgp.setText(_functions._checkmoney(BA.NumberToString((1-(BA.ObjectToNumber(_row[6])/(double)_priceex))*100)));
 };
 };
 break;
case 10: 
case 11: 
if (_gcolindex==10) { 
_row = (Object[])(_tbllines.getItems().Get(_growindex));
_lblprice = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[10])));
if ((_lblprice.getText()).equals(BA.NumberToString(0))) { 
_lblprice.setText("");};
_lblprice.setText(_lblprice.getText()+"4");
if (_functions._checkdouble(_lblprice.getText(),0)!=0) { 
_priceex = (double)(Double.parseDouble(_lblprice.getText())-((Double.parseDouble(_lblprice.getText())*(double)(BA.ObjectToNumber(_row[8])))/(double)((BA.ObjectToNumber(_row[8])+100))));
_lblgp = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[11])));
_lblgp.setText(_functions._checkmoney(BA.NumberToString((1-(BA.ObjectToNumber(_row[6])/(double)_priceex))*100)));
 };
 };
 break;
case 12: 
case 13: 
if (_gcolindex==10) { 
_row = (Object[])(_tbllines.getItems().Get(_growindex));
_lblprice = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[10])));
if ((_lblprice.getText()).equals(BA.NumberToString(0))) { 
_lblprice.setText("");};
_lblprice.setText(_lblprice.getText()+"5");
if (_functions._checkdouble(_lblprice.getText(),0)!=0) { 
_priceex = (double)(Double.parseDouble(_lblprice.getText())-((Double.parseDouble(_lblprice.getText())*(double)(BA.ObjectToNumber(_row[8])))/(double)((BA.ObjectToNumber(_row[8])+100))));
_lblgp = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[11])));
_lblgp.setText(_functions._checkmoney(BA.NumberToString((1-(BA.ObjectToNumber(_row[6])/(double)_priceex))*100)));
 };
 };
 break;
case 14: 
case 15: 
if (_gcolindex==10) { 
_row = (Object[])(_tbllines.getItems().Get(_growindex));
_lblprice = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[10])));
if ((_lblprice.getText()).equals(BA.NumberToString(0))) { 
_lblprice.setText("");};
_lblprice.setText(_lblprice.getText()+"6");
if (_functions._checkdouble(_lblprice.getText(),0)!=0) { 
_priceex = (double)(Double.parseDouble(_lblprice.getText())-((Double.parseDouble(_lblprice.getText())*(double)(BA.ObjectToNumber(_row[8])))/(double)((BA.ObjectToNumber(_row[8])+100))));
_lblgp = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[11])));
_lblgp.setText(_functions._checkmoney(BA.NumberToString((1-(BA.ObjectToNumber(_row[6])/(double)_priceex))*100)));
 };
 };
 break;
case 16: 
case 17: 
if (_gcolindex==10) { 
_row = (Object[])(_tbllines.getItems().Get(_growindex));
_lblprice = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[10])));
if ((_lblprice.getText()).equals(BA.NumberToString(0))) { 
_lblprice.setText("");};
if ((_lblprice.getText()).equals(BA.NumberToString(0))) { 
_lblprice.setText("");};
_lblprice.setText(_lblprice.getText()+"7");
if (_functions._checkdouble(_lblprice.getText(),0)!=0) { 
_priceex = (double)(Double.parseDouble(_lblprice.getText())-((Double.parseDouble(_lblprice.getText())*(double)(BA.ObjectToNumber(_row[8])))/(double)((BA.ObjectToNumber(_row[8])+100))));
_lblgp = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[11])));
_lblgp.setText(_functions._checkmoney(BA.NumberToString((1-(BA.ObjectToNumber(_row[6])/(double)_priceex))*100)));
 };
 };
 break;
case 18: 
case 19: 
if (_gcolindex==10) { 
_row = (Object[])(_tbllines.getItems().Get(_growindex));
_lblprice = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[10])));
if ((_lblprice.getText()).equals(BA.NumberToString(0))) { 
_lblprice.setText("");};
_lblprice.setText(_lblprice.getText()+"8");
if (_functions._checkdouble(_lblprice.getText(),0)!=0) { 
_priceex = (double)(Double.parseDouble(_lblprice.getText())-((Double.parseDouble(_lblprice.getText())*(double)(BA.ObjectToNumber(_row[8])))/(double)((BA.ObjectToNumber(_row[8])+100))));
_lblgp = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[11])));
_lblgp.setText(_functions._checkmoney(BA.NumberToString((1-(BA.ObjectToNumber(_row[6])/(double)_priceex))*100)));
 };
 };
 break;
case 20: 
case 21: 
if (_gcolindex==10) { 
_row = (Object[])(_tbllines.getItems().Get(_growindex));
_lblprice = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[10])));
if ((_lblprice.getText()).equals(BA.NumberToString(0))) { 
_lblprice.setText("");};
_lblprice.setText(_lblprice.getText()+"9");
if (_functions._checkdouble(_lblprice.getText(),0)!=0) { 
_priceex = (double)(Double.parseDouble(_lblprice.getText())-((Double.parseDouble(_lblprice.getText())*(double)(BA.ObjectToNumber(_row[8])))/(double)((BA.ObjectToNumber(_row[8])+100))));
_lblgp = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[11])));
_lblgp.setText(_functions._checkmoney(BA.NumberToString((1-(BA.ObjectToNumber(_row[6])/(double)_priceex))*100)));
 };
 };
 break;
case 22: 
if (_gcolindex==10) { 
_row = (Object[])(_tbllines.getItems().Get(_growindex));
_lblprice = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[10])));
_tmpjstring = new jstringfunctions();
_tmpjstring._initialize(ba);
// Backspace on an empty label changes nothing; 12.5 becomes 12., which Double.parseDouble reads as
// 12, and GP is recomputed from that.
if (_tmpjstring._len(_lblprice.getText())>0) { 
_lblprice.setText(_tmpjstring._left(_lblprice.getText(),_tmpjstring._len(_lblprice.getText())-1));
if (_functions._checkdouble(_lblprice.getText(),0)!=0) { 
_priceex = (double)(Double.parseDouble(_lblprice.getText())-((Double.parseDouble(_lblprice.getText())*(double)(BA.ObjectToNumber(_row[8])))/(double)((BA.ObjectToNumber(_row[8])+100))));
_lblgp = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[11])));
_lblgp.setText(_functions._checkmoney(BA.NumberToString((1-(BA.ObjectToNumber(_row[6])/(double)_priceex))*100)));
 };
 };
 };
 break;
case 23: 
// Escape empties the price label and leaves the GP label as it was.
if (_gcolindex==10) { 
_row = (Object[])(_tbllines.getItems().Get(_growindex));
_lblprice = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[10])));
_lblprice.setText("");
}
break;
case 24: 
case 25: 
// The period and the numpad decimal key both append a point, and GP is recomputed from the result.
if (_gcolindex==10) { 
_row = (Object[])(_tbllines.getItems().Get(_growindex));
_lblprice = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[10])));
if ((_lblprice.getText()).equals(BA.NumberToString(0))) { 
_lblprice.setText("");};
_lblprice.setText(_lblprice.getText()+".");
if (_functions._checkdouble(_lblprice.getText(),0)!=0) { 
_priceex = (double)(Double.parseDouble(_lblprice.getText())-((Double.parseDouble(_lblprice.getText())*(double)(BA.ObjectToNumber(_row[8])))/(double)((BA.ObjectToNumber(_row[8])+100))));
_lblgp = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_row[11])));
_lblgp.setText(_functions._checkmoney(BA.NumberToString((1-(BA.ObjectToNumber(_row[6])/(double)_priceex))*100)));
 };
 };
 break;
default: 
 break;
}
;
 break;
}
;
 } 
       catch (Exception e258) {
			// Any exception in the handler is logged and the key is dropped, leaving the labels as
			// far as the handler had got.
			ba.setLastException(e258);
Common.LogImpl("369271798",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public String  _updatetimer_tick() throws Exception{
// Stops the timer so the label is blanked only once per save.
_updatesavelabel.setEnabled(Common.False);
_lblfeedback.setText(" ");
return "";
}
/**
 * Only PNL_RESIZE is dispatched here, with both arguments turned into doubles; any other name
 * returns SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored first so that Common.Sender inside the called sub sees it.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
