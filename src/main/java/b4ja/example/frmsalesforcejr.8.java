package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import b4j.example.jstringfunctions;

public class frmsalesforcejr extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback =null;
public long _csid =0L;
public long _bankid =0L;
public long _assignedclientcategoryid =0L;
public java.lang.String _csglid ="";
public java.lang.String _csfindval ="";
public java.lang.String _cstable ="";
public java.lang.String _csformsec ="";
public java.lang.String _actistate ="";
public boolean _recinsert =false;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _code =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _description =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _glaccount =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _lmsbranchcode =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _contactnumber =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _appointmentdate =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _idnumber =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _bank =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _branch =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _accountnumber =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _userid =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _paymentcardrefone =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _paymentcardreftwo =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _registrationdate =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _supervisioncompleteddate =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _inactivateddate =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _registeredinactivedate =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _tradingname =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _registrationnumber =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _qualificationtype =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _keyindividual =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _dateofhighestqualificationreached =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _allpsbranch_cdinternal =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _allpsuserinternal =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _allpsmachineinternal =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _allpsbranch_cdexternal =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _allpsorg_cdexternal =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _allpsuserexternal =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _allpsmachineexternal =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _standaloncoverfirstinst =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _standaloncoversecondinst =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _standaloncostfirstinst =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _standaloncostsecondinst =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _defaultmandatecount =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _maxmandatecount =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _userpswd =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _allpspwdinternal =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _allpspwdexternal =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _companyname =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cipcno =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _revieweremail =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _reviewernumber =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _salesmanager =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _regionalmanager =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _splitfixedperm1 =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _splitfixedperm2 =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _splitfixedperm3 =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _splitfixedperm4 =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _splitfixedperm5 =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _splitfixedperm6 =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _splitfixedpermx =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _supervisor1 =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _supervisor2 =null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _executiveteamleader =null;
public main _main =null;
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
 };
 };
_groupcreditlife(__c.False);
_salesrepsauditofchanges();
return "";
}
}
