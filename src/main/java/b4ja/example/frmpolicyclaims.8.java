package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

public class frmpolicyclaims extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	public Common __c = null;
	public String _csname = "";
	public long _csidcode = 0L;
	public String _csfindval = "";
	public String _startfilter = "";
	public String _currentactivetab = "";
	public long _thecustomerid = 0L;
	public int _gcolindex = 0;
	public int _growindex = 0;
	public TableViewWrapper _tblmain = null;
	public ButtonWrapper _btnadd = null;
	public ButtonWrapper _btndelete = null;
	public TextInputControlWrapper.TextFieldWrapper _txtfind = null;
	public NodeWrapper.ConcreteNodeWrapper _thenode = null;
	public ButtonWrapper _btnsave = null;
	public TabPaneWrapper _pnltb = null;
	public TabPaneWrapper.TabWrapper _tbdocs = null;
	public TableViewWrapper _tbldocs = null;
	public TabPaneWrapper.TabWrapper _tbnotes = null;
	public TableViewWrapper _tblnotes = null;
	public TabPaneWrapper.TabWrapper _tbcommunications = null;
	public TabPaneWrapper.TabWrapper _tabaudittrail = null;
	public TabPaneWrapper.TabWrapper _tabclaimsproducts = null;
	public main _main = null;
	public String  _poplinesdocs() throws Exception{
List _klms = null;
List _thetableheader = null;
SQL.ResultSetWrapper _rs = null;
int _i = 0;
// column widths; a width of 0 hides the column
_klms = new List();
_klms.Initialize();
_klms.Add((Object)(91));
_klms.Add((Object)(180));
_klms.Add((Object)(170));
_klms.Add((Object)(170));
_klms.Add((Object)(170));
_klms.Add((Object)(91));
_klms.Add((Object)(0));
_thetableheader = new List();
_rs = new SQL.ResultSetWrapper();
_i = 0;
try {
// Clearing comes before the query, so a failed query leaves an empty table, not old rows.
_tbldocs.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("select id, f_Date,Description,ThefileName,Comment2,theTypeOfDocument from tblpolicyclaimsdocuments where mainid=? order by f_date desc",Common.ArrayToList(new Object[]{(Object)(_csidcode)}));
_thetableheader.Initialize();
_thetableheader.Add((Object)(_main._lt._dot("Date")));
_thetableheader.Add((Object)(_main._lt._dot("Type")));
_thetableheader.Add((Object)(_main._lt._dot("Description")));
_thetableheader.Add((Object)(_main._lt._dot("Description 2")));
_thetableheader.Add((Object)(_main._lt._dot("File Name")));
_thetableheader.Add((Object)(_main._lt._dot("View File")));
_thetableheader.Add((Object)(""));
// Widths are applied by index, so the widths list and the header list must have the same length.
// Here both have seven entries, and the last one is hidden.
_tbldocs.SetColumns(_thetableheader);
{
final int step = 1;
// An empty widths list gives a limit of -1, so the loop does not run.
final int limit = (int) (_klms.getSize()-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
_tbldocs.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_klms.Get(_i))));
_tbldocs.SetColumnSortable(_i,Common.False);
if (0==BA.ObjectToNumber(_klms.Get(_i))) { 
_tbldocs.SetColumnVisible(_i,Common.False);
 }else {
_tbldocs.SetColumnVisible(_i,Common.True);
 };
 }
};
while (_rs.NextRow()) {
_addrowfiles(_rs.GetString("f_Date"),_rs.GetString("theTypeOfDocument"),_rs.GetString("Description"),_rs.GetString("ThefileName"),_rs.GetString("id"),_rs.GetString("Comment2"));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3189464624",BA.ObjectToString(Common.LastException(ba)),0);
 };
// This is set outside the try, so the table is in single-cell mode even when loading fails.
_tbldocs.setSingleCellSelection(Common.True);
return "";
}
public String  _poplinesnotes() throws Exception{
int _i = 0;
List _klms = null;
List _thetableheader = null;
SQL.ResultSetWrapper _rs = null;
_i = 0;
// column widths; a width of 0 hides the column
_klms = new List();
_klms.Initialize();
_klms.Add((Object)(150));
_klms.Add((Object)(390));
_klms.Add((Object)(120));
_klms.Add((Object)(200));
_klms.Add((Object)(0));
_klms.Add((Object)(0));
_klms.Add((Object)(0));
_klms.Add((Object)(0));
_klms.Add((Object)(0));
_klms.Add((Object)(0));
_klms.Add((Object)(0));
_thetableheader = new List();
_rs = new SQL.ResultSetWrapper();
try {
_tblnotes.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("select * from clcustomernotes where  claimid=? order by f_date desc",Common.ArrayToList(new Object[]{(Object)(_csidcode)}));
_thetableheader.Initialize();
_thetableheader.Add((Object)(_main._lt._dot("Date")));
_thetableheader.Add((Object)(_main._lt._dot("Comment")));
_thetableheader.Add((Object)(_main._lt._dot("Made by")));
_thetableheader.Add((Object)(_main._lt._dot("Type")));
_thetableheader.Add((Object)(""));
_thetableheader.Add((Object)(""));
_thetableheader.Add((Object)(""));
_thetableheader.Add((Object)(""));
_thetableheader.Add((Object)(""));
_thetableheader.Add((Object)(""));
_thetableheader.Add((Object)(""));
// Eleven columns are created, and only the first four have a width.
_tblnotes.SetColumns(_thetableheader);
{
final int step = 1;
final int limit = (int) (_klms.getSize()-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
_tblnotes.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_klms.Get(_i))));
_tblnotes.SetColumnSortable(_i,Common.False);
if (0==BA.ObjectToNumber(_klms.Get(_i))) { 
_tblnotes.SetColumnVisible(_i,Common.False);
 }else {
_tblnotes.SetColumnVisible(_i,Common.True);
 };
 }
};
while (_rs.NextRow()) {
_addrownotes(_rs.GetString("f_Date"),_rs.GetString("Note"),_rs.GetString("id"),_rs.GetString("CreatedBy"),_rs.GetString("NoteType"));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3188612658",BA.ObjectToString(Common.LastException(ba)),0);
 };
_tblnotes.setSingleCellSelection(Common.True);
// mark the tab when there are notes
if (_tblnotes.getItems().getSize()>0) { 
_tbnotes.setText("Notes*");
 }else {
_tbnotes.setText("Notes");
 };
return "";
}
public String  _popsubtabs() throws Exception{
// The tab caption is matched as text. "Notes*" must stay in this list because loading notes
// renames the tab to that caption. Any caption not listed refreshes nothing.
switch (BA.switchObjectToInt(_currentactivetab,"Notes and Coms","Notes*","Communications","Notes","Documents","Claims Audit Trail","Claims Products")) {
case 0: case 1: case 2: case 3:
// Only tabs whose content is visible are reloaded, and the notes captions reload communications as
// well.
if (_tbnotes.getContent().getVisible()) { 
_poplinesnotes();
 };
if (_tbcommunications.getContent().getVisible()) { 
_poplinesclcustomercoms();
 };
 break;
case 4:
if (_tbdocs.getContent().getVisible()) { 
_poplinesdocs();
 };
 break;
case 5:
if (_tabaudittrail.getContent().getVisible()) { 
_poplinesaudittrail();
 };
 break;
case 6:
if (_tabclaimsproducts.getContent().getVisible()) { 
_poplinesclaimsproducts();
 };
 break;
}
;
return "";
}
public String  _poptabs() throws Exception{
_popsubtabs();
return "";
}
public String  _refreshdata() throws Exception{
List _widths = null;
SQL.ResultSetWrapper _rs = null;
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(140));
_widths.Add((Object)(120));
_rs = new SQL.ResultSetWrapper();
_tblmain.getItems().Clear();
// the third column is the time the claim has spent in its current state
_rs = _main._sqdb.ExecQuery2("SELECT tblpolicyclaims.id, tblpolicyclaims.FullNames, (SELECT CONCAT(HOUR(TIMEDIFF(NOW(), tblpolicyclaimsaudittrail.F_DateEnterState)), ' Hrs ', MINUTE(TIMEDIFF(NOW(), tblpolicyclaimsaudittrail.F_DateEnterState)), ' Mins ') AS diffs FROM tblpolicyclaimsaudittrail WHERE tblpolicyclaimsaudittrail.Active = 1 AND tblpolicyclaimsaudittrail.customerpolicyclaimid = tblpolicyclaims.id) FROM tblpolicyclaims WHERE tblpolicyclaims.CurrentStatus LIKE ? ORDER BY tblpolicyclaims.userid",Common.ArrayToList(new Object[]{(Object)(_startfilter)}));
while (_rs.NextRow()) {
// The time column has no alias, so it is read by position.
_tblmain.getItems().Add(new Object[]{(Object)(_rs.GetString("id")),(Object)(_rs.GetString("FullNames")),(Object)(_rs.GetString2((int) (2)))});
 }
;
_rs.Close();
// -1 marks that no cell is selected.
_gcolindex = (int) (-1);
_growindex = (int) (-1);
_pnltb.setVisible(Common.True);
_btndelete.setEnabled(Common.False);
_btnadd.setEnabled(Common.True);
// The save button and the node are hidden only when no claim id is set. Otherwise they keep their
// current state.
if (_csidcode==0) { 
_btnsave.setEnabled(Common.False);
_thenode.setVisible(Common.False);
 };
_txtfind.setText("");
_txtfind.setText(_csfindval);
_csname = _csfindval;
_thecustomerid = (long) (0);
if (_csidcode>0) { 
_ccpopselected();
 }else {
// no claim selected yet: fall back to the claim of the current record
try {
// A failure here is only logged, and the list still shows. If the claim id is set and
// _ccpopselected then fails, _csidcode stays set.
if (BA.ObjectToNumber(_main._currec.Get((Object)("Claims")))>0) { 
_csidcode = BA.ObjectToLongNumber(_main._currec.Get((Object)("Claims")));
_ccpopselected();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3187629629",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
return "";
}
}
