/*
 * Declares a form class that keeps many JavaFX control wrappers, record identifiers and text
 * buffers as public fields, plus three small helpers that add to them. innerInitialize must run
 * before anything else: it builds the FxBA context, attaches the shared table of callable subs and
 * then runs the class-globals routine. The helpers rely on that state. _addfield grows the _data
 * string by one tagged element per line, _addrow appends to the item list of the _commissiontype
 * combo box, and _addrowchecklists puts an eleven-cell row into the _tblsalerepschecklists table.
 * All three touch fields that start as null here, so the wrappers they use must be assigned before
 * they are called.
 */
package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;
import java.lang.reflect.Method;
import java.util.HashMap;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4a.objects.WorkbookWrapper;
import anywheresoftware.b4j.objects.JFX;
import b4j.example.jstringfunctions;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;
import javafx.scene.control.Button;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import javafx.scene.control.Label;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import javafx.scene.layout.Pane;
import javafx.scene.Node;
import javafx.scene.control.Tab;
import b4j.example.httpjob;
import anywheresoftware.b4j.objects.FileChooserWrapper;

/**
 * Extends the B4A class base and implements BA.SubDelegator. The inherited ba field is the runtime
 * context that innerInitialize creates and that wrapper Initialize calls, such as the label in
 * _addrowchecklists, receive.
 */
public class frmsalesforcejr extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so every instance shares one name-to-Method map. It stays null until the first
     * instance runs innerInitialize, and no shown code resets it.
     */
    public static HashMap<String, Method> htSubs;

    /**
     * Creates the context only when ba is still null. A repeated call keeps the existing context
     * and sub table but still reruns the class-globals step at the end.
     */
    private void innerInitialize(anywheresoftware.b4a.BA ba) throws Exception {
        // The null check makes the FxBA creation and the sub-table wiring happen at most once per
        // instance.
        if (this.ba == null) {
            // Passes the package name, the fully qualified class name and this instance, so the
            // context is bound to this object.
            this.ba = new FxBA("b4ja.example", "b4ja.example.frmsalesforcejr", this);
            // Only the first instance ever scans the class. Later instances find htSubs already
            // filled and skip the reflection work.
            if (htSubs == null) {
                // loadHtSubs(getClass()) fills the context's own htSubs, which is then copied into
                // the static field so it outlives this context.
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
            // Runs for every new context, including the first, so each instance's ba points at the
            // one shared map rather than a private copy.
            this.ba.htSubs = htSubs;
        }
        // Chooses between two ways of running the same class-globals routine: a direct reflective
        // call in shell mode, or a raiseEvent2 dispatch by the event name "class_globals"
        // otherwise.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            // getMethod matches the exact parameter list (frmsalesforcejr). If _class_globals had
            // a different signature, this lookup would throw NoSuchMethodException. The call
            // passes a single null argument.
            getClass().getMethod("_class_globals", frmsalesforcejr.class).invoke(this, new Object[] {null});
        }
        else
            this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Gives access to common runtime keywords. _addfield calls its SmartStringFormatter, so it
     * must be set before that helper runs, or the call throws a NullPointerException.
     */
    //region Class_Globals
	/**
	 * The True and False constants are read through this field. Because they are static members of
	 * Common, reading them works even while the field is still null.
	 */
	public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4j.objects.JFX _fx = null;
	/**
	 * Root pane of the form. It is created with the event prefix Panel and then filled from the
	 * layout file, which supplies every view field below.
	 */
	public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
    public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _gpmain = null;
    public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _contactdetailsgrid = null;
    public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _financialservicesgrid = null;
    public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _othersettingsgrid = null;
    public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _moresettingsgrid = null;
    public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _yetmoresettingsgrid = null;
    public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _allpssettingsgrid = null;
    public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _contactessentialsgrid = null;
    public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _commisiontabgrid = null;
    /**
     * Button wrappers, all null until assigned. None of the shown methods reads or writes them.
     */
//   public button variables
    public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
    /**
     * None of these three buttons is disabled by the load; all three are enabled after the row
     * loop, whether or not a row was found.
     */
    public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btndelete = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnshowsoursedoc = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnall = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnactive = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btninactive = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnexporttranses = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnshowaudit = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnappointdate = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnsearch = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnidcheck = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnfrmsimplelistpopup = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnregistrationdate = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnsupervisioncompleteddate = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btninactivateddate = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnregisteredinactivedate = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btndateofhighestqualificationreached = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btncopyinfodown = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnproductsdown = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnimportemployers = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnimportclients = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnimportdebitorders = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btncreateselfaudit = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _proofofcipcregistration = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _proofofcipcregistrationv = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _proofofncrregistration = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _proofofsarsregistration = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _proofofbankaccount = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _identityofdirectors1 = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _identityofdirectors2 = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _identityofdirectors3 = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _identityofdirectors4 = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _identityofdirectors5 = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _proofofadress = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _resolution = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _productselectionform = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _jragreement = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _fitandproperdisclosure = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _liquiditydisclsoure = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _cancellationform = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _thirdpartypersmissionform = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _repiddocument = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _repqualification = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _repsignedagreement = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _proofofncrregistrationv = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _proofofsarsregistrationv = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _proofofbankaccountv = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _identityofdirectors1v = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _identityofdirectors2v = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _identityofdirectors3v = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _identityofdirectors4v = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _identityofdirectors5v = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _proofofadressv = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _resolutionv = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _productselectionformv = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _jragreementv = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _fitandproperdisclosurev = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _liquiditydisclsourev = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _cancellationformv = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _thirdpartypersmissionformv = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _repiddocumentv = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _repqualificationv = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _repsignedagreementv = null;
    /**
     * Label wrapper. Like the other control fields it holds null until assigned.
     */
    public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
    /**
     * Numeric record keys default to 0L, so code that reads them before any record is loaded gets
     * 0 rather than a null.
     */
    //General Vars
    
	public long _csindexshop = 0L;
/**
 * Id of the rep being edited; every audit row stores it as repid.
 */
/**
 * The id of the rep whose settings are being copied; it is bound as the ParentID when the direct
 * children are looked up.
 */
	/**
	 * Id of the current record: it is the ParentID when agents are looked up, the AccountCode when
	 * transactions are counted, and the key for deletion. It is zero after a delete.
	 */
    /**
     * Id of the sales rep the form is showing. Every copy-down query uses it as the parent id, and
     * the admin-profile and policy-type copies do nothing unless it is above zero.
     */
	/**
	 * Id of the rep on screen; 0 until a search returns a positive id, and used as the key for
	 * every audit row and upload.
	 */
//    public variables for record selection on list view mechanism
	/**
	 * Current sales rep id; it is concatenated into lookup SQL and stored as the owner of newly
	 * inserted profile and schedule rows.
	 */
/**
 * Id of the sales agent being edited; inserts put it in SalesRepId or salesrepid, and it selects
 * the newest row after an insert.
 */
    /**
     * Sales rep id. It is stored as salesrepid on every row this handler inserts, and it scopes
     * the max(id) query that finds the row just inserted.
     */
	/**
	 * Id of the rep shown on the form; it is written into new rows as SalesRepId or ParentID and
	 * filters the query that finds a newly inserted category row.
	 */
    /**
     * Row id in clsalesreps of the rep shown on the form; it keys the rep lookups in
     * _groupcreditlife and the document uploads, so it must be set before those run.
     */
	/**
	 * Id of the row being edited; it scopes uploads, is excluded from the duplicate count, and is
	 * overwritten when a new record's ID number matches an existing row.
	 */
    /**
     * Key bound to the single placeholder of the AVS, checklist, admin-profile and
     * allowed-schedule queries. Until it is assigned, those methods query with 0.
     */
    /**
     * Id of the current sales rep. Each loader adds it as the single query parameter, matched
     * against salesrepid or repsid, or against the structure table's ParentID for juristic reps.
     */
    /**
     * Id of the rep the form shows. It is the only parameter of the category, structure, document,
     * note and audit queries, and it is passed to every upload.
     */
/**
 * Id of the rep being edited. Values above zero make _refreshdata populate the form through
 * _ccpopselected, and the document uploads use it as the record key.
 */
	/**
	 * Id of the clsalesreps row this form works on. It is used in the document query, in temp file
	 * names and in the upload call.
	 */
	/**
	 * Starts at 0 and is set from column 0 of the clicked main-table row; new document rows use it
	 * as mainid and new note rows use it as accountid.
	 */
	public long _csid = 0L;
/**
 * Holds the clbanks id picked in the bank lookup; the code, branch and default account type are
 * read back by this id.
 */
    /**
     * Set from the BankID column by parsing it as a double and truncating to long, so "12.0" gives
     * 12 and "12.9" gives 12; a failed parse, including a null column, resets it to 0.
     */
    /**
     * Numeric id kept next to the _bank text field; _cleardata sets it back to 0 together with the
     * bank fields so a stale id does not outlive the text it belongs to.
     */
    public long _bankid = 0L;
/**
 * Holds the clcustomercategory id picked in the category lookup.
 */
/**
 * Copied unchanged into every child under the key assignedclientcategory, without going through
 * _functions._checkempty like the other values.
 */
    /**
     * Parsed the same way as _bankid from the assignedclientcategory column; only a value above 0
     * triggers the description lookup.
     */
    /**
     * Numeric id paired with the _assignedclientcategory text field; 0 means no category, and
     * _cleardata zeroes both together.
     */
    public long _assignedclientcategoryid = 0L;
    /**
     * Forced to 0 on every load, immediately before the audits list is filled.
     */
    /**
     * Key bound to the auditid placeholder of the audit item and audit document queries. Like
     * _csid, it stays 0 until it is assigned.
     */
    public long _csauditid = 0L;
	/**
	 * Id of the selected row in clsalesrepsaudits; only _btndeleteaudit_click uses it, and it sets
	 * it to zero after deleting.
	 */
	/**
	 * Written by both audit handlers: first the selected row index, then replaced by the audit id
	 * from column 6 when the row is clicked.
	 */
	public long _csindexaudit = 0L;
    /**
     * String fields start as "" instead of null. Concatenating onto them, as _addfield does with
     * _data, therefore never puts the text "null" into the result.
     */
    public String _csname = "";
    /**
     * String form of the GLAccount column after it passes through functions._checkint with 0 as
     * the second argument; it is bound as the parameter of the clsuppliers code lookup.
     */
    /**
     * Holds a number as text rather than a long; after _cleardata it is "0", the text
     * BA.NumberToString gives for 0, not an empty string.
     */
    /**
     * Account code matched against AccountCode in both ledger queries of _poplinestranses.
     */
    public String _csglid = "";
    public String _csfindval = "";
/**
 * The name of the table that _dbutils._updaterecord2 writes to. The before values for the audit
 * are always read from clsalesreps, whatever this holds.
 */
    /**
     * Table name passed to _dbutils._deleterecord when the record is deleted.
     */
    /**
     * Table name concatenated directly into the main select, so it must hold a valid table name
     * before a load; only the id is passed as a bound parameter.
     */
	/**
	 * Holds the table name string; it is set to clsalesreps during startup.
	 */
	public String _cstable = "";
    /**
     * First argument to _functions._confirm when deletes need a second confirmation.
     */
    public String _csformsec = "";
    /**
     * Passed unchanged to _refreshdata after each delete so the reload keeps the same state.
     */
/**
 * SQL condition placed after "and" in the _refreshdata query, so it must be a complete boolean
 * expression; an empty value leaves the WHERE clause unfinished.
 */
public String _actistate = "";
    public String _urlws = "";
    public String _functionname = "";
    public String _hostname = "";
    /**
     * Buffer that _addfield appends to. Nothing in _addfield clears it, so building a second
     * document without resetting it to "" keeps every element added before.
     */
/**
 * SOAP request text. The request method only appends the closing function, body and envelope tags,
 * so it must already hold the matching opening tags.
 */
public String _data = "";
    public String _type_string = "";
    public String _type_integer = "";
    public String _type_float = "";
    public String _type_date = "";
    public String _type_double = "";
    public String _type_binary = "";
    /**
     * Starts false. The shown methods never change it.
     */
/**
 * In the shown code, only _btnadd_action sets this, and it sets it to True.
 */
    /**
     * Cleared to false by every load that reaches the end of the row loop, even when no row
     * matched.
     */
	/**
	 * Only while this is true does typing a long ID number look up and jump to an existing row.
	 */
	/**
	 * Cleared to false at startup, so the form does not begin in insert mode.
	 */
	public boolean _recinsert = false;
    /**
     * Text field wrappers for the form's inputs. All are null until assigned.
     */
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
    /**
     * Read by the export for the header block and, with the other text fields, used as plain text
     * with no parsing.
     */
    //controls
    /**
     * Text inputs of the form; _cleardata empties both the text and the tag of most of them, so
     * code that reads a tag after a clear gets an empty string and must treat that as "no value".
     */
	/**
	 * The text fields from here down stay null until LoadLayout binds them. Touching one before
	 * that call throws.
	 */
	public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _code = null;
    /**
     * Like _code, most text fields get the column text as both Text and Tag, so right after a load
     * each field's tag equals the value it showed when loaded.
     */
    /**
     * Text field whose current text is placed in the audit messages for adding or deleting a
     * policy product.
     */
    /**
     * Its text appears in the audit message when the team leader changes.
     */
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _description = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _startdate = null;
    /**
     * Written back to clusers as EndDate by _enddate_event and also copied into
     * main._csuserenddate.
     */
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _enddate = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _glaccount = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lmsbranchcode = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _contactnumber = null;
/**
 * Key events on this field reach _appointmentdate_event, which may overwrite its text with a
 * date-only value.
 */
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _appointmentdate = null;
    /**
     * Parsed one character at a time by the ID check, so every character must be a digit.
     */
    /**
     * The AVS check reads this field's Tag, not its text, and runs only when that Tag is exactly
     * 13 characters long.
     */
    /**
     * Its text names the rep in the EndDate audit message.
     */
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _idnumber = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bank = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _branch = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _accountnumber = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _userid = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _paymentcardrefone = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _paymentcardreftwo = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _registrationdate = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _supervisioncompleteddate = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _inactivateddate = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _registeredinactivedate = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _tradingname = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _registrationnumber = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _qualificationtype = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _keyindividual = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _dateofhighestqualificationreached = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _allpsbranch_cdinternal = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _allpsuserinternal = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _allpsmachineinternal = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _allpsbranch_cdexternal = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _allpsorg_cdexternal = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _allpsuserexternal = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _allpsmachineexternal = null;
/**
 * The text fields from here down to _splitfixedpermx are read with getText, and each reading is
 * sent to _functions._checkempty with "0" as its second argument.
 */
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _standaloncoverfirstinst = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _standaloncoversecondinst = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _standaloncostfirstinst = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _standaloncostsecondinst = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _costperinstalmentstandalone = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _assignedclientcategory = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _defaultmandatecount = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _maxmandatecount = null;
    /**
     * Credential inputs; they are cleared like the other fields, text first and tag later in
     * _cleardata.
     */
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _userpswd = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _allpspwdinternal = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _allpspwdexternal = null;
    /**
     * Audit detail fields. The audit loader blanks them and copies the blank value into each Tag.
     */
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _datecreated = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _datecompleted = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _assesmentresult = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _companyname = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cipcno = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _revieweremail = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _reviewernumber = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _apiuser = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _apipwd = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _repagent = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _salesmanager = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _regionalmanager = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _splitfixedperm1 = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _splitfixedperm2 = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _splitfixedperm3 = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _splitfixedperm4 = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _splitfixedperm5 = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _splitfixedperm6 = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _splitfixedpermx = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _supervisor1 = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _supervisor2 = null;
    /**
     * Tag holds the chosen clsalesreps id and the text holds that rep's Description; both are set
     * together and cleared together.
     */
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _executiveteamleader = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _seniorteamleader = null;
    /**
     * Table view wrappers. _tblsalerepschecklists is the one filled by _addrowchecklists, which
     * expects it to hold rows of eleven cells.
     */
    //tables

	public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
    /**
     * Each item is expected to be an Object[] with at least six entries: reference, description,
     * date, debit, credit and total.
     */
	/**
	 * The first column of the selected row holds the transaction reference that the report buttons
	 * act on.
	 */
    /**
     * Ledger grid: one opening-balance row, then one row per source document with a running total.
     */
    public anywheresoftware.b4j.objects.TableViewWrapper _tbltranses = null;
	/**
	 * Each table view below gets its own key handler during startup. Nothing else in this routine
	 * fills or reads them.
	 */
	public anywheresoftware.b4j.objects.TableViewWrapper _tbldocs = null;
    /**
     * Notes grid filled by _poplinestblnotes, with its record id kept in a hidden third column.
     */
    public anywheresoftware.b4j.objects.TableViewWrapper _tblnotes = null;
/**
 * Each table below is filled only by the _addrow helper with the matching name, and five of them
 * share a six-column layout: a value in the first two columns, blanks in the middle, and a key in
 * the last column.
 */
    /**
     * Grid of the rep's subordinates, filled by _poplinesclsalesrepsstructure.
     */
    public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepsstructure = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepsregisterdcategories = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepspolicycategories = null;
    /**
     * Table views filled by the populate methods below. Each must exist before its method runs,
     * because each method clears its items and reconfigures its columns.
     */
    public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepsadminprofile = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _tblsalerepschecklists = null;
    /**
     * Table whose items are Object[] rows. Element 23 of each row is the clsalesrepspolicyproducts
     * id used in every WHERE map, and the cells at index 0 and from 4 to 20 are cast to Label when
     * they are edited.
     */
    public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepspolicyproducts = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepscodeprefixes = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepsallowedschedules = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepspermissions = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepsaudits = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepauditsdocs = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clsalerepaudititems = null;
    /**
     * Audit-trail grid filled by _poplinesrepauditchanges.
     */
    public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepschanges = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clrepsavschecks = null;
    /**
     * Row and column index pairs, one pair per table, all starting at 0. Because 0 is also a valid
     * first row or column index, a zero value alone does not show that no cell has been picked.
     */
    //tbldocs

	public int _gdocrowindex = 0; 
	/**
	 * Written by _tbldocs_selectedcellchanged; on BACK_QUOTE the column picks the branch: 0 date,
	 * 1 description, 2 Comment2, 3 choose file, 4 view file.
	 */
	public int _gdoccolindex = 0;                 

    //tblnotes

	public int _gtblnotesrowindex = 0;
	/**
	 * Written by _tblnotes_selectedcellchanged; the notes key handler acts only when the column is
	 * 1.
	 */
	public int _gtblnotescolindex = 0;
	/**
	 * Row index of the selected checklist cell. It stays at 0, the first row, until a selection
	 * change sets it.
	 */
    //tblsalerepschecklists

	public int _gtblchecklistsrowindex = 0;
	/**
	 * Column index of the selected checklist cell. It starts at 0, so no response edit runs until
	 * a cell in column 2 has been selected.
	 */
	/**
	 * Written by _tblsalerepschecklists_selectedcellchanged.
	 */
	public int _gtblchecklistscolindex = 0;
	/**
	 * Only the SelectedCellChanged handlers write these indices and the key handlers read them;
	 * they start at 0, so a key press before any click acts on the first row and column.
	 */
	public int _gclsalesrepsstructurerowindex = 0;
    public int _gclsalesrepsstructurecolindex = 0;
/**
 * These row and column indices are written only by the matching selectedcellchanged handlers and
 * start at 0, so a key acts on the cell selected last.
 */
public int _gclsalesrepspolicycategoriesrowindex = 0;
    public int _gclsalesrepspolicycategoriescolindex = 0;
	/**
	 * Each row/column pair is written only by its table's selectedcellchanged handler and starts
	 * at 0, so a key released before any selection acts on row 0, column 0.
	 */
	public int _gclsalesrepsadminprofilerowindex = 0;
    public int _gclsalesrepsadminprofilecolindex = 0;
    /**
     * Index of the selected row, used for every Get and RemoveAt. An index outside the item list
     * throws, and the outer catch logs it, so nothing is written.
     */
    public int _gclsalesrepspolicyproductsrowindex = 0;
    /**
     * Index of the selected column. It decides which edit block runs on BACK_QUOTE. Only 0 and 4
     * through 20 match a block, and any other value makes that key do nothing.
     */
    public int _gclsalesrepspolicyproductscolindex = 0;
    public int _gclsalesrepauditsdocsrowindex = 0;
    public int _gclsalesrepauditsdocscolindex = 0;
    public int _gclsalesrepsregisterdcategoriesrowindex = 0;
    public int _gclsalesrepsregisterdcategoriescolindex = 0;
    public int _gclsalesrepsallowedschedulesrowindex = 0;
    public int _gclsalesrepsallowedschedulescolindex = 0;
    public int _gclsalesrepspermissionsrowindex = 0;
    public int _gclsalesrepspermissionscolindex = 0;
    public int _gclsalesrepscodeprefixesrowindex = 0;
    public int _gclsalesrepscodeprefixescolindex = 0;
    /**
     * Anchor pane and tab pane wrappers, null until assigned.
     */
    public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _content = null;
    public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlt = null;
    public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnld = null;
    public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlb = null;
    public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
    public anywheresoftware.b4j.objects.TabPaneWrapper _pnltb = null;
    /**
     * Combo box wrappers. _commissiontype is the one whose item list _addrow appends to.
     */
    /**
     * Filled by value from the Comoption column; its tag receives the raw column string, not the
     * value the combo box ends up holding.
     */
	/**
	 * Combo boxes that receive fixed option lists during startup. Apart from the shop list, their
	 * contents never come from the database.
	 */
	public anywheresoftware.b4j.objects.ComboBoxWrapper _comoption = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _undersupervision = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _assignedshop = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _employmwntposition = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _accounttype = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _hasre1 = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _hasre5 = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _agentactive = null;
/**
 * The combo boxes from here down are read with getValue and turned into strings with
 * BA.ObjectToString before they go into the map.
 */
    /**
     * Its items are rebuilt from clcomissionrules by _fillcommissioncombobox.
     */
    public anywheresoftware.b4j.objects.ComboBoxWrapper _commissiontype = null;
    /**
     * Its selected value decides which audit query runs.
     */
    public anywheresoftware.b4j.objects.ComboBoxWrapper _typeofrep = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _groupcredityn = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _iskeyindividual = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _cansellcreditlife = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _cansellvoluntarylife = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _cansellstandalone = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _voluntarystandaloneorbundled = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _voluntaryfixedtermorcontinous = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _loanfixedorreducing = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _loanamountmethod = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _splitsettlementbase = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _coveroveridemethod = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _canaddemployers = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _includemandatemanagement = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _defaulttrackingdays = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _defaultweekendtracking = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _isinitiationfeeused = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _feeagregationpercent = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _incomeandexpencerequired = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _defaultauthentication = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _useavs = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _mandatestatus = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _activationmethod = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _bandselectionrule = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _includemandatecreation = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _collectionsprovider = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _paycardprovider = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _allowtt1 = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _allowtt1delayed = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _allowtt3 = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _allowseft = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _usesignaturepad = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _lmssystemprovider = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _allowclientcodecreation = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _defaulttrackingdayslocked = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _defaultweekendtrackinglocked = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _defaultmandatecountlocked = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _defaultauthenticationlocked = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _mandatestatuslocked = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _mandateoptions = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _alloweft = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _alloweftwithpresence = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _allowseftwithpresence = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _currentstatus = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _clreducingorfixed = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _lmsvatinclexcl = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _vatoninitiation = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _usemidpointforriskduration = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _groupclrule = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _useriskdurationforvl = null;
    /**
     * Text area wrapper, null until assigned.
     */
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper _address = null;
    /**
     * Reference to a frmsimplelists instance. It stays null here until some code assigns it.
     */
    public frmsimplelists _fm_simplelists = null;
    /**
     * Timer wrapper. It must be assigned and initialized before it can be enabled.
     */
    public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
    /**
     * References to other modules, each starting as null in this class.
     */
    public b4j.example.dateutils _dateutils = null;
    public b4j.example.httputils2service _httputils2service = null;
/**
 * _main supplies the shared database handle _sqdb, and _functions supplies the checknull,
 * checkempty, selectdate and onlydate helpers used below.
 */
/**
 * These module references are only used through their members: _main._sqdb runs all the SQL,
 * _functions._checkempty handles the values, and _dbutils._updaterecord2 does the writes.
 */
/**
 * _main supplies the shared database (_sqdb) and the owner form (_mainform) for the lookup
 * dialogs.
 */
	/**
	 * Gives access to _sec and _sqdb, which both the permission checks and the queries read
	 * through it.
	 */
    /**
     * Supplies _sqdb, the connection every loader queries.
     */
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;
    public dbutilssqlite _dbutilssqlite = null;
    public mdnupay _mdnupay = null;
// Appends "<fieldname>value</fieldname>" on a new line to _data
public String  _addfield(String _fieldname,String _fieldvalueprefix,String _fieldvaluesuffix) throws Exception{
// Builds the element from _fieldname, used twice so the opening and closing tags always match, and
// _fieldvaluesuffix as the element text; _fieldvalueprefix does not appear in the expression. Each
// call adds a newline before the element, so the buffer starts with a newline. For example,
// starting from "" and calling with "Code", "x", "A1" leaves _data as "\n<Code>A1</Code>". A
// second call with "Bank", "x", "B" then appends "\n<Bank>B</Bank>".
this._data = this._data+"\n"+("<"+__c.SmartStringFormatter("",(Object)(_fieldname))+">"+__c.SmartStringFormatter("",(Object)(_fieldvaluesuffix))+"</"+__c.SmartStringFormatter("",(Object)(_fieldname))+">");
// Always returns "". The only result is the change to _data.
return "";
}
/**
 * Appends one value to the end of _commissiontype's item list. Items keep call order, and a value
 * already in the list is added again.
 */
public String  _addrow(String _value) throws Exception{
// _commissiontype starts as null, so calling this before the field is assigned throws a
// NullPointerException.
_commissiontype.getItems().Add((Object)(_value));
return "";
}
/**
 * The parameter order differs from the cell order of the row it builds: _clauditid is the fourth
 * argument but ends up in the last cell.
 */
public String  _addrowchecklists(String _id,String _href,String _text,String _clauditid,String _csid,String _csformsecid,String _csrsid) throws Exception{
Object _nullobject = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
// A new label is created for every row, so no two rows share a node.
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
// Initialized with this instance's context before it is styled, so innerInitialize must already
// have run.
_lbl.Initialize(ba,"");
// Inline JavaFX CSS that makes the row's text blue.
_lbl.setStyle("-fx-text-fill: Blue;");
// The visible text of the checklist entry is the _text argument.
_lbl.setText(_text);
// Adds a fixed eleven-cell row. Cells 0 to 5 hold id, href, the label's underlying node, csid,
// csformsecid and csrsid; cells 6 to 9 are empty strings; cell 10 holds clauditid. For example,
// arguments ("7","h","Doc","3","12","4","9") give ["7","h",label,"12","4","9","","","","","3"].
// Code that reads these rows must use these positions, and the table must already be assigned.
_tblsalerepschecklists.getItems().Add((Object)(new Object[]{(Object)(_id),(Object)(_href),(Object)(_lbl.getObject()),(Object)(_csid),(Object)(_csformsecid),(Object)(_csrsid),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(_clauditid)}));
// Always returns "". The only result is the added row.
return "";
}
/*
 * Fills the table views of a sales-rep form, one helper per table, and reacts to keys typed in an
 * appointment date field. Each helper wraps some of its string arguments in blue-styled labels or
 * in buttons, then appends one Object[] row to its table's item list. Array positions map to the
 * table's columns in order, and each helper returns an empty string. Buttons and checkboxes get an
 * event prefix and a tag, so click handlers elsewhere can find the row's record by that tag. The
 * table and field members must be assigned before any helper runs, and the helpers shown only
 * append rows, never remove them.
 */


/**
 * Every member starts null, and each helper dereferences its table directly, so calling a helper
 * before the form assigns that table throws a NullPointerException.
 */
/**
 * Both branches write eight columns in the same order: audit id, section, answer, category,
 * checked, note, title, info. Only the way the answer column is produced differs between them.
 */
public String  _addrowclsalerepaudititems(String _info,String _category,String _checked,String _note,String _audit_id,String _title,String _section,String _answer) throws Exception{
String _yesno = "";
// switchObjectToInt gives 0 on a match and -1 otherwise. With section "Disclosure Item" and answer
// "Pending", the cell shows "Pending", with checknull supplying "No" when the answer is null. With
// section "Health" and answer "2", the cell shows "Yes".
switch (BA.switchObjectToInt(_section,"Disclosure Item")) {
case 0: {
_clsalerepaudititems.getItems().Add(new Object[]{(Object)(_audit_id),(Object)(_section),(Object)(_functions._checknull(_answer,"No")),(Object)(_category),(Object)(_checked),(Object)(_note),(Object)(_title),(Object)(_info)});
 break; }
default: {
_yesno = "";
// the answer code is mapped to a readable value
try {
// Codes map by position: "0" gives No, "1" gives Parcial, "2" gives Yes. Any other code, such as
// "7", falls to the default and shows "No".
switch (BA.switchObjectToInt(_answer,"0","1","2")) {
case 0: {
_yesno = "No";
 break; }
case 1: {
_yesno = "Parcial";
 break; }
case 2: {
_yesno = "Yes";
 break; }
default: {
_yesno = "No";
 break; }
}
;
 } 
       catch (Exception e38) {
			// A failure in the mapping is recorded as the last exception and the answer becomes
			// "No", so the row below is still added.
			ba.setLastException(e38);
_yesno = "No";
 };
_clsalerepaudititems.getItems().Add(new Object[]{(Object)(_audit_id),(Object)(_section),(Object)(_yesno),(Object)(_category),(Object)(_checked),(Object)(_note),(Object)(_title),(Object)(_info)});
 break; }
}
;
return "";
}
/**
 * The non-empty check on the file name chooses the layout. With a file, column four holds a View
 * button and columns eight and nine hold checkboxes, all tagged with the document id so the
 * btnview, cbViewed and cbVerified handlers can find the document. Without a file, column four
 * holds the path string and the checkbox columns are empty strings.
 */
public String  _addrowclsalesrepsauditsdocs(String _id,String _o_owner,String _ref,String _file_name,String _timest,String _path,String _url,String _viewed,String _verified,String _note) throws Exception{
ButtonWrapper _btnview = null;
CheckboxWrapper _cbviewed = null;
CheckboxWrapper _cbverified = null;
_btnview = new ButtonWrapper();
_cbviewed = new CheckboxWrapper();
_cbverified = new CheckboxWrapper();
if ((_functions._checkempty(_file_name,"").equals("") == false)) { 
_btnview.Initialize(ba,"btnview");
_btnview.setText("View");
_btnview.setTag((Object)(_id));
_cbviewed.Initialize(ba,"cbViewed");
_cbviewed.setTag((Object)(_id));
_cbviewed.setEnabled(__c.False);
// The comparison is exact and case-sensitive, so only the text "True" ticks the box, and values
// such as "true" or "1" leave it unchecked.
if ((_functions._checknull(_viewed,"False")).equals("True")) { 
_cbviewed.setChecked(__c.True);
 }else {
_cbviewed.setChecked(__c.False);
 };
_cbverified.Initialize(ba,"cbVerified");
if ((_functions._checknull(_verified,"False")).equals("True")) { 
_cbverified.setChecked(__c.True);
 }else {
_cbverified.setChecked(__c.False);
 };
_cbverified.setTag((Object)(_id));
// Both checkboxes are disabled, so they show the stored flags but the user can't toggle them.
_cbverified.setEnabled(__c.False);
if ((_functions._checknull(_verified,"False")).equals("True")) { 
_cbverified.setChecked(__c.True);
 }else {
_cbverified.setChecked(__c.False);
 };
_clsalesrepauditsdocs.getItems().Add(new Object[]{(Object)(_ref),(Object)(_file_name),(Object)(_timest),(Object)(_btnview.getObject()),(Object)(_url),(Object)(_o_owner),(Object)(_id),(Object)(_cbviewed.getObject()),(Object)(_cbverified.getObject()),(Object)(_note)});
 }else {
_clsalesrepauditsdocs.getItems().Add(new Object[]{(Object)(_ref),(Object)(_file_name),(Object)(_timest),(Object)(_path),(Object)(_url),(Object)(_o_owner),(Object)(_id),(Object)(""),(Object)(""),(Object)(_note)});
 };
return "";
}
/**
 * The tag goes on the Copy Down button, which routes to the PolOptionadmin handler, and also into
 * the last column. This links a click to its row's key.
 */
public String  _addrowclsalesrepsadminprofile(String _area,String _details,String _tag) throws Exception{
ButtonWrapper _btncopy = null;
LabelWrapper _lblarea = null;
_btncopy = new ButtonWrapper();
_lblarea = new LabelWrapper();
_lblarea.Initialize(ba,"");
_lblarea.setStyle("-fx-text-fill: Blue;");
_lblarea.setText(_area);
_btncopy.Initialize(ba,"PolOptionadmin");
_btncopy.setTag((Object)(_tag));
_btncopy.setText("Copy Down");
_btncopy.setWrapText(__c.True);
_clsalesrepsadminprofile.getItems().Add(new Object[]{(Object)(_lblarea.getObject()),(Object)(_details),(Object)(_btncopy.getObject()),(Object)(""),(Object)(""),(Object)(_tag)});
return "";
}
/**
 * The schedule text goes in the first column as a blue label and the category key in the sixth.
 * The layout matches the code-prefixes table.
 */
public String  _addrowclsalesrepsallowedschedules(String _schedule,String _category) throws Exception{
LabelWrapper _lblprefixes = null;
_lblprefixes = new LabelWrapper();
_lblprefixes.Initialize(ba,"");
_lblprefixes.setStyle("-fx-text-fill: Blue;");
_lblprefixes.setText(_schedule);
_clsalesrepsallowedschedules.getItems().Add(new Object[]{(Object)(_lblprefixes.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(_category)});
return "";
}
public String  _addrowclsalesrepsaudits(String _status,String _ref,String _timest,String _owner,String _code,String _o_owner) throws Exception{
long _r = 0L;
ButtonWrapper _btnoption = null;
_btnoption = new ButtonWrapper();
_btnoption.Initialize(ba,"ViewOption");
_btnoption.setWrapText(__c.True);
_btnoption.setText("...");
_btnoption.setTag((long) _clsalesrepsaudits.getItems().getSize());
// Seven columns in this order: ref, owner, code, o_owner, an empty column, timestamp, status.
_clsalesrepsaudits.getItems().Add(new Object[]{(Object)(_ref),(Object)(_owner),(Object)(_code),(Object)(_o_owner),(Object)(""),(Object)(_timest),(Object)(_status)});
return "";
}
public String  _addrowclsalesrepscodeprefixes(String _prefixes,String _category) throws Exception{
LabelWrapper _lblprefixes = null;
_lblprefixes = new LabelWrapper();
_lblprefixes.Initialize(ba,"");
_lblprefixes.setStyle("-fx-text-fill: Blue;");
_lblprefixes.setText(_prefixes);
_clsalesrepscodeprefixes.getItems().Add(new Object[]{(Object)(_lblprefixes.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(_category)});
return "";
}
/**
 * Unlike the neighbouring tables, the first column holds the entity as plain text and the styled
 * label holds the location in the second column.
 */
public String  _addrowclsalesrepspermissions(String _entity,String _category,String _location) throws Exception{
LabelWrapper _lbllocation = null;
_lbllocation = new LabelWrapper();
_lbllocation.Initialize(ba,"");
_lbllocation.setStyle("-fx-text-fill: Blue;");
_lbllocation.setText(_location);
_clsalesrepspermissions.getItems().Add(new Object[]{(Object)(_entity),(Object)(_lbllocation.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(_category)});
return "";
}
/**
 * The FAQ value is both the Copy Down button's tag, for the PolOptiontypes handler, and the row
 * key in the last column.
 */
public String  _addrowclsalesrepspolicycategories(String _category,String _content,String _faq) throws Exception{
LabelWrapper _lblcat = null;
ButtonWrapper _btncopy = null;
_lblcat = new LabelWrapper();
_btncopy = new ButtonWrapper();
_lblcat.Initialize(ba,"");
_lblcat.setStyle("-fx-text-fill: Blue;");
_lblcat.setText(_category);
_btncopy.Initialize(ba,"PolOptiontypes");
_btncopy.setTag((Object)(_faq));
_btncopy.setText("Copy Down");
_btncopy.setWrapText(__c.True);
_clsalesrepspolicycategories.getItems().Add(new Object[]{(Object)(_lblcat.getObject()),(Object)(_content),(Object)(_btncopy.getObject()),(Object)(""),(Object)(""),(Object)(_faq)});
return "";
}
/**
 * Builds a 24-column row. The labels are not placed in parameter order. Columns five to twenty-one
 * receive field1, field2, field3, field14, field4, field5, field16, field17, field6, field7,
 * field8, field9, field10, field11, field12, field13, field15, and the id goes last.
 */
public String  _addrowclsalesrepspolicyproducts(String _category,String _id,String _type,String _faq,String _field1,String _field2,String _field3,String _field4,String _field5,String _field6,String _field7,String _field8,String _field9,String _field10,String _field11,String _field12,String _field13,String _field14,String _field15,String _field16,String _field17) throws Exception{
LabelWrapper _lblcategory = null;
ButtonWrapper _btnoption = null;
ButtonWrapper _btnsovoption = null;
LabelWrapper _lblcopy = null;
LabelWrapper _lblstatus = null;
LabelWrapper _lblagei = null;
LabelWrapper _lblsuma = null;
LabelWrapper _lblprem = null;
LabelWrapper _lblf1 = null;
LabelWrapper _lblf2 = null;
LabelWrapper _lblf222 = null;
LabelWrapper _lblf3 = null;
LabelWrapper _lblf333 = null;
LabelWrapper _lblf4 = null;
LabelWrapper _lblf5 = null;
LabelWrapper _lblf6 = null;
LabelWrapper _lblf7 = null;
LabelWrapper _lblf703 = null;
LabelWrapper _lblf8 = null;
LabelWrapper _lblf9 = null;
_lblcategory = new LabelWrapper();
_lblcategory.Initialize(ba,"");
_lblcategory.setStyle("-fx-text-fill: Blue;");
_lblcategory.setText(_category);
_lblcopy = new LabelWrapper();
_lblcopy.Initialize(ba,"");
_lblcopy.setStyle("-fx-text-fill: Blue;");
_lblcopy.setText(_field1);
_lblstatus = new LabelWrapper();
_lblstatus.Initialize(ba,"");
_lblstatus.setStyle("-fx-text-fill: Blue;");
_lblstatus.setText(_field2);
_lblagei = new LabelWrapper();
_lblagei.Initialize(ba,"");
_lblagei.setStyle("-fx-text-fill: Blue;");
_lblagei.setText(_field3);
_lblsuma = new LabelWrapper();
_lblsuma.Initialize(ba,"");
_lblsuma.setStyle("-fx-text-fill: Blue;");
_lblsuma.setText(_field14);
_lblprem = new LabelWrapper();
_lblprem.Initialize(ba,"");
_lblprem.setStyle("-fx-text-fill: Blue;");
_lblprem.setText(_field4);
_lblf1 = new LabelWrapper();
_lblf1.Initialize(ba,"");
_lblf1.setStyle("-fx-text-fill: Blue;");
_lblf1.setText(_field5);
_lblf3 = new LabelWrapper();
_lblf3.Initialize(ba,"");
_lblf3.setStyle("-fx-text-fill: Blue;");
_lblf3.setText(_field6);
_lblf333 = new LabelWrapper();
_lblf333.Initialize(ba,"");
_lblf333.setStyle("-fx-text-fill: Blue;");
_lblf333.setText(_field7);
_lblf4 = new LabelWrapper();
_lblf4.Initialize(ba,"");
_lblf4.setStyle("-fx-text-fill: Blue;");
_lblf4.setText(_field8);
_lblf5 = new LabelWrapper();
_lblf5.Initialize(ba,"");
_lblf5.setStyle("-fx-text-fill: Blue;");
_lblf5.setText(_field9);
_lblf6 = new LabelWrapper();
_lblf6.Initialize(ba,"");
_lblf6.setStyle("-fx-text-fill: Blue;");
_lblf6.setText(_field10);
_lblf7 = new LabelWrapper();
_lblf7.Initialize(ba,"");
_lblf7.setStyle("-fx-text-fill: Blue;");
_lblf7.setText(_field11);
_lblf703 = new LabelWrapper();
_lblf703.Initialize(ba,"");
_lblf703.setStyle("-fx-text-fill: Blue;");
_lblf703.setText(_field12);
_lblf8 = new LabelWrapper();
_lblf8.Initialize(ba,"");
_lblf8.setStyle("-fx-text-fill: Blue;");
_lblf8.setText(_field13);
_lblf9 = new LabelWrapper();
_lblf9.Initialize(ba,"");
_lblf9.setStyle("-fx-text-fill: Blue;");
_lblf9.setText(_field15);
_lblf2 = new LabelWrapper();
_lblf2.Initialize(ba,"");
_lblf2.setStyle("-fx-text-fill: Blue;");
_lblf2.setText(_field16);
_lblf222 = new LabelWrapper();
_lblf222.Initialize(ba,"");
_lblf222.setStyle("-fx-text-fill: Blue;");
_lblf222.setText(_field17);
// The Copy Down button, which routes to PolOption3 and is tagged with the product id, appears in
// column four for every type that adds a row.
_btnoption = new ButtonWrapper();
_btnoption.Initialize(ba,"PolOption3");
_btnoption.setTag((Object)(_id));
_btnoption.setText("Copy Down");
_btnoption.setWrapText(__c.True);
// "Voluntary Life", "Credit Life", "Traditional" and "VAS" give indexes 0 to 3 and share one
// layout, and "Sovereign Life" gives index 4. For example, type "VAS" gives 3 and the standard
// row, while an unlisted type gives -1.
switch (BA.switchObjectToInt(_type,"Voluntary Life","Credit Life","Traditional","VAS","Sovereign Life")) {
case 0: 
case 1: 
case 2: 
case 3: {
_clsalesrepspolicyproducts.getItems().Add(new Object[]{(Object)(_lblcategory.getObject()),(Object)(_type),(Object)(_faq),(Object)(_btnoption.getObject()),(Object)(_lblcopy.getObject()),(Object)(_lblstatus.getObject()),(Object)(_lblagei.getObject()),(Object)(_lblsuma.getObject()),(Object)(_lblprem.getObject()),(Object)(_lblf1.getObject()),(Object)(_lblf2.getObject()),(Object)(_lblf222.getObject()),(Object)(_lblf3.getObject()),(Object)(_lblf333.getObject()),(Object)(_lblf4.getObject()),(Object)(_lblf5.getObject()),(Object)(_lblf6.getObject()),(Object)(_lblf7.getObject()),(Object)(_lblf703.getObject()),(Object)(_lblf8.getObject()),(Object)(_lblf9.getObject()),(Object)(""),(Object)(""),(Object)(_id)});
 break; }
case 4: {
// Sovereign products get an options button in place of the first field label
_btnsovoption = new ButtonWrapper();
_btnsovoption.Initialize(ba,"SovOption");
_btnsovoption.setTag((Object)(_id));
_btnsovoption.setText("Sov Options");
_btnsovoption.setWrapText(__c.True);
_clsalesrepspolicyproducts.getItems().Add(new Object[]{(Object)(_lblcategory.getObject()),(Object)(_type),(Object)(_faq),(Object)(_btnoption.getObject()),(Object)(_btnsovoption.getObject()),(Object)(_lblstatus.getObject()),(Object)(_lblagei.getObject()),(Object)(_lblsuma.getObject()),(Object)(_lblprem.getObject()),(Object)(_lblf1.getObject()),(Object)(_lblf2.getObject()),(Object)(_lblf222.getObject()),(Object)(_lblf3.getObject()),(Object)(_lblf333.getObject()),(Object)(_lblf4.getObject()),(Object)(_lblf5.getObject()),(Object)(_lblf6.getObject()),(Object)(_lblf7.getObject()),(Object)(_lblf703.getObject()),(Object)(_lblf8.getObject()),(Object)(_lblf9.getObject()),(Object)(""),(Object)(""),(Object)(_id)});
 break; }
// An unlisted type adds no row, and the labels built above are discarded.
default: {
 break; }
}
;
return "";
}
/**
 * The category id is looked up as a bound query parameter to get its Code, and the result fills
 * the first-column label. The sales level becomes the row key.
 */
public String  _addrowclsalesrepsregisterdcategories(String _prof_category_id,String _sales_level) throws Exception{
LabelWrapper _lblcat = null;
_lblcat = new LabelWrapper();
_lblcat.Initialize(ba,"");
_lblcat.setStyle("-fx-text-fill: Blue;");
try {
_lblcat.setText(_main._sqdb.ExecQuerySingleResult2("select Code from clsalescategories where id=?",Common.ArrayToList(new Object[]{(Object)(_prof_category_id)})));
} 
       catch (Exception e10) {
			// If the lookup fails, the label is left empty and the error is logged, but the row is
			// still appended so the table keeps one row per registered category.
			ba.setLastException(e10);
_lblcat.setText("");
Common.LogImpl("321561353",BA.ObjectToString(Common.LastException(ba)),0);
 };
_clsalesrepsregisterdcategories.getItems().Add(new Object[]{(Object)(_lblcat.getObject()),(Object)(""),(Object)(""),(Object)(""),(Object)(""),(Object)(_sales_level)});
return "";
}
/**
 * The structure name is shown as a blue label, the details as plain text, and the id is kept as
 * the row key in the sixth column.
 */
public String  _addrowclsalesrepsstructure(String _structure,String _details,String _id) throws Exception{
LabelWrapper _lblstructure = null;
_lblstructure = new LabelWrapper();
_lblstructure.Initialize(ba,"");
_lblstructure.setStyle("-fx-text-fill: Blue;");
_lblstructure.setText(_structure);
_clsalesrepsstructure.getItems().Add(new Object[]{(Object)(_lblstructure.getObject()),(Object)(_details),(Object)(""),(Object)(""),(Object)(""),(Object)(_id)});
return "";
}
/**
 * Appends six columns to the documents table: ref, title, path and date as labels, the literal
 * "View" text, and the URL. The date label is the only one left unstyled.
 */
public String  _addrowfiles(String _ref,String _title,String _date,String _url,String _path) throws Exception{
LabelWrapper _lblref = null;
LabelWrapper _lbltitle = null;
LabelWrapper _lbldate = null;
LabelWrapper _lblpath = null;
_lblref = new LabelWrapper();
_lbltitle = new LabelWrapper();
_lbldate = new LabelWrapper();
_lblpath = new LabelWrapper();
_lbltitle.Initialize(ba,"");
_lbltitle.setStyle("-fx-text-fill: Blue;");
_lbltitle.setText(_title);
_lblpath.Initialize(ba,"");
_lblpath.setStyle("-fx-text-fill: Blue;");
_lblpath.setText(_path);
_lbldate.Initialize(ba,"");
_lbldate.setText(_date);
try {
_lblref.Initialize(ba,"");
_lblref.setStyle("-fx-text-fill: Blue;");
_lblref.setText(_ref);
} 
       catch (Exception e84) {
			// If building the ref label fails, its text is set to empty and the row is still
			// appended.
			ba.setLastException(e84);
_lblref.setText("");
 };
_tbldocs.getItems().Add(new Object[]{(Object)(_lblref.getObject()),(Object)(_lbltitle.getObject()),(Object)(_lblpath.getObject()),(Object)(_lbldate.getObject()),(Object)("View"),(Object)(_url)});
return "";
}
/**
 * Notes rows have three columns, date, note text and author, and only the author is plain text.
 */
public String  _addrownotes(String _datet,String _notes,String _author) throws Exception{
LabelWrapper _lbldatet = null;
LabelWrapper _lblnotes = null;
_lbldatet = new LabelWrapper();
_lblnotes = new LabelWrapper();
_lblnotes.Initialize(ba,"");
_lblnotes.setStyle("-fx-text-fill: Blue;");
_lblnotes.setText(_notes);
try {
_lbldatet.Initialize(ba,"");
_lbldatet.setStyle("-fx-text-fill: Blue;");
_lbldatet.setText(_datet);
} 
       catch (Exception e94) {
			ba.setLastException(e94);
_lbldatet.setText("");
 };
_tblnotes.getItems().Add(new Object[]{(Object)(_lbldatet.getObject()),(Object)(_lblnotes.getObject()),(Object)(_author)});
return "";
}
/**
 * The JavaFX event is inspected through reflection: getCode gives the key name and getEventType
 * gives the event type name, both compared as strings. Events without a getCode method make the
 * reflection call fail, which is caught and only logged.
 */
public String  _appointmentdate_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
String _enumname = "";
String _enumvalue = "";
try {
Reflection _r = new Reflection();
_r.Target = _event.getObject();
_enumvalue = BA.ObjectToString(_r.RunMethod("getCode"));
_enumname = BA.ObjectToString(_r.RunMethod("getEventType"));
// releasing the back-quote key opens the date picker
switch (BA.switchObjectToInt(_enumname,"KEY_RELEASED")) {
case 0: {
// Only the BACK_QUOTE key acts, and only on release, so holding the key doesn't reopen the picker
// on each repeat.
switch (BA.switchObjectToInt(_enumvalue,"BACK_QUOTE")) {
case 0: {
// selectdate writes into the field first, and onlydate then reduces that text to its date part.
// Reversing the two steps would trim the old text, not the picked date.
_functions._selectdate(_appointmentdate);
_appointmentdate.setText(_functions._onlydate(_appointmentdate.getText()));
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
       catch (Exception e29) {
			ba.setLastException(e29);
// Any failure in the reflection or the date picking is logged and otherwise ignored, and the field
// keeps whatever text it had.
Common.LogImpl("322413329",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/*
 * Edits a sales rep record on a JavaFX form and keeps an audit trail of what the user changed.
 * Releasing the back-quote key in the bank or client category field opens a lookup dialog, and the
 * chosen id fills the related fields from the database. _auditofchangesgridloop compares each text
 * field or combo box on a panel with its Tag and writes one clSalesRepsChanges row per difference,
 * keyed by _csid. The add button puts the form into insert mode, and the filter buttons reload the
 * list through _refreshdata.
 */
/**
 * The wrapper exposes only the raw event object, so reflection reads its key code and event type.
 * Only a released back-quote key does anything; pressed and typed events fall through.
 */
public String  _assignedclientcategory_event(final anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
try {
Reflection _fldgrid = new Reflection();
_fldgrid.Target = _ev.getObject();
String _kc = BA.ObjectToString(_fldgrid.RunMethod("getCode"));
String _eventtype = BA.ObjectToString(_fldgrid.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
// the back-quote key opens the customer category lookup
switch (BA.switchObjectToInt(_kc,"BACK_QUOTE")) {
case 0: {
b4ja.example.frmlookup _frm = new b4ja.example.frmlookup();
anywheresoftware.b4a.objects.collections.List _fldnames = new anywheresoftware.b4a.objects.collections.List();
_fldnames.Initialize();
_fldnames.Add((Object)("id"));
_fldnames.Add((Object)("Description"));
// One width per lookup column, in the same order as the field names.
anywheresoftware.b4a.objects.collections.List _fldwidth = new anywheresoftware.b4a.objects.collections.List();
_fldwidth.Initialize();
_fldwidth.Add((Object)(0));
_fldwidth.Add((Object)(250));
_frm._initialize(ba,_main._mainform,"Customer Categories","select id,description from clcustomercategory ",_fldnames,"Description",(long)(1),(long)(0),"",anywheresoftware.b4a.keywords.Common.False,_fldwidth,"non",anywheresoftware.b4a.keywords.Common.False);
String _result = _frm._show();
// The text is captured before it is overwritten so the audit call can record the before and after
// values.
String _old = _assignedclientcategory.getText();
// An empty result means no row was chosen, and the id and text then stay as they were. The result
// is parsed as a double and truncated, so "7" and "7.0" both give 7. Non-numeric text throws and
// is caught below.
if ((_result).equals("") == false) { 
_assignedclientcategoryid = (long)(Double.parseDouble(_result));
anywheresoftware.b4a.objects.collections.List _wherestatementbm = new anywheresoftware.b4a.objects.collections.List();
_wherestatementbm.Initialize();
_wherestatementbm.Add((Object)(_result));
// The shown description is read again from the table by the bound id.
_assignedclientcategory.setText(_main._sqdb.ExecQuerySingleResult2("select description from clcustomercategory where id=?",_wherestatementbm));
_buttonpressauditupdate("Assigned client category changed",_old,_assignedclientcategory.getText());
 };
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
       catch (Exception e53) {
			// Any failure, including a bad parse or a failed query, is logged, and the handler
			// still returns "".
			ba.setLastException(e53);Common.LogImpl("324379428",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Only the panel's direct children are checked, so controls inside nested panes are never
 * compared. Both the Tag and the current value go through _functions._checknull with an empty
 * default before the comparison. For example, a Tag of "Smith" with the text "Smyth" gives one row
 * with OldValue "Smith", NewValue "Smyth" and changesMadeTo set to the field's id.
 */
public String  _auditofchangesgridloop(final anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _mypanel) throws Exception{
Object _o = null;
anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _mytextfield = null;
anywheresoftware.b4j.objects.ComboBoxWrapper _mycombobox = null;
anywheresoftware.b4a.objects.collections.Map _values = null;
final anywheresoftware.b4a.BA.IterableList group7 = _mypanel;
final int groupLen7 = group7.getSize()
;int index7 = 0;
;
// every changed text field or combo box is written to the changes table
for (; index7 < groupLen7;index7++){
_o = group7.Get(index7);
// The try sits inside the loop, so a failed insert for one control is logged and the loop goes on
// to the next child.
try { 
if (_o instanceof javafx.scene.control.TextField) { 
_mytextfield = (anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper(), (javafx.scene.control.TextField)(_o));
if ((_functions._checknull(BA.ObjectToString(_mytextfield.getTag()),"").equals(_functions._checknull(_mytextfield.getText(),""))) == false) { 
_values = new anywheresoftware.b4a.objects.collections.Map();
_values.Initialize();
_values.Put((Object)("repid"),(Object)(_csid));
_values.Put((Object)("changesMadeTo"),(Object)(_mytextfield.getId()));
_values.Put((Object)("OldValue"),_mytextfield.getTag());
_values.Put((Object)("NewValue"),(Object)(_mytextfield.getText()));
_values.Put((Object)("ChangeDate"),(Object)(DateTime.Date(DateTime.getNow())));
_values.Put((Object)("ChangedBy"),(Object)(_main._csusername));
_dbutils._insertsingle("clSalesRepsChanges",_values,anywheresoftware.b4a.keywords.Common.True);
 };
 }else 
{ 
// Any other node type, such as a label or button, is skipped.
if (_o instanceof javafx.scene.control.ComboBox) { 
_mycombobox = (anywheresoftware.b4j.objects.ComboBoxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.ComboBoxWrapper(), (javafx.scene.control.ComboBox<?>)(_o));
if ((_functions._checknull(BA.ObjectToString(_mycombobox.getTag()),"").equals(_functions._checknull(BA.ObjectToString(_mycombobox.getValue()),""))) == false) { 
_values = new anywheresoftware.b4a.objects.collections.Map();
_values.Initialize();
_values.Put((Object)("repid"),(Object)(_csid));
_values.Put((Object)("changesMadeTo"),(Object)(_mycombobox.getId()));
_values.Put((Object)("OldValue"),_mycombobox.getTag());
// NewValue gets the selected object itself, while the comparison above used its string form.
_values.Put((Object)("NewValue"),_mycombobox.getValue());
_values.Put((Object)("ChangeDate"),(Object)(DateTime.Date(DateTime.getNow())));
_values.Put((Object)("ChangedBy"),(Object)(_main._csusername));
_dbutils._insertsingle("clSalesRepsChanges",_values,anywheresoftware.b4a.keywords.Common.True);
 };
 }}
;
 } 
       catch (Exception e28) {
			// This logs a fixed message first and then the actual exception.
			ba.setLastException(e28);Common.LogImpl("329032485","Something unimportant I hope",0);
anywheresoftware.b4a.keywords.Common.LogImpl("329032486",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }
;
return "";
}
/**
 * The lookup returns a clbanks id. Three single-value queries then fill the bank code, the branch
 * code and the account type from that row.
 */
public String  _bank_event(final anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
try {
Reflection _fldgrid = new Reflection();
_fldgrid.Target = _ev.getObject();
String _kc = BA.ObjectToString(_fldgrid.RunMethod("getCode"));
String _eventtype = BA.ObjectToString(_fldgrid.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
// the back-quote key opens the bank lookup
switch (BA.switchObjectToInt(_kc,"BACK_QUOTE")) {
case 0: {
b4ja.example.frmlookup _frm = new b4ja.example.frmlookup();
anywheresoftware.b4a.objects.collections.List _fldnames = new anywheresoftware.b4a.objects.collections.List();
_fldnames.Initialize();
_fldnames.Add((Object)("Code"));
_fldnames.Add((Object)("BranchCode"));
anywheresoftware.b4a.objects.collections.List _fldwidth = new anywheresoftware.b4a.objects.collections.List();
_fldwidth.Initialize();
_fldwidth.Add((Object)(0));
_fldwidth.Add((Object)(100));
_fldwidth.Add((Object)(250));
_frm._initialize(ba,_main._mainform,"Banks","SELECT id,code,BranchCode FROM clbanks ",_fldnames,"Code",(long)(1),(long)(0),"",anywheresoftware.b4a.keywords.Common.False,_fldwidth,"non",anywheresoftware.b4a.keywords.Common.False);
String _result = _frm._show();
if ((_result).equals("") == false) { 
_bankid = (long)(Double.parseDouble(_result));
_bank.setText(_main._sqdb.ExecQuerySingleResult("select code from clbanks where id="+BA.NumberToString(_bankid)));
_branch.setText(_main._sqdb.ExecQuerySingleResult("select BranchCode from clbanks where id="+BA.NumberToString(_bankid)));
// This replaces any account type the user chose before with the bank's DefaultAccountType. Unlike
// the category lookup, this path makes no audit call.
_accounttype.setValue((Object)(_main._sqdb.ExecQuerySingleResult("select DefaultAccountType from clbanks where id="+BA.NumberToString(_bankid))));
 };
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
       catch (Exception e41) {
			ba.setLastException(e41);Common.LogImpl("322872098",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public String  _btnactive_click() throws Exception{
// Lists only reps whose agentactive is 'Yes'.
_refreshdata("agentactive like 'Yes'");
return "";
}
/**
 * Save is enabled and insert mode is set before focus moves to the code field. The type-of-rep
 * default is applied before _cleardata runs.
 */
public String  _btnadd_action() throws Exception{
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_recinsert = anywheresoftware.b4a.keywords.Common.True;
_csid = (long)(0);
_code.RequestFocus();
_typeofrep.setValue((Object)("Juristic Rep"));
_cleardata();
return "";
}
public String  _btnall_click() throws Exception{
// like '%' matches every non-null value, and the is null clause adds rows with no value, so every
// rep is listed.
_refreshdata("(agentactive like '%' or agentactive is null)");
return "";
}
public String  _btnappointdate_click() throws Exception{
try { 
// The date picker writes into the text field, and _onlydate then keeps only the date part of that
// text.
_functions._selectdate(_appointmentdate);
_appointmentdate.setText(_functions._onlydate(_appointmentdate.getText()));
// The audit call passes fixed labels, not the old and new dates, so it records only that the
// button was pressed.
_buttonpressauditupdate("Appointment Date button clicked","Appointment Date","Appointment Date");
 } 
       catch (Exception e11) {
			ba.setLastException(e11);Common.LogImpl("322806534",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/*
 * Pushes the sales-rep settings shown on this form down the rep hierarchy. The method reads every
 * text field and combo box into one map. It then looks up the children of the rep whose id is in
 * _csid in clsalesrepsstructure, and the children of each of those children. For each of them it
 * reads the current clsalesreps row, writes the map to the table named by _cstable through
 * _dbutils._updaterecord2, and makes one audit call per key with the old and new value. The
 * controls, _csid, _cstable and _assignedclientcategoryid must all be set before the method runs,
 * and the database handle comes from _main._sqdb.
 */


/**
 * Every control is a public field that starts as null, so all of them must be bound to real
 * controls before _btncopyinfodown_click runs; otherwise the first getValue or getText call on a
 * null field throws a NullPointerException.
 */
// Copies the current settings to every child sales rep and to each child's own children,
// writing an audit entry per copied field.
public String  _btncopyinfodown_click() throws Exception{
int _i = 0;
Object _tempobj = null;
long _tempchild = 0L;
anywheresoftware.b4a.objects.collections.List _qry = null;
anywheresoftware.b4a.objects.collections.List _childargs = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs2 = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs3 = null;
Object _objcauddclientstatus = null;
Object _temp = null;
anywheresoftware.b4a.objects.collections.Map _objcommondatamap = null;
anywheresoftware.b4a.objects.collections.Map _objconsultantswhereclause = null;
String _summary = "";
_i = 0;
_tempobj = new Object();
_tempchild = 0L;
_qry = new anywheresoftware.b4a.objects.collections.List();
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs2 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_objcauddclientstatus = new Object();
_temp = new Object();
_objcommondatamap = new anywheresoftware.b4a.objects.collections.Map();
_objconsultantswhereclause = new anywheresoftware.b4a.objects.collections.Map();
_summary = "";
// _qry holds the single bound parameter for the ParentID lookup. It is cleared and reused later
// for each child's own children.
_qry.Initialize();
_qry.Add((Object)(_csid));
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Each row links one ParentID to one ChildID, so a rep with three direct children makes three
// passes of this loop.
_rs = _main._sqdb.ExecQuery2("select ChildID from clsalesrepsstructure where ParentID=?",_qry);
while (_rs.NextRow()) {
_temp = (Object)(0);
_temp = (Object)(_rs.GetString("ChildID"));
_tempchild = (long) (Double.parseDouble(BA.ObjectToString(_temp)));
// Initialize empties the map, so each child's map is rebuilt from the controls. Between children
// only groupcredityn can change, because the branch below may set that combo to "No".
_objcommondatamap.Initialize();
// Each value is passed to _functions._checkempty along with a second argument. That argument is ""
// here, "Reducing" or "0" for some other keys.
_objcommondatamap.Put((Object)("cansellcreditlife"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_cansellcreditlife.getValue()),"")));
// If either combo's getValue returns null, the equals call throws. The catch below handles that,
// and no groupcredityn key is added to the map.
try { if ((_cansellcreditlife.getValue()).equals((Object)("Yes"))) { 
if ((_groupcredityn.getValue()).equals((Object)("Yes"))) { 
// When credit life can be sold and the combo says "Yes", the string "0" is stored. The "No" branch
// below stores "1".
_objcommondatamap.Put((Object)("groupcredityn"),(Object)(_functions._checkempty /*String*/ (BA.NumberToString(0),BA.NumberToString(1))));
 }else {
_objcommondatamap.Put((Object)("groupcredityn"),(Object)(_functions._checkempty /*String*/ (BA.NumberToString(1),BA.NumberToString(1))));
// Resetting the combo changes what the user sees while the loop runs, and _groupcreditlife is
// called at the end with these combo values.
_groupcredityn.setValue((Object)("No"));
 };
 }else {
// This branch stores the Integer 1 directly instead of the string "1" that the other branches
// produce.
_objcommondatamap.Put((Object)("groupcredityn"),(Object)(1));
_groupcredityn.setValue((Object)("No"));
 };
 } 
       catch (Exception e) {
			// The exception is saved as the last exception and logged, and the copy goes on. The
			// children then keep whatever groupcredityn value they had.
			ba.setLastException(e); anywheresoftware.b4a.keywords.Common.LogImpl("324117277","Can sell credit life is null",0);
 };
// This combo and LoanFixedOrReducing below use "Reducing" as the second argument to
// _functions._checkempty, unlike the other combos.
_objcommondatamap.Put((Object)("CLReducingOrFixed"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_clreducingorfixed.getValue()),"Reducing")));
_objcommondatamap.Put((Object)("cansellvoluntarylife"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_cansellvoluntarylife.getValue()),"")));
_objcommondatamap.Put((Object)("cansellstandalone"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_cansellstandalone.getValue()),"")));
_objcommondatamap.Put((Object)("voluntarystandaloneorbundled"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_voluntarystandaloneorbundled.getValue()),"")));
_objcommondatamap.Put((Object)("voluntaryfixedtermorcontinous"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_voluntaryfixedtermorcontinous.getValue()),"")));
_objcommondatamap.Put((Object)("standaloncoverfirstinst"),(Object)(_functions._checkempty /*String*/ (_standaloncoverfirstinst.getText(),"0")));
_objcommondatamap.Put((Object)("LoanFixedOrReducing"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_loanfixedorreducing.getValue()),"Reducing")));
_objcommondatamap.Put((Object)("loanamountmethod"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_loanamountmethod.getValue()),"")));
_objcommondatamap.Put((Object)("SplitSettlementBase"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_splitsettlementbase.getValue()),"")));
_objcommondatamap.Put((Object)("CoverOverideMethod"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_coveroveridemethod.getValue()),"")));
_objcommondatamap.Put((Object)("standaloncoversecondinst"),(Object)(_functions._checkempty /*String*/ (_standaloncoversecondinst.getText(),"0")));
_objcommondatamap.Put((Object)("standaloncostfirstinst"),(Object)(_functions._checkempty /*String*/ (_standaloncostfirstinst.getText(),"0")));
_objcommondatamap.Put((Object)("standaloncostsecondinst"),(Object)(_functions._checkempty /*String*/ (_standaloncostsecondinst.getText(),"0")));
_objcommondatamap.Put((Object)("ReviewerNumber"),(Object)(_functions._checkempty /*String*/ (_reviewernumber.getText(),"0")));
// ReviewerEmail and the other text fields use "0" as the second argument, even when they hold text
// instead of numbers.
_objcommondatamap.Put((Object)("ReviewerEmail"),(Object)(_functions._checkempty /*String*/ (_revieweremail.getText(),"0")));
_objcommondatamap.Put((Object)("SplitFixedPerM1"),(Object)(_functions._checkempty /*String*/ (_splitfixedperm1.getText(),"0")));
_objcommondatamap.Put((Object)("SplitFixedPerM2"),(Object)(_functions._checkempty /*String*/ (_splitfixedperm2.getText(),"0")));
_objcommondatamap.Put((Object)("SplitFixedPerM3"),(Object)(_functions._checkempty /*String*/ (_splitfixedperm3.getText(),"0")));
_objcommondatamap.Put((Object)("SplitFixedPerM4"),(Object)(_functions._checkempty /*String*/ (_splitfixedperm4.getText(),"0")));
_objcommondatamap.Put((Object)("SplitFixedPerM5"),(Object)(_functions._checkempty /*String*/ (_splitfixedperm5.getText(),"0")));
_objcommondatamap.Put((Object)("SplitFixedPerM6"),(Object)(_functions._checkempty /*String*/ (_splitfixedperm6.getText(),"0")));
_objcommondatamap.Put((Object)("SplitFixedPerMX"),(Object)(_functions._checkempty /*String*/ (_splitfixedpermx.getText(),"0")));
_objcommondatamap.Put((Object)("LMSVatInclExcl"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_lmsvatinclexcl.getValue()),"0")));
_objcommondatamap.Put((Object)("GroupCLRule"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_groupclrule.getValue()),"0")));
_objcommondatamap.Put((Object)("VatOnInitiation"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_vatoninitiation.getValue()),"0")));
_objcommondatamap.Put((Object)("UseMidPointForRiskDuration"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_usemidpointforriskduration.getValue()),"0")));
_objcommondatamap.Put((Object)("UseRiskDurationforVL"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_useriskdurationforvl.getValue()),"0")));
_objcommondatamap.Put((Object)("CIPCNo"),(Object)(_functions._checkempty /*String*/ (_cipcno.getText(),"0")));
_objcommondatamap.Put((Object)("CompanyName"),(Object)(_functions._checkempty /*String*/ (_companyname.getText(),"0")));
_objcommondatamap.Put((Object)("CommissionType"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_commissiontype.getValue()),"")));
_objcommondatamap.Put((Object)("canaddemployers"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_canaddemployers.getValue()),"")));
// The raw long is stored, so whatever _assignedclientcategoryid holds is written, including 0 when
// it was never set.
_objcommondatamap.Put((Object)("assignedclientcategory"),(Object)(_assignedclientcategoryid));
_objcommondatamap.Put((Object)("IncludeMandateManagement"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_includemandatemanagement.getValue()),"")));
_objcommondatamap.Put((Object)("DefaultTrackingDays"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_defaulttrackingdays.getValue()),"")));
_objcommondatamap.Put((Object)("DefaultWeekendTracking"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_defaultweekendtracking.getValue()),"")));
_objcommondatamap.Put((Object)("IsInitiationFeeUsed"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_isinitiationfeeused.getValue()),"")));
_objcommondatamap.Put((Object)("FeeAgregationPercent"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_feeagregationpercent.getValue()),"")));
_objcommondatamap.Put((Object)("IncomeAndExpenceRequired"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_incomeandexpencerequired.getValue()),"")));
// The mandate counts are copied as text. Nothing checks that DefaultMandateCount stays at or below
// MaxMandateCount.
_objcommondatamap.Put((Object)("DefaultMandateCount"),(Object)(_functions._checkempty /*String*/ (_defaultmandatecount.getText(),"0")));
_objcommondatamap.Put((Object)("MaxMandateCount"),(Object)(_functions._checkempty /*String*/ (_maxmandatecount.getText(),"0")));
_objcommondatamap.Put((Object)("defaultAuthentication"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_defaultauthentication.getValue()),"")));
_objcommondatamap.Put((Object)("useavs"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_useavs.getValue()),"")));
_objcommondatamap.Put((Object)("mandatestatus"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_mandatestatus.getValue()),"")));
_objcommondatamap.Put((Object)("activationmethod"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_activationmethod.getValue()),"")));
_objcommondatamap.Put((Object)("BandSelectionRule"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_bandselectionrule.getValue()),"")));
_objcommondatamap.Put((Object)("IncludeMandateCreation"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_includemandatecreation.getValue()),"")));
_objcommondatamap.Put((Object)("CollectionsProvider"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_collectionsprovider.getValue()),"")));
_objcommondatamap.Put((Object)("PaycardProvider"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_paycardprovider.getValue()),"")));
_objcommondatamap.Put((Object)("AllowTT1"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_allowtt1.getValue()),"")));
_objcommondatamap.Put((Object)("AllowTT1Delayed"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_allowtt1delayed.getValue()),"")));
_objcommondatamap.Put((Object)("AllowTT3"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_allowtt3.getValue()),"")));
_objcommondatamap.Put((Object)("AllowSEFT"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_allowseft.getValue()),"")));
_objcommondatamap.Put((Object)("AllowEFT"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_alloweft.getValue()),"")));
_objcommondatamap.Put((Object)("UseSignaturePad"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_usesignaturepad.getValue()),"")));
_objcommondatamap.Put((Object)("DefaultTrackingDayslocked"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_defaulttrackingdayslocked.getValue()),"")));
_objcommondatamap.Put((Object)("DefaultWeekendTrackinglocked"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_defaultweekendtrackinglocked.getValue()),"")));
_objcommondatamap.Put((Object)("DefaultMandateCountlocked"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_defaultmandatecountlocked.getValue()),"")));
_objcommondatamap.Put((Object)("defaultAuthenticationlocked"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_defaultauthenticationlocked.getValue()),"")));
_objcommondatamap.Put((Object)("mandatestatuslocked"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_mandatestatuslocked.getValue()),"")));
_objcommondatamap.Put((Object)("MandateOptions"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_mandateoptions.getValue()),"")));
_objcommondatamap.Put((Object)("LMSSystemProvider"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_lmssystemprovider.getValue()),"")));
_objcommondatamap.Put((Object)("AllowClientCodeCreation"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_allowclientcodecreation.getValue()),"")));
// AllowsEFTWithPresence and AllowEFTWithPresence are separate keys, filled from
// _allowseftwithpresence and _alloweftwithpresence.
_objcommondatamap.Put((Object)("AllowsEFTWithPresence"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_allowseftwithpresence.getValue()),"")));
_objcommondatamap.Put((Object)("AllowEFTWithPresence"),(Object)(_functions._checkempty /*String*/ (BA.ObjectToString(_alloweftwithpresence.getValue()),"")));
_objconsultantswhereclause.Initialize();
// The where clause matches one row by id, here the child id as a long.
_objconsultantswhereclause.Put((Object)("id"),(Object)(_tempchild));
_rs2 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// The row is read before the update, so _rs2 keeps the old values for the audit. The id is a long,
// so only digits are added to the SQL text.
_rs2 = _main._sqdb.ExecQuery("SELECt * FROM clsalesreps WHERE id = "+BA.NumberToString(_tempchild));
// If the update returns false, this child gets no audit entries. Its own children are still
// processed below, because that block sits outside this if.
if (_dbutils._updaterecord2 /*boolean*/ (_cstable,_objcommondatamap,_objconsultantswhereclause)) { 
// The Description is only used to say which rep each audit message is about.
_summary = _main._sqdb.ExecQuerySingleResult("SELECT Description FROM clsalesreps WHERE id = "+BA.NumberToString(_tempchild));
// This puts the cursor on the matching row so that the GetString calls below can read its values
// from before the update.
_rs2.NextRow();
{
final int step223 = 1;
// The loop covers every map entry by index, from 0 to getSize()-1. With the 52 or so keys put in
// above, that means one audit call per key.
final int limit223 = (int) (_objcommondatamap.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit223 ;_i = _i + step223 ) {
// The old value is read from the clsalesreps column named after the map key, so every key must be
// a column there. The new value is the one just written.
_buttonpressauditupdate("Copying Down change made to "+BA.ObjectToString(_objcommondatamap.GetKeyAt(_i))+" for "+_summary,_rs2.GetString(BA.ObjectToString(_objcommondatamap.GetKeyAt(_i))),BA.ObjectToString(_objcommondatamap.GetValueAt(_i)));
 }
};
 };
// The children of this child get the same settings.
_qry.Clear();
// _qry is safe to reuse because the outer result set _rs has already run. Clearing the list does
// not disturb its loop.
_qry.Add((Object)(_tempchild));
_rs3 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// A separate _rs3 keeps the outer _rs cursor where it is. Only children of this child are reached;
// reps further down are never touched.
_rs3 = _main._sqdb.ExecQuery2("select ChildID from clsalesrepsstructure where ParentID=?",_qry);
while (_rs3.NextRow()) {
// This time the where clause gets the id as the string read from the result set, not as a long.
_objconsultantswhereclause.Initialize();
_objconsultantswhereclause.Put((Object)("id"),(Object)(_rs3.GetString("Childid")));
// A new list for each of these reps keeps _qry and this lookup's parameter apart.
_childargs = new anywheresoftware.b4a.objects.collections.List();
_childargs.Initialize();
_childargs.Add((Object)(_rs3.GetString("Childid")));
// The query is parameterised and, as above, runs before the update so the old values are kept for
// the audit.
_rs2 = _main._sqdb.ExecQuery2("SELECt * FROM clsalesreps WHERE id = ?",_childargs);
// The same map as the parent child is written, so these reps get exactly the values just written
// one level up.
if (_dbutils._updaterecord2 /*boolean*/ (_cstable,_objcommondatamap,_objconsultantswhereclause)) { 
_summary = _main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clsalesreps WHERE id = ?",_childargs);
_rs2.NextRow();
{
final int step236 = 1;
final int limit236 = (int) (_objcommondatamap.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit236 ;_i = _i + step236 ) {
// Same audit as for the direct child: one call per key, with the old value from _rs2 and the new
// value from the map.
_buttonpressauditupdate("Copying Down change made to "+BA.ObjectToString(_objcommondatamap.GetKeyAt(_i))+" for "+_summary,_rs2.GetString(BA.ObjectToString(_objcommondatamap.GetKeyAt(_i))),BA.ObjectToString(_objcommondatamap.GetValueAt(_i)));
 }
};
 };
 }
 }
if (_rs2.IsInitialized()) _rs2.Close();
// Runs once, after every update, so it sees the groupcredityn combo as it was left by the branch
// above.
_groupcreditlife(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/*
 * Handles the button events of a form showing one sales rep record, whose id is _csid. The
 * handlers create audits from a chosen template for the registered agents under the record, fill
 * in a qualification date, delete the record, and delete a selected audit. They read the current
 * record from fields set elsewhere and send all SQL through the shared connection _main._sqdb.
 * Each action is logged with _buttonpressauditupdate. After a change they zero the affected id,
 * report it through _functions._updateactiverecord, and reload with _refreshdata(_actistate) or
 * _ccpopselected.
 */
    /**
     * Shows a progress form and lets the user pick a template. Then, for each registered child of
     * _csid, it inserts one Open audit and copies the template's items and documents into it. An
     * exception ends the loop at that point and is only logged, so agents already done keep their
     * audits; the progress form is still closed and the selection repopulated.
     */
    public String _btncreateselfaudit_click() throws Exception{
        String _selname = "";
        frmlookup _flu = null;
        String _acode = "";
        long _enid = 0;
        frminfo _finf = null;
        anywheresoftware.b4a.objects.collections.List _parm;
        _finf = new frminfo();
        _finf._initialize( ba,_main._mainform);
        _finf._show("Setting up Audits on this JR", 1000L);
        
        _parm = new anywheresoftware.b4a.objects.collections.List();
        _parm.Initialize();
        _parm.Add((Object)(_csid));
        try {
            anywheresoftware.b4a.objects.collections.List _cols;
				// Open lookup form.
                _flu = new frmlookup();
                _cols = new anywheresoftware.b4a.objects.collections.List();
                _cols.Initialize();
                _cols.Add("id");
                _cols.Add("Code");
                _cols.Add("Description");
                
                anywheresoftware.b4a.objects.collections.List widths;
                widths = new anywheresoftware.b4a.objects.collections.List();
                widths.Initialize();
                // Widths match _cols by position: id 0, Code 250, Description 350.
                widths.Add((int)(0));
                widths.Add((int)(250));
                widths.Add((int)(350));
                
				_flu._initialize(ba, 
                    _main._mainform, 
                    "Templates","select id,Code,Description from clfintemplates ", 
                    _cols, 
                    "Code", 
                    1L, 
                    0L, 
                    "", 
                    anywheresoftware.b4a.keywords.Common.False, 
                    widths,"non", 
                    anywheresoftware.b4a.keywords.Common.False);
                // An empty result skips every insert; any other value is bound below as
                // clfintemplates.id and clfintemplatesitems.tempid.
                _acode = _flu._show();
               
                if ((_acode).equals("") == false)
  {
                    anywheresoftware.b4a.keywords.Common.LogImpl("325231397", _acode, 0);
                    // _cols is reused as the parameter list for every statement, so it is cleared
                    // each time to keep values in step with the placeholders; here it holds only
                    // _csid for ParentID.
                    _cols.Clear();
                    _cols.Add(_csid);
                    
                    // Create an audit from the selected template for every registered agent under this JR.
                    SQL.ResultSetWrapper aCur1;
                    // The join with clsalesreps is what lets the query filter children on
                    // agentactive.
                    aCur1 = _main._sqdb.ExecQuery2("SELECT\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t  clsalesrepsstructure.ChildID,\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t  clsalesrepsstructure.ChildName\n\t\t\t\t\t\t\t\t\t\t\t\t\t\tFROM clsalesrepsstructure\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t  INNER JOIN clsalesreps\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t    ON clsalesrepsstructure.ChildID = clsalesreps.id\n\t\t\t\t\t\t\t\t\t\t\t\t\t\tWHERE clsalesrepsstructure.ParentID = ? AND agentactive like 'Registered'\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t", _cols);
                while (aCur1.NextRow()) {
                    _selname = aCur1.GetString("ChildName");
                    // Shows progress per agent, with the child's name as both logged values.
                    _buttonpressauditupdate("Creating audit for Agents under "+ _description.getText() ,
                        _selname,_selname);
                    _cols.Clear();
                    _cols.Add(aCur1.GetString("ChildID"));
                    _cols.Add(_acode);
                    
                    // The SELECT yields a row only when a template with that id exists, so an
                    // unknown id inserts no audit.
                    _main._sqdb.ExecNonQuery2("INSERT INTO clsalesrepsaudits (repsid, DateCreated, currentStatus)\n\t\t\t\t\t\t\t\t\t\t  SELECT\n\t\t\t\t\t\t\t\t\t\t    ?,\n\t\t\t\t\t\t\t\t\t\t    NOW() AS expr1,\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t'Open'\n\t\t\t\t\t\t\t\t\t\t  FROM clfintemplates\n\t\t\t\t\t\t\t\t\t\t  WHERE clfintemplates.id = ?\n\t\t\t\t\t\t\t\t\t\t\t", _cols);
                    _cols.Clear();
                    _cols.Add(aCur1.GetString("ChildID"));
                    
                    // Id of the audit just created for this agent.
                    _enid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select max(id) from clsalesrepsaudits where repsid=?", _cols)));
                    
                    _cols.Clear();
                    _cols.Add(_enid);
                    _cols.Add(_acode);
                    // Copies every template row whose ItemType ends in 'Item' into the audit's
                    // items, with SortNumber becoming QuestionNumber; MaxValue is back-quoted
                    // because it is a reserved word in MySQL-style SQL.
                    _main._sqdb.ExecNonQuery2("INSERT INTO clsalerepaudititems (auditid, QuestionCategory, QuestionNumber, ItemDescription, ItemSubDescription, ItemType, MinValue, `MaxValue`)\n\t\t\t\t\t\t\t\t\t\t  SELECT\n\t\t\t\t\t\t\t\t\t\t    ?,\n\t\t\t\t\t\t\t\t\t\t    clfintemplatesitems.Category,\n\t\t\t\t\t\t\t\t\t\t    clfintemplatesitems.SortNumber,\n\t\t\t\t\t\t\t\t\t\t    clfintemplatesitems.ItemDescription,\n\t\t\t\t\t\t\t\t\t\t    clfintemplatesitems.ItemSubDescription,\n\t\t\t\t\t\t\t\t\t\t    clfintemplatesitems.ItemType AS expr1,\n\t\t\t\t\t\t\t\t\t\t    clfintemplatesitems.MinValue,\n\t\t\t\t\t\t\t\t\t\t    clfintemplatesitems.`MaxValue`\n\t\t\t\t\t\t\t\t\t\t  FROM clfintemplatesitems\n\t\t\t\t\t\t\t\t\t\t  WHERE clfintemplatesitems.tempid = ?\n\t\t\t\t\t\t\t\t\t\t  AND clfintemplatesitems.ItemType LIKE '%Item'\n\t\t\t\t\t\t\t\t\t\t\t", _cols);
                    
                    _cols.Clear();
                    _cols.Add(_enid);
                    _cols.Add(_acode);
                    // Template rows typed 'Compulsory Evidence Document' each become one document
                    // row for the new audit.
                    _main._sqdb.ExecNonQuery2("INSERT INTO clsalesrepauditsdocs (auditid, TypeOfDoc, DocumentDescription)\n\t\t\t\t\t\t\t\t\t\t  SELECT\n\t\t\t\t\t\t\t\t\t\t    ?,\n\t\t\t\t\t\t\t\t\t\t    clfintemplatesitems.ItemType,\n\t\t\t\t\t\t\t\t\t\t    clfintemplatesitems.ItemDescription\n\t\t\t\t\t\t\t\t\t\t  FROM clfintemplatesitems\n\t\t\t\t\t\t\t\t\t\t  WHERE clfintemplatesitems.tempid = ?\n\t\t\t\t\t\t\t\t\t\t  AND clfintemplatesitems.ItemType LIKE 'Compulsory Evidence Document'\n\t\t\t\t\t\t\t\t\t\t\t", _cols);
                    
                    // Five contract review documents per audit.
                for (int i = (int)(1); i <= (int)(5); i++)
  {
                        // Each pass adds one document per 'Contract review Document' template row,
                        // described for i = 3 as "Contract 3 Loan Ref Number?". One such row gives
                        // the audit five contract documents; none gives none.
                        _cols.Clear();
                        _cols.Add(_enid);
                        _cols.Add("Contract " + BA.NumberToString(i)+ " Loan Ref Number?");
                        _cols.Add(_acode);
                        _main._sqdb.ExecNonQuery2("INSERT INTO clsalesrepauditsdocs (auditid, TypeOfDoc, DocumentDescription)\n\t\t\t\t\t\t\t\t\t\t\t\t  SELECT\n\t\t\t\t\t\t\t\t\t\t\t\t    ?,\n\t\t\t\t\t\t\t\t\t\t\t\t    clfintemplatesitems.ItemType,\n\t\t\t\t\t\t\t\t\t\t\t\t    ?\n\t\t\t\t\t\t\t\t\t\t\t\t  FROM clfintemplatesitems\n\t\t\t\t\t\t\t\t\t\t\t\t  WHERE clfintemplatesitems.tempid = ?\n\t\t\t\t\t\t\t\t\t\t\t\t  AND clfintemplatesitems.ItemType LIKE 'Contract review Document'\n\t\t\t\t\t\t\t\t\t\t\t\t\t", _cols);
                        
                }
            }}
        } catch (Exception e) {
			// Errors are stored as the last exception and logged; nothing is rolled back.
			ba.setLastException(e);
            anywheresoftware.b4a.keywords.Common.LogImpl("325231498", BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)), 0);
        }
        // Runs whether the loop finished or stopped on an error.
        _finf._updatetext("All audits created on this JR");
         _finf._canclosetheform();
        
        // Repopulates the selection so the new audits show.
        _ccpopselected();
        return "";
    }
    /**
     * Lets the user pick a date into the field, rewrites the field with _functions._onlydate
     * applied to its text, then logs the click. Any error is only logged.
     */
    public String _btndateofhighestqualificationreached_click() throws Exception{
        try {
            _functions._selectdate(_dateofhighestqualificationreached);
            _dateofhighestqualificationreached.setText(_functions._onlydate(_dateofhighestqualificationreached.getText()));
            _buttonpressauditupdate("Date of Highest Qualification Date button clicked", "Qualification Date", "Qualification Date");
        } catch (Exception e) {
			ba.setLastException(e);
            anywheresoftware.b4a.keywords.Common.LogImpl("323396358", BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)), 0);
        }
        return "";
    }
    
    /**
     * Deletes the current record only when clsuppliertransactions has no row whose AccountCode
     * equals the rep's ledger account _csglid; otherwise it shows a notice and logs the failure.
     */
    public String _btndelete_action() throws Exception{
        long _transcount = 0;
        boolean rap = false;
        anywheresoftware.b4a.objects.collections.Map _cols;
        _cols = new anywheresoftware.b4a.objects.collections.Map();
        frmdialog mydialog = new frmdialog();
        // A record with transactions may not be deleted.
        try {
        // The count comes back as text and is parsed through a double, so "0" leads into the
        // delete branch.
        _transcount = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select count(id) as tot from clsuppliertransactions  where AccountCode=?", Common.ArrayToList(new Object[] { _csglid }))));
        } catch (Exception e) {
			ba.setLastException(e);
            _transcount = (long)(0);
        }
        if (_transcount==0) {
            mydialog._initialize(ba,
                _main._mainform,
                _main._lt._dot("Confirm Delete"),
                _main._lt._dot("Are you sure you want to delete ") + _csname + "?",
                "l");
            // The dialog's answer is read as a boolean; false leaves the record as it is, but the
            // view is still refreshed.
            rap = BA.ObjectToBoolean(mydialog._show());
            if ((rap)) {
                // When the security map's Confirm entry is "Yes", _functions._confirm with action
                // "D" and the current user and shop ids must also pass; if it fails, the method
                // logs this and returns without a refresh.
                if (((_main._sec._redelete).Get("Confirm")).equals("Yes")) {
                    if (!_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))) {
                        _buttonpressauditupdate("Deleting Rep failed", _code.getText(),_code.getText());
                        return "";
                    }
                    
                }
                _cols.Initialize();
                _cols.Put("id", (Object)(_csid));
                _dbutils._deleterecord(_cstable, _cols,"Base");
                _buttonpressauditupdate("Deleting Rep", _code.getText(),"");
                // Zeroing _csid stops later handlers from acting on the removed id, and the zero
                // is reported as the active record.
                _csid = (long)(0);
                _functions._updateactiverecord("frmSalesForceJR",_csid);
                
            }
            _refreshdata(_actistate);
        }
        else {
            mydialog._initialize(ba,
                _main._mainform,
                _main._lt._dot("Confirm Delete"),
                _main._lt._dot("There are Transes for this account, you cannot delete it"),
                "l");
            // The dialog only informs; its answer is not used.
            rap = BA.ObjectToBoolean(mydialog._show());
            _buttonpressauditupdate("Deleting Rep failed", _code.getText(),_code.getText());
        }
        return "";
    }
    /**
     * Uses the same confirmation flow as _btndelete_action, but the target is _csindexaudit, and
     * the prompt shows _csname.
     */
    public String _btndeleteaudit_click() throws Exception{
        anywheresoftware.b4a.objects.collections.List _cols;
        frmdialog mydialog = new frmdialog();
        boolean rap = false;
        _cols = new anywheresoftware.b4a.objects.collections.List();
        mydialog._initialize(ba,
            _main._mainform,
            _main._lt._dot("Confirm Audit Delete"),
            _main._lt._dot("Are you sure you want to delete ") + _csname + "?",
            "l");
        rap = BA.ObjectToBoolean(mydialog._show());
        if ((rap)) {
            if (((_main._sec._redelete).Get("Confirm")).equals("Yes")) {
                if (!_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))) {
                    _buttonpressauditupdate("Failed to delete audit", BA.NumberToString(_csindexaudit),BA.NumberToString(_csindexaudit));
                    return "";
                }
                
            }
            // Removes the audit together with its items and documents.
            _cols.Initialize();
            _cols.Add(_csindexaudit);
            // The items and documents are left-joined on auditid, so the audit goes even when it
            // has no items or no documents.
            _main._sqdb.ExecNonQuery2("DELETE sra.*, srai.*, srad.*\n\t\t\t\t\t\t\t\t\tFROM clsalesrepsaudits sra\n\t\t\t\t\t\t\t\t\tLEFT JOIN clsalerepaudititems srai ON sra.id = srai.auditid\n\t\t\t\t\t\t\t\t\tLEFT JOIN clsalesrepauditsdocs srad ON sra.id = srad.auditid\n\t\t\t\t\t\t\t\t\tWHERE sra.id = ?\n\t\t\t\t\t\t\t\t", _cols);
            _buttonpressauditupdate("Deleted audit", BA.NumberToString(_csindexaudit), "");
            // Resets the selection so a second click cannot target the deleted id.
            _csindexaudit = (long)(0);
            _functions._updateactiverecord("frmSalesForceJR",_csindexaudit);
            
        }
        // Refreshes whether or not the user confirmed.
        _refreshdata(_actistate);
        return "";
    }
/*
 * Handles the actions of a sales form: it exports the transactions table to an Excel file, checks
 * a 13-digit ID number, opens a list editor for commission types and starts a client import. The
 * text-field and table fields are read when a handler runs, so they must already be bound to their
 * controls. Export builds the workbook in the temp folder, closes it, then copies it to the app
 * folder and opens it. After the export, ID check and import buttons do their work, they pass an
 * action label and values to _buttonpressauditupdate.
 */
/**
 * Cell initializers take the column first and the row second. The title goes at row 0, the labels
 * Code, Name, From: and To: go in column 0 of rows 1-4 with their field values in column 1, the
 * headers sit on row 6, and the data starts at row 8. Errors are logged and the method still
 * returns an empty string.
 */
public String  _btnexporttranses_action() throws Exception{
WorkbookWrapper.WritableWorkbookWrapper _workbook = null;
WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper _sheet = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _hdrformat = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _titlefmt = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _bodyfmt1 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _bodyfmt2 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper _bodyfmt3 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _tcell = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _tcell1 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _tcell2 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _tcell3 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _tcell4 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _tcell5 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _tcell6 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _tcell7 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _tcell8 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _tcell0 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _tcell11 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _tcell12 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _tcell13 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _tcell14 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _tcell15 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cell = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cellb0 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cellb1 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cellb2 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cellb3 = null;
WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper _cellb4 = null;
int _rowx = 0;
int _colx = 0;
int _rowcounter = 0;
Object[] _data = null;
BA.IterableList _ls = null;

try {
_workbook = new WorkbookWrapper.WritableWorkbookWrapper();
// The sheet is written to a temporary "1.xls" first and copied under its final name only after it
// has been closed.
_workbook.Initialize(__c.File.getDirTemp(),"1.xls");
_sheet = new WorkbookWrapper.AbsSheetWrapper.WritableSheetWrapper();
_sheet = _workbook.AddSheet(_main._lt._dot /*String*/ ("Statement"),(int) (0));
_hdrformat = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_hdrformat.Initialize2(_hdrformat.FONT_ARIAL,12 /*int*/ ,__c.True,__c.False,__c.False,_hdrformat.COLOR_BLACK);
_hdrformat.setHorizontalAlignment(_hdrformat.HALIGN_CENTRE);
_hdrformat.SetBorder(_hdrformat.BORDER_ALL,_hdrformat.BORDER_STYLE_MEDIUM,_hdrformat.COLOR_BLACK);
// This runs after the all-sides border, so the bottom edge ends up thick and blue while the other
// edges stay medium and black.
_hdrformat.SetBorder(_hdrformat.BORDER_BOTTOM,_hdrformat.BORDER_STYLE_THICK,_hdrformat.COLOR_BLUE);
_hdrformat.setBackgroundColor(_hdrformat.COLOR_GREY_25_PERCENT);
_titlefmt = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_titlefmt.Initialize2(_titlefmt.FONT_ARIAL,(int) (26),__c.False,__c.True,__c.False,_titlefmt.COLOR_BLACK);
_titlefmt.setHorizontalAlignment(_titlefmt.HALIGN_LEFT);
_bodyfmt1 = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_bodyfmt1.Initialize2(_bodyfmt1.FONT_ARIAL,(int) (12),__c.True,__c.False,__c.False,_bodyfmt1.COLOR_BLACK);
_bodyfmt1.setHorizontalAlignment(_bodyfmt1.HALIGN_LEFT);
_bodyfmt2 = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_bodyfmt2.Initialize();
_bodyfmt2.setHorizontalAlignment(_bodyfmt2.HALIGN_LEFT);
_bodyfmt3 = new WorkbookWrapper.AbsSheetWrapper.WritableCellFormatWrapper();
_bodyfmt3.Initialize();
_bodyfmt3.setHorizontalAlignment(_bodyfmt3.HALIGN_RIGHT);
_tcell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_tcell.InitializeText((int) (0),(int) (0),_main._lt._dot /*String*/ ("GL Account Statement"));
_tcell.SetCellFormat(_titlefmt);
_sheet.AddCell(_tcell.getObject());
_tcell1 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_tcell1.InitializeText((int) (0),(int) (1),_main._lt._dot /*String*/ ("Code"));
_tcell1.SetCellFormat(_bodyfmt1);
_sheet.AddCell(_tcell1.getObject());
_tcell2 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_tcell2.InitializeText((int) (0),(int) (2),_main._lt._dot /*String*/ ("Name"));
_tcell2.SetCellFormat(_bodyfmt1);
_sheet.AddCell(_tcell2.getObject());
_tcell3 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_tcell3.InitializeText((int) (0),(int) (3),_main._lt._dot /*String*/ ("From:"));
_tcell3.SetCellFormat(_bodyfmt1);
_sheet.AddCell(_tcell3.getObject());
_tcell4 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_tcell4.InitializeText((int) (0),(int) (4),_main._lt._dot /*String*/ ("To:"));
_tcell4.SetCellFormat(_bodyfmt1);
_sheet.AddCell(_tcell4.getObject());
_tcell5 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_tcell5.InitializeText((int) (1),(int) (1),_code.getText());
_tcell5.SetCellFormat(_bodyfmt1);
_sheet.AddCell(_tcell5.getObject());
_tcell6 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_tcell6.InitializeText((int) (1),(int) (2),_description.getText());
_tcell6.SetCellFormat(_bodyfmt1);
_sheet.AddCell(_tcell6.getObject());
_tcell7 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_tcell7.InitializeText((int) (1),(int) (3),_startdate.getText());
_tcell7.SetCellFormat(_bodyfmt1);
_sheet.AddCell(_tcell7.getObject());
_tcell8 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_tcell8.InitializeText((int) (1),(int) (4),_enddate.getText());
_tcell8.SetCellFormat(_bodyfmt1);
_sheet.AddCell(_tcell8.getObject());
_tcell0 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_tcell0.InitializeText((int) (0),(int) (6),_main._lt._dot /*String*/ ("Reference"));
_tcell0.SetCellFormat(_hdrformat);
_sheet.AddCell(_tcell0.getObject());
// The widths set beside each header are set again further down, so the final widths are 17, 25,
// 15, 10, 10 and 10 for columns 0 to 5.
_sheet.SetColumnWidth((int) (0),(int) (40));
_tcell11 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_tcell11.InitializeText((int) (1),(int) (6),_main._lt._dot /*String*/ ("Description"));
_tcell11.SetCellFormat(_hdrformat);
_sheet.AddCell(_tcell11.getObject());
_sheet.SetColumnWidth((int) (1),(int) (40));
_tcell12 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_tcell12.InitializeText((int) (2),(int) (6),_main._lt._dot /*String*/ ("Date"));
_tcell12.SetCellFormat(_hdrformat);
_sheet.AddCell(_tcell12.getObject());
_sheet.SetColumnWidth((int) (2),(int) (15));
_tcell13 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_tcell13.InitializeText((int) (3),(int) (6),_main._lt._dot /*String*/ ("Debits"));
_tcell13.SetCellFormat(_hdrformat);
_sheet.AddCell(_tcell13.getObject());
_sheet.SetColumnWidth((int) (3),(int) (14));
_tcell14 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_tcell14.InitializeText((int) (4),(int) (6),_main._lt._dot /*String*/ ("Credits"));
_tcell14.SetCellFormat(_hdrformat);
_sheet.AddCell(_tcell14.getObject());
_sheet.SetColumnWidth((int) (4),(int) (14));
_tcell15 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_tcell15.InitializeText((int) (5),(int) (6),_main._lt._dot /*String*/ ("Total"));
_tcell15.SetCellFormat(_hdrformat);
_sheet.AddCell(_tcell15.getObject());
_sheet.SetColumnWidth((int) (5),(int) (14));
_sheet.SetColumnWidth((int) (0),(int) (17));
_sheet.SetColumnWidth((int) (1),(int) (25));
_sheet.SetColumnWidth((int) (2),(int) (15));
_sheet.SetColumnWidth((int) (3),(int) (10));
_sheet.SetColumnWidth((int) (4),(int) (10));
_sheet.SetColumnWidth((int) (5),(int) (10));
// Row 0 is made taller to fit the 26-point title.
_sheet.SetRowHeight((int) (0),(float) (35));
_rowx = 0;
_colx = 0;
// Each pass writes to _rowcounter+1 and then increments it, so the first item lands on row 8, the
// second on row 9, and row 7 stays blank.
_rowcounter = (int) (7);
// One sheet row per table row, starting below the header row
_ls = _tbltranses.getItems();
{
final int step = 1;
final int limit = _ls.getSize();
for (int index = 0 ; index<limit ; index = index + step ) {
// An item that is not an Object[], or that has fewer than six entries, throws here. Control then
// goes to the outer catch, which skips Write, Close and the copy.
_data = (Object[])(_ls.Get(index));
_cell = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cell.InitializeText((int) (0),(int) (_rowcounter+1),BA.ObjectToString(_data[(int) (0)]));
_cell.SetCellFormat(_bodyfmt2);
_sheet.AddCell(_cell.getObject());
_cellb0 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cellb0.InitializeText((int) (1),(int) (_rowcounter+1),BA.ObjectToString(_data[(int) (1)]));
_cellb0.SetCellFormat(_bodyfmt2);
_sheet.AddCell(_cellb0.getObject());
_cellb1 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cellb1.InitializeText((int) (2),(int) (_rowcounter+1),BA.ObjectToString(_data[(int) (2)]));
_cellb1.SetCellFormat(_bodyfmt2);
_sheet.AddCell(_cellb1.getObject());
_cellb2 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
// Debits and credits are turned into strings and passed to _functions._checkdouble with 0 as the
// second argument. The total in column 5 is converted directly with BA.ObjectToNumber instead.
_cellb2.InitializeNumber((int) (3),(int) (_rowcounter+1),_functions._checkdouble /*double*/ (BA.ObjectToString(_data[(int) (3)]),0));
_cellb2.SetCellFormat(_bodyfmt3);
_sheet.AddCell(_cellb2.getObject());
_cellb3 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cellb3.InitializeNumber((int) (4),(int) (_rowcounter+1),_functions._checkdouble /*double*/ (BA.ObjectToString(_data[(int) (4)]),0));
_cellb3.SetCellFormat(_bodyfmt3);
_sheet.AddCell(_cellb3.getObject());
_cellb4 = new WorkbookWrapper.AbsSheetWrapper.WritableCellWrapper();
_cellb4.InitializeNumber((int) (5),(int) (_rowcounter+1),BA.ObjectToNumber(_data[(int) (5)]));
_cellb4.SetCellFormat(_bodyfmt3);
_sheet.AddCell(_cellb4.getObject());
_rowcounter = (int) (_rowcounter+1);
 }
};
// Write and Close must finish before the copy below, so that the copied file is complete.
_workbook.Write();
_workbook.Close();
// A separate try keeps a copy or open failure apart from a build failure. When this part fails,
// the audit call is skipped and only the log entry remains.
try {
__c.File.Copy(__c.File.getDirTemp(),"1.xls",__c.File.getDirApp(),"Statement.xls");
_fx.ShowExternalDocument(__c.File.GetUri(__c.File.getDirApp(),"Statement.xls"));
_buttonpressauditupdate("Export to Excel","File Exported","File Exported");
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("320578487",BA.ObjectToString(__c.LastException(ba)),0);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("320578490",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Opens the shared list form on table "clcomissionrules" keyed by "Code", passing the column-size
 * list 0, 100, 100. The commission combo box is refilled after _show returns.
 */
public String  _btnfrmsimplelistpopup_click() throws Exception{
List _fieldlistgl = null;
_fieldlistgl = new List();
_fieldlistgl.Initialize();
_fieldlistgl.Add((Object)(0));
_fieldlistgl.Add((Object)(100));
_fieldlistgl.Add((Object)(100));
_fm_simplelists._initialize(ba,_main._mainform,"Commission Types for Sales Rep","clcomissionrules","Code",_fieldlistgl);
_fm_simplelists._show();
_fillcommissioncombobox();
return "";
}
/**
 * Digits are counted from 1. Odd positions other than 13 are summed, even positions are joined
 * into one number, and position 13 is kept as the check digit. The joined number is doubled and
 * its digits are added to the odd sum. The second character of that sum is subtracted from 10. Any
 * parse failure, including a non-digit character or empty input, lands in the catch and shows the
 * "not correct" dialog.
 */
public String  _btnidcheck_click() throws Exception{
int _myone = 0;
String _mystring = "";
int _mylast = 0;
int _mytotal = 0;
int _myval = 0;
int _newval = 0;
int _z = 0;
int _intcount = 0;
jstringfunctions _sff = null;
frmdialog _frmdialog1 = null;

try {
_sff = new jstringfunctions();
_sff._initialize(ba);
// Even positions are joined into a number, the 13th digit is the check digit, other odd positions are summed
{
final int step = 1;
final int limit = _idnumber.getText().length();
_intcount = (int) (1) ;
for (;_intcount <= limit ;_intcount = _intcount + step ) {
// Double.parseDouble throws NumberFormatException for a character that is not a digit, which ends
// the check as a failure.
_myval = (int) (Double.parseDouble(_sff._mid /*String*/ (_idnumber.getText(),_intcount,(int) (1))));
if (_intcount % 2 == 0) { 
_mystring = _mystring+BA.NumberToString(_myval);
 } else if (_intcount==13) { 
_mylast = _myval;
 } else { 
_myone = (int) (_myone+_myval);
 };
 }
};
// Worked example: even digits "123456" become 246912, and the next loop sums its digits
// 2+4+6+9+1+2 = 24. With an odd-position sum of 30 the total is 54, its second character is 4, and
// 10-4 gives 6 as the expected check digit.
_mystring = BA.NumberToString((int) (Double.parseDouble(_mystring)*2.0));
{
final int step = 1;
final int limit = _mystring.length();
_z = (int) (1) ;
for (;_z <= limit ;_z = _z + step ) {
_newval = (int) (Double.parseDouble(_sff._mid /*String*/ (_mystring,_z,(int) (1))));
_mytotal = (int) (_mytotal+_newval);
 }
};
_myone = (int) (_myone+_mytotal);
// For a two-digit total, the second character is the units digit.
_myone = (int) (Double.parseDouble(_sff._mid /*String*/ (BA.NumberToString(_myone),(int) (2),(int) (1))));
_myone = (int) (10-_myone);
// A computed value of 10 means a units digit of 0, so it is accepted when the check digit is 0.
if (_myone==_mylast || (_mylast==0 && _myone==10)) { 
_frmdialog1 = new frmdialog();
_frmdialog1._initialize(ba,_main._mainform,_main._lt._dot /*String*/ ("ID Checked"),_main._lt._dot /*String*/ ("")+_idnumber.getText()+_main._lt._dot /*String*/ (" is correct."),"l");
_frmdialog1._show();
 }else {
_frmdialog1 = new frmdialog();
_frmdialog1._initialize(ba,_main._mainform,_main._lt._dot /*String*/ ("ID Checked"),_main._lt._dot /*String*/ ("")+_idnumber.getText()+_main._lt._dot /*String*/ (" is not correct, please add in correct ID."),"l");
_frmdialog1._show();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
_frmdialog1 = new frmdialog();
_frmdialog1._initialize(ba,_main._mainform,_main._lt._dot /*String*/ ("ID Checked"),_main._lt._dot /*String*/ ("")+_idnumber.getText()+_main._lt._dot /*String*/ (" is not correct, please add in correct ID."),"l");
_frmdialog1._show();
 };
// Runs after whichever dialog was shown, whether the ID passed, failed or threw, and passes the
// entered text as both values.
_buttonpressauditupdate("Check ID",_idnumber.getText(),_idnumber.getText());
return "";
}
/**
 * Only initializes the import form, passing table name "InterconClients", the main form, zero
 * numeric arguments, empty strings and False. The audit call follows at once with "File Imported".
 */
public String  _btnimportclients_click() throws Exception{
frmimportexcel _frmimportexcel1 = null;

_frmimportexcel1 = new frmimportexcel();
_frmimportexcel1._initialize(ba,"InterconClients",_main._mainform,(long)(0),"",(long)(0),"",__c.False);
_buttonpressauditupdate("Import Client button","File Imported","File Imported");
return "";
}
/*
 * Handles the actions of a sales-rep form. Date buttons fill text fields, two buttons open an
 * Excel import for fixed import names, one filters the list to inactive agents, and three buttons
 * copy the current sales rep's permitted admin profiles, permitted policy types and policy
 * products down to its direct children in clsalesrepsstructure. The copy-down actions work from
 * _csid through the shared database main._sqdb, deleting each child's rows and inserting the
 * parent's. Most actions pass a description with old and new values to _buttonpressauditupdate.
 * The AVS check runs as a resumable state machine that waits for a "complete" event from _testavs
 * and then calls _poplinesavs.
 */
    //endregion

    public String _btnimportdebitorders_click() throws Exception {
        // There is no try block here, so if _initialize throws, the exception propagates and the
        // audit row below is not written.
        frmimportexcel _f = new frmimportexcel();
        _f._initialize(ba, "InterconDebitOrders", main._mainform, 0L, "", 0L, "", false);
        _buttonpressauditupdate("Import Promissary note button", "File Imported", "File Imported");
        return "";
    }

    /**
     * Works the same way as the debit-order import, but with the import name "InterconEmployers"
     * and its own audit text.
     */
    public String _btnimportemployers_click() throws Exception {
        frmimportexcel _f = new frmimportexcel();
        _f._initialize(ba, "InterconEmployers", main._mainform, 0L, "", 0L, "", false);
        _buttonpressauditupdate("Import Employers button", "File Imported", "File Imported");
        return "";
    }

    /**
     * Runs functions._selectdate on the field and then rewrites the field's text through
     * functions._onlydate. Any exception is logged rather than rethrown, so the handler always
     * returns "".
     */
    public String _btninactivateddate_click() throws Exception {
        try {
            functions._selectdate(_inactivateddate);
            _inactivateddate.setText(functions._onlydate(_inactivateddate.getText()));
            _buttonpressauditupdate("Inactive Date button clicked", "Inactive Date", "Inactive Date");
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("323199750", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    public String _btninactive_click() throws Exception {
        // The filter is a SQL condition fragment. Because it has no wildcard, LIKE compares
        // against the value No itself.
        _refreshdata("agentactive like 'No'");
        return "";
    }

    /**
     * Copies the permitted admin profiles of the current sales rep to each of its child sales reps,
     * auditing every profile removed from and added to a child.
     */
    public String _btnpermittedadminprofiledown_action() throws Exception {
        // When _csid is zero or negative the method does nothing, and any exception ends the
        // remaining work and is only logged.
        try {
            if (_csid > 0L) {
                List _profileselected = new List();
                _profileselected.Initialize();
                SQL.ResultSetWrapper _salesreps = main._sqdb.ExecQuery("select * from clsalesrepsadminprofile where salesrepid = "
                        + BA.NumberToString(_csid));
                // The parent must own at least one profile row. If it owns none, the method
                // returns without deleting or changing any child's profiles.
                if (_salesreps.NextRow()) {
                    _profileselected.Clear();
                    // The parameter is the salesrepid read back from the parent's row, which
                    // matches _csid. It selects the parent's direct children.
                    _profileselected.Add(_salesreps.GetString("salesrepid"));
                    SQL.ResultSetWrapper _salesrepchildren = main._sqdb.ExecQuery2("select ChildID from clsalesrepsstructure where ParentID=?",
                            _profileselected);
                    while (_salesrepchildren.NextRow()) {
                        // The child's Description is looked up only so that it can appear in the
                        // audit texts for that child.
                        String _salesrepdtxt = main._sqdb.ExecQuerySingleResult("SELECT Description FROM clsalesreps WHERE id = "
                                + _salesrepchildren.GetString("ChildID"));
                        // The one parameter list is reused. It now holds just the child id, which
                        // both the select below and the delete use.
                        _profileselected.Clear();
                        _profileselected.Add(_salesrepchildren.GetString("ChildID"));
                        SQL.ResultSetWrapper _salesrepid = main._sqdb.ExecQuery2("SELECT * FROM clsalesrepsadminprofile WHERE salesrepid = ?",
                                _profileselected);
                        // Each existing profile is audited before the delete, so the log keeps the
                        // old value (Code from clfuneralpolicyadminprofiles) in the "before" slot.
                        while (_salesrepid.NextRow()) {
                            String _profiletxt = main._sqdb.ExecQuerySingleResult("SELECT Code FROM clfuneralpolicyadminprofiles WHERE id = "
                                    + _salesrepid.GetString("adminprofileid"));
                            _buttonpressauditupdate("Permitted Admin Profile removed for " + _salesrepdtxt + " from copy down", _profiletxt,
                                    "");
                        }
                        main._sqdb.ExecNonQuery2("delete from clsalesrepsadminprofile where salesrepid=?", _profileselected);
                        // The parent's profiles are read again for every child, and each child
                        // gets a full copy of them.
                        SQL.ResultSetWrapper _parentprofiles = main._sqdb.ExecQuery("select * from clsalesrepsadminprofile where salesrepid = "
                                + BA.NumberToString(_csid));
                        while (_parentprofiles.NextRow()) {
                            String _profiletxt = main._sqdb.ExecQuerySingleResult("SELECT Code FROM clfuneralpolicyadminprofiles WHERE id = "
                                    + _parentprofiles.GetString("adminprofileid"));
                            // The parameters go in the order child id, then profile id, matching
                            // the INSERT column order. For example, a parent with profiles 10 and
                            // 11 and children 7 and 8 leaves child 7 with rows (7,10) and (7,11),
                            // and child 8 with the same pair.
                            _profileselected.Clear();
                            _profileselected.Add(_salesrepchildren.GetString("ChildID"));
                            _profileselected.Add(_parentprofiles.GetString("adminprofileid"));
                            main._sqdb.ExecNonQuery2("INSERT INTO clsalesrepsadminprofile(salesrepid, adminprofileid) values(?, ?)",
                                    _profileselected);
                            _buttonpressauditupdate("Permitted Admin Profile added for " + _salesrepdtxt + " from copy down", "",
                                    _profiletxt);
                        }
                    }
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("329098022", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Copies the permitted policy types of the current sales rep to each of its child sales reps,
     * auditing every policy type removed from and added to a child.
     */
    public String _btnpermittedpolicyproductsdown_action() throws Exception {
        // Follows the same steps as the admin-profile copy, but uses clsalesrepspolicycategories
        // and takes the audit Code from cltypesofpolicies.
        try {
            if (_csid > 0L) {
                List _profileselected = new List();
                _profileselected.Initialize();
                SQL.ResultSetWrapper _salesreps = main._sqdb.ExecQuery("SELECT * FROM clsalesrepspolicycategories WHERE salesrepid = "
                        + BA.NumberToString(_csid));
                // If the parent has no policy-type rows, the children are left unchanged.
                if (_salesreps.NextRow()) {
                    _profileselected.Clear();
                    _profileselected.Add(_salesreps.GetString("salesrepid"));
                    SQL.ResultSetWrapper _salesrepchildren = main._sqdb.ExecQuery2("SELECT ChildID FROM clsalesrepsstructure WHERE ParentID = ?",
                            _profileselected);
                    while (_salesrepchildren.NextRow()) {
                        String _sp = main._sqdb.ExecQuerySingleResult("SELECT Description FROM clsalesreps WHERE id = "
                                + _salesrepchildren.GetString("ChildID"));
                        // The child's current policy types are read and audited as removed before
                        // the delete below.
                        SQL.ResultSetWrapper _salesrepid = main._sqdb.ExecQuery("SELECT * FROM clsalesrepspolicycategories WHERE salesrepid = "
                                + _salesrepchildren.GetString("ChildID"));
                        while (_salesrepid.NextRow()) {
                            String _profiletxt = main._sqdb.ExecQuerySingleResult("SELECT Code FROM cltypesofpolicies WHERE id = "
                                    + _salesrepid.GetString("policycategoryid"));
                            _buttonpressauditupdate("Permitted Policy type removed for " + _sp + " from copy down", _profiletxt,
                                    "");
                        }
                        _profileselected.Clear();
                        _profileselected.Add(_salesrepchildren.GetString("ChildID"));
                        main._sqdb.ExecNonQuery2("DELETE FROM clsalesrepspolicycategories WHERE salesrepid = ?", _profileselected);
                        SQL.ResultSetWrapper _parentcategories = main._sqdb.ExecQuery("SELECT * FROM clsalesrepspolicycategories WHERE salesrepid = "
                                + BA.NumberToString(_csid));
                        while (_parentcategories.NextRow()) {
                            String _profiletxt = main._sqdb.ExecQuerySingleResult("SELECT Code FROM cltypesofpolicies WHERE id = "
                                    + _parentcategories.GetString("policycategoryid"));
                            // The parameters go in the order policy category id, then child id,
                            // because this INSERT lists policycategoryid before salesrepid.
                            _profileselected.Clear();
                            _profileselected.Add(_parentcategories.GetString("policycategoryid"));
                            _profileselected.Add(_salesrepchildren.GetString("ChildID"));
                            main._sqdb.ExecNonQuery2("INSERT INTO clsalesrepspolicycategories (policycategoryid, salesrepid) VALUES (?, ?)",
                                    _profileselected);
                            _buttonpressauditupdate("Permitted Policy Type added for " + _sp + " from copy down", "", _profiletxt);
                        }
                    }
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("329163558", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Replaces the policy products of each child sales rep with copies of the current sales rep's products.
     */
    public String _btnproductsdown_click() throws Exception {
        // The audit row is written before any work, and the method has no try block, so a database
        // error propagates to the caller.
        _buttonpressauditupdate("Button Products down pressed", "", "");
        List _datasource = new List();
        _datasource.Initialize();
        _datasource.Add(_csid);
        SQL.ResultSetWrapper _datadestination = main._sqdb.ExecQuery("select * from clsalesrepspolicyproducts where salesrepid="
                + BA.NumberToString(_csid));
        // The copy runs only when the parent has at least one product row. Otherwise no child is
        // changed.
        if (_datadestination.NextRow()) {
            // The id text goes through Double before the cast, so "5" and "5.0" both become 5.
            long _insuredid = (long) Double.parseDouble(_datadestination.GetString("salesrepid"));
            _datasource.Clear();
            _datasource.Add(_insuredid);
            SQL.ResultSetWrapper _datadestinationids = main._sqdb.ExecQuery2("select ChildID from clsalesrepsstructure where ParentID=?",
                    _datasource);
            while (_datadestinationids.NextRow()) {
                _datasource.Clear();
                _datasource.Add(_datadestinationids.GetString("ChildID"));
                // The child's product rows are removed first, so after the INSERT below it holds
                // exactly the parent's rows. A parent with 3 products leaves each child with 3
                // rows, whatever the child had before.
                main._sqdb.ExecNonQuery2("delete from clsalesrepspolicyproducts where salesrepid=?", _datasource);
                // Parameters: the child's id for the inserted rows, then the parent's id to copy from
                _datasource.Add(_csid);
                // A single INSERT...SELECT copies every parent product row with all the listed
                // columns, writing the child id into salesrepid.
                main._sqdb.ExecNonQuery2("INSERT INTO clsalesrepspolicyproducts (EmploymentStatus,policyproductid,salesrepid, startamount, endamount, initialisationfee, ratepercent, rateperonethousand, CoverFactorMultiple, AirtimeFixed, AirtimeReducing, GroceryFixed, GroceryReducing, TombStoneFixed, TombStoneReducing, AdminFixed, AdminReducing,BandType, MinimumMonths, MaximumMonths)\n\t\t\t\t\t\t\t\t\t  SELECT\n\t\t\t\t\t\t\t\t\t    clsalesrepspolicyproducts.EmploymentStatus,\n\t\t\t\t\t\t\t\t\t\t clsalesrepspolicyproducts.policyproductid,?,\n\t\t\t\t\t\t\t\t\t    clsalesrepspolicyproducts.startamount,\n\t\t\t\t\t\t\t\t\t    clsalesrepspolicyproducts.endamount,initialisationfee,\n\t\t\t\t\t\t\t\t\t    clsalesrepspolicyproducts.ratepercent,\n\t\t\t\t\t\t\t\t\t    clsalesrepspolicyproducts.rateperonethousand,\n\t\t\t\t\t\t\t\t\t    clsalesrepspolicyproducts.CoverFactorMultiple,\n\t\t\t\t\t\t\t\t\t    clsalesrepspolicyproducts.AirtimeFixed,\n\t\t\t\t\t\t\t\t\t    clsalesrepspolicyproducts.AirtimeReducing,\n\t\t\t\t\t\t\t\t\t    clsalesrepspolicyproducts.GroceryFixed,\n\t\t\t\t\t\t\t\t\t    clsalesrepspolicyproducts.GroceryReducing,\n\t\t\t\t\t\t\t\t\t    clsalesrepspolicyproducts.TombStoneFixed,\n\t\t\t\t\t\t\t\t\t    clsalesrepspolicyproducts.TombStoneReducing,\n\t\t\t\t\t\t\t\t\t    clsalesrepspolicyproducts.AdminFixed,\n\t\t\t\t\t\t\t\t\t    clsalesrepspolicyproducts.AdminReducing,\n\t\t\t\t\t\t\t\t\t\tclsalesrepspolicyproducts.BandType,\n\t\t\t\t\t\t\t\t\t\tclsalesrepspolicyproducts.MinimumMonths,\n\t\t\t\t\t\t\t\t\t\tclsalesrepspolicyproducts.MaximumMonths\n\t\t\t\t\t\t\t\t\t  FROM clsalesrepspolicyproducts where salesrepid=?\n\t\t\t\t\t\t\t\t\t\t",
                        _datasource);
            }
        }
        return "";
    }

    public String _btnregisteredinactivedate_click() throws Exception {
        try {
            functions._selectdate(_registeredinactivedate);
            _registeredinactivedate.setText(functions._onlydate(_registeredinactivedate.getText()));
            _buttonpressauditupdate("Registered Inactive Date button clicked", "Registered Inactive Date",
                    "Registered Inactive Date");
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("323134214", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    public String _btnregistrationdate_click() throws Exception {
        try {
            functions._selectdate(_registrationdate);
            _registrationdate.setText(functions._onlydate(_registrationdate.getText()));
            _buttonpressauditupdate("Registration Date button clicked", "Registration Date", "Registration Date");
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("323330822", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Starts the state machine with no result. This call returns as soon as the machine first
     * waits, before the AVS result arrives.
     */
    public void _btnrunavscheck_click() throws Exception {
        ResumableSub_btnRunAVSCheck_Click rsub = new ResumableSub_btnRunAVSCheck_Click(this);
        rsub.resume(ba, null);
    }

    /**
     * State machine of btnRunAVSCheck_Click: runs the AVS test for a 13 character ID number, waits
     * for its result and then refreshes the AVS lines.
     */
    public static class ResumableSub_btnRunAVSCheck_Click extends BA.ResumableSub {
        public ResumableSub_btnRunAVSCheck_Click(frmsalesforcejr parent) {
            this.parent = parent;
        }

        frmsalesforcejr parent;
        jstringfunctions _sf = null;
        /**
         * Holds the boolean sent with the awaited "complete" event. True skips the inner guarded
         * block, and false passes through it.
         */
        boolean _result = false;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;

                            case 0:
                                this.state = 1;
                                _sf = new jstringfunctions();
                                _sf._initialize(ba);
                                if (true) break;

                            case 1:
                                this.state = 22;
                                // _checknull turns a null Tag into "", so a missing Tag counts as
                                // length 0 and goes to state 22. The machine then ends without
                                // running the test or refreshing the lines.
                                if (functions._checknull(BA.ObjectToString(parent._idnumber.getTag()), "").length() == 13) {
                                    this.state = 3;
                                }
                                if (true) break;

                            case 3:
                                this.state = 4;
                                if (true) break;

                            case 4:
                                this.state = 21;
                                // Setting catchState to 20 means a failure while starting or
                                // awaiting _testavs is logged in state 20, and the flow still
                                // reaches state 21.
                                this.catchState = 20;
                                this.state = 6;
                                if (true) break;

                            case 6:
                                this.state = 7;
                                this.catchState = 20;
                                // State 23 is stored before returning, so the resume triggered by
                                // the "complete" event continues by reading its result.
                                Common.WaitFor("complete", ba, this, parent._testavs());
                                this.state = 23;
                                return;

                            case 23:
                                this.state = 7;
                                // result[0] is the first argument of the "complete" event and must
                                // be a Boolean, or the cast throws. That exception is caught under
                                // catchState 20.
                                _result = (Boolean) result[0];
                                if (true) break;

                            case 7:
                                this.state = 18;
                                // Both branches end at state 18. The false branch first passes
                                // through states 12 to 17, where catchState 16 logs any exception
                                // raised there and then continues.
                                if (_result) {
                                    this.state = 9;
                                } else {
                                    this.state = 11;
                                }
                                if (true) break;

                            case 9:
                                this.state = 18;
                                if (true) break;

                            case 11:
                                this.state = 12;
                                if (true) break;

                            case 12:
                                this.state = 17;
                                this.catchState = 16;
                                this.state = 14;
                                if (true) break;

                            case 14:
                                this.state = 17;
                                this.catchState = 16;
                                if (true) break;

                            // Reached only through an exception under catchState 16. The handler
                            // is reset to 20 so the rest of the outer block is still guarded.
                            case 16:
                                this.state = 17;
                                this.catchState = 20;
                                Common.LogImpl("329229090", BA.ObjectToString(Common.LastException(ba)), 0);
                                if (true) break;

                            case 17:
                                this.state = 18;
                                this.catchState = 20;
                                if (true) break;

                            case 18:
                                this.state = 21;
                                if (true) break;

                            // Handles errors from the AVS wait. After logging, it clears the
                            // handler and still moves on to state 21.
                            case 20:
                                this.state = 21;
                                this.catchState = 0;
                                Common.LogImpl("329229097", BA.ObjectToString(Common.LastException(ba)), 0);
                                if (true) break;

                            case 21:
                                this.state = 22;
                                this.catchState = 0;
                                // _poplinesavs runs on the success, failure and error paths alike,
                                // whenever the ID number had 13 characters.
                                parent._poplinesavs();
                                if (true) break;

                            case 22:
                                this.state = -1;
                                if (true) break;

                            default:
                                if (true) break;
                        }
                    }
                } catch (Exception e) {
                    // A catchState of 0 means no handler is active, so the exception leaves resume
                    // and reaches whoever resumed the machine.
                    if (this.catchState == 0) {
                        throw e;
                    }
                    this.state = this.catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    public void _complete(boolean _success) throws Exception {
    }
public String  _btnsave_action() throws Exception{
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==__c.False) { 
if (true) return "";
 };
 };
_lblfeedback.setText("Saving Document");
_csfindval = _code.getText();
try { 
List _idargs = new List();
_idargs.Initialize();
_idargs.Add((Object)(_idnumber.getText()));
if ((long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select count(id) from clsalesreps where id <> "+BA.NumberToString(_csid)+" and  idnumber like ?",_idargs)))>0L) { 
_msgbox("This ID Number is already in the system","Wronge ID");
_idnumber.RequestFocus();
if (true) return "";
 };
 } 
       catch (Exception e29) {
			ba.setLastException(e29);
__c.LogImpl("318546705",BA.ObjectToString(__c.LastException(ba)),0);
 };
String _newcode = "";
Map _maprecords = new Map();
_maprecords.Initialize();
if (_recinsert) { 
String _refcode = _functions._getnextrefnontransactional("clsalesreps","AGE");
new jstringfunctions()._initialize(ba);
_newcode = _refcode;
_maprecords.Put((Object)("Code"),(Object)(_newcode));
 };
_maprecords.Put((Object)("Description"),_functions._checktextchanges(_description));
_maprecords.Put((Object)("ContactNumber"),_functions._checktextchanges(_contactnumber));
_maprecords.Put((Object)("AppointmentDate"),_functions._checktextchanges(_appointmentdate));
_maprecords.Put((Object)("RegistrationDate"),_functions._checktextchanges(_registrationdate));
_maprecords.Put((Object)("SupervisionCompletedDate"),_functions._checktextchanges(_supervisioncompleteddate));
_maprecords.Put((Object)("InactivatedDate"),_functions._checktextchanges(_inactivateddate));
_maprecords.Put((Object)("RegisteredInactiveDate"),_functions._checktextchanges(_registeredinactivedate));
_maprecords.Put((Object)("datehigestqualificationreached"),_functions._checktextchanges(_dateofhighestqualificationreached));
_maprecords.Put((Object)("UnderSupervision"),_functions._checkcombochangesnostore(_undersupervision));
_maprecords.Put((Object)("agentactive"),_functions._checkcombochangesnostore(_agentactive));
_maprecords.Put((Object)("AssignedShopDescr"),_functions._checkcombochangesnostore(_assignedshop));
_maprecords.Put((Object)("TypeOfRep"),_functions._checkcombochangesnostore(_typeofrep));
_maprecords.Put((Object)("CommissionType"),_functions._checkcombochangesnostore(_commissiontype));
_maprecords.Put((Object)("SalesManager"),_salesmanager.getTag());
_maprecords.Put((Object)("RegionalManager"),_regionalmanager.getTag());
_maprecords.Put((Object)("Supervisor1"),_supervisor1.getTag());
_maprecords.Put((Object)("Supervisor2"),_supervisor2.getTag());
_maprecords.Put((Object)("ExecutiveTeamLeader"),_executiveteamleader.getTag());
_maprecords.Put((Object)("SeniorTeamLeader"),_seniorteamleader.getTag());
_maprecords.Put((Object)("KeyIndividual"),_functions._checktextchanges(_keyindividual));
_maprecords.Put((Object)("QualificationType"),_functions._checktextchanges(_qualificationtype));
_maprecords.Put((Object)("IsKeyIndividual"),_functions._checkcombochangesnostore(_iskeyindividual));
try { 
if ((_assignedshop.getValue()).equals((Object)(_assignedshop.getTag())) == false) { 
try { 
List _shopargs = new List();
_shopargs.Initialize();
_shopargs.Add((Object)(BA.ObjectToString(_assignedshop.getValue())));
_maprecords.Put((Object)("AssignedShop"),(Object)(_main._sqdb.ExecQuerySingleResult2("select id from clshops where Code like ?",_shopargs)));
 } 
       catch (Exception e51) {
			ba.setLastException(e51);
__c.LogImpl("318546752",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
 } 
       catch (Exception e55) {
			ba.setLastException(e55);
__c.LogImpl("318546756",BA.ObjectToString(__c.LastException(ba)),0);
 };
_maprecords.Put((Object)("TradingName"),_functions._checktextchanges(_tradingname));
_maprecords.Put((Object)("RegistrationNumber"),_functions._checktextchanges(_registrationnumber));
_maprecords.Put((Object)("IDNumber"),_functions._checktextchanges(_idnumber));
_maprecords.Put((Object)("EmploymwntPosition"),_functions._checkcombochangesnostore(_employmwntposition));
_maprecords.Put((Object)("Bank"),_functions._checktextchanges(_bank));
_maprecords.Put((Object)("Branch"),_functions._checktextchanges(_branch));
_maprecords.Put((Object)("AccountNumber"),_functions._checktextchanges(_accountnumber));
_maprecords.Put((Object)("AccountType"),_functions._checkcombochangesnostore(_accounttype));
_maprecords.Put((Object)("HasRE1"),_functions._checkcombochangesnostore(_hasre1));
_maprecords.Put((Object)("HasRE5"),_functions._checkcombochangesnostore(_hasre5));
_maprecords.Put((Object)("Address"),_functions._checktextareachanges(_address));
_maprecords.Put((Object)("UserID"),_functions._checktextchanges(_userid));
_maprecords.Put((Object)("UserPswd"),_functions._checktextchanges(_userpswd));
_maprecords.Put((Object)("paymentcardrefone"),_functions._checktextchanges(_paymentcardrefone));
_maprecords.Put((Object)("paymentcardreftwo"),_functions._checktextchanges(_paymentcardreftwo));
_maprecords.Put((Object)("LMSBranchCode"),_functions._checktextchanges(_lmsbranchcode));
_maprecords.Put((Object)("assignedclientcategory"),(Object)(_assignedclientcategoryid));
_maprecords.Put((Object)("allpsBranch_cdinternal"),_functions._checktextchanges(_allpsbranch_cdinternal));
_maprecords.Put((Object)("allpsuserinternal"),_functions._checktextchanges(_allpsuserinternal));
_maprecords.Put((Object)("allpspwdinternal"),_functions._checktextchanges(_allpspwdinternal));
_maprecords.Put((Object)("allpsmachineinternal"),_functions._checktextchanges(_allpsmachineinternal));
_maprecords.Put((Object)("SplitFixedPerM1"),_functions._checktextchanges(_splitfixedperm1));
_maprecords.Put((Object)("SplitFixedPerM2"),_functions._checktextchanges(_splitfixedperm2));
_maprecords.Put((Object)("SplitFixedPerM3"),_functions._checktextchanges(_splitfixedperm3));
_maprecords.Put((Object)("SplitFixedPerM4"),_functions._checktextchanges(_splitfixedperm4));
_maprecords.Put((Object)("SplitFixedPerM5"),_functions._checktextchanges(_splitfixedperm5));
_maprecords.Put((Object)("SplitFixedPerM6"),_functions._checktextchanges(_splitfixedperm6));
_maprecords.Put((Object)("SplitFixedPerMX"),_functions._checktextchanges(_splitfixedpermx));
_maprecords.Put((Object)("LMSVatInclExcl"),_functions._checkcombochangesnostore(_lmsvatinclexcl));
_maprecords.Put((Object)("GroupCLRule"),_functions._checkcombochangesnostore(_groupclrule));
_maprecords.Put((Object)("VatOnInitiation"),_functions._checkcombochangesnostore(_vatoninitiation));
_maprecords.Put((Object)("UseMidPointForRiskDuration"),_functions._checkcombochangesnostore(_usemidpointforriskduration));
_maprecords.Put((Object)("UseRiskDurationforVL"),_functions._checkcombochangesnostore(_useriskdurationforvl));
_maprecords.Put((Object)("allpsBranch_cdexternal"),_functions._checktextchanges(_allpsbranch_cdexternal));
_maprecords.Put((Object)("allpsorg_cdexternal"),_functions._checktextchanges(_allpsorg_cdexternal));
_maprecords.Put((Object)("allpsuserexternal"),_functions._checktextchanges(_allpsuserexternal));
_maprecords.Put((Object)("allpspwdexternal"),_functions._checktextchanges(_allpspwdexternal));
_maprecords.Put((Object)("allpsmachineexternal"),_functions._checktextchanges(_allpsmachineexternal));
_maprecords.Put((Object)("cansellcreditlife"),_functions._checkcombochangesnostore(_cansellcreditlife));
try { 
if ((_cansellcreditlife.getValue()).equals((Object)("Yes"))) { 
if ((_groupcredityn.getValue()).equals((Object)("Yes"))) { 
_maprecords.Put((Object)("groupcredityn"),(Object)(0));
 }else {
_maprecords.Put((Object)("groupcredityn"),(Object)(1));
_groupcredityn.setValue("No");
 };
 }else {
_maprecords.Put((Object)("groupcredityn"),(Object)(1));
_groupcredityn.setValue("No");
 };
 } 
       catch (Exception e60) {
			ba.setLastException(e60);
__c.LogImpl("318546817","Can sell credit life is null",0);
 };
_maprecords.Put((Object)("cansellvoluntarylife"),_functions._checkcombochangesnostore(_cansellvoluntarylife));
_maprecords.Put((Object)("cansellstandalone"),_functions._checkcombochangesnostore(_cansellstandalone));
_maprecords.Put((Object)("voluntarystandaloneorbundled"),_functions._checkcombochangesnostore(_voluntarystandaloneorbundled));
_maprecords.Put((Object)("voluntaryfixedtermorcontinous"),_functions._checkcombochangesnostore(_voluntaryfixedtermorcontinous));
_maprecords.Put((Object)("standaloncoverfirstinst"),_functions._checktextchanges(_standaloncoverfirstinst));
_maprecords.Put((Object)("loanamountmethod"),_functions._checkcombochangesnostore(_loanamountmethod));
_maprecords.Put((Object)("SplitSettlementBase"),_functions._checkcombochangesnostore(_splitsettlementbase));
_maprecords.Put((Object)("CoverOverideMethod"),_functions._checkcombochangesnostore(_coveroveridemethod));
_maprecords.Put((Object)("CLReducingOrFixed"),_functions._checkcombochangesnostore(_clreducingorfixed));
_maprecords.Put((Object)("LoanFixedOrReducing"),_functions._checkcombochangesnostore(_loanfixedorreducing));
_maprecords.Put((Object)("standaloncoversecondinst"),_functions._checktextchanges(_standaloncoversecondinst));
_maprecords.Put((Object)("standaloncostfirstinst"),_functions._checktextchanges(_standaloncostfirstinst));
_maprecords.Put((Object)("standaloncostsecondinst"),_functions._checktextchanges(_standaloncostsecondinst));
_maprecords.Put((Object)("ReviewerNumber"),_functions._checktextchanges(_reviewernumber));
_maprecords.Put((Object)("ReviewerEmail"),_functions._checktextchanges(_revieweremail));
_maprecords.Put((Object)("CIPCNo"),_functions._checktextchanges(_cipcno));
_maprecords.Put((Object)("CompanyName"),_functions._checktextchanges(_companyname));
_maprecords.Put((Object)("canaddemployers"),_functions._checkcombochangesnostore(_canaddemployers));
_maprecords.Put((Object)("IncludeMandateManagement"),_functions._checkcombochangesnostore(_includemandatemanagement));
_maprecords.Put((Object)("DefaultTrackingDays"),_functions._checkcombochangesnostore(_defaulttrackingdays));
_maprecords.Put((Object)("DefaultWeekendTracking"),_functions._checkcombochangesnostore(_defaultweekendtracking));
_maprecords.Put((Object)("IsInitiationFeeUsed"),_functions._checkcombochangesnostore(_isinitiationfeeused));
_maprecords.Put((Object)("FeeAgregationPercent"),_functions._checkcombochangesnostore(_feeagregationpercent));
_maprecords.Put((Object)("IncomeAndExpenceRequired"),_functions._checkcombochangesnostore(_incomeandexpencerequired));
_maprecords.Put((Object)("DefaultMandateCount"),_functions._checktextchanges(_defaultmandatecount));
_maprecords.Put((Object)("MaxMandateCount"),_functions._checktextchanges(_maxmandatecount));
_maprecords.Put((Object)("defaultAuthentication"),_functions._checkcombochangesnostore(_defaultauthentication));
_maprecords.Put((Object)("useavs"),_functions._checkcombochangesnostore(_useavs));
_maprecords.Put((Object)("mandatestatus"),_functions._checkcombochangesnostore(_mandatestatus));
_maprecords.Put((Object)("activationmethod"),_functions._checkcombochangesnostore(_activationmethod));
_maprecords.Put((Object)("BandSelectionRule"),_functions._checkcombochangesnostore(_bandselectionrule));
_maprecords.Put((Object)("BankID"),(Object)(_bankid));
_maprecords.Put((Object)("IncludeMandateCreation"),_functions._checkcombochangesnostore(_includemandatecreation));
_maprecords.Put((Object)("CollectionsProvider"),_functions._checkcombochangesnostore(_collectionsprovider));
_maprecords.Put((Object)("PaycardProvider"),_functions._checkcombochangesnostore(_paycardprovider));
_maprecords.Put((Object)("AllowTT1"),_functions._checkcombochangesnostore(_allowtt1));
_maprecords.Put((Object)("AllowTT1Delayed"),_functions._checkcombochangesnostore(_allowtt1delayed));
_maprecords.Put((Object)("AllowTT3"),_functions._checkcombochangesnostore(_allowtt3));
_maprecords.Put((Object)("AllowSEFT"),_functions._checkcombochangesnostore(_allowseft));
_maprecords.Put((Object)("AllowEFT"),_functions._checkcombochangesnostore(_alloweft));
_maprecords.Put((Object)("UseSignaturePad"),_functions._checkcombochangesnostore(_usesignaturepad));
_maprecords.Put((Object)("DefaultTrackingDayslocked"),_functions._checkcombochangesnostore(_defaulttrackingdayslocked));
_maprecords.Put((Object)("DefaultWeekendTrackinglocked"),_functions._checkcombochangesnostore(_defaultweekendtrackinglocked));
_maprecords.Put((Object)("DefaultMandateCountlocked"),_functions._checkcombochangesnostore(_defaultmandatecountlocked));
_maprecords.Put((Object)("defaultAuthenticationlocked"),_functions._checkcombochangesnostore(_defaultauthenticationlocked));
_maprecords.Put((Object)("mandatestatuslocked"),_functions._checkcombochangesnostore(_mandatestatuslocked));
_maprecords.Put((Object)("MandateOptions"),_functions._checkcombochangesnostore(_mandateoptions));
_maprecords.Put((Object)("LMSSystemProvider"),_functions._checkcombochangesnostore(_lmssystemprovider));
_maprecords.Put((Object)("AllowsEFTWithPresence"),_functions._checkcombochangesnostore(_allowseftwithpresence));
_maprecords.Put((Object)("AllowEFTWithPresence"),_functions._checkcombochangesnostore(_alloweftwithpresence));
_maprecords.Put((Object)("AllowClientCodeCreation"),_functions._checkcombochangesnostore(_allowclientcodecreation));
try { 
if ((_glaccount.getText()).equals(BA.ObjectToString(_glaccount.getTag())) == false) { 
_maprecords.Put((Object)("GLAccount"),(Object)(_csglid));
 };
 } 
       catch (Exception e159) {
			ba.setLastException(e159);
__c.LogImpl("318546886",BA.ObjectToString(__c.LastException(ba)),0);
 };
_maprecords.Put((Object)("Comoption"),_functions._checkcombochangesnostore(_comoption));
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
_updatesavelabel.setEnabled(__c.True);
Map _maprecords2 = _functions._trimmapofnulls(_maprecords);
Map _managerwhere = new Map();
_managerwhere.Initialize();
_managerwhere.Put((Object)("id"),(Object)(_csid));
if (_maprecords2.getSize()>0 && _recinsert==__c.False) { 
_dbutils._updaterecord2(_cstable,_maprecords2,_managerwhere);
try { 
// A changed rep type gets its checklist rebuilt from the matching template
if ((_typeofrep.getValue()).equals((Object)(_typeofrep.getTag())) == false) { 
List _nstring = new List();
_nstring.Initialize();
_nstring.Add((Object)(_csid));
_nstring.Add((Object)(_main._sqdb.ExecQuerySingleResult("select repchecklist from tblversion")));
List _jstring = new List();
_jstring.Initialize();
_jstring.Add((Object)(_csid));
_jstring.Add((Object)(_main._sqdb.ExecQuerySingleResult("select juristicrepchecklist from tblversion")));
if ((_typeofrep.getValue()).equals((Object)("Juristic Rep"))) { 
_main._sqdb.ExecNonQuery2("Delete From clsalesrepschecklists Where salesrepid = ? and checklistid  =?",_nstring);
_main._sqdb.ExecNonQuery2("INSERT INTO clsalesrepschecklists (salesrepid, checklistid, checklistitemid, Description, ItemsDescription)\n\t\t\t\t\t\t\t\t\t\t\t\t  SELECT\n\t\t\t\t\t\t\t\t\t\t\t\t    ?,\n\t\t\t\t\t\t\t\t\t\t\t\t    clchecklists.id AS expr1,\n\t\t\t\t\t\t\t\t\t\t\t\t    clchecklistssubitems.id AS expr2,\n\t\t\t\t\t\t\t\t\t\t\t\t    clchecklists.Description,\n\t\t\t\t\t\t\t\t\t\t\t\t    clchecklistssubitems.ItemsDescription\n\t\t\t\t\t\t\t\t\t\t\t\t  FROM clchecklists\n\t\t\t\t\t\t\t\t\t\t\t\t    INNER JOIN clchecklistssubitems\n\t\t\t\t\t\t\t\t\t\t\t\t      ON clchecklists.id = clchecklistssubitems.listid\n\t\t\t\t\t\t\t\t\t\t\t\t  WHERE clchecklists.id = ?\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t",_jstring);
 }else {
List _idstring = new List();
_idstring.Initialize();
_idstring.Add((Object)(_csid));
_nstring = new List();
_nstring.Initialize();
_nstring.Add((Object)(_csid));
_nstring.Add((Object)(_main._sqdb.ExecQuerySingleResult("select repchecklist from tblversion")));
_main._sqdb.ExecNonQuery2("Delete From clsalesrepschecklists Where salesrepid = ? ",_idstring);
_main._sqdb.ExecNonQuery2("INSERT INTO clsalesrepschecklists (salesrepid, checklistid, checklistitemid, Description, ItemsDescription)\n\t\t\t\t\t\t\t\t\t\t\t\t  SELECT\n\t\t\t\t\t\t\t\t\t\t\t\t    ?,\n\t\t\t\t\t\t\t\t\t\t\t\t    clchecklists.id AS expr1,\n\t\t\t\t\t\t\t\t\t\t\t\t    clchecklistssubitems.id AS expr2,\n\t\t\t\t\t\t\t\t\t\t\t\t    clchecklists.Description,\n\t\t\t\t\t\t\t\t\t\t\t\t    clchecklistssubitems.ItemsDescription\n\t\t\t\t\t\t\t\t\t\t\t\t  FROM clchecklists\n\t\t\t\t\t\t\t\t\t\t\t\t    INNER JOIN clchecklistssubitems\n\t\t\t\t\t\t\t\t\t\t\t\t      ON clchecklists.id = clchecklistssubitems.listid\n\t\t\t\t\t\t\t\t\t\t\t\t  WHERE clchecklists.id = ?\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t",_nstring);
 };
 };
 } 
       catch (Exception e198) {
			ba.setLastException(e198);
__c.LogImpl("318546951",BA.ObjectToString(__c.LastException(ba)),0);
 };
// audited before the reload, which sets every tag to the saved value
_salesrepsauditofchanges();
_ccpopselected();
 }else 
{ 
if (_maprecords2.getSize()>0 && _recinsert==__c.True) { 
Map _vstring = new Map();
_vstring.Initialize();
_vstring.Put((Object)("Code"),(Object)(_newcode));
_vstring.Put((Object)("Description"),(Object)(_description.getText()));
_vstring.Put((Object)("CurrentStatus"),(Object)("Active"));
_dbutils._insertsingle("clsuppliers",_vstring,__c.True);
_maprecords2.Put((Object)("GLAccount"),(Object)((long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select id from clsuppliers where code like '"+_newcode+"'")))));
_dbutils._insertsingle(_cstable,_maprecords2,__c.True);
_csid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from "+_cstable)));
_main._sqdb.ExecNonQuery("INSERT INTO clsalesrepspermissions (salesrepid, SecurityQuestion, SecurityAnswer)\n\t\t\t\t\t\t\t\t\t SELECT DISTINCT \n\t\t\t\t\t\t   \t \t\t\t"+__c.SmartStringFormatter("",(Object)(_csid))+"  AS expr2,\n\t\t\t\t\t\t    \t\t\tclsalesrepspermissions.SecurityQuestion AS expr1,\n\t\t\t\t\t\t\t\t\t\t'No'\n\t\t\t\t\t\t  \t\t\tFROM clsalesrepspermissions\n\t\t\t\t\t\t\t\t");
_functions._updateactiverecord("frmSalesForceJR",_csid);
_functions._fixtransthathavenotrecordsinthelines();
try { 
if ((_typeofrep.getValue()).equals((Object)("Juristic Rep"))) { 
List _nstring = new List();
_nstring.Initialize();
_nstring.Add((Object)(_main._sqdb.ExecQuerySingleResult("select max(id) from clsalesreps")));
_nstring.Add((Object)(_main._sqdb.ExecQuerySingleResult("select juristicrepchecklist from tblversion")));
_main._sqdb.ExecNonQuery2("INSERT INTO clsalesrepschecklists (salesrepid, checklistid, checklistitemid, Description, ItemsDescription)\n\t\t\t\t\t\t\t\t\t\t\t  SELECT\n\t\t\t\t\t\t\t\t\t\t\t    ?,\n\t\t\t\t\t\t\t\t\t\t\t    clchecklists.id AS expr1,\n\t\t\t\t\t\t\t\t\t\t\t    clchecklistssubitems.id AS expr2,\n\t\t\t\t\t\t\t\t\t\t\t    clchecklists.Description,\n\t\t\t\t\t\t\t\t\t\t\t    clchecklistssubitems.ItemsDescription\n\t\t\t\t\t\t\t\t\t\t\t  FROM clchecklists\n\t\t\t\t\t\t\t\t\t\t\t    INNER JOIN clchecklistssubitems\n\t\t\t\t\t\t\t\t\t\t\t      ON clchecklists.id = clchecklistssubitems.listid\n\t\t\t\t\t\t\t\t\t\t\t  WHERE clchecklists.id = ?\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t",_nstring);
 }else {
List _nstring = new List();
_nstring.Initialize();
_nstring.Add((Object)(_main._sqdb.ExecQuerySingleResult("select max(id) from clsalesreps")));
_nstring.Add((Object)(_main._sqdb.ExecQuerySingleResult("select repchecklist from tblversion")));
_main._sqdb.ExecNonQuery2("INSERT INTO clsalesrepschecklists (salesrepid, checklistid, checklistitemid, Description, ItemsDescription)\n\t\t\t\t\t\t\t\t\t\t\t  SELECT\n\t\t\t\t\t\t\t\t\t\t\t    ?,\n\t\t\t\t\t\t\t\t\t\t\t    clchecklists.id AS expr1,\n\t\t\t\t\t\t\t\t\t\t\t    clchecklistssubitems.id AS expr2,\n\t\t\t\t\t\t\t\t\t\t\t    clchecklists.Description,\n\t\t\t\t\t\t\t\t\t\t\t    clchecklistssubitems.ItemsDescription\n\t\t\t\t\t\t\t\t\t\t\t  FROM clchecklists\n\t\t\t\t\t\t\t\t\t\t\t    INNER JOIN clchecklistssubitems\n\t\t\t\t\t\t\t\t\t\t\t      ON clchecklists.id = clchecklistssubitems.listid\n\t\t\t\t\t\t\t\t\t\t\t  WHERE clchecklists.id = ?\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t",_nstring);
 };
 } 
       catch (Exception e239) {
			ba.setLastException(e239);
__c.LogImpl("318547017",BA.ObjectToString(__c.LastException(ba)),0);
 };
_csid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from clsalesreps")));
_refreshdata(_actistate);
_salesrepsauditofchanges();
 };
 };
_groupcreditlife(__c.False);
return "";
}
/*
 * Drives a form for one sales rep, whose id is held in _csid. The search button sets that id, and
 * other buttons then act on it or on the selected transaction. Those buttons print an audit
 * workbook or a source-document report, open documents stored as database blobs, set a supervision
 * date, or upload and view a cancellation form. Each of these actions then calls
 * _buttonpressauditupdate, which writes a change row tied to _csid and reloads the change list, so
 * _csid should be set by a search first; until then it is 0.
 */


/**
 * Event handlers in this class are invoked by the runtime through ba and share state only through
 * the fields below and the _main, _functions and _dbutils modules.
 */
/**
 * Opens the search form modally with the caption "Juristic Rep" and waits for the id it returns;
 * for example a return of 42 sets _csid to 42 and reloads the form, while 0 or less leaves the
 * current rep unchanged.
 */
public String  _btnsearch_click() throws Exception{
long _returneddetails = 0L;
frmsalesforcesearch _frm = null;
_frm = new frmsalesforcesearch();
_frm._initialize(ba,"Juristic Rep");
_returneddetails = _frm._show(anywheresoftware.b4a.keywords.Common.True);
if (_returneddetails>0) { 
_csid = _returneddetails;
_ccpopselected();
 };
return "";
}
public String  _btnshowaudit_action() throws Exception{
String _t = "";
anywheresoftware.b4a.objects.collections.Map _param = null;
try { 
_t = BA.ObjectToString(_tbltranses.getSelectedRowValues()[(int) (0)]);
_param = new anywheresoftware.b4a.objects.collections.Map();
_param.Initialize();
_param.Put((Object)("Reference"),(Object)(_t));
// If the workbook call throws, the catch logs it and no audit row is written, because the audit
// call comes after it.
main._md_reps._printexcel(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,"TransactionAudit",_param,anywheresoftware.b4a.keywords.Common.True);
_buttonpressauditupdate("New Audit Document","New File","New File");
 } 
       catch (Exception e20) {
			ba.setLastException(e20);
anywheresoftware.b4a.keywords.Common.LogImpl("322020107",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Maps the two-character prefix of the selected reference to a report name and its parameter map,
 * prints it as a PDF, then writes an audit row. The inner try logs a fixed "report failed" text
 * for building or printing errors, and the outer try logs failures in reading the selection.
 */
public String  _btnshowsoursedoc_action() throws Exception{
String _t = "";
String _reporttodgenerate = "";
List _sql1 = null;
SQL.ResultSetWrapper _rs1 = null;
jstringfunctions _jstring = null;
anywheresoftware.b4a.objects.collections.Map _param = null;
String _customer = "";
String _fname = "";
try { 
_t = BA.ObjectToString(_tbltranses.getSelectedRowValues()[(int) (0)]);
try { 
_param = new anywheresoftware.b4a.objects.collections.Map();
_param.Initialize();
_jstring = new jstringfunctions();
_jstring._initialize(ba);
_reporttodgenerate = "";
// The first two characters of the reference select the report
switch (BA.switchObjectToInt(_jstring._left(_t,(long) (2)),"CI","IA","CD","CJ","DJ","CB","ST","IW","GJ","SI","IJ","SD","DJ")) {
// "CI" reference: the customer id on the sale picks a variant. An id of "0", or a customer whose
// CashCustomer is "Cash", gets the cash invoice layout; any other customer gets the account layout
// plus an interest rate. If no sale row matches, only RefId is set and the report name stays
// empty.
case 0: 
try { 
_sql1 = new List();
_sql1.Initialize();
_sql1.Add((Object)(_t));
// The reference is bound as the LIKE pattern with no wildcards added, so it matches that reference
// as written.
_rs1 = _main._sqdb.ExecQuery2("SELECT Customer from tblsales WHERE (((tblsales.Reference) like?)); ",_sql1);
if (_rs1.NextRow()) { 
_param.Put((Object)("RefId"),(Object)(_t));
if ((_rs1.GetString("Customer")).equals(BA.NumberToString(0))) { 
_reporttodgenerate = _main._cssalesinvoicename+"Cash";
 }else {
_customer = _main._sqdb.ExecQuerySingleResult("select CashCustomer from clcustomers where id="+_rs1.GetString("Customer"));
if ((_customer).equals("Cash")) { 
_reporttodgenerate = _main._cssalesinvoicename+"Cash";
 }else {
try { 
// parseDouble throws when the setting is missing or not numeric, and the catch then sends an
// interest of 0.
_param.Put((Object)("interest"),(Object)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select AccountsPer from tblversion"))));
 } 
       catch (Exception e52) {
			ba.setLastException(e52);
_param.Put((Object)("interest"),(Object)(0));
 };
_reporttodgenerate = _main._cssalesinvoicename;
 };
 };
 }else {
_param.Put((Object)("RefId"),(Object)(_t));
 };
 } 
       catch (Exception e59) {
			ba.setLastException(e59);
// Even when the lookup fails, the report still receives the reference.
_param.Put((Object)("RefId"),(Object)(_t));
 };
 break;
case 1: 
// Stock variance captions are each fetched through _main._lt._getini with the English text as both
// arguments, and the report gets whatever that lookup returns.
_reporttodgenerate = "rptStockVarianceReport";
_param.Put((Object)("SourceDocRef"),(Object)(_t));
_param.Put((Object)("repname"),(Object)(_main._lt._getini("Stock Count Variance","Stock Count Variance")));
_param.Put((Object)("date"),(Object)(_main._lt._getini("Date","Date")));
_param.Put((Object)("refnumber"),(Object)(_main._lt._getini("Reference Number","Reference Number")));
_param.Put((Object)("shop"),(Object)(_main._lt._getini("Shop","Shop")));
_param.Put((Object)("notes"),(Object)(_main._lt._getini("Notes","Notes")));
_param.Put((Object)("excluding"),(Object)(_main._lt._getini("Excluded","Excluded")));
_param.Put((Object)("firstcount"),(Object)(_main._lt._getini("First Count","First Count")));
_param.Put((Object)("finalcount"),(Object)(_main._lt._getini("Final Count","Final Count")));
_param.Put((Object)("systemcount"),(Object)(_main._lt._getini("System Count","System Count")));
_param.Put((Object)("varience"),(Object)(_main._lt._getini("Varience","Varience")));
_param.Put((Object)("variencevalue"),(Object)(_main._lt._getini("Varience Value","Varience Value")));
 break;
case 2: 
_reporttodgenerate = "rptCashUp";
_param.Put((Object)("RefId"),(Object)(_t));
 break;
case 3: 
_reporttodgenerate = "rptJournals_Supplier";
_param.Put((Object)("SourceDocRef"),(Object)(_t));
 break;
case 4: 
_reporttodgenerate = "rptJournals_Customer";
_param.Put((Object)("SourceDocRef"),(Object)(_t));
 break;
case 5: 
// Cash book references pass both the reference and a full set of column captions fetched the same
// way.
_reporttodgenerate = "rptCashBook";
_param.Put((Object)("SourceDocRef"),(Object)(_t));
_param.Put((Object)("CashBook"),(Object)(_main._lt._getini("Cash Book","Cash Book")));
_param.Put((Object)("Date"),(Object)(_main._lt._getini("Date","Date")));
_param.Put((Object)("Ref"),(Object)(_main._lt._getini("Ref Number","Ref Number")));
_param.Put((Object)("LineDesc"),(Object)(_main._lt._getini("Line  Description","Line  Description")));
_param.Put((Object)("Account"),(Object)(_main._lt._getini("Account","Account")));
_param.Put((Object)("AccountDesc"),(Object)(_main._lt._getini("Account Description","Account Description")));
_param.Put((Object)("VatType"),(Object)(_main._lt._getini("Vat type","Vat type")));
_param.Put((Object)("Contra"),(Object)(_main._lt._getini("Contra","Contra")));
_param.Put((Object)("Allocation"),(Object)(_main._lt._getini("Allocation","Allocation")));
_param.Put((Object)("Debit"),(Object)(_main._lt._getini("Debit","Debit")));
_param.Put((Object)("Credit"),(Object)(_main._lt._getini("Credit","Credit")));
_param.Put((Object)("Total"),(Object)(_main._lt._getini("Total","Total")));
_param.Put((Object)("Page"),(Object)(_main._lt._getini("Page","Page")));
_param.Put((Object)("of"),(Object)(_main._lt._getini("of","of")));
 break;
case 6: 
_reporttodgenerate = "rptTransferOut";
_param.Put((Object)("RefId"),(Object)(_t));
 break;
case 7: 
_reporttodgenerate = "rptWaste";
_param.Put((Object)("RefId"),(Object)(_t));
 break;
case 8: 
_reporttodgenerate = "rptJournals";
_param.Put((Object)("SourceDocRef"),(Object)(_t));
 break;
case 9: 
_reporttodgenerate = "rptSupplierDelivery";
_param.Put((Object)("SourceDocRef"),(Object)(_t));
 break;
case 10: 
_reporttodgenerate = "rptJournals_Inventory";
_param.Put((Object)("SourceDocRef"),(Object)(_t));
 break;
case 11: 
_reporttodgenerate = "rptSupplierReturns";
_param.Put((Object)("RefId"),(Object)(_t));
 break;
case 12: 
_reporttodgenerate = "rptJournals_Customer";
_param.Put((Object)("SourceDocRef"),(Object)(_t));
 break;
default: 
// Any prefix not listed falls through to the generic report keyed by RefId.
_reporttodgenerate = "rptGeneric";
_param.Put((Object)("RefId"),(Object)(_t));
 break;
}
;
// Today's date with separators stripped is used as the output file name
_fname = "";
_fname = _functions._gettodaysdate();
// Stripping dashes, dots, spaces and colons turns the date-time text into a run of digits usable
// in a file name.
_fname = _fname.replace("-","").replace(".","").replace(" ","").replace(":","");
// The file name is the timestamp alone, and the report's output format is PDF.
_functions._printreport(_reporttodgenerate,anywheresoftware.b4a.keywords.Common.True,_param,_fname,"PDF");
// The report name is recorded as both the old and the new value, since nothing was changed.
_buttonpressauditupdate("View Source Document",_reporttodgenerate,_reporttodgenerate);
 } 
       catch (Exception e119) {
			ba.setLastException(e119);
anywheresoftware.b4a.keywords.Common.LogImpl("319988612","report failed",0);
 };
 } 
       catch (Exception e122) {
			ba.setLastException(e122);
anywheresoftware.b4a.keywords.Common.LogImpl("319988615",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _btnsupervisioncompleteddate_click() throws Exception{
try { 
_functions._selectdate(_supervisioncompleteddate);
_supervisioncompleteddate.setText(_functions._onlydate(_supervisioncompleteddate.getText()));
_buttonpressauditupdate("Supervision completion Date button clicked","Supervision Date","Supervision Date");
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("323265286",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * One handler shared by several view buttons: Sender tells which one was pressed, and its tag is
 * the document row id. When the row exists, its blob is written to the temp folder and opened in
 * the system's default viewer.
 */
public String  _btnview_action() throws Exception{
ButtonWrapper _btn = null;
SQL.ResultSetWrapper _rs = null;
byte[] _jb1 = null;
String _fname = "";
File.OutputStreamWrapper _out = null;
_btn = new ButtonWrapper();
// The button's tag holds the id of the stored document
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(_btn,(Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_rs = _main._sqdb.ExecQuery("select * from clsalesrepauditsdocs where id = "+BA.ObjectToString(_btn.getTag()));
if (_rs.NextRow()) {
try { 
_jb1 = _rs.GetBlob("DocData");
_fname = "";
_fname = _functions._gettodaysdate();
_fname = _fname.replace("-","").replace(".","").replace(" ","").replace(":","");
// Write the blob to a temp file and open it with the system viewer
_out = File.OpenOutput(File.getDirTemp(),_fname+_rs.GetString("DocumentName"),anywheresoftware.b4a.keywords.Common.False);
_out.WriteBytes(_jb1,(int) (0),_jb1.length);
_out.Close();
_fx.ShowExternalDocument(File.GetUri(File.getDirTemp(),_fname+_rs.GetString("DocumentName")));
_buttonpressauditupdate("Viewing document",_rs.GetString("DocumentName"),_rs.GetString("DocumentName"));
 } 
       catch (Exception e26) {
			ba.setLastException(e26);
anywheresoftware.b4a.keywords.Common.LogImpl("319529748",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }
;
// Closed whether or not a row was found, and also after a failed write, since the catch does not
// return.
_rs.Close();
return "";
}
/**
 * Writes one row to clSalesRepsChanges describing a button action for the current rep, with who
 * did it and when. Old and new values pass through _functions._checkempty with "" as the fallback.
 */
public String  _buttonpressauditupdate(String _changestext,String _old,String _newdata) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m8 = null;
_m8 = new anywheresoftware.b4a.objects.collections.Map();
_m8.Initialize();
_m8.Put((Object)("repid"),(Object)(_csid));
_m8.Put((Object)("changesMadeTo"),(Object)(_changestext));
_m8.Put((Object)("OldValue"),(Object)(_functions._checkempty(_old,"")));
_m8.Put((Object)("NewValue"),(Object)(_functions._checkempty(_newdata,"")));
// DateTime's date format is process-wide, so this also changes how any later DateTime.Date call
// elsewhere formats dates.
DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
_m8.Put((Object)("ChangeDate"),(Object)(DateTime.Date(DateTime.getNow())));
_m8.Put((Object)("ChangedBy"),(Object)(_main._csusername));
// Refresh the audit list only when the change record was stored
if (_dbutils._insertsingle("clSalesRepsChanges",_m8,anywheresoftware.b4a.keywords.Common.False)) { 
_poplinesrepauditchanges();
 };
return "";
}
public String  _cancellationform_click() throws Exception{
// Uploads a .pdf for the current rep's record in clsalesreps under the "CancellationForm" field;
// the audit row is written next without checking how the upload went.
_functions._uploaddocument("CancellationForm",".pdf",_csid,"clsalesreps");
_buttonpressauditupdate("CancellationForm","Changed File","Changed File");
return "";
}
public String  _cancellationformv_click() throws Exception{
// Opens the stored "CancellationForm" document through _showdoc.
_showdoc("CancellationForm");
return "";
}
/*
 * Loads one record, chosen by id from the table named in _cstable, into a large data-entry form:
 * it fills text fields and value controls, and it copies each loaded value into the control's tag.
 * The shared fields set the order of calls: _csid and _cstable must be set before _ccpopselected
 * runs, and the method writes _csglid, _bankid, _assignedclientcategoryid, _csauditid and
 * _recinsert as it goes. Some stored ids are turned into display text through lookups in
 * clsuppliers, clsalesreps and clcustomercategory. A run of list-filling methods then loads the
 * child lists for the same record. A failure inside one lookup is logged or defaulted so the rest
 * of the form still fills, while any other failure ends the load with a single log line.
 */


/**
 * Form class for the B4X runtime; its public fields are the form's controls and the selection
 * state that _ccpopselected reads and writes.
 */
    //loads the selected record and its child lists into the form
    public String _ccpopselected() throws Exception{
        // Any exception not caught by an inner handler, such as a failed main query or an
        // unguarded GetString on an absent column, jumps to the final catch and skips button
        // enabling and every child-list refresh.
        try {
            // Passes the form name and the current id to functions._updateactiverecord before any
            // control is touched.
            functions._updateactiverecord("frmSalesForceJR",_csid);
            // a shown rep is no new record, so filling its ID number does not look for duplicates
            _recinsert = false;
            // The commission type items are emptied here and rebuilt by _fillcommissioncombobox
            // inside the row loop, before CommissionType is assigned.
            _commissiontype.getItems().Clear();
            //populate the form with the current clicked record data
            _cleardata();
            List LvRecParms = new List();

            LvRecParms.Initialize();

            // The single bound parameter for the "id=?" placeholder in the main query.
            LvRecParms.Add(_csid);

            SQL.ResultSetWrapper LvRecRs;
            LvRecRs = new SQL.ResultSetWrapper();
            // With _cstable "clsalesreps" and _csid 42, this runs "select * from clsalesreps where
            // id=?" with 42 bound; the empty wrapper created just above is replaced by the query
            // result.
            LvRecRs = _main._sqdb.ExecQuery2("select * from " + _cstable + " where id=?", LvRecParms);

            // An id normally matches one row. With no row, nothing inside runs and the form stays
            // as cleared. With several rows, each later row overwrites the earlier one's values.
            while (LvRecRs.NextRow()) {
                //text boxes and combo boxes values
                //contact details
                _code.setText(LvRecRs.GetString("Code"));
                // The tag keeps the loaded value next to the editable text.
                _code.setTag(LvRecRs.GetString("Code"));
                _description.setText(LvRecRs.GetString("Description"));
                _description.setTag(LvRecRs.GetString("Description"));
                try{
                    // The GLAccount column holds an id rather than a code; it is normalised to a
                    // number string before being bound in the clsuppliers lookup.
                    _csglid = BA.NumberToString(functions._checkint(LvRecRs.GetString("GLAccount"),0));
                    LvRecParms = new List();
                    LvRecParms.Initialize();
                    LvRecParms.Add(_csglid);
                    // Shows the Code column of the clsuppliers row whose id is _csglid, and the
                    // tag copies the text actually shown.
                    _glaccount.setText(_main._sqdb.ExecQuerySingleResult2("select Code from clsuppliers where id= ?", LvRecParms));
                    _glaccount.setTag(_glaccount.getText());
                } catch(Exception e){
                    // On any failure in the lookup both text and tag are blanked, so the field
                    // never shows a code from the previously loaded record.
                    ba.setLastException(e);
                    _glaccount.setText("");
                    _glaccount.setTag("");
                }
                // Must run before CommissionType is assigned below, because clearing emptied the
                // item list at the start of the method.
                _fillcommissioncombobox();
                _keyindividual.setText(LvRecRs.GetString("KeyIndividual"));
                _keyindividual.setTag(_keyindividual.getText());
                // Both the value and the tag come straight from the IsKeyIndividual column string.
                _iskeyindividual.setValue(LvRecRs.GetString("IsKeyIndividual"));
                _iskeyindividual.setTag(LvRecRs.GetString("IsKeyIndividual"));
                _qualificationtype.setText(LvRecRs.GetString("QualificationType"));
                _qualificationtype.setTag(LvRecRs.GetString("QualificationType"));
                _tradingname.setText(LvRecRs.GetString("TradingName"));
                _tradingname.setTag(_tradingname.getText());
                _registrationnumber.setText(LvRecRs.GetString("RegistrationNumber"));
                _registrationnumber.setTag(_registrationnumber.getText());
                
                //commission type
                _commissiontype.setValue(LvRecRs.GetString("CommissionType"));
                _commissiontype.setTag(LvRecRs.GetString("CommissionType"));
                //managers and team leaders, looked up by sales rep id
                try{
                    List LvRepParms = new List();
                    LvRepParms.Initialize();
                    LvRepParms.Add(LvRecRs.GetString("SalesManager"));
                    _salesmanager.setText(functions._checkempty(_main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clsalesreps WHERE id = ?", LvRepParms),""));
                    _salesmanager.setTag(LvRecRs.GetString("SalesManager"));
                }catch(Exception e){
                    // A failed lookup is stored as the last exception and logged, and the field
                    // keeps whatever clearing left in it; the remaining lookups still run.
                    ba.setLastException(e);
                    Common.LogImpl("318939955", BA.ObjectToString(Common.LastException(ba)), 0);
                }
                // Same id-to-description lookup as above, for the regional manager.
                try{
                    List LvRepParms = new List();
                    LvRepParms.Initialize();
                    LvRepParms.Add(LvRecRs.GetString("RegionalManager"));
                    _regionalmanager.setText(functions._checkempty(_main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clsalesreps WHERE id = ?", LvRepParms),""));
                    _regionalmanager.setTag(LvRecRs.GetString("RegionalManager"));
                }catch(Exception e){
                    ba.setLastException(e);
                    Common.LogImpl("318939962", BA.ObjectToString(Common.LastException(ba)), 0);
                }
                // Same lookup for the first supervisor.
                try{
                    List LvRepParms = new List();
                    LvRepParms.Initialize();
                    LvRepParms.Add(LvRecRs.GetString("Supervisor1"));
                    _supervisor1.setText(functions._checkempty(_main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clsalesreps WHERE id = ?", LvRepParms),""));
                    _supervisor1.setTag(LvRecRs.GetString("Supervisor1"));
                }catch(Exception e){
                    ba.setLastException(e);
                    Common.LogImpl("318939969", BA.ObjectToString(Common.LastException(ba)), 0);
                }
                // Same lookup for the second supervisor.
                try{
                    List LvRepParms = new List();
                    LvRepParms.Initialize();
                    LvRepParms.Add(LvRecRs.GetString("Supervisor2"));
                    _supervisor2.setText(functions._checkempty(_main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clsalesreps WHERE id = ?", LvRepParms),""));
                    _supervisor2.setTag(LvRecRs.GetString("Supervisor2"));
                }catch(Exception e){
                    ba.setLastException(e);
                    Common.LogImpl("318939976", BA.ObjectToString(Common.LastException(ba)), 0);
                }
                
                // Same lookup for the executive team leader.
                try{
                    List LvRepParms = new List();
                    LvRepParms.Initialize();
                    LvRepParms.Add(LvRecRs.GetString("ExecutiveTeamLeader"));
                    _executiveteamleader.setText(functions._checkempty(_main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clsalesreps WHERE id = ?", LvRepParms),""));
                    _executiveteamleader.setTag(LvRecRs.GetString("ExecutiveTeamLeader"));
                }catch(Exception e){
                    ba.setLastException(e);
                    Common.LogImpl("318939983", BA.ObjectToString(Common.LastException(ba)), 0);
                }
                // Same lookup for the senior team leader.
                try{
                    List LvRepParms = new List();
                    LvRepParms.Initialize();
                    LvRepParms.Add(LvRecRs.GetString("SeniorTeamLeader"));
                    _seniorteamleader.setText(functions._checkempty(_main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clsalesreps WHERE id = ?", LvRepParms),""));
                    _seniorteamleader.setTag(LvRecRs.GetString("SeniorTeamLeader"));
                }catch(Exception e){
                    ba.setLastException(e);
                    Common.LogImpl("318939990", BA.ObjectToString(Common.LastException(ba)), 0);
                }

                // Value controls are set from the raw column string, and the tag copies that same
                // raw string.
                _comoption.setValue(LvRecRs.GetString("Comoption"));
                _comoption.setTag(LvRecRs.GetString("Comoption"));
                _typeofrep.setValue(LvRecRs.GetString("TypeOfRep"));
                _typeofrep.setTag(LvRecRs.GetString("TypeOfRep"));
                // These fields get their values here, but their tags are filled further down by
                // reading each control back, so those tags hold what the control accepted rather
                // than the raw column.
                _contactnumber.setText(LvRecRs.GetString("ContactNumber"));
                _appointmentdate.setText(LvRecRs.GetString("AppointmentDate"));
                _undersupervision.setValue(LvRecRs.GetString("UnderSupervision"));
                _assignedshop.setValue(LvRecRs.GetString("AssignedShopDescr"));
                
                _idnumber.setText(LvRecRs.GetString("IDNumber"));
                _employmwntposition.setValue(LvRecRs.GetString("EmploymwntPosition"));
                _bank.setText(LvRecRs.GetString("Bank"));
                _branch.setText(LvRecRs.GetString("Branch"));
                _accountnumber.setText(LvRecRs.GetString("AccountNumber"));
                _accounttype.setValue(LvRecRs.GetString("AccountType"));
                _hasre1.setValue(LvRecRs.GetString("HasRE1"));
                _hasre5.setValue(LvRecRs.GetString("HasRE5"));

                // Address tag is taken later from the control's text, together with the other
                // contact and bank fields.
                _address.setText(LvRecRs.GetString("Address"));
                _lmsbranchcode.setText(LvRecRs.GetString("LMSBranchCode"));
                _lmsbranchcode.setTag(_lmsbranchcode.getText());
                _userid.setText(LvRecRs.GetString("UserID"));
                _userid.setTag(_userid.getText());
                _userpswd.setText(LvRecRs.GetString("UserPswd"));
                _userpswd.setTag(_userpswd.getText());
                //paycard
                _agentactive.setValue(LvRecRs.GetString("agentactive"));
                // Tag is read back with getValue after setValue, so it reflects the value the
                // control actually holds.
                _agentactive.setTag(_agentactive.getValue());
                _paymentcardrefone.setText(LvRecRs.GetString("paymentcardrefone"));
                _paymentcardrefone.setTag(_paymentcardrefone.getText());
                _paymentcardreftwo.setText(LvRecRs.GetString("paymentcardreftwo"));
                _paymentcardreftwo.setTag(_paymentcardreftwo.getText());
                _registrationdate.setText(LvRecRs.GetString("RegistrationDate"));
                _registrationdate.setTag(_registrationdate.getText());
               // Text and tag come from the SupervisionCompletedDate column.
               _supervisioncompleteddate.setText(LvRecRs.GetString("SupervisionCompletedDate"));
               _supervisioncompleteddate.setTag(_supervisioncompleteddate.getText());
                _inactivateddate.setText(LvRecRs.GetString("InactivatedDate"));
                _inactivateddate.setTag(_inactivateddate.getText());
                _registeredinactivedate.setText(LvRecRs.GetString("RegisteredInactiveDate"));
                _registeredinactivedate.setTag(_registeredinactivedate.getText());
               // Reads the column named "datehigestqualificationreached", which differs from the
               // field name, so a schema rename must match this exact spelling.
               _dateofhighestqualificationreached.setText(LvRecRs.GetString("datehigestqualificationreached"));
               _dateofhighestqualificationreached.setTag(_dateofhighestqualificationreached.getText());
                
                // Deferred tags for the fields set in the contact and bank block, each read back
                // from its control so tag and shown value agree.
                _contactnumber.setTag(_contactnumber.getText());
                _appointmentdate.setTag(_appointmentdate.getText());
                _undersupervision.setTag(_undersupervision.getValue());
                _assignedshop.setTag(_assignedshop.getValue());               
                _idnumber.setTag(_idnumber.getText());
                _employmwntposition.setTag(_employmwntposition.getValue());
                _bank.setTag(_bank.getText());
                _branch.setTag(_branch.getText());
                _accountnumber.setTag(_accountnumber.getText());
                _accounttype.setTag(_accounttype.getValue());
                _hasre1.setTag(_hasre1.getValue());
                _hasre5.setTag(_hasre5.getValue());
                _address.setTag(_address.getText());
                try{
                // Goes through Double before long so values stored as decimals still parse, e.g.
                // "7.0" becomes 7.
                _bankid = (long)Double.parseDouble(LvRecRs.GetString("BankID"));
                }catch(Exception e){
                    ba.setLastException(e);
                    // Unlike the lookups above, a parse failure here resets _bankid to 0, so a bad
                    // or null BankID never carries over from the previous record.
                    _bankid = 0;
                }
                
                //clsalesreps spec stuff
               _allpsbranch_cdinternal.setText(LvRecRs.GetString("allpsBranch_cdinternal"));
               _allpsbranch_cdinternal.setTag(LvRecRs.GetString("allpsBranch_cdinternal"));               
                _allpsuserinternal.setText(LvRecRs.GetString("allpsuserinternal"));
                _allpspwdinternal.setText(LvRecRs.GetString("allpspwdinternal"));
                _allpsmachineinternal.setText(LvRecRs.GetString("allpsmachineinternal"));
                
                // SplitFixedPerM1 through SplitFixedPerMX are copied as plain text with no numeric
                // conversion, so any string in the column is shown unchanged.
                _splitfixedperm1.setText(LvRecRs.GetString("SplitFixedPerM1"));
                
                _splitfixedperm2.setText(LvRecRs.GetString("SplitFixedPerM2"));
                
                _splitfixedperm3.setText(LvRecRs.GetString("SplitFixedPerM3"));
                
                _splitfixedperm4.setText(LvRecRs.GetString("SplitFixedPerM4"));
                
                _splitfixedperm5.setText(LvRecRs.GetString("SplitFixedPerM5"));
                
                _splitfixedperm6.setText(LvRecRs.GetString("SplitFixedPerM6"));
                
                _splitfixedpermx.setText(LvRecRs.GetString("SplitFixedPerMX"));
                
                // These value controls take the raw column string; their tags are assigned later
                // in the deferred block.
                _lmsvatinclexcl.setValue(LvRecRs.GetString("LMSVatInclExcl"));
                _groupclrule.setValue(LvRecRs.GetString("GroupCLRule"));
                _vatoninitiation.setValue(LvRecRs.GetString("VatOnInitiation"));
                _usemidpointforriskduration.setValue(LvRecRs.GetString("UseMidPointForRiskDuration"));
                _useriskdurationforvl.setValue(LvRecRs.GetString("UseRiskDurationforVL"));                
                _allpsbranch_cdexternal.setText(LvRecRs.GetString("allpsBranch_cdexternal"));
                _allpsorg_cdexternal.setText(LvRecRs.GetString("allpsorg_cdexternal"));
                _allpsuserexternal.setText(LvRecRs.GetString("allpsuserexternal"));
                _allpspwdexternal.setText(LvRecRs.GetString("allpspwdexternal"));
                _allpsmachineexternal.setText(LvRecRs.GetString("allpsmachineexternal"));

                
                //finance options
                
                _cansellcreditlife.setValue(LvRecRs.GetString("cansellcreditlife"));
                _cansellvoluntarylife.setValue(LvRecRs.GetString("cansellvoluntarylife"));
                _cansellstandalone.setValue(LvRecRs.GetString("cansellstandalone"));
                
                // Value set here, tag filled further down from the same column.
                _voluntarystandaloneorbundled.setValue(LvRecRs.GetString("voluntarystandaloneorbundled"));
                _voluntaryfixedtermorcontinous.setValue(LvRecRs.GetString("voluntaryfixedtermorcontinous"));
                // Text set here, tag filled later from the same column.
                _standaloncoverfirstinst.setText(LvRecRs.GetString("standaloncoverfirstinst"));
                
                // Loan amount, settlement base and cover override controls get value and tag
                // together from the same column string.
                _loanamountmethod.setValue(LvRecRs.GetString("loanamountmethod"));
                _loanamountmethod.setTag(LvRecRs.GetString("loanamountmethod"));
                _splitsettlementbase.setValue(LvRecRs.GetString("SplitSettlementBase"));
                _splitsettlementbase.setTag(LvRecRs.GetString("SplitSettlementBase"));
                _coveroveridemethod.setValue(LvRecRs.GetString("CoverOverideMethod"));
                _coveroveridemethod.setTag(LvRecRs.GetString("CoverOverideMethod"));
                
                // Text and tag come from the same column for each of the stand-alone cover and
                // cost fields.
                _standaloncoversecondinst.setText(LvRecRs.GetString("standaloncoversecondinst"));
                _standaloncoversecondinst.setTag(LvRecRs.GetString("standaloncoversecondinst"));
                _standaloncostfirstinst.setText(LvRecRs.GetString("standaloncostfirstinst"));
                _standaloncostfirstinst.setTag(LvRecRs.GetString("standaloncostfirstinst"));
                _standaloncostsecondinst.setText(LvRecRs.GetString("standaloncostsecondinst"));
                _standaloncostsecondinst.setTag(LvRecRs.GetString("standaloncostsecondinst"));
                
                // Reviewer, company and cost fields take text and tag from the same column string.
                _reviewernumber.setText(LvRecRs.GetString("ReviewerNumber"));
                _reviewernumber.setTag(LvRecRs.GetString("ReviewerNumber"));
                _revieweremail.setText(LvRecRs.GetString("ReviewerEmail"));
                _revieweremail.setTag(LvRecRs.GetString("ReviewerEmail"));
                
                _cipcno.setText(LvRecRs.GetString("CIPCNo"));
                _cipcno.setTag(LvRecRs.GetString("CIPCNo"));
                _companyname.setText(LvRecRs.GetString("CompanyName"));
                _companyname.setTag(LvRecRs.GetString("CompanyName"));
                _costperinstalmentstandalone.setText(LvRecRs.GetString("costperinstalmentstandalone"));
                _costperinstalmentstandalone.setTag(LvRecRs.GetString("costperinstalmentstandalone"));
                // Deferred tags for the text fields set earlier; they use the raw column value,
                // not the control's current text, so a control that alters its input would differ
                // from its tag.
                _allpsuserinternal.setTag(LvRecRs.GetString("allpsuserinternal"));
                _allpspwdinternal.setTag(LvRecRs.GetString("allpspwdinternal"));
                _allpsmachineinternal.setTag(LvRecRs.GetString("allpsmachineinternal"));
                _splitfixedperm1.setTag(LvRecRs.GetString("SplitFixedPerM1"));
                _splitfixedperm2.setTag(LvRecRs.GetString("SplitFixedPerM2"));
                _splitfixedperm3.setTag(LvRecRs.GetString("SplitFixedPerM3"));
                _splitfixedperm4.setTag(LvRecRs.GetString("SplitFixedPerM4"));
                _splitfixedperm5.setTag(LvRecRs.GetString("SplitFixedPerM5"));
                _splitfixedperm6.setTag(LvRecRs.GetString("SplitFixedPerM6"));
                _splitfixedpermx.setTag(LvRecRs.GetString("SplitFixedPerMX"));
                // Deferred tags for the value controls set earlier, again taken from the raw
                // column string.
                _lmsvatinclexcl.setTag(LvRecRs.GetString("LMSVatInclExcl"));
                _groupclrule.setTag(LvRecRs.GetString("GroupCLRule"));
                _vatoninitiation.setTag(LvRecRs.GetString("VatOnInitiation"));
                _usemidpointforriskduration.setTag(LvRecRs.GetString("UseMidPointForRiskDuration"));
                _useriskdurationforvl.setTag(LvRecRs.GetString("UseRiskDurationforVL"));                                
                _allpsbranch_cdexternal.setTag(LvRecRs.GetString("allpsBranch_cdexternal"));                
                _allpsorg_cdexternal.setTag(LvRecRs.GetString("allpsorg_cdexternal"));                
                _allpsuserexternal.setTag(LvRecRs.GetString("allpsuserexternal"));               
                _allpspwdexternal.setTag(LvRecRs.GetString("allpspwdexternal"));               
                _allpsmachineexternal.setTag(LvRecRs.GetString("allpsmachineexternal")); 
                // Deferred tag for the credit life switch.
                _cansellcreditlife.setTag(LvRecRs.GetString("cansellcreditlife"));
                try{
                    // A column value of exactly "0" shows "Yes" and any other string shows "No",
                    // so "1" gives "No". A null column makes equals throw, and that is caught,
                    // logged and leaves the control unchanged. No tag is set for this control.
                    if(LvRecRs.GetString("groupcredityn").equals("0"))                    
                    _groupcredityn.setValue("Yes");
                    else
                    _groupcredityn.setValue("No");
                   }catch(Exception e){
                    ba.setLastException(e);
                    Common.LogImpl("318940147", BA.ObjectToString(Common.LastException(ba)), 0);
                }
                // Remaining finance tags, completed after the group credit mapping.
                _cansellvoluntarylife.setTag(LvRecRs.GetString("cansellvoluntarylife"));
                _cansellstandalone.setTag(LvRecRs.GetString("cansellstandalone"));
                
                _voluntarystandaloneorbundled.setTag(LvRecRs.GetString("voluntarystandaloneorbundled"));
                _voluntaryfixedtermorcontinous.setTag(LvRecRs.GetString("voluntaryfixedtermorcontinous"));
                // Tag for the first-instalment cover field, matching the text set earlier.
                _standaloncoverfirstinst.setTag(LvRecRs.GetString("standaloncoverfirstinst"));
                
                // Mandate management, tracking and fee settings each take value and tag from the
                // same column string.
                _includemandatemanagement.setValue(LvRecRs.GetString("IncludeMandateManagement"));
                _includemandatemanagement.setTag(LvRecRs.GetString("IncludeMandateManagement"));
                _defaulttrackingdays.setValue(LvRecRs.GetString("DefaultTrackingDays"));
                _defaulttrackingdays.setTag(LvRecRs.GetString("DefaultTrackingDays"));
                _defaultweekendtracking.setValue(LvRecRs.GetString("DefaultWeekendTracking"));
                _defaultweekendtracking.setTag(LvRecRs.GetString("DefaultWeekendTracking"));
                _isinitiationfeeused.setValue(LvRecRs.GetString("IsInitiationFeeUsed"));
                _isinitiationfeeused.setTag(LvRecRs.GetString("IsInitiationFeeUsed"));

                _feeagregationpercent.setValue(LvRecRs.GetString("FeeAgregationPercent"));
                _feeagregationpercent.setTag(LvRecRs.GetString("FeeAgregationPercent"));
                _incomeandexpencerequired.setValue(LvRecRs.GetString("IncomeAndExpenceRequired"));
                _incomeandexpencerequired.setTag(LvRecRs.GetString("IncomeAndExpenceRequired"));
               
                // Mandate counts are text fields here; the stored strings are copied without any
                // numeric check.
                _defaultmandatecount.setText(LvRecRs.GetString("DefaultMandateCount"));
                _defaultmandatecount.setTag(LvRecRs.GetString("DefaultMandateCount"));
                _maxmandatecount.setText(LvRecRs.GetString("MaxMandateCount"));
                _maxmandatecount.setTag(LvRecRs.GetString("MaxMandateCount"));     
                _defaultauthentication.setValue(LvRecRs.GetString("defaultAuthentication"));
                _defaultauthentication.setTag(LvRecRs.GetString("defaultAuthentication"));
                _useavs.setValue(LvRecRs.GetString("useavs"));
                _useavs.setTag(LvRecRs.GetString("useavs"));
               
               //mandate tab
                _mandatestatus.setValue(LvRecRs.GetString("mandatestatus"));
                _mandatestatus.setTag(LvRecRs.GetString("mandatestatus"));               
                _activationmethod.setValue(LvRecRs.GetString("activationmethod"));
                _activationmethod.setTag(LvRecRs.GetString("activationmethod"));
                
                // Selection and reducing/fixed rules follow; the two reducing/fixed controls read
                // their tag back from the control instead of the column.
                _bandselectionrule.setValue(LvRecRs.GetString("BandSelectionRule"));
                _bandselectionrule.setTag(LvRecRs.GetString("BandSelectionRule"));
                _loanfixedorreducing.setValue(LvRecRs.GetString("LoanFixedOrReducing"));
                _loanfixedorreducing.setTag(_loanfixedorreducing.getValue());
                _clreducingorfixed.setValue(LvRecRs.GetString("CLReducingOrFixed"));
                _clreducingorfixed.setTag(_clreducingorfixed.getValue());                
                // Payment, provider and permission switches take value and tag from the same
                // column string.
                _canaddemployers.setValue(LvRecRs.GetString("canaddemployers"));
                _canaddemployers.setTag(LvRecRs.GetString("canaddemployers"));
                _includemandatecreation.setValue(LvRecRs.GetString("IncludeMandateCreation"));
                _includemandatecreation.setTag(LvRecRs.GetString("IncludeMandateCreation"));
                _collectionsprovider.setValue(LvRecRs.GetString("CollectionsProvider"));
                _collectionsprovider.setTag(LvRecRs.GetString("CollectionsProvider"));
                _paycardprovider.setValue(LvRecRs.GetString("PaycardProvider"));
                _paycardprovider.setTag(LvRecRs.GetString("PaycardProvider"));
                _allowtt1.setValue(LvRecRs.GetString("AllowTT1"));
                _allowtt1.setTag(LvRecRs.GetString("AllowTT1"));
                _allowtt1delayed.setValue(LvRecRs.GetString("AllowTT1Delayed"));
                _allowtt1delayed.setTag(LvRecRs.GetString("AllowTT1Delayed"));
                _allowtt3.setValue(LvRecRs.GetString("AllowTT3"));
                _allowtt3.setTag(LvRecRs.GetString("AllowTT3"));
                _allowseft.setValue(LvRecRs.GetString("AllowSEFT"));
                _allowseft.setTag(LvRecRs.GetString("AllowSEFT"));
                _alloweft.setValue(LvRecRs.GetString("AllowEFT"));
                _alloweft.setTag(LvRecRs.GetString("AllowEFT"));
                _usesignaturepad.setValue(LvRecRs.GetString("UseSignaturePad"));
                _usesignaturepad.setTag(LvRecRs.GetString("UseSignaturePad"));
                // The locked variants mirror the defaults above and are loaded the same way.
                _defaulttrackingdayslocked.setValue(LvRecRs.GetString("DefaultTrackingDayslocked"));
                _defaulttrackingdayslocked.setTag(LvRecRs.GetString("DefaultTrackingDayslocked"));
                _defaultweekendtrackinglocked.setValue(LvRecRs.GetString("DefaultWeekendTrackinglocked"));
                _defaultweekendtrackinglocked.setTag(LvRecRs.GetString("DefaultWeekendTrackinglocked"));
                _defaultmandatecountlocked.setValue(LvRecRs.GetString("DefaultMandateCountlocked"));
                _defaultmandatecountlocked.setTag(LvRecRs.GetString("DefaultMandateCountlocked"));
                _defaultauthenticationlocked.setValue(LvRecRs.GetString("defaultAuthenticationlocked"));
                _defaultauthenticationlocked.setTag(LvRecRs.GetString("defaultAuthenticationlocked"));
                _mandatestatuslocked.setValue(LvRecRs.GetString("mandatestatuslocked"));
                _mandatestatuslocked.setTag(LvRecRs.GetString("mandatestatuslocked"));
                // Options, provider and code-creation settings take value and tag from the same
                // column string.
                _mandateoptions.setValue(LvRecRs.GetString("MandateOptions"));
                _mandateoptions.setTag(LvRecRs.GetString("MandateOptions"));
                _lmssystemprovider.setValue(LvRecRs.GetString("LMSSystemProvider"));
                _lmssystemprovider.setTag(LvRecRs.GetString("LMSSystemProvider"));
                _allowclientcodecreation.setValue(LvRecRs.GetString("AllowClientCodeCreation"));
                _allowclientcodecreation.setTag(LvRecRs.GetString("AllowClientCodeCreation"));
                _allowseftwithpresence.setValue(LvRecRs.GetString("AllowsEFTWithPresence"));
                _allowseftwithpresence.setTag(LvRecRs.GetString("AllowsEFTWithPresence"));
                _alloweftwithpresence.setValue(LvRecRs.GetString("AllowEFTWithPresence"));
                _alloweftwithpresence.setTag(LvRecRs.GetString("AllowEFTWithPresence"));
                //assigned client category, shown by its description
                try{
                    // The id is parsed as a double and truncated, then logged. If parsing fails,
                    // this assignment never happens and _assignedclientcategoryid keeps the value
                    // from the previous load.
                    _assignedclientcategoryid = (long)Double.parseDouble(LvRecRs.GetString("assignedclientcategory"));
                    Common.LogImpl("318940238", BA.NumberToString(_assignedclientcategoryid), 0);
                    // An id of 5 shows the description of clcustomercategory row 5. An id of 0 or
                    // below blanks the text instead of querying.
                    if(_assignedclientcategoryid > 0){
                        // The id is concatenated into the SQL text rather than bound; it is always
                        // a whole number at this point because it comes from the parsed long.
                        _assignedclientcategory.setText(_main._sqdb.ExecQuerySingleResult("select description from clcustomercategory where id=" + BA.NumberToString(_assignedclientcategoryid)));
                    } else {
                        _assignedclientcategory.setText("");
                    }
                    // The tag copies the description text shown, not the numeric id.
                    _assignedclientcategory.setTag(_assignedclientcategory.getText());
                }catch(Exception e){
                    // A failure is stored and logged, and the text and tag keep whatever clearing
                    // left.
                    ba.setLastException(e);
                    Common.LogImpl("318940247", BA.ObjectToString(Common.LastException(ba)), 0);
                }
               }         
            // Reached even when no row matched, so the form is marked as not inserting whether or
            // not a record loaded.
            _recinsert = false;
            // All three buttons are enabled only when the load reaches this point without an
            // uncaught exception.
            _btndelete.setEnabled(true);
            _btnadd.setEnabled(true);
            _btnsave.setEnabled(true);
            // Transaction, document and note lists are refreshed after the main fields, using the
            // same selected record.
            _poplinestranses();
            _poplinesdocs();
            _poplinestblnotes();
            //populate child lists
            _poplinesclsalesrepsstructure();
            _poplinesclsalesrepsregisterdcategories();
            _poplinesclsalesrepspolicycategories();
             _poplinesclsalesrepsadminprofile();
              _poplinesclsalesrepspolicyproducts();
            _poplinesclsalesrepspermissions();
            _poplinesclsalesrepscodeprefixes();
            _poplinesclsalesrepsallowedschedules();
             _poplineschecklists();
            // Reset so the audits list that follows is filled with _csauditid at 0 rather than a
            // value from an earlier selection.
            _csauditid = 0;
            _poplinesclsalesrepsaudits();
            // Last child list; it runs only if every earlier list call returned without throwing.
            _poplinesavs();
        }
        catch(Exception e)
        {
              //handle any sql error
                ba.setLastException(e);
                // Records the exception so it can be read back through LastException, but logs
                // only a fixed word, not the exception text.
                Common.LogImpl("318940271", "opps", 0);
        }
        
      // The returned string is empty whether the load succeeded or failed, so callers cannot tell
      // the two apart from the result.
      return "";
    
    }
/*
 * Backs a sales rep maintenance form in a B4J program: it holds the form's input controls and a
 * few ids, wipes the form, records a client table id against a rep, and handles keys on the rep
 * structure table. The handlers work through the shared connection main._sqdb and the window
 * main._mainform. Lookups go through a frmlookup dialog, writes go through dbutils, and every
 * successful write is followed by a _buttonpressauditupdate entry with old and new values. The ids
 * _bankid, _assignedclientcategoryid, _csglid and _csid, and the structure table's selected row
 * and column indexes, are state shared between these methods and the form's other handlers.
 */


/**
 * Form class run by the B4X runtime, which calls its underscore-prefixed subs by name through
 * BA.SubDelegator; each sub returns a String, and the ones shown always return an empty string.
 */
    // Resets every input control of the form and its tag to empty.
    public String _cleardata() throws Exception {
        // Text and tag are cleared as a pair for most fields, though for some the tag is only
        // cleared further down; the final state is the same because every field reaches its clear
        // before the method returns.
        _code.setText("");
        _code.setTag("");
        _description.setText("");
        _description.setTag("");
        _glaccount.setText("");
        _glaccount.setTag("");
        // Cleared together with _glaccount, so the GL text and its id go back to the "nothing
        // chosen" state at the same time.
        _csglid = BA.NumberToString(0);
        // Choice controls are reset through setValue("") rather than by changing their item lists,
        // so their options stay loaded and only the selection is dropped.
        _comoption.setValue("");
        _comoption.setTag("");
        _contactnumber.setText("");
        _appointmentdate.setText("");
        _undersupervision.setValue("");
        _assignedshop.setValue("");
        _idnumber.setText("");
        _employmwntposition.setValue("");
        _bank.setText("");
        _branch.setText("");
        _accountnumber.setText("");
        _accounttype.setValue("");
        _hasre1.setValue("");
        _hasre5.setValue("");
        _address.setText("");
        _lmsbranchcode.setText("");
        _lmsbranchcode.setTag("");
        _qualificationtype.setText("");
        _qualificationtype.setTag("");
        _agentactive.setValue("");
        _agentactive.setTag("");
        _paymentcardrefone.setText("");
        _paymentcardrefone.setTag("");
        _registrationdate.setText("");
        _registrationdate.setTag("");
        _supervisioncompleteddate.setText("");
        _supervisioncompleteddate.setTag("");
        _inactivateddate.setText("");
        _inactivateddate.setTag("");
        _registeredinactivedate.setText("");
        _registeredinactivedate.setTag("");
        _keyindividual.setText("");
        _keyindividual.setTag("");
        _registrationnumber.setText("");
        _registrationnumber.setTag("");
        _tradingname.setText("");
        _tradingname.setTag("");
        _paymentcardreftwo.setText("");
        _paymentcardreftwo.setTag("");
        _typeofrep.setTag("");
        // This is the only control whose items are removed. Its options must be loaded again by
        // other code before the user can pick a commission type, and setValue("") below then runs
        // on an empty list.
        _commissiontype.getItems().Clear();
        _dateofhighestqualificationreached.setText("");
        // The tag copies the text that was just set to "", so it ends up empty like the other
        // tags.
        _dateofhighestqualificationreached.setTag(_dateofhighestqualificationreached.getText());
        _commissiontype.setValue("");
        _commissiontype.setTag("");
        _contactnumber.setTag("");
        _appointmentdate.setTag("");
        _undersupervision.setTag("");
        _assignedshop.setTag("");
        _idnumber.setTag("");
        _employmwntposition.setTag("");
        _bank.setTag("");
        _branch.setTag("");
        _accountnumber.setTag("");
        _accounttype.setTag("");
        _hasre1.setTag("");
        _hasre5.setTag("");
        _address.setTag("");
        // Zeroed together with _bank, _branch and _accountnumber so no bank id stays attached to a
        // blank bank entry.
        _bankid = 0L;
        _groupcredityn.setTag("");
        _groupcredityn.setValue("");
        _userid.setText("");
        _userid.setTag("");
        _userpswd.setText("");
        _userpswd.setTag("");
        _allpsbranch_cdinternal.setText("");
        _allpsbranch_cdinternal.setTag("");
        _allpsuserinternal.setText("");
        _allpspwdinternal.setText("");
        _allpsmachineinternal.setText("");
        _splitfixedperm1.setText("");
        _splitfixedperm2.setText("");
        _splitfixedperm3.setText("");
        _splitfixedperm4.setText("");
        _splitfixedperm5.setText("");
        _splitfixedperm6.setText("");
        _splitfixedpermx.setText("");
        _lmsvatinclexcl.setValue("");
        _vatoninitiation.setValue("");
        _usemidpointforriskduration.setValue("");
        _useriskdurationforvl.setValue("");
        _allpsbranch_cdexternal.setText("");
        _allpsorg_cdexternal.setText("");
        _allpsuserexternal.setText("");
        _allpspwdexternal.setText("");
        _allpsmachineexternal.setText("");
        _cansellcreditlife.setValue("");
        _cansellvoluntarylife.setValue("");
        _cansellstandalone.setValue("");
        _voluntarystandaloneorbundled.setValue("");
        _voluntaryfixedtermorcontinous.setValue("");
        _standaloncoverfirstinst.setText("");
        _loanamountmethod.setValue("");
        _loanamountmethod.setTag("");
        _coveroveridemethod.setValue("");
        _coveroveridemethod.setTag("");
        _standaloncoversecondinst.setText("");
        _standaloncoversecondinst.setTag("");
        _standaloncostfirstinst.setText("");
        _standaloncostfirstinst.setTag("");
        _standaloncostsecondinst.setText("");
        _standaloncostsecondinst.setTag("");
        _revieweremail.setText("");
        _revieweremail.setTag("");
        _cipcno.setText("");
        _cipcno.setTag("");
        _reviewernumber.setText("");
        _reviewernumber.setTag("");
        _costperinstalmentstandalone.setText("");
        _costperinstalmentstandalone.setTag("");
        _companyname.setText("");
        _companyname.setTag("");
        _allpsuserinternal.setTag("");
        _allpspwdinternal.setTag("");
        _allpsmachineinternal.setTag("");
        _splitfixedperm1.setTag("");
        _splitfixedperm2.setTag("");
        _splitfixedperm3.setTag("");
        _splitfixedperm4.setTag("");
        _splitfixedperm5.setTag("");
        _splitfixedperm6.setTag("");
        _splitfixedpermx.setTag("");
        _lmsvatinclexcl.setTag("");
        _vatoninitiation.setTag("");
        _usemidpointforriskduration.setTag("");
        _useriskdurationforvl.setTag("");
        _allpsbranch_cdexternal.setTag("");
        _allpsorg_cdexternal.setTag("");
        _allpsuserexternal.setTag("");
        _allpspwdexternal.setTag("");
        _allpsmachineexternal.setTag("");
        _cansellcreditlife.setTag("");
        _cansellvoluntarylife.setTag("");
        _cansellstandalone.setTag("");
        _voluntarystandaloneorbundled.setTag("");
        _voluntaryfixedtermorcontinous.setTag("");
        _standaloncoverfirstinst.setTag("");
        // Unlike the other choices, this one and _clreducingorfixed default to "Reducing" after a
        // clear instead of being left empty, so a new record starts with that option selected.
        _loanfixedorreducing.setValue("Reducing");
        _loanfixedorreducing.setTag("");
        _canaddemployers.setValue("");
        _canaddemployers.setTag("");
        _clreducingorfixed.setValue("Reducing");
        _clreducingorfixed.setTag("");
        _groupclrule.setValue("");
        _groupclrule.setTag("");
        _assignedclientcategory.setText("");
        // The category id is zeroed between clearing the text and the tag, keeping text, id and
        // tag consistent once the block ends.
        _assignedclientcategoryid = 0L;
        _assignedclientcategory.setTag("");
        _includemandatemanagement.setTag("");
        _includemandatemanagement.setValue("");
        _defaulttrackingdays.setTag("");
        _defaulttrackingdays.setValue("");
        _defaultauthentication.setTag("");
        _defaultauthentication.setValue("");
        _useavs.setTag("");
        _useavs.setValue("");
        _mandatestatus.setTag("");
        _mandatestatus.setValue("");
        _activationmethod.setTag("");
        _activationmethod.setValue("");
        _bandselectionrule.setTag("");
        _bandselectionrule.setValue("");
        _defaultweekendtracking.setTag("");
        _defaultweekendtracking.setValue("");
        _isinitiationfeeused.setTag("");
        _isinitiationfeeused.setValue("");
        _feeagregationpercent.setTag("");
        _feeagregationpercent.setValue("");
        _incomeandexpencerequired.setTag("");
        _incomeandexpencerequired.setValue("");
        _defaultmandatecount.setTag("");
        _defaultmandatecount.setText("");
        _maxmandatecount.setTag("");
        _maxmandatecount.setText("");
        _includemandatecreation.setTag("");
        _includemandatecreation.setValue("");
        _collectionsprovider.setTag("");
        _collectionsprovider.setValue("");
        _paycardprovider.setTag("");
        _paycardprovider.setValue("");
        _lmssystemprovider.setTag("");
        _lmssystemprovider.setValue("");
        _allowtt1.setTag("");
        _allowtt1.setValue("");
        _allowtt1delayed.setTag("");
        _allowtt1delayed.setValue("");
        _allowtt3.setTag("");
        _allowtt3.setValue("");
        _allowseft.setTag("");
        _allowseft.setValue("");
        _alloweft.setTag("");
        _alloweft.setValue("");
        _usesignaturepad.setTag("");
        _usesignaturepad.setValue("");
        _defaulttrackingdayslocked.setTag("");
        _defaulttrackingdayslocked.setValue("");
        _defaultweekendtrackinglocked.setTag("");
        _defaultweekendtrackinglocked.setValue("");
        _defaultmandatecountlocked.setTag("");
        _defaultmandatecountlocked.setValue("");
        _defaultauthenticationlocked.setTag("");
        _defaultauthenticationlocked.setValue("");
        _mandatestatuslocked.setTag("");
        _mandatestatuslocked.setValue("");
        _mandateoptions.setTag("");
        _mandateoptions.setValue("");
        _allowseftwithpresence.setTag("");
        _allowseftwithpresence.setValue("");
        _alloweftwithpresence.setTag("");
        _alloweftwithpresence.setValue("");
        _allowclientcodecreation.setTag("");
        _allowclientcodecreation.setValue("");
        // The manager, supervisor and team-leader fields are the last to be reset; each loses both
        // its text and its tag.
        _salesmanager.setText("");
        _salesmanager.setTag("");
        _regionalmanager.setText("");
        _regionalmanager.setTag("");
        _supervisor1.setText("");
        _supervisor1.setTag("");
        _supervisor2.setText("");
        _supervisor2.setTag("");
        _executiveteamleader.setText("");
        _executiveteamleader.setTag("");
        _seniorteamleader.setText("");
        _seniorteamleader.setTag("");
        return "";
    }

    // Links a client table id to the sales rep with the given ID number and audits the change.
    public String _clientidadded(String id, String idNumber) throws Exception {
        // Column-to-value map for dbutils._updaterecord2: only clienttableid is written.
        Map updateMap = new Map();
        updateMap.Initialize();
        updateMap.Put("clienttableid", id);
        // The WHERE map matches on IDNumber, so every clsalesreps row sharing that ID number gets
        // the new client table id.
        Map whereFields = new Map();
        whereFields.Initialize();
        whereFields.Put("IDNumber", idNumber);
        // The current value is read before the update runs so the audit entry can record the old
        // and new ids; reading afterwards would log the new value twice. For example, if the
        // stored id is 7 and id is 12, the audit gets old 7 and new 12.
        String oldId = main._sqdb.ExecQuerySingleResult2("SELECT clienttableid FROM clsalesreps WHERE IDNumber = ?",
                Common.ArrayToList(new Object[] { idNumber }));
        // The audit line is written only when the update reports success, so a failed write leaves
        // no trace in the audit trail.
        if (dbutils._updaterecord2("clsalesreps", updateMap, whereFields)) {
            _buttonpressauditupdate("client id added to " + idNumber, oldId, id);
        }
        return "";
    }

    // Key handler of the sales rep structure table: INSERT/ADD adds a rep, BACK_QUOTE replaces the selected one.
    public String _clsalerepaudititems_event(NodeWrapper.ConcreteEventWrapper eventData) throws Exception {
        // The whole handler sits in one try block: any failure, including a non-numeric id
        // returned from a lookup, is logged, and the method still returns normally.
        try {
            // Reflection reads getCode and getEventType from the underlying JavaFX key event,
            // giving the key name, such as INSERT, and the event type as strings.
            Reflection reflection = new Reflection();
            reflection.Target = eventData.getObject();
            String keyCode = BA.ObjectToString(reflection.RunMethod("getCode"));
            // BA.switchObjectToInt returns the position of the matching string, or -1 when nothing
            // matches. Only KEY_RELEASED maps to case 0, so the pressed and typed events of the
            // same key stroke are ignored and each action runs once.
            switch (BA.switchObjectToInt(BA.ObjectToString(reflection.RunMethod("getEventType")), "KEY_RELEASED")) {
                case 0:
                    // INSERT (0) and the numeric keypad's ADD (1) share the add path; BACK_QUOTE
                    // (2) replaces the rep in the selected row.
                    switch (BA.switchObjectToInt(keyCode, "INSERT", "ADD", "BACK_QUOTE")) {
                        case 0:
                        case 1:
                            {
                                // The new structure row names the rep on this form as parent, by
                                // _csid and by the current description text.
                                Map dataMap = new Map();
                                dataMap.Initialize();
                                dataMap.Put("ParentID", _csid);
                                dataMap.Put("ParentName", _description.getText());
                                // The lookup shows clsalesreps with the id column at width 0 and
                                // Description at width 250, so the user picks by name while the id
                                // comes back as the result.
                                frmlookup lookup = new frmlookup();
                                List fields = new List();
                                fields.Initialize();
                                fields.Add("id");
                                fields.Add("Description");
                                List colWidth = new List();
                                colWidth.Initialize();
                                colWidth.Add(0);
                                colWidth.Add(250);
                                lookup._initialize(this.ba, main._mainform, "Sales People",
                                        "select id,Description from clsalesreps ", fields, "Description", 1L, 0L, "",
                                        false, colWidth, "non", false);
                                // _show returns the chosen id as a string. Only a value that
                                // parses above 0 continues; a non-numeric string throws here and
                                // is caught by the outer handler.
                                String childId = lookup._show();
                                if (Double.parseDouble(childId) > 0.0) {
                                    dataMap.Put("ChildID", childId);
                                    // The child's name is read again from clsalesreps by id, so
                                    // the stored ChildName matches the database rather than
                                    // anything shown in the dialog.
                                    String childName = main._sqdb.ExecQuerySingleResult2(
                                            "select Description from clsalesreps where id = ?",
                                            Common.ArrayToList(new Object[] { childId }));
                                    dataMap.Put("ChildName", childName);
                                    // A rep may only sit once in the structure.
                                    main._sqdb.ExecNonQuery2("delete from clsalesrepsstructure where ChildID = ?",
                                            Common.ArrayToList(new Object[] { childId }));
                                    // This audit entry is written whether or not the delete
                                    // removed any row.
                                    _buttonpressauditupdate("Child removed from existing structure", childName, "");
                                    // The insert's result is kept so the table can be refreshed
                                    // first and the audit written afterwards only on success.
                                    boolean inserted = dbutils._insertsingle("clsalesrepsstructure", dataMap, true);
                                    // The structure lines are reloaded even when the insert fails,
                                    // so the table always shows what the database holds after the
                                    // delete.
                                    _poplinesclsalesrepsstructure();
                                    if (inserted) {
                                        _buttonpressauditupdate("Sales rep added to structure for "
                                                + _description.getText(), "", childName);
                                    }
                                }
                                break;
                            }
                        case 2:
                            // Replacement only works when the selected cell is in column 0;
                            // BACK_QUOTE on any other column does nothing.
                            if (_gclsalesrepsstructurecolindex == 0) {
                                // The selected row is an Object array from the table's items, with
                                // the name label in position 0 and the structure record id in
                                // position 5. Both are used below, so that layout must be kept by
                                // whatever fills the table.
                                Object[] row = (Object[]) _clsalerepaudititems.getItems()
                                        .Get(_gclsalesrepsstructurerowindex);
                                LabelWrapper nameLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) row[0]);
                                // The label's current text is kept as the old value for the audit
                                // entry before the label is overwritten.
                                String oldStructure = nameLabel.getText();
                                frmlookup lookup = new frmlookup();
                                List fields = new List();
                                fields.Initialize();
                                fields.Add("id");
                                fields.Add("Description");
                                List colWidth = new List();
                                colWidth.Initialize();
                                colWidth.Add(0);
                                colWidth.Add(250);
                                lookup._initialize(this.ba, main._mainform, "Sales People",
                                        "select id,Description from clsalesreps ", fields, "Description", 1L, 0L, "",
                                        false, colWidth, "non", false);
                                String childId = lookup._show();
                                if (Double.parseDouble(childId) > 0.0) {
                                    Map whereMap = new Map();
                                    whereMap.Initialize();
                                    // The update targets the single structure record by its id
                                    // from row[5], not by ChildID, so only the selected row
                                    // changes.
                                    whereMap.Put("id", row[5]);
                                    Map dbMap = new Map();
                                    dbMap.Initialize();
                                    dbMap.Put("ChildID", childId);
                                    // The new child's name is read from the database and put into
                                    // the update map; the same value is then read back from the
                                    // map for the label and the audit.
                                    dbMap.Put("ChildName",
                                            main._sqdb.ExecQuerySingleResult2("select Description from clsalesreps where id = ?",
                                                    Common.ArrayToList(new Object[] { childId })));
                                    String selectedStructure = BA.ObjectToString(dbMap.Get("ChildName"));
                                    // The visible label is changed first; only the audit entry
                                    // depends on the result of the update.
                                    nameLabel.setText(selectedStructure);
                                    if (dbutils._updaterecord2("clsalesrepsstructure", dbMap, whereMap)) {
                                        _buttonpressauditupdate("Sales rep altered for structure of "
                                                + _description.getText(), oldStructure, selectedStructure);
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // The exception is stored as the B4X last exception and its text is logged, which is
            // how errors from this handler become visible; the caller never sees them.
            this.ba.setLastException(e);
            Common.LogImpl("319791953", BA.ObjectToString(Common.LastException(this.ba)), 0);
        }
        return "";
    }
/*
 * Handles the key and mouse events of a sales rep form's four tables: admin profiles, allowed
 * schedules, audits and audit documents. Each table's selectedcellchanged handler stores the
 * clicked row and column in fields, and the matching key handler later uses them to pick the row
 * to delete, change or fill in. The key handlers open a frmlookup dialog to choose a value and
 * write the change through dbutils, keyed by the row id held in the table. They then refresh or
 * patch the table and, on success, log the old and new values with _buttonpressauditupdate. _csid
 * scopes inserts and lookups to the current sales rep.
 */
/**
 * Runs only for a released BACK_QUOTE key; the key code and event type are read from the
 * underlying event by reflection and compared as strings.
 */
public String  _clsalesrepauditsdocs_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
try {
Reflection _reflprop = new Reflection();
_reflprop.Target = _event.getObject();
String _key = BA.ObjectToString(_reflprop.RunMethod("getCode"));
String _value1 = BA.ObjectToString(_reflprop.RunMethod("getEventType"));
// switchObjectToInt gives the position of the matching string, or -1 for no match, which falls to
// default.
switch (BA.switchObjectToInt(_value1,"KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_key,"BACK_QUOTE")) {
case 0:
// Only the description column can be edited
if (_gclsalesrepauditsdocscolindex==2) {
// Row layout used here: column 0 is the document type, 2 the description and 6 the record id.
Object[] _ldata = (Object[]) _clsalesrepauditsdocs.getItems().Get(_gclsalesrepauditsdocsrowindex);
String _docdeve = BA.ObjectToString(_ldata[2]);
String _id = BA.ObjectToString(_ldata[6]);
if (BA.ObjectToString(_ldata[0]).equals("Contract review Document")) {
frmlookup _flkp = new frmlookup();
List _fields_to_show = new List();
_fields_to_show.Initialize();
_fields_to_show.Add("ExternalRef");
List _labels_titles = new List();
_labels_titles.Initialize();
_labels_titles.Add(250);
// The lookup lists ExternalRef values from this rep's active policies; an empty result is treated
// as no choice.
_flkp._initialize(ba,main._mainform,"External References","select ExternalRef from clcustomerpolicies Where SalesRep = "+BA.NumberToString(_csid)+" And PolicyActive = 'Yes' ",_fields_to_show,"ExternalRef",0L,0L,"",__c.False,_labels_titles,"non",__c.True);
String _sqlobject_string = _flkp._show();
if (!_sqlobject_string.equals("")) {
jstringfunctions _jsf = new jstringfunctions();
_jsf._initialize(ba);
// Replace the "?" placeholder, or else the last 7 characters, with the chosen reference
String _newdescription;
if (_jsf._right(_docdeve,1L).equals("?")) {
_newdescription = _docdeve.replace("?"," "+_sqlobject_string);
} else {
// Example: "Review ABC1234" has no trailing "?", so its last 7 characters "ABC1234" become " R9",
// giving "Review  R9"; String.replace swaps every occurrence, so a match earlier in the text
// changes too.
_newdescription = _docdeve.replace(_jsf._right(_docdeve,7L)," "+_sqlobject_string);
}
Map _keyvalues = new Map();
_keyvalues.Initialize();
_keyvalues.Put("id",_id);
Map _dbvalues = new Map();
_dbvalues.Initialize();
_dbvalues.Put("DocumentDescription",_newdescription);
boolean _updated = dbutils._updaterecord2("clsalesrepauditsdocs",_dbvalues,_keyvalues);
// The table is reloaded whether or not the update succeeded.
_poplinesclsalesrepauditsdocs();
if (_updated) {
List _queryargs = new List();
_queryargs.Initialize();
_queryargs.Add(_id);
// The value passed as the old description is read back from the database by id after the update
// has run.
_buttonpressauditupdate("Contract review Document",main._sqdb.ExecQuerySingleResult2("SELECT DocumentDescription FROM clsalesrepauditsdocs WHERE id = ?",_queryargs),_newdescription);
}
}
}
}
break;
default:
break;
}
break;
default:
break;
}
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("319595362",BA.ObjectToString(Common.LastException(ba)),0);
}
return "";
}
/**
 * Only records the position; the key handlers read it later.
 */
public String  _clsalesrepauditsdocs_selectedcellchanged(int _row,int _col,Object _barline) throws Exception{
_gclsalesrepauditsdocsrowindex = _row;
_gclsalesrepauditsdocscolindex = _col;
return "";
}
/**
 * DELETE or SUBTRACT removes the selected row, INSERT or ADD inserts one, and BACK_QUOTE changes
 * the profile when column 0 is selected.
 */
public String  _clsalesrepsadminprofile_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
try {
Reflection _reflprop = new Reflection();
_reflprop.Target = _event.getObject();
String _key = BA.ObjectToString(_reflprop.RunMethod("getCode"));
String _value1 = BA.ObjectToString(_reflprop.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_value1,"KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_key,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0:
case 1:
// Remove the selected admin profile
try {
// Column 5 of a row holds the clsalesrepsadminprofile record id.
long _line1 = BA.ObjectToLongNumber(((Object[]) _clsalesrepsadminprofile.getItems().Get(_gclsalesrepsadminprofilerowindex))[5]);
// The profile code is fetched before the delete because the subquery needs the link row to still
// exist.
String _idcode = main._sqdb.ExecQuerySingleResult("SELECT Code FROM clfuneralpolicyadminprofiles WHERE id IN (SELECT adminprofileid FROM clsalesrepsadminprofile WHERE id = "+BA.NumberToString(_line1)+")");
Map _keyvalues = new Map();
_keyvalues.Initialize();
_keyvalues.Put("id",_line1);
boolean _deletedownloaded_row = dbutils._deleterecord("clsalesrepsadminprofile",_keyvalues,"Base");
// The row is removed from the table even when the database delete reports false.
_clsalesrepsadminprofile.getItems().RemoveAt(_gclsalesrepsadminprofilerowindex);
if (_deletedownloaded_row) {
_buttonpressauditupdate("Deleting sales rep admin profile for "+_description.getText(),_idcode,"");
}
// This break, and the one in the catch, keep control from falling through into the insert case.
break;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("321889051",BA.ObjectToString(Common.LastException(ba)),0);
break;
}
case 2:
case 3:
// Add an admin profile chosen from the lookup
{
long _line = 0L;
Map _keyvalues = new Map();
_keyvalues.Initialize();
_keyvalues.Put("salesrepid",_csid);
frmlookup _flkp = new frmlookup();
List _fields_to_show = new List();
_fields_to_show.Initialize();
_fields_to_show.Add("id");
_fields_to_show.Add("Description");
List _labels_titles = new List();
_labels_titles.Initialize();
_labels_titles.Add(0);
_labels_titles.Add(250);
// The lookup is expected to return a numeric profile id; a value above 0 counts as a choice, and a
// non-numeric result throws into the outer catch and is logged.
_flkp._initialize(ba,main._mainform,"Profile Types","select id,Code from clfuneralpolicyadminprofiles ",_fields_to_show,"Code",1L,0L,"",__c.False,_labels_titles,"non",__c.False);
String _sqlobject_string = _flkp._show();
if (Double.parseDouble(_sqlobject_string)>0.0) {
_keyvalues.Put("adminprofileid",_sqlobject_string);
// Despite its name, the flag holds the insert result.
boolean _deletedownloaded_row = dbutils._insertsingle("clsalesrepsadminprofile",_keyvalues,__c.True);
long _newrcrdid = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) as thii from clsalesrepsadminprofile where salesrepid="+BA.NumberToString(_csid)));
_poplinesclsalesrepsadminprofile();
if (_deletedownloaded_row) {
String _idcode = main._sqdb.ExecQuerySingleResult("SELECT Code FROM clfuneralpolicyadminprofiles WHERE id = "+_sqlobject_string);
_buttonpressauditupdate("Adding sales rep admin profile for "+_description.getText(),"",_idcode);
}
}
break;
}
case 4:
// Change the admin profile of the selected row
if (_gclsalesrepsadminprofilecolindex==0) {
Object[] _ldata = (Object[]) _clsalesrepsadminprofile.getItems().Get(_gclsalesrepsadminprofilerowindex);
// Column 0 holds the Label node whose text is the profile code, so editing it updates the table in
// place.
LabelWrapper _lbltxt = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _ldata[0]);
String _oldvalue = _lbltxt.getText();
frmlookup _flkp = new frmlookup();
List _fields_to_show = new List();
_fields_to_show.Initialize();
_fields_to_show.Add("id");
_fields_to_show.Add("Description");
List _labels_titles = new List();
_labels_titles.Initialize();
_labels_titles.Add(0);
_labels_titles.Add(250);
_flkp._initialize(ba,main._mainform,"Policy Types","select id,Code from clfuneralpolicyadminprofiles ",_fields_to_show,"Code",1L,0L,"",__c.False,_labels_titles,"non",__c.False);
String _sqlobject_string = _flkp._show();
if (Double.parseDouble(_sqlobject_string)>0.0) {
Map _valuekeys = new Map();
_valuekeys.Initialize();
_valuekeys.Put("id",_ldata[5]);
Map _dbkeys = new Map();
_dbkeys.Initialize();
_dbkeys.Put("adminprofileid",_sqlobject_string);
// The label shows the new code before the database update is attempted.
_lbltxt.setText(main._sqdb.ExecQuerySingleResult("select Code from clfuneralpolicyadminprofiles where id="+_sqlobject_string));
if (dbutils._updaterecord2("clsalesrepsadminprofile",_dbkeys,_valuekeys)) {
_buttonpressauditupdate("Changing sales rep admin profile for "+_description.getText(),_oldvalue,_lbltxt.getText());
}
}
}
break;
default:
break;
}
break;
default:
break;
}
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("321889118",BA.ObjectToString(Common.LastException(ba)),0);
}
return "";
}
public String  _clsalesrepsadminprofile_selectedcellchanged(int _row,int _col,Object _barline) throws Exception{
_gclsalesrepsadminprofilerowindex = _row;
_gclsalesrepsadminprofilecolindex = _col;
return "";
}
/**
 * Uses the same key mapping as the admin profile table: delete, insert, or change on column 0.
 */
public String  _clsalesrepsallowedschedules_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
try {
Reflection _reflprop = new Reflection();
_reflprop.Target = _event.getObject();
String _key = BA.ObjectToString(_reflprop.RunMethod("getCode"));
String _value1 = BA.ObjectToString(_reflprop.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_value1,"KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_key,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0:
case 1:
// Remove the selected allowed schedule
try {
// Column 5 holds the clsalesrepsallowedschedules record id.
long _line1 = BA.ObjectToLongNumber(((Object[]) _clsalesrepsallowedschedules.getItems().Get(_gclsalesrepsallowedschedulesrowindex))[5]);
Map _keyvalues = new Map();
_keyvalues.Initialize();
_keyvalues.Put("id",_line1);
boolean _deletedownloaded_row = dbutils._deleterecord("clsalesrepsallowedschedules",_keyvalues,"Base");
_clsalesrepsallowedschedules.getItems().RemoveAt(_gclsalesrepsallowedschedulesrowindex);
if (_deletedownloaded_row) {
// The removed record's id, not its description, is logged as the old value.
_buttonpressauditupdate("Sales Agent allowed schedules removed",BA.NumberToString(_line1),"");
}
break;
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("325100314",BA.ObjectToString(Common.LastException(ba)),0);
break;
}
case 2:
case 3:
// Add a schedule chosen from the lookup
{
long _line = 0L;
Map _keyvalues = new Map();
_keyvalues.Initialize();
_keyvalues.Put("SalesRepId",_csid);
frmlookup _flkp = new frmlookup();
List _fields_to_show = new List();
_fields_to_show.Initialize();
_fields_to_show.Add("id");
_fields_to_show.Add("Code");
List _labels_titles = new List();
_labels_titles.Initialize();
_labels_titles.Add(0);
_labels_titles.Add(250);
_flkp._initialize(ba,main._mainform,"Categories","select id,Description from clpaymentschedules ",_fields_to_show,"Description",1L,0L,"",__c.False,_labels_titles,"non",__c.False);
String _sqlobject_string = _flkp._show();
// A value above 0 is taken as a chosen schedule id; a non-numeric result throws and is logged by
// the outer catch.
if (Double.parseDouble(_sqlobject_string)>0.0) {
List _bsschedules = new List();
_bsschedules.Initialize();
_bsschedules.Add(_sqlobject_string);
_keyvalues.Put("scheduleid",_sqlobject_string);
boolean _deletedownloaded_row = dbutils._insertsingle("clsalesrepsallowedschedules",_keyvalues,__c.True);
// The new record id is taken as the highest id for this rep, so it assumes the insert just made is
// the newest.
long _newrcrdid = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) as thii from clsalesrepsallowedschedules where SalesRepId="+BA.NumberToString(_csid)));
// Appends a single row with the schedule description and new id instead of reloading the table.
_addrowclsalesrepsallowedschedules(main._sqdb.ExecQuerySingleResult("select Description from clpaymentschedules where id="+_sqlobject_string),BA.NumberToString(_newrcrdid));
if (_deletedownloaded_row) {
_buttonpressauditupdate("Sales Agent allowed schedules added","",_sqlobject_string);
}
}
break;
}
case 4:
// Change the schedule of the selected row
if (_gclsalesrepsallowedschedulescolindex==0) {
long _line = 0L;
Map _keyvalues = new Map();
_keyvalues.Initialize();
_keyvalues.Put("SalesRepId",_csid);
frmlookup _flkp = new frmlookup();
List _fields_to_show = new List();
_fields_to_show.Initialize();
_fields_to_show.Add("id");
_fields_to_show.Add("Code");
List _labels_titles = new List();
_labels_titles.Initialize();
_labels_titles.Add(0);
_labels_titles.Add(250);
_flkp._initialize(ba,main._mainform,"Categories","select id,Description from clpaymentschedules ",_fields_to_show,"Description",1L,0L,"",__c.False,_labels_titles,"non",__c.False);
String _sqlobject_string = _flkp._show();
// Unlike the insert path, any non-empty lookup result is accepted here.
if (!_sqlobject_string.equals("")) {
Object[] _ldata = (Object[]) _clsalesrepsallowedschedules.getItems().Get(_gclsalesrepsallowedschedulesrowindex);
// The column index is always 0 at this point, so this is the schedule label.
LabelWrapper _lbltxt = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _ldata[_gclsalesrepsallowedschedulescolindex]);
String _oldvalue = _lbltxt.getText();
_lbltxt.setText(main._sqdb.ExecQuerySingleResult("select Description from clpaymentschedules where id="+_sqlobject_string));
Map _dbkeys = new Map();
_dbkeys.Initialize();
// The row's record id from column 5 is the update key.
_dbkeys.Put("id",_ldata[5]);
Map _dbvalues = new Map();
_dbvalues.Initialize();
List _bsschedules = new List();
_bsschedules.Initialize();
_bsschedules.Add(_sqlobject_string);
_dbvalues.Put("scheduleid",_sqlobject_string);
if (dbutils._updaterecord2("clsalesrepsallowedschedules",_dbvalues,_dbkeys)) {
_buttonpressauditupdate("Sales Agent allowed schedules changed",_oldvalue,_lbltxt.getText());
}
}
}
break;
default:
break;
}
break;
default:
break;
}
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("325100389",BA.ObjectToString(Common.LastException(ba)),0);
}
return "";
}
public String  _clsalesrepsallowedschedules_selectedcellchanged(int _row,int _col,Object _barline) throws Exception{
_gclsalesrepsallowedschedulesrowindex = _row;
_gclsalesrepsallowedschedulescolindex = _col;
return "";
}
/**
 * Loads the clicked audit into the edit fields: column 6 is the audit id, 5 the creation date, 1
 * the completion date, 3 the result and 2 the status.
 */
public String  _clsalesrepsaudits_mouseclicked(NodeWrapper.MouseEventWrapper _event) throws Exception{
try {
Object[] _ldata = _clsalesrepsaudits.getSelectedRowValues();
String _mycoldata3 = BA.ObjectToString(_ldata[6]);
String _mycoldata4 = BA.ObjectToString(_ldata[5]);
String _mycoldata5 = BA.ObjectToString(_ldata[1]);
String _header = BA.ObjectToString(_ldata[2]);
String _rslt = BA.ObjectToString(_ldata[3]);
// Both ids come from column 6, overwriting the row index stored by selectedrowchanged.
_csindexaudit = (long) Double.parseDouble(_mycoldata3);
_csauditid = (long) Double.parseDouble(_mycoldata3);
_datecreated.setText(_mycoldata4);
// Each control's tag receives a copy of the loaded value, so the shown text and the value as
// loaded sit side by side.
_datecreated.setTag(_datecreated.getText());
_datecompleted.setText(_mycoldata5);
_datecompleted.setTag(_datecompleted.getText());
_assesmentresult.setText(_rslt);
_assesmentresult.setTag(_assesmentresult.getText());
_currentstatus.setValue(_header);
_currentstatus.setTag(_currentstatus.getValue());
// The dependent tables are reloaded only after the audit id and fields have been set for the new
// row.
_poplinesclsalesrepauditsdocs();
_poplinesclsalerepaudititems();
} catch (Exception e) {
ba.setLastException(e);
Common.LogImpl("319267617",BA.ObjectToString(Common.LastException(ba)),0);
}
return "";
}
/**
 * getSelectedRow returns -1 when nothing is selected, and in that case the stored index is kept.
 */
public String  _clsalesrepsaudits_selectedrowchanged(long _index,Object[] _item) throws Exception{
if (_clsalesrepsaudits.getSelectedRow()!=-1) {
_csindexaudit = _index;
}
return "";
}
/*
 * Handles keyboard editing of three tables on a sales agent's form: code prefixes, permissions and
 * permitted policy types. Each table has a selected-cell handler that stores the current row and
 * column in fields, and a key handler that acts on that stored cell when a key is released.
 * Changes are written through dbutils or queries on _main._sqdb, keyed by the record id held in
 * element 5 of each row's Object array. After a successful write, _buttonpressauditupdate is
 * called with a description, the old value and the new value.
 */
// Key handling for the code prefixes table: DELETE/SUBTRACT removes, INSERT/ADD adds, BACK_QUOTE edits
public String  _clsalesrepscodeprefixes_event(NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
Reflection _r = null;
String _txt = "";
String _col = "";
long _did = 0L;
Map _m = null;
Map _m1 = null;
String _prefix = "";
Object _data = null;
boolean _result = false;
String _code = "";
LabelWrapper _wrap = null;
String _originaltxt = "";
mdinputbox _np = null;
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
// Reflection targets the underlying JavaFX key event so its key code and event type can be read as
// strings.
_r.Target = _ev.getObject();
_txt = "";
_col = "";
_code = BA.ObjectToString(_r.RunMethod("getCode"));
// switchObjectToInt returns 0 only for "KEY_RELEASED"; key pressed and typed events match no case,
// so one keystroke acts once.
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
// DELETE and SUBTRACT map to 0 and 1, INSERT and ADD to 2 and 3, BACK_QUOTE to 4; any other key
// matches no case.
switch (BA.switchObjectToInt(_code,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
try {
// Element 5 of the selected row's Object array holds the database id of the prefix record.
_did = BA.ObjectToLongNumber(((Object[])_clsalesrepscodeprefixes.getItems().Get(_gclsalesrepscodeprefixesrowindex))[(int) (5)]);
_m = new Map();
_m.Initialize();
_m.Put((Object)("id"),(Object)(_did));
// The prefix is read before deletion so the audit entry can record the removed value.
_prefix = _main._sqdb.ExecQuerySingleResult("SELECT CodePrefix FROM clsalesrepscodeprefixes WHERE id = "+BA.NumberToString(_did));
_result = _dbutils._deleterecord("clsalesrepscodeprefixes",_m,"Base");
// The row leaves the table whatever _result is; only the audit entry depends on the delete
// succeeding.
_clsalesrepscodeprefixes.getItems().RemoveAt(_gclsalesrepscodeprefixesrowindex);
if (_result) { 
_buttonpressauditupdate("Sales Agent codes prefixes removed",_prefix,"");
 };
 } 
       catch (Exception e20) {
			// This inner catch logs a failed delete and lets the handler still return "" without
			// reaching the outer catch.
			ba.setLastException(e20);
Common.LogImpl("324838171",BA.ObjectToString(Common.LastException(ba)),0);
 };
 break; }
case 2: 
case 3: {
_did = (long) (0);
_m = new Map();
_m.Initialize();
_m.Put((Object)("SalesRepId"),(Object)(_csid));
_prefix = "";
_np = new mdinputbox();
_np._initialize(ba);
// An empty string from the input box skips the insert, so nothing is written or added to the
// table.
_prefix = _np._show("Prefix","Please Enter a New Prefix","");
if ((_prefix).equals("") == false) { 
_m.Put((Object)("CodePrefix"),(Object)(_prefix));
// The new record holds only SalesRepId and CodePrefix; the database assigns its id.
_result = _dbutils._insertsingle("clsalesrepscodeprefixes",_m,__c.True);
// add the new row to the table with the id just inserted
_addrowclsalesrepscodeprefixes(_prefix,BA.NumberToString((long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clsalesrepscodeprefixes where SalesRepId="+BA.NumberToString(_csid))))));
if (_result) { 
_buttonpressauditupdate("Sales Agent codes prefixes added","",_prefix);
 };
 };
 break; }
case 4: {
// BACK_QUOTE edits only column 0, the prefix; _changetablecell changes the cell first, and the
// text is then read from the same Label.
if (_gclsalesrepscodeprefixescolindex==0) { 
_functions._changetablecell(_clsalesrepscodeprefixes,_gclsalesrepscodeprefixesrowindex,_gclsalesrepscodeprefixescolindex,"Prefix");
_data = _clsalesrepscodeprefixes.getItems().Get(_gclsalesrepscodeprefixesrowindex);
_wrap = new LabelWrapper();
// Each cell in the row array is a JavaFX Label, wrapped so its text can be read.
_wrap = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (javafx.scene.control.Label)(((Object[])_data)[_gclsalesrepscodeprefixescolindex]));
_originaltxt = _wrap.getText();
_m = new Map();
_m.Initialize();
// m is the where clause, matching on the row's id; m1 holds the column to set.
_m.Put((Object)("id"),((Object[])_data)[(int) (5)]);
_m1 = new Map();
_m1.Initialize();
_m1.Put((Object)("CodePrefix"),(Object)(_wrap.getText()));
// The audit entry is written only when updaterecord2 returns true.
if (_dbutils._updaterecord2("clsalesrepscodeprefixes",_m1,_m)) { 
_buttonpressauditupdate("Sales Agent codes prefixes changed",_originaltxt,_wrap.getText());
 };
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e60) {
			ba.setLastException(e60);
// Any exception elsewhere in the handler ends here and is only logged; the method always returns
// "".
Common.LogImpl("324838215",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public String  _clsalesrepscodeprefixes_selectedcellchanged(int _rowindex,int _colindex,Object _ref) throws Exception{
// Records the selected cell for _clsalesrepscodeprefixes_event.
_gclsalesrepscodeprefixesrowindex = _rowindex;
_gclsalesrepscodeprefixescolindex = _colindex;
return "";
}
// Key handling for the permissions table: BACK_QUOTE on the answer column picks Yes/No
public String  _clsalesrepspermissions_event(NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
Reflection _r = null;
String _txt = "";
String _col = "";
List _list = null;
frmquicklookup _frm = null;
String _code = "";
String _answer = "";
Object _data = null;
LabelWrapper _wrap = null;
String _originaltxt = "";
Map _m = null;
Map _m1 = null;
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = _ev.getObject();
_txt = "";
_col = "";
_code = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
// Only column 1, the answer, is editable; the lookup is titled with the text in column 0 of the
// same row.
if (_gclsalesrepspermissionscolindex==1) { 
_list = new List();
_list.Initialize();
_list.Add((Object)("Yes"));
_list.Add((Object)("No"));
_frm = new frmquicklookup();
_frm._initialize(ba,_main._mainform,BA.ObjectToString(((Object[])_clsalesrepspermissions.getItems().Get(_gclsalesrepspermissionsrowindex))[(int) (0)]),_list);
_answer = _frm._show();
// An empty answer means nothing was chosen, and both the label and the database are left
// unchanged.
if ((_answer).equals("") == false) { 
_data = _clsalesrepspermissions.getItems().Get(_gclsalesrepspermissionsrowindex);
_wrap = new LabelWrapper();
_wrap = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (javafx.scene.control.Label)(((Object[])_data)[_gclsalesrepspermissionscolindex]));
_originaltxt = _wrap.getText();
// The label shows the new answer before the database update.
_wrap.setText(_answer);
_m = new Map();
_m.Initialize();
_m.Put((Object)("id"),((Object[])_data)[(int) (5)]);
_m1 = new Map();
_m1.Initialize();
_m1.Put((Object)("SecurityAnswer"),(Object)(_answer));
if (_dbutils._updaterecord2("clsalesrepspermissions",_m1,_m)) { 
// The audit records the label text before the change and the chosen Yes or No.
_buttonpressauditupdate("Sales Agent permissions changed",_originaltxt,_answer);
 };
 };
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e40) {
			ba.setLastException(e40);
Common.LogImpl("324576045",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public String  _clsalesrepspermissions_selectedcellchanged(int _rowindex,int _colindex,Object _ref) throws Exception{
// Records the selected cell for _clsalesrepspermissions_event.
_gclsalesrepspermissionsrowindex = _rowindex;
_gclsalesrepspermissionscolindex = _colindex;
return "";
}
// Key handling for the permitted policy types table: DELETE/SUBTRACT removes, INSERT/ADD adds, BACK_QUOTE changes the type
public String  _clsalesrepspolicycategories_event(NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
Reflection _r = null;
String _txt = "";
String _col = "";
long _did = 0L;
long _policytypeid = 0L;
Map _m = null;
Map _m1 = null;
String _pol = "";
Object _data = null;
List _list = null;
List _list1 = null;
frmlookup _frm = null;
boolean _result = false;
String _code = "";
LabelWrapper _wrap = null;
String _originaltxt = "";
String _answer = "";
try {
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = _ev.getObject();
_txt = "";
_col = "";
_code = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
try {
_did = BA.ObjectToLongNumber(((Object[])_clsalesrepspolicycategories.getItems().Get(_gclsalesrepspolicycategoriesrowindex))[(int) (5)]);
// The deleted record stores only the policy type id, so its Code is fetched from cltypesofpolicies
// for the audit text.
_policytypeid = (long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult("SELECT policycategoryid FROM clsalesrepspolicycategories WHERE id = "+BA.NumberToString(_did))));
_pol = _main._sqdb.ExecQuerySingleResult("SELECT Code FROM cltypesofpolicies WHERE id = "+BA.NumberToString(_policytypeid));
_m = new Map();
_m.Initialize();
_m.Put((Object)("id"),(Object)(_did));
_result = _dbutils._deleterecord("clsalesrepspolicycategories",_m,"Base");
// As with prefixes, the row is removed from the table even when the delete reports failure.
_clsalesrepspolicycategories.getItems().RemoveAt(_gclsalesrepspolicycategoriesrowindex);
if (_result) { 
_buttonpressauditupdate("Permitted Policy removed for "+_description.getText(),_pol,"");
 };
 } 
       catch (Exception e29) {
			ba.setLastException(e29);
Common.LogImpl("321823516",BA.ObjectToString(Common.LastException(ba)),0);
 };
 break; }
case 2: 
case 3: {
_did = (long) (0);
_m = new Map();
_m.Initialize();
_m.Put((Object)("salesrepid"),(Object)(_csid));
_frm = new frmlookup();
_list = new List();
_list.Initialize();
_list.Add((Object)("id"));
_list.Add((Object)("Description"));
// column widths of the lookup
_list1 = new List();
_list1.Initialize();
_list1.Add((Object)(0));
_list1.Add((Object)(250));
// The lookup lists id and Code from cltypesofpolicies, and its answer is the chosen id as a
// string.
_frm._initialize(ba,_main._mainform,"Policy Types","select id,Code from cltypesofpolicies ",_list,"Code",1L,0L,"",__c.False,_list1,"non",__c.False);
_answer = _frm._show();
// A positive id means a type was picked; for example "3" parses to 3.0 and is stored as
// policycategoryid "3".
if ((double)(Double.parseDouble(_answer))>0) { 
_m.Put((Object)("policycategoryid"),(Object)(_answer));
_result = _dbutils._insertsingle("clsalesrepspolicycategories",_m,__c.True);
_did = (long) (Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clsalesrepspolicycategories where salesrepid="+BA.NumberToString(_csid))));
// Instead of adding a single row, the whole table is rebuilt from the database, so the new record
// appears with its assigned id.
_poplinesclsalesrepspolicycategories();
if (_result) { 
_pol = _main._sqdb.ExecQuerySingleResult("SELECT Code FROM cltypesofpolicies WHERE id = "+_answer);
_buttonpressauditupdate("Permitted Policy Added for "+_description.getText(),"",_pol);
 };
 };
 break; }
case 4: {
// BACK_QUOTE acts only on column 0, which shows the policy type code.
if (_gclsalesrepspolicycategoriescolindex==0) { 
_data = _clsalesrepspolicycategories.getItems().Get(_gclsalesrepspolicycategoriesrowindex);
_wrap = new LabelWrapper();
// The Label in column 0 is read before the lookup so its old text can go into the audit.
_wrap = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (javafx.scene.control.Label)(((Object[])_data)[(int) (0)]));
_originaltxt = _wrap.getText();
_frm = new frmlookup();
_list = new List();
_list.Initialize();
_list.Add((Object)("id"));
_list.Add((Object)("Description"));
_list1 = new List();
_list1.Initialize();
_list1.Add((Object)(0));
_list1.Add((Object)(250));
_frm._initialize(ba,_main._mainform,"Policy Types","select id,Code from cltypesofpolicies ",_list,"Code",1L,0L,"",__c.False,_list1,"non",__c.False);
_answer = _frm._show();
if ((double)(Double.parseDouble(_answer))>0) { 
_m = new Map();
_m.Initialize();
_m.Put((Object)("id"),((Object[])_data)[(int) (5)]);
_m1 = new Map();
_m1.Initialize();
_m1.Put((Object)("policycategoryid"),(Object)(_answer));
// The cell label is set to the new type's Code before the database update runs.
_wrap.setText(_main._sqdb.ExecQuerySingleResult("select Code from cltypesofpolicies where id="+_answer));
// The audit is written only if the update succeeds, with the old label text and the new Code.
if (_dbutils._updaterecord2("clsalesrepspolicycategories",_m1,_m)) { 
_pol = _main._sqdb.ExecQuerySingleResult("SELECT Code FROM cltypesofpolicies WHERE id = "+_answer);
_buttonpressauditupdate("Permitted Policy Added for "+_description.getText(),_originaltxt,_pol);
 };
 };
 };
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e96) {
			ba.setLastException(e96);
Common.LogImpl("321823584",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public String  _clsalesrepspolicycategories_selectedcellchanged(int _rowindex,int _colindex,Object _ref) throws Exception{
// Records the selected cell for _clsalesrepspolicycategories_event.
_gclsalesrepspolicycategoriesrowindex = _rowindex;
_gclsalesrepspolicycategoriescolindex = _colindex;
return "";
}
/*
 * Turns key releases on a JavaFX table of sales-rep policy product rows into deletes, inserts and
 * single-cell edits, each written straight to the clsalesrepspolicyproducts table through
 * main._sqdb or dbutils. Each table item is an Object[] whose element 23 holds the database id,
 * and whose cells at the edited columns are Label nodes. The fields
 * _gclsalesrepspolicyproductsrowindex and _gclsalesrepspolicyproductscolindex choose the row and
 * cell an action applies to, so they must hold the current selection before a key is handled. The
 * dialogs frmdialog, frmlookup and frmquicklookup return the user's answer from _show(), and the
 * handler uses that answer at once to decide whether to write. Every failure is caught and logged,
 * and the handler always returns an empty string.
 */


/**
 * Form class whose state lives in public fields that the key handler reads but never assigns,
 * apart from the rows it removes or reloads in the table. Because of this, the caller has to set
 * the rep id, the description field and both selection indexes before any key event arrives.
 */
    // Key handler for the sales rep policy products table: DELETE/SUBTRACT removes
    // the selected row, INSERT/ADD adds a policy type, BACK_QUOTE edits the selected cell.
    public String _clsalesrepspolicyproducts_event(NodeWrapper.ConcreteEventWrapper _ev) throws Exception {
        Object _c = null;
        String _key = "";
        String _ett = "";
        int _r = 0;
        Object _lm = null;
        Object _sal = null;
        long _pay = 0;
        Object _itm = null;
        SQL.ResultSetWrapper _rs = null;
        long _rid = 0;
        long _spid = 0;
        Object _qry = null;
        Object _ok = null;
        int _lngid = 0;
        Object _selectedrow = null;
        Object _dc = null;
        Object _lst = null;
        String _rt = "";
        Object _q = null;
        Object _cep = null;
        Object _cellcode = null;

        try {
            // Calls getCode and getEventType by reflection on the raw event and turns both results
            // into strings, so the switches below compare names such as DELETE and KEY_RELEASED
            // rather than enum values.
            Reflection _refl = new Reflection();
            _c = _ev.getObject();
            _refl.Target = _c;
            _key = BA.ObjectToString(_refl.RunMethod("getCode"));
            _ett = BA.ObjectToString(_refl.RunMethod("getEventType"));
            // Only the release of a key is acted on. Press and typed events for the same keystroke
            // fall to default, so one keystroke triggers its action once rather than up to three
            // times.
            switch (BA.switchObjectToInt(_ett, "KEY_RELEASED")) {
                case 0: {
                    // switchObjectToInt returns the position of the matching name: DELETE is 0,
                    // SUBTRACT 1, INSERT 2, ADD 3 and BACK_QUOTE 4. Any other key gives -1 and
                    // reaches default, so Delete and keypad minus share one branch, and so do
                    // Insert and keypad plus.
                    switch (BA.switchObjectToInt(_key, "DELETE", "SUBTRACT", "INSERT", "ADD", "BACK_QUOTE")) {
                        case 0:
                        case 1: {
                            _r = 0;
                            frmdialog _dlg = new frmdialog();
                            // First confirmation. Answering no skips the whole branch, so neither
                            // the database nor the table changes.
                            _dlg._initialize(ba, main._mainform, main._lt._dot("Confirm Delete"), main._lt._dot("Are you sure you want to Delete this Option?"), "l");
                            if (BA.ObjectToBoolean(_dlg._show())) {
                                _r = 0;
                                frmdialog _dlg2 = new frmdialog();
                                // Second confirmation. Yes first removes the same policy product
                                // from the rep's child reps. No still goes on to delete the
                                // selected row in the try block further down.
                                _dlg2._initialize(ba, main._mainform, main._lt._dot("Confirm Delete"), main._lt._dot("Do you want to delete down the structure?"), "l");
                                if (BA.ObjectToBoolean(_dlg2._show())) {
                                    // Element 23 of the selected row array is the database id of
                                    // the clsalesrepspolicyproducts record shown in that row.
                                    _rid = BA.ObjectToLongNumber(((Object[]) _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex))[23]);
                                    List _args = new List();
                                    _args.Initialize();
                                    _args.Add(_rid);
                                    _rs = new SQL.ResultSetWrapper();
                                    // Rereads the record to learn its policy product and sales
                                    // rep. The id taken from the row array is joined into the SQL
                                    // text as a number.
                                    _rs = main._sqdb.ExecQuery("select * from clsalesrepspolicyproducts where id=" + BA.NumberToString(_rid));
                                    if (_rs.NextRow()) {
                                        // Both values are parsed as double and truncated, so
                                        // stored text such as "12.0" gives 12. Text that is not
                                        // numeric throws to the outer catch, which also skips the
                                        // delete of the selected row.
                                        _pay = (long) Double.parseDouble(_rs.GetString("policyproductid"));
                                        _spid = (long) Double.parseDouble(_rs.GetString("salesrepid"));
                                        _args.Clear();
                                        _args.Clear();
                                        _args.Add(_spid);
                                        // Finds the reps whose ParentID is this row's rep. The
                                        // loop below handles only these direct children and does
                                        // not look further down the structure.
                                        SQL.ResultSetWrapper _children = main._sqdb.ExecQuery2("select ChildID from clsalesrepsstructure where ParentID=?", _args);
                                        while (_children.NextRow()) {
                                            // The shared argument list is cleared on each pass, so
                                            // the two placeholders always receive the policy
                                            // product id and then this child's ChildID, in that
                                            // order.
                                            _args.Clear();
                                            _args.Add(_pay);
                                            _args.Add(_children.GetString("ChildID"));
                                            // Removes every row of the child rep for the same
                                            // policy product. A child with no such row is
                                            // unaffected.
                                            main._sqdb.ExecNonQuery2("delete from clsalesrepspolicyproducts where policyproductid=? and salesrepid=?", _args);
                                            // Writes one audit entry for each child visited. The
                                            // product id is passed as the second argument and an
                                            // empty third argument follows, the same order the
                                            // single-row delete uses.
                                            _buttonpressauditupdate("Deleting sales rep policy structure for " + _children.GetString("ChildName"), BA.NumberToString(_pay), "");
                                        }
                                    }
                                }
                                // This inner try runs whatever the answer to the second question
                                // was. Its failures are logged under their own tag and do not
                                // reach the outer catch.
                                try {
                                    // The id is read again from the same row index, because the
                                    // child-delete branch above may not have run.
                                    _rid = BA.ObjectToLongNumber(((Object[]) _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex))[23]);
                                    Map _where = new Map();
                                    _where.Initialize();
                                    _where.Put("id", _rid);
                                    // Deletes the selected record by id through dbutils. The
                                    // boolean it returns only decides whether an audit entry is
                                    // written.
                                    boolean _deleted = dbutils._deleterecord("clsalesrepspolicyproducts", _where, "Base");
                                    // The row leaves the table after the delete call, using the
                                    // same index. The index field is not changed, so it then
                                    // refers to the row that moved up into that slot.
                                    _clsalesrepspolicyproducts.getItems().RemoveAt(_gclsalesrepspolicyproductsrowindex);
                                    if (_deleted) {
                                        _buttonpressauditupdate("Deleting sales agent policy product for " + _description.getText(), _rs.GetString("policyproductid"), "");
                                    }
                                } catch (Exception e) {
                                    ba.setLastException(e);
                                    Common.LogImpl("321364813", BA.ObjectToString(Common.LastException(ba)), 0);
                                }
                            }
                            break; }
                        case 2:
                        case 3: {
                            _rid = 0;
                            Map _newrow = new Map();
                            _newrow.Initialize();
                            // Every new row is seeded with the current rep id. The only other
                            // value added is the chosen policy product.
                            _newrow.Put("salesrepid", _csid);
                            frmlookup _lk = new frmlookup();
                            List _cols = new List();
                            _cols.Initialize();
                            // Column list and widths for the lookup. Three widths for the three
                            // selected columns id, Code and Description, with zero width given to
                            // id.
                            _cols.Add("id");
                            _cols.Add("Description");
                            List _szes = new List();
                            _szes.Initialize();
                            _szes.Add(0);
                            _szes.Add(60);
                            _szes.Add(250);
                            _lk._initialize(ba, main._mainform, "Profile Types", "select id,Code,Description from clpolicytypes ", _cols, "Code", 1L, 0L, "", false, _szes, "non", false);
                            _rt = _lk._show();
                            // Only a positive id inserts anything. Zero or a negative value leaves
                            // the table as it was, and text that is not numeric throws and is
                            // logged by the outer catch.
                            if (Double.parseDouble(_rt) > 0.0) {
                                _newrow.Put("policyproductid", _rt);
                                // The lookup result is stored as policyproductid on the new row.
                                // The call's boolean result decides whether the audit entry below
                                // is written.
                                boolean _added = dbutils._insertsingle("clsalesrepspolicyproducts", _newrow, true);
                                // Takes the largest id for this rep after the insert, which is the
                                // new row when ids increase. It is used only as the new value in
                                // the audit entry.
                                long _newid = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) as thii from clsalesrepspolicyproducts where salesrepid=" + BA.NumberToString(_csid)));
                                // Reloads the table so the new row appears with its database id in
                                // element 23, ready for later edits and deletes.
                                _poplinesclsalesrepspolicyproducts();
                                if (_added) {
                                    _buttonpressauditupdate("Adding sales agent policy product for " + _description.getText(), "", BA.NumberToString(_newid));
                                }
                            }
                            break; }
                        case 4: {
                            // BACK_QUOTE edits the single selected cell. The following ifs are
                            // separate, but only the one matching the column index runs. Column 0
                            // picks the policy type through the same lookup as insert.
                            if (_gclsalesrepspolicyproductscolindex == 0) {
                                _selectedrow = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                LabelWrapper _xlb = new LabelWrapper();
                                // The cell object is the Label shown in the table. Wrapping it
                                // lets setText change the visible cell without reloading the
                                // table.
                                _xlb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _selectedrow)[_gclsalesrepspolicyproductscolindex]);
                                frmlookup _lk = new frmlookup();
                                List _cols = new List();
                                _cols.Initialize();
                                _cols.Add("id");
                                _cols.Add("Description");
                                List _szes = new List();
                                _szes.Initialize();
                                _szes.Add(0);
                                _szes.Add(60);
                                _szes.Add(250);
                                _lk._initialize(ba, main._mainform, "Profile Types", "select id,Code,Description from clpolicytypes ", _cols, "Code", 1L, 0L, "", false, _szes, "non", false);
                                _rt = _lk._show();
                                // As with insert, only a positive id from the lookup updates
                                // anything.
                                if (Double.parseDouble(_rt) > 0.0) {
                                    Map _where = new Map();
                                    _where.Initialize();
                                    _where.Put("id", ((Object[]) _selectedrow)[23]);
                                    Map _values = new Map();
                                    _values.Initialize();
                                    _values.Put("policyproductid", _rt);
                                    // Shows the chosen type's Code in the cell, then saves its id.
                                    // The table is reloaded after the update, so the row ends up
                                    // showing what is stored in the database.
                                    _xlb.setText(main._sqdb.ExecQuerySingleResult("select Code from clpolicytypes where id=" + _rt));
                                    dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                                    _poplinesclsalesrepspolicyproducts();
                                }
                            }
                            if (_gclsalesrepspolicyproductscolindex == 4) {
                                // The cell label is read back after the call returns, so the value
                                // saved is whatever text the cell holds then. For columns 4 and 5
                                // that text is stored without any numeric check.
                                functions._changetablecell(_clsalesrepspolicyproducts, _gclsalesrepspolicyproductsrowindex, _gclsalesrepspolicyproductscolindex, "Start Value");
                                _selectedrow = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                LabelWrapper _lb = new LabelWrapper();
                                _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _selectedrow)[_gclsalesrepspolicyproductscolindex]);
                                Map _where = new Map();
                                _where.Initialize();
                                _where.Put("id", ((Object[]) _selectedrow)[23]);
                                Map _values = new Map();
                                _values.Initialize();
                                // The start value is saved as the label's text, in the startamount
                                // column.
                                _values.Put("startamount", _lb.getText());
                                dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                            }
                            if (_gclsalesrepspolicyproductscolindex == 5) {
                                functions._changetablecell(_clsalesrepspolicyproducts, _gclsalesrepspolicyproductsrowindex, _gclsalesrepspolicyproductscolindex, "End Value");
                                _selectedrow = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                LabelWrapper _lb = new LabelWrapper();
                                _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _selectedrow)[_gclsalesrepspolicyproductscolindex]);
                                Map _where = new Map();
                                _where.Initialize();
                                _where.Put("id", ((Object[]) _selectedrow)[23]);
                                Map _values = new Map();
                                _values.Initialize();
                                // The end value is saved in the endamount column, again as the
                                // label's raw text.
                                _values.Put("endamount", _lb.getText());
                                dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                            }
                            if (_gclsalesrepspolicyproductscolindex == 6) {
                                functions._changetablecell(_clsalesrepspolicyproducts, _gclsalesrepspolicyproductsrowindex, _gclsalesrepspolicyproductscolindex, "Rate");
                                LabelWrapper _lb = new LabelWrapper();
                                _selectedrow = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _selectedrow)[_gclsalesrepspolicyproductscolindex]);
                                Map _where = new Map();
                                _where.Initialize();
                                _where.Put("id", ((Object[]) _selectedrow)[23]);
                                Map _values = new Map();
                                _values.Initialize();
                                _values.Put("ratepercent", _lb.getText());
                                // Stores the entered percent and derives the per-thousand rate.
                                // For example 1.5 percent gives 15 per thousand. If the text is
                                // not numeric the parse throws, so the cell shows the text but
                                // nothing is saved.
                                _values.Put("rateperonethousand", Double.parseDouble(_lb.getText()) * 10.0);
                                dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                            }
                            if (_gclsalesrepspolicyproductscolindex == 7) {
                                functions._changetablecell(_clsalesrepspolicyproducts, _gclsalesrepspolicyproductsrowindex, _gclsalesrepspolicyproductscolindex, "Rate");
                                LabelWrapper _lb = new LabelWrapper();
                                _selectedrow = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _selectedrow)[_gclsalesrepspolicyproductscolindex]);
                                Map _where = new Map();
                                _where.Initialize();
                                _where.Put("id", ((Object[]) _selectedrow)[23]);
                                Map _values = new Map();
                                _values.Initialize();
                                _values.Put("rateperonethousand", _lb.getText());
                                // The reverse conversion for the per-thousand column, so a rate of
                                // 15 per thousand also saves 1.5 percent. Both rate columns are
                                // always written together, which keeps them consistent.
                                _values.Put("ratepercent", Double.parseDouble(_lb.getText()) / 10.0);
                                dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                            }
                            if (_gclsalesrepspolicyproductscolindex == 8) {
                                List _options = new List();
                                _options.Initialize();
                                _options.Add("Employed");
                                _options.Add("Not Employed");
                                frmquicklookup _qk = new frmquicklookup();
                                // Offers two fixed choices. Both the cell text and the
                                // EmploymentStatus column receive exactly the chosen string.
                                _qk._initialize(ba, main._mainform, "Employemnt status of Client", _options);
                                _rt = _qk._show();
                                // An empty result means nothing was chosen, and in that case the
                                // cell and the record stay as they were.
                                if (!_rt.equals("")) {
                                    LabelWrapper _celllabel = new LabelWrapper();
                                    _selectedrow = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                    _celllabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _selectedrow)[_gclsalesrepspolicyproductscolindex]);
                                    _celllabel.setText(_rt);
                                    Map _where = new Map();
                                    _where.Initialize();
                                    _where.Put("id", ((Object[]) _selectedrow)[23]);
                                    Map _values = new Map();
                                    _values.Initialize();
                                    _values.Put("EmploymentStatus", _rt);
                                    dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                                }
                            }
                            if (_gclsalesrepspolicyproductscolindex == 9) {
                                // The cover factor is saved as the label's text, with no numeric
                                // check.
                                functions._changetablecell(_clsalesrepspolicyproducts, _gclsalesrepspolicyproductsrowindex, _gclsalesrepspolicyproductscolindex, "Cover Factor Multiple");
                                LabelWrapper _lb = new LabelWrapper();
                                _selectedrow = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _selectedrow)[_gclsalesrepspolicyproductscolindex]);
                                Map _where = new Map();
                                _where.Initialize();
                                _where.Put("id", ((Object[]) _selectedrow)[23]);
                                Map _values = new Map();
                                _values.Initialize();
                                _values.Put("CoverFactorMultiple", _lb.getText());
                                dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                            }
                            if (_gclsalesrepspolicyproductscolindex == 10) {
                                // The minimum month count is taken from the edited cell and saved
                                // as text.
                                functions._changetablecell(_clsalesrepspolicyproducts, _gclsalesrepspolicyproductsrowindex, _gclsalesrepspolicyproductscolindex, "Minimum Months");
                                LabelWrapper _lb = new LabelWrapper();
                                _selectedrow = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _selectedrow)[_gclsalesrepspolicyproductscolindex]);
                                Map _where = new Map();
                                _where.Initialize();
                                _where.Put("id", ((Object[]) _selectedrow)[23]);
                                Map _values = new Map();
                                _values.Initialize();
                                _values.Put("MinimumMonths", _lb.getText());
                                dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                            }
                            if (_gclsalesrepspolicyproductscolindex == 11) {
                                // The maximum month count is saved the same way. Nothing compares
                                // it with the minimum.
                                functions._changetablecell(_clsalesrepspolicyproducts, _gclsalesrepspolicyproductsrowindex, _gclsalesrepspolicyproductscolindex, "Maximum Months");
                                LabelWrapper _lb = new LabelWrapper();
                                _selectedrow = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _selectedrow)[_gclsalesrepspolicyproductscolindex]);
                                Map _where = new Map();
                                _where.Initialize();
                                _where.Put("id", ((Object[]) _selectedrow)[23]);
                                Map _values = new Map();
                                _values.Initialize();
                                _values.Put("MaximumMonths", _lb.getText());
                                dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                            }
                            if (_gclsalesrepspolicyproductscolindex == 12) {
                                // Columns 12 to 19 come in fixed and reducing pairs for airtime,
                                // grocery, tombstone and admin. Each column saves its label text
                                // to its own database column.
                                functions._changetablecell(_clsalesrepspolicyproducts, _gclsalesrepspolicyproductsrowindex, _gclsalesrepspolicyproductscolindex, "Airtime Fixed");
                                LabelWrapper _lb = new LabelWrapper();
                                _selectedrow = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _selectedrow)[_gclsalesrepspolicyproductscolindex]);
                                Map _where = new Map();
                                _where.Initialize();
                                _where.Put("id", ((Object[]) _selectedrow)[23]);
                                Map _values = new Map();
                                _values.Initialize();
                                _values.Put("AirtimeFixed", _lb.getText());
                                dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                            }
                            if (_gclsalesrepspolicyproductscolindex == 13) {
                                // The reducing airtime amount from column 13 goes to
                                // AirtimeReducing.
                                functions._changetablecell(_clsalesrepspolicyproducts, _gclsalesrepspolicyproductsrowindex, _gclsalesrepspolicyproductscolindex, "Airtime Reducing");
                                LabelWrapper _lb = new LabelWrapper();
                                _selectedrow = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _selectedrow)[_gclsalesrepspolicyproductscolindex]);
                                Map _where = new Map();
                                _where.Initialize();
                                _where.Put("id", ((Object[]) _selectedrow)[23]);
                                Map _values = new Map();
                                _values.Initialize();
                                _values.Put("AirtimeReducing", _lb.getText());
                                dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                            }
                            if (_gclsalesrepspolicyproductscolindex == 14) {
                                // The fixed grocery amount from column 14 goes to GroceryFixed.
                                functions._changetablecell(_clsalesrepspolicyproducts, _gclsalesrepspolicyproductsrowindex, _gclsalesrepspolicyproductscolindex, "Grocery Fixed");
                                LabelWrapper _lb = new LabelWrapper();
                                _selectedrow = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _selectedrow)[_gclsalesrepspolicyproductscolindex]);
                                Map _where = new Map();
                                _where.Initialize();
                                _where.Put("id", ((Object[]) _selectedrow)[23]);
                                Map _values = new Map();
                                _values.Initialize();
                                _values.Put("GroceryFixed", _lb.getText());
                                dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                            }
                            if (_gclsalesrepspolicyproductscolindex == 15) {
                                // The reducing grocery amount from column 15 goes to
                                // GroceryReducing.
                                functions._changetablecell(_clsalesrepspolicyproducts, _gclsalesrepspolicyproductsrowindex, _gclsalesrepspolicyproductscolindex, "Grocery Reducing");
                                LabelWrapper _lb = new LabelWrapper();
                                _selectedrow = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _selectedrow)[_gclsalesrepspolicyproductscolindex]);
                                Map _where = new Map();
                                _where.Initialize();
                                _where.Put("id", ((Object[]) _selectedrow)[23]);
                                Map _values = new Map();
                                _values.Initialize();
                                _values.Put("GroceryReducing", _lb.getText());
                                dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                            }
                            if (_gclsalesrepspolicyproductscolindex == 16) {
                                // Column 16 is saved to the TombStoneFixed column.
                                functions._changetablecell(_clsalesrepspolicyproducts, _gclsalesrepspolicyproductsrowindex, _gclsalesrepspolicyproductscolindex, "Tombstone Fixed");
                                LabelWrapper _lb = new LabelWrapper();
                                _selectedrow = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _selectedrow)[_gclsalesrepspolicyproductscolindex]);
                                Map _where = new Map();
                                _where.Initialize();
                                _where.Put("id", ((Object[]) _selectedrow)[23]);
                                Map _values = new Map();
                                _values.Initialize();
                                _values.Put("TombStoneFixed", _lb.getText());
                                dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                            }
                            if (_gclsalesrepspolicyproductscolindex == 17) {
                                // Column 17 is saved to the TombStoneReducing column.
                                functions._changetablecell(_clsalesrepspolicyproducts, _gclsalesrepspolicyproductsrowindex, _gclsalesrepspolicyproductscolindex, "Tombstone Reducing");
                                LabelWrapper _lb = new LabelWrapper();
                                _selectedrow = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _selectedrow)[_gclsalesrepspolicyproductscolindex]);
                                Map _where = new Map();
                                _where.Initialize();
                                _where.Put("id", ((Object[]) _selectedrow)[23]);
                                Map _values = new Map();
                                _values.Initialize();
                                _values.Put("TombStoneReducing", _lb.getText());
                                dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                            }
                            if (_gclsalesrepspolicyproductscolindex == 18) {
                                // Column 18 is saved to AdminFixed as the label's text.
                                functions._changetablecell(_clsalesrepspolicyproducts, _gclsalesrepspolicyproductsrowindex, _gclsalesrepspolicyproductscolindex, "Admin Fixed");
                                LabelWrapper _lb = new LabelWrapper();
                                _selectedrow = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _selectedrow)[_gclsalesrepspolicyproductscolindex]);
                                Map _where = new Map();
                                _where.Initialize();
                                _where.Put("id", ((Object[]) _selectedrow)[23]);
                                Map _values = new Map();
                                _values.Initialize();
                                _values.Put("AdminFixed", _lb.getText());
                                dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                            }
                            if (_gclsalesrepspolicyproductscolindex == 19) {
                                // Column 19 is saved to AdminReducing, the last of the paired
                                // amount columns.
                                functions._changetablecell(_clsalesrepspolicyproducts, _gclsalesrepspolicyproductsrowindex, _gclsalesrepspolicyproductscolindex, "Admin Reducing");
                                LabelWrapper _lb = new LabelWrapper();
                                _selectedrow = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _selectedrow)[_gclsalesrepspolicyproductscolindex]);
                                Map _where = new Map();
                                _where.Initialize();
                                _where.Put("id", ((Object[]) _selectedrow)[23]);
                                Map _values = new Map();
                                _values.Initialize();
                                _values.Put("AdminReducing", _lb.getText());
                                dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                            }
                            if (_gclsalesrepspolicyproductscolindex == 20) {
                                List _options = new List();
                                _options.Initialize();
                                _options.Add("Bronze");
                                _options.Add("Silver");
                                _options.Add("Gold");
                                _options.Add("Platinum");
                                frmquicklookup _qk = new frmquicklookup();
                                // Offers four fixed band names. Whichever is chosen is written
                                // unchanged to the cell and to BandType.
                                _qk._initialize(ba, main._mainform, "Please choose band type", _options);
                                _rt = _qk._show();
                                // As with employment status, an empty result leaves the cell and
                                // the record unchanged.
                                if (!_rt.equals("")) {
                                    LabelWrapper _xlb = new LabelWrapper();
                                    _selectedrow = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                    _xlb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _selectedrow)[_gclsalesrepspolicyproductscolindex]);
                                    _xlb.setText(_rt);
                                    Map _where = new Map();
                                    _where.Initialize();
                                    _where.Put("id", ((Object[]) _selectedrow)[23]);
                                    Map _values = new Map();
                                    _values.Initialize();
                                    _values.Put("BandType", _rt);
                                    dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                                }
                            }
                            break; }
                        default:
                            break;
                    }
                    break; }
                default:
                    break;
            }
        } catch (Exception e) {
            // Any other failure ends up here, such as a bad row index, a cell that is not a Label,
            // or a number that fails to parse. The failure is kept as the last exception and
            // logged instead of reaching the event's caller, and writes made before it remain in
            // place.
            ba.setLastException(e);
            Common.LogImpl("321365123", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        // The handler's String result is always empty, on every path including errors.
        return "";
    }
/*
 * Backs a sales-rep editing form: two table views, one for the rep's place in the reporting
 * structure and one for the rep's registered categories, are edited by keyboard and written
 * straight to the database through dbutils. Each table's SelectedCellChanged handler stores the
 * clicked row and column in fields, and the matching key handler later reads those indices to find
 * the row it deletes or changes. Every successful insert, update or delete is recorded through
 * _buttonpressauditupdate with an old and a new value. _csid identifies the rep being edited and
 * becomes the owner or parent of any new row. Other handlers copy a group-credit flag down to
 * child reps, open a date picker and apply language text to the form's panes.
 */
/**
 * Only records the clicked cell of the policy products table.
 */
public String _clsalesrepspolicyproducts_selectedcellchanged(int _crow,int _ccolumn,Object _data) throws Exception{
_gclsalesrepspolicyproductsrowindex = _crow;
_gclsalesrepspolicyproductscolindex = _ccolumn;
return "";
}
// DELETE/SUBTRACT removes the selected category, INSERT/ADD adds one, BACK_QUOTE changes the category in the first column
public String _clsalesrepsregisterdcategories_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
try {
Reflection _r = new Reflection();
// Reflection calls getCode and getEventType on the raw JavaFX key event; acting only on
// KEY_RELEASED means one keystroke runs an action once, not again for the pressed and typed
// events.
_r.Target = _event.getObject();
String _code = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
try {
// Each row array carries the database id of its line in slot 5. If the table is empty or the index
// is stale, Get throws and the inner catch only logs it.
long _id = BA.ObjectToLongNumber(((Object[]) _clsalesrepsregisterdcategories.getItems().Get(_gclsalesrepsregisterdcategoriesrowindex))[5]);
Map _m = new Map();
_m.Initialize();
_m.Put("id",_id);
// The category description is looked up before the delete, because afterwards the row no longer
// exists to join through; it becomes the audit's old value.
String _ucode = _main._sqdb.ExecQuerySingleResult("SELECT CategoryID FROM clsalesrepsregisterdcategories WHERE id = "+BA.NumberToString(_id));
String _udescription = _main._sqdb.ExecQuerySingleResult("SELECT Description FROM clsalescategories WHERE id = "+_ucode);
boolean _deleted = _dbutils._deleterecord("clsalesrepsregisterdcategories",_m,"Base");
_clsalesrepsregisterdcategories.getItems().RemoveAt(_gclsalesrepsregisterdcategoriesrowindex);
if (_deleted) { 
_buttonpressauditupdate("Removing sales rep registered category for "+_description.getText(),_udescription,"");
 };
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
Common.LogImpl("321954588",BA.ObjectToString(Common.LastException(this.ba)),0);
 };
 break; }
case 2: 
case 3: {
// The new category row belongs to the rep being edited.
Map _m = new Map();
_m.Initialize();
_m.Put("SalesRepId",_csid);
frmlookup _f1 = new frmlookup();
List _l1 = new List();
_l1.Initialize();
_l1.Add("id");
_l1.Add("Code");
List _lwidths = new List();
_lwidths.Initialize();
_lwidths.Add(0);
_lwidths.Add(250);
// The lookup lists id and Code with the id column at width 0, and its result is used as the chosen
// category id; a result that is not a number makes parseDouble throw, and the outer catch logs it.
_f1._initialize(this.ba,_main._mainform,"Categories","select id,Code from clsalescategories ",_l1,"Code",1L,0L,"",Common.False,_lwidths,"non",Common.False);
String _d = _f1._show();
if (Double.parseDouble(_d)>0) { 
_m.Put("CategoryID",_d);};
if (_dbutils._insertsingle("clsalesrepsregisterdcategories",_m,Common.True)) { 
String _ucode = _main._sqdb.ExecQuerySingleResult("SELECT Description FROM clsalescategories WHERE id = "+_d);
_buttonpressauditupdate("Adding sales rep registered category for "+_description.getText(),"",_ucode);
 };
// The id for the displayed row is taken as the highest id among this rep's category rows, which is
// the row the insert just made; for example, ids 12 and 15 for rep 3 give 15.
_addrowclsalesrepsregisterdcategories(_d,BA.NumberToString((long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clsalesrepsregisterdcategories where SalesRepId="+BA.NumberToString(_csid)))));
 break; }
case 4: {
// A change only happens when the first column, which shows the category code, was the last one
// clicked; BACK_QUOTE elsewhere does nothing.
if (_gclsalesrepsregisterdcategoriescolindex==0) { 
Object[] _cr = (Object[]) _clsalesrepsregisterdcategories.getItems().Get(_gclsalesrepsregisterdcategoriesrowindex);
// Slot 0 holds the Label node shown in the cell, so setting its text changes the table in place
// without reloading.
LabelWrapper _l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _cr[0]);
// The code on screen before the change is kept as the audit's old value.
String _ucode = _l.getText();
frmlookup _f1 = new frmlookup();
List _l1 = new List();
_l1.Initialize();
_l1.Add("id");
_l1.Add("Code");
List _lwidths = new List();
_lwidths.Initialize();
_lwidths.Add(0);
_lwidths.Add(250);
_f1._initialize(this.ba,_main._mainform,"Categories","select id,Code from clsalescategories ",_l1,"Code",1L,0L,"",Common.False,_lwidths,"non",Common.False);
String _d = _f1._show();
if (Double.parseDouble(_d)>0) { 
Map _m = new Map();
_m.Initialize();
// _m is the key (the row id from slot 5) and _m1 the changed field; updaterecord2 takes the fields
// first and the key second.
_m.Put("id",_cr[5]);
Map _m1 = new Map();
_m1.Initialize();
_m1.Put("CategoryID",_d);
_l.setText(_main._sqdb.ExecQuerySingleResult("select Code from clsalescategories where id="+_d));
if (_dbutils._updaterecord2("clsalesrepsregisterdcategories",_m1,_m)) { 
String _uparentcode = _main._sqdb.ExecQuerySingleResult("SELECT Description FROM clsalescategories WHERE id = "+_d);
_buttonpressauditupdate("Changing sales rep registered category for "+_description.getText(),_ucode,_uparentcode);
 };
 };
 };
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
       catch (Exception e) {
			this.ba.setLastException(e);
Common.LogImpl("321954657",BA.ObjectToString(Common.LastException(this.ba)),0);
 };
return "";
}
public String _clsalesrepsregisterdcategories_selectedcellchanged(int _crow,int _ccolumn,Object _data) throws Exception{
_gclsalesrepsregisterdcategoriesrowindex = _crow;
_gclsalesrepsregisterdcategoriescolindex = _ccolumn;
return "";
}
// DELETE/SUBTRACT removes the selected sales rep, INSERT/ADD links one under this rep, BACK_QUOTE changes the rep in the first column
public String _clsalesrepsstructure_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
String _uparentcode = "";
try {
Reflection _r = new Reflection();
_r.Target = _event.getObject();
String _code = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
try {
// Slot 5 again holds the id of the structure row being removed.
long _uid = BA.ObjectToLongNumber(((Object[]) _clsalesrepsstructure.getItems().Get(_gclsalesrepsstructurerowindex))[5]);
// ChildName is read before the delete so the audit can still name the removed rep.
String _ucode = _main._sqdb.ExecQuerySingleResult("SELECT ChildName FROM clsalesrepsstructure WHERE id = "+BA.NumberToString(_uid));
Map _m = new Map();
_m.Initialize();
_m.Put("id",_uid);
boolean _deleted = _dbutils._deleterecord("clsalesrepsstructure",_m,"Base");
_clsalesrepsstructure.getItems().RemoveAt(_gclsalesrepsstructurerowindex);
if (_deleted) { 
_buttonpressauditupdate("Salerep removed from "+_description.getText(),_ucode,"");
 };
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
Common.LogImpl("321757979",BA.ObjectToString(Common.LastException(this.ba)),0);
 };
 break; }
case 2: 
case 3: {
Map _m = new Map();
_m.Initialize();
// The current rep becomes the parent, with its name copied from the description field.
_m.Put("ParentID",_csid);
_m.Put("ParentName",_description.getText());
frmlookup _f1 = new frmlookup();
List _l1 = new List();
_l1.Initialize();
_l1.Add("id");
_l1.Add("Description");
List _lwidths = new List();
_lwidths.Initialize();
_lwidths.Add(0);
_lwidths.Add(250);
_f1._initialize(this.ba,_main._mainform,"Sales People","select id,Description from clsalesreps ",_l1,"Description",1L,0L,"",Common.False,_lwidths,"non",Common.False);
String _d = _f1._show();
if (Double.parseDouble(_d)>0) { 
long _uid;
// an existing link of the chosen rep under a juristic rep is moved instead of adding a new one
try {
List _args = new List();
_args.Initialize();
_args.Add(_d);
// When the chosen rep has no link under a Juristic Rep the query gives no number, parsing fails
// and the catch sets _uid to 0, which leads to a plain insert.
_uid = (long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("SELECT clsalesrepsstructure.id\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tFROM clsalesreps\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t  INNER JOIN clsalesrepsstructure\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t    ON clsalesreps.id = clsalesrepsstructure.ParentID\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tWHERE  clsalesreps.TypeOfRep = 'Juristic Rep' AND clsalesrepsstructure.ChildID = ?\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t",_args));
 } 
       catch (Exception e) {
			this.ba.setLastException(e);
_uid = 0L;
Common.LogImpl("321758010",BA.ObjectToString(Common.LastException(this.ba)),0);
 };
String _ucode = _main._sqdb.ExecQuerySingleResult("select Description from clsalesreps where id="+_d);
if (_uid>0) { 
Map _m1 = new Map();
_m1.Initialize();
_m1.Put("id",_uid);
// The existing link keeps its ChildID; only ParentID and ParentName from _m are written to it,
// which moves the child under the current rep.
if (_dbutils._updaterecord2("clsalesrepsstructure",_m,_m1)) { 
_buttonpressauditupdate("Salerep updated to "+_description.getText(),"",_ucode);
 };
 }else {
_m.Put("ChildID",_d);
_m.Put("ChildName",_ucode);
if (_dbutils._insertsingle("clsalesrepsstructure",_m,Common.True)) { 
_buttonpressauditupdate("Salerep added to "+_description.getText(),"",_ucode);
 };
 };
// The table is rebuilt from the database because either a new row or a moved row may now belong
// here.
_poplinesclsalesrepsstructure();
 };
 break; }
case 4: {
if (_gclsalesrepsstructurecolindex==0) { 
Object[] _cr = (Object[]) _clsalesrepsstructure.getItems().Get(_gclsalesrepsstructurerowindex);
LabelWrapper _l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) _cr[0]);
String _ucode = _l.getText();
frmlookup _f1 = new frmlookup();
List _l1 = new List();
_l1.Initialize();
_l1.Add("id");
_l1.Add("Description");
List _lwidths = new List();
_lwidths.Initialize();
_lwidths.Add(0);
_lwidths.Add(250);
_f1._initialize(this.ba,_main._mainform,"Sales People","select id,Description from clsalesreps ",_l1,"Description",1L,0L,"",Common.False,_lwidths,"non",Common.False);
String _d = _f1._show();
if (Double.parseDouble(_d)>0) { 
Map _m = new Map();
_m.Initialize();
_m.Put("id",_cr[5]);
Map _m1 = new Map();
_m1.Initialize();
// ChildID and the cached ChildName are written together so the row's stored name keeps matching
// its id.
_m1.Put("ChildID",_d);
_m1.Put("ChildName",_main._sqdb.ExecQuerySingleResult("select Description from clsalesreps where id="+_d));
// The label shows the new name before the database update runs.
_l.setText(BA.ObjectToString(_m1.Get("ChildName")));
if (_dbutils._updaterecord2("clsalesrepsstructure",_m1,_m)) { 
_buttonpressauditupdate("Salerep altered for "+_description.getText(),_ucode,_uparentcode);
};
 };
 };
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
       catch (Exception e) {
			this.ba.setLastException(e);
Common.LogImpl("321758078",BA.ObjectToString(Common.LastException(this.ba)),0);
 };
return "";
}
/**
 * Only records the clicked cell of the structure table.
 */
public String _clsalesrepsstructure_selectedcellchanged(int _crow,int _ccolumn,Object _data) throws Exception{
_gclsalesrepsstructurerowindex = _crow;
_gclsalesrepsstructurecolindex = _ccolumn;
return "";
}
/**
 * Sets groupcredityn to _val on every rep linked directly under the current rep, one level deep,
 * writing an audit entry with the old and new value for each child.
 */
public String  _copygroupcreditdown(String _val) throws Exception{
SQL.ResultSetWrapper _rs = null;
List _l = null;
String _yesno = "";
Map _m = null;
Map _m1 = null;

_l = new List();
_l.Initialize();
_l.Add(_csid);
// The subquery returns _csid itself when that rep exists, so this selects the structure rows whose
// parent is the current rep.
_rs = _main._sqdb.ExecQuery2("SELECT * \n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tFROM clsalesrepsstructure \n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tWHERE parentID = (Select id from clSalesreps where id = ?)\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t",_l);
_m = new Map();
_m.Initialize();
_m1 = new Map();
_m1.Initialize();
_m1.Put("groupcredityn",_val);
// _m and _m1 are reused on every pass; only the id in _m is overwritten, so each update is keyed
// on the current child.
while (_rs.NextRow()) {
_m.Put("id",_rs.GetString("ChildID"));
// The child's old flag is read before the update so the audit shows old and new values.
_yesno = _main._sqdb.ExecQuerySingleResult("SELECT groupcredityn FROM clsalesreps WHERE id = "+_rs.GetString("ChildID"));
_buttonpressauditupdate("Copy Group Credit Down for "+_rs.GetString("ChildName"),_yesno,_val);
_dbutils._updaterecord2("clsalesreps",_m1,_m);
 }
;
return "";
}
public String _dateofhighestqualificationreached_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
try {
Reflection _r = new Reflection();
_r.Target = _event.getObject();
String _code = BA.ObjectToString(_r.RunMethod("getCode"));
switch (BA.switchObjectToInt(BA.ObjectToString(_r.RunMethod("getEventType")),"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
// BACK_QUOTE opens a date picker on the field, and the chosen text is then cut down to the date
// part by _onlydate.
_functions._selectdate(_dateofhighestqualificationreached);
_dateofhighestqualificationreached.setText(_functions._onlydate(_dateofhighestqualificationreached.getText()));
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
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("322741009",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Applies language text to the three anchor panes and the tab pane; each AnchorPane is rewrapped
 * as a plain pane wrapper because _dosublang takes that type.
 */
public String  _dolang() throws Exception{
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnlb.getObject())));
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnld.getObject())));
_dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), (Pane)(_pnlt.getObject())));
_dosublangtab(_pnltb);
return "";
}
/*
 * Backs a sales rep form: it translates the form's buttons, labels and tabs through main._lt,
 * reacts to the back quote key on text fields with a date picker or a lookup dialog, fills the
 * commission type list, uploads and shows the rep's documents, and mirrors the rep into a customer
 * record. The rep's row id in _csid keys most queries, and main._sqdb is the database every method
 * reads and writes. Changes are recorded through _buttonpressauditupdate, usually only after an
 * update reports success, with the old value captured before the change.
 */
    // Translates the texts of all buttons and labels in the pane, recursing into sub panes.
    // Labels tagged "s" are left untranslated.
    public String _dosublang(PaneWrapper.ConcretePaneWrapper pane) throws Exception {
        BA.IterableList views = pane.GetAllViewsRecursive();
        int size = views.getSize();
        for (int i = 0; i < size; i++) {
            // Each node is wrapped so its JavaFX object can be type-tested; the three checks are
            // separate ifs, so every node type that matches is handled.
            NodeWrapper.ConcreteNodeWrapper node = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),
                    (Node) views.Get(i));
            if (node.getObjectOrNull() instanceof Pane) {
                _dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),
                        (Pane) node.getObject()));
            }
            if (node.getObjectOrNull() instanceof Button) {
                ButtonWrapper button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                        (Button) node.getObject());
                // The button text is replaced by whatever main._lt._dot returns for it.
                button.setText(main._lt._dot(button.getText()));
            }
            if (node.getObjectOrNull() instanceof Label) {
                LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                        (Label) node.getObject());
                // A label whose tag equals "s" keeps its text as it is.
                if (!label.getTag().equals("s")) {
                    label.setText(main._lt._dot(label.getText()));
                }
            }
        }
        // Returns an empty string, as every handler in this class does.
        return "";
    }

    // Translates the tab titles and the contents of every tab of the tab pane.
    public String _dosublangtab(TabPaneWrapper tabPane) throws Exception {
        BA.IterableList tabs = tabPane.getTabs();
        int size = tabs.getSize();
        for (int i = 0; i < size; i++) {
            TabPaneWrapper.TabWrapper tab = (TabPaneWrapper.TabWrapper) AbsObjectWrapper.ConvertToWrapper(new TabPaneWrapper.TabWrapper(),
                    (Tab) tabs.Get(i));
            // The title sits in its own try so that a failure is logged and the tab's contents are
            // still translated.
            try {
                tab.setText(main._lt._dot(tab.getText()));
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("317956875", BA.ObjectToString(Common.LastException(ba)), 0);
            }
            try {
                // The items from getContent are checked one by one; only Pane, Button and Label
                // items are handled, and any other item is skipped.
                BA.IterableList content = tab.getContent();
                int contentSize = content.getSize();
                for (int j = 0; j < contentSize; j++) {
                    Object item = content.Get(j);
                    if (item instanceof Pane) {
                        // A pane item goes through _dosublang, which translates its nested buttons
                        // and labels.
                        _dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),
                                (Pane) item));
                    }
                    if (item instanceof Button) {
                        ButtonWrapper button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                (Button) item);
                        button.setText(main._lt._dot(button.getText()));
                    }
                    if (item instanceof Label) {
                        LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                (Label) item);
                        if (!label.getTag().equals("s")) {
                            label.setText(main._lt._dot(label.getText()));
                        }
                    }
                }
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("317956898", BA.ObjectToString(Common.LastException(ba)), 0);
            }
        }
        return "";
    }

    // On release of the back quote key a date picker is shown and the chosen end date is stored.
    public String _enddate_event(NodeWrapper.ConcreteEventWrapper event) throws Exception {
        try {
            Reflection reflection = new Reflection();
            // Reflection calls getCode and getEventType on the raw event object, so both come back
            // as strings such as the key name.
            reflection.Target = event.getObject();
            String code = BA.ObjectToString(reflection.RunMethod("getCode"));
            String eventType = BA.ObjectToString(reflection.RunMethod("getEventType"));
            // Captured before the picker runs so that the audit can pair the old end date with the
            // new one.
            String oldText = _enddate.getText();
            // switchObjectToInt returns 0 when the value equals the single option and -1
            // otherwise, so only a KEY_RELEASED event whose code is BACK_QUOTE reaches the update;
            // a KEY_PRESSED back quote or a released letter key falls to the default branches.
            switch (BA.switchObjectToInt(eventType, "KEY_RELEASED")) {
                case 0:
                    switch (BA.switchObjectToInt(code, "BACK_QUOTE")) {
                        case 0:
                            {
                                // The picker writes into the field, and _onlydate then reduces
                                // that text to its date part before the value is stored.
                                functions._selectdate(_enddate);
                                _enddate.setText(functions._onlydate(_enddate.getText()));
                                main._csuserenddate = _enddate.getText();
                                Map values = new Map();
                                values.Initialize();
                                values.Put("EndDate", _enddate.getText());
                                Map where = new Map();
                                where.Initialize();
                                where.Put("id", main._csuserid);
                                // The update targets the clusers row whose id is main._csuserid,
                                // not the rep row in _csid; its boolean result gates the audit
                                // below.
                                boolean updated = dbutils._updaterecord2("clusers", values, where);
                                // _poplinestranses is called whether or not the update succeeded.
                                _poplinestranses();
                                if (updated) {
                                    _buttonpressauditupdate("EndDate changed for " + _idnumber.getText(), oldText,
                                            _enddate.getText());
                                }
                                break;
                            }
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("318219039", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    // On release of the back quote key a lookup of the sales reps is shown to pick the team leader.
    public String _executiveteamleader_event(NodeWrapper.ConcreteEventWrapper event) throws Exception {
        try {
            Reflection reflection = new Reflection();
            reflection.Target = event.getObject();
            String code = BA.ObjectToString(reflection.RunMethod("getCode"));
            // Same key filter as _enddate_event: only a released back quote opens the lookup.
            switch (BA.switchObjectToInt(BA.ObjectToString(reflection.RunMethod("getEventType")), "KEY_RELEASED")) {
                case 0:
                    switch (BA.switchObjectToInt(code, "BACK_QUOTE")) {
                        case 0:
                            {
                                frmlookup lookup = new frmlookup();
                                // Read before the dialog so the audit gets the leader as it was.
                                String oldText = _executiveteamleader.getText();
                                List headers = new List();
                                headers.Initialize();
                                headers.Add("Code");
                                headers.Add("Description");
                                // Widths pair by position with the headers: Code gets 0 and
                                // Description gets 300.
                                List widths = new List();
                                widths.Initialize();
                                widths.Add(0);
                                widths.Add(300);
                                lookup._initialize(ba, main._mainform, "Executive Team Leader",
                                        "SELECT id, Code, Description FROM clsalesreps", headers, "Description", 1L, 0L,
                                        "", false, widths, "non", false);
                                // The returned string is used as a clsalesreps id; an empty string
                                // is treated as no selection.
                                String selectedId = lookup._show();
                                if (!selectedId.equals("")) {
                                    _executiveteamleader.setTag(selectedId);
                                    List params = new List();
                                    params.Initialize();
                                    params.Add(selectedId);
                                    // The shown text comes from a parameterised query on the
                                    // chosen id, so the field shows Description while the tag
                                    // keeps the id.
                                    _executiveteamleader.setText(main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clsalesreps WHERE id = ?",
                                            params));
                                } else {
                                    // With nothing chosen both the tag and the text are emptied,
                                    // which clears any earlier leader.
                                    _executiveteamleader.setTag("");
                                    _executiveteamleader.setText("");
                                }
                                // The audit entry is written on every lookup, even when the value
                                // stays the same or is cleared.
                                _buttonpressauditupdate("Team Leader Changed for " + _description.getText(), oldText,
                                        _executiveteamleader.getText());
                                break;
                            }
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("328639271", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    public String _fillcommissioncombobox() throws Exception {
        // Clearing first keeps repeated calls from stacking duplicate items.
        _commissiontype.getItems().Clear();
        SQL.ResultSetWrapper rules = main._sqdb.ExecQuery("select Code from clcomissionrules  order by code");
        // Each Code, in code order, is passed to _addrow.
        while (rules.NextRow()) {
            _addrow(rules.GetString("Code"));
        }
        return "";
    }

    public String _fitandproperdisclosure_click() throws Exception {
        // Passes the document's field name, the .pdf extension, the rep id and the table to
        // functions._uploaddocument.
        functions._uploaddocument("FitandProperDisclosure", ".pdf", _csid, "clsalesreps");
        // The audit stores the fixed text "Changed File" as both old and new value, since no file
        // contents are compared.
        _buttonpressauditupdate("FitandProperDisclosure", "Changed File", "Changed File");
        return "";
    }

    public String _fitandproperdisclosurev_click() throws Exception {
        // Shows the stored FitandProperDisclosure document through _showdoc.
        _showdoc("FitandProperDisclosure");
        return "";
    }

    public String _glaccount_event(NodeWrapper.ConcreteEventWrapper event) throws Exception {
        try {
            Reflection reflection = new Reflection();
            reflection.Target = event.getObject();
            String code = BA.ObjectToString(reflection.RunMethod("getCode"));
            switch (BA.switchObjectToInt(BA.ObjectToString(reflection.RunMethod("getEventType")), "KEY_RELEASED")) {
                case 0:
                    switch (BA.switchObjectToInt(code, "BACK_QUOTE")) {
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("318284564", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    // Creates or updates the customer record that mirrors the current sales rep.
    public String _groupcreditlife(boolean copyDown) throws Exception {
        // Only the insert branch assigns clientId; after an update it keeps this empty value.
        String clientId = "";
        try {
            List repParams = new List();
            repParams.Initialize();
            repParams.Add(_csid);
            // The rep row is read by _csid, and its first row's columns feed the customer map
            // built below.
            SQL.ResultSetWrapper rep = main._sqdb.ExecQuery2("select * from clsalesreps where id = ?", repParams);
            rep.NextRow();
            // Decides the branch further down: when groupcredityn, passed through _checkempty with
            // an empty default, comes out empty a new customer is inserted, otherwise the customer
            // with the same IDNumber is updated.
            String groupCredit = rep.GetString("groupcredityn");
            new jstringfunctions()._initialize(ba);
            Map customer = new Map();
            customer.Initialize();
            customer.Put("Code", rep.GetString("Code"));
            customer.Put("Description", rep.GetString("Description"));
            customer.Put("Barcode", "");
            customer.Put("DefaultPriceList", 0);
            customer.Put("IDNumber", rep.GetString("IDNumber"));
            jstringfunctions stringFunctions = new jstringfunctions();
            // Description is split on spaces: the first word becomes FirstName, and for the
            // surname "A B" gives "B", "A B C" gives "B C", and "A B C D" also gives "B C", since
            // only words two and three are used. A single word logs "No surname" and leaves
            // Surname unset.
            List nameParts = stringFunctions._split(rep.GetString("Description"), " ");
            if (nameParts.getSize() == 2) {
                customer.Put("Surname", nameParts.Get(1));
            } else if (nameParts.getSize() > 1) {
                try {
                    customer.Put("Surname", BA.ObjectToString(nameParts.Get(1)) + " " + BA.ObjectToString(nameParts.Get(2)));
                } catch (Exception e) {
                    ba.setLastException(e);
                    customer.Put("Surname", nameParts.Get(1));
                }
            } else {
                Common.LogImpl("328246055", "No surname", 0);
            }
            customer.Put("FirstName", nameParts.Get(0));
            customer.Put("TypeOfCustomer", "salesRep");
            customer.Put("CashCustomer", "");
            customer.Put("MasterGroup", "");
            try {
                // The address is split on spaces; Add1 joins the first three words, and Add2 to
                // Add4 take the third last, second last and last words. For example, "12 Main Road
                // Town City 2000" gives Add1 "12 Main Road", Add2 "Town", Add3 "City", Add4
                // "2000", while "12 Main Road" gives Add1 "12 Main Road" and then "12", "Main",
                // "Road". Each field has its own try, so a missing index skips only that field.
                List addressParts = stringFunctions._split(rep.GetString("Address"), " ");
                try {
                    customer.Put("Add1",
                            BA.ObjectToString(addressParts.Get(0)) + " " + BA.ObjectToString(addressParts.Get(1)) + " "
                            + BA.ObjectToString(addressParts.Get(2)));
                } catch (Exception e) {
                    ba.setLastException(e);
                    Common.LogImpl("328246072", "Address 1 doesn't exist", 0);
                }
                try {
                    customer.Put("Add2", addressParts.Get(addressParts.getSize() - 3));
                } catch (Exception e) {
                    ba.setLastException(e);
                    Common.LogImpl("328246078", "Address 2 doesn't exist", 0);
                }
                try {
                    customer.Put("Add3", addressParts.Get(addressParts.getSize() - 2));
                } catch (Exception e) {
                    ba.setLastException(e);
                    Common.LogImpl("328246084", "Address 3 doesn't exist", 0);
                }
                try {
                    customer.Put("Add4", addressParts.Get(addressParts.getSize() - 1));
                } catch (Exception e) {
                    ba.setLastException(e);
                    Common.LogImpl("328246090", "Address 4 doesn't exist", 0);
                }
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("328246094", "No address at all", 0);
            }
            customer.Put("Phone1", rep.GetString("ContactNumber"));
            customer.Put("emailaddress", rep.GetString("ReviewerEmail"));
            customer.Put("EmployeeRefNumber", rep.GetString("Code"));
            customer.Put("vatNumber", "");
            customer.Put("CreditLimit", "");
            customer.Put("TempLimitIncrease", 0);
            customer.Put("CurrentStatus", "Active");
            // SMS becomes the preferred method only when the rep has a non-empty contact number.
            if (!functions._checkempty(rep.GetString("ContactNumber"), "").equals("")) {
                customer.Put("preferedComsmethod", "SMS");
            } else {
                customer.Put("preferedComsmethod", "");
            }
            customer.Put("PaymentTerms", "");
            customer.Put("PriceWeight", 0);
            customer.Put("BlockReason", "");
            customer.Put("cashoutPercent", 0);
            customer.Put("cashoutPercentofAmount", 0);
            customer.Put("DelName", "");
            customer.Put("DelAddress1", "");
            customer.Put("DelAddress2", "");
            customer.Put("DelAddress3", "");
            customer.Put("DelAddress4", "");
            customer.Put("DelPhone", "");
            customer.Put("contact1", "");
            customer.Put("contact1phone", "");
            customer.Put("contact2", "");
            customer.Put("contact2phone", "");
            customer.Put("contact3", "");
            customer.Put("contact3phone", "");
            customer.Put("moneytopoints", 0);
            customer.Put("LoyaltyActive", "No");
            customer.Put("LoyaltyProfile", 0);
            customer.Put("BankID", rep.GetString("BankID"));
            customer.Put("CardsIssued", 0);
            customer.Put("CardPaid", "");
            customer.Put("Bank", rep.GetString("Bank"));
            customer.Put("Branch", rep.GetString("Branch"));
            customer.Put("aNumber", rep.GetString("AccountNumber"));
            customer.Put("aType", rep.GetString("AccountType"));
            customer.Put("MonthlyIncome", 0);
            customer.Put("SavingsActive", "");
            customer.Put("SavingsPercentOfFP", 0);
            customer.Put("CashBackActive", "No");
            customer.Put("CashBackProfile", 0);
            // The employer name is whatever _checkempty returns for KeyIndividual and
            // AssignedShopDescr.
            customer.Put("EmployerName",
                    functions._checkempty(rep.GetString("KeyIndividual"), rep.GetString("AssignedShopDescr")));
            customer.Put("PaycardNumber", "");
            customer.Put("PaycardRunNumber", "");
            customer.Put("paydepartment", "");
            customer.Put("Frozen", "No");
            if (functions._checkempty(groupCredit, "").equals("")) {
                // The insert is audited only when _insertsingle reports success, with the ID
                // number as the new value.
                if (dbutils._insertsingle("clCustomers", customer, false)) {
                    _buttonpressauditupdate("Group Credit Life Inserted", "", BA.ObjectToString(customer.Get("IDNumber")));
                }
                List idParams = new List();
                idParams.Initialize();
                idParams.Add(rep.GetString("IDNumber"));
                // The new customer's id is found again by IDNumber so it can be linked back to the
                // rep row.
                clientId = main._sqdb.ExecQuerySingleResult2("select id from clCustomers where IDNumber = ?", idParams);
                Map where = new Map();
                where.Initialize();
                where.Put("id", _csid);
                Map values = new Map();
                values.Initialize();
                values.Put("clienttableid", clientId);
                // The rep's current clienttableid is read before the update so the audit shows the
                // previous link beside the new one.
                String previousClientId = main._sqdb.ExecQuerySingleResult("SELECT clienttableid FROM clsalesreps WHERE id = "
                        + BA.NumberToString(_csid));
                if (dbutils._updaterecord2("clsalesreps", values, where)) {
                    _buttonpressauditupdate("Group Credit Life updated to rep ", functions._checknull(previousClientId, ""), clientId);
                }
            } else {
                Map where = new Map();
                where.Initialize();
                where.Put("IDNumber", rep.GetString("IDNumber"));
                // For an existing customer the map goes through _trimmapofnulls before use, and
                // rows are matched by IDNumber rather than by id.
                Map values = functions._trimmapofnulls(customer);
                List idParams = new List();
                idParams.Initialize();
                idParams.Add(rep.GetString("IDNumber"));
                if (dbutils._updaterecord2("clCustomers", values, where)) {
                    // After a successful update the customer row is re-read, and one audit entry
                    // is written per key of values, pairing that row's column value with the map
                    // value.
                    SQL.ResultSetWrapper existing = main._sqdb.ExecQuery2("SELECT * FROM clCustomers WHERE IDNumber = ?",
                            idParams);
                    if (existing.NextRow()) {
                        int last = values.getSize() - 1;
                        for (int i = 0; i <= last; i++) {
                            _buttonpressauditupdate("Group Credit Life updated to client ",
                                    existing.GetString(BA.ObjectToString(values.GetKeyAt(i))),
                                    BA.ObjectToString(values.GetValueAt(i)));
                        }
                    }
                }
                // The customer's id and the rep's IDNumber are passed to _clientidadded.
                _clientidadded(main._sqdb.ExecQuerySingleResult2("select id from clCustomers where IDNumber = ?",
                        idParams), rep.GetString("IDNumber"));
            }
            // With copyDown set, _copygroupcreditdown gets the rep's own groupcredityn flag after
            // either branch has run.
            if (copyDown) {
                Common.LogImpl("328246215", "Copy Down", 0);
                _copygroupcreditdown(groupCredit);
            }
        } catch (Exception e) {
            // Any failure in the method is logged, and the method returns normally.
            ba.setLastException(e);
            Common.LogImpl("328246219", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    public String _identityofdirectors1_click() throws Exception {
        // Same upload pattern as _fitandproperdisclosure_click, here for the IdentityofDirectors1
        // field.
        functions._uploaddocument("IdentityofDirectors1", ".pdf", _csid, "clsalesreps");
        _buttonpressauditupdate("IdentityofDirectors1", "Changed File", "Changed File");
        return "";
    }

    public String _identityofdirectors1v_click() throws Exception {
        // Shows the stored IdentityofDirectors1 document through _showdoc.
        _showdoc("IdentityofDirectors1");
        return "";
    }
/*
 * Handles events on a sales-rep form whose current row in clsalesreps is keyed by _csid. Upload
 * buttons pass a column name, the .pdf extension, _csid and the table name to
 * functions._uploaddocument, then record an audit entry. View buttons hand the same column name to
 * _showdoc. The ID number handlers query main._sqdb for duplicates, and _recinsert decides whether
 * a typed number may switch the form to an existing row. Exceptions in the field handlers are
 * caught and logged, never rethrown.
 */


// Click handlers for the identity-of-directors document controls, the ID number focus and text handlers,
// and the inactivated-date key handler.
// Used here, declared elsewhere in the class:
//   public String _buttonpressauditupdate(String _sname,String _changesmessage,String _changetype) throws Exception
//   public String _ccpopselected() throws Exception
//   public String _msgbox(String _mytext,String _mytitle) throws Exception
//   public String _showdoc(String _dbcolname) throws Exception
public String  _identityofdirectors2_click() throws Exception{
// The column name is reused as the audit entry's name, so the upload and its audit stay paired by
// the same string.
functions._uploaddocument("IdentityofDirectors2",".pdf",_csid,"clsalesreps");
_buttonpressauditupdate("IdentityofDirectors2","Changed File","Changed File");
return "";
}
public String  _identityofdirectors2v_click() throws Exception{
_showdoc("IdentityofDirectors2");
return "";
}
public String  _identityofdirectors3_click() throws Exception{
functions._uploaddocument("IdentityofDirectors3",".pdf",_csid,"clsalesreps");
_buttonpressauditupdate("IdentityofDirectors3","Changed File","Changed File");
return "";
}
public String  _identityofdirectors3v_click() throws Exception{
_showdoc("IdentityofDirectors3");
return "";
}
public String  _identityofdirectors4_click() throws Exception{
functions._uploaddocument("IdentityofDirectors4",".pdf",_csid,"clsalesreps");
_buttonpressauditupdate("IdentityofDirectors4","Changed File","Changed File");
return "";
}
public String  _identityofdirectors4v_click() throws Exception{
_showdoc("IdentityofDirectors4");
return "";
}
public String  _identityofdirectors5_click() throws Exception{
functions._uploaddocument("IdentityofDirectors5",".pdf",_csid,"clsalesreps");
_buttonpressauditupdate("IdentityofDirectors5","Changed File","Changed File");
return "";
}
public String  _identityofdirectors5v_click() throws Exception{
_showdoc("IdentityofDirectors5");
return "";
}
public String  _idnumber_focuschanged(boolean _hasfocus) throws Exception{
// Checks only when focus leaves the field, not on every keystroke.
if (_hasfocus==__c.False) { 
// Warn when another sales rep already has this ID number
try { if ((long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select count(id) from clsalesreps where id <> "+BA.NumberToString(_csid)+" and  idnumber like ?",Common.ArrayToList(new Object[]{_idnumber.getText()}))))>0L) { 
_msgbox("This ID Number is already in the system","Wronge ID");
// Sends the user back to the field after the warning; the entered text is left as typed.
_idnumber.RequestFocus();
 };
 } 
       catch (Exception e57) {
			ba.setLastException(e57); 
__c.LogImpl("323658506",BA.ObjectToString(__c.LastException(ba)),0);

 };
 };
return "";
}
public String  _idnumber_textchanged(String _old,String _new) throws Exception{
frmdialog _dia = null;
// Lookups start at 13 characters: a 12-character entry is skipped, and each further keystroke
// queries again.
try { if (_new.length()>12 && _recinsert==__c.True) { 
// A new record whose ID number already exists switches to the existing client
try { _csid = (long)(Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select id from clsalesreps where idnumber like ?",Common.ArrayToList(new Object[]{_new}))));
_dia = new frmdialog();
_dia._initialize(ba,main._mainform,"Error!","This IDNumber is already in the Database, changing to Client with this ID Number!","");
_dia._show();
// Runs after _csid has been replaced, so it works with the found row's id.
_ccpopselected();
 } 
       catch (Exception e13) {
			ba.setLastException(e13); 
__c.LogImpl("323724046",BA.ObjectToString(__c.LastException(ba)),0);

 };
 };
 } 
       catch (Exception e16) {
			ba.setLastException(e16); 
__c.LogImpl("323724051",BA.ObjectToString(__c.LastException(ba)),0);

 };
return "";
}
public String  _inactivateddate_event(NodeWrapper.ConcreteEventWrapper _eventname) throws Exception{
Reflection _reflect = null;
String _mc = "";
String _myevent = "";
try { _reflect = new Reflection();
_reflect.Target = _eventname.getObject();
// Key code and event type are read by reflection from the wrapped event and compared as their
// string names.
_mc = BA.ObjectToString(_reflect.RunMethod("getCode"));
_myevent = BA.ObjectToString(_reflect.RunMethod("getEventType"));
// Releasing the back-quote key opens the date picker
switch (BA.switchObjectToInt(_myevent,"KEY_RELEASED")) {
case 0:
switch (BA.switchObjectToInt(_mc,"BACK_QUOTE")) {
case 0:
functions._selectdate(_inactivateddate);
// Runs after the picker has written into the field, so _onlydate reshapes the picked value.
_inactivateddate.setText(functions._onlydate(_inactivateddate.getText()));
 break;
}
;
 break;
}
;
 } 
       catch (Exception e12) {
			ba.setLastException(e12); 
__c.LogImpl("322609937",BA.ObjectToString(__c.LastException(ba)),0);

 };
return "";
}
/*
 * Sets up an editing form in a fixed order. innerInitialize sets this.ba, which every later call
 * passes, and LoadLayout then assigns the view fields, which start out null. State shared with the
 * rest of the program comes through _main: _sec holds per-user permission flags, and _sqdb answers
 * the shop-code query and the rep-code-lock query. Each option list is a fixed run of strings, so
 * a selected index always maps to the same text. Key handling is delegated by name: every hooked
 * control gets a prefix, and its key events are raised back into this class under that prefix.
 */


// This excerpt of the frmsalesforcejr class holds its startup routine. It loads the layout,
// fills the combo boxes with their option lists, hooks key handlers onto the input controls,
// applies the user's permissions to the buttons and locks the code field when rep codes are
// locked or the setting cannot be read.
// Members used here but declared elsewhere in the class:
//   public ComboBoxWrapper _allowseft
//   public ComboBoxWrapper _lmssystemprovider
//   public ComboBoxWrapper _allowclientcodecreation
//   public ComboBoxWrapper _mandateoptions
//   public ComboBoxWrapper _alloweft
//   public ComboBoxWrapper _alloweftwithpresence
//   public ComboBoxWrapper _allowseftwithpresence
//   public ComboBoxWrapper _groupclrule
//   public String _dolang() throws Exception
	/**
	 * Returns an empty string once the form is fully prepared. Every other member here depends on
	 * the order of steps inside it.
	 */
	public String  _initialize(BA ba) throws Exception {
		// Must come first, because it stores ba in this.ba. Each Initialize, LoadLayout and
		// AddEventHandler call below passes this.ba.
		innerInitialize(ba);
		anywheresoftware.b4j.agraham.reflection.Reflection rf = null;
SQL.ResultSetWrapper rst = null;
String strval = "";
// Creates the pane before loading into it. Loading a layout into an uninitialised pane would fail,
// and every control field would stay null.
_pnl.Initialize(this.ba,"Panel");
// After this call the named views in the layout are assigned to the matching fields. Every control
// access from here on depends on it.
_pnl.LoadLayout(this.ba,"frmSalesForceJR");
_recinsert = __c.False;
_cstable = "clsalesreps";
// Each hooked control gets a fresh Reflection object. Overwriting rf later leaves earlier
// registrations in place, since the handler is attached to the target control itself.
rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
rf.Target = (Object)(_tbldocs.getObject());
// KeyEvent.ANY delivers pressed, released and typed events alike. A single keystroke therefore
// reaches the tblDocEvent handler up to three times, and the handler must tell the kinds apart.
rf.AddEventHandler(this.ba,"tblDocEvent","javafx.scene.input.KeyEvent.ANY");
_commissiontype.getItems().Clear();
// Loads the security data for _csformsec. It must run before the three permission lookups below,
// which read _readd, _reedit and _redelete under the key User.
_main._sec._getall(_csformsec);
// All three buttons are hidden first, so each one becomes visible only through its own check. A
// user with no matching flag sees none of them.
_btndelete.setVisible(__c.False);
_btnadd.setVisible(__c.False);
_btnsave.setVisible(__c.False);
// Only the exact string Yes reveals the button. Values such as No, an empty string or yes in lower
// case leave it hidden.
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(__c.True);
 };
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(__c.True);
 };
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(__c.True);
 };
rst = new SQL.ResultSetWrapper();
// Shop codes are added in ascending Code order as the rows are read. If clshops has no rows, the
// assigned-shop list stays empty and nothing else changes.
rst = _main._sqdb.ExecQuery("select Code from clshops order by Code");
// NextRow moves to each row in turn and returns false after the last one. Each pass appends
// exactly one code.
while (rst.NextRow()) {
_assignedshop.getItems().Add((Object)(rst.GetString("Code")));
 }
;
// Yes/No lists always put Yes at index 0 and No at index 1. Code that maps a selected index back
// to text depends on this order.
_cansellcreditlife.getItems().Add((Object)("Yes"));
_cansellcreditlife.getItems().Add((Object)("No"));
_vatoninitiation.getItems().Add((Object)("Yes"));
_vatoninitiation.getItems().Add((Object)("No"));
_usemidpointforriskduration.getItems().Add((Object)("Yes"));
_usemidpointforriskduration.getItems().Add((Object)("No"));
_useriskdurationforvl.getItems().Add((Object)("Yes"));
_useriskdurationforvl.getItems().Add((Object)("No"));
_lmsvatinclexcl.getItems().Add((Object)("Inclusive"));
_lmsvatinclexcl.getItems().Add((Object)("Exclusive"));
// Three grouping choices in a fixed order. For example, index 2 selects Group on All.
_groupclrule.getItems().Add((Object)("No Group"));
_groupclrule.getItems().Add((Object)("Group on Vol"));
_groupclrule.getItems().Add((Object)("Group on All"));
_cansellvoluntarylife.getItems().Add((Object)("Yes"));
_cansellvoluntarylife.getItems().Add((Object)("No"));
_canaddemployers.getItems().Add((Object)("Yes"));
_canaddemployers.getItems().Add((Object)("No"));
_cansellstandalone.getItems().Add((Object)("Yes"));
_cansellstandalone.getItems().Add((Object)("No"));
_includemandatemanagement.getItems().Add((Object)("Yes"));
_includemandatemanagement.getItems().Add((Object)("No"));
_isinitiationfeeused.getItems().Add((Object)("Yes"));
_isinitiationfeeused.getItems().Add((Object)("No"));
_incomeandexpencerequired.getItems().Add((Object)("Yes"));
_incomeandexpencerequired.getItems().Add((Object)("No"));
_groupcredityn.getItems().Add((Object)("Yes"));
_groupcredityn.getItems().Add((Object)("No"));
// Eleven entries: index 0 is None, and index n for n from 1 to 10 is the text n followed by Day.
// For example, index 3 gives 3 Day. The suffix is Day even for plural counts, so code matching on
// the text must use it exactly.
_defaulttrackingdays.getItems().Add((Object)("None"));
_defaulttrackingdays.getItems().Add((Object)("1 Day"));
_defaulttrackingdays.getItems().Add((Object)("2 Day"));
_defaulttrackingdays.getItems().Add((Object)("3 Day"));
_defaulttrackingdays.getItems().Add((Object)("4 Day"));
_defaulttrackingdays.getItems().Add((Object)("5 Day"));
_defaulttrackingdays.getItems().Add((Object)("6 Day"));
_defaulttrackingdays.getItems().Add((Object)("7 Day"));
_defaulttrackingdays.getItems().Add((Object)("8 Day"));
_defaulttrackingdays.getItems().Add((Object)("9 Day"));
_defaulttrackingdays.getItems().Add((Object)("10 Day"));
// Seven authentication choices, stored as the literal strings shown. Any comparison elsewhere has
// to match these spellings and their case.
_defaultauthentication.getItems().Add((Object)("TT1"));
_defaultauthentication.getItems().Add((Object)("TT3"));
_defaultauthentication.getItems().Add((Object)("TT1 Delayed"));
_defaultauthentication.getItems().Add((Object)("SEFT"));
_defaultauthentication.getItems().Add((Object)("EFT"));
_defaultauthentication.getItems().Add((Object)("SEFTWithPresence"));
_defaultauthentication.getItems().Add((Object)("EFTWithPresence"));
_useavs.getItems().Add((Object)("Yes"));
_useavs.getItems().Add((Object)("No"));
// Four activation methods. Their text is stored as it appears here, so selecting index 2 yields
// On-Though exactly.
_activationmethod.getItems().Add((Object)("Stop At every step"));
_activationmethod.getItems().Add((Object)("Pause before Activation"));
_activationmethod.getItems().Add((Object)("On-Though"));
_activationmethod.getItems().Add((Object)("Pause after mandate and before Activation"));
_mandatestatus.getItems().Add((Object)("Active"));
_mandatestatus.getItems().Add((Object)("Pending"));
_bandselectionrule.getItems().Add((Object)("Standard Rule"));
_bandselectionrule.getItems().Add((Object)("Loan Amount"));
// Five weekend-tracking rules, indexed 0 to 4 in the order added.
_defaultweekendtracking.getItems().Add((Object)("Processing day after Sunday or Public Holiday"));
_defaultweekendtracking.getItems().Add((Object)("Processing day before Sunday or Public Holiday"));
_defaultweekendtracking.getItems().Add((Object)("Processing day after Saturday, Sunday or Public Holiday"));
_defaultweekendtracking.getItems().Add((Object)("Date Before Saturday of Public holiday"));
_defaultweekendtracking.getItems().Add((Object)("Leave on the selected day regardless"));
// Percentages are stored as text in steps of 25. Index i holds i times 25, so index 3 is the
// string 75, and the value must be parsed before any arithmetic.
_feeagregationpercent.getItems().Add((Object)("0"));
_feeagregationpercent.getItems().Add((Object)("25"));
_feeagregationpercent.getItems().Add((Object)("50"));
_feeagregationpercent.getItems().Add((Object)("75"));
_feeagregationpercent.getItems().Add((Object)("100"));
_voluntarystandaloneorbundled.getItems().Add((Object)("Standalone"));
_voluntarystandaloneorbundled.getItems().Add((Object)("Bundled"));
_loanamountmethod.getItems().Add((Object)("Capital"));
_loanamountmethod.getItems().Add((Object)("Capital+initiation"));
_loanamountmethod.getItems().Add((Object)("Total Repayment Amount"));
_coveroveridemethod.getItems().Add((Object)("Capital"));
_coveroveridemethod.getItems().Add((Object)("Total Repayment Amount"));
_splitsettlementbase.getItems().Add((Object)("Normal"));
_splitsettlementbase.getItems().Add((Object)("Percent Of Loan"));
_voluntaryfixedtermorcontinous.getItems().Add((Object)("Fixed Term"));
_voluntaryfixedtermorcontinous.getItems().Add((Object)("Continuous"));
// This list puts Reducing at index 0 and Fixed at index 1, and the next list follows the same
// order. An index taken from one therefore means the same choice in the other.
_loanfixedorreducing.getItems().Add((Object)("Reducing"));
_loanfixedorreducing.getItems().Add((Object)("Fixed"));
_clreducingorfixed.getItems().Add((Object)("Reducing"));
_clreducingorfixed.getItems().Add((Object)("Fixed"));
_typeofrep.getItems().Add((Object)("Juristic Rep"));
_typeofrep.getItems().Add((Object)("Key Individual"));
_typeofrep.getItems().Add((Object)("Standard"));
_comoption.getItems().Add((Object)("Option1"));
_comoption.getItems().Add((Object)("Option2"));
_undersupervision.getItems().Add((Object)("Yes"));
_undersupervision.getItems().Add((Object)("No"));
_iskeyindividual.getItems().Add((Object)("Yes"));
_iskeyindividual.getItems().Add((Object)("No"));
_agentactive.getItems().Add((Object)("Yes"));
_agentactive.getItems().Add((Object)("No"));
_employmwntposition.getItems().Add((Object)("Regional Manager"));
_employmwntposition.getItems().Add((Object)("Sales Manager"));
_employmwntposition.getItems().Add((Object)("Sales Agent"));
_accounttype.getItems().Add((Object)("Cheque"));
_accounttype.getItems().Add((Object)("Savings"));
_hasre1.getItems().Add((Object)("Yes"));
_hasre1.getItems().Add((Object)("No"));
_hasre5.getItems().Add((Object)("Yes"));
_hasre5.getItems().Add((Object)("No"));
_includemandatecreation.getItems().Add((Object)("Yes"));
_includemandatecreation.getItems().Add((Object)("No"));
// Provider lists carry two entries in the same order. A given index names the same provider in
// both the collections list and the next one.
_collectionsprovider.getItems().Add((Object)("ALLPS"));
_collectionsprovider.getItems().Add((Object)("Nupay"));
_paycardprovider.getItems().Add((Object)("ALLPS"));
_paycardprovider.getItems().Add((Object)("Nupay"));
// Thirteen fixed provider names, in the order added. The list is not read from the database, so a
// new entry means changing this run of Adds.
_lmssystemprovider.getItems().Add((Object)("Max Money"));
_lmssystemprovider.getItems().Add((Object)("Delfin"));
_lmssystemprovider.getItems().Add((Object)("Webfin"));
_lmssystemprovider.getItems().Add((Object)("ACPAS"));
_lmssystemprovider.getItems().Add((Object)("Modality"));
_lmssystemprovider.getItems().Add((Object)("Neptus"));
_lmssystemprovider.getItems().Add((Object)("Elite"));
_lmssystemprovider.getItems().Add((Object)("LendPlus"));
_lmssystemprovider.getItems().Add((Object)("PresLes"));
_lmssystemprovider.getItems().Add((Object)("Wonga"));
_lmssystemprovider.getItems().Add((Object)("Grand Central"));
_lmssystemprovider.getItems().Add((Object)("Bitrix"));
_lmssystemprovider.getItems().Add((Object)("AGIS"));
// Each of these Yes/No lists keeps Yes at index 0, like the earlier ones.
_allowtt1.getItems().Add((Object)("Yes"));
_allowtt1.getItems().Add((Object)("No"));
_allowtt1delayed.getItems().Add((Object)("Yes"));
_allowtt1delayed.getItems().Add((Object)("No"));
_allowtt3.getItems().Add((Object)("Yes"));
_allowtt3.getItems().Add((Object)("No"));
_allowseft.getItems().Add((Object)("Yes"));
_allowseft.getItems().Add((Object)("No"));
_alloweft.getItems().Add((Object)("Yes"));
_alloweft.getItems().Add((Object)("No"));
_usesignaturepad.getItems().Add((Object)("Yes"));
_usesignaturepad.getItems().Add((Object)("No"));
_defaulttrackingdayslocked.getItems().Add((Object)("Yes"));
_defaulttrackingdayslocked.getItems().Add((Object)("No"));
_defaultweekendtrackinglocked.getItems().Add((Object)("Yes"));
_defaultweekendtrackinglocked.getItems().Add((Object)("No"));
_defaultmandatecountlocked.getItems().Add((Object)("Yes"));
_defaultmandatecountlocked.getItems().Add((Object)("No"));
_defaultauthenticationlocked.getItems().Add((Object)("Yes"));
_defaultauthenticationlocked.getItems().Add((Object)("No"));
_mandatestatuslocked.getItems().Add((Object)("Yes"));
_mandatestatuslocked.getItems().Add((Object)("No"));
_allowclientcodecreation.getItems().Add((Object)("Yes"));
_allowclientcodecreation.getItems().Add((Object)("No"));
// Five mandate choices in a fixed order. Index 4, Separate always, is the only one that is neither
// bundled nor split.
_mandateoptions.getItems().Add((Object)("Bundled not split and no separate allowed"));
_mandateoptions.getItems().Add((Object)("Bundled and split and no separate allowed"));
_mandateoptions.getItems().Add((Object)("Bundled not split and separate allowed"));
_mandateoptions.getItems().Add((Object)("Bundled and split and separate allowed"));
_mandateoptions.getItems().Add((Object)("Separate always"));
_allowseftwithpresence.getItems().Add((Object)("Yes"));
_allowseftwithpresence.getItems().Add((Object)("No"));
_alloweftwithpresence.getItems().Add((Object)("Yes"));
_alloweftwithpresence.getItems().Add((Object)("No"));
// From here on, each text field and table gets its own prefix. Every prefix must have a matching
// handler in this class, or that control's key events go unhandled.
rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
rf.Target = (Object)(_bank.getObject());
// Key events on the bank field are raised under the prefix Bank. Every keystroke therefore
// triggers the pressed, typed and released phases, as it does for the tables above.
rf.AddEventHandler(this.ba,"Bank","javafx.scene.input.KeyEvent.ANY");
rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
rf.Target = (Object)(_tblsalerepschecklists.getObject());
rf.AddEventHandler(this.ba,"tblCheckLists","javafx.scene.input.KeyEvent.ANY");
rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
rf.Target = (Object)(_appointmentdate.getObject());
rf.AddEventHandler(this.ba,"AppointmentDate","javafx.scene.input.KeyEvent.ANY");
rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
rf.Target = (Object)(_registrationdate.getObject());
rf.AddEventHandler(this.ba,"RegistrationDate","javafx.scene.input.KeyEvent.ANY");
rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
rf.Target = (Object)(_supervisioncompleteddate.getObject());
rf.AddEventHandler(this.ba,"SupervisionCompletedDate","javafx.scene.input.KeyEvent.ANY");
rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
rf.Target = (Object)(_inactivateddate.getObject());
rf.AddEventHandler(this.ba,"InactivatedDate","javafx.scene.input.KeyEvent.ANY");
rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
rf.Target = (Object)(_registeredinactivedate.getObject());
rf.AddEventHandler(this.ba,"RegisteredInactiveDate","javafx.scene.input.KeyEvent.ANY");
rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
rf.Target = (Object)(_dateofhighestqualificationreached.getObject());
rf.AddEventHandler(this.ba,"DateOfHighestQualificationReached","javafx.scene.input.KeyEvent.ANY");
rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
rf.Target = (Object)(_clsalesrepschanges.getObject());
rf.AddEventHandler(this.ba,"clSalesRepsChanges","javafx.scene.input.KeyEvent.ANY");
rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
rf.Target = (Object)(_glaccount.getObject());
rf.AddEventHandler(this.ba,"GLAccount","javafx.scene.input.KeyEvent.ANY");
rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
rf.Target = (Object)(_startdate.getObject());
rf.AddEventHandler(this.ba,"StartDate","javafx.scene.input.KeyEvent.ANY");
rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
rf.Target = (Object)(_enddate.getObject());
rf.AddEventHandler(this.ba,"EndDate","javafx.scene.input.KeyEvent.ANY");
rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
rf.Target = (Object)(_tblnotes.getObject());
rf.AddEventHandler(this.ba,"tblNotes","javafx.scene.input.KeyEvent.ANY");
rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
rf.Target = (Object)(_clsalesrepsstructure.getObject());
rf.AddEventHandler(this.ba,"clsalesrepsstructure","javafx.scene.input.KeyEvent.ANY");
rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
rf.Target = (Object)(_clsalesrepspolicycategories.getObject());
rf.AddEventHandler(this.ba,"clsalesrepspolicycategories","javafx.scene.input.KeyEvent.ANY");
rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
rf.Target = (Object)(_clsalesrepsadminprofile.getObject());
rf.AddEventHandler(this.ba,"clsalesrepsadminprofile","javafx.scene.input.KeyEvent.ANY");
rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
rf.Target = (Object)(_clsalesrepspolicyproducts.getObject());
rf.AddEventHandler(this.ba,"clsalesrepspolicyproducts","javafx.scene.input.KeyEvent.ANY");
rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
rf.Target = (Object)(_keyindividual.getObject());
rf.AddEventHandler(this.ba,"KeyIndividual","javafx.scene.input.KeyEvent.ANY");
rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
rf.Target = (Object)(_clsalesrepsregisterdcategories.getObject());
rf.AddEventHandler(this.ba,"clsalesrepsregisterdcategories","javafx.scene.input.KeyEvent.ANY");
rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
rf.Target = (Object)(_assignedclientcategory.getObject());
rf.AddEventHandler(this.ba,"assignedclientcategory","javafx.scene.input.KeyEvent.ANY");
rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
rf.Target = (Object)(_clsalesrepscodeprefixes.getObject());
rf.AddEventHandler(this.ba,"clsalesrepscodeprefixes","javafx.scene.input.KeyEvent.ANY");
rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
rf.Target = (Object)(_clsalesrepsallowedschedules.getObject());
rf.AddEventHandler(this.ba,"clsalesrepsallowedschedules","javafx.scene.input.KeyEvent.ANY");
rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
rf.Target = (Object)(_clsalesrepsaudits.getObject());
rf.AddEventHandler(this.ba,"clsalesrepsaudits","javafx.scene.input.KeyEvent.ANY");
rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
rf.Target = (Object)(_clsalesrepauditsdocs.getObject());
rf.AddEventHandler(this.ba,"clsalesrepauditsdocs","javafx.scene.input.KeyEvent.ANY");
rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
rf.Target = (Object)(_clsalerepaudititems.getObject());
rf.AddEventHandler(this.ba,"clsalerepaudititems","javafx.scene.input.KeyEvent.ANY");
rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
rf.Target = (Object)(_clsalesrepspermissions.getObject());
rf.AddEventHandler(this.ba,"clsalesrepspermissions","javafx.scene.input.KeyEvent.ANY");
rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
rf.Target = (Object)(_salesmanager.getObject());
rf.AddEventHandler(this.ba,"SalesManager","javafx.scene.input.KeyEvent.ANY");
rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
rf.Target = (Object)(_supervisor1.getObject());
rf.AddEventHandler(this.ba,"Supervisor1","javafx.scene.input.KeyEvent.ANY");
rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
rf.Target = (Object)(_supervisor2.getObject());
rf.AddEventHandler(this.ba,"Supervisor2","javafx.scene.input.KeyEvent.ANY");
rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
rf.Target = (Object)(_executiveteamleader.getObject());
rf.AddEventHandler(this.ba,"ExecutiveTeamLeader","javafx.scene.input.KeyEvent.ANY");
rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
rf.Target = (Object)(_seniorteamleader.getObject());
rf.AddEventHandler(this.ba,"SeniorTeamLeader","javafx.scene.input.KeyEvent.ANY");
rf = new anywheresoftware.b4j.agraham.reflection.Reflection();
rf.Target = (Object)(_regionalmanager.getObject());
rf.AddEventHandler(this.ba,"RegionalManager","javafx.scene.input.KeyEvent.ANY");
// A missing setting counts as locked; a failing lookup locks the code field too.
try { 
// ExecQuerySingleResult returns the first column of the first row. Only the exact string Yes after
// the null check disables the code field, so a stored No or any other text leaves it editable.
if (_functions._checknull(_main._sqdb.ExecQuerySingleResult("select LockRepCode from tblversion"),"Yes").equals((Object)("Yes"))) { 
_code.setEnabled(__c.False);
 };
 } 
       catch (Exception e) {
			// The exception is recorded on ba instead of being rethrown, so startup goes on to
			// _dolang even when the query fails.
			this.ba.setLastException(e);
_code.setEnabled(__c.False);
 };
// Called last, after every control has its items, handlers and enabled state.
_dolang();
// The empty string carries no information; the routine returns only after every step above has
// completed.
return "";
}
/*
 * Fills six table views on a sales-rep form from the database in main._sqdb. The AVS check,
 * checklist, admin-profile and allowed-schedule tables are filtered by the rep key in _csid, while
 * the audit item and audit document tables are filtered by _csauditid. Every populate method
 * follows the same pattern: clear the table's items, run a parameterised query, set the headers,
 * apply a parallel list of column widths where a zero width hides the column, then walk the result
 * set row by row. Only the AVS method builds rows itself; the others hand each row's fields to the
 * matching _addrow method. The two key fields must be set before the populate methods are called,
 * and failures are logged rather than thrown.
 */
    /**
     * Rebuilds the AVS check table for the rep in _csid. Unlike the other populate methods, it
     * builds each row itself as a nine-element array in header order, and it never switches on
     * single-cell selection.
     */
    public String _poplinesavs() throws Exception {
        int column = 0;

        String sql = "";
        sql = "SELECT * FROM clrepsavschecks WHERE repID = ?";

        // Items are cleared outside the try, so a failure on this line is not caught here and
        // propagates to the caller.
        _clrepsavschecks.getItems().Clear();

        List colorlist = new List();
        colorlist.Initialize();

        // Widths are listed by column position: 160, 210, 80, 80 and then 91 for the last five
        // columns. None is zero, so all nine columns stay visible.
        colorlist.Add(160);
        colorlist.Add(210);
        colorlist.Add(80);
        colorlist.Add(80);
        colorlist.Add(0 + 91);
        colorlist.Add(0 + 91);
        colorlist.Add(0 + 91);
        colorlist.Add(0 + 91);
        colorlist.Add(0 + 91);

        try {
            List columns = new List();
            columns.Initialize();

            columns.Add(main._lt._dot("Date Run"));
            columns.Add(main._lt._dot("Run By"));
            columns.Add(main._lt._dot("Account Found"));
            columns.Add(main._lt._dot("Account Open"));
            columns.Add(main._lt._dot("ID Matches"));
            columns.Add(main._lt._dot("Accepts Debits"));
            columns.Add(main._lt._dot("Accepts Credits"));
            columns.Add(main._lt._dot("Open > 3 Months"));
            columns.Add(main._lt._dot("Cellphone Matches"));

            _clrepsavschecks.SetColumns(columns);

            // getSize() - 1 is the last index. The loop drives the table from the widths list, so
            // that list needs one entry per header, nine here.
            for (column = 0; column <= colorlist.getSize() - 1; column++) {
                _clrepsavschecks.SetColumnWidth(column, ((Number) colorlist.Get((int) column)).doubleValue());
                _clrepsavschecks.SetColumnSortable(column, false);

                /* columns with zero width are hidden */
                if (0 == ((Number) colorlist.Get((int) column)).doubleValue()) {
                    _clrepsavschecks.SetColumnVisible(column, false);
                    
                } else {
                    _clrepsavschecks.SetColumnVisible(column, true);
                    
            	}
            	
            }

            List args = new List();
            args.Initialize();
            // The rep key fills the repID placeholder through ExecQuery2's argument list rather
            // than being spliced into the SQL text.
            args.Add(_csid);

            SQL.ResultSetWrapper rst = new SQL.ResultSetWrapper();
            rst = main._sqdb.ExecQuery2(sql, args);
            
            while (rst.NextRow()) {
                // Values are read by database column name, so a renamed column breaks this line.
                // The array order must match the header order, e.g. F_Date lands under Date Run
                // and linkedTelephone under Cellphone Matches.
                _clrepsavschecks.getItems().Add(new Object[]{
                		rst.GetString("F_Date"),
                		rst.GetString("RunBy"),
                		rst.GetString("AccountFound"),
                		rst.GetString("AccountOpen"),
                		rst.GetString("idMatches"),
                		rst.GetString("AcceptsDebits"),
                		rst.GetString("AcceptsCredits"),
                		rst.GetString("OpenTreeMonths"),
                		rst.GetString("linkedTelephone")});
            }

            rst.Close();
        } catch (Exception e) {
            // Any exception in the try, including one thrown mid-loop, stops filling at that
            // point, and the rows already added stay in the table. The exception is stored on ba
            // and then logged as text instead of rethrown.
            ba.setLastException(e);
            Common.LogImpl("329294645", BA.ObjectToString(Common.LastException(ba)), 0);
        }

        // The return value is always empty, so callers learn of a failure only through the log and
        // ba's last exception.
        return "";
    }
    
    /**
     * Rebuilds the checklist table for the rep in _csid. The left outer joins keep a rep checklist
     * row even when its checklist or sub-item has no match, leaving the joined columns null. Each
     * result row is passed to _addrowchecklists as seven values.
     */
    public String _poplineschecklists() throws Exception {
        String someoneID = "";
        String groupID = "";

        String tSQL = "";
        tSQL = "SELECT clsalesrepschecklists.id, clsalesrepschecklists.Description, clsalesrepschecklists.ItemsDescription, clsalesrepschecklists.Responce, " +
        		"clchecklistssubitems.MinResponce, clchecklistssubitems.MaxResponce, clchecklists.TypeOfChecklistanswers, " +
        		"clchecklists.Description AS oDescription, " +
        		"clchecklistssubitems.ItemsDescription AS oItem " +
                "FROM clsalesrepschecklists " +
                "LEFT OUTER JOIN clchecklists ON clsalesrepschecklists.checklistid = clchecklists.id " +
                "LEFT OUTER JOIN clchecklistssubitems ON clsalesrepschecklists.checklistitemid = clchecklistssubitems.id " +
                "WHERE clsalesrepschecklists.salesrepid = ?";

        // Only the first three widths are non-zero: CheckList Name 200, Question 300 and Answer
        // 50. The eight zero entries hide Type, Min, Max and the four blank columns.
        List colorlist = new List();
        colorlist.Initialize();
        colorlist.Add(200);
        colorlist.Add(300);
        colorlist.Add(50);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);

        List args = new List();
        args.Initialize();
        args.Add(_csid);

        try {
            _tblsalerepschecklists.getItems().Clear();

            SQL.ResultSetWrapper rst = new SQL.ResultSetWrapper();
            // The query runs before the headers are set. If it throws, the column setup below is
            // skipped and the table keeps whatever columns it already had.
            rst = main._sqdb.ExecQuery2(tSQL, args);

            List columns = new List();
            columns.Initialize();

            columns.Add(main._lt._dot("CheckList Name"));
            columns.Add(main._lt._dot("Question"));
            columns.Add(main._lt._dot("Answer"));
            columns.Add(main._lt._dot("Type"));
            columns.Add(main._lt._dot("Min"));
            columns.Add(main._lt._dot("Max"));
            columns.Add(main._lt._dot(""));
            columns.Add(main._lt._dot(""));
            columns.Add(main._lt._dot(""));
            columns.Add(main._lt._dot(""));
            // The last header is added as a plain empty string without main._lt._dot. With it
            // there are eleven headers to match the eleven widths.
            columns.Add("");           
            
            _tblsalerepschecklists.SetColumns(columns);

            for (int column = 0; column <= colorlist.getSize() - 1; column++) {
                _tblsalerepschecklists.SetColumnWidth(column, ((Number) colorlist.Get((int) column)).doubleValue());
                _tblsalerepschecklists.SetColumnSortable(column, false);

                /* columns with zero width are hidden */
                if (0 == ((Number) colorlist.Get((int) column)).doubleValue()) {
                    _tblsalerepschecklists.SetColumnVisible(column, false);                    
                } else {
                    _tblsalerepschecklists.SetColumnVisible(column, true);                                        
            	}            	
            }

            String answers = "";
            String thePart1 = "";
            String thePart2 = "";
       
            // An empty result leaves the table with its headers but no rows.
            while (rst.NextRow()) {
            	
                // Description and the joined oDescription are passed together to
                // functions._checknull, and its result becomes the first value handed to the row.
                thePart1 = functions._checknull(rst.GetString("Description"), rst.GetString("oDescription"));
                thePart2 = rst.GetString("ItemsDescription");
                answers = rst.GetString("Responce");
                groupID = rst.GetString("id");            
                // MinResponce here and MaxResponce below are each passed to functions._checknull
                // with a number rendered as text as the second argument: "0" for the minimum and
                // "3" for the maximum. The seven arguments that follow are in the order
                // _addrowchecklists receives them.
                someoneID = functions._checknull(rst.GetString("MinResponce"), BA.NumberToString(0)); 
                
                _addrowchecklists(thePart1, thePart2, answers, groupID, someoneID,
                        functions._checknull(rst.GetString("MaxResponce"), BA.NumberToString(3)),
                        rst.GetString("TypeOfChecklistanswers"));
                
            }

            rst.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("320185144", BA.ObjectToString(Common.LastException(ba)), 0);
        }

        // This is set after the try, so it runs even when loading failed.
        _tblsalerepschecklists.setSingleCellSelection(true);
         return "";
    }

    /**
     * Rebuilds the audit item table for the audit in _csauditid and chooses, per row, which answer
     * column to pass to _addrowclsalerepaudititems.
     */
    public String _poplinesclsalerepaudititems() throws Exception {
        String SQL = "";
        SQL = "SELECT *\n" +
        "\t\t\t\t\t\t\t\t\t\t\t\t\tFROM clsalerepaudititems\n" +
        "\t\t\t\t\t\t\t\t\t\t\t\t\tWHERE clsalerepaudititems.auditid = ?";

        List colorlist = new List();
        colorlist
        .Initialize();
        // Description 350, Type 215 and Result 70 are shown. The five zero widths hide Question
        // Category, Question Number, SubDescription and the two blank columns.
        colorlist.Add(350);
        colorlist.Add(215);
        colorlist.Add(70);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);

        List args = new List();
        args.Initialize();
        args.Add(_csauditid);

        try {
            _clsalerepaudititems.getItems().Clear();

            SQL.ResultSetWrapper rst = new SQL.ResultSetWrapper();
            rst = main._sqdb.ExecQuery2(SQL, args);

            List columns = new List();
            columns.Initialize();

            // Headers here are plain strings, not passed through main._lt._dot as in the AVS and
            // checklist tables.
            columns.Add("Description");
            columns.Add("Type");
            columns.Add("Result");
            columns.Add("Question Category");
            columns.Add("Question Number");
            columns.Add("SubDescription");
            columns.Add("");
            columns.Add("");

            _clsalerepaudititems.SetColumns(columns);

            for (int column = 0; column <= colorlist.getSize() - 1; column++) {
                _clsalerepaudititems.SetColumnWidth(column, ((Number) colorlist.Get((int) column)).doubleValue());
                _clsalerepaudititems.SetColumnSortable(column, false);

                /* columns with zero width are hidden */
                if (0 == ((Number) colorlist.Get((int) column)).doubleValue()) {
                    _clsalerepaudititems.SetColumnVisible(column, false);
                    
                } else {
                    _clsalerepaudititems.SetColumnVisible(column, true);
                    
                }
            }

            while (rst.NextRow()) {
                /* disclosure items carry a yes/no answer, all others a score */
                switch (BA.switchObjectToInt(rst.GetString("ItemType"), "Disclosure Item")) {
                // switchObjectToInt returns the index of the matching option. An ItemType of
                // exactly "Disclosure Item" therefore lands in case 0 and passes YesNoValue, and
                // every other type falls to default and passes ScoreValue.
                case 0:            	
                	 {
                         _addrowclsalerepaudititems(        
                        		rst.GetString("id"),
                        		rst.GetString("auditid"),
             			  		rst.GetString("QuestionCategory"),
             			  		rst.GetString("QuestionNumber"),
             				  	rst.GetString("ItemDescription"),
             				  	rst.GetString("ItemSubDescription"),
             				  	rst.GetString("ItemType"),
               		            rst.GetString("YesNoValue"));       	                      	
                		 break;
                	}
                default:
                	 {
                	 // This call is identical to case 0 except for its last argument, so any
                	 // change to the argument list must be made in both branches.
                	 _addrowclsalerepaudititems(
                	 		rst.GetString("id"),
                	 		rst.GetString("auditid"),
                	 		rst.GetString("QuestionCategory"),
                	 		rst.GetString("QuestionNumber"),
                	 		rst.GetString("ItemDescription"),
                	 		rst.GetString("ItemSubDescription"),
                	 		rst.GetString("ItemType"),
                	 		rst.GetString("ScoreValue"));      
                 		break;
                		
                	}
                }
            }            
            
            rst.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("319660857", BA.ObjectToString(Common.LastException(ba)), 0);
        }

        _clsalerepaudititems.setSingleCellSelection(true);
        return "";
    }

    /**
     * Rebuilds the audit document table for the audit in _csauditid. It passes ten fields of each
     * row, including id and auditid, to _addrowclsalesrepsauditsdocs.
     */
    public String _poplinesclsalesrepauditsdocs() throws Exception {
        String SQL = "";
        SQL = "SELECT\n" +
        		"\t\t\t\t\t\t\t\t\t\t  \t\t\t\tclsalesrepauditsdocs.*\n" +
        		"\t\t\t\t\t\t\t\t\t\t\t\t\tFROM clsalesrepauditsdocs\n" +
                "\t\t\t\t\t\t\t\t\t\t\t\t\tWHERE clsalesrepauditsdocs.auditid = ?";

        List colorlist = new List();
        colorlist.Initialize();
        // There are ten widths for ten headers. The first four columns are 100 wide; Upload By and
        // the two blank columns are hidden with zero; Viewed and Verified are 75; and Comments is
        // 100.
        colorlist.Add(100);
        colorlist.Add(100);
        colorlist.Add(100);
        colorlist.Add(100);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);
        colorlist.Add(75);
        colorlist.Add(75);
        colorlist.Add(100);

        List args = new List();
        args.Initialize();
        args.Add(_csauditid);
        
        try {
            _clsalesrepauditsdocs.getItems().Clear();

            SQL.ResultSetWrapper rst = new SQL.ResultSetWrapper();
            rst = main._sqdb.ExecQuery2(SQL, args);

            List columns = new List();
            columns.Initialize();

            columns.Add("Type Of Doc");
            columns.Add("FileName");
            columns.Add("Document Description");
            columns.Add("View");
            columns.Add("Upload By");
            columns.Add("");
            columns.Add("");
            columns.Add("Viewed");
            columns.Add("Verified");
            columns.Add("Comments");
            
            _clsalesrepauditsdocs.SetColumns(columns);

            for (int column = 0; column <= colorlist.getSize() - 1; column++) {
                _clsalesrepauditsdocs.SetColumnWidth(column, ((Number) colorlist.Get((int) column)).doubleValue());
                _clsalesrepauditsdocs.SetColumnSortable(column, false);

                /* columns with zero width are hidden */
                if (0 == ((Number) colorlist.Get((int) column)).doubleValue()) {
                    _clsalesrepauditsdocs.SetColumnVisible(column, false);                    
                } else {
                    _clsalesrepauditsdocs.SetColumnVisible(column, true);                    
                }
            }

            while (rst.NextRow()) {

                // Fields are fetched by name in a fixed order, and UploadDate is among them
                // although no header names a date. Which column each value lands in therefore
                // depends on the order that _addrowclsalesrepsauditsdocs uses.
                _addrowclsalesrepsauditsdocs(
                		rst.GetString("id"),
                		rst.GetString("auditid"),
                		rst.GetString("TypeOfDoc"),
                		rst.GetString("DocumentName"),
                		rst.GetString("DocumentDescription"),
                		rst.GetString("UploadDate"),
                		rst.GetString("UploadBy"),
                		rst.GetString("Viewed"),
                		rst.GetString("Checked"),
			            rst.GetString("Comments"));       		            	
            }
            rst.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("319333180", BA.ObjectToString(Common.LastException(ba)), 0);
        }

       // This runs whether or not the load succeeded.
       _clsalesrepauditsdocs.setSingleCellSelection(true);
        return "";
    }


    /**
     * Rebuilds the admin-profile table for the rep in _csid. The inner join drops link rows whose
     * adminprofileid has no matching profile, and the results come back sorted by profile Code.
     */
    public String _poplinesclsalesrepsadminprofile() throws Exception {
        String SQL = "";
        SQL = "\n\t\t\t" +
                "SELECT\n" +
                "\t\t\t  clfuneralpolicyadminprofiles.Code,\n" +
                "\t\t\t  clsalesrepsadminprofile.id,\n" +
                "\t\t\t  clsalesrepsadminprofile.adminprofileid\n" +
                "\t\t\tFROM clsalesrepsadminprofile\n" +
                "\t\t\t  INNER JOIN clfuneralpolicyadminprofiles\n" +
                "\t\t\t    ON clsalesrepsadminprofile.adminprofileid = clfuneralpolicyadminprofiles.id\n" +
                "\t\t\tWHERE clsalesrepsadminprofile.salesrepid = ?\n" +
                "\t\t\tORDER BY clfuneralpolicyadminprofiles.Code"
                ;

        List colorlist = new List();
        colorlist.Initialize();
        // Column 0, Category, gets 250, and column 2 gets 80 despite its empty header. Columns 1,
        // 3, 4 and 5 are hidden.
        colorlist.Add(250);
        colorlist.Add(0 + 0);
        colorlist.Add(80);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);

        List args = new List();
        args.Initialize();
        args.Add(_csid);

        try {
            // Here the result-set wrapper is created before the table is cleared; both steps sit
            // inside the try.
            SQL.ResultSetWrapper rst = new SQL.ResultSetWrapper();
            _clsalesrepsadminprofile
            .getItems().Clear();
            rst = main._sqdb.ExecQuery2(SQL, args);

            List columns = new List();
            columns.Initialize();
            columns.Add("Category");
            columns.Add("");
            columns.Add("");
            columns.Add("");
            columns.Add("");
            columns.Add("");

            _clsalesrepsadminprofile
           .SetColumns(columns);

            for (int column = 0; column <= colorlist.getSize() - 1; column++) {
                _clsalesrepsadminprofile.SetColumnWidth(column, ((Number) colorlist.Get((int) column)).doubleValue());
                _clsalesrepsadminprofile.SetColumnSortable(column, false);

                /* columns with zero width are hidden */
                if (0 == ((Number) colorlist.Get((int) column)).doubleValue()) {
                    _clsalesrepsadminprofile.SetColumnVisible(column, false);
                    
                } else {
                    _clsalesrepsadminprofile
                   .SetColumnVisible(column, true);
                   
                }
            }

            while (rst.NextRow()) {
                // Each row passes three values in this order: the profile Code, the adminprofileid
                // and the link row's own id.
                _addrowclsalesrepsadminprofile(
                		rst.GetString("Code"),
                		rst.GetString("adminprofileid"),
                		rst.GetString("id"));
            }
            rst.Close();
        } catch (Exception e) {
            // As in the other methods, a failure is stored on ba and logged, and the method still
            // returns an empty string.
            ba.setLastException(e);
            Common.LogImpl("320906040", BA.ObjectToString(Common.LastException(ba)), 0);
        }

        _clsalesrepsadminprofile.setSingleCellSelection(true);
        return "";
    }

    /**
     * Rebuilds the allowed payment schedule table for the rep in _csid, joined to the schedule
     * descriptions and sorted by Description. The inner join drops rows whose scheduleid has no
     * match.
     */
    public String _poplinesclsalesrepsallowedschedules() throws Exception {
        String SQL = "";
        SQL = "SELECT\n" +
        		"\t\t\t\t\t\t\t\t\t\t\t\t\t  clsalesrepsallowedschedules.id,\n" +
        		"\t\t\t\t\t\t\t\t\t\t\t\t\t  clpaymentschedules.Description\n" +
        		"\t\t\t\t\t\t\t\t\t\t\t\t\tFROM clsalesrepsallowedschedules\n" +
        		"\t\t\t\t\t\t\t\t\t\t\t\t\t  INNER JOIN clpaymentschedules\n" +
        		"\t\t\t\t\t\t\t\t\t\t\t\t\t    ON clsalesrepsallowedschedules.scheduleid = clpaymentschedules.id\n" +
        		"\t\t\t\t\t\t\t\t\t\t\t\t\tWHERE clsalesrepsallowedschedules.salesrepid = ?\n" +
        		"\t\t\t\t\t\t\t\t\t\t\t\t\tORDER BY clpaymentschedules.Description\n" +
        		"\t\t\t\t\t\t\t\t\t\t\t\t\t";

        List colorlist = new List();
        colorlist.Initialize();
        // Only Payment Schedule is visible, at 160; the five zero widths hide the rest.
        colorlist.Add(160);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);
        colorlist.Add(0 + 0);

        List args = new List();
        args.Initialize();
        args.Add(_csid);

        try {
            _clsalesrepsallowedschedules.getItems().Clear();
            SQL.ResultSetWrapper rst = new SQL.ResultSetWrapper();
            rst = main._sqdb.ExecQuery2(SQL, args);

            List columns = new List();
            columns.Initialize();

            columns.Add("Payment Schedule");
            columns.Add("");
            columns.Add("");
            columns.Add("");
            columns.Add("");
            columns.Add("");

            _clsalesrepsallowedschedules.SetColumns(columns);

            for (int column = 0; column <= colorlist.getSize() - 1; column++) {
                _clsalesrepsallowedschedules.SetColumnWidth(column, ((Number) colorlist.Get((int) column)).doubleValue());
                _clsalesrepsallowedschedules.SetColumnSortable(column, false);

                /* columns with zero width are hidden */
                if (0 == ((Number) colorlist.Get((int) column)).doubleValue()) {
                    _clsalesrepsallowedschedules.SetColumnVisible(column, false);
                    
                } else {
                    _clsalesrepsallowedschedules.SetColumnVisible(column, true);                    
                }
            }

            while (rst.NextRow()) {
                // Description comes first and the link id second, the order in which
                // _addrowclsalesrepsallowedschedules receives them.
                _addrowclsalesrepsallowedschedules(
                		rst.GetString("Description"),
                		rst.GetString("id"));
            }
            rst.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("324969269", BA.ObjectToString(Common.LastException(ba)), 0);
        }

       _clsalesrepsallowedschedules.setSingleCellSelection(true);
        return "";
    }
/*
 * Fills the table views of a sales-rep form with rows read from the database connection held by
 * _main, each keyed by the rep id in _csid. Every loader follows the same path: it builds parallel
 * title and width lists, configures the columns, runs one parameterised query, passes each result
 * row to a matching add-row method, closes the result set and turns on single-cell selection.
 * _csid, _main and the control fields must all be set before any loader runs. The audit loader
 * also picks its query from the selected rep type and empties the audit detail tables and fields,
 * so nothing from an earlier audit stays shown.
 */


/**
 * Holds the form's controls as public fields that start null; every loader uses them without null
 * checks, so they must be bound before any loader is called.
 */
/**
 * Rebuilds the audits table for the current rep and clears the audit detail tables and fields. It
 * always returns an empty string.
 */
public String  _poplinesclsalesrepsaudits() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _cw = null;
anywheresoftware.b4a.objects.collections.List _tw = null;
anywheresoftware.b4a.objects.collections.List _parms = null;
// _cw holds column widths and _tw holds titles, index for index. The width loop applies _cw entry
// i to column i, so both lists must keep the same order.
_cw = new anywheresoftware.b4a.objects.collections.List();
_cw.Initialize();
_tw = new anywheresoftware.b4a.objects.collections.List();
_tw.Initialize();
_parms = new anywheresoftware.b4a.objects.collections.List();
_parms.Initialize();
_cw.Add((Object)(90));
_tw.Add((Object)("Agent"));
_cw.Add((Object)(100));
_tw.Add((Object)("Date Completed"));
_cw.Add((Object)(100));
_tw.Add((Object)("Current Status"));
// Titles and widths are added in a different order here but still pair up. Assesment Result is the
// fourth title and gets the fourth width, 110, giving widths 90, 100, 100, 110, 40, 0, 0, so the
// last two columns are hidden.
_tw.Add((Object)("Assesment Result"));
_cw.Add((Object)(110));
_cw.Add((Object)(40));
_tw.Add((Object)(""));
_cw.Add((Object)(0));
_tw.Add((Object)(""));
_cw.Add((Object)(0));
_tw.Add((Object)(""));
// Columns are defined before any query runs, so the headers are in place even if the query fails.
_clsalesrepsaudits.SetColumns(_tw);
{
final int step23 = 1;
final int limit23 = (int) (_cw.getSize()-1);
// Runs i from 0 to the size of _cw minus 1, which is 0 to 6 for seven widths. Sorting is switched
// off on every column, so rows keep the query's order.
for (_i = (int) (0) ; (step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23); _i = ((int)(0 + _i + step23)) ) {
_clsalesrepsaudits.SetColumnWidth(_i,BA.ObjectToNumber(_cw.Get(_i)));
_clsalesrepsaudits.SetColumnSortable(_i,__c.False);
 // columns with zero width are hidden
if (0==BA.ObjectToNumber(_cw.Get(_i))) { 
_clsalesrepsaudits.SetColumnVisible(_i,__c.False);
 }else {
_clsalesrepsaudits.SetColumnVisible(_i,__c.True);
 };
 }
};
// _csid is the only parameter, and both audit queries bind it to their single ?.
_parms.Add((Object)(_csid));
// switchObjectToInt gives the position of the combo value among the listed strings. Reginal,
// Standard and Key Individual (0 to 2) share the direct query, and Juristic Rep (3) uses the
// structure join. Any other value, including no selection, matches no case, so the table's rows
// are left untouched.
switch (BA.switchObjectToInt(_typeofrep.getValue(),"Reginal","Standard","Key Individual","Juristic Rep")) {
case 0: 
case 1: 
case 2: 
try {
// Clearing happens before the query, so a failed query leaves an empty table rather than the
// previous rep's audits.
_clsalesrepsaudits.getItems().Clear();
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// The INNER JOIN leaves out audits whose repsid has no clsalesreps row. Description comes from the
// rep row.
_rs = _main._sqdb.ExecQuery2("SELECT\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t  clsalesrepsaudits.*,\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t  clsalesreps.Description\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tFROM clsalesrepsaudits\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t  INNER JOIN clsalesreps\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t    ON clsalesrepsaudits.repsid = clsalesreps.id\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tWHERE clsalesrepsaudits.repsid = ?",_parms);
// Each row is handed on as strings, with the audit id first.
while (_rs.NextRow()) {
_addrowclsalesrepsaudits(_rs.GetString("id"),_rs.GetString("Description"),_rs.GetString("DateCreated"),_rs.GetString("Datecompleted"),_rs.GetString("currentStatus"),_rs.GetString("AssesmentResult"));
 }
;
_rs.Close();
 } 
       catch (Exception e50) {
			// Any exception from clearing, querying or reading is stored as the last exception and
			// logged. The method then carries on, so callers never see errors raised inside this
			// try.
			ba.setLastException(e50);Common.LogImpl("319005499",BA.ObjectToString(Common.LastException(ba)),0);
 };
// Set only inside a matched case, so when the rep type matches no case the selection mode stays as
// it was.
_clsalesrepsaudits.setSingleCellSelection(__c.True);
 break;
case 3: 
 // juristic reps list the audits of the reps below them in the structure
try {
_clsalesrepsaudits.getItems().Clear();
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Lists audits of every rep linked as ChildID under ParentID = _csid. The rep's own audits appear
// only if the structure links it as its own child, and a child linked twice shows its audits
// twice.
_rs = _main._sqdb.ExecQuery2("SELECT\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t  clsalesrepsaudits.*,\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t  clsalesreps.Description\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tFROM clsalesrepsaudits\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t  INNER JOIN clsalesreps\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t    ON clsalesrepsaudits.repsid = clsalesreps.id\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t  INNER JOIN clsalesrepsstructure\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t    ON clsalesrepsaudits.repsid = clsalesrepsstructure.ChildID\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tWHERE clsalesrepsstructure.ParentID = ?",_parms);
while (_rs.NextRow()) {
_addrowclsalesrepsaudits(_rs.GetString("id"),_rs.GetString("Description"),_rs.GetString("DateCreated"),_rs.GetString("Datecompleted"),_rs.GetString("currentStatus"),_rs.GetString("AssesmentResult"));
 }
;
_rs.Close();
 } 
       catch (Exception e77) {
			ba.setLastException(e77);Common.LogImpl("319005522",BA.ObjectToString(Common.LastException(ba)),0);
 };
// Same selection setting as the other branch.
_clsalesrepsaudits.setSingleCellSelection(__c.True);
 break;
}
;
// Runs after the switch whatever the rep type, so the audit item and document tables are emptied
// even when no audit query ran.
_clsalerepaudititems.getItems().Clear();
_clsalesrepauditsdocs.getItems().Clear();
_datecreated.setText("");
// Tag is set from the text just written, so after a reload Tag and text hold the same value.
_datecreated.setTag(_datecreated.getText());
_datecompleted.setText("");
_datecompleted.setTag(_datecompleted.getText());
_assesmentresult.setText("");
_assesmentresult.setTag(_assesmentresult.getText());
// The status combo is reset the same way, and its Tag copies the value just set.
_currentstatus.setValue("");
_currentstatus.setTag(_currentstatus.getValue());
return "";
}
/**
 * Lists the rep's code prefixes sorted by CodePrefix. Only the first column, Prefix at width 140,
 * is visible; the other five have width 0 and are hidden.
 */
public String  _poplinesclsalesrepscodeprefixes() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _cw = null;
anywheresoftware.b4a.objects.collections.List _tw = null;
anywheresoftware.b4a.objects.collections.List _parms = null;
_cw = new anywheresoftware.b4a.objects.collections.List();
_cw.Initialize();
_tw = new anywheresoftware.b4a.objects.collections.List();
_tw.Initialize();
_parms = new anywheresoftware.b4a.objects.collections.List();
_parms.Initialize();
_cw.Add((Object)(140));
_tw.Add((Object)("Prefix"));
_cw.Add((Object)(0));
_tw.Add((Object)(""));
_cw.Add((Object)(0));
_tw.Add((Object)(""));
_cw.Add((Object)(0));
_tw.Add((Object)(""));
_cw.Add((Object)(0));
_tw.Add((Object)(""));
_cw.Add((Object)(0));
_tw.Add((Object)(""));
_parms.Add((Object)(_csid));
try {
_clsalesrepscodeprefixes.getItems().Clear();
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs = _main._sqdb.ExecQuery2("SELECT * from clsalesrepscodeprefixes where salesrepid=? order by CodePrefix",_parms);
// Unlike the audit loader, columns are set inside the try after the query, so if ExecQuery2
// throws, the column setup is skipped as well.
_clsalesrepscodeprefixes.SetColumns(_tw);
{
final int step36 = 1;
final int limit36 = (int) (_cw.getSize()-1);
for (_i = (int) (0) ; (step36 > 0 && _i <= limit36) || (step36 < 0 && _i >= limit36); _i = ((int)(0 + _i + step36)) ) {
_clsalesrepscodeprefixes.SetColumnWidth(_i,BA.ObjectToNumber(_cw.Get(_i)));
_clsalesrepscodeprefixes.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_cw.Get(_i))) { 
_clsalesrepscodeprefixes.SetColumnVisible(_i,__c.False);
 }else {
_clsalesrepscodeprefixes.SetColumnVisible(_i,__c.True);
 };
 }
};
while (_rs.NextRow()) {
// Passes the prefix text first and the row id second.
_addrowclsalesrepscodeprefixes(_rs.GetString("CodePrefix"),_rs.GetString("id"));
 }
;
_rs.Close();
 } 
       catch (Exception e39) {
			// Failures are logged and swallowed, as in the audit loader.
			ba.setLastException(e39);Common.LogImpl("324707115",BA.ObjectToString(Common.LastException(ba)),0);
 };
// Reached whether or not the load failed.
_clsalesrepscodeprefixes.setSingleCellSelection(__c.True);
return "";
}
/**
 * Shows two visible columns, Permission and Y/N at width 80 each, followed by four hidden columns.
 * Rows are sorted by SecurityQuestion.
 */
public String  _poplinesclsalesrepspermissions() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _cw = null;
anywheresoftware.b4a.objects.collections.List _tw = null;
anywheresoftware.b4a.objects.collections.List _parms = null;
_cw = new anywheresoftware.b4a.objects.collections.List();
_cw.Initialize();
_tw = new anywheresoftware.b4a.objects.collections.List();
_tw.Initialize();
_parms = new anywheresoftware.b4a.objects.collections.List();
_parms.Initialize();
_cw.Add((Object)(80));
_tw.Add((Object)("Permission"));
_cw.Add((Object)(80));
_tw.Add((Object)("Y/N"));
_cw.Add((Object)(0));
_tw.Add((Object)(""));
_cw.Add((Object)(0));
_tw.Add((Object)(""));
_cw.Add((Object)(0));
_tw.Add((Object)(""));
_cw.Add((Object)(0));
_tw.Add((Object)(""));
_parms.Add((Object)(_csid));
try {
_clsalesrepspermissions.getItems().Clear();
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs = _main._sqdb.ExecQuery2("SELECT * from clsalesrepspermissions where salesrepid=? order by SecurityQuestion",_parms);
// Columns are configured only after the query returns, inside the try.
_clsalesrepspermissions.SetColumns(_tw);
{
final int step36 = 1;
final int limit36 = (int) (_cw.getSize()-1);
for (_i = (int) (0) ; (step36 > 0 && _i <= limit36) || (step36 < 0 && _i >= limit36); _i = ((int)(0 + _i + step36)) ) {
_clsalesrepspermissions.SetColumnWidth(_i,BA.ObjectToNumber(_cw.Get(_i)));
_clsalesrepspermissions.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_cw.Get(_i))) { 
_clsalesrepspermissions.SetColumnVisible(_i,__c.False);
 }else {
_clsalesrepspermissions.SetColumnVisible(_i,__c.True);
 };
 }
};
while (_rs.NextRow()) {
// Passes question, row id and answer, in that order.
_addrowclsalesrepspermissions(_rs.GetString("SecurityQuestion"),_rs.GetString("id"),_rs.GetString("SecurityAnswer"));
 }
;
_rs.Close();
 } 
       catch (Exception e39) {
			// The exception is recorded and logged, and execution continues to the selection
			// setting.
			ba.setLastException(e39);Common.LogImpl("324444971",BA.ObjectToString(Common.LastException(ba)),0);
 };
_clsalesrepspermissions.setSingleCellSelection(__c.True);
return "";
}
/**
 * Category is visible at width 250 and index 1 is hidden. Index 2 is visible at width 80 with an
 * empty title, and the last three columns are hidden.
 */
public String  _poplinesclsalesrepspolicycategories() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _cw = null;
anywheresoftware.b4a.objects.collections.List _tw = null;
anywheresoftware.b4a.objects.collections.List _parms = null;
_cw = new anywheresoftware.b4a.objects.collections.List();
_cw.Initialize();
_tw = new anywheresoftware.b4a.objects.collections.List();
_tw.Initialize();
_parms = new anywheresoftware.b4a.objects.collections.List();
_parms.Initialize();
_cw.Add((Object)(250));
_tw.Add((Object)("Category"));
_cw.Add((Object)(0));
_tw.Add((Object)(""));
_cw.Add((Object)(80));
_tw.Add((Object)(""));
_cw.Add((Object)(0));
_tw.Add((Object)(""));
_cw.Add((Object)(0));
_tw.Add((Object)(""));
_cw.Add((Object)(0));
_tw.Add((Object)(""));
_parms.Add((Object)(_csid));
try {
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// The table is cleared inside the try, so a failed query leaves it empty.
_clsalesrepspolicycategories.getItems().Clear();
// The join to cltypesofpolicies supplies the Code that is shown and sorted on. Links whose
// policycategoryid has no matching type row are left out.
_rs = _main._sqdb.ExecQuery2("SELECT\n  cltypesofpolicies.Code,\n  clsalesrepspolicycategories.id,\n  clsalesrepspolicycategories.policycategoryid\nFROM clsalesrepspolicycategories\n  INNER JOIN cltypesofpolicies\n    ON clsalesrepspolicycategories.policycategoryid = cltypesofpolicies.id\nWHERE clsalesrepspolicycategories.salesrepid = ?\nORDER BY cltypesofpolicies.Code",_parms);
_clsalesrepspolicycategories.SetColumns(_tw);
{
final int step42 = 1;
final int limit42 = (int) (_cw.getSize()-1);
for (_i = (int) (0) ; (step42 > 0 && _i <= limit42) || (step42 < 0 && _i >= limit42); _i = ((int)(0 + _i + step42)) ) {
_clsalesrepspolicycategories.SetColumnWidth(_i,BA.ObjectToNumber(_cw.Get(_i)));
_clsalesrepspolicycategories.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_cw.Get(_i))) { 
_clsalesrepspolicycategories.SetColumnVisible(_i,__c.False);
 }else {
_clsalesrepspolicycategories.SetColumnVisible(_i,__c.True);
 };
 }
};
while (_rs.NextRow()) {
// Passes the type Code, then policycategoryid, then the link row's own id.
_addrowclsalesrepspolicycategories(_rs.GetString("Code"),_rs.GetString("policycategoryid"),_rs.GetString("id"));
 }
;
_rs.Close();
 } 
       catch (Exception e40) {
			ba.setLastException(e40);Common.LogImpl("320840503",BA.ObjectToString(Common.LastException(ba)),0);
 };
_clsalesrepspolicycategories.setSingleCellSelection(__c.True);
return "";
}
/**
 * Lists the rep's policy product links, with the product details read from clpolicytypes.
 */
public String  _poplinesclsalesrepspolicyproducts() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _cw = null;
anywheresoftware.b4a.objects.collections.List _tw = null;
anywheresoftware.b4a.objects.collections.List _parms = null;
_cw = new anywheresoftware.b4a.objects.collections.List();
_cw.Initialize();
_tw = new anywheresoftware.b4a.objects.collections.List();
_tw.Initialize();
_parms = new anywheresoftware.b4a.objects.collections.List();
_parms.Initialize();
// Each width is paired with the title added right after it. Description, at width 250, is the
// widest column, and every other titled column is 80 wide.
_cw.Add((Object)(80));
_tw.Add((Object)("Code"));
_cw.Add((Object)(80));
_tw.Add((Object)("PolicyCategorytype"));
_cw.Add((Object)(250));
_tw.Add((Object)("Description"));
_cw.Add((Object)(80));
_tw.Add((Object)("Copy Cahnges"));
_cw.Add((Object)(80));
_tw.Add((Object)("Start Capital"));
_cw.Add((Object)(80));
_tw.Add((Object)("End Capital"));
_cw.Add((Object)(80));
_tw.Add((Object)("Rate %"));
_cw.Add((Object)(80));
_tw.Add((Object)("Rate per 1000"));
_cw.Add((Object)(80));
_tw.Add((Object)("EmploymentStatus"));
_cw.Add((Object)(80));
_tw.Add((Object)("CoverFactorMultiple"));
_cw.Add((Object)(80));
_tw.Add((Object)("MinimumMonths"));
_cw.Add((Object)(80));
_tw.Add((Object)("MaximumMonths"));
_cw.Add((Object)(80));
_tw.Add((Object)("AirtimeFixed"));
_cw.Add((Object)(80));
_tw.Add((Object)("AirtimeReducing"));
_cw.Add((Object)(80));
_tw.Add((Object)("GroceryFixed"));
_cw.Add((Object)(80));
_tw.Add((Object)("GroceryReducing"));
_cw.Add((Object)(80));
_tw.Add((Object)("TombStoneFixed"));
_cw.Add((Object)(80));
_tw.Add((Object)("TombStoneReducing"));
_cw.Add((Object)(80));
_tw.Add((Object)("AdminFixed"));
_cw.Add((Object)(80));
_tw.Add((Object)("AdminReducing"));
_cw.Add((Object)(80));
_tw.Add((Object)("BandType"));
_cw.Add((Object)(0));
_tw.Add((Object)("60"));
_tw.Add((Object)("60"));
_tw.Add((Object)("60"));
// _csid binds to the salesrepid placeholder.
_parms.Add((Object)(_csid));
try {
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_clsalesrepspolicyproducts.getItems().Clear();
// Ordering by PolicyCategorytype and then startamount keeps each category type's rows ascending by
// start amount. Products with no clpolicytypes row are dropped by the INNER JOIN.
_rs = _main._sqdb.ExecQuery2("\nSELECT\n  clsalesrepspolicyproducts.id,\n  clsalesrepspolicyproducts.policyproductid,\n  clpolicytypes.PolicyCategorytype,\n  clpolicytypes.Code,\n  clpolicytypes.Description,\n  clsalesrepspolicyproducts.startamount,\n  clsalesrepspolicyproducts.endamount,\n  clsalesrepspolicyproducts.ratepercent,\n clsalesrepspolicyproducts.rateperonethousand, clsalesrepspolicyproducts.EmploymentStatus,\n  clsalesrepspolicyproducts.CoverFactorMultiple,\n  clsalesrepspolicyproducts.AirtimeFixed,\n  clsalesrepspolicyproducts.AirtimeReducing,\n  clsalesrepspolicyproducts.GroceryFixed,\n  clsalesrepspolicyproducts.GroceryReducing,\n  clsalesrepspolicyproducts.TombStoneFixed,\n  clsalesrepspolicyproducts.TombStoneReducing,\n  clsalesrepspolicyproducts.AdminFixed,\n  clsalesrepspolicyproducts.AdminReducing,\n  clsalesrepspolicyproducts.BandType,\n  clsalesrepspolicyproducts.MinimumMonths,\n  clsalesrepspolicyproducts.MaximumMonths\nFROM clsalesrepspolicyproducts\n  INNER JOIN clpolicytypes\n    ON clsalesrepspolicyproducts.policyproductid = clpolicytypes.id\nWHERE clsalesrepspolicyproducts.salesrepid = ?\nORDER BY clpolicytypes.PolicyCategorytype, clsalesrepspolicyproducts.startamount\n",_parms);
// As in the other policy loader, columns are configured after the query, inside the try.
_clsalesrepspolicyproducts.SetColumns(_tw);
{
final int step62 = 1;
final int limit62 = (int) (_cw.getSize()-1);
// Walks only the entries in _cw. Zero-width entries get a hidden column, and all others are
// visible and unsortable.
for (_i = (int) (0) ; (step62 > 0 && _i <= limit62) || (step62 < 0 && _i >= limit62); _i = ((int)(0 + _i + step62)) ) {
_clsalesrepspolicyproducts.SetColumnWidth(_i,BA.ObjectToNumber(_cw.Get(_i)));
_clsalesrepspolicyproducts.SetColumnSortable(_i,__c.False);
if (0==BA.ObjectToNumber(_cw.Get(_i))) { 
_clsalesrepspolicyproducts.SetColumnVisible(_i,__c.False);
 }else {
_clsalesrepspolicyproducts.SetColumnVisible(_i,__c.True);
 };
 }
};
while (_rs.NextRow()) {
// Reads 21 fields as strings and passes them by position. rateperonethousand is passed eighteenth,
// after AdminReducing, although its title sits earlier, so any edit must follow the add-row
// method's parameter order rather than the title order.
_addrowclsalesrepspolicyproducts(_rs.GetString("Code"),_rs.GetString("id"),_rs.GetString("PolicyCategorytype"),_rs.GetString("Description"),_rs.GetString("startamount"),_rs.GetString("endamount"),_rs.GetString("ratepercent"),_rs.GetString("EmploymentStatus"),_rs.GetString("CoverFactorMultiple"),_rs.GetString("AirtimeFixed"),_rs.GetString("AirtimeReducing"),_rs.GetString("GroceryFixed"),_rs.GetString("GroceryReducing"),_rs.GetString("TombStoneFixed"),_rs.GetString("TombStoneReducing"),_rs.GetString("AdminFixed"),_rs.GetString("AdminReducing"),_rs.GetString("rateperonethousand"),_rs.GetString("BandType"),_rs.GetString("MinimumMonths"),_rs.GetString("MaximumMonths"));
 }
;
_rs.Close();
 } 
       catch (Exception e77) {
			// Failures are logged and the table keeps whatever rows were added before the error.
			ba.setLastException(e77);Common.LogImpl("321102694",BA.ObjectToString(Common.LastException(ba)),0);
 };
// Always runs once the try finishes or fails.
_clsalesrepspolicyproducts.setSingleCellSelection(__c.True);
return "";
}
/*
 * Fills the grids of a sales-rep form from the shared database in main._sqdb and handles its
 * document upload and view buttons. Every grid routine follows one pattern: clear the rows, run a
 * parameterised query, set the headers, apply widths that also control visibility and turn off
 * sorting, then add one row per record, logging any exception instead of rethrowing it. The rep's
 * id in _csid keys every query except the ledger, which uses the account code in _csglid and the
 * current user's date window. Both fields are read only at call time, so they must be set before
 * any routine here runs. Each document button uploads a PDF for the rep and then writes an audit
 * entry, and its partner ending in v shows that document.
 */
    /**
     * Lists the categories registered to the rep. Only the first column is visible, and the other
     * five act as hidden slots. The routine always returns an empty string, and errors are logged
     * rather than passed to the caller.
     */
    public String _poplinesclsalesrepsregisterdcategories() throws Exception {
        // Column widths; a width of 0 hides the column
        List widths = new List();
        widths.Initialize();
        widths.Add(150);
        widths.Add(0);
        widths.Add(0);
        widths.Add(0);
        widths.Add(0);
        widths.Add(0);
        List salesreps = new List();
        salesreps.Initialize();
        // Single positional parameter bound to the SalesRepId placeholder, so list position must
        // match placeholder order.
        salesreps.Add(_csid);
        try {
            // Cleared before the query, so a repeat call replaces the rows rather than appending
            // to them. If the query then fails, the grid stays empty.
            _clsalesrepsregisterdcategories.getItems().Clear();
            SQL.ResultSetWrapper rs = main._sqdb.ExecQuery2("select * from clsalesrepsregisterdcategories where SalesRepId=? ",
                    salesreps);
            List headers = new List();
            headers.Initialize();
            headers.Add("Category");
            headers.Add("");
            headers.Add("");
            headers.Add("");
            headers.Add("");
            headers.Add("");
            _clsalesrepsregisterdcategories.SetColumns(headers);
            // The loop walks the width list, so that list needs one entry per header: six here,
            // with one visible.
            int last = widths.getSize() - 1;
            for (int column = 0; column <= last; column++) {
                _clsalesrepsregisterdcategories.SetColumnWidth(column, BA.ObjectToNumber(widths.Get(column)));
                _clsalesrepsregisterdcategories.SetColumnSortable(column, false);
                if (0.0 == BA.ObjectToNumber(widths.Get(column))) {
                    _clsalesrepsregisterdcategories.SetColumnVisible(column, false);
                } else {
                    _clsalesrepsregisterdcategories.SetColumnVisible(column, true);
                }
            }
            while (rs.NextRow()) {
                // Passes the category id and the record id; the helper decides which columns they
                // land in.
                _addrowclsalesrepsregisterdcategories(rs.GetString("CategoryID"), rs.GetString("id"));
            }
            rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            // The exception is logged and swallowed, so the caller gets the same empty string
            // whether loading worked or not.
            Common.LogImpl("321495852", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        // Runs after the try block, so the selection mode is set even when loading failed.
        _clsalesrepsregisterdcategories.setSingleCellSelection(true);
        return "";
    }

    /**
     * Lists the rep's direct subordinates: records whose ParentID equals _csid. They are sorted by
     * ChildName, so the single visible Subordinate column reads alphabetically.
     */
    public String _poplinesclsalesrepsstructure() throws Exception {
        // Column widths; a width of 0 hides the column
        List widths = new List();
        widths.Initialize();
        widths.Add(250);
        widths.Add(0);
        widths.Add(0);
        widths.Add(0);
        widths.Add(0);
        widths.Add(0);
        List salesreps = new List();
        salesreps.Initialize();
        salesreps.Add(_csid);
        try {
            _clsalesrepsstructure.getItems().Clear();
            SQL.ResultSetWrapper rs = main._sqdb.ExecQuery2("select * from clsalesrepsstructure where ParentID=? order by ChildName",
                    salesreps);
            List headers = new List();
            headers.Initialize();
            headers.Add("Subordinate");
            headers.Add("");
            headers.Add("");
            headers.Add("");
            headers.Add("");
            headers.Add("");
            _clsalesrepsstructure.SetColumns(headers);
            int last = widths.getSize() - 1;
            for (int column = 0; column <= last; column++) {
                _clsalesrepsstructure.SetColumnWidth(column, BA.ObjectToNumber(widths.Get(column)));
                _clsalesrepsstructure.SetColumnSortable(column, false);
                if (0.0 == BA.ObjectToNumber(widths.Get(column))) {
                    _clsalesrepsstructure.SetColumnVisible(column, false);
                } else {
                    _clsalesrepsstructure.SetColumnVisible(column, true);
                }
            }
            while (rs.NextRow()) {
                // Hands over the child's name, the child's id and the link record's id. Only the
                // first column has a width, so only the name shows.
                _addrowclsalesrepsstructure(rs.GetString("ChildName"), rs.GetString("ChildID"),
                        rs.GetString("id"));
            }
            rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("320709423", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        _clsalesrepsstructure.setSingleCellSelection(true);
        return "";
    }

    /**
     * Lists files attached to the rep from clsalesrepsfiles, newest f_date first, with five
     * visible columns and one hidden column.
     */
    public String _poplinesdocs() throws Exception {
        // Column widths; a width of 0 hides the column
        List widths = new List();
        widths.Initialize();
        widths.Add(81);
        widths.Add(190);
        widths.Add(190);
        widths.Add(190);
        widths.Add(91);
        widths.Add(0);
        List salesreps = new List();
        salesreps.Initialize();
        salesreps.Add(_csid);
        try {
            _tbldocs.getItems().Clear();
            SQL.ResultSetWrapper rs = main._sqdb.ExecQuery2("select id, f_Date,Description,ThefileName,Comment2 from clsalesrepsfiles where mainid=? order by f_date desc",
                    salesreps);
            List headers = new List();
            headers.Initialize();
            // Headers pass through main._lt._dot, unlike the category and structure grids, whose
            // headers are literal text.
            headers.Add(main._lt._dot("Date"));
            headers.Add(main._lt._dot("Description"));
            headers.Add(main._lt._dot("Description 2"));
            headers.Add(main._lt._dot("File Name"));
            headers.Add(main._lt._dot("View File"));
            headers.Add("");
            _tbldocs.SetColumns(headers);
            int last = widths.getSize() - 1;
            for (int column = 0; column <= last; column++) {
                _tbldocs.SetColumnWidth(column, BA.ObjectToNumber(widths.Get(column)));
                _tbldocs.SetColumnSortable(column, false);
                if (0.0 == BA.ObjectToNumber(widths.Get(column))) {
                    _tbldocs.SetColumnVisible(column, false);
                } else {
                    _tbldocs.SetColumnVisible(column, true);
                }
            }
            while (rs.NextRow()) {
                // Arguments follow the helper's order (date, description, file name, id, second
                // comment), not the column order of the SELECT.
                _addrowfiles(rs.GetString("f_Date"), rs.GetString("Description"),
                        rs.GetString("ThefileName"), rs.GetString("id"), rs.GetString("Comment2"));
            }
            rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("320054062", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        _tbldocs.setSingleCellSelection(true);
        return "";
    }

    /**
     * Shows the rep's audit trail from clSalesRepsChanges, highest id first. Seven widths match
     * seven headers, and the id and Rep id columns are filled but hidden.
     */
    public String _poplinesrepauditchanges() throws Exception {
        // Column widths; a width of 0 hides the column
        List widths = new List();
        widths.Initialize();
        widths.Add(0);
        widths.Add(0);
        widths.Add(200);
        widths.Add(200);
        widths.Add(200);
        widths.Add(200);
        widths.Add(200);
        List salesreps = new List();
        salesreps.Initialize();
        salesreps.Add(_csid);
        try {
            _clsalesrepschanges.getItems().Clear();
            // The tabs and line breaks inside the SQL text are only layout. The single placeholder
            // binds to repid.
            SQL.ResultSetWrapper rs = main._sqdb.ExecQuery2("SELECT\n\t\t\t\t\t\t\t\t\t\t\t\t\t\tid,\n\t\t\t\t\t\t\t\t\t\t\t\t\t  \trepid,\n\t\t\t\t\t\t\t\t\t\t\t\t\t  \tchangesMadeTo,\n\t\t\t\t\t\t\t\t\t\t\t\t\t  \tOldValue,\n\t\t\t\t\t\t\t\t\t\t\t\t\t  \tNewValue,\n\t\t\t\t\t\t\t\t\t\t\t\t\t  \tChangeDate,\n\t\t\t\t\t\t\t\t\t\t\t\t\t  \tChangedBy\n\t\t\t\t\t\t\t\t\t\t\t\t\tFROM clSalesRepsChanges\n\t\t\t\t\t\t\t\t\t\t\t\t\tWHERE repid = ?\n\t\t\t\t\t\t\t\t\t\t\t\t\tORDER BY id DESC",
                    salesreps);
            List headers = new List();
            headers.Initialize();
            headers.Add("id");
            headers.Add("Rep id");
            headers.Add("Changes Made To");
            headers.Add("Old Value");
            headers.Add("New Value");
            headers.Add("Date Change made");
            headers.Add("Change made by");
            _clsalesrepschanges.SetColumns(headers);
            int last = widths.getSize() - 1;
            for (int column = 0; column <= last; column++) {
                _clsalesrepschanges.SetColumnWidth(column, BA.ObjectToNumber(widths.Get(column)));
                _clsalesrepschanges.SetColumnSortable(column, false);
                if (0.0 == BA.ObjectToNumber(widths.Get(column))) {
                    _clsalesrepschanges.SetColumnVisible(column, false);
                } else {
                    _clsalesrepschanges.SetColumnVisible(column, true);
                }
            }
            while (rs.NextRow()) {
                // Each row is built in header order, so column n shows the nth field of the
                // SELECT; for example, OldValue lands under Old Value.
                _clsalesrepschanges.getItems()
                        .Add(new Object[]{rs.GetString("id"), rs.GetString("repid"),
                        rs.GetString("changesMadeTo"), rs.GetString("OldValue"),
                        rs.GetString("NewValue"), rs.GetString("ChangeDate"),
                        rs.GetString("ChangedBy")});
            }
            rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("328901434", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        // Unlike the other grids, this one turns single-cell selection off.
        _clsalesrepschanges.setSingleCellSelection(false);
        return "";
    }

    /**
     * Lists notes whose accountid is the rep, newest first. The date column is 150 wide, the note
     * text is 490 wide, and the record id sits in a hidden third column.
     */
    public String _poplinestblnotes() throws Exception {
        // Column widths; a width of 0 hides the column
        List widths = new List();
        widths.Initialize();
        widths.Add(150);
        widths.Add(490);
        widths.Add(0);
        List salesreps = new List();
        salesreps.Initialize();
        salesreps.Add(_csid);
        try {
            _tblnotes.getItems().Clear();
            SQL.ResultSetWrapper rs = main._sqdb.ExecQuery2("select * from clsalesrepsnotes where accountid=? order by f_date desc",
                    salesreps);
            List headers = new List();
            headers.Initialize();
            headers.Add(main._lt._dot("Date"));
            headers.Add(main._lt._dot("Comment"));
            headers.Add("");
            _tblnotes.SetColumns(headers);
            int last = widths.getSize() - 1;
            for (int column = 0; column <= last; column++) {
                _tblnotes.SetColumnWidth(column, BA.ObjectToNumber(widths.Get(column)));
                _tblnotes.SetColumnSortable(column, false);
                if (0.0 == BA.ObjectToNumber(widths.Get(column))) {
                    _tblnotes.SetColumnVisible(column, false);
                } else {
                    _tblnotes.SetColumnVisible(column, true);
                }
            }
            while (rs.NextRow()) {
                // The Note field fills the Comment column.
                _addrownotes(rs.GetString("f_Date"), rs.GetString("Note"), rs.GetString("id"));
            }
            rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("320643874", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        _tblnotes.setSingleCellSelection(true);
        return "";
    }

    /**
     * Builds the rep's ledger for the current user's period in three steps: compute the opening
     * balance, lay out the grid, then add one running-balance row per source document.
     */
    public String _poplinestranses() throws Exception {
        // Holds the running balance. It starts as the opening figure and is updated by every row
        // read below.
        double openBalance;
        // Balance of all transactions before the user's start date
        try {
            List balanceParams = new List();
            balanceParams.Initialize();
            balanceParams.Add(_csglid);
            balanceParams.Add(BA.NumberToString(main._csuserid));
            // Joins the transactions to the current user's clusers row so fdate can be compared
            // with that user's startdate. The parameters are account code then user id, matching
            // the placeholders in order. The sum is debits minus credits; for example, 500 debit
            // and 200 credit before the start date give 300.
            openBalance = functions._checkdouble(main._sqdb.ExecQuerySingleResult2("Select sum(DRAmount)-sum(CRAmount) As tot from clsuppliertransactions , clusers where fdate < clusers.startdate and AccountCode=? and clusers.id=? limit 5000",
                    balanceParams), 0.0);
        } catch (Exception e) {
            ba.setLastException(e);
            // If the opening query fails, the balance starts at zero with nothing logged, and the
            // ledger is still built.
            openBalance = 0.0;
        }
        // Cleared outside the try block, so the old rows are gone even if a later step fails.
        _tbltranses.getItems().Clear();
        List widths = new List();
        widths.Initialize();
        widths.Add(160);
        widths.Add(210);
        widths.Add(80);
        widths.Add(91);
        widths.Add(91);
        widths.Add(91);
        List salesreps = new List();
        salesreps.Initialize();
        salesreps.Add(main._cscurrentperiod);
        salesreps.Add(main._csshopid);
        salesreps.Add(_csid);
        try {
            List headers = new List();
            headers.Initialize();
            headers.Add(main._lt._dot("Source Document"));
            headers.Add(main._lt._dot("Trans Description"));
            headers.Add(main._lt._dot("Date"));
            headers.Add(main._lt._dot("Debits"));
            headers.Add(main._lt._dot("Credits"));
            headers.Add(main._lt._dot("Total (DR)"));
            _tbltranses.SetColumns(headers);
            int last = widths.getSize() - 1;
            for (int column = 0; column <= last; column++) {
                _tbltranses.SetColumnWidth(column, BA.ObjectToNumber(widths.Get(column)));
                _tbltranses.SetColumnSortable(column, false);
                if (0.0 == BA.ObjectToNumber(widths.Get(column))) {
                    _tbltranses.SetColumnVisible(column, false);
                } else {
                    _tbltranses.SetColumnVisible(column, true);
                }
            }
            // The opening row holds the raw double in the Total column, while later rows hold text
            // returned by functions._checkmoney.
            _tbltranses.getItems().Add(new Object[]{"", "Opening Balance", "", "", "", openBalance});
            List transParams = new List();
            transParams.Initialize();
            // User id first and account code second, matching clusers.id=? and AccountCode=? in
            // that order.
            transParams.Add(BA.NumberToString(main._csuserid));
            transParams.Add(_csglid);
            // Covers dates from startdate inclusive up to enddate exclusive. Debits and credits
            // are summed per SourceDocRef and sorted by date, so each document gives one row.
            SQL.ResultSetWrapper rs = main._sqdb.ExecQuery2("SELECT SourceDocRef, TransDescription, FDate, Sum(DRAmount) AS DR, Sum(CRAmount) AS CR FROM clsuppliertransactions ,clusers WHERE Fdate >= clusers.startdate and Fdate < clusers.enddate AND clusers.id=?"
                    + " AND AccountCode=?"
                    + " GROUP BY SourceDocRef ORDER BY FDate;  ", transParams);
            // Each row shows the running balance after its debits and credits
            while (rs.NextRow()) {
                // Continuing the example, an opening 300 followed by a document with DR 100 and CR
                // 40 gives 360 in that row. DR and CR are parsed from text, so a value that does
                // not parse ends the loop in the catch below.
                openBalance = openBalance + Double.parseDouble(rs.GetString("DR")) - Double.parseDouble(rs.GetString("CR"));
                List items = _tbltranses.getItems();
                Object[] row = new Object[6];
                row[0] = rs.GetString("SourceDocRef");
                row[1] = rs.GetString("TransDescription");
                row[2] = rs.GetString("FDate");
                row[3] = rs.GetString("DR");
                row[4] = rs.GetString("CR");
                // Formatting applies only to the displayed total; openBalance keeps its full value
                // for the next row.
                row[5] = functions._checkmoney(BA.NumberToString(openBalance));
                items.Add(row);
            }
            rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("318350139", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Every upload handler has the same shape. It calls functions._uploaddocument with a document
     * key, the .pdf extension, the rep id and the clsalesreps table, then records an audit entry
     * under the same key.
     */
    public String _productselectionform_click() throws Exception {
        functions._uploaddocument("ProductSelectionForm", ".pdf", _csid, "clsalesreps");
        // Runs after the upload call returns, so each click writes one audit entry.
        _buttonpressauditupdate("ProductSelectionForm", "Changed File", "Changed File");
        return "";
    }

    /**
     * Viewer partner of the upload button; it opens the document stored under the same key.
     */
    public String _productselectionformv_click() throws Exception {
        _showdoc("ProductSelectionForm");
        return "";
    }

    /**
     * Same upload-then-audit sequence under the key Proofofadress. The key must stay identical in
     * the viewer below, or the viewer will not find the uploaded file.
     */
    public String _proofofadress_click() throws Exception {
        functions._uploaddocument("Proofofadress", ".pdf", _csid, "clsalesreps");
        _buttonpressauditupdate("Proofofadress", "Changed File", "Changed File");
        return "";
    }

    /**
     * Shows the document stored under the Proofofadress key.
     */
    public String _proofofadressv_click() throws Exception {
        _showdoc("Proofofadress");
        return "";
    }

    /**
     * Uploads under ProofofBankAccount, then records the change with the same key.
     */
    public String _proofofbankaccount_click() throws Exception {
        functions._uploaddocument("ProofofBankAccount", ".pdf", _csid, "clsalesreps");
        _buttonpressauditupdate("ProofofBankAccount", "Changed File", "Changed File");
        return "";
    }

    /**
     * Shows the document stored under ProofofBankAccount.
     */
    public String _proofofbankaccountv_click() throws Exception {
        _showdoc("ProofofBankAccount");
        return "";
    }

    /**
     * Uploads under ProofofCIPCRegistration, then records the change with the same key.
     */
    public String _proofofcipcregistration_click() throws Exception {
        functions._uploaddocument("ProofofCIPCRegistration", ".pdf", _csid, "clsalesreps");
        _buttonpressauditupdate("ProofofCIPCRegistration", "Changed File", "Changed File");
        return "";
    }

    /**
     * Shows the document stored under ProofofCIPCRegistration.
     */
    public String _proofofcipcregistrationv_click() throws Exception {
        _showdoc("ProofofCIPCRegistration");
        return "";
    }

    /**
     * Uploads under ProofofNCRRegistration, then records the change with the same key.
     */
    public String _proofofncrregistration_click() throws Exception {
        functions._uploaddocument("ProofofNCRRegistration", ".pdf", _csid, "clsalesreps");
        _buttonpressauditupdate("ProofofNCRRegistration", "Changed File", "Changed File");
        return "";
    }

    /**
     * Shows the document stored under ProofofNCRRegistration.
     */
    public String _proofofncrregistrationv_click() throws Exception {
        _showdoc("ProofofNCRRegistration");
        return "";
    }

    /**
     * Uploads under ProofofSARSRegistration, then records the change with the same key.
     */
    public String _proofofsarsregistration_click() throws Exception {
        functions._uploaddocument("ProofofSARSRegistration", ".pdf", _csid, "clsalesreps");
        _buttonpressauditupdate("ProofofSARSRegistration", "Changed File", "Changed File");
        return "";
    }

    /**
     * Shows the document stored under ProofofSARSRegistration.
     */
    public String _proofofsarsregistrationv_click() throws Exception {
        _showdoc("ProofofSARSRegistration");
        return "";
    }
/*
 * Manages a form for juristic sales reps stored in clsalesreps. It reloads the rep table, and a
 * backquote key release in certain text fields opens manager lookups or date pickers. It also
 * uploads and views each rep's PDF documents, audits changes across the form's grid panes, and
 * posts a SOAP request whose response body comes back as a map. Shared fields carry the selected
 * rep id, the table filter, and the request text, URL and host. Most field handlers send the old
 * and new values to _buttonpressauditupdate after changing a field.
 */


/**
 * Every handler dereferences _main and _functions, so both must be assigned before any event or
 * refresh runs.
 */
/**
 * Stores the filter, reloads the table and resets the buttons so only Add is enabled. It then
 * restores the find text, copies the date range from _main, and selects a rep either from _csid or
 * from the id stored in _main._currec under "frmSalesForceJR".
 */
public String  _refreshdata(String _actistate) throws Exception{
List _colwidthstable = null;
this._actistate = _actistate;
_colwidthstable = new List();
_colwidthstable.Initialize();
// A width of 0 hides the id column, leaving 81 for Code and 169 for Description.
_colwidthstable.Add((Object)(0));
_colwidthstable.Add((Object)(81));
_colwidthstable.Add((Object)(169));
_functions._filltable("SELECT id, Code, Description FROM clsalesreps Where TypeOfRep = 'Juristic Rep' and "+_actistate+" order by Code",_tblmain,_colwidthstable,(long) (0));
_btndelete.setEnabled(__c.False);
_btnadd.setEnabled(__c.True);
_btnsave.setEnabled(__c.False);
_txtfind.setText("");
_txtfind.setText(_csfindval);
// _csname is kept equal to the restored find value.
_csname = _csfindval;
_startdate.setText(_main._csuserstartdate);
_enddate.setText(_main._csuserenddate);
// An id that is already set wins and returns early, so the stored current record is read only when
// _csid is zero or below.
if (_csid>0) { 
_ccpopselected();
return "";
 };
// Populate the record if one was passed in
try {
if (_csid>0) { 
_ccpopselected();
return "";
 }else {
if (BA.ObjectToNumber(_main._currec.Get((Object)("frmSalesForceJR")))>0) { 
// A stored id above zero becomes the current rep, so later uploads and audits apply to that
// record.
_csid = BA.ObjectToLongNumber(_main._currec.Get((Object)("frmSalesForceJR")));
_ccpopselected();
 };
 }
 } 
       catch (Exception e) {
			// Failures while reading the stored id or populating the form are logged and
			// swallowed, and the method still returns an empty string.
			ba.setLastException(e);
__c.LogImpl("318415650",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * On backquote key release, opens a lookup over every clsalesreps row. The chosen id goes into the
 * field's Tag and that row's Description into its text; an empty lookup result clears both.
 */
public String  _regionalmanager_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
frmlookup _showpop = null;
Reflection _r = null;
String _cmp_tag = "";
String _eventtype = "";
List _collist = null;
String _mf = "";
List _colwidths = null;
String _lastreason = "";
List _args = null;
try {
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
// The key code name and event type name are read by reflection from the underlying key event.
// switchObjectToInt returns 0 only on an exact match, so every other key or event type falls to
// default and does nothing.
_cmp_tag = BA.ObjectToString(_r.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_cmp_tag,"BACK_QUOTE")) {
case 0: {
_showpop = new frmlookup();
// The text is captured before the lookup so the audit can compare old and new values.
_lastreason = _regionalmanager.getText();
_collist = new List();
_collist.Initialize();
_collist.Add((Object)("Code"));
_colwidths = new List();
_colwidths.Initialize();
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(300));
_showpop._initialize(ba,_main._mainform,"Regional Manager","SELECT id, Code, Description FROM clsalesreps",_collist,"Description",(long) (1),(long) (0),"",__c.False,_colwidths,"non",__c.False);
_mf = _showpop._show();
if ((_mf).equals((Object)("")) == false) { 
_regionalmanager.setTag(_mf);
_args = new List();
_args.Initialize();
_args.Add((Object)(_mf));
// The id is resolved back to its Description with a bound parameter. For example, choosing id 12
// shows row 12's Description while the Tag keeps "12".
_regionalmanager.setText(_main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clsalesreps WHERE id = ?",_args));
 }else {
_regionalmanager.setTag((Object)(""));
_regionalmanager.setText("");
 };
// The audit runs on both paths, so clearing a selection is recorded with a blank new value.
_buttonpressauditupdate("Regional Manager Changed for "+_description.getText(),_lastreason,_regionalmanager.getText());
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
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("328770341",BA.ObjectToString(__c.LastException(ba)),0);
 }
;
return "";
}
/**
 * Backquote opens a date picker bound to the field, then _onlydate rewrites the text so only the
 * date part remains.
 */
public String  _registeredinactivedate_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _cmp_tag = "";
String _eventtype = "";
try {
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
_cmp_tag = BA.ObjectToString(_r.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_cmp_tag,"BACK_QUOTE")) {
case 0: {
_functions._selectdate(_registeredinactivedate);
_registeredinactivedate.setText(_functions._onlydate(_registeredinactivedate.getText()));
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
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("322675473",BA.ObjectToString(__c.LastException(ba)),0);
 }
;
return "";
}
/**
 * Same backquote date-picker behaviour as the inactive-date field, applied to the registration
 * date.
 */
public String  _registrationdate_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _cmp_tag = "";
String _eventtype = "";
try {
_r = new Reflection();
_r.Target = (Object)(_event.getObject());
_cmp_tag = BA.ObjectToString(_r.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_cmp_tag,"BACK_QUOTE")) {
case 0: {
_functions._selectdate(_registrationdate);
_registrationdate.setText(_functions._onlydate(_registrationdate.getText()));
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
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("322478865",BA.ObjectToString(__c.LastException(ba)),0);
 }
;
return "";
}
/**
 * Uploads a PDF under the name RepIDDocument for the current _csid in clsalesreps, then audits it
 * with fixed "Changed File" old and new values. With _csid still zero, the upload receives zero as
 * the record key.
 */
public String  _repiddocument_click() throws Exception{
String _sourcetable = "";
_sourcetable = "clsalesreps";
_functions._uploaddocument("RepIDDocument",".pdf",_csid,_sourcetable);
_buttonpressauditupdate("RepIDDocument","Changed File","Changed File");
return "";
}
/**
 * Viewing counterpart of the RepIDDocument upload.
 */
public String  _repiddocumentv_click() throws Exception{
_showdoc("RepIDDocument");
return "";
}
/**
 * Same upload-and-audit pattern for RepQualification.
 */
public String  _repqualification_click() throws Exception{
String _sourcetable = "";
_sourcetable = "clsalesreps";
_functions._uploaddocument("RepQualification",".pdf",_csid,_sourcetable);
_buttonpressauditupdate("RepQualification","Changed File","Changed File");
return "";
}
public String  _repqualificationv_click() throws Exception{
_showdoc("RepQualification");
return "";
}
/**
 * Same upload-and-audit pattern for RepSignedAgreement.
 */
public String  _repsignedagreement_click() throws Exception{
String _sourcetable = "";
_sourcetable = "clsalesreps";
_functions._uploaddocument("RepSignedAgreement",".pdf",_csid,_sourcetable);
_buttonpressauditupdate("RepSignedAgreement","Changed File","Changed File");
return "";
}
public String  _repsignedagreementv_click() throws Exception{
_showdoc("RepSignedAgreement");
return "";
}
/**
 * Same upload-and-audit pattern for Resolution.
 */
public String  _resolution_click() throws Exception{
String _sourcetable = "";
_sourcetable = "clsalesreps";
_functions._uploaddocument("Resolution",".pdf",_csid,_sourcetable);
_buttonpressauditupdate("Resolution","Changed File","Changed File");
return "";
}
public String  _resolutionv_click() throws Exception{
_showdoc("Resolution");
return "";
}
/**
 * Sales manager lookup. It follows the regional manager pattern, but the lookup's column list
 * holds both Code and Description.
 */
public String  _salesmanager_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
frmlookup _showpop = null;
Reflection _r = null;
String _cmp_tag = "";
String _eventtype = "";
Object _ev = null;
List _collist = null;
String _mf = "";
List _colwidths = null;
String _lastreason = "";
List _args = null;
try {
_r = new Reflection();
_ev = (Object)(_event.getObject());
_r.Target = _ev;
_cmp_tag = BA.ObjectToString(_r.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_cmp_tag,"BACK_QUOTE")) {
case 0: {
_showpop = new frmlookup();
_lastreason = _salesmanager.getText();
_collist = new List();
_collist.Initialize();
_collist.Add((Object)("Code"));
_collist.Add((Object)("Description"));
_colwidths = new List();
_colwidths.Initialize();
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(300));
_showpop._initialize(ba,_main._mainform,"Sales Manager","SELECT id, Code, Description FROM clsalesreps",_collist,"Description",(long) (1),(long) (0),"",__c.False,_colwidths,"non",__c.False);
_mf = _showpop._show();
if ((_mf).equals((Object)("")) == false) { 
_salesmanager.setTag(_mf);
_args = new List();
_args.Initialize();
_args.Add((Object)(_mf));
_salesmanager.setText(_main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clsalesreps WHERE id = ?",_args));
 }else {
_salesmanager.setTag((Object)(""));
_salesmanager.setText("");
 };
_buttonpressauditupdate("Sales Manager Changed for "+_description.getText(),_lastreason,_salesmanager.getText());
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
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("328442663",BA.ObjectToString(__c.LastException(ba)),0);
 }
;
return "";
}
/**
 * Audits every grid pane in a fixed order, then records line-level rep changes through
 * _poplinesrepauditchanges.
 */
public String  _salesrepsauditofchanges() throws Exception{
_auditofchangesgridloop(_gpmain);
_auditofchangesgridloop(_contactdetailsgrid);
_auditofchangesgridloop(_financialservicesgrid);
_auditofchangesgridloop(_othersettingsgrid);
_auditofchangesgridloop(_moresettingsgrid);
_auditofchangesgridloop(_yetmoresettingsgrid);
_auditofchangesgridloop(_allpssettingsgrid);
_auditofchangesgridloop(_contactessentialsgrid);
_auditofchangesgridloop(_commisiontabgrid);
_poplinesrepauditchanges();
return "";
}
/**
 * Starts the request state machine at once and returns its wrapper. Callers wait on the wrapper to
 * receive the response body map.
 */
public Common.ResumableSubWrapper _sendrequestnupay() throws Exception{
ResumableSub_SendRequestNupay rsub = new ResumableSub_SendRequestNupay(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * State 0 finishes and posts the request and then waits. State 5 takes the finished job, state 1
 * branches on success, state 3 parses the response, and state 4 returns the body; state -1 ends
 * the sub.
 */
public static class ResumableSub_SendRequestNupay extends BA.ResumableSub {
public ResumableSub_SendRequestNupay(frmsalesforcejr parent) {
this.parent = parent;
}
frmsalesforcejr parent;
httpjob _ht1 = null;
Map _body = null;
xml2map _x2m = null;
Map _root = null;
Map _envelope = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1: {
Common.ReturnFromResumableSub(this, null);
return;
               }
            case 0: {
this.state = 1;
// Close the SOAP envelope
parent._data = parent._data+Common.CRLF+"</"+Common.SmartStringFormatter("",parent._functionname)+">";
parent._data = parent._data+Common.CRLF+"</soap:Body>";
parent._data = parent._data+Common.CRLF+"</soap:Envelope>";
_ht1 = new httpjob();
_ht1._initialize(ba,"send_data",parent);
_ht1._poststring(parent._urlws,parent._data);
// Headers are applied to the request that _poststring prepared, so they must come after that call.
// The SOAPAction header is the fixed service prefix followed by the function name.
_ht1._getrequest().SetHeader("Host",parent._hostname);
_ht1._getrequest().SetHeader("Content-Type","text/xml; charset=utf-8");
_ht1._getrequest().SetHeader("SOAPAction","https://www.nupay.co.za/"+Common.SmartStringFormatter("",parent._functionname));
// Suspends until this job raises jobdone; on resume the code enters state 5 with the job in
// result[0].
Common.WaitFor("jobdone", ba, this, (Object)(_ht1));
this.state = 5;
return;
               }
            case 5:
// Resumed after jobdone
this.state = 1;
_ht1 = (httpjob) result[0];
_body = new Map();
// Starting with an empty initialized map means a failed request returns an empty body instead of
// an uninitialized one.
_body.Initialize();
break;
            case 1:
this.state = 4;
// A failed job skips state 3 and goes straight to returning the empty body.
if (_ht1._success) { 
this.state = 3;
}
break;
            case 3:
this.state = 4;
_x2m = new xml2map();
_x2m._initialize(ba);
_root = new Map();
_root = _x2m._parse(_ht1._getstring());
_envelope = new Map();
// The parsed XML is read by element name, first "soap:Envelope" and then "soap:Body" inside it,
// and each value is wrapped as a Map.
_envelope = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_root.Get((Object)("soap:Envelope"))));
_body = new Map();
_body = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_envelope.Get((Object)("soap:Body"))));
break;
            case 4:
this.state = -1;
// Hands the body map to whoever is waiting on the wrapper.
Common.ReturnFromResumableSub(this, _body);
return;
            default:
break;
}
}
}
}
public void _jobdone(httpjob _job) throws Exception{
}
/**
 * Senior team leader lookup. It follows the same pattern as the sales manager handler, with the
 * Code and Description columns.
 */
public String  _seniorteamleader_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
frmlookup _showpop = null;
Reflection _r = null;
String _cmp_tag = "";
String _eventtype = "";
Object _ev = null;
List _collist = null;
String _mf = "";
List _colwidths = null;
String _lastreason = "";
List _args = null;
try {
_r = new Reflection();
_ev = (Object)(_event.getObject());
_r.Target = _ev;
_cmp_tag = BA.ObjectToString(_r.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_cmp_tag,"BACK_QUOTE")) {
case 0: {
_showpop = new frmlookup();
_lastreason = _seniorteamleader.getText();
_collist = new List();
_collist.Initialize();
_collist.Add((Object)("Code"));
_collist.Add((Object)("Description"));
_colwidths = new List();
_colwidths.Initialize();
_colwidths.Add((Object)(0));
_colwidths.Add((Object)(300));
_showpop._initialize(ba,_main._mainform,"Senior Team Leader","SELECT id, Code, Description FROM clsalesreps",_collist,"Description",(long) (1),(long) (0),"",__c.False,_colwidths,"non",__c.False);
_mf = _showpop._show();
if ((_mf).equals((Object)("")) == false) { 
_seniorteamleader.setTag(_mf);
_args = new List();
_args.Initialize();
_args.Add((Object)(_mf));
_seniorteamleader.setText(_main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clsalesreps WHERE id = ?",_args));
 }else {
_seniorteamleader.setTag((Object)(""));
_seniorteamleader.setText("");
 };
// The audit always runs after the lookup, recording the text before and after even when the
// selection was cleared.
_buttonpressauditupdate("Senior Team Leader Changed for "+_description.getText(),_lastreason,_seniorteamleader.getText());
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
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("328704806",BA.ObjectToString(__c.LastException(ba)),0);
 }
;
return "";
}
/*
 * Drives a form for one sales rep record, the clsalesreps row whose id is held in _csid. It opens
 * stored PDF documents, sets a start date and a supervision-completed date, picks two supervisors
 * from a lookup dialog, and records checklist answers in a table. Every key handler reads the
 * JavaFX key event through reflection and acts only when the back-quote key is released. Changes
 * are written through the shared main._sqdb connection or dbutils and then logged with
 * _buttonpressauditupdate. The table's selection handler saves the current row and column in two
 * fields, and the table key handler reads them later, so a cell must be selected before the key is
 * pressed.
 */
	/**
	 * Reads the BLOB column named by _doc for the current rep and opens it as a PDF. _doc is
	 * joined straight into the SQL text, so it must be a column name. If no row matches, nothing
	 * happens. Any exception while reading, writing or opening moves the flow to the upload path
	 * instead.
	 */
	public String _showdoc(String _doc) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
byte[] _buffer = null;
SQL.ResultSetWrapper _rs = null;
String _dt = "";
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_buffer = new byte[(int) (0)];
;
try {
_rs = new SQL.ResultSetWrapper();
_rs = _main._sqdb.ExecQuery("select "+_doc+" from clsalesreps where id="+BA.NumberToString(_csid));
if (_rs.NextRow()) { 
_buffer = _rs.GetBlob(_doc);
_dt = "";
// Strips '-', '.', ' ' and ':' from today's date text so it can be used in a file name. For
// example, with _doc "CV" and _csid 7, the file is named the stripped stamp followed by "CV7.pdf".
_dt = _functions._gettodaysdate().replace("-","").replace(".","").replace(" ","").replace(":","");
// Write the stored document to a temp file and open it externally
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirTemp(),_dt+_doc+BA.NumberToString(_csid)+".pdf",anywheresoftware.b4a.keywords.Common.False);
_out.WriteBytes(_buffer,(int) (0),_buffer.length);
_out.Close();
// The URI is built from the same folder and name that were just written, so the external viewer
// opens that exact file.
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirTemp(),_dt+_doc+BA.NumberToString(_csid)+".pdf"));
_buttonpressauditupdate(_doc,"Show "+_doc,"Show "+_doc);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
// When the document can't be shown, let the user upload a new file
_functions._uploaddocument(_doc,".pdf",_csid,"clsalesreps");
_buttonpressauditupdate(_doc,"Changed File","Changed File");
 };
return "";
}
/**
 * Handles a button whose tag holds a numeric id. It opens the product selection form for that id
 * and then writes an audit entry.
 */
public String _sovoption_action() throws Exception{
ButtonWrapper _lb = null;
anywheresoftware.b4a.objects.collections.List _params = null;
frmsovproductselect _x = null;
_lb = new ButtonWrapper();
_lb = new ButtonWrapper();
// Sender is cast to Button, so this handler only works when the event comes from a Button.
_lb.setObject((javafx.scene.control.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
_params.Add(_lb.getTag());
_x = new frmsovproductselect();
// The tag is converted to a long. A tag that is not numeric makes this conversion throw.
_x._initialize(ba,_main._mainform,BA.ObjectToLongNumber(_lb.getTag()));
_x._show();
_buttonpressauditupdate("Sov Option clicked","","");
return "";
}
public String _startdate_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _code = "";
String _eventtype = "";
String _fl = "";
String _nw = "";
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.Map _mx = null;
boolean _result = false;
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
try {
_r.Target = _event.getObject();
_code = "";
_eventtype = "";
_fl = "";
_nw = "";
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
// Keeps the text from before the picker runs, so the audit entry can show both the old and the new
// value.
_fl = _startdate.getText();
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
// The back quote key opens the date picker
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_functions._selectdate(_startdate);
// Reduces the picker result to its date part before the value is stored anywhere.
_startdate.setText(_functions._onlydate(_startdate.getText()));
// Keeps main's copy of the user start date in step with the field.
_main._csuserstartdate = _startdate.getText();
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("StartDate"),(Object)(_startdate.getText()));
_mx = new anywheresoftware.b4a.objects.collections.Map();
_mx.Initialize();
_mx.Put((Object)("id"),(Object)(_main._csuserid));
// Writes StartDate to the clusers row whose id is main._csuserid, not to the rep row in _csid.
_result = _dbutils._updaterecord2("clusers",_m,_mx);
// Repopulation runs whether or not the update succeeded, so it reflects whatever is now stored.
_poplinestranses();
// The audit entry is written only when updaterecord2 reports success.
if (_result) { 
_buttonpressauditupdate("Startdate changed for "+_idnumber.getText(),_fl,_startdate.getText());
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
anywheresoftware.b4a.keywords.Common.LogImpl("318153503",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Uses the same back-quote date picker, but only sets the field text. Nothing is saved to the
 * database or audited here.
 */
public String _supervisioncompleteddate_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _code = "";
String _eventtype = "";
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
try {
_r.Target = _event.getObject();
_code = "";
_eventtype = "";
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_functions._selectdate(_supervisioncompleteddate);
_supervisioncompleteddate.setText(_functions._onlydate(_supervisioncompleteddate.getText()));
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("322544401",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String _supervisor1_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _return = null;
String _code = "";
String _eventtype = "";
frmlookup _x = null;
String _currenttext = "";
anywheresoftware.b4a.objects.collections.List _columnnames = null;
anywheresoftware.b4a.objects.collections.List _columnwidths = null;
String _selectedid = "";
anywheresoftware.b4a.objects.collections.List _idparams = null;
_return = new anywheresoftware.b4j.agraham.reflection.Reflection();
try {
_return.Target = _event.getObject();
_code = "";
_eventtype = "";
_code = BA.ObjectToString(_return.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_return.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_x = new frmlookup();
_currenttext = "";
// Saves the text from before the lookup so the audit entry has the old value.
_currenttext = _supervisor1.getText();
_columnnames = new anywheresoftware.b4a.objects.collections.List();
_columnnames.Initialize();
_columnnames.Add((Object)("Code"));
_columnnames.Add((Object)("Description"));
_columnwidths = new anywheresoftware.b4a.objects.collections.List();
_columnwidths.Initialize();
// A width of 0 hides the id column
_columnwidths.Add((Object)(0));
_columnwidths.Add((Object)(300));
_x._initialize(ba,_main._mainform,"Supervisor 1","SELECT id, Code, Description FROM clsalesreps",_columnnames,"Description",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_columnwidths,"non",anywheresoftware.b4a.keywords.Common.False);
_selectedid = _x._show();
// An empty result from the lookup means nothing was chosen. In that case both the tag and the text
// are cleared below.
if ((_selectedid).equals("") == false) { 
// The tag keeps the selected id
_supervisor1.setTag((Object)(_selectedid));
_idparams = new anywheresoftware.b4a.objects.collections.List();
_idparams.Initialize();
_idparams.Add((Object)(_selectedid));
// Fills the field with the Description for the chosen id, using a parameterised query.
_supervisor1.setText(_main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clsalesreps WHERE id = ?",_idparams));
 }else {
_supervisor1.setTag((Object)(""));
_supervisor1.setText("");
 };
// The audit entry is written on every back-quote release, including when the field was cleared or
// left unchanged.
_buttonpressauditupdate("Supervisor 1 Changed for "+_description.getText(),_currenttext,_supervisor1.getText());
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("328508199",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Same flow as the Supervisor 1 handler, applied to the second supervisor field. Here the audit
 * label reads Team Leader.
 */
public String _supervisor2_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _return = null;
String _code = "";
String _eventtype = "";
frmlookup _x = null;
String _currenttext = "";
anywheresoftware.b4a.objects.collections.List _columnnames = null;
anywheresoftware.b4a.objects.collections.List _columnwidths = null;
String _selectedid = "";
anywheresoftware.b4a.objects.collections.List _idparams = null;
_return = new anywheresoftware.b4j.agraham.reflection.Reflection();
try {
_return.Target = _event.getObject();
_code = "";
_eventtype = "";
_code = BA.ObjectToString(_return.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_return.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
_x = new frmlookup();
_currenttext = "";
_currenttext = _supervisor2.getText();
_columnnames = new anywheresoftware.b4a.objects.collections.List();
_columnnames.Initialize();
_columnnames.Add((Object)("Code"));
_columnnames.Add((Object)("Description"));
_columnwidths = new anywheresoftware.b4a.objects.collections.List();
_columnwidths.Initialize();
// A width of 0 hides the id column
_columnwidths.Add((Object)(0));
_columnwidths.Add((Object)(300));
_x._initialize(ba,_main._mainform,"Supervisor 2","SELECT id, Code, Description FROM clsalesreps",_columnnames,"Description",(long) (1),(long) (0),"",anywheresoftware.b4a.keywords.Common.False,_columnwidths,"non",anywheresoftware.b4a.keywords.Common.False);
_selectedid = _x._show();
if ((_selectedid).equals("") == false) { 
// The tag keeps the selected id
_supervisor2.setTag((Object)(_selectedid));
_idparams = new anywheresoftware.b4a.objects.collections.List();
_idparams.Initialize();
_idparams.Add((Object)(_selectedid));
_supervisor2.setText(_main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clsalesreps WHERE id = ?",_idparams));
 }else {
_supervisor2.setTag((Object)(""));
_supervisor2.setText("");
 };
// As with Supervisor 1, this logs even when the value was cleared or is unchanged.
_buttonpressauditupdate("Team Leader Changed for "+_description.getText(),_currenttext,_supervisor2.getText());
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("328573735",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Lets the user set the response for the selected checklist row. Answer choices come from a dialog
 * and depend on the checklist's answer type. The chosen value is written both to the cell label
 * and to clsalesrepschecklists.
 */
public String _tblchecklists_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
Reflection _r = null;
String _code = "";
String _eventtype = "";
Object[] _clvalues = null;
long _ikey = 0L ;
anywheresoftware.b4a.objects.collections.List _params = null;
String _currentvalue = "";
SQL.ResultSetWrapper _rs1 = null;
anywheresoftware.b4a.objects.collections.List _scores = null;
int _mxt = 0;
int _i = 0;
frmquicklookup _x1 = null;
String _cvalue = "";
LabelWrapper _accname = null;
anywheresoftware.b4a.objects.collections.List _params1 = null;
anywheresoftware.b4a.objects.collections.List _p2 = null;
frmquicklookup _x2 = null;
String _cvalue2 = "";
anywheresoftware.b4a.objects.collections.List _params2 = null;
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
try {
_r.Target = _event.getObject();
_code = "";
_eventtype = "";
_code = BA.ObjectToString(_r.RunMethod("getCode"));
_eventtype = BA.ObjectToString(_r.RunMethod("getEventType"));
// Both "KEY_RELEASED" and "SUBTRACT" lead into the same branch.
switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED","SUBTRACT")) {
case 0: 
case 1: {
switch (BA.switchObjectToInt(_code,"BACK_QUOTE")) {
case 0: {
// Only the response column can be edited
if (_gtblchecklistscolindex==2) { 
_clvalues = new Object[(int) (0)];
;
// Each table item is an Object array for one row, read at the row index saved by the selection
// handler.
_clvalues = (Object[])(_tblsalerepschecklists.getItems().Get(_gtblchecklistsrowindex));
_ikey = 0L;
// Column 10 holds the hidden record id
_ikey = BA.ObjectToLongNumber(_clvalues[(int) (10)]);
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
// The record id is passed to the next query, which reads the answer type of that record's
// checklist.
_params.Add((Object)(_ikey));
_currentvalue = "";
// "Graded" offers a numeric scale, "Yes/No" offers two words, and any other type does nothing.
switch (BA.switchObjectToInt(_main._sqdb.ExecQuerySingleResult2("Select TypeOfChecklistanswers From clchecklists Where id = (Select checklistid From clsalesrepschecklists Where id = ?)",_params),"Graded","Yes/No")) {
case 0: {
_rs1 = new SQL.ResultSetWrapper();
// _params still holds the record id alone
_rs1 = _main._sqdb.ExecQuery2("Select MinResponce, MaxResponce From clchecklistssubitems, clsalesrepschecklists Where clchecklistssubitems.ItemsDescription = clsalesrepschecklists.ItemsDescription And clsalesrepschecklists.id = ?",_params);
_rs1.NextRow();
_scores = new anywheresoftware.b4a.objects.collections.List();
_scores.Initialize();
_mxt = 0;
_i = 0;
// Min and max are parsed as doubles and truncated to int. For example, "1.0" and "5.0" give the
// choices 1, 2, 3, 4, 5. If min is greater than max, the list is empty.
_i = (int) (Double.parseDouble(_rs1.GetString("MinResponce")));
_mxt = (int) (Double.parseDouble(_rs1.GetString("MaxResponce")));
while (_i<=_mxt) {
_scores.Add((Object)(_i));
_i = (int) (_i+1);
 }
;
_x1 = new frmquicklookup();
_x1._initialize(ba,_main._mainform,"On a scale of "+_rs1.GetString("MinResponce")+" to "+_rs1.GetString("MaxResponce"),_scores);
_cvalue = "";
_cvalue = _x1._show();
// An empty string from the dialog means no choice was made, so the cell and the database stay
// unchanged.
if ((_cvalue).equals("") == false) { 
_accname = new LabelWrapper();
// The cell holds a Label node, so setting its text updates the table at once without reloading
// rows.
_accname.setObject((javafx.scene.control.Label)(_clvalues[_gtblchecklistscolindex]));
_currentvalue = _accname.getText();
_accname.setText(_cvalue);
_params1 = new anywheresoftware.b4a.objects.collections.List();
_params1.Initialize();
_params1.Add((Object)(_cvalue));
_params1.Add((Object)(_ikey));
// The update targets the record id read from the row, so only that checklist line changes.
_main._sqdb.ExecNonQuery2("Update clsalesrepschecklists Set Responce = ? Where id =?",_params1);
_buttonpressauditupdate("sales reps checks lists graded for "+_description.getText(),_currentvalue,_cvalue);
 };
 break; }
case 1: {
_p2 = new anywheresoftware.b4a.objects.collections.List();
_p2.Initialize();
_p2.Add((Object)("Yes"));
_p2.Add((Object)("No"));
_x2 = new frmquicklookup();
_x2._initialize(ba,_main._mainform,"Choose Yes or No",_p2);
_cvalue2 = "";
_cvalue2 = _x2._show();
// As in the graded branch, an empty result leaves everything unchanged.
if ((_cvalue2).equals("") == false) { 
_accname = new LabelWrapper();
_accname.setObject((javafx.scene.control.Label)(_clvalues[_gtblchecklistscolindex]));
_currentvalue = _accname.getText();
_accname.setText(_cvalue2);
_params2 = new anywheresoftware.b4a.objects.collections.List();
_params2.Initialize();
_params2.Add((Object)(_cvalue2));
_params2.Add((Object)(_ikey));
// Stores "Yes" or "No" against the same record id from the row.
_main._sqdb.ExecNonQuery2("Update clsalesrepschecklists Set Responce = ? Where id = ?",_params2);
_buttonpressauditupdate("sales reps checks lists Yes/No for "+_description.getText(),_currentvalue,_cvalue2);
 };
 break; }
}
;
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
anywheresoftware.b4a.keywords.Common.LogImpl("320316234",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Called when the table selection moves. It saves the row and column that the key handler later
 * reads to find the cell to edit.
 */
public String _tblchecklists_selectedcellchanged(int _row,int _column,Object _value) throws Exception{
_gtblchecklistsrowindex = _row;
_gtblchecklistscolindex = _column;
return "";
}
/*
 * Keeps track of the customer picked in the main table and lets keyboard keys on the documents and
 * notes tables add or edit rows in the clsalesrepsfiles and clsalesrepsnotes database tables.
 * Clicking a main-table row stores the customer's id and name and calls _ccpopselected. The
 * cell-selection handlers record the current row and column, and the key handlers read them to
 * choose which column to act on. Each successful insert or update is followed by an audit-trail
 * call. Exceptions in the handlers are logged, not rethrown, and every handler returns an empty
 * string.
 */
	/**
	 * Handles key events on the documents table. It reads the key code and event type from the
	 * underlying JavaFX event through reflection. INSERT or ADD inserts a dated row for the
	 * current customer. BACK_QUOTE edits or opens the cell last recorded in _gdocrowindex and
	 * _gdoccolindex.
	 */
	public String _tbldocevent_event(final anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
		Reflection _p = null;
		String _keycode = "";
		String _eventtype = "";
		String _location = "";
		String _tday = "";
		long _lastinsertid = 0L;
		Object[] _atts = null;
		LabelWrapper _u = null;
		Map _m = null;
		Map _m_where = null;
		boolean _inserted = false;
		try {
			_p = new Reflection();
			_p.Target = _event.getObject();
			// getCode yields a key-code object, and its string form is matched against names such
			// as "INSERT" below.
			_keycode = BA.ObjectToString(_p.RunMethod("getCode"));
			_eventtype = BA.ObjectToString(_p.RunMethod("getEventType"));
			// Either of the two listed strings leads to the same key handling.
			switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED","SUBTRACT")) {
			case 0: case 1:
				// INSERT / ADD add a new document row, BACK_QUOTE acts on the selected cell
				switch (BA.switchObjectToInt(_keycode,"INSERT","ADD","BACK_QUOTE")) {
				case 0: case 1:
					// The date format is set before calling Date, so f_Date becomes "yyyy-MM-dd",
					// a space, then the time text.
					DateTime.setDateFormat("yyyy-MM-dd");
					_tday = DateTime.Date(DateTime.getNow());
					_tday = _tday+" "+DateTime.Time(DateTime.getNow());
					_m = new Map();
					_m.Initialize();
					_m.Put((Object)("mainid"),(Object)(_csid));
					_m.Put((Object)("f_Date"),(Object)(_tday));
					_inserted = dbutils._insertsingle("clsalesrepsfiles",_m,__c.True);
					// The new row's id is read back as the highest id for this customer. The
					// single result arrives as text, so it is parsed as a double and then cast to
					// long.
					_lastinsertid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clsalesrepsfiles where mainid="+BA.NumberToString(_csid))));
					_addrowfiles(_tday,"","",BA.NumberToString(_lastinsertid),"");
					if (_inserted) { 
						//updated Audit Trail
						_buttonpressauditupdate("New Document","empty Doc row","mainid - "+BA.NumberToString(_csid));
					};
					break;
				case 2:
					// Each branch reads the row's value array from the table items. Elements 0 to
					// 3 are Label nodes, and element 5 holds the record id used as the WHERE key.
					// With _gdoccolindex 3, only the file branch runs.
					if (_gdoccolindex==0) { 
						//date
						_atts = (Object[])(_tbldocs.getItems().Get(_gdocrowindex));
						// Wrapping the Label lets its text be read and changed in place; _location
						// keeps the text before the change for the audit entry.
						_u = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_atts[(int) (0)]));
						_location = _u.getText();
						// The label text is read again after _selectdatelabel returns, and that
						// text is written to f_Date.
						_functions._selectdatelabel(_u);
						_m_where = new Map();
						_m_where.Initialize();
						_m_where.Put((Object)("id"),_atts[(int) (5)]);
						_m = new Map();
						_m.Initialize();
						_m.Put((Object)("f_Date"),(Object)(_u.getText()));
						if (dbutils._updaterecord2("clsalesrepsfiles",_m,_m_where)) { 
							_buttonpressauditupdate("Document Date Updated",_location,_u.getText());
						};
					};
					if (_gdoccolindex==1) { 
						//Subject
						_functions._changetablecell(_tbldocs,_gdocrowindex,_gdoccolindex,"Description");
						_atts = (Object[])(_tbldocs.getItems().Get(_gdocrowindex));
						_u = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_atts[(int) (1)]));
						_location = _u.getText();
						_m_where = new Map();
						_m_where.Initialize();
						_m_where.Put((Object)("id"),_atts[(int) (5)]);
						_m = new Map();
						_m.Initialize();
						_m.Put((Object)("Description"),(Object)(_u.getText()));
						if (dbutils._updaterecord2("clsalesrepsfiles",_m,_m_where)) { 
							_buttonpressauditupdate("Document Comment Updated",_location,_u.getText());
						};
					};
					if (_gdoccolindex==2) { 
						_functions._changetablecell(_tbldocs,_gdocrowindex,_gdoccolindex,"Comment 2");
						_atts = (Object[])(_tbldocs.getItems().Get(_gdocrowindex));
						_u = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_atts[(int) (2)]));
						_location = _u.getText();
						_m_where = new Map();
						_m_where.Initialize();
						_m_where.Put((Object)("id"),_atts[(int) (5)]);
						_m = new Map();
						_m.Initialize();
						_m.Put((Object)("Comment2"),(Object)(_u.getText()));
						if (dbutils._updaterecord2("clsalesrepsfiles",_m,_m_where)) { 
							_buttonpressauditupdate("Document Reason Updated",_location,_u.getText());
						};
					};
					// Choosing a file updates the filename column and then stores the file's bytes
					// in TheFile.
					if (_gdoccolindex==3) { 
						//Filename
						_atts = (Object[])(_tbldocs.getItems().Get(_gdocrowindex));
						_u = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_atts[(int) (3)]));
						_location = _u.getText();
						FileChooserWrapper _filechooser1 = new FileChooserWrapper();
						_filechooser1.Initialize();
						// selected file
						String _s = _filechooser1.ShowOpen(_main._mainform);
						// An empty result means no file was chosen, and then nothing is changed or
						// saved.
						if (!_s.equals("")) { 
							//Tag = path, Text = file name
							_u.setTag((Object)(_functions._cspathincbackslash(_s)));
							_u.setText(_functions._csreturnfilenamefromfullname(_s));
							_m_where = new Map();
							_m_where.Initialize();
							_m_where.Put((Object)("id"),_atts[(int) (5)]);
							_m = new Map();
							_m.Initialize();
							_m.Put((Object)("ThefileName"),(Object)(_u.getText()));
							if (dbutils._updaterecord2("clsalesrepsfiles",_m,_m_where)) { 
								_buttonpressauditupdate("Document filename Updated",_location,_u.getText());
							};
							// store the file content as a blob
							try {
								// The buffer size comes from File.Size cast to int, and one
								// ReadBytes call fills it. If the read or the blob update fails,
								// the error is logged here, but the filename update above has
								// already been saved.
								byte[] _bytes = new byte[(int) (__c.File.Size(BA.ObjectToString(_u.getTag()),_u.getText()))];
								File.InputStreamWrapper _in = __c.File.OpenInput(BA.ObjectToString(_u.getTag()),_u.getText());
								_in.ReadBytes(_bytes,(int) (0),(int) (__c.File.Size(BA.ObjectToString(_u.getTag()),_u.getText())));
								_in.Close();
								// The bytes are bound as a query parameter, and the id is added to
								// the SQL text.
								_main._sqdb.ExecNonQuery2("update clsalesrepsfiles set TheFile=? where id="+BA.ObjectToString(_atts[(int) (5)]),__c.ArrayToList(new Object[]{(Object)(_bytes)}));
							} 
							catch (Exception e63) {
								ba.setLastException(e63);
								__c.LogImpl("320447350",BA.ObjectToString(__c.LastException(ba)),0);
							}
						};
					};
					// Takes the file name from the column 3 label and the blob from the database.
					// It writes the file into the app folder, replacing any file of that name,
					// then opens it with the system's default handler. If no database row matches,
					// nothing happens.
					if (_gdoccolindex==4) { 
						//View
						_atts = (Object[])(_tbldocs.getItems().Get(_gdocrowindex));
						_u = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_atts[(int) (3)]));
						long _fileid = BA.ObjectToLongNumber(_atts[(int) (5)]);
						SQL.ResultSetWrapper _rs = _main._sqdb.ExecQuery("select TheFile from clsalesrepsfiles where id="+BA.NumberToString(_fileid));
						if (_rs.NextRow()) { 
							// write the blob to the app folder and open it
							byte[] _blobbytes = _rs.GetBlob("TheFile");
							File.OutputStreamWrapper _out = __c.File.OpenOutput(__c.File.getDirApp(),_u.getText(),__c.False);
							_out.WriteBytes(_blobbytes,(int) (0),_blobbytes.length);
							_out.Close();
							_fx.ShowExternalDocument(__c.File.GetUri(__c.File.getDirApp(),_u.getText()));
							_buttonpressauditupdate("Document filename Viewed",_u.getText(),_u.getText());
						};
					};
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}
		} 
       catch (Exception e13) {
			// An exception anywhere in the handler is logged, and the handler still returns an
			// empty string.
			ba.setLastException(e13);
			__c.LogImpl("320447373",BA.ObjectToString(__c.LastException(ba)),0);
		};
		return "";
	}
	/**
	 * Only records the cell position; the key handler acts on it later.
	 */
	public String  _tbldocs_selectedcellchanged(int _row,int _col,Object _value) throws Exception{
		_gdocrowindex = _row;
		_gdoccolindex = _col;
		return "";
	}
	/**
	 * Loads the clicked customer unless _csindexshop is -1. Column 0 holds the id as text, which
	 * is parsed as a double and cast to long (for example "42" becomes 42.0, then 42). Column 2
	 * holds the name.
	 */
	public String  _tblmain_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _mousewrapper) throws Exception{
		Object[] _a = null;
		try {
			if (_csindexshop!=-1L) { 
				//Selected row values
				_a = _tblmain.getSelectedRowValues();
				_csname = BA.ObjectToString(_a[(int) (2)]);
				_csid = (long)(Double.parseDouble(BA.ObjectToString(_a[(int) (0)])));
				//load customer data based on the selection
				_ccpopselected();
			};
		} 
       catch (Exception e8) {
			ba.setLastException(e8);
			__c.LogImpl("318677771",BA.ObjectToString(__c.LastException(ba)),0);
		};
		return "";
	}
	/**
	 * The stored index changes only while a row is selected, so clearing the selection keeps the
	 * previous value.
	 */
	public String  _tblmain_selectedrowchanged(long _row,Object[] _value) throws Exception{
		if (_tblmain.getSelectedRow()!=-1) { 
			_csindexshop = _row;
		};
		return "";
	}
	/**
	 * Handles key releases on the notes table. INSERT or ADD adds a dated note for the current
	 * customer. BACK_QUOTE on column 1 edits an empty note or shows a filled one. Element 2 of a
	 * row holds the note's record id.
	 */
	public String  _tblnotes_event(final anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _event) throws Exception{
		Reflection _p = null;
		String _keycode = "";
		String _eventtype = "";
		String _location = "";
		String _tday = "";
		long _lastinsertid = 0L;
		Object[] _atts = null;
		LabelWrapper _u = null;
		Map _m = null;
		Map _m_where = null;
		boolean _inserted = false;
		try {
			_p = new Reflection();
			_p.Target = _event.getObject();
			_keycode = BA.ObjectToString(_p.RunMethod("getCode"));
			_eventtype = BA.ObjectToString(_p.RunMethod("getEventType"));
			switch (BA.switchObjectToInt(_eventtype,"KEY_RELEASED")) {
			case 0:
				// INSERT / ADD add a new note row, BACK_QUOTE acts on the selected cell
				switch (BA.switchObjectToInt(_keycode,"INSERT","ADD","BACK_QUOTE")) {
				case 0: case 1:
					DateTime.setDateFormat("yyyy-MM-dd");
					_tday = DateTime.Date(DateTime.getNow());
					_tday = _tday+" "+DateTime.Time(DateTime.getNow());
					_m = new Map();
					_m.Initialize();
					_m.Put((Object)("accountid"),(Object)(_csid));
					_m.Put((Object)("f_Date"),(Object)(_tday));
					_inserted = dbutils._insertsingle("clsalesrepsnotes",_m,__c.True);
					// The new note's id is found the same way as for documents: the highest id for
					// this accountid.
					_lastinsertid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clsalesrepsnotes where accountid = "+BA.NumberToString(_csid))));
					//last is id
					_addrownotes(_tday,"",BA.NumberToString(_lastinsertid));
					if (_inserted) { 
						//updated Audit Trail
						_buttonpressauditupdate("New note Added","","");
					};
					break;
				case 2:
					if (_gtblnotescolindex==1) { 
						_atts = (Object[])(_tblnotes.getItems().Get(_gtblnotesrowindex));
						_u = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_atts[_gtblnotescolindex]));
						_location = _u.getText();
						// an empty note is edited, a filled one is only viewed
						if (_u.getText().length()==0) { 
							// The label text is read again after the multiline editor returns, and
							// that text is saved as Note.
							_functions._changetablecellmultiline(_tblnotes,_gtblnotesrowindex,_gtblnotescolindex,"Modify Description");
							_m_where = new Map();
							_m_where.Initialize();
							_m_where.Put((Object)("id"),_atts[(int) (2)]);
							_m = new Map();
							_m.Initialize();
							_m.Put((Object)("Note"),(Object)(_u.getText()));
							if (dbutils._updaterecord2("clsalesrepsnotes",_m,_m_where)) { 
								_buttonpressauditupdate("Note Comment Changed",_location,_u.getText());
							};
						}else {
							// Viewing writes nothing to the database; only the audit entry is
							// recorded.
							_functions._changetablecellmultiline(_tblnotes,_gtblnotesrowindex,_gtblnotescolindex,"View Comment");
							_buttonpressauditupdate("Note Comment Viewed","","");
						};
						// The notes table is reloaded after both the edit path and the view path.
						_poplinestblnotes();
					};
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}
		} 
       catch (Exception e63) {
			ba.setLastException(e63);
			__c.LogImpl("321692474",BA.ObjectToString(__c.LastException(ba)),0);
		};
		return "";
	}
	public String  _tblnotes_selectedcellchanged(int _row,int _col,Object _value) throws Exception{
		_gtblnotesrowindex = _row;
		_gtblnotescolindex = _col;
		return "";
	}
	/**
	 * Records the checklist cell position in the shared fields; nothing else happens here.
	 */
	public String  _tblsalerepschecklists_selectedcellchanged(int _row,int _col,Object _value) throws Exception{
		_gtblchecklistsrowindex = _row;
		_gtblchecklistscolindex = _col;
		return "";
	}
	/**
	 * Creates the TestAVS resumable sub and starts it at once. It runs until its first wait point,
	 * and the returned wrapper lets a caller wait for it to finish.
	 */
	public Common.ResumableSubWrapper _testavs() throws Exception{
		ResumableSub_TestAVS _rsub = new ResumableSub_TestAVS(this);
		_rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), _rsub);
	}
/**
 * Gives every field its starting value: a new wrapper for each control, list and timer, and the
 * defaults for the others. innerInitialize runs it before _initialize uses any control.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_gpmain = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_contactdetailsgrid = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_financialservicesgrid = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_othersettingsgrid = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_moresettingsgrid = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_yetmoresettingsgrid = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_allpssettingsgrid = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_contactessentialsgrid = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_commisiontabgrid = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnadd = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndelete = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnshowsoursedoc = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnall = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnactive = new anywheresoftware.b4j.objects.ButtonWrapper();
_btninactive = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnexporttranses = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnshowaudit = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnappointdate = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnsearch = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnidcheck = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnfrmsimplelistpopup = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnregistrationdate = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnsupervisioncompleteddate = new anywheresoftware.b4j.objects.ButtonWrapper();
_btninactivateddate = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnregisteredinactivedate = new anywheresoftware.b4j.objects.ButtonWrapper();
_btndateofhighestqualificationreached = new anywheresoftware.b4j.objects.ButtonWrapper();
_btncopyinfodown = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnproductsdown = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnimportemployers = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnimportclients = new anywheresoftware.b4j.objects.ButtonWrapper();
_btnimportdebitorders = new anywheresoftware.b4j.objects.ButtonWrapper();
_btncreateselfaudit = new anywheresoftware.b4j.objects.ButtonWrapper();
_proofofcipcregistration = new anywheresoftware.b4j.objects.ButtonWrapper();
_proofofcipcregistrationv = new anywheresoftware.b4j.objects.ButtonWrapper();
_proofofncrregistration = new anywheresoftware.b4j.objects.ButtonWrapper();
_proofofsarsregistration = new anywheresoftware.b4j.objects.ButtonWrapper();
_proofofbankaccount = new anywheresoftware.b4j.objects.ButtonWrapper();
_identityofdirectors1 = new anywheresoftware.b4j.objects.ButtonWrapper();
_identityofdirectors2 = new anywheresoftware.b4j.objects.ButtonWrapper();
_identityofdirectors3 = new anywheresoftware.b4j.objects.ButtonWrapper();
_identityofdirectors4 = new anywheresoftware.b4j.objects.ButtonWrapper();
_identityofdirectors5 = new anywheresoftware.b4j.objects.ButtonWrapper();
_proofofadress = new anywheresoftware.b4j.objects.ButtonWrapper();
_resolution = new anywheresoftware.b4j.objects.ButtonWrapper();
_productselectionform = new anywheresoftware.b4j.objects.ButtonWrapper();
_jragreement = new anywheresoftware.b4j.objects.ButtonWrapper();
_fitandproperdisclosure = new anywheresoftware.b4j.objects.ButtonWrapper();
_liquiditydisclsoure = new anywheresoftware.b4j.objects.ButtonWrapper();
_cancellationform = new anywheresoftware.b4j.objects.ButtonWrapper();
_thirdpartypersmissionform = new anywheresoftware.b4j.objects.ButtonWrapper();
_repiddocument = new anywheresoftware.b4j.objects.ButtonWrapper();
_repqualification = new anywheresoftware.b4j.objects.ButtonWrapper();
_repsignedagreement = new anywheresoftware.b4j.objects.ButtonWrapper();
_proofofncrregistrationv = new anywheresoftware.b4j.objects.ButtonWrapper();
_proofofsarsregistrationv = new anywheresoftware.b4j.objects.ButtonWrapper();
_proofofbankaccountv = new anywheresoftware.b4j.objects.ButtonWrapper();
_identityofdirectors1v = new anywheresoftware.b4j.objects.ButtonWrapper();
_identityofdirectors2v = new anywheresoftware.b4j.objects.ButtonWrapper();
_identityofdirectors3v = new anywheresoftware.b4j.objects.ButtonWrapper();
_identityofdirectors4v = new anywheresoftware.b4j.objects.ButtonWrapper();
_identityofdirectors5v = new anywheresoftware.b4j.objects.ButtonWrapper();
_proofofadressv = new anywheresoftware.b4j.objects.ButtonWrapper();
_resolutionv = new anywheresoftware.b4j.objects.ButtonWrapper();
_productselectionformv = new anywheresoftware.b4j.objects.ButtonWrapper();
_jragreementv = new anywheresoftware.b4j.objects.ButtonWrapper();
_fitandproperdisclosurev = new anywheresoftware.b4j.objects.ButtonWrapper();
_liquiditydisclsourev = new anywheresoftware.b4j.objects.ButtonWrapper();
_cancellationformv = new anywheresoftware.b4j.objects.ButtonWrapper();
_thirdpartypersmissionformv = new anywheresoftware.b4j.objects.ButtonWrapper();
_repiddocumentv = new anywheresoftware.b4j.objects.ButtonWrapper();
_repqualificationv = new anywheresoftware.b4j.objects.ButtonWrapper();
_repsignedagreementv = new anywheresoftware.b4j.objects.ButtonWrapper();
_lblfeedback = new anywheresoftware.b4j.objects.LabelWrapper();
_csindexshop = (long) (-1);
_csid = (long) (0);
_bankid = (long) (0);
_assignedclientcategoryid = (long) (0);
_csauditid = (long) (0);
_csindexaudit = (long) (0);
_csname = "";
_csglid = "";
_csfindval = "";
_cstable = "";
_csformsec = "Sales Reps";
_actistate = "";
_urlws = "";
_functionname = "";
_hostname = "";
_data = "";
_type_string = "xsd:string";
_type_integer = "xsd:int";
_type_float = "xsd:float";
_type_date = "xsd:date";
_type_double = "xsd:double";
_type_binary = "xsd:base64Binary";
_recinsert = false;
_txtfind = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_code = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_description = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_startdate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_enddate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_glaccount = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_lmsbranchcode = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_contactnumber = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_appointmentdate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_idnumber = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_bank = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_branch = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_accountnumber = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_userid = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_paymentcardrefone = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_paymentcardreftwo = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_registrationdate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_supervisioncompleteddate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_inactivateddate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_registeredinactivedate = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tradingname = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_registrationnumber = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_qualificationtype = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_keyindividual = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_dateofhighestqualificationreached = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_allpsbranch_cdinternal = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_allpsuserinternal = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_allpsmachineinternal = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_allpsbranch_cdexternal = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_allpsorg_cdexternal = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_allpsuserexternal = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_allpsmachineexternal = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_standaloncoverfirstinst = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_standaloncoversecondinst = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_standaloncostfirstinst = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_standaloncostsecondinst = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_costperinstalmentstandalone = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_assignedclientcategory = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_defaultmandatecount = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_maxmandatecount = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_userpswd = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_allpspwdinternal = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_allpspwdexternal = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_datecreated = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_datecompleted = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_assesmentresult = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_companyname = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_cipcno = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_revieweremail = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_reviewernumber = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_apiuser = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_apipwd = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_repagent = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_salesmanager = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_regionalmanager = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_splitfixedperm1 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_splitfixedperm2 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_splitfixedperm3 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_splitfixedperm4 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_splitfixedperm5 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_splitfixedperm6 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_splitfixedpermx = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_supervisor1 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_supervisor2 = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_executiveteamleader = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_seniorteamleader = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tblmain = new anywheresoftware.b4j.objects.TableViewWrapper();
_tbltranses = new anywheresoftware.b4j.objects.TableViewWrapper();
_tbldocs = new anywheresoftware.b4j.objects.TableViewWrapper();
_tblnotes = new anywheresoftware.b4j.objects.TableViewWrapper();
_clsalesrepsstructure = new anywheresoftware.b4j.objects.TableViewWrapper();
_clsalesrepsregisterdcategories = new anywheresoftware.b4j.objects.TableViewWrapper();
_clsalesrepspolicycategories = new anywheresoftware.b4j.objects.TableViewWrapper();
_clsalesrepsadminprofile = new anywheresoftware.b4j.objects.TableViewWrapper();
_tblsalerepschecklists = new anywheresoftware.b4j.objects.TableViewWrapper();
_clsalesrepspolicyproducts = new anywheresoftware.b4j.objects.TableViewWrapper();
_clsalesrepscodeprefixes = new anywheresoftware.b4j.objects.TableViewWrapper();
_clsalesrepsallowedschedules = new anywheresoftware.b4j.objects.TableViewWrapper();
_clsalesrepspermissions = new anywheresoftware.b4j.objects.TableViewWrapper();
_clsalesrepsaudits = new anywheresoftware.b4j.objects.TableViewWrapper();
_clsalesrepauditsdocs = new anywheresoftware.b4j.objects.TableViewWrapper();
_clsalerepaudititems = new anywheresoftware.b4j.objects.TableViewWrapper();
_clsalesrepschanges = new anywheresoftware.b4j.objects.TableViewWrapper();
_clrepsavschecks = new anywheresoftware.b4j.objects.TableViewWrapper();
_gdocrowindex = 0;
_gdoccolindex = 0;
_gtblnotesrowindex = 0;
_gtblnotescolindex = 0;
_gtblchecklistsrowindex = 0;
_gtblchecklistscolindex = 0;
_gclsalesrepsstructurerowindex = 0;
_gclsalesrepsstructurecolindex = 0;
_gclsalesrepspolicycategoriesrowindex = 0;
_gclsalesrepspolicycategoriescolindex = 0;
_gclsalesrepsadminprofilerowindex = 0;
_gclsalesrepsadminprofilecolindex = 0;
_gclsalesrepspolicyproductsrowindex = 0;
_gclsalesrepspolicyproductscolindex = 0;
_gclsalesrepauditsdocsrowindex = 0;
_gclsalesrepauditsdocscolindex = 0;
_gclsalesrepsregisterdcategoriesrowindex = 0;
_gclsalesrepsregisterdcategoriescolindex = 0;
_gclsalesrepsallowedschedulesrowindex = 0;
_gclsalesrepsallowedschedulescolindex = 0;
_gclsalesrepspermissionsrowindex = 0;
_gclsalesrepspermissionscolindex = 0;
_gclsalesrepscodeprefixesrowindex = 0;
_gclsalesrepscodeprefixescolindex = 0;
_content = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnlt = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnld = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnlb = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnlmain = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_pnltb = new anywheresoftware.b4j.objects.TabPaneWrapper();
_comoption = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_undersupervision = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_assignedshop = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_employmwntposition = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_accounttype = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_hasre1 = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_hasre5 = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_agentactive = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_commissiontype = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_typeofrep = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_groupcredityn = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_iskeyindividual = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_cansellcreditlife = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_cansellvoluntarylife = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_cansellstandalone = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_voluntarystandaloneorbundled = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_voluntaryfixedtermorcontinous = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_loanfixedorreducing = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_loanamountmethod = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_splitsettlementbase = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_coveroveridemethod = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_canaddemployers = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_includemandatemanagement = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_defaulttrackingdays = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_defaultweekendtracking = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_isinitiationfeeused = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_feeagregationpercent = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_incomeandexpencerequired = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_defaultauthentication = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_useavs = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_mandatestatus = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_activationmethod = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_bandselectionrule = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_includemandatecreation = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_collectionsprovider = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_paycardprovider = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_allowtt1 = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_allowtt1delayed = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_allowtt3 = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_allowseft = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_usesignaturepad = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_lmssystemprovider = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_allowclientcodecreation = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_defaulttrackingdayslocked = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_defaultweekendtrackinglocked = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_defaultmandatecountlocked = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_defaultauthenticationlocked = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_mandatestatuslocked = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_mandateoptions = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_alloweft = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_alloweftwithpresence = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_allowseftwithpresence = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_currentstatus = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_clreducingorfixed = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_lmsvatinclexcl = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_vatoninitiation = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_usemidpointforriskduration = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_groupclrule = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_useriskdurationforvl = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_address = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper();
_fm_simplelists = new frmsimplelists();
_updatesavelabel = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Shows _mssg under _title in a frmdialog built on a newly created Form.
 */
public String  _msgbox(String _mssg,String _title) throws Exception{
anywheresoftware.b4j.objects.Form _myform = null;
frmdialog _frmdialog1 = null;
_myform = new anywheresoftware.b4j.objects.Form();
_frmdialog1 = new frmdialog();
_frmdialog1._initialize(ba,_myform,_title,_mssg,"");
_frmdialog1._show();
return "";
}
/**
 * Keeps the main anchor pane at exactly the width and height passed in.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Checks the rep's bank account with the AVS service and stores the answer in clrepsavschecks.
 * Completes with True only when the account is found, open for three months, accepts debits and
 * matches the ID number; with False when there is no reply, no rep row or an error.
 */
public static class ResumableSub_TestAVS extends BA.ResumableSub {
public ResumableSub_TestAVS(frmsalesforcejr parent) {
this.parent = parent;
}
frmsalesforcejr parent;
jstringfunctions _js = null;
SQL.ResultSetWrapper _cur = null;
Map _result = null;
Map _callresponce = null;
Map _resmap = null;
Map _therep = null;
Map _perortmap = null;
Map _m = null;
boolean _isavsgood = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        while (true) {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_js = new jstringfunctions();
_js._initialize(ba);
_cur = new SQL.ResultSetWrapper();
_cur = parent._main._sqdb.ExecQuery2("select * from clsalesreps where id = ?",Common.ArrayToList(new Object[]{(Object)(parent._csid)}));
if (true) break;

case 1:
this.state = 20;
if (_cur.NextRow()) {
this.state = 3;
}else {
this.state = 19;
}if (true) break;

case 3:
this.state = 4;
// the same request as the customer AVS check, built from the rep's own row
parent._urlws = "https://avs.nupay.co.za/wsAVSR/wsAVSR.asmx";
parent._functionname = "accountValidate";
parent._hostname = "avs.nupay.co.za";
parent._data = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
parent._data = parent._data+Common.CRLF+"<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">";
parent._data = parent._data+Common.CRLF+"<soap:Body>";
parent._data = parent._data+Common.CRLF+"<"+parent._functionname+" xmlns=\"https://www.nupay.co.za/\">";
parent._addfield("card_acceptor",parent._type_string,"YOUR_CARD_ACCEPTOR_ID");
parent._addfield("user_id",parent._type_string,"YOUR_AVS_USER_ID");
parent._addfield("password",parent._type_string,"YOUR_AVS_PASSWORD");
parent._addfield("request_id",parent._type_string,"0");
parent._addfield("recieveBank",parent._type_string,parent._main._sqdb.ExecQuerySingleResult2("select nupayavsCode from clbanks where code like ?",Common.ArrayToList(new Object[]{(Object)(_cur.GetString("Bank"))})));
parent._addfield("recieveBranch",parent._type_string,_cur.GetString("Branch"));
parent._addfield("recieveAccno",parent._type_string,_cur.GetString("AccountNumber"));
parent._addfield("accType",parent._type_string,"00");
parent._addfield("idno",parent._type_string,_cur.GetString("IDNumber"));
parent._addfield("initials",parent._type_string,_js._left(parent._functions._checknull(_cur.GetString("FirstName"),""),(long) (1)));
parent._addfield("name",parent._type_string,parent._functions._checknull(_cur.GetString("Surname"),""));
parent._addfield("accDebits",parent._type_string,"Y");
parent._addfield("accCredits",parent._type_string,"Y");
parent._addfield("accLenght",parent._type_string,"Y");
parent._addfield("AccCellNo",parent._type_string,parent._functions._checknull(_cur.GetString("ContactNumber"),""));
Common.WaitFor("complete", ba, this, parent._sendrequestnupay());
this.state = 21;
return;
case 21:
this.state = 4;
_result = (Map) result[0];
if (true) break;

case 4:
this.state = 17;
this.catchState = 16;
this.state = 6;
if (true) break;

case 6:
this.state = 15;
this.catchState = 16;
if (_result.getSize()>0) {
this.state = 8;
}else {
this.state = 14;
}if (true) break;

case 8:
this.state = 15;
_callresponce = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_result.Get((Object)("accountValidateResponse"))));
_resmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_callresponce.Get((Object)("accountValidateResult"))));
_therep = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_resmap.Get((Object)("report"))));
_perortmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_therep.Get((Object)("accountDetailResult"))));
_m = new Map();
_m.Initialize();
_m.Put((Object)("repID"),(Object)(parent._csid));
_m.Put((Object)("F_Date"),(Object)(functions._gettodaysdate()));
_m.Put((Object)("RunBy"),(Object)(main._csusername));
_m.Put((Object)("AccountFound"),_perortmap.Get((Object)("accFound")));
_m.Put((Object)("AccountOpen"),_perortmap.Get((Object)("accOpen")));
_m.Put((Object)("idMatches"),_perortmap.Get((Object)("idMatch")));
_m.Put((Object)("AcceptsDebits"),_perortmap.Get((Object)("accDebits")));
_m.Put((Object)("AcceptsCredits"),_perortmap.Get((Object)("accCredits")));
_m.Put((Object)("OpenTreeMonths"),_perortmap.Get((Object)("accLenghtmatch")));
_m.Put((Object)("linkedTelephone"),(Object)(functions._checknull(BA.ObjectToString(_perortmap.Get((Object)("cellnumbermatch"))),"U")));
dbutils._insertsingle("clrepsavschecks",_m,Common.True);
_isavsgood = (_m.Get((Object)("OpenTreeMonths"))).equals((Object)("Y")) && (_m.Get((Object)("AcceptsDebits"))).equals((Object)("Y")) && (_m.Get((Object)("idMatches"))).equals((Object)("Y")) && (_m.Get((Object)("AccountFound"))).equals((Object)("Y"));
Common.ReturnFromResumableSub(this, _isavsgood);
return;

case 14:
this.state = 15;
Common.ReturnFromResumableSub(this, Common.False);
return;

case 15:
this.state = 17;
if (true) break;

case 16:
this.state = 17;
this.catchState = 0;
Common.LogImpl("329229110",BA.ObjectToString(Common.LastException(ba)),0);
Common.ReturnFromResumableSub(this, Common.False);
return;

case 17:
this.state = 20;
this.catchState = 0;
if (true) break;

case 19:
this.state = 20;
Common.ReturnFromResumableSub(this, Common.False);
return;

case 20:
this.state = -1;
if (true) break;
            }
        }
        } catch (Exception e) {
            if (catchState == 0) {
                throw e;
            }
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
@Override
public Object callSub(String subName, Object sender, Object[] args) throws Exception {
    BA.senderHolder.set(sender);
    if (BA.fastSubCompare(subName, "PNL_RESIZE")) {
        return _pnl_resize(((Number) args[0]).doubleValue(), ((Number) args[1]).doubleValue());
    }
    return BA.SubDelegator.SubNotFound;
}
}
