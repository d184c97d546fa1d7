/*
 * Builds and runs a form for viewing one inventory item. _initialize loads the layout and fills
 * the unit combo boxes from clinventory and the other combo boxes from fixed lists. It also
 * attaches key handlers to tables and text fields, hides the save button according to the user's
 * inventory right, and calls _dolang. On key release of BACK_QUOTE, _enddate_event stores a picked
 * end date for the current user, and _fgroup_event picks a category through a lookup form. The
 * _poplines, _poplinesconstruction and _poplinesdocs methods each rebuild one table for the item
 * whose code is held in _csidcodeinvent, so that field must be set before they run.
 */
package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class frminventoryview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public Common __c = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btnsaveinventory = null;
	public anywheresoftware.b4j.objects.ComboBoxWrapper _cmbpurchaseunit = null;
	public anywheresoftware.b4j.objects.ComboBoxWrapper _cmbdefaultunit = null;
	/**
	 * Column and row of the levels table; _poplines sets both to -1 each time it reloads the
	 * table.
	 */
	public int _gcolindex = 0;
	public int _growindex = 0;
	public anywheresoftware.b4j.objects.TableViewWrapper _tblconstruction = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _quantityconstruction = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btnupdateconstruction = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _barcodeconstruction = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _descriptionconstruction = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _unitofmeasureconstruction = null;
	/**
	 * Row and column of the construction table; _poplinesconstruction sets both to -1 before the
	 * query and again after selecting row 0.
	 */
	public int _growindexconstruction = 0;
	public int _gcolindexconstruction = 0;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _idconstruction = null;
	public anywheresoftware.b4j.objects.TableViewWrapper _tbllevels = null;
	public anywheresoftware.b4j.objects.ComboBoxWrapper _commonlist = null;
	public anywheresoftware.b4j.objects.TableViewWrapper _tbldocs = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _startdate = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _enddate = null;
	public anywheresoftware.b4j.objects.TableViewWrapper _tblnotes = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _preferedsupplier = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _fgroup = null;
	public anywheresoftware.b4j.objects.ComboBoxWrapper _speciallist = null;
	public anywheresoftware.b4j.objects.ComboBoxWrapper _typeofinventory = null;
	public anywheresoftware.b4j.objects.Form _frm = null;
	/**
	 * Module instances: _main supplies the database, the current user and the translator,
	 * _functions the date helpers, _dbutils the record update.
	 */
	public main _main = null;
	public functions _functions = null;
	public dbutils _dbutils = null;
	/**
	 * Item key used as the only query parameter in all three reload methods: InventoryCode in
	 * clinventoryshop, StockID in clinventoryconstruction and mainid in clinventoryfiles.
	 */
	public String _csidcodeinvent = "";
	/**
	 * Set to true by _fgroup_event only when the lookup returns an id different from _fgroupid;
	 * nothing here sets it back to false.
	 */
	public boolean _hasgroupchanged = false;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _vattype = null;
	/**
	 * Category id chosen through the lookup, parsed from its text result.
	 */
	public long _fgroupid = 0L;
	/**
	 * _initialize sets this to false.
	 */
	public boolean _recinsertinvent = false;
	/**
	 * Receives every key event from the EndDate field, which _initialize registers under the
	 * prefix "EndDate". The JavaFX KeyEvent is read through reflection, and each getter result is
	 * turned into text, so getCode yields the key-code name, such as "BACK_QUOTE". Only a released
	 * BACK_QUOTE does any work; all other events return "". Any exception is logged and not
	 * rethrown, so a failed pick or update leaves the form as it was.
	 */
	public String _enddate_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
		anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
		String _character = "";
		String _code = "";
		String _text = "";
		String _eventtype = "";
		anywheresoftware.b4a.objects.collections.Map _l1 = null;
		anywheresoftware.b4a.objects.collections.Map _l3 = null;
		try {

            _r = new anywheresoftware.b4j.agraham.reflection.Reflection();
            _r.Target = _event.getObject(); 
            _character = "";
            _code = "";
            _text = "";
            _eventtype = "";
            _character = BA.ObjectToString(_r.RunMethod("getCharacter"));
            _code = BA.ObjectToString(_r.RunMethod("getCode"));
            _text = BA.ObjectToString(_r.RunMethod("getText"));
            _eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
            // switchObjectToInt returns the index of the matching string: "KEY_PRESSED" gives 0
            // and "KEY_RELEASED" gives 1. Any other type, such as KEY_TYPED, matches no case.
            switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
            case 0: 
                //KeyCode
                switch (BA.switchObjectToInt(_code) ) {
                }
                break;
            case 1: 
                //KeyCode
                switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
                case 0:
                    //BACK_QUOTE
                    _functions._selectdate(_enddate);
                    // The picked text goes through _onlydate before it is both shown and copied to
                    // _main._csuserenddate, so the field, the shared value and the saved row hold
                    // the same string.
                    _enddate.setText(_functions._onlydate(_enddate.getText()));
                    _main._csuserenddate = _enddate.getText();
                    // _l1 holds the column and its new value, and _l3 holds the match condition:
                    // the clusers row whose id equals _main._csuserid gets its EndDate set.
                    _l1 = new anywheresoftware.b4a.objects.collections.Map();
                    _l3 = new anywheresoftware.b4a.objects.collections.Map();
                    _l1.Initialize();
                    _l1.Put("EndDate",_enddate.getText());
                    _l3.Initialize();
                    _l3.Put("id",_main._csuserid);
                    _dbutils._updaterecord2("clusers",_l1,_l3);
                    // The reload runs only after the new end date has been saved.
                    _poplinestranses();
                    break;
                }
                break;
            }
        } catch (Exception e29) {
			ba.setLastException(e29);
            
            Common.LogImpl("3157483040",BA.ObjectToString(Common.LastException(ba)),0);
        };
		return "";
	}
	/**
	 * Key handler for the group field, registered under the prefix "fGroup". Its event decoding
	 * and error logging work as in _enddate_event. Releasing BACK_QUOTE opens a lookup over
	 * clinventorycategories that shows the id and Description columns.
	 */
	public String _fgroup_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
		anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
		String _character = "";
		String _code = "";
		String _text = "";
		String _eventtype = "";
		anywheresoftware.b4a.objects.collections.List _res = null;
		try {

            _r = new anywheresoftware.b4j.agraham.reflection.Reflection();
            _r.Target = _event.getObject(); 
            _character = "";
            _code = "";
            _text = "";
            _eventtype = "";
            _character = BA.ObjectToString(_r.RunMethod("getCharacter"));
            _code = BA.ObjectToString(_r.RunMethod("getCode"));
            _text = BA.ObjectToString(_r.RunMethod("getText"));
            _eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
            switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
            case 0: 
                //KeyCode
                switch (BA.switchObjectToInt(_code) ) {
                }
                break;
            case 1: 
                //KeyCode
                switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
                case 0:
                    //BACK_QUOTE
                    {
                    final frmlookup _frmlk = new frmlookup();
                    anywheresoftware.b4a.objects.collections.List _lk = new anywheresoftware.b4a.objects.collections.List();
                    anywheresoftware.b4a.objects.collections.List _wlk = new anywheresoftware.b4a.objects.collections.List();
                    String _lktext = "";
                    _lk.Initialize();
                    _lk.Add("id");
                    _lk.Add("Description");
                    _wlk.Initialize();
                    // One width per entry of _lk, in the same order: 0 for id and 250 for
                    // Description.
                    _wlk.Add((Object)(0));
                    _wlk.Add((Object)(250));
                    _frmlk._initialize(ba,_main._mainform,"Categories","select id,Description from clinventorycategories ",_lk,"Description",(long)(1),(long)(0),"",false,_wlk,"non",false);
                    _lktext = "";
                    _lktext = _frmlk._show();
                    // An empty result from _show leaves _fgroupid, the change flag and the field
                    // text untouched.
                    if (_lktext.equals("") == false) {
                        // The check runs as text against the old _fgroupid before it is
                        // overwritten. With _fgroupid 5, a result of "5" leaves the flag alone,
                        // and "7" sets it.
                        if (_lktext.equals(BA.NumberToString(_fgroupid)) == false) {
                            _hasgroupchanged = true;
                        }
                        // Parsed through double and then cast to long. A non-numeric result throws
                        // here and is logged by the catch below, so the field text keeps its old
                        // value.
                        _fgroupid = (long)(Double.parseDouble(_lktext));
                        _res = new anywheresoftware.b4a.objects.collections.List();
                        _res.Initialize();
                        _res.Add(_lktext);
                        // The field shows the Description of the chosen id, using the same text as
                        // the query parameter.
                        _fgroup.setText(_main._sqdb.ExecQuerySingleResult2("select Description from clinventorycategories where id=?",_res));
                        
                    };
                    }
                    break;
                }
                break;
            }
        } catch (Exception e38) {
			ba.setLastException(e38);
            
            Common.LogImpl("3157286444",BA.ObjectToString(Common.LastException(ba)),0);
        };
		return "";
	}
	/**
	 * The order matters: innerInitialize sets up ba, and the form must exist and have its layout
	 * loaded before any view field below is used.
	 */
	public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rspurchaseunit = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rsdefaultunit = null;
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
_frm.Initialize(ba,"frm",(double)(1000),(double)(700));
_frm.setResizable(__c.False);
_frm.getRootPane().LoadLayout(ba,"frmInventoryView");
_recinsertinvent = __c.False;
// Both lists are cleared before they are filled from the queries below.
_cmbdefaultunit.getItems().Clear();
_cmbpurchaseunit.getItems().Clear();
_rspurchaseunit = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Offers the distinct PurchaseUnit values already in clinventory, sorted; the result set is closed
// once it has been read.
_rspurchaseunit = _main._sqdb.ExecQuery("Select distinct PurchaseUnit from clinventory order by PurchaseUnit");
while (_rspurchaseunit.NextRow()) {
_cmbpurchaseunit.getItems().Add(_rspurchaseunit.GetString("PurchaseUnit"));
 }
;
_rspurchaseunit.Close();
_rsdefaultunit = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rsdefaultunit = _main._sqdb.ExecQuery("Select distinct DefaultUnit from clinventory order by DefaultUnit");
while (_rsdefaultunit.NextRow()) {
_cmbdefaultunit.getItems().Add(_rsdefaultunit.GetString("DefaultUnit"));
 }
;
_rsdefaultunit.Close();
_typeofinventory.getItems().Add("Traditional Inventory");
_typeofinventory.getItems().Add("Manufactured Inventory");
_typeofinventory.getItems().Add("Derived Inventory");
_commonlist.getItems().Add("Yes");
_commonlist.getItems().Add("No");
_speciallist.getItems().Add("Yes");
_speciallist.getItems().Add("No");
// AddEventHandler routes every KeyEvent type (pressed, released and typed) to the sub named by the
// prefix. The prefixes EndDate and fGroup match _enddate_event and _fgroup_event.
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_tbldocs.getObject());
_r.AddEventHandler(ba,"tblDocEvent","javafx.scene.input.KeyEvent.ANY");
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_tbllevels.getObject());
_r.AddEventHandler(ba,"tblLevelsEvent","javafx.scene.input.KeyEvent.ANY");
_clearfields();
// only full access and add/modify rights keep the save button
switch (BA.switchObjectToInt(_main._sec._bo_inventory_form,"Full Access (Add, Modify, Delete and Process)","Add Modify Only","Read Only Access")) {
case 0: 
case 1: 
 break;
case 2: 
_btnsaveinventory.setVisible(__c.False);
 break;
default: 
_btnsaveinventory.setVisible(__c.False);
 break;
}
;
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_startdate.getObject());
_r.AddEventHandler(ba,"StartDate","javafx.scene.input.KeyEvent.ANY");
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_enddate.getObject());
_r.AddEventHandler(ba,"EndDate","javafx.scene.input.KeyEvent.ANY");
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_tblnotes.getObject());
_r.AddEventHandler(ba,"tblNotes","javafx.scene.input.KeyEvent.ANY");
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_preferedsupplier.getObject());
_r.AddEventHandler(ba,"Supplier","javafx.scene.input.KeyEvent.ANY");
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_vattype.getObject());
_r.AddEventHandler(ba,"VatType","javafx.scene.input.KeyEvent.ANY");
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_fgroup.getObject());
_r.AddEventHandler(ba,"fGroup","javafx.scene.input.KeyEvent.ANY");
// Runs last, after the layout, lists and handlers are all in place.
_dolang();
return "";
}
/**
 * _text2 is passed to frmdialog ahead of _text1, and an empty string is passed as the last
 * argument.
 */
public String  _msgbox(String _text1,String _text2) throws Exception{
_frm = new anywheresoftware.b4j.objects.Form();
final frmdialog _frmd = new frmdialog();
_frmd._initialize(ba,_frm,_text2,_text1,"");
_frmd._show();
return "";
}
/**
 * Reloads _tbllevels with one row per shop record for the current item. _l1 holds the column
 * widths. _l2 is used first as the query parameter list and then rebuilt as the list of headers.
 */
public String  _poplines() throws Exception{
anywheresoftware.b4a.objects.collections.List _l1 = null;
anywheresoftware.b4a.objects.collections.List _l2 = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
int _i = 0;
_growindex = (int) (-1);
_gcolindex = (int) (-1);
_l1 = new anywheresoftware.b4a.objects.collections.List();
_l1.Initialize();
_l1.Add((Object)(150));
_l1.Add((Object)(100));
_l1.Add((Object)(100));
_l1.Add((Object)(80));
_l1.Add((Object)(85));
_l1.Add((Object)(85));
_l1.Add((Object)(130));
_l1.Add((Object)(0));
_l2 = new anywheresoftware.b4a.objects.collections.List();
_l2.Initialize();
_l2.Add((Object)(_csidcodeinvent));
// A failure in the query or in reading rows is logged. The table still gets single-cell selection,
// but it may be left empty or partly filled.
try { _rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tbllevels.getItems().Clear();
// The join replaces the stored ShopCode id with the shop's Code, so the first column shows that
// code.
_rs = _main._sqdb.ExecQuery2("SELECT clshops.Code AS Shop, clinventoryshop.CurrentStock,AverageCost,MinQuant,ReOrderQuant,clinventoryshop.id,clinventoryshop.LoyaltyFactor,clinventoryshop.TypeOfInventory FROM clinventoryshop INNER JOIN clshops ON clinventoryshop.ShopCode = clshops.id WHERE (((clinventoryshop.InventoryCode)=?))",_l2);
_l2 = new anywheresoftware.b4a.objects.collections.List();
_l2.Initialize();
// Headers are translated through _main._lt; the hidden "id" header is added untranslated.
_l2.Add((Object)(_main._lt._dot("Shop")));
_l2.Add((Object)(_main._lt._dot("Avg Cost")));
_l2.Add((Object)(_main._lt._dot("Stock")));
_l2.Add((Object)(_main._lt._dot("Min Stock")));
_l2.Add((Object)(_main._lt._dot("Re-Order")));
_l2.Add((Object)(_main._lt._dot("Loyalty")));
_l2.Add((Object)(_main._lt._dot("Inventory Type")));
_l2.Add((Object)("id"));
_tbllevels.SetColumns(_l2);
// a width of 0 hides the column
{
final int step64 = 1;
// The loop runs from 0 to size-1 inclusive over the widths. Both lists hold 8 entries here, so
// each width lines up with one header.
final int limit64 = (int) (_l1.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit64 ;_i = _i + step64 ) {
_tbllevels.SetColumnWidth(_i,BA.ObjectToNumber(_l1.Get(_i)));
_tbllevels.SetColumnSortable(_i,__c.False);
if (0 == BA.ObjectToNumber(_l1.Get(_i))) { 
_tbllevels.SetColumnVisible(_i,__c.False);
 }else {
_tbllevels.SetColumnVisible(_i,__c.True);
 };
 }
};
while (_rs.NextRow()) {
// Current stock is rounded to 3 decimals, so "12.34567" becomes 12.346. A null or non-numeric
// stock makes parseDouble throw, which ends the load at that row.
_addrowlevels(_rs.GetString("id"),_rs.GetString("Shop"),BA.NumberToString(__c.Round2(Double.parseDouble(_rs.GetString("currentstock")),(int) (3))),_rs.GetString("averagecost"),_rs.GetString("minquant"),_rs.GetString("reorderquant"),_rs.GetString("LoyaltyFactor"),_rs.GetString("TypeOfInventory"));
 }
;
_rs.Close();
 } 
       catch (Exception e39) {
			ba.setLastException(e39);
__c.LogImpl("3157745212",BA.ObjectToString(__c.LastException(ba)),0);
 };
_tbllevels.setSingleCellSelection(__c.True);
return "";
}
/**
 * Clears the construction edit fields and disables the update button before reloading. The table
 * has 8 columns: two 50-wide columns with blank headers, four visible data columns, and ID and
 * StockUsedId, which are hidden.
 */
public String  _poplinesconstruction() throws Exception{
anywheresoftware.b4a.objects.collections.List _l1 = null;
anywheresoftware.b4a.objects.collections.List _l2 = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
int _i = 0;
_barcodeconstruction.setText(BA.ObjectToString(""));
_descriptionconstruction.setText(BA.ObjectToString(""));
_unitofmeasureconstruction.setText(BA.ObjectToString(""));
_quantityconstruction.setText(BA.ObjectToString(""));
_idconstruction.setText(BA.ObjectToString(""));
_btnupdateconstruction.setEnabled(__c.False);
_growindexconstruction = (int) (-1);
_gcolindexconstruction = (int) (-1);
_l1 = new anywheresoftware.b4a.objects.collections.List();
_l1.Initialize();
_l1.Add((Object)(50));
_l1.Add((Object)(50));
_l1.Add((Object)(85));
_l1.Add((Object)(155));
_l1.Add((Object)(90));
_l1.Add((Object)(60));
_l1.Add((Object)(0));
_l1.Add((Object)(0));
_l2 = new anywheresoftware.b4a.objects.collections.List();
_l2.Initialize();
_l2.Add((Object)(_csidcodeinvent));
try { _rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tblconstruction.getItems().Clear();
// Component lines are read in id order for the item held in _csidcodeinvent.
_rs = _main._sqdb.ExecQuery2("select * from clinventoryconstruction where StockID=? order by id",_l2);
_l2 = new anywheresoftware.b4a.objects.collections.List();
_l2.Initialize();
_l2.Add((Object)(""));
_l2.Add((Object)(""));
_l2.Add((Object)(_main._lt._dot("Barcode")));
_l2.Add((Object)(_main._lt._dot("Description")));
_l2.Add((Object)(_main._lt._dot("Unit")));
_l2.Add((Object)(_main._lt._dot("Quantity")));
_l2.Add((Object)("ID"));
_l2.Add((Object)("StockUsedId"));
_tblconstruction.SetColumns(_l2);
// a width of 0 hides the column
{
final int step49 = 1;
final int limit49 = (int) (_l1.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit49 ;_i = _i + step49 ) {
_tblconstruction.SetColumnWidth(_i,BA.ObjectToNumber(_l1.Get(_i)));
_tblconstruction.SetColumnSortable(_i,__c.False);
if (0 == BA.ObjectToNumber(_l1.Get(_i))) { 
_tblconstruction.SetColumnVisible(_i,__c.False);
 }else {
_tblconstruction.SetColumnVisible(_i,__c.True);
 };
 }
};
// Called before the loop, so it runs ahead of any data row being added.
_addtailrowconstruction();
while (_rs.NextRow()) {
// Quantity and id are both parsed through double, with id cast to long. A non-numeric value
// throws, and the catch logs it.
_addrowconstruction(_rs.GetString("Barcode"),_rs.GetString("Description"),_rs.GetString("UnitOfMeasure"),(double)(Double.parseDouble(_rs.GetString("Quantity"))),(long)(Double.parseDouble(_rs.GetString("id"))),_rs.GetString("StockUsedID"));
 }
;
_rs.Close();
 } 
       catch (Exception e38) {
			ba.setLastException(e38);
__c.LogImpl("3159055923",BA.ObjectToString(__c.LastException(ba)),0);
 };
// Row 0 is selected after the reload. The two indices are set to -1 again after this call, so they
// are -1 when the method returns.
_tblconstruction.setSelectedRow((int) (0));
_tblconstruction.setSingleCellSelection(__c.True);
_growindexconstruction = (int) (-1);
_gcolindexconstruction = (int) (-1);
return "";
}
/**
 * Reloads the attached-file table for the current item, newest first by f_date. It has six widths
 * for six headers, and the last column, with a blank header, is hidden. Unlike the other reload
 * methods, it does not reset any row or column index.
 */
public String  _poplinesdocs() throws Exception{
anywheresoftware.b4a.objects.collections.List _l1 = null;
anywheresoftware.b4a.objects.collections.List _l2 = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
int _i = 0;
_l1 = new anywheresoftware.b4a.objects.collections.List();
_l1.Initialize();
_l1.Add((Object)(81));
_l1.Add((Object)(190));
_l1.Add((Object)(190));
_l1.Add((Object)(190));
_l1.Add((Object)(91));
_l1.Add((Object)(0));
_l2 = new anywheresoftware.b4a.objects.collections.List();
_l2.Initialize();
_l2.Add((Object)(_csidcodeinvent));
try { _rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tbldocs.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("select id, f_Date,Description,ThefileName,Comment2 from clinventoryfiles where mainid=? order by f_date desc",_l2);
_l2 = new anywheresoftware.b4a.objects.collections.List();
_l2.Initialize();
_l2.Add((Object)(_main._lt._dot("Date")));
_l2.Add((Object)(_main._lt._dot("Description")));
_l2.Add((Object)(_main._lt._dot("Description 2")));
_l2.Add((Object)(_main._lt._dot("File Name")));
_l2.Add((Object)(_main._lt._dot("View File")));
_l2.Add((Object)(""));
_tbldocs.SetColumns(_l2);
// a width of 0 hides the column
{
final int step31 = 1;
final int limit31 = (int) (_l1.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit31 ;_i = _i + step31 ) {
_tbldocs.SetColumnWidth(_i,BA.ObjectToNumber(_l1.Get(_i)));
_tbldocs.SetColumnSortable(_i,__c.False);
if (0 == BA.ObjectToNumber(_l1.Get(_i))) { 
_tbldocs.SetColumnVisible(_i,__c.False);
 }else {
_tbldocs.SetColumnVisible(_i,__c.True);
 };
 }
};
while (_rs.NextRow()) {
// Values are passed in the order date, description, file name, id and Comment2, which differs from
// the column order in the SELECT.
_addrowfiles(_rs.GetString("f_Date"),_rs.GetString("Description"),_rs.GetString("ThefileName"),_rs.GetString("id"),_rs.GetString("Comment2"));
 }
;
_rs.Close();
 } 
       catch (Exception e38) {
			ba.setLastException(e38);
__c.LogImpl("3159711272",BA.ObjectToString(__c.LastException(ba)),0);
 };
_tbldocs.setSingleCellSelection(__c.True);
return "";
}
}
