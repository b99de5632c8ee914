/*
 * Binds a list of Article entries to four row kinds chosen in getItemViewType. The first position
 * is a header, a null entry is a progress row, and an article whose source is hubble_card_provider
 * in any case is a plan card. Anything else is a normal article row. onCreateViewHolder inflates a
 * matching holder per kind, and onBindViewHolder casts to it, so the two must stay in step. Taps
 * open WebViewActivity, or ManagePlanActivity for the card, and taps and shares report to
 * IterableManager.
 */
package app.prenatal.profile.tips;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import b.e.a.b_2;
import b.e.a.k.j.i_2;

import app.analytics.IterableManager;
import app.feed.Article;
import app.util.AppSettings;

import com.jalbebex.android.app.ui.ManagePlanActivity;
import com.jalbebex.android.app.ui.prenatal.tips.WebViewActivity;
import com.hubbleconnected.hubbleready.R;

import java.util.ArrayList;
import java.util.Locale;

public class TipsAdapter extends RecyclerView.Adapter {

    public ArrayList<Article> articles;
    public Context context;
    /**
     * Positive values mark pregnancy content: row taps then send a pregnancy event, and share taps
     * send nothing.
     */
    public int weekNumber = 0;
    /**
     * Chooses the pregnancy event code: 112 when true, 106 when false.
     */
    public boolean isMother = false;
    public AppSettings settings;


    public TipsAdapter(ArrayList<Article> list, Context context, boolean isMother, AppSettings settings) {
        articles = list;
        this.context = context;
        this.isMother = isMother;
        this.settings = settings;
    }

    /**
     * Empties the list in place; since the constructor keeps the caller's list, the caller's list
     * is emptied too.
     */
    public void clear() {
        if (articles != null) {
            articles.clear();
        }
    }

    /** Drops the context, so the adapter no longer holds the screen once its view is gone. */
    public void release() {
        context = null;
    }

    @Override
    public int getItemCount() {
        return this.articles.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Position 0 is the header whatever it holds, so binding needs the first entry to be a
        // non-null article.
        if (position == 0) {
            return 0;
        } else if (articles.get(position) == null) {
            return 2;
        } else {
            // Must match the source test in onBindViewHolder, which casts to HubbleCardHolder on
            // the same check.
            if (articles.get(position).getSource() != null && articles.get(position).getSource().compareToIgnoreCase("hubble_card_provider") == 0) {
                return 3;
            }
        }
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {

        RecyclerView.ViewHolder viewHolder;
        if (i == 0) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_pager_row, parent, false);
            viewHolder = new PregnancyArticleHolder(v1);
        } else if (i == 1) {
            View v3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row, parent, false);
            viewHolder = new ArticleHolder(v3);
        } else if (i == 3) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.hubble_card, parent, false);
            viewHolder = new HubbleCardHolder(v1);
        } else {
            // Type 2, and any other value, gets the progress row.
            View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.progressbar, parent, false);
            viewHolder = new ProgressHolder(v2);
        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final Article article = articles.get(position);
        Locale locale = Locale.getDefault();
        Locale.setDefault(locale);
        if (position == 0) {
            PregnancyArticleHolder pregnancyArticleHolder = (PregnancyArticleHolder) holder;
            pregnancyArticleHolder.title.setText(Html.fromHtml(article.getTitle()));
            // The header tries summary as its image source before the image field, the reverse of
            // normal rows; with neither, a built-in drawable is shown.
            if (article.getSummary() != null) {
                b_2.d(context).a(article.getSummary()).b().a(i_2.d).a(pregnancyArticleHolder.image);

            } else if (article.getImage() != null) {
                b_2.d(context).a(article.getImage()).b().a(i_2.d).a(pregnancyArticleHolder.image);
            } else {
                pregnancyArticleHolder.image.setImageResource(R.drawable.dashboard_baby);
            }
            ((PregnancyArticleHolder) holder).shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Header shares always report a baby content view, whatever weekNumber holds.
                    IterableManager.getInstance().trackBabyContentView(true, article.getSource());

                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, article.getLink());
                    sendIntent.setType("text/plain");
                    context.startActivity(sendIntent);
                }
            });
        } else {
            // A null entry only has its progress bar turned on.
            if (article == null) {
                ((ProgressHolder) holder).progressBar.setVisibility(View.VISIBLE);
            } else {
                if (article.getSource() != null) {
                    if (article.getSource().compareToIgnoreCase("hubble_card_provider") == 0) {
                        HubbleCardHolder hubbleCardHolder = (HubbleCardHolder) holder;

                        hubbleCardHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, ManagePlanActivity.class);
                                intent.putExtra("is_free_trial_available", settings.isTrialActive());
                                // The transition needs an Activity, so context must be one here or
                                // the cast throws.
                                context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle());
                            }
                        });
                        // Returns before the row tap code, which also skips type 3, so cards keep
                        // only this listener.
                        return;
                    }
                }


                // Rows with an empty description are not bound at all, so their text, image and
                // share button are left as they were.
                if (!(TextUtils.isEmpty(article.getDescription()))) {
                    ArticleHolder articleHolder = (ArticleHolder) holder;
                    articleHolder.title.setText(Html.fromHtml(article.getTitle()));
                    // Html.fromHtml puts U+FFFC where the HTML had images. That mark is stripped
                    // and line breaks become spaces, so the description reads as one run of text.
                    articleHolder.description.setText(Html.fromHtml(article.getDescription()).toString().replace("\ufffc", "")
                            .replace("\n", " "));
                    articleHolder.poweredBy.setText(context.getString(R.string.powered_by) + " : " + article.getSource());
                    // A source that merely contains this blog's name is shown with the name alone,
                    // replacing the line set just above.
                    if (article.getSource() != null && article.getSource().contains("The Baby Sleep Site Blog")) {
                        articleHolder.poweredBy.setText(context.getString(R.string.powered_by) + " : The Baby Sleep Site Blog");
                    }
                    // Normal rows try image first, then summary, then the built-in drawable.
                    if (article.getImage() != null) {
                        b_2.d(context).a(article.getImage()).b().a(articleHolder.image);

                    } else if (article.getSummary() != null) {
                        b_2.d(context).a(article.getSummary()).b().a(articleHolder.image);

                    } else {
                        articleHolder.image.setImageResource(R.drawable.dashboard_baby);
                    }
                    articleHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only non-pregnancy content reports the share.
                            if (weekNumber <= 0) {
                                IterableManager.getInstance().trackBabyContentView(true, article.getSource());
                            }
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, article.getLink());
                            sendIntent.setType("text/plain");
                            context.startActivity(sendIntent);
                        }
                    });
                }
            }
        }
        if (holder.getItemViewType() != 3) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so a row that has moved since binding
                    // still opens the article now under it.
                    final Article article = articles.get(holder.getAdapterPosition());
                    if (weekNumber > 0) {
                        // Pregnancy taps send event 106 or 112 with the week and the lowercased
                        // source; other taps report a baby content view.
                        IterableManager.getInstance().trackPregnancyEvent(!isMother ? 106 : 112, weekNumber, article.getSource().toLowerCase());
                    } else {
                        IterableManager.getInstance().trackBabyContentView(true, article.getSource());
                    }
                    String url = article.getLink();
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("URL", url);
                    intent.putExtra("pregnancy_article_view", true);
                    // JavaScript is turned off for two particular sources: one matched by
                    // substring, the other by case-insensitive equality.
                    intent.putExtra("java_script_enable", !(article.getSource().contains("The Pregnancy Wellness Podcast") || article.getSource().equalsIgnoreCase("Good Pregnancy Eats")));

                    context.startActivity(intent);

                }
            });
        }
    }

    /**
     * Swaps the list reference without notifying; the caller must refresh the adapter afterwards.
     */
    public void setArticles(ArrayList<Article> list) {
        this.articles = list;
    }

    /**
     * Holder for normal article rows, with its views looked up by id from R.layout.row.
     */
    public static class ArticleHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView description;
        public ImageView image;
        public TextView poweredBy;
        public ImageView shareButton;

        public ArticleHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            image = (ImageView) itemView.findViewById(R.id.image);
            description = (TextView) itemView.findViewById(R.id.description);
            shareButton = (ImageView) itemView.findViewById(R.id.share_feed);
            poweredBy = (TextView) itemView.findViewById(R.id.powered_by);


        }

    }


    /**
     * Header holder with title, image and share button, and no description or source line.
     */
    public static class PregnancyArticleHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public ImageView image;
        public ImageView shareButton;

        public PregnancyArticleHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.title);
            image = (ImageView) itemView.findViewById(R.id.image);
            shareButton = (ImageView) itemView.findViewById(R.id.share_feed);

        }

    }

    /**
     * Holder for the spinner row used by null entries.
     */
    public static class ProgressHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar1);
        }

    }

    /**
     * Holder for the plan card; only its root layout is kept, as the whole card is the tap target.
     */
    public static class HubbleCardHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout rootLayout;

        public HubbleCardHolder(View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.root_layout_hubble_card);
        }

    }

}
