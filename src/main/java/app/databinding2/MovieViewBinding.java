/*
 * Declares an abstract binding whose constructor receives an image view, an FFmpeg movie view, a
 * Lottie animation view and an image button. It passes only the binding component, the root view
 * and the local field count on to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;

public abstract class MovieViewBinding extends ViewDataBinding {

    public MovieViewBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView imageView,
            FFMpegMovieViewAndroid movie,
            LottieAnimationView animationView,
            ImageButton button
            ) {
        super(bindingComponent, root, localFieldCount);
    }

}
