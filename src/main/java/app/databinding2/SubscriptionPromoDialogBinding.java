/*
 * Binds a subscription promotion dialog. Six nullable values (purchasable, auto-renew, subscribed,
 * remaining days, trial availability and badge count) decide the texts, images and visibilities of
 * its buttons, texts, image and animation, and the dialog object receives the clicks. Each setter
 * stores its value, sets its own bit in mDirtyFlags and asks for a rebind. executeBindings takes
 * and clears the bits, derives booleans such as remaining days below 5 or below 9, and records
 * each branch it takes as an extra bit, so later blocks build only the resources the chosen branch
 * shows. No observable fields are registered, so changes come in only through the setters.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.subs.SubscriptionPromoUtilDialog;
import com.hubbleconnected.hubbleready.R;

import app.databinding.listeners.ClickListener;

public class SubscriptionPromoDialogBinding extends SubscriptionPromoBinding implements ClickListener.ClickCallback {
    private Boolean autoRenew;
    private Integer badgeCount;
    private Boolean purchasable;
    /**
     * Null counts as 0 through safeUnbox. That is below 5, so it gives the summary variant.
     */
    private Integer remainingDays;
    private Boolean subscribed;
    /**
     * Receives all three click actions; executeBindings never reads it.
     */
    private SubscriptionPromoUtilDialog subscriptionPromo;
    private Boolean trialAvailable;
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    /**
     * Input bits: 1 dialog, 2 purchasable, 4 autoRenew, 8 subscribed, 16 remainingDays, 32
     * trialAvailable, 64 badgeCount, 128 full rebind.
     */
    public long mDirtyFlags;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;

    public SubscriptionPromoDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are mapped from tags alone, since no view is looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SubscriptionPromoDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // The 0 means there are no observable local fields, so onFieldChange has nothing to
        // report.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[9], (AppCompatButton) bindings[6],
                (AppCompatButton) bindings[7], (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1],
                (AppCompatButton) bindings[8]);
        this.mDirtyFlags = -1;
        this.animationView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.firstText.setTag(null);
        this.imageView.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.thirdButton.setTag(null);
        setRootTag(root);
        // Request codes: 3 opens the plans with the current purchasable value, 1 closes the
        // dialog, and 2 applies the subscription.
        this.mCallback8 = new ClickListener(this, 3);
        this.mCallback9 = new ClickListener(this, 1);
        this.mCallback10 = new ClickListener(this, 2);
        // Setting bit 128 makes the first pass fill every view and attach the listeners.
        invalidateAll();
    }

    @Override
    public void setPromoDialog(@Nullable SubscriptionPromoUtilDialog Promo) {
        this.subscriptionPromo = Promo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 322 is the same id that setVariable maps to setPromoDialog.
        notifyPropertyChanged(322);
        super.requestRebind();
    }

    @Override
    public void setPurchasable(@Nullable Boolean purchasable) {
        this.purchasable = purchasable;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void setSubscribed(@Nullable Boolean subscribed) {
        this.subscribed = subscribed;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void setAutoRenew(@Nullable Boolean autoRenew) {
        this.autoRenew = autoRenew;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(279);
        super.requestRebind();
    }

    @Override
    public void setBadgeCount(@Nullable Integer badgeCount) {
        this.badgeCount = badgeCount;
        synchronized (this) {
            // badgeCount only feeds the secure-recording message, so its bit 64 is part of the
            // purchasable mask 0xc2.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setTrialAvailable(@Nullable Boolean trialAvailable) {
        this.trialAvailable = trialAvailable;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setRemainingDays(@Nullable Integer remainingDays) {
        this.remainingDays = remainingDays;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean purchasable = this.purchasable;
        Boolean autoRenew = this.autoRenew;
        Boolean subscribed = this.subscribed;
        Integer remainingDays = this.remainingDays;
        Boolean trialAvailable = this.trialAvailable;
        Integer badgeCount = this.badgeCount;

        // Bits above 0x80 mark which branches of the conditional expressions are evaluated.
        boolean purchasableSafeUnbox;
        String closeText;
        int titleVisibility;
        // 0xc2 is 128|64|2. Example: purchasable true picks the active-free-trial label for
        // thirdButton and keeps firstText visible (0). False or null picks view plans and makes
        // firstText invisible (4).
        if ((dirtyFlags & 0xc2L) != 0) {
            purchasableSafeUnbox = ViewDataBinding.safeUnbox(purchasable);
            if ((dirtyFlags & 0x82L) != 0) {
                if (purchasableSafeUnbox) {
                    dirtyFlags |= 0x20000L | 0x2000000000L;
                } else {
                    dirtyFlags |= 0x10000L | 0x1000000000L;
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // Bit 0x80000 is set only when purchasable is true. It is what later allows the
                // badge message to be formatted.
                dirtyFlags |= purchasableSafeUnbox ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x82L) != 0) {
                closeText = this.thirdButton.getResources()
                        .getString(purchasableSafeUnbox ? R.string.active_free_trial : R.string.view_plans);
                titleVisibility = purchasableSafeUnbox ? 0 : 4;
            } else {
                closeText = null;
                titleVisibility = 0;
            }
        } else {
            closeText = null;
            purchasableSafeUnbox = false;
            titleVisibility = 0;
        }

        boolean notAutoRenew;
        int loadingVisibility;
        int closeVisibility;
        // 0x94 is 128|16|4. autoRenew true keeps the animation visible and hides thirdButton (8).
        // False or null does the reverse.
        if ((dirtyFlags & 0x94L) != 0) {
            boolean autoRenewSafeUnbox = ViewDataBinding.safeUnbox(autoRenew);
            if ((dirtyFlags & 0x84L) != 0) {
                dirtyFlags |= autoRenewSafeUnbox ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x84L) != 0 && !autoRenewSafeUnbox) {
                loadingVisibility = 8;
            } else {
                loadingVisibility = 0;
            }
            notAutoRenew = !autoRenewSafeUnbox;
            if ((dirtyFlags & 0x94L) != 0) {
                // 0x200000 marks auto-renew as off. Only then are the day counts 2, 6 and 9 tested
                // for secondButton.
                dirtyFlags |= notAutoRenew ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x84L) != 0) {
                dirtyFlags |= notAutoRenew ? 0x200000000L : 0x100000000L;
            }
            if ((dirtyFlags & 0x84L) != 0) {
                closeVisibility = notAutoRenew ? 0 : 8;
            } else {
                closeVisibility = 0;
            }
        } else {
            notAutoRenew = false;
            closeVisibility = 0;
            loadingVisibility = 0;
        }

        int remainingDaysValue;
        boolean belowNine;
        boolean belowFive;
        // 0xb8 is 128|32|16|8, so a change to trial, days or subscribed needs the day count.
        if ((dirtyFlags & 0xb8L) != 0) {
            remainingDaysValue = ViewDataBinding.safeUnbox(remainingDays);
            if ((dirtyFlags & 0x98L) != 0) {
                // belowNine is needed for the imageView visibility (0x98) and for the offer
                // strings.
                belowNine = remainingDaysValue < 9;
                // The offer-branch bits are not set yet at this point, because belowFive sets them
                // further down; the same tests are repeated in the next block.
                if ((dirtyFlags & 0x400000000L) != 0) {
                    dirtyFlags |= belowNine ? 0x800000L : 0x400000L;
                }
                if ((dirtyFlags & 0x98L) != 0) {
                    dirtyFlags |= belowNine ? 0x80000000L : 0x40000000L;
                }
                if ((dirtyFlags & 0x40000000000L) != 0) {
                    dirtyFlags |= belowNine ? 0x8000000000L : 0x4000000000L;
                }
                if ((dirtyFlags & 0x4000L) != 0) {
                    dirtyFlags |= belowNine ? 0x200000000000L : 0x100000000000L;
                }
            } else {
                belowNine = false;
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                // Example: 3 days gives belowFive and marks the summary image and title bits; 7
                // days marks the offer image and title bits instead.
                belowFive = remainingDaysValue < 5;
                if (belowFive) {
                    dirtyFlags |= 0x8000L | 0x80000000000L;
                } else {
                    dirtyFlags |= 0x4000L | 0x40000000000L;
                }
                if ((dirtyFlags & 0x90L) != 0) {
                    // Under 128|16, a count of 5 or more also marks the offer content string for
                    // thirdText.
                    dirtyFlags |= belowFive ? 0x800000000L : 0x400000000L;
                }
            } else {
                belowFive = false;
            }
        } else {
            remainingDaysValue = 0;
            belowNine = false;
            belowFive = false;
        }

        boolean isTwo;
        Drawable offerIcon;
        String offerTitle;
        String offerContent;
        // Runs when the offer title, offer content, offer icon or auto-renew-off bit is marked. It
        // recomputes the count and belowNine now that those bits exist.
        if ((dirtyFlags & 0x40400204000L) != 0) {
            remainingDaysValue = ViewDataBinding.safeUnbox(remainingDays);
            if ((dirtyFlags & 0x200000L) != 0) {
                // isTwo true sets 0x2000000 and false sets 0x1000000; the 0x1000000 bit lets the
                // later check for 6 run.
                isTwo = remainingDaysValue == 2;
                dirtyFlags |= isTwo ? 0x2000000L : 0x1000000L;
            } else {
                isTwo = false;
            }
            if ((dirtyFlags & 0x40400004000L) != 0) {
                belowNine = remainingDaysValue < 9;
                if ((dirtyFlags & 0x400000000L) != 0) {
                    dirtyFlags |= belowNine ? 0x800000L : 0x400000L;
                }
                if ((dirtyFlags & 0x98L) != 0) {
                    dirtyFlags |= belowNine ? 0x80000000L : 0x40000000L;
                }
                if ((dirtyFlags & 0x40000000000L) != 0) {
                    dirtyFlags |= belowNine ? 0x8000000000L : 0x4000000000L;
                }
                if ((dirtyFlags & 0x4000L) != 0) {
                    dirtyFlags |= belowNine ? 0x200000000000L : 0x100000000000L;
                }
                // Example: 7 days gives the sz content text for thirdText, and 12 days gives the
                // general offer content.
                if ((dirtyFlags & 0x400000000L) != 0) {
                    offerContent = this.thirdText.getResources().getString(
                            belowNine ? R.string.subscription_sz_content : R.string.subscription_offer_content);
                } else {
                    offerContent = null;
                }
                // Below 9, the offer is titled smart zone; otherwise it is titled motion video
                // recording.
                if ((dirtyFlags & 0x40000000000L) != 0) {
                    if (belowNine) {
                        offerTitle = this.fourthText.getResources().getString(R.string.smart_zone);
                    } else {
                        offerTitle = this.fourthText.getResources().getString(R.string.motion_video_recording);
                    }
                } else {
                    offerTitle = null;
                }
                if ((dirtyFlags & 0x4000L) != 0) {
                    if (belowNine) {
                        offerIcon = ViewDataBinding.getDrawableFromResource(this.imageView,
                                R.drawable.hubble_sz_offer_image);
                    } else {
                        offerIcon = ViewDataBinding.getDrawableFromResource(this.imageView,
                                R.drawable.hubble_sz_offer_image);
                    }
                } else {
                    offerIcon = null;
                }
            } else {
                offerTitle = null;
                offerContent = null;
                offerIcon = null;
            }
        } else {
            offerTitle = null;
            offerContent = null;
            offerIcon = null;
            isTwo = false;
        }

        Drawable summaryIcon;
        String summaryTitle;
        // Runs only when belowFive chose the summary image or title. trialAvailable true selects
        // the baby video summary image and sleep diary title; false or null selects the daily
        // summary pair.
        if ((dirtyFlags & 0x80000008000L) != 0) {
            boolean trialAvailableSafeUnbox = ViewDataBinding.safeUnbox(trialAvailable);
            if ((dirtyFlags & 0x8000L) != 0) {
                dirtyFlags |= trialAvailableSafeUnbox ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x80000000000L) != 0) {
                dirtyFlags |= trialAvailableSafeUnbox ? 0x8000000L : 0x4000000L;
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                summaryIcon = ViewDataBinding.getDrawableFromResource(this.imageView,
                        trialAvailableSafeUnbox ? R.drawable.hubble_baby_video_summary : R.drawable.hubble_daily_summary);
            } else {
                summaryIcon = null;
            }
            if ((dirtyFlags & 0x80000000000L) != 0) {
                summaryTitle = this.fourthText.getResources()
                        .getString(trialAvailableSafeUnbox ? R.string.video_sleep_dairy : R.string.daily_summary);
            } else {
                summaryTitle = null;
            }
        } else {
            summaryIcon = null;
            summaryTitle = null;
        }

        String secureRecordingText;
        // The secure-recording format is filled with badgeCount only when purchasable was true.
        if ((dirtyFlags & 0x80000L) != 0) {
            String secureRecordingFormat = this.secondText.getResources().getString(R.string.secure_recording_message);
            secureRecordingText = String.format(secureRecordingFormat, badgeCount);
        } else {
            secureRecordingText = null;
        }

        String footerTextContent;
        Drawable iconDrawable;
        // Under 128|32|16, belowFive decides whether imageView and fourthText show the summary
        // pair or the offer pair.
        if ((dirtyFlags & 0xb0L) != 0) {
            footerTextContent = belowFive ? summaryTitle : offerTitle;
            iconDrawable = belowFive ? summaryIcon : offerIcon;
        } else {
            footerTextContent = null;
            iconDrawable = null;
        }
        // secondText shows the badge message when purchasable is true, otherwise the upgrade-plan
        // prompt.
        String summarySubtitle = (dirtyFlags & 0xc2L) != 0
                ? purchasableSafeUnbox ? secureRecordingText
                        : this.secondText.getResources().getString(R.string.summary_plan_promo_msg_upgrade_plan)
                : null;
        // thirdText shows the summary promo text below 5 days, otherwise the offer content chosen
        // by belowNine.
        String priceContentText = (dirtyFlags & 0x90L) != 0
                ? belowFive ? this.thirdText.getResources().getString(R.string.summary_plan_promo_msg) : offerContent
                : null;

        // Tested only with 0x1000000, which means the count was not 2. Example: auto-renew off
        // with 6 days gives true, and with 2 days isTwo forces it true.
        boolean twoOrSix = (dirtyFlags & 0x1000000L) != 0 && remainingDaysValue == 6;
        if ((dirtyFlags & 0x200000L) != 0) {
            if (isTwo) {
                twoOrSix = true;
            }
            dirtyFlags |= twoOrSix ? 0x20000000L : 0x10000000L;
        } else {
            twoOrSix = false;
        }

        int iconVisibility;
        if ((dirtyFlags & 0x98L) != 0) {
            // imageView is visible only when the count is below 9 and subscribed is true. A count
            // of 9 or more hides it (8) without reading subscribed.
            boolean showIcon = ViewDataBinding.safeUnbox(
                    Boolean.valueOf(belowNine ? subscribed.booleanValue() : false));
            dirtyFlags |= showIcon ? 0x800L : 0x400L;
            iconVisibility = showIcon ? 0 : 8;
        } else {
            iconVisibility = 0;
        }

        // Tested only when neither 2 nor 6 matched.
        boolean isNine = (dirtyFlags & 0x10000000L) != 0 && remainingDaysValue == 9;
        boolean showSecondary;
        if ((dirtyFlags & 0x200000L) != 0) {
            showSecondary = twoOrSix ? true : isNine;
        } else {
            showSecondary = false;
        }
        int secondaryVisibility;
        if ((dirtyFlags & 0x94L) != 0) {
            // With auto-renew on, secondButton is hidden whatever the count. Example: auto-renew
            // off and 9 days shows it (0); 5 days hides it (8).
            if (!notAutoRenew) {
                showSecondary = false;
            }
            dirtyFlags |= showSecondary ? 0x20000000000L : 0x10000000000L;
            secondaryVisibility = showSecondary ? 0 : 8;
        } else {
            secondaryVisibility = 0;
        }

        // Each view is written only under the mask that computed its value, because the locals
        // fall back to 0 or null otherwise.
        if ((dirtyFlags & 0x84L) != 0) {
            this.animationView.setVisibility(loadingVisibility);
            this.thirdButton.setVisibility(closeVisibility);
        }
        if ((dirtyFlags & 128) != 0) {
            this.firstButton.setOnClickListener(this.mCallback9);
            this.secondButton.setOnClickListener(this.mCallback10);
            // The no-credit-card string is parsed as HTML and set only on a full rebind; its
            // visibility follows purchasable below.
            TextViewBindingAdapter.setText(this.firstText,
                    Html.fromHtml(this.firstText.getResources().getString(R.string.no_credit_card)));
            this.thirdButton.setOnClickListener(this.mCallback8);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            this.secondButton.setVisibility(secondaryVisibility);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.firstText.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.thirdButton, closeText);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, iconDrawable);
            TextViewBindingAdapter.setText(this.fourthText, footerTextContent);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            this.imageView.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, summarySubtitle);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.thirdText, priceContentText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a binding pass is still due.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the pending bits with 128 loses nothing, since every input mask tested in
            // executeBindings includes 128.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each known id goes to its typed setter and returns true; a value of the wrong type fails
        // the cast. An unknown id returns false.
        if (322 == variableId) {
            setPromoDialog((SubscriptionPromoUtilDialog) variable);
        } else if (92 == variableId) {
            setPurchasable((Boolean) variable);
        } else if (279 == variableId) {
            setAutoRenew((Boolean) variable);
        } else if (136 == variableId) {
            setSubscribed((Boolean) variable);
        } else if (180 == variableId) {
            setRemainingDays((Integer) variable);
        } else if (47 == variableId) {
            setTrialAvailable((Boolean) variable);
        } else if (147 != variableId) {
            return false;
        } else {
            setBadgeCount((Integer) variable);
        }
        return true;
    }

    @Override
    public final void onClick2(int requestCode, @Nullable View view) {
        // Nothing happens when no dialog has been set. Code 3 passes the stored purchasable value,
        // which may be null.
        if (requestCode != 1) {
            if (requestCode != 2) {
                if (requestCode == 3) {
                    SubscriptionPromoUtilDialog dialog = this.subscriptionPromo;
                    Boolean purchasable = this.purchasable;
                    if (dialog != null) {
                        dialog.onPlansClick(purchasable);
                    }
                }
            } else {
                SubscriptionPromoUtilDialog dialog = this.subscriptionPromo;
                if (dialog != null) {
                    dialog.applySubscription();
                }
            }
        } else {
            SubscriptionPromoUtilDialog dialog = this.subscriptionPromo;
            if (dialog != null) {
                dialog.closeDialog();
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so no change is handled here.
        return false;
    }
}
