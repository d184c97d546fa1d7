package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

public class frmpolicyclaims extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public long _csidcode = 0L;
    public boolean _recinsert = false;
    public String _cstable = "";
    public NodeWrapper.ConcreteNodeWrapper _thenode = null;
    public TextInputControlWrapper.TextFieldWrapper _dateofdeath = null;
    public TextInputControlWrapper.TextFieldWrapper _ageofdeceased = null;
    public TextInputControlWrapper.TextFieldWrapper _claimamountmainmember = null;
    public TextInputControlWrapper.TextFieldWrapper _claimamountdeceased = null;
    public TextInputControlWrapper.TextFieldWrapper _fullamountowing = null;
    public TextInputControlWrapper.TextFieldWrapper _amoutndedcuctedfromclaim = null;
    public TextInputControlWrapper.TextFieldWrapper _claimtobepaid = null;
    public TextInputControlWrapper.TextFieldWrapper _waitingperiod = null;
    public TextInputControlWrapper.TextFieldWrapper _datethefirstpaymentwasmade = null;
    public TextInputControlWrapper.TextFieldWrapper _numberofmonths = null;
    public ButtonWrapper _btnsave = null;
    public TabPaneWrapper _pnltb = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;

    public String _btnadd_action() throws Exception{
        long _policyid = 0L;
        String _selectedpolicy = "";
        String _selectedmember = "";
        long _selectedclaim = 0L;
        long _selectedmem = 0;
        SQL.ResultSetWrapper _rs = null;
        List _params = null;
        Map _amendentryfieldsdup = null;
        Map _inactiveconds = null;
        int _thets = 0;
        frmlookup _fl = null;
        List _h = null;
        List _w = null;
        anywheresoftware.b4a.objects.collections.Map _returnmap = null;
        // Add mode: id 0 and recinsert true mark a new record. The form is cleared before the
        // lookups so no values from a previous record remain.
        this._csidcode = 0L;
        this._recinsert = __c.True;
        this._btnsave.setVisible(__c.True);
        this._btnsave.setEnabled(__c.True);
        this._cleardata();
        this._pnltb.setVisible(__c.False);
        this._thenode.setVisible(__c.True);
        _fl = new frmlookup();
        _h = new List();
        _h.Initialize();
        _h.Add((Object)("id"));
        _h.Add((Object)("Code"));
        _h.Add((Object)("Description"));
        _h.Add((Object)("IDNumber"));
        _h.Add((Object)("PolicyNumber"));
        _h.Add((Object)("groupProductDescription"));
        _w = new List();
        _w.Initialize();
        _w.Add((Object)(0));
        _w.Add((Object)(100));
        _w.Add((Object)(200));
        _w.Add((Object)(100));
        _w.Add((Object)(100));
        _w.Add((Object)(200));
        _fl._initialize(this.ba,_main._mainform,"Customer Policies","SELECT clcustomerpolicies.id, clcustomers.Code, clcustomers.Description, clcustomers.IDNumber, clcustomerpolicies.PolicyNumber, clcustomerpolicies.groupProductDescription FROM clcustomers INNER JOIN clcustomerpolicies ON clcustomers.id = clcustomerpolicies.customerID WHERE clcustomerpolicies.PolicyActive = 'Yes'",_h,"Code",1,(long) (0),"",__c.False,_w,"non",__c.False);
        _selectedpolicy = _fl._show();
        // An empty result means the lookup was cancelled. Nothing has been written yet, so
        // returning here leaves the database unchanged.
        if (_selectedpolicy.equals("")) {
            _refreshdata();
            return "";}
        _params = new List();
        _params.Initialize();
        _params.Add((Object)(_selectedpolicy));
        // This id is used both as the members' MasterPolicyID and as tblpoliciessales.id in the
        // insert below.
        _policyid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select policyid from clcustomerpolicies where id=?",_params)));
        _fl = new frmlookup();
        _h = new List();
        _h.Initialize();
        _h.Add((Object)("id"));
        _h.Add((Object)("Title"));
        _h.Add((Object)("FullNames"));
        _h.Add((Object)("Surname"));
        _h.Add((Object)("IDNumber"));
        _h.Add((Object)("PolicyRelation"));
        _w = new List();
        _w.Initialize();
        _w.Add((Object)(0));
        _w.Add((Object)(50));
        _w.Add((Object)(100));
        _w.Add((Object)(200));
        _w.Add((Object)(100));
        _w.Add((Object)(100));
        // Members with a Stage above 140 up to 149 are not offered for a claim.
        _fl._initialize(this.ba,_main._mainform,"Policy Members","SELECT id,Title,FullNames,Surname,IDNumber,PolicyRelation FROM tblpolicymembers where tblpolicymembers.MasterPolicyID="+BA.NumberToString(_policyid)+" AND (tblpolicymembers.Stage <= 140 or tblpolicymembers.Stage > 149) ",_h,"MasterPolicyID",1,(long) (0),"",__c.False,_w,"non",__c.False);
        _selectedmember = _fl._show();
        if (_selectedmember.equals("")) {
            _refreshdata();
            return "";}
        // the member lookup's header list is reused for the query parameters
        _params = _h;
        _params.Clear();
        _params.Add((Object)(_main._csuserid));
        _params.Add((Object)(_policyid));
        _params.Add((Object)(_selectedmember));
        // The parameter order must follow the placeholders: user id, policy id (matched to
        // tblpoliciessales.id), member id. The member row is copied as a snapshot, and the claim
        // amount columns start null until the update at the end. If the member is not under that
        // policy, no row is inserted.
        _main._sqdb.ExecNonQuery2("INSERT INTO tblpolicyclaims (userid, PolicyID, MemberID, Title, FullNames, Surname, DateOfBirth, IDNumber, PolicyRelation, MaritalStatus, MemberShipNumber, InceptionDate, EffectiveDate, CellNumber, Stage, DisabledYN, StudenYN, Gender, Bank, Branch, BankAccount, RelationToMainMember, Address, Ageofdeceased, ClaimamountMainMember, Claimamountdeceased, Fullamountowing, Amoutndedcuctedfromclaim, ClaimTobepaid, waitingperiod, Datethefirstpaymentwasmade, Numberofmonths) SELECT  ? , tblpoliciessales.id AS expr1, tblpolicymembers.id AS expr2, tblpolicymembers.Title, tblpolicymembers.FullNames, tblpolicymembers.Surname AS expr3, tblpolicymembers.DateOfBirth, tblpolicymembers.IDNumber AS expr4, tblpolicymembers.PolicyRelation, tblpolicymembers.MaritalStatus, tblpolicymembers.MemberShipNumber, tblpolicymembers.InceptionDate, tblpolicymembers.EffectiveDate, tblpolicymembers.CellNumber, tblpolicymembers.Stage, tblpolicymembers.DisabledYN, tblpolicymembers.StudenYN, tblpolicymembers.Gender, tblpolicymembers.Bank, tblpolicymembers.Branch, tblpolicymembers.BankAccount, tblpolicymembers.RelationToMainMember, tblpolicymembers.Address, null, null, null, null, null, null, null, null, null FROM tblpolicymembers INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id WHERE tblpoliciessales.id = ? AND tblpolicymembers.id = ?",_params);
        _params.Clear();
        _params.Add((Object)(_selectedmember));
        // This status update matches on MemberID alone, so it applies to every claim row for this
        // member, not just the one inserted above.
        _main._sqdb.ExecNonQuery2("Update tblpolicyclaims SET CurrentStatus= 'Policy Claim Lodge', Status= 'Pending'  WHERE MemberID = ?",_params);
        // The new claim is found as the highest id owned by the current user, so nothing else may
        // insert a claim for this user between the INSERT above and this query.
        _selectedclaim = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as theid from tblpolicyclaims where userid="+BA.NumberToString(_main._csuserid))));
        _selectedmem = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select MemberID from tblpolicyclaims where id="+BA.NumberToString(_selectedclaim))));
        _params.Clear();
        _params.Add((Object)(_selectedclaim));
        _params.Add((Object)(_selectedmem));
        // Every subcover row of the member is copied under the new claim id. A member with no
        // subcovers gets no product rows.
        _main._sqdb.ExecNonQuery2("INSERT INTO tblpolicyclaimsproducts (claimId, DefaultMinAge, AccidentalCover, EffectiveDate, waitingperiodmonth, RiderCover) SELECT ?, DefaultMinAge, AccidentalCover, EffectiveDate, waitingperiodmonth, RiderCover FROM tblpolicysubcovers WHERE tblpolicysubcovers.memberid = ?",_params);
        _params.Clear();
        _params.Add((Object)(_functions._gettodaysdate()));
        _params.Add((Object)(_functions._getnextref(_cstable,"PC")));
        _params.Add((Object)(_main._csshopid));
        _params.Add((Object)(_main._cscurrentperiod));
        _params.Add((Object)(_selectedclaim));
        // The reference, date, shop and period are stamped only after the claim id is known, and
        // the claim is marked unprocessed.
        _main._sqdb.ExecNonQuery2("Update tblpolicyclaims SET F_Date = ?,Reference=?, shopid=?, DPeriod=?,processed=0 WHERE id =? ",_params);
        // The audit entry is written once the claim row carries its reference.
        _updateclaimsaudittrail("Policy Claim Lodge",_selectedclaim);
        // The member id is taken from the lookup selection again, because the value read back
        // through the claim id is not used past this point.
        _selectedmem = (long)(Double.parseDouble(_selectedmember));
        _rs = new SQL.ResultSetWrapper();
        _params = new List();
        _params.Initialize();
        _params.Clear();
        _params.Add((Object)(_selectedmem));
        _rs = _main._sqdb.ExecQuery2("\n"+
"\t\t\t\n"+
"SELECT\n"+
"  DATEDIFF(NOW(), clcustomerpolicies.InceptionDate) / 30.5 AS monthsold,\n"+
"  tblpolicysubcovers.*,\n"+
"  tblpolicymembers.*,\n"+
"  tblpolicysub.*,\n"+
"  clpolicypayoutratios.*,\n"+
"  clpolicytypes.*,\n"+
"  clcustomerpolicies.InceptionDate AS polindate,\n"+
"  tblpolicysubcovers.waitingperiodmonth AS subwaitingperiodmonths,\n"+
"  clpolicytypes.WaitingPeriodMonth AS polwaitingmonths\n"+
"FROM tblpolicysubcovers\n"+
"  RIGHT OUTER JOIN tblpolicymembers\n"+
"    ON tblpolicysubcovers.memberid = tblpolicymembers.id\n"+
"  INNER JOIN tblpolicysub\n"+
"    ON tblpolicymembers.MasterPolicyID = tblpolicysub.MasterPolicyID\n"+
"    AND tblpolicysub.id = tblpolicysubcovers.policysubid\n"+
"  LEFT OUTER JOIN clpolicytypes\n"+
"    ON tblpolicysub.policyID = clpolicytypes.id\n"+
"  LEFT OUTER JOIN clpolicypayoutratios\n"+
"    ON clpolicytypes.id = clpolicypayoutratios.policyID\n"+
"  INNER JOIN tblpoliciessales\n"+
"    ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id\n"+
"  INNER JOIN clcustomerpolicies\n"+
"    ON tblpoliciessales.id = clcustomerpolicies.policyID\n"+
"WHERE tblpolicymembers.id = ?\n"+
"\t\t\t\n"+
"\t\t\t\n"+
"\t\t\t\n"+
"\t\t\t",_params);
        // The date of death is chosen before the row is read, because the age calculation depends
        // on it.
        _functions._selectdate(_dateofdeath);
        // Any failure inside this block is logged and the method carries on. The reads of _rs
        // after the block still use whatever row NextRow left current.
        try {
            _rs.NextRow();
            // DateParse uses the global date format. Both the date-of-death text and InceptionDate
            // must be in yyyy-MM-dd form, and the setting stays in effect after this method
            // returns.
            DateTime.setDateFormat("yyyy-MM-dd");
            // years between policy inception and date of death
            _thets = (int) (DateTime.GetYear(DateTime.DateParse(_dateofdeath.getText()))-DateTime.GetYear(DateTime.DateParse(_rs.GetString("InceptionDate"))));
            _ageofdeceased.setText(BA.NumberToString(Double.parseDouble(_rs.GetString("Age"))+Double.parseDouble(BA.NumberToString(_thets))));
            // switchObjectToInt returns -1 for an unlisted category, which falls to default and
            // zeroes both amounts. Credit Life and Voluntary Life always pay CoverAmount into the
            // main-member field.
            switch (BA.switchObjectToInt(_rs.GetString("PolicyCategorytype"),"Traditional","Credit Life","Voluntary Life")) {
                case 0: {
                    // Stage is matched as text against "1" and "30". Any other value goes to
                    // default, where it is parsed as a number.
                    switch (BA.switchObjectToInt(_rs.GetString("Stage"),BA.NumberToString(1),BA.NumberToString(30))) {
                        case 0: {
                            switch (BA.switchObjectToInt(_rs.GetString("AgePayoutRuleMainMember"),"At Inception","At Death")) {
                                case 0: {
                                    _claimamountmainmember.setText(_rs.GetString("CoverAmount"));
                                    _claimamountdeceased.setText("0");
                                    break; }
                                case 1: {
                                    // Only an age strictly above DefaultMaxAge pays nothing. An
                                    // age equal to the maximum still pays CoverAmount.
                                    if (Double.parseDouble(_ageofdeceased.getText())>Double.parseDouble(_rs.GetString("DefaultMaxAge"))) { 
                                        _claimamountmainmember.setText("0");
                                        _claimamountdeceased.setText("0");
                                    }else {
                                        _claimamountmainmember.setText(_rs.GetString("CoverAmount"));
                                        _claimamountdeceased.setText("0");
                                    }
                                    break; }
                            }
                            break; }
                        case 1: {
                            switch (BA.switchObjectToInt(_rs.GetString("AgePayoutRuleMainMember"),"At Inception","At Death")) {
                                case 0: {
                                    _claimamountmainmember.setText("0");
                                    _claimamountdeceased.setText(_rs.GetString("CoverAmount"));
                                    break; }
                                case 1: {
                                    if (Double.parseDouble(_ageofdeceased.getText())>Double.parseDouble(_rs.GetString("DefaultMaxAge"))) { 
                                        _claimamountmainmember.setText("0");
                                        _claimamountdeceased.setText("0");
                                    }else {
                                        _claimamountmainmember.setText("0");
                                        _claimamountdeceased.setText(_rs.GetString("CoverAmount"));
                                    }
                                    break; }
                            }
                            break; }
                        default: {
                            // Stages below 70 use the dependant payout rule. Other stages use the
                            // main-member rule, but the amount goes into the deceased field.
                            if (Double.parseDouble(_rs.GetString("Stage"))<70) { 
                                switch (BA.switchObjectToInt(_rs.GetString("AgePayoutRuleDependants"),"At Inception","At Death")) {
                                    case 0: {
                                        _claimamountmainmember.setText("0");
                                        _params.Clear();
                                        _params.Add((Object)(_rs.GetString("Age")));
                                        _params.Add((Object)(_rs.GetString("Age")));
                                        // At Inception looks up the payout band with the age
                                        // recorded on the member row. The same age fills both
                                        // bounds, AgeFrom <= age <= AgeTo. When no band matches,
                                        // CoverAmount is used.
                                        _claimamountdeceased.setText(_functions._checknull(_main._sqdb.ExecQuerySingleResult2("\n"+
"\t\t\t\t\t\t\t\t\t\n"+
"\t\t\t\t\t\t\t\t\tSELECT PayoutAmount\n"+
"FROM tblpolicysubcovers\n"+
"  RIGHT OUTER JOIN tblpolicymembers\n"+
"    ON tblpolicysubcovers.memberid = tblpolicymembers.id\n"+
"  INNER JOIN tblpolicysub\n"+
"    ON tblpolicymembers.MasterPolicyID = tblpolicysub.MasterPolicyID\n"+
"    AND tblpolicysub.id = tblpolicysubcovers.policysubid\n"+
"  LEFT OUTER JOIN clpolicytypes\n"+
"    ON tblpolicysub.policyID = clpolicytypes.id\n"+
"  LEFT OUTER JOIN clpolicypayoutratios\n"+
"    ON clpolicytypes.id = clpolicypayoutratios.policyID\n"+
"WHERE tblpolicymembers.id = 8111901 and AgeFrom<=? and AgeTo>=?  limit 1\n"+
"\t\t\t\t\t\t\t\t\t\n"+
"\t\t\t\t\t\t\t\t\t",_params),_rs.GetString("CoverAmount")));
                                        break; }
                                    case 1: {
                                        _params.Clear();
                                        _params.Add((Object)(_ageofdeceased.getText()));
                                        _params.Add((Object)(_ageofdeceased.getText()));
                                        _claimamountmainmember.setText("0");
                                        // At Death looks up the band with the computed age at
                                        // death. When no band matches, the amount is 0 rather than
                                        // CoverAmount.
                                        _claimamountdeceased.setText(_functions._checknull(_main._sqdb.ExecQuerySingleResult2("\n"+
"\t\t\t\t\t\t\t\t\t\n"+
"\t\t\t\t\t\t\t\t\t\n"+
"\t\t\t\t\t\t\t\t\tSELECT PayoutAmount\n"+
"FROM tblpolicysubcovers\n"+
"  RIGHT OUTER JOIN tblpolicymembers\n"+
"    ON tblpolicysubcovers.memberid = tblpolicymembers.id\n"+
"  INNER JOIN tblpolicysub\n"+
"    ON tblpolicymembers.MasterPolicyID = tblpolicysub.MasterPolicyID\n"+
"    AND tblpolicysub.id = tblpolicysubcovers.policysubid\n"+
"  LEFT OUTER JOIN clpolicytypes\n"+
"    ON tblpolicysub.policyID = clpolicytypes.id\n"+
"  LEFT OUTER JOIN clpolicypayoutratios\n"+
"    ON clpolicytypes.id = clpolicypayoutratios.policyID\n"+
"WHERE tblpolicymembers.id = 8111901 and AgeFrom<=? and AgeTo>=?  limit 1\n"+
"\t\t\t\t\t\t\t\t\t\n"+
"\t\t\t\t\t\t\t\t\t",_params),BA.NumberToString(0)));
                                        break; }
                                }
                            }else {
                                switch (BA.switchObjectToInt(_rs.GetString("AgePayoutRuleMainMember"),"At Inception","At Death")) {
                                    case 0: {
                                        _claimamountmainmember.setText("0");
                                        _claimamountdeceased.setText(_rs.GetString("CoverAmount"));
                                        break; }
                                    case 1: {
                                        if (Double.parseDouble(_ageofdeceased.getText())>Double.parseDouble(_rs.GetString("DefaultMaxAge"))) { 
                                            _claimamountmainmember.setText("0");
                                            _claimamountdeceased.setText("0");
                                        }else {
                                            _claimamountmainmember.setText("0");
                                            _claimamountdeceased.setText(_rs.GetString("CoverAmount"));
                                        }
                                        break; }
                                }
                            }
                            break; }
                    }
                    break; }
                case 1: 
                case 2: {
                    _claimamountmainmember.setText(_rs.GetString("CoverAmount"));
                    _claimamountdeceased.setText("0");
                    break; }
                default: {
                    _claimamountmainmember.setText("0");
                    _claimamountdeceased.setText("0");
                    break; }
            }
            // The subcover's waiting period takes precedence, and the policy type's waiting period
            // is used when that is null.
            _waitingperiod.setText(_functions._checknull(_rs.GetString("subwaitingperiodmonths"),_rs.GetString("polwaitingmonths")));
        }
        catch (Exception e) {
			ba.setLastException(e);Common.LogImpl("3188023041", BA.ObjectToString(Common.LastException(ba)), 0);
        };
        _params.Clear();
        // policysubid comes from the current member row. The first payment is the earliest
        // transaction with Multiple = 1, and the result is empty if none exists.
        _params.Add((Object)(_rs.GetString("policysubid")));
        _datethefirstpaymentwasmade.setText(_main._sqdb.ExecQuerySingleResult2("\n"+
"\t\n"+
"\tSELECT TransDate FROM posdata.clpolicysubpaymentsmultiples where policysubID=? and Multiple=1 order by TransDate limit 1;\n"+
"\t\n"+
"\t",_params));
        _params.Clear();
        _params.Add((Object)(_rs.GetString("policysubid")));
        // months since inception minus the highest paid multiple
        _numberofmonths.setText(BA.NumberToString(__c.Round(Double.parseDouble(_rs.GetString("monthsold")))-Double.parseDouble(_functions._checknull(_main._sqdb.ExecQuerySingleResult2("\n"+
"\t\n"+
"\tSelect Max(Multiple) FROM posdata.clpolicysubpaymentsmultiples where policysubID=? order by TransDate limit 1;\n"+
"\t\n"+
"\t",_params),BA.NumberToString(0)))));
        // The full amount is the sum of both claim fields. One of them is normally 0, depending on
        // the branch taken above.
        _fullamountowing.setText(BA.NumberToString(Double.parseDouble(_claimamountmainmember.getText())+Double.parseDouble(_claimamountdeceased.getText())));
        // For example, a PreParlour of 150 over 5 months gives 750.
        _amoutndedcuctedfromclaim.setText(BA.NumberToString(Double.parseDouble(_rs.GetString("PreParlour"))*Double.parseDouble(_numberofmonths.getText())));
        // The result is not floored at zero, so a deduction larger than the full amount gives a
        // negative figure. For example, 10000 minus 750 gives 9250.
        _claimtobepaid.setText(BA.NumberToString(Double.parseDouble(_fullamountowing.getText())-Double.parseDouble(_amoutndedcuctedfromclaim.getText())));
        _amendentryfieldsdup = new Map();
        _amendentryfieldsdup.Initialize();
        _amendentryfieldsdup.Put((Object)("DateOfDeath"),(Object)(_dateofdeath.getText()));
        _amendentryfieldsdup.Put((Object)("Ageofdeceased"),(Object)(_ageofdeceased.getText()));
        _amendentryfieldsdup.Put((Object)("ClaimamountMainMember"),(Object)(_claimamountmainmember.getText()));
        _amendentryfieldsdup.Put((Object)("Claimamountdeceased"),(Object)(_claimamountdeceased.getText()));
        _amendentryfieldsdup.Put((Object)("Fullamountowing"),(Object)(_fullamountowing.getText()));
        _amendentryfieldsdup.Put((Object)("Amoutndedcuctedfromclaim"),(Object)(_amoutndedcuctedfromclaim.getText()));
        _amendentryfieldsdup.Put((Object)("ClaimTobepaid"),(Object)(_claimtobepaid.getText()));
        _amendentryfieldsdup.Put((Object)("waitingperiod"),(Object)(_waitingperiod.getText()));
        _amendentryfieldsdup.Put((Object)("Datethefirstpaymentwasmade"),(Object)(_datethefirstpaymentwasmade.getText()));
        _amendentryfieldsdup.Put((Object)("Numberofmonths"),(Object)(_numberofmonths.getText()));
        _inactiveconds = new Map();
        _inactiveconds.Initialize();
        _inactiveconds.Put((Object)("id"),(Object)(_selectedclaim));
        _returnmap = new anywheresoftware.b4a.objects.collections.Map();
        _amendentryfieldsdup = _functions._trimmapofnulls(_amendentryfieldsdup);
        // The computed fields are written onto the claim inserted above, which is matched by its
        // id.
        _dbutils._updaterecord2("tblpolicyclaims",_amendentryfieldsdup,_inactiveconds);
        _refreshdata();
        return "";
    }
}
