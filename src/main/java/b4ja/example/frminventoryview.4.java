/*
 * Backs an inventory item form. ccpopselectedinventory loads one clinventory row into the text
 * fields, combo boxes and photo, and stores each loaded value in that control's tag. It then
 * refreshes the price, construction, transaction, document, note and sales views. The item id is
 * kept as a string in _csidcodeinvent, which the construction save puts into its SQL and its
 * StockID column, so an item has to be loaded before construction lines are saved. Construction
 * lines are written through dbutils as an update keyed by id or as an insert, and the table row is
 * replaced or appended to match. The price button writes prices to the clPriceMatrix row named by
 * _cscodeprice, and the source-document button turns a transaction reference into a report printed
 * as PDF.
 */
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
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.jstringfunctions;

public class frminventoryview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
    public Common __c = null;
	/**
	 * Id of the loaded item as text. It is set from the long id in ccpopselectedinventory,
	 * concatenated into the construction queries and saved as StockID on construction lines.
	 */
	public String _csidcodeinvent = "";
	/**
	 * Cleared whenever an item is loaded, which marks the form as editing an existing record
	 * rather than inserting one.
	 */
	public boolean _recinsertinvent = false;
	public ButtonWrapper _btnsaveinventory = null;
	public ComboBoxWrapper _cmbpurchaseunit = null;
	public ComboBoxWrapper _cmbdefaultunit = null;
	public TextInputControlWrapper.TextFieldWrapper _txtdescription = null;
	public TextInputControlWrapper.TextFieldWrapper _txtreorderamount = null;
	public TextInputControlWrapper.TextFieldWrapper _txtminquantity = null;
	public TextInputControlWrapper.TextFieldWrapper _txtcurrentcost = null;
	
	public TextInputControlWrapper.TextFieldWrapper _txtsupplierproductcode = null;
	
	/**
	 * Key of the clPriceMatrix row that the price button updates. It is matched against the id
	 * column.
	 */
	public String _cscodeprice = "";
	public TextInputControlWrapper.TextFieldWrapper _txtpricegp = null;
	public TextInputControlWrapper.TextFieldWrapper _txtpriceincl = null;
	public TextInputControlWrapper.TextFieldWrapper _txtpriceexc = null;
	public TextInputControlWrapper.TextFieldWrapper _vatrate = null;
	public TableViewWrapper _tblconstruction = null;
	public TextInputControlWrapper.TextFieldWrapper _quantityconstruction = null;
	public ButtonWrapper _btnupdateconstruction = null;
	public TextInputControlWrapper.TextFieldWrapper _barcodeconstruction = null;
	public TextInputControlWrapper.TextFieldWrapper _descriptionconstruction = null;
	public TextInputControlWrapper.TextFieldWrapper _unitofmeasureconstruction = null;
	/**
	 * Table row that _replacerowconstruction overwrites when an existing construction line is
	 * saved.
	 */
	public int _growindexconstruction = 0;
	/**
	 * False sends a construction save down the update path. Any other value inserts a new
	 * clinventoryconstruction row and appends it to the table.
	 */
	public boolean _recinsertconstruction = false;
	public TextInputControlWrapper.TextFieldWrapper _idconstruction = null;
	/**
	 * Holds the image shown in _photo, or the Empty.png fallback when the stored photo cannot be
	 * decoded.
	 */
	public ImageViewWrapper.ImageWrapper _cscheckimage = null;
	public ComboBoxWrapper _commonlist = null;
	public ImageViewWrapper _photo = null;
	/**
	 * Written as StockUsedID on every construction line saved, both into the database map and into
	 * the table row as text.
	 */
	public long _stockusedid = 0L;
	public TextInputControlWrapper.TextFieldWrapper _txtcode = null;
	public TableViewWrapper _tbltranses = null;
	/**
	 * Both change flags are reset to False each time an item is loaded.
	 */
	public boolean _vatratehaschanged = false;
	public TextInputControlWrapper.TextFieldWrapper _preferedsupplier = null;
	public TextInputControlWrapper.TextFieldWrapper _fgroup = null;
	public boolean _hasgroupchanged = false;
	public TextInputControlWrapper.TextFieldWrapper _vattype = null;
	/**
	 * These three ids come from the loaded row, with 0 as the fallback. A value of 0 means no
	 * lookup is done and the matching text field is blank.
	 */
	public long _vattypeid = 0L;
	public long _preferedsupplierid = 0L;
	public long _fgroupid = 0L;
	public ComboBoxWrapper _speciallist = null;
	public TextInputControlWrapper.TextFieldWrapper _weightkg = null;
	public TextInputControlWrapper.TextFieldWrapper _sortweightcat = null;
	public ComboBoxWrapper _typeofinventory = null;
	public main _main = null;
	public functions _functions = null;
	public dbutils _dbutils = null;

	/**
	 * Prints the source document behind the selected transaction row. The two-character reference
	 * prefix chooses the report and its parameters, then _printreport runs it with True and a PDF
	 * format. Failures in building or printing the report are logged as "report failed". Failures
	 * before that, such as reading the selection, fall to the outer handler, which logs the last
	 * exception.
	 */
	public String  _btnshowsoursedoc_action() throws Exception{
SQL.ResultSetWrapper _result = null;
String _ref = "";
jstringfunctions _s = null;
List _parameters = null;
Map _reportparams = null;
String _repname = "";
String _iscash = "";
String _todaysdate = "";
try {
// The reference is the first column of the selected transaction row.
_ref = BA.ObjectToString(_tbltranses.getSelectedRowValues()[(int) (0)]);
try {
_reportparams = new Map();
_reportparams.Initialize();
_s = new jstringfunctions();
_s._initialize(ba);
_repname = "";
// the first two characters of the reference select the source document report
switch (BA.switchObjectToInt(_s._left(_ref,(long) (2)),"CI","IA","ST","IW","CD","CJ","DJ","IJ","CB","GJ","SI","SD","DJ","IM")) {
case 0: {
try {
_result = new SQL.ResultSetWrapper();
_parameters = new List();
_parameters.Initialize();
_parameters.Add(_ref);
// Sales invoice: the customer on the sale decides between the cash and account invoice layouts.
// The reference goes through a parameter and is compared with like.
_result = _main._sqdb.ExecQuery2(("SELECT Customer from tblsales WHERE (((tblsales.Reference) like?)); "),_parameters);
if (_result.NextRow()) { 
_reportparams.Put((Object)("RefId"),(Object)(_ref));
// Customer "0" means no account customer, so the cash layout is used without any further lookup.
if ((_result.GetString("Customer")).equals(BA.NumberToString(0))) { 
_repname = _main._cssalesinvoicename+"Cash";
 }else {
// A customer whose CashCustomer column is "Cash" also gets the cash layout. Any other value gets
// the account invoice with an interest parameter.
_iscash = _main._sqdb.ExecQuerySingleResult("select CashCustomer from clcustomers where id="+_result.GetString("Customer"));
if ((_iscash).equals("Cash")) { 
_repname = _main._cssalesinvoicename+"Cash";
 }else {
try {
// The interest comes from tblversion.AccountsPer. If that value is missing or not numeric, the
// catch puts 0 instead.
_reportparams.Put((Object)("interest"),(Object)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select AccountsPer from tblversion"))));
 } 
       catch (Exception e80) {
			ba.setLastException(e80);
_reportparams.Put((Object)("interest"),(Object)(0));
 };
_repname = _main._cssalesinvoicename;
 };
 };
 }else {
// No matching sale leaves only RefId set, and the report name stays as the empty string assigned
// earlier.
_reportparams.Put((Object)("RefId"),(Object)(_ref));
 };
 } 
       catch (Exception e90) {
			// A query failure also falls back to putting only RefId.
			ba.setLastException(e90);
_reportparams.Put((Object)("RefId"),(Object)(_ref));
 };
 break; }
case 1: {
_repname = "rptStockVarianceReport";
_reportparams.Put((Object)("SourceDocRef"),(Object)(_ref));
// Each label is looked up through _getini, with the key also passed as the default text.
_reportparams.Put((Object)("repname"),(Object)(_main._lt._getini("Stock Count Variance","Stock Count Variance")));
_reportparams.Put((Object)("date"),(Object)(_main._lt._getini("Date","Date")));
_reportparams.Put((Object)("refnumber"),(Object)(_main._lt._getini("Reference Number","Reference Number")));
_reportparams.Put((Object)("shop"),(Object)(_main._lt._getini("Shop","Shop")));
_reportparams.Put((Object)("notes"),(Object)(_main._lt._getini("Notes","Notes")));
_reportparams.Put((Object)("excluding"),(Object)(_main._lt._getini("Excluded","Excluded")));
_reportparams.Put((Object)("firstcount"),(Object)(_main._lt._getini("First Count","First Count")));
_reportparams.Put((Object)("finalcount"),(Object)(_main._lt._getini("Final Count","Final Count")));
_reportparams.Put((Object)("systemcount"),(Object)(_main._lt._getini("System Count","System Count")));
_reportparams.Put((Object)("varience"),(Object)(_main._lt._getini("Varience","Varience")));
_reportparams.Put((Object)("variencevalue"),(Object)(_main._lt._getini("Varience Value","Varience Value")));
 break; }
case 2: {
_repname = "rptTransferOut";
_reportparams.Put((Object)("RefId"),(Object)(_ref));
 break; }
case 3: {
_repname = "rptWaste";
_reportparams.Put((Object)("RefId"),(Object)(_ref));
 break; }
case 4: {
_repname = "rptCashUp";
_reportparams.Put((Object)("RefId"),(Object)(_ref));
 break; }
case 5: {
_repname = "rptJournals_Supplier";
_reportparams.Put((Object)("SourceDocRef"),(Object)(_ref));
 break; }
case 6: {
_repname = "rptJournals_Customer";
_reportparams.Put((Object)("SourceDocRef"),(Object)(_ref));
 break; }
case 7: {
_repname = "rptJournals_Inventory";
_reportparams.Put((Object)("SourceDocRef"),(Object)(_ref));
 break; }
case 8: {
_repname = "rptCashBook";
_reportparams.Put((Object)("SourceDocRef"),(Object)(_ref));
_reportparams.Put((Object)("CashBook"),(Object)(_main._lt._getini("Cash Book","Cash Book")));
_reportparams.Put((Object)("Date"),(Object)(_main._lt._getini("Date","Date")));
_reportparams.Put((Object)("Ref"),(Object)(_main._lt._getini("Ref Number","Ref Number")));
_reportparams.Put((Object)("LineDesc"),(Object)(_main._lt._getini("Line  Description","Line  Description")));
_reportparams.Put((Object)("Account"),(Object)(_main._lt._getini("Account","Account")));
_reportparams.Put((Object)("AccountDesc"),(Object)(_main._lt._getini("Account Description","Account Description")));
_reportparams.Put((Object)("VatType"),(Object)(_main._lt._getini("Vat type","Vat type")));
_reportparams.Put((Object)("Contra"),(Object)(_main._lt._getini("Contra","Contra")));
_reportparams.Put((Object)("Allocation"),(Object)(_main._lt._getini("Allocation","Allocation")));
_reportparams.Put((Object)("Debit"),(Object)(_main._lt._getini("Debit","Debit")));
_reportparams.Put((Object)("Credit"),(Object)(_main._lt._getini("Credit","Credit")));
_reportparams.Put((Object)("Total"),(Object)(_main._lt._getini("Total","Total")));
_reportparams.Put((Object)("Page"),(Object)(_main._lt._getini("Page","Page")));
_reportparams.Put((Object)("of"),(Object)(_main._lt._getini("of","of")));
 break; }
case 9: {
_repname = "rptJournals";
_reportparams.Put((Object)("SourceDocRef"),(Object)(_ref));
 break; }
case 10: {
_repname = "rptSupplierDelivery";
_reportparams.Put((Object)("SourceDocRef"),(Object)(_ref));
 break; }
case 11: {
_repname = "rptSupplierReturns";
_reportparams.Put((Object)("RefId"),(Object)(_ref));
 break; }
case 12: {
_repname = "rptJournals_Customer";
_reportparams.Put((Object)("SourceDocRef"),(Object)(_ref));
 break; }
case 13: {
_repname = "rptManufacture";
_reportparams.Put((Object)("SourceDocRef"),(Object)(_ref));
 break; }
// A prefix not in the list prints rptGeneric, keyed by RefId.
default: {
_reportparams.Put((Object)("RefId"),(Object)(_ref));
_repname = "rptGeneric";
 break; }
}
;
_todaysdate = "";
// Dashes, dots, spaces and colons are stripped from today's date, so only the remaining characters
// are passed on as the stamp for the output.
_todaysdate = functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
functions._printreport(_repname,anywheresoftware.b4a.keywords.Common.True,_reportparams,_todaysdate,"PDF");
 } 
       catch (Exception e126) {
			ba.setLastException(e126);
anywheresoftware.b4a.keywords.Common.LogImpl("3159645855","report failed",0);
 };
 } 
       catch (Exception e129) {
			ba.setLastException(e129);
anywheresoftware.b4a.keywords.Common.LogImpl("3159645858",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Saves the construction line in the editors for the loaded item, then clears the editors and
 * disables this button. Nothing is written to the database when the trimmed value map is empty.
 */
public String  _btnupdateconstruction_action() throws Exception{
String _t = "";
Map _values = null;
Map _keysvalues = null;
Map _l = null;
long _newrowid = 0L;
// The item's own DefaultUnit is read here so it can be passed, together with the line's unit, to
// _checkconvertionfactor.
_t = _main._sqdb.ExecQuerySingleResult("select DefaultUnit from clinventory where id="+_csidcodeinvent);
_functions._checkconvertionfactor(_unitofmeasureconstruction.getText(),_t);
_values = new Map();
_values.Initialize();
_values.Put((Object)("Barcode"),_functions._checktextchanges(_barcodeconstruction));
_values.Put((Object)("Description"),_functions._checktextchanges(_descriptionconstruction));
_values.Put((Object)("UnitOfMeasure"),_functions._checktextchanges(_unitofmeasureconstruction));
_values.Put((Object)("Quantity"),_functions._checktextchanges(_quantityconstruction));
_values.Put((Object)("StockID"),(Object)(_csidcodeinvent));
_values.Put((Object)("StockUsedID"),(Object)(_stockusedid));
// The map is trimmed of null entries, and only the remaining columns are written.
_l = _functions._trimmapofnulls(_values);
_keysvalues = new Map();
_keysvalues.Initialize();
// The key is the hidden id field. For an insert it is built but not used.
_keysvalues.Put((Object)("id"),(Object)(_idconstruction.getText()));
if (_l.getSize()>0) { 
if (_recinsertconstruction==anywheresoftware.b4a.keywords.Common.False) { 
_dbutils._updaterecord2("clinventoryconstruction",_l,_keysvalues);
// Quantity and id are parsed with Double.parseDouble, so non-numeric text throws after the
// database update. This method has no catch, so the exception propagates.
_replacerowconstruction(_growindexconstruction,_barcodeconstruction.getText(),_descriptionconstruction.getText(),_unitofmeasureconstruction.getText(),(double)(Double.parseDouble(_quantityconstruction.getText())),(long)(Double.parseDouble(_idconstruction.getText())),BA.NumberToString(_stockusedid));
 }else {
_dbutils._insertsingle("clinventoryconstruction",_l,anywheresoftware.b4a.keywords.Common.True);
// The new line's id is taken as the largest id stored for this stockid, which assumes the insert
// just made produced the highest id.
_newrowid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from clinventoryconstruction where stockid="+_csidcodeinvent)));
_addrowconstruction(_barcodeconstruction.getText(),_descriptionconstruction.getText(),_unitofmeasureconstruction.getText(),(double)(Double.parseDouble(_quantityconstruction.getText())),_newrowid,BA.NumberToString(_stockusedid));
 };
 };
// The editors are cleared only after a successful save path, so an exception above leaves the
// typed values in place.
_barcodeconstruction.setText("");
_descriptionconstruction.setText("");
_unitofmeasureconstruction.setText("");
_quantityconstruction.setText("");
_idconstruction.setText("");
_tblconstruction.RequestFocus();
_btnupdateconstruction.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Normalizes the three price fields, writes excl and incl with Updated=1 to the clPriceMatrix row
 * keyed by _cscodeprice, and always reloads the price data afterwards.
 */
public String  _btnupdateprice_action() throws Exception{
String _t = "";
Map _values = null;
double _txtexcl = 0;
double _txtincl = 0;
double _txtgp = 0;
Map _keysvalues = null;
Map _l = null;
_t = _cscodeprice;
_values = new Map();
_values.Initialize();
// Each price is passed through _checkdouble with 0.00 as the fallback, and the result is written
// back to the field before the change check reads it. GP is normalized the same way but is not
// saved.
_txtexcl = _functions._checkdouble(_txtpriceexc.getText(),0.00);
_txtpriceexc.setText(BA.NumberToString(_txtexcl));
_txtincl = _functions._checkdouble(_txtpriceincl.getText(),0.00);
_txtpriceincl.setText(BA.NumberToString(_txtincl));
_txtgp = _functions._checkdouble(_txtpricegp.getText(),0.00);
_txtpricegp.setText(BA.NumberToString(_txtgp));
_values.Put((Object)("PriceExcl"),_functions._checktextchanges(_txtpriceexc));
_values.Put((Object)("PriceIncl"),_functions._checktextchanges(_txtpriceincl));
_values.Put((Object)("Updated"),(Object)(1));
_keysvalues = new Map();
_keysvalues.Initialize();
_keysvalues.Put((Object)("id"),(Object)(_cscodeprice));
_l = _functions._trimmapofnulls(_values);
if (_l.getSize()>0) { 
_dbutils._updaterecord2("clPriceMatrix",_l,_keysvalues);
 };
_refreshpricedata();
return "";
}
/**
 * Loads the item with the given id into the form and then fills every dependent list. Any
 * exception is logged, and the remaining steps are skipped.
 */
public String  _ccpopselectedinventory(long _id) throws Exception{
SQL.ResultSetWrapper _rs = null;
List _pars = null;
ImageViewWrapper.ImageWrapper _c = null;
byte[] _bt = null;
File.InputStreamWrapper _in = null;
try {
// The id is stored first because the pop and refresh calls made afterwards run against the loaded
// item.
_csidcodeinvent = BA.NumberToString(_id);
_rs = new SQL.ResultSetWrapper();
_hasgroupchanged = anywheresoftware.b4a.keywords.Common.False;
_vatratehaschanged = anywheresoftware.b4a.keywords.Common.False;
_pars = new List();
_pars.Initialize();
_pars.Add(_csidcodeinvent);
// Most columns are read by position, so this mapping depends on clinventory's column order: 2 is
// description, 4 reorder amount, 5 minimum, 6 group, 7 cost, 8 and 9 units, 12 supplier, 13
// supplier code, 14 VAT rate.
_rs = _main._sqdb.ExecQuery2(("select * from clinventory where id=?"),_pars);
while (_rs.NextRow()) {
_txtcode.setText(_rs.GetString("therealbarcode"));
_txtdescription.setText(_rs.GetString2(2));
_txtreorderamount.setText(_rs.GetString2(4));
_txtminquantity.setText(_rs.GetString2(5));
_fgroupid = _functions._checkint(BA.NumberToString(_rs.GetInt2(6)),(long) (0));
_txtcurrentcost.setText(_rs.GetString2(7));
_cmbpurchaseunit.setValue(_rs.GetString2(8));
_cmbdefaultunit.setValue(_rs.GetString2(9));
_vattypeid = _functions._checkint(BA.NumberToString(_rs.GetInt("VatType")),(long) (0));
_preferedsupplierid = _functions._checkint(BA.NumberToString(_rs.GetInt2(12)),(long) (0));
_txtsupplierproductcode.setText(_rs.GetString2(13));
_vatrate.setText(_rs.GetString2(14));
_typeofinventory.setValue((Object)(_rs.GetString("TypeOfInventory")));
_typeofinventory.setTag(_typeofinventory.getValue());
// Lookups only run for ids above 0. The text and tag are otherwise set to "".
if (_preferedsupplierid>0) { 
_preferedsupplier.setText(_main._sqdb.ExecQuerySingleResult("select description from clsuppliers where id="+BA.NumberToString(_preferedsupplierid)));
_preferedsupplier.setTag(_preferedsupplier.getText());
 }else {
_preferedsupplier.setText("");
_preferedsupplier.setTag((Object)(""));
 };
_speciallist.setValue((Object)(_rs.GetString("SpecialList")));
_weightkg.setText(_rs.GetString("WeightKG"));
_speciallist.setTag(_speciallist.getValue());
_weightkg.setTag((Object)(_weightkg.getText()));
_sortweightcat.setText(_rs.GetString("SortWeightCat"));
_sortweightcat.setTag((Object)(_sortweightcat.getText()));
if (_vattypeid>0) { 
_vattype.setText(_main._sqdb.ExecQuerySingleResult("select description from clvattpes where id="+BA.NumberToString(_vattypeid)));
_vattype.setTag(_vattype.getText());
 }else {
_vattype.setText("");
_vattype.setTag((Object)(""));
 };
if (_fgroupid>0) { 
_fgroup.setText(_main._sqdb.ExecQuerySingleResult("select description from clinventorycategories where id="+BA.NumberToString(_fgroupid)));
_fgroup.setTag(_fgroup.getText());
 }else {
_fgroup.setText("");
_fgroup.setTag((Object)(""));
 };
_c = new ImageViewWrapper.ImageWrapper();
_bt = new byte[(int) (0)];
_bt = _rs.GetBlob("photo");
// falls back to the empty image when the stored photo cannot be read
try {
_in = new File.InputStreamWrapper();
_in.InitializeFromBytesArray(_bt,(int) (0),_bt.length);
_c.Initialize2(_in.getObject());
_photo.SetImage(_c.getObject());
_cscheckimage = _c;
 } 
       catch (Exception e36) {
			ba.setLastException(e36);
_cscheckimage.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"Empty.png");
_photo.SetImage(_cscheckimage.getObject());
 };
// If reading CommonList fails, the combo box falls back to "No", and its tag is set to match.
try {
_commonlist.setValue((Object)(_rs.GetString("CommonList")));
_commonlist.setTag(_commonlist.getValue());
 } 
       catch (Exception e44) {
			ba.setLastException(e44);
_commonlist.setValue((Object)("No"));
_commonlist.setTag(_commonlist.getValue());
 };
_txtcode.setTag((Object)(_rs.GetString("therealbarcode")));
_txtdescription.setTag((Object)(_rs.GetString2(2)));
_txtreorderamount.setTag((Object)(_rs.GetString2(4)));
_txtminquantity.setTag((Object)(_rs.GetString2(5)));
_txtcurrentcost.setTag((Object)(_rs.GetString2(7)));
_cmbpurchaseunit.setTag(_cmbpurchaseunit.getValue());
_cmbdefaultunit.setTag(_cmbdefaultunit.getValue());
// This replaces the description tag set earlier, so the VatType tag ends up holding the numeric id
// from the row.
_vattype.setTag((Object)(_rs.GetInt("VatType")));
_txtsupplierproductcode.setTag((Object)(_rs.GetString2(13)));
_vatrate.setTag((Object)(_rs.GetString2(14)));
// Any loaded row switches the form to edit mode and enables saving.
_recinsertinvent = anywheresoftware.b4a.keywords.Common.False;
_btnsaveinventory.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
;
// These run even when no row matched the id, so the lists reflect whatever _csidcodeinvent now
// holds.
_refreshpricedata();
_poplines();
_poplinesconstruction();
_poplinestranses();
_poplinesdocs();
_poplinesnotes();
_poplinessalesbymonth();
_poplinessales();
 } 
       catch (Exception e55) {
			ba.setLastException(e55);
anywheresoftware.b4a.keywords.Common.LogImpl("3157941882",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
}
