/*
 * Data binding for a feedback layout whose root is shown only when the rating mode is
 * OTHERS_FEED_BACK and whose commentEdit view receives a click handler. Each setter stores its
 * variable, sets a dirty bit (1 rating, 2 mode, 4 full refresh), notifies and requests a rebind.
 * executeBindings snapshots and clears the bits under a lock and applies only the parts they mark.
 * Clicks reach onClick2, which checks the note typed into the dialog's layout, opens an email
 * chooser addressed to the support address, and switches the dialog to NEGATIVE_THANKS.
 */
package app.databinding2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.callbacks.ViewUtils
import app.databinding.listeners.ClickListener as OnClickListener
import app.rating.feedback.AppRatingContract
import app.rating.feedback.AppRatingFeedBack
import com.jalbebex.android.app.ui.apprating.RatingMode
import com.hubbleconnected.hubbleready.R

/**
 * Slots 2 and 3 of the bindings array hold the views with ids app_store_msg and user_msg, as
 * sViewsWithIds maps them; slot 0 is the root layout.
 */
class FeedbackOthersBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : AppRatingBinding2(bindingComponent, root, 0, bindings[2] as AppCompatTextView?, bindings[1] as AppCompatTextView?, bindings[3] as AppCompatEditText?), OnClickListener.ClickCallback {

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root))

    /**
     * Starts with every bit set, but init's invalidateAll immediately replaces it with 0x4.
     */
    var mDirtyFlags: Long = -1

    /**
     * Built with this binding and source id 1; clicks are handled in onClick2.
     */
    val mCallback4: View.OnClickListener? = OnClickListener(this, 1)

    val mboundView0: ConstraintLayout = bindings[0] as ConstraintLayout

    init {
        // mapBindings has already found these views, so their binding tags are cleared.
        mboundView0.tag = null
        commentEdit.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setRating(rating: AppRatingContract?) {
        this.mRating = rating
        synchronized(this) {
            // executeBindings never tests bit 1, so a rating change alone updates no view; the
            // rating is read only when a click arrives.
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(74)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val ratingMode = mRatingMode
        // After setRatingMode(OTHERS_FEED_BACK) the flags are 2, so 2 & 6 is non-zero and the root
        // becomes visible. On the first pass the flags are 4 and the mode is still null, so the
        // root is hidden.
        val javaLangObjectRatingModeOthersFeedBack = (dirtyFlags and 0x6L) != 0L && ratingMode === RatingMode.OTHERS_FEED_BACK

        if ((dirtyFlags and 0x6L) != 0L)
        {
            ViewUtils.setVisible(this.mboundView0, javaLangObjectRatingModeOthersFeedBack)
        }
        // Bit 4 is set only by invalidateAll, so the listener is attached on a full refresh and
        // not on later variable changes.
        if ((dirtyFlags and 0x4L) != 0L) {
            this.commentEdit.setOnClickListener(this.mCallback4)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 discards pending bits 1 and 2, but 0x4 already drives both branches of
            // executeBindings.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // The ids match those passed to notifyPropertyChanged in setRating and setRatingMode. Any
        // other id returns false, meaning this binding has no such variable.
        if (74 == variableId) {
            setRating(variable as AppRatingContract?)
        }
        else if (99 == variableId) {
            setRatingMode(variable as RatingMode?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setRatingMode(ratingMode: RatingMode?) {
        this.mRatingMode = ratingMode
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(99)
        super.requestRebind()
    }

    /**
     * sourceId is not checked, since this binding registers only one callback; a null rating makes
     * the click do nothing.
     */
    override fun onClick2(sourceId: Int, callbackArg_0: View?) {
        val rating = this.mRating
        // localize variables for thread safety
        if (rating != null ) {
            // The rating must be an AppRatingFeedBack; any other AppRatingContract fails
            // this cast.
            val dialog = rating as AppRatingFeedBack
            val note = dialog.mBinding.feedbackOthersLayout.userMsg.text?.toString()
            // Null, empty or whitespace-only text puts an error on userMsg and stops, leaving the
            // mode unchanged.
            if (note.isNullOrBlank()) {
                dialog.mBinding.feedbackOthersLayout.userMsg.error = dialog.context.getString(R.string.empty_note)
            } else {
                val userMsg = dialog.mBinding.feedbackOthersLayout.userMsg
                (userMsg.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(userMsg.windowToken, 0)
                // send the note through an e-mail client chosen by the user
                val subject = String.format(
                    dialog.context.resources.getString(R.string.title_email),
                    "hready".toUpperCase(),
                    "1.0.3",
                    dialog.userSharedPrefUtil.getString("prefs.name", "")
                )
                // The support address is both the mailto target and the "to" parameter, and the
                // note becomes the body.
                val uri = Uri.parse("mailto:" + dialog.supportEmail).buildUpon()
                    .appendQueryParameter("subject", subject)
                    .appendQueryParameter("body", note)
                    .appendQueryParameter("to", dialog.supportEmail)
                    .build()
                // ACTION_SENDTO with a mailto URI offers only apps that handle mailto.
                val intent = Intent(Intent.ACTION_SENDTO, uri)
                // If no app can handle the intent, the exception is ignored and the mode change
                // below still runs.
                try {
                    val context = dialog.context
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.choose_email_client)))
                } catch (e: ActivityNotFoundException) {
                }
                // Runs whether or not the chooser opened, once a non-blank note has been given.
                dialog.mBinding.setRatingMode(RatingMode.NEGATIVE_THANKS)
            }
        }
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // This binding observes no fields, so no field change ever triggers a rebind.
        return false
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.app_store_msg, 2)
            sViewsWithIds.put(R.id.user_msg, 3)
        }
        fun mapBindings(bindingComponent: DataBindingComponent?, root: View): Array<Any?> {
            // Maps four views in total with no included layouts, using the id table above.
            return ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
        }
    }
}
