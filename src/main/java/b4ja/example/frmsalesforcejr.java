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
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4j.objects.JFX _fx = null;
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
    public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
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
    public long _csindexshop = 0L;
    public long _csid = 0L;
    public long _bankid = 0L;
    public long _assignedclientcategoryid = 0L;
    public long _csauditid = 0L;
    public long _csindexaudit = 0L;
    /**
     * String fields start as "" instead of null. Concatenating onto them, as _addfield does with
     * _data, therefore never puts the text "null" into the result.
     */
    public String _csname = "";
    public String _csglid = "";
    public String _csfindval = "";
    public String _cstable = "";
    public String _csformsec = "";
    public String _actistate = "";
    public String _urlws = "";
    public String _functionname = "";
    public String _hostname = "";
    /**
     * Buffer that _addfield appends to. Nothing in _addfield clears it, so building a second
     * document without resetting it to "" keeps every element added before.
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
    public boolean _recinsert = false;
    /**
     * Text field wrappers for the form's inputs. All are null until assigned.
     */
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _code = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _description = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _startdate = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _enddate = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _glaccount = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lmsbranchcode = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _contactnumber = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _appointmentdate = null;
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
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _standaloncoverfirstinst = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _standaloncoversecondinst = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _standaloncostfirstinst = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _standaloncostsecondinst = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _costperinstalmentstandalone = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _assignedclientcategory = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _defaultmandatecount = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _maxmandatecount = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _userpswd = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _allpspwdinternal = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _allpspwdexternal = null;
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
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _executiveteamleader = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _seniorteamleader = null;
    /**
     * Table view wrappers. _tblsalerepschecklists is the one filled by _addrowchecklists, which
     * expects it to hold rows of eleven cells.
     */
    public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _tbltranses = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _tbldocs = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _tblnotes = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepsstructure = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepsregisterdcategories = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepspolicycategories = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepsadminprofile = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _tblsalerepschecklists = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepspolicyproducts = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepscodeprefixes = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepsallowedschedules = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepspermissions = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepsaudits = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepauditsdocs = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clsalerepaudititems = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clsalesrepschanges = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clrepsavschecks = null;
    /**
     * Row and column index pairs, one pair per table, all starting at 0. Because 0 is also a valid
     * first row or column index, a zero value alone does not show that no cell has been picked.
     */
    public int _gdocrowindex = 0;
    public int _gdoccolindex = 0;
    public int _gtblnotesrowindex = 0;
    public int _gtblnotescolindex = 0;
    public int _gtblchecklistsrowindex = 0;
    public int _gtblchecklistscolindex = 0;
    public int _gclsalesrepsstructurerowindex = 0;
    public int _gclsalesrepsstructurecolindex = 0;
    public int _gclsalesrepspolicycategoriesrowindex = 0;
    public int _gclsalesrepspolicycategoriescolindex = 0;
    public int _gclsalesrepsadminprofilerowindex = 0;
    public int _gclsalesrepsadminprofilecolindex = 0;
    public int _gclsalesrepspolicyproductsrowindex = 0;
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
    public anywheresoftware.b4j.objects.ComboBoxWrapper _comoption = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _undersupervision = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _assignedshop = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _employmwntposition = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _accounttype = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _hasre1 = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _hasre5 = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _agentactive = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _commissiontype = null;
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
}
