/*
 * Encodes through ZXing's MultiFormatWriter, but returns the BitMatrix wrapped in b_2 rather than
 * bare, as the library does.
 */
package b.h.f;

import b.h.f.n.b_2;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import java.util.Map;

/** Replaces ZXing's MultiFormatWriter under its shortened name; {@code a(...)} is encode. */
public final class e {
    private final MultiFormatWriter writer = new MultiFormatWriter();

    public b_2 a(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints)
            throws WriterException {
        return new b_2(writer.encode(contents, format, width, height, hints));
    }
}
