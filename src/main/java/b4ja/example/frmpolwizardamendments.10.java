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
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;

import javafx.scene.control.Label;

/**
 * The generator method reads the policy state from the fields below rather than taking parameters,
 * so callers must set them before calling it.
 */
public class frmpolwizardamendments extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public Common __c = null;
	/**
	 * Customer whose client row and AVS checks are read; it is the only query parameter for both
	 * lookups.
	 */
	public long _csscustomerid = 0L;
	/**
	 * Inserted into the display file name passed to _addrowfiles and into the ThefileName column
	 * of the new record.
	 */
	public String _cspayingmemberidnumber = "";
	/**
	 * Set to zero at the start of generation and again before the product section, so after the
	 * call it holds only the sum of the product premiums.
	 */
	public double _totalpremium = 0.0;
	public JFX _fx = null;
	/**
	 * Policy being documented. It is bound in the delete of old system documents, the payment
	 * method lookup and the main member query, and it becomes mainid of the new file record.
	 */
	public long _customerpolicyid = 0L;
	/**
	 * Documents grid; after a row is added, the generator reads its last item to reach the new
	 * file's label and record id.
	 */
	public TableViewWrapper _tbldocs = null;
	/**
	 * Module references supplying the database connection, shared settings, helper functions and
	 * the record insert and update calls.
	 */
	public main _main = null;
	public functions _functions = null;
	public dbutils _dbutils = null;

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
}
