/*
 * Shows a card-sales step of a paged cash-up flow: a table of the current user's processed card
 * sales, each row holding an editable note, a check box driven by ReconState and a button that
 * turns the sale into a cash sale. _initialize loads the layout and copies the cash-up id from
 * main._fm_cashup. _refreshdata then finds the newest unprocessed cash-up record, fills the date
 * and teller labels and calls _popsales, which rebuilds the rows and the total in _tot. The close,
 * next and previous buttons all call _updatesale first, which writes stage 6 and the total read
 * back from _tot to the cash-up record keyed by _csid.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.CheckboxWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

import b4j.example.dateutils;
import b4j.example.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.TextField;

public class frmcashupp6cardsales extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Sub lookup table, filled once by the first instance and then handed to every later instance
     * through this static field.
     */
    public static HashMap<String, Method> htSubs;

    /**
     * The FxBA is created only when ba is still null, so a repeat call keeps the same context.
     * _class_globals always runs after that, by reflection in shell mode and otherwise through
     * raiseEvent2, which resets every field to a fresh wrapper or default.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new FxBA("b4ja.example", "b4ja.example.frmcashupp6cardsales", this);
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
            this.ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", frmcashupp6cardsales.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public Common __c = null;
    public JFX _fx = null;
    public PaneWrapper.ConcretePaneWrapper _pnl = null;
    public String _currentfocus = "";
    public String _cstablename = "";
    /**
     * Key of the cash-up record that _updatesale writes. It is set from main._fm_cashup._csid at
     * initialize and replaced by _refreshdata when that finds a record.
     */
    public String _csid = "";
    public long _theid = 0L;
    public TextInputControlWrapper.TextFieldWrapper _thetextbox = null;
    public LabelWrapper _tellername = null;
    public LabelWrapper _f_date = null;
    public ButtonWrapper _btnprevious = null;
    public ButtonWrapper _btnnext = null;
    public TableViewWrapper _tblsales = null;
    public ButtonWrapper _btnclose = null;
    /**
     * The text of this label is both the shown total and the value saved as totalcardsales, so
     * _popsales must have run before _updatesale saves.
     */
    public LabelWrapper _tot = null;
    public dateutils _dateutils = null;
    public httputils2service _httputils2service = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;
    public dbutilssqlite _dbutilssqlite = null;
    public mdnupay _mdnupay = null;

    /**
     * Handles the per-row button that _popsales creates with the event name btnCashSale; the
     * sender's tag holds that sale's id as a string. After _popsales reloads the table, the
     * converted sale drops out, because the query keeps only rows whose PaymentMethod matches
     * 'Card'.
     */
    public String _btncashsale_action() throws Exception {
        ButtonWrapper _ss = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                (Button) Common.Sender(ba));
        frmdialog _fs = new frmdialog();
        _fs._initialize(ba, main._mainform, "Confirm Switch",
                "Are you sure you want to Change this to a Cash Sale, it can't be changed back again?",
                BA.NumberToString(1));
        // Nothing is changed unless the dialog result converts to true.
        if (BA.ObjectToBoolean(_fs._show())) {
            try {
                // Ids come back as strings and are parsed as double, then cut to long, so "12.0"
                // gives 12. If no account row exists, the parse throws and the catch below skips
                // both updates.
                long _cashid = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select id from claccounts where FinancialCat='PosCashAccount'"));
                long _cardid = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select id from claccounts where FinancialCat='PosCardAccount'"));
                // The sale's Reference is used as the LIKE pattern for SourceDocRef in the ledger
                // update.
                String _receipt = main._sqdb.ExecQuerySingleResult("select Reference from tblsales where id="
                        + BA.ObjectToString(_ss.getTag()));
                // The order must match the placeholders: new AccountCode (cash), SourceDocRef
                // pattern, old AccountCode (card).
                List _lparams = new List();
                _lparams.Initialize();
                _lparams.Add(_cashid);
                _lparams.Add(_receipt);
                _lparams.Add(_cardid);
                // move the sale's ledger entries from the card account to the cash account
                main._sqdb.ExecNonQuery2("UPDATE claccountstransactions SET AccountCode = ? WHERE SourceDocRef LIKE ? AND AccountCode = ? and id>0",
                        _lparams);
                // The same list is reused, so it is cleared to hold only the sale id for the
                // second statement.
                _lparams.Clear();
                _lparams.Add(_ss.getTag());
                main._sqdb.BeginTransaction();
                main._sqdb.ExecNonQuery2("UPDATE tblsales SET PaymentMethod = 'Cash' WHERE id = ?", _lparams);
                main._sqdb.TransactionSuccessful();
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("378184473", BA.ObjectToString(Common.LastException(ba)), 0);
            }
            _popsales();
        }
        return "";
    }

    /**
     * Only saves the record; the page itself is left as it is.
     */
    public String _btnclose_action() throws Exception {
        _updatesale();
        return "";
    }

    public String _btnnext_action() throws Exception {
        // Saves before moving on, so the stored stage and total match what was last shown.
        _updatesale();
        main._fm_cashup._gotopage(7L);
        return "";
    }

    public String _btnprevious_action() throws Exception {
        _updatesale();
        main._fm_cashup._gotopage(5L);
        return "";
    }

    public String _class_globals() throws Exception {
        _fx = new JFX();
        _pnl = new PaneWrapper.ConcretePaneWrapper();
        _currentfocus = "";
        _cstablename = "tblcashups";
        _csid = "";
        _theid = 0L;
        _thetextbox = new TextInputControlWrapper.TextFieldWrapper();
        _tellername = new LabelWrapper();
        _f_date = new LabelWrapper();
        _btnprevious = new ButtonWrapper();
        _btnnext = new ButtonWrapper();
        _tblsales = new TableViewWrapper();
        _btnclose = new ButtonWrapper();
        _tot = new LabelWrapper();
        return "";
    }

    public String _initialize(BA ba, Form form) throws Exception {
        innerInitialize(ba);
        _pnl.Initialize(this.ba, "Panel");
        _pnl.LoadLayout(this.ba, "frmCashUpP6CardSales");
        _csid = BA.NumberToString(main._fm_cashup._csid);
        return "";
    }

    public String _popsales() throws Exception {
        double _total = 0;
        double _ff = 0;
        List _lparams = new List();
        _lparams.Initialize();
        _lparams.Add(main._fm_cashup._csuserid);
        _lparams.Add("Card");
        _lparams.Add(main._fm_cashup._csuserid);
        _lparams.Add("Card");
        // One width for each of the eight columns. Column 0 carries the sale id with width 0, so
        // it is hidden but stays in the row data.
        List _fwidths = Common.ArrayToList(new Object[]{0, 120, 80, 150, 85, 200, 60, 90});
        try {
            _tblsales.getItems().Clear();
            SQL.ResultSetWrapper _csrs = main._sqdb.ExecQuery2("SELECT tblsales.id, tblsales.Reference, tblsales.F_Date, tblsales.CustomerName, SUM(tblsaleslines.inculPrice)- IFNULL( tblsales.Discount,0) AS tot, tblsales.ReconState, tblsales.Note, tblsales.ReconState AS expr1 FROM tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id WHERE tblsales.userid = ? AND tblsales.PaymentMethod LIKE ? AND tblsales.processed = '1' AND tblsales.Customer = 0 AND (tblsales.ReconState IS NULL OR tblsales.ReconState = '1'OR tblsales.ReconState = '0') AND tblsales.TypeOfSale = 'Cash' GROUP BY tblsales.id, tblsales.Reference, tblsales.F_Date, tblsales.CustomerName, tblsales.ReconState, tblsales.Note, tblsales.ReconState, tblsales.TypeOfSale UNION SELECT tblsales.id, tblsales.Reference, tblsales.F_Date, tblsales.CustomerName, SUM(tblsaleslines.inculPrice) + SUM(tblsaleslines.inculPrice) * PriceWeight / 100  - IFNULL( tblsales.Discount,0) AS tot, tblsales.ReconState, tblsales.Note, tblsales.ReconState AS expr1 FROM tblsaleslines INNER JOIN tblsales ON tblsaleslines.SalesID = tblsales.id INNER JOIN clcustomers ON tblsales.Customer = clcustomers.id WHERE tblsales.userid = ? AND tblsales.PaymentMethod LIKE ? AND tblsales.processed = '1' AND (tblsales.ReconState IS NULL OR tblsales.ReconState = '1'OR tblsales.ReconState = '0') AND tblsales.TypeOfSale = 'Cash'GROUP BY tblsales.id, tblsales.Reference, tblsales.F_Date, tblsales.CustomerName, tblsales.ReconState, tblsales.Note, tblsales.ReconState, tblsales.TypeOfSale ORDER BY F_Date",
                    _lparams);
            List _ftitles = Common.ArrayToList(new Object[]{"", "Ref", "Date", "Account", "Amount", "Notes", "Check", "Change to Cash"});
            _tblsales.SetColumns(_ftitles);
            // a width of 0 hides the column
            for (int _ii = 0; _ii <= _fwidths.getSize() - 1; _ii++) {
                _tblsales.SetColumnWidth(_ii, BA.ObjectToNumber(_fwidths.Get(_ii)));
                _tblsales.SetColumnSortable(_ii, Common.False);
                if (0 == BA.ObjectToNumber(_fwidths.Get(_ii))) {
                    _tblsales.SetColumnVisible(_ii, Common.False);
                } else {
                    _tblsales.SetColumnVisible(_ii, Common.True);
                }
            }
            while (_csrs.NextRow()) {
                try {
                    // Each row gets its own controls. The row array puts the note field at index
                    // 5, the check box at 6 and the button at 7; _updatesale reads indexes 0, 5
                    // and 6, so this order must stay the same.
                    TextInputControlWrapper.TextFieldWrapper _thid = new TextInputControlWrapper.TextFieldWrapper();
                    _thid.Initialize(ba, "eft");
                    _thid.setStyle("-fx-text-fill: Green;");
                    _thid.setText(_csrs.GetString("Note"));
                    ButtonWrapper _bf = new ButtonWrapper();
                    _bf.Initialize(ba, "btnCashSale");
                    _bf.setText("Change to Cash Sale");
                    _bf.setTag(_csrs.GetString("id"));
                    CheckboxWrapper _isact = new CheckboxWrapper();
                    _isact.Initialize(ba, "isact");
                    // Only ReconState "1" ticks the box; null and "0" leave it clear.
                    if ("1".equals(_csrs.GetString("ReconState"))) {
                        _isact.setChecked(Common.True);
                    } else {
                        _isact.setChecked(Common.False);
                    }
                    // The total adds the same rounded value that is shown in the Amount cell, so
                    // _tot equals the sum of the cells. If this parse throws, the row is neither
                    // counted nor added.
                    _ff = Double.parseDouble(functions._roundto10c(_csrs.GetString("tot")));
                    _total = _total + _ff;
                    Object[] _rr = new Object[]{_csrs.GetString("id"), _csrs.GetString("Reference"),
                            _csrs.GetString("F_Date"), _csrs.GetString("CustomerName"),
                            functions._roundto10c(_csrs.GetString("tot")), _thid.getObject(),
                            _isact.getObject(), _bf.getObject()};
                    _tblsales.getItems().Add(_rr);
                } catch (Exception e) {
                    ba.setLastException(e);
                    Common.LogImpl("378118980", BA.ObjectToString(Common.LastException(ba)), 0);
                }
            }
            _csrs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("378118985", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        // This is set even when the query fails: _tot then shows the sum of the rows added before
        // the failure, or 0 if there were none.
        _tot.setText(BA.NumberToString(_total));
        return "";
    }

    /**
     * Loads unprocessed cash-up rows for this shop and user, newest Reference first, and uses only
     * the first one. If there is none, the labels, the table and _csid are left unchanged.
     */
    public String _refreshdata() throws Exception {
        try {
            SQL.ResultSetWrapper _csrs = main._sqdb.ExecQuery("Select * from " + _cstablename + " where Processed=0 and shopid="
                    + BA.NumberToString(main._fm_cashup._csshopid)
                    + " and userid=" + BA.NumberToString(main._fm_cashup._csuserid) + " order by Reference desc ");
            if (_csrs.NextRow()) {
                _csid = _csrs.GetString("id");
                _f_date.setText(_csrs.GetString("F_Date"));
                _tellername.setText(main._fm_cashup._csusername);
                _popsales();
            }
            _csrs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("378053387", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    public String _updatesale() throws Exception {
        // For each row, the note text, the check state as 1 or 0 and the sale id are collected in
        // that order into a new parameter list.
        for (int _i = 0; _i <= _tblsales.getItems().getSize() - 1; _i++) {
            // The casts rely on the row layout built in _popsales; a different object at index 5
            // or 6 throws ClassCastException.
            Object[] _rr = (Object[]) _tblsales.getItems().Get(_i);
            List _lparams = new List();
            _lparams.Initialize();
            TextInputControlWrapper.TextFieldWrapper _eft = (TextInputControlWrapper.TextFieldWrapper) AbsObjectWrapper.ConvertToWrapper(
                    new TextInputControlWrapper.TextFieldWrapper(), (TextField) _rr[5]);
            _lparams.Add(_eft.getText());
            CheckboxWrapper _ss = (CheckboxWrapper) AbsObjectWrapper.ConvertToWrapper(new CheckboxWrapper(),
                    (CheckBox) _rr[6]);
            if (_ss.getChecked()) {
                _lparams.Add(1);
            } else {
                _lparams.Add(0);
            }
            _lparams.Add(_rr[0]);
            main._sqdb.ExecNonQuery2("UPDATE tblsales SET Note = ?, ReconState = ? WHERE id = ?", _lparams);
        }
        Map _mymap = new Map();
        _mymap.Initialize();
        // Record key: the cash-up id held in _csid.
        _mymap.Put("id", _csid);
        Map _newmap = new Map();
        _newmap.Initialize();
        // Marks the cash-up record as being at stage 6.
        _newmap.Put("CUStage", 6);
        // The total is read back from the label text, with 0.0 passed as the fallback value.
        _newmap.Put("totalcardsales", functions._checkdouble(_tot.getText(), 0.0));
        Map _mymap1 = functions._trimmapofempty(_newmap);
        // The trimmed map, not _newmap, is the one written to the table.
        dbutils._updaterecord2(_cstablename, _mymap1, _mymap);
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Stores the sender for Common.Sender and always returns SubNotFound, so no sub is handled
        // here directly.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
