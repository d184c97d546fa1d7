/*
 * Turns key releases on a JavaFX table of sales-rep policy product rows into deletes, inserts and
 * single-cell edits, each written straight to the clsalesrepspolicyproducts table through
 * main._sqdb or dbutils. Each table item is an Object[] whose element 23 holds the database id,
 * and whose cells at the edited columns are Label nodes. The fields
 * _gclsalesrepspolicyproductsrowindex and _gclsalesrepspolicyproductscolindex choose the row and
 * cell an action applies to, so they must hold the current selection before a key is handled. The
 * dialogs frmdialog, frmlookup and frmquicklookup return the user's answer from _show(), and the
 * handler uses that answer at once to decide whether to write. Every failure is caught and logged,
 * and the handler always returns an empty string.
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
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import javafx.scene.control.Label;

/**
 * Form class whose state lives in public fields that the key handler reads but never assigns,
 * apart from the rows it removes or reloads in the table. Because of this, the caller has to set
 * the rep id, the description field and both selection indexes before any key event arrives.
 */
public class frmsalesforcejr extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    /**
     * Sales rep id. It is stored as salesrepid on every row this handler inserts, and it scopes
     * the max(id) query that finds the row just inserted.
     */
    public long _csid;
    /**
     * Text field whose current text is placed in the audit messages for adding or deleting a
     * policy product.
     */
    public TextInputControlWrapper.TextFieldWrapper _description;
    /**
     * Table whose items are Object[] rows. Element 23 of each row is the clsalesrepspolicyproducts
     * id used in every WHERE map, and the cells at index 0 and from 4 to 20 are cast to Label when
     * they are edited.
     */
    public TableViewWrapper _clsalesrepspolicyproducts;
    /**
     * Index of the selected row, used for every Get and RemoveAt. An index outside the item list
     * throws, and the outer catch logs it, so nothing is written.
     */
    public int _gclsalesrepspolicyproductsrowindex;
    /**
     * Index of the selected column. It decides which edit block runs on BACK_QUOTE. Only 0 and 4
     * through 20 match a block, and any other value makes that key do nothing.
     */
    public int _gclsalesrepspolicyproductscolindex;
    public main _main;
    public functions _functions;
    public dbutils _dbutils;

    // Key handler for the sales rep policy products table: DELETE/SUBTRACT removes
    // the selected row, INSERT/ADD adds a policy type, BACK_QUOTE edits the selected cell.
    public String _clsalesrepspolicyproducts_event(NodeWrapper.ConcreteEventWrapper _ev) throws Exception {
        Object _c = null;
        String _key = "";
        String _ett = "";
        int _r = 0;
        Object _lm = null;
        Object _sal = null;
        long _pay = 0;
        Object _itm = null;
        SQL.ResultSetWrapper _rs = null;
        long _rid = 0;
        long _spid = 0;
        Object _qry = null;
        Object _ok = null;
        int _lngid = 0;
        Object _aglk = null;
        Object _dc = null;
        Object _lst = null;
        String _rt = "";
        Object _q = null;
        Object _cep = null;
        Object _cellcode = null;

        try {
            // Calls getCode and getEventType by reflection on the raw event and turns both results
            // into strings, so the switches below compare names such as DELETE and KEY_RELEASED
            // rather than enum values.
            Reflection _refl = new Reflection();
            _c = _ev.getObject();
            _refl.Target = _c;
            _key = BA.ObjectToString(_refl.RunMethod("getCode"));
            _ett = BA.ObjectToString(_refl.RunMethod("getEventType"));
            // Only the release of a key is acted on. Press and typed events for the same keystroke
            // fall to default, so one keystroke triggers its action once rather than up to three
            // times.
            switch (BA.switchObjectToInt(_ett, "KEY_RELEASED")) {
                case 0: {
                    // switchObjectToInt returns the position of the matching name: DELETE is 0,
                    // SUBTRACT 1, INSERT 2, ADD 3 and BACK_QUOTE 4. Any other key gives -1 and
                    // reaches default, so Delete and keypad minus share one branch, and so do
                    // Insert and keypad plus.
                    switch (BA.switchObjectToInt(_key, "DELETE", "SUBTRACT", "INSERT", "ADD", "BACK_QUOTE")) {
                        case 0:
                        case 1: {
                            _r = 0;
                            frmdialog _dlg = new frmdialog();
                            // First confirmation. Answering no skips the whole branch, so neither
                            // the database nor the table changes.
                            _dlg._initialize(ba, main._mainform, main._lt._dot("Confirm Delete"), main._lt._dot("Are you sure you want to Delete this Option?"), "l");
                            if (BA.ObjectToBoolean(_dlg._show())) {
                                _r = 0;
                                frmdialog _dlg2 = new frmdialog();
                                // Second confirmation. Yes first removes the same policy product
                                // from the rep's child reps. No still goes on to delete the
                                // selected row in the try block further down.
                                _dlg2._initialize(ba, main._mainform, main._lt._dot("Confirm Delete"), main._lt._dot("Do you want to delete down the structure?"), "l");
                                if (BA.ObjectToBoolean(_dlg2._show())) {
                                    // Element 23 of the selected row array is the database id of
                                    // the clsalesrepspolicyproducts record shown in that row.
                                    _rid = BA.ObjectToLongNumber(((Object[]) _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex))[23]);
                                    List _args = new List();
                                    _args.Initialize();
                                    _args.Add(_rid);
                                    _rs = new SQL.ResultSetWrapper();
                                    // Rereads the record to learn its policy product and sales
                                    // rep. The id taken from the row array is joined into the SQL
                                    // text as a number.
                                    _rs = main._sqdb.ExecQuery("select * from clsalesrepspolicyproducts where id=" + BA.NumberToString(_rid));
                                    if (_rs.NextRow()) {
                                        // Both values are parsed as double and truncated, so
                                        // stored text such as "12.0" gives 12. Text that is not
                                        // numeric throws to the outer catch, which also skips the
                                        // delete of the selected row.
                                        _pay = (long) Double.parseDouble(_rs.GetString("policyproductid"));
                                        _spid = (long) Double.parseDouble(_rs.GetString("salesrepid"));
                                        _args.Clear();
                                        _args.Clear();
                                        _args.Add(_spid);
                                        // Finds the reps whose ParentID is this row's rep. The
                                        // loop below handles only these direct children and does
                                        // not look further down the structure.
                                        SQL.ResultSetWrapper _children = main._sqdb.ExecQuery2("select ChildID from clsalesrepsstructure where ParentID=?", _args);
                                        while (_children.NextRow()) {
                                            // The shared argument list is cleared on each pass, so
                                            // the two placeholders always receive the policy
                                            // product id and then this child's ChildID, in that
                                            // order.
                                            _args.Clear();
                                            _args.Add(_pay);
                                            _args.Add(_children.GetString("ChildID"));
                                            // Removes every row of the child rep for the same
                                            // policy product. A child with no such row is
                                            // unaffected.
                                            main._sqdb.ExecNonQuery2("delete from clsalesrepspolicyproducts where policyproductid=? and salesrepid=?", _args);
                                            // Writes one audit entry for each child visited. The
                                            // product id is passed as the second argument and an
                                            // empty third argument follows, the same order the
                                            // single-row delete uses.
                                            _buttonpressauditupdate("Deleting sales rep policy structure for " + _children.GetString("ChildName"), BA.NumberToString(_pay), "");
                                        }
                                    }
                                }
                                // This inner try runs whatever the answer to the second question
                                // was. Its failures are logged under their own tag and do not
                                // reach the outer catch.
                                try {
                                    // The id is read again from the same row index, because the
                                    // child-delete branch above may not have run.
                                    _rid = BA.ObjectToLongNumber(((Object[]) _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex))[23]);
                                    Map _where = new Map();
                                    _where.Initialize();
                                    _where.Put("id", _rid);
                                    // Deletes the selected record by id through dbutils. The
                                    // boolean it returns only decides whether an audit entry is
                                    // written.
                                    boolean _deleted = dbutils._deleterecord("clsalesrepspolicyproducts", _where, "Base");
                                    // The row leaves the table after the delete call, using the
                                    // same index. The index field is not changed, so it then
                                    // refers to the row that moved up into that slot.
                                    _clsalesrepspolicyproducts.getItems().RemoveAt(_gclsalesrepspolicyproductsrowindex);
                                    if (_deleted) {
                                        _buttonpressauditupdate("Deleting sales agent policy product for " + _description.getText(), _rs.GetString("policyproductid"), "");
                                    }
                                } catch (Exception e) {
                                    ba.setLastException(e);
                                    Common.LogImpl("321364813", BA.ObjectToString(Common.LastException(ba)), 0);
                                }
                            }
                            break; }
                        case 2:
                        case 3: {
                            _rid = 0;
                            Map _newrow = new Map();
                            _newrow.Initialize();
                            // Every new row is seeded with the current rep id. The only other
                            // value added is the chosen policy product.
                            _newrow.Put("salesrepid", _csid);
                            frmlookup _lk = new frmlookup();
                            List _cols = new List();
                            _cols.Initialize();
                            // Column list and widths for the lookup. Three widths for the three
                            // selected columns id, Code and Description, with zero width given to
                            // id.
                            _cols.Add("id");
                            _cols.Add("Description");
                            List _szes = new List();
                            _szes.Initialize();
                            _szes.Add(0);
                            _szes.Add(60);
                            _szes.Add(250);
                            _lk._initialize(ba, main._mainform, "Profile Types", "select id,Code,Description from clpolicytypes ", _cols, "Code", 1L, 0L, "", false, _szes, "non", false);
                            _rt = _lk._show();
                            // Only a positive id inserts anything. Zero or a negative value leaves
                            // the table as it was, and text that is not numeric throws and is
                            // logged by the outer catch.
                            if (Double.parseDouble(_rt) > 0.0) {
                                _newrow.Put("policyproductid", _rt);
                                // The lookup result is stored as policyproductid on the new row.
                                // The call's boolean result decides whether the audit entry below
                                // is written.
                                boolean _added = dbutils._insertsingle("clsalesrepspolicyproducts", _newrow, true);
                                // Takes the largest id for this rep after the insert, which is the
                                // new row when ids increase. It is used only as the new value in
                                // the audit entry.
                                long _newid = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) as thii from clsalesrepspolicyproducts where salesrepid=" + BA.NumberToString(_csid)));
                                // Reloads the table so the new row appears with its database id in
                                // element 23, ready for later edits and deletes.
                                _poplinesclsalesrepspolicyproducts();
                                if (_added) {
                                    _buttonpressauditupdate("Adding sales agent policy product for " + _description.getText(), "", BA.NumberToString(_newid));
                                }
                            }
                            break; }
                        case 4: {
                            // BACK_QUOTE edits the single selected cell. The following ifs are
                            // separate, but only the one matching the column index runs. Column 0
                            // picks the policy type through the same lookup as insert.
                            if (_gclsalesrepspolicyproductscolindex == 0) {
                                _aglk = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                LabelWrapper _xlb = new LabelWrapper();
                                // The cell object is the Label shown in the table. Wrapping it
                                // lets setText change the visible cell without reloading the
                                // table.
                                _xlb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _aglk)[_gclsalesrepspolicyproductscolindex]);
                                frmlookup _lk = new frmlookup();
                                List _cols = new List();
                                _cols.Initialize();
                                _cols.Add("id");
                                _cols.Add("Description");
                                List _szes = new List();
                                _szes.Initialize();
                                _szes.Add(0);
                                _szes.Add(60);
                                _szes.Add(250);
                                _lk._initialize(ba, main._mainform, "Profile Types", "select id,Code,Description from clpolicytypes ", _cols, "Code", 1L, 0L, "", false, _szes, "non", false);
                                _rt = _lk._show();
                                // As with insert, only a positive id from the lookup updates
                                // anything.
                                if (Double.parseDouble(_rt) > 0.0) {
                                    Map _where = new Map();
                                    _where.Initialize();
                                    _where.Put("id", ((Object[]) _aglk)[23]);
                                    Map _values = new Map();
                                    _values.Initialize();
                                    _values.Put("policyproductid", _rt);
                                    // Shows the chosen type's Code in the cell, then saves its id.
                                    // The table is reloaded after the update, so the row ends up
                                    // showing what is stored in the database.
                                    _xlb.setText(main._sqdb.ExecQuerySingleResult("select Code from clpolicytypes where id=" + _rt));
                                    dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                                    _poplinesclsalesrepspolicyproducts();
                                }
                            }
                            if (_gclsalesrepspolicyproductscolindex == 4) {
                                // The cell label is read back after the call returns, so the value
                                // saved is whatever text the cell holds then. For columns 4 and 5
                                // that text is stored without any numeric check.
                                functions._changetablecell(_clsalesrepspolicyproducts, _gclsalesrepspolicyproductsrowindex, _gclsalesrepspolicyproductscolindex, "Start Value");
                                _aglk = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                LabelWrapper _lb = new LabelWrapper();
                                _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _aglk)[_gclsalesrepspolicyproductscolindex]);
                                Map _where = new Map();
                                _where.Initialize();
                                _where.Put("id", ((Object[]) _aglk)[23]);
                                Map _values = new Map();
                                _values.Initialize();
                                // The start value is saved as the label's text, in the startamount
                                // column.
                                _values.Put("startamount", _lb.getText());
                                dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                            }
                            if (_gclsalesrepspolicyproductscolindex == 5) {
                                functions._changetablecell(_clsalesrepspolicyproducts, _gclsalesrepspolicyproductsrowindex, _gclsalesrepspolicyproductscolindex, "End Value");
                                _aglk = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                LabelWrapper _lb = new LabelWrapper();
                                _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _aglk)[_gclsalesrepspolicyproductscolindex]);
                                Map _where = new Map();
                                _where.Initialize();
                                _where.Put("id", ((Object[]) _aglk)[23]);
                                Map _values = new Map();
                                _values.Initialize();
                                // The end value is saved in the endamount column, again as the
                                // label's raw text.
                                _values.Put("endamount", _lb.getText());
                                dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                            }
                            if (_gclsalesrepspolicyproductscolindex == 6) {
                                functions._changetablecell(_clsalesrepspolicyproducts, _gclsalesrepspolicyproductsrowindex, _gclsalesrepspolicyproductscolindex, "Rate");
                                LabelWrapper _lb = new LabelWrapper();
                                _aglk = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _aglk)[_gclsalesrepspolicyproductscolindex]);
                                Map _where = new Map();
                                _where.Initialize();
                                _where.Put("id", ((Object[]) _aglk)[23]);
                                Map _values = new Map();
                                _values.Initialize();
                                _values.Put("ratepercent", _lb.getText());
                                // Stores the entered percent and derives the per-thousand rate.
                                // For example 1.5 percent gives 15 per thousand. If the text is
                                // not numeric the parse throws, so the cell shows the text but
                                // nothing is saved.
                                _values.Put("rateperonethousand", Double.parseDouble(_lb.getText()) * 10.0);
                                dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                            }
                            if (_gclsalesrepspolicyproductscolindex == 7) {
                                functions._changetablecell(_clsalesrepspolicyproducts, _gclsalesrepspolicyproductsrowindex, _gclsalesrepspolicyproductscolindex, "Rate");
                                LabelWrapper _lb = new LabelWrapper();
                                _aglk = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _aglk)[_gclsalesrepspolicyproductscolindex]);
                                Map _where = new Map();
                                _where.Initialize();
                                _where.Put("id", ((Object[]) _aglk)[23]);
                                Map _values = new Map();
                                _values.Initialize();
                                _values.Put("rateperonethousand", _lb.getText());
                                // The reverse conversion for the per-thousand column, so a rate of
                                // 15 per thousand also saves 1.5 percent. Both rate columns are
                                // always written together, which keeps them consistent.
                                _values.Put("ratepercent", Double.parseDouble(_lb.getText()) / 10.0);
                                dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                            }
                            if (_gclsalesrepspolicyproductscolindex == 8) {
                                List _options = new List();
                                _options.Initialize();
                                _options.Add("Employed");
                                _options.Add("Not Employed");
                                frmquicklookup _qk = new frmquicklookup();
                                // Offers two fixed choices. Both the cell text and the
                                // EmploymentStatus column receive exactly the chosen string.
                                _qk._initialize(ba, main._mainform, "Employemnt status of Client", _options);
                                _rt = _qk._show();
                                // An empty result means nothing was chosen, and in that case the
                                // cell and the record stay as they were.
                                if (!_rt.equals("")) {
                                    LabelWrapper _vbb = new LabelWrapper();
                                    _aglk = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                    _vbb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _aglk)[_gclsalesrepspolicyproductscolindex]);
                                    _vbb.setText(_rt);
                                    Map _where = new Map();
                                    _where.Initialize();
                                    _where.Put("id", ((Object[]) _aglk)[23]);
                                    Map _values = new Map();
                                    _values.Initialize();
                                    _values.Put("EmploymentStatus", _rt);
                                    dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                                }
                            }
                            if (_gclsalesrepspolicyproductscolindex == 9) {
                                // The cover factor is saved as the label's text, with no numeric
                                // check.
                                functions._changetablecell(_clsalesrepspolicyproducts, _gclsalesrepspolicyproductsrowindex, _gclsalesrepspolicyproductscolindex, "Cover Factor Multiple");
                                LabelWrapper _lb = new LabelWrapper();
                                _aglk = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _aglk)[_gclsalesrepspolicyproductscolindex]);
                                Map _where = new Map();
                                _where.Initialize();
                                _where.Put("id", ((Object[]) _aglk)[23]);
                                Map _values = new Map();
                                _values.Initialize();
                                _values.Put("CoverFactorMultiple", _lb.getText());
                                dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                            }
                            if (_gclsalesrepspolicyproductscolindex == 10) {
                                // The minimum month count is taken from the edited cell and saved
                                // as text.
                                functions._changetablecell(_clsalesrepspolicyproducts, _gclsalesrepspolicyproductsrowindex, _gclsalesrepspolicyproductscolindex, "Minimum Months");
                                LabelWrapper _lb = new LabelWrapper();
                                _aglk = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _aglk)[_gclsalesrepspolicyproductscolindex]);
                                Map _where = new Map();
                                _where.Initialize();
                                _where.Put("id", ((Object[]) _aglk)[23]);
                                Map _values = new Map();
                                _values.Initialize();
                                _values.Put("MinimumMonths", _lb.getText());
                                dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                            }
                            if (_gclsalesrepspolicyproductscolindex == 11) {
                                // The maximum month count is saved the same way. Nothing compares
                                // it with the minimum.
                                functions._changetablecell(_clsalesrepspolicyproducts, _gclsalesrepspolicyproductsrowindex, _gclsalesrepspolicyproductscolindex, "Maximum Months");
                                LabelWrapper _lb = new LabelWrapper();
                                _aglk = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _aglk)[_gclsalesrepspolicyproductscolindex]);
                                Map _where = new Map();
                                _where.Initialize();
                                _where.Put("id", ((Object[]) _aglk)[23]);
                                Map _values = new Map();
                                _values.Initialize();
                                _values.Put("MaximumMonths", _lb.getText());
                                dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                            }
                            if (_gclsalesrepspolicyproductscolindex == 12) {
                                // Columns 12 to 19 come in fixed and reducing pairs for airtime,
                                // grocery, tombstone and admin. Each column saves its label text
                                // to its own database column.
                                functions._changetablecell(_clsalesrepspolicyproducts, _gclsalesrepspolicyproductsrowindex, _gclsalesrepspolicyproductscolindex, "Airtime Fixed");
                                LabelWrapper _lb = new LabelWrapper();
                                _aglk = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _aglk)[_gclsalesrepspolicyproductscolindex]);
                                Map _where = new Map();
                                _where.Initialize();
                                _where.Put("id", ((Object[]) _aglk)[23]);
                                Map _values = new Map();
                                _values.Initialize();
                                _values.Put("AirtimeFixed", _lb.getText());
                                dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                            }
                            if (_gclsalesrepspolicyproductscolindex == 13) {
                                // The reducing airtime amount from column 13 goes to
                                // AirtimeReducing.
                                functions._changetablecell(_clsalesrepspolicyproducts, _gclsalesrepspolicyproductsrowindex, _gclsalesrepspolicyproductscolindex, "Airtime Reducing");
                                LabelWrapper _lb = new LabelWrapper();
                                _aglk = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _aglk)[_gclsalesrepspolicyproductscolindex]);
                                Map _where = new Map();
                                _where.Initialize();
                                _where.Put("id", ((Object[]) _aglk)[23]);
                                Map _values = new Map();
                                _values.Initialize();
                                _values.Put("AirtimeReducing", _lb.getText());
                                dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                            }
                            if (_gclsalesrepspolicyproductscolindex == 14) {
                                // The fixed grocery amount from column 14 goes to GroceryFixed.
                                functions._changetablecell(_clsalesrepspolicyproducts, _gclsalesrepspolicyproductsrowindex, _gclsalesrepspolicyproductscolindex, "Grocery Fixed");
                                LabelWrapper _lb = new LabelWrapper();
                                _aglk = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _aglk)[_gclsalesrepspolicyproductscolindex]);
                                Map _where = new Map();
                                _where.Initialize();
                                _where.Put("id", ((Object[]) _aglk)[23]);
                                Map _values = new Map();
                                _values.Initialize();
                                _values.Put("GroceryFixed", _lb.getText());
                                dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                            }
                            if (_gclsalesrepspolicyproductscolindex == 15) {
                                // The reducing grocery amount from column 15 goes to
                                // GroceryReducing.
                                functions._changetablecell(_clsalesrepspolicyproducts, _gclsalesrepspolicyproductsrowindex, _gclsalesrepspolicyproductscolindex, "Grocery Reducing");
                                LabelWrapper _lb = new LabelWrapper();
                                _aglk = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _aglk)[_gclsalesrepspolicyproductscolindex]);
                                Map _where = new Map();
                                _where.Initialize();
                                _where.Put("id", ((Object[]) _aglk)[23]);
                                Map _values = new Map();
                                _values.Initialize();
                                _values.Put("GroceryReducing", _lb.getText());
                                dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                            }
                            if (_gclsalesrepspolicyproductscolindex == 16) {
                                // Column 16 is saved to the TombStoneFixed column.
                                functions._changetablecell(_clsalesrepspolicyproducts, _gclsalesrepspolicyproductsrowindex, _gclsalesrepspolicyproductscolindex, "Tombstone Fixed");
                                LabelWrapper _lb = new LabelWrapper();
                                _aglk = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _aglk)[_gclsalesrepspolicyproductscolindex]);
                                Map _where = new Map();
                                _where.Initialize();
                                _where.Put("id", ((Object[]) _aglk)[23]);
                                Map _values = new Map();
                                _values.Initialize();
                                _values.Put("TombStoneFixed", _lb.getText());
                                dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                            }
                            if (_gclsalesrepspolicyproductscolindex == 17) {
                                // Column 17 is saved to the TombStoneReducing column.
                                functions._changetablecell(_clsalesrepspolicyproducts, _gclsalesrepspolicyproductsrowindex, _gclsalesrepspolicyproductscolindex, "Tombstone Reducing");
                                LabelWrapper _lb = new LabelWrapper();
                                _aglk = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _aglk)[_gclsalesrepspolicyproductscolindex]);
                                Map _where = new Map();
                                _where.Initialize();
                                _where.Put("id", ((Object[]) _aglk)[23]);
                                Map _values = new Map();
                                _values.Initialize();
                                _values.Put("TombStoneReducing", _lb.getText());
                                dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                            }
                            if (_gclsalesrepspolicyproductscolindex == 18) {
                                // Column 18 is saved to AdminFixed as the label's text.
                                functions._changetablecell(_clsalesrepspolicyproducts, _gclsalesrepspolicyproductsrowindex, _gclsalesrepspolicyproductscolindex, "Admin Fixed");
                                LabelWrapper _lb = new LabelWrapper();
                                _aglk = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _aglk)[_gclsalesrepspolicyproductscolindex]);
                                Map _where = new Map();
                                _where.Initialize();
                                _where.Put("id", ((Object[]) _aglk)[23]);
                                Map _values = new Map();
                                _values.Initialize();
                                _values.Put("AdminFixed", _lb.getText());
                                dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                            }
                            if (_gclsalesrepspolicyproductscolindex == 19) {
                                // Column 19 is saved to AdminReducing, the last of the paired
                                // amount columns.
                                functions._changetablecell(_clsalesrepspolicyproducts, _gclsalesrepspolicyproductsrowindex, _gclsalesrepspolicyproductscolindex, "Admin Reducing");
                                LabelWrapper _lb = new LabelWrapper();
                                _aglk = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                _lb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _aglk)[_gclsalesrepspolicyproductscolindex]);
                                Map _where = new Map();
                                _where.Initialize();
                                _where.Put("id", ((Object[]) _aglk)[23]);
                                Map _values = new Map();
                                _values.Initialize();
                                _values.Put("AdminReducing", _lb.getText());
                                dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                            }
                            if (_gclsalesrepspolicyproductscolindex == 20) {
                                List _options = new List();
                                _options.Initialize();
                                _options.Add("Bronze");
                                _options.Add("Silver");
                                _options.Add("Gold");
                                _options.Add("Platinum");
                                frmquicklookup _qk = new frmquicklookup();
                                // Offers four fixed band names. Whichever is chosen is written
                                // unchanged to the cell and to BandType.
                                _qk._initialize(ba, main._mainform, "Please choose band type", _options);
                                _rt = _qk._show();
                                // As with employment status, an empty result leaves the cell and
                                // the record unchanged.
                                if (!_rt.equals("")) {
                                    LabelWrapper _xlb = new LabelWrapper();
                                    _aglk = _clsalesrepspolicyproducts.getItems().Get(_gclsalesrepspolicyproductsrowindex);
                                    _xlb = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) ((Object[]) _aglk)[_gclsalesrepspolicyproductscolindex]);
                                    _xlb.setText(_rt);
                                    Map _where = new Map();
                                    _where.Initialize();
                                    _where.Put("id", ((Object[]) _aglk)[23]);
                                    Map _values = new Map();
                                    _values.Initialize();
                                    _values.Put("BandType", _rt);
                                    dbutils._updaterecord2("clsalesrepspolicyproducts", _values, _where);
                                }
                            }
                            break; }
                        default:
                            break;
                    }
                    break; }
                default:
                    break;
            }
        } catch (Exception e) {
            // Any other failure ends up here, such as a bad row index, a cell that is not a Label,
            // or a number that fails to parse. The failure is kept as the last exception and
            // logged instead of reaching the event's caller, and writes made before it remain in
            // place.
            ba.setLastException(e);
            Common.LogImpl("321365123", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        // The handler's String result is always empty, on every path including errors.
        return "";
    }
}
