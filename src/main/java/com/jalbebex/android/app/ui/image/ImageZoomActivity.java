/*
 * Shows one image at screen width and lets the user pinch to zoom it. onCreate reads the image
 * URL, thumbnail URL and description from the launching intent and binds them, with the activity,
 * to the layout. It then sizes the image view to a square and starts loading the image into it.
 * Touch events that no view consumes go to a ScaleGestureDetector, whose listener updates the
 * shared scale field and applies it to the view. A delete confirmation dialog and a
 * storage-permission result handler round out the screen; the handler sends the user to app
 * settings after a denial the system will no longer prompt for.
 */
package com.jalbebex.android.app.ui.image;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.AnalyticsLogger;
import app.databinding2.AbstractImageZoomBinding;
import app.util.AppSettings;
import app.ui.dialog.DialogUtils;
import app.account.data.MotherProfile;
import b.e.a.k.j.i_2;
import b.e.a.o.f_2;

import com.hubbleconnected.hubbleready.R;

import dagger.android.DispatchingAndroidInjector;

import g.a.c;
import g.a.i.b_2;

import javax.inject.Inject;

public class ImageZoomActivity extends AppCompatActivity implements b_2 {

    /**
     * Read only in onCreate, where a non-null getProfile() sets the layout's hasProfile flag.
     */
    @Inject
    public MotherProfile imageRepository;

    /**
     * Used only by deleteImage.
     */
    @Inject
    public AnalyticsLogger imageDeleter;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public AppSettings deleteViewModel;

    /**
     * Handed out by supportFragmentInjector.
     */
    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * Set from intent extras in onCreate; getStringExtra gives null for any extra the intent
     * lacks.
     */
    public String imageUrl;
    public String thumbnailUrl;

    public String description;
    public AbstractImageZoomBinding binding;

    /**
     * Created at the end of onCreate; onTouchEvent forwards every event to it.
     */
    public ScaleGestureDetector scaleDetector;
    /**
     * Cumulative zoom factor shared between gestures; 1 means unzoomed and the listener keeps it
     * within 1 to 10.
     */
    public float scale = 1f;

    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The factor is relative to the previous callback, so multiplying builds the total
            // zoom, e.g. scale 2 times factor 1.5 gives 3.
            scale *= detector.getScaleFactor();
            // Clamps the result: 9 times 1.5 gives 13.5 and is cut to 10, while 1 times 0.5 gives
            // 0.5 and is raised to 1, so the image never shrinks below its laid-out size.
            scale = Math.max(1f, Math.min(scale, 10.0f));
            binding.zoomImageView.setScaleX(scale);
            binding.zoomImageView.setScaleY(scale);
            // Returning true marks the event handled, so the detector's next factor is measured
            // from this point rather than accumulating.
            return true;
        }
    }


    public void reset() {
    }

    public void clearSelection() {

    }

    /**
     * The positive button runs deleteImage; the negative listener is empty, so that button only
     * dismisses the dialog.
     */
    public void showDeleteDialog() {
        AlertDialog deleteWarnDialog = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.delete_warning))
                .setPositiveButton(getString(R.string.delete), (dialog, which) -> deleteImage())
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {

                }).show();

        // The buttons and message view exist only once show() has run, so styling must follow it;
        // both buttons get the primary colour and all-caps text.
        Button p_btn = deleteWarnDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        p_btn.setTextColor(getResources().getColor(R.color.colorPrimary));
        p_btn.setAllCaps(true);
        Button n_btn = deleteWarnDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        n_btn.setTextColor(getResources().getColor(R.color.colorPrimary));
        n_btn.setAllCaps(true);

        // The message is found by the platform id android.R.id.message so its text can be centred.
        TextView messageView = deleteWarnDialog.findViewById(android.R.id.message);
        messageView.setGravity(Gravity.CENTER);
    }

    /**
     * Its only effect is passing 3 to imageDeleter.logBumpByType.
     */
    public void deleteImage() {
        imageDeleter.logBumpByType(3);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding created here backs every later view access in this activity.
        binding =
                DataBindingUtil.setContentView(this, R.layout.image_zoom_activity);
        setSupportActionBar(binding.toolbar);
        // The action bar exists because the toolbar was set as it on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The toolbar's up arrow behaves exactly like the back button.
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        imageUrl = getIntent().getStringExtra("image_url_zoom");
        thumbnailUrl = getIntent().getStringExtra("image_thumb_nail");
        getIntent().getStringExtra("image_id");
        description = getIntent().getStringExtra("image_description");

        // Holds the enter transition until the image view has been resized below;
        // supportStartPostponedEnterTransition releases it.
        supportPostponeEnterTransition();
        binding.setDescription(description);
        binding.setActivity(this);
        binding.setHasProfile(imageRepository.getProfile() != null);

        // Both sides take the screen width, e.g. a 1080-pixel-wide display gives a 1080 by 1080
        // view.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        binding.zoomImageView.getLayoutParams().width =
                displaymetrics.widthPixels;
        binding.zoomImageView.getLayoutParams().height =
                displaymetrics.widthPixels;
        // Needed so the changed layout parameters take effect.
        binding.zoomImageView.requestLayout();
        supportStartPostponedEnterTransition();
        f_2 requestOptions = new f_2().a(i_2.a).a(600, 600);

        // Loads imageUrl into the zoom view, with a second request built from thumbnailUrl passed
        // into the same chain.
        b.e.a.b_2.a(this)
                .a(imageUrl)
                .a(b.e.a.b_2.a(this).a(this.thumbnailUrl))
                .a(binding.zoomImageView);
        scaleDetector = new ScaleGestureDetector(this, new ScaleListener());
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only request code 4144 is handled; other codes fall through with no action.
        switch (requestCode) {
            case 4144:
                // Only the first permission and its first result are checked.
                if (permissions.length > 0) {
                    if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // A granted result needs nothing; only a denial where no rationale is to
                        // be shown leads to the settings dialog.
                        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                                if (!shouldShowRequestPermissionRationale(
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    //permission denied (and never ask again is  checked)
                                    //shouldShowRequestPermissionRationale will return false
                                    DialogUtils.showPermissionDialog(this,
                                                                     getResources()
                                                                             .getString(R.string.require_storage_permission_title),
                                                                     getResources()
                                                                             .getString(R.string.require_write_storage_description),
                                                                     getResources()
                                                                             .getString(R.string.require_location_access_btn),
                                                                     new View.OnClickListener() {
                                                                         @Override
                                                                         public void onClick(
                                                                                 View v) {
                                                                             // Closes the dialog before opening the app's system
                                                                             // settings, where the user can grant storage access
                                                                             // by hand.
                                                                             DialogUtils
                                                                                     .dismissPermissionDialog();
                                                                             DialogUtils
                                                                                     .openAppSettings(
                                                                                             ImageZoomActivity.this);
                                                                         }
                                                                     });
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * The activity receives only touches no view consumed; all of them go to the scale detector
     * and are reported as handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        scaleDetector.onTouchEvent(ev);
        return true;
    }

    @Override
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
