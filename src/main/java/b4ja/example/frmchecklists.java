/*
 * Drives a form that lists checklist records from the table named in _cstable, lets the user edit
 * one record's Description and TypeOfChecklistanswers, and keeps that record's question rows in
 * clchecklistssubitems. _initialize must run first: it builds the runtime context, runs
 * _class_globals to create the wrappers, loads the frmCheckLists layout and hooks key events on
 * the questions table. Choosing a row in _tblmain sets _csid, and _ccpopselected then reloads the
 * edit fields, the button visibility and, through _poplineschecklistquestions, the question rows
 * for that id. Save, delete and key-driven question edits write through dbutils and main._sqdb,
 * then reload the views from the database. _csid, _recinsert and the last selected question cell
 * are the state that links the handlers.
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
import b4j.example.jstringfunctions;

import java.lang.reflect.Method;
import java.util.HashMap;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;

/**
 * Form class whose public methods are reached by name as event subs; callSub here dispatches
 * PNL_RESIZE directly and answers SubNotFound for every other name.
 */
public class frmchecklists extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Sub lookup table shared by all instances: the first instance to initialize loads it from
     * this class, and later instances reuse the same table instead of loading it again.
     */
    public static HashMap<String, Method> htSubs;

    /**
     * Creates the FxBA context only when this instance has none yet, then runs class_globals so
     * that every wrapper field exists before _initialize loads the layout into it.
     */
    private void innerInitialize(BA parentBa) throws Exception {
        if (this.ba == null) {
            this.ba = new FxBA("b4ja.example", "b4ja.example.frmchecklists", this);
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
            this.ba.htSubs = htSubs;
        }
        // Shell mode calls _class_globals by reflection, and the other branch raises the
        // class_globals event instead; without this step the wrapper fields stay null and the
        // LoadLayout call in _initialize would have nothing to bind to.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", frmchecklists.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public Common __c = null;
    public JFX _fx = null;
    public LabelWrapper _lblfeedback = null;
    /**
     * Index of the last selected row in _tblmain. _class_globals sets it to -1, and
     * _tblmain_mouseclicked does nothing while it is still -1, meaning no row has been selected
     * yet.
     */
    public long _csindexshop = 0L;
    public String _csname = "";
    /**
     * Id of the checklist currently shown. A value of 0 means none, and in that case _refreshdata
     * falls back to the id stored under frmCheckLists in main._currec.
     */
    public long _csid = 0L;
    /**
     * True after Add is pressed, so the next Save inserts a new row instead of updating _csid.
     * _ccpopselected resets it to false whenever a record is loaded.
     */
    public boolean _recinsert = false;
    /**
     * Header table name, set to clchecklists in _initialize and joined straight into the SQL text
     * of the select, insert and max(id) queries.
     */
    public String _cstable = "";
    /**
     * Description text remembered at save time. _refreshdata writes it back into the find box and
     * into _csname.
     */
    public String _csfindval = "";
    /**
     * Security section name for this form, passed to main._sec._getall and to functions._confirm.
     */
    public String _csformsec = "";
    public long _csurowid = 0L;
    public long _cslinesrowid = 0L;
    public int _growindex = 0;
    public int _gcolindex = 0;
    public boolean _ctrlhooked = false;
    /**
     * Started at each save with a 4000 ms interval and stopped in _updatetimer_tick, so the Saving
     * Document text stays on _lblfeedback for about four seconds.
     */
    public Timer _updatesavelabel = null;
    public PaneWrapper.ConcretePaneWrapper _pnl = null;
    public PaneWrapper.AnchorPaneWrapper _pnlmain = null;
    public PaneWrapper.AnchorPaneWrapper _pnlt = null;
    public TableViewWrapper _tblmain = null;
    public TextInputControlWrapper.TextFieldWrapper _txtfind = null;
    public PaneWrapper.AnchorPaneWrapper _pnld = null;
    public TableViewWrapper _tblchecklistquestions = null;
    public PaneWrapper.AnchorPaneWrapper _pnlb = null;
    public ButtonWrapper _btnsave = null;
    /**
     * Row and column of the last selected cell in the questions table. The key handler reads them
     * to choose which row to delete or which column to write back, so they must reflect the
     * current selection when the key is released.
     */
    public int _gchecklistquestionsrowindex = 0;
    public int _gchecklistquestionscolindex = 0;
    public Object _gchecklistquestionscell = null;
    public TextInputControlWrapper.TextFieldWrapper _descriptions = null;
    public ComboBoxWrapper _typeofanswer = null;
    public ButtonWrapper _btnadd = null;
    public ButtonWrapper _btndelete = null;
    public ButtonWrapper _btnsearch = null;
    public dateutils _dateutils = null;
    public httputils2service _httputils2service = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;
    public dbutilssqlite _dbutilssqlite = null;
    public mdnupay _mdnupay = null;

    /**
     * Appends one row to the questions table. The four visible values are wrapped in blue labels
     * because the BACK_QUOTE path in the key handler casts columns 0 to 3 back to Label, while
     * column 5 keeps the raw item id used as the key for deletes and updates. For example
     * ("12","Clean?","1","5","2") gives [label Clean?, label 1, label 5, label 2, "", "12"].
     */
    public String _addrowchecklists(String id, String question, String minResponse, String maxResponse, String factor) throws Exception {
        new jstringfunctions()._initialize(ba);
        LabelWrapper lblQuestion = new LabelWrapper();
        lblQuestion.Initialize(ba, "");
        lblQuestion.setStyle("-fx-text-fill: Blue;");
        lblQuestion.setText(question);
        LabelWrapper lblMinResponse = new LabelWrapper();
        lblMinResponse.Initialize(ba, "");
        lblMinResponse.setStyle("-fx-text-fill: Blue;");
        lblMinResponse.setText(minResponse);
        LabelWrapper lblMaxResponse = new LabelWrapper();
        lblMaxResponse.Initialize(ba, "");
        lblMaxResponse.setStyle("-fx-text-fill: Blue;");
        lblMaxResponse.setText(maxResponse);
        LabelWrapper lblFactor = new LabelWrapper();
        lblFactor.Initialize(ba, "");
        lblFactor.setStyle("-fx-text-fill: Blue;");
        lblFactor.setText(factor);
        // columns: question, min, max, factor, (blank), id
        _tblchecklistquestions.getItems()
                .Add(new Object[]{lblQuestion.getObject(), lblMinResponse.getObject(), lblMaxResponse.getObject(),
                lblFactor.getObject(), "", id});
        return "";
    }

    /**
     * Puts the form into insert mode: the next Save inserts into _cstable instead of updating
     * _csid. Save is enabled and the edit fields and their tags are blanked first.
     */
    public String _btnadd_action() throws Exception {
        _recinsert = true;
        _btnsave.setEnabled(true);
        _cleardata();
        return "";
    }

    /**
     * Asks for confirmation through frmdialog. When the user agrees and the Confirm setting for
     * deletes is Yes, functions._confirm must also return true before the record with id _csid is
     * deleted. _refreshdata runs in every case except that refusal, including when the dialog is
     * declined.
     */
    public String _btndelete_action() throws Exception {
        frmdialog dialog = new frmdialog();
        dialog._initialize(this.ba, main._mainform, main._lt._dot("Confirm Delete"),
                main._lt._dot("Are you sure you want to delete ") + _csname + "?", "l");
        boolean confirmed = BA.ObjectToBoolean(dialog._show());
        if (confirmed) {
            if (main._sec._redelete.Get("Confirm").equals("Yes")) {
                boolean allowed = functions._confirm(_csformsec, "Confirm Delete", "D",
                        BA.NumberToString(main._recorduserid), BA.NumberToString(main._recordshopid));
                if (!allowed) {
                    return "";
                }
            }
            Map where = new Map();
            where.Initialize();
            where.Put("id", _csid);
            dbutils._deleterecord(_cstable, where, "Base");
            // Setting _csid to 0 and storing it as the active record keeps the first branch of
            // _refreshdata from reloading the id that was just deleted.
            _csid = 0L;
            functions._updateactiverecord("frmCheckLists", _csid);
        }
        _refreshdata();
        return "";
    }

    /**
     * Builds a map of field values through functions._checktextchanges and
     * _checkcombochangesnostore, whose controls carry the loaded values in their tags (set by
     * _ccpopselected, blanked by _cleardata). _trimmapofnulls then drops null entries. If nothing
     * remains, the record is only reloaded; otherwise the record keyed on _csid is updated, or, in
     * insert mode, a new row is inserted.
     */
    public String _btnsave_action() throws Exception {
        // When the Confirm setting for edits is Yes, a refusal from functions._confirm stops the
        // save before any feedback or database write.
        if (main._sec._reedit.Get("Confirm").equals("Yes")) {
            boolean allowed = functions._confirm(_csformsec, "Confirm save", "S",
                    BA.NumberToString(main._recorduserid), BA.NumberToString(main._recordshopid));
            if (!allowed) {
                return "";
            }
        }
        _lblfeedback.setText("Saving Document");
        // Stored so that _refreshdata puts this description back into the find box after the list
        // is reloaded.
        _csfindval = _descriptions.getText();
        Map fields = new Map();
        fields.Initialize();
        fields.Put("Description", functions._checktextchanges(_descriptions));
        fields.Put("TypeOfChecklistanswers", functions._checkcombochangesnostore(_typeofanswer));
        _updatesavelabel.Initialize(ba, "UpdateTimer", 4000L);
        _updatesavelabel.setEnabled(true);
        Map changedFields = functions._trimmapofnulls(fields);
        Map where = new Map();
        where.Initialize();
        where.Put("id", _csid);
        if (changedFields.getSize() > 0) {
            if (!_recinsert) {
                dbutils._updaterecord2(_cstable, changedFields, where);
                _ccpopselected();
            } else {
                dbutils._insertsingle(_cstable, changedFields, true);
                // The new id is read back as the largest id in _cstable. The text result is parsed
                // as a double before the cast, so "42" and "42.0" both give 42.
                _csid = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) from " + _cstable));
                functions._updateactiverecord("frmCheckLists", _csid);
                try {
                    _csid = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) from " + _cstable));
                } catch (Exception e) {
                    ba.setLastException(e);
                    Common.LogImpl("383820577", BA.ObjectToString(Common.LastException(ba)), 0);
                }
                // Reloading the list after an insert also reloads the new record, since _csid is
                // now above 0.
                _refreshdata();
            }
        } else {
            _ccpopselected();
        }
        return "";
    }

    /**
     * Loads the record with id _csid into the edit fields and copies each loaded value into the
     * control's tag too. It then sets the button visibility from the User rights and reloads the
     * questions. Any exception is logged, and the steps after it are skipped.
     */
    public String _ccpopselected() throws Exception {
        Common.LogImpl("384213762", BA.NumberToString(_csid), 0);
        try {
            functions._updateactiverecord("frmCheckLists", _csid);
            List args = new List();
            args.Initialize();
            args.Add(_csid);
            SQL.ResultSetWrapper rs = main._sqdb.ExecQuery2("select * from " + _cstable + " where id=?", args);
            // If no row matches, the fields keep whatever they held before; if several rows match,
            // the values of the last one win.
            while (rs.NextRow()) {
                _descriptions.setText(rs.GetString("Description"));
                _descriptions.setTag(rs.GetString("Description"));
                _typeofanswer.setValue(rs.GetString("TypeOfChecklistanswers"));
                _typeofanswer.setTag(_typeofanswer.getValue());
            }
            rs.Close();
            // buttons are shown only where the user's rights allow them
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
            // Leaving insert mode here means that after any load the next Save is an update of
            // _csid.
            _recinsert = false;
            _btndelete.setEnabled(true);
            _btnadd.setEnabled(true);
            _btnsave.setEnabled(true);
            _poplineschecklistquestions();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("384213796", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Gives every field its starting value and creates fresh wrappers; _csindexshop starts at -1,
     * which _tblmain_mouseclicked checks before it uses the selection.
     */
    public String _class_globals() throws Exception {
        _fx = new JFX();
        _lblfeedback = new LabelWrapper();
        _csindexshop = -1L;
        _csname = "";
        _csid = 0L;
        _recinsert = false;
        _cstable = "";
        _csfindval = "";
        _csformsec = "Check Lists";
        _csurowid = -1L;
        _cslinesrowid = -1L;
        _growindex = 0;
        _gcolindex = 0;
        _ctrlhooked = false;
        _updatesavelabel = new Timer();
        _pnl = new PaneWrapper.ConcretePaneWrapper();
        _pnlmain = new PaneWrapper.AnchorPaneWrapper();
        _pnlt = new PaneWrapper.AnchorPaneWrapper();
        _tblmain = new TableViewWrapper();
        _txtfind = new TextInputControlWrapper.TextFieldWrapper();
        _pnld = new PaneWrapper.AnchorPaneWrapper();
        _tblchecklistquestions = new TableViewWrapper();
        _pnlb = new PaneWrapper.AnchorPaneWrapper();
        _btnsave = new ButtonWrapper();
        _gchecklistquestionsrowindex = 0;
        _gchecklistquestionscolindex = 0;
        _gchecklistquestionscell = new Object();
        _descriptions = new TextInputControlWrapper.TextFieldWrapper();
        _typeofanswer = new ComboBoxWrapper();
        _btnadd = new ButtonWrapper();
        _btndelete = new ButtonWrapper();
        _btnsearch = new ButtonWrapper();
        return "";
    }

    /**
     * Blanks both edit controls and their tags, so the tags no longer hold the values of the
     * record shown before.
     */
    public String _cleardata() throws Exception {
        _descriptions.setText("");
        _descriptions.setTag("");
        _typeofanswer.setValue("");
        _typeofanswer.setTag("");
        return "";
    }

    public String _descriptions_textchanged(String oldText, String newText) throws Exception {
        return "";
    }

    /**
     * Runs _dosublang on the bottom, detail and top panes, each converted to a pane wrapper first.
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

    // Translates button and label texts, recursing into child panes; labels tagged "s" are skipped.
    public String _dosublang(PaneWrapper.ConcretePaneWrapper pane) throws Exception {
        // Each node is tested against Pane, Button and Label separately, and panes are also passed
        // back into _dosublang, so the texts inside child panes are reached by both the recursive
        // view list and the recursion.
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
                // A label is left unchanged only when its tag equals "s"; any other tag gets its
                // text passed through main._lt._dot.
                if (!label.getTag().equals("s")) {
                    label.setText(main._lt._dot(label.getText()));
                }
            }
        }
        return "";
    }

    /**
     * Order matters here: innerInitialize creates the wrappers, LoadLayout then binds them to the
     * layout nodes, and only after that can the table get its key handler and the combo box its
     * two answer types.
     */
    public String _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        _pnl.Initialize(this.ba, "Panel");
        _pnl.LoadLayout(this.ba, "frmCheckLists");
        _recinsert = false;
        _cstable = "clchecklists";
        main._sec._getall(_csformsec);
        // Only the first two access levels leave Save visible; Read Only Access and any value not
        // listed hide it. _ccpopselected later sets Save's visibility again from the User edit
        // right.
        switch (BA.switchObjectToInt(main._sec._bo_trucks_form, "Full Access (Add, Modify, Delete and Process)",
                "Add Modify Only", "Read Only Access")) {
            case 0:
            case 1:
                break;
            case 2:
                _btnsave.setVisible(false);
                break;
            default:
                _btnsave.setVisible(false);
                break;
        }
        Reflection reflection = new Reflection();
        reflection.Target = _tblchecklistquestions.getObject();
        // Every KeyEvent type on the questions table is routed under the event prefix
        // tblCheckListQuestions, which _tblchecklistquestions_event handles.
        reflection.AddEventHandler(this.ba, "tblCheckListQuestions", "javafx.scene.input.KeyEvent.ANY");
        _typeofanswer.getItems().Add("Graded");
        _typeofanswer.getItems().Add("Yes/No");
        _dolang();
        return "";
    }

    /**
     * Keeps _pnlmain the same size as the pane hosting the layout.
     */
    public String _pnl_resize(double width, double height) throws Exception {
        _pnlmain.SetSize(width, height);
        return "";
    }

    /**
     * Rebuilds the questions table for checklist _csid: it clears the rows, resets six columns
     * with their widths, then adds one row for each clchecklistssubitems row whose listid matches.
     * Columns 4 and 5 get width 0 and are hidden, so the item id in column 5 travels with the row
     * but is not shown.
     */
    public String _poplineschecklistquestions() throws Exception {
        // column widths; a width of 0 hides the column
        List widths = new List();
        widths.Initialize();
        widths.Add(300);
        widths.Add(80);
        widths.Add(80);
        widths.Add(80);
        widths.Add(0);
        widths.Add(0);
        List args = new List();
        args.Initialize();
        args.Add(_csid);
        try {
            _tblchecklistquestions.getItems().Clear();
            SQL.ResultSetWrapper rs = main._sqdb.ExecQuery2("SELECT * FROM clchecklistssubitems Where listid = ?",
                    args);
            List columns = new List();
            columns.Initialize();
            columns.Add(main._lt._dot("Question"));
            columns.Add(main._lt._dot("Min Response"));
            columns.Add(main._lt._dot("Max Response"));
            columns.Add(main._lt._dot("Factor"));
            columns.Add(main._lt._dot(""));
            columns.Add("id");
            _tblchecklistquestions.SetColumns(columns);
            // last is 5 for six widths, so i runs from 0 to 5 inclusive; the widths list and the
            // six column names match up by index.
            int last = widths.getSize() - 1;
            for (int i = 0; i <= last; i++) {
                _tblchecklistquestions.SetColumnWidth(i, BA.ObjectToNumber(widths.Get(i)));
                _tblchecklistquestions.SetColumnSortable(i, false);
                if (0.0 == BA.ObjectToNumber(widths.Get(i))) {
                    _tblchecklistquestions.SetColumnVisible(i, false);
                } else {
                    _tblchecklistquestions.SetColumnVisible(i, true);
                }
            }
            // MinResponce and MaxResponce are read under these exact column names, and the key
            // handler writes them back under the same names.
            while (rs.NextRow()) {
                _addrowchecklists(rs.GetString("id"), rs.GetString("ItemsDescription"),
                        rs.GetString("MinResponce"), rs.GetString("MaxResponce"),
                        rs.GetString("Factor"));
            }
            rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("384279337", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        // Sits outside the try, so single-cell selection is set even when loading the questions
        // failed.
        _tblchecklistquestions.setSingleCellSelection(true);
        return "";
    }

    /**
     * Reloads _tblmain from _cstable sorted by Description, with widths 0, 130 and 160 for id,
     * Description and TypeOfChecklist, and disables Save. It then reselects a record: _csid if it
     * is positive, or else the id stored under frmCheckLists in main._currec when that is
     * positive.
     */
    public String _refreshdata() throws Exception {
        _tblchecklistquestions.getItems().Clear();
        List widths = new List();
        widths.Initialize();
        widths.Add(0);
        widths.Add(130);
        widths.Add(160);
        functions._filltable("Select id, Description as Description, TypeOfChecklistanswers As TypeOfChecklist from "
                + _cstable + " order by Description", _tblmain, widths, 0L);
        _btnsave.setEnabled(false);
        // Clearing the find box first makes the next assignment a real change, so
        // _txtfind_textchanged runs and searches again even when _csfindval matches the current
        // text.
        _txtfind.setText("");
        _txtfind.setText(_csfindval);
        _csname = _csfindval;
        if (_csid > 0L) {
            _ccpopselected();
            return "";
        }
        try {
            // A frmCheckLists entry in main._currec that is missing or not a number throws here;
            // the exception is only logged, and no record is loaded.
            if (BA.ObjectToNumber(main._currec.Get("frmCheckLists")) > 0.0) {
                _csid = BA.ObjectToLongNumber(main._currec.Get("frmCheckLists"));
                _ccpopselected();
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("383689496", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    // Key handling on the questions table: DELETE/SUBTRACT remove the row, INSERT/ADD add a row,
    // BACK_QUOTE edits the selected cell.
    public String _tblchecklistquestions_event(NodeWrapper.ConcreteEventWrapper event) throws Exception {
        try {
            Reflection reflection = new Reflection();
            reflection.Target = event.getObject();
            // Only the key code and the event type steer the switch below.
            BA.ObjectToString(reflection.RunMethod("getCharacter"));
            String keyCode = BA.ObjectToString(reflection.RunMethod("getCode"));
            BA.ObjectToString(reflection.RunMethod("getText"));
            // KEY_PRESSED with CONTROL only sets _ctrlhooked; every edit action fires on key
            // release, so holding a key down does not repeat it.
            switch (BA.switchObjectToInt(BA.ObjectToString(reflection.RunMethod("getEventType")), "KEY_PRESSED",
                    "KEY_RELEASED", "SUBTRACT")) {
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
                case 2:
                    switch (BA.switchObjectToInt(keyCode, "DELETE", "SUBTRACT", "INSERT", "ADD", "BACK_QUOTE")) {
                        case 0:
                        case 1:
                            try {
                                // The row to delete comes from _gchecklistquestionsrowindex, and
                                // column 5 of that row holds the item id. The database row is
                                // deleted before the table row, so a failed delete skips RemoveAt
                                // and leaves the table as it was.
                                long itemId = BA.ObjectToLongNumber(((Object[]) _tblchecklistquestions.getItems()
                                        .Get(_gchecklistquestionsrowindex))[5]);
                                Map where = new Map();
                                where.Initialize();
                                where.Put("id", itemId);
                                dbutils._deleterecord("clchecklistssubitems", where, "Base");
                                _tblchecklistquestions.getItems().RemoveAt(_gchecklistquestionsrowindex);
                                long repChecklistId;
                                try {
                                    // The checklist id stored in tblversion.juristicrepchecklist
                                    // is passed through functions._checknull with "0" as the
                                    // default. Any exception sets it to 0, which matches no
                                    // positive _csid.
                                    repChecklistId = (long) Double.parseDouble(functions._checknull(main._sqdb.ExecQuerySingleResult("select juristicrepchecklist from tblversion"),
                                            BA.NumberToString(0)));
                                } catch (Exception e) {
                                    ba.setLastException(e);
                                    repChecklistId = 0L;
                                    Common.LogImpl("384607009", BA.ObjectToString(Common.LastException(ba)), 0);
                                }
                                // Only for that checklist are the linked rep entries deleted too.
                                // With _csid 7 and juristicrepchecklist 7, deleting item 31 also
                                // deletes every clsalesrepschecklists row whose checklistitemid is
                                // 31.
                                if (_csid == repChecklistId) {
                                    List args = new List();
                                    args.Initialize();
                                    args.Add(itemId);
                                    main._sqdb.ExecNonQuery2("Delete from clsalesrepschecklists where checklistitemid=?",
                                            args);
                                }
                                break;
                            } catch (Exception e) {
                                ba.setLastException(e);
                                Common.LogImpl("384607020", BA.ObjectToString(Common.LastException(ba)), 0);
                                break;
                            }
                        case 2:
                        case 3:
                            {
                                // A new question row is inserted under this checklist with the
                                // text Question, and its id is read back as the largest id for
                                // this listid.
                                Map fields = new Map();
                                fields.Initialize();
                                fields.Put("listid", _csid);
                                fields.Put("ItemsDescription", "Question");
                                dbutils._insertsingle("clchecklistssubitems", fields, true);
                                long newItemId = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) as thii from clchecklistssubitems where listid="
                                        + BA.NumberToString(_csid)));
                                long repChecklistId;
                                try {
                                    repChecklistId = (long) Double.parseDouble(functions._checknull(main._sqdb.ExecQuerySingleResult("select juristicrepchecklist from tblversion"),
                                            BA.NumberToString(0)));
                                } catch (Exception e) {
                                    ba.setLastException(e);
                                    repChecklistId = 0L;
                                    Common.LogImpl("384607041", BA.ObjectToString(Common.LastException(ba)), 0);
                                }
                                // For that same checklist, the insert-select adds one
                                // clsalesrepschecklists row for each clsalesreps row whose
                                // TypeOfRep is like 'Juristic Rep', each pointing at the new item
                                // and at this checklist.
                                if (_csid == repChecklistId) {
                                    List args = new List();
                                    args.Initialize();
                                    args.Add(newItemId);
                                    args.Add(_csid);
                                    main._sqdb.ExecNonQuery2("\n\t\t\tINSERT INTO clsalesrepschecklists (salesrepid, checklistitemid, checklistid)\n  SELECT\n    id,?,?\n \n  FROM clsalesreps\n       \n  WHERE TypeOfRep like 'Juristic Rep'",
                                            args);
                                }
                                // The row is appended with empty text, but _ccpopselected then
                                // rebuilds the whole table from the database, so the new row ends
                                // up showing Question.
                                _addrowchecklists(BA.NumberToString(newItemId), "", "", "", "");
                                _ccpopselected();
                                break;
                            }
                        case 4:
                            // BACK_QUOTE acts only on columns 0 to 3. Each branch runs
                            // functions._changetablecell on the selected cell, reads the label
                            // back from that row, and writes its text to the matching
                            // clchecklistssubitems column, keyed by the id in column 5. Only a
                            // change to the question text is also copied into
                            // clsalesrepschecklists.
                            if (_gchecklistquestionscolindex == 0) {
                                functions._changetablecell(_tblchecklistquestions, _gchecklistquestionsrowindex,
                                        _gchecklistquestionscolindex, "Question");
                                Object[] row = (Object[]) _tblchecklistquestions.getItems()
                                        .Get(_gchecklistquestionsrowindex);
                                LabelWrapper cell = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) row[0]);
                                Map where = new Map();
                                where.Initialize();
                                where.Put("id", row[5]);
                                Map fields = new Map();
                                fields.Initialize();
                                fields.Put("ItemsDescription", cell.getText());
                                dbutils._updaterecord2("clchecklistssubitems", fields, where);
                                List args = new List();
                                args.Initialize();
                                args.Add(cell.getText());
                                args.Add(row[5]);
                                main._sqdb.ExecNonQuery2("Update clsalesrepschecklists Set ItemsDescription = ? Where checklistitemid = ?",
                                        args);
                            }
                            // The column names MinResponce and MaxResponce must match the ones
                            // read in _poplineschecklistquestions.
                            if (_gchecklistquestionscolindex == 1) {
                                functions._changetablecell(_tblchecklistquestions, _gchecklistquestionsrowindex,
                                        _gchecklistquestionscolindex, "Min Response");
                                Object[] row = (Object[]) _tblchecklistquestions.getItems()
                                        .Get(_gchecklistquestionsrowindex);
                                LabelWrapper cell = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) row[1]);
                                Map where = new Map();
                                where.Initialize();
                                where.Put("id", row[5]);
                                Map fields = new Map();
                                fields.Initialize();
                                fields.Put("MinResponce", cell.getText());
                                dbutils._updaterecord2("clchecklistssubitems", fields, where);
                            }
                            if (_gchecklistquestionscolindex == 2) {
                                functions._changetablecell(_tblchecklistquestions, _gchecklistquestionsrowindex,
                                        _gchecklistquestionscolindex, "Max Response");
                                Object[] row = (Object[]) _tblchecklistquestions.getItems()
                                        .Get(_gchecklistquestionsrowindex);
                                LabelWrapper cell = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) row[2]);
                                Map where = new Map();
                                where.Initialize();
                                where.Put("id", row[5]);
                                Map fields = new Map();
                                fields.Initialize();
                                fields.Put("MaxResponce", cell.getText());
                                dbutils._updaterecord2("clchecklistssubitems", fields, where);
                            }
                            if (_gchecklistquestionscolindex == 3) {
                                functions._changetablecell(_tblchecklistquestions, _gchecklistquestionsrowindex,
                                        _gchecklistquestionscolindex, "Factor");
                                Object[] row = (Object[]) _tblchecklistquestions.getItems()
                                        .Get(_gchecklistquestionsrowindex);
                                LabelWrapper cell = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) row[3]);
                                Map where = new Map();
                                where.Initialize();
                                where.Put("id", row[5]);
                                Map fields = new Map();
                                fields.Initialize();
                                fields.Put("Factor", cell.getText());
                                dbutils._updaterecord2("clchecklistssubitems", fields, where);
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
            // Any failure in the key handling is logged and not passed on, so a bad key event
            // never stops the form.
            ba.setLastException(e);
            Common.LogImpl("384607137", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Records the last selected question cell for the key handler, which reads the row and column
     * when a key is released.
     */
    public String _tblchecklistquestions_selectedcellchanged(int rowIndex, int colIndex, Object cell) throws Exception {
        _gchecklistquestionsrowindex = rowIndex;
        _gchecklistquestionscolindex = colIndex;
        _gchecklistquestionscell = cell;
        return "";
    }

    /**
     * Stores the row and column reported under the tbllines event name in _growindex and
     * _gcolindex.
     */
    public String _tbllines_selectedcellchanged(int rowIndex, int colIndex, Object cell) throws Exception {
        _growindex = rowIndex;
        _gcolindex = colIndex;
        return "";
    }

    /**
     * Loads the record of the selected _tblmain row: column 0 holds the id, parsed as a double so
     * "5.0" gives 5, and column 1 holds the description. Nothing happens until a row has been
     * selected once, since _csindexshop stays -1 until then. _txtfind_textchanged calls it with a
     * null event.
     */
    public String _tblmain_mouseclicked(NodeWrapper.MouseEventWrapper event) throws Exception {
        try {
            if (_csindexshop != -1L) {
                Object[] selectedRowValues = _tblmain.getSelectedRowValues();
                _csname = BA.ObjectToString(selectedRowValues[1]);
                _csid = (long) Double.parseDouble(BA.ObjectToString(selectedRowValues[0]));
                _ccpopselected();
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("383951628", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    public String _tblmain_selectedrowchanged(long index, Object[] row) throws Exception {
        // getSelectedRow returns -1 when nothing is selected; such changes leave _csindexshop at
        // its previous value.
        if (_tblmain.getSelectedRow() != -1) {
            _csindexshop = index;
        }
        return "";
    }

    public String _txtfind_textchanged(String oldText, String newText) throws Exception {
        // Searches column 1 of _tblmain, which holds the Description, for the typed text, and on a
        // hit loads the found row as if it had been clicked.
        boolean found = functions._findintable(_txtfind.getText(), 1L, _tblmain, true);
        if (found) {
            _tblmain_mouseclicked(null);
        }
        return "";
    }

    public String _typeofanswer_selectedindexchanged(int index, Object value) throws Exception {
        return "";
    }

    public String _typeofanswer_valuechanged(Object value) throws Exception {
        return "";
    }

    /**
     * Stops the timer so it fires only once per save, then blanks the feedback label.
     */
    public String _updatetimer_tick() throws Exception {
        _updatesavelabel.setEnabled(false);
        _lblfeedback.setText(" ");
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is stored in BA.senderHolder before the call is dispatched.
        BA.senderHolder.set(sender);
        // args[0] and args[1] are read as numbers for the new width and height of the pane.
        if (BA.fastSubCompare(sub, "PNL_RESIZE")) {
            return _pnl_resize(((Number) args[0]).doubleValue(), ((Number) args[1]).doubleValue());
        }
        return BA.SubDelegator.SubNotFound;
    }
}
