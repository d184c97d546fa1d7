package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import b4j.example.jstringfunctions;

public class frmsalesforce extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public LabelWrapper _lblfeedback = null;
    public long _csid = 0L;
    public String _csglid = "";
    public boolean _recinsert = false;
    public String _csfindval = "";
    public String _cstable = "";
    public TextInputControlWrapper.TextFieldWrapper _code = null;
    public TextInputControlWrapper.TextFieldWrapper _description = null;
    public TableViewWrapper _tbltranses = null;
    public String _csformsec = "";
    public TextInputControlWrapper.TextFieldWrapper _glaccount = null;
    public ComboBoxWrapper _comoption = null;
    public long _bankid = 0L;
    public TextInputControlWrapper.TextFieldWrapper _contactnumber = null;
    public TextInputControlWrapper.TextFieldWrapper _appointmentdate = null;
    public ComboBoxWrapper _undersupervision = null;
    public ComboBoxWrapper _assignedshop = null;
    public TextInputControlWrapper.TextFieldWrapper _idnumber = null;
    public ComboBoxWrapper _employmwntposition = null;
    public TextInputControlWrapper.TextFieldWrapper _bank = null;
    public TextInputControlWrapper.TextFieldWrapper _branch = null;
    public TextInputControlWrapper.TextFieldWrapper _accountnumber = null;
    public ComboBoxWrapper _accounttype = null;
    public ComboBoxWrapper _hasre1 = null;
    public ComboBoxWrapper _hasre5 = null;
    public TextInputControlWrapper.TextAreaWrapper _address = null;
    public TextInputControlWrapper.TextFieldWrapper _userid = null;
    public TextInputControlWrapper.TextFieldWrapper _userpswd = null;
    public ComboBoxWrapper _agentactive = null;
    public TextInputControlWrapper.TextFieldWrapper _paymentcardrefone = null;
    public TextInputControlWrapper.TextFieldWrapper _paymentcardreftwo = null;
    public ComboBoxWrapper _commissiontype = null;
    public ComboBoxWrapper _typeofrep = null;
    public TextInputControlWrapper.TextFieldWrapper _registrationdate = null;
    public TextInputControlWrapper.TextFieldWrapper _supervisioncompleteddate = null;
    public TextInputControlWrapper.TextFieldWrapper _inactivateddate = null;
    public TextInputControlWrapper.TextFieldWrapper _registeredinactivedate = null;
    public Timer _updatesavelabel = null;
    public TextInputControlWrapper.TextFieldWrapper _registrationnumber = null;
    public TextInputControlWrapper.TextFieldWrapper _qualificationtype = null;
    public TextInputControlWrapper.TextFieldWrapper _keyindividual = null;
    public ComboBoxWrapper _iskeyindividual = null;
    public TextInputControlWrapper.TextFieldWrapper _dateofhighestqualificationreached = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;

    //region Class public Subs and Functions
    public String _btnregistrationdate_click() throws Exception {
        try {
            _functions._selectdate(_registrationdate);
            _registrationdate.setText(_functions._onlydate(_registrationdate.getText()));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("34849669", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    public String _btnsave_action() throws Exception {
        //region Document Fields
        jstringfunctions _stf = null;
        String _newcode = "";
        //endregion

        if (_main._sec._reedit.Get("Confirm").equals("Yes")) {
            if (_functions._confirm(_csformsec, "Confirm save", "S", BA.NumberToString(_main._recorduserid), BA.NumberToString(_main._recordshopid)) == false)
                return "";
        }

        _lblfeedback.setText("Saving Document");
        _csfindval = _code.getText();

        //region Validate Unique Fields
        { // Validate Unique Fields and Handle Errors
            long _countabc = 0L;
            try {
                List _idargs = new List();
                _idargs.Initialize();
                _idargs.Add(_idnumber.getText());
                _countabc = (long)(double)Double.parseDouble(_main._sqdb.ExecQuerySingleResult2("select count(id) from clsalesreps " +
                    "where id <> " + BA.NumberToString(_csid) + " " +
                    "and  idnumber like ?", _idargs));
                if (_countabc  > 0) {
                    _msgbox("This ID Number is already in the system", "Wronge ID");
                    _idnumber.RequestFocus();
                    return "";
                }
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("3983057", BA.ObjectToString(Common.LastException(ba)), 0);
            }
        }
        //endregion

        //region Main Save
        { // Main Save
            Map _mp = new Map();
            _mp.Initialize();

            if (_recinsert) {
                _newcode = _functions._getnextrefnontransactional("clsalesreps", "AGE");
                _stf = new jstringfunctions();
                _stf._initialize(ba);
                _mp.Put("Code", _newcode);
            }

            _mp.Put("Description", _functions._checktextchanges(_description));
            _mp.Put("ContactNumber", _functions._checktextchanges(_contactnumber));
            _mp.Put("AppointmentDate", _functions._checktextchanges(_appointmentdate));
            _mp.Put("RegistrationDate", _functions._checktextchanges(_registrationdate));
            _mp.Put("SupervisionCompletedDate", _functions._checktextchanges(_supervisioncompleteddate));
            _mp.Put("InactivatedDate", _functions._checktextchanges(_inactivateddate));
            _mp.Put("RegisteredInactiveDate", _functions._checktextchanges(_registeredinactivedate));
            _mp.Put("datehigestqualificationreached", _functions._checktextchanges(_dateofhighestqualificationreached));
            _mp.Put("UnderSupervision", _functions._checkcombochangesnostore(_undersupervision));
            _mp.Put("agentactive", _functions._checkcombochangesnostore(_agentactive));
            _mp.Put("AssignedShopDescr", _functions._checkcombochangesnostore(_assignedshop));
            _mp.Put("TypeOfRep", _functions._checkcombochangesnostore(_typeofrep));
            _mp.Put("CommissionType", _functions._checkcombochangesnostore(_commissiontype));
            _mp.Put("KeyIndividual", _functions._checktextchanges(_keyindividual));
            _mp.Put("QualificationType", _functions._checktextchanges(_qualificationtype));
            _mp.Put("IsKeyIndividual", _functions._checkcombochangesnostore(_iskeyindividual));

            try {
                if (_assignedshop.getValue().equals(_assignedshop.getTag()) == false) {
                    try {
                        List _shopargs = new List();
                        _shopargs.Initialize();
                        _shopargs.Add(BA.ObjectToString(_assignedshop.getValue()));
                        _mp.Put("AssignedShop", _main._sqdb.ExecQuerySingleResult2("select id from clshops where Code like ?", _shopargs));
                    } catch (Exception e) {
                        ba.setLastException(e);
                        Common.LogImpl("3983107", BA.ObjectToString(Common.LastException(ba)), 0);
                    }
                }
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("3983111", BA.ObjectToString(Common.LastException(ba)), 0);
            }

            _mp.Put("RegistrationNumber", _functions._checktextchanges(_registrationnumber));
            _mp.Put("IDNumber", _functions._checktextchanges(_idnumber));
            _mp.Put("EmploymwntPosition", _functions._checkcombochangesnostore(_employmwntposition));
            _mp.Put("Bank", _functions._checktextchanges(_bank));
            _mp.Put("Branch", _functions._checktextchanges(_branch));
            _mp.Put("AccountNumber", _functions._checktextchanges(_accountnumber));
            _mp.Put("AccountType", _functions._checkcombochangesnostore(_accounttype));
            _mp.Put("HasRE1", _functions._checkcombochangesnostore(_hasre1));
            _mp.Put("HasRE5", _functions._checkcombochangesnostore(_hasre5));
            _mp.Put("Address", _functions._checktextareachanges(_address));
            _mp.Put("UserID", _functions._checktextchanges(_userid));
            _mp.Put("UserPswd", _functions._checktextchanges(_userpswd));
            _mp.Put("paymentcardrefone", _functions._checktextchanges(_paymentcardrefone));
            _mp.Put("paymentcardreftwo", _functions._checktextchanges(_paymentcardreftwo));
            _mp.Put("BankID", _bankid);

            try {
                if (_glaccount.getText().equals(BA.ObjectToString(_glaccount.getTag())) == false) {
                    _mp.Put("GLAccount", _csglid);
                }
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("3983140", BA.ObjectToString(Common.LastException(ba)), 0);
            }

            _mp.Put("Comoption", _functions._checkcombochangesnostore(_comoption));

            _updatesavelabel.Initialize(ba, "UpdateTimer", 4000L);
            _updatesavelabel.setEnabled(true);

            Map _newmp = new Map();
            _newmp = _functions._trimmapofnulls(_mp);
            Map _key = new Map();
            _key.Initialize();
            _key.Put("id", _csid);

            if (_newmp.getSize() > 0) {
                if (_recinsert == false) {
                    _dbutils._updaterecord2(_cstable, _newmp, _key);
                    try {
                        if (_typeofrep.getValue().equals(_typeofrep.getTag()) == false) {
                            //Delete  lines and insert new ones if Type of rep change
                            List paramsToUse = new List();
                            paramsToUse.Initialize();
                            paramsToUse.Add(_csid);
                            paramsToUse.Add(_main._sqdb.ExecQuerySingleResult("select repchecklist from tblversion"));

                            List paramsToUse2 = new List();
                            paramsToUse2.Initialize();
                            paramsToUse2.Add(_csid);
                            paramsToUse2.Add(_main._sqdb.ExecQuerySingleResult("select juristicrepchecklist from tblversion"));


                            if (_typeofrep.getValue().equals("Juristic Rep")) {

                                _main._sqdb.ExecNonQuery2("Delete From clsalesrepschecklists " +
                                    "Where salesrepid = ? and checklistid  =?", paramsToUse);

                                //Insert the checklist's items for this rep
                                _main._sqdb.ExecNonQuery2("\n" +
                                    "INSERT INTO clsalesrepschecklists (salesrepid, checklistid, checklistitemid, Description, ItemsDescription)\n  SELECT\n    ?,\n    clchecklists.id AS expr1,\n    clchecklistssubitems.id AS expr2,\n    clchecklists.Description,\n    clchecklistssubitems.ItemsDescription\n  FROM clchecklists\n    INNER JOIN clchecklistssubitems\n      ON clchecklists.id = clchecklistssubitems.listid\n  WHERE clchecklists.id = ?\n\t\t\t\t\t", paramsToUse2);

                            } else {

                                List paramsToUse3 = new List();
                                paramsToUse3.Initialize();
                                paramsToUse3.Add(_csid);

                                List params3 = new List(); //run insert sales reps checklist
                                params3.Initialize();
                                params3.Add(_csid);
                                params3.Add(_main._sqdb.ExecQuerySingleResult("select repchecklist from tblversion"));

                                //Delete all of the rep's lines and insert new ones
                                _main._sqdb.ExecNonQuery2("Delete From clsalesrepschecklists " +
                                    "Where salesrepid = ? ", paramsToUse3);


                                //Insert the checklist's items for this rep
                                _main._sqdb.ExecNonQuery2("\n" +
                                    "INSERT INTO clsalesrepschecklists (salesrepid, checklistid, checklistitemid, Description, ItemsDescription)\n  SELECT\n    ?,\n    clchecklists.id AS expr1,\n    clchecklistssubitems.id AS expr2,\n    clchecklists.Description,\n    clchecklistssubitems.ItemsDescription\n  FROM clchecklists\n    INNER JOIN clchecklistssubitems\n      ON clchecklists.id = clchecklistssubitems.listid\n  WHERE clchecklists.id = ?\n\t\t\t\t\t", params3);
                            }
                        }
                    } catch (Exception e) {
                        ba.setLastException(e);
                        Common.LogImpl("3983207", BA.ObjectToString(Common.LastException(ba)), 0);
                    }


                    _ccpopselected();
                } else {
                    //region Insert into clsuppliers and the new rep to link them
                    Map _supplierparamaters = new Map();
                    _supplierparamaters.Initialize();
                    _supplierparamaters.Put("Code", _newcode);
                    _supplierparamaters.Put("Description", _description.getText());
                    _supplierparamaters.Put("CurrentStatus", "Active");
                    _dbutils._insertsingle("clsuppliers", _supplierparamaters, true);

                    _newmp.Put("GLAccount", (long)(double)Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select id from clsuppliers where code like '" + _newcode + "'")));

                    _dbutils._insertsingle(_cstable, _newmp, true);
                    //endregion

                    //region Add the new record to the variable
                    _csid = (long)(double)Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from " + _cstable));
                    _functions._updateactiverecord("frmSalesForce", _csid);
                    //endregion

                    _functions._fixtransthathavenotrecordsinthelines();

                    //region Insert the checklist for the new rep
                    try {
                        if (_typeofrep.getValue().equals("Juristic Rep")) {

                            List paramsToUse4 = new List();
                            paramsToUse4.Initialize();
                            paramsToUse4.Add(_main._sqdb.ExecQuerySingleResult("select max(id) from clsalesreps"));
                            paramsToUse4.Add(_main._sqdb.ExecQuerySingleResult("select juristicrepchecklist from tblversion"));


                            _main._sqdb.ExecNonQuery2("\n" +
                                "INSERT INTO clsalesrepschecklists (salesrepid, checklistid, checklistitemid, Description, ItemsDescription)\n  SELECT\n    ?,\n    clchecklists.id AS expr1,\n    clchecklistssubitems.id AS expr2,\n    clchecklists.Description,\n    clchecklistssubitems.ItemsDescription\n  FROM clchecklists\n    INNER JOIN clchecklistssubitems\n      ON clchecklists.id = clchecklistssubitems.listid\n  WHERE clchecklists.id = ?\n\t\t\t\t\t", paramsToUse4);


                        } else {

                            List paramsToUse4 = new List();
                            paramsToUse4.Initialize();
                            paramsToUse4.Add(_main._sqdb.ExecQuerySingleResult("select max(id) from clsalesreps"));
                            paramsToUse4.Add(_main._sqdb.ExecQuerySingleResult("select repchecklist from tblversion"));


                            _main._sqdb.ExecNonQuery2("\n" +
                                "INSERT INTO clsalesrepschecklists (salesrepid, checklistid, checklistitemid, Description, ItemsDescription)\n  SELECT\n    ?,\n    clchecklists.id AS expr1,\n    clchecklistssubitems.id AS expr2,\n    clchecklists.Description,\n    clchecklistssubitems.ItemsDescription\n  FROM clchecklists\n    INNER JOIN clchecklistssubitems\n      ON clchecklists.id = clchecklistssubitems.listid\n  WHERE clchecklists.id = ?\n\t\t\t\t\t", paramsToUse4);


                        }
                    } catch (Exception e) {
                        ba.setLastException(e);
                        Common.LogImpl("3983269", BA.ObjectToString(Common.LastException(ba)), 0);
                    }
                    //endregion

                    _csid = (long)(double)Double.parseDouble(_main._sqdb.ExecQuerySingleResult("select max(id) from clsalesreps"));
                    _refreshdata();
                }
            }
        }
        //endregion

        return "";
    }

    public String _btnsearch_click() throws Exception {
        frmsalesforcesearch _sq = null;
        long _selval = 0L;
        _sq = new frmsalesforcesearch();
        _sq._initialize(ba, "%");
        _selval = _sq._show(true);
        if (_selval > 0L) {
            _csid = _selval;
            _ccpopselected();
        }
        return "";
    }

    public String _btnshowaudit_action() throws Exception {
        String _reference = "";
        Map _params = null;

        _reference = BA.ObjectToString(_tbltranses.getSelectedRowValues()[0]);
        try {
            _params = new Map();
            _params.Initialize();
            _params.Put("Reference", _reference);
            _main._md_reps._printexcel(false, false, "TransactionAudit", _params, true);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("33276811", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }
    //endregion

}
