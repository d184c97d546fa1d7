/*
 * Backs a sales rep maintenance form in a B4J program: it holds the form's input controls and a
 * few ids, wipes the form, records a client table id against a rep, and handles keys on the rep
 * structure table. The handlers work through the shared connection main._sqdb and the window
 * main._mainform. Lookups go through a frmlookup dialog, writes go through dbutils, and every
 * successful write is followed by a _buttonpressauditupdate entry with old and new values. The ids
 * _bankid, _assignedclientcategoryid, _csglid and _csid, and the structure table's selected row
 * and column indexes, are state shared between these methods and the form's other handlers.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import javafx.scene.control.Label;

/**
 * Form class run by the B4X runtime, which calls its underscore-prefixed subs by name through
 * BA.SubDelegator; each sub returns a String, and the ones shown always return an empty string.
 */
public class frmsalesforcejr extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Numeric id kept next to the _bank text field; _cleardata sets it back to 0 together with the
     * bank fields so a stale id does not outlive the text it belongs to.
     */
    public long _bankid = 0L;
    /**
     * Numeric id paired with the _assignedclientcategory text field; 0 means no category, and
     * _cleardata zeroes both together.
     */
    public long _assignedclientcategoryid = 0L;
    /**
     * Holds a number as text rather than a long; after _cleardata it is "0", the text
     * BA.NumberToString gives for 0, not an empty string.
     */
    public String _csglid = "";
    /**
     * Text inputs of the form; _cleardata empties both the text and the tag of most of them, so
     * code that reads a tag after a clear gets an empty string and must treat that as "no value".
     */
    public TextInputControlWrapper.TextFieldWrapper _code = null;
    public TextInputControlWrapper.TextFieldWrapper _description = null;
    public TextInputControlWrapper.TextFieldWrapper _glaccount = null;
    public TextInputControlWrapper.TextFieldWrapper _lmsbranchcode = null;
    public TextInputControlWrapper.TextFieldWrapper _contactnumber = null;
    public TextInputControlWrapper.TextFieldWrapper _appointmentdate = null;
    public TextInputControlWrapper.TextFieldWrapper _idnumber = null;
    public TextInputControlWrapper.TextFieldWrapper _bank = null;
    public TextInputControlWrapper.TextFieldWrapper _branch = null;
    public TextInputControlWrapper.TextFieldWrapper _accountnumber = null;
    public TextInputControlWrapper.TextFieldWrapper _userid = null;
    public TextInputControlWrapper.TextFieldWrapper _paymentcardrefone = null;
    public TextInputControlWrapper.TextFieldWrapper _paymentcardreftwo = null;
    public TextInputControlWrapper.TextFieldWrapper _registrationdate = null;
    public TextInputControlWrapper.TextFieldWrapper _supervisioncompleteddate = null;
    public TextInputControlWrapper.TextFieldWrapper _inactivateddate = null;
    public TextInputControlWrapper.TextFieldWrapper _registeredinactivedate = null;
    public TextInputControlWrapper.TextFieldWrapper _tradingname = null;
    public TextInputControlWrapper.TextFieldWrapper _registrationnumber = null;
    public TextInputControlWrapper.TextFieldWrapper _qualificationtype = null;
    public TextInputControlWrapper.TextFieldWrapper _keyindividual = null;
    public TextInputControlWrapper.TextFieldWrapper _dateofhighestqualificationreached = null;
    public TextInputControlWrapper.TextFieldWrapper _allpsbranch_cdinternal = null;
    public TextInputControlWrapper.TextFieldWrapper _allpsuserinternal = null;
    public TextInputControlWrapper.TextFieldWrapper _allpsmachineinternal = null;
    public TextInputControlWrapper.TextFieldWrapper _allpsbranch_cdexternal = null;
    public TextInputControlWrapper.TextFieldWrapper _allpsorg_cdexternal = null;
    public TextInputControlWrapper.TextFieldWrapper _allpsuserexternal = null;
    public TextInputControlWrapper.TextFieldWrapper _allpsmachineexternal = null;
    public TextInputControlWrapper.TextFieldWrapper _standaloncoverfirstinst = null;
    public TextInputControlWrapper.TextFieldWrapper _standaloncoversecondinst = null;
    public TextInputControlWrapper.TextFieldWrapper _standaloncostfirstinst = null;
    public TextInputControlWrapper.TextFieldWrapper _standaloncostsecondinst = null;
    public TextInputControlWrapper.TextFieldWrapper _costperinstalmentstandalone = null;
    public TextInputControlWrapper.TextFieldWrapper _assignedclientcategory = null;
    public TextInputControlWrapper.TextFieldWrapper _defaultmandatecount = null;
    public TextInputControlWrapper.TextFieldWrapper _maxmandatecount = null;
    /**
     * Credential inputs; they are cleared like the other fields, text first and tag later in
     * _cleardata.
     */
    public TextInputControlWrapper.TextFieldWrapper _userpswd = null;
    public TextInputControlWrapper.TextFieldWrapper _allpspwdinternal = null;
    public TextInputControlWrapper.TextFieldWrapper _allpspwdexternal = null;
    public TextInputControlWrapper.TextFieldWrapper _companyname = null;
    public TextInputControlWrapper.TextFieldWrapper _cipcno = null;
    public TextInputControlWrapper.TextFieldWrapper _revieweremail = null;
    public TextInputControlWrapper.TextFieldWrapper _reviewernumber = null;
    public TextInputControlWrapper.TextFieldWrapper _salesmanager = null;
    public TextInputControlWrapper.TextFieldWrapper _regionalmanager = null;
    public TextInputControlWrapper.TextFieldWrapper _splitfixedperm1 = null;
    public TextInputControlWrapper.TextFieldWrapper _splitfixedperm2 = null;
    public TextInputControlWrapper.TextFieldWrapper _splitfixedperm3 = null;
    public TextInputControlWrapper.TextFieldWrapper _splitfixedperm4 = null;
    public TextInputControlWrapper.TextFieldWrapper _splitfixedperm5 = null;
    public TextInputControlWrapper.TextFieldWrapper _splitfixedperm6 = null;
    public TextInputControlWrapper.TextFieldWrapper _splitfixedpermx = null;
    public TextInputControlWrapper.TextFieldWrapper _supervisor1 = null;
    public TextInputControlWrapper.TextFieldWrapper _supervisor2 = null;
    public TextInputControlWrapper.TextFieldWrapper _executiveteamleader = null;
    public TextInputControlWrapper.TextFieldWrapper _seniorteamleader = null;
    public main _main = null;

    // Resets every input control of the form and its tag to empty.
    public String _cleardata() throws Exception {
        // Text and tag are cleared as a pair for most fields, though for some the tag is only
        // cleared further down; the final state is the same because every field reaches its clear
        // before the method returns.
        _code.setText("");
        _code.setTag("");
        _description.setText("");
        _description.setTag("");
        _glaccount.setText("");
        _glaccount.setTag("");
        // Cleared together with _glaccount, so the GL text and its id go back to the "nothing
        // chosen" state at the same time.
        _csglid = BA.NumberToString(0);
        // Choice controls are reset through setValue("") rather than by changing their item lists,
        // so their options stay loaded and only the selection is dropped.
        _comoption.setValue("");
        _comoption.setTag("");
        _contactnumber.setText("");
        _appointmentdate.setText("");
        _undersupervision.setValue("");
        _assignedshop.setValue("");
        _idnumber.setText("");
        _employmwntposition.setValue("");
        _bank.setText("");
        _branch.setText("");
        _accountnumber.setText("");
        _accounttype.setValue("");
        _hasre1.setValue("");
        _hasre5.setValue("");
        _address.setText("");
        _lmsbranchcode.setText("");
        _lmsbranchcode.setTag("");
        _qualificationtype.setText("");
        _qualificationtype.setTag("");
        _agentactive.setValue("");
        _agentactive.setTag("");
        _paymentcardrefone.setText("");
        _paymentcardrefone.setTag("");
        _registrationdate.setText("");
        _registrationdate.setTag("");
        _supervisioncompleteddate.setText("");
        _supervisioncompleteddate.setTag("");
        _inactivateddate.setText("");
        _inactivateddate.setTag("");
        _registeredinactivedate.setText("");
        _registeredinactivedate.setTag("");
        _keyindividual.setText("");
        _keyindividual.setTag("");
        _registrationnumber.setText("");
        _registrationnumber.setTag("");
        _tradingname.setText("");
        _tradingname.setTag("");
        _paymentcardreftwo.setText("");
        _paymentcardreftwo.setTag("");
        _typeofrep.setTag("");
        // This is the only control whose items are removed. Its options must be loaded again by
        // other code before the user can pick a commission type, and setValue("") below then runs
        // on an empty list.
        _commissiontype.getItems().Clear();
        _dateofhighestqualificationreached.setText("");
        // The tag copies the text that was just set to "", so it ends up empty like the other
        // tags.
        _dateofhighestqualificationreached.setTag(_dateofhighestqualificationreached.getText());
        _commissiontype.setValue("");
        _commissiontype.setTag("");
        _contactnumber.setTag("");
        _appointmentdate.setTag("");
        _undersupervision.setTag("");
        _assignedshop.setTag("");
        _idnumber.setTag("");
        _employmwntposition.setTag("");
        _bank.setTag("");
        _branch.setTag("");
        _accountnumber.setTag("");
        _accounttype.setTag("");
        _hasre1.setTag("");
        _hasre5.setTag("");
        _address.setTag("");
        // Zeroed together with _bank, _branch and _accountnumber so no bank id stays attached to a
        // blank bank entry.
        _bankid = 0L;
        _groupcredityn.setTag("");
        _groupcredityn.setValue("");
        _userid.setText("");
        _userid.setTag("");
        _userpswd.setText("");
        _userpswd.setTag("");
        _allpsbranch_cdinternal.setText("");
        _allpsbranch_cdinternal.setTag("");
        _allpsuserinternal.setText("");
        _allpspwdinternal.setText("");
        _allpsmachineinternal.setText("");
        _splitfixedperm1.setText("");
        _splitfixedperm2.setText("");
        _splitfixedperm3.setText("");
        _splitfixedperm4.setText("");
        _splitfixedperm5.setText("");
        _splitfixedperm6.setText("");
        _splitfixedpermx.setText("");
        _lmsvatinclexcl.setValue("");
        _vatoninitiation.setValue("");
        _usemidpointforriskduration.setValue("");
        _useriskdurationforvl.setValue("");
        _allpsbranch_cdexternal.setText("");
        _allpsorg_cdexternal.setText("");
        _allpsuserexternal.setText("");
        _allpspwdexternal.setText("");
        _allpsmachineexternal.setText("");
        _cansellcreditlife.setValue("");
        _cansellvoluntarylife.setValue("");
        _cansellstandalone.setValue("");
        _voluntarystandaloneorbundled.setValue("");
        _voluntaryfixedtermorcontinous.setValue("");
        _standaloncoverfirstinst.setText("");
        _loanamountmethod.setValue("");
        _loanamountmethod.setTag("");
        _coveroveridemethod.setValue("");
        _coveroveridemethod.setTag("");
        _standaloncoversecondinst.setText("");
        _standaloncoversecondinst.setTag("");
        _standaloncostfirstinst.setText("");
        _standaloncostfirstinst.setTag("");
        _standaloncostsecondinst.setText("");
        _standaloncostsecondinst.setTag("");
        _revieweremail.setText("");
        _revieweremail.setTag("");
        _cipcno.setText("");
        _cipcno.setTag("");
        _reviewernumber.setText("");
        _reviewernumber.setTag("");
        _costperinstalmentstandalone.setText("");
        _costperinstalmentstandalone.setTag("");
        _companyname.setText("");
        _companyname.setTag("");
        _allpsuserinternal.setTag("");
        _allpspwdinternal.setTag("");
        _allpsmachineinternal.setTag("");
        _splitfixedperm1.setTag("");
        _splitfixedperm2.setTag("");
        _splitfixedperm3.setTag("");
        _splitfixedperm4.setTag("");
        _splitfixedperm5.setTag("");
        _splitfixedperm6.setTag("");
        _splitfixedpermx.setTag("");
        _lmsvatinclexcl.setTag("");
        _vatoninitiation.setTag("");
        _usemidpointforriskduration.setTag("");
        _useriskdurationforvl.setTag("");
        _allpsbranch_cdexternal.setTag("");
        _allpsorg_cdexternal.setTag("");
        _allpsuserexternal.setTag("");
        _allpspwdexternal.setTag("");
        _allpsmachineexternal.setTag("");
        _cansellcreditlife.setTag("");
        _cansellvoluntarylife.setTag("");
        _cansellstandalone.setTag("");
        _voluntarystandaloneorbundled.setTag("");
        _voluntaryfixedtermorcontinous.setTag("");
        _standaloncoverfirstinst.setTag("");
        // Unlike the other choices, this one and _clreducingorfixed default to "Reducing" after a
        // clear instead of being left empty, so a new record starts with that option selected.
        _loanfixedorreducing.setValue("Reducing");
        _loanfixedorreducing.setTag("");
        _canaddemployers.setValue("");
        _canaddemployers.setTag("");
        _clreducingorfixed.setValue("Reducing");
        _clreducingorfixed.setTag("");
        _groupclrule.setValue("");
        _groupclrule.setTag("");
        _assignedclientcategory.setText("");
        // The category id is zeroed between clearing the text and the tag, keeping text, id and
        // tag consistent once the block ends.
        _assignedclientcategoryid = 0L;
        _assignedclientcategory.setTag("");
        _includemandatemanagement.setTag("");
        _includemandatemanagement.setValue("");
        _defaulttrackingdays.setTag("");
        _defaulttrackingdays.setValue("");
        _defaultauthentication.setTag("");
        _defaultauthentication.setValue("");
        _useavs.setTag("");
        _useavs.setValue("");
        _mandatestatus.setTag("");
        _mandatestatus.setValue("");
        _activationmethod.setTag("");
        _activationmethod.setValue("");
        _bandselectionrule.setTag("");
        _bandselectionrule.setValue("");
        _defaultweekendtracking.setTag("");
        _defaultweekendtracking.setValue("");
        _isinitiationfeeused.setTag("");
        _isinitiationfeeused.setValue("");
        _feeagregationpercent.setTag("");
        _feeagregationpercent.setValue("");
        _incomeandexpencerequired.setTag("");
        _incomeandexpencerequired.setValue("");
        _defaultmandatecount.setTag("");
        _defaultmandatecount.setText("");
        _maxmandatecount.setTag("");
        _maxmandatecount.setText("");
        _includemandatecreation.setTag("");
        _includemandatecreation.setValue("");
        _collectionsprovider.setTag("");
        _collectionsprovider.setValue("");
        _paycardprovider.setTag("");
        _paycardprovider.setValue("");
        _lmssystemprovider.setTag("");
        _lmssystemprovider.setValue("");
        _allowtt1.setTag("");
        _allowtt1.setValue("");
        _allowtt1delayed.setTag("");
        _allowtt1delayed.setValue("");
        _allowtt3.setTag("");
        _allowtt3.setValue("");
        _allowseft.setTag("");
        _allowseft.setValue("");
        _alloweft.setTag("");
        _alloweft.setValue("");
        _usesignaturepad.setTag("");
        _usesignaturepad.setValue("");
        _defaulttrackingdayslocked.setTag("");
        _defaulttrackingdayslocked.setValue("");
        _defaultweekendtrackinglocked.setTag("");
        _defaultweekendtrackinglocked.setValue("");
        _defaultmandatecountlocked.setTag("");
        _defaultmandatecountlocked.setValue("");
        _defaultauthenticationlocked.setTag("");
        _defaultauthenticationlocked.setValue("");
        _mandatestatuslocked.setTag("");
        _mandatestatuslocked.setValue("");
        _mandateoptions.setTag("");
        _mandateoptions.setValue("");
        _allowseftwithpresence.setTag("");
        _allowseftwithpresence.setValue("");
        _alloweftwithpresence.setTag("");
        _alloweftwithpresence.setValue("");
        _allowclientcodecreation.setTag("");
        _allowclientcodecreation.setValue("");
        // The manager, supervisor and team-leader fields are the last to be reset; each loses both
        // its text and its tag.
        _salesmanager.setText("");
        _salesmanager.setTag("");
        _regionalmanager.setText("");
        _regionalmanager.setTag("");
        _supervisor1.setText("");
        _supervisor1.setTag("");
        _supervisor2.setText("");
        _supervisor2.setTag("");
        _executiveteamleader.setText("");
        _executiveteamleader.setTag("");
        _seniorteamleader.setText("");
        _seniorteamleader.setTag("");
        return "";
    }

    // Links a client table id to the sales rep with the given ID number and audits the change.
    public String _clientidadded(String id, String idNumber) throws Exception {
        // Column-to-value map for dbutils._updaterecord2: only clienttableid is written.
        Map updateMap = new Map();
        updateMap.Initialize();
        updateMap.Put("clienttableid", id);
        // The WHERE map matches on IDNumber, so every clsalesreps row sharing that ID number gets
        // the new client table id.
        Map whereFields = new Map();
        whereFields.Initialize();
        whereFields.Put("IDNumber", idNumber);
        // The current value is read before the update runs so the audit entry can record the old
        // and new ids; reading afterwards would log the new value twice. For example, if the
        // stored id is 7 and id is 12, the audit gets old 7 and new 12.
        String oldId = main._sqdb.ExecQuerySingleResult2("SELECT clienttableid FROM clsalesreps WHERE IDNumber = ?",
                Common.ArrayToList(new Object[] { idNumber }));
        // The audit line is written only when the update reports success, so a failed write leaves
        // no trace in the audit trail.
        if (dbutils._updaterecord2("clsalesreps", updateMap, whereFields)) {
            _buttonpressauditupdate("client id added to " + idNumber, oldId, id);
        }
        return "";
    }

    // Key handler of the sales rep structure table: INSERT/ADD adds a rep, BACK_QUOTE replaces the selected one.
    public String _clsalerepaudititems_event(NodeWrapper.ConcreteEventWrapper eventData) throws Exception {
        // The whole handler sits in one try block: any failure, including a non-numeric id
        // returned from a lookup, is logged, and the method still returns normally.
        try {
            // Reflection reads getCode and getEventType from the underlying JavaFX key event,
            // giving the key name, such as INSERT, and the event type as strings.
            Reflection reflection = new Reflection();
            reflection.Target = eventData.getObject();
            String keyCode = BA.ObjectToString(reflection.RunMethod("getCode"));
            // BA.switchObjectToInt returns the position of the matching string, or -1 when nothing
            // matches. Only KEY_RELEASED maps to case 0, so the pressed and typed events of the
            // same key stroke are ignored and each action runs once.
            switch (BA.switchObjectToInt(BA.ObjectToString(reflection.RunMethod("getEventType")), "KEY_RELEASED")) {
                case 0:
                    // INSERT (0) and the numeric keypad's ADD (1) share the add path; BACK_QUOTE
                    // (2) replaces the rep in the selected row.
                    switch (BA.switchObjectToInt(keyCode, "INSERT", "ADD", "BACK_QUOTE")) {
                        case 0:
                        case 1:
                            {
                                // The new structure row names the rep on this form as parent, by
                                // _csid and by the current description text.
                                Map dataMap = new Map();
                                dataMap.Initialize();
                                dataMap.Put("ParentID", _csid);
                                dataMap.Put("ParentName", _description.getText());
                                // The lookup shows clsalesreps with the id column at width 0 and
                                // Description at width 250, so the user picks by name while the id
                                // comes back as the result.
                                frmlookup lookup = new frmlookup();
                                List fields = new List();
                                fields.Initialize();
                                fields.Add("id");
                                fields.Add("Description");
                                List colWidth = new List();
                                colWidth.Initialize();
                                colWidth.Add(0);
                                colWidth.Add(250);
                                lookup._initialize(this.ba, main._mainform, "Sales People",
                                        "select id,Description from clsalesreps ", fields, "Description", 1L, 0L, "",
                                        false, colWidth, "non", false);
                                // _show returns the chosen id as a string. Only a value that
                                // parses above 0 continues; a non-numeric string throws here and
                                // is caught by the outer handler.
                                String childId = lookup._show();
                                if (Double.parseDouble(childId) > 0.0) {
                                    dataMap.Put("ChildID", childId);
                                    // The child's name is read again from clsalesreps by id, so
                                    // the stored ChildName matches the database rather than
                                    // anything shown in the dialog.
                                    String childName = main._sqdb.ExecQuerySingleResult2(
                                            "select Description from clsalesreps where id = ?",
                                            Common.ArrayToList(new Object[] { childId }));
                                    dataMap.Put("ChildName", childName);
                                    // A rep may only sit once in the structure.
                                    main._sqdb.ExecNonQuery2("delete from clsalesrepsstructure where ChildID = ?",
                                            Common.ArrayToList(new Object[] { childId }));
                                    // This audit entry is written whether or not the delete
                                    // removed any row.
                                    _buttonpressauditupdate("Child removed from existing structure", childName, "");
                                    // The insert's result is kept so the table can be refreshed
                                    // first and the audit written afterwards only on success.
                                    boolean inserted = dbutils._insertsingle("clsalesrepsstructure", dataMap, true);
                                    // The structure lines are reloaded even when the insert fails,
                                    // so the table always shows what the database holds after the
                                    // delete.
                                    _poplinesclsalesrepsstructure();
                                    if (inserted) {
                                        _buttonpressauditupdate("Sales rep added to structure for "
                                                + _description.getText(), "", childName);
                                    }
                                }
                                break;
                            }
                        case 2:
                            // Replacement only works when the selected cell is in column 0;
                            // BACK_QUOTE on any other column does nothing.
                            if (_gclsalesrepsstructurecolindex == 0) {
                                // The selected row is an Object array from the table's items, with
                                // the name label in position 0 and the structure record id in
                                // position 5. Both are used below, so that layout must be kept by
                                // whatever fills the table.
                                Object[] row = (Object[]) _clsalerepaudititems.getItems()
                                        .Get(_gclsalesrepsstructurerowindex);
                                LabelWrapper nameLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) row[0]);
                                // The label's current text is kept as the old value for the audit
                                // entry before the label is overwritten.
                                String oldStructure = nameLabel.getText();
                                frmlookup lookup = new frmlookup();
                                List fields = new List();
                                fields.Initialize();
                                fields.Add("id");
                                fields.Add("Description");
                                List colWidth = new List();
                                colWidth.Initialize();
                                colWidth.Add(0);
                                colWidth.Add(250);
                                lookup._initialize(this.ba, main._mainform, "Sales People",
                                        "select id,Description from clsalesreps ", fields, "Description", 1L, 0L, "",
                                        false, colWidth, "non", false);
                                String childId = lookup._show();
                                if (Double.parseDouble(childId) > 0.0) {
                                    Map whereMap = new Map();
                                    whereMap.Initialize();
                                    // The update targets the single structure record by its id
                                    // from row[5], not by ChildID, so only the selected row
                                    // changes.
                                    whereMap.Put("id", row[5]);
                                    Map dbMap = new Map();
                                    dbMap.Initialize();
                                    dbMap.Put("ChildID", childId);
                                    // The new child's name is read from the database and put into
                                    // the update map; the same value is then read back from the
                                    // map for the label and the audit.
                                    dbMap.Put("ChildName",
                                            main._sqdb.ExecQuerySingleResult2("select Description from clsalesreps where id = ?",
                                                    Common.ArrayToList(new Object[] { childId })));
                                    String selectedStructure = BA.ObjectToString(dbMap.Get("ChildName"));
                                    // The visible label is changed first; only the audit entry
                                    // depends on the result of the update.
                                    nameLabel.setText(selectedStructure);
                                    if (dbutils._updaterecord2("clsalesrepsstructure", dbMap, whereMap)) {
                                        _buttonpressauditupdate("Sales rep altered for structure of "
                                                + _description.getText(), oldStructure, selectedStructure);
                                    }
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
            // The exception is stored as the B4X last exception and its text is logged, which is
            // how errors from this handler become visible; the caller never sees them.
            this.ba.setLastException(e);
            Common.LogImpl("319791953", BA.ObjectToString(Common.LastException(this.ba)), 0);
        }
        return "";
    }
}
