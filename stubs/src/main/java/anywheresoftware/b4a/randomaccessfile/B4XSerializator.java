// Stands in for the runtime's object serializer. The encoding is this stand-in's own: a tag byte per value, then
// the value (strings, numbers, booleans, byte arrays, arrays, lists and maps, nested).
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class B4XSerializator {
    private static final int NULL = 0, STRING = 1, INT = 2, LONG = 3, DOUBLE = 4, FLOAT = 5, BOOLEAN = 6, BYTES = 7,
            ARRAY = 8, STRINGS = 9, LIST = 10, MAP = 11;

    public byte[] ConvertObjectToBytes(Object o) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        write(new DataOutputStream(b), o);
        return b.toByteArray();
    }

    public Object ConvertBytesToObject(byte[] data) throws IOException {
        return read(new DataInputStream(new ByteArrayInputStream(data)));
    }

    private static void write(DataOutputStream out, Object o) throws IOException {
        if (o instanceof AbsObjectWrapper)
            o = ((AbsObjectWrapper<?>) o).getObject();
        if (o == null) {
            out.writeByte(NULL);
        } else if (o instanceof String) {
            out.writeByte(STRING);
            byte[] s = ((String) o).getBytes("UTF8");
            out.writeInt(s.length);
            out.write(s);
        } else if (o instanceof Integer || o instanceof Short || o instanceof Byte) {
            out.writeByte(INT);
            out.writeInt(((Number) o).intValue());
        } else if (o instanceof Long) {
            out.writeByte(LONG);
            out.writeLong((Long) o);
        } else if (o instanceof Double) {
            out.writeByte(DOUBLE);
            out.writeDouble((Double) o);
        } else if (o instanceof Float) {
            out.writeByte(FLOAT);
            out.writeFloat((Float) o);
        } else if (o instanceof Boolean) {
            out.writeByte(BOOLEAN);
            out.writeBoolean((Boolean) o);
        } else if (o instanceof byte[]) {
            out.writeByte(BYTES);
            out.writeInt(((byte[]) o).length);
            out.write((byte[]) o);
        } else if (o instanceof Object[]) {
            Object[] a = (Object[]) o;
            out.writeByte(o instanceof String[] ? STRINGS : ARRAY);
            out.writeInt(a.length);
            for (Object e : a)
                write(out, e);
        } else if (o instanceof java.util.List) {
            out.writeByte(LIST);
            out.writeInt(((java.util.List<?>) o).size());
            for (Object e : (java.util.List<?>) o)
                write(out, e);
        } else if (o instanceof java.util.Map) {
            out.writeByte(MAP);
            out.writeInt(((java.util.Map<?, ?>) o).size());
            for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) o).entrySet()) {
                write(out, e.getKey());
                write(out, e.getValue());
            }
        } else {
            // Any other type, such as an instance of a user-declared Type, fails here with an
            // IOException, whereas the runtime's serializer also handles custom types.
            throw new IOException("Can't serialize " + o.getClass().getName());
        }
    }

    private static Object read(DataInputStream in) throws IOException {
        int tag = in.readByte();
        switch (tag) {
        case NULL:
            return null;
        case STRING:
            return new String(in.readNBytes(in.readInt()), "UTF8");
        case INT:
            return in.readInt();
        case LONG:
            return in.readLong();
        case DOUBLE:
            return in.readDouble();
        case FLOAT:
            return in.readFloat();
        case BOOLEAN:
            return in.readBoolean();
        case BYTES:
            return in.readNBytes(in.readInt());
        case ARRAY:
        case STRINGS: {
            Object[] a = tag == STRINGS ? new String[in.readInt()] : new Object[in.readInt()];
            for (int i = 0; i < a.length; i++)
                a[i] = read(in);
            return a;
        }
        case LIST: {
            int n = in.readInt();
            java.util.List<Object> l = new ArrayList<>();
            for (int i = 0; i < n; i++)
                l.add(read(in));
            return l;
        }
        case MAP: {
            int n = in.readInt();
            Map.MyMap m = new Map.MyMap();
            for (int i = 0; i < n; i++)
                m.put(read(in), read(in));
            return m;
        }
        default:
            throw new IOException("Unknown tag " + tag);
        }
    }
}
