// Stands in for the report generator the program calls: hands the .report definitions to the NextReports engine
// and writes the filled report as a PDF.
package ReportsEngine;

import ro.nextreports.engine.FluentReportRunner;
import ro.nextreports.engine.Report;
import ro.nextreports.engine.ReportRunner;
import ro.nextreports.engine.util.ReportUtil;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.DriverManager;

public class ReportGenerator {
    /** Opens a connection to url (its host through the host map); the JDBC driver is chosen from the URL, whatever driverClass names. */
    public Connection createConnection(String driverClass, String url) throws Exception {
        return DriverManager.getConnection(anywheresoftware.b4j.objects.SQL.mapUrl(url));
    }

    /** Loads the report definition dir/fileName. */
    public static Report getReport(String dir, String fileName) throws Exception {
        try (InputStream in = new FileInputStream(new java.io.File(dir.replace('\\', '/'), fileName.replace('\\', '/')))) {
            return ReportUtil.loadReport(in);
        }
    }

    /** Runs the report over the connection with the given parameter values, into the PDF file output. */
    @SuppressWarnings("unchecked")
    public void runReport(Connection connection, Report report, java.util.Map params, String output) throws Exception {
        try (OutputStream out = new FileOutputStream(output.replace('\\', '/'))) {
            FluentReportRunner.report(report).connectTo(connection).withParameterValues(params)
                    .formatAs(ReportRunner.PDF_FORMAT).run(out);
        }
    }
}
