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
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

/**
 * Form class for the B4X runtime; its public fields are the form's controls and the selection
 * state that _ccpopselected reads and writes.
 */
public class frmsalesforcejr extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;

//   public button variables
    public ButtonWrapper _btnsave = null;
    /**
     * None of these three buttons is disabled by the load; all three are enabled after the row
     * loop, whether or not a row was found.
     */
    public ButtonWrapper _btnadd = null;
    public ButtonWrapper _btndelete = null;

//    public variables for record selection on list view mechanism
    public long _csid = 0L;
    /**
     * Set from the BankID column by parsing it as a double and truncating to long, so "12.0" gives
     * 12 and "12.9" gives 12; a failed parse, including a null column, resets it to 0.
     */
    public long _bankid = 0L;
    /**
     * Parsed the same way as _bankid from the assignedclientcategory column; only a value above 0
     * triggers the description lookup.
     */
    public long _assignedclientcategoryid = 0L;
    /**
     * Forced to 0 on every load, immediately before the audits list is filled.
     */
    public long _csauditid = 0L;
    /**
     * String form of the GLAccount column after it passes through functions._checkint with 0 as
     * the second argument; it is bound as the parameter of the clsuppliers code lookup.
     */
    public String _csglid = "";
    /**
     * Table name concatenated directly into the main select, so it must hold a valid table name
     * before a load; only the id is passed as a bound parameter.
     */
    public String _cstable = "";
    /**
     * Cleared to false by every load that reaches the end of the row loop, even when no row
     * matched.
     */
    public boolean _recinsert = false;

    //controls
    public TextInputControlWrapper.TextFieldWrapper _code = null;
    /**
     * Like _code, most text fields get the column text as both Text and Tag, so right after a load
     * each field's tag equals the value it showed when loaded.
     */
    public TextInputControlWrapper.TextFieldWrapper _description = null;
    public TextInputControlWrapper.TextFieldWrapper _glaccount = null;
    public TextInputControlWrapper.TextFieldWrapper _lmsbranchcode = null;
    public TextInputControlWrapper.TextFieldWrapper _contactnumber = null;
    public TextInputControlWrapper.TextFieldWrapper _appointmentdate = null;
    public TextInputControlWrapper.TextFieldWrapper _idnumber = null;
    public TextInputControlWrapper.TextFieldWrapper _bank = null;
    public TextInputControlWrapper.TextFieldWrapper _branch = null;
    public TextInputControlWrapper.TextFieldWrapper _accountnumber = null;
    public TextInputControlWrapper.TextFieldWrapper _userid = null;
    public TextInputControlWrapper.TextFieldWrapper _paymentcardrefone = null;
    public TextInputControlWrapper.TextFieldWrapper _paymentcardreftwo = null;
    public TextInputControlWrapper.TextFieldWrapper _registrationdate = null;
    public TextInputControlWrapper.TextFieldWrapper _supervisioncompleteddate = null;
    public TextInputControlWrapper.TextFieldWrapper _inactivateddate = null;
    public TextInputControlWrapper.TextFieldWrapper _registeredinactivedate = null;
    public TextInputControlWrapper.TextFieldWrapper _tradingname = null;
    public TextInputControlWrapper.TextFieldWrapper _registrationnumber = null;
    public TextInputControlWrapper.TextFieldWrapper _qualificationtype = null;
    public TextInputControlWrapper.TextFieldWrapper _keyindividual = null;
    public TextInputControlWrapper.TextFieldWrapper _dateofhighestqualificationreached = null;
    public TextInputControlWrapper.TextFieldWrapper _allpsbranch_cdinternal = null;
    public TextInputControlWrapper.TextFieldWrapper _allpsuserinternal = null;
    public TextInputControlWrapper.TextFieldWrapper _allpsmachineinternal = null;
    public TextInputControlWrapper.TextFieldWrapper _allpsbranch_cdexternal = null;
    public TextInputControlWrapper.TextFieldWrapper _allpsorg_cdexternal = null;
    public TextInputControlWrapper.TextFieldWrapper _allpsuserexternal = null;
    public TextInputControlWrapper.TextFieldWrapper _allpsmachineexternal = null;
    public TextInputControlWrapper.TextFieldWrapper _standaloncoverfirstinst = null;
    public TextInputControlWrapper.TextFieldWrapper _standaloncoversecondinst = null;
    public TextInputControlWrapper.TextFieldWrapper _standaloncostfirstinst = null;
    public TextInputControlWrapper.TextFieldWrapper _standaloncostsecondinst = null;
    public TextInputControlWrapper.TextFieldWrapper _costperinstalmentstandalone = null;
    public TextInputControlWrapper.TextFieldWrapper _assignedclientcategory = null;
    public TextInputControlWrapper.TextFieldWrapper _defaultmandatecount = null;
    public TextInputControlWrapper.TextFieldWrapper _maxmandatecount = null;
    public TextInputControlWrapper.TextFieldWrapper _userpswd = null;
    public TextInputControlWrapper.TextFieldWrapper _allpspwdinternal = null;
    public TextInputControlWrapper.TextFieldWrapper _allpspwdexternal = null;
    public TextInputControlWrapper.TextFieldWrapper _companyname = null;
    public TextInputControlWrapper.TextFieldWrapper _cipcno = null;
    public TextInputControlWrapper.TextFieldWrapper _revieweremail = null;
    public TextInputControlWrapper.TextFieldWrapper _reviewernumber = null;
    public TextInputControlWrapper.TextFieldWrapper _salesmanager = null;
    public TextInputControlWrapper.TextFieldWrapper _regionalmanager = null;
    public TextInputControlWrapper.TextFieldWrapper _splitfixedperm1 = null;
    public TextInputControlWrapper.TextFieldWrapper _splitfixedperm2 = null;
    public TextInputControlWrapper.TextFieldWrapper _splitfixedperm3 = null;
    public TextInputControlWrapper.TextFieldWrapper _splitfixedperm4 = null;
    public TextInputControlWrapper.TextFieldWrapper _splitfixedperm5 = null;
    public TextInputControlWrapper.TextFieldWrapper _splitfixedperm6 = null;
    public TextInputControlWrapper.TextFieldWrapper _splitfixedpermx = null;
    /**
     * Filled by value from the Comoption column; its tag receives the raw column string, not the
     * value the combo box ends up holding.
     */
    public ComboBoxWrapper _comoption = null;

    //loads the selected record and its child lists into the form
    public String _ccpopselected() throws Exception{
        // Any exception not caught by an inner handler, such as a failed main query or an
        // unguarded GetString on an absent column, jumps to the final catch and skips button
        // enabling and every child-list refresh.
        try {
            // Passes the form name and the current id to functions._updateactiverecord before any
            // control is touched.
            functions._updateactiverecord("frmSalesForceJR",_csid);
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
    
    }}
