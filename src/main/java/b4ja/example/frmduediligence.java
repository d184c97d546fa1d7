/*
 * Runs a blocking due-diligence form for one customer. It loads the customer's in-progress
 * policies, a parsed due-diligence script and a checklist of rating questions from the shared
 * database. The user fills in income, sources of funds, reasons and one rating per question, and
 * Save writes everything to clduediligence and its linked tables. _initialize must run first: it
 * builds the form, table columns and combo items, then fills the tables through _ccpopselected;
 * _show then blocks until the form closes. Saving sums the ratings into a risk band, e-mails a
 * notice for the medium and high bands, renders an RTF, stores it and uploads it; a Yes in either
 * prominent-person combo e-mails a notice at once.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Form class driven by the runtime's event dispatch: layout views, combos and the two tables raise
 * events that land in the underscore-prefixed handlers below. Implementing SubDelegator gives
 * callSub a fast path for dispatching by name.
 */
public class frmduediligence extends B4AClass.ImplB4AClass implements BA.SubDelegator{

       /**
        * Name-to-method table shared by every instance of this class; innerInitialize fills it by
        * reflection the first time and reuses it afterwards, so the scan runs once per class.
        */
       public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
       
    /**
     * Sets up the per-instance runtime context before anything else touches the form, then runs
     * _class_globals to create all the wrapper fields. _initialize calls this first; any field
     * used before it would still be null.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            // The context is created only once per instance, so a second _initialize on the same
            // object keeps the existing ba and skips the method scan.
            ba = new anywheresoftware.b4j.objects.FxBA("b4ja.example", "b4ja.example.frmduediligence", this);
            // The first instance loads the handler methods from this class and publishes them in
            // the static table; later instances skip the reflection and point their context at the
            // same table.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
            
        }
        // In shell mode _class_globals is found and invoked by reflection; otherwise it is raised
        // as the class_globals event. Either way the globals exist before _initialize continues.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", b4ja.example.frmduediligence.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Layout-bound controls: LoadLayout in _initialize binds the views of the frmDueDiligence
     * layout to the fields whose names match, replacing the empty wrappers that _class_globals
     * created.
     */
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4j.objects.JFX _fx = null;
    public anywheresoftware.b4j.objects.Form _frm = null;
    public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btnsave = null;
    public anywheresoftware.b4j.objects.CheckboxWrapper _chksalary = null;
    public anywheresoftware.b4j.objects.CheckboxWrapper _chkown_business = null;
    public anywheresoftware.b4j.objects.CheckboxWrapper _chkgrant_pension = null;
    public anywheresoftware.b4j.objects.CheckboxWrapper _chkother = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtmonthly_income = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtmonthly_expenses = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtmonthly_available_for_policies = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _tblclient_policies = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _cmbtype_of_relationship_to_the_client = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _cmb_is_this_policy_replacing_an_existing_policy = null;
    public anywheresoftware.b4j.objects.CheckboxWrapper _chkthe_policyies_allows_the_client_to_cover_themselves = null;
    public anywheresoftware.b4j.objects.CheckboxWrapper _chkthe_policyies_is_within_the_monthly_budget_of_the_client_and_is_affordable_for_them = null;
    public anywheresoftware.b4j.objects.CheckboxWrapper _chkthe_policyies_allows_the_client_to_cover_their_children = null;
    public anywheresoftware.b4j.objects.CheckboxWrapper _chkthe_policyies_allows_the_client_to_cover_their_spouse = null;
    public anywheresoftware.b4j.objects.CheckboxWrapper _chkthe_policyies_allows_the_client_to_cover_their_extended_family_members = null;
    public anywheresoftware.b4j.objects.CheckboxWrapper _chkthe_value_added_services_vas_are_beneficial_to_the_clients_needs = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper _txtother_reasons = null;
    public anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper _txtareadue_diligence_script = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _cmbis_the_client_a_foreign_prominent_public_officialfppo = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _cmbis_the_client_a_domestic_prominent_influential_personsdpip = null;
    public anywheresoftware.b4j.objects.ImageViewWrapper _imgsignatureview = null;
    public anywheresoftware.b4j.objects.TableViewWrapper _tblratingquestions = null;
    public anywheresoftware.b4j.objects.CheckboxWrapper _chkthe_advisor_is_under_supervision = null;
    /**
     * Initialised to "/uploads/" in _class_globals.
     */
    public String _downloadfolder = "";
    /**
     * Scratch lists reused for both tables in _initialize: _cols holds the column titles and _wdt
     * the matching widths, and each is re-initialised before the second table is set up.
     */
    public anywheresoftware.b4a.objects.collections.List _cols = null;
    public anywheresoftware.b4a.objects.collections.List _wdt = null;
    /**
     * These five fields always hold the boxes of one row only: _addrowresponces points them at the
     * row it is building, and the save loop re-points them at each row it reads, so after either
     * they refer to the last row handled.
     */
    public anywheresoftware.b4j.objects.CheckboxWrapper _one_ratingquestion = null;
    public anywheresoftware.b4j.objects.CheckboxWrapper _two_ratingquestion = null;
    public anywheresoftware.b4j.objects.CheckboxWrapper _three_ratingquestion = null;
    public anywheresoftware.b4j.objects.CheckboxWrapper _four_ratingquestion = null;
    public anywheresoftware.b4j.objects.CheckboxWrapper _five_ratingquestion = null;
    public boolean _thefirsttime = false;
    /**
     * Risk score kept as text so it can go through the string switch in SendDueDiligence; the save
     * resets it to "0", sums the ratings into it and then appends the band, e.g. "12-Medium Risk".
     */
    public String _totalreponces = "";
    public anywheresoftware.b4j.objects.ScrollPaneWrapper _pnlmainscrollpane = null;
    public anywheresoftware.b4j.objects.ButtonWrapper _btndownup = null;
    public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _pnlscrollbtnpane = null;
    public anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper _vboxmainscrollpanechildanchor = null;
    /**
     * Customer whose in-progress policies, checklist answers and documents this form handles;
     * every query in the class is keyed on it.
     */
    public long _customerid = 0L;
    /**
     * Caller's customer map, kept by reference. The mail bodies read its IDNumber, FirstName and
     * Surname keys.
     */
    public anywheresoftware.b4a.objects.collections.Map _customermap = null;
    /**
     * Returned as text by _show once the form closes. It starts true and the save path sets it to
     * true again.
     */
    public boolean _canwepopduediligencetable = false;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _cmbdomestic_prominent_influential_persons_dpip_categories = null;
    public anywheresoftware.b4j.objects.ComboBoxWrapper _cmbsource_of_wealth_of_domestic_prominent_influential_persons_dpip = null;
    public anywheresoftware.b4j.objects.LabelWrapper _lbldomestic_prominent_influential_persons_dpip_categories = null;
    public anywheresoftware.b4j.objects.LabelWrapper _lblsource_of_wealth_of_domestic_prominent_influential_persons_dpip = null;
    public b4j.example.dateutils _dateutils = null;
    public b4j.example.httputils2service _httputils2service = null;
    public b4ja.example.main _main = null;
    public b4ja.example.functions _functions = null;
    public b4ja.example.dbutils _dbutils = null;
    public b4ja.example.dbutilssqlite _dbutilssqlite = null;
    public b4ja.example.mdnupay _mdnupay = null;
/**
 * Appends one product row to the policies table as a three-cell array in column order:
 * description, premium, cover. Callers pass text already null-checked.
 */
public String  _addrow(String _description,String _premium,String _cover) throws Exception{
 _tblclient_policies.getItems ().Add((Object)(new Object[]{(Object)(_description),(Object)(_premium),(Object)(_cover)}));
 return "";
}
/**
 * Builds one rating-question row: a wrapped label plus five checkboxes, stored as a ten-cell array
 * laid out as checklist id, item id, min, max, label node, then boxes one to five in cells 5 to 9.
 * The checkbox handlers and the save loop read the cells at these fixed positions, so the order
 * must not change.
 */
public String  _addrowresponces(String _checklistid,String _checklistitemid,String _min,String _max,String _itemdes) throws Exception{
anywheresoftware.b4j.objects.LabelWrapper _thelab = null;
 //====CHECKBOXES=======
 _one_ratingquestion = new anywheresoftware.b4j.objects.CheckboxWrapper();
 _one_ratingquestion.Initialize(ba,"one_ratingquestion");
 _one_ratingquestion.setStyle("-fx-text-fill: Blue;");
 _one_ratingquestion.setText("");
 // Each box's tag is the table size before the add, which is the index the new row will get; e.g.
 // the third question gets tag 2. The checkbox handlers turn that tag back into the row, so rows
 // must only ever be appended.
 _one_ratingquestion.setTag(_tblratingquestions.getItems().getSize());
 // Box one starts ticked, so an untouched question is saved with rating 1.
 _one_ratingquestion.setChecked(anywheresoftware.b4a.keywords.Common.True);
 _two_ratingquestion = new anywheresoftware.b4j.objects.CheckboxWrapper();
 _two_ratingquestion.Initialize(ba,"two_ratingquestion");
 _two_ratingquestion.setStyle("-fx-text-fill: Blue;");
 _two_ratingquestion.setText("");
 _two_ratingquestion.setTag(_tblratingquestions.getItems().getSize());
 _three_ratingquestion = new anywheresoftware.b4j.objects.CheckboxWrapper();
 _three_ratingquestion.Initialize(ba,"three_ratingquestion");
 _three_ratingquestion.setStyle("-fx-text-fill: Blue;");
 _three_ratingquestion.setText("");
 _three_ratingquestion.setTag(_tblratingquestions.getItems().getSize());
 _four_ratingquestion = new anywheresoftware.b4j.objects.CheckboxWrapper();
 _four_ratingquestion.Initialize(ba,"four_ratingquestion");
 _four_ratingquestion.setStyle("-fx-text-fill: Blue;");
 _four_ratingquestion.setText("");
 _four_ratingquestion.setTag(_tblratingquestions.getItems().getSize());
 _five_ratingquestion = new anywheresoftware.b4j.objects.CheckboxWrapper();
 _five_ratingquestion.Initialize(ba,"five_ratingquestion");
 _five_ratingquestion.setStyle("-fx-text-fill: Blue;");
 _five_ratingquestion.setText("");
 _five_ratingquestion.setTag(_tblratingquestions.getItems().getSize());
 //===THE LABEL=====
 _thelab = new anywheresoftware.b4j.objects.LabelWrapper();
 // Created with an empty event name, so the label raises no events; it only shows the question
 // text, wrapped inside its column.
 _thelab.Initialize(ba,"");
 _thelab.setStyle("-fx-text-fill: Blue;");
 _thelab.setText(_itemdes);
 _thelab.setWrapText(anywheresoftware.b4a.keywords.Common.True);
 //====THE LOGIC: hide the checkboxes above the maximum response========
 switch (BA.switchObjectToInt(_max,"1","2","3","4","5")) {
 case 0: {
     _two_ratingquestion.setVisible(anywheresoftware.b4a.keywords.Common.False);
     _three_ratingquestion.setVisible(anywheresoftware.b4a.keywords.Common.False);
     _four_ratingquestion.setVisible(anywheresoftware.b4a.keywords.Common.False);
     _five_ratingquestion.setVisible(anywheresoftware.b4a.keywords.Common.False);
     //=====THE ADD=========
     _tblratingquestions.getItems ().Add((Object)(new Object[]{(Object)(_checklistid),(Object)(_checklistitemid),(Object)(_min),(Object)(_max),(Object)(_thelab.getObject()),(Object)(_one_ratingquestion.getObject()),(Object)(_two_ratingquestion.getObject()),(Object)(_three_ratingquestion.getObject()),(Object)(_four_ratingquestion.getObject()),(Object)(_five_ratingquestion.getObject())}));
     
     break; }
 case 1: {
     _three_ratingquestion.setVisible(anywheresoftware.b4a.keywords.Common.False);
     _four_ratingquestion.setVisible(anywheresoftware.b4a.keywords.Common.False);
     _five_ratingquestion.setVisible(anywheresoftware.b4a.keywords.Common.False);
     //=====THE ADD=========
     _tblratingquestions.getItems ().Add((Object)(new Object[]{(Object)(_checklistid),(Object)(_checklistitemid),(Object)(_min),(Object)(_max),(Object)(_thelab.getObject()),(Object)(_one_ratingquestion.getObject()),(Object)(_two_ratingquestion.getObject()),(Object)(_three_ratingquestion.getObject()),(Object)(_four_ratingquestion.getObject()),(Object)(_five_ratingquestion.getObject())}));
     
     break; }
 case 2: {
     _four_ratingquestion.setVisible(anywheresoftware.b4a.keywords.Common.False);
     _five_ratingquestion.setVisible(anywheresoftware.b4a.keywords.Common.False);
     //=====THE ADD=========
     _tblratingquestions.getItems ().Add((Object)(new Object[]{(Object)(_checklistid),(Object)(_checklistitemid),(Object)(_min),(Object)(_max),(Object)(_thelab.getObject()),(Object)(_one_ratingquestion.getObject()),(Object)(_two_ratingquestion.getObject()),(Object)(_three_ratingquestion.getObject()),(Object)(_four_ratingquestion.getObject()),(Object)(_five_ratingquestion.getObject())}));
     
     break; }
 case 3: {
     _five_ratingquestion.setVisible(anywheresoftware.b4a.keywords.Common.False);
     //=====THE ADD=========
     _tblratingquestions.getItems ().Add((Object)(new Object[]{(Object)(_checklistid),(Object)(_checklistitemid),(Object)(_min),(Object)(_max),(Object)(_thelab.getObject()),(Object)(_one_ratingquestion.getObject()),(Object)(_two_ratingquestion.getObject()),(Object)(_three_ratingquestion.getObject()),(Object)(_four_ratingquestion.getObject()),(Object)(_five_ratingquestion.getObject())}));
     
     break; }
 // Max "5" leaves all five boxes visible; the table's own column setup still decides which rating
 // columns show on screen.
 case 4: {
     //=====THE ADD=========
     _tblratingquestions.getItems ().Add((Object)(new Object[]{(Object)(_checklistid),(Object)(_checklistitemid),(Object)(_min),(Object)(_max),(Object)(_thelab.getObject()),(Object)(_one_ratingquestion.getObject()),(Object)(_two_ratingquestion.getObject()),(Object)(_three_ratingquestion.getObject()),(Object)(_four_ratingquestion.getObject()),(Object)(_five_ratingquestion.getObject())}));
     
     break; }
}
;
 return "";
}
/**
 * Toggles the scroll position between the two ends: anywhere short of the bottom (vertical
 * position below 1) jumps to the bottom, and the bottom jumps back to the top.
 */
public String  _btndownup_click() throws Exception{
 if (_pnlmainscrollpane.getVPosition()<1) {
_pnlmainscrollpane.setVPosition(1);
 }
else {
_pnlmainscrollpane.setVPosition(0);
 };
 return "";
}
/**
 * Save button: starts the resumable SendDueDiligence, which validates, stores, mails, builds the
 * document and closes the form.
 */
public String  _btnsave_click() throws Exception{
 _sendduediligence();
 return "";
}
/**
 * Turns raw image bytes into an image by wrapping the array in an in-memory input stream, building
 * the image from it, then closing the stream. The whole array, from offset 0 to its length, is
 * read.
 */
public anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper  _bytestoimage(byte[] _buffer) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _img = null;
 _in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
 _in.InitializeFromBytesArray(_buffer,(int) 0,_buffer.length);
 _img = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
 _img.Initialize2((java.io.InputStream)(_in.getObject()));

_in.Close();

 return _img;
}
/**
 * Fills the form from the database for _customerid in three steps: the due-diligence script for
 * the first in-progress policy, one row per in-progress product in the policies table, and the
 * checklist questions in the rating table. The combos' Yes/No defaults are set between the second
 * and third steps.
 */
public String  _ccpopselected() throws Exception{
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
long _id = 0L;
anywheresoftware.b4a.objects.collections.List _lst = null;
String _prod = "";
String _prem = "";
String _cover = "";
String _duediligencescript = "";
 //===THE CLIENT ID=======
 _id = _customerid;
 _rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
 _lst = new anywheresoftware.b4a.objects.collections.List();
 _lst.Initialize();
 _lst.Add((Object)(_id));
 // tblversion is joined without a condition, so each in-progress policy row carries the script
 // column from tblversion; only the first row returned is used below.
 _rs = _main._sqdb.ExecQuery2("SELECT\n  clcustomerpolicies.id,\n  tblversion.DueDiligenceScript AS Script\nFROM tblversion,\n     clcustomers\n       INNER JOIN clcustomerpolicies\n         ON clcustomers.id = clcustomerpolicies.customerID\nWHERE clcustomers.id = ?\nAND (clcustomerpolicies.CurrentStatus = 'In progress')",_lst);
 // A customer with no in-progress policy skips the script entirely and leaves the script area as
 // the layout left it.
 if (_rs.NextRow()) {
 try {
 //=====THE DUE DILIGENCE SCRIPT========
 _duediligencescript = _functions._checknull(_rs.GetString("Script"),"Not");
 if (_duediligencescript.equals("Not") == false) {
// The script is run through parsecustomerpolicydata with the policy id; the id arrives as text and
// goes through a double, so "57" becomes 57.
_txtareadue_diligence_script.setText(_functions._parsecustomerpolicydata(_duediligencescript,(long)(Double.parseDouble(_rs.GetString("id")))));
// The tag keeps a copy of the parsed script text as it was when loaded.
_txtareadue_diligence_script.setTag((Object)(_txtareadue_diligence_script.getText()));
 };
 } 
       catch (Exception e15) {
			ba.setLastException(e15);
anywheresoftware.b4a.keywords.Common.LogImpl("3123928685",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
 //========THE CUSTOMER PRODUCTS======
 _rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
 _lst = new anywheresoftware.b4a.objects.collections.List();
 _lst.Initialize();
 _lst.Add((Object)(_customerid));
 // Premium is the sum of AdminFee and PreParlour over the policy's sub-rows, grouped per product,
 // policy number and id and ordered by id, so the table lists policies in creation order.
 _rs = _main._sqdb.ExecQuery2("SELECT clcustomerpolicies.groupProductDescription AS 'Product', SUM(tblpolicysub.AdminFee) + SUM(tblpolicysub.PreParlour) AS 'Prem', clcustomerpolicies.PolicyNumber, tblpolicysub.TCover, clcustomerpolicies.id FROM clcustomerpolicies LEFT OUTER JOIN tblpolicysub ON clcustomerpolicies.policyID = tblpolicysub.MasterPolicyID WHERE clcustomerpolicies.customerID = ? AND clcustomerpolicies.CurrentStatus LIKE 'In progress' GROUP BY clcustomerpolicies.groupProductDescription, clcustomerpolicies.PolicyNumber, clcustomerpolicies.id ORDER BY clcustomerpolicies.id",_lst);
 // Null product, premium or cover values become empty text before the row is added; a customer
 // with no in-progress policy leaves the table empty.
 while (_rs.NextRow()) {
 //=====THE VARIABLES======
 _prod = _functions._checknull(_rs.GetString("Product"),"");
 _prem = _functions._checknull(_rs.GetString("Prem"),"");
 _cover = _functions._checknull(_rs.GetString("TCover"),"");
 _popclientproducts(_prod,_prem,_cover);
 };
 // Defaults are set after the products are listed. If setting a value raises ValueChanged, the
 // prominent-person handlers see "No" and only hide the DPIP controls, sending nothing.
 _cmb_is_this_policy_replacing_an_existing_policy.setValue("No");
 _cmbis_the_client_a_foreign_prominent_public_officialfppo.setValue("No");
 _cmbis_the_client_a_domestic_prominent_influential_personsdpip.setValue("No");
 //===========THE RATINGS QUESTION LIST=========
 _rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
 _lst = new anywheresoftware.b4a.objects.collections.List();
 _lst.Initialize();
 //=====THE QUERY=======
 _rs = _main._sqdb.ExecQuery("\n\tSELECT\n  clchecklistssubitems.id,\n  clchecklistssubitems.listid,\n  clchecklistssubitems.ItemsDescription,\n  clchecklistssubitems.MinResponce,\n  clchecklistssubitems.MaxResponce\nFROM tblversion\n  INNER JOIN clchecklistssubitems\n    ON tblversion.duediligencechecklist = clchecklistssubitems.listid");
 //====THE CLEAR=========
 _tblratingquestions.getItems ().Clear();
 //====THE LOGIC=======
 while (_rs.NextRow()) {
 // The table was cleared just above, so the tags handed out by _addrowresponces start again at 0.
 // A missing minimum becomes "1" and a missing maximum becomes "3", which shows boxes one to
 // three.
 _popclientresponces(_rs.GetString("listid"),_rs.GetString("id"),_functions._checknull(_rs.GetString("MinResponce"),BA.NumberToString(1)),_functions._checknull(_rs.GetString("MaxResponce"),BA.NumberToString(3)),_rs.GetString("ItemsDescription"));
 };
 return "";
}
/**
 * Creates every wrapper and default value for a fresh instance; reached from innerInitialize
 * before the layout is loaded, so the layout can later replace the view wrappers.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_frm = new anywheresoftware.b4j.objects.Form();
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_btnsave = new anywheresoftware.b4j.objects.ButtonWrapper();
_chksalary = new anywheresoftware.b4j.objects.CheckboxWrapper();
_chkown_business = new anywheresoftware.b4j.objects.CheckboxWrapper();
_chkgrant_pension = new anywheresoftware.b4j.objects.CheckboxWrapper();
_chkother = new anywheresoftware.b4j.objects.CheckboxWrapper();
_txtmonthly_income = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_txtmonthly_expenses = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_txtmonthly_available_for_policies = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_tblclient_policies = new anywheresoftware.b4j.objects.TableViewWrapper();
_cmbtype_of_relationship_to_the_client = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_cmb_is_this_policy_replacing_an_existing_policy = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_chkthe_policyies_allows_the_client_to_cover_themselves = new anywheresoftware.b4j.objects.CheckboxWrapper();
_chkthe_policyies_is_within_the_monthly_budget_of_the_client_and_is_affordable_for_them = new anywheresoftware.b4j.objects.CheckboxWrapper();
_chkthe_policyies_allows_the_client_to_cover_their_children = new anywheresoftware.b4j.objects.CheckboxWrapper();
_chkthe_policyies_allows_the_client_to_cover_their_spouse = new anywheresoftware.b4j.objects.CheckboxWrapper();
_chkthe_policyies_allows_the_client_to_cover_their_extended_family_members = new anywheresoftware.b4j.objects.CheckboxWrapper();
_chkthe_value_added_services_vas_are_beneficial_to_the_clients_needs = new anywheresoftware.b4j.objects.CheckboxWrapper();
_txtother_reasons = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextFieldWrapper();
_txtareadue_diligence_script = new anywheresoftware.b4j.objects.TextInputControlWrapper.TextAreaWrapper();
_cmbis_the_client_a_foreign_prominent_public_officialfppo = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_cmbis_the_client_a_domestic_prominent_influential_personsdpip = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_imgsignatureview = new anywheresoftware.b4j.objects.ImageViewWrapper();
_tblratingquestions = new anywheresoftware.b4j.objects.TableViewWrapper();
_chkthe_advisor_is_under_supervision = new anywheresoftware.b4j.objects.CheckboxWrapper();
_downloadfolder = "/uploads/";
_cols = new anywheresoftware.b4a.objects.collections.List();
_wdt = new anywheresoftware.b4a.objects.collections.List();
_one_ratingquestion = new anywheresoftware.b4j.objects.CheckboxWrapper();
_two_ratingquestion = new anywheresoftware.b4j.objects.CheckboxWrapper();
_three_ratingquestion = new anywheresoftware.b4j.objects.CheckboxWrapper();
_four_ratingquestion = new anywheresoftware.b4j.objects.CheckboxWrapper();
_five_ratingquestion = new anywheresoftware.b4j.objects.CheckboxWrapper();
// Set to true here.
_thefirsttime = anywheresoftware.b4a.keywords.Common.True;
_totalreponces = "0";
_pnlmainscrollpane = new anywheresoftware.b4j.objects.ScrollPaneWrapper();
_btndownup = new anywheresoftware.b4j.objects.ButtonWrapper();
_pnlscrollbtnpane = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_vboxmainscrollpanechildanchor = new anywheresoftware.b4j.objects.PaneWrapper.AnchorPaneWrapper();
_customerid = 0L;
_customermap = new anywheresoftware.b4a.objects.collections.Map();
// Starts true, so _show returns "true" even when the form is closed without saving.
_canwepopduediligencetable = anywheresoftware.b4a.keywords.Common.True;
_cmbdomestic_prominent_influential_persons_dpip_categories = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_cmbsource_of_wealth_of_domestic_prominent_influential_persons_dpip = new anywheresoftware.b4j.objects.ComboBoxWrapper();
_lbldomestic_prominent_influential_persons_dpip_categories = new anywheresoftware.b4j.objects.LabelWrapper();
_lblsource_of_wealth_of_domestic_prominent_influential_persons_dpip = new anywheresoftware.b4j.objects.LabelWrapper();
return "";
}
/**
 * Resets every entry control to its blank state and shows Empty.png from the app folder as the
 * signature image. The combos other than the relationship combo and both tables are left as they
 * are.
 */
public String  _cleardata() throws Exception{
 //====CHECKS-notchecked=======
 _chksalary.setChecked(anywheresoftware.b4a.keywords.Common.False);
 _chkown_business.setChecked(anywheresoftware.b4a.keywords.Common.False);
 _chkgrant_pension.setChecked(anywheresoftware.b4a.keywords.Common.False);
 _chkother.setChecked(anywheresoftware.b4a.keywords.Common.False);
 //====TEXT BOXES=====
 _txtmonthly_income.setText("");
 _txtmonthly_expenses.setText("");
 _txtmonthly_available_for_policies.setText("");
 //======COMBOS=======
 _cmbtype_of_relationship_to_the_client.setValue("");
 //======CHECKBOXES===
 _chkthe_policyies_allows_the_client_to_cover_themselves.setChecked(anywheresoftware.b4a.keywords.Common.False);
 _chkthe_policyies_is_within_the_monthly_budget_of_the_client_and_is_affordable_for_them.setChecked(anywheresoftware.b4a.keywords.Common.False);
 _chkthe_policyies_allows_the_client_to_cover_their_children.setChecked(anywheresoftware.b4a.keywords.Common.False);
 _chkthe_policyies_allows_the_client_to_cover_their_spouse.setChecked(anywheresoftware.b4a.keywords.Common.False);
 _chkthe_policyies_allows_the_client_to_cover_their_extended_family_members.setChecked(anywheresoftware.b4a.keywords.Common.False);
 _chkthe_value_added_services_vas_are_beneficial_to_the_clients_needs.setChecked(anywheresoftware.b4a.keywords.Common.False);
 //======TEXT BOXES===
 _txtother_reasons.setText("");
 _txtareadue_diligence_script.setText("");
 //=======SIGNATURE====
 try {
 // Loading the placeholder image is wrapped so a missing or unreadable Empty.png is only logged;
 // the rest of the reset has already happened.
 anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper _emptyimage;
 _emptyimage = new anywheresoftware.b4j.objects.ImageViewWrapper.ImageWrapper();
 _emptyimage.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"Empty.png");
 //=====THE IMAGE********************
 _imgsignatureview.SetImage((javafx.scene.image.Image)(_emptyimage.getObject()));
 } 
       catch (Exception e200) {
			ba.setLastException(e200);
anywheresoftware.b4a.keywords.Common.LogImpl("3123863064",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 return "";
}
/**
 * ValueChanged handler for the domestic prominent-person combo. It runs as a resumable sub because
 * it may wait for the SMTP send to finish; each change starts a new instance.
 */
public void  _cmbis_the_client_a_domestic_prominent_influential_personsdpip_valuechanged(Object _value) throws Exception{
ResumableSub_cmbIs_the_client_a_Domestic_Prominent_Influential_PersonsDPIP_ValueChanged rsub = new ResumableSub_cmbIs_the_client_a_Domestic_Prominent_Influential_PersonsDPIP_ValueChanged(this,_value);
rsub.resume(ba, null);
}
/**
 * State machine for the DPIP handler. It first shows or hides the four DPIP detail controls, then
 * on "Yes" mails a notice built from the customer map, using SMTP settings from the admin
 * profile's e-mail template.
 */
public static class ResumableSub_cmbIs_the_client_a_Domestic_Prominent_Influential_PersonsDPIP_ValueChanged extends BA.ResumableSub {
public ResumableSub_cmbIs_the_client_a_Domestic_Prominent_Influential_PersonsDPIP_ValueChanged(b4ja.example.frmduediligence parent,Object _value) {
this.parent = parent;
this._value = _value;
}
b4ja.example.frmduediligence parent;
Object _value;
anywheresoftware.b4a.objects.collections.List _theemailaddress = null;
String _subj = "";
String _theidnumber = "";
String _theclientname = "";
String _theclientsurname = "";
String _bodys = "";
anywheresoftware.b4a.objects.collections.List _attachs = null;
anywheresoftware.b4a.objects.collections.List _cc = null;
anywheresoftware.b4a.objects.collections.List _bcc = null;
anywheresoftware.b4a.objects.collections.List _tolst = null;
anywheresoftware.b4a.objects.collections.List _cclst = null;
anywheresoftware.b4a.objects.collections.List _bcclst = null;
anywheresoftware.b4a.objects.collections.List _attlst = null;
anywheresoftware.b4a.objects.collections.Map _fsmap = null;
String _repnn = "";
anywheresoftware.b4a.objects.collections.List _lst = null;
long _paymentmethodid = 0L;
long _adminprofile = 0L;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
String _thefilename = "";
String _thefoldername = "";
byte[] _b = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.net.SMTPWrapper _smtp = null;
int _i = 0;
boolean _success = false;
int step75;
int limit75;
int step80;
int limit80;
int step85;
int limit85;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs the case for the current state and moves to the next; a return leaves the
    // loop either at the end (state -1) or while waiting for smtp_MessageSent, after which the
    // runtime calls resume again with the event's arguments.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
//if
this.state = 6;
// Any value other than "Yes", including "No", takes the hiding branch, so the category and
// source-of-wealth controls are visible only while the combo says Yes.
if ((_value).equals((Object)("Yes"))) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
parent._cmbdomestic_prominent_influential_persons_dpip_categories.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._cmbsource_of_wealth_of_domestic_prominent_influential_persons_dpip.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._lbldomestic_prominent_influential_persons_dpip_categories.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._lblsource_of_wealth_of_domestic_prominent_influential_persons_dpip.setVisible(anywheresoftware.b4a.keywords.Common.True);
break;

case 5:
this.state = 6;
parent._lbldomestic_prominent_influential_persons_dpip_categories.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._lblsource_of_wealth_of_domestic_prominent_influential_persons_dpip.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._cmbdomestic_prominent_influential_persons_dpip_categories.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._cmbsource_of_wealth_of_domestic_prominent_influential_persons_dpip.setVisible(anywheresoftware.b4a.keywords.Common.False);
break;

case 6:
//if
this.state = 55;
// The same value is tested again to decide on the mail; "No" goes straight to the end without
// touching the database.
if ((_value).equals((Object)("Yes"))) { 
this.state = 8;
}else {
this.state = 54;
}
break;

case 8:
this.state = 9;
_theemailaddress = new anywheresoftware.b4a.objects.collections.List();
_theemailaddress.Initialize();
// Two fixed recipients; the template can add up to four CC and four BCC addresses.
_theemailaddress.Add((Object)("compliance@company.example"));
_theemailaddress.Add((Object)("advisor@company.example"));
_subj = "Client risk result";
// Missing keys in the customer map come out as text through ObjectToString and end up in the body
// as they are.
_theidnumber = BA.ObjectToString(parent._customermap.Get((Object)("IDNumber")));
_theclientname = BA.ObjectToString(parent._customermap.Get((Object)("FirstName")));
_theclientsurname = BA.ObjectToString(parent._customermap.Get((Object)("Surname")));
_bodys = "The Client: "+_theclientname+" "+_theclientsurname+" IDNumber: "+_theidnumber+" is a Domestic Prominent Influential Person";
_attachs = new anywheresoftware.b4a.objects.collections.List();
_attachs.Initialize();
_cc = new anywheresoftware.b4a.objects.collections.List();
_cc.Initialize();
_bcc = new anywheresoftware.b4a.objects.collections.List();
_bcc.Initialize();
_tolst = new anywheresoftware.b4a.objects.collections.List();
_cclst = new anywheresoftware.b4a.objects.collections.List();
_bcclst = new anywheresoftware.b4a.objects.collections.List();
_attlst = new anywheresoftware.b4a.objects.collections.List();
_tolst.Initialize();
_cclst.Initialize();
_bcclst.Initialize();
_attlst.Initialize();
_fsmap = new anywheresoftware.b4a.objects.collections.Map();
_fsmap.Initialize();
_repnn = "";
// The temp file name is today's date text with dashes, dots, spaces and colons removed, so it can
// serve as a file name.
_repnn = parent._functions._gettodaysdate();
_repnn = _repnn.replace("-","");
_repnn = _repnn.replace(".","");
_repnn = _repnn.replace(" ","");
_repnn = _repnn.replace(":","");
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Clear();
_lst.Add((Object)(parent._customerid));
// The admin profile used for the mail is the PaymentMethodID of the first in-progress policy; the
// single-result text is turned into a long through a double.
_paymentmethodid = (long)(Double.parseDouble(parent._main._sqdb.ExecQuerySingleResult2("SELECT\n  clcustomerpolicies.PaymentMethodID\nFROM clcustomerpolicies\nWHERE clcustomerpolicies.customerID = ?\nAND clcustomerpolicies.CurrentStatus LIKE 'In progress' LIMIT 1",_lst)));
_adminprofile = _paymentmethodid;
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// The profile id is built into the SQL text. No row means no template, and the state machine then
// ends without sending.
_rs = parent._main._sqdb.ExecQuery("select EmailTemplate from clfuneralpolicyadminprofiles where id="+BA.NumberToString(_adminprofile));
break;

case 9:
//if
this.state = 52;
if (_rs.NextRow()) {
this.state = 11;
}
break;

case 11:
this.state = 12;
_thefilename = "";
_thefoldername = "";
// Template and settings pass through a temp file because File.ReadMap reads key/value pairs from a
// file, not from a byte array.
_thefilename = _repnn+".ini";
_thefoldername = anywheresoftware.b4a.keywords.Common.File.getDirTemp();
break;

case 12:
//try
this.state = 51;
this.catchState = 50;
this.state = 14;
break;

case 14:
this.state = 15;
this.catchState = 50;
// From here until state 50 any exception jumps to the logging state 50, so a bad or missing blob
// only produces a log line.
_b = _rs.GetBlob("EmailTemplate");
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Opened with append off, so a file left over under the same stamp is overwritten.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_thefoldername,_thefilename,anywheresoftware.b4a.keywords.Common.False);
_out.WriteBytes(_b,(int) (0),_b.length);
_out.Close();
break;

case 15:
//if
this.state = 48;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_thefoldername,_thefilename)) { 
this.state = 17;
}else {
this.state = 47;
}
break;

case 17:
this.state = 18;
// CC and BCC lists always get four entries each; a key missing from the template yields null, and
// the loops below skip null entries.
_fsmap = anywheresoftware.b4a.keywords.Common.File.ReadMap(_thefoldername,_thefilename);
_tolst.AddAll(_theemailaddress);
_cclst.Add(_fsmap.Get((Object)("CC")));
_cclst.Add(_fsmap.Get((Object)("CC2")));
_cclst.Add(_fsmap.Get((Object)("CC3")));
_cclst.Add(_fsmap.Get((Object)("CC4")));
_bcclst.Add(_fsmap.Get((Object)("BCC")));
_bcclst.Add(_fsmap.Get((Object)("BCC2")));
_bcclst.Add(_fsmap.Get((Object)("BCC3")));
_bcclst.Add(_fsmap.Get((Object)("BCC4")));
_smtp = new anywheresoftware.b4a.net.SMTPWrapper();
// The event name "SMTP" makes the send finish with smtp_MessageSent, which is the event the
// WaitFor below listens for; the port is converted from the template's text.
_smtp.Initialize(BA.ObjectToString(_fsmap.Get((Object)("smtpServer"))),(int) (BA.ObjectToNumber(_fsmap.Get((Object)("smtpPort")))),BA.ObjectToString(_fsmap.Get((Object)("smtpUserName"))),BA.ObjectToString(_fsmap.Get((Object)("smtpPassword"))),"SMTP");
_smtp.setStartTLSMode(anywheresoftware.b4a.keywords.Common.True);
break;

case 18:
//for
this.state = 25;
step75 = 1;
// Limit is size minus one, so an empty list gives -1 and the loop body never runs; state 56 tests
// the bound and state 57 steps it.
limit75 = (int) (_tolst.getSize()-1);
_i = (int) (0) ;
this.state = 56;
break;

case 20:
this.state = 21;
break;

case 21:
//if
this.state = 24;
// Only non-null entries are added, so missing template keys do not reach the mail's recipient
// lists.
if (_tolst.Get(_i)!= null) { 
this.state = 23;
}
break;

case 23:
this.state = 24;
_smtp.getTo().Add(_tolst.Get(_i));
break;

case 24:
this.state = 57;
break;

case 25:
//for
this.state = 32;
step80 = 1;
limit80 = (int) (_cclst.getSize()-1);
_i = (int) (0) ;
this.state = 58;
break;

case 27:
this.state = 28;
break;

case 28:
//if
this.state = 31;
if (_cclst.Get(_i)!= null) { 
this.state = 30;
}
break;

case 30:
this.state = 31;
_smtp.getCC().Add(_cclst.Get(_i));
break;

case 31:
this.state = 59;
break;

case 32:
//for
this.state = 39;
step85 = 1;
limit85 = (int) (_bcclst.getSize()-1);
_i = (int) (0) ;
this.state = 60;
break;

case 34:
this.state = 35;
break;

case 35:
//if
this.state = 38;
if (_bcclst.Get(_i)!= null) { 
this.state = 37;
}
break;

case 37:
this.state = 38;
_smtp.getBCC().Add(_bcclst.Get(_i));
break;

case 38:
this.state = 61;
break;

case 39:
this.state = 40;
_smtp.setSubject(_subj);
_smtp.setBody(_bodys);
// Send runs in the background; the sub returns right after registering the WaitFor and resumes at
// state 62 when smtp_MessageSent is raised.
_smtp.Send(ba);
// Wait For smtp_MessageSent(Success As Boolean)
anywheresoftware.b4a.keywords.Common.WaitFor("smtp_messagesent", ba, this, null);
// State 62 copies the event's Success argument from result[0] before the branch at state 40.
this.state = 62;
return;

case 40:
//if
this.state = 45;
if (_success) { 
this.state = 42;
}else {
this.state = 44;
}
break;

case 42:
this.state = 45;
break;

case 44:
this.state = 45;
break;

case 45:
this.state = 48;
break;

case 47:
this.state = 48;
break;

case 48:
this.state = 51;
break;

case 50:
this.state = 51;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("3125501561",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
break;

case 51:
this.state = 52;
this.catchState = 0;
break;

case 52:
this.state = 55;
break;

case 54:
this.state = 55;
break;

case 55:
this.state = -1;
break;

case 56:
this.state = 25;
if ((step75 > 0 && _i <= limit75) || (step75 < 0 && _i >= limit75)) this.state = 20;
break;

case 57:
this.state = 56;
_i = ((int)(0 + _i + step75)) ;
break;

case 58:
this.state = 32;
if ((step80 > 0 && _i <= limit80) || (step80 < 0 && _i >= limit80)) this.state = 27;
break;

case 59:
this.state = 58;
_i = ((int)(0 + _i + step80)) ;
break;

case 60:
this.state = 39;
if ((step85 > 0 && _i <= limit85) || (step85 < 0 && _i >= limit85)) this.state = 34;
break;

case 61:
this.state = 60;
_i = ((int)(0 + _i + step85)) ;
break;

case 62:
this.state = 40;
_success = (Boolean) result[0];
break;
            }
        }
        catch (Exception e0) {
            // With catchState 0 the exception leaves the sub; otherwise the machine jumps to the
            // catch state and keeps the exception for LastException, which the catch state logs.
            if (this.catchState == 0)
                throw e0;
            else {
                this.state = this.catchState;
                ba.setLastException(e0);
            }
        }
    }
}
}
/**
 * Event sub for smtp_MessageSent; the result reaches the waiting resumable subs through WaitFor,
 * which read it from result[0].
 */
public void  _smtp_messagesent(boolean _success) throws Exception{
}
/**
 * ValueChanged handler for the foreign prominent-official combo; like the DPIP handler it runs as
 * a resumable sub so it can wait for the SMTP send.
 */
public void  _cmbis_the_client_a_foreign_prominent_public_officialfppo_valuechanged(Object _value) throws Exception{
ResumableSub_cmbIs_the_client_a_Foreign_Prominent_Public_OfficialFPPO_ValueChanged rsub = new ResumableSub_cmbIs_the_client_a_Foreign_Prominent_Public_OfficialFPPO_ValueChanged(this,_value);
rsub.resume(ba, null);
}
/**
 * State machine for the FPPO handler: the same mail path as the DPIP handler, with a body naming a
 * foreign prominent public official, but without the visibility toggle.
 */
public static class ResumableSub_cmbIs_the_client_a_Foreign_Prominent_Public_OfficialFPPO_ValueChanged extends BA.ResumableSub {
public ResumableSub_cmbIs_the_client_a_Foreign_Prominent_Public_OfficialFPPO_ValueChanged(b4ja.example.frmduediligence parent,Object _value) {
this.parent = parent;
this._value = _value;
}
b4ja.example.frmduediligence parent;
Object _value;
anywheresoftware.b4a.objects.collections.List _theemailaddress = null;
String _subj = "";
String _theidnumber = "";
String _theclientname = "";
String _theclientsurname = "";
String _bodys = "";
anywheresoftware.b4a.objects.collections.List _attachs = null;
anywheresoftware.b4a.objects.collections.List _cc = null;
anywheresoftware.b4a.objects.collections.List _bcc = null;
anywheresoftware.b4a.objects.collections.List _tolst = null;
anywheresoftware.b4a.objects.collections.List _cclst = null;
anywheresoftware.b4a.objects.collections.List _bcclst = null;
anywheresoftware.b4a.objects.collections.List _attlst = null;
anywheresoftware.b4a.objects.collections.Map _fsmap = null;
String _repnn = "";
anywheresoftware.b4a.objects.collections.List _lst = null;
long _paymentmethodid = 0L;
long _adminprofile = 0L;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
String _thefilename = "";
String _thefoldername = "";
byte[] _b = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.net.SMTPWrapper _smtp = null;
int _i = 0;
boolean _success = false;
int step65;
int limit65;
int step70;
int limit70;
int step75;
int limit75;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
//if
this.state = 50;
// Only "Yes" sends; any other value ends the sub at once.
if ((_value).equals((Object)("Yes"))) { 
this.state = 3;
}else {
this.state = 49;
}
break;

case 3:
this.state = 4;
_theemailaddress = new anywheresoftware.b4a.objects.collections.List();
_theemailaddress.Initialize();
_theemailaddress.Add((Object)("compliance@company.example"));
_theemailaddress.Add((Object)("advisor@company.example"));
_subj = "Client risk result";
_theidnumber = BA.ObjectToString(parent._customermap.Get((Object)("IDNumber")));
_theclientname = BA.ObjectToString(parent._customermap.Get((Object)("FirstName")));
_theclientsurname = BA.ObjectToString(parent._customermap.Get((Object)("Surname")));
_bodys = "The Client: "+_theclientname+" "+_theclientsurname+" IDNumber: "+_theidnumber+" is a Foreign Prominent Public Official";
_attachs = new anywheresoftware.b4a.objects.collections.List();
_attachs.Initialize();
_cc = new anywheresoftware.b4a.objects.collections.List();
_cc.Initialize();
_bcc = new anywheresoftware.b4a.objects.collections.List();
_bcc.Initialize();
_tolst = new anywheresoftware.b4a.objects.collections.List();
_cclst = new anywheresoftware.b4a.objects.collections.List();
_bcclst = new anywheresoftware.b4a.objects.collections.List();
_attlst = new anywheresoftware.b4a.objects.collections.List();
_tolst.Initialize();
_cclst.Initialize();
_bcclst.Initialize();
_attlst.Initialize();
_fsmap = new anywheresoftware.b4a.objects.collections.Map();
_fsmap.Initialize();
_repnn = "";
_repnn = parent._functions._gettodaysdate();
_repnn = _repnn.replace("-","");
_repnn = _repnn.replace(".","");
_repnn = _repnn.replace(" ","");
_repnn = _repnn.replace(":","");
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Clear();
_lst.Add((Object)(parent._customerid));
_paymentmethodid = (long)(Double.parseDouble(parent._main._sqdb.ExecQuerySingleResult2("SELECT\n  clcustomerpolicies.PaymentMethodID\nFROM clcustomerpolicies\nWHERE clcustomerpolicies.customerID = ?\nAND clcustomerpolicies.CurrentStatus LIKE 'In progress' LIMIT 1",_lst)));
_adminprofile = _paymentmethodid;
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_rs = parent._main._sqdb.ExecQuery("select EmailTemplate from clfuneralpolicyadminprofiles where id="+BA.NumberToString(_adminprofile));
break;

case 4:
//if
this.state = 47;
if (_rs.NextRow()) {
this.state = 6;
}
break;

case 6:
this.state = 7;
_thefilename = "";
_thefoldername = "";
_thefilename = _repnn+".ini";
_thefoldername = anywheresoftware.b4a.keywords.Common.File.getDirTemp();
break;

case 7:
//try
this.state = 46;
this.catchState = 45;
this.state = 9;
break;

case 9:
this.state = 10;
this.catchState = 45;
_b = _rs.GetBlob("EmailTemplate");
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_thefoldername,_thefilename,anywheresoftware.b4a.keywords.Common.False);
_out.WriteBytes(_b,(int) (0),_b.length);
_out.Close();
break;

case 10:
//if
this.state = 43;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_thefoldername,_thefilename)) { 
this.state = 12;
}else {
this.state = 42;
}
break;

case 12:
this.state = 13;
_fsmap = anywheresoftware.b4a.keywords.Common.File.ReadMap(_thefoldername,_thefilename);
_tolst.AddAll(_theemailaddress);
_cclst.Add(_fsmap.Get((Object)("CC")));
_cclst.Add(_fsmap.Get((Object)("CC2")));
_cclst.Add(_fsmap.Get((Object)("CC3")));
_cclst.Add(_fsmap.Get((Object)("CC4")));
_bcclst.Add(_fsmap.Get((Object)("BCC")));
_bcclst.Add(_fsmap.Get((Object)("BCC2")));
_bcclst.Add(_fsmap.Get((Object)("BCC3")));
_bcclst.Add(_fsmap.Get((Object)("BCC4")));
_smtp = new anywheresoftware.b4a.net.SMTPWrapper();
_smtp.Initialize(BA.ObjectToString(_fsmap.Get((Object)("smtpServer"))),(int) (BA.ObjectToNumber(_fsmap.Get((Object)("smtpPort")))),BA.ObjectToString(_fsmap.Get((Object)("smtpUserName"))),BA.ObjectToString(_fsmap.Get((Object)("smtpPassword"))),"SMTP");
_smtp.setStartTLSMode(anywheresoftware.b4a.keywords.Common.True);
break;

case 13:
//for
this.state = 20;
step65 = 1;
limit65 = (int) (_tolst.getSize()-1);
_i = (int) (0) ;
this.state = 51;
break;

case 15:
this.state = 16;
break;

case 16:
//if
this.state = 19;
if (_tolst.Get(_i)!= null) { 
this.state = 18;
}
break;

case 18:
this.state = 19;
_smtp.getTo().Add(_tolst.Get(_i));
break;

case 19:
this.state = 52;
break;

case 20:
//for
this.state = 27;
step70 = 1;
limit70 = (int) (_cclst.getSize()-1);
_i = (int) (0) ;
this.state = 53;
break;

case 22:
this.state = 23;
break;

case 23:
//if
this.state = 26;
if (_cclst.Get(_i)!= null) { 
this.state = 25;
}
break;

case 25:
this.state = 26;
_smtp.getCC().Add(_cclst.Get(_i));
break;

case 26:
this.state = 54;
break;

case 27:
//for
this.state = 34;
step75 = 1;
limit75 = (int) (_bcclst.getSize()-1);
_i = (int) (0) ;
this.state = 55;
break;

case 29:
this.state = 30;
break;

case 30:
//if
this.state = 33;
if (_bcclst.Get(_i)!= null) { 
this.state = 32;
}
break;

case 32:
this.state = 33;
_smtp.getBCC().Add(_bcclst.Get(_i));
break;

case 33:
this.state = 56;
break;

case 34:
this.state = 35;
_smtp.setSubject(_subj);
_smtp.setBody(_bodys);
_smtp.Send(ba);
// Wait For smtp_MessageSent(Success As Boolean)
anywheresoftware.b4a.keywords.Common.WaitFor("smtp_messagesent", ba, this, null);
this.state = 57;
return;

case 35:
//if
this.state = 40;
if (_success) { 
this.state = 37;
}else {
this.state = 39;
}
break;

case 37:
this.state = 40;
break;

case 39:
this.state = 40;
break;

case 40:
this.state = 43;
break;

case 42:
this.state = 43;
break;

case 43:
this.state = 46;
break;

case 45:
this.state = 46;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("3125436016",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
break;

case 46:
this.state = 47;
this.catchState = 0;
break;

case 47:
this.state = 50;
break;

case 49:
this.state = 50;
break;

case 50:
this.state = -1;
break;

case 51:
this.state = 20;
if ((step65 > 0 && _i <= limit65) || (step65 < 0 && _i >= limit65)) this.state = 15;
break;

case 52:
this.state = 51;
_i = ((int)(0 + _i + step65)) ;
break;

case 53:
this.state = 27;
if ((step70 > 0 && _i <= limit70) || (step70 < 0 && _i >= limit70)) this.state = 22;
break;

case 54:
this.state = 53;
_i = ((int)(0 + _i + step70)) ;
break;

case 55:
this.state = 34;
if ((step75 > 0 && _i <= limit75) || (step75 < 0 && _i >= limit75)) this.state = 29;
break;

case 56:
this.state = 55;
_i = ((int)(0 + _i + step75)) ;
break;

case 57:
this.state = 35;
// result[0] holds the Success flag of smtp_MessageSent; both outcomes then run on to the end.
_success = (Boolean) result[0];
break;
            }
        }
        catch (Exception e0) {
            if (this.catchState == 0)
                throw e0;
            else {
                this.state = this.catchState;
                ba.setLastException(e0);
            }
        }
    }
}
}
/**
 * Checkbox handler for rating box five. Together with the four other handlers it makes the five
 * boxes of a row act like radio buttons: ticking one clears the other four. Unticking does
 * nothing, because only a true state enters the block.
 */
public String  _five_ratingquestion_checkedchange(boolean _one) throws Exception{
int _index = 0;
Object[] _datatotable = null;
anywheresoftware.b4j.objects.CheckboxWrapper _onech = null;
anywheresoftware.b4j.objects.CheckboxWrapper _twoch = null;
anywheresoftware.b4j.objects.CheckboxWrapper _threec = null;
anywheresoftware.b4j.objects.CheckboxWrapper _fourch = null;
anywheresoftware.b4j.objects.CheckboxWrapper _fivech = null;
if (_one) { 
_onech = new anywheresoftware.b4j.objects.CheckboxWrapper();
_twoch = new anywheresoftware.b4j.objects.CheckboxWrapper();
_threec = new anywheresoftware.b4j.objects.CheckboxWrapper();
_fourch = new anywheresoftware.b4j.objects.CheckboxWrapper();
_fivech = new anywheresoftware.b4j.objects.CheckboxWrapper();
 // the row index is kept in the sender's tag
_index = (int)(BA.ObjectToNumber(((anywheresoftware.b4j.objects.CheckboxWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.CheckboxWrapper(), (javafx.scene.control.CheckBox)(anywheresoftware.b4a.keywords.Common.Sender(ba))))).getTag()));
// The sender's tag is the row index given out by _addrowresponces, e.g. tag 2 gives the third row,
// and the row's cells 5 to 9 hold the five box nodes, which are rewrapped here.
_datatotable = (Object[])(_tblratingquestions.getItems().Get(_index));
_onech.setObject((javafx.scene.control.CheckBox)(_datatotable[(int) (5)]));
_twoch.setObject((javafx.scene.control.CheckBox)(_datatotable[(int) (6)]));
_threec.setObject((javafx.scene.control.CheckBox)(_datatotable[(int) (7)]));
_fourch.setObject((javafx.scene.control.CheckBox)(_datatotable[(int) (8)]));
_fivech.setObject((javafx.scene.control.CheckBox)(_datatotable[(int) (9)]));
_onech.setChecked(anywheresoftware.b4a.keywords.Common.False);
_twoch.setChecked(anywheresoftware.b4a.keywords.Common.False);
_threec.setChecked(anywheresoftware.b4a.keywords.Common.False);
_fourch.setChecked(anywheresoftware.b4a.keywords.Common.False);
// Clearing the other boxes raises their handlers with false, which return at once, so there is no
// chain of updates; the sender itself is already ticked.
_fivech.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Checkbox handler for rating box four; the same row lookup as box five, leaving only box four
 * ticked.
 */
public String  _four_ratingquestion_checkedchange(boolean _one) throws Exception{
int _index = 0;
Object[] _datatotable = null;
anywheresoftware.b4j.objects.CheckboxWrapper _onech = null;
anywheresoftware.b4j.objects.CheckboxWrapper _twoch = null;
anywheresoftware.b4j.objects.CheckboxWrapper _threec = null;
anywheresoftware.b4j.objects.CheckboxWrapper _fourch = null;
anywheresoftware.b4j.objects.CheckboxWrapper _fivech = null;
if (_one) { 
_onech = new anywheresoftware.b4j.objects.CheckboxWrapper();
_twoch = new anywheresoftware.b4j.objects.CheckboxWrapper();
_threec = new anywheresoftware.b4j.objects.CheckboxWrapper();
_fourch = new anywheresoftware.b4j.objects.CheckboxWrapper();
_fivech = new anywheresoftware.b4j.objects.CheckboxWrapper();
 // the row index is kept in the sender's tag
_index = (int)(BA.ObjectToNumber(((anywheresoftware.b4j.objects.CheckboxWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.CheckboxWrapper(), (javafx.scene.control.CheckBox)(anywheresoftware.b4a.keywords.Common.Sender(ba))))).getTag()));
_datatotable = (Object[])(_tblratingquestions.getItems().Get(_index));
_onech.setObject((javafx.scene.control.CheckBox)(_datatotable[(int) (5)]));
_twoch.setObject((javafx.scene.control.CheckBox)(_datatotable[(int) (6)]));
_threec.setObject((javafx.scene.control.CheckBox)(_datatotable[(int) (7)]));
_fourch.setObject((javafx.scene.control.CheckBox)(_datatotable[(int) (8)]));
_fivech.setObject((javafx.scene.control.CheckBox)(_datatotable[(int) (9)]));
_onech.setChecked(anywheresoftware.b4a.keywords.Common.False);
_twoch.setChecked(anywheresoftware.b4a.keywords.Common.False);
_threec.setChecked(anywheresoftware.b4a.keywords.Common.False);
_fourch.setChecked(anywheresoftware.b4a.keywords.Common.True);
_fivech.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Builds the form for one customer: loads the layout, sets up both tables' columns, fills the
 * combo lists, hooks key events of the rating table, applies stylesheets and defaults, and finally
 * loads the data. The owner form is set so the new form belongs to the caller's window.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.objects.Form _owner,long _thecustomerid,anywheresoftware.b4a.objects.collections.Map _thecustomermap) throws Exception{
// Must come first: it creates ba and the globals that every later line uses.
innerInitialize(_ba);
int _i = 0;
anywheresoftware.b4j.agraham.reflection.Reflection _reflection = null;
// Fixed size of 1270 by 740 with resizing off.
_frm.Initialize(ba,"frm",(double) (1270),(double) (740));
_frm.setResizable(anywheresoftware.b4a.keywords.Common.False);
_frm.setTitle("Due Diligence");
_frm.SetOwner(_owner);
// Loading the layout binds its views to the matching fields, so the tables, combos and checkboxes
// used below are the on-screen controls from here on.
_frm.getRootPane().LoadLayout(ba,"frmDueDiligence");
_wdt.Initialize();
_wdt.Add((Object)(380));
_wdt.Add((Object)(100));
_wdt.Add((Object)(100));
// The map is initialised and then replaced by the caller's map, so the form reads the caller's
// object itself.
_customermap.Initialize();
_customerid = _thecustomerid;
_customermap = _thecustomermap;
_cols.Initialize();
_cols.Add((Object)("Product Description"));
_cols.Add((Object)("Premium"));
_cols.Add((Object)("Cover"));
// Three visible columns of 380, 100 and 100 pixels for product, premium and cover.
_tblclient_policies.SetColumns(_cols);
{
final int step20 = 1;
final int limit20 = (int) (_wdt.getSize()-1);
_i = (int) (0) ;
// The same loop handles both tables: each column gets its width from _wdt, sorting is switched off
// so row order stays insertion order, and a width of 0 hides the column.
for (;_i <= limit20 ;_i = _i + step20 ) {
_tblclient_policies.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_wdt.Get(_i))));
_tblclient_policies.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
if (0==BA.ObjectToNumber(_wdt.Get(_i))) { 
_tblclient_policies.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblclient_policies.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
// Widths for the ten rating columns: the ids, min and max (0 to 3) are hidden, the question gets
// 400 and boxes one to three get 30 each, while the columns of boxes four and five have width 0
// and are hidden.
_wdt.Initialize();
_wdt.Add((Object)(0));
_wdt.Add((Object)(0));
_wdt.Add((Object)(0));
_wdt.Add((Object)(0));
_wdt.Add((Object)(400));
_wdt.Add((Object)(30));
_wdt.Add((Object)(30));
_wdt.Add((Object)(30));
_wdt.Add((Object)(0));
_wdt.Add((Object)(0));
_cols.Initialize();
_cols.Add((Object)("checklistid"));
_cols.Add((Object)("checklistitemid"));
_cols.Add((Object)("min"));
_cols.Add((Object)("max"));
_cols.Add((Object)("Questions"));
_cols.Add((Object)("1"));
_cols.Add((Object)("2"));
_cols.Add((Object)("3"));
_cols.Add((Object)("4"));
_cols.Add((Object)("5"));
// Column titles follow the row array from _addrowresponces cell for cell.
_tblratingquestions.SetColumns(_cols);
{
final int step32 = 1;
final int limit32 = (int) (_wdt.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit32 ;_i = _i + step32 ) {
_tblratingquestions.SetColumnWidth(_i,(double)(BA.ObjectToNumber(_wdt.Get(_i))));
_tblratingquestions.SetColumnSortable(_i,anywheresoftware.b4a.keywords.Common.False);
if (0==BA.ObjectToNumber(_wdt.Get(_i))) { 
_tblratingquestions.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.False);
 }else {
_tblratingquestions.SetColumnVisible(_i,anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
// DPIP detail controls start hidden; the DPIP ValueChanged handler shows them only on Yes.
_cmbsource_of_wealth_of_domestic_prominent_influential_persons_dpip.setVisible(anywheresoftware.b4a.keywords.Common.False);
_cmbdomestic_prominent_influential_persons_dpip_categories.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbldomestic_prominent_influential_persons_dpip_categories.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lblsource_of_wealth_of_domestic_prominent_influential_persons_dpip.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The category and source-of-wealth lists are only read by the save when the DPIP combo says Yes.
_cmbdomestic_prominent_influential_persons_dpip_categories.getItems().Add((Object)("The President or Deputy President"));
_cmbdomestic_prominent_influential_persons_dpip_categories.getItems().Add((Object)("A Government Minister or Deputy Minister"));
_cmbdomestic_prominent_influential_persons_dpip_categories.getItems().Add((Object)("The Premier of a Province"));
_cmbdomestic_prominent_influential_persons_dpip_categories.getItems().Add((Object)("A member of the Executive Council of a Province"));
_cmbdomestic_prominent_influential_persons_dpip_categories.getItems().Add((Object)("An executive mayor of a municipality elected in terms of the Local Government: Municipal Structures Act, 1998"));
_cmbdomestic_prominent_influential_persons_dpip_categories.getItems().Add((Object)("A leader of a political party registered in terms of the Electoral Commission Act, 1996"));
_cmbdomestic_prominent_influential_persons_dpip_categories.getItems().Add((Object)("A member of a royal family or senior traditional leader as defined in the Traditional Leadership and Governance Framework Act, 2003"));
_cmbdomestic_prominent_influential_persons_dpip_categories.getItems().Add((Object)("The head, accounting officer or chief financial officer of a national or provincial department or government component, as defined in section 1 of the Public Service Act, 1994"));
_cmbdomestic_prominent_influential_persons_dpip_categories.getItems().Add((Object)("The municipal manager of a municipality appointed in terms of section 54A of the Local Government: Municipal Systems Act, 2000, or a chief financial officer designated in terms of section 80(2) of the Municipal Finance Management Act, 2003"));
_cmbdomestic_prominent_influential_persons_dpip_categories.getItems().Add((Object)("The chairperson of the controlling body, the chief executive officer, or a natural person who is the accounting authority, the chief financial officer or the chief investment officer of a public entity listed in Schedule 2 or 3 to the Public Finance Management Act,1999"));
_cmbdomestic_prominent_influential_persons_dpip_categories.getItems().Add((Object)("The chairperson of the controlling body, chief executive officer, chief financial officer or chief investment officer of a municipal entity as defined in section 1 of the Local Government: Municipal Systems Act, 2000"));
_cmbdomestic_prominent_influential_persons_dpip_categories.getItems().Add((Object)("A constitutional court judge or any other judge as defined in section 1 of the Judges\u2019 Remuneration and Conditions of Employment Act, 2001"));
_cmbdomestic_prominent_influential_persons_dpip_categories.getItems().Add((Object)("An ambassador or high commissioner or other senior representative of a foreign government based in the Republic"));
_cmbdomestic_prominent_influential_persons_dpip_categories.getItems().Add((Object)("An officer of the South African National Defence Force above the rank of major-general"));
_cmbsource_of_wealth_of_domestic_prominent_influential_persons_dpip.getItems().Add((Object)("Salary"));
_cmbsource_of_wealth_of_domestic_prominent_influential_persons_dpip.getItems().Add((Object)("Private Pensions"));
_cmbsource_of_wealth_of_domestic_prominent_influential_persons_dpip.getItems().Add((Object)("Business Income"));
_cmbsource_of_wealth_of_domestic_prominent_influential_persons_dpip.getItems().Add((Object)("Social Grant"));
_cmbsource_of_wealth_of_domestic_prominent_influential_persons_dpip.getItems().Add((Object)("Investment Income"));
_cmbsource_of_wealth_of_domestic_prominent_influential_persons_dpip.getItems().Add((Object)("Other"));
_cmbtype_of_relationship_to_the_client.getItems().Add((Object)("Existing Relationship"));
_cmbtype_of_relationship_to_the_client.getItems().Add((Object)("New Relationship"));
_cmb_is_this_policy_replacing_an_existing_policy.getItems().Add((Object)("Yes"));
_cmb_is_this_policy_replacing_an_existing_policy.getItems().Add((Object)("No"));
_cmbis_the_client_a_foreign_prominent_public_officialfppo.getItems().Add((Object)("Yes"));
_cmbis_the_client_a_foreign_prominent_public_officialfppo.getItems().Add((Object)("No"));
_cmbis_the_client_a_domestic_prominent_influential_personsdpip.getItems().Add((Object)("Yes"));
_cmbis_the_client_a_domestic_prominent_influential_personsdpip.getItems().Add((Object)("No"));
 // key events of the rating table
_reflection = new anywheresoftware.b4j.agraham.reflection.Reflection();
// Key events of the rating table are raised under the name tblRatingQuestions through the
// reflection library, for every key event type.
_reflection.Target = _tblratingquestions.getObject();
_reflection.AddEventHandler(ba,"tblRatingQuestions","javafx.scene.input.KeyEvent.ANY");
// Stylesheets come from the app folder; if either file cannot be resolved, the error is logged and
// the form still opens with the styles added so far.
try {
_frm.getStylesheets().Add(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"background.css"));
_frm.getStylesheets().Add(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),"Aluminium.css"));
 } 
       catch (Exception e376) {
			ba.setLastException(e376);
anywheresoftware.b4a.keywords.Common.LogImpl("3123797611",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
// Self cover and affordability start ticked, while the children, spouse, extended family and
// value-added boxes are disabled, so the user cannot change them and the save stores whatever
// state the layout gave them.
_chkthe_policyies_allows_the_client_to_cover_themselves.setChecked(anywheresoftware.b4a.keywords.Common.True);
_chkthe_policyies_is_within_the_monthly_budget_of_the_client_and_is_affordable_for_them.setChecked(anywheresoftware.b4a.keywords.Common.True);
_chkthe_policyies_allows_the_client_to_cover_their_children.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_chkthe_policyies_allows_the_client_to_cover_their_spouse.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_chkthe_policyies_allows_the_client_to_cover_their_extended_family_members.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_chkthe_value_added_services_vas_are_beneficial_to_the_clients_needs.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btndownup.setAlpha((double) (1));
// Runs last, after the columns and combo items exist, because it adds rows to both tables and sets
// combo values.
_ccpopselected();
return "";
}
/**
 * Opens the OK dialog with this form as owner, passing the title and message in that order plus an
 * empty fifth argument.
 */
public String  _msgbox(String _msg,String _tit) throws Exception{
b4ja.example.frmdialogok _frmdialogokd = null;
_frmdialogokd = new b4ja.example.frmdialogok();
_frmdialogokd._initialize(ba,_frm,_tit,_msg,"");
_frmdialogokd._show();
return "";
}
/**
 * Checkbox handler for rating box one; it looks up the sender's row and leaves only box one
 * ticked.
 */
public String  _one_ratingquestion_checkedchange(boolean _one) throws Exception{
int _index = 0;
Object[] _datatotable = null;
anywheresoftware.b4j.objects.CheckboxWrapper _onech = null;
anywheresoftware.b4j.objects.CheckboxWrapper _twoch = null;
anywheresoftware.b4j.objects.CheckboxWrapper _threec = null;
anywheresoftware.b4j.objects.CheckboxWrapper _fourch = null;
anywheresoftware.b4j.objects.CheckboxWrapper _fivech = null;
if (_one) { 
_onech = new anywheresoftware.b4j.objects.CheckboxWrapper();
_twoch = new anywheresoftware.b4j.objects.CheckboxWrapper();
_threec = new anywheresoftware.b4j.objects.CheckboxWrapper();
_fourch = new anywheresoftware.b4j.objects.CheckboxWrapper();
_fivech = new anywheresoftware.b4j.objects.CheckboxWrapper();
 // the row index is kept in the sender's tag
_index = (int)(BA.ObjectToNumber(((anywheresoftware.b4j.objects.CheckboxWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.CheckboxWrapper(), (javafx.scene.control.CheckBox)(anywheresoftware.b4a.keywords.Common.Sender(ba))))).getTag()));
// The tag has to be a valid index into the table items; that holds while rows are only appended
// and sorting stays off.
_datatotable = (Object[])(_tblratingquestions.getItems().Get(_index));
_onech.setObject((javafx.scene.control.CheckBox)(_datatotable[(int) (5)]));
_twoch.setObject((javafx.scene.control.CheckBox)(_datatotable[(int) (6)]));
_threec.setObject((javafx.scene.control.CheckBox)(_datatotable[(int) (7)]));
_fourch.setObject((javafx.scene.control.CheckBox)(_datatotable[(int) (8)]));
_fivech.setObject((javafx.scene.control.CheckBox)(_datatotable[(int) (9)]));
_onech.setChecked(anywheresoftware.b4a.keywords.Common.True);
_twoch.setChecked(anywheresoftware.b4a.keywords.Common.False);
_threec.setChecked(anywheresoftware.b4a.keywords.Common.False);
_fourch.setChecked(anywheresoftware.b4a.keywords.Common.False);
_fivech.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Resizes the panel, then re-evaluates the scroll button against the panel height, the scroll
 * content height and a fixed 124.
 */
public String  _pnl_resize(double _width,double _height) throws Exception{
_pnl.SetSize(_width,_height);
_functions._scrollbuttoncheck(_pnl.getHeight(),_vboxmainscrollpanechildanchor.getHeight(),(double) (124),_btndownup);
return "";
}
/**
 * Updates the scroll button whenever the vertical position changes: one glyph below the bottom,
 * the other at the bottom (position 1).
 */
public String  _pnlmainscrollpane_vscrollchanged(double _value) throws Exception{
if (_pnlmainscrollpane.getVPosition()<1) { 
_btndownup.setText("\uf078");
 }else {
_btndownup.setText("\uf077");
 };
// Fades the button to 0.3 opacity over 500 ms only in the middle of the scroll range and only if
// it is still brighter than 0.3, so repeated scroll events do not restart the fade.
if (_pnlmainscrollpane.getVPosition()<1 && _pnlmainscrollpane.getVPosition()>0 && _btndownup.getAlpha()>0.3) { 
_btndownup.SetAlphaAnimated((int) (500),0.3);
 };
return "";
}
/**
 * Hovering the button area brings it back to full opacity over 500 ms.
 */
public String  _pnlscrollbtnpane_mouseentered(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _e) throws Exception{
if (_btndownup.getAlpha()<1) { 
_btndownup.SetAlphaAnimated((int) (500),(double) (1));
 };
return "";
}
/**
 * Leaving the button area fades it back to 0.3 opacity if it is brighter.
 */
public String  _pnlscrollbtnpane_mouseexited(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _e) throws Exception{
if (_btndownup.getAlpha()>0.3) { 
_btndownup.SetAlphaAnimated((int) (500),0.3);
 };
return "";
}
/**
 * Wraps _addrow so a failure is only logged; single-cell selection is set after every row,
 * including a failed one.
 */
public String  _popclientproducts(String _prod,String _prem,String _cover) throws Exception{
try {
_addrow(_prod,_prem,_cover);
 } 
       catch (Exception e3) {
			ba.setLastException(e3);
anywheresoftware.b4a.keywords.Common.LogImpl("3124190725",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_tblclient_policies.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Wraps _addrowresponces the same way: a failed row is logged and the next question is still
 * added.
 */
public String  _popclientresponces(String _checklistid,String _checklistitemid,String _checklistmin,String _checklistmax,String _chklstitem) throws Exception{
try {
_addrowresponces(_checklistid,_checklistitemid,_checklistmin,_checklistmax,_chklstitem);
 } 
       catch (Exception e3) {
			ba.setLastException(e3);
anywheresoftware.b4a.keywords.Common.LogImpl("3124059653",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
_tblratingquestions.setSingleCellSelection(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _refreshdata() throws Exception{
return "";
}
/**
 * Save entry point; each call starts a new resumable instance, so a run that stopped at validation
 * leaves nothing pending.
 */
public void  _sendduediligence() throws Exception{
ResumableSub_SendDueDiligence rsub = new ResumableSub_SendDueDiligence(this);
rsub.resume(ba, null);
}
/**
 * Save state machine. Order: validate income and expenses; build and insert the clduediligence
 * row; link in-progress policies; store one checklist row per question; sum the ratings into a
 * band and mail for medium or high; record the band; fill the document placeholders; write, store
 * and upload the RTF; then close the form.
 */
public static class ResumableSub_SendDueDiligence extends BA.ResumableSub {
public ResumableSub_SendDueDiligence(b4ja.example.frmduediligence parent) {
this.parent = parent;
}
b4ja.example.frmduediligence parent;
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.Map _duediligence = null;
anywheresoftware.b4a.objects.collections.Map _ff = null;
long _lineid = 0L;
anywheresoftware.b4a.objects.collections.List _theresponcedatalist = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _theresponcedatamap = null;
Object[] _row = null;
anywheresoftware.b4j.objects.LabelWrapper _thelabv = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
long _paymentmethodid = 0L;
long _adminprofile = 0L;
String _findresponce = "";
anywheresoftware.b4a.objects.collections.List _theemailaddress = null;
String _subj = "";
String _theidnumber = "";
String _theclientname = "";
String _theclientsurname = "";
String _bodys = "";
anywheresoftware.b4a.objects.collections.List _attachs = null;
anywheresoftware.b4a.objects.collections.List _cc = null;
anywheresoftware.b4a.objects.collections.List _bcc = null;
anywheresoftware.b4a.objects.collections.List _tolst = null;
anywheresoftware.b4a.objects.collections.List _cclst = null;
anywheresoftware.b4a.objects.collections.List _bcclst = null;
anywheresoftware.b4a.objects.collections.List _attlst = null;
anywheresoftware.b4a.objects.collections.Map _fsmap = null;
String _repnn = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _rs = null;
String _thefilename = "";
String _thefoldername = "";
byte[] _b = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.net.SMTPWrapper _smtp = null;
boolean _success = false;
anywheresoftware.b4a.objects.collections.List _attachshigh = null;
anywheresoftware.b4a.objects.collections.List _cchigh = null;
anywheresoftware.b4a.objects.collections.List _bcchigh = null;
String _httext = "";
String _testtext = "";
String _shttesxt = "";
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _cur = null;
String _colname = "";
long _rowcount = 0L;
anywheresoftware.b4a.objects.collections.List _thecols = null;
double _totcheckscore = 0;
int _j = 0;
anywheresoftware.b4a.objects.collections.List _tbllist = null;
long _lastavs = 0L;
anywheresoftware.b4a.objects.collections.Map _res = null;
String _filename = "";
b4j.example.jstringfunctions _jsf = null;
long _thefilesize = 0L;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
anywheresoftware.b4j.objects.SQL.ResultSetWrapper _thefile = null;
anywheresoftware.b4a.objects.collections.Map _results = null;
int step98;
int limit98;
int step139;
int limit139;
anywheresoftware.b4a.BA.IterableList group148;
int index148;
int groupLen148;
int step213;
int limit213;
int step218;
int limit218;
int step223;
int limit223;
int step297;
int limit297;
int step302;
int limit302;
int step307;
int limit307;
int step342;
int limit342;
int step372;
int limit372;
int step398;
int limit398;
int step399;
int limit399;
int step425;
int limit425;
int step451;
int limit451;
int step452;
int limit452;
int step469;
int limit469;
int step482;
int limit482;
int step498;
int limit498;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
// _lst holds only the customer id until after the sales-rep lookup, which relies on it.
_lst.Add((Object)(parent._customerid));
break;

case 1:
//if
this.state = 4;
// Empty income stops the save: focus moves to the field, a message is shown and the sub returns
// without writing anything.
if (parent._txtmonthly_income.getText().length()<1) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
parent._txtmonthly_income.RequestFocus();
parent._msgbox("Please enter an amount for Monthly Income","Error");
// return ends this run for good; nothing resumes it, and the next Save click starts over.
return;

case 4:
//if
this.state = 7;
if (parent._txtmonthly_expenses.getText().length()<1) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
parent._txtmonthly_expenses.RequestFocus();
parent._msgbox("Please enter an amount for Monthly Expenses","Error");
return;

case 7:
this.state = 8;
_duediligence = new anywheresoftware.b4a.objects.collections.Map();
_duediligence.Initialize();
// Field values go through the functions module's helpers; each key below is written once, so later
// Puts never overwrite earlier ones.
_duediligence.Put((Object)("TypeOfRelationShip"),(Object)(parent._functions._checkcombochangesnostore(parent._cmbtype_of_relationship_to_the_client)));
break;

case 8:
//try
this.state = 13;
// Each amount sits in its own try block, so a failure only drops that key and the save goes on.
this.catchState = 12;
this.state = 10;
break;

case 10:
this.state = 13;
this.catchState = 12;
_duediligence.Put((Object)("MonthlyIncome"),(Object)(parent._functions._checktextchanges(parent._txtmonthly_income)));
break;

case 12:
this.state = 13;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("3124387371",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
break;

case 13:
//try
this.state = 18;
this.catchState = 0;
this.catchState = 17;
this.state = 15;
break;

case 15:
this.state = 18;
this.catchState = 17;
_duediligence.Put((Object)("MonthlyExpenses"),(Object)(parent._functions._checktextchanges(parent._txtmonthly_expenses)));
break;

case 17:
this.state = 18;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("3124387377",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
break;

case 18:
//try
this.state = 23;
this.catchState = 0;
this.catchState = 22;
this.state = 20;
break;

case 20:
this.state = 23;
this.catchState = 22;
// Available amount is income minus expenses taken from the text fields, passed through checkdouble
// with 0 as the fallback; e.g. "5000" and "3200" give 1800.
_duediligence.Put((Object)("MonthyAvailable"),(Object)(parent._functions._checkdouble(BA.NumberToString(Double.parseDouble(parent._functions._checktextchanges(parent._txtmonthly_income))-Double.parseDouble(parent._functions._checktextchanges(parent._txtmonthly_expenses))),(double) (0))));
break;

case 22:
this.state = 23;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("3124387383",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
break;

case 23:
this.state = 24;
this.catchState = 0;
// Stores the replacing-policy answer, the other reasons text and both prominent-person answers as
// the helpers return them.
_duediligence.Put((Object)("ReplacingExistingPolicy"),(Object)(parent._functions._checkcombochangesnostore(parent._cmb_is_this_policy_replacing_an_existing_policy)));
_duediligence.Put((Object)("ReasonOther"),(Object)(parent._functions._checktextchanges(parent._txtother_reasons)));
_duediligence.Put((Object)("IsAFPPO"),(Object)(parent._functions._checkcombochangesnostore(parent._cmbis_the_client_a_foreign_prominent_public_officialfppo)));
_duediligence.Put((Object)("IsADPIP"),(Object)(parent._functions._checkcombochangesnostore(parent._cmbis_the_client_a_domestic_prominent_influential_personsdpip)));
break;

case 24:
//if
this.state = 27;
// DPIP category and source of wealth are stored only when the DPIP answer is Yes; otherwise the
// keys are absent from the map.
if ((parent._cmbis_the_client_a_domestic_prominent_influential_personsdpip.getValue()).equals((Object)("Yes"))) { 
this.state = 26;
}
break;

case 26:
this.state = 27;
_duediligence.Put((Object)("DueDPIPCategory"),(Object)(parent._functions._checkcombochangesnostore(parent._cmbdomestic_prominent_influential_persons_dpip_categories)));
_duediligence.Put((Object)("DueSourceofwealthifDPIP"),(Object)(parent._functions._checkcombochangesnostore(parent._cmbsource_of_wealth_of_domestic_prominent_influential_persons_dpip)));
break;

case 27:
//if
this.state = 32;
// Each ticked checkbox is stored as "X" and an unticked one as empty text, the form the document
// template expects.
if (parent._chksalary.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 29;
}else {
this.state = 31;
}
break;

case 29:
this.state = 32;
_duediligence.Put((Object)("SOFSalary"),(Object)("X"));
break;

case 31:
this.state = 32;
_duediligence.Put((Object)("SOFSalary"),(Object)(""));
break;

case 32:
//if
this.state = 37;
if (parent._chkother.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 34;
}else {
this.state = 36;
}
break;

case 34:
this.state = 37;
_duediligence.Put((Object)("SOFOther"),(Object)("X"));
break;

case 36:
this.state = 37;
_duediligence.Put((Object)("SOFOther"),(Object)(""));
break;

case 37:
//if
this.state = 42;
if (parent._chkthe_policyies_is_within_the_monthly_budget_of_the_client_and_is_affordable_for_them.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 39;
}else {
this.state = 41;
}
break;

case 39:
this.state = 42;
_duediligence.Put((Object)("ReasonAffordable"),(Object)("X"));
break;

case 41:
this.state = 42;
_duediligence.Put((Object)("ReasonAffordable"),(Object)(""));
break;

case 42:
//if
this.state = 47;
if (parent._chkthe_policyies_allows_the_client_to_cover_themselves.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 44;
}else {
this.state = 46;
}
break;

case 44:
this.state = 47;
_duediligence.Put((Object)("ReasonSelfCover"),(Object)("X"));
break;

case 46:
this.state = 47;
_duediligence.Put((Object)("ReasonSelfCover"),(Object)(""));
break;

case 47:
//if
this.state = 52;
if (parent._chkthe_policyies_allows_the_client_to_cover_their_children.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 49;
}else {
this.state = 51;
}
break;

case 49:
this.state = 52;
_duediligence.Put((Object)("ReasonChildCover"),(Object)("X"));
break;

case 51:
this.state = 52;
_duediligence.Put((Object)("ReasonChildCover"),(Object)(""));
break;

case 52:
//if
this.state = 57;
if (parent._chkthe_policyies_allows_the_client_to_cover_their_spouse.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 54;
}else {
this.state = 56;
}
break;

case 54:
this.state = 57;
_duediligence.Put((Object)("ReasonSpouseCover"),(Object)("X"));
break;

case 56:
this.state = 57;
_duediligence.Put((Object)("ReasonSpouseCover"),(Object)(""));
break;

case 57:
//if
this.state = 62;
if (parent._chkthe_policyies_allows_the_client_to_cover_their_extended_family_members.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 59;
}else {
this.state = 61;
}
break;

case 59:
this.state = 62;
_duediligence.Put((Object)("ReasonExtendedFamilyCover"),(Object)("X"));
break;

case 61:
this.state = 62;
_duediligence.Put((Object)("ReasonExtendedFamilyCover"),(Object)(""));
break;

case 62:
//if
this.state = 67;
if (parent._chkthe_value_added_services_vas_are_beneficial_to_the_clients_needs.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 64;
}else {
this.state = 66;
}
break;

case 64:
this.state = 67;
_duediligence.Put((Object)("ReasonVAS"),(Object)("X"));
break;

case 66:
this.state = 67;
_duediligence.Put((Object)("ReasonVAS"),(Object)(""));
break;

case 67:
this.state = 68;
// Own business and grant/pension use the same "X" or empty convention in one line each.
_duediligence.Put((Object)("SOFOwnBusiness"),(Object)(parent._chkown_business.getChecked() ? "X" : ""));
_duediligence.Put((Object)("SOFGrantPension"),(Object)(parent._chkgrant_pension.getChecked() ? "X" : ""));
// This one is stored as the boolean itself, not as "X".
_duediligence.Put((Object)("AdvisorUnderSupervision"),(Object)(parent._chkthe_advisor_is_under_supervision.getChecked()));
_ff = new anywheresoftware.b4a.objects.collections.Map();
// From here on the map returned by trimmapofnulls is used; ClientAgrees is fixed to "Do".
_ff = parent._functions._trimmapofnulls(_duediligence);
_ff.Put((Object)("ClientAgrees"),(Object)("Do"));
// The sales rep comes from the first in-progress policy; this query still uses _lst with only the
// customer id, so it must run before _lst is cleared below.
_ff.Put((Object)("salesrepid"),(Object)(parent._main._sqdb.ExecQuerySingleResult2("SELECT\n  clcustomerpolicies.SalesRep\nFROM clcustomerpolicies\nWHERE clcustomerpolicies.customerID = ?\nAND clcustomerpolicies.CurrentStatus LIKE 'In progress' LIMIT 1",_lst)));
_ff.Put((Object)("customerid"),(Object)(parent._customerid));
_ff.Put((Object)("F_Date"),(Object)(parent._functions._gettodaysdate()));
// The agent name is looked up by the sales-rep id just stored, built into the SQL text; the
// surname field takes the logged-in user name from main.
_ff.Put((Object)("AgentName"),(Object)(parent._main._sqdb.ExecQuerySingleResult("select Description from clsalesreps where id="+BA.ObjectToString(_ff.Get((Object)("salesrepid"))))));
_ff.Put((Object)("AgentSurname"),(Object)(parent._main._csusername));
// Inserts the due-diligence row; the id of the new row is read back on the next line.
parent._dbutils._insertsingle("clduediligence",_ff,anywheresoftware.b4a.keywords.Common.True);
// The new row's id is taken as the highest clduediligence id for this customer, so the lookup
// relies on nothing else inserting for the same customer in between.
_lineid = (long)(Double.parseDouble(parent._main._sqdb.ExecQuerySingleResult("select max(id) from clduediligence where customerid="+BA.NumberToString(parent._customerid))));
_lst.Clear();
_lst.Add((Object)(_lineid));
_lst.Add((Object)(parent._customerid));
// Links the new due-diligence row to every in-progress policy of the customer in one INSERT ...
// SELECT; _lst now holds the row id then the customer id, matching the two placeholders.
parent._main._sqdb.ExecNonQuery2("INSERT INTO clduediligenceattachedpolicies (diligenceid, customerpolicyid) SELECT ?, clcustomerpolicies.id FROM clcustomerpolicies WHERE clcustomerpolicies.customerID = ? AND clcustomerpolicies.CurrentStatus LIKE 'In progress'",_lst);
// The score is reset so each save sums from zero.
parent._totalreponces = BA.NumberToString(0);
_theresponcedatalist = new anywheresoftware.b4a.objects.collections.List();
_theresponcedatalist.Initialize();
break;

case 68:
//for
this.state = 107;
step98 = 1;
// Walks the rating table in order (states 410 and 411 form the loop) and turns each row into a map
// of checklist id, item id, description and rating.
limit98 = (int) (parent._tblratingquestions.getItems().getSize()-1);
_i = (int) (0) ;
this.state = 410;
break;

case 70:
this.state = 71;
_theresponcedatamap = new anywheresoftware.b4a.objects.collections.Map();
_theresponcedatamap.Initialize();
_row = (Object[])(parent._tblratingquestions.getItems().Get(_i));
// The shared rating fields are re-pointed at this row's boxes so the tests below read this row;
// after the loop they refer to the last row.
parent._five_ratingquestion = (anywheresoftware.b4j.objects.CheckboxWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.CheckboxWrapper(), (javafx.scene.control.CheckBox) (_row[(int) (9)])));
parent._four_ratingquestion = (anywheresoftware.b4j.objects.CheckboxWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.CheckboxWrapper(), (javafx.scene.control.CheckBox) (_row[(int) (8)])));
parent._three_ratingquestion = (anywheresoftware.b4j.objects.CheckboxWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.CheckboxWrapper(), (javafx.scene.control.CheckBox) (_row[(int) (7)])));
parent._two_ratingquestion = (anywheresoftware.b4j.objects.CheckboxWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.CheckboxWrapper(), (javafx.scene.control.CheckBox) (_row[(int) (6)])));
parent._one_ratingquestion = (anywheresoftware.b4j.objects.CheckboxWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.CheckboxWrapper(), (javafx.scene.control.CheckBox) (_row[(int) (5)])));
_theresponcedatamap.Put((Object)("checklistid"),_row[(int) (0)]);
_theresponcedatamap.Put((Object)("checklistitemid"),_row[(int) (1)]);
_thelabv = new anywheresoftware.b4j.objects.LabelWrapper();
_thelabv = (anywheresoftware.b4j.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.LabelWrapper(), (javafx.scene.control.Label) (_row[(int) (4)])));
_theresponcedatamap.Put((Object)("ItemsDescription"),(Object)(_thelabv.getText()));
// The rating defaults to "1", and each visible ticked box then overwrites it, with the highest
// ticked box winning; e.g. max "3" with box three ticked gives "3". Hidden boxes are ignored even
// if ticked.
_theresponcedatamap.Put((Object)("Responce"),(Object)("1"));
break;

case 71:
//if
this.state = 78;
// Visibility was fixed by the row's maximum in _addrowresponces, so a row with max "2" can only
// yield 1 or 2.
if (parent._one_ratingquestion.getVisible()) { 
this.state = 73;
}
break;

case 73:
this.state = 74;
break;

case 74:
//if
this.state = 77;
if (parent._one_ratingquestion.getChecked()) { 
this.state = 76;
}
break;

case 76:
this.state = 77;
_theresponcedatamap.Put((Object)("Responce"),(Object)("1"));
break;

case 77:
this.state = 78;
break;

case 78:
//if
this.state = 85;
if (parent._two_ratingquestion.getVisible()) { 
this.state = 80;
}
break;

case 80:
this.state = 81;
break;

case 81:
//if
this.state = 84;
if (parent._two_ratingquestion.getChecked()) { 
this.state = 83;
}
break;

case 83:
this.state = 84;
_theresponcedatamap.Put((Object)("Responce"),(Object)("2"));
break;

case 84:
this.state = 85;
break;

case 85:
//if
this.state = 92;
if (parent._three_ratingquestion.getVisible()) { 
this.state = 87;
}
break;

case 87:
this.state = 88;
break;

case 88:
//if
this.state = 91;
if (parent._three_ratingquestion.getChecked()) { 
this.state = 90;
}
break;

case 90:
this.state = 91;
_theresponcedatamap.Put((Object)("Responce"),(Object)("3"));
break;

case 91:
this.state = 92;
break;

case 92:
//if
this.state = 99;
if (parent._four_ratingquestion.getVisible()) { 
this.state = 94;
}
break;

case 94:
this.state = 95;
break;

case 95:
//if
this.state = 98;
if (parent._four_ratingquestion.getChecked()) { 
this.state = 97;
}
break;

case 97:
this.state = 98;
_theresponcedatamap.Put((Object)("Responce"),(Object)("4"));
break;

case 98:
this.state = 99;
break;

case 99:
//if
this.state = 106;
if (parent._five_ratingquestion.getVisible()) { 
this.state = 101;
}
break;

case 101:
this.state = 102;
break;

case 102:
//if
this.state = 105;
if (parent._five_ratingquestion.getChecked()) { 
this.state = 104;
}
break;

case 104:
this.state = 105;
_theresponcedatamap.Put((Object)("Responce"),(Object)("5"));
break;

case 105:
this.state = 106;
break;

case 106:
this.state = 411;
// The map's underlying object is stored, which the later loops wrap again as Maps.
_theresponcedatalist.Add((Object)(_theresponcedatamap.getObject()));
break;

case 107:
//for
this.state = 110;
step139 = 1;
limit139 = (int) (_theresponcedatalist.getSize()-1);
_i = (int) (0) ;
this.state = 412;
break;

case 109:
this.state = 413;
_m = new anywheresoftware.b4a.objects.collections.Map();
// Each stored answer gets the new due-diligence id and becomes one clduediligencechecklists row;
// an empty table inserts nothing.
_m = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_theresponcedatalist.Get(_i))));
_m.Put((Object)("clduediligenceid"),(Object)(_lineid));
parent._dbutils._insertsingle("clduediligencechecklists",_m,anywheresoftware.b4a.keywords.Common.True);
break;

case 110:
this.state = 111;
_lst.Clear();
_lst.Add((Object)(parent._customerid));
// The admin profile for the medium-band mail is the PaymentMethodID of the first in-progress
// policy, the same rule as the prominent-person mails.
_paymentmethodid = (long)(Double.parseDouble(parent._main._sqdb.ExecQuerySingleResult2("SELECT\n  clcustomerpolicies.PaymentMethodID\nFROM clcustomerpolicies\nWHERE clcustomerpolicies.customerID = ?\nAND clcustomerpolicies.CurrentStatus LIKE 'In progress' LIMIT 1",_lst)));
_adminprofile = _paymentmethodid;
break;

case 111:
//for each
this.state = 114;
_theresponcedatamap = new anywheresoftware.b4a.objects.collections.Map();
// Sums the ratings as numbers and keeps the total as text; e.g. six answers 1, 2, 2, 1, 3, 1 give
// "10".
group148 = _theresponcedatalist;
index148 = 0;
groupLen148 = group148.getSize();
this.state = 414;
break;

case 113:
this.state = 415;
_findresponce = BA.ObjectToString(_theresponcedatamap.Get((Object)("Responce")));
// Each step parses the running text and the response and formats the sum again.
parent._totalreponces = BA.NumberToString(Double.parseDouble(parent._totalreponces)+Double.parseDouble(_findresponce));
break;

case 114:
//select on the summed responses
this.state = 207;
// Bands by the text of the total: "0" to "9" is Low, "10" to "15" is Medium, and any other text,
// such as "16", is High. E.g. eight questions each rated 2 give 16 and land in High.
switch (BA.switchObjectToInt(parent._totalreponces,"0","1","2","3","4","5","6","7","8","9","10","11","12","13","14","15")) {
case 0: 
case 1: 
case 2: 
case 3: 
case 4: 
case 5: 
case 6: 
case 7: 
case 8: 
case 9:
this.state = 116;
break;
case 10: 
case 11: 
case 12: 
case 13: 
case 14: 
case 15:
this.state = 118;
break;
default:
this.state = 164;
break;
}
break;

case 116:
this.state = 207;
// Low risk only gets the band appended; no mail is sent.
parent._totalreponces = parent._totalreponces+"-Low Risk";
break;

case 118:
this.state = 119;
// Medium risk appends the band, then mails its recipients through the template of the customer's
// admin profile; the body includes the full text, e.g. "12-Medium Risk".
parent._totalreponces = parent._totalreponces+"-Medium Risk";
_theemailaddress = new anywheresoftware.b4a.objects.collections.List();
_theemailaddress.Initialize();
_theemailaddress.Add((Object)("compliance@company.example"));
_theemailaddress.Add((Object)("advisor@company.example"));
_subj = "Client risk result";
_theidnumber = BA.ObjectToString(parent._customermap.Get((Object)("IDNumber")));
_theclientname = BA.ObjectToString(parent._customermap.Get((Object)("FirstName")));
_theclientsurname = BA.ObjectToString(parent._customermap.Get((Object)("Surname")));
_bodys = "The Client: "+_theclientname+" "+_theclientsurname+" IDNumber: "+_theidnumber+" has been given a risk result of "+parent._totalreponces;
_attachs = new anywheresoftware.b4a.objects.collections.List();
_attachs.Initialize();
_cc = new anywheresoftware.b4a.objects.collections.List();
_cc.Initialize();
_bcc = new anywheresoftware.b4a.objects.collections.List();
_bcc.Initialize();
_tolst = new anywheresoftware.b4a.objects.collections.List();
_cclst = new anywheresoftware.b4a.objects.collections.List();
_bcclst = new anywheresoftware.b4a.objects.collections.List();
_attlst = new anywheresoftware.b4a.objects.collections.List();
_tolst.Initialize();
_cclst.Initialize();
_bcclst.Initialize();
_attlst.Initialize();
_fsmap = new anywheresoftware.b4a.objects.collections.Map();
_fsmap.Initialize();
_repnn = "";
_repnn = parent._functions._gettodaysdate();
_repnn = _repnn.replace("-","");
_repnn = _repnn.replace(".","");
_repnn = _repnn.replace(" ","");
_repnn = _repnn.replace(":","");
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// As in the other mail paths, no template row skips the mail and goes straight to recording the
// band.
_rs = parent._main._sqdb.ExecQuery("select EmailTemplate from clfuneralpolicyadminprofiles where id="+BA.NumberToString(_adminprofile));
break;

case 119:
//if
this.state = 162;
if (_rs.NextRow()) {
this.state = 121;
}
break;

case 121:
this.state = 122;
_thefilename = "";
_thefoldername = "";
_thefilename = _repnn+".ini";
_thefoldername = anywheresoftware.b4a.keywords.Common.File.getDirTemp();
break;

case 122:
//try
this.state = 161;
this.catchState = 160;
this.state = 124;
break;

case 124:
this.state = 125;
this.catchState = 160;
_b = _rs.GetBlob("EmailTemplate");
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_thefoldername,_thefilename,anywheresoftware.b4a.keywords.Common.False);
_out.WriteBytes(_b,(int) (0),_b.length);
_out.Close();
break;

case 125:
//if
this.state = 158;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_thefoldername,_thefilename)) { 
this.state = 127;
}else {
this.state = 157;
}
break;

case 127:
this.state = 128;
_fsmap = anywheresoftware.b4a.keywords.Common.File.ReadMap(_thefoldername,_thefilename);
_tolst.AddAll(_theemailaddress);
_cclst.Add(_fsmap.Get((Object)("CC")));
_cclst.Add(_fsmap.Get((Object)("CC2")));
_cclst.Add(_fsmap.Get((Object)("CC3")));
_cclst.Add(_fsmap.Get((Object)("CC4")));
_bcclst.Add(_fsmap.Get((Object)("BCC")));
_bcclst.Add(_fsmap.Get((Object)("BCC2")));
_bcclst.Add(_fsmap.Get((Object)("BCC3")));
_bcclst.Add(_fsmap.Get((Object)("BCC4")));
_smtp = new anywheresoftware.b4a.net.SMTPWrapper();
_smtp.Initialize(BA.ObjectToString(_fsmap.Get((Object)("smtpServer"))),(int) (BA.ObjectToNumber(_fsmap.Get((Object)("smtpPort")))),BA.ObjectToString(_fsmap.Get((Object)("smtpUserName"))),BA.ObjectToString(_fsmap.Get((Object)("smtpPassword"))),"SMTP");
_smtp.setStartTLSMode(anywheresoftware.b4a.keywords.Common.True);
break;

case 128:
//for
this.state = 135;
step213 = 1;
limit213 = (int) (_tolst.getSize()-1);
_i = (int) (0) ;
this.state = 416;
break;

case 130:
this.state = 131;
break;

case 131:
//if
this.state = 134;
if (_tolst.Get(_i)!= null) { 
this.state = 133;
}
break;

case 133:
this.state = 134;
_smtp.getTo().Add(_tolst.Get(_i));
break;

case 134:
this.state = 417;
break;

case 135:
//for
this.state = 142;
step218 = 1;
limit218 = (int) (_cclst.getSize()-1);
_i = (int) (0) ;
this.state = 418;
break;

case 137:
this.state = 138;
break;

case 138:
//if
this.state = 141;
if (_cclst.Get(_i)!= null) { 
this.state = 140;
}
break;

case 140:
this.state = 141;
_smtp.getCC().Add(_cclst.Get(_i));
break;

case 141:
this.state = 419;
break;

case 142:
//for
this.state = 149;
step223 = 1;
limit223 = (int) (_bcclst.getSize()-1);
_i = (int) (0) ;
this.state = 420;
break;

case 144:
this.state = 145;
break;

case 145:
//if
this.state = 148;
if (_bcclst.Get(_i)!= null) { 
this.state = 147;
}
break;

case 147:
this.state = 148;
_smtp.getBCC().Add(_bcclst.Get(_i));
break;

case 148:
this.state = 421;
break;

case 149:
this.state = 150;
_smtp.setSubject(_subj);
_smtp.setBody(_bodys);
_smtp.Send(ba);
// Wait For smtp_MessageSent(Success As Boolean)
anywheresoftware.b4a.keywords.Common.WaitFor("smtp_messagesent", ba, this, null);
this.state = 422;
return;

case 150:
//if
this.state = 155;
if (_success) { 
this.state = 152;
}else {
this.state = 154;
}
break;

case 152:
this.state = 155;
break;

case 154:
this.state = 155;
break;

case 155:
this.state = 158;
break;

case 157:
this.state = 158;
break;

case 158:
this.state = 161;
break;

case 160:
this.state = 161;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("3124387678",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
break;

case 161:
this.state = 162;
this.catchState = 0;
break;

case 162:
this.state = 207;
break;

case 164:
this.state = 165;
// High risk appends the band and mails the same recipients; the success or failure of the send is
// logged.
parent._totalreponces = parent._totalreponces+"-High Risk";
_theemailaddress = new anywheresoftware.b4a.objects.collections.List();
_theemailaddress.Initialize();
_theemailaddress.Add((Object)("compliance@company.example"));
_theemailaddress.Add((Object)("advisor@company.example"));
_theidnumber = BA.ObjectToString(parent._customermap.Get((Object)("IDNumber")));
_theclientname = BA.ObjectToString(parent._customermap.Get((Object)("FirstName")));
_theclientsurname = BA.ObjectToString(parent._customermap.Get((Object)("Surname")));
_subj = "Client risk result";
_bodys = "The Client: "+_theclientname+" "+_theclientsurname+" IDNumber: "+_theidnumber+" has been given a risk result of "+parent._totalreponces;
_attachshigh = new anywheresoftware.b4a.objects.collections.List();
_attachshigh.Initialize();
_cchigh = new anywheresoftware.b4a.objects.collections.List();
_cchigh.Initialize();
_bcchigh = new anywheresoftware.b4a.objects.collections.List();
_bcchigh.Initialize();
_tolst = new anywheresoftware.b4a.objects.collections.List();
_cclst = new anywheresoftware.b4a.objects.collections.List();
_bcclst = new anywheresoftware.b4a.objects.collections.List();
_attlst = new anywheresoftware.b4a.objects.collections.List();
_tolst.Initialize();
_cclst.Initialize();
_bcclst.Initialize();
_attlst.Initialize();
_fsmap = new anywheresoftware.b4a.objects.collections.Map();
_fsmap.Initialize();
_repnn = "";
_repnn = parent._functions._gettodaysdate();
_repnn = _repnn.replace("-","");
_repnn = _repnn.replace(".","");
_repnn = _repnn.replace(" ","");
_repnn = _repnn.replace(":","");
_rs = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// High risk always reads the template of profile 21, whatever the customer's payment method.
_rs = parent._main._sqdb.ExecQuery("select EmailTemplate from clfuneralpolicyadminprofiles where id=21");
break;

case 165:
//if
this.state = 206;
if (_rs.NextRow()) {
this.state = 167;
}
break;

case 167:
this.state = 168;
_thefilename = "";
_thefoldername = "";
_thefilename = _repnn+".ini";
_thefoldername = anywheresoftware.b4a.keywords.Common.File.getDirTemp();
break;

case 168:
//try
this.state = 205;
this.catchState = 204;
this.state = 170;
break;

case 170:
this.state = 171;
this.catchState = 204;
_b = _rs.GetBlob("EmailTemplate");
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_thefoldername,_thefilename,anywheresoftware.b4a.keywords.Common.False);
_out.WriteBytes(_b,(int) (0),_b.length);
_out.Close();
break;

case 171:
//if
this.state = 202;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_thefoldername,_thefilename)) { 
this.state = 173;
}
break;

case 173:
this.state = 174;
_fsmap = anywheresoftware.b4a.keywords.Common.File.ReadMap(_thefoldername,_thefilename);
_tolst.AddAll(_theemailaddress);
_cclst.Add(_fsmap.Get((Object)("CC")));
_cclst.Add(_fsmap.Get((Object)("CC2")));
_cclst.Add(_fsmap.Get((Object)("CC3")));
_cclst.Add(_fsmap.Get((Object)("CC4")));
_bcclst.Add(_fsmap.Get((Object)("BCC")));
_bcclst.Add(_fsmap.Get((Object)("BCC2")));
_bcclst.Add(_fsmap.Get((Object)("BCC3")));
_bcclst.Add(_fsmap.Get((Object)("BCC4")));
_smtp = new anywheresoftware.b4a.net.SMTPWrapper();
_smtp.Initialize(BA.ObjectToString(_fsmap.Get((Object)("smtpServer"))),(int) (BA.ObjectToNumber(_fsmap.Get((Object)("smtpPort")))),BA.ObjectToString(_fsmap.Get((Object)("smtpUserName"))),BA.ObjectToString(_fsmap.Get((Object)("smtpPassword"))),"SMTP");
_smtp.setStartTLSMode(anywheresoftware.b4a.keywords.Common.True);
break;

case 174:
//for
this.state = 181;
step297 = 1;
limit297 = (int) (_tolst.getSize()-1);
_i = (int) (0) ;
this.state = 423;
break;

case 176:
this.state = 177;
break;

case 177:
//if
this.state = 180;
if (_tolst.Get(_i)!= null) { 
this.state = 179;
}
break;

case 179:
this.state = 180;
_smtp.getTo().Add(_tolst.Get(_i));
break;

case 180:
this.state = 424;
break;

case 181:
//for
this.state = 188;
step302 = 1;
limit302 = (int) (_cclst.getSize()-1);
_i = (int) (0) ;
this.state = 425;
break;

case 183:
this.state = 184;
break;

case 184:
//if
this.state = 187;
if (_cclst.Get(_i)!= null) { 
this.state = 186;
}
break;

case 186:
this.state = 187;
_smtp.getCC().Add(_cclst.Get(_i));
break;

case 187:
this.state = 426;
break;

case 188:
//for
this.state = 195;
step307 = 1;
limit307 = (int) (_bcclst.getSize()-1);
_i = (int) (0) ;
this.state = 427;
break;

case 190:
this.state = 191;
break;

case 191:
//if
this.state = 194;
if (_bcclst.Get(_i)!= null) { 
this.state = 193;
}
break;

case 193:
this.state = 194;
_smtp.getBCC().Add(_bcclst.Get(_i));
break;

case 194:
this.state = 428;
break;

case 195:
this.state = 196;
_smtp.setSubject(_subj);
_smtp.setBody(_bodys);
_smtp.Send(ba);
// Wait For smtp_MessageSent(Success As Boolean)
anywheresoftware.b4a.keywords.Common.WaitFor("smtp_messagesent", ba, this, null);
this.state = 429;
return;

case 196:
//if
this.state = 201;
if (_success) { 
this.state = 198;
}else {
this.state = 200;
}
break;

case 198:
this.state = 201;
anywheresoftware.b4a.keywords.Common.LogImpl("3124387774","Success",0);
break;

case 200:
this.state = 201;
anywheresoftware.b4a.keywords.Common.LogImpl("3124387776","Failed",0);
break;

case 201:
this.state = 202;
break;

case 202:
this.state = 205;
break;

case 204:
this.state = 205;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("3124387780",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
break;

case 205:
this.state = 206;
this.catchState = 0;
break;

case 206:
this.state = 207;
break;

case 207:
//try
this.state = 212;
this.catchState = 211;
this.state = 209;
break;

case 209:
this.state = 212;
this.catchState = 211;
// Writes the band text, e.g. "17-High Risk", into the saved row; a failure is logged and the
// document step still runs.
parent._main._sqdb.ExecNonQuery("update clduediligence set DueRiskRating='"+parent._totalreponces+"' where id="+BA.NumberToString(_lineid));
break;

case 211:
this.state = 212;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("3124387789",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
break;

case 212:
this.state = 213;
this.catchState = 0;
// _httext is the working copy for the placeholder replacements below, while _shttesxt keeps the
// template as parsepolicy returns it for the customer's highest policy id, in rtf mode.
_httext = parent._main._sqdb.ExecQuerySingleResult("select DueDiligenceTemplate from clfuneralpolicyadminprofiles where id=101");
_testtext = _httext;
_testtext = parent._functions._parsepolicy(_testtext,(long)(Double.parseDouble(parent._main._sqdb.ExecQuerySingleResult("SELECT max(id) FROM clcustomerpolicies WHERE customerID = "+BA.NumberToString(parent._customerid)))),"rtf");
_shttesxt = _testtext;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add((Object)(_lineid));
_cur = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// One row joining the saved due-diligence record with its sales rep and the full customer record;
// every column name becomes a <<<Name>>> placeholder.
_cur = parent._main._sqdb.ExecQuery2("SELECT clsalesreps.Code, clsalesreps.Description AS agentDescription, clduediligence.F_Date AS 'Date',OnUNList,IsAFPPO,IsADPIP, clduediligence.TypeOfRelationShip, clduediligence.ClientAgrees, clduediligence.SOFSalary, clduediligence.SOFOwnBusiness, clduediligence.SOFGrantPension, clduediligence.SOFOther, clduediligence.MonthlyIncome, clduediligence.MonthlyExpenses, clduediligence.MonthyAvailable, clduediligence.ReplacingExistingPolicy, clduediligence.ReasonAffordable, clduediligence.ReasonSelfCover, clduediligence.ReasonChildCover, clduediligence.ReasonSpouseCover, clduediligence.ReasonExtendedFamilyCover, clduediligence.ReasonVAS, clduediligence.ReasonOther, clduediligence.AdvisorUnderSupervision, clcustomers.* FROM clduediligence INNER JOIN clsalesreps ON clduediligence.salesrepid = clsalesreps.id INNER JOIN clcustomers ON clduediligence.customerid = clcustomers.id WHERE clduediligence.id = ?",_lst);
break;

case 213:
//if
this.state = 409;
if (_cur.NextRow()) {
this.state = 215;
}
break;

case 215:
this.state = 216;
_colname = "";
break;

case 216:
//for
this.state = 237;
step342 = 1;
// Columns are walked by index; the Date column goes through onlydate, and every other value
// replaces <<<ColumnName>>> with its text, with null becoming empty.
limit342 = (int) (_cur.getColumnCount()-1);
_i = (int) (0) ;
this.state = 430;
break;

case 218:
this.state = 219;
// Each replacement first snapshots the text in _testtext so a failing step can put it back.
_testtext = _httext;
_colname = _cur.GetColumnName(_i);
break;

case 219:
//if
this.state = 236;
if ((_colname).equals("Date") == false) { 
this.state = 221;
}else {
this.state = 229;
}
break;

case 221:
this.state = 222;
break;

case 222:
//try
this.state = 227;
this.catchState = 226;
this.state = 224;
break;

case 224:
this.state = 227;
this.catchState = 226;
// Replaces every occurrence of the placeholder, so a template may repeat a field.
_httext = _httext.replace("<<<"+_colname+">>>",parent._functions._checknull(_cur.GetString2(_i),""));
break;

case 226:
this.state = 227;
// On failure the text is restored from the snapshot and the column index and name are logged.
this.catchState = 0;
_httext = _testtext;
anywheresoftware.b4a.keywords.Common.LogImpl("3124387817",BA.NumberToString(_i),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3124387818",_cur.GetColumnName(_i),0);
break;

case 227:
this.state = 236;
this.catchState = 0;
break;

case 229:
this.state = 230;
break;

case 230:
//try
this.state = 235;
this.catchState = 234;
this.state = 232;
break;

case 232:
this.state = 235;
this.catchState = 234;
// Sets the global date format before onlydate formats the value, so date output here is
// year-month-day.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_httext = _httext.replace("<<<Date>>>",parent._functions._onlydate(parent._functions._checknull(_cur.GetString2(_i),"")));
break;

case 234:
this.state = 235;
this.catchState = 0;
_httext = _testtext;
anywheresoftware.b4a.keywords.Common.LogImpl("3124387827",BA.NumberToString(_i),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3124387828",_cur.GetColumnName(_i),0);
break;

case 235:
this.state = 236;
this.catchState = 0;
break;

case 236:
this.state = 431;
break;

case 237:
this.state = 238;
// Checklist answers for this record, ordered by id; row N fills <<<idN>>>, <<<ChlstItemN>>> and
// <<<ChlstScoreN>>>, starting at N = 1.
_cur = parent._main._sqdb.ExecQuery2("SELECT   clduediligencechecklists.id, clduediligencechecklists.ItemsDescription As ChlstItem,  clduediligencechecklists.Responce As ChlstScore FROM clduediligencechecklists where clduediligenceid=? order by id",_lst);
_rowcount = (long) (1);
_thecols = new anywheresoftware.b4a.objects.collections.List();
_thecols.Initialize();
_totcheckscore = 0;
break;

case 238:
//do while
this.state = 263;
if (_cur.NextRow()) {
this.state = 240;
}
break;

case 240:
this.state = 241;
_thecols.Clear();
// Running score total; a missing score counts as 1.
_totcheckscore = _totcheckscore+Double.parseDouble(parent._functions._checknull(_cur.GetString("ChlstScore"),BA.NumberToString(1)));
break;

case 241:
//for
this.state = 262;
step372 = 1;
limit372 = (int) (_cur.getColumnCount()-1);
_i = (int) (0) ;
this.state = 432;
break;

case 243:
this.state = 244;
_thecols.Add((Object)(_cur.GetColumnName(_i)));
_testtext = _httext;
// The column name gets the row number appended, e.g. the second row's description fills
// <<<ChlstItem2>>>.
_colname = _cur.GetColumnName(_i)+BA.NumberToString(_rowcount);
break;

case 244:
//if
this.state = 261;
if ((_colname).equals("Date") == false) { 
this.state = 246;
}else {
this.state = 254;
}
break;

case 246:
this.state = 247;
break;

case 247:
//try
this.state = 252;
this.catchState = 251;
this.state = 249;
break;

case 249:
this.state = 252;
this.catchState = 251;
_httext = _httext.replace("<<<"+_colname+">>>",parent._functions._checknull(_cur.GetString2(_i),""));
break;

case 251:
this.state = 252;
this.catchState = 0;
_httext = _testtext;
anywheresoftware.b4a.keywords.Common.LogImpl("3124387853",BA.NumberToString(_i),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3124387854",_cur.GetColumnName(_i),0);
break;

case 252:
this.state = 261;
this.catchState = 0;
break;

case 254:
this.state = 255;
break;

case 255:
//try
this.state = 260;
this.catchState = 259;
this.state = 257;
break;

case 257:
this.state = 260;
this.catchState = 259;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_httext = _httext.replace("<<<Date>>>",parent._functions._onlydate(parent._functions._checknull(_cur.GetString2(_i),"")));
break;

case 259:
this.state = 260;
this.catchState = 0;
_httext = _testtext;
anywheresoftware.b4a.keywords.Common.LogImpl("3124387863",BA.NumberToString(_i),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3124387864",_cur.GetColumnName(_i),0);
break;

case 260:
this.state = 261;
this.catchState = 0;
break;

case 261:
this.state = 433;
break;

case 262:
this.state = 238;
_rowcount = (long) (_rowcount+1);
break;

case 263:
this.state = 264;
_testtext = _httext;
break;

case 264:
//for: clear the unused checklist placeholders
this.state = 277;
step398 = 1;
// Blanks the numbered checklist placeholders left over, for numbers 0 to 12 and each column name
// of the last row read; with three answers, <<<ChlstItem4>>> up to <<<ChlstItem12>>> become empty.
// With no answers _thecols is empty and nothing is blanked.
limit398 = (int) (12);
_i = (int) (0) ;
this.state = 434;
break;

case 266:
this.state = 267;
break;

case 267:
//for
this.state = 276;
step399 = 1;
limit399 = (int) (_thecols.getSize()-1);
_j = (int) (0) ;
this.state = 436;
break;

case 269:
this.state = 270;
break;

case 270:
//try
this.state = 275;
this.catchState = 274;
this.state = 272;
break;

case 272:
this.state = 275;
this.catchState = 274;
// The inner loop runs over the column names with _j while _i carries the number.
_colname = BA.ObjectToString(_thecols.Get(_j))+BA.NumberToString(_i);
_httext = _httext.replace("<<<"+_colname+">>>","");
break;

case 274:
this.state = 275;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("3124387880",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
break;

case 275:
this.state = 437;
this.catchState = 0;
break;

case 276:
this.state = 435;
break;

case 277:
this.state = 278;
_testtext = _httext;
break;

case 278:
//try
this.state = 283;
this.catchState = 282;
this.state = 280;
break;

case 280:
this.state = 283;
this.catchState = 282;
// Puts the summed checklist score in place of <<<ChlstScoretot>>>; on failure the snapshot is
// restored.
_httext = _httext.replace("<<<ChlstScoretot>>>",BA.NumberToString(_totcheckscore));
break;

case 282:
this.state = 283;
this.catchState = 0;
_httext = _testtext;
break;

case 283:
this.state = 284;
this.catchState = 0;
_testtext = _httext;
_cur = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_tbllist = new anywheresoftware.b4a.objects.collections.List();
_tbllist.Initialize();
_tbllist.Add((Object)(parent._customerid));
// Same product query as the policies table, with lower-case aliases, so row N fills
// <<<productN>>>, <<<premiumN>>>, <<<PolicyNumberN>>>, <<<coverN>>> and <<<idN>>>.
_cur = parent._main._sqdb.ExecQuery2("SELECT clcustomerpolicies.groupProductDescription AS 'product', SUM(tblpolicysub.AdminFee) + SUM(tblpolicysub.PreParlour) AS 'premium', clcustomerpolicies.PolicyNumber, tblpolicysub.TCover as 'cover', clcustomerpolicies.id FROM clcustomerpolicies LEFT OUTER JOIN tblpolicysub ON clcustomerpolicies.policyID = tblpolicysub.MasterPolicyID WHERE clcustomerpolicies.customerID = ? AND clcustomerpolicies.CurrentStatus LIKE 'In progress' GROUP BY clcustomerpolicies.groupProductDescription, clcustomerpolicies.PolicyNumber, clcustomerpolicies.id ORDER BY clcustomerpolicies.id",_tbllist);
_rowcount = (long) (1);
_thecols = new anywheresoftware.b4a.objects.collections.List();
_thecols.Initialize();
break;

case 284:
//do while
this.state = 309;
if (_cur.NextRow()) {
this.state = 286;
}
break;

case 286:
this.state = 287;
_thecols.Clear();
break;

case 287:
//for
this.state = 308;
step425 = 1;
limit425 = (int) (_cur.getColumnCount()-1);
_i = (int) (0) ;
this.state = 438;
break;

case 289:
this.state = 290;
_thecols.Add((Object)(_cur.GetColumnName(_i)));
_testtext = _httext;
// Numbering restarts at 1 for policies because _rowcount was reset.
_colname = _cur.GetColumnName(_i)+BA.NumberToString(_rowcount);
break;

case 290:
//if
this.state = 307;
if ((_colname).equals("Date") == false) { 
this.state = 292;
}else {
this.state = 300;
}
break;

case 292:
this.state = 293;
break;

case 293:
//try
this.state = 298;
this.catchState = 297;
this.state = 295;
break;

case 295:
this.state = 298;
this.catchState = 297;
_httext = _httext.replace("<<<"+_colname+">>>",parent._functions._checknull(_cur.GetString2(_i),""));
break;

case 297:
this.state = 298;
this.catchState = 0;
_httext = _testtext;
anywheresoftware.b4a.keywords.Common.LogImpl("3124387919",BA.NumberToString(_i),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3124387920",_cur.GetColumnName(_i),0);
break;

case 298:
this.state = 307;
this.catchState = 0;
break;

case 300:
this.state = 301;
break;

case 301:
//try
this.state = 306;
this.catchState = 305;
this.state = 303;
break;

case 303:
this.state = 306;
this.catchState = 305;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_httext = _httext.replace("<<<Date>>>",parent._functions._onlydate(parent._functions._checknull(_cur.GetString2(_i),"")));
break;

case 305:
this.state = 306;
this.catchState = 0;
_httext = _testtext;
anywheresoftware.b4a.keywords.Common.LogImpl("3124387929",BA.NumberToString(_i),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3124387930",_cur.GetColumnName(_i),0);
break;

case 306:
this.state = 307;
this.catchState = 0;
break;

case 307:
this.state = 439;
break;

case 308:
this.state = 284;
_rowcount = (long) (_rowcount+1);
break;

case 309:
this.state = 310;
_testtext = _httext;
break;

case 310:
//for: clear the unused policy placeholders
this.state = 323;
step451 = 1;
// Blanks the unused numbered policy placeholders 0 to 12 the same way as for the checklist.
limit451 = (int) (12);
_i = (int) (0) ;
this.state = 440;
break;

case 312:
this.state = 313;
break;

case 313:
//for
this.state = 322;
step452 = 1;
limit452 = (int) (_thecols.getSize()-1);
_j = (int) (0) ;
this.state = 442;
break;

case 315:
this.state = 316;
break;

case 316:
//try
this.state = 321;
this.catchState = 320;
this.state = 318;
break;

case 318:
this.state = 321;
this.catchState = 320;
_colname = BA.ObjectToString(_thecols.Get(_j))+BA.NumberToString(_i);
_httext = _httext.replace("<<<"+_colname+">>>","");
break;

case 320:
this.state = 321;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("3124387947",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
break;

case 321:
this.state = 443;
this.catchState = 0;
break;

case 322:
this.state = 441;
break;

case 323:
this.state = 324;
_cur = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
_lst.Clear();
_lst.Add((Object)(parent._customerid));
break;

case 324:
//try: the latest AVS check
this.state = 369;
this.catchState = 354;
this.state = 326;
break;

case 326:
this.state = 327;
this.catchState = 354;
// The latest AVS check is the customer's highest clcustomeravschecks id. If there is none, parsing
// the empty result fails and control jumps to state 354.
_lastavs = (long)(Double.parseDouble(parent._main._sqdb.ExecQuerySingleResult2("select max(id) from clcustomeravschecks where customerid=?",_lst)));
_cur = parent._main._sqdb.ExecQuery("SELECT *,F_Date as DateOfAVS from clcustomeravschecks where id="+BA.NumberToString(_lastavs));
break;

case 327:
//if
this.state = 352;
// A found row fills <<<avsColumn>>> placeholders, including <<<avsDateOfAVS>>> from the alias; a
// missing row blanks them using the result's column names.
if (_cur.NextRow()) {
this.state = 329;
}else {
this.state = 341;
}
break;

case 329:
this.state = 330;
_colname = "";
break;

case 330:
//for
this.state = 339;
step469 = 1;
limit469 = (int) (_cur.getColumnCount()-1);
_i = (int) (0) ;
this.state = 444;
break;

case 332:
this.state = 333;
_testtext = _httext;
_colname = _cur.GetColumnName(_i);
break;

case 333:
//try
this.state = 338;
this.catchState = 337;
this.state = 335;
break;

case 335:
this.state = 338;
this.catchState = 337;
// AVS values are prefixed with "avs", so <<<avsF_Date>>> and <<<avsDateOfAVS>>> carry the same
// date.
_httext = _httext.replace("<<<avs"+_colname+">>>",parent._functions._checknull(_cur.GetString2(_i),""));
break;

case 337:
this.state = 338;
this.catchState = 354;
_httext = _testtext;
anywheresoftware.b4a.keywords.Common.LogImpl("3124387973",BA.NumberToString(_i),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3124387974",_cur.GetColumnName(_i),0);
break;

case 338:
this.state = 445;
this.catchState = 354;
break;

case 339:
this.state = 352;
break;

case 341:
this.state = 342;
_colname = "";
break;

case 342:
//for
this.state = 351;
step482 = 1;
limit482 = (int) (_cur.getColumnCount()-1);
_i = (int) (0) ;
this.state = 446;
break;

case 344:
this.state = 345;
_testtext = _httext;
_colname = _cur.GetColumnName(_i);
break;

case 345:
//try
this.state = 350;
this.catchState = 349;
this.state = 347;
break;

case 347:
this.state = 350;
this.catchState = 349;
// No row: the column names are still available from the empty result, so each AVS placeholder is
// blanked.
_httext = _httext.replace("<<<avs"+_colname+">>>","");
break;

case 349:
this.state = 350;
this.catchState = 354;
_httext = _testtext;
anywheresoftware.b4a.keywords.Common.LogImpl("3124387989",BA.NumberToString(_i),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3124387990",_cur.GetColumnName(_i),0);
break;

case 350:
this.state = 447;
this.catchState = 354;
break;

case 351:
this.state = 352;
break;

case 352:
this.state = 369;
break;

case 354:
this.state = 355;
this.catchState = 0;
// Fallback when the lookup failed: any one AVS row supplies the column names, and every
// <<<avs...>>> placeholder is blanked rather than filled.
_cur = parent._main._sqdb.ExecQuery("SELECT *,F_Date as DateOfAVS from clcustomeravschecks limit 1");
break;

case 355:
//if
this.state = 368;
if (_cur.NextRow()) {
this.state = 357;
}
break;

case 357:
this.state = 358;
_colname = "";
break;

case 358:
//for
this.state = 367;
step498 = 1;
limit498 = (int) (_cur.getColumnCount()-1);
_i = (int) (0) ;
this.state = 448;
break;

case 360:
this.state = 361;
_testtext = _httext;
_colname = _cur.GetColumnName(_i);
break;

case 361:
//try
this.state = 366;
this.catchState = 365;
this.state = 363;
break;

case 363:
this.state = 366;
this.catchState = 365;
_httext = _httext.replace("<<<avs"+_colname+">>>","");
break;

case 365:
this.state = 366;
this.catchState = 0;
_httext = _testtext;
anywheresoftware.b4a.keywords.Common.LogImpl("3124388009",BA.NumberToString(_i),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3124388010",_cur.GetColumnName(_i),0);
break;

case 366:
this.state = 449;
this.catchState = 0;
break;

case 367:
this.state = 368;
break;

case 368:
this.state = 369;
break;

case 369:
this.state = 370;
this.catchState = 0;
_testtext = _httext;
break;

case 370:
//try
this.state = 375;
this.catchState = 374;
this.state = 372;
break;

case 372:
this.state = 375;
this.catchState = 374;
// <<<DateNow>>> becomes today's date through onlydate.
_httext = _httext.replace("<<<DateNow>>>",parent._functions._onlydate(parent._functions._gettodaysdate()));
break;

case 374:
this.state = 375;
this.catchState = 0;
_httext = _testtext;
anywheresoftware.b4a.keywords.Common.LogImpl("3124388024",BA.NumberToString(_i),0);
break;

case 375:
this.state = 376;
this.catchState = 0;
_testtext = _httext;
break;

case 376:
//try
this.state = 381;
this.catchState = 380;
this.state = 378;
break;

case 378:
this.state = 381;
this.catchState = 380;
// <<<Shop>>> becomes the shop name held by main.
_httext = _httext.replace("<<<Shop>>>",parent._main._csshopname);
break;

case 380:
this.state = 381;
this.catchState = 0;
_httext = _testtext;
anywheresoftware.b4a.keywords.Common.LogImpl("3124388036",BA.NumberToString(_i),0);
break;

case 381:
this.state = 382;
this.catchState = 0;
_testtext = _httext;
_repnn = "";
_repnn = parent._functions._gettodaysdate();
_repnn = _repnn.replace("-","");
_repnn = _repnn.replace(".","");
_repnn = _repnn.replace(" ","");
_repnn = _repnn.replace(":","");
break;

case 382:
//try
this.state = 408;
this.catchState = 407;
this.state = 384;
break;

case 384:
this.state = 385;
this.catchState = 407;
// The file written is _shttesxt, the parsepolicy result kept earlier; the placeholder edits above
// were made on _httext. The stamp is today's date text without separators.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirTemp(),_repnn+".rtf",_shttesxt);
_res = new anywheresoftware.b4a.objects.collections.Map();
_res.Initialize();
// Full path with a backslash separator; the two helpers below split it back into folder and file
// name.
_filename = anywheresoftware.b4a.keywords.Common.File.getDirTemp()+"\\"+_repnn+".rtf";
break;

case 385:
//if
this.state = 405;
if ((_filename).equals("") == false) { 
this.state = 387;
}
break;

case 387:
this.state = 388;
// _res keeps the folder under Tag and the name under Text, the pair the size and open calls use.
_thefoldername = parent._functions._cspathincbackslash(_filename);
_res.Put((Object)("Tag"),(Object)(_thefoldername));
_res.Put((Object)("Text"),(Object)(parent._functions._csreturnfilenamefromfullname(_filename)));
_jsf = new b4j.example.jstringfunctions();
_jsf._initialize(ba);
break;

case 388:
//try
this.state = 393;
this.catchState = 392;
this.state = 390;
break;

case 390:
this.state = 393;
this.catchState = 392;
// The buffer is sized to the file, then filled by one ReadBytes call over the full length.
_thefilesize = anywheresoftware.b4a.keywords.Common.File.Size(BA.ObjectToString(_res.Get((Object)("Tag"))),BA.ObjectToString(_res.Get((Object)("Text"))));
_b = new byte[(int) (_thefilesize)];
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in = anywheresoftware.b4a.keywords.Common.File.OpenInput(BA.ObjectToString(_res.Get((Object)("Tag"))),BA.ObjectToString(_res.Get((Object)("Text"))));
_in.ReadBytes(_b,(int) (0),(int) (anywheresoftware.b4a.keywords.Common.File.Size(BA.ObjectToString(_res.Get((Object)("Tag"))),BA.ObjectToString(_res.Get((Object)("Text"))))));
_in.Close();
// Stores the RTF bytes in the new row's TheFile column and sets the flag for _show; a failure here
// is logged and the upload step still runs.
parent._main._sqdb.ExecNonQuery2("update clduediligence set TheFile=? where id = "+BA.NumberToString(_lineid),anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_b)}));
parent._canwepopduediligencetable = anywheresoftware.b4a.keywords.Common.True;
break;

case 392:
this.state = 393;
this.catchState = 407;
anywheresoftware.b4a.keywords.Common.LogImpl("3124388086",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
break;

case 393:
this.state = 394;
this.catchState = 407;
_thefile = new anywheresoftware.b4j.objects.SQL.ResultSetWrapper();
// Reads back the stored file row and moves to it.
_thefile = parent._main._sqdb.ExecQuery("SELECT TheFile FROM clduediligence WHERE id = "+BA.NumberToString(_lineid));
_thefile.NextRow();
break;

case 394:
//if
this.state = 399;
// Only a file longer than one byte is uploaded.
if (_b.length>1) { 
this.state = 396;
}else {
this.state = 398;
}
break;

case 396:
// The upload call returns the object passed to WaitFor as the sender filter, so only its complete
// event resumes this instance, at state 450 with the results map.
this.state = 399;
// Wait For the upload to complete
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this,parent._functions._uploaddownloadfile("UP",_b,"clduediligence",BA.NumberToString(_lineid)));
this.state = 450;
return;

case 398:
this.state = 399;
anywheresoftware.b4a.keywords.Common.LogImpl("3124388096","No file was given!",0);
break;

case 399:
//if
this.state = 404;
// A reply_cd of "207" counts as success, and the stored blob is then cleared so the row no longer
// holds the file.
if ((_results.Get((Object)("reply_cd"))).equals((Object)("207"))) { 
this.state = 401;
}else {
this.state = 403;
}
break;

case 401:
this.state = 404;
anywheresoftware.b4a.keywords.Common.LogImpl("3124388101","Success",0);
parent._main._sqdb.ExecNonQuery("update clduediligence set TheFile = NULL where id = "+BA.NumberToString(_lineid));
break;

case 403:
this.state = 404;
anywheresoftware.b4a.keywords.Common.LogImpl("3124388105","Failed",0);
break;

case 404:
this.state = 405;
break;

case 405:
this.state = 408;
break;

case 407:
this.state = 408;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("3124388110",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
break;

case 408:
this.state = 409;
this.catchState = 0;
break;

case 409:
this.state = -1;
// Every path out of the save, including logged failures, ends here: the flag is set and the form
// closes, which lets ShowAndWait in _show return.
parent._canwepopduediligencetable = anywheresoftware.b4a.keywords.Common.True;
parent._frm.Close();
break;

case 410:
this.state = 107;
if ((step98 > 0 && _i <= limit98) || (step98 < 0 && _i >= limit98)) this.state = 70;
break;

case 411:
this.state = 410;
_i = ((int)(0 + _i + step98)) ;
break;

case 412:
this.state = 110;
if ((step139 > 0 && _i <= limit139) || (step139 < 0 && _i >= limit139)) this.state = 109;
break;

case 413:
this.state = 412;
_i = ((int)(0 + _i + step139)) ;
break;

case 414:
this.state = 114;
// For-each over the answer list: each pass wraps the next stored map object as a Map before state
// 113 adds its rating.
if (index148 < groupLen148) {
this.state = 113;
_theresponcedatamap = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(group148.Get(index148))));
}
break;

case 415:
this.state = 414;
index148++;
break;

case 416:
this.state = 135;
if ((step213 > 0 && _i <= limit213) || (step213 < 0 && _i >= limit213)) this.state = 130;
break;

case 417:
this.state = 416;
_i = ((int)(0 + _i + step213)) ;
break;

case 418:
this.state = 142;
if ((step218 > 0 && _i <= limit218) || (step218 < 0 && _i >= limit218)) this.state = 137;
break;

case 419:
this.state = 418;
_i = ((int)(0 + _i + step218)) ;
break;

case 420:
this.state = 149;
if ((step223 > 0 && _i <= limit223) || (step223 < 0 && _i >= limit223)) this.state = 144;
break;

case 421:
this.state = 420;
_i = ((int)(0 + _i + step223)) ;
break;

case 422:
this.state = 150;
_success = (Boolean) result[0];
break;

case 423:
this.state = 181;
if ((step297 > 0 && _i <= limit297) || (step297 < 0 && _i >= limit297)) this.state = 176;
break;

case 424:
this.state = 423;
_i = ((int)(0 + _i + step297)) ;
break;

case 425:
this.state = 188;
if ((step302 > 0 && _i <= limit302) || (step302 < 0 && _i >= limit302)) this.state = 183;
break;

case 426:
this.state = 425;
_i = ((int)(0 + _i + step302)) ;
break;

case 427:
this.state = 195;
if ((step307 > 0 && _i <= limit307) || (step307 < 0 && _i >= limit307)) this.state = 190;
break;

case 428:
this.state = 427;
_i = ((int)(0 + _i + step307)) ;
break;

case 429:
this.state = 196;
_success = (Boolean) result[0];
break;

case 430:
this.state = 237;
if ((step342 > 0 && _i <= limit342) || (step342 < 0 && _i >= limit342)) this.state = 218;
break;

case 431:
this.state = 430;
_i = ((int)(0 + _i + step342)) ;
break;

case 432:
this.state = 262;
if ((step372 > 0 && _i <= limit372) || (step372 < 0 && _i >= limit372)) this.state = 243;
break;

case 433:
this.state = 432;
_i = ((int)(0 + _i + step372)) ;
break;

case 434:
this.state = 277;
if ((step398 > 0 && _i <= limit398) || (step398 < 0 && _i >= limit398)) this.state = 266;
break;

case 435:
this.state = 434;
_i = ((int)(0 + _i + step398)) ;
break;

case 436:
this.state = 276;
if ((step399 > 0 && _j <= limit399) || (step399 < 0 && _j >= limit399)) this.state = 269;
break;

case 437:
this.state = 436;
_j = ((int)(0 + _j + step399)) ;
break;

case 438:
this.state = 308;
if ((step425 > 0 && _i <= limit425) || (step425 < 0 && _i >= limit425)) this.state = 289;
break;

case 439:
this.state = 438;
_i = ((int)(0 + _i + step425)) ;
break;

case 440:
this.state = 323;
if ((step451 > 0 && _i <= limit451) || (step451 < 0 && _i >= limit451)) this.state = 312;
break;

case 441:
this.state = 440;
_i = ((int)(0 + _i + step451)) ;
break;

case 442:
this.state = 322;
if ((step452 > 0 && _j <= limit452) || (step452 < 0 && _j >= limit452)) this.state = 315;
break;

case 443:
this.state = 442;
_j = ((int)(0 + _j + step452)) ;
break;

case 444:
this.state = 339;
if ((step469 > 0 && _i <= limit469) || (step469 < 0 && _i >= limit469)) this.state = 332;
break;

case 445:
this.state = 444;
_i = ((int)(0 + _i + step469)) ;
break;

case 446:
this.state = 351;
if ((step482 > 0 && _i <= limit482) || (step482 < 0 && _i >= limit482)) this.state = 344;
break;

case 447:
this.state = 446;
_i = ((int)(0 + _i + step482)) ;
break;

case 448:
this.state = 367;
if ((step498 > 0 && _i <= limit498) || (step498 < 0 && _i >= limit498)) this.state = 360;
break;

case 449:
this.state = 448;
_i = ((int)(0 + _i + step498)) ;
break;

case 450:
this.state = 399;
// result[0] carries the map from the complete event that ends the upload.
_results = (anywheresoftware.b4a.objects.collections.Map) result[0];
break;
            }
        }
        catch (Exception e0) {
            if (this.catchState == 0)
                throw e0;
            else {
                this.state = this.catchState;
                ba.setLastException(e0);
            }
        }
    }
}
}
/**
 * Event sub for the upload's complete event; SendDueDiligence receives the results map through its
 * WaitFor.
 */
public void  _complete(anywheresoftware.b4a.objects.collections.Map _results) throws Exception{
}
/**
 * Shows the form and blocks until it closes, either through the save's final Close or by the user,
 * then returns the flag as text.
 */
public String  _show() throws Exception{
_frm.ShowAndWait();
return BA.ObjectToString(_canwepopduediligencetable);
}
/**
 * Checkbox handler for rating box three; it looks up the sender's row and leaves only box three
 * ticked.
 */
public String  _three_ratingquestion_checkedchange(boolean _one) throws Exception{
int _index = 0;
Object[] _datatotable = null;
anywheresoftware.b4j.objects.CheckboxWrapper _onech = null;
anywheresoftware.b4j.objects.CheckboxWrapper _twoch = null;
anywheresoftware.b4j.objects.CheckboxWrapper _threec = null;
anywheresoftware.b4j.objects.CheckboxWrapper _fourch = null;
anywheresoftware.b4j.objects.CheckboxWrapper _fivech = null;
if (_one) { 
_onech = new anywheresoftware.b4j.objects.CheckboxWrapper();
_twoch = new anywheresoftware.b4j.objects.CheckboxWrapper();
_threec = new anywheresoftware.b4j.objects.CheckboxWrapper();
_fourch = new anywheresoftware.b4j.objects.CheckboxWrapper();
_fivech = new anywheresoftware.b4j.objects.CheckboxWrapper();
 // the row index is kept in the sender's tag
_index = (int)(BA.ObjectToNumber(((anywheresoftware.b4j.objects.CheckboxWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.CheckboxWrapper(), (javafx.scene.control.CheckBox)(anywheresoftware.b4a.keywords.Common.Sender(ba))))).getTag()));
_datatotable = (Object[])(_tblratingquestions.getItems().Get(_index));
_onech.setObject((javafx.scene.control.CheckBox)(_datatotable[(int) (5)]));
_twoch.setObject((javafx.scene.control.CheckBox)(_datatotable[(int) (6)]));
_threec.setObject((javafx.scene.control.CheckBox)(_datatotable[(int) (7)]));
_fourch.setObject((javafx.scene.control.CheckBox)(_datatotable[(int) (8)]));
_fivech.setObject((javafx.scene.control.CheckBox)(_datatotable[(int) (9)]));
_onech.setChecked(anywheresoftware.b4a.keywords.Common.False);
_twoch.setChecked(anywheresoftware.b4a.keywords.Common.False);
_threec.setChecked(anywheresoftware.b4a.keywords.Common.True);
_fourch.setChecked(anywheresoftware.b4a.keywords.Common.False);
_fivech.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Checkbox handler for rating box two; it looks up the sender's row and leaves only box two
 * ticked.
 */
public String  _two_ratingquestion_checkedchange(boolean _one) throws Exception{
int _index = 0;
Object[] _datatotable = null;
anywheresoftware.b4j.objects.CheckboxWrapper _onech = null;
anywheresoftware.b4j.objects.CheckboxWrapper _twoch = null;
anywheresoftware.b4j.objects.CheckboxWrapper _threec = null;
anywheresoftware.b4j.objects.CheckboxWrapper _fourch = null;
anywheresoftware.b4j.objects.CheckboxWrapper _fivech = null;
if (_one) { 
_onech = new anywheresoftware.b4j.objects.CheckboxWrapper();
_twoch = new anywheresoftware.b4j.objects.CheckboxWrapper();
_threec = new anywheresoftware.b4j.objects.CheckboxWrapper();
_fourch = new anywheresoftware.b4j.objects.CheckboxWrapper();
_fivech = new anywheresoftware.b4j.objects.CheckboxWrapper();
 // the row index is kept in the sender's tag
_index = (int)(BA.ObjectToNumber(((anywheresoftware.b4j.objects.CheckboxWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.objects.CheckboxWrapper(), (javafx.scene.control.CheckBox)(anywheresoftware.b4a.keywords.Common.Sender(ba))))).getTag()));
_datatotable = (Object[])(_tblratingquestions.getItems().Get(_index));
_onech.setObject((javafx.scene.control.CheckBox)(_datatotable[(int) (5)]));
_twoch.setObject((javafx.scene.control.CheckBox)(_datatotable[(int) (6)]));
_threec.setObject((javafx.scene.control.CheckBox)(_datatotable[(int) (7)]));
_fourch.setObject((javafx.scene.control.CheckBox)(_datatotable[(int) (8)]));
_fivech.setObject((javafx.scene.control.CheckBox)(_datatotable[(int) (9)]));
_onech.setChecked(anywheresoftware.b4a.keywords.Common.False);
_twoch.setChecked(anywheresoftware.b4a.keywords.Common.True);
_threec.setChecked(anywheresoftware.b4a.keywords.Common.False);
_fourch.setChecked(anywheresoftware.b4a.keywords.Common.False);
_fivech.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Recomputes the available amount whenever the expenses field gains or loses focus: income minus
 * expenses, e.g. "5000" and "3200.5" give 1799.5.
 */
public String  _txtmonthly_expenses_focuschanged(boolean _value) throws Exception{
try {
if (_txtmonthly_income.getText()!= null) { 
// Empty or non-numeric text makes the parse throw; the catch logs it and the available field keeps
// its old text.
_txtmonthly_available_for_policies.setText(BA.NumberToString(Double.parseDouble(_txtmonthly_income.getText())-Double.parseDouble(_txtmonthly_expenses.getText())));};
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
anywheresoftware.b4a.keywords.Common.LogImpl("3124583944",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * The same calculation when the income field's focus changes, so editing either field refreshes
 * the result.
 */
public String  _txtmonthly_income_focuschanged(boolean _value) throws Exception{
try {
if (_txtmonthly_expenses.getText()!= null) { 
_txtmonthly_available_for_policies.setText(BA.NumberToString(Double.parseDouble(_txtmonthly_income.getText())-Double.parseDouble(_txtmonthly_expenses.getText())));};
 } 
       catch (Exception e16) {
			ba.setLastException(e16);
anywheresoftware.b4a.keywords.Common.LogImpl("3124649480",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * When the scroll content changes size, the scroll button is checked again with the same arguments
 * as in _pnl_resize.
 */
public String  _vboxmainscrollpanechildanchor_resize(double _width,double _height) throws Exception{
_functions._scrollbuttoncheck(_pnl.getHeight(),_vboxmainscrollpanechildanchor.getHeight(),(double) (124),_btndownup);
return "";
}

/**
 * Fast dispatch of an event by name: the sender is stored first so Sender works inside the
 * handler.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only PNL_RESIZE is handled here, with its two numeric arguments turned into doubles; any other
// name returns SubNotFound and is left to the runtime's lookup.
if (BA.fastSubCompare(sub,"PNL_RESIZE"))
	return _pnl_resize(((Number) args[0]).doubleValue(),((Number) args[1]).doubleValue());
return BA.SubDelegator.SubNotFound;
}
}
