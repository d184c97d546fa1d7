/*
 * Pushes the sales-rep settings shown on this form down the rep hierarchy. The method reads every
 * text field and combo box into one map. It then looks up the children of the rep whose id is in
 * _csid in clsalesrepsstructure, and the children of each of those children. For each of them it
 * reads the current clsalesreps row, writes the map to the table named by _cstable through
 * _dbutils._updaterecord2, and makes one audit call per key with the old and new value. The
 * controls, _csid, _cstable and _assignedclientcategoryid must all be set before the method runs,
 * and the database handle comes from _main._sqdb.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Every control is a public field that starts as null, so all of them must be bound to real
 * controls before _btncopyinfodown_click runs; otherwise the first getValue or getText call on a
 * null field throws a NullPointerException.
 */
public class frmsalesforcejr extends  B4AClass.ImplB4AClass implements  BA.SubDelegator{

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The id of the rep whose settings are being copied; it is bound as the ParentID when the direct
 * children are looked up.
 */
public long _csid = 0L;
/**
 * Copied unchanged into every child under the key assignedclientcategory, without going through
 * _functions._checkempty like the other values.
 */
public long _assignedclientcategoryid = 0L;
/**
 * The name of the table that _dbutils._updaterecord2 writes to. The before values for the audit
 * are always read from clsalesreps, whatever this holds.
 */
public String _cstable = "";
/**
 * The text fields from here down to _splitfixedpermx are read with getText, and each reading is
 * sent to _functions._checkempty with "0" as its second argument.
 */
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _standaloncoverfirstinst = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _standaloncoversecondinst = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _standaloncostfirstinst = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _standaloncostsecondinst = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _defaultmandatecount = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _maxmandatecount = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _companyname = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _cipcno = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _revieweremail = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _reviewernumber = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _splitfixedperm1 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _splitfixedperm2 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _splitfixedperm3 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _splitfixedperm4 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _splitfixedperm5 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _splitfixedperm6 = null;
public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _splitfixedpermx = null;
/**
 * The combo boxes from here down are read with getValue and turned into strings with
 * BA.ObjectToString before they go into the map.
 */
public anywheresoftware.b4j.objects.ComboBoxWrapper _commissiontype = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _groupcredityn = null;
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
public anywheresoftware.b4j.objects.ComboBoxWrapper _clreducingorfixed = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _lmsvatinclexcl = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _vatoninitiation = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _usemidpointforriskduration = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _groupclrule = null;
public anywheresoftware.b4j.objects.ComboBoxWrapper _useriskdurationforvl = null;
/**
 * These module references are only used through their members: _main._sqdb runs all the SQL,
 * _functions._checkempty handles the values, and _dbutils._updaterecord2 does the writes.
 */
public main _main = null;
public functions _functions = null;
public dbutils _dbutils = null;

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
_rs2.Close();
// Runs once, after every update, so it sees the groupcredityn combo as it was left by the branch
// above.
_groupcreditlife(anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
