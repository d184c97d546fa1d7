/*
 * Maintains customer category records in clcustomercategory, their named rows in
 * clcustomercatgroups, and settings copied down to every clcustomers row whose MasterGroup equals
 * the current category id. _initialize loads the layout, wires key handlers through Reflection and
 * fills the combo lists. _refreshdata fills the category table and reselects a record through
 * _ccpopselected, which copies one database row into the controls, their Tags and the *start ids.
 * Saving runs as a resumable state machine: it builds a column map, may wait on an employer check,
 * then inserts or updates the row and pushes locked fields to customers. Instance fields such as
 * _csid and _recinsert carry the shared state between these steps.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import b4j.example.dateutils;
import b4j.example.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;

/**
 * Implements SubDelegator so the framework can call subs by name through callSub; only the panel
 * resize is dispatched there directly.
 */
public class frmclientcategories extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Method table shared by all instances of the class; it is loaded from the class on first use
     * and then handed to each new FxBA.
     */
    public static HashMap<String, Method> htSubs;

    /**
     * Builds this instance's FxBA only when none exists yet, then runs the class globals setup:
     * directly by reflection in shell mode, otherwise by raising class_globals through the BA. It
     * has to run before any control field is touched, because _class_globals is what replaces the
     * null wrappers declared below.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("b4ja.example", "b4ja.example.frmclientcategories", this);
            // The method table is built only for the first instance and reused afterwards, so
            // later instances skip the class scan.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", frmclientcategories.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public Common __c = null;
    public JFX _fx = null;
    /**
     * Root panel; _initialize loads the frmClientCategories layout into it, and its resize is the
     * one event handled in callSub.
     */
    public PaneWrapper.ConcretePaneWrapper _pnl = null;
    public ButtonWrapper _btnsave = null;
    public LabelWrapper _lblfeedback = null;
    /**
     * Index of the last row selected in _tblmain. _class_globals starts it at -1, and
     * _tblmain_mouseclicked ignores clicks until _tblmain_selectedrowchanged has stored a real
     * index.
     */
    public long _csindexshop = 0L;
    /**
     * Text from column 2 of the main table, shown in the delete prompt; _refreshdata overwrites it
     * with _csfindval.
     */
    public String _csname = "";
    /**
     * Id in clcustomercategory of the category being edited; 0 means none. Every group query and
     * every update to clcustomers filters on this value, as CatID or as MasterGroup.
     */
    public long _csid = 0L;
    /**
     * True from Add until the next load. While it is set, the save state machine inserts a new row
     * instead of updating the row with id _csid. _ccpopselected clears it.
     */
    public boolean _recinsert = false;
    /**
     * Code text captured when a save starts; _refreshdata puts it back into the find box so the
     * saved record is found again.
     */
    public String _csfindval = "";
    public ButtonWrapper _btnadd = null;
    public ButtonWrapper _btndelete = null;
    public TextInputControlWrapper.TextFieldWrapper _txtfind = null;
    public TableViewWrapper _tblmain = null;
    /**
     * Category table name. _initialize sets it to clcustomercategory, and the select, insert,
     * update and delete statements use it.
     */
    public String _cstable = "";
    public TextInputControlWrapper.TextFieldWrapper _code = null;
    public TextInputControlWrapper.TextFieldWrapper _description = null;
    public ButtonWrapper _btnbalances = null;
    public TextInputControlWrapper.TextFieldWrapper _paymentplan = null;
    public ButtonWrapper _btnpaymentplan = null;
    /**
     * Lookup ids chosen for the record. The lookup key handlers set them, and _ccpopselected loads
     * them, falling back to 0 when a code lookup throws.
     */
    public long _paymenttermsid = 0L;
    public long _loyaltyprofileid = 0L;
    public long _debitorderprofileid = 0L;
    public long _defaultpricelistid = 0L;
    public long _cashbackprofileid = 0L;
    public TextInputControlWrapper.TextFieldWrapper _prioritygroup = null;
    /**
     * Ids as loaded by _ccpopselected. The save puts PaymentPlan, LoyaltyProfile,
     * DebitOrderProfile, PriceList and CashBackProfile into its map only when the current id
     * differs from its copy here.
     */
    public long _paymenttermsidstart = 0L;
    public long _loyaltyprofileidstart = 0L;
    public long _debitorderprofileidstart = 0L;
    public long _defaultpricelistidstart = 0L;
    public long _cashbackprofilestart = 0L;
    /**
     * Timer that each save starts with a four-second interval; _updatetimer_tick stops it and
     * blanks the feedback label.
     */
    public Timer _updatesavelabel = null;
    /**
     * Security section name. It is passed to main._sec._getall in _initialize and to
     * functions._confirm for the save and delete prompts.
     */
    public String _csformsec = "";
    /**
     * Cleared when CONTROL is released in the key handlers; no code here sets it to true.
     */
    public boolean _ctrlhooked = false;
    /**
     * Row and column of the selected cell in _tblgroups, kept by _tblgroups_selectedcellchanged.
     * The group key handler deletes or renames the row at this index.
     */
    public int _growindex = 0;
    public int _gcolindex = 0;
    public Object _gcell = null;
    public int _glspecialsrowindex = 0;
    public int _glspecialscolindex = 0;
    public ButtonWrapper _btnage = null;
    public ButtonWrapper _btnsalestrend = null;
    public TextInputControlWrapper.TextFieldWrapper _enddate = null;
    public TextInputControlWrapper.TextFieldWrapper _startdate = null;
    public ButtonWrapper _btnsalestrendcustomers = null;
    public PaneWrapper.AnchorPaneWrapper _content = null;
    public TableViewWrapper _tblgroups = null;
    public PaneWrapper.AnchorPaneWrapper _pnlt = null;
    public PaneWrapper.AnchorPaneWrapper _pnld = null;
    public PaneWrapper.AnchorPaneWrapper _pnlb = null;
    public TextInputControlWrapper.TextFieldWrapper _debitorderprofile = null;
    public TextInputControlWrapper.TextFieldWrapper _loyaltyprofile = null;
    public ButtonWrapper _btnloyalty = null;
    public ButtonWrapper _btnactivateloyalty = null;
    public ButtonWrapper _btndeactivateloyalty = null;
    public TextInputControlWrapper.TextFieldWrapper _doemployercode = null;
    public ComboBoxWrapper _loyaltyincexc = null;
    public TextInputControlWrapper.TextFieldWrapper _loyaltycardone = null;
    public TextInputControlWrapper.TextFieldWrapper _pricelist = null;
    public ComboBoxWrapper _paymentplanlocked = null;
    public ComboBoxWrapper _pricelistlocked = null;
    public ComboBoxWrapper _debitorderprofilelocked = null;
    public ComboBoxWrapper _loyaltyprofilelocked = null;
    public TextInputControlWrapper.TextFieldWrapper _loyaltyfactor = null;
    public ComboBoxWrapper _changesfreeze = null;
    public ComboBoxWrapper _cashaccount = null;
    public ComboBoxWrapper _cashaccountlocked = null;
    public TextInputControlWrapper.TextFieldWrapper _weighting = null;
    public TextInputControlWrapper.TextFieldWrapper _creditlimit = null;
    public ComboBoxWrapper _weightinglocked = null;
    public ComboBoxWrapper _creditlimitlocked = null;
    public TextInputControlWrapper.TextFieldWrapper _tempcreditlimit = null;
    public ComboBoxWrapper _tempcreditlimitlocked = null;
    public ComboBoxWrapper _loyaltyactive = null;
    public ComboBoxWrapper _loyaltyactivelocked = null;
    public ComboBoxWrapper _savingsactive = null;
    public ComboBoxWrapper _sprequirement = null;
    public TextInputControlWrapper.TextFieldWrapper _savingspercentoffp = null;
    public TextInputControlWrapper.TextFieldWrapper _debtaggrementamount = null;
    public TextInputControlWrapper.TextFieldWrapper _cashbackprofile = null;
    public ComboBoxWrapper _cashbackprofilelocked = null;
    public ComboBoxWrapper _cashbackactivelocked = null;
    public ComboBoxWrapper _cashbackactive = null;
    public ButtonWrapper _btncashbackprofile = null;
    public TextInputControlWrapper.TextFieldWrapper _contact = null;
    public PaneWrapper.AnchorPaneWrapper _pnlmain = null;
    public dateutils _dateutils = null;
    public httputils2service _httputils2service = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;
    public dbutilssqlite _dbutilssqlite = null;
    public mdnupay _mdnupay = null;

    /**
     * Adds a row for the current category to clcustomercatgroups and shows it in _tblgroups. The
     * first row of an empty table takes the category code as its name, and later rows start with
     * an empty name that the BACK_QUOTE lookup can fill. Errors are logged rather than thrown, so
     * the caller always continues.
     */
    public String _addblanklinetodatabase() throws Exception {
        try {
            Map params = new Map();
            params.Initialize();
            if (_tblgroups.getItems().getSize() == 0) {
                params.Put("CatID", _csid);
                params.Put("GroupName", _code.getText());
            } else {
                params.Put("CatID", _csid);
                params.Put("GroupName", "");
            }
            // The insert does not return the new id, so it is read back as the highest id under
            // this CatID. For example, with rows 4 and 9 already under CatID 7 and the new row
            // stored as 12, the query returns 12 and only that row is fetched and added.
            dbutils._insertsingle("clcustomercatgroups", params, true);
            long newid = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) as theid from clcustomercatgroups where CatID="
                    + BA.NumberToString(_csid)));
            SQL.ResultSetWrapper rsp = main._sqdb.ExecQuery("select * from clcustomercatgroups where id="
                    + BA.NumberToString(newid));
            while (rsp.NextRow()) {
                _addrow(rsp.GetString("id"), rsp.GetString("GroupName"));
            }
            rsp.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("385458965", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Each table row is a two-element array: a blue Label with the group name in column 0 and the
     * id string in column 1. _tblgroups_event reads index 1 as the record id for deletes and
     * renames, and casts index 0 back to a Label.
     */
    public String _addrow(String id, String groupname) throws Exception {
        LabelWrapper ll = new LabelWrapper();
        ll.Initialize(ba, "");
        ll.setStyle("-fx-text-fill: Blue;");
        ll.setText(groupname);
        _tblgroups.getItems().Add(new Object[] {ll.getObject(), id});
        return "";
    }

    /**
     * Saves the form first, then, after confirmation, sets LoyaltyActive to 'Yes' for every
     * customer whose MasterGroup is _csid. When the employer check is on, the save can still be
     * waiting at its WaitFor while this dialog is shown, because _btnsave_action returns at that
     * pause.
     */
    public String _btnactivateloyalty_action() throws Exception {
        _btnsave_action();
        frmdialog dialog2 = new frmdialog();
        dialog2._initialize(ba, main._mainform, main._lt._dot("Confirm"),
                main._lt._dot("Are you sure you want to activate Loyalty Points for All Customers in this Group?"), "l");
        boolean res = BA.ObjectToBoolean(dialog2._show());
        if (res) {
            try {
                // The update runs in one transaction; on any exception it is rolled back and an
                // error dialog appears, so matching customers change together or not at all.
                main._sqdb.BeginTransaction();
                main._sqdb.ExecNonQuery("update clcustomers set LoyaltyActive='Yes' where MasterGroup="
                        + BA.NumberToString(_csid));
                main._sqdb.TransactionSuccessful();
            } catch (Exception e) {
                ba.setLastException(e);
                main._sqdb.Rollback();
                frmdialog dialog = new frmdialog();
                dialog._initialize(ba, main._mainform, "Error", "Did not go through for some reason", "");
                dialog._show();
            }
        }
        return "";
    }

    /**
     * Puts the form into insert mode, so the next save inserts a new category instead of updating
     * _csid. _cleardata then resets every control to its default, which leaves the focused code
     * field empty.
     */
    public String _btnadd_action() throws Exception {
        _recinsert = true;
        _btnsave.setEnabled(true);
        _code.RequestFocus();
        _cleardata();
        return "";
    }

    public String _btnage_action() throws Exception {
        Map params = new Map();
        params.Initialize();
        params.Put("Category", _code.getText());
        return "";
    }

    /**
     * Prints rptGroupBalancesSumary as a PDF for the current category code. The file name is
     * today's date string from functions with every '-', '.', space and ':' removed, so it has no
     * separator characters.
     */
    public String _btnbalances_action() throws Exception {
        Map params = new Map();
        params.Initialize();
        params.Put("Group", _code.getText());
        String ff = functions._gettodaysdate().replace("-", "").replace(".", "").replace(" ", "").replace(":", "");
        functions._printreport("rptGroupBalancesSumary", true, params, ff, "PDF");
        return "";
    }

    /**
     * Saves first, then, after confirmation, writes the selected CashBackActive value and
     * _cashbackprofileid to every customer in this category. Both values are bound as parameters,
     * inside one transaction that is rolled back on error.
     */
    public String _btncashbackprofile_action() throws Exception {
        _btnsave_action();
        frmdialog dialog2 = new frmdialog();
        dialog2._initialize(ba, main._mainform, main._lt._dot("Confirm"),
                main._lt._dot("Are you sure you want to set Cash Back for All Customers in this Group?"), "l");
        boolean res = BA.ObjectToBoolean(dialog2._show());
        if (res) {
            try {
                main._sqdb.BeginTransaction();
                List args = new List();
                args.Initialize();
                args.Add(_cashbackactive.getValue());
                args.Add(_cashbackprofileid);
                main._sqdb.ExecNonQuery2("update clcustomers set CashBackActive=?,CashBackProfile=? where MasterGroup="
                        + BA.NumberToString(_csid), args);
                main._sqdb.TransactionSuccessful();
            } catch (Exception e) {
                ba.setLastException(e);
                main._sqdb.Rollback();
                frmdialog dialog = new frmdialog();
                dialog._initialize(ba, main._mainform, "Error", "Did not go through for some reason", "");
                dialog._show();
            }
        }
        return "";
    }

    /**
     * Same flow as the activation button, but writes 'No' to LoyaltyActive for every customer
     * whose MasterGroup equals _csid.
     */
    public String _btndeactivateloyalty_action() throws Exception {
        _btnsave_action();
        frmdialog dialog2 = new frmdialog();
        dialog2._initialize(ba, main._mainform, main._lt._dot("Confirm"),
                main._lt._dot("Are you sure you want to de-activate Loyalty Points for All Customers in this Group?"),
                "l");
        boolean res = BA.ObjectToBoolean(dialog2._show());
        if (res) {
            try {
                main._sqdb.BeginTransaction();
                main._sqdb.ExecNonQuery("update clcustomers set LoyaltyActive='No' where MasterGroup="
                        + BA.NumberToString(_csid));
                main._sqdb.TransactionSuccessful();
            } catch (Exception e) {
                ba.setLastException(e);
                main._sqdb.Rollback();
                frmdialog dialog = new frmdialog();
                dialog._initialize(ba, main._mainform, "Error", "Did not go through for some reason", "");
                dialog._show();
            }
        }
        return "";
    }

    /**
     * Deletes the current category only when no customer refers to it. For example, if 3
     * clcustomers rows have MasterGroup equal to _csid, the dialog reports 3 customers and nothing
     * is removed. With 0, the user confirms; when the delete right's Confirm entry is 'Yes',
     * functions._confirm must also pass before the row is removed.
     */
    public String _btndelete_action() throws Exception {
        try {
            // count(id) comes back as a string from the single-result query and is parsed through
            // double into a long before the comparison.
            long records = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select count(id) from clcustomers where MasterGroup ="
                    + BA.NumberToString(_csid)));
            if (records > 0L) {
                frmdialog dialog = new frmdialog();
                dialog._initialize(ba, main._mainform, main._lt._dot("Error!!!"),
                        main._lt._dot("There are " + BA.NumberToString(records)
                        + " customers assigned to this Category so we can't delete it!"), "l");
                dialog._show();
            } else {
                frmdialog dialog2 = new frmdialog();
                dialog2._initialize(ba, main._mainform, main._lt._dot("Confirm Delete"),
                        main._lt._dot("Are you sure you want to delete ") + _csname + "?", "l");
                boolean res = BA.ObjectToBoolean(dialog2._show());
                if (res) {
                    // A refused second confirmation returns at once, skipping both the delete and
                    // the refresh.
                    if (main._sec._redelete.Get("Confirm").equals("Yes")) {
                        boolean confirmed = functions._confirm(_csformsec, "Confirm Delete", "D",
                                BA.NumberToString(main._recorduserid), BA.NumberToString(main._recordshopid));
                        if (!confirmed) {
                            return "";
                        }
                    }
                    Map params = new Map();
                    params.Initialize();
                    params.Put("id", _csid);
                    // After the delete, _csid becomes 0 and that 0 is stored as the active record,
                    // so _refreshdata does not reload the removed row through _csid.
                    dbutils._deleterecord(_cstable, params, "Base");
                    _csid = 0L;
                    functions._updateactiverecord("frmClientCategories", _csid);
                }
                // Runs whether or not the user confirmed: it reloads the category list and
                // disables Delete and Save until a record is selected again.
                _refreshdata();
            }
        } catch (Exception e) {
            ba.setLastException(e);
            frmdialog dialog2 = new frmdialog();
            dialog2._initialize(ba, main._mainform, main._lt._dot("Confirm Delete"),
                    main._lt._dot("Are you sure you want to delete ") + _csname + "?", "l");
            boolean res = BA.ObjectToBoolean(dialog2._show());
            if (res) {
                if (main._sec._redelete.Get("Confirm").equals("Yes")) {
                    boolean confirmed = functions._confirm(_csformsec, "Confirm Delete", "D",
                            BA.NumberToString(main._recorduserid), BA.NumberToString(main._recordshopid));
                    if (!confirmed) {
                        return "";
                    }
                }
                Map params = new Map();
                params.Initialize();
                params.Put("id", _csid);
                dbutils._deleterecord(_cstable, params, "Base");
                _csid = 0L;
                functions._updateactiverecord("frmClientCategories", _csid);
            }
            _refreshdata();
        }
        return "";
    }

    /**
     * Saves first, then assigns _loyaltyprofileid to every customer in the category, together with
     * that profile's CurrencyToPoints as moneytopoints. For example, profile 3 with factor 0.5 in
     * category 7 runs: update clcustomers set LoyaltyProfile=3,moneytopoints=0.5 where
     * MasterGroup=7.
     */
    public String _btnloyalty_action() throws Exception {
        _btnsave_action();
        frmdialog dialog2 = new frmdialog();
        dialog2._initialize(ba, main._mainform, main._lt._dot("Confirm"),
                main._lt._dot("Are you sure you want to assign this Loyalty Profile to All Customers in this Group?"),
                "l");
        boolean res = BA.ObjectToBoolean(dialog2._show());
        if (res) {
            try {
                // The factor is read and parsed before the transaction begins, so a bad value
                // stops the update before any row changes.
                double factor = Double.parseDouble(main._sqdb.ExecQuerySingleResult("select CurrencyToPoints from clloyaltyprofiles where id="
                        + BA.NumberToString(_loyaltyprofileid)));
                main._sqdb.BeginTransaction();
                main._sqdb.ExecNonQuery("update clcustomers set LoyaltyProfile=" + BA.NumberToString(_loyaltyprofileid)
                        + ",moneytopoints=" + BA.NumberToString(factor) + " where MasterGroup="
                        + BA.NumberToString(_csid));
                main._sqdb.TransactionSuccessful();
            } catch (Exception e) {
                ba.setLastException(e);
                main._sqdb.Rollback();
                frmdialog dialog = new frmdialog();
                dialog._initialize(ba, main._mainform, "Error", "Did not go through for some reason", "");
                dialog._show();
            }
        }
        return "";
    }

    /**
     * Saves first, then, after confirmation, sets PaymentTerms to _paymenttermsid for every
     * customer of this category, in a transaction that is rolled back on error.
     */
    public String _btnpaymentplan_action() throws Exception {
        _btnsave_action();
        frmdialog dialog2 = new frmdialog();
        dialog2._initialize(ba, main._mainform, main._lt._dot("Confirm"),
                main._lt._dot("Are you sure you want to assign this Payment Plan to All Customers in this Group?"), "l");
        boolean res = BA.ObjectToBoolean(dialog2._show());
        if (res) {
            try {
                main._sqdb.BeginTransaction();
                main._sqdb.ExecNonQuery("update clcustomers set PaymentTerms=" + BA.NumberToString(_paymenttermsid)
                        + " where MasterGroup=" + BA.NumberToString(_csid));
                main._sqdb.TransactionSuccessful();
            } catch (Exception e) {
                ba.setLastException(e);
                main._sqdb.Rollback();
                frmdialog dialog = new frmdialog();
                dialog._initialize(ba, main._mainform, "Error", "Did not go through for some reason", "");
                dialog._show();
            }
        }
        return "";
    }

    /**
     * Prints ForSelectedCategory as a PDF named SalesTrend, filtered by the current user id and
     * the category code text.
     */
    public String _btnsalestrend_action() throws Exception {
        Map params = new Map();
        params.Initialize();
        params.Put("userid", main._csuserid);
        params.Put("cat", _code.getText());
        functions._gettodaysdate().replace("-", "").replace(".", "").replace(" ", "").replace(":", "");
        functions._printreport("ForSelectedCategory", true, params, "SalesTrend", "PDF");
        return "";
    }

    /**
     * Same output as the sales trend button, but the ForSelectedCategoryCustomers report receives
     * the category id instead of its code.
     */
    public String _btnsalestrendcustomers_action() throws Exception {
        Map params = new Map();
        params.Initialize();
        params.Put("userid", main._csuserid);
        params.Put("cat", _csid);
        functions._printreport("ForSelectedCategoryCustomers", true, params, "SalesTrend", "PDF");
        return "";
    }

    /**
     * Each call starts a fresh state machine and runs it until it ends or pauses at WaitFor. The
     * method returns at that pause, so code that follows a call to it may run before the save has
     * finished.
     */
    public void _btnsave_action() throws Exception {
        ResumableSub_btnSave_Action rsub = new ResumableSub_btnSave_Action(this);
        rsub.resume(ba, null);
    }

    // State machine for btnSave_Action; it pauses while waiting for the employer check to complete.
    public static class ResumableSub_btnSave_Action extends BA.ResumableSub {
        /**
         * Form whose controls and fields the save reads and writes.
         */
        frmclientcategories parent;

        public ResumableSub_btnSave_Action(frmclientcategories parent) {
            this.parent = parent;
        }

        /**
         * Variables of the save kept as fields so they survive the pause at WaitFor and the later
         * resume.
         */
        Map _params = null;
        String _result = "";
        Map _trimmed = null;
        Map _where = null;
        List _args = null;
        int _index = 0;
        double _factor = 0.0;
        long _maxid = 0L;
        /**
         * Step and upper bound of the loop over the keys of _trimmed: _index runs from 0 to the
         * size minus 1, in steps of 1.
         */
        int step14;
        int limit14;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 10;
                                // The save asks functions._confirm only when the edit right's
                                // Confirm entry is 'Yes'; otherwise it goes straight to building
                                // the map at state 10.
                                if (main._sec._reedit.Get("Confirm").equals("Yes")) {
                                    state = 3;
                                }
                                continue;
                            case 3:
                                state = 4;
                                continue;
                            case 4:
                                {
                                    state = 9;
                                    boolean confirmed = functions._confirm(parent._csformsec, "Confirm save", "S",
                                            BA.NumberToString(main._recorduserid),
                                            BA.NumberToString(main._recordshopid));
                                    // A refused confirmation goes to state 6, which returns with
                                    // the state set to 9. Nothing resumes this instance
                                    // afterwards, so the save is abandoned before anything is
                                    // written.
                                    if (!confirmed) {
                                        state = 6;
                                    }
                                    continue;
                                }
                            case 6:
                                state = 9;
                                return;
                            case 9:
                                state = 10;
                                continue;
                            case 10:
                                state = 11;
                                // Builds the column map. Text and combo values pass through
                                // functions._checktextchanges and _checkcombochangesnostore, which
                                // receive the whole control; its Tag holds the value last loaded
                                // by _ccpopselected.
                                parent._lblfeedback.setText("Saving Document");
                                parent._csfindval = parent._code.getText();
                                _params = new Map();
                                _params.Initialize();
                                _params.Put("Code", functions._checktextchanges(parent._code));
                                _params.Put("Description", functions._checktextchanges(parent._description));
                                // PriorityGroup is normalised first: its text is replaced by
                                // functions._checkdouble of that text with 1.0 as the fallback
                                // argument, and the new text is then read for the map.
                                parent._prioritygroup.setText(BA.NumberToString(functions._checkdouble(parent._prioritygroup.getText(),
                                        1.0)));
                                _params.Put("PriorityGroup", functions._checktextchanges(parent._prioritygroup));
                                continue;
                            case 11:
                                state = 14;
                                // Each lookup id enters the map only when it differs from its
                                // start copy. For example, a plan loaded as 2 and now set to 5
                                // adds PaymentPlan 5, while an unchanged 2 leaves the key out.
                                if (parent._paymenttermsidstart != parent._paymenttermsid) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                _params.Put("PaymentPlan",
                                        functions._checkdouble(BA.NumberToString(parent._paymenttermsid), 0.0));
                                continue;
                            case 14:
                                state = 17;
                                if (parent._loyaltyprofileidstart != parent._loyaltyprofileid) {
                                    state = 16;
                                }
                                continue;
                            case 16:
                                state = 17;
                                _params.Put("LoyaltyProfile",
                                        functions._checkdouble(BA.NumberToString(parent._loyaltyprofileid), 0.0));
                                continue;
                            case 17:
                                state = 20;
                                if (parent._debitorderprofileidstart != parent._debitorderprofileid) {
                                    state = 19;
                                }
                                continue;
                            case 19:
                                state = 20;
                                _params.Put("DebitOrderProfile",
                                        functions._checkdouble(BA.NumberToString(parent._debitorderprofileid), 0.0));
                                continue;
                            case 20:
                                state = 23;
                                if (parent._defaultpricelistidstart != parent._defaultpricelistid) {
                                    state = 22;
                                }
                                continue;
                            case 22:
                                state = 23;
                                // PriceList and CashBackProfile go in as raw longs, while the
                                // three ids above pass through functions._checkdouble of their
                                // text with 0.0 as the fallback.
                                _params.Put("PriceList", parent._defaultpricelistid);
                                continue;
                            case 23:
                                state = 24;
                                _params.Put("Contact", functions._checktextchanges(parent._contact));
                                _params.Put("DOEmployerCode", functions._checktextchanges(parent._doemployercode));
                                _params.Put("LoyaltyIncExc", functions._checkcombochangesnostore(parent._loyaltyincexc));
                                _params.Put("LoyaltyCardOne", functions._checktextchanges(parent._loyaltycardone));
                                _params.Put("PaymentPlanLocked",
                                        functions._checkcombochangesnostore(parent._paymentplanlocked));
                                _params.Put("PriceListLocked",
                                        functions._checkcombochangesnostore(parent._pricelistlocked));
                                _params.Put("DebitOrderProfileLocked",
                                        functions._checkcombochangesnostore(parent._debitorderprofilelocked));
                                _params.Put("LoyaltyProfileLocked",
                                        functions._checkcombochangesnostore(parent._loyaltyprofilelocked));
                                _params.Put("LoyaltyFactor", functions._checktextchanges(parent._loyaltyfactor));
                                _params.Put("ChangesFreeze", functions._checkcombochangesnostore(parent._changesfreeze));
                                _params.Put("CashAccount", functions._checkcombochangesnostore(parent._cashaccount));
                                _params.Put("CashAccountLocked",
                                        functions._checkcombochangesnostore(parent._cashaccountlocked));
                                _params.Put("WeightingLocked",
                                        functions._checkcombochangesnostore(parent._weightinglocked));
                                _params.Put("CreditLimitLocked",
                                        functions._checkcombochangesnostore(parent._creditlimitlocked));
                                _params.Put("TempCreditLimitLocked",
                                        functions._checkcombochangesnostore(parent._tempcreditlimitlocked));
                                _params.Put("Weighting", functions._checktextchanges(parent._weighting));
                                _params.Put("CreditLimit", functions._checktextchanges(parent._creditlimit));
                                _params.Put("TempCreditLimit", functions._checktextchanges(parent._tempcreditlimit));
                                _params.Put("LoyaltyActive", functions._checkcombochangesnostore(parent._loyaltyactive));
                                _params.Put("LoyaltyActiveLocked",
                                        functions._checkcombochangesnostore(parent._loyaltyactivelocked));
                                _params.Put("SavingsActive", functions._checkcombochangesnostore(parent._savingsactive));
                                _params.Put("SavingsPercentOfFP",
                                        functions._checktextchanges(parent._savingspercentoffp));
                                _params.Put("DebtAggrementAmount",
                                        functions._checktextchanges(parent._debtaggrementamount));
                                _params.Put("SPRequirement", functions._checkcombochangesnostore(parent._sprequirement));
                                _params.Put("CashBackActive", functions._checkcombochangesnostore(parent._cashbackactive));
                                _params.Put("CashBackActiveLocked",
                                        functions._checkcombochangesnostore(parent._cashbackactivelocked));
                                _params.Put("CashBackProfileLocked",
                                        functions._checkcombochangesnostore(parent._cashbackprofilelocked));
                                continue;
                            case 24:
                                state = 27;
                                if (parent._cashbackprofilestart != parent._cashbackprofileid) {
                                    state = 26;
                                }
                                continue;
                            case 26:
                                state = 27;
                                _params.Put("CashBackProfile", parent._cashbackprofileid);
                                continue;
                            case 27:
                                state = 28;
                                // Each save initialises and enables the timer with a 4000 ms
                                // interval; its tick clears the 'Saving Document' text set at
                                // state 10.
                                parent._updatesavelabel.Initialize(ba, "UpdateTimer", 4000L);
                                parent._updatesavelabel.setEnabled(true);
                                continue;
                            case 28:
                                state = 43;
                                // The employer check runs only when main._usedointergration is
                                // 'Yes'; main._alp is initialised first if it is not yet.
                                if (main._usedointergration.equals("Yes")) {
                                    state = 30;
                                }
                                continue;
                            case 30:
                                state = 31;
                                continue;
                            case 31:
                                state = 36;
                                if (!main._alp.IsInitialized()) {
                                    state = 33;
                                }
                                continue;
                            case 33:
                                state = 36;
                                main._alp._initialize(ba);
                                continue;
                            case 36:
                                state = 37;
                                // Waits for a complete event tied to the object that
                                // _checkemployer returns. Setting state 212 before returning makes
                                // the next resume store result[0] in _result and continue at state
                                // 37.
                                Common.WaitFor("complete", ba, this,
                                        main._alp._checkemployer(parent._doemployercode.getText(), parent._code.getText(),
                                        true));
                                state = 212;
                                return;
                            case 37:
                                state = 42;
                                // 'Done' and any other result only choose which line is logged;
                                // the save goes on to state 43 either way.
                                if (_result.equals("Done")) {
                                    state = 39;
                                    continue;
                                }
                                state = 41;
                                continue;
                            case 39:
                                state = 42;
                                Common.LogImpl("386114381", "Done", 0);
                                continue;
                            case 41:
                                state = 42;
                                Common.LogImpl("386114383", "Not Done", 0);
                                continue;
                            case 42:
                                state = 43;
                                continue;
                            case 43:
                                state = 44;
                                _trimmed = new Map();
                                // _trimmed is the map that functions._trimmapofnulls returns for
                                // _params. The where map picks the row with id _csid for the
                                // update path.
                                _trimmed = functions._trimmapofnulls(_params);
                                _where = new Map();
                                _where.Initialize();
                                _where.Put("id", parent._csid);
                                continue;
                            case 44:
                                state = 211;
                                // With an empty map, state 211 ends the save without touching the
                                // database or the form.
                                if (_trimmed.getSize() > 0) {
                                    state = 46;
                                }
                                continue;
                            case 46:
                                state = 47;
                                continue;
                            case 47:
                                state = 210;
                                // When _recinsert is false the update path starts at state 49;
                                // otherwise the insert path starts at state 193.
                                if (!parent._recinsert) {
                                    state = 49;
                                    continue;
                                }
                                state = 193;
                                continue;
                            case 49:
                                state = 50;
                                // Updates the category row, then reloads it through
                                // _ccpopselected, which also resets the start ids and _recinsert.
                                // The updates to customers below read the controls after this
                                // reload, so they use the values just stored.
                                dbutils._updaterecord2(parent._cstable, _trimmed, _where);
                                parent._ccpopselected();
                                _args = new List();
                                _args.Initialize();
                                continue;
                            case 50:
                                state = 191;
                                step14 = 1;
                                // For example, a map with 25 keys gives a limit of 24, and states
                                // 213 and 214 test and advance _index until it passes 24.
                                limit14 = _trimmed.getSize() - 1;
                                _index = 0;
                                state = 213;
                                continue;
                            case 52:
                                state = 53;
                                continue;
                            case 53:
                                state = 190;
                                // Sends each key to the block for its field. A field and its
                                // Locked flag share one block, so when both keys are in the map
                                // the same update to customers runs twice. Keys not listed give -1
                                // and take the default, whose preset state 190 advances the loop.
                                switch (BA.switchObjectToInt(_trimmed.GetKeyAt(_index), "CashAccountLocked", "CashAccount",
                                        "CashBackProfile", "CashBackProfileLocked", "CashBackActiveLocked",
                                        "CashBackActive", "PaymentPlanLocked", "PaymentPlan", "PriceListLocked",
                                        "PriceList", "DebitOrderProfileLocked", "DebitOrderProfile",
                                        "LoyaltyProfileLocked", "LoyaltyProfile", "LoyaltyActiveLocked",
                                        "LoyaltyActive", "WeightingLocked", "Weighting", "CreditLimitLocked",
                                        "CreditLimit", "TempCreditLimitLocked", "TempCreditLimit")) {
                                    case 0:
                                    case 1:
                                        state = 55;
                                        continue;
                                    case 2:
                                    case 3:
                                        state = 67;
                                        continue;
                                    case 4:
                                    case 5:
                                        state = 79;
                                        continue;
                                    case 6:
                                    case 7:
                                        state = 91;
                                        continue;
                                    case 8:
                                    case 9:
                                        state = 103;
                                        continue;
                                    case 10:
                                    case 11:
                                        state = 115;
                                        continue;
                                    case 12:
                                    case 13:
                                        state = 127;
                                        continue;
                                    case 14:
                                    case 15:
                                        state = 139;
                                        continue;
                                    case 16:
                                    case 17:
                                        state = 151;
                                        continue;
                                    case 18:
                                    case 19:
                                        state = 167;
                                        continue;
                                    case 20:
                                    case 21:
                                        state = 179;
                                        continue;
                                    default:
                                        continue;
                                }
                            case 55:
                                state = 56;
                                continue;
                            case 56:
                                state = 65;
                                // Every block sets catchState on entry, so a failing statement is
                                // logged at its catch state and the loop moves on to the next key
                                // instead of ending the save.
                                catchState = 64;
                                state = 58;
                                continue;
                            case 58:
                                state = 59;
                                catchState = 64;
                                continue;
                            case 59:
                                state = 62;
                                // Customers change only when the matching Locked combo reads
                                // 'Yes'; with 'No' the category row holds the new value but
                                // existing customers keep theirs.
                                if (parent._cashaccountlocked.getValue().equals("Yes")) {
                                    state = 61;
                                }
                                continue;
                            case 61:
                                state = 62;
                                _args.Clear();
                                _args.Add(parent._cashaccount.getValue());
                                _args.Add(parent._csid);
                                // Sets CashCustomer from the Cash/Account combo for every customer
                                // whose MasterGroup is the category id; both values are bound
                                // parameters.
                                main._sqdb.ExecNonQuery2("UPDATE clcustomers SET CashCustomer = ? WHERE (((MasterGroup)=?));",
                                        _args);
                                continue;
                            case 62:
                                state = 65;
                                continue;
                            case 64:
                                state = 65;
                                catchState = 0;
                                Common.LogImpl("386114421", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 65:
                                state = 190;
                                catchState = 0;
                                continue;
                            case 67:
                                state = 68;
                                continue;
                            case 68:
                                state = 77;
                                catchState = 76;
                                state = 70;
                                continue;
                            case 70:
                                state = 71;
                                catchState = 76;
                                continue;
                            case 71:
                                state = 74;
                                // Copies _cashbackprofileid to the customers of this category when
                                // the cash back profile is locked.
                                if (parent._cashbackprofilelocked.getValue().equals("Yes")) {
                                    state = 73;
                                }
                                continue;
                            case 73:
                                state = 74;
                                _args.Clear();
                                _args.Add(parent._cashbackprofileid);
                                _args.Add(parent._csid);
                                main._sqdb.ExecNonQuery2("UPDATE clcustomers SET CashBackProfile = ? WHERE (((MasterGroup)=?));",
                                        _args);
                                continue;
                            case 74:
                                state = 77;
                                continue;
                            case 76:
                                state = 77;
                                catchState = 0;
                                Common.LogImpl("386114435", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 77:
                                state = 190;
                                catchState = 0;
                                continue;
                            case 79:
                                state = 80;
                                continue;
                            case 80:
                                state = 89;
                                catchState = 88;
                                state = 82;
                                continue;
                            case 82:
                                state = 83;
                                catchState = 88;
                                continue;
                            case 83:
                                state = 86;
                                // Copies the CashBackActive combo value to the customers of this
                                // category when that setting is locked.
                                if (parent._cashbackactivelocked.getValue().equals("Yes")) {
                                    state = 85;
                                }
                                continue;
                            case 85:
                                state = 86;
                                _args.Clear();
                                _args.Add(parent._cashbackactive.getValue());
                                _args.Add(parent._csid);
                                main._sqdb.ExecNonQuery2("UPDATE clcustomers SET CashBackActive = ? WHERE (((MasterGroup)=?));",
                                        _args);
                                continue;
                            case 86:
                                state = 89;
                                continue;
                            case 88:
                                state = 89;
                                catchState = 0;
                                Common.LogImpl("386114449", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 89:
                                state = 190;
                                catchState = 0;
                                continue;
                            case 91:
                                state = 92;
                                continue;
                            case 92:
                                state = 101;
                                catchState = 100;
                                state = 94;
                                continue;
                            case 94:
                                state = 95;
                                catchState = 100;
                                continue;
                            case 95:
                                state = 98;
                                // Uses _paymenttermsid, the id chosen through the lookup, not the
                                // code shown in the payment plan field.
                                if (parent._paymentplanlocked.getValue().equals("Yes")) {
                                    state = 97;
                                }
                                continue;
                            case 97:
                                state = 98;
                                _args.Clear();
                                _args.Add(parent._paymenttermsid);
                                _args.Add(parent._csid);
                                main._sqdb.ExecNonQuery2("UPDATE clcustomers SET PaymentTerms = ? WHERE (((MasterGroup)=?));",
                                        _args);
                                continue;
                            case 98:
                                state = 101;
                                continue;
                            case 100:
                                state = 101;
                                catchState = 0;
                                Common.LogImpl("386114466", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 101:
                                state = 190;
                                catchState = 0;
                                continue;
                            case 103:
                                state = 104;
                                continue;
                            case 104:
                                state = 113;
                                catchState = 112;
                                state = 106;
                                continue;
                            case 106:
                                state = 107;
                                catchState = 112;
                                continue;
                            case 107:
                                state = 110;
                                // Sets DefaultPriceList on customers to _defaultpricelistid when
                                // the price list is locked.
                                if (parent._pricelistlocked.getValue().equals("Yes")) {
                                    state = 109;
                                }
                                continue;
                            case 109:
                                state = 110;
                                _args.Clear();
                                _args.Add(parent._defaultpricelistid);
                                _args.Add(parent._csid);
                                main._sqdb.ExecNonQuery2("UPDATE clcustomers SET DefaultPriceList = ? WHERE (((MasterGroup)=?));",
                                        _args);
                                continue;
                            case 110:
                                state = 113;
                                continue;
                            case 112:
                                state = 113;
                                catchState = 0;
                                Common.LogImpl("386114483", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 113:
                                state = 190;
                                catchState = 0;
                                continue;
                            case 115:
                                state = 116;
                                continue;
                            case 116:
                                state = 125;
                                catchState = 124;
                                state = 118;
                                continue;
                            case 118:
                                state = 119;
                                catchState = 124;
                                continue;
                            case 119:
                                state = 122;
                                if (parent._debitorderprofilelocked.getValue().equals("Yes")) {
                                    state = 121;
                                }
                                continue;
                            case 121:
                                state = 122;
                                _args.Clear();
                                _args.Add(parent._debitorderprofileid);
                                _args.Add(parent._csid);
                                continue;
                            case 122:
                                state = 125;
                                continue;
                            case 124:
                                state = 125;
                                catchState = 0;
                                Common.LogImpl("386114497", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 125:
                                state = 190;
                                catchState = 0;
                                continue;
                            case 127:
                                state = 128;
                                continue;
                            case 128:
                                state = 137;
                                catchState = 136;
                                state = 130;
                                continue;
                            case 130:
                                state = 131;
                                catchState = 136;
                                continue;
                            case 131:
                                state = 134;
                                if (parent._loyaltyprofilelocked.getValue().equals("Yes")) {
                                    state = 133;
                                }
                                continue;
                            case 133:
                                state = 134;
                                // Reads the profile's CurrencyToPoints on each run, so customers
                                // get the factor stored with the profile rather than the
                                // LoyaltyFactor text on the form. A failed read or parse jumps to
                                // state 136 and is only logged.
                                _factor = Double.parseDouble(main._sqdb.ExecQuerySingleResult("select CurrencyToPoints from clloyaltyprofiles where id="
                                        + BA.NumberToString(parent._loyaltyprofileid)));
                                _args.Clear();
                                _args.Add(parent._loyaltyprofileid);
                                _args.Add(_factor);
                                _args.Add(parent._csid);
                                main._sqdb.ExecNonQuery2("UPDATE clcustomers SET LoyaltyProfile = ?, moneytopoints = ? WHERE (((MasterGroup)=?));",
                                        _args);
                                continue;
                            case 134:
                                state = 137;
                                continue;
                            case 136:
                                state = 137;
                                catchState = 0;
                                Common.LogImpl("386114517", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 137:
                                state = 190;
                                catchState = 0;
                                continue;
                            case 139:
                                state = 140;
                                continue;
                            case 140:
                                state = 149;
                                catchState = 148;
                                state = 142;
                                continue;
                            case 142:
                                state = 143;
                                catchState = 148;
                                continue;
                            case 143:
                                state = 146;
                                // Copies the LoyaltyActive combo value to every customer in the
                                // category when that setting is locked.
                                if (parent._loyaltyactivelocked.getValue().equals("Yes")) {
                                    state = 145;
                                }
                                continue;
                            case 145:
                                state = 146;
                                _args.Clear();
                                _args.Add(parent._loyaltyactive.getValue());
                                _args.Add(parent._csid);
                                main._sqdb.ExecNonQuery2("UPDATE clcustomers SET LoyaltyActive = ? WHERE (((MasterGroup)=?));",
                                        _args);
                                continue;
                            case 146:
                                state = 149;
                                continue;
                            case 148:
                                state = 149;
                                catchState = 0;
                                Common.LogImpl("386114534", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 149:
                                state = 190;
                                catchState = 0;
                                continue;
                            case 151:
                                state = 152;
                                continue;
                            case 152:
                                state = 165;
                                catchState = 164;
                                state = 154;
                                continue;
                            case 154:
                                state = 155;
                                catchState = 164;
                                continue;
                            case 155:
                                state = 162;
                                if (parent._weightinglocked.getValue().equals("Yes")) {
                                    state = 157;
                                }
                                continue;
                            case 157:
                                state = 158;
                                continue;
                            case 158:
                                state = 161;
                                // Weighting has a second condition: the text '-99' skips the
                                // update even when the setting is locked. For example, locked
                                // 'Yes' with weighting 2.5 writes PriceWeight 2.5 for the
                                // category's customers, while '-99' writes nothing.
                                if (!parent._weighting.getText().equals("-99")) {
                                    state = 160;
                                }
                                continue;
                            case 160:
                                state = 161;
                                _args.Clear();
                                _args.Add(parent._weighting.getText());
                                _args.Add(parent._csid);
                                main._sqdb.ExecNonQuery2("UPDATE clcustomers SET PriceWeight = ? WHERE (((MasterGroup)=?));",
                                        _args);
                                continue;
                            case 161:
                                state = 162;
                                continue;
                            case 162:
                                state = 165;
                                continue;
                            case 164:
                                state = 165;
                                catchState = 0;
                                Common.LogImpl("386114555", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 165:
                                state = 190;
                                catchState = 0;
                                continue;
                            case 167:
                                state = 168;
                                continue;
                            case 168:
                                state = 177;
                                catchState = 176;
                                state = 170;
                                continue;
                            case 170:
                                state = 171;
                                catchState = 176;
                                continue;
                            case 171:
                                state = 174;
                                if (parent._creditlimitlocked.getValue().equals("Yes")) {
                                    state = 173;
                                }
                                continue;
                            case 173:
                                state = 174;
                                _args.Clear();
                                _args.Add(parent._creditlimit.getText());
                                _args.Add(parent._csid);
                                _args.Add(parent._creditlimit.getText());
                                // The third parameter limits the update to customers whose
                                // CreditLimit is greater than the new value. For example, a new
                                // limit of 5000 replaces a customer's 8000 but leaves a customer
                                // at 3000 unchanged.
                                main._sqdb.ExecNonQuery2("UPDATE clcustomers SET CreditLimit = ? WHERE MasterGroup=? and CreditLimit>? ;",
                                        _args);
                                continue;
                            case 174:
                                state = 177;
                                continue;
                            case 176:
                                state = 177;
                                catchState = 0;
                                Common.LogImpl("386114572", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 177:
                                state = 190;
                                catchState = 0;
                                continue;
                            case 179:
                                state = 180;
                                continue;
                            case 180:
                                state = 189;
                                catchState = 188;
                                state = 182;
                                continue;
                            case 182:
                                state = 183;
                                catchState = 188;
                                continue;
                            case 183:
                                state = 186;
                                if (parent._tempcreditlimitlocked.getValue().equals("Yes")) {
                                    state = 185;
                                }
                                continue;
                            case 185:
                                state = 186;
                                _args.Clear();
                                _args.Add(parent._tempcreditlimit.getText());
                                _args.Add(parent._csid);
                                _args.Add(parent._tempcreditlimit.getText());
                                // Same rule for TempLimitIncrease, taken from the temporary credit
                                // limit field: only customers whose current value is greater than
                                // the new one are changed.
                                main._sqdb.ExecNonQuery2("UPDATE clcustomers  SET TempLimitIncrease = ? WHERE MasterGroup=? and TempLimitIncrease>? ;",
                                        _args);
                                continue;
                            case 186:
                                state = 189;
                                continue;
                            case 188:
                                state = 189;
                                catchState = 0;
                                Common.LogImpl("386114587", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 189:
                                state = 190;
                                catchState = 0;
                                continue;
                            case 190:
                                // Every block ends here; state 214 adds the step to _index and
                                // state 213 tests it against the limit, leaving through state 191
                                // once every key has been handled.
                                state = 214;
                                continue;
                            case 191:
                                state = 210;
                                continue;
                            case 193:
                                state = 194;
                                // Insert path: writes _trimmed as a new row, then takes the
                                // table's highest id as the new _csid and records it as the active
                                // record.
                                dbutils._insertsingle(parent._cstable, _trimmed, true);
                                parent._csid = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) from "
                                        + parent._cstable));
                                functions._updateactiverecord("frmClientCategories", parent._csid);
                                continue;
                            case 194:
                                state = 209;
                                catchState = 208;
                                state = 196;
                                continue;
                            case 196:
                                state = 197;
                                catchState = 208;
                                // Reads the highest id again into _maxid. When it is positive, a
                                // first group row named after the code is added with CatID _maxid,
                                // the same row _addblanklinetodatabase would add to an empty group
                                // table.
                                _maxid = BA.ObjectToLongNumber(main._sqdb.ExecQuerySingleResult("select max(id) as iii from "
                                        + parent._cstable));
                                continue;
                            case 197:
                                state = 206;
                                if (_maxid > 0L) {
                                    state = 199;
                                }
                                continue;
                            case 199:
                                state = 200;
                                continue;
                            case 200:
                                state = 205;
                                catchState = 204;
                                state = 202;
                                continue;
                            case 202:
                                state = 205;
                                catchState = 204;
                                _params = new Map();
                                _params.Initialize();
                                _params.Put("CatID", _maxid);
                                _params.Put("GroupName", parent._code.getText());
                                dbutils._insertsingle("clcustomercatgroups", _params, true);
                                functions._updateactiverecord("frmClientCategories", _maxid);
                                continue;
                            // An error in the group insert is only logged; catchState returns to
                            // 208 so the rest of the block keeps the outer handler.
                            case 204:
                                state = 205;
                                catchState = 208;
                                Common.LogImpl("386114608", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 205:
                                state = 206;
                                catchState = 208;
                                continue;
                            case 206:
                                state = 209;
                                continue;
                            case 208:
                                state = 209;
                                catchState = 0;
                                Common.LogImpl("386114612", BA.ObjectToString(Common.LastException(ba)), 0);
                                continue;
                            case 209:
                                state = 210;
                                catchState = 0;
                                // Only the insert path reloads the whole form here; the update
                                // path already reloaded the record through _ccpopselected at state
                                // 49.
                                parent._refreshdata();
                                continue;
                            case 210:
                                state = 211;
                                continue;
                            case 211:
                                state = -1;
                                continue;
                            case 212:
                                state = 37;
                                // result[0] is the value passed with the complete event, cast to
                                // String before the check at state 37.
                                _result = (String) result[0];
                                continue;
                            case 213:
                                state = 191;
                                // The test covers either step sign; with step 1 the loop body runs
                                // while _index is at most the limit.
                                if (step14 > 0 && _index <= limit14 || step14 < 0 && _index >= limit14) {
                                    state = 52;
                                }
                                continue;
                            case 214:
                                state = 213;
                                _index = _index + step14;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With catchState 0 no handler is active, so the exception leaves resume.
                    // Otherwise the machine jumps to the handler state and records the exception,
                    // so the log calls there can read it through Common.LastException.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    public void _complete(String t) throws Exception {}

    /**
     * Handles every key event on the cash back profile field but acts only on release: CONTROL
     * clears _ctrlhooked, and BACK_QUOTE opens a lookup over clcashbackprofiles. A chosen id sets
     * _cashbackprofileid and shows its code. When CashBackProfileLocked is 'Yes', the new profile
     * is written at once to every customer of the category, in a transaction rolled back on error.
     */
    public String _cashbackprofile_event(NodeWrapper.ConcreteEventWrapper event) throws Exception {
        try {
            Reflection param = new Reflection();
            param.Target = event.getObject();
            BA.ObjectToString(param.RunMethod("getCharacter"));
            String u = BA.ObjectToString(param.RunMethod("getCode"));
            BA.ObjectToString(param.RunMethod("getText"));
            // switchObjectToInt returns the position of the matching string, or -1, which takes
            // the default case; so KEY_PRESSED and other event types do nothing here.
            switch (BA.switchObjectToInt(BA.ObjectToString(param.RunMethod("getEventType")), "KEY_RELEASED")) {
                case 0:
                    switch (BA.switchObjectToInt(u, "CONTROL", "BACK_QUOTE")) {
                        case 0:
                            _ctrlhooked = false;
                            break;
                        case 1:
                            {
                                frmlookup dialog = new frmlookup();
                                List v = new List();
                                v.Initialize();
                                v.Add("Code");
                                v.Add("Description");
                                v.Add("Percent");
                                v.Add("Charge%");
                                List widthslist = new List();
                                widthslist.Initialize();
                                widthslist.Add(0);
                                widthslist.Add(100);
                                widthslist.Add(150);
                                widthslist.Add(70);
                                widthslist.Add(70);
                                dialog._initialize(ba, main._mainform, "Cash Back Profile",
                                        "SELECT * FROM clcashbackprofiles ", v, "Code", 1L, 0L, "", false, widthslist,
                                        "non", false);
                                String result = dialog._show();
                                // An empty result leaves the id, the field and the customers
                                // unchanged.
                                if (!result.equals("")) {
                                    // The lookup returns the id as text, which is parsed through
                                    // double: '12' and '12.0' both give 12.
                                    _cashbackprofileid = (long) Double.parseDouble(result);
                                    _cashbackprofile.setText(main._sqdb.ExecQuerySingleResult("select code from clcashbackprofiles where id="
                                            + BA.NumberToString(_cashbackprofileid)));
                                    if (_cashbackprofilelocked.getValue().equals("Yes")) {
                                        try {
                                            main._sqdb.BeginTransaction();
                                            List args = new List();
                                            args.Initialize();
                                            args.Add(_cashbackprofileid);
                                            main._sqdb.ExecNonQuery2("update clcustomers set CashBackProfile=? where MasterGroup="
                                                    + BA.NumberToString(_csid), args);
                                            main._sqdb.TransactionSuccessful();
                                        } catch (Exception e) {
                                            ba.setLastException(e);
                                            main._sqdb.Rollback();
                                            frmdialog errorDialog = new frmdialog();
                                            errorDialog._initialize(ba, main._mainform, "Error",
                                                    "Did not go through for some reason", "");
                                            errorDialog._show();
                                        }
                                    }
                                }
                                break;
                            }
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("385852220", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Loads the category with id _csid into the form. Each control receives the database value,
     * and its Tag receives the same value for the change checks in the save. The lookup ids are
     * resolved to codes, and the start ids are copied from the final ids so that a later save sees
     * only real changes. Afterwards insert mode is cleared, the buttons are enabled and the groups
     * table is rebuilt.
     */
    public String _ccpopselected() throws Exception {
        try {
            // Records _csid as the form's active record before loading it.
            functions._updateactiverecord("frmClientCategories", _csid);
            List args = new List();
            args.Initialize();
            args.Add(_csid);
            // Filters by id with a bound parameter; with no matching row the loop body never runs
            // and the controls keep their previous values.
            SQL.ResultSetWrapper rsp = main._sqdb.ExecQuery2("select * from " + _cstable + " where id=?", args);
            while (rsp.NextRow()) {
                _code.setText(rsp.GetString("Code"));
                _code.setTag(rsp.GetString("Code"));
                _description.setText(rsp.GetString("Description"));
                _description.setTag(rsp.GetString("Description"));
                _contact.setText(rsp.GetString("Contact"));
                _contact.setTag(rsp.GetString("Contact"));
                // PriorityGroup text falls back to '0' through functions._checknull, while its Tag
                // keeps the raw column value.
                _prioritygroup.setText(functions._checknull(rsp.GetString("PriorityGroup"), BA.NumberToString(0)));
                _prioritygroup.setTag(rsp.GetString("PriorityGroup"));
                _paymentplan.setText("");
                _paymentplan.setTag("");
                // The id is parsed before its code lookup. If the lookup throws, the id is reset
                // to 0, so the form and its start copy agree on none. A parse failure here sits
                // outside the inner try and ends the whole load in the outer catch, leaving the
                // later controls as they were.
                _paymenttermsid = (long) Double.parseDouble(rsp.GetString("PaymentPlan"));
                try {
                    _paymentplan.setText(main._sqdb.ExecQuerySingleResult("select code from cltermstypes where id="
                            + BA.NumberToString(_paymenttermsid)));
                } catch (Exception e) {
                    ba.setLastException(e);
                    _paymenttermsid = 0L;
                }
                _debitorderprofile.setText("");
                _debitorderprofile.setTag("");
                _debitorderprofileid = (long) Double.parseDouble(rsp.GetString("DebitOrderProfile"));
                try {
                    _debitorderprofile.setText(main._sqdb.ExecQuerySingleResult("select code from cldebitorderprofiles where id="
                            + BA.NumberToString(_debitorderprofileid)));
                } catch (Exception e) {
                    ba.setLastException(e);
                    _debitorderprofileid = 0L;
                }
                _loyaltyprofile.setText("");
                _loyaltyprofile.setTag("");
                _loyaltyprofileid = (long) Double.parseDouble(rsp.GetString("LoyaltyProfile"));
                try {
                    _loyaltyprofile.setText(main._sqdb.ExecQuerySingleResult("select code from clloyaltyprofiles where id="
                            + BA.NumberToString(_loyaltyprofileid)));
                } catch (Exception e) {
                    ba.setLastException(e);
                    _loyaltyprofileid = 0L;
                }
                _pricelist.setText("");
                _pricelist.setTag("");
                _defaultpricelistid = (long) Double.parseDouble(rsp.GetString("PriceList"));
                try {
                    _pricelist.setText(main._sqdb.ExecQuerySingleResult("select code from clpricelists where id="
                            + BA.NumberToString(_defaultpricelistid)));
                } catch (Exception e) {
                    ba.setLastException(e);
                    _defaultpricelistid = 0L;
                }
                _loyaltyincexc.setValue(rsp.GetString("LoyaltyIncExc"));
                _loyaltyincexc.setTag(rsp.GetString("LoyaltyIncExc"));
                _loyaltycardone.setText(rsp.GetString("LoyaltyCardOne"));
                _loyaltycardone.setTag(rsp.GetString("LoyaltyCardOne"));
                // Locked combos go through functions._checknull with 'No' as the fallback, while
                // their Tags, set a few lines below, receive the raw values.
                _paymentplanlocked.setValue(functions._checknull(rsp.GetString("PaymentPlanLocked"), "No"));
                _pricelistlocked.setValue(functions._checknull(rsp.GetString("PriceListLocked"), "No"));
                _debitorderprofilelocked.setValue(functions._checknull(rsp.GetString("DebitOrderProfileLocked"), "No"));
                _loyaltyprofilelocked.setValue(functions._checknull(rsp.GetString("LoyaltyProfileLocked"), "No"));
                _loyaltyfactor.setText(rsp.GetString("LoyaltyFactor"));
                _paymentplanlocked.setTag(rsp.GetString("PaymentPlanLocked"));
                _pricelistlocked.setTag(rsp.GetString("PriceListLocked"));
                _debitorderprofilelocked.setTag(rsp.GetString("DebitOrderProfileLocked"));
                _loyaltyprofilelocked.setTag(rsp.GetString("LoyaltyProfileLocked"));
                _loyaltyfactor.setTag(rsp.GetString("LoyaltyFactor"));
                _changesfreeze.setValue(functions._checknull(rsp.GetString("ChangesFreeze"), "No"));
                _changesfreeze.setTag(rsp.GetString("ChangesFreeze"));
                // CashAccount falls back to 'Account' here, while _cleardata puts 'Cash' for a new
                // record.
                _cashaccount.setValue(functions._checknull(rsp.GetString("CashAccount"), "Account"));
                _cashaccount.setTag(rsp.GetString("CashAccount"));
                _cashaccountlocked.setValue(functions._checknull(rsp.GetString("CashAccountLocked"), "No"));
                _cashaccountlocked.setTag(rsp.GetString("CashAccountLocked"));
                _weightinglocked.setValue(functions._checknull(rsp.GetString("WeightingLocked"), "No"));
                _weightinglocked.setTag(rsp.GetString("WeightingLocked"));
                _creditlimitlocked.setValue(functions._checknull(rsp.GetString("CreditLimitLocked"), "No"));
                _creditlimitlocked.setTag(rsp.GetString("CreditLimitLocked"));
                _tempcreditlimitlocked.setValue(functions._checknull(rsp.GetString("TempCreditLimitLocked"), "No"));
                _tempcreditlimitlocked.setTag(rsp.GetString("TempCreditLimitLocked"));
                _weighting.setText(rsp.GetString("Weighting"));
                _weighting.setTag(rsp.GetString("Weighting"));
                _creditlimit.setText(rsp.GetString("CreditLimit"));
                _creditlimit.setTag(rsp.GetString("CreditLimit"));
                _tempcreditlimit.setText(rsp.GetString("TempCreditLimit"));
                _tempcreditlimit.setTag(rsp.GetString("TempCreditLimit"));
                _doemployercode.setText(rsp.GetString("DOEmployerCode"));
                _doemployercode.setTag(rsp.GetString("DOEmployerCode"));
                _loyaltyactive.setValue(rsp.GetString("LoyaltyActive"));
                _loyaltyactive.setTag(rsp.GetString("LoyaltyActive"));
                _loyaltyactivelocked.setValue(functions._checknull(rsp.GetString("LoyaltyActiveLocked"), "No"));
                _loyaltyactivelocked.setTag(rsp.GetString("LoyaltyActiveLocked"));
                _savingsactive.setValue(rsp.GetString("SavingsActive"));
                _savingsactive.setTag(rsp.GetString("SavingsActive"));
                _savingspercentoffp.setText(rsp.GetString("SavingsPercentOfFP"));
                _savingspercentoffp.setTag(rsp.GetString("SavingsPercentOfFP"));
                _debtaggrementamount.setText(rsp.GetString("DebtAggrementAmount"));
                _debtaggrementamount.setTag(rsp.GetString("DebtAggrementAmount"));
                _cashbackactive.setValue(functions._checknull(rsp.GetString("CashBackActive"), "No"));
                _cashbackactive.setTag(rsp.GetString("CashBackActive"));
                _cashbackactivelocked.setValue(functions._checknull(rsp.GetString("CashBackActiveLocked"), "No"));
                _cashbackactivelocked.setTag(rsp.GetString("CashBackActiveLocked"));
                _cashbackprofilelocked.setValue(functions._checknull(rsp.GetString("CashBackProfileLocked"), "No"));
                _cashbackprofilelocked.setTag(rsp.GetString("CashBackProfileLocked"));
                _cashbackprofile.setText("");
                _cashbackprofile.setTag("");
                // Unlike the other ids, CashBackProfile goes through _checknull with '0' before it
                // is parsed.
                _cashbackprofileid = (long) Double.parseDouble(functions._checknull(rsp.GetString("CashBackProfile"),
                        BA.NumberToString(0)));
                try {
                    _cashbackprofile.setText(main._sqdb.ExecQuerySingleResult("select code from clcashbackprofiles where id="
                            + BA.NumberToString(_cashbackprofileid)));
                } catch (Exception e) {
                    ba.setLastException(e);
                    _cashbackprofileid = 0L;
                }
                _sprequirement.setTag(functions._checknull(rsp.GetString("SPRequirement"), "None"));
                _sprequirement.setValue(functions._checknull(rsp.GetString("SPRequirement"), "None"));
                // The start copies are taken after the lookups, so an id that failed to resolve is
                // 0 in both the current field and its start copy, and the save does not send it.
                _cashbackprofilestart = _cashbackprofileid;
                _paymenttermsidstart = _paymenttermsid;
                _loyaltyprofileidstart = _loyaltyprofileid;
                _debitorderprofileidstart = _debitorderprofileid;
                _defaultpricelistidstart = _defaultpricelistid;
            }
            rsp.Close();
            _recinsert = false;
            _btndelete.setEnabled(true);
            _btnadd.setEnabled(true);
            _btnsave.setEnabled(true);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("386507661", "opps", 0);
        }
        // Runs after both success and failure, so the buttons are enabled and the group table
        // rebuilt even when the load threw.
        _recinsert = false;
        _btndelete.setEnabled(true);
        _btnadd.setEnabled(true);
        _btnsave.setEnabled(true);
        // _popgroups reads _csid, so the groups always match the category just loaded.
        _popgroups();
        return "";
    }

    /**
     * Replaces each null field with a new wrapper or a default. _csindexshop starts at -1 so table
     * clicks are ignored until a row is selected, and _csformsec names the security section used
     * for add, edit and delete rights.
     */
    public String _class_globals() throws Exception {
        _fx = new JFX();
        _pnl = new PaneWrapper.ConcretePaneWrapper();
        _btnsave = new ButtonWrapper();
        _lblfeedback = new LabelWrapper();
        _csindexshop = -1L;
        _csname = "";
        _csid = 0L;
        _recinsert = false;
        _csfindval = "";
        _btnadd = new ButtonWrapper();
        _btndelete = new ButtonWrapper();
        _txtfind = new TextInputControlWrapper.TextFieldWrapper();
        _tblmain = new TableViewWrapper();
        _cstable = "";
        _code = new TextInputControlWrapper.TextFieldWrapper();
        _description = new TextInputControlWrapper.TextFieldWrapper();
        _btnbalances = new ButtonWrapper();
        _paymentplan = new TextInputControlWrapper.TextFieldWrapper();
        _btnpaymentplan = new ButtonWrapper();
        _paymenttermsid = 0L;
        _loyaltyprofileid = 0L;
        _debitorderprofileid = 0L;
        _defaultpricelistid = 0L;
        _cashbackprofileid = 0L;
        _prioritygroup = new TextInputControlWrapper.TextFieldWrapper();
        _paymenttermsidstart = 0L;
        _loyaltyprofileidstart = 0L;
        _debitorderprofileidstart = 0L;
        _defaultpricelistidstart = 0L;
        _cashbackprofilestart = 0L;
        _updatesavelabel = new Timer();
        _csformsec = "Client Categories";
        _ctrlhooked = false;
        _growindex = 0;
        _gcolindex = 0;
        _gcell = new Object();
        _glspecialsrowindex = 0;
        _glspecialscolindex = 0;
        _btnage = new ButtonWrapper();
        _btnsalestrend = new ButtonWrapper();
        _enddate = new TextInputControlWrapper.TextFieldWrapper();
        _startdate = new TextInputControlWrapper.TextFieldWrapper();
        _btnsalestrendcustomers = new ButtonWrapper();
        _content = new PaneWrapper.AnchorPaneWrapper();
        _tblgroups = new TableViewWrapper();
        _pnlt = new PaneWrapper.AnchorPaneWrapper();
        _pnld = new PaneWrapper.AnchorPaneWrapper();
        _pnlb = new PaneWrapper.AnchorPaneWrapper();
        _debitorderprofile = new TextInputControlWrapper.TextFieldWrapper();
        _loyaltyprofile = new TextInputControlWrapper.TextFieldWrapper();
        _btnloyalty = new ButtonWrapper();
        _btnactivateloyalty = new ButtonWrapper();
        _btndeactivateloyalty = new ButtonWrapper();
        _doemployercode = new TextInputControlWrapper.TextFieldWrapper();
        _loyaltyincexc = new ComboBoxWrapper();
        _loyaltycardone = new TextInputControlWrapper.TextFieldWrapper();
        _pricelist = new TextInputControlWrapper.TextFieldWrapper();
        _paymentplanlocked = new ComboBoxWrapper();
        _pricelistlocked = new ComboBoxWrapper();
        _debitorderprofilelocked = new ComboBoxWrapper();
        _loyaltyprofilelocked = new ComboBoxWrapper();
        _loyaltyfactor = new TextInputControlWrapper.TextFieldWrapper();
        _changesfreeze = new ComboBoxWrapper();
        _cashaccount = new ComboBoxWrapper();
        _cashaccountlocked = new ComboBoxWrapper();
        _weighting = new TextInputControlWrapper.TextFieldWrapper();
        _creditlimit = new TextInputControlWrapper.TextFieldWrapper();
        _weightinglocked = new ComboBoxWrapper();
        _creditlimitlocked = new ComboBoxWrapper();
        _tempcreditlimit = new TextInputControlWrapper.TextFieldWrapper();
        _tempcreditlimitlocked = new ComboBoxWrapper();
        _loyaltyactive = new ComboBoxWrapper();
        _loyaltyactivelocked = new ComboBoxWrapper();
        _savingsactive = new ComboBoxWrapper();
        _sprequirement = new ComboBoxWrapper();
        _savingspercentoffp = new TextInputControlWrapper.TextFieldWrapper();
        _debtaggrementamount = new TextInputControlWrapper.TextFieldWrapper();
        _cashbackprofile = new TextInputControlWrapper.TextFieldWrapper();
        _cashbackprofilelocked = new ComboBoxWrapper();
        _cashbackactivelocked = new ComboBoxWrapper();
        _cashbackactive = new ComboBoxWrapper();
        _btncashbackprofile = new ButtonWrapper();
        _contact = new TextInputControlWrapper.TextFieldWrapper();
        _pnlmain = new PaneWrapper.AnchorPaneWrapper();
        return "";
    }

    /**
     * Resets the controls for a new category. Texts and Tags are emptied, and combos get defaults:
     * locks 'No', CashAccount 'Cash', SPRequirement 'None'. Weighting starts at '0' and both
     * credit limits at '-99'. The payment terms, loyalty, debit order and price list ids become 0,
     * while _cashbackprofileid and the start ids keep their current values.
     */
    public String _cleardata() throws Exception {
        _code.setText("");
        _code.setTag("");
        _description.setText("");
        _description.setTag("");
        _prioritygroup.setText("");
        _prioritygroup.setTag("");
        _paymentplan.setTag("");
        _paymentplan.setText("");
        _paymenttermsid = 0L;
        _loyaltyprofile.setText("");
        _loyaltyprofile.setTag("");
        _loyaltyprofileid = 0L;
        _debitorderprofile.setText("");
        _debitorderprofile.setTag("");
        _debitorderprofileid = 0L;
        _contact.setText("");
        _contact.setTag("");
        _doemployercode.setText("");
        _doemployercode.setTag("");
        _loyaltycardone.setText("");
        _loyaltycardone.setTag("");
        _loyaltyincexc.setValue("");
        _loyaltyincexc.setTag("");
        _defaultpricelistid = 0L;
        _paymentplanlocked.setValue("No");
        _pricelist.setText("");
        _pricelistlocked.setValue("No");
        _debitorderprofilelocked.setValue("No");
        _loyaltyprofilelocked.setValue("No");
        _loyaltyfactor.setText("");
        _paymentplanlocked.setTag("");
        _pricelist.setTag("");
        _pricelistlocked.setTag("");
        _debitorderprofilelocked.setTag("");
        _loyaltyprofilelocked.setTag("");
        _loyaltyfactor.setTag("");
        _changesfreeze.setValue("No");
        _changesfreeze.setTag("");
        _cashaccount.setValue("Cash");
        _cashaccount.setTag("");
        _cashaccountlocked.setValue("No");
        _cashaccountlocked.setTag("");
        _weighting.setText("0");
        _creditlimit.setText("-99");
        _tempcreditlimit.setText("-99");
        _weightinglocked.setValue("No");
        _creditlimitlocked.setValue("No");
        _tempcreditlimitlocked.setValue("No");
        _weighting.setTag("");
        _creditlimit.setTag("");
        _tempcreditlimit.setTag("");
        _weightinglocked.setTag("");
        _creditlimitlocked.setTag("");
        _tempcreditlimitlocked.setTag("");
        _loyaltyactive.setValue("No");
        _loyaltyactivelocked.setValue("No");
        _savingsactive.setValue("No");
        _savingspercentoffp.setText("");
        _debtaggrementamount.setText("");
        _loyaltyactive.setTag("");
        _loyaltyactivelocked.setTag("");
        _savingsactive.setTag("");
        _savingspercentoffp.setTag("");
        _debtaggrementamount.setTag("");
        _cashbackactive.setValue("No");
        _cashbackactive.setTag("");
        _cashbackprofilelocked.setValue("No");
        _cashbackprofilelocked.setTag("");
        _cashbackactivelocked.setValue("No");
        _cashbackactivelocked.setTag("");
        _sprequirement.setTag("");
        _sprequirement.setValue("None");
        return "";
    }

    /**
     * Key handler for the debit order profile field. On release of BACK_QUOTE it opens a lookup
     * over cldebitorderprofiles and stores the chosen id and its code; release of CONTROL clears
     * _ctrlhooked. Only the form changes here; no customer rows are written.
     */
    public String _debitprofile_event(NodeWrapper.ConcreteEventWrapper event) throws Exception {
        try {
            Reflection param = new Reflection();
            param.Target = event.getObject();
            BA.ObjectToString(param.RunMethod("getCharacter"));
            String u = BA.ObjectToString(param.RunMethod("getCode"));
            BA.ObjectToString(param.RunMethod("getText"));
            switch (BA.switchObjectToInt(BA.ObjectToString(param.RunMethod("getEventType")), "KEY_RELEASED")) {
                case 0:
                    switch (BA.switchObjectToInt(u, "CONTROL", "BACK_QUOTE")) {
                        case 0:
                            _ctrlhooked = false;
                            break;
                        case 1:
                            {
                                frmlookup dialog = new frmlookup();
                                List v = new List();
                                v.Initialize();
                                v.Add("Code");
                                v.Add("Description");
                                List widthslist = new List();
                                widthslist.Initialize();
                                widthslist.Add(0);
                                widthslist.Add(100);
                                widthslist.Add(250);
                                dialog._initialize(ba, main._mainform, "Debit Order Profile",
                                        "SELECT id,code,description FROM cldebitorderprofiles ", v, "Code", 1L, 0L,
                                        "", false, widthslist, "non", false);
                                String result = dialog._show();
                                if (!result.equals("")) {
                                    _debitorderprofileid = (long) Double.parseDouble(result);
                                    _debitorderprofile.setText(main._sqdb.ExecQuerySingleResult("select code from cldebitorderprofiles where id="
                                            + BA.NumberToString(_debitorderprofileid)));
                                }
                                break;
                            }
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("385786660", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * The price list lookup opens on release of BACK_QUOTE, and key presses match no case. The
     * field shows the list's description, not a code, fetched with the returned id as a bound
     * parameter.
     */
    public String _defaultpricelist_event(NodeWrapper.ConcreteEventWrapper event) throws Exception {
        try {
            Reflection param = new Reflection();
            param.Target = event.getObject();
            BA.ObjectToString(param.RunMethod("getCharacter"));
            String u = BA.ObjectToString(param.RunMethod("getCode"));
            BA.ObjectToString(param.RunMethod("getText"));
            switch (BA.switchObjectToInt(BA.ObjectToString(param.RunMethod("getEventType")), "KEY_PRESSED",
                    "KEY_RELEASED")) {
                case 0:
                    BA.switchObjectToInt(u);
                    break;
                case 1:
                    switch (BA.switchObjectToInt(u, "BACK_QUOTE")) {
                        case 0:
                            {
                                frmlookup sf = new frmlookup();
                                List lst = new List();
                                lst.Initialize();
                                lst.Add("id");
                                lst.Add("Description");
                                List lstwidth = new List();
                                lstwidth.Initialize();
                                lstwidth.Add(0);
                                lstwidth.Add(250);
                                sf._initialize(ba, main._mainform, "Price List",
                                        "select id,description from clpricelists ", lst, "Description", 1L, 0L, "",
                                        false, lstwidth, "non", false);
                                String frmid = sf._show();
                                if (!frmid.equals("")) {
                                    // The returned text is stored as a long id and is also bound
                                    // as-is in the description query.
                                    _defaultpricelistid = (long) Double.parseDouble(frmid);
                                    List args = new List();
                                    args.Initialize();
                                    args.Add(frmid);
                                    _pricelist.setText(main._sqdb.ExecQuerySingleResult2("select description from clpricelists where id=?",
                                            args));
                                }
                                break;
                            }
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("385065771", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Runs _dosublang on _pnlb, _pnld and _pnlt, in that order; each call walks every node below
     * its panel.
     */
    public String _dolang() throws Exception {
        _dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),
                (Pane) _pnlb.getObject()));
        _dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),
                (Pane) _pnld.getObject()));
        _dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),
                (Pane) _pnlt.getObject()));
        return "";
    }

    /**
     * Passes the text of each Button and Label found under p through main._lt._dot and sets the
     * result back. Labels whose Tag is 's' keep their text. Nested panes also receive a recursive
     * call.
     */
    public String _dosublang(PaneWrapper.ConcretePaneWrapper p) throws Exception {
        BA.IterableList views = p.GetAllViewsRecursive();
        int groupLen = views.getSize();
        for (int index = 0; index < groupLen; index++) {
            NodeWrapper.ConcreteNodeWrapper cn = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),
                    (Node) views.Get(index));
            if (cn.getObjectOrNull() instanceof Pane) {
                _dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),
                        (Pane) cn.getObject()));
            }
            if (cn.getObjectOrNull() instanceof Button) {
                ButtonWrapper b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                        (Button) cn.getObject());
                b.setText(main._lt._dot(b.getText()));
            }
            if (cn.getObjectOrNull() instanceof Label) {
                LabelWrapper l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                        (Label) cn.getObject());
                if (!l.getTag().equals("s")) {
                    l.setText(main._lt._dot(l.getText()));
                }
            }
        }
        return "";
    }

    /**
     * On release of BACK_QUOTE, opens functions._selectdate on the end date field and passes the
     * result through functions._onlydate. It then stores the value in main._csuserenddate and
     * writes it as EndDate of the clusers row whose id is main._csuserid, so _refreshdata shows it
     * again.
     */
    public String _enddate_event(NodeWrapper.ConcreteEventWrapper event) throws Exception {
        try {
            Reflection param = new Reflection();
            param.Target = event.getObject();
            BA.ObjectToString(param.RunMethod("getCharacter"));
            String u = BA.ObjectToString(param.RunMethod("getCode"));
            BA.ObjectToString(param.RunMethod("getText"));
            switch (BA.switchObjectToInt(BA.ObjectToString(param.RunMethod("getEventType")), "KEY_PRESSED",
                    "KEY_RELEASED")) {
                case 0:
                    BA.switchObjectToInt(u);
                    break;
                case 1:
                    switch (BA.switchObjectToInt(u, "BACK_QUOTE")) {
                        case 0:
                            {
                                functions._selectdate(_enddate);
                                _enddate.setText(functions._onlydate(_enddate.getText()));
                                main._csuserenddate = _enddate.getText();
                                Map params = new Map();
                                params.Initialize();
                                params.Put("EndDate", _enddate.getText());
                                Map where = new Map();
                                where.Initialize();
                                where.Put("id", main._csuserid);
                                dbutils._updaterecord2("clusers", params, where);
                                break;
                            }
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("385655585", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Must be called once after construction. innerInitialize sets up the BA and the globals
     * before the layout load fills the control fields. It then attaches key handlers with
     * Reflection, shows Add, Save and Delete only when the user's rights allow them, fills the
     * combo items and runs _dolang.
     */
    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        _pnl.Initialize(ba, "Panel");
        _pnl.LoadLayout(ba, "frmClientCategories");
        _recinsert = false;
        _cstable = "clcustomercategory";
        Reflection r = new Reflection();
        r.Target = _paymentplan.getObject();
        // AddEventHandler sends every KeyEvent on the field to the sub named after the prefix,
        // handled by _pplan_event below; the other prefixes map to their handlers the same way.
        r.AddEventHandler(ba, "PPlan", "javafx.scene.input.KeyEvent.ANY");
        // Loads the rights for this form's section. The _readd, _reedit and _redelete maps are
        // read under the 'User' key here and under 'Confirm' in the save and delete.
        main._sec._getall(_csformsec);
        // All three buttons start hidden, and each becomes visible only when its right reads
        // 'Yes'.
        _btndelete.setVisible(false);
        _btnadd.setVisible(false);
        _btnsave.setVisible(false);
        if (main._sec._readd.Get("User").equals("Yes")) {
            _btnadd.setVisible(true);
        }
        if (main._sec._reedit.Get("User").equals("Yes")) {
            _btnsave.setVisible(true);
        }
        if (main._sec._redelete.Get("User").equals("Yes")) {
            _btndelete.setVisible(true);
        }
        Reflection rstart = new Reflection();
        rstart.Target = _startdate.getObject();
        rstart.AddEventHandler(ba, "StartDate", "javafx.scene.input.KeyEvent.ANY");
        Reflection rend = new Reflection();
        rend.Target = _enddate.getObject();
        rend.AddEventHandler(ba, "EndDate", "javafx.scene.input.KeyEvent.ANY");
        Reflection rgroups = new Reflection();
        rgroups.Target = _tblgroups.getObject();
        rgroups.AddEventHandler(ba, "tblGroups", "javafx.scene.input.KeyEvent.ANY");
        _tblgroups.setSingleCellSelection(true);
        Reflection r2 = new Reflection();
        r2.Target = _loyaltyprofile.getObject();
        r2.AddEventHandler(ba, "LoyalProfile", "javafx.scene.input.KeyEvent.ANY");
        Reflection r3 = new Reflection();
        r3.Target = _debitorderprofile.getObject();
        r3.AddEventHandler(ba, "DebitProfile", "javafx.scene.input.KeyEvent.ANY");
        Reflection rcashbackprofile = new Reflection();
        rcashbackprofile.Target = _cashbackprofile.getObject();
        rcashbackprofile.AddEventHandler(ba, "CashBackProfile", "javafx.scene.input.KeyEvent.ANY");
        Reflection rloyalty2 = new Reflection();
        rloyalty2.Target = _pricelist.getObject();
        rloyalty2.AddEventHandler(ba, "DefaultPriceList", "javafx.scene.input.KeyEvent.ANY");
        _loyaltyincexc.getItems().Add("Exclusive");
        _loyaltyincexc.getItems().Add("Inclusive");
        // The four lock combos get 'Yes' here and 'No' further down, so each list still shows Yes
        // then No.
        _paymentplanlocked.getItems().Add("Yes");
        _pricelistlocked.getItems().Add("Yes");
        _debitorderprofilelocked.getItems().Add("Yes");
        _loyaltyprofilelocked.getItems().Add("Yes");
        _changesfreeze.getItems().Add("Yes");
        _changesfreeze.getItems().Add("No");
        _cashaccount.getItems().Add("Cash");
        _cashaccount.getItems().Add("Account");
        _cashaccountlocked.getItems().Add("Yes");
        _cashaccountlocked.getItems().Add("No");
        _creditlimitlocked.getItems().Add("Yes");
        _creditlimitlocked.getItems().Add("No");
        _tempcreditlimitlocked.getItems().Add("Yes");
        _tempcreditlimitlocked.getItems().Add("No");
        _weightinglocked.getItems().Add("Yes");
        _weightinglocked.getItems().Add("No");
        _paymentplanlocked.getItems().Add("No");
        _pricelistlocked.getItems().Add("No");
        _debitorderprofilelocked.getItems().Add("No");
        _loyaltyprofilelocked.getItems().Add("No");
        _loyaltyactive.getItems().Add("Yes");
        _loyaltyactive.getItems().Add("No");
        _loyaltyactivelocked.getItems().Add("Yes");
        _loyaltyactivelocked.getItems().Add("No");
        _savingsactive.getItems().Add("Yes");
        _savingsactive.getItems().Add("No");
        _cashbackactive.getItems().Add("Yes");
        _cashbackactive.getItems().Add("No");
        _cashbackactivelocked.getItems().Add("Yes");
        _cashbackactivelocked.getItems().Add("No");
        _cashbackprofilelocked.getItems().Add("Yes");
        _cashbackprofilelocked.getItems().Add("No");
        // SPRequirement has three choices; 'None' is the default used by _cleardata and
        // _ccpopselected.
        _sprequirement.getItems().Add("Sassa");
        _sprequirement.getItems().Add("Persal");
        _sprequirement.getItems().Add("None");
        _dolang();
        return "";
    }

    /**
     * On release of BACK_QUOTE, opens a lookup over clloyaltyprofiles. The chosen id sets
     * _loyaltyprofileid and shows its code, and the profile's CurrencyToPoints is copied into the
     * loyalty factor field, which the save stores as LoyaltyFactor.
     */
    public String _loyalprofile_event(NodeWrapper.ConcreteEventWrapper event) throws Exception {
        try {
            Reflection param = new Reflection();
            param.Target = event.getObject();
            BA.ObjectToString(param.RunMethod("getCharacter"));
            String u = BA.ObjectToString(param.RunMethod("getCode"));
            BA.ObjectToString(param.RunMethod("getText"));
            switch (BA.switchObjectToInt(BA.ObjectToString(param.RunMethod("getEventType")), "KEY_RELEASED")) {
                case 0:
                    switch (BA.switchObjectToInt(u, "CONTROL", "BACK_QUOTE")) {
                        case 0:
                            _ctrlhooked = false;
                            break;
                        case 1:
                            {
                                frmlookup dialog = new frmlookup();
                                List v = new List();
                                v.Initialize();
                                v.Add("Code");
                                v.Add("Description");
                                List widthslist = new List();
                                widthslist.Initialize();
                                widthslist.Add(0);
                                widthslist.Add(100);
                                widthslist.Add(250);
                                dialog._initialize(ba, main._mainform, "Vat Types",
                                        "SELECT id,code,description FROM clloyaltyprofiles ", v, "Code", 1L, 0L, "",
                                        false, widthslist, "non", false);
                                String result = dialog._show();
                                if (!result.equals("")) {
                                    _loyaltyprofileid = (long) Double.parseDouble(result);
                                    _loyaltyprofile.setText(main._sqdb.ExecQuerySingleResult("select code from clloyaltyprofiles where id="
                                            + BA.NumberToString(_loyaltyprofileid)));
                                    _loyaltyfactor.setText(main._sqdb.ExecQuerySingleResult("select CurrencyToPoints from clloyaltyprofiles where id="
                                            + BA.NumberToString(_loyaltyprofileid)));
                                }
                                break;
                            }
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("385917733", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Keeps the main content panel the same size as the root panel; called through callSub for
     * PNL_RESIZE.
     */
    public String _pnl_resize(double width, double height) throws Exception {
        _pnlmain.SetSize(width, height);
        return "";
    }

    /**
     * Rebuilds _tblgroups for the current _csid. It clears the table, sets a Group Name column 360
     * wide and a hidden id column, then adds one row per clcustomercatgroups entry with CatID
     * _csid, sorted by GroupName. Errors are only logged, leaving the table empty or partly
     * filled.
     */
    public String _popgroups() throws Exception {
        _tblgroups.getItems().Clear();
        List widthlist = new List();
        widthlist.Initialize();
        widthlist.Add(360);
        widthlist.Add(0);
        List args = new List();
        args.Initialize();
        args.Add(_csid);
        try {
            List headers = new List();
            headers.Initialize();
            headers.Add(main._lt._dot("Group Name"));
            headers.Add(main._lt._dot("id"));
            _tblgroups.SetColumns(headers);
            // pt is the last column index: with two widths it is 1, so the loop visits columns 0
            // and 1.
            int pt = widthlist.getSize() - 1;
            for (int n = 0; n <= pt; n++) {
                _tblgroups.SetColumnWidth(n, BA.ObjectToNumber(widthlist.Get(n)));
                _tblgroups.SetColumnSortable(n, false);
                // A zero width hides the column.
                if (0.0 == BA.ObjectToNumber(widthlist.Get(n))) {
                    _tblgroups.SetColumnVisible(n, false);
                } else {
                    _tblgroups.SetColumnVisible(n, true);
                }
            }
            SQL.ResultSetWrapper rsp = main._sqdb.ExecQuery2("SELECT id,GroupName FROM clcustomercatgroups WHERE CatID=? ORDER BY GroupName;  ",
                    args);
            while (rsp.NextRow()) {
                _addrow(rsp.GetString("id"), rsp.GetString("GroupName"));
            }
            rsp.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("385262368", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Payment plan lookup over cltermstypes, opened on release of BACK_QUOTE. It sets
     * _paymenttermsid and shows the code; customers change only later, through the save or the
     * payment plan button.
     */
    public String _pplan_event(NodeWrapper.ConcreteEventWrapper event) throws Exception {
        try {
            Reflection param = new Reflection();
            param.Target = event.getObject();
            BA.ObjectToString(param.RunMethod("getCharacter"));
            String u = BA.ObjectToString(param.RunMethod("getCode"));
            BA.ObjectToString(param.RunMethod("getText"));
            switch (BA.switchObjectToInt(BA.ObjectToString(param.RunMethod("getEventType")), "KEY_RELEASED")) {
                case 0:
                    switch (BA.switchObjectToInt(u, "CONTROL", "BACK_QUOTE")) {
                        case 0:
                            _ctrlhooked = false;
                            break;
                        case 1:
                            {
                                frmlookup dialog = new frmlookup();
                                List v = new List();
                                v.Initialize();
                                v.Add("Code");
                                v.Add("Description");
                                List widthslist = new List();
                                widthslist.Initialize();
                                widthslist.Add(0);
                                widthslist.Add(100);
                                widthslist.Add(250);
                                dialog._initialize(ba, main._mainform, "Vat Types",
                                        "SELECT id,code,description FROM cltermstypes ", v, "Code", 1L, 0L, "",
                                        false, widthslist, "non", false);
                                String result = dialog._show();
                                if (!result.equals("")) {
                                    _paymenttermsid = (long) Double.parseDouble(result);
                                    _paymentplan.setText(main._sqdb.ExecQuerySingleResult("select code from cltermstypes where id="
                                            + BA.NumberToString(_paymenttermsid)));
                                }
                                break;
                            }
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("385721124", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Reloads the category list into _tblmain, with the id column at width 0 followed by Code and
     * Description. Delete and Save stay disabled until a record loads. It then restores the find
     * text and the user's dates, clears the groups table and reselects a record. A positive _csid
     * wins; otherwise the id stored in main._currec under frmClientCategories is used when it is
     * above 0.
     */
    public String _refreshdata() throws Exception {
        List lstwidth = new List();
        lstwidth.Initialize();
        lstwidth.Add(0);
        lstwidth.Add(81);
        lstwidth.Add(169);
        functions._filltable("SELECT id, Code, Description FROM clcustomercategory order by Code", _tblmain, lstwidth, 0L);
        _btndelete.setEnabled(false);
        _btnadd.setEnabled(true);
        _btnsave.setEnabled(false);
        // Clearing first makes the following set a real change even when _csfindval equals the
        // current text.
        _txtfind.setText("");
        _txtfind.setText(_csfindval);
        // _csname holds the saved code, not a description, until the next row click.
        _csname = _csfindval;
        _startdate.setText(main._csuserstartdate);
        _enddate.setText(main._csuserenddate);
        _tblgroups.getItems().Clear();
        if (_csid > 0L) {
            _ccpopselected();
            // Returning here skips the main._currec fallback, and _ccpopselected rebuilds the
            // cleared groups table.
            return "";
        }
        try {
            // A missing or non-numeric entry throws here and is only logged, leaving the form with
            // no record loaded.
            if (BA.ObjectToNumber(main._currec.Get("frmClientCategories")) > 0.0) {
                _csid = BA.ObjectToLongNumber(main._currec.Get("frmClientCategories"));
                _ccpopselected();
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("385983258", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Same as the end date handler, but for the start date: on release of BACK_QUOTE the picked
     * date goes to main._csuserstartdate and to StartDate of the user's clusers row.
     */
    public String _startdate_event(NodeWrapper.ConcreteEventWrapper event) throws Exception {
        try {
            Reflection param = new Reflection();
            param.Target = event.getObject();
            BA.ObjectToString(param.RunMethod("getCharacter"));
            String u = BA.ObjectToString(param.RunMethod("getCode"));
            BA.ObjectToString(param.RunMethod("getText"));
            switch (BA.switchObjectToInt(BA.ObjectToString(param.RunMethod("getEventType")), "KEY_PRESSED",
                    "KEY_RELEASED")) {
                case 0:
                    BA.switchObjectToInt(u);
                    break;
                case 1:
                    switch (BA.switchObjectToInt(u, "BACK_QUOTE")) {
                        case 0:
                            {
                                functions._selectdate(_startdate);
                                _startdate.setText(functions._onlydate(_startdate.getText()));
                                main._csuserstartdate = _startdate.getText();
                                Map params = new Map();
                                params.Initialize();
                                params.Put("StartDate", _startdate.getText());
                                Map where = new Map();
                                where.Initialize();
                                where.Put("id", main._csuserid);
                                dbutils._updaterecord2("clusers", params, where);
                                break;
                            }
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("385590050", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Handles key release on the groups table. DELETE or SUBTRACT removes the row at _growindex
     * from clcustomercatgroups and from the table. INSERT or ADD adds a new group row. BACK_QUOTE
     * in column 0 picks a group name from those already stored and writes it to the selected row.
     * The row and column come from the last selected cell.
     */
    public String _tblgroups_event(NodeWrapper.ConcreteEventWrapper event) throws Exception {
        try {
            Reflection param = new Reflection();
            param.Target = event.getObject();
            BA.ObjectToString(param.RunMethod("getCharacter"));
            String u = BA.ObjectToString(param.RunMethod("getCode"));
            BA.ObjectToString(param.RunMethod("getText"));
            switch (BA.switchObjectToInt(BA.ObjectToString(param.RunMethod("getEventType")), "KEY_PRESSED",
                    "KEY_RELEASED")) {
                case 1:
                    switch (BA.switchObjectToInt(u, "CONTROL", "DELETE", "SUBTRACT", "INSERT", "ADD", "BACK_QUOTE")) {
                        case 0:
                            _ctrlhooked = false;
                            break;
                        case 1:
                        case 2:
                            try {
                                // Column 1 of the row array holds the record id that _addrow put
                                // there. An index past the end throws, and the error is only
                                // logged.
                                long simid = BA.ObjectToLongNumber(((Object[]) _tblgroups.getItems().Get(_growindex))[1]);
                                Map mp = new Map();
                                mp.Initialize();
                                mp.Put("id", simid);
                                dbutils._deleterecord("clcustomercatgroups", mp, "Base");
                                _tblgroups.getItems().RemoveAt(_growindex);
                                break;
                            } catch (Exception e) {
                                ba.setLastException(e);
                                Common.LogImpl("385393437", BA.ObjectToString(Common.LastException(ba)), 0);
                                break;
                            }
                        case 3:
                        case 4:
                            _addblanklinetodatabase();
                            // When the new row is the only one, the whole record is reloaded
                            // through _ccpopselected, which rebuilds the table from the database.
                            if (_tblgroups.getItems().getSize() == 1) {
                                _ccpopselected();
                            }
                            break;
                        case 5:
                            if (_gcolindex == 0) {
                                frmlookup sf = new frmlookup();
                                List lst = new List();
                                lst.Initialize();
                                lst.Add("Group Name");
                                List lstwidth = new List();
                                lstwidth.Initialize();
                                lstwidth.Add(399);
                                sf._initialize(ba, main._mainform, "Stock Items",
                                        "SELECT distinct GroupName from clcustomercatgroups", lst, "GroupName", 0L, 0L,
                                        "", false, lstwidth, "non", true);
                                String result = sf._show();
                                if (!result.equals("")) {
                                    Object[] row = (Object[]) _tblgroups.getItems().Get(_growindex);
                                    long md = BA.ObjectToLongNumber(row[1]);
                                    Map where = new Map();
                                    where.Initialize();
                                    where.Put("id", md);
                                    lst.Clear();
                                    lst.Add(result);
                                    // Column 0 holds the Label from _addrow. Its text is changed
                                    // in place, then read back as the new GroupName for the row
                                    // with id md.
                                    LabelWrapper ic = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                            (Label) row[0]);
                                    ic.setText(result);
                                    Map params = new Map();
                                    params.Initialize();
                                    params.Put("GroupName", ic.getText());
                                    dbutils._updaterecord2("clcustomercatgroups", params, where);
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
            ba.setLastException(e);
            Common.LogImpl("385393485", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Remembers the selected cell; the group key handler uses the row and column stored here.
     */
    public String _tblgroups_selectedcellchanged(int row, int col, Object cell) throws Exception {
        _growindex = row;
        _gcolindex = col;
        _gcell = cell;
        return "";
    }

    public String _tblgroups_selectedrowchanged(int row, Object[] values) throws Exception {
        return "";
    }

    /**
     * Loads the selected category: column 0 of the row is the id and column 2 the description, in
     * the order of the _refreshdata query. Nothing happens while _csindexshop is still -1, and any
     * failure is only logged.
     */
    public String _tblmain_mouseclicked(NodeWrapper.MouseEventWrapper eventdata) throws Exception {
        try {
            if (_csindexshop != -1L) {
                Object[] rr = _tblmain.getSelectedRowValues();
                _csname = BA.ObjectToString(rr[2]);
                _csid = (long) Double.parseDouble(BA.ObjectToString(rr[0]));
                _ccpopselected();
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("386245389", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Stores the index only while a row is selected, since -1 is the no-selection marker.
     */
    public String _tblmain_selectedrowchanged(long index, Object[] values) throws Exception {
        if (_tblmain.getSelectedRow() != -1) {
            _csindexshop = index;
        }
        return "";
    }

    /**
     * Searches column 1 (Code) of _tblmain for the find text. When functions._findintable returns
     * true, it loads the selected row as if it had been clicked; the click handler never reads its
     * argument, so null is passed.
     */
    public String _txtfind_textchanged(String oldval, String newval) throws Exception {
        if (functions._findintable(_txtfind.getText(), 1L, _tblmain, true)) {
            _tblmain_mouseclicked(null);
        }
        return "";
    }

    /**
     * Ends the four-second feedback period of a save: stops the timer so it fires once, and blanks
     * the label.
     */
    public String _updatetimer_tick() throws Exception {
        _updatesavelabel.setEnabled(false);
        _lblfeedback.setText(" ");
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "PNL_RESIZE")) {
            return _pnl_resize(((Number) args[0]).doubleValue(), ((Number) args[1]).doubleValue());
        }
        return BA.SubDelegator.SubNotFound;
    }
}
