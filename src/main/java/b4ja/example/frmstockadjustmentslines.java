/*
 * Runs a dialog that adds stock adjustment lines to a table owned by the caller, or edits one
 * existing row of it. The caller calls _initialize with the table, an edit flag and a row index,
 * then _show, which blocks until the form closes; by then _btnadd_action has appended or replaced
 * rows. Stock id entry drives two lookups: non-numeric text opens a search form, while a typed
 * numeric code is matched against clinventory when the field loses focus, filling description and
 * unit. Buttons and labels are translated through main._lt after the layout loads.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.Form;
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
import b4j.example.jstringfunctions;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;

public class frmstockadjustmentslines extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so it is shared by every instance; it is filled from this class's methods on the
     * first initialisation only.
     */
    public static HashMap<String, Method> htSubs;

    private void innerInitialize(BA ba) throws Exception {
        // The BA context is created once per instance, so a second _initialize call reuses it.
        if (this.ba == null) {
            this.ba = new FxBA("b4ja.example", "b4ja.example.frmstockadjustmentslines", this);
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
            this.ba.htSubs = htSubs;
        }
        // Both branches run _class_globals, which resets every field before the layout is loaded.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", frmstockadjustmentslines.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public Common __c = null;
    public JFX _fx = null;
    public Form _frm = null;
    public TableViewWrapper _ttable = null;
    public ButtonWrapper _btnadd = null;
    public ButtonWrapper _btndone = null;
    /**
     * Holds "StockId", "Quantity" or "UnitOfMeasure" for the field that last gained focus, and is
     * cleared when the lookup form opens.
     */
    public String _cscurrentfocus = "";
    /**
     * True when the form edits an existing table row rather than adding new ones; _recreditrowid
     * is then that row's index.
     */
    public boolean _recredit = false;
    public int _recreditrowid = 0;
    public jstringfunctions _sf = null;
    /**
     * While true, losing focus on the stock id skips the inventory query; it is set on gaining
     * focus or opening the lookup, and cleared by numeric input.
     */
    public boolean _stockinedit = false;
    public TextInputControlWrapper.TextFieldWrapper _stockid = null;
    public TextInputControlWrapper.TextFieldWrapper _description = null;
    public TextInputControlWrapper.TextFieldWrapper _unitofmeasure = null;
    public TextInputControlWrapper.TextFieldWrapper _id = null;
    public TextInputControlWrapper.TextFieldWrapper _quantity = null;
    /**
     * Default unit read from clinventory for the current stock id, compared with the entered unit
     * in _checkconvertionfactor; empty until a match is found.
     */
    public String _originaldefaultunit = "";
    public dateutils _dateutils = null;
    public httputils2service _httputils2service = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;
    public dbutilssqlite _dbutilssqlite = null;
    public mdnupay _mdnupay = null;

    public String _btnadd_action() throws Exception {
        // The check runs before any cell is written, and its return value is not used.
        functions._checkconvertionfactor(_unitofmeasure.getText(), _originaldefaultunit);
        // The line goes into the caller's table, in the cells _initialize reads back: 6 stock id,
        // 4 quantity, 3 unit and 2 description. A re-edited row keeps its other cells.
        Object[] row = _recredit ? (Object[]) _ttable.getItems().Get(_recreditrowid) : new Object[7];
        row[6] = _stockid.getText();
        row[4] = _quantity.getText();
        row[3] = _unitofmeasure.getText();
        row[2] = _description.getText();
        // A new row is appended and the form stays open, so several lines can be entered in one
        // session.
        if (!_recredit) {
            _ttable.getItems().Add(row);
            // Clear the fields for the next line
            _stockid.setText("");
            _quantity.setText("");
            _unitofmeasure.setText("");
            _description.setText("");
            // Reset so that the next line does not carry over a unit from an earlier inventory
            // match.
            _originaldefaultunit = "";
            _stockid.RequestFocus();
        } else {
            // In edit mode the modified array is written back at the same index, and the form
            // closes because only that one row is being edited.
            _ttable.getItems().Set(_recreditrowid, row);
            _frm.Close();
        }
        return "";
    }

    public String _btndone_action() throws Exception {
        // Closing ends the ShowAndWait in _show; rows already added stay in the caller's table.
        _frm.Close();
        return "";
    }

    /**
     * Called from innerInitialize, so the table and form created here are placeholders until
     * _initialize replaces or initialises them.
     */
    public String _class_globals() throws Exception {
        _fx = new JFX();
        _frm = new Form();
        _ttable = new TableViewWrapper();
        _btnadd = new ButtonWrapper();
        _btndone = new ButtonWrapper();
        _cscurrentfocus = "";
        _recredit = false;
        _recreditrowid = 0;
        _sf = new jstringfunctions();
        _stockinedit = false;
        _stockid = new TextInputControlWrapper.TextFieldWrapper();
        _description = new TextInputControlWrapper.TextFieldWrapper();
        _unitofmeasure = new TextInputControlWrapper.TextFieldWrapper();
        _id = new TextInputControlWrapper.TextFieldWrapper();
        _quantity = new TextInputControlWrapper.TextFieldWrapper();
        _originaldefaultunit = "";
        return "";
    }

    // Translates the texts of all buttons and labels on the form; labels tagged "s" are skipped
    public String _dolang() throws Exception {
        new LabelWrapper();
        new ButtonWrapper();
        new PaneWrapper.ConcretePaneWrapper();
        new NodeWrapper.ConcreteNodeWrapper();
        // The list already includes nested views, so one loop reaches every button and label on
        // the form.
        BA.IterableList views = _frm.getRootPane().GetAllViewsRecursive();
        int size = views.getSize();
        for (int i = 0; i < size; i++) {
            NodeWrapper.ConcreteNodeWrapper node = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),
                    (Node) views.Get(i));
            if (node.getObjectOrNull() instanceof Button) {
                ButtonWrapper button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                        (Button) node.getObject());
                button.setText(main._lt._dot(button.getText()));
            }
            if (node.getObjectOrNull() instanceof Label) {
                LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                        (Label) node.getObject());
                if (!label.getTag().equals("s")) {
                    label.setText(main._lt._dot(label.getText()));
                }
            }
        }
        return "";
    }

    /**
     * Applies the same translation to the views of the given pane, and also recurses into each
     * Pane it finds.
     */
    public String _dosublang(PaneWrapper.ConcretePaneWrapper pane) throws Exception {
        new LabelWrapper();
        new ButtonWrapper();
        new NodeWrapper.ConcreteNodeWrapper();
        BA.IterableList views = pane.GetAllViewsRecursive();
        int size = views.getSize();
        for (int i = 0; i < size; i++) {
            NodeWrapper.ConcreteNodeWrapper node = (NodeWrapper.ConcreteNodeWrapper) AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteNodeWrapper(),
                    (Node) views.Get(i));
            if (node.getObjectOrNull() instanceof Pane) {
                _dosublang((PaneWrapper.ConcretePaneWrapper) AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(),
                        (Pane) node.getObject()));
            }
            if (node.getObjectOrNull() instanceof Button) {
                ButtonWrapper button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                        (Button) node.getObject());
                button.setText(main._lt._dot(button.getText()));
            }
            if (node.getObjectOrNull() instanceof Label) {
                LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                        (Label) node.getObject());
                if (!label.getTag().equals("s")) {
                    label.setText(main._lt._dot(label.getText()));
                }
            }
        }
        return "";
    }

    /**
     * innerInitialize must run first, because it creates this.ba and the fresh form that the next
     * lines initialise; rowId must be a valid index when recredit is true.
     */
    public String _initialize(BA ba, TableViewWrapper table, boolean recredit, int rowId) throws Exception {
        innerInitialize(ba);
        _frm.Initialize(this.ba, "forms", 430.0, 277.0);
        // Loading the layout binds the text fields and buttons declared above, so the fields can
        // only be read or set after this line.
        _frm.getRootPane().LoadLayout(this.ba, "frmStockAdjustmentsLines");
        _ttable = table;
        _recredit = recredit;
        if (recredit) {
            // Fill the fields from the selected table row
            _recreditrowid = rowId;
            // Cells are read from the same positions _btnadd_action writes to.
            Object[] row = (Object[]) table.getItems().Get(rowId);
            _stockid.setText(BA.ObjectToString(row[6]));
            _quantity.setText(BA.ObjectToString(row[4]));
            _unitofmeasure.setText(BA.ObjectToString(row[3]));
            _description.setText(BA.ObjectToString(row[2]));
            // A null cell is rendered by ObjectToString as the text "null", so these fields are
            // blanked instead of showing that word.
            if (_stockid.getText().equals("null")) {
                _stockid.setText("");
            }
            if (_quantity.getText().equals("null")) {
                _quantity.setText("");
            }
            if (_unitofmeasure.getText().equals("null")) {
                _unitofmeasure.setText("");
            }
        } else {
            _recreditrowid = 0;
        }
        // Translation runs after the layout has loaded, so the layout's own texts are what get
        // translated.
        _dolang();
        return "";
    }

    public String _quantity_focuschanged(boolean hasFocus) throws Exception {
        if (hasFocus) {
            _cscurrentfocus = "Quantity";
        }
        return "";
    }

    /**
     * ShowAndWait blocks the caller until _btnadd_action or _btndone_action closes the form.
     */
    public String _show() throws Exception {
        _frm.ShowAndWait();
        return "";
    }

    public String _stockid_focuschanged(boolean hasFocus) throws Exception {
        if (hasFocus) {
            _cscurrentfocus = "StockId";
            _stockinedit = true;
        } else {
            // Example: on focus the flag becomes true, typing "12345" makes it false, and leaving
            // the field runs the query; simply tabbing through leaves it true and skips the query.
            if (!_stockinedit) {
                Common.LogImpl("3296419334", "Has lost focus", 0);
                new SQL.ResultSetWrapper();
                List args = new List();
                args.Initialize();
                args.Add(_stockid.getText());
                // The stock id text is bound to the barcode parameter of the query.
                SQL.ResultSetWrapper results = main._sqdb.ExecQuery2("select * from clinventory where `barcode`=?",
                        args);
                // Each matching row overwrites the fields, so the last row wins; with no match,
                // description, unit and _originaldefaultunit keep their earlier values.
                while (results.NextRow()) {
                    _description.setText(results.GetString("Description"));
                    _unitofmeasure.setText(results.GetString("DefaultUnit"));
                    _originaldefaultunit = results.GetString("DefaultUnit");
                }
                results.Close();
            }
        }
        return "";
    }

    public String _stockid_textchanged(String oldText, String newText) throws Exception {
        // An empty field is ignored, leaving _stockinedit unchanged.
        if (!_stockid.getText().equals("")) {
            boolean onlyNumbers = functions._validateonlynumbers(_stockid.getText());
            if (!onlyNumbers) {
                // Non-numeric input opens the stock item lookup
                _stockinedit = true;
                frmlookup lookup = new frmlookup();
                List columns = new List();
                columns.Initialize();
                columns.Add("Code");
                columns.Add("Description");
                columns.Add("Barcode");
                // The search lists Code, Description and Barcode from clinventory and starts from
                // the text already typed.
                lookup._initialize(this.ba, main._mainform, "Stock Items Search", "clinventory", columns, "code", 0L, 2L,
                        _stockid.getText(), true, main._csgenericwidths, "non", false);
                _cscurrentfocus = "";
                try {
                    // The value returned by the lookup replaces the typed text; if _show throws,
                    // the exception is only logged and the typed text remains.
                    _stockid.setText(lookup._show());
                } catch (Exception e) {
                    this.ba.setLastException(e);
                    Common.LogImpl("3296288272", BA.ObjectToString(Common.LastException(this.ba)), 0);
                }
            } else {
                _stockinedit = false;
            }
        }
        return "";
    }

    public String _unitofmeasure_focuschanged(boolean hasFocus) throws Exception {
        if (hasFocus) {
            _cscurrentfocus = "UnitOfMeasure";
        }
        return "";
    }

    public String _unitofmeasure_textchanged(String oldText, String newText) throws Exception {
        if (_cscurrentfocus.equals("UnitOfMeasure")) {}
        return "";
    }

    @Override
    public Object callSub(String method, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
