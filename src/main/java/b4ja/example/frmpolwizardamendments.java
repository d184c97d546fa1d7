/*
 * Backs a JavaFX policy-amendment form: its fields hold the policy and member state and references
 * to the form's controls, and its methods fill the form's tables and respond to key presses.
 * _addnewmember reads the main sub-policy of the master policy in _policysalesid and inserts one
 * cover row for each member that lacks one, copying values from the cover template for that
 * member's stage. The _addrow helpers each add one row to a TableView, wrapping some values in
 * blue labels so those cells render as styled nodes. The key handlers react only to KEY_RELEASED
 * events and open a date picker or a bank lookup when the back-quote key is released. Every query
 * goes through _main._sqdb, so that connection must be open before any of these methods run.
 */
package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import b4j.example.dateutils;
import b4j.example.httputils2service;
import b4j.example.jstringfunctions;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import javafx.scene.control.Label;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.PaneWrapper;

/**
 * Runtime class that resolves its subs by name through htSubs and BA.SubDelegator.
 */
public class frmpolwizardamendments extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Map of sub names to methods, shared by every instance of this class; it is filled by the
     * first instance that initializes and reused by all later ones.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates this instance's BA only once, attaches the shared sub map, and then runs
	 * class_globals to reset the fields below to their defaults.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.frmpolwizardamendments", this);
            // Only the first instance pays for scanning the class with reflection; later instances
            // copy the cached map in the next step.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }        
        // In shell mode class_globals is called directly through reflection; otherwise it is
        // raised as an event through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", frmpolwizardamendments.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
	public Common __c = null;
	/**
	 * Policy, customer and stage state for the wizard, kept across calls on this instance.
	 */
    /**
     * Id of the sales rep shown on the form; reset to 0 whenever the stored value cannot be
     * parsed.
     */
    public long _salesrepid = 0L;
/**
 * Text of the inception date as last set by the date button, after it has been moved to the first
 * of the month.
 */
/**
 * Inception date bound as the base of DATE_ADD when updatepeoplecovered copies covers, so each
 * EffectiveDate is counted from it.
 */
public String _incepdate = "";
	public String _effectdate = "";
	public int _gtblpolicymembersrowindex = 0;
	public int _gtblpolicymemberscolindex = 0;
/**
 * Row of the last selected tblpolicy cell; tblpolicy_event deletes the line at this row.
 */
public int _gtblpolicyrowindex = 0;
	public int _gtblpolicycolindex = 0;
    /**
     * Row of _tbldocs being edited; set to the last row right after a document row is appended.
     */
/**
 * Position and value of the last selected tbldocs cell; tbldocevent_event reads the row and column
 * to open a document.
 */
public int _gdocrowindex = 0;
	public int _gdoccolindex = 0;
	public Object _gdoccell = null;
    /**
     * Before and after snapshots of a clcustomerpolfiles record, filled by _createmapofrecord and
     * compared by _auditchangerecord.
     */
/**
 * Filled by dbutils._createmapofrecord just before each update and handed to the audit call
 * together with _ccrecafteredit.
 */
/**
 * Before and after snapshots of one record. They are refilled around every update and handed to
 * the audit routine, so they only hold the most recent record.
 */
    /**
     * Passed to _createmapofrecord before each update and reused for every row, so it is only
     * meaningful for the most recent write.
     */
/**
 * Filled by createmapofrecord just before an update and reused for every audited table, so each
 * snapshot overwrites the previous one.
 */
    /**
     * Snapshot of a record taken just before an update; every audited update in this class
     * overwrites it.
     */
    /**
     * Before and after snapshots are filled by _createmapofrecord around each update and compared
     * by _auditchangerecord, so these two maps are reused for every audited write.
     */
    public Map _ccrecbeforeedit = null;
    /**
     * Counterpart of _ccrecbeforeedit, filled after each update; the pair is handed to
     * _auditchangerecord.
     */
/**
 * Filled just after the update and compared with _ccrecbeforeedit by auditchangerecord.
 */
    /**
     * Snapshot of the same record taken just after the update; it is compared with
     * _ccrecbeforeedit to audit the change.
     */
    public Map _ccrecafteredit = null;
	public long _csmasterid = 0L;
/**
 * Written into each member row's Stage column, for updates and inserts alike.
 */
	/**
	 * Bound to the "Stage like ?" parameter, so any SQL LIKE wildcards it contains widen the
	 * match.
	 */
    /**
     * Falls back to "1" when the Stage column is null.
     */
/**
 * Stage taken from column 9 of the member or beneficiary row last clicked.
 */
/**
 * Compared as text against the numbers rendered by BA.NumberToString in the switch, so only an
 * exact string match selects a rule set.
 */
public String _cscurstage = "";
	/**
	 * Customer whose client row and AVS checks are read; it is the only query parameter for both
	 * lookups.
	 */
	public long _csscustomerid = 0L;
/**
 * Customer row read only in stage 1; IDNumber, Surname, FirstName and Phone1 are copied into the
 * main member record, so it must already point at a row.
 */
    /**
     * Current customer row; _createthesale reads Surname, FirstName, Description, Phone1 and
     * IDNumber from it, so it must already be positioned on a row.
     */
/**
 * Customer row, already moved to its first record by show.
 */
public anywheresoftware.b4j.objects.SQL.ResultSetWrapper _cscustrec = null;
/**
 * Set from the marital status on every save. Any value other than exactly "Single" counts as
 * married.
 */
public boolean _csmainmembermaried = false;
    /**
     * Reference date passed with the birth date to _calcage in both text-change handlers.
     */
	/**
	 * Reference date passed with the date of birth to functions._calcage to produce _csprimaryage.
	 */
    /**
     * Reference date passed to _calcage; set from the underwriter's age method on every refresh.
     */
/**
 * Reference date passed to calcage together with the date of birth for stages 31 to 38.
 */
public String _agecalcrefdate = "";
    /**
     * Inserted into the stored file name between the document description and the extension.
     */
	/**
	 * Inserted into the display file name passed to _addrowfiles and into the ThefileName column
	 * of the new record.
	 */
	/**
	 * Copied from the ID number field after a row is loaded; the reset at the top of the refresh
	 * does not clear it.
	 */
	public String _cspayingmemberidnumber = "";
/**
 * Set during save only when the payment method text was edited and its code lookup returned a
 * numeric id.
 */
public long _paymentmethodid = 0L;
    /**
     * The combined-policy values decide where premium auto increase is read from and whether the
     * mandate button is shown.
     */
    public long _combinedpolicystepid = 0L;
	public long _combinedpolicygroupproductid = 0L;
/**
 * When _combinedpolicyissplit is "Yes", the clear handler compares _combinedpolicyfirstrec with
 * _combinedpolicythisrec to decide whether to clear one member row or all linked ones.
 */
    /**
     * Compared with _combinedpolicythisrec: when the two are equal on a split policy, the save
     * fans out to all related policies.
     */
/**
 * Compared with _combinedpolicythisrec during save; only when they are equal does a split policy
 * change fan out to the whole batch.
 */
/**
 * Lowest clcustomerpolicies id sharing this record's batch id, group product and customer; 0 when
 * the lookup fails.
 */
public long _combinedpolicyfirstrec = 0L;
	public long _combinedpolicythisrec = 0L;
/**
 * Only the exact text "Yes" makes the save spread to all sibling policies. Any other value updates
 * just this policy.
 */
    /**
     * Only the exact string "Yes" enables the split-policy branch; any other value updates the
     * single row in _csid.
     */
/**
 * Holds "Yes" when the chosen group product is split; choosepolicytype defaults it to "No" when
 * SplitPolicy is null.
 */
    /**
     * Holds the SplitPolicy value of the chosen group product, or "No" when that value is null or
     * the lookup fails.
     */
    public String _combinedpolicyissplit = "";
/**
 * Set to the number of stages of the combined product, or 1 for a single policy type or when the
 * count query fails.
 */
/**
 * Number of steps in a combined policy; 1 takes the premium from the policy type, and any other
 * value divides the group product premium by this count.
 */
public long _combinedpolicytotalsteps = 0L;
	/**
	 * Set to zero at the start of generation and again before the product section, so after the
	 * call it holds only the sum of the product premiums.
	 */
/**
 * Numeric copy of the premium label, reset to 0 whenever the sum cannot be parsed.
 */
public double _totalpremium = 0;
	public double _groupproducpremium = 0;
    /**
     * Set to today's date string at the start of each _insertnewpolicy run.
     */
/**
 * Batch id of this policy record; show falls back to today's date from functions when the lookup
 * throws.
 */
public String _policyapplicationbatchid = "";
	public anywheresoftware.b4j.objects.JFX _fx = null;
	public String _eventname = "";
	public Object _callback = null;
	public anywheresoftware.b4j.objects.Form _frm = null;
	public String _currentfocus = "";
/**
 * Names the table that snapshots read from, while the updates name tblpoliciessales directly.
 */
public String _cspoliciessalestable = "";
	public String _cspolicymemberstable = "";
	public String _cssubpoliciestable = "";
	public String _policycovertype = "";
	/**
	 * Cleared when the CONTROL key is released in _bank_event.
	 */
/**
 * Set on a CONTROL key press in either table and cleared only on a CONTROL release in tblpolicy.
 */
public boolean _ctrlhooked = false;
    /**
     * Written as mainid on new document rows, used to find the newest one, and passed as the audit
     * key.
     */
/**
 * Passed to every audit call so the changes are logged against this customer policy.
 */
	/**
	 * Policy being documented. It is bound in the delete of old system documents, the payment
	 * method lookup and the main member query, and it becomes mainid of the new file record.
	 */
	/**
	 * Value bound as mainid when loading clcustomerpolfiles rows into _tbldocs.
	 */
/**
 * Id of the clcustomerpolicies row being amended; 0 on entry to show makes it call
 * _insertnewpolicy.
 */
public long _customerpolicyid = 0L;
	/**
	 * Master policy id that _addnewmember passes as MasterPolicyID to every query it runs.
	 */
    /**
     * Id of the tblpoliciessales row; every add-on insert filters members by this MasterPolicyID.
     */
/**
 * Key of this policy's sales row, and the value bound to the sibling-policy queries.
 */
/**
 * Master policy id, written as MasterPolicyID into the member row and used to find the member rows
 * and sales row when the sub-policy row is built.
 */
	/**
	 * Bound as MasterPolicyID by the member, beneficiary, sub-policy and stage-2 lookups, so it
	 * must be set before any of those methods run.
	 */
	/**
	 * Bound to MasterPolicyID in the member query.
	 */
/**
 * policyID column of the customer policy row, used by updatepremium to filter tblpolicysub on
 * MasterPolicyID.
 */
/**
 * Bound as MasterPolicyID in every member query, including the duplicate ID check.
 */
public long _policysalesid = 0L;
/**
 * Inside _createmember this field is hidden by a String parameter with the same name, so that
 * method neither reads nor changes it.
 */
public long _subpolicyid = 0L;
	/**
	 * Control wrappers start out null and must be assigned before a handler or row helper touches
	 * them; for example, _addrowfiles throws if _tbldocs is still null.
	 */
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _applicationdocnumber = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _applicationsigneddate = null;
/**
 * Id of the member row that the clear handler blanks, unless the split fan-out replaces it.
 */
/**
 * Member row id held as text. It is parsed as a double before use as a record key, so non-numeric
 * text throws inside the save.
 */
    /**
     * Key of the member row being edited, used as the "id" in the update clause.
     */
	/**
	 * The id column of the loaded row; it is not cleared by the reset, so it keeps the previous
	 * member's id when no row matches.
	 */
	public String _csid = "";
	/**
	 * Age used as both bounds of the MinAge/MaxAge filter; a value of 0 or less makes
	 * _preparevalidpoliciesforadditionals skip its query.
	 */
	/**
	 * Set to 0 by the reset, then to the age computed from the loaded date of birth.
	 */
/**
 * Overwritten with the computed age for stages 31 to 38, and also shown in the age label.
 */
public long _csprimaryage = 0L;
	public long _csmainpolicyid = 0L;
	public String _csageg = "";
/**
 * Set to the additional product id chosen in the lookup.
 */
    /**
     * Holds the policy type chosen in _insertnewpolicy, or the age-matched clpolicytypes id in
     * _maritalstatus_valuechanged, where 0 means no match.
     */
	/**
	 * clpolicytypes id matching the cover chosen in _maritalstatus, or 0 when no valid cover is
	 * selected or the lookup fails.
	 */
	public long _csselectpolicyid = 0L;
	/**
	 * policyID of the stage-2 tblpolicysub row under _policysalesid, or 0 when that lookup fails.
	 */
/**
 * Id of the clpolicytypes row whose limit columns are read; if no row matches, the limit checks
 * are skipped and "Good" is returned.
 */
public long _csselectedpolicymasterpolicy = 0L;
/**
 * Kept as a string and matched against "150".."156"; it is also written into Stage and
 * LinktoMember of the inserted sub-policies.
 */
    /**
     * Stage is held as a string and compared with numbers turned into strings, e.g. stage "150"
     * matches the sub-policy case below.
     */
/**
 * Stage code kept as a string of digits; it is compared with BA.NumberToString values, so only
 * exact text such as "1" or "150" matches a case.
 */
    /**
     * Member slot number held as a string; _createthesale sets it before each _createmember call,
     * and _dateofbirth_textchanged treats values above 149 as additional members.
     */
    /**
     * Compared as text against "150" to "155" to decide whether marital status changes reprice the
     * policy.
     */
	/**
	 * Compared as text against decimal strings of stage codes to choose which fields the form
	 * shows.
	 */
/**
 * Rows with this Stage value are excluded from the duplicate ID count, so existing rows at that
 * stage never count as duplicates.
 */
public String _stage = "";
	public long _customerid = 0L;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _inceptiondate = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _salesrep = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _paymentmethod = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btninceptiindate = null;
	public anywheresoftware.b4j.objects.ComboBoxWrapper _waitingperiodwaived = null;
	public anywheresoftware.b4j.objects.ComboBoxWrapper _premiumautoincrease = null;
	public anywheresoftware.b4j.objects.LabelWrapper _reference = null;
	public anywheresoftware.b4j.objects.LabelWrapper _f_date = null;
	public anywheresoftware.b4j.objects.LabelWrapper _totpremium = null;
	public anywheresoftware.b4j.objects.LabelWrapper _description = null;
	public anywheresoftware.b4j.objects.LabelWrapper _premium = null;
	public anywheresoftware.b4j.objects.TableViewWrapper _tblpolicymembers = null;
	public anywheresoftware.b4j.objects.TableViewWrapper _tblbenificiaries = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
	public anywheresoftware.b4j.objects.LabelWrapper _formtitle = null;
	/**
	 * Documents grid; after a row is added, the generator reads its last item to reach the new
	 * file's label and record id.
	 */
	public anywheresoftware.b4j.objects.TableViewWrapper _tbldocs = null;
	public anywheresoftware.b4j.objects.LabelWrapper _lblmaritalstatusandcover = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _title = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _fullnames = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _surname = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _idnumber = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _dateofbirth = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btndatedateofbirth = null;
	/**
	 * Despite its name, this combo box is filled with TCover values by
	 * _preparevalidpoliciesforadditionals.
	 */
	public anywheresoftware.b4j.objects.ComboBoxWrapper _maritalstatus = null;
	public anywheresoftware.b4j.objects.ComboBoxWrapper _gender = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cellnumber = null;
	public anywheresoftware.b4j.objects.CheckboxWrapper _ckstudent = null;
	public anywheresoftware.b4j.objects.CheckboxWrapper _chkdisabled = null;
	public anywheresoftware.b4j.objects.LabelWrapper _lblbank = null;
	public anywheresoftware.b4j.objects.LabelWrapper _lblbranch = null;
	public anywheresoftware.b4j.objects.LabelWrapper _lblaccount = null;
	public anywheresoftware.b4j.objects.LabelWrapper _lblrelation = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bank = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _branch = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bankaccount = null;
	public anywheresoftware.b4j.objects.ComboBoxWrapper _relationtomainmember = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btndomandate = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btnclose = null;
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _effectivedate = null;
	public anywheresoftware.b4j.objects.LabelWrapper _label1 = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btnsavemembers = null;
	public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnlmemberdetails = null;
	/**
	 * Module references; _main._sqdb is the database connection behind every query in this class.
	 */
	public dateutils _dateutils = null;
	public httputils2service _httputils2service = null;
	/**
	 * Module references supplying the database connection, shared settings, helper functions and
	 * the record insert and update calls.
	 */
	/**
	 * Supplies the _sqdb connection and the _lt object used for header text; every method
	 * dereferences it, so it must be assigned first.
	 */
	public main _main = null;
	public anywheresoftware.b4j.objects.LabelWrapper _policytype = null;
	public anywheresoftware.b4j.objects.LabelWrapper _cover = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btnadddocs = null;
	public anywheresoftware.b4j.objects.LabelWrapper _age = null;
	public anywheresoftware.b4j.objects.TableViewWrapper _tblpolicy = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btnaddproductmain = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btnaddproductmember = null;
	public anywheresoftware.b4j.objects.TableViewWrapper _tblpolicysubcovers = null;
	public anywheresoftware.b4j.objects.LabelWrapper _agentdescription = null;
	public anywheresoftware.b4j.objects.ButtonWrapper _btnclearmember = null;
	public functions _functions = null;
	public dbutils _dbutils = null;
	public dbutilssqlite _dbutilssqlite = null;
	public mdnupay _mdnupay = null;
	// Adds a sub-cover on the main sub-policy for every policy member that has none yet.
	public String  _addnewmember() throws Exception{
anywheresoftware.b4a.objects.collections.List _sqlparams = null;
long _policysubid = 0L;
long _privatesslmasterpolicy = 0L;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _records = null;
anywheresoftware.b4a.objects.collections.List _sqlparams2 = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _records2 = null;
anywheresoftware.b4a.objects.collections.Map _newsubcover = null;
try {
_sqlparams = new anywheresoftware.b4a.objects.collections.List();
_sqlparams.Initialize();
// This one-element list, holding the master policy id, is reused for all three queries that
// follow.
_sqlparams.Add((Object)(_policysalesid));
// The single result comes back as a string and is parsed as a double before being cast, so "42"
// becomes 42.0 and then 42; an empty or non-numeric result makes the parse throw, and the catch
// below logs it with no covers added.
_policysubid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT id FROM tblpolicysub WHERE MasterPolicyID = ? AND MainProduct like 'Main'",_sqlparams)));
// Same row as the previous query, but its policyid column; it selects the cover templates in
// clpolicytypescovers.
_privatesslmasterpolicy = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT policyid FROM tblpolicysub WHERE MasterPolicyID = ? AND MainProduct like 'Main'",_sqlparams)));
_records = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Walks every member of the master policy, including members that already have covers.
_records = _main._sqdb.ExecQuery2("SELECT * FROM tblpolicymembers WHERE MasterPolicyID = ?",_sqlparams);
while (_records.NextRow()) {
_sqlparams2 = new anywheresoftware.b4a.objects.collections.List();
_sqlparams2.Initialize();
_sqlparams2.Add((Object)(_policysubid));
_sqlparams2.Add((Object)(_records.GetString("id")));
_records2 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Looks for an existing cover for this sub-policy and member; if one is found the member is
// skipped, so running the method again inserts no duplicates.
_records2 = _main._sqdb.ExecQuery2("select * from tblpolicysubcovers where policysubid = ? and memberid = ?",_sqlparams2);
if (_records2.NextRow()) { 
anywheresoftware.b4a.keywords.Common.LogImpl("3211484721","This exists",0);
continue;
 }
;
// Initialize empties the list so it can be reused; its two parameters become the template policy
// id and the member's stage.
_sqlparams2.Initialize();
_sqlparams2.Add((Object)(_privatesslmasterpolicy));
_sqlparams2.Add((Object)(_records.GetString("Stage")));
// Only the first template row for the stage is used, even if several rows match.
_records2 = _main._sqdb.ExecQuery2("SELECT * from clpolicytypescovers where policyid = ? and stage = ?",_sqlparams2);
if (_records2.NextRow()) { 
_newsubcover = new anywheresoftware.b4a.objects.collections.Map();
_newsubcover.Initialize();
_newsubcover.Put((Object)("policysubid"),(Object)(_policysubid));
_newsubcover.Put((Object)("CoverAmount"),(Object)(_records2.GetString("CoverAmount")));
_newsubcover.Put((Object)("stage"),(Object)(_records.GetString("Stage")));
_newsubcover.Put((Object)("DefaultMinAge"),(Object)(_records2.GetString("MinAge")));
_newsubcover.Put((Object)("DefaultMaxAge"),(Object)(_records2.GetString("MaxAge")));
_newsubcover.Put((Object)("AccidentalCover"),(Object)(_records2.GetString("AccidentalCover")));
// This changes the shared DateTime format, and the new format stays in effect for any later code
// that formats or parses dates.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
// Passes the member's EffectiveDate together with its InceptionDate to _checknull and stores the
// result as the cover's EffectiveDate.
_newsubcover.Put((Object)("EffectiveDate"),(Object)(_functions._checknull(_records.GetString("EffectiveDate"),_records.GetString("InceptionDate"))));
_newsubcover.Put((Object)("waitingperiodmonth"),(Object)(_records2.GetString("waitingperiodmonth")));
_newsubcover.Put((Object)("RiderCover"),(Object)(_records2.GetString("RiderCover")));
_newsubcover.Put((Object)("memberid"),(Object)(_records.GetString("id")));
// One row is inserted for each member without a cover; with three members, one already covered and
// templates found for the other two stages, two rows are added.
_dbutils._insertsingle("tblpolicysubcovers",_newsubcover,anywheresoftware.b4a.keywords.Common.False);
 }else {
// A member whose stage has no template is left without a cover, and the only trace is this log
// line.
anywheresoftware.b4a.keywords.Common.LogImpl("3211484749","No sub covers found for this user!?",0);
 };
 }
;
 } 
       catch (Exception e) {
			// An exception ends the whole loop; rows already inserted for earlier members are not
			// undone here.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3211484754",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Always returns an empty string, even after an error, so callers cannot tell whether any covers
// were added.
return "";
}
/**
 * Appends one row to _tbldocs built from the attachment details passed in.
 */
public String  _addrowfiles(String _linkcontent,String _attachdocid,String _empname,String _comments,String _attachmentname,String _tag) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _link = null;
anywheresoftware.b4j.objects.LabelWrapper _lblemployee = new anywheresoftware.b4j.objects.LabelWrapper();
anywheresoftware.b4j.objects.LabelWrapper _lbldate = new anywheresoftware.b4j.objects.LabelWrapper();
anywheresoftware.b4j.objects.LabelWrapper _lblcomments = new anywheresoftware.b4j.objects.LabelWrapper();
_lblemployee = new anywheresoftware.b4j.objects.LabelWrapper();
// Each label is initialized with an empty event name and given a blue text style.
_lblemployee.Initialize(ba,"");
_lblemployee.setStyle("-fx-text-fill: Blue;");
_lblemployee.setText(_empname);
_lbldate = new anywheresoftware.b4j.objects.LabelWrapper();
_lbldate.Initialize(ba,"");
_lbldate.setStyle("-fx-text-fill: Blue;");
_lbldate.setText(_tag);
_lblcomments = new anywheresoftware.b4j.objects.LabelWrapper();
_lblcomments.Initialize(ba,"");
_lblcomments.setText(_comments);
try {
_link = new anywheresoftware.b4j.objects.LabelWrapper();
_link.Initialize(ba,"");
_link.setStyle("-fx-text-fill: Blue;");
_link.setText(_linkcontent);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_link.setText("");
 };
// Row layout, five cells: document id, employee label, comments label, the literal "View",
// attachment name; the order must match the columns of _tbldocs.
_tbldocs.getItems().Add(new Object[]{(Object)(_attachdocid),(Object)(_lblemployee.getObject()),(Object)(_lblcomments.getObject()),(Object)("View"),(Object)(_attachmentname)});
return "";
}
/**
 * Appends one beneficiary row to _tblbenificiaries; age and payout are shown as blue labels and
 * the other values as plain strings.
 */
public String  _addrowtblbenmembers(String _tag,String _fullnames,String _title,String _surname,String _idnumber,String _dateofbirth,String _relation,String _cellno,String _age,String _payout,String _insuredname) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl3 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl2 = null;
try {
_lbl2 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl2.Initialize(ba,"");
_lbl2.setStyle("-fx-text-fill: Blue;");
_lbl2.setText(_age);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_lbl2.setText("");
 };
try {
_lbl3 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl3.Initialize(ba,"");
_lbl3.setStyle("-fx-text-fill: Blue;");
_lbl3.setText(_payout);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_lbl3.setText("");
 };
// Row layout, eleven cells: names, title, surname, ID number, date of birth, relation and cell
// number, then the age and payout labels, the insured name, and _tag last at index 10.
_tblbenificiaries.getItems().Add(new Object[]{(Object)(_fullnames),(Object)(_title),(Object)(_surname),(Object)(_idnumber),(Object)(_dateofbirth),(Object)(_relation),(Object)(_cellno),(Object)(_lbl2.getObject()),(Object)(_lbl3.getObject()),(Object)(_insuredname),(Object)(_tag)});
return "";
}
/**
 * Appends one product row to _tblpolicy, looking up the policy type's description by its id.
 */
public String  _addrowtblpolicy(String _tag,String _policyid,String _policycover,String _premium,String _billpayoutmethodid,String _amount) throws Exception{
String _desc1 = "";
String _policydesc = "";
anywheresoftware.b4j.objects.LabelWrapper _lbldesc = null;
anywheresoftware.b4a.objects.collections.List _args = null;
_desc1 = "";
_policydesc = "";
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_policyid));
// The description becomes the first cell of the row.
_policydesc = _main._sqdb.ExecQuerySingleResult2("select Description from clpolicytypes where id=?",_args);
try {
_lbldesc = new anywheresoftware.b4j.objects.LabelWrapper();
_lbldesc.Initialize(ba,"");
_lbldesc.setStyle("-fx-text-fill: Blue;");
// A fresh list carries the payment-method id for the second lookup.
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_billpayoutmethodid));
_lbldesc.setText(_main._sqdb.ExecQuerySingleResult2("select Description from clrecuringpaymenttypes where id=?",_args));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_lbldesc.setText("");
 };
// Row layout, eleven cells: description, amount, six empty strings, payment-method id, policy id,
// and _tag at index 10.
_tblpolicy.getItems().Add(new Object[]{(Object)(_policydesc),(Object)(_amount),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(_billpayoutmethodid),(Object)(_policyid),(Object)(_tag)});
return "";
}
/**
 * Appends one member row to _tblpolicymembers; age and marital status are shown as blue labels.
 */
public String  _addrowtblpolicymembers(String _tag,String _fullnames,String _title,String _surname,String _idnumber,String _dateofbirth,String _relation,String _cellno,String _age,String _maritalstatus,String _cov,String _taxno) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _tmplabel = new anywheresoftware.b4j.objects.LabelWrapper();
anywheresoftware.b4j.objects.LabelWrapper _lbl3 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl2 = null;
_tmplabel = new anywheresoftware.b4j.objects.LabelWrapper();
_tmplabel.Initialize(ba,"");
_tmplabel.setStyle("-fx-text-fill: Blue;");
_tmplabel.setText(_cov);
try {
_lbl2 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl2.Initialize(ba,"");
_lbl2.setStyle("-fx-text-fill: Blue;");
_lbl2.setText(_age);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_lbl2.setText("");
 };
try {
_lbl3 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl3.Initialize(ba,"");
_lbl3.setStyle("-fx-text-fill: Blue;");
_lbl3.setText(_maritalstatus);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_lbl3.setText("");
 };
// Row layout: the seven personal fields, the age and marital-status labels, the tax number at
// index 9, and _tag last at index 10.
_tblpolicymembers.getItems().Add(new Object[]{(Object)(_fullnames),(Object)(_title),(Object)(_surname),(Object)(_idnumber),(Object)(_dateofbirth),(Object)(_relation),(Object)(_cellno),(Object)(_lbl2.getObject()),(Object)(_lbl3.getObject()),(Object)(_taxno),(Object)(_tag)});
return "";
}
// On release of the back-quote key, opens the date picker and keeps only the date part (first 10 characters).
public String  _applicationsigneddate_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
Reflection _reflection = null;
String _ename = "";
String _code = "";
String _punch = "";
jstringfunctions _strfunc = null;
try {
_reflection = new Reflection();
_reflection.Target = _ev.getObject();
_punch = "";
_code = "";
// Event details are read through reflection by calling getCode and getEventType on the wrapped
// event object.
_code = BA.ObjectToString(_reflection.RunMethod("getCode"));
_ename = BA.ObjectToString(_reflection.RunMethod("getEventType"));
// switchObjectToInt returns the index of the matching string, or -1 when nothing matches, so key
// presses and other event types fall through with no effect.
switch (BA.switchObjectToInt(_ename,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
// The date is chosen through _functions._selectdate, which is given the text field itself.
_functions._selectdate(_applicationsigneddate);
_strfunc = new jstringfunctions();
_strfunc._initialize(ba);
// A value 19 characters long is cut to its first 10; a shorter value passes through unchanged.
try {_applicationsigneddate.setText(_strfunc._left(_applicationsigneddate.getText(),(long) (10)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3212467732",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
// Any failure while reading the event is logged and swallowed, so the key event is never raised
// further as an error.
anywheresoftware.b4a.keywords.Common.LogImpl("3212467737",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
// Control key release clears the ctrl flag; back-quote opens a bank lookup and fills bank and branch codes.
public String  _bank_event(anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
Reflection _reflection = null;
String _ename = "";
String _code = "";
String _punch = "";
String _branchselect = "";
String _ind = "";
anywheresoftware.b4a.objects.collections.List _listdet = null;
anywheresoftware.b4a.objects.collections.List _colwidths = null;
anywheresoftware.b4a.objects.collections.List _args = null;
frmlookup _showlist = null;
String _character = "";
String _text = "";
try {
_reflection = new Reflection();
_reflection.Target = _ev.getObject();
_punch = "";
_code = "";
_branchselect = "";
_ind = "";
// The character, code, text and event type are read from the event through reflection.
_character = BA.ObjectToString(_reflection.RunMethod("getCharacter"));
_code = BA.ObjectToString(_reflection.RunMethod("getCode"));
_text = BA.ObjectToString(_reflection.RunMethod("getText"));
_ename = BA.ObjectToString(_reflection.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_ename,"KEY_RELEASED")) {
case 0: {
// Index 0 matches CONTROL and index 1 matches BACK_QUOTE; any other key is ignored.
switch (BA.switchObjectToInt(_code,"CONTROL","BACK_QUOTE")) {
case 0: {
_ctrlhooked = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 1: {
_showlist = new frmlookup();
_listdet = new anywheresoftware.b4a.objects.collections.List();
_listdet.Initialize();
// Names of the clbanks columns passed to the lookup.
_listdet.Add((Object)("Code"));
_listdet.Add((Object)("BranchCode"));
_colwidths = new anywheresoftware.b4a.objects.collections.List();
_colwidths.Initialize();
// Column widths passed to the lookup: 0, 100 and 250.
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(100));
_colwidths.Add((Object)(250));
// The lookup runs over the id, code and BranchCode of clbanks.
_showlist._initialize(ba,_main._mainform,"Vat Types","SELECT id,code,BranchCode FROM clbanks ",_listdet,"Code",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_colwidths,"non",anywheresoftware.b4a.keywords.Common.False);
// The value from _show is used as the clbanks id; an empty string means no selection was made.
_ind = _showlist._show();
// With no selection, the bank and branch fields keep their current text.
if ((_ind).equals("") == false) { 
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_ind));
// The same id is queried twice, once for the bank code and once for the branch code, which fill
// the two fields.
_bank.setText(_main._sqdb.ExecQuerySingleResult2("select code from clbanks where id=?",_args));
_branch.setText(_main._sqdb.ExecQuerySingleResult2("select BranchCode from clbanks where id=?",_args));
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3211812388",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/*
 * Handles two actions on a policy amendment form: attaching a supporting document and adding an
 * add-on product. Adding a document inserts a row in clcustomerpolfiles and shows it as the last
 * row of _tbldocs. It then asks for a document type and optionally a file, which is renamed and
 * stored as a blob, and audits the before and after snapshots. Adding a product lets the user pick
 * an additional product of the sale's main policy and copies its definition into tblpolicysub at
 * stage 2 for stage-1 members. Both handlers rely on _customerpolicyid, _policysalesid and
 * _cspayingmemberidnumber being set beforehand.
 */
    /**
     * Runs the document steps in a fixed order: insert, append row, set description, attach file,
     * audit, reload. Later steps find the record through the id held in the appended row.
     */
    public String _btnadddocs_action() throws Exception {
        // Sets the shared date format so Date gives year-month-day; the stamp stored in f_Date is
        // that date, a space, then the current time.
        DateTime.setDateFormat("yyyy-MM-dd");
        String currentDate = DateTime.Date(DateTime.getNow());
        String currentDateTime = currentDate + " " + DateTime.Time(DateTime.getNow());

        // Insert the new document record for this policy
        Map newDocRecord = new Map();
        newDocRecord.Initialize();
        newDocRecord.Put("mainid", _customerpolicyid);
        newDocRecord.Put("f_Date", currentDateTime);
        newDocRecord.Put("theTypeOfDocument", main._lt._dot("User Document"));
        dbutils._insertsingle("clcustomerpolfiles", newDocRecord, true);
        // The new id is read back as the largest id for this policy, so it is only right if no
        // other row for the same mainid is inserted in between. The single result is text, so "17"
        // parses to 17.0 and casts to 17.
        long newDocId = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) as thii from clcustomerpolfiles where mainid="
                + BA.NumberToString(_customerpolicyid)));
        _addrowfiles(currentDateTime, main._lt._dot("User Document"), "", "", BA.NumberToString(newDocId), "");

        // The appended row is assumed to be the last item; the code reads that row back from the
        // table rather than using newDocId.
        _gdocrowindex = _tbldocs.getItems().getSize() - 1;
        _tbldocs.ScrollTo(_gdocrowindex);
        Object[] newRow = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
        LabelWrapper docDescLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) newRow[1]);
        Map whereId = new Map();
        whereId.Initialize();
        // Element 4 of a table row is used as the record id here and in every later update and
        // audit.
        whereId.Put("id", newRow[4]);
        Map descriptionUpdate = new Map();
        descriptionUpdate.Initialize();

        // Let the user pick the type of supporting document
        frmquicklookup quickLookup = new frmquicklookup();
        List documentTypes = new List();
        documentTypes.Initialize();
        // The choices offered are every TypeOfDocument value in clpolicytypesofdocuments, in query
        // order.
        SQL.ResultSetWrapper documentTypesResult = main._sqdb.ExecQuery("SELECT TypeOfDocument FROM clpolicytypesofdocuments;");
        while (documentTypesResult.NextRow()) {
            documentTypes.Add(documentTypesResult.GetString2(0));
        }
        quickLookup._initialize(this.ba, main._mainform, "Type of supporting Document", documentTypes);
        // The chosen text passes through _checklegalcaracters before it is stored as Description
        // and reused in the file name.
        String docDescription = functions._checklegalcaracters(quickLookup._show());
        descriptionUpdate.Put("Description", docDescription);
        dbutils._createmapofrecord("clcustomerpolfiles", BA.ObjectToLongNumber(whereId.Get("id")), _ccrecbeforeedit);
        dbutils._updaterecord2("clcustomerpolfiles", descriptionUpdate, whereId);

        Object[] row = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
        // File picking is skipped for rows whose first element is "System Document"; such rows
        // keep only the description update.
        if (!row[0].equals("System Document")) {
            LabelWrapper fileNameLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) row[2]);
            FileChooserWrapper fileChooser = new FileChooserWrapper();
            fileChooser.Initialize();
            String chosenFile = fileChooser.ShowOpen(main._mainform);
            // An empty path means the dialog was cancelled, so no file name, blob or audit is
            // written.
            if (!chosenFile.equals("")) {
                // The label's tag holds the folder, its text the stored file name
                fileNameLabel.setTag(functions._cspathincbackslash(chosenFile));
                String payingMemberIdNumber = _cspayingmemberidnumber;
                // Text becomes description, underscore, member id number, dot, then what
                // _csreturnfiletypefromfilename returns for the bare name. If that is pdf, a type
                // "ID Copy" and number "8001" give "ID Copy_8001.pdf".
                fileNameLabel.setText(docDescription + "_" + payingMemberIdNumber + "."
                        + functions._csreturnfiletypefromfilename(functions._csreturnfilenamefromfullname(chosenFile)));
                Map fileWhereId = new Map();
                fileWhereId.Initialize();
                fileWhereId.Put("id", row[4]);
                Map fileNameUpdate = new Map();
                fileNameUpdate.Initialize();
                fileNameUpdate.Put("ThefileName", fileNameLabel.getText());
                dbutils._updaterecord2("clcustomerpolfiles", fileNameUpdate, fileWhereId);
                try {
                    // Store the file contents as a blob
                    String sizeDir = BA.ObjectToString(fileNameLabel.getTag());
                    // The buffer is sized to the file's length, read from the folder kept in the
                    // label's tag and the bare name of the chosen file.
                    byte[] fileBytes = new byte[(int) File.Size(sizeDir, functions._csreturnfilenamefromfullname(chosenFile))];
                    String inputDir = BA.ObjectToString(fileNameLabel.getTag());
                    File.InputStreamWrapper input = File.OpenInput(inputDir, functions._csreturnfilenamefromfullname(chosenFile));
                    String readDir = BA.ObjectToString(fileNameLabel.getTag());
                    // One ReadBytes call is asked to fill the whole buffer from offset 0.
                    input.ReadBytes(fileBytes, 0, (int) File.Size(readDir, functions._csreturnfilenamefromfullname(chosenFile)));
                    input.Close();
                    // The bytes go in as a bound parameter so the blob is not turned into SQL
                    // text; the row is matched by element 4 of the table row.
                    main._sqdb.ExecNonQuery2("update clcustomerpolfiles set TheFile=? where id="
                            + BA.ObjectToString(row[4]), Common.ArrayToList(new Object[]{fileBytes}));
                } catch (Exception e) {
                    this.ba.setLastException(e);
                    Common.LogImpl("3210894926", BA.ObjectToString(Common.LastException(this.ba)), 0);
                }
                // The after snapshot is taken by the same id used for the file name update, once
                // all changes are written.
                dbutils._createmapofrecord("clcustomerpolfiles", BA.ObjectToLongNumber(fileWhereId.Get("id")), _ccrecafteredit);
                functions._auditchangerecord(_ccrecbeforeedit, _ccrecafteredit, "clcustomerpolfiles", _customerpolicyid);
            }
        }
        // Reloads the document table, so the appended row is replaced by what the database now
        // holds.
        _poplinesdocs();
        return "";
    }

    /**
     * Adds an add-on product to the sale in _policysalesid. Any failure is logged and the method
     * still returns an empty string.
     */
    public String _btnaddproductmain_click() throws Exception {
        try {
            // The lookup is limited to additional products defined for this sale's main policy.
            long mainPolicyId = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select MainPolicyID from tblpoliciessales where id="
                    + BA.NumberToString(_policysalesid)));
            frmlookup lookup = new frmlookup();
            List columnNames = new List();
            columnNames.Initialize();
            columnNames.Add("id");
            columnNames.Add("Product");
            columnNames.Add("Combo_Single");
            List columnWidths = new List();
            columnWidths.Initialize();
            // Width 0 keeps the id column, whose value is returned, out of sight.
            columnWidths.Add(0);
            columnWidths.Add(350);
            columnWidths.Add(80);
            String lookupQuery = "SELECT id,additionalproductdescription,singleorgroup FROM clpolicytypesadditionalproducts where policyid="
                    + BA.NumberToString(mainPolicyId);
            lookup._initialize(this.ba, main._mainform, "Additional Product", lookupQuery, columnNames, "additionalproductdescription", 1L, 0L, "",
                    false, columnWidths, "non", false);
            // An empty result means nothing was chosen; then no rows are inserted and the policy
            // lines are not reloaded.
            String selectedId = lookup._show();
            if (!selectedId.equals("")) {
                long productPolicyId = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select additinalproductid from clpolicytypesadditionalproducts where id="
                        + selectedId));
                String singleOrGroup = main._sqdb.ExecQuerySingleResult("select singleorgroup from  clpolicytypesadditionalproducts where id="
                        + selectedId);
                // The chosen product's policy id is kept in _csselectpolicyid.
                _csselectpolicyid = productPolicyId;
                // "Combination" products expand into one sub-policy per option of the group; any
                // other value is treated as a single product.
                if (singleOrGroup.equals("Combination")) {
                    // Number of options in the group product; the parlour premium is split across them
                    List countParams = new List();
                    countParams.Initialize();
                    countParams.Add(productPolicyId);
                    long optionCount;
                    try {
                        // Counts the options under all stages of the group product. The premium
                        // divisor is this count, so a PremiumParlor of 300 over 3 options stores
                        // 100 on each.
                        optionCount = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult2("SELECT COUNT(clpolicytypesgroupproducts.id) AS expr1 FROM clpolicytypesgroupproductsstages INNER JOIN clpolicytypesgroupproducts ON clpolicytypesgroupproductsstages.mainid = clpolicytypesgroupproducts.id INNER JOIN clpolicytypesgroupproductsstagesopions ON clpolicytypesgroupproductsstagesopions.mainid = clpolicytypesgroupproductsstages.id WHERE clpolicytypesgroupproducts.id = ?",
                                countParams));
                    } catch (Exception e) {
                        this.ba.setLastException(e);
                        // If counting fails the divisor falls back to 1, so each option carries
                        // the full premium.
                        optionCount = 1L;
                        Common.LogImpl("3212140086", BA.ObjectToString(Common.LastException(this.ba)), 0);
                    }
                    List insertParams = new List();
                    insertParams.Initialize();
                    // Parameter order follows the placeholders: divisor, group product id, sale
                    // id, member stage 1.
                    insertParams.Add(optionCount);
                    insertParams.Add(productPolicyId);
                    insertParams.Add(_policysalesid);
                    insertParams.Add(1);
                    try {
                        // Inserts one row for every pairing of a stage-1 member of the sale with
                        // an option, each at Stage 2 with LinktoMember 1, 'Everyone' and 'Add-On'.
                        main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysub (policyID, MasterPolicyID, PolicyType, MinAge, MaxAge, TCover, PreUnderwriter, PreAdministrator, PreParlour, AgentComOnceOff, AgentComMonthly, InceptionDate, EffectiveDate, Stage, CurrentStatus, AgeG, LinktoMember, Comoption, ComRunTimes, PeopleCovered,MainProduct) SELECT clpolicytypes.id, tblpolicymembers.MasterPolicyID, clpolicytypes.PolicyType, clpolicytypes.MinAge, clpolicytypes.MaxAge, clpolicytypes.TCover, clpolicytypes.PreUnderwriter, clpolicytypes.PreAdministrator, clpolicytypesgroupproducts.PremiumParlor/?, clpolicytypes.AgentComOnceOff, clpolicytypes.AgentComMonthly, tblpoliciessales.InceptionDate, tblpoliciessales.EffectiveDate, 2, tblpolicymembers.CurrentStatus, clpolicytypes.AgeG, 1 AS expr1, clsalesreps.Comoption, 0, 'Everyone','Add-On' FROM tblpolicymembers INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id, clpolicytypesgroupproductsstagesopions INNER JOIN clpolicytypesgroupproductsstages ON clpolicytypesgroupproductsstagesopions.mainid = clpolicytypesgroupproductsstages.id INNER JOIN clpolicytypesgroupproducts ON clpolicytypesgroupproductsstages.mainid = clpolicytypesgroupproducts.id INNER JOIN clpolicytypes ON clpolicytypesgroupproductsstagesopions.policyId = clpolicytypes.id WHERE clpolicytypesgroupproducts.id = ? AND tblpolicymembers.MasterPolicyID = ? AND tblpolicymembers.Stage = ?",
                                insertParams);
                        // The list is refilled without the divisor, because the lookup query takes
                        // only product, sale and stage.
                        insertParams.Clear();
                        insertParams.Add(productPolicyId);
                        insertParams.Add(_policysalesid);
                        insertParams.Add(1);
                        // Finds the sale's 'Add-On' sub-policies whose policy is one of this
                        // group's options, including ones from earlier additions of the same
                        // group.
                        SQL.ResultSetWrapper addedSubs = main._sqdb.ExecQuery2("SELECT tblpolicysub.id FROM tblpolicymembers INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id INNER JOIN tblpolicysub ON tblpolicysub.MasterPolicyID = tblpoliciessales.id CROSS JOIN clpolicytypesgroupproductsstagesopions INNER JOIN clpolicytypesgroupproductsstages ON clpolicytypesgroupproductsstagesopions.mainid = clpolicytypesgroupproductsstages.id INNER JOIN clpolicytypesgroupproducts ON clpolicytypesgroupproductsstages.mainid = clpolicytypesgroupproducts.id INNER JOIN clpolicytypes ON clpolicytypesgroupproductsstagesopions.policyId = clpolicytypes.id AND tblpolicysub.policyID = clpolicytypes.id WHERE clpolicytypesgroupproducts.id = ? AND tblpolicymembers.MasterPolicyID = ? AND tblpolicymembers.Stage = ? AND tblpolicysub.MainProduct = 'Add-On'",
                                insertParams);
                        while (addedSubs.NextRow()) {
                            // Each found sub-policy gets _updatepeoplecovered with its id.
                            _updatepeoplecovered((long) Double.parseDouble(addedSubs.GetString("id")));
                        }
                    } catch (Exception e) {
                        this.ba.setLastException(e);
                        Common.LogImpl("3212140171", BA.ObjectToString(Common.LastException(this.ba)), 0);
                    }
                } else {
                    List insertParams = new List();
                    insertParams.Initialize();
                    // The single-product insert copies the premium straight from clpolicytypes,
                    // with no split.
                    insertParams.Add(productPolicyId);
                    insertParams.Add(_policysalesid);
                    insertParams.Add(1);
                    try {
                        main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysub (policyID, MasterPolicyID, PolicyType, MinAge, MaxAge, TCover, PreUnderwriter, PreAdministrator, PreParlour, AgentComOnceOff, AgentComMonthly, InceptionDate, EffectiveDate, Stage, CurrentStatus, AgeG, LinktoMember, Comoption, ComRunTimes, PeopleCovered,MainProduct) SELECT clpolicytypes.id, tblpolicymembers.MasterPolicyID, clpolicytypes.PolicyType, clpolicytypes.MinAge, clpolicytypes.MaxAge, clpolicytypes.TCover, clpolicytypes.PreUnderwriter, clpolicytypes.PreAdministrator, clpolicytypes.PreParlour, clpolicytypes.AgentComOnceOff, clpolicytypes.AgentComMonthly, tblpoliciessales.InceptionDate, tblpoliciessales.EffectiveDate, 2, tblpolicymembers.CurrentStatus, clpolicytypes.AgeG, 1 AS expr1, clsalesreps.Comoption, 0, 'Everyone','Add-On' FROM clpolicytypes, tblpolicymembers INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id WHERE clpolicytypes.id = ? AND tblpolicymembers.MasterPolicyID = ? AND tblpolicymembers.Stage = ?",
                                insertParams);
                        // The same three parameters serve both queries because stage-1 members are
                        // copied and LinktoMember is written as 1; only the first matching id is
                        // updated.
                        _updatepeoplecovered((long) Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select id from tblpolicysub where policyID=? and MasterPolicyID=? and stage=2 and linktomember=?",
                                insertParams)));
                    } catch (Exception e) {
                        this.ba.setLastException(e);
                        Common.LogImpl("3212140220", BA.ObjectToString(Common.LastException(this.ba)), 0);
                    }
                }
                // Reloads the policy lines after either branch, even if its insert failed and was
                // only logged.
                _poplinestblpolicy();
            }
        } catch (Exception e) {
            this.ba.setLastException(e);
            Common.LogImpl("3212140229", BA.ObjectToString(Common.LastException(this.ba)), 0);
        }
        return "";
    }
/*
 * Handles amendment actions on a policy-sale form: adding an add-on product, clearing a member's
 * details, picking a birth date and closing the form. Every handler works from shared state that
 * is set before the buttons are used: _policysalesid, _stage, _csid and the table-name fields.
 * Reads and writes go through main._sqdb. Each member or sub-policy update is wrapped in a before
 * and after snapshot that is passed to functions._auditchangerecord, and the grids are then
 * reloaded through the _poplines methods. Stage strings "150" to "156" turn on the sub-policy
 * handling, and database errors are logged but never rethrown.
 */
/**
 * Looks up the sale's main policy, shows its additional products in a lookup, and inserts Add-On
 * rows into tblpolicysub for the product that is picked. It then updates PeopleCovered on those
 * rows and reloads the policy grid.
 */
public String  _btnaddproductmember_click() throws Exception{
long _mainpolicyid = 0L;
try {
// stages 150 to 156 take the main product from the sub-policies, others from the sale itself
switch (BA.switchObjectToInt(_stage,BA.NumberToString(150),BA.NumberToString(151),BA.NumberToString(152),BA.NumberToString(153),BA.NumberToString(154),BA.NumberToString(155),BA.NumberToString(156))) {
case 0:
case 1:
case 2:
case 3:
case 4:
case 5:
case 6: {
List _psparam = new List();
_psparam.Initialize();
_psparam.Add((Object)(_policysalesid));
_psparam.Add((Object)(_stage));
// ExecQuerySingleResult2 returns null when no Main row matches, and Double.parseDouble(null)
// throws; the outer catch then logs it and nothing is inserted.
_mainpolicyid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select policyID from tblpolicysub where MasterPolicyID=? and stage=? and MainProduct like 'Main'",_psparam)));
 break; }
default: {
_mainpolicyid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("select MainPolicyID from tblpoliciessales where id="+BA.NumberToString(_policysalesid))));
 break; }
}
;
String _lityptpe = "Standard";
frmlookup _fa = new frmlookup();
// Header names pair by position with the widths in _lcolwidths: id gets 0, Product gets 350 and
// Combo_Single gets 90.
List _lcolnames = new List();
_lcolnames.Initialize();
_lcolnames.Add((Object)("id"));
_lcolnames.Add((Object)("Product"));
_lcolnames.Add((Object)("Combo_Single"));
List _lcolwidths = new List();
_lcolwidths.Initialize();
_lcolwidths.Add((Object)(0));
_lcolwidths.Add((Object)(350));
_lcolwidths.Add((Object)(90));
_fa._initialize(ba,main._mainform,"Additional Product","SELECT id,additionalproductdescription,singleorgroup FROM clpolicytypesadditionalproducts where policyid="+BA.NumberToString(_mainpolicyid),_lcolnames,"additionalproductdescription",(long) (1),(long) (0),"",false,_lcolwidths,"non",false);
// An empty result means nothing was picked, and the whole insert branch, including the grid
// reload, is skipped.
String _resultsolutionmembers = _fa._show();
if (!(_resultsolutionmembers).equals("")) {
List _idparam = new List();
_idparam.Initialize();
_idparam.Add((Object)(_resultsolutionmembers));
// Both lookups use the lookup row id, which is different from the additional product id that they
// return.
long _adn = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select additinalproductid from clpolicytypesadditionalproducts where id=?",_idparam)));
String _singleorgroup = main._sqdb.ExecQuerySingleResult2("select singleorgroup from  clpolicytypesadditionalproducts where id=?",_idparam);
_csselectpolicyid = _adn;
// "Combination" products are expanded through the group-product tables into several policy types;
// any other value inserts a single clpolicytypes row.
if ((_singleorgroup).equals("Combination")) {
String _qu = "SELECT COUNT(clpolicytypesgroupproducts.id) AS expr1 FROM clpolicytypesgroupproductsstages INNER JOIN clpolicytypesgroupproducts ON clpolicytypesgroupproductsstages.mainid = clpolicytypesgroupproducts.id INNER JOIN clpolicytypesgroupproductsstagesopions ON clpolicytypesgroupproductsstagesopions.mainid = clpolicytypesgroupproductsstages.id WHERE clpolicytypesgroupproducts.id = ?";
// number of products in the combination; the parlour premium is split across them
long _r = (long) (1);
List _params = new List();
_params.Initialize();
_params.Add((Object)(_adn));
// If the count query fails, _r stays 1, so the parlour premium is inserted undivided.
try {
_r = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2(_qu,_params)));
 }
       catch (Exception e131) {
			ba.setLastException(e131);
_r = (long) (1);
Common.LogImpl("3212074566",BA.ObjectToString(Common.LastException(ba)),0);
 };
// Values follow the placeholder order of the insert: the divisor, Stage, LinktoMember (both the
// stage), the group product id, the master policy id and the member stage.
List _grip = new List();
_grip.Initialize();
_grip.Add((Object)(_r));
_grip.Add((Object)(_stage));
_grip.Add((Object)(_stage));
_grip.Add((Object)(_adn));
_grip.Add((Object)(_policysalesid));
_grip.Add((Object)(_stage));
// Inserts one row for each member at this stage for each option of the group. PreParlour is
// PremiumParlor divided by _r, so a premium of 90 over 3 options gives 30 on each row.
// PeopleCovered starts as 'Everyone' and ComRunTimes as 0.
_qu = "INSERT INTO tblpolicysub (policyID, MasterPolicyID, PolicyType, MinAge, MaxAge, TCover, PreUnderwriter, PreAdministrator, PreParlour, AgentComOnceOff, AgentComMonthly, InceptionDate, EffectiveDate, Stage, CurrentStatus, AgeG, LinktoMember, Comoption, ComRunTimes, PeopleCovered,MainProduct) SELECT clpolicytypes.id, tblpolicymembers.MasterPolicyID, clpolicytypes.PolicyType, clpolicytypes.MinAge, clpolicytypes.MaxAge, clpolicytypes.TCover, clpolicytypes.PreUnderwriter, clpolicytypes.PreAdministrator, clpolicytypesgroupproducts.PremiumParlor/?, clpolicytypes.AgentComOnceOff, clpolicytypes.AgentComMonthly, tblpoliciessales.InceptionDate, tblpoliciessales.EffectiveDate, ?, tblpolicymembers.CurrentStatus, clpolicytypes.AgeG, ?, clsalesreps.Comoption, 0, 'Everyone','Add-On' FROM tblpolicymembers INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id, clpolicytypesgroupproductsstagesopions INNER JOIN clpolicytypesgroupproductsstages ON clpolicytypesgroupproductsstagesopions.mainid = clpolicytypesgroupproductsstages.id INNER JOIN clpolicytypesgroupproducts ON clpolicytypesgroupproductsstages.mainid = clpolicytypesgroupproducts.id INNER JOIN clpolicytypes ON clpolicytypesgroupproductsstagesopions.policyId = clpolicytypes.id WHERE clpolicytypesgroupproducts.id = ? AND tblpolicymembers.MasterPolicyID = ? AND tblpolicymembers.Stage = ?";
try {
main._sqdb.ExecNonQuery2(_qu,_grip);
// The same list is reused for the read-back, so it is cleared and refilled in the order of that
// query's placeholders.
_grip.Clear();
_grip.Add((Object)(_adn));
_grip.Add((Object)(_policysalesid));
_grip.Add((Object)(_stage));
// Reads back every Add-On sub-policy of this sale whose policy type belongs to the group, so rows
// from earlier additions of the same group are recalculated as well.
SQL.ResultSetWrapper _subrecs = main._sqdb.ExecQuery2("SELECT tblpolicysub.id FROM tblpolicymembers INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id INNER JOIN tblpolicysub ON tblpolicysub.MasterPolicyID = tblpoliciessales.id CROSS JOIN clpolicytypesgroupproductsstagesopions INNER JOIN clpolicytypesgroupproductsstages ON clpolicytypesgroupproductsstagesopions.mainid = clpolicytypesgroupproductsstages.id INNER JOIN clpolicytypesgroupproducts ON clpolicytypesgroupproductsstages.mainid = clpolicytypesgroupproducts.id INNER JOIN clpolicytypes ON clpolicytypesgroupproductsstagesopions.policyId = clpolicytypes.id AND tblpolicysub.policyID = clpolicytypes.id WHERE clpolicytypesgroupproducts.id = ? AND tblpolicymembers.MasterPolicyID = ? AND tblpolicymembers.Stage = ? AND tblpolicysub.MainProduct = 'Add-On'",_grip);
while (_subrecs.NextRow()) {
_updatepeoplecovered((long)(Double.parseDouble(_subrecs.GetString("id"))));
 }
; }
       catch (Exception e163) {
			ba.setLastException(e163);
Common.LogImpl("3212074653",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }else {
// Single product: PreParlour is copied in full from clpolicytypes, and LinktoMember is again set
// to the stage.
List _params = new List();
_params.Initialize();
_params.Add((Object)(_stage));
_params.Add((Object)(_stage));
_params.Add((Object)(_adn));
_params.Add((Object)(_policysalesid));
_params.Add((Object)(_stage));
String _qu = "INSERT INTO tblpolicysub (policyID, MasterPolicyID, PolicyType, MinAge, MaxAge, TCover, PreUnderwriter, PreAdministrator, PreParlour, AgentComOnceOff, AgentComMonthly, InceptionDate, EffectiveDate, Stage, CurrentStatus, AgeG, LinktoMember, Comoption, ComRunTimes, PeopleCovered,MainProduct) SELECT clpolicytypes.id, tblpolicymembers.MasterPolicyID, clpolicytypes.PolicyType, clpolicytypes.MinAge, clpolicytypes.MaxAge, clpolicytypes.TCover, clpolicytypes.PreUnderwriter, clpolicytypes.PreAdministrator, clpolicytypes.PreParlour, clpolicytypes.AgentComOnceOff, clpolicytypes.AgentComMonthly, tblpoliciessales.InceptionDate, tblpoliciessales.EffectiveDate, ?, tblpolicymembers.CurrentStatus, clpolicytypes.AgeG, ? AS expr1, clsalesreps.Comoption, 0, 'Everyone','Add-On' FROM clpolicytypes, tblpolicymembers INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id WHERE clpolicytypes.id = ? AND tblpolicymembers.MasterPolicyID = ? AND tblpolicymembers.Stage = ?";
try {
main._sqdb.ExecNonQuery2(_qu,_params);
_params.Clear();
_params.Add((Object)(_adn));
_params.Add((Object)(_policysalesid));
_params.Add((Object)(_stage));
_params.Add((Object)(_stage));
// ExecQuerySingleResult2 yields only the first matching id, so only one row has PeopleCovered
// updated even if an earlier addition left a matching row.
String _subid = main._sqdb.ExecQuerySingleResult2("select id from tblpolicysub where policyID=? and MasterPolicyID=? and stage=? and linktomember=?",_params);
_updatepeoplecovered((long)(Double.parseDouble(_subid)));
 }
       catch (Exception e211) {
			ba.setLastException(e211);
Common.LogImpl("3212074708",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
// Runs even when the insert failed, because the inner catch only logs the error.
_poplinestblpolicy();
 };
 }
       catch (Exception e222) {
			ba.setLastException(e222);
Common.LogImpl("3212074721",BA.ObjectToString(Common.LastException(ba)),0);
 };
// Every handler returns an empty string; the value carries no result.
return "";
}
/**
 * Clears the personal fields of the current member and, for stages 150 to 156, resets the stage's
 * Main sub-policy. Every database change is audited, and the member, beneficiary and policy grids
 * are always reloaded afterwards.
 */
public String  _btnclearmember_click() throws Exception{
Map _updtmaper = null;
SQL.ResultSetWrapper _polrecs = null;
Map _condmap = null;
Map _updtmapersub = null;
Map _condmapper = null;
List _params = null;
// The form fields are cleared before any database work, so they stay blank even if the update
// fails.
_gender.setValue("");
_title.setText("");
try {
_updtmaper = new Map();
_updtmaper.Initialize();
_updtmaper.Put((Object)("MaritalStatus"),(Object)(""));
_updtmaper.Put((Object)("Surname"),(Object)(""));
_updtmaper.Put((Object)("Title"),(Object)(""));
_updtmaper.Put((Object)("FullNames"),(Object)(""));
_updtmaper.Put((Object)("IDNumber"),(Object)(""));
_updtmaper.Put((Object)("CellNumber"),(Object)(""));
_updtmaper.Put((Object)("Gender"),(Object)(""));
// Age is reset to 0, while the text columns are reset to empty strings.
_updtmaper.Put((Object)("Age"),(Object)(0));
_updtmaper.Put((Object)("Bank"),(Object)(""));
_updtmaper.Put((Object)("BankAccount"),(Object)(""));
_updtmaper.Put((Object)("Branch"),(Object)(""));
_updtmaper.Put((Object)("RelationToMainMember"),(Object)(""));
_updtmaper.Put((Object)("DisabledYN"),(Object)(""));
_updtmaper.Put((Object)("StudenYN"),(Object)(""));
_updtmaper = functions._trimmapofnulls(_updtmaper);
_condmap = new Map();
_condmap.Initialize();
_condmap.Put((Object)("id"),(Object)(_csid));
// The update runs only if the map returned by _trimmapofnulls still holds entries.
if (_updtmaper.getSize()>0) {
// Only the first record of a split combined policy takes the fan-out path; every other case
// updates just the row in _csid.
if ((_combinedpolicyissplit).equals("Yes")) {
if (_combinedpolicyfirstrec == _combinedpolicythisrec) {
// first record of a split combined policy: clear the member on every linked policy
_params = new List();
_params.Initialize();
_params.Add((Object)(_policysalesid));
_params.Add((Object)(_stage));
// Finds the member rows at this stage on every sale that shares the customer, group product and
// application batch with this sale, this sale included.
_polrecs = main._sqdb.ExecQuery2("SELECT tblpolicymembers.id FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID AND clcustomerpolicies.PolicyApplicationBatchId = clcustomerpolicies_1.PolicyApplicationBatchId INNER JOIN tblpoliciessales tblpoliciessales_1 ON clcustomerpolicies_1.policyID = tblpoliciessales_1.id INNER JOIN tblpolicymembers ON tblpoliciessales_1.id = tblpolicymembers.MasterPolicyID WHERE clcustomerpolicies.policyID = ? AND tblpolicymembers.Stage = ?",_params);
while (_polrecs.NextRow()) {
// The id is overwritten on each row, so each snapshot, update and audit in the loop targets the
// current row.
_condmap.Put((Object)("id"),(Object)(_polrecs.GetString("id")));
// The before snapshot must be taken before the update, or the audit would compare two identical
// maps.
dbutils._createmapofrecord(_cspolicymemberstable,BA.ObjectToLongNumber(_condmap.Get((Object)("id"))),_ccrecbeforeedit);
dbutils._updaterecord2(_cspolicymemberstable,_updtmaper,_condmap);
dbutils._createmapofrecord(_cspolicymemberstable,BA.ObjectToLongNumber(_condmap.Get((Object)("id"))),_ccrecafteredit);
functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_cspolicymemberstable,_customerpolicyid);
 }
;
 }else {
dbutils._createmapofrecord(_cspolicymemberstable,BA.ObjectToLongNumber(_condmap.Get((Object)("id"))),_ccrecbeforeedit);
dbutils._updaterecord2(_cspolicymemberstable,_updtmaper,_condmap);
dbutils._createmapofrecord(_cspolicymemberstable,BA.ObjectToLongNumber(_condmap.Get((Object)("id"))),_ccrecafteredit);
functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_cspolicymemberstable,_customerpolicyid);
 };
 }else {
dbutils._createmapofrecord(_cspolicymemberstable,BA.ObjectToLongNumber(_condmap.Get((Object)("id"))),_ccrecbeforeedit);
dbutils._updaterecord2(_cspolicymemberstable,_updtmaper,_condmap);
dbutils._createmapofrecord(_cspolicymemberstable,BA.ObjectToLongNumber(_condmap.Get((Object)("id"))),_ccrecafteredit);
functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_cspolicymemberstable,_customerpolicyid);
 };
 };
// Same stage list as in the add-product handler; other stages have no Main sub-policy to reset.
switch (BA.switchObjectToInt(_stage,BA.NumberToString(150),BA.NumberToString(151),BA.NumberToString(152),BA.NumberToString(153),BA.NumberToString(154),BA.NumberToString(155),BA.NumberToString(156))) {
case 0:
case 1:
case 2:
case 3:
case 4:
case 5:
case 6: {
// reset the main sub-policy of this stage
_updtmapersub = new Map();
_updtmapersub.Initialize();
_updtmapersub.Put((Object)("policyID"),(Object)(0));
_updtmapersub.Put((Object)("PolicyType"),(Object)(""));
_updtmapersub.Put((Object)("MinAge"),(Object)(0));
// MaxAge is reset to 90, while the other numeric columns are reset to 0.
_updtmapersub.Put((Object)("MaxAge"),(Object)(90));
_updtmapersub.Put((Object)("TCover"),(Object)(0));
_updtmapersub.Put((Object)("PreUnderwriter"),(Object)(0));
_updtmapersub.Put((Object)("PreAdministrator"),(Object)(0));
_updtmapersub.Put((Object)("PreParlour"),(Object)(0));
_updtmapersub.Put((Object)("AdminFee"),(Object)(0));
_condmapper = new Map();
_condmapper.Initialize();
_params = new List();
_params.Initialize();
// The stage appears twice because the Main row is matched on both Stage and LinktoMember.
_params.Add((Object)(_policysalesid));
_params.Add((Object)(_stage));
_params.Add((Object)(_stage));
_params.Add((Object)("Main"));
// If no Main row exists the parse throws, and the catch below skips the reset while still letting
// the grid reloads run.
_subpolicyid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("SELECT tblpolicysub.id FROM tblpolicysub WHERE tblpolicysub.MasterPolicyID = ? AND tblpolicysub.Stage = ? AND tblpolicysub.LinktoMember = ? and MainProduct like ?",_params)));
_condmapper.Put((Object)("id"),(Object)(_subpolicyid));
_updtmapersub = functions._trimmapofnulls(_updtmapersub);
if (_updtmapersub.getSize()>0) {
dbutils._createmapofrecord("tblpolicysub",BA.ObjectToLongNumber(_condmapper.Get((Object)("id"))),_ccrecbeforeedit);
dbutils._updaterecord2("tblpolicysub",_updtmapersub,_condmapper);
dbutils._createmapofrecord("tblpolicysub",BA.ObjectToLongNumber(_condmapper.Get((Object)("id"))),_ccrecafteredit);
functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_cssubpoliciestable,_customerpolicyid);
 };
 break; }
default:
 break;
}
;
 }
       catch (Exception e97) {
			ba.setLastException(e97);
Common.LogImpl("3212336756",BA.ObjectToString(Common.LastException(ba)),0);
 };
// These reloads sit outside the try, so the grids are refreshed whether or not the clear
// succeeded.
_poplinestblpolicymembers();
_poplinestblbenificiaries();
_poplinestblpolicy();
return "";
}
public String  _btnclose_action() throws Exception{
_frm.Close();
return "";
}
/**
 * Lets the user pick a birth date, computes the age against _agecalcrefdate and shows it; for
 * stages 150 to 155 it then calls _preparevalidpoliciesforadditionals. Stage 156, unlike in the
 * other switches, is left out of that call.
 */
public String  _btndatedateofbirth_action() throws Exception{
functions._selectdate(_dateofbirth);
_csprimaryage = functions._calcage(_dateofbirth.getText(),_agecalcrefdate);
_age.setText(BA.NumberToString(_csprimaryage));
switch (BA.switchObjectToInt(_stage,BA.NumberToString(150),BA.NumberToString(151),BA.NumberToString(152),BA.NumberToString(153),BA.NumberToString(154),BA.NumberToString(155))) {
case 0:
case 1:
case 2:
case 3:
case 4:
case 5:
_preparevalidpoliciesforadditionals();
 break;
default:
 break;
}
;
return "";
}
/*
 * Saves amendments to a policy's primary member from a form and writes every database change with
 * an audit entry. Date of birth, gender and title are first filled in from the ID number, and then
 * the entries are validated. If a member record exists, only the changed fields are updated; if
 * not, the full record is inserted. After that, the linked sales policy gets a policy type derived
 * from marital status, plus the inception date. When a combined policy is split, each change is
 * repeated for every sibling policy of the same customer and group product, and each update
 * snapshots the record into the shared before/after maps that feed the audit call.
 */
/**
 * Opens the date picker for the inception field, then rewrites the picked value so the day is
 * always 01.
 */
public String  _btninceptiindate_action() throws Exception{
_functions._selectdate(_inceptiondate);
jstringfunctions _jstr = new jstringfunctions();
_jstr._initialize(ba);
try { // the inception date always falls on the first of the month
// Assumes a year-month-day text such as yyyy-MM-17: the first eight characters, yyyy-MM-, are kept
// and 01 is appended.
_inceptiondate.setText(BA.ObjectToString(_jstr._left(_inceptiondate.getText(),(long) (8)))+"01");
 } 
       catch (Exception e11) {
			// If the rewrite fails, the error is only logged and the field keeps the picked date.
			// _incepdate below still copies whatever text is there.
			ba.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("3211091464",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_incepdate = _inceptiondate.getText();
return "";
}
/**
 * Returns the text of True when something was saved and of False when validation failed. Callers
 * compare strings, not booleans.
 */
public String  _btnonlysavemainmember_action() throws Exception{
// The date of birth is computed only when the ID has more than five characters. Gender and title
// also need a seventh character, so short IDs leave those controls untouched.
if (_idnumber.getText().length()>5) { 
_dateofbirth.setText(_functions._calcdob(_idnumber.getText()));
if (_idnumber.getText().length()>6) { 
jstringfunctions _jstr = new jstringfunctions();
_jstr._initialize(ba);
// the seventh digit of the ID number gives the gender: 0-4 female, otherwise male
switch (BA.switchObjectToInt(_jstr._mid(_idnumber.getText(),7,1),"1","2","3","4","0")) {
case 0: {
_gender.setValue((Object)("Female"));
_title.setText("Ms");
 break; }
case 1: {
_gender.setValue((Object)("Female"));
_title.setText("Ms");
 break; }
case 2: {
_gender.setValue((Object)("Female"));
_title.setText("Ms");
 break; }
case 3: {
_gender.setValue((Object)("Female"));
_title.setText("Ms");
 break; }
case 4: {
_gender.setValue((Object)("Female"));
_title.setText("Ms");
 break; }
default: {
_gender.setValue((Object)("Male"));
_title.setText("Mr");
 break; }
}
;
 };
 };
// "Good" means a member record already exists and is updated. "No Record" means a new one is
// inserted. Any other text is treated as an error message for the user.
String _validate = _validatepolicyallmembers();
if ((_validate).equals("Good")) { 
try { // existing member: only changed fields are written
Map _newmember = new anywheresoftware.b4a.objects.collections.Map();
_newmember.Initialize();
// After _save runs, the map is trimmed of nulls, so only the entries these change checks return as
// non-null reach the update.
_newmember.Put((Object)("Surname"),_functions._checktextchanges(_surname));
_newmember.Put((Object)("Title"),_functions._checktextchanges(_title));
_newmember.Put((Object)("FullNames"),_functions._checktextchanges(_fullnames));
_newmember.Put((Object)("IDNumber"),_functions._checktextchanges(_idnumber));
_newmember.Put((Object)("DateOfBirth"),_functions._checktextchanges(_dateofbirth));
_newmember.Put((Object)("InceptionDate"),_functions._checktextchanges(_inceptiondate));
_newmember.Put((Object)("CellNumber"),_functions._checktextchanges(_cellnumber));
_newmember.Put((Object)("Stage"),(Object)(_cscurstage));
_newmember.Put((Object)("Gender"),_functions._checkcombochangesnostore(_gender));
_newmember.Put((Object)("Age"),(Object)(_csprimaryage));
_newmember.Put((Object)("MaritalStatus"),_functions._checkcombochangesnostore(_maritalstatus));
_save();
new anywheresoftware.b4a.objects.collections.Map();
_newmember = _functions._trimmapofnulls(_newmember);
Map _id = new anywheresoftware.b4a.objects.collections.Map();
_id.Initialize();
// Used as the WHERE map for the update, matching the row on its id column.
_id.Put((Object)("id"),(Object)(_csid));
// When nothing changed, the member update and its audit are skipped, but the marital flag and the
// policy update below still run.
if (_newmember.getSize()>0) { 
if ((_combinedpolicyissplit).equals("Yes")) { 
SQL.ResultSetWrapper _mm = new SQL.ResultSetWrapper();
List _ids = new anywheresoftware.b4a.objects.collections.List();
_ids.Initialize();
_ids.Add((Object)(_policysalesid));
// Binds the Stage parameter, so in each sibling policy only members at stage "1" are updated.
_ids.Add((Object)("1"));
// The self-join on customer and group product finds every policy sharing this one's pair. The
// query then returns the member rows under each of their sales records, including this policy's
// own.
_mm = _main._sqdb.ExecQuery2("SELECT tblpolicymembers.id FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID INNER JOIN tblpoliciessales tblpoliciessales_1 ON clcustomerpolicies_1.policyID = tblpoliciessales_1.id INNER JOIN tblpolicymembers ON tblpoliciessales_1.id = tblpolicymembers.MasterPolicyID WHERE clcustomerpolicies.policyID = ? AND tblpolicymembers.Stage = ?",_ids);
while (_mm.NextRow()) {
// The same _id map is reused, so each row's id replaces the previous one before that row is
// snapshotted, updated and audited.
_id.Put((Object)("id"),(Object)(_mm.GetString("id")));
_dbutils._createmapofrecord(_cspolicymemberstable,BA.ObjectToLongNumber(_id.Get((Object)("id"))),_ccrecbeforeedit);
_dbutils._updaterecord2("tblpolicymembers",_newmember,_id);
_dbutils._createmapofrecord(_cspolicymemberstable,BA.ObjectToLongNumber(_id.Get((Object)("id"))),_ccrecafteredit);
_functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_cspolicymemberstable,_customerpolicyid);
 }
;
 }else {
// Non-split policies update only the single member row identified by _csid.
_dbutils._createmapofrecord(_cspolicymemberstable,(long)(Double.parseDouble(_csid)),_ccrecbeforeedit);
_dbutils._updaterecord2("tblpolicymembers",_newmember,_id);
_dbutils._createmapofrecord(_cspolicymemberstable,(long)(Double.parseDouble(_csid)),_ccrecafteredit);
_functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_cspolicymemberstable,_customerpolicyid);
 };
 };
// "Single with no Kids" also lands in the else branch and sets the married flag to true.
if ((_maritalstatus.getValue()).equals("Single")) { 
_csmainmembermaried = anywheresoftware.b4a.keywords.Common.False;
 }else {
_csmainmembermaried = anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e118) {
			ba.setLastException(e118);
anywheresoftware.b4a.keywords.Common.LogImpl("3211157085",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// A separate try block, so the policy row is still updated even when the member update above threw
// and was logged.
try {
if ((_combinedpolicyissplit).equals("Yes")) { 
SQL.ResultSetWrapper _mm = new SQL.ResultSetWrapper();
List _ids = new anywheresoftware.b4a.objects.collections.List();
_ids.Initialize();
_ids.Add((Object)(_policysalesid));
// Returns the sales ids of all policies with the same customer and group product, this one's own
// included, because each row matches itself in the join.
_mm = _main._sqdb.ExecQuery2("SELECT tblpoliciessales_1.id FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID INNER JOIN tblpoliciessales tblpoliciessales_1 ON clcustomerpolicies_1.policyID = tblpoliciessales_1.id WHERE clcustomerpolicies.policyID = ?",_ids);
while (_mm.NextRow()) {
Map _id2 = new anywheresoftware.b4a.objects.collections.Map();
_id2.Initialize();
_id2.Put((Object)("id"),(Object)(_mm.GetString("id")));
Map _newpolicy = new anywheresoftware.b4a.objects.collections.Map();
_newpolicy.Initialize();
// A marital status outside these three strings leaves PolicyType out of the map, so only
// InceptionDate is written.
switch (BA.switchObjectToInt(_maritalstatus.getValue(),"Single","Married","Single with no Kids")) {
case 0: {
_newpolicy.Put((Object)("PolicyType"),(Object)("Single Person"));
 break; }
case 1: {
_newpolicy.Put((Object)("PolicyType"),(Object)("Family Cover"));
 break; }
case 2: {
_newpolicy.Put((Object)("PolicyType"),(Object)("Single with no Kids"));
 break; }
}
;
_newpolicy.Put((Object)("InceptionDate"),(Object)(_inceptiondate.getText()));
_dbutils._createmapofrecord(_cspoliciessalestable,BA.ObjectToLongNumber(_id2.Get((Object)("id"))),_ccrecbeforeedit);
_dbutils._updaterecord2("tblpoliciessales",_newpolicy,_id2);
_dbutils._createmapofrecord(_cspoliciessalestable,BA.ObjectToLongNumber(_id2.Get((Object)("id"))),_ccrecafteredit);
_functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_cspoliciessalestable,_customerpolicyid);
 }
;
 }else {
// Without a split, only the sales row keyed by _policysalesid is updated and audited.
Map _id2 = new anywheresoftware.b4a.objects.collections.Map();
_id2.Initialize();
_id2.Put((Object)("id"),(Object)(_policysalesid));
Map _newpolicy = new anywheresoftware.b4a.objects.collections.Map();
_newpolicy.Initialize();
switch (BA.switchObjectToInt(_maritalstatus.getValue(),"Single","Married","Single with no Kids")) {
case 0: {
_newpolicy.Put((Object)("PolicyType"),(Object)("Single Person"));
 break; }
case 1: {
_newpolicy.Put((Object)("PolicyType"),(Object)("Family Cover"));
 break; }
case 2: {
_newpolicy.Put((Object)("PolicyType"),(Object)("Single with no Kids"));
 break; }
}
;
_newpolicy.Put((Object)("InceptionDate"),(Object)(_inceptiondate.getText()));
_dbutils._createmapofrecord(_cspoliciessalestable,_policysalesid,_ccrecbeforeedit);
_dbutils._updaterecord2("tblpoliciessales",_newpolicy,_id2);
_dbutils._createmapofrecord(_cspoliciessalestable,_policysalesid,_ccrecafteredit);
_functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_cspoliciessalestable,_customerpolicyid);
 };
 } 
       catch (Exception e171) {
			ba.setLastException(e171);
anywheresoftware.b4a.keywords.Common.LogImpl("3211157148",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// The True result is returned once both blocks have run. Errors inside them were only logged.
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 }else {
if ((_validate).equals("No Record")) { 
try { // new member: the full record is inserted
Map _newmember = new anywheresoftware.b4a.objects.collections.Map();
_newmember.Initialize();
// Unlike the update path, raw control values are used here. MasterPolicyID and PolicyRelation are
// added so the new row is linked to the policy as its primary member.
_newmember.Put((Object)("Surname"),(Object)(_surname.getText()));
_newmember.Put((Object)("Title"),(Object)(_title.getText()));
_newmember.Put((Object)("FullNames"),(Object)(_fullnames.getText()));
_newmember.Put((Object)("IDNumber"),(Object)(_idnumber.getText()));
_newmember.Put((Object)("DateOfBirth"),(Object)(_dateofbirth.getText()));
_newmember.Put((Object)("InceptionDate"),(Object)(_inceptiondate.getText()));
_newmember.Put((Object)("CellNumber"),(Object)(_cellnumber.getText()));
_newmember.Put((Object)("Stage"),(Object)(_cscurstage));
_newmember.Put((Object)("Gender"),(Object)(_gender.getValue()));
_newmember.Put((Object)("Age"),(Object)(_csprimaryage));
_newmember.Put((Object)("MasterPolicyID"),(Object)(_policysalesid));
_newmember.Put((Object)("PolicyRelation"),(Object)("Primary Member"));
_newmember.Put((Object)("MaritalStatus"),(Object)(_maritalstatus.getValue()));
_save();
new anywheresoftware.b4a.objects.collections.Map();
_newmember = _functions._trimmapofnulls(_newmember);
if ((_combinedpolicyissplit).equals("Yes")) { 
SQL.ResultSetWrapper _mm = new SQL.ResultSetWrapper();
List _ids = new anywheresoftware.b4a.objects.collections.List();
_ids.Initialize();
_ids.Add((Object)(_policysalesid));
_mm = _main._sqdb.ExecQuery2("SELECT tblpoliciessales_1.id FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID INNER JOIN tblpoliciessales tblpoliciessales_1 ON clcustomerpolicies_1.policyID = tblpoliciessales_1.id WHERE clcustomerpolicies.policyID = ?",_ids);
while (_mm.NextRow()) {
// Each sibling sales id overwrites MasterPolicyID before its insert, so a split policy gets one
// copy of the member per sales policy.
_newmember.Put((Object)("MasterPolicyID"),(Object)(_mm.GetString("id")));
_dbutils._insertsingle("tblpolicymembers",_newmember,anywheresoftware.b4a.keywords.Common.False);
 }
;
 }else {
_dbutils._insertsingle("tblpolicymembers",_newmember,anywheresoftware.b4a.keywords.Common.False);
 };
 } 
       catch (Exception e222) {
			ba.setLastException(e222);
anywheresoftware.b4a.keywords.Common.LogImpl("3211157204",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
if ((_maritalstatus.getValue()).equals("Single")) { 
_csmainmembermaried = anywheresoftware.b4a.keywords.Common.False;
 }else {
_csmainmembermaried = anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e228) {
			ba.setLastException(e228);
// If reading the marital status throws, the member is treated as married.
_csmainmembermaried = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("3211157215",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Repeats the policy-type and inception-date update from the existing-member path, so new members
// also refresh their sales rows.
try {
if ((_combinedpolicyissplit).equals("Yes")) { 
SQL.ResultSetWrapper _mm = new SQL.ResultSetWrapper();
List _ids = new anywheresoftware.b4a.objects.collections.List();
_ids.Initialize();
_ids.Add((Object)(_policysalesid));
_mm = _main._sqdb.ExecQuery2("SELECT tblpoliciessales_1.id FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID INNER JOIN tblpoliciessales tblpoliciessales_1 ON clcustomerpolicies_1.policyID = tblpoliciessales_1.id WHERE clcustomerpolicies.policyID = ?",_ids);
while (_mm.NextRow()) {
Map _id2 = new anywheresoftware.b4a.objects.collections.Map();
_id2.Initialize();
_id2.Put((Object)("id"),(Object)(_mm.GetString("id")));
Map _newpolicy = new anywheresoftware.b4a.objects.collections.Map();
_newpolicy.Initialize();
switch (BA.switchObjectToInt(_maritalstatus.getValue(),"Single","Married","Single with no Kids")) {
case 0: {
_newpolicy.Put((Object)("PolicyType"),(Object)("Single Person"));
 break; }
case 1: {
_newpolicy.Put((Object)("PolicyType"),(Object)("Family Cover"));
 break; }
case 2: {
_newpolicy.Put((Object)("PolicyType"),(Object)("Single with no Kids"));
 break; }
}
;
_newpolicy.Put((Object)("InceptionDate"),(Object)(_inceptiondate.getText()));
_dbutils._createmapofrecord(_cspoliciessalestable,BA.ObjectToLongNumber(_id2.Get((Object)("id"))),_ccrecbeforeedit);
_dbutils._updaterecord2("tblpoliciessales",_newpolicy,_id2);
_dbutils._createmapofrecord(_cspoliciessalestable,BA.ObjectToLongNumber(_id2.Get((Object)("id"))),_ccrecafteredit);
_functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_cspoliciessalestable,_customerpolicyid);
 }
;
 }else {
Map _id2 = new anywheresoftware.b4a.objects.collections.Map();
_id2.Initialize();
_id2.Put((Object)("id"),(Object)(_policysalesid));
Map _newpolicy = new anywheresoftware.b4a.objects.collections.Map();
_newpolicy.Initialize();
switch (BA.switchObjectToInt(_maritalstatus.getValue(),"Single","Married","Single with no Kids")) {
case 0: {
_newpolicy.Put((Object)("PolicyType"),(Object)("Single Person"));
 break; }
case 1: {
_newpolicy.Put((Object)("PolicyType"),(Object)("Family Cover"));
 break; }
case 2: {
_newpolicy.Put((Object)("PolicyType"),(Object)("Single with no Kids"));
 break; }
}
;
_newpolicy.Put((Object)("InceptionDate"),(Object)(_inceptiondate.getText()));
_dbutils._createmapofrecord(_cspoliciessalestable,_policysalesid,_ccrecbeforeedit);
_dbutils._updaterecord2("tblpoliciessales",_newpolicy,_id2);
_dbutils._createmapofrecord(_cspoliciessalestable,_policysalesid,_ccrecafteredit);
_functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_cspoliciessalestable,_customerpolicyid);
 };
 } 
       catch (Exception e297) {
			ba.setLastException(e297);
anywheresoftware.b4a.keywords.Common.LogImpl("3211157282",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 }else {
// Validation failed: nothing is written, and the validation text is shown as the dialog message.
frmdialog _msg = new frmdialog();
_msg._initialize(ba,_frm,"Error-Nothing saved!",_validate,"");
_msg._show();
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/*
 * Saves amendments made to one policy member in the wizard and, for some stages, refreshes the
 * linked sub-policy's pricing fields. _btnonlysavemembers_action writes the primary age, fills
 * birth date, gender and title from the ID number at stage 1, then validates. On success it
 * gathers the form values into a map, updates the member row (or every matching row of a split
 * combined policy) through dbutils and audits each change; on failure it resets the age and shows
 * an error dialog. The fields hold the policy, stage and member identifiers, plus two maps that
 * every write in the method reuses to capture each record before and after its update.
 */


/**
 * Form class whose handlers read their context from the public fields below, so those must be set
 * before a button action runs.
 */
    public boolean _btnonlysavemembers_action() throws Exception {
        // The age is written before validation runs; if validation then fails, the block near the
        // end sets it to 0, not back to its earlier value.
        if (_csprimaryage > 0L) {
            String ageSql = "update tblpolicymembers set Age=" + BA.NumberToString(_csprimaryage) + " where MasterPolicyID="
                    + BA.NumberToString(_policysalesid) + " and stage=" + _stage;
            main._sqdb.ExecNonQuery(ageSql);
        }
        // The only case index is 0, reached when _stage equals "1"; every other stage skips the
        // ID-number derivation.
        switch (BA.switchObjectToInt(_stage, BA.NumberToString(1))) {
            case 0:
                // More than 5 characters is enough to derive a birth date, but gender needs a
                // seventh character, hence the nested length check.
                if (_idnumber.getText().length() > 5) {
                    _dateofbirth.setText(functions._calcdob(_idnumber.getText()));
                    if (_idnumber.getText().length() > 6) {
                        // The 7th digit of the ID number gives the gender: 0-4 female, otherwise male
                        jstringfunctions jsf = new jstringfunctions();
                        jsf._initialize(this.ba);
                        // A character such as "3" maps to case index 2 and falls through to
                        // Female/Ms; "5", or any non-listed character, reaches default and gives
                        // Male/Mr.
                        switch (BA.switchObjectToInt(jsf._mid(_idnumber.getText(), 7, 1), "1", "2", "3", "4", "0")) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                _gender.setValue("Female");
                                _title.setText("Ms");
                                break;
                            default:
                                _gender.setValue("Male");
                                _title.setText("Mr");
                                break;
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Anything other than the exact text "Good" is treated as an error message and shown to
        // the user unchanged.
        String valid = _validatepolicyallmembers();
        if (valid.equals("Good")) {
            try {
                Map updateMap = new Map();
                updateMap.Initialize();
                // Combo boxes go through the no-store change check and text fields through the
                // text change check, so each column's value depends on that helper's result.
                updateMap.Put("MaritalStatus", functions._checkcombochangesnostore(_maritalstatus));
                updateMap.Put("Surname", functions._checktextchanges(_surname));
                updateMap.Put("Title", functions._checktextchanges(_title));
                updateMap.Put("FullNames", functions._checktextchanges(_fullnames));
                updateMap.Put("IDNumber", functions._checktextchanges(_idnumber));
                updateMap.Put("DateOfBirth", functions._checktextchanges(_dateofbirth));
                updateMap.Put("InceptionDate", functions._checktextchanges(_inceptiondate));
                updateMap.Put("CellNumber", functions._checktextchanges(_cellnumber));
                updateMap.Put("Gender", functions._checkcombochangesnostore(_gender));
                // Age, DisabledYN and StudenYN are always put with non-null values, unlike the
                // change-checked columns.
                updateMap.Put("Age", _csprimaryage);
                updateMap.Put("Bank", functions._checktextchanges(_bank));
                updateMap.Put("BankAccount", functions._checktextchanges(_bankaccount));
                updateMap.Put("Branch", functions._checktextchanges(_branch));
                updateMap.Put("RelationToMainMember", functions._checkcombochangesnostore(_relationtomainmember));
                if (_chkdisabled.getChecked()) {
                    updateMap.Put("DisabledYN", "Yes");
                } else {
                    updateMap.Put("DisabledYN", "No");
                }
                if (_ckstudent.getChecked()) {
                    updateMap.Put("StudenYN", "Yes");
                } else {
                    updateMap.Put("StudenYN", "No");
                }
                // The update runs only with what survives trimming; if nothing remains, no member
                // row is written or audited.
                Map trimMap = functions._trimmapofnulls(updateMap);
                Map mapClause = new Map();
                mapClause.Initialize();
                // Default target is the edited member; the split-policy loop replaces this id on
                // each row it visits.
                mapClause.Put("id", _csid);
                if (trimMap.getSize() > 0) {
                    if (_combinedpolicyissplit.equals("Yes")) {
                        if (_combinedpolicyfirstrec == _combinedpolicythisrec) {
                            // Update the member on every policy that belongs to the same combined application
                            List paramsToFill = new List();
                            paramsToFill.Initialize();
                            paramsToFill.Add(_policysalesid);
                            paramsToFill.Add(_stage);
                            SQL.ResultSetWrapper r1 = main._sqdb.ExecQuery2("SELECT tblpolicymembers.id FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID AND clcustomerpolicies.PolicyApplicationBatchId = clcustomerpolicies_1.PolicyApplicationBatchId INNER JOIN tblpoliciessales tblpoliciessales_1 ON clcustomerpolicies_1.policyID = tblpoliciessales_1.id INNER JOIN tblpolicymembers ON tblpoliciessales_1.id = tblpolicymembers.MasterPolicyID WHERE clcustomerpolicies.policyID = ? AND tblpolicymembers.Stage = ?",
                                    paramsToFill);
                            while (r1.NextRow()) {
                                mapClause.Put("id", r1.GetString("id"));
                                // Reading, updating, then reading again in this order is what lets
                                // the audit compare the record's state before and after this one
                                // update.
                                dbutils._createmapofrecord(_cspolicymemberstable, BA.ObjectToLongNumber(mapClause.Get("id")),
                                        _ccrecbeforeedit);
                                dbutils._updaterecord2(_cspolicymemberstable, trimMap, mapClause);
                                dbutils._createmapofrecord(_cspolicymemberstable, BA.ObjectToLongNumber(mapClause.Get("id")),
                                        _ccrecafteredit);
                                functions._auditchangerecord(_ccrecbeforeedit, _ccrecafteredit, _cspolicymemberstable,
                                        _customerpolicyid);
                            }
                        } else {
                            // Non-first record of a split policy: only this member's own row is
                            // changed.
                            dbutils._createmapofrecord(_cspolicymemberstable, BA.ObjectToLongNumber(mapClause.Get("id")),
                                    _ccrecbeforeedit);
                            dbutils._updaterecord2(_cspolicymemberstable, trimMap, mapClause);
                            dbutils._createmapofrecord(_cspolicymemberstable, BA.ObjectToLongNumber(mapClause.Get("id")),
                                    _ccrecafteredit);
                            functions._auditchangerecord(_ccrecbeforeedit, _ccrecafteredit, _cspolicymemberstable,
                                    _customerpolicyid);
                        }
                    } else {
                        // Not a split policy: same before-update-after-audit sequence on the
                        // single row.
                        dbutils._createmapofrecord(_cspolicymemberstable, BA.ObjectToLongNumber(mapClause.Get("id")),
                                _ccrecbeforeedit);
                        dbutils._updaterecord2(_cspolicymemberstable, trimMap, mapClause);
                        dbutils._createmapofrecord(_cspolicymemberstable, BA.ObjectToLongNumber(mapClause.Get("id")),
                                _ccrecafteredit);
                        functions._auditchangerecord(_ccrecbeforeedit, _ccrecafteredit, _cspolicymemberstable,
                                _customerpolicyid);
                    }
                }
                // Stages 150 to 156 all share one branch that rewrites the main sub-policy's type
                // and pricing fields.
                switch (BA.switchObjectToInt(_stage, BA.NumberToString(150), BA.NumberToString(151),
                        BA.NumberToString(152), BA.NumberToString(153), BA.NumberToString(154), BA.NumberToString(155),
                        BA.NumberToString(156))) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        {
                            Map subUpdateMap = new Map();
                            subUpdateMap.Initialize();
                            subUpdateMap.Put("policyID", _csselectpolicyid);
                            // aFee is tblversion.AdminFee when the policy type's AdminFee flag is
                            // 'Yes', otherwise 0; if no row matches, the sub-policy is left
                            // untouched.
                            SQL.ResultSetWrapper rs = main._sqdb.ExecQuery("SELECT *,  IF(cltypesofpolicies.AdminFee='Yes',tblversion.AdminFee,0)as 'aFee' FROM tblversion, clpolicytypes INNER JOIN cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code WHERE clpolicytypes.id = "
                                    + BA.NumberToString(_csselectpolicyid));
                            if (rs.NextRow()) {
                                subUpdateMap.Put("PolicyType", rs.GetString("PolicyType"));
                                subUpdateMap.Put("MinAge", rs.GetString("MinAge"));
                                subUpdateMap.Put("MaxAge", rs.GetString("MaxAge"));
                                subUpdateMap.Put("TCover", rs.GetString("TCover"));
                                subUpdateMap.Put("PreUnderwriter", rs.GetString("PreUnderwriter"));
                                subUpdateMap.Put("PreAdministrator", rs.GetString("PreAdministrator"));
                                subUpdateMap.Put("PreParlour", rs.GetString("PreParlour"));
                                subUpdateMap.Put("AdminFee", rs.GetString("aFee"));
                                Map subMapClause = new Map();
                                subMapClause.Initialize();
                                List paramsToFill = new List();
                                paramsToFill.Initialize();
                                // Four parameters fill the four placeholders in order: the sales
                                // id for MasterPolicyID, the stage for both Stage and
                                // LinktoMember, and "Main" for MainProduct.
                                paramsToFill.Add(_policysalesid);
                                paramsToFill.Add(_stage);
                                paramsToFill.Add(_stage);
                                paramsToFill.Add("Main");
                                // The single result is parsed as a double then truncated to long;
                                // a result that is not a number throws, which the catch below
                                // logs.
                                _subpolicyid = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult2("SELECT tblpolicysub.id FROM tblpolicysub WHERE tblpolicysub.MasterPolicyID = ? AND tblpolicysub.Stage = ? AND tblpolicysub.LinktoMember = ? and MainProduct like ?",
                                        paramsToFill));
                                subMapClause.Put("id", _subpolicyid);
                                Map subTrimMap = functions._trimmapofnulls(subUpdateMap);
                                // Same capture-update-capture-audit sequence as for members,
                                // applied to the tblpolicysub row with id _subpolicyid.
                                if (subTrimMap.getSize() > 0) {
                                    dbutils._createmapofrecord("tblpolicysub", BA.ObjectToLongNumber(subMapClause.Get("id")),
                                            _ccrecbeforeedit);
                                    dbutils._updaterecord2("tblpolicysub", subTrimMap, subMapClause);
                                    dbutils._createmapofrecord("tblpolicysub", BA.ObjectToLongNumber(subMapClause.Get("id")),
                                            _ccrecafteredit);
                                    functions._auditchangerecord(_ccrecbeforeedit, _ccrecafteredit, _cssubpoliciestable,
                                            _customerpolicyid);
                                    // People covered are recalculated only after the sub-policy
                                    // row was actually updated.
                                    _updatepeoplecovered(_subpolicyid);
                                }
                            }
                            break;
                        }
                    default:
                        break;
                }
            } catch (Exception e) {
                this.ba.setLastException(e);
                Common.LogImpl("3211550392", BA.ObjectToString(Common.LastException(this.ba)), 0);
            }
            // True is returned once validation passed, even when a write above threw and was
            // caught.
            return true;
        }
        // Clears the age that was written at the start, because nothing else was saved.
        if (_csprimaryage > 0L) {
            String resetAgeSql = "update tblpolicymembers set Age=0 where MasterPolicyID=" + BA.NumberToString(_policysalesid)
                    + " and stage=" + _stage;
            main._sqdb.ExecNonQuery(resetAgeSql);
        }
        frmdialog dlg = new frmdialog();
        // The dialog body is the message returned by _validatepolicyallmembers.
        dlg._initialize(this.ba, main._mainform, "Error-Nothing saved!", valid, "");
        dlg._show();
        return false;
    }

    /**
     * Creates the policy document through _policysysdocumentcreate and returns an empty string.
     */
    public String _btnpreview_action() throws Exception {
        _policysysdocumentcreate();
        return "";
    }
/*
 * Backs a form for amending an existing policy sale. The save handler validates the form and
 * collects the changed values into two maps: one for the policy sales record and one for the
 * customer-policy link. It strips the null entries, then writes tblpoliciessales,
 * clcustomerpolicies and the member and sub tables, keyed on MasterPolicyID. Each sales and
 * customer-policy update is wrapped in before and after snapshots for auditing. When the group
 * product is split and this is the first record of the combined set, the change reaches every
 * policy in the same customer, product and application batch. The lookup methods open a picker,
 * return the chosen id or 0, and set the combined-policy fields that the save path reads.
 */
public String  _btnsave_click() throws Exception{
String _result = "";
anywheresoftware.b4a.objects.collections.Map _mp = null;
anywheresoftware.b4a.objects.collections.Map _mpcust = null;
anywheresoftware.b4a.objects.collections.List _psql = null;
anywheresoftware.b4a.objects.collections.Map _cfmp = null;
anywheresoftware.b4a.objects.collections.Map _cfcmp = null;
anywheresoftware.b4a.objects.collections.Map _cfmpwhere = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
b4ja.example.frmdialog _frmdialog = null;
// Any result other than exactly "Good" is taken as an error message and shown in the dialog, and
// nothing is written.
_result = _validatemainpolicy();
if ((_result).equals("Good")) { 
try {
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
_mpcust = new anywheresoftware.b4a.objects.collections.Map();
_mpcust.Initialize();
// The tag keeps the value the field was opened with, so the payment lookup and its two keys appear
// only when the text was changed.
if (_paymentmethod.getText().equals(BA.ObjectToString(_paymentmethod.getTag())) == false) { 
_psql = new anywheresoftware.b4a.objects.collections.List();
_psql.Initialize();
_psql.Add((Object)(_paymentmethod.getText()));
try {
// Code is matched with like. If no row comes back or the result is not numeric, the parse throws
// and the catch logs it. Both payment keys are then left out while the rest of the save goes on.
_paymentmethodid = (long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clfuneralpolicyadminprofiles where Code like ?",_psql)));
_mp.Put((Object)("PaymentMethodID"),(Object)(_paymentmethodid));
_mp.Put((Object)("PaymentMethod"),(Object)(_paymentmethod.getText()));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3211746833",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
_mp.Put((Object)("premiumautoincrease"),(Object)(_functions._checkcombochangesnostore(_premiumautoincrease)));
_mp.Put((Object)("waitingperiodwaived"),(Object)(_functions._checkcombochangesnostore(_waitingperiodwaived)));
_mp.Put((Object)("Description"),(Object)(_description.getText()));
_mp.Put((Object)("MainPolicyID"),(Object)(_csmainpolicyid));
_mp.Put((Object)("AgeG"),(Object)(_csageg));
_mp.Put((Object)("InceptionDate"),(Object)(_functions._checktextchanges(_inceptiondate)));
_mp.Put((Object)("EffectiveDate"),(Object)(_functions._checktextchanges(_effectivedate)));
_mp.Put((Object)("F_Date"),(Object)(_functions._gettodaysdate()));
_cfmp = new anywheresoftware.b4a.objects.collections.Map();
// The trimmed copy, not _mp, is what gets written, so a key whose helper returned null is never
// sent to the update.
_cfmp = _functions._trimmapofnulls(_mp);
// These dates and application fields go to clcustomerpolicies, matched by policyID, separately
// from the sales-record map.
_mpcust.Put((Object)("InceptionDate"),(Object)(_functions._checktextchanges(_inceptiondate)));
_mpcust.Put((Object)("EffectiveDate"),(Object)(_functions._checktextchanges(_effectivedate)));
_mpcust.Put((Object)("ApplicationDocNumber"),(Object)(_functions._checktextchanges(_applicationdocnumber)));
_mpcust.Put((Object)("applicationSignedDate"),(Object)(_functions._checktextchanges(_applicationsigneddate)));
_cfcmp = new anywheresoftware.b4a.objects.collections.Map();
_cfcmp = _functions._trimmapofnulls(_mpcust);
_cfmpwhere = new anywheresoftware.b4a.objects.collections.Map();
_cfmpwhere.Initialize();
// When nothing is left to write to the sales record, the whole write block is skipped, even if the
// customer-policy map has entries.
if (_cfmp.getSize()>0) { 
if ((_combinedpolicyissplit).equals("Yes")) { 
// Example: with first record 5 and this record 5 the batch is updated. With this record 7, the
// else branch updates only this policy.
if (_combinedpolicyfirstrec==_combinedpolicythisrec) { 
// Split combined policy: apply the change to every policy of the same application batch
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_psql = new anywheresoftware.b4a.objects.collections.List();
_psql.Initialize();
_psql.Add((Object)(_policysalesid));
// The self-join returns the sales id of every policy that shares customerID, groupProductID and
// PolicyApplicationBatchId with the policy whose policyID is _policysalesid, including that policy
// itself.
_rs = _main._sqdb.ExecQuery2("SELECT tblpoliciessales_1.id FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID AND clcustomerpolicies.PolicyApplicationBatchId = clcustomerpolicies_1.PolicyApplicationBatchId INNER JOIN tblpoliciessales tblpoliciessales_1 ON clcustomerpolicies_1.policyID = tblpoliciessales_1.id WHERE clcustomerpolicies.policyID = ?",_psql);
while (_rs.NextRow()) {
_cfmpwhere.Put((Object)("id"),(Object)(_rs.GetString("id")));
// The snapshot, update and snapshot run for each batch row in turn, so the audit compares one row
// at a time.
_dbutils._createmapofrecord(_cspoliciessalestable,BA.ObjectToLongNumber(_cfmpwhere.Get((Object)("id"))),_ccrecbeforeedit);
_dbutils._updaterecord2("tblpoliciessales",_cfmp,_cfmpwhere);
_dbutils._createmapofrecord(_cspoliciessalestable,BA.ObjectToLongNumber(_cfmpwhere.Get((Object)("id"))),_ccrecafteredit);
_functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_cspoliciessalestable,_customerpolicyid);
 }
;
// The same batch query runs again because the previous loop consumed its result set; this pass
// writes the customer-policy rows without audit snapshots.
_psql = new anywheresoftware.b4a.objects.collections.List();
_psql.Initialize();
_psql.Add((Object)(_policysalesid));
_rs = _main._sqdb.ExecQuery2("SELECT tblpoliciessales_1.id FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID AND clcustomerpolicies.PolicyApplicationBatchId = clcustomerpolicies_1.PolicyApplicationBatchId INNER JOIN tblpoliciessales tblpoliciessales_1 ON clcustomerpolicies_1.policyID = tblpoliciessales_1.id WHERE clcustomerpolicies.policyID = ?",_psql);
while (_rs.NextRow()) {
if (_cfcmp.getSize()>0) { 
_cfmpwhere.Clear();
_cfmpwhere.Put((Object)("policyID"),(Object)(_rs.GetString("id")));
_cfmp.Remove((Object)("F_Date"));
_dbutils._updaterecord2("clcustomerpolicies",_cfcmp,_cfmpwhere);
 };
 }
;
_psql = new anywheresoftware.b4a.objects.collections.List();
_psql.Initialize();
_psql.Add((Object)(_policysalesid));
// Third pass over the batch, for the member and sub tables that point to each sales id through
// MasterPolicyID.
_rs = _main._sqdb.ExecQuery2("SELECT tblpoliciessales_1.id FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID AND clcustomerpolicies.PolicyApplicationBatchId = clcustomerpolicies_1.PolicyApplicationBatchId INNER JOIN tblpoliciessales tblpoliciessales_1 ON clcustomerpolicies_1.policyID = tblpoliciessales_1.id WHERE clcustomerpolicies.policyID = ?",_psql);
while (_rs.NextRow()) {
_cfmpwhere.Clear();
_cfmpwhere.Put((Object)("MasterPolicyID"),(Object)(_rs.GetString("id")));
try {
// The payment keys belong only to the sales record and are removed before member and sub rows are
// written; after the first row they are already gone.
_cfmp.Remove((Object)("PaymentMethod"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3211746935",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
_cfmp.Remove((Object)("PaymentMethodID"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3211746940",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// If the removals leave the map empty, the member and sub updates are skipped for this row.
if (_cfmp.getSize()>0) { 
_dbutils._updaterecord2("tblpolicymembers",_cfmp,_cfmpwhere);
_dbutils._updaterecord2("tblpolicysub",_cfmp,_cfmpwhere);
 };
 }
;
 }else {
// Single-policy path: update and audit the sales row by id, then the customer-policy row, then the
// member and sub rows.
_cfmpwhere.Put((Object)("id"),(Object)(_policysalesid));
_dbutils._createmapofrecord(_cspoliciessalestable,_policysalesid,_ccrecbeforeedit);
_dbutils._updaterecord2("tblpoliciessales",_cfmp,_cfmpwhere);
_dbutils._createmapofrecord(_cspoliciessalestable,_policysalesid,_ccrecafteredit);
_functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_cspoliciessalestable,_customerpolicyid);
if (_cfcmp.getSize()>0) { 
_cfmpwhere.Clear();
_cfmpwhere.Put((Object)("policyID"),(Object)(_policysalesid));
// The snapshot reads by _customerpolicyid while the update matches policyID = _policysalesid, so
// the audit reflects the change only when both identify the same row.
_dbutils._createmapofrecord("clcustomerpolicies",_customerpolicyid,_ccrecbeforeedit);
_dbutils._updaterecord2("clcustomerpolicies",_cfcmp,_cfmpwhere);
_dbutils._createmapofrecord("clcustomerpolicies",_customerpolicyid,_ccrecafteredit);
_functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,"clcustomerpolicies",_customerpolicyid);
 };
// Reset so the where map holds only MasterPolicyID for the member and sub updates.
_cfmpwhere.Clear();
_cfmpwhere.Put((Object)("MasterPolicyID"),(Object)(_policysalesid));
try {
_cfmp.Remove((Object)("PaymentMethod"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3211746968",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
_cfmp.Remove((Object)("PaymentMethodID"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3211746973",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
if (_cfmp.getSize()>0) { 
_dbutils._updaterecord2("tblpolicymembers",_cfmp,_cfmpwhere);
_dbutils._updaterecord2("tblpolicysub",_cfmp,_cfmpwhere);
 };
 };
 }else {
// Non-split groups and single policies follow the same sequence as the single-policy path above.
_cfmpwhere.Put((Object)("id"),(Object)(_policysalesid));
_dbutils._createmapofrecord(_cspoliciessalestable,_policysalesid,_ccrecbeforeedit);
_dbutils._updaterecord2("tblpoliciessales",_cfmp,_cfmpwhere);
_dbutils._createmapofrecord(_cspoliciessalestable,_policysalesid,_ccrecafteredit);
_functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_cspoliciessalestable,_customerpolicyid);
if (_cfcmp.getSize()>0) { 
_cfmpwhere.Clear();
_cfmpwhere.Put((Object)("policyID"),(Object)(_policysalesid));
_dbutils._createmapofrecord("clcustomerpolicies",_customerpolicyid,_ccrecbeforeedit);
_dbutils._updaterecord2("clcustomerpolicies",_cfcmp,_cfmpwhere);
_dbutils._createmapofrecord("clcustomerpolicies",_customerpolicyid,_ccrecafteredit);
_functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,"clcustomerpolicies",_customerpolicyid);
 };
_cfmpwhere.Clear();
_cfmpwhere.Put((Object)("MasterPolicyID"),(Object)(_policysalesid));
try {
_cfmp.Remove((Object)("PaymentMethod"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3211747001",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
_cfmp.Remove((Object)("PaymentMethodID"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3211747006",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
if (_cfmp.getSize()>0) { 
_dbutils._updaterecord2("tblpolicymembers",_cfmp,_cfmpwhere);
_dbutils._updaterecord2("tblpolicysub",_cfmp,_cfmpwhere);
 };
 };
if ((_combinedpolicyissplit).equals("Yes")) { 
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3211747039",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }else {
_frmdialog = new b4ja.example.frmdialog();
// The validation result text becomes the dialog message.
_frmdialog._initialize(ba,_frm,"Error-Nothing saved!",_result,"");
_frmdialog._show();
 };
return "";
}
public String  _btnsavemembers_action() throws Exception{
// The refresh steps run only when saving the members reports success; otherwise the panel stays
// open.
if (_btnonlysavemembers_action()==__c.True) { 
_pnlmemberdetails.setVisible(__c.False);
// The beneficiaries, members and policy lists are repopulated before the premium is recalculated
// and a fresh member entry is started.
_poplinestblbenificiaries();
_poplinestblpolicymembers();
_poplinestblpolicy();
_updatepremium();
_addnewmember();
 };
return "";
}
/**
 * Shows a picker of policy types and returns the chosen id, or 0 when nothing usable was picked.
 */
public long  _choosepolicytype(String _policytype) throws Exception{
anywheresoftware.b4a.objects.collections.List _clmn = null;
anywheresoftware.b4a.objects.collections.List _wd = null;
b4ja.example.frmlookup _frmlookup = null;
long _pid = 0L;
// Only the exact text "Combined Policy" takes case 0; every other type goes to default.
switch (BA.switchObjectToInt(_policytype,"Combined Policy")) {
case 0: {
_frmlookup = new b4ja.example.frmlookup();
_clmn = new anywheresoftware.b4a.objects.collections.List();
_clmn.Initialize();
_clmn.Add((Object)("id"));
_clmn.Add((Object)("Description"));
_wd = new anywheresoftware.b4a.objects.collections.List();
_wd.Initialize();
// The id column width of 0 keeps it out of sight while Description gets 250.
_wd.Add((Object)(0));
_wd.Add((Object)(250));
_frmlookup._initialize(ba,_main._mainform,"Combined Policies","select id,Description from clpolicytypesgroupproducts ",_clmn,"Description",1L,0L,"",false,_wd,"non",false);
try {
// The picker returns the chosen value as text; a cancel or non-numeric value makes the parse
// throw, giving 0.
_pid = (long) (Double.parseDouble(_frmlookup._show()));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_pid = 0L;
 };
// On 0 the combined-policy fields are left untouched.
if (_pid!=0L) { 
_combinedpolicygroupproductid = _pid;
// A null SplitPolicy becomes "No", so the save path compares only against "Yes".
_combinedpolicyissplit = _functions._checknull(_main._sqdb.ExecQuerySingleResult("select SplitPolicy from clpolicytypesgroupproducts where id="+BA.NumberToString(_pid)),"No");
try {
// The stage count becomes the step total; if the query fails, the total falls back to 1 and the
// error is logged.
_combinedpolicytotalsteps = (long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select count(id) from clpolicytypesgroupproductsstages where mainid="+BA.NumberToString(_combinedpolicygroupproductid))));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_combinedpolicytotalsteps = 1L;
anywheresoftware.b4a.keywords.Common.LogImpl("3208928796",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return _pid;
 };
return 0L;
 }
default: {
// A non-combined type always has one step, and this is set before the picker opens, so it holds
// even when the user cancels.
_combinedpolicytotalsteps = 1L;
_frmlookup = new b4ja.example.frmlookup();
_clmn = new anywheresoftware.b4a.objects.collections.List();
_clmn.Initialize();
_clmn.Add((Object)("id"));
_clmn.Add((Object)("Description"));
_wd = new anywheresoftware.b4a.objects.collections.List();
_wd.Initialize();
_wd.Add((Object)(0));
_wd.Add((Object)(250));
// Single quotes in the type are doubled so the SQL literal stays intact, for example Life's
// becomes Life''s.
_frmlookup._initialize(ba,_main._mainform,"Policies","select id,Description from clpolicytypes where PolicyType like '"+String.valueOf(_policytype).replace("'","''")+"'",_clmn,"Description",1L,0L,"",false,_wd,"non",false);
try {
_pid = (long) (Double.parseDouble(_frmlookup._show()));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_pid = 0L;
 };
if (_pid!=0L) { 
return _pid;
 };
return 0L;
 }
}
}
/**
 * Lists only the policy types linked as options to the stage whose mainid is _csmainid and returns
 * the chosen id or 0; unlike choosepolicytype it sets no fields.
 */
public long  _choosepolicytypeforcombos(String _csmainid) throws Exception{
anywheresoftware.b4a.objects.collections.List _clmn = null;
anywheresoftware.b4a.objects.collections.List _wd = null;
b4ja.example.frmlookup _frmlookup = null;
long _pid = 0L;
_frmlookup = new b4ja.example.frmlookup();
_clmn = new anywheresoftware.b4a.objects.collections.List();
_clmn.Initialize();
_clmn.Add((Object)("id"));
_clmn.Add((Object)("Description"));
_wd = new anywheresoftware.b4a.objects.collections.List();
_wd.Initialize();
_wd.Add((Object)(0));
_wd.Add((Object)(250));
// _csmainid is placed into the query as it stands, so it must be numeric text for the where clause
// to parse.
_frmlookup._initialize(ba,_main._mainform,"Policies","SELECT clpolicytypes.id, clpolicytypes.Description FROM clpolicytypesgroupproductsstagesopions INNER JOIN clpolicytypes ON clpolicytypesgroupproductsstagesopions.policyId = clpolicytypes.id WHERE clpolicytypesgroupproductsstagesopions.mainid = "+_csmainid,_clmn,"Description",1L,0L,"",false,_wd,"non",false);
try {
_pid = (long) (Double.parseDouble(_frmlookup._show()));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_pid = 0L;
 };
// A cancelled or non-numeric pick has already become 0 in the catch, so both paths return 0 in
// that case.
if (_pid!=0L) { 
return _pid;
 };
return 0L;
}
/*
 * Creates a policy member record for the amendment wizard and, for some stages, a matching
 * sub-policy row in the database. The public fields hold the wizard's state: the stage code,
 * master policy id, inception date, customer result set and combined-policy step count.
 * _createmember reads all of them, so callers must set them before calling it. It maps the stage
 * code to a relation label, builds a member map, inserts it into the members table, then for stage
 * 1 or 150–156 inserts a sub-policy row with INSERT … SELECT. Failures are logged and not
 * rethrown, so callers never see an exception.
 */


/**
 * Form controls and wizard state are public fields that start as null; _class_globals must run
 * before any other method because it creates every map, wrapper and result set used here.
 */
/**
 * Resets every field to its starting value and creates fresh wrappers, maps and result-set
 * objects, replacing any state left over from earlier use.
 */
public String  _class_globals() throws Exception{
_salesrepid = 0L;
_incepdate = "";
_effectdate = "";
_gtblpolicymembersrowindex = 0;
_gtblpolicymemberscolindex = 0;
_gtblpolicyrowindex = 0;
_gtblpolicycolindex = 0;
_gdocrowindex = 0;
_gdoccolindex = 0;
_gdoccell = new Object();
_ccrecbeforeedit = new Map();
_ccrecafteredit = new Map();
_csmasterid = 0L;
// The current stage starts as the string "1", matching the way stage codes are compared elsewhere
// as text.
_cscurstage = BA.NumberToString(1);
_csscustomerid = 0L;
_cscustrec = new SQL.ResultSetWrapper();
_csmainmembermaried = __c.False;
_agecalcrefdate = "";
_cspayingmemberidnumber = "";
_paymentmethodid = 0L;
_combinedpolicystepid = 0L;
_combinedpolicygroupproductid = 0L;
_combinedpolicyfirstrec = 0L;
_combinedpolicythisrec = 0L;
_combinedpolicyissplit = "No";
_combinedpolicytotalsteps = 0L;
_totalpremium = 0;
_groupproducpremium = 0;
_policyapplicationbatchid = "";
_fx = new anywheresoftware.b4j.objects.JFX();
_eventname = "";
_callback = new Object();
_frm = new anywheresoftware.b4j.objects.Form();
_currentfocus = "";
// Table names used when inserting rows; _createmember inserts the member map into the members
// table named here.
_cspoliciessalestable = "tblpoliciessales";
_cspolicymemberstable = "tblpolicymembers";
_cssubpoliciestable = "tblpolicysub";
_policycovertype = "";
_ctrlhooked = __c.False;
_customerpolicyid = 0L;
_policysalesid = 0L;
_subpolicyid = 0L;
_applicationdocnumber = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_applicationsigneddate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_csid = "";
_csprimaryage = 0L;
_csmainpolicyid = 0L;
_csageg = "";
_csselectpolicyid = 0L;
_csselectedpolicymasterpolicy = 0L;
_stage = "";
_customerid = 0L;
_inceptiondate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_salesrep = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_paymentmethod = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btninceptiindate = new anywheresoftware.b4j.objects.ButtonWrapper();
_waitingperiodwaived = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_premiumautoincrease = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_reference = new anywheresoftware.b4j.objects.LabelWrapper();
_f_date = new anywheresoftware.b4j.objects.LabelWrapper();
_totpremium = new anywheresoftware.b4j.objects.LabelWrapper();
_description = new anywheresoftware.b4j.objects.LabelWrapper();
_premium = new anywheresoftware.b4j.objects.LabelWrapper();
_tblpolicymembers = new anywheresoftware.b4j.objects.TableViewWrapper();
_tblbenificiaries = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_formtitle = new anywheresoftware.b4j.objects.LabelWrapper();
_tbldocs = new anywheresoftware.b4j.objects.TableViewWrapper();
_lblmaritalstatusandcover = new anywheresoftware.b4j.objects.LabelWrapper();
_title = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_fullnames = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_surname = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_idnumber = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_dateofbirth = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_btndatedateofbirth = new anywheresoftware.b4j.objects.ButtonWrapper();
_maritalstatus = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_gender = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_cellnumber = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_ckstudent = new anywheresoftware.b4j.objects.CheckboxWrapper();
_chkdisabled = new anywheresoftware.b4j.objects.CheckboxWrapper();
_lblbank = new anywheresoftware.b4j.objects.LabelWrapper();
_lblbranch = new anywheresoftware.b4j.objects.LabelWrapper();
_lblaccount = new anywheresoftware.b4j.objects.LabelWrapper();
_lblrelation = new anywheresoftware.b4j.objects.LabelWrapper();
_bank = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_branch = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_bankaccount = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_relationtomainmember = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_btndomandate = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnclose = new anywheresoftware.b4j.objects.ButtonWrapper();
_effectivedate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_label1 = new anywheresoftware.b4j.objects.LabelWrapper();
_btnsavemembers = new anywheresoftware.b4j.objects.ButtonWrapper();
_pnlmemberdetails = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_policytype = new anywheresoftware.b4j.objects.LabelWrapper();
_cover = new anywheresoftware.b4j.objects.LabelWrapper();
_btnadddocs = new anywheresoftware.b4j.objects.ButtonWrapper();
_age = new anywheresoftware.b4j.objects.LabelWrapper();
_tblpolicy = new anywheresoftware.b4j.objects.TableViewWrapper();
_btnaddproductmain = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnaddproductmember = new anywheresoftware.b4j.objects.ButtonWrapper();
_tblpolicysubcovers = new anywheresoftware.b4j.objects.TableViewWrapper();
_agentdescription = new anywheresoftware.b4j.objects.LabelWrapper();
_btnclearmember = new anywheresoftware.b4j.objects.ButtonWrapper();
return "";
}
/**
 * Returns an empty string in every case; its real output is database rows. The member row is
 * inserted first, and the stage-1 sub-policy insert depends on it because that query selects from
 * tblpolicymembers.
 */
public String  _createmember(String _subpolicyid) throws Exception{
String _relationtomember = "";
Map _polmem = null;
List _data = null;
try {
// If _stage matches none of the listed codes, no case runs and the member is saved with an empty
// PolicyRelation.
_relationtomember = "";
_polmem = new Map();
_polmem.Initialize();
// Case indexes follow the argument order: "1" is 0 (main member), "30" is 1 (spouse), "31"–"38"
// are 2–9, "140"–"142" are 10–12, "150"–"156" are 13–19 and "70"–"88" are 20–38.
switch (BA.switchObjectToInt(_stage,BA.NumberToString(1),BA.NumberToString(30),BA.NumberToString(31),BA.NumberToString(32),BA.NumberToString(33),BA.NumberToString(34),BA.NumberToString(35),BA.NumberToString(36),BA.NumberToString(37),BA.NumberToString(38),BA.NumberToString(140),BA.NumberToString(141),BA.NumberToString(142),BA.NumberToString(150),BA.NumberToString(151),BA.NumberToString(152),BA.NumberToString(153),BA.NumberToString(154),BA.NumberToString(155),BA.NumberToString(156),BA.NumberToString(70),BA.NumberToString(71),BA.NumberToString(72),BA.NumberToString(73),BA.NumberToString(74),BA.NumberToString(75),BA.NumberToString(76),BA.NumberToString(77),BA.NumberToString(78),BA.NumberToString(79),BA.NumberToString(80),BA.NumberToString(81),BA.NumberToString(82),BA.NumberToString(83),BA.NumberToString(84),BA.NumberToString(85),BA.NumberToString(86),BA.NumberToString(87),BA.NumberToString(88))) {
case 0: {
_relationtomember = "Main Member";
// ID parsing has its own handler, so a bad ID number is logged and the member is still saved with
// the surname, names and phone copied below.
try {
// An ID of 5 characters or fewer sets no date of birth, gender or title; an ID of exactly 6
// characters sets the date of birth but skips gender.
if (_cscustrec.GetString("IDNumber").length()>5) { 
_polmem.Put((Object)("DateOfBirth"),(Object)(_functions._calcdob(_cscustrec.GetString("IDNumber"))));
if (_cscustrec.GetString("IDNumber").length()>6) { 
jstringfunctions _jstringfunctions = new jstringfunctions();
_jstringfunctions._initialize(ba);
// the 7th digit of the ID number is 0-4 for women, 5-9 for men
switch (BA.switchObjectToInt(_jstringfunctions._mid(_cscustrec.GetString("IDNumber"),7,(int) (1)),"1","2","3","4","0")) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
_polmem.Put((Object)("Gender"),(Object)("Female"));
_polmem.Put((Object)("Title"),(Object)("Ms"));
 break;
// Every other character falls here and is recorded as male, including a non-digit.
default:
_polmem.Put((Object)("Gender"),(Object)("Male"));
_polmem.Put((Object)("Title"),(Object)("Mr"));
 break;
}
;
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3209256473",BA.ObjectToString(__c.LastException(ba)),0);
 };
// These four values are copied for the main member even when the ID handling above failed.
_polmem.Put((Object)("Surname"),(Object)(_cscustrec.GetString("Surname")));
_polmem.Put((Object)("FullNames"),(Object)(_cscustrec.GetString("FirstName")));
_polmem.Put((Object)("CellNumber"),(Object)(_cscustrec.GetString("Phone1")));
_polmem.Put((Object)("IDNumber"),(Object)(_cscustrec.GetString("IDNumber")));
 break; }
// Members other than the main member get no personal details here; their map holds only the common
// keys added after the switch.
case 1: {
_relationtomember = "Spouse";
 break; }
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: 
case 8: 
case 9: {
_relationtomember = "Dependant";
 break; }
case 10: 
case 11: 
case 12: {
_relationtomember = "Beneficiary";
 break; }
case 13: 
case 14: 
case 15: 
case 16: 
case 17: 
case 18: 
case 19: {
_relationtomember = "Additional";
 break; }
case 20: 
case 21: 
case 22: 
case 23: 
case 24: 
case 25: 
case 26: 
case 27: 
case 28: 
case 29: 
case 30: 
case 31: 
case 32: 
case 33: 
case 34: 
case 35: 
case 36: 
case 37: 
case 38: {
_relationtomember = "Extended";
 break; }
}
;
// These keys are added for every stage; _incepdate is stored as it stands, with no check that it
// is set.
_polmem.Put((Object)("InceptionDate"),(Object)(_incepdate));
_polmem.Put((Object)("Stage"),(Object)(_stage));
_polmem.Put((Object)("MasterPolicyID"),(Object)(_policysalesid));
// This is the String parameter, not the long field of the same name.
_polmem.Put((Object)("policiessubID"),(Object)(_subpolicyid));
_polmem.Put((Object)("PolicyRelation"),(Object)(_relationtomember));
_dbutils._insertsingle(_cspolicymemberstable,_polmem,__c.False);
// Only stage "1" (case 0) and stages "150"–"156" (cases 1–7) create a sub-policy row; every other
// stage stops after the member insert.
switch (BA.switchObjectToInt(_stage,BA.NumberToString(1),BA.NumberToString(150),BA.NumberToString(151),BA.NumberToString(152),BA.NumberToString(153),BA.NumberToString(154),BA.NumberToString(155),BA.NumberToString(156))) {
case 0: {
_data = new List();
_data.Initialize();
// With one step, the price comes from the policy type's PreParlour. With, say, a group premium of
// 300 and 3 steps, each step's row is priced at 100.
if (_combinedpolicytotalsteps==1) { 
List _args = new List();
_args.Initialize();
_args.Add((Object)(_subpolicyid));
// The parameter value is bound as the policy type id whose PreParlour becomes the premium.
_data.Add((Object)(_main._sqdb.ExecQuerySingleResult2("select PreParlour from  clpolicytypes where id=?",_args)));
 }else {
// the group product premium is spread over the steps of the combined policy
_data.Add((Object)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select PremiumParlor from  clpolicytypesgroupproducts where id="+BA.NumberToString(_combinedpolicygroupproductid)))/(double)_combinedpolicytotalsteps));
 };
// The list order matches the placeholders: premium for PreParlour, then the policy type id, master
// policy id and member stage 1 in the WHERE clause.
_data.Add((Object)(_subpolicyid));
_data.Add((Object)(_policysalesid));
_data.Add((Object)(1));
try {
// One sub-policy row is inserted per joined member row, with Stage fixed at 2 and LinktoMember at
// 1. Several stage-1 members of the same master policy and policy type therefore each produce a
// row.
_main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysub (policyID, MasterPolicyID, PolicyType, MinAge, MaxAge, TCover, PreUnderwriter, PreAdministrator, PreParlour, AgentComOnceOff, AgentComMonthly, InceptionDate, EffectiveDate, Stage, CurrentStatus, AgeG, LinktoMember, Comoption, ComRunTimes, PeopleCovered, MainProduct, AdminFee) SELECT clpolicytypes.id, tblpolicymembers.MasterPolicyID, clpolicytypes.PolicyType, clpolicytypes.MinAge, clpolicytypes.MaxAge, clpolicytypes.TCover, clpolicytypes.PreUnderwriter, clpolicytypes.PreAdministrator, ?, clpolicytypes.AgentComOnceOff, clpolicytypes.AgentComMonthly, tblpolicymembers.InceptionDate, tblpolicymembers.EffectiveDate, 2, tblpolicymembers.CurrentStatus, clpolicytypes.AgeG, 1 AS expr1, clsalesreps.Comoption, 0, 'Everyone', 'Main', IF(cltypesofpolicies.AdminFee='Yes',tblversion.AdminFee,0) FROM tblversion, tblpolicymembers INNER JOIN clpolicytypes ON tblpolicymembers.policiessubID = clpolicytypes.id INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id INNER JOIN cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code WHERE clpolicytypes.id = ? AND tblpolicymembers.MasterPolicyID = ? AND tblpolicymembers.Stage = ?",_data);
// The highest stage-2 id for this master policy is taken as the row just inserted, and its
// people-covered value is updated. If that query yields no number, parseDouble throws and the
// handler below logs it.
_updatepeoplecovered((long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from tblpolicysub where stage=2 and MasterPolicyID="+BA.NumberToString(_policysalesid)))));
 } 
       catch (Exception e) {
			ba.setLastException(e);
// A failed insert or update is only logged, so the member row already saved stays in place without
// its sub-policy row.
__c.LogImpl("3209256570",BA.ObjectToString(__c.LastException(ba)),0);
 };
 break; }
case 1: 
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: {
_data = new List();
_data.Initialize();
// The order matches the placeholders: sales row id first, then the stage code matched against
// clpolicystages.StageID.
_data.Add((Object)(_policysalesid));
_data.Add((Object)(_stage));
try {
// Writes a row with policyID 0, taking the dates from the sales row and PeopleCovered from the
// stage's PolicyRelationship. Because clpolicystages is cross-joined, one row is inserted per
// stage record matching _stage, and none if there is no match.
_main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysub (policyID, MasterPolicyID, InceptionDate, EffectiveDate, Stage, LinktoMember, Comoption, ComRunTimes, PeopleCovered,MainProduct) SELECT 0 AS expr2, tblpoliciessales.id, tblpoliciessales.InceptionDate, tblpoliciessales.EffectiveDate, clpolicystages.StageID, clpolicystages.StageID AS expr1, clsalesreps.Comoption, 0, clpolicystages.PolicyRelationship,'Main' FROM clpolicystages, tblpoliciessales INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id WHERE tblpoliciessales.id = ? AND clpolicystages.StageID = ?",_data);
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("3209256598",BA.ObjectToString(__c.LastException(ba)),0);
 };
 break; }
}
;
 } 
       catch (Exception e) {
			// Catches anything the inner handlers do not, including a parse failure in the
			// group-premium query. That failure skips the stage-1 sub-policy insert but keeps the
			// member row already written.
			ba.setLastException(e);
__c.LogImpl("3209256602",BA.ObjectToString(__c.LastException(ba)),0);
 };
// The same empty string is returned whether the inserts succeeded or failed, so callers cannot
// tell the two apart.
return "";
}
/*
 * Builds a new policy sale for a customer and supports the wizard's member-entry form.
 * _createthesale puts together a tblpoliciessales row from the customer record, the payment method
 * profile and the product, inserts it and reads back its id. It then inserts a linked
 * clcustomerpolicies row and walks the product's member counts, setting _stage before each
 * _createmember call. The text-change handlers derive date of birth, age, gender and title from a
 * typed ID number, or age from a typed date, and _filltable copies any result set into a table
 * view. _cscustrec, _csscustomerid, _paymentmethodid and _agecalcrefdate must be set before these
 * run.
 */
    /**
     * Always returns an empty string. The results are the inserted rows and the values left in
     * _incepdate, _effectdate, _policysalesid, _customerpolicyid and _csmainpolicyid. _product and
     * _groupproductid must be numeric, since both are parsed with Double.parseDouble.
     */
    public String _createthesale(String _salesrep, String _groupproductid, String _groupproductstage, String _product) throws Exception {
        List _lst = new List();
        _lst.Initialize();
        // The payment method id is used as the clfuneralpolicyadminprofiles row id for the
        // inception-date lookups.
        _lst.Add(_paymentmethodid);
        Map _map1 = new Map();
        _map1.Initialize();
        try {
            jstringfunctions _jstr = new jstringfunctions();
            _jstr._initialize(ba);
            // day of the month of today's date
            long _today = (long) Double.parseDouble(_jstr._mid(functions._onlydate(functions._gettodaysdate()), 9, 2));
            // The cutoff day picks the inception date column: with DefaultInceptionDateAfter 15,
            // day 10 gives DefaultInceptionDate and day 20 gives DefaultInceptionDateTwo.
            if (Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select DefaultInceptionDateAfter from clfuneralpolicyadminprofiles where id=?", _lst)) > _today) {
                _map1.Put("InceptionDate", functions._returninceptiondate(main._sqdb.ExecQuerySingleResult2("select DefaultInceptionDate from clfuneralpolicyadminprofiles where id=?", _lst)));
            } else {
                _map1.Put("InceptionDate", functions._returninceptiondate(main._sqdb.ExecQuerySingleResult2("select DefaultInceptionDateTwo from clfuneralpolicyadminprofiles where id=?", _lst)));
            }
        } catch (Exception e) {
            ba.setLastException(e);
            // Any failure in the lookups, such as a missing profile row or a non-numeric value,
            // falls back to _returninceptiondate with "1".
            _map1.Put("InceptionDate", functions._returninceptiondate(BA.NumberToString(1)));
        }
        // Kept in a field so the effective date and the clcustomerpolicies row use the same
        // inception date.
        _incepdate = BA.ObjectToString(_map1.Get("InceptionDate"));
        _map1.Put("PaymentMethodID", _paymentmethodid);
        _map1.Put("PaymentMethod", _paymentmethod.getText());
        _map1.Put("ShopId", main._csshopid);
        _map1.Put("userid", main._cssystemuserid);
        _map1.Put("Reference", functions._getnextref("tblpoliciessales", "CF"));
        // DateTime's format is process-wide, and _filltable sets it to dd/MM/yy, so it is set
        // again here before today's date is stored.
        DateTime.setDateFormat("yyyy-MM-dd");
        _map1.Put("F_Date", functions._gettodaysdate());
        _map1.Put("DPeriod", main._cscurrentperiod);
        _map1.Put("CustomerID", _csscustomerid);
        _map1.Put("Surname", _cscustrec.GetString("Surname"));
        _map1.Put("FullNames", _cscustrec.GetString("FirstName"));
        _map1.Put("CustomerName", _cscustrec.GetString("Description"));
        _map1.Put("CellNumber", _cscustrec.GetString("Phone1"));
        _map1.Put("IDNumber", _cscustrec.GetString("IDNumber"));
        try {
            // A 6-character ID gives only a date of birth, while 7 or more characters also give
            // gender and title. Errors are logged and the sale goes on without these fields.
            if (_cscustrec.GetString("IDNumber").length() > 5) {
                _map1.Put("DateOfBirth", functions._calcdob(_cscustrec.GetString("IDNumber")));
                if (_cscustrec.GetString("IDNumber").length() > 6) {
                    jstringfunctions _jstr = new jstringfunctions();
                    _jstr._initialize(ba);
                    // the 7th digit of the ID number gives the gender
                    switch (BA.switchObjectToInt(_jstr._mid(_cscustrec.GetString("IDNumber"), 7, 1), "1", "2", "3", "4", "0")) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        // Digits 1 to 4 and 0 map to Female/Ms. Any other character at that
                        // position, including 5 to 9, maps to Male/Mr.
                        case 4: {
                            _map1.Put("Gender", "Female");
                            _map1.Put("Title", "Ms");
                            break;
                        }
                        default: {
                            _map1.Put("Gender", "Male");
                            _map1.Put("Title", "Mr");
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3209190963", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        _map1.Put("processed", 0);
        _map1.Put("Suspended", 0);
        _map1.Put("Stage", 1);
        _map1.Put("SalesRep", _salesrep);
        List _productargs = new List();
        _productargs.Initialize();
        _productargs.Add(_product);
        SQL.ResultSetWrapper _rs = main._sqdb.ExecQuery2("select * from clpolicytypes where id=?", _productargs);
        _rs.NextRow();
        // The effective date is derived from the inception date and the product's
        // WaitingPeriodMonth. If that fails, the error is logged and _effectdate keeps its earlier
        // value.
        if (functions._checknull(_rs.GetString("waitingperiodwaived"), "No").equals("Yes")) {
            try {
                _map1.Put("EffectiveDate", functions._returneffectivedate(_incepdate, _rs.GetString("WaitingPeriodMonth")));
                _effectdate = BA.ObjectToString(_map1.Get("EffectiveDate"));
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("3209190978", BA.ObjectToString(Common.LastException(ba)), 0);
            }
        } else {
            try {
                _map1.Put("EffectiveDate", functions._returneffectivedate(_incepdate, _rs.GetString("WaitingPeriodMonth")));
                _effectdate = BA.ObjectToString(_map1.Get("EffectiveDate"));
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("3209190986", BA.ObjectToString(Common.LastException(ba)), 0);
            }
        }
        _map1.Put("MainPolicyID", _product);
        // A non-numeric product id throws here, before anything is inserted.
        _csmainpolicyid = (long) Double.parseDouble(_product);
        _map1.Put("Cover", _rs.GetString("TCover"));
        _map1.Put("premiumautoincrease", "No");
        _map1.Put("waitingperiodwaived", "No");
        _map1.Put("PolicyType", _rs.GetString("PolicyType"));
        _map1.Put("Description", _rs.GetString("Product"));
        _map1.Put("PolicyApplicationBatchId", _policyapplicationbatchid);
        Map _map2 = functions._trimmapofnulls(_map1);
        dbutils._insertsingle("tblpoliciessales", _map2, false);
        // The new row's id is taken as the highest unprocessed id for this shop and user. This
        // relies on no other unprocessed insert for that pair landing in between.
        _policysalesid = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) from tblpoliciessales where shopid="
                + BA.NumberToString(main._csshopid) + " and userid=" + BA.NumberToString(main._cssystemuserid) + " and Processed=0"));
        Map _fieldsvaldetail2 = new Map();
        _fieldsvaldetail2.Initialize();
        try {
            _fieldsvaldetail2.Put("InceptionDate", _incepdate);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3209191006", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        _fieldsvaldetail2.Put("PolicyApplicationBatchId", _policyapplicationbatchid);
        _fieldsvaldetail2.Put("EffectiveDate", _effectdate);
        _fieldsvaldetail2.Put("policyID", _policysalesid);
        _fieldsvaldetail2.Put("CustomerID", _csscustomerid);
        _fieldsvaldetail2.Put("CurrentStatus", "In progress");
        DateTime.setDateFormat("yyyy-MM-dd");
        _fieldsvaldetail2.Put("PaymentMethodID", _paymentmethodid);
        _fieldsvaldetail2.Put("PaymentMethod", _paymentmethod.getText());
        _fieldsvaldetail2.Put("RecuringPaymentID", 0);
        _fieldsvaldetail2.Put("SalesRep", _salesrep);
        _fieldsvaldetail2.Put("PolicyActive", "No");
        // Grouped products record the group description and the stage's StageNumber. Otherwise the
        // product's own description is used and both stage fields are zeroed.
        if (Double.parseDouble(_groupproductid) > 0.0) {
            _fieldsvaldetail2.Put("groupProductID", _groupproductid);
            List _groupargs = new List();
            _groupargs.Initialize();
            _groupargs.Add(_groupproductid);
            _fieldsvaldetail2.Put("groupProductDescription",
                    main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clpolicytypesgroupproducts where id=?", _groupargs));
            _fieldsvaldetail2.Put("groupProductstage", _groupproductstage);
            List _stageargs = new List();
            _stageargs.Initialize();
            _stageargs.Add(_groupproductstage);
            _fieldsvaldetail2.Put("groupProductstageDescription",
                    main._sqdb.ExecQuerySingleResult2("SELECT StageNumber FROM clpolicytypesgroupproductsstages where id=?", _stageargs));
        } else {
            _fieldsvaldetail2.Put("groupProductID", 0);
            _fieldsvaldetail2.Put("groupProductDescription",
                    main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clpolicytypes where id=?", _productargs));
            _fieldsvaldetail2.Put("groupProductstage", 0);
            _fieldsvaldetail2.Put("groupProductstageDescription", "");
        }
        _fieldsvaldetail2.Put("SplitPolicy", _combinedpolicyissplit);
        mdinputbox _input = new mdinputbox();
        _input._initialize(ba);
        String _policynumber;
        // When policies are administered here, the policy number comes from the prefix sequence;
        // otherwise the user is asked for it. An empty reply leaves PolicyNumber out of the row.
        if (main._csadministrepolicies) {
            _policynumber = functions._getnextpolref(main._cspolicyprefix);
        } else {
            _policynumber = _input._show("Input", "Please enter the Policy Number given by Underwriter", "");
        }
        if (_policynumber.length() > 0) {
            _fieldsvaldetail2.Put("PolicyNumber", _policynumber);
        }
        Map _fieldsvaldetail3 = functions._trimmapofnulls(_fieldsvaldetail2);
        dbutils._insertsingle("clcustomerpolicies", _fieldsvaldetail3, false);
        // Read back as the customer's highest policy id, on the same assumption as the sales id
        // above.
        _customerpolicyid = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) from clcustomerpolicies where CustomerID="
                + BA.NumberToString(_csscustomerid)));
        _lst.Clear();
        _lst.Add(_product);
        SQL.ResultSetWrapper _rst = main._sqdb.ExecQuery2("SELECT clpolicytypes.*, cltypesofpolicies.TotalSpouce, cltypesofpolicies.TotalBeneficiaries, cltypesofpolicies.TotalDependants, cltypesofpolicies.TotalAdditional, cltypesofpolicies.TotalExtended FROM clpolicytypes INNER JOIN cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code WHERE clpolicytypes.id = ?",
                _lst);
        // No members are created when the product has no matching cltypesofpolicies row.
        if (_rst.NextRow()) {
            // main member, then spouse (30), dependants (31+), additionals (150+), extended (70+) and beneficiaries (140+)
            _stage = BA.NumberToString(1);
            _createmember(_product);
            if (Double.parseDouble(_rst.GetString("TotalSpouce")) > 0.0) {
                _stage = BA.NumberToString(30);
                _createmember(_product);
            }
            if (Double.parseDouble(_rst.GetString("TotalDependants")) > 0.0) {
                int _total = (int) Double.parseDouble(_rst.GetString("TotalDependants"));
                // With TotalDependants 3, the calls run with stages 31, 32 and 33, and counts are
                // truncated to int.
                for (int _i = 1; _i <= _total; _i++) {
                    _stage = BA.NumberToString(_i + 30);
                    _createmember(_product);
                }
            }
            if (Double.parseDouble(_rst.GetString("TotalAdditional")) > 0.0) {
                int _total = (int) Double.parseDouble(_rst.GetString("TotalAdditional"));
                for (int _i = 1; _i <= _total; _i++) {
                    // With TotalAdditional 2, the stages are 150 and 151, which are above the 149
                    // threshold checked in _dateofbirth_textchanged.
                    _stage = BA.NumberToString(_i + 149);
                    _createmember(_product);
                }
            }
            if (Double.parseDouble(_rst.GetString("TotalExtended")) > 0.0) {
                int _total = (int) Double.parseDouble(_rst.GetString("TotalExtended"));
                for (int _i = 1; _i <= _total; _i++) {
                    _stage = BA.NumberToString(_i + 69);
                    _createmember(_product);
                }
            }
            if (Double.parseDouble(_rst.GetString("TotalBeneficiaries")) > 0.0) {
                int _total = (int) Double.parseDouble(_rst.GetString("TotalBeneficiaries"));
                for (int _i = 1; _i <= _total; _i++) {
                    _stage = BA.NumberToString(_i + 139);
                    _createmember(_product);
                }
            }
        }
        return "";
    }

    /**
     * Recomputes the primary age once the date text is longer than 9 characters. For
     * additional-member stages it also calls _preparevalidpoliciesforadditionals. A non-numeric
     * _stage or an age failure is logged, not rethrown.
     */
    public String _dateofbirth_textchanged(String _old,String _new) throws Exception{
try {
if (_new.length()>9) { 
_csprimaryage = _functions._calcage(_dateofbirth.getText(),_agecalcrefdate);
if (Double.parseDouble(_stage)>149 && _new.length()>9) { 
_preparevalidpoliciesforadditionals();
 };
 };
 } 
       catch (Exception e15) {
			ba.setLastException(e15);
Common.LogImpl("3211681291",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Replaces the table's columns and rows with the result set's contents, naming one column per
 * result column and keeping every cell as a string. The result set is closed only on success, and
 * an error part-way leaves a partly filled table and is logged.
 */
public String  _filltable(SQL.ResultSetWrapper _rs,TableViewWrapper _table) throws Exception{
Object[] _row = null;
// Changes the process-wide DateTime format, which affects later DateTime calls elsewhere,
// including _createthesale's until it resets it.
DateTime.setDateFormat("dd/MM/yy");
try { 
_table.getItems().Clear();
List _list1 = new List();
_list1.Initialize();
{
final int limit5 = _rs.getColumnCount()-1;
for (int _i = 0;_i <= limit5;_i++) {
_list1.Add(_rs.GetColumnName(_i));
 }
};
_table.SetColumns(_list1);
while (_rs.NextRow()) {
_row = new Object[_rs.getColumnCount()];
{
final int d9 = _row.length;
for (int i9 = 0;i9 < d9;i9++) {
_row[i9] = new Object();
}
}
;
{
final int limit18 = _rs.getColumnCount()-1;
for (int _i1 = 0;_i1 <= limit18;_i1++) {
// GetString2 reads by column index, so cells follow the header order built above.
_row[_i1] = (Object)(_rs.GetString2(_i1));
 }
};
_table.getItems().Add((Object)(_row));
 }
;
_rs.Close();
 } 
       catch (Exception e25) {
			ba.setLastException(e25);
Common.LogImpl("3208863256",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Fills the date of birth once the ID has more than 5 characters, and the age, gender and title
 * once it has more than 6, using the same digit rule as _createthesale. Errors are logged and the
 * fields keep what was already set.
 */
public String  _idnumber_textchanged(String _old,String _new) throws Exception{
jstringfunctions _jstr = null;
try { 
if (_new.length()>5) { 
_dateofbirth.setText(_functions._calcdob(_new));
if (_new.length()>6) { 
_csprimaryage = _functions._calcage(_dateofbirth.getText(),_agecalcrefdate);
// The age is shown here, while _dateofbirth_textchanged only updates _csprimaryage.
_age.setText(BA.NumberToString(_csprimaryage));
_jstr = new jstringfunctions();
_jstr._initialize(ba);
// the 7th digit of the ID number gives the gender
switch (BA.switchObjectToInt(_jstr._mid(_new,(int) (7),(int) (1)),"1","2","3","4","0")) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
_gender.setValue((Object)("Female"));
_title.setText("Ms");
 break;
default: 
_gender.setValue((Object)("Male"));
_title.setText("Mr");
 break;
}
;
 };
 };
 } 
       catch (Exception e18) {
			ba.setLastException(e18);
Common.LogImpl("3211353621",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/*
 * A policy form that sets up its controls, creates new policy sales, looks up a member's policy
 * and premium from age and marital status, and changes the payment profile on an existing sale.
 * _initialize loads the layout, routes key events from the inputs and tables to their event subs,
 * fills the fixed combo boxes and initializes the two audit snapshot maps. _insertnewpolicy runs a
 * chain of prompts for salesperson, payment profile and policy type, then creates one sale, or one
 * per stage of a combined policy, through _createthesale. It then spreads the parlour premium and
 * admin fee over the main products. _paymentmethod_event writes a new profile to two tables and
 * audits each change using those maps, so _initialize must run first.
 */
/**
 * Order matters here: innerInitialize comes first, the layout is loaded before any control is used
 * as a Reflection target, and the audit maps are initialized last. The given form becomes the
 * owner of this window.
 */
public String _initialize(BA ba,Form frmopencashupdrop1) throws Exception{
        innerInitialize(ba);
Reflection _salesrepevents = null;
Reflection _bankevents = null;
Reflection _paymentmethodevents = null;
Reflection _tblpolicymembersevents = null;
Reflection _tblbenificiariesevents = null;
Reflection _tblpolicyevents = null;
Reflection _applicationsigneddateevents = null;
Reflection _tbldocsevents = null;
SQL.ResultSetWrapper _rst = null;
_frm.Initialize(this.ba,"Base",(double) (1270),(double) (740));
_frm.setResizable(__c.True);
_frm.setTitle("Cash Up / Drop");
_frm.SetOwner(frmopencashupdrop1);
_frm.getRootPane().LoadLayout(this.ba,"frmPolWizardAmendments");
// key events of the input controls are routed to their *_event subs
_salesrepevents = new Reflection();
// Each handler raises an event named after its prefix, so key events from this field reach the
// SalesRep event sub with the raw KeyEvent wrapped.
_salesrepevents.Target = (Object)(_salesrep.getObject());
_salesrepevents.AddEventHandler(this.ba,"SalesRep","javafx.scene.input.KeyEvent.ANY");
_bankevents = new Reflection();
_bankevents.Target = (Object)(_bank.getObject());
_bankevents.AddEventHandler(this.ba,"Bank","javafx.scene.input.KeyEvent.ANY");
_paymentmethodevents = new Reflection();
_paymentmethodevents.Target = (Object)(_paymentmethod.getObject());
_paymentmethodevents.AddEventHandler(this.ba,"PaymentMethod","javafx.scene.input.KeyEvent.ANY");
_tblpolicymembersevents = new Reflection();
_tblpolicymembersevents.Target = (Object)(_tblpolicymembers.getObject());
_tblpolicymembersevents.AddEventHandler(this.ba,"tblpolicymembers","javafx.scene.input.KeyEvent.ANY");
_tblbenificiariesevents = new Reflection();
_tblbenificiariesevents.Target = (Object)(_tblbenificiaries.getObject());
_tblbenificiariesevents.AddEventHandler(this.ba,"tblBenificiaries","javafx.scene.input.KeyEvent.ANY");
_tblpolicyevents = new Reflection();
_tblpolicyevents.Target = (Object)(_tblpolicy.getObject());
_tblpolicyevents.AddEventHandler(this.ba,"tblpolicy","javafx.scene.input.KeyEvent.ANY");
_applicationsigneddateevents = new Reflection();
_applicationsigneddateevents.Target = (Object)(_applicationsigneddate.getObject());
_applicationsigneddateevents.AddEventHandler(this.ba,"applicationSignedDate","javafx.scene.input.KeyEvent.ANY");
// The stylesheet is named after the database name; if it cannot be added, the error is logged and
// the form opens without it.
try {
_frm.getStylesheets().Add(__c.File.GetUri(__c.File.getDirApp(),_dbutils._csdatabase+".css"));
 } 
       catch (Exception e24) {
			this.ba.setLastException(e24);
__c.LogImpl("3208666664",BA.ObjectToString(__c.LastException(this.ba)),0);
 };
_tbldocsevents = new Reflection();
_tbldocsevents.Target = (Object)(_tbldocs.getObject());
_tbldocsevents.AddEventHandler(this.ba,"tblDocEvent","javafx.scene.input.KeyEvent.ANY");
_premiumautoincrease.getItems().Add((Object)("Yes"));
_premiumautoincrease.getItems().Add((Object)("No"));
_waitingperiodwaived.getItems().Add((Object)("Yes"));
_waitingperiodwaived.getItems().Add((Object)("No"));
_maritalstatus.getItems().Add((Object)("Single"));
_maritalstatus.getItems().Add((Object)("Married"));
_maritalstatus.getItems().Add((Object)("Single with no Kids"));
_gender.getItems().Add((Object)("Male"));
_gender.getItems().Add((Object)("Female"));
// Relationship choices come from every Description row of the relationships table, in the order
// the query returns them.
_rst = new SQL.ResultSetWrapper();
_rst = _main._sqdb.ExecQuery("select Description from clpolicytypesofrelationships");
while (_rst.NextRow()) {
_relationtomainmember.getItems().Add((Object)(_rst.GetString2((int) (0))));
 }
;
_btndomandate.setEnabled(__c.False);
// These maps must be ready before any key handler takes a before or after snapshot into them.
_ccrecafteredit.Initialize();
_ccrecbeforeedit.Initialize();
return "";
}
/**
 * Always returns true. The prompts run in a fixed order: salesperson, payment profile, then policy
 * type. Sales are created only after that.
 */
public boolean _insertnewpolicy() throws Exception{
String _sa = "";
String _standard = "";
List _plist = null;
SQL.ResultSetWrapper _rs = null;
String _pm = "";
List _pmlist = null;
frmquicklookup _quicklookupform = null;
String _rtrn = "";
long _intselectedpolicy = 0L;
long _midid = 0L;
long _firstcustomerpolicyid = 0L;
double _adminfee = 0;
List _feelist = null;
SQL.ResultSetWrapper _rst2 = null;
double _totalcost = 0;
double _share = 0;
double _preparlour = 0;
double _policyadminfee = 0;
_policyapplicationbatchid = _functions._gettodaysdate();
_standard = "Standard";
_plist = new List();
_plist.Initialize();
// "Combined Policy" is listed ahead of the policy codes; choosing it takes the combined branch
// below.
_plist.Add((Object)("Combined Policy"));
_rs = new SQL.ResultSetWrapper();
_rs = _main._sqdb.ExecQuery("SELECT cltypesofpolicies.Code	FROM cltypesofpolicies");
while (_rs.NextRow()) {
_plist.Add((Object)(_rs.GetString("Code")));
 }
;
// An empty answer means nothing was chosen, so the prompt repeats until a salesperson is given.
while ((_sa).equals("")) {
_sa = _selectasalesperson();
 }
;
_pm = "";
while ((_pm).equals("")) {
_pm = _selectapaymentprofile();
if ((_pm).equals("")) continue;
// The profile answer is read as the numeric id of clfuneralpolicyadminprofiles, and that profile's
// Code is shown in the payment method field.
_paymentmethodid = (long)(Double.parseDouble(_pm));
_pmlist = new List();
_pmlist.Initialize();
_pmlist.Add((Object)(_pm));
_paymentmethod.setText(_main._sqdb.ExecQuerySingleResult2("select Code from clfuneralpolicyadminprofiles where id=?",_pmlist));
 }
;
_quicklookupform = new frmquicklookup();
_quicklookupform._initialize(ba,_main._mainform,"What type of Policy do you want to create?",_plist);
_rtrn = _quicklookupform._show();
_intselectedpolicy = (long) (0);
// _choosepolicytype is called again until it gives a non-zero id for the chosen answer.
while (_intselectedpolicy==0) {
_intselectedpolicy = _choosepolicytype(_rtrn);
_csselectpolicyid = _intselectedpolicy;
 }
;
if ((_rtrn).equals("Combined Policy")) {
_rs = new SQL.ResultSetWrapper();
// Each row is one stage of the chosen group product. The first row is handled before the loop so
// that its customer policy can be kept as the current one.
_rs = _main._sqdb.ExecQuery("select * from clpolicytypesgroupproductsstages where mainid="+BA.NumberToString(_intselectedpolicy));
if (_rs.NextRow()) {
// A stage for which no policy is chosen (id 0) creates no sale.
_midid = _choosepolicytypeforcombos(_rs.GetString("id"));
try {
_combinedpolicyissplit = _functions._checknull(_main._sqdb.ExecQuerySingleResult("select SplitPolicy from clpolicytypesgroupproducts where id="+BA.NumberToString(_csselectpolicyid)),"No");
 } 
       catch (Exception e58) {
			ba.setLastException(e58);
_combinedpolicyissplit = "No";
 };
try {
if (_midid>0) { 
_createthesale(_sa,BA.NumberToString(_csselectpolicyid),_rs.GetString("id"),BA.NumberToString(_midid));
 };
 } 
       catch (Exception e66) {
			ba.setLastException(e66);
__c.LogImpl("3209322052",BA.ObjectToString(__c.LastException(ba)),0);
 };
// the first sale of the combined policy stays the current customer policy
_firstcustomerpolicyid = _customerpolicyid;
while (_rs.NextRow()) {
_midid = _choosepolicytypeforcombos(_rs.GetString("id"));
try {
if (_midid>0) { 
_createthesale(_sa,BA.NumberToString(_csselectpolicyid),_rs.GetString("id"),BA.NumberToString(_midid));
 };
 } 
       catch (Exception e75) {
			ba.setLastException(e75);
__c.LogImpl("3209322065",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }
;
// Restores the customer policy from the first sale after the later sales, so the fee query below
// uses it.
_customerpolicyid = _firstcustomerpolicyid;
_rst2 = new SQL.ResultSetWrapper();
// The admin fee is spread only when tblversion says it is charged per policy; otherwise, or when
// the fee text cannot be parsed, it is 0.
if (_main._sqdb.ExecQuerySingleResult("SELECT tblversion.AdminFeePerPayerorPolicy FROM tblversion").equals("Policy")) {
try {
_adminfee = Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT tblversion.AdminFee FROM tblversion"));
 } 
       catch (Exception e84) {
			ba.setLastException(e84);
_adminfee = 0;
 };
 }else {
_adminfee = 0;
 };
_feelist = new List();
_feelist.Initialize();
_feelist.Add((Object)(_customerpolicyid));
// Returns one row for each main, member-linked sub-policy that has the same customer, group
// product and batch as the current customer policy. TotalCost is the sum of PreUnderwriter over
// those main products.
_rst2 = _main._sqdb.ExecQuery2("SELECT DISTINCT tblpolicysub.id, clpolicytypes.PreUnderwriter, clpolicytypesgroupproducts.PremiumParlor, (SELECT SUM(clpolicytypes.PreUnderwriter) AS expr1 FROM clcustomerpolicies clCus INNER JOIN tblpoliciessales ON clCus.policyID = tblpoliciessales.id INNER JOIN tblpolicysub ON tblpoliciessales.id = tblpolicysub.MasterPolicyID INNER JOIN clpolicytypes ON tblpolicysub.policyID = clpolicytypes.id WHERE tblpolicysub.MainProduct LIKE 'Main'AND clCus.groupProductID = clcustomerpolicies.groupProductID AND clCus.customerID = clcustomerpolicies.customerID AND clCus.PolicyApplicationBatchId = clcustomerpolicies.PolicyApplicationBatchId) AS TotalCost, tblpolicysub.MasterPolicyID, clcustomerpolicies.PolicyApplicationBatchId FROM clcustomerpolicies INNER JOIN clcustomerpolicies clcustomerpolicies_1 ON clcustomerpolicies.customerID = clcustomerpolicies_1.customerID AND clcustomerpolicies.PolicyApplicationBatchId = clcustomerpolicies_1.PolicyApplicationBatchId AND clcustomerpolicies.groupProductID = clcustomerpolicies_1.groupProductID INNER JOIN tblpolicysub ON clcustomerpolicies_1.policyID = tblpolicysub.MasterPolicyID INNER JOIN clpolicytypes ON tblpolicysub.policyID = clpolicytypes.id INNER JOIN clpolicytypesgroupproducts ON clcustomerpolicies_1.groupProductID = clpolicytypesgroupproducts.id WHERE clcustomerpolicies.groupProductID > 0 AND tblpolicysub.LinktoMember = 1 AND tblpolicysub.MainProduct LIKE 'Main'AND clcustomerpolicies.id = ? ORDER BY tblpolicysub.id",_feelist);
// spread the parlour premium and the admin fee over the main products by their share of the total cost
while (_rst2.NextRow()) {
try {
_totalcost = Double.parseDouble(_rst2.GetString("TotalCost"));
// Worked example: PreUnderwriter 60 and TotalCost 200 give a share of 0.3. With PremiumParlor 50
// and an admin fee of 10, this sub-policy gets PreParlour 15 and AdminFee 3.
_share = Double.parseDouble(_rst2.GetString("PreUnderwriter"))/_totalcost;
_preparlour = Double.parseDouble(_rst2.GetString("PremiumParlor"))*_share;
if (_adminfee>0) { 
_policyadminfee = _adminfee*_share;
 }else {
_policyadminfee = 0;
 };
// The list is reused as the update parameters, in the same order as the placeholders: PreParlour,
// AdminFee, id.
_feelist.Clear();
_feelist.Add((Object)(_preparlour));
_feelist.Add((Object)(_policyadminfee));
_feelist.Add((Object)(_rst2.GetString("id")));
_main._sqdb.ExecNonQuery2("update tblpolicysub set PreParlour=?,AdminFee=? where id=?",_feelist);
 } 
       catch (Exception e104) {
			// A row that fails to parse or update is logged, and the remaining rows are still
			// processed.
			ba.setLastException(e104);
__c.LogImpl("3209322150",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }
;
 };
return __c.True;
 };
// A single policy type gets one sale, with 0 for group product and stage and the chosen type as
// the product.
_createthesale(_sa,BA.NumberToString(0),BA.NumberToString(0),BA.NumberToString(_intselectedpolicy));
return __c.True;
}
/**
 * Reprices only while _stage is "150" to "155" and the primary age is known. For age 40 and
 * "Married", it selects a clpolicytypes id where MinAge is at most 40, MaxAge is at least 40,
 * PolicyType matches "Additional Member" and TCover is "Married". It then shows that type's
 * PreUnderwriter as the premium.
 */
public String _maritalstatus_valuechanged(Object oldvalue) throws Exception{
String _mstelement = "";
List _plist = null;
// switchObjectToInt gives 0 to 5 for a matching stage string; any other stage falls to default and
// nothing changes.
switch (BA.switchObjectToInt(_stage,BA.NumberToString(150),BA.NumberToString(151),BA.NumberToString(152),BA.NumberToString(153),BA.NumberToString(154),BA.NumberToString(155))) {
case 0:
case 1:
case 2:
case 3:
case 4:
case 5: {
try {
if (_csprimaryage>0) { 
_mstelement = BA.ObjectToString(_maritalstatus.getValue());
_plist = new List();
_plist.Initialize();
_plist.Add((Object)(_csprimaryage));
_plist.Add((Object)(_csprimaryage));
_plist.Add((Object)("Additional Member"));
_plist.Add((Object)(_mstelement));
try {
// The age is passed twice because it fills both the MinAge and MaxAge conditions.
_csselectpolicyid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT id	FROM clpolicytypes 	WHERE MinAge<=? And MaxAge>=? And PolicyType like ? and TCover=? ;",_plist)));
_premium.setText(_main._sqdb.ExecQuerySingleResult("select PreUnderwriter from clpolicytypes where id="+BA.NumberToString(_csselectpolicyid)));
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
// When no id can be parsed, the selection is reset to 0 and the premium is cleared.
_csselectpolicyid = (long) (0);
_premium.setText("");
 };
 };
 } 
       catch (Exception e18) {
			ba.setLastException(e18);
_csselectpolicyid = (long) (0);
_premium.setText("");
__c.LogImpl("3211615767",BA.ObjectToString(__c.LastException(ba)),0);
 };
// The premium label is made visible even after a failed lookup, in which case it shows blank text.
_premium.setVisible(__c.True);
 break; }
default:
 break;
}
;
return "";
}
/**
 * Acts only on the release of the back-quote key. The character and text are read but not used,
 * and the method always returns "".
 */
public String _paymentmethod_event(NodeWrapper.ConcreteEventWrapper p) throws Exception{
Reflection _r = null;
String _event = "";
String _code = "";
frmlookup _frmlookup = null;
List _mdisplaycolumnnames = null;
List _mcolumnwidths = null;
String _lastvalue2 = "";
List _plist = null;
Map _values = null;
Map _wheremap = null;
Map _m = null;
try {
_r = new Reflection();
_r.Target = p.getObject();
BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
BA.ObjectToString(_r.RunMethod("getText"));
_event = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_event,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_frmlookup = new frmlookup();
_mdisplaycolumnnames = new List();
_mdisplaycolumnnames.Initialize();
_mdisplaycolumnnames.Add((Object)("id"));
_mdisplaycolumnnames.Add((Object)("Code"));
_mdisplaycolumnnames.Add((Object)("Description"));
_mcolumnwidths = new List();
_mcolumnwidths.Initialize();
_mcolumnwidths.Add((Object)(0));
_mcolumnwidths.Add((Object)(90));
_mcolumnwidths.Add((Object)(250));
// The id column has width 0, so it is hidden. The lookup returns the chosen row's id.
_frmlookup._initialize(this.ba,_main._mainform,"Admin Profiles","select id,Code,Description from clfuneralpolicyadminprofiles ",_mdisplaycolumnnames,"Code",(long) (1),(long) (0),"",false,_mcolumnwidths,"non",__c.False);
_lastvalue2 = _frmlookup._show();
// An empty result means the lookup was closed without a choice, and nothing is written.
if ((_lastvalue2).equals("") == false) { 
_paymentmethodid = (long)(Double.parseDouble(_lastvalue2));
_plist = new List();
_plist.Initialize();
_plist.Add((Object)(_lastvalue2));
_paymentmethod.setText(_main._sqdb.ExecQuerySingleResult2("select Code from clfuneralpolicyadminprofiles where id=?",_plist));
_values = new Map();
_values.Initialize();
// The same values map is written to both tables, so tblpoliciessales and clcustomerpolicies both
// get the new PaymentMethod text and PaymentMethodID.
_values.Put((Object)("PaymentMethod"),(Object)(_paymentmethod.getText()));
_values.Put((Object)("PaymentMethodID"),(Object)(_paymentmethodid));
_wheremap = new Map();
_wheremap.Initialize();
// The sale row is matched by its id alone. The customer policy row below is matched by policyID
// and CustomerID together.
_wheremap.Put((Object)("id"),(Object)(_policysalesid));
// each update is audited from snapshots of the record before and after it
_dbutils._createmapofrecord(_cspoliciessalestable,_policysalesid,_ccrecbeforeedit);
_dbutils._updaterecord2("tblpoliciessales",_values,_wheremap);
_dbutils._createmapofrecord(_cspoliciessalestable,_policysalesid,_ccrecafteredit);
_functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_cspoliciessalestable,_customerpolicyid);
_m = new Map();
_m.Initialize();
_m.Put((Object)("policyID"),(Object)(_policysalesid));
_m.Put((Object)("CustomerID"),(Object)(_csscustomerid));
_dbutils._createmapofrecord("clcustomerpolicies",_customerpolicyid,_ccrecbeforeedit);
_dbutils._updaterecord2("clcustomerpolicies",_values,_m);
_dbutils._createmapofrecord("clcustomerpolicies",_customerpolicyid,_ccrecafteredit);
_functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,"clcustomerpolicies",_customerpolicyid);
// Reloads the form so the new payment profile appears on screen.
_refreshdatamain();
 };
 break; }
default:
 break;
}
;
 break; }
default:
 break;
}
;
 } 
       catch (Exception e80) {
			// Any failure in reading the key event, in the lookup or in the updates is logged, and
			// the form stays open.
			this.ba.setLastException(e80);
__c.LogImpl("3208732220",BA.ObjectToString(__c.LastException(this.ba)),0);
 };
return "";
}
/*
 * Generates a policy's application form as an RTF document and attaches it to the policy's files.
 * The method uses the policy's payment method to pick a template. It then runs a fixed sequence of
 * queries for the client, the main member, all members, products, member covers, stages 140 to 149
 * and the latest AVS check. Each query fills <<<Name>>> placeholders with column values and clears
 * the ones left unused. The fields _customerpolicyid, _csscustomerid and _cspayingmemberidnumber
 * must be set before the call, and _totalpremium is left holding the summed product premiums. The
 * result is written to the application folder, recorded in clcustomerpolfiles with its bytes,
 * listed in _tbldocs and opened.
 */


/**
 * The generator method reads the policy state from the fields below rather than taking parameters,
 * so callers must set them before calling it.
 */
	// Builds the policy system document: fills the application form template from database rows,
	// writes it to disk, records it as a policy file and opens it.
	public String _policysysdocumentcreate() throws Exception{
		// Locals are declared up front and reused across every section. _addcalltemplate2 is the
		// rollback copy taken before each replacement, and _p is the single parameter list that is
		// cleared and refilled for each query.
		String _strtemplate = "";
		String _sdfile = "";
		String _parsedfile = "";
		String _stringsql = "";
		String _dte = "";
		List _p= null;
		String _policymentmethod = "";
		String _docname = "";
		SQL.ResultSetWrapper _rsquery = null;
		String _addcalltemplate2 = "";
		String _itemnum = "";
		String _stage = "";
		String _suffix = "";
		int _i = 0;
		int _colsno = 0;
		int _k = 0;
		int _t = 0;
		long _thefileid = 0L;
		long _masterpolicyid = 0L;
		long _avsid = 0L;
		long _pp = 0L;
		long _pc = 0L;
		long _pb = 0L;
		Map _m = null;
		Map _m1 = null;
		Object[] _listed = null;
		LabelWrapper _lbl = null;
		String _srcdic = "";
		byte[] _bb = null;
		File.InputStreamWrapper _in = null;
		frmerror _errview = null;

// Builds a digits-only base name for the output file by stripping dashes, dots, spaces and colons
// from today's date text; for example, a time of 10:30 becomes 1030. The same base name is used
// when writing the file, reading it back and opening it.
_sdfile = _functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
_p = new List();
_p.Initialize();
_p.Add((Object)(_customerpolicyid));
_p.Add((Object)("System Document"));
// Removes earlier system documents for this policy first, so regenerating replaces the record
// rather than adding another one on each run.
_main._sqdb.ExecNonQuery2("delete from clcustomerpolfiles where mainid=? and theTypeOfDocument like ?",_p);
_masterpolicyid = 0L;
_totalpremium = 0.0;
// The payment method id selects the admin profile whose ApplicationFormTemplate is used. When the
// policy has no payment method, nothing below is generated and only the document list is refreshed
// at the end.
_policymentmethod = _main._sqdb.ExecQuerySingleResult("SELECT clcustomerpolicies.PaymentMethodID\tFROM clcustomerpolicies WHERE clcustomerpolicies.id="+BA.NumberToString(_customerpolicyid));
if ((_policymentmethod).equals("") == false) { 
_p.Clear();
_p.Add((Object)(_policymentmethod));
_strtemplate = _main._sqdb.ExecQuerySingleResult2("select ApplicationFormTemplate from clfuneralpolicyadminprofiles where id=?",_p);
_docname = "ProFormaApplicationForm";
_parsedfile = _strtemplate;
// For the business type named in the switch, the raw template is kept here and later replaced by
// the filled copy. For every other type, _parsedfile comes from _functions._parsepolicy applied to
// the still unfilled template, and that text is what gets written, so the placeholder filling
// below only reaches the file for the named type.
switch (BA.switchObjectToInt(_main._cstypeofbusiness,"Royal Superstore")) {
case 0: {
 break; }
default: {
_parsedfile = _functions._parsepolicy(_strtemplate,_customerpolicyid,"rtf");
 break; }
}
;
// client fields
_p.Clear();
_p.Add((Object)(_csscustomerid));
_stringsql = "SELECT clcustomers.Barcode AS CardNumber, cltermstypes.Code AS PaymentPlan, clcustomercategory.Code AS EmployerCode, clcustomercategory.Description AS EmployerDescription, clcustomers.*, clcustomers.CreditLimit AS ClientLimit, clcustomercategory.Code AS CustomerGroup FROM clcustomers LEFT OUTER JOIN clcustomercategory ON clcustomers.MasterGroup = clcustomercategory.id LEFT OUTER JOIN cltermstypes ON clcustomers.PaymentTerms = cltermstypes.id WHERE clcustomers.id = ?";
_rsquery = _main._sqdb.ExecQuery2(_stringsql,_p);
// Every column of the single customer row is tried as a placeholder. The placeholder name comes
// from _main._lt._getini with the column name as both arguments, and a missing value is turned
// into an empty string through _functions._checknull.
if (_rsquery.NextRow()) { 
_colsno = _rsquery.getColumnCount()-1;
for (_i = 0; _i <= _colsno; _i++) {
_addcalltemplate2 = _strtemplate;
_itemnum = _rsquery.GetColumnName(_i);
// Every replacement in the method is guarded this way: the template is copied before the step and
// restored if it throws. A bad column therefore skips only itself, and it is logged by index and
// name.
try {
_strtemplate = _strtemplate.replace("<<<"+_main._lt._getini(_itemnum,_itemnum)+">>>",_functions._checknull(_rsquery.GetString2(_i),""));
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
_strtemplate = _addcalltemplate2;
anywheresoftware.b4a.keywords.Common.LogImpl("3210829368",BA.NumberToString(_i),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3210829369",_rsquery.GetColumnName(_i),0);
 };
 }
// main member and policy fields
_p.Clear();
_p.Add((Object)(_customerpolicyid));
_stringsql = "SELECT tblpolicysub.AgeG, tblpolicymembers.Stage, clcustomerpolicies.id, tblpolicymembers.MaritalStatus, tblpolicymembers.Surname, tblpolicymembers.Title, tblpolicymembers.FullNames, tblpolicymembers.IDNumber, tblpolicymembers.DateOfBirth, tblpoliciessales.InceptionDate, tblpoliciessales.EffectiveDate, tblpolicymembers.CellNumber, tblpolicysub.TCover AS Cover, tblpoliciessales.PolicyType, tblpoliciessales.premiumautoincrease, tblpoliciessales.waitingperiodwaived, tblpoliciessales.Description, tblpolicysub.PreParlour AS Premium, clcustomerpolicies.id AS expr1, tblpolicymembers.MasterPolicyID, tblpolicymembers.Gender, tblpolicymembers.Age, clpolicytypes.Code AS pCode, clpolicytypes.Description AS pDescription, clpolicytypes.Product AS pProduct, tblpoliciessales.PaymentMethod AS PolicyProfileType, clsalesreps.Description AS agentDescription FROM tblpolicysub INNER JOIN tblpolicymembers INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id AND tblpolicysub.MasterPolicyID = tblpoliciessales.id INNER JOIN clcustomerpolicies ON tblpoliciessales.id = clcustomerpolicies.policyID INNER JOIN clpolicytypes ON tblpolicysub.policyID = clpolicytypes.id INNER JOIN clsalesreps ON clcustomerpolicies.SalesRep = clsalesreps.id WHERE tblpolicysub.Stage LIKE '2'AND tblpolicymembers.Stage LIKE '1'AND clcustomerpolicies.id = ?";
_rsquery = _main._sqdb.ExecQuery2(_stringsql,_p);
// Only the first matching row is used, and the filter keeps policy sub stage 2 and member stage 1.
// When no row matches, _masterpolicyid stays 0, and the later member, product and cover queries
// look for that id.
if (_rsquery.NextRow()) { 
// Parsed through a double so that a value returned as text such as 15.0 still yields 15.
_masterpolicyid = (long)(Double.parseDouble(_rsquery.GetString("MasterPolicyID")));
_colsno = _rsquery.getColumnCount()-1;
for (_i = 0; _i <= _colsno; _i++) {
_addcalltemplate2 = _strtemplate;
_itemnum = _rsquery.GetColumnName(_i);
// The three date columns go through _functions._onlydate. The date format is set just before,
// because DateTime holds it as global state and later sections set a different one.
switch (BA.switchObjectToInt(_itemnum,"InceptionDate","EffectiveDate","DateOfBirth")) {
case 0: 
case 1: 
case 2: {
try {
DateTime.setDateFormat("yyyy/MM/dd");
_strtemplate = _strtemplate.replace("<<<"+_itemnum+">>>",_functions._onlydate(_functions._checknull(_rsquery.GetString2(_i),"")));
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
_strtemplate = _addcalltemplate2;
 };
 break; }
default: {
try {
_strtemplate = _strtemplate.replace("<<<"+_itemnum+">>>",_functions._checknull(_rsquery.GetString2(_i),""));
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
_strtemplate = _addcalltemplate2;
anywheresoftware.b4a.keywords.Common.LogImpl("3210829399",BA.NumberToString(_i),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3210829400",_rsquery.GetColumnName(_i),0);
 };
 break; }
}
;
 }
// Adds the main member's premium to the running total, which the product section later resets.
_totalpremium = _totalpremium+_functions._checkdouble(_rsquery.GetString("Premium"),0);
};
// members, keyed by column name and stage
_p.Clear();
_p.Add((Object)(_masterpolicyid));
_stringsql = "SELECT tblpolicymembers.Stage, tblpolicymembers.MaritalStatus, tblpolicymembers.Surname, tblpolicymembers.Title, tblpolicymembers.FullNames, tblpolicymembers.IDNumber, tblpolicymembers.DateOfBirth, tblpolicymembers.InceptionDate, tblpolicymembers.EffectiveDate, tblpolicymembers.CellNumber, tblpolicymembers.Gender, tblpolicymembers.Age, tblpolicysub.TCover AS Cover, tblpolicysub.PreParlour AS Premium, tblpolicysub.AgeG, tblpolicysub.Stage, clpolicytypes.Description, clpolicytypes.Code, clpolicytypes.Description AS pDescription, clpolicytypes.Product AS pProduct, tblpolicymembers.MasterPolicyID ,tblpolicymembers.RelationToMainMember\t\t\tFROM (tblpolicymembers LEFT JOIN tblpolicysub ON (tblpolicymembers.Stage = tblpolicysub.Stage) And (tblpolicymembers.MasterPolicyID = tblpolicysub.MasterPolicyID)) LEFT JOIN clpolicytypes ON tblpolicysub.policyID = clpolicytypes.id \t\t\tWHERE tblpolicymembers.MasterPolicyID=?; \t\t\t";
_rsquery = _main._sqdb.ExecQuery2(_stringsql,_p);
// Each member row fills placeholders suffixed with its stage, so a member in stage 3 fills
// <<<Surname3>>> and <<<DateOfBirth3>>>.
while (_rsquery.NextRow()) {
_stage = _rsquery.GetString("Stage");
_colsno = _rsquery.getColumnCount()-1;
for (_i = 0; _i <= _colsno; _i++) {
_addcalltemplate2 = _strtemplate;
_itemnum = _rsquery.GetColumnName(_i);
switch (BA.switchObjectToInt(_itemnum,"InceptionDate","EffectiveDate","DateOfBirth")) {
case 0: 
case 1: 
case 2: {
try {
DateTime.setDateFormat("yyyy/MM/dd");
_strtemplate = _strtemplate.replace("<<<"+_itemnum+_stage+">>>",_functions._onlydate(_functions._checknull(_rsquery.GetString2(_i),"")));
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
_strtemplate = _addcalltemplate2;
 };
 break; }
default: {
_itemnum = _itemnum+_stage;
try {
// When a value's text is the word null, the placeholder is left in place rather than filled with
// that word; only stages 30 to 160 are blanked later.
if (_rsquery.GetString2(_i).equals("null") == false) { 
_strtemplate = _strtemplate.replace("<<<"+_itemnum+">>>",_functions._checknull(_rsquery.GetString2(_i),""));
 };
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
_strtemplate = _addcalltemplate2;
anywheresoftware.b4a.keywords.Common.LogImpl("3210829437",BA.NumberToString(_i),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3210829438",_rsquery.GetColumnName(_i),0);
 };
 break; }
}
;
 }
// Member premiums are added to the same total, which is discarded when the product section starts.
_totalpremium = _totalpremium+_functions._checkdouble(_rsquery.GetString("Premium"),0);
 }
;
// clear member placeholders for stages 30 to 160
_stringsql = "SELECT tblpolicymembers.Stage, tblpolicymembers.MaritalStatus, tblpolicymembers.Surname, tblpolicymembers.Title, tblpolicymembers.FullNames, tblpolicymembers.IDNumber, tblpolicymembers.DateOfBirth, tblpolicymembers.InceptionDate, tblpolicymembers.EffectiveDate, tblpolicymembers.CellNumber, tblpolicymembers.Gender, tblpolicymembers.Age, tblpolicysub.TCover AS Cover, tblpolicysub.PreUnderwriter AS Premium, tblpolicysub.AgeG, tblpolicysub.Stage, clpolicytypes.Description, clpolicytypes.Code, tblpolicymembers.MasterPolicyID,tblpolicymembers.RelationToMainMember, clpolicytypes.Description AS pDescription, clpolicytypes.Product AS pProduct \t\t\tFROM (tblpolicymembers LEFT JOIN tblpolicysub ON (tblpolicymembers.Stage = tblpolicysub.Stage) And (tblpolicymembers.MasterPolicyID = tblpolicysub.MasterPolicyID)) LEFT JOIN clpolicytypes ON tblpolicysub.policyID = clpolicytypes.id \t\t\tWHERE tblpolicymembers.MasterPolicyID=?; \t\t\t";
_rsquery = _main._sqdb.ExecQuery2(_stringsql,_p);
if (_rsquery.NextRow()) { 
for (_k = 30; _k <= 160; _k++) {
_suffix = BA.NumberToString(_k);
_colsno = _rsquery.getColumnCount()-1;
for (_i = 0; _i <= _colsno; _i++) {
_addcalltemplate2 = _strtemplate;
_itemnum = _rsquery.GetColumnName(_i)+_suffix;
try {
_strtemplate = _strtemplate.replace("<<<"+_itemnum+">>>","");
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
_strtemplate = _addcalltemplate2;
anywheresoftware.b4a.keywords.Common.LogImpl("3210829461",BA.NumberToString(_i),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3210829462",_rsquery.GetColumnName(_i),0);
 };
 }
 }
};
// payment plan products, numbered "pp" placeholders
_totalpremium = 0.0;
_p.Clear();
_p.Add((Object)(_masterpolicyid));
_stringsql = "SELECT tblpoliciessales.InceptionDate, tblpoliciessales.EffectiveDate, tblpolicysub.TCover AS Cover, tblpoliciessales.premiumautoincrease, tblpoliciessales.waitingperiodwaived, tblpolicysub.PreParlour AS Premium, clpolicytypes.Code AS Code, clpolicytypes.Description AS Description, tblpoliciessales.PaymentMethod AS PolicyProfileType, clpolicytypes.PolicyType, clpolicytypes.MinAge, clpolicytypes.MaxAge, clpolicytypes.TCover FROM tblpoliciessales INNER JOIN clcustomerpolicies ON tblpoliciessales.id = clcustomerpolicies.policyID INNER JOIN tblpolicysub ON tblpoliciessales.id = tblpolicysub.MasterPolicyID INNER JOIN clpolicytypes ON tblpolicysub.policyID = clpolicytypes.id WHERE tblpoliciessales.id = ?";
_rsquery = _main._sqdb.ExecQuery2(_stringsql,_p);
// Product rows are numbered from 1 in query order; with three products, <<<ppCode1>>> to
// <<<ppCode3>>> are filled.
_pp = 1L;
while (_rsquery.NextRow()) {
_colsno = _rsquery.getColumnCount()-1;
for (_i = 0; _i <= _colsno; _i++) {
_addcalltemplate2 = _strtemplate;
_itemnum = _rsquery.GetColumnName(_i);
switch (BA.switchObjectToInt(_itemnum,"InceptionDate","EffectiveDate","DateOfBirth")) {
case 0: 
case 1: 
case 2: {
try {
// This section and the ones after it set a dash separated date format, unlike the member sections
// above.
DateTime.setDateFormat("yyyy-MM-dd");
_strtemplate = _strtemplate.replace("<<<pp"+_itemnum+BA.NumberToString(_pp)+">>>",_functions._onlydate(_functions._checknull(_rsquery.GetString2(_i),"")));
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
_strtemplate = _addcalltemplate2;
 };
 break; }
default: {
try {
_strtemplate = _strtemplate.replace("<<<pp"+_itemnum+BA.NumberToString(_pp)+">>>",_functions._checknull(_rsquery.GetString2(_i),""));
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
_strtemplate = _addcalltemplate2;
anywheresoftware.b4a.keywords.Common.LogImpl("3210829499",BA.NumberToString(_i),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3210829500",_rsquery.GetColumnName(_i),0);
 };
 break; }
}
;
 }
// The counter advances after each row, so it ends one past the last filled number, which is where
// the clearing loop starts.
_pp = _pp+1L;
_totalpremium = _totalpremium+_functions._checkdouble(_rsquery.GetString("Premium"),0);
 }
;
// clear the unused "pp" placeholders
for (_t = 0; _t <= 10; _t++) {
_colsno = _rsquery.getColumnCount()-1;
for (_i = 0; _i <= _colsno; _i++) {
_addcalltemplate2 = _strtemplate;
_itemnum = _rsquery.GetColumnName(_i);
try {
_strtemplate = _strtemplate.replace("<<<pp"+_itemnum+BA.NumberToString(_pp)+">>>","");
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
_strtemplate = _addcalltemplate2;
anywheresoftware.b4a.keywords.Common.LogImpl("3210829521",BA.NumberToString(_i),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3210829522",_rsquery.GetColumnName(_i),0);
 };
 }
_pp = _pp+1L;
 }
// member covers, numbered "pc"/"Pc" placeholders
_p.Clear();
_p.Add((Object)(_masterpolicyid));
// Returns distinct member and cover rows for members that have a surname. Each row fills both the
// lower case pc and the capital Pc spelling for the same number, so a template may use either.
_stringsql = "SELECT DISTINCT tblpolicymembers.Stage, tblpolicymembers.MaritalStatus, tblpolicymembers.Surname, tblpolicymembers.Title, tblpolicymembers.FullNames, tblpolicymembers.IDNumber, tblpolicymembers.DateOfBirth, tblpolicymembers.CellNumber, tblpolicymembers.Gender, tblpolicymembers.Age, tblpolicysub.TCover AS Cover, tblpolicysub.PreParlour AS Premium, tblpolicysub.AgeG, tblpolicysub.Stage, tblpolicymembers.RelationToMainMember, tblpolicysubcovers.DefaultMinAge, tblpolicysubcovers.AccidentalCover, tblpolicysubcovers.EffectiveDate, tblpolicysubcovers.RiderCover, tblpolicysubcovers.waitingperiodmonth, tblpolicysubcovers.CoverAmount, tblpolicymembers.DisabledYN, tblpolicymembers.StudenYN, tblpolicymembers.PolicyRelation, tblpolicymembers.InceptionDate FROM tblpolicymembers RIGHT OUTER JOIN tblpolicysub ON tblpolicymembers.MasterPolicyID = tblpolicysub.MasterPolicyID RIGHT OUTER JOIN tblpolicysubcovers ON tblpolicysub.id = tblpolicysubcovers.policysubid AND tblpolicymembers.Stage = tblpolicysubcovers.stage WHERE tblpolicymembers.MasterPolicyID = ? AND tblpolicymembers.Surname IS NOT NULL";
_rsquery = _main._sqdb.ExecQuery2(_stringsql,_p);
_pc = 1L;
while (_rsquery.NextRow()) {
_colsno = _rsquery.getColumnCount()-1;
for (_i = 0; _i <= _colsno; _i++) {
_addcalltemplate2 = _strtemplate;
_itemnum = _rsquery.GetColumnName(_i);
switch (BA.switchObjectToInt(_itemnum,"InceptionDate","EffectiveDate","DateOfBirth")) {
case 0: 
case 1: 
case 2: {
try {
DateTime.setDateFormat("yyyy-MM-dd");
_strtemplate = _strtemplate.replace("<<<pc"+_itemnum+BA.NumberToString(_pc)+">>>",_functions._onlydate(_functions._checknull(_rsquery.GetString2(_i),"")));
_strtemplate = _strtemplate.replace("<<<Pc"+_itemnum+BA.NumberToString(_pc)+">>>",_functions._onlydate(_functions._checknull(_rsquery.GetString2(_i),"")));
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
_strtemplate = _addcalltemplate2;
 };
 break; }
default: {
try {
_strtemplate = _strtemplate.replace("<<<pc"+_itemnum+BA.NumberToString(_pc)+">>>",_functions._checknull(_rsquery.GetString2(_i),""));
_strtemplate = _strtemplate.replace("<<<Pc"+_itemnum+BA.NumberToString(_pc)+">>>",_functions._checknull(_rsquery.GetString2(_i),""));
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
_strtemplate = _addcalltemplate2;
anywheresoftware.b4a.keywords.Common.LogImpl("3210829555",BA.NumberToString(_i),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3210829556",_rsquery.GetColumnName(_i),0);
 };
 break; }
}
;
 }
_pc = _pc+1L;
 }
;
// clear the unused "pc"/"Pc" placeholders
for (_t = 0; _t <= 13; _t++) {
_colsno = _rsquery.getColumnCount()-1;
for (_i = 0; _i <= _colsno; _i++) {
_addcalltemplate2 = _strtemplate;
_itemnum = _rsquery.GetColumnName(_i);
try {
_strtemplate = _strtemplate.replace("<<<pc"+_itemnum+BA.NumberToString(_pc)+">>>","").replace("<<<Pc"+_itemnum+BA.NumberToString(_pc)+">>>","");
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
_strtemplate = _addcalltemplate2;
anywheresoftware.b4a.keywords.Common.LogImpl("3210829573",BA.NumberToString(_i),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3210829574",_rsquery.GetColumnName(_i),0);
 };
 }
_pc = _pc+1L;
 }
// members in stages 140 to 149, numbered "pb" placeholders
_p.Clear();
_p.Add((Object)(_masterpolicyid));
// Numbers only the members in stages 140 to 149 that have a surname; this count is separate from
// the pc numbering.
_stringsql = "SELECT DISTINCT tblpolicymembers.Stage, tblpolicymembers.MaritalStatus, tblpolicymembers.Surname, tblpolicymembers.Title, tblpolicymembers.FullNames, tblpolicymembers.IDNumber, tblpolicymembers.DateOfBirth, tblpolicymembers.CellNumber, tblpolicymembers.Gender, tblpolicymembers.Age, tblpolicymembers.RelationToMainMember, tblpolicymembers.DisabledYN, tblpolicymembers.StudenYN, tblpolicymembers.PolicyRelation, tblpolicymembers.InceptionDate FROM tblpolicymembers WHERE tblpolicymembers.MasterPolicyID = ? AND tblpolicymembers.Stage BETWEEN 140 AND 149 AND tblpolicymembers.Surname IS NOT null";
_rsquery = _main._sqdb.ExecQuery2(_stringsql,_p);
_pb = 1L;
while (_rsquery.NextRow()) {
_colsno = _rsquery.getColumnCount()-1;
for (_i = 0; _i <= _colsno; _i++) {
_addcalltemplate2 = _strtemplate;
_itemnum = _rsquery.GetColumnName(_i);
switch (BA.switchObjectToInt(_itemnum,"InceptionDate","EffectiveDate","DateOfBirth")) {
case 0: 
case 1: 
case 2: {
try {
DateTime.setDateFormat("yyyy-MM-dd");
_strtemplate = _strtemplate.replace("<<<pb"+_itemnum+BA.NumberToString(_pb)+">>>",_functions._onlydate(_functions._checknull(_rsquery.GetString2(_i),"")));
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
_strtemplate = _addcalltemplate2;
 };
 break; }
default: {
try {
_strtemplate = _strtemplate.replace("<<<pb"+_itemnum+BA.NumberToString(_pb)+">>>",_functions._checknull(_rsquery.GetString2(_i),""));
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
_strtemplate = _addcalltemplate2;
anywheresoftware.b4a.keywords.Common.LogImpl("3210829604",BA.NumberToString(_i),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3210829605",_rsquery.GetColumnName(_i),0);
 };
 break; }
}
;
 }
_pb = _pb+1L;
 }
;
// clear the unused "pb" placeholders
for (_t = 0; _t <= 10; _t++) {
_colsno = _rsquery.getColumnCount()-1;
for (_i = 0; _i <= _colsno; _i++) {
_addcalltemplate2 = _strtemplate;
_itemnum = _rsquery.GetColumnName(_i);
try {
_strtemplate = _strtemplate.replace("<<<pb"+_itemnum+BA.NumberToString(_pb)+">>>","");
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
_strtemplate = _addcalltemplate2;
anywheresoftware.b4a.keywords.Common.LogImpl("3210829622",BA.NumberToString(_i),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3210829623",_rsquery.GetColumnName(_i),0);
 };
 }
_pb = _pb+1L;
 }
// _p now holds the customer id for the AVS lookup.
_p.Clear();
_p.Add((Object)(_csscustomerid));
// fill the "avs" placeholders from the latest AVS check, or clear them when there is none
try {
// Takes the highest AVS check id for the customer. When the customer has none, the single result
// is null and Double.parseDouble throws, which sends control to the outer catch. The parse must
// therefore stay inside this try.
_avsid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select max(id) from clcustomeravschecks where customerid=?",_p)));
// Placeholders take the form <<<avsColumn>>>, and the F_Date column is also offered under the
// alias DateOfAVS.
_rsquery = _main._sqdb.ExecQuery("SELECT *,F_Date as DateOfAVS from clcustomeravschecks where id="+BA.NumberToString(_avsid));
if (_rsquery.NextRow()) { 
_colsno = _rsquery.getColumnCount()-1;
for (_i = 0; _i <= _colsno; _i++) {
_addcalltemplate2 = _strtemplate;
_itemnum = _rsquery.GetColumnName(_i);
try {
_strtemplate = _strtemplate.replace("<<<avs"+_itemnum+">>>",_functions._checknull(_rsquery.GetString2(_i),""));
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
_strtemplate = _addcalltemplate2;
anywheresoftware.b4a.keywords.Common.LogImpl("3210829646",BA.NumberToString(_i),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3210829647",_rsquery.GetColumnName(_i),0);
 };
 }
 }else {
// When the id finds no row, the column names of the empty result still let every avs placeholder
// be removed.
_colsno = _rsquery.getColumnCount()-1;
for (_i = 0; _i <= _colsno; _i++) {
_addcalltemplate2 = _strtemplate;
_itemnum = _rsquery.GetColumnName(_i);
try {
_strtemplate = _strtemplate.replace("<<<avs"+_itemnum+">>>","");
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
_strtemplate = _addcalltemplate2;
anywheresoftware.b4a.keywords.Common.LogImpl("3210829660",BA.NumberToString(_i),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3210829661",_rsquery.GetColumnName(_i),0);
 };
 }
 };
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
// Any one row of the table is read only for its column names, which are used to blank every avs
// placeholder. If the table is empty, those placeholders stay in the document.
_rsquery = _main._sqdb.ExecQuery("SELECT *,F_Date as DateOfAVS from clcustomeravschecks limit 1");
if (_rsquery.NextRow()) { 
_colsno = _rsquery.getColumnCount()-1;
for (_i = 0; _i <= _colsno; _i++) {
_addcalltemplate2 = _strtemplate;
_itemnum = _rsquery.GetColumnName(_i);
try {
_strtemplate = _strtemplate.replace("<<<avs"+_itemnum+">>>","");
 } 
       catch (Exception ex) {
			this.ba.setLastException(ex);
_strtemplate = _addcalltemplate2;
anywheresoftware.b4a.keywords.Common.LogImpl("3210829678",BA.NumberToString(_i),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3210829679",_rsquery.GetColumnName(_i),0);
 };
 }
 };
 };
_addcalltemplate2 = _strtemplate;
try {
// Uses the product total from the section above; product premiums of 120 and 80, for example, put
// the text of 200 in place of the placeholder.
_strtemplate = _strtemplate.replace("<<<TotalPremium>>>",BA.NumberToString(_totalpremium));
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
_strtemplate = _addcalltemplate2;
 };
_addcalltemplate2 = _strtemplate;
try {
// Today's date comes from _functions._gettodaysdate, the same source as the file name, passed
// through _functions._onlydate.
_strtemplate = _strtemplate.replace("<<<DateNow>>>",_functions._onlydate(_functions._gettodaysdate()));
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
_strtemplate = _addcalltemplate2;
anywheresoftware.b4a.keywords.Common.LogImpl("3210829701",BA.NumberToString(_i),0);
 };
_addcalltemplate2 = _strtemplate;
try {
_strtemplate = _strtemplate.replace("<<<Shop>>>",_main._csshopname);
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
_strtemplate = _addcalltemplate2;
anywheresoftware.b4a.keywords.Common.LogImpl("3210829712",BA.NumberToString(_i),0);
 };
// signature images are embedded as hex encoded RTF pictures
_addcalltemplate2 = _strtemplate;
try {
// The signature placeholder name is looked up through _main._lt._getini with the plain name as
// both arguments. It is replaced by an RTF picture group built around the text returned by
// _functions._csconvertimagetohex for one image file. The picture header is identical for all six
// signatures; only the image changes.
_strtemplate = _strtemplate.replace("<<<"+_main._lt._getini("ClientSig","ClientSig")+">>>","{\\rtf1{\\pict\\jpegblip\\picscalex51\\picscaley81\\piccropl0\\piccropr0\\piccropt0\\piccropb0\\picw300\\pich75\\picwgoal6000\\pichgoal1521\\jpegblip "+_functions._csconvertimagetohex("C:/signatures/","c.jpg")+"}}");
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
_strtemplate = _addcalltemplate2;
anywheresoftware.b4a.keywords.Common.LogImpl("3210829724",BA.NumberToString(_i),0);
 };
_addcalltemplate2 = _strtemplate;
try {
_strtemplate = _strtemplate.replace("<<<"+_main._lt._getini("ClientSig1","ClientSig1")+">>>","{\\rtf1{\\pict\\jpegblip\\picscalex51\\picscaley81\\piccropl0\\piccropr0\\piccropt0\\piccropb0\\picw300\\pich75\\picwgoal6000\\pichgoal1521\\jpegblip "+_functions._csconvertimagetohex("C:/signatures/","c1.jpg")+"}}");
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
_strtemplate = _addcalltemplate2;
anywheresoftware.b4a.keywords.Common.LogImpl("3210829732",BA.NumberToString(_i),0);
 };
_addcalltemplate2 = _strtemplate;
try {
_strtemplate = _strtemplate.replace("<<<"+_main._lt._getini("RepSignature","RepSignature")+">>>","{\\rtf1{\\pict\\jpegblip\\picscalex51\\picscaley81\\piccropl0\\piccropr0\\piccropt0\\piccropb0\\picw300\\pich75\\picwgoal6000\\pichgoal1521\\jpegblip "+_functions._csconvertimagetohex("C:/Signatures/","R.jpg")+"}}");
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
_strtemplate = _addcalltemplate2;
anywheresoftware.b4a.keywords.Common.LogImpl("3210829740",BA.NumberToString(_i),0);
 };
_addcalltemplate2 = _strtemplate;
try {
_strtemplate = _strtemplate.replace("<<<"+_main._lt._getini("Wit1Sig","Wit1Sig")+">>>","{\\rtf1{\\pict\\jpegblip\\picscalex51\\picscaley81\\piccropl0\\piccropr0\\piccropt0\\piccropb0\\picw300\\pich75\\picwgoal6000\\pichgoal1521\\jpegblip "+_functions._csconvertimagetohex("C:/Signatures/","W1.jpg")+"}}");
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
_strtemplate = _addcalltemplate2;
anywheresoftware.b4a.keywords.Common.LogImpl("3210829748",BA.NumberToString(_i),0);
 };
_addcalltemplate2 = _strtemplate;
try {
_strtemplate = _strtemplate.replace("<<<"+_main._lt._getini("Wit2Sig","Wit2Sig")+">>>","{\\rtf1{\\pict\\jpegblip\\picscalex51\\picscaley81\\piccropl0\\piccropr0\\piccropt0\\piccropb0\\picw300\\pich75\\picwgoal6000\\pichgoal1521\\jpegblip "+_functions._csconvertimagetohex("C:/Signatures/","W2.jpg")+"}}");
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
_strtemplate = _addcalltemplate2;
anywheresoftware.b4a.keywords.Common.LogImpl("3210829757",BA.NumberToString(_i),0);
 };
_addcalltemplate2 = _strtemplate;
try {
_strtemplate = _strtemplate.replace("<<<"+_main._lt._getini("Wit3Sig","Wit3Sig")+">>>","{\\rtf1{\\pict\\jpegblip\\picscalex51\\picscaley81\\piccropl0\\piccropr0\\piccropt0\\piccropb0\\picw300\\pich75\\picwgoal6000\\pichgoal1521\\jpegblip "+_functions._csconvertimagetohex("C:/Signatures/","W3.jpg")+"}}");
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
_strtemplate = _addcalltemplate2;
anywheresoftware.b4a.keywords.Common.LogImpl("3210829767",BA.NumberToString(_i),0);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("3210829770","Just before file upload",0);
// only this business type uses the filled template, the others keep the parsed policy
switch (BA.switchObjectToInt(_main._cstypeofbusiness,"Royal Superstore")) {
case 0: {
_parsedfile = _strtemplate;
 break; }
default: {
 break; }
}
;
try {
// The text is written to the application folder under the digits-only base name. A failure from
// here on goes to the catch at the end, which only logs it, so the record, upload and open steps
// are skipped.
File.WriteString(File.getDirApp(),_sdfile+".rtf",_parsedfile);
anywheresoftware.b4a.keywords.Common.LogImpl("3210829780","Wrote file to disk",0);
_thefileid = 0L;
_addcalltemplate2 = "";
// The format is set before building the timestamp, so DateTime.Date gives a dash separated date,
// followed by the time.
DateTime.setDateFormat("yyyy-MM-dd");
_dte = DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow());
_m = new Map();
_m.Initialize();
_m.Put((Object)("mainid"),(Object)(_customerpolicyid));
_m.Put((Object)("f_Date"),(Object)(_dte));
_m.Put((Object)("theTypeOfDocument"),(Object)(_main._lt._dot("System Document")));
_m.Put((Object)("Description"),(Object)(_docname));
// Inserts the file record. Its id is then read back as the highest id for this policy, which
// relies on the new row having the largest id.
_dbutils._insertsingle("clcustomerpolfiles",_m,true);
_thefileid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clcustomerpolfiles where mainid="+BA.NumberToString(_customerpolicyid))));
// _addrowfiles receives the timestamp, the document type, the description, a display file name,
// the new id as text and an empty last argument.
_addrowfiles(_dte,_main._lt._dot("System Document"),_docname,"ApplicationForm"+_cspayingmemberidnumber+".rtf",BA.NumberToString(_thefileid),"");
anywheresoftware.b4a.keywords.Common.LogImpl("3210829794","Just added record",0);
// the row just added to the documents table
_listed = (Object[])(_tbldocs.getItems().Get(_tbldocs.getItems().getSize()-1));
// Index 2 of the grid row holds the label whose tag and text will carry the file's folder and
// name. Index 4 holds the record id used in both updates below.
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),(Label)(_listed[2]));
_srcdic = File.getDirApp()+"\\"+_sdfile+".rtf";
if ((_srcdic).equals("") == false) { 
// The tag gets the folder and the text gets the bare file name; File.Size and File.OpenInput read
// them back as folder and name.
_lbl.setTag(_functions._cspathincbackslash(_srcdic));
_lbl.setText(_functions._csreturnfilenamefromfullname(_srcdic));
_m = new Map();
_m.Initialize();
_m.Put((Object)("id"),_listed[4]);
_m1 = new Map();
_m1.Initialize();
_m1.Put((Object)("ThefileName"),(Object)("ApplicationForm_ "+_cspayingmemberidnumber+".rtf"));
// Sets ThefileName on the record whose id matches index 4 of the grid row.
_dbutils._updaterecord2("clcustomerpolfiles",_m1,_m);
// store the file content in the database
try {
// Reads the whole file into one array sized by File.Size and stores it in the TheFile column. If
// reading or the update fails, an error form is shown and the document is still opened.
_bb = new byte[(int) (File.Size(BA.ObjectToString(_lbl.getTag()),_lbl.getText()))];
_in = File.OpenInput(BA.ObjectToString(_lbl.getTag()),_lbl.getText());
_in.ReadBytes(_bb,(int) (0),(int) (File.Size(BA.ObjectToString(_lbl.getTag()),_lbl.getText())));
_in.Close();
_main._sqdb.ExecNonQuery2("update clcustomerpolfiles set TheFile=? where id="+BA.ObjectToString(_listed[4]),anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_bb)}));
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
_errview = new frmerror();
_errview._initialize(this.ba,_main._mainform,"Error","The file could not be uploaded to the Database. Make sure it is less than 4Megs","");
_errview._show();
 };
 };
// Opens the written RTF through its URI in the system's default application for that file type.
_fx.ShowExternalDocument(File.GetUri(File.getDirApp(),_sdfile+".rtf"));
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
// Any failure in writing, recording or opening is only logged, with the text of the last
// exception.
anywheresoftware.b4a.keywords.Common.LogImpl("3210829829",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(this.ba)),0);
 };
 };
 };
// Refreshes the document list on every path, including when no template was found.
_poplinesdocs();
return "";
}
/*
 * Fills the tables and the cover picker of a policy amendments form from the database reached
 * through _main._sqdb. Each _poplines method clears its table and runs one query keyed by a field
 * set beforehand: _customerpolicyid for documents, and _policysalesid for members, beneficiaries
 * and sub-policies. It then sets the headers and per-column widths and hands each row to an
 * _addrow helper or builds the row itself. _poplinestblpolicycover instead takes a sub-policy id
 * as its argument. _preparevalidpoliciesforadditionals rebuilds the cover choices from
 * _csprimaryage and records the chosen clpolicytypes id and its premium. Failures are logged, not
 * thrown, and any rows added before the failure stay in the table.
 */
public String  _poplinesdocs() throws Exception{
List _w = null;
List _j = null;
List _acolumns = null;
SQL.ResultSetWrapper _rs = null;
int _k = 0;
// column widths; a width of 0 hides the column
_w = new List();
_w.Initialize();
_w.Add((Object)(60));
_w.Add((Object)(170));
_w.Add((Object)(170));
_w.Add((Object)(91));
_w.Add((Object)(0));
_j = new List();
_j.Initialize();
// The only query parameter, filling the single ? in the clcustomerpolfiles query.
_j.Add((Object)(_customerpolicyid));
try {
_rs = new SQL.ResultSetWrapper();
// Cleared before the query runs, so a failed query leaves the table empty rather than showing
// stale rows.
_tbldocs.getItems().Clear();
// Newest documents come first because of the descending f_date order.
_rs = _main._sqdb.ExecQuery2("select id, f_Date,Description,ThefileName,Comment2,theTypeOfDocument from clcustomerpolfiles where mainid=? order by f_date desc",_j);
_acolumns = new List();
_acolumns.Initialize();
_acolumns.Add((Object)(_main._lt._dot("Type")));
_acolumns.Add((Object)(_main._lt._dot("Description")));
_acolumns.Add((Object)(_main._lt._dot("File Name")));
_acolumns.Add((Object)(_main._lt._dot("View File")));
_acolumns.Add((Object)(""));
_tbldocs.SetColumns(_acolumns);
{
final int step64 = 1;
final int limit64 = (int) (_w.getSize()-1);
// Applies one width per column index; for example, widths 60,170,170,91,0 leave columns 0 to 3
// visible and hide column 4.
for (_k = (int) (0); (step64 > 0 && _k <= limit64) || (step64 < 0 && _k >= limit64); _k = ((int)(0 + _k + step64)) ) {
_tbldocs.SetColumnWidth(_k,BA.ObjectToNumber(_w.Get(_k)));
_tbldocs.SetColumnSortable(_k,Common.False);
if (0==(double)(BA.ObjectToNumber(_w.Get(_k)))) { 
_tbldocs.SetColumnVisible(_k,Common.False);};
// Explicitly re-showing non-zero columns matters because a column hidden by an earlier run would
// otherwise stay hidden.
if (0!=(double)(BA.ObjectToNumber(_w.Get(_k)))) { 
_tbldocs.SetColumnVisible(_k,Common.True);};
 }
};
while (_rs.NextRow()) {
// Arguments go in the order date, type, description, file name, id, comment, which is not the
// order of the SELECT list.
_addrowfiles(_rs.GetString("f_Date"),_rs.GetString("theTypeOfDocument"),_rs.GetString("Description"),_rs.GetString("ThefileName"),_rs.GetString("id"),_rs.GetString("Comment2"));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
// The error is only logged, and execution continues to the selection setting below.
Common.LogImpl("3210501670",BA.ObjectToString(Common.LastException(ba)),0);
 };
// Set on every call, even when loading failed.
_tbldocs.setSingleCellSelection(Common.True);
return "";
}
public String  _poplinestblbenificiaries() throws Exception{
List _w = null;
List _j = null;
List _acolumns = null;
SQL.ResultSetWrapper _rs = null;
int _k = 0;
// column widths; a width of 0 hides the column
_w = new List();
_w.Initialize();
_w.Add((Object)(50));
_w.Add((Object)(190));
_w.Add((Object)(191));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(130));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_acolumns = new List();
_acolumns.Initialize();
_acolumns.Initialize();
_acolumns.Add((Object)(_main._lt._dot("Title")));
_acolumns.Add((Object)(_main._lt._dot("Full Name")));
_acolumns.Add((Object)(_main._lt._dot("Surname")));
_acolumns.Add((Object)(_main._lt._dot("Date of Birth")));
_acolumns.Add((Object)(_main._lt._dot("ID Number")));
_acolumns.Add((Object)(_main._lt._dot("Member Type")));
_acolumns.Add((Object)(_main._lt._dot("Marital Status")));
_acolumns.Add((Object)(_main._lt._dot("Inception Date")));
_acolumns.Add((Object)(_main._lt._dot("Effective Date")));
_acolumns.Add((Object)(_main._lt._dot("Current Status")));
_acolumns.Add((Object)(""));
try {
_rs = new SQL.ResultSetWrapper();
// Emptied inside the try, so the table is already blank if the query below throws.
_tblbenificiaries.getItems().Clear();
_j = new List();
_j.Initialize();
_j.Add((Object)(_policysalesid));
// Only members whose PolicyRelation is 'Beneficiary' are loaded here; _poplinestblpolicymembers
// loads every other member of the same master policy, so the two tables split one set of rows.
_rs = _main._sqdb.ExecQuery2("SELECT tblpolicymembers.*, clpolicystages.PolicyRelationship FROM tblpolicymembers INNER JOIN clpolicystages ON tblpolicymembers.Stage = clpolicystages.StageID WHERE PolicyRelation  like 'Beneficiary' and  MasterPolicyID=? order by Stage",_j);
_tblbenificiaries.SetColumns(_acolumns);
{
final int step26 = 1;
final int limit26 = (int) (_w.getSize()-1);
for (_k = (int) (0); (step26 > 0 && _k <= limit26) || (step26 < 0 && _k >= limit26); _k = ((int)(0 + _k + step26)) ) {
// With widths 50,190,191,0,0,130 followed by zeros, only Title, Full Name, Surname and Member Type
// stay visible.
_tblbenificiaries.SetColumnWidth(_k,BA.ObjectToNumber(_w.Get(_k)));
_tblbenificiaries.SetColumnSortable(_k,Common.False);
if (0==(double)(BA.ObjectToNumber(_w.Get(_k)))) { 
_tblbenificiaries.SetColumnVisible(_k,Common.False);};
if (0!=(double)(BA.ObjectToNumber(_w.Get(_k)))) { 
_tblbenificiaries.SetColumnVisible(_k,Common.True);};
 }
};
while (_rs.NextRow()) {
// PolicyRelationship comes from the joined clpolicystages row and fills the Member Type position.
_addrowtblbenmembers(_rs.GetString("id"),_rs.GetString("Title"),_rs.GetString("FullNames"),_rs.GetString("Surname"),_rs.GetString("DateOfBirth"),_rs.GetString("IDNumber"),_rs.GetString("PolicyRelationship"),_rs.GetString("MaritalStatus"),_rs.GetString("InceptionDate"),_rs.GetString("EffectiveDate"),_rs.GetString("stage"));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3209715273",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public String  _poplinestblpolicy() throws Exception{
List _w = null;
List _acolumns = null;
SQL.ResultSetWrapper _rs = null;
int _k = 0;
// The table is emptied before the column setup and emptied again inside the try.
_tblpolicy.getItems().Clear();
// column widths; a width of 0 hides the column
_w = new List();
_w.Initialize();
_w.Add((Object)(300));
_w.Add((Object)(100));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
try {
_rs = new SQL.ResultSetWrapper();
_tblpolicy.getItems().Clear();
// _policysalesid is concatenated into the SQL text, and rows with a policyID of 0 or less are
// excluded.
_rs = _main._sqdb.ExecQuery("SELECT * FROM tblpolicysub \tWHERE policyID>0 and MasterPolicyID="+BA.NumberToString(_policysalesid));
_acolumns = new List();
_acolumns.Initialize();
_acolumns.Add((Object)(_main._lt._dot("Description")));
_acolumns.Add((Object)(_main._lt._dot("Product Type")));
_acolumns.Add((Object)(_main._lt._dot("")));
_acolumns.Add((Object)(_main._lt._dot("")));
_acolumns.Add((Object)(""));
_acolumns.Add((Object)(""));
_acolumns.Add((Object)(""));
_acolumns.Add((Object)(""));
_acolumns.Add((Object)(""));
_acolumns.Add((Object)(""));
_acolumns.Add((Object)(""));
_tblpolicy.SetColumns(_acolumns);
{
final int step36 = 1;
final int limit36 = (int) (_w.getSize()-1);
for (_k = (int) (0); (step36 > 0 && _k <= limit36) || (step36 < 0 && _k >= limit36); _k = ((int)(0 + _k + step36)) ) {
// Only the first two columns, at 300 and 100, are visible; the nine zero-width columns carry
// hidden values.
_tblpolicy.SetColumnWidth(_k,BA.ObjectToNumber(_w.Get(_k)));
_tblpolicy.SetColumnSortable(_k,Common.False);
if (0==(double)(BA.ObjectToNumber(_w.Get(_k)))) { 
_tblpolicy.SetColumnVisible(_k,Common.False);};
if (0!=(double)(BA.ObjectToNumber(_w.Get(_k)))) { 
_tblpolicy.SetColumnVisible(_k,Common.True);};
 }
};
while (_rs.NextRow()) {
// Each tblpolicysub row hands six of its fields to _addrowtblpolicy.
_addrowtblpolicy(_rs.GetString("id"),_rs.GetString("policyID"),_rs.GetString("CurrentStatus"),_rs.GetString("PaymentMethod"),_rs.GetString("RecuringPaymentID"),_rs.GetString("MainProduct"));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3211877936",BA.ObjectToString(Common.LastException(ba)),0);
 };
_tblpolicy.setSingleCellSelection(Common.True);
return "";
}
/**
 * Lists the covers of the tblpolicysub row whose id is _policysubid, showing each cover's stage
 * relationship and amount.
 */
public String  _poplinestblpolicycover(long _policysubid) throws Exception{
LabelWrapper _lp = null;
String _pr = "";
List _w = null;
List _acolumns = null;
SQL.ResultSetWrapper _rs = null;
int _k = 0;
_tblpolicysubcovers.getItems().Clear();
// column widths; a width of 0 hides the column
_w = new List();
_w.Initialize();
_w.Add((Object)(140));
_w.Add((Object)(100));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
try {
_rs = new SQL.ResultSetWrapper();
_tblpolicysubcovers.getItems().Clear();
// The argument is concatenated into the SQL text rather than bound as a parameter.
_rs = _main._sqdb.ExecQuery("SELECT * FROM tblpolicysubcovers \tWHERE policysubid="+BA.NumberToString(_policysubid));
_acolumns = new List();
_acolumns.Initialize();
_acolumns.Add((Object)(_main._lt._dot("Description")));
_acolumns.Add((Object)(_main._lt._dot("Cover")));
_acolumns.Add((Object)(""));
_acolumns.Add((Object)(""));
_acolumns.Add((Object)(""));
_acolumns.Add((Object)(""));
_acolumns.Add((Object)(""));
_acolumns.Add((Object)(""));
_acolumns.Add((Object)(""));
_acolumns.Add((Object)(""));
_acolumns.Add((Object)(""));
_tblpolicysubcovers.SetColumns(_acolumns);
{
final int step43 = 1;
final int limit43 = (int) (_w.getSize()-1);
for (_k = (int) (0); (step43 > 0 && _k <= limit43) || (step43 < 0 && _k >= limit43); _k = ((int)(0 + _k + step43)) ) {
_tblpolicysubcovers.SetColumnWidth(_k,BA.ObjectToNumber(_w.Get(_k)));
_tblpolicysubcovers.SetColumnSortable(_k,Common.False);
if (0==(double)(BA.ObjectToNumber(_w.Get(_k)))) { 
_tblpolicysubcovers.SetColumnVisible(_k,Common.False);};
if (0!=(double)(BA.ObjectToNumber(_w.Get(_k)))) { 
_tblpolicysubcovers.SetColumnVisible(_k,Common.True);};
 }
};
while (_rs.NextRow()) {
// Runs one extra query per cover row to turn its stage number into the PolicyRelationship text
// shown in the Description column.
_pr = _main._sqdb.ExecQuerySingleResult("select PolicyRelationship from clpolicystages where StageID="+_rs.GetString("stage"));
// the cover amount is shown as a blue label; falls back to 0 if it can't be read
try {
_lp = new LabelWrapper();
_lp.Initialize(ba,"");
_lp.setStyle("-fx-text-fill: Blue;");
_lp.setText(_rs.GetString("CoverAmount"));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_lp = new LabelWrapper();
_lp.Initialize(ba,"");
_lp.setStyle("-fx-text-fill: Blue;");
_lp.setText(BA.NumberToString(0));
 };
// Row layout follows the 11 headers: relationship, label node in the Cover column, six blanks, two
// zeros, then the cover id in the last, hidden column.
_tblpolicysubcovers.getItems().Add((Object)(new Object[]{(Object)(_pr),(Object)(_lp.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(0),(Object)(0),(Object)(_rs.GetString("id"))}));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
// Rows added before the failure remain because the table was cleared at the start.
Common.LogImpl("3212009020",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public String  _poplinestblpolicymembers() throws Exception{
List _j = null;
List _w = null;
List _acolumns = null;
SQL.ResultSetWrapper _rs = null;
int _k = 0;
// column widths; a width of 0 hides the column
_w = new List();
_w.Initialize();
_w.Add((Object)(50));
_w.Add((Object)(190));
_w.Add((Object)(191));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(130));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_w.Add((Object)(0));
_acolumns = new List();
_acolumns.Initialize();
_acolumns.Initialize();
_acolumns.Add((Object)(_main._lt._dot("Title")));
_acolumns.Add((Object)(_main._lt._dot("Full Name")));
_acolumns.Add((Object)(_main._lt._dot("Surname")));
_acolumns.Add((Object)(_main._lt._dot("Date of Birth")));
_acolumns.Add((Object)(_main._lt._dot("ID Number")));
_acolumns.Add((Object)(_main._lt._dot("Member Type")));
_acolumns.Add((Object)(_main._lt._dot("Marital Status")));
_acolumns.Add((Object)(_main._lt._dot("Inception Date")));
_acolumns.Add((Object)(_main._lt._dot("Effective Date")));
_acolumns.Add((Object)(_main._lt._dot("Current Status")));
_acolumns.Add((Object)(""));
try {
_rs = new SQL.ResultSetWrapper();
_tblpolicymembers.getItems().Clear();
_j = new List();
_j.Initialize();
_j.Add((Object)(_policysalesid));
// Loads the complement of the beneficiary query: every member of the master policy whose
// PolicyRelation is not 'Beneficiary', ordered by stage.
_rs = _main._sqdb.ExecQuery2("SELECT tblpolicymembers.*, clpolicystages.PolicyRelationship FROM tblpolicymembers INNER JOIN clpolicystages ON tblpolicymembers.Stage = clpolicystages.StageID  WHERE PolicyRelation not like 'Beneficiary' and  MasterPolicyID=? Order by Stage",_j);
_tblpolicymembers.SetColumns(_acolumns);
{
final int step20 = 1;
final int limit20 = (int) (_w.getSize()-1);
for (_k = (int) (0); (step20 > 0 && _k <= limit20) || (step20 < 0 && _k >= limit20); _k = ((int)(0 + _k + step20)) ) {
_tblpolicymembers.SetColumnWidth(_k,(double)(BA.ObjectToNumber(_w.Get(_k))));
_tblpolicymembers.SetColumnSortable(_k,Common.False);
if (0==(double)(BA.ObjectToNumber(_w.Get(_k)))) { 
_tblpolicymembers.SetColumnVisible(_k,Common.False);};
if (0!=(double)(BA.ObjectToNumber(_w.Get(_k)))) { 
_tblpolicymembers.SetColumnVisible(_k,Common.True);};
 }
};
while (_rs.NextRow()) {
// Twelve values are passed, ending with CurrentStatus and Stage.
_addrowtblpolicymembers(_rs.GetString("id"),_rs.GetString("Title"),_rs.GetString("FullNames"),_rs.GetString("Surname"),_rs.GetString("DateOfBirth"),_rs.GetString("IDNumber"),_rs.GetString("PolicyRelationship"),_rs.GetString("MaritalStatus"),_rs.GetString("InceptionDate"),_rs.GetString("EffectiveDate"),_rs.GetString("CurrentStatus"),_rs.GetString("Stage"));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3209649737",BA.ObjectToString(Common.LastException(ba)),0);
 };
// Runs even if the member load failed; it reuses _j, which still holds _policysalesid as the only
// parameter.
try {
// The single result is parsed as a double and truncated to long; a failed query or a non-numeric
// result sends control to the catch, which stores 0.
_csselectedpolicymasterpolicy = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT policyID from tblpolicysub where MasterPolicyID=? and stage=2",_j)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
_csselectedpolicymasterpolicy = (long) (0);
Common.LogImpl("3209649747",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Rebuilds the cover choices valid for _csprimaryage and keeps the previous choice only when it is
 * still offered, updating _csselectpolicyid and the _premium label to match.
 */
public String  _preparevalidpoliciesforadditionals() throws Exception{
List _j = null;
SQL.ResultSetWrapper _rs = null;
String _tmpselected = "";
boolean _isfound = false;
// The current value is captured before the items are cleared so it can be matched against the
// rebuilt list.
_tmpselected = BA.ObjectToString(_maritalstatus.getValue());
_maritalstatus.getItems().Clear();
try {
// When the age is 0 or less the combo is left empty, and _premium and _csselectpolicyid keep their
// previous values.
if (_csprimaryage>0) { 
_j = new List();
_j.Initialize();
// Bound twice, as the lower and upper bound. For example, an age of 45 accepts a type with MinAge
// 18 and MaxAge 65 but rejects one with MaxAge 40.
_j.Add((Object)(_csprimaryage));
_j.Add((Object)(_csprimaryage));
_rs = new SQL.ResultSetWrapper();
// Only main products whose policy type allows additional members and no beneficiaries qualify,
// listed in ascending TCover order.
_rs = _main._sqdb.ExecQuery2("SELECT clpolicytypes.* FROM clpolicytypes INNER JOIN cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code WHERE clpolicytypes.MinAge <= ? AND clpolicytypes.MaxAge >= ? AND cltypesofpolicies.TotalAdditional > 0 AND cltypesofpolicies.TotalBeneficiaries = 0\tAnd clpolicytypes.MainProduct LIKE 'Main' ORDER BY clpolicytypes.TCover",_j);
while (_rs.NextRow()) {
// The comparison is a string equality between the TCover text and the saved value, and only the
// first match sets _isfound.
if (_isfound==Common.False && (_rs.GetString("TCover")).equals(_tmpselected)) { 
_isfound = Common.True;
 };
_maritalstatus.getItems().Add((Object)(_rs.GetString("TCover")));
 }
;
// keep the previous selection only if it is still among the valid covers
if (_isfound==Common.True) { 
_maritalstatus.setValue(_tmpselected);
// Appending the saved cover turns _j into the three parameters of the next query: age, age and
// TCover.
_j.Add((Object)(_tmpselected));
_csselectpolicyid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT clpolicytypes.id FROM clpolicytypes INNER JOIN cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code WHERE clpolicytypes.MinAge <= ? AND clpolicytypes.MaxAge >= ? AND cltypesofpolicies.TotalAdditional > 0 AND cltypesofpolicies.TotalBeneficiaries = 0 and TCover=? And clpolicytypes.MainProduct LIKE 'Main';",_j)));
// The premium shown is PreParlour of the clpolicytypes row just found.
_premium.setText(_main._sqdb.ExecQuerySingleResult("select PreParlour from clpolicytypes where id="+BA.NumberToString(_csselectpolicyid)));
}else {
// With no valid previous choice, the value is set to 0, the premium is cleared and the selected id
// is reset.
_maritalstatus.setValue((Object)(0));
_premium.setText("");
_csselectpolicyid = (long) (0);
};
_rs.Close();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
// Any failure resets the same three values as the no-match branch and then logs the error.
_maritalstatus.setValue((Object)(0));
_premium.setText("");
_csselectpolicyid = (long) (0);
Common.LogImpl("3210305083",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public String  _refreshdata() throws Exception{
return "";
}
/*
 * Loads one policy member from the local SQL database into a member-details form, then shows or
 * hides fields according to a stage code. _refreshdataallmembers first blanks every field, combo
 * box and Tag. It then queries tblpolicymembers by master policy id and stage pattern and copies
 * the first matching row into both the visible value and the Tag of each control. Callers must set
 * _policysalesid, _cscurstage, _agecalcrefdate and _stage before calling, because the method reads
 * these fields and never assigns them. If no row matches, the form stays blank and the details
 * panel stays as it was.
 */


/**
 * Holds the form's controls and the policy context as public fields, which the single refresh
 * method both reads and updates.
 */
	/**
	 * Rebuilds the form for the member selected by the context fields and always returns an empty
	 * string; failures are logged rather than thrown.
	 */
	public String  _refreshdataallmembers() throws Exception{
		// The label text and checkbox visibility are reset here because some stage branches change
		// them and others never touch them.
		_lblmaritalstatusandcover.setText("Marital Status");
		_chkdisabled.setVisible(__c.False);
		_ckstudent.setVisible(__c.False);
		_maritalstatus.setValue("");
		_surname.setText("");
		_title.setText("");
		_fullnames.setText("");
		_idnumber.setText("");
		_dateofbirth.setText("");
		// Tags are cleared as well as values, so no stored value from the previously shown member
		// survives when the query finds nothing.
		_maritalstatus.setTag((Object)(""));
		_surname.setTag((Object)(""));
		_title.setTag((Object)(""));
		_dateofbirth.setTag((Object)(""));
		_fullnames.setTag((Object)(""));
		_idnumber.setTag((Object)(""));
		_csprimaryage = (long) (0);
		_cellnumber.setText("");
		_cellnumber.setTag((Object)(""));
		_bank.setText("");
		_bankaccount.setText("");
		_branch.setText("");
		_relationtomainmember.setValue("");
		_bank.setTag((Object)(""));
		_bankaccount.setTag((Object)(""));
		_branch.setTag((Object)(""));
		_relationtomainmember.setTag((Object)(""));
		// Any exception from the query or row reads jumps to the logging handler, which skips
		// enabling the save button.
		try {
			SQL.ResultSetWrapper _resultrset = new SQL.ResultSetWrapper();
			List _xprm = new List();
			_xprm.Initialize();
			// Parameters are added in the order of the ? placeholders: first the policy id, then
			// the stage pattern.
			_xprm.Add((Object)(_policysalesid));
			_xprm.Add((Object)(_cscurstage));
			_resultrset = main._sqdb.ExecQuery2("select * from tblpolicymembers where MasterPolicyID=? and Stage like ?",_xprm);
			// Only the first matching row is read, even if several members share this policy and
			// stage.
			if (_resultrset.NextRow()) {
				_csid = _resultrset.GetString("id");
				// Sets the process-wide DateTime date format, which affects any later date parsing
				// or formatting in the program.
				DateTime.setDateFormat("yyyy-MM-dd");
				_maritalstatus.setValue(_resultrset.GetString("MaritalStatus"));
				_maritalstatus.setTag((Object)(_resultrset.GetString("MaritalStatus")));
				_surname.setText(_resultrset.GetString("Surname"));
				_title.setText(_resultrset.GetString("Title"));
				_fullnames.setText(_resultrset.GetString("FullNames"));
				_idnumber.setText(_resultrset.GetString("IDNumber"));
				_cspayingmemberidnumber = _idnumber.getText();
				_dateofbirth.setText(_resultrset.GetString("DateOfBirth"));
				_surname.setTag((Object)(_resultrset.GetString("Surname")));
				_title.setTag((Object)(_resultrset.GetString("Title")));
				// The Tag is taken from the field's text rather than from the result set, but it
				// holds the same value.
				_dateofbirth.setTag((Object)(_dateofbirth.getText()));
				_fullnames.setTag((Object)(_resultrset.GetString("FullNames")));
				_idnumber.setTag((Object)(_resultrset.GetString("IDNumber")));
				// The age comes from the date-of-birth text just loaded, so a blank or malformed
				// date goes straight to functions._calcage.
				_csprimaryage = functions._calcage(_dateofbirth.getText(),_agecalcrefdate);
				_age.setText(BA.NumberToString(_csprimaryage));
				_cellnumber.setText(_resultrset.GetString("CellNumber"));
				_cellnumber.setTag((Object)(_cellnumber.getText()));
				_gender.setValue(_resultrset.GetString("Gender"));
				_gender.setTag((Object)(_resultrset.GetString("Gender")));
				_bank.setText(_resultrset.GetString("Bank"));
				_bankaccount.setText(_resultrset.GetString("BankAccount"));
				_branch.setText(_resultrset.GetString("Branch"));
				_relationtomainmember.setValue((Object)(_resultrset.GetString("RelationToMainMember")));
				_bank.setTag((Object)(_resultrset.GetString("Bank")));
				_bankaccount.setTag((Object)(_resultrset.GetString("BankAccount")));
				_branch.setTag((Object)(_resultrset.GetString("Branch")));
				_relationtomainmember.setTag((Object)(_resultrset.GetString("RelationToMainMember")));
				// "Yes" or "1" marks the member as disabled
				if ((functions._checknull(_resultrset.GetString("DisabledYN"),"No")).equals("Yes")) { 
					_chkdisabled.setChecked(__c.True);
				}
				else if((functions._checknull(_resultrset.GetString("DisabledYN"),"No")).equals("1")) { 
					_chkdisabled.setChecked(__c.True);
				}
				else {
					_chkdisabled.setChecked(__c.False);
				}
				;
				// "Yes" or "1" marks the member as a student
				if ((functions._checknull(_resultrset.GetString("StudenYN"),"No")).equals("Yes")) { 
					_ckstudent.setChecked(__c.True);
				}
				else if((functions._checknull(_resultrset.GetString("StudenYN"),"No")).equals("1")) { 
					_ckstudent.setChecked(__c.True);
				}
				else {
					_ckstudent.setChecked(__c.False);
				}
				;
				if (_combinedpolicyfirstrec != _customerpolicyid && _combinedpolicystepid > 1L) {}
				// Show the fields that apply to the member's stage
				switch (BA.switchObjectToInt(_stage,BA.NumberToString(1),BA.NumberToString(30),BA.NumberToString(31),BA.NumberToString(32),BA.NumberToString(33),BA.NumberToString(34),BA.NumberToString(35),BA.NumberToString(36),BA.NumberToString(37),BA.NumberToString(38),BA.NumberToString(70),BA.NumberToString(71),BA.NumberToString(72),BA.NumberToString(73),BA.NumberToString(74),BA.NumberToString(75),BA.NumberToString(76),BA.NumberToString(77),BA.NumberToString(78),BA.NumberToString(79),BA.NumberToString(80),BA.NumberToString(81),BA.NumberToString(82),BA.NumberToString(83),BA.NumberToString(84),BA.NumberToString(85),BA.NumberToString(86),BA.NumberToString(87),BA.NumberToString(88),BA.NumberToString(140),BA.NumberToString(141),BA.NumberToString(142),BA.NumberToString(150),BA.NumberToString(151),BA.NumberToString(152),BA.NumberToString(153),BA.NumberToString(154))) {
					// BA.switchObjectToInt returns the position of _stage in the list, so case
					// numbers are list positions, not stage codes. Stage "1" is case 0, "30" is
					// case 1, "31" to "38" are cases 2 to 9, "70" to "88" are cases 10 to 28,
					// "140" to "142" are cases 29 to 31, and "150" to "154" are cases 32 to 36.
					// Any other value matches no case and leaves visibility as it already was.
					case 0: {
						// Stage 1 shows marital status and hides the disabled and student
						// checkboxes, the relation field and the bank details.
						_lblmaritalstatusandcover.setVisible(__c.True);
						_maritalstatus.setVisible(__c.True);
						_bank.setVisible(__c.False);
						_bankaccount.setVisible(__c.False);
						_branch.setVisible(__c.False);
						_label1.setVisible(__c.True);
						_gender.setVisible(__c.True);
						_lblaccount.setVisible(__c.False);
						_lblbank.setVisible(__c.False);
						_lblbranch.setVisible(__c.False);
						_lblrelation.setVisible(__c.False);
						_relationtomainmember.setVisible(__c.False);
						_premium.setVisible(__c.False);
						_inceptiondate.setEnabled(__c.False);
						_btninceptiindate.setEnabled(__c.False);
						_maritalstatus.getItems().Clear();
						_maritalstatus.getItems().Add("Single");
						_maritalstatus.getItems().Add("Married");
						_chkdisabled.setVisible(__c.False);
						_ckstudent.setVisible(__c.False);
						break; }
					// Stage 30 gets the same layout as stages 31 to 38: marital status hidden,
					// with the disabled and student checkboxes shown.
					case 1: {
						_lblmaritalstatusandcover.setVisible(__c.False);
						_maritalstatus.setVisible(__c.False);
						_bank.setVisible(__c.False);
						_bankaccount.setVisible(__c.False);
						_branch.setVisible(__c.False);
						_label1.setVisible(__c.True);
						_gender.setVisible(__c.True);
						_lblaccount.setVisible(__c.False);
						_lblbank.setVisible(__c.False);
						_lblbranch.setVisible(__c.False);
						_lblrelation.setVisible(__c.False);
						_relationtomainmember.setVisible(__c.False);
						_premium.setVisible(__c.False);
						_inceptiondate.setEnabled(__c.False);
						_btninceptiindate.setEnabled(__c.False);
						_maritalstatus.getItems().Clear();
						_maritalstatus.getItems().Add("Single");
						_maritalstatus.getItems().Add("Married");
						_chkdisabled.setVisible(__c.True);
						_ckstudent.setVisible(__c.True);
						break; }
					case 2: 
					case 3: 
					case 4: 
					case 5: 
					case 6: 
					case 7: 
					case 8: 
					case 9: {
						_lblmaritalstatusandcover.setVisible(__c.False);
						_maritalstatus.setVisible(__c.False);
						_bank.setVisible(__c.False);
						_bankaccount.setVisible(__c.False);
						_branch.setVisible(__c.False);
						_label1.setVisible(__c.True);
						_gender.setVisible(__c.True);
						_lblaccount.setVisible(__c.False);
						_lblbank.setVisible(__c.False);
						_lblbranch.setVisible(__c.False);
						_lblrelation.setVisible(__c.False);
						_relationtomainmember.setVisible(__c.False);
						_premium.setVisible(__c.False);
						_inceptiondate.setEnabled(__c.False);
						_btninceptiindate.setEnabled(__c.False);
						_maritalstatus.getItems().Clear();
						_maritalstatus.getItems().Add("Single");
						_maritalstatus.getItems().Add("Married");
						_chkdisabled.setVisible(__c.True);
						_ckstudent.setVisible(__c.True);
						break; }
					// Stages 70 to 88 additionally show the relation-to-main-member combo and its
					// label.
					case 10: 
					case 11: 
					case 12: 
					case 13: 
					case 14: 
					case 15: 
					case 16: 
					case 17: 
					case 18: 
					case 19: 
					case 20: 
					case 21: 
					case 22: 
					case 23: 
					case 24: 
					case 25: 
					case 26: 
					case 27: 
					case 28: {
						_lblmaritalstatusandcover.setVisible(__c.False);
						_maritalstatus.setVisible(__c.False);
						_bank.setVisible(__c.False);
						_bankaccount.setVisible(__c.False);
						_branch.setVisible(__c.False);
						_label1.setVisible(__c.True);
						_gender.setVisible(__c.True);
						_lblaccount.setVisible(__c.False);
						_lblbank.setVisible(__c.False);
						_lblbranch.setVisible(__c.False);
						_lblrelation.setVisible(__c.True);
						_relationtomainmember.setVisible(__c.True);
						_premium.setVisible(__c.False);
						_inceptiondate.setEnabled(__c.False);
						_btninceptiindate.setEnabled(__c.False);
						_maritalstatus.getItems().Clear();
						_maritalstatus.getItems().Add("Single");
						_maritalstatus.getItems().Add("Married");
						_chkdisabled.setVisible(__c.True);
						_ckstudent.setVisible(__c.True);
						break; }
					// Stages 140 to 142 show bank, branch and account along with relation. The
					// checkboxes are not set here, so they stay hidden from the reset at the top.
					case 29: 
					case 30: 
					case 31: {
						_lblmaritalstatusandcover.setVisible(__c.False);
						_maritalstatus.setVisible(__c.False);
						_bank.setVisible(__c.True);
						_bankaccount.setVisible(__c.True);
						_branch.setVisible(__c.True);
						_label1.setVisible(__c.True);
						_gender.setVisible(__c.True);
						_lblaccount.setVisible(__c.True);
						_lblbank.setVisible(__c.True);
						_lblbranch.setVisible(__c.True);
						_lblrelation.setVisible(__c.True);
						_relationtomainmember.setVisible(__c.True);
						_premium.setVisible(__c.False);
						_inceptiondate.setEnabled(__c.False);
						_btninceptiindate.setEnabled(__c.False);
						_maritalstatus.getItems().Clear();
						_maritalstatus.getItems().Add("Single");
						_maritalstatus.getItems().Add("Married");
						break; }
					// Stages 150 to 154 reuse the marital-status combo under the label "Cover" and
					// show the premium. Its items are cleared, and no Single or Married entries
					// are added in this branch.
					case 32: 
					case 33: 
					case 34: 
					case 35: 
					case 36: {
						_lblmaritalstatusandcover.setVisible(__c.True);
						_maritalstatus.setVisible(__c.True);
						_bank.setVisible(__c.False);
						_bankaccount.setVisible(__c.False);
						_branch.setVisible(__c.False);
						_label1.setVisible(__c.True);
						_gender.setVisible(__c.True);
						_lblaccount.setVisible(__c.False);
						_lblbank.setVisible(__c.False);
						_lblbranch.setVisible(__c.False);
						_lblrelation.setVisible(__c.False);
						_relationtomainmember.setVisible(__c.False);
						_inceptiondate.setEnabled(__c.False);
						_btninceptiindate.setEnabled(__c.False);
						_maritalstatus.getItems().Clear();
						// For additional policies the combo box holds the cover instead of the marital status
						_lblmaritalstatusandcover.setText("Cover");
						_premium.setVisible(__c.True);
						// Failures here are caught on their own, so the value restore, the panel
						// display and the save button still go ahead.
						try {
							_preparevalidpoliciesforadditionals();
						} catch (Exception e576) {
							ba.setLastException(e576);
							__c.LogImpl("3210960637",BA.ObjectToString(__c.LastException(ba)),0);
						};
						break; }
				}
;
				// Reapplies the MaritalStatus value stored in the Tag after the item list was
				// rebuilt. This happens even when no stage case matched.
				_maritalstatus.setValue(_maritalstatus.getTag());
				// The details panel is made visible only when a member row was found.
				_pnlmemberdetails.setVisible(__c.True);
			};
			// Save is enabled whether or not a row was found, but not when the query or row reads
			// threw.
			_btnsave.setEnabled(__c.True);
		} 
       catch (Exception e38) {
			// The exception is kept as the last exception, while the log line records only fixed
			// text.
			ba.setLastException(e38);
			__c.LogImpl("3210960650","opps",0);
		}
;
		return "";
	}
/*
 * Loads one policy sales record into an amendment form and keeps its sales rep in step with the
 * database. _refreshdatamain reads the row chosen by _cspoliciessalestable and _policysalesid and
 * copies its values into the fields, each tag holding the value as loaded. It then resolves the
 * payment profile, sales rep, age reference date and premium, and calls the member, beneficiary,
 * policy and document populators. _cscustrec, the combined-policy fields and _customerpolicyid
 * must be set before the call. The key handler opens a sales rep lookup, writes the choice to two
 * tables and audits each change through the before and after maps.
 */


// This file shows part of the frmpolwizardamendments class. It covers refreshing the policy
// screen from the database, the sales rep lookup event, and the admin profile and
// salesperson lookups. These members are used here but declared elsewhere in the class:
//   public String _poplinesdocs() throws Exception
//   public String _poplinestblbenificiaries() throws Exception
//   public String _poplinestblpolicy() throws Exception
//   public String _poplinestblpolicymembers() throws Exception
//   public String _updatepremium() throws Exception
public String _refreshdatamain() throws Exception{
anywheresoftware.b4a.objects.collections.List _ccparams = null;
SQL.ResultSetWrapper _rscc = null;
functions _rf = null;
 
 try {

// Clear the payment profile first so a missing row or failed lookup leaves "Not Selected", an
// empty tag and id 0.
_paymentmethod.setText("Not Selected");
_paymentmethod.setTag(""); 
_paymentmethodid=0;


_ccparams = new anywheresoftware.b4a.objects.collections.List();
 _rscc = new SQL.ResultSetWrapper();
_rf = _functions;

_ccparams.Initialize();
 // If no row matches, the loop body is skipped and the fields keep their earlier values, but the
 // document lookups after the loop still run.
 _rscc = _main._sqdb.ExecQuery(("Select * from "+_cspoliciessalestable+" where id="+BA.NumberToString(_policysalesid)));
 while (_rscc.NextRow()) {
    
			// The paying member's ID number comes from the customer result set, not this row, so
			// _cscustrec must already be on the right record.
			_cspayingmemberidnumber=_cscustrec.GetString("IDNumber");
        _policycovertype=_rscc.GetString("PolicyType");

        _reference.setText(_rscc.GetString("Reference"));
        _f_date.setText(_rscc.GetString("F_Date"));
        _cscurstage=_rf._checknull(_rscc.GetString("Stage"),BA.NumberToString(1));
        
        _incepdate=_rscc.GetString("InceptionDate");   
        _inceptiondate.setText(_rf._onlydate(_rscc.GetString("InceptionDate")));         
        _inceptiondate.setTag(_inceptiondate.getText());

        // A failure here is only logged, so the effective date field keeps whatever it showed
        // before.
        try{
            _effectivedate.setText(_rf._onlydate(_rscc.GetString("EffectiveDate")));       
            _effectivedate.setTag(_effectivedate.getText());  
        }
        catch(Exception ex){
            ba.setLastException(ex);
            Common.LogImpl("3209387544",BA.ObjectToString(Common.LastException(ba)),0);
        }
      
        //Payment Profile
        
        try{
        
                // Parsing through double accepts "3" or "3.0" as id 3; a null or non-numeric value
                // throws, and the catch restores "Not Selected" with id 0.
                _paymentmethodid =(long)Double.parseDouble (_rscc.GetString("PaymentMethodID"));
                _paymentmethod.setText(_main._sqdb.ExecQuerySingleResult(("select Code from  clfuneralpolicyadminprofiles where id="+BA.NumberToString(_paymentmethodid))));
                _paymentmethod.setTag(_paymentmethod.getText());
        }
        catch(Exception ex){
            ba.setLastException(ex);
            _paymentmethod.setText("Not Selected");
            _paymentmethod.setTag(""); 
            _paymentmethodid=0;
        }

        // Only the exact text "Yes" disables the inception date button and any other value enables
        // it; if the lookup throws, the error is logged and the button keeps its last state.
        try{
             if(_main._sqdb.ExecQuerySingleResult(("select DefaultInceptionDateLocked from clfuneralpolicyadminprofiles where id="+BA.NumberToString(_paymentmethodid))).equals("Yes")){
                 _btninceptiindate.setEnabled(false);
             }
             else{
                 _btninceptiindate.setEnabled(true);  
             }
        }
        catch(Exception ex){
            ba.setLastException(ex);
            Common.LogImpl("3209387564",BA.ObjectToString(Common.LastException(ba)),0);
        }




        //Sales Rep
      try{  
        // Code and description come from two queries on the same id; any failure clears both
        // labels and the tag and sets the id to 0.
        _salesrepid =(long)Double.parseDouble(_rscc.GetString("SalesRep"));
        _salesrep.setText(_main._sqdb.ExecQuerySingleResult("select Code from clsalesreps where id="+BA.NumberToString(_salesrepid)));
        _agentdescription.setText(_main._sqdb.ExecQuerySingleResult("select Description from clsalesreps where id="+BA.NumberToString(_salesrepid)));
        _salesrep.setTag(_salesrep.getText());
      }
        catch(Exception ex){
            ba.setLastException(ex);
            _salesrepid = 0;
            _salesrep.setText("");
            _salesrep.setTag(_salesrep.getText());
            _agentdescription.setText("");
               Common.LogImpl("3209387577",BA.ObjectToString(Common.LastException(ba)),0);
        }
        // DateTime.setDateFormat changes the format for the whole application, so the date helpers
        // called below work with yyyy-MM-dd.
        DateTime.setDateFormat("yyyy-MM-dd");
        _policytype.setText(_rscc.GetString("PolicyType"));
        _description.setText(_rscc.GetString("Description"));
          _policytype.setTag(_rscc.GetString("PolicyType"));
          // The combo shows "No" when the column is null, while its tag keeps the raw column
          // value.
          _premiumautoincrease.setValue(_rf._checknull(_rscc.GetString("premiumautoincrease"), "No"));
         _premiumautoincrease.setTag(_rscc.GetString("premiumautoincrease"));
          _waitingperiodwaived.setValue(_rf._checknull(_rscc.GetString("waitingperiodwaived"), "No"));
         _waitingperiodwaived.setTag(_rscc.GetString("waitingperiodwaived"));
          _description.setTag(_rscc.GetString("Description"));
                
        // A null MainPolicyID becomes "0" before parsing, giving id 0.
        _csmainpolicyid=(long)Double.parseDouble(_rf._checknull(_rscc.GetString("MainPolicyID"),BA.NumberToString(0)));
       
        String AgeCalcMethod;
           try{

            // Two-step lookup: policy type gives the underwriter id, which gives AgeCalcMethod; a
            // null method or any failure in either query falls back to "Age next Birthday".
            AgeCalcMethod = _rf._checknull(_main._sqdb.ExecQuerySingleResult( "Select AgeCalcMethod from clunderwriters where id="+BA.NumberToString((long)Double.parseDouble(_main._sqdb.ExecQuerySingleResult( "select UnderwriterID from clpolicytypes where id="+BA.NumberToString(_csmainpolicyid)))) ),"Age next Birthday");
           }
           catch(Exception ex){
                 ba.setLastException(ex);
                 AgeCalcMethod = "Age next Birthday";
           }

           // Index follows the list: "Age next Birthday" gives 0 and "null" gives 1, both using
           // today shifted by "12" through _returneffectivedate; "Age at Inception" gives 2 and
           // uses the inception field text; "Age at Application" gives 3 and uses today; any other
           // text takes the default branch, which matches 0 and 1.
           switch (BA.switchObjectToInt(AgeCalcMethod,"Age next Birthday","null","Age at Inception","Age at Application")) {
            case 0:
            case 1: {

               try{
               _agecalcrefdate = _rf._returneffectivedate(_rf._onlydate(_rf._gettodaysdate()), BA.NumberToString(12));
               }
               catch(Exception ex){
                      ba.setLastException(ex);
                      // If the shifted date cannot be computed, the raw InceptionDate column is
                      // used instead.
                      _agecalcrefdate = _incepdate;
               }
                  break;
            }
            case 2: {
                 _agecalcrefdate  = _inceptiondate.getText();
                break;
            }
            case 3: {
                  _agecalcrefdate  = _rf._onlydate(_rf._gettodaysdate());
                break;
            }
            default: {
                   try{
                     _agecalcrefdate = _rf._returneffectivedate(_rf._onlydate(_rf._gettodaysdate()), BA.NumberToString(12));
                   }
                   catch(Exception ex){
                       ba.setLastException(ex);
                       _agecalcrefdate = _incepdate;
                   }  
                break;
            }
        }

        // Primary age is worked out from DateOfBirth against the reference date picked above.
        _csprimaryage=_rf._calcage(_rscc.GetString("DateOfBirth"),_agecalcrefdate);
        
        _cover.setText(_rscc.GetString("Cover"));
        _cover.setTag(_cover.getText());
        
        // Premium label starts from the policy type's PreUnderwriter value before _updatepremium
        // runs.
        _premium.setText(_main._sqdb.ExecQuerySingleResult("select PreUnderwriter from clpolicytypes where id="+BA.NumberToString(_csmainpolicyid)));
        
        
        //Take premium auto increase from the first record of a combined policy that is not split
        if(_combinedpolicythisrec != _combinedpolicyfirstrec && !_combinedpolicyissplit.equals("Yes") ){
              // Example: this record 5, first record 3, split "No" gives a read of the sale of
              // customer policy 3, whose value replaces the combo value set above; the combo's tag
              // still holds this row's value.
              anywheresoftware.b4a.objects.collections.List _ccparams_pai = new anywheresoftware.b4a.objects.collections.List();
                _ccparams_pai.Initialize();
                _ccparams_pai.Add(_combinedpolicyfirstrec);
                SQL.ResultSetWrapper _rspai = new SQL.ResultSetWrapper();

                 // Reads tblpoliciessales by id with a bound parameter, whatever
                 // _cspoliciessalestable holds.
                 _rspai = _main._sqdb.ExecQuery2("select * from tblpoliciessales where id=(select policyID from clcustomerpolicies where id=?) ", _ccparams_pai);
                 if(_rspai.NextRow()==true){
                 _premiumautoincrease.setValue(_rspai.GetString("premiumautoincrease"));
                 }


        }
        // Premium is updated before the preview and grids are repopulated, so they see the values
        // loaded above.
        _updatepremium();
        
        _refreshdatapreview();
        _poplinestblpolicymembers();
        _poplinestblbenificiaries();
	    _poplinestblpolicy();

        // Each successful row load hides the member details panel and enables saving.
        _pnlmemberdetails.setVisible(false);
	
            _btnsave.setEnabled(true);
        

     }


     // Runs once after the loop; _policysalesid is matched against policyID in clcustomerpolicies.
     anywheresoftware.b4a.objects.collections.List _doc_params = new anywheresoftware.b4a.objects.collections.List();
     _doc_params.Initialize();
     _doc_params.Add(_policysalesid);

    String _docref =  _main._sqdb.ExecQuerySingleResult2("SELECT ApplicationDocNumber FROM clcustomerpolicies WHERE policyID = ?", _doc_params);	
	
        // When _checkempty yields an empty string, text and tag are both cleared; otherwise both
        // take the stored document number.
        if(_rf._checkempty(_docref, "").equals("")){
             _applicationdocnumber.setText(""); 
             _applicationdocnumber.setTag("");
        }
        else{
             _applicationdocnumber.setText(_docref); 
             _applicationdocnumber.setTag(_docref);
        }

        String _docsigned =  _main._sqdb.ExecQuerySingleResult2("SELECT applicationSignedDate FROM clcustomerpolicies WHERE policyID = ?", _doc_params);	
    
        // Same rule for the signed date: an empty result clears text and tag, anything else fills
        // both.
        if(_rf._checkempty(_docsigned, "").equals("")){
             _applicationsigneddate.setTag(""); 
             _applicationsigneddate.setText("");
        }
        else{
             _applicationsigneddate.setTag(_docsigned); 
             _applicationsigneddate.setText(_docsigned);
        }

        

 } 
 
 catch(Exception ex){
                // Any error not caught above is logged and the method returns "", so the form can
                // be left partly filled.
                ba.setLastException(ex);
                 Common.LogImpl("3209387674",BA.ObjectToString(Common.LastException(ba)),0);
               
                return "";
 
 }
    return "";
}
public String _refreshdatapreview() throws Exception{
 
     // The mandate button is shown by default and hidden only for a later record of a multi-step
     // combined policy: first record 3, customer policy 7, step 2 hides it; step 1 or customer
     // policy 3 keeps it visible.
     _btndomandate.setVisible(true);


     if(_combinedpolicyfirstrec != _customerpolicyid && _combinedpolicystepid>1){
       _btndomandate.setVisible(false);      
     }

     // Document lines are repopulated on every preview refresh.
     _poplinesdocs();

    return "";
}
public String _salesrep_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
 try { 
// Reflection reads the key event's properties through their Java getters.
Reflection _ref = new Reflection();
_ref.Target = _event.getObject();

String _objcode = "";

BA.ObjectToString(_ref.RunMethod("getCharacter"));
_objcode = BA.ObjectToString(_ref.RunMethod("getCode"));
BA.ObjectToString(_ref.RunMethod("getText"));

anywheresoftware.b4a.objects.collections.List _wparams = null;
 
            // Only KEY_RELEASED is handled; every other event type falls through with no effect.
            switch (BA.switchObjectToInt(BA.ObjectToString(_ref.RunMethod("getEventType")),"KEY_RELEASED")) {
                case 0: {
                   // The key code must be exactly BACK_QUOTE; other keys do nothing.
                   switch (BA.switchObjectToInt(_objcode,"BACK_QUOTE")) {
                   case 0: { 
                       //Back quote opens the sales rep lookup
                      frmlookup _lb2 = new frmlookup();

                      anywheresoftware.b4a.objects.collections.List _cols= new anywheresoftware.b4a.objects.collections.List();
                     _cols.Initialize();

                      _cols.Add("id");
                      _cols.Add("Code");
                      _cols.Add("Description");

                      anywheresoftware.b4a.objects.collections.List _wths= new anywheresoftware.b4a.objects.collections.List();
                      _wths.Initialize();
        
                      // Widths pair with the columns in order: id 0, Code 90, Description 250.
                      _wths.Add(0);
                      _wths.Add(90);
                      _wths.Add(250);

                     _lb2._initialize(ba, _main._mainform, "Suppliers", "select id,Code,Description from clsalesreps ", _cols, "Code",1,0,"",false ,_wths,"non",false);

                     String _rt = _lb2._show();

                       // An empty result leaves the id, labels and database untouched.
                       if(!_rt.equals("")){

                           // The returned value is used as the sales rep id, parsed through
                           // double.
                           _salesrepid =(long)Double.parseDouble(_rt);

                             _wparams = new List();
                             _wparams.Initialize();
                             _wparams.Add(_rt);
                            
                            
                             _salesrep.setText(_main._sqdb.ExecQuerySingleResult2("select Code from clsalesreps where id=?", _wparams));
                             _agentdescription.setText(_main._sqdb.ExecQuerySingleResult2("select Description from clsalesreps where id=?",_wparams));

                              // One single-column update map is reused for both tables, so both
                              // get the same SalesRep id.
                              Map _valstbl =new Map();
                             _valstbl.Initialize();

                             _valstbl.Put("SalesRep",_salesrepid);

                             Map _wstbl =new Map();

                             _wstbl.Initialize();
                             _wstbl.Put("id",_policysalesid);

                             // Snapshot, update, snapshot, audit: taking the before map after the
                             // update would hide the change from _auditchangerecord.
                             _dbutils._createmapofrecord(_cspoliciessalestable,_policysalesid,_ccrecbeforeedit);

                             
                              _dbutils._updaterecord2("tblpoliciessales", _valstbl, _wstbl);

                           

                              _dbutils._createmapofrecord(_cspoliciessalestable,_policysalesid,_ccrecafteredit);

                              _functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_cspoliciessalestable,_customerpolicyid);


                        //*************  Update Customer Policy  ******************

                                String _customerpoliciestbl = "clcustomerpolicies";

                                // The customer policy row is matched on both policyID and
                                // CustomerID, while its snapshots are taken by _customerpolicyid.
                                Map _wstbl2 =new Map();

                                _wstbl2.Initialize();
                               _wstbl2.Put("policyID",_policysalesid);
                               _wstbl2.Put("CustomerID",_csscustomerid);

                                _dbutils._createmapofrecord(_customerpoliciestbl, _customerpolicyid, _ccrecbeforeedit);								
                                _dbutils._updaterecord2("clcustomerpolicies", _valstbl, _wstbl2);						
                                _dbutils._createmapofrecord(_customerpoliciestbl, _customerpolicyid, _ccrecafteredit);
                                _functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_customerpoliciestbl,_customerpolicyid);

                       }
                       break;
                   }
            }
            break;
        }
        }
}
catch(Exception ex){
// Any failure in the handler is logged and the event returns "", so later writes in the sequence
// may not have run.
ba.setLastException(ex);
Common.LogImpl("3208797760",BA.ObjectToString(Common.LastException(ba)),0);

}
    return "";}
public String _save() throws Exception{ 
		return "";
}
/**
 * Opens the admin profile lookup and returns its result unchanged to the caller.
 */
public String _selectapaymentprofile() throws Exception{

frmlookup _lb =new frmlookup();

     anywheresoftware.b4a.objects.collections.List _cols= new anywheresoftware.b4a.objects.collections.List();
     _cols.Initialize();

     _cols.Add("id");_cols.Add("Code");_cols.Add("Description");

     anywheresoftware.b4a.objects.collections.List _wths= new anywheresoftware.b4a.objects.collections.List();
     _wths.Initialize();
        
     _wths.Add(0);
     _wths.Add(90);
     _wths.Add(250);

     _lb._initialize(ba, _main._mainform, "Admin Profiles", "select id,Code,Description from clfuneralpolicyadminprofiles ", _cols, "Code",1,0,"",false ,_wths,"non",false);
     return _lb._show();
}
/**
 * Opens the same sales rep lookup as the key handler and returns its result, which that handler
 * treats as an id, with empty meaning no selection.
 */
public String _selectasalesperson() throws Exception{

frmlookup _lb =new frmlookup();

     anywheresoftware.b4a.objects.collections.List _cols= new anywheresoftware.b4a.objects.collections.List();
     _cols.Initialize();

     _cols.Add("id");_cols.Add("Code");_cols.Add("Description");

     anywheresoftware.b4a.objects.collections.List _wths= new anywheresoftware.b4a.objects.collections.List();
     _wths.Initialize();
        
     _wths.Add(0);
     _wths.Add(90);
     _wths.Add(250);

     _lb._initialize(ba, _main._mainform, "Suppliers", "select id,Code,Description from clsalesreps ", _cols, "Code",1,0,"",false ,_wths,"non",false);
     return _lb._show();
}
/*
 * Loads a customer's policy into an amendment form and handles the form's table events. show reads
 * the customer row and several policy identifiers from the database into fields, then refreshes
 * the form and blocks on ShowAndWait. Each table's selectedcellchanged handler saves the selected
 * row and column in shared fields. The key handlers later read those fields to open a stored
 * document or delete an add-on policy line, so a cell must be selected before a key is released.
 * updatepeoplecovered rebuilds a policy line's covers from cover templates, and updatepremium sums
 * the premiums of the master policy into a label.
 */
/**
 * Returns an empty string in every path; the form is shown only for an existing policy.
 */
public String  _show(long _customerid,long _custpolicyid) throws Exception{
boolean _parsepolicycovers = false;
List _args = null;
_parsepolicycovers = __c.True;
_customerpolicyid = _custpolicyid;
_combinedpolicyfirstrec = 0L;
_csscustomerid = _customerid;
_policysalesid = 0L;
// NextRow positions the result set on the customer's row so later reads of _cscustrec see its
// columns.
_cscustrec = main._sqdb.ExecQuery("select * from clcustomers where id="+BA.NumberToString(_csscustomerid));
_cscustrec.NextRow();
if (_customerpolicyid==0) {
_insertnewpolicy();
_parsepolicycovers = __c.False;
}
else {
// ExecQuerySingleResult returns text, so the value is parsed through Double: "57" gives 57.0 and
// then 57L. This lookup has no try block, so a failure here propagates out of show.
_policysalesid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("select policyID from clcustomerpolicies where id="+BA.NumberToString(_customerpolicyid))));
}
;
try {
// Each following lookup has its own try block, so a missing row or a non-numeric value sets only
// that field to its default instead of aborting show.
_combinedpolicystepid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("select groupProductstage from clcustomerpolicies where id="+BA.NumberToString(_customerpolicyid))));
} 
       catch (Exception e27) {
			ba.setLastException(e27); _combinedpolicystepid = 0L;
};
try {
_combinedpolicygroupproductid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult("select groupProductID from clcustomerpolicies where id="+BA.NumberToString(_customerpolicyid))));
} 
       catch (Exception e31) {
			ba.setLastException(e31); _combinedpolicygroupproductid = 0L;
__c.LogImpl("3209518616",BA.ObjectToString(__c.LastException(ba)),0);
};
try {
_policyapplicationbatchid = main._sqdb.ExecQuerySingleResult("select PolicyApplicationBatchId from clcustomerpolicies where id="+BA.NumberToString(_customerpolicyid));
} 
       catch (Exception e35) {
			ba.setLastException(e35); _policyapplicationbatchid = functions._gettodaysdate();
__c.LogImpl("3209518623",BA.ObjectToString(__c.LastException(ba)),0);
};
try {
_args = new List();
_args.Initialize();
_args.Add((Object)(_policyapplicationbatchid));
// The batch id is bound as a parameter and the numeric ids are concatenated. When no row matches,
// min(id) yields no number, the parse throws and the catch sets 0.
_combinedpolicyfirstrec = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select min(id) from clcustomerpolicies where PolicyApplicationBatchId=? and groupProductID="+BA.NumberToString(_combinedpolicygroupproductid)+" and customerID="+BA.NumberToString(_csscustomerid),_args)));
} 
       catch (Exception e39) {
			ba.setLastException(e39); _combinedpolicyfirstrec = 0L;
};
try {
_combinedpolicythisrec = _customerpolicyid;
} 
       catch (Exception e41) {
			ba.setLastException(e41); _combinedpolicythisrec = 0L;
};
try {
// "No" is passed to functions._checknull as the fallback, and is also set when the query itself
// throws.
_combinedpolicyissplit = functions._checknull(main._sqdb.ExecQuerySingleResult("select SplitPolicy from clcustomerpolicies where id="+BA.NumberToString(_customerpolicyid)),"No");
} 
       catch (Exception e43) {
			ba.setLastException(e43); _combinedpolicyissplit = "No";
};
// Both add-product buttons are hidden whether or not the policy already existed.
_btnaddproductmain.setVisible(__c.False);
_btnaddproductmember.setVisible(__c.False);
// only an existing policy is loaded and shown; a new one was just inserted
if (_parsepolicycovers==__c.True) { 
_refreshdatamain();
_frm.ShowAndWait();
return "";
};
return "";
}
/**
 * Column 9 of the clicked row supplies the stage and column 5 the title prefix, so a value of
 * "Spouse" shows "Spouse Details". With no selection the array access throws, and the exception is
 * only logged.
 */
public String  _tblbenificiaries_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
Object[] _ll = null;
try { 
_ll = (Object[])(_tblbenificiaries.getSelectedRowValues());
_stage = BA.ObjectToString(_ll[(int) (9)]);
_cscurstage = _stage;
_formtitle.setText(BA.ObjectToString(_ll[(int) (5)])+" Details");
_refreshdataallmembers();
 } 
       catch (Exception e8) {
			ba.setLastException(e8); 
__c.LogImpl("3209911816",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Reflection reads the key properties from the raw event. Events that lack those methods throw,
 * and the exception is logged and ignored.
 */
public String  _tbldocevent_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _eventtype = "";
String _character = "";
String _code = "";
String _text = "";
LabelWrapper _filelabel = null;
Object[] _ll = null;
long _gid = 0L;
SQL.ResultSetWrapper _rs2 = null;
byte[] _d = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
try { 
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_eventtype = "";
_character = "";
_code = "";
_text = "";
_character = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
// Only KEY_RELEASED triggers actions: INSERT or ADD adds a document, and BACK_QUOTE opens the file
// when the selected cell is in column 3.
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"CONTROL")) {
case 0: {
_ctrlhooked = __c.True;
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_code,"INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
_btnadddocs_action();
 break; }
case 2: {
if (_gdoccolindex==1) { };
if (_gdoccolindex==2) { };
if (_gdoccolindex==3) { 
// write the stored document to the temp folder and open it
_filelabel = new LabelWrapper();
// Column 2 of the row holds a Label whose text is used as the file name, and column 4 holds the
// clcustomerpolfiles id.
_ll = (Object[])(_tbldocs.getItems().Get(_gdocrowindex));
_filelabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_ll[(int) (2)]));
_gid = BA.ObjectToLongNumber(_ll[(int) (4)]);
_rs2 = new SQL.ResultSetWrapper();
_rs2 = main._sqdb.ExecQuery("select TheFile from clcustomerpolfiles where id="+BA.NumberToString(_gid));
if (_rs2.NextRow()) { 
_d = _rs2.GetBlob("TheFile");
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Append is false, so a temp file with the same name is overwritten with the blob bytes.
_out = __c.File.OpenOutput(__c.File.getDirTemp(),_filelabel.getText(),__c.False);
_out.WriteBytes(_d,(int) (0),_d.length);
_out.Close();
// The file URI is handed to the platform so the document opens in its default external
// application.
_fx.ShowExternalDocument(__c.File.GetUri(__c.File.getDirTemp(),_filelabel.getText()));
 };
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e36) {
			ba.setLastException(e36); 
__c.LogImpl("3210632825",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Saves the cell position that tbldocevent_event reads when a key is released.
 */
public String  _tbldocs_selectedcellchanged(int _row,int _col,Object _cell) throws Exception{
_gdocrowindex = _row;
_gdoccolindex = _col;
_gdoccell = _cell;
return "";
}
public String  _tblpolicy_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _eventtype = "";
String _character = "";
String _code = "";
String _text = "";
Object[] _ll = null;
long _gid = 0L;
anywheresoftware.b4a.objects.collections.Map _m = null;
try { 
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_event.getObject());
_eventtype = "";
_character = "";
_code = "";
_text = "";
_character = BA.ObjectToString(_r.RunMethod("getCharacter"));
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_text = BA.ObjectToString(_r.RunMethod("getText"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"CONTROL")) {
case 0: {
_ctrlhooked = __c.True;
 break; }
}
;
 break; }
case 1: {
// INSERT, ADD and BACK_QUOTE match here but have no branch, so only DELETE or SUBTRACT (delete)
// and CONTROL (clear the flag) act.
switch (BA.switchObjectToInt(_code,"DELETE","SUBTRACT","INSERT","ADD","CONTROL","BACK_QUOTE")) {
case 0: 
case 1: {
// only add-on rows may be deleted
try { 
_ll = (Object[])(_tblpolicy.getItems().Get(_gtblpolicyrowindex));
// Column 1 holds the line type and column 10 the tblpolicysub id, so main-product lines never
// reach the delete.
if ((_ll[(int) (1)]).equals((Object)("Add-On"))) { 
_gid = 0L;
_gid = BA.ObjectToLongNumber(_ll[(int) (10)]);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("id"),(Object)(_gid));
// The database row is deleted before the table item is removed, so both use the same
// _gtblpolicyrowindex.
_dbutils._deleterecord("tblpolicysub",_m,"Base");
_tblpolicy.getItems().RemoveAt(_gtblpolicyrowindex);
// The covers grid is emptied and then refilled for the row now selected; with no selection the
// exception is logged and the grid stays empty.
_tblpolicysubcovers.getItems().Clear();
try { 
_ll = (Object[])(_tblpolicy.getSelectedRowValues());
_poplinestblpolicycover(BA.ObjectToLongNumber(_ll[(int) (10)]));
 } 
       catch (Exception e20) {
			ba.setLastException(e20); 
__c.LogImpl("3212271137",BA.ObjectToString(__c.LastException(ba)),0);
 }
;
 };
 } 
       catch (Exception e29) {
			ba.setLastException(e29); 
__c.LogImpl("3212271141",BA.ObjectToString(__c.LastException(ba)),0);
 };
 break; }
case 4: {
_ctrlhooked = __c.False;
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e37) {
			ba.setLastException(e37); 
__c.LogImpl("3212271152",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Clears the covers grid first, so a failed lookup of column 10 leaves it empty rather than
 * showing stale covers.
 */
public String  _tblpolicy_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
Object[] _ll = null;
_tblpolicysubcovers.getItems().Clear();
try { 
_ll = (Object[])(_tblpolicy.getSelectedRowValues());
_poplinestblpolicycover(BA.ObjectToLongNumber(_ll[(int) (10)]));
 } 
       catch (Exception e5) {
			ba.setLastException(e5); 
__c.LogImpl("3210108422",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Saves the row that the delete key in tblpolicy_event acts on.
 */
public String  _tblpolicy_selectedcellchanged(int _row,int _col,Object _cell) throws Exception{
_gtblpolicyrowindex = _row;
_gtblpolicycolindex = _col;
return "";
}
/**
 * Behaves the same way as the beneficiaries click: stage from column 9, title from column 5, then
 * _refreshdataallmembers.
 */
public String  _tblpolicymembers_mouseclicked(NodeWrapper.MouseEventWrapper _eventdata) throws Exception{
Object[] _ll = null;
try { 
_ll = (Object[])(_tblpolicymembers.getSelectedRowValues());
_stage = BA.ObjectToString(_ll[(int) (9)]);
_cscurstage = _stage;
_formtitle.setText(BA.ObjectToString(_ll[(int) (5)])+" Details");
_refreshdataallmembers();
 } 
       catch (Exception e8) {
			ba.setLastException(e8); 
__c.LogImpl("3209977352",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Saves the member cell position; no handler in this class reads it.
 */
public String  _tblpolicymembers_selectedcellchanged(int _row,int _col,Object _cell) throws Exception{
_gtblpolicymembersrowindex = _row;
_gtblpolicymemberscolindex = _col;
return "";
}
/**
 * Text longer than five characters fills the date of birth through functions._calcdob. Gender is
 * read only once the text is longer than six characters.
 */
public String  _updateidnumber() throws Exception{
String _curgender = "";
jstringfunctions _stringfunctions = null;
try { 
if (_idnumber.getText().length()>5) { 
_dateofbirth.setText(functions._calcdob(_idnumber.getText()));
if (_idnumber.getText().length()>6) { 
// the seventh digit of the ID number gives the gender
_stringfunctions = new jstringfunctions();
_stringfunctions._initialize(ba);
_curgender = _stringfunctions._mid(_idnumber.getText(),(int) (7),(int) (1));
// "0" to "4" give Female and Ms. Any other character, including a non-digit, gives Male and Mr, so
// a value of 5 selects Male.
switch (BA.switchObjectToInt(_curgender,BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(0))) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: {
_gender.setValue(BA.ObjectToString("Female"));
_title.setText("Ms");
 break; }
default: {
_gender.setValue(BA.ObjectToString("Male"));
_title.setText("Mr");
 break; }
}
;
 };
 };
 } 
       catch (Exception e23) {
			ba.setLastException(e23); 
__c.LogImpl("3211288083",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Does nothing when no tblpolicysub row has this id.
 */
public String  _updatepeoplecovered(long _id) throws Exception{
SQL.ResultSetWrapper _rs2 = null;
anywheresoftware.b4a.objects.collections.List _l1 = null;
_rs2 = new SQL.ResultSetWrapper();
_rs2 = main._sqdb.ExecQuery("select * from tblpolicysub where id="+BA.NumberToString(_id));
if (_rs2.NextRow()==__c.True) { 
// rebuild the covers of this policy line from its policy type
main._sqdb.ExecNonQuery("delete from tblpolicysubcovers where id>0 and policysubid="+BA.NumberToString(_id));
// Stage "2" copies every cover template of the policy type. Any other stage copies only the
// templates whose stage matches, so stage "3" binds "3" as the fourth parameter.
switch (BA.switchObjectToInt(_rs2.GetString("Stage"),BA.NumberToString(2))) {
case 0: {
_l1 = new anywheresoftware.b4a.objects.collections.List();
_l1.Initialize();
_l1.Add((Object)(_id));
_l1.Add((Object)(_incepdate));
_l1.Add((Object)(_rs2.GetString("policyID")));
try { 
// EffectiveDate is _incepdate plus each template's waitingperiodmonth, so a 3-month waiting period
// starts cover three months after inception.
main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate) SELECT ?, clpolicytypescovers.CoverAmount, clpolicytypescovers.stage, clpolicytypescovers.AccidentalCover, clpolicytypescovers.MinAge, clpolicytypescovers.MaxAge, DATE_ADD(?, INTERVAL clpolicytypescovers.waitingperiodmonth MONTH) AS expr1 FROM clpolicytypescovers WHERE clpolicytypescovers.policyid = ?",_l1);
 } 
       catch (Exception e14) {
			ba.setLastException(e14); 
__c.LogImpl("3212205600",BA.ObjectToString(__c.LastException(ba)),0);
 }
;
 break; }
default: {
_l1 = new anywheresoftware.b4a.objects.collections.List();
_l1.Initialize();
_l1.Add((Object)(_id));
_l1.Add((Object)(_incepdate));
_l1.Add((Object)(_rs2.GetString("policyID")));
_l1.Add((Object)(_rs2.GetString("Stage")));
try { 
main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysubcovers (policysubid, CoverAmount, stage, AccidentalCover, DefaultMinAge, DefaultMaxAge, EffectiveDate) SELECT ?, clpolicytypescovers.CoverAmount, clpolicytypescovers.stage, clpolicytypescovers.AccidentalCover, clpolicytypescovers.MinAge, clpolicytypescovers.MaxAge, DATE_ADD(?, INTERVAL clpolicytypescovers.waitingperiodmonth MONTH) AS expr1 FROM clpolicytypescovers WHERE clpolicytypescovers.policyid = ? AND clpolicytypescovers.stage = ?",_l1);
 } 
       catch (Exception e23) {
			ba.setLastException(e23); 
__c.LogImpl("3212205626",BA.ObjectToString(__c.LastException(ba)),0);
 }
;
 break; }
}
;
 };
return "";
}
public String  _updatepremium() throws Exception{
try { 
// Sums PreParlour over all lines of the master policy. With no matching lines the sum is NULL and
// parsing fails, so the catch resets both the label and _totalpremium to 0.
_totpremium.setText(main._sqdb.ExecQuerySingleResult("select sum(PreParlour) from tblpolicysub where MasterPolicyID="+BA.NumberToString(_policysalesid)));
_totalpremium = (double)(Double.parseDouble(_totpremium.getText()));
 } 
       catch (Exception e4) {
			ba.setLastException(e4); 
_totpremium.setText("0");
_totalpremium = 0;
 };
return "";
}
/*
 * Validates one member entered in a policy wizard form, then checks every member of the policy
 * against the age limits stored for the selected policy type. The single validation method first
 * picks a rule set by matching the current stage string. It reads the ID, date-of-birth, student
 * and disabled controls, then queries the shared database held by main for member counts and limit
 * columns. The public fields must be assigned before the call. The method writes the computed age
 * back into _csprimaryage and the age label, and callSub resolves no sub by name.
 */


/**
 * Checks the inception date and waiting-period choice of the main policy and refreshes the
 * effective date, as the policy wizard does. Returns "Good" or the first failure message.
 */
public String  _validatemainpolicy() throws Exception{
jstringfunctions _strings = null;
String _temp = "";
long _nextmonths = 0L;
frmloginconfirm _frm = null;
SQL.ResultSetWrapper _rec = null;
// Runs only when the inception date text differs from its Tag, so an unchanged date is not checked
// again.
if ((_inceptiondate.getText()).equals(BA.ObjectToString(_inceptiondate.getTag())) == false) { 
_strings = new jstringfunctions();
_strings._initialize(ba);
_temp = _functions._getbeginofnextmonth((long) (1));
// dates are compared as yymmdd numbers
_nextmonths = (long)(Double.parseDouble(_strings._mid(_temp,3,2)+_strings._mid(_temp,6,2)+_strings._mid(_temp,9,2)));
if (((long)(Double.parseDouble(_strings._mid(_inceptiondate.getText(),3,2)+_strings._mid(_inceptiondate.getText(),6,2)+_strings._mid(_inceptiondate.getText(),9,2))))<_nextmonths) { 
if ((Double.parseDouble(_strings._mid(_functions._onlydate(_functions._gettodaysdate()),9,2))<16) == false) { 
return "Inception Date earlier than First of Next Month";
 };
 // an earlier inception date needs a second user to confirm it
_frm = new frmloginconfirm();
_frm._initialize(ba,_main._mainform,"Please confirm Inception Date for begining of this month","id");
_temp = _frm._show();
if ((_temp).equals("No")) { 
return "Inception Date earlier than First of Next Month";};
if (_main._csuserid==Double.parseDouble(_temp)) { 
return "Inception Date earlier than First of Next Month and you can not overide yourself";};
_main._sec._getsec("Back Office","Override Inception Date","Can confirm processing of records",(long)(Double.parseDouble(_temp)));
if ((_main._sec._reresult.Get((Object)("ConUser"))).equals((Object)("Yes")) == false) { 
return "Inception Date earlier than First of Next Month";
 };
_rec = _main._sqdb.ExecQuery("select * from clpolicytypes where id="+BA.NumberToString(_csmainpolicyid));
_rec.NextRow();
// A waived waiting period reads WaitingPeriodIfWaived; otherwise WaitingPeriodMonth is used.
if ((_waitingperiodwaived.getValue()).equals("Yes")) { 
try { _effectivedate.setText(_functions._returneffectivedate(_inceptiondate.getText(),_rec.GetString("WaitingPeriodIfWaived")));
_effectdate = _effectivedate.getText();
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3210239504",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }else {
try { _effectivedate.setText(_functions._returneffectivedate(_inceptiondate.getText(),_rec.GetString("WaitingPeriodMonth")));
_effectdate = _effectivedate.getText();
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3210239511",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
 };
 };
// A changed waiver choice refreshes the effective date from the group product when the policy has
// one, else from the policy type.
if ((_waitingperiodwaived.getValue()).equals(_waitingperiodwaived.getTag())==false) { 
if ((_combinedpolicygroupproductid==0)) { 
_rec = _main._sqdb.ExecQuery("select * from clpolicytypes where id="+BA.NumberToString(_csmainpolicyid));
 }else {
_rec = _main._sqdb.ExecQuery("select * from clpolicytypesgroupproducts where id="+BA.NumberToString(_combinedpolicygroupproductid));
 };
_rec.NextRow();
if ((_waitingperiodwaived.getValue()).equals("Yes")) { 
try { _effectivedate.setText(_functions._returneffectivedate(_inceptiondate.getText(),_rec.GetString("WaitingPeriodIfWaived")));
_effectdate = _effectivedate.getText();
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3210239542",BA.ObjectToString(Common.LastException(ba)),0);
 };
 }else {
try { _effectivedate.setText(_functions._returneffectivedate(_inceptiondate.getText(),_rec.GetString("WaitingPeriodMonth")));
_effectdate = _effectivedate.getText();
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3210239549",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
 };
return "Good";
}
/**
 * The fields are assigned from outside before validation; the class keeps no other state between
 * calls.
 */
//returns "Good" or the first validation error for the member at the current stage and the policy limits
public String  _validatepolicyallmembers() throws Exception{

        // switchObjectToInt gives the position of the matching string: 0 for "1", 1 for "30", 2–9
        // for "31"–"38", 10–28 for "70"–"88", 29–31 for "140"–"142" and 32–37 for "150"–"155".
        // Positions 10–28, and no match at all, have no case, so those stages go straight to the
        // policy limit checks.
        switch (BA.switchObjectToInt(_cscurstage,BA.NumberToString(1),BA.NumberToString(30),BA.NumberToString(31),BA.NumberToString(32),BA.NumberToString(33),BA.NumberToString(34),BA.NumberToString(35),BA.NumberToString(36),BA.NumberToString(37),BA.NumberToString(38),BA.NumberToString(70),BA.NumberToString(71),BA.NumberToString(72),BA.NumberToString(73),BA.NumberToString(74),BA.NumberToString(75),BA.NumberToString(76),BA.NumberToString(77),BA.NumberToString(78),BA.NumberToString(79),BA.NumberToString(80),BA.NumberToString(81),BA.NumberToString(82),BA.NumberToString(83),BA.NumberToString(84),BA.NumberToString(85),BA.NumberToString(86),BA.NumberToString(87),BA.NumberToString(88),BA.NumberToString(140),BA.NumberToString(141),BA.NumberToString(142),BA.NumberToString(150),BA.NumberToString(151),BA.NumberToString(152),BA.NumberToString(153),BA.NumberToString(154),BA.NumberToString(155))) {
            case 0: {
                try {
                    try {
                        // Text shorter than 8 characters fails here, and an exception while
                        // reading the text gives the same message through the inner catch.
                        if (_idnumber.getText().length()<8) {
                            return "Main Member needs an ID Number";
                        }
                    } catch (Exception e60) {
                        ba.setLastException(e60);return "Main Member needs an ID Number";};
                    if (_functions._validateidnumber(_idnumber.getText())==__c.False) {
                        return "ID number not Valid";
                    }
                    if (_functions._validatedob(_idnumber.getText(),_dateofbirth.getText())==__c.False) {
                        return "Date of Birth and ID Number of Primary Member do not aggree";
                    }
                } catch (Exception e53) {
                    // Any other exception from the ID or date-of-birth checks becomes this generic
                    // message instead of propagating to the caller.
                    ba.setLastException(e53);return "Cannot validate as one of the fields have wrong type of data";};
                break; }
            case 1: {
                try {
                    if (_functions._validateidnumber(_idnumber.getText())==__c.False) {
                        return "ID Document invalid";
                    }
                    if (_functions._validatedob(_idnumber.getText(),_dateofbirth.getText())==__c.False) {
                        return "Date of Birth and ID Number do not aggree";
                    }
                } catch (Exception e53) {
                    ba.setLastException(e53);return "Cannot validate as one of the fields have wrong type of data";};
                break; }
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9: {
                try {
                    // Age is computed and displayed before the date-of-birth length check below,
                    // so an exception from calcage lands in the outer catch and returns the
                    // wrong-type message.
                    _csprimaryage = _functions._calcage(_dateofbirth.getText(),_agecalcrefdate);
                    _age.setText(BA.NumberToString(_csprimaryage));
                    // Over 25 is overage unless disabled, and a student gets one more year.
                    // Examples: age 26 as a student who is not disabled passes; age 27 as a
                    // student who is not disabled fails; age 26 as a non-student who is not
                    // disabled fails; a disabled member passes at any age.
                    if (_csprimaryage>25) {
                        if (_ckstudent.getChecked()==__c.True) {
                            if (_csprimaryage>26) {
                                if (_chkdisabled.getChecked()==__c.False) {
                                    return "Dependant is overage";
                                }
                            }
                        }
                        else {
                            if (_chkdisabled.getChecked()==__c.False) {
                                return "Dependant is overage";
                            }
                        }
                    }
                    if (_dateofbirth.getText().length()<4) {
                        return "Date of Birth date Needs to be set";
                    }
                    if (_functions._validateidnumber(_idnumber.getText())==__c.False) {
                        return "ID Document invalid";
                    }
                    try {
                        // The duplicate check runs only for IDs longer than 6 characters, and the
                        // ID is bound as a like pattern exactly as typed.
                        if (_idnumber.getText().length()>6) {
                            //add parameters to array...
                            List _tmplst= new List();
                            _tmplst.Initialize();
                            _tmplst.Add(_idnumber.getText());
                            _tmplst.Add(_stage);
                            SQL.ResultSetWrapper _ret = new SQL.ResultSetWrapper();
                            // Counts non-beneficiary rows on this policy with the same ID and a
                            // different stage; a count above zero rejects the member.
                            _ret = _main._sqdb.ExecQuery2("select count(id) as tot from tblpolicymembers where IDNumber like ? and  PolicyRelation not like 'Beneficiary' and  Stage<> ? and MasterPolicyID="+BA.NumberToString(_policysalesid),_tmplst);
                            if (_ret.NextRow()) {
                                __c.LogImpl("3211222619",_ret.GetString("tot"),0);
                                if (((double)(Double.parseDouble(_ret.GetString("tot"))))>0) {
                                    return "ID Number used more than once";
                                }
                            }} 
                        
                    }
                    catch (Exception e301) {
                        // Errors in the duplicate lookup are only logged, so a failed query lets
                        // validation continue as if no duplicate existed.
                        ba.setLastException(e301);__c.LogImpl("3211222627",BA.ObjectToString(__c.LastException(ba)),0);
                    }
                } catch (Exception e53) {
                    ba.setLastException(e53);return "Cannot validate as one of the fields have wrong type of data";};
                break; }
            // These stages check ID validity and ID-to-birthdate agreement before the date length,
            // which is checked last.
            case 29:
            case 30:
            case 31: {
                try {
                    if (_functions._validateidnumber(_idnumber.getText())==__c.False) {
                        return "ID Document invalid";
                    }
                    if (_functions._validatedob(_idnumber.getText(),_dateofbirth.getText())==__c.False) {
                        return "Date of Birth and ID Number do not aggree";
                    }
                    try {
                        if (_dateofbirth.getText().length()<4) {
                            return "Date of Birth date Needs to be set";
                        }
                    } catch (Exception e66) {
                        ba.setLastException(e66);return "Date of Birth date Needs to be set";};
                } catch (Exception e53) {
                    ba.setLastException(e53);return "Cannot validate as one of the fields have wrong type of data";};
                break; }
            // The same three checks as above, but the date length is checked first.
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37: {
                try {
                    if (_dateofbirth.getText().length()<4) {
                        return "Date of Birth date Needs to be set";
                    }
                    if (_functions._validateidnumber(_idnumber.getText())==__c.False) {
                        return "ID Document invalid";
                    }
                    if (_functions._validatedob(_idnumber.getText(),_dateofbirth.getText())==__c.False) {
                        return "Date of Birth and ID Number do not aggree";
                    }
                } catch (Exception e44) {
                    ba.setLastException(e44);return "Cannot validate as one of the fields have wrong type of data";};
                break; }
        }
;
        SQL.ResultSetWrapper _ret = new SQL.ResultSetWrapper();
        // Every case that breaks out of the switch reaches here, and this policy-type row drives
        // every limit below.
        _ret = _main._sqdb.ExecQuery("select * from clpolicytypes where id="+BA.NumberToString(_csselectedpolicymasterpolicy));
        long _count=0 ;
        long _maxoldie = 0 ;
        long _mainmemberage = 0 ;
        // A one-element parameter list holding _policysalesid, reused as the MasterPolicyID
        // binding for every count query.
        List _tmplst=new List();_tmplst.Initialize();
        _tmplst.Add(_policysalesid);
        if (_ret.NextRow()) {
            try {
                // A failed count query becomes 0, so this limit cannot be exceeded.
                _count = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select count(id) from tblpolicymembers where stage<140 and  MasterPolicyID=? and age>64",_tmplst)));
            }
            catch (Exception e221) {
                ba.setLastException(e221);_count=0;
                __c.LogImpl("3211222709",BA.ObjectToString(__c.LastException(ba)),0);
            }
            try {
                _maxoldie = (long)(Double.parseDouble(_ret.GetString("TotalOlderthan65")));
            }
            catch (Exception e225) {
                // -1 marks a missing or non-numeric limit column and disables that check. Example:
                // TotalOlderthan65 of 2 with three members over 64 below stage 140 returns the
                // error, while a blank column skips the check.
                ba.setLastException(e225);_maxoldie=-1;
                __c.LogImpl("3211222715",BA.ObjectToString(__c.LastException(ba)),0);
            }
            if ((_maxoldie>=0)) {
                if ((_count>_maxoldie)) {
                    return "The total of Members older than 64 Exceeds the limit";
                }
            }
            try {
                _count = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select count(id) from tblpolicymembers where stage<140 and  MasterPolicyID=? and age>69",_tmplst)));
            }
            catch (Exception e233) {
                ba.setLastException(e233);_count=0;
                __c.LogImpl("3211222732",BA.ObjectToString(__c.LastException(ba)),0);
            }
            try {
                _maxoldie = (long)(Double.parseDouble(_ret.GetString("TotalOlderthan70")));
            }
            catch (Exception e237) {
                ba.setLastException(e237);_maxoldie=-1;
                __c.LogImpl("3211222738",BA.ObjectToString(__c.LastException(ba)),0);
            }
            if ((_maxoldie>=0)) {
                if ((_count>_maxoldie)) {
                    return "The total of Members older than 69 Exceeds the limit";
                }
            }
            _mainmemberage = 0;
            try {
                // If there is no stage-1 row or the query fails, the age stays 0, and the next
                // count then includes every member with an age above 0.
                _mainmemberage = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select age from tblpolicymembers where MasterPolicyID=? and stage=1",_tmplst)));
            }
            catch (Exception e190) {
                ba.setLastException(e190);
            }
            try {
                _count = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select count(id) from tblpolicymembers where stage<140 and  MasterPolicyID=? and age>"+BA.NumberToString(_mainmemberage),_tmplst)));
            }
            catch (Exception e247) {
                ba.setLastException(e247);_count=0;
                __c.LogImpl("3211222759",BA.ObjectToString(__c.LastException(ba)),0);
            }
            try {
                // The limit read from TotalOlderThanMainMember caps how many of the members
                // counted above may exceed that age.
                _maxoldie = (long)(Double.parseDouble(_ret.GetString("TotalOlderThanMainMember")));
            }
            catch (Exception e251) {
                ba.setLastException(e251);_maxoldie=-1;
                __c.LogImpl("3211222765",BA.ObjectToString(__c.LastException(ba)),0);
            }
            if ((_maxoldie>=0)) {
                if ((_count>_maxoldie)) {
                    return "The total of Members older than Main Member Exceeds the limit";
                }
            }
            //counts the main members loaded; the result is not checked
            long _tel=0 ;
            try {
                _tel = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select count(id) from tblpolicymembers where MasterPolicyID=? and stage=1",_tmplst)));
            }
            catch (Exception e263) {
                ba.setLastException(e263);
            }
            try {
                // Unlike the earlier limits, this column is itself the age threshold, and any
                // single member above it rejects the policy.
                _maxoldie = (long)(Double.parseDouble(_ret.GetString("MaxAgeOfAnyMember")));
            }
            catch (Exception e271) {
                ba.setLastException(e271);_maxoldie=-1;
                __c.LogImpl("3211222783",BA.ObjectToString(__c.LastException(ba)),0);
            }
            try {
                // When the limit is -1, the query counts ages above -1, but the check below
                // ignores the result.
                _count = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select count(id) from tblpolicymembers where stage<140 and MasterPolicyID=? and age>"+BA.NumberToString(_maxoldie),_tmplst)));
            }
            catch (Exception e275) {
                ba.setLastException(e275);_count=0;
                __c.LogImpl("3211222789",BA.ObjectToString(__c.LastException(ba)),0);
            }
            if ((_maxoldie>=0)) {
                if ((_count>0)) {
                    return "One member exceeds the Maximum Age the Policy allows";
                }
            }
        }
        // Reached when a stage's checks pass and either no policy-type row exists or no limit is
        // exceeded.
        return "Good";
    }
/**
 * Sets the sender holder and always returns SubNotFound, so no sub of this class can be reached by
 * name through this call.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
