/*
 * Drives a JavaFX credit-note form over the tables tblsalesreturned (headers) and
 * tblsalesreturnedlines (lines). It lists unprocessed notes, loads one for editing, and lets the
 * user attach a customer and copy the lines of one of that customer's processed sales. It reprices
 * and totals those lines, saves the header, and finally posts the note to stock and ledger tables
 * inside one database transaction. _initialize must run first; after it, _refreshdata fills the
 * list, and a click there sets the shared id _csid and calls _ccpopselected, which calls _poplines
 * and _updateordertotals. Every row of _tbllines is a 16-slot Object array whose positions the
 * other methods rely on, and processing commits only when the ledger debits and credits written
 * under the note's reference match.
 */
package b4ja.example;

import ReportsEngine.ReportGenerator;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.util.HashMap;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;

/**
 * One instance backs one form. The public fields are the form's controls and the state of the note
 * being edited, all reset by _class_globals, and the runtime calls the event methods below by name
 * through the BA object built in innerInitialize.
 */
public class frmsalesreturned extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	/**
	 * Table from sub name to Method, shared by every instance of the class. The first instance to
	 * initialise fills it, and each later instance points its BA at the same map instead of
	 * scanning the class again.
	 */
	public static HashMap<String, Method> htSubs;
	
	/**
	 * Builds the BA only on the first call for an instance, so calling it again keeps the same
	 * runtime object. It then always runs class_globals, which resets every field of the form to
	 * its default.
	 */
	private void innerInitialize(BA ba) throws Exception {
    	if (this.ba == null) {
            this.ba = new FxBA("b4ja.example", "b4ja.example.frmsalesreturned", this);
            
			// Only the first instance ever scans the class; the static table is reused by all
			// later instances.
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
			this.ba.htSubs = htSubs;
    	}
        // In shell mode the globals method is found and invoked by reflection; otherwise the
        // runtime raises the class_globals event. Either way, _class_globals runs once per call.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            this.getClass().getMethod("_class_globals", b4ja.example.frmsalesreturned.class).invoke(this, new Object[] {null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
/**
 * Index of the last selected row of _tblmain. The value -1 from _class_globals means no row has
 * been selected yet, and _tblmain_mouseclicked does nothing until _tblmain_selectedrowchanged sets
 * it.
 */
public long _csindexshop = 0L;
/**
 * Header table name, set to tblsalesreturned by _class_globals and concatenated into the SQL. The
 * line table name is written out literally wherever it is used.
 */
public String _cstablename = "";
/**
 * Id of the current header as text, empty until a note is added or picked. It is concatenated into
 * several queries and bound as a parameter in others, so it must hold a plain number once a note
 * is loaded.
 */
public String _csid = "";
public boolean _recinsert = false;
/**
 * Reference of the note last added or saved. _refreshdata writes it back into the search box so
 * the list can find that note again.
 */
public String _csfindval = "";
/**
 * Reference text of the picked list row, used only in the delete confirmation message.
 */
public String _csnameshop = "";
/**
 * Row and column of the lines grid recorded by _tbllines_selectedcellchanged. _poplines sets both
 * to -1, and the grid key handler uses them to choose which line to delete or edit.
 */
public int _growindex = 0;
public int _gcolindex = 0;
public Object _gcell = null;
/**
 * True between a CONTROL key press and its release. It is shared by _pnl_event and
 * _tbllinesevent_event so that Ctrl+N adds a note and Ctrl+S saves one.
 */
public boolean _ctrlhooked = false;
/**
 * Price list bound in _updateline's price lookup: the DefaultPriceList of tblversion when the note
 * has no customer, or the customer's own DefaultPriceList.
 */
public long _pricelistid = 0L;
public double _disptot = 0;
/**
 * Payment method written to the header on processing. The text "Cash" selects the cash-account
 * postings and any other value the card-account postings; _class_globals starts it at "Card".
 */
public String _paymentmethod = "";
/**
 * Customer id of the current note. Zero means no customer, which selects the default price list
 * and skips the loyalty postings.
 */
public long _customerid = 0L;
/**
 * Percentage added on top of price-list prices in _updateline. With 5, a price of 10.00 becomes 10
 * + 10 × 5 / 100 = 10.50.
 */
public double _customerweight = 0;
public anywheresoftware.b4j.objects.JFX _theclip = null;
/**
 * Parameter map for the receipt report printed after a non-account note is processed. It is
 * initialised once in _initialize, and its four keys are overwritten on each print.
 */
public anywheresoftware.b4a.objects.collections.Map _lstprint = null;
/**
 * True when the loaded customer's LoyaltyActive column is "Yes"; it is one of the three conditions
 * for reversing loyalty points on processing.
 */
public boolean _cscustloytyactive = false;
/**
 * Security section name passed to _main._sec._getall and to every _functions._confirm call.
 */
public String _csformsec = "";
/**
 * Timer that clears the "Saving Document" message. _btnsave_action starts it at 4000 ms, and
 * _updatetimer_tick stops it after the first tick.
 */
public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndelete = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _f_date = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _customername = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _reasongiven = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _saleref = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _reference = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _dperiod = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndate = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnaddlines = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _salesid = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _totbal = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cusactive = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _customerbalance = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _typeofsale = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _blockreason = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbllines = null;
public anywheresoftware.b4j.objects.LabelWrapper _totincl = null;
public anywheresoftware.b4j.objects.LabelWrapper _totvat = null;
public anywheresoftware.b4j.objects.LabelWrapper _totex = null;
/**
 * Inclusive total of the lines after the customer weighting. Processing rounds it for the cash and
 * card postings and compares it with _stickertotal.
 */
public anywheresoftware.b4j.objects.LabelWrapper _realtotal = null;
/**
 * Sum of each line's unweighted base excl and base VAT. When it differs from _realtotal, the gap
 * is posted to the Interest account on processing.
 */
public anywheresoftware.b4j.objects.LabelWrapper _stickertotal = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnprocess = null;
public anywheresoftware.b4j.objects.LabelWrapper _profittotal = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cashcustomer = null;
/**
 * Detail area holding the note's fields. _refreshdata hides it, and _ccpopselected shows it once a
 * note is loaded.
 */
public anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _thenode = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _content = null;
/**
 * When ticked at processing time, routing rows of type 1 for the source sale are deleted.
 */
public anywheresoftware.b4j.objects.CheckboxWrapper _chkremovefromrouting = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlt = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnld = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlb = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
/**
 * Adds an empty line (quantity 1, all amounts 0, no stock item) to the current note and shows it.
 * It inserts the row, takes the highest line id for this note as the new one, reads that row back
 * and hands its columns to _addrow. Any failure is logged and leaves the grid as it was. The empty
 * description marks the line for removal by _clearblancklines at the next save.
 */
public String  _addblanklinetodatabase() throws Exception{
long _id = 0L;
Map _newmap = null;
SQL.ResultSetWrapper _resultset = null;
try {
_newmap = new Map();
_newmap.Initialize();
_newmap.Put((Object)("Description"),(Object)(""));
_newmap.Put((Object)("quantity"),(Object)(1));
_newmap.Put((Object)("unitofMeasure"),(Object)(""));
_newmap.Put((Object)("exclPrice"),(Object)(0));
_newmap.Put((Object)("inculPrice"),(Object)(0));
_newmap.Put((Object)("vatrate"),(Object)(0));
_newmap.Put((Object)("VatAmount"),(Object)(0));
_newmap.Put((Object)("uCostExcl"),(Object)(0));
_newmap.Put((Object)("uCostIncl"),(Object)(0));
_newmap.Put((Object)("VatAmountbase"),(Object)(0));
_newmap.Put((Object)("ExclAmountbase"),(Object)(0));
_newmap.Put((Object)("oCost"),(Object)(0));
_newmap.Put((Object)("SalesID"),(Object)(_csid));
_newmap.Put((Object)("StockID"),(Object)(""));
_newmap.Put((Object)("quantity_adj"),(Object)(1));
_dbutils._insertsingle("tblsalesreturnedlines",_newmap,__c.True);
// The new id is found as max(id) for this SalesID, which holds only while line ids grow with each
// insert. The single result comes back as text, hence the parse through double to long.
_id = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as theid from tblsalesreturnedlines where SalesID="+_csid)));
_resultset = _main._sqdb.ExecQuery("select * from tblsalesreturnedlines where id="+BA.NumberToString(_id));
while (_resultset.NextRow()) {
// Argument order matters: the ocost column fills the unit-cost parameter, uCostIncl goes to the
// unit-incl parameter and uCostExcl to the unit-excl one, in the same order _poplines uses.
_addrow(BA.NumberToString(_id),_resultset.GetString("Description"),_resultset.GetString("quantity"),_resultset.GetString("unitofMeasure"),_resultset.GetString("ocost"),_resultset.GetString("exclPrice"),_resultset.GetString("inculPrice"),_resultset.GetString("VatAmount"),_resultset.GetString("vatrate"),_resultset.GetString("uCostIncl"),_resultset.GetString("uCostExcl"),_resultset.GetString("SalesID"),_resultset.GetString("StockID"),_resultset.GetString("VatAmountbase"),_resultset.GetString("ExclAmountbase"));
}
;
 } 
       catch (Exception e58) {
			ba.setLastException(e58);
__c.LogImpl("3279511068",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Appends one line to _tbllines as a 16-slot Object array. Slots 0 to 8 are Labels: description,
 * quantity, unit, cost total, excl, VAT, incl, profit and VAT rate. Slots 9 to 15 hold the raw
 * strings: unit excl, unit incl, sales id, stock barcode, line id, base VAT and base excl.
 * _updateline, _updateordertotals, _clearblancklines and the key handler read these positions, so
 * the order must not change. Nothing is written to the database here.
 */
public String  _addrow(String _id1,String _description1,String _quantity1,String _unitofmeasure1,String _ofromticket1,String _exclprice1,String _inculprice1,String _vatamount1,String _vatrate1,String _uinculpr,String _uexclprice1,String _salesid1,String _stockid1,String _vatamountbase1,String _exclamountbase1) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbldescription = null;
anywheresoftware.b4j.objects.LabelWrapper _lblunit = null;
anywheresoftware.b4j.objects.LabelWrapper _lblunitofmeasure = null;
anywheresoftware.b4j.objects.LabelWrapper _lblcost = null;
anywheresoftware.b4j.objects.LabelWrapper _lblexcl = null;
anywheresoftware.b4j.objects.LabelWrapper _lblvat = null;
anywheresoftware.b4j.objects.LabelWrapper _lblincl = null;
anywheresoftware.b4j.objects.LabelWrapper _lblprofit = null;
anywheresoftware.b4j.objects.LabelWrapper _lblvatrate = null;
_lbldescription = new anywheresoftware.b4j.objects.LabelWrapper();
_lblunit = new anywheresoftware.b4j.objects.LabelWrapper();
_lblunitofmeasure = new anywheresoftware.b4j.objects.LabelWrapper();
_lblcost = new anywheresoftware.b4j.objects.LabelWrapper();
_lblexcl = new anywheresoftware.b4j.objects.LabelWrapper();
_lblvat = new anywheresoftware.b4j.objects.LabelWrapper();
_lblincl = new anywheresoftware.b4j.objects.LabelWrapper();
_lblprofit = new anywheresoftware.b4j.objects.LabelWrapper();
_lblvatrate = new anywheresoftware.b4j.objects.LabelWrapper();
_lbldescription.Initialize(ba,"");
_lbldescription.setStyle("-fx-text-fill: Blue;");
_lbldescription.setText(_description1);
_lbldescription.setTag((Object)(_tbllines.getItems().getSize()-1));
_lblunitofmeasure.Initialize(ba,"");
_lblunitofmeasure.setStyle("-fx-text-fill: Blue;");
_lblunitofmeasure.setText(_quantity1);
_lblunitofmeasure.setTag((Object)(_tbllines.getItems().getSize()-1));
_lblunit.Initialize(ba,"");
_lblunit.setText(_unitofmeasure1);
_lblunit.setTag((Object)(_tbllines.getItems().getSize()-1));
_lblcost.Initialize(ba,"");
// Cost total is unit cost times quantity, e.g. 4.5 × 2 = 9 before _checkmoney. An empty or
// non-numeric cost or quantity makes parseDouble throw, so the row is not added and the exception
// goes to the caller's handler.
_lblcost.setText(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_ofromticket1)*Double.parseDouble(_quantity1))));
_lblcost.setTag((Object)(_tbllines.getItems().getSize()-1));
_lblexcl.Initialize(ba,"");
_lblexcl.setStyle("-fx-text-fill: Blue;");
_lblexcl.setText(_exclprice1);
_lblexcl.setTag((Object)(_tbllines.getItems().getSize()-1));
_lblvat.Initialize(ba,"");
_lblvat.setText(_vatamount1);
_lblvat.setTag((Object)(_tbllines.getItems().getSize()-1));
_lblincl.Initialize(ba,"");
_lblincl.setText(_inculprice1);
_lblincl.setTag((Object)(_tbllines.getItems().getSize()-1));
_lblprofit.Initialize(ba,"");
// Profit is (unit excl price − unit cost) × quantity: a unit price of 12 and a cost of 9 on 2
// items gives (12 − 9) × 2 = 6.
_lblprofit.setText(_functions._checkmoney(BA.NumberToString((Double.parseDouble(_uexclprice1)-Double.parseDouble(_ofromticket1))*Double.parseDouble(_quantity1))));
_lblprofit.setTag((Object)(_tbllines.getItems().getSize()-1));
_lblvatrate.Initialize(ba,"");
_lblvatrate.setText(_vatrate1);
_lblvatrate.setTag((Object)(_tbllines.getItems().getSize()-1));
// Only the Labels are displayed. Slots 9 to 15 keep the raw values for the totals, repricing and
// deletes, and _poplines gives the columns from slot 8 on a width of 0.
_tbllines.getItems().Add((Object)(new Object[]{_lbldescription.getObject(),(Object)(_lblunitofmeasure.getObject()),(Object)(_lblunit.getObject()),(Object)(_lblcost.getObject()),(Object)(_lblexcl.getObject()),(Object)(_lblvat.getObject()),(Object)(_lblincl.getObject()),(Object)(_lblprofit.getObject()),(Object)(_lblvatrate.getObject()),(Object)(_uexclprice1),(Object)(_uinculpr),(Object)(_salesid1),(Object)(_stockid1),(Object)(_id1),(Object)(_vatamountbase1),(Object)(_exclamountbase1)}));
return "";
}
/**
 * Creates a new unprocessed note for the current user, shop and period, with no customer and sale
 * type Cash, then reloads the list and opens the new note. The reference comes from
 * _functions._getnextref for this table with the prefix CC. The date field is filled with today's
 * date and time before it is copied into the insert.
 */
public String  _btnadd_action() throws Exception{
Map _originmapped = null;
Map _newmapped = null;
_csfindval = _functions._getnextref(_cstablename,"CC");
// DateTime's date format is global to the application, so every later DateTime.Date call, here and
// elsewhere, also uses yyyy-MM-dd.
DateTime.setDateFormat("yyyy-MM-dd");
_f_date.setText(DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow()));
_newmapped = new Map();
_newmapped.Initialize();
_newmapped.Put((Object)("ShopId"),(Object)(_main._csshopid));
_newmapped.Put((Object)("Processed"),(Object)(0));
_newmapped.Put((Object)("userid"),(Object)(_main._csuserid));
_newmapped.Put((Object)("Reference"),(Object)(_csfindval));
_newmapped.Put((Object)("F_Date"),(Object)(_f_date.getText()));
_newmapped.Put((Object)("DPeriod"),(Object)(_main._cscurrentperiod));
// Customer 0 makes _ccpopselected take its no-customer branch when the note is opened below.
_newmapped.Put((Object)("Customer"),(Object)(0));
_newmapped.Put((Object)("CustomerName"),(Object)(" "));
_newmapped.Put((Object)("TypeOfSale"),(Object)("Cash"));
_originmapped = new Map();
_originmapped.Initialize();
_originmapped.Put((Object)("id"),(Object)(_csid));
_dbutils._insertsingle(_cstablename,_newmapped,__c.True);
// The new header's id is taken as the highest id this user owns in the table, which holds only
// while ids grow with each insert.
_csid = _main._sqdb.ExecQuerySingleResult("select max(id) as theid from "+_cstablename+" where userid="+BA.NumberToString(_main._csuserid));
// _refreshdata hides the detail area and clears the fields, so the note is opened only afterwards,
// by _ccpopselected, once _csid has been read again.
_refreshdata();
_tblmain.ScrollTo((int)(0));
_recinsert = __c.False;
_btnsave.setEnabled(__c.True);
_f_date.RequestFocus();
_csid = _main._sqdb.ExecQuerySingleResult("select max(id) as theid from "+_cstablename+" where userid="+BA.NumberToString(_main._csuserid));
_ccpopselected();
return "";
}
/**
 * Replaces the note's lines with a copy of the lines of the sale whose id is in _salesid. It then
 * reloads the grid, reprices every copied line and updates the totals. Errors are logged and
 * reported in a dialog; steps already done stay done, since no transaction is used here.
 */
public String  _btnaddlines_action() throws Exception{
String _query = "";
List _params = null;
int _index = 0;
_query = "";
try {
// Existing lines are detached by setting their salesid to 0 rather than deleted. Choosing another
// sale therefore swaps the lines instead of adding to them.
_main._sqdb.ExecNonQuery("update tblsalesreturnedlines set salesid=0 where salesid ="+_csid);
// copy the lines of the selected sale into this credit note
_query = "INSERT INTO tblsalesreturnedlines ( StockID,SalesID , quantity, unitofMeasure, unitPrice, totalPrice, exclPrice, inculPrice, VatAmount, Description, Discount, vatrate, quantity_adj, totalprice_adj, exclPrice_adj, inculPrice_adj, VatAmount_adj, oCost, uCostExcl, uCostIncl, VatAmountbase, ExclAmountbase ) ";
// The current note's id is written into the select as a literal, so every copied line gets SalesID
// = _csid while the other columns come unchanged from tblsaleslines.
_query = _query+"Select StockID, "+_csid+", quantity,unitofMeasure, unitPrice, totalPrice,exclPrice, inculPrice,VatAmount,Description,Discount, vatrate,quantity_adj,totalprice_adj,exclPrice_adj,inculPrice_adj,VatAmount_adj,oCost, uCostExcl, uCostIncl,VatAmountbase,ExclAmountbase";
_query = _query+" FROM tblsaleslines WHERE tblsaleslines.SalesID=?";
_params = new List();
_params.Initialize();
_params.Add((Object)(_salesid.getText()));
// The source sale id is bound from the text of the _salesid field, so that field must already hold
// the chosen sale.
_main._sqdb.ExecNonQuery2(_query,_params);
_tbllines.getItems().Clear();
_poplines();
{
final int step52 = 1;
// The limit is read once before the loop. With an empty grid it is -1, and _updateline is never
// called.
final int limit52 = (int) (_tbllines.getItems().getSize()-1);
for (_index = (int) (0); ((step52 > 0) && (_index <= limit52)) || ((step52 < 0) && (_index >= limit52)); _index = ((int)(0 + _index + step52))) {
// Each copied line is repriced from the price matrix for the current price list and customer
// weighting. A line whose barcode has no price-matrix entry keeps the copied prices.
_updateline((long) (_index));
 }
};
_updateordertotals();
 } 
       catch (Exception e84) {
			ba.setLastException(e84);
// When the copy fails, the detach step above may already have run, so the note can be left with no
// lines.
__c.LogImpl("3280756240",BA.ObjectToString(__c.LastException(ba)),0);
frmdialog _dlg2 = new frmdialog();
_dlg2._initialize(ba,_main._mainform,"Error","The sale lines could not be copied","");
_dlg2._show();
 };
return "";
}
public String  _btndate_action() throws Exception{
// Lets the user pick a date for _f_date through _functions._selectdate.
_functions._selectdate(_f_date);
return "";
}
/**
 * Deletes the current header after a yes in the dialog and, when the delete rights ask for it, a
 * second _functions._confirm check. The list is refreshed afterwards even when the user answered
 * no.
 */
public String  _btndelete_action() throws Exception{
frmdialog _dlg = null;
Map _mapped = null;
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csnameshop+"?","l");
if (BA.ObjectToBoolean(_dlg._show())) { 
// The extra check runs only when the Confirm entry of the delete rights is "Yes". A false result
// from _confirm returns before the delete and before the refresh.
if ((_main._sec._redelete.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==__c.False) { 
if (true) return "";
 };
 };
_mapped = new Map();
_mapped.Initialize();
_mapped.Put((Object)("id"),(Object)(_csid));
// Only the header id is passed, with the mode string "Not"; the lines table is not touched in this
// method.
_dbutils._deleterecord(_cstablename,_mapped,"Not");
 };
_refreshdata();
return "";
}
/**
 * Prints the credit report for the current reference, with the three totals as parameters and PDF
 * as the format. The output name is the text from _functions._gettodaysdate with dashes, dots,
 * spaces and colons removed.
 */
public String  _btnprint_action() throws Exception{
Map _mapvals = null;
String _newfilename = "";
_mapvals = new Map();
_mapvals.Initialize();
_mapvals.Put((Object)("RefId"),(Object)(_reference.getText()));
_mapvals.Put((Object)("totex"),(Object)(_totex.getText()));
_mapvals.Put((Object)("totin"),(Object)(_totincl.getText()));
_mapvals.Put((Object)("totvat"),(Object)(_totvat.getText()));
_newfilename = _functions._gettodaysdate();
_newfilename = _newfilename.replace("-","");
_newfilename = _newfilename.replace(".","");
_newfilename = _newfilename.replace(" ","");
_newfilename = _newfilename.replace(":","");
_functions._printreport("rptRavenolCredit",__c.True,_mapvals,_newfilename,"PDF");
return "";
}
/**
 * Posts the current note. After saving unsaved edits and optional confirmations, it stamps today's
 * date on the header. Inside one transaction it then writes stock movements and inventory,
 * customer, user and ledger rows, recalculates current stock and marks the header processed. It
 * commits only when the ledger debits and credits for the reference match, printing a report on
 * success. Any exception in that block rolls back and shows an error dialog; a note already posted
 * is not posted again, and the list is just refreshed.
 */
public String  _btnprocess_action() throws Exception{
double _roundtotal = 0;
Map _mapped = null;
Map _mapcon = null;
boolean _success = false;
String _error = "";
frmdialog _dlg = null;
List _pn = null;
List _routing = null;
List _stockparams = null;
List _lsttotals = null;
List _refparams = null;
SQL.ResultSetWrapper _rs = null;
double _locationstock = 0;
double _pointstotal = 0;
double _pdp = 0;
double _vatrate = 0;
double _vatamount = 0;
double _exclprice = 0;
String _docref = "";
double _debittotal = 0;
double _credittotal = 0;
// _csid is parsed as a number here, outside any try block, so an empty id throws to the caller.
if (_functions._checkifposted((long)(Double.parseDouble(_csid)),_cstablename,(long) (1))) { 
_refreshdata();
 }else {
// A visible save button means the user may edit, so pending edits are stored first; the postings
// below read the tables and therefore see them.
if (_btnsave.getVisible()) { 
_btnsave_action();
 };
if ((_main._sec._reprocess.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm process","P",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==__c.False) { 
if (true) return "";
 };
 };
// The rounded total is taken before any posting and reused by the cash and card branches, where
// the gap between it and _realtotal goes to the Rounding account.
_roundtotal = Double.parseDouble(_functions._roundto10c(_realtotal.getText()));
try {
_mapped = new Map();
_mapped.Initialize();
_mapped.Put((Object)("F_Date"),(Object)(_functions._gettodaysdate()));
_mapcon = new Map();
_mapcon.Initialize();
_mapcon.Put((Object)("id"),(Object)(_csid));
// The header date is set to today before posting because every posting row copies
// tblsalesreturned.F_Date. If this update fails, it is only logged and processing continues with
// the stored date.
_dbutils._updaterecord2(_cstablename,_mapped,_mapcon);
 } 
       catch (Exception e34) {
			ba.setLastException(e34);
__c.LogImpl("3280428566",BA.ObjectToString(__c.LastException(ba)),0);
 };
_success = __c.True;
_error = "";
_dlg = new frmdialog();
_dlg._initialize(ba,_main._mainform,_main._lt._dot("Confirm Process"),_main._lt._dot("Are you sure you want to Process this Credit?"),"l");
if (BA.ObjectToBoolean(_dlg._show())) { 
try {
_pn = new List();
_pn.Initialize();
// _pn starts as [id], and every posting binds it to the WHERE id placeholder. Where an amount is
// also bound, the amount is inserted at index 0 to make [amount, id] and removed right after, so
// the next query again sees [id].
_pn.Add((Object)(_csid));
__c.LogImpl("3280428595",_typeofsale.getText(),0);
if (_success) { 
// The routing delete runs before BeginTransaction, so a later Rollback does not bring the routing
// rows back.
if (_chkremovefromrouting.getChecked()) { 
_routing = new List();
_routing.Initialize();
_routing.Add((Object)(_salesid.getText()));
_main._sqdb.ExecNonQuery2("delete from tblrouting where RouteType=1 and salesID=?",_routing);
 };
// From here until TransactionSuccessful or Rollback, all writes form one transaction.
_main._sqdb.BeginTransaction();
// For lines whose item is shop inventory of type 'Derived Inventory', a movement is added for each
// component: component quantity × conversion factor × returned quantity, e.g. 2 × 0.5 × 3 = 3.
_main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements ( f_date,pending,userid, StockCode, ShopCode, TypeOfTrans, RefNumber, Quantity ) Select tblsalesreturned.F_Date,1,tblsalesreturned.userid, clinventoryconstruction.StockUsedID, tblsalesreturned.shopid, 'Sales Returned' AS a, tblsalesreturned.Reference, clinventoryconstruction.quantity*cfactor*tblsalesreturnedlines.quantity AS Expr1 FROM clinventoryshop INNER JOIN (((clinventoryconstruction INNER JOIN ((tblsalesreturnedlines INNER JOIN tblsalesreturned ON tblsalesreturnedlines.SalesID = tblsalesreturned.id) INNER JOIN clinventory ON tblsalesreturnedlines.StockID = clinventory.Barcode) ON clinventoryconstruction.Stockid = clinventory.id) INNER JOIN clconversionfactors As a ON clinventoryconstruction.UnitOfMeasure = a.UnitFrom) INNER JOIN clinventory As clinventory_1 ON (a.UnitTo = clinventory_1.DefaultUnit) And (clinventoryconstruction.StockUsedID = clinventory_1.id)) ON (clinventoryshop.ShopCode = tblsalesreturned.shopid) And (clinventoryshop.InventoryCode = clinventory.Barcode) WHERE (((tblsalesreturned.id)=?) And ((clinventoryshop.TypeOfInventory) Like 'Derived Inventory')); ",_pn);
// The derived item itself gets −quantity here. This cancels the +quantity every line receives in
// the movement insert below, so for derived items only the components' stock changes.
_main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements ( f_date,pending,userid, StockCode, ShopCode, TypeOfTrans, RefNumber, Quantity ) Select tblsalesreturned.F_Date,1,tblsalesreturned.userid, tblsalesreturnedlines.StockID, tblsalesreturned.shopid, 'Sales Returned' AS a, tblsalesreturned.Reference, tblsalesreturnedlines.quantity*-1 AS Expr1 FROM clinventoryshop INNER JOIN ((tblsalesreturnedlines INNER JOIN tblsalesreturned ON tblsalesreturnedlines.SalesID = tblsalesreturned.id) INNER JOIN clinventory ON tblsalesreturnedlines.StockID = clinventory.Barcode) ON (clinventoryshop.InventoryCode = clinventory.Barcode) And (clinventoryshop.ShopCode = tblsalesreturned.shopid) WHERE (((tblsalesreturned.id)=?) And ((clinventoryshop.TypeOfInventory) Like 'Derived Inventory'));  ",_pn);
// Credits the derived item's inventory account with the components' value: average cost ×
// conversion factor × returned quantity × component quantity. CRAmount is listed first in the
// column list, so the computed value lands there even though its alias reads drr.
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( DPeriod, UserID, FDate, AccountCode, StoreCode, VatType, TransDescription, SourceDocRef, CRAmount, DRAmount, refid, pending ) Select tblsalesreturned.DPeriod, tblsalesreturned.userid, tblsalesreturned.F_Date, clinventoryconstruction.Stockid, tblsalesreturned.shopid, clinventory_1.VatType, 'Sales Returned' AS a, tblsalesreturned.Reference, clinventoryshop.AverageCost*a.CFactor*tblsalesreturnedlines.quantity*clinventoryconstruction.Quantity AS drr, 0 AS crr, tblsalesreturned.id, 1 AS sd FROM clinventoryshop As clinventoryshop_1 INNER JOIN (clinventoryshop INNER JOIN (((clinventoryconstruction INNER JOIN ((tblsalesreturnedlines INNER JOIN tblsalesreturned ON tblsalesreturnedlines.SalesID = tblsalesreturned.id) INNER JOIN clinventory ON tblsalesreturnedlines.StockID = clinventory.Barcode) ON clinventoryconstruction.Stockid = clinventory.id) INNER JOIN clconversionfactors As a ON clinventoryconstruction.UnitOfMeasure = a.UnitFrom) INNER JOIN clinventory As clinventory_1 ON (clinventoryconstruction.StockUsedID = clinventory_1.id) And (a.UnitTo = clinventory_1.DefaultUnit)) ON (clinventoryshop.InventoryCode = clinventory_1.id) And (clinventoryshop.ShopCode = tblsalesreturned.shopid)) ON (clinventoryshop_1.ShopCode = tblsalesreturned.shopid) And (clinventoryshop_1.InventoryCode = clinventory.Barcode) WHERE (((tblsalesreturned.id)=?) And ((clinventoryshop_1.TypeOfInventory) Like 'Derived Inventory'));  ",_pn);
// The same value is debited to each component's account, so this insert and the one above balance
// each other.
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( DPeriod, UserID, FDate, AccountCode, StoreCode, VatType, TransDescription, SourceDocRef, DRAmount, CRAmount, refid, pending ) Select tblsalesreturned.DPeriod, tblsalesreturned.userid, tblsalesreturned.F_Date, clinventoryconstruction.StockUsedID, tblsalesreturned.shopid, clinventory_1.VatType, 'Sales Returned' AS a, tblsalesreturned.Reference, clinventoryshop.AverageCost*a.CFactor*tblsalesreturnedlines.quantity*clinventoryconstruction.Quantity AS drr, 0 AS crr, tblsalesreturned.id, 1 AS sd FROM clinventoryshop As clinventoryshop_1 INNER JOIN (clinventoryshop INNER JOIN (((clinventoryconstruction INNER JOIN ((tblsalesreturnedlines INNER JOIN tblsalesreturned ON tblsalesreturnedlines.SalesID = tblsalesreturned.id) INNER JOIN clinventory ON tblsalesreturnedlines.StockID = clinventory.Barcode) ON clinventoryconstruction.Stockid = clinventory.id) INNER JOIN clconversionfactors As a ON clinventoryconstruction.UnitOfMeasure = a.UnitFrom) INNER JOIN clinventory As clinventory_1 ON (clinventoryconstruction.StockUsedID = clinventory_1.id) And (a.UnitTo = clinventory_1.DefaultUnit)) ON (clinventoryshop.InventoryCode = clinventory_1.id) And (clinventoryshop.ShopCode = tblsalesreturned.shopid)) ON (clinventoryshop_1.ShopCode = tblsalesreturned.shopid) And (clinventoryshop_1.InventoryCode = clinventory.Barcode) WHERE (((tblsalesreturned.id)=?) And ((clinventoryshop_1.TypeOfInventory) Like 'Derived Inventory'));  ",_pn);
// Every line whose StockID matches an inventory barcode adds its quantity to stock. Lines with no
// matching item, such as blank lines, are dropped by the inner join and write nothing.
_main._sqdb.ExecNonQuery2("INSERT INTO clstockmovements (f_date,pending,userid, StockCode, ShopCode, TypeOfTrans, RefNumber, Quantity ) Select tblsalesreturned.F_Date,1,tblsalesreturned.userid,tblsalesreturnedlines.StockID, tblsalesreturned.shopid, 'Sales Returned' AS a, tblsalesreturned.Reference, quantity AS Expr1 FROM tblsalesreturnedlines INNER JOIN  tblsalesreturned ON tblsalesreturnedlines.SalesID = tblsalesreturned.id INNER JOIN  clinventory ON tblsalesreturnedlines.StockID = clinventory.Barcode   WHERE (tblsalesreturned.id=? );",_pn);
// Loyalty points are reversed only when the note has a customer, loyalty is switched on globally
// with "Yes", and the customer's own loyalty is active.
if (_customerid>0 && (_main._csuseloyalty).equals("Yes") && _cscustloytyactive) { 
// reverse the loyalty points earned on the returned lines
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomerloyalty ( customerid, typeoftrans, shopid, RefNumber, F_Date, Quantity ) Select tblsalesreturned.Customer, 'Sales Returned' AS Expr1, tblsalesreturned.shopid, tblsalesreturned.Reference, tblsalesreturned.F_Date,sum( (tblsalesreturnedlines.inculPrice)* tblsalesreturnedlines.Discount*-1) AS pdp FROM clcustomers INNER JOIN ((tblsalesreturnedlines INNER JOIN tblsalesreturned ON tblsalesreturnedlines.SalesID = tblsalesreturned.id) INNER JOIN clinventory ON tblsalesreturnedlines.StockID = clinventory.Barcode) ON clcustomers.id = tblsalesreturned.Customer WHERE (((tblsalesreturned.id)=?));",_pn);
// Points total is the sum of inculPrice × Discount over the note's lines, e.g. 115 × 0.02 + 50 ×
// 0.04 = 4.3. With no lines the sum is null and parseDouble throws, which rolls the whole posting
// back.
_pointstotal = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("Select sum( tblsalesreturnedlines.inculPrice* tblsalesreturnedlines.Discount) AS pdp FROM tblsalesreturnedlines inner JOIN tblsalesreturned ON tblsalesreturnedlines.SalesID = tblsalesreturned.id WHERE (((tblsalesreturned.id)=?));",_pn));
// The points are converted to money with _main._csloyatytocurrency; at 0.5, 4.3 points give 2.15.
_pdp = Double.parseDouble(_functions._checkmoney(BA.NumberToString(_pointstotal*_main._csloyatytocurrency)));
// VAT rate of the default VAT type, with 0.0 passed as the fallback when the lookup gives nothing
// usable.
_vatrate = _functions._checkdouble(_main._sqdb.ExecQuerySingleResult("select VatRate from clvattpes where id="+BA.NumberToString(_main._csdefaultvattype)),0.0);
// Takes the VAT inside an inclusive amount as pdp × rate / (rate + 100). For 115 at a rate of 15
// this gives 115 × 15 / 115 = 15, leaving 100 excl.
_vatamount = Double.parseDouble(_functions._checkmoney(BA.NumberToString(_pdp*_vatrate/(_vatrate+100.0))));
_exclprice = _pdp-_vatamount;
// These three rows balance. The excl part and the VAT part go to cramount on the loyalty expense
// and Vat accounts, and the full amount goes to DRAmount on the liability account, e.g. 100 + 15
// against 115.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( AccountCode, pending, DRAmount, cramount, VatType, TransDescription, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR ) Select claccounts.id, 1 As pdn,0 As Drr, "+BA.NumberToString(_exclprice)+" As Expr3, "+BA.NumberToString(_main._csdefaultvattype)+" As VatTyp, 'Sales Returned' AS Expr1, tblsalesreturned.shopid, tblsalesreturned.userid, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.DPeriod, 'DR' AS Expr2 FROM claccounts,tblsalesreturned WHERE (((tblsalesreturned.id)=?) And ((claccounts.FinancialCat)='loyaltypointsexpenseaccount')); ",_pn);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( AccountCode, pending, DRAmount, cramount, VatType, TransDescription, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR ) Select claccounts.id, 1 As pdn, 0 As Drr,"+BA.NumberToString(_vatamount)+" As Expr3, "+BA.NumberToString(_main._csdefaultvattype)+" As VatTyp, 'Sales Returned' AS Expr1, tblsalesreturned.shopid, tblsalesreturned.userid, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.DPeriod, 'DR' AS Expr2 FROM claccounts, tblsalesreturned  WHERE (((tblsalesreturned.id)=?) And ((claccounts.FinancialCat)='Vat')); ",_pn);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( AccountCode, pending, DRAmount, cramount, VatType, TransDescription, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR ) Select claccounts.id, 1 As pdn, "+BA.NumberToString(_pdp)+" As Drr,0 As Expr3, "+BA.NumberToString(_main._csdefaultvattype)+" As VatTyp, 'Sales Returned' AS Expr1, tblsalesreturned.shopid, tblsalesreturned.userid, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.DPeriod, 'DR' AS Expr2 FROM claccounts, tblsalesreturned  WHERE (((tblsalesreturned.id)=?) And ((claccounts.FinancialCat)='loyaltypointsliabilityaccount')); ",_pn);
 };
// Writes one inventory transaction per line, with cost × quantity in drAmount against the item's
// own id.
_main._sqdb.ExecNonQuery2("INSERT INTO clinventorytransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, drAmount, cramount ) Select 1 As pdn, 'Sales Returned' AS Expr1, clinventory.id, tblsalesreturned.shopid, tblsalesreturned.userid, clinventory.VatType, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.DPeriod, 'DR' AS Expr2, ocost*tblsalesreturnedlines.quantity AS Expr3, 0 AS Expr4 FROM (tblsalesreturnedlines INNER JOIN tblsalesreturned ON tblsalesreturnedlines.SalesID = tblsalesreturned.id) INNER JOIN clinventory ON tblsalesreturnedlines.StockID = clinventory.Barcode WHERE (((tblsalesreturned.id)=?));  ",_pn);
// Cost × quantity is debited to each Inventory-category account here and credited to each
// CostofSales account in the next insert, so the pair balances.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, drAmount, cramount ) Select 1 As pdn, 'Sales Returned' AS Expr1, claccounts.id, tblsalesreturned.shopid, tblsalesreturned.userid, clinventory.VatType, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.DPeriod, 'DR' AS Expr2, ocost*tblsalesreturnedlines.quantity AS Expr3, 0 AS Expr4 FROM claccounts, (tblsalesreturnedlines INNER JOIN tblsalesreturned ON tblsalesreturnedlines.SalesID = tblsalesreturned.id) INNER JOIN clinventory ON tblsalesreturnedlines.StockID = clinventory.Barcode WHERE (((tblsalesreturned.id)=?) And ((claccounts.FinancialCat) like 'Inventory'));",_pn);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, crAmount, drAmount ) Select 1 As pdn, 'Sales Returned' AS Expr1, claccounts.id, tblsalesreturned.shopid, tblsalesreturned.userid, clinventory.VatType, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.DPeriod, 'CR' AS Expr2, ocost*tblsalesreturnedlines.quantity AS Expr3, 0 AS Expr4 FROM claccounts, (tblsalesreturnedlines INNER JOIN tblsalesreturned ON tblsalesreturnedlines.SalesID = tblsalesreturned.id) INNER JOIN clinventory ON tblsalesreturnedlines.StockID = clinventory.Barcode WHERE (((tblsalesreturned.id)=?) And ((claccounts.FinancialCat) like 'CostofSales'));  ",_pn);
// The Sales and Vat postings put each line's unweighted base amounts, ExclAmountbase and
// VatAmountbase, in dramount although the DRCR text reads 'CR'. Together they equal the sticker
// total, e.g. 20 + 3 = 23.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, dramount, CRAmount ) Select 1 As pdn,'Sales Returned' AS Expr1, claccounts.id, tblsalesreturned.shopid, tblsalesreturned.userid, clinventory.VatType, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.DPeriod, 'CR' AS Expr2, tblsalesreturnedlines.ExclAmountbase, 0 AS Expr3 FROM claccounts, (tblsalesreturnedlines  INNER JOIN tblsalesreturned ON tblsalesreturnedlines.SalesID = tblsalesreturned.id) INNER JOIN clinventory ON tblsalesreturnedlines.StockID = clinventory.Barcode WHERE (((tblsalesreturned.id)=?) AND ((claccounts.FinancialCat) like 'Sales'));  ",_pn);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, dramount, CRAmount ) Select 1 As pdn,'Sales Returned' AS Expr1, claccounts.id, tblsalesreturned.shopid, tblsalesreturned.userid, clinventory.VatType, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.DPeriod, 'CR' AS Expr2, tblsalesreturnedlines.VatAmountbase, 0 AS Expr3 FROM claccounts, (tblsalesreturnedlines  INNER JOIN tblsalesreturned ON tblsalesreturnedlines.SalesID = tblsalesreturned.id) INNER JOIN clinventory ON tblsalesreturnedlines.StockID = clinventory.Barcode WHERE (((tblsalesreturned.id)=?) AND ((claccounts.FinancialCat) like 'Vat')); ",_pn);
// The sale type shown in the field picks the branch. "Account" credits the customer and the
// Customers account with each line's inclusive price; anything else credits the cash or card
// account.
if ((_typeofsale.getText()).equals("Account")) { 
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomertransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, cramount, DRAmount) Select 1 As pdn, 'Sales Returned' AS Expr1, clcustomers.id, tblsalesreturned.shopid, tblsalesreturned.userid, clinventory.VatType, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.DPeriod, 'DR' AS Expr2, tblsalesreturnedlines.inculPrice, 0 AS Expr3 FROM ((tblsalesreturnedlines  INNER JOIN tblsalesreturned ON tblsalesreturnedlines.SalesID = tblsalesreturned.id) INNER JOIN clcustomers ON tblsalesreturned.Customer = clcustomers.id) INNER JOIN clinventory ON tblsalesreturnedlines.StockID = clinventory.Barcode WHERE (((tblsalesreturned.id)=?));  ",_pn);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, cramount, DRAmount ) Select 1 As pdn, 'Sales Returned' AS Expr1, claccounts.id, tblsalesreturned.shopid, tblsalesreturned.userid, clinventory.VatType, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.DPeriod, 'DR' AS Expr2, tblsalesreturnedlines.inculPrice, 0 AS Expr3 FROM claccounts, ((tblsalesreturnedlines  INNER JOIN tblsalesreturned ON tblsalesreturnedlines.SalesID = tblsalesreturned.id) INNER JOIN clcustomers ON tblsalesreturned.Customer = clcustomers.id) INNER JOIN clinventory ON tblsalesreturnedlines.StockID = clinventory.Barcode WHERE (((tblsalesreturned.id)=?) AND ((claccounts.FinancialCat)='Customers')); ",_pn);
// The labels are compared as text first, and only when they differ is the gap posted to Interest:
// as cramount when the real total is lower, as dramount when it is higher. With a sticker total of
// 23 and a real total of 24.15, 1.15 is debited, so debits of 20 + 3 + 1.15 match credits of
// 24.15.
if ((_realtotal.getText()).equals(_stickertotal.getText()) == false) { 
if (Double.parseDouble(_realtotal.getText())<Double.parseDouble(_stickertotal.getText())) { 
// The difference is put in front of the id so it binds to the first placeholder.
_pn.InsertAt((int) (0),(Object)(Double.parseDouble(_stickertotal.getText())-Double.parseDouble(_realtotal.getText())));
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, cramount, DRAmount ) Select 1 As pdn,'Sales Returned' AS Expr1, claccounts.id, tblsalesreturned.shopid, tblsalesreturned.userid, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.DPeriod, 'DR' AS Expr2, ? , 0 AS Expr3 FROM tblsalesreturned, claccounts WHERE (((tblsalesreturned.id)=?) AND ((claccounts.FinancialCat)='Interest'));  ",_pn);
 }else {
_pn.InsertAt((int) (0),(Object)(Double.parseDouble(_realtotal.getText())-Double.parseDouble(_stickertotal.getText())));
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, dramount, crAmount ) Select 1 As pdn,'Sales Returned' AS Expr1, claccounts.id, tblsalesreturned.shopid, tblsalesreturned.userid, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.DPeriod, 'CR' AS Expr2, ? , 0 AS Expr3 FROM tblsalesreturned, claccounts WHERE (((tblsalesreturned.id)=?) AND ((claccounts.FinancialCat)='Interest'));  ",_pn);
 };
// Restoring [id] is needed because the stock recalculation after the branches binds _pn again.
_pn.RemoveAt((int) (0));
 };
 }else {
// For non-account notes the customer ledger still gets a row per line, but with the same inclusive
// price in both cramount and DRAmount, so the customer's balance does not change.
_main._sqdb.ExecNonQuery2("INSERT INTO clcustomertransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, cramount, DRAmount) Select 1 As pdn, 'Sales Returned' AS Expr1, clcustomers.id, tblsalesreturned.shopid, tblsalesreturned.userid, clinventory.VatType, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.DPeriod, 'DR' AS Expr2, tblsalesreturnedlines.inculPrice,tblsalesreturnedlines.inculPrice FROM ((tblsalesreturnedlines  INNER JOIN tblsalesreturned ON tblsalesreturnedlines.SalesID = tblsalesreturned.id) INNER JOIN clcustomers ON tblsalesreturned.Customer = clcustomers.id) INNER JOIN clinventory ON tblsalesreturnedlines.StockID = clinventory.Barcode WHERE (((tblsalesreturned.id)=?));  ",_pn);
// Only the exact text "Cash" uses the cash account; every other payment method falls to the card
// branch below.
if ((_paymentmethod).equals("Cash")) { 
// The payment method is concatenated into the select as a quoted literal.
_main._sqdb.ExecNonQuery2("INSERT INTO cluserstransactions (PaymentMethod, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, cramount, DRAmount )  Select '"+_paymentmethod+"' as pm,1 As pdn, 'Sales Returned' AS Expr1, clusers.id, tblsalesreturned.shopid, tblsalesreturned.userid, clinventory.VatType, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.DPeriod, 'DR' AS Expr2, tblsalesreturnedlines.inculPrice, 0 AS Expr3 FROM ((tblsalesreturnedlines  INNER JOIN tblsalesreturned ON tblsalesreturnedlines.SalesID = tblsalesreturned.id) INNER JOIN clinventory ON tblsalesreturnedlines.StockID = clinventory.Barcode) INNER JOIN clusers ON tblsalesreturned.userid = clusers.id WHERE (((tblsalesreturned.id)=?)); ",_pn);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, cramount, DRAmount ) Select 1 As pdn, 'Sales Returned' AS Expr1, claccounts.id, tblsalesreturned.shopid, tblsalesreturned.userid, clinventory.VatType, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.DPeriod, 'DR' AS Expr2, tblsalesreturnedlines.inculPrice, 0 AS Expr3 FROM claccounts, ((tblsalesreturnedlines  INNER JOIN tblsalesreturned ON tblsalesreturnedlines.SalesID = tblsalesreturned.id) INNER JOIN clinventory ON tblsalesreturnedlines.StockID = clinventory.Barcode) INNER JOIN clusers ON tblsalesreturned.userid = clusers.id WHERE (((tblsalesreturned.id)=?) AND ((claccounts.FinancialCat)='PosCashAccount')); ",_pn);
// Posts the gap between _realtotal and the rounded total. When rounding goes up, the gap is
// credited to the user and the cash account and debited to Rounding; otherwise the reverse.
// Suppose _roundto10c gives 100.00 for 99.97: 0.03 is credited to cash and debited to Rounding.
if (Double.parseDouble(_realtotal.getText())<_roundtotal) { 
_pn.InsertAt((int) (0),(Object)(_roundtotal-Double.parseDouble(_realtotal.getText())));
_main._sqdb.ExecNonQuery2("INSERT INTO cluserstransactions ( PaymentMethod, pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, cramount, DRAmount ) Select '"+_paymentmethod+"' AS pm, 1 AS pdn, 'Sales Returned' AS Expr1, clusers.id, tblsalesreturned.shopid, tblsalesreturned.userid, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.DPeriod, 'DR' AS Expr2, ? AS rnund, 0 AS Expr3 FROM tblsalesreturned INNER JOIN clusers ON tblsalesreturned.userid = clusers.id WHERE (((tblsalesreturned.id)=?));  ",_pn);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, cramount, DRAmount ) Select 1 As pdn, 'Sales Returned' AS Expr1, claccounts.id, tblsalesreturned.shopid, tblsalesreturned.userid, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.DPeriod, 'DR' AS Expr2, ? AS rond, 0 AS Expr3 FROM claccounts, tblsalesreturned INNER JOIN clusers ON tblsalesreturned.userid = clusers.id WHERE (((tblsalesreturned.id)=?) AND ((claccounts.FinancialCat)='PosCashAccount'));  ",_pn);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select 1 As pdn, 'Sales Returned' AS Expr1, claccounts.id, tblsalesreturned.shopid, tblsalesreturned.userid, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.DPeriod, 'DR' AS Expr2, ? AS rond, 0 AS Expr3 FROM claccounts, tblsalesreturned INNER JOIN clusers ON tblsalesreturned.userid = clusers.id WHERE (((tblsalesreturned.id)=?) AND ((claccounts.FinancialCat)='Rounding'));  ",_pn);
_pn.RemoveAt((int) (0));
 }else {
// When the real total equals the rounded one, the gap is 0 and the three rows are still written,
// with zero amounts.
_pn.InsertAt((int) (0),(Object)(Double.parseDouble(_realtotal.getText())-_roundtotal));
_main._sqdb.ExecNonQuery2("INSERT INTO cluserstransactions ( PaymentMethod, pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR,DRAmount,  cramount ) Select '"+_paymentmethod+"' AS pm, 1 AS pdn, 'Sales Returned' AS Expr1, clusers.id, tblsalesreturned.shopid, tblsalesreturned.userid, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.DPeriod, 'DR' AS Expr2, ? AS rnund, 0 AS Expr3 FROM tblsalesreturned INNER JOIN clusers ON tblsalesreturned.userid = clusers.id WHERE (((tblsalesreturned.id)=?));  ",_pn);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR,DRAmount,  cramount ) Select 1 As pdn, 'Sales Returned' AS Expr1, claccounts.id, tblsalesreturned.shopid, tblsalesreturned.userid, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.DPeriod, 'DR' AS Expr2, ? AS rond, 0 AS Expr3 FROM claccounts, tblsalesreturned INNER JOIN clusers ON tblsalesreturned.userid = clusers.id WHERE (((tblsalesreturned.id)=?) AND ((claccounts.FinancialCat)='PosCashAccount'));  ",_pn);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR,CRAmount,  DRAmount ) Select 1 As pdn, 'Sales Returned' AS Expr1, claccounts.id, tblsalesreturned.shopid, tblsalesreturned.userid, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.DPeriod, 'DR' AS Expr2, ? AS rond, 0 AS Expr3 FROM claccounts, tblsalesreturned INNER JOIN clusers ON tblsalesreturned.userid = clusers.id WHERE (((tblsalesreturned.id)=?) AND ((claccounts.FinancialCat)='Rounding'));  ",_pn);
_pn.RemoveAt((int) (0));
 };
// The same Interest posting as in the account branch is needed here, because the cash postings
// above also credit the weighted inclusive prices.
if ((_realtotal.getText()).equals(_stickertotal.getText()) == false) { 
if (Double.parseDouble(_realtotal.getText())<Double.parseDouble(_stickertotal.getText())) { 
_pn.InsertAt((int) (0),(Object)(Double.parseDouble(_stickertotal.getText())-Double.parseDouble(_realtotal.getText())));
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, cramount, DRAmount ) Select 1 As pdn,'Sales Returned' AS Expr1, claccounts.id, tblsalesreturned.shopid, tblsalesreturned.userid, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.DPeriod, 'DR' AS Expr2, ? AS dd, 0 AS Expr3 FROM tblsalesreturned, claccounts WHERE (((tblsalesreturned.id)=?) AND ((claccounts.FinancialCat)='Interest'));  ",_pn);
 }else {
_pn.InsertAt((int) (0),(Object)(Double.parseDouble(_realtotal.getText())-Double.parseDouble(_stickertotal.getText())));
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, dramount, crAmount ) Select 1 As pdn,'Sales Returned' AS Expr1, claccounts.id, tblsalesreturned.shopid, tblsalesreturned.userid, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.DPeriod, 'CR' AS Expr2, ? AS dd, 0 AS Expr3 FROM tblsalesreturned, claccounts WHERE (((tblsalesreturned.id)=?) AND ((claccounts.FinancialCat)='Interest'));  ",_pn);
 };
_pn.RemoveAt((int) (0));
 };
 }else {
// Card postings mirror the cash ones, with PosCardAccount in place of PosCashAccount.
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, cramount, DRAmount ) Select 1 As pdn, 'Sales Returned' AS Expr1, claccounts.id, tblsalesreturned.shopid, tblsalesreturned.userid, clinventory.VatType, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.DPeriod, 'DR' AS Expr2, tblsalesreturnedlines.inculPrice, 0 AS Expr3 FROM claccounts, ((tblsalesreturnedlines  INNER JOIN tblsalesreturned ON tblsalesreturnedlines.SalesID = tblsalesreturned.id) INNER JOIN clinventory ON tblsalesreturnedlines.StockID = clinventory.Barcode) INNER JOIN clusers ON tblsalesreturned.userid = clusers.id WHERE (((tblsalesreturned.id)=?) AND ((claccounts.FinancialCat)='PosCardAccount')); ",_pn);
_main._sqdb.ExecNonQuery2("INSERT INTO cluserstransactions (PaymentMethod, pending, TransDescription, AccountCode, StoreCode, UserID, VatType, SourceDocRef, FDate, DPeriod, DRCR, cramount, DRAmount ) Select '"+_paymentmethod+"' as pm,1 As pdn, 'Sales Returned' AS Expr1, clusers.id, tblsalesreturned.shopid, tblsalesreturned.userid, clinventory.VatType, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.DPeriod, 'DR' AS Expr2, tblsalesreturnedlines.inculPrice, 0 AS Expr3 FROM ((tblsalesreturnedlines  INNER JOIN tblsalesreturned ON tblsalesreturnedlines.SalesID = tblsalesreturned.id) INNER JOIN clinventory ON tblsalesreturnedlines.StockID = clinventory.Barcode) INNER JOIN clusers ON tblsalesreturned.userid = clusers.id WHERE (((tblsalesreturned.id)=?)); ",_pn);
// Rounding for card payments follows the same rule as for cash, posted against PosCardAccount.
if (Double.parseDouble(_realtotal.getText())<_roundtotal) { 
_pn.InsertAt((int) (0),(Object)(_roundtotal-Double.parseDouble(_realtotal.getText())));
_main._sqdb.ExecNonQuery2("INSERT INTO cluserstransactions ( PaymentMethod, pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, cramount, DRAmount ) Select '"+_paymentmethod+"' AS pm, 1 AS pdn, 'Sales Returned' AS Expr1, clusers.id, tblsalesreturned.shopid, tblsalesreturned.userid, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.DPeriod, 'DR' AS Expr2, ? AS rnund, 0 AS Expr3 FROM tblsalesreturned INNER JOIN clusers ON tblsalesreturned.userid = clusers.id WHERE (((tblsalesreturned.id)=?));  ",_pn);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, cramount, DRAmount ) Select 1 As pdn, 'Sales Returned' AS Expr1, claccounts.id, tblsalesreturned.shopid, tblsalesreturned.userid, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.DPeriod, 'DR' AS Expr2, ? AS rond, 0 AS Expr3 FROM claccounts, tblsalesreturned INNER JOIN clusers ON tblsalesreturned.userid = clusers.id WHERE (((tblsalesreturned.id)=?) AND ((claccounts.FinancialCat)='PosCardAccount'));  ",_pn);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, DRAmount, CRAmount ) Select 1 As pdn, 'Sales Returned' AS Expr1, claccounts.id, tblsalesreturned.shopid, tblsalesreturned.userid, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.DPeriod, 'DR' AS Expr2, ? AS rond, 0 AS Expr3 FROM claccounts, tblsalesreturned INNER JOIN clusers ON tblsalesreturned.userid = clusers.id WHERE (((tblsalesreturned.id)=?) AND ((claccounts.FinancialCat)='Rounding'));  ",_pn);
_pn.RemoveAt((int) (0));
 }else {
_pn.InsertAt((int) (0),(Object)(Double.parseDouble(_realtotal.getText())-_roundtotal));
_main._sqdb.ExecNonQuery2("INSERT INTO cluserstransactions ( PaymentMethod, pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR,DRAmount,  cramount ) Select '"+_paymentmethod+"' AS pm, 1 AS pdn, 'Sales Returned' AS Expr1, clusers.id, tblsalesreturned.shopid, tblsalesreturned.userid, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.DPeriod, 'DR' AS Expr2, ? AS rnund, 0 AS Expr3 FROM tblsalesreturned INNER JOIN clusers ON tblsalesreturned.userid = clusers.id WHERE (((tblsalesreturned.id)=?));  ",_pn);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR,DRAmount,  cramount ) Select 1 As pdn, 'Sales Returned' AS Expr1, claccounts.id, tblsalesreturned.shopid, tblsalesreturned.userid, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.DPeriod, 'DR' AS Expr2, ? AS rond, 0 AS Expr3 FROM claccounts, tblsalesreturned INNER JOIN clusers ON tblsalesreturned.userid = clusers.id WHERE (((tblsalesreturned.id)=?) AND ((claccounts.FinancialCat)='PosCardAccount'));  ",_pn);
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions ( pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR,CRAmount,  DRAmount ) Select 1 As pdn, 'Sales Returned' AS Expr1, claccounts.id, tblsalesreturned.shopid, tblsalesreturned.userid, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.DPeriod, 'DR' AS Expr2, ? AS rond, 0 AS Expr3 FROM claccounts, tblsalesreturned INNER JOIN clusers ON tblsalesreturned.userid = clusers.id WHERE (((tblsalesreturned.id)=?) AND ((claccounts.FinancialCat)='Rounding'));  ",_pn);
_pn.RemoveAt((int) (0));
 };
if ((_realtotal.getText()).equals(_stickertotal.getText()) == false) { 
if (Double.parseDouble(_realtotal.getText())<Double.parseDouble(_stickertotal.getText())) { 
_pn.InsertAt((int) (0),(Object)(Double.parseDouble(_stickertotal.getText())-Double.parseDouble(_realtotal.getText())));
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, cramount, DRAmount ) Select 1 As pdn,'Sales Returned' AS Expr1, claccounts.id, tblsalesreturned.shopid, tblsalesreturned.userid, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.DPeriod, 'DR' AS Expr2, ? AS dd, 0 AS Expr3 FROM tblsalesreturned, claccounts WHERE (((tblsalesreturned.id)=?) AND ((claccounts.FinancialCat)='Interest'));  ",_pn);
 }else {
_pn.InsertAt((int) (0),(Object)(Double.parseDouble(_realtotal.getText())-Double.parseDouble(_stickertotal.getText())));
_main._sqdb.ExecNonQuery2("INSERT INTO claccountstransactions (pending, TransDescription, AccountCode, StoreCode, UserID, SourceDocRef, FDate, DPeriod, DRCR, dramount, crAmount ) Select 1 As pdn,'Sales Returned' AS Expr1, claccounts.id, tblsalesreturned.shopid, tblsalesreturned.userid, tblsalesreturned.Reference, tblsalesreturned.F_Date, tblsalesreturned.DPeriod, 'CR' AS Expr2, ? AS dd, 0 AS Expr3 FROM tblsalesreturned, claccounts WHERE (((tblsalesreturned.id)=?) AND ((claccounts.FinancialCat)='Interest'));  ",_pn);
 };
_pn.RemoveAt((int) (0));
 };
 };
 };
// recalculate the current stock of every affected item
_stockparams = new List();
_stockparams.Initialize();
_lsttotals = new List();
_lsttotals.Initialize();
// Recomputes CurrentStock, for the current shop, for every component of the note's lines as the
// sum of all movements for that code and shop, so the rows inserted above are included. At this
// point _pn is [id] again.
_rs = _main._sqdb.ExecQuery2("SELECT     c1.StockUsedID,     t1.SalesID FROM     clinventoryconstruction c1,     tblsalesreturnedlines t1 WHERE     t1.StockID = c1.Stockid And      t1.SalesID = ? ",_pn);
while (_rs.NextRow()) {
_stockparams.Clear();
_stockparams.Add((Object)(_rs.GetString("StockUsedID")));
_stockparams.Add((Object)(_main._csshopid));
try {
// No movements give a null sum; parseDouble then throws, and 0 is stored instead.
_locationstock = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT Sum(clstockmovements.Quantity) AS SumOfQuantity FROM clstockmovements WHERE clstockmovements.StockCode=? and clstockmovements.ShopCode=?;",_stockparams));
 } 
       catch (Exception e1) {
			ba.setLastException(e1);
_locationstock = 0;
 };
_lsttotals.Clear();
_lsttotals.Add((Object)(_locationstock));
_lsttotals.Add((Object)(_rs.GetString("StockUsedID")));
_lsttotals.Add((Object)(_main._csshopid));
_main._sqdb.ExecNonQuery2("UPDATE clinventoryshop SET CurrentStock = ? WHERE (((InventoryCode)=?) AND ((ShopCode)=?));",_lsttotals);
}
;
// Runs the same recalculation for each line's own stock item; an item on two lines is recalculated
// twice, with the same result.
_rs = _main._sqdb.ExecQuery2("SELECT StockID FROM tblsalesreturnedlines where SalesID=?;",_pn);
while (_rs.NextRow()) {
_stockparams.Clear();
_stockparams.Add((Object)(_rs.GetString("StockID")));
_stockparams.Add((Object)(_main._csshopid));
try {
_locationstock = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT Sum(clstockmovements.Quantity) AS SumOfQuantity FROM clstockmovements WHERE clstockmovements.StockCode=? and clstockmovements.ShopCode=?;",_stockparams));
 } 
       catch (Exception e2) {
			ba.setLastException(e2);
_locationstock = 0;
 };
_lsttotals.Clear();
_lsttotals.Add((Object)(_locationstock));
_lsttotals.Add((Object)(_rs.GetString("StockID")));
_lsttotals.Add((Object)(_main._csshopid));
_main._sqdb.ExecNonQuery2("UPDATE clinventoryshop SET CurrentStock = ? WHERE (((InventoryCode)=?) AND ((ShopCode)=?));",_lsttotals);
}
;
_mapped = new Map();
_mapped.Initialize();
_mapped.Put((Object)("Processed"),(Object)(1));
_mapped.Put((Object)("PaymentMethod"),(Object)(_paymentmethod));
_mapcon = new Map();
_mapcon.Initialize();
_mapcon.Put((Object)("id"),(Object)(_csid));
// Marking the header processed is part of the transaction. A rollback therefore leaves the note
// unprocessed, and it still appears in the list.
_dbutils._updaterecord2(_cstablename,_mapped,_mapcon);
_docref = _main._sqdb.ExecQuerySingleResult("select reference from tblsalesreturned where id="+_csid);
_refparams = new List();
_refparams.Initialize();
_refparams.Add((Object)(_docref));
try {
// Debits and credits are summed over all rows with this reference and a positive AccountCode,
// which includes rows written under the same reference before this run.
_debittotal = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(dramount) as debit from claccountstransactions where AccountCode>0 and SourceDocRef=?",_refparams));
 } 
       catch (Exception e3) {
			ba.setLastException(e3);
_debittotal = 0;
 };
try {
// Missing sums count as 0, so a note that wrote no ledger rows balances at 0 against 0 and is
// committed.
_credittotal = Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select sum(cramount) as credit from claccountstransactions where AccountCode>0 and  SourceDocRef=?",_refparams));
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
_credittotal = 0;
 };
// only commit when the journal balances
if ((_functions._checkmoney(BA.NumberToString(_debittotal))).equals(_functions._checkmoney(BA.NumberToString(_credittotal)))) { 
// Commits the transaction. The report code after this cannot undo the postings, and its failures
// are only logged.
_main._sqdb.TransactionSuccessful();
// Account notes print the credit report to a PDF named after the reference and customer and open
// it. Other notes fill _lstprint, print the receipt report to Rep1.pdf and open printpdf.bat from
// the application folder.
if ((_typeofsale.getText()).equals("Account")) { 
ReportGenerator _report7 = new ReportGenerator();
Map _mapvals = new Map();
_mapvals.Initialize();
_mapvals.Put((Object)("RefId"),(Object)(_reference.getText()));
_mapvals.Put((Object)("totex"),(Object)(_totex.getText()));
_mapvals.Put((Object)("totvat"),(Object)(_totvat.getText()));
_mapvals.Put((Object)("totin"),(Object)(_totincl.getText()));
try {
String _newfilename = _reference.getText()+" "+_customername.getText()+".pdf";
// A database type of "MySql" connects to the server named in _main on port 3306 with _dbutils's
// database name. Any other value opens Data.db in _main._csdatafolder through a sqlite JDBC URL.
if ((_main._csdatabasetype).equals("MySql")) { 
Connection _con2 = _report7.createConnection("com.mysql.jdbc.Driver","jdbc:mysql://"+_main._csservername+":3306/"+_dbutils._csdatabase+"?user=DB_USER&password=DB_PASSWORD&useSSL=false");
_report7.runReport(_con2,ReportGenerator.getReport(File.getDirApp(),"rptRavenolCredit.report"),(java.util.Map) _mapvals.getObject(),_newfilename);
 }else {
Connection _con2 = _report7.createConnection("com.mysql.jdbc.Driver","jdbc:sqlite:"+_main._csdatafolder+"/Data.db");
_report7.runReport(_con2,ReportGenerator.getReport(File.getDirApp(),"rptRavenolCredit.report"),(java.util.Map) _mapvals.getObject(),_newfilename);
 };
_fx.ShowExternalDocument(File.GetUri(File.getDirApp(),_newfilename));
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
__c.LogImpl("3280428908","report failed",0);
 };
 }else {
_lstprint.Put((Object)("RefId"),(Object)(_reference.getText()));
_lstprint.Put((Object)("totex"),(Object)(_totex.getText()));
_lstprint.Put((Object)("totvat"),(Object)(_totvat.getText()));
_lstprint.Put((Object)("totin"),(Object)(_totincl.getText()));
try {
ReportGenerator _report7 = new ReportGenerator();
if ((_main._csdatabasetype).equals("MySql")) { 
Connection _con2 = _report7.createConnection("com.mysql.jdbc.Driver","jdbc:mysql://"+_main._csservername+":3306/"+_dbutils._csdatabase+"?user=DB_USER&password=DB_PASSWORD&useSSL=false");
_report7.runReport(_con2,ReportGenerator.getReport(File.getDirApp(),"rptSalesReturnedReceipt.report"),(java.util.Map) _lstprint.getObject(),"Rep1.pdf");
 }else {
Connection _con2 = _report7.createConnection("com.mysql.jdbc.Driver","jdbc:sqlite:"+_main._csdatafolder+"/Data.db");
_report7.runReport(_con2,ReportGenerator.getReport(File.getDirApp(),"rptSalesReturnedReceipt.report"),(java.util.Map) _lstprint.getObject(),"Rep1.pdf");
 };
_fx.ShowExternalDocument(File.GetUri(File.getDirApp(),"printpdf.bat"));
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
__c.LogImpl("3280428926","report failed",0);
 };
 };
_refreshdata();
 }else {
// Unbalanced journal: nothing written since BeginTransaction remains, including the Processed
// flag. The date stamp and any routing delete made before the transaction stay.
_main._sqdb.Rollback();
frmdialog _dlg2 = new frmdialog();
_dlg2._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_dlg2._show();
 };
 }else {
_dlg._initialize(ba,_main._mainform,"Error",_error,"");
_dlg._show();
 };
 } 
       catch (Exception e7) {
			// Any exception between BeginTransaction and the commit lands here and rolls the
			// transaction back.
			ba.setLastException(e7);
_main._sqdb.Rollback();
frmdialog _dlg2 = new frmdialog();
_dlg2._initialize(ba,_main._mainform,"Error","Did not go through for some reason","");
_dlg2._show();
 };
// Runs after every confirmed attempt, whether it succeeded or not, so a processed note drops out
// of the list.
_refreshdata();
 };
 };
return "";
}
/**
 * Stores the header fields of the current note, after an optional confirmation and after deleting
 * blank lines, then reloads the note from the database. ShopId and userid are overwritten with the
 * current user's. After a save, the note therefore counts as this user's own in the rights checks
 * of _ccpopselected.
 */
public String  _btnsave_action() throws Exception{
Map _mapped = null;
Map _mapcon = null;
Map _trimmed = null;
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==__c.False) { 
if (true) return "";
 };
 };
// Blank lines are deleted from the database first. The grid is not touched there; it is rebuilt by
// the _ccpopselected call at the end.
_clearblancklines();
_lblfeedback.setText("Saving Document");
_csfindval = _reference.getText();
_mapped = new Map();
_mapped.Initialize();
// The typed reference passes through _functions._checkref, with the table and the CC prefix,
// before it is stored.
_mapped.Put((Object)("Reference"),(Object)(_functions._checkref(_cstablename,"CC",_reference.getText())));
_mapped.Put((Object)("F_Date"),(Object)(_functions._checktextchanges(_f_date)));
_mapped.Put((Object)("ShopId"),(Object)(_main._csshopid));
_mapped.Put((Object)("Processed"),(Object)(0));
_mapped.Put((Object)("userid"),(Object)(_main._csuserid));
_mapped.Put((Object)("ReconState"),(Object)(0));
_mapped.Put((Object)("DPeriod"),(Object)(_main._cscurrentperiod));
_mapped.Put((Object)("Suspended"),(Object)(0));
_mapped.Put((Object)("TypeOfSale"),(Object)(_typeofsale.getText()));
_mapped.Put((Object)("SaleRef"),(Object)(_saleref.getText()));
// SalesId is stored as a number, with 0.0 passed as the fallback for text that is not one.
_mapped.Put((Object)("SalesId"),(Object)(_functions._checkdouble(_salesid.getText(),0.0)));
// The timer is re-initialised on each save. Its event name UpdateTimer routes the tick to
// _updatetimer_tick, which clears the message after about four seconds.
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
_updatesavelabel.setEnabled(__c.True);
_mapcon = new Map();
_mapcon.Initialize();
_mapcon.Put((Object)("id"),(Object)(_csid));
_trimmed = _functions._trimmapofnulls(_mapped);
// The update runs only when the map still has entries after _functions._trimmapofnulls.
if (_trimmed.getSize()>0) { 
_dbutils._updaterecord2(_cstablename,_trimmed,_mapcon);
 };
_ccpopselected();
return "";
}
/**
 * Loads the header with id _csid into the form and sets the customer state and balance display. It
 * then decides which buttons are visible and rebuilds the lines grid and totals. Errors are logged
 * and leave whatever was loaded so far on screen.
 */
public String  _ccpopselected() throws Exception{
List _lst = null;
SQL.ResultSetWrapper _rs = null;
// Fields are cleared first, so an id with no header leaves an empty form rather than the previous
// note's data.
_cleardata();
_thenode.setVisible(__c.True);
_lst = new List();
_lst.Initialize();
_lst.Add((Object)(_csid));
try {
_tbllines.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("Select * from "+_cstablename+" where id=?",_lst);
while (_rs.NextRow()) {
_btnsave.setEnabled(__c.True);
_f_date.setText(_rs.GetString("F_Date"));
_reference.setText(_rs.GetString("Reference"));
_dperiod.setText(_rs.GetString("DPeriod"));
try {
// A null or non-numeric Customer value leaves _customerid at 0.
_customerid = (long)(Double.parseDouble(_rs.GetString("Customer")));
 } 
       catch (Exception e38) {
			ba.setLastException(e38);
_customerid = (long) (0);
 };
try {
_saleref.setText(_rs.GetString("SaleRef"));
_salesid.setText(_rs.GetString("SalesID"));
// Each field's tag keeps the value as loaded, alongside its text.
_saleref.setTag((Object)(_saleref.getText()));
_salesid.setTag((Object)(_salesid.getText()));
 } 
       catch (Exception e45) {
			ba.setLastException(e45);
__c.LogImpl("3280100892",BA.ObjectToString(__c.LastException(ba)),0);
 };
try {
_customerid = (long)(Double.parseDouble(_rs.GetString("Customer")));
 } 
       catch (Exception e49) {
			ba.setLastException(e49);
_customerid = (long) (0);
 };
_customername.setText(_rs.GetString("CustomerName"));
_f_date.setTag((Object)(_rs.GetString("F_Date")));
_reference.setTag((Object)(_rs.GetString("Reference")));
_dperiod.setTag((Object)(_rs.GetString("DPeriod")));
_customername.setTag((Object)(_rs.GetString("CustomerName")));
_typeofsale.setText(_rs.GetString("TypeOfSale"));
_typeofsale.setTag((Object)(_rs.GetString("TypeOfSale")));
// With no customer, the default price list from tblversion is used and the balance field shows "No
// Card" in green.
if (_customerid==0) { 
_customername.setText("");
_customername.setTag((Object)(""));
_customerbalance.setText("");
_pricelistid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select DefaultPriceList from tblversion")));
_setsale(__c.True,"No Card");
 }else {
_customername.setText(_rs.GetString("CustomerName"));
_customername.setTag((Object)(_rs.GetString("CustomerName")));
_getcustomerdetails();
 };
// All four buttons are hidden and then shown one by one from the rights, so the visibility set in
// _initialize is replaced whenever a note is loaded.
_btndelete.setVisible(__c.False);
_btnadd.setVisible(__c.False);
_btnsave.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
// button rights depend on whether the record belongs to this user, this shop or the group
if ((_rs.GetString("userid")).equals(BA.NumberToString(_main._csuserid))) { 
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(__c.True);
 };
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);
 };
if ((_main._sec._reprocess.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnprocess.setVisible(__c.True);
 };
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(__c.True);
 };
 }else {
if ((_rs.GetString("shopid")).equals(BA.NumberToString(_main._csshopid))) { 
if ((_main._sec._readd.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(__c.True);
 };
if ((_main._sec._reedit.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);
 };
if ((_main._sec._reprocess.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_btnprocess.setVisible(__c.True);
 };
if ((_main._sec._redelete.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(__c.True);
 };
 }else {
if ((_main._sec._readd.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(__c.True);
 };
if ((_main._sec._reedit.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);
 };
if ((_main._sec._reprocess.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_btnprocess.setVisible(__c.True);
 };
if ((_main._sec._redelete.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(__c.True);
 };
 };
 };
 }
;
_thenode.setVisible(__c.True);
// The grid and totals are rebuilt from the stored lines as they are, without repricing them.
_poplines();
_updateordertotals();
 } 
       catch (Exception e124) {
			ba.setLastException(e124);
__c.LogImpl("3280100954",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Resets every field to its starting value, including defaults other methods rely on: -1 for no
 * list selection, the header table name, "Card" as payment method and "Credit Notes" as the
 * security section.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
_csindexshop = (long) (-1);
_cstablename = "tblsalesreturned";
_csid = "";
_recinsert = false;
_csfindval = "";
_csnameshop = "";
_growindex = 0;
_gcolindex = 0;
_gcell = new Object();
_ctrlhooked = __c.False;
_pricelistid = (long) (0);
_disptot = 0;
_paymentmethod = "Card";
_customerid = (long) (0);
_customerweight = 0;
_theclip = new anywheresoftware.b4j.objects.JFX();
_lstprint = new anywheresoftware.b4a.objects.collections.Map();
_cscustloytyactive = __c.False;
_csformsec = "Credit Notes";
_updatesavelabel = new anywheresoftware.b4a.objects.Timer();
_tblmain = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnadd = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndelete = new anywheresoftware.b4j.objects.ButtonWrapper();
_txtfind = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_f_date = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_customername = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_reasongiven = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_saleref = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_reference = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_dperiod = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btndate = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnaddlines = new anywheresoftware.b4j.objects.ButtonWrapper();
_salesid = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_totbal = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cusactive = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_customerbalance = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_typeofsale = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_blockreason = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tbllines = new anywheresoftware.b4j.objects.TableViewWrapper();
_totincl = new anywheresoftware.b4j.objects.LabelWrapper();
_totvat = new anywheresoftware.b4j.objects.LabelWrapper();
_totex = new anywheresoftware.b4j.objects.LabelWrapper();
_realtotal = new anywheresoftware.b4j.objects.LabelWrapper();
_stickertotal = new anywheresoftware.b4j.objects.LabelWrapper();
_btnprocess = new anywheresoftware.b4j.objects.ButtonWrapper();
_profittotal = new anywheresoftware.b4j.objects.LabelWrapper();
_cashcustomer = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_thenode = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_content = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_chkremovefromrouting = new anywheresoftware.b4j.objects.CheckboxWrapper();
_pnlt = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnld = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnlb = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
return "";
}
/**
 * Deletes from the database every line whose description label is empty or whose quantity label
 * reads exactly "0"; a quantity shown as "0.0" does not match. Rows stay in the grid, and the
 * caller reloads it. A failed delete is logged, and the loop goes on with the next row.
 */
public String  _clearblancklines() throws Exception{
long _id = 0L;
Map _mapped = null;
Object[] _arow = null;
boolean _emptyrow = false;
int _i = 0;
// remove lines without a description or with a zero quantity
{
final int step6 = 1;
final int limit6 = (int) (_tbllines.getItems().getSize()-1);
for (_i = (int) (0); ((step6 > 0) && (_i <= limit6)) || ((step6 < 0) && (_i >= limit6)); _i = ((int)(0 + _i + step6))) {
_emptyrow = __c.False;
_arow = (Object[])(_tbllines.getItems().Get(_i));
if ((((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _arow[(int) (0)])).getText()).equals("")) { 
_emptyrow = __c.True;};
if ((((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _arow[(int) (1)])).getText()).equals(BA.NumberToString(0))) { 
_emptyrow = __c.True;};
if (_emptyrow) { 
try {
// Slot 13 of the row is the line's database id.
_id = BA.ObjectToLongNumber(_arow[(int) (13)]);
_mapped = new Map();
_mapped.Initialize();
_mapped.Put((Object)("id"),(Object)(_id));
_dbutils._deleterecord("tblsalesreturnedlines",_mapped,"Base");
 } 
       catch (Exception e26) {
			ba.setLastException(e26);
__c.LogImpl("3280690708",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
 }
};
return "";
}
/**
 * Empties the header fields, their tags, the customer id and the lines grid. _csid, the date, the
 * sale reference and the sale id fields are left as they are.
 */
public String  _cleardata() throws Exception{
_reference.setText("");
_dperiod.setText("");
_customerid = (long) (0);
_customername.setText("");
_reference.setTag((Object)(""));
_dperiod.setTag((Object)(""));
_customername.setTag((Object)(""));
_typeofsale.setText("");
_typeofsale.setTag((Object)(""));
_customerbalance.setText("");
_cusactive.setText("");
_totbal.setText("");
_customerbalance.setTag((Object)(""));
_cusactive.setTag((Object)(""));
_totbal.setTag((Object)(""));
_tbllines.getItems().Clear();
return "";
}
/**
 * Key handler on the customer name field; only releasing the back-quote key acts. It opens the
 * customer search, detaches the note's current lines and clears the source sale. It then stores
 * the chosen customer on the header, or no customer when the search returns 0, and reloads and
 * reprices the note.
 */
public String  _customer_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
frmcustomersearch _dlg = null;
long _amount = 0L;
Reflection _jo = null;
String _code = "";
Map _mapped = null;
Map _con = null;
List _fetchedcolumns = null;
SQL.ResultSetWrapper _rs = null;
try {
_jo = new Reflection();
_jo.Target = _event.getObject();
// The character and the text are read and discarded; only the key code and the event type are
// used.
BA.ObjectToString(_jo.RunMethod("getCharacter"));
_code = BA.ObjectToString(_jo.RunMethod("getCode"));
BA.ObjectToString(_jo.RunMethod("getText"));
switch (BA.switchObjectToInt(BA.ObjectToString(_jo.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
BA.switchObjectToInt(_code);
 break; }
case 1: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_dlg = new frmcustomersearch();
_dlg._initialize(ba);
_amount = _dlg._show(__c.False);
// a new customer invalidates the lines taken from a previous sale
_main._sqdb.ExecNonQuery("update tblsalesreturnedlines set salesid=0 where salesid ="+_csid);
_saleref.setText("");
// The sale id field is set to 0, so a later save stores no source sale.
_salesid.setText(BA.NumberToString(0));
if (_amount==0) { 
try {
_mapped = new Map();
_mapped.Initialize();
_mapped.Put((Object)("Customer"),(Object)(0));
_mapped.Put((Object)("CustomerName"),(Object)(""));
_mapped.Put((Object)("TypeOfSale"),(Object)("Cash"));
_customerweight = 0;
// A cleared customer gets no weighting and the default price list from tblversion.
_pricelistid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select DefaultPriceList from tblversion")));
_con = new Map();
_con.Initialize();
_con.Put((Object)("id"),(Object)(_csid));
_dbutils._updaterecord2(_cstablename,_mapped,_con);
 } 
       catch (Exception e25) {
			ba.setLastException(e25);
__c.LogImpl("3279052328",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }else {
try {
_fetchedcolumns = new List();
_fetchedcolumns.Initialize();
_fetchedcolumns.Add((Object)(_amount));
_rs = _main._sqdb.ExecQuery2("select * from clcustomers where id =?",_fetchedcolumns);
while (_rs.NextRow()) {
_mapped = new Map();
_mapped.Initialize();
_mapped.Put((Object)("Customer"),(Object)(_amount));
_mapped.Put((Object)("CustomerName"),(Object)(_rs.GetString("FirstName")+" "+_rs.GetString("Surname")));
// Only a CashCustomer value of exactly "Cash" keeps the sale type Cash. Any other value makes it
// an Account sale, which changes the postings in _btnprocess_action.
if ((_rs.GetString("CashCustomer")).equals("Cash")) { 
_mapped.Put((Object)("TypeOfSale"),(Object)("Cash"));
 }else {
_mapped.Put((Object)("TypeOfSale"),(Object)("Account"));
 };
_con = new Map();
_con.Initialize();
_con.Put((Object)("id"),(Object)(_csid));
_dbutils._updaterecord2(_cstablename,_mapped,_con);
 }
;
 } 
       catch (Exception e55) {
			ba.setLastException(e55);
__c.LogImpl("3279052357",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
_ccpopselected();
// Repricing runs after the reload so that it uses the price list and weighting that _ccpopselected
// and _getcustomerdetails set for the new customer.
_fixpricing();
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e62) {
			ba.setLastException(e62);
__c.LogImpl("3279052366",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _datefield_datechanged(long _olddate,long _newdate) throws Exception{
// Logs the old and new dates, formatted with DateTime.Date.
__c.LogImpl("3279707649","Date changed from "+DateTime.Date(_olddate)+" to "+DateTime.Date(_newdate),0);
return "";
}
public String  _dolang() throws Exception{
// Translates the button and label texts of the three sub-panels through _main._lt._dot.
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) _pnlb.getObject()));
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) _pnld.getObject()));
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) _pnlt.getObject()));
return "";
}
/**
 * Called by _dolang on each sub-panel and again by itself on each nested pane it meets, so buttons
 * and labels at any depth are reached.
 */
public String  _dosublang(PaneWrapper.ConcretePaneWrapper _apane) throws Exception{
BA.IterableList _jlst = null;
NodeWrapper.ConcreteNodeWrapper _nd = null;
LabelWrapper _lbl = null;
ButtonWrapper _btn = null;
int _a = 0;
// translate the texts of all buttons and labels; labels tagged "s" are skipped
_jlst = _apane.GetAllViewsRecursive();
final int _size = _jlst.getSize();
for (_a = 0; _a < _size; _a++) {
_nd = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _jlst.Get(_a));
if (_nd.getObjectOrNull() instanceof Pane) { 
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) _nd.getObject()));
 };
if (_nd.getObjectOrNull() instanceof Button) { 
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) _nd.getObject());
_btn.setText(_main._lt._dot(_btn.getText()));
 };
if (_nd.getObjectOrNull() instanceof Label) { 
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _nd.getObject());
if ((_lbl.getTag()).equals((Object)("s")) == false) { 
_lbl.setText(_main._lt._dot(_lbl.getText()));
 };
 };
 }
;
return "";
}
/**
 * Reprices each line in grid order with _updateline, then recomputes the totals once; with an
 * empty grid only the totals are reset.
 */
public String  _fixpricing() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_tbllines.getItems().getSize()-1);
for (_i = (int) (0); ((step2 > 0) && (_i <= limit2)) || ((step2 < 0) && (_i >= limit2)); _i = ((int)(0 + _i + step2))) {
_updateline((long) (_i));
 }
};
_updateordertotals();
return "";
}
/**
 * Loads the current customer's status, price settings, credit and loyalty flag with one grouped
 * query over the customer's transactions. A customer without any transaction row yields no row, so
 * nothing here changes.
 */
public String  _getcustomerdetails() throws Exception{
List _fetchedcolumns = null;
SQL.ResultSetWrapper _rs = null;
_fetchedcolumns = new List();
_fetchedcolumns.Initialize();
_fetchedcolumns.Add((Object)(_customerid));
_rs = _main._sqdb.ExecQuery2("SELECT PaymentTerms,clcustomers.id, clcustomers.BlockReason, clcustomers.PriceWeight, clcustomers.Barcode, clcustomers.Surname, clcustomers.FirstName, Sum(cramount)-Sum(DRAmount) AS Balanc, clcustomers.CreditLimit, clcustomers.CurrentStatus, clcustomers.CashCustomer, clcustomers.DefaultPriceList,clcustomers.LoyaltyActive,TempLimitIncrease FROM clcustomertransactions INNER JOIN clcustomers ON clcustomertransactions.AccountCode = clcustomers.id GROUP BY PaymentTerms,clcustomers.id, clcustomers.BlockReason, clcustomers.PriceWeight, clcustomers.Barcode, clcustomers.Surname, clcustomers.FirstName, clcustomers.CreditLimit, clcustomers.CurrentStatus, clcustomers.CashCustomer, clcustomers.DefaultPriceList HAVING (((clcustomers.id)=?)); ",_fetchedcolumns);
while (_rs.NextRow()) {
_cusactive.setText(_rs.GetString("CurrentStatus"));
_cashcustomer.setText(_rs.GetString("CashCustomer"));
// The weighting is tblversion's AccountsPer plus the customer's PriceWeight; e.g. 3 + 2 gives 5
// percent.
_customerweight = (double)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select AccountsPer from tblversion"))+_functions._checkdouble(_rs.GetString("PriceWeight"),0.0));
_pricelistid = (long)(Double.parseDouble(_rs.GetString("DefaultPriceList")));
// Available credit is limit + temporary increase + balance, where the balance is credits − debits.
// A limit of 1000, an increase of 200 and a balance of −1500 give −300.
_totbal.setText(BA.NumberToString(_functions._checkdouble(_rs.GetString("CreditLimit"),0.0)+_functions._checkdouble(_rs.GetString("TempLimitIncrease"),0.0)+_functions._checkdouble(_rs.GetString("Balanc"),0.0)));
_blockreason.setText(_rs.GetString("BlockReason"));
try {
// A missing or unreadable LoyaltyActive column counts as inactive.
if ((_rs.GetString("LoyaltyActive")).equals("Yes")) { 
_cscustloytyactive = __c.True;
 }else {
_cscustloytyactive = __c.False;
 };
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
_cscustloytyactive = __c.False;
__c.LogImpl("3279117879",BA.ObjectToString(__c.LastException(ba)),0);
 };
// The checks run in this order. An inactive customer is shown in red with the block reason. A cash
// customer is shown in green, with the weighting replaced by PriceWeight alone. Otherwise the
// available credit is shown, red when negative and green when not.
if ((_cusactive.getText()).equals("Active") == false) { 
_setsale(__c.False,_blockreason.getText());
 }else 
if ((_cashcustomer.getText()).equals("Cash")) { 
_setsale(__c.True,"Cash Customer");
_customerweight = (double)(Double.parseDouble(_rs.GetString("PriceWeight")));
 }else {
if (Double.parseDouble(_totbal.getText())<0) { 
_setsale(__c.False,_totbal.getText());
 }else {
_setsale(__c.True,_totbal.getText());
 };
 };
 }
;
return "";
}
/**
 * Must run before any other method: it resets the fields, loads the frmSalesReturned layout into
 * _pnl, hooks key events and applies the access level and the translations.
 */
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
Reflection _reflect = null;
_pnl.Initialize(this.ba,"Panel");
_pnl.LoadLayout(this.ba,"frmSalesReturned");
_recinsert = __c.False;
_reflect = new Reflection();
_reflect.Target = _tbllines.getObject();
// KeyEvent.ANY handlers with the prefixes tblLinesEvent, Pnl, Customer and SaleRef reach
// _tbllinesevent_event, _pnl_event, _customer_event and _saleref_event; each receives both presses
// and releases.
_reflect.AddEventHandler(this.ba,"tblLinesEvent","javafx.scene.input.KeyEvent.ANY");
_reflect = new Reflection();
_reflect.Target = _pnl.getObject();
_reflect.AddEventHandler(this.ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
_reflect = new Reflection();
_reflect.Target = _customername.getObject();
_reflect.AddEventHandler(this.ba,"Customer","javafx.scene.input.KeyEvent.ANY");
_reflect = new Reflection();
_reflect.Target = _saleref.getObject();
_reflect.AddEventHandler(this.ba,"SaleRef","javafx.scene.input.KeyEvent.ANY");
_lstprint.Initialize();
// The first option hides nothing, and the second hides delete and process. Read-only, or any
// unrecognised value, hides all four buttons until _ccpopselected resets them when a note is
// loaded.
switch (BA.switchObjectToInt(_main._sec._bo_salesorders_form,"Full Access (Add, Modify, Delete and Process)","Add Modify Only","Read Only Access")) {
case 0: {
 break; }
case 1: {
_btndelete.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
 break; }
case 2: {
_btnadd.setVisible(__c.False);
_btndelete.setVisible(__c.False);
_btnsave.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
 break; }
default: {
_btnadd.setVisible(__c.False);
_btndelete.setVisible(__c.False);
_btnsave.setVisible(__c.False);
_btnprocess.setVisible(__c.False);
 break; }
}
;
_dolang();
return "";
}
/**
 * Form-wide key handler. Pressing CONTROL arms _ctrlhooked; N while it is armed adds a note, D
 * does nothing, and other pressed codes are logged. Releasing CONTROL disarms it.
 */
public String  _pnl_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _jo = null;
String _code = "";
try {
_jo = new Reflection();
_jo.Target = _event.getObject();
BA.ObjectToString(_jo.RunMethod("getCharacter"));
_code = BA.ObjectToString(_jo.RunMethod("getCode"));
BA.ObjectToString(_jo.RunMethod("getText"));
switch (BA.switchObjectToInt(BA.ObjectToString(_jo.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"CONTROL","N","D")) {
case 0: {
_ctrlhooked = __c.True;
 break; }
case 1: {
if (_ctrlhooked) { 
_btnadd_action();
 };
 break; }
case 2: {
 break; }
default: {
__c.LogImpl("3279248922",_code,0);
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_code,"CONTROL")) {
case 0: {
_ctrlhooked = __c.False;
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e18) {
			ba.setLastException(e18);
__c.LogImpl("3279248931",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _pnl_resize(double _width,double _height) throws Exception{
// Keeps the main pane the size of the outer panel.
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Reloads the lines of note _csid into the grid, ordered by id, after resetting the selected cell
 * to -1. It defines 16 columns whose order matches the slots built by _addrow. Errors are logged
 * and leave the grid as far as it got.
 */
public String  _poplines() throws Exception{
List _lst = null;
List _lstwid = null;
SQL.ResultSetWrapper _rs = null;
List _lstcolnames = null;
int _i = 0;
_growindex = (int) (-1);
_gcolindex = (int) (-1);
_lstwid = new List();
_lstwid.Initialize();
_lstwid.Add((Object)(240));
_lstwid.Add((Object)(60));
_lstwid.Add((Object)(70));
_lstwid.Add((Object)(80));
_lstwid.Add((Object)(85));
_lstwid.Add((Object)(70));
_lstwid.Add((Object)(85));
_lstwid.Add((Object)(85));
// Slots 8 to 15 get a width of 0; their values stay in each row for the other methods to read.
_lstwid.Add((Object)(0));
_lstwid.Add((Object)(0));
_lstwid.Add((Object)(0));
_lstwid.Add((Object)(0));
_lstwid.Add((Object)(0));
_lstwid.Add((Object)(0));
_lstwid.Add((Object)(0));
_lstwid.Add((Object)(0));
_lst = new List();
_lst.Initialize();
_lst.Add((Object)(_csid));
try {
_tbllines.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("select * from tblsalesreturnedlines where SalesID=? order by id",_lst);
_lstcolnames = new List();
_lstcolnames.Initialize();
_lstcolnames.Add((Object)(_main._lt._dot("Description")));
_lstcolnames.Add((Object)(_main._lt._dot("Quant")));
_lstcolnames.Add((Object)(_main._lt._dot("Pack Size")));
_lstcolnames.Add((Object)(_main._lt._dot("Cost Ex")));
_lstcolnames.Add((Object)(_main._lt._dot("Excl")));
_lstcolnames.Add((Object)(_main._lt._dot("Vat")));
_lstcolnames.Add((Object)(_main._lt._dot("Incl")));
_lstcolnames.Add((Object)(_main._lt._dot("Profit Ex")));
_lstcolnames.Add((Object)(_main._lt._dot("Vat Rate")));
_lstcolnames.Add((Object)(_main._lt._dot("uExcl")));
_lstcolnames.Add((Object)(_main._lt._dot("uIncl")));
_lstcolnames.Add((Object)("SalesID"));
_lstcolnames.Add((Object)("StockID"));
_lstcolnames.Add((Object)("ID"));
_lstcolnames.Add((Object)("vatb"));
_lstcolnames.Add((Object)("excb"));
_tbllines.SetColumns(_lstcolnames);
// columns with width 0 are hidden
{
final int step65 = 1;
final int limit65 = (int) (_lstwid.getSize()-1);
for (_i = (int) (0); ((step65 > 0) && (_i <= limit65)) || ((step65 < 0) && (_i >= limit65)); _i = ((int)(0 + _i + step65))) {
_tbllines.SetColumnWidth(_i,BA.ObjectToNumber(_lstwid.Get(_i)));
_tbllines.SetColumnSortable(_i,__c.False);
if (0 == BA.ObjectToNumber(_lstwid.Get(_i))) { 
_tbllines.SetColumnVisible(_i,__c.False);
 }else {
_tbllines.SetColumnVisible(_i,__c.True);
 };
 }
};
while (_rs.NextRow()) {
_addrow(_rs.GetString("id"),_rs.GetString("Description"),_rs.GetString("quantity"),_rs.GetString("unitofMeasure"),_rs.GetString("ocost"),_rs.GetString("exclPrice"),_rs.GetString("inculPrice"),_rs.GetString("VatAmount"),_rs.GetString("vatrate"),_rs.GetString("uCostIncl"),_rs.GetString("uCostExcl"),_rs.GetString("SalesID"),_rs.GetString("StockID"),_rs.GetString("VatAmountbase"),_rs.GetString("ExclAmountbase"));
}
;
_rs.Close();
 } 
       catch (Exception e85) {
			ba.setLastException(e85);
__c.LogImpl("3280166461",BA.ObjectToString(__c.LastException(ba)),0);
 };
// Single-cell selection lets _tbllines_selectedcellchanged report a column, which the back-quote
// edit checks for the quantity column.
_tbllines.setSingleCellSelection(__c.True);
return "";
}
/**
 * Rebuilds the list of unprocessed notes the user may view, hides the detail area and clears the
 * form. The rights loaded by _getall decide the query. User gives this user's notes in this shop,
 * Shop adds other users' notes in this shop, and Group adds notes of other users in other shops.
 * The parts are joined by union and sorted by reference, descending.
 */
public String  _refreshdata() throws Exception{
String _sql = "";
List _lstwid = null;
SQL.ResultSetWrapper _rs = null;
List _lstcolnames = null;
int _i = 0;
Object[] _orow = null;
_main._sec._getall(_csformsec);
if ((_main._sec._review.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
// A failed view confirmation returns before the list is touched.
if (_functions._confirm(_csformsec,"Confirm View","V",BA.NumberToString(_main._csuserid),BA.NumberToString(_main._csshopid))==__c.False) { 
if (true) return "";
 };
 };
// With none of the three view rights set, no query text is built and the list stays empty.
_sql = "";
if ((_main._sec._review.Get((Object)("User"))).equals((Object)("Yes"))) { 
_sql = "Select id,Reference,F_Date,customername from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid="+BA.NumberToString(_main._csuserid);
if ((_main._sec._review.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_sql = _sql+" union Select id,Reference,F_Date,customername from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
 };
if ((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_sql = _sql+" union Select id,Reference,F_Date,customername from "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
 };
_sql = _sql+" order by Reference desc ";
 }else 
if ((_main._sec._review.Get((Object)("Shop"))).equals((Object)("Yes"))) { 
_sql = "Select id,Reference,F_Date,customername from "+_cstablename+" where Processed=0 and shopid="+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
if ((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_sql = _sql+" union Select id,Reference,F_Date,customername from "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
 };
_sql = _sql+" order by Reference desc ";
 }else 
if ((_main._sec._review.Get((Object)("Group"))).equals((Object)("Yes"))) { 
_sql = "Select id,Reference,F_Date,customername from "+_cstablename+" where Processed=0 and shopid<>"+BA.NumberToString(_main._csshopid)+" and userid<>"+BA.NumberToString(_main._csuserid);
_sql = _sql+" order by Reference desc ";
 };
_thenode.setVisible(__c.False);
// The form panel takes the size of _main._pnlinfo.
_pnl.SetSize(_main._pnlinfo.getWidth(),_main._pnlinfo.getHeight());
_tbllines.getItems().Clear();
_lstwid = new List();
_lstwid.Initialize();
// The list columns are id (hidden), reference, date and customer name, matching the select.
_lstwid.Add((Object)(0));
_lstwid.Add((Object)(120));
_lstwid.Add((Object)(80));
_lstwid.Add((Object)(156));
try {
_tblmain.getItems().Clear();
_rs = _main._sqdb.ExecQuery(_sql);
_lstcolnames = new List();
_lstcolnames.Initialize();
{
final int step27 = 1;
final int limit27 = (int) (_rs.getColumnCount()-1);
for (_i = (int) (0); ((step27 > 0) && (_i <= limit27)) || ((step27 < 0) && (_i >= limit27)); _i = ((int)(0 + _i + step27))) {
// Column headers are the result's column names passed through _main._lt._dot.
_lstcolnames.Add((Object)(_main._lt._dot(_rs.GetColumnName(_i))));
 }
};
_tblmain.SetColumns(_lstcolnames);
{
final int step31 = 1;
final int limit31 = (int) (_lstwid.getSize()-1);
for (_i = (int) (0); ((step31 > 0) && (_i <= limit31)) || ((step31 < 0) && (_i >= limit31)); _i = ((int)(0 + _i + step31))) {
_tblmain.SetColumnWidth(_i,BA.ObjectToNumber(_lstwid.Get(_i)));
if (0 == BA.ObjectToNumber(_lstwid.Get(_i))) { 
_tblmain.SetColumnVisible(_i,__c.False);
 }else {
_tblmain.SetColumnVisible(_i,__c.True);
 };
 }
};
while (_rs.NextRow()) {
_orow = new Object[_rs.getColumnCount()];
{
int d1 = _orow.length;
for (int i1 = 0;i1 < d1;i1++) {
_orow[i1] = new Object();
}
}
;
_orow[(int) (0)] = (Object)(_rs.GetString("id"));
_orow[(int) (1)] = (Object)(_rs.GetString("Reference"));
// The date is read by position 2 rather than by name.
_orow[(int) (2)] = (Object)(_rs.GetString2((int) (2)));
_orow[(int) (3)] = (Object)(_rs.GetString("customername"));
_tblmain.getItems().Add((Object)(_orow));
 }
;
_rs.Close();
 } 
       catch (Exception e80) {
			ba.setLastException(e80);
__c.LogImpl("3279576644",BA.ObjectToString(__c.LastException(ba)),0);
 };
_btndelete.setEnabled(__c.True);
_btnadd.setEnabled(__c.True);
// Save stays disabled until a note is loaded; _ccpopselected enables it again.
_btnsave.setEnabled(__c.False);
// Restores the last reference into the search box.
_txtfind.setText(_csfindval);
_cleardata();
// With the grid just cleared, all the totals show zero.
_updateordertotals();
return "";
}
/**
 * Key handler on the sale reference field. Releasing the back-quote key opens a lookup of this
 * customer's processed sales, newest first. A choice fills the sale id and reference and copies
 * that sale's lines; an empty choice changes nothing. With no customer, the lookup lists sales
 * whose Customer is 0.
 */
public String  _saleref_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _jo = null;
String _code = "";
List _fetchedcolumns = null;
frmlookup _dlg = null;
List _columnstodisplay = null;
List _columnwidths = null;
String _selectedid = "";
try {
_jo = new Reflection();
_jo.Target = _event.getObject();
BA.ObjectToString(_jo.RunMethod("getCharacter"));
_code = BA.ObjectToString(_jo.RunMethod("getCode"));
BA.ObjectToString(_jo.RunMethod("getText"));
switch (BA.switchObjectToInt(BA.ObjectToString(_jo.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
BA.switchObjectToInt(_code);
 break; }
case 1: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
// pick one of the customer's processed sales
_dlg = new frmlookup();
_columnstodisplay = new List();
_columnstodisplay.Initialize();
_columnstodisplay.Add((Object)("id"));
_columnstodisplay.Add((Object)("Reference"));
_columnstodisplay.Add((Object)("Date"));
_columnwidths = new List();
_columnwidths.Initialize();
_columnwidths.Add((Object)(0));
_columnwidths.Add((Object)(250));
_columnwidths.Add((Object)(150));
_dlg._initialize(ba,_main._mainform,"Customers","select id,Reference,F_Date from tblsales where Processed=1 and Customer="+BA.NumberToString(_customerid),_columnstodisplay,"F_Date",(long) (1),(long) (0),"",__c.False,_columnwidths,"desc",__c.False);
_selectedid = _dlg._show();
if ((_selectedid).equals("") == false) { 
_salesid.setText(_selectedid);
_fetchedcolumns = new List();
_fetchedcolumns.Initialize();
_fetchedcolumns.Add((Object)(_selectedid));
_saleref.setText(_main._sqdb.ExecQuerySingleResult2("select Reference from tblsales where id=?",_fetchedcolumns));
_btnaddlines_action();
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e51) {
			ba.setLastException(e51);
__c.LogImpl("3278986796",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _setsale(boolean _sale,String _msg) throws Exception{
// Shows the message in the balance field, green when the sale is allowed and red when it is not,
// both at 1.5em.
if (_sale) { 
_customerbalance.setStyle("-fx-text-fill: Green; -fx-font-size: 1.5em; ");
_customerbalance.setText(_msg);
 }else {
_customerbalance.setStyle("-fx-text-fill: Red; -fx-font-size: 1.5em; ");
_customerbalance.setText(_msg);
 };
return "";
}
public String  _tbllines_selectedcellchanged(int _oldrow,int _oldcolumn,Object _oldcell) throws Exception{
// Stores the row, column and cell passed in the event's three arguments; the delete and
// quantity-edit keys in _tbllinesevent_event act on these.
_growindex = _oldrow;
_gcolindex = _oldcolumn;
_gcell = _oldcell;
return "";
}
/**
 * Key handler on the lines grid. Pressing CONTROL arms _ctrlhooked, and S then saves if the save
 * button is visible. On release, Delete or the keypad minus deletes the recorded line from the
 * database and the grid and retotals. Back-quote on column 1 edits the quantity and reprices that
 * line, CONTROL disarms, and O with CONTROL held only logs.
 */
public String  _tbllinesevent_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
long _id = 0L;
Map _mapped = null;
Reflection _jo = null;
String _code = "";
try {
_jo = new Reflection();
_jo.Target = _event.getObject();
BA.ObjectToString(_jo.RunMethod("getCharacter"));
_code = BA.ObjectToString(_jo.RunMethod("getCode"));
BA.ObjectToString(_jo.RunMethod("getText"));
switch (BA.switchObjectToInt(BA.ObjectToString(_jo.RunMethod("getEventType")),"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"CONTROL","S")) {
case 0: {
_ctrlhooked = __c.True;
 break; }
case 1: {
if (_ctrlhooked && _btnsave.getVisible()) { 
_btnsave_action();
 };
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_code,"DELETE","SUBTRACT","INSERT","ADD","CONTROL","BACK_QUOTE","O")) {
case 0: 
case 1: {
try {
// With no recorded cell, _growindex is -1, so Get throws; the handler logs it and nothing is
// deleted.
_id = BA.ObjectToLongNumber(((Object[])(_tbllines.getItems().Get(_growindex)))[(int) (13)]);
_mapped = new Map();
_mapped.Initialize();
_mapped.Put((Object)("id"),(Object)(_id));
_dbutils._deleterecord("tblsalesreturnedlines",_mapped,"Base");
// The database row goes first and then the grid row, so the totals recomputed next no longer
// include the line.
_tbllines.getItems().RemoveAt(_growindex);
_updateordertotals();
 } 
       catch (Exception e28) {
			ba.setLastException(e28);
__c.LogImpl("3279314470",BA.ObjectToString(__c.LastException(ba)),0);
 };
 break; }
case 2: case 3: {
 break; }
case 4: {
_ctrlhooked = __c.False;
 break; }
case 5: {
// Only column 1, the quantity, can be edited this way; for other columns the key does nothing.
if (_gcolindex==1) { 
_functions._changetablecell(_tbllines,_growindex,_gcolindex,"Quantity");
_updateline((long) (_growindex));
_updateordertotals();
 };
 break; }
case 6: {
if (_ctrlhooked) { 
__c.LogImpl("3279314561","price Overide",0);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e47) {
			ba.setLastException(e47);
__c.LogImpl("3279314568",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Opens the selected list row as the current note, using column 0 as _csid and column 1 as the
 * name shown in delete prompts. It does nothing until a row has been selected at least once.
 * _txtfind_textchanged calls it with null, and the event argument is never read.
 */
public String  _tblmain_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception{
Object[] _selected = null;
try {
if (_csindexshop!=-1) { 
_selected = _tblmain.getSelectedRowValues();
_csnameshop = BA.ObjectToString(_selected[(int) (1)]);
_csid = BA.ObjectToString(_selected[(int) (0)]);
_ccpopselected();
 };
 } 
       catch (Exception e15) {
			ba.setLastException(e15);
__c.LogImpl("3279838733",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _tblmain_selectedrowchanged(long _row,Object[] _value) throws Exception{
// Records the row only while something is selected, so clearing the selection keeps the last
// index.
if (_tblmain.getSelectedRow()!=-1) { 
_csindexshop = _row;
 };
return "";
}
public String  _txtfind_textchanged(String _oldvalue,String _newvalue) throws Exception{
// Searches column 1 of the list, the reference, for the typed text, and opens the match when
// _functions._findintable reports one.
if (_functions._findintable(_txtfind.getText(),(long) (1),_tblmain,__c.True)) { 
_tblmain_mouseclicked(null);
 };
return "";
}
/**
 * Reprices the line at the given grid position. The lookup uses the line's barcode in slot 12, the
 * current shop and _pricelistid; the new values are written to the database line with the id in
 * slot 13, and the row's labels and raw slots are updated. When no price-matrix row matches,
 * neither the row nor the database changes. The quantity is read from the label in slot 1, so a
 * non-numeric quantity throws to the caller.
 */
public String  _updateline(long _position) throws Exception{
Object[] _values = null;
SQL.ResultSetWrapper _rs = null;
List _fetchedcolumns = null;
Map _mapvalues = null;
Map _localmap = null;
double _quantity = 0;
double _qty = 0;
_values = (Object[])(_tbllines.getItems().Get((int) (_position)));
_fetchedcolumns = new List();
_fetchedcolumns.Initialize();
_fetchedcolumns.Add((Object)(_values[(int) (12)]));
_fetchedcolumns.Add((Object)(_main._csshopid));
_fetchedcolumns.Add((Object)(_pricelistid));
_rs = _main._sqdb.ExecQuery2("SELECT clinventory.Barcode,clpricematrix.CostEx, clpricematrix.InventoryCode, clpricematrix.StoreCode, clpricematrix.PriceListCode, clpricematrix.PriceExcl, clpricematrix.PriceIncl, clpricematrix.VatRate, clinventory.Description, clinventory.Code, clinventory.DefaultUnit FROM clpricematrix INNER JOIN clinventory ON clpricematrix.InventoryCode = clinventory.id WHERE (((clinventory.Barcode)=?) AND ((clpricematrix.StoreCode)=?) AND ((clpricematrix.PriceListCode)=?));  ",_fetchedcolumns);
if (_rs.NextRow()) { 
// reprice the line from the price list, applying the customer's weighting
_mapvalues = new Map();
_mapvalues.Initialize();
_mapvalues.Put((Object)("id"),_values[(int) (13)]);
_quantity = Double.parseDouble(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _values[(int) (1)])).getText());
_localmap = new Map();
_localmap.Initialize();
_localmap.Put((Object)("Description"),(Object)(_rs.GetString("Description")));
_localmap.Put((Object)("quantity"),(Object)(_quantity));
_localmap.Put((Object)("unitofMeasure"),(Object)(_rs.GetString("DefaultUnit")));
// Each weighted amount is price × quantity plus the same × weighting / 100. With PriceExcl 10,
// PriceIncl 11.5, quantity 2 and weighting 5: excl = 20 + 1 = 21, incl = 23 + 1.15 = 24.15, and
// VatAmount is their difference, 3.15.
_localmap.Put((Object)("exclPrice"),(Object)(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_rs.GetString("PriceExcl"))*_quantity+Double.parseDouble(_rs.GetString("PriceExcl"))*_quantity*_customerweight/(double)100))));
_localmap.Put((Object)("inculPrice"),(Object)(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_rs.GetString("PriceIncl"))*_quantity+Double.parseDouble(_rs.GetString("PriceIncl"))*_quantity*_customerweight/(double)100))));
_localmap.Put((Object)("vatrate"),(Object)(_rs.GetString("VatRate")));
_localmap.Put((Object)("VatAmount"),(Object)(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_rs.GetString("PriceIncl"))*_quantity+Double.parseDouble(_rs.GetString("PriceIncl"))*_quantity*_customerweight/(double)100-(Double.parseDouble(_rs.GetString("PriceExcl"))*_quantity+Double.parseDouble(_rs.GetString("PriceExcl"))*_quantity*_customerweight/(double)100)))));
// uCostExcl and uCostIncl receive the weighted unit prices, 10.5 and 12.075 in the example, while
// the cost itself goes to oCost.
_localmap.Put((Object)("uCostExcl"),(Object)(Double.parseDouble(_rs.GetString("PriceExcl"))+Double.parseDouble(_rs.GetString("PriceExcl"))*_customerweight/(double)100));
_localmap.Put((Object)("uCostIncl"),(Object)(Double.parseDouble(_rs.GetString("PriceIncl"))+Double.parseDouble(_rs.GetString("PriceIncl"))*_customerweight/(double)100));
_localmap.Put((Object)("oCost"),(Object)(_rs.GetString("CostEx")));
// The base amounts ignore the weighting: ExclAmountbase = 10 × 2 = 20 and, at a 15 percent rate,
// VatAmountbase = 20 × 15 / 100 = 3. Processing posts these to Sales and Vat, and the totals add
// them into the sticker total.
_localmap.Put((Object)("ExclAmountbase"),(Object)(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_rs.GetString("PriceExcl"))*_quantity))));
_localmap.Put((Object)("VatAmountbase"),(Object)(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_rs.GetString("PriceExcl"))*_quantity*Double.parseDouble(_rs.GetString("VatRate"))/(double)100))));
_localmap.Put((Object)("SalesID"),(Object)(_csid));
_localmap.Put((Object)("StockID"),(Object)(_rs.GetString("Barcode")));
_localmap.Put((Object)("quantity_adj"),(Object)(_quantity));
// The barcode is parsed as a number for the loyalty lookup, so a non-numeric barcode throws before
// the database update.
_localmap.Put((Object)("Discount"),(Object)(_functions._checkloyalty((long)(Double.parseDouble(_rs.GetString("Barcode"))),_customerid)));
_dbutils._updaterecord2("tblsalesreturnedlines",_localmap,_mapvalues);
// The labels below use the same figures; with CostEx 7, the profit label gets (10 + 0.5 − 7) × 2 =
// 7.
_qty = Double.parseDouble(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _values[(int) (1)])).getText());
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _values[(int) (0)])).setText(_rs.GetString("Description"));
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _values[(int) (2)])).setText(_rs.GetString("DefaultUnit"));
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _values[(int) (3)])).setText(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_rs.GetString("CostEx"))*_qty)));
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _values[(int) (4)])).setText(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_rs.GetString("PriceExcl"))*_qty+Double.parseDouble(_rs.GetString("PriceExcl"))*_qty*_customerweight/(double)100)));
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _values[(int) (5)])).setText(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_rs.GetString("PriceIncl"))*_qty+Double.parseDouble(_rs.GetString("PriceIncl"))*_qty*_customerweight/(double)100-(Double.parseDouble(_rs.GetString("PriceExcl"))*_qty+Double.parseDouble(_rs.GetString("PriceExcl"))*_qty*_customerweight/(double)100))));
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _values[(int) (6)])).setText(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_rs.GetString("PriceIncl"))*_qty+Double.parseDouble(_rs.GetString("PriceIncl"))*_qty*_customerweight/(double)100)));
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _values[(int) (7)])).setText(_functions._checkmoney(BA.NumberToString((Double.parseDouble(_rs.GetString("PriceExcl"))+Double.parseDouble(_rs.GetString("PriceExcl"))*_customerweight/(double)100-Double.parseDouble(_rs.GetString("CostEx")))*_qty)));
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _values[(int) (8)])).setText(_rs.GetString("VatRate"));
// Raw slots 9, 10, 12, 14 and 15 are refreshed to match; the sales id in slot 11 and the line id
// in slot 13 stay as loaded.
_values[(int) (9)] = (Object)(Double.parseDouble(_rs.GetString("PriceExcl"))+Double.parseDouble(_rs.GetString("PriceExcl"))*_customerweight/(double)100);
_values[(int) (10)] = (Object)(Double.parseDouble(_rs.GetString("PriceIncl"))+Double.parseDouble(_rs.GetString("PriceIncl"))*_customerweight/(double)100);
_values[(int) (12)] = (Object)(_rs.GetString("Barcode"));
_values[(int) (14)] = (Object)(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_rs.GetString("PriceExcl"))*_qty*Double.parseDouble(_rs.GetString("VatRate"))/(double)100)));
_values[(int) (15)] = (Object)(_functions._checkmoney(BA.NumberToString(Double.parseDouble(_rs.GetString("PriceExcl"))*_qty)));
 };
_rs.Close();
return "";
}
/**
 * Sums the excl, VAT, incl and profit labels of every row into the total labels, and adds the
 * unweighted base excl and base VAT slots into the sticker total. The running sums are kept as
 * strings and parsed on every step, so a label that is not numeric throws to the caller. The real
 * total and the inclusive total show the same figure.
 */
public String  _updateordertotals() throws Exception{
double _totalincl = 0;
double _stickertot = 0;
String _subtotal = "";
String _subvattotal = "";
String _total = "";
String _profittotal = "";
LabelWrapper _cell = null;
Object[] _s = null;
int _i = 0;
_disptot = 0;
_subtotal = BA.NumberToString(0);
_subvattotal = BA.NumberToString(0);
_total = BA.NumberToString(0);
_profittotal = BA.NumberToString(0);
{
final int step7 = 1;
final int limit7 = (int) (_tbllines.getItems().getSize()-1);
for (_i = (int) (0); ((step7 > 0) && (_i <= limit7)) || ((step7 < 0) && (_i >= limit7)); _i = ((int)(0 + _i + step7))) {
_s = (Object[])(_tbllines.getItems().Get(_i));
_cell = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _s[(int) (4)]);
_subtotal = BA.NumberToString(Double.parseDouble(_subtotal)+Double.parseDouble(_cell.getText()));
_cell = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _s[(int) (5)]);
_subvattotal = BA.NumberToString(Double.parseDouble(_subvattotal)+Double.parseDouble(_cell.getText()));
_cell = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _s[(int) (6)]);
_total = BA.NumberToString(Double.parseDouble(_total)+Double.parseDouble(_cell.getText()));
_totalincl = _totalincl+Double.parseDouble(_cell.getText());
_cell = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _s[(int) (7)]);
_profittotal = BA.NumberToString(Double.parseDouble(_profittotal)+Double.parseDouble(_cell.getText()));
// sticker total is the unweighted base excl + vat
try {
// When a row's base slots cannot be converted, the sticker total is replaced by the inclusive
// total summed so far, which drops the base sums of the earlier rows.
_stickertot = _stickertot+BA.ObjectToNumber(_s[(int) (15)])+BA.ObjectToNumber(_s[(int) (14)]);
 } 
       catch (Exception e1) {
			ba.setLastException(e1);
_stickertot = Double.parseDouble(_total);
 };
 }
};
_totex.setText(_functions._checkmoney(_subtotal));
_totincl.setText(_functions._checkmoney(_total));
_totvat.setText(_functions._checkmoney(_subvattotal));
// With the example line of _updateline, the sticker total is 20 + 3 = 23 against a real total of
// 24.15, and processing posts the 1.15 gap to Interest.
_stickertotal.setText(_functions._checkmoney(BA.NumberToString(_stickertot)));
_realtotal.setText(_functions._checkmoney(_total));
// The local string _profittotal hides the label field of the same name, so the label is reached
// through this.
this._profittotal.setText(_functions._checkmoney(_profittotal));
return "";
}
public String  _updatetimer_tick() throws Exception{
// Runs once: the timer stops itself and blanks the feedback label.
_updatesavelabel.setEnabled(__c.False);
_lblfeedback.setText(" ");
return "";
}
/**
 * Dispatches only the resize event directly. Every other name returns SubNotFound, so the runtime
 * falls back to the method table in htSubs.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE")) {
return _pnl_resize(((Number) args[0]).doubleValue(), ((Number) args[1]).doubleValue());
}
return BA.SubDelegator.SubNotFound;
}
}
