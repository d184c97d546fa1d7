/*
 * Drives an inventory-specials screen. It loads special-price rows from clinventoryspecials into
 * the _tbllines table, lets the user edit them from the keyboard, writes changes back through
 * _dbutils, and exports price lists and shelf labels to a spreadsheet. _poplines is the hub: the
 * shop and category combo boxes, the two All buttons and _refreshdata all re-run it. It builds
 * each row through _addrow as a fixed 13-slot array whose indexes the edit, save and view handlers
 * read by number. _tbllines_selectedcellchanged records the focused cell in _growindex and
 * _gcolindex, and the key handler _tbllinesevent_event acts only on that cell, so that index
 * layout and _addrow must change together. _initialize must run before anything else, since it
 * creates the BA context, the widget fields and the key-event hooks.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class frmspecials extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first instance to initialise fills it from its BA, and later
     * instances reuse the same map instead of scanning the class again.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the FxBA context only on the first call for this instance, then runs _class_globals
     * so every widget and collection field is non-null before _initialize uses them.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.frmspecials", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode the globals sub is invoked through reflection on this exact class;
        // otherwise it is raised as the class_globals event through the BA.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", b4ja.example.frmspecials.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4j.objects.JFX _fx = null;
    /**
     * Root panel that the frmSpecials layout is loaded into; _dolang walks its nodes and the Pnl
     * key handler is attached to it.
     */
    public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
    /**
     * _growindex and _gcolindex hold the row and column of the focused table cell. _poplines sets
     * both to -1 around each reload, and the key handler reads them to decide which cell to edit.
     */
    public int _growindex = 0;
    public int _gcolindex = 0;
    /**
     * Data item of the focused cell, stored together with the two indexes in
     * _tbllines_selectedcellchanged.
     */
    public Object _gcell = null;
    /**
     * Names the table that every insert, update and delete in this class targets; _class_globals
     * sets it to clinventoryspecials.
     */
    public String _cstablename = "";
    /**
     * True between a CONTROL key press and its release. The panel and table key handlers share it,
     * and Ctrl+S saves only while it is set.
     */
    public boolean _ctrlhooked = false;
    /**
     * Inventory detail form, created in _class_globals, initialised on the first View click and
     * reused for later clicks.
     */
    public b4ja.example.frminventoryview _i_view = null;
    /**
     * Security section name, passed to _main._sec._getall at start-up and to _functions._confirm
     * before a save.
     */
    public String _csformsec = "";
    /**
     * Timer whose tick clears _lblfeedback; _btnsave_action starts it with a 4000 ms interval.
     */
    public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _categories = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnallcategories = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _shops = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnallshops = null;
    /**
     * Each item is an Object[] of 13 slots built by _addrow: 0 id, 1 shop label, 2 category code,
     * 3 empty string, 4 description label, 5 start date label, 6 end date label, 7 loyalty label,
     * 8 VAT rate, 9 cost, 10 price-incl label, 11 GP label, 12 View button.
     */
    public anywheresoftware.b4j.objects.TableViewWrapper _tbllines = null;
    public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnprintlabels = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnprint = null;
    /**
     * _startdate and _enddate hold the dates that newly added specials copy; _poplines fills them
     * from the newest row, and the date column edits overwrite them.
     */
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _startdate = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _enddate = null;
    /**
     * Inner anchor pane that _pnl_resize keeps the same size as _pnl.
     */
    public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
    public b4j.example.dateutils _dateutils = null;
    public b4j.example.httputils2service _httputils2service = null;
    public b4ja.example.main _main = null;
    public b4ja.example.functions _functions = null;
    public b4ja.example.dbutils _dbutils = null;
    public b4ja.example.dbutilssqlite _dbutilssqlite = null;
    public b4ja.example.mdnupay _mdnupay = null;
/**
 * Builds one table row from string values and appends it to _tbllines. Each editable value goes
 * into a LabelWrapper whose text and tag both start as the incoming value, so the loaded value
 * stays on the label after its text is edited. The View button carries the stock id in its tag and
 * raises InventoryView_Action.
 */
public String  _addrow(String _id,String _shopname,String _code,String _description,String _startdate,String _enddate,String _loyalty,String _rate,String _averagecost,String _priceex,String _priceincl,String _stockid) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _shopid = null;
anywheresoftware.b4j.objects.LabelWrapper _shop = null;
anywheresoftware.b4j.objects.LabelWrapper _sdate = null;
anywheresoftware.b4j.objects.LabelWrapper _loy = null;
anywheresoftware.b4j.objects.LabelWrapper _edate = null;
anywheresoftware.b4j.objects.LabelWrapper _desc = null;
anywheresoftware.b4j.objects.ButtonWrapper _btnview = null;
anywheresoftware.b4j.objects.LabelWrapper _lblpriceincl = null;
anywheresoftware.b4j.objects.LabelWrapper _gp = null;
_shopid = new anywheresoftware.b4j.objects.LabelWrapper();
_shop = new anywheresoftware.b4j.objects.LabelWrapper();
_sdate = new anywheresoftware.b4j.objects.LabelWrapper();
_loy = new anywheresoftware.b4j.objects.LabelWrapper();
_edate = new anywheresoftware.b4j.objects.LabelWrapper();
_desc = new anywheresoftware.b4j.objects.LabelWrapper();
_btnview = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblpriceincl = new anywheresoftware.b4j.objects.LabelWrapper();
_lblpriceincl.Initialize(ba,"");
_lblpriceincl.setStyle("-fx-text-fill: Blue;");
_lblpriceincl.setText(_priceincl);
_lblpriceincl.setTag(_priceincl);
_shopid.Initialize(ba,"");
_shopid.setStyle("-fx-text-fill: Blue;");
_shopid.setText(_shopname);
_shopid.setTag(_shopname);
_sdate.Initialize(ba,"");
_sdate.setStyle("-fx-text-fill: Blue;");
// Both the text and the tag hold the date as reduced by _functions._onlydate, not the raw database
// string.
_sdate.setText(_functions._onlydate(_startdate));
_sdate.setTag(_functions._onlydate(_startdate));
_loy.Initialize(ba,"");
_loy.setStyle("-fx-text-fill: Blue;");
_loy.setText(_loyalty);
_loy.setTag(_loyalty);
_edate.Initialize(ba,"");
_edate.setStyle("-fx-text-fill: Blue;");
_edate.setText(_functions._onlydate(_enddate));
_edate.setTag(_functions._onlydate(_enddate));
_desc.Initialize(ba,"");
_desc.setStyle("-fx-text-fill: Blue;");
_desc.setText(_description);
_desc.setTag(_description);
// The event prefix makes a click run _inventoryview_action, which finds the matching rows through
// this tag.
_btnview.Initialize(ba,"InventoryView");
_btnview.setText("...");
_btnview.setTag(_stockid);
_gp = new anywheresoftware.b4j.objects.LabelWrapper();
_gp.Initialize(ba,"");
// GP percentage = (1 - cost / price ex) * 100; for cost 60 and price ex 80 that is (1 - 0.75) *
// 100 = 25. A null or non-numeric string makes parseDouble throw and the catch shows 0, while a
// price ex of 0 gives an infinite quotient rather than an exception.
try { 
_gp.setText(_functions._checkmoney(BA.NumberToString(((1-(Double.parseDouble(_averagecost)/(double)(Double.parseDouble(_priceex))))*100))));
 } 
       catch (Exception e16) {
			// The exception is stored as the BA's last exception, as every catch in this class
			// does before logging or falling back.
			ba.setLastException(e16); 
_gp.setText(_functions._checkmoney(BA.NumberToString(0)));
 };
// The slot order here must match the headers set in _poplines and the indexes used by the save,
// view and key handlers. Slot 3 is always an empty string, and slots 8 and 9 stay plain strings,
// not labels.
_tbllines.getItems().Add((Object)(new Object[]{(Object)(_id),(Object)(_shopid.getObject()),(Object)(_code),(Object)(""),(Object)(_desc.getObject()),(Object)(_sdate.getObject()),(Object)(_edate.getObject()),(Object)(_loy.getObject()),(Object)(_rate),(Object)(_averagecost),(Object)(_lblpriceincl.getObject()),(Object)(_gp.getObject()),(Object)(_btnview.getObject())}));
return "";
}
public String  _btnallcategories_action() throws Exception{
// Clearing the category to null makes _poplines bind "%" for the category, so the category filter
// accepts every code.
_categories.setValue((Object)(anywheresoftware.b4a.keywords.Common.Null));
_poplines();
return "";
}
public String  _btnallshops_action() throws Exception{
// Same as the category button, but it drops the shop filter before reloading.
_shops.setValue((Object)(anywheresoftware.b4a.keywords.Common.Null));
_poplines();
return "";
}
/**
 * Exports a four-column price list (shop code, item, pack size, price incl) of every price-matrix
 * row in the default price list that has Updated=1, saves it to PriceList.xls in the application
 * folder, then opens it. The shop and category selections are not applied here.
 */
public String  _btnprint_action() throws Exception{
anywheresoftware.b4j.objects.PoiWorkbookWrapper _workbook = null;
anywheresoftware.b4j.objects.PoiSheetWrapper _thisssheet = null;
anywheresoftware.b4j.objects.PoiFontWrapper _normalfont = null;
anywheresoftware.b4j.objects.PoiFontWrapper _smallfont = null;
anywheresoftware.b4j.objects.PoiCellStyleWrapper _headerstyle = null;
anywheresoftware.b4j.objects.PoiCellStyleWrapper _standardstyle = null;
anywheresoftware.b4j.objects.PoiCellStyleWrapper _rightalign = null;
anywheresoftware.b4j.objects.PoiCellStyleWrapper _moneystyle = null;
int _l = 0;
int _k = 0;
int _j = 0;
int _row = 0;
anywheresoftware.b4j.objects.TableViewWrapper _thetable = null;
anywheresoftware.b4a.objects.collections.List _targ = null;
Object[] _rowvalues = null;
anywheresoftware.b4a.BA.IterableList group16;
int index16;
int groupLen16;
anywheresoftware.b4j.objects.PoiRowWrapper _thisroww = null;
anywheresoftware.b4j.objects.PoiCellWrapper _cc = null;
_workbook = new anywheresoftware.b4j.objects.PoiWorkbookWrapper();
_workbook.InitializeNew(__c.False);
_thisssheet = new anywheresoftware.b4j.objects.PoiSheetWrapper();
// Sheet names and header captions pass through _main._lt._dot before they are written.
_thisssheet = _workbook.AddSheet(_main._lt._dot("Prices"),0);
_normalfont = new anywheresoftware.b4j.objects.PoiFontWrapper();
_normalfont.Initialize(_workbook);
_normalfont.setBold(__c.False);
_normalfont.setSize((short)(12));
_smallfont = new anywheresoftware.b4j.objects.PoiFontWrapper();
_smallfont.Initialize(_workbook);
_smallfont.setBold(__c.False);
_smallfont.setSize((short)(10));
_headerstyle = new anywheresoftware.b4j.objects.PoiCellStyleWrapper();
_headerstyle.Initialize(_workbook);
_headerstyle.SetFont(_normalfont);
_headerstyle.setHorizontalAlignment(_headerstyle.HORIZONTAL_CENTER);
_headerstyle.setBorderBottom(_headerstyle.BORDER_THIN);
_headerstyle.setVerticalAlignment(_headerstyle.VERTICAL_CENTER);
_standardstyle = new anywheresoftware.b4j.objects.PoiCellStyleWrapper();
_standardstyle.Initialize(_workbook);
_standardstyle.setHorizontalAlignment(_headerstyle.HORIZONTAL_LEFT);
_rightalign = new anywheresoftware.b4j.objects.PoiCellStyleWrapper();
_rightalign.Initialize(_workbook);
_rightalign.setHorizontalAlignment(_headerstyle.HORIZONTAL_RIGHT);
_moneystyle = new anywheresoftware.b4j.objects.PoiCellStyleWrapper();
_moneystyle.Initialize(_workbook);
_moneystyle.setHorizontalAlignment(_headerstyle.HORIZONTAL_RIGHT);
_moneystyle.SetFont(_smallfont);
_l = 0;
_k = 0;
_j = 0;
_row = 0;
_thisroww = new anywheresoftware.b4j.objects.PoiRowWrapper();
// _row is still 0 here, so the header row lands at sheet index 1 and sheet row 0 stays empty.
_thisroww = _thisssheet.CreateRow(_row+1);
_cc = new anywheresoftware.b4j.objects.PoiCellWrapper();
_cc = _thisroww.CreateCellString(_l,_main._lt._dot("Shop"));
_cc.setCellStyle(_standardstyle);
_cc = _thisroww.CreateCellString((int) (_l+1),_main._lt._dot("Item"));
_cc.setCellStyle(_standardstyle);
_cc = _thisroww.CreateCellString((int) (_l+2),_main._lt._dot("Pack Size"));
_cc.setCellStyle(_standardstyle);
_cc = _thisroww.CreateCellString((int) (_l+3),_main._lt._dot("Price Incl"));
_cc.setCellStyle(_standardstyle);
// Apache POI column widths are in 1/256ths of a character, so 5600 is about 22 characters and
// 12600 about 49.
_thisssheet.SetColumnWidth((int) (0),(int) (5600));
_thisssheet.SetColumnWidth((int) (1),(int) (12600));
_thisssheet.SetColumnWidth((int) (2),(int) (3150));
_thisssheet.SetColumnWidth((int) (3),(int) (3080));
// A table that is never shown serves only as the target that _functions._filltable loads the query
// into; each item then comes back as an Object[] in SELECT column order.
_thetable = new anywheresoftware.b4j.objects.TableViewWrapper();
_thetable.Initialize(ba,"TheTable");
_targ = new anywheresoftware.b4a.objects.collections.List();
_targ.Initialize();
_targ.Add((Object)(2));
_targ.Add((Object)(2));
_targ.Add((Object)(2));
_targ.Add((Object)(2));
_functions._filltable("SELECT clshops.Code, clinventory.Description, clinventory.DefaultUnit, clpricematrix.PriceIncl FROM ((clpricematrix INNER JOIN tblversion ON clpricematrix.PriceListCode = tblversion.DefaultPriceList) INNER JOIN clinventory ON clpricematrix.InventoryCode = clinventory.id) INNER JOIN clshops ON clpricematrix.StoreCode = clshops.id WHERE (((clpricematrix.Updated)=1)) ORDER BY clshops.Code, clinventory.Description;",_thetable,_targ,0L);
group16 = _thetable.getItems();
index16 = 0;
groupLen16 = group16.getSize();
while (index16 < groupLen16) {
_rowvalues = (Object[])(group16.Get(index16));
_l = (int) (0);
// _row starts at 0 and sheet rows are zero-based, so the first data row is created at sheet index
// 2, below the header row.
_thisroww = _thisssheet.CreateRow(_row+2);
// Every value, including the price, is written as a string cell through BA.ObjectToString.
_cc = _thisroww.CreateCellString(_l,BA.ObjectToString(_rowvalues[(int) (0)]));
_cc.setCellStyle(_standardstyle);
_cc = _thisroww.CreateCellString((int) (_l+1),BA.ObjectToString(_rowvalues[(int) (1)]));
_cc.setCellStyle(_standardstyle);
_cc = _thisroww.CreateCellString((int) (_l+2),BA.ObjectToString(_rowvalues[(int) (2)]));
_cc.setCellStyle(_standardstyle);
_cc = _thisroww.CreateCellString((int) (_l+3),BA.ObjectToString(_rowvalues[(int) (3)]));
_cc.setCellStyle(_standardstyle);
_row = (int) (_row+1);
index16++;
 };
// Saving to a fixed file name replaces any earlier export, including one written by
// _btnprintlabels, which uses the same name.
_workbook.Save(__c.File.getDirApp(),"PriceList.xls");
_workbook.Close();
_fx.ShowExternalDocument(__c.File.GetUri(__c.File.getDirApp(),"PriceList.xls"));
return "";
}
/**
 * Builds a shelf-label sheet from price-matrix rows that are both flagged for a price change and
 * Updated, filtered by the current shop and category selections. It lays out two labels per sheet
 * row, saves the sheet as PriceList.xls and opens it.
 */
public String  _btnprintlabels_action() throws Exception{
anywheresoftware.b4j.objects.PoiWorkbookWrapper _workbook = null;
anywheresoftware.b4j.objects.PoiSheetWrapper _thisssheet = null;
anywheresoftware.b4j.objects.PoiFontWrapper _normalfont = null;
anywheresoftware.b4j.objects.PoiFontWrapper _smallfont = null;
anywheresoftware.b4j.objects.PoiFontWrapper _icons = null;
anywheresoftware.b4j.objects.PoiCellStyleWrapper _headerstyle = null;
anywheresoftware.b4j.objects.PoiCellStyleWrapper _standardstyle = null;
anywheresoftware.b4j.objects.PoiCellStyleWrapper _p = null;
int _l = 0;
int _k = 0;
int _j = 0;
int _row = 0;
anywheresoftware.b4j.objects.TableViewWrapper _thetable = null;
anywheresoftware.b4a.objects.collections.List _targ = null;
anywheresoftware.b4a.objects.collections.List _params = null;
Object[] _rowvalues = null;
anywheresoftware.b4a.BA.IterableList group16;
int index16;
int groupLen16;
anywheresoftware.b4j.objects.PoiRowWrapper _thisroww = null;
anywheresoftware.b4j.objects.PoiCellWrapper _cc = null;
_workbook = new anywheresoftware.b4j.objects.PoiWorkbookWrapper();
_workbook.InitializeNew(__c.False);
_thisssheet = new anywheresoftware.b4j.objects.PoiSheetWrapper();
_thisssheet = _workbook.AddSheet(_main._lt._dot("Prices"),0);
_normalfont = new anywheresoftware.b4j.objects.PoiFontWrapper();
_normalfont.Initialize(_workbook);
_normalfont.setBold(__c.True);
// Price text uses this 36-point bold font through _headerstyle; descriptions use the 14-point
// wrapped _standardstyle.
_normalfont.setSize((short)(36));
_smallfont = new anywheresoftware.b4j.objects.PoiFontWrapper();
_smallfont.Initialize(_workbook);
_smallfont.setBold(__c.True);
_smallfont.setSize((short)(14));
_icons = new anywheresoftware.b4j.objects.PoiFontWrapper();
_icons.Initialize(_workbook);
// Style _p pairs this 48-point Wingdings 3 font with the single-letter text "h" written in each
// label's first cell.
_icons.setName("Wingdings 3");
_icons.setBold(__c.True);
_icons.setSize((short)(48));
_headerstyle = new anywheresoftware.b4j.objects.PoiCellStyleWrapper();
_headerstyle.Initialize(_workbook);
_headerstyle.SetFont(_normalfont);
_headerstyle.setHorizontalAlignment(_headerstyle.HORIZONTAL_CENTER);
_headerstyle.setVerticalAlignment(_headerstyle.VERTICAL_CENTER);
_headerstyle.setBorderBottom(_headerstyle.BORDER_THIN);
_headerstyle.setBorderLeft(_headerstyle.BORDER_THIN);
_headerstyle.setBorderTop(_headerstyle.BORDER_THIN);
_headerstyle.setBorderRight(_headerstyle.BORDER_THIN);
_standardstyle = new anywheresoftware.b4j.objects.PoiCellStyleWrapper();
_standardstyle.Initialize(_workbook);
_standardstyle.SetFont(_smallfont);
_standardstyle.setHorizontalAlignment(_standardstyle.HORIZONTAL_CENTER);
_standardstyle.setVerticalAlignment(_standardstyle.VERTICAL_CENTER);
_standardstyle.setBorderBottom(_standardstyle.BORDER_THIN);
_standardstyle.setBorderLeft(_standardstyle.BORDER_THIN);
_standardstyle.setBorderTop(_standardstyle.BORDER_THIN);
_standardstyle.setBorderRight(_standardstyle.BORDER_THIN);
_standardstyle.setWrapText(__c.True);
_p = new anywheresoftware.b4j.objects.PoiCellStyleWrapper();
_p.Initialize(_workbook);
_p.SetFont(_icons);
_p.setHorizontalAlignment(_headerstyle.HORIZONTAL_CENTER);
_p.setVerticalAlignment(_p.VERTICAL_CENTER);
_p.setBorderBottom(_p.BORDER_THIN);
_p.setBorderLeft(_p.BORDER_THIN);
_p.setBorderTop(_p.BORDER_THIN);
_p.setBorderRight(_p.BORDER_THIN);
_l = 0;
_k = 0;
_j = 0;
_row = 0;
_cc = new anywheresoftware.b4j.objects.PoiCellWrapper();
// Columns 0-2 hold the first label, column 3 is a narrow 350-unit gap, and columns 4-6 repeat the
// first three widths for the second label.
_thisssheet.SetColumnWidth((int) (0),(int) (1400));
_thisssheet.SetColumnWidth((int) (1),(int) (4900));
_thisssheet.SetColumnWidth((int) (2),(int) (5600));
_thisssheet.SetColumnWidth((int) (3),(int) (350));
_thisssheet.SetColumnWidth((int) (4),(int) (1400));
_thisssheet.SetColumnWidth((int) (5),(int) (4900));
_thisssheet.SetColumnWidth((int) (6),(int) (5600));
_thetable = new anywheresoftware.b4j.objects.TableViewWrapper();
_thetable.Initialize(ba,"TheTable");
_targ = new anywheresoftware.b4a.objects.collections.List();
_targ.Initialize();
_targ.Add((Object)(2));
_targ.Add((Object)(2));
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
// A null combo value becomes "%", which the LIKE clause matches against any code.
if (_shops.getValue()== null) { 
_params.Add((Object)("%"));
 }else {
_params.Add(_shops.getValue());
 };
if (_categories.getValue()== null) { 
_params.Add((Object)("%"));
 }else {
_params.Add(_categories.getValue());
 };
// Result slot 0 is PriceIncl and slot 1 is Description, the order the loop writes them into each
// label.
_functions._filltable2("SELECT clpricematrix.PriceIncl, clinventory.Description FROM (((clpricematrix INNER JOIN clinventory ON clpricematrix.InventoryCode = clinventory.id) INNER JOIN clshops ON clpricematrix.StoreCode = clshops.id) INNER JOIN clinventorycategories ON clpricematrix.InvCatCode = clinventorycategories.id) INNER JOIN tblversion ON clpricematrix.PriceListCode = tblversion.DefaultPriceList WHERE (((clshops.Code) Like ?) And ((clinventorycategories.Code) Like ?) And ((clpricematrix.FlaggedForPriceChenge)='1') And ((clpricematrix.Updated)='1'));  ",_thetable,_targ,0L,_params);
// Starting _k at 4 forces the first item into the new-row branch.
_k = (int) (4);
_thisroww = new anywheresoftware.b4j.objects.PoiRowWrapper();
group16 = _thetable.getItems();
index16 = 0;
groupLen16 = group16.getSize();
// two labels per row: columns 0-2 for the first, columns 4-6 for the second
while (index16 < groupLen16) {
_rowvalues = (Object[])(group16.Get(index16));
// Trace: item 0 sees _k 4, sets _k to 0 and _row to 1, creates sheet row 2 and fills columns 0-2.
// Item 1 sees _k 0, switches to 4 and fills columns 4-6 of the same row. Item 2 starts sheet row
// 3. An odd count leaves the right half of the last row empty.
if (_k==4) { 
_k = (int) (0);
_row = (int) (_row+1);
_thisroww = _thisssheet.CreateRow(_row+1);
// Row height is in points, leaving room for the 36- and 48-point fonts.
_thisroww.setHeight((float) (70));
_cc = _thisroww.CreateCellString(_k,"h");
_cc.setCellStyle(_p);
_cc = _thisroww.CreateCellString((int) (_k+1),BA.ObjectToString(_rowvalues[(int) (0)]));
_cc.setCellStyle(_headerstyle);
_cc = _thisroww.CreateCellString((int) (_k+2),BA.ObjectToString(_rowvalues[(int) (1)]));
_cc.setCellStyle(_standardstyle);
 }else {
_k = (int) (4);
_cc = _thisroww.CreateCellString(_k,"h");
_cc.setCellStyle(_p);
_cc = _thisroww.CreateCellString((int) (_k+1),BA.ObjectToString(_rowvalues[(int) (0)]));
_cc.setCellStyle(_headerstyle);
_cc = _thisroww.CreateCellString((int) (_k+2),BA.ObjectToString(_rowvalues[(int) (1)]));
_cc.setCellStyle(_standardstyle);
 };
index16++;
 }
;
// Same file name as _btnprint, so whichever export ran last is the one on disk.
_workbook.Save(__c.File.getDirApp(),"PriceList.xls");
_workbook.Close();
_fx.ShowExternalDocument(__c.File.GetUri(__c.File.getDirApp(),"PriceList.xls"));
return "";
}
/**
 * Writes edited prices back to clinventoryspecials. Returns True on success, and False when the
 * user declines the confirmation or a price fails _checkprices. Only the price-incl label is read;
 * the other editable columns are saved at edit time by the key handler.
 */
public boolean  _btnsave_action() throws Exception{
double _vatvalue = 0;
Object[] _rowvalues = null;
anywheresoftware.b4j.objects.LabelWrapper _lblpriceincl = null;
int _j = 0;
anywheresoftware.b4a.objects.collections.Map _where = null;
anywheresoftware.b4a.objects.collections.Map _ddata = null;
_vatvalue = 0;
// A confirmation prompt appears only when the loaded security entry Confirm is Yes; declining
// returns False before anything is written.
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==__c.False) { 
if (true) return __c.False;
 };
 };
// _checkprices runs over the whole table first, so either every row passes and the writes start,
// or nothing is written.
if (_checkprices()) { 
_lblpriceincl = new anywheresoftware.b4j.objects.LabelWrapper();
_j = 0;
{
final int step26 = 1;
final int limit26 = (int) (_tbllines.getItems().getSize()-1);
for (_j = (int) (0) ; (step26 > 0 && _j <= limit26) || (step26 < 0 && _j >= limit26); _j = ((int)(0 + _j + step26)) ) {
_rowvalues = (Object[])(_tbllines.getItems().Get(_j));
_where = new anywheresoftware.b4a.objects.collections.Map();
_where.Initialize();
// Each row is updated by its special id in slot 0.
_where.Put((Object)("id"),_rowvalues[(int) (0)]);
_ddata = new anywheresoftware.b4a.objects.collections.Map();
_ddata.Initialize();
_lblpriceincl = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_rowvalues[(int) (10)]));
// Rows for which _functions._checklabelchanges returns the string "null" are skipped, so they
// cause no write.
if ((_functions._checklabelchanges(_lblpriceincl)).equals("null") == false) { 
_ddata.Put((Object)("PriceInc"),(Object)(_lblpriceincl.getText()));
// VAT is split out of the inclusive price with the rate in slot 8: vat = P * r / (100 + r). For P
// 115 and r 15 that is 1725 / 115 = 15, leaving PriceEx 100.
_vatvalue = (double)(((double)(Double.parseDouble(_lblpriceincl.getText()))*(BA.ObjectToNumber(_rowvalues[(int) (8)])))/(double)((100+BA.ObjectToNumber(_rowvalues[(int) (8)]))));
_ddata.Put((Object)("PriceEx"),(Object)(Double.parseDouble(_lblpriceincl.getText())-_vatvalue));
_ddata.Put((Object)("PriceVat"),(Object)(_vatvalue));
_dbutils._updaterecord2(_cstablename,_ddata,_where);
 };
// The timer is re-initialised and enabled on each pass, so its 4 s countdown restarts; when it
// ticks, _updatetimer_tick clears the feedback label.
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
_updatesavelabel.setEnabled(__c.True);
 }
};
if (true) return __c.True;
 }else {
if (true) return __c.False;
 };
return false;
}
public String  _categories_selectedindexchanged(int _index,Object _value) throws Exception{
// Picking a category reloads the table with the new filter.
_poplines();
return "";
}
/**
 * Returns True when every row's price-incl label gives a non-zero result from
 * _functions._checkdouble; otherwise it stops at the first bad row. An empty table returns True.
 */
public boolean  _checkprices() throws Exception{
Object[] _rowvalues = null;
anywheresoftware.b4j.objects.LabelWrapper _lblpriceincl = null;
int _j = 0;
b4ja.example.frmdialog _d = null;
_rowvalues = new Object[(int) (0)];
{
int d0 = _rowvalues.length;
for (int i0 = 0;i0 < d0;i0++) {
_rowvalues[i0] = new Object();
}
}
;
_lblpriceincl = new anywheresoftware.b4j.objects.LabelWrapper();
_j = 0;
{
final int step8 = 1;
final int limit8 = (int) (_tbllines.getItems().getSize()-1);
for (_j = (int) (0) ; (step8 > 0 && _j <= limit8) || (step8 < 0 && _j >= limit8); _j = ((int)(0 + _j + step8)) ) {
_rowvalues = (Object[])(_tbllines.getItems().Get(_j));
_lblpriceincl = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_rowvalues[(int) (10)]));
// _functions._checkdouble is called with 0 as its second argument, and a result of 0 rejects the
// row.
if (_functions._checkdouble(_lblpriceincl.getText(),0)==0) { 
_d = new b4ja.example.frmdialog();
_d._initialize(ba,_main._mainform,_main._lt._dot("OOPS"),_main._lt._dot("Price on line ")+BA.NumberToString(_j)+_main._lt._dot(" is wrong or Zero, please change"),"");
_d._show();
// Scrolling brings the rejected row into view before returning False, which makes _btnsave_action
// write nothing.
_tbllines.ScrollTo(_j);
if (true) return __c.False;
 };
 }
};
if (true) return __c.True;
return false;
}
/**
 * Resets every field to its default. innerInitialize runs it before _initialize loads the layout,
 * so the wrappers exist before _pnl.LoadLayout.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_growindex = 0;
_gcolindex = 0;
_gcell = new Object();
_cstablename = "clinventoryspecials";
_ctrlhooked = __c.False;
_i_view = new b4ja.example.frminventoryview();
_csformsec = "Promotions";
_updatesavelabel = new anywheresoftware.b4a.objects.Timer();
_categories = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_btnallcategories = new anywheresoftware.b4j.objects.ButtonWrapper();
_shops = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_btnallshops = new anywheresoftware.b4j.objects.ButtonWrapper();
_tbllines = new anywheresoftware.b4j.objects.TableViewWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnprintlabels = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnprint = new anywheresoftware.b4j.objects.ButtonWrapper();
_startdate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_enddate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
return "";
}
/**
 * Runs once at the end of _initialize, after the layout is loaded. Each button's text, and each
 * label's text, is replaced by _main._lt._dot of its current text, so calling it again would pass
 * already-replaced text through a second time.
 */
public String  _dolang() throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.ButtonWrapper _b = null;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pane = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _jo = null;
anywheresoftware.b4a.BA.IterableList group4;
int index4;
int groupLen4;
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_b = new anywheresoftware.b4j.objects.ButtonWrapper();
_pane = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_jo = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
group4 = _pnl.GetAllViewsRecursive();
index4 = 0;
groupLen4 = group4.getSize();
// translate the text of every button and label, unless the label is tagged "s"
while (index4 < groupLen4) {
_jo = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(group4.Get(index4)));
// JavaFX Button and Label are sibling Labeled classes, so at most one of the two branches applies
// to a node.
if (_jo.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_b = (anywheresoftware.b4j.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_jo.getObject()));
_b.setText(_main._lt._dot(_b.getText()));
 };
if (_jo.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_l = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_jo.getObject()));
if ((_l.getTag()).equals((Object)("s")) == false) { 
_l.setText(_main._lt._dot(_l.getText()));};
 };
index4++;
 }
;
return "";
}
/**
 * Applies the same text replacement as _dolang to any given pane, and also calls itself for each
 * child Pane it finds.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _inpane) throws Exception{
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pane2 = null;
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.ButtonWrapper _b = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _jo = null;
anywheresoftware.b4a.BA.IterableList group4;
int index4;
int groupLen4;
_l = new anywheresoftware.b4j.objects.LabelWrapper();
_b = new anywheresoftware.b4j.objects.ButtonWrapper();
_jo = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
group4 = _inpane.GetAllViewsRecursive();
index4 = 0;
groupLen4 = group4.getSize();
while (index4 < groupLen4) {
_jo = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(group4.Get(index4)));
if (_jo.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_pane2 = (anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_jo.getObject()));
_dosublang(_pane2);
 };
if (_jo.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_b = (anywheresoftware.b4j.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_jo.getObject()));
_b.setText(_main._lt._dot(_b.getText()));
 };
if (_jo.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_l = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_jo.getObject()));
if ((_l.getTag()).equals((Object)("s")) == false) { 
_l.setText(_main._lt._dot(_l.getText()));};
 };
index4++;
 }
;
return "";
}
/**
 * Key filter on the end-date field. Only the release of the back-quote key acts: it opens
 * _functions._selectdate for the field and trims the chosen text with _functions._onlydate.
 * Presses and all other keys do nothing.
 */
public String  _enddate_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventname) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _eventtype = "";
String _keycharacter = "";
String _keycode = "";
String _keytext = "";
int _eventtype_switch4 = 0;
int _eventname_switch32 = 0;
try { 
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_eventname.getObject());
_eventtype = "";
_keycharacter = "";
_keycode = "";
_keytext = "";
// Reflection calls the KeyEvent getters by name because the handler receives the event through a
// generic wrapper.
_keycharacter = BA.ObjectToString(_r.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_keytext = BA.ObjectToString(_r.RunMethod("getText"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
// switchObjectToInt returns the index of the first matching string, or -1 when nothing matches,
// and -1 falls through every case.
_eventtype_switch4 = BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED");
switch (_eventtype_switch4) {
case 0: {
 break; }
case 1: {
_eventname_switch32 = BA.switchObjectToInt(_keycode,"BACK_QUOTE");
switch (_eventname_switch32) {
case 0: {
_functions._selectdate(_enddate);
_enddate.setText(_functions._onlydate(_enddate.getText()));
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e25) {
			ba.setLastException(e25); 
// The exception is logged rather than rethrown, so a failing picker does not interrupt key
// handling.
anywheresoftware.b4a.keywords.Common.LogImpl("3290390040",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Must run first: innerInitialize creates the BA and the fields, then the layout is loaded into
 * _pnl, filling _tbllines, the combos and the date fields that the handlers use.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.agraham.reflection.Reflection _mp = null;
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmSpecials");
// Preselects the shop from _main._csshopname, so the table is filtered on that shop until the user
// picks another or clears the selection.
_shops.setValue((Object)(_main._csshopname));
// key events of the table, panel and date fields are routed to the *_event subs
_mp = new anywheresoftware.b4j.agraham.reflection.Reflection();
_mp.Target = (Object)(_tbllines.getObject());
// The second argument is the event prefix: tblLinesEvent reaches _tbllinesevent_event, Pnl reaches
// _pnl_event, and StartDate and EndDate reach the two date handlers.
_mp.AddEventHandler(ba,"tblLinesEvent","javafx.scene.input.KeyEvent.ANY");
_mp = new anywheresoftware.b4j.agraham.reflection.Reflection();
_mp.Target = (Object)(_pnl.getObject());
_mp.AddEventHandler(ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
_mp = new anywheresoftware.b4j.agraham.reflection.Reflection();
_mp.Target = (Object)(_startdate.getObject());
_mp.AddEventHandler(ba,"StartDate","javafx.scene.input.KeyEvent.ANY");
_mp = new anywheresoftware.b4j.agraham.reflection.Reflection();
_mp.Target = (Object)(_enddate.getObject());
_mp.AddEventHandler(ba,"EndDate","javafx.scene.input.KeyEvent.ANY");
// Called with the Promotions section before _main._sec._reedit is read for the User and Confirm
// entries.
_main._sec._getall(_csformsec);
// The save button stays hidden unless the User entry is Yes. Because Ctrl+S also checks the
// button's visibility, keyboard saves follow the same rule.
_btnsave.setVisible(__c.False);
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);
 };
// Runs after LoadLayout so the buttons and labels of the layout are already present.
_dolang();
return "";
}
/**
 * Handles a View button click. It opens the inventory form for the button's stock id, then
 * refreshes the price and GP on every table row that shows the same stock item.
 */
public String  _inventoryview_action() throws Exception{
anywheresoftware.b4j.objects.ButtonWrapper _btnview = null;
Object[] _allobjects = null;
anywheresoftware.b4j.objects.LabelWrapper _labelz = null;
int _j = 0;
anywheresoftware.b4j.objects.ButtonWrapper _ta = null;
anywheresoftware.b4j.objects.LabelWrapper _p = null;
anywheresoftware.b4a.objects.collections.List _params = null;
double _vatvalue = 0;
anywheresoftware.b4j.objects.LabelWrapper _gp = null;
_btnview = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnview = (anywheresoftware.b4j.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// A tag of 0 or below skips everything, so the click does nothing.
if ((double)(BA.ObjectToNumber(_btnview.getTag()))>0) { 
// The form is initialised only once and kept in _i_view for later clicks.
if (_i_view.IsInitialized()==__c.False) { 
_i_view._initialize(ba);
 };
_i_view._ccpopselectedinventory((long)(BA.ObjectToLongNumber(_btnview.getTag())));
_i_view._show();
_allobjects = new Object[(int) (0)];
{
int d0 = _allobjects.length;
for (int i0 = 0;i0 < d0;i0++) {
_allobjects[i0] = new Object();
}
}
;
_labelz = new anywheresoftware.b4j.objects.LabelWrapper();
_j = 0;
{
final int step12 = 1;
final int limit12 = (int) (_tbllines.getItems().getSize()-1);
for (_j = (int) (0) ; (step12 > 0 && _j <= limit12) || (step12 < 0 && _j >= limit12); _j = ((int)(0 + _j + step12)) ) {
_allobjects = (Object[])(_tbllines.getItems().Get(_j));
_ta = (anywheresoftware.b4j.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_allobjects[(int) (12)]));
// Rows are matched by comparing View button tags, so every row for the same stock item is
// refreshed, not only the clicked one.
if ((_ta.getTag()).equals(_btnview.getTag())) { 
_p = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_allobjects[(int) (10)]));
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
_params.Add((Object)(BA.ObjectToString(_allobjects[(int) (0)])));
// Looks up PriceIncl in clpricematrix, using the row's slot 0 value as the id, and shows it
// through _functions._checkmoney.
_p.setText(_functions._checkmoney(_main._sqdb.ExecQuerySingleResult2("select PriceIncl from clpricematrix where id=?",_params)));
if (_functions._checkdouble(_p.getText(),0)!=0) { 
// The two steps leave the ex-VAT price in _vatvalue: P - P * r / (100 + r). For P 115 and r 15
// that is 100, and with cost 75 in slot 9 the GP is (1 - 75 / 100) * 100 = 25.
_vatvalue = (double)(((double)(Double.parseDouble(_p.getText()))*BA.ObjectToNumber(_allobjects[(int) (8)]))/(double)((100+BA.ObjectToNumber(_allobjects[(int) (8)]))));
_vatvalue = (double)(Double.parseDouble(_p.getText())-_vatvalue);
_gp = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_allobjects[(int) (11)]));
_gp.setText(_functions._checkmoney(BA.NumberToString(((1-(BA.ObjectToNumber(_allobjects[(int) (9)])/(double)_vatvalue))*100))));
 };
 };
 }
};
 };
return "";
}
/**
 * Key filter on the whole panel that mainly tracks the CONTROL key in _ctrlhooked, the flag the
 * table handler also uses. Pressed keys other than CONTROL, N and D are written to the log;
 * released keys other than CONTROL are ignored.
 */
public String  _pnl_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventname) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _eventtype = "";
String _keycharacter = "";
String _keycode = "";
String _keytext = "";
int _eventtype_switch4 = 0;
int _eventname_switch10 = 0;
int _eventname_switch32 = 0;
try { 
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_eventname.getObject());
_eventtype = "";
_keycharacter = "";
_keycode = "";
_keytext = "";
_keycharacter = BA.ObjectToString(_r.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_keytext = BA.ObjectToString(_r.RunMethod("getText"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
_eventtype_switch4 = BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED");
switch (_eventtype_switch4) {
case 0: {
_eventname_switch10 = BA.switchObjectToInt(_keycode,"CONTROL","N","D");
switch (_eventname_switch10) {
case 0: {
_ctrlhooked = __c.True;
 break; }
case 1: {
 break; }
case 2: {
 break; }
default: {
anywheresoftware.b4a.keywords.Common.LogImpl("3290455578",_keycode,0);
 break; }
}
;
 break; }
case 1: {
_eventname_switch32 = BA.switchObjectToInt(_keycode,"CONTROL");
switch (_eventname_switch32) {
case 0: {
_ctrlhooked = __c.False;
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e27) {
			ba.setLastException(e27); 
anywheresoftware.b4a.keywords.Common.LogImpl("3290455587",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Keeps the inner anchor pane the same size as the panel; callSub dispatches this event directly.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Reloads _tbllines from clinventoryspecials joined to the stock, shop-stock and category tables,
 * filtered by the selected shop name and category code and sorted newest start date first. On
 * every call it also sets the column headers and widths, resets the cell selection to -1, and
 * copies the dates of the newest row into the date fields.
 */
public String  _poplines() throws Exception{
String _query = "";
anywheresoftware.b4a.objects.collections.List _targ = null;
anywheresoftware.b4a.objects.collections.List _colstowidth = null;
anywheresoftware.b4a.objects.collections.List _headers = null;
int _j = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rset = null;
String _id = "";
String _shopname = "";
String _code = "";
String _description = "";
String _startid = "";
String _endid = "";
String _loyalty = "";
String _rate = "";
_targ = new anywheresoftware.b4a.objects.collections.List();
_targ.Initialize();
// "%" in either parameter makes that LIKE clause accept any value, so a null combo means no filter
// on that column.
if (_shops.getValue()== null) { 
_targ.Add((Object)("%"));
 }else {
_targ.Add(_shops.getValue());
 };
if (_categories.getValue()== null) { 
_targ.Add((Object)("%"));
 }else {
_targ.Add(_categories.getValue());
 };
_query = "SELECT clinventoryspecials.id, clinventoryspecials.ShopName, clinventorycategories.Code,clinventoryspecials.StockID,  clinventory.Description, clinventory.CurrentCost, clinventoryshop.AverageCost, clinventory.VatRate, clinventoryspecials.PriceEx, clinventoryspecials.PriceInc, clinventoryspecials.LoyaltyFactor, clinventoryspecials.StartDate, clinventoryspecials.EndDate FROM ((clinventoryspecials LEFT JOIN clinventory ON clinventoryspecials.StockID = clinventory.id) LEFT JOIN clinventoryshop ON (clinventoryspecials.StockID = clinventoryshop.InventoryCode) And (clinventoryspecials.ShopID = clinventoryshop.ShopCode)) LEFT JOIN clinventorycategories ON clinventory.fGroup = clinventorycategories.id WHERE (((clinventoryspecials.ShopName) Like ?) And ((clinventorycategories.Code) Like ?)) order by StartDate desc,Description ;  ";
// Reset before the reload so that no key handler acts on a row index from the old contents.
_growindex = (int) (-1);
_gcolindex = (int) (-1);
// Widths follow the 13 slots of _addrow. A column is hidden only for a width of 0, and no entry
// here is 0, so columns 0 and 3 stay visible at width 1.
_colstowidth = new anywheresoftware.b4a.objects.collections.List();
_colstowidth.Initialize();
_colstowidth.Add((Object)(1));
_colstowidth.Add((Object)(140));
_colstowidth.Add((Object)(150));
_colstowidth.Add((Object)(1));
_colstowidth.Add((Object)(260));
_colstowidth.Add((Object)(78));
_colstowidth.Add((Object)(78));
_colstowidth.Add((Object)(65));
_colstowidth.Add((Object)(61));
_colstowidth.Add((Object)(75));
_colstowidth.Add((Object)(75));
_colstowidth.Add((Object)(75));
_colstowidth.Add((Object)(65));
try { 
_rset = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_j = 0;
_id = "";
_shopname = "";
_code = "";
_description = "";
_startid = "";
_endid = "";
_loyalty = "";
_rate = "";
// Clearing inside the try means a failed query leaves the table empty, with the error logged by
// the catch.
_tbllines.getItems().Clear();
_rset = _main._sqdb.ExecQuery2(_query,_targ);
_headers = new anywheresoftware.b4a.objects.collections.List();
_headers.Initialize();
_headers.Add((Object)(""));
_headers.Add((Object)(_main._lt._dot("Shop")));
_headers.Add((Object)(_main._lt._dot("Category")));
_headers.Add((Object)(_main._lt._dot("")));
_headers.Add((Object)(_main._lt._dot("Description")));
_headers.Add((Object)(_main._lt._dot("Start Date")));
_headers.Add((Object)(_main._lt._dot("End Date")));
_headers.Add((Object)(_main._lt._dot("Loyalty")));
_headers.Add((Object)(_main._lt._dot("Vat Rate")));
_headers.Add((Object)(_main._lt._dot("Cost Ex")));
_headers.Add((Object)(_main._lt._dot("Price Incl")));
_headers.Add((Object)(_main._lt._dot("Current GP")));
_headers.Add((Object)(_main._lt._dot("View")));
// The 13 captions must stay in the same order as the slots of _addrow.
_tbllines.SetColumns(_headers);
{
final int step58 = 1;
final int limit58 = (int) (_colstowidth.getSize()-1);
for (_j = (int) (0) ; (step58 > 0 && _j <= limit58) || (step58 < 0 && _j >= limit58); _j = ((int)(0 + _j + step58)) ) {
_tbllines.SetColumnWidth(_j,BA.ObjectToNumber(_colstowidth.Get(_j)));
if (0==BA.ObjectToNumber(_colstowidth.Get(_j))) { 
_tbllines.SetColumnVisible(_j,__c.False);
 }else {
_tbllines.SetColumnVisible(_j,__c.True);
 };
 }
};
// Columns 9 and 10 (cost and price incl) cannot be sorted by clicking their headers.
_tbllines.SetColumnSortable((int) (9),__c.False);
_tbllines.SetColumnSortable((int) (10),__c.False);
// the first row also fills the start and end date fields
if (_rset.NextRow()) { 
// Because the query sorts by StartDate descending, these are the dates of the newest special; with
// no rows the fields keep their previous text.
_startdate.setText(_functions._onlydate(_rset.GetString("StartDate")));
_enddate.setText(_functions._onlydate(_rset.GetString("EndDate")));
_id = _rset.GetString("id");
_shopname = _rset.GetString("ShopName");
_code = _rset.GetString("Code");
_description = _rset.GetString("Description");
_startid = _rset.GetString("StartDate");
_endid = _rset.GetString("EndDate");
_loyalty = _rset.GetString("LoyaltyFactor");
_rate = _rset.GetString("VatRate");
// The cost slot gets _functions._checknull of AverageCost and CurrentCost. AverageCost can be null
// because clinventoryshop is LEFT JOINed and may have no row for that shop and item.
_addrow(_id,_shopname,_code,_description,_startid,_endid,_loyalty,_rate,_functions._checknull(_rset.GetString("AverageCost"),_rset.GetString("CurrentCost")),_rset.GetString("PriceEx"),_rset.GetString("PriceInc"),_rset.GetString("StockID"));
 };
// The loop continues from the second row, since the if above has already consumed the first.
while (_rset.NextRow()) {
_id = _rset.GetString("id");
_shopname = _rset.GetString("ShopName");
_code = _rset.GetString("Code");
_description = _rset.GetString("Description");
_startid = _rset.GetString("StartDate");
_endid = _rset.GetString("EndDate");
_loyalty = _rset.GetString("LoyaltyFactor");
_rate = _rset.GetString("VatRate");
_addrow(_id,_shopname,_code,_description,_startid,_endid,_loyalty,_rate,_functions._checknull(_rset.GetString("AverageCost"),_rset.GetString("CurrentCost")),_rset.GetString("PriceEx"),_rset.GetString("PriceInc"),_rset.GetString("StockID"));
 }
;
_rset.Close();
 } 
       catch (Exception e84) {
			ba.setLastException(e84); 
anywheresoftware.b4a.keywords.Common.LogImpl("3290783341",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// The indexes are cleared again after filling, so the key handlers have no cell until the user
// selects one.
_tbllines.setSingleCellSelection(__c.True);
_growindex = (int) (-1);
_gcolindex = (int) (-1);
return "";
}
/**
 * Refills the shop combo with the shop names that already have specials and the category combo
 * with all category codes, then reloads the table. Both combos are cleared first, so repeated
 * calls do not duplicate their items.
 */
public String  _refreshdata() throws Exception{
_shops.getItems().Clear();
_categories.getItems().Clear();
_functions._fillcombofromsql("Select distinct ShopName from clinventoryspecials order by ShopName",_shops);
_functions._fillcombofromsql("Select code from clinventorycategories order by code",_categories);
_tbllines.getItems().Clear();
_poplines();
return "";
}
public String  _shops_selectedindexchanged(int _index,Object _value) throws Exception{
// Picking a shop reloads the table with the new filter.
_poplines();
return "";
}
/**
 * Same as _enddate_event but for the start-date field: releasing the back-quote key opens the date
 * picker and trims the result with _functions._onlydate.
 */
public String  _startdate_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventname) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _eventtype = "";
String _keycharacter = "";
String _keycode = "";
String _keytext = "";
int _eventtype_switch4 = 0;
int _eventname_switch32 = 0;
try { 
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_eventname.getObject());
_eventtype = "";
_keycharacter = "";
_keycode = "";
_keytext = "";
_keycharacter = BA.ObjectToString(_r.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_keytext = BA.ObjectToString(_r.RunMethod("getText"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
_eventtype_switch4 = BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED");
switch (_eventtype_switch4) {
case 0: {
 break; }
case 1: {
_eventname_switch32 = BA.switchObjectToInt(_keycode,"BACK_QUOTE");
switch (_eventname_switch32) {
case 0: {
_functions._selectdate(_startdate);
_startdate.setText(_functions._onlydate(_startdate.getText()));
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e25) {
			ba.setLastException(e25); 
anywheresoftware.b4a.keywords.Common.LogImpl("3290324505",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Empty handler; the focused cell is tracked in _tbllines_selectedcellchanged instead.
 */
public String  _tbllines_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
return "";
}
/**
 * Records the focused cell so the key handler knows which row and column to edit.
 */
public String  _tbllines_selectedcellchanged(int _index,int _itemcollumn,Object _dataitem) throws Exception{
_growindex = _index;
_gcolindex = _itemcollumn;
_gcell = _dataitem;
return "";
}
/**
 * Keyboard editor for the table. Key presses handle Ctrl tracking, Ctrl+S save, Delete or minus to
 * remove the selected special, and Insert or plus to add one. Key releases handle Ctrl release,
 * back-quote edits by column, and the digit, backspace, escape and decimal keys that rewrite the
 * price in column 10. Any exception, including one from an index of -1 when no cell is selected,
 * is caught and logged at the end.
 */
public String  _tbllinesevent_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventname) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _eventtype = "";
String _keycharacter = "";
String _keycode = "";
String _keytext = "";
Object[] _selectedrow = null;
anywheresoftware.b4a.objects.collections.Map _where = null;
b4ja.example.frmlookup _lookupin = null;
anywheresoftware.b4a.objects.collections.List _targ = null;
anywheresoftware.b4a.objects.collections.List _cols = null;
anywheresoftware.b4a.objects.collections.List _colstowidth = null;
anywheresoftware.b4a.objects.collections.List _params = null;
String _selectedid = "";
anywheresoftware.b4a.objects.collections.Map _change = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _dbcon = null;
long _maxid = 0L;
String _id = "";
String _shopname = "";
String _code = "";
String _description = "";
String _startid = "";
String _endid = "";
String _loyalty = "";
String _rate = "";
anywheresoftware.b4j.objects.LabelWrapper _desclabel = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn1 = null;
anywheresoftware.b4j.objects.LabelWrapper _gp = null;
double _p = 0;
b4j.example.jstringfunctions _jstringfunctions = null;
int _eventtype_switch4 = 0;
int _eventname_switch10 = 0;
int _eventname_switch32 = 0;
try { 
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_eventname.getObject());
_eventtype = "";
_keycharacter = "";
_keycode = "";
_keytext = "";
_keycharacter = BA.ObjectToString(_r.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
_keytext = BA.ObjectToString(_r.RunMethod("getText"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
_eventtype_switch4 = BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED");
switch (_eventtype_switch4) {
case 0: {
// Indexes: 0 CONTROL, 1 S, 2 P, 3 DELETE, 4 SUBTRACT, 5 INSERT, 6 ADD; any other key gives -1 and
// reaches default.
_eventname_switch10 = BA.switchObjectToInt(_keycode,"CONTROL","S","P","DELETE","SUBTRACT","INSERT","ADD");
switch (_eventname_switch10) {
case 0: {
_ctrlhooked = __c.True;
 break; }
case 1: {
// Plain S does nothing; only Ctrl+S while the save button is visible calls _btnsave_action.
if (_ctrlhooked && _btnsave.getVisible()) { 
_btnsave_action();};
 break; }
case 2: {
 break; }
case 3: 
case 4: {
// delete the selected special
try { 
// No confirmation and no Ctrl key are needed. The record is removed by its id in slot 0, with
// "Base" passed to _dbutils._deleterecord, and only then is the row dropped from the table, so a
// failed delete is logged by the inner catch and the row stays.
_selectedrow = (Object[])(_tbllines.getItems().Get(_growindex));
_where = new anywheresoftware.b4a.objects.collections.Map();
_where.Initialize();
_where.Put((Object)("id"),(Object)(BA.ObjectToLongNumber(_selectedrow[(int) (0)])));
_dbutils._deleterecord(_cstablename,_where,"Base");
_tbllines.getItems().RemoveAt(_growindex);
 } 
       catch (Exception e46) {
			ba.setLastException(e46); 
anywheresoftware.b4a.keywords.Common.LogImpl("3290521122",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
case 5: 
case 6: {
// add a new special for a stock item picked from the lookup
_lookupin = new b4ja.example.frmlookup();
_targ = new anywheresoftware.b4a.objects.collections.List();
_targ.Initialize();
_cols = new anywheresoftware.b4a.objects.collections.List();
_cols.Initialize();
_cols.Add((Object)("id"));
_cols.Add((Object)("Description"));
_cols.Add((Object)("Pack Size"));
_colstowidth = new anywheresoftware.b4a.objects.collections.List();
_colstowidth.Initialize();
_colstowidth.Add((Object)(0));
_colstowidth.Add((Object)(350));
_colstowidth.Add((Object)(70));
// Without a category, the lookup lists every stock item; with one, it lists only items whose
// category code matches the combo value through LIKE.
if (_categories.getValue()== null) { 
_lookupin._initialize(ba,_main._mainform,"Stock Items","SELECT clinventory.Barcode, clinventory.Description, clinventory.DefaultUnit FROM clinventory ",_cols,"clinventory.Description",(long) (1),(long) (0),"",__c.False,_colstowidth,"non",__c.False);
 }else {
_lookupin._initialize(ba,_main._mainform,"Stock Items","SELECT clinventory.Barcode, clinventory.Description, clinventory.DefaultUnit FROM clinventory  INNER JOIN clinventorycategories ON clinventory.fGroup = clinventorycategories.id   WHERE  clinventorycategories.Code like '"+BA.ObjectToString(_categories.getValue())+"'",_cols,"clinventory.Description",(long) (1),(long) (0),"",__c.False,_colstowidth,"non",__c.False);
 };
// An empty result from the lookup inserts nothing.
_selectedid = _lookupin._show();
if ((_selectedid).equals("") == false) { 
_change = new anywheresoftware.b4a.objects.collections.Map();
_change.Initialize();
_change.Put((Object)("StockID"),(Object)(_selectedid));
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
_params.Add((Object)(_selectedid));
_change.Put((Object)("StockName"),(Object)(_main._sqdb.ExecQuerySingleResult2("Select Description from clinventory where id=?",_params)));
// The new special takes its dates from the start and end date fields, which _poplines and the
// date-column edits keep filled.
_change.Put((Object)("StartDate"),(Object)(_startdate.getText()));
_change.Put((Object)("EndDate"),(Object)(_enddate.getText()));
// Shop resolution: no shop selected, or "All Shops", stores Shopid 0. Any other name is turned
// into an id by matching clshops.code with LIKE, reusing _cols as the parameter list.
if (_shops.getValue()== null) { 
_change.Put((Object)("Shopid"),(Object)(0));
_change.Put((Object)("Shopname"),(Object)("All Shops"));
 }else {
if (_shops.getValue().equals((Object)("All Shops"))) { 
_cols.Clear();
_cols.Add(_shops.getValue());
_change.Put((Object)("Shopid"),(Object)(0));
_change.Put((Object)("Shopname"),_shops.getValue());
 }else {
_cols.Clear();
_cols.Add(_shops.getValue());
_change.Put((Object)("Shopid"),(Object)(_main._sqdb.ExecQuerySingleResult2("select id from clshops where code like ?",_cols)));
_change.Put((Object)("Shopname"),_shops.getValue());
 };
 };
_dbutils._insertsingle(_cstablename,_change,__c.True);
_maxid = 0L;
// The new record is taken to be the one with the largest id in the table; the value is read as
// text, parsed as a double and cast to long.
_maxid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from "+_cstablename)));
_dbcon = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_cols.Clear();
_cols.Add((Object)(_maxid));
// The re-query uses the same joins as _poplines but for a single id, so the new row gets its
// category, VAT rate and cost the same way as loaded rows.
_dbcon = _main._sqdb.ExecQuery2("SELECT clinventoryspecials.id, clinventoryspecials.ShopName, clinventorycategories.Code, clinventoryspecials.StockID, clinventory.Description, clinventory.CurrentCost, clinventoryshop.AverageCost, clinventory.VatRate, clinventoryspecials.PriceEx, clinventoryspecials.PriceInc, clinventoryspecials.LoyaltyFactor, clinventoryspecials.StartDate, clinventoryspecials.EndDate FROM ((clinventoryspecials LEFT JOIN clinventory ON clinventoryspecials.StockID = clinventory.id) LEFT JOIN clinventoryshop ON (clinventoryspecials.ShopID = clinventoryshop.ShopCode) And (clinventoryspecials.StockID = clinventoryshop.InventoryCode)) LEFT JOIN clinventorycategories ON clinventory.fGroup = clinventorycategories.id WHERE (((clinventoryspecials.id)=?)) ORDER BY clinventoryspecials.StartDate DESC; ",_cols);
while (_dbcon.NextRow()) {
_id = _dbcon.GetString("id");
_shopname = _dbcon.GetString("ShopName");
_code = _dbcon.GetString("Code");
_description = _dbcon.GetString("Description");
_startid = _dbcon.GetString("StartDate");
_endid = _dbcon.GetString("EndDate");
_loyalty = _dbcon.GetString("LoyaltyFactor");
_rate = _dbcon.GetString("VatRate");
_addrow(_id,_shopname,_code,_description,_startid,_endid,_loyalty,_rate,_functions._checknull(_dbcon.GetString("AverageCost"),_dbcon.GetString("CurrentCost")),_dbcon.GetString("PriceEx"),_dbcon.GetString("PriceInc"),_dbcon.GetString("StockID"));
 }
;
_dbcon.Close();
 };
 break; }
default: {
 break; }
}
;
 break; }
case 1: {
// Indexes: 0 CONTROL, 1 BACK_QUOTE, then NUMPADn and DIGITn at 2n+2 and 2n+3 for n from 0 to 9, 22
// BACK_SPACE, 23 ESCAPE, 24 DECIMAL and 25 PERIOD. For example, DIGIT7 gives 17, which shares a
// case with 16 and appends "7".
_eventname_switch32 = BA.switchObjectToInt(_keycode,"CONTROL","BACK_QUOTE","NUMPAD0","DIGIT0","NUMPAD1","DIGIT1","NUMPAD2","DIGIT2","NUMPAD3","DIGIT3","NUMPAD4","DIGIT4","NUMPAD5","DIGIT5","NUMPAD6","DIGIT6","NUMPAD7","DIGIT7","NUMPAD8","DIGIT8","NUMPAD9","DIGIT9","BACK_SPACE","ESCAPE","DECIMAL","PERIOD");
switch (_eventname_switch32) {
case 0: {
_ctrlhooked = __c.False;
 break; }
case 1: {
// back quote edits the selected cell: shop, stock item, start date, end date or loyalty
if (_gcolindex==1) { 
// Shop column: a picked shop writes its description and id to the record. An empty lookup result
// resets the special to All Shops with ShopID 0, so closing the lookup without a choice still
// changes the row.
_selectedrow = (Object[])(_tbllines.getItems().Get(_growindex));
_lbl = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_selectedrow[(int) (1)]));
_lookupin = new b4ja.example.frmlookup();
_cols = new anywheresoftware.b4a.objects.collections.List();
_cols.Initialize();
_cols.Add((Object)("id"));
_cols.Add((Object)("Description"));
_colstowidth = new anywheresoftware.b4a.objects.collections.List();
_colstowidth.Initialize();
_colstowidth.Add((Object)(0));
_colstowidth.Add((Object)(250));
_lookupin._initialize(ba,_main._mainform,"Shops","select id,description from clshops ",_cols,"Description",(long) (1),(long) (0),"",__c.False,_colstowidth,"non",__c.False);
_selectedid = _lookupin._show();
if ((_selectedid).equals("") == false) { 
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
_params.Add((Object)(_selectedid));
_lbl.setText(_main._sqdb.ExecQuerySingleResult2("select description from clshops where id=?",_params));
_where = new anywheresoftware.b4a.objects.collections.Map();
_where.Initialize();
_where.Put((Object)("id"),_selectedrow[(int) (0)]);
_change = new anywheresoftware.b4a.objects.collections.Map();
_change.Initialize();
_change.Put((Object)("ShopName"),(Object)(_lbl.getText()));
_change.Put((Object)("ShopID"),(Object)(_selectedid));
_dbutils._updaterecord2(_cstablename,_change,_where);
 }else {
_lbl.setText("All Shops");
_where = new anywheresoftware.b4a.objects.collections.Map();
_where.Initialize();
_where.Put((Object)("id"),_selectedrow[(int) (0)]);
_change = new anywheresoftware.b4a.objects.collections.Map();
_change.Initialize();
_change.Put((Object)("ShopName"),(Object)("All Shops"));
_change.Put((Object)("ShopID"),(Object)(0));
_dbutils._updaterecord2(_cstablename,_change,_where);
 };
 };
// Stock column: a picked item updates the description label, the record's StockID and StockName,
// and the View button tag. The row is then re-read to refresh its VAT rate, cost and GP.
if (_gcolindex==4) { 
_lookupin = new b4ja.example.frmlookup();
_targ = new anywheresoftware.b4a.objects.collections.List();
_targ.Initialize();
_cols = new anywheresoftware.b4a.objects.collections.List();
_cols.Initialize();
_cols.Add((Object)("id"));
_cols.Add((Object)("Description"));
_cols.Add((Object)("Pack Size"));
_colstowidth = new anywheresoftware.b4a.objects.collections.List();
_colstowidth.Initialize();
_colstowidth.Add((Object)(0));
_colstowidth.Add((Object)(350));
_colstowidth.Add((Object)(70));
if (_categories.getValue()== null) { 
_lookupin._initialize(ba,_main._mainform,"Stock Items","SELECT clinventory.Barcode, clinventory.Description, clinventory.DefaultUnit FROM clinventory ",_cols,"clinventory.Description",(long) (1),(long) (0),"",__c.False,_colstowidth,"non",__c.False);
 }else {
_lookupin._initialize(ba,_main._mainform,"Stock Items","SELECT clinventory.Barcode, clinventory.Description, clinventory.DefaultUnit FROM clinventory  INNER JOIN clinventorycategories ON clinventory.fGroup = clinventorycategories.id   WHERE  clinventorycategories.Code like '"+BA.ObjectToString(_categories.getValue())+"'",_cols,"clinventory.Description",(long) (1),(long) (0),"",__c.False,_colstowidth,"non",__c.False);
 };
_selectedid = _lookupin._show();
if ((_selectedid).equals("") == false) { 
_selectedrow = (Object[])(_tbllines.getItems().Get(_growindex));
_lbl = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_selectedrow[(int) (4)]));
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
_params.Add((Object)(_selectedid));
_lbl.setText(_main._sqdb.ExecQuerySingleResult2("Select Description from clinventory where id=?",_params));
_where = new anywheresoftware.b4a.objects.collections.Map();
_where.Initialize();
_where.Put((Object)("id"),_selectedrow[(int) (0)]);
_change = new anywheresoftware.b4a.objects.collections.Map();
_change.Initialize();
_change.Put((Object)("StockID"),(Object)(_selectedid));
_change.Put((Object)("StockName"),(Object)(_lbl.getText()));
_dbutils._updaterecord2(_cstablename,_change,_where);
_btn1 = (anywheresoftware.b4j.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_selectedrow[(int) (12)]));
_btn1.setTag((Object)(_selectedid));
_cols.Clear();
_cols.Add(_selectedrow[(int) (0)]);
_dbcon = _main._sqdb.ExecQuery2("SELECT clinventoryspecials.id, clinventoryspecials.ShopName, clinventorycategories.Code, clinventoryspecials.StockID, clinventory.Description, clinventory.CurrentCost, clinventoryshop.AverageCost, clinventory.VatRate, clinventoryspecials.PriceEx, clinventoryspecials.PriceInc, clinventoryspecials.LoyaltyFactor, clinventoryspecials.StartDate, clinventoryspecials.EndDate FROM ((clinventoryspecials LEFT JOIN clinventory ON clinventoryspecials.StockID = clinventory.id) LEFT JOIN clinventoryshop ON (clinventoryspecials.ShopID = clinventoryshop.ShopCode) And (clinventoryspecials.StockID = clinventoryshop.InventoryCode)) LEFT JOIN clinventorycategories ON clinventory.fGroup = clinventorycategories.id WHERE (((clinventoryspecials.id)=?)) ORDER BY clinventoryspecials.StartDate DESC; ",_cols);
while (_dbcon.NextRow()) {
// Slots 8 and 9 are replaced in the same array the table holds, so later saves and GP calculations
// use the new item's VAT rate and cost.
_selectedrow[(int) (8)] = (Object)(_dbcon.GetString("VatRate"));
_selectedrow[(int) (9)] = (Object)(_functions._checknull(_dbcon.GetString("AverageCost"),_dbcon.GetString("CurrentCost")));
_gp = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_selectedrow[(int) (11)]));
try { 
_desclabel = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_selectedrow[(int) (10)]));
// GP is recomputed from the unchanged price: ex price = P - P * r / (r + 100), GP = (1 - cost /
// ex) * 100. A price that fails to parse shows 0.
_p = (double)(Double.parseDouble(_desclabel.getText())-(double)((Double.parseDouble(_desclabel.getText())*BA.ObjectToNumber(_selectedrow[(int) (8)]))/(double)(BA.ObjectToNumber(_selectedrow[(int) (8)])+100)));
_gp.setText(_functions._checkmoney(BA.NumberToString(((1-(BA.ObjectToNumber(_selectedrow[(int) (9)])/(double)_p))*100))));
 } 
       catch (Exception e329) {
			ba.setLastException(e329); 
_gp.setText(_functions._checkmoney(BA.NumberToString(0)));
 };
 }
;
_dbcon.Close();
 };
 };
// Start date column: picks a date on the label, stores it, and copies it into _startdate so that
// specials added next start on the same date.
if (_gcolindex==5) { 
_selectedrow = (Object[])(_tbllines.getItems().Get(_growindex));
_lbl = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_selectedrow[(int) (5)]));
_functions._selectdatelabel(_lbl);
_lbl.setText(_functions._onlydate(_lbl.getText()));
_where = new anywheresoftware.b4a.objects.collections.Map();
_where.Initialize();
_where.Put((Object)("id"),_selectedrow[(int) (0)]);
_change = new anywheresoftware.b4a.objects.collections.Map();
_change.Initialize();
_change.Put((Object)("StartDate"),(Object)(_lbl.getText()));
_startdate.setText(_lbl.getText());
_dbutils._updaterecord2(_cstablename,_change,_where);
 };
// End date column: the same steps as the start date, writing EndDate and _enddate.
if (_gcolindex==6) { 
_selectedrow = (Object[])(_tbllines.getItems().Get(_growindex));
_lbl = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_selectedrow[(int) (6)]));
_functions._selectdatelabel(_lbl);
_lbl.setText(_functions._onlydate(_lbl.getText()));
_where = new anywheresoftware.b4a.objects.collections.Map();
_where.Initialize();
_where.Put((Object)("id"),_selectedrow[(int) (0)]);
_change = new anywheresoftware.b4a.objects.collections.Map();
_change.Initialize();
_change.Put((Object)("EndDate"),(Object)(_lbl.getText()));
_enddate.setText(_lbl.getText());
_dbutils._updaterecord2(_cstablename,_change,_where);
 };
// Loyalty column: _functions._changetablecell edits the cell with the prompt shown. The label text
// is then saved as LoyaltyFactor through _functions._checkdouble, with 1 as its second argument.
if (_gcolindex==7) { 
_functions._changetablecell(_tbllines,_growindex,_gcolindex,"Affect on Loyalty ?");
_selectedrow = (Object[])(_tbllines.getItems().Get(_growindex));
_lbl = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_selectedrow[(int) (7)]));
_where = new anywheresoftware.b4a.objects.collections.Map();
_where.Initialize();
_where.Put((Object)("id"),_selectedrow[(int) (0)]);
_change = new anywheresoftware.b4a.objects.collections.Map();
_change.Initialize();
_change.Put((Object)("LoyaltyFactor"),(Object)(_functions._checkdouble(_lbl.getText(),1)));
_dbutils._updaterecord2(_cstablename,_change,_where);
 };
 break; }
// digit keys append to the price in column 10 and recalculate the GP in column 11
case 2: 
case 3: {
if (_gcolindex==10) { 
_selectedrow = (Object[])(_tbllines.getItems().Get(_growindex));
_desclabel = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_selectedrow[(int) (10)]));
// A lone "0" is cleared first so that typing replaces it: "0" then 5 gives "5", while "12" then 5
// gives "125". The new price lives only in the label until _btnsave_action writes it.
if ((_desclabel.getText()).equals("0")) { 
_desclabel.setText("");};
_desclabel.setText(_desclabel.getText()+"0");
// GP is recomputed only when the text reads as non-zero. Trace: price 115, VAT rate 15 and cost 75
// give an ex price of 115 - 1725 / 115 = 100 and a GP of (1 - 75 / 100) * 100 = 25.
if (_functions._checkdouble(_desclabel.getText(),0)!=0) { 
_p = (double)(Double.parseDouble(_desclabel.getText())-(double)((Double.parseDouble(_desclabel.getText())*BA.ObjectToNumber(_selectedrow[(int) (8)]))/(double)(BA.ObjectToNumber(_selectedrow[(int) (8)])+100)));
_gp = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_selectedrow[(int) (11)]));
_gp.setText(_functions._checkmoney(BA.NumberToString(((1-(BA.ObjectToNumber(_selectedrow[(int) (9)])/(double)_p))*100))));
 };
 };
 break; }
case 4: 
// Each digit case from here to case 21 repeats the 0-key steps with its own digit.
case 5: {
if (_gcolindex==10) { 
_selectedrow = (Object[])(_tbllines.getItems().Get(_growindex));
_desclabel = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_selectedrow[(int) (10)]));
if ((_desclabel.getText()).equals("0")) { 
_desclabel.setText("");};
_desclabel.setText(_desclabel.getText()+"1");
if (_functions._checkdouble(_desclabel.getText(),0)!=0) { 
_p = (double)(Double.parseDouble(_desclabel.getText())-(double)((Double.parseDouble(_desclabel.getText())*BA.ObjectToNumber(_selectedrow[(int) (8)]))/(double)(BA.ObjectToNumber(_selectedrow[(int) (8)])+100)));
_gp = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_selectedrow[(int) (11)]));
_gp.setText(_functions._checkmoney(BA.NumberToString(((1-(BA.ObjectToNumber(_selectedrow[(int) (9)])/(double)_p))*100))));
 };
 };
 break; }
case 6: 
case 7: {
if (_gcolindex==10) { 
_selectedrow = (Object[])(_tbllines.getItems().Get(_growindex));
_desclabel = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_selectedrow[(int) (10)]));
if ((_desclabel.getText()).equals("0")) { 
_desclabel.setText("");};
_desclabel.setText(_desclabel.getText()+"2");
if (_functions._checkdouble(_desclabel.getText(),0)!=0) { 
_p = (double)(Double.parseDouble(_desclabel.getText())-(double)((Double.parseDouble(_desclabel.getText())*BA.ObjectToNumber(_selectedrow[(int) (8)]))/(double)(BA.ObjectToNumber(_selectedrow[(int) (8)])+100)));
_gp = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_selectedrow[(int) (11)]));
_gp.setText(_functions._checkmoney(BA.NumberToString(((1-(BA.ObjectToNumber(_selectedrow[(int) (9)])/(double)_p))*100))));
 };
 };
 break; }
case 8: 
case 9: {
if (_gcolindex==10) { 
_selectedrow = (Object[])(_tbllines.getItems().Get(_growindex));
_desclabel = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_selectedrow[(int) (10)]));
if ((_desclabel.getText()).equals("0")) { 
_desclabel.setText("");};
_desclabel.setText(_desclabel.getText()+"3");
if (_functions._checkdouble(_desclabel.getText(),0)!=0) { 
_p = (double)(Double.parseDouble(_desclabel.getText())-(double)((Double.parseDouble(_desclabel.getText())*BA.ObjectToNumber(_selectedrow[(int) (8)]))/(double)(BA.ObjectToNumber(_selectedrow[(int) (8)])+100)));
_gp = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_selectedrow[(int) (11)]));
_gp.setText(_functions._checkmoney(BA.NumberToString(((1-(BA.ObjectToNumber(_selectedrow[(int) (9)])/(double)_p))*100))));
 };
 };
 break; }
case 10: 
case 11: {
if (_gcolindex==10) { 
_selectedrow = (Object[])(_tbllines.getItems().Get(_growindex));
_desclabel = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_selectedrow[(int) (10)]));
if ((_desclabel.getText()).equals("0")) { 
_desclabel.setText("");};
_desclabel.setText(_desclabel.getText()+"4");
if (_functions._checkdouble(_desclabel.getText(),0)!=0) { 
_p = (double)(Double.parseDouble(_desclabel.getText())-(double)((Double.parseDouble(_desclabel.getText())*BA.ObjectToNumber(_selectedrow[(int) (8)]))/(double)(BA.ObjectToNumber(_selectedrow[(int) (8)])+100)));
_gp = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_selectedrow[(int) (11)]));
_gp.setText(_functions._checkmoney(BA.NumberToString(((1-(BA.ObjectToNumber(_selectedrow[(int) (9)])/(double)_p))*100))));
 };
 };
 break; }
case 12: 
case 13: {
if (_gcolindex==10) { 
_selectedrow = (Object[])(_tbllines.getItems().Get(_growindex));
_desclabel = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_selectedrow[(int) (10)]));
if ((_desclabel.getText()).equals("0")) { 
_desclabel.setText("");};
_desclabel.setText(_desclabel.getText()+"5");
if (_functions._checkdouble(_desclabel.getText(),0)!=0) { 
_p = (double)(Double.parseDouble(_desclabel.getText())-(double)((Double.parseDouble(_desclabel.getText())*BA.ObjectToNumber(_selectedrow[(int) (8)]))/(double)(BA.ObjectToNumber(_selectedrow[(int) (8)])+100)));
_gp = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_selectedrow[(int) (11)]));
_gp.setText(_functions._checkmoney(BA.NumberToString(((1-(BA.ObjectToNumber(_selectedrow[(int) (9)])/(double)_p))*100))));
 };
 };
 break; }
case 14: 
case 15: {
if (_gcolindex==10) { 
_selectedrow = (Object[])(_tbllines.getItems().Get(_growindex));
_desclabel = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_selectedrow[(int) (10)]));
if ((_desclabel.getText()).equals("0")) { 
_desclabel.setText("");};
_desclabel.setText(_desclabel.getText()+"6");
if (_functions._checkdouble(_desclabel.getText(),0)!=0) { 
_p = (double)(Double.parseDouble(_desclabel.getText())-(double)((Double.parseDouble(_desclabel.getText())*BA.ObjectToNumber(_selectedrow[(int) (8)]))/(double)(BA.ObjectToNumber(_selectedrow[(int) (8)])+100)));
_gp = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_selectedrow[(int) (11)]));
_gp.setText(_functions._checkmoney(BA.NumberToString(((1-(BA.ObjectToNumber(_selectedrow[(int) (9)])/(double)_p))*100))));
 };
 };
 break; }
case 16: 
case 17: {
if (_gcolindex==10) { 
_selectedrow = (Object[])(_tbllines.getItems().Get(_growindex));
_desclabel = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_selectedrow[(int) (10)]));
if ((_desclabel.getText()).equals("0")) { 
_desclabel.setText("");};
if ((_desclabel.getText()).equals("0")) { 
_desclabel.setText("");};
_desclabel.setText(_desclabel.getText()+"7");
if (_functions._checkdouble(_desclabel.getText(),0)!=0) { 
_p = (double)(Double.parseDouble(_desclabel.getText())-(double)((Double.parseDouble(_desclabel.getText())*BA.ObjectToNumber(_selectedrow[(int) (8)]))/(double)(BA.ObjectToNumber(_selectedrow[(int) (8)])+100)));
_gp = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_selectedrow[(int) (11)]));
_gp.setText(_functions._checkmoney(BA.NumberToString(((1-(BA.ObjectToNumber(_selectedrow[(int) (9)])/(double)_p))*100))));
 };
 };
 break; }
case 18: 
case 19: {
if (_gcolindex==10) { 
_selectedrow = (Object[])(_tbllines.getItems().Get(_growindex));
_desclabel = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_selectedrow[(int) (10)]));
if ((_desclabel.getText()).equals("0")) { 
_desclabel.setText("");};
_desclabel.setText(_desclabel.getText()+"8");
if (_functions._checkdouble(_desclabel.getText(),0)!=0) { 
_p = (double)(Double.parseDouble(_desclabel.getText())-(double)((Double.parseDouble(_desclabel.getText())*BA.ObjectToNumber(_selectedrow[(int) (8)]))/(double)(BA.ObjectToNumber(_selectedrow[(int) (8)])+100)));
_gp = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_selectedrow[(int) (11)]));
_gp.setText(_functions._checkmoney(BA.NumberToString(((1-(BA.ObjectToNumber(_selectedrow[(int) (9)])/(double)_p))*100))));
 };
 };
 break; }
case 20: 
case 21: {
if (_gcolindex==10) { 
_selectedrow = (Object[])(_tbllines.getItems().Get(_growindex));
_desclabel = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_selectedrow[(int) (10)]));
if ((_desclabel.getText()).equals("0")) { 
_desclabel.setText("");};
_desclabel.setText(_desclabel.getText()+"9");
if (_functions._checkdouble(_desclabel.getText(),0)!=0) { 
_p = (double)(Double.parseDouble(_desclabel.getText())-(double)((Double.parseDouble(_desclabel.getText())*BA.ObjectToNumber(_selectedrow[(int) (8)]))/(double)(BA.ObjectToNumber(_selectedrow[(int) (8)])+100)));
_gp = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_selectedrow[(int) (11)]));
_gp.setText(_functions._checkmoney(BA.NumberToString(((1-(BA.ObjectToNumber(_selectedrow[(int) (9)])/(double)_p))*100))));
 };
 };
 break; }
case 22: {
// backspace removes the last character of the price
if (_gcolindex==10) { 
_selectedrow = (Object[])(_tbllines.getItems().Get(_growindex));
_desclabel = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_selectedrow[(int) (10)]));
_jstringfunctions = new b4j.example.jstringfunctions();
_jstringfunctions._initialize(ba);
// Trace: "12.5" becomes "12.", and its GP is recomputed if it reads as non-zero; an empty price is
// left unchanged.
if (_jstringfunctions._len(_desclabel.getText())>0) { 
_desclabel.setText(_jstringfunctions._left(_desclabel.getText(),(long) (_jstringfunctions._len(_desclabel.getText())-1L)));
if (_functions._checkdouble(_desclabel.getText(),0)!=0) { 
_p = (double)(Double.parseDouble(_desclabel.getText())-(double)((Double.parseDouble(_desclabel.getText())*BA.ObjectToNumber(_selectedrow[(int) (8)]))/(double)(BA.ObjectToNumber(_selectedrow[(int) (8)])+100)));
_gp = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_selectedrow[(int) (11)]));
_gp.setText(_functions._checkmoney(BA.NumberToString(((1-(BA.ObjectToNumber(_selectedrow[(int) (9)])/(double)_p))*100))));
 };
 };
 };
 break; }
case 23: {
// escape clears the price
if (_gcolindex==10) { 
_selectedrow = (Object[])(_tbllines.getItems().Get(_growindex));
_desclabel = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_selectedrow[(int) (10)]));
// Unlike the other price edits, this one does not recompute the GP label.
_desclabel.setText("");
 };
 break; }
case 24: 
case 25: {
if (_gcolindex==10) { 
_selectedrow = (Object[])(_tbllines.getItems().Get(_growindex));
_desclabel = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_selectedrow[(int) (10)]));
if ((_desclabel.getText()).equals("0")) { 
_desclabel.setText("");};
// Both the numpad decimal key and the period key append a point, so "0" followed by a point gives
// ".".
_desclabel.setText(_desclabel.getText()+".");
if (_functions._checkdouble(_desclabel.getText(),0)!=0) { 
_p = (double)(Double.parseDouble(_desclabel.getText())-(double)((Double.parseDouble(_desclabel.getText())*BA.ObjectToNumber(_selectedrow[(int) (8)]))/(double)(BA.ObjectToNumber(_selectedrow[(int) (8)])+100)));
_gp = (anywheresoftware.b4j.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_selectedrow[(int) (11)]));
_gp.setText(_functions._checkmoney(BA.NumberToString(((1-(BA.ObjectToNumber(_selectedrow[(int) (9)])/(double)_p))*100))));
 };
 };
 break; }
default: {
 break; }
}
;
 break; }
default: {
 break; }
}
;
 } 
       catch (Exception e493) {
			ba.setLastException(e493); 
anywheresoftware.b4a.keywords.Common.LogImpl("3290521582",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Runs after the interval set in _btnsave_action. Disabling the timer makes each start a single
 * tick, and a single space empties the feedback label.
 */
public String  _updatetimer_tick() throws Exception{
_updatesavelabel.setEnabled(__c.False);
_lblfeedback.setText(" ");
return "";
}

/**
 * Fast path for events: it records the sender so that Sender(ba) works, and dispatches PNL_RESIZE
 * directly with its two numeric arguments. Every other sub name returns SubNotFound, leaving the
 * call to the BA's own handling.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE")) {
return _pnl_resize(((Number) args[0]).doubleValue(), ((Number) args[1]).doubleValue());
}
return BA.SubDelegator.SubNotFound;
}
}
