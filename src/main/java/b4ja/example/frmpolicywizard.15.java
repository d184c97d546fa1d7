package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

// This section of frmpolicywizard refreshes the policy screen data and preview, handles
// the sales rep lookup, and opens the admin profile and sales rep lookups. The members
// below are declared in other sections and are used here:
//   public String _poplinesdocs() throws Exception
//   public String _poplinestblbenificiaries() throws Exception
//   public String _poplinestblpolicy() throws Exception
//   public String _poplinestblpolicymembers() throws Exception
//   public String _updatepremium() throws Exception
public class frmpolicywizard extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public long _salesrepid = 0L;
    public String _incepdate = "";
    public String _cscurstage = "";
    public long _csscustomerid = 0L;
    public SQL.ResultSetWrapper _cscustrec = null;
    public String _agecalcrefdate = "";
    public String _cspayingmemberidnumber = "";
    public long _paymentmethodid = 0L;
    public long _combinedpolicystepid = 0L;
    public long _combinedpolicyfirstrec = 0L;
    public long _combinedpolicythisrec = 0L;
    public String _combinedpolicyissplit = "";
    public String _cspoliciessalestable = "";
    public String _policycovertype = "";
    public long _customerpolicyid = 0L;
    public long _policysalesid = 0L;
    public long _csprimaryage = 0L;
    public long _csmainpolicyid = 0L;
    public TextInputControlWrapper.TextFieldWrapper _inceptiondate = null;
    public TextInputControlWrapper.TextFieldWrapper _salesrep = null;
    public TextInputControlWrapper.TextFieldWrapper _paymentmethod = null;
    public TextInputControlWrapper.TextFieldWrapper _applicationdocnumber = null;
    public TextInputControlWrapper.TextFieldWrapper _applicationsigneddate = null;
    public ButtonWrapper _btninceptiindate = null;
    public ComboBoxWrapper _waitingperiodwaived = null;
    public ComboBoxWrapper _premiumautoincrease = null;
    public TextInputControlWrapper.TextFieldWrapper _externalref = null;
    public LabelWrapper _f_date = null;
    public LabelWrapper _description = null;
    public LabelWrapper _premium = null;
    public ButtonWrapper _btnsave = null;
    public ButtonWrapper _btndomandate = null;
    public TextInputControlWrapper.TextFieldWrapper _effectivedate = null;
    public PaneWrapper.ConcretePaneWrapper _pnlmemberdetails = null;
    public TextInputControlWrapper.TextFieldWrapper _policytype = null;
    public LabelWrapper _cover = null;
    public LabelWrapper _agentdescription = null;
    public LabelWrapper _tradingname = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;

    /**
     * Reloads one sale record of _cspoliciessalestable into the form and the preview. Every
     * failure is caught and logged, and the method always returns "".
     */
    public String _refreshdatamain() throws Exception {
        try {
            // These are reset before the query so that a missing sale row shows "Not Selected"
            // instead of the previous policy's method.
            _paymentmethod.setText("Not Selected");
            _paymentmethod.setTag("");
            _paymentmethodid = 0;
          SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
          _rs = main._sqdb.ExecQuery("Select * from " + _cspoliciessalestable + " where id=" + BA.NumberToString(_policysalesid));
          // If no row matches, none of the fields below are refreshed, but the application
          // document number and signed date still are.
          while(_rs.NextRow()){
              _cspayingmemberidnumber = _cscustrec.GetString("IDNumber");
              _policycovertype = _rs.GetString("PolicyType");
              _f_date.setText(_rs.GetString("F_Date"));
              _cscurstage = functions._checknull(_rs.GetString("Stage"), BA.NumberToString(1));
              _incepdate = _rs.GetString("InceptionDate");
              _inceptiondate.setText(functions._onlydate(_rs.GetString("InceptionDate")));
              _inceptiondate.setTag(_inceptiondate.getText());
              try {
                  // A bad or missing effective date is only logged, and loading carries on with
                  // the other fields.
                  _effectivedate.setText(functions._onlydate(_rs.GetString("EffectiveDate")));
                  _effectivedate.setTag(_effectivedate.getText());
              } catch (Exception e) {
                  ba.setLastException(e);
                  Common.LogImpl("3202178584", BA.ObjectToString(Common.LastException(ba)), 0);
              }
              try {
                  // Going through Double accepts "5" as well as "5.0". A null or non-numeric value
                  // throws, and the catch puts the field back to "Not Selected" with id 0.
                  _paymentmethodid = (long) Double.parseDouble(_rs.GetString("PaymentMethodID"));
                  _paymentmethod.setText(main._sqdb.ExecQuerySingleResult("select Code from  clfuneralpolicyadminprofiles where id=" + BA.NumberToString(_paymentmethodid)));
                  _paymentmethod.setTag(_paymentmethod.getText());
              } catch (Exception e) {
                  ba.setLastException(e);
                  _paymentmethod.setText("Not Selected");
                  _paymentmethod.setTag("");
                  _paymentmethodid = 0;
              }
              try {
                  // This relies on _paymentmethodid being set just above, so a failed payment
                  // method lookup makes it look up id 0. Only the exact text "Yes" disables the
                  // inception date button; any other value enables it.
                  String defaultInceptionDateLocked = main._sqdb.ExecQuerySingleResult("select DefaultInceptionDateLocked from clfuneralpolicyadminprofiles where id=" + BA.NumberToString(_paymentmethodid));
                  if(defaultInceptionDateLocked.equals("Yes")){
                      _btninceptiindate.setEnabled(false);
                  } else {
                      _btninceptiindate.setEnabled(true);
                  }
              } catch (Exception e) {
                  ba.setLastException(e);
                  Common.LogImpl("3202178605", BA.ObjectToString(Common.LastException(ba)), 0);
              }
              try {
                  // Any failure here resets the id to 0 and clears code, description and trading
                  // name, so the rep fields are never left half-filled.
                  _salesrepid = (long) Double.parseDouble(_rs.GetString("SalesRep"));
                  _salesrep.setText(main._sqdb.ExecQuerySingleResult("select Code from clsalesreps where id=" + BA.NumberToString(_salesrepid)));
                  _agentdescription.setText(main._sqdb.ExecQuerySingleResult("select Description from clsalesreps where id=" + BA.NumberToString(_salesrepid)));
                  _tradingname.setText(main._sqdb.ExecQuerySingleResult("select TradingName from clsalesreps where id=" + BA.NumberToString(_salesrepid)));
                  _salesrep.setTag(_salesrep.getText());
              } catch (Exception e) {
                  ba.setLastException(e);
                  _salesrepid = 0;
                  _salesrep.setText("");
                  _salesrep.setTag(_salesrep.getText());
                  _agentdescription.setText("");
                  _tradingname.setText("");
                  Common.LogImpl("3202178620", BA.ObjectToString(Common.LastException(ba)), 0);
              }
              // DateTime's date format is shared by the whole app, so this also changes how every
              // later DateTime call parses and formats dates.
              DateTime.setDateFormat("yyyy-MM-dd");
              _policytype.setText(_rs.GetString("PolicyType"));
              _policytype.setTag(_rs.GetString("PolicyType"));
              _description.setText(_rs.GetString("Description"));
              // The dropdown shows "No" when the column is null, while the tag keeps the raw
              // column value.
              _premiumautoincrease.setValue(functions._checknull(_rs.GetString("premiumautoincrease"), "No"));
              _premiumautoincrease.setTag(_rs.GetString("premiumautoincrease"));
              _waitingperiodwaived.setValue(functions._checknull(_rs.GetString("waitingperiodwaived"), "No"));
              _waitingperiodwaived.setTag(_rs.GetString("waitingperiodwaived"));
              _description.setTag(_rs.GetString("Description"));
              // A null MainPolicyID becomes 0, which is then used for the underwriter and base
              // premium lookups.
              _csmainpolicyid = (long) Double.parseDouble(functions._checknull(_rs.GetString("MainPolicyID"), BA.NumberToString(0)));
              String _agecalcmethod = "";
              try {
                  // If the policy type or underwriter lookup throws, for example when a missing
                  // row gives a value that cannot be parsed, the method falls back to "Age next
                  // Birthday". An empty AgeCalcMethod gets the same default.
                  long _underwriterid = (long)Double.parseDouble(main._sqdb.ExecQuerySingleResult("select UnderwriterID from clpolicytypes where id=" + BA.NumberToString(_csmainpolicyid)));
                  _agecalcmethod = functions._checknull(main._sqdb.ExecQuerySingleResult("Select AgeCalcMethod from clunderwriters where id=" + BA.NumberToString(_underwriterid)), "Age next Birthday");
              } catch (Exception e) {
                  ba.setLastException(e);
                  _agecalcmethod = "Age next Birthday";
              }

              // Any method other than the two named ones, including "Age next Birthday" and the
              // text "null", falls to the default branch. That branch passes today's date and "12"
              // to _returneffectivedate, and falls back to the stored inception date if that call
              // throws. "Age at Inception" uses the date part shown in the inception field, and
              // "Age at Application" uses today's date.
              switch (BA.switchObjectToInt(_agecalcmethod,"Age next Birthday","null","Age at Inception","Age at Application")) {
                  case 0:
                  case 1:
                  default:
                      try {
                          // If this call throws, the age is measured from the stored inception
                          // date instead.
                          _agecalcrefdate = functions._returneffectivedate(functions._onlydate(functions._gettodaysdate()), BA.NumberToString(12));
                      } catch (Exception e) {
                          ba.setLastException(e);
                          _agecalcrefdate = _incepdate;
                      }
                      break;
                  case 2:
                      _agecalcrefdate = _inceptiondate.getText();
                      break;
                  case 3:
                      _agecalcrefdate = functions._onlydate(functions._gettodaysdate());
                      break;
              }

              // A missing ExternalRef shows as an empty field.
              _externalref.setText(functions._checknull(main._sqdb.ExecQuerySingleResult("Select ExternalRef from clcustomerpolicies where id=" + BA.NumberToString(_customerpolicyid)), ""));
              _externalref.setTag(_externalref.getText());
              // The age has to be worked out after _agecalcrefdate is chosen, because it is
              // measured against that date.
              _csprimaryage = functions._calcage(_rs.GetString("DateOfBirth"), _agecalcrefdate);
              _cover.setText(_rs.GetString("Cover"));
              _cover.setTag(_cover.getText());
              _premium.setText(main._sqdb.ExecQuerySingleResult("select PreUnderwriter from clpolicytypes where id=" + BA.NumberToString(_csmainpolicyid)));
              // Follow-on records of a combined (not split) policy take the auto-increase setting of the first record
              if(_combinedpolicythisrec != _combinedpolicyfirstrec && !_combinedpolicyissplit.equals("Yes")) {
                  List l = new List();
                  l.Initialize();
                  l.Add(_combinedpolicyfirstrec);
                  SQL.ResultSetWrapper _crs = new SQL.ResultSetWrapper();
                  _crs = main._sqdb.ExecQuery2("select * from tblpoliciessales where id=? ", l);
                  // This replaces the value set from this record above but leaves the tag at this
                  // record's own value. Nothing changes if the first record is not found.
                  if (_crs.NextRow()) {
                      String upi = _crs.GetString("premiumautoincrease");
                      _premiumautoincrease.setValue(upi);
                  }
              }
              // Premium, preview and grids are refreshed only after age, cover, policy type and
              // auto-increase are set for this record.
              _updatepremium();
              _refreshdatapreview();
              _poplinestblpolicymembers();
              _poplinestblbenificiaries();
              _poplinestblpolicy();
              _pnlmemberdetails.setVisible(false);
              _btnsave.setEnabled(true);
          }
          try {
              List l  = new List();
              l.Initialize();
              l.Add(_policysalesid);
              // This looks up policyID by the sale id. If it fails, the error is logged and both
              // fields keep their earlier contents.
              String applicationDocNumber = main._sqdb.ExecQuerySingleResult2("SELECT ApplicationDocNumber FROM clcustomerpolicies WHERE policyID = ?", l);
                _applicationdocnumber.setText(applicationDocNumber);
                _applicationdocnumber.setTag(applicationDocNumber);
          } catch (Exception e) {
              ba.setLastException(e);
              Common.LogImpl("3202178706", BA.ObjectToString(Common.LastException(ba)), 0);
          }
          List l = new List();
          l.Initialize();
          l.Add(_policysalesid);

          // This is outside the inner try, so a failure here goes to the outer catch and is only
          // logged.
          String signedDateResult = main._sqdb.ExecQuerySingleResult2(
              "SELECT applicationSignedDate FROM clcustomerpolicies WHERE policyID = ?", l);

          // An empty result clears both the text and the tag.
          if (functions._checkempty(signedDateResult, "").equals("")) {
              _applicationsigneddate.setTag("");
              _applicationsigneddate.setText("");
          } else {
              _applicationsigneddate.setTag(signedDateResult);
              _applicationsigneddate.setText(signedDateResult);
          }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3202178725", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }
    public String _refreshdatapreview() throws Exception {
        _btndomandate.setVisible(true);
        // The debit mandate button is hidden only when both hold: this is not the first record of
        // a combined policy, and the step is past 1.
        if(_combinedpolicyfirstrec != _customerpolicyid && _combinedpolicystepid > 1){
            _btndomandate.setVisible(false);
        }
      _poplinesdocs();
      return "";
    }
    public String _salesrep_event(NodeWrapper.ConcreteEventWrapper event) throws Exception {
        try {
            Reflection ap = new Reflection();
            ap.Target = event.getObject();
            String k = BA.ObjectToString(ap.RunMethod("getCode"));
            // Only the release of the back-quote key opens the lookup. All other keys and event
            // types are ignored.
            if (BA.switchObjectToInt(BA.ObjectToString(ap.RunMethod("getEventType")), "KEY_RELEASED") == 0) {
                switch (BA.switchObjectToInt(k, "BACK_QUOTE")) {
                    case 0:
                        frmlookup lookup = new frmlookup();
                        List columns = new List();
                        columns.Initialize();
                        columns.Add("id");
                        columns.Add("Code");
                        columns.Add("Description");
                        List widths = new List();
                        widths.Initialize();
                        // A width of 0 hides the id column while still returning it as the
                        // selected value.
                        widths.Add(0);
                        widths.Add(90);
                        widths.Add(250);
                        lookup._initialize(ba, main._mainform, "Suppliers",
                                "select id,Code,Description from clsalesreps ", columns, "Code", 1L, 0L, "", false,
                                widths, "non", false);
                        String selectedId = lookup._show();
                        // An empty result means nothing was picked, and no field or table is
                        // changed.
                        if (!selectedId.equals("")) {
                            _salesrepid = (long) Double.parseDouble(selectedId);
                            List l = new List();
                            l.Initialize();
                            l.Add(selectedId);
                            _salesrep.setText(main._sqdb.ExecQuerySingleResult2("select Code from clsalesreps where id=?", l));
                            _agentdescription.setText(main._sqdb.ExecQuerySingleResult2("select Description from clsalesreps where id=?", l));
                            _tradingname.setText(main._sqdb.ExecQuerySingleResult2("SELECT TradingName FROM clsalesreps WHERE id = ?", l));
                            Map m = new Map();
                            m.Initialize();
                            // The new rep is written to both tables so they stay in step. The
                            // sales row is matched by id, and the customer policy row by policyID
                            // plus CustomerID.
                            m.Put("SalesRep", _salesrepid);
                            Map m2 = new Map();
                            m2.Initialize();
                            m2.Put("id", _policysalesid);
                            dbutils._updaterecord2("tblpoliciessales", m, m2);
                            m2 = new Map();
                            m2.Initialize();
                            m2.Put("policyID", _policysalesid);
                            m2.Put("CustomerID", _csscustomerid);
                            dbutils._updaterecord2("clcustomerpolicies", m, m2);
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3201654324", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }
    public String _save() throws Exception {
        return "";
    }
    /**
     * The parameter hides the field of the same name. Only admin profiles linked to this rep
     * through clsalesrepsadminprofile are listed.
     */
    public String _selectapaymentprofile(String _salesrepid) throws Exception {
        frmlookup lookup = new frmlookup();
        List columns = new List();
        columns.Initialize();
        columns.Add("id");
        columns.Add("Code");
        columns.Add("Description");
        List widths = new List();
        widths.Initialize();
        widths.Add(0);
        widths.Add(90);
        widths.Add(250);
        String query = "SELECT clfuneralpolicyadminprofiles.id, clfuneralpolicyadminprofiles.Code, clfuneralpolicyadminprofiles.Description FROM clsalesrepsadminprofile INNER JOIN clfuneralpolicyadminprofiles ON clsalesrepsadminprofile.adminprofileid = clfuneralpolicyadminprofiles.id WHERE clsalesrepsadminprofile.salesrepid = "
                + _salesrepid;
        lookup._initialize(ba, main._mainform, "Admin Profiles", query, columns, "Code", 1L, 0L, "", false, widths, "non", false);
        return lookup._show();
    }
    public String _selectasalesperson() throws Exception {
        frmlookup lookup = new frmlookup();
        List columns = new List();
        columns.Initialize();
        columns.Add("id");
        columns.Add("Code");
        columns.Add("Description");
        List widths = new List();
        widths.Initialize();
        widths.Add(0);
        widths.Add(90);
        widths.Add(250);
        // Only reps whose agentactive is "Yes" or "Registered" are listed. The back-quote lookup
        // in _salesrep_event lists every rep.
        lookup._initialize(ba, main._mainform, "Suppliers",
                "SELECT id, Code, Description FROM clsalesreps WHERE agentactive IN ('Yes', 'Registered') ", columns,
                "Code", 1L, 0L, "", false, widths, "non", false);
        return lookup._show();
    }
}
