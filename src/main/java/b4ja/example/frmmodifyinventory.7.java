package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;

/**
 * Inventory master-file form. Event subs share state through public fields; each
 * g*rowindex/g*colindex pair holds the last selected cell of one table so that key handlers can
 * act on it.
 */
public class frmmodifyinventory extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public JFX _fx = null;
    public PaneWrapper.ConcretePaneWrapper _pnl = null;
    public RandomAccessFile _raf = null;
    public LabelWrapper _lblfeedback = null;
    public String _currentactivetab = "";
    public long _csindexinvent = 0L;
    public String _csnameinvent = "";
    public String _csidcodeinvent = "";
    public boolean _recinsertinvent = false;
    public String _csfindvalinvent = "";
    public int _gcolindex = 0;
    public int _growindex = 0;
    public int _growindexrateofsales = 0;
    public int _gcolindexrateofsales = 0;
    public String _statusfilter = "";
    public int _gspecialsrowindex = 0;
    public int _gspecialscolindex = 0;
    public int _glspecialsrowindex = 0;
    public int _glspecialscolindex = 0;
    public int _gbgrowindex = 0;
    public int _gbgcolindex = 0;
    public long _csindexprice = 0L;
    public String _csnameprice = "";
    public String _cscodeprice = "";
    public String _cscodeshop = "";
    public String _cscodepricelist = "";
    public String _csformsec = "";
    public boolean _recinsertprice = false;
    public String _csfindvalprice = "";
    public boolean _stockinedit = false;
    public String _cscurrentfocus = "";
    public int _growindexconstruction = 0;
    public int _gcolindexconstruction = 0;
    public Object _gcellconstruction = null;
    public boolean _recinsertconstruction = false;
    public ImageViewWrapper.ImageWrapper _cscheckimage = null;
    public PaneWrapper.AnchorPaneWrapper _content = null;
    public PaneWrapper.AnchorPaneWrapper _anchorpane = null;
    public ImageViewWrapper _photo = null;
    public long _stockusedid = 0L;
    public int _gdocrowindex = 0;
    public int _gdoccolindex = 0;
    public Object _gdoccell = null;
    public int _gitemshopgprowindex = 0;
    public int _gitemshopgpcolindex = 0;
    public Object _gitemshopgpcell = null;
    public boolean _ctrlhooked = false;
    public int _gnoterowindex = 0;
    public int _gnotecolindex = 0;
    public Object _gnotecell = null;
    public boolean _vatratehaschanged = false;
    public boolean _hasgroupchanged = false;
    public long _vattypeid = 0L;
    public long _preferedsupplierid = 0L;
    public long _fgroupid = 0L;
    public PaneWrapper.AnchorPaneWrapper _pnlt = null;
    public PaneWrapper.AnchorPaneWrapper _pnld = null;
    public PaneWrapper.AnchorPaneWrapper _pnlb = null;
    public TabPaneWrapper _pnltb = null;
    public NodeWrapper.ConcreteNodeWrapper _gridpane = null;
    public Timer _updatesavelabel = null;
    public PaneWrapper.AnchorPaneWrapper _pnlmain = null;
    public TableViewWrapper _tblinventory = null;
    public ButtonWrapper _btnaddinventory = null;
    public ButtonWrapper _btndeleteinventory = null;
    public TextInputControlWrapper.TextFieldWrapper _txtfindinventory = null;
    public TextInputControlWrapper.TextFieldWrapper _txtcatfilter = null;
    public TextInputControlWrapper.TextFieldWrapper _txtcode = null;
    public TextInputControlWrapper.TextFieldWrapper _txtdescription = null;
    public TextInputControlWrapper.TextFieldWrapper _txtreorderamount = null;
    public ButtonWrapper _btngroup = null;
    public TextInputControlWrapper.TextFieldWrapper _txtminquantity = null;
    public TextInputControlWrapper.TextFieldWrapper _fgroup = null;
    public TextInputControlWrapper.TextFieldWrapper _txtcurrentcost = null;
    public TextInputControlWrapper.TextFieldWrapper _listprice = null;
    public ButtonWrapper _btneditfactsheet = null;
    public ButtonWrapper _btnimagefromfile = null;
    public ComboBoxWrapper _cmbpurchaseunit = null;
    public ComboBoxWrapper _cmbdefaultunit = null;
    public ComboBoxWrapper _typeofinventory = null;
    public TextInputControlWrapper.TextFieldWrapper _vattype = null;
    public TextInputControlWrapper.TextFieldWrapper _preferedsupplier = null;
    public TextInputControlWrapper.TextFieldWrapper _txtsupplierproductcode = null;
    public ComboBoxWrapper _commonlist = null;
    public TextInputControlWrapper.TextFieldWrapper _vatrate = null;
    public ComboBoxWrapper _speciallist = null;
    public TextInputControlWrapper.TextFieldWrapper _weightkg = null;
    public TextInputControlWrapper.TextFieldWrapper _sortweightcat = null;
    public ComboBoxWrapper _extratype = null;
    public ComboBoxWrapper _currentstatus = null;
    public ComboBoxWrapper _suppliedinshrinks = null;
    public TextInputControlWrapper.TextFieldWrapper _unitstoashrink = null;
    public TableViewWrapper _tblprices = null;

    public String _class_globals() throws Exception {
        _fx = new JFX();
        _pnl = new PaneWrapper.ConcretePaneWrapper();
        _raf = new RandomAccessFile();
        _lblfeedback = new LabelWrapper();
        _currentactivetab = "Details";
        _csindexinvent = -1L;
        _csnameinvent = "";
        _csidcodeinvent = "";
        _recinsertinvent = false;
        _csfindvalinvent = "";
        _gcolindex = 0;
        _growindex = 0;
        _growindexrateofsales = 0;
        _gcolindexrateofsales = 0;
        // A lone % matches any value when used as a SQL LIKE pattern.
        _statusfilter = "%";
        _gspecialsrowindex = 0;
        _gspecialscolindex = 0;
        _glspecialsrowindex = 0;
        _glspecialscolindex = 0;
        _gbgrowindex = 0;
        _gbgcolindex = 0;
        _csindexprice = -1L;
        _csnameprice = "";
        _cscodeprice = "";
        _cscodeshop = "";
        _cscodepricelist = "";
        _csformsec = "Inventory Masterfile";
        _recinsertprice = false;
        _csfindvalprice = "";
        _stockinedit = false;
        _cscurrentfocus = "";
        _growindexconstruction = 0;
        _gcolindexconstruction = 0;
        _gcellconstruction = new Object();
        _recinsertconstruction = false;
        _cscheckimage = new ImageViewWrapper.ImageWrapper();
        _content = new PaneWrapper.AnchorPaneWrapper();
        _anchorpane = new PaneWrapper.AnchorPaneWrapper();
        _photo = new ImageViewWrapper();
        _stockusedid = 0L;
        _gdocrowindex = 0;
        _gdoccolindex = 0;
        _gdoccell = new Object();
        _gitemshopgprowindex = 0;
        _gitemshopgpcolindex = 0;
        _gitemshopgpcell = new Object();
        _ctrlhooked = false;
        _gnoterowindex = 0;
        _gnotecolindex = 0;
        _gnotecell = new Object();
        _vatratehaschanged = false;
        _hasgroupchanged = false;
        _vattypeid = 0L;
        _preferedsupplierid = 0L;
        _fgroupid = 0L;
        _pnlt = new PaneWrapper.AnchorPaneWrapper();
        _pnld = new PaneWrapper.AnchorPaneWrapper();
        _pnlb = new PaneWrapper.AnchorPaneWrapper();
        _pnltb = new TabPaneWrapper();
        _gridpane = new NodeWrapper.ConcreteNodeWrapper();
        _updatesavelabel = new Timer();
        _pnlmain = new PaneWrapper.AnchorPaneWrapper();
        _tblinventory = new TableViewWrapper();
        _btnaddinventory = new ButtonWrapper();
        _btndeleteinventory = new ButtonWrapper();
        _txtfindinventory = new TextInputControlWrapper.TextFieldWrapper();
        _txtcatfilter = new TextInputControlWrapper.TextFieldWrapper();
        _txtcode = new TextInputControlWrapper.TextFieldWrapper();
        _txtdescription = new TextInputControlWrapper.TextFieldWrapper();
        _txtreorderamount = new TextInputControlWrapper.TextFieldWrapper();
        _btngroup = new ButtonWrapper();
        _txtminquantity = new TextInputControlWrapper.TextFieldWrapper();
        _fgroup = new TextInputControlWrapper.TextFieldWrapper();
        _txtcurrentcost = new TextInputControlWrapper.TextFieldWrapper();
        _listprice = new TextInputControlWrapper.TextFieldWrapper();
        _btneditfactsheet = new ButtonWrapper();
        _btnimagefromfile = new ButtonWrapper();
        _cmbpurchaseunit = new ComboBoxWrapper();
        _cmbdefaultunit = new ComboBoxWrapper();
        _typeofinventory = new ComboBoxWrapper();
        _vattype = new TextInputControlWrapper.TextFieldWrapper();
        _preferedsupplier = new TextInputControlWrapper.TextFieldWrapper();
        _txtsupplierproductcode = new TextInputControlWrapper.TextFieldWrapper();
        _commonlist = new ComboBoxWrapper();
        _vatrate = new TextInputControlWrapper.TextFieldWrapper();
        _speciallist = new ComboBoxWrapper();
        _weightkg = new TextInputControlWrapper.TextFieldWrapper();
        _sortweightcat = new TextInputControlWrapper.TextFieldWrapper();
        _extratype = new ComboBoxWrapper();
        _currentstatus = new ComboBoxWrapper();
        _suppliedinshrinks = new ComboBoxWrapper();
        _unitstoashrink = new TextInputControlWrapper.TextFieldWrapper();
        _weeksstocktohold = new TextInputControlWrapper.TextFieldWrapper();
        _itemgp = new TextInputControlWrapper.TextFieldWrapper();
        _includeasdynamicpricing = new ComboBoxWrapper();
        _tblprices = new TableViewWrapper();
        _txtpricegp = new TextInputControlWrapper.TextFieldWrapper();
        _txtpriceincl = new TextInputControlWrapper.TextFieldWrapper();
        _txtpriceexc = new TextInputControlWrapper.TextFieldWrapper();
        _btnupdateprice = new ButtonWrapper();
        _txtpricevatrate = new TextInputControlWrapper.TextFieldWrapper();
        _txtcalcgp = new LabelWrapper();
        _txtcalcgpval = new LabelWrapper();
        _btnupdatepriceall = new ButtonWrapper();
        _clpricematrixitemshopgp = new TableViewWrapper();
        _tblspecials = new TableViewWrapper();
        _tblloyalty = new TableViewWrapper();
        _tblbuyergroup = new TableViewWrapper();
        _startdatecontract = new TextInputControlWrapper.TextFieldWrapper();
        _enddatecontract = new TextInputControlWrapper.TextFieldWrapper();
        _tbllevels = new TableViewWrapper();
        _btn2x = new ButtonWrapper();
        _btn3x = new ButtonWrapper();
        _btn4x = new ButtonWrapper();
        _btn4d = new ButtonWrapper();
        _btn3d = new ButtonWrapper();
        _btn2d = new ButtonWrapper();
        _tblconstruction = new TableViewWrapper();
        _barcodeconstruction = new TextInputControlWrapper.TextFieldWrapper();
        _unitofmeasureconstruction = new TextInputControlWrapper.TextFieldWrapper();
        _quantityconstruction = new TextInputControlWrapper.TextFieldWrapper();
        _idconstruction = new TextInputControlWrapper.TextFieldWrapper();
        _btnupdateconstruction = new ButtonWrapper();
        _tbldocs = new TableViewWrapper();
        _tbltranses = new TableViewWrapper();
        _startdate = new TextInputControlWrapper.TextFieldWrapper();
        _enddate = new TextInputControlWrapper.TextFieldWrapper();
        _btnshowaudit = new ButtonWrapper();
        _btnshowsoursedoc = new ButtonWrapper();
        _btnexporttranses = new ButtonWrapper();
        _tblsalesdetailed = new TableViewWrapper();
        _tblsalesbymonth = new TableViewWrapper();
        _tblnotes = new TableViewWrapper();
        _btnsaveinventory = new ButtonWrapper();
        _btnall = new ButtonWrapper();
        _btnactive = new ButtonWrapper();
        _btnarchived = new ButtonWrapper();
        _descriptionconstruction = new TextInputControlWrapper.TextFieldWrapper();
        _tblrateofsales = new TableViewWrapper();
        _includeinautolevels = new ComboBoxWrapper();
        _includeinseasonone = new ComboBoxWrapper();
        _includeinseasontwo = new ComboBoxWrapper();
        return "";
    }

    /**
     * Resets the detail fields for a new record. Each lookup id (_fgroupid, _vattypeid,
     * _preferedsupplierid) is zeroed together with its text, so no id outlives the name it
     * belonged to. Tags are emptied as well as values.
     */
    public String _clearfields() throws Exception {
        _txtcode.setText("");
        _txtdescription.setText("");
        _txtreorderamount.setText("");
        _txtminquantity.setText("");
        _fgroup.setText("");
        _fgroupid = 0L;
        _txtcurrentcost.setText("");
        _cmbpurchaseunit.setValue("");
        _cmbdefaultunit.setValue("");
        _vattype.setText("");
        _vattypeid = 0L;
        _preferedsupplier.setText("");
        _preferedsupplierid = 0L;
        _txtsupplierproductcode.setText("");
        _vatrate.setText("");
        // The photo and _cscheckimage both load the same Empty.png from the app folder.
        ImageViewWrapper.ImageWrapper emptyImage = new ImageViewWrapper.ImageWrapper();
        emptyImage.Initialize(File.getDirApp(), "Empty.png");
        _photo.SetImage(emptyImage.getObject());
        _cscheckimage.Initialize(File.getDirApp(), "Empty.png");
        _commonlist.setValue("");
        _commonlist.setTag("");
        _weightkg.setText("");
        _weightkg.setTag("");
        _sortweightcat.setText("");
        _sortweightcat.setTag("");
        _speciallist.setValue("");
        _speciallist.setTag("");
        // Yes/No combos default to "No". The numeric fields below default to 1, 2 and 0 rather
        // than blank.
        _suppliedinshrinks.setValue("No");
        _suppliedinshrinks.setTag("");
        _includeasdynamicpricing.setValue("No");
        _includeasdynamicpricing.setTag("");
        _includeinautolevels.setValue("No");
        _includeinautolevels.setTag("");
        _includeinseasonone.setValue("No");
        _includeinseasonone.setTag("");
        _includeinseasontwo.setValue("No");
        _includeinseasontwo.setTag("");
        _unitstoashrink.setText("1");
        _unitstoashrink.setTag("");
        _weeksstocktohold.setText("2");
        _weeksstocktohold.setTag("");
        _itemgp.setText("0");
        _itemgp.setTag("");
        _extratype.setValue("");
        _extratype.setTag("");
        _currentstatus.setTag("");
        // A new record starts as Active.
        _currentstatus.setValue("Active");
        _txtcode.setTag("");
        _txtdescription.setTag("");
        _txtreorderamount.setTag("");
        _txtminquantity.setTag("");
        _fgroup.setTag("");
        _txtcurrentcost.setTag("");
        _cmbpurchaseunit.setTag("");
        _cmbdefaultunit.setTag("");
        _vattype.setTag("");
        _preferedsupplier.setTag("");
        _txtsupplierproductcode.setTag("");
        _vatrate.setTag("");
        // Construction rows shown for the previous item are removed too.
        _tblconstruction.getItems().Clear();
        _typeofinventory.setValue("");
        _typeofinventory.setTag("");
        _listprice.setText("");
        _listprice.setTag("");
        return "";
    }

    /**
     * Key handler for the item-shop GP table. Only two cases act. Pressing CONTROL sets
     * _ctrlhooked, and nothing here clears it. Releasing BACK_QUOTE while column 1 is selected
     * saves that row's GP. DELETE, SUBTRACT, INSERT and ADD are matched but do nothing here.
     */
    public String _clpricematrixitemshopgp_event(NodeWrapper.ConcreteEventWrapper event) throws Exception {
        try {
            Reflection reflector = new Reflection();
            reflector.Target = event.getObject();
            // The character and text are read but their values are discarded.
            BA.ObjectToString(reflector.RunMethod("getCharacter"));
            String code = BA.ObjectToString(reflector.RunMethod("getCode"));
            BA.ObjectToString(reflector.RunMethod("getText"));
            // The case number follows the order of the listed strings. Any other event type goes
            // to default.
            switch (BA.switchObjectToInt(BA.ObjectToString(reflector.RunMethod("getEventType")), "KEY_PRESSED",
                    "KEY_RELEASED")) {
                case 0:
                    switch (BA.switchObjectToInt(code, "CONTROL")) {
                        case 0:
                            _ctrlhooked = true;
                            break;
                        default:
                            break;
                    }
                    break;
                case 1:
                    switch (BA.switchObjectToInt(code, "DELETE", "SUBTRACT", "INSERT", "ADD", "BACK_QUOTE")) {
                        // Case 4 is BACK_QUOTE, the fifth string in the list above.
                        case 4:
                            // Acts only on the cell remembered by
                            // _clpricematrixitemshopgp_selectedcellchanged. Other columns are
                            // ignored.
                            if (_gitemshopgpcolindex == 1) {
                                functions._changetablecell(_clpricematrixitemshopgp, _gitemshopgprowindex,
                                        _gitemshopgpcolindex, "Item Shop GP");
                                // Each row is an Object array. Element 1 holds the GP Label, and
                                // element 5 holds the store code used in every WHERE clause below.
                                Object[] row = (Object[]) _clpricematrixitemshopgp.getItems().Get(_gitemshopgprowindex);
                                LabelWrapper lblGp = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) row[1]);
                                try {
                                    // throws when the entered GP is not numeric
                                    Double.parseDouble(lblGp.getText());
                                    // One list serves all three updates. It first holds [GP,
                                    // inventory code, store code]. Once the GP is removed it holds
                                    // [inventory code, store code] for the two recalculations.
                                    List params = new List();
                                    params.Initialize();
                                    params.Add(lblGp.getText());
                                    params.Add(_csidcodeinvent);
                                    params.Add(row[5]);
                                    main._sqdb.ExecNonQuery2("update clpricematrix set FlaggedForPriceChenge=1,itemshopGP=?  where InventoryCode=? and StoreCode=?",
                                            params);
                                    // Drops the GP so the two remaining values line up with the
                                    // two placeholders of the next statements.
                                    params.RemoveAt(0);
                                    // recalculate target GP and prices, then round the incl. price
                                    main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where InventoryCode=? and StoreCode=?",
                                            params);
                                    // This runs as its own statement because, inside one UPDATE,
                                    // sPriceIncl would still read its old unrounded value. It
                                    // moves the incl. price to a figure ending in .49 or .99. For
                                    // example, 12.34 gives (Round(1258/50)*50-1)/100 =
                                    // (25*50-1)/100 = 12.49, and 12.80 gives 12.99. sPriceExcl
                                    // repeats the same rounding expression for the same reason,
                                    // then takes VAT out of it. At VatRate 15, 12.49 -
                                    // 12.49*15/115 ≈ 10.86. Updated is reset to 0.
                                    main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where InventoryCode=? and StoreCode=?",
                                            params);
                                    _refreshpricedata();
                                    _poplinesitemshopgp();
                                } catch (Exception e) {
                                    this.ba.setLastException(e);
                                    frmdialog dlg = new frmdialog();
                                    Form form = main._mainform;
                                    String title = main._lt._dot("Error");
                                    dlg._initialize(this.ba, form, title, main._lt._dot("Shop Item GP must be numeric"),
                                            "");
                                    dlg._show();
                                    Common.LogImpl("3173146179", BA.ObjectToString(Common.LastException(this.ba)), 0);
                                }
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
            Common.LogImpl("3173146185", BA.ObjectToString(Common.LastException(this.ba)), 0);
        }
        return "";
    }

    /**
     * Records the selected cell for the key handler. It must run before the key release so that
     * the save targets the intended row.
     */
    public String _clpricematrixitemshopgp_selectedcellchanged(int _rowindex, int _colindex, Object _cell) throws Exception {
        _gitemshopgprowindex = _rowindex;
        _gitemshopgpcolindex = _colindex;
        _gitemshopgpcell = _cell;
        return "";
    }

    /**
     * Applies translated text to the bottom, detail and top panes, then the tab pane. Each pane is
     * passed as a fresh wrapper around the stored node.
     */
    public String _dolang() throws Exception {
        _dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),
                (Pane) _pnlb.getObject()));
        _dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),
                (Pane) _pnld.getObject()));
        _dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),
                (Pane) _pnlt.getObject()));
        _dosublangtab(_pnltb);
        return "";
    }
}
