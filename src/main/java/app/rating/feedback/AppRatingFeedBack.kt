/*
 * Bottom sheet that asks for a star rating, then sends the user either to the Play Store or to a
 * step for picking reasons for a low score. show() decides whether to appear at all, using a
 * stored last-shown time and a stored rated flag. The sheet is bound to its layout as
 * ratingViewModel, and each handler moves between steps by setting mBinding.ratingMode. mBinding
 * and supportQualityMap are only set in onCreate, which runs when the dialog is first created, so
 * the handlers depend on that having happened.
 */
package app.rating.feedback

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.analytics.AnalyticsLogger
import app.databinding2.RatingFormBinding
import app.prefs.BackupPreferences
import app.prefs.UserPreferences
import app.util.RemoteSettings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.jalbebex.android.app.ui.apprating.RatingEvent
import com.jalbebex.android.app.ui.apprating.RatingMode
import com.jalbebex.android.app.ui.apprating.RatingType
import com.hubbleconnected.hubbleready.R
import java.util.Calendar
import java.util.concurrent.TimeUnit

class AppRatingFeedBack(
    private val context: Context,
    val feedBackType: String,
    val mBackUpUserSharedPrefUtil: BackupPreferences,
    private val appRatingTitle: String,
    private val hasOthersOption: Boolean,
    private val initialQualityMap: HashMap<String, String>?,
    private val analyticsManager: AnalyticsLogger,
    val userSharedPrefUtil: UserPreferences,
    val supportEmail: String,
    private val remoteConfigUtil: RemoteSettings,
    private val ratingEvent: RatingEvent,
    private val callBack: FeedBackCallback) :
    BottomSheetDialog(context, R.style.BottomSheetDialogTheme), AppRatingContract
{
    // Handles only the first rating per creation. Scores above 3 go to positive mode; the rest
    // build one chip per reason. For example, 3.5 stars is positive because 3.5 > 3, but it is
    // logged and shown as 3 because toInt truncates.
    fun onRatingChanged(starCount: Float) {
        if(ratingSubmitted) return
        ratingSubmitted = true
        analyticsManager.logAppStoreRating(starCount.toInt())
        mBinding.starCount = starCount.toInt()
        if(starCount > positiveThreshold){
            mBinding.ratingMode = RatingMode.POSITIVE_RATE_MODE

        }else{
            // Clears any chips already present so the reasons are not listed twice.
            mBinding.layoutIntermediateRating.chipGroup.removeAllViews()
            // If the map is empty, no chips are added, but the sheet still switches to negative
            // mode.
            if(::supportQualityMap.isInitialized && supportQualityMap.isNotEmpty()){
                for (entry in supportQualityMap) {
                      addReasonChip(entry.key)
                }

                // The Others entry uses its label as both key and value, and sendSelectedReasons
                // recognises it by that value.
                if(hasOthersOption){
                    supportQualityMap[context.getString(R.string.others)] = context.getString(R.string.others)
                    addReasonChip(supportQualityMap[context.getString(R.string.others)]!!)
                }
                mBinding.notifyChange()
            }
            mBinding.ratingMode = RatingMode.NEGATIVE_RATE_MODE
        }
    }

    // Maps each checked chip's text back to its reason id through supportQualityMap. If nothing is
    // checked, the mode stays unchanged. If Others is among the checked chips, no reasons are
    // logged and the user goes to free-text feedback.
    fun sendSelectedReasons(){
        val chipGroup = mBinding.layoutIntermediateRating.chipGroup
        var anySelected  = false
        var isOthers = false
        val ids = ArrayList<String>()
        for(childIndex in 0 until chipGroup.childCount){
            // Every child is added by addReasonChip, so each one is a Chip.
            val view = chipGroup.getChildAt(childIndex) as Chip
            if(view.isChecked){
                anySelected  = true
                val name = view.text
                // Chips whose text is not a key in the map are skipped.
                supportQualityMap[name]?.let {
                    if(it != context.getString(R.string.others)){
                        ids.add(it)
                    }else{
                        isOthers = true
                    }
                }
            }
        }

        if(anySelected) {
            if(isOthers){
                mBinding.ratingMode = RatingMode.OTHERS_FEED_BACK
            }else{
                for (reason in ids) {
                    analyticsManager.logRatingEvent(ratingEvent, reason)
                }
                mBinding.ratingMode = RatingMode.NEGATIVE_THANKS
            }
        }
    }

    // Dismisses the sheet and logs acceptance. It then stores the rated flag that show() checks,
    // so the sheet is never offered again. The market: URI is tried first, and the web store page
    // is used if no app handles it.
    fun launchPlayStore(){
        dismiss()
        if(ratingEvent == RatingEvent.STREAMING){
            analyticsManager.logSimpleEvent("ps_done")
        }else{
            analyticsManager.logInterestedRating(1)
        }

        mBackUpUserSharedPrefUtil.saveBoolean("prefs.user.play_store_rated",true)
        Log.d(logTag, "Launch playstore for rating")
        val appPackageName = context.packageName
        val marketUri = Uri.parse("market://details?id=$appPackageName")
        val marketIntent = Intent(Intent.ACTION_VIEW,marketUri)
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
            Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        try {
            context.startActivity(marketIntent);
        } catch (e : ActivityNotFoundException){
            context.startActivity(Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")))
        }
    }

    private val logTag = AppRatingFeedBack::class.java.name

    // Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
    lateinit var mBinding : RatingFormBinding
    // Maps chip label to reason id.
    private lateinit var supportQualityMap : HashMap<String,String>
    // The comparison is strictly greater than, so exactly 3 stars counts as negative.
    private val positiveThreshold = 3

    // Set once a star rating has been handled; later rating changes are ignored
    private var ratingSubmitted = false

    // Starts in star-rating mode with zero stars. It copies initialQualityMap into a new map, so
    // adding Others never changes the caller's map.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dataBinding = DataBindingUtil.inflate<RatingFormBinding>(LayoutInflater.from(context),
            R.layout.event_app_rating, null,false)
        setContentView(dataBinding.root)
        dataBinding.also {
            it.ratingMode = RatingMode.RATING
            it.message = appRatingTitle
            it.ratingType = RatingType.STARS
            it.ratingViewModel = this
            it.starCount = 0
        }
        // Cleared here so that a newly created dialog accepts a rating again.
        ratingSubmitted = false
        supportQualityMap = hashMapOf()
        initialQualityMap?.let {
            supportQualityMap.putAll(it)
        }
        mBinding = dataBinding
    }

    // Shows only when the rated flag is unset and either no time is stored yet or more than
    // feedback_interval_in_days days have passed. With an interval of 7, a stored time 8 days ago
    // shows the sheet, but exactly 7 days does not. Each time it shows, it stores the current time
    // in milliseconds and notifies callBack with feedBackType first.
    override fun show() {
        val isPlayStoreRated = mBackUpUserSharedPrefUtil.getBoolean(
            "prefs.user.play_store_rated", false)
        val nextFeedBackDisplayTime = mBackUpUserSharedPrefUtil.getLong(
            "prefs.user.feedback_duration_interval_days"
            ,0)
        // 0 is the default and means the sheet was never shown before.
        if(nextFeedBackDisplayTime > 0){
            val intervalDays = remoteConfigUtil.getLong("feedback_interval_in_days")
            if(TimeUnit.DAYS.toMillis(intervalDays) < (System.currentTimeMillis() - nextFeedBackDisplayTime)) {
                if(!isPlayStoreRated) {
                    mBackUpUserSharedPrefUtil.saveLong("prefs.user.feedback_duration_interval_days",
                        Calendar.getInstance().timeInMillis)
                    callBack.onFeedBackSelected(feedBackType)
                    super.show()
                }
            }
        }else{
            if(!isPlayStoreRated) {
                mBackUpUserSharedPrefUtil.saveLong("prefs.user.feedback_duration_interval_days",
                    Calendar.getInstance().timeInMillis)
                callBack.onFeedBackSelected(feedBackType)
                super.show()
            }
        }
    }


    // Called just before the sheet appears, with the constructor's feedBackType.
    interface FeedBackCallback{
        fun onFeedBackSelected(selectedMessage: String)
    }

    // Logs the refusal and closes the sheet. The rated flag stays unset, so show() may offer the
    // sheet again after the interval.
    fun onNoThanks(){
        if(ratingEvent == RatingEvent.STREAMING){
            analyticsManager.logSimpleEvent("ps_no_thanks")
        }else{
            analyticsManager.logInterestedRating(0)
        }
        dismiss()
    }

    // Inflates one chip, gives it a random id from 0 to 1000 inclusive, and appends it to the
    // reason group.
    private fun addReasonChip(name : String){
        val chip = LayoutInflater.from(context).inflate(R.layout.rating_negative_chip_item,null) as Chip
        chip.also {
            it.id = (0..1000).random()
            it.text = name
        }
        mBinding.layoutIntermediateRating.chipGroup.addView(chip)
    }

}
