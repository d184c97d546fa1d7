/*
 * Loads one policy sales record into an amendment form and keeps its sales rep in step with the
 * database. _refreshdatamain reads the row chosen by _cspoliciessalestable and _policysalesid and
 * copies its values into the fields, each tag holding the value as loaded. It then resolves the
 * payment profile, sales rep, age reference date and premium, and calls the member, beneficiary,
 * policy and document populators. _cscustrec, the combined-policy fields and _customerpolicyid
 * must be set before the call. The key handler opens a sales rep lookup, writes the choice to two
 * tables and audits each change through the before and after maps.
 */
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

// This file shows part of the frmpolwizardamendments class. It covers refreshing the policy
// screen from the database, the sales rep lookup event, and the admin profile and
// salesperson lookups. These members are used here but declared elsewhere in the class:
//   public String _poplinesdocs() throws Exception
//   public String _poplinestblbenificiaries() throws Exception
//   public String _poplinestblpolicy() throws Exception
//   public String _poplinestblpolicymembers() throws Exception
//   public String _updatepremium() throws Exception
public class frmpolwizardamendments extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;
    /**
     * Id of the sales rep shown on the form; reset to 0 whenever the stored value cannot be
     * parsed.
     */
    public long _salesrepid = 0L;
    public String _incepdate = "";
    /**
     * Before and after snapshots are filled by _createmapofrecord around each update and compared
     * by _auditchangerecord, so these two maps are reused for every audited write.
     */
    public anywheresoftware.b4a.objects.collections.Map _ccrecbeforeedit = null;
    public anywheresoftware.b4a.objects.collections.Map _ccrecafteredit = null;
    /**
     * Falls back to "1" when the Stage column is null.
     */
    public String _cscurstage = "";
    public long _csscustomerid = 0L;
    public SQL.ResultSetWrapper _cscustrec = null;
    /**
     * Reference date passed to _calcage; set from the underwriter's age method on every refresh.
     */
    public String _agecalcrefdate = "";
    public String _cspayingmemberidnumber = "";
    public long _paymentmethodid = 0L;
    /**
     * The combined-policy values decide where premium auto increase is read from and whether the
     * mandate button is shown.
     */
    public long _combinedpolicystepid = 0L;
    public long _combinedpolicyfirstrec = 0L;
    public long _combinedpolicythisrec = 0L;
    public String _combinedpolicyissplit = "";
    public String _cspoliciessalestable = "";
    public String _policycovertype = "";
    public long _customerpolicyid = 0L;
    public long _policysalesid = 0L;


    public TextInputControlWrapper.TextFieldWrapper _applicationdocnumber = null;
    public TextInputControlWrapper.TextFieldWrapper _applicationsigneddate = null;
    public long _csprimaryage = 0L;
    public long _csmainpolicyid = 0L;


    public TextInputControlWrapper.TextFieldWrapper _inceptiondate = null;
    public TextInputControlWrapper.TextFieldWrapper _salesrep = null;
    public TextInputControlWrapper.TextFieldWrapper _paymentmethod = null;
    public ButtonWrapper _btninceptiindate = null;
    public ComboBoxWrapper _waitingperiodwaived = null;
    public ComboBoxWrapper _premiumautoincrease = null;
    public LabelWrapper _reference = null;
    public LabelWrapper _f_date = null;
    public LabelWrapper _description = null;
    public LabelWrapper _premium = null;
    public ButtonWrapper _btnsave = null;
    public ButtonWrapper _btndomandate = null;
    public TextInputControlWrapper.TextFieldWrapper _effectivedate = null;
    public PaneWrapper.ConcretePaneWrapper _pnlmemberdetails = null;
    public LabelWrapper _policytype = null;
    public LabelWrapper _cover = null;
    public LabelWrapper _agentdescription = null;

public String _refreshdatamain() throws Exception{
anywheresoftware.b4a.objects.collections.List _ccparams = null;
SQL.ResultSetWrapper _rscc = null;
functions _rf = null;
 
 try {

// Clear the payment profile first so a missing row or failed lookup leaves "Not Selected", an
// empty tag and id 0.
_paymentmethod.setText("Not Selected");
_paymentmethod.setTag(""); 
_paymentmethodid=0;


_ccparams = new anywheresoftware.b4a.objects.collections.List();
 _rscc = new SQL.ResultSetWrapper();
_rf = _functions;

_ccparams.Initialize();
 // If no row matches, the loop body is skipped and the fields keep their earlier values, but the
 // document lookups after the loop still run.
 _rscc = _main._sqdb.ExecQuery(("Select * from "+_cspoliciessalestable+" where id="+BA.NumberToString(_policysalesid)));
 while (_rscc.NextRow()) {
    
			// The paying member's ID number comes from the customer result set, not this row, so
			// _cscustrec must already be on the right record.
			_cspayingmemberidnumber=_cscustrec.GetString("IDNumber");
        _policycovertype=_rscc.GetString("PolicyType");

        _reference.setText(_rscc.GetString("Reference"));
        _f_date.setText(_rscc.GetString("F_Date"));
        _cscurstage=_rf._checknull(_rscc.GetString("Stage"),BA.NumberToString(1));
        
        _incepdate=_rscc.GetString("InceptionDate");   
        _inceptiondate.setText(_rf._onlydate(_rscc.GetString("InceptionDate")));         
        _inceptiondate.setTag(_inceptiondate.getText());

        // A failure here is only logged, so the effective date field keeps whatever it showed
        // before.
        try{
            _effectivedate.setText(_rf._onlydate(_rscc.GetString("EffectiveDate")));       
            _effectivedate.setTag(_effectivedate.getText());  
        }
        catch(Exception ex){
            ba.setLastException(ex);
            Common.LogImpl("3209387544",BA.ObjectToString(Common.LastException(ba)),0);
        }
      
        //Payment Profile
        
        try{
        
                // Parsing through double accepts "3" or "3.0" as id 3; a null or non-numeric value
                // throws, and the catch restores "Not Selected" with id 0.
                _paymentmethodid =(long)Double.parseDouble (_rscc.GetString("PaymentMethodID"));
                _paymentmethod.setText(_main._sqdb.ExecQuerySingleResult(("select Code from  clfuneralpolicyadminprofiles where id="+BA.NumberToString(_paymentmethodid))));
                _paymentmethod.setTag(_paymentmethod.getText());
        }
        catch(Exception ex){
            ba.setLastException(ex);
            _paymentmethod.setText("Not Selected");
            _paymentmethod.setTag(""); 
            _paymentmethodid=0;
        }

        // Only the exact text "Yes" disables the inception date button and any other value enables
        // it; if the lookup throws, the error is logged and the button keeps its last state.
        try{
             if(_main._sqdb.ExecQuerySingleResult(("select DefaultInceptionDateLocked from clfuneralpolicyadminprofiles where id="+BA.NumberToString(_paymentmethodid))).equals("Yes")){
                 _btninceptiindate.setEnabled(false);
             }
             else{
                 _btninceptiindate.setEnabled(true);  
             }
        }
        catch(Exception ex){
            ba.setLastException(ex);
            Common.LogImpl("3209387564",BA.ObjectToString(Common.LastException(ba)),0);
        }




        //Sales Rep
      try{  
        // Code and description come from two queries on the same id; any failure clears both
        // labels and the tag and sets the id to 0.
        _salesrepid =(long)Double.parseDouble(_rscc.GetString("SalesRep"));
        _salesrep.setText(_main._sqdb.ExecQuerySingleResult("select Code from clsalesreps where id="+BA.NumberToString(_salesrepid)));
        _agentdescription.setText(_main._sqdb.ExecQuerySingleResult("select Description from clsalesreps where id="+BA.NumberToString(_salesrepid)));
        _salesrep.setTag(_salesrep.getText());
      }
        catch(Exception ex){
            ba.setLastException(ex);
            _salesrepid = 0;
            _salesrep.setText("");
            _salesrep.setTag(_salesrep.getText());
            _agentdescription.setText("");
               Common.LogImpl("3209387577",BA.ObjectToString(Common.LastException(ba)),0);
        }
        // DateTime.setDateFormat changes the format for the whole application, so the date helpers
        // called below work with yyyy-MM-dd.
        DateTime.setDateFormat("yyyy-MM-dd");
        _policytype.setText(_rscc.GetString("PolicyType"));
        _description.setText(_rscc.GetString("Description"));
          _policytype.setTag(_rscc.GetString("PolicyType"));
          // The combo shows "No" when the column is null, while its tag keeps the raw column
          // value.
          _premiumautoincrease.setValue(_rf._checknull(_rscc.GetString("premiumautoincrease"), "No"));
         _premiumautoincrease.setTag(_rscc.GetString("premiumautoincrease"));
          _waitingperiodwaived.setValue(_rf._checknull(_rscc.GetString("waitingperiodwaived"), "No"));
         _waitingperiodwaived.setTag(_rscc.GetString("waitingperiodwaived"));
          _description.setTag(_rscc.GetString("Description"));
                
        // A null MainPolicyID becomes "0" before parsing, giving id 0.
        _csmainpolicyid=(long)Double.parseDouble(_rf._checknull(_rscc.GetString("MainPolicyID"),BA.NumberToString(0)));
       
        String AgeCalcMethod;
           try{

            // Two-step lookup: policy type gives the underwriter id, which gives AgeCalcMethod; a
            // null method or any failure in either query falls back to "Age next Birthday".
            AgeCalcMethod = _rf._checknull(_main._sqdb.ExecQuerySingleResult( "Select AgeCalcMethod from clunderwriters where id="+BA.NumberToString((long)Double.parseDouble(_main._sqdb.ExecQuerySingleResult( "select UnderwriterID from clpolicytypes where id="+BA.NumberToString(_csmainpolicyid)))) ),"Age next Birthday");
           }
           catch(Exception ex){
                 ba.setLastException(ex);
                 AgeCalcMethod = "Age next Birthday";
           }

           // Index follows the list: "Age next Birthday" gives 0 and "null" gives 1, both using
           // today shifted by "12" through _returneffectivedate; "Age at Inception" gives 2 and
           // uses the inception field text; "Age at Application" gives 3 and uses today; any other
           // text takes the default branch, which matches 0 and 1.
           switch (BA.switchObjectToInt(AgeCalcMethod,"Age next Birthday","null","Age at Inception","Age at Application")) {
            case 0:
            case 1: {

               try{
               _agecalcrefdate = _rf._returneffectivedate(_rf._onlydate(_rf._gettodaysdate()), BA.NumberToString(12));
               }
               catch(Exception ex){
                      ba.setLastException(ex);
                      // If the shifted date cannot be computed, the raw InceptionDate column is
                      // used instead.
                      _agecalcrefdate = _incepdate;
               }
                  break;
            }
            case 2: {
                 _agecalcrefdate  = _inceptiondate.getText();
                break;
            }
            case 3: {
                  _agecalcrefdate  = _rf._onlydate(_rf._gettodaysdate());
                break;
            }
            default: {
                   try{
                     _agecalcrefdate = _rf._returneffectivedate(_rf._onlydate(_rf._gettodaysdate()), BA.NumberToString(12));
                   }
                   catch(Exception ex){
                       ba.setLastException(ex);
                       _agecalcrefdate = _incepdate;
                   }  
                break;
            }
        }

        // Primary age is worked out from DateOfBirth against the reference date picked above.
        _csprimaryage=_rf._calcage(_rscc.GetString("DateOfBirth"),_agecalcrefdate);
        
        _cover.setText(_rscc.GetString("Cover"));
        _cover.setTag(_cover.getText());
        
        // Premium label starts from the policy type's PreUnderwriter value before _updatepremium
        // runs.
        _premium.setText(_main._sqdb.ExecQuerySingleResult("select PreUnderwriter from clpolicytypes where id="+BA.NumberToString(_csmainpolicyid)));
        
        
        //Take premium auto increase from the first record of a combined policy that is not split
        if(_combinedpolicythisrec != _combinedpolicyfirstrec && !_combinedpolicyissplit.equals("Yes") ){
              // Example: this record 5, first record 3, split "No" gives a read of row 3, whose
              // value replaces the combo value set above; the combo's tag still holds this row's
              // value.
              anywheresoftware.b4a.objects.collections.List _ccparams_pai = new anywheresoftware.b4a.objects.collections.List();
                _ccparams_pai.Initialize();
                _ccparams_pai.Add(_combinedpolicyfirstrec);
                SQL.ResultSetWrapper _rspai = new SQL.ResultSetWrapper();

                 // Reads tblpoliciessales by id with a bound parameter, whatever
                 // _cspoliciessalestable holds.
                 _rspai = _main._sqdb.ExecQuery2("select * from tblpoliciessales where id=? ", _ccparams_pai);
                 if(_rspai.NextRow()==true){
                 _premiumautoincrease.setValue(_rspai.GetString("premiumautoincrease"));
                 }


        }
        // Premium is updated before the preview and grids are repopulated, so they see the values
        // loaded above.
        _updatepremium();
        
        _refreshdatapreview();
        _poplinestblpolicymembers();
        _poplinestblbenificiaries();
	    _poplinestblpolicy();

        // Each successful row load hides the member details panel and enables saving.
        _pnlmemberdetails.setVisible(false);
	
            _btnsave.setEnabled(true);
        

     }


     // Runs once after the loop; _policysalesid is matched against policyID in clcustomerpolicies.
     anywheresoftware.b4a.objects.collections.List _doc_params = new anywheresoftware.b4a.objects.collections.List();
     _doc_params.Initialize();
     _doc_params.Add(_policysalesid);

    String _docref =  _main._sqdb.ExecQuerySingleResult2("SELECT ApplicationDocNumber FROM clcustomerpolicies WHERE policyID = ?", _doc_params);	
	
        // When _checkempty yields an empty string, text and tag are both cleared; otherwise both
        // take the stored document number.
        if(_rf._checkempty(_docref, "").equals("")){
             _applicationdocnumber.setText(""); 
             _applicationdocnumber.setTag("");
        }
        else{
             _applicationdocnumber.setText(_docref); 
             _applicationdocnumber.setTag(_docref);
        }

        String _docsigned =  _main._sqdb.ExecQuerySingleResult2("SELECT applicationSignedDate FROM clcustomerpolicies WHERE policyID = ?", _doc_params);	
    
        // Same rule for the signed date: an empty result clears text and tag, anything else fills
        // both.
        if(_rf._checkempty(_docsigned, "").equals("")){
             _applicationsigneddate.setTag(""); 
             _applicationsigneddate.setText("");
        }
        else{
             _applicationsigneddate.setTag(_docsigned); 
             _applicationsigneddate.setText(_docsigned);
        }

        

 } 
 
 catch(Exception ex){
                // Any error not caught above is logged and the method returns "", so the form can
                // be left partly filled.
                ba.setLastException(ex);
                 Common.LogImpl("3209387674",BA.ObjectToString(Common.LastException(ba)),0);
               
                return "";
 
 }
    return "";
}
public String _refreshdatapreview() throws Exception{
 
     // The mandate button is shown by default and hidden only for a later record of a multi-step
     // combined policy: first record 3, customer policy 7, step 2 hides it; step 1 or customer
     // policy 3 keeps it visible.
     _btndomandate.setVisible(true);


     if(_combinedpolicyfirstrec != _customerpolicyid && _combinedpolicystepid>1){
       _btndomandate.setVisible(false);      
     }

     // Document lines are repopulated on every preview refresh.
     _poplinesdocs();

    return "";
}
public String _salesrep_event(NodeWrapper.ConcreteEventWrapper _event) throws Exception{
 try { 
// Reflection reads the key event's properties through their Java getters.
Reflection _ref = new Reflection();
_ref.Target = _event.getObject();

String _objcode = "";

BA.ObjectToString(_ref.RunMethod("getCharacter"));
_objcode = BA.ObjectToString(_ref.RunMethod("getCode"));
BA.ObjectToString(_ref.RunMethod("getText"));

anywheresoftware.b4a.objects.collections.List _wparams = null;
 
            // Only KEY_RELEASED is handled; every other event type falls through with no effect.
            switch (BA.switchObjectToInt(BA.ObjectToString(_ref.RunMethod("getEventType")),"KEY_RELEASED")) {
                case 0: {
                   // The key code must be exactly BACK_QUOTE; other keys do nothing.
                   switch (BA.switchObjectToInt(_objcode,"BACK_QUOTE")) {
                   case 0: { 
                       //Back quote opens the sales rep lookup
                      frmlookup _lb2 = new frmlookup();

                      anywheresoftware.b4a.objects.collections.List _cols= new anywheresoftware.b4a.objects.collections.List();
                     _cols.Initialize();

                      _cols.Add("id");
                      _cols.Add("Code");
                      _cols.Add("Description");

                      anywheresoftware.b4a.objects.collections.List _wths= new anywheresoftware.b4a.objects.collections.List();
                      _wths.Initialize();
        
                      // Widths pair with the columns in order: id 0, Code 90, Description 250.
                      _wths.Add(0);
                      _wths.Add(90);
                      _wths.Add(250);

                     _lb2._initialize(ba, _main._mainform, "Suppliers", "select id,Code,Description from clsalesreps ", _cols, "Code",1,0,"",false ,_wths,"non",false);

                     String _rt = _lb2._show();

                       // An empty result leaves the id, labels and database untouched.
                       if(!_rt.equals("")){

                           // The returned value is used as the sales rep id, parsed through
                           // double.
                           _salesrepid =(long)Double.parseDouble(_rt);

                             _wparams = new List();
                             _wparams.Initialize();
                             _wparams.Add(_rt);
                            
                            
                             _salesrep.setText(_main._sqdb.ExecQuerySingleResult2("select Code from clsalesreps where id=?", _wparams));
                             _agentdescription.setText(_main._sqdb.ExecQuerySingleResult2("select Description from clsalesreps where id=?",_wparams));

                              // One single-column update map is reused for both tables, so both
                              // get the same SalesRep id.
                              Map _valstbl =new Map();
                             _valstbl.Initialize();

                             _valstbl.Put("SalesRep",_salesrepid);

                             Map _wstbl =new Map();

                             _wstbl.Initialize();
                             _wstbl.Put("id",_policysalesid);

                             // Snapshot, update, snapshot, audit: taking the before map after the
                             // update would hide the change from _auditchangerecord.
                             _dbutils._createmapofrecord(_cspoliciessalestable,_policysalesid,_ccrecbeforeedit);

                             
                              _dbutils._updaterecord2("tblpoliciessales", _valstbl, _wstbl);

                           

                              _dbutils._createmapofrecord(_cspoliciessalestable,_policysalesid,_ccrecafteredit);

                              _functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_cspoliciessalestable,_customerpolicyid);


                        //*************  Update Customer Policy  ******************

                                String _customerpoliciestbl = "clcustomerpolicies";

                                // The customer policy row is matched on both policyID and
                                // CustomerID, while its snapshots are taken by _customerpolicyid.
                                Map _wstbl2 =new Map();

                                _wstbl2.Initialize();
                               _wstbl2.Put("policyID",_policysalesid);
                               _wstbl2.Put("CustomerID",_csscustomerid);

                                _dbutils._createmapofrecord(_customerpoliciestbl, _customerpolicyid, _ccrecbeforeedit);								
                                _dbutils._updaterecord2("clcustomerpolicies", _valstbl, _wstbl2);						
                                _dbutils._createmapofrecord(_customerpoliciestbl, _customerpolicyid, _ccrecafteredit);
                                _functions._auditchangerecord(_ccrecbeforeedit,_ccrecafteredit,_customerpoliciestbl,_customerpolicyid);

                       }
                       break;
                   }
            }
            break;
        }
        }
}
catch(Exception ex){
// Any failure in the handler is logged and the event returns "", so later writes in the sequence
// may not have run.
ba.setLastException(ex);
Common.LogImpl("3208797760",BA.ObjectToString(Common.LastException(ba)),0);

}
    return "";}
public String _save() throws Exception{ 
		return "";
}
/**
 * Opens the admin profile lookup and returns its result unchanged to the caller.
 */
public String _selectapaymentprofile() throws Exception{

frmlookup _lb =new frmlookup();

     anywheresoftware.b4a.objects.collections.List _cols= new anywheresoftware.b4a.objects.collections.List();
     _cols.Initialize();

     _cols.Add("id");_cols.Add("Code");_cols.Add("Description");

     anywheresoftware.b4a.objects.collections.List _wths= new anywheresoftware.b4a.objects.collections.List();
     _wths.Initialize();
        
     _wths.Add(0);
     _wths.Add(90);
     _wths.Add(250);

     _lb._initialize(ba, _main._mainform, "Admin Profiles", "select id,Code,Description from clfuneralpolicyadminprofiles ", _cols, "Code",1,0,"",false ,_wths,"non",false);
     return _lb._show();
}
/**
 * Opens the same sales rep lookup as the key handler and returns its result, which that handler
 * treats as an id, with empty meaning no selection.
 */
public String _selectasalesperson() throws Exception{

frmlookup _lb =new frmlookup();

     anywheresoftware.b4a.objects.collections.List _cols= new anywheresoftware.b4a.objects.collections.List();
     _cols.Initialize();

     _cols.Add("id");_cols.Add("Code");_cols.Add("Description");

     anywheresoftware.b4a.objects.collections.List _wths= new anywheresoftware.b4a.objects.collections.List();
     _wths.Initialize();
        
     _wths.Add(0);
     _wths.Add(90);
     _wths.Add(250);

     _lb._initialize(ba, _main._mainform, "Suppliers", "select id,Code,Description from clsalesreps ", _cols, "Code",1,0,"",false ,_wths,"non",false);
     return _lb._show();
}
}
