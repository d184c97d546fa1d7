package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.TableViewWrapper;

// Methods that fill the supplier contract, transaction and loyalty tables
// for the current inventory item.
public class frmmodifyinventory extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public main _main = null;
    public functions _functions = null;
    public String _csidcodeinvent = "";
    public TableViewWrapper _tblloyalty = null;
    public TableViewWrapper _tblbuyergroup = null;
    public TableViewWrapper _tbltranses = null;

/**
 * Refills the buyer-group table with the supplier contract prices for the current item, newest
 * start date first. Any query error is logged, and the table keeps whatever rows were added before
 * it.
 */
public String  _poplinessuppliercontracts() throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lblsupplier = null;
anywheresoftware.b4j.objects.LabelWrapper _lblstart = null;
anywheresoftware.b4j.objects.LabelWrapper _lblend = null;
anywheresoftware.b4j.objects.LabelWrapper _lblpricex = null;
anywheresoftware.b4j.objects.LabelWrapper _lblpricevat = null;
anywheresoftware.b4j.objects.LabelWrapper _lblpriceinc = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
_lblsupplier = new anywheresoftware.b4j.objects.LabelWrapper();
_lblstart = new anywheresoftware.b4j.objects.LabelWrapper();
_lblend = new anywheresoftware.b4j.objects.LabelWrapper();
_lblpricex = new anywheresoftware.b4j.objects.LabelWrapper();
_lblpricevat = new anywheresoftware.b4j.objects.LabelWrapper();
_lblpriceinc = new anywheresoftware.b4j.objects.LabelWrapper();
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// The table is cleared before the query, so a failed query leaves it empty rather than showing the
// previous item's rows.
_tblbuyergroup.getItems().Clear();
try {
// LIKE treats % or _ in the item code as wildcards, so such a code can match more than one stock
// id.
_rs = _main._sqdb.ExecQuery2("SELECT * from clsupplierspecialprices where stockid like ? order by StartDate desc,StockName ",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_csidcodeinvent)}));
while (_rs.NextRow()) {
// Initialize creates a new label for every row
_lblsupplier.Initialize(ba,"");
_lblsupplier.setText(_rs.GetString("SupplierName"));
_lblstart.Initialize(ba,"");
_lblstart.setText(_rs.GetString("StartDate"));
_lblend.Initialize(ba,"");
_lblend.setText(_rs.GetString("Enddate"));
_lblpricex.Initialize(ba,"");
_lblpricex.setText(_functions._checkmoney(_rs.GetString("PriceEx")));
_lblpriceinc.Initialize(ba,"");
_lblpriceinc.setText(_functions._checkmoney(_rs.GetString("PriceInc")));
_lblpricevat.Initialize(ba,"");
_lblpricevat.setText(_functions._checkmoney(_rs.GetString("PriceVat")));
// Each row holds six labels for display, followed by SupplierID and id as plain strings.
_tblbuyergroup.getItems().Add((Object[])((Object)(new Object[]{_lblsupplier.getObject(),(Object)(_lblstart.getObject()),_lblend.getObject(),_lblpricex.getObject(),_lblpricevat.getObject(),_lblpriceinc.getObject(),(Object)(_rs.GetString("SupplierID")),(Object)(_rs.GetString("id"))})));
 }
;
_rs.Close();
 } 
       catch (Exception e41) {
			ba.setLastException(e41);
anywheresoftware.b4a.keywords.Common.LogImpl("3172425253",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// This runs after the catch, so it is applied even when the query fails.
_tblbuyergroup.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Fills the transaction table with an opening-balance row, then one row per source document with a
 * running balance.
 */
public String  _poplinestranses() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
double _balance = 0;
double _dr = 0;
double _cr = 0;
anywheresoftware.b4a.objects.collections.List _d = null;
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_balance = 0;
_dr = 0;
_cr = 0;
try {
// opening balance: all movements before the user's start date
_balance = _functions._checkdouble(_main._sqdb.ExecQuerySingleResult2("Select sum(DRAmount)-sum(CRAmount) As tot from clinventorytransactions , clusers where fdate < clusers.startdate and AccountCode=? and clusers.id="+BA.NumberToString(_main._csuserid),anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_csidcodeinvent)})),0);
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
// If the opening-balance query throws, the error is not logged and the balance starts from zero.
_balance = 0.00;
 };
_tbltranses.getItems().Clear();
_d = new anywheresoftware.b4a.objects.collections.List();
_d.Initialize();
_d.Add(_main._cscurrentperiod);
_d.Add(_main._csshopid);
_d.Add(_csidcodeinvent);
try {
// The opening row is added before the loop, so it always comes first, even when there are no
// movements.
_tbltranses.getItems().Add((Object[])((Object)(new Object[]{(Object)(""),(Object)("Opening Balance"),(Object)(""),(Object)(""),(Object)(""),(Object)(_balance)})));
// The window is [startdate, enddate) for the current user. The opening query uses fdate <
// startdate, so no movement is counted twice.
_rs = _main._sqdb.ExecQuery2("SELECT SourceDocRef, TransDescription, FDate, Sum(DRAmount) AS DR, Sum(CRAmount) AS CR FROM clinventorytransactions ,clusers WHERE Fdate >= clusers.startdate and Fdate < clusers.enddate AND clusers.id="+BA.NumberToString(_main._csuserid)+" AND AccountCode=? GROUP BY SourceDocRef ORDER BY FDate ;  ",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_csidcodeinvent)}));
while (_rs.NextRow()) {
// running balance per document
_balance = _balance+(double)(Double.parseDouble(_rs.GetString("DR")))-(double)(Double.parseDouble(_rs.GetString("CR")));
_tbltranses.getItems().Add((Object[])((Object)(new Object[]{(Object)(_rs.GetString("SourceDocRef")),(Object)(_rs.GetString("TransDescription")),(Object)(_rs.GetString("FDate")),(Object)(_rs.GetString("DR")),(Object)(_rs.GetString("CR")),(Object)(_functions._checkmoney(BA.NumberToString(_balance)))})));
 }
;
_rs.Close();
 } 
       catch (Exception e31) {
			ba.setLastException(e31);
anywheresoftware.b4a.keywords.Common.LogImpl("3172556343",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Refills the loyalty table with the loyalty specials whose catid matches the current item code,
 * with every cell shown in blue.
 */
public String  _poployalty() throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lblshopname = null;
anywheresoftware.b4j.objects.LabelWrapper _lblstart = null;
anywheresoftware.b4j.objects.LabelWrapper _lblend = null;
anywheresoftware.b4j.objects.LabelWrapper _lblfactor = null;
anywheresoftware.b4j.objects.LabelWrapper _lbltype = null;
anywheresoftware.b4j.objects.LabelWrapper _lblday = null;
anywheresoftware.b4j.objects.LabelWrapper _lblmonth = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
_lblshopname = new anywheresoftware.b4j.objects.LabelWrapper();
_lblstart = new anywheresoftware.b4j.objects.LabelWrapper();
_lblend = new anywheresoftware.b4j.objects.LabelWrapper();
_lblfactor = new anywheresoftware.b4j.objects.LabelWrapper();
_lbltype = new anywheresoftware.b4j.objects.LabelWrapper();
_lblday = new anywheresoftware.b4j.objects.LabelWrapper();
_lblmonth = new anywheresoftware.b4j.objects.LabelWrapper();
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tblloyalty.getItems().Clear();
try {
_rs = _main._sqdb.ExecQuery2("SELECT * from clinventoryloyaltyspecials where catid like ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_csidcodeinvent)}));
while (_rs.NextRow()) {
_lblshopname.Initialize(ba,"");
_lblshopname.setText(_rs.GetString("ShopName"));
_lblshopname.setStyle("-fx-text-fill: Blue;");
_lblstart.Initialize(ba,"");
_lblstart.setText(_rs.GetString("StartDate"));
_lblstart.setStyle("-fx-text-fill: Blue;");
_lblend.Initialize(ba,"");
_lblend.setText(_rs.GetString("Enddate"));
_lblend.setStyle("-fx-text-fill: Blue;");
_lblfactor.Initialize(ba,"");
_lblfactor.setText(_functions._checknull(_rs.GetString("Factor"),BA.NumberToString(0)));
_lblfactor.setStyle("-fx-text-fill: Blue;");
_lbltype.Initialize(ba,"");
_lbltype.setText(_rs.GetString("Loyaltytype"));
_lbltype.setStyle("-fx-text-fill: Blue;");
_lblday.Initialize(ba,"");
_lblday.setText(_rs.GetString("DayofWeek"));
_lblday.setStyle("-fx-text-fill: Blue;");
_lblmonth.Initialize(ba,"");
_lblmonth.setText(_rs.GetString("MonthofYear"));
_lblmonth.setStyle("-fx-text-fill: Blue;");
// The column order here is shop, type, day, month, start, end, factor, then ShopID and id. This is
// not the order in which the labels are filled.
_tblloyalty.getItems().Add((Object[])((Object)(new Object[]{_lblshopname.getObject(),_lbltype.getObject(),_lblday.getObject(),_lblmonth.getObject(),_lblstart.getObject(),_lblend.getObject(),_lblfactor.getObject(),(Object)(_rs.GetString("ShopID")),(Object)(_rs.GetString("id"))})));
 }
;
_rs.Close();
 } 
       catch (Exception e39) {
			ba.setLastException(e39);
anywheresoftware.b4a.keywords.Common.LogImpl("3174063664",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_tblloyalty.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
