// Stand-in for the runtime's JSON library: JSONParser reads objects into Map (MyMap) and arrays into List
// (java.util.ArrayList inside); JSONGenerator writes a Map as JSON text.
package anywheresoftware.b4j.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

public class JSONParser {
    private String text;
    private int pos;

    public void Initialize(String text) {
        this.text = text;
        this.pos = 0;
    }

    public Map NextObject() {
        Map m = new Map();
        m.setObject((Map.MyMap) nextValue());
        return m;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List NextArray() {
        List l = new List();
        l.setObject((java.util.List) nextValue());
        return l;
    }

    private Object nextValue() {
        skipSpace();
        char c = text.charAt(pos);
        if (c == '{') {
            pos++;
            Map.MyMap m = new Map.MyMap();
            skipSpace();
            if (text.charAt(pos) == '}') {
                pos++;
                return m;
            }
            while (true) {
                skipSpace();
                String key = (String) nextValue();
                skipSpace();
                expect(':');
                m.put(key, nextValue());
                skipSpace();
                // Any character other than the closing brace is taken as the separator here, so a
                // missing or wrong comma between members goes unreported. The library's parser
                // reports such a character as a syntax error.
                if (text.charAt(pos++) == '}')
                    return m;
            }
        }
        if (c == '[') {
            pos++;
            java.util.List<Object> l = new ArrayList<>();
            skipSpace();
            if (text.charAt(pos) == ']') {
                pos++;
                return l;
            }
            while (true) {
                l.add(nextValue());
                skipSpace();
                // This works like the object loop above: any character other than ']' counts as
                // the separator, so a malformed array is not rejected the way the library rejects
                // it.
                if (text.charAt(pos++) == ']')
                    return l;
            }
        }
        if (c == '"')
            return nextString();
        if (text.startsWith("true", pos)) {
            pos += 4;
            return true;
        }
        if (text.startsWith("false", pos)) {
            pos += 5;
            return false;
        }
        if (text.startsWith("null", pos)) {
            pos += 4;
            return null;
        }
        int start = pos;
        while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0)
            pos++;
        String n = text.substring(start, pos);
        if (n.isEmpty())
            throw new RuntimeException("JSON: unexpected '" + c + "' at " + start);
        if (n.contains(".") || n.contains("e") || n.contains("E"))
            return Double.parseDouble(n);
        long l = Long.parseLong(n);
        if (l == (int) l)
            return (int) l;
        return l;
    }

    private String nextString() {
        pos++;
        StringBuilder sb = new StringBuilder();
        while (true) {
            char c = text.charAt(pos++);
            if (c == '"')
                return sb.toString();
            if (c != '\\') {
                sb.append(c);
                continue;
            }
            char e = text.charAt(pos++);
            switch (e) {
                case 'n': sb.append('\n'); break;
                case 'r': sb.append('\r'); break;
                case 't': sb.append('\t'); break;
                case 'b': sb.append('\b'); break;
                case 'f': sb.append('\f'); break;
                case 'u':
                    sb.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                    pos += 4;
                    break;
                default: sb.append(e);
            }
        }
    }

    private void skipSpace() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos)))
            pos++;
    }

    private void expect(char c) {
        if (text.charAt(pos++) != c)
            throw new RuntimeException("JSON: expected '" + c + "' at " + (pos - 1));
    }

    /** Writes a Map (with nested maps, lists and arrays) as JSON. */
    public static class JSONGenerator {
        private Object root;

        public void Initialize(Map map) {
            root = map.getObject();
        }

        public String ToString() {
            StringBuilder sb = new StringBuilder();
            write(sb, root, -1, 0);
            return sb.toString();
        }

        public String ToPrettyString(int indent) {
            StringBuilder sb = new StringBuilder();
            write(sb, root, indent, 0);
            return sb.toString();
        }

        private static void write(StringBuilder sb, Object o, int indent, int level) {
            if (o instanceof AbsObjectWrapper)
                o = ((AbsObjectWrapper<?>) o).getObject();
            if (o instanceof Object[])
                o = java.util.Arrays.asList((Object[]) o);
            // A Double that is NaN or infinite reaches the Number branch below and is written as
            // NaN or Infinity, which is not valid JSON. The library's generator throws on such
            // numbers instead.
            if (o instanceof java.util.Map) {
                sb.append('{');
                boolean first = true;
                for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) o).entrySet()) {
                    if (!first)
                        sb.append(',');
                    first = false;
                    newLine(sb, indent, level + 1);
                    quote(sb, String.valueOf(e.getKey()));
                    sb.append(indent >= 0 ? ": " : ":");
                    write(sb, e.getValue(), indent, level + 1);
                }
                if (!first)
                    newLine(sb, indent, level);
                sb.append('}');
            } else if (o instanceof java.util.List) {
                sb.append('[');
                boolean first = true;
                for (Object v : (java.util.List<?>) o) {
                    if (!first)
                        sb.append(',');
                    first = false;
                    newLine(sb, indent, level + 1);
                    write(sb, v, indent, level + 1);
                }
                if (!first)
                    newLine(sb, indent, level);
                sb.append(']');
            } else if (o == null || o instanceof Number || o instanceof Boolean)
                sb.append(o);
            else
                quote(sb, o.toString());
        }

        private static void newLine(StringBuilder sb, int indent, int level) {
            if (indent < 0)
                return;
            sb.append('\n');
            for (int i = 0; i < indent * level; i++)
                sb.append(' ');
        }

        private static void quote(StringBuilder sb, String s) {
            sb.append('"');
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                switch (c) {
                    case '"': sb.append("\\\""); break;
                    case '\\': sb.append("\\\\"); break;
                    case '\n': sb.append("\\n"); break;
                    case '\r': sb.append("\\r"); break;
                    case '\t': sb.append("\\t"); break;
                    default:
                        if (c < 0x20)
                            sb.append(String.format("\\u%04x", (int) c));
                        else
                            sb.append(c);
                }
            }
            sb.append('"');
        }
    }
}
