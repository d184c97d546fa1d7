/*
 * Builds a new policy sale for a customer and supports the wizard's member-entry form.
 * _createthesale puts together a tblpoliciessales row from the customer record, the payment method
 * profile and the product, inserts it and reads back its id. It then inserts a linked
 * clcustomerpolicies row and walks the product's member counts, setting _stage before each
 * _createmember call. The text-change handlers derive date of birth, age, gender and title from a
 * typed ID number, or age from a typed date, and _filltable copies any result set into a table
 * view. _cscustrec, _csscustomerid, _paymentmethodid and _agecalcrefdate must be set before these
 * run.
 */
package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.jstringfunctions;

public class frmpolwizardamendments extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public String _incepdate = "";
    public String _effectdate = "";
    public long _csscustomerid = 0L;
    /**
     * Current customer row; _createthesale reads Surname, FirstName, Description, Phone1 and
     * IDNumber from it, so it must already be positioned on a row.
     */
    public SQL.ResultSetWrapper _cscustrec = null;
    /**
     * Reference date passed with the birth date to _calcage in both text-change handlers.
     */
    public String _agecalcrefdate = "";
    public long _paymentmethodid = 0L;
    public String _combinedpolicyissplit = "";
    public String _policyapplicationbatchid = "";
    public long _customerpolicyid = 0L;
    public long _policysalesid = 0L;
    public long _csprimaryage = 0L;
    public long _csmainpolicyid = 0L;
    /**
     * Member slot number held as a string; _createthesale sets it before each _createmember call,
     * and _dateofbirth_textchanged treats values above 149 as additional members.
     */
    public String _stage = "";

    public TextInputControlWrapper.TextFieldWrapper _paymentmethod = null;
    public TextInputControlWrapper.TextFieldWrapper _title = null;
    public TextInputControlWrapper.TextFieldWrapper _dateofbirth = null;
    public ComboBoxWrapper _gender = null;
    public LabelWrapper _age = null;

    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;


    /**
     * Always returns an empty string. The results are the inserted rows and the values left in
     * _incepdate, _effectdate, _policysalesid, _customerpolicyid and _csmainpolicyid. _product and
     * _groupproductid must be numeric, since both are parsed with Double.parseDouble.
     */
    public String _createthesale(String _salesrep, String _groupproductid, String _groupproductstage, String _product) throws Exception {
        List _lst = new List();
        _lst.Initialize();
        // The payment method id is used as the clfuneralpolicyadminprofiles row id for the
        // inception-date lookups.
        _lst.Add(_paymentmethodid);
        Map _map1 = new Map();
        _map1.Initialize();
        try {
            jstringfunctions _jstr = new jstringfunctions();
            _jstr._initialize(ba);
            // day of the month of today's date
            long _today = (long) Double.parseDouble(_jstr._mid(functions._onlydate(functions._gettodaysdate()), 9, 2));
            // The cutoff day picks the inception date column: with DefaultInceptionDateAfter 15,
            // day 10 gives DefaultInceptionDate and day 20 gives DefaultInceptionDateTwo.
            if (Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select DefaultInceptionDateAfter from clfuneralpolicyadminprofiles where id=?", _lst)) > _today) {
                _map1.Put("InceptionDate", functions._returninceptiondate(main._sqdb.ExecQuerySingleResult2("select DefaultInceptionDate from clfuneralpolicyadminprofiles where id=?", _lst)));
            } else {
                _map1.Put("InceptionDate", functions._returninceptiondate(main._sqdb.ExecQuerySingleResult2("select DefaultInceptionDateTwo from clfuneralpolicyadminprofiles where id=?", _lst)));
            }
        } catch (Exception e) {
            ba.setLastException(e);
            // Any failure in the lookups, such as a missing profile row or a non-numeric value,
            // falls back to _returninceptiondate with "1".
            _map1.Put("InceptionDate", functions._returninceptiondate(BA.NumberToString(1)));
        }
        // Kept in a field so the effective date and the clcustomerpolicies row use the same
        // inception date.
        _incepdate = BA.ObjectToString(_map1.Get("InceptionDate"));
        _map1.Put("PaymentMethodID", _paymentmethodid);
        _map1.Put("PaymentMethod", _paymentmethod.getText());
        _map1.Put("ShopId", main._csshopid);
        _map1.Put("userid", main._cssystemuserid);
        _map1.Put("Reference", functions._getnextref("tblpoliciessales", "CF"));
        // DateTime's format is process-wide, and _filltable sets it to dd/MM/yy, so it is set
        // again here before today's date is stored.
        DateTime.setDateFormat("yyyy-MM-dd");
        _map1.Put("F_Date", functions._gettodaysdate());
        _map1.Put("DPeriod", main._cscurrentperiod);
        _map1.Put("CustomerID", _csscustomerid);
        _map1.Put("Surname", _cscustrec.GetString("Surname"));
        _map1.Put("FullNames", _cscustrec.GetString("FirstName"));
        _map1.Put("CustomerName", _cscustrec.GetString("Description"));
        _map1.Put("CellNumber", _cscustrec.GetString("Phone1"));
        _map1.Put("IDNumber", _cscustrec.GetString("IDNumber"));
        try {
            // A 6-character ID gives only a date of birth, while 7 or more characters also give
            // gender and title. Errors are logged and the sale goes on without these fields.
            if (_cscustrec.GetString("IDNumber").length() > 5) {
                _map1.Put("DateOfBirth", functions._calcdob(_cscustrec.GetString("IDNumber")));
                if (_cscustrec.GetString("IDNumber").length() > 6) {
                    jstringfunctions _jstr = new jstringfunctions();
                    _jstr._initialize(ba);
                    // the 7th digit of the ID number gives the gender
                    switch (BA.switchObjectToInt(_jstr._mid(_cscustrec.GetString("IDNumber"), 7, 1), "1", "2", "3", "4", "0")) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        // Digits 1 to 4 and 0 map to Female/Ms. Any other character at that
                        // position, including 5 to 9, maps to Male/Mr.
                        case 4: {
                            _map1.Put("Gender", "Female");
                            _map1.Put("Title", "Ms");
                            break;
                        }
                        default: {
                            _map1.Put("Gender", "Male");
                            _map1.Put("Title", "Mr");
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3209190963", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        _map1.Put("processed", 0);
        _map1.Put("Suspended", 0);
        _map1.Put("Stage", 1);
        _map1.Put("SalesRep", _salesrep);
        List _productargs = new List();
        _productargs.Initialize();
        _productargs.Add(_product);
        SQL.ResultSetWrapper _rs = main._sqdb.ExecQuery2("select * from clpolicytypes where id=?", _productargs);
        _rs.NextRow();
        // The effective date is derived from the inception date and the product's
        // WaitingPeriodMonth. If that fails, the error is logged and _effectdate keeps its earlier
        // value.
        if (functions._checknull(_rs.GetString("waitingperiodwaived"), "No").equals("Yes")) {
            try {
                _map1.Put("EffectiveDate", functions._returneffectivedate(_incepdate, _rs.GetString("WaitingPeriodMonth")));
                _effectdate = BA.ObjectToString(_map1.Get("EffectiveDate"));
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("3209190978", BA.ObjectToString(Common.LastException(ba)), 0);
            }
        } else {
            try {
                _map1.Put("EffectiveDate", functions._returneffectivedate(_incepdate, _rs.GetString("WaitingPeriodMonth")));
                _effectdate = BA.ObjectToString(_map1.Get("EffectiveDate"));
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("3209190986", BA.ObjectToString(Common.LastException(ba)), 0);
            }
        }
        _map1.Put("MainPolicyID", _product);
        // A non-numeric product id throws here, before anything is inserted.
        _csmainpolicyid = (long) Double.parseDouble(_product);
        _map1.Put("Cover", _rs.GetString("TCover"));
        _map1.Put("premiumautoincrease", "No");
        _map1.Put("waitingperiodwaived", "No");
        _map1.Put("PolicyType", _rs.GetString("PolicyType"));
        _map1.Put("Description", _rs.GetString("Product"));
        _map1.Put("PolicyApplicationBatchId", _policyapplicationbatchid);
        Map _map2 = functions._trimmapofnulls(_map1);
        dbutils._insertsingle("tblpoliciessales", _map2, false);
        // The new row's id is taken as the highest unprocessed id for this shop and user. This
        // relies on no other unprocessed insert for that pair landing in between.
        _policysalesid = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) from tblpoliciessales where shopid="
                + BA.NumberToString(main._csshopid) + " and userid=" + BA.NumberToString(main._cssystemuserid) + " and Processed=0"));
        Map _fieldsvaldetail2 = new Map();
        _fieldsvaldetail2.Initialize();
        try {
            _fieldsvaldetail2.Put("InceptionDate", _incepdate);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3209191006", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        _fieldsvaldetail2.Put("PolicyApplicationBatchId", _policyapplicationbatchid);
        _fieldsvaldetail2.Put("EffectiveDate", _effectdate);
        _fieldsvaldetail2.Put("policyID", _policysalesid);
        _fieldsvaldetail2.Put("CustomerID", _csscustomerid);
        _fieldsvaldetail2.Put("CurrentStatus", "In progress");
        DateTime.setDateFormat("yyyy-MM-dd");
        _fieldsvaldetail2.Put("PaymentMethodID", _paymentmethodid);
        _fieldsvaldetail2.Put("PaymentMethod", _paymentmethod.getText());
        _fieldsvaldetail2.Put("RecuringPaymentID", 0);
        _fieldsvaldetail2.Put("SalesRep", _salesrep);
        _fieldsvaldetail2.Put("PolicyActive", "No");
        // Grouped products record the group description and the stage's StageNumber. Otherwise the
        // product's own description is used and both stage fields are zeroed.
        if (Double.parseDouble(_groupproductid) > 0.0) {
            _fieldsvaldetail2.Put("groupProductID", _groupproductid);
            List _groupargs = new List();
            _groupargs.Initialize();
            _groupargs.Add(_groupproductid);
            _fieldsvaldetail2.Put("groupProductDescription",
                    main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clpolicytypesgroupproducts where id=?", _groupargs));
            _fieldsvaldetail2.Put("groupProductstage", _groupproductstage);
            List _stageargs = new List();
            _stageargs.Initialize();
            _stageargs.Add(_groupproductstage);
            _fieldsvaldetail2.Put("groupProductstageDescription",
                    main._sqdb.ExecQuerySingleResult2("SELECT StageNumber FROM clpolicytypesgroupproductsstages where id=?", _stageargs));
        } else {
            _fieldsvaldetail2.Put("groupProductID", 0);
            _fieldsvaldetail2.Put("groupProductDescription",
                    main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clpolicytypes where id=?", _productargs));
            _fieldsvaldetail2.Put("groupProductstage", 0);
            _fieldsvaldetail2.Put("groupProductstageDescription", "");
        }
        _fieldsvaldetail2.Put("SplitPolicy", _combinedpolicyissplit);
        mdinputbox _input = new mdinputbox();
        _input._initialize(ba);
        String _policynumber;
        // When policies are administered here, the policy number comes from the prefix sequence;
        // otherwise the user is asked for it. An empty reply leaves PolicyNumber out of the row.
        if (main._csadministrepolicies) {
            _policynumber = functions._getnextpolref(main._cspolicyprefix);
        } else {
            _policynumber = _input._show("Input", "Please enter the Policy Number given by Underwriter", "");
        }
        if (_policynumber.length() > 0) {
            _fieldsvaldetail2.Put("PolicyNumber", _policynumber);
        }
        Map _fieldsvaldetail3 = functions._trimmapofnulls(_fieldsvaldetail2);
        dbutils._insertsingle("clcustomerpolicies", _fieldsvaldetail3, false);
        // Read back as the customer's highest policy id, on the same assumption as the sales id
        // above.
        _customerpolicyid = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) from clcustomerpolicies where CustomerID="
                + BA.NumberToString(_csscustomerid)));
        _lst.Clear();
        _lst.Add(_product);
        SQL.ResultSetWrapper _rst = main._sqdb.ExecQuery2("SELECT clpolicytypes.*, cltypesofpolicies.TotalSpouce, cltypesofpolicies.TotalBeneficiaries, cltypesofpolicies.TotalDependants, cltypesofpolicies.TotalAdditional, cltypesofpolicies.TotalExtended FROM clpolicytypes INNER JOIN cltypesofpolicies ON clpolicytypes.PolicyType = cltypesofpolicies.Code WHERE clpolicytypes.id = ?",
                _lst);
        // No members are created when the product has no matching cltypesofpolicies row.
        if (_rst.NextRow()) {
            // main member, then spouse (30), dependants (31+), additionals (150+), extended (70+) and beneficiaries (140+)
            _stage = BA.NumberToString(1);
            _createmember(_product);
            if (Double.parseDouble(_rst.GetString("TotalSpouce")) > 0.0) {
                _stage = BA.NumberToString(30);
                _createmember(_product);
            }
            if (Double.parseDouble(_rst.GetString("TotalDependants")) > 0.0) {
                int _total = (int) Double.parseDouble(_rst.GetString("TotalDependants"));
                // With TotalDependants 3, the calls run with stages 31, 32 and 33, and counts are
                // truncated to int.
                for (int _i = 1; _i <= _total; _i++) {
                    _stage = BA.NumberToString(_i + 30);
                    _createmember(_product);
                }
            }
            if (Double.parseDouble(_rst.GetString("TotalAdditional")) > 0.0) {
                int _total = (int) Double.parseDouble(_rst.GetString("TotalAdditional"));
                for (int _i = 1; _i <= _total; _i++) {
                    // With TotalAdditional 2, the stages are 150 and 151, which are above the 149
                    // threshold checked in _dateofbirth_textchanged.
                    _stage = BA.NumberToString(_i + 149);
                    _createmember(_product);
                }
            }
            if (Double.parseDouble(_rst.GetString("TotalExtended")) > 0.0) {
                int _total = (int) Double.parseDouble(_rst.GetString("TotalExtended"));
                for (int _i = 1; _i <= _total; _i++) {
                    _stage = BA.NumberToString(_i + 69);
                    _createmember(_product);
                }
            }
            if (Double.parseDouble(_rst.GetString("TotalBeneficiaries")) > 0.0) {
                int _total = (int) Double.parseDouble(_rst.GetString("TotalBeneficiaries"));
                for (int _i = 1; _i <= _total; _i++) {
                    _stage = BA.NumberToString(_i + 139);
                    _createmember(_product);
                }
            }
        }
        return "";
    }

    /**
     * Recomputes the primary age once the date text is longer than 9 characters. For
     * additional-member stages it also calls _preparevalidpoliciesforadditionals. A non-numeric
     * _stage or an age failure is logged, not rethrown.
     */
    public String _dateofbirth_textchanged(String _old,String _new) throws Exception{
try {
if (_new.length()>9) { 
_csprimaryage = _functions._calcage(_dateofbirth.getText(),_agecalcrefdate);
if (Double.parseDouble(_stage)>149 && _new.length()>9) { 
_preparevalidpoliciesforadditionals();
 };
 };
 } 
       catch (Exception e15) {
			ba.setLastException(e15);
Common.LogImpl("3211681291",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Replaces the table's columns and rows with the result set's contents, naming one column per
 * result column and keeping every cell as a string. The result set is closed only on success, and
 * an error part-way leaves a partly filled table and is logged.
 */
public String  _filltable(SQL.ResultSetWrapper _rs,TableViewWrapper _table) throws Exception{
Object[] _row = null;
// Changes the process-wide DateTime format, which affects later DateTime calls elsewhere,
// including _createthesale's until it resets it.
DateTime.setDateFormat("dd/MM/yy");
try { 
_table.getItems().Clear();
List _list1 = new List();
_list1.Initialize();
{
final int limit5 = _rs.getColumnCount()-1;
for (int _i = 0;_i <= limit5;_i++) {
_list1.Add(_rs.GetColumnName(_i));
 }
};
_table.SetColumns(_list1);
while (_rs.NextRow()) {
_row = new Object[_rs.getColumnCount()];
{
final int d9 = _row.length;
for (int i9 = 0;i9 < d9;i9++) {
_row[i9] = new Object();
}
}
;
{
final int limit18 = _rs.getColumnCount()-1;
for (int _i1 = 0;_i1 <= limit18;_i1++) {
// GetString2 reads by column index, so cells follow the header order built above.
_row[_i1] = (Object)(_rs.GetString2(_i1));
 }
};
_table.getItems().Add((Object)(_row));
 }
;
_rs.Close();
 } 
       catch (Exception e25) {
			ba.setLastException(e25);
Common.LogImpl("3208863256",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Fills the date of birth once the ID has more than 5 characters, and the age, gender and title
 * once it has more than 6, using the same digit rule as _createthesale. Errors are logged and the
 * fields keep what was already set.
 */
public String  _idnumber_textchanged(String _old,String _new) throws Exception{
jstringfunctions _jstr = null;
try { 
if (_new.length()>5) { 
_dateofbirth.setText(_functions._calcdob(_new));
if (_new.length()>6) { 
_csprimaryage = _functions._calcage(_dateofbirth.getText(),_agecalcrefdate);
// The age is shown here, while _dateofbirth_textchanged only updates _csprimaryage.
_age.setText(BA.NumberToString(_csprimaryage));
_jstr = new jstringfunctions();
_jstr._initialize(ba);
// the 7th digit of the ID number gives the gender
switch (BA.switchObjectToInt(_jstr._mid(_new,(int) (7),(int) (1)),"1","2","3","4","0")) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
_gender.setValue((Object)("Female"));
_title.setText("Ms");
 break;
default: 
_gender.setValue((Object)("Male"));
_title.setText("Mr");
 break;
}
;
 };
 };
 } 
       catch (Exception e18) {
			ba.setLastException(e18);
Common.LogImpl("3211353621",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
}
