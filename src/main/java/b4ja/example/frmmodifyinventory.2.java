package b4ja.example;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TextInputControlWrapper;

public class frmmodifyinventory extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Common __c = null;
    public JFX _fx = null;
    public String _csnameinvent = "";
    public String _csidcodeinvent = "";
    public String _csformsec = "";
    public TextInputControlWrapper.TextFieldWrapper _txtcode = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;

    public String _btndeleteinventory_action() throws Exception{
        frmdialog _dd = new frmdialog();
        long _count;
        // Count open transactions on this inventory account; a failed query counts as none
        try {
            // The single result comes back as text, so it is parsed through a double before
            // becoming a count.
            _count = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select count(id) as tot from clinventorytransactions  where (CRAmount-DRAmount)<>0 and UserID>0 and AccountCode=?",
                    Common.ArrayToList(new Object[]{_csidcodeinvent})));
        } catch (Exception e) {
            this.ba.setLastException(e);
            _count = 0L;
        }
        if (_count == 0L) {
            _dd._initialize(ba, main._mainform, main._lt._dot("Confirm Delete"),
                    main._lt._dot("Are you sure you want to delete ") + _csnameinvent + "?", "l");
            if (BA.ObjectToBoolean(_dd._show())) {
                // Deletion may require an extra confirmation depending on the user's security settings
                if (main._sec._redelete.Get("Confirm").equals("Yes")) {
                    if (!functions._confirm(_csformsec, "Confirm Delete", "D",
                            BA.NumberToString(main._recorduserid), BA.NumberToString(main._recordshopid))) {
                        // Declining the extra confirmation aborts before anything is deleted.
                        return "";
                    }
                }
                List _li = new List();
                _li.Initialize();
                _li.Add(_csidcodeinvent);
                // Dependent price and shop rows are removed before the account and the inventory
                // record that they reference.
                main._sqdb.ExecNonQuery2("delete from clpricematrix where InventoryCode=?", _li);
                main._sqdb.ExecNonQuery2("delete from clinventoryshop where InventoryCode=?", _li);
                Map _m = new Map();
                _m.Initialize();
                // The account is matched on the code held in the text field's tag, not on the
                // inventory id.
                _m.Put("Code", _txtcode.getTag());
                _m.Put("FinancialCat", "Inventory");
                dbutils._deleterecord("claccounts", _m, "Base");
                Map _m1 = new Map();
                _m1.Initialize();
                _m1.Put("id", _csidcodeinvent);
                dbutils._deleterecord("clInventory", _m1, "Base");
                // The form is cleared and reloaded so the deleted item is no longer shown.
                _clearfields();
                _refreshdata();
            }
        } else {
            _dd._initialize(ba, main._mainform, main._lt._dot("Confirm Delete"),
                    main._lt._dot("There are Transes for this account, you cannot delete it"), "l");
            // This dialog is informational only, so its answer is ignored.
            BA.ObjectToBoolean(_dd._show());
        }
        return "";
    }

    public String _btneditfactsheet_action() throws Exception{
        SQL.ResultSetWrapper _rs = main._sqdb.ExecQuery2("select * from clinventoryfactsheets where mainid=?",
                Common.ArrayToList(new Object[]{_csidcodeinvent}));
        if (_rs.NextRow()) {
            // Existing fact sheet: write it to a uniquely named temp file and open it for editing
            String _thefilename = BA.NumberToString(DateTime.getNow()) + _rs.GetString("ThefileName");
            String _dir = File.getDirTemp();
            long _id = (long) Double.parseDouble(_rs.GetString("id"));
            byte[] _data = _rs.GetBlob("TheFile");
            File.OutputStreamWrapper _out = File.OpenOutput(_dir, _thefilename, false);
            _out.WriteBytes(_data, 0, _data.length);
            _out.Close();
            // The document opens in an outside application. The confirmation dialog below is what
            // holds off reading the file back until the user has finished editing and saved.
            _fx.ShowExternalDocument(File.GetUri(_dir, _thefilename));
            frmdialog _dd = new frmdialog();
            _dd._initialize(ba, main._mainform, "Update", "Can we update the changes to Template", "l");
            if (BA.ObjectToBoolean(_dd._show())) {
                try {
                    // The whole edited file replaces the stored blob. If the file is locked or
                    // cannot be read, the catch leaves the stored sheet unchanged.
                    byte[] _newdata = new byte[(int) File.Size(_dir, _thefilename)];
                    File.InputStreamWrapper _in = File.OpenInput(_dir, _thefilename);
                    _in.ReadBytes(_newdata, 0, (int) File.Size(_dir, _thefilename));
                    _in.Close();
                    main._sqdb.ExecNonQuery2("update clinventoryfactsheets set TheFile=? where id="
                            + BA.NumberToString(_id), Common.ArrayToList(new Object[]{_newdata}));
                } catch (Exception e) {
                    this.ba.setLastException(e);
                    frmdialog _dderror = new frmdialog();
                    _dderror._initialize(ba, main._mainform, "Error",
                            "Sheet was not updateted, Check that it is not locked for edit or too large", "l");
                    _dderror._show();
                }
            }
        } else {
            // No fact sheet yet: start from the template stored in tblversion
            SQL.ResultSetWrapper _rss = main._sqdb.ExecQuery("select ThefileNameFactsheet,ThefileFactsheet from tblversion");
            if (_rss.NextRow()) {
                String _thefilename = _rss.GetString("ThefileNameFactsheet");
                String _dir = File.getDirTemp();
                byte[] _data = _rss.GetBlob("ThefileFactsheet");
                // The template keeps its stored name, so a later opening replaces the same temp
                // file because append is false.
                File.OutputStreamWrapper _out = File.OpenOutput(_dir, _thefilename, false);
                _out.WriteBytes(_data, 0, _data.length);
                _out.Close();
                _fx.ShowExternalDocument(File.GetUri(_dir, _thefilename));
                frmdialog _dd = new frmdialog();
                _dd._initialize(ba, main._mainform, "Update", "Can we update the changes to Factsheet", "l");
                if (BA.ObjectToBoolean(_dd._show())) {
                    Map _m = new Map();
                    _m.Initialize();
                    _m.Put("ThefileName", _thefilename);
                    _m.Put("mainid", _csidcodeinvent);
                    // The sheet row is inserted without its file. Its id is then looked up by
                    // mainid, which can only find this new row because this branch runs only when
                    // no sheet existed for the item. The blob is stored afterwards.
                    dbutils._insertsingle("clinventoryfactsheets", _m, true);
                    long _lastid = (long) Double.parseDouble(main._sqdb.ExecQuerySingleResult2("select id from clinventoryfactsheets where mainid=?",
                            Common.ArrayToList(new Object[]{_csidcodeinvent})));
                    try {
                        byte[] _newdata = new byte[(int) File.Size(_dir, _thefilename)];
                        File.InputStreamWrapper _in = File.OpenInput(_dir, _thefilename);
                        _in.ReadBytes(_newdata, 0, (int) File.Size(_dir, _thefilename));
                        _in.Close();
                        main._sqdb.ExecNonQuery2("update clinventoryfactsheets set TheFile=? where id="
                                + BA.NumberToString(_lastid), Common.ArrayToList(new Object[]{_newdata}));
                    } catch (Exception e) {
                        this.ba.setLastException(e);
                        frmdialog _dderror = new frmdialog();
                        _dderror._initialize(ba, main._mainform, "Error",
                                "Sheet was not updateted, Check that it is not locked for edit or too large", "l");
                        _dderror._show();
                    }
                }
            }
        }
        return "";
    }
}
