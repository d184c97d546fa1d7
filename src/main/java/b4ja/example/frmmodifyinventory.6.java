package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

/**
 * Form for viewing and editing one clinventory record and its clPriceMatrix rows. Every control's
 * Tag holds the value it had when loaded, so later code can tell edited fields from untouched
 * ones.
 */
public class frmmodifyinventory extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public boolean _recinsertinvent = false;
    public String _cscodepricelist = "";
    public String _cscodeshop = "";
    public String _csidcodeinvent = "";
    public String _cscodeprice = "";
    public ImageViewWrapper.ImageWrapper _cscheckimage = null;
    public ImageViewWrapper _photo = null;
    public boolean _vatratehaschanged = false;
    public boolean _hasgroupchanged = false;
    public long _preferedsupplierid = 0;
    public long _fgroupid = 0;
    public long _vattypeid = 0;
    public ButtonWrapper _btnaddinventory = null;
    public ButtonWrapper _btnupdateprice = null;
    public ButtonWrapper _btnsaveinventory = null;
    public ButtonWrapper _btndeleteinventory = null;
    public TextInputControlWrapper.TextFieldWrapper _txtcode = null;
    public TextInputControlWrapper.TextFieldWrapper _txtdescription = null;
    public TextInputControlWrapper.TextFieldWrapper _txtreorderamount = null;
    public TextInputControlWrapper.TextFieldWrapper _txtminquantity = null;
    public TextInputControlWrapper.TextFieldWrapper _fgroup = null;
    public TextInputControlWrapper.TextFieldWrapper _txtcurrentcost = null;
    public TextInputControlWrapper.TextFieldWrapper _listprice = null;
    public ComboBoxWrapper _cmbpurchaseunit = null;
    public ComboBoxWrapper _cmbdefaultunit = null;
    public ComboBoxWrapper _typeofinventory = null;
    public TextInputControlWrapper.TextFieldWrapper _vattype = null;
    public TextInputControlWrapper.TextFieldWrapper _preferedsupplier = null;
    public ComboBoxWrapper _commonlist = null;
    public TextInputControlWrapper.TextFieldWrapper _vatrate = null;
    public ComboBoxWrapper _speciallist = null;
    public TextInputControlWrapper.TextFieldWrapper _weightkg = null;
    public TextInputControlWrapper.TextFieldWrapper _sortweightcat = null;
    public ComboBoxWrapper _extratype = null;
    public ComboBoxWrapper _suppliedinshrinks = null;
    public TableViewWrapper _tblprices = null;
    public TextInputControlWrapper.TextFieldWrapper _txtpricegp = null;
    public TextInputControlWrapper.TextFieldWrapper _txtpriceincl = null;
    public TextInputControlWrapper.TextFieldWrapper _txtpriceexc = null;
    public LabelWrapper _txtcalcgp = null;
    public TextInputControlWrapper.TextFieldWrapper _itemgp = null;
    public ComboBoxWrapper _includeasdynamicpricing = null;
    public ComboBoxWrapper _includeinautolevels = null;
    public ComboBoxWrapper _includeinseasonone = null;
    public ComboBoxWrapper _includeinseasontwo = null;
    public TextInputControlWrapper.TextFieldWrapper _unitstoashrink = null;
    public TextInputControlWrapper.TextFieldWrapper _weeksstocktohold = null;
    public ComboBoxWrapper _currentstatus = null;
    public TextInputControlWrapper.TextFieldWrapper _txtsupplierproductcode = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;
    /**
     * Writes the edited prices to the single clPriceMatrix row whose id is _cscodeprice. That id
     * is set by _ccpopselectedprice, so a price row must have been selected first.
     */
    public String  _btnupdateprice_action() throws Exception{
        String _sqlstr = "";
        anywheresoftware.b4a.objects.collections.Map _themapdataupdatepricesingle = null;
        anywheresoftware.b4a.objects.collections.Map _pricematrixid = null;
        anywheresoftware.b4a.objects.collections.Map _cleantheinvenitem = null;
        anywheresoftware.b4a.objects.collections.Map _newthemapprice = null;
        _sqlstr = _cscodeprice;
        _themapdataupdatepricesingle = new anywheresoftware.b4a.objects.collections.Map();
        _themapdataupdatepricesingle.Initialize();
        // Each price box is rewritten as a number, with 0 as the fallback passed to checkdouble,
        // before its value is read. The stored value and the text left on screen therefore always
        // agree.
        _txtpriceexc.setText(BA.NumberToString(_functions._checkdouble(_txtpriceexc.getText(),0)));
        _txtpriceincl.setText(BA.NumberToString(_functions._checkdouble(_txtpriceincl.getText(),0)));
        _txtpricegp.setText(BA.NumberToString(_functions._checkdouble(_txtpricegp.getText(),0)));
        // Only the excl. and incl. prices are stored here. TargetGP is normalised above but never
        // written.
        _themapdataupdatepricesingle.Put((Object)("PriceExcl"),(Object)(_functions._checktextchanges(_txtpriceexc)));
        _themapdataupdatepricesingle.Put((Object)("PriceIncl"),(Object)(_functions._checktextchanges(_txtpriceincl)));
        _themapdataupdatepricesingle.Put((Object)("Updated"),(Object)(1));
        
        _pricematrixid = new anywheresoftware.b4a.objects.collections.Map();
        _pricematrixid.Initialize();
        _pricematrixid.Put((Object)("id"),(Object)(_cscodeprice));
        
        _cleantheinvenitem = new anywheresoftware.b4a.objects.collections.Map();
        
        _newthemapprice = _functions._trimmapofnulls(_themapdataupdatepricesingle);
        
        // The update runs only when something is left after trimming nulls from the map.
        if (_newthemapprice.getSize()>0) {
            _dbutils._updaterecord2("clPriceMatrix",_newthemapprice,_pricematrixid);
        };
        
        // Reloads the price table so it shows what is now stored.
        _refreshpricedata();
        return "";
    }
    /**
     * Unlike the single update, this puts the raw box text into the map, so both prices are always
     * sent rather than being passed through checktextchanges.
     */
    public String  _btnupdatepriceall_action() throws Exception{
        String _sqlstr = "";
        anywheresoftware.b4a.objects.collections.Map _themapdataupdatepricesingle = null;
        anywheresoftware.b4a.objects.collections.Map _pricematrixid = null;
        anywheresoftware.b4a.objects.collections.Map _cleantheinvenitem = null;
        anywheresoftware.b4a.objects.collections.Map _newthemapprice = null;
        _sqlstr = _cscodeprice;
        _themapdataupdatepricesingle = new anywheresoftware.b4a.objects.collections.Map();
        _themapdataupdatepricesingle.Initialize();
        _txtpriceexc.setText(BA.NumberToString(_functions._checkdouble(_txtpriceexc.getText(),0)));
        _txtpriceincl.setText(BA.NumberToString(_functions._checkdouble(_txtpriceincl.getText(),0)));
        _txtpricegp.setText(BA.NumberToString(_functions._checkdouble(_txtpricegp.getText(),0)));
        _themapdataupdatepricesingle.Put((Object)("PriceExcl"),(Object)(_txtpriceexc.getText()));
        _themapdataupdatepricesingle.Put((Object)("PriceIncl"),(Object)(_txtpriceincl.getText()));
        _themapdataupdatepricesingle.Put((Object)("Updated"),(Object)(1));
        
        // Update every price of this item in the selected price list
        _pricematrixid = new anywheresoftware.b4a.objects.collections.Map();
        _pricematrixid.Initialize();
        // The match is on inventory code and price-list code only. The shop code is not part of
        // it, so every shop's row for this item in the list gets the same prices.
        _pricematrixid.Put((Object)("InventoryCode"),(Object)(_csidcodeinvent));
        _pricematrixid.Put((Object)("PriceListCode"),(Object)(_cscodepricelist));
        
        _cleantheinvenitem = new anywheresoftware.b4a.objects.collections.Map();
        
        _newthemapprice = _functions._trimmapofnulls(_themapdataupdatepricesingle);
        
        if (_newthemapprice.getSize()>0) {
            _dbutils._updaterecord2("clPriceMatrix",_newthemapprice,_pricematrixid);
        };
        
        _refreshpricedata();
        return "";
    }
    /**
     * Loads the clinventory row with id _csidcodeinvent into the form. Numeric GetString2/GetInt2
     * indexes depend on the column order returned by "select *", so reordering the table's columns
     * breaks them.
     */
    public String  _ccpopselectedinventory() throws Exception{
        SQL.ResultSetWrapper _res = null;
        anywheresoftware.b4a.objects.collections.List _ls = null;
        ImageViewWrapper.ImageWrapper _bitmap1 = null;
        byte[] _bb = null;
        File.InputStreamWrapper _in = null;
        try {
            _res = new SQL.ResultSetWrapper();
            // The change flags are cleared before loading, so a freshly loaded record starts as
            // unedited.
            _hasgroupchanged = __c.False;
            _vatratehaschanged = __c.False;
            _ls = new anywheresoftware.b4a.objects.collections.List();
            _ls.Initialize();
            _ls.Add((Object)(_csidcodeinvent));
            _res = _main._sqdb.ExecQuery2("select * from clinventory where id=?",_ls);
            // If no row matches, the controls keep whatever they showed before and the buttons are
            // left as they were. Only _poptabs still runs.
            while ((_res.NextRow())) {
                _txtcode.setText(_res.GetString("therealbarcode"));
                _txtdescription.setText(_res.GetString2(2));
                _txtreorderamount.setText(_res.GetString2(4));
                _txtminquantity.setText(_res.GetString2(5));
                // A NULL group reads as 0, and 0 means no group, so the description lookup further
                // down is skipped.
                _fgroupid = _functions._checkint(BA.NumberToString(_res.GetInt2(6)),(long) (0));
                _txtcurrentcost.setText(_res.GetString2(7));
                _cmbpurchaseunit.setValue(_res.GetString2(8));
                _cmbdefaultunit.setValue(_res.GetString2(9));
                _vattypeid = _functions._checkint(BA.NumberToString(_res.GetInt("VatType")),(long) (0));
                _preferedsupplierid = _functions._checkint(BA.NumberToString(_res.GetInt2(12)),(long) (0));
                _txtsupplierproductcode.setText(_res.GetString2(13));
                _vatrate.setText(_res.GetString2(14));
                _typeofinventory.setValue(_res.GetString("TypeOfInventory"));
                _typeofinventory.setTag(_typeofinventory.getValue());
                // A NULL ListPrice is shown as checkmoney of "0", and the formatted text becomes
                // the tag.
                _listprice.setText(_functions._checkmoney(_functions._checknull(_res.GetString("ListPrice"),BA.NumberToString(0))));
                _listprice.setTag(_listprice.getText());
                _currentstatus.setValue(_res.GetString("CurrentStatus"));
                _currentstatus.setTag(_currentstatus.getValue());
                // A supplier id of 0 means none. Text and tag are both cleared so the empty box
                // counts as unchanged.
                if (_preferedsupplierid>0) {
                    _preferedsupplier.setText(_main._sqdb.ExecQuerySingleResult("select description from clsuppliers where id="+BA.NumberToString(_preferedsupplierid)));
                    _preferedsupplier.setTag(_preferedsupplier.getText());
                }else {
                    _preferedsupplier.setText("");
                    _preferedsupplier.setTag("");
                }
                _speciallist.setValue(_res.GetString("SpecialList"));
                _speciallist.setTag(_speciallist.getValue());
                _extratype.setValue(_res.GetString("ExtraType"));
                _extratype.setTag(_extratype.getValue());
                _weightkg.setText(_res.GetString("WeightKG"));
                _weightkg.setTag(_weightkg.getText());
                _sortweightcat.setText(_res.GetString("SortWeightCat"));
                _sortweightcat.setTag(_sortweightcat.getText());
                _suppliedinshrinks.setValue(_res.GetString("suppliedinshrinks"));
                _suppliedinshrinks.setTag(_suppliedinshrinks.getValue());
                _includeasdynamicpricing.setValue(_res.GetString("includeasdynamicpricing"));
                _includeasdynamicpricing.setTag(_includeasdynamicpricing.getValue());
                _includeinautolevels.setValue(_res.GetString("includeinautolevels"));
                _includeinautolevels.setTag(_includeinautolevels.getValue());
                _includeinseasonone.setValue(_res.GetString("includeinseasonone"));
                _includeinseasonone.setTag(_includeinseasonone.getValue());
                _includeinseasontwo.setValue(_res.GetString("includeinseasontwo"));
                _includeinseasontwo.setTag(_includeinseasontwo.getValue());
                _unitstoashrink.setText(_res.GetString("unitstoashrink"));
                _unitstoashrink.setTag(_unitstoashrink.getText());
                _weeksstocktohold.setText(_res.GetString("weeksstocktohold"));
                _weeksstocktohold.setTag(_weeksstocktohold.getText());
                _itemgp.setText(_res.GetString("itemGP"));
                _itemgp.setTag(_itemgp.getText());
                if (_vattypeid>0) {
                    _vattype.setText(_main._sqdb.ExecQuerySingleResult("select description from clvattpes where id="+BA.NumberToString(_vattypeid)));
                    _vattype.setTag(_vattype.getText());
                }else {
                    _vattype.setText("");
                    _vattype.setTag("");
                };
                if (_fgroupid>0) {
                    _fgroup.setText(_main._sqdb.ExecQuerySingleResult("select description from clinventorycategories where id="+BA.NumberToString(_fgroupid)));
                    _fgroup.setTag(_fgroup.getText());
                }else {
                    _fgroup.setText("");
                    _fgroup.setTag("");
                };
                _bitmap1 = new ImageViewWrapper.ImageWrapper();
                _bb = new byte[(int) (0)];
                // A NULL photo column leaves _bb null, so _bb.length throws and the catch shows
                // the placeholder instead.
                _bb = _res.GetBlob("photo");
                try {
                    _in = new File.InputStreamWrapper();
                    _in.InitializeFromBytesArray(_bb,(int) (0),_bb.length);
                    _bitmap1.Initialize2((java.io.InputStream)(_in.getObject()));
                    _photo.SetImage((javafx.scene.image.Image)(_bitmap1.getObject()));
                    // _cscheckimage keeps the image currently shown in the photo view.
                    _cscheckimage = _bitmap1;
                } 
                catch (Exception e105) {
			ba.setLastException(e105);
                    // No usable photo stored: show the placeholder image instead
                    _cscheckimage.Initialize(__c.File.getDirApp(),"Empty.png");
                    _photo.SetImage((javafx.scene.image.Image)(_cscheckimage.getObject()));
                }
                ;
                // If reading CommonList fails, the combo falls back to "No". That value also
                // becomes its tag, so it is not treated as an edit.
                try {
                    _commonlist.setValue(_res.GetString("CommonList"));
                    _commonlist.setTag(_commonlist.getValue());
                } 
                catch (Exception e111) {
			ba.setLastException(e111);
                    _commonlist.setValue("No");
                    _commonlist.setTag(_commonlist.getValue());
                }
                ;
                // Tags keep the loaded values so later edits can be detected
                _txtcode.setTag(_res.GetString("therealbarcode"));
                _txtdescription.setTag(_res.GetString2(2));
                _txtreorderamount.setTag(_res.GetString2(4));
                _txtminquantity.setTag(_res.GetString2(5));
                _txtcurrentcost.setTag(_res.GetString2(7));
                _cmbpurchaseunit.setTag(_cmbpurchaseunit.getValue());
                _cmbdefaultunit.setTag(_cmbdefaultunit.getValue());
                // This overwrites the description tag set earlier with the numeric VatType id.
                // Edit checks on this field therefore compare against the id, not the text.
                _vattype.setTag(_res.GetInt("VatType"));
                _txtsupplierproductcode.setTag(_res.GetString2(13));
                _vatrate.setTag(_res.GetString2(14));
                // The form now holds an existing record rather than a new one, and all three
                // inventory buttons become usable.
                _recinsertinvent = __c.False;
                _btndeleteinventory.setEnabled(__c.True);
                _btnaddinventory.setEnabled(__c.True);
                _btnsaveinventory.setEnabled(__c.True);
                }
            ;
            // Runs whether or not a row was found.
            _poptabs();
        } 
        catch (Exception e136) {
			ba.setLastException(e136);
            // Errors are logged, not rethrown. A failure partway through leaves the form partly
            // filled.
            __c.LogImpl("3170590332",BA.ObjectToString(__c.LastException(ba)),0);
        };
        return "";
    }
    /**
     * Takes the selected price-table row: column 0 is the clPriceMatrix id, column 2 the shop code
     * and column 3 the price-list code. Both update buttons rely on these fields.
     */
    public String  _ccpopselectedprice() throws Exception{
        String _sqlstr = "";
        Object[] _data = null;
        SQL.ResultSetWrapper _res = null;
        List _params = null;
        try {
            _data = _tblprices.getSelectedRowValues();
            _sqlstr = "";
            _sqlstr = BA.ObjectToString(_data[(int) (0)]);
            _cscodeprice = BA.ObjectToString(_data[(int) (0)]);
            _cscodeshop = BA.ObjectToString(_data[(int) (2)]);
            _cscodepricelist = BA.ObjectToString(_data[(int) (3)]);
            _res = new SQL.ResultSetWrapper();
            _params = new List();
            _params.Initialize();
            _params.Add((Object)(_sqlstr));
            _res = _main._sqdb.ExecQuery2("select * from clPriceMatrix where id=?",_params);
            while ((_res.NextRow())) {
                _txtpriceexc.setText(_res.GetString("PriceExcl"));
                _txtpriceincl.setText(_res.GetString("PriceIncl"));
                _txtpricegp.setText(_res.GetString("TargetGP"));
                _txtpriceexc.setTag(_res.GetString("PriceExcl"));
                _txtpriceincl.setTag(_res.GetString("PriceIncl"));
                _txtpricegp.setTag(_res.GetString("TargetGP"));
                _txtpriceincl.RequestFocus();
                // Gross profit percentage from current cost and excl. price
                _txtcalcgp.setText(_functions._checkmoney(BA.NumberToString((1.0-Double.parseDouble(_txtcurrentcost.getText())/Double.parseDouble(_txtpriceexc.getText()))*100.0)));
                }
            ;
            // Reached only if loading and the GP calculation did not throw. It is also reached
            // when no price row matched.
            _btnupdateprice.setEnabled(__c.True);
        } 
        catch (Exception e24) {
			ba.setLastException(e24);
            __c.LogImpl("3171114522",BA.ObjectToString(__c.LastException(ba)),0);
        };
        return "";
    }
}
