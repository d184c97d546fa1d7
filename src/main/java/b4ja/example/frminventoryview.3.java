/*
 * Validates and saves one inventory item from a form, then keeps its price matrix in step with it.
 * The single handler reads the text fields and combo boxes and checks them against the clinventory
 * table. It then either updates the existing row named by _csidcodeinvent or inserts a new row
 * when _recinsertinvent is set. After an update, price-matrix rows are re-flagged and repriced
 * when the VAT rate, cost or category changed. After an insert, matrix, shop and construction rows
 * are seeded for the new item. The form is closed at the end of every path.
 */
package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.jstringfunctions;

/**
 * Instance state is shared between the form's controls and the save handler, so the id and mode
 * flags below must be set before the save action fires.
 */
public class frminventoryview extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public LabelWrapper _lblfeedback = null;
    /**
     * Row id of the item being edited; it excludes the item from the duplicate checks, is the key
     * of the update, and is the InventoryCode for price-matrix changes.
     */
    public String _csidcodeinvent = "";
    /**
     * Chooses the branch taken after validation: true runs the insert path, false runs the update
     * and repricing path.
     */
    public boolean _recinsertinvent = false;
    public String _csfindvalinvent = "";
    public ComboBoxWrapper _cmbpurchaseunit = null;
    public ComboBoxWrapper _cmbdefaultunit = null;
    public TextInputControlWrapper.TextFieldWrapper _txtdescription = null;
    public TextInputControlWrapper.TextFieldWrapper _txtreorderamount = null;
    public TextInputControlWrapper.TextFieldWrapper _txtminquantity = null;
    public TextInputControlWrapper.TextFieldWrapper _txtcurrentcost = null;
    public TextInputControlWrapper.TextFieldWrapper _txtsupplierproductcode = null;
    public Timer _updatesavelabel = null;
    public TextInputControlWrapper.TextFieldWrapper _vatrate = null;
    public TableViewWrapper _tblconstruction = null;
    /**
     * Reference image whose pixels are compared with the photo to decide whether the photo is
     * written.
     */
    public ImageViewWrapper.ImageWrapper _cscheckimage = null;
    public ComboBoxWrapper _commonlist = null;
    public ImageViewWrapper _photo = null;
    public TextInputControlWrapper.TextFieldWrapper _txtcode = null;
    /**
     * May already be true when the save starts; the save also sets it when the VAT text differs
     * from the tag.
     */
    public boolean _vatratehaschanged = false;
    public TextInputControlWrapper.TextFieldWrapper _fgroup = null;
    /**
     * Gates both writing fGroup and rebuilding the item's price matrix.
     */
    public boolean _hasgroupchanged = false;
    public TextInputControlWrapper.TextFieldWrapper _vattype = null;
    public long _vattypeid = 0L;
    public long _preferedsupplierid = 0L;
    /**
     * Written as fGroup only when _hasgroupchanged is true; _vattypeid and _preferedsupplierid are
     * always written.
     */
    public long _fgroupid = 0L;
    public ComboBoxWrapper _speciallist = null;
    public TextInputControlWrapper.TextFieldWrapper _weightkg = null;
    public TextInputControlWrapper.TextFieldWrapper _sortweightcat = null;
    public ComboBoxWrapper _typeofinventory = null;
    public Form _frm = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;

    /**
     * Each check below only clears canSave and overwrites errorMessage, so several failures still
     * show just the last failing message.
     */
    public String _btnsaveinventory_action() throws Exception {
        boolean canSave = true;
        String errorMessage = "";
        List params = new List();
        params.Initialize();

        // Validation: each failed check blocks the save and keeps the last message.
        try {
            params.Add(_txtdescription.getText());
            params.Add(_csidcodeinvent);
            // Counts other rows with the same description; the save is blocked only when that
            // count is exactly 1.
            if ((long) Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select count(id) from clinventory where description=? and id<>?",
                    params)) == 1L) {
                canSave = false;
                errorMessage = "Record not saved! There is already an item with this Description in the database.";
            }
        } catch (Exception e) {
            // A failing check is logged and skipped, leaving canSave as it was, so an exception
            // never blocks the save by itself.
            this.ba.setLastException(e);
            Common.LogImpl("3158007312", BA.ObjectToString(Common.LastException(this.ba)), 0);
        }
        try {
            if (new jstringfunctions()._len(_fgroup.getText()) < 1L) {
                canSave = false;
                errorMessage = "Please select a Inventory Category for this item before save can complete";
            }
        } catch (Exception e) {
            this.ba.setLastException(e);
            Common.LogImpl("3158007323", BA.ObjectToString(Common.LastException(this.ba)), 0);
        }
        try {
            if (new jstringfunctions()._len(_vattype.getText()) < 1L) {
                canSave = false;
                errorMessage = "Please select a Vat type for this item before save can complete";
            }
        } catch (Exception e) {
            this.ba.setLastException(e);
            Common.LogImpl("3158007334", BA.ObjectToString(Common.LastException(this.ba)), 0);
        }
        try {
            if (new jstringfunctions()._len(BA.ObjectToString(_cmbdefaultunit.getValue())) < 1L) {
                canSave = false;
                errorMessage = "Please select a Default Unit size for this item before save can complete";
            }
        } catch (Exception e) {
            this.ba.setLastException(e);
            Common.LogImpl("3158007345", BA.ObjectToString(Common.LastException(this.ba)), 0);
        }
        try {
            if (new jstringfunctions()._len(BA.ObjectToString(_cmbpurchaseunit.getValue())) < 1L) {
                canSave = false;
                errorMessage = "Please select a Default Delivery Unit size for this item before save can complete";
            }
        } catch (Exception e) {
            this.ba.setLastException(e);
            Common.LogImpl("3158007356", BA.ObjectToString(Common.LastException(this.ba)), 0);
        }
        try {
            jstringfunctions stringFunctions = new jstringfunctions();
            stringFunctions._initialize(this.ba);
            if (stringFunctions._len(BA.ObjectToString(_typeofinventory.getValue())) < 1L) {
                canSave = false;
                errorMessage = "Please select an Inventory Type for this item before save can complete";
            }
        } catch (Exception e) {
            this.ba.setLastException(e);
            Common.LogImpl("3158007369", BA.ObjectToString(Common.LastException(this.ba)), 0);
        }
        try {
            // The list is reused, so the description parameters must be cleared before the barcode
            // parameters are added.
            params.Clear();
            params.Add(_txtcode.getText());
            params.Add(_csidcodeinvent);
            if ((long) Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select count(id) from clinventory where therealbarcode=? and id<>?",
                    params)) == 1L) {
                canSave = false;
                errorMessage = "Record not saved! There is already an item with this Barcode in the database.";
            }
        } catch (Exception e) {
            this.ba.setLastException(e);
            Common.LogImpl("3158007381", BA.ObjectToString(Common.LastException(this.ba)), 0);
        }
        // Runs outside any try block. A blank barcode always blocks the save, even when the
        // duplicate query before it failed.
        if (_txtcode.getText().equals("")) {
            canSave = false;
            errorMessage = "Record not saved! The Barcode may not be blank.";
        }
        // The label, _csfindvalinvent and the normalised numbers below are set whether or not
        // validation passed.
        _lblfeedback.setText("Saving Document");
        _csfindvalinvent = _txtdescription.getText();

        // Normalise the numeric fields before they are stored.
        _txtreorderamount.setText(BA.NumberToString(functions._checkdouble(_txtreorderamount.getText(), 0.0)));
        _txtminquantity.setText(BA.NumberToString(functions._checkdouble(_txtminquantity.getText(), 0.0)));
        // The cost goes through _checkdouble and then _checkmoney, so the text compared against
        // the tag below is the reformatted value.
        _txtcurrentcost.setText(functions._checkmoney(BA.NumberToString(functions._checkdouble(_txtcurrentcost.getText(), 0.0))));
        _vatrate.setText(BA.NumberToString(functions._checkdouble(_vatrate.getText(), 0.0)));

        boolean costChanged = false;
        // The cost counts as changed only when the tag held "0.00" and the new text differs from
        // it. A change from any other stored cost leaves costChanged false.
        if (!_txtcurrentcost.getText().equals(BA.ObjectToString(_txtcurrentcost.getTag()))
                && _txtcurrentcost.getTag().equals("0.00")) {
            costChanged = true;
        }

        // Only the map returned by _trimmapofnulls decides whether anything is written. When it is
        // empty, no update, insert or repricing runs, even if the change flags are set.
        if (canSave) {
            Map fields = new Map();
            fields.Initialize();
            fields.Put("Description", functions._checktextchanges(_txtdescription));
            fields.Put("therealbarcode", functions._checktextchanges(_txtcode));
            fields.Put("ReOrderAmount", functions._checktextchanges(_txtreorderamount));
            fields.Put("MinQuantity", functions._checktextchanges(_txtminquantity));
            if (_hasgroupchanged) {
                fields.Put("fGroup", _fgroupid);
            }
            fields.Put("CurrentCost", functions._checktextchanges(_txtcurrentcost));
            fields.Put("PurchaseUnit", functions._checkcombochangesnostore(_cmbpurchaseunit));
            fields.Put("DefaultUnit", functions._checkcombochangesnostore(_cmbdefaultunit));
            fields.Put("TypeOfInventory", functions._checkcombochangesnostore(_typeofinventory));
            fields.Put("Vattype", _vattypeid);
            fields.Put("PreferedSupplier", _preferedsupplierid);
            fields.Put("SupplierProductCode", functions._checktextchanges(_txtsupplierproductcode));
            fields.Put("CommonList", functions._checkcombochangesnostore(_commonlist));
            fields.Put("SpecialList", functions._checkcombochangesnostore(_speciallist));
            fields.Put("WeightKG", functions._checktextchanges(_weightkg));
            fields.Put("SortWeightCat", functions._checktextchanges(_sortweightcat));
            // Called with the purchase and default units before any record is written, in both the
            // update and the insert paths.
            functions._checkconvertionfactor(BA.ObjectToString(_cmbpurchaseunit.getValue()),
                    BA.ObjectToString(_cmbdefaultunit.getValue()));

            // The photo is only stored when it differs from the placeholder image at a few sample pixels.
            ImageViewWrapper.ImageWrapper image = _photo.GetImage();
            // Five pixel positions are compared with _cscheckimage. Any single difference marks
            // the photo as changed and stores it as bytes.
            if (image.IsInitialized()) {
                boolean photoChanged = false;
                if (image.GetPixel(0, 2) != _cscheckimage.GetPixel(0, 2)) {
                    photoChanged = true;
                }
                if (image.GetPixel(22, 2) != _cscheckimage.GetPixel(22, 2)) {
                    photoChanged = true;
                }
                if (image.GetPixel(54, 54) != _cscheckimage.GetPixel(54, 54)) {
                    photoChanged = true;
                }
                if (image.GetPixel(14, 30) != _cscheckimage.GetPixel(14, 30)) {
                    photoChanged = true;
                }
                if (image.GetPixel(4, 2) != _cscheckimage.GetPixel(4, 2)) {
                    photoChanged = true;
                }
                if (photoChanged) {
                    File.OutputStreamWrapper out = new File.OutputStreamWrapper();
                    // The byte buffer starts at 100 bytes; the output stream handles any larger
                    // image.
                    out.InitializeToBytesArray(100);
                    image.WriteToStream(out.getObject());
                    fields.Put("photo", out.ToBytesArray());
                    out.Close();
                }
            }
            fields.Put("vatRate", functions._checktextchanges(_vatrate));
            Map where = new Map();
            where.Initialize();
            where.Put("id", _csidcodeinvent);
            Map changedFields = functions._trimmapofnulls(fields);
            if (changedFields.getSize() > 0) {
                if (!_recinsertinvent) {
                    dbutils._updaterecord2("clinventory", changedFields, where);
                    // Walks every table row except the last one. With 5 rows the loop covers rows
                    // 0 to 3, and an empty table gives -2, so the body never runs.
                    int last = _tblconstruction.getItems().getSize() - 2;
                    for (int row = 0; row <= last; row++) {
                        Object[] item = (Object[]) _tblconstruction.getItems().Get(row);
                        List unitParams = new List();
                        unitParams.Initialize();
                        // Column 7 holds an inventory id whose DefaultUnit is looked up; column 4
                        // is the unit passed with it to _checkconvertionfactor.
                        unitParams.Add(BA.ObjectToString(item[7]));
                        String defaultUnit = main._sqdb.ExecQuerySingleResult2("select DefaultUnit from clinventory where id=?",
                                unitParams);
                        functions._checkconvertionfactor(BA.ObjectToString(item[4]), defaultUnit);
                    }
                    if (!_vatrate.getText().equals(BA.ObjectToString(_vatrate.getTag()))) {
                        _vatratehaschanged = true;
                    }
                    if (_vatratehaschanged) {
                        params.Clear();
                        params.Add(Double.parseDouble(_vatrate.getText()));
                        params.Add(_csidcodeinvent);
                        // The first statement stores the new VAT rate and flags the rows. The two
                        // that follow recompute prices from that stored rate, so this order must
                        // be kept.
                        main._sqdb.ExecNonQuery2("update clpricematrix set FlaggedForPriceChenge=1,VatRate=? where InventoryCode=?",
                                params);
                        // Dropping the first parameter leaves only the item id for the two
                        // statements that take a single placeholder.
                        params.RemoveAt(0);
                        // TargetGP is the sum of six GP columns, and the ex-VAT price is cost
                        // divided by (1 - GP/100). With CostEx 10, a total GP of 20 and VatRate
                        // 15, sPriceExcl is 12.50 and sPriceIncl is 14.375.
                        main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where InventoryCode=?",
                                params);
                        // Rounds the incl price to end in .49 or .99. Continuing the example,
                        // 1437.5 + 24 = 1461.5, divided by 50 rounds to 29, and 29 * 50 - 1 = 1449
                        // gives 14.49. sPriceExcl then becomes 14.49 minus its VAT share 14.49 *
                        // 15 / 115, which is about 12.60.
                        main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),PriceExcl=(Round((PriceIncl*100+24)/50)*50-1)/100-(Round((PriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where InventoryCode=?",
                                params);
                    }
                    if (costChanged) {
                        params.Clear();
                        params.Add(Double.parseDouble(_txtcurrentcost.getText()));
                        params.Add(_csidcodeinvent);
                        // Stores the new cost on every matrix row of the item before the same two
                        // repricing statements read CostEx.
                        main._sqdb.ExecNonQuery2("update clpricematrix set FlaggedForPriceChenge=1,CostEx=? where InventoryCode=?",
                                params);
                        params.RemoveAt(0);
                        main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where InventoryCode=?",
                                params);
                        main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where InventoryCode=?",
                                params);
                    }
                    if (_hasgroupchanged) {
                        // A new category means the price matrix for this item is rebuilt from scratch.
                        params.Clear();
                        params.Add(_csidcodeinvent);
                        // Existing rows are deleted first because the insert adds one row for
                        // every shop and price-list pair; without the delete, rows would be
                        // duplicated.
                        main._sqdb.ExecNonQuery2("delete from clpricematrix where InventoryCode=?", params);
                        // Uses the updated clinventory row, so the new fGroup, cost, VAT rate and
                        // itemGP written above feed the new matrix rows.
                        main._sqdb.ExecNonQuery2("INSERT INTO clpricematrix ( InventoryCode, StoreCode, PriceListCode, InvCatCode, FlaggedForPriceChenge, ShopGP, InvCatGP, PriceListGP, CostEx, Printed, Updated,VatRate,itemGP,itemshopGP,catshopGP) Select clinventory.id, clshops.id, clpricelists.id, clinventorycategories.id, 1 , clshops.GPAdjustment, clinventorycategories.GPAdjustment, clpricelists.GPAdjustment, clinventory.CurrentCost, 0 , 0,clinventory.VatRate,clinventory.itemGP,0,0 FROM clpricelists, clshops, clinventory INNER JOIN clinventorycategories ON clinventory.fGroup = clinventorycategories.id WHERE (((clinventory.id)=?)) ",
                                params);
                        main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where InventoryCode=?",
                                params);
                        main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where InventoryCode=?",
                                params);
                    }
                } else {
                    // The new id is not taken from this call. Later steps find the row by
                    // therealbarcode, which depends on the duplicate-barcode check having passed.
                    dbutils._insertsingle("clinventory", changedFields, true);
                    params.Clear();
                    params.Add(_txtcode.getText());
                    // Code and BarCode are set to the generated id for the row carrying the
                    // entered barcode.
                    main._sqdb.ExecNonQuery2("update clinventory set Code=id,BarCode=id where therealbarcode=?", params);
                    // Adds one matrix row per shop and price list, taking GP adjustments from the
                    // shop, the category and the list. The inner join means nothing is added when
                    // fGroup matches no category.
                    main._sqdb.ExecNonQuery2("INSERT INTO clpricematrix ( InventoryCode, StoreCode, PriceListCode, InvCatCode, FlaggedForPriceChenge, ShopGP, InvCatGP, PriceListGP, CostEx, Printed, Updated,VatRate,itemGP,itemshopGP,catshopGP) Select clinventory.id, clshops.id, clpricelists.id, clinventorycategories.id, 1 , clshops.GPAdjustment, clinventorycategories.GPAdjustment, clpricelists.GPAdjustment, clinventory.CurrentCost, 0 , 0,clinventory.VatRate,clinventory.itemGP,0,0  FROM clpricelists, clshops, clinventory INNER JOIN clinventorycategories ON clinventory.fGroup = clinventorycategories.id WHERE (((clinventory.therealbarcode)=?)) ",
                            params);
                    // Adds one stock row per shop with zero stock, with both last and average cost
                    // starting at CurrentCost.
                    main._sqdb.ExecNonQuery2("INSERT INTO clinventoryshop ( ShopCode, InventoryCode, CurrentStock,LastCost,AverageCost,LoyaltyFactor ) Select clshops.id, clinventory.id, 0 As ee,CurrentCost ,CurrentCost,1  FROM clshops, clinventory WHERE (((clinventory.therealbarcode)=?))",
                            params);
                    // Adds a one-unit construction line in which the item refers to itself as both
                    // stock and used stock.
                    main._sqdb.ExecNonQuery2("INSERT INTO clinventoryconstruction ( Stockid, Quantity, UnitOfMeasure, Description, BarCode, StockUsedID ) Select clinventory.id, 1 As a, clinventory.DefaultUnit, clinventory.Description, clinventory.Barcode, clinventory.id FROM clinventory WHERE (((clinventory.therealbarcode)=?));",
                            params);
                    // Reads back the id because the repricing statements filter by InventoryCode
                    // rather than by barcode.
                    long newId = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select id from clinventory where therealbarcode=?",
                            params));
                    params.Clear();
                    params.Add(newId);
                    main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where InventoryCode=?",
                            params);
                    main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where InventoryCode=?",
                            params);
                    functions._fixtransthathavenotrecordsinthelines();
                    // Starts a timer that raises UpdateTimer events every 4000 ms, and only after
                    // an insert.
                    _updatesavelabel.Initialize(this.ba, "UpdateTimer", 4000L);
                    _updatesavelabel.setEnabled(true);
                }
            }
        } else {
            // Validation failed, so nothing is written. The stored error message and the title
            // pass through main._lt._dot before being shown.
            frmdialog dialog = new frmdialog();
            String title = main._lt._dot("Error");
            dialog._initialize(this.ba, _frm, title, main._lt._dot(errorMessage), "l");
            dialog._show();
        }
        // Runs on every path, so the form closes after a save, after an unchanged save, and after
        // the error dialog is shown.
        _frm.Close();
        return "";
    }
}
