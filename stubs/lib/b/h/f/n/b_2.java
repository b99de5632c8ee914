package b.h.f.n;

import com.google.zxing.common.BitMatrix;

/** Replaces ZXing's BitMatrix under its shortened name, around the library matrix. */
public final class b_2 {
    public final BitMatrix a;

    public b_2(BitMatrix matrix) {
        this.a = matrix;
    }
}
