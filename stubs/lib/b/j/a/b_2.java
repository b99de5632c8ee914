package b.j.a;

import android.graphics.Bitmap;
import com.google.zxing.common.BitMatrix;

/**
 * Replaces zxing-android-embedded's BarcodeEncoder under its shortened name; {@code a(matrix)} is
 * createBitmap: a black pixel for each set bit, white elsewhere.
 */
public final class b_2 {
    private static final int BLACK = 0xFF000000;
    private static final int WHITE = 0xFFFFFFFF;

    public Bitmap a(b.h.f.n.b_2 shortMatrix) {
        BitMatrix matrix = shortMatrix.a;
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? BLACK : WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
