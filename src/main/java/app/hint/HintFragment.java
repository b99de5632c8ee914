/*
 * Shows a swipeable three-page hint sequence with a circle page indicator and reports completion
 * to the host. onAttach hands the host to the pager adapter as its HintListener, and onCreateView
 * wires that adapter into the ViewPager and binds the indicator to the pager. The adapter builds
 * each page on demand, and on the last page it attaches a done handler that calls onDone.
 */
package app.hint;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.api.AppContext;
import app.di.component.Injectable;

import com.jalbebex.android.app.ui.common.CirclePageIndicator;
import com.hubbleconnected.hubbleready.R;

public class HintFragment extends Fragment implements Injectable {

    /**
     * Created with the fragment, so it already exists when onAttach sets its listener, before any
     * view is built.
     */
    private HintPagerAdapter pagerAdapter = new HintPagerAdapter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement HintListener, otherwise this cast throws ClassCastException
        // during attach.
        pagerAdapter.setListener((HintListener) context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hint_screen,
                container,
                false);

        ViewPager viewPager =
                view.findViewById(R.id.hint_view_pager);
        viewPager.setAdapter(pagerAdapter);

        CirclePageIndicator pageIndicator =
                view.findViewById(R.id.hint_page_indicator);
        // Binding to the pager makes the indicator follow page changes.
        pageIndicator.setViewPager(viewPager);
        pageIndicator.setFillColor(getResources().getColor(R.color.colorPrimaryDark));
        pageIndicator.setPageColor(getResources().getColor(R.color.color_divider_grey));
        pageIndicator.setStrokeColor(getResources().getColor(R.color.colorPrimaryDark));
        return view;
    }

    /**
     * The view returned by instantiateItem is itself the page key, which is why isViewFromObject
     * compares identity and destroyItem removes that same object as a view.
     */
    private class HintPagerAdapter extends PagerAdapter {

        private HintListener listener;

        void setListener(HintListener listener) {
            this.listener = listener;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container,
                                int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Pages are inflated from the application context with no parent, so layout attributes
            // on each layout's root are not applied as layout params.
            LayoutInflater inflater = LayoutInflater.from(AppContext.appContext);
            // Position 0, and any position without a case, keeps the layout inflated here.
            View view = inflater.inflate(R.layout.sleep_tracker_hint, null);
            switch (position) {
                case 0:
                    view = inflater.inflate(R.layout.sleep_tracker_hint, null);
                    break;
                case 1:
                    view = inflater.inflate(R.layout.tracker_widget_hint, null);
                    break;
                case 2:
                    view = inflater.inflate(R.layout.feeding_reminder_hint, null);
                    // Only the last page gets a done button, and a click does nothing while no
                    // listener is set.
                    view.findViewById(R.id.feeding_hint_done).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onDone();
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
            // The page must be added to the container here, because ViewPager does not add the
            // returned object itself.
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            // Fixed at three, matching the cases in instantiateItem.
            return 3;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
