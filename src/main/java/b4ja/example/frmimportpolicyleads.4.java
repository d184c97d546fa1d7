package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import b4j.example.jstringfunctions;
import javafx.scene.layout.Pane;

/**
 * Imports one policy lead row from _curtemps into a policy sale, a customer policy and one member
 * row per covered person. _stage is shared state between _createskeleton and _createmember.
 */
public class frmimportpolicyleads extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public PaneWrapper.AnchorPaneWrapper _pnld = null;
    public SQL.ResultSetWrapper _curtemps = null;
    public SQL.ResultSetWrapper _cscustrec = null;
    /**
     * Must be set before each _createmember call, because that method reads it to pick the
     * member's role and the sub-policy rows to insert.
     */
    public long _stage = 0L;
    public String _cspolicymemberstable = "";
    public String _policyapplicationbatchid = "";
    public long _csscustomerid = 0L;
    public long _policysalesid = 0L;
    public long _customerpolicyid = 0L;
    public String _incepdate = "";
    public String _effectdate = "";
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;

    public String _dolang() throws Exception {
        _dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),
                (Pane) _pnld.getObject()));
        return "";
    }

    /**
     * Inserts one member row for the current _stage, then the sub-policy row for stage 1 or 150 to
     * 156. Every failure is logged or recorded as an exception line, and the method always returns
     * "".
     */
    public String _createmember(String _pid) throws Exception {
        try {
            String _prole = "";
            Map _cscolumns = new Map();
            _cscolumns.Initialize();
            // the stage number decides the member's relation on the policy
            switch (BA.switchObjectToInt(_stage, 1L, 30L, 31L, 32L, 33L, 34L, 35L, 36L, 37L, 38L, 140L, 141L, 142L,
                    150L, 151L, 152L, 153L, 154L, 155L, 156L, 70L, 71L, 72L, 73L, 74L, 75L, 76L, 77L, 78L, 79L, 80L,
                    81L, 82L, 83L, 84L, 85L, 86L, 87L, 88L)) {
                case 0: {
                    _prole = "Main Member";
                    try {
                        // gender is taken from the 7th digit of the ID number
                        if (_curtemps.GetString("C38").length() > 6) {
                            switch (BA.switchObjectToInt(new jstringfunctions()._mid(_curtemps.GetString("C38"), 7, 1),
                                    "1", "2", "3", "4", "0")) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4: {
                                    _cscolumns.Put("Gender", "Female");
                                    _cscolumns.Put("Title", "Ms");
                                    break;
                                }
                                default: {
                                    _cscolumns.Put("Gender", "Male");
                                    _cscolumns.Put("Title", "Mr");
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        ba.setLastException(e);
                        Common.LogImpl("3150405142", BA.ObjectToString(Common.LastException(ba)), 0);
                    }
                    _cscolumns.Put("DateOfBirth", _curtemps.GetString("C37"));
                    _cscolumns.Put("Surname", _curtemps.GetString("C36"));
                    _cscolumns.Put("FullNames", _curtemps.GetString("C35"));
                    _cscolumns.Put("IDNumber", _curtemps.GetString("C38"));
                    break;
                }
                case 1:
                    _prole = "Spouse";
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    _prole = "Dependant";
                    break;
                // Only the first beneficiary (stage 140) gets the personal details from the import
                // row. Stages 141 and 142 get a role only.
                case 10: {
                    _prole = "Beneficiary";
                    try {
                        if (_curtemps.GetString("C38").length() > 6) {
                            jstringfunctions _jsf = new jstringfunctions();
                            _jsf._initialize(ba);
                            switch (BA.switchObjectToInt(_jsf._mid(_curtemps.GetString("C38"), 7, 1),
                                    "1", "2", "3", "4", "0")) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4: {
                                    _cscolumns.Put("Gender", "Female");
                                    _cscolumns.Put("Title", "Ms");
                                    break;
                                }
                                default: {
                                    _cscolumns.Put("Gender", "Male");
                                    _cscolumns.Put("Title", "Mr");
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        ba.setLastException(e);
                        Common.LogImpl("3150405172", BA.ObjectToString(Common.LastException(ba)), 0);
                    }
                    _cscolumns.Put("DateOfBirth", _curtemps.GetString("C37"));
                    _cscolumns.Put("Surname", _curtemps.GetString("C36"));
                    _cscolumns.Put("FullNames", _curtemps.GetString("C35"));
                    _cscolumns.Put("IDNumber", _curtemps.GetString("C38"));
                    break;
                }
                case 11:
                case 12:
                    _prole = "Beneficiary";
                    break;
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                    _prole = "Additional";
                    break;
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
                case 38:
                    _prole = "Extended";
                    break;
                default:
                    break;
            }
            _cscolumns.Put("InceptionDate", _incepdate);
            _cscolumns.Put("Stage", _stage);
            _cscolumns.Put("MasterPolicyID", _policysalesid);
            _cscolumns.Put("policiessubID", _pid);
            _cscolumns.Put("PolicyRelation", _prole);
            // A failed insert is recorded but does not stop the sub-policy insert below.
            if (_dbutils._insertsingle(_cspolicymemberstable, _cscolumns, false) == false) {
                _addexceptionline("Something went wrong inserting the policy members!");
            }
            // Same index mapping as above: stage 1 is index 0, and 150 to 156 are indexes 1 to 7.
            switch (BA.switchObjectToInt(_stage, 1L, 150L, 151L, 152L, 153L, 154L, 155L, 156L)) {
                case 0: {
                    List _params = new List();
                    _params.Initialize();
                    _params.Add(_curtemps.GetString("C11"));
                    _params.Add(_pid);
                    _params.Add(_policysalesid);
                    // Matches tblpolicymembers.Stage, so this SELECT depends on the main member
                    // row inserted just above. Running it before that insert copies nothing.
                    _params.Add(1);
                    try {
                        _main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysub (policyID, MasterPolicyID, PolicyType, MinAge, MaxAge, TCover, PreUnderwriter, PreAdministrator, PreParlour, AgentComOnceOff, AgentComMonthly, InceptionDate, EffectiveDate, Stage, CurrentStatus, AgeG, LinktoMember, Comoption, ComRunTimes, PeopleCovered, MainProduct, AdminFee) SELECT clpolicytypes.id, tblpolicymembers.MasterPolicyID, clpolicytypes.PolicyType, clpolicytypes.MinAge, clpolicytypes.MaxAge, clpolicytypes.TCover, clpolicytypes.PreUnderwriter, clpolicytypes.PreAdministrator, ?, clpolicytypes.AgentComOnceOff, clpolicytypes.AgentComMonthly, tblpolicymembers.InceptionDate, tblpolicymembers.EffectiveDate, 2, tblpolicymembers.CurrentStatus, clpolicytypes.AgeG, 1 AS expr1, clsalesreps.Comoption, 0, 'Everyone', 'Main', IF(cltypesofpolicies.AdminFee='Yes',tblversion.AdminFee,0) FROM tblversion, tblpolicymembers INNER JOIN clpolicytypes ON tblpolicymembers.policiessubID = clpolicytypes.id INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id INNER JOIN cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code WHERE clpolicytypes.id = ? AND tblpolicymembers.MasterPolicyID = ? AND tblpolicymembers.Stage = ?",
                                _params);
                        // Picks the newest stage-2 sub-policy of this master policy, which is
                        // assumed to be the row just inserted.
                        _updatepeoplecovered((long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from tblpolicysub where stage=2 and MasterPolicyID="
                                + BA.NumberToString(_policysalesid))));
                    } catch (Exception e) {
                        ba.setLastException(e);
                        Common.LogImpl("3150405216", BA.ObjectToString(Common.LastException(ba)), 0);
                    }
                    break;
                }
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7: {
                    List _params = new List();
                    _params.Initialize();
                    _params.Add(_policysalesid);
                    _params.Add(_stage);
                    try {
                        _main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysub (policyID, MasterPolicyID, InceptionDate, EffectiveDate, Stage, LinktoMember, Comoption, ComRunTimes, PeopleCovered,MainProduct) SELECT 0 AS expr2, tblpoliciessales.id, tblpoliciessales.InceptionDate, tblpoliciessales.EffectiveDate, clpolicystages.StageID, clpolicystages.StageID AS expr1, clsalesreps.Comoption, 0, clpolicystages.PolicyRelationship,'Main' FROM clpolicystages, tblpoliciessales INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id WHERE tblpoliciessales.id = ? AND clpolicystages.StageID = ?",
                                _params);
                    } catch (Exception e) {
                        ba.setLastException(e);
                        Common.LogImpl("3150405227", BA.ObjectToString(Common.LastException(ba)), 0);
                    }
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3150405231", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Returns False when the sales rep (C5), policy type (C2) or admin profile (C29) is not found.
     * A lookup that yields no number makes the parse throw. Returns True, without inserting
     * anything, when the customer already has an in-progress policy with this sales rep.
     */
    public boolean _createskeleton() throws Exception {
        long _salesrepid = 0L;
        long _policyid = 0L;
        List _cscolumns = null;
        Map _cscolumns1 = null;
        Map _cscolumns2 = null;
        Map _cscolumns3 = null;
        Map _cscolumns5 = null;
        long _paymentmethodid = 0L;
        SQL.ResultSetWrapper _rs = null;

        try {
            List _lookup = new List();
            _lookup.Initialize();
            _lookup.Add(_curtemps.GetString("C5"));
            _salesrepid = (long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clsalesreps where Description like ?",
                    _lookup));
        } catch (Exception e) {
            ba.setLastException(e);
            _addexceptionline("Sales Rep not in the Database");
            return __c.False;
        }
        try {
            List _lookup = new List();
            _lookup.Initialize();
            _lookup.Add(_curtemps.GetString("C2"));
            _policyid = (long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clpolicytypes where code like ?",
                    _lookup));
        } catch (Exception e) {
            ba.setLastException(e);
            _addexceptionline("Policy not Found");
            return __c.False;
        }
        _cscolumns = new List();
        _cscolumns.Initialize();
        _cscolumns.Add(_curtemps.GetString("C15"));
        _cscustrec = _main._sqdb.ExecQuery2("select * from clcustomers where idnumber like ?", _cscolumns);
        _cscustrec.NextRow();
        _csscustomerid = (long) Double.parseDouble(_cscustrec.GetString("id"));
        // The same list is reused as the parameter list for several queries, so it is cleared
        // before each one.
        _cscolumns.Clear();
        _cscolumns.Add(_csscustomerid);
        _cscolumns.Add(_salesrepid);
        try {
            // an open policy for this customer and sales rep already exists
            if (_functions._checknull(_main._sqdb.ExecQuerySingleResult2("SELECT clcustomerpolicies.id FROM clcustomerpolicies WHERE customerID = ? AND SalesRep = ? AND CurrentStatus = 'In progress'",
                    _cscolumns), "").equals("") == false) {
                return __c.True;
            }
            // This log runs on the normal path whenever no in-progress policy was found, and
            // creation continues.
            Common.LogImpl("3150339626", "Error Finding the policyid. Creating a policy", 0);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3150339632", "Error Finding the policyid. Creating a policy - Catch", 0);
        }
        _cscolumns1 = new Map();
        _cscolumns1.Initialize();
        _cscolumns1.Put("InceptionDate", _functions._onlydate(_functions._gettodaysdate()));
        // Kept in a field because _createmember copies it onto every member row.
        _incepdate = BA.ObjectToString(_cscolumns1.Get("InceptionDate"));
        try {
            _cscolumns.Clear();
            _cscolumns.Add(_curtemps.GetString("C29"));
            _paymentmethodid = (long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from clfuneralpolicyadminprofiles where code like ?",
                    _cscolumns));
            _cscolumns1.Put("PaymentMethodID", _paymentmethodid);
            _cscolumns1.Put("PaymentMethod", _curtemps.GetString("C29"));
        } catch (Exception e) {
            ba.setLastException(e);
            _addexceptionline("Admin Profile Not Found");
            return __c.False;
        }
        _cscolumns1.Put("ShopId", _main._csshopid);
        _cscolumns1.Put("userid", _main._csuserid);
        _cscolumns1.Put("Reference", _functions._getnextref("tblpoliciessales", "CF"));
        // DateTime.setDateFormat is process-wide. InceptionDate above was built before this call,
        // while F_Date and all later DateTime formatting use yyyy-MM-dd.
        DateTime.setDateFormat("yyyy-MM-dd");
        _cscolumns1.Put("F_Date", _functions._gettodaysdate());
        _cscolumns1.Put("DPeriod", _main._cscurrentperiod);
        _cscolumns1.Put("CustomerID", _csscustomerid);
        _cscolumns1.Put("Surname", _cscustrec.GetString("Surname"));
        _cscolumns1.Put("FullNames", _cscustrec.GetString("FirstName"));
        _cscolumns1.Put("CustomerName", _cscustrec.GetString("Description"));
        _cscolumns1.Put("CellNumber", _cscustrec.GetString("Phone1"));
        _cscolumns1.Put("IDNumber", _cscustrec.GetString("IDNumber"));
        try { // put gender, title and date of birth
            // More than 5 characters is enough for the date of birth. Gender needs more than 6,
            // for the 7th character.
            if (_cscustrec.GetString("IDNumber").length() > 5) {
                _cscolumns1.Put("DateOfBirth", _functions._calcdob(_cscustrec.GetString("IDNumber")));
                if (_cscustrec.GetString("IDNumber").length() > 6) {
                    jstringfunctions _jsf = new jstringfunctions();
                    _jsf._initialize(ba);
                    switch (BA.switchObjectToInt(_jsf._mid(_cscustrec.GetString("IDNumber"), 7, 1),
                            "1", "2", "3", "4", "0")) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4: {
                            _cscolumns1.Put("Gender", "Female");
                            _cscolumns1.Put("Title", "Ms");
                            break;
                        }
                        default: {
                            _cscolumns1.Put("Gender", "Male");
                            _cscolumns1.Put("Title", "Mr");
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3150339691", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        _cscolumns1.Put("processed", 0);
        _cscolumns1.Put("Suspended", 0);
        _cscolumns1.Put("Stage", 1);
        _cscolumns1.Put("SalesRep", _salesrepid);
        _rs = _main._sqdb.ExecQuery("select * from clpolicytypes where id=" + BA.NumberToString(_policyid));
        _rs.NextRow();
        // A null C12 counts as "No", so the non-waived waiting period applies.
        if (_functions._checknull(_curtemps.GetString("C12"), "No").equals("Yes")) {
            try {
                // If this throws, EffectiveDate and waitingperiodwaived are left out of the row
                // and the error is only logged.
                _cscolumns1.Put("EffectiveDate", _functions._returneffectivedate(_incepdate, _rs.GetString("WaitingPeriodIfWaived")));
                _cscolumns1.Put("waitingperiodwaived", "Yes");
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("3150339706", BA.ObjectToString(Common.LastException(ba)), 0);
            }
        } else {
            try {
                _cscolumns1.Put("EffectiveDate", _functions._returneffectivedate(_incepdate, _rs.GetString("WaitingPeriodMonth")));
                _cscolumns1.Put("waitingperiodwaived", "No");
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("3150339713", BA.ObjectToString(Common.LastException(ba)), 0);
            }
        }
        // Read back from the map so that the customer policy and the member rows share the same
        // effective date.
        _effectdate = BA.ObjectToString(_cscolumns1.Get("EffectiveDate"));
        _cscolumns1.Put("MainPolicyID", _policyid);
        _cscolumns1.Put("Cover", _curtemps.GetString("C9"));
        _cscolumns1.Put("premiumautoincrease", _curtemps.GetString("C13"));
        _cscolumns1.Put("PolicyType", _rs.GetString("PolicyType"));
        _cscolumns1.Put("Description", _rs.GetString("Product"));
        _cscolumns1.Put("PolicyApplicationBatchId", _policyapplicationbatchid);
        _cscolumns3 = _functions._trimmapofnulls(_cscolumns1);
        if (_dbutils._insertsingle("tblpoliciessales", _cscolumns3, false) == false) {
            _addexceptionline("Something went wrong inserting the policy sale!");
        }
        // The new sale's id is taken as the highest unprocessed id for this shop and user. This
        // relies on the insert above running first and on no other unprocessed sale being added
        // for the same shop and user in between.
        _policysalesid = (long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from tblpoliciessales where shopid = "
                + BA.NumberToString(_main._csshopid) + " and userid = " + BA.NumberToString(_main._csuserid) + " and Processed = 0"));
        _cscolumns5 = new Map();
        _cscolumns5.Initialize();
        try {
            _cscolumns5.Put("InceptionDate", _incepdate);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3150339740", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        _cscolumns5.Put("PolicyApplicationBatchId", _policyapplicationbatchid);
        _cscolumns5.Put("EffectiveDate", _effectdate);
        // Links the customer policy to the sale row found just above.
        _cscolumns5.Put("policyID", _policysalesid);
        _cscolumns5.Put("CustomerID", _csscustomerid);
        _cscolumns5.Put("CurrentStatus", "In progress");
        DateTime.setDateFormat("yyyy-MM-dd");
        _cscolumns5.Put("PaymentMethodID", _paymentmethodid);
        _cscolumns5.Put("PaymentMethod", _curtemps.GetString("C29"));
        _cscolumns5.Put("RecuringPaymentID", 0);
        _cscolumns5.Put("SalesRep", _salesrepid);
        _cscolumns5.Put("PolicyActive", "No");
        _cscolumns5.Put("groupProductID", 0);
        _cscolumns5.Put("groupProductDescription", _main._sqdb.ExecQuerySingleResult("SELECT Description FROM clpolicytypes where id = "
                + BA.NumberToString(_policyid)));
        _cscolumns5.Put("groupProductstage", 0);
        _cscolumns5.Put("groupProductstageDescription", "");
        _cscolumns5.Put("SplitPolicy", "No");
        _cscolumns5.Put("PolicyNumber", "");
        _cscolumns2 = _functions._trimmapofnulls(_cscolumns5);
        if (_dbutils._insertsingle("clcustomerpolicies", _cscolumns2, false) == false) {
            _addexceptionline("Something went wrong inserting the customer policy!");
        }
        // Same pattern: the highest id for this customer is taken as the row just inserted.
        _customerpolicyid = (long) Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from clcustomerpolicies where CustomerID = "
                + BA.NumberToString(_csscustomerid)));
        _cscolumns.Clear();
        _cscolumns.Add(_policyid);
        _rs = _main._sqdb.ExecQuery2("SELECT clpolicytypes.*, cltypesofpolicies.TotalSpouce, cltypesofpolicies.TotalBeneficiaries, cltypesofpolicies.TotalDependants, cltypesofpolicies.TotalAdditional, cltypesofpolicies.TotalExtended FROM clpolicytypes INNER JOIN cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code WHERE clpolicytypes.id = ?",
                _cscolumns);
        // one member row per covered person, numbered by stage ranges
        if (_rs.NextRow()) {
            _stage = 1L;
            _createmember(BA.NumberToString(_policyid));
            // Counts are parsed as doubles and truncated, so "2.0" gives 2. A count of 0 skips its
            // block.
            if (Double.parseDouble(_rs.GetString("TotalSpouce")) > 0.0) {
                _stage = 30L;
                _createmember(BA.NumberToString(_policyid));
            }
            if (Double.parseDouble(_rs.GetString("TotalDependants")) > 0.0) {
                final int limit = (int) Double.parseDouble(_rs.GetString("TotalDependants"));
                for (int _i = 1; _i <= limit; _i++) {
                    // Dependant i gets stage 30 + i. For example, TotalDependants 3 gives stages
                    // 31, 32 and 33. Above 8 the stage leaves the mapped range and the role is "".
                    _stage = _i + 30;
                    _createmember(BA.NumberToString(_policyid));
                }
            }
            if (Double.parseDouble(_rs.GetString("TotalAdditional")) > 0.0) {
                final int limit = (int) Double.parseDouble(_rs.GetString("TotalAdditional"));
                for (int _i = 1; _i <= limit; _i++) {
                    // Additional i gets stage 149 + i, so 1 gives 150. Each of these also inserts
                    // its own stage sub-policy row.
                    _stage = _i + 149;
                    _createmember(BA.NumberToString(_policyid));
                }
            }
            if (Double.parseDouble(_rs.GetString("TotalExtended")) > 0.0) {
                final int limit = (int) Double.parseDouble(_rs.GetString("TotalExtended"));
                for (int _i = 1; _i <= limit; _i++) {
                    // Extended i gets stage 69 + i, so 1 gives 70 and 19 gives 88.
                    _stage = _i + 69;
                    _createmember(BA.NumberToString(_policyid));
                }
            }
            if (Double.parseDouble(_rs.GetString("TotalBeneficiaries")) > 0.0) {
                final int limit = (int) Double.parseDouble(_rs.GetString("TotalBeneficiaries"));
                for (int _i = 1; _i <= limit; _i++) {
                    // Beneficiary i gets stage 139 + i, so 1 gives 140 with personal details, and
                    // 2 and 3 give 141 and 142.
                    _stage = _i + 139;
                    _createmember(BA.NumberToString(_policyid));
                }
            }
        }
        // Runs after all members exist, using the customer policy id found by max(id) above.
        _policyactionsupdatestatusonpolicy("In progress", _customerpolicyid);
        return __c.True;
    }
}
