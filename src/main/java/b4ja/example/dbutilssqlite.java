package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.SQL;

/**
 * Code module over the SQLite export file of the policy export: the file _filename in the folder
 * _datalocation, holding the tables of a collection with the columns of the same MySQL tables.
 */
public class dbutilssqlite extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public static BA ba = new FxBA("b4ja.example", "b4ja.example.dbutilssqlite", null);
    public static Common __c = null;
    public static SQL _sqlite = new SQL();
    public static String _datalocation = "";

    public static String _process_globals() throws Exception {
        _sqlite = new SQL();
        _datalocation = "";
        return "";
    }

    public static String _csclosedata() throws Exception {
        if (_sqlite.IsInitialized()) {
            _sqlite.Close();
        }
        return "";
    }

    /**
     * Opens (creating when missing) _filename in _datalocation and makes sure it holds the tables of
     * _collection: "Policies" is a customer with its debit orders, files, notes, policies, policy
     * files, sales, members and sub records, plus tblversion.
     */
    public static String _checkcollection(String _filename, String _collection) throws Exception {
        _sqlite.InitializeSQLite(_datalocation, _filename, Common.True);
        if (_collection.equals("Policies")) {
            for (String _table : new String[]{"tblversion", "clcustomers", "clcustomerdebitorders", "clcustomerfiles",
                    "clcustomernotes", "clcustomerpolicies", "tblpoliciessales", "clcustomerpolfiles", "tblpolicymembers",
                    "tblpolicysub"}) {
                _createtablelike(_table);
            }
        }
        return "";
    }

    /** Creates _table in the file with the columns the MySQL table of that name has on main._sqdb. */
    private static void _createtablelike(String _table) throws Exception {
        SQL.ResultSetWrapper _rs = main._sqdb.ExecQuery("SELECT * FROM " + _table + " WHERE 1 = 0");
        StringBuilderWrapper _sb = new StringBuilderWrapper();
        _sb.Initialize();
        _sb.Append("CREATE TABLE IF NOT EXISTS " + _escapefield(_table) + " (");
        for (int _i = 0; _i <= _rs.getColumnCount() - 1; _i++) {
            if (_i > 0) {
                _sb.Append(", ");
            }
            _sb.Append(_escapefield(_rs.GetColumnName(_i)));
            if (_rs.GetColumnName(_i).equalsIgnoreCase("id")) {
                _sb.Append(" INTEGER PRIMARY KEY");
            }
        }
        _sb.Append(")");
        _rs.Close();
        _sqlite.ExecNonQuery(_sb.ToString());
    }

    public static String _escapefield(String _f) throws Exception {
        return "\"" + _f.replace("\"", "\"\"") + "\"";
    }

    public static String _execnonquery(String _sql) throws Exception {
        _sqlite.ExecNonQuery(_sql);
        return "";
    }

    public static SQL.ResultSetWrapper _execquery(String _sql) throws Exception {
        return _sqlite.ExecQuery(_sql);
    }

    /** Inserts one row, column -> value from _fields; with _transaction True it commits or rolls back on its own. */
    public static boolean _insertsingle(String _table, Map _fields, boolean _transaction) throws Exception {
        StringBuilderWrapper _sql = new StringBuilderWrapper();
        StringBuilderWrapper _values = new StringBuilderWrapper();
        List _arguments = new List();
        if (_transaction) {
            _sqlite.BeginTransaction();
        }
        try {
            _sql.Initialize();
            _values.Initialize();
            _arguments.Initialize();
            _sql.Append("INSERT INTO " + _escapefield(_table) + " (");
            for (int _i = 0; _i <= _fields.getSize() - 1; _i++) {
                if (_i > 0) {
                    _sql.Append(", ");
                    _values.Append(", ");
                }
                _sql.Append(_escapefield(BA.ObjectToString(_fields.GetKeyAt(_i))));
                _values.Append("?");
                _arguments.Add(_fields.GetValueAt(_i));
            }
            _sql.Append(") VALUES (").Append(_values.ToString()).Append(")");
            _sqlite.ExecNonQuery2(_sql.ToString(), _arguments);
            if (_transaction) {
                _sqlite.TransactionSuccessful();
            }
            return true;
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3110000001", BA.ObjectToString(Common.LastException(ba)), 0);
            if (_transaction) {
                _sqlite.Rollback();
            }
            return false;
        }
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
