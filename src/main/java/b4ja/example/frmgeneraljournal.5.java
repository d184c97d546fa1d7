package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.ButtonWrapper;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.NodeWrapper;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;
import anywheresoftware.b4j.objects.TextInputControlWrapper;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;

/**
 * Form for one general journal document. The header is a row of _cstablename with id _csid, and
 * the lines are rows of tblgeneraljournallines shown in _tbldr.
 */
public class frmgeneraljournal extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c;
    public ButtonWrapper _btnsave;
    public LabelWrapper _lblfeedback;
    public String _cstablename = "";
    public String _csid = "";
    public boolean _recinsert;
    public String _csfindval = "";
    public Timer _updatesavelabel;
    public ButtonWrapper _btnadd;
    public ButtonWrapper _btndelete;
    public ButtonWrapper _btnprocess;
    public String _csformsec = "";
    public boolean _canicheckforchangeindeliveryid;
    public NodeWrapper.ConcreteNodeWrapper _thenode;
    public long _contraaccountid;
    public boolean _weareloadingform;
    public long _vattypeid;
    public String _thejournaltype = "";
    public frmdebtorspecialjournals _fm_specialcustomers;

    public TextInputControlWrapper.TextFieldWrapper _f_date;

    public TextInputControlWrapper.TextFieldWrapper _reference;
    public TextInputControlWrapper.TextFieldWrapper _contraaccount;
    public TextInputControlWrapper.TextFieldWrapper _dperiod;
    public TextInputControlWrapper.TextFieldWrapper _transdescription;

    public ComboBoxWrapper _contradrcr;
    public TableViewWrapper _tbldr;

    public TextInputControlWrapper.TextFieldWrapper _totaldr;
    public TextInputControlWrapper.TextFieldWrapper _totalcr;
    public TextInputControlWrapper.TextFieldWrapper _vattype;
    public TextInputControlWrapper.TextFieldWrapper _vatrateper;
    public TextInputControlWrapper.TextFieldWrapper _accountdesc;
    public TextInputControlWrapper.TextFieldWrapper _allocate;
    public Map _themap;
    public main _main;
    public functions _functions;
    public dbutils _dbutils;

    public String _btnsave_action() throws Exception {
        Map _thelst = null;
        Map _thelst2 = null;
        Map _thelst3 = null;
        Map _thelst4 = null;
        int _i = 0;
        Object[] _o = null;

        LabelWrapper _lbl = null;

        // A confirm prompt appears only when the edit rights map has Confirm set to Yes. Declining
        // it returns before any field is touched.
        if ((_main._sec._reedit.Get((Object)("Confirm"))).equals((Object)("Yes"))) {
            if (_functions._confirm(_csformsec,"Confirm save","S",BA.NumberToString(_main._recorduserid),BA.NumberToString(_main._recordshopid))==__c.False) { 
                if (true) return "";
            };
        };
        // Both totals must hold numeric text before the loop, because each row's amount is added
        // to the parsed current text.
        _totalcr.setText(BA.NumberToString(0));
        _totaldr.setText(BA.NumberToString(0));
        _lblfeedback.setText("Saving Document");
        _csfindval = _reference.getText();
        // Header fields of the journal
        _thelst = new Map();
        _thelst.Initialize();
        _thelst.Put((Object)("F_Date"),_functions._checktextchanges(_f_date));
        _thelst.Put((Object)("TransDescription"),_functions._checktextchanges(_transdescription));
        _thelst.Put((Object)("DPeriod"),_functions._checktextchanges(_dperiod));
        _thelst.Put((Object)("contraaccount"),_functions._checktextchanges(_contraaccount));
        _thelst.Put((Object)("contraaccountid"),(Object)(_contraaccountid));
        _thelst.Put((Object)("contradrcr"),_functions._checkcombochangesnostore(_contradrcr));
        _thelst.Put((Object)("vattype"),_functions._checktextchanges(_vattype));
        _thelst.Put((Object)("vattypeid"),(Object)(_vattypeid));
        _thelst.Put((Object)("Allocate"),_functions._checktextchanges(_allocate));
        _thelst2 = new Map();
        _thelst2.Initialize();
        _thelst2.Put((Object)("id"),(Object)(_csid));
        _thelst3 = _functions._trimmapofnulls(_thelst);
        // Only update the header when something is left after dropping nulls
        if (0<_thelst3.getSize()) { 
            _dbutils._updaterecord2(_cstablename,_thelst3,_thelst2);
        };
        _totaldr.setText(BA.NumberToString(0));
        _lbl = new LabelWrapper();
        // Save each line and total the debits and credits
        {
            final int step111 = 1;
            // With no rows the limit is -1, so the loop body never runs and the totals stay 0.
            final int limit111 = (int) (_tbldr.getItems().getSize()-1);
            for (_i = (int) (0) ; (step111 > 0 && _i <= limit111) || (step111 < 0 && _i >= limit111); _i = ((int)(0 + _i + step111)) ) {
                // Each row is an array of nodes. The cells read here are Labels at indexes 0 to
                // 17, except index 12, which is passed on as the row id without being read as a
                // Label.
                _o = (Object[])(_tbldr.getItems().Get(_i));
                _thelst4 = new Map();
                _thelst4.Initialize();
                // One wrapper is rebound to each cell in turn, so every getText call must follow
                // its own setObject.
                _lbl.setObject((Label)((_o)[(int) (14)]));
                _thelst4.Put((Object)("AccountID"),(Object)(_lbl.getText()));
                _lbl.setObject((Label)((_o)[(int) (3)]));
                _thelst4.Put((Object)("AccDescription"),(Object)(_lbl.getText()));
                _lbl.setObject((Label)((_o)[(int) (4)]));
                _thelst4.Put((Object)("TransDescription"),(Object)(_lbl.getText()));
                _lbl.setObject((Label)((_o)[(int) (2)]));
                _thelst4.Put((Object)("AccountDescription"),(Object)(_lbl.getText()));
                _lbl.setObject((Label)((_o)[(int) (7)]));
                _thelst4.Put((Object)("Debit"),(Object)(_lbl.getText()));
                // Double.parseDouble throws on an empty or non-numeric debit. The exception leaves
                // this method, so lines saved before it stay written and the timer is not started.
                // For example, debits 100 and 50.5 give a total of 150.5.
                _totaldr.setText(BA.NumberToString((double)(Double.parseDouble(_totaldr.getText())+Double.parseDouble(_lbl.getText()))));
                _lbl.setObject((Label)((_o)[(int) (8)]));
                _thelst4.Put((Object)("Credit"),(Object)(_lbl.getText()));
                _totalcr.setText(BA.NumberToString((double)(Double.parseDouble(_totalcr.getText())+Double.parseDouble(_lbl.getText()))));
                _lbl.setObject((Label)((_o)[(int) (16)]));
                _thelst4.Put((Object)("vattypeid"),(Object)(_lbl.getText()));
                _lbl.setObject((Label)((_o)[(int) (5)]));
                _thelst4.Put((Object)("vattype"),(Object)(_lbl.getText()));
                _lbl.setObject((Label)((_o)[(int) (9)]));
                _thelst4.Put((Object)("VatRate"),(Object)(_lbl.getText()));
                _lbl.setObject((Label)((_o)[(int) (10)]));
                _thelst4.Put((Object)("Allocations"),(Object)(_lbl.getText()));
                _lbl.setObject((Label)((_o)[(int) (15)]));
                _thelst4.Put((Object)("contraaccountid"),(Object)(_lbl.getText()));
                _lbl.setObject((Label)((_o)[(int) (1)]));
                _thelst4.Put((Object)("F_Date"),(Object)(_lbl.getText()));
                _lbl.setObject((Label)((_o)[(int) (6)]));
                _thelst4.Put((Object)("contraaccount"),(Object)(_lbl.getText()));
                _lbl.setObject((Label)((_o)[(int) (0)]));
                _thelst4.Put((Object)("DPeriod"),(Object)(_lbl.getText()));
                _lbl.setObject((Label)((_o)[(int) (17)]));
                _thelst4.Put((Object)("jrntype"),(Object)(_lbl.getText()));
                _thelst2 = new Map();
                _thelst2.Initialize();
                // Each line is updated by its own id. The header map and its id are not reused
                // here.
                _thelst2.Put((Object)("id"),(_o)[(int) (12)]);
                _dbutils._updaterecord2("tblgeneraljournallines",_thelst4,_thelst2);
            }
        };
        // Re-initialised on every save, so the timer raises UpdateTimer events every 4000 ms once
        // it is enabled.
        _updatesavelabel.Initialize(ba,"UpdateTimer",(long) (4000));
        _updatesavelabel.setEnabled(__c.True);
        // Cleared after saving. _ccpopselected sets it back to true when a record is loaded.
        _canicheckforchangeindeliveryid = __c.False;
        return "";
    }

    public String _btnspecialjournal_action() throws Exception {
        Object _tt = null;

        // Only the Debtors journal type has an action. The other types fall through and do
        // nothing.
        switch (BA.switchObjectToInt(_thejournaltype,"General","CashBook","Inventory","Debtors","Creditors")) {
        case 3: 
            try {
                _fm_specialcustomers._initialize(ba);
                _themap = _fm_specialcustomers._show(_themap,_f_date.getText(),_dperiod.getText(),_transdescription.getText(),_accountdesc.getText(),_vattype.getText(),_vatrateper.getText(),_allocate.getText());
                // The dialog's returned map is kept in _themap even when Proceed is not True, so
                // the next call passes it back in.
                if ((_themap.Get((Object)("Proceed"))).equals((Object)(__c.True))) {
                    _transdescription.setText(BA.ObjectToString(_themap.Get((Object)("Description"))));
                    // Matching is an exact string comparison with the dialog's BatchType value.
                    // Both batch types currently generate the same lines.
                    switch (BA.switchObjectToInt(_themap.Get((Object)("BatchType")),"Redeem Poinst (Default Account)","Redeem Points (Alternative Account)")) {
                    case 0: 
                        _genlineitems();
                        break;
                    case 1: 
                        _genlineitems();
                        break;
                    }
                }
            } 
            catch (Exception e) {
                // Any failure in the dialog or in line generation is logged and swallowed, so the
                // form stays open.
                ba.setLastException(e);
                _tt = (Object)(__c.LastException(ba));
                __c.LogImpl("3130023457",BA.ObjectToString(_tt),0);
            };
            break;
        }
;
        return "";
    }

    public String _btnsubdate_action() throws Exception {
        _functions._selectdate(_f_date);
        return "";
    }

    public String _ccpopselected() throws Exception {
        List _thelst = null;
        SQL.ResultSetWrapper _rsdetails = null;

        // Kept false while the fields are filled and set back to true at the end. This also
        // happens after a failed load, because the catch does not rethrow.
        _canicheckforchangeindeliveryid = __c.False;
        try {
            // Not reset in this method. _changedatesub_focuschanged sets it from the focus state.
            _weareloadingform = __c.True;
            _thenode.setVisible(__c.True);
            _rsdetails = new SQL.ResultSetWrapper();
            _thelst = new List();
            _thelst.Initialize();
            _thelst.Add((Object)(_csid));
            _rsdetails = _main._sqdb.ExecQuery2("select * from "+_cstablename+" where id=?",_thelst);
            // If no row matches the id, every field and button keeps its previous state. If
            // several rows match, the last one wins.
            while (_rsdetails.NextRow()) {
                _f_date.setText(_rsdetails.GetString("F_Date"));
                _transdescription.setText(_rsdetails.GetString("TransDescription"));
                // Tags hold the loaded values, while the date tag holds F_Date read as a long.
                _f_date.setTag(_rsdetails.GetLong("F_Date"));
                _transdescription.setTag(_transdescription.getText());
                _dperiod.setText(_rsdetails.GetString("DPeriod"));
                _dperiod.setTag(_rsdetails.GetString("DPeriod"));
                _contraaccount.setText(_rsdetails.GetString("contraaccount"));
                _contraaccountid = _rsdetails.GetLong("contraaccountid");
                _contradrcr.setValue((Object)(_rsdetails.GetString("contradrcr")));
                _vattypeid = _rsdetails.GetLong("vattypeid");
                // Fall back to the default VAT type when the record has none
                if (_vattypeid>0) { 
                    _vattype.setText(_main._sqdb.ExecQuerySingleResult("select Code from clvattpes where id="+BA.NumberToString(_vattypeid)));
                    _vattype.setTag(_vattype.getText());
                    _vatrateper.setText(_main._sqdb.ExecQuerySingleResult("select VatRate from clvattpes where id="+BA.NumberToString(_vattypeid)));
                    _vatrateper.setTag(_vatrateper.getText());
                }else {
                    _vattypeid = _main._csdefaultvattype;
                    _vattype.setText(_main._sqdb.ExecQuerySingleResult("select Code from clvattpes where id="+BA.NumberToString(_main._csdefaultvattype)));
                    // In the default branch the tags are blank, so the defaulted values differ
                    // from their tags. The vattype tag is overwritten below with the record's own
                    // vattype in both branches.
                    _vattype.setTag((Object)(""));
                    _vatrateper.setText(_main._sqdb.ExecQuerySingleResult("select VatRate from clvattpes where id="+BA.NumberToString(_main._csdefaultvattype)));
                    _vatrateper.setTag((Object)(""));
                };
                _contraaccount.setTag((Object)(_rsdetails.GetString("contraaccount")));
                _contradrcr.setTag((Object)(_rsdetails.GetString("contradrcr")));
                _vattype.setTag((Object)(_rsdetails.GetString("vattype")));
                _reference.setText(_rsdetails.GetString("Reference"));
                _allocate.setTag((Object)(_rsdetails.GetString("Allocate")));
                _allocate.setText(_rsdetails.GetString("Allocate"));
                // All four buttons are hidden first and then shown only where the matching rights
                // map holds Yes. A record matching neither user nor shop falls to the Group
                // rights.
                _btndelete.setVisible(__c.False);
                _btnadd.setVisible(__c.False);
                _btnsave.setVisible(__c.False);
                _btnprocess.setVisible(__c.False);
                // Button rights depend on whether the record belongs to this user, this shop or the group
                if ((_rsdetails.GetString("userid")).equals(BA.NumberToString(_main._csuserid))) {
                    if ((_main._sec._readd.Get((Object)("User"))).equals((Object)("Yes"))) {
                        _btnadd.setVisible(__c.True);};
                    if ((_main._sec._reedit.Get((Object)("User"))).equals((Object)("Yes"))) {
                        _btnsave.setVisible(__c.True);};
                    if ((_main._sec._reprocess.Get((Object)("User"))).equals((Object)("Yes"))) {
                        _btnprocess.setVisible(__c.True);};
                    if ((_main._sec._redelete.Get((Object)("User"))).equals((Object)("Yes"))) {
                        _btndelete.setVisible(__c.True);};
                }else if((_rsdetails.GetString("shopid")).equals(BA.NumberToString(_main._csshopid))) {
                    if ((_main._sec._readd.Get((Object)("Shop"))).equals((Object)("Yes"))) {
                        _btnadd.setVisible(__c.True);};
                    if ((_main._sec._reedit.Get((Object)("Shop"))).equals((Object)("Yes"))) {
                        _btnsave.setVisible(__c.True);};
                    if ((_main._sec._reprocess.Get((Object)("Shop"))).equals((Object)("Yes"))) {
                        _btnprocess.setVisible(__c.True);};
                    if ((_main._sec._redelete.Get((Object)("Shop"))).equals((Object)("Yes"))) {
                        _btndelete.setVisible(__c.True);};
                }else {
                    if ((_main._sec._readd.Get((Object)("Group"))).equals((Object)("Yes"))) {
                        _btnadd.setVisible(__c.True);};
                    if ((_main._sec._reedit.Get((Object)("Group"))).equals((Object)("Yes"))) {
                        _btnsave.setVisible(__c.True);};
                    if ((_main._sec._reprocess.Get((Object)("Group"))).equals((Object)("Yes"))) {
                        _btnprocess.setVisible(__c.True);};
                    if ((_main._sec._redelete.Get((Object)("Group"))).equals((Object)("Yes"))) {
                        _btndelete.setVisible(__c.True);};
                };
            }
;
            // After a load the form is editing an existing record, not inserting one.
            _recinsert = __c.False;
            _btndelete.setEnabled(__c.True);
            _btnadd.setEnabled(__c.True);
            _btnsave.setEnabled(__c.True);
            // Lines are loaded only after the header fields and buttons are set.
            _poplines();
            _f_date.RequestFocus();
        } 
        catch (Exception e) {
            ba.setLastException(e);
            // On any load failure the form node is hidden and the error is not logged.
            _thenode.setVisible(__c.False);
        };
        _canicheckforchangeindeliveryid = __c.True;
        return "";
    }

    public String _changedatesub_action() throws Exception {
        ButtonWrapper _cmddate = null;
        Object[] _coll = null;
        long _iii = 0L;
        Object _o = null;
        TextInputControlWrapper.TextFieldWrapper _txtdate = null;

        try {
            // The sender's tag holds the row index in the lines table
            _cmddate = new ButtonWrapper();
            _iii = 0L;
            _cmddate.setObject((Button)(Common.Sender(ba)));
            _iii = BA.ObjectToLongNumber(_cmddate.getTag());
            _coll = (Object[])(_tbldr.getItems().Get((int) (_iii)));
            // Column 2 of the row must be a TextField for this cast. The date picked there is also
            // copied into the header date field.
            _o = _coll[(int) (2)];
            _txtdate = new TextInputControlWrapper.TextFieldWrapper();
            _txtdate.setObject((TextField)(_o));
            _functions._selectdate(_txtdate);
            _f_date.setText(_txtdate.getText());
        } 
        catch (Exception e) {
            ba.setLastException(e);
            __c.LogImpl("3128909324",BA.ObjectToString(__c.LastException(ba)),0);
        };
        return "";
    }

    public String _changedatesub_focuschanged(boolean _hasfocus) throws Exception {
        ButtonWrapper _cmddate = null;
        Object[] _coll = null;
        long _iii = 0L;
        Object _o = null;
        TextInputControlWrapper.TextFieldWrapper _txtdate = null;

        // The flag simply mirrors the focus: true while a row's date button has focus, false once
        // it loses it.
        if (_hasfocus) { 
            _weareloadingform = __c.True;}
        else {
            _weareloadingform = __c.False;};
        try {
            // On losing focus, move focus to the row's field at column 4
            if (_hasfocus==__c.False) { 
                _cmddate = new ButtonWrapper();
                _iii = 0L;
                _cmddate.setObject((Button)(Common.Sender(ba)));
                _iii = BA.ObjectToLongNumber(_cmddate.getTag());
                // The button's tag must be a valid row index. An out-of-range or non-numeric tag
                // ends in the catch and is only logged.
                _coll = (Object[])(_tbldr.getItems().Get((int) (_iii)));
                _o = _coll[(int) (4)];
                _txtdate = new TextInputControlWrapper.TextFieldWrapper();
                _txtdate.setObject((TextField)(_o));
                _txtdate.RequestFocus();
            };
        } 
        catch (Exception e) {
            ba.setLastException(e);
            __c.LogImpl("3129040396",BA.ObjectToString(__c.LastException(ba)),0);
        };
        return "";
    }
}
