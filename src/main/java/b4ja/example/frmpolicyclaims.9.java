package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.agraham.reflection.Reflection;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.jstringfunctions;
import javafx.scene.control.Label;

public class frmpolicyclaims extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public JFX _fx = null;
    public long _csindexshop = 0L;
    public String _csname = "";
    public long _csidcode = 0L;
    public boolean _ctrlhooked = false;
    public int _gdocrowindex = 0;
    public int _gdoccolindex = 0;
    public Object _gdoccell = null;
    public int _gnoterowindex = 0;
    public int _gnotecolindex = 0;
    public Object _gnotecell = null;
    public Timer _updatesavelabel = null;
    public Timer _tmrs = null;
    public long _thecustomerid = 0L;
    public TableViewWrapper _tblmain = null;
    public TextInputControlWrapper.TextFieldWrapper _txtfind = null;
    public LabelWrapper _lblfeedback = null;
    public TableViewWrapper _tbldocs = null;
    public TableViewWrapper _tblnotes = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;

    // Key handling for the documents table: INSERT/ADD adds a document row, BACK_QUOTE edits the selected cell.
    public String _tbldocevent_event(NodeWrapper.ConcreteEventWrapper eventArgs) throws Exception {
        try {
            Reflection reflection = new Reflection();
            reflection.Target = eventArgs.getObject();
            String keyCode = BA.ObjectToString(reflection.RunMethod("getCode"));
            // Actions run only on KEY_RELEASED. A press only records that CONTROL was pressed.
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
                                // This format is process-wide, so later DateTime.Date calls
                                // anywhere in the app use it too.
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
                                // An empty result means the lookup was closed without a choice, so
                                // the type falls back to "Other".
                                if (!documentType.equals("")) {
                                    record.Put("theTypeOfDocument", documentType);
                                } else {
                                    record.Put("theTypeOfDocument", "Other");
                                }
                                dbutils._insertsingle("tblpolicyclaimsdocuments", record, true);
                                // The new id is taken as the largest id for this claim, so this
                                // relies on ids rising and on no other row being added for the
                                // same claim in between.
                                long newId = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) as thii from tblpolicyclaimsdocuments where mainid="
                                        + BA.NumberToString(_csidcode)));
                                _addrowfiles(dateTimeText, BA.ObjectToString(record.Get("theTypeOfDocument")), "", "",
                                        BA.NumberToString(newId), "");
                                break;
                            }
                        case 2:
                            // Row layout: [0] date label, [1] document type, [2] description, [3]
                            // comment, [4] file name label, [6] record id. Columns 0-4 edit the
                            // cell under the cursor, and column 5 opens the stored file.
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
                                // Files of system documents are never replaced from here.
                                if (!row[1].equals("System Document")) {
                                    LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                            (Label) row[4]);
                                    FileChooserWrapper fileChooser = new FileChooserWrapper();
                                    fileChooser.Initialize();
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
                                        // The file name is saved before the blob. If reading the
                                        // file fails, the new name stays stored while TheFile
                                        // keeps its old content.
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
                                // Column 5 has no label of its own and takes the file name from
                                // column 4.
                                LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (Label) row[4]);
                                long documentId = BA.ObjectToLongNumber(row[6]);
                                SQL.ResultSetWrapper resultSet = main._sqdb.ExecQuery("select TheFile from tblpolicyclaimsdocuments where id="
                                        + BA.NumberToString(documentId));
                                // A document with no row does nothing. A NULL blob fails at the
                                // length read and is logged by the outer handler.
                                if (resultSet.NextRow()) {
                                    // Write the stored blob to the app folder and open it
                                    byte[] fileBytes = resultSet.GetBlob("TheFile");
                                    // The file is written under its stored name in the app folder,
                                    // overwriting any earlier copy with that name.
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

    public String _tbldocs_selectedcellchanged(int rowIndex, int colIndex, Object cell) throws Exception {
        // Keeps the cursor position for the BACK_QUOTE handler, which acts on the last selected
        // cell.
        _gdocrowindex = rowIndex;
        _gdoccolindex = colIndex;
        _gdoccell = cell;
        return "";
    }

    public String _tblmain_mouseclicked(NodeWrapper.MouseEventWrapper eventArgs) throws Exception {
        try {
            // -1 means no row has been picked. The field starts at 0, so the first click is not
            // blocked.
            if (_csindexshop != -1L) {
                Object[] selectedRowValues = _tblmain.getSelectedRowValues();
                // Row layout: [0] customer id code, [2] name. The id may be formatted as a
                // decimal, so it is parsed through double.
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

    public String _tblmain_selectedrowchanged(long index, Object[] values) throws Exception {
        // A change to no selection keeps the previous index instead of storing -1.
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
                                // The note text is asked for before the type. If the type lookup
                                // is cancelled, the text is discarded and nothing is inserted.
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
                                if (!noteTypeId.equals("")) {
                                    record.Put("NoteType",
                                            main._sqdb.ExecQuerySingleResult2("Select Description From cltypesofnotes Where id=?",
                                            Common.ArrayToList(new Object[]{noteTypeId})));
                                    record.Put("NoteTypeid", noteTypeId);
                                    dbutils._insertsingle("clcustomernotes", record, true);
                                    // The lookup is by accountid, not claimid, so the new note
                                    // must hold the highest id among all of this customer's notes.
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
                            // This always edits column 1 of the selected row, whatever column is
                            // selected.
                            functions._changetablecellmultiline(_tblnotes, _gnoterowindex, 1, "View Comment");
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
            // The notes list is reloaded after every key event that reaches this point, presses
            // included.
            _poplinesnotes();
        } catch (Exception e) {
            this.ba.setLastException(e);
            Common.LogImpl("3188809332", BA.ObjectToString(Common.LastException(this.ba)), 0);
        }
        return "";
    }

    public String _tblnotes_selectedcellchanged(int rowIndex, int colIndex, Object cell) throws Exception {
        // Only the row index is read later. The notes editor always targets column 1.
        _gnoterowindex = rowIndex;
        _gnotecolindex = colIndex;
        _gnotecell = cell;
        return "";
    }

    public String _tmr_tick() throws Exception {
        // One-shot: the timer stops itself before loading, so the selection loads once per
        // restart.
        _tmrs.setEnabled(false);
        _ccpopselected();
        return "";
    }

    public String _txtfind_textchanged(String oldText, String newText) throws Exception {
        // The search runs on column 2, the same name column read into _csname.
        boolean found = functions._findintable(_txtfind.getText(), 2L, _tblmain, true);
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
            // No active row gives no result, the parse fails, and control moves to the first-entry
            // branch.
            long activeId = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select id from tblpolicyclaimsaudittrail where Active=1 and customerpolicyclaimid="
                    + BA.NumberToString(claimId)));
            try {
                List args = new List();
                args.Initialize();
                args.Add(status);
                args.Add(main._csuserid);
                args.Add(main._csusername);
                args.Add(activeId);
                // The new row is copied from the active one before that row is deactivated,
                // because the SELECT needs it to fill PreviousStateID and PreviousStatus.
                main._sqdb.ExecNonQuery2("INSERT INTO tblpolicyclaimsaudittrail (customerpolicyclaimid, F_DateEnterState,  PreviousStateID, Status, PreviousStatus, UserID, UserName, Active) SELECT tblpolicyclaimsaudittrail.customerpolicyclaimid, now(), tblpolicyclaimsaudittrail.id, ?, tblpolicyclaimsaudittrail.Status, ?, ?, 1 FROM tblpolicyclaimsaudittrail WHERE tblpolicyclaimsaudittrail.id = ?",
                        args);
                // The two statements do not share a transaction. If this update fails, the claim
                // is left with two active rows. If the insert fails, this update is skipped and
                // the old row stays active.
                args.Clear();
                args.Add(activeId);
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
        // The dialog is shown even when the inner block only logged an error.
        frmdialog dialog = new frmdialog();
        dialog._initialize(this.ba, main._mainform, "Status Change", "Claim status updated to '" + status + "'", "");
        dialog._show();
        return "";
    }

    public String _updatetimer_tick() throws Exception {
        // One-shot timer that clears the save feedback after its delay.
        _updatesavelabel.setEnabled(false);
        _lblfeedback.setText(" ");
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Stored so the called sub can read its sender.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "PNL_RESIZE")) {
            return _pnl_resize(((Number) args[0]).doubleValue(), ((Number) args[1]).doubleValue());
        }
        // Only PNL_RESIZE is dispatched here. Any other name reports SubNotFound back to the
        // framework.
        return BA.SubDelegator.SubNotFound;
    }
}
