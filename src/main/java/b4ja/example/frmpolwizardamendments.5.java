/*
 * Saves amendments made to one policy member in the wizard and, for some stages, refreshes the
 * linked sub-policy's pricing fields. _btnonlysavemembers_action writes the primary age, fills
 * birth date, gender and title from the ID number at stage 1, then validates. On success it
 * gathers the form values into a map, updates the member row (or every matching row of a split
 * combined policy) through dbutils and audits each change; on failure it resets the age and shows
 * an error dialog. The fields hold the policy, stage and member identifiers, plus two maps that
 * every write in the method reuses to capture each record before and after its update.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.jstringfunctions;

/**
 * Form class whose handlers read their context from the public fields below, so those must be set
 * before a button action runs.
 */
public class frmpolwizardamendments extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    /**
     * Passed to _createmapofrecord before each update and reused for every row, so it is only
     * meaningful for the most recent write.
     */
    public Map _ccrecbeforeedit = null;
    /**
     * Counterpart of _ccrecbeforeedit, filled after each update; the pair is handed to
     * _auditchangerecord.
     */
    public Map _ccrecafteredit = null;
    /**
     * Compared with _combinedpolicythisrec: when the two are equal on a split policy, the save
     * fans out to all related policies.
     */
    public long _combinedpolicyfirstrec = 0L;
    public long _combinedpolicythisrec = 0L;
    /**
     * Only the exact string "Yes" enables the split-policy branch; any other value updates the
     * single row in _csid.
     */
    public String _combinedpolicyissplit = "";
    public String _cspolicymemberstable = "";
    public String _cssubpoliciestable = "";
    public long _customerpolicyid = 0L;
    public long _policysalesid = 0L;
    public long _subpolicyid = 0L;
    /**
     * Key of the member row being edited, used as the "id" in the update clause.
     */
    public String _csid = "";
    public long _csprimaryage = 0L;
    public long _csselectpolicyid = 0L;
    /**
     * Stage is held as a string and compared with numbers turned into strings, e.g. stage "150"
     * matches the sub-policy case below.
     */
    public String _stage = "";
    public TextInputControlWrapper.TextFieldWrapper _inceptiondate = null;
    public TextInputControlWrapper.TextFieldWrapper _title = null;
    public TextInputControlWrapper.TextFieldWrapper _fullnames = null;
    public TextInputControlWrapper.TextFieldWrapper _surname = null;
    public TextInputControlWrapper.TextFieldWrapper _idnumber = null;
    public TextInputControlWrapper.TextFieldWrapper _dateofbirth = null;
    public ComboBoxWrapper _maritalstatus = null;
    public ComboBoxWrapper _gender = null;
    public TextInputControlWrapper.TextFieldWrapper _cellnumber = null;
    public CheckboxWrapper _ckstudent = null;
    public CheckboxWrapper _chkdisabled = null;
    public TextInputControlWrapper.TextFieldWrapper _bank = null;
    public TextInputControlWrapper.TextFieldWrapper _branch = null;
    public TextInputControlWrapper.TextFieldWrapper _bankaccount = null;
    public ComboBoxWrapper _relationtomainmember = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;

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
}
