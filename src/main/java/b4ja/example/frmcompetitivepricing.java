package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements SubDelegator so that the framework can reach PNL_RESIZE directly through callSub at
 * the end of the class.
 */
public class frmcompetitivepricing extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the map from sub names to Methods is loaded by reflection for the first instance
     * only, and every later instance's BA is given the same map.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA only when none exists yet, so a second call keeps the existing
     * BA. The globals setup below still runs on every call.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmcompetitivepricing", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
            
        }
        // Runs the field setup in _class_globals: through reflection in shell mode, and as the
        // class_globals event otherwise. Because this step runs on every call, a repeated
        // _initialize replaces every wrapper field with a fresh object.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", frmcompetitivepricing.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4j.objects.JFX _fx = null;
    public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
    /**
     * _growindex and _gcolindex hold the cell last reported by _tbllines_selectedcellchanged. Both
     * load methods reset them to -1, and since -1 never equals 10, the price editor in
     * _tbllinesevent_event does nothing until a new cell is selected.
     */
    public int _growindex = 0;
    public int _gcolindex = 0;
    public Object _gcell = null;
    /**
     * The table that every _updaterecord2 call in this class writes to; _class_globals sets it to
     * clpricematrix.
     */
    public String _cstablename = "";
    public String _csformsec = "";
    public anywheresoftware.b4j.objects.ComboBoxWrapper _categories = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnallcategories = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _shops = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnallshops = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _tbllines = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
    public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnprocess = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnprint = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _pricelist = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnallpricelist = null;
    /**
     * True from a Control key press until its release. Both key handlers set and clear it, and the
     * Ctrl+S and Ctrl+P shortcuts in _tbllinesevent_event test it.
     */
    public boolean _ctrlhooked = false;
    /**
     * Inventory viewer object. _class_globals creates it, but _inventoryview_action initializes it
     * only the first time it is needed.
     */
    public frminventoryview _i_view = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnacceptsuggested = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnprintlabels = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnspecials = null;
    /**
     * One-shot timer. _btnsave_action arms it for 4000 ms, and _updatetimer_tick disables it and
     * blanks the feedback label.
     */
    public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
    public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
    public b4j.example.dateutils _dateutils = null;
    public b4j.example.httputils2service _httputils2service = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;
    public dbutilssqlite _dbutilssqlite = null;
    public mdnupay _mdnupay = null;
    /**
     * Appends one table row built from the string columns of a query row. Slots 0 to 8 keep the
     * raw strings, and slot 9 holds the suggested incl price. Slot 10 is a blue Label showing the
     * current incl price, slot 11 a Label with the current GP, and slot 12 a "..." button.
     * _priceexcl is used only to compute the GP.
     */
    public String  _addrow(String _id,String _shopcode,String _categorycode,String _pricecode,String _invcode,String _invdesc,String _costex,String _targetgp,String _vatrate,String _priceexcl,String _inclprice,String _suggestedpriceexcl,String _suggestedpriceincl) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _currentgp = null;
anywheresoftware.b4j.objects.LabelWrapper _inclpriceedit = null;
anywheresoftware.b4j.objects.ButtonWrapper _inventoryview = null;
_currentgp = new anywheresoftware.b4j.objects.LabelWrapper();
_currentgp.Initialize(ba,"");
// current gross profit percentage from cost and price excl
try {
// Example: a cost of 60 and a price excl of 80 give (1 - 0.75) * 100 = 25.
_currentgp.setText(_functions._checkmoney(BA.NumberToString((1.0-Double.parseDouble(_costex)/Double.parseDouble(_priceexcl))*100.0)));
 } 
       catch (Exception e) {
			// A null or unparsable cost or price makes parseDouble throw. The row is still added,
			// and its GP is shown as 0.
			ba.setLastException(e);
_currentgp.setText(_functions._checkmoney(BA.NumberToString(0)));
 };
_inclpriceedit = new anywheresoftware.b4j.objects.LabelWrapper();
_inclpriceedit.Initialize(ba,"InclPrice");
_inclpriceedit.setStyle("-fx-text-fill: Blue;");
_inclpriceedit.setText(_inclprice);
// The tag keeps the price as loaded, while the text changes as keys are typed. _btnsave_action
// hands this label to _functions._checklabelchanges to decide whether the row is written.
_inclpriceedit.setTag(_inclprice);
_inventoryview = new anywheresoftware.b4j.objects.ButtonWrapper();
_inventoryview.Initialize(ba,"InventoryView");
_inventoryview.setText("...");
// Tagged with the inventory code. _inventoryview_action reads this tag both as the id of the item
// to open and as the key that finds every row of the same item.
_inventoryview.setTag(_invcode);
// Slots 10 to 12 hold the JavaFX nodes themselves rather than text, which is why the other methods
// cast them back to Label or Button.
_tbllines.getItems().Add(new Object[]{_id,_shopcode,_categorycode,_pricecode,_invcode,_invdesc,_costex,_targetgp,_vatrate,_functions._checkmoney(_suggestedpriceincl),(Object)(_inclpriceedit.getObject()),(Object)(_currentgp.getObject()),(Object)(_inventoryview.getObject())});
return "";
}
/**
 * Copies each row's suggested incl price into its editable price label and recomputes that row's
 * GP. The change is on screen only; nothing reaches the database until _btnsave_action runs.
 */
public String  _btnacceptsuggested_action() throws Exception{
int _r = 0;
Object[] _s = null;
anywheresoftware.b4j.objects.LabelWrapper _ll = null;
double _costx = 0;
// A single wrapper is pointed with setObject at each row's labels in turn, instead of a new
// wrapper being made per row.
_ll = new anywheresoftware.b4j.objects.LabelWrapper();
_costx = 0;
{
final int step6 = 1;
final int limit6 = (int) (_tbllines.getItems().getSize()-1);
_r = (int) (0) ;
for (;_r <= limit6 ;_r = _r + step6 ) {
_s = (Object[])(_tbllines.getItems().Get(_r));
// column 9 holds the suggested price incl
if (_functions._checkdouble(BA.ObjectToString(_s[(int) (9)]),0)>0) { 
// Only rows whose suggestion reads above 0 through _checkdouble reach this point; all other rows
// keep their current price and GP.
_ll.setObject((javafx.scene.control.Label)(_s[(int) (10)]));
_ll.setText(BA.NumberToString(_functions._checkdouble(BA.ObjectToString(_s[(int) (9)]),0)));
// _costx here is the price excl: the incl price minus its VAT share, incl*rate/(rate+100).
// Example: 114.99 at rate 15 has a VAT share of about 15.00, leaving about 99.99.
_costx = Double.parseDouble(_ll.getText())-(Double.parseDouble(_ll.getText())*BA.ObjectToNumber(_s[(int) (8)])/(double)(BA.ObjectToNumber(_s[(int) (8)])+100));
_ll.setObject((javafx.scene.control.Label)(_s[(int) (11)]));
// The GP is taken against the cost in slot 6. A cost of 60 against 99.99 gives (1 - 0.6001) * 100,
// about 39.99.
_ll.setText(_functions._checkmoney(BA.NumberToString((1-BA.ObjectToNumber(_s[(int) (6)])/(double)_costx)*100.0)));
 }
 }
};
return "";
}
/**
 * With a null category value, _poplines binds '%' to the category LIKE, so every category is
 * listed.
 */
public String  _btnallcategories_action() throws Exception{
_categories.setValue(anywheresoftware.b4a.keywords.Common.Null);
_poplines();
return "";
}
/**
 * With a null price-list value, _poplines binds '%' to the price-list LIKE.
 */
public String  _btnallpricelist_action() throws Exception{
_pricelist.setValue(anywheresoftware.b4a.keywords.Common.Null);
_poplines();
return "";
}
/**
 * _poplines takes its shop filter from _main._csshopname. The cleared value here matters to
 * _poplinesspecials, which binds '%' when _shops is null.
 */
public String  _btnallshops_action() throws Exception{
_shops.setValue(anywheresoftware.b4a.keywords.Common.Null);
_poplines();
return "";
}
/**
 * Exports every Updated=1 row of the default price list (joined through
 * tblversion.DefaultPriceList), across all shops and in shop and description order, to a workbook.
 * The workbook is saved in the app directory and opened as an external document.
 */
public String  _btnprint_action() throws Exception{
anywheresoftware.b4j.objects.PoiWorkbookWrapper _poiworkbook = null;
anywheresoftware.b4j.objects.PoiSheetWrapper _sh = null;
anywheresoftware.b4j.objects.PoiCellStyleWrapper _style = null;
anywheresoftware.b4j.objects.PoiCellStyleWrapper _stylecenturyblack = null;
anywheresoftware.b4j.objects.PoiCellStyleWrapper _stylecenturysmall = null;
anywheresoftware.b4j.objects.PoiCellStyleWrapper _styletitle = null;
anywheresoftware.b4j.objects.PoiFontWrapper _fnt1 = null;
anywheresoftware.b4j.objects.PoiFontWrapper _fnt2 = null;
anywheresoftware.b4j.objects.PoiRowWrapper _r = null;
anywheresoftware.b4j.objects.PoiCellWrapper _c = null;
int _irow = 0;
anywheresoftware.b4j.objects.TableViewWrapper _tblall = null;
anywheresoftware.b4a.objects.collections.List _ctypes = null;
Object[] _s = null;
_poiworkbook = new anywheresoftware.b4j.objects.PoiWorkbookWrapper();
_poiworkbook.InitializeNew(anywheresoftware.b4a.keywords.Common.False);
// The sheet name and the header texts are passed through the translator, so they follow the user's
// language.
_sh = _poiworkbook.AddSheet(_main._lt._dot(("Prices")),0);
_fnt1 = new anywheresoftware.b4j.objects.PoiFontWrapper();
_fnt1.Initialize(_poiworkbook);
_fnt1.setBold(anywheresoftware.b4a.keywords.Common.False);
_fnt1.setSize((short) (12));
_fnt2 = new anywheresoftware.b4j.objects.PoiFontWrapper();
_fnt2.Initialize(_poiworkbook);
_fnt2.setBold(anywheresoftware.b4a.keywords.Common.False);
_fnt2.setSize((short) (10));
_styletitle = new anywheresoftware.b4j.objects.PoiCellStyleWrapper();
_styletitle.Initialize(_poiworkbook);
_styletitle.SetFont(_fnt1);
_styletitle.setHorizontalAlignment(_styletitle.HORIZONTAL_CENTER);
_styletitle.setBorderBottom(_styletitle.BORDER_THIN);
_styletitle.setVerticalAlignment(_styletitle.VERTICAL_CENTER);
_style = new anywheresoftware.b4j.objects.PoiCellStyleWrapper();
_style.Initialize(_poiworkbook);
_style.setHorizontalAlignment(_style.HORIZONTAL_LEFT);
_stylecenturyblack = new anywheresoftware.b4j.objects.PoiCellStyleWrapper();
_stylecenturyblack.Initialize(_poiworkbook);
_stylecenturyblack.setHorizontalAlignment(_stylecenturyblack.HORIZONTAL_RIGHT);
_stylecenturysmall = new anywheresoftware.b4j.objects.PoiCellStyleWrapper();
_stylecenturysmall.Initialize(_poiworkbook);
_stylecenturysmall.setHorizontalAlignment(_stylecenturysmall.HORIZONTAL_RIGHT);
_stylecenturysmall.SetFont(_fnt2);
_irow = (int) (0);
// Rows are created at _irow+1, so the header lands at index 1 and the data rows start at index 2,
// leaving index 0 empty.
_r = _sh.CreateRow((int) (_irow+1));
_c = _r.CreateCellString((int) (0),_main._lt._dot(("Shop")));
_c.setCellStyle(_style);
_c = _r.CreateCellString((int) (1),_main._lt._dot(("Item")));
_c.setCellStyle(_style);
_c = _r.CreateCellString((int) (2),_main._lt._dot(("Pack Size")));
_c.setCellStyle(_style);
_c = _r.CreateCellString((int) (3),_main._lt._dot(("Price Incl")));
_c.setCellStyle(_style);
// Column 1 holds the item description and is the widest of the four.
_sh.SetColumnWidth((int) (0),(int) (5600));
_sh.SetColumnWidth((int) (1),(int) (12600));
_sh.SetColumnWidth((int) (2),(int) (3150));
_sh.SetColumnWidth((int) (3),(int) (3080));
_irow = (int) (_irow+1);
_tblall = new anywheresoftware.b4j.objects.TableViewWrapper();
_tblall.Initialize(ba,"TheTable");
_ctypes = new anywheresoftware.b4a.objects.collections.List();
_ctypes.Initialize();
// Holds one entry per column of the SELECT below, four in all, and each entry is 2; the list is
// passed to _functions._filltable with the query.
_ctypes.Add((Object)(2));
_ctypes.Add((Object)(2));
_ctypes.Add((Object)(2));
_ctypes.Add((Object)(2));
// Fills _tblall, a TableView made only for this export. The query takes no parameters, so unlike
// the labels export it is not limited to the current shop or category.
_functions._filltable("SELECT clshops.Code, clinventory.Description, clinventory.DefaultUnit, clpricematrix.PriceIncl FROM ((clpricematrix INNER JOIN tblversion ON clpricematrix.PriceListCode = tblversion.DefaultPriceList) INNER JOIN clinventory ON clpricematrix.InventoryCode = clinventory.id) INNER JOIN clshops ON clpricematrix.StoreCode = clshops.id WHERE (((clpricematrix.Updated)=1)) ORDER BY clshops.Code, clinventory.Description;",_tblall,_ctypes,(long) (0));
{
final BA.IterableList group70 = _tblall.getItems();
final int groupLen70 = group70.getSize();
int index70 = 0;
for (; index70 < groupLen70;index70++){
_s = (Object[])(group70.Get(index70));
_r = _sh.CreateRow((int) (_irow+1));
// Each result column goes to the sheet cell of the same position, converted to text.
_c = _r.CreateCellString((int) (0),BA.ObjectToString(_s[(int) (0)]));
_c.setCellStyle(_style);
_c = _r.CreateCellString((int) (1),BA.ObjectToString(_s[(int) (1)]));
_c.setCellStyle(_style);
_c = _r.CreateCellString((int) (2),BA.ObjectToString(_s[(int) (2)]));
_c.setCellStyle(_style);
_c = _r.CreateCellString((int) (3),BA.ObjectToString(_s[(int) (3)]));
_c.setCellStyle(_style);
_irow = (int) (_irow+1);
 }
};
// Uses the same file name as _btnprintlabels_action, so each export replaces the file the other
// one left in the app directory.
_poiworkbook.Save(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"PriceList.xls");
_poiworkbook.Close();
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"PriceList.xls"));
return "";
}
/**
 * Lays out price labels, two per sheet row. It covers the Updated=1 rows of the default price list
 * for the current shop and the chosen category, limited to items with includeasdynamicpricing =
 * 'Yes'.
 */
public String  _btnprintlabels_action() throws Exception{
anywheresoftware.b4j.objects.PoiWorkbookWrapper _poiworkbook = null;
anywheresoftware.b4j.objects.PoiSheetWrapper _sh = null;
anywheresoftware.b4j.objects.PoiCellStyleWrapper _styletitle = null;
anywheresoftware.b4j.objects.PoiCellStyleWrapper _stylesubtitle = null;
anywheresoftware.b4j.objects.PoiCellStyleWrapper _stylepercentage = null;
anywheresoftware.b4j.objects.PoiFontWrapper _fntmain = null;
anywheresoftware.b4j.objects.PoiFontWrapper _fntdesc = null;
anywheresoftware.b4j.objects.PoiFontWrapper _fntpercentage = null;
anywheresoftware.b4j.objects.PoiRowWrapper _r = null;
anywheresoftware.b4j.objects.PoiCellWrapper _c = null;
int _ccol = 0;
anywheresoftware.b4j.objects.TableViewWrapper _tblall = null;
anywheresoftware.b4a.objects.collections.List _ctypes = null;
anywheresoftware.b4a.objects.collections.List _params = null;
int _crow = 0;
Object[] _s = null;
_poiworkbook = new anywheresoftware.b4j.objects.PoiWorkbookWrapper();
_poiworkbook.InitializeNew(anywheresoftware.b4a.keywords.Common.False);
_sh = _poiworkbook.AddSheet(_main._lt._dot(("Prices")),0);
_fntmain = new anywheresoftware.b4j.objects.PoiFontWrapper();
_fntmain.Initialize(_poiworkbook);
_fntmain.setBold(anywheresoftware.b4a.keywords.Common.True);
_fntmain.setSize((short) (36));
_fntdesc = new anywheresoftware.b4j.objects.PoiFontWrapper();
_fntdesc.Initialize(_poiworkbook);
_fntdesc.setBold(anywheresoftware.b4a.keywords.Common.True);
_fntdesc.setSize((short) (14));
_fntpercentage = new anywheresoftware.b4j.objects.PoiFontWrapper();
_fntpercentage.Initialize(_poiworkbook);
_fntpercentage.setName("Wingdings 3");
_fntpercentage.setBold(anywheresoftware.b4a.keywords.Common.True);
_fntpercentage.setSize((short) (48));
_styletitle = new anywheresoftware.b4j.objects.PoiCellStyleWrapper();
_styletitle.Initialize(_poiworkbook);
_styletitle.SetFont(_fntmain);
_styletitle.setHorizontalAlignment(_styletitle.HORIZONTAL_CENTER);
_styletitle.setVerticalAlignment(_styletitle.VERTICAL_CENTER);
_styletitle.setBorderBottom(_styletitle.BORDER_THIN);
_styletitle.setBorderLeft(_styletitle.BORDER_THIN);
_styletitle.setBorderTop(_styletitle.BORDER_THIN);
_styletitle.setBorderRight(_styletitle.BORDER_THIN);
_stylesubtitle = new anywheresoftware.b4j.objects.PoiCellStyleWrapper();
_stylesubtitle.Initialize(_poiworkbook);
_stylesubtitle.SetFont(_fntdesc);
_stylesubtitle.setHorizontalAlignment(_stylesubtitle.HORIZONTAL_CENTER);
_stylesubtitle.setVerticalAlignment(_styletitle.VERTICAL_CENTER);
_stylesubtitle.setBorderBottom(_styletitle.BORDER_THIN);
_stylesubtitle.setBorderLeft(_styletitle.BORDER_THIN);
_stylesubtitle.setBorderTop(_styletitle.BORDER_THIN);
_stylesubtitle.setBorderRight(_styletitle.BORDER_THIN);
_stylesubtitle.setWrapText(anywheresoftware.b4a.keywords.Common.True);
_stylepercentage = new anywheresoftware.b4j.objects.PoiCellStyleWrapper();
_stylepercentage.Initialize(_poiworkbook);
_stylepercentage.SetFont(_fntpercentage);
_stylepercentage.setHorizontalAlignment(_stylepercentage.HORIZONTAL_CENTER);
_stylepercentage.setVerticalAlignment(_styletitle.VERTICAL_CENTER);
_stylepercentage.setBorderBottom(_styletitle.BORDER_THIN);
_stylepercentage.setBorderLeft(_styletitle.BORDER_THIN);
_stylepercentage.setBorderTop(_styletitle.BORDER_THIN);
_stylepercentage.setBorderRight(_styletitle.BORDER_THIN);
// Columns 0-2 and 4-6 form two identical label blocks (symbol, price, description), and the narrow
// column 3 separates them.
_sh.SetColumnWidth((int) (0),(int) (1400));
_sh.SetColumnWidth((int) (1),(int) (4900));
_sh.SetColumnWidth((int) (2),(int) (5600));
_sh.SetColumnWidth((int) (3),(int) (350));
_sh.SetColumnWidth((int) (4),(int) (1400));
_sh.SetColumnWidth((int) (5),(int) (4900));
_sh.SetColumnWidth((int) (6),(int) (5600));
_tblall = new anywheresoftware.b4j.objects.TableViewWrapper();
_tblall.Initialize(ba,"TheTable");
_ctypes = new anywheresoftware.b4a.objects.collections.List();
_ctypes.Initialize();
_ctypes.Add((Object)(2));
_ctypes.Add((Object)(2));
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
// The first ? binds the current shop code and the second binds the chosen category code, or '%'
// when no category is chosen.
_params.Add((Object)(_main._csshopname));
if (_categories.getValue() == null) {
_params.Add((Object)("%"));
 }else {
_params.Add(_categories.getValue());
 };
_functions._filltable2("SELECT clpricematrix.PriceIncl, clinventory.Description FROM clpricematrix INNER JOIN clinventory ON clpricematrix.InventoryCode = clinventory.id INNER JOIN clshops ON clpricematrix.StoreCode = clshops.id INNER JOIN clinventorycategories ON clpricematrix.InvCatCode = clinventorycategories.id INNER JOIN tblversion ON clpricematrix.PriceListCode = tblversion.DefaultPriceList WHERE clshops.Code LIKE ? AND clinventorycategories.Code LIKE ? AND clpricematrix.Updated = '1'AND clinventory.includeasdynamicpricing = 'Yes' ",_tblall,_ctypes,(long) (0),_params);
_r = new anywheresoftware.b4j.objects.PoiRowWrapper();
// Starting _ccol at 4 sends the first item into the new-row branch.
_ccol = (int) (4);
_crow = (int) (0);
// two labels per row: columns 0-2 on the left, 4-6 on the right
{
final BA.IterableList group79 = _tblall.getItems();
final int groupLen79 = group79.getSize();
int index79 = 0;
for (; index79 < groupLen79;index79++){
_s = (Object[])(group79.Get(index79));
// Trace: item 1 sees 4, resets _ccol to 0, raises _crow to 1 and creates sheet row 2. Item 2 sees
// 0 and fills columns 4-6 of that same row. Item 3 sees 4 again and starts sheet row 3.
if (_ccol==4) { 
_ccol = (int) (0);
_crow = (int) (_crow+1);
_r = _sh.CreateRow((int) (_crow+1));
_r.setHeight((float) (70));
// The cell holds a single character drawn in the Wingdings 3 font at size 48.
_c = _r.CreateCellString(_ccol,"h");
_c.setCellStyle(_stylepercentage);
// Query column 0 is the incl price, shown in the large bordered title style; column 1 is the
// description, shown in the smaller style that wraps text.
_c = _r.CreateCellString((int) (_ccol+1),BA.ObjectToString(_s[(int) (0)]));
_c.setCellStyle(_styletitle);
_c = _r.CreateCellString((int) (_ccol+2),BA.ObjectToString(_s[(int) (1)]));
_c.setCellStyle(_stylesubtitle);
 }else {
_ccol = (int) (4);
_c = _r.CreateCellString(_ccol,"h");
_c.setCellStyle(_stylepercentage);
_c = _r.CreateCellString((int) (_ccol+1),BA.ObjectToString(_s[(int) (0)]));
_c.setCellStyle(_styletitle);
_c = _r.CreateCellString((int) (_ccol+2),BA.ObjectToString(_s[(int) (1)]));
_c.setCellStyle(_stylesubtitle);
 }
;
 }
};
_poiworkbook.Save(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"PriceList.xls");
_poiworkbook.Close();
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"PriceList.xls"));
return "";
}
/**
 * Finalizes the listed rows. It saves first, asks for confirmation, and then resets Updated,
 * FlaggedForPriceChenge and OnSpecial on every row in the table, whether or not the row's price
 * changed.
 */
public String  _btnprocess_action() throws Exception{
Object[] _s = null;
anywheresoftware.b4a.objects.collections.Map _wdic = null;
anywheresoftware.b4a.objects.collections.Map _udic = null;
int _r = 0;
frmdialog _dlg = null;
// The save returns false only when _checkprices has found a price that reads as 0 and has already
// shown its dialog, so processing stops before the confirmation is asked.
if (_btnsave_action()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,_main._lt._dot(("Confirm Process")),_main._lt._dot(("Are you sure you want to Process these Price changes?")),"l");
// A false answer from the dialog ends the method, leaving the database as the save left it.
if (BA.ObjectToBoolean(_dlg._show())==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
try {
// All flag resets share one transaction: either every row is reset or, after the rollback below,
// none is. The price writes of the save above are not part of it.
_main._sqdb.BeginTransaction();
_wdic = new anywheresoftware.b4a.objects.collections.Map();
_udic = new anywheresoftware.b4a.objects.collections.Map();
{
final int step8 = 1;
final int limit8 = (int) (_tbllines.getItems().getSize()-1);
_r = (int) (0) ;
for (;_r <= limit8 ;_r = _r + step8 ) {
_s = (Object[])(_tbllines.getItems().Get(_r));
// Initialize gives a fresh empty map on each pass, so no key from the previous row carries over
// into this row's WHERE or SET.
_wdic.Initialize();
_wdic.Put((Object)("id"),_s[(int) (0)]);
_udic.Initialize();
_udic.Put((Object)("Updated"),(Object)(0));
_udic.Put((Object)("FlaggedForPriceChenge"),(Object)(0));
_udic.Put((Object)("OnSpecial"),(Object)(0));
_dbutils._updaterecord2(_cstablename,_udic,_wdic);
 }
};
_main._sqdb.TransactionSuccessful();
 } 
       catch (Exception e) {
			ba.setLastException(e);
// The rollback undoes only the flag resets; the prices written by _btnsave_action stay. The dialog
// that follows shows no detail of the exception.
_main._sqdb.Rollback();
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_dlg._show();
 };
// Reloads the table after both success and failure, so the labels show what was read back rather
// than what was typed.
_poplines();
return "";
}
/**
 * Returns false and writes nothing when _checkprices rejects any row, because that check covers
 * all rows before the first update. Otherwise it writes the changed rows and returns true.
 */
public boolean  _btnsave_action() throws Exception{
Object[] _s = null;
anywheresoftware.b4a.objects.collections.Map _wdic = null;
anywheresoftware.b4a.objects.collections.Map _udic = null;
anywheresoftware.b4j.objects.LabelWrapper _ll = null;
int _r = 0;
double _vatx = 0;
if (_checkprices()==anywheresoftware.b4a.keywords.Common.True) { 
_ll = new anywheresoftware.b4j.objects.LabelWrapper();
_wdic = new anywheresoftware.b4a.objects.collections.Map();
_udic = new anywheresoftware.b4a.objects.collections.Map();
{
final int step6 = 1;
final int limit6 = (int) (_tbllines.getItems().getSize()-1);
_r = (int) (0) ;
for (;_r <= limit6 ;_r = _r + step6 ) {
// Set on every pass. The text stays until the timer armed below fires.
_lblfeedback.setText("Saving Document");
_s = (Object[])(_tbllines.getItems().Get(_r));
_wdic.Initialize();
_wdic.Put((Object)("id"),_s[(int) (0)]);
_udic.Initialize();
_ll.setObject((javafx.scene.control.Label)(_s[(int) (10)]));
// Only rows for which _functions._checklabelchanges returns something other than the string "null"
// are written; the other rows are skipped without touching the database.
if ((_functions._checklabelchanges(_ll).equals("null")) == false) { 
_udic.Put((Object)("PriceIncl"),(Object)(_ll.getText()));
// The VAT share of an incl price is incl*rate/(rate+100). Example: 57.50 at rate 15 gives 7.50, so
// PriceExcl is stored as 50.00.
_vatx = Double.parseDouble(_ll.getText())*BA.ObjectToNumber(_s[(int) (8)])/(double)(BA.ObjectToNumber(_s[(int) (8)])+100);
_udic.Put((Object)("PriceExcl"),(Object)(Double.parseDouble(_ll.getText())-_vatx));
// Updated=1 is what both print exports select on, and what _btnprocess_action later clears.
_udic.Put((Object)("Updated"),(Object)(1));
// Each row is written by its own call keyed by id; this method opens no transaction.
_dbutils._updaterecord2(_cstablename,_udic,_wdic);
 };
 }
};
// The timer is initialized again on every save with a 4000 ms interval, so the feedback label is
// blanked about four seconds after the last save.
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return anywheresoftware.b4a.keywords.Common.True;
 }
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Loads the rows flagged OnSpecial=1. Any later combo selection or "all" button goes back to the
 * regular list through _poplines.
 */
public String  _btnspecials_action() throws Exception{
_poplinesspecials();
return "";
}
public String  _categories_selectedindexchanged(int _index,Object _value) throws Exception{
_poplines();
return "";
}
public String  _categories_valuechanged(Object _value) throws Exception{
return "";
}
/**
 * Walks the rows in order and stops at the first one whose new-price label reads as 0 through
 * _checkdouble. An empty table passes.
 */
public boolean  _checkprices() throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _ll = null;
Object[] _s = null;
int _r = 0;
frmdialog _dlg = null;
_ll = new anywheresoftware.b4j.objects.LabelWrapper();
{
final int step4 = 1;
final int limit4 = (int) (_tbllines.getItems().getSize()-1);
_r = (int) (0) ;
for (;_r <= limit4 ;_r = _r + step4 ) {
_s = (Object[])(_tbllines.getItems().Get(_r));
_ll.setObject((javafx.scene.control.Label)(_s[(int) (10)]));
if (_functions._checkdouble(_ll.getText(),0)==0) { 
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,_main._lt._dot(("OOPS")),_main._lt._dot(("Price on line "))+BA.NumberToString(_r)+_main._lt._dot((" is wrong or Zero, please change")),"");
_dlg._show();
// Scrolls the offending row into view before returning false.
_tbllines.ScrollTo(_r);
return anywheresoftware.b4a.keywords.Common.False;
 };
 }
};
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Resets every field to a new wrapper or to its default. innerInitialize runs this before
 * _initialize loads the layout, so the layout fills the fresh wrappers rather than being
 * overwritten by them.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_growindex = 0;
_gcolindex = 0;
_gcell = new Object();
// The table written by both _btnsave_action and _btnprocess_action.
_cstablename = "clpricematrix";
_csformsec = "Inventory Competative Pricing";
_categories = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_btnallcategories = new anywheresoftware.b4j.objects.ButtonWrapper();
_shops = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_btnallshops = new anywheresoftware.b4j.objects.ButtonWrapper();
_tbllines = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
_btnprocess = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnprint = new anywheresoftware.b4j.objects.ButtonWrapper();
_pricelist = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_btnallpricelist = new anywheresoftware.b4j.objects.ButtonWrapper();
_ctrlhooked = false;
_i_view = new frminventoryview();
_btnacceptsuggested = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnprintlabels = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnspecials = new anywheresoftware.b4j.objects.ButtonWrapper();
_updatesavelabel = new anywheresoftware.b4a.objects.Timer();
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
return "";
}
/**
 * Translates the text of every button and every label under the panel through main._lt, except
 * labels tagged "s".
 */
public String  _dolang() throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _toadjustheight = null;
anywheresoftware.b4j.objects.ButtonWrapper _tmpbut = null;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _tpn = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _nd = null;
BA.IterableList _lst = null;
int _i = 0;
_tmpbut = new anywheresoftware.b4j.objects.ButtonWrapper();
_tpn = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_nd = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_toadjustheight = new anywheresoftware.b4j.objects.LabelWrapper();
// Collects the nodes under _pnl once; unlike _dosublang, this method does not call itself for the
// panes it finds.
_lst = _pnl.GetAllViewsRecursive();
{
final int step8 = 1;
final int limit8 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
_nd.setObject((javafx.scene.Node)(_lst.Get(_i)));
if (_nd.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_tmpbut.setObject((javafx.scene.control.Button)(_nd.getObject()));
_tmpbut.setText(_main._lt._dot(_tmpbut.getText()));
 };
if (_nd.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_toadjustheight.setObject((javafx.scene.control.Label)(_nd.getObject()));
// labels tagged "s" are not translated
if (!(_toadjustheight.getTag()).equals("s")) { 
_toadjustheight.setText(_main._lt._dot(_toadjustheight.getText()));
 };
 };
 }
};
return "";
}
/**
 * Applies the same translation as _dolang to the nodes under the given pane, and also calls itself
 * for each Pane node it meets.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _tpnx) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _toadjustheight = null;
anywheresoftware.b4j.objects.ButtonWrapper _tmpbut = null;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _tpn = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _nd = null;
BA.IterableList _lst = null;
int _i = 0;
_tmpbut = new anywheresoftware.b4j.objects.ButtonWrapper();
_nd = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_toadjustheight = new anywheresoftware.b4j.objects.LabelWrapper();
_tpn = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_lst = _tpnx.GetAllViewsRecursive();
{
final int step4 = 1;
final int limit4 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_nd.setObject((javafx.scene.Node)(_lst.Get(_i)));
// The nested call runs before the Button and Label checks below for the same node.
if (_nd.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_tpn.setObject((javafx.scene.layout.Pane)(_nd.getObject()));
_dosublang(_tpn);
 };
if (_nd.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_tmpbut.setObject((javafx.scene.control.Button)(_nd.getObject()));
_tmpbut.setText(_main._lt._dot(_tmpbut.getText()));
 };
if (_nd.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_toadjustheight.setObject((javafx.scene.control.Label)(_nd.getObject()));
if (!(_toadjustheight.getTag()).equals("s")) { 
_toadjustheight.setText(_main._lt._dot(_toadjustheight.getText()));
 };
 };
 }
};
return "";
}
/**
 * Sets the form up in a fixed order: fields, layout, filter combos, key hooks, access rights, and
 * then translation.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.agraham.reflection.Reflection _x = null;
_pnl.Initialize(ba,"Panel");
// Loading the layout binds its named views to the wrapper fields that _class_globals has just
// created.
_pnl.LoadLayout(ba,"frmCompetitivePricing");
// Each combo lists the code column of its table in code order.
_functions._fillcombofromsql("Select code from clpricelists order by code",_pricelist);
_functions._fillcombofromsql("Select code from clshops  order by code",_shops);
_functions._fillcombofromsql("Select code from clinventorycategories order by code",_categories);
// Preselects the current shop. _poplines uses _main._csshopname itself, while _poplinesspecials
// reads this combo.
_shops.setValue((Object)(_main._csshopname));
// key events of the table and the panel are handled through reflection
_x = new anywheresoftware.b4j.agraham.reflection.Reflection();
// KeyEvent.ANY delivers pressed, typed and released events alike; both handlers act only on
// pressed and released events.
_x.Target = (Object)(_tbllines.getObject());
_x.AddEventHandler(ba,"tblLinesEvent","javafx.scene.input.KeyEvent.ANY");
_x = new anywheresoftware.b4j.agraham.reflection.Reflection();
_x.Target = (Object)(_pnl.getObject());
_x.AddEventHandler(ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
// Index 0 (full access) keeps both buttons. Index 1 hides Process. Index 2, and any value that
// matches none of the three, hides both Save and Process.
switch (BA.switchObjectToInt(_main._sec._bo_bulkpricechange_form,"Full Access (Add, Modify, Delete and Process)","Add Modify Only","Read Only Access")) {
case 0:
 break;
case 1:
_btnprocess.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
case 2:
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnprocess.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
default:
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnprocess.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
}
;
// Translation runs last, on the texts the layout has set.
_dolang();
return "";
}
/**
 * Handles the "..." button of any row. It opens the inventory viewer for the tagged item and then
 * reads the stored incl price again for every row of that item.
 */
public String  _inventoryview_action() throws Exception{
anywheresoftware.b4j.objects.ButtonWrapper _b = null;
anywheresoftware.b4j.objects.ButtonWrapper _rowbutton = null;
Object[] _s = null;
String _costx = "";
int _r = 0;
anywheresoftware.b4j.objects.LabelWrapper _ll = null;
double _vatx = 0;
double _priceexcl = 0;
_b = new anywheresoftware.b4j.objects.ButtonWrapper();
_b.setObject((javafx.scene.control.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// The tag is the inventory code string from _addrow; only a tag that converts to a number above 0
// opens the viewer.
if (BA.ObjectToNumber(_b.getTag())>0) { 
// The viewer is initialized on first use only and is reused for later clicks.
if (_i_view.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_i_view._initialize(ba);
 };
_i_view._ccpopselectedinventory(BA.ObjectToLongNumber(_b.getTag()));
_i_view._show();
_rowbutton = new anywheresoftware.b4j.objects.ButtonWrapper();
_ll = new anywheresoftware.b4j.objects.LabelWrapper();
// refresh the price of the rows for the viewed item
{
final int step6 = 1;
final int limit6 = (int) (_tbllines.getItems().getSize()-1);
_r = (int) (0) ;
for (;_r <= limit6 ;_r = _r + step6 ) {
_s = (Object[])(_tbllines.getItems().Get(_r));
_rowbutton.setObject((javafx.scene.control.Button)(_s[(int) (12)]));
// Compares the tag objects, so every row carrying the same code string matches, for example one
// item listed under two price lists.
if ((_rowbutton.getTag()).equals(_b.getTag())) { 
_ll.setObject((javafx.scene.control.Label)(_s[(int) (10)]));
// The row id from slot 0 is joined into the SQL text. The stored price then replaces any typed but
// unsaved value in that row's label.
_costx = _main._sqdb.ExecQuerySingleResult("select PriceIncl from clpricematrix where id="+BA.ObjectToString(_s[(int) (0)]));
_ll.setText(_functions._checkmoney(_costx));
// When the reread price is non-zero, Current GP is recomputed from the price excl derived from it;
// column 9 keeps the suggested incl price. A zero price leaves GP unchanged.
if (_functions._checkdouble(_ll.getText(),0)!=0) { 
_vatx = Double.parseDouble(_ll.getText())*BA.ObjectToNumber(_s[(int) (8)])/(double)(BA.ObjectToNumber(_s[(int) (8)])+100);
_priceexcl = Double.parseDouble(_ll.getText())-_vatx;
_ll.setObject((javafx.scene.control.Label)(_s[(int) (11)]));
_ll.setText(_functions._checkmoney(BA.NumberToString((1-BA.ObjectToNumber(_s[(int) (6)])/(double)_priceexcl)*100.0)));
 };
 };
 }
};
 };
return "";
}
/**
 * Tracks the Control key for key events that reach the panel: a press sets _ctrlhooked and a
 * release clears it.
 */
public String  _pnl_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _x = null;
String _code = "";
String _et = "";
try {
_x = new anywheresoftware.b4j.agraham.reflection.Reflection();
_x.Target= (Object)(_event.getObject());
BA.ObjectToString(_x.RunMethod("getCharacter"));
_code = BA.ObjectToString(_x.RunMethod("getCode"));
BA.ObjectToString(_x.RunMethod("getText"));
// Event types and key codes are compared by their names, such as KEY_PRESSED and CONTROL.
_et = BA.ObjectToString(_x.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_et,"KEY_PRESSED","KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_code,"CONTROL","N","D")) {
case 0:
_ctrlhooked = anywheresoftware.b4a.keywords.Common.True;
 break;
case 1:
 break;
case 2:
 break;
default:
// Any other pressed key is only written to the log; N and D are matched but do nothing.
anywheresoftware.b4a.keywords.Common.LogImpl("389325594",_code,0);
 break;
}
;
 break;
case 1:
switch (BA.switchObjectToInt(_code,"CONTROL")) {
case 0:
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
 break;
}
;
 break;
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("389325603",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Keeps the main anchor pane the same size as the hosting panel; callSub dispatches this sub
 * directly.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Reloads the table for the current shop (_main._csshopname) and the chosen category and price
 * list, limited to items with includeasdynamicpricing = 'Yes'.
 */
public String  _poplines() throws Exception{
anywheresoftware.b4a.objects.collections.List _params = null;
String _csql = "";
anywheresoftware.b4a.objects.collections.List _csizes = null;
int _i = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _col = null;
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
_params.Add((Object)(_main._csshopname));
// A null combo value means no filter, since '%' makes the LIKE match every code.
if (_categories.getValue() == null) {
_params.Add((Object)("%"));
 }else {
_params.Add(_categories.getValue());
 };
if (_pricelist.getValue() == null) {
_params.Add((Object)("%"));
 }else {
_params.Add(_pricelist.getValue());
 };
// Suggested incl: the cost is grossed up by the summed shop, category and price-list GP and VAT is
// added; in cents, 24 is added, ROUND(/50)*50 taken, and 1 subtracted. With real values, cost 60,
// GP 40 and VAT 15 give 100 excl and 115 incl; 11500+24 gives ROUND(230.48)=230, so 11499 and
// 114.99. An incl of 115.01 would give 115.49. sPriceExcl removes the VAT share from that figure.
_csql = "SELECT clpricematrix.id, clshops.Code, clinventorycategories.Code, clpricelists.Code, clinventory.Code, clinventory.Description, clpricematrix.CostEx, clpricematrix.TargetGP, clpricematrix.VatRate, clpricematrix.PriceExcl, clpricematrix.PriceIncl, clpricematrix.FlaggedForPriceChenge, clpricematrix.Updated, (ROUND(((clpricematrix.CostEx / (1 - (clpricematrix.ShopGP + clpricematrix.InvCatGP + clpricematrix.PriceListGP) / 100) + clpricematrix.CostEx / (1 - (clpricematrix.ShopGP + clpricematrix.InvCatGP + clpricematrix.PriceListGP) / 100) * clpricematrix.VatRate / 100) * 100 + 24) / 50) * 50 - 1) / 100 - (ROUND(((clpricematrix.CostEx / (1 - (clpricematrix.ShopGP + clpricematrix.InvCatGP + clpricematrix.PriceListGP) / 100) + clpricematrix.CostEx / (1 - (clpricematrix.ShopGP + clpricematrix.InvCatGP + clpricematrix.PriceListGP) / 100) * clpricematrix.VatRate / 100) * 100 + 24) / 50) * 50 - 1) / 100 * clpricematrix.VatRate / (clpricematrix.VatRate + 100) AS sPriceExcl, (ROUND(((clpricematrix.CostEx / (1 - (clpricematrix.ShopGP + clpricematrix.InvCatGP + clpricematrix.PriceListGP) / 100) + clpricematrix.CostEx / (1 - (clpricematrix.ShopGP + clpricematrix.InvCatGP + clpricematrix.PriceListGP) / 100) * clpricematrix.VatRate / 100) * 100 + 24) / 50) * 50 - 1) / 100 AS sPriceIncl FROM clpricematrix INNER JOIN clinventory ON clpricematrix.InventoryCode = clinventory.id INNER JOIN clshops ON clpricematrix.StoreCode = clshops.id INNER JOIN clpricelists ON clpricematrix.PriceListCode = clpricelists.id INNER JOIN clinventorycategories ON clpricematrix.InvCatCode = clinventorycategories.id WHERE clshops.Code LIKE ? AND clinventorycategories.Code LIKE ? AND clpricelists.Code LIKE ? AND clinventory.includeasdynamicpricing = 'Yes'";
// Reset before loading so that no key handler can use a selection that points into the rows about
// to be cleared.
_growindex = (int) (-1);
_gcolindex = (int) (-1);
// One width per column, 13 in all, matching the 13 headings below. No entry is 0, so every column
// stays visible; columns 0 and 4 are narrowed to 1 and 5.
_csizes = new anywheresoftware.b4a.objects.collections.List();
_csizes.Initialize();
_csizes.Add((Object)(1));
_csizes.Add((Object)(95));
_csizes.Add((Object)(95));
_csizes.Add((Object)(85));
_csizes.Add((Object)(5));
_csizes.Add((Object)(160));
_csizes.Add((Object)(95));
_csizes.Add((Object)(65));
_csizes.Add((Object)(61));
_csizes.Add((Object)(130));
_csizes.Add((Object)(130));
_csizes.Add((Object)(85));
_csizes.Add((Object)(70));
try {
// Clearing happens first inside the try, so a failed query leaves an empty table and a log entry.
_tbllines.getItems().Clear();
_rs = _main._sqdb.ExecQuery2(_csql,_params);
_col = anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"",_main._lt._dot(("Shop")),_main._lt._dot(("Category")),_main._lt._dot(("Price List")),_main._lt._dot(("Code")),_main._lt._dot(("Description")),_main._lt._dot(("Cost Ex")),_main._lt._dot(("Target GP")),_main._lt._dot(("Vat Rate")),_main._lt._dot(("Suggested Incl")),_main._lt._dot(("New Price Incl")),_main._lt._dot(("Current GP")),_main._lt._dot(("View"))});
_tbllines.SetColumns(_col);
{
final int step16 = 1;
final int limit16 = (int) (_csizes.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit16 ;_i = _i + step16 ) {
_tbllines.SetColumnWidth(_i,BA.ObjectToNumber(_csizes.Get(_i)));
if (0==BA.ObjectToNumber(_csizes.Get(_i))) { 
_tbllines.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tbllines.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
}
};
_tbllines.SetColumnSortable((int) (9),anywheresoftware.b4a.keywords.Common.False);
_tbllines.SetColumnSortable((int) (10),anywheresoftware.b4a.keywords.Common.False);
while (_rs.NextRow()) {
// Result columns 0-10 are read by position, and the two computed prices by their aliases.
_addrow(_rs.GetString2((int) (0)),_rs.GetString2((int) (1)),_rs.GetString2((int) (2)),_rs.GetString2((int) (3)),_rs.GetString2((int) (4)),_rs.GetString2((int) (5)),_rs.GetString2((int) (6)),_rs.GetString2((int) (7)),_rs.GetString2((int) (8)),_rs.GetString2((int) (9)),_rs.GetString2((int) (10)),_rs.GetString("sPriceExcl"),_rs.GetString("sPriceIncl"));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("389653353",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_tbllines.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
// Reset again after loading, which clears any selection event fired while the rows were being
// filled.
_growindex = (int) (-1);
_gcolindex = (int) (-1);
return "";
}
/**
 * Works like _poplines, but lists the rows with OnSpecial=1 for the shop chosen in the shops combo
 * (all shops when it is empty) and the chosen category. It has no price-list or dynamic-pricing
 * filter.
 */
public String  _poplinesspecials() throws Exception{
anywheresoftware.b4a.objects.collections.List _params = null;
String _csql = "";
anywheresoftware.b4a.objects.collections.List _csizes = null;
int _i = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _col = null;
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
// Here the shop comes from the combo rather than from _main._csshopname, so the "all shops" button
// widens this list.
if (_shops.getValue() == null) {
_params.Add((Object)("%"));
 }else {
_params.Add(_shops.getValue());
 };
if (_categories.getValue() == null) {
_params.Add((Object)("%"));
 }else {
_params.Add(_categories.getValue());
 };
// Uses the same suggested-price rounding as _poplines, so the suggested columns agree between the
// two lists.
_csql = "SELECT clpricematrix.id, clshops.Code, clinventorycategories.Code, clpricelists.Code, clinventory.Code, clinventory.Description, clpricematrix.CostEx, clpricematrix.TargetGP, clpricematrix.VatRate, clpricematrix.PriceExcl, clpricematrix.PriceIncl, clpricematrix.FlaggedForPriceChenge, clpricematrix.Updated, (Round(((CostEx/(1-(ShopGP+InvCatGP+PriceListGP)/100)+CostEx/(1-(ShopGP+InvCatGP+PriceListGP)/100)*clpricematrix.VatRate/100)*100+24)/50)*50-1)/100-(Round(((CostEx/(1-(ShopGP+InvCatGP+PriceListGP)/100)+CostEx/(1-(ShopGP+InvCatGP+PriceListGP)/100)*clpricematrix.VatRate/100)*100+24)/50)*50-1)/100  * clpricematrix.vatrate / (clpricematrix.vatrate+ 100) As sPriceExcl,  (Round(((CostEx/(1-(ShopGP+InvCatGP+PriceListGP)/100)+CostEx/(1-(ShopGP+InvCatGP+PriceListGP)/100)*clpricematrix.VatRate/100)*100+24)/50)*50-1)/100 As sPriceIncl FROM  (((clpricematrix INNER JOIN clinventory ON clpricematrix.InventoryCode = clinventory.id) INNER JOIN clshops ON clpricematrix.StoreCode = clshops.id) INNER JOIN clpricelists ON clpricematrix.PriceListCode = clpricelists.id) INNER JOIN clinventorycategories ON clpricematrix.InvCatCode = clinventorycategories.id WHERE clshops.Code like ? AND clinventorycategories.Code like ?  AND clpricematrix.OnSpecial=1; ";
_growindex = (int) (-1);
_gcolindex = (int) (-1);
_csizes = new anywheresoftware.b4a.objects.collections.List();
_csizes.Initialize();
_csizes.Add((Object)(1));
_csizes.Add((Object)(95));
_csizes.Add((Object)(95));
_csizes.Add((Object)(85));
_csizes.Add((Object)(5));
_csizes.Add((Object)(160));
_csizes.Add((Object)(95));
_csizes.Add((Object)(65));
_csizes.Add((Object)(61));
_csizes.Add((Object)(130));
_csizes.Add((Object)(130));
_csizes.Add((Object)(85));
_csizes.Add((Object)(70));
try {
_tbllines.getItems().Clear();
_rs = _main._sqdb.ExecQuery2(_csql,_params);
_col = anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"",_main._lt._dot(("Shop")),_main._lt._dot(("Category")),_main._lt._dot(("Price List")),_main._lt._dot(("Code")),_main._lt._dot(("Description")),_main._lt._dot(("Cost Ex")),_main._lt._dot(("Target GP")),_main._lt._dot(("Vat Rate")),_main._lt._dot(("Suggested Incl")),_main._lt._dot(("New Price Incl")),_main._lt._dot(("Current GP")),_main._lt._dot(("View"))});
_tbllines.SetColumns(_col);
{
final int step16 = 1;
final int limit16 = (int) (_csizes.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit16 ;_i = _i + step16 ) {
_tbllines.SetColumnWidth(_i,BA.ObjectToNumber(_csizes.Get(_i)));
if (0==BA.ObjectToNumber(_csizes.Get(_i))) { 
_tbllines.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tbllines.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
}
};
_tbllines.SetColumnSortable((int) (9),anywheresoftware.b4a.keywords.Common.False);
_tbllines.SetColumnSortable((int) (10),anywheresoftware.b4a.keywords.Common.False);
while (_rs.NextRow()) {
_addrow(_rs.GetString2((int) (0)),_rs.GetString2((int) (1)),_rs.GetString2((int) (2)),_rs.GetString2((int) (3)),_rs.GetString2((int) (4)),_rs.GetString2((int) (5)),_rs.GetString2((int) (6)),_rs.GetString2((int) (7)),_rs.GetString2((int) (8)),_rs.GetString2((int) (9)),_rs.GetString2((int) (10)),_rs.GetString("sPriceExcl"),_rs.GetString("sPriceIncl"));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("390898536",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_tbllines.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
_growindex = (int) (-1);
_gcolindex = (int) (-1);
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
 * Reloads the table with the current filters.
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
public String  _tbllines_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
return "";
}
/**
 * Records the selected cell. The key handler edits only while the recorded column is 10, and the
 * -1 reset by the load methods blocks edits until a cell is selected again.
 */
public String  _tbllines_selectedcellchanged(int _row,int _col,Object _cell) throws Exception{
_growindex = _row;
_gcolindex = _col;
_gcell = _cell;
return "";
}
/**
 * Keyboard editor for the table. Ctrl+S saves and Ctrl+P processes; released digit, point,
 * Backspace and Escape keys edit the column-10 price label of the recorded row, and the GP is
 * recomputed after each edit that leaves a non-zero value.
 */
public String  _tbllinesevent_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _x = null;
String _code = "";
String _et = "";
Object[] _s = null;
anywheresoftware.b4j.objects.LabelWrapper _ll = null;
double _vatx = 0;
double _priceexcl = 0;
b4j.example.jstringfunctions _str = null;
try {
_x = new anywheresoftware.b4j.agraham.reflection.Reflection();
_x.Target= (Object)(_event.getObject());
BA.ObjectToString(_x.RunMethod("getCharacter"));
_code = BA.ObjectToString(_x.RunMethod("getCode"));
BA.ObjectToString(_x.RunMethod("getText"));
_et = BA.ObjectToString(_x.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_et,"KEY_PRESSED","KEY_RELEASED")) {
case 0:
// The cases follow the list order: 0 is Control, 1 is S and 2 is P. DELETE and INSERT have no case
// and do nothing.
switch (BA.switchObjectToInt(_code,"CONTROL","S","P","DELETE","INSERT")) {
case 0:
_ctrlhooked = anywheresoftware.b4a.keywords.Common.True;
 break;
case 1:
// The save runs only while its button is visible, so the access rights applied in _initialize also
// apply to this shortcut.
if (_ctrlhooked==anywheresoftware.b4a.keywords.Common.True && _btnsave.getVisible()) { 
_btnsave_action();
 };
 break;
case 2:
if (_ctrlhooked==anywheresoftware.b4a.keywords.Common.True) { 
_btnprocess_action();
 };
 break;
}
;
 break;
case 1:
// keys released while the price column (10) is selected edit the new price
switch (BA.switchObjectToInt(_code,"CONTROL","BACK_QUOTE","NUMPAD0","DIGIT0","NUMPAD1","DIGIT1","NUMPAD2","DIGIT2","NUMPAD3","DIGIT3","NUMPAD4","DIGIT4","NUMPAD5","DIGIT5","NUMPAD6","DIGIT6","NUMPAD7","DIGIT7","NUMPAD8","DIGIT8","NUMPAD9","DIGIT9","BACK_SPACE","ESCAPE","DECIMAL","PERIOD")) {
// Releasing Control clears the flag. The later cases pair keypad and number-row keys: 2/3 are 0,
// 4/5 are 1, up to 20/21 for 9, then 22 is Backspace, 23 Escape and 24/25 the decimal point.
case 0:
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
 break;
case 1:
 break;
case 2:
case 3:
// A lone "0" is cleared before the digit is appended, so the typed digit replaces it. Example:
// "12" plus 5 gives "125", which is 108.70 excl at rate 15; with a cost of 60 the GP becomes (1 -
// 60/108.70) * 100, about 44.8.
if (_gcolindex==10) { 
_s = (Object[])(_tbllines.getItems().Get(_growindex));
_ll = new anywheresoftware.b4j.objects.LabelWrapper();
_ll.setObject((javafx.scene.control.Label)(_s[(int) (10)]));
if ((_ll.getText()).equals(BA.NumberToString(0))) { 
_ll.setText("");};
_ll.setText(_ll.getText()+BA.NumberToString(0));
// Typing 0 into an empty label gives "0", which reads as 0 and leaves the GP label unchanged.
if (_functions._checkdouble(_ll.getText(),0)!=0) { 
_vatx = Double.parseDouble(_ll.getText())*BA.ObjectToNumber(_s[(int) (8)])/(double)(BA.ObjectToNumber(_s[(int) (8)])+100);
_priceexcl = Double.parseDouble(_ll.getText())-_vatx;
_ll.setObject((javafx.scene.control.Label)(_s[(int) (11)]));
_ll.setText(_functions._checkmoney(BA.NumberToString((1-BA.ObjectToNumber(_s[(int) (6)])/(double)_priceexcl)*100.0)));
 };
 };
 break;
case 4:
case 5:
if (_gcolindex==10) { 
_s = (Object[])(_tbllines.getItems().Get(_growindex));
_ll = new anywheresoftware.b4j.objects.LabelWrapper();
_ll.setObject((javafx.scene.control.Label)(_s[(int) (10)]));
if ((_ll.getText()).equals(BA.NumberToString(0))) { 
_ll.setText("");};
_ll.setText(_ll.getText()+BA.NumberToString(1));
if (_functions._checkdouble(_ll.getText(),0)!=0) { 
_vatx = Double.parseDouble(_ll.getText())*BA.ObjectToNumber(_s[(int) (8)])/(double)(BA.ObjectToNumber(_s[(int) (8)])+100);
_priceexcl = Double.parseDouble(_ll.getText())-_vatx;
_ll.setObject((javafx.scene.control.Label)(_s[(int) (11)]));
_ll.setText(_functions._checkmoney(BA.NumberToString((1-BA.ObjectToNumber(_s[(int) (6)])/(double)_priceexcl)*100.0)));
 };
 };
 break;
case 6:
case 7:
if (_gcolindex==10) { 
_s = (Object[])(_tbllines.getItems().Get(_growindex));
_ll = new anywheresoftware.b4j.objects.LabelWrapper();
_ll.setObject((javafx.scene.control.Label)(_s[(int) (10)]));
if ((_ll.getText()).equals(BA.NumberToString(0))) { 
_ll.setText("");};
_ll.setText(_ll.getText()+BA.NumberToString(2));
if (_functions._checkdouble(_ll.getText(),0)!=0) { 
_vatx = Double.parseDouble(_ll.getText())*BA.ObjectToNumber(_s[(int) (8)])/(double)(BA.ObjectToNumber(_s[(int) (8)])+100);
_priceexcl = Double.parseDouble(_ll.getText())-_vatx;
_ll.setObject((javafx.scene.control.Label)(_s[(int) (11)]));
_ll.setText(_functions._checkmoney(BA.NumberToString((1-BA.ObjectToNumber(_s[(int) (6)])/(double)_priceexcl)*100.0)));
 };
 };
 break;
case 8:
case 9:
if (_gcolindex==10) { 
_s = (Object[])(_tbllines.getItems().Get(_growindex));
_ll = new anywheresoftware.b4j.objects.LabelWrapper();
_ll.setObject((javafx.scene.control.Label)(_s[(int) (10)]));
if ((_ll.getText()).equals(BA.NumberToString(0))) { 
_ll.setText("");};
_ll.setText(_ll.getText()+BA.NumberToString(3));
if (_functions._checkdouble(_ll.getText(),0)!=0) { 
_vatx = Double.parseDouble(_ll.getText())*BA.ObjectToNumber(_s[(int) (8)])/(double)(BA.ObjectToNumber(_s[(int) (8)])+100);
_priceexcl = Double.parseDouble(_ll.getText())-_vatx;
_ll.setObject((javafx.scene.control.Label)(_s[(int) (11)]));
_ll.setText(_functions._checkmoney(BA.NumberToString((1-BA.ObjectToNumber(_s[(int) (6)])/(double)_priceexcl)*100.0)));
 };
 };
 break;
case 10:
case 11:
if (_gcolindex==10) { 
_s = (Object[])(_tbllines.getItems().Get(_growindex));
_ll = new anywheresoftware.b4j.objects.LabelWrapper();
_ll.setObject((javafx.scene.control.Label)(_s[(int) (10)]));
if ((_ll.getText()).equals(BA.NumberToString(0))) { 
_ll.setText("");};
_ll.setText(_ll.getText()+BA.NumberToString(4));
if (_functions._checkdouble(_ll.getText(),0)!=0) { 
_vatx = Double.parseDouble(_ll.getText())*BA.ObjectToNumber(_s[(int) (8)])/(double)(BA.ObjectToNumber(_s[(int) (8)])+100);
_priceexcl = Double.parseDouble(_ll.getText())-_vatx;
_ll.setObject((javafx.scene.control.Label)(_s[(int) (11)]));
_ll.setText(_functions._checkmoney(BA.NumberToString((1-BA.ObjectToNumber(_s[(int) (6)])/(double)_priceexcl)*100.0)));
 };
 };
 break;
case 12:
case 13:
if (_gcolindex==10) { 
_s = (Object[])(_tbllines.getItems().Get(_growindex));
_ll = new anywheresoftware.b4j.objects.LabelWrapper();
_ll.setObject((javafx.scene.control.Label)(_s[(int) (10)]));
if ((_ll.getText()).equals(BA.NumberToString(0))) { 
_ll.setText("");};
_ll.setText(_ll.getText()+BA.NumberToString(5));
if (_functions._checkdouble(_ll.getText(),0)!=0) { 
_vatx = Double.parseDouble(_ll.getText())*BA.ObjectToNumber(_s[(int) (8)])/(double)(BA.ObjectToNumber(_s[(int) (8)])+100);
_priceexcl = Double.parseDouble(_ll.getText())-_vatx;
_ll.setObject((javafx.scene.control.Label)(_s[(int) (11)]));
_ll.setText(_functions._checkmoney(BA.NumberToString((1-BA.ObjectToNumber(_s[(int) (6)])/(double)_priceexcl)*100.0)));
 };
 };
 break;
case 14:
case 15:
if (_gcolindex==10) { 
_s = (Object[])(_tbllines.getItems().Get(_growindex));
_ll = new anywheresoftware.b4j.objects.LabelWrapper();
_ll.setObject((javafx.scene.control.Label)(_s[(int) (10)]));
if ((_ll.getText()).equals(BA.NumberToString(0))) { 
_ll.setText("");};
_ll.setText(_ll.getText()+BA.NumberToString(6));
if (_functions._checkdouble(_ll.getText(),0)!=0) { 
_vatx = Double.parseDouble(_ll.getText())*BA.ObjectToNumber(_s[(int) (8)])/(double)(BA.ObjectToNumber(_s[(int) (8)])+100);
_priceexcl = Double.parseDouble(_ll.getText())-_vatx;
_ll.setObject((javafx.scene.control.Label)(_s[(int) (11)]));
_ll.setText(_functions._checkmoney(BA.NumberToString((1-BA.ObjectToNumber(_s[(int) (6)])/(double)_priceexcl)*100.0)));
 };
 };
 break;
case 16:
case 17:
if (_gcolindex==10) { 
_s = (Object[])(_tbllines.getItems().Get(_growindex));
_ll = new anywheresoftware.b4j.objects.LabelWrapper();
_ll.setObject((javafx.scene.control.Label)(_s[(int) (10)]));
if ((_ll.getText()).equals(BA.NumberToString(0))) { 
_ll.setText("");};
if ((_ll.getText()).equals(BA.NumberToString(0))) { 
_ll.setText("");};
_ll.setText(_ll.getText()+BA.NumberToString(7));
if (_functions._checkdouble(_ll.getText(),0)!=0) { 
_vatx = Double.parseDouble(_ll.getText())*BA.ObjectToNumber(_s[(int) (8)])/(double)(BA.ObjectToNumber(_s[(int) (8)])+100);
_priceexcl = Double.parseDouble(_ll.getText())-_vatx;
_ll.setObject((javafx.scene.control.Label)(_s[(int) (11)]));
_ll.setText(_functions._checkmoney(BA.NumberToString((1-BA.ObjectToNumber(_s[(int) (6)])/(double)_priceexcl)*100.0)));
 };
 };
 break;
case 18:
case 19:
if (_gcolindex==10) { 
_s = (Object[])(_tbllines.getItems().Get(_growindex));
_ll = new anywheresoftware.b4j.objects.LabelWrapper();
_ll.setObject((javafx.scene.control.Label)(_s[(int) (10)]));
if ((_ll.getText()).equals(BA.NumberToString(0))) { 
_ll.setText("");};
_ll.setText(_ll.getText()+BA.NumberToString(8));
if (_functions._checkdouble(_ll.getText(),0)!=0) { 
_vatx = Double.parseDouble(_ll.getText())*BA.ObjectToNumber(_s[(int) (8)])/(double)(BA.ObjectToNumber(_s[(int) (8)])+100);
_priceexcl = Double.parseDouble(_ll.getText())-_vatx;
_ll.setObject((javafx.scene.control.Label)(_s[(int) (11)]));
_ll.setText(_functions._checkmoney(BA.NumberToString((1-BA.ObjectToNumber(_s[(int) (6)])/(double)_priceexcl)*100.0)));
 };
 };
 break;
case 20:
case 21:
if (_gcolindex==10) { 
_s = (Object[])(_tbllines.getItems().Get(_growindex));
_ll = new anywheresoftware.b4j.objects.LabelWrapper();
_ll.setObject((javafx.scene.control.Label)(_s[(int) (10)]));
if ((_ll.getText()).equals(BA.NumberToString(0))) { 
_ll.setText("");};
_ll.setText(_ll.getText()+BA.NumberToString(9));
if (_functions._checkdouble(_ll.getText(),0)!=0) { 
_vatx = Double.parseDouble(_ll.getText())*BA.ObjectToNumber(_s[(int) (8)])/(double)(BA.ObjectToNumber(_s[(int) (8)])+100);
_priceexcl = Double.parseDouble(_ll.getText())-_vatx;
_ll.setObject((javafx.scene.control.Label)(_s[(int) (11)]));
_ll.setText(_functions._checkmoney(BA.NumberToString((1-BA.ObjectToNumber(_s[(int) (6)])/(double)_priceexcl)*100.0)));
 };
 };
 break;
case 22:
if (_gcolindex==10) { 
_s = (Object[])(_tbllines.getItems().Get(_growindex));
_ll = new anywheresoftware.b4j.objects.LabelWrapper();
_ll.setObject((javafx.scene.control.Label)(_s[(int) (10)]));
// Drops the last character when the label has any; for example "125" becomes "12" and the GP is
// recomputed for 12.
_str = new b4j.example.jstringfunctions();
_str._initialize(ba);
if (_str._len(_ll.getText())>0) { 
_ll.setText(_str._left(_ll.getText(),_str._len(_ll.getText())-1));
if (_functions._checkdouble(_ll.getText(),0)!=0) { 
_vatx = Double.parseDouble(_ll.getText())*BA.ObjectToNumber(_s[(int) (8)])/(double)(BA.ObjectToNumber(_s[(int) (8)])+100);
_priceexcl = Double.parseDouble(_ll.getText())-_vatx;
_ll.setObject((javafx.scene.control.Label)(_s[(int) (11)]));
_ll.setText(_functions._checkmoney(BA.NumberToString((1-BA.ObjectToNumber(_s[(int) (6)])/(double)_priceexcl)*100.0)));
 };
 };
 };
 break;
// Escape empties the price label; the GP label keeps its previous value.
case 23:
if (_gcolindex==10) { 
_s = (Object[])(_tbllines.getItems().Get(_growindex));
_ll = new anywheresoftware.b4j.objects.LabelWrapper();
_ll.setObject((javafx.scene.control.Label)(_s[(int) (10)]));
_ll.setText("");
 };
 break;
// Appends "." after the same lone-zero check; "12" becomes "12.", which Double.parseDouble reads
// as 12.
case 24:
case 25:
if (_gcolindex==10) { 
_s = (Object[])(_tbllines.getItems().Get(_growindex));
_ll = new anywheresoftware.b4j.objects.LabelWrapper();
_ll.setObject((javafx.scene.control.Label)(_s[(int) (10)]));
if ((_ll.getText()).equals(BA.NumberToString(0))) { 
_ll.setText("");};
_ll.setText(_ll.getText()+".");
if (_functions._checkdouble(_ll.getText(),0)!=0) { 
_vatx = Double.parseDouble(_ll.getText())*BA.ObjectToNumber(_s[(int) (8)])/(double)(BA.ObjectToNumber(_s[(int) (8)])+100);
_priceexcl = Double.parseDouble(_ll.getText())-_vatx;
_ll.setObject((javafx.scene.control.Label)(_s[(int) (11)]));
_ll.setText(_functions._checkmoney(BA.NumberToString((1-BA.ObjectToNumber(_s[(int) (6)])/(double)_priceexcl)*100.0)));
 };
 };
 break;
}
;
 break;
}
;
 } 
       catch (Exception e) {
			// Any exception, such as one from Double.parseDouble on the label text, is logged, and
			// the key otherwise has no effect.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("389391329",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Disabling the timer first makes it fire once per save; the single space blanks the "Saving
 * Document" text.
 */
public String  _updatetimer_tick() throws Exception{
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_lblfeedback.setText(" ");
return "";
}
/**
 * Fast path used by the framework. Only PNL_RESIZE is dispatched here, with both arguments
 * converted to double; every other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender so that Sender lookups made during the dispatched call return it.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
