/*
 * Handles two actions on a policy amendment form: attaching a supporting document and adding an
 * add-on product. Adding a document inserts a row in clcustomerpolfiles and shows it as the last
 * row of _tbldocs. It then asks for a document type and optionally a file, which is renamed and
 * stored as a blob, and audits the before and after snapshots. Adding a product lets the user pick
 * an additional product of the sale's main policy and copies its definition into tblpolicysub at
 * stage 2 for stage-1 members. Both handlers rely on _customerpolicyid, _policysalesid and
 * _cspayingmemberidnumber being set beforehand.
 */
package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.FileChooserWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;

import javafx.scene.control.Label;

public class frmpolwizardamendments extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    /**
     * Row of _tbldocs being edited; set to the last row right after a document row is appended.
     */
    public int _gdocrowindex = 0;
    /**
     * Before and after snapshots of a clcustomerpolfiles record, filled by _createmapofrecord and
     * compared by _auditchangerecord.
     */
    public Map _ccrecbeforeedit = null;
    public Map _ccrecafteredit = null;
    /**
     * Inserted into the stored file name between the document description and the extension.
     */
    public String _cspayingmemberidnumber = "";
    /**
     * Written as mainid on new document rows, used to find the newest one, and passed as the audit
     * key.
     */
    public long _customerpolicyid = 0L;
    /**
     * Id of the tblpoliciessales row; every add-on insert filters members by this MasterPolicyID.
     */
    public long _policysalesid = 0L;
    public long _csselectpolicyid = 0L;
    public TableViewWrapper _tbldocs = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;

    /**
     * Runs the document steps in a fixed order: insert, append row, set description, attach file,
     * audit, reload. Later steps find the record through the id held in the appended row.
     */
    public String _btnadddocs_action() throws Exception {
        // Sets the shared date format so Date gives year-month-day; the stamp stored in f_Date is
        // that date, a space, then the current time.
        DateTime.setDateFormat("yyyy-MM-dd");
        String currentDate = DateTime.Date(DateTime.getNow());
        String currentDateTime = currentDate + " " + DateTime.Time(DateTime.getNow());

        // Insert the new document record for this policy
        Map newDocRecord = new Map();
        newDocRecord.Initialize();
        newDocRecord.Put("mainid", _customerpolicyid);
        newDocRecord.Put("f_Date", currentDateTime);
        newDocRecord.Put("theTypeOfDocument", main._lt._dot("User Document"));
        dbutils._insertsingle("clcustomerpolfiles", newDocRecord, true);
        // The new id is read back as the largest id for this policy, so it is only right if no
        // other row for the same mainid is inserted in between. The single result is text, so "17"
        // parses to 17.0 and casts to 17.
        long newDocId = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select max(id) as thii from clcustomerpolfiles where mainid="
                + BA.NumberToString(_customerpolicyid)));
        _addrowfiles(currentDateTime, main._lt._dot("User Document"), "", "", BA.NumberToString(newDocId), "");

        // The appended row is assumed to be the last item; the code reads that row back from the
        // table rather than using newDocId.
        _gdocrowindex = _tbldocs.getItems().getSize() - 1;
        _tbldocs.ScrollTo(_gdocrowindex);
        Object[] newRow = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
        LabelWrapper docDescLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) newRow[1]);
        Map whereId = new Map();
        whereId.Initialize();
        // Element 4 of a table row is used as the record id here and in every later update and
        // audit.
        whereId.Put("id", newRow[4]);
        Map descriptionUpdate = new Map();
        descriptionUpdate.Initialize();

        // Let the user pick the type of supporting document
        frmquicklookup quickLookup = new frmquicklookup();
        List documentTypes = new List();
        documentTypes.Initialize();
        // The choices offered are every TypeOfDocument value in clpolicytypesofdocuments, in query
        // order.
        SQL.ResultSetWrapper documentTypesResult = main._sqdb.ExecQuery("SELECT TypeOfDocument FROM clpolicytypesofdocuments;");
        while (documentTypesResult.NextRow()) {
            documentTypes.Add(documentTypesResult.GetString2(0));
        }
        quickLookup._initialize(this.ba, main._mainform, "Type of supporting Document", documentTypes);
        // The chosen text passes through _checklegalcaracters before it is stored as Description
        // and reused in the file name.
        String docDescription = functions._checklegalcaracters(quickLookup._show());
        descriptionUpdate.Put("Description", docDescription);
        dbutils._createmapofrecord("clcustomerpolfiles", 0L, _ccrecbeforeedit);
        dbutils._updaterecord2("clcustomerpolfiles", descriptionUpdate, whereId);

        Object[] row = (Object[]) _tbldocs.getItems().Get(_gdocrowindex);
        // File picking is skipped for rows whose first element is "System Document"; such rows
        // keep only the description update.
        if (!row[0].equals("System Document")) {
            LabelWrapper fileNameLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Label) row[2]);
            FileChooserWrapper fileChooser = new FileChooserWrapper();
            fileChooser.Initialize();
            String chosenFile = fileChooser.ShowOpen(main._mainform);
            // An empty path means the dialog was cancelled, so no file name, blob or audit is
            // written.
            if (!chosenFile.equals("")) {
                // The label's tag holds the folder, its text the stored file name
                fileNameLabel.setTag(functions._cspathincbackslash(chosenFile));
                String payingMemberIdNumber = _cspayingmemberidnumber;
                // Text becomes description, underscore, member id number, dot, then what
                // _csreturnfiletypefromfilename returns for the bare name. If that is pdf, a type
                // "ID Copy" and number "8001" give "ID Copy_8001.pdf".
                fileNameLabel.setText(docDescription + "_" + payingMemberIdNumber + "."
                        + functions._csreturnfiletypefromfilename(functions._csreturnfilenamefromfullname(chosenFile)));
                Map fileWhereId = new Map();
                fileWhereId.Initialize();
                fileWhereId.Put("id", row[4]);
                Map fileNameUpdate = new Map();
                fileNameUpdate.Initialize();
                fileNameUpdate.Put("ThefileName", fileNameLabel.getText());
                dbutils._updaterecord2("clcustomerpolfiles", fileNameUpdate, fileWhereId);
                try {
                    // Store the file contents as a blob
                    String sizeDir = BA.ObjectToString(fileNameLabel.getTag());
                    // The buffer is sized to the file's length, read from the folder kept in the
                    // label's tag and the bare name of the chosen file.
                    byte[] fileBytes = new byte[(int) File.Size(sizeDir, functions._csreturnfilenamefromfullname(chosenFile))];
                    String inputDir = BA.ObjectToString(fileNameLabel.getTag());
                    File.InputStreamWrapper input = File.OpenInput(inputDir, functions._csreturnfilenamefromfullname(chosenFile));
                    String readDir = BA.ObjectToString(fileNameLabel.getTag());
                    // One ReadBytes call is asked to fill the whole buffer from offset 0.
                    input.ReadBytes(fileBytes, 0, (int) File.Size(readDir, functions._csreturnfilenamefromfullname(chosenFile)));
                    input.Close();
                    // The bytes go in as a bound parameter so the blob is not turned into SQL
                    // text; the row is matched by element 4 of the table row.
                    main._sqdb.ExecNonQuery2("update clcustomerpolfiles set TheFile=? where id="
                            + BA.ObjectToString(row[4]), Common.ArrayToList(new Object[]{fileBytes}));
                } catch (Exception e) {
                    this.ba.setLastException(e);
                    Common.LogImpl("3210894926", BA.ObjectToString(Common.LastException(this.ba)), 0);
                }
                // The after snapshot is taken by the same id used for the file name update, once
                // all changes are written.
                dbutils._createmapofrecord("clcustomerpolfiles", BA.ObjectToLongNumber(fileWhereId.Get("id")), _ccrecafteredit);
                functions._auditchangerecord(_ccrecbeforeedit, _ccrecafteredit, "clcustomerpolfiles", _customerpolicyid);
            }
        }
        // Reloads the document table, so the appended row is replaced by what the database now
        // holds.
        _poplinesdocs();
        return "";
    }

    /**
     * Adds an add-on product to the sale in _policysalesid. Any failure is logged and the method
     * still returns an empty string.
     */
    public String _btnaddproductmain_click() throws Exception {
        try {
            // The lookup is limited to additional products defined for this sale's main policy.
            long mainPolicyId = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select MainPolicyID from tblpoliciessales where id="
                    + BA.NumberToString(_policysalesid)));
            frmlookup lookup = new frmlookup();
            List columnNames = new List();
            columnNames.Initialize();
            columnNames.Add("id");
            columnNames.Add("Product");
            columnNames.Add("Combo_Single");
            List columnWidths = new List();
            columnWidths.Initialize();
            // Width 0 keeps the id column, whose value is returned, out of sight.
            columnWidths.Add(0);
            columnWidths.Add(350);
            columnWidths.Add(80);
            String lookupQuery = "SELECT id,additionalproductdescription,singleorgroup FROM clpolicytypesadditionalproducts where policyid="
                    + BA.NumberToString(mainPolicyId);
            lookup._initialize(this.ba, main._mainform, "Additional Product", lookupQuery, columnNames, "additionalproductdescription", 1L, 0L, "",
                    false, columnWidths, "non", false);
            // An empty result means nothing was chosen; then no rows are inserted and the policy
            // lines are not reloaded.
            String selectedId = lookup._show();
            if (!selectedId.equals("")) {
                long productPolicyId = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult("select additinalproductid from clpolicytypesadditionalproducts where id="
                        + selectedId));
                String singleOrGroup = main._sqdb.ExecQuerySingleResult("select singleorgroup from  clpolicytypesadditionalproducts where id="
                        + selectedId);
                // The chosen product's policy id is kept in _csselectpolicyid.
                _csselectpolicyid = productPolicyId;
                // "Combination" products expand into one sub-policy per option of the group; any
                // other value is treated as a single product.
                if (singleOrGroup.equals("Combination")) {
                    // Number of options in the group product; the parlour premium is split across them
                    List countParams = new List();
                    countParams.Initialize();
                    countParams.Add(productPolicyId);
                    long optionCount;
                    try {
                        // Counts the options under all stages of the group product. The premium
                        // divisor is this count, so a PremiumParlor of 300 over 3 options stores
                        // 100 on each.
                        optionCount = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult2("SELECT COUNT(clpolicytypesgroupproducts.id) AS expr1 FROM clpolicytypesgroupproductsstages INNER JOIN clpolicytypesgroupproducts ON clpolicytypesgroupproductsstages.mainid = clpolicytypesgroupproducts.id INNER JOIN clpolicytypesgroupproductsstagesopions ON clpolicytypesgroupproductsstagesopions.mainid = clpolicytypesgroupproductsstages.id WHERE clpolicytypesgroupproducts.id = ?",
                                countParams));
                    } catch (Exception e) {
                        this.ba.setLastException(e);
                        // If counting fails the divisor falls back to 1, so each option carries
                        // the full premium.
                        optionCount = 1L;
                        Common.LogImpl("3212140086", BA.ObjectToString(Common.LastException(this.ba)), 0);
                    }
                    List insertParams = new List();
                    insertParams.Initialize();
                    // Parameter order follows the placeholders: divisor, group product id, sale
                    // id, member stage 1.
                    insertParams.Add(optionCount);
                    insertParams.Add(productPolicyId);
                    insertParams.Add(_policysalesid);
                    insertParams.Add(1);
                    try {
                        // Inserts one row for every pairing of a stage-1 member of the sale with
                        // an option, each at Stage 2 with LinktoMember 1, 'Everyone' and 'Add-On'.
                        main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysub (policyID, MasterPolicyID, PolicyType, MinAge, MaxAge, TCover, PreUnderwriter, PreAdministrator, PreParlour, AgentComOnceOff, AgentComMonthly, InceptionDate, EffectiveDate, Stage, CurrentStatus, AgeG, LinktoMember, Comoption, ComRunTimes, PeopleCovered,MainProduct) SELECT clpolicytypes.id, tblpolicymembers.MasterPolicyID, clpolicytypes.PolicyType, clpolicytypes.MinAge, clpolicytypes.MaxAge, clpolicytypes.TCover, clpolicytypes.PreUnderwriter, clpolicytypes.PreAdministrator, clpolicytypesgroupproducts.PremiumParlor/?, clpolicytypes.AgentComOnceOff, clpolicytypes.AgentComMonthly, tblpoliciessales.InceptionDate, tblpoliciessales.EffectiveDate, 2, tblpolicymembers.CurrentStatus, clpolicytypes.AgeG, 1 AS expr1, clsalesreps.Comoption, 0, 'Everyone','Add-On' FROM tblpolicymembers INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id, clpolicytypesgroupproductsstagesopions INNER JOIN clpolicytypesgroupproductsstages ON clpolicytypesgroupproductsstagesopions.mainid = clpolicytypesgroupproductsstages.id INNER JOIN clpolicytypesgroupproducts ON clpolicytypesgroupproductsstages.mainid = clpolicytypesgroupproducts.id INNER JOIN clpolicytypes ON clpolicytypesgroupproductsstagesopions.policyId = clpolicytypes.id WHERE clpolicytypesgroupproducts.id = ? AND tblpolicymembers.MasterPolicyID = ? AND tblpolicymembers.Stage = ?",
                                insertParams);
                        // The list is refilled without the divisor, because the lookup query takes
                        // only product, sale and stage.
                        insertParams.Clear();
                        insertParams.Add(productPolicyId);
                        insertParams.Add(_policysalesid);
                        insertParams.Add(1);
                        // Finds the sale's 'Add-On' sub-policies whose policy is one of this
                        // group's options, including ones from earlier additions of the same
                        // group.
                        SQL.ResultSetWrapper addedSubs = main._sqdb.ExecQuery2("SELECT tblpolicysub.id FROM tblpolicymembers INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id INNER JOIN tblpolicysub ON tblpolicysub.MasterPolicyID = tblpoliciessales.id CROSS JOIN clpolicytypesgroupproductsstagesopions INNER JOIN clpolicytypesgroupproductsstages ON clpolicytypesgroupproductsstagesopions.mainid = clpolicytypesgroupproductsstages.id INNER JOIN clpolicytypesgroupproducts ON clpolicytypesgroupproductsstages.mainid = clpolicytypesgroupproducts.id INNER JOIN clpolicytypes ON clpolicytypesgroupproductsstagesopions.policyId = clpolicytypes.id AND tblpolicysub.policyID = clpolicytypes.id WHERE clpolicytypesgroupproducts.id = ? AND tblpolicymembers.MasterPolicyID = ? AND tblpolicymembers.Stage = ? AND tblpolicysub.MainProduct = 'Add-On'",
                                insertParams);
                        while (addedSubs.NextRow()) {
                            // Each found sub-policy gets _updatepeoplecovered with its id.
                            _updatepeoplecovered((long) Double.parseDouble(addedSubs.GetString("id")));
                        }
                    } catch (Exception e) {
                        this.ba.setLastException(e);
                        Common.LogImpl("3212140171", BA.ObjectToString(Common.LastException(this.ba)), 0);
                    }
                } else {
                    List insertParams = new List();
                    insertParams.Initialize();
                    // The single-product insert copies the premium straight from clpolicytypes,
                    // with no split.
                    insertParams.Add(productPolicyId);
                    insertParams.Add(_policysalesid);
                    insertParams.Add(1);
                    try {
                        main._sqdb.ExecNonQuery2("INSERT INTO tblpolicysub (policyID, MasterPolicyID, PolicyType, MinAge, MaxAge, TCover, PreUnderwriter, PreAdministrator, PreParlour, AgentComOnceOff, AgentComMonthly, InceptionDate, EffectiveDate, Stage, CurrentStatus, AgeG, LinktoMember, Comoption, ComRunTimes, PeopleCovered,MainProduct) SELECT clpolicytypes.id, tblpolicymembers.MasterPolicyID, clpolicytypes.PolicyType, clpolicytypes.MinAge, clpolicytypes.MaxAge, clpolicytypes.TCover, clpolicytypes.PreUnderwriter, clpolicytypes.PreAdministrator, clpolicytypes.PreParlour, clpolicytypes.AgentComOnceOff, clpolicytypes.AgentComMonthly, tblpoliciessales.InceptionDate, tblpoliciessales.EffectiveDate, 2, tblpolicymembers.CurrentStatus, clpolicytypes.AgeG, 1 AS expr1, clsalesreps.Comoption, 0, 'Everyone','Add-On' FROM clpolicytypes, tblpolicymembers INNER JOIN tblpoliciessales ON tblpolicymembers.MasterPolicyID = tblpoliciessales.id INNER JOIN clsalesreps ON tblpoliciessales.SalesRep = clsalesreps.id WHERE clpolicytypes.id = ? AND tblpolicymembers.MasterPolicyID = ? AND tblpolicymembers.Stage = ?",
                                insertParams);
                        // The same three parameters serve both queries because stage-1 members are
                        // copied and LinktoMember is written as 1; only the first matching id is
                        // updated.
                        _updatepeoplecovered((long) Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select id from tblpolicysub where policyID=? and MasterPolicyID=? and stage=2 and linktomember=?",
                                insertParams)));
                    } catch (Exception e) {
                        this.ba.setLastException(e);
                        Common.LogImpl("3212140220", BA.ObjectToString(Common.LastException(this.ba)), 0);
                    }
                }
                // Reloads the policy lines after either branch, even if its insert failed and was
                // only logged.
                _poplinestblpolicy();
            }
        } catch (Exception e) {
            this.ba.setLastException(e);
            Common.LogImpl("3212140229", BA.ObjectToString(Common.LastException(this.ba)), 0);
        }
        return "";
    }
}
