package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ImageViewWrapper;
import b4j.example.jstringfunctions;

/**
 * This is the edit form for one clinventory row. _recinsertinvent chooses between insert and
 * update, and _csidcodeinvent holds the row id used by both.
 */
public class frmmodifyinventory extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
public String _csidcodeinvent = "";
public boolean _recinsertinvent = false;
public String _csfindvalinvent = "";
public String _csformsec = "";
/**
 * Reference image that the photo's sample pixels are compared with when saving.
 */
public anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _cscheckimage = null;
public anywheresoftware.b4j.objects.ImageViewWrapper _photo = null;
public boolean _vatratehaschanged = false;
public boolean _hasgroupchanged = false;
public long _vattypeid = 0L;
public long _preferedsupplierid = 0L;
public long _fgroupid = 0L;
public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtcode = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtdescription = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtreorderamount = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtminquantity = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _fgroup = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtcurrentcost = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _listprice = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _cmbpurchaseunit = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _cmbdefaultunit = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _typeofinventory = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _vattype = null;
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
public anywheresoftware.b4j.objects.TableViewWrapper _tblconstruction = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _includeinautolevels = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _includeinseasonone = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _includeinseasontwo = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;

/**
 * This saves the form to clinventory and then keeps the price matrix, shop stock and construction
 * rows in step. It always returns "".
 */
public String  _btnsaveinventory_action() throws Exception{
String _sql = "";
String _defaultuom = "";
Map _m = null;
Map _cond = null;
Map _dd = null;
List _param = null;
Object[] _ro = null;
boolean _precheck = false;
String _errormessage = "";
boolean _costhaschanged = false;
boolean _hasimagechanged = false;
ImageViewWrapper.ImageWrapper _checker = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _iout = null;
long _newinventoryid = 0L;
// Confirmation is asked only when the security setting for Confirm is "Yes". A False answer leaves
// without saving or touching any field.
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
 };
_precheck = anywheresoftware.b4a.keywords.Common.True;
// Each failing check overwrites this message, so only the last failure is shown. The blank-barcode
// check runs last and wins over the others.
_errormessage = "";
_param = new List();
_param.Initialize();
try { 
_param.Add((Object)(_txtdescription.getText()));
// The description must be unique among other rows. The row being edited is excluded through its
// id, which is concatenated into the query.
if ((long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select count(id) from clinventory where description=? and id<>"+_csidcodeinvent,_param)))==1L) { 
_precheck = anywheresoftware.b4a.keywords.Common.False;
_errormessage = _main._lt._dot("Record not saved! There is already an item with this Description in the database.");
 };
 } 
       catch (Exception e) {
			// A check that throws is only logged. _precheck keeps its value, so that check does
			// not block the save.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3170786835",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try { 
if (new jstringfunctions()._len(_fgroup.getText())<1) { 
_precheck = anywheresoftware.b4a.keywords.Common.False;
_errormessage = _main._lt._dot("Please select a Inventory Category for this item before save can complete");
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3170786846",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try { 
if (new jstringfunctions()._len(_vattype.getText())<1) { 
_precheck = anywheresoftware.b4a.keywords.Common.False;
_errormessage = _main._lt._dot("Please select a Vat type for this item before save can complete");
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3170786857",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try { 
if (new jstringfunctions()._len(BA.ObjectToString(_cmbdefaultunit.getValue()))<1) { 
_precheck = anywheresoftware.b4a.keywords.Common.False;
_errormessage = _main._lt._dot("Please select a Default Unit size for this item before save can complete");
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3170786868",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try { 
if (new jstringfunctions()._len(BA.ObjectToString(_cmbpurchaseunit.getValue()))<1) { 
_precheck = anywheresoftware.b4a.keywords.Common.False;
_errormessage = _main._lt._dot("Please select a Default Delivery Unit size for this item before save can complete");
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3170786879",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try { 
jstringfunctions _stringfunctions = new jstringfunctions();
_stringfunctions._initialize(ba);
if (_stringfunctions._len(BA.ObjectToString(_typeofinventory.getValue()))<1) { 
_precheck = anywheresoftware.b4a.keywords.Common.False;
_errormessage = _main._lt._dot("Please select an Inventory Type for this item before save can complete");
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3170786892",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try { 
_param.Clear();
_param.Add((Object)(_txtcode.getText()));
// Barcode uniqueness matters for inserts: the steps after the insert find the new row through
// therealbarcode alone.
if ((long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select count(id) from clinventory where therealbarcode=? and id<>"+_csidcodeinvent,_param)))==1L) { 
_precheck = anywheresoftware.b4a.keywords.Common.False;
_errormessage = _main._lt._dot("Record not saved! There is already an item with this Barcode in the database.");
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3170786904",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// An empty barcode blocks the save. A barcode made only of spaces passes this test.
if ((_txtcode.getText()).equals("")) { 
_precheck = anywheresoftware.b4a.keywords.Common.False;
_errormessage = _main._lt._dot("Record not saved! The Barcode may not be blank.");
 };
// The feedback text, field normalising and timer all run before _precheck is tested, so they
// happen even when the save is refused.
_lblfeedback.setText(_main._lt._dot("Saving Document"));
_csfindvalinvent = _txtdescription.getText();
_txtreorderamount.setText(BA.NumberToString(_functions._checkdouble(_txtreorderamount.getText(),0)));
_txtminquantity.setText(BA.NumberToString(_functions._checkdouble(_txtminquantity.getText(),0)));
// Cost is normalised through checkdouble and checkmoney before it is compared with its tag below.
_txtcurrentcost.setText(_functions._checkmoney(BA.NumberToString(_functions._checkdouble(_txtcurrentcost.getText(),0))));
_vatrate.setText(BA.NumberToString(_functions._checkdouble(_vatrate.getText(),0)));
_costhaschanged = anywheresoftware.b4a.keywords.Common.False;
// The cost counts as changed only when the stored tag was exactly "0.00" and the normalised text
// now differs from it. Any other cost edit leaves the price matrix cost alone.
if ((_txtcurrentcost.getText()).equals(BA.ObjectToString(_txtcurrentcost.getTag())) == false && (_txtcurrentcost.getTag()).equals((Object)("0.00"))) { 
_costhaschanged = anywheresoftware.b4a.keywords.Common.True;
 };
// After 4000 ms the timer raises the UpdateTimer event.
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (_precheck==anywheresoftware.b4a.keywords.Common.True) { 
_m = new Map();
_m.Initialize();
_m.Put((Object)("Description"),(Object)(_functions._checktextchanges(_txtdescription)));
_m.Put((Object)("ListPrice"),(Object)(_functions._checktextchanges(_listprice)));
_m.Put((Object)("therealbarcode"),(Object)(_functions._checktextchanges(_txtcode)));
_m.Put((Object)("ReOrderAmount"),(Object)(_functions._checktextchanges(_txtreorderamount)));
_m.Put((Object)("MinQuantity"),(Object)(_functions._checktextchanges(_txtminquantity)));
// fGroup is sent only when the group was changed, so an unchanged category keeps its stored value.
if (_hasgroupchanged==anywheresoftware.b4a.keywords.Common.True) { 
_m.Put((Object)("fGroup"),(Object)(_fgroupid));};
_m.Put((Object)("CurrentStatus"),(Object)(_functions._checkcombochangesnostore(_currentstatus)));
_m.Put((Object)("CurrentCost"),(Object)(_functions._checktextchanges(_txtcurrentcost)));
_m.Put((Object)("PurchaseUnit"),(Object)(_functions._checkcombochangesnostore(_cmbpurchaseunit)));
_m.Put((Object)("DefaultUnit"),(Object)(_functions._checkcombochangesnostore(_cmbdefaultunit)));
_m.Put((Object)("TypeOfInventory"),(Object)(_functions._checkcombochangesnostore(_typeofinventory)));
_m.Put((Object)("Vattype"),(Object)(_vattypeid));
_m.Put((Object)("PreferedSupplier"),(Object)(_preferedsupplierid));
_m.Put((Object)("SupplierProductCode"),(Object)(_functions._checktextchanges(_txtsupplierproductcode)));
_m.Put((Object)("CommonList"),(Object)(_functions._checkcombochangesnostore(_commonlist)));
_m.Put((Object)("SpecialList"),(Object)(_functions._checkcombochangesnostore(_speciallist)));
_m.Put((Object)("ExtraType"),(Object)(_functions._checkcombochangesnostore(_extratype)));
_m.Put((Object)("WeightKG"),(Object)(_functions._checktextchanges(_weightkg)));
_m.Put((Object)("SortWeightCat"),(Object)(_functions._checktextchanges(_sortweightcat)));
// This is called for its own effect; nothing from it goes into the map.
_functions._checkconvertionfactor(BA.ObjectToString(_cmbpurchaseunit.getValue()),BA.ObjectToString(_cmbdefaultunit.getValue()));
_m.Put((Object)("suppliedinshrinks"),(Object)(_functions._checkcombochangesnostore(_suppliedinshrinks)));
_m.Put((Object)("includeasdynamicpricing"),(Object)(_functions._checkcombochangesnostore(_includeasdynamicpricing)));
_m.Put((Object)("includeinautolevels"),(Object)(_functions._checkcombochangesnostore(_includeinautolevels)));
_m.Put((Object)("includeinseasonone"),(Object)(_functions._checkcombochangesnostore(_includeinseasonone)));
_m.Put((Object)("includeinseasontwo"),(Object)(_functions._checkcombochangesnostore(_includeinseasontwo)));
_m.Put((Object)("unitstoashrink"),(Object)(_functions._checktextchanges(_unitstoashrink)));
_m.Put((Object)("weeksstocktohold"),(Object)(_functions._checktextchanges(_weeksstocktohold)));
_m.Put((Object)("itemGP"),(Object)(_functions._checktextchanges(_itemgp)));
_checker = new ImageViewWrapper.ImageWrapper();
_checker = _photo.GetImage();
if (_checker.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
 // a few sample pixels tell whether the photo differs from the stored one
_hasimagechanged = anywheresoftware.b4a.keywords.Common.False;
// Only five fixed pixels are compared. Both images must be at least 55 pixels wide and high for
// (54,54), and a change anywhere else goes unnoticed.
if (_checker.GetPixel((int) (0),(int) (2))!=_cscheckimage.GetPixel((int) (0),(int) (2))) { 
_hasimagechanged = anywheresoftware.b4a.keywords.Common.True;
 };
if (_checker.GetPixel((int) (22),(int) (2))!=_cscheckimage.GetPixel((int) (22),(int) (2))) { 
_hasimagechanged = anywheresoftware.b4a.keywords.Common.True;
 };
if (_checker.GetPixel((int) (54),(int) (54))!=_cscheckimage.GetPixel((int) (54),(int) (54))) { 
_hasimagechanged = anywheresoftware.b4a.keywords.Common.True;
 };
if (_checker.GetPixel((int) (14),(int) (30))!=_cscheckimage.GetPixel((int) (14),(int) (30))) { 
_hasimagechanged = anywheresoftware.b4a.keywords.Common.True;
 };
if (_checker.GetPixel((int) (4),(int) (2))!=_cscheckimage.GetPixel((int) (4),(int) (2))) { 
_hasimagechanged = anywheresoftware.b4a.keywords.Common.True;
 };
if (_hasimagechanged==anywheresoftware.b4a.keywords.Common.True) { 
_iout = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// 100 is only the starting buffer size; the stream grows to fit the encoded image.
_iout.InitializeToBytesArray((int) (100));
_checker.WriteToStream((java.io.OutputStream)(_iout.getObject()));
// The photo is written only when the sampled pixels differ, so an unchanged image is never
// rewritten.
_m.Put((Object)("photo"),(Object)(_iout.ToBytesArray()));
_iout.Close();
 };
 };
_m.Put((Object)("vatRate"),(Object)(_functions._checktextchanges(_vatrate)));
_cond = new Map();
_cond.Initialize();
_cond.Put((Object)("id"),(Object)(_csidcodeinvent));
_dd = new Map();
// Null entries are dropped. If nothing is left, nothing is written at all.
_dd = _functions._trimmapofnulls(_m);
if (_dd.getSize()>0) { 
// False means the row with id _csidcodeinvent is updated; true means a new row is inserted.
if (_recinsertinvent==anywheresoftware.b4a.keywords.Common.False) { 
_dbutils._updaterecord2("clinventory",_dd,_cond);
_sql = "";
 // check the unit conversion of every construction line against its item's default unit
{
final int step73 = 1;
// The limit is size-2, so the last table row is never checked. With 5 rows, i runs from 0 to 3.
final int limit73 = (int) (_tblconstruction.getItems().getSize()-2);
for (int i = (int) (0) ; (step73 > 0 && i <= limit73) || (step73 < 0 && i >= limit73); i = ((int)(0 + i + step73))  ) {
_ro = (Object[])(_tblconstruction.getItems().Get(i));
// Column 7 of a construction row holds the used item's id, and column 4 holds the line's unit.
_defaultuom = _main._sqdb.ExecQuerySingleResult("select DefaultUnit from clinventory where id="+BA.ObjectToString(_ro[(int) (7)]));
_functions._checkconvertionfactor(BA.ObjectToString(_ro[(int) (4)]),_defaultuom);
 }
};
if ((_vatrate.getText()).equals(BA.ObjectToString(_vatrate.getTag())) == false) { 
_vatratehaschanged = anywheresoftware.b4a.keywords.Common.True;};
if ((_itemgp.getText()).equals(BA.ObjectToString(_itemgp.getTag())) == false) { 
try { 
_param.Clear();
_param.Add((Object)(Double.parseDouble(_itemgp.getText())));
_param.Add((Object)(_csidcodeinvent));
_main._sqdb.ExecNonQuery2("update clpricematrix set FlaggedForPriceChenge=1,itemGP=? where InventoryCode=?",_param);
// Removing the GP leaves only the inventory id in the list, which matches the single placeholder
// in the next two statements.
_param.RemoveAt((int) (0));
// TargetGP is the sum of the six GP parts, and the selling price excluding VAT is cost divided by
// (1-TargetGP/100). For example, CostEx 10 with TargetGP 20 gives 10/0.8=12.50, and at VatRate 15
// the price including VAT is 12.50+1.875=14.375. The sum must stay below 100 for a positive price.
_main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where InventoryCode=?",_param);
_main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),PriceExcl=(Round((PriceIncl*100+24)/50)*50-1)/100-(Round((PriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where InventoryCode=?",_param);
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3170787033",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
// The VAT update also writes itemGP from the text field, so both values reach the price matrix
// together.
if (_vatratehaschanged==anywheresoftware.b4a.keywords.Common.True) { 
_param.Clear();
_param.Add((Object)(Double.parseDouble(_vatrate.getText())));
_param.Add((Object)(_itemgp.getText()));
_param.Add((Object)(_csidcodeinvent));
_main._sqdb.ExecNonQuery2("update clpricematrix set FlaggedForPriceChenge=1,VatRate=?,itemGP=? where InventoryCode=?",_param);
// Two removals drop VatRate and itemGP, leaving only the id.
_param.RemoveAt((int) (0));
_param.RemoveAt((int) (0));
_main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where InventoryCode=?",_param);
_main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),PriceExcl=(Round((PriceIncl*100+24)/50)*50-1)/100-(Round((PriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where InventoryCode=?",_param);
 };
if ((_itemgp.getText()).equals(BA.ObjectToString(_itemgp.getTag())) == false) { 
try { 
_param.Clear();
_param.Add((Object)(Double.parseDouble(_itemgp.getText())));
_param.Add((Object)(_csidcodeinvent));
_main._sqdb.ExecNonQuery2("update clpricematrix set FlaggedForPriceChenge=1,itemGP=? where InventoryCode=?",_param);
_param.RemoveAt((int) (0));
_main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where InventoryCode=?",_param);
_main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),PriceExcl=(Round((PriceIncl*100+24)/50)*50-1)/100-(Round((PriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where InventoryCode=?",_param);
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3170787092",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
if (_costhaschanged==anywheresoftware.b4a.keywords.Common.True) { 
_param.Clear();
_param.Add((Object)(Double.parseDouble(_txtcurrentcost.getText())));
_param.Add((Object)(_csidcodeinvent));
_main._sqdb.ExecNonQuery2("update clpricematrix set FlaggedForPriceChenge=1,CostEx=? where InventoryCode=?",_param);
_param.RemoveAt((int) (0));
_main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where InventoryCode=?",_param);
// Unlike the other recalculations, this one leaves PriceExcl untouched.
_main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where InventoryCode=?",_param);
 };
if (_hasgroupchanged==anywheresoftware.b4a.keywords.Common.True) { 
 // rebuild the item's price matrix for its new category
_param.Clear();
_param.Add((Object)(_csidcodeinvent));
_main._sqdb.ExecNonQuery2("delete from clpricematrix where InventoryCode=?",_param);
// This adds one row for every shop and price-list pair (3 shops and 2 lists give 6 rows). Category
// GP comes from the inner join on fGroup, which the update above has already set to the new group.
// The itemshopGP and catshopGP values start at 0.
_main._sqdb.ExecNonQuery2("INSERT INTO clpricematrix ( InventoryCode, StoreCode, PriceListCode, InvCatCode, FlaggedForPriceChenge, ShopGP, InvCatGP, PriceListGP, CostEx, Printed, Updated,VatRate,itemGP,itemshopGP,catshopGP ) Select clinventory.id, clshops.id, clpricelists.id, clinventorycategories.id, 1 , clshops.GPAdjustment, clinventorycategories.GPAdjustment, clpricelists.GPAdjustment, clinventory.CurrentCost, 0 , 0,clinventory.VatRate,clinventory.itemGP,0,0  FROM clpricelists, clshops, clinventory INNER JOIN clinventorycategories ON clinventory.fGroup = clinventorycategories.id WHERE (((clinventory.id)=?)) ",_param);
_main._sqdb.ExecNonQuery2("update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where InventoryCode=?",_param);
_main._sqdb.ExecNonQuery2("update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where InventoryCode=?",_param);
 };
_ccpopselectedinventory();
 }else {
_dbutils._insertsingle("clinventory",_dd,anywheresoftware.b4a.keywords.Common.True);
_param.Clear();
_param.Add((Object)(_txtcode.getText()));
// The new row's Code and BarCode are set to its generated id, and the row is located by the
// barcode just entered.
_main._sqdb.ExecNonQuery2("update clinventory set Code=id,BarCode=id where therealbarcode=?",_param);
// _param still holds the entered barcode, which this and the next two inserts match on.
_sql = "INSERT INTO clpricematrix ( InventoryCode, StoreCode, PriceListCode, InvCatCode, FlaggedForPriceChenge, ShopGP, InvCatGP, PriceListGP, CostEx, Printed, Updated,VatRate,itemGP,itemshopGP,catshopGP ) Select clinventory.id, clshops.id, clpricelists.id, clinventorycategories.id, 1 , clshops.GPAdjustment, clinventorycategories.GPAdjustment, clpricelists.GPAdjustment, clinventory.CurrentCost, 0 , 0,clinventory.VatRate,clinventory.itemGP,0,0  FROM clpricelists, clshops, clinventory INNER JOIN clinventorycategories ON clinventory.fGroup = clinventorycategories.id WHERE (((clinventory.therealbarcode)=?)) ";
_main._sqdb.ExecNonQuery2(_sql,_param);
// This creates one stock row per shop with zero stock, and last and average cost both set to the
// current cost.
_sql = "INSERT INTO clinventoryshop ( ShopCode, InventoryCode, CurrentStock,LastCost,AverageCost,LoyaltyFactor,TypeOfInventory ) Select clshops.id, clinventory.id, 0 As ee,CurrentCost ,CurrentCost,1,TypeOfInventory  FROM clshops, clinventory WHERE (((clinventory.therealbarcode)=?))";
_main._sqdb.ExecNonQuery2(_sql,_param);
// Every new item starts with one construction line made of one default unit of itself.
_sql = "INSERT INTO clinventoryconstruction ( Stockid, Quantity, UnitOfMeasure, Description, BarCode, StockUsedID ) Select clinventory.id, 1 As a, clinventory.DefaultUnit, clinventory.Description, clinventory.Barcode, clinventory.id FROM clinventory WHERE (((clinventory.therealbarcode)=?));";
_main._sqdb.ExecNonQuery2(_sql,_param);
// The pricing updates below match on id, so the barcode parameter is swapped for the new id.
_newinventoryid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clinventory where therealbarcode=?",_param)));
_param.Clear();
_param.Add((Object)(_newinventoryid));
_sql = "update clpricematrix set TargetGP=ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP,sPriceExcl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100),sPriceIncl=CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)+CostEx/(1-(ShopGP+InvCatGP+itemGP+PriceListGP+itemshopGP+catshopGP)/100)*VatRate/100 where InventoryCode=?";
_main._sqdb.ExecNonQuery2(_sql,_param);
_sql = "update clpricematrix set sPriceIncl=(Round((sPriceIncl*100+24)/50)*50-1)/100,sPriceExcl=(Round((sPriceIncl*100+24)/50)*50-1)/100-(Round((sPriceIncl*100+24)/50)*50-1)/100  * vatrate / (vatrate+ 100),Updated=0 where InventoryCode=?";
_main._sqdb.ExecNonQuery2(_sql,_param);
_functions._fixtransthathavenotrecordsinthelines();
_refreshdata();
 };
 };
 }else {
// Only the last recorded error is shown.
frmdialog _dialog = new frmdialog();
_dialog._initialize(ba,_main._mainform,_main._lt._dot("Error"),_errormessage,"l");
_dialog._show();
 };
return "";
}
}
