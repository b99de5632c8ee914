/*
 * Pages through promo cards, each pairing a title with an image at the same position. The
 * constructor reads the resource ids out of the TypedArray into an int array. instantiateItem
 * inflates a card, fills it from both lists and adds it to the pager, and destroyItem removes it
 * again.
 */
package app.ui.adapter;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.hubbleconnected.hubbleready.R;

import java.util.List;

public class PromoCardPagerAdapter extends PagerAdapter {

    public List<String> titles;
    public int[] imageResIds;

    public PromoCardPagerAdapter(List<String> titles, TypedArray imageResIds) {
        this.titles = titles;
        // Copies the ids up front; an entry that holds no resource reads as 0.
        this.imageResIds = new int[imageResIds.length()];
        for (int i = 0; i < this.imageResIds.length; i++) {
            this.imageResIds[i] = imageResIds.getResourceId(i, 0);
        }
    }

    @Override
    public int getCount() {
        // The page count follows titles, so imageResIds needs at least as many entries or
        // instantiateItem indexes past its end.
        return titles.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key returned by instantiateItem, so an identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Inflated with no parent, then attached by the addView call below.
        View v = inflater.inflate(R.layout.camera_promo_card, null);

        TextView title = v.findViewById(R.id.promo_message);
        title.setText(titles.get(position));

        ImageView imageView = v.findViewById(R.id.plan_promo_image);
        imageView.setImageResource(imageResIds[position]);

        container.addView(v);

        return v;
    }

}
