/*
 * Keeps a table of driver codes: it lists the drivers, lets the user add, edit or delete a code,
 * and shows the processed driver sheets of the chosen driver along with the delivery lines of a
 * chosen sheet. _initialize must run first, because it creates ba, loads the layout and sets the
 * table name. After that, a selection in tblmain sets _csid, and _ccpopselected loads that record
 * and calls _poprecons. A selection in tblrecons sets _csidrecon, which feeds
 * _ccpopselectedtbllines and the five document buttons. Those buttons write a PDF blob of that
 * sheet to a file and open it. Key events on tbllines are hooked by reflection and give Ctrl+S
 * saving and back-quote invoice printing.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;

/**
 * Implements BA.SubDelegator so the runtime can call subs by name through callSub, where only
 * PNL_RESIZE is matched.
 */
public class frmdrivers extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded by reflection once and then shared by every instance of
     * this class.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Builds ba only on the first call, then resets all fields through class_globals; _initialize
     * calls this before it touches any view field.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmdrivers", this);
            // The first instance fills htSubs from its ba, and later instances reuse the same map
            // instead of scanning the class again.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // The fields are reset by reflection when BA.isShellModeRuntimeCheck holds; otherwise they
        // are reset by raising class_globals through ba.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4ja.example.frmdrivers.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
/**
 * Root pane; _initialize loads the frmDrivers layout into it.
 */
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
/**
 * Row index last selected in tblmain; it stays -1 until a row is chosen, and _tblmain_mouseclicked
 * does nothing while it is -1.
 */
public long _csindexshop = 0L;
/**
 * Name shown in the delete prompt; it is taken from column 1 of tblmain or copied from _csfindval
 * by _refreshdata.
 */
public String _csname = "";
/**
 * Id of the open record in _cstable; 0 means no record, and _refreshdata then falls back to the
 * stored active record.
 */
public long _csid = 0L;
/**
 * True after Add, so the next save inserts a row instead of updating the one at _csid;
 * _ccpopselected sets it back to false.
 */
public boolean _recinsert = false;
public String _cstable = "";
/**
 * Code text captured at save time; _refreshdata writes it back into the find box and into _csname.
 */
public String _csfindval = "";
/**
 * Section name passed to _functions._confirm and _main._sec._getall; set to "Drivers" in
 * _class_globals.
 */
public String _csformsec = "";
public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndelete = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _content = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _code = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblrecons = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbllines = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnrouting = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndriversheet = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnspecialitems = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndispach = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncollect = null;
/**
 * Row index selected in tblrecons, or -1 when none is selected.
 */
public long _csreconsrowid = 0L;
public long _cslinesrowid = 0L;
/**
 * Id read from index 15 of the selected tbllines row.
 */
public long _csidlines = 0L;
/**
 * Id of the driver sheet whose lines are shown and whose PDFs the document buttons open;
 * _poprecons resets it to 0.
 */
public long _csidrecon = 0L;
/**
 * Last cell selected in tbllines; _ccpopselectedtbllines sets the row and column to -1, and the
 * back-quote handler reads them.
 */
public int _growindex = 0;
public int _gcolindex = 0;
public Object _gcell = null;
/**
 * True while Control is held down on tbllines, so that pressing S saves.
 */
public boolean _ctrlhooked = false;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlt = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnld = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlb = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Appends one 16-slot row to tbllines, and the slots must line up with the 16 columns set in
 * _ccpopselectedtbllines. The tags are read before the Add, so when three rows are present each
 * label gets 2 while the new row lands at index 3.
 */
public String  _addrow(String _rowid,String _customername,String _typeofsale,String _totaldue,String _totaldueNow,String _reference,String _invoicetotal,String _receiptnumber,String _returnnumber) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lblref = null;
anywheresoftware.b4j.objects.LabelWrapper _lblreceipt = null;
anywheresoftware.b4j.objects.LabelWrapper _lblreturn = null;
Object[] _rowdata = null;
_lblref = new anywheresoftware.b4j.objects.LabelWrapper();
_lblref.Initialize(ba,"");
_lblref.setStyle("-fx-text-fill: Blue;");
_lblref.setText(_reference);
_lblref.setTag((Object)(_tbllines.getItems().getSize()-1));
_lblreceipt = new anywheresoftware.b4j.objects.LabelWrapper();
_lblreceipt.Initialize(ba,"");
_lblreceipt.setText(_receiptnumber);
_lblreceipt.setTag((Object)(_tbllines.getItems().getSize()-1));
_lblreturn = new anywheresoftware.b4j.objects.LabelWrapper();
_lblreturn.Initialize(ba,"");
_lblreturn.setStyle("-fx-text-fill: Blue;");
_lblreturn.setText(_returnnumber);
_lblreturn.setTag((Object)(_tbllines.getItems().getSize()-1));
// Slots 0-7 are the visible values, with Labels at 4, 6 and 7. Slots 8-14 are blank fillers for
// the hidden columns. Slot 15 holds the line id that _tbllines_selectedrowchanged parses.
_rowdata = new Object[]{(Object)(_customername),(Object)(_typeofsale),(Object)(_totaldue),(Object)(_totaldueNow),(Object)(_lblref.getObject()),(Object)(_invoicetotal),(Object)(_lblreceipt.getObject()),(Object)(_lblreturn.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(_rowid)};
_tbllines.getItems().Add((Object)(_rowdata));
return "";
}
/**
 * Switches to insert mode and empties the code field, so the next save creates a new row.
 */
public String  _btnadd_action() throws Exception{
_recinsert = __c.True;
_btnsave.setEnabled(__c.True);
_code.RequestFocus();
_cleardata();
return "";
}
/**
 * Fetches the CollectSheet blob of sheet _csidrecon, writes it to PacklistCollect.pdf in the app
 * folder and opens it. When no row matches, nothing happens; any exception is only logged.
 */
public String  _btncollect_action() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
byte[] _btpacklst = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
try { _rs = _main._sqdb.ExecQuery("select CollectSheet as TheFile from tbldriversheets where id="+BA.NumberToString(_csidrecon));
if (_rs.NextRow()) {
_btpacklst = _rs.GetBlob("TheFile");
// The false flag means no append, so each click overwrites the previous copy of the file.
_out = __c.File.OpenOutput(__c.File.getDirApp(),"PacklistCollect.pdf",__c.False);
_out.WriteBytes(_btpacklst,(int) (0),_btpacklst.length);
_out.Close();
_fx.ShowExternalDocument(__c.File.GetUri(__c.File.getDirApp(),"PacklistCollect.pdf"));
 };
_rs.Close();
} 
       catch (Exception e17) {
			ba.setLastException(e17);
__c.LogImpl("3122880013",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Allows a delete only when the driver has no rows in tbldriversheets; if the count query fails,
 * the count is taken as 0.
 */
public String  _btndelete_action() throws Exception{
boolean _myres = false;
frmdialog _msg = null;
long _reconciledtrips = 0L;
anywheresoftware.b4a.objects.collections.Map _data = null;
_msg = new frmdialog();
_reconciledtrips = 0L;
// The single result is parsed through Double, so both "3" and "3.0" give 3.
try { _reconciledtrips = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select count(id) as tot from tbldriversheets  where driverid="+BA.NumberToString(_csid))));
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
_reconciledtrips = (long) (0);
 };
if (_reconciledtrips==0) { 
_msg._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csname+"?","l");
_myres = BA.ObjectToBoolean(_msg._show());
if (_myres) { 
// When the Confirm flag of the delete rights is "Yes", the extra _functions._confirm check must
// also pass, or the method returns with nothing deleted.
if (_main._sec._redelete.Get((Object)("Confirm")).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==__c.False) { 
if (true) return "";
 };
 };
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.Initialize();
_data.Put((Object)("id"),(Object)(_csid));
_dbutils._deleterecord(_cstable,_data,"Base");
// Clearing _csid and storing it as the active record keeps _refreshdata from reopening the deleted
// row.
_csid = (long) (0);
_functions._updateactiverecord("frmDrivers",_csid);
};
// Runs whether the user answered yes or no, but only in the branch where the driver has no sheets.
_refreshdata();
 }else {
_msg._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("There are Driver Sheet for this Driver, you cannot delete it"),"l");
BA.ObjectToBoolean(_msg._show());
 };
return "";
}
/**
 * Same flow as _btncollect_action, but it reads the Packlist column into Packlist.pdf.
 */
public String  _btndispach_action() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
byte[] _btpacklst = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
try { _rs = _main._sqdb.ExecQuery("select Packlist as TheFile from tbldriversheets where id="+BA.NumberToString(_csidrecon));
if (_rs.NextRow()) {
_btpacklst = _rs.GetBlob("TheFile");
_out = __c.File.OpenOutput(__c.File.getDirApp(),"Packlist.pdf",__c.False);
_out.WriteBytes(_btpacklst,(int) (0),_btpacklst.length);
_out.Close();
_fx.ShowExternalDocument(__c.File.GetUri(__c.File.getDirApp(),"Packlist.pdf"));
 };
_rs.Close();
} 
       catch (Exception e17) {
			ba.setLastException(e17);
__c.LogImpl("3122945549",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Same flow as _btncollect_action, but it reads the DriverSheet column into DriverSheet.pdf.
 */
public String  _btndriversheet_action() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
byte[] _btpacklst = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
try { _rs = _main._sqdb.ExecQuery("select DriverSheet as TheFile from tbldriversheets where id="+BA.NumberToString(_csidrecon));
if (_rs.NextRow()) {
_btpacklst = _rs.GetBlob("TheFile");
_out = __c.File.OpenOutput(__c.File.getDirApp(),"DriverSheet.pdf",__c.False);
_out.WriteBytes(_btpacklst,(int) (0),_btpacklst.length);
_out.Close();
_fx.ShowExternalDocument(__c.File.GetUri(__c.File.getDirApp(),"DriverSheet.pdf"));
 };
_rs.Close();
} 
       catch (Exception e17) {
			ba.setLastException(e17);
__c.LogImpl("3123076621",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Same flow as _btncollect_action, but it reads the Routsheet column into Routing.pdf.
 */
public String  _btnrouting_action() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
byte[] _btpacklst = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
try { _rs = _main._sqdb.ExecQuery("select Routsheet as TheFile from tbldriversheets where id="+BA.NumberToString(_csidrecon));
if (_rs.NextRow()) {
_btpacklst = _rs.GetBlob("TheFile");
_out = __c.File.OpenOutput(__c.File.getDirApp(),"Routing.pdf",__c.False);
_out.WriteBytes(_btpacklst,(int) (0),_btpacklst.length);
_out.Close();
_fx.ShowExternalDocument(__c.File.GetUri(__c.File.getDirApp(),"Routing.pdf"));
 };
_rs.Close();
} 
       catch (Exception e17) {
			ba.setLastException(e17);
__c.LogImpl("3123142157",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Writes the code field to _cstable. It updates the row at _csid, or inserts a new row when
 * _recinsert is true.
 */
public String  _btnsave_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _data = null;
anywheresoftware.b4a.objects.collections.Map _clean = null;
anywheresoftware.b4a.objects.collections.Map _cond = null;
if (_main._sec._reedit.Get((Object)("Confirm")).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==__c.False) { 
if (true) return "";
 };
 };
_lblfeedback.setText("Saving Document");
_csfindval = _code.getText();
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.Initialize();
// The value stored under "code" comes from _functions._checktextchanges(_code). After that,
// _trimmapofnulls decides whether anything is left to write.
_data.Put((Object)("code"),(Object)(_functions._checktextchanges(_code)));
_clean = _functions._trimmapofnulls(_data);
_cond = new anywheresoftware.b4a.objects.collections.Map();
_cond.Initialize();
_cond.Put((Object)("id"),(Object)(_csid));
// When the trimmed map is empty, no database call is made, but the feedback text and the timer are
// still set.
if (_clean.getSize()>0) { 
if (_recinsert==__c.False) { 
_dbutils._updaterecord2(_cstable,_clean,_cond);
// Reloading the record also resets _recinsert and re-enables the buttons.
_ccpopselected();
 }else {
_dbutils._insertsingle(_cstable,_clean,__c.True);
// The new id is taken as the highest id in the table right after the insert. _refreshdata then
// finds _csid > 0 and reopens that record.
_csid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from "+_cstable)));
_functions._updateactiverecord("frmDrivers",_csid);
_refreshdata();
 };
 };
// clears the feedback label after four seconds
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
_updatesavelabel.setEnabled(__c.True);
return "";
}
/**
 * Same flow as _btncollect_action, but it reads the SpecialPackList column into
 * SpecialPackList.pdf.
 */
public String  _btnspecialitems_action() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
byte[] _btpacklst = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
try { _rs = _main._sqdb.ExecQuery("select SpecialPackList as TheFile from tbldriversheets where id="+BA.NumberToString(_csidrecon));
if (_rs.NextRow()) {
_btpacklst = _rs.GetBlob("TheFile");
_out = __c.File.OpenOutput(__c.File.getDirApp(),"SpecialPackList.pdf",__c.False);
_out.WriteBytes(_btpacklst,(int) (0),_btpacklst.length);
_out.Close();
_fx.ShowExternalDocument(__c.File.GetUri(__c.File.getDirApp(),"SpecialPackList.pdf"));
 };
_rs.Close();
} 
       catch (Exception e17) {
			ba.setLastException(e17);
__c.LogImpl("3123011085",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Loads the record at _csid into the form, shows the buttons that the user's rights allow, and
 * then lists its driver sheets. Any exception skips the remaining steps and logs only a fixed
 * text.
 */
public String  _ccpopselected() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _param = null;
try { _functions._updateactiverecord("frmDrivers",_csid);
_param = new anywheresoftware.b4a.objects.collections.List();
_param.Initialize();
_param.Add((Object)(_csid));
// The id is bound as a parameter; the table name is joined into the text.
_rs = _main._sqdb.ExecQuery2("select * from "+_cstable+" where id=?",_param);
while (_rs.NextRow()) {
_code.setText(_rs.GetString("Code"));
_code.setTag((Object)(_rs.GetString("Code")));
// All three buttons are hidden first, so each rights tier below only turns on what it allows.
_btndelete.setVisible(__c.False);
_btnadd.setVisible(__c.False);
_btnsave.setVisible(__c.False);
// record owner, then shop, then group permissions decide which buttons are shown
if ((_rs.GetString("userid")).equals(BA.NumberToString(_main._csuserid))) { 
if (_main._sec._readd.Get((Object)("User")).equals((Object)("Yes"))) { 
_btnadd.setVisible(__c.True);
 };
if (_main._sec._reedit.Get((Object)("User")).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);
 };
if (_main._sec._redelete.Get((Object)("User")).equals((Object)("Yes"))) { 
_btndelete.setVisible(__c.True);
 };
 }else if((_rs.GetString("shopid")).equals(BA.NumberToString(_main._csshopid))) { 
if (_main._sec._readd.Get((Object)("Shop")).equals((Object)("Yes"))) { 
_btnadd.setVisible(__c.True);
 };
if (_main._sec._reedit.Get((Object)("Shop")).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);
 };
if (_main._sec._redelete.Get((Object)("Shop")).equals((Object)("Yes"))) { 
_btndelete.setVisible(__c.True);
 };
 }else {
if (_main._sec._readd.Get((Object)("Group")).equals((Object)("Yes"))) { 
_btnadd.setVisible(__c.True);
 };
if (_main._sec._reedit.Get((Object)("Group")).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);
 };
if (_main._sec._redelete.Get((Object)("Group")).equals((Object)("Yes"))) { 
_btndelete.setVisible(__c.True);
 };
 };
 }
;
_rs.Close();
// Once a record is open, the next save is an update.
_recinsert = __c.False;
_btndelete.setEnabled(__c.True);
_btnadd.setEnabled(__c.True);
_btnsave.setEnabled(__c.True);
_poprecons();
} 
       catch (Exception e50) {
			ba.setLastException(e50);
__c.LogImpl("3122748968","opps",0);
 };
return "";
}
/**
 * Fills tbllines with the lines of sheet _csidrecon, joined to routing and sales and ordered by
 * delivery sequence. There are 16 columns: 8 shown and the id last at index 15.
 */
public String  _ccpopselectedtbllines() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _cols = null;
anywheresoftware.b4a.objects.collections.List _param = null;
anywheresoftware.b4a.objects.collections.List _colwidths = null;
int _index = 0;
// Setting -1 marks that no cell is selected in the new list.
_growindex = (int) (-1);
_gcolindex = (int) (-1);
_colwidths = new anywheresoftware.b4a.objects.collections.List();
_colwidths.Initialize();
// The widths line up with the 16 columns below, and the eight widths of 0 hide columns 8-15,
// including the id.
_colwidths.Add((Object)(200));
_colwidths.Add((Object)(60));
_colwidths.Add((Object)(70));
_colwidths.Add((Object)(80));
_colwidths.Add((Object)(110));
_colwidths.Add((Object)(70));
_colwidths.Add((Object)(110));
_colwidths.Add((Object)(110));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_param = new anywheresoftware.b4a.objects.collections.List();
_param.Initialize();
_param.Add((Object)(_csidrecon));
// The table is cleared before the query, so a failed query leaves it empty.
try { _tbllines.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("SELECT tbldriversheetslines.id, tblsales.CustomerName, tblsales.TypeOfSale, tbldriversheetslines.TotalDue, tbldriversheetslines.TotalDueNow, tblsales.Reference, tbldriversheetslines.InvoiceTotal, tbldriversheetslines.RecieptNumber, tbldriversheetslines.ReturnNumber, tblrouting.DelSequence FROM (tbldriversheetslines INNER JOIN tblrouting ON tbldriversheetslines.AssignedID = tblrouting.id) INNER JOIN tblsales ON tblrouting.salesID = tblsales.id WHERE (((tbldriversheetslines.drivertripsid)=?)) ORDER BY tblrouting.DelSequence;",_param);
_cols = new anywheresoftware.b4a.objects.collections.List();
_cols.Initialize();
_cols.Add((Object)(_main._lt._dot("Customer")));
_cols.Add((Object)(_main._lt._dot("C/A")));
_cols.Add((Object)(_main._lt._dot("Due")));
_cols.Add((Object)(_main._lt._dot("Today")));
_cols.Add((Object)(_main._lt._dot("Invoice No")));
_cols.Add((Object)(_main._lt._dot("Invoice")));
_cols.Add((Object)(_main._lt._dot("Cash In")));
_cols.Add((Object)(_main._lt._dot("Return")));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)(""));
_cols.Add((Object)("id"));
_tbllines.SetColumns(_cols);
{
final int step39 = 1;
final int limit39 = (int) (_colwidths.getSize()-1);
_index = (int) (0) ;
for (;_index <= limit39 ;_index = _index + step39 ) {
_tbllines.SetColumnWidth(_index,BA.ObjectToNumber(_colwidths.Get(_index)));
_tbllines.SetColumnSortable(_index,__c.False);
// a width of zero hides the column
if (0==BA.ObjectToNumber(_colwidths.Get(_index))) { 
_tbllines.SetColumnVisible(_index,__c.False);
 }else {
_tbllines.SetColumnVisible(_index,__c.True);
 };
 }
};
while (_rs.NextRow()) {
// DelSequence is used only for ordering and is not passed on to the row.
_addrow(_rs.GetString("id"),_rs.GetString("CustomerName"),_rs.GetString("TypeOfSale"),_rs.GetString("TotalDue"),_rs.GetString("TotalDueNow"),_rs.GetString("Reference"),_rs.GetString("InvoiceTotal"),_rs.GetString("RecieptNumber"),_rs.GetString("ReturnNumber"));
 }
;
_rs.Close();
} 
       catch (Exception e18) {
			ba.setLastException(e18);
__c.LogImpl("3123273298",BA.ObjectToString(__c.LastException(ba)),0);
 };
// Single-cell selection lets _tbllines_selectedcellchanged report the row and column that the
// back-quote handler uses.
_tbllines.setSingleCellSelection(__c.True);
return "";
}
/**
 * Gives every field its start value. The -1 on _csindexshop, _csreconsrowid and _cslinesrowid
 * means no row is selected yet.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
_csindexshop = (long) (-1);
_csname = "";
_csid = 0L;
_recinsert = false;
_cstable = "";
_csfindval = "";
_csformsec = "Drivers";
_updatesavelabel = new anywheresoftware.b4a.objects.Timer();
_tblmain = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnadd = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndelete = new anywheresoftware.b4j.objects.ButtonWrapper();
_txtfind = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_content = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_code = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tblrecons = new anywheresoftware.b4j.objects.TableViewWrapper();
_tbllines = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnrouting = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndriversheet = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnspecialitems = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndispach = new anywheresoftware.b4j.objects.ButtonWrapper();
_btncollect = new anywheresoftware.b4j.objects.ButtonWrapper();
_csreconsrowid = (long) (-1);
_cslinesrowid = (long) (-1);
_csidlines = 0L;
_csidrecon = 0L;
_growindex = 0;
_gcolindex = 0;
_gcell = new Object();
_ctrlhooked = __c.False;
_pnlt = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnld = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnlb = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
return "";
}
/**
 * Both the text and the tag are emptied, so the field holds no value from the previous record.
 */
public String  _cleardata() throws Exception{
_code.setText("");
_code.setTag((Object)(""));
return "";
}
/**
 * Passes only the pnlb, pnld and pnlt panels to _dosublang.
 */
public String  _dolang() throws Exception{
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnlb.getObject())));
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnld.getObject())));
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnlt.getObject())));
return "";
}
/**
 * Walks every node under the pane and passes button and label captions through _main._lt._dot.
 * Nested panes are handled again by the recursive call.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnltemp) throws Exception{
BA.IterableList _list1 = null;
LabelWrapper _mylabel = null;
ButtonWrapper _mybutton = null;
NodeWrapper.ConcreteNodeWrapper _mynodes = null;
int _x = 0;
_list1 = _pnltemp.GetAllViewsRecursive();
{
final int step4 = 1;
final int limit4 = (int) (_list1.getSize()-1);
_x = (int) (0) ;
for (;_x <= limit4 ;_x = _x + step4 ) {
_mynodes = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node)(_list1.Get(_x)));
// The three checks are independent ifs, so each node is tested against Pane, Button and Label in
// turn.
if (_mynodes.getObjectOrNull() instanceof Pane) { 
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_mynodes.getObject())));
 };
if (_mynodes.getObjectOrNull() instanceof Button) { 
_mybutton = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_mynodes.getObject()));
_mybutton.setText(_main._lt._dot(_mybutton.getText()));
 };
if (_mynodes.getObjectOrNull() instanceof Label) { 
_mylabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_mynodes.getObject()));
// labels tagged "s" keep their text untranslated
if ((_mylabel.getTag()).equals((Object)("s"))==__c.False) { 
_mylabel.setText(_main._lt._dot(_mylabel.getText()));
 };
 };
 }
};
return "";
}
/**
 * Order matters here: innerInitialize creates ba, the layout is loaded into _pnl, and only then
 * are views, the key hook and captions set up.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.agraham.reflection.Reflection _cls = null;
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmDrivers");
_recinsert = __c.False;
_cstable = "cldrivers";
// Case 1 hides only Delete, and case 2 hides all three buttons. Any unmatched rights string falls
// to default, which acts like read only.
switch (BA.switchObjectToInt(_main._sec._bo_drivers_form,"Full Access (Add, Modify, Delete and Process)","Add Modify Only","Read Only Access")) {
case 0:
 break;
case 1:
_btndelete.setVisible(__c.False);
 break;
case 2:
_btnadd.setVisible(__c.False);
_btndelete.setVisible(__c.False);
_btnsave.setVisible(__c.False);
 break;
default:
_btnadd.setVisible(__c.False);
_btndelete.setVisible(__c.False);
_btnsave.setVisible(__c.False);
 break;
 }
;
// Hooks every key event of tbllines by reflection under the prefix tblLinesEvent, which is handled
// by _tbllinesevent_event.
_cls = new anywheresoftware.b4j.agraham.reflection.Reflection();
_cls.Target = (Object)(_tbllines.getObject());
_cls.AddEventHandler(ba,"tblLinesEvent","javafx.scene.input.KeyEvent.ANY");
_dolang();
return "";
}
/**
 * Keeps _pnlmain the same size as the root pane; it is reached through callSub.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Lists the sheets of driver _csid where processed=2, with the highest Reference first. The column
 * headers come from the query's column names passed through _main._lt._dot.
 */
public String  _poprecons() throws Exception{
anywheresoftware.b4a.objects.collections.List _colwidths = null;
int _index = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _cols = null;
Object[] _rowdata = null;
_colwidths = new anywheresoftware.b4a.objects.collections.List();
_colwidths.Initialize();
// A width of 0 hides the id column, while the id stays at index 0 for
// _tblrecons_selectedrowchanged.
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(120));
_colwidths.Add((Object)(156));
try { _tblrecons.getItems().Clear();
_rs = _main._sqdb.ExecQuery("SELECT id,Reference,F_Date FROM tbldriversheets WHERE processed=2 And driverid="+BA.NumberToString(_csid)+" ORDER BY Reference DESC");
_cols = new anywheresoftware.b4a.objects.collections.List();
_cols.Initialize();
{
final int step9 = 1;
final int limit9 = (int) (_rs.getColumnCount()-1);
_index = (int) (0) ;
for (;_index <= limit9 ;_index = _index + step9 ) {
_cols.Add((Object)(_main._lt._dot(_rs.GetColumnName(_index))));
 }
};
_tblrecons.SetColumns(_cols);
{
final int step13 = 1;
final int limit13 = (int) (_colwidths.getSize()-1);
_index = (int) (0) ;
for (;_index <= limit13 ;_index = _index + step13 ) {
_tblrecons.SetColumnWidth(_index,BA.ObjectToNumber(_colwidths.Get(_index)));
if (0==BA.ObjectToNumber(_colwidths.Get(_index))) { 
_tblrecons.SetColumnVisible(_index,__c.False);
 }else {
_tblrecons.SetColumnVisible(_index,__c.True);
 };
 }
};
while (_rs.NextRow()) {
// The array is sized by the column count, which is 3 for this query, and the placeholders below
// are all overwritten.
_rowdata = new Object[(int) (_rs.getColumnCount())];
{
int d0 = _rowdata.length;
for (int i0 = 0;i0 < d0;i0++) {
_rowdata[i0] = new Object();
}
}
;
_rowdata[(int) (0)] = (Object)(_rs.GetString("id"));
_rowdata[(int) (1)] = (Object)(_rs.GetString("Reference"));
// Column 2 is F_Date, read by position.
_rowdata[(int) (2)] = (Object)(_rs.GetString2((int) (2)));
_tblrecons.getItems().Add((Object)(_rowdata));
 }
;
_rs.Close();
} 
       catch (Exception e52) {
			ba.setLastException(e52);
__c.LogImpl("3122814498",BA.ObjectToString(__c.LastException(ba)),0);
 };
// A new driver starts with no sheet chosen, so the lines are cleared and _csidrecon goes back to 0
// until a sheet row is clicked.
_tbllines.getItems().Clear();
_csreconsrowid = (long) (-1);
_csidrecon = (long) (0);
return "";
}
/**
 * Reloads the driver list, resets the button states and reopens a record. It uses _csid if set,
 * and otherwise the active record stored for frmDrivers.
 */
public String  _refreshdata() throws Exception{
anywheresoftware.b4a.objects.collections.List _colwidths = null;
_colwidths = new anywheresoftware.b4a.objects.collections.List();
_colwidths.Initialize();
// The hidden id column 0 is what _tblmain_mouseclicked parses, and column 1 is the driver code.
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(169));
_functions._filltable("Select id,Code as Driver from "+_cstable+" order by Driver",_tblmain,_colwidths,(long) (0));
_btndelete.setEnabled(__c.False);
_btnadd.setEnabled(__c.True);
_btnsave.setEnabled(__c.False);
// Clearing first means the next assignment differs from the current text whenever _csfindval is
// not empty, so the text-changed handler can search again.
_txtfind.setText("");
_txtfind.setText(_csfindval);
_csname = _csfindval;
// _main._sec._getall is called with this form's section before _readd is read below.
_main._sec._getall(_csformsec);
// Here only the User tier decides whether Add is shown; _ccpopselected applies all three tiers
// once a record loads.
if (_main._sec._readd.Get((Object)("User")).equals((Object)("Yes"))) { 
_btnadd.setVisible(__c.True);
 }else {
_btnadd.setVisible(__c.False);
 };
if (_csid>0) { 
_ccpopselected();
if (true) return "";
 };
// otherwise reopen the record that was last active on this form
try { if (BA.ObjectToNumber(_main._currec.Get((Object)("frmDrivers")))>0) { 
// The stored value is used only when it is above 0; a lookup failure is logged and leaves the form
// with no record.
_csid = BA.ObjectToLongNumber(_main._currec.Get((Object)("frmDrivers")));
_ccpopselected();
 };
 } 
       catch (Exception e15) {
			ba.setLastException(e15);
__c.LogImpl("3122224669",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Keeps the latest cell for the key handler.
 */
public String  _tbllines_selectedcellchanged(int _row,int _col,Object _cell) throws Exception{
int _hooked = 0;
if (_growindex!=_row) { 
_hooked = 1;};
_growindex = _row;
_gcolindex = _col;
_gcell = _cell;
return "";
}
public String  _tbllines_selectedrowchanged(int _row,Object[] _rowdata) throws Exception{
// A cleared selection is ignored, so _csidlines keeps the last line id.
if (_tbllines.getSelectedRow()==-1) { 
if (true) return "";};
_cslinesrowid = _row;
if (_cslinesrowid!=-1) { 
// Index 15 is the id slot written by _addrow, parsed through Double.
_csidlines = (long)(Double.parseDouble(BA.ObjectToString(_tbllines.getSelectedRowValues()[(int) (15)])));
 };
return "";
}
/**
 * Reads the key code and event type by reflection from the JavaFX KeyEvent. Control press and
 * release track _ctrlhooked, S saves, and a back-quote release prints an invoice.
 */
public String  _tbllinesevent_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _coderef = "";
String _eventtype = "";
String _code = "";
Object[] _rowitem = null;
LabelWrapper _textobj = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _param = null;
String _reportname = "";
anywheresoftware.b4a.objects.collections.Map _values = null;
String _nameon = "";
try { _r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = _event.getObject();
BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
BA.ObjectToString(_r.RunMethod("getText"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
// Only press and release events are handled; any other key event type matches no case.
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_code,"CONTROL","S")) {
case 0:
_ctrlhooked = __c.True;
 break;
case 1:
// Ctrl+S saves the record
if (_ctrlhooked && _btnsave.getVisible() && _btnsave.getEnabled()) { 
_btnsave_action();};
 break;
}
;
 break;
case 1:
// DELETE, SUBTRACT, INSERT and ADD match cases 0-3, which have no branch, so only CONTROL and
// BACK_QUOTE act.
switch (BA.switchObjectToInt(_code,"DELETE","SUBTRACT","INSERT","ADD","CONTROL","BACK_QUOTE")) {
case 4:
_ctrlhooked = __c.False;
 break;
case 5:
// on the reference column the sales invoice of the selected line is printed
if (_gcolindex==4) { 
// If no cell has been chosen since the lines were loaded, _growindex is -1, and the failing Get is
// caught and logged by the outer try.
_rowitem = (Object[])(_tbllines.getItems().Get(_growindex));
// Slot 4 holds the Label built in _addrow, so its text is the reference.
_textobj = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_rowitem[4]));
_coderef = _textobj.getText();
_values = new anywheresoftware.b4a.objects.collections.Map();
_values.Initialize();
try { _param = new anywheresoftware.b4a.objects.collections.List();
_param.Initialize();
_param.Add((Object)(_coderef));
// The reference is passed to LIKE without added wildcards, so only its own wildcard characters
// widen the match.
_rs = _main._sqdb.ExecQuery2("select * from tblsales where Reference like ?",_param);
if (_rs.NextRow()) { 
_values.Put((Object)("RefId"),(Object)(_textobj.getText()));
// A Customer of "0" selects the invoice name with "Cash" appended. No match or a query error uses
// the plain name.
if ((_rs.GetString("Customer")).equals(BA.NumberToString(0))) { 
_reportname = _main._cssalesinvoicename+"Cash";
 }else {
_reportname = _main._cssalesinvoicename;
 };
 }else {
_values.Put((Object)("RefId"),(Object)(_coderef));
_reportname = _main._cssalesinvoicename;
 };
 } 
       catch (Exception e71) {
			ba.setLastException(e71);
_values.Put((Object)("RefId"),(Object)(_coderef));
_reportname = _main._cssalesinvoicename;
 };
// Falls back to an interest of 0 when the tblversion value cannot be read or parsed.
try { _values.Put((Object)("interest"),(Object)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select AccountsPer from tblversion"))));
 } 
       catch (Exception e75) {
			ba.setLastException(e75);
_values.Put((Object)("interest"),(Object)(0));
 };
_nameon = "";
_nameon = _functions._gettodaysdate();
// Drops dashes, dots, spaces and colons, so a value such as "12-34 56:78" becomes "12345678".
_nameon = _nameon.replace("-","").replace(".","").replace(" ","").replace(":","");
_functions._printreport(_reportname,__c.True,_values,_nameon,"PDF");
 };
 break;
}
;
 break;
}
;
 } 
       catch (Exception e87) {
			ba.setLastException(e87);
__c.LogImpl("3123535457",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Opens the selected driver, but only after a row has been selected once. The event argument is
 * never read, so a null from _txtfind_textchanged works.
 */
public String  _tblmain_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
Object[] _rowvalues = null;
try { if (_csindexshop!=-1) { 
_rowvalues = _tblmain.getSelectedRowValues();
_csname = BA.ObjectToString(_rowvalues[(int) (1)]);
_csid = (long)(Double.parseDouble(BA.ObjectToString(_rowvalues[(int) (0)])));
_ccpopselected();
 };
} 
       catch (Exception e9) {
			ba.setLastException(e9);
__c.LogImpl("3122486796",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _tblmain_selectedrowchanged(long _row,Object[] _rowdata) throws Exception{
// A cleared selection is ignored, so _csindexshop keeps the last row.
if (_tblmain.getSelectedRow()==-1) { 
if (true) return "";};
_csindexshop = _row;
return "";
}
/**
 * Takes the sheet id from hidden column 0 into _csidrecon and loads its lines.
 */
public String  _tblrecons_selectedrowchanged(int _row,Object[] _rowdata) throws Exception{
if (_tblrecons.getSelectedRow()==-1) { 
if (true) return "";};
_csreconsrowid = _row;
if (_csreconsrowid!=-1) { 
_csidrecon = (long)(Double.parseDouble(BA.ObjectToString(_tblrecons.getSelectedRowValues()[(int) (0)])));
_ccpopselectedtbllines();
 };
return "";
}
public String  _txtfind_textchanged(String _oldvalue,String _newvalue) throws Exception{
// Searches column 1 of tblmain; when _findintable returns true, the record is opened as if it had
// been clicked.
if (_functions._findintable(_txtfind.getText(),(long) (1),_tblmain,__c.True)) { 
_tblmain_mouseclicked(null);
 };
return "";
}
/**
 * Disables itself so it fires only once per save, then blanks the feedback label with a single
 * space.
 */
public String  _updatetimer_tick() throws Exception{
_updatesavelabel.setEnabled(__c.False);
_lblfeedback.setText(" ");
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored in BA.senderHolder before the sub runs, and args arrive as Numbers
// converted to double. Any other name returns BA.SubDelegator.SubNotFound.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE")) {
return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
}
return BA.SubDelegator.SubNotFound;
}
}
