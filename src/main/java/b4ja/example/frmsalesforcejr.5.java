/*
 * Handles the button events of a form showing one sales rep record, whose id is _csid. The
 * handlers create audits from a chosen template for the registered agents under the record, fill
 * in a qualification date, delete the record, and delete a selected audit. They read the current
 * record from fields set elsewhere and send all SQL through the shared connection _main._sqdb.
 * Each action is logged with _buttonpressauditupdate. After a change they zero the affected id,
 * report it through _functions._updateactiverecord, and reload with _refreshdata(_actistate) or
 * _ccpopselected.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

public class frmsalesforcejr extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	public Common __c = null;
	/**
	 * Id of the current record: it is the ParentID when agents are looked up, the AccountCode when
	 * transactions are counted, and the key for deletion. It is zero after a delete.
	 */
	public long _csid = 0L;
	/**
	 * Id of the selected row in clsalesrepsaudits; only _btndeleteaudit_click uses it, and it sets
	 * it to zero after deleting.
	 */
	public long _csindexaudit = 0L;
    public String _csname = "";
    /**
     * Table name passed to _dbutils._deleterecord when the record is deleted.
     */
    public String _cstable = "";
    /**
     * First argument to _functions._confirm when deletes need a second confirmation.
     */
    public String _csformsec = "";
    /**
     * Passed unchanged to _refreshdata after each delete so the reload keeps the same state.
     */
    public String _actistate = "";
    
    public TextInputControlWrapper.TextFieldWrapper _code = null;
    public TextInputControlWrapper.TextFieldWrapper _description = null;
    public TextInputControlWrapper.TextFieldWrapper _dateofhighestqualificationreached = null;
    
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;
    
    /**
     * Shows a progress form and lets the user pick a template. Then, for each registered child of
     * _csid, it inserts one Open audit and copies the template's items and documents into it. An
     * exception ends the loop at that point and is only logged, so agents already done keep their
     * audits; the progress form is still closed and the selection repopulated.
     */
    public String _btncreateselfaudit_click() throws Exception{
        String _selname = "";
        frmlookup _flu = null;
        String _acode = "";
        long _enid = 0;
        frminfo _finf = null;
        anywheresoftware.b4a.objects.collections.List _parm;
        _finf = new frminfo();
        _finf._initialize( ba,_main._mainform);
        _finf._show("Setting up Audits on this JR", 1000L);
        
        _parm = new anywheresoftware.b4a.objects.collections.List();
        _parm.Initialize();
        _parm.Add((Object)(_csid));
        try {
            anywheresoftware.b4a.objects.collections.List _cols;
				// Open lookup form.
                _flu = new frmlookup();
                _cols = new anywheresoftware.b4a.objects.collections.List();
                _cols.Initialize();
                _cols.Add("id");
                _cols.Add("Code");
                _cols.Add("Description");
                
                anywheresoftware.b4a.objects.collections.List widths;
                widths = new anywheresoftware.b4a.objects.collections.List();
                widths.Initialize();
                // Widths match _cols by position: id 0, Code 250, Description 350.
                widths.Add((int)(0));
                widths.Add((int)(250));
                widths.Add((int)(350));
                
				_flu._initialize(ba, 
                    _main._mainform, 
                    "Templates","select id,Code,Description from clfintemplates ", 
                    _cols, 
                    "Code", 
                    1L, 
                    0L, 
                    "", 
                    anywheresoftware.b4a.keywords.Common.False, 
                    widths,"non", 
                    anywheresoftware.b4a.keywords.Common.False);
                // An empty result skips every insert; any other value is bound below as
                // clfintemplates.id and clfintemplatesitems.tempid.
                _acode = _flu._show();
               
                if ((_acode).equals("") == false)
  {
                    anywheresoftware.b4a.keywords.Common.LogImpl("325231397", _acode, 0);
                    // _cols is reused as the parameter list for every statement, so it is cleared
                    // each time to keep values in step with the placeholders; here it holds only
                    // _csid for ParentID.
                    _cols.Clear();
                    _cols.Add(_csid);
                    
                    // Create an audit from the selected template for every registered agent under this JR.
                    SQL.ResultSetWrapper aCur1;
                    // The join with clsalesreps is what lets the query filter children on
                    // agentactive.
                    aCur1 = _main._sqdb.ExecQuery2("SELECT\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t  clsalesrepsstructure.ChildID,\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t  clsalesrepsstructure.ChildName\n\t\t\t\t\t\t\t\t\t\t\t\t\t\tFROM clsalesrepsstructure\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t  INNER JOIN clsalesreps\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t    ON clsalesrepsstructure.ChildID = clsalesreps.id\n\t\t\t\t\t\t\t\t\t\t\t\t\t\tWHERE clsalesrepsstructure.ParentID = ? AND agentactive like 'Registered'\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t", _cols);
                while (aCur1.NextRow()) {
                    _selname = aCur1.GetString("ChildName");
                    // Shows progress per agent, with the child's name as both logged values.
                    _buttonpressauditupdate("Creating audit for Agents under "+ _description.getText() ,
                        _selname,_selname);
                    _cols.Clear();
                    _cols.Add(aCur1.GetString("ChildID"));
                    _cols.Add(_acode);
                    
                    // The SELECT yields a row only when a template with that id exists, so an
                    // unknown id inserts no audit.
                    _main._sqdb.ExecNonQuery2("INSERT INTO clsalesrepsaudits (repsid, DateCreated, currentStatus)\n\t\t\t\t\t\t\t\t\t\t  SELECT\n\t\t\t\t\t\t\t\t\t\t    ?,\n\t\t\t\t\t\t\t\t\t\t    NOW() AS expr1,\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t'Open'\n\t\t\t\t\t\t\t\t\t\t  FROM clfintemplates\n\t\t\t\t\t\t\t\t\t\t  WHERE clfintemplates.id = ?\n\t\t\t\t\t\t\t\t\t\t\t", _cols);
                    _cols.Clear();
                    _cols.Add(aCur1.GetString("ChildID"));
                    
                    // Id of the audit just created for this agent.
                    _enid = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select max(id) from clsalesrepsaudits where repsid=?", _cols)));
                    
                    _cols.Clear();
                    _cols.Add(_enid);
                    _cols.Add(_acode);
                    // Copies every template row whose ItemType ends in 'Item' into the audit's
                    // items, with SortNumber becoming QuestionNumber; MaxValue is back-quoted
                    // because it is a reserved word in MySQL-style SQL.
                    _main._sqdb.ExecNonQuery2("INSERT INTO clsalerepaudititems (auditid, QuestionCategory, QuestionNumber, ItemDescription, ItemSubDescription, ItemType, MinValue, `MaxValue`)\n\t\t\t\t\t\t\t\t\t\t  SELECT\n\t\t\t\t\t\t\t\t\t\t    ?,\n\t\t\t\t\t\t\t\t\t\t    clfintemplatesitems.Category,\n\t\t\t\t\t\t\t\t\t\t    clfintemplatesitems.SortNumber,\n\t\t\t\t\t\t\t\t\t\t    clfintemplatesitems.ItemDescription,\n\t\t\t\t\t\t\t\t\t\t    clfintemplatesitems.ItemSubDescription,\n\t\t\t\t\t\t\t\t\t\t    clfintemplatesitems.ItemType AS expr1,\n\t\t\t\t\t\t\t\t\t\t    clfintemplatesitems.MinValue,\n\t\t\t\t\t\t\t\t\t\t    clfintemplatesitems.`MaxValue`\n\t\t\t\t\t\t\t\t\t\t  FROM clfintemplatesitems\n\t\t\t\t\t\t\t\t\t\t  WHERE clfintemplatesitems.tempid = ?\n\t\t\t\t\t\t\t\t\t\t  AND clfintemplatesitems.ItemType LIKE '%Item'\n\t\t\t\t\t\t\t\t\t\t\t", _cols);
                    
                    _cols.Clear();
                    _cols.Add(_enid);
                    _cols.Add(_acode);
                    // Template rows typed 'Compulsory Evidence Document' each become one document
                    // row for the new audit.
                    _main._sqdb.ExecNonQuery2("INSERT INTO clsalesrepauditsdocs (auditid, TypeOfDoc, DocumentDescription)\n\t\t\t\t\t\t\t\t\t\t  SELECT\n\t\t\t\t\t\t\t\t\t\t    ?,\n\t\t\t\t\t\t\t\t\t\t    clfintemplatesitems.ItemType,\n\t\t\t\t\t\t\t\t\t\t    clfintemplatesitems.ItemDescription\n\t\t\t\t\t\t\t\t\t\t  FROM clfintemplatesitems\n\t\t\t\t\t\t\t\t\t\t  WHERE clfintemplatesitems.tempid = ?\n\t\t\t\t\t\t\t\t\t\t  AND clfintemplatesitems.ItemType LIKE 'Compulsory Evidence Document'\n\t\t\t\t\t\t\t\t\t\t\t", _cols);
                    
                    // Five contract review documents per audit.
                for (int i = (int)(1); i <= (int)(5); i++)
  {
                        // Each pass adds one document per 'Contract review Document' template row,
                        // described for i = 3 as "Contract 3 Loan Ref Number?". One such row gives
                        // the audit five contract documents; none gives none.
                        _cols.Clear();
                        _cols.Add(_enid);
                        _cols.Add("Contract " + BA.NumberToString(i)+ " Loan Ref Number?");
                        _cols.Add(_acode);
                        _main._sqdb.ExecNonQuery2("INSERT INTO clsalesrepauditsdocs (auditid, TypeOfDoc, DocumentDescription)\n\t\t\t\t\t\t\t\t\t\t\t\t  SELECT\n\t\t\t\t\t\t\t\t\t\t\t\t    ?,\n\t\t\t\t\t\t\t\t\t\t\t\t    clfintemplatesitems.ItemType,\n\t\t\t\t\t\t\t\t\t\t\t\t    ?\n\t\t\t\t\t\t\t\t\t\t\t\t  FROM clfintemplatesitems\n\t\t\t\t\t\t\t\t\t\t\t\t  WHERE clfintemplatesitems.tempid = ?\n\t\t\t\t\t\t\t\t\t\t\t\t  AND clfintemplatesitems.ItemType LIKE 'Contract review Document'\n\t\t\t\t\t\t\t\t\t\t\t\t\t", _cols);
                        
                }
            }}
        } catch (Exception e) {
			// Errors are stored as the last exception and logged; nothing is rolled back.
			ba.setLastException(e);
            anywheresoftware.b4a.keywords.Common.LogImpl("325231498", BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)), 0);
        }
        // Runs whether the loop finished or stopped on an error.
        _finf._updatetext("All audits created on this JR");
         _finf._canclosetheform();
        
        // Repopulates the selection so the new audits show.
        _ccpopselected();
        return "";
    }
    /**
     * Lets the user pick a date into the field, rewrites the field with _functions._onlydate
     * applied to its text, then logs the click. Any error is only logged.
     */
    public String _btndateofhighestqualificationreached_click() throws Exception{
        try {
            _functions._selectdate(_dateofhighestqualificationreached);
            _dateofhighestqualificationreached.setText(_functions._onlydate(_dateofhighestqualificationreached.getText()));
            _buttonpressauditupdate("Date of Highest Qualification Date button clicked", "Qualification Date", "Qualification Date");
        } catch (Exception e) {
			ba.setLastException(e);
            anywheresoftware.b4a.keywords.Common.LogImpl("323396358", BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)), 0);
        }
        return "";
    }
    
    /**
     * Deletes the current record only when claccountstransactions has no row whose AccountCode
     * equals _csid; otherwise it shows a notice and logs the failure.
     */
    public String _btndelete_action() throws Exception{
        long _transcount = 0;
        boolean rap = false;
        anywheresoftware.b4a.objects.collections.Map _cols;
        _cols = new anywheresoftware.b4a.objects.collections.Map();
        frmdialog mydialog = new frmdialog();
        // A record with transactions may not be deleted.
        try {
        // The count comes back as text and is parsed through a double, so "0" leads into the
        // delete branch.
        _transcount = (long)(Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select count(id) as tot from claccountstransactions  where AccountCode=" + BA.NumberToString(_csid))));
        } catch (Exception e) {
			ba.setLastException(e);
            _transcount = (long)(0);
        }
        if (_transcount==0) {
            mydialog._initialize(ba,
                _main._mainform,
                _main._lt._dot("Confirm Delete"),
                _main._lt._dot("Are you sure you want to delete ") + _csname + "?",
                "l");
            // The dialog's answer is read as a boolean; false leaves the record as it is, but the
            // view is still refreshed.
            rap = BA.ObjectToBoolean(mydialog._show());
            if ((rap)) {
                // When the security map's Confirm entry is "Yes", _functions._confirm with action
                // "D" and the current user and shop ids must also pass; if it fails, the method
                // logs this and returns without a refresh.
                if (((_main._sec._redelete).Get("Confirm")).equals("Yes")) {
                    if (!_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))) {
                        _buttonpressauditupdate("Deleting Rep failed", _code.getText(),_code.getText());
                        return "";
                    }
                    
                }
                _cols.Initialize();
                _cols.Put("id", (Object)(_csid));
                _dbutils._deleterecord(_cstable, _cols,"Base");
                _buttonpressauditupdate("Deleting Rep", _code.getText(),"");
                // Zeroing _csid stops later handlers from acting on the removed id, and the zero
                // is reported as the active record.
                _csid = (long)(0);
                _functions._updateactiverecord("frmSalesForceJR",_csid);
                
            }
            _refreshdata(_actistate);
        }
        else {
            mydialog._initialize(ba,
                _main._mainform,
                _main._lt._dot("Confirm Delete"),
                _main._lt._dot("There are Transes for this account, you cannot delete it"),
                "l");
            // The dialog only informs; its answer is not used.
            rap = BA.ObjectToBoolean(mydialog._show());
            _buttonpressauditupdate("Deleting Rep failed", _code.getText(),_code.getText());
        }
        return "";
    }
    /**
     * Uses the same confirmation flow as _btndelete_action, but the target is _csindexaudit, and
     * the prompt shows _csname.
     */
    public String _btndeleteaudit_click() throws Exception{
        anywheresoftware.b4a.objects.collections.List _cols;
        frmdialog mydialog = new frmdialog();
        boolean rap = false;
        _cols = new anywheresoftware.b4a.objects.collections.List();
        mydialog._initialize(ba,
            _main._mainform,
            _main._lt._dot("Confirm Audit Delete"),
            _main._lt._dot("Are you sure you want to delete ") + _csname + "?",
            "l");
        rap = BA.ObjectToBoolean(mydialog._show());
        if ((rap)) {
            if (((_main._sec._redelete).Get("Confirm")).equals("Yes")) {
                if (!_functions._confirm(_csformsec,"Confirm Delete","D",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))) {
                    _buttonpressauditupdate("Failed to delete audit", BA.NumberToString(_csindexaudit),BA.NumberToString(_csindexaudit));
                    return "";
                }
                
            }
            // Removes the audit together with its items and documents.
            _cols.Initialize();
            _cols.Add(_csindexaudit);
            // All three tables are joined on auditid, so rows are removed only where the audit has
            // matching rows in both the items and the documents tables.
            _main._sqdb.ExecNonQuery2("DELETE sra.*, srai.*, srad.*\n\t\t\t\t\t\t\t\t\tFROM clsalesrepsaudits sra, clsalerepaudititems srai, clsalesrepauditsdocs srad\n\t\t\t\t\t\t\t\t\tWHERE sra.id = srai.auditid\n\t\t\t\t\t\t\t\t\tAND sra.id = srad.auditid\n\t\t\t\t\t\t\t\t\tAND sra.id = ?\n\t\t\t\t\t\t\t\t", _cols);
            _buttonpressauditupdate("Deleted audit", BA.NumberToString(_csindexaudit), "");
            // Resets the selection so a second click cannot target the deleted id.
            _csindexaudit = (long)(0);
            _functions._updateactiverecord("frmSalesForceJR",_csindexaudit);
            
        }
        // Refreshes whether or not the user confirmed.
        _refreshdata(_actistate);
        return "";
    }
}
