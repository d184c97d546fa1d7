package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;

/**
 * Sales order form: a main table of orders or customers, a lines table edited from the keyboard,
 * and a coloured balance field.
 */
public class frmsalesorders extends B4AClass.ImplB4AClass implements BA.SubDelegator{

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
/**
 * -1 means no row of the main table is selected; it starts at 0.
 */
public long _csindexshop = 0L;
public String _csid = "";
public String _csnameshop = "";
/**
 * Last selected row, column and cell of the lines table, used by the key handler.
 */
public int _growindex = 0;
public int _gcolindex = 0;
public Object _gcell = null;
/**
 * True between a Control key press and its release.
 */
public boolean _ctrlhooked = false;
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbllines = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _customerbalance = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
/**
 * Shows the message in green when true and red otherwise, at 1.5em.
 */
public String  _setsale(boolean _istrue,String _msg) throws Exception{
if (_istrue) { 
_customerbalance.setStyle("-fx-text-fill: Green; -fx-font-size: 1.5em; ");
_customerbalance.setText(_msg);
 }else {
_customerbalance.setStyle("-fx-text-fill: Red; -fx-font-size: 1.5em; ");
_customerbalance.setText(_msg);
 };
return "";
}
public String  _tbllines_selectedcellchanged(int _row,int _colindex,Object _cell) throws Exception{
boolean _newrow = false;
_newrow = false;
// Record whether the selection moved to another row before the stored row index is overwritten.
if (_growindex!=_row) { 
_newrow = __c.True;};
_growindex = _row;
_gcolindex = _colindex;
_gcell = _cell;
// the history only needs reloading when another row was selected
if (_newrow==__c.True) { 
_refreshhistory();};
return "";
}
public String  _tbllinesevent_event(NodeWrapper.ConcreteEventWrapper _wrapper) throws Exception{
Reflection _myevent = null;
String _mychar = "";
String _mycode = "";
String _mytext = "";
String _etype = "";
double _qty = 0;
String _quantity = "";
String _exclprice = "";
String _inclprice = "";
String _vatamount = "";
String _costexcl = "";
String _costincl = "";
String _tempsql = "";
String _pricefield = "";
String _vatpercentage = "";
String _oldpriceexcl = "";
String _pricevatpercentage = "";
String _myexclpricetextvalue = "";
String _amount = "";
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
anywheresoftware.b4j.objects.LabelWrapper _lblexclprice = null;
anywheresoftware.b4j.objects.LabelWrapper _myexclprice = null;
anywheresoftware.b4j.objects.LabelWrapper _myinclprice = null;
anywheresoftware.b4j.objects.LabelWrapper _myvatamount = null;
anywheresoftware.b4j.objects.LabelWrapper _marginamount = null;
anywheresoftware.b4j.objects.ButtonWrapper _bloueprint = null;
Object[] _growset = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.Map _updatemap = null;
double _linequantityvalue = 0;
b4ja.example.frmlookup _f = null;
anywheresoftware.b4a.objects.collections.List _capts = null;
anywheresoftware.b4a.objects.collections.List _wids = null;
String _selected = "";
String _vatbase = "";
String _exclbase = "";
SQL.ResultSetWrapper _rs = null;
File.OutputStreamWrapper _fos = null;
String _filenamers = "";
String _fullfilename = "";
String _tempfolder = "";
long _fileid = 0L;
byte[] _filecontents = null;
long _id = 0L;
try { 
_myevent = new Reflection();
_myevent.Target = _wrapper.getObject();
_mychar = BA.ObjectToString(_myevent.RunMethod("getCharacter"));
_mycode = BA.ObjectToString(_myevent.RunMethod("getCode"));
_mytext = BA.ObjectToString(_myevent.RunMethod("getText"));
_etype = BA.ObjectToString(_myevent.RunMethod("getEventType"));
// Only Ctrl+S and Ctrl+F act on key press; all other keys act on release, and releasing Ctrl
// clears the flag.
switch (BA.switchObjectToInt(_etype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_mycode,"CONTROL","S","F")) {
case 0: {
// remember that Ctrl is held down for the Ctrl+key shortcuts
_ctrlhooked = __c.True;
 break; }
case 1: {
if (_ctrlhooked==__c.True) { 
_btnsave_action();
 };
 break; }
case 2: {
// Ctrl+F: open the fact sheet stored for the line's item
if (_ctrlhooked==__c.True) { 
// Column 12 of a line holds the stock item id written by the lookup; 0 or less means no item, so
// nothing opens.
_id = BA.ObjectToLongNumber(((Object[])_tbllines.getItems().Get(_growindex))[(int) (12)]);
if (_id>0) { 
_rs = new SQL.ResultSetWrapper();
_rs = _main._sqdb.ExecQuery("select * from clinventoryfactsheets where mainid="+BA.NumberToString(_id));
if (_rs.NextRow()) { 
_filenamers = _rs.GetString("ThefileName");
// The current time in milliseconds is prefixed so each open writes a new temp file instead of
// overwriting one that may still be open.
_fullfilename = BA.NumberToString(__c.DateTime.getNow())+_filenamers;
_tempfolder = __c.File.getDirTemp();
_fileid = (long)(Double.parseDouble(_rs.GetString("id")));
_filecontents = _rs.GetBlob("TheFile");
_fos = new File.OutputStreamWrapper();
_fos = __c.File.OpenOutput(_tempfolder,_fullfilename,__c.False);
_fos.WriteBytes(_filecontents,(int) (0),_filecontents.length);
_fos.Close();
_fx.ShowExternalDocument(__c.File.GetUri(_tempfolder,_fullfilename));
 };
 };
 };
 break; }
default: {
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_mycode,"DELETE","SUBTRACT","INSERT","ADD","CONTROL","BACK_QUOTE","O")) {
// Delete and numeric minus both remove the selected line; the database record goes first, so if
// that throws the row stays in the table.
case 0: 
case 1: {
try { 
// Column 13 holds the line's own database id, used as the key for deletes and updates.
_id = BA.ObjectToLongNumber(((Object[])_tbllines.getItems().Get(_growindex))[(int) (13)]);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("id"),(Object)(_id));
_dbutils._deleterecord("tblsaleslines",_m,"Base");
_tbllines.getItems().RemoveAt(_growindex);
_updateordertotals();
} 
       catch (Exception e82) {
			ba.setLastException(e82);
__c.LogImpl("3275447868",BA.ObjectToString(__c.LastException(ba)),0);
 };
 break; }
// Insert and numeric plus both add a blank line; _ccpopselected runs only when that line is the
// only one in the table.
case 2: 
case 3: {
_addblanklinetodatabase();
if (_tbllines.getItems().getSize()==1) { 
_ccpopselected();
 };
 break; }
case 4: {
_ctrlhooked = __c.False;
 break; }
case 5: {
// column 0: pick a stock item for the line
if (_gcolindex==0) { 
_f = new b4ja.example.frmlookup();
_capts = new anywheresoftware.b4a.objects.collections.List();
_capts.Initialize();
_capts.Add((Object)("id"));
_capts.Add((Object)("Description"));
_capts.Add((Object)("Pack Size"));
_capts.Add((Object)("On Hand"));
_capts.Add((Object)("Category"));
_wids = new anywheresoftware.b4a.objects.collections.List();
_wids.Initialize();
_wids.Add((Object)(0));
_wids.Add((Object)(350));
_wids.Add((Object)(70));
_wids.Add((Object)(70));
_wids.Add((Object)(170));
// The lookup lists only items stocked in the current shop; captions and widths pair by position,
// with the id column at width 0.
_f._initialize(ba,_main._mainform,"Stock Items","SELECT clinventory.Barcode, clinventory.Description, clinventory.DefaultUnit, clinventoryshop.CurrentStock, clinventorycategories.Code as Category FROM (clinventoryshop INNER JOIN clinventory ON clinventoryshop.InventoryCode = clinventory.id) INNER JOIN clinventorycategories ON clinventory.fGroup = clinventorycategories.id WHERE clinventoryshop.ShopCode="+BA.NumberToString(_main._csshopid)+" ",_capts,"clinventory.Description",(long) (1),0L,"",__c.False,_wids,"non",__c.False);
_selected = _f._show();
// An empty result means nothing was picked; the history is still refreshed.
if ((_selected).equals("") == false) { 
_growset = (Object[])(((Object[])_tbllines.getItems().Get(_growindex)));
_lbl = (anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (1)]));
// A newly picked item starts at quantity 1, and its id goes into column 12 and onto the column 16
// button's tag.
_lbl.setText(BA.NumberToString(1));
_growset[(int) (12)] = (Object)(_selected);
_bloueprint = (anywheresoftware.b4j.objects.ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_growset[(int) (16)]));
_bloueprint.setTag((Object)(_selected));
_updateline((long) (_growindex));
_updateordertotals();
 };
_refreshhistory();
 };
// column 1: quantity changed, rescale the line amounts by new/old quantity
if (_gcolindex==1) { 
_qty = 0;
_growset = (Object[])(((Object[])_tbllines.getItems().Get(_growindex)));
_lbl = (anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (1)]));
// The old quantity is read before the cell is edited, because every rescale below divides by it.
_qty = (double)(Double.parseDouble(_lbl.getText()));
_functions._changetablecell(_tbllines,_growindex,_gcolindex,"Quantity");
// Fetch the row again after the edit so the new quantity label is read from it.
_growset = (Object[])(((Object[])_tbllines.getItems().Get(_growindex)));
_m = new anywheresoftware.b4a.objects.collections.Map();
_exclprice = BA.NumberToString(0);
_inclprice = BA.NumberToString(0);
_vatamount = BA.NumberToString(0);
_costexcl = BA.NumberToString(0);
_costincl = BA.NumberToString(0);
_pricefield = BA.NumberToString(0);
_tempsql = "";
_vatbase = BA.NumberToString(0);
_exclbase = BA.NumberToString(0);
_quantity = ((anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (1)]))).getText();
_lblexclprice = (anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (3)]));
// Rescale by new/old quantity, e.g. 100 at old quantity 2 becomes 100/2*5 = 250 at quantity 5; the
// old quantity must not be zero.
_exclprice = BA.NumberToString((double)(Double.parseDouble(_lblexclprice.getText()))/_qty*(double)(Double.parseDouble(_quantity)));
_lblexclprice.setText(_functions._checkmoney(_exclprice));
_vatpercentage = ((anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (8)]))).getText();
_myexclprice = (anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (4)]));
_myexclpricetextvalue = _myexclprice.getText();
_myexclpricetextvalue = _functions._checkmoney(BA.NumberToString((double)(Double.parseDouble(_myexclpricetextvalue))/_qty*(double)(Double.parseDouble(_quantity))));
_myexclprice.setText(_functions._checkmoney(_myexclpricetextvalue));
_myinclprice = (anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (6)]));
// Inclusive price is exclusive plus VAT, e.g. 200 at 15 percent gives 200 + 30 = 230, and the VAT
// amount below is then 30.
_inclprice = _functions._checkmoney(BA.NumberToString((double)(Double.parseDouble(_myexclpricetextvalue))+(double)(Double.parseDouble(_myexclpricetextvalue))*(double)(Double.parseDouble(_vatpercentage))/100.0));
_myinclprice.setText(_functions._checkmoney(_inclprice));
_myvatamount = (anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (5)]));
_vatamount = _functions._checkmoney(BA.NumberToString((double)(Double.parseDouble(_inclprice))-(double)(Double.parseDouble(_myexclpricetextvalue))));
_myvatamount.setText(_functions._checkmoney(_vatamount));
_marginamount = (anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (7)]));
// Margin is the line's exclusive price less its scaled cost: e.g. 300 - 250 = 50, and a result
// below 0 triggers _linenegative.
_amount = _functions._checkmoney(BA.NumberToString((double)(Double.parseDouble(_myexclpricetextvalue))-(double)(Double.parseDouble(_exclprice))));
if ((double)(Double.parseDouble(_amount))<0) { 
_linenegative();
 };
_marginamount.setText(_functions._checkmoney(_amount));
// Columns 14 and 15 hold the VAT and exclusive bases as strings and scale by the same ratio as the
// prices.
_vatbase = BA.ObjectToString(_growset[(int) (14)]);
_vatbase = _functions._checkmoney(BA.NumberToString((double)(Double.parseDouble(_vatbase))/_qty*(double)(Double.parseDouble(_quantity))));
_growset[(int) (14)] = (Object)(_functions._checkmoney(_vatbase));
_exclbase = BA.ObjectToString(_growset[(int) (15)]);
_exclbase = _functions._checkmoney(BA.NumberToString((double)(Double.parseDouble(_exclbase))/_qty*(double)(Double.parseDouble(_quantity))));
_growset[(int) (15)] = (Object)(_functions._checkmoney(_exclbase));
_m.Initialize();
_m.Put((Object)("id"),_growset[(int) (13)]);
_linequantityvalue = ((double)(Double.parseDouble(((anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (1)]))).getText())));
_updatemap = new anywheresoftware.b4a.objects.collections.Map();
_updatemap.Initialize();
_updatemap.Put((Object)("quantity"),(Object)(_linequantityvalue));
_updatemap.Put((Object)("exclPrice"),(Object)(_functions._checkmoney(_myexclpricetextvalue)));
_updatemap.Put((Object)("inculPrice"),(Object)(_functions._checkmoney(_inclprice)));
_updatemap.Put((Object)("VatAmount"),(Object)(_functions._checkmoney(_vatamount)));
// Unit values are the line totals divided by the new quantity, e.g. 250 / 5 = 50.
_updatemap.Put((Object)("uCostExcl"),(Object)(_functions._checkmoney(BA.NumberToString((double)(Double.parseDouble(_myexclpricetextvalue))/(double)(Double.parseDouble(_quantity))))));
_updatemap.Put((Object)("uCostIncl"),(Object)(_functions._checkmoney(BA.NumberToString((double)(Double.parseDouble(_inclprice))/(double)(Double.parseDouble(_quantity))))));
_updatemap.Put((Object)("VatAmountbase"),(Object)(_functions._checkmoney(BA.ObjectToString(_growset[(int) (14)]))));
_updatemap.Put((Object)("ExclAmountbase"),(Object)(_functions._checkmoney(BA.ObjectToString(_growset[(int) (15)]))));
_dbutils._updaterecord2("tblsaleslines",_updatemap,_m);
_updateordertotals();
 };
// column 4: exclusive price overridden, recalculate incl, VAT and margin
if (_gcolindex==4) { 
_functions._changetablecell(_tbllines,_growindex,_gcolindex,"New Exclusive Price");
_growset = (Object[])(((Object[])_tbllines.getItems().Get(_growindex)));
_m = new anywheresoftware.b4a.objects.collections.Map();
_exclprice = BA.NumberToString(0);
_inclprice = BA.NumberToString(0);
_vatamount = BA.NumberToString(0);
_costexcl = BA.NumberToString(0);
_costincl = BA.NumberToString(0);
_pricefield = BA.NumberToString(0);
_quantity = "";
_quantity = ((anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (1)]))).getText();
_oldpriceexcl = ((anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (3)]))).getText();
_pricevatpercentage = ((anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (8)]))).getText();
_exclprice = ((anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (4)]))).getText();
_myinclprice = (anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (6)]));
// Here column 4 is taken as entered; quantity and the base columns are left as they are.
_inclprice = BA.NumberToString((double)(Double.parseDouble(_exclprice))+(double)(Double.parseDouble(_exclprice))*(double)(Double.parseDouble(_pricevatpercentage))/100.0);
_myinclprice.setText(_functions._checkmoney(_inclprice));
_myvatamount = (anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (5)]));
_vatamount = BA.NumberToString((double)(Double.parseDouble(_inclprice))-(double)(Double.parseDouble(_exclprice)));
_myvatamount.setText(_functions._checkmoney(_vatamount));
_marginamount = (anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (7)]));
// The margin compares the entered price with column 3, so it turns negative when the entered price
// is below that column.
_amount = BA.NumberToString((double)(Double.parseDouble(_exclprice))-(double)(Double.parseDouble(_oldpriceexcl)));
if ((double)(Double.parseDouble(_amount))<0) { 
_linenegative();
 };
_marginamount.setText(_functions._checkmoney(_amount));
_m.Initialize();
_m.Put((Object)("id"),_growset[(int) (13)]);
_linequantityvalue = ((double)(Double.parseDouble(((anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_growset[(int) (1)]))).getText())));
_updatemap = new anywheresoftware.b4a.objects.collections.Map();
_updatemap.Initialize();
_updatemap.Put((Object)("exclPrice"),(Object)(_functions._checkmoney(_exclprice)));
_updatemap.Put((Object)("inculPrice"),(Object)(_functions._checkmoney(_inclprice)));
_updatemap.Put((Object)("VatAmount"),(Object)(_functions._checkmoney(_vatamount)));
_updatemap.Put((Object)("uCostExcl"),(Object)(_functions._checkmoney(BA.NumberToString((double)(Double.parseDouble(_exclprice))/(double)(Double.parseDouble(_quantity))))));
_updatemap.Put((Object)("uCostIncl"),(Object)(_functions._checkmoney(BA.NumberToString((double)(Double.parseDouble(_inclprice))/(double)(Double.parseDouble(_quantity))))));
// PriceOver is set to 1 whenever column 4 is edited.
_updatemap.Put((Object)("PriceOver"),(Object)(1));
_dbutils._updaterecord2("tblsaleslines",_updatemap,_m);
_updateordertotals();
 };
 break; }
case 6: {
if (_ctrlhooked==__c.True) { 
__c.LogImpl("3275448048","price Overide",0);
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
catch (Exception e450) {
			ba.setLastException(e450);
__c.LogImpl("3275448055",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _tblmain_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
Object[] _recid = null;
try { 
// Column 0 of the selected row is the id and column 1 the name.
if (_csindexshop!=-1) { 
_recid = _tblmain.getSelectedRowValues();
_csnameshop = BA.ObjectToString(_recid[(int) (1)]);
_csid = BA.ObjectToString(_recid[(int) (0)]);
_ccpopselected();
 };
 } 
       catch (Exception e18) {
			ba.setLastException(e18);
__c.LogImpl("3276037645",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _tblmain_selectedrowchanged(long _index,Object[] _recid) throws Exception{
// The index is kept only while a row is actually selected, so a cleared selection keeps the last
// index.
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _index;
 };
return "";
}
public String  _txtfind_textchanged(String _old,String _new) throws Exception{
// Searches column 1 of the main table and loads the match only when one is found.
if (_functions._findintable(_txtfind.getText(),(long) (1),_tblmain,__c.True)) { 
_ccpopselected();
 };
return "";
}
}
