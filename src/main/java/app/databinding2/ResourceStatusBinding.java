/*
 * Base for a binding that shows a title, icon, animation, message and count, fed by two LiveData
 * values and a callbacks object. The three bindable fields start null, and subclasses implement
 * the abstract setters that assign them. The constructor stores five of the views it receives as
 * public final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.audio.upload.ViewCallbacks;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ResourceStatusBinding extends ViewDataBinding {
    @Bindable
    public LiveData<Integer> countLiveData;
    @Bindable
    public LiveData<String> messageLiveData;
    @Bindable
    public ViewCallbacks dataModel;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView countView;

    public ResourceStatusBinding(Object bindingComponent,
                                 View root,
                                 int localFieldCount,
                                 View viewAnimator,
                                 TextView titleView,
                                 ImageView iconView,
                                 LottieAnimationView animationView,
                                 TextView messageView,
                                 TextView countView,
                                 View view,
                                 TextView textView5) {
        // ViewDataBinding records the root and observer slots before the views are stored.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.animationView = animationView;
        this.messageView = messageView;
        this.countView = countView;
    }

    /**
     * Each setter accepts null, which is also every bindable field's initial value.
     */
    public abstract void setCountLiveData(@Nullable LiveData<Integer> countLiveData);

    public abstract void setDataModel(@Nullable ViewCallbacks dataModel);

    public abstract void setMessageLiveData(@Nullable LiveData<String> messageLiveData);
}
