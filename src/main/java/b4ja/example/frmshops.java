/*
 * Edits shop records in a JavaFX form: a shop list, a detail editor, and sub-tables for supplier
 * EFT references, documents, notes, transfers in and out, and the per-category rates of a chosen
 * transfer. Selecting a shop sets _csid and runs _ccpopselectedshop, which fills each field's text
 * and Tag from clshops and reloads the sub-tables by that id. Saving writes the supplier rows and
 * the changed shop fields. It updates a loaded shop or, after the add button, inserts one and
 * seeds its price matrix, inventory and supplier rows. Sub-table key handlers write to the
 * database at the row and column their selected-cell handlers recorded, and _initialize must run
 * first.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import b4j.example.dateutils;
import b4j.example.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.Tab;
import javafx.scene.control.TextField;
import javafx.scene.layout.Pane;

/**
 * Each instance owns its BA, created on the first _initialize. callSub gives the framework a
 * direct path to the resize handler only; every other sub name is left to the framework's own
 * lookup.
 */
public class frmshops extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Sub lookup table shared by every instance of the class. It is filled from the first
     * instance's BA and handed to each later one, so the class is scanned for subs only once.
     */
    public static HashMap<String, Method> htSubs;

    /**
     * Creates this instance's BA only when none exists yet, so a second call keeps the same BA and
     * sub table, and then runs the class-globals step. _initialize calls it before touching any
     * field, because the wrappers used afterwards are created by _class_globals.
     */
    private void innerInitialize(BA callerBa) throws Exception {
        if (this.ba == null) {
            this.ba = new FxBA("b4ja.example", "b4ja.example.frmshops", this);
            // The static check means only the first instance pays for loadHtSubs; later instances
            // reuse the same map through the assignment below.
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
            this.ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", frmshops.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public Common __c = null;
    /**
     * Used by the documents handler to open a file written out from the database.
     */
    public JFX _fx = null;
    public PaneWrapper.ConcretePaneWrapper _pnl = null;
    public ButtonWrapper _btnsave = null;
    public LabelWrapper _lblfeedback = null;
    /**
     * Index of the last row selected in the shop list. The value -1 from _class_globals means no
     * row has been selected yet, and _tblshops_mouseclicked does nothing while it is -1.
     */
    public long _csindexshop = 0L;
    /**
     * Set from column 1 of the selected shop row, or from the saved code when the list is
     * refreshed.
     */
    public String _csnameshop = "";
    /**
     * Id of the shop on show, kept as text. Every sub-table query, every sub-table insert and the
     * clshops update use it as the key, so it must be set before _ccpopselectedshop or any
     * _poplines method runs.
     */
    public String _csid = "";
    /**
     * True after the add button until a shop is loaded again. It switches the save path from
     * updating clshops by _csid to inserting a new row and seeding its related tables.
     */
    public boolean _recinsertshop = false;
    /**
     * Shop code captured at the start of a save; _refreshdata writes it back into the find box so
     * the saved shop is found and loaded again.
     */
    public String _csfindvalshop = "";
    public ButtonWrapper _btnaddshop = null;
    /**
     * Security section name, passed to main._sec._getall in _initialize and to the save
     * confirmation.
     */
    public String _csformsec = "";
    public TextInputControlWrapper.TextFieldWrapper _txtfindshop = null;
    public TableViewWrapper _tblshops = null;
    public TextInputControlWrapper.TextFieldWrapper _txtshopcode = null;
    public TextInputControlWrapper.TextFieldWrapper _txtshopdescription = null;
    public LabelWrapper _lblshopfeedback = null;
    public ButtonWrapper _btnsaveshop = null;
    public TextInputControlWrapper.TextFieldWrapper _txtpricegp = null;
    public PaneWrapper.AnchorPaneWrapper _content = null;
    public NodeWrapper.ConcreteNodeWrapper _gridpane = null;
    public NodeWrapper.ConcreteNodeWrapper _hbox = null;
    public TableViewWrapper _tbleft = null;
    public TextInputControlWrapper.TextFieldWrapper _vatnumber = null;
    public TextInputControlWrapper.TextFieldWrapper _add1 = null;
    public TextInputControlWrapper.TextFieldWrapper _add2 = null;
    public TextInputControlWrapper.TextFieldWrapper _add3 = null;
    public TextInputControlWrapper.TextFieldWrapper _add4 = null;
    public TextInputControlWrapper.TextFieldWrapper _header1 = null;
    public TextInputControlWrapper.TextFieldWrapper _header2 = null;
    public TextInputControlWrapper.TextFieldWrapper _header3 = null;
    public TextInputControlWrapper.TextFieldWrapper _header4 = null;
    public TextInputControlWrapper.TextFieldWrapper _footer1 = null;
    public TextInputControlWrapper.TextFieldWrapper _footer2 = null;
    public TextInputControlWrapper.TextFieldWrapper _footer3 = null;
    public TextInputControlWrapper.TextFieldWrapper _footer4 = null;
    public TextInputControlWrapper.TextFieldWrapper _tel = null;
    public TextInputControlWrapper.TextFieldWrapper _fax = null;
    public TextInputControlWrapper.TextFieldWrapper _att = null;
    public TextInputControlWrapper.TextFieldWrapper _accountholder = null;
    public TextInputControlWrapper.TextFieldWrapper _bankname = null;
    public TextInputControlWrapper.TextFieldWrapper _branchcode = null;
    public TextInputControlWrapper.TextFieldWrapper _accountnumber = null;
    /**
     * Row and column reported by the documents table's selected-cell handler. The documents key
     * handler reads them to choose which cell BACK_QUOTE edits. Both start at 0, so a key before
     * any selection targets the first row's date cell.
     */
    public int _gdocrowindex = 0;
    public int _gdoccolindex = 0;
    public Object _gdoccell = null;
    public int _glspecialsrowindex = 0;
    public int _glspecialscolindex = 0;
    /**
     * Row and column of the selected notes cell, read by _tblnotes_event; only column 1 leads to
     * an edit.
     */
    public int _gnoterowindex = 0;
    public int _gnotecolindex = 0;
    public Object _gnotecell = null;
    /**
     * Selected cell of the incoming-transfer table. Its row also picks the record whose id is
     * deleted, updated, or used to load category rates.
     */
    public int _gshopinrowindex = 0;
    public int _gshopincolindex = 0;
    public Object _gshopincell = null;
    /**
     * Selected cell of the outgoing-transfer table, used the same way as the incoming one.
     */
    public int _gshopoutrowindex = 0;
    public int _gshopoutcolindex = 0;
    public Object _gshopoutcell = null;
    /**
     * Selected cell of the category-rate table; its row is the one deleted or updated by
     * _tblshopcattrans_event.
     */
    public int _gshopcattransrowindex = 0;
    public int _gshopcattranscolindex = 0;
    public Object _gshopcattranscell = null;
    /**
     * Id of the shop-to-shop transfer row whose category rates are listed. A value of 0 means none
     * is chosen, and the category key handler then ignores every key.
     */
    public long _csshopcatid = 0L;
    public TextInputControlWrapper.TextFieldWrapper _inventrysortorder = null;
    public PaneWrapper.AnchorPaneWrapper _pnlmain = null;
    public TableViewWrapper _tblnotes = null;
    /**
     * Set true whenever CONTROL is pressed in one of the sub-tables.
     */
    public boolean _ctrlhooked = false;
    /**
     * Timer started by each save with a 4000 ms interval. Its single tick blanks the feedback
     * label about 4 seconds later.
     */
    public Timer _updatesavelabel = null;
    public TableViewWrapper _tbldocs = null;
    public PaneWrapper.AnchorPaneWrapper _pnlt = null;
    public PaneWrapper.AnchorPaneWrapper _pnld = null;
    public TabPaneWrapper _pnltb = null;
    public TabPaneWrapper.TabWrapper _tab1 = null;
    public TextInputControlWrapper.TextFieldWrapper _intershoptransferrate = null;
    public TableViewWrapper _tblshopshopin = null;
    public TableViewWrapper _tblshopshopout = null;
    public TableViewWrapper _tblshopcattrans = null;
    public TextInputControlWrapper.TextFieldWrapper _fastlink = null;
    /**
     * Both combos offer only the items Yes and No, added in _initialize. _ccpopselectedshop sets
     * their value and Tag from clshops.
     */
    public ComboBoxWrapper _includeinoptimizedpricing = null;
    public ComboBoxWrapper _twostagestock = null;
    public dateutils _dateutils = null;
    public httputils2service _httputils2service = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;
    public dbutilssqlite _dbutilssqlite = null;
    public mdnupay _mdnupay = null;

    /**
     * Adds one row to the EFT table as [supplier row id, supplier name, green editable TextField,
     * CheckBox]. The save handler reads indexes 0, 2 and 3 back, so this order must match it. The
     * id column is hidden by its zero width in _poplineseft.
     */
    public String _addrow(String id, String description, String eftRef, String isActive) throws Exception {
        TextInputControlWrapper.TextFieldWrapper eftField = new TextInputControlWrapper.TextFieldWrapper();
        eftField.Initialize(ba, "eft");
        eftField.setStyle("-fx-text-fill: Green;");
        eftField.setText(eftRef);
        CheckboxWrapper activeBox = new CheckboxWrapper();
        activeBox.Initialize(ba, "isact");
        // Only the exact text "1" checks the box. "0", "true" or any other text leaves it
        // unchecked, and unless the user ticks it, saving then writes IsActive as 0.
        if (isActive.equals("1")) {
            activeBox.setChecked(true);
        } else {
            activeBox.setChecked(false);
        }
        _tbleft.getItems().Add(new Object[]{id, description, eftField.getObject(), activeBox.getObject()});
        return "";
    }

    /**
     * Adds one document row as [date, description, second description, file name, the text View,
     * record id]. The documents key handler uses indexes 0 to 3 by column and index 5 as the
     * clshopfiles id, and _poplinesdocs hides index 5 with a zero width.
     */
    public String _addrowfiles(String fileDate, String description, String fileName, String rowId, String comment2)
            throws Exception {
        LabelWrapper dateLabel = null;
        LabelWrapper descriptionLabel = new LabelWrapper();
        descriptionLabel.Initialize(ba, "");
        descriptionLabel.setStyle("-fx-text-fill: Blue;");
        descriptionLabel.setText(description);
        LabelWrapper comment2Label = new LabelWrapper();
        comment2Label.Initialize(ba, "");
        comment2Label.setStyle("-fx-text-fill: Blue;");
        comment2Label.setText(comment2);
        LabelWrapper fileNameLabel = new LabelWrapper();
        fileNameLabel.Initialize(ba, "");
        fileNameLabel.setText(fileName);
        try {
            dateLabel = new LabelWrapper();
            dateLabel.Initialize(ba, "");
            dateLabel.setStyle("-fx-text-fill: Blue;");
            dateLabel.setText(fileDate);
        } catch (Exception e) {
            ba.setLastException(e);
            dateLabel.setText("");
        }
        _tbldocs.getItems()
                .Add(new Object[]{dateLabel.getObject(), descriptionLabel.getObject(), comment2Label.getObject(),
                fileNameLabel.getObject(), "View", rowId});
        return "";
    }

    /**
     * Adds one note row as [date, note, record id]. The notes key handler only edits index 1 and
     * uses index 2 as the clshopnotes id, which _poplinesnotes hides.
     */
    public String _addrownotes(String noteDate, String note, String rowId) throws Exception {
        LabelWrapper dateLabel = null;
        LabelWrapper noteLabel = new LabelWrapper();
        noteLabel.Initialize(ba, "");
        noteLabel.setStyle("-fx-text-fill: Blue;");
        noteLabel.setText(note);
        try {
            dateLabel = new LabelWrapper();
            dateLabel.Initialize(ba, "");
            dateLabel.setStyle("-fx-text-fill: Blue;");
            dateLabel.setText(noteDate);
        } catch (Exception e) {
            ba.setLastException(e);
            dateLabel.setText("");
        }
        _tblnotes.getItems().Add(new Object[]{dateLabel.getObject(), noteLabel.getObject(), rowId});
        return "";
    }

    /**
     * Adds one category-rate row as [category code, rate, record id]. The category key handler
     * deletes or updates clshopcategorytransfers by index 2.
     */
    public String _addrowshopcattrans(String code, String transferRate, String rowId) throws Exception {
        LabelWrapper rateLabel = null;
        LabelWrapper codeLabel = new LabelWrapper();
        codeLabel.Initialize(ba, "");
        codeLabel.setStyle("-fx-text-fill: Blue;");
        codeLabel.setText(code);
        try {
            rateLabel = new LabelWrapper();
            rateLabel.Initialize(ba, "");
            rateLabel.setStyle("-fx-text-fill: Blue;");
            rateLabel.setText(transferRate);
        } catch (Exception e) {
            ba.setLastException(e);
            rateLabel.setText("");
        }
        _tblshopcattrans.getItems().Add(new Object[]{codeLabel.getObject(), rateLabel.getObject(), rowId});
        return "";
    }

    /**
     * Adds one incoming-transfer row as [shop, rate, record id]. Selecting a cell uses index 2 to
     * load that transfer's category rates, and the key handler uses it for delete and update.
     */
    public String _addrowshopin(String shop, String transferRate, String rowId) throws Exception {
        LabelWrapper rateLabel = null;
        LabelWrapper shopLabel = new LabelWrapper();
        shopLabel.Initialize(ba, "");
        shopLabel.setStyle("-fx-text-fill: Blue;");
        shopLabel.setText(shop);
        try {
            rateLabel = new LabelWrapper();
            rateLabel.Initialize(ba, "");
            rateLabel.setStyle("-fx-text-fill: Blue;");
            rateLabel.setText(transferRate);
        } catch (Exception e) {
            ba.setLastException(e);
            rateLabel.setText("");
        }
        _tblshopshopin.getItems().Add(new Object[]{shopLabel.getObject(), rateLabel.getObject(), rowId});
        return "";
    }

    /**
     * Same row shape as the incoming table, [shop, rate, record id], with index 2 keying
     * clshopshoptransfers.
     */
    public String _addrowshopout(String shop, String transferRate, String rowId) throws Exception {
        LabelWrapper rateLabel = null;
        LabelWrapper shopLabel = new LabelWrapper();
        shopLabel.Initialize(ba, "");
        shopLabel.setStyle("-fx-text-fill: Blue;");
        shopLabel.setText(shop);
        try {
            rateLabel = new LabelWrapper();
            rateLabel.Initialize(ba, "");
            rateLabel.setStyle("-fx-text-fill: Blue;");
            rateLabel.setText(transferRate);
        } catch (Exception e) {
            ba.setLastException(e);
            rateLabel.setText("");
        }
        _tblshopshopout.getItems().Add(new Object[]{shopLabel.getObject(), rateLabel.getObject(), rowId});
        return "";
    }

    /**
     * Puts the form into insert mode; the flag set here makes the next save insert a shop. _csid
     * and the sub-tables keep the last loaded shop, since the insert path looks up the new shop by
     * its code instead.
     */
    public String _btnaddshop_action() throws Exception {
        _recinsertshop = true;
        _btnsaveshop.setEnabled(true);
        _txtshopcode.RequestFocus();
        // Clearing after the focus call leaves the cursor in an empty code field; the insert flag
        // is untouched by _cleardata.
        _cleardata();
        return "";
    }

    /**
     * Saves the detail form in a fixed order: EFT rows first, then the shop fields, then, for a
     * new shop, the seeded rows and the price recalculation. Those last statements find the shop
     * by the code just inserted, so they must follow the insert.
     */
    public String _btnsaveshop_action() throws Exception {
        // When the edit rights say Confirm is Yes, the user must confirm. A refusal returns before
        // anything is written or the label changes.
        if (main._sec._reedit.Get("Confirm").equals("Yes")) {
            boolean confirmed = functions._confirm(_csformsec, "Confirm save", "S",
                    BA.NumberToString(main._recorduserid), BA.NumberToString(main._recordshopid));
            if (!confirmed) {
                return "";
            }
        }
        // _lblfeedback is pointed at the shop feedback label, so the timer tick blanks the label
        // that now shows the saving text.
        _lblfeedback = _lblshopfeedback;
        _lblfeedback.setText("Saving Document");
        // Kept for _refreshdata after an insert, which puts this code back in the find box.
        _csfindvalshop = _txtshopcode.getText();
        // The GP text is first replaced by its numeric form from functions._checkdouble, with 0.0
        // as the fallback. The Tag comparison and the later Double.parseDouble both work on that
        // normalized text.
        _txtpricegp.setText(BA.NumberToString(functions._checkdouble(_txtpricegp.getText(), 0.0)));
        int priceGpChanged = 0;
        // The flag is 1 when the normalized GP differs from the text loaded into the Tag. Only the
        // update branch reads it, to reprice the shop's matrix rows.
        if (!_txtpricegp.getText().equals(BA.ObjectToString(_txtpricegp.getTag()))) {
            priceGpChanged = 1;
        }
        // Writes every EFT row back to tblshopsupplier by its id, changed or not. The text comes
        // from the TextField at index 2 and the state from the checkbox at index 3, both placed
        // there by _addrow.
        int lastRow = _tbleft.getItems().getSize() - 1;
        for (int row = 0; row <= lastRow; row++) {
            Object[] rowValues = (Object[]) _tbleft.getItems().Get(row);
            Map whereFields = new Map();
            whereFields.Initialize();
            whereFields.Put("id", rowValues[0]);
            Map fields = new Map();
            fields.Initialize();
            TextInputControlWrapper.TextFieldWrapper eftField = (TextInputControlWrapper.TextFieldWrapper) AbsObjectWrapper.ConvertToWrapper(new TextInputControlWrapper.TextFieldWrapper(),
                    (TextField) rowValues[2]);
            boolean active = ((CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(),
                    (CheckBox) rowValues[3])).getChecked();
            // IsActive is stored as 1 or 0, the same value _addrow tests as the text "1" on
            // reload.
            if (active) {
                fields.Put("IsActive", 1);
            } else {
                fields.Put("IsActive", 0);
            }
            fields.Put("EFTRef", eftField.getText());
            dbutils._updaterecord2("tblshopsupplier", fields, whereFields);
        }
        // Collects every detail column, each through the functions helpers that compare a control
        // with the value held in its Tag; the combos use the no-store variant.
        Map shopFields = new Map();
        shopFields.Initialize();
        shopFields.Put("Code", functions._checktextchanges(_txtshopcode));
        shopFields.Put("Description", functions._checktextchanges(_txtshopdescription));
        shopFields.Put("GPAdjustment", functions._checktextchanges(_txtpricegp));
        shopFields.Put("VatNumber", functions._checktextchanges(_vatnumber));
        shopFields.Put("Add1", functions._checktextchanges(_add1));
        shopFields.Put("Add2", functions._checktextchanges(_add2));
        shopFields.Put("Add3", functions._checktextchanges(_add3));
        shopFields.Put("Add4", functions._checktextchanges(_add4));
        shopFields.Put("Header1", functions._checktextchanges(_header1));
        shopFields.Put("Header2", functions._checktextchanges(_header2));
        shopFields.Put("Header3", functions._checktextchanges(_header3));
        shopFields.Put("Header4", functions._checktextchanges(_header4));
        shopFields.Put("Footer1", functions._checktextchanges(_footer1));
        shopFields.Put("Footer2", functions._checktextchanges(_footer2));
        shopFields.Put("Footer3", functions._checktextchanges(_footer3));
        shopFields.Put("Footer4", functions._checktextchanges(_footer4));
        shopFields.Put("Tel", functions._checktextchanges(_tel));
        shopFields.Put("Fax", functions._checktextchanges(_fax));
        shopFields.Put("Att", functions._checktextchanges(_att));
        shopFields.Put("BankName", functions._checktextchanges(_bankname));
        shopFields.Put("BranchCode", functions._checktextchanges(_branchcode));
        shopFields.Put("AccountNumber", functions._checktextchanges(_accountnumber));
        shopFields.Put("AccountHolder", functions._checktextchanges(_accountholder));
        shopFields.Put("IntershopTransferRate", functions._checktextchanges(_intershoptransferrate));
        shopFields.Put("InventrySortOrder", functions._checktextchanges(_inventrysortorder));
        shopFields.Put("IncludeInOptimizedPricing", functions._checkcombochangesnostore(_includeinoptimizedpricing));
        shopFields.Put("twostagestock", functions._checkcombochangesnostore(_twostagestock));
        shopFields.Put("fastlink", functions._checktextchanges(_fastlink));
        // The timer is set up again on each save and starts now, before the database work, so the
        // label blanks about 4 seconds after the save began.
        _updatesavelabel.Initialize(this.ba, "UpdateTimer", 4000L);
        _updatesavelabel.setEnabled(true);
        Map whereShop = new Map();
        whereShop.Initialize();
        whereShop.Put("id", _csid);
        // Only the entries _trimmapofnulls keeps are written. When none remain, the save writes no
        // shop row, skips the insert seeding and leaves the form as it is, though the EFT rows
        // above were already saved.
        Map changedFields = functions._trimmapofnulls(shopFields);
        if (changedFields.getSize() > 0) {
            // An existing shop is updated by _csid; insert mode takes the other branch.
            if (!_recinsertshop) {
                dbutils._updaterecord2("clshops", changedFields, whereShop);
                // Repricing runs only when GP changed, and it touches only clpricematrix rows
                // whose StoreCode is this shop's id.
                if (priceGpChanged == 1) {
                    // Holds the new GP and the shop id for the first statement, which marks the
                    // rows for a price change and stores the GP.
                    List params = new List();
                    params.Initialize();
                    params.Add(Double.parseDouble(_txtpricegp.getText()));
                    params.Add(_csid);
                    main._sqdb.ExecNonQuery2("update clpricematrix set FlaggedForPriceChenge=1,ShopGP=? where StoreCode=?",
                            params);
                    // Dropping the GP leaves only the shop id, matching the single placeholder of
                    // the two statements that follow. They recompute the target GP and prices
                    // exactly as in the insert branch, where the numbers are worked through.
                    params.RemoveAt(0);
                    // recalculate target GP and selling prices for the shop
                    main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where StoreCode=?",
                            params);
                    // round the inclusive price and derive the exclusive price from it
                    main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where StoreCode=?",
                            params);
                }
                // Reloading puts the saved values into the Tags, so a second save without edits
                // finds no changes; it also ends insert mode and reloads the sub-tables.
                _ccpopselectedshop();
            } else {
                // Inserts the new shop. Its id is not known here, so the statements that follow
                // find it by the code in the code field.
                dbutils._insertsingle("clshops", changedFields, true);
                // params holds only the code. The supplier insert, the seeding from master data
                // and the id lookup below all match clshops.Code against it, so they rely on that
                // code belonging to one shop only.
                List params = new List();
                params.Initialize();
                params.Add(_txtshopcode.getText());
                // Asks for a base shop to copy settings from. The query's id, code and description
                // columns get widths 0, 100 and 250, hiding the id.
                frmlookup lookup = new frmlookup();
                List lookupColumns = new List();
                lookupColumns.Initialize();
                lookupColumns.Add("Code");
                lookupColumns.Add("Description");
                List lookupWidths = new List();
                lookupWidths.Initialize();
                lookupWidths.Add(0);
                lookupWidths.Add(100);
                lookupWidths.Add(250);
                lookup._initialize(ba, main._mainform, "Please select a shop to base the invertory type and re-order on",
                        "SELECT id,code,description FROM clshops", lookupColumns, "Description", 2L, 0L, "", false,
                        lookupWidths, "non", false);
                String baseShopId = lookup._show();
                // An empty result means no base shop was chosen, which leads to the build from
                // master data.
                if (!baseShopId.equals("")) {
                    List copyParams = new List();
                    copyParams.Initialize();
                    copyParams.Add(_txtshopcode.getText());
                    // copyParams is [new code, base shop id]. The join on clshops.Code sets the
                    // copied rows' StoreCode or ShopCode to the new shop's id, while the source
                    // rows are read by the base id.
                    copyParams.Add(baseShopId);
                    // copy the price matrix and inventory settings of the chosen shop
                    main._sqdb.ExecNonQuery2("INSERT INTO clpricematrix ( InventoryCode, StoreCode, PriceListCode, InvCatCode, CostEx, PriceExcl, PriceIncl, TargetGP, FlaggedForPriceChenge, Printed, Updated, ShopGP, InvCatGP, PriceListGP, VatRate, sPriceIncl, sPriceExcl, OnSpecial,itemGP,itemshopGP,catshopGP ) \t\t\t\tSelect clpricematrix.InventoryCode, clshops.id, clpricematrix.PriceListCode, clpricematrix.InvCatCode, clpricematrix.CostEx, clpricematrix.PriceExcl, clpricematrix.PriceIncl, clpricematrix.TargetGP, clpricematrix.FlaggedForPriceChenge, clpricematrix.Printed, clpricematrix.Updated, clpricematrix.ShopGP, clpricematrix.InvCatGP, clpricematrix.PriceListGP, clpricematrix.VatRate, clpricematrix.sPriceIncl, clpricematrix.sPriceExcl, clpricematrix.OnSpecial,clpricematrix.itemGP ,0,0\t\t\t\tFROM clshops, clpricematrix \t\t\t\tWHERE (((clshops.Code)=?) And ((clpricematrix.StoreCode)=?)); \t\t\t\t",
                            copyParams);
                    // Copies the base shop's inventory settings. Stock is set to 0, both cost
                    // columns take the base shop's average cost, and LoyaltyFactor is 1.
                    main._sqdb.ExecNonQuery2("INSERT INTO clinventoryshop ( ShopCode, InventoryCode, CurrentStock, AverageCost, LastCost,MinQuant,ReOrderQuant,LoyaltyFactor,TypeOfInventory ) Select clshops.id, clinventoryshop.InventoryCode, 0 As ee, clinventoryshop.AverageCost, clinventoryshop.AverageCost, clinventoryshop.MinQuant, clinventoryshop.ReOrderQuant,1,clinventoryshop.TypeOfInventory FROM clShops,  clinventoryshop WHERE clshops.Code=? and clinventoryshop.ShopCode=?; ",
                            copyParams);
                } else {
                    // no base shop chosen: build the price matrix and inventory from the inventory master data
                    main._sqdb.ExecNonQuery2("INSERT INTO clpricematrix ( InventoryCode, StoreCode, PriceListCode, InvCatCode, FlaggedForPriceChenge, ShopGP, InvCatGP, PriceListGP, CostEx, Printed, Updated,VatRate,itemGP,itemshopGP,catshopGP ) Select clinventory.id, clshops.id, clpricelists.id, clinventorycategories.id, 1 , clshops.GPAdjustment, clinventorycategories.GPAdjustment, clpricelists.GPAdjustment, clinventory.CurrentCost, 0 , 0 ,clinventory.VatRate,clinventory.itemGP,0,0 FROM clpricelists, clshops, clinventory INNER JOIN clinventorycategories ON clinventory.fGroup = clinventorycategories.id WHERE (((clshops.Code)=?)) ",
                            params);
                    // Together with the price-matrix insert above, this builds the shop from
                    // master data. That insert cross joins price lists with inventory, so 200
                    // items and 3 price lists give 600 flagged rows. This one adds one stock row
                    // per item, with stock 0 and both costs from the current cost.
                    main._sqdb.ExecNonQuery2("INSERT INTO clinventoryshop ( ShopCode, InventoryCode, CurrentStock, AverageCost, LastCost,MinQuant,ReOrderQuant,LoyaltyFactor ) Select clshops.id, clinventory.id, 0 As ee, clinventory.CurrentCost, clinventory.CurrentCost, clinventory.MinQuantity, clinventory.ReOrderAmount,1 FROM clshops, clinventory WHERE (((clshops.Code)=?)); ",
                            params);
                }
                // Gives the new shop one tblshopsupplier row per supplier, with an empty EFT
                // reference and IsActive 0, so its EFT table lists every supplier.
                main._sqdb.ExecNonQuery2("INSERT INTO tblshopsupplier ( shopid, supplierid, EFTRef,IsActive ) Select clshops.id, clsuppliers.id, '' AS s ,0 as ed FROM clshops, clsuppliers WHERE (((clshops.Code)=?)); ",
                        params);
                // The single-result query returns text, which is parsed as a double and cast to
                // long to get the new shop's id.
                long newShopId = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select id from clshops where code=?",
                        params));
                // From here params holds only the new id, for the two StoreCode statements.
                params.Clear();
                params.Add(newShopId);
                // Sets each row's target GP to the sum of its six GP parts and derives the prices
                // from cost. Example: CostEx 60 and a total GP of 40 give sPriceExcl 60/(1-40/100)
                // = 100; with VatRate 15, sPriceIncl = 100 + 100*15/100 = 115.
                main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where StoreCode=?",
                        params);
                // Moves sPriceIncl to a price ending in .49 or .99, then backs out VAT. Example:
                // 115 gives Round((11500+24)/50) = Round(230.48) = 230, so (230*50-1)/100 =
                // 114.99, and 113.30 becomes 113.49. Then sPriceExcl = 114.99 - 114.99*15/115,
                // about 99.99. Applied to 114.99 the rounding gives 114.99 again, so sPriceExcl
                // gets the same value whether it sees the old or the new sPriceIncl.
                main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where StoreCode=?",
                        params);
                functions._fixtransthathavenotrecordsinthelines();
                // Reloads the shop list; its find box loads the new shop (setting _csid), then the
                // form is cleared.
                _refreshdata();
            }
        }
        return "";
    }

    /**
     * Loads the shop with id _csid into the detail fields, storing each value in the field's Tag
     * as the baseline the save compares against, then reloads the five sub-tables for that id.
     * When no row matches, the fields keep their previous contents but the sub-tables are still
     * reloaded.
     */
    public String _ccpopselectedshop() throws Exception {
        try {
            List params = new List();
            params.Initialize();
            params.Add(_csid);
            SQL.ResultSetWrapper rs = main._sqdb.ExecQuery2("select * from clshops where id=?", params);
            // The first three columns are read by position into code, description and GP, and the
            // rest by name.
            while (rs.NextRow()) {
                _txtshopcode.setText(rs.GetString2(1));
                _txtshopdescription.setText(rs.GetString2(2));
                _txtpricegp.setText(rs.GetString2(3));
                _txtshopcode.setTag(rs.GetString2(1));
                _txtshopdescription.setTag(rs.GetString2(2));
                _txtpricegp.setTag(rs.GetString2(3));
                _inventrysortorder.setText(rs.GetString("InventrySortOrder"));
                _inventrysortorder.setTag(rs.GetString("InventrySortOrder"));
                _includeinoptimizedpricing.setValue(rs.GetString("IncludeInOptimizedPricing"));
                _includeinoptimizedpricing.setTag(rs.GetString("IncludeInOptimizedPricing"));
                // twostagestock has its own try, so a failure reading or setting it is only logged
                // and the remaining fields still load.
                try {
                    _twostagestock.setValue(rs.GetString("twostagestock"));
                    _twostagestock.setTag(rs.GetString("twostagestock"));
                } catch (Exception e) {
                    ba.setLastException(e);
                    Common.LogImpl("3285540377", BA.ObjectToString(Common.LastException(ba)), 0);
                }
                _vatnumber.setText(rs.GetString("VatNumber"));
                _vatnumber.setTag(rs.GetString("VatNumber"));
                _add1.setText(rs.GetString("Add1"));
                _add1.setTag(rs.GetString("Add1"));
                _add2.setText(rs.GetString("Add2"));
                _add2.setTag(rs.GetString("Add2"));
                _add3.setText(rs.GetString("Add3"));
                _add3.setTag(rs.GetString("Add3"));
                _add4.setText(rs.GetString("Add4"));
                _add4.setTag(rs.GetString("Add4"));
                _header1.setText(rs.GetString("Header1"));
                _header1.setTag(rs.GetString("Header1"));
                _header2.setText(rs.GetString("Header2"));
                _header2.setTag(rs.GetString("Header2"));
                _header3.setText(rs.GetString("Header3"));
                _header3.setTag(rs.GetString("Header3"));
                _header4.setText(rs.GetString("Header4"));
                _header4.setTag(rs.GetString("Header4"));
                _footer1.setText(rs.GetString("Footer1"));
                _footer1.setTag(rs.GetString("Footer1"));
                _footer2.setText(rs.GetString("Footer2"));
                _footer2.setTag(rs.GetString("Footer2"));
                _footer3.setText(rs.GetString("Footer3"));
                _footer3.setTag(rs.GetString("Footer3"));
                _footer4.setText(rs.GetString("Footer4"));
                _footer4.setTag(rs.GetString("Footer4"));
                _tel.setText(rs.GetString("Tel"));
                _tel.setTag(rs.GetString("Tel"));
                _fax.setText(rs.GetString("Fax"));
                _fax.setTag(rs.GetString("Fax"));
                _att.setText(rs.GetString("Att"));
                _att.setTag(rs.GetString("Att"));
                _accountholder.setText(rs.GetString("AccountHolder"));
                _accountholder.setTag(rs.GetString("AccountHolder"));
                _accountnumber.setText(rs.GetString("AccountNumber"));
                _accountnumber.setTag(rs.GetString("AccountNumber"));
                _branchcode.setText(rs.GetString("BranchCode"));
                _branchcode.setTag(rs.GetString("BranchCode"));
                _bankname.setText(rs.GetString("BankName"));
                _bankname.setTag(rs.GetString("BankName"));
                _intershoptransferrate.setText(rs.GetString("IntershopTransferRate"));
                // The Tag is copied from the text just set, which gives the same baseline as
                // reading the column again.
                _intershoptransferrate.setTag(_intershoptransferrate.getText());
                _fastlink.setText(rs.GetString("fastlink"));
                _fastlink.setTag(rs.GetString("fastlink"));
            }
            // After loading, insert mode ends and both buttons are enabled; they stay hidden if
            // _initialize found no rights for them.
            rs.Close();
            _recinsertshop = false;
            _btnaddshop.setEnabled(true);
            _btnsaveshop.setEnabled(true);
            // Shop-in and shop-out each clear the category table and reset _csshopcatid, so no
            // category rates show until a transfer row is selected.
            _poplineseft();
            _poplinesdocs();
            _poplinesnotes();
            _poplinesshopin();
            _poplinesshopout();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3285540437", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Sets every field to its starting value; innerInitialize runs this before the layout is
     * loaded.
     */
    public String _class_globals() throws Exception {
        _fx = new JFX();
        _pnl = new PaneWrapper.ConcretePaneWrapper();
        _btnsave = new ButtonWrapper();
        _lblfeedback = new LabelWrapper();
        // The value -1 marks that no shop row has been selected; see _tblshops_mouseclicked.
        _csindexshop = -1L;
        _csnameshop = "";
        _csid = "";
        _recinsertshop = false;
        _csfindvalshop = "";
        _btnaddshop = new ButtonWrapper();
        // Section name used for all security lookups on this form.
        _csformsec = "Shops";
        _txtfindshop = new TextInputControlWrapper.TextFieldWrapper();
        _tblshops = new TableViewWrapper();
        _txtshopcode = new TextInputControlWrapper.TextFieldWrapper();
        _txtshopdescription = new TextInputControlWrapper.TextFieldWrapper();
        _lblshopfeedback = new LabelWrapper();
        _btnsaveshop = new ButtonWrapper();
        _txtpricegp = new TextInputControlWrapper.TextFieldWrapper();
        _content = new PaneWrapper.AnchorPaneWrapper();
        _gridpane = new NodeWrapper.ConcreteNodeWrapper();
        _hbox = new NodeWrapper.ConcreteNodeWrapper();
        _tbleft = new TableViewWrapper();
        _vatnumber = new TextInputControlWrapper.TextFieldWrapper();
        _add1 = new TextInputControlWrapper.TextFieldWrapper();
        _add2 = new TextInputControlWrapper.TextFieldWrapper();
        _add3 = new TextInputControlWrapper.TextFieldWrapper();
        _add4 = new TextInputControlWrapper.TextFieldWrapper();
        _header1 = new TextInputControlWrapper.TextFieldWrapper();
        _header2 = new TextInputControlWrapper.TextFieldWrapper();
        _header3 = new TextInputControlWrapper.TextFieldWrapper();
        _header4 = new TextInputControlWrapper.TextFieldWrapper();
        _footer1 = new TextInputControlWrapper.TextFieldWrapper();
        _footer2 = new TextInputControlWrapper.TextFieldWrapper();
        _footer3 = new TextInputControlWrapper.TextFieldWrapper();
        _footer4 = new TextInputControlWrapper.TextFieldWrapper();
        _tel = new TextInputControlWrapper.TextFieldWrapper();
        _fax = new TextInputControlWrapper.TextFieldWrapper();
        _att = new TextInputControlWrapper.TextFieldWrapper();
        _accountholder = new TextInputControlWrapper.TextFieldWrapper();
        _bankname = new TextInputControlWrapper.TextFieldWrapper();
        _branchcode = new TextInputControlWrapper.TextFieldWrapper();
        _accountnumber = new TextInputControlWrapper.TextFieldWrapper();
        _gdocrowindex = 0;
        _gdoccolindex = 0;
        _gdoccell = new Object();
        _glspecialsrowindex = 0;
        _glspecialscolindex = 0;
        _gnoterowindex = 0;
        _gnotecolindex = 0;
        _gnotecell = new Object();
        _gshopinrowindex = 0;
        _gshopincolindex = 0;
        _gshopincell = new Object();
        _gshopoutrowindex = 0;
        _gshopoutcolindex = 0;
        _gshopoutcell = new Object();
        _gshopcattransrowindex = 0;
        _gshopcattranscolindex = 0;
        _gshopcattranscell = new Object();
        _csshopcatid = 0L;
        _inventrysortorder = new TextInputControlWrapper.TextFieldWrapper();
        _pnlmain = new PaneWrapper.AnchorPaneWrapper();
        _tblnotes = new TableViewWrapper();
        _ctrlhooked = false;
        _updatesavelabel = new Timer();
        _tbldocs = new TableViewWrapper();
        _pnlt = new PaneWrapper.AnchorPaneWrapper();
        _pnld = new PaneWrapper.AnchorPaneWrapper();
        _pnltb = new TabPaneWrapper();
        _tab1 = new TabPaneWrapper.TabWrapper();
        _intershoptransferrate = new TextInputControlWrapper.TextFieldWrapper();
        _tblshopshopin = new TableViewWrapper();
        _tblshopshopout = new TableViewWrapper();
        _tblshopcattrans = new TableViewWrapper();
        _fastlink = new TextInputControlWrapper.TextFieldWrapper();
        _includeinoptimizedpricing = new ComboBoxWrapper();
        _twostagestock = new ComboBoxWrapper();
        return "";
    }

    /**
     * Clears only code, description, GP, fast link, sort order and the two combos. Address,
     * header, footer, contact and bank fields keep the previous shop's text; their Tag is cleared,
     * so a new shop's save stores that text.
     */
    public String _cleardata() throws Exception {
        _txtshopcode.setText("");
        _txtshopdescription.setText("");
        _txtpricegp.setText("");
        _txtshopcode.setTag("");
        _txtshopdescription.setTag("");
        _txtpricegp.setTag("");
        _fastlink.setText("");
        _fastlink.setTag("");
        _inventrysortorder.setText("");
        _inventrysortorder.setTag("");
        // The combos get an empty value, which matches neither of their Yes and No items.
        _includeinoptimizedpricing.setValue("");
        _includeinoptimizedpricing.setTag("");
        _twostagestock.setValue("");
        _twostagestock.setTag("");
        for (TextInputControlWrapper.TextFieldWrapper field : new TextInputControlWrapper.TextFieldWrapper[]{_vatnumber, _add1, _add2, _add3,
                _add4, _header1, _header2, _header3, _header4, _footer1, _footer2, _footer3, _footer4, _tel, _fax, _att, _accountholder,
                _accountnumber, _branchcode, _bankname, _intershoptransferrate}) {
            field.setTag("");
        }
        return "";
    }

    /**
     * Translates the visible texts of the two anchor panes and of every tab through main._lt._dot.
     * _initialize calls it once the layout is loaded.
     */
    public String _dolang() throws Exception {
        _dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),
                (Pane) _pnld.getObject()));
        _dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),
                (Pane) _pnlt.getObject()));
        _dosublangtab(_pnltb);
        return "";
    }

    /**
     * Walks every node under the pane, recursing again into nested panes. Only Buttons and Labels
     * change, each text replaced by main._lt._dot of itself.
     */
    public String _dosublang(PaneWrapper.ConcretePaneWrapper pane) throws Exception {
        BA.IterableList views = pane.GetAllViewsRecursive();
        int size = views.getSize();
        for (int i = 0; i < size; i++) {
            NodeWrapper.ConcreteNodeWrapper view = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),
                    (Node) views.Get(i));
            if (view.getObjectOrNull() instanceof Pane) {
                _dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),
                        (Pane) view.getObject()));
            }
            if (view.getObjectOrNull() instanceof Button) {
                ButtonWrapper button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                        (Button) view.getObject());
                button.setText(main._lt._dot(button.getText()));
            }
            if (view.getObjectOrNull() instanceof Label) {
                LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                        (Label) view.getObject());
                // labels tagged "s" are not translated
                if (!label.getTag().equals("s")) {
                    label.setText(main._lt._dot(label.getText()));
                }
            }
        }
        return "";
    }

    /**
     * Translates each tab's title, then the Panes, Buttons and Labels placed directly in its
     * content.
     */
    public String _dosublangtab(TabPaneWrapper tabPane) throws Exception {
        BA.IterableList tabs = tabPane.getTabs();
        int size = tabs.getSize();
        for (int i = 0; i < size; i++) {
            TabPaneWrapper.TabWrapper tab = (TabPaneWrapper.TabWrapper) AbsObjectWrapper.ConvertToWrapper(new TabPaneWrapper.TabWrapper(),
                    (Tab) tabs.Get(i));
            // Title and content have separate try blocks, so a failure in one is only logged, and
            // the other part and the later tabs are still processed.
            try {
                tab.setText(main._lt._dot(tab.getText()));
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("3284950538", BA.ObjectToString(Common.LastException(ba)), 0);
            }
            try {
                BA.IterableList content = tab.getContent();
                int contentSize = content.getSize();
                for (int j = 0; j < contentSize; j++) {
                    Object child = content.Get(j);
                    if (child instanceof Pane) {
                        _dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),
                                (Pane) child));
                    }
                    if (child instanceof Button) {
                        ButtonWrapper button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                (Button) child);
                        button.setText(main._lt._dot(button.getText()));
                    }
                    if (child instanceof Label) {
                        LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                (Label) child);
                        if (!label.getTag().equals("s")) {
                            label.setText(main._lt._dot(label.getText()));
                        }
                    }
                }
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("3284950557", BA.ObjectToString(Common.LastException(ba)), 0);
            }
        }
        return "";
    }

    /**
     * Neither combo handler does anything; the save path reads the combo values itself.
     */
    public String _includeinoptimizedpricing_selectedindexchanged(int index, Object value) throws Exception {
        return "";
    }

    public String _includeinoptimizedpricing_valuechanged(Object value) throws Exception {
        return "";
    }

    /**
     * Order matters here. innerInitialize creates this.ba, which every later call needs, and the
     * layout must be loaded before the wrappers are used or translated.
     */
    public String _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        _pnl.Initialize(this.ba, "Panel");
        // Loads the frmShops layout into the panel that hosts the whole form.
        _pnl.LoadLayout(this.ba, "frmShops");
        _recinsertshop = false;
        Reflection docsReflector = new Reflection();
        docsReflector.Target = _tbldocs.getObject();
        // Key events of any kind on the documents table go to the tblDocEvent handler,
        // _tbldocevent_event. The notes and transfer tables below are wired the same way under
        // their own names.
        docsReflector.AddEventHandler(this.ba, "tblDocEvent", "javafx.scene.input.KeyEvent.ANY");
        // Loads the Shops permissions before the buttons are shown. Both buttons start hidden, and
        // each appears only if its User entry is Yes.
        main._sec._getall(_csformsec);
        _btnaddshop.setVisible(false);
        _btnsaveshop.setVisible(false);
        if (main._sec._readd.Get("User").equals("Yes")) {
            _btnaddshop.setVisible(true);
        }
        if (main._sec._reedit.Get("User").equals("Yes")) {
            _btnsaveshop.setVisible(true);
        }
        Reflection notesReflector = new Reflection();
        notesReflector.Target = _tblnotes.getObject();
        notesReflector.AddEventHandler(this.ba, "tblNotes", "javafx.scene.input.KeyEvent.ANY");
        // Both combos need these items before a loaded shop's value can be chosen in them.
        _includeinoptimizedpricing.getItems().Add("Yes");
        _includeinoptimizedpricing.getItems().Add("No");
        _twostagestock.getItems().Add("Yes");
        _twostagestock.getItems().Add("No");
        Reflection shopInReflector = new Reflection();
        shopInReflector.Target = _tblshopshopin.getObject();
        shopInReflector.AddEventHandler(this.ba, "tblShopShopIn", "javafx.scene.input.KeyEvent.ANY");
        Reflection shopOutReflector = new Reflection();
        shopOutReflector.Target = _tblshopshopout.getObject();
        shopOutReflector.AddEventHandler(this.ba, "tblShopShopOut", "javafx.scene.input.KeyEvent.ANY");
        Reflection catTransReflector = new Reflection();
        catTransReflector.Target = _tblshopcattrans.getObject();
        catTransReflector.AddEventHandler(this.ba, "tblShopCatTrans", "javafx.scene.input.KeyEvent.ANY");
        // Runs last, so the loaded layout's texts are present to translate.
        _dolang();
        return "";
    }

    /**
     * Shows the message and title in a new frmdialog on its own form.
     */
    public String _msgbox(String message, String title) throws Exception {
        Form form = new Form();
        frmdialog dialog = new frmdialog();
        dialog._initialize(ba, form, title, message, "");
        dialog._show();
        return "";
    }

    /**
     * Keeps the main anchor pane the same size as the hosting panel; this is the one sub callSub
     * dispatches directly.
     */
    public String _pnl_resize(double width, double height) throws Exception {
        _pnlmain.SetSize(width, height);
        return "";
    }

    /**
     * Rebuilds the documents table for _csid, newest first by f_date. The six widths match the six
     * columns, and the zero width hides the record id column used by the key handler.
     */
    public String _poplinesdocs() throws Exception {
        List widths = new List();
        widths.Initialize();
        widths.Add(81);
        widths.Add(190);
        widths.Add(190);
        widths.Add(190);
        widths.Add(91);
        widths.Add(0);
        List params = new List();
        params.Initialize();
        params.Add(_csid);
        try {
            _tbldocs.getItems().Clear();
            SQL.ResultSetWrapper rs = main._sqdb.ExecQuery2("select id, f_Date,Description,ThefileName,Comment2 from clshopfiles where mainid=? order by f_date desc",
                    params);
            List columns = new List();
            columns.Initialize();
            columns.Add(main._lt._dot("Date"));
            columns.Add(main._lt._dot("Description"));
            columns.Add(main._lt._dot("Description 2"));
            columns.Add(main._lt._dot("File Name"));
            columns.Add(main._lt._dot("View File"));
            columns.Add("");
            // Columns are set again on every reload, and each width, sortable flag and visibility
            // is reapplied after them.
            _tbldocs.SetColumns(columns);
            int lastColumn = widths.getSize() - 1;
            for (int i = 0; i <= lastColumn; i++) {
                _tbldocs.SetColumnWidth(i, BA.ObjectToNumber(widths.Get(i)));
                _tbldocs.SetColumnSortable(i, false);
                // A width of 0 hides the column; any other width shows it.
                if (0.0 == BA.ObjectToNumber(widths.Get(i))) {
                    _tbldocs.SetColumnVisible(i, false);
                } else {
                    _tbldocs.SetColumnVisible(i, true);
                }
            }
            // Each row goes through _addrowfiles, which fixes the column order the key handler
            // relies on.
            while (rs.NextRow()) {
                _addrowfiles(rs.GetString("f_Date"), rs.GetString("Description"),
                        rs.GetString("ThefileName"), rs.GetString("id"), rs.GetString("Comment2"));
            }
            rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3285737000", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        // Single-cell selection lets the selected-cell handler report a column, which the key
        // handler uses to decide what BACK_QUOTE edits. It is set even when loading failed.
        _tbldocs.setSingleCellSelection(true);
        return "";
    }

    /**
     * Rebuilds the EFT table with one row per tblshopsupplier entry of _csid, joined to the
     * supplier's name.
     */
    public String _poplineseft() throws Exception {
        List params = new List();
        params.Initialize();
        params.Add(_csid);
        List widths = new List();
        widths.Initialize();
        // Width 0 hides the tblshopsupplier id, which the save loop still needs.
        widths.Add(0);
        widths.Add(300);
        widths.Add(200);
        widths.Add(50);
        try {
            _tbleft.getItems().Clear();
            SQL.ResultSetWrapper rs = main._sqdb.ExecQuery2("SELECT tblshopsupplier.id, clsuppliers.Description, tblshopsupplier.EFTRef, tblshopsupplier.IsActive FROM tblshopsupplier INNER JOIN clsuppliers ON tblshopsupplier.supplierid = clsuppliers.id WHERE (((tblshopsupplier.shopid)=?)); ",
                    params);
            List columns = new List();
            columns.Initialize();
            columns.Add("id");
            columns.Add(main._lt._dot("Name"));
            columns.Add(main._lt._dot("EFTRef"));
            columns.Add(main._lt._dot("IsActive"));
            _tbleft.SetColumns(columns);
            int lastColumn = widths.getSize() - 1;
            for (int i = 0; i <= lastColumn; i++) {
                _tbleft.SetColumnWidth(i, BA.ObjectToNumber(widths.Get(i)));
                _tbleft.SetColumnSortable(i, false);
                if (0.0 == BA.ObjectToNumber(widths.Get(i))) {
                    _tbleft.SetColumnVisible(i, false);
                } else {
                    _tbleft.SetColumnVisible(i, true);
                }
            }
            while (rs.NextRow()) {
                _addrow(rs.GetString("id"), rs.GetString("Description"), rs.GetString("EFTRef"),
                        rs.GetString("IsActive"));
            }
            rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3285605921", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        // Selects the first row after loading.
        _tbleft.setSelectedRow(0);
        _tbleft.setSingleCellSelection(true);
        return "";
    }

    /**
     * Rebuilds the notes table for _csid, newest first; the hidden third column carries the
     * clshopnotes id.
     */
    public String _poplinesnotes() throws Exception {
        List widths = new List();
        widths.Initialize();
        widths.Add(150);
        widths.Add(490);
        widths.Add(0);
        List params = new List();
        params.Initialize();
        params.Add(_csid);
        try {
            _tblnotes.getItems().Clear();
            SQL.ResultSetWrapper rs = main._sqdb.ExecQuery2("select * from clshopnotes where accountid=? order by f_date desc",
                    params);
            List columns = new List();
            columns.Initialize();
            columns.Add(main._lt._dot("Date"));
            columns.Add(main._lt._dot("Comment"));
            columns.Add("");
            _tblnotes.SetColumns(columns);
            int lastColumn = widths.getSize() - 1;
            for (int i = 0; i <= lastColumn; i++) {
                _tblnotes.SetColumnWidth(i, BA.ObjectToNumber(widths.Get(i)));
                _tblnotes.SetColumnSortable(i, false);
                if (0.0 == BA.ObjectToNumber(widths.Get(i))) {
                    _tblnotes.SetColumnVisible(i, false);
                } else {
                    _tblnotes.SetColumnVisible(i, true);
                }
            }
            while (rs.NextRow()) {
                // Only f_Date, Note and id are taken from the select *.
                _addrownotes(rs.GetString("f_Date"), rs.GetString("Note"), rs.GetString("id"));
            }
            rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3286195746", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        _tblnotes.setSingleCellSelection(true);
        return "";
    }

    /**
     * Loads the category rates of one shop-to-shop transfer. The id is stored first, so the
     * category key handler knows which transfer new rows belong to even if the query fails.
     */
    public String _poplinesshopcattrans(long shopTransferId) throws Exception {
        _csshopcatid = shopTransferId;
        List widths = new List();
        widths.Initialize();
        widths.Add(150);
        widths.Add(90);
        widths.Add(0);
        List params = new List();
        params.Initialize();
        params.Add(shopTransferId);
        try {
            _tblshopcattrans.getItems().Clear();
            // The rows are those whose ShopShopID is this transfer's id, with the category code
            // taken from clinventorycategories.
            SQL.ResultSetWrapper rs = main._sqdb.ExecQuery2("SELECT clshopcategorytransfers.id, clinventorycategories.Code, clshopcategorytransfers.IntershopTransferRate FROM clshopcategorytransfers INNER JOIN clinventorycategories ON clshopcategorytransfers.CategoryID = clinventorycategories.id WHERE (((clshopcategorytransfers.ShopShopID)=?)); ",
                    params);
            List columns = new List();
            columns.Initialize();
            columns.Add(main._lt._dot("Category"));
            columns.Add(main._lt._dot("Transfer Rate"));
            columns.Add("");
            _tblshopcattrans.SetColumns(columns);
            int lastColumn = widths.getSize() - 1;
            for (int i = 0; i <= lastColumn; i++) {
                _tblshopcattrans.SetColumnWidth(i, BA.ObjectToNumber(widths.Get(i)));
                _tblshopcattrans.SetColumnSortable(i, false);
                if (0.0 == BA.ObjectToNumber(widths.Get(i))) {
                    _tblshopcattrans.SetColumnVisible(i, false);
                } else {
                    _tblshopcattrans.SetColumnVisible(i, true);
                }
            }
            while (rs.NextRow()) {
                _addrowshopcattrans(rs.GetString("Code"), rs.GetString("IntershopTransferRate"),
                        rs.GetString("id"));
            }
            rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3286457891", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        _tblshopcattrans.setSingleCellSelection(true);
        return "";
    }

    /**
     * Rebuilds the incoming-transfer table: transfers whose ShopToID is _csid, shown with the
     * source shop's code.
     */
    public String _poplinesshopin() throws Exception {
        // Emptying the category table and zeroing _csshopcatid first means its key handler ignores
        // keys until a transfer row is selected again.
        _tblshopcattrans.getItems().Clear();
        _csshopcatid = 0L;
        List widths = new List();
        widths.Initialize();
        widths.Add(150);
        widths.Add(90);
        widths.Add(0);
        List params = new List();
        params.Initialize();
        params.Add(_csid);
        try {
            _tblshopshopin.getItems().Clear();
            SQL.ResultSetWrapper rs = main._sqdb.ExecQuery2("SELECT clshopshoptransfers.id, clshops.Code, clshopshoptransfers.IntershopTransferRate FROM clshopshoptransfers INNER JOIN clshops ON clshopshoptransfers.ShopID = clshops.id WHERE (((clshopshoptransfers.ShopToID)=?));",
                    params);
            List columns = new List();
            columns.Initialize();
            columns.Add(main._lt._dot("From Shop"));
            columns.Add(main._lt._dot("Transfer Rate"));
            columns.Add("");
            _tblshopshopin.SetColumns(columns);
            int lastColumn = widths.getSize() - 1;
            for (int i = 0; i <= lastColumn; i++) {
                _tblshopshopin.SetColumnWidth(i, BA.ObjectToNumber(widths.Get(i)));
                _tblshopshopin.SetColumnSortable(i, false);
                if (0.0 == BA.ObjectToNumber(widths.Get(i))) {
                    _tblshopshopin.SetColumnVisible(i, false);
                } else {
                    _tblshopshopin.SetColumnVisible(i, true);
                }
            }
            while (rs.NextRow()) {
                _addrowshopin(rs.GetString("Code"), rs.GetString("IntershopTransferRate"),
                        rs.GetString("id"));
            }
            rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3286654500", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        _tblshopshopin.setSingleCellSelection(true);
        return "";
    }

    /**
     * Rebuilds the outgoing-transfer table: transfers whose ShopID is _csid, shown with the
     * destination shop's code, after the same reset of the category table.
     */
    public String _poplinesshopout() throws Exception {
        _tblshopcattrans.getItems().Clear();
        _csshopcatid = 0L;
        List widths = new List();
        widths.Initialize();
        widths.Add(150);
        widths.Add(90);
        widths.Add(0);
        List params = new List();
        params.Initialize();
        params.Add(_csid);
        try {
            _tblshopshopout.getItems().Clear();
            SQL.ResultSetWrapper rs = main._sqdb.ExecQuery2("SELECT clshopshoptransfers.id, clshops.Code, clshopshoptransfers.IntershopTransferRate FROM clshopshoptransfers INNER JOIN clshops ON clshopshoptransfers.ShoptoID = clshops.id WHERE (((clshopshoptransfers.ShopID)=?));",
                    params);
            List columns = new List();
            columns.Initialize();
            columns.Add(main._lt._dot("To Shop"));
            columns.Add(main._lt._dot("Transfer Rate"));
            columns.Add("");
            _tblshopshopout.SetColumns(columns);
            int lastColumn = widths.getSize() - 1;
            for (int i = 0; i <= lastColumn; i++) {
                _tblshopshopout.SetColumnWidth(i, BA.ObjectToNumber(widths.Get(i)));
                _tblshopshopout.SetColumnSortable(i, false);
                if (0.0 == BA.ObjectToNumber(widths.Get(i))) {
                    _tblshopshopout.SetColumnVisible(i, false);
                } else {
                    _tblshopshopout.SetColumnVisible(i, true);
                }
            }
            while (rs.NextRow()) {
                _addrowshopout(rs.GetString("Code"), rs.GetString("IntershopTransferRate"),
                        rs.GetString("id"));
            }
            rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3286982181", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        _tblshopshopout.setSingleCellSelection(true);
        return "";
    }

    /**
     * Reloads the shop list ordered by code, then sets the buttons for browsing: add is enabled
     * and save is disabled until a shop is loaded.
     */
    public String _refreshdata() throws Exception {
        List widths = new List();
        widths.Initialize();
        widths.Add(0);
        widths.Add(80);
        widths.Add(170);
        // Widths 0, 80 and 170 hide the id and show the code and description.
        functions._filltable("Select id,code,Description from clshops order by Code", _tblshops, widths, 0L);
        _btnaddshop.setEnabled(true);
        _btnsaveshop.setEnabled(false);
        // _csnameshop takes the same code.
        _txtfindshop.setText(_csfindvalshop);
        _csnameshop = _csfindvalshop;
        _cleardata();
        return "";
    }

    /**
     * Handles every key event of the documents table; only CONTROL presses and key releases do
     * anything. Releasing INSERT or ADD adds a new document, and releasing BACK_QUOTE acts on the
     * cell recorded by _tbldocs_selectedcellchanged.
     */
    public String _tbldocevent_event(NodeWrapper.ConcreteEventWrapper event) throws Exception {
        try {
            Reflection reflector = new Reflection();
            reflector.Target = event.getObject();
            BA.ObjectToString(reflector.RunMethod("getCharacter"));
            String keyCode = BA.ObjectToString(reflector.RunMethod("getCode"));
            BA.ObjectToString(reflector.RunMethod("getText"));
            // switchObjectToInt gives the position of the matching text, 0 for KEY_PRESSED and 1
            // for KEY_RELEASED; any other type falls to default.
            switch (BA.switchObjectToInt(BA.ObjectToString(reflector.RunMethod("getEventType")), "KEY_PRESSED",
                    "KEY_RELEASED")) {
                case 0:
                    switch (BA.switchObjectToInt(keyCode, "CONTROL")) {
                        case 0:
                            _ctrlhooked = true;
                            break;
                        default:
                            break;
                    }
                    break;
                case 1:
                    // INSERT and ADD share one case, and BACK_QUOTE is 2.
                    switch (BA.switchObjectToInt(keyCode, "INSERT", "ADD", "BACK_QUOTE")) {
                        case 0:
                        case 1:
                            {
                                // add a new, empty document row for the current shop
                                DateTime.setDateFormat("yyyy-MM-dd");
                                // The date format set just above applies globally, so the stored
                                // stamp is the date, a space and the current time.
                                String today = DateTime.Date(DateTime.getNow());
                                String timeNow = today + " " + DateTime.Time(DateTime.getNow());
                                Map fields = new Map();
                                fields.Initialize();
                                fields.Put("mainid", _csid);
                                fields.Put("f_Date", timeNow);
                                // Inserts the empty row with only mainid and f_Date. The table row
                                // then needs the new id, read back as the highest id for this
                                // shop.
                                dbutils._insertsingle("clshopfiles", fields, true);
                                List idParams = new List();
                                idParams.Initialize();
                                idParams.Add(_csid);
                                _addrowfiles(timeNow, "", "",
                                        BA.NumberToString((long) Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select max(id) as thii from clshopfiles where mainid=?",
                                        idParams))), "");
                                break;
                            }
                        case 2:
                            // Column 0 opens a date picker on the label and stores its text as
                            // f_Date, whether or not the date changed.
                            if (_gdoccolindex == 0) {
                                Object[] row = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
                                LabelWrapper dateLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) row[0]);
                                functions._selectdatelabel(dateLabel);
                                Map whereFields = new Map();
                                whereFields.Initialize();
                                whereFields.Put("id", row[5]);
                                Map fields = new Map();
                                fields.Initialize();
                                fields.Put("f_Date", dateLabel.getText());
                                dbutils._updaterecord2("clshopfiles", fields, whereFields);
                            }
                            // Columns 1 and 2 edit the cell through functions._changetablecell and
                            // then store the label's text. The row is fetched after the edit, so
                            // it reads the new text.
                            if (_gdoccolindex == 1) {
                                functions._changetablecell(_tbldocs, _gdocrowindex, _gdoccolindex, "Description");
                                Object[] row = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
                                LabelWrapper descriptionLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) row[1]);
                                Map whereFields = new Map();
                                whereFields.Initialize();
                                whereFields.Put("id", row[5]);
                                Map fields = new Map();
                                fields.Initialize();
                                fields.Put("Description", descriptionLabel.getText());
                                dbutils._updaterecord2("clshopfiles", fields, whereFields);
                            }
                            if (_gdoccolindex == 2) {
                                functions._changetablecell(_tbldocs, _gdocrowindex, _gdoccolindex, "Comment 2");
                                Object[] row = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
                                LabelWrapper commentLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) row[2]);
                                Map whereFields = new Map();
                                whereFields.Initialize();
                                whereFields.Put("id", row[5]);
                                Map fields = new Map();
                                fields.Initialize();
                                fields.Put("Comment2", commentLabel.getText());
                                dbutils._updaterecord2("clshopfiles", fields, whereFields);
                            }
                            // Column 3 picks a file; its name goes to ThefileName and its bytes to
                            // TheFile.
                            if (_gdoccolindex == 3) {
                                Object[] row = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
                                LabelWrapper fileNameLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) row[3]);
                                FileChooserWrapper chooser = new FileChooserWrapper();
                                chooser.Initialize();
                                String chosenPath = chooser.ShowOpen(main._mainform);
                                // An empty path means the chooser was cancelled, and nothing is
                                // changed.
                                if (!chosenPath.equals("")) {
                                    // The directory goes into the label's Tag and the bare name
                                    // into its text. File.Size and File.OpenInput below use the
                                    // two as directory and file name.
                                    fileNameLabel.setTag(functions._cspathincbackslash(chosenPath));
                                    fileNameLabel.setText(functions._csreturnfilenamefromfullname(chosenPath));
                                    Map whereFields = new Map();
                                    whereFields.Initialize();
                                    whereFields.Put("id", row[5]);
                                    Map fields = new Map();
                                    fields.Initialize();
                                    fields.Put("ThefileName", fileNameLabel.getText());
                                    dbutils._updaterecord2("clshopfiles", fields, whereFields);
                                    // ThefileName is already stored, so if reading or storing the
                                    // bytes fails, the error is only logged and the row keeps its
                                    // new name.
                                    try {
                                        // store the file content in the database
                                        byte[] buffer = new byte[(int) File.Size(BA.ObjectToString(fileNameLabel.getTag()),
                                                fileNameLabel.getText())];
                                        File.InputStreamWrapper input = File.OpenInput(BA.ObjectToString(fileNameLabel.getTag()),
                                                fileNameLabel.getText());
                                        // Reads the whole file in one call into a buffer sized
                                        // from File.Size.
                                        input.ReadBytes(buffer, 0,
                                                (int) File.Size(BA.ObjectToString(fileNameLabel.getTag()),
                                                fileNameLabel.getText()));
                                        input.Close();
                                        main._sqdb.ExecNonQuery2("update clshopfiles set TheFile=? where id=?",
                                                Common.ArrayToList(new Object[]{buffer, row[5]}));
                                    } catch (Exception e) {
                                        ba.setLastException(e);
                                        Common.LogImpl("3285868142", BA.ObjectToString(Common.LastException(ba)), 0);
                                    }
                                }
                            }
                            // Column 4, the View column, writes the stored bytes to the
                            // application folder under the shown file name, replacing any file of
                            // that name, and opens it with the system's default program.
                            if (_gdoccolindex == 4) {
                                Object[] row = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
                                LabelWrapper fileNameLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) row[3]);
                                // The id is converted to a number first, so only digits go into
                                // the query text.
                                long fileId = BA.ObjectToLongNumber(row[5]);
                                SQL.ResultSetWrapper rs = main._sqdb.ExecQuery("select TheFile from clshopfiles where id="
                                        + BA.NumberToString(fileId));
                                if (rs.NextRow()) {
                                    // write the stored file to the app folder and open it
                                    byte[] blob = rs.GetBlob("TheFile");
                                    File.OutputStreamWrapper output = File.OpenOutput(File.getDirApp(),
                                            fileNameLabel.getText(), false);
                                    try {
                                        output.WriteBytes(blob, 0, blob.length);
                                    } catch (Exception e) {
                                        // The stream is closed before the error is passed on to
                                        // the outer catch, which logs it.
                                        output.Close();
                                        throw e;
                                    }
                                    output.Close();
                                    _fx.ShowExternalDocument(File.GetUri(File.getDirApp(), fileNameLabel.getText()));
                                }
                                rs.Close();
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Any failure, such as an empty table when the recorded row is read, is logged and the
            // key is ignored.
            ba.setLastException(e);
            Common.LogImpl("3285868172", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Records the selected cell for the documents key handler; single-cell selection is set in
     * _poplinesdocs.
     */
    public String _tbldocs_selectedcellchanged(int rowIndex, int columnIndex, Object cell) throws Exception {
        _gdocrowindex = rowIndex;
        _gdoccolindex = columnIndex;
        _gdoccell = cell;
        return "";
    }

    /**
     * Handles note keys. Releasing INSERT or ADD adds a note stamped with the current date and
     * time, and BACK_QUOTE on the note column opens it in a multiline editor.
     */
    public String _tblnotes_event(NodeWrapper.ConcreteEventWrapper event) throws Exception {
        try {
            Reflection reflector = new Reflection();
            reflector.Target = event.getObject();
            String keyCode = BA.ObjectToString(reflector.RunMethod("getCode"));
            switch (BA.switchObjectToInt(BA.ObjectToString(reflector.RunMethod("getEventType")), "KEY_PRESSED",
                    "KEY_RELEASED")) {
                case 0:
                    switch (BA.switchObjectToInt(keyCode, "CONTROL")) {
                        case 0:
                            _ctrlhooked = true;
                            break;
                        default:
                            break;
                    }
                    break;
                case 1:
                    // Only three keys are listed here, so BACK_QUOTE is case 2.
                    switch (BA.switchObjectToInt(keyCode, "INSERT", "ADD", "BACK_QUOTE")) {
                        case 0:
                        case 1:
                            {
                                // add a new, empty note row for the current shop
                                DateTime.setDateFormat("yyyy-MM-dd");
                                String today = DateTime.Date(DateTime.getNow());
                                String timeNow = today + " " + DateTime.Time(DateTime.getNow());
                                Map fields = new Map();
                                fields.Initialize();
                                fields.Put("accountid", _csid);
                                fields.Put("f_Date", timeNow);
                                dbutils._insertsingle("clshopnotes", fields, true);
                                List idParams = new List();
                                idParams.Initialize();
                                idParams.Add(_csid);
                                _addrownotes(timeNow, "",
                                        BA.NumberToString((long) Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select max(id) as thii from clshopnotes where accountid=?",
                                        idParams))));
                                break;
                            }
                        case 2:
                            // Only the note column, index 1, reacts; the date and id columns do
                            // nothing.
                            if (_gnotecolindex == 1) {
                                Object[] row = (Object[]) _tblnotes.getItems().Get(_gnoterowindex);
                                LabelWrapper noteLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) row[_gnotecolindex]);
                                // empty notes can be edited, existing ones are only shown
                                if (noteLabel.getText().length() == 0) {
                                    functions._changetablecellmultiline(_tblnotes, _gnoterowindex, _gnotecolindex,
                                            "Modify Description");
                                    Map whereFields = new Map();
                                    whereFields.Initialize();
                                    whereFields.Put("id", row[2]);
                                    Map fields = new Map();
                                    fields.Initialize();
                                    fields.Put("Note", noteLabel.getText());
                                    dbutils._updaterecord2("clshopnotes", fields, whereFields);
                                } else {
                                    functions._changetablecellmultiline(_tblnotes, _gnoterowindex, _gnotecolindex,
                                            "View Comment");
                                }
                                // The table is rebuilt from the database after either path, so the
                                // rows show what is stored.
                                _poplinesnotes();
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3286326837", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Records the selected note cell for _tblnotes_event.
     */
    public String _tblnotes_selectedcellchanged(int rowIndex, int columnIndex, Object cell) throws Exception {
        _gnoterowindex = rowIndex;
        _gnotecolindex = columnIndex;
        _gnotecell = cell;
        return "";
    }

    /**
     * Edits the category rates of the selected transfer. Nothing happens unless _csshopcatid is
     * positive, which only a cell selection in the incoming or outgoing table sets.
     */
    public String _tblshopcattrans_event(NodeWrapper.ConcreteEventWrapper event) throws Exception {
        if (_csshopcatid > 0L) {
            try {
                Reflection reflector = new Reflection();
                reflector.Target = event.getObject();
                BA.ObjectToString(reflector.RunMethod("getCharacter"));
                String keyCode = BA.ObjectToString(reflector.RunMethod("getCode"));
                BA.ObjectToString(reflector.RunMethod("getText"));
                switch (BA.switchObjectToInt(BA.ObjectToString(reflector.RunMethod("getEventType")), "KEY_PRESSED",
                        "KEY_RELEASED")) {
                    case 0:
                        switch (BA.switchObjectToInt(keyCode, "CONTROL")) {
                            case 0:
                                _ctrlhooked = true;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 1:
                        // DELETE and SUBTRACT remove the selected row, INSERT and ADD add a
                        // category, and BACK_QUOTE edits the selected cell.
                        switch (BA.switchObjectToInt(keyCode, "DELETE", "SUBTRACT", "INSERT", "ADD", "BACK_QUOTE")) {
                            case 0:
                            case 1:
                                try {
                                    long rowId = BA.ObjectToLongNumber(((Object[]) _tblshopcattrans.getItems()
                                            .Get(_gshopcattransrowindex))[2]);
                                    Map whereFields = new Map();
                                    whereFields.Initialize();
                                    whereFields.Put("id", rowId);
                                    dbutils._deleterecord("clshopcategorytransfers", whereFields, "Base");
                                    // The table row is removed only after the database delete
                                    // succeeds; a failure leaves both in place and is logged.
                                    _tblshopcattrans.getItems().RemoveAt(_gshopcattransrowindex);
                                } catch (Exception e) {
                                    this.ba.setLastException(e);
                                    Common.LogImpl("3286588959", BA.ObjectToString(Common.LastException(this.ba)), 0);
                                }
                                break;
                            case 2:
                            case 3:
                                {
                                    frmlookup lookup = new frmlookup();
                                    List lookupColumns = new List();
                                    lookupColumns.Initialize();
                                    lookupColumns.Add("id");
                                    lookupColumns.Add("Code");
                                    List lookupWidths = new List();
                                    lookupWidths.Initialize();
                                    lookupWidths.Add(0);
                                    lookupWidths.Add(250);
                                    // Lists categories by code with the id hidden; an empty result
                                    // means nothing was chosen.
                                    lookup._initialize(ba, main._mainform, "Shops",
                                            "select id,Code from clinventorycategories ", lookupColumns, "Code", 1L, 0L, "",
                                            false, lookupWidths, "non", false);
                                    String selectedId = lookup._show();
                                    if (!selectedId.equals("")) {
                                        List idParams = new List();
                                        idParams.Initialize();
                                        idParams.Add(selectedId);
                                        String categoryCode = main._sqdb.ExecQuerySingleResult2("select code from clinventorycategories where id=?",
                                                idParams);
                                        Map fields = new Map();
                                        fields.Initialize();
                                        fields.Put("ShopShopID", _csshopcatid);
                                        fields.Put("CategoryID", selectedId);
                                        // A new category rate starts at 0.
                                        fields.Put("IntershopTransferRate", 0);
                                        dbutils._insertsingle("clshopcategorytransfers", fields, true);
                                        // The new row's id is taken as the highest id with this
                                        // category across all transfers, which is the row just
                                        // inserted only while ids only grow.
                                        long newId = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select max(id) as thii from clshopcategorytransfers where CategoryID=?",
                                                idParams));
                                        _addrowshopcattrans(categoryCode, BA.NumberToString(0), BA.NumberToString(newId));
                                    }
                                    break;
                                }
                            case 4:
                                // Column 0 swaps the category for another one chosen from the
                                // lookup; column 1 edits the rate.
                                if (_gshopcattranscolindex == 0) {
                                    Object[] row = (Object[]) _tblshopcattrans.getItems().Get(_gshopcattransrowindex);
                                    LabelWrapper codeLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                            (Label) row[0]);
                                    frmlookup lookup = new frmlookup();
                                    List lookupColumns = new List();
                                    lookupColumns.Initialize();
                                    lookupColumns.Add("id");
                                    lookupColumns.Add("Code");
                                    List lookupWidths = new List();
                                    lookupWidths.Initialize();
                                    lookupWidths.Add(0);
                                    lookupWidths.Add(250);
                                    lookup._initialize(ba, main._mainform, "Shops",
                                            "select id,Code from clinventorycategories ", lookupColumns, "Code", 1L, 0L, "",
                                            false, lookupWidths, "non", false);
                                    String selectedId = lookup._show();
                                    if (!selectedId.equals("")) {
                                        List idParams = new List();
                                        idParams.Initialize();
                                        idParams.Add(selectedId);
                                        codeLabel.setText(main._sqdb.ExecQuerySingleResult2("select code from clinventorycategories where id=?",
                                                idParams));
                                        Map whereFields = new Map();
                                        whereFields.Initialize();
                                        whereFields.Put("id", row[2]);
                                        Map fields = new Map();
                                        fields.Initialize();
                                        fields.Put("CategoryID", selectedId);
                                        dbutils._updaterecord2("clshopcategorytransfers", fields, whereFields);
                                    }
                                }
                                if (_gshopcattranscolindex == 1) {
                                    functions._changetablecell(_tblshopcattrans, _gshopcattransrowindex,
                                            _gshopcattranscolindex, "New Rate");
                                    Object[] row = (Object[]) _tblshopcattrans.getItems().Get(_gshopcattransrowindex);
                                    LabelWrapper rateLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                            (Label) row[1]);
                                    Map whereFields = new Map();
                                    whereFields.Initialize();
                                    whereFields.Put("id", row[2]);
                                    Map fields = new Map();
                                    fields.Initialize();
                                    fields.Put("IntershopTransferRate", rateLabel.getText());
                                    dbutils._updaterecord2("clshopcategorytransfers", fields, whereFields);
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                this.ba.setLastException(e);
                Common.LogImpl("3286589050", BA.ObjectToString(Common.LastException(this.ba)), 0);
            }
        }
        return "";
    }

    /**
     * Records the selected category-rate cell for _tblshopcattrans_event.
     */
    public String _tblshopcattrans_selectedcellchanged(int rowIndex, int columnIndex, Object cell) throws Exception {
        _gshopcattransrowindex = rowIndex;
        _gshopcattranscolindex = columnIndex;
        _gshopcattranscell = cell;
        return "";
    }

    /**
     * Loads the selected shop. It is also called with null by the find box, so the event data is
     * never read, and it does nothing until a row has been selected at least once.
     */
    public String _tblshops_mouseclicked(NodeWrapper.MouseEventWrapper eventData) throws Exception {
        if (_csindexshop != -1L) {
            Object[] selectedRowValues = _tblshops.getSelectedRowValues();
            // Column 1 is kept as the name and column 0 as the id that all loads key on.
            _csnameshop = BA.ObjectToString(selectedRowValues[1]);
            _csid = BA.ObjectToString(selectedRowValues[0]);
            _ccpopselectedshop();
        }
        return "";
    }

    /**
     * Records the selected index unless the selection was cleared, in which case the previous
     * index stays.
     */
    public String _tblshops_selectedrowchanged(long rowIndex, Object[] previousRowData) throws Exception {
        if (_tblshops.getSelectedRow() != -1) {
            _csindexshop = rowIndex;
        }
        return "";
    }

    /**
     * Edits transfers into this shop. DELETE or SUBTRACT removes the selected one, INSERT or ADD
     * adds one from a chosen source shop at rate 0, and BACK_QUOTE changes the source shop in
     * column 0 or the rate in column 1.
     */
    public String _tblshopshopin_event(NodeWrapper.ConcreteEventWrapper event) throws Exception {
        try {
            Reflection reflector = new Reflection();
            reflector.Target = event.getObject();
            BA.ObjectToString(reflector.RunMethod("getCharacter"));
            String keyCode = BA.ObjectToString(reflector.RunMethod("getCode"));
            BA.ObjectToString(reflector.RunMethod("getText"));
            switch (BA.switchObjectToInt(BA.ObjectToString(reflector.RunMethod("getEventType")), "KEY_PRESSED",
                    "KEY_RELEASED")) {
                case 0:
                    switch (BA.switchObjectToInt(keyCode, "CONTROL")) {
                        case 0:
                            _ctrlhooked = true;
                            break;
                        default:
                            break;
                    }
                    break;
                case 1:
                    switch (BA.switchObjectToInt(keyCode, "DELETE", "SUBTRACT", "INSERT", "ADD", "BACK_QUOTE")) {
                        case 0:
                        case 1:
                            try {
                                long rowId = BA.ObjectToLongNumber(((Object[]) _tblshopshopin.getItems()
                                        .Get(_gshopinrowindex))[2]);
                                Map whereFields = new Map();
                                whereFields.Initialize();
                                whereFields.Put("id", rowId);
                                dbutils._deleterecord("clshopshoptransfers", whereFields, "Base");
                                _tblshopshopin.getItems().RemoveAt(_gshopinrowindex);
                            } catch (Exception e) {
                                this.ba.setLastException(e);
                                Common.LogImpl("3286851102", BA.ObjectToString(Common.LastException(this.ba)), 0);
                            }
                            break;
                        case 2:
                        case 3:
                            {
                                frmlookup lookup = new frmlookup();
                                List lookupColumns = new List();
                                lookupColumns.Initialize();
                                lookupColumns.Add("id");
                                lookupColumns.Add("Description");
                                List lookupWidths = new List();
                                lookupWidths.Initialize();
                                lookupWidths.Add(0);
                                lookupWidths.Add(250);
                                // The lookup lists shops by description with the id hidden.
                                lookup._initialize(ba, main._mainform, "Shops", "select id,description from clshops ",
                                        lookupColumns, "Description", 1L, 0L, "", false, lookupWidths, "non", false);
                                String selectedId = lookup._show();
                                if (!selectedId.equals("")) {
                                    List idParams = new List();
                                    idParams.Initialize();
                                    idParams.Add(selectedId);
                                    String shopDescription = main._sqdb.ExecQuerySingleResult2("select description from clshops where id=?",
                                            idParams);
                                    Map fields = new Map();
                                    fields.Initialize();
                                    // An incoming transfer has this shop as ShopToID and the
                                    // chosen shop as ShopID.
                                    fields.Put("ShopToID", _csid);
                                    fields.Put("ShopID", selectedId);
                                    fields.Put("IntershopTransferRate", 0);
                                    dbutils._insertsingle("clshopshoptransfers", fields, true);
                                    // The new id is the highest one from the chosen source shop,
                                    // which is the new row only while ids only grow.
                                    long newId = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select max(id) as thii from clshopshoptransfers where ShopID=?",
                                            idParams));
                                    _addrowshopin(shopDescription, BA.NumberToString(0), BA.NumberToString(newId));
                                }
                                break;
                            }
                        case 4:
                            if (_gshopincolindex == 0) {
                                Object[] row = (Object[]) _tblshopshopin.getItems().Get(_gshopinrowindex);
                                LabelWrapper shopLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) row[0]);
                                frmlookup lookup = new frmlookup();
                                List lookupColumns = new List();
                                lookupColumns.Initialize();
                                lookupColumns.Add("id");
                                lookupColumns.Add("Description");
                                List lookupWidths = new List();
                                lookupWidths.Initialize();
                                lookupWidths.Add(0);
                                lookupWidths.Add(250);
                                lookup._initialize(ba, main._mainform, "Shops", "select id,description from clshops ",
                                        lookupColumns, "Description", 1L, 0L, "", false, lookupWidths, "non", false);
                                String selectedId = lookup._show();
                                if (!selectedId.equals("")) {
                                    List idParams = new List();
                                    idParams.Initialize();
                                    idParams.Add(selectedId);
                                    shopLabel.setText(main._sqdb.ExecQuerySingleResult2("select description from clshops where id=?",
                                            idParams));
                                    Map whereFields = new Map();
                                    whereFields.Initialize();
                                    whereFields.Put("id", row[2]);
                                    Map fields = new Map();
                                    fields.Initialize();
                                    fields.Put("ShopID", selectedId);
                                    dbutils._updaterecord2("clshopshoptransfers", fields, whereFields);
                                }
                            }
                            // The rate is edited in the cell first, and then its label text is
                            // stored.
                            if (_gshopincolindex == 1) {
                                functions._changetablecell(_tblshopshopin, _gshopinrowindex, _gshopincolindex,
                                        "New Rate");
                                Object[] row = (Object[]) _tblshopshopin.getItems().Get(_gshopinrowindex);
                                LabelWrapper rateLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) row[1]);
                                Map whereFields = new Map();
                                whereFields.Initialize();
                                whereFields.Put("id", row[2]);
                                Map fields = new Map();
                                fields.Initialize();
                                fields.Put("IntershopTransferRate", rateLabel.getText());
                                dbutils._updaterecord2("clshopshoptransfers", fields, whereFields);
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            this.ba.setLastException(e);
            Common.LogImpl("3286851193", BA.ObjectToString(Common.LastException(this.ba)), 0);
        }
        return "";
    }

    /**
     * Records the selected cell and loads the category rates of that transfer; the id at index 2
     * becomes _csshopcatid.
     */
    public String _tblshopshopin_selectedcellchanged(int rowIndex, int columnIndex, Object cell) throws Exception {
        _gshopinrowindex = rowIndex;
        _gshopincolindex = columnIndex;
        _gshopincell = cell;
        _poplinesshopcattrans(BA.ObjectToLongNumber(((Object[]) _tblshopshopin.getItems().Get(_gshopinrowindex))[2]));
        return "";
    }

    /**
     * Edits transfers out of this shop, following the same pattern as _tblshopshopin_event with
     * the two shop columns swapped.
     */
    public String _tblshopshopout_event(NodeWrapper.ConcreteEventWrapper event) throws Exception {
        try {
            Reflection reflector = new Reflection();
            reflector.Target = event.getObject();
            BA.ObjectToString(reflector.RunMethod("getCharacter"));
            String keyCode = BA.ObjectToString(reflector.RunMethod("getCode"));
            BA.ObjectToString(reflector.RunMethod("getText"));
            switch (BA.switchObjectToInt(BA.ObjectToString(reflector.RunMethod("getEventType")), "KEY_PRESSED",
                    "KEY_RELEASED")) {
                case 0:
                    switch (BA.switchObjectToInt(keyCode, "CONTROL")) {
                        case 0:
                            _ctrlhooked = true;
                            break;
                        default:
                            break;
                    }
                    break;
                case 1:
                    switch (BA.switchObjectToInt(keyCode, "DELETE", "SUBTRACT", "INSERT", "ADD", "BACK_QUOTE")) {
                        case 0:
                        case 1:
                            try {
                                long rowId = BA.ObjectToLongNumber(((Object[]) _tblshopshopout.getItems()
                                        .Get(_gshopoutrowindex))[2]);
                                Map whereFields = new Map();
                                whereFields.Initialize();
                                whereFields.Put("id", rowId);
                                dbutils._deleterecord("clshopshoptransfers", whereFields, "Base");
                                _tblshopshopout.getItems().RemoveAt(_gshopoutrowindex);
                            } catch (Exception e) {
                                this.ba.setLastException(e);
                                Common.LogImpl("3286916638", BA.ObjectToString(Common.LastException(this.ba)), 0);
                            }
                            break;
                        case 2:
                        case 3:
                            {
                                frmlookup lookup = new frmlookup();
                                List lookupColumns = new List();
                                lookupColumns.Initialize();
                                lookupColumns.Add("id");
                                lookupColumns.Add("Description");
                                List lookupWidths = new List();
                                lookupWidths.Initialize();
                                lookupWidths.Add(0);
                                lookupWidths.Add(250);
                                lookup._initialize(ba, main._mainform, "Shops", "select id,description from clshops ",
                                        lookupColumns, "Description", 1L, 0L, "", false, lookupWidths, "non", false);
                                String selectedId = lookup._show();
                                if (!selectedId.equals("")) {
                                    List idParams = new List();
                                    idParams.Initialize();
                                    idParams.Add(selectedId);
                                    String shopDescription = main._sqdb.ExecQuerySingleResult2("select description from clshops where id=?",
                                            idParams);
                                    Map fields = new Map();
                                    fields.Initialize();
                                    // An outgoing transfer has this shop as ShopID and the chosen
                                    // shop as ShoptoID.
                                    fields.Put("ShopID", _csid);
                                    fields.Put("ShoptoID", selectedId);
                                    fields.Put("IntershopTransferRate", 0);
                                    dbutils._insertsingle("clshopshoptransfers", fields, true);
                                    // Here the new id is the highest one to the chosen destination
                                    // shop.
                                    long newId = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select max(id) as thii from clshopshoptransfers where ShoptoID=?",
                                            idParams));
                                    _addrowshopout(shopDescription, BA.NumberToString(0), BA.NumberToString(newId));
                                }
                                break;
                            }
                        case 4:
                            if (_gshopoutcolindex == 0) {
                                Object[] row = (Object[]) _tblshopshopout.getItems().Get(_gshopoutrowindex);
                                LabelWrapper shopLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) row[0]);
                                frmlookup lookup = new frmlookup();
                                List lookupColumns = new List();
                                lookupColumns.Initialize();
                                lookupColumns.Add("id");
                                lookupColumns.Add("Description");
                                List lookupWidths = new List();
                                lookupWidths.Initialize();
                                lookupWidths.Add(0);
                                lookupWidths.Add(250);
                                lookup._initialize(ba, main._mainform, "Shops", "select id,description from clshops ",
                                        lookupColumns, "Description", 1L, 0L, "", false, lookupWidths, "non", false);
                                String selectedId = lookup._show();
                                if (!selectedId.equals("")) {
                                    List idParams = new List();
                                    idParams.Initialize();
                                    idParams.Add(selectedId);
                                    shopLabel.setText(main._sqdb.ExecQuerySingleResult2("select description from clshops where id=?",
                                            idParams));
                                    Map whereFields = new Map();
                                    whereFields.Initialize();
                                    whereFields.Put("id", row[2]);
                                    Map fields = new Map();
                                    fields.Initialize();
                                    // Changing column 0 here rewrites the destination, ShopToID.
                                    fields.Put("ShopToID", selectedId);
                                    dbutils._updaterecord2("clshopshoptransfers", fields, whereFields);
                                }
                            }
                            if (_gshopoutcolindex == 1) {
                                functions._changetablecell(_tblshopshopout, _gshopoutrowindex, _gshopoutcolindex,
                                        "New Rate");
                                Object[] row = (Object[]) _tblshopshopout.getItems().Get(_gshopoutrowindex);
                                LabelWrapper rateLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) row[1]);
                                Map whereFields = new Map();
                                whereFields.Initialize();
                                whereFields.Put("id", row[2]);
                                Map fields = new Map();
                                fields.Initialize();
                                fields.Put("IntershopTransferRate", rateLabel.getText());
                                dbutils._updaterecord2("clshopshoptransfers", fields, whereFields);
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            this.ba.setLastException(e);
            Common.LogImpl("3286916729", BA.ObjectToString(Common.LastException(this.ba)), 0);
        }
        return "";
    }

    /**
     * Records the selected cell and shows the category rates of that outgoing transfer.
     */
    public String _tblshopshopout_selectedcellchanged(int rowIndex, int columnIndex, Object cell) throws Exception {
        _gshopoutrowindex = rowIndex;
        _gshopoutcolindex = columnIndex;
        _gshopoutcell = cell;
        _poplinesshopcattrans(BA.ObjectToLongNumber(((Object[]) _tblshopshopout.getItems().Get(_gshopoutrowindex))[2]));
        return "";
    }

    /**
     * Searches column 1 of the shop list for the typed text. When _findintable reports a match,
     * _tblshops_mouseclicked loads the list's selected row, and _refreshdata relies on this to
     * reload a just-saved shop.
     */
    public String _txtfindshop_textchanged(String oldText, String newText) throws Exception {
        boolean found = functions._findintable(_txtfindshop.getText(), 1L, _tblshops, true);
        if (found) {
            _tblshops_mouseclicked(null);
        }
        return "";
    }

    /**
     * Stopping the timer first makes each save's label reset fire once.
     */
    public String _updatetimer_tick() throws Exception {
        _updatesavelabel.setEnabled(false);
        _lblfeedback.setText(" ");
        return "";
    }

    /**
     * Fast dispatch for PNL_RESIZE, passing width and height as doubles. Any other name returns
     * SubNotFound and is left to the framework's lookup.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is stored first, so the called sub can query it.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "PNL_RESIZE")) {
            return _pnl_resize(((Number) args[0]).doubleValue(), ((Number) args[1]).doubleValue());
        }
        return BA.SubDelegator.SubNotFound;
    }
}
