package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.jstringfunctions;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.Pane;

/**
 * Form class for the general journal. It edits lines held in _tbldr and fills account lookups from
 * main._sqdb. Handlers return "" and log exceptions instead of raising them.
 */
public class frmgeneraljournal extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public JFX _fx = null;
    public PaneWrapper.ConcretePaneWrapper _pnl = null;
    public ButtonWrapper _btnsave = null;
    public LabelWrapper _lblfeedback = null;
    public long _csindexshop = 0L;
    public String _cstablename = "";
    public String _csid = "";
    public boolean _recinsert = false;
    public String _csfindval = "";
    public String _csnameshop = "";
    public Timer _updatesavelabel = null;
    public TableViewWrapper _tblmain = null;
    public ButtonWrapper _btnadd = null;
    public ButtonWrapper _btndelete = null;
    public TextInputControlWrapper.TextFieldWrapper _txtfind = null;
    public ButtonWrapper _btndate = null;
    public TableViewWrapper _tbllines = null;
    public ButtonWrapper _btnprocess = null;
    public String _csformsec = "";
    public String _subaccount = "";
    public int _growindex = 0;
    public int _gcolindex = 0;
    public Object _gcell = null;
    public String _cscurrentfocus = "";
    public boolean _canicheckforchangeindeliveryid = false;
    public NodeWrapper.ConcreteNodeWrapper _thenode = null;
    public long _contraaccountid = 0L;
    public long _csdate = 0L;
    public long _cscontraid = 0L;
    public String _cscontraname = "";
    public String _csdrcr = "";
    public boolean _weareloadingform = false;
    public long _vattypeid = 0L;
    public String _thejournaltype = "";
    public boolean _ctrlhooked = false;
    public String _batchtype = "";
    public frmdebtorspecialjournals _fm_specialcustomers = null;
    public TextInputControlWrapper.TextFieldWrapper _f_date = null;
    public TextInputControlWrapper.TextFieldWrapper _reference = null;
    public TextInputControlWrapper.TextFieldWrapper _contraaccount = null;
    public TextInputControlWrapper.TextFieldWrapper _dperiod = null;
    public TextInputControlWrapper.TextFieldWrapper _transdescription = null;
    public ComboBoxWrapper _contradrcr = null;
    public TableViewWrapper _tbldr = null;
    public TextInputControlWrapper.TextFieldWrapper _totaldr = null;
    public TextInputControlWrapper.TextFieldWrapper _totalcr = null;
    public PaneWrapper.AnchorPaneWrapper _theothernode = null;
    public TextInputControlWrapper.TextFieldWrapper _vattype = null;
    public TextInputControlWrapper.TextFieldWrapper _vatrateper = null;
    public TextInputControlWrapper.TextFieldWrapper _accountdesc = null;
    public ButtonWrapper _btnimport = null;
    public ButtonWrapper _btnprint = null;
    public TextInputControlWrapper.TextFieldWrapper _allocate = null;
    public ButtonWrapper _btnspecialjournal = null;
    public Map _themap = null;
    public ButtonWrapper _btnexport = null;
    public ButtonWrapper _btnimportbyid = null;
    public PaneWrapper.AnchorPaneWrapper _pnlmain = null;
    public main _main = null;

    /**
     * Every field gets its starting value here. The journal type starts as General, the table name
     * as tblgeneraljournal and the form section as GeneralJournal.
     */
    public String _class_globals() throws Exception {
        _fx = new JFX();
        _pnl = new PaneWrapper.ConcretePaneWrapper();
        _btnsave = new ButtonWrapper();
        _lblfeedback = new LabelWrapper();
        _csindexshop = -1L;
        _cstablename = "tblgeneraljournal";
        _csid = "";
        _recinsert = false;
        _csfindval = "";
        _csnameshop = "";
        _updatesavelabel = new Timer();
        _tblmain = new TableViewWrapper();
        _btnadd = new ButtonWrapper();
        _btndelete = new ButtonWrapper();
        _txtfind = new TextInputControlWrapper.TextFieldWrapper();
        _btndate = new ButtonWrapper();
        _tbllines = new TableViewWrapper();
        _btnprocess = new ButtonWrapper();
        _csformsec = "GeneralJournal";
        _subaccount = "Transactional Account";
        _growindex = 0;
        _gcolindex = 0;
        _gcell = new Object();
        _cscurrentfocus = "";
        _canicheckforchangeindeliveryid = false;
        _thenode = new NodeWrapper.ConcreteNodeWrapper();
        _contraaccountid = 0L;
        _csdate = 0L;
        _cscontraid = 0L;
        _cscontraname = "";
        _csdrcr = "";
        _weareloadingform = false;
        _vattypeid = 0L;
        _thejournaltype = "General";
        _ctrlhooked = false;
        _batchtype = "";
        _fm_specialcustomers = new frmdebtorspecialjournals();
        _f_date = new TextInputControlWrapper.TextFieldWrapper();
        _reference = new TextInputControlWrapper.TextFieldWrapper();
        _contraaccount = new TextInputControlWrapper.TextFieldWrapper();
        _dperiod = new TextInputControlWrapper.TextFieldWrapper();
        _transdescription = new TextInputControlWrapper.TextFieldWrapper();
        _contradrcr = new ComboBoxWrapper();
        _tbldr = new TableViewWrapper();
        _totaldr = new TextInputControlWrapper.TextFieldWrapper();
        _totalcr = new TextInputControlWrapper.TextFieldWrapper();
        _theothernode = new PaneWrapper.AnchorPaneWrapper();
        _vattype = new TextInputControlWrapper.TextFieldWrapper();
        _vatrateper = new TextInputControlWrapper.TextFieldWrapper();
        _accountdesc = new TextInputControlWrapper.TextFieldWrapper();
        _btnimport = new ButtonWrapper();
        _btnprint = new ButtonWrapper();
        _allocate = new TextInputControlWrapper.TextFieldWrapper();
        _btnspecialjournal = new ButtonWrapper();
        _themap = new Map();
        _btnexport = new ButtonWrapper();
        _btnimportbyid = new ButtonWrapper();
        _pnlmain = new PaneWrapper.AnchorPaneWrapper();
        return "";
    }

    public String _cleardata() throws Exception {
        String today = DateTime.Date(DateTime.getNow());
        // The text shows date and time for display, while the tag keeps the tick value. Each reads
        // DateTime.getNow separately, so the two can differ by a few milliseconds.
        _f_date.setText(today + " " + DateTime.Time(DateTime.getNow()));
        _f_date.setTag(DateTime.getNow());
        _reference.setText("");
        _reference.setTag("");
        _transdescription.setText("");
        _transdescription.setTag("");
        // This drops every journal line. The contra fields, totals and VAT fields keep their
        // values.
        _tbldr.getItems().Clear();
        return "";
    }

    public String _contrasub_textchanged(String oldText, String newText) throws Exception {
        // While _weareloadingform is set, text changes here never open the account lookup. The
        // date and allocation focus handlers set it on focus gain and clear it on loss, so all of
        // them share this one flag.
        if (!_weareloadingform) {
            try {
                TextInputControlWrapper.TextFieldWrapper senderField = (TextInputControlWrapper.TextFieldWrapper) AbsObjectWrapper.ConvertToWrapper(
                        new TextInputControlWrapper.TextFieldWrapper(),
                        (TextField) Common.Sender(this.ba));
                // the field's tag holds its row index in the lines table
                long rowIndex = BA.ObjectToLongNumber(senderField.getTag());
                jstringfunctions stringFunctions = new jstringfunctions();
                stringFunctions._initialize(this.ba);
                // open the lookup only when the first character has been typed
                if (stringFunctions._len(newText) < 2L && stringFunctions._len(newText) > 0L && !senderField.getText().equals("")) {
                    frmlookup lookup = new frmlookup();
                    List columns = new List();
                    columns.Initialize();
                    columns.Add("id");
                    columns.Add("Code");
                    columns.Add("FinancialCat");
                    Form form = main._mainform;
                    List widths = main._csgenericwidths;
                    // Only accounts with no financial category or one of the listed categories can
                    // be picked, sorted by code.
                    lookup._initialize(this.ba, form, "Accounts Search",
                            "SELECT claccounts.id, claccounts.Code, claccounts.Description, claccounts.FinancialCat FROM claccounts WHERE (((claccounts.FinancialCat) Is Null)) or claccounts.FinancialCat='' OR (((claccounts.FinancialCat)='Bank')) OR (((claccounts.FinancialCat)='CostofSales')) OR (((claccounts.FinancialCat)='Expenses')) OR (((claccounts.FinancialCat)='InventoryVariance')) OR (((claccounts.FinancialCat)='Sales')) OR (((claccounts.FinancialCat)='OpeningBalanceSuspense')) OR (((claccounts.FinancialCat)='Vat')) OR (((claccounts.FinancialCat)='Interest'))  order by Code",
                            columns, "code", 1L, 0L, "", false, widths, "non", false);
                    // Any failure while applying the pick, including a row index past the end of
                    // _tbldr, is logged and not rethrown.
                    try {
                        String selectedId = lookup._show();
                        if (!selectedId.equals("")) {
                            Object[] row = (Object[]) _tbldr.getItems().Get((int) rowIndex);
                            // The id is parsed as a double first, so a value such as "12.0" still
                            // becomes 12.
                            _contraaccountid = (long) Double.parseDouble(selectedId);
                            _contraaccount.setText(main._sqdb.ExecQuerySingleResult("select Code from claccounts where id="
                                    + selectedId));
                            _accountdesc.setText(main._sqdb.ExecQuerySingleResult("select Description from claccounts where id="
                                    + selectedId));
                            // Writing the code back into the sender changes its text again. The
                            // one-character check above is what keeps this from reopening the
                            // lookup for codes longer than one character.
                            senderField.setText(_contraaccount.getText());
                            // column 16 holds the account id of the line
                            ((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) row[16]))
                                    .setText(BA.NumberToString(_contraaccountid));
                        } else {
                            // An empty result means the lookup closed without a pick. The line's
                            // account id is then reset to 0 and its code and description are
                            // cleared.
                            Object[] row = (Object[]) _tbldr.getItems().Get((int) rowIndex);
                            _contraaccountid = 0L;
                            _contraaccount.setText("");
                            _accountdesc.setText("");
                            senderField.setText(_contraaccount.getText());
                            ((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) row[16]))
                                    .setText(BA.NumberToString(_contraaccountid));
                        }
                    } catch (Exception e) {
                        this.ba.setLastException(e);
                        Common.LogImpl("3128778298", BA.ObjectToString(Common.LastException(this.ba)), 0);
                    }
                }
            } catch (Exception e) {
                this.ba.setLastException(e);
                Common.LogImpl("3128778303", BA.ObjectToString(Common.LastException(this.ba)), 0);
            }
        }
        return "";
    }

    public String _datefield_datechanged(long oldDate, long newDate) throws Exception {
        String oldDateText = DateTime.Date(oldDate);
        // This only logs the change; no field or total is updated here.
        Common.LogImpl("3127795201", "Date changed from " + oldDateText + " to " + DateTime.Date(newDate), 0);
        return "";
    }

    public String _datesub_focuschanged(boolean hasFocus) throws Exception {
        // While true, _contrasub_textchanged ignores every text change.
        if (hasFocus) {
            _weareloadingform = true;
        } else {
            _weareloadingform = false;
        }
        return "";
    }

    public String _dolang() throws Exception {
        // GetAllViewsRecursive returns nested nodes as well, and panes among them are also passed
        // to _dosublang.
        BA.IterableList views = _pnl.GetAllViewsRecursive();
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
                // Button captions are always passed through main._lt._dot; only labels can skip
                // translation by tag.
                button.setText(main._lt._dot(button.getText()));
            }
            if (node.getObjectOrNull() instanceof Label) {
                LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                        (Label) node.getObject());
                // labels tagged "s" are not translated
                if (!label.getTag().equals("s")) {
                    label.setText(main._lt._dot(label.getText()));
                }
            }
        }
        return "";
    }

    /**
     * The same translation pass as _dolang, applied to one pane and recursing into each child pane
     * it finds.
     */
    public String _dosublang(PaneWrapper.ConcretePaneWrapper pane) throws Exception {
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

    public String _editallocations_focuschanged(boolean hasFocus) throws Exception {
        // The flag is updated before the focus move, so it is already cleared when the next line's
        // button takes focus.
        if (hasFocus) {
            _weareloadingform = true;
        } else {
            _weareloadingform = false;
        }
        try {
            // Work is done only on focus loss. The sender's tag must hold its row index in _tbldr,
            // or the lookup of that row throws and is logged.
            if (!hasFocus) {
                ButtonWrapper senderButton = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                        (Button) Common.Sender(ba));
                long rowIndex = BA.ObjectToLongNumber(senderButton.getTag());
                Object[] row = (Object[]) _tbldr.getItems().Get((int) rowIndex);
                Common.LogImpl("3129105929", BA.NumberToString(_tbldr.getItems().getSize()), 0);
                // Only a focus loss on one of the first size-2 lines moves focus on. With 5 lines,
                // rows 0 to 2 pass focus to the next line, while rows 3 and 4 keep focus and add a
                // blank line.
                if (rowIndex < _tbldr.getItems().getSize() - 2) {
                    // move focus to the allocation button of the next line
                    Object[] nextRow = (Object[]) _tbldr.getItems().Get((int) (rowIndex + 1L));
                    ((ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) nextRow[3]))
                            .RequestFocus();
                } else {
                    // When no later line qualifies, focus stays on this button and a blank line is
                    // added.
                    senderButton.RequestFocus();
                    _addblanklinetodatabase();
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3129105948", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Wraps a name in backticks for use as a SQL identifier, e.g. Code becomes `Code`. The name
     * itself is not otherwise changed.
     */
    public String _escapefield(String field) throws Exception {
        return "`" + field + "`";
    }

    public String _f_date_focuschanged(boolean hasFocus) throws Exception {
        if (hasFocus) {
            _weareloadingform = true;
        } else {
            _weareloadingform = false;
        }
        return "";
    }
}
