/*
 * Base for bindings over a card layout; of the seven views passed in, it keeps only the root
 * ConstraintLayout and the title text view as public final fields, and subclasses add the binding
 * behavior.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class CardContainerBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleView;

    public CardContainerBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                CardView container,
                                ConstraintLayout rootLayout,
                                Guideline marginGuideline,
                                ImageView iconView,
                                AppCompatTextView firstLineView,
                                AppCompatTextView secondLineView,
                                AppCompatTextView titleView) {
        // ViewDataBinding takes the root and observer slot count first; the two kept views are
        // stored afterwards for direct access by callers.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }
}
