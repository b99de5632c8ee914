package app.profile.selection;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Puts a downloaded profile picture into the avatar view; when the download fails the avatar
 * shows the fallback drawable instead.
 */
public class ProfileImageTarget extends BitmapImageViewTarget {

    public final ImageView avatarView;

    public final Drawable fallback;

    public ProfileImageTarget(ImageView view, ImageView avatarView, Drawable fallback) {
        super(view);
        this.avatarView = avatarView;
        this.fallback = fallback;
    }

    @Override
    protected void setResource(@Nullable Bitmap resource) {
        if (resource != null) {
            avatarView.setImageBitmap(resource);
        } else {
            avatarView.setImageDrawable(fallback);
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        avatarView.setImageDrawable(fallback);
    }
}
