// Stands in for the runtime's SQL object and its ResultSetWrapper: a java.sql.Connection opened over
// JDBC (MySQL through mysql-connector-j, SQLite through sqlite-jdbc), with the members the program calls.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class SQL extends AbsObjectWrapper<Connection> {

    /**
     * Loads the driver class named by the caller and opens the connection. The forms write text-box
     * contents ('' included) into numeric and date columns, so the MySQL driver is kept from switching
     * the session to strict mode (the server runs without it, see db/start-mariadb.sh).
     */
    public void Initialize2(String driverClass, String url, String user, String password) {
        java.util.Properties props = new java.util.Properties();
        props.setProperty("user", user == null ? "" : user);
        props.setProperty("password", password == null ? "" : password);
        props.setProperty("jdbcCompliantTruncation", "false");
        try {
            Class.forName(driverClass);
            setObject(DriverManager.getConnection(mapUrl(url), props));
        } catch (ClassNotFoundException | SQLException | java.io.IOException e) {
            throw fail(e);
        }
    }

    /** A MySQL URL's host[:port] pointed through the host map, as HTTP hosts are (HttpClientWrapper.mapHost). */
    public static String mapUrl(String url) throws java.io.IOException {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^jdbc:mysql://([^/:?]+)(?::(\\d+))?").matcher(url);
        if (!m.find())
            return url;
        String to = anywheresoftware.b4a.http.HttpClientWrapper.mapHost(m.group(1), m.group(2) == null ? -1 : Integer.parseInt(m.group(2)));
        return "jdbc:mysql://" + to + url.substring(m.end());
    }

    /** Opens the SQLite file dir/file; when create is false the file must exist already. */
    public void InitializeSQLite(String dir, String file, boolean create) {
        java.io.File f = new java.io.File(dir, file);
        if (!create && !f.exists()) {
            throw new RuntimeException("Database file not found: " + f);
        }
        try {
            setObject(DriverManager.getConnection("jdbc:sqlite:" + f.getPath()));
        } catch (SQLException e) {
            throw fail(e);
        }
    }

    public void ExecNonQuery(String sql) {
        try (Statement st = getObject().createStatement()) {
            st.execute(sql);
        } catch (SQLException e) {
            throw fail(e);
        }
    }

    public void ExecNonQuery2(String sql, List args) {
        try (PreparedStatement st = prepare(sql, args)) {
            st.execute();
        } catch (SQLException e) {
            throw fail(e);
        }
    }

    /** The rows stay readable until the ResultSetWrapper is closed. */
    public ResultSetWrapper ExecQuery(String sql) {
        try {
            Statement st = getObject().createStatement();
            st.closeOnCompletion();
            // statements that return no rows (STOP SLAVE, CHANGE MASTER ...) give an empty result
            return wrap(st.execute(sql) ? st.getResultSet() : javax.sql.rowset.RowSetProvider.newFactory().createCachedRowSet());
        } catch (SQLException e) {
            throw fail(e);
        }
    }

    public ResultSetWrapper ExecQuery2(String sql, List args) {
        try {
            PreparedStatement st = prepare(sql, args);
            st.closeOnCompletion();
            return wrap(st.executeQuery());
        } catch (SQLException e) {
            throw fail(e);
        }
    }

    /** The first column of the first row as text, or null when there is no row. */
    public String ExecQuerySingleResult(String sql) {
        return ExecQuerySingleResult2(sql, null);
    }

    public String ExecQuerySingleResult2(String sql, List args) {
        try (PreparedStatement st = prepare(sql, args); ResultSet rs = st.executeQuery()) {
            return rs.next() ? text(rs, 1) : null;
        } catch (SQLException e) {
            throw fail(e);
        }
    }

    public void BeginTransaction() {
        try {
            getObject().setAutoCommit(false);
        } catch (SQLException e) {
            throw fail(e);
        }
    }

    /** Commits the transaction opened by BeginTransaction; with none open there is nothing to commit. */
    public void TransactionSuccessful() {
        try {
            if (!getObject().getAutoCommit()) {
                getObject().commit();
                getObject().setAutoCommit(true);
            }
        } catch (SQLException e) {
            throw fail(e);
        }
    }

    /** Undoes the transaction opened by BeginTransaction; with none open there is nothing to undo. */
    public void Rollback() {
        try {
            if (!getObject().getAutoCommit()) {
                getObject().rollback();
                getObject().setAutoCommit(true);
            }
        } catch (SQLException e) {
            throw fail(e);
        }
    }

    /** Closes the connection; IsInitialized is false afterwards, so callers open it again. */
    public void Close() {
        Connection c = getObject();
        setObject(null);
        try {
            if (c != null) {
                c.close();
            }
        } catch (SQLException e) {
            throw fail(e);
        }
    }

    private PreparedStatement prepare(String sql, List args) throws SQLException {
        PreparedStatement st = getObject().prepareStatement(sql);
        if (args != null) {
            for (int i = 0; i < args.getSize(); i++) {
                st.setObject(i + 1, args.Get(i));
            }
        }
        return st;
    }

    private static ResultSetWrapper wrap(ResultSet rs) {
        ResultSetWrapper w = new ResultSetWrapper();
        w.setObject(rs);
        return w;
    }

    /** A DOUBLE or FLOAT column reads as the server writes it (0, 2.5), not as Java does (0.0). */
    private static String text(ResultSet rs, int i) throws SQLException {
        int t = rs.getMetaData().getColumnType(i);
        if (t == java.sql.Types.DOUBLE || t == java.sql.Types.FLOAT || t == java.sql.Types.REAL) {
            double d = rs.getDouble(i);
            return rs.wasNull() ? null : anywheresoftware.b4a.BA.NumberToString(d);
        }
        return rs.getString(i);
    }

    private static RuntimeException fail(Exception e) {
        return new RuntimeException(e.getMessage(), e);
    }

    /** A cursor over the rows of a query; columns by name or by 0-based index. */
    public static class ResultSetWrapper extends AbsObjectWrapper<ResultSet> {

        public boolean NextRow() {
            try {
                return getObject().next();
            } catch (SQLException e) {
                throw fail(e);
            }
        }

        public String GetString(String column) {
            try {
                return text(getObject(), getObject().findColumn(column));
            } catch (SQLException e) {
                throw fail(e);
            }
        }

        public String GetString2(int index) {
            try {
                return text(getObject(), index + 1);
            } catch (SQLException e) {
                throw fail(e);
            }
        }

        public int GetInt(String column) {
            try {
                return getObject().getInt(column);
            } catch (SQLException e) {
                throw fail(e);
            }
        }

        public int GetInt2(int index) {
            try {
                return getObject().getInt(index + 1);
            } catch (SQLException e) {
                throw fail(e);
            }
        }

        /** A date or time column reads as its ticks (milliseconds since 1970), which the forms keep in a tag. */
        public long GetLong(String column) {
            try {
                Object o = getObject().getObject(column);
                if (o instanceof java.time.LocalDateTime)
                    return java.sql.Timestamp.valueOf((java.time.LocalDateTime) o).getTime();
                if (o instanceof java.util.Date)
                    return ((java.util.Date) o).getTime();
                return getObject().getLong(column);
            } catch (SQLException e) {
                throw fail(e);
            }
        }

        public double GetDouble(String column) {
            try {
                return getObject().getDouble(column);
            } catch (SQLException e) {
                throw fail(e);
            }
        }

        public byte[] GetBlob(String column) {
            try {
                return getObject().getBytes(column);
            } catch (SQLException e) {
                throw fail(e);
            }
        }

        public int getColumnCount() {
            try {
                return getObject().getMetaData().getColumnCount();
            } catch (SQLException e) {
                throw fail(e);
            }
        }

        /** The label of the column at the 0-based index (the alias when the query gives one). */
        public String GetColumnName(int index) {
            try {
                return getObject().getMetaData().getColumnLabel(index + 1);
            } catch (SQLException e) {
                throw fail(e);
            }
        }

        public void Close() {
            try {
                getObject().close();
            } catch (SQLException e) {
                throw fail(e);
            }
        }
    }
}
