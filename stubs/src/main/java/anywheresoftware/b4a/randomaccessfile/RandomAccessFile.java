// Stands in for the runtime's random access file: a file, or bytes in memory, read and written at a position.
// An encrypted object is stored as: length (int), 16-byte IV, AES-CBC of its B4XSerializator bytes, with the key
// taken from the password's SHA-256.
package anywheresoftware.b4a.randomaccessfile;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class RandomAccessFile {
    /** Moved past what the last read or write covered. */
    public long CurrentPosition;
    private java.io.RandomAccessFile file;
    private byte[] data;
    private ByteOrder order = ByteOrder.BIG_ENDIAN;

    public void Initialize(String dir, String fileName, boolean readOnly) throws IOException {
        file = new java.io.RandomAccessFile(new java.io.File(dir.replace('\\', '/'), fileName.replace('\\', '/')),
                readOnly ? "r" : "rw");
        CurrentPosition = 0;
    }

    /** Reads from the given bytes. */
    public void Initialize3(byte[] buffer, boolean littleEndian) {
        data = buffer;
        order = littleEndian ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN;
        CurrentPosition = 0;
    }

    /** Reads up to length bytes at position into buffer at start; returns the count read. */
    public int ReadBytes(byte[] buffer, int start, int length, long position) throws IOException {
        int n;
        if (data != null) {
            n = (int) Math.max(0, Math.min(length, data.length - position));
            System.arraycopy(data, (int) position, buffer, start, n);
        } else {
            file.seek(position);
            n = Math.max(0, file.read(buffer, start, length));
        }
        CurrentPosition = position + n;
        return n;
    }

    private byte[] readFully(int length, long position) throws IOException {
        byte[] b = new byte[length];
        for (int done = 0; done < length; ) {
            int n = ReadBytes(b, done, length - done, position + done);
            if (n == 0)
                throw new IOException("Unexpected end of data");
            done += n;
        }
        return b;
    }

    private static Cipher cipher(int mode, String password, byte[] iv) throws Exception {
        byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)), 16);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return c;
    }

    public void WriteEncryptedObject(Object o, String password, long position) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        byte[] enc = cipher(Cipher.ENCRYPT_MODE, password, iv).doFinal(new B4XSerializator().ConvertObjectToBytes(o));
        ByteBuffer b = ByteBuffer.allocate(4 + 16 + enc.length).order(order);
        b.putInt(16 + enc.length).put(iv).put(enc);
        file.seek(position);
        file.write(b.array());
        CurrentPosition = position + b.capacity();
    }

    public Object ReadEncryptedObject(String password, long position) throws Exception {
        int length = ByteBuffer.wrap(readFully(4, position)).order(order).getInt();
        byte[] b = readFully(length, position + 4);
        byte[] plain = cipher(Cipher.DECRYPT_MODE, password, Arrays.copyOf(b, 16)).doFinal(b, 16, length - 16);
        return new B4XSerializator().ConvertBytesToObject(plain);
    }

    public void Close() throws IOException {
        if (file != null)
            file.close();
    }
}
