// Stand-in for the runtime's StringUtils object: Base64, URL encoding and CSV files (read and written through File).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Base64;

public class StringUtils {
    public byte[] DecodeBase64(String data) {
        return Base64.getMimeDecoder().decode(data);
    }

    public String EncodeBase64(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    public String EncodeUrl(String text, String charset) throws UnsupportedEncodingException {
        return URLEncoder.encode(text, charset);
    }

    /** The rows of a CSV file, each a String[]; a field in double quotes may hold separators and "" for ". */
    public List LoadCSV(String dir, String fileName, char separator) throws IOException {
        String text = File.ReadString(dir, fileName);
        java.util.List<Object> rows = new ArrayList<>();
        java.util.List<String> row = new ArrayList<>();
        StringBuilder field = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (quoted) {
                if (c == '"' && i + 1 < text.length() && text.charAt(i + 1) == '"') {
                    field.append('"');
                    i++;
                } else if (c == '"')
                    quoted = false;
                else
                    field.append(c);
            } else if (c == '"')
                quoted = true;
            else if (c == separator) {
                row.add(field.toString());
                field.setLength(0);
            } else if (c == '\n' || c == '\r') {
                if (c == '\r' && i + 1 < text.length() && text.charAt(i + 1) == '\n')
                    i++;
                row.add(field.toString());
                field.setLength(0);
                rows.add(row.toArray(new String[0]));
                row.clear();
            } else
                field.append(c);
        }
        if (field.length() > 0 || !row.isEmpty()) {
            row.add(field.toString());
            rows.add(row.toArray(new String[0]));
        }
        List l = new List();
        l.setObject(rows);
        return l;
    }

    /** Writes the headers line and then each row (a String[]) as CSV. */
    public void SaveCSV2(String dir, String fileName, char separator, List rows, List headers) throws IOException {
        StringBuilder sb = new StringBuilder();
        appendLine(sb, headers.getObject().toArray(), separator);
        for (Object row : rows.getObject())
            appendLine(sb, (Object[]) row, separator);
        File.WriteString(dir, fileName, sb.toString());
    }

    private static void appendLine(StringBuilder sb, Object[] fields, char separator) {
        for (int i = 0; i < fields.length; i++) {
            if (i > 0)
                sb.append(separator);
            String f = String.valueOf(fields[i]);
            if (f.indexOf(separator) >= 0 || f.indexOf('"') >= 0 || f.indexOf('\n') >= 0 || f.indexOf('\r') >= 0)
                f = '"' + f.replace("\"", "\"\"") + '"';
            sb.append(f);
        }
        sb.append('\n');
    }
}
