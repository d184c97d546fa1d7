package b4ja.example;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.SQL;

/**
 * Code module over the shared MySQL connection main._sqdb: the connection settings and the
 * insert, update, delete and read helpers the forms call. Values always go in as ? parameters.
 */
public class dbutils extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public static BA ba = new FxBA("b4ja.example", "b4ja.example.dbutils", null);
    public static Common __c = null;
    public static String _csconector = "";
    public static String _csconstring = "";
    public static String _csuser = "";
    public static String _cspassword = "";
    public static String _csdatabase = "";

    public static String _process_globals() throws Exception {
        _csconector = "com.mysql.jdbc.Driver";
        // frmservers adds the server and "/?useSSL=false"; the database is chosen by _switchdatabase.
        _csconstring = "jdbc:mysql://";
        _csuser = "";
        _cspassword = "";
        _csdatabase = "";
        return "";
    }

    public static String _escapefield(String _f) throws Exception {
        return "`" + _f.replace("`", "``") + "`";
    }

    /** Makes _csdatabase the current database of main._sqdb. */
    public static String _switchdatabase() throws Exception {
        main._sqdb.ExecNonQuery("use " + _escapefield(_csdatabase));
        return "";
    }

    /** Inserts one row, column -> value from _fields; with _transaction True it commits or rolls back on its own. */
    public static boolean _insertsingle(String _table, Map _fields, boolean _transaction) throws Exception {
        if (_transaction) {
            main._sqdb.BeginTransaction();
        }
        try {
            _insertrow(_table, _fields);
            if (_transaction) {
                main._sqdb.TransactionSuccessful();
            }
            return true;
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3100000001", BA.ObjectToString(Common.LastException(ba)), 0);
            if (_transaction) {
                main._sqdb.Rollback();
            }
            return false;
        }
    }

    /** Inserts every Map of _list as one row of _table, all in one transaction. */
    public static String _insertmaps(String _table, List _list) throws Exception {
        main._sqdb.BeginTransaction();
        try {
            for (int _i = 0; _i <= _list.getSize() - 1; _i++) {
                _insertrow(_table, (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) (_list.Get(_i))));
            }
            main._sqdb.TransactionSuccessful();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3100000002", BA.ObjectToString(Common.LastException(ba)), 0);
            main._sqdb.Rollback();
            throw e;
        }
        return "";
    }

    /** INSERT INTO _table (`a`, `b`) VALUES (?, ?) with the values of _fields. */
    private static void _insertrow(String _table, Map _fields) throws Exception {
        StringBuilderWrapper _sql = new StringBuilderWrapper();
        StringBuilderWrapper _values = new StringBuilderWrapper();
        List _arguments = new List();
        _sql.Initialize();
        _values.Initialize();
        _arguments.Initialize();
        _sql.Append("INSERT INTO " + _table + " (");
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
        main._sqdb.ExecNonQuery2(_sql.ToString(), _arguments);
    }

    /** UPDATE _table SET the columns of _fields WHERE every column of _where equals its value. */
    public static boolean _updaterecord2(String _table, Map _fields, Map _where) throws Exception {
        try {
            if (_where.getSize() == 0) {
                Common.LogImpl("3100000003", "WhereFieldEquals map empty!", 0);
                return false;
            }
            if (_fields.getSize() == 0) {
                Common.LogImpl("3100000004", "Fields empty", 0);
                return false;
            }
            StringBuilderWrapper _sb = new StringBuilderWrapper();
            _sb.Initialize();
            List _arguments = new List();
            _arguments.Initialize();
            _sb.Append("UPDATE " + _table + " SET ");
            for (int _i = 0; _i <= _fields.getSize() - 1; _i++) {
                if (_i > 0) {
                    _sb.Append(", ");
                }
                _sb.Append(_escapefield(BA.ObjectToString(_fields.GetKeyAt(_i)))).Append(" = ?");
                _arguments.Add(_fields.GetValueAt(_i));
            }
            _sb.Append(_whereclause(_where, _arguments));
            main._sqdb.ExecNonQuery2(_sb.ToString(), _arguments);
            return true;
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3100000005", BA.ObjectToString(Common.LastException(ba)), 0);
            return false;
        }
    }

    /**
     * DELETE FROM _table WHERE every column of _where equals its value. The callers pass "Base" for
     * master data and "Not" for documents; the delete is the same for both.
     */
    public static boolean _deleterecord(String _table, Map _where, String _recordtype) throws Exception {
        try {
            if (_where.getSize() == 0) {
                Common.LogImpl("3100000006", "WhereFieldEquals map empty!", 0);
                return false;
            }
            List _arguments = new List();
            _arguments.Initialize();
            main._sqdb.ExecNonQuery2("DELETE FROM " + _table + _whereclause(_where, _arguments), _arguments);
            return true;
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("3100000007", BA.ObjectToString(Common.LastException(ba)), 0);
            return false;
        }
    }

    /** " WHERE `a` = ? AND `b` = ?", adding the values of _where to _arguments. */
    private static String _whereclause(Map _where, List _arguments) throws Exception {
        StringBuilderWrapper _sb = new StringBuilderWrapper();
        _sb.Initialize();
        _sb.Append(" WHERE ");
        for (int _i = 0; _i <= _where.getSize() - 1; _i++) {
            if (_i > 0) {
                _sb.Append(" AND ");
            }
            _sb.Append(_escapefield(BA.ObjectToString(_where.GetKeyAt(_i)))).Append(" = ?");
            _arguments.Add(_where.GetValueAt(_i));
        }
        return _sb.ToString();
    }

    /** Runs _sql on main._sqdb (both callers pass "" for _dbname: the current database). */
    public static SQL.ResultSetWrapper _execquery(String _dbname, String _sql) throws Exception {
        return main._sqdb.ExecQuery(_sql);
    }

    /** Fills _record (column -> value as text) with the row of _table whose id is _id; empty when there is none. */
    public static String _createmapofrecord(String _table, long _id, Map _record) throws Exception {
        List _arguments = new List();
        _arguments.Initialize();
        _arguments.Add((Object) (_id));
        _record.Initialize();
        SQL.ResultSetWrapper _rs = main._sqdb.ExecQuery2("SELECT * FROM " + _table + " WHERE id = ?", _arguments);
        if (_rs.NextRow()) {
            for (int _i = 0; _i <= _rs.getColumnCount() - 1; _i++) {
                _record.Put((Object) (_rs.GetColumnName(_i)), (Object) (_rs.GetString2(_i)));
            }
        }
        _rs.Close();
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
