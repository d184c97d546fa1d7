/*
 * A JavaFX form for maintaining the delivery-vehicle records in tbldelvehicles, where each truck
 * has one editable Descriptions field that can be added, saved or deleted according to the
 * permission maps on _main._sec. A truck becomes current through a click on _tblmain, the find box
 * or _refreshdata, and each route ends in _ccpopselected. That method loads the record and calls
 * _poprecons, which lists the truck's processed driver sheets. Choosing a sheet sets _csidrecon
 * and fills the lines table, and the five document buttons export one PDF blob of that sheet to
 * the app directory and open it. _initialize must run before anything else, and the shared state
 * is _csid (current truck), _csidrecon (current sheet), _recinsert (insert or update mode) and
 * _growindex/_gcolindex (current cell of the lines table).
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements BA.SubDelegator so the runtime can reach a sub by name through callSub as well as
 * through the reflected htSubs table.
 */
public class frmtrucks extends B4AClass.ImplB4AClass  implements BA.SubDelegator{
    /**
     * Shared by every instance: the first instance fills it by reflecting over this class, and
     * later instances reuse the same map instead of scanning again.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Builds the FxBA only while ba is null, so a repeated call keeps the existing context, and
     * then runs class_globals to reset every field default; BA.isShellModeRuntimeCheck chooses
     * between calling it by reflection and raising it as an event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmtrucks", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", b4ja.example.frmtrucks.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
/**
 * Index of the selected row in _tblmain; the -1 set by class_globals means nothing is selected
 * yet, and _tblmain_mouseclicked does nothing in that state.
 */
public long _csindexshop = 0L;
public String _csname = "";
/**
 * Id of the current truck; 0 means no truck is loaded. It drives the record query, the
 * driver-sheet list and the delete.
 */
public long _csid = 0L;
/**
 * True after Add, so the next Save inserts a new row; false after a record loads, so Save updates
 * by id.
 */
public boolean _recinsert = false;
public String _cstable = "";
/**
 * Description text from the last save; _refreshdata writes it back into _txtfind so the saved
 * truck is found and reselected.
 */
public String _csfindval = "";
/**
 * Security section name passed to _sec._getall and to _functions._confirm.
 */
public String _csformsec = "";
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndelete = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _content = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _descriptions = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblrecons = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tbllines = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnrouting = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndriversheet = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btnspecialitems = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btndispach = null;
public anywheresoftware.b4j.objects.ButtonWrapper _btncollect = null;
/**
 * Selected row in _tblrecons; -1 means none, and _poprecons resets it to -1 each time the truck
 * changes.
 */
public long _csreconsrowid = 0L;
public long _cslinesrowid = 0L;
public long _csidlines = 0L;
/**
 * Id of the selected driver sheet, read from hidden column 0 of _tblrecons; every document button
 * and the lines query filter on it.
 */
public long _csidrecon = 0L;
/**
 * Row and column of the selected cell in _tbllines; the back-quote print only runs when the column
 * is 4.
 */
public int _growindex = 0;
public int _gcolindex = 0;
public Object _gcell = null;
/**
 * Set on a CONTROL key press and cleared on its release, so an S pressed in between counts as
 * Ctrl+S.
 */
public boolean _ctrlhooked = false;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
/**
 * One-shot timer that blanks _lblfeedback about 4 seconds after a save.
 */
public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlt = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnld = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlb = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;
public dbutilssqlite _dbutilssqlite = null;
public mdnupay _mdnupay = null;
/**
 * Appends one row to _tbllines: the id goes to index 15, customer, sale type, due and due-now go
 * to 0–3, the reference label to 4, invoice total to 5, the receipt label to 6, the return label
 * to 7, and 8–14 stay empty, which matches the 16 columns set in _ccpopselectedtbllines.
 */
public String  _addrow(String _col1,String _col2,String _col3,String _col4,String _col5,String _reference,String _col7,String _col8,String _col9) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lblref = null;
anywheresoftware.b4j.objects.LabelWrapper _lblinvoice = null;
anywheresoftware.b4j.objects.LabelWrapper _lblreturn = null;
_lblref = new anywheresoftware.b4j.objects.LabelWrapper();
_lblinvoice = new anywheresoftware.b4j.objects.LabelWrapper();
_lblreturn = new anywheresoftware.b4j.objects.LabelWrapper();
_lblref.Initialize(ba,"");
_lblref.setStyle("-fx-text-fill: Blue;");
_lblref.setText(_reference);
// Each tag is the item count minus one, read before the Add below; with 3 rows already present,
// all three labels get tag 2.
_lblref.setTag((Object)(_tbllines.getItems().getSize()-1));
_lblinvoice.Initialize(ba,"");
_lblinvoice.setText(_col8);
_lblinvoice.setTag((Object)(_tbllines.getItems().getSize()-1));
_lblreturn.Initialize(ba,"");
_lblreturn.setStyle("-fx-text-fill: Blue;");
_lblreturn.setText(_col9);
_lblreturn.setTag((Object)(_tbllines.getItems().getSize()-1));
 //the line id goes into the last, hidden column
_tbllines.getItems().Add((Object)(new Object[]{(Object)(_col2),(Object)(_col3),(Object)(_col4),(Object)(_col5),(Object)(_lblref.getObject()),(Object)(_col7),(Object)(_lblinvoice.getObject()),(Object)(_lblreturn.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(_col1)}));
return "";
}
/**
 * Enters insert mode and clears the description; _csid is left as it is, because an insert ignores
 * it and replaces it with the new row's id.
 */
public String  _btnadd_action() throws Exception{
_recinsert = anywheresoftware.b4a.keywords.Common.True;
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_descriptions.RequestFocus();
_cleardata();
return "";
}
/**
 * Opens the CollectSheet blob of driver sheet _csidrecon: the blob is written to
 * PacklistCollect.pdf in the app directory and handed to the system viewer. When no row matches,
 * no file is written and nothing opens.
 */
public String  _btncollect_action() throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rset2 = null;
byte[] _b2 = null;
try { _out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_rset2 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rset2 = _main._sqdb.ExecQuery("select CollectSheet as TheFile from tbldriversheets where id="+BA.NumberToString(_csidrecon));
if (_rset2.NextRow()) { 
_b2 = new byte[(int) (0)];
;
_b2 = _rset2.GetBlob("TheFile");
// Append is False, so an earlier export under the same name is overwritten.
_out.setObject((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"PacklistCollect.pdf",anywheresoftware.b4a.keywords.Common.False).getObject()));
_out.WriteBytes(_b2,(int) (0),_b2.length);
_out.Close();
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"PacklistCollect.pdf"));
 };
_rset2.Close();
 } 
       catch (Exception e28) {
			ba.setLastException(e28);
// Closes whichever wrapper was initialised before the failure, then only logs the exception; the
// user sees no message.
if (_out.IsInitialized()) _out.Close();
if (_rset2.IsInitialized()) _rset2.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("3311099405",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Deletes the current truck only when no driver sheet refers to it. Otherwise it shows a dialog
 * that refuses the delete.
 */
public String  _btndelete_action() throws Exception{
long _count = 0L;
frmdialog _cdiag = null;
anywheresoftware.b4a.objects.collections.Map _mymp = null;
_count = 0L;
// The single result comes back as text and is parsed through Double, so "0" and "0.0" both become
// 0; a failed count is treated as 0 and allows the delete.
try { _count = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select count(id) as tot from tbldriversheets  where TruckID="+BA.NumberToString(_csid))));
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
_count = (long) (0);
 };
 //a truck that already has driver sheets cannot be deleted
if (_count==0) { 
_cdiag = new frmdialog();
_cdiag._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("Are you sure you want to delete ")+_csname+"?","l");
if (BA.ObjectToBoolean(_cdiag._show())) { 
// When the delete permission's "Confirm" entry is "Yes", the user must also pass
// _functions._confirm with code "D", and a failure returns before anything is removed.
if ((_main._sec._redelete.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (anywheresoftware.b4a.keywords.Common.True!=_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))) {return "";};
 };
_mymp = new anywheresoftware.b4a.objects.collections.Map();
_mymp.Initialize();
_mymp.Put((Object)("id"),(Object)(_csid));
_dbutils._deleterecord(_cstable,_mymp,"Base");
// Setting _csid to 0 keeps the refresh below from reloading the row that was just removed.
_csid = (long) (0);
_functions._updateactiverecord("frmTrucks",_csid);
 };
// Runs whether or not the dialog was confirmed, so the list is reloaded either way.
_refreshdata();
 }else {
_cdiag = new frmdialog();
_cdiag._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),_main._lt._dot("There are Driver Sheet for this Truck, you cannot delete it"),"l");
BA.ObjectToBoolean(_cdiag._show());
 };
return "";
}
/**
 * Same export pattern as the collect button, using the Packlist blob and the file Packlist.pdf.
 */
public String  _btndispach_action() throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rset2 = null;
byte[] _b2 = null;
try { _out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_rset2 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rset2 = _main._sqdb.ExecQuery("select Packlist as TheFile from tbldriversheets where id="+BA.NumberToString(_csidrecon));
if (_rset2.NextRow()) { 
_b2 = new byte[(int) (0)];
;
_b2 = _rset2.GetBlob("TheFile");
_out.setObject((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"Packlist.pdf",anywheresoftware.b4a.keywords.Common.False).getObject()));
_out.WriteBytes(_b2,(int) (0),_b2.length);
_out.Close();
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"Packlist.pdf"));
 };
_rset2.Close();
 } 
       catch (Exception e28) {
			ba.setLastException(e28);
if (_out.IsInitialized()) _out.Close();
if (_rset2.IsInitialized()) _rset2.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("3311164941",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Same export pattern, using the DriverSheet blob and the file DriverSheet.pdf.
 */
public String  _btndriversheet_action() throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rset2 = null;
byte[] _b2 = null;
try { _out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_rset2 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rset2 = _main._sqdb.ExecQuery("select DriverSheet as TheFile from tbldriversheets where id="+BA.NumberToString(_csidrecon));
if (_rset2.NextRow()) { 
_b2 = new byte[(int) (0)];
;
_b2 = _rset2.GetBlob("TheFile");
_out.setObject((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"DriverSheet.pdf",anywheresoftware.b4a.keywords.Common.False).getObject()));
_out.WriteBytes(_b2,(int) (0),_b2.length);
_out.Close();
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"DriverSheet.pdf"));
 };
_rset2.Close();
 } 
       catch (Exception e28) {
			ba.setLastException(e28);
if (_out.IsInitialized()) _out.Close();
if (_rset2.IsInitialized()) _rset2.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("3311296013",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Same export pattern, using the Routsheet blob and the file Routing.pdf.
 */
public String  _btnrouting_action() throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rset2 = null;
byte[] _b2 = null;
try { _out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_rset2 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rset2 = _main._sqdb.ExecQuery("select Routsheet as TheFile from tbldriversheets where id="+BA.NumberToString(_csidrecon));
if (_rset2.NextRow()) { 
_b2 = new byte[(int) (0)];
;
_b2 = _rset2.GetBlob("TheFile");
_out.setObject((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"Routing.pdf",anywheresoftware.b4a.keywords.Common.False).getObject()));
_out.WriteBytes(_b2,(int) (0),_b2.length);
_out.Close();
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"Routing.pdf"));
 };
_rset2.Close();
 } 
       catch (Exception e28) {
			ba.setLastException(e28);
if (_out.IsInitialized()) _out.Close();
if (_rset2.IsInitialized()) _rset2.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("3311361549",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Saves the description, either updating the row whose id is _csid or inserting a new row when
 * _recinsert is set. An edit-permission "Confirm" of "Yes" first requires _functions._confirm with
 * code "S".
 */
public String  _btnsave_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mydata2 = null;
anywheresoftware.b4a.objects.collections.Map _mymp = null;
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (anywheresoftware.b4a.keywords.Common.True!=_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))) {return "";};
 };
_lblfeedback.setText("Saving Document");
// Kept so that _refreshdata can put this text in the find box and reselect the saved truck.
_csfindval = _descriptions.getText();
_mydata2 = new anywheresoftware.b4a.objects.collections.Map();
_mymp = new anywheresoftware.b4a.objects.collections.Map();
_mydata2.Initialize();
// _checktextchanges compares the field with its tag, which holds the text as last loaded; only a
// change adds the Descriptions entry, and _trimmapofnulls drops what remains empty.
_mydata2.Put((Object)("Descriptions"),(Object)(_functions._checktextchanges(_descriptions)));
_mydata2 = _functions._trimmapofnulls(_mydata2);
_mymp.Initialize();
_mymp.Put((Object)("id"),(Object)(_csid));
// With no change the map is empty and nothing is written, but the feedback label still shows
// "Saving Document" until the timer clears it.
if (_mydata2.getSize()>0) { 
if (_recinsert==anywheresoftware.b4a.keywords.Common.False) { 
_dbutils._updaterecord2(_cstable,_mydata2,_mymp);
_ccpopselected();
 }else {
_dbutils._insertsingle(_cstable,_mydata2,anywheresoftware.b4a.keywords.Common.True);
// The new row's id is taken as the largest id in the table. _refreshdata then sees _csid above 0
// and loads that row.
_csid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from "+_cstable)));
_functions._updateactiverecord("frmTrucks",_csid);
_refreshdata();
 };
 };
// Re-initialised on every save with a 4000 ms interval; its UpdateTimer tick reaches
// _updatetimer_tick.
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Same export pattern, using the SpecialPackList blob and the file SpecialPackList.pdf.
 */
public String  _btnspecialitems_action() throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rset2 = null;
byte[] _b2 = null;
try { _out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_rset2 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rset2 = _main._sqdb.ExecQuery("select SpecialPackList as TheFile from tbldriversheets where id="+BA.NumberToString(_csidrecon));
if (_rset2.NextRow()) { 
_b2 = new byte[(int) (0)];
;
_b2 = _rset2.GetBlob("TheFile");
_out.setObject((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"SpecialPackList.pdf",anywheresoftware.b4a.keywords.Common.False).getObject()));
_out.WriteBytes(_b2,(int) (0),_b2.length);
_out.Close();
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"SpecialPackList.pdf"));
 };
_rset2.Close();
 } 
       catch (Exception e28) {
			ba.setLastException(e28);
if (_out.IsInitialized()) _out.Close();
if (_rset2.IsInitialized()) _rset2.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("3311230477",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Loads truck _csid into the form and marks it as the active record. It then switches to update
 * mode, enables the three buttons and rebuilds the driver-sheet list through _poprecons.
 */
public String  _ccpopselected() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rset2 = null;
anywheresoftware.b4a.objects.collections.List _mytags = null;
try { _functions._updateactiverecord("frmTrucks",_csid);
_rset2 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_mytags = new anywheresoftware.b4a.objects.collections.List();
_mytags.Initialize();
_mytags.Add((Object)(_csid));
// The id is bound as a parameter; if no row matches, the loop never runs and the description keeps
// its previous text.
_rset2 = _main._sqdb.ExecQuery2("select * from "+_cstable+" where id=?",_mytags);
while (_rset2.NextRow()) {
_descriptions.setText(_rset2.GetString("Descriptions"));
// The tag stores the loaded value as the baseline that _checktextchanges compares against on save.
_descriptions.setTag((Object)(_rset2.GetString("Descriptions")));
 }
;
_rset2.Close();
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_poprecons();
 } 
       catch (Exception e20) {
			ba.setLastException(e20);
// Any failure skips the remaining steps, including the button updates and _poprecons, and logs
// only a fixed text.
anywheresoftware.b4a.keywords.Common.LogImpl("3310968339","opps",0);
 };
return "";
}
/**
 * Rebuilds _tbllines from the lines of driver sheet _csidrecon by joining the lines to routing and
 * sales, in delivery-sequence order. The 16 widths, the 16 column names and the 16-entry rows from
 * _addrow must stay the same length.
 */
public String  _ccpopselectedtbllines() throws Exception{
anywheresoftware.b4a.objects.collections.List _widths = null;
anywheresoftware.b4a.objects.collections.List _mytags = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rset2 = null;
anywheresoftware.b4a.objects.collections.List _colnames = null;
int _i = 0;
_widths = new anywheresoftware.b4a.objects.collections.List();
// Both set to -1, so the first cell chosen after a reload counts as a new row.
_growindex = (int) (-1);
_gcolindex = (int) (-1);
_widths.Initialize();
 //a width of 0 hides the column
_widths.Add((Object)(200));
_widths.Add((Object)(60));
_widths.Add((Object)(70));
_widths.Add((Object)(80));
_widths.Add((Object)(110));
_widths.Add((Object)(70));
_widths.Add((Object)(110));
_widths.Add((Object)(110));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_widths.Add((Object)(0));
_mytags = new anywheresoftware.b4a.objects.collections.List();
_mytags.Initialize();
// The only parameter of the query below, bound to the drivertripsid filter.
_mytags.Add((Object)(_csidrecon));
try { _rset2 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Cleared before the query, so a failed query leaves the table empty rather than showing the
// previous sheet.
_tbllines.getItems().Clear();
_rset2 = _main._sqdb.ExecQuery2("SELECT tbldriversheetslines.id, tblsales.CustomerName, tblsales.TypeOfSale, tbldriversheetslines.TotalDue, tbldriversheetslines.TotalDueNow, tblsales.Reference, tbldriversheetslines.InvoiceTotal, tbldriversheetslines.RecieptNumber, tbldriversheetslines.ReturnNumber, tblrouting.DelSequence FROM (tbldriversheetslines INNER JOIN tblrouting ON tbldriversheetslines.AssignedID = tblrouting.id) INNER JOIN tblsales ON tblrouting.salesID = tblsales.id WHERE (((tbldriversheetslines.drivertripsid)=?)) ORDER BY tblrouting.DelSequence;",_mytags);
_colnames = new anywheresoftware.b4a.objects.collections.List();
_colnames.Initialize();
_colnames.Add((Object)(_main._lt._dot("Customer")));
_colnames.Add((Object)(_main._lt._dot("C/A")));
_colnames.Add((Object)(_main._lt._dot("Due")));
_colnames.Add((Object)(_main._lt._dot("Today")));
_colnames.Add((Object)(_main._lt._dot("Invoice No")));
_colnames.Add((Object)(_main._lt._dot("Invoice")));
_colnames.Add((Object)(_main._lt._dot("Cash In")));
_colnames.Add((Object)(_main._lt._dot("Return")));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)(""));
_colnames.Add((Object)("id"));
_tbllines.SetColumns(_colnames);
{
final int step19 = 1;
final int limit19 = (int) (_widths.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit19 ;_i = _i + step19 ) {
_tbllines.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_widths.Get(_i))));
// Sorting is turned off, so the rows stay in DelSequence order.
_tbllines.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
if (0==BA.ObjectToNumber(_widths.Get(_i))) { 
_tbllines.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tbllines.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
while (_rset2.NextRow()) {
_addrow(_rset2.GetString("id"),_rset2.GetString("CustomerName"),_rset2.GetString("TypeOfSale"),_rset2.GetString("TotalDue"),_rset2.GetString("TotalDueNow"),_rset2.GetString("Reference"),_rset2.GetString("InvoiceTotal"),_rset2.GetString("RecieptNumber"),_rset2.GetString("ReturnNumber"));
 }
;
_rset2.Close();
 } 
       catch (Exception e47) {
			ba.setLastException(e47);
anywheresoftware.b4a.keywords.Common.LogImpl("3311492669",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Single-cell selection makes selectedcellchanged report the column, which the back-quote print
// depends on.
_tbllines.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Resets every field to its default; the -1 row sentinels and the 0 ids mean nothing is selected.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
_csindexshop = (long) (-1);
_csname = "";
_csid = (long) (0);
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_cstable = "";
_csfindval = "";
_csformsec = "Delivery Vehicles";
_tblmain = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnadd = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndelete = new anywheresoftware.b4j.objects.ButtonWrapper();
_txtfind = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_content = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_descriptions = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tblrecons = new anywheresoftware.b4j.objects.TableViewWrapper();
_tbllines = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnrouting = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndriversheet = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnspecialitems = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndispach = new anywheresoftware.b4j.objects.ButtonWrapper();
_btncollect = new anywheresoftware.b4j.objects.ButtonWrapper();
_csreconsrowid = (long) (-1);
_cslinesrowid = (long) (-1);
_csidlines = (long) (0);
_csidrecon = (long) (0);
_growindex = 0;
_gcolindex = 0;
_gcell = new Object();
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_updatesavelabel = new anywheresoftware.b4a.objects.Timer();
_pnlt = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnld = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnlb = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
return "";
}
public String  _cleardata() throws Exception{
_descriptions.setText("");
_descriptions.setTag((Object)(""));
return "";
}
/**
 * Translates the captions in the three panes _pnlb, _pnld and _pnlt, each wrapped as a plain pane
 * for _dosublang.
 */
public String  _dolang() throws Exception{
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlb.getObject()))));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnld.getObject()))));
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlt.getObject()))));
return "";
}
/**
 * Walks every node under the given pane, translating button text through _main._lt._dot and
 * passing any pane it meets back into itself.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _subform) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _mylab = null;
anywheresoftware.b4j.objects.ButtonWrapper _mybut = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _mynode = null;
int _i = 0;
anywheresoftware.b4a.BA.IterableList _iterate = null;
_mylab = new anywheresoftware.b4j.objects.LabelWrapper();
_mybut = new anywheresoftware.b4j.objects.ButtonWrapper();
_mynode = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_iterate = _subform.GetAllViewsRecursive();
 //translates button and label captions; labels tagged "s" keep their text
{
final int step4 = 1;
final int limit4 = (int) (_iterate.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_mynode = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_iterate.Get(_i))));
if (_mynode.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_mynode.getObject()))));
 };
if (_mynode.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_mybut = (anywheresoftware.b4j.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_mynode.getObject())));
_mybut.setText(_main._lt._dot(_mybut.getText()));
 };
if (_mynode.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_mylab = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_mynode.getObject())));
if ((_mylab.getTag()).equals((Object)("s")) == false) { 
_mylab.setText(_main._lt._dot(_mylab.getText()));
 };
 };
 }
};
return "";
}
/**
 * Must be called before any other sub. innerInitialize creates ba and the field defaults, which
 * the layout load needs, and the layout then binds its views to the wrapper fields.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.agraham.reflection.Reflection _reflection = null;
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmTrucks");
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_cstable = "tbldelvehicles";
// Loads the permission maps for "Delivery Vehicles" so that the _readd, _reedit and _redelete
// lookups below see this form's rights.
_main._sec._getall(_csformsec);
// All three buttons start hidden, and each is shown only when its permission map's "User" entry is
// "Yes".
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 //key events of the lines table are routed to tblLinesEvent_Event
_reflection = new anywheresoftware.b4j.agraham.reflection.Reflection();
// Hooks raw key events on the table's node, which delivers Ctrl+S and the back-quote print to
// _tbllinesevent_event.
_reflection.Target = _tbllines.getObject();
_reflection.AddEventHandler(ba,"tblLinesEvent","javafx.scene.input.KeyEvent.ANY");
_dolang();
return "";
}
/**
 * Reached through callSub as PNL_RESIZE; it keeps _pnlmain the same size as the hosting panel.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Lists the driver sheets of truck _csid that have processed=2, with the highest Reference first,
 * in three columns: a hidden id, the reference and F_Date.
 */
public String  _poprecons() throws Exception{
anywheresoftware.b4a.objects.collections.List _widths = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rset2 = null;
anywheresoftware.b4a.objects.collections.List _colnames = null;
int _i = 0;
Object[] _dt = null;
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(120));
_widths.Add((Object)(156));
try { _rset2 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tblrecons.getItems().Clear();
_rset2 = _main._sqdb.ExecQuery("SELECT id,Reference,F_Date FROM tbldriversheets WHERE processed=2 And TruckID="+BA.NumberToString(_csid)+" ORDER BY Reference DESC");
_colnames = new anywheresoftware.b4a.objects.collections.List();
_colnames.Initialize();
{
final int step10 = 1;
final int limit10 = (int) (_rset2.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
// Column headers are the result-set column names passed through the translator, so they follow the
// SELECT order id, Reference, F_Date.
_colnames.Add((Object)(_main._lt._dot(_rset2.GetColumnName(_i))));
 }
};
_tblrecons.SetColumns(_colnames);
{
final int step13 = 1;
final int limit13 = (int) (_widths.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
_tblrecons.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_widths.Get(_i))));
if (0==BA.ObjectToNumber(_widths.Get(_i))) { 
_tblrecons.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblrecons.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
while (_rset2.NextRow()) {
_dt = new Object[(int) (_rset2.getColumnCount())];
{
int d0 = _dt.length;
for (int i0 = 0;i0 < d0;i0++) {
_dt[i0] = new Object();
}
}
;
_dt[(int) (0)] = (Object)(_rset2.GetString("id"));
_dt[(int) (1)] = (Object)(_rset2.GetString("Reference"));
// Read by position 2, which is F_Date in the SELECT above.
_dt[(int) (2)] = (Object)(_rset2.GetString2((int) (2)));
_tblrecons.getItems().Add((Object)(_dt));
 }
;
_rset2.Close();
 } 
       catch (Exception e29) {
			ba.setLastException(e29);
anywheresoftware.b4a.keywords.Common.LogImpl("3311033890",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// The lines table is emptied and the sheet selection reset, so every document button targets sheet
// 0 until a new row in _tblrecons is chosen.
_tbllines.getItems().Clear();
_csreconsrowid = (long) (-1);
_csidrecon = (long) (0);
return "";
}
/**
 * Reloads _tblmain with a hidden id column and a Description column, resets the buttons, and then
 * reselects a truck. It uses _csid when that is above 0, and otherwise the record stored for
 * "frmTrucks" in _main._currec.
 */
public String  _refreshdata() throws Exception{
anywheresoftware.b4a.objects.collections.List _widths = null;
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(169));
_functions._filltable("Select id, Descriptions as Description from "+_cstable+" order by Description",_tblmain,_widths,(long) (0));
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Clearing first makes the next setText a real text change even when _csfindval equals the current
// text, so the find listener runs again.
_txtfind.setText("");
_txtfind.setText(_csfindval);
_csname = _csfindval;
if (_csid>0) { 
_ccpopselected();
// Returns here, so the active-record lookup below runs only when no truck is current.
if (true) return "";
 };
 //otherwise reselect the record last active on this form
try { if (BA.ObjectToNumber(_main._currec.Get((Object)("frmTrucks")))>0) { 
_csid = BA.ObjectToLongNumber(_main._currec.Get((Object)("frmTrucks")));
_ccpopselected();
 };
 } 
       catch (Exception e25) {
			ba.setLastException(e25);
anywheresoftware.b4a.keywords.Common.LogImpl("3310444054",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Records the selected cell for the key handler; _row is the index into _tbllines.getItems().
 */
public String  _tbllines_selectedcellchanged(int _row,int _column,Object _value) throws Exception{
boolean _rowchanged = false;
if (_growindex!=_row) { 
_rowchanged = anywheresoftware.b4a.keywords.Common.True;};
_growindex = _row;
_gcolindex = _column;
_gcell = _value;
return "";
}
public String  _tbllines_selectedrowchanged(int _row,Object[] _data) throws Exception{
String _myrow = "";
if (_tbllines.getSelectedRow()!=-1) { 
_cslinesrowid = _row;
if (_cslinesrowid!=-1) { 
// Index 15 is the hidden id column that _addrow fills from the line's id.
_csidlines = (long)(Double.parseDouble(BA.ObjectToString(_tbllines.getSelectedRowValues()[(int) (15)])));
 };
 };
return "";
}
/**
 * Handles every key event on _tbllines, because the hook uses KeyEvent.ANY. The event type and key
 * code are read by reflection as strings and matched by name, so KEY_TYPED events match no case
 * and are ignored.
 */
public String  _tbllinesevent_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lblref = null;
String _refid = "";
anywheresoftware.b4a.objects.collections.Map _mymp = null;
String _reporttoshow = "";
String _imagename = "";
double _amount = 0;
anywheresoftware.b4j.agraham.reflection.Reflection _reflection = null;
String _character = "";
String _keycode = "";
String _text = "";
String _eventtype = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rset7 = null;
anywheresoftware.b4a.objects.collections.List _mytags = null;
_lblref = new anywheresoftware.b4j.objects.LabelWrapper();
_refid = "";
_mymp = new anywheresoftware.b4a.objects.collections.Map();
_mymp.Initialize();
_reporttoshow = "";
_imagename = "";
_amount = 0;
try { _reflection = new anywheresoftware.b4j.agraham.reflection.Reflection();
_reflection.Target = _event.getObject();
_character = "";
_keycode = "";
_text = "";
_eventtype = "";
_character = BA.ObjectToString(_reflection.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_reflection.RunMethod("getCode"));
_text = BA.ObjectToString(_reflection.RunMethod("getText"));
_eventtype = BA.ObjectToString(_reflection.RunMethod("getEventType"));
 //Ctrl+S saves; the back quote key on the reference column prints that invoice
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode,"CONTROL","S")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 1: {
// Save runs only while CONTROL is held and the Save button is visible, so the keyboard path keeps
// to the same edit permission as the button.
if (_ctrlhooked && _btnsave.getVisible()) { 
_btnsave_action();
 };
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_keycode,"DELETE","SUBTRACT","INSERT","ADD","CONTROL","BACK_QUOTE")) {
// DELETE, SUBTRACT, INSERT and ADD are accepted on release but have no effect.
case 0: 
case 1: 
case 2: 
case 3: {
 break; }
case 4: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 5: {
if (_gcolindex==4) { 
// Reads the Label at index 4 of the row in _growindex; this depends on the cell selection having
// set _growindex before the key is released.
_lblref = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(((Object[])(_tbllines.getItems().Get(_growindex)))[(int) (4)])));
_refid = _lblref.getText();
_mymp = new anywheresoftware.b4a.objects.collections.Map();
_mymp.Initialize();
try { _rset7 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_mytags = new anywheresoftware.b4a.objects.collections.List();
_mytags.Initialize();
_mytags.Add((Object)(_refid));
// LIKE with the raw reference and no wildcards added, so it matches the exact reference unless the
// text itself contains % or _.
_rset7 = _main._sqdb.ExecQuery2("select * from tblsales where Reference like ?",_mytags);
if (_rset7.NextRow()) { 
_mymp.Put((Object)("RefId"),(Object)(_lblref.getText()));
// A Customer value of "0" selects the cash variant, named by adding "Cash" to the invoice report
// name; any other customer, or no matching sale, uses the plain name.
if ((_rset7.GetString("Customer")).equals(BA.NumberToString(0))) { 
_reporttoshow = _main._cssalesinvoicename+"Cash";
 }else {
_reporttoshow = _main._cssalesinvoicename;
 };
 }else {
_mymp.Put((Object)("RefId"),(Object)(_refid));
_reporttoshow = _main._cssalesinvoicename;
 };
_rset7.Close();
 } 
       catch (Exception e38) {
			ba.setLastException(e38);
_mymp.Put((Object)("RefId"),(Object)(_refid));
_reporttoshow = _main._cssalesinvoicename;
 };
// The interest parameter comes from AccountsPer in tblversion; a failed or unparsable lookup sends
// 0 instead.
try { _amount = (double)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select AccountsPer from tblversion")));
_mymp.Put((Object)("interest"),(Object)(_amount));
 } 
       catch (Exception e48) {
			ba.setLastException(e48);
_mymp.Put((Object)("interest"),(Object)(0));
 };
_imagename = "";
// The current date text with dashes, dots, spaces and colons removed becomes the name of the
// generated PDF image.
_imagename = _functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
_functions._printreport(_reporttoshow,anywheresoftware.b4a.keywords.Common.True,_mymp,_imagename,"PDF");
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e57) {
			ba.setLastException(e57);
anywheresoftware.b4a.keywords.Common.LogImpl("3311754849",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Makes the selected _tblmain row the current truck, taking its id from column 0 and its name from
 * column 1. The event argument is never read, which lets _txtfind_textchanged call this with null.
 */
public String  _tblmain_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
Object[] _selected = null;
// Skipped until a row has been selected, because _csindexshop stays at -1 until then.
try { if (_csindexshop!=-1) { 
_selected = _tblmain.getSelectedRowValues();
_csname = BA.ObjectToString(_selected[(int) (1)]);
_csid = (long)(Double.parseDouble(BA.ObjectToString(_selected[(int) (0)])));
_ccpopselected();
 };
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("3310706188",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _tblmain_selectedrowchanged(long _row,Object[] _data) throws Exception{
if (_tblmain.getSelectedRow()!=-1) { 
// Stores the row index that _tblmain_mouseclicked checks before loading.
_csindexshop = _row;
 };
return "";
}
/**
 * Choosing a driver sheet reads its id from hidden column 0 and reloads the lines table for that
 * sheet.
 */
public String  _tblrecons_selectedrowchanged(int _row,Object[] _data) throws Exception{
String _myrow = "";
if (_tblrecons.getSelectedRow()!=-1) { 
_csreconsrowid = _row;
if (_csreconsrowid!=-1) { 
_csidrecon = (long)(Double.parseDouble(BA.ObjectToString(_tblrecons.getSelectedRowValues()[(int) (0)])));
_ccpopselectedtbllines();
 };
 };
return "";
}
/**
 * Searches column 1. When _findintable returns true, the found row is loaded.
 */
public String  _txtfind_textchanged(String _oldvalue,String _newvalue) throws Exception{
// The search runs on column 1, the Description column, of _tblmain.
if (_functions._findintable(_txtfind.getText(),(long) (1),_tblmain,anywheresoftware.b4a.keywords.Common.True)) { 
_tblmain_mouseclicked(null);
 };
return "";
}
public String  _updatetimer_tick() throws Exception{
// Disabling the timer makes it fire only once per save.
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_lblfeedback.setText(" ");
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
