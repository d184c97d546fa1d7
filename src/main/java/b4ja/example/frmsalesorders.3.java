package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.jstringfunctions;

public class frmsalesorders extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	public Common __c = null;
	public LabelWrapper _lblfeedback = null;
	public String _cstablename = "";
	public String _csid = "";
	public String _csfindval = "";
	public String _datedue = "";
	public TextInputControlWrapper.TextFieldWrapper _cusactive = null;
	public long  _customerid = 0L;
	public double _customerweight = 0;
	public boolean _iscod = false;
	public String _csformsec = "";
	public TextInputControlWrapper.TextFieldWrapper _f_date = null;
	public TextInputControlWrapper.TextFieldWrapper _customername = null;
	public TextInputControlWrapper.TextFieldWrapper _ordernumber = null;
	public TextInputControlWrapper.TextFieldWrapper _typeofsale = null;
	public TextInputControlWrapper.TextFieldWrapper _collecordeliver = null;
	public TextInputControlWrapper.TextFieldWrapper _reference = null;
	public TextInputControlWrapper.TextFieldWrapper _salesrep = null;
	public TableViewWrapper _tbllines = null;
	public TextInputControlWrapper.TextAreaWrapper _deliveryinstructions = null;
	public LabelWrapper _totincl = null;
	public LabelWrapper _totvat = null;
	public LabelWrapper _totex = null;
	public LabelWrapper _realtotal = null;
	public LabelWrapper _stickertotal = null;
	public double _balance = 0;
	public TextInputControlWrapper.TextAreaWrapper _invoicenotes = null;
	public frmcustomerview _c_view = null;
	public TextInputControlWrapper.TextFieldWrapper _amountdue = null;
	public main _main = null;
	public functions _functions = null;
	public dbutils _dbutils = null;
	/**
	 * Prints a proforma PDF from the on-screen totals without saving the document. Any failure is
	 * logged and nothing is printed.
	 */
	public String _btnproforma_click() throws Exception{
Map _p = null;
		try {
            _p = new Map();
            _p.Initialize();

            _p.Put("RefId",_reference.getText());
            _p.Put("totex",_totex.getText());
            _p.Put("totin",_totincl.getText());
            _p.Put("totvat",_totvat.getText());

            // Customer id 0 means no customer is linked, so the cash proforma layout is used and
            // interest comes from _customerweight.
            switch (BA.switchObjectToInt(_customerid,0L)) {
                case 0:

                    try {
                        _p.Put("interest",_customerweight);
                    } catch (Exception e) {
                        ba.setLastException(e);
                        _p.Put("interest",0);

                    }
                    // The date separators and spaces are stripped so today's date and time can
                    // form part of the output file name.
                    _functions._printreport(_main._cssalesinvoicename+"cashproforma",true,_p,_functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":",""),"PDF");

                    break;

                default:

                    // Only the exact texts "Cash" and "Account" print a report; any other type of
                    // sale prints nothing.
                    switch (BA.switchObjectToInt(_typeofsale.getText(),"Cash","Account")) {
                        case 0:

                            try {
                                // If the rate is missing or not a number, the report gets an
                                // interest of 0 instead.
                                _p.Put("interest",(double)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select AccountsPer from tblversion"))));
                            } catch (Exception e) {
                                ba.setLastException(e);
                                _p.Put("interest",0);
                            }
                            _functions._printreport(_main._cssalesinvoicename+"proformaCashClient",true,_p,_functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":",""),"PDF");

                            break;

                        case 1:

                            try {
                                _p.Put("interest",(double)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select AccountsPer from tblversion"))));
                            } catch (Exception e) {
                                ba.setLastException(e);
                                _p.Put("interest",0);
                            }
                            _functions._printreport(_main._cssalesinvoicename+"proforma",true,_p,_functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":",""),"PDF");

                            break;
                    }

                    break;
            }

        }
		catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3277545025", BA.ObjectToString(Common.LastException(ba)),0);
			
        }
		return "";
	}
	public String _btnsave_action() throws Exception{
Map _p = null;
Map _pwhere = null;
Map _p2 = null;
frmdialog _dlg = null;
jstringfunctions _jstringfunctions = null;
// Confirmation is asked for only when the security setting "Confirm" is "Yes". Declining leaves
// the record unsaved.
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==Common.False) { 
if (true) return "";
 };
 };
 // a blocked customer may not be saved
if ((_cusactive.getText()).equals("Active") == false) { 
_dlg = new frmdialog();
if (new jstringfunctions()._len(_cusactive.getText())>0) { 
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("This customer is not Active but has been Blocked. Record not Saved !"),"");
_dlg._show();
if (true) return "";
 };
 };
_dlg = new frmdialog();
_jstringfunctions = new b4j.example.jstringfunctions();
_jstringfunctions._initialize(ba);
try { 
// An order with no Collect or Deliver choice is never saved.
if (_jstringfunctions._len(_collecordeliver.getText())==0) { 
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Please choose Collect or Deliver for this Order before saving"),"");
_dlg._show();
if (true) return "";
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("Please choose Collect or Deliver for this Order before saving"),"");
_dlg._show();
if (true) return "";
 };
_clearblancklines();
_lblfeedback.setText("Saving Document");
_csfindval = _reference.getText();
_p = new Map();
_p.Initialize();
_p.Put((Object)("Reference"),(Object)(_functions._checkref(_cstablename,"CI",_reference.getText())));
_p.Put((Object)("F_Date"),(Object)(_functions._checktextchanges(_f_date)));
_p.Put((Object)("ShopId"),(Object)(_main._csshopid));
_p.Put((Object)("Processed"),(Object)(0));
_p.Put((Object)("userid"),(Object)(_main._csuserid));
_p.Put((Object)("ReconState"),(Object)(0));
_p.Put((Object)("DPeriod"),(Object)(_main._cscurrentperiod));
_p.Put((Object)("Suspended"),(Object)(0));
_p.Put((Object)("TypeOfSale"),_typeofsale.getTag());
_p.Put((Object)("SalesRep"),(Object)(_functions._checktextchanges(_salesrep)));
 // store the untranslated Collect / Deliver value
switch (BA.switchObjectToInt(_collecordeliver.getText(),_main._lt._getini("Collect","Collect"),_main._lt._getini("Deliver","Deliver"))) {
case 0:
_collecordeliver.setText("Collect");
 break;
case 1:
_collecordeliver.setText("Deliver");
 break;
}
;
_p.Put((Object)("collecordeliver"),(Object)(_functions._checktextchanges(_collecordeliver)));
_p.Put((Object)("deliveryInstructions"),(Object)(_functions._checktextboxchanges(_deliveryinstructions)));
_p.Put((Object)("invoiceNotes"),(Object)(_functions._checktextboxchanges(_invoicenotes)));
// For COD the amount due is the old balance plus this document, e.g. 150.00 + 99.50 = 249.50. If
// the total is not a number, the old amount due is kept and the error is logged.
if (_iscod==Common.True) { 
try { 
_amountdue.setText(_functions._checkmoney(BA.NumberToString(_balance+(double)(Double.parseDouble(_totincl.getText())))));
Common.LogImpl("3276758593",_amountdue.getText(),0);
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3276758595",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
_p.Put((Object)("AmountDue"),(Object)(_functions._checktextchanges(_amountdue)));
_p.Put((Object)("PaymentMethod"),(Object)("Cash"));
_p.Put((Object)("OrderNumber"),(Object)(_functions._checktextchanges(_ordernumber)));
_p.Put((Object)("RealTotal"),(Object)(_functions._checkmoney(_realtotal.getText())));
_p.Put((Object)("StickerTotal"),(Object)(_functions._checkmoney(_stickertotal.getText())));
_p.Put((Object)("totEx"),(Object)(_functions._checkmoney(_totex.getText())));
_p.Put((Object)("totVat"),(Object)(_functions._checkmoney(_totvat.getText())));
_p.Put((Object)("totIncl"),(Object)(_functions._checkmoney(_totincl.getText())));
_pwhere = new Map();
_pwhere.Initialize();
_pwhere.Put((Object)("id"),(Object)(_csid));
_p2 = new Map();
// Null values are dropped, and the update runs only if at least one field is left.
_p2 = _functions._trimmapofnulls(_p);
if (_p2.getSize()>0) { 
_dbutils._updaterecord2(_cstablename,_p2,_pwhere);
 };
// Reloads the form from the stored record so the screen shows what was saved.
_ccpopselected();
try { 
// Routing is added only for deliveries that have at least one line and only when routing
// integration is "Yes". A failure here is logged and does not undo the save.
if ((_collecordeliver.getText()).equals(_main._lt._getini("Deliver","Deliver")) && _tbllines.getItems().getSize()>0) { 
if ((_main._csroutingintigrate).equals("Yes")) { 
_functions._csaddordertorouting(_csid,_balance,(double)(Double.parseDouble(_totincl.getText())),(double)(Double.parseDouble(_amountdue.getText())));
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3276758635",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public String _btnskipnumbers_action() throws Exception{
int _gencontinue = 0;
mdinputbox _mdinputbox = null;
Map _p = null;
int _i = 0;
String _currentref = "";
_mdinputbox = new mdinputbox();
_p = new Map();
_i = 0;
_mdinputbox._initialize(ba);
// Input that is not a number counts as 0, and a fraction is cut off, so 2.7 creates 2 records.
_gencontinue = (int) (_functions._checkdouble(_mdinputbox._show("Invoice Skip","Please enter how many Canceled Invoice you want to generate","0"),0));
// The DateTime format is shared by the whole program, so later DateTime.Date calls also use
// yyyy-MM-dd.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
// The date field is set to now even when no records are created.
_f_date.setText(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
if (_gencontinue>0) { 
 // one record with Processed = 3 per skipped invoice number
{
final int step = 1;
final int limit = _gencontinue;
_i = 1 ;
for (;_i <= limit ;_i = _i + step ) {
// Each pass takes the next reference number, so every skipped number is used up by a record with
// Processed = 3.
_currentref = _functions._getnextref(_cstablename,"CI");
// The map is cleared on each pass so no values carry over from the previous record.
_p.Initialize();
_p.Put((Object)("ShopId"),(Object)(_main._csshopid));
_p.Put((Object)("Processed"),(Object)(3));
_p.Put((Object)("userid"),(Object)(_main._csuserid));
_p.Put((Object)("Reference"),(Object)(_currentref));
_p.Put((Object)("F_Date"),(Object)(_f_date.getText()));
_p.Put((Object)("DPeriod"),(Object)(_main._cscurrentperiod));
_dbutils._insertsingle(_cstablename,_p,anywheresoftware.b4a.keywords.Common.True);
 }
};
 };
return "";
}
public String _btnviewcustomer_action() throws Exception{
SQL.ResultSetWrapper _r = null;
List _pa = null;
Map _p2 = null;
Map _wheremap = null;
_r = new SQL.ResultSetWrapper();
_pa = new List();
// The document is saved first. If the save stops early, the steps below still run.
_btnsave_action();
// The customer view opens only when a customer is linked.
if (_customerid>0) { 
if ((_c_view.IsInitialized()==anywheresoftware.b4a.keywords.Common.False)) { 
_c_view._initialize(ba);
 };
_c_view._ccpopselected(_customerid);
_c_view._show();
 };
 // copy the customer's details onto the current document
try { 
_pa.Initialize();
_pa.Add((Object)(_customerid));
_r = _main._sqdb.ExecQuery2("select * from clcustomers where id =?",_pa);
while (_r.NextRow()) {
_p2 = new Map();
_p2.Initialize();
_p2.Put((Object)("Customer"),(Object)(_customerid));
_p2.Put((Object)("CustomerName"),(Object)(_r.GetString("FirstName")+" "+_r.GetString("Surname")));
_customername.setText(_r.GetString("FirstName")+" "+_r.GetString("Surname"));
if ((_r.GetString("CashCustomer")).equals("Cash")) { 
_p2.Put((Object)("TypeOfSale"),(Object)("Cash"));
 }else {
_p2.Put((Object)("TypeOfSale"),(Object)("Account"));
try { 
// If the customer's payment terms are not a number, the default from PaymentPlan is used. If that
// also fails, the outer catch logs the error and the document is not updated.
_getduedate((long) (Double.parseDouble(_r.GetString("PaymentTerms"))));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_getduedate((long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select PaymentPlan from tblversion"))));
 };
// Only account customers get a due date.
_p2.Put((Object)("DateDue"),(Object)(_functions._onlydate(_datedue)));
 };
try { 
// If the customer has no row in ageduenow, or the query fails, the amount due is stored as "0".
_p2.Put((Object)("AmountDue"),(Object)(_functions._checkmoney(_main._sqdb.ExecQuerySingleResult2("select DueNow from ageduenow where id=?",_pa))));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_p2.Put((Object)("AmountDue"),(Object)("0"));
 };
_wheremap = new Map();
_wheremap.Initialize();
_wheremap.Put((Object)("id"),(Object)(_csid));
_dbutils._updaterecord2(_cstablename,_p2,_wheremap);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3277479474",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_ccpopselected();
return "";
}
}
