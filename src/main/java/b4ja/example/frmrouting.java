/*
 * Drives a JavaFX routing screen that moves tblrouting instruction rows between an unplanned list
 * (RoutingStatus 1), a per-vehicle plan (status 2, ordered by DelSequence) and completion (status
 * 3). Selecting a vehicle sets _cscuvehecle and _ccactivesheet, and the grid selection handlers
 * keep the row index fields up to date; the button handlers read these shared fields to pick their
 * row and to scope their SQL. Assign, Remove, Done, Up and Down change the database, call
 * _csresequence to renumber the vehicle's plan, and then rebuild the affected grids from the
 * database. The report buttons print PDFs keyed by the vehicle id, and _btnprocess_action chains
 * posting, printing, storing those PDFs on the vehicle's open driver sheet and closing that sheet.
 * _initialize must run before any handler, since it creates the framework context and the control
 * wrappers and applies the access rules.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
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
 * Subclass of the framework's class base; callSub resolves only PNL_RESIZE by name, and any other
 * name returns BA.SubDelegator.SubNotFound.
 */
public class frmrouting extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static name-to-Method table shared by all instances: the first instance to initialize fills
     * it through loadHtSubs, and later instances reuse the same map instead of scanning the class
     * again.
     */
    public static HashMap<String,Method> htSubs;
	/**
	 * Builds the FxBA context only while ba is still null, so a repeated call on the same instance
	 * keeps the existing context; it then runs the class_globals sub, which creates the control
	 * wrappers and sets the index fields to -1 and the vehicle and sheet ids to 0.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmrouting", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // Both branches run class_globals; which one is taken depends only on the shell-mode check
        // on ba.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", frmrouting.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
	}
 @Override
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	// The sender is stored before dispatch so the called sub can see which object raised the
	// event.
	BA.senderHolder.set(sender);
	// Resize events pass width and height as Number objects, which are converted to double before
	// _pnl_resize is called; any other sub name falls through to SubNotFound.
	if (BA.fastSubCompare(sub, "PNL_RESIZE")) {
		return _pnl_resize(((Number) args[0]).doubleValue(), ((Number) args[1]).doubleValue());
	}
	return BA.SubDelegator.SubNotFound;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.TableViewWrapper _grdunplanned = null;
public anywheresoftware.b4j.objects.TableViewWrapper _grdplanned = null;
public anywheresoftware.b4j.objects.TableViewWrapper _lstvehecles = null;
public anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btnaddvehcle = null;
public anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btnrenameveh = null;
public anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _btndeleteveh = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnviereport = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnassign = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnremove = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnaddinstruction = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndone = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnup = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndown = null;
/**
 * Row index selected in the vehicle table; -1 means none, and rename and delete return early in
 * that case. _popveh resets it to -1.
 */
public int _csindexveh = 0;
/**
 * Selected row in the planned grid, -1 when none; each _popplanedgrids call resets it, so a
 * handler running after a reload sees -1 unless a selection event sets it again.
 */
public int _csindexplanned = 0;
/**
 * Selected row in the unplanned grid, -1 when none; reset by each _popunplanedgrids call.
 */
public int _csindexunplanned = 0;
/**
 * Database id of the selected vehicle, parsed from cell 0 of its row; 0 means no vehicle, and the
 * planned-grid loading, Assign, Up and Down do nothing vehicle-specific while it is 0.
 */
public int _cscuvehecle = 0;
public int _stat = 0;
/**
 * Row to select in the planned grid after a reload, and the value _setrowplanedpos tests to enable
 * Up and Down.
 */
public int _rowplanpos = 0;
/**
 * Unplanned row that Assign acts on, copied from _csindexunplanned.
 */
public int _rowpos = 0;
/**
 * Id of the selected vehicle's driver sheet with processed = 0, looked up on vehicle selection; 0
 * when the lookup fails or no vehicle is selected. Assign writes it into tbldriversheetslines.
 */
public long _ccactivesheet = 0L;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _mnureprintinvoice = null;
public anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _mnueditinstruction = null;
public anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper _mnueditinstructionupplaned = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnpackrep = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnpackrepcollect = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnprocess = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndriversheet = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnpackrepspecial = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnprintdocs = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnauditreportdriversheet = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnundodone = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Builds one planned-grid row from four new Labels in the column order id, instruction, priority,
 * sequence that _popplanedgrids sets up; other handlers read cells back by index (0 and 2), so
 * this order must match. All values arrive as text from the result set.
 */
public String  _addrowgrdplanned(String _lblid,String _lblordernum,String _lblpriority,String _lblsequence,String _lblroutytype) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lblhlocationid = null;
anywheresoftware.b4j.objects.LabelWrapper _hlblordernum = null;
anywheresoftware.b4j.objects.LabelWrapper _hlablpriority = null;
anywheresoftware.b4j.objects.LabelWrapper _hlablsequence = null;
// Adding any planned row enables Remove and Done, so they become usable as soon as the grid holds
// a row.
_btnremove.setEnabled(__c.True);
_btndone.setEnabled(__c.True);
_lblhlocationid = new anywheresoftware.b4j.objects.LabelWrapper();
_lblhlocationid.Initialize(ba,"");
_lblhlocationid.setText(_lblid);
_hlblordernum = new anywheresoftware.b4j.objects.LabelWrapper();
_hlblordernum.Initialize(ba,"");
_hlblordernum.setText(_lblordernum);
_hlablpriority = new anywheresoftware.b4j.objects.LabelWrapper();
_hlablpriority.Initialize(ba,"");
// the instruction cell is coloured by route type
switch (BA.switchObjectToInt(_lblroutytype,BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(1),BA.NumberToString(5))) {
// switchObjectToInt returns the position of the first candidate equal to the route type text,
// tried in the order "2", "3", "1", "5": "2" gives case 0 (orange), "3" case 1 (yellow), "1" case
// 2 (light blue) and "5" case 3 (light green); any other value, for example "6", falls to the
// default black cell with white text.
case 0: {
_hlblordernum.setStyle("-fx-background-color: orange;-fx-text-fill: black; -fx-font-size: 1em;-fx--fx-wrap-text: True; ");
 break; }
case 1: {
_hlblordernum.setStyle("-fx-background-color: yellow;-fx-text-fill: black; -fx-font-size: 1em;-fx--fx-wrap-text: True; ");
 break; }
case 2: {
_hlblordernum.setStyle("-fx-background-color: lightblue ;-fx-text-fill: black; -fx-font-size: 1em;-fx--fx-wrap-text: True; ");
 break; }
case 3: {
_hlblordernum.setStyle("-fx-background-color: lightgreen ;-fx-text-fill: black; -fx-font-size: 1em;-fx--fx-wrap-text: True; ");
 break; }
default: {
_hlblordernum.setStyle("-fx-background-color: black;-fx-text-fill: white; -fx-font-size: 1em;-fx--fx-wrap-text: True; ");
 break; }
}
;
_hlablpriority.setStyle("-fx-text-fill: Blue;");
_hlablpriority.setText(_lblpriority);
_hlablsequence = new anywheresoftware.b4j.objects.LabelWrapper();
_hlablsequence.Initialize(ba,"");
_hlablsequence.setText(_lblsequence);
// The row is an Object[] of raw JavaFX Label nodes; handlers later cast these cells back to Label,
// so every cell added here must stay a Label.
_grdplanned.getItems().Add(new Object[]{(Object)(_lblhlocationid.getObject()),(Object)(_hlblordernum.getObject()),(Object)(_hlablpriority.getObject()),(Object)(_hlablsequence.getObject())});
return "";
}
/**
 * Same row construction as _addrowgrdplanned but with three cells (id, instruction, priority) to
 * match the unplanned grid's columns, and the same route-type colouring of the instruction cell.
 */
public String  _addrowgrdupplanned(String _lblid,String _lblordernum,String _lblpriority,String _lblroutytype) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lblhlocationid = null;
anywheresoftware.b4j.objects.LabelWrapper _hlblordernum = null;
anywheresoftware.b4j.objects.LabelWrapper _hlablpriority = null;
// Any added row enables Assign; _popunplanedgrids disables it first, so it stays off when no
// unplanned rows load.
_btnassign.setEnabled(__c.True);
_lblhlocationid = new anywheresoftware.b4j.objects.LabelWrapper();
_lblhlocationid.Initialize(ba,"");
_lblhlocationid.setText(_lblid);
_hlblordernum = new anywheresoftware.b4j.objects.LabelWrapper();
_hlblordernum.Initialize(ba,"");
_hlblordernum.setText(_lblordernum);
_hlablpriority = new anywheresoftware.b4j.objects.LabelWrapper();
_hlablpriority.Initialize(ba,"");
// the instruction cell is coloured by route type
switch (BA.switchObjectToInt(_lblroutytype,BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(1),BA.NumberToString(5))) {
// Same mapping as in _addrowgrdplanned: "2", "3", "1", "5" select cases 0 to 3, anything else the
// default.
case 0: {
_hlblordernum.setStyle("-fx-background-color: orange;-fx-text-fill: black; -fx-font-size: 1em;-fx--fx-wrap-text: True; ");
 break; }
case 1: {
_hlblordernum.setStyle("-fx-background-color: yellow;-fx-text-fill: black; -fx-font-size: 1em;-fx--fx-wrap-text: True; ");
 break; }
case 2: {
_hlblordernum.setStyle("-fx-background-color: lightblue ;-fx-text-fill: black; -fx-font-size: 1em;-fx--fx-wrap-text: True; ");
 break; }
case 3: {
_hlblordernum.setStyle("-fx-background-color: lightgreen ;-fx-text-fill: black; -fx-font-size: 1em;-fx--fx-wrap-text: True; ");
 break; }
default: {
_hlblordernum.setStyle("-fx-background-color: black;-fx-text-fill: white; -fx-font-size: 1em;-fx--fx-wrap-text: True; ");
 break; }
}
;
_hlablpriority.setStyle("-fx-text-fill: Blue;");
_hlablpriority.setText(_lblpriority);
_grdunplanned.getItems().Add(new Object[]{(Object)(_lblhlocationid.getObject()),(Object)(_hlblordernum.getObject()),(Object)(_hlablpriority.getObject())});
return "";
}
/**
 * Vehicle rows hold the id in cell 0 (a hidden column) and the description in cell 1; selection,
 * rename and delete read those two cells by index.
 */
public String  _addrowveh(String _lblid,String _lblvehecledesc) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _hlabslocationid = null;
anywheresoftware.b4j.objects.LabelWrapper _hlabslocationvehesc = null;
// Loading vehicles also enables the planned grid's Remove and Done buttons.
_btnremove.setEnabled(__c.True);
_btndone.setEnabled(__c.True);
_hlabslocationid = new anywheresoftware.b4j.objects.LabelWrapper();
_hlabslocationid.Initialize(ba,"");
_hlabslocationid.setText(_lblid);
_hlabslocationvehesc = new anywheresoftware.b4j.objects.LabelWrapper();
_hlabslocationvehesc.Initialize(ba,"");
_hlabslocationvehesc.setText(_lblvehecledesc);
_lstvehecles.getItems().Add(new Object[]{(Object)(_hlabslocationid.getObject()),(Object)(_hlabslocationvehesc.getObject())});
return "";
}
/**
 * Opens the instruction entry form and reloads the unplanned grid once _show returns, so an
 * instruction saved there appears in the list.
 */
public String  _btnaddinstruction_action() throws Exception{
frmroutinginstructions _frm = null;
_frm = new frmroutinginstructions();
_frm._initialize(ba);
_frm._show();
_popunplanedgrids();
return "";
}
/**
 * Asks for a vehicle name; an empty reply adds nothing. Otherwise a tbldelvehicles row is inserted
 * with that name, _refresh creates an open driver sheet for each vehicle lacking one, and the
 * vehicle list is reloaded.
 */
public String  _btnaddvehcle_action() throws Exception{
String _txtinput = "";
anywheresoftware.b4a.objects.collections.Map _values = null;
mdinputbox _ib = null;
_txtinput = "";
_ib = new mdinputbox();
_ib._initialize(ba);
_txtinput = _ib._show("Add Vehecle","Name of New Delivery Vehecle?","");
if ((_txtinput).equals("") == false) { 
_values = new Map();
_values.Initialize();
_values.Put((Object)("Descriptions"),(Object)(_txtinput));
_dbutils._insertsingle("tbldelvehicles",_values,__c.False);
_refresh();
_popveh();
 };
return "";
}
/**
 * Moves the selected unplanned instruction onto the current vehicle; does nothing while no vehicle
 * is selected (_cscuvehecle 0).
 */
public String  _btnassign_action() throws Exception{
Object[] _list1 = null;
anywheresoftware.b4j.objects.LabelWrapper _lblline = null;
if (_cscuvehecle>0) { 
try {
_rowpos = _csindexunplanned;
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
_rowpos = (int) (0);
 };
// With no unplanned selection (_csindexunplanned -1), the first unplanned row, index 0, is
// assigned.
if (_rowpos==-1) { 
_rowpos = (int) (0);
 };
_list1 = (Object[]) _grdunplanned.getItems().Get(_rowpos);
_lblline = new anywheresoftware.b4j.objects.LabelWrapper();
_lblline.setObject((javafx.scene.control.Label)(_list1[0]));
// Status 2 together with AssignedTo is what _popplanedgrids and _csresequence select on, so the
// row leaves the unplanned list and joins this vehicle's plan.
_main._sqdb.ExecNonQuery("UPDATE tblRouting SET RoutingStatus = 2, AssignedTo ="+BA.NumberToString(_cscuvehecle)+" WHERE (((id)="+_lblline.getText()+"));");
// Links the matching driver-sheet line to the vehicle's open sheet; with _ccactivesheet at 0 (no
// open sheet found) the line gets 0.
_main._sqdb.ExecNonQuery("update tbldriversheetslines set drivertripsid ="+BA.NumberToString(_ccactivesheet)+" where AssignedID="+_lblline.getText());
// The assigned row keeps its previous DelSequence. A row returned by Remove carries 1000, so with
// planned rows at 1, 2 and 3 it sorts last and is renumbered 4.
_csresequence();
_popunplanedgrids();
_popplanedgrids();
// Reloading left _csindexplanned at -1; pointing it and the scroll position at the last row (size
// minus one) shows the end of the plan, where a row with a high DelSequence lands.
_grdplanned.ScrollTo(_grdplanned.getItems().getSize()-1);
_csindexplanned = (int) (_grdplanned.getItems().getSize()-1);
_grdunplanned.RequestFocus();
 };
return "";
}
/**
 * Prints the audit report for the current vehicle only when the query finds that vehicle with a
 * driver sheet still at processed = 0; without one nothing is printed. The output name AuditReport
 * matches the file _btnprocess_action reads back.
 */
public String  _btnauditreportdriversheet_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _values = null;
anywheresoftware.b4a.objects.collections.List _gparams = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
_values = new Map();
_gparams = new List();
_gparams.Initialize();
_gparams.Add((Object)(_cscuvehecle));
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs.setObject((java.sql.ResultSet)(_main._sqdb.ExecQuery2("SELECT t23.id FROM tbldelvehicles t23, tbldriversheets t24 WHERE t24.TruckID = t23.id And  t23.id = ? And t24.processed = 0",_gparams).getObject()));
if (_rs.NextRow()) { 
// The inner catch logs a fixed "report failed" line for any error raised while filling the
// parameters or printing; the outer catch logs the last exception text and is reached only by
// errors escaping the inner catch. The other report buttons use the same nested pattern.
try { try {
_values.Initialize();
_values.Put((Object)("theid"),(Object)(_cscuvehecle));
_functions._printreport("rptSalesOrdersRoutingAudit",__c.True,_values,"AuditReport","PDF");
} 
       catch (Exception e20) {
			ba.setLastException(e20);
__c.LogImpl("3259194904","report failed",0);
 };
 } 
       catch (Exception e13) {
			ba.setLastException(e13);
__c.LogImpl("3259194907",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Deletes the selected vehicle after confirmation, first returning all rows assigned to
 * _cscuvehecle to the unplanned list.
 */
public String  _btndeleteveh_action() throws Exception{
Object[] _list1 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbldesc = null;
frmdialog _frm = null;
String _answer = "";
anywheresoftware.b4a.objects.collections.Map _values = null;
mdinputbox _ib = null;
_lbldesc = new anywheresoftware.b4j.objects.LabelWrapper();
_ib = new mdinputbox();
_ib._initialize(ba);
// With no vehicle row selected the method returns before any dialog or database change.
if (_csindexveh<0) return "";
_list1 = (Object[]) _lstvehecles.getItems().Get(_csindexveh);
_lbldesc.setObject((javafx.scene.control.Label)(_list1[1]));
_frm = new frmdialog();
// Cell 1 holds the vehicle description, used only in the confirmation text.
_frm._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to Delete ")+_lbldesc.getText()+" ?","l");
_answer = _frm._show();
// The dialog returns its answer as text, so it is compared with the string form of True.
if (_answer.equals(BA.ObjectToString(__c.True))) { 
// send the vehicle's planned instructions back to the unplanned list
_main._sqdb.ExecNonQuery("UPDATE tblRouting SET RoutingStatus = 1, AssignedTo =0,DelSequence =1000 WHERE (((AssignedTo)="+BA.NumberToString(_cscuvehecle)+"));");
_values = new Map();
_values.Initialize();
_lbldesc = new anywheresoftware.b4j.objects.LabelWrapper();
// The delete key is the id in cell 0, so a fresh wrapper is pointed at the id cell instead of the
// description cell.
_lbldesc.setObject((javafx.scene.control.Label)(_list1[0]));
_values.Put((Object)("id"),(Object)(_lbldesc.getText()));
_dbutils._deleterecord("tbldelvehicles",_values,"Base");
 };
// Both lists are reloaded whether or not the deletion was confirmed.
_popveh();
_popunplanedgrids();
return "";
}
/**
 * Marks the selected planned instruction completed (status 3), stamps SalesDate with the
 * database's now(), and keeps the selection at the same index.
 */
public String  _btndone_action() throws Exception{
Object[] _list1 = null;
anywheresoftware.b4j.objects.LabelWrapper _lblroutingid = null;
_lblroutingid = new anywheresoftware.b4j.objects.LabelWrapper();
_rowplanpos = _csindexplanned;
if (_rowplanpos>-1) { 
_list1 = (Object[]) _grdplanned.getItems().Get(_rowplanpos);
_lblroutingid.setObject((javafx.scene.control.Label)(_list1[0]));
_main._sqdb.ExecNonQuery("update tblrouting set RoutingStatus=3, SalesDate=now() WHERE tblrouting.id="+_lblroutingid.getText());
// Renumbering closes the gap left by the completed row: sequences 1, 2, 3 with row 2 done become 1
// and 2.
_csresequence();
_popplanedgrids();
_grdplanned.RequestFocus();
// Selecting the same index after the reload puts the selection on the row that followed the
// completed one.
_grdplanned.setSelectedRow(_rowplanpos);
_grdplanned.ScrollTo(_rowplanpos);
_setrowplanedpos();
 };
return "";
}
/**
 * Moves the selected planned row one place later; it needs both a vehicle and a planned selection.
 */
public String  _btndown_action() throws Exception{
long _id = 0L;
double _newsequence = 0;
anywheresoftware.b4a.objects.collections.List _gparams = null;
Object[] _list1 = null;
anywheresoftware.b4j.objects.LabelWrapper _lblordernum = null;
anywheresoftware.b4j.objects.LabelWrapper _lblroutingid = null;
if (_cscuvehecle>0) { 
if (_csindexplanned<0) return "";
// The reselection target is the current row plus one, computed before the update.
_rowplanpos = (int) (_rowplanpos+1);
_list1 = (Object[]) _grdplanned.getItems().Get(_csindexplanned);
_lblordernum = new anywheresoftware.b4j.objects.LabelWrapper();
_lblordernum.setObject((javafx.scene.control.Label)(_list1[2]));
_newsequence = Double.parseDouble(_lblordernum.getText());
_lblroutingid = new anywheresoftware.b4j.objects.LabelWrapper();
_lblroutingid.setObject((javafx.scene.control.Label)(_list1[0]));
_id = (long) (Double.parseDouble(_lblroutingid.getText()));
_gparams = new List();
_gparams.Initialize();
_gparams.Add((Object)(_id));
// push the row past the next one; csresequence renumbers afterwards
_main._sqdb.ExecNonQuery2("UPDATE tblrouting SET DelSequence =DelSequence+1.5 WHERE id=?;",_gparams);
// Example: rows at 1, 2, 3; moving the first gives it 2.5, which sorts between 2 and 3, so
// renumbering gives the moved row 2 and the former second row 1. Adding 1.5 rather than 1 avoids a
// tie with the next row's value. On the last row, 3 becomes 4.5 and stays last.
_csresequence();
_popplanedgrids();
_grdplanned.RequestFocus();
_grdplanned.setSelectedRow(_rowplanpos);
_grdplanned.ScrollTo(_rowplanpos);
_setrowplanedpos();
 };
return "";
}
/**
 * Prints the driver sheet for the current vehicle only when the join finds its unprocessed sheet
 * with at least one line tied to both a routing row and a sales record; otherwise no DriverSheet
 * output is made.
 */
public String  _btndriversheet_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _values = null;
anywheresoftware.b4a.objects.collections.List _gparams = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
_values = new Map();
_gparams = new List();
_gparams.Initialize();
_gparams.Add((Object)(_cscuvehecle));
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs.setObject((java.sql.ResultSet)(_main._sqdb.ExecQuery2("SELECT t23.id FROM tbldelvehicles t23, tbldriversheets t24,tblrouting t22,tbldriversheetslines t25,tblsales t26 WHERE t24.id = t25.drivertripsid And t25.AssignedID = t22.id And t24.TruckID = t23.id And t25.salesinvoiceID = t26.id And t23.id = ? And t24.processed = 0 ORDER BY t22.DelSequence",_gparams).getObject()));
if (_rs.NextRow()) { 
try { try {
_values.Initialize();
_values.Put((Object)("theid"),(Object)(_cscuvehecle));
_functions._printreport("rptRoutingDriversSheet",__c.True,_values,"DriverSheet","PDF");
} 
       catch (Exception e20) {
			ba.setLastException(e20);
__c.LogImpl("3258146327","report failed",0);
 };
 } 
       catch (Exception e13) {
			ba.setLastException(e13);
__c.LogImpl("3258146330",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Prints the packing list with no existence check, passing the vehicle id as theid even when it is
 * 0.
 */
public String  _btnpackrep_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _values = null;
try { try {
_values = new Map();
_values.Initialize();
_values.Put((Object)("theid"),(Object)(_cscuvehecle));
_functions._printreport("rptRoutingPackingList",__c.True,_values,"Packlist","PDF");
} 
       catch (Exception e13) {
			ba.setLastException(e13);
__c.LogImpl("3258867211","report failed",0);
 };
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
__c.LogImpl("3258867214",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Prints the collection packing list only when the vehicle has assigned (status 2) routing rows of
 * route type 2 that join to delivery lines.
 */
public String  _btnpackrepcollect_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _values = null;
anywheresoftware.b4a.objects.collections.List _gparams = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
_values = new Map();
_gparams = new List();
_gparams.Initialize();
_gparams.Add((Object)(_cscuvehecle));
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// The GROUP BY only shapes the result rows; the code tests just whether a first row exists.
_rs.setObject((java.sql.ResultSet)(_main._sqdb.ExecQuery2("SELECT  t23.id FROM     tbldelvehicles t23,     tblrouting t22,     tbldeliverylines t25,     tbldeliveries t24 WHERE     t23.id = t22.AssignedTo And     t22.salesID = t24.id And      t25.Deliveryid = t24.id And      t23.id = ? And     t22.RouteType = 2 And      t22.RoutingStatus = 2 GROUP BY     t23.id,     t23.Descriptions,     t25.DeliveryUnit,     t24.SupplierName,     t25.Description",_gparams).getObject()));
if (_rs.NextRow()) { 
try { try {
_values.Initialize();
_values.Put((Object)("theid"),(Object)(_cscuvehecle));
_functions._printreport("rptRoutingPackingListCollect",__c.True,_values,"PacklistCollect","PDF");
} 
       catch (Exception e23) {
			ba.setLastException(e23);
__c.LogImpl("3258998292","report failed",0);
 };
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
__c.LogImpl("3258998295",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Prints the detailed special packing list when any assigned row, either route type 1 through
 * sales lines or route type 5 through transfer lines, refers to stock whose SpecialList is 'Yes'.
 */
public String  _btnpackrepspecial_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _values = null;
anywheresoftware.b4a.objects.collections.List _gparams = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
_values = new Map();
_gparams = new List();
_gparams.Initialize();
// The query has two placeholders, one in each half of the UNION, so the vehicle id is added twice,
// in that order.
_gparams.Add((Object)(_cscuvehecle));
_gparams.Add((Object)(_cscuvehecle));
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs.setObject((java.sql.ResultSet)(_main._sqdb.ExecQuery2("SELECT     t23.id FROM    tblsaleslines t21,    tbldelvehicles t23,    tblrouting t22,    clinventory c5,    tblsales t20 WHERE    t22.salesID = t20.id And     t23.id = t22.AssignedTo And     t21.StockID = c5.id And     t20.id = t21.SalesID And     t23.id = ? And t22.RouteType = 1 And     c5.SpecialList LIKE 'Yes' AND     t22.RoutingStatus = 2 union Select t23.id FROM     tbldelvehicles t23,     tblrouting t22,    clinventory c5,    tbltransferslines t25,    tbltransfers t24 WHERE t23.id = t22.AssignedTo And     t22.salesID = t24.id And     t24.id = t25.Deliveryid And     t25.StockId = c5.Barcode And     t23.id = ? And     t22.RouteType = 5 And     c5.SpecialList LIKE 'Yes' AND     t22.RoutingStatus = 2 ",_gparams).getObject()));
if (_rs.NextRow()) { 
try { try {
_values.Initialize();
_values.Put((Object)("theid"),(Object)(_cscuvehecle));
_functions._printreport("rptRoutingPackingListDetailed",__c.True,_values,"PacklistSpecial","PDF");
} 
       catch (Exception e24) {
			ba.setLastException(e24);
__c.LogImpl("3258932759","report failed",0);
 };
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
__c.LogImpl("3258932762",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
return "";
}
/**
 * Prints one PDF per document assigned to the current vehicle and still at status 2: sales
 * invoices (route type 1), then transfers (type 5), then transfer returns (type 6).
 */
public String  _btnprintdocs_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _values = null;
double _interest = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
String _name = "";
_values = new Map();
_values.Initialize();
try {
// AccountsPer from tblversion is passed to each invoice as "interest"; if the query fails or its
// text is not a number, 0 is used.
_interest = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select AccountsPer from tblversion"));
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
_interest = (double) (0);
 };
// sales invoices
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// The vehicle id is joined into the SQL text; each result row yields one invoice print.
_rs.setObject((java.sql.ResultSet)(_main._sqdb.ExecQuery("SELECT  t2.salesID as theid,Reference,CustomerName FROM     tblrouting t2,     tblsales t3 WHERE     t2.salesID = t3.id and t2.RoutingStatus=2 and     t2.AssignedTo = "+BA.NumberToString(_cscuvehecle)+" And      t2.RouteType = 1 ").getObject()));
while (_rs.NextRow()) {
_values.Clear();
_values.Put((Object)("RefId"),(Object)(_rs.GetString("Reference")));
_values.Put((Object)("interest"),(Object)(_interest));
try {
_name = "";
// The output name is the customer name after _checklegalcaracters, a space, and the reference: a
// cleaned name N with reference R gives "N R". A failed print is logged and the loop moves on to
// the next invoice.
_name = _functions._checklegalcaracters(_rs.GetString("CustomerName"))+" "+_rs.GetString("Reference");
_functions._printreport(_main._cssalesinvoicename,__c.True,_values,_name,"PDF");
} 
       catch (Exception e31) {
			ba.setLastException(e31);
__c.LogImpl("3259129374","report failed",0);
 };
 }
;
// inter-shop transfers
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Transfers use rptTransferOut with only RefId and the cleaned shop name; _values is cleared for
// each row, so no "interest" entry carries over from the invoice loop.
_rs.setObject((java.sql.ResultSet)(_main._sqdb.ExecQuery("SELECT  t2.salesID as theid,Reference,ShopName FROM     tblrouting t2,     tbltransfers t3 WHERE     t2.salesID = t3.id and t2.RoutingStatus=2 and     t2.AssignedTo = "+BA.NumberToString(_cscuvehecle)+" And      t2.RouteType = 5 ").getObject()));
while (_rs.NextRow()) {
_values.Clear();
_values.Put((Object)("RefId"),(Object)(_rs.GetString("Reference")));
try {
_name = "";
_name = _functions._checklegalcaracters(_rs.GetString("ShopName"))+" "+_rs.GetString("Reference");
_functions._printreport("rptTransferOut",__c.True,_values,_name,"PDF");
} 
       catch (Exception e48) {
			ba.setLastException(e48);
__c.LogImpl("3259129390","report failed",0);
 };
 }
;
// inter-shop transfer returns
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Transfer returns (route type 6) use the same report and naming as transfers.
_rs.setObject((java.sql.ResultSet)(_main._sqdb.ExecQuery("SELECT  t2.salesID as theid,Reference,ShopName FROM     tblrouting t2,     tbltransfers t3 WHERE     t2.salesID = t3.id and t2.RoutingStatus=2 and     t2.AssignedTo = "+BA.NumberToString(_cscuvehecle)+" And      t2.RouteType = 6 ").getObject()));
while (_rs.NextRow()) {
_values.Clear();
_values.Put((Object)("RefId"),(Object)(_rs.GetString("Reference")));
try {
_name = "";
_name = _functions._checklegalcaracters(_rs.GetString("ShopName"))+" "+_rs.GetString("Reference");
_functions._printreport("rptTransferOut",__c.True,_values,_name,"PDF");
} 
       catch (Exception e65) {
			ba.setLastException(e65);
__c.LogImpl("3259129407","report failed",0);
 };
 }
;
return "";
}
/**
 * Finalizes the current vehicle's route: after confirmation it posts each assigned document,
 * prints every report, stores the PDFs on the open driver sheet, then marks the routing rows
 * completed and closes the sheet.
 */
public String  _btnprocess_action() throws Exception{
frmdialog _frm = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
String _res = "";
anywheresoftware.b4a.objects.collections.List _userids = null;
int _i = 0;
boolean _pass = false;
String _res1 = "";
boolean _pass2 = false;
long _driversheetsid = 0L;
byte[] _buffer = null;
File.InputStreamWrapper _pdfin = null;
_frm = new frmdialog();
_pass = false;
_i = 0;
_res = "";
_res1 = "";
_pass2 = false;
_driversheetsid = 0L;
_frm._initialize(ba,_main._mainform,_main._lt._dot("Confirm Process"),_main._lt._dot("Are you sure you want to Process all Sales Invoices?"),"l");
// The dialog's reply is converted to a boolean; anything but true ends the method with no change.
_pass = BA.ObjectToBoolean(_frm._show());
if (_pass==__c.True) { 
_pass2 = __c.False;
// administrators get a second confirmation
if (_main._csadminoverides==__c.True) { 
_frm._initialize(ba,_main._mainform,_main._lt._dot("Confirm Process"),_main._lt._dot("Are you very sure you want to Finalize this routing?"),"l");
_pass2 = BA.ObjectToBoolean(_frm._show());
 }else {
_pass2 = __c.True;
 };
if (_pass2==__c.True) { 
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Document ids are read into a list first and then posted one by one in the loop below.
_rs.setObject((java.sql.ResultSet)(_main._sqdb.ExecQuery("SELECT  salesID as theid FROM     tblrouting t2 WHERE   RoutingStatus=2 and   AssignedTo = "+BA.NumberToString(_cscuvehecle)+" And   RouteType = 1 ").getObject()));
_res = "";
_userids = new List();
_userids.Initialize();
try {
while (_rs.NextRow()) { 
_userids.Add((Object)(_rs.GetString("theid")));
 }
;
 } 
       catch (Exception e21) {
			ba.setLastException(e21);
__c.LogImpl("3259063844",BA.ObjectToString(__c.LastException(ba)),0);
 };
// The loop runs _i from 0 to size minus one with step 1; the size check skips it for an empty
// list.
if (_userids.getSize()>0) { 
{
final int step33 = 1;
final int limit33 = (int) (_userids.getSize()-1);
for (_i = (int) (0) ; (step33 > 0 && _i <= limit33) || (step33 < 0 && _i >= limit33); _i = ((int)(0 + _i + step33)) ) {
// _processsalesorder returns "Y" on success; any other text is appended to the error message.
// Example: with three invoices where the second fails, the first has already been passed to
// _processsalesorder, the third is never attempted, and nothing further runs: no transfers, no
// PDFs, and the routing rows stay at status 2.
_res = _functions._processsalesorder(BA.ObjectToLongNumber(_userids.Get(_i)),__c.True);
// stop at the first document that fails to post
if ((_res).equals("Y") == false) { 
_frm = new frmdialog();
_frm._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("The process could not be completed as it failed to post a sales invoice ")+_res,"");
_frm._show();
if (true) return "";
 };
 }
};
 };
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs.setObject((java.sql.ResultSet)(_main._sqdb.ExecQuery("SELECT  salesID as theid FROM     tblrouting t2 WHERE  RoutingStatus=2 and  AssignedTo = "+BA.NumberToString(_cscuvehecle)+" And    RouteType = 5 ").getObject()));
_res1 = "";
_userids = new List();
_userids.Initialize();
try {
while (_rs.NextRow()) { 
_userids.Add((Object)(_rs.GetString("theid")));
 }
;
 } 
       catch (Exception e46) {
			ba.setLastException(e46);
__c.LogImpl("3259063875",BA.ObjectToString(__c.LastException(ba)),0);
 };
if (_userids.getSize()>0) { 
{
final int step57 = 1;
final int limit57 = (int) (_userids.getSize()-1);
for (_i = (int) (0) ; (step57 > 0 && _i <= limit57) || (step57 < 0 && _i >= limit57); _i = ((int)(0 + _i + step57)) ) {
_res1 = _functions._processtransferout(BA.ObjectToLongNumber(_userids.Get(_i)));
if ((_res1).equals("Y") == false) { 
_frm = new frmdialog();
_frm._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("The process could not be completed as it failed to post an inter-shop transfer Reference  ")+_res1,"");
_frm._show();
if (true) return "";
 };
 }
};
 };
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs.setObject((java.sql.ResultSet)(_main._sqdb.ExecQuery("SELECT  salesID as theid FROM     tblrouting t2 WHERE  RoutingStatus=2 and  AssignedTo = "+BA.NumberToString(_cscuvehecle)+" And    RouteType = 6 ").getObject()));
_res1 = "";
_userids = new List();
_userids.Initialize();
try {
while (_rs.NextRow()) { 
_userids.Add((Object)(_rs.GetString("theid")));
 }
;
 } 
       catch (Exception e71) {
			ba.setLastException(e71);
__c.LogImpl("3259063903",BA.ObjectToString(__c.LastException(ba)),0);
 };
if (_userids.getSize()>0) { 
{
final int step82 = 1;
final int limit82 = (int) (_userids.getSize()-1);
for (_i = (int) (0) ; (step82 > 0 && _i <= limit82) || (step82 < 0 && _i >= limit82); _i = ((int)(0 + _i + step82)) ) {
_res1 = _functions._processtransferout(BA.ObjectToLongNumber(_userids.Get(_i)));
if ((_res1).equals("Y") == false) { 
_frm = new frmdialog();
_frm._initialize(ba,_main._mainform,_main._lt._dot("Error"),_main._lt._dot("The process could not be completed as it failed to post an inter-shop transfer return Reference  ")+_res1,"");
_frm._show();
if (true) return "";
 };
 }
};
 };
// These three reports print only when their pre-check query finds rows. Deleting the files first
// means a report that prints nothing leaves no file, so the matching read below fails and is
// logged instead of storing a file from an earlier run.
File.Delete(File.getDirApp(),"PacklistCollect.pdf");
File.Delete(File.getDirApp(),"PacklistSpecial.pdf");
File.Delete(File.getDirApp(),"DriverSheet.pdf");
// All prints run here, before the final update moves the rows from status 2 to 3, because
// _btnprintdocs_action and the pre-check queries select status 2 rows.
_btnprintdocs_action();
_btnpackrepcollect_action();
_btnpackrepspecial_action();
_btnpackrep_action();
_btnviereport_action();
_btndriversheet_action();
_btnauditreportdriversheet_action();
// No try surrounds this line: when the vehicle has no unprocessed sheet, the parse fails and the
// exception leaves the method before any PDF is stored or any status changes.
_driversheetsid = (long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT id FROM tbldriversheets WHERE TruckID="+BA.NumberToString(_cscuvehecle)+" And processed=0")));
// store the generated PDFs on the open driver sheet
try {
// Each PDF is read whole into a byte array sized by File.Size and bound as the only parameter of
// an update on the open sheet: Packlist.pdf to Packlist, Routing.pdf to Routsheet,
// PacklistSpecial.pdf to SpecialPackList, DriverSheet.pdf to DriverSheet, PacklistCollect.pdf to
// CollectSheet, AuditReport.pdf to AuditReport. Separate try blocks let a missing file be logged
// without skipping the rest.
_buffer = new byte[(int) File.Size(File.getDirApp(),"Packlist.pdf")];
_pdfin = File.OpenInput(File.getDirApp(),"Packlist.pdf");
_pdfin.ReadBytes(_buffer,0,(int) File.Size(File.getDirApp(),"Packlist.pdf"));
_pdfin.Close();
_main._sqdb.ExecNonQuery2("update tbldriversheets set Packlist=? where id="+BA.NumberToString(_driversheetsid),__c.ArrayToList(new Object[]{(Object)(_buffer)}));
 } 
       catch (Exception e115) {
			ba.setLastException(e115);
__c.LogImpl("3259063944",BA.ObjectToString(__c.LastException(ba)),0);
 };
try {
_buffer = new byte[(int) File.Size(File.getDirApp(),"Routing.pdf")];
_pdfin = File.OpenInput(File.getDirApp(),"Routing.pdf");
_pdfin.ReadBytes(_buffer,0,(int) File.Size(File.getDirApp(),"Routing.pdf"));
_pdfin.Close();
_main._sqdb.ExecNonQuery2("update tbldriversheets set Routsheet=? where id="+BA.NumberToString(_driversheetsid),__c.ArrayToList(new Object[]{(Object)(_buffer)}));
 } 
       catch (Exception e123) {
			ba.setLastException(e123);
__c.LogImpl("3259063956",BA.ObjectToString(__c.LastException(ba)),0);
 };
try {
_buffer = new byte[(int) File.Size(File.getDirApp(),"PacklistSpecial.pdf")];
_pdfin = File.OpenInput(File.getDirApp(),"PacklistSpecial.pdf");
_pdfin.ReadBytes(_buffer,0,(int) File.Size(File.getDirApp(),"PacklistSpecial.pdf"));
_pdfin.Close();
_main._sqdb.ExecNonQuery2("update tbldriversheets set SpecialPackList=? where id="+BA.NumberToString(_driversheetsid),__c.ArrayToList(new Object[]{(Object)(_buffer)}));
 } 
       catch (Exception e131) {
			ba.setLastException(e131);
__c.LogImpl("3259063968",BA.ObjectToString(__c.LastException(ba)),0);
 };
try {
_buffer = new byte[(int) File.Size(File.getDirApp(),"DriverSheet.pdf")];
_pdfin = File.OpenInput(File.getDirApp(),"DriverSheet.pdf");
_pdfin.ReadBytes(_buffer,0,(int) File.Size(File.getDirApp(),"DriverSheet.pdf"));
_pdfin.Close();
_main._sqdb.ExecNonQuery2("update tbldriversheets set DriverSheet=? where id="+BA.NumberToString(_driversheetsid),__c.ArrayToList(new Object[]{(Object)(_buffer)}));
 } 
       catch (Exception e139) {
			ba.setLastException(e139);
__c.LogImpl("3259063982",BA.ObjectToString(__c.LastException(ba)),0);
 };
try {
_buffer = new byte[(int) File.Size(File.getDirApp(),"PacklistCollect.pdf")];
_pdfin = File.OpenInput(File.getDirApp(),"PacklistCollect.pdf");
_pdfin.ReadBytes(_buffer,0,(int) File.Size(File.getDirApp(),"PacklistCollect.pdf"));
_pdfin.Close();
_main._sqdb.ExecNonQuery2("update tbldriversheets set CollectSheet=? where id="+BA.NumberToString(_driversheetsid),__c.ArrayToList(new Object[]{(Object)(_buffer)}));
 } 
       catch (Exception e147) {
			ba.setLastException(e147);
__c.LogImpl("3259063995",BA.ObjectToString(__c.LastException(ba)),0);
 };
try {
_buffer = new byte[(int) File.Size(File.getDirApp(),"AuditReport.pdf")];
_pdfin = File.OpenInput(File.getDirApp(),"AuditReport.pdf");
_pdfin.ReadBytes(_buffer,0,(int) File.Size(File.getDirApp(),"AuditReport.pdf"));
_pdfin.Close();
_main._sqdb.ExecNonQuery2("update tbldriversheets set AuditReport=? where id="+BA.NumberToString(_driversheetsid),__c.ArrayToList(new Object[]{(Object)(_buffer)}));
 } 
       catch (Exception e155) {
			ba.setLastException(e155);
__c.LogImpl("3259064006",BA.ObjectToString(__c.LastException(ba)),0);
 };
// Completes every status 2 row of this vehicle and closes its open sheet; these two updates are
// the last database changes of the process.
_main._sqdb.ExecNonQuery("update tblrouting set RoutingStatus=3 WHERE RoutingStatus=2 and AssignedTo="+BA.NumberToString(_cscuvehecle));
_main._sqdb.ExecNonQuery("update tbldriversheets set processed=1 WHERE processed=0 and TruckID="+BA.NumberToString(_cscuvehecle));
// With the sheet now processed, _refresh finds no open sheet for this vehicle and inserts a new
// one, then reloads the three grids.
_refresh();
 };
 };
return "";
}
/**
 * Returns the selected planned row to the unplanned list.
 */
public String  _btnremove_action() throws Exception{
Object[] _list1 = null;
anywheresoftware.b4j.objects.LabelWrapper _labled = null;
_labled = new anywheresoftware.b4j.objects.LabelWrapper();
_rowplanpos = _csindexplanned;
if (_rowplanpos>-1) { 
_list1 = (Object[]) _grdplanned.getItems().Get(_rowplanpos);
_labled.setObject((javafx.scene.control.Label)(_list1[0]));
// Status 1 and AssignedTo 0 make the row unplanned again; DelSequence 1000 makes it sort after the
// renumbered rows if it is later assigned to a vehicle with fewer than 1000 planned rows.
_main._sqdb.ExecNonQuery("UPDATE tblRouting SET RoutingStatus = 1, AssignedTo =0,DelSequence =1000 WHERE (((id)="+_labled.getText()+"));");
// Detaches the matching driver-sheet line by setting drivertripsid to 0, the reverse of the link
// made by Assign.
_main._sqdb.ExecNonQuery("update tbldriversheetslines set drivertripsid =0 where AssignedID="+_labled.getText());
_csresequence();
_popunplanedgrids();
_popplanedgrids();
_grdplanned.RequestFocus();
 };
return "";
}
/**
 * Renames the selected vehicle; the input box starts with the current name, and an empty reply
 * leaves the name unchanged.
 */
public String  _btnrenameveh_action() throws Exception{
String _txtinput = "";
Object[] _list1 = null;
anywheresoftware.b4a.objects.collections.Map _searchterms = null;
anywheresoftware.b4a.objects.collections.Map _values = null;
anywheresoftware.b4j.objects.LabelWrapper _lbldesc = null;
mdinputbox _ib = null;
_txtinput = "";
_searchterms = new Map();
_values = new Map();
_ib = new mdinputbox();
_ib._initialize(ba);
_lbldesc = new anywheresoftware.b4j.objects.LabelWrapper();
if (_csindexveh<0) return "";
_list1 = (Object[]) _lstvehecles.getItems().Get(_csindexveh);
_lbldesc.setObject((javafx.scene.control.Label)(_list1[1]));
_txtinput = _ib._show("Rename Vehecle","Name of New Delivery Vehecle?",_lbldesc.getText());
if ((_txtinput).equals("") == false) { 
// The update key comes from the id in cell 0, so the wrapper is pointed at the id cell instead of
// the description cell.
_lbldesc.setObject((javafx.scene.control.Label)(_list1[0]));
_searchterms.Initialize();
_searchterms.Put((Object)("id"),(Object)(_lbldesc.getText()));
_values.Initialize();
_values.Put((Object)("Descriptions"),(Object)(_txtinput));
_dbutils._updaterecord2("tbldelvehicles",_values,_searchterms);
_popveh();
 };
return "";
}
/**
 * Lets the user pick one of the 200 most recently completed routing rows (status 3, newest
 * SalesDate first) and makes it unplanned again.
 */
public String  _btnundodone_action() throws Exception{
anywheresoftware.b4a.objects.collections.List _liststring = null;
anywheresoftware.b4a.objects.collections.List _colwidths = null;
frmlookup _frm = null;
String _id = "";
_liststring = new List();
_colwidths = new List();
_id = "";
_frm = new frmlookup();
_liststring.Initialize();
_liststring.Add((Object)("id"));
_liststring.Add((Object)("Instruction"));
_liststring.Add((Object)("Destination"));
_liststring.Add((Object)("Date Deleted"));
_colwidths.Initialize();
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(420));
_colwidths.Add((Object)(130));
_colwidths.Add((Object)(120));
// pick a completed instruction and put it back on the unplanned list
_frm._initialize(ba,_main._mainform,"Policy Types","select id,theOrder as 'Order',DelDestination as 'Destination',SalesDate as 'Date Deleted' from tblrouting where RoutingStatus=3 order by SalesDate desc limit 200",_liststring,"",1L,(long)(0),"",__c.False,_colwidths,"ff",__c.False);
// An empty result from _show changes nothing; any other result is used directly as the tblrouting
// id.
_id = _frm._show();
if ((_id).equals("") == false) { 
// Priority 0 sorts the restored row ahead of unplanned rows with a higher csPriority, since the
// unplanned grid orders by csPriority ascending.
_main._sqdb.ExecNonQuery("update tblrouting set RoutingStatus=1,csPriority=0 WHERE tblrouting.id="+_id);
_popunplanedgrids();
 };
return "";
}
/**
 * Opens the instruction form without reloading any grid afterwards, unlike
 * _btnaddinstruction_action.
 */
public String  _btnungroup_action() throws Exception{
frmroutinginstructions _frm = null;
_frm = new frmroutinginstructions();
_frm._initialize(ba);
_frm._show();
return "";
}
/**
 * Moves the selected planned row one place earlier; it needs both a vehicle and a planned
 * selection.
 */
public String  _btnup_action() throws Exception{
long _id = 0L;
double _newsequence = 0;
anywheresoftware.b4a.objects.collections.List _gparams = null;
Object[] _list1 = null;
anywheresoftware.b4j.objects.LabelWrapper _lblordernum = null;
anywheresoftware.b4j.objects.LabelWrapper _lblroutingid = null;
if (_cscuvehecle>0) { 
if (_csindexplanned<0) return "";
// The reselection target is the current row minus one.
_rowplanpos = (int) (_rowplanpos-1);
_list1 = (Object[]) _grdplanned.getItems().Get(_csindexplanned);
_lblordernum = new anywheresoftware.b4j.objects.LabelWrapper();
_lblordernum.setObject((javafx.scene.control.Label)(_list1[2]));
_newsequence = Double.parseDouble(_lblordernum.getText());
_lblroutingid = new anywheresoftware.b4j.objects.LabelWrapper();
_lblroutingid.setObject((javafx.scene.control.Label)(_list1[0]));
_id = (long) (Double.parseDouble(_lblroutingid.getText()));
_gparams = new List();
_gparams.Initialize();
_gparams.Add((Object)(_id));
// move the row before the previous one; csresequence renumbers afterwards
_main._sqdb.ExecNonQuery2("UPDATE tblrouting SET DelSequence =delsequence-1.5 WHERE id=?",_gparams);
// Example: rows at 1, 2, 3; moving the third gives it 1.5, which sorts between 1 and 2, so
// renumbering places it second and pushes the old second row to 3. On the first row, 1 becomes
// -0.5 and stays first.
_csresequence();
_popplanedgrids();
_grdplanned.RequestFocus();
_grdplanned.setSelectedRow(_rowplanpos);
_grdplanned.ScrollTo(_rowplanpos);
_setrowplanedpos();
 };
return "";
}
/**
 * Prints the routing instruction report for the current vehicle as "Routing", the name
 * _btnprocess_action reads back as Routing.pdf.
 */
public String  _btnviereport_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _values = null;
try { try {
_values = new Map();
_values.Initialize();
_values.Put((Object)("theid"),(Object)(_cscuvehecle));
_functions._printreport("rptRoutingInstructions",__c.True,_values,"Routing","PDF");
} 
       catch (Exception e10) {
			ba.setLastException(e10);
__c.LogImpl("3258211852","report failed",0);
 };
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
__c.LogImpl("3258211855",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_grdunplanned = new anywheresoftware.b4j.objects.TableViewWrapper();
_grdplanned = new anywheresoftware.b4j.objects.TableViewWrapper();
_lstvehecles = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnaddvehcle = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnrenameveh = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btndeleteveh = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnviereport = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnassign = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnremove = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnaddinstruction = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndone = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnup = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndown = new anywheresoftware.b4j.objects.ButtonWrapper();
// -1 marks no selection for the three grid indexes and both row positions; several handlers test
// for it before reading a row.
_csindexveh = (int) (-1);
_csindexplanned = (int) (-1);
_csindexunplanned = (int) (-1);
_cscuvehecle = (int) (0);
_stat = (int) (0);
_rowplanpos = (int) (-1);
_rowpos = (int) (-1);
_ccactivesheet = 0L;
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_mnureprintinvoice = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_mnueditinstruction = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_mnueditinstructionupplaned = new anywheresoftware.b4j.objects.MenuItemWrapper.ConcreteMenuItemWrapper();
_btnpackrep = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnpackrepcollect = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnprocess = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndriversheet = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnpackrepspecial = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnprintdocs = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnauditreportdriversheet = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnundodone = new anywheresoftware.b4j.objects.ButtonWrapper();
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
return "";
}
/**
 * Fractional values left by Up and Down and the 1000 set by Remove collapse back into consecutive
 * integers. Example: 1, 2.5, 3, 1000 become 1, 2, 3, 4. Only status 2 rows of the current vehicle
 * are touched.
 */
public String  _csresequence() throws Exception{
int _cnt = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
// renumber the delivery sequence of the current vehicle 1, 2, 3, ...
_cnt = (int) (1);
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs.setObject((java.sql.ResultSet)(_main._sqdb.ExecQuery("select * from tblrouting where RoutingStatus = 2 and AssignedTo ="+BA.NumberToString(_cscuvehecle)+" order by DelSequence ").getObject()));
while (_rs.NextRow()) {
// Each row is rewritten by id while the result set is still open; the counter gives the first row
// 1 and adds one for each row.
_main._sqdb.ExecNonQuery("update tblrouting set delsequence="+BA.NumberToString(_cnt)+" where id="+_rs.GetString("id"));
_cnt = (int) (_cnt+1);
 }
;
// The result set is closed once all rows are renumbered.
_rs.Close();
return "";
}
/**
 * Walks every node under _pnl and replaces each button text and label text with the result of
 * _main._lt._dot on it, except for labels whose tag is "s".
 */
public String  _dolang() throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _p = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _n = null;
BA.IterableList _nodes = null;
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_p = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_n = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
// GetAllViewsRecursive already descends into nested panes, so one flat loop reaches every node.
_nodes = _pnl.GetAllViewsRecursive();
// translate the texts of all buttons and labels, except labels tagged "s"
final int size = _nodes.getSize();
// Only Button and Label nodes are changed; other nodes are visited and left as they are.
for (int _i = 0; _i < size; _i++) {
_n = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _nodes.Get(_i));
if (_n.getObjectOrNull() instanceof Button) { 
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) _n.getObject());
_btn.setText(_main._lt._dot(_btn.getText()));
 };
if (_n.getObjectOrNull() instanceof Label) { 
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _n.getObject());
if ((_lbl.getTag()).equals("s") == false) { 
_lbl.setText(_main._lt._dot(_lbl.getText()));
 };
 };
 }
;
return "";
}
/**
 * Applies the same text pass as _dolang to a given pane, and also passes any Pane among its nodes
 * to a recursive call.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _p) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
anywheresoftware.b4j.objects.ButtonWrapper _btn = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _n = null;
BA.IterableList _nodes = null;
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_btn = new anywheresoftware.b4j.objects.ButtonWrapper();
_n = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_nodes = _p.GetAllViewsRecursive();
final int size = _nodes.getSize();
for (int _i = 0; _i < size; _i++) {
_n = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(), (Node) _nodes.Get(_i));
if (_n.getObjectOrNull() instanceof Pane) { 
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane) _n.getObject()));
 };
if (_n.getObjectOrNull() instanceof Button) { 
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) _n.getObject());
_btn.setText(_main._lt._dot(_btn.getText()));
 };
if (_n.getObjectOrNull() instanceof Label) { 
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _n.getObject());
if ((_lbl.getTag()).equals("s") == false) { 
_lbl.setText(_main._lt._dot(_lbl.getText()));
 };
 };
 }
;
return "";
}
/**
 * Keeps _csindexplanned and _rowplanpos in step with the planned grid's selection and refreshes Up
 * and Down; a cleared selection (-1) leaves both fields unchanged.
 */
public String  _grdplanned_selectedrowchanged(int _row,Object[] _data) throws Exception{
if (_grdplanned.getSelectedRow()!=-1) { 
_csindexplanned = _row;
_rowplanpos = _csindexplanned;
_setrowplanedpos();
 };
return "";
}
/**
 * Updates _csindexunplanned and _rowpos from the unplanned grid's selection, ignoring a cleared
 * selection.
 */
public String  _grdunplanned_selectedrowchanged(int _row,Object[] _data) throws Exception{
if (_grdunplanned.getSelectedRow()!=-1) { 
_csindexunplanned = _row;
_rowpos = _csindexunplanned;
 };
return "";
}
/**
 * Entry point after construction: innerInitialize must run first because it creates ba and the
 * control wrappers that the following calls use.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmRouting");
// hide the editing controls unless the user has full access
switch (BA.switchObjectToInt(_main._sec._bo_routing_form,"Full Access","Read Only Access")) {
// The access text from _main._sec._bo_routing_form is matched against two values: "Full Access"
// (case 0) hides nothing, and "Read Only Access" (case 1) hides the editing controls. Any other
// value hides those too and also the routing report button.
case 0: {
 break; }
case 1: {
_btnaddinstruction.setVisible(__c.False);
_btnaddvehcle.setVisible(__c.False);
_btnassign.setVisible(__c.False);
_btndeleteveh.setVisible(__c.False);
_btndone.setVisible(__c.False);
_btnundodone.setVisible(__c.False);
_btndown.setVisible(__c.False);
_btnremove.setVisible(__c.False);
_btnrenameveh.setVisible(__c.False);
_btnup.setVisible(__c.False);
 break; }
default: {
_btnaddinstruction.setVisible(__c.False);
_btnaddvehcle.setVisible(__c.False);
_btnassign.setVisible(__c.False);
_btndeleteveh.setVisible(__c.False);
_btndone.setVisible(__c.False);
_btnundodone.setVisible(__c.False);
_btndown.setVisible(__c.False);
_btnremove.setVisible(__c.False);
_btnrenameveh.setVisible(__c.False);
_btnup.setVisible(__c.False);
_btnviereport.setVisible(__c.False);
 break; }
}
;
// When _csroutingintigrate is "Yes", Done and Undo Done are hidden whatever the access level.
if ((_main._csroutingintigrate).equals("Yes")) { 
_btndone.setVisible(__c.False);
_btnundodone.setVisible(__c.False);
 };
// The text pass runs after the access switch, so hidden controls get their text changed as well.
_dolang();
return "";
}
/**
 * Reacts to vehicle selection: it stores the row index, parses the vehicle id, finds the vehicle's
 * open driver sheet and reloads the planned grid for it.
 */
public String  _lstvehecles_selectedrowchanged(int _row,Object[] _data) throws Exception{
Object[] _lst = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
if (_lstvehecles.getSelectedRow()!=-1) { 
_csindexveh = _row;
_lst = (Object[]) _lstvehecles.getItems().Get(_csindexveh);
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl.setObject((javafx.scene.control.Label)(_lst[0]));
// The id text is parsed as a double and truncated, so "7" gives 7.
_cscuvehecle = (int) (Double.parseDouble(_lbl.getText()));
try {
// With no unprocessed sheet for the vehicle the query yields no number, the parse throws, and
// _ccactivesheet falls back to 0 with the exception logged.
_ccactivesheet = (long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select id from tbldriversheets where processed=0 and TruckID="+BA.NumberToString(_cscuvehecle))));
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
_ccactivesheet = (long) (0);
__c.LogImpl("3258473996",BA.ObjectToString(__c.LastException(ba)),0);
 };
_popplanedgrids();
 }else {
_cscuvehecle = (int) (0);
_ccactivesheet = (long) (0);
_popplanedgrids();
 };
_grdunplanned.RequestFocus();
return "";
}
/**
 * Edits the instruction text of the selected planned row, but only when its tblrouting.salesID is
 * exactly "0".
 */
public String  _mnueditinstruction_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _values = null;
anywheresoftware.b4a.objects.collections.Map _searchterms = null;
Object[] _list = null;
String _salesid = "";
anywheresoftware.b4j.objects.LabelWrapper _lblorderid = null;
_values = new Map();
_searchterms = new Map();
_rowplanpos = _csindexplanned;
if (_rowplanpos>-1) { 
_list = (Object[]) _grdplanned.getItems().Get(_rowplanpos);
_lblorderid = new anywheresoftware.b4j.objects.LabelWrapper();
_lblorderid.setObject((javafx.scene.control.Label)(_list[0]));
_salesid = "";
// If the lookup fails, "10" is used; it is not "0", so the row is left unedited.
try {
_salesid = _main._sqdb.ExecQuerySingleResult("select salesID from tblrouting WHERE id="+_lblorderid.getText());
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
_salesid = BA.NumberToString(10);
 };
// only free instructions (not linked to a document) can be edited
if ((_salesid).equals(BA.NumberToString(0))) { 
// Column 1 is the instruction cell; whatever text it holds after this call is what gets written
// back.
_functions._changetablecellmultiline(_grdplanned,_rowplanpos,(int) (1),"Please enter new instruction");
_values.Initialize();
_searchterms.Initialize();
_lblorderid = new anywheresoftware.b4j.objects.LabelWrapper();
_lblorderid.setObject((javafx.scene.control.Label)(_list[0]));
_searchterms.Put((Object)("id"),(Object)(_lblorderid.getText()));
// The text is read back from the label in cell 1 and stored in theOrder, the column the grids
// display as the instruction.
_values.Put((Object)("theOrder"),(Object)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _list[1])).getText()));
_dbutils._updaterecord2("tblrouting",_values,_searchterms);
 };
 };
return "";
}
/**
 * Same edit as _mnueditinstruction_action, applied to the unplanned grid's selected row.
 */
public String  _mnueditinstructionupplaned_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _values = null;
anywheresoftware.b4a.objects.collections.Map _searchterms = null;
Object[] _list = null;
String _salesid = "";
anywheresoftware.b4j.objects.LabelWrapper _lblorderid = null;
_values = new Map();
_searchterms = new Map();
// The unplanned index is stored in _rowplanpos here, so after this menu runs that field holds an
// unplanned-grid index until a planned selection or move sets it again.
_rowplanpos = _csindexunplanned;
if (_rowplanpos>-1) { 
_list = (Object[]) _grdunplanned.getItems().Get(_rowplanpos);
_lblorderid = new anywheresoftware.b4j.objects.LabelWrapper();
_lblorderid.setObject((javafx.scene.control.Label)(_list[0]));
_salesid = "";
try {
_salesid = _main._sqdb.ExecQuerySingleResult("select salesID from tblrouting WHERE id="+_lblorderid.getText());
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
_salesid = BA.NumberToString(10);
 };
// only free instructions (not linked to a document) can be edited
if ((_salesid).equals(BA.NumberToString(0))) { 
_functions._changetablecellmultiline(_grdunplanned,_rowplanpos,(int) (1),"Please enter new instruction");
_values.Initialize();
_searchterms.Initialize();
_lblorderid = new anywheresoftware.b4j.objects.LabelWrapper();
_lblorderid.setObject((javafx.scene.control.Label)(_list[0]));
_searchterms.Put((Object)("id"),(Object)(_lblorderid.getText()));
_values.Put((Object)("theOrder"),(Object)(((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _list[1])).getText()));
_dbutils._updaterecord2("tblrouting",_values,_searchterms);
 };
 };
return "";
}
/**
 * Looks up the salesID of the selected planned row; a failed lookup gives "0", which the following
 * numeric check treats as no document.
 */
public String  _mnureprintinvoice_action() throws Exception{
Object[] _list1 = null;
anywheresoftware.b4j.objects.LabelWrapper _lblanchorid = null;
String _salesid = "";
_salesid = "";
_rowplanpos = _csindexplanned;
if (_rowplanpos>-1) { 
_list1 = (Object[]) _grdplanned.getItems().Get(_rowplanpos);
_lblanchorid = new anywheresoftware.b4j.objects.LabelWrapper();
_lblanchorid.setObject((javafx.scene.control.Label)(_list1[0]));
try {
_salesid = _main._sqdb.ExecQuerySingleResult("select salesID from tblrouting WHERE id="+_lblanchorid.getText());
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
_salesid = BA.NumberToString(0);
 };
if (Double.parseDouble(_salesid)>0) { 
 };
 };
return "";
}
/**
 * Called through callSub for PNL_RESIZE; stretches _pnlmain to the panel's new size.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Rebuilds the planned grid from the database: it clears the grid and resets its columns, and when
 * a vehicle is selected it loads that vehicle's status 2 rows in DelSequence order.
 */
public String  _popplanedgrids() throws Exception{
anywheresoftware.b4a.objects.collections.List _liststring = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
int _m = 0;
anywheresoftware.b4a.objects.collections.List _colwidths = null;
_liststring = new List();
_m = 0;
_colwidths = new List();
// Remove and Done start disabled and are re-enabled only when a vehicle is selected.
_btnremove.setEnabled(__c.False);
_btndone.setEnabled(__c.False);
_grdplanned.getItems().Clear();
_csindexplanned = (int) (-1);
// a width of 0 hides the column
_colwidths.Initialize();
// Widths 0, 378, 0, 0 leave only the instruction column visible; id, priority and sequence stay in
// each row for the handlers to read.
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(378));
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(0));
_liststring.Initialize();
_liststring.Add((Object)("id"));
_liststring.Add((Object)(_main._lt._dot("Instruction")));
_liststring.Add((Object)(_main._lt._dot("priority")));
_liststring.Add((Object)(_main._lt._dot("delsequence")));
_grdplanned.SetColumns(_liststring);
{
final int step121 = 1;
final int limit121 = (int) (_colwidths.getSize()-1);
for (_m = (int) (0) ; (step121 > 0 && _m <= limit121) || (step121 < 0 && _m >= limit121); _m = ((int)(0 + _m + step121)) ) {
_grdplanned.SetColumnWidth(_m,(double)(BA.ObjectToNumber(_colwidths.Get(_m))));
_grdplanned.SetColumnSortable(_m,__c.False);
if (0==BA.ObjectToNumber(_colwidths.Get(_m))) { 
_grdplanned.SetColumnVisible(_m,__c.False);
 }else {
_grdplanned.SetColumnVisible(_m,__c.True);
 };
 }
};
// With _cscuvehecle at 0 the grid stays empty.
if (_cscuvehecle>0) { 
_btnremove.setEnabled(__c.True);
_btndone.setEnabled(__c.True);
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs.setObject((java.sql.ResultSet)(_main._sqdb.ExecQuery("SELECT tblRouting.* FROM tblRouting WHERE tblRouting.RoutingStatus = 2 and tblRouting.AssignedTo="+BA.NumberToString(_cscuvehecle)+" ORDER BY tblRouting.DelSequence;").getObject()));
while (_rs.NextRow()) {
_addrowgrdplanned(_rs.GetString("id"),_rs.GetString("theorder"),_rs.GetString("cspriority"),_rs.GetString("DelSequence"),_rs.GetString("RouteType"));
 }
;
_rs.Close();
_setrowplanedpos();
 }else {
_grdplanned.getItems().Clear();
 };
return "";
}
/**
 * Rebuilds the unplanned grid from at most 50 status 1 rows.
 */
public String  _popunplanedgrids() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _liststring = null;
int _m = 0;
anywheresoftware.b4a.objects.collections.List _colwidths = null;
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_liststring = new List();
_m = 0;
_colwidths = new List();
_btnassign.setEnabled(__c.False);
// Rows come by csPriority ascending, then newest id first: (priority 0, id 5), (0, 9) and (1, 12)
// display as 9, 5, 12. Rows beyond the first 50 are not shown.
_rs.setObject((java.sql.ResultSet)(_main._sqdb.ExecQuery("SELECT * FROM tblrouting WHERE tblrouting.RoutingStatus = 1 ORDER BY tblrouting.csPriority, tblrouting.id DESC LIMIT 50").getObject()));
_grdunplanned.getItems().Clear();
_csindexunplanned = (int) (-1);
// a width of 0 hides the column
_colwidths.Initialize();
// Widths 0, 413, 0 leave only the instruction column visible.
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(413));
_colwidths.Add((Object)(0));
_liststring.Initialize();
_liststring.Add((Object)("id"));
_liststring.Add((Object)(_main._lt._dot("Instruction")));
_liststring.Add((Object)(_main._lt._dot("priority")));
_grdunplanned.SetColumns(_liststring);
{
final int step65 = 1;
final int limit65 = (int) (_colwidths.getSize()-1);
for (_m = (int) (0) ; (step65 > 0 && _m <= limit65) || (step65 < 0 && _m >= limit65); _m = ((int)(0 + _m + step65)) ) {
_grdunplanned.SetColumnWidth(_m,(double)(BA.ObjectToNumber(_colwidths.Get(_m))));
_grdunplanned.SetColumnSortable(_m,__c.False);
if (0==BA.ObjectToNumber(_colwidths.Get(_m))) { 
_grdunplanned.SetColumnVisible(_m,__c.False);
 }else {
_grdunplanned.SetColumnVisible(_m,__c.True);
 };
 }
};
while (_rs.NextRow()) {
_addrowgrdupplanned(_rs.GetString("id"),_rs.GetString("theorder"),_rs.GetString("cspriority"),_rs.GetString("RouteType"));
 }
;
_rs.Close();
return "";
}
/**
 * Rebuilds the vehicle table ordered by description and resets _csindexveh to -1; _cscuvehecle and
 * _ccactivesheet keep their values.
 */
public String  _popveh() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _liststring = null;
int _m = 0;
anywheresoftware.b4a.objects.collections.List _colwidths = null;
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_liststring = new List();
_m = 0;
_colwidths = new List();
_rs.setObject((java.sql.ResultSet)(_main._sqdb.ExecQuery("SELECT tblDelVehicles.id, tblDelVehicles.Descriptions FROM tblDelVehicles ORDER BY tblDelVehicles.Descriptions;").getObject()));
_lstvehecles.getItems().Clear();
_csindexveh = (int) (-1);
// a width of 0 hides the column
_colwidths.Initialize();
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(226));
_liststring.Initialize();
_liststring.Add((Object)("id"));
_liststring.Add((Object)(_main._lt._dot("Vehicle")));
_lstvehecles.SetColumns(_liststring);
{
final int step51 = 1;
final int limit51 = (int) (_colwidths.getSize()-1);
for (_m = (int) (0) ; (step51 > 0 && _m <= limit51) || (step51 < 0 && _m >= limit51); _m = ((int)(0 + _m + step51)) ) {
_lstvehecles.SetColumnWidth(_m,(double)(BA.ObjectToNumber(_colwidths.Get(_m))));
_lstvehecles.SetColumnSortable(_m,__c.False);
if (0==BA.ObjectToNumber(_colwidths.Get(_m))) { 
_lstvehecles.SetColumnVisible(_m,__c.False);
 }else {
_lstvehecles.SetColumnVisible(_m,__c.True);
 };
 }
};
while (_rs.NextRow()) {
_addrowveh(_rs.GetString("id"),_rs.GetString("Descriptions"));
 }
;
_rs.Close();
return "";
}
/**
 * Makes sure each vehicle has a driver sheet with processed = 0, then reloads all three grids.
 */
public String  _refresh() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
long _id = 0L;
anywheresoftware.b4a.objects.collections.List _gparams = null;
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_id = 0L;
_rs.setObject((java.sql.ResultSet)(_main._sqdb.ExecQuery("select id from tbldelvehicles").getObject()));
while (_rs.NextRow()) {
try {
// A vehicle without such a sheet makes the query yield no number, so the parse throws and the
// catch below inserts the sheet; the catch block is the creation path.
_id = (long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT id FROM tbldriversheets WHERE TruckID="+_rs.GetString("id")+" And processed=0")));
if (_id>0) { 
 };
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
// no open driver sheet for this vehicle yet: create one
_gparams = new List();
// Parameters are added in placeholder order: TruckID, processed (0), userid, shopid, a new
// reference from _getnextref with prefix "DS", and today's date; driverid is fixed at 0 in the SQL
// text.
_gparams.Initialize();
_gparams.Add((Object)(_rs.GetString("id")));
_gparams.Add((Object)(0));
_gparams.Add((Object)(_main._csuserid));
_gparams.Add((Object)(_main._csshopid));
_gparams.Add((Object)(_functions._getnextref("tbldriversheets","DS")));
_gparams.Add((Object)(_functions._gettodaysdate()));
_main._sqdb.ExecNonQuery2("insert into tbldriversheets (driverid,TruckID,processed,userid,shopid,Reference,F_Date) values (0,?,?,?,?,?,?)",_gparams);
__c.LogImpl("3257097753",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }
;
// The grids reload only after the loop has gone through every vehicle.
_popunplanedgrids();
_popplanedgrids();
_popveh();
return "";
}
/**
 * Disables Up on the first row and Down on the last, based on _rowplanpos. Example: three planned
 * rows with _rowplanpos 2 enable Up and disable Down; with _rowplanpos 0 it is the reverse.
 */
public String  _setrowplanedpos() throws Exception{
if (_rowplanpos==0) { 
_btnup.setEnabled(__c.False);
 }else {
_btnup.setEnabled(__c.True);
 };
if (_rowplanpos==_grdplanned.getItems().getSize()-1) { 
_btndown.setEnabled(__c.False);
 }else {
_btndown.setEnabled(__c.True);
 };
return "";
}
}
