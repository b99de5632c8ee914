/*
 * Fills in and animates a feature-hint overlay inside an already inflated view. setupShowCase
 * first picks one of two sets of view ids: the prenatal set for seven hint types and the default
 * set for the rest. It then maps the hint type to a title and a description, and some types also
 * relabel the next button to Done. The description is shown either as plain text under a visible
 * title or as HTML with the title hidden. For three thermometer types the title is moved, then the
 * skip button is wired to the given callback and the title and description slide in one after the
 * other.
 */
package com.jalbebex.android.app.util;

import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.util.ConfirmClickListener;

import com.hubbleconnected.hubbleready.R;

import o.a.a.a;

public class ShowCaseUtils {

    /**
     * view must contain the ids of the layout chosen for type, because findViewById returns null
     * for any that are missing. Must run on a thread with a Looper, since a Handler is created
     * near the end.
     */
    public static void setupShowCase(HINT_TYPE type, View view, a skipButtonCB) {

        /* Common Views */
        ConstraintLayout showCaseLayout;
        TextView featureTitle;
        TextView featureDesc;
        TextView skipButton;
        TextView nextButton;

        /* Prenatal hint layout */
        if(type == HINT_TYPE.TRENDS
                || type == HINT_TYPE.LISTEN_TO_ROO
                || type == HINT_TYPE.SLEEP_BREATHING
                || type == HINT_TYPE.SLEEP_DASHBOARD_BREATHING
                || type == HINT_TYPE.SLEEP_HEART
                || type == HINT_TYPE.THERMOMETER_PROFILES
                || type == HINT_TYPE.THERMOMETER_NEW_READING
        ) {
            // These seven types use the prenatal layout's ids; every other type uses the default
            // ids below.
            showCaseLayout = view.findViewById(R.id.prenatal_show_case_view);
            featureTitle = view.findViewById(R.id.prenatal_feature_title);
            featureDesc = view.findViewById(R.id.prenatal_feature_desc);
            skipButton = view.findViewById(R.id.prenatal_skip_button);
            nextButton = view.findViewById(R.id.prenatal_next_button);
        }
        /* Default hint layout */
        else {
            showCaseLayout = view.findViewById(R.id.show_case_view);
            featureTitle = view.findViewById(R.id.feature_title);
            featureDesc = view.findViewById(R.id.feature_desc);
            skipButton = view.findViewById(R.id.skip_button);
            nextButton = view.findViewById(R.id.next_button);
        }

        //check if desc contains html styling tag
        boolean isDescHtmlStyle = false;

        // Every enum value has a case below, but both quick-access types leave desc null below API
        // 24.
        String title = null, desc = null;

        switch (type) {
            case HOME:
                title = view.getContext().getString(R.string.dash_board);
                desc = view.getContext().getString(R.string.home_hint_desc);
                break;
            case GALLERY:
                title = view.getContext().getString(R.string.gallery);
                desc = view.getContext().getString(R.string.gallery_hint_desc);
                break;
            case EVENTS:
                title = view.getContext().getString(R.string.events);
                desc = view.getContext().getString(R.string.event_hint_desc);
                break;
            case PLAN:
                title = view.getContext().getString(R.string.plans);
                desc = view.getContext().getString(R.string.plans_hint_desc);
                break;
            case ACCOUNT:
                title = view.getContext().getString(R.string.account);
                desc = view.getContext().getString(R.string.account_hint_desc);
                break;
            case ADD_DEVICE:
                title = view.getContext().getString(R.string.add_device);
                desc = view.getContext().getString(R.string.add_device_hint_desc);
                break;
            case PARENTING_TIPS:
                title = view.getContext().getString(R.string.parenting_tips);
                desc = view.getContext().getString(R.string.parenting_tips_hint_desc);
                break;
            case BABY_TRACKER:
                title = view.getContext().getString(R.string.baby_tracker);
                desc = view.getContext().getString(R.string.baby_tracker_hint_desc);
                break;
            case DEVICE_SETTINGS:
                title = view.getContext().getString(R.string.device_settings);
                desc = view.getContext().getString(R.string.device_settings_hint_desc);
                // Done is set only for DEVICE_SETTINGS, TOOLS, SLEEP_DASHBOARD_BREATHING,
                // SLEEP_ALERT, THERMOMETER_MEDICINE and THERMOMETER_DASHBOARD_QUICK_ACCESS. No
                // case sets any other label.
                nextButton.setText(R.string.done);
                break;
            case MULTI_VIEW:
                title = view.getContext().getString(R.string.multi_view);
                desc = view.getContext().getString(R.string.multi_view_desc);
                break;
            case LISTEN_TO_ROO:
                title = view.getContext().getString(R.string.listen_with_roo_hint_title);
                desc = view.getContext().getString(R.string.listen_with_roo_hint_desc);
                break;
            case TRENDS:
                title = view.getContext().getString(R.string.heartbeat_trends_hint_title);
                desc = view.getContext().getString(R.string.heartbeat_trends_hint_desc);
                break;
            case PREGNANCY_FACTS:
                title = view.getContext().getString(R.string.pregnancy_facts_hint_title);
                desc = view.getContext().getString(R.string.pregnancy_facts_hint_desc);
                break;
            case BABY_DESCRIPTION:
                title = view.getContext().getString(R.string.baby_size_hint_title);
                desc = view.getContext().getString(R.string.baby_size_hint_desc);
                break;
            case PREGNANCY_TIPS:
                title = view.getContext().getString(R.string.pregnancy_tips_hint_title);
                desc = view.getContext().getString(R.string.pregnancy_tips_hint_desc);
                break;
            case TOOLS:
                title = view.getContext().getString(R.string.pregnancy_tools_hint_title);
                desc = view.getContext().getString(R.string.pregnancy_tools_hint_desc, "");
                nextButton.setText(R.string.done);
                break;
            case SLEEP_DASHBOARD_BREATHING:
                // The dashboard variant sets Done and then falls through, sharing the breathing
                // title and description.
                nextButton.setText(R.string.done);
                // falls through
            case SLEEP_BREATHING:
                title = view.getContext().getString(R.string.sleep_breath_rate_title);
                desc = view.getContext().getString(R.string.sleep_breath_rate_desc);
                break;
            case SLEEP_HEART:
                title = view.getContext().getString(R.string.sleep_heart_rate_title);
                desc = view.getContext().getString(R.string.sleep_heart_rate_desc);
                break;
            case SLEEP_ALERT:
                title = view.getContext().getString(R.string.sleep_alert_title);
                desc = view.getContext().getString(R.string.sleep_alert_desc);
                nextButton.setText(R.string.done);
                break;
            case SLEEP_SCORE:
                title = view.getContext().getString(R.string.sleep_score_title);
                desc = view.getContext().getString(R.string.sleep_score_desc);
                break;
            case THERMOMETER_TOOLS:
                title = view.getContext().getString(R.string.thermometer_hint_tools_title);
                desc = view.getContext().getString(R.string.thermometer_hint_tools_msg);
                break;
            case THERMOMETER_TIPS:
                title = view.getContext().getString(R.string.thermometer_hint_tips_title);
                desc = view.getContext().getString(R.string.thermometer_hint_tips_msg);
                break;
            // Both settings types share one title and description.
            case THERMOMETER_DASHBOARD_SETTINGS:
            case THERMOMETER_SETTINGS:
                title = view.getContext().getString(R.string.thermometer_settings_hint_title);
                desc = view.getContext().getString(R.string.thermometer_settings_hint_msg);
                break;
            case THERMOMETER_NEW_READING:
                title = view.getContext().getString(R.string.thermometer_hint_readings_title);
                desc = view.getContext().getString(R.string.thermometer_hint_readings_msg);
                break;
            // Both profiles types share their strings. Only the dashboard one gets the title bias
            // change after the switch, and only THERMOMETER_PROFILES uses the prenatal layout.
            case THERMOMETER_DASHBOARD_PROFILES:
            case THERMOMETER_PROFILES:
                title = view.getContext().getString(R.string.thermometer_hint_profiles_title);
                desc = view.getContext().getString(R.string.thermometer_hint_profiles_msg);
                break;
            case THERMOMETER_TIMELINE:
                title = view.getContext().getString(R.string.thermometer_hint_timeline_title);
                desc = view.getContext().getString(R.string.thermometer_hint_timeline_msg);
                break;
            case THERMOMETER_MEDICINE:
                title = view.getContext().getString(R.string.thermometer_medicine_hint_title);
                desc = view.getContext().getString(R.string.thermometer_medicine_hint_msg);
                nextButton.setText(R.string.done);
                break;
            case THERMOMETER_DASHBOARD_QUICK_ACCESS:
                // Sets Done and then falls through, so both quick-access types get the same HTML
                // description.
                nextButton.setText(R.string.done);
                // falls through
            case THERMOMETER_QUICK_ACCESS:
            {
                title = view.getContext().getString(R.string.timeline);
                // The HTML string is loaded only on API 24 and above. On older versions desc stays
                // null while isDescHtmlStyle is still set.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    desc = view.getContext().getString(R.string.html);
                }
                isDescHtmlStyle = true;
                break;
            }

        }

        // Both branches set the title's visibility and the description's size explicitly, so
        // nothing carries over from a hint shown earlier in the same views.
        if(isDescHtmlStyle){
            featureTitle.setVisibility(View.GONE);
            // HTML descriptions use 14 sp with no title, and plain ones use 18 sp under a visible
            // title; setTextSize(float) takes scaled pixels.
            featureDesc.setText(Html.fromHtml(desc));
            featureDesc.setTextSize(14);
        }
        else {
            featureTitle.setVisibility(View.VISIBLE);
            featureTitle.setText(title);
            featureDesc.setText(desc);
            featureDesc.setTextSize(18);
        }

        // For these three types the title's vertical bias is set to 0.1, which moves it toward the
        // top of its constrained space.
        if(type == HINT_TYPE.THERMOMETER_DASHBOARD_PROFILES || type == HINT_TYPE.THERMOMETER_DASHBOARD_QUICK_ACCESS
                || type == HINT_TYPE.THERMOMETER_QUICK_ACCESS) {

            // Cloning copies the layout's current constraints, so applying the set back changes
            // only the bias.
            ConstraintSet set = new ConstraintSet();
            set.clone(showCaseLayout);

            set.setVerticalBias(featureTitle.getId(), 0.1f);
            set.applyTo(showCaseLayout);
        }

        skipButton.setOnClickListener(new ConfirmClickListener(skipButtonCB));

        // Two separate Animation objects are loaded because the title and the description start at
        // different times. fillAfter keeps each view at its end position once it has slid in.
        Animation animIn = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_in_left);
        animIn.setFillAfter(true);
        // The stagger: the title starts at once and the description 80 ms later.
        long delay = 80L;

        Animation animIn1 = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_in_left);
        animIn1.setFillAfter(true);

        featureTitle.startAnimation(animIn);
        TextView finalFeatureDesc = featureDesc;
        // new Handler() binds to the calling thread's Looper, and the posted runnable runs on that
        // thread after the delay.
        new Handler().postDelayed(() -> {
            finalFeatureDesc.startAnimation(animIn1);
        }, delay);


    }


    /**
     * One value per hint screen. Every value has a case in setupShowCase's switch, and seven of
     * them select the prenatal layout.
     */
    public enum HINT_TYPE {
        HOME,
        GALLERY,
        EVENTS,
        PLAN,
        ACCOUNT,
        ADD_DEVICE,
        PARENTING_TIPS,
        BABY_TRACKER,
        DEVICE_SETTINGS,
        LISTEN_TO_ROO,
        TRENDS,
        PREGNANCY_FACTS,
        BABY_DESCRIPTION,
        PREGNANCY_TIPS,
        TOOLS,
        MULTI_VIEW,
        SLEEP_BREATHING,
        SLEEP_DASHBOARD_BREATHING,
        SLEEP_HEART,
        SLEEP_ALERT,
        SLEEP_SCORE,
        THERMOMETER_TOOLS,
        THERMOMETER_TIPS,
        THERMOMETER_SETTINGS,
        THERMOMETER_DASHBOARD_SETTINGS,
        THERMOMETER_NEW_READING,
        THERMOMETER_PROFILES,
        THERMOMETER_DASHBOARD_PROFILES,
        THERMOMETER_TIMELINE,
        THERMOMETER_QUICK_ACCESS,
        THERMOMETER_DASHBOARD_QUICK_ACCESS,
        THERMOMETER_MEDICINE,

    }
}
