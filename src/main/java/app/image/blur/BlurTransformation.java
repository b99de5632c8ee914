/*
 * Blurs bitmaps with a RenderScript intrinsic. The constructor creates one RenderScript context
 * that every call of the transform method reuses. The digest method feeds a constant string, so
 * every instance contributes identical bytes to the digest.
 */
package app.image.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import b.e.a.k.j.y.d_2;
import b.e.a.k.l.b.e;

import java.security.MessageDigest;

public class BlurTransformation extends e {
    public RenderScript renderScript;

    public BlurTransformation(Context context) {
        renderScript = RenderScript.create(context);
    }

    // Blurs an ARGB_8888 copy of the bitmap with a RenderScript intrinsic
    @Override
    public Bitmap a(d_2 pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The copy is a mutable ARGB_8888 bitmap, which has the four-byte pixel layout the U8_4
        // blur element expects. It also lets output.copyTo write the blurred pixels back, leaving
        // toTransform unchanged.
        Bitmap bitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true);
        Allocation input = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SHARED);
        Allocation output = Allocation.createTyped(renderScript, input.getType());

        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));

        scriptIntrinsicBlur.setInput(input);
        scriptIntrinsicBlur.setRadius(10.0f);
        scriptIntrinsicBlur.forEach(output);
        output.copyTo(bitmap);

        return bitmap;
    }

    @Override
    public void a(MessageDigest messageDigest) {
        messageDigest.update("blur transformation".getBytes());
    }
}
