package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class frmpolicyclaims extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only once per instance, so calling this again keeps the existing BA
        // and only re-runs class_globals.
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmpolicyclaims", this);
            // The sub map is static, so only the first instance reflects over the class to build
            // it. Later instances reuse the same map instead of scanning methods again.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            // Every new BA gets the shared map, including the one whose loadHtSubs filled it, so
            // all instances look up subs in a single table.
            ba.htSubs = htSubs;
        }
        // In shell mode class_globals is invoked directly by reflection with a null argument.
        // Otherwise it is raised as an event through the BA. Either path resets the fields below
        // to their declared defaults.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", frmpolicyclaims.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4j.objects.JFX _fx = null;
    public String _reportoutputformat = "";
    public String _ccoutput = "";
    public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
    public long _csindexshop = 0L;
    public String _csname = "";
    public long _csidcode = 0L;
    public boolean _recinsert = false;
    public String _csfindval = "";
    public String _cstable = "";
    public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _content = null;
    public anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _gridpane = null;
    public String _startfilter = "";
    public String _groupfilter = "";
    public String _neworoldmethod = "";
    public boolean _ctrlhooked = false;
    public int _gclcustomerpoliciesrowindex = 0;
    public int _gclcustomerpoliciescolindex = 0;
    public int _gclcustomercomsrowindex = 0;
    public int _gclcustomercomscolindex = 0;
    public Object _gclcustomercomscell;
    public int _gclaimsaudittrailrowindex = 0;
    public int _gclaimsaudittrailcolindex = 0;
    public Object _gclaimsaudittrailcell;
    public int _gdocrowindex = 0;
    public int _gdoccolindex = 0;
    public Object _gdoccell;
    public anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _tabnotes = null;
    public int _gnoterowindex = 0;
    public int _gnotecolindex = 0;
    public Object _gnotecell;
    public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
    public String _csformsec = "";
    public anywheresoftware.b4a.objects.Timer _tmrs = null;
    public String _currentactivetab = "";
    public long _thecustomerid = 0L;
    public int _gcolindex = 0;
    public int _growindex = 0;
    public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlt = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btndelete = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnscancard = null;
    public anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _thenode = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _referenceid = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _datelodged = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _dateofdeath = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _causeofdeath = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _reference = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _dperiod = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _payer_code = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _payer_firstname = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _payer_surname = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _payer_idnumber = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _payer_phone1 = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _policyclaims_title = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _policyclaims_fullnames = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _policyclaims_surname = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _dateofbirth = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _inceptiondate = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _effectivedate = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _coveramount = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _accidentalcover = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _clcustomerpolicynumber = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _ageofdeceased = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _claimamountmainmember = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _claimamountdeceased = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _fullamountowing = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _amoutndedcuctedfromclaim = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _claimtobepaid = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _waitingperiod = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _datethefirstpaymentwasmade = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _numberofmonths = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnidcheck = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _idnumber = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _relationtomainmember = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _ridercover = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _clcustomergroupproductdescription = null;
    public anywheresoftware.b4j.objects.LabelWrapper _lblfeedback = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnsubmitforverification = null;
    public anywheresoftware.b4j.objects.TabPaneWrapper _pnltb = null;
    public anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _tbdocs = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _tbldocs = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnsysdocument = null;
    public anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _tbnotes = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _clcustomercoms = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _tblnotes = null;
    public anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _tbcommunications = null;
    public anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _tabaudittrail = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _claimsaudittrail = null;
    public anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _tabclaimsproducts = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _tblpolicyclaimsproducts = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnrevert_to_lodged = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btndataverification = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnclaim_approved = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnclaim_repudiated = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnclaimssummary_report = null;
    public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlmain = null;
    public b4j.example.dateutils _dateutils = null;
    public b4j.example.httputils2service _httputils2service = null;
    public b4ja.example.main _main = null;
    public b4ja.example.functions _functions = null;
    public b4ja.example.dbutils _dbutils = null;
    public b4ja.example.dbutilssqlite _dbutilssqlite = null;
    public b4ja.example.mdnupay _mdnupay = null;
public String  _addrowaudittrail(String _id,String _user,String _colid,String _desc,String _timestamp) throws Exception{
// The row has 11 cells and does not follow the parameter order: id, user, desc and timestamp, then
// six blank placeholder cells, then colid in the last cell (index 10). A reader that looks up
// colid by position must use index 10.
_claimsaudittrail.getItems().Add((Object)(new Object[]{(Object)(_id),(Object)(_user),(Object)(_desc),(Object)(_timestamp),(Object)((""+"")),(Object)((""+"")),(Object)((""+"")),(Object)((""+"")),(Object)((""+"")),(Object)((""+"")),(Object)(_colid)}));
return "";
}
public String  _addrowclaimsproducts(String _colid,String _servicetype,String _duedate,String _description,String _amount,String _discountamt,String _finaltotalamt) throws Exception{
// The row has 11 cells: colid first, then servicetype, description, amount, discountamt and
// finaltotalamt, then four blank placeholders, with duedate last at index 10. This differs from
// the parameter order, where duedate comes third.
_tblpolicyclaimsproducts.getItems().Add((Object)(new Object[]{(Object)(_colid),(Object)(_servicetype),(Object)(_description),(Object)(_amount),(Object)(_discountamt),(Object)(_finaltotalamt),(Object)((""+"")),(Object)((""+"")),(Object)((""+"")),(Object)((""+"")),(Object)(_duedate)}));
return "";
}
/**
 * Adds one document row to the documents table, wrapping most values in labels so they can be
 * styled.
 */
public String  _addrowfiles(String _id,String _date,String _filename,String _doctype,String _par5,String _particulars) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lblfinal = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl4 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl6 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl2 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
_lblfinal = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl4 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl6 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl2 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lblfinal.Initialize(ba,"");
_lblfinal.setStyle("-fx-text-fill: Blue;");
_lblfinal.setText(_filename);
_lbl4.Initialize(ba,"");
_lbl4.setStyle("-fx-text-fill: Blue;");
_lbl4.setText(_particulars);
// The doctype label is the only one here left without the blue text style.
_lbl6.Initialize(ba,"");
_lbl6.setText(_doctype);
_lbl2.Initialize(ba,"");
_lbl2.setStyle("-fx-text-fill: Blue;");
_lbl2.setText(_date);
// Only the id label is guarded. If setting it up throws, the exception is recorded on the BA and
// the label is blanked so that the row is still added.
try { _lbl.Initialize(ba,"");
_lbl.setStyle("-fx-text-fill: Blue;");
_lbl.setText(_id);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_lbl.setText("");
 };
// This row has 7 cells rather than 11: id, date, filename, particulars and doctype as label nodes,
// the literal "View" at index 5, and par5 last at index 6. Each cell holds the label's underlying
// node, not the wrapper.
_tbldocs.getItems().Add((Object)(new Object[]{(Object)(_lbl.getObject()),(Object)(_lbl2.getObject()),(Object)(_lblfinal.getObject()),(Object)(_lbl4.getObject()),(Object)(_lbl6.getObject()),(Object)(("View")),(Object)(_par5)}));
return "";
}
/**
 * Adds one note row to the notes table. User, timestamp and id are shown as blue labels.
 */
public String  _addrownotes(String _colid,String _user,String _linkkey,String _desc,String _timestamp) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lbl5 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl2 = null;
anywheresoftware.b4j.objects.LabelWrapper _lbl = null;
_lbl5 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl2 = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl5.Initialize(ba,"");
_lbl5.setStyle("-fx-text-fill: Blue;");
_lbl5.setText(_user);
_lbl2.Initialize(ba,"");
_lbl2.setStyle("-fx-text-fill: Blue;");
_lbl2.setText(_timestamp);
// As in _addrowfiles, a failure while setting up the id label is recorded on the BA and the cell
// is blanked, so the note row is still added.
try { _lbl.Initialize(ba,"");
_lbl.setStyle("-fx-text-fill: Blue;");
_lbl.setText(_colid);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_lbl.setText("");
 };
// Cells 0, 1 and 3 hold label nodes, while desc in cell 2 stays a plain string. Six blank
// placeholders follow, and linkkey sits in the last cell (index 10).
_tblnotes.getItems().Add((Object)(new Object[]{(Object)(_lbl.getObject()),(Object)(_lbl5.getObject()),(Object)(_desc),(Object)(_lbl2.getObject()),(Object)(("")),(Object)(("")),(Object)(("")),(Object)(("")),(Object)(("")),(Object)(("")),(Object)(_linkkey)}));
return "";
}
}
