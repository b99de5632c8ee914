/*
 * Dagger subcomponent for member injection into FFMpegPlaybackActivity; the nested Builder
 * inherits create(instance), which seeds the activity and builds.
 */
package app.di.component;

import com.media.ffmpeg.FFMpegPlaybackActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FFMpegPlaybackSubcomponent extends AndroidInjector<FFMpegPlaybackActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FFMpegPlaybackActivity> {}
}
