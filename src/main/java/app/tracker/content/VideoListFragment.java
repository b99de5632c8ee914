/*
 * Shows a YouTube player above a RecyclerView of videos passed in the fragment arguments. onCreate
 * reads the list, a starting video id and an events type. onCreateView embeds playerFragment,
 * builds the list and subscribes to its clicks. The three-argument a callback stores the player
 * and loads the starting id, and each later click loads the clicked video's getThumbnailUrl value.
 * Back press leaves fullscreen when the flag is set, otherwise it finishes the activity.
 */
package app.tracker.content;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.IterableManager;
import app.prenatal.profile.tips.VideoAdapter;
import app.util.DeviceUtils2;

import b.h.a.d.a.b_2;
import b.h.a.d.a.c.m_2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.jalbebex.android.app.parser.Video;
import com.hubbleconnected.hubbleready.R;

import java.util.ArrayList;

import k.a.n_2;
import k.a.u.a;

public class VideoListFragment extends Fragment implements
        YouTubePlayer.a, YouTubePlayer.b_2, YouTubePlayer.c {

    @Nullable
    public VideoAdapter adapter;
    @Nullable
    public RecyclerView recyclerView;
    @Nullable
    public YouTubePlayer youTubePlayer;
    public a compositeDisposable = new a();
    @Nullable
    public ArrayList<Video> videos;
    public Handler handler = new Handler(Looper.getMainLooper());
    public boolean fullscreen = false;
    @Nullable
    public Video selectedVideo;
    public LinearLayoutManager layoutManager;
    public LottieAnimationView loadingView;
    //player fragment
    @Nullable
    public b_2 playerFragment;
    //play video id
    @Nullable
    public String videoId;

    /**
     * Zero is also what getInt returns when the argument is missing, and it turns off event
     * tracking in c().
     */
    public int eventsType = 0;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            videos = args.getParcelableArrayList("VIDEO_LIST");
            videoId = args.getString("VIDEO_ID");
            eventsType = args.getInt("events_type");
            // The starting selection is the first video whose getThumbnailUrl equals VIDEO_ID,
            // ignoring case; if none matches, selectedVideo stays null.
            for(int i=0;i<videos.size();i++) {
                if(videos.get(i).getThumbnailUrl().equalsIgnoreCase(videoId)) {
                    selectedVideo= videos.get(i);
                    break;
                }
            }
        }
        // Only the last element is removed, so a null entry is expected at the end of the list.
        if(videos.contains(null)) {
            videos.remove(videos.size()-1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.videos_fragmnet, container, false);
        // A new player fragment is created on every view creation and replaces whatever is in
        // youtube_player_container.
        playerFragment = new b_2();

        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.youtube_player_container, playerFragment, b_2.class.getSimpleName());
        fragmentTransaction.commit();
        playerFragment.a(DeviceUtils2.PLAYER_API_KEY, this);

        //init ui
        recyclerView = view.findViewById(R.id.recycler_view);
        loadingView = view.findViewById(R.id.loading_animation_view);
        loadingView.setVisibility(View.GONE);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Up to 20 off-screen rows keep their bound views, trading memory for fewer rebinds.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        adapter = new VideoAdapter(videos, getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        //observe video click
        adapter.getVideoClicks().subscribe(new n_2() {
            @Override
            public void a(k.a.u.b_2 disposable) {
                // Holding the disposable in compositeDisposable lets onDestroyView end the
                // subscription together with the view.
                compositeDisposable.b(disposable);
            }

            @Override
            public void a(Object o) {
                Video video = (Video) o;
                try {
                    // Clicks that arrive before the player is stored are dropped and leave
                    // selectedVideo unchanged.
                    if (youTubePlayer == null) return;

                    selectedVideo= video;

                    ((m_2) youTubePlayer).b(video.getThumbnailUrl());

                } catch (IllegalStateException e) {
                    t.a.a.c.a("IllegalStateException %s", e.getMessage());
                }
            }

            @Override
            public void a() {
            }

            @Override
            public void a(Throwable e) {

            }
        });

        // Handle back press
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (adapter != null) adapter.clear();
        if (recyclerView != null) recyclerView.setAdapter(null);

        if (youTubePlayer != null) ((m_2) youTubePlayer).a(true);
        if (compositeDisposable != null) compositeDisposable.b();
        // Passing null removes every pending callback and message on this handler.
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row each time the fragment resumes.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * The callback is enabled from creation; the fullscreen flag it reads is kept up to date by
     * a(boolean).
     */
    public OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (fullscreen && youTubePlayer != null) {
                ((m_2) youTubePlayer).c(false);
            } else {
                requireActivity().finish();
            }
        }
    };


    @Override
    public void a(YouTubePlayer.d_2 provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        // The field is set only for a non-restored player. The starting videoId is loaded only
        // when j() returns false and the list is non-empty.
        if (!wasRestored) {
            this.youTubePlayer = youTubePlayer;
        }
        if (youTubePlayer != null) {
            ((m_2) this.youTubePlayer).a((YouTubePlayer.a) this);
            ((m_2) this.youTubePlayer).a((YouTubePlayer.c) this);
            ((m_2) this.youTubePlayer).a(YouTubePlayer.PlayerStyle.DEFAULT);
            if (!((m_2) this.youTubePlayer).j() && videos.size() > 0) {
                ((m_2) this.youTubePlayer).a(videoId);
            }
        }
    }

    @Override
    public void a(YouTubePlayer.d_2 provider, YouTubeInitializationResult youTubeInitializationResult) {
    }

    @Override
    public void b() {
    }

    @Override
    public void f() {
    }

    @Override
    public void a(boolean isFullscreen) {
        fullscreen = isFullscreen;
    }

    @Override
    public void a(YouTubePlayer.ErrorReason errorReason) {
    }

    @Override
    public void a(String s) {
    }

    @Override
    public void h() {
    }

    @Override
    public void c() {
        // Tracking needs both a non-zero eventsType and a selected video. That video's duration is
        // sent with the type, and selectedVideo is either the argument match or the last clicked
        // video.
        if(eventsType != 0  && selectedVideo !=null) {
            IterableManager
                    .getInstance()
                    .trackNorleRaEvent(eventsType,selectedVideo.getDuration(),null);
        }
    }
}
