/*
 * Declares an abstract binding for a list screen: a RecyclerView plus an image, a title and a
 * message for the empty state. It also exposes bindable fields for a BabyProfileAdapter and an
 * isEmpty flag, which are public and written from outside this class.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.baby.adapter.BabyProfileAdapter;

public abstract class RecyclerListBinding extends ViewDataBinding {
    @Bindable
    public BabyProfileAdapter itemModel;

    /**
     * A boxed Boolean, so the flag can be null as well as true or false.
     */
    @Bindable
    public Boolean isEmpty;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final TextView emptyTitle;

    @NonNull
    public final TextView emptyMessage;

    /**
     * The line2 and tabText arguments are not stored, and the title argument becomes the
     * emptyTitle field.
     */
    public RecyclerListBinding(Object bindingComponent, View root_, int localFieldCount,
                                  RecyclerView recyclerView,
                                  View line2,
                                  ImageView emptyImage,
                                  TextView title,
                                  TextView tabText,
                                  TextView emptyMessage
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyImage = emptyImage;
        this.emptyTitle = title;
        this.emptyMessage = emptyMessage;
    }
}
