/*
 * Sets up an editing form in a fixed order. innerInitialize sets this.ba, which every later call
 * passes, and LoadLayout then assigns the view fields, which start out null. State shared with the
 * rest of the program comes through _main: _sec holds per-user permission flags, and _sqdb answers
 * the shop-code query and the rep-code-lock query. Each option list is a fixed run of strings, so
 * a selected index always maps to the same text. Key handling is delegated by name: every hooked
 * control gets a prefix, and its key events are raised back into this class under that prefix.
 */
package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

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
public class frmsalesforcejr extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * The True and False constants are read through this field. Because they are static members of
	 * Common, reading them works even while the field is still null.
	 */
	public Common __c = null;
	/**
	 * Root pane of the form. It is created with the event prefix Panel and then filled from the
	 * layout file, which supplies every view field below.
	 */
	public PaneWrapper.ConcretePaneWrapper _pnl = null;
	public ButtonWrapper _btnsave = null;
	public ButtonWrapper _btnadd = null;
	public ButtonWrapper _btndelete = null;
	/**
	 * Holds the table name string; it is set to clsalesreps during startup.
	 */
	public String _cstable = "";
	public String _csformsec = "";
	/**
	 * Cleared to false at startup, so the form does not begin in insert mode.
	 */
	public boolean _recinsert = false;
	/**
	 * The text fields from here down stay null until LoadLayout binds them. Touching one before
	 * that call throws.
	 */
	public TextInputControlWrapper.TextFieldWrapper _code = null;
	public TextInputControlWrapper.TextFieldWrapper _startdate = null;
	public TextInputControlWrapper.TextFieldWrapper _enddate = null;
	public TextInputControlWrapper.TextFieldWrapper _glaccount = null;
	public TextInputControlWrapper.TextFieldWrapper _appointmentdate = null;
	public TextInputControlWrapper.TextFieldWrapper _bank = null;
	public TextInputControlWrapper.TextFieldWrapper _registrationdate = null;
	public TextInputControlWrapper.TextFieldWrapper _supervisioncompleteddate = null;
	public TextInputControlWrapper.TextFieldWrapper _inactivateddate = null;
	public TextInputControlWrapper.TextFieldWrapper _registeredinactivedate = null;
	public TextInputControlWrapper.TextFieldWrapper _keyindividual = null;
	public TextInputControlWrapper.TextFieldWrapper _dateofhighestqualificationreached = null;
	public TextInputControlWrapper.TextFieldWrapper _assignedclientcategory = null;
	public TextInputControlWrapper.TextFieldWrapper _salesmanager = null;
	public TextInputControlWrapper.TextFieldWrapper _regionalmanager = null;
	public TextInputControlWrapper.TextFieldWrapper _supervisor1 = null;
	public TextInputControlWrapper.TextFieldWrapper _supervisor2 = null;
	public TextInputControlWrapper.TextFieldWrapper _executiveteamleader = null;
	public TextInputControlWrapper.TextFieldWrapper _seniorteamleader = null;
	/**
	 * Each table view below gets its own key handler during startup. Nothing else in this routine
	 * fills or reads them.
	 */
	public TableViewWrapper _tbldocs = null;
	public TableViewWrapper _tblnotes = null;
	public TableViewWrapper _clsalesrepsstructure = null;
	public TableViewWrapper _clsalesrepsregisterdcategories = null;
	public TableViewWrapper _clsalesrepspolicycategories = null;
	public TableViewWrapper _clsalesrepsadminprofile = null;
	public TableViewWrapper _tblsalerepschecklists = null;
	public TableViewWrapper _clsalesrepspolicyproducts = null;
	public TableViewWrapper _clsalesrepscodeprefixes = null;
	public TableViewWrapper _clsalesrepsallowedschedules = null;
	public TableViewWrapper _clsalesrepspermissions = null;
	public TableViewWrapper _clsalesrepsaudits = null;
	public TableViewWrapper _clsalesrepauditsdocs = null;
	public TableViewWrapper _clsalerepaudititems = null;
	public TableViewWrapper _clsalesrepschanges = null;
	/**
	 * Combo boxes that receive fixed option lists during startup. Apart from the shop list, their
	 * contents never come from the database.
	 */
	public ComboBoxWrapper _comoption = null;
	public ComboBoxWrapper _undersupervision = null;
	public ComboBoxWrapper _assignedshop = null;
	public ComboBoxWrapper _employmwntposition = null;
	public ComboBoxWrapper _accounttype = null;
	public ComboBoxWrapper _hasre1 = null;
	public ComboBoxWrapper _hasre5 = null;
	public ComboBoxWrapper _agentactive = null;
	public ComboBoxWrapper _commissiontype = null;
	public ComboBoxWrapper _typeofrep = null;
	public ComboBoxWrapper _groupcredityn = null;
	public ComboBoxWrapper _iskeyindividual = null;
	public ComboBoxWrapper _cansellcreditlife = null;
	public ComboBoxWrapper _cansellvoluntarylife = null;
	public ComboBoxWrapper _cansellstandalone = null;
	public ComboBoxWrapper _voluntarystandaloneorbundled = null;
	public ComboBoxWrapper _voluntaryfixedtermorcontinous = null;
	public ComboBoxWrapper _loanfixedorreducing = null;
	public ComboBoxWrapper _loanamountmethod = null;
	public ComboBoxWrapper _splitsettlementbase = null;
	public ComboBoxWrapper _coveroveridemethod = null;
	public ComboBoxWrapper _canaddemployers = null;
	public ComboBoxWrapper _includemandatemanagement = null;
	public ComboBoxWrapper _defaulttrackingdays = null;
	public ComboBoxWrapper _defaultweekendtracking = null;
	public ComboBoxWrapper _isinitiationfeeused = null;
	public ComboBoxWrapper _feeagregationpercent = null;
	public ComboBoxWrapper _incomeandexpencerequired = null;
	public ComboBoxWrapper _defaultauthentication = null;
	public ComboBoxWrapper _useavs = null;
	public ComboBoxWrapper _mandatestatus = null;
	public ComboBoxWrapper _activationmethod = null;
	public ComboBoxWrapper _bandselectionrule = null;
	public ComboBoxWrapper _includemandatecreation = null;
	public ComboBoxWrapper _collectionsprovider = null;
	/**
	 * Gives access to _sec and _sqdb, which both the permission checks and the queries read
	 * through it.
	 */
	public main _main = null;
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
}
