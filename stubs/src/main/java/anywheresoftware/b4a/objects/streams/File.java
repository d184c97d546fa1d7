// Stands in for the runtime's File keyword object (folders, files, streams and text reader), over java.io/java.nio.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

public class File {
    /** Marks the assets folder: the files under Files/ on the classpath. */
    private static final String ASSETS = "AssetsDir";

    /** The application folder is the working folder. */
    public static String getDirApp() {
        return System.getProperty("user.dir");
    }

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirTemp() {
        return System.getProperty("java.io.tmpdir");
    }

    /**
     * The file dir/name, with paths written with backslashes turned into this system's separators. An asset is
     * copied out to a temp file so that it has a path.
     */
    private static java.io.File file(String dir, String name) throws IOException {
        name = name.replace('\\', '/');
        if (ASSETS.equals(dir)) {
            java.io.File f = new java.io.File(getDirTemp(), "assets/" + name);
            try (InputStream in = File.class.getClassLoader().getResourceAsStream("Files/" + name)) {
                if (in != null) {
                    f.getParentFile().mkdirs();
                    Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
            return f;
        }
        dir = dir.replace('\\', '/');
        return dir.length() == 0 ? new java.io.File(name) : new java.io.File(dir, name);
    }

    public static boolean Exists(String dir, String name) throws IOException {
        return file(dir, name).exists();
    }

    public static long Size(String dir, String name) throws IOException {
        return file(dir, name).length();
    }

    public static boolean Delete(String dir, String name) throws IOException {
        return file(dir, name).delete();
    }

    public static void MakeDir(String parent, String name) throws IOException {
        file(parent, name).mkdirs();
    }

    /** The names of the files and folders in dir. */
    public static List ListFiles(String dir) throws IOException {
        List l = new List();
        l.Initialize();
        String[] names = file(dir, "").list();
        if (names == null)
            throw new java.io.FileNotFoundException(dir);
        for (String n : names)
            l.Add(n);
        return l;
    }

    public static String GetUri(String dir, String name) throws IOException {
        return file(dir, name).toURI().toString();
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        Files.copy(file(dirSource, fileSource).toPath(), file(dirTarget, fileTarget).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** Copies the input to the output and closes both. */
    public static void Copy2(InputStream in, OutputStream out) throws IOException {
        // This stub closes the output stream as well as the input, where the runtime's Copy2
        // closes only the input stream, so code that keeps writing to out after this call fails
        // here.
        try (in; out) {
            in.transferTo(out);
        }
    }

    public static InputStreamWrapper OpenInput(String dir, String name) throws IOException {
        InputStreamWrapper w = new InputStreamWrapper();
        w.setObject(new FileInputStream(file(dir, name)));
        return w;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(file(dir, name), append));
        return w;
    }

    public static String ReadString(String dir, String name) throws IOException {
        return Files.readString(file(dir, name).toPath(), StandardCharsets.UTF_8);
    }

    public static void WriteString(String dir, String name, String text) throws IOException {
        Files.writeString(file(dir, name).toPath(), text, StandardCharsets.UTF_8);
    }

    public static byte[] ReadBytes(String dir, String name) throws IOException {
        return Files.readAllBytes(file(dir, name).toPath());
    }

    public static void WriteBytes(String dir, String name, byte[] data) throws IOException {
        Files.write(file(dir, name).toPath(), data);
    }

    /** Reads a key=value file (properties format, UTF-8) into a Map of strings. */
    public static Map ReadMap(String dir, String name) throws IOException {
        Properties p = new Properties();
        try (Reader r = Files.newBufferedReader(file(dir, name).toPath(), StandardCharsets.UTF_8)) {
            p.load(r);
        }
        Map m = new Map();
        m.Initialize();
        for (String k : p.stringPropertyNames())
            m.Put(k, p.getProperty(k));
        return m;
    }

    /** Writes the Map as a key=value file (properties format, UTF-8). */
    public static void WriteMap(String dir, String name, Map map) throws IOException {
        Properties p = new Properties();
        for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
            p.setProperty(BA.ObjectToString(e.getKey()), BA.ObjectToString(e.getValue()));
        try (Writer w = Files.newBufferedWriter(file(dir, name).toPath(), StandardCharsets.UTF_8)) {
            p.store(w, null);
        }
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        public void InitializeFromBytesArray(byte[] buffer, int start, int length) {
            setObject(new ByteArrayInputStream(buffer, start, length));
        }

        public int BytesAvailable() throws IOException {
            return getObject().available();
        }

        /** Reads up to length bytes into buffer at start; returns the count read, or -1 at the end. */
        public int ReadBytes(byte[] buffer, int start, int length) throws IOException {
            return getObject().read(buffer, start, length);
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void InitializeToBytesArray(int startSize) {
            setObject(new ByteArrayOutputStream(startSize));
        }

        public byte[] ToBytesArray() {
            return ((ByteArrayOutputStream) getObject()).toByteArray();
        }

        public void WriteBytes(byte[] buffer, int start, int length) throws IOException {
            getObject().write(buffer, start, length);
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
        /** Reads the stream as UTF-8 text. */
        public void Initialize(InputStream in) {
            setObject(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
        }

        /** The next line, or null at the end. */
        public String ReadLine() throws IOException {
            return getObject().readLine();
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }
}
