/*
 * Backs a sales rep form: it translates the form's buttons, labels and tabs through main._lt,
 * reacts to the back quote key on text fields with a date picker or a lookup dialog, fills the
 * commission type list, uploads and shows the rep's documents, and mirrors the rep into a customer
 * record. The rep's row id in _csid keys most queries, and main._sqdb is the database every method
 * reads and writes. Changes are recorded through _buttonpressauditupdate, usually only after an
 * update reports success, with the old value captured before the change.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TabPaneWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.jstringfunctions;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.Tab;
import javafx.scene.layout.Pane;

public class frmsalesforcejr extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    /**
     * Row id in clsalesreps of the rep shown on the form; it keys the rep lookups in
     * _groupcreditlife and the document uploads, so it must be set before those run.
     */
    public long _csid = 0L;
    /**
     * Its text appears in the audit message when the team leader changes.
     */
    public TextInputControlWrapper.TextFieldWrapper _description = null;
    /**
     * Written back to clusers as EndDate by _enddate_event and also copied into
     * main._csuserenddate.
     */
    public TextInputControlWrapper.TextFieldWrapper _enddate = null;
    /**
     * Its text names the rep in the EndDate audit message.
     */
    public TextInputControlWrapper.TextFieldWrapper _idnumber = null;
    /**
     * Tag holds the chosen clsalesreps id and the text holds that rep's Description; both are set
     * together and cleared together.
     */
    public TextInputControlWrapper.TextFieldWrapper _executiveteamleader = null;
    /**
     * Its items are rebuilt from clcomissionrules by _fillcommissioncombobox.
     */
    public ComboBoxWrapper _commissiontype = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;

    // Translates the texts of all buttons and labels in the pane, recursing into sub panes.
    // Labels tagged "s" are left untranslated.
    public String _dosublang(PaneWrapper.ConcretePaneWrapper pane) throws Exception {
        BA.IterableList views = pane.GetAllViewsRecursive();
        int size = views.getSize();
        for (int i = 0; i < size; i++) {
            // Each node is wrapped so its JavaFX object can be type-tested; the three checks are
            // separate ifs, so every node type that matches is handled.
            NodeWrapper.ConcreteNodeWrapper node = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),
                    (Node) views.Get(i));
            if (node.getObjectOrNull() instanceof Pane) {
                _dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),
                        (Pane) node.getObject()));
            }
            if (node.getObjectOrNull() instanceof Button) {
                ButtonWrapper button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                        (Button) node.getObject());
                // The button text is replaced by whatever main._lt._dot returns for it.
                button.setText(main._lt._dot(button.getText()));
            }
            if (node.getObjectOrNull() instanceof Label) {
                LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                        (Label) node.getObject());
                // A label whose tag equals "s" keeps its text as it is.
                if (!label.getTag().equals("s")) {
                    label.setText(main._lt._dot(label.getText()));
                }
            }
        }
        // Returns an empty string, as every handler in this class does.
        return "";
    }

    // Translates the tab titles and the contents of every tab of the tab pane.
    public String _dosublangtab(TabPaneWrapper tabPane) throws Exception {
        BA.IterableList tabs = tabPane.getTabs();
        int size = tabs.getSize();
        for (int i = 0; i < size; i++) {
            TabPaneWrapper.TabWrapper tab = (TabPaneWrapper.TabWrapper) AbsObjectWrapper.ConvertToWrapper(new TabPaneWrapper.TabWrapper(),
                    (Tab) tabs.Get(i));
            // The title sits in its own try so that a failure is logged and the tab's contents are
            // still translated.
            try {
                tab.setText(main._lt._dot(tab.getText()));
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("317956875", BA.ObjectToString(Common.LastException(ba)), 0);
            }
            try {
                // The items from getContent are checked one by one; only Pane, Button and Label
                // items are handled, and any other item is skipped.
                BA.IterableList content = tab.getContent();
                int contentSize = content.getSize();
                for (int j = 0; j < contentSize; j++) {
                    Object item = content.Get(j);
                    if (item instanceof Pane) {
                        // A pane item goes through _dosublang, which translates its nested buttons
                        // and labels.
                        _dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),
                                (Pane) item));
                    }
                    if (item instanceof Button) {
                        ButtonWrapper button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                (Button) item);
                        button.setText(main._lt._dot(button.getText()));
                    }
                    if (item instanceof Label) {
                        LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                (Label) item);
                        if (!label.getTag().equals("s")) {
                            label.setText(main._lt._dot(label.getText()));
                        }
                    }
                }
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("317956898", BA.ObjectToString(Common.LastException(ba)), 0);
            }
        }
        return "";
    }

    // On release of the back quote key a date picker is shown and the chosen end date is stored.
    public String _enddate_event(NodeWrapper.ConcreteEventWrapper event) throws Exception {
        try {
            Reflection reflection = new Reflection();
            // Reflection calls getCode and getEventType on the raw event object, so both come back
            // as strings such as the key name.
            reflection.Target = event.getObject();
            String code = BA.ObjectToString(reflection.RunMethod("getCode"));
            String eventType = BA.ObjectToString(reflection.RunMethod("getEventType"));
            // Captured before the picker runs so that the audit can pair the old end date with the
            // new one.
            String oldText = _enddate.getText();
            // switchObjectToInt returns 0 when the value equals the single option and -1
            // otherwise, so only a KEY_RELEASED event whose code is BACK_QUOTE reaches the update;
            // a KEY_PRESSED back quote or a released letter key falls to the default branches.
            switch (BA.switchObjectToInt(eventType, "KEY_RELEASED")) {
                case 0:
                    switch (BA.switchObjectToInt(code, "BACK_QUOTE")) {
                        case 0:
                            {
                                // The picker writes into the field, and _onlydate then reduces
                                // that text to its date part before the value is stored.
                                functions._selectdate(_enddate);
                                _enddate.setText(functions._onlydate(_enddate.getText()));
                                main._csuserenddate = _enddate.getText();
                                Map values = new Map();
                                values.Initialize();
                                values.Put("EndDate", _enddate.getText());
                                Map where = new Map();
                                where.Initialize();
                                where.Put("id", main._csuserid);
                                // The update targets the clusers row whose id is main._csuserid,
                                // not the rep row in _csid; its boolean result gates the audit
                                // below.
                                boolean updated = dbutils._updaterecord2("clusers", values, where);
                                // _poplinestranses is called whether or not the update succeeded.
                                _poplinestranses();
                                if (updated) {
                                    _buttonpressauditupdate("EndDate changed for " + _idnumber.getText(), oldText,
                                            _enddate.getText());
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
            Common.LogImpl("318219039", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    // On release of the back quote key a lookup of the sales reps is shown to pick the team leader.
    public String _executiveteamleader_event(NodeWrapper.ConcreteEventWrapper event) throws Exception {
        try {
            Reflection reflection = new Reflection();
            reflection.Target = event.getObject();
            String code = BA.ObjectToString(reflection.RunMethod("getCode"));
            // Same key filter as _enddate_event: only a released back quote opens the lookup.
            switch (BA.switchObjectToInt(BA.ObjectToString(reflection.RunMethod("getEventType")), "KEY_RELEASED")) {
                case 0:
                    switch (BA.switchObjectToInt(code, "BACK_QUOTE")) {
                        case 0:
                            {
                                frmlookup lookup = new frmlookup();
                                // Read before the dialog so the audit gets the leader as it was.
                                String oldText = _executiveteamleader.getText();
                                List headers = new List();
                                headers.Initialize();
                                headers.Add("Code");
                                headers.Add("Description");
                                // Widths pair by position with the headers: Code gets 0 and
                                // Description gets 300.
                                List widths = new List();
                                widths.Initialize();
                                widths.Add(0);
                                widths.Add(300);
                                lookup._initialize(ba, main._mainform, "Executive Team Leader",
                                        "SELECT id, Code, Description FROM clsalesreps", headers, "Description", 1L, 0L,
                                        "", false, widths, "non", false);
                                // The returned string is used as a clsalesreps id; an empty string
                                // is treated as no selection.
                                String selectedId = lookup._show();
                                if (!selectedId.equals("")) {
                                    _executiveteamleader.setTag(selectedId);
                                    List params = new List();
                                    params.Initialize();
                                    params.Add(selectedId);
                                    // The shown text comes from a parameterised query on the
                                    // chosen id, so the field shows Description while the tag
                                    // keeps the id.
                                    _executiveteamleader.setText(main._sqdb.ExecQuerySingleResult2("SELECT Description FROM clsalesreps WHERE id = ?",
                                            params));
                                } else {
                                    // With nothing chosen both the tag and the text are emptied,
                                    // which clears any earlier leader.
                                    _executiveteamleader.setTag("");
                                    _executiveteamleader.setText("");
                                }
                                // The audit entry is written on every lookup, even when the value
                                // stays the same or is cleared.
                                _buttonpressauditupdate("Team Leader Changed for " + _description.getText(), oldText,
                                        _executiveteamleader.getText());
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
            Common.LogImpl("328639271", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    public String _fillcommissioncombobox() throws Exception {
        // Clearing first keeps repeated calls from stacking duplicate items.
        _commissiontype.getItems().Clear();
        SQL.ResultSetWrapper rules = main._sqdb.ExecQuery("select Code from clcomissionrules  order by code");
        // Each Code, in code order, is passed to _addrow.
        while (rules.NextRow()) {
            _addrow(rules.GetString("Code"));
        }
        return "";
    }

    public String _fitandproperdisclosure_click() throws Exception {
        // Passes the document's field name, the .pdf extension, the rep id and the table to
        // functions._uploaddocument.
        functions._uploaddocument("FitandProperDisclosure", ".pdf", _csid, "clsalesreps");
        // The audit stores the fixed text "Changed File" as both old and new value, since no file
        // contents are compared.
        _buttonpressauditupdate("FitandProperDisclosure", "Changed File", "Changed File");
        return "";
    }

    public String _fitandproperdisclosurev_click() throws Exception {
        // Shows the stored FitandProperDisclosure document through _showdoc.
        _showdoc("FitandProperDisclosure");
        return "";
    }

    public String _glaccount_event(NodeWrapper.ConcreteEventWrapper event) throws Exception {
        try {
            Reflection reflection = new Reflection();
            reflection.Target = event.getObject();
            String code = BA.ObjectToString(reflection.RunMethod("getCode"));
            switch (BA.switchObjectToInt(BA.ObjectToString(reflection.RunMethod("getEventType")), "KEY_RELEASED")) {
                case 0:
                    switch (BA.switchObjectToInt(code, "BACK_QUOTE")) {
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("318284564", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    // Creates or updates the customer record that mirrors the current sales rep.
    public String _groupcreditlife(boolean copyDown) throws Exception {
        // Only the insert branch assigns clientId; after an update it keeps this empty value when
        // handed to _copygroupcreditdown.
        String clientId = "";
        try {
            List repParams = new List();
            repParams.Initialize();
            repParams.Add(_csid);
            // The rep row is read by _csid, and its first row's columns feed the customer map
            // built below.
            SQL.ResultSetWrapper rep = main._sqdb.ExecQuery2("select * from clsalesreps where id = ?", repParams);
            rep.NextRow();
            // Decides the branch further down: when groupcredityn, passed through _checkempty with
            // an empty default, comes out empty a new customer is inserted, otherwise the customer
            // with the same IDNumber is updated.
            String groupCredit = rep.GetString("groupcredityn");
            new jstringfunctions()._initialize(ba);
            Map customer = new Map();
            customer.Initialize();
            customer.Put("Code", rep.GetString("Code"));
            customer.Put("Description", rep.GetString("Description"));
            customer.Put("Barcode", "");
            customer.Put("DefaultPriceList", 0);
            customer.Put("IDNumber", rep.GetString("IDNumber"));
            jstringfunctions stringFunctions = new jstringfunctions();
            // Description is split on spaces: the first word becomes FirstName, and for the
            // surname "A B" gives "B", "A B C" gives "B C", and "A B C D" also gives "B C", since
            // only words two and three are used. A single word logs "No surname" and leaves
            // Surname unset.
            List nameParts = stringFunctions._split(rep.GetString("Description"), " ");
            if (nameParts.getSize() == 2) {
                customer.Put("Surname", nameParts.Get(1));
            } else if (nameParts.getSize() > 1) {
                try {
                    customer.Put("Surname", BA.ObjectToString(nameParts.Get(1)) + " " + BA.ObjectToString(nameParts.Get(2)));
                } catch (Exception e) {
                    ba.setLastException(e);
                    customer.Put("Surname", nameParts.Get(1));
                }
            } else {
                Common.LogImpl("328246055", "No surname", 0);
            }
            customer.Put("FirstName", nameParts.Get(0));
            customer.Put("TypeOfCustomer", "salesRep");
            customer.Put("CashCustomer", "");
            customer.Put("MasterGroup", "");
            try {
                // The address is split on spaces; Add1 joins the first three words, and Add2 to
                // Add4 take the third last, second last and last words. For example, "12 Main Road
                // Town City 2000" gives Add1 "12 Main Road", Add2 "Town", Add3 "City", Add4
                // "2000", while "12 Main Road" gives Add1 "12 Main Road" and then "12", "Main",
                // "Road". Each field has its own try, so a missing index skips only that field.
                List addressParts = stringFunctions._split(rep.GetString("Address"), " ");
                try {
                    customer.Put("Add1",
                            BA.ObjectToString(addressParts.Get(0)) + " " + BA.ObjectToString(addressParts.Get(1)) + " "
                            + BA.ObjectToString(addressParts.Get(2)));
                } catch (Exception e) {
                    ba.setLastException(e);
                    Common.LogImpl("328246072", "Address 1 doesn't exist", 0);
                }
                try {
                    customer.Put("Add2", addressParts.Get(addressParts.getSize() - 3));
                } catch (Exception e) {
                    ba.setLastException(e);
                    Common.LogImpl("328246078", "Address 2 doesn't exist", 0);
                }
                try {
                    customer.Put("Add3", addressParts.Get(addressParts.getSize() - 2));
                } catch (Exception e) {
                    ba.setLastException(e);
                    Common.LogImpl("328246084", "Address 3 doesn't exist", 0);
                }
                try {
                    customer.Put("Add4", addressParts.Get(addressParts.getSize() - 1));
                } catch (Exception e) {
                    ba.setLastException(e);
                    Common.LogImpl("328246090", "Address 4 doesn't exist", 0);
                }
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("328246094", "No address at all", 0);
            }
            customer.Put("Phone1", rep.GetString("ContactNumber"));
            customer.Put("emailaddress", rep.GetString("ReviewerEmail"));
            customer.Put("EmployeeRefNumber", rep.GetString("Code"));
            customer.Put("vatNumber", "");
            customer.Put("CreditLimit", "");
            customer.Put("TempLimitIncrease", 0);
            customer.Put("CurrentStatus", "Active");
            // SMS becomes the preferred method only when the rep has a non-empty contact number.
            if (!functions._checkempty(rep.GetString("ContactNumber"), "").equals("")) {
                customer.Put("preferedComsmethod", "SMS");
            } else {
                customer.Put("preferedComsmethod", "");
            }
            customer.Put("PaymentTerms", "");
            customer.Put("PriceWeight", 0);
            customer.Put("BlockReason", "");
            customer.Put("cashoutPercent", 0);
            customer.Put("cashoutPercentofAmount", 0);
            customer.Put("DelName", "");
            customer.Put("DelAddress1", "");
            customer.Put("DelAddress2", "");
            customer.Put("DelAddress3", "");
            customer.Put("DelAddress4", "");
            customer.Put("DelPhone", "");
            customer.Put("contact1", "");
            customer.Put("contact1phone", "");
            customer.Put("contact2", "");
            customer.Put("contact2phone", "");
            customer.Put("contact3", "");
            customer.Put("contact3phone", "");
            customer.Put("moneytopoints", 0);
            customer.Put("LoyaltyActive", "No");
            customer.Put("LoyaltyProfile", 0);
            customer.Put("BankID", rep.GetString("BankID"));
            customer.Put("CardsIssued", 0);
            customer.Put("CardPaid", "");
            customer.Put("Bank", rep.GetString("Bank"));
            customer.Put("Branch", rep.GetString("Branch"));
            customer.Put("aNumber", rep.GetString("AccountNumber"));
            customer.Put("aType", rep.GetString("AccountType"));
            customer.Put("MonthlyIncome", 0);
            customer.Put("SavingsActive", "");
            customer.Put("SavingsPercentOfFP", 0);
            customer.Put("CashBackActive", "No");
            customer.Put("CashBackProfile", 0);
            // The employer name is whatever _checkempty returns for KeyIndividual and
            // AssignedShopDescr.
            customer.Put("EmployerName",
                    functions._checkempty(rep.GetString("KeyIndividual"), rep.GetString("AssignedShopDescr")));
            customer.Put("PaycardNumber", "");
            customer.Put("PaycardRunNumber", "");
            customer.Put("paydepartment", "");
            customer.Put("Frozen", "No");
            if (functions._checkempty(groupCredit, "").equals("")) {
                // The insert is audited only when _insertsingle reports success, with the ID
                // number as the new value.
                if (dbutils._insertsingle("clCustomers", customer, false)) {
                    _buttonpressauditupdate("Group Credit Life Inserted", "", BA.ObjectToString(customer.Get("IDNumber")));
                }
                List idParams = new List();
                idParams.Initialize();
                idParams.Add(rep.GetString("IDNumber"));
                // The new customer's id is found again by IDNumber so it can be linked back to the
                // rep row.
                clientId = main._sqdb.ExecQuerySingleResult2("select id from clCustomers where IDNumber = ?", idParams);
                Map where = new Map();
                where.Initialize();
                where.Put("id", _csid);
                Map values = new Map();
                values.Initialize();
                values.Put("clienttableid", clientId);
                // The rep's current clienttableid is read before the update so the audit shows the
                // previous link beside the new one.
                String previousClientId = main._sqdb.ExecQuerySingleResult("SELECT clienttableid FROM clsalesreps WHERE id = "
                        + BA.NumberToString(_csid));
                if (dbutils._updaterecord2("clsalesreps", values, where)) {
                    _buttonpressauditupdate("Group Credit Life updated to rep ", functions._checknull(previousClientId, ""), clientId);
                }
            } else {
                Map where = new Map();
                where.Initialize();
                where.Put("IDNumber", rep.GetString("IDNumber"));
                // For an existing customer the map goes through _trimmapofnulls before use, and
                // rows are matched by IDNumber rather than by id.
                Map values = functions._trimmapofnulls(customer);
                List idParams = new List();
                idParams.Initialize();
                idParams.Add(rep.GetString("IDNumber"));
                if (dbutils._updaterecord2("clCustomers", values, where)) {
                    // After a successful update the customer row is re-read, and one audit entry
                    // is written per key of values, pairing that row's column value with the map
                    // value.
                    SQL.ResultSetWrapper existing = main._sqdb.ExecQuery2("SELECT * FROM clCustomers WHERE IDNumber = ?",
                            idParams);
                    if (existing.NextRow()) {
                        int last = values.getSize() - 1;
                        for (int i = 0; i <= last; i++) {
                            _buttonpressauditupdate("Group Credit Life updated to client ",
                                    existing.GetString(BA.ObjectToString(values.GetKeyAt(i))),
                                    BA.ObjectToString(values.GetValueAt(i)));
                        }
                    }
                }
                // The customer's id and the rep's IDNumber are passed to _clientidadded.
                _clientidadded(main._sqdb.ExecQuerySingleResult2("select id from clCustomers where IDNumber = ?",
                        idParams), rep.GetString("IDNumber"));
            }
            // With copyDown set, _copygroupcreditdown gets clientId after either branch has run.
            if (copyDown) {
                Common.LogImpl("328246215", "Copy Down", 0);
                _copygroupcreditdown(clientId);
            }
        } catch (Exception e) {
            // Any failure in the method is logged, and the method returns normally.
            ba.setLastException(e);
            Common.LogImpl("328246219", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    public String _identityofdirectors1_click() throws Exception {
        // Same upload pattern as _fitandproperdisclosure_click, here for the IdentityofDirectors1
        // field.
        functions._uploaddocument("IdentityofDirectors1", ".pdf", _csid, "clsalesreps");
        _buttonpressauditupdate("IdentityofDirectors1", "Changed File", "Changed File");
        return "";
    }

    public String _identityofdirectors1v_click() throws Exception {
        // Shows the stored IdentityofDirectors1 document through _showdoc.
        _showdoc("IdentityofDirectors1");
        return "";
    }
}
