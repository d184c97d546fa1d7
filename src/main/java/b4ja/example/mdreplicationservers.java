/*
 * Manages one MySQL replication server through JDBC: it opens a connection to the database named
 * in dbutils._csdatabase, reads this server's UUID from tblservers, and issues per-channel or
 * global replication commands, status checks and generic insert and update statements. Most
 * methods share one pattern: call _connect when _isconnected is false, run the statement, and on
 * an exception call _connect again and retry once, then log or return a fallback string.
 * _connection, the single result set _cur, _uuid and _isconnected are shared by all methods.
 * _initialize must run first, and _showdetailedinfo fills the table that _showerrorlog reads,
 * whose rows _skiptrans then reads.
 */
package b4ja.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.SQL;
import anywheresoftware.b4j.objects.TableViewWrapper;

import b4j.example.dateutils;
import b4j.example.httputils2service;
import b4j.example.jstringfunctions;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * B4J class wrapper whose public methods are prefixed with an underscore and are called directly
 * by the rest of the program; callSub is the only dynamic entry point.
 */
public class mdreplicationservers extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so the sub lookup table is loaded once from the first instance and then reused by
     * every later instance.
     */
    public static HashMap<String, Method> htSubs;

    /**
     * Creates the FxBA once per instance, then runs _class_globals, either by reflection in shell
     * mode or through raiseEvent2, so every field below is reset to its default.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new FxBA("b4ja.example", "b4ja.example.mdreplicationservers", this);
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
            this.ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", mdreplicationservers.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public Common __c = null;
    public JFX _fx = null;
    /**
     * Single JDBC connection shared by every method; it is created uninitialized in _class_globals
     * and only opened by _connect, _insertsingle or _updaterecord2.
     */
    public SQL _connection = null;
    /**
     * Starts as the bare JDBC prefix; _initialize appends the server address and options after
     * _class_globals has reset it.
     */
    public String _csconstring = "";
    public String _csconector = "";
    public String _csuser = "";
    public String _cspassword = "";
    /**
     * Refreshed from tblservers on each successful connect or reconnect, keyed by _slaveid.
     */
    public String _uuid = "";
    /**
     * Set true only by a fully successful _connect; the channel methods read it to decide whether
     * to connect before their first attempt.
     */
    public boolean _isconnected = false;
    /**
     * One shared result set; each query method closes the previous one through closeCur before
     * assigning a new one.
     */
    public SQL.ResultSetWrapper _cur = null;
    public long _slaveid = 0L;
    /**
     * Holds the last count read by _checkstatusofserver and keeps its previous value when that
     * query fails.
     */
    public long _mylatesttranaction = 0L;
    /**
     * Index into the comma-separated list read by _extractlasttransfromreplication; the class
     * reads it but only _class_globals assigns it (to 0).
     */
    public long _mypositioninlist = 0L;
    public dateutils _dateutils = null;
    public httputils2service _httputils2service = null;
    public main _main = null;
    public functions _functions = null;
    public dbutils _dbutils = null;
    public dbutilssqlite _dbutilssqlite = null;
    public mdnupay _mdnupay = null;

    // escapes a value that is placed inside a quoted SQL string literal
    private static String escapeLiteral(String _value) {
        // A null value is returned as null, so string concatenation in the callers inserts the
        // text null.
        if (_value == null) {
            return null;
        }
        // Backslashes are doubled and single quotes become two quotes, e.g. O'Brien becomes
        // O''Brien, so the value stays inside its quotes in MySQL's default SQL mode.
        return _value.replace("\\", "\\\\").replace("'", "''");
    }

    // closes the last result set, if one was opened, before the next one replaces it
    private void closeCur() {
        // _cur is always non-null after _class_globals, but it is only closed once a query has
        // actually opened it.
        if (_cur.IsInitialized()) {
            _cur.Close();
        }
    }

    /**
     * Points a named channel at a master host using GTID auto-positioning and starts it; errors
     * are never thrown to the caller, and the method always returns an empty string.
     */
    public String _addchannel(String _channel, String _mastername) throws Exception {
        if (_isconnected == false) {
            _connect();
        }
        try {
            // The channel must not be running for change master to succeed, so a failure here
            // falls through to a reconnect and a second identical attempt.
            _connection.ExecNonQuery("change master To master_host='" + escapeLiteral(_mastername)
                    + "',master_user='remote',master_password='YOUR_REPLICATION_PASSWORD',master_auto_position=1 for channel '"
                    + escapeLiteral(_channel) + "'");
            _connection.ExecNonQuery("start slave for channel '" + escapeLiteral(_channel) + "'");
        } catch (Exception e55) {
            ba.setLastException(e55);
            try {
                // Retry after reconnecting; a second failure is only logged.
                _connect();
                _connection.ExecNonQuery("change master To master_host='" + escapeLiteral(_mastername)
                        + "',master_user='remote',master_password='YOUR_REPLICATION_PASSWORD',master_auto_position=1 for channel '"
                        + escapeLiteral(_channel) + "'");
                _connection.ExecNonQuery("start slave for channel '" + escapeLiteral(_channel) + "'");
            } catch (Exception e65) {
                ba.setLastException(e65);
                Common.LogImpl("3358613005", BA.ObjectToString(Common.LastException(ba)), 0);
            }
        }
        return "";
    }

    /**
     * Like _addchannel, but a non-empty _binlogfile switches off auto-positioning and starts
     * reading that file from position 0.
     */
    public String _addchannelnoauto(String _channel, String _mastername, String _binlogfile) throws Exception {
        if (_isconnected == false) {
            _connect();
        }
        try {
            if ((_binlogfile).equals("") == false) {
                // start from the beginning of the given binary log file instead of using GTID auto positioning
                _connection.ExecNonQuery("change master To master_host='" + escapeLiteral(_mastername)
                        + "',master_user='remote',master_password='YOUR_REPLICATION_PASSWORD',master_auto_position=0, MASTER_LOG_FILE='"
                        + escapeLiteral(_binlogfile) + "', MASTER_LOG_POS=0 for channel '" + escapeLiteral(_channel) + "'");
                _connection.ExecNonQuery("start slave for channel '" + escapeLiteral(_channel) + "'");
            } else {
                _connection.ExecNonQuery("change master To master_host='" + escapeLiteral(_mastername)
                        + "',master_user='remote',master_password='YOUR_REPLICATION_PASSWORD',master_auto_position=1 for channel '"
                        + escapeLiteral(_channel) + "'");
                _connection.ExecNonQuery("start slave for channel '" + escapeLiteral(_channel) + "'");
            }
        } catch (Exception e65) {
            ba.setLastException(e65);
            try {
                // The retry always uses master_auto_position=1, whatever _binlogfile held.
                _connect();
                _connection.ExecNonQuery("change master To master_host='" + escapeLiteral(_mastername)
                        + "',master_user='remote',master_password='YOUR_REPLICATION_PASSWORD',master_auto_position=1 for channel '"
                        + escapeLiteral(_channel) + "'");
                _connection.ExecNonQuery("start slave for channel '" + escapeLiteral(_channel) + "'");
            } catch (Exception e77) {
                ba.setLastException(e77);
                Common.LogImpl("3359006227", BA.ObjectToString(Common.LastException(ba)), 0);
            }
        }
        return "";
    }

    /**
     * Checks the status row of one channel: returns IO Stopped if the IO thread is not Yes,
     * otherwise the SQL running-state text if the SQL thread is not Yes, otherwise Running.
     */
    public String _checkchannelfault(String _channel) throws Exception {
        if (_isconnected == false) {
            _connect();
        }
        try {
            closeCur();
            _cur = _connection.ExecQuery("show slave status for channel '" + escapeLiteral(_channel) + "'");
            while (_cur.NextRow()) {
                // A null column value makes equals throw, which leads into the reconnect-and-retry
                // branch below.
                if ((_cur.GetString("Slave_IO_Running")).equals("Yes") == false) {
                    return "IO Stopped";
                }
                if ((_cur.GetString("Slave_SQL_Running")).equals("Yes") == false) {
                    return _cur.GetString("Slave_SQL_Running_State");
                }
            }
            // Also reached when the channel returns no status rows, so an unknown channel reports
            // Running.
            return "Running";
        } catch (Exception e16) {
            ba.setLastException(e16);
            try {
                closeCur();
                _connect();
                _cur = _connection.ExecQuery("show slave status for channel '" + escapeLiteral(_channel) + "'");
                while (_cur.NextRow()) {
                    if ((_cur.GetString("Slave_IO_Running")).equals("Yes") == false) {
                        return "IO Stopped";
                    }
                    if ((_cur.GetString("Slave_SQL_Running")).equals("Yes") == false) {
                        return _cur.GetString("Slave_SQL_Running_State");
                    }
                }
                return "Running";
            } catch (Exception e34) {
                ba.setLastException(e34);
                // Only a failure on the second attempt produces Stopped.
                return "Stopped";
            }
        }
    }

    /**
     * Same checks as _checkchannelfault but over every channel's status row; the first row with
     * either thread not Yes returns Error.
     */
    public String _checkstatusofreplication() throws Exception {
        if (_isconnected == false) {
            _connect();
        }
        try {
            closeCur();
            _cur = _connection.ExecQuery("show slave status");
            while (_cur.NextRow()) {
                if ((_cur.GetString("Slave_IO_Running")).equals("Yes") == false) {
                    return "Error";
                }
                if ((_cur.GetString("Slave_SQL_Running")).equals("Yes") == false) {
                    return "Error";
                }
            }
            return "Running";
        } catch (Exception e16) {
            ba.setLastException(e16);
            try {
                closeCur();
                _connect();
                _cur = _connection.ExecQuery("show slave status");
                while (_cur.NextRow()) {
                    if ((_cur.GetString("Slave_IO_Running")).equals("Yes") == false) {
                        return "Error";
                    }
                    if ((_cur.GetString("Slave_SQL_Running")).equals("Yes") == false) {
                        return "Error";
                    }
                }
                return "Running";
            } catch (Exception e34) {
                ba.setLastException(e34);
                // Returned only when the retry also throws; no rows at all still gives Running.
                return "Not Running";
            }
        }
    }

    /**
     * Counts processed rows in tblsales and stores the count in _mylatesttranaction; the value is
     * parsed as a double and truncated, e.g. 12.0 becomes 12.
     */
    public String _checkstatusofserver() throws Exception {
        if (_isconnected == false) {
            _connect();
        }
        try {
            closeCur();
            _cur = _connection.ExecQuery("select count(id) as Executed_Gtid_Set from tblsales where processed=1");
            if (_cur.NextRow()) {
                // If the query returns no row, the previous count is kept.
                _mylatesttranaction = (long) Double.parseDouble(_cur.GetString("Executed_Gtid_Set"));
            }
            return "Running";
        } catch (Exception e13) {
            ba.setLastException(e13);
            try {
                // On failure, a reconnect plus the UUID lookup serves as a liveness probe: Running
                // if it works, not Responding if it throws.
                _connect();
                _uuid = _connection.ExecQuerySingleResult("select ServerUUID from tblservers where id="
                        + BA.NumberToString(_slaveid));
                return "Running";
            } catch (Exception e20) {
                ba.setLastException(e20);
                return "not Responding";
            }
        }
    }

    /**
     * Runs from innerInitialize on every construction, so these defaults overwrite anything set
     * before _initialize completes.
     */
    public String _class_globals() throws Exception {
        _fx = new JFX();
        _connection = new SQL();
        _csconstring = "jdbc:mysql://";
        _csconector = "com.mysql.jdbc.Driver";
        _csuser = "replication_user";
        _cspassword = "YOUR_DB_PASSWORD";
        _uuid = "";
        _isconnected = false;
        _cur = new SQL.ResultSetWrapper();
        _slaveid = 0L;
        _mylatesttranaction = 0L;
        _mypositioninlist = 0L;
        return "";
    }

    /**
     * Returns true only when the connection was already open and still answers, or was freshly
     * opened and answers; _isconnected mirrors that.
     */
    public boolean _connect() throws Exception {
        // An open connection is tested by selecting the database and reading the UUID, which also
        // refreshes _uuid.
        if (_connection.IsInitialized()) {
            try {
                _connection.ExecNonQuery("use " + dbutils._csdatabase);
                _uuid = _connection.ExecQuerySingleResult("select ServerUUID from tblservers where id="
                        + BA.NumberToString(_slaveid));
                _isconnected = true;
                return true;
            } catch (Exception e10) {
                ba.setLastException(e10);
                // the existing connection failed, so close it and open it again
                try {
                    _connection.Close();
                    _connection.Initialize2(_csconector, _csconstring, _csuser, _cspassword);
                    _connection.ExecNonQuery("use " + dbutils._csdatabase);
                    _uuid = _connection.ExecQuerySingleResult("select ServerUUID from tblservers where id="
                            + BA.NumberToString(_slaveid));
                    // Even a successful reopen returns false and leaves _isconnected as it was;
                    // callers that retry ignore the return value.
                    return false;
                } catch (Exception e18) {
                    ba.setLastException(e18);
                    _isconnected = false;
                    return false;
                }
            }
        }
        try {
            // First-time path: opens the connection with the stored driver, URL and credentials.
            _connection.Initialize2(_csconector, _csconstring, _csuser, _cspassword);
            _connection.ExecNonQuery("use " + dbutils._csdatabase);
            _uuid = _connection.ExecQuerySingleResult("select ServerUUID from tblservers where id="
                    + BA.NumberToString(_slaveid));
            _isconnected = true;
            return true;
        } catch (Exception e29) {
            ba.setLastException(e29);
            _isconnected = false;
            return false;
        }
    }

    /**
     * Close errors are logged and swallowed; _isconnected is not changed here.
     */
    public String _disconnect() throws Exception {
        try {
            _connection.Close();
        } catch (Exception e3) {
            ba.setLastException(e3);
            Common.LogImpl("3357498884", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Doubles any backtick and wraps the name in backticks, e.g. a`b becomes `a``b`.
     */
    public String _escapefield(String _f) throws Exception {
        String _escaped = _f == null ? null : _f.replace("`", "``");
        return "`" + _escaped + "`";
    }

    /**
     * Splits the text on commas, takes the entry at _mypositioninlist and parses the part after
     * its first 40 characters as a number; any failure (index out of range, non-numeric text) is
     * logged and gives 0.
     */
    public long _extractlasttransfromreplication(String _linecontaintranses) throws Exception {
        jstringfunctions _jstringfunc = new jstringfunctions();
        _jstringfunc._initialize(ba);
        List _seperate = new List();
        List _trans = new List();
        _trans.Initialize();
        _seperate.Initialize();
        // The list from _split replaces the one initialized above.
        _seperate = _jstringfunc._split(_linecontaintranses, ",");
        try {
            // the number follows the first 40 characters of the entry at this server's position
            return (long) Double.parseDouble(_jstringfunc._mid(BA.ObjectToString(_seperate.Get((int) _mypositioninlist)),
                    41, (int) (_jstringfunc._len(BA.ObjectToString(_seperate.Get((int) _mypositioninlist))) - 40L)));
        } catch (Exception e17) {
            // The substring asks _mid for len-40 characters from position 41, e.g. 5 characters
            // for a 45-character entry.
            ba.setLastException(e17);
            Common.LogImpl("3358154255", BA.ObjectToString(Common.LastException(ba)), 0);
            return 0L;
        }
    }

    /**
     * Must be called before any other method; innerInitialize resets all fields first, so the
     * address and id are applied afterwards.
     */
    public String _initialize(BA ba, String _serveraddress, long _id) throws Exception {
        innerInitialize(ba);
        _csconstring = _csconstring + _serveraddress + "/?useSSL=false";
        _slaveid = _id;
        return "";
    }

    /**
     * Builds an INSERT with one ? per map entry, in map order, and runs it as a prepared
     * statement; returns false on any exception.
     */
    public boolean _insertsingle(String _table, Map _fields, boolean _transaction) throws Exception {
        // Opens the connection directly without _connect, so _isconnected and _uuid are not
        // updated here.
        if (_connection.IsInitialized() == false) {
            _connection.Initialize2(_csconector, _csconstring, _csuser, _cspassword);
            _connection.ExecNonQuery("use " + dbutils._csdatabase);
        }
        StringBuilderWrapper _sql = new StringBuilderWrapper();
        StringBuilderWrapper _fieldsstring = new StringBuilderWrapper();
        StringBuilderWrapper _values = new StringBuilderWrapper();
        // The transaction begins outside the try block, so a failure to begin is thrown to the
        // caller rather than returning false.
        if (_transaction) {
            _connection.BeginTransaction();
        }
        try {
            _sql.Initialize();
            _fieldsstring.Initialize();
            _values.Initialize();
            List _arguments = new List();
            _arguments.Initialize();
            // The table name is inserted as given, while each field name goes through
            // _escapefield; e.g. {a:1,b:2} gives INSERT INTO  t (`a`, `b`) VALUES (?, ?) with
            // arguments [1, 2].
            _sql.Append("INSERT INTO  " + _table + " (");
            for (int _i = 0; _i <= _fields.getSize() - 1; _i++) {
                String _f = BA.ObjectToString(_fields.GetKeyAt(_i));
                Object _val = _fields.GetValueAt(_i);
                if (_i > 0) {
                    _fieldsstring.Append(", ");
                    _values.Append(", ");
                }
                _fieldsstring.Append(_escapefield(_f));
                _values.Append("?");
                _arguments.Add(_val);
            }
            _sql.Append(_fieldsstring.ToString());
            _sql.Append(") VALUES (");
            _sql.Append(_values.ToString());
            _sql.Append(")");
            Common.LogImpl("3357695524", _sql.ToString(), 0);
            _connection.ExecNonQuery2(_sql.ToString(), _arguments);
            if (_transaction) {
                _connection.TransactionSuccessful();
            }
            return true;
        } catch (Exception e78) {
            ba.setLastException(e78);
            Common.LogImpl("3357695529", BA.ObjectToString(Common.LastException(ba)), 0);
            // Rollback only when this call began the transaction; without it the failed insert is
            // just reported as false.
            if (_transaction) {
                _connection.Rollback();
            }
            return false;
        }
    }

    /**
     * Stops the channel and then deletes its configuration with reset slave all; the stop must
     * come first because a running channel cannot be reset.
     */
    public String _removechannel(String _channel) throws Exception {
        if (_isconnected == false) {
            _connect();
        }
        try {
            _connection.ExecNonQuery("stop slave for channel '" + escapeLiteral(_channel) + "'");
            _connection.ExecNonQuery("reset  slave all for channel '" + escapeLiteral(_channel) + "'");
        } catch (Exception e10) {
            ba.setLastException(e10);
            try {
                _connect();
                _connection.ExecNonQuery("stop slave for channel '" + escapeLiteral(_channel) + "'");
                _connection.ExecNonQuery("reset  slave all for channel '" + escapeLiteral(_channel) + "'");
            } catch (Exception e16) {
                ba.setLastException(e16);
                Common.LogImpl("3358809611", BA.ObjectToString(Common.LastException(ba)), 0);
            }
        }
        return "";
    }

    /**
     * Only stops the channel; the master name is not read.
     */
    public String _resetchannel(String _channel, String _mastername) throws Exception {
        _stopchannel(_channel);
        return "";
    }

    /**
     * Appends ss to the argument, e.g. ab becomes abss.
     */
    public String _returnastring(String _test) throws Exception {
        return _test + "ss";
    }

    /**
     * Refreshes the processed count through _checkstatusofserver and returns it; if that query
     * failed, the previously stored count is returned.
     */
    public long _returndonetranses(List _result) throws Exception {
        _checkstatusofserver();
        return _mylatesttranaction;
    }

    public String _returnserverid() throws Exception {
        if (_isconnected == false) {
            _connect();
        }
        try {
            return _connection.ExecQuerySingleResult("SELECT @@server_id");
        } catch (Exception e6) {
            ba.setLastException(e6);
            try {
                _connect();
                return _connection.ExecQuerySingleResult("SELECT @@server_id");
            } catch (Exception e11) {
                ba.setLastException(e11);
                return "Error";
            }
        }
    }

    /**
     * Refreshes _uuid from tblservers; the UUID is not returned, so success gives an empty string
     * and read the field afterwards.
     */
    public String _returnuuid() throws Exception {
        if (_isconnected == false) {
            _connect();
        }
        try {
            _uuid = _connection.ExecQuerySingleResult("select ServerUUID from tblservers where id="
                    + BA.NumberToString(_slaveid));
        } catch (Exception e5) {
            ba.setLastException(e5);
            try {
                _connect();
                _uuid = _connection.ExecQuerySingleResult("select ServerUUID from tblservers where id="
                        + BA.NumberToString(_slaveid));
            } catch (Exception e10) {
                ba.setLastException(e10);
                return "Error";
            }
        }
        return "";
    }

    /**
     * Fills the table with name/value pairs from the channel's status row; unlike the channel
     * methods it neither connects first nor catches errors.
     */
    public String _showdetailedinfo(TableViewWrapper _dgversion, String _channel) throws Exception {
        _dgversion.getItems().Clear();
        closeCur();
        _cur = new SQL.ResultSetWrapper();
        _cur = _connection.ExecQuery("show slave status for channel '" + escapeLiteral(_channel) + "';");
        // With no status row the table is left empty.
        if (_cur.NextRow()) {
            // one table row per status column: name and value
            for (int _i = 0; _i <= 50; _i++) {
                _dgversion.getItems().Add(new Object[]{_cur.GetColumnName(_i), _cur.GetString2(_i)});
            }
        }
        return "";
    }

    /**
     * Lists up to ten relay log events for the channel, starting at the file and position shown in
     * _dgversion, so _showdetailedinfo must have filled that table first.
     */
    public String _showerrorlog(TableViewWrapper _dgerrorlog, TableViewWrapper _dgversion, String _channel) throws Exception {
        _dgerrorlog.getItems().Clear();
        List _pars = new List();
        _pars.Initialize();
        // relay log file name and position are read from rows 7 and 8 of the detailed info table
        _pars.Add(((Object[]) _dgversion.getItems().Get(7))[1]);
        // Row 8 holds the position as text; if it cannot be converted, the position stays 0 and
        // the listing starts at the beginning of the file.
        Object[] _row = (Object[]) _dgversion.getItems().Get(8);
        long _pos = 0L;
        try {
            _pos = BA.ObjectToLongNumber(_row[1]);
        } catch (Exception e8) {
            ba.setLastException(e8);
            Common.LogImpl("3358023182", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        _pars.Add(_pos);
        closeCur();
        _cur = new SQL.ResultSetWrapper();
        try {
            String _sqlquery = "show relaylog events in ?  from ? for channel '" + _channel + "'  limit 10";
            // File name and position are bound as parameters, while the channel name is quoted
            // inline.
            _cur = _connection.ExecQuery2("show relaylog events in ?  from ? limit 10 for channel '"
                    + escapeLiteral(_channel) + "' ", _pars);
            // Each result row contributes its first six columns (log name, position, event type,
            // server id, end position, info), in that order.
            while (_cur.NextRow()) {
                _dgerrorlog.getItems()
                        .Add(new Object[]{_cur.GetString2(0), _cur.GetString2(1), _cur.GetString2(2),
                        _cur.GetString2(3), _cur.GetString2(4), _cur.GetString2(5)});
            }
        } catch (Exception e25) {
            ba.setLastException(e25);
            Common.LogImpl("3358023198", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Requires _dgerrorlog to hold at least one row, as filled by _showerrorlog; column 5 is the
     * event's info text, executed as a statement.
     */
    public String _skiptrans(String _channel, TableViewWrapper _dgerrorlog) throws Exception {
        Object[] _row = (Object[]) _dgerrorlog.getItems().Get(0);
        String _tran = BA.ObjectToString(_row[5]);
        // run the first event's statement, then commit an empty transaction so the channel can go on
        _connection.ExecNonQuery("STOP SLAVE for channel '" + escapeLiteral(_channel) + "';");
        // If that statement sets GTID_NEXT, the empty BEGIN/COMMIT below records that GTID as
        // done, and setting it back to AUTOMATIC restores normal assignment before the channel
        // restarts.
        _connection.ExecNonQuery(_tran);
        _connection.ExecNonQuery("BEGIN;");
        _connection.ExecNonQuery("COMMIT;");
        _connection.ExecNonQuery("SET GTID_NEXT='AUTOMATIC';");
        _connection.ExecNonQuery("START SLAVE for channel '" + escapeLiteral(_channel) + "';");
        return "";
    }

    /**
     * Starts one channel; like the other channel methods it never throws and always returns an
     * empty string.
     */
    public String _startchannel(String _channel) throws Exception {
        if (_isconnected == false) {
            _connect();
        }
        try {
            _connection.ExecNonQuery("start slave for channel '" + escapeLiteral(_channel) + "'");
        } catch (Exception e10) {
            ba.setLastException(e10);
            try {
                _connect();
                _connection.ExecNonQuery("start slave for channel '" + escapeLiteral(_channel) + "'");
            } catch (Exception e16) {
                ba.setLastException(e16);
                Common.LogImpl("3358940681", BA.ObjectToString(Common.LastException(ba)), 0);
            }
        }
        return "";
    }

    /**
     * Starts every configured channel at once; failures are logged after one reconnect retry.
     */
    public String _startrelication() throws Exception {
        if (_isconnected == false) {
            _connect();
        }
        try {
            _connection.ExecNonQuery("start slave ");
        } catch (Exception e10) {
            ba.setLastException(e10);
            try {
                _connect();
                _connection.ExecNonQuery("start slave ");
            } catch (Exception e16) {
                ba.setLastException(e16);
                Common.LogImpl("3358678537", BA.ObjectToString(Common.LastException(ba)), 0);
            }
        }
        return "";
    }

    /**
     * Stops one channel, with the usual connect, retry and log pattern; _resetchannel relies on
     * it.
     */
    public String _stopchannel(String _channel) throws Exception {
        if (_isconnected == false) {
            _connect();
        }
        try {
            _connection.ExecNonQuery("stop slave for channel '" + escapeLiteral(_channel) + "'");
        } catch (Exception e10) {
            ba.setLastException(e10);
            try {
                _connect();
                _connection.ExecNonQuery("stop slave for channel '" + escapeLiteral(_channel) + "'");
            } catch (Exception e16) {
                ba.setLastException(e16);
                Common.LogImpl("3358875145", BA.ObjectToString(Common.LastException(ba)), 0);
            }
        }
        return "";
    }

    /**
     * Stops all channels together, with the same single retry and logging as _startrelication.
     */
    public String _stoprelication() throws Exception {
        if (_isconnected == false) {
            _connect();
        }
        try {
            _connection.ExecNonQuery("stop slave ");
        } catch (Exception e10) {
            ba.setLastException(e10);
            try {
                _connect();
                _connection.ExecNonQuery("stop slave ");
            } catch (Exception e16) {
                ba.setLastException(e16);
                Common.LogImpl("3358744073", BA.ObjectToString(Common.LastException(ba)), 0);
            }
        }
        return "";
    }

    /**
     * Builds UPDATE with ? placeholders for both maps and runs it prepared; any exception,
     * including a failed connect, returns false.
     */
    public boolean _updaterecord2(String _tablename, Map _fieldsforsetclause, Map _wherefieldequals) throws Exception {
        try {
            if (_connection.IsInitialized() == false) {
                _connection.Initialize2(_csconector, _csconstring, _csuser, _cspassword);
                _connection.ExecNonQuery("use " + dbutils._csdatabase);
            }
            // An empty WHERE map is refused so the statement can never update every row of the
            // table.
            if (_wherefieldequals.getSize() == 0) {
                Common.LogImpl("3357761032", "WhereFieldEquals map empty!", 0);
                return false;
            }
            if (_fieldsforsetclause.getSize() == 0) {
                Common.LogImpl("3357761036", "Fields empty", 0);
                return false;
            }
            StringBuilderWrapper _sb = new StringBuilderWrapper();
            _sb.Initialize();
            // Unlike _insertsingle, the table name here is escaped like a field name.
            _sb.Append("UPDATE ").Append(_escapefield(_tablename)).Append(" SET ");
            List _arguments = new List();
            _arguments.Initialize();
            for (int _i = 0; _i <= _fieldsforsetclause.getSize() - 1; _i++) {
                // Only the last SET entry omits the trailing comma, e.g. {a:1,b:2} gives
                // `a`=?,`b`=?.
                if (_i != _fieldsforsetclause.getSize() - 1) {
                    _sb.Append(_escapefield(BA.ObjectToString(_fieldsforsetclause.GetKeyAt(_i)))).Append("=?,");
                } else {
                    _sb.Append(_escapefield(BA.ObjectToString(_fieldsforsetclause.GetKeyAt(_i)))).Append("=?");
                }
                _arguments.Add(_fieldsforsetclause.GetValueAt(_i));
            }
            _sb.Append(" WHERE ");
            // WHERE values are added after the SET values, matching placeholder order: SET {a:1},
            // WHERE {id:5} gives arguments [1, 5].
            for (int _i = 0; _i <= _wherefieldequals.getSize() - 1; _i++) {
                if (_i > 0) {
                    _sb.Append(" AND ");
                }
                _sb.Append(_escapefield(BA.ObjectToString(_wherefieldequals.GetKeyAt(_i)))).Append(" = ?");
                _arguments.Add(_wherefieldequals.GetValueAt(_i));
            }
            Common.LogImpl("3357761061", "UpdateRecord: " + _sb.ToString(), 0);
            _connection.ExecNonQuery2(_sb.ToString(), _arguments);
            return true;
        } catch (Exception e49) {
            ba.setLastException(e49);
            return false;
        }
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender, then reports SubNotFound for every name, so no sub is run through
        // this delegate.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
