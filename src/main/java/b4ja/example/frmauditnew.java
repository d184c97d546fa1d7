/*
 * A JavaFX form for managing audit groups of sales reps, backed by tables in the shared database
 * `_main._sqdb`. `_initialize` loads the layout, adds key listeners to the rep table and the
 * certificate field, and fills `_tblmain` with every group. Choosing a group sets `_auditid` and
 * calls `_ccpopselectedaudit`, which fills the detail fields and the rep table for that group. The
 * buttons and key handlers then read `_auditid`, `_repid` and the selected cell indexes to save
 * the group, move, add or edit reps, and run an audit. Running an audit creates log, rep-audit,
 * item and document rows copied from template items. Emails go through a resumable sub that sends
 * by SMTP and waits for the sent event.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.FxBA;

/**
 * Implements `SubDelegator` so that `callSub` can answer the resize event by name. Every other
 * handler is reached through the `htSubs` method table built in `innerInitialize`.
 */
public class frmauditnew extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * A static method table shared by all instances. The first instance fills it from this class;
     * later instances reuse the same map instead of scanning the class again.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Runs once per instance, from `_initialize`. It creates the `FxBA` that routes events to this
     * object and then runs `_class_globals` so that every wrapper field exists before the layout
     * is loaded.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmauditnew", this);
                // Only the first instance scans the class. Every instance then points its own
                // `ba.htSubs` at the shared map.
                if (htSubs == null) {
                    ba.loadHtSubs(this.getClass());
                    htSubs = ba.htSubs;
                }
            ba.htSubs = htSubs;
            
        }
        // In shell mode `_class_globals` is invoked by reflection; otherwise it is raised as an
        // event through `ba`. Either way the fields are created before `_initialize` continues.
        if (BA.isShellModeRuntimeCheck(ba)) {
			getClass().getMethod("_class_globals", frmauditnew.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlinfo = null;
public anywheresoftware.b4j.objects.TableViewWrapper _pnltab = null;
public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
public anywheresoftware.b4j.objects.TableViewWrapper _clsalesreps = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _code = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _description = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _datenextrun = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _monthcount = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _trig1daysafter = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _trig2daysafter = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _trig3daysafter = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _trig4daysafter = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _certificatetemplate = null;
/**
 * Id of the `clauditGroups` row being shown. A value of 0 means no group is selected, or a new
 * group is not yet saved. Most handlers test it before touching the database.
 */
public long _auditid = 0L;
/**
 * Id of the rep row last chosen in `_clsalesreps`, taken from the table's first column. The edit
 * and move actions use it as the `where` key.
 */
public long _repid = 0L;
/**
 * Set by the add-group button and cleared once `_btnsaveauditgroup_action` inserts the row or a
 * group is picked from `_tblmain`. It decides whether saving inserts or updates.
 */
public boolean _insertnew = false;
/**
 * Row and column of the selected cell in `_clsalesreps`, set by the cell and row change handlers.
 * The `BACK_QUOTE` branch of `_clsalesreps_event` picks its action from the column: 1 to 6 edit a
 * field, 7 sends an email.
 */
public int _gsalesreprowindex = 0;
public int _gsalesrepcolindex = 0;
public b4j.example.dateutils _dateutils = null;
public b4j.example.httputils2service _httputils2service = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;
public b4ja.example.dbutils _dbutils = null;
public b4ja.example.dbutilssqlite _dbutilssqlite = null;
public b4ja.example.mdnupay _mdnupay = null;
/**
 * Called by `_btnrunaudit_action` after `_createauditforrep`. It scans the group's reps and builds
 * the rep-audit row and copied template items only for reps that have no `clsalesrepsaudits` row
 * yet, linking them to the group's newest log.
 */
public String  _addnewreps() throws Exception{
anywheresoftware.b4a.objects.collections.List _params = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
String _auditid_repsaudit = "";
anywheresoftware.b4a.objects.collections.Map _data = null;
long _lastauditid = 0L;
int _contractcount = 0;
int _i = 0;
// One parameter list is reused throughout. On each row it is initialised again, so only the
// current rep id is bound to the lookup that follows.
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
_params.Add((Object)(_auditid));
_rs = _main._sqdb.ExecQuery2("SELECT * FROM clsalesReps WHERE AuditGroup = ?",_params);
while (_rs.NextRow()) {
_params.Initialize();
_params.Add((Object)(_rs.GetString("id")));
// `max(id)` yields no value when the rep has no audit rows. `_checknull` turns that into `""`, and
// the test below relies on that.
_auditid_repsaudit = _main._sqdb.ExecQuerySingleResult2("select max(id) from clsalesrepsaudits where repsid = ?",_params);
// only reps that have no rep audit yet get one
if ((_functions._checknull(_auditid_repsaudit,"")).equals("")) {
_params.Clear();
_params.Add((Object)(_auditid));
// The newest `clauditslog` row for this group. After `_createauditforrep` has inserted a log, this
// is that log, so new rep audits join the current run.
_lastauditid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select max(id) from clauditslog where AuditGroupID = ?",_params)));
anywheresoftware.b4a.keywords.Common.LogImpl("365667093","Rep number: "+_rs.GetString("id"),0);
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.Initialize();
_data.Put((Object)("repsid"),(Object)(_rs.GetString("id")));
// The date format is a shared setting of `DateTime`. It is set here so that `DateTime.Date(now)`
// renders as `yyyy-MM-dd`, and it stays in force for later callers.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_data.Put((Object)("DateCreated"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
_data.Put((Object)("currentStatus"),(Object)("Open"));
_data.Put((Object)("AuditID"),(Object)(_lastauditid));
_dbutils._insertsingle("clsalesrepsaudits",_data,anywheresoftware.b4a.keywords.Common.False);
_params.Clear();
_params.Add((Object)(_rs.GetString("id")));
// The id of the row just inserted is read back as the highest id for this rep. It is the key used
// for the documents and items that follow.
_auditid_repsaudit = _main._sqdb.ExecQuerySingleResult2("select max(id) from clsalesrepsaudits where repsid = ?",_params);
_params.Clear();
_params.Add((Object)(_auditid_repsaudit));
// The second parameter is the template id 2. The queries below copy only that template's rows,
// except the FAQ insert, which has no template filter.
_params.Add((Object)(2));
// Copies each compulsory evidence document of the template into the rep audit's document list.
// Each matching template row produces one document row.
_main._sqdb.ExecNonQuery2("INSERT INTO clsalesrepauditsdocs (auditid, TypeOfDoc, DocumentDescription)\n"+"\t\t\t\t\t\t\t  SELECT\n"+"\t\t\t\t\t\t\t    ?,\n"+"\t\t\t\t\t\t\t    clfintemplatesitems.ItemType,\n"+"\t\t\t\t\t\t\t    clfintemplatesitems.ItemDescription\n"+"\t\t\t\t\t\t\t  FROM clfintemplatesitems\n"+"\t\t\t\t\t\t\t  WHERE clfintemplatesitems.tempid = ?\n"+"\t\t\t\t\t\t\t  AND clfintemplatesitems.ItemType LIKE 'Compulsory Evidence Document'\n"+"\t\t\t\t\t\t\t\t",_params);
// Template rows whose type ends in "Item" become audit questions. They carry over the category,
// `SortNumber` as the question number, both descriptions, the type and the min/max values.
_main._sqdb.ExecNonQuery2("INSERT INTO clsalerepaudititems (auditid, QuestionCategory, QuestionNumber, ItemDescription, ItemSubDescription, ItemType, MinValue, `MaxValue`)\n"+"\t\t\t\t\t\t\t  SELECT\n"+"\t\t\t\t\t\t\t    ?,\n"+"\t\t\t\t\t\t\t    clfintemplatesitems.Category,\n"+"\t\t\t\t\t\t\t    clfintemplatesitems.SortNumber,\n"+"\t\t\t\t\t\t\t    clfintemplatesitems.ItemDescription,\n"+"\t\t\t\t\t\t\t    clfintemplatesitems.ItemSubDescription,\n"+"\t\t\t\t\t\t\t    clfintemplatesitems.ItemType AS expr1,\n"+"\t\t\t\t\t\t\t    clfintemplatesitems.MinValue,\n"+"\t\t\t\t\t\t\t    clfintemplatesitems.`MaxValue`\n"+"\t\t\t\t\t\t\t  FROM clfintemplatesitems\n"+"\t\t\t\t\t\t\t  WHERE clfintemplatesitems.tempid = ?\n"+"\t\t\t\t\t\t\t  AND clfintemplatesitems.ItemType LIKE '%Item'\n"+"\t\t\t\t\t\t\t\t",_params);
_params.Clear();
_params.Add((Object)(_auditid_repsaudit));
// FAQ rows are copied from every template, because the query has no `tempid` condition. For that
// reason only the rep-audit id is bound.
_main._sqdb.ExecNonQuery2("INSERT INTO clsalerepaudititems(auditid, ItemType, ItemDescription, ItemSubDescription)\n"+"\t\t\t\t\t\t\t  SELECT\n"+"\t\t\t\t\t\t\t    ?,\n"+"\t\t\t\t\t\t\t    clfintemplatesitems.ItemType,\n"+"\t\t\t\t\t\t\t    clfintemplatesitems.ItemDescription,\n"+"\t\t\t\t\t\t\t\tclfintemplatesitems.ItemSubDescription\n"+"\t\t\t\t\t\t\t  FROM clfintemplatesitems\n"+"\t\t\t\t\t\t\t  WHERE clfintemplatesitems.ItemType LIKE 'FAQ'\n"+"\t\t\t\t\t\t\t\t",_params);
// Five contract-review documents are added per rep. With i from 1 to 5 the descriptions read
// "Contract 1 Loan Ref Number?" through "Contract 5 Loan Ref Number?". Each insert writes one row
// per matching template item, so two matching items would give ten rows.
_contractcount = (int) (5);
{
final int step136 = 1;
final int limit136 = _contractcount;
_i = (int) (1) ;
// The step is fixed at +1, so only the `i <= limit` half of the condition ever applies. The loop
// runs for i = 1 to 5.
for (;(step136 > 0 && _i <= limit136) || (step136 < 0 && _i >= limit136) ;_i = ((int)(0 + _i + step136)) ) {
_params.Clear();
_params.Add((Object)(_auditid_repsaudit));
_params.Add((Object)("Contract "+BA.NumberToString(_i)+" Loan Ref Number?"));
_params.Add((Object)(2));
_main._sqdb.ExecNonQuery2("INSERT INTO clsalesrepauditsdocs (auditid, TypeOfDoc, DocumentDescription)\n"+"\t\t\t\t\t\t\t\t\t  SELECT\n"+"\t\t\t\t\t\t\t\t\t    ?,\n"+"\t\t\t\t\t\t\t\t\t    clfintemplatesitems.ItemType,\n"+"\t\t\t\t\t\t\t\t\t    ?\n"+"\t\t\t\t\t\t\t\t\t  FROM clfintemplatesitems\n"+"\t\t\t\t\t\t\t\t\t  WHERE clfintemplatesitems.tempid = ?\n"+"\t\t\t\t\t\t\t\t\t  AND clfintemplatesitems.ItemType LIKE 'Contract review Document'\n"+"\t\t\t\t\t\t\t\t\t\t",_params);
 }
};
 };
 }
;
// The rep query stays open across all the inserts above and is closed only once every rep has been
// processed.
_rs.Close();
return "";
}
/**
 * Blanks the form through `_clear`, which also resets `_auditid` to 0, and switches to insert
 * mode. The next save then inserts a new `clauditGroups` row.
 */
public String  _btnaddauditgroup_action() throws Exception{
_clear();
_insertnew = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Adds the children of a chosen juristic rep to the selected group. In insert mode _auditid is
 * still 0, so the group must be saved first.
 */
public String  _btnaddrep_action() throws Exception{
anywheresoftware.b4a.objects.collections.List _headers = null;
anywheresoftware.b4a.objects.collections.List _colsize = null;
b4ja.example.frmlookup _dia = null;
String _lookupval = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
anywheresoftware.b4a.objects.collections.Map _updatemap = null;
b4ja.example.frmdialog _dialog = null;
// Without a saved group, no rep can be added.
if (_auditid==0L) { 
_dialog = new b4ja.example.frmdialog();
_dialog._initialize(ba,_main._mainform,"Warning","Please select a audit group first.","");
_dialog._show();
anywheresoftware.b4a.keywords.Common.LogImpl("363766574","No audit group selected",0);
if (true) return "";
 };
// Any exception in the lookup or the updates lands in the catch below, which only logs it and
// leaves the table as it was.
try { _dia = new b4ja.example.frmlookup();
_headers = new anywheresoftware.b4a.objects.collections.List();
_headers.Initialize();
_headers.Add((Object)("id"));
_headers.Add((Object)("Code"));
_headers.Add((Object)("Description"));
_colsize = new anywheresoftware.b4a.objects.collections.List();
_colsize.Initialize();
// A width of 0 hides the id column while keeping it as the value the lookup returns.
_colsize.Add((Object)(0));
_colsize.Add((Object)(100));
_colsize.Add((Object)(150));
// The lookup lists juristic reps whose `auditgroup` differs from this group or is empty. The group
// id is built into the SQL text as a number string.
_dia._initialize(ba,_main._mainform,"Sales Reps","SELECT id, Code, Description FROM clsalesreps WHERE typeOfRep = 'Juristic Rep' AND (auditgroup <> '"+BA.NumberToString(_auditid)+"' OR auditgroup IS NULL)",_headers,"Code",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_colsize,"non",anywheresoftware.b4a.keywords.Common.False);
_lookupval = _dia._show();
// An empty or non-numeric result makes `parseDouble` throw, which goes to the catch. Only a
// positive id goes on to move children.
if (Double.parseDouble(_lookupval)>0) { 
// The children of the chosen parent come from `clsalesrepsstructure`. Each child's `AuditGroup` is
// then set to `_auditid` through `_dbutils._updaterecord2`.
_rs = _main._sqdb.ExecQuery("SELECT ChildID FROM clsalesrepsstructure WHERE ParentID = '"+_lookupval+"'");
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_updatemap = new anywheresoftware.b4a.objects.collections.Map();
_updatemap.Initialize();
// One update map serves all children. Only the `where` map's `id` entry changes on each row.
_updatemap.Put((Object)("AuditGroup"),(Object)(_auditid));
// move every child of the selected juristic rep into this audit group
while (_rs.NextRow()) {
_map.Put((Object)("id"),(Object)(_rs.GetString("ChildID")));
_dbutils._updaterecord2("clsalesreps",_updatemap,_map);
 }
;
_rs.Close();
// Rebuilds the rep table from the database so that the moved reps show up.
_ccpopselectedaudit();
 };
 } 
       catch (Exception e51) {
			ba.setLastException(e51); anywheresoftware.b4a.keywords.Common.LogImpl("363766567",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _btndatenextrun_action() throws Exception{
try { _functions._selectdate(_datenextrun);
_datenextrun.setText(_functions._onlydate(_datenextrun.getText()));
 } 
       catch (Exception e4) {
			ba.setLastException(e4); anywheresoftware.b4a.keywords.Common.LogImpl("364094213",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Two lookups in a row. The first picks a juristic parent that has children in this group; the
 * second picks a target group. All of that parent's children are then moved to the target group.
 */
public String  _btnremoverep_action() throws Exception{
anywheresoftware.b4a.objects.collections.List _headers = null;
anywheresoftware.b4a.objects.collections.List _colsize = null;
b4ja.example.frmlookup _dia = null;
String _lookupval = "";
String _newgroup = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
anywheresoftware.b4a.objects.collections.Map _updatemap = null;
anywheresoftware.b4a.objects.collections.List _title = null;
String _sql = "";
b4ja.example.frmdialog _dialog = null;
// `_clear` replaces the rep table's columns with an empty list, so a cleared or never-filled form
// has no columns and gets the warning instead.
if (_clsalesreps.getColumnsCount()>0) { 
try { _dia = new b4ja.example.frmlookup();
_headers = new anywheresoftware.b4a.objects.collections.List();
_headers.Initialize();
_headers.Add((Object)("id"));
_headers.Add((Object)("Code"));
_headers.Add((Object)("Description"));
_colsize = new anywheresoftware.b4a.objects.collections.List();
_colsize.Initialize();
_colsize.Add((Object)(0));
_colsize.Add((Object)(100));
_colsize.Add((Object)(150));
// Lists only parents that have at least one child whose `auditgroup` equals the current group id.
_dia._initialize(ba,_main._mainform,"Sales Reps","SELECT id, Code, Description FROM clsalesreps WHERE TypeOfRep = 'Juristic Rep' AND id IN (SELECT ParentID FROM clsalesrepsstructure WHERE ChildID IN (SELECT id FROM clsalesreps WHERE auditgroup = '"+BA.NumberToString(_auditid)+"'))",_headers,"Code",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_colsize,"non",anywheresoftware.b4a.keywords.Common.False);
_lookupval = _dia._show();
if (Double.parseDouble(_lookupval)>0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("363832085","Moving reps elsewhere",0);
_colsize = new anywheresoftware.b4a.objects.collections.List();
_colsize.Initialize();
_colsize.Add((Object)(0));
_colsize.Add((Object)(100));
_colsize.Add((Object)(200));
_colsize.Add((Object)(100));
_colsize.Add((Object)(100));
_title = new anywheresoftware.b4a.objects.collections.List();
_title.Initialize();
_title.Add((Object)("id"));
_title.Add((Object)("Code"));
_title.Add((Object)("Description"));
_title.Add((Object)("DateAuditStarted"));
_title.Add((Object)("DateAuditFinalised"));
// The two subqueries give each other group the start and final dates of its newest `clauditslog`
// row, by highest id. Groups without logs show empty values. The current group is left out.
_sql = "SELECT ag.id, ag.Code, ag.Description,"+"\n"+"\t\t\t\t\t\t\t\t\t\t\t(SELECT al1.DateAuditStarted FROM clauditslog al1 WHERE al1.AuditGroupID = ag.id ORDER BY id DESC LIMIT 1) As \"DateAuditStarted\","+"\n"+"\t\t\t\t\t\t\t\t\t\t\t(SELECT al2.DateAuditFinalised FROM clauditslog al2 WHERE al2.AuditGroupID = ag.id ORDER BY id DESC LIMIT 1) As \"DateAuditFinalised\""+"\n"+"\t\t\t\t\t\t\t\t\t\t\tFROM clauditGroups ag"+"\n"+"\t\t\t\t\t\t\t\t\t\t\tWHERE ag.id <> '"+BA.NumberToString(_auditid)+"'";
_dia._initialize(ba,_main._mainform,"Sales Reps",_sql,_title,"DateAuditStarted",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_colsize,"non",anywheresoftware.b4a.keywords.Common.False);
_newgroup = _dia._show();
if (Double.parseDouble(_newgroup)>0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("363832116","Switching Rep",0);
_rs = _main._sqdb.ExecQuery("SELECT ChildID FROM clsalesrepsstructure WHERE ParentID = '"+_lookupval+"'");
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_updatemap = new anywheresoftware.b4a.objects.collections.Map();
_updatemap.Initialize();
// The target group id is stored as the string the lookup returned.
_updatemap.Put((Object)("AuditGroup"),(Object)(_newgroup));
while (_rs.NextRow()) {
_map.Put((Object)("id"),(Object)(_rs.GetString("ChildID")));
_dbutils._updaterecord2("clsalesreps",_updatemap,_map);
 }
;
_rs.Close();
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("363832134","No switch",0);
 };
// The rep table is refreshed whether or not a target group was chosen.
_ccpopselectedaudit();
 };
 } 
       catch (Exception e57) {
			ba.setLastException(e57); anywheresoftware.b4a.keywords.Common.LogImpl("363832140",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }else {
_dialog = new b4ja.example.frmdialog();
_dialog._initialize(ba,_main._mainform,"Warning","No reps to remove!","");
_dialog._show();
anywheresoftware.b4a.keywords.Common.LogImpl("363832147","Nothing to remove",0);
 };
return "";
}
/**
 * Requires a selected group. It passes the group's rep rows to `_createauditforrep` and then runs
 * `_addnewreps`. The message depends only on `_createauditforrep`'s result, which is false when it
 * closed an internally open log instead of starting a new one.
 */
public String  _btnrunaudit_action() throws Exception{
anywheresoftware.b4a.objects.collections.List _params = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
boolean _success = false;
b4ja.example.frmdialog _dialog = null;
if (_auditid!=0) { 
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
_params.Add((Object)(_auditid));
_rs = _main._sqdb.ExecQuery2("SELECT * FROM clsalesReps WHERE AuditGroup = ?",_params);
// `_createauditforrep` steps through this result set itself. It must be handed an unread result
// set, and it is closed here once that call returns.
_success = _createauditforrep(_rs);
_rs.Close();
// Runs whatever `_createauditforrep` returned. It adds audit rows for reps of the group that still
// have none.
_addnewreps();
if (_success==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("365536014","Successful",0);
_dialog = new b4ja.example.frmdialog();
_dialog._initialize(ba,_main._mainform,"Information","Audit successfully updated.","");
_dialog._show();
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("365536019","failed",0);
_dialog = new b4ja.example.frmdialog();
_dialog._initialize(ba,_main._mainform,"Warning","Failed to update the audit group!"+anywheresoftware.b4a.keywords.Common.CRLF+"Audit potentially closed!","");
_dialog._show();
 };
 }else {
_dialog = new b4ja.example.frmdialog();
_dialog._initialize(ba,_main._mainform,"Warning","Please select a audit group first.","");
_dialog._show();
 };
return "";
}
/**
 * Every field goes through `_functions._checktextchanges` before being stored. The certificate
 * column takes the field's tag, which holds a document id, and falls back to "0" when the tag is
 * empty.
 */
public String  _btnsaveauditgroup_action() throws Exception{
anywheresoftware.b4a.objects.collections.Map _data = null;
b4ja.example.frmdialog _dialog = null;
anywheresoftware.b4a.objects.collections.Map _where = null;
anywheresoftware.b4a.objects.collections.Map _updatemap = null;
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.Initialize();
_data.Put((Object)("Code"),(Object)(_functions._checktextchanges(_code)));
_data.Put((Object)("Description"),(Object)(_functions._checktextchanges(_description)));
_data.Put((Object)("MonthCount"),(Object)(_functions._checktextchanges(_monthcount)));
_data.Put((Object)("DateNextRun"),(Object)(_functions._checktextchanges(_datenextrun)));
_data.Put((Object)("Trig1DaysAfter"),(Object)(_functions._checktextchanges(_trig1daysafter)));
_data.Put((Object)("Trig2DaysAfter"),(Object)(_functions._checktextchanges(_trig2daysafter)));
_data.Put((Object)("Trig3DaysAfter"),(Object)(_functions._checktextchanges(_trig3daysafter)));
_data.Put((Object)("Trig4DaysAfter"),(Object)(_functions._checktextchanges(_trig4daysafter)));
_data.Put((Object)("CertificateTemplate"),(Object)(_functions._checkempty(BA.ObjectToString(_certificatetemplate.getTag()),BA.NumberToString(0))));
if (_insertnew) { 
// After a successful insert, the new group's id is taken as the table's highest id. `_insertnew`
// is then cleared, so the next save updates this row.
if (_dbutils._insertsingle("clauditGroups",_data,anywheresoftware.b4a.keywords.Common.False)) { 
_auditid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT max(id) FROM clauditGroups")));
_insertnew = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
_where = new anywheresoftware.b4a.objects.collections.Map();
_where.Initialize();
_where.Put((Object)("id"),(Object)(_auditid));
// In update mode the map first goes through `_functions._trimmapofnulls`. Only the row whose id is
// `_auditid` is updated, and the dialog reports the result.
_updatemap = _functions._trimmapofnulls(_data);
if (_dbutils._updaterecord2("clauditGroups",_updatemap,_where)) { 
_dialog = new b4ja.example.frmdialog();
_dialog._initialize(ba,_main._mainform,"Information","Audit information updated","");
_dialog._show();
 }else {
_dialog = new b4ja.example.frmdialog();
_dialog._initialize(ba,_main._mainform,"ERROR","Update failed.","");
_dialog._show();
 };
 };
// Refreshes the group list in both cases; after an insert the new group is the selected one, so
// another save updates it.
_ccpopselected();
return "";
}
/**
 * The date-picker pattern used for all four trigger fields and the next-run field.
 * `_functions._selectdate` fills the field, then its text is passed through
 * `_functions._onlydate`. Any error is only logged.
 */
public String  _btntrig1_action() throws Exception{
try { _functions._selectdate(_trig1daysafter);
_trig1daysafter.setText(_functions._onlydate(_trig1daysafter.getText()));
 } 
       catch (Exception e4) {
			ba.setLastException(e4); anywheresoftware.b4a.keywords.Common.LogImpl("364552965",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * The key `"bntTrig1"` is what `_sendauditcommunication` matches. The trigger 2, 3 and 4 buttons
 * pass `"bntTrig2"`, `"bntTrig3"` and `"bntTrig4"`.
 */
public String  _btntrig1sendemail_action() throws Exception{
_manualemailproc("bntTrig1");
return "";
}
/**
 * Edits the stored `Trig1EmailContent` text of the selected group. The trigger 2 to 4 buttons do
 * the same for their own column and title.
 */
public String  _btntrig1viewedit_action() throws Exception{
_buttontrigsclick("Trig1EmailContent","Trigger 1 - Communication Notice");
return "";
}
public String  _btntrig2_action() throws Exception{
try { _functions._selectdate(_trig2daysafter);
_trig2daysafter.setText(_functions._onlydate(_trig2daysafter.getText()));
 } 
       catch (Exception e4) {
			ba.setLastException(e4); anywheresoftware.b4a.keywords.Common.LogImpl("364618501",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _btntrig2sendemail_action() throws Exception{
_manualemailproc("bntTrig2");
return "";
}
public String  _btntrig2viewedit_action() throws Exception{
_buttontrigsclick("Trig2EmailContent","Trigger 2 - Call to Action");
return "";
}
public String  _btntrig3_action() throws Exception{
try { _functions._selectdate(_trig3daysafter);
_trig3daysafter.setText(_functions._onlydate(_trig3daysafter.getText()));
 } 
       catch (Exception e4) {
			ba.setLastException(e4); anywheresoftware.b4a.keywords.Common.LogImpl("364684037",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _btntrig3sendemail_action() throws Exception{
_manualemailproc("bntTrig3");
return "";
}
public String  _btntrig3viewedit_action() throws Exception{
_buttontrigsclick("Trig3EmailContent","Trigger 3 - Review and Feedback");
return "";
}
public String  _btntrig4_action() throws Exception{
try { _functions._selectdate(_trig4daysafter);
_trig4daysafter.setText(_functions._onlydate(_trig4daysafter.getText()));
 } 
       catch (Exception e4) {
			ba.setLastException(e4); anywheresoftware.b4a.keywords.Common.LogImpl("364749573",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _btntrig4sendemail_action() throws Exception{
_manualemailproc("bntTrig4");
return "";
}
public String  _btntrig4viewedit_action() throws Exception{
_buttontrigsclick("Trig4EmailContent","Trigger 4 - Annual Training (RMCP)");
return "";
}
/**
 * The certificate field's tag holds a `cldocuments` id. The document text is written to a fixed
 * file, `JRCertificateTemplate.rtf`, in the app folder, replacing any earlier copy, and then
 * opened with the system viewer.
 */
public String  _btnviewcertificate_action() throws Exception{
anywheresoftware.b4j.objects.JFX _jfx = null;
anywheresoftware.b4a.objects.collections.List _data = null;
String _docdata = "";
b4ja.example.frmdialog _dialog = null;
try { if (_auditid!=0) { 
_jfx = new anywheresoftware.b4j.objects.JFX();
_data = new anywheresoftware.b4a.objects.collections.List();
_data.Initialize();
_data.Add(_certificatetemplate.getTag());
// When no document matches, `_checknull` gives "0", and that value leads to the "No existing
// certificate" message.
_docdata = _functions._checknull(_main._sqdb.ExecQuerySingleResult2("SELECT DocData FROM cldocuments WHERE id = ?",_data),"0");
if ((_docdata).equals("0") == false) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"JRCertificateTemplate.rtf",_docdata);
_jfx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"JRCertificateTemplate.rtf"));
 }else {
_dialog = new b4ja.example.frmdialog();
_dialog._initialize(ba,_main._mainform,"Information","No existing certificate.","");
_dialog._show();
 };
 }else {
_dialog = new b4ja.example.frmdialog();
_dialog._initialize(ba,_main._mainform,"Warning","Please select a audit group first.","");
_dialog._show();
 };
 } 
       catch (Exception e19) {
			ba.setLastException(e19); anywheresoftware.b4a.keywords.Common.LogImpl("365470487",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_dialog = new b4ja.example.frmdialog();
_dialog._initialize(ba,_main._mainform,"ERROR","Failed to open certificate!","");
_dialog._show();
 };
return "";
}
/**
 * Shared editor for the four email texts. It reads the named column of the selected group, shows
 * it in a multi-line input box and writes the returned text back to that column.
 */
public String  _buttontrigsclick(String _emailcontentcol,String _title) throws Exception{
b4ja.example.mdinputmultiline _inputmultiline = null;
b4ja.example.frmdialog _dialog = null;
String _oldtext = "";
String _input = "";
anywheresoftware.b4a.objects.collections.Map _editmap = null;
anywheresoftware.b4a.objects.collections.Map _wheremap = null;
try { if (_auditid!=0) { 
_inputmultiline = new b4ja.example.mdinputmultiline();
_inputmultiline._initialize(ba);
_oldtext = "";
// The column name is built into the SQL text. If the read fails, the editor opens empty instead of
// aborting.
try { _oldtext = _main._sqdb.ExecQuerySingleResult("SELECT "+_emailcontentcol+" FROM clauditGroups WHERE id = "+BA.NumberToString(_auditid));
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
_oldtext = "";
 };
// An exception from the input box, or from the update, skips the write. The outer catch only logs
// "Cancel pressed".
_input = _inputmultiline._show(_title,"",_oldtext);
_editmap = new anywheresoftware.b4a.objects.collections.Map();
_editmap.Initialize();
_editmap.Put((Object)(_emailcontentcol),(Object)(_input));
_wheremap = new anywheresoftware.b4a.objects.collections.Map();
_wheremap.Initialize();
_wheremap.Put((Object)("id"),(Object)(_auditid));
_dbutils._updaterecord2("clauditGroups",_editmap,_wheremap);
anywheresoftware.b4a.keywords.Common.LogImpl("364487452","Up Date success",0);
 }else {
_dialog = new b4ja.example.frmdialog();
_dialog._initialize(ba,_main._mainform,"Warning","Please select a audit group first","");
_dialog._show();
anywheresoftware.b4a.keywords.Common.LogImpl("364487459","No row selected",0);
 };
 } 
       catch (Exception e22) {
			ba.setLastException(e22); anywheresoftware.b4a.keywords.Common.LogImpl("364487462","Cancel pressed",0);
 };
return "";
}
/**
 * Fills `_tblmain` with every audit group, newest `DateLastRun` first. Width 0 hides the id
 * column, which the selection handlers still read as index 0.
 */
public String  _ccpopselected() throws Exception{
String _sql = "";
anywheresoftware.b4a.objects.collections.List _widths = null;
_sql = "SELECT ag.id, ag.Code, ag.Description, ag.DateLastRun As 'Date Last Run'"+"\n"+"\t\t\t\t\t\tFROM clauditGroups ag"+"\n"+"\t\t\t\t\t\tORDER BY ag.DateLastRun DESC";
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(50));
_widths.Add((Object)(150));
_widths.Add((Object)(150));
_functions._filltable(_sql,_tblmain,_widths,(long) (0));
return "";
}
/**
 * Loads the selected group into the info pane and the rep table. Each `TextField`'s id is used as
 * a column name of the joined group and log row, and the group's reps fill `_clsalesreps`.
 */
public String  _ccpopselectedaudit() throws Exception{
anywheresoftware.b4a.objects.collections.List _params = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.BA.IterableList _nodes = null;
int _i = 0;
Object _n = null;
anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txt = null;
anywheresoftware.b4a.objects.collections.List _widths = null;
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
_params.Add((Object)(_auditid));
_rs = _main._sqdb.ExecQuery2("SELECT ag.*, al.* FROM clauditGroups ag"+"\n"+"\t\t\t\t\t\t\t\t\t\t\t\t\t\tLEFT JOIN clauditslog al"+"\n"+"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tON ag.id = al.AuditGroupID"+"\n"+"\t\t\t\t\t\t\t\t\t\t\t\t\tWHERE ag.id = ?",_params);
// Only the first joined row is read. When the group has several logs, the query has no `ORDER BY`,
// so the log used is whichever row the database returns first.
if (_rs.NextRow()) { 
_nodes = _pnlinfo.GetAllViewsRecursive();
// each text field's id is the column it shows
{
final int step4 = 1;
final int limit4 = (int) (_nodes.getSize()-1);
for (_i = 0 ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_n = _nodes.Get(_i);
if (_n instanceof javafx.scene.control.TextField) { 
_txt = (anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper(), (javafx.scene.control.TextField)(_n));
anywheresoftware.b4a.keywords.Common.LogImpl("363438864",_txt.getId(),0);
anywheresoftware.b4a.keywords.Common.LogImpl("363438865",_rs.GetString(_txt.getId()),0);
// The certificate field keeps the document id in its tag, for saving and viewing. Its text shows
// that document's description.
if ((_txt.getId()).equals("CertificateTemplate")) { 
_txt.setTag((Object)(_functions._checkempty(_rs.GetString(_txt.getId()),"")));
_txt.setText(_functions._checkempty(_main._sqdb.ExecQuerySingleResult("SELECT Description FROM cldocuments WHERE id = "+_rs.GetString(_txt.getId())),""));
 }else {
// Every other field shows the column value and keeps the same value in its tag. Null values become
// "".
_txt.setText(_functions._checkempty(_rs.GetString(_txt.getId()),""));
_txt.setTag((Object)(_functions._checkempty(_rs.GetString(_txt.getId()),"")));
 };
 };
 }
};
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("363438880","New sale?",0);
 };
_rs.Close();
// The rep table is filled only for a saved group. Its columns map to the indexes used in
// `_clsalesreps_event`: 0 id, 1 Description, 2 Email, 3 Cell Number, 4 Trading Name, 5 Username, 6
// Password, 7 the literal "Send Email".
if (_auditid!=0) { 
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(200));
_widths.Add((Object)(200));
_widths.Add((Object)(100));
_widths.Add((Object)(150));
_widths.Add((Object)(100));
_widths.Add((Object)(100));
_widths.Add((Object)(100));
_functions._filltable("SELECT id, Description, ReviewerEmail As 'Email', ContactNumber As 'Cell Number', TradingName As 'Trading Name/ Nickname', UserID As 'Username', UserPswd As 'Password', 'Send Email' FROM clSalesreps WHERE AuditGroup = '"+BA.NumberToString(_auditid)+"'",_clsalesreps,_widths,(long) (0));
 };
// Single-cell selection makes the table report a row and a column, which
// `_clsalesreps_selectedcellchanged` stores.
_clsalesreps.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Receives every key event of the certificate field, registered in `_initialize`. Only a released
 * back-quote key acts: it opens a lookup of `cldocuments`. The chosen id goes into the tag and the
 * description into the text, and an empty choice clears both. Nothing is saved until the save
 * button.
 */
public String  _certificatetemplate_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _component) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _ev = "";
String _k = "";
String _result = "";
b4ja.example.frmlookup _dia = null;
anywheresoftware.b4a.objects.collections.List _headers = null;
anywheresoftware.b4a.objects.collections.List _colsize = null;
anywheresoftware.b4a.objects.collections.List _params = null;
try { _r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = _component.getObject();
_k = BA.ObjectToString(_r.RunMethod("getCode"));
_ev = BA.ObjectToString(_r.RunMethod("getEventType"));
// The event type and key code are read by reflection as their names, such as `"KEY_RELEASED"` and
// `"BACK_QUOTE"`, and then matched as strings.
switch (BA.switchObjectToInt(_ev,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_k,"BACK_QUOTE")) {
case 0: {
_dia = new b4ja.example.frmlookup();
_headers = new anywheresoftware.b4a.objects.collections.List();
_headers.Initialize();
_headers.Add((Object)("Code"));
_colsize = new anywheresoftware.b4a.objects.collections.List();
_colsize.Initialize();
_colsize.Add((Object)(0));
_colsize.Add((Object)(300));
_dia._initialize(ba,_main._mainform,"Audit Certificate","SELECT id, Description FROM cldocuments",_headers,"Description",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_colsize,"non",anywheresoftware.b4a.keywords.Common.False);
_result = _dia._show();
if ((_result).equals("") == false) { 
_certificatetemplate.setTag((Object)(_result));
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
_params.Add((Object)(_result));
_certificatetemplate.setText(_main._sqdb.ExecQuerySingleResult2("SELECT Description FROM cldocuments WHERE id = ?",_params));
 }else {
_certificatetemplate.setTag((Object)(""));
_certificatetemplate.setText("");
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e14) {
			ba.setLastException(e14); anywheresoftware.b4a.keywords.Common.LogImpl("365404963",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Opens an input box prefilled with one cell's value and stores the answer in that cell's row
 * array. The callers then read the new text back from the table item. It returns the new text, or
 * `""` if anything throws.
 */
public String  _changetablecell(anywheresoftware.b4j.objects.TableViewWrapper _tbl,int _row,int _col,String _headertext) throws Exception{
Object[] _rowvalues = null;
String _oldstep = "";
b4ja.example.mdinputbox _inputbox = null;
// Table items are `Object[]` rows, so the value is written into the row the table holds rather
// than into a copy.
try { _rowvalues = (Object[])(_tbl.getItems().Get(_row));
_oldstep = BA.ObjectToString(_rowvalues[_col]);
_inputbox = new b4ja.example.mdinputbox();
_inputbox._initialize(ba);
_oldstep = _inputbox._show("Input",_headertext,_oldstep);
_rowvalues[_col] = (Object)(_oldstep);
if (true) return _oldstep;
 } 
       catch (Exception e7) {
			ba.setLastException(e7); anywheresoftware.b4a.keywords.Common.LogImpl("364159755",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
if (true) return "";
return "";
}
/**
 * Creates empty wrappers and resets the state fields. The layout loaded in `_initialize` then
 * attaches the designer's nodes to the fields of the same names.
 */
public String  _class_globals() throws Exception{
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnlinfo = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnltab = new anywheresoftware.b4j.objects.TableViewWrapper();
_tblmain = new anywheresoftware.b4j.objects.TableViewWrapper();
_clsalesreps = new anywheresoftware.b4j.objects.TableViewWrapper();
_code = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_description = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_datenextrun = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_monthcount = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_trig1daysafter = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_trig2daysafter = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_trig3daysafter = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_trig4daysafter = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_certificatetemplate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_auditid = (long) (0);
_repid = (long) (0);
_insertnew = anywheresoftware.b4a.keywords.Common.False;
_gsalesreprowindex = 0;
_gsalesrepcolindex = 0;
return "";
}
/**
 * Blanks every `TextField` in the info pane, text and tag, and resets `_auditid` and `_repid` to
 * 0. It also empties the rep table and removes its columns. It does not change `_insertnew`;
 * callers set that themselves.
 */
public String  _clear() throws Exception{
anywheresoftware.b4a.BA.IterableList _controls = null;
int _i = 0;
Object _n = null;
anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txt = null;
anywheresoftware.b4a.objects.collections.List _widths = null;
anywheresoftware.b4a.objects.collections.List _coltype = null;
_controls = _pnlinfo.GetAllViewsRecursive();
{
final int step2 = 1;
final int limit2 = (int) (_controls.getSize()-1);
for (_i = 0 ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_n = _controls.Get(_i);
if (_n instanceof javafx.scene.control.TextField) { 
_txt = (anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper(), (javafx.scene.control.TextField)(_n));
_txt.setText("");
_txt.setTag((Object)(""));
 };
 }
};
_auditid = (long) (0);
_repid = (long) (0);
_widths = new anywheresoftware.b4a.objects.collections.List();
_widths.Initialize();
_widths.Add((Object)(0));
_functions._filltable("",_clsalesreps,_widths,(long) (0));
_coltype = new anywheresoftware.b4a.objects.collections.List();
_coltype.Initialize();
// An empty column list leaves `getColumnsCount()` at 0, which `_btnremoverep_action` takes to mean
// there are no reps.
_clsalesreps.SetColumns(_coltype);
return "";
}
/**
 * Receives every key event of the rep table. The key code picks the action: DELETE moves the
 * selected rep to another group, INSERT or ADD adds a rep, and BACK_QUOTE edits the selected cell
 * or, in column 7, sends an email.
 */
public String  _clsalesreps_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _component) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
String _ev = "";
String _k = "";
Object[] _rowvalues = null;
anywheresoftware.b4a.objects.collections.List _title = null;
anywheresoftware.b4a.objects.collections.List _colsize = null;
String _sql = "";
b4ja.example.frmlookup _dia = null;
String _lookupval = "";
anywheresoftware.b4a.objects.collections.Map _map = null;
anywheresoftware.b4a.objects.collections.Map _where = null;
anywheresoftware.b4a.objects.collections.Map _updatemap = null;
long _addrepid = 0L;
b4ja.example.frmsalesforcesearch _repsearch = null;
b4ja.example.frmdialog _dialog = null;
b4ja.example.frmselectauditemailpopup _emailpopup = null;
String _button_cell = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rsrep = null;
anywheresoftware.b4a.objects.collections.Map _ardata = null;
anywheresoftware.b4a.objects.collections.List _params = null;
String _selected = "";
String _sendmessage = "";
String _currentrepid = "";
String _repemail = "";
String _auditgroupid = "";
int _i = 0;
// In insert mode the guard lets the event through even though `_auditid` is still 0.
try { if (_auditid==0L && _insertnew==anywheresoftware.b4a.keywords.Common.False) { 
_dialog = new b4ja.example.frmdialog();
_dialog._initialize(ba,_main._mainform,"Warning","Please select a audit group first.","");
_dialog._show();
anywheresoftware.b4a.keywords.Common.LogImpl("363701263","No audit group selected",0);
if (true) return "";
 };
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = _component.getObject();
_k = BA.ObjectToString(_r.RunMethod("getCode"));
_ev = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_ev,"KEY_RELEASED","SUBTRACT")) {
case 0:
case 1: {
switch (BA.switchObjectToInt(_k,"DELETE","INSERT","ADD","BACK_QUOTE")) {
case 0: {
// DELETE: move the selected rep to another audit group
try { if (_gsalesrepcolindex>-1 && _gsalesreprowindex>-1) { 
// If the stored row index has no row in the table, this read throws and the inner catch logs it.
try { _rowvalues = (Object[])(_clsalesreps.getItems().Get(_gsalesreprowindex));
if (_repid>0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("363701013","Moving reps elsewhere",0);
_colsize = new anywheresoftware.b4a.objects.collections.List();
_colsize.Initialize();
_colsize.Add((Object)(0));
_colsize.Add((Object)(100));
_colsize.Add((Object)(200));
_colsize.Add((Object)(100));
_colsize.Add((Object)(100));
_title = new anywheresoftware.b4a.objects.collections.List();
_title.Initialize();
_title.Add((Object)("id"));
_title.Add((Object)("Code"));
_title.Add((Object)("Description"));
_title.Add((Object)("DateAuditStarted"));
_title.Add((Object)("DateAuditFinalised"));
_sql = "SELECT ag.id, ag.Code, ag.Description,\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t(SELECT al1.DateAuditStarted FROM clauditslog al1 WHERE al1.AuditGroupID = ag.id ORDER BY id DESC LIMIT 1) As \"DateAuditStarted\",\n        \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t(SELECT al2.DateAuditFinalised FROM clauditslog al2 WHERE al2.AuditGroupID = ag.id ORDER BY id DESC LIMIT 1) As \"DateAuditFinalised\"\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tFROM clauditGroups ag\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tWHERE ag.id <> '"+BA.NumberToString(_auditid)+"'";
_dia = new b4ja.example.frmlookup();
_dia._initialize(ba,_main._mainform,"Sales Reps",_sql,_title,"DateAuditStarted",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_colsize,"non",anywheresoftware.b4a.keywords.Common.False);
_lookupval = _dia._show();
// An empty lookup result makes `parseDouble` throw, which the inner catch logs. A positive id
// moves the rep whose id is `_repid`.
if (Double.parseDouble(_lookupval)>0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("363701044","Switching Rep",0);
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.Put((Object)("id"),(Object)(_repid));
_updatemap = new anywheresoftware.b4a.objects.collections.Map();
_updatemap.Initialize();
_updatemap.Put((Object)("AuditGroup"),(Object)(_lookupval));
_dbutils._updaterecord2("clsalesreps",_updatemap,_map);
anywheresoftware.b4a.keywords.Common.LogImpl("363701057","Rep moved",0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("363701060","No switch",0);
 };
_ccpopselectedaudit();
 };
 } 
       catch (Exception e54) {
			ba.setLastException(e54); anywheresoftware.b4a.keywords.Common.LogImpl("363701066",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }else {
_dialog = new b4ja.example.frmdialog();
_dialog._initialize(ba,_main._mainform,"Warning","No reps to remove!","");
_dialog._show();
anywheresoftware.b4a.keywords.Common.LogImpl("363701073","Nothing to remove",0);
 };
 } 
       catch (Exception e63) {
			ba.setLastException(e63); anywheresoftware.b4a.keywords.Common.LogImpl("363701076",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
case 1:
case 2: {
// INSERT / ADD: add a rep to this audit group
anywheresoftware.b4a.keywords.Common.LogImpl("363701082","ADD",0);
_repsearch = new b4ja.example.frmsalesforcesearch();
_repsearch._initialize(ba,"Standard");
// `_show` returns the chosen rep's id as a long. Only a positive value updates that rep's
// `AuditGroup` to the current group.
_addrepid = _repsearch._show(anywheresoftware.b4a.keywords.Common.True);
if (_addrepid>0) { 
_map = new anywheresoftware.b4a.objects.collections.Map();
_updatemap = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_updatemap.Initialize();
_map.Put((Object)("id"),(Object)(_addrepid));
_updatemap.Put((Object)("AuditGroup"),(Object)(_auditid));
_dbutils._updaterecord2("clSalesreps",_updatemap,_map);
_ccpopselectedaudit();
 };
 break; }
case 3: {
// BACK_QUOTE: edit the selected cell, or send an email from the last column
if (_gsalesrepcolindex==1) { 
_changetablecell(_clsalesreps,_gsalesreprowindex,_gsalesrepcolindex,"Description");
_button_cell = BA.ObjectToString(((Object[])(_clsalesreps.getItems().Get(_gsalesreprowindex)))[_gsalesrepcolindex]);
if (_button_cell.length()>0) { 
_map = new anywheresoftware.b4a.objects.collections.Map();
_where = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.Put((Object)("Description"),(Object)(_button_cell));
_where.Initialize();
_where.Put((Object)("id"),(Object)(_repid));
_dbutils._updaterecord2("clsalesreps",_map,_where);
 };
 }else if (_gsalesrepcolindex==2) { 
_changetablecell(_clsalesreps,_gsalesreprowindex,_gsalesrepcolindex,"ReviewerEmail");
_button_cell = BA.ObjectToString(((Object[])(_clsalesreps.getItems().Get(_gsalesreprowindex)))[_gsalesrepcolindex]);
if (_button_cell.length()>0) { 
_map = new anywheresoftware.b4a.objects.collections.Map();
_where = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.Put((Object)("ReviewerEmail"),(Object)(_button_cell));
_where.Initialize();
_where.Put((Object)("id"),(Object)(_repid));
_dbutils._updaterecord2("clsalesreps",_map,_where);
 };
 }else if (_gsalesrepcolindex==3) { 
_changetablecell(_clsalesreps,_gsalesreprowindex,_gsalesrepcolindex,"ContactNumber");
_button_cell = BA.ObjectToString(((Object[])(_clsalesreps.getItems().Get(_gsalesreprowindex)))[_gsalesrepcolindex]);
if (_button_cell.length()>0) { 
_map = new anywheresoftware.b4a.objects.collections.Map();
_where = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.Put((Object)("ContactNumber"),(Object)(_button_cell));
_where.Initialize();
_where.Put((Object)("id"),(Object)(_repid));
_dbutils._updaterecord2("clsalesreps",_map,_where);
 };
 }else if (_gsalesrepcolindex==4) { 
_button_cell = "";
_changetablecell(_clsalesreps,_gsalesreprowindex,_gsalesrepcolindex,"TradingName");
_button_cell = BA.ObjectToString(((Object[])(_clsalesreps.getItems().Get(_gsalesreprowindex)))[_gsalesrepcolindex]);
if (_button_cell.length()>0) { 
_map = new anywheresoftware.b4a.objects.collections.Map();
_where = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.Put((Object)("TradingName"),(Object)(_button_cell));
_where.Initialize();
_where.Put((Object)("id"),(Object)(_repid));
_dbutils._updaterecord2("clsalesreps",_map,_where);
 };
 }else if (_gsalesrepcolindex==5) { 
_button_cell = "";
_changetablecell(_clsalesreps,_gsalesreprowindex,_gsalesrepcolindex,"UserID");
_button_cell = BA.ObjectToString(((Object[])(_clsalesreps.getItems().Get(_gsalesreprowindex)))[_gsalesrepcolindex]);
if (_button_cell.length()>0) { 
_map = new anywheresoftware.b4a.objects.collections.Map();
_where = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.Put((Object)("UserID"),(Object)(_button_cell));
_where.Initialize();
_where.Put((Object)("id"),(Object)(_repid));
_dbutils._updaterecord2("clsalesreps",_map,_where);
 };
 }else if (_gsalesrepcolindex==6) { 
_button_cell = "";
_changetablecell(_clsalesreps,_gsalesreprowindex,_gsalesrepcolindex,"UserPswd");
_button_cell = BA.ObjectToString(((Object[])(_clsalesreps.getItems().Get(_gsalesreprowindex)))[_gsalesrepcolindex]);
if (_button_cell.length()>0) { 
_map = new anywheresoftware.b4a.objects.collections.Map();
_where = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.Put((Object)("UserPswd"),(Object)(_button_cell));
_where.Initialize();
_where.Put((Object)("id"),(Object)(_repid));
_dbutils._updaterecord2("clsalesreps",_map,_where);
 };
 }else if (_gsalesrepcolindex==7) { 
_rs = _main._sqdb.ExecQuery("SELECT * FROM clauditGroups WHERE id = "+BA.NumberToString(_auditid));
if (_rs.NextRow()) { 
_ardata = new anywheresoftware.b4a.objects.collections.Map();
_ardata.Initialize();
{
final int step100 = 1;
final int limit100 = (int) (_rs.getColumnCount()-1);
_i = (int) (0) ;
// `GetString2` reads by index, so each `_ardata` key is the column name exactly as the database
// reports it.
for (;_i <= limit100 ;_i = _i + step100 ) {
_ardata.Put((Object)(_rs.GetColumnName(_i)),(Object)(_rs.GetString2(_i)));
 }
};
 }else {
_dialog = new b4ja.example.frmdialog();
_dialog._initialize(ba,_main._mainform,"ERROR","No audit information found","");
_dialog._show();
 };
_rs.Close();
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
_params.Add((Object)(_repid));
_rsrep = _main._sqdb.ExecQuery2("SELECT * FROM clsalesReps WHERE id = ?",_params);
_emailpopup = new b4ja.example.frmselectauditemailpopup();
_emailpopup._initialize(ba,_main._mainform,"Select email");
// The popup returns one of `"bntTrig1"` to `"bntTrig4"`; any other value sends nothing. Each
// matched branch calls `_sendemailaudits` once per returned rep row.
_selected = _emailpopup._show();
if ("bntTrig1".equals(_selected)) { 
while (_rsrep.NextRow()) {
_sendmessage = BA.ObjectToString(_ardata.Get((Object)("Trig1EmailContent")));
_currentrepid = _rsrep.GetString("id");
_repemail = _rsrep.GetString("ReviewerEmail");
_auditgroupid = BA.ObjectToString(_ardata.Get((Object)("id")));
_sendemailaudits(_sendmessage,"Communication Notice",_currentrepid,_repemail,_auditgroupid,anywheresoftware.b4a.keywords.Common.False);
 }
;
 }else if ("bntTrig2".equals(_selected)) { 
while (_rsrep.NextRow()) {
_sendmessage = BA.ObjectToString(_ardata.Get((Object)("Trig2EmailContent")));
_currentrepid = _rsrep.GetString("id");
_repemail = _rsrep.GetString("ReviewerEmail");
_auditgroupid = BA.ObjectToString(_ardata.Get((Object)("id")));
_sendemailaudits(_sendmessage,"Call to Action (Audit)",_currentrepid,_repemail,_auditgroupid,anywheresoftware.b4a.keywords.Common.False);
 }
;
 }else if ("bntTrig3".equals(_selected)) { 
while (_rsrep.NextRow()) {
_sendmessage = BA.ObjectToString(_ardata.Get((Object)("Trig3EmailContent")));
_currentrepid = _rsrep.GetString("id");
_repemail = _rsrep.GetString("ReviewerEmail");
_auditgroupid = BA.ObjectToString(_ardata.Get((Object)("id")));
// Trigger 3 is the only choice that passes true for `_additionals`, which makes `_sendemailaudits`
// attach the rep's certificate file.
_sendemailaudits(_sendmessage,"Review and Feedback",_currentrepid,_repemail,_auditgroupid,anywheresoftware.b4a.keywords.Common.True);
 }
;
 }else if ("bntTrig4".equals(_selected)) { 
while (_rsrep.NextRow()) {
_sendmessage = BA.ObjectToString(_ardata.Get((Object)("Trig4EmailContent")));
_currentrepid = _rsrep.GetString("id");
_repemail = _rsrep.GetString("ReviewerEmail");
_auditgroupid = BA.ObjectToString(_ardata.Get((Object)("id")));
_sendemailaudits(_sendmessage,"Annual Training (RMCP)",_currentrepid,_repemail,_auditgroupid,anywheresoftware.b4a.keywords.Common.False);
 }
;
 };
_rsrep.Close();
 };
// Every branch of the back-quote key ends with this refresh, which reloads the rep table from the
// database.
_ccpopselectedaudit();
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
       catch (Exception e247) {
			ba.setLastException(e247); anywheresoftware.b4a.keywords.Common.LogImpl("363701266",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Copies the first column of the clicked row into `_repid`. A click with no row selected throws
 * and is only logged.
 */
public String  _clsalesreps_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
try { if (_repid!=-1) { 
_repid = BA.ObjectToLongNumber(_clsalesreps.getSelectedRowValues()[(int) (0)]);
 };
 } 
       catch (Exception e7) {
			ba.setLastException(e7); anywheresoftware.b4a.keywords.Common.LogImpl("363635463",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Keeps the last selected cell so that the key handler knows which column to edit.
 */
public String  _clsalesreps_selectedcellchanged(int _row,int _col,Object _value) throws Exception{
_gsalesreprowindex = _row;
_gsalesrepcolindex = _col;
return "";
}
/**
 * Tracks keyboard or mouse row changes. It updates `_repid` and the stored row index, but not the
 * column index.
 */
public String  _clsalesreps_selectedrowchanged(long _row,Object[] _rowvalues) throws Exception{
if (_clsalesreps.getSelectedRow()!=-1) { 
// the first column holds the rep id
if (_rowvalues != null && _rowvalues.length > 0) { 
_repid = BA.ObjectToLongNumber(_rowvalues[0]);
 };
_gsalesreprowindex = (int) (_row);
 };
return "";
}
/**
 * Decides, from the newest log of the group, what a run does. If `StatusKI` is "Open", nothing
 * changes and it returns true. If `StatusInternal` is "Open", the log is closed and it returns
 * false. In any other case, including no log at all, it starts a new log, builds audit rows for
 * every rep in `_rs`, and returns true.
 */
public boolean  _createauditforrep(anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs) throws Exception{
anywheresoftware.b4a.objects.collections.List _params = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rslastaudit = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rsgroup = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
anywheresoftware.b4a.objects.collections.Map _wheremap = null;
long _lastauditid = 0L;
long _auditid_repsaudit = 0L;
long _parentrepid = 0L;
long _numberofchildren = 0L;
int _contractcount = 0;
int _i = 0;
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
_params.Add((Object)(_auditid));
// The subquery picks the highest log id for the group, so only the latest run is checked.
_rslastaudit = _main._sqdb.ExecQuery2("SELECT * FROM clauditslog WHERE id = (SELECT MAX(id) FROM clauditslog WHERE AuditGroupID = ?)",_params);
if (_rslastaudit.NextRow()) { 
if ((_rslastaudit.GetString("StatusKI")).equals("Open")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("365601548","Already in process",0);
_rslastaudit.Close();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
// internal status still open: close the log, move the next run date and close the rep audits
if ((_rslastaudit.GetString("StatusInternal")).equals("Open")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("365601555","Closing the log",0);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.Initialize();
// The closed log gets today's date, formatted by the `yyyy-MM-dd` setting made just above.
_data.Put((Object)("DateAuditFinalised"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
_data.Put((Object)("StatusInternal"),(Object)("Closed"));
_wheremap = new anywheresoftware.b4a.objects.collections.Map();
_wheremap.Initialize();
_wheremap.Put((Object)("id"),(Object)(_rslastaudit.GetString("id")));
_rslastaudit.Close();
_dbutils._updaterecord2("clauditslog",_data,_wheremap);
_rsgroup = _main._sqdb.ExecQuery("SELECT * FROM clauditgroups where id = '"+BA.NumberToString(_auditid)+"'");
_rsgroup.NextRow();
_data.Clear();
// The group's next run date becomes `_functions._csgetmonthesca` applied to the stored
// `DateNextRun` and `MonthCount`.
_data.Put((Object)("DateNextRun"),(Object)(_functions._csgetmonthesca(_rsgroup.GetString("DateNextRun"),(long)(Double.parseDouble(_rsgroup.GetString("MonthCount"))))));
_rsgroup.Close();
_wheremap.Clear();
_wheremap.Put((Object)("id"),(Object)(_auditid));
_dbutils._updaterecord2("clauditgroups",_data,_wheremap);
_data.Clear();
_data.Put((Object)("currentStatus"),(Object)("Closed"));
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
_params.Add((Object)(_auditid));
// No new log has been inserted on this path, so the highest id is the log just closed. Rep audits
// whose `auditid` equals it are set to "Closed".
_lastauditid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select max(id) from clauditslog where AuditGroupID = ?",_params)));
_wheremap.Clear();
_wheremap.Put((Object)("auditid"),(Object)(_lastauditid));
_dbutils._updaterecord2("clsalesrepsaudits",_data,_wheremap);
_rslastaudit.Close();
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
// Reached when the newest log exists but neither of its statuses is "Open". A fresh log is
// started.
anywheresoftware.b4a.keywords.Common.LogImpl("365601604","Creating new log",0);
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.Initialize();
_data.Put((Object)("AuditGroupID"),(Object)(_auditid));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_data.Put((Object)("DateAuditStarted"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
_data.Put((Object)("StatusInternal"),(Object)("Open"));
_data.Put((Object)("StatusKI"),(Object)("Open"));
_dbutils._insertsingle("clauditslog",_data,anywheresoftware.b4a.keywords.Common.False);
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
_params.Add((Object)(_auditid));
// The new log's id is read back as the highest id for the group. Every rep audit created below
// links to it.
_lastauditid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select max(id) from clauditslog where AuditGroupID = ?",_params)));
while (_rs.NextRow()) {
anywheresoftware.b4a.keywords.Common.LogImpl("365601626","Rep number: "+_rs.GetString("id"),0);
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.Initialize();
_data.Put((Object)("repsid"),(Object)(_rs.GetString("id")));
_data.Put((Object)("DateCreated"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
_data.Put((Object)("currentStatus"),(Object)("Open"));
_data.Put((Object)("AuditID"),(Object)(_lastauditid));
_dbutils._insertsingle("clsalesrepsaudits",_data,anywheresoftware.b4a.keywords.Common.False);
_params.Clear();
_params.Add((Object)(_rs.GetString("id")));
// The rep audit just inserted is found as the highest id for this rep. It keys the document and
// item copies that follow.
_auditid_repsaudit = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select max(id) from clsalesrepsaudits where repsid = ?",_params)));
_params.Clear();
_params.Add((Object)(_auditid_repsaudit));
_params.Add((Object)(2));
_main._sqdb.ExecNonQuery2("INSERT INTO clsalesrepauditsdocs (auditid, TypeOfDoc, DocumentDescription)\n"+"\t\t\t\t\t\t\t\t  SELECT\n"+"\t\t\t\t\t\t\t\t    ?,\n"+"\t\t\t\t\t\t\t\t    clfintemplatesitems.ItemType,\n"+"\t\t\t\t\t\t\t\t    clfintemplatesitems.ItemDescription\n"+"\t\t\t\t\t\t\t\t  FROM clfintemplatesitems\n"+"\t\t\t\t\t\t\t\t  WHERE clfintemplatesitems.tempid = ?\n"+"\t\t\t\t\t\t\t\t  AND clfintemplatesitems.ItemType LIKE 'Compulsory Evidence Document'\n"+"\t\t\t\t\t\t\t\t\t",_params);
_main._sqdb.ExecNonQuery2("INSERT INTO clsalerepaudititems (auditid, QuestionCategory, QuestionNumber, ItemDescription, ItemSubDescription, ItemType, MinValue, `MaxValue`)\n"+"\t\t\t\t\t\t\t\t  SELECT\n"+"\t\t\t\t\t\t\t\t    ?,\n"+"\t\t\t\t\t\t\t\t    clfintemplatesitems.Category,\n"+"\t\t\t\t\t\t\t\t    clfintemplatesitems.SortNumber,\n"+"\t\t\t\t\t\t\t\t    clfintemplatesitems.ItemDescription,\n"+"\t\t\t\t\t\t\t\t    clfintemplatesitems.ItemSubDescription,\n"+"\t\t\t\t\t\t\t\t    clfintemplatesitems.ItemType AS expr1,\n"+"\t\t\t\t\t\t\t\t    clfintemplatesitems.MinValue,\n"+"\t\t\t\t\t\t\t\t    clfintemplatesitems.`MaxValue`\n"+"\t\t\t\t\t\t\t\t  FROM clfintemplatesitems\n"+"\t\t\t\t\t\t\t\t  WHERE clfintemplatesitems.tempid = ?\n"+"\t\t\t\t\t\t\t\t  AND clfintemplatesitems.ItemType LIKE '%Item'\n"+"\t\t\t\t\t\t\t\t\t",_params);
_params.Clear();
_params.Add((Object)(_auditid_repsaudit));
_main._sqdb.ExecNonQuery2("INSERT INTO clsalerepaudititems(auditid, ItemType, ItemDescription, ItemSubDescription)\n"+"\t\t\t\t\t\t\t\t  SELECT\n"+"\t\t\t\t\t\t\t\t    ?,\n"+"\t\t\t\t\t\t\t\t    clfintemplatesitems.ItemType,\n"+"\t\t\t\t\t\t\t\t    clfintemplatesitems.ItemDescription,\n"+"\t\t\t\t\t\t\t\t\tclfintemplatesitems.ItemSubDescription\n"+"\t\t\t\t\t\t\t\t  FROM clfintemplatesitems\n"+"\t\t\t\t\t\t\t\t  WHERE clfintemplatesitems.ItemType LIKE 'FAQ'\n"+"\t\t\t\t\t\t\t\t\t",_params);
// Looks up the rep's parent and counts its children that are registered. Any failure here, such as
// a rep without a parent row, is swallowed and the count falls back to 5.
try { _params.Clear();
_params.Add((Object)(_rs.GetString("id")));
_parentrepid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT ParentID FROM clsalesrepsstructure WHERE ChildID = ?",_params)));
_params.Clear();
_params.Add((Object)(_parentrepid));
_numberofchildren = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT count(ChildID)"+"\n"+"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tFROM clsalesrepsstructure"+"\n"+"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t  INNER JOIN clsalesreps"+"\n"+"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t    ON clsalesrepsstructure.ChildID = clsalesreps.id"+"\n"+"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tWHERE clsalesrepsstructure.ParentID = ? AND agentactive like 'Registered'"+"\n"+"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t",_params)));
 } 
       catch (Exception e77) {
			ba.setLastException(e77);
_numberofchildren = 5L;
 };
// The number of contract-review documents is fixed at five per rep, whatever the child count.
_contractcount = (int) (5);
{
final int step91 = 1;
final int limit91 = _contractcount;
_i = (int) (1) ;
for (;(step91 > 0 && _i <= limit91) || (step91 < 0 && _i >= limit91) ;_i = ((int)(0 + _i + step91)) ) {
_params.Clear();
_params.Add((Object)(_auditid_repsaudit));
_params.Add((Object)("Contract "+BA.NumberToString(_i)+" Loan Ref Number?"));
_params.Add((Object)(2));
_main._sqdb.ExecNonQuery2("INSERT INTO clsalesrepauditsdocs (auditid, TypeOfDoc, DocumentDescription)\n"+"\t\t\t\t\t\t\t\t\t\t  SELECT\n"+"\t\t\t\t\t\t\t\t\t\t    ?,\n"+"\t\t\t\t\t\t\t\t\t\t    clfintemplatesitems.ItemType,\n"+"\t\t\t\t\t\t\t\t\t\t    ?\n"+"\t\t\t\t\t\t\t\t\t\t  FROM clfintemplatesitems\n"+"\t\t\t\t\t\t\t\t\t\t  WHERE clfintemplatesitems.tempid = ?\n"+"\t\t\t\t\t\t\t\t\t\t  AND clfintemplatesitems.ItemType LIKE 'Contract review Document'\n"+"\t\t\t\t\t\t\t\t\t\t\t",_params);
 }
};
 }
;
_rslastaudit.Close();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
// Reached when the group has no log at all. It does the same as the branch above: one new open
// log, then the rep audits, items and contract documents for each rep.
anywheresoftware.b4a.keywords.Common.LogImpl("365601740","Creating new log",0);
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.Initialize();
_data.Put((Object)("AuditGroupID"),(Object)(_auditid));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_data.Put((Object)("DateAuditStarted"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
_data.Put((Object)("StatusInternal"),(Object)("Open"));
_data.Put((Object)("StatusKI"),(Object)("Open"));
_dbutils._insertsingle("clauditslog",_data,anywheresoftware.b4a.keywords.Common.False);
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
_params.Add((Object)(_auditid));
_lastauditid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select max(id) from clauditslog where AuditGroupID = ?",_params)));
while (_rs.NextRow()) {
anywheresoftware.b4a.keywords.Common.LogImpl("365601762","Rep number: "+_rs.GetString("id"),0);
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.Initialize();
_data.Put((Object)("repsid"),(Object)(_rs.GetString("id")));
_data.Put((Object)("DateCreated"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
_data.Put((Object)("currentStatus"),(Object)("Open"));
_data.Put((Object)("AuditID"),(Object)(_lastauditid));
_dbutils._insertsingle("clsalesrepsaudits",_data,anywheresoftware.b4a.keywords.Common.False);
_params.Clear();
_params.Add((Object)(_rs.GetString("id")));
_auditid_repsaudit = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select max(id) from clsalesrepsaudits where repsid = ?",_params)));
_params.Clear();
_params.Add((Object)(_auditid_repsaudit));
_params.Add((Object)(2));
_main._sqdb.ExecNonQuery2("INSERT INTO clsalesrepauditsdocs (auditid, TypeOfDoc, DocumentDescription)\n"+"\t\t\t\t\t\t\t\t  SELECT\n"+"\t\t\t\t\t\t\t\t    ?,\n"+"\t\t\t\t\t\t\t\t    clfintemplatesitems.ItemType,\n"+"\t\t\t\t\t\t\t\t    clfintemplatesitems.ItemDescription\n"+"\t\t\t\t\t\t\t\t  FROM clfintemplatesitems\n"+"\t\t\t\t\t\t\t\t  WHERE clfintemplatesitems.tempid = ?\n"+"\t\t\t\t\t\t\t\t  AND clfintemplatesitems.ItemType LIKE 'Compulsory Evidence Document'\n"+"\t\t\t\t\t\t\t\t\t",_params);
_main._sqdb.ExecNonQuery2("INSERT INTO clsalerepaudititems (auditid, QuestionCategory, QuestionNumber, ItemDescription, ItemSubDescription, ItemType, MinValue, `MaxValue`)\n"+"\t\t\t\t\t\t\t\t  SELECT\n"+"\t\t\t\t\t\t\t\t    ?,\n"+"\t\t\t\t\t\t\t\t    clfintemplatesitems.Category,\n"+"\t\t\t\t\t\t\t\t    clfintemplatesitems.SortNumber,\n"+"\t\t\t\t\t\t\t\t    clfintemplatesitems.ItemDescription,\n"+"\t\t\t\t\t\t\t\t    clfintemplatesitems.ItemSubDescription,\n"+"\t\t\t\t\t\t\t\t    clfintemplatesitems.ItemType AS expr1,\n"+"\t\t\t\t\t\t\t\t    clfintemplatesitems.MinValue,\n"+"\t\t\t\t\t\t\t\t    clfintemplatesitems.`MaxValue`\n"+"\t\t\t\t\t\t\t\t  FROM clfintemplatesitems\n"+"\t\t\t\t\t\t\t\t  WHERE clfintemplatesitems.tempid = ?\n"+"\t\t\t\t\t\t\t\t  AND clfintemplatesitems.ItemType LIKE '%Item'\n"+"\t\t\t\t\t\t\t\t\t",_params);
_params.Clear();
_params.Add((Object)(_auditid_repsaudit));
_main._sqdb.ExecNonQuery2("INSERT INTO clsalerepaudititems(auditid, ItemType, ItemDescription, ItemSubDescription)\n"+"\t\t\t\t\t\t\t\t  SELECT\n"+"\t\t\t\t\t\t\t\t    ?,\n"+"\t\t\t\t\t\t\t\t    clfintemplatesitems.ItemType,\n"+"\t\t\t\t\t\t\t\t    clfintemplatesitems.ItemDescription,\n"+"\t\t\t\t\t\t\t\t\tclfintemplatesitems.ItemSubDescription\n"+"\t\t\t\t\t\t\t\t  FROM clfintemplatesitems\n"+"\t\t\t\t\t\t\t\t  WHERE clfintemplatesitems.ItemType LIKE 'FAQ'\n"+"\t\t\t\t\t\t\t\t\t",_params);
_contractcount = (int) (5);
{
final int step91 = 1;
final int limit91 = _contractcount;
_i = (int) (1) ;
for (;(step91 > 0 && _i <= limit91) || (step91 < 0 && _i >= limit91) ;_i = ((int)(0 + _i + step91)) ) {
_params.Clear();
_params.Add((Object)(_auditid_repsaudit));
_params.Add((Object)("Contract "+BA.NumberToString(_i)+" Loan Ref Number?"));
_params.Add((Object)(2));
_main._sqdb.ExecNonQuery2("INSERT INTO clsalesrepauditsdocs (auditid, TypeOfDoc, DocumentDescription)\n"+"\t\t\t\t\t\t\t\t\t\t  SELECT\n"+"\t\t\t\t\t\t\t\t\t\t    ?,\n"+"\t\t\t\t\t\t\t\t\t\t    clfintemplatesitems.ItemType,\n"+"\t\t\t\t\t\t\t\t\t\t    ?\n"+"\t\t\t\t\t\t\t\t\t\t  FROM clfintemplatesitems\n"+"\t\t\t\t\t\t\t\t\t\t  WHERE clfintemplatesitems.tempid = ?\n"+"\t\t\t\t\t\t\t\t\t\t  AND clfintemplatesitems.ItemType LIKE 'Contract review Document'\n"+"\t\t\t\t\t\t\t\t\t\t\t",_params);
 }
};
 }
;
_rslastaudit.Close();
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Moves a `yyyy-MM-dd` date back by `_addelimit` months and builds the result with
 * `_functions._fixdate`. For day 15 of month 5 and `_addelimit` 3, it calls `_fixdate(15, 2,
 * year)`. A month below 1 is passed on as it is. A count of 0 returns the input text unchanged,
 * without parsing it.
 */
public String  _csgetmonthdesca(String _itmpdate,long _addelimit) throws Exception{
long _d = 0L;
long _m = 0L;
long _y = 0L;
if (_addelimit==0) { 
if (true) return _itmpdate;};
_d = 0L;
_m = 0L;
_y = 0L;
// `DateParse` relies on this shared format, so the input text must match `yyyy-MM-dd` or parsing
// throws to the caller.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_d = (long)(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_itmpdate)));
_m = (long)(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_itmpdate)));
_y = (long)(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_itmpdate)));
_m = (long)(_m-_addelimit);
if (true) return _functions._fixdate(_d,_m,_y);
return "";
}
/**
 * Walks every node under the given pane and passes button texts and label texts through
 * `_main._lt._dot`. Nested panes are also walked by a recursive call.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _input) throws Exception{
anywheresoftware.b4a.BA.IterableList _src = null;
int _i = 0;
anywheresoftware.b4j.objects.LabelWrapper _l = null;
anywheresoftware.b4j.objects.ButtonWrapper _p = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _n = null;
_src = _input.GetAllViewsRecursive();
{
final int step2 = 1;
final int limit2 = (int) (_src.getSize()-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2)) ) {
_n = (anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper(), (javafx.scene.Node)(_src.Get(_i)));
if (_n.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_n.getObject())));
 };
if (_n.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_p = (anywheresoftware.b4j.objects.ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ButtonWrapper(), (javafx.scene.control.Button)(_n.getObject()));
_p.setText(_main._lt._dot(_p.getText()));
 };
if (_n.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_l = (anywheresoftware.b4j.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label)(_n.getObject()));
// labels tagged "s" are not translated
if ((_l.getTag()).equals("s")==anywheresoftware.b4a.keywords.Common.False) { 
_l.setText(_main._lt._dot(_l.getText()));
 };
 };
 }
};
return "";
}
/**
 * `innerInitialize` must run first so that the wrapper fields exist. Loading `"frmAuditNew"` then
 * binds them to the layout's nodes. The two reflection handlers route every key event of the rep
 * table and the certificate field to `_clsalesreps_event` and `_certificatetemplate_event`. The
 * form then starts empty, with the group list filled.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
anywheresoftware.b4j.agraham.reflection.Reflection _d = null;
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmAuditNew");
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_clsalesreps.getObject());
_r.AddEventHandler(ba,"clsalesreps","javafx.scene.input.KeyEvent.ANY");
_d = new anywheresoftware.b4j.agraham.reflection.Reflection();
_d.Target = (Object)(_certificatetemplate.getObject());
_d.AddEventHandler(ba,"CertificateTemplate","javafx.scene.input.KeyEvent.ANY");
_auditid = (long) (0);
_repid = (long) (0);
_insertnew = anywheresoftware.b4a.keywords.Common.False;
_clear();
_ccpopselected();
return "";
}
/**
 * Sends one trigger's email to every rep of the selected group. It copies the group row into a map
 * of column name to string and hands it, with the button key, to `_sendauditcommunication`.
 * Without a matching group it shows an error instead.
 */
public String  _manualemailproc(String _type) throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
int _i = 0;
b4ja.example.frmdialog _dialog = null;
try { _rs = _main._sqdb.ExecQuery("SELECT * FROM clauditGroups WHERE id = "+BA.NumberToString(_auditid));
if (_rs.NextRow()) { 
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.Initialize();
{
final int step5 = 1;
final int limit5 = (int) (_rs.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_data.Put((Object)(_rs.GetColumnName(_i)),(Object)(_rs.GetString2(_i)));
 }
};
_rs.Close();
_sendauditcommunication(_data,_type);
if (true) return "";
}
else {
_rs.Close();
_dialog = new b4ja.example.frmdialog();
_dialog._initialize(ba,_main._mainform,"ERROR","No audit information found","");
_dialog._show();
if (true) return "";
 };
 } 
       catch (Exception e19) {
			ba.setLastException(e19); anywheresoftware.b4a.keywords.Common.LogImpl("365077268",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
_dialog = new b4ja.example.frmdialog();
_dialog._initialize(ba,_main._mainform,"ERROR","Something went wrong!","");
_dialog._show();
 };
return "";
}
/**
 * Fills a message template from the database. Each `<<<SR` + column + `>>>` placeholder takes that
 * column of the rep row, and each `<<<AG` + column + `>>>` placeholder takes that column of the
 * group row. For example, `<<<SRTradingName>>>` becomes the rep's `TradingName`, with null values
 * becoming `""`.
 */
public String  _parseemails(String _message,String _auditgroupid,String _currentrepid) throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _params = null;
String _sendmessage = "";
String _previous = "";
int _i = 0;
String _columnname = "";
_sendmessage = _message;
// replace <<<SR column>>> placeholders with the rep's values
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
_params.Add((Object)(_currentrepid));
_rs = _main._sqdb.ExecQuery2("SELECT * FROM clsalesReps WHERE id = ?",_params);
if (_rs.NextRow()) { 
{
final int step6 = 1;
final int limit6 = (int) (_rs.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_previous = _sendmessage;
_columnname = _rs.GetColumnName(_i);
// A failing column restores the text from before that column and logs its index and name. The loop
// then goes on with the next column.
try { _sendmessage = _sendmessage.replace("<<<SR"+_columnname+">>>",_functions._checknull(_rs.GetString2(_i),""));
 } 
       catch (Exception e28) {
			ba.setLastException(e28);
_sendmessage = _previous;
anywheresoftware.b4a.keywords.Common.LogImpl("365273876",BA.NumberToString(_i),0);
anywheresoftware.b4a.keywords.Common.LogImpl("365273877",_rs.GetColumnName(_i),0);
 };
 }
};
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("365273881","No rows found?",0);
 };
_rs.Close();
// replace <<<AG column>>> placeholders with the audit group's values
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
_params.Add((Object)(_auditgroupid));
_rs = _main._sqdb.ExecQuery2("SELECT * FROM clauditgroups WHERE id = ?",_params);
if (_rs.NextRow()) { 
{
final int step36 = 1;
final int limit36 = (int) (_rs.getColumnCount()-1);
_i = (int) (0) ;
for (;_i <= limit36 ;_i = _i + step36 ) {
_previous = _sendmessage;
_columnname = _rs.GetColumnName(_i);
try { if (_rs.GetColumnName(_i).equals("Trig1DaysAfter")) { 
// `<<<AGTrig1DaysAfter>>>` is not filled with the stored value. It gets `Trig1DaysAfter` moved
// back by the group's `MonthCount` months through `_csgetmonthdesca`.
_sendmessage = _sendmessage.replace("<<<AG"+_columnname+">>>",_functions._checknull(_csgetmonthdesca(_rs.GetString("Trig1DaysAfter"),(long)(Double.parseDouble(_rs.GetString("MonthCount")))),""));
 }else {
_sendmessage = _sendmessage.replace("<<<AG"+_columnname+">>>",_functions._checknull(_rs.GetString2(_i),""));
 };
 } 
       catch (Exception e59) {
			ba.setLastException(e59);
_sendmessage = _previous;
anywheresoftware.b4a.keywords.Common.LogImpl("365273908",BA.NumberToString(_i),0);
anywheresoftware.b4a.keywords.Common.LogImpl("365273909",_rs.GetColumnName(_i),0);
 };
 }
};
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("365273913","No rows found?",0);
 };
_rs.Close();
if (true) return _sendmessage;
return "";
}
/**
 * Reached through `callSub` with the new size. It keeps the main anchor pane the same size as the
 * outer panel.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Finds the group's reps by the `id` entry of `_ardata`. The type key picks the content column and
 * subject, and each rep gets one `_sendemailaudits` call. An unknown key sends nothing, but the
 * result set is still closed.
 */
public String  _sendauditcommunication(anywheresoftware.b4a.objects.collections.Map _ardata,String _type) throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.List _params = null;
String _sendmessage = "";
String _currentrepid = "";
String _repemail = "";
String _auditgroupid = "";
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
_params.Add(_ardata.Get((Object)("id")));
_rs = _main._sqdb.ExecQuery2("SELECT * FROM clsalesReps WHERE AuditGroup = ?",_params);
switch (BA.switchObjectToInt(_type,"bntTrig1","bntTrig2","bntTrig3","bntTrig4")) {
case 0: {
// Each `_sendemailaudits` call returns once its sub first waits for the send event, so this loop
// starts every rep's email without waiting for earlier ones to finish.
while (_rs.NextRow()) {
_sendmessage = BA.ObjectToString(_ardata.Get((Object)("Trig1EmailContent")));
_currentrepid = _rs.GetString("id");
_repemail = _rs.GetString("ReviewerEmail");
_auditgroupid = BA.ObjectToString(_ardata.Get((Object)("id")));
_sendemailaudits(_sendmessage,"Communication Notice",_currentrepid,_repemail,_auditgroupid,anywheresoftware.b4a.keywords.Common.False);
 }
;
 break; }
case 1: {
while (_rs.NextRow()) {
_sendmessage = BA.ObjectToString(_ardata.Get((Object)("Trig2EmailContent")));
_currentrepid = _rs.GetString("id");
_repemail = _rs.GetString("ReviewerEmail");
_auditgroupid = BA.ObjectToString(_ardata.Get((Object)("id")));
_sendemailaudits(_sendmessage,"Call to Action (Audit)",_currentrepid,_repemail,_auditgroupid,anywheresoftware.b4a.keywords.Common.False);
 }
;
 break; }
case 2: {
while (_rs.NextRow()) {
_sendmessage = BA.ObjectToString(_ardata.Get((Object)("Trig3EmailContent")));
_currentrepid = _rs.GetString("id");
_repemail = _rs.GetString("ReviewerEmail");
_auditgroupid = BA.ObjectToString(_ardata.Get((Object)("id")));
_sendemailaudits(_sendmessage,"Review and Feedback",_currentrepid,_repemail,_auditgroupid,anywheresoftware.b4a.keywords.Common.True);
 }
;
 break; }
case 3: {
while (_rs.NextRow()) {
_sendmessage = BA.ObjectToString(_ardata.Get((Object)("Trig4EmailContent")));
_currentrepid = _rs.GetString("id");
_repemail = _rs.GetString("ReviewerEmail");
_auditgroupid = BA.ObjectToString(_ardata.Get((Object)("id")));
_sendemailaudits(_sendmessage,"Annual Training (RMCP)",_currentrepid,_repemail,_auditgroupid,anywheresoftware.b4a.keywords.Common.False);
 }
;
 break; }
}
;
_rs.Close();
return "";
}
/**
 * Creates the state machine and runs it at once. It continues until the first wait, for the SMTP
 * sent event or the sleep, and then returns a wrapper. Callers here ignore that wrapper, so they
 * never see the true or false result.
 */
public Common.ResumableSubWrapper  _sendemailaudits(String _sendmessage,String _subject,String _currentrepid,String _repemail,String _auditgroupid,boolean _additionals) throws Exception{
ResumableSub_sendEmailAudits rsub = new ResumableSub_sendEmailAudits(this,_sendmessage,_subject,_currentrepid,_repemail,_auditgroupid,_additionals);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Holds the parameters and all locals as fields so that they survive each suspension. `state`
 * names the next block to run. `catchState` names the block to jump to when an exception is
 * thrown, and 0 means the exception is rethrown.
 */
public static class ResumableSub_sendEmailAudits extends BA.ResumableSub {
public ResumableSub_sendEmailAudits(frmauditnew parent,String _sendmessage,String _subject,String _currentrepid,String _repemail,String _auditgroupid,boolean _additionals) {
this.parent = parent;
this._sendmessage = _sendmessage;
this._subject = _subject;
this._currentrepid = _currentrepid;
this._repemail = _repemail;
this._auditgroupid = _auditgroupid;
this._additionals = _additionals;
}
frmauditnew parent;
String _sendmessage;
String _subject;
String _currentrepid;
String _repemail;
String _auditgroupid;
boolean _additionals;
anywheresoftware.b4a.objects.collections.List _tolst = null;
String _repnn = "";
anywheresoftware.b4a.net.SMTPWrapper _smtp = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _rc = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
byte[] _b = null;
boolean _success = false;
int step12;
int limit12;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks to loop again. A `return` suspends the sub until
    // `resume` is called by the event or timer, which then carries on from the stored state.
    while (true) {
        try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 52;
this.catchState = 51;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 51;
// `_tolst` gets the rep's email address below. `_repnn` holds today's date text from
// `_functions._gettodaysdate` with '-', '.', ' ' and ':' removed.
_tolst = new anywheresoftware.b4a.objects.collections.List();
_tolst.Initialize();
_repnn = "";
_repnn = parent._functions._gettodaysdate();
_repnn = _repnn.replace("-","");
_repnn = _repnn.replace(".","");
_repnn = _repnn.replace(" ","");
_repnn = _repnn.replace(":","");
if (true) break;

case 4:
this.state = 49;
this.catchState = 48;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 48;
_tolst.Add((Object)(_repemail));
_smtp = new anywheresoftware.b4a.net.SMTPWrapper();
// Port 587 is used with login authentication and STARTTLS. The password is read through
// `_main._csvar._getini` under the key "AuditMailPassword". The event prefix `"SMTP"` gives the
// `smtp_messagesent` event that the wait below listens for.
_smtp.Initialize("smtp.office365.com",(int) (587),"noreply@auditmail.example",BA.ObjectToString(parent._main._csvar._getini("AuditMailPassword","<SMTP_PASSWORD>")),"SMTP");
_smtp.setAuthMethod(anywheresoftware.b4a.net.SMTPWrapper.AUTH_LOGIN);
_smtp.setStartTLSMode(anywheresoftware.b4a.keywords.Common.True);
_smtp.MailFrom = "noreply@auditmail.example";
_smtp.Sender = "noreply@auditmail.example";
if (true) break;

case 7:
this.state = 14;
step12 = 1;
limit12 = (int) (_tolst.getSize()-1);
_i = (int) (0) ;
this.state = 53;
if (true) break;

// States 9 to 13 form the body of the recipient loop, with state 53 as its test and state 54 as
// its increment. A null address is skipped, which leaves the message without any recipient.
case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 13;
if (_tolst.Get(_i)!= null) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_smtp.getTo().Add(_tolst.Get(_i));
 if (true) break;

case 13:
this.state = 54;
 if (true) break;

case 14:
this.state = 34;
// Only when `_additionals` is true does the sub look for the rep's certificate file, in states 16
// to 33.
if (_additionals) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
if (true) break;

case 17:
this.state = 33;
this.catchState = 32;
this.state = 19;
if (true) break;

case 19:
this.state = 20;
this.catchState = 32;
_rc = new anywheresoftware.b4a.objects.collections.List();
_rc.Initialize();
_rc.Add((Object)(_currentrepid));
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Selects the rep's stored files whose description is "certificate".
_rs = parent._main._sqdb.ExecQuery2("SELECT TheFile, ThefileName FROM clsalesrepsfiles WHERE description = 'certificate' and mainid = ?",_rc);
if (true) break;

case 20:
this.state = 25;
this.catchState = 24;
this.state = 22;
if (true) break;

case 22:
this.state = 25;
this.catchState = 24;
// No row is current yet, so this read is expected to fail. The failure jumps to state 24, which
// logs and moves on to `NextRow` in state 25.
_b = _rs.GetBlob("TheFile");
 if (true) break;

case 24:
this.state = 25;
this.catchState = 32;
anywheresoftware.b4a.keywords.Common.LogImpl("365208362","No certificate found!",0);
 if (true) break;

case 25:
this.state = 30;
this.catchState = 32;
// Only the first matching file is used. It is written to the app folder under its stored name and
// attached from there.
if (_rs.NextRow()) { 
this.state = 27;
}else {
this.state = 29;
}if (true) break;

case 27:
this.state = 30;
// the blob can only be read once the row is current
_b = _rs.GetBlob("TheFile");
anywheresoftware.b4a.keywords.Common.File.WriteBytes(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_rs.GetString("ThefileName"),_b);
_smtp.AddAttachment(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_rs.GetString("ThefileName"));
 if (true) break;

case 29:
this.state = 30;
 if (true) break;

case 30:
this.state = 33;
 if (true) break;

// Any failure while finding or writing the attachment is logged, and the email is still sent,
// without the file.
case 32:
this.state = 33;
this.catchState = 48;
anywheresoftware.b4a.keywords.Common.LogImpl("365208373","No file added",0);
anywheresoftware.b4a.keywords.Common.LogImpl("365208374",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 33:
this.state = 34;
this.catchState = 48;
if (true) break;

case 34:
this.state = 35;
_smtp.setSubject(_subject);
// The stored message is passed through `_parseemails` so that the rep and group placeholders are
// filled before sending.
_smtp.setBody(parent._parseemails(_sendmessage,_auditgroupid,_currentrepid));
_smtp.Send(ba);
// Suspends until the send event fires. On resume, `result[0]` is its success flag, and the sub
// then sleeps 3000 ms before cleaning up.
anywheresoftware.b4a.keywords.Common.WaitFor("smtp_messagesent", ba, this, null);
this.state = 55;
return;
case 55:
this.state = 35;
_success = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (3000));
this.state = 56;
return;
case 56:
this.state = 35;
if (true) break;

case 35:
this.state = 40;
this.catchState = 39;
this.state = 37;
if (true) break;

case 37:
this.state = 40;
this.catchState = 39;
// Deletes the written attachment. When `_additionals` is false, `_rs` was never set, so this
// throws and state 39 only logs "No File".
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_rs.GetString("ThefileName"));
 if (true) break;

case 39:
this.state = 40;
this.catchState = 48;
anywheresoftware.b4a.keywords.Common.LogImpl("365208389","No File",0);
 if (true) break;

case 40:
this.state = 41;
this.catchState = 48;
if (_rs != null) _rs.Close();
 if (true) break;

case 41:
this.state = 46;
// The sent flag decides whether the sub ends with true or false.
if (_success) { 
this.state = 43;
}else {
this.state = 45;
}if (true) break;

case 43:
this.state = 46;
anywheresoftware.b4a.keywords.Common.LogImpl("365208395","No errors... Damn",0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);
return;

case 45:
this.state = 46;
anywheresoftware.b4a.keywords.Common.LogImpl("365208399","error: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

case 46:
this.state = 49;
 if (true) break;

// An error in the sending block is logged. The sub then ends through state 52 with false.
case 48:
this.state = 49;
this.catchState = 51;
anywheresoftware.b4a.keywords.Common.LogImpl("365208404",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 49:
this.state = 52;
this.catchState = 51;
 if (true) break;

case 51:
this.state = 52;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("365208407",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 52:
this.state = -1;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);
return;

// The loop test. While `_i` is still within the list it goes to the body at state 9; otherwise it
// continues at state 14.
case 53:
this.state = 14;
if ((step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12)) this.state = 9;
if (true) break;

case 54:
this.state = 53;
_i = ((int)(0 + _i + step12)) ;
if (true) break;
            }
        }
        catch (Exception e0) {
            // With no handler active, the exception leaves `resume`. Otherwise it is stored as the
            // last exception and the loop resumes at the handler state.
            if (this.catchState == 0)
                throw e0;
            else {
                this.state = this.catchState;
                ba.setLastException(e0);
            }
        }
    }
}
}
/**
 * Has an empty body. The resumable sub's wait picks up the message-sent event with its success
 * flag.
 */
public void  _smtp_messagesent(boolean _success) throws Exception{
}
/**
 * Copies the first column of the clicked group row into `_auditid`, leaves insert mode and reloads
 * the details. A click with no row selected throws and is only logged.
 */
public String  _tblmain_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
try { if (_auditid!=-1) { 
_auditid = BA.ObjectToLongNumber(_tblmain.getSelectedRowValues()[(int) (0)]);
_insertnew = anywheresoftware.b4a.keywords.Common.False;
_ccpopselectedaudit();
 };
 } 
       catch (Exception e6) {
			ba.setLastException(e6); anywheresoftware.b4a.keywords.Common.LogImpl("363373321",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Keeps _auditid in line with keyboard selection as well, and reloads the details.
 */
public String  _tblmain_selectedrowchanged(long _row,Object[] _rowvalues) throws Exception{
if (_tblmain.getSelectedRow()!=-1) { 
// the first column holds the audit group id
if (_rowvalues != null && _rowvalues.length > 0) { 
_auditid = BA.ObjectToLongNumber(_rowvalues[0]);
 };
_insertnew = anywheresoftware.b4a.keywords.Common.False;
_ccpopselectedaudit();
 };
return "";
}
/**
 * Checks the event name against `PNL_RESIZE` and passes the two numeric arguments on as doubles.
 * Any other name returns `SubNotFound`.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "PNL_RESIZE"))
	return _pnl_resize(((Number)args[0]).doubleValue(), ((Number)args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
