// Stands in for the runtime's byte converter library object.
package anywheresoftware.b4a.agraham.byteconverter;

import java.io.UnsupportedEncodingException;

public class ByteConverter {
    public byte[] StringToBytes(String text, String charset) throws UnsupportedEncodingException {
        return text.getBytes(charset);
    }
}
