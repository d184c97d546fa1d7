package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.SQL;

public class frmmodifyinventory extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public String _csnameinvent = "";
public String _csidcodeinvent = "";
public String _csfindvalinvent = "";
public int _gcolindex = 0;
public int _growindex = 0;
public String _statusfilter = "";
public int _growindexconstruction = 0;
public boolean _recinsertconstruction = false;
public long _stockusedid = 0L;
public long _preferedsupplierid = 0L;
public anywheresoftware.b4j.objects.TableViewWrapper _tblinventory = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnaddinventory = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndeleteinventory = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfindinventory = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtcatfilter = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtcurrentcost = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _cmbpurchaseunit = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _cmbdefaultunit = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _preferedsupplier = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblprices = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtpricegp = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtpriceincl = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtpriceexc = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnupdateprice = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _startdatecontract = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _enddatecontract = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblconstruction = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _barcodeconstruction = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _unitofmeasureconstruction = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _quantityconstruction = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _idconstruction = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnupdateconstruction = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _startdate = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _enddate = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsaveinventory = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _descriptionconstruction = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public String  _refreshdata() throws Exception{
Object _list2 = null;
SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _typelist = null;
// Both unit lists are cleared before they are filled, so repeated refreshes do not add duplicate
// entries.
_cmbdefaultunit.getItems().Clear();
_cmbpurchaseunit.getItems().Clear();
_rs = _main._sqdb.ExecQuery("Select distinct PurchaseUnit from clinventory order by PurchaseUnit");
while (_rs.NextRow()) {
_list2 = (Object)(_rs.GetString("PurchaseUnit"));
_cmbpurchaseunit.getItems().Add(_list2);
 }
;
// The first result set is closed before the variable is reused for the second query.
_rs.Close();
_rs = _main._sqdb.ExecQuery("Select distinct DefaultUnit from clinventory order by DefaultUnit");
while (_rs.NextRow()) {
_list2 = (Object)(_rs.GetString("DefaultUnit"));
_cmbdefaultunit.getItems().Add(_list2);
 }
;
_rs.Close();
 // column widths for the inventory table
_typelist = new anywheresoftware.b4a.objects.collections.List();
_typelist.Initialize();
_typelist.Add((Object)(0));
_typelist.Add((Object)(250));
_functions._filltable("select id,description from clinventory  where CurrentStatus like '"+_statusfilter+"'  order by Description",_tblinventory,_typelist,(long) (0));
_txtcatfilter.setText("");
// After a reload no inventory row is selected. Delete and save stay off until a row is chosen, and
// only add is available.
_btndeleteinventory.setEnabled(__c.False);
_btnaddinventory.setEnabled(__c.True);
_btnsaveinventory.setEnabled(__c.False);
// The search box gets the last search value back, and _csnameinvent is kept equal to it.
_txtfindinventory.setText(_csfindvalinvent);
_csnameinvent = _csfindvalinvent;
_startdate.setText(_main._csuserstartdate);
_enddate.setText(_main._csuserenddate);
_startdatecontract.setText(_main._csuserstartdate);
_enddatecontract.setText(_main._csuserenddate);
_clearfields();
return "";
}
/**
 * This works like _refreshdata but only shows the given fGroup. It does not reload the unit lists,
 * the category filter or the contract dates.
 */
public String  _refreshdatafiltered(long _fgroup) throws Exception{
anywheresoftware.b4a.objects.collections.List _typelist = null;
_typelist = new anywheresoftware.b4a.objects.collections.List();
_typelist.Initialize();
_typelist.Add((Object)(0));
_typelist.Add((Object)(250));
_functions._filltable("select id,description from clInventory where fGroup="+BA.NumberToString(_fgroup)+" and CurrentStatus like '"+_statusfilter+"'  order by Description",_tblinventory,_typelist,(long) (0));
_btndeleteinventory.setEnabled(__c.False);
_btnaddinventory.setEnabled(__c.True);
_btnsaveinventory.setEnabled(__c.False);
_txtfindinventory.setText(_csfindvalinvent);
_csnameinvent = _csfindvalinvent;
_startdate.setText(_main._csuserstartdate);
_enddate.setText(_main._csuserenddate);
_clearfields();
return "";
}
public String  _refreshpricedata() throws Exception{
anywheresoftware.b4a.objects.collections.List _typelist = null;
anywheresoftware.b4a.objects.collections.List _inlist = null;
SQL.ResultSetWrapper _rs = null;
_typelist = new anywheresoftware.b4a.objects.collections.List();
_typelist.Initialize();
_typelist.Add((Object)(0));
// Zero width for the four id columns. The shop and price list columns get 125, and the price and
// GP columns get 60.
_typelist.Add((Object)(0));
_typelist.Add((Object)(0));
_typelist.Add((Object)(0));
_typelist.Add((Object)(125));
_typelist.Add((Object)(125));
_typelist.Add((Object)(60));
_typelist.Add((Object)(60));
_typelist.Add((Object)(60));
_typelist.Add((Object)(60));
 // query parameters: current cost, then inventory code
_inlist = new anywheresoftware.b4a.objects.collections.List();
_inlist.Initialize();
_inlist.Add((Object)(_txtcurrentcost.getText()));
_inlist.Add((Object)(_csidcodeinvent));
_tblprices.getItems().Clear();
// TrueGP is worked out per row as (1 - current cost / PriceExcl) * 100. For example, a cost of 60
// with PriceExcl 80 gives (1 - 0.75) * 100 = 25. The first ? is the cost and the second is the
// inventory code, so _inlist must be filled in that order.
_rs = _main._sqdb.ExecQuery2("SELECT clpricematrix.id, clpricematrix.InventoryCode, clpricematrix.StoreCode, clpricematrix.PriceListCode, clshops.Code AS Shop, clpricelists.Code AS PriceList, clpricematrix.PriceExcl, clpricematrix.PriceIncl,TargetGP,(1-?/PriceExcl)*100 as TrueGP FROM clpricematrix INNER JOIN clshops ON clpricematrix.StoreCode = clshops.id INNER JOIN clpricelists ON clpricematrix.PriceListCode = clpricelists.id WHERE clpricematrix.InventoryCode=? order by clpricelists.Code, clshops.InventrySortOrder  ",_inlist);
while (_rs.NextRow()) {
// The order of the values in each row must match the ten widths in _typelist. The first four are
// the id, InventoryCode, StoreCode and PriceListCode columns, which get width 0.
_tblprices.getItems().Add((Object)(new Object[]{(Object)(_rs.GetString("id")),(Object)(_rs.GetString("InventoryCode")),(Object)(_rs.GetString("StoreCode")),(Object)(_rs.GetString("PriceListCode")),(Object)(_rs.GetString("Shop")),(Object)(_rs.GetString("PriceList")),(Object)(_rs.GetString("PriceExcl")),(Object)(_rs.GetString("PriceIncl")),(Object)(_rs.GetString("TargetGP")),(Object)(_rs.GetString("TrueGP"))}));
 }
;
_rs.Close();
_btnupdateprice.setEnabled(__c.False);
_txtpriceexc.setText("");
_txtpriceincl.setText("");
_txtpricegp.setText("");
// -1 marks that no price cell is selected after a reload, and the update button is disabled to
// match.
_growindex = (int)(-1);
_gcolindex = (int)(-1);
return "";
}
public String  _replacerowconstruction(int _index,String _barcodeconstruction,String _description,String _unitofmeasure,double _quantity,long _id,String _stockusedid) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _deletebtn = null;
anywheresoftware.b4j.objects.LabelWrapper _editbtn = null;
// The old row is removed and the new one is inserted at the same index, so _index must point at an
// existing row.
_tblconstruction.getItems().RemoveAt(_index);
_deletebtn = new anywheresoftware.b4j.objects.LabelWrapper();
_deletebtn.Initialize(ba,"");
_deletebtn.setStyle("-fx-text-fill: Red;");
_deletebtn.setText("Delete");
_editbtn = new anywheresoftware.b4j.objects.LabelWrapper();
_editbtn.Initialize(ba,"");
_editbtn.setStyle("-fx-text-fill: Green;");
_editbtn.setText("Edit");
// The row layout is: delete label, edit label, barcode, description, unit, quantity, id, stock
// used id. The edit and delete actions read columns 2 to 7 by position, so this order must not
// change.
_tblconstruction.getItems().InsertAt(_index,(Object)(new Object[]{(Object)(_deletebtn.getObject()),(Object)(_editbtn.getObject()),(Object)(_barcodeconstruction),(Object)(_description),(Object)(_unitofmeasure),(Object)(_quantity),(Object)(_id),(Object)(_stockusedid)}));
return "";
}
public String  _runaddactionconstruction() throws Exception{
// Add sets this flag to true and Edit sets it to false. The tags are cleared so that a new record
// carries none of the old row's values.
_recinsertconstruction = __c.True;
_barcodeconstruction.setText("");
_descriptionconstruction.setText("");
_unitofmeasureconstruction.setText("");
_quantityconstruction.setText("");
_idconstruction.setText("");
_barcodeconstruction.setTag((Object)(""));
_descriptionconstruction.setTag((Object)(""));
_unitofmeasureconstruction.setTag((Object)(""));
_quantityconstruction.setTag((Object)(""));
_idconstruction.setTag((Object)(""));
_btnupdateconstruction.setEnabled(__c.True);
_barcodeconstruction.RequestFocus();
return "";
}
public String  _rundeleteactionconstruction() throws Exception{
frmdialog _dialog = null;
boolean _confirmed = false;
Object[] _objrow = null;
anywheresoftware.b4a.objects.collections.List _inlist = null;
_dialog = new frmdialog();
_dialog._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete this record?"),"l");
_confirmed = BA.ObjectToBoolean(_dialog._show());
if (_confirmed) { 
// _growindexconstruction must hold the selected row. The database row is deleted before the table
// row, using the id from that same row.
_objrow = (Object[]) _tblconstruction.getItems().Get(_growindexconstruction);
_inlist = new anywheresoftware.b4a.objects.collections.List();
_inlist.Initialize();
 // column 6 holds the record id
_inlist.Add(_objrow[(int) (6)]);
_main._sqdb.ExecNonQuery2("delete from clinventoryconstruction where id=?",_inlist);
_tblconstruction.getItems().RemoveAt(_growindexconstruction);
// After the removal, the row that moved up into this index is selected, on the description column.
_tblconstruction.SelectCell(_growindexconstruction,(int) (3));
 };
return "";
}
public String  _runeditactionconstruction() throws Exception{
Object[] _objrow = null;
_recinsertconstruction = __c.False;
// _growindexconstruction must point at an existing row before editing.
_objrow = (Object[]) _tblconstruction.getItems().Get(_growindexconstruction);
_barcodeconstruction.setText(BA.ObjectToString(_objrow[(int) (2)]));
_descriptionconstruction.setText(BA.ObjectToString(_objrow[(int) (3)]));
_unitofmeasureconstruction.setText(BA.ObjectToString(_objrow[(int) (4)]));
_quantityconstruction.setText(BA.ObjectToString(_objrow[(int) (5)]));
_idconstruction.setText(BA.ObjectToString(_objrow[(int) (6)]));
// The tags keep the row's raw values. The text fields may be blanked below when the value reads
// "null".
_barcodeconstruction.setTag(_objrow[(int) (2)]);
_descriptionconstruction.setTag(_objrow[(int) (3)]);
_unitofmeasureconstruction.setTag(_objrow[(int) (4)]);
_quantityconstruction.setTag(_objrow[(int) (5)]);
_idconstruction.setText(BA.ObjectToString(_objrow[(int) (6)]));
// Column 7 holds the stock used id. It is kept in a field because there is no text box for it.
_stockusedid = BA.ObjectToLongNumber(_objrow[(int) (7)]);
 // empty database values come back as the text "null"
if ((_barcodeconstruction.getText()).equals("null")) { 
_barcodeconstruction.setText("");
 };
if ((_descriptionconstruction.getText()).equals("null")) { 
_descriptionconstruction.setText("");
 };
if ((_unitofmeasureconstruction.getText()).equals("null")) { 
_unitofmeasureconstruction.setText("");
 };
if ((_quantityconstruction.getText()).equals("null")) { 
_quantityconstruction.setText("");
 };
if ((_idconstruction.getText()).equals("null")) { 
_idconstruction.setText("");
 };
_btnupdateconstruction.setEnabled(__c.True);
_barcodeconstruction.RequestFocus();
return "";
}
public String  _startdate_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventdata) throws Exception{
Reflection _r = null;
String _keycode = "";
String _eventtype = "";
anywheresoftware.b4a.objects.collections.Map _inmap = null;
anywheresoftware.b4a.objects.collections.Map _wherein = null;
try { _r = new Reflection();
_r.Target = (Object)(_eventdata.getObject());
BA.ObjectToString(_r.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
BA.ObjectToString(_r.RunMethod("getText"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
// Key presses do nothing. Only KEY_RELEASED acts, so each key stroke opens the picker at most
// once.
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode)) {
}
;
 break; }
case 1: {
 // the back quote key opens the date picker
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_functions._selectdate(_startdate);
_startdate.setText(_functions._onlydate(_startdate.getText()));
// The shared start date in main is updated first. The same text is then written to the user's
// record and used to fill the lines again.
_main._csuserstartdate = _startdate.getText();
 // store the chosen start date for the current user
_inmap = new anywheresoftware.b4a.objects.collections.Map();
_inmap.Initialize();
_inmap.Put((Object)("StartDate"),(Object)(_startdate.getText()));
_wherein = new anywheresoftware.b4a.objects.collections.Map();
_wherein.Initialize();
_wherein.Put((Object)("id"),(Object)(_main._csuserid));
_dbutils._updaterecord2("clusers",_inmap,_wherein);
_poplinestranses();
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			// Errors are logged and not passed on, so this handler always returns "".
			ba.setLastException(e);__c.LogImpl("3169738273",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _startdatecontract_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventdata) throws Exception{
Reflection _r = null;
String _keycode = "";
String _eventtype = "";
try { _r = new Reflection();
_r.Target = (Object)(_eventdata.getObject());
BA.ObjectToString(_r.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
BA.ObjectToString(_r.RunMethod("getText"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode)) {
}
;
 break; }
case 1: {
 // the back quote key opens the date picker
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_functions._selectdate(_startdatecontract);
// Unlike the start date, the contract start date is not saved to the user's record, and nothing is
// refreshed.
_startdatecontract.setText(_functions._onlydate(_startdatecontract.getText()));
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			// Errors are logged and not passed on, so this handler always returns "".
			ba.setLastException(e);__c.LogImpl("3173998104",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _supplier_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _eventdata) throws Exception{
Reflection _r = null;
String _keycode = "";
String _eventtype = "";
frmlookup _lookup = null;
anywheresoftware.b4a.objects.collections.List _fieldlist = null;
anywheresoftware.b4a.objects.collections.List _senlist = null;
String _selsuppid = "";
anywheresoftware.b4a.objects.collections.List _inlist = null;
try { _r = new Reflection();
_r.Target = (Object)(_eventdata.getObject());
BA.ObjectToString(_r.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_r.RunMethod("getCode"));
BA.ObjectToString(_r.RunMethod("getText"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode)) {
}
;
 break; }
case 1: {
 // the back quote key opens the supplier lookup
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
_lookup = new frmlookup();
_fieldlist = new anywheresoftware.b4a.objects.collections.List();
_fieldlist.Initialize();
_fieldlist.Add((Object)("id"));
_fieldlist.Add((Object)("Description"));
_senlist = new anywheresoftware.b4a.objects.collections.List();
_senlist.Initialize();
// Widths for the lookup columns: the id gets 0 and the description gets 250.
_senlist.Add((Object)(0));
_senlist.Add((Object)(250));
_lookup._initialize(ba,_main._mainform,"Suppliers","select id,description from clsuppliers ",_fieldlist,"Description",(long) (1),(long) (0),"",__c.False,_senlist,"non",__c.False);
_selsuppid = _lookup._show();
// An empty result from the lookup leaves the supplier id and its text as they were.
if ((_selsuppid).equals("") == false) { 
// The id is parsed as a double and then cut down to a long, so "12" and "12.0" both give 12. Text
// that is not a number throws here and goes to the catch below, which leaves _preferedsupplierid
// unchanged.
_preferedsupplierid = (long) (Double.parseDouble(_selsuppid));
_inlist = new anywheresoftware.b4a.objects.collections.List();
_inlist.Initialize();
_inlist.Add((Object)(_selsuppid));
_preferedsupplier.setText(_main._sqdb.ExecQuerySingleResult2("select description from clsuppliers where id=?",_inlist));
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			// Errors are logged and not passed on, so this handler always returns "".
			ba.setLastException(e);__c.LogImpl("3169476139",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
}
