package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class frmmodifyinventory extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds the BA once per instance, then always resets the fields through class_globals, so a
     * second call re-runs the field setup but keeps the same BA.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmmodifyinventory", this);
            // htSubs is static, so only the first instance loads the event method table by
            // reflection and later instances reuse it.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            else
                ba.htSubs = htSubs;
		  
		}
        // In shell mode _class_globals is called by reflection with one null argument; otherwise
        // the same setup is raised as the "class_globals" event.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", frmmodifyinventory.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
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
/**
 * Holds "Active", "Archived", "Blocked" or "%", and is read by _refreshdata.
 */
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
/**
 * True while the barcode field is being typed into or a lookup is pending; the focus-loss query is
 * skipped while it is set.
 */
public boolean _stockinedit = false;
public String _cscurrentfocus = "";
public int _growindexconstruction = 0;
public int _gcolindexconstruction = 0;
public Object _gcellconstruction = null;
public boolean _recinsertconstruction = false;
public anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _cscheckimage = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _content = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _anchorpane = null;
public anywheresoftware.b4j.objects.ImageViewWrapper _photo = null;
/**
 * Id of the last stock item matched by barcode on focus loss. It is left unchanged when no row
 * matches.
 */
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
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlt = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnld = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlb = null;
public anywheresoftware.b4j.objects.TabPaneWrapper _pnltb = null;
public anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _gridpane = null;
public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblinventory = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnaddinventory = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndeleteinventory = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfindinventory = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtcatfilter = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtcode = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtdescription = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtreorderamount = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btngroup = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtminquantity = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _fgroup = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtcurrentcost = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _listprice = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btneditfactsheet = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnimagefromfile = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _cmbpurchaseunit = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _cmbdefaultunit = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _typeofinventory = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _vattype = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _preferedsupplier = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtsupplierproductcode = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _commonlist = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _vatrate = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _speciallist = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _weightkg = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _sortweightcat = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _extratype = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _currentstatus = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _suppliedinshrinks = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _unitstoashrink = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _weeksstocktohold = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _itemgp = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _includeasdynamicpricing = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblprices = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtpricegp = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtpriceincl = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtpriceexc = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnupdateprice = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtpricevatrate = null;
public anywheresoftware.b4j.objects.LabelWrapper _txtcalcgp = null;
public anywheresoftware.b4j.objects.LabelWrapper _txtcalcgpval = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnupdatepriceall = null;
public anywheresoftware.b4j.objects.TableViewWrapper _clpricematrixitemshopgp = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblspecials = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblloyalty = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblbuyergroup = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _startdatecontract = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _enddatecontract = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbllevels = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn2x = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn3x = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn4x = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn4d = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn3d = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btn2d = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblconstruction = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _barcodeconstruction = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _unitofmeasureconstruction = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _quantityconstruction = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _idconstruction = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnupdateconstruction = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbldocs = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbltranses = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _startdate = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _enddate = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnshowaudit = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnshowsoursedoc = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnexporttranses = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblsalesdetailed = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblsalesbymonth = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblnotes = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsaveinventory = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnall = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnactive = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnarchived = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _descriptionconstruction = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblrateofsales = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _includeinautolevels = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _includeinseasonone = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _includeinseasontwo = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Adds one 8-cell row (Delete, Edit, barcode, description, unit, quantity, cls, tpl). The trailing
 * "Add" row must already exist, because the insert index is the item count minus one.
 */
public String  _addrowconstruction(String _bc,String _desc,String _uom,double _qty,long _cls,String _tpl) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl4 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl5 = null;
_lbl4 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl4.Initialize(ba,"");
_lbl4.setStyle("-fx-text-fill: Red;");
_lbl4.setText("Delete");
_lbl5 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl5.Initialize(ba,"");
_lbl5.setStyle("-fx-text-fill: Green;");
_lbl5.setText("Edit");
// insert above the trailing "Add" row
_tblconstruction.getItems().InsertAt((int) (_tblconstruction.getItems().getSize()-1),(Object)(new Object[]{(Object)(_lbl4.getObject()),(Object)(_lbl5.getObject()),(Object)(_bc),(Object)(_desc),(Object)(_uom),(Object)(_qty),(Object)(_cls),(Object)(_tpl)}));
return "";
}
/**
 * Adds a document row: id, file, modified date, description, the fixed text "View", then the
 * action.
 */
public String  _addrowfiles(String _docid,String _docrep,String _docdesc,String _docaction,String _datemodified) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl7 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl2 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl3 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl4 = null;
_lbl2 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl2.Initialize(ba,"");
_lbl2.setStyle("-fx-text-fill: Blue;");
_lbl2.setText(_docrep);
_lbl3 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl3.Initialize(ba,"");
_lbl3.setStyle("-fx-text-fill: Blue;");
_lbl3.setText(_datemodified);
_lbl4 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl4.Initialize(ba,"");
_lbl4.setText(_docdesc);
try {
_lbl7 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl7.Initialize(ba,"");
_lbl7.setStyle("-fx-text-fill: Blue;");
_lbl7.setText(_docid);
 } 
       catch (Exception e16) {
			// Records the failure and blanks the id label instead of stopping the row from being
			// added.
			ba.setLastException(e16);
_lbl7.setText("");
 };
_tbldocs.getItems().Add((Object)(new Object[]{(Object)(_lbl7.getObject()),(Object)(_lbl2.getObject()),(Object)(_lbl3.getObject()),(Object)(_lbl4.getObject()),(Object)("View"),(Object)(_docaction)}));
return "";
}
/**
 * Adds a level row. The three numbers go through _checkdouble, with 1 as the second argument for
 * the maximum and 0 for the rate and the minimum.
 */
public String  _addrowlevels(String _rowid,String _ccy,String _levelstep,String _loyaltydesc,String _revratep,String _revminp,String _revmaxp,String _extrainfo) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lblrevratep = null;
anywheresoftware.b4j.objects.LabelWrapper _lblrevminp = null;
anywheresoftware.b4j.objects.LabelWrapper _lblrevmaxp = null;
anywheresoftware.b4j.objects.LabelWrapper _lbladditionalinfo = null;
_lblrevratep = new anywheresoftware.b4j.objects.LabelWrapper();
_lblrevratep.Initialize(ba,"");
_lblrevratep.setStyle("-fx-text-fill: Blue;");
_lblrevratep.setText(BA.NumberToString(_functions._checkdouble(_revratep,0)));
// The tag is the item count minus one, taken before the row is added. With 3 rows present the tag
// is 2 while the new row lands at index 3.
_lblrevratep.setTag((Object)(_tbllevels.getItems().getSize()-1));
_lblrevminp = new anywheresoftware.b4j.objects.LabelWrapper();
_lblrevminp.Initialize(ba,"");
_lblrevminp.setStyle("-fx-text-fill: Blue;");
_lblrevminp.setText(BA.NumberToString(_functions._checkdouble(_revminp,0)));
_lblrevminp.setTag((Object)(_tbllevels.getItems().getSize()-1));
_lblrevmaxp = new anywheresoftware.b4j.objects.LabelWrapper();
_lblrevmaxp.Initialize(ba,"");
_lblrevmaxp.setStyle("-fx-text-fill: Blue;");
_lblrevmaxp.setText(BA.NumberToString(_functions._checkdouble(_revmaxp,1)));
_lblrevmaxp.setTag((Object)(_tbllevels.getItems().getSize()-1));
_lbladditionalinfo = new anywheresoftware.b4j.objects.LabelWrapper();
_lbladditionalinfo.Initialize(ba,"");
_lbladditionalinfo.setStyle("-fx-text-fill: Blue;");
_lbladditionalinfo.setText((_extrainfo));
_lbladditionalinfo.setTag((Object)(_tbllevels.getItems().getSize()-1));
_tbllevels.getItems().Add((Object)(new Object[]{(Object)(_ccy),(Object)(_loyaltydesc),(Object)(_levelstep),(Object)(_lblrevratep.getObject()),(Object)(_lblrevminp.getObject()),(Object)(_lblrevmaxp.getObject()),(Object)(_lbladditionalinfo.getObject()),(Object)(_rowid)}));
return "";
}
/**
 * Adds an 8-cell row: label, valid from, valid to, amount margin, gp, units, value, id.
 */
public String  _addrowlevelsrateofsales(String _id,String _label,String _gp,String _step,String _units,String _value,String _needs,String _coder,String _validto,String _validfrom,String _amountmargin,String _desc) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lblunits = null;
anywheresoftware.b4j.objects.LabelWrapper _lblvalue = null;
anywheresoftware.b4j.objects.LabelWrapper _lblneeds = null;
anywheresoftware.b4j.objects.LabelWrapper _lbllabel = null;
// Restyles the whole table on every call, so the last style set applies to all rows.
_tblrateofsales.setStyle("-fx-text-fill: Blue; -fx-font-size: 1.3em; ");
_lblunits = new anywheresoftware.b4j.objects.LabelWrapper();
_lblunits.Initialize(ba,"");
_lblunits.setStyle("-fx-text-fill: Blue; -fx-font-size: 1.3em; ");
_lblunits.setText(BA.NumberToString(_functions._checkdouble(_units,0)));
// The tag counts rows of _tbllevels, not of _tblrateofsales.
_lblunits.setTag((Object)(_tbllevels.getItems().getSize()-1));
_lblvalue = new anywheresoftware.b4j.objects.LabelWrapper();
_lblvalue.Initialize(ba,"");
_lblvalue.setStyle("-fx-text-fill: Blue; -fx-font-size: 1.3em; ");
_lblvalue.setText(BA.NumberToString(_functions._checkdouble(_value,0)));
_lblvalue.setTag((Object)(_tbllevels.getItems().getSize()-1));
_lblneeds = new anywheresoftware.b4j.objects.LabelWrapper();
_lblneeds.Initialize(ba,"");
_lblneeds.setStyle("-fx-text-fill: Black; -fx-font-size: 1.3em; ");
_lblneeds.setText(BA.NumberToString(_functions._checkdouble(_needs,1)));
_lbllabel = new anywheresoftware.b4j.objects.LabelWrapper();
_lbllabel.Initialize(ba,"");
_lbllabel.setStyle("-fx-text-fill: Black; -fx-font-size: 1.3em; ");
_lbllabel.setText(_label);
_tblrateofsales.getItems().Add((Object)(new Object[]{(Object)(_lbllabel.getObject()),(Object)(_validfrom),(Object)(_validto),(Object)(_amountmargin),(Object)(_gp),(Object)(_lblunits.getObject()),(Object)(_lblvalue.getObject()),(Object)(_id)}));
return "";
}
/**
 * Adds a note row: date, author, note text.
 */
public String  _addrownotes(String _d1,String _noteby,String _note) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl4 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl2 = null;
_lbl2 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl2.Initialize(ba,"");
_lbl2.setStyle("-fx-text-fill: Blue;");
_lbl2.setText(_noteby);
try {
_lbl4 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl4.Initialize(ba,"");
_lbl4.setStyle("-fx-text-fill: Blue;");
_lbl4.setText(_d1);
 } 
       catch (Exception e228) {
			// Records the failure and blanks the date label; the row is still added.
			ba.setLastException(e228);
_lbl4.setText("");
 };
_tblnotes.getItems().Add((Object)(new Object[]{(Object)(_lbl4.getObject()),(Object)(_lbl2.getObject()),(Object)((_note))}));
return "";
}
/**
 * The "Add" row has 8 cells to match the column count of the construction rows. It must stay the
 * last item, since _addrowconstruction inserts directly above it.
 */
public String  _addtailrowconstruction() throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl3 = null;
_lbl3 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl3.Initialize(ba,"");
_lbl3.setStyle("-fx-text-fill: Blue; -fx-font-size: 1.5em; ");
_lbl3.setText("Add");
_tblconstruction.getItems().Add((Object)(new Object[]{(Object)(_lbl3.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)("")}));
return "";
}
/**
 * The stock lookup runs only on focus loss and only if _stockinedit is false. Gaining focus sets
 * it true, so entering and leaving without numeric input queries nothing.
 */
public String  _barcodeconstruction_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.objects.collections.List _j = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _res = null;
if (_hasfocus) { 
_cscurrentfocus = "BarcodeConstruction";
_stockinedit = __c.True;
 } else {
// on leaving the field, fill in the stock item matching the barcode
if (_stockinedit==__c.False) { 
__c.LogImpl("3171245574","Has lost focus",0);
_res = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_j = new anywheresoftware.b4a.objects.collections.List();
_j.Initialize();
_j.Add((Object)(_barcodeconstruction.getText()));
_res = _main._sqdb.ExecQuery2("select * from clinventory where `barcode`=?",_j);
// If several rows share the barcode, the last one read fills the fields. With no match the fields
// and _stockusedid keep their previous values.
while (_res.NextRow()) {
_descriptionconstruction.setText(_res.GetString("Description"));
_unitofmeasureconstruction.setText(_res.GetString("DefaultUnit"));
// The id is read as text and parsed through double, e.g. "42" gives 42.0 and then 42. Text that is
// not a number throws NumberFormatException.
_stockusedid = (long)(Double.parseDouble(_res.GetString("id")));
 }
;
// Closed only after the loop has finished, so an exception inside the loop leaves the result set
// open.
_res.Close();
 };
 };
return "";
}
/**
 * Empty text does nothing and leaves _stockinedit as it was.
 */
public String  _barcodeconstruction_textchanged(String _old,String _new) throws Exception{
frmlookup _frm1 = null;
anywheresoftware.b4a.objects.collections.List _jlkp = null;
if ((_barcodeconstruction.getText()).equals("") == false) { 
// non-numeric text opens the stock item lookup
if (_functions._validateonlynumbers(_barcodeconstruction.getText())==__c.False) { 
// Keeps the focus-loss query from running while a lookup result is pending.
_stockinedit = __c.True;
_frm1 = new frmlookup();
_jlkp = new anywheresoftware.b4a.objects.collections.List();
_jlkp.Initialize();
_jlkp.Add((Object)("Code"));
_jlkp.Add((Object)("Description"));
_jlkp.Add((Object)("Barcode"));
_frm1._initialize(ba,_main._mainform,"Stock Items Search","clinventory",_jlkp,"code",(long) (0),(long) (2),_barcodeconstruction.getText(),__c.True,_main._csgenericwidths,"non",__c.False);
// Cleared before the modal lookup opens, so focus bookkeeping does not point at this field while
// the dialog is shown.
_cscurrentfocus = "";
try {
// The returned value replaces the typed text, which fires this handler again with the new text. A
// numeric result then clears _stockinedit.
_barcodeconstruction.setText(_frm1._show());
 } 
       catch (Exception e25) {
			// A failed lookup is only logged, and the field keeps the typed text.
			ba.setLastException(e25);
__c.LogImpl("3171180047",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }else {
// Numeric text is taken as a barcode, so the next focus loss looks it up directly.
_stockinedit = __c.False;
 };
 };
return "";
}
/**
 * Each 2x/3x/4x and 2d/3d/4d button passes its multiplier or divisor factor to _xadjustsock.
 */
public String  _btn2d_click() throws Exception{
_xadjustsock(0.5);
return "";
}
public String  _btn2x_click() throws Exception{
_xadjustsock(2);
return "";
}
public String  _btn3d_click() throws Exception{
// One third written to 13 places, so multiplying back by 3 gives 0.9999999999999, not 1.
_xadjustsock(0.3333333333333);
return "";
}
public String  _btn3x_click() throws Exception{
_xadjustsock(3);
return "";
}
public String  _btn4d_click() throws Exception{
_xadjustsock(0.25);
return "";
}
public String  _btn4x_click() throws Exception{
_xadjustsock(4);
return "";
}
public String  _btnactive_click() throws Exception{
_statusfilter = "Active";
_refreshdata();
return "";
}
/**
 * Puts the form into insert mode: the flag comes first, then save is enabled and the fields are
 * cleared.
 */
public String  _btnaddinventory_action() throws Exception{
_recinsertinvent = __c.True;
_btnsaveinventory.setEnabled(__c.True);
_txtcode.RequestFocus();
_clearfields();
// Set after _clearfields, so the id ends as "0" whatever the clear did. "0" marks a record that is
// not yet saved.
_csidcodeinvent = BA.NumberToString(0);
return "";
}
public String  _btnall_click() throws Exception{
// "%" takes the place of a status name here, where the other buttons pass "Active", "Archived" or
// "Blocked". Each button sets the filter before reloading.
_statusfilter = "%";
_refreshdata();
return "";
}
public String  _btnarchived_click() throws Exception{
_statusfilter = "Archived";
_refreshdata();
return "";
}
public String  _btnblocked_click() throws Exception{
_statusfilter = "Blocked";
_refreshdata();
return "";
}
}
