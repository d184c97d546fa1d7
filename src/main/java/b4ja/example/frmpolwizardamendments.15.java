/*
 * Validates one member entered in a policy wizard form, then checks every member of the policy
 * against the age limits stored for the selected policy type. The single validation method first
 * picks a rule set by matching the current stage string. It reads the ID, date-of-birth, student
 * and disabled controls, then queries the shared database held by main for member counts and limit
 * columns. The public fields must be assigned before the call. The method writes the computed age
 * back into _csprimaryage and the age label, and callSub resolves no sub by name.
 */
package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

/**
 * The fields are assigned from outside before validation; the class keeps no other state between
 * calls.
 */
public class frmpolwizardamendments extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;
/**
 * Compared as text against the numbers rendered by BA.NumberToString in the switch, so only an
 * exact string match selects a rule set.
 */
public String _cscurstage = "";
/**
 * Reference date passed to calcage together with the date of birth for stages 31 to 38.
 */
public String _agecalcrefdate = "";
/**
 * Bound as MasterPolicyID in every member query, including the duplicate ID check.
 */
public long _policysalesid = 0L;
/**
 * Overwritten with the computed age for stages 31 to 38, and also shown in the age label.
 */
public long _csprimaryage = 0L;
/**
 * Id of the clpolicytypes row whose limit columns are read; if no row matches, the limit checks
 * are skipped and "Good" is returned.
 */
public long _csselectedpolicymasterpolicy = 0L;
/**
 * Rows with this Stage value are excluded from the duplicate ID count, so existing rows at that
 * stage never count as duplicates.
 */
public String _stage = "";
public TextInputControlWrapper.TextFieldWrapper _idnumber = null;
public TextInputControlWrapper.TextFieldWrapper _dateofbirth = null;
public CheckboxWrapper _ckstudent = null;
public CheckboxWrapper _chkdisabled = null;
public LabelWrapper _age = null;
public b4ja.example.main _main = null;
public b4ja.example.functions _functions = null;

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
