/*
 * Runs a JavaFX form for lodging and working through funeral-style policy claims stored in the SQL
 * database reached through _main._sqdb. _initialize loads the layout, applies the user's rights
 * and the claim status the caller opened the form for, and hooks key handlers onto the tables.
 * _refreshdata fills the claim list and then loads a claim through _ccpopselected, which fills the
 * detail fields and, via _poptabs, the table behind the active tab. _btnadd_action creates a claim
 * from a chosen policy member and works out its payout. The status buttons move a claim along and
 * each records the change with _updateclaimsaudittrail. State is shared through instance fields:
 * _csidcode names the loaded claim, _recinsert marks add mode, and the row and column indices
 * stored by the selectedcellchanged handlers tell the key handlers which cell to edit.
 */
package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;
import java.lang.reflect.Method;
import java.util.HashMap;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import b4j.example.jstringfunctions;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import javafx.scene.control.Label;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.FileChooserWrapper;

public class frmpolicyclaims extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-name-to-method table shared by every instance of the class; the first instance builds it
     * and later instances reuse it.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates the FxBA only on the first call, then sets the field start values by running
     * _class_globals. In shell mode it is invoked directly by reflection; otherwise it runs as the
     * class_globals event through raiseEvent2.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmpolicyclaims", this);
            // htSubs is static, so the reflection scan over this class's methods happens once per
            // class, not once per form.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", frmpolicyclaims.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4j.objects.JFX _fx = null;
    public String _reportoutputformat = "";
    public String _ccoutput = "";
    /**
     * Root panel; _initialize loads the frmPolicyClaims layout into it, which binds the control
     * fields declared below.
     */
    public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
    /**
     * Index of the last selected row in the claim list, -1 until a row has been selected;
     * _tblmain_mouseclicked does nothing while it is -1.
     */
    public long _csindexshop = 0L;
    public String _csname = "";
    /**
     * Id in tblpolicyclaims of the loaded claim, 0 when none. The status buttons, save, delete,
     * the report and every tab loader key on it.
     */
    public long _csidcode = 0L;
    /**
     * True from _btnadd_action until _ccpopselected loads a claim. While true, _btnsave_action
     * writes nothing and _idnumber_textchanged looks typed ID numbers up.
     */
    public boolean _recinsert = false;
    public String _csfindval = "";
    /**
     * Claim table name, set to tblpolicyclaims in _initialize; used for loading a claim, the
     * ID-number lookup and reference numbering.
     */
    public String _cstable = "";
    public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _content = null;
    public anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _gridpane = null;
    /**
     * Claim status the form was opened for. It picks the visible buttons in _initialize and is the
     * LIKE pattern for the claim list in _refreshdata, so a value holding % or _ would match more
     * than one status.
     */
    public String _startfilter = "";
    public String _groupfilter = "";
    public String _neworoldmethod = "";
    /**
     * Set when CONTROL is pressed while one of the tables has focus.
     */
    public boolean _ctrlhooked = false;
    public int _gclcustomerpoliciesrowindex = 0;
    public int _gclcustomerpoliciescolindex = 0;
    /**
     * Cell last selected in the communications table, written by
     * _clcustomercoms_selectedcellchanged; the key handler and the Send Now resumable read the row
     * index, and the key handler also the column.
     */
    public int _gclcustomercomsrowindex = 0;
    public int _gclcustomercomscolindex = 0;
    public Object _gclcustomercomscell = null;
    public int _gclaimsaudittrailrowindex = 0;
    public int _gclaimsaudittrailcolindex = 0;
    public Object _gclaimsaudittrailcell = null;
    /**
     * Cell last selected in the documents table, written by _tbldocs_selectedcellchanged; the
     * BACK_QUOTE key in _tbldocevent_event edits the cell these point at.
     */
    public int _gdocrowindex = 0;
    public int _gdoccolindex = 0;
    public Object _gdoccell = null;
    public anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _tabnotes = null;
    /**
     * Cell last selected in the notes table; _tblnotes_event opens the editor on this row.
     */
    public int _gnoterowindex = 0;
    public int _gnotecolindex = 0;
    public Object _gnotecell = null;
    /**
     * One-shot timer that blanks the save feedback 4 seconds after _btnsave_action starts it.
     */
    public anywheresoftware.b4a.objects.Timer _updatesavelabel = null;
    /**
     * Security form key passed to _main._sec._getall and to _functions._confirm for save and
     * delete.
     */
    public String _csformsec = "";
    /**
     * Find timer, initialised in _initialize with a 2-second interval; _txtfind_textchanged
     * restarts it and its tick loads the matched claim.
     */
    public anywheresoftware.b4a.objects.Timer _tmrs = null;
    /**
     * Title of the active detail tab; _popsubtabs matches it against fixed titles to pick the
     * table to reload.
     */
    public String _currentactivetab = "";
    /**
     * Customer who holds the loaded claim's policy, found by _ccpopselected and used when new
     * notes and communications are written; _refreshdata sets it back to 0 before loading a claim
     * again.
     */
    public long _thecustomerid = 0L;
    public int _gcolindex = 0;
    public int _growindex = 0;
    public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlt = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _tblmain = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnadd = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btndelete = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtfind = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnscancard = null;
    /**
     * Detail area, shown while a claim is loaded or being added and hidden by _refreshdata when
     * _csidcode is 0.
     */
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
    /**
     * Tab pane of the detail tables; _btnadd_action hides it while a claim is being added and
     * _ccpopselected and _refreshdata show it again.
     */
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
/**
 * Adds an 11-cell row to the audit trail table. The first, second, fourth and fifth arguments fill
 * cells 0 to 3, six empty strings fill hidden columns, and the third argument goes to cell 10.
 * _poplinesaudittrail passes entry date, new status, row id, previous status and user name, so the
 * row reads Date, New Status, Previous Status, Created By, with the id hidden last.
 */
public String  _addrowaudittrail(String _id,String _user,String _colid,String _desc,String _timestamp) throws Exception{
_claimsaudittrail.getItems().Add((Object)(new Object[]{(Object)(_id),(Object)(_user),(Object)(_desc),(Object)(_timestamp),(Object)((""+"")),(Object)((""+"")),(Object)((""+"")),(Object)((""+"")),(Object)((""+"")),(Object)((""+"")),(Object)(_colid)}));
return "";
}
/**
 * Adds an 11-cell row to the claim products table: the third argument goes to cell 10 and the
 * other six, in order, fill cells 0 to 5. _poplinesclaimsproducts passes DefaultMinAge,
 * DefaultMaxAge, id, AccidentalCover, EffectiveDate, waitingperiodmonth and RiderCover, so cells 0
 * to 5 follow its headers and the id ends up in a hidden column.
 */
public String  _addrowclaimsproducts(String _colid,String _servicetype,String _duedate,String _description,String _amount,String _discountamt,String _finaltotalamt) throws Exception{
_tblpolicyclaimsproducts.getItems().Add((Object)(new Object[]{(Object)(_colid),(Object)(_servicetype),(Object)(_description),(Object)(_amount),(Object)(_discountamt),(Object)(_finaltotalamt),(Object)((""+"")),(Object)((""+"")),(Object)((""+"")),(Object)((""+"")),(Object)(_duedate)}));
return "";
}
/**
 * Adds a 7-cell row to the documents table, with labels in cells 0 to 4 so they can be styled and
 * rewritten in place. Cells take the first, second, third, sixth and fourth arguments, then the
 * text View, then the fifth argument. With the call from _poplinesdocs that gives date, type,
 * description, second description, file name, View and document id, the layout _tbldocevent_event
 * relies on when it reads row[1], row[4] and row[6].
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
_lbl6.Initialize(ba,"");
_lbl6.setText(_doctype);
_lbl2.Initialize(ba,"");
_lbl2.setStyle("-fx-text-fill: Blue;");
_lbl2.setText(_date);
// A failure setting up this label is recorded and its text set to empty, and the row is still
// added below.
try { _lbl.Initialize(ba,"");
_lbl.setStyle("-fx-text-fill: Blue;");
_lbl.setText(_id);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_lbl.setText("");
 };
_tbldocs.getItems().Add((Object)(new Object[]{(Object)(_lbl.getObject()),(Object)(_lbl2.getObject()),(Object)(_lblfinal.getObject()),(Object)(_lbl4.getObject()),(Object)(_lbl6.getObject()),(Object)(("View")),(Object)(_par5)}));
return "";
}
/**
 * Adds an 11-cell row to the notes table: the first, second and fifth arguments become labels in
 * cells 0, 1 and 3, the fourth is plain text in cell 2, and the third goes to cell 10.
 * _poplinesnotes passes f_Date, Note, id, CreatedBy and NoteType, so cell 1 is the note text that
 * the BACK_QUOTE key edits and cell 10 is the note id.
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
try { _lbl.Initialize(ba,"");
_lbl.setStyle("-fx-text-fill: Blue;");
_lbl.setText(_colid);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_lbl.setText("");
 };
_tblnotes.getItems().Add((Object)(new Object[]{(Object)(_lbl.getObject()),(Object)(_lbl5.getObject()),(Object)(_desc),(Object)(_lbl2.getObject()),(Object)(("")),(Object)(("")),(Object)(("")),(Object)(("")),(Object)(("")),(Object)(("")),(Object)(_linkkey)}));
return "";
}

    /**
     * Creates a claim in four steps: pick an active customer policy, pick one of its members, copy
     * that member into a new tblpolicyclaims row with its sub-covers and reference, then ask for
     * the date of death and work out and store the payout fields. Cancelling either lookup reloads
     * the list and inserts nothing. The computed amounts are shown in the detail fields and then
     * written to the new claim through _dbutils._updaterecord2.
     */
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
        // Puts the form into add mode: no claim id, inserting, save available, fields cleared and
        // the detail tabs hidden while the lookups run.
        this._csidcode = 0L;
        this._recinsert = __c.True;
        this._btnsave.setVisible(__c.True);
        this._btnsave.setEnabled(__c.True);
        this._cleardata();
        this._pnltb.setVisible(__c.False);
        this._thenode.setVisible(__c.True);
        // The first lookup lists active customer policies; its result is used below as a
        // clcustomerpolicies id.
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
        // An empty result means no policy was picked, so the list is reloaded and nothing is
        // inserted.
        if (_selectedpolicy.equals("")) {
            _refreshdata();
            return "";}
        _params = new List();
        _params.Initialize();
        _params.Add((Object)(_selectedpolicy));
        // Maps the chosen customer policy to its policyid, the master policy that members are
        // filed under.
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
        // Lists members of that master policy unless their Stage is above 140 and at most 149;
        // Stage 140 and Stage 150 are listed, Stage 145 is not.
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
        // Copies the member's row into a new claim for the current user, the sale and the member.
        // The nine payout columns start as null and are filled at the end of this method.
        _main._sqdb.ExecNonQuery2("INSERT INTO tblpolicyclaims (userid, PolicyID, MemberID, Title, FullNames, Surname, DateOfBirth, IDNumber, PolicyRelation, MaritalStatus, MemberShipNumber, InceptionDate, EffectiveDate, CellNumber, Stage, DisabledYN, StudenYN, Gender, Bank, Branch, BankAccount, RelationToMainMember, Address, Ageofdeceased, ClaimamountMainMember, Claimamountdeceased, Fullamountowing, Amoutndedcuctedfromclaim, ClaimTobepaid, waitingperiod, Datethefirstpaymentwasmade, Numberofmonths) SELECT  ? , tblpoliciessales.id AS expr1, tblpolicymembers.id AS expr2, tblpolicymembers.Title, tblpolicymembers.FullNames, tblpolicymembers.Surname AS expr3, tblpolicymembers.DateOfBirth, tblpolicymembers.IDNumber AS expr4, tblpolicymembers.PolicyRelation, tblpolicymembers.MaritalStatus, tblpolicymembers.MemberShipNumber, tblpolicymembers.InceptionDate, tblpolicymembers.EffectiveDate, tblpolicymembers.CellNumber, tblpolicymembers.Stage, tblpolicymembers.DisabledYN, tblpolicymembers.StudenYN, tblpolicymembers.Gender, tblpolicymembers.Bank, tblpolicymembers.Branch, tblpolicymembers.BankAccount, tblpolicymembers.RelationToMainMember, tblpolicymembers.Address, null, null, null, null, null, null, null, null, null FROM tblpolicymembers INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id WHERE tblpoliciessales.id = ? AND tblpolicymembers.id = ?",_params);
        _params.Clear();
        _params.Add((Object)(_selectedmember));
        // Only the claim just inserted for this member has no status yet, so earlier claims keep theirs.
        _main._sqdb.ExecNonQuery2("Update tblpolicyclaims SET CurrentStatus= 'Policy Claim Lodge', Status= 'Pending'  WHERE MemberID = ? AND CurrentStatus IS NULL",_params);
        // Takes the highest claim id of the current user as the claim just inserted, so this
        // relies on the insert above being that user's latest tblpolicyclaims row.
        _selectedclaim = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as theid from tblpolicyclaims where userid="+BA.NumberToString(_main._csuserid))));
        _selectedmem = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select MemberID from tblpolicyclaims where id="+BA.NumberToString(_selectedclaim))));
        _params.Clear();
        _params.Add((Object)(_selectedclaim));
        _params.Add((Object)(_selectedmem));
        // Copies each sub-cover row of the member into the new claim's product lines, keyed by
        // claimId.
        _main._sqdb.ExecNonQuery2("INSERT INTO tblpolicyclaimsproducts (claimId, DefaultMinAge, AccidentalCover, EffectiveDate, waitingperiodmonth, RiderCover) SELECT ?, DefaultMinAge, AccidentalCover, EffectiveDate, waitingperiodmonth, RiderCover FROM tblpolicysubcovers WHERE tblpolicysubcovers.memberid = ?",_params);
        _params.Clear();
        _params.Add((Object)(_functions._gettodaysdate()));
        // _getnextref is given the claim table and the prefix PC; its result becomes the claim's
        // Reference.
        _params.Add((Object)(_functions._getnextref(_cstable,"PC")));
        _params.Add((Object)(_main._csshopid));
        _params.Add((Object)(_main._cscurrentperiod));
        _params.Add((Object)(_selectedclaim));
        _main._sqdb.ExecNonQuery2("Update tblpolicyclaims SET F_Date = ?,Reference=?, shopid=?, DPeriod=?,processed=0 WHERE id =? ",_params);
        // Opens the claim's first audit trail entry; with no active entry yet,
        // _updateclaimsaudittrail takes its first-entry path and shows its Status Change dialog.
        _updateclaimsaudittrail("Policy Claim Lodge",_selectedclaim);
        _selectedmem = (long)(Double.parseDouble(_selectedmember));
        _rs = new SQL.ResultSetWrapper();
        _params = new List();
        _params.Initialize();
        _params.Clear();
        _params.Add((Object)(_selectedmem));
        // One row per sub-cover of the member, joined to its policy type, payout ratios and
        // customer policy. monthsold is the day count since the customer policy's inception
        // divided by 30.5, so 366 days gives exactly 12.0. The two waiting-period columns get
        // aliases so each can be read apart from the same-named column of the other table.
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
        // Opens the date picker for the date of death; every amount below is computed from the
        // date it leaves in _dateofdeath.
        _functions._selectdate(_dateofdeath);
        // A failure inside this block (no date of death picked, or no cover row for the member)
        // is logged and shown, and the claim stays lodged without its amounts.
        try {
            // Only the first row of the cover query is used, even when the member has several
            // sub-covers.
            _rs.NextRow();
            // Both dates below are parsed as yyyy-MM-dd text.
            DateTime.setDateFormat("yyyy-MM-dd");
            // years between policy inception and date of death
            _thets = (int) (DateTime.GetYear(DateTime.DateParse(_dateofdeath.getText()))-DateTime.GetYear(DateTime.DateParse(_rs.GetString("InceptionDate"))));
            // Age at death is the member's stored Age plus the calendar years counted above: an
            // Age of 40 with the death falling 5 calendar years after inception gives 45. Only the
            // year numbers are subtracted, so months and days are ignored.
            _ageofdeceased.setText(BA.NumberToString(Double.parseDouble(_rs.GetString("Age"))+Double.parseDouble(BA.NumberToString(_thets))));
            // Splits by policy category. Traditional depends on the member's Stage and payout
            // rule, Credit Life and Voluntary Life always pay CoverAmount to the main-member
            // field, and any other category pays nothing.
            switch (BA.switchObjectToInt(_rs.GetString("PolicyCategorytype"),"Traditional","Credit Life","Voluntary Life")) {
                case 0: {
                    // Stage 1 pays the cover into the main-member field, Stage 30 into the
                    // deceased field, and other stages go to the default branch. The match is on
                    // the stored text, so the Stage must read exactly 1 or 30.
                    switch (BA.switchObjectToInt(_rs.GetString("Stage"),BA.NumberToString(1),BA.NumberToString(30))) {
                        case 0: {
                            // At Inception pays the full cover; At Death pays it only while the
                            // age at death is at most DefaultMaxAge, so an age of 76 against a
                            // maximum of 75 pays 0. A rule value other than these two sets neither
                            // field.
                            switch (BA.switchObjectToInt(_rs.GetString("AgePayoutRuleMainMember"),"At Inception","At Death")) {
                                case 0: {
                                    _claimamountmainmember.setText(_rs.GetString("CoverAmount"));
                                    _claimamountdeceased.setText("0");
                                    break; }
                                case 1: {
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
                            // For the remaining stages, a Stage below 70 takes the dependants'
                            // payout rule and bands, while 70 and above applies the main-member
                            // rule to the deceased field.
                            if (Double.parseDouble(_rs.GetString("Stage"))<70) { 
                                switch (BA.switchObjectToInt(_rs.GetString("AgePayoutRuleDependants"),"At Inception","At Death")) {
                                    case 0: {
                                        _claimamountmainmember.setText("0");
                                        _params.Clear();
                                        _params.Add((Object)(_selectedmem));
                                        _params.Add((Object)(_rs.GetString("Age")));
                                        _params.Add((Object)(_rs.GetString("Age")));
                                        // At Inception looks up the payout band of the selected
                                        // member with the age recorded on the member row. The same
                                        // age fills both bounds, AgeFrom <= age <= AgeTo. When no
                                        // band matches, CoverAmount is used.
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
"WHERE tblpolicymembers.id = ? and AgeFrom<=? and AgeTo>=?  limit 1\n"+
"\t\t\t\t\t\t\t\t\t\n"+
"\t\t\t\t\t\t\t\t\t",_params),_rs.GetString("CoverAmount")));
                                        break; }
                                    // At Death looks the band up with the computed age at death
                                    // instead of the stored age and pays 0 when no band matches;
                                    // an age of 45 would select a band with AgeFrom 41 and AgeTo
                                    // 50.
                                    case 1: {
                                        _params.Clear();
                                        _params.Add((Object)(_selectedmem));
                                        _params.Add((Object)(_ageofdeceased.getText()));
                                        _params.Add((Object)(_ageofdeceased.getText()));
                                        _claimamountmainmember.setText("0");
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
"WHERE tblpolicymembers.id = ? and AgeFrom<=? and AgeTo>=?  limit 1\n"+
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
            // The sub-cover's own waiting period is used when it is set, otherwise the policy
            // type's.
            _waitingperiod.setText(_functions._checknull(_rs.GetString("subwaitingperiodmonths"),_rs.GetString("polwaitingmonths")));
        }
        catch (Exception e) {
			ba.setLastException(e);Common.LogImpl("3188023041", BA.ObjectToString(Common.LastException(ba)), 0);
            frmdialog _dlg = new frmdialog();
            _dlg._initialize(ba,_main._mainform,"Error!","The claim is lodged, but its amounts could not be worked out: a date of death and the member's cover are needed.","");
            _dlg._show();
            _refreshdata();
            return "";
        };
        _params.Clear();
        _params.Add((Object)(_rs.GetString("policysubid")));
        // Date of the earliest payment with Multiple 1 on the member's policy sub, ordered by
        // TransDate.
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
        // Full amount owing is the sum of the two claim fields, for example 10000 + 0 = 10000.
        _fullamountowing.setText(BA.NumberToString(Double.parseDouble(_claimamountmainmember.getText())+Double.parseDouble(_claimamountdeceased.getText())));
        // The deduction is PreParlour times the months counted above: monthsold 12.3 rounds to 12,
        // and with a highest paid multiple of 10 Numberofmonths is 2, so a PreParlour of 150
        // deducts 300.
        _amoutndedcuctedfromclaim.setText(BA.NumberToString(Double.parseDouble(_rs.GetString("PreParlour"))*Double.parseDouble(_numberofmonths.getText())));
        // Amount to be paid is the full amount less the deduction, for example 10000 - 300 = 9700.
        _claimtobepaid.setText(BA.NumberToString(Double.parseDouble(_fullamountowing.getText())-Double.parseDouble(_amoutndedcuctedfromclaim.getText())));
        // Collects the computed fields by their tblpolicyclaims column names; after
        // _trimmapofnulls they are written to the new claim's row, matched on id.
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
        _dbutils._updaterecord2("tblpolicyclaims",_amendentryfieldsdup,_inactiveconds);
        _refreshdata();
        return "";
    }
    /**
     * Marks the loaded claim approved, records the change in the audit trail, which shows a
     * dialog, and reloads the list. _initialize shows this button only when the form is opened for
     * verified claims.
     */
    public String _btnclaim_approved_click() throws Exception{
_main._sqdb.ExecNonQuery("Update tblpolicyclaims SET CurrentStatus= 'Policy Claim Approved' Where ID =" + BA.NumberToString(_csidcode));
_updateclaimsaudittrail("Policy Claim Approved",_csidcode);
_refreshdata();
return "";
}
/**
 * Marks the loaded claim repudiated; like approval, it is offered only for verified claims.
 */
public String _btnclaim_repudiated_click() throws Exception{
_main._sqdb.ExecNonQuery("Update tblpolicyclaims SET CurrentStatus= 'Policy Claim Repudiated' Where ID =" + BA.NumberToString(_csidcode));
_updateclaimsaudittrail("Policy Claim Repudiated",_csidcode);
_refreshdata();
return "";
}
public String _btnclaimssummary_report_click() throws Exception{
_displaysummaryreport();
return "";
}
/**
 * Marks the loaded claim verified; offered when the form is opened for submitted claims.
 */
public String _btndataverification_click() throws Exception{
_main._sqdb.ExecNonQuery("Update tblpolicyclaims SET CurrentStatus= 'Policy Claim Verified' Where ID =" + BA.NumberToString(_csidcode));
_updateclaimsaudittrail("Policy Claim Verified",_csidcode);
_refreshdata();
return "";
}
/**
 * Asks for confirmation first. When the delete rights require a confirm, _functions._confirm must
 * also pass or the method returns before deleting or reloading. Only the claim's own
 * tblpolicyclaims row is deleted here; the list is then reloaded.
 */
public String _btndelete_action() throws Exception{
Object _rti = null;
frmdialog _dd = null;
List _scargs = null;
_dd = new frmdialog();
_dd._initialize(ba,_main._mainform,_main._lt._dot("Confirm Delete"),"Are you sure you want to delete this claim ?","l");
_rti = _dd._show();
if (BA.ObjectToBoolean(_rti)) { 
// The Confirm entry of the delete-rights map decides whether the extra confirmation is needed.
if ((_main._sec._redelete.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
 };
_scargs = new List();
_scargs.Initialize();
_scargs.Add((Object)(_csidcode));
_main._sqdb.ExecNonQuery2("delete from tblpolicyclaims where id = ? ",_scargs);
 };
_refreshdata();
return "";
}
/**
 * Checks the check digit of the number typed in _idnumber and reports the outcome in a dialog. Any
 * failure on the way, such as a non-digit character making a parse throw, also ends in the
 * not-correct dialog.
 */
public String _btnidcheck_click() throws Exception{
jstringfunctions _helper = null;
int _checkdigit = 0;
int _checknumber = 0;
String _idpartone = "";
int _idpartmulti = 0;
int _idparttwo = 0;
int _yy = 0;
int _clen = 0;
int _c = 0;
int _ii = 0;
int _l = 0;
Object _rti = null;
frmdialog _dd = null;
try { _helper = new jstringfunctions();
_helper._initialize(ba);
_checkdigit = (int) (0);
_checknumber = (int) (0);
_idpartone = "";
_idpartmulti = (int) (0);
_idparttwo = (int) (0);
_yy = 0;
_clen = 0;
_c = 0;
_ii = 0;
_l = 0;
// Positions run 1-based from 1 to the text length; a 13-character number gives six even and seven
// odd positions.
_clen = _idnumber.getText().length();
 // even positions are joined into one number, odd positions are summed; position 13 holds the check digit
{
final int step25 = 1;
final int limit25 = _clen;
_yy = (int) (1) ;
for (;(step25 > 0 && _yy <= limit25) || (step25 < 0 && _yy >= limit25) ;_yy = ((int)(0 + _yy + step25 * 1))) {
_c = (int)(Double.parseDouble(_helper._mid(_idnumber.getText(),_yy,(int) (1))));
if (_yy%2==0) { 
// Even-position digits are appended as text, so positions 2, 4 and 6 holding 1, 2 and 3 give 123.
_idpartone = _idpartone+BA.NumberToString(_c);
 }else {
// Odd positions other than 13 are summed; with fewer than 13 characters the check digit stays 0.
if (_yy==13) { 
_checkdigit = _c;
 }else {
_idpartmulti = (int) (_idpartmulti+_c);
 };
 };
 }
};
// Doubles the joined even-position digits as a number, so 123456 becomes 246912. For a
// 13-character number there are six such digits, so the result is at most 1999998 and fits an int.
_idparttwo = (int) (Double.parseDouble(_idpartone)*2);
_clen = BA.NumberToString(_idparttwo).length();
_idpartone = BA.NumberToString(0);
 // sum of the digits of the doubled even-position number
{
final int step35 = 1;
final int limit35 = _clen;
_yy = (int) (1) ;
for (;(step35 > 0 && _yy <= limit35) || (step35 < 0 && _yy >= limit35) ;_yy = ((int)(0 + _yy + step35 * 1))) {
_c = (int)(Double.parseDouble(_helper._mid(BA.NumberToString(_idparttwo),_yy,(int) (1))));
// Adds the digits of the doubled value one by one: 246912 gives 2+4+6+9+1+2 = 24.
_idpartone = BA.NumberToString((double)(Double.parseDouble(_idpartone))+_c);
 }
};
// The total adds the odd-position sum, for example 24 + 23 = 47.
_checknumber = (int) (_idpartmulti+Double.parseDouble(_idpartone));
 // the expected check digit is 10 minus the second digit of the total (0 when that digit is 0)
_l = (int)(Double.parseDouble(_helper._mid(BA.NumberToString(_checknumber),(int) (2),(int) (1))));
_l = (int) (10-_l);
// For a total of 47 the second digit is 7, so the check digit must be 3; a total of 40 gives 10,
// which is matched by a check digit of 0.
if ((_checkdigit!=_l) && (_checkdigit!=0 || _l!=10)) { 
_rti = new Object();
_dd = new frmdialog();
_dd._initialize(ba,_main._mainform,_main._lt._dot("ID Checked"),_main._lt._dot("")+_idnumber.getText()+_main._lt._dot(" is not correct, please add in correct ID."),"l");
_rti = _dd._show();
 }else {
_rti = new Object();
_dd = new frmdialog();
_dd._initialize(ba,_main._mainform,_main._lt._dot("ID Checked"),_main._lt._dot("")+_idnumber.getText()+_main._lt._dot(" is correct."),"l");
_rti = _dd._show();
 };
 } 
       catch (Exception e64) {
			ba.setLastException(e64);
_rti = new Object();
_dd = new frmdialog();
_dd._initialize(ba,_main._mainform,_main._lt._dot("ID Checked"),_main._lt._dot("")+_idnumber.getText()+_main._lt._dot(" is not correct, please add in correct ID."),"l");
_rti = _dd._show();
 };
return "";
}
/**
 * Moves the loaded claim back to lodged status; offered when the form is opened for submitted
 * claims.
 */
public String _btnrevert_to_lodged_click() throws Exception{
_main._sqdb.ExecNonQuery("Update tblpolicyclaims SET CurrentStatus= 'Policy Claim Lodge'  Where ID =" + BA.NumberToString(_csidcode));
_updateclaimsaudittrail("Policy Claim Lodge",_csidcode);
_refreshdata();
return "";
}
/**
 * Writes edited payout fields back to the loaded claim, never in add mode. When the edit rights
 * require a confirm and _functions._confirm declines, nothing happens. Each field goes through
 * _checktextchanges, or _checkcombochangesnostore for the cause of death, together with its
 * control, whose Tag holds the value loaded by _ccpopselected; _trimmapofnulls then gives the map
 * to write, and an empty map writes nothing.
 */
public String _btnsave_action() throws Exception{
Map _fieldsdata = null;
Map _recdata = null;
Map _wherefields = null;
if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) { 
if (_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
 };
// The feedback shows even when nothing is written; the 4-second UpdateTimer started below clears
// it through _updatetimer_tick.
_lblfeedback.setText("Saving Document");
_fieldsdata = new Map();
_fieldsdata.Initialize();
_fieldsdata.Put((Object)("DateOfDeath"),(Object)(_functions._checktextchanges(_dateofdeath)));
_fieldsdata.Put((Object)("CauseOfDeath"),(Object)(_functions._checkcombochangesnostore(_causeofdeath)));
_fieldsdata.Put((Object)("Ageofdeceased"),(Object)(_functions._checktextchanges(_ageofdeceased)));
_fieldsdata.Put((Object)("ClaimamountMainMember"),(Object)(_functions._checktextchanges(_claimamountmainmember)));
_fieldsdata.Put((Object)("Claimamountdeceased"),(Object)(_functions._checktextchanges(_claimamountdeceased)));
_fieldsdata.Put((Object)("Fullamountowing"),(Object)(_functions._checktextchanges(_fullamountowing)));
_fieldsdata.Put((Object)("Amoutndedcuctedfromclaim"),(Object)(_functions._checktextchanges(_amoutndedcuctedfromclaim)));
_fieldsdata.Put((Object)("ClaimTobepaid"),(Object)(_functions._checktextchanges(_claimtobepaid)));
_fieldsdata.Put((Object)("waitingperiod"),(Object)(_functions._checktextchanges(_waitingperiod)));
_fieldsdata.Put((Object)("Datethefirstpaymentwasmade"),(Object)(_functions._checktextchanges(_datethefirstpaymentwasmade)));
_fieldsdata.Put((Object)("Numberofmonths"),(Object)(_functions._checktextchanges(_numberofmonths)));
_recdata = new Map();
_recdata = _functions._trimmapofnulls(_fieldsdata);
_updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
_updatesavelabel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_wherefields = new Map();
_wherefields.Initialize();
_wherefields.Put((Object)("id"),(Object)(_csidcode));
if (_recdata.getSize()>0 && _recinsert==anywheresoftware.b4a.keywords.Common.False) { 
_dbutils._updaterecord2("tblpolicyclaims",_recdata,_wherefields);
_refreshdata();
 };
return "";
}
/**
 * Opens the customer search and uses the returned number directly as the claim id; only a positive
 * result loads a claim, anything else leaves the form as it is.
 */
public String _btnscancard_action() throws Exception{
frmcustomersearch _frm = null;
long _chosen = 0L;
_frm = new frmcustomersearch();
_frm._initialize(ba);
_chosen = _frm._show(anywheresoftware.b4a.keywords.Common.True);
if (_chosen>0) { 
_csidcode = _chosen;
_ccpopselected();
 };
return "";
}
/**
 * Marks the loaded claim submitted; offered only when the form is opened for lodged claims.
 */
public String _btnsubmitforverification_click() throws Exception{
_main._sqdb.ExecNonQuery("Update tblpolicyclaims SET CurrentStatus= 'Policy Claim Submitted' Where ID =" + BA.NumberToString(_csidcode));
_updateclaimsaudittrail("Policy Claim Submitted",_csidcode);
_refreshdata();
return "";
}
/**
 * Loads the claim in _csidcode into the form: the claim row, the customer policy reached through
 * the member's master policy, and the customer who holds it. Each field's Tag is set to the loaded
 * text so _btnsave_action can tell which fields changed. The tab reload and button updates after
 * the try still run when loading fails, which is only logged.
 */
public String _ccpopselected() throws Exception{
SQL.ResultSetWrapper _rs = null;
SQL.ResultSetWrapper _polrs = null;
SQL.ResultSetWrapper _prs = null;
List _scargs = null;
long _policyid = 0L;
long _memberid = 0L;
try { _functions._updateactiverecord("Claims",_csidcode);
// A loaded claim is no longer being added, so the ID number set below does not look itself up.
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_cleardata();
_pnltb.setVisible(anywheresoftware.b4a.keywords.Common.True);
_rs = new SQL.ResultSetWrapper();
_polrs = new SQL.ResultSetWrapper();
_prs = new SQL.ResultSetWrapper();
_scargs = new List();
_scargs.Initialize();
_scargs.Add((Object)(_csidcode));
// The claim's member leads to its master policy and then to the customer; each is a single-value
// lookup, so one that returns no number makes the parse throw and skips the rest of the loading.
_memberid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select MemberID from tblpolicyclaims where id="+BA.NumberToString(_csidcode))));
_policyid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select MasterPolicyID from tblpolicymembers where id="+BA.NumberToString(_memberid))));
_thecustomerid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select customerID from clcustomerpolicies where policyID="+BA.NumberToString(_policyid))));
_rs = _main._sqdb.ExecQuery2("select * from "+_cstable+" where id=?",_scargs);
_polrs = _main._sqdb.ExecQuery("Select * From clcustomerpolicies Where policyID= "+BA.NumberToString(_policyid));
_prs = _main._sqdb.ExecQuery("Select * from clcustomers where id ="+BA.NumberToString(_thecustomerid));
// Payer details come from clcustomers; in each of these loops the last matching row wins when more
// than one row comes back.
while (_prs.NextRow()) {
_payer_code.setText(_prs.GetString("Code"));
_payer_code.setTag((Object)(_payer_code.getText()));
_payer_firstname.setText(_prs.GetString("FirstName"));
_payer_firstname.setTag((Object)(_payer_firstname.getText()));
_payer_surname.setText(_prs.GetString("Surname"));
_payer_surname.setTag((Object)(_payer_surname.getText()));
_payer_idnumber.setText(_prs.GetString("IDNumber"));
_payer_idnumber.setTag((Object)(_payer_idnumber.getText()));
_payer_phone1.setText(_prs.GetString("Phone1"));
_payer_phone1.setTag((Object)(_payer_phone1.getText()));
 }
;
// Policy number and product description come from the customer policy of the master policy.
while (_polrs.NextRow()) {
_clcustomerpolicynumber.setText(_polrs.GetString("PolicyNumber"));
_clcustomerpolicynumber.setTag((Object)(_clcustomerpolicynumber.getText()));
_clcustomergroupproductdescription.setText(_polrs.GetString("groupProductDescription"));
_clcustomergroupproductdescription.setTag((Object)(_clcustomergroupproductdescription.getText()));
 }
;
while (_rs.NextRow()) {
_datelodged.setTag((Object)(_datelodged.getText()));
_datelodged.setText(_rs.GetString("F_Date"));
_policyclaims_title.setText(_rs.GetString("Title"));
_policyclaims_title.setTag((Object)(_policyclaims_title.getText()));
_policyclaims_fullnames.setText(_rs.GetString("FullNames"));
_policyclaims_fullnames.setTag((Object)(_policyclaims_fullnames.getText()));
_policyclaims_surname.setText(_rs.GetString("Surname"));
_policyclaims_surname.setTag((Object)(_policyclaims_surname.getText()));
_dateofbirth.setText(_rs.GetString("DateOfBirth"));
_dateofbirth.setTag((Object)(_dateofbirth.getText()));
_idnumber.setText(_rs.GetString("IDNumber"));
_idnumber.setTag((Object)(_idnumber.getText()));
_inceptiondate.setText(_rs.GetString("InceptionDate"));
_inceptiondate.setTag((Object)(_inceptiondate.getText()));
_effectivedate.setText(_rs.GetString("EffectiveDate"));
_effectivedate.setTag((Object)(_effectivedate.getText()));
_relationtomainmember.setText(_rs.GetString("RelationToMainMember"));
_relationtomainmember.setTag((Object)(_relationtomainmember.getText()));
_referenceid.setText(_rs.GetString("Reference"));
_referenceid.setTag((Object)(_referenceid.getText()));
_dateofdeath.setText(_rs.GetString("DateOfDeath"));
_dateofdeath.setTag((Object)(_dateofdeath.getText()));
_causeofdeath.setValue(_rs.GetString("CauseOfDeath"));
_causeofdeath.setTag(_causeofdeath.getValue());
_ageofdeceased.setText(_rs.GetString("Ageofdeceased"));
_ageofdeceased.setTag((Object)(_ageofdeceased.getText()));
_claimamountmainmember.setText(_rs.GetString("ClaimamountMainMember"));
_claimamountmainmember.setTag((Object)(_claimamountmainmember.getText()));
_claimamountdeceased.setText(_rs.GetString("Claimamountdeceased"));
_claimamountdeceased.setTag((Object)(_claimamountdeceased.getText()));
_fullamountowing.setText(_rs.GetString("Fullamountowing"));
_fullamountowing.setTag((Object)(_fullamountowing.getText()));
_amoutndedcuctedfromclaim.setText(_rs.GetString("Amoutndedcuctedfromclaim"));
_amoutndedcuctedfromclaim.setTag((Object)(_amoutndedcuctedfromclaim.getText()));
_claimtobepaid.setText(_rs.GetString("ClaimTobepaid"));
_claimtobepaid.setTag((Object)(_claimtobepaid.getText()));
_waitingperiod.setText(_rs.GetString("waitingperiod"));
_waitingperiod.setTag((Object)(_waitingperiod.getText()));
_datethefirstpaymentwasmade.setText(_rs.GetString("Datethefirstpaymentwasmade"));
_datethefirstpaymentwasmade.setTag((Object)(_datethefirstpaymentwasmade.getText()));
_numberofmonths.setText(_rs.GetString("Numberofmonths"));
_numberofmonths.setTag((Object)(_numberofmonths.getText()));
 }
;
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e84) {
			ba.setLastException(e84);
anywheresoftware.b4a.keywords.Common.LogImpl("3188088411",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Placed after the try so the active tab is refreshed for this claim id even when loading failed.
_poptabs();
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_btndelete.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnadd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btnsave.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_thenode.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Gives the fields their start values; innerInitialize runs this before _initialize loads the
 * layout.
 */
public String  _class_globals() throws Exception{
_fx = new JFX();
_reportoutputformat = "xls";
_ccoutput = "XLS";
_pnl = new PaneWrapper.ConcretePaneWrapper();
// -1 means no list row has been selected yet.
_csindexshop = (long) (-1);
_csname = "";
_csidcode = 0L;
_recinsert = Common.False;
_csfindval = "";
_cstable = "";
_content = new PaneWrapper.AnchorPaneWrapper();
_gridpane = new NodeWrapper.ConcreteNodeWrapper();
_startfilter = "";
// A lone % in a LIKE pattern matches any value.
_groupfilter = "%";
_neworoldmethod = "Old";
_ctrlhooked = Common.False;
_gclcustomerpoliciesrowindex = 0;
_gclcustomerpoliciescolindex = 0;
_gclcustomercomsrowindex = 0;
_gclcustomercomscolindex = 0;
_gclcustomercomscell = new Object();
_gclaimsaudittrailrowindex = 0;
_gclaimsaudittrailcolindex = 0;
_gclaimsaudittrailcell = new Object();
_gdocrowindex = 0;
_gdoccolindex = 0;
_gdoccell = new Object();
_tabnotes = new TabPaneWrapper.TabWrapper();
_gnoterowindex = 0;
_gnotecolindex = 0;
_gnotecell = new Object();
_updatesavelabel = new Timer();
_csformsec = "Policy Claim Lodge";
_tmrs = new Timer();
// Matches the Claims Products case of _popsubtabs, so the first _poptabs call loads the product
// lines until the user switches tabs.
_currentactivetab = "Claims Products";
_thecustomerid = 0L;
_gcolindex = 0;
_growindex = 0;
_pnlt = new PaneWrapper.AnchorPaneWrapper();
_tblmain = new TableViewWrapper();
_btnadd = new ButtonWrapper();
_btndelete = new ButtonWrapper();
_txtfind = new TextInputControlWrapper.TextFieldWrapper();
_btnscancard = new ButtonWrapper();
_thenode = new NodeWrapper.ConcreteNodeWrapper();
_referenceid = new TextInputControlWrapper.TextFieldWrapper();
_datelodged = new TextInputControlWrapper.TextFieldWrapper();
_dateofdeath = new TextInputControlWrapper.TextFieldWrapper();
_causeofdeath = new ComboBoxWrapper();
_reference = new TextInputControlWrapper.TextFieldWrapper();
_dperiod = new TextInputControlWrapper.TextFieldWrapper();
_payer_code = new TextInputControlWrapper.TextFieldWrapper();
_payer_firstname = new TextInputControlWrapper.TextFieldWrapper();
_payer_surname = new TextInputControlWrapper.TextFieldWrapper();
_payer_idnumber = new TextInputControlWrapper.TextFieldWrapper();
_payer_phone1 = new TextInputControlWrapper.TextFieldWrapper();
_policyclaims_title = new TextInputControlWrapper.TextFieldWrapper();
_policyclaims_fullnames = new TextInputControlWrapper.TextFieldWrapper();
_policyclaims_surname = new TextInputControlWrapper.TextFieldWrapper();
_dateofbirth = new TextInputControlWrapper.TextFieldWrapper();
_inceptiondate = new TextInputControlWrapper.TextFieldWrapper();
_effectivedate = new TextInputControlWrapper.TextFieldWrapper();
_coveramount = new TextInputControlWrapper.TextFieldWrapper();
_accidentalcover = new TextInputControlWrapper.TextFieldWrapper();
_clcustomerpolicynumber = new TextInputControlWrapper.TextFieldWrapper();
_ageofdeceased = new TextInputControlWrapper.TextFieldWrapper();
_claimamountmainmember = new TextInputControlWrapper.TextFieldWrapper();
_claimamountdeceased = new TextInputControlWrapper.TextFieldWrapper();
_fullamountowing = new TextInputControlWrapper.TextFieldWrapper();
_amoutndedcuctedfromclaim = new TextInputControlWrapper.TextFieldWrapper();
_claimtobepaid = new TextInputControlWrapper.TextFieldWrapper();
_waitingperiod = new TextInputControlWrapper.TextFieldWrapper();
_datethefirstpaymentwasmade = new TextInputControlWrapper.TextFieldWrapper();
_numberofmonths = new TextInputControlWrapper.TextFieldWrapper();
_btnidcheck = new ButtonWrapper();
_idnumber = new TextInputControlWrapper.TextFieldWrapper();
_relationtomainmember = new TextInputControlWrapper.TextFieldWrapper();
_ridercover = new TextInputControlWrapper.TextFieldWrapper();
_clcustomergroupproductdescription = new TextInputControlWrapper.TextFieldWrapper();
_lblfeedback = new LabelWrapper();
_btnsave = new ButtonWrapper();
_btnsubmitforverification = new ButtonWrapper();
_pnltb = new TabPaneWrapper();
_tbdocs = new TabPaneWrapper.TabWrapper();
_tbldocs = new TableViewWrapper();
_btnsysdocument = new ButtonWrapper();
_tbnotes = new TabPaneWrapper.TabWrapper();
_clcustomercoms = new TableViewWrapper();
_tblnotes = new TableViewWrapper();
_tbcommunications = new TabPaneWrapper.TabWrapper();
_tabaudittrail = new TabPaneWrapper.TabWrapper();
_claimsaudittrail = new TableViewWrapper();
_tabclaimsproducts = new TabPaneWrapper.TabWrapper();
_tblpolicyclaimsproducts = new TableViewWrapper();
_btnrevert_to_lodged = new ButtonWrapper();
_btndataverification = new ButtonWrapper();
_btnclaim_approved = new ButtonWrapper();
_btnclaim_repudiated = new ButtonWrapper();
_btnclaimssummary_report = new ButtonWrapper();
_pnlmain = new PaneWrapper.AnchorPaneWrapper();
return "";
}
// Key handling on the communications table: DELETE/SUBTRACT removes an "In progress" row,
// INSERT/ADD adds a new message row, BACK_QUOTE edits the selected cell.
public String  _clcustomercoms_event(NodeWrapper.ConcreteEventWrapper _myevent) throws Exception{
Reflection _reflection = null;
String _eventcode = "";
String _clickedvalue = "";
List _li = null;
Object[] _a = null;
LabelWrapper _la = null;
Object[] _cell = null;
long _recid = 0L;
String _t4 = "";
Map _mp5 = null;
long _recid2 = 0L;
Object[] _cd = null;
Map _mm = null;
LabelWrapper _lb = null;
LabelWrapper _ml = null;
frmquicklookup _quicklu = null;
Object[] _cellok = null;
Map _mp = null;
Object[] _br = null;
LabelWrapper _msgl = null;
Map _mp6 = null;
// Only KEY_RELEASED acts on keys; KEY_PRESSED just records CONTROL. Errors anywhere in the handler
// are logged and the event is otherwise ignored.
try {
_reflection = new Reflection();
_reflection.Target = _myevent.getObject();
BA.ObjectToString(_reflection.RunMethod("getCharacter"));
_eventcode = BA.ObjectToString(_reflection.RunMethod("getCode"));
BA.ObjectToString(_reflection.RunMethod("getText"));
_clickedvalue = BA.ObjectToString(_reflection.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_clickedvalue,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_eventcode,"CONTROL")) {
case 0: {
_ctrlhooked = Common.True;
 break; }
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_eventcode,"DELETE","SUBTRACT","INSERT","ADD","BACK_QUOTE")) {
case 0: 
case 1: {
try {
// Rows come from _poplinesclcustomercoms: cells 1 to 5 are the Status, Trigger Date, InOut, Method
// and Message labels and cell 10 holds the record id. An out-of-range stored row index throws here
// and is logged.
_a = (Object[])(_clcustomercoms.getItems().Get(_gclcustomercomsrowindex));
_recid = BA.ObjectToLongNumber(_a[(int) (10)]);
// Cell 1 holds the Status label; its text says whether the row is still in progress.
_la = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_a[(int) (1)])));
if (("In progress").equals(_la.getText())) { 
_mp = new Map();
_mp.Initialize();
_mp.Put((Object)("id"),(Object)(_recid));
// The record is deleted before the table row, so a failed delete leaves the row on screen.
_dbutils._deleterecord("clcustomercoms",_mp,"Base");
_clcustomercoms.getItems().RemoveAt(_gclcustomercomsrowindex);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3189268007",BA.ObjectToString(Common.LastException(ba)),0);
 };
 break; }
case 2: 
case 3: {
_recid2 = 0L;
_t4 = "";
DateTime.setDateFormat("yyyy-MM-dd");
_t4 = DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow());
// Creates an empty unsent message (MessageSent 0) tied to the customer and the claim, then reloads
// the table so the new row appears with its Send Now button.
_mp5 = new Map();
_mp5.Initialize();
_mp5.Put((Object)("CustomerId"),(Object)(_thecustomerid));
_mp5.Put((Object)("CreateDate"),(Object)(_functions._gettodaysdate()));
_mp5.Put((Object)("MessageSent"),(Object)(0));
_mp5.Put((Object)("claimid"),(Object)(_csidcode));
_dbutils._insertsingle("clcustomercoms",_mp5,Common.True);
_recid2 = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from clcustomercoms where CustomerId="+BA.NumberToString(_thecustomerid))));
_poplinesclcustomercoms();
 break; }
case 4: {
_cd = (Object[])(_clcustomercoms.getItems().Get(_gclcustomercomsrowindex));
_la = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_cd[(int) (1)])));
// Trigger date and method can be edited only while the row's Status label holds no text, as for a
// record stored without a Status.
if (_la.getText()== null) { 
if (_gclcustomercomscolindex==2) { 
_cell = (Object[])(_clcustomercoms.getItems().Get(_gclcustomercomsrowindex));
_lb = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_cell[(int) (2)])));
// _selectdatelabel is given the Trigger Date label, and whatever text it holds afterwards is
// written to TriggerDate.
_functions._selectdatelabel(_lb);
_mp = new Map();
_mp.Initialize();
_mp.Put((Object)("id"),_cell[(int) (10)]);
_mp = new Map();
_mp.Initialize();
_mp.Put((Object)("id"),_cell[(int) (10)]);
_mp6 = new Map();
_mp6.Initialize();
_mp6.Put((Object)("TriggerDate"),(Object)(_lb.getText()));
_dbutils._updaterecord2("clcustomercoms",_mp6,_mp);
 };
if (_gclcustomercomscolindex==4) { 
_br = (Object[])(_clcustomercoms.getItems().Get(_gclcustomercomsrowindex));
_ml = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_br[(int) (4)])));
_quicklu = new frmquicklookup();
_li = new List();
_li.Initialize();
_li.Add((Object)("Email"));
_li.Add((Object)("SMS"));
_quicklu._initialize /*String*/ (ba,_main._mainform,"Comunication Methods",_li);
_clickedvalue = _quicklu._show /*String*/ ();
// An empty choice changes nothing; choosing SMS also stores the payer's phone as ContactNumber.
if ((_clickedvalue).equals("") == false) { 
_ml.setText(_clickedvalue);
_mp = new Map();
_mp.Initialize();
_mp.Put((Object)("id"),_br[(int) (10)]);
_mm = new Map();
_mm.Initialize();
switch (BA.switchObjectToInt(_clickedvalue,"SMS")) {
case 0: {
_mm.Put((Object)("ContactNumber"),(Object)(_payer_phone1.getText()));
 break; }
}
;
_mm.Put((Object)("SendMethod"),(Object)(_clickedvalue));
_dbutils._updaterecord2("clcustomercoms",_mm,_mp);
 };
 };
// The message cell is editable whatever the status; an empty result is not written.
if (_gclcustomercomscolindex==5) { 
_functions._changetablecell(_clcustomercoms,_gclcustomercomsrowindex,_gclcustomercomscolindex,"Message");
_cellok = (Object[])(_clcustomercoms.getItems().Get(_gclcustomercomsrowindex));
_msgl = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label)(_cellok[(int) (5)])));
if (_msgl.getText().length()>0) { 
_mp = new Map();
_mp.Initialize();
_mp.Put((Object)("SendMessage"),(Object)(_msgl.getText()));
_mp6 = new Map();
_mp6.Initialize();
_mp6.Put((Object)("id"),_cellok[(int) (10)]);
_dbutils._updaterecord2("clcustomercoms",_mp,_mp6);
 };
 };
 };
 break; }
default: {
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3189268110",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Remembers the selected cell for the key handler and the Send Now resumable.
 */
public String  _clcustomercoms_selectedcellchanged(int _r,int _c,Object _val) throws Exception{
_gclcustomercomsrowindex = _r;
_gclcustomercomscolindex = _c;
return "";
}
/**
 * Empties the claim fields and their Tags, which serve as the loaded values for change checks, and
 * clears the documents, notes, communications and audit trail tables. The product lines table is
 * left as it is; _poplinesclaimsproducts clears it when it reloads.
 */
public String  _cleardata() throws Exception{
_referenceid.setText("");
_referenceid.setTag((Object)(""));
_datelodged.setText("");
_datelodged.setTag((Object)(""));
_idnumber.setText("");
_idnumber.setTag((Object)(""));
_dateofdeath.setText("");
_dateofdeath.setTag((Object)(""));
_causeofdeath.setValue((Object)(""));
_causeofdeath.setTag((Object)(""));
_payer_code.setText("");
_payer_code.setTag((Object)(""));
_payer_firstname.setText("");
_payer_firstname.setTag((Object)(""));
_payer_surname.setText("");
_payer_surname.setTag((Object)(""));
_payer_idnumber.setText("");
_payer_idnumber.setTag((Object)(""));
_payer_phone1.setText("");
_payer_phone1.setTag((Object)(""));
_clcustomerpolicynumber.setText("");
_clcustomerpolicynumber.setTag((Object)(""));
_clcustomergroupproductdescription.setText("");
_clcustomergroupproductdescription.setTag((Object)(""));
_policyclaims_title.setText("");
_policyclaims_title.setTag((Object)(""));
_policyclaims_fullnames.setText("");
_policyclaims_fullnames.setTag((Object)(""));
_policyclaims_surname.setText("");
_policyclaims_surname.setTag((Object)(""));
_dateofbirth.setText("");
_dateofbirth.setTag((Object)(""));
_idnumber.setText("");
_idnumber.setTag((Object)(""));
_inceptiondate.setText("");
_inceptiondate.setTag((Object)(""));
_effectivedate.setText("");
_effectivedate.setTag((Object)(""));
_relationtomainmember.setText("");
_relationtomainmember.setTag((Object)(""));
_tbldocs.getItems().Clear();
_tblnotes.getItems().Clear();
_clcustomercoms.getItems().Clear();
_claimsaudittrail.getItems().Clear();
_ageofdeceased.setText("");
_ageofdeceased.setTag((Object)(""));
_claimamountmainmember.setText("");
_claimamountmainmember.setTag((Object)(""));
_claimamountdeceased.setText("");
_claimamountdeceased.setTag((Object)(""));
_fullamountowing.setText("");
_fullamountowing.setTag((Object)(""));
_amoutndedcuctedfromclaim.setText("");
_amoutndedcuctedfromclaim.setTag((Object)(""));
_claimtobepaid.setText("");
_claimtobepaid.setTag((Object)(""));
_waitingperiod.setText("");
_waitingperiod.setTag((Object)(""));
_datethefirstpaymentwasmade.setText("");
_datethefirstpaymentwasmade.setTag((Object)(""));
_numberofmonths.setText("");
_numberofmonths.setTag((Object)(""));
return "";
}
/**
 * Key handler registered on the date-of-death field under the DateOfDeath prefix; only a released
 * back-quote key does anything, and errors are logged.
 */
public String  _dateofdeath_event (anywheresoftware.b4j.objects.NodeWrapper.ConcreteEventWrapper _ev) throws Exception{
anywheresoftware.b4j.agraham.reflection.Reflection _jo = null;
String _s = "";
String _keycode = "";
String _charcode = "";
String _keytext = "";
String _eventtype = "";
try {
_jo = new anywheresoftware.b4j.agraham.reflection.Reflection();
_jo.Target = _ev.getObject();
_s = "";
_keycode = "";
_charcode = "";
_keytext = "";
_eventtype = "";
_s = BA.ObjectToString(_jo.RunMethod("getCharacter"));
_keycode = BA.ObjectToString(_jo.RunMethod("getCode"));
_keytext = BA.ObjectToString(_jo.RunMethod("getText"));
_eventtype = BA.ObjectToString(_jo.RunMethod("getEventType"));
switch (BA.switchObjectToInt(_eventtype,"KEY_PRESSED","KEY_RELEASED")) {
case 0: {
switch (BA.switchObjectToInt(_keycode)) {
}
;
 break; }
case 1: {
switch (BA.switchObjectToInt(_keycode,"BACK_QUOTE")) {
case 0: {
 // The back-quote key opens the date picker and keeps only the date part
_functions._selectdate(_dateofdeath);
_dateofdeath.setText(_functions._onlydate(_dateofdeath.getText()));
 break; }
}
;
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3187301913",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Builds the summary report of the loaded claim as an HTML file from the _getsummaryreport
 * template and writes it under Report_Folder in the app folder. It is then stored as a new claim
 * document with the file bytes as a blob, opened in the system viewer, and the documents table is
 * reloaded. Each placeholder is filled in its own try, so a missing column only leaves that one
 * token in the output.
 */
public String  _displaysummaryreport() throws Exception{
String _da = "";
String _adate = "";
String _fname = "";
String _content = "";
anywheresoftware.b4a.objects.collections.Map _mapvalues = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _y = null;
byte[] _buff = null;
anywheresoftware.b4a.objects.collections.List _sqlparams = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
long _thechargivenid = 0L;
long _docid = 0L;
anywheresoftware.b4a.objects.collections.List _params = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs2 = null;
_content = "";
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs2 = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_params = new anywheresoftware.b4a.objects.collections.List();
_params.Initialize();
_params.Add((Object)(_csidcode));
_sqlparams = new anywheresoftware.b4a.objects.collections.List();
_sqlparams.Initialize();
_sqlparams.Add((Object)(0));
_sqlparams.Add((Object)(250));
_params.Initialize();
_params.Add((Object)(_csidcode));
_thechargivenid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select MemberID from tblpolicyclaims where id="+BA.NumberToString(_csidcode))));
// The member's MasterPolicyID is kept in _docid and matched against cp.policyID in the beneficiary
// query.
_docid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select MasterPolicyID from tblpolicymembers where id="+BA.NumberToString(_thechargivenid))));
// Joins the claim to its customer policy and to the customer, matching the claim's policyID to the
// customer policy's policyid.
_rs2 = _main._sqdb.ExecQuery2("select cp.*, pc.*, c.* from tblpolicyclaims pc, clcustomerpolicies cp, clcustomers c where pc.policyID = cp.policyid and c.id = cp.customerID and pc.id = ?",_params);
// Lists every member of the claim's master policy as title, names and surname followed by a fixed
// suffix text.
_rs = _main._sqdb.ExecQuery("select Concat (pm.Title, ' ', pm.FullNames, ' ', pm.Surname, ' STILL NEED THE MEMBER TYPE') As BeneficiaryDetails from clcustomerpolicies cp inner join tblpolicymembers pm on cp.policyID = pm.MasterPolicyID where cp.policyID = "+BA.NumberToString(_docid));
_content = _getsummaryreport();
 // Fill the report template placeholders from the claim record
while (_rs2.NextRow()) {
try {
// String.replace changes every occurrence, which matters because each token appears in both the id
// and the value attribute of its input. If several rows come back, only the first fills the
// tokens; later rows find none left.
_content = _content.replace("zzzPolicyNumberzzz",_functions._checknull(_rs2.GetString("PolicyNumber"),""));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3190316573","clcustomerPolicyNumber did not replace",0);
 };
try {
_content = _content.replace("zzzFullnamezzz",_functions._checknull(_rs2.GetString("Fullnames"),""));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3190316579","PolicyClaims_FullNames did not replace",0);
 };
try {
_content = _content.replace("zzzIDNumberzzz",_functions._checknull(_rs2.GetString("IDNumber"),""));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3190316585","IDNumber did not replace",0);
 };
try {
_content = _content.replace("zzzTypeOfPolicyzzz",_functions._checknull(_rs2.GetString("TypeOfPolicy"),""));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3190316591","clcustomergroupProductDescription did not replace",0);
 };
try {
_content = _content.replace("zzzmaincoverzzz",_functions._checknull(_rs2.GetString("ClaimamountMainMember"),""));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3190316597","maincover did not replace",0);
 };
try {
_content = _content.replace("zzzClaimTobepaidzzz",_functions._checknull(_rs2.GetString("ClaimTobepaid"),""));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3190316603","amountpaid did not replace",0);
 };
try {
_content = _content.replace("zzzFullamountowingzzz",_functions._checknull(_rs2.GetString("Fullamountowing"),""));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3190316610","Fullamountowing did not replace",0);
 };
try {
_content = _content.replace("zzzInceptionDatezzz",_functions._checknull(_rs2.GetString("InceptionDate"),""));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3190316616","InceptionDate did not replace",0);
 };
try {
_content = _content.replace("zzzDatethefirstpaymentwasmadezzz",_functions._checknull(_rs2.GetString("Datethefirstpaymentwasmade"),""));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3190316623","Datethefirstpaymentwasmade did not replace",0);
 };
try {
_content = _content.replace("zzzRelationToMainMemberzzz",_functions._checknull(_rs2.GetString("RelationToMainMember"),""));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3190316629","RelationToMainMember did not replace",0);
 };
try {
_content = _content.replace("zzzDateOfDeathzzz",_functions._checknull(_rs2.GetString("DateOfDeath"),""));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3190316635","DateOfDeath did not replace",0);
 };
 }
;
while (_rs.NextRow()) {
try {
// Likewise only the first member row reaches the beneficiary token.
_content = _content.replace("zzzBeneficiaryzzz",_functions._checknull(_rs.GetString("BeneficiaryDetails"),""));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3190316643","Beneficiary did not replace",0);
 };
 }
;
try {
_da = "";
_fname = "Claims_Report";
anywheresoftware.b4a.keywords.Common.LogImpl("3190316650","Passed fName",0);
 // Strip separators from the database timestamp to get a file-name-safe suffix
_adate = _main._sqdb.ExecQuerySingleResult("select now()").replace("/", "").replace("\\", "").replace("|", "").replace("-", "").replace(".", "").replace(" ", "").replace(":", "");
anywheresoftware.b4a.keywords.Common.LogImpl("3190316659",_adate,0);
anywheresoftware.b4a.keywords.Common.LogImpl("3190316660","Passed Replaces",0);
// The file name is Claims_Report_ plus those digits plus .html; a timestamp shaped like YYYY-MM-DD
// hh:mm:ss becomes the suffix YYYYMMDDhhmmss.
_fname = _fname+"_"+_adate+".html";
anywheresoftware.b4a.keywords.Common.LogImpl("3190316663","Passed new Fname",0);
// Creates Report_Folder on first use.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"Report_Folder")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"Report_Folder");
 };
anywheresoftware.b4a.keywords.Common.LogImpl("3190316667","Passed file check",0);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirApp()+"/Report_Folder",_fname,_content);
anywheresoftware.b4a.keywords.Common.LogImpl("3190316669","Passed show external and write",0);
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3190316672",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_docid = 0L;
_adate = "";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
// The document row is dated by the local clock in yyyy-MM-dd form, while the file name used the
// database clock.
_adate = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_mapvalues = new anywheresoftware.b4a.objects.collections.Map();
_mapvalues.Initialize();
_mapvalues.Put((Object)("mainid"),(Object)(_csidcode));
_mapvalues.Put((Object)("f_Date"),(Object)(_adate));
_mapvalues.Put((Object)("theTypeOfDocument"),(Object)("Policy Claim Summary Report"));
_mapvalues.Put((Object)("ThefileName"),(Object)(_fname));
_dbutils._insertsingle("tblpolicyclaimsdocuments",_mapvalues,anywheresoftware.b4a.keywords.Common.True);
// Takes the newest document of the claim as the row just inserted.
_docid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) as thii from tblpolicyclaimsdocuments where mainid="+BA.NumberToString(_csidcode))));
 // Store the written report in the new document row and open it
try {
_buff = new byte[(int) (anywheresoftware.b4a.keywords.Common.File.Size(anywheresoftware.b4a.keywords.Common.File.getDirApp()+"/Report_Folder",_fname))];
_y = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_y.setObject(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirApp()+"/Report_Folder",_fname).getObject());
_y.ReadBytes(_buff,(int) (0),(int) (anywheresoftware.b4a.keywords.Common.File.Size(anywheresoftware.b4a.keywords.Common.File.getDirApp()+"/Report_Folder",_fname)));
_y.Close();
_main._sqdb.ExecNonQuery2("update tblpolicyclaimsdocuments set TheFile=? where id="+BA.NumberToString(_docid),anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_buff)}));
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp()+"/Report_Folder",_fname));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3190316702",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Reloads the documents table so the new report row is shown.
_poplinesdocs();
return "";
}
/**
 * Translates the texts of every control under _pnlt through _dosublang.
 */
public String  _dolang() throws Exception{
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_pnlt.getObject()))));
return "";
}
/**
 * Walks each node returned by GetAllViewsRecursive, recurses into panes, and replaces each
 * button's and label's text with _main._lt._dot of it.
 */
public String  _dosublang(anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _p) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lb = null;
anywheresoftware.b4j.objects.ButtonWrapper _but = null;
anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper _n = null;
anywheresoftware.b4a.BA.IterableList _views;
int _index;
int _count;
_lb = new anywheresoftware.b4j.objects.LabelWrapper();
_but = new anywheresoftware.b4j.objects.ButtonWrapper();
_n = new anywheresoftware.b4j.objects.NodeWrapper.ConcreteNodeWrapper();
_views = _p.GetAllViewsRecursive();
_index = 0;
_count = _views.getSize();
for (; _index < _count;_index++){
_n.setObject((javafx.scene.Node)(_views.Get(_index)));
if (_n.getObjectOrNull() instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_n.getObject()))));
 };
if (_n.getObjectOrNull() instanceof javafx.scene.control.Button) { 
_but.setObject((javafx.scene.control.Button)(_n.getObject()));
_but.setText(_main._lt._dot(_but.getText()));
 };
if (_n.getObjectOrNull() instanceof javafx.scene.control.Label) { 
_lb.setObject((javafx.scene.control.Label)(_n.getObject()));
 // Labels tagged "s" are left untranslated
if ((_lb.getTag()).equals("s") == false) { 
_lb.setText(_main._lt._dot(_lb.getText()));
 };
 };
 }
;
return "";
}
/**
 * Translates each tab title of the given tab pane, then the buttons, labels and panes in the tab's
 * content. Title and content each have their own try, so a failure is logged and the remaining
 * tabs are still done.
 */
public String  _dosublangtab(anywheresoftware.b4j.objects.TabPaneWrapper _tb) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _lb = null;
anywheresoftware.b4j.objects.ButtonWrapper _but = null;
anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _tab = null;
Object _o = null;
anywheresoftware.b4a.BA.IterableList _tabs;
int _tabindex;
int _tabcount;
anywheresoftware.b4a.BA.IterableList _contents;
int _contentindex;
int _contentcount;
_lb = new anywheresoftware.b4j.objects.LabelWrapper();
_but = new anywheresoftware.b4j.objects.ButtonWrapper();
_tab = new anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper();
_tabs = _tb.getTabs();
_tabindex = 0;
_tabcount = _tabs.getSize();
for (; _tabindex < _tabcount;_tabindex++){
_o = _tabs.Get(_tabindex);
_tab.setObject((javafx.scene.control.Tab)(_o));
try {
_tab.setText(_main._lt._dot(_tab.getText()));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3187432970",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
try {
_contents = _tab.getContent();
_contentindex = 0;
_contentcount = _contents.getSize();
for (; _contentindex < _contentcount;_contentindex++){
_o = _contents.Get(_contentindex);
if (_o instanceof javafx.scene.layout.Pane) { 
_dosublang((anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper(), (javafx.scene.layout.Pane)(_o))));
 };
if (_o instanceof javafx.scene.control.Button) { 
_but.setObject((javafx.scene.control.Button)(_o));
_but.setText(_main._lt._dot(_but.getText()));
 };
if (_o instanceof javafx.scene.control.Label) { 
_lb.setObject((javafx.scene.control.Label)(_o));
if ((_lb.getTag()).equals("s") == false) { 
_lb.setText(_main._lt._dot(_lb.getText()));
 };
 };
 }
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("3187432989",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }
;
return "";
}
/**
 * Form for one policy claim. Which buttons it shows depends on the user's rights and the claim
 * status passed to _initialize.
 */
// HTML template of the claims summary report; the zzz...zzz tokens mark the fields to fill in
public String  _getsummaryreport() throws Exception{
// Returns the template unchanged each time; _displaysummaryreport fills the tokens on its own
// copy.
return "\n\t<!DOCTYPE html>\n<html>\n\n  <head>\n    <title>Claims Report</title>\n\n    <style>\n      html, body {\n      min-height: 100%;\n      }\n      body, div, form, input, select, textarea, label { \n      padding: 0;\n      margin: 0;\n      outline: none;\n      font-family: Calibri, Helvetica, sans-serif;\n      font-size: 14px;\n      color: #000000;\n      line-height: 22px;\n      }\n      h1 {\n      position: absolute;\n      margin:0;\n      font-size: 60px;\n      color: #fff;\n      z-index: 2;\n      line-height: 83px;\n      top:30px;\n      }\n      legend {\n      padding: 10px;      \n      font-family: Calibri, Helvetica, sans-serif;\n      font-size: 18px;\n      color: #fff;\n      background-color:#6495ED\t;\n      }\n      textarea {\n      width: calc(100% - 12px);\n      padding: 5px;\n      }\n      .box {\n      display: flex;\n      justify-content: center;\n      align-items: center;\n      height: inherit;\n      padding: 8px 50px;\n      }\n      form {\n      width: 100%;\n      padding: 20px;\n      border-radius: 6px;\n      background: #FF7F50;\n      box-shadow: 0 0 8px #006622; \n      }\n      .banner {\n      position: relative;\n      height: 250px;\n      background-color: #808080;  \n      background-size: cover;\n      display: flex;\n      justify-content: center;\n      align-items: center;\n      text-align: center;\n      }\n      \n      input, select, textarea {\n      margin-bottom: 10px;\n      border: 1px solid #000000;\n      border-radius: 10px;\n      }\n      input {\n      width: calc(100% - 10px);\n      padding: 5px;\n      }\n      input[type=\"text\"] {\n      padding: 4px 5px;\n      }\n      textarea {\n      width: calc(100% - 12px);\n      padding: 5px;\n      }\n      \n      .checkbox input[type=checkbox] {\n      display:inline-block;\n      height:15px;\n      width:15px;\n      margin-right:5px;\n      vertical-align:text-top;\n      }\n     \n      .item {\n      position: relative;\n      margin: 10px 0;\n      }\n      .item span {\n      color: red;\n      }\n     \n      .colums {\n      display:flex;\n      justify-content:space-between;\n      flex-direction:row;\n      flex-wrap:wrap;\n      }\n      .colums div {\n      width:48%;\n      }\n     \n    </style>\n  </head>\n  <body>\n    <div class=\"box\">\n    <form>\n      <div class=\"banner\">\n         <center> <h1> Example Insurer </h1> </center> \n\t\t <center><h2> Groups Benefit Specialist</h2></center>\n      </div>\n      <br/>\n      <fieldset>\n        <legend>Summary Report for Policy Claims</legend>\n        <div class=\"colums\">\n          <div class=\"item\">\n            <label for=\"PolicyNumber\">Policy Number<span>*</span></label>\n            <input id=\"PolicyNumber\" type=\"text\" value=\"zzzPolicyNumberzzz\" disabled=\"True\">\n          </div>\n          <div class=\"item\">\n            <label for=\"Fullname\"> Main Member<span>*</span></label>\n             <input id=\"zzzFullnamezzz\" type=\"text\"   value=\"zzzFullnamezzz\"  disabled=\"True\"/>\n          </div>\n          <div class=\"item\">\n            <label for=\"IDNumber\">Main Member ID<span>*</span></label>\n            <input id=\"zzzIDNumberzzz\" type=\"text\"   value=\"zzzIDNumberzzz\"disabled=\"True\" />\n          </div>\n          <div class=\"item\">\n            <label for=\"TypeOfPolicy\">Type Of Policy<span>*</span></label>\n            <input id=\"zzzTypeOfPolicyzzz\" type=\"text\" value=\"zzzTypeOfPolicyzzz\" disabled=\"True\" />\n          </div>\n          <div class=\"item\">\n            <label for=\"maincover\">Main Cover</label>\n            <input id=\"zzzmaincoverzzz\" type=\"text\"   value=\"zzzmaincoverzzz\" disabled=\"True\"/>\n          </div>\n          <div class=\"item\">\n            <label for=\"ClaimTobepaid\">Amount Paid</label>\n            <input id \"zzzClaimTobepaidzzz\" type=\"text\"   value=\"zzzClaimTobepaidzzz\" disabled=\"True\"/>\n          </div>\n\t\t    <div class=\"item\">\n          <label for=\"Beneficiary ID\">Beneficial Details</label>\n          <textarea id=\"zzzBeneficiaryzzz ID\" rows=\"5\" disabled=\"True\"></textarea>\n        </div>\n          <div class=\"item\">\n            <label for=\"Fullamountowing\">Amount Owed</label>\n            <input id=\"zzzFullamountowingzzz\" type=\"text\" value=\"zzzFullamountowingzzz\" disabled=\"True\" />\n\t\t    </div>\n\t\t\t\t<div class=\"item\">\n            <label for=\"DateOfDeath\"> Date Of Death</label>\n            <input id=\"zzzDateOfDeathzzz\" type=\"text\" value=\"zzzDateOfDeathzzz\"disabled=\"True\" />\n\n          </div>\n\t\t   <div class=\"item\">\n            <label for=\"InceptionDate\"> Inception Date</label>\n            <input id=\"zzzInceptionDatezzz\" type=\"text\" value=\"zzzInceptionDatezzz\" disabled=\"True\"/>\n            \n          </div>\n\t\t   <div class=\"item\">\n            <label for=\"Datethefirstpaymentwasmade\"> Date Of First Premium</label>\n            <input id=\"zzzDatethefirstpaymentwasmadezzz\" type=\"text\" value=\"zzzDatethefirstpaymentwasmadezzz\"disabled=\"True\" />\n           \n          </div>\n\t\t   <div class=\"item\">\n             <label for=\"RelationToMainMember\"> Type Of Member</label>\n            <input id=\"zzzRelationToMainMemberzzz\" type=\"text\" value=\"zzzRelationToMainMemberzzz\" disabled=\"True\"/>\n          </div>\n\t\t\t \n      </fieldset>\n      <br/>\n\n    </form>\n    </div>\n  </body>\n</html>\n\t";
}
public String  _idnumber_textchanged(String _oldtext,String _newtext) throws Exception{
try {
// Only text longer than 12 characters is checked, and only in add mode set by _btnadd_action.
if (_newtext.length()>12) { 
if (_recinsert) { 
// an ID number that is already stored switches the form to that claim
try {
anywheresoftware.b4a.objects.collections.List _args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_newtext));
// The typed text is the LIKE pattern itself with no wildcards added, so it matches only that ID
// unless the user types % or _. If no number comes back, parsing throws before _csidcode is
// assigned, so the current claim stays loaded and only a log line is written.
_csidcode = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select id from "+_cstable+" where idnumber like ?",_args)));
frmdialog _dlg = new frmdialog();
// The dialog is shown before _ccpopselected reloads the form for the found claim.
_dlg._initialize(ba,_main._mainform,"Error!","This IDNumber is already in the Database, changing to Client with this ID Number!","");
_dlg._show();
_ccpopselected();
 } 
       catch (Exception e8) {
			ba.setLastException(e8); Common.LogImpl("3188481551",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
 };
 } 
       catch (Exception e13) {
			ba.setLastException(e13); Common.LogImpl("3188481557",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
/**
 * Sets up the form for one claim status: _startfilterin becomes _startfilter and _neworoldmethodin
 * _neworoldmethod. innerInitialize must run first, since it creates ba and sets the field defaults
 * that the layout and handlers below build on.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _startfilterin,String _neworoldmethodin) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.collections.List _cw = null;
anywheresoftware.b4a.objects.collections.List _csidlist = null;
anywheresoftware.b4a.objects.collections.List _rkeys = null;
int _i = 0;
_neworoldmethod = _neworoldmethodin;
_startfilter = _startfilterin;
_groupfilter = "%";
// Loading the layout binds the control fields declared above to the nodes of frmPolicyClaims.
_pnl.Initialize(ba,"Panel");
_pnl.LoadLayout(ba,"frmPolicyClaims");
_recinsert = anywheresoftware.b4a.keywords.Common.False;
_cstable = "tblpolicyclaims";
_r = new anywheresoftware.b4j.agraham.reflection.Reflection();
_r.Target = (Object)(_pnl.getObject());
// AddEventHandler sends every KeyEvent of the target to the sub named after the given prefix, as
// tblDocEvent reaches _tbldocevent_event.
_r.AddEventHandler(ba,"Pnl","javafx.scene.input.KeyEvent.ANY");
// After _getall for this form, the User entries of _readd, _reedit and _redelete decide whether
// the add, save and delete buttons show.
_main._sec._getall(_csformsec);
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.True);};
if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) { 
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.True);};
_r.Target = (Object)(_tbldocs.getObject());
_r.AddEventHandler(ba,"tblDocEvent","javafx.scene.input.KeyEvent.ANY");
_r.Target = (Object)(_tblnotes.getObject());
_r.AddEventHandler(ba,"tblNotes","javafx.scene.input.KeyEvent.ANY");
_r.Target = (Object)(_clcustomercoms.getObject());
_r.AddEventHandler(ba,"clcustomercoms","javafx.scene.input.KeyEvent.ANY");
_r.Target = (Object)(_claimsaudittrail.getObject());
_r.AddEventHandler(ba,"ClaimsAuditTrail","javafx.scene.input.KeyEvent.ANY");
// The cause of death offers two fixed choices.
_causeofdeath.getItems().Add((Object)("Natural Death"));
_causeofdeath.getItems().Add((Object)("Accidental Death"));
_r.Target = (Object)(_dateofdeath.getObject());
_r.AddEventHandler(ba,"DateOfDeath","javafx.scene.input.KeyEvent.ANY");
// column widths; a width of 0 hides the column
_cw = new anywheresoftware.b4a.objects.collections.List();
_cw.Initialize();
_cw.Add((Object)(0));
_cw.Add((Object)(140));
_cw.Add((Object)(120));
_csidlist = new anywheresoftware.b4a.objects.collections.List();
_csidlist.Initialize();
_csidlist.Add((Object)(_csidcode));
_rkeys = new anywheresoftware.b4a.objects.collections.List();
_rkeys.Initialize();
_rkeys.Add((Object)("id"));
_rkeys.Add((Object)("Description"));
_rkeys.Add((Object)("Time at Status"));
// The claim list gets three columns, id, Description and Time at Status; with widths 0, 140 and
// 120 the id column is hidden.
_tblmain.SetColumns(_rkeys);
{
final int step43 = 1;
final int limit43 = (int) (_cw.getSize()-1);
for (_i = (int) (0); (step43 > 0 && _i <= limit43) || (step43 < 0 && _i >= limit43); _i = ((int)(0 + _i + step43))) {
_tblmain.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_cw.Get(_i))));
if (0==BA.ObjectToNumber(_cw.Get(_i))) { 
_tblmain.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);}
else {
_tblmain.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);};
 }
};
// buttons shown depend on the claim status the form was opened with
switch (BA.switchObjectToInt(_startfilter,"Policy Claim Lodge","Policy Claim Submitted","Policy Claim Verified","Policy Claim Paid","Policy Claim Repudiated","Policy Claim Approved")) {
// Lodge shows Submit; Submitted shows Verify, Revert to Lodged and the report and hides add, save
// and delete; Verified shows Approve, Repudiate and the report; Paid, Repudiated and Approved show
// only the report. A status not listed leaves the buttons as the layout set them.
case 0:
_tbdocs.getContent().setVisible(anywheresoftware.b4a.keywords.Common.True);
_tbnotes.getContent().setVisible(anywheresoftware.b4a.keywords.Common.True);
_tbcommunications.getContent().setVisible(anywheresoftware.b4a.keywords.Common.True);
_tabaudittrail.getContent().setVisible(anywheresoftware.b4a.keywords.Common.True);
_btnsubmitforverification.setVisible(anywheresoftware.b4a.keywords.Common.True);
_btndataverification.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnrevert_to_lodged.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnclaim_repudiated.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnclaim_approved.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnclaimssummary_report.setVisible(anywheresoftware.b4a.keywords.Common.False);
 break;
case 1:
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tbdocs.getContent().setVisible(anywheresoftware.b4a.keywords.Common.True);
_tbnotes.getContent().setVisible(anywheresoftware.b4a.keywords.Common.True);
_tbcommunications.getContent().setVisible(anywheresoftware.b4a.keywords.Common.True);
_tabaudittrail.getContent().setVisible(anywheresoftware.b4a.keywords.Common.True);
_btnsubmitforverification.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndataverification.setVisible(anywheresoftware.b4a.keywords.Common.True);
_btnrevert_to_lodged.setVisible(anywheresoftware.b4a.keywords.Common.True);
_btnclaim_repudiated.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnclaim_approved.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnclaimssummary_report.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break;
case 2:
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tbdocs.getContent().setVisible(anywheresoftware.b4a.keywords.Common.True);
_tbnotes.getContent().setVisible(anywheresoftware.b4a.keywords.Common.True);
_tbcommunications.getContent().setVisible(anywheresoftware.b4a.keywords.Common.True);
_tabaudittrail.getContent().setVisible(anywheresoftware.b4a.keywords.Common.True);
_btnsubmitforverification.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndataverification.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnrevert_to_lodged.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnclaim_repudiated.setVisible(anywheresoftware.b4a.keywords.Common.True);
_btnclaim_approved.setVisible(anywheresoftware.b4a.keywords.Common.True);
_btnclaimssummary_report.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break;
case 3: case 4: case 5:
_btnadd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tbdocs.getContent().setVisible(anywheresoftware.b4a.keywords.Common.True);
_tbnotes.getContent().setVisible(anywheresoftware.b4a.keywords.Common.True);
_tbcommunications.getContent().setVisible(anywheresoftware.b4a.keywords.Common.True);
_tabaudittrail.getContent().setVisible(anywheresoftware.b4a.keywords.Common.True);
_btnsubmitforverification.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btndataverification.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnrevert_to_lodged.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnclaim_repudiated.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnclaim_approved.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnclaimssummary_report.setVisible(anywheresoftware.b4a.keywords.Common.True);
 break;
}
;
// Ticks every 2 seconds while enabled; _txtfind_textchanged enables it and _tmr_tick stops it
// after one tick.
_tmrs.Initialize(ba,"tmr",(long) (2000));
_dolang();
return "";
}
/**
 * Shows a dialog with the given text and caption, owned by a new Form rather than _main._mainform.
 */
public String  _msgbox(String _mle,String _capt) throws Exception{
anywheresoftware.b4j.objects.Form _mainform = null;
frmdialog _dlg = null;
_mainform = new anywheresoftware.b4j.objects.Form();
_dlg = new frmdialog();
_dlg._initialize(ba,_mainform,_capt,_mle,"");
_dlg._show();
return "";
}
/**
 * Runs the Send Now steps until the first wait or the end.
 */
public void  _obtnsendnow_click() throws Exception{
ResumableSub_obtnSendNow_Click rsub = new ResumableSub_obtnSendNow_Click(this);
rsub.resume(ba, null);
}
/*
 * Resumable handler of the "Send Now" buttons: asks for a missing message or send method,
 * otherwise sends the stored message, then reloads the communications table.
 */
public static class ResumableSub_obtnSendNow_Click extends BA.ResumableSub {
public ResumableSub_obtnSendNow_Click(b4ja.example.frmpolicyclaims parent) {
this.parent = parent;
}
b4ja.example.frmpolicyclaims parent;
/**
 * The clicked button; its Tag holds the clcustomercoms id set by _poplinesclcustomercoms.
 */
anywheresoftware.b4j.objects.ButtonWrapper _bb = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _cur = null;
String _message = "";
String _meth = "";
anywheresoftware.b4j.objects.LabelWrapper _res = null;
Object[] _row = null;
b4ja.example.mdinputbox _inputbox = null;
anywheresoftware.b4a.objects.collections.Map _f = null;
anywheresoftware.b4a.objects.collections.Map _c = null;
b4ja.example.frmquicklookup _q_searchfields = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
String _theresult = "";
anywheresoftware.b4a.objects.collections.Map _m = null;
String _result = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

// Each case is one step: setting state and breaking moves to the next step on the next turn of the
// loop. An exception jumps to catchState when one is set, otherwise it is rethrown.
while (true) {
try {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_bb = new anywheresoftware.b4j.objects.ButtonWrapper();
_bb.setObject((javafx.scene.control.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_cur = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Reads the clicked button's record by id, normally a single row.
_cur = parent._main._sqdb.ExecQuery2("select * from clcustomercoms where  id=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_bb.getTag()}));
if (true) break;

case 1:
//do while
this.state = 51;
// State 1 steps through the cursor rows; with no row left it goes to 51 and the resumable ends.
if (_cur.NextRow()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// A missing message or method reads as Not Set.
_message = parent._functions._checknull(_cur.GetString("SendMessage"),"Not Set");
_meth = parent._functions._checknull(_cur.GetString("SendMethod"),"Not Set");
 if (true) break;

case 4:
//if
this.state = 11;
if ((_message).equals("Not Set")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_res = new anywheresoftware.b4j.objects.LabelWrapper();
// The row comes from _gclcustomercomsrowindex. Index 5 of each row is the Message label built in
// _poplinesclcustomercoms. It only holds the reply until state 50 reloads the table; the record
// written is the clicked button's.
_row = (Object[])(parent._clcustomercoms.getItems().Get(parent._gclcustomercomsrowindex));
_res.setObject((javafx.scene.control.Label)(_row[(int) (5)]));
_inputbox = new b4ja.example.mdinputbox();
_inputbox._initialize(ba);
_res.setText(_inputbox._show("Input","Please enter the Message for this Client",""));
// The message just entered is the one sent below, not the cursor's missing value.
_message = _res.getText();
if (true) break;

case 7:
//if
this.state = 10;
if (_res.getText().length()>0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_f = new anywheresoftware.b4a.objects.collections.Map();
_f.Initialize();
_f.Put((Object)("SendMessage"),(Object)(_res.getText()));
_c = new anywheresoftware.b4a.objects.collections.Map();
_c.Initialize();
// The update is keyed on the clicked button's record, whichever row is selected.
_c.Put((Object)("id"),_bb.getTag());
parent._dbutils._updaterecord2("clcustomercoms",_f,_c);
 if (true) break;

case 10:
this.state = 11;
;
 if (true) break;

case 11:
//select
this.state = 50;
// Not Set asks for a method and stores it without sending, so a second click is needed to send.
// SMS and Email send the message; any other method sends nothing and just reloads.
switch (BA.switchObjectToInt(_meth,"Not Set","SMS","Email")) {
case 0: {
this.state = 13;
;
 break; }
case 1: {
this.state = 23;
;
 break; }
case 2: {
this.state = 37;
;
 break; }
}
if (true) break;

case 13:
this.state = 14;
_res = new anywheresoftware.b4j.objects.LabelWrapper();
_row = (Object[])(parent._clcustomercoms.getItems().Get(parent._gclcustomercomsrowindex));
// Cell 4 of the selected row is the Method label; it shows the chosen method until the reload in
// state 50.
_res.setObject((javafx.scene.control.Label)(_row[(int) (4)]));
_q_searchfields = new b4ja.example.frmquicklookup();
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)("Email"));
_lst.Add((Object)("SMS"));
_q_searchfields._initialize(ba,parent._main._mainform,"Comunication Methods",_lst);
_theresult = _q_searchfields._show();
if (true) break;

case 14:
//if
this.state = 21;
if ((_theresult).equals("") == false) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
_res.setText(_theresult);
_c = new anywheresoftware.b4a.objects.collections.Map();
_c.Initialize();
_c.Put((Object)("id"),_bb.getTag());
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
if (true) break;

case 17:
//select
this.state = 20;
switch (BA.switchObjectToInt(_theresult,"SMS")) {
case 0: {
this.state = 19;
 break; }
}
if (true) break;

case 19:
this.state = 20;
_m.Put((Object)("ContactNumber"),(Object)(parent._payer_phone1.getText()));
 if (true) break;

case 20:
this.state = 21;
;
_m.Put((Object)("SendMethod"),(Object)(_theresult));
parent._dbutils._updaterecord2("clcustomercoms",_m,_c);
 if (true) break;

case 21:
this.state = 50;
;
 if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
//if
this.state = 29;
// The shared sender in _main._sms is initialised on first use.
if (parent._main._sms.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 29;
parent._main._sms._initialize(ba);
 if (true) break;

case 29:
this.state = 30;
;
if (true) break;

case 30:
//try
this.state = 35;
this.catchState = 34;
this.state = 32;
if (true) break;

case 32:
this.state = 35;
this.catchState = 34;
// Waits for the complete event of the SMS send and continues in state 52 with its result in
// result[0]. The number and id come from the cursor row read in state 0.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._main._sms._sendsmspanacea(_cur.GetString("ContactNumber"),_message,_cur.GetString("id")));
this.state = 52;
return;
case 52:
this.state = 35;
_result = (String) result[0];
;
 if (true) break;

case 34:
this.state = 35;
this.catchState = 0;
// A failing send is logged and the table still reloads.
anywheresoftware.b4a.keywords.Common.LogImpl("3189333566",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 35:
this.state = 50;
this.catchState = 0;
;
 if (true) break;

case 37:
this.state = 38;
if (true) break;

case 38:
//if
this.state = 43;
if (parent._main._sms.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 43;
parent._main._sms._initialize(ba);
 if (true) break;

case 43:
this.state = 44;
;
if (true) break;

case 44:
//try
this.state = 49;
this.catchState = 48;
this.state = 46;
if (true) break;

case 46:
this.state = 49;
this.catchState = 48;
// This branch mails the message to the customer's e-mail address and does not wait for the send,
// so the table reload in state 50 follows at once. Exceptions thrown by the call itself are logged
// in state 48.
parent._main._sms._sendemail(parent._main._sqdb.ExecQuerySingleResult2("select emailaddress from clcustomers where id=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_cur.GetString("CustomerId"))})),_message,parent._functions._promptforstring("Subject","Please supply Subject for EMail"));
 if (true) break;

case 48:
this.state = 49;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("3189333573",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 49:
this.state = 50;
this.catchState = 0;
;
if (true) break;

case 50:
this.state = 1;
;
// Reloads the communications table after every branch, then goes back to state 1 for the next
// cursor row.
parent._poplinesclcustomercoms();
if (true) break;

case 51:
this.state = -1;
;
if (true) return ;
}
} catch (Exception e) {
// With catchState 0 the error goes to the caller; otherwise it is recorded and the step at
// catchState runs next.
if (this.catchState == 0) {
throw e;
}
this.state = this.catchState;
ba.setLastException(e);
}
}
}
}
/**
 * Has no body; the complete event awaited in state 32 delivers its result to state 52.
 */
public void  _complete(String _result) throws Exception{
}


/**
 * Keeps the main anchor pane the same size as the root panel; callSub dispatches PNL_RESIZE here.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnlmain.SetSize(_width,_height);
return "";
}
/**
 * Stores the new tab's title and reloads the table behind it.
 */
public String  _pnltb_tabchanged(anywheresoftware.b4j.objects.TabPaneWrapper.TabWrapper _tab) throws Exception{
_currentactivetab = _tab.getText();
_poptabs();
return "";
}
/**
 * Reloads the audit trail of the loaded claim, newest entry first. Setup and fill share one try,
 * so a failing query leaves the table empty and only logs.
 */
public String  _poplinesaudittrail() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.List _headerwidthslist = null;
anywheresoftware.b4a.objects.collections.List _cols = null;
int _idx = 0;
anywheresoftware.b4a.objects.collections.List _headers = null;
int _x = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
int _k = 0;
_i = 0;
_idx = 0;
_headerwidthslist = new anywheresoftware.b4a.objects.collections.List();
_cols = new anywheresoftware.b4a.objects.collections.List();
_headers = new anywheresoftware.b4a.objects.collections.List();
_x = 0;
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_headerwidthslist.Initialize();
_headerwidthslist.Add((Object)(150));
_headerwidthslist.Add((Object)(150));
_headerwidthslist.Add((Object)(150));
_headerwidthslist.Add((Object)(80));
_headerwidthslist.Add((Object)(0));
_headerwidthslist.Add((Object)(0));
_headerwidthslist.Add((Object)(0));
_headerwidthslist.Add((Object)(0));
_headerwidthslist.Add((Object)(0));
_headerwidthslist.Add((Object)(0));
_headerwidthslist.Add((Object)(0));
_cols = new anywheresoftware.b4a.objects.collections.List();
_cols.Initialize();
_cols.Add((Object)(_csidcode));
try {
_claimsaudittrail.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("select * from tblpolicyclaimsaudittrail where customerpolicyclaimid=? order by F_DateEnterState desc",_cols);
_headers = new anywheresoftware.b4a.objects.collections.List();
_headers.Initialize();
_headers.Add((Object)(_main._lt._dot("Date")));
_headers.Add((Object)(_main._lt._dot("New Status")));
_headers.Add((Object)(_main._lt._dot("Previous Status")));
_headers.Add((Object)(_main._lt._dot("Created By")));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_claimsaudittrail.SetColumns(_headers);
_idx = _headerwidthslist.getSize();
final int step42 = 1;
final int limit42 = (int)(_idx-1);
_k = 0 ;
// Sets each column's width, makes it unsortable, and hides those of width 0, here columns 4 to 10.
for (_k = (int)(0); (step42 > 0) ? (_k <= limit42) : (_k >= limit42); _k += step42){
_claimsaudittrail.SetColumnWidth((int)(_k),BA.ObjectToNumber(_headerwidthslist.Get(_k)));
_claimsaudittrail.SetColumnSortable((int)(_k),anywheresoftware.b4a.keywords.Common.False);
// a width of 0 hides the column
if (0.0==BA.ObjectToNumber(_headerwidthslist.Get(_k))) { 
_claimsaudittrail.SetColumnVisible((int)(_k),anywheresoftware.b4a.keywords.Common.False);
 }else {
_claimsaudittrail.SetColumnVisible((int)(_k),anywheresoftware.b4a.keywords.Common.True);
 };
 }
while (_rs.NextRow()) {
_addrowaudittrail(_rs.GetString("F_DateEnterState"),_rs.GetString("Status"),_rs.GetString("id"),_rs.GetString("PreviousStatus"),_rs.GetString("UserName"));
 }
;
_rs.Close();
 } 
       catch (Exception e202) {
			ba.setLastException(e202);
anywheresoftware.b4a.keywords.Common.LogImpl("3189071410",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Reloads the product lines of the loaded claim, newest EffectiveDate first, into six visible
 * columns with the id hidden last; a failing query leaves the table empty and is logged.
 */
public String  _poplinesclaimsproducts() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.List _headerwidthslist = null;
anywheresoftware.b4a.objects.collections.List _cols = null;
int _idx = 0;
anywheresoftware.b4a.objects.collections.List _headers = null;
int _x = 0;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
int _k = 0;
_i = 0;
_idx = 0;
_headerwidthslist = new anywheresoftware.b4a.objects.collections.List();
_cols = new anywheresoftware.b4a.objects.collections.List();
_headers = new anywheresoftware.b4a.objects.collections.List();
_x = 0;
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_headerwidthslist.Initialize();
_headerwidthslist.Add((Object)(150));
_headerwidthslist.Add((Object)(150));
_headerwidthslist.Add((Object)(150));
_headerwidthslist.Add((Object)(150));
_headerwidthslist.Add((Object)(150));
_headerwidthslist.Add((Object)(150));
_headerwidthslist.Add((Object)(0));
_headerwidthslist.Add((Object)(0));
_headerwidthslist.Add((Object)(0));
_headerwidthslist.Add((Object)(0));
_headerwidthslist.Add((Object)(0));
_cols = new anywheresoftware.b4a.objects.collections.List();
_cols.Initialize();
_cols.Add((Object)(_csidcode));
try {
_tblpolicyclaimsproducts.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("select * from tblpolicyclaimsproducts where claimId = ? order by EffectiveDate desc",_cols);
_headers = new anywheresoftware.b4a.objects.collections.List();
_headers.Initialize();
_headers.Add((Object)(_main._lt._dot("Default Min Age")));
_headers.Add((Object)(_main._lt._dot("Default Max Age")));
_headers.Add((Object)(_main._lt._dot("Accidental Cover")));
_headers.Add((Object)(_main._lt._dot("Effective Date")));
_headers.Add((Object)(_main._lt._dot("Waiting Period Month")));
_headers.Add((Object)(_main._lt._dot("Rider Cover")));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_tblpolicyclaimsproducts.SetColumns(_headers);
_idx = _headerwidthslist.getSize();
final int step42 = 1;
final int limit42 = (int)(_idx-1);
_k = 0 ;
for (_k = (int)(0); (step42 > 0) ? (_k <= limit42) : (_k >= limit42); _k += step42){
_tblpolicyclaimsproducts.SetColumnWidth((int)(_k),BA.ObjectToNumber(_headerwidthslist.Get(_k)));
_tblpolicyclaimsproducts.SetColumnSortable((int)(_k),anywheresoftware.b4a.keywords.Common.False);
// a width of 0 hides the column
if (0.0==BA.ObjectToNumber(_headerwidthslist.Get(_k))) { 
_tblpolicyclaimsproducts.SetColumnVisible((int)(_k),anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblpolicyclaimsproducts.SetColumnVisible((int)(_k),anywheresoftware.b4a.keywords.Common.True);
 };
 }
while (_rs.NextRow()) {
_addrowclaimsproducts(_rs.GetString("DefaultMinAge"),_rs.GetString("DefaultMaxAge"),_rs.GetString("id"),_rs.GetString("AccidentalCover"),_rs.GetString("EffectiveDate"),_rs.GetString("waitingperiodmonth"),_rs.GetString("RiderCover"));
 }
;
_rs.Close();
 } 
       catch (Exception e210) {
			ba.setLastException(e210);
anywheresoftware.b4a.keywords.Common.LogImpl("3188940338",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Reloads the communications of the loaded claim, newest CreateDate first. Each row gets fresh
 * labels for Status, Trigger Date, InOut, Method and Message in cells 1 to 5 and a Send Now button
 * tagged with the record id in cell 6, with the id again in cell 10.
 */
public String  _poplinesclcustomercoms() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.List _headerwidthslist = null;
anywheresoftware.b4a.objects.collections.List _cols = null;
int _idx = 0;
anywheresoftware.b4a.objects.collections.List _headers = null;
long _x = 0L;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
double _cursize = 0;
double _maxsize = 0;
int _k = 0;
long _messagesent = 0L;
anywheresoftware.b4j.objects.ButtonWrapper _sendnowbtn = null;
anywheresoftware.b4j.objects.LabelWrapper _triggerl = null;
anywheresoftware.b4j.objects.LabelWrapper _statusl = null;
anywheresoftware.b4j.objects.LabelWrapper _inoutl = null;
anywheresoftware.b4j.objects.LabelWrapper _meth = null;
anywheresoftware.b4j.objects.LabelWrapper _mess = null;
_i = 0;
_idx = 0;
_headerwidthslist = new anywheresoftware.b4a.objects.collections.List();
_cols = new anywheresoftware.b4a.objects.collections.List();
_headers = new anywheresoftware.b4a.objects.collections.List();
_x = 0L;
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_headerwidthslist.Initialize();
_headerwidthslist.Add((Object)(110));
_headerwidthslist.Add((Object)(150));
_headerwidthslist.Add((Object)(120));
_headerwidthslist.Add((Object)(120));
_headerwidthslist.Add((Object)(120));
_headerwidthslist.Add((Object)(120));
_headerwidthslist.Add((Object)(180));
_headerwidthslist.Add((Object)(30));
_headerwidthslist.Add((Object)(60));
_headerwidthslist.Add((Object)(0));
_headerwidthslist.Add((Object)(0));
_cols = new anywheresoftware.b4a.objects.collections.List();
_cols.Initialize();
_cols.Add((Object)(_csidcode));
try {
_clcustomercoms.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("SELECT * FROM clcustomercoms WHERE clcustomercoms.claimid = ? order BY CreateDate DESC",_cols);
_headers = new anywheresoftware.b4a.objects.collections.List();
_headers.Initialize();
_headers.Add((Object)(_main._lt._dot("Create Date")));
_headers.Add((Object)(_main._lt._dot("Status")));
_headers.Add((Object)(_main._lt._dot("Trigger Date")));
_headers.Add((Object)(_main._lt._dot("InOut")));
_headers.Add((Object)("Method"));
_headers.Add((Object)("Message"));
_headers.Add((Object)("Send Now"));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_headers.Add((Object)(""));
_clcustomercoms.SetColumns(_headers);
_idx = _headerwidthslist.getSize();
final int step42 = 1;
final int limit42 = (int)(_idx-1);
_k = 0 ;
for (_k = (int)(0); (step42 > 0) ? (_k <= limit42) : (_k >= limit42); _k += step42){
_clcustomercoms.SetColumnWidth((int)(_k),BA.ObjectToNumber(_headerwidthslist.Get(_k)));
_clcustomercoms.SetColumnSortable((int)(_k),anywheresoftware.b4a.keywords.Common.False);
// a width of 0 hides the column
if (0.0==BA.ObjectToNumber(_headerwidthslist.Get(_k))) { 
_clcustomercoms.SetColumnVisible((int)(_k),anywheresoftware.b4a.keywords.Common.False);
 }else {
_clcustomercoms.SetColumnVisible((int)(_k),anywheresoftware.b4a.keywords.Common.True);
 };
 }
while (_rs.NextRow()) {
try {
// A MessageSent that does not parse counts as 0, so the row is treated as unsent.
_messagesent = (long)(Double.parseDouble(_rs.GetString("MessageSent")));
 } 
       catch (Exception e226) {
			ba.setLastException(e226);_messagesent = 0L;
anywheresoftware.b4a.keywords.Common.LogImpl("3189202485",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_sendnowbtn = new anywheresoftware.b4j.objects.ButtonWrapper();
// Clicks raise obtnSendNow_Click, handled by _obtnsendnow_click, which finds the record through
// this Tag.
_sendnowbtn.Initialize(ba,"obtnSendNow");
_sendnowbtn.setWrapText(anywheresoftware.b4a.keywords.Common.True);
_sendnowbtn.setTag((Object)(_rs.GetString("id")));
// the button is only shown for messages not sent yet
if (_messagesent==0) { 
_sendnowbtn.setText("Send Now");
_sendnowbtn.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_sendnowbtn.setText("");
_sendnowbtn.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_triggerl = new anywheresoftware.b4j.objects.LabelWrapper();
_triggerl.Initialize(ba,"");
_triggerl.setText(_rs.GetString("TriggerDate"));
_statusl = new anywheresoftware.b4j.objects.LabelWrapper();
_statusl.Initialize(ba,"");
_statusl.setText(_rs.GetString("Status"));
_inoutl = new anywheresoftware.b4j.objects.LabelWrapper();
_inoutl.Initialize(ba,"");
_inoutl.setText(_rs.GetString("InOut"));
_meth = new anywheresoftware.b4j.objects.LabelWrapper();
_meth.Initialize(ba,"");
_meth.setText(_rs.GetString("SendMethod"));
_mess = new anywheresoftware.b4j.objects.LabelWrapper();
_mess.Initialize(ba,"");
_mess.setText(_rs.GetString("SendMessage"));
_clcustomercoms.getItems().Add((Object)(new Object[]{(Object)(_rs.GetString("CreateDate")),_statusl.getObject(),_triggerl.getObject(),_inoutl.getObject(),_meth.getObject(),_mess.getObject(),_sendnowbtn.getObject(),(Object)(""),(Object)(""),(Object)(""),(Object)(_rs.GetString("id"))}));
 }
;
_rs.Close();
 } 
       catch (Exception e252) {
			ba.setLastException(e252);
anywheresoftware.b4a.keywords.Common.LogImpl("3189202525",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Single-cell selection lets the user pick one cell, whose row and column the key handler edits.
_clcustomercoms.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
return "";
}
	/**
	 * Reloads the documents of the loaded claim, newest f_date first; only the listed columns are
	 * read, not the stored file.
	 */
	public String  _poplinesdocs() throws Exception{
List _klms = null;
List _thetableheader = null;
SQL.ResultSetWrapper _rs = null;
int _i = 0;
// column widths; a width of 0 hides the column
_klms = new List();
_klms.Initialize();
_klms.Add((Object)(91));
_klms.Add((Object)(180));
_klms.Add((Object)(170));
_klms.Add((Object)(170));
_klms.Add((Object)(170));
_klms.Add((Object)(91));
_klms.Add((Object)(0));
_thetableheader = new List();
_rs = new SQL.ResultSetWrapper();
_i = 0;
try {
_tbldocs.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("select id, f_Date,Description,ThefileName,Comment2,theTypeOfDocument from tblpolicyclaimsdocuments where mainid=? order by f_date desc",Common.ArrayToList(new Object[]{(Object)(_csidcode)}));
_thetableheader.Initialize();
_thetableheader.Add((Object)(_main._lt._dot("Date")));
_thetableheader.Add((Object)(_main._lt._dot("Type")));
_thetableheader.Add((Object)(_main._lt._dot("Description")));
_thetableheader.Add((Object)(_main._lt._dot("Description 2")));
_thetableheader.Add((Object)(_main._lt._dot("File Name")));
_thetableheader.Add((Object)(_main._lt._dot("View File")));
_thetableheader.Add((Object)(""));
_tbldocs.SetColumns(_thetableheader);
{
final int step = 1;
final int limit = (int) (_klms.getSize()-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
_tbldocs.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_klms.Get(_i))));
_tbldocs.SetColumnSortable(_i,Common.False);
if (0==BA.ObjectToNumber(_klms.Get(_i))) { 
_tbldocs.SetColumnVisible(_i,Common.False);
 }else {
_tbldocs.SetColumnVisible(_i,Common.True);
 };
 }
};
while (_rs.NextRow()) {
// Passes date, type, description, file name, id and second description, which _addrowfiles
// rearranges into the column order of the headers.
_addrowfiles(_rs.GetString("f_Date"),_rs.GetString("theTypeOfDocument"),_rs.GetString("Description"),_rs.GetString("ThefileName"),_rs.GetString("id"),_rs.GetString("Comment2"));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3189464624",BA.ObjectToString(Common.LastException(ba)),0);
 };
_tbldocs.setSingleCellSelection(Common.True);
return "";
}
/**
 * Reloads the notes linked to the loaded claim, newest first, then sets the tab title from the row
 * count.
 */
public String  _poplinesnotes() throws Exception{
int _i = 0;
List _klms = null;
List _thetableheader = null;
SQL.ResultSetWrapper _rs = null;
_i = 0;
// column widths; a width of 0 hides the column
_klms = new List();
_klms.Initialize();
_klms.Add((Object)(150));
_klms.Add((Object)(390));
_klms.Add((Object)(120));
_klms.Add((Object)(200));
_klms.Add((Object)(0));
_klms.Add((Object)(0));
_klms.Add((Object)(0));
_klms.Add((Object)(0));
_klms.Add((Object)(0));
_klms.Add((Object)(0));
_klms.Add((Object)(0));
_thetableheader = new List();
_rs = new SQL.ResultSetWrapper();
try {
_tblnotes.getItems().Clear();
_rs = _main._sqdb.ExecQuery2("select * from clcustomernotes where  claimid=? order by f_date desc",Common.ArrayToList(new Object[]{(Object)(_csidcode)}));
_thetableheader.Initialize();
_thetableheader.Add((Object)(_main._lt._dot("Date")));
_thetableheader.Add((Object)(_main._lt._dot("Comment")));
_thetableheader.Add((Object)(_main._lt._dot("Made by")));
_thetableheader.Add((Object)(_main._lt._dot("Type")));
_thetableheader.Add((Object)(""));
_thetableheader.Add((Object)(""));
_thetableheader.Add((Object)(""));
_thetableheader.Add((Object)(""));
_thetableheader.Add((Object)(""));
_thetableheader.Add((Object)(""));
_thetableheader.Add((Object)(""));
_tblnotes.SetColumns(_thetableheader);
{
final int step = 1;
final int limit = (int) (_klms.getSize()-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
_tblnotes.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_klms.Get(_i))));
_tblnotes.SetColumnSortable(_i,Common.False);
if (0==BA.ObjectToNumber(_klms.Get(_i))) { 
_tblnotes.SetColumnVisible(_i,Common.False);
 }else {
_tblnotes.SetColumnVisible(_i,Common.True);
 };
 }
};
while (_rs.NextRow()) {
_addrownotes(_rs.GetString("f_Date"),_rs.GetString("Note"),_rs.GetString("id"),_rs.GetString("CreatedBy"),_rs.GetString("NoteType"));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3188612658",BA.ObjectToString(Common.LastException(ba)),0);
 };
_tblnotes.setSingleCellSelection(Common.True);
// mark the tab when there are notes
if (_tblnotes.getItems().getSize()>0) { 
_tbnotes.setText("Notes*");
 }else {
_tbnotes.setText("Notes");
 };
return "";
}
/**
 * Reloads only the table behind the active tab, and only when that tab's content is visible.
 * Matching is on exact titles, so Notes* set by _poplinesnotes is listed with Notes; a title not
 * listed, for instance one changed by translation, reloads nothing. The notes titles reload the
 * communications table as well.
 */
public String  _popsubtabs() throws Exception{
switch (BA.switchObjectToInt(_currentactivetab,"Notes and Coms","Notes*","Communications","Notes","Documents","Claims Audit Trail","Claims Products")) {
case 0: case 1: case 2: case 3:
if (_tbnotes.getContent().getVisible()) { 
_poplinesnotes();
 };
if (_tbcommunications.getContent().getVisible()) { 
_poplinesclcustomercoms();
 };
 break;
case 4:
if (_tbdocs.getContent().getVisible()) { 
_poplinesdocs();
 };
 break;
case 5:
if (_tabaudittrail.getContent().getVisible()) { 
_poplinesaudittrail();
 };
 break;
case 6:
if (_tabclaimsproducts.getContent().getVisible()) { 
_poplinesclaimsproducts();
 };
 break;
}
;
return "";
}
public String  _poptabs() throws Exception{
_popsubtabs();
return "";
}
/**
 * Reloads the claim list for _startfilter, resets the selection state and then loads a claim: the
 * one in _csidcode if set, else the positive Claims entry of _main._currec.
 */
public String  _refreshdata() throws Exception{
List _widths = null;
SQL.ResultSetWrapper _rs = null;
_widths = new List();
_widths.Initialize();
_widths.Add((Object)(0));
_widths.Add((Object)(140));
_widths.Add((Object)(120));
_rs = new SQL.ResultSetWrapper();
_tblmain.getItems().Clear();
// the third column is the time the claim has spent in its current state
_rs = _main._sqdb.ExecQuery2("SELECT tblpolicyclaims.id, tblpolicyclaims.FullNames, (SELECT CONCAT(HOUR(TIMEDIFF(NOW(), tblpolicyclaimsaudittrail.F_DateEnterState)), ' Hrs ', MINUTE(TIMEDIFF(NOW(), tblpolicyclaimsaudittrail.F_DateEnterState)), ' Mins ') AS diffs FROM tblpolicyclaimsaudittrail WHERE tblpolicyclaimsaudittrail.Active = 1 AND tblpolicyclaimsaudittrail.customerpolicyclaimid = tblpolicyclaims.id) FROM tblpolicyclaims WHERE tblpolicyclaims.CurrentStatus LIKE ? ORDER BY tblpolicyclaims.userid",Common.ArrayToList(new Object[]{(Object)(_startfilter)}));
while (_rs.NextRow()) {
// The unnamed subquery column is read by index 2; a TIMEDIFF of 26:15:00 reads as 26 Hrs 15 Mins,
// and a claim with no active audit entry gets no time.
_tblmain.getItems().Add(new Object[]{(Object)(_rs.GetString("id")),(Object)(_rs.GetString("FullNames")),(Object)(_rs.GetString2((int) (2)))});
 }
;
_rs.Close();
_gcolindex = (int) (-1);
_growindex = (int) (-1);
_pnltb.setVisible(Common.True);
_btndelete.setEnabled(Common.False);
_btnadd.setEnabled(Common.True);
if (_csidcode==0) { 
_btnsave.setEnabled(Common.False);
_thenode.setVisible(Common.False);
 };
// Clearing first makes the next set a change even when the text already equals _csfindval, so
// _txtfind_textchanged searches again.
_txtfind.setText("");
_txtfind.setText(_csfindval);
_csname = _csfindval;
_thecustomerid = (long) (0);
if (_csidcode>0) { 
_ccpopselected();
 }else {
// no claim selected yet: fall back to the claim of the current record
try {
if (BA.ObjectToNumber(_main._currec.Get((Object)("Claims")))>0) { 
_csidcode = BA.ObjectToLongNumber(_main._currec.Get((Object)("Claims")));
_ccpopselected();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("3187629629",BA.ObjectToString(Common.LastException(ba)),0);
 };
 };
return "";
}

    // Key handling for the documents table: INSERT/ADD adds a document row, BACK_QUOTE edits the selected cell.
    public String _tbldocevent_event(NodeWrapper.ConcreteEventWrapper eventArgs) throws Exception {
        try {
            Reflection reflection = new Reflection();
            reflection.Target = eventArgs.getObject();
            String keyCode = BA.ObjectToString(reflection.RunMethod("getCode"));
            switch (BA.switchObjectToInt(BA.ObjectToString(reflection.RunMethod("getEventType")), "KEY_PRESSED",
                    "KEY_RELEASED")) {
                case 0:
                    switch (BA.switchObjectToInt(keyCode, "CONTROL")) {
                        case 0:
                            _ctrlhooked = true;
                            break;
                        default:
                            break;
                    }
                    break;
                case 1:
                    switch (BA.switchObjectToInt(keyCode, "INSERT", "ADD", "BACK_QUOTE")) {
                        case 0:
                        case 1:
                            {
                                DateTime.setDateFormat("yyyy-MM-dd");
                                String dateText = DateTime.Date(DateTime.getNow());
                                String dateTimeText = dateText + " " + DateTime.Time(DateTime.getNow());
                                Map record = new Map();
                                record.Initialize();
                                record.Put("mainid", _csidcode);
                                record.Put("f_Date", dateTimeText);
                                List documentTypes = new List();
                                documentTypes.Initialize();
                                documentTypes.Add("Claim form");
                                documentTypes.Add("Application form");
                                documentTypes.Add("Deceased ID");
                                documentTypes.Add("Beneficiary ID");
                                documentTypes.Add("Premium History  last six months");
                                documentTypes.Add("BI Form");
                                documentTypes.Add("Accidental Death");
                                documentTypes.Add("DOHA report");
                                documentTypes.Add("Other");
                                frmquicklookup quickLookup = new frmquicklookup();
                                quickLookup._initialize(this.ba, main._mainform, "Type of Document", documentTypes);
                                String documentType = quickLookup._show();
                                if (!documentType.equals("")) {
                                    record.Put("theTypeOfDocument", documentType);
                                } else {
                                    record.Put("theTypeOfDocument", "Other");
                                }
                                dbutils._insertsingle("tblpolicyclaimsdocuments", record, true);
                                // Takes the newest document of the claim as the one just inserted
                                // and adds its row directly, without reloading the table.
                                long newId = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) as thii from tblpolicyclaimsdocuments where mainid="
                                        + BA.NumberToString(_csidcode)));
                                _addrowfiles(dateTimeText, BA.ObjectToString(record.Get("theTypeOfDocument")), "", "",
                                        BA.NumberToString(newId), "");
                                break;
                            }
                        case 2:
                            // Column 0 edits the date, 2 the description, 3 the second
                            // description, 4 attaches a file and 5 opens the stored file; each
                            // edit is written to the document row whose id sits in cell 6.
                            if (_gdoccolindex == 0) {
                                Object[] row = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
                                LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) row[0]);
                                functions._selectdatelabel(label);
                                Map key = new Map();
                                key.Initialize();
                                key.Put("id", row[6]);
                                Map fields = new Map();
                                fields.Initialize();
                                fields.Put("f_Date", label.getText());
                                dbutils._updaterecord2("tblpolicyclaimsdocuments", fields, key);
                            }
                            if (_gdoccolindex == 2) {
                                functions._changetablecell(_tbldocs, _gdocrowindex, _gdoccolindex, "Description");
                                Object[] row = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
                                LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) row[2]);
                                Map key = new Map();
                                key.Initialize();
                                key.Put("id", row[6]);
                                Map fields = new Map();
                                fields.Initialize();
                                fields.Put("Description", label.getText());
                                dbutils._updaterecord2("tblpolicyclaimsdocuments", fields, key);
                            }
                            if (_gdoccolindex == 3) {
                                functions._changetablecell(_tbldocs, _gdocrowindex, _gdoccolindex, "Comment 2");
                                Object[] row = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
                                LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) row[3]);
                                Map key = new Map();
                                key.Initialize();
                                key.Put("id", row[6]);
                                Map fields = new Map();
                                fields.Initialize();
                                fields.Put("Comment2", label.getText());
                                dbutils._updaterecord2("tblpolicyclaimsdocuments", fields, key);
                            }
                            if (_gdoccolindex == 4) {
                                Object[] row = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
                                // Rows of type System Document cannot have their file replaced.
                                if (!"System Document".equals(((Label) row[1]).getText())) {
                                    LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                            (Label) row[4]);
                                    FileChooserWrapper fileChooser = new FileChooserWrapper();
                                    fileChooser.Initialize();
                                    // An empty path, as returned when no file is chosen, changes
                                    // nothing.
                                    String filePath = fileChooser.ShowOpen(main._mainform);
                                    if (!filePath.equals("")) {
                                        // The tag keeps the folder, the text the file name
                                        label.setTag(functions._cspathincbackslash(filePath));
                                        new jstringfunctions()._initialize(this.ba);
                                        label.setText(functions._csreturnfilenamefromfullname(filePath));
                                        Map key = new Map();
                                        key.Initialize();
                                        key.Put("id", row[6]);
                                        Map fields = new Map();
                                        fields.Initialize();
                                        // The file name is written before the bytes, so a failed
                                        // read leaves the new name with the previous blob.
                                        fields.Put("ThefileName", label.getText());
                                        dbutils._updaterecord2("tblpolicyclaimsdocuments", fields, key);
                                        try {
                                            // Store the file contents as a blob
                                            byte[] fileBytes = new byte[(int) File.Size(BA.ObjectToString(label.getTag()),
                                                    label.getText())];
                                            File.InputStreamWrapper input = File.OpenInput(BA.ObjectToString(label.getTag()),
                                                    label.getText());
                                            input.ReadBytes(fileBytes, 0,
                                                    (int) File.Size(BA.ObjectToString(label.getTag()),
                                                    label.getText()));
                                            input.Close();
                                            main._sqdb.ExecNonQuery2("update tblpolicyclaimsdocuments set TheFile=? where id="
                                                    + BA.ObjectToString(row[6]), Common.ArrayToList(new Object[]{fileBytes}));
                                        } catch (Exception e) {
                                            this.ba.setLastException(e);
                                            Common.LogImpl("3189595781",
                                                    BA.ObjectToString(Common.LastException(this.ba)), 0);
                                        }
                                    }
                                }
                            }
                            if (_gdoccolindex == 5) {
                                Object[] row = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
                                LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) row[4]);
                                long documentId = BA.ObjectToLongNumber(row[6]);
                                SQL.ResultSetWrapper resultSet = main._sqdb.ExecQuery("select TheFile from tblpolicyclaimsdocuments where id="
                                        + BA.NumberToString(documentId));
                                if (resultSet.NextRow()) {
                                    // Write the stored blob to the app folder and open it
                                    byte[] fileBytes = resultSet.GetBlob("TheFile");
                                    // Writes the blob to the app folder under the name in cell 4,
                                    // replacing any file of that name, and opens it in the system
                                    // viewer; an id with no stored row does nothing.
                                    File.OutputStreamWrapper output = File.OpenOutput(File.getDirApp(), label.getText(), false);
                                    output.WriteBytes(fileBytes, 0, fileBytes.length);
                                    output.Close();
                                    _fx.ShowExternalDocument(File.GetUri(File.getDirApp(), label.getText()));
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            this.ba.setLastException(e);
            Common.LogImpl("3189595813", BA.ObjectToString(Common.LastException(this.ba)), 0);
        }
        return "";
    }

    /**
     * Stored for the BACK_QUOTE edits in _tbldocevent_event.
     */
    public String _tbldocs_selectedcellchanged(int rowIndex, int colIndex, Object cell) throws Exception {
        _gdocrowindex = rowIndex;
        _gdoccolindex = colIndex;
        _gdoccell = cell;
        return "";
    }

    /**
     * Loads the selected claim once any row has been selected. Cell 0 is the claim id and _csname
     * takes cell 2, the time-at-status text. The event argument is never read, so _tmr_tick can
     * pass null.
     */
    public String _tblmain_mouseclicked(NodeWrapper.MouseEventWrapper eventArgs) throws Exception {
        try {
            if (_csindexshop != -1L) {
                Object[] selectedRowValues = _tblmain.getSelectedRowValues();
                _csname = BA.ObjectToString(selectedRowValues[2]);
                _csidcode = (long) Double.parseDouble(BA.ObjectToString(selectedRowValues[0]));
                _ccpopselected();
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3187891724", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Ignores deselection, so _csindexshop keeps the last selected index.
     */
    public String _tblmain_selectedrowchanged(long index, Object[] values) throws Exception {
        if (_tblmain.getSelectedRow() != -1) {
            _csindexshop = index;
        }
        return "";
    }

    // Key handling for the notes table: INSERT/ADD creates a note, BACK_QUOTE opens the comment editor.
    public String _tblnotes_event(NodeWrapper.ConcreteEventWrapper eventArgs) throws Exception {
        try {
            Reflection reflection = new Reflection();
            reflection.Target = eventArgs.getObject();
            String keyCode = BA.ObjectToString(reflection.RunMethod("getCode"));
            switch (BA.switchObjectToInt(BA.ObjectToString(reflection.RunMethod("getEventType")), "KEY_PRESSED",
                    "KEY_RELEASED")) {
                case 0:
                    switch (BA.switchObjectToInt(keyCode, "CONTROL")) {
                        case 0:
                            _ctrlhooked = true;
                            break;
                        default:
                            break;
                    }
                    break;
                case 1:
                    switch (BA.switchObjectToInt(keyCode, "INSERT", "ADD", "BACK_QUOTE")) {
                        case 0:
                        case 1:
                            {
                                DateTime.setDateFormat("yyyy-MM-dd");
                                String dateText = DateTime.Date(DateTime.getNow());
                                String dateTimeText = dateText + " " + DateTime.Time(DateTime.getNow());
                                Map record = new Map();
                                record.Initialize();
                                record.Put("accountid", _thecustomerid);
                                record.Put("f_Date", dateTimeText);
                                record.Put("CreatedBy", main._csusername);
                                mdinputmultiline noteInput = new mdinputmultiline();
                                noteInput._initialize(this.ba);
                                // The note text comes from a multi-line input box shown before the
                                // type lookup.
                                record.Put("Note", noteInput._show("Input", "Create note", ""));
                                record.Put("claimid", _csidcode);
                                frmlookup lookup = new frmlookup();
                                List columns = new List();
                                columns.Initialize();
                                columns.Add("id");
                                columns.Add("Description");
                                List columnWidths = new List();
                                columnWidths.Initialize();
                                columnWidths.Add(100);
                                columnWidths.Add(250);
                                lookup._initialize(this.ba, main._mainform, "Types of Notes",
                                        "select id,Description from cltypesofnotes ", columns, "Description", 1L, 0L, "",
                                        false, columnWidths, "non", false);
                                String noteTypeId = lookup._show();
                                // Cancelling the type lookup drops the note, so nothing is
                                // inserted.
                                if (!noteTypeId.equals("")) {
                                    record.Put("NoteType",
                                            main._sqdb.ExecQuerySingleResult2("Select Description From cltypesofnotes Where id=?",
                                            Common.ArrayToList(new Object[]{noteTypeId})));
                                    record.Put("NoteTypeid", noteTypeId);
                                    dbutils._insertsingle("clcustomernotes", record, true);
                                    // Reads back the newest note of the customer as the one just
                                    // inserted.
                                    long newId = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) as thii from clcustomernotes where accountid="
                                            + BA.NumberToString(_thecustomerid)));
                                    SQL.ResultSetWrapper resultSet = main._sqdb.ExecQuery("select * from clcustomernotes where id="
                                            + BA.NumberToString(newId));
                                    while (resultSet.NextRow()) {
                                        _addrownotes(resultSet.GetString("f_Date"), resultSet.GetString("Note"),
                                                resultSet.GetString("id"), resultSet.GetString("CreatedBy"),
                                                resultSet.GetString("NoteType"));
                                    }
                                }
                                break;
                            }
                        case 2:
                            // Opens the multi-line editor on column 1, the note text, of the
                            // selected row.
                            functions._changetablecellmultiline(_tblnotes, _gnoterowindex, 1, "View Comment");
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
            // Runs after every key event on the table, pressed or released, so the table is
            // rebuilt from the database each time and the row added above is replaced by the
            // reload.
            _poplinesnotes();
        } catch (Exception e) {
            this.ba.setLastException(e);
            Common.LogImpl("3188809332", BA.ObjectToString(Common.LastException(this.ba)), 0);
        }
        return "";
    }

    public String _tblnotes_selectedcellchanged(int rowIndex, int colIndex, Object cell) throws Exception {
        _gnoterowindex = rowIndex;
        _gnotecolindex = colIndex;
        _gnotecell = cell;
        return "";
    }

    public String _tmr_tick() throws Exception {
        // Disabling first makes each restart fire only once.
        _tmrs.setEnabled(false);
        // loads the row the find selected
        _tblmain_mouseclicked(null);
        return "";
    }

    public String _txtfind_textchanged(String oldText, String newText) throws Exception {
        // The search runs on column 1, the claimant's name.
        boolean found = functions._findintable(_txtfind.getText(), 1L, _tblmain, true);
        if (found) {
            // Restart the timer so the selection is loaded once typing pauses
            _tmrs.setEnabled(false);
            _tmrs.setEnabled(true);
        }
        return "";
    }

    // Closes the active audit trail entry of the claim and opens a new one with the given status;
    // creates the first entry when the claim has none yet.
    public String _updateclaimsaudittrail(String status, long claimId) throws Exception {
        try {
            // With no active entry the lookup gives no number and the parse throws, which sends
            // control to the outer catch; that writes a first entry with PreviousStateID 0 and
            // PreviousStatus Nothing.
            long activeId = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select id from tblpolicyclaimsaudittrail where Active=1 and customerpolicyclaimid="
                    + BA.NumberToString(claimId)));
            try {
                List args = new List();
                args.Initialize();
                args.Add(status);
                args.Add(main._csuserid);
                args.Add(main._csusername);
                args.Add(activeId);
                // The new entry takes the claim id from the active entry, records that entry's
                // Status as PreviousStatus and its id as PreviousStateID, and starts as active.
                main._sqdb.ExecNonQuery2("INSERT INTO tblpolicyclaimsaudittrail (customerpolicyclaimid, F_DateEnterState,  PreviousStateID, Status, PreviousStatus, UserID, UserName, Active) SELECT tblpolicyclaimsaudittrail.customerpolicyclaimid, now(), tblpolicyclaimsaudittrail.id, ?, tblpolicyclaimsaudittrail.Status, ?, ?, 1 FROM tblpolicyclaimsaudittrail WHERE tblpolicyclaimsaudittrail.id = ?",
                        args);
                args.Clear();
                args.Add(activeId);
                // Then the old entry is closed with its exit time; a failure in either step is
                // only logged.
                main._sqdb.ExecNonQuery2("update tblpolicyclaimsaudittrail set Active=0,F_DateExitState=now() where id=?",
                        args);
            } catch (Exception e) {
                this.ba.setLastException(e);
                Common.LogImpl("3188153894", BA.ObjectToString(Common.LastException(this.ba)), 0);
            }
        } catch (Exception e) {
            this.ba.setLastException(e);
            List args = new List();
            args.Initialize();
            args.Add(claimId);
            args.Add(status);
            args.Add(main._csuserid);
            args.Add(main._csusername);
            main._sqdb.ExecNonQuery2("INSERT INTO tblpolicyclaimsaudittrail (customerpolicyclaimid, F_DateEnterState,  PreviousStateID, Status, PreviousStatus, UserID, UserName, Active) values (?, now(),0, ?,'Nothing', ?, ?, 1)",
                    args);
        }
        // The dialog shows whichever path was taken; an exception from the first-entry insert
        // propagates before it.
        frmdialog dialog = new frmdialog();
        dialog._initialize(this.ba, main._mainform, "Status Change", "Claim status updated to '" + status + "'", "");
        dialog._show();
        return "";
    }

    /**
     * Blanks the save feedback and stops the timer after its single tick.
     */
    public String _updatetimer_tick() throws Exception {
        _updatesavelabel.setEnabled(false);
        _lblfeedback.setText(" ");
        return "";
    }

    /**
     * Dispatches PNL_RESIZE directly to _pnl_resize; any other sub name returns SubNotFound. The
     * sender is stored first so Sender calls made inside the sub can read it.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "PNL_RESIZE")) {
            return _pnl_resize(((Number) args[0]).doubleValue(), ((Number) args[1]).doubleValue());
        }
        return BA.SubDelegator.SubNotFound;
    }
}
