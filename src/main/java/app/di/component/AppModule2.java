/*
 * Dagger module that wires the feeding and sleep widget objects, stores backed by preferences and
 * a few platform objects, and includes the listed modules so their bindings join the same graph.
 * Most providers take AppPreferences and construct their object directly, and several chain on
 * each other. FeedingStateStore and FeedingUpdateScheduler feed FeedingWidget, and the three
 * together feed FeedingWidgetHelper, which in turn feeds both widget providers, the receiver and
 * SleepWidgetHelper. No method carries a scope annotation, so Dagger calls the method again for
 * each request instead of sharing one instance.
 */
package app.di.component;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX2;
import com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX4;
import com.jalbebex.android.app.ui.norlera.widget.FeedingWidgetReceiver;

import app.analytics.AnalyticsLogger;
import app.data.AppDataManager;
import app.norlera.profile.SessionHelper;
import app.norlera.widget.update.scheduler.SleepWidgetHelper;
import app.data.repository.DeviceRepository;
import app.data.repository.ProfileRepository2;
import app.feeding.widget.FeedingStateStore;
import app.feeding.widget.FeedingUpdateScheduler;
import app.feeding.widget.FeedingWidget;
import app.feeding.widget.FeedingWidgetHelper;
import app.notifications.NotificationServiceStopper;
import app.notifications.PrenatalNotificationCanceller;
import app.prefs.UserPreferences;
import app.prefs.AppPreferences;
import app.prenatal.profile.tips.ContentPrefs;
import app.sleep.history.SleepDataHandler;
import app.util.AppSettings;
import app.util.RemoteSettings;

import dagger.Provides;

/**
 * The included modules' bindings are visible to every provider here and to any component that
 * installs this module, and their order in the list has no effect.
 */
@dagger.Module(includes = {
        ViewModelBindingModule.class,
        ActivityBuilderModule.class,
        NetworkModule2.class,
        ServiceBuilderModule.class,
        FragmentBuilderModule.class,
        SchedulerModule.class,
        SubsModule.class,
        BaseModule.class,
        AuthModule.class,
        ReceiverBuilderModule.class,
        EmptyModuleThree.class,
        StorageModule2.class
})
public class AppModule2 {

    @Provides
    public NotificationServiceStopper provideNotificationServiceStopper() {
        return new NotificationServiceStopper();
    }

    // FirebaseAnalytics.getInstance returns the library's shared instance, so repeated unscoped
    // calls still hand out the same object.
    @Provides
    public FirebaseAnalytics provideFirebaseAnalytics(Application application) {
        return FirebaseAnalytics.getInstance(application);
    }

    // Dagger binds whatever this chain returns under the FirebaseRemoteConfig type, and every
    // class that asks for FirebaseRemoteConfig receives it.
    @Provides
    public com.google.firebase.remoteconfig.FirebaseRemoteConfig provideRemoteConfig() {
        b.h.c.c instance = b.h.c.c.f();
        instance.a();
        return instance.d.a(b.h.c.s.m_2.class).a();
    }

    // AppPreferences has to be bound somewhere in the component's graph. The @NonNull annotation
    // adds no runtime check of its own.
    @Provides
    public SessionHelper provideSessionHelper(@NonNull AppPreferences prefs) {
        return new SessionHelper(prefs);
    }


    // ContentPrefs is built from the Application alone and is also an input to provideNorleRaUtil.
    @Provides
    public ContentPrefs provideContentPrefs(@NonNull Application application) {
        return new ContentPrefs(application);
    }

    @Provides
    public b.h.c.q.a provideDefaultInstance() {
        return b.h.c.q.a.b();
    }

    @Provides
    public AppDataManager provideAppDataManager(@NonNull AppPreferences prefs) {
        return new AppDataManager(prefs);
    }


    // Dagger binds by return type, so this method supplies FeedingUpdateScheduler to every
    // consumer in the module whatever the method is called.
    @Provides
    public FeedingUpdateScheduler provideUserRepo(@NonNull AppPreferences prefs) {
        return new FeedingUpdateScheduler(prefs);
    }


    // The X4 and X2 providers take the same seven dependencies, but their constructors put
    // feedingWidget and profileRepository in swapped positions. Each call must follow its own
    // constructor's order.
    @Provides
    public FeedingAppWidgetProviderX4 provideFeedingWidgetProviderX4(@NonNull AppPreferences prefs, AnalyticsLogger analyticsLogger, AppSettings appSettings, FeedingUpdateScheduler feedingUpdateScheduler, FeedingWidget feedingWidget, ProfileRepository2 profileRepository , FeedingWidgetHelper feedingWidgetHelper) {
        return new FeedingAppWidgetProviderX4(prefs, analyticsLogger, appSettings,feedingUpdateScheduler, feedingWidget, profileRepository, feedingWidgetHelper);
    }

    @Provides
    public FeedingAppWidgetProviderX2 provideFeedingWidgetProviderX2(@NonNull AppPreferences prefs, AnalyticsLogger analyticsLogger, AppSettings appSettings, FeedingUpdateScheduler feedingUpdateScheduler,  ProfileRepository2 profileRepository, FeedingWidget feedingWidget, FeedingWidgetHelper feedingWidgetHelper) {
        return new FeedingAppWidgetProviderX2(prefs, analyticsLogger, appSettings,feedingUpdateScheduler, profileRepository, feedingWidget, feedingWidgetHelper);
    }

    // Unlike the two widget providers, the receiver takes FeedingStateStore directly and does not
    // need AnalyticsLogger or FeedingUpdateScheduler.
    @Provides
    public FeedingWidgetReceiver provideFeedingWidgetReceiver(@NonNull AppPreferences prefs, AppSettings appSettings, FeedingStateStore feedingStateStore, FeedingWidget feedingWidget,  ProfileRepository2 profileRepository, FeedingWidgetHelper feedingWidgetHelper) {
        return new FeedingWidgetReceiver(prefs,appSettings,feedingStateStore,feedingWidget,profileRepository, feedingWidgetHelper);
    }

    @Provides
    public FeedingStateStore provideFeedingStateStore(@NonNull AppPreferences prefs) {
        return new FeedingStateStore(prefs);
    }

    @Provides
    public FeedingWidget provideFeedingWidget(@NonNull AppPreferences prefs, FeedingStateStore feedingStateStore, FeedingUpdateScheduler feedingUpdateScheduler) {
        // The constructor order is store, prefs, scheduler, which differs from the parameter
        // order. If either changes, the call has to keep matching the constructor.
        return new FeedingWidget(feedingStateStore,prefs, feedingUpdateScheduler);
    }


    @Provides
    public NorleRaUtil provideNorleRaUtil(@NonNull AppPreferences prefs, FeedingUpdateScheduler feedingUpdateScheduler, ContentPrefs contentPrefs) {
        return new NorleRaUtil(prefs, feedingUpdateScheduler, contentPrefs);
    }


    @Provides
    public SleepDataHandler provideSleepDataHandler(@NonNull AppPreferences prefs, ProfileRepository2 profileRepository) {
        return new SleepDataHandler(prefs,profileRepository);
    }


    @Provides
    public FeedingWidgetHelper provideFeedingWidgetHelper(@NonNull AppPreferences prefs, AppSettings appSettings, ProfileRepository2 profileRepository, FeedingWidget feedingWidget,FeedingUpdateScheduler feedingUpdateScheduler) {
        // appSettings goes before prefs here, following the helper's constructor rather than this
        // method's parameters. FeedingWidgetHelper depends on FeedingWidget, so FeedingWidget's
        // provider must never require FeedingWidgetHelper, or the graph would become a cycle.
        return new FeedingWidgetHelper(appSettings,prefs,profileRepository, feedingWidget,feedingUpdateScheduler);
    }

    @Provides
    public SleepWidgetHelper provideSleepWidgetHelper(@NonNull AppPreferences prefs, FeedingWidgetHelper feedingWidgetHelper, DeviceRepository deviceRepository) {
        // Depending on FeedingWidgetHelper brings in FeedingWidget, FeedingStateStore and
        // FeedingUpdateScheduler as well.
        return new SleepWidgetHelper(prefs,feedingWidgetHelper,deviceRepository);
    }


    @Provides
    public PrenatalNotificationCanceller providePrenatalNotificationCanceller(@NonNull Application application, @NonNull RemoteSettings remoteSettings, @NonNull UserPreferences userPreferences) {
        // The canceller receives the application context rather than the Application object.
        return new PrenatalNotificationCanceller(application.getApplicationContext(), remoteSettings, userPreferences);
    }

}
