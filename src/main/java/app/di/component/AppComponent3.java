/*
 * Wires the application graph on top of the base graph. The constructor turns base-graph methods
 * into Providers, adds preference, settings, repository and widget providers, fills an
 * unmodifiable map from view-model class to Provider, and fills three unmodifiable maps from
 * activity, service and receiver class to injector-builder providers. injectApplication wraps
 * those three maps in dispatching injectors on the application. Activities that host fragments get
 * a nested graph whose constructor builds a fragment map and whose inject stores a dispatching
 * injector over it. Most injectors, at any depth, end in one of the inject methods of this class,
 * which assign a screen's, service's or receiver's fields from the shared providers.
 */
package app.di.component;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.account.data.MotherProfile;
import app.account.login.AppRepositoryFactory;
import app.account.login.AppViewModelFactory;
import app.account.login.ContactVerificationViewModel;
import app.account.login.ContactVerificationViewModel2;
import app.account.login.EmailVerificationViewModel;
import app.account.login.ForgotPasswordViewModel;
import app.account.login.ForgotPasswordViewModelFactory;
import app.account.login.LoginViewModel;
import app.account.login.LoginViewModelFactory;
import app.account.login.SignUpViewModelFactory;
import app.account.login.SocialLoginViewModel;
import app.account.login.SocialLoginViewModelFactory;
import app.account.login.SocialLoginViewModel_Factory;
import app.account.settings.AccountSettingsViewModel;
import app.account.settings.AccountSettingsViewModelFactory;
import app.account.settings.ApplicationCacheFactory;
import app.account.settings.DeviceViewModel;
import app.analytics.AnalyticsLogger;
import app.data.repository.AccountRepository;
import app.data.repository.DeviceRepository;
import app.data.repository.DeviceRepositoryFactory;
import app.data.repository.EventRepository;
import app.data.repository.EventRepositoryFactory;
import app.data.repository.EventSummaryRepository;
import app.data.repository.EventSummaryRepositoryFactory;
import app.data.repository.EvriVoRepository;
import app.data.repository.ImageRepository;
import app.data.repository.ImageRepositoryFactory;
import app.data.repository.MediaRepository;
import app.data.repository.MediaRepositoryFactory;
import app.data.repository.ProfileRepository;
import app.data.repository.ProfileRepository2;
import app.data.repository.ProfileRepositoryFactory;
import app.databinding.BasePlanPromoFragment;
import app.databinding.library.AppExecutors;
import app.events.EventViewModel;
import app.events.SessionFactory;
import app.feeding.widget.FeedingStateStore;
import app.feeding.widget.FeedingUpdateScheduler;
import app.feeding.widget.FeedingWidget;
import app.feeding.widget.FeedingWidgetHelper;
import app.norlera.widget.update.scheduler.SleepWidgetHelper;
import app.prefs.AppPreferences;
import app.prefs.BackupPreferences;
import app.prefs.DevicePreferences;
import app.prefs.UserPreferences;
import app.prefs2.SecurePreferences;
import app.prenatal.profile.tips.ContentPrefs;
import app.util.AppSettings;
import app.util.CrashLogger;
import app.util.MediaStorage;
import app.util.RemoteSettings;
import app.viewmodel.factory.ViewModelFactoryProvider;

import com.jalbebex.android.app.HubbleApplication;
import com.jalbebex.android.app.StartActivity;
import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.owservices.StrConnectService;
import com.jalbebex.android.app.service.SyncNorleRaDataIntentService;
import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.android.app.notifications.HubbleMessagingService;
import com.jalbebex.android.app.ui.account.ForgotPasswordFragment;
import com.jalbebex.android.app.ui.account.LoginFragment;
import com.jalbebex.android.app.ui.account.SignUpFragment;
import com.jalbebex.android.app.ui.account.SignUpViewModel;
import com.jalbebex.android.app.ui.account.SplashFragment;
import com.jalbebex.android.app.ui.dashboard.DevicesFragment;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.fragment.MonitorMainFragment;
import com.jalbebex.android.app.ui.fragment.NonConnectedFragment;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtil;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.sdk.mqtt.MqttConnection;
import com.jalbebex.sdk.mqtt.MqttViewModel_Factory;

import com.jalbebex.android.app.ui.setup.WifiChooseFragment;
import com.jalbebex.android.app.ui.setup.PowerInstructionsFragment;
import com.jalbebex.android.app.ui.setup.QrCodeInstructionsFragment;
import com.jalbebex.android.app.ui.setup.QrCodeGenerationFragment;
import com.jalbebex.android.app.ui.setup.QRCodeCompatibilityFragment;
import com.jalbebex.android.app.ui.setup.DeviceCategoryListFragment;
import com.jalbebex.android.app.ui.setup.DeviceDiscoverFragment;
import com.jalbebex.android.app.ui.setup.DeviceDiscoverSuccessFragment;
import com.jalbebex.android.app.ui.setup.PairInstructionsFragment;
import com.jalbebex.android.app.ui.setup.DeviceRegisterFragment;
import com.jalbebex.android.app.ui.setup.DeviceRegisterSuccessFragment;
import com.jalbebex.android.app.ui.setup.DeviceSetupActivity;
import app.setup.listeners.DiscoverViewModel;
import app.setup.listeners.DiscoverViewModel_Factory;

import com.jalbebex.android.app.ui.dashboard.UpdateEmailFragment;
import com.jalbebex.android.app.ui.dashboard.VerifyEmailFragment;
import com.jalbebex.android.app.ui.dashboard.UpdateAccountsFragment;
import com.jalbebex.android.app.ui.dashboard.UpdatePhoneNumberFragment;
import com.jalbebex.android.app.ui.dashboard.ChangePasswordFragment;
import com.jalbebex.android.app.ui.settings.SupportSettingsFragment;
import com.jalbebex.android.app.ui.dashboard.ManageDevicesFragment;
import com.jalbebex.android.app.ui.gallery.GalleryFragment;
import com.jalbebex.android.app.ui.settings.LedFlickerInfoDialog;
import app.device.settings.GeneralSettingsFragment;
import com.jalbebex.android.app.ui.settings.MVRScheduleFragment;
import app.account.settings.AccountChangeViewModel;
import app.account.settings.PlanViewModelFactory;
import app.account.settings.ProfileEditViewModel;
import app.account.settings.ProfileEditViewModelFactory;
import app.account.settings.TrustedDevicesViewModel;
import app.account.settings.TrustedDevicesViewModelFactory;
import app.device.settings.MvrScheduleViewModel;
import app.device.settings.MvrScheduleViewModelFactory;

import com.jalbebex.android.app.service.SyncAppSyncTrackerDataIntentService;
import com.jalbebex.sdk.service.PinTokenService;
import com.jalbebex.sdk.service.RefreshTokenService;
import com.jalbebex.android.app.ui.norlera.widget.FeedingWidgetDataUpdateJobService;
import com.jalbebex.android.app.feeds.FeedsJobIntentService;
import com.jalbebex.android.app.service.GeofenceBroadcastReceiver;
import app.data.repository.MeasurementRepository;
import app.data.repository.MeasurementRepository2;
import app.data.repository.MeasurementRepositoryFactory;
import app.data.repository.UserSettingsRepository;
import app.data.repository.UserSettingsRepositoryFactory;

import app.analytics.PushOpenViewModel;
import app.notifications.NotificationServiceStopper;
import app.subscription.dao.AccountDao;
import app.analytics.PushOpenViewModelFactory;
import app.audio.upload.AudioBookLibraryFragment;
import app.audio.upload.LibraryFragment;
import app.audio.upload.LullabyFragment;
import app.audio.upload.LullabyLibraryFragment;
import app.audio.upload.LullabyViewModel;
import app.audio.upload.LullabyViewModelFactory;
import app.audio.upload.RecordingsFragment;
import app.data.repository.ApiPostClientFactory;
import com.jalbebex.android.app.feeds.FeedsActivity;
import com.jalbebex.android.app.feeds.FeedsArticlesFragment;
import com.jalbebex.android.app.feeds.FeedsVideosFragment;
import com.jalbebex.android.app.feeds.FilterActivity;
import com.jalbebex.android.app.feeds.TrackerContentVideoActivity;
import com.jalbebex.android.app.ui.medialist.MediaListActivity;
import com.jalbebex.android.app.ui.norlera.sleep.SleepScoreInfoActivity;

import com.jalbebex.android.app.ui.settings.DeviceSettingsFragment;
import com.jalbebex.android.app.ui.dashboard.PlansFragment;
import com.jalbebex.android.app.ui.account.BtEmailVerificationFragment;
import com.jalbebex.android.app.ui.account.BtDeviceDiscoveryFragment;
import com.jalbebex.android.app.ui.dashboard.AppSettingsFragment;
import com.jalbebex.android.app.ui.account.DndScheduleListFragment;
import com.jalbebex.android.app.ui.subs.ManagePlanFragment;
import com.jalbebex.android.app.ui.settings.MVRAddEditScheduleFragment;
import app.ui.dailysummary.DailySummaryViewModel;
import app.ui.dailysummary.DailySummaryViewModelFactory;
import app.account.settings.PlanViewModel;
import app.account.settings.PlanViewModelFactory2;
import app.account.login.DndViewModel;
import app.account.login.DndViewModel_Factory;
import app.data.repository.DndRepositoryFactory;
import app.data.repository.UserPlanRepositoryFactory;

import app.account.login.SignUpPasswordFragment;
import app.account.login.SignUpUserDetailsFragment;
import app.account.settings.PlanFragment;
import app.device.settings.DeviceSettingsFragment2;
import app.device.settings.SensorSettingsFragment;
import app.feeding.AddEditFeedingFragment;
import app.feeding.FeedingDashboardFragment;
import app.feeding.FeedingGraphFragment;
import app.feeding.FeedingReminderFragment;
import app.gallery.PhotosFragment;
import app.gallery.VideosFragment;
import app.hint.HintFragment;
import app.live.stream.session.CameraStreamFragment;
import app.norlera.dashboard.NorleRaDashboardFragment;
import app.norlera.dashboard.NorleRaSettingsFragment;
import app.norlera.dashboard.SplashFragment2;
import app.norlera.fragment.setup.AddBabyProfileFragment;
import app.norlera.fragment.setup.BabyProfileLaunchFragment;
import app.norlera.growth.GrowthDashboardFragment;
import app.norlera.growth.GrowthEditFragment;
import app.norlera.growth.GrowthGraphFragment;
import app.norlera.reminder.FeedingReminder;
import app.norlera.reminder.GrowthReminder;
import app.prenatal.profile.tips.ThermometerTipsVideoFragment;
import app.pumping.PumpingFragment;
import app.pumping.PumpingFragment2;
import app.pumping.PumpingGraphFragment;
import app.sleep.history.AddEditSleepFragment;
import app.sleep.history.SleepDayHistoryFragment;
import app.sleep.history.SleepMonthHistoryFragment;
import app.sleep.history.SleepTrackerFragment;
import app.sytalio.dashboard.SytalioDashboardFragment;
import app.sytalio.dashboard.SytalioGraphFragment;
import app.sytalio.dashboard.SytalioTrackerFragment;
import app.tracker.content.TrackerContentFragment;
import com.jalbebex.android.app.ui.AppUpgradeFragment;
import com.jalbebex.android.app.ui.ManagePlanActivity;
import com.jalbebex.android.app.ui.account.BtChangeEmailFragment;
import com.jalbebex.android.app.ui.account.BtChangePrimaryNumberFragment;
import com.jalbebex.android.app.ui.account.BtPrimaryNumberVerificationFragment;
import com.jalbebex.android.app.ui.account.DndAddScheduleFragment;
import com.jalbebex.android.app.ui.account.DndFragment;
import com.jalbebex.android.app.ui.account.EmailVerificationFragment;
import com.jalbebex.android.app.ui.account.KnowMoreHubbleFragment;
import com.jalbebex.android.app.ui.account.VerifyPhoneNumberFragment;
import com.jalbebex.android.app.ui.account.WebPageFragment;
import com.jalbebex.android.app.ui.account.WelcomeFragment;
import com.jalbebex.android.app.ui.babytracker.notification.FeedingReceiver;
import com.jalbebex.android.app.ui.babytracker.notification.FeedingTrackerJobService;
import com.jalbebex.android.app.ui.babytracker.notification.GrowthReceiver;
import com.jalbebex.android.app.ui.babytracker.notification.KnowMoreReceiver;
import com.jalbebex.android.app.ui.babytracker.notification.SleepCancelReceiver;
import com.jalbebex.android.app.ui.babytracker.notification.TrackerJobService;
import com.jalbebex.android.app.ui.babytracker.sytalio.SytalioTrackerActivity;
import com.jalbebex.android.app.ui.cameraview.CameraViewFragment;
import com.jalbebex.android.app.ui.cameraview.events.EventListFragment;
import com.jalbebex.android.app.ui.cameraview.streaming.MultiViewFragment;
import com.jalbebex.android.app.ui.dailysummary.DailySummaryFragment;
import com.jalbebex.android.app.ui.dailysummary.DailySummaryPlaybackActivity;
import com.jalbebex.android.app.ui.dashboard.AccountSettingsFragment;
import com.jalbebex.android.app.ui.dashboard.EventsFragment;
import com.jalbebex.android.app.ui.dashboard.GeoFencingFragment;
import com.jalbebex.android.app.ui.events.EventDetailFragment;
import com.jalbebex.android.app.ui.gallery.PhotosDetailFragment;
import com.jalbebex.android.app.ui.gallery.VideoDetailFragment;
import com.jalbebex.android.app.ui.gallery.VideoFullScreenFragment;
import com.jalbebex.android.app.ui.image.ImageZoomActivity;
import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.android.app.ui.norlera.feeding.FeedingTrackerActivity;
import com.jalbebex.android.app.ui.norlera.growth.GrowthTrackerActivity;
import com.jalbebex.android.app.ui.norlera.pumping.PumpingTrackerActivity;
import com.jalbebex.android.app.ui.norlera.sleep.SleepGraphActivity;
import com.jalbebex.android.app.ui.norlera.sleep.SleepTrackerActivity;
import com.jalbebex.android.app.ui.norlera.widget.FeedingWidgetReceiver;
import com.jalbebex.android.app.ui.prenatal.tips.WebViewActivity;
import com.jalbebex.android.app.ui.setup.DeviceListFragment;
import com.jalbebex.android.app.ui.setup.DeviceSupportInfoFragment;
import com.jalbebex.android.app.ui.subs.FreeTrailPromoDialog;
import com.jalbebex.android.app.ui.subs.FreeTrialFeedbackDialog;
import com.jalbebex.android.app.ui.subs.FreeTrialOverDialog;
import com.jalbebex.android.app.ui.subs.FreeTrialProgressDialogFragment;
import com.jalbebex.android.app.ui.subs.FreeTrialStartedDialogFragment;
import com.jalbebex.android.app.ui.subs.ServerConfigurationDialog;
import com.jalbebex.android.app.ui.subs.SubscriptionPromoUtilDialog;

import app.account.settings.GeoFenceViewModel;
import app.account.settings.GeoFenceViewModel_Factory;
import app.evrivo.viewmodel.EvriVoViewModel;
import app.evrivo.viewmodel.EvriVoViewModel_Factory;
import app.feeding.FeedingViewModel;
import app.feeding.FeedingViewModelFactory;
import app.gallery.MediaViewModel;
import app.live.stream.session.StreamViewModel;
import app.live.stream.session.StreamViewModelFactory;
import app.live.stream.session.TalkbackViewModel;
import app.live.stream.session.TalkbackViewModelFactory;
import app.norlera.fragment.setup.BabyMeasurementViewModel;
import app.norlera.fragment.setup.BabyMeasurementViewModel_Factory;
import app.norlera.growth.GrowthViewModel;
import app.norlera.growth.GrowthViewModelFactory;
import app.pumping.PumpingViewModel;
import app.pumping.PumpingViewModelFactory;
import app.sleep.history.SleepViewModel;
import app.sleep.history.SleepViewModelFactory;
import app.sytalio.dashboard.SytalioViewModel;
import app.sytalio.dashboard.SytalioViewModelFactory;
import app.tracker.image.QueryViewModel;

import app.feeding2.FeedingRepository;
import com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX2;
import com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX4;
import com.jalbebex.android.app.ui.norlera.widget.TrackerWidgetJobIntentService;
import com.jalbebex.android.app.ui.norlera.widget.sleepwidget.SleepAppWidgetProviderX4;
import com.jalbebex.sdk.norlera.sleeptracker.AWSSleepTrackerRepository;

import com.jalbebex.android.app.ui.account.AccountFragment;

import com.jalbebex.android.app.ui.events.MotionEventInteractionActivity;
import com.media.ffmpeg.FFMpegPlaybackActivity;


import com.jalbebex.android.app.ui.subs.SubscriptionFreeTrialDialog;
import com.jalbebex.android.app.ui.subs.SubscriptionProTioDialog;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The application graph (AppComponent) written out. It takes the base graph (app.di.AppComponent)
 * for the database, API clients and repositories, and adds the preferences, view models and the
 * injectors of the activities and fragments; the *Provider files hand out the builders of the inner
 * classes below.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppComponent3 implements AppComponent {

    // The database, API clients, DAOs, BLE manager and OpenIdTokenRepository are fetched through
    // this graph on each use and never held here, so their scoping is decided by the base graph.
    public final app.di.AppComponent appGraph;
    // The application given to the Builder; applicationProvider and several inject methods hand
    // out this same object.
    public final HubbleApplication application;
    // These are the app.di.component modules; the base graph keeps its own AppModule and
    // AppModule2 from app.di.
    public final app.di.component.AppModule appModule;
    public final app.di.component.AppModule2 appModule2;

    // InstanceFactory over the application, so every get returns the same HubbleApplication typed
    // as Application.
    public final Provider<Application> applicationProvider;
    public final Provider<SecurePreferences> securePreferencesProvider;
    public final Provider<AppExecutors> appExecutorsProvider;
    public final Provider<AccountRepository> accountRepositoryProvider;
    public final Provider<DeviceRepository> deviceRepositoryProvider;
    public final Provider<MqttConnection> mqttConnectionProvider;
    public final Provider<AppPreferences> appPreferencesProvider;
    public final Provider<BackupPreferences> backupPreferencesProvider;
    public final Provider<DevicePreferences> devicePreferencesProvider;
    public final Provider<UserPreferences> userPreferencesProvider;
    // The one provider in the preference group held in DoubleCheck, so every field that takes
    // AppSettings across all screens shares one object.
    public final Provider<AppSettings> appSettingsProvider;
    public final Provider<AnalyticsLogger> analyticsLoggerProvider;
    public final Provider<RemoteSettings> remoteSettingsProvider;
    public final Provider<CrashLogger> crashLoggerProvider;
    public final Provider<MotherProfile> motherProfileProvider;
    public final Provider<MediaStorage> mediaStorageProvider;
    public final Provider<ProfileRepository> profileRepositoryProvider;
    public final Provider<ProfileRepository2> profileRepository2Provider;
    public final Provider<EventRepository> eventRepositoryProvider;
    public final Provider<EventSummaryRepository> eventSummaryRepositoryProvider;
    public final Provider<MediaRepository> mediaRepositoryProvider;
    public final Provider<ImageRepository> imageRepositoryProvider;
    public final Provider<EvriVoRepository> evriVoRepositoryProvider;
    public final Provider<MeasurementRepository2> measurementRepository2Provider;
    public final Provider<UserSettingsRepository> userSettingsRepositoryProvider;
    public final Provider<FeedingUpdateScheduler> feedingUpdateSchedulerProvider;
    public final Provider<ContentPrefs> contentPrefsProvider;
    public final Provider<NorleRaUtil> norleRaUtilProvider;
    public final Provider<FeedingStateStore> feedingStateStoreProvider;
    public final Provider<FeedingWidget> feedingWidgetProvider;
    public final Provider<FeedingWidgetHelper> feedingWidgetHelperProvider;
    public final Provider<SleepWidgetHelper> sleepWidgetHelperProvider;
    // Unmodifiable once the constructor finishes; viewModelFactoryProvider and
    // injectNonConnectedFragment both read it.
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders;
    public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    // Class-keyed providers of activity injector builders; injectApplication wraps them into the
    // application's activityInjector.
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorFactories;
    // The same idea for services, wrapped into the application's serviceInjector.
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> serviceInjectorFactories;
    // The same idea for broadcast receivers and app widget providers, wrapped into
    // broadcastReceiverInjector.
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> receiverInjectorFactories;

    // Builder.build guarantees that appGraph and application are non-null before this runs. Each
    // factory below takes providers as constructor arguments, and Java rejects reading a final
    // field before it is assigned, so every provider a factory needs sits on an earlier line.
    private AppComponent3(Builder builder) {
        this.appGraph = builder.appGraph;
        this.application = builder.application;
        this.appModule = new app.di.component.AppModule();
        this.appModule2 = new app.di.component.AppModule2();

        // Created first because most factories below take it.
        applicationProvider = InstanceFactory.create(application);
        // Each get calls the base graph again. With DaggerAppComponent as the base graph,
        // securePreferences, appExecutors and mqttConnection return its singletons, and
        // deviceRepository builds a new repository on each call.
        securePreferencesProvider = appGraph::securePreferences;
        appExecutorsProvider = appGraph::appExecutors;
        accountRepositoryProvider = appGraph::accountRepository;
        deviceRepositoryProvider = appGraph::deviceRepository;
        mqttConnectionProvider = appGraph::mqttConnection;

        // Only appSettingsProvider in this group is wrapped in DoubleCheck, so whether the other
        // gets return new objects depends on each factory.
        appPreferencesProvider = new DaggerAppModuleFactory(appModule, applicationProvider);
        backupPreferencesProvider = new DaggerAppModuleFactoryB(appModule, applicationProvider);
        devicePreferencesProvider = new DaggerAppModuleFactoryC(appModule, applicationProvider);
        userPreferencesProvider = (Provider) new ApplicationRepositoryFactory(appModule, applicationProvider);
        // appSettingsProvider is later passed to mediaStorageProvider and to many view-model
        // factories, and all of them receive the wrapped, shared instance.
        appSettingsProvider = dagger.internal.DoubleCheck.provider((Provider) new ApplicationPreferencesFactory(appModule, applicationProvider));
        analyticsLoggerProvider = (Provider) new AppCacheFactory(appModule, applicationProvider);
        remoteSettingsProvider = (Provider) new RemoteSettingsFactory(appModule);
        crashLoggerProvider = (Provider) new AppRepoFactory(appModule);
        // MotherProfile is built from the app-preferences provider, so appPreferencesProvider must
        // be assigned before it.
        motherProfileProvider = (Provider) new ProvidedServiceFactory(appModule, appPreferencesProvider);
        // Takes both the application and the shared AppSettings provider assigned two lines up.
        mediaStorageProvider = (Provider) new AppProviderFactory(appModule, applicationProvider, appSettingsProvider);

        // Each appGraph::mainApi reference is a new Provider wrapper whose get calls the base
        // graph at that moment.
        profileRepositoryProvider = new ProfileRepositoryFactory(applicationProvider, appGraph::mainApi,
                appExecutorsProvider, appPreferencesProvider, appGraph::planStateDao);
        // A DeviceRepositoryFactory that also takes the reserved DAO; the widget helpers and
        // HubbleProfileViewModel read profiles through this provider.
        profileRepository2Provider = new DeviceRepositoryFactory(appExecutorsProvider, appGraph::planStateDao,
                applicationProvider, appGraph::mainApi, appGraph::reservedDao);
        // Event data reads the DND session query DAO, while event summaries on the next binding
        // read the daily summary DAO.
        eventRepositoryProvider = new EventRepositoryFactory(appGraph::mainApi, appExecutorsProvider,
                appGraph::hubbleDb, applicationProvider, appGraph::dndSessionQueryDao);
        eventSummaryRepositoryProvider = (Provider) new EventSummaryRepositoryFactory(appGraph::mainApi, appExecutorsProvider,
                appGraph::hubbleDb, applicationProvider, appGraph::dailySummaryDao);
        // The media repository feeds LullabyViewModel and the BackgroundJobIntentService
        // injection.
        mediaRepositoryProvider = new MediaRepositoryFactory(appGraph::mainApi, appExecutorsProvider, appGraph::hubbleDb,
                applicationProvider, appGraph::mediaDetailDao);
        // The image repository is shared by the feeding, growth, sleep and Sytalio view models and
        // by several tracker fragments.
        imageRepositoryProvider = (Provider) new ImageRepositoryFactory(appGraph::mainApi, appGraph::imageTrackerDao,
                appExecutorsProvider, appGraph::hubbleDb, applicationProvider);
        // A lambda, so each get builds a new EvriVoRepository; it calls appGraph.hubbleDb() twice,
        // once for the database and once for that database's account settings DAO.
        evriVoRepositoryProvider = () -> new EvriVoRepository(appGraph.mainApi(), appExecutorsProvider.get(),
                appGraph.hubbleDb(), applicationProvider.get(), appGraph.hubbleDb().getAccountSettingsDao(), appGraph.deviceModelCapabilityDao(),
                appPreferencesProvider.get());
        // Each get builds a new MeasurementRepository2 and, inside it, a new
        // MeasurementRepositoryFactory whose result is cast to MeasurementRepository.
        measurementRepository2Provider = () -> new MeasurementRepository2(appGraph.mainApi(), appGraph.billingDao(),
                appExecutorsProvider.get(), appGraph.hubbleDb(), applicationProvider.get(),
                (MeasurementRepository) new MeasurementRepositoryFactory(appGraph::mainApi, applicationProvider).get());
        // Feeds GeoFenceViewModel and the geofence receiver.
        userSettingsRepositoryProvider = (Provider) new UserSettingsRepositoryFactory(appGraph::mainApi, applicationProvider,
                appExecutorsProvider);

        // Built from app preferences by UserRepositoryFactory, and declared as the
        // FeedingUpdateScheduler provider.
        feedingUpdateSchedulerProvider = (Provider) new UserRepositoryFactory(appModule2, appPreferencesProvider);
        // Each get calls provideContentPrefs again with the application.
        contentPrefsProvider = () -> appModule2.provideContentPrefs(applicationProvider.get());
        // Needs the scheduler and content-prefs providers from the two lines above.
        norleRaUtilProvider = (Provider) new NorleRaUtilFactory(appModule2, appPreferencesProvider,
                feedingUpdateSchedulerProvider, contentPrefsProvider);
        // Each get calls the module with a fresh app-preferences get.
        feedingStateStoreProvider = () -> appModule2.provideFeedingStateStore(appPreferencesProvider.get());
        // Each get calls the module with fresh gets of app preferences, the feeding state store
        // and the scheduler.
        feedingWidgetProvider = () -> appModule2.provideFeedingWidget(appPreferencesProvider.get(),
                feedingStateStoreProvider.get(), feedingUpdateSchedulerProvider.get());
        // Takes six providers, including profileRepository2Provider and feedingWidgetProvider, so
        // all of them must already be assigned.
        feedingWidgetHelperProvider = new SettingsFactory(appModule2, appPreferencesProvider, appSettingsProvider,
                profileRepository2Provider, feedingWidgetProvider, feedingUpdateSchedulerProvider);
        // Depends on feedingWidgetHelperProvider and on the per-call DeviceRepository provider.
        sleepWidgetHelperProvider = new ProfileFactory(appModule2, appPreferencesProvider,
                feedingWidgetHelperProvider, deviceRepositoryProvider);

        // LinkedHashMap keeps insertion order. Each key must be unique, because a second put for
        // the same class would replace the first entry.
        Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new LinkedHashMap<>();
        // DeviceViewModel is also read straight from this map by injectNonConnectedFragment.
        viewModels.put(DeviceViewModel.class, (Provider) new ApplicationCacheFactory(deviceRepositoryProvider, applicationProvider));
        // The login view model gets both the app and the secure preferences along with the account
        // repository.
        viewModels.put(LoginViewModel.class, (Provider) new LoginViewModelFactory(accountRepositoryProvider,
                applicationProvider, appPreferencesProvider, securePreferencesProvider));
        viewModels.put(SignUpViewModel.class, (Provider) new SignUpViewModelFactory(accountRepositoryProvider));
        viewModels.put(ForgotPasswordViewModel.class, (Provider) new ForgotPasswordViewModelFactory(accountRepositoryProvider));
        // SocialLoginViewModel's entry and the EmailVerificationViewModel entry below both take
        // the account repository, application and app preferences.
        viewModels.put(SocialLoginViewModel.class, (Provider) new SocialLoginViewModel_Factory(accountRepositoryProvider,
                applicationProvider, appPreferencesProvider));
        // EmailVerificationViewModel is built by SocialLoginViewModelFactory.
        viewModels.put(EmailVerificationViewModel.class, (Provider) new SocialLoginViewModelFactory(accountRepositoryProvider,
                applicationProvider, appPreferencesProvider));
        viewModels.put(ContactVerificationViewModel.class, (Provider) new AppViewModelFactory(accountRepositoryProvider,
                applicationProvider));
        viewModels.put(ContactVerificationViewModel2.class, (Provider) new AppRepositoryFactory(accountRepositoryProvider,
                applicationProvider, appPreferencesProvider));
        viewModels.put(AccountSettingsViewModel.class, (Provider) new AccountSettingsViewModelFactory(accountRepositoryProvider,
                deviceRepositoryProvider, profileRepositoryProvider));
        // Keyed by the MQTT view model class named in full, because its type is not imported.
        viewModels.put(com.jalbebex.sdk.mqtt.MqttViewModel.class, (Provider) new MqttViewModel_Factory(applicationProvider,
                mqttConnectionProvider, accountRepositoryProvider));
        viewModels.put(EventViewModel.class, (Provider) new SessionFactory(eventRepositoryProvider, applicationProvider,
                appSettingsProvider));
        // The discovery view model reads MainApi through a base-graph method reference.
        viewModels.put(DiscoverViewModel.class, (Provider) new DiscoverViewModel_Factory(applicationProvider,
                deviceRepositoryProvider, appExecutorsProvider, appGraph::mainApi));
        viewModels.put(AccountChangeViewModel.class, (Provider) new PlanViewModelFactory(accountRepositoryProvider));
        viewModels.put(ProfileEditViewModel.class, (Provider) new ProfileEditViewModelFactory(accountRepositoryProvider));
        viewModels.put(TrustedDevicesViewModel.class, (Provider) new TrustedDevicesViewModelFactory(accountRepositoryProvider));
        viewModels.put(MvrScheduleViewModel.class, (Provider) new MvrScheduleViewModelFactory(applicationProvider));
        viewModels.put(LullabyViewModel.class, (Provider) new LullabyViewModelFactory(mediaRepositoryProvider,
                applicationProvider, appSettingsProvider));
        // A single ApiPostClientFactory is built here and shared by every PushOpenViewModel that
        // this entry creates.
        viewModels.put(PushOpenViewModel.class, (Provider) new PushOpenViewModelFactory(
                new ApiPostClientFactory(appGraph::mainApi, applicationProvider, appExecutorsProvider)));
        viewModels.put(DailySummaryViewModel.class, (Provider) new DailySummaryViewModelFactory(eventSummaryRepositoryProvider,
                applicationProvider, appSettingsProvider));
        // Likewise, a single UserPlanRepositoryFactory over the user-plan DAO is built here and
        // shared by every PlanViewModel.
        viewModels.put(PlanViewModel.class, (Provider) new PlanViewModelFactory2(new UserPlanRepositoryFactory(appGraph::mainApi,
                appExecutorsProvider, appGraph::hubbleDb, applicationProvider, appGraph::userPlanDao), applicationProvider));
        // A single DndRepositoryFactory over the spare DAO serves every DndViewModel.
        viewModels.put(DndViewModel.class, (Provider) new DndViewModel_Factory(new DndRepositoryFactory(appGraph::mainApi,
                appExecutorsProvider, appGraph::hubbleDb, applicationProvider, appGraph::spareDao)));
        // A lambda, so each get makes a new HubbleProfileViewModel over a fresh
        // profileRepository2Provider get.
        viewModels.put(HubbleProfileViewModel.class, () -> new HubbleProfileViewModel(profileRepository2Provider.get()));
        // A lambda as well, over the image repository.
        viewModels.put(QueryViewModel.class, () -> new QueryViewModel(imageRepositoryProvider.get()));
        viewModels.put(BabyMeasurementViewModel.class, (Provider) new BabyMeasurementViewModel_Factory(
                measurementRepository2Provider, profileRepositoryProvider));
        viewModels.put(EvriVoViewModel.class, (Provider) new EvriVoViewModel_Factory(evriVoRepositoryProvider,
                applicationProvider, appSettingsProvider));
        viewModels.put(FeedingViewModel.class, (Provider) new FeedingViewModelFactory(applicationProvider, imageRepositoryProvider));
        viewModels.put(GeoFenceViewModel.class, (Provider) new GeoFenceViewModel_Factory(appPreferencesProvider,
                userSettingsRepositoryProvider));
        viewModels.put(GrowthViewModel.class, (Provider) new GrowthViewModelFactory(applicationProvider, imageRepositoryProvider));
        // Takes media storage and executors directly through get, with no factory class.
        viewModels.put(MediaViewModel.class, () -> new MediaViewModel(mediaStorageProvider.get(), appExecutorsProvider.get()));
        viewModels.put(PumpingViewModel.class, (Provider) new PumpingViewModelFactory(applicationProvider));
        viewModels.put(SleepViewModel.class, (Provider) new SleepViewModelFactory(applicationProvider, imageRepositoryProvider,
                deviceRepositoryProvider));
        // The stream view model takes media storage, device preferences and the analytics logger.
        viewModels.put(StreamViewModel.class, (Provider) new StreamViewModelFactory(applicationProvider, mediaStorageProvider,
                devicePreferencesProvider, analyticsLoggerProvider));
        viewModels.put(SytalioViewModel.class, (Provider) new SytalioViewModelFactory(applicationProvider, imageRepositoryProvider));
        viewModels.put(TalkbackViewModel.class, (Provider) new TalkbackViewModelFactory(applicationProvider));
        // The unmodifiable view rejects later puts, so every view model must be registered above.
        viewModelProviders = Collections.unmodifiableMap(viewModels);
        // The factory receives the map through a lambda that returns this unmodifiable map.
        viewModelFactoryProvider = (Provider) new ViewModelFactoryProvider(() -> viewModelProviders);

        // Activity classes map to providers of injector builders; dispatching looks them up by the
        // activity's exact class.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activities = new LinkedHashMap<>();
        // The provider classes receive this graph, so the builders they hand out can reach its
        // inject methods.
        activities.put(StartActivity.class, new AppFirstInjectorBuilderProvider(this));
        activities.put(MainActivity.class, new AppSecondInjectorBuilderProvider(this));
        activities.put(DeviceSetupActivity.class, new ProviderFactoryB1(this));
        activities.put(FeedsActivity.class, new ProviderFactoryD1(this));
        activities.put(FilterActivity.class, new ProviderFactoryF1(this));
        activities.put(MediaListActivity.class, new ProviderFactoryE0(this));
        activities.put(TrackerContentVideoActivity.class, new ProviderFactoryG0(this));
        activities.put(SleepScoreInfoActivity.class, new ProviderFactoryE1(this));
        activities.put(FeedingTrackerActivity.class, new ActivitySubcomponentImpl4Provider(this));
        activities.put(GrowthTrackerActivity.class, new ProviderFactoryC0(this));
        activities.put(SleepTrackerActivity.class, new ProviderFactoryF0(this));
        activities.put(SytalioTrackerActivity.class, new ProviderFactoryG1(this));
        activities.put(PumpingTrackerActivity.class, new ProviderFactoryH0(this));
        activities.put(WebViewActivity.class, new ProviderFactoryH1(this));
        activities.put(NorleRaLaunchActivity.class, new NorleRaProvider(this));
        activities.put(ManagePlanActivity.class, new ViewSubcomponentImplProvider(this));
        activities.put(SleepGraphActivity.class, new ProvidedInstanceFactory0(this));
        activities.put(DailySummaryPlaybackActivity.class, new ProvidedInstanceFactory1(this));
        activities.put(ImageZoomActivity.class, new ProvidedInstanceFactory8(this));
        // Lambda entries construct a new inner builder on each get; being an inner class, each
        // builder holds this graph.
        activities.put(MotionEventInteractionActivity.class, () -> new MotionEventInjectorBuilder());
        activities.put(FFMpegPlaybackActivity.class, () -> new FFMpegPlaybackInjectorBuilder());
        // From here on, a new activity needs both an entry above and an inject method, or its
        // inject call throws.
        activityInjectorFactories = Collections.unmodifiableMap(activities);

        // Service classes map to their injector-builder providers.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> services = new LinkedHashMap<>();
        services.put(BackgroundJobIntentService.class, new ServiceSubcomponentImplProvider(this));
        services.put(SyncNorleRaDataIntentService.class, new AppThirdInjectorBuilderProvider(this));
        services.put(StrConnectService.class, new ProviderFactoryA1(this));
        services.put(SyncAppSyncTrackerDataIntentService.class, new AppFourthInjectorBuilderProvider(this));
        services.put(PinTokenService.class, new AppFifthInjectorBuilderProvider(this));
        services.put(FeedingWidgetDataUpdateJobService.class, new ProviderFactoryB0(this));
        services.put(FeedsJobIntentService.class, new ProviderFactoryD0(this));
        // The messaging service's builder is created by a lambda, with no provider class in
        // between.
        services.put(HubbleMessagingService.class, () -> new MessagingInjectorBuilder());
        services.put(FeedingTrackerJobService.class, new ProvidedInstanceFactory32(this));
        services.put(TrackerJobService.class, new AppSixthInjectorBuilderProvider(this));
        services.put(TrackerWidgetJobIntentService.class, () -> new TrackerWidgetServiceInjectorBuilder());
        services.put(RefreshTokenService.class, () -> new RefreshTokenInjectorBuilder());
        // Unmodifiable like the other maps.
        serviceInjectorFactories = Collections.unmodifiableMap(services);

        // Receivers, including the three app widget providers, go in one map.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> receivers = new LinkedHashMap<>();
        receivers.put(GeofenceBroadcastReceiver.class, new ProviderFactoryC1(this));
        receivers.put(FeedingReceiver.class, new ProvidedInstanceFactory9(this));
        receivers.put(KnowMoreReceiver.class, new ProvidedInstanceFactory16(this));
        receivers.put(SleepCancelReceiver.class, new ProvidedInstanceFactory17(this));
        receivers.put(GrowthReceiver.class, new ProvidedInstanceFactory24(this));
        receivers.put(FeedingWidgetReceiver.class, new ProvidedInstanceFactory25(this));
        receivers.put(FeedingAppWidgetProviderX2.class, () -> new FeedingWidgetX2InjectorBuilder());
        receivers.put(FeedingAppWidgetProviderX4.class, () -> new FeedingWidgetX4InjectorBuilder());
        receivers.put(SleepAppWidgetProviderX4.class, () -> new SleepWidgetInjectorBuilder());
        // injectApplication reads this through receiverInjectorFactories.
        receiverInjectorFactories = Collections.unmodifiableMap(receivers);
    }

    // Replaces the empty injectors that the base graph set with dispatching injectors over the
    // three maps. An activity, service or receiver whose class is not a key makes inject throw
    // IllegalArgumentException.
    public void injectApplication(HubbleApplication instance) {
        instance.activityInjector = dispatchingInjector(activityInjectorFactories);
        instance.broadcastReceiverInjector = dispatchingInjector(receiverInjectorFactories);
        instance.serviceInjector = dispatchingInjector(serviceInjectorFactories);
        // Two separate gets, so whether remoteConfig and remoteConfigStore end up as the same
        // object depends on RemoteSettingsFactory.
        instance.remoteConfig = remoteSettingsProvider.get();
        // The same AppSettings that every screen receives, because the provider is wrapped.
        instance.sessionManager = appSettingsProvider.get();
        instance.prefs = appPreferencesProvider.get();
        instance.remoteConfigStore = remoteSettingsProvider.get();
        // With DaggerAppComponent as the base graph, this is a new BootstrapUrlRepository.
        instance.bootstrapRepository = appGraph.bootstrapUrlRepository();
    }

    // Wraps a class-keyed map in a DispatchingAndroidInjector; the string-keyed map is always
    // empty, so the instance's own class must be a key.
    static <T> DispatchingAndroidInjector<T> dispatchingInjector(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        return DispatchingAndroidInjector_Factory.newInstance(factories, Collections.emptyMap());
    }

    /** The fields every activity inherits from FlavourBaseActivity. */
    void injectFlavourBaseActivity(FlavourBaseActivity instance) {
        // Activity inject methods call this before their own assignments, so any field they set
        // again afterwards wins.
        instance.hubbleAnalyticsManager = analyticsLoggerProvider.get();
        instance.mAppSharedPrefUtil = appPreferencesProvider.get();
        instance.mPersistentSharedPrefUtil = securePreferencesProvider.get();
        instance.userSharedPrefUtil = userPreferencesProvider.get();
        instance.userProperty = appSettingsProvider.get();
        // mViewModelFactory here and viewModelFactory at the end of the method each come from a
        // separate get of the same provider.
        instance.mViewModelFactory = viewModelFactoryProvider.get();
        instance.trackerWidgetUtil = feedingWidgetHelperProvider.get();
        instance.sleepWidgetUtil = sleepWidgetHelperProvider.get();
        // The module method runs again on every activity injection.
        instance.mFireBasePerformance = appModule2.provideDefaultInstance();
        instance.appExecutors = appExecutorsProvider.get();
        instance.mBackupSharedPrefUtil = backupPreferencesProvider.get();
        instance.mHubbleRemoteConfigUtil = remoteSettingsProvider.get();
        instance.mHubbleCrashlytics = crashLoggerProvider.get();
        // Reads norleRaUtilProvider, which calls its factory again on each get.
        instance.norleRaUtil = norleRaUtilProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    // Reached from StartActivitySubcomponentImpl's injector. helper and appPrefs both take
    // UserPreferences, and preferences and promoPrefs both take AppPreferences, each through its
    // own get.
    void injectSplashFragment(SplashFragment instance) {
        instance.helper = userPreferencesProvider.get();
        instance.sessionHelper = backupPreferencesProvider.get();
        instance.userPrefs = appSettingsProvider.get();
        instance.preferences = appPreferencesProvider.get();
        instance.appPrefs = userPreferencesProvider.get();
        instance.promoPrefs = appPreferencesProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.remoteConfig = remoteSettingsProvider.get();
    }

    // Reached from StartActivitySubcomponentImpl2. deviceRepository receives the AnalyticsLogger
    // and config receives the AppExecutors.
    void injectLoginFragment(LoginFragment instance) {
        instance.helper = userPreferencesProvider.get();
        instance.sessionManager = appSettingsProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        // The MotherProfile factory reads app preferences on this get.
        instance.profileData = motherProfileProvider.get();
        instance.prefs = securePreferencesProvider.get();
        instance.config = appExecutorsProvider.get();
        instance.prefsStore = appPreferencesProvider.get();
        instance.userPrefs = userPreferencesProvider.get();
        instance.deviceRepository = analyticsLoggerProvider.get();
    }

    // Reached from ServiceSubcomponentImpl's injector. This is the widest injection here: DAOs and
    // API clients come from appGraph on each call, and repositories and preferences come from
    // local providers.
    void injectBackgroundJobIntentService(BackgroundJobIntentService instance) {
        instance.zoneDao = appGraph.zoneDao();
        instance.userPlanDao = appGraph.userPlanDao();
        instance.mainApi = appGraph.mainApi();
        instance.motherProfile = motherProfileProvider.get();
        // A static instance from PrefsStore, outside both graphs.
        instance.prefs2 = app.storage.PrefsStore.getInstance();
        instance.remoteSettings = remoteSettingsProvider.get();
        instance.mediaRepository = mediaRepositoryProvider.get();
        instance.userPreferences = userPreferencesProvider.get();
        // The bootstrap API client from the base graph, a singleton there.
        instance.bootstrapApi = appGraph.bootstrapApi();
        instance.accountRepository = accountRepositoryProvider.get();
        // With DaggerAppComponent as the base graph, a new DeviceRepository for this service.
        instance.deviceRepository = deviceRepositoryProvider.get();
        instance.deviceModelCapabilityDao = appGraph.deviceModelCapabilityDao();
        instance.evriVoRepository = evriVoRepositoryProvider.get();
        instance.eventSummaryRepository = eventSummaryRepositoryProvider.get();
        instance.profileRepository = profileRepositoryProvider.get();
        instance.appPreferences = appPreferencesProvider.get();
        instance.devicePreferences = devicePreferencesProvider.get();
        instance.eventRepository = eventRepositoryProvider.get();
        instance.userPrefs = userPreferencesProvider.get();
        instance.appExecutors = appExecutorsProvider.get();
        instance.securePreferences = securePreferencesProvider.get();
        instance.appSettings = appSettingsProvider.get();
        instance.subscriptionDao = appGraph.subscriptionDao();
        instance.cameraSettings = remoteSettingsProvider.get();
        instance.reservedDao = appGraph.reservedDao();
        instance.mqttConnection = mqttConnectionProvider.get();
        // profileDao takes the PlanStateDao and, further down, accountDao takes the
        // SubscriptionDao.
        instance.profileDao = appGraph.planStateDao();
        // userSession and settings on the next line both get the one shared AppSettings.
        instance.userSession = appSettingsProvider.get();
        instance.settings = appSettingsProvider.get();
        instance.accountDao = appGraph.subscriptionDao();
        instance.prefs = userPreferencesProvider.get();
        instance.profileApi = appGraph.mainApi();
        instance.timestamps = appPreferencesProvider.get();
        // A new MeasurementRepository2 on each injection; see measurementRepository2Provider.
        instance.localStore = measurementRepository2Provider.get();
    }

    // Reached from AppThirdInjectorBuilder. cognitoDataRegistry is the base graph's
    // OpenIdTokenRepository, and the other fields come from local providers.
    void injectSyncNorleRaDataIntentService(SyncNorleRaDataIntentService instance) {
        instance.babyRepository = imageRepositoryProvider.get();
        instance.sessionManager = appSettingsProvider.get();
        instance.cognitoAuthHelper = appPreferencesProvider.get();
        instance.cognitoDataRegistry = appGraph.openIdTokenRepository();
        instance.babySyncManager = feedingWidgetProvider.get();
        instance.norleRaDataSource = sleepWidgetHelperProvider.get();
        instance.localStore = measurementRepository2Provider.get();
    }

    // Reached from StartActivitySubcomponentImpl3; deviceRepository receives the AnalyticsLogger.
    void injectSignUpFragment(SignUpFragment instance) {
        instance.helper = userPreferencesProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.preferences = appPreferencesProvider.get();
        instance.deviceRepository = analyticsLoggerProvider.get();
    }

    // Reached from StartActivitySubcomponentImpl4.
    void injectForgotPasswordFragment(ForgotPasswordFragment instance) {
        // Builds a new ForgotPasswordViewModelFactory on every injection and stores its view model
        // directly in the fragment, next to the shared view-model factory.
        instance.viewModel = new ForgotPasswordViewModelFactory(accountRepositoryProvider).get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    // Reached from MainActivity's graph through FragmentSubcomponentImpl; only one field is set.
    void injectMonitorMainFragment(MonitorMainFragment instance) {
        instance.helper = userPreferencesProvider.get();
    }

    // Reached from FragmentSubcomponentImpl2. appHelper and appDataManager take DAOs from the base
    // graph, and userSettings and mUserProperty both get the one AppSettings.
    void injectDevicesFragment(DevicesFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.appExecutors = appExecutorsProvider.get();
        instance.appSharedPrefUtil = appPreferencesProvider.get();
        instance.userPrefs = userPreferencesProvider.get();
        instance.deviceRepository3 = mediaStorageProvider.get();
        instance.appPrefs = securePreferencesProvider.get();
        instance.appHelper = appGraph.zoneDao();
        instance.deviceIntervalManager = devicePreferencesProvider.get();
        instance.appDataManager = appGraph.deviceModelCapabilityDao();
        instance.screenTracker = analyticsLoggerProvider.get();
        instance.remoteConfig6 = remoteSettingsProvider.get();
        instance.userSettings = appSettingsProvider.get();
        instance.mUserProperty = appSettingsProvider.get();
    }

    // Reached from FragmentSubcomponentImpl3.
    void injectNonConnectedFragment(NonConnectedFragment instance) {
        instance.appSettings = appSettingsProvider.get();
        // Calls the DeviceViewModel provider straight from the map; the key is always present
        // because the constructor puts it first, so get never returns null here.
        instance.viewModel = (DeviceViewModel) viewModelProviders.get(DeviceViewModel.class).get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.preferences = appPreferencesProvider.get();
    }

    // Reached from DeviceSetupInjectorImpl.inject.
    void injectDeviceSetupActivity(DeviceSetupActivity instance) {
        // Runs the base-activity fields first, so the viewModelFactory set on the next line
        // replaces the one assigned there.
        injectFlavourBaseActivity(instance);
        instance.viewModelFactory = viewModelFactoryProvider.get();
        // The BLE connection manager, a singleton in the base graph.
        instance.eventTracker = appGraph.bleConnectionManager();
        instance.appSettings = motherProfileProvider.get();
        instance.userSession = appSettingsProvider.get();
    }

    // Reached from DeviceSetupSubcomponentImpl.
    void injectWifiChooseFragment(WifiChooseFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.preferences = appPreferencesProvider.get();
        // The HubbleApplication object itself, not taken through applicationProvider.
        instance.application = application;
    }

    // Reached from DeviceSetupSubcomponentImpl2.
    void injectPowerInstructionsFragment(PowerInstructionsFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    // Reached from DeviceSetupFirstInjectorBuilder.
    void injectQrCodeInstructionsFragment(QrCodeInstructionsFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    // Reached from DeviceSetupSecondInjectorBuilder.
    void injectQrCodeGenerationFragment(QrCodeGenerationFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        // With DaggerAppComponent as the base graph, a new BootstrapUrlRepository for each
        // injection.
        instance.setupRepository = appGraph.bootstrapUrlRepository();
        instance.preferenceStore = appSettingsProvider.get();
    }

    // Reached from DeviceBuilderImpl.
    void injectQRCodeCompatibilityFragment(QRCodeCompatibilityFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    // Sets nothing; its map entry still lets DeviceSetupActivity's injector accept the fragment
    // instead of throwing.
    void injectDeviceCategoryListFragment(DeviceCategoryListFragment instance) {
    }

    // Reached from DeviceInjectorImpl2; the discovery screen also gets its own
    // BootstrapUrlRepository.
    void injectDeviceDiscoverFragment(DeviceDiscoverFragment instance) {
        instance.application = application;
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.bootStrapRepository = appGraph.bootstrapUrlRepository();
        instance.deviceNavigator = appSettingsProvider.get();
        instance.appConfig = remoteSettingsProvider.get();
    }

    // Reached from SetupInjectorImpl.
    void injectDeviceDiscoverSuccessFragment(DeviceDiscoverSuccessFragment instance) {
        instance.preferenceStore = appPreferencesProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    // Reached from SubcomponentBuilderA2.
    void injectPairInstructionsFragment(PairInstructionsFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    // Reached from SubcomponentBuilderB2; deviceSetupHelper receives AppSettings.
    void injectDeviceRegisterFragment(DeviceRegisterFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.deviceSetupHelper = appSettingsProvider.get();
        instance.appExecutors = appExecutorsProvider.get();
    }

    // Reached from SubcomponentBuilderC2; planManager receives AppSettings.
    void injectDeviceRegisterSuccessFragment(DeviceRegisterSuccessFragment instance) {
        instance.planManager = appSettingsProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    // Reached from FragmentSubcomponentImpl4 in MainActivity's graph.
    void injectUpdateEmailFragment(UpdateEmailFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.sessionManager = appSettingsProvider.get();
    }

    // Reached from FragmentSubcomponentImpl5.
    void injectVerifyEmailFragment(VerifyEmailFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    // Reached from FragmentSubcomponentImpl6; accountManager and accountStore both get the one
    // AppSettings.
    void injectUpdateAccountsFragment(UpdateAccountsFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.userPrefs = userPreferencesProvider.get();
        instance.accountManager = appSettingsProvider.get();
        instance.accountStore = appSettingsProvider.get();
    }

    // Reached from FragmentSubcomponentImpl7.
    void injectUpdatePhoneNumberFragment(UpdatePhoneNumberFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    // Reached from FragmentSubcomponentImpl8; three different preference stores are taken as
    // caches.
    void injectChangePasswordFragment(ChangePasswordFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.deviceCache = appPreferencesProvider.get();
        instance.notificationCache = userPreferencesProvider.get();
        instance.dataCache = devicePreferencesProvider.get();
        instance.userInfo = appSettingsProvider.get();
    }

    // Reached from FragmentFirstInjectorBuilder.
    void injectSupportSettingsFragment(SupportSettingsFragment instance) {
        instance.preferences = userPreferencesProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    // Reached from FragmentSecondInjectorBuilder; preferences here are the secure preferences from
    // the base graph.
    void injectManageDevicesFragment(ManageDevicesFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.accountManager = appSettingsProvider.get();
        instance.userPrefs = userPreferencesProvider.get();
        instance.sessionStore = devicePreferencesProvider.get();
        instance.userDataCache = appPreferencesProvider.get();
        instance.preferences = securePreferencesProvider.get();
        instance.analytics = analyticsLoggerProvider.get();
    }

    // Reached from GalleryInjectorImpl.
    void injectGalleryFragment(GalleryFragment instance) {
        instance.analyticsTracker = analyticsLoggerProvider.get();
    }

    // Reached from FragmentThirdInjectorBuilder.
    void injectLedFlickerInfoDialog(LedFlickerInfoDialog instance) {
        instance.sdkSettings = remoteSettingsProvider.get();
    }

    // Reached from FragmentFourthInjectorBuilder.
    void injectGeneralSettingsFragment(GeneralSettingsFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    // Reached from FragmentFifthInjectorBuilder.
    void injectMVRScheduleFragment(MVRScheduleFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.application = applicationProvider.get();
    }

    // Reached from AppFourthInjectorBuilder. cognitoConfig and userDataStore each get app
    // preferences through their own get.
    void injectSyncAppSyncTrackerDataIntentService(SyncAppSyncTrackerDataIntentService instance) {
        instance.trackerRepository = appGraph.openIdTokenRepository();
        instance.cognitoSession = appSettingsProvider.get();
        instance.cognitoConfig = appPreferencesProvider.get();
        instance.userDataStore = appPreferencesProvider.get();
        instance.userSession = motherProfileProvider.get();
        instance.localStore = measurementRepository2Provider.get();
    }

    // Reached from AppFifthInjectorBuilder; sessionManager receives the SubscriptionDao from the
    // base graph.
    void injectPinTokenService(PinTokenService instance) {
        instance.apiService = appGraph.pinSetApi();
        instance.sessionManager = appGraph.subscriptionDao();
        instance.preferences = securePreferencesProvider.get();
    }

    // Reached from SubcomponentBuilderB0.
    void injectFeedingWidgetDataUpdateJobService(FeedingWidgetDataUpdateJobService instance) {
        instance.widgetUpdater = feedingWidgetProvider.get();
    }

    // Reached from SubcomponentBuilderD0.
    void injectFeedsJobIntentService(FeedsJobIntentService instance) {
        instance.feedCache = contentPrefsProvider.get();
        instance.remoteConfig = remoteSettingsProvider.get();
    }

    // Reached from SubcomponentBuilderC1; geofenceRepository comes from the user-settings
    // repository factory.
    void injectGeofenceBroadcastReceiver(GeofenceBroadcastReceiver instance) {
        instance.settingsManager = appSettingsProvider.get();
        instance.geofenceRepository = userSettingsRepositoryProvider.get();
        instance.sharedPrefs = appPreferencesProvider.get();
    }

    // Reached from MessagingInjectorBuilder.
    void injectHubbleMessagingService(HubbleMessagingService instance) {
        // The cast requires the base graph's SubscriptionDao object to also be an AccountDao;
        // otherwise it throws ClassCastException.
        instance.sessionProvider = (AccountDao) appGraph.subscriptionDao();
        instance.tokenStore = appSettingsProvider.get();
        instance.registrationSyncer = accountRepositoryProvider.get();
        instance.prefsStore = appPreferencesProvider.get();
        instance.cameraRegistry = remoteSettingsProvider.get();
        instance.eventTracker = userPreferencesProvider.get();
        instance.notificationSettings = analyticsLoggerProvider.get();
        instance.alertSettings = appGraph.reservedDao();
        instance.subscriptionManager = appGraph.zoneDao();
        instance.zoneStore = appGraph.dndSessionQueryDao();
        // A new NotificationServiceStopper on every injection, not taken from any provider.
        instance.pushRegistrar = new NotificationServiceStopper();
    }

    /** Builds the HubbleMessagingService injector. */
    final class MessagingInjectorBuilder extends HubbleMessagingSubcomponent.Builder {
        /**
         * Created by a lambda in the services map on each lookup; no Void constructor is needed.
         */
        private HubbleMessagingService seedInstance;

        @Override
        public void seedInstance(HubbleMessagingService instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public HubbleMessagingSubcomponent build() {
            // Throws IllegalStateException when seedInstance was never called.
            Preconditions.checkBuilderRequirement(seedInstance, HubbleMessagingService.class);
            // This method reference only compiles if HubbleMessagingSubcomponent has a single
            // abstract method; that inject then runs injectHubbleMessagingService on the service
            // passed to it.
            return AppComponent3.this::injectHubbleMessagingService;
        }
    }

    /** Builds the SyncAppSyncTrackerDataIntentService injector. */
    final class AppFourthInjectorBuilder extends SyncAppSyncTrackerDataSubcomponent.Builder {
        /**
         * Unlike the lambda-made builders, this one takes a Void argument, which can only ever be
         * null.
         */
        private SyncAppSyncTrackerDataIntentService seedInstance;

        AppFourthInjectorBuilder(Void unused) {
        }

        @Override
        public void seedInstance(SyncAppSyncTrackerDataIntentService instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public SyncAppSyncTrackerDataSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, SyncAppSyncTrackerDataIntentService.class);
            // The injector fills the instance passed to its inject, using the same providers on
            // every call.
            return AppComponent3.this::injectSyncAppSyncTrackerDataIntentService;
        }
    }

    /** Builds the PinTokenService injector. */
    final class AppFifthInjectorBuilder extends PinTokenSubcomponent.Builder {
        /**
         * The Void constructor argument carries no value and reaches no field.
         */
        private PinTokenService seedInstance;

        AppFifthInjectorBuilder(Void unused) {
        }

        @Override
        public void seedInstance(PinTokenService instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public PinTokenSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, PinTokenService.class);
            // Each inject gives the service the base graph's PinSetApi and SubscriptionDao.
            return AppComponent3.this::injectPinTokenService;
        }
    }

    /** Builds the FeedingWidgetDataUpdateJobService injector. */
    final class SubcomponentBuilderB0 extends FeedingWidgetDataUpdateSubcomponent.Builder {
        /**
         * Services map entry: FeedingWidgetDataUpdateJobService.
         */
        private FeedingWidgetDataUpdateJobService seedInstance;

        SubcomponentBuilderB0(Void unused) {
        }

        @Override
        public void seedInstance(FeedingWidgetDataUpdateJobService instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public FeedingWidgetDataUpdateSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, FeedingWidgetDataUpdateJobService.class);
            // The injector sets the single widgetUpdater field.
            return AppComponent3.this::injectFeedingWidgetDataUpdateJobService;
        }
    }

    /** Builds the FeedsJobIntentService injector. */
    final class SubcomponentBuilderD0 extends FeedsJobIntentServiceSubcomponent.Builder {
        /**
         * Services map entry: FeedsJobIntentService.
         */
        private FeedsJobIntentService seedInstance;

        SubcomponentBuilderD0(Void unused) {
        }

        @Override
        public void seedInstance(FeedsJobIntentService instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public FeedsJobIntentServiceSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, FeedsJobIntentService.class);
            // The injector sets the feed cache and remote settings.
            return AppComponent3.this::injectFeedsJobIntentService;
        }
    }

    /** Builds the GeofenceBroadcastReceiver injector. */
    final class SubcomponentBuilderC1 extends GeofenceReceiverComponent.Builder {
        /**
         * Receivers map entry: GeofenceBroadcastReceiver.
         */
        private GeofenceBroadcastReceiver seedInstance;

        SubcomponentBuilderC1(Void unused) {
        }

        @Override
        public void seedInstance(GeofenceBroadcastReceiver instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public GeofenceReceiverComponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, GeofenceBroadcastReceiver.class);
            // The injector sets the settings manager, geofence repository and shared preferences.
            return AppComponent3.this::injectGeofenceBroadcastReceiver;
        }
    }

    // Reached from both FeedsActivity's and FilterActivity's injectors, so the fragment gets the
    // same fields under either host.
    void injectFeedsArticlesFragment(FeedsArticlesFragment instance) {
        instance.helper = userPreferencesProvider.get();
        instance.feedCache = contentPrefsProvider.get();
        instance.userSession3 = appSettingsProvider.get();
        instance.remoteConfig5 = remoteSettingsProvider.get();
    }

    // Also shared by the FeedsActivity and FilterActivity graphs.
    void injectFeedsVideosFragment(FeedsVideosFragment instance) {
        instance.helper = userPreferencesProvider.get();
        instance.appConfig = remoteSettingsProvider.get();
        instance.feedPrefs = contentPrefsProvider.get();
    }

    // Reached from MediaListActivity's graph through MediaListBuilderImpl.
    void injectAudioBookLibraryFragment(AudioBookLibraryFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.analyticsTracker = analyticsLoggerProvider.get();
    }

    // Reached from MediaListFirstInjectorBuilder; preferenceStore receives device preferences.
    void injectLibraryFragment(LibraryFragment instance) {
        instance.preferenceStore = devicePreferencesProvider.get();
        instance.deviceAnalytics = analyticsLoggerProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    // Reached from MediaListInjectorImpl.
    void injectLullabyFragment(LullabyFragment instance) {
        instance.analytics = analyticsLoggerProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.prefs = devicePreferencesProvider.get();
    }

    // Reached from MediaListSecondInjectorBuilder.
    void injectLullabyLibraryFragment(LullabyLibraryFragment instance) {
        instance.analytics = analyticsLoggerProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    // Reached from MediaListThirdInjectorBuilder; appConfig receives the AppExecutors.
    void injectRecordingsFragment(RecordingsFragment instance) {
        instance.mediaStorage = mediaStorageProvider.get();
        instance.prefs = devicePreferencesProvider.get();
        instance.appConfig = appExecutorsProvider.get();
        instance.analytics = analyticsLoggerProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    // Reached from FragmentSixthInjectorBuilder in MainActivity's graph.
    void injectDeviceSettingsFragment(DeviceSettingsFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.application = applicationProvider.get();
        instance.analyticsTracker = analyticsLoggerProvider.get();
        instance.accountManager = appSettingsProvider.get();
    }

    // Reached from FeedsInjectorImpl. viewModelFactory3 and viewModelFactory each get the factory
    // separately, and accountRepository receives AppSettings.
    void injectPlansFragment(PlansFragment instance) {
        instance.viewModelFactory3 = viewModelFactoryProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.executor = appExecutorsProvider.get();
        // The ZoneDao from the base graph, used as the subscription data source.
        instance.subscriptionDataSource = appGraph.zoneDao();
        instance.appConfig = appPreferencesProvider.get();
        instance.accountRepository = appSettingsProvider.get();
        instance.remoteConfig4 = remoteSettingsProvider.get();
    }

    // Reached from both StartActivity's and MainActivity's graphs.
    void injectBtEmailVerificationFragment(BtEmailVerificationFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    // Reached from BtDeviceDiscoveryInjectorBuilder and FragmentBuilderImpl2, so the fields match
    // under both hosts.
    void injectBtDeviceDiscoveryFragment(BtDeviceDiscoveryFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.prefs = securePreferencesProvider.get();
        instance.userPrefs = userPreferencesProvider.get();
        instance.sessionManager = appSettingsProvider.get();
    }

    // Reached from FragmentBuilderImpl3; subscriptionService receives the ZoneDao.
    void injectAppSettingsFragment(AppSettingsFragment instance) {
        instance.prefs = userPreferencesProvider.get();
        instance.executor = appExecutorsProvider.get();
        instance.subscriptionService = appGraph.zoneDao();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.userConfig = appSettingsProvider.get();
        instance.analyticsHelper = appPreferencesProvider.get();
        instance.tracker = analyticsLoggerProvider.get();
    }

    // Reached from FragmentInjectorImpl3.
    void injectDndScheduleListFragment(DndScheduleListFragment instance) {
        instance.userSession = userPreferencesProvider.get();
        instance.settings = appSettingsProvider.get();
        instance.tracker = analyticsLoggerProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    // Reached from both MainActivity's graph and ManagePlanActivity's graph.
    void injectManagePlanFragment(ManagePlanFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.apiSession = appSettingsProvider.get();
        instance.preferences = appPreferencesProvider.get();
        instance.analyticsManager = analyticsLoggerProvider.get();
    }

    // Reached from ViewInjectorImpl; application is taken through the provider.
    void injectMVRAddEditScheduleFragment(MVRAddEditScheduleFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.application = applicationProvider.get();
    }

    /** Builds the BackgroundJobIntentService injector. */
    final class ServiceSubcomponentImpl extends BackgroundJobSubcomponent.Builder {
        /**
         * Created without any argument, unlike most of the other service builders.
         */
        private BackgroundJobIntentService seedInstance;

        @Override
        public void seedInstance(BackgroundJobIntentService instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BackgroundJobSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, BackgroundJobIntentService.class);
            // The injector performs the long field list of injectBackgroundJobIntentService on
            // each call.
            return AppComponent3.this::injectBackgroundJobIntentService;
        }
    }

    /** Builds the StrConnectService injector. */
    final class SubcomponentBuilderA1 extends AndroidInjector.Builder<StrConnectService> {
        /**
         * Extends AndroidInjector.Builder directly, whose create calls seedInstance and then
         * build.
         */
        private StrConnectService seedInstance;

        SubcomponentBuilderA1(Void unused) {
        }

        @Override
        public void seedInstance(StrConnectService instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidInjector<StrConnectService> build() {
            Preconditions.checkBuilderRequirement(seedInstance, StrConnectService.class);
            // The whole injection is this lambda: component receives an AnalyticsLogger, and no
            // inject method of this class is involved.
            return instance -> instance.component = analyticsLoggerProvider.get();
        }
    }

    /** Builds the SyncNorleRaDataIntentService injector. */
    final class AppThirdInjectorBuilder extends SyncNorleRaDataSubcomponent.Builder {
        /**
         * Services map entry: SyncNorleRaDataIntentService.
         */
        private SyncNorleRaDataIntentService seedInstance;

        AppThirdInjectorBuilder(Void unused) {
        }

        @Override
        public void seedInstance(SyncNorleRaDataIntentService instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public SyncNorleRaDataSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, SyncNorleRaDataIntentService.class);
            // The injector mixes the base graph's OpenIdTokenRepository with local widget helpers.
            return AppComponent3.this::injectSyncNorleRaDataIntentService;
        }
    }

    /** Builds the StartActivity injector. */
    final class AppFirstInjectorBuilder extends app.di.component.StartActivityComponent.Builder {
        /**
         * Activities map entry: StartActivity.
         */
        private StartActivity seedInstance;

        AppFirstInjectorBuilder(Void unused) {
        }

        @Override
        public void seedInstance(StartActivity instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.component.StartActivityComponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, StartActivity.class);
            // Builds a new StartActivityComponentImpl, and with it a new fragment map, on each
            // build.
            return new StartActivityComponentImpl();
        }
    }

    /** StartActivity's graph: its fields and the injectors of the fragments it hosts. */
    final class StartActivityComponentImpl implements app.di.component.StartActivityComponent {
        /**
         * Its keys are exactly the fragment classes that StartActivity's fragmentInjector accepts.
         */
        final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories;

        /**
         * Lambda entries construct inner builders of this subcomponent, so each one holds this
         * object; the class-based entries receive this subcomponent as well.
         */
        StartActivityComponentImpl() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new LinkedHashMap<>();
            // The first four entries lead to the login-flow inject methods of the outer graph.
            fragments.put(SplashFragment.class, new StartActivitySubcomponentImplProvider(this));
            fragments.put(LoginFragment.class, new StartActivitySubcomponentImpl2Provider(this));
            fragments.put(SignUpFragment.class, new StartActivitySubcomponentImpl3Provider(this));
            fragments.put(ForgotPasswordFragment.class, new StartActivitySubcomponentImpl4Provider(this));
            fragments.put(EmailVerificationFragment.class, new ProvidedInstanceFactory37(this));
            fragments.put(BtChangeEmailFragment.class, new ProviderFactoryA7(this));
            fragments.put(BtChangePrimaryNumberFragment.class, new ProviderFactoryB7(this));
            fragments.put(BtPrimaryNumberVerificationFragment.class, new ProviderFactoryC7(this));
            fragments.put(SignUpPasswordFragment.class, new ProviderFactoryD7(this));
            fragments.put(SignUpUserDetailsFragment.class, new ProviderFactoryE7(this));
            fragments.put(ServerConfigurationDialog.class, new ProviderFactoryF7(this));
            // The fragments from here on are created by lambdas without Void arguments.
            fragments.put(AppUpgradeFragment.class, () -> new AppUpgradeInjectorBuilder());
            fragments.put(KnowMoreHubbleFragment.class, () -> new KnowMoreHubbleInjectorBuilder());
            fragments.put(WebPageFragment.class, () -> new WebPageInjectorBuilder());
            fragments.put(WelcomeFragment.class, () -> new WelcomeInjectorBuilder());
            // BtDeviceDiscoveryFragment and BtEmailVerificationFragment are also keys in
            // MainActivity's map, with their own builders there.
            fragments.put(BtDeviceDiscoveryFragment.class, () -> new BtDeviceDiscoveryInjectorBuilder());
            fragments.put(BtEmailVerificationFragment.class, () -> new BtEmailVerificationInjectorBuilder());
            fragments.put(AccountFragment.class, () -> new AccountInjectorBuilder());
            // DeviceSettingsFragment2 also appears in MainActivity's map.
            fragments.put(DeviceSettingsFragment2.class, () -> new DeviceSettingsPageInjectorBuilder());
            // Unmodifiable, so StartActivity's fragment set is fixed for the life of this
            // subcomponent.
            fragmentInjectorFactories = Collections.unmodifiableMap(fragments);
        }

        /**
         * Fills the base-activity fields first, then stores a dispatching injector over this
         * fragment map. StartActivity's fragments can only be injected after this call has set
         * fragmentInjector.
         */
        @Override
        public void inject(StartActivity instance) {
            injectFlavourBaseActivity(instance);
            instance.fragmentInjector = dispatchingInjector(fragmentInjectorFactories);
            // navigator receives UserPreferences.
            instance.navigator = userPreferencesProvider.get();
            instance.remoteConfigStore = remoteSettingsProvider.get();
            instance.prefs = appPreferencesProvider.get();
        }

        /** Builds the SplashFragment injector. */
        final class StartActivitySubcomponentImpl extends AndroidInjector.Builder<SplashFragment> {
            /**
             * Extends AndroidInjector.Builder, so the dispatcher's create seeds the splash
             * fragment and builds in one step.
             */
            private SplashFragment seedInstance;

            @Override
            public void seedInstance(SplashFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<SplashFragment> build() {
                Preconditions.checkBuilderRequirement(seedInstance, SplashFragment.class);
                // injectSplashFragment sets eight fields, several from the same provider.
                return AppComponent3.this::injectSplashFragment;
            }
        }

        /** Builds the LoginFragment injector. */
        final class StartActivitySubcomponentImpl2 extends LoginSubcomponent.Builder {
            /**
             * LoginSubcomponent.Builder counterpart for the login screen.
             */
            private LoginFragment seedInstance;

            @Override
            public void seedInstance(LoginFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public LoginSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, LoginFragment.class);
                // Each inject reads MotherProfile, secure and user preferences afresh.
                return AppComponent3.this::injectLoginFragment;
            }
        }

        /** Builds the SignUpFragment injector. */
        final class StartActivitySubcomponentImpl3 extends SignUpSubcomponent.Builder {
            /**
             * Builder for the sign-up screen's injector.
             */
            private SignUpFragment seedInstance;

            @Override
            public void seedInstance(SignUpFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public SignUpSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, SignUpFragment.class);
                // The sign-up injector sets four fields.
                return AppComponent3.this::injectSignUpFragment;
            }
        }

        /** Builds the ForgotPasswordFragment injector. */
        final class StartActivitySubcomponentImpl4 extends ForgotPasswordSubcomponent.Builder {
            /**
             * Builder for the forgot-password screen's injector.
             */
            private ForgotPasswordFragment seedInstance;

            @Override
            public void seedInstance(ForgotPasswordFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public ForgotPasswordSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, ForgotPasswordFragment.class);
                // The injector builds a view model directly, besides setting the factory.
                return AppComponent3.this::injectForgotPasswordFragment;
            }
        }

        /** Builds the EmailVerificationFragment injector. */
        final class Inner37 extends EmailVerificationSubcomponent.Builder {
            /**
             * Takes a Void argument, like the rest of the class-based entries in this map.
             */
            private EmailVerificationFragment seedInstance;

            Inner37(Void unused) {
            }

            @Override
            public void seedInstance(EmailVerificationFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public EmailVerificationSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, EmailVerificationFragment.class);
                // The injector sets the view-model factory, user preferences twice and secure
                // preferences.
                return AppComponent3.this::injectEmailVerificationFragment;
            }
        }

        /** Builds the BtChangeEmailFragment injector. */
        final class SubcomponentBuilderA7 extends BtChangeEmailSubcomponent.Builder {
            /**
             * Builder for BtChangeEmailFragment's injector.
             */
            private BtChangeEmailFragment seedInstance;

            SubcomponentBuilderA7(Void unused) {
            }

            @Override
            public void seedInstance(BtChangeEmailFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public BtChangeEmailSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, BtChangeEmailFragment.class);
                // Only the view-model factory is set.
                return AppComponent3.this::injectBtChangeEmailFragment;
            }
        }

        /** Builds the BtChangePrimaryNumberFragment injector. */
        final class SubcomponentBuilderB7 extends BtChangePrimaryNumberSubcomponent.Builder {
            /**
             * Builder for BtChangePrimaryNumberFragment's injector.
             */
            private BtChangePrimaryNumberFragment seedInstance;

            SubcomponentBuilderB7(Void unused) {
            }

            @Override
            public void seedInstance(BtChangePrimaryNumberFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public BtChangePrimaryNumberSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, BtChangePrimaryNumberFragment.class);
                // Only the view-model factory is set.
                return AppComponent3.this::injectBtChangePrimaryNumberFragment;
            }
        }

        /** Builds the BtPrimaryNumberVerificationFragment injector. */
        final class SubcomponentBuilderC7 extends BtPrimaryNumberVerificationSubcomponent.Builder {
            /**
             * Builder for BtPrimaryNumberVerificationFragment's injector.
             */
            private BtPrimaryNumberVerificationFragment seedInstance;

            SubcomponentBuilderC7(Void unused) {
            }

            @Override
            public void seedInstance(BtPrimaryNumberVerificationFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public BtPrimaryNumberVerificationSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, BtPrimaryNumberVerificationFragment.class);
                // The injector adds AppSettings, user and secure preferences.
                return AppComponent3.this::injectBtPrimaryNumberVerificationFragment;
            }
        }

        /** Builds the SignUpPasswordFragment injector. */
        final class ActivityInjectorImpl extends SignUpPasswordSubcomponent.Builder {
            /**
             * Builder for SignUpPasswordFragment's injector.
             */
            private SignUpPasswordFragment seedInstance;

            ActivityInjectorImpl(Void unused) {
            }

            @Override
            public void seedInstance(SignUpPasswordFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public SignUpPasswordSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, SignUpPasswordFragment.class);
                // Only the view-model factory is set.
                return AppComponent3.this::injectSignUpPasswordFragment;
            }
        }

        /** Builds the SignUpUserDetailsFragment injector. */
        final class ActivityBuilderImpl extends AndroidInjector.Builder<SignUpUserDetailsFragment> {
            /**
             * Extends AndroidInjector.Builder directly, unlike its neighbours.
             */
            private SignUpUserDetailsFragment seedInstance;

            ActivityBuilderImpl(Void unused) {
            }

            @Override
            public void seedInstance(SignUpUserDetailsFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<SignUpUserDetailsFragment> build() {
                Preconditions.checkBuilderRequirement(seedInstance, SignUpUserDetailsFragment.class);
                // Only the view-model factory is set.
                return AppComponent3.this::injectSignUpUserDetailsFragment;
            }
        }

        /** Builds the ServerConfigurationDialog injector. */
        final class ActivityInjectorImpl2 extends ServerConfigurationSubcomponent.Builder {
            /**
             * Builder for ServerConfigurationDialog's injector.
             */
            private ServerConfigurationDialog seedInstance;

            ActivityInjectorImpl2(Void unused) {
            }

            @Override
            public void seedInstance(ServerConfigurationDialog instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public ServerConfigurationSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, ServerConfigurationDialog.class);
                // The dialog receives a new BootstrapUrlRepository from the base graph on each
                // injection.
                return AppComponent3.this::injectServerConfigurationDialog;
            }
        }

        /** Builds the AppUpgradeFragment injector. */
        final class AppUpgradeInjectorBuilder extends AppUpgradeSubcomponent.Builder {
            /**
             * Made by a lambda in the constructor above on each map lookup.
             */
            private AppUpgradeFragment seedInstance;

            @Override
            public void seedInstance(AppUpgradeFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AppUpgradeSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, AppUpgradeFragment.class);
                // injectAppUpgradeFragment sets nothing, but the call still succeeds.
                return AppComponent3.this::injectAppUpgradeFragment;
            }
        }

        /** Builds the KnowMoreHubbleFragment injector. */
        final class KnowMoreHubbleInjectorBuilder extends KnowMoreHubbleSubcomponent.Builder {
            /**
             * StartActivity's builder for KnowMoreHubbleFragment; WebViewActivity's graph has
             * Inner31 for the same fragment.
             */
            private KnowMoreHubbleFragment seedInstance;

            @Override
            public void seedInstance(KnowMoreHubbleFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public KnowMoreHubbleSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, KnowMoreHubbleFragment.class);
                // The target method sets nothing.
                return AppComponent3.this::injectKnowMoreHubbleFragment;
            }
        }

        /** Builds the WebPageFragment injector. */
        final class WebPageInjectorBuilder extends WebPageSubcomponent.Builder {
            /**
             * StartActivity's builder for WebPageFragment; MainActivity and WebViewActivity have
             * their own.
             */
            private WebPageFragment seedInstance;

            @Override
            public void seedInstance(WebPageFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public WebPageSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, WebPageFragment.class);
                // Under every host it reaches the same empty injectWebPageFragment.
                return AppComponent3.this::injectWebPageFragment;
            }
        }

        /** Builds the WelcomeFragment injector. */
        final class WelcomeInjectorBuilder extends AndroidInjector.Builder<WelcomeFragment> {
            /**
             * Extends AndroidInjector.Builder, so create seeds and builds.
             */
            private WelcomeFragment seedInstance;

            @Override
            public void seedInstance(WelcomeFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<WelcomeFragment> build() {
                Preconditions.checkBuilderRequirement(seedInstance, WelcomeFragment.class);
                // The target method sets nothing.
                return AppComponent3.this::injectWelcomeFragment;
            }
        }

        /** Builds the BtDeviceDiscoveryFragment injector. */
        final class BtDeviceDiscoveryInjectorBuilder extends BtDeviceDiscoverySubcomponent.Builder {
            /**
             * StartActivity's copy; MainActivity's is FragmentBuilderImpl2.
             */
            private BtDeviceDiscoveryFragment seedInstance;

            @Override
            public void seedInstance(BtDeviceDiscoveryFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public BtDeviceDiscoverySubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, BtDeviceDiscoveryFragment.class);
                // Both copies lead to the same inject method, so a field change there applies
                // under both hosts.
                return AppComponent3.this::injectBtDeviceDiscoveryFragment;
            }
        }

        /** Builds the BtEmailVerificationFragment injector. */
        final class BtEmailVerificationInjectorBuilder extends BtEmailVerificationSubcomponent.Builder {
            /**
             * StartActivity's copy; MainActivity's is FragmentBuilderImpl.
             */
            private BtEmailVerificationFragment seedInstance;

            @Override
            public void seedInstance(BtEmailVerificationFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public BtEmailVerificationSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, BtEmailVerificationFragment.class);
                // The same method as FragmentBuilderImpl's injector.
                return AppComponent3.this::injectBtEmailVerificationFragment;
            }
        }

        /** Builds the AccountFragment injector. */
        final class AccountInjectorBuilder extends AccountSubcomponent.Builder {
            /**
             * AccountFragment is only in StartActivity's map.
             */
            private AccountFragment seedInstance;

            @Override
            public void seedInstance(AccountFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AccountSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, AccountFragment.class);
                // The injector sets the factory, secure, user and app preferences.
                return AppComponent3.this::injectAccountFragment;
            }
        }

        /** Builds the DeviceSettingsFragment2 injector. */
        final class DeviceSettingsPageInjectorBuilder extends ScreenAComponent.Builder {
            /**
             * StartActivity's builder for DeviceSettingsFragment2; MainActivity's is
             * SubcomponentBuilderB5.
             */
            private DeviceSettingsFragment2 seedInstance;

            @Override
            public void seedInstance(DeviceSettingsFragment2 instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public ScreenAComponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, DeviceSettingsFragment2.class);
                // Both builders return ScreenAComponent injectors over the same method.
                return AppComponent3.this::injectDeviceSettingsFragment2;
            }
        }
    }

    /** Builds the MainActivity injector. */
    final class AppSecondInjectorBuilder extends MainSubcomponent.Builder {
        /**
         * Activities map entry: MainActivity.
         */
        private MainActivity seedInstance;

        AppSecondInjectorBuilder(Void unused) {
        }

        @Override
        public void seedInstance(MainActivity instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public MainSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, MainActivity.class);
            // Builds a new MainActivity graph, with its own fragment map, on each build.
            return new FragmentSubcomponent();
        }
    }

    /** MainActivity's graph: its fields and the injectors of the fragments it hosts. */
    final class FragmentSubcomponent implements MainSubcomponent {
        /**
         * Keys are the fragments that MainActivity's fragmentInjector accepts, including the child
         * fragments and the free-trial dialogs.
         */
        final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories;

        /**
         * Created by AppSecondInjectorBuilder.build; every fragment builder below reaches this
         * class's inject methods through AppComponent3.this.
         */
        FragmentSubcomponent() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new LinkedHashMap<>();
            fragments.put(MonitorMainFragment.class, new FragmentSubcomponentImplProvider(this));
            fragments.put(DevicesFragment.class, new FragmentSubcomponentImpl2Provider(this));
            fragments.put(NonConnectedFragment.class, new FragmentSubcomponentImpl3Provider(this));
            fragments.put(DeviceSettingsFragment.class, new FragmentSixthInjectorBuilderProvider(this));
            fragments.put(PlansFragment.class, new ProviderFactoryE4(this));
            // BtEmailVerificationFragment and BtDeviceDiscoveryFragment are keys in both this map
            // and StartActivity's.
            fragments.put(BtEmailVerificationFragment.class, new ProviderFactoryG4(this));
            fragments.put(BtDeviceDiscoveryFragment.class, new ProviderFactoryH3(this));
            fragments.put(AppSettingsFragment.class, new ProviderFactoryH4(this));
            fragments.put(DndScheduleListFragment.class, new ProviderFactoryF4(this));
            fragments.put(ManagePlanFragment.class, new ProviderFactoryD4(this));
            fragments.put(MVRAddEditScheduleFragment.class, new ProviderFactoryD5(this));
            fragments.put(UpdateEmailFragment.class, new FragmentSubcomponentImpl4Provider(this));
            fragments.put(VerifyEmailFragment.class, new FragmentSubcomponentImpl5Provider(this));
            fragments.put(UpdateAccountsFragment.class, new FragmentSubcomponentImpl6Provider(this));
            fragments.put(UpdatePhoneNumberFragment.class, new FragmentSubcomponentImpl7Provider(this));
            fragments.put(ChangePasswordFragment.class, new FragmentSubcomponentImpl8Provider(this));
            fragments.put(SupportSettingsFragment.class, new FragmentFirstInjectorBuilderProvider(this));
            fragments.put(ManageDevicesFragment.class, new FragmentSecondInjectorBuilderProvider(this));
            fragments.put(GalleryFragment.class, new ProviderFactoryE5(this));
            fragments.put(LedFlickerInfoDialog.class, new FragmentThirdInjectorBuilderProvider(this));
            fragments.put(GeneralSettingsFragment.class, new FragmentFourthInjectorBuilderProvider(this));
            fragments.put(MVRScheduleFragment.class, new FragmentFifthInjectorBuilderProvider(this));
            fragments.put(AccountSettingsFragment.class, new ProvidedInstanceFactory3(this));
            fragments.put(CameraViewFragment.class, new ProvidedInstanceFactory4(this));
            fragments.put(DailySummaryFragment.class, new ProvidedInstanceFactory11(this));
            fragments.put(DndAddScheduleFragment.class, new ProvidedInstanceFactory12(this));
            fragments.put(DndFragment.class, new ProvidedInstanceFactory19(this));
            fragments.put(EventDetailFragment.class, new ProvidedInstanceFactory20(this));
            fragments.put(EventsFragment.class, new ProvidedInstanceFactory27(this));
            fragments.put(GeoFencingFragment.class, new ProvidedInstanceFactory28(this));
            fragments.put(MultiViewFragment.class, new ProvidedInstanceFactory34(this));
            fragments.put(VerifyPhoneNumberFragment.class, new ProvidedInstanceFactory35(this));
            // WebPageFragment is registered here as well as under StartActivity and
            // WebViewActivity.
            fragments.put(WebPageFragment.class, new ProviderFactoryA4(this));
            fragments.put(EventListFragment.class, new ProviderFactoryA5(this));
            // PlanFragment, keyed here, is the type that UserPlanDetailsItemViewBinding stores as
            // its device item.
            fragments.put(PlanFragment.class, new ProviderFactoryB4(this));
            fragments.put(DeviceSettingsFragment2.class, new ProviderFactoryB5(this));
            fragments.put(FreeTrialFeedbackDialog.class, new ProviderFactoryC4(this));
            fragments.put(FreeTrialStartedDialogFragment.class, new ProviderFactoryC5(this));
            // One ChildFragmentBuilder is shared by the seven entries below it.
            ChildFragmentBuilder children = new ChildFragmentBuilder();
            fragments.put(PhotosFragment.class, new ProviderFactoryA6(children));
            fragments.put(VideosFragment.class, new ProviderFactoryB6(children));
            fragments.put(PhotosDetailFragment.class, new ProviderFactoryC6(children));
            fragments.put(VideoDetailFragment.class, new ProviderFactoryD6(children));
            fragments.put(VideoFullScreenFragment.class, new ProviderFactoryE6(children));
            fragments.put(SensorSettingsFragment.class, new ProviderFactoryF6(children));
            fragments.put(CameraStreamFragment.class, new ProviderFactoryG6(children));
            // One SubscriptionFreeTrialBuilder is shared by the six free-trial entries.
            SubscriptionFreeTrialBuilder freeTrialDialogs = new SubscriptionFreeTrialBuilder();
            fragments.put(FreeTrailPromoDialog.class, new FreeTrialFirstInjectorBuilderProvider(freeTrialDialogs));
            fragments.put(FreeTrialOverDialog.class, new FreeTrialSecondInjectorBuilderProvider(freeTrialDialogs));
            fragments.put(FreeTrialProgressDialogFragment.class, new FreeTrialThirdInjectorBuilderProvider(freeTrialDialogs));
            fragments.put(SubscriptionPromoUtilDialog.class, new ProviderFactoryG7(freeTrialDialogs));
            // The qualified new creates an inner builder of the shared freeTrialDialogs object on
            // each lookup.
            fragments.put(SubscriptionFreeTrialDialog.class, () -> freeTrialDialogs.new FreeTrialOfferInjectorBuilder());
            fragments.put(SubscriptionProTioDialog.class, () -> freeTrialDialogs.new ProTipInjectorBuilder());
            // Fixed once construction ends.
            fragmentInjectorFactories = Collections.unmodifiableMap(fragments);
        }

        /**
         * Base-activity fields first, then MainActivity's own.
         */
        @Override
        public void inject(MainActivity instance) {
            injectFlavourBaseActivity(instance);
            // MainActivity's fragments can only be injected once this is set.
            instance.fragmentInjector = dispatchingInjector(fragmentInjectorFactories);
            instance.appExecutors = appExecutorsProvider.get();
            // userPrefs receives the secure preferences from the base graph.
            instance.userPrefs = securePreferencesProvider.get();
            instance.remoteConfig = remoteSettingsProvider.get();
            instance.application = applicationProvider.get();
            instance.featureFlags = appPreferencesProvider.get();
            instance.appSettings = appSettingsProvider.get();
            // The ZoneDao from the base graph.
            instance.subscriptionPlanRepo = appGraph.zoneDao();
        }

        /** Builds the MonitorMainFragment injector. */
        final class FragmentSubcomponentImpl extends MonitorMainSubcomponent.Builder {
            /**
             * MainActivity's builder for MonitorMainFragment.
             */
            private MonitorMainFragment seedInstance;

            @Override
            public void seedInstance(MonitorMainFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public MonitorMainSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, MonitorMainFragment.class);
                // The injector sets only helper.
                return AppComponent3.this::injectMonitorMainFragment;
            }
        }

        /** Builds the DevicesFragment injector. */
        final class FragmentSubcomponentImpl2 extends DevicesSubcomponent.Builder {
            /**
             * MainActivity's builder for DevicesFragment.
             */
            private DevicesFragment seedInstance;

            @Override
            public void seedInstance(DevicesFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public DevicesSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, DevicesFragment.class);
                // The injector sets thirteen fields, mixing base-graph DAOs and local providers.
                return AppComponent3.this::injectDevicesFragment;
            }
        }

        /** Builds the NonConnectedFragment injector. */
        final class FragmentSubcomponentImpl3 extends NonConnectedSubcomponent.Builder {
            /**
             * MainActivity's builder for NonConnectedFragment.
             */
            private NonConnectedFragment seedInstance;

            @Override
            public void seedInstance(NonConnectedFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public NonConnectedSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, NonConnectedFragment.class);
                // The injector builds a DeviceViewModel from the map on each inject.
                return AppComponent3.this::injectNonConnectedFragment;
            }
        }

        /** Builds the DeviceSettingsFragment injector. */
        final class FragmentSixthInjectorBuilder extends DeviceSettingsSubcomponent.Builder {
            /**
             * Takes a Void argument, unlike the three builders above it.
             */
            private DeviceSettingsFragment seedInstance;

            FragmentSixthInjectorBuilder(Void unused) {
            }

            @Override
            public void seedInstance(DeviceSettingsFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public DeviceSettingsSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, DeviceSettingsFragment.class);
                // The injector sets four fields, one of them the application.
                return AppComponent3.this::injectDeviceSettingsFragment;
            }
        }

        /** Builds the PlansFragment injector. */
        final class FeedsInjectorImpl extends PlansFragmentComponent.Builder {
            /**
             * Builder for PlansFragment's injector.
             */
            private PlansFragment seedInstance;

            FeedsInjectorImpl(Void unused) {
            }

            @Override
            public void seedInstance(PlansFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PlansFragmentComponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, PlansFragment.class);
                // The injector sets seven fields, two of them view-model factories.
                return AppComponent3.this::injectPlansFragment;
            }
        }

        /** Builds the BtEmailVerificationFragment injector. */
        final class FragmentBuilderImpl extends BtEmailVerificationSubcomponent.Builder {
            /**
             * MainActivity's copy of the BtEmailVerificationFragment builder.
             */
            private BtEmailVerificationFragment seedInstance;

            FragmentBuilderImpl(Void unused) {
            }

            @Override
            public void seedInstance(BtEmailVerificationFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public BtEmailVerificationSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, BtEmailVerificationFragment.class);
                // Same target method as StartActivity's BtEmailVerificationInjectorBuilder.
                return AppComponent3.this::injectBtEmailVerificationFragment;
            }
        }

        /** Builds the BtDeviceDiscoveryFragment injector. */
        final class FragmentBuilderImpl2 extends BtDeviceDiscoverySubcomponent.Builder {
            /**
             * MainActivity's copy of the BtDeviceDiscoveryFragment builder.
             */
            private BtDeviceDiscoveryFragment seedInstance;

            FragmentBuilderImpl2(Void unused) {
            }

            @Override
            public void seedInstance(BtDeviceDiscoveryFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public BtDeviceDiscoverySubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, BtDeviceDiscoveryFragment.class);
                // Same target method as StartActivity's BtDeviceDiscoveryInjectorBuilder.
                return AppComponent3.this::injectBtDeviceDiscoveryFragment;
            }
        }

        /** Builds the AppSettingsFragment injector. */
        final class FragmentBuilderImpl3 extends AppSettingsComponent.Builder {
            /**
             * Builder for AppSettingsFragment's injector.
             */
            private AppSettingsFragment seedInstance;

            FragmentBuilderImpl3(Void unused) {
            }

            @Override
            public void seedInstance(AppSettingsFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AppSettingsComponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, AppSettingsFragment.class);
                // The injector sets seven fields.
                return AppComponent3.this::injectAppSettingsFragment;
            }
        }

        /** Builds the DndScheduleListFragment injector. */
        final class FragmentInjectorImpl3 extends DndScheduleListSubcomponent.Builder {
            /**
             * Builder for DndScheduleListFragment's injector.
             */
            private DndScheduleListFragment seedInstance;

            FragmentInjectorImpl3(Void unused) {
            }

            @Override
            public void seedInstance(DndScheduleListFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public DndScheduleListSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, DndScheduleListFragment.class);
                // The injector sets four fields.
                return AppComponent3.this::injectDndScheduleListFragment;
            }
        }

        /** Builds the ManagePlanFragment injector. */
        final class ScopeInjectorImpl extends ManagePlanSubcomponent.Builder {
            /**
             * MainActivity's builder for ManagePlanFragment; ManagePlanActivity has
             * ManagePlanInjectorImpl.
             */
            private ManagePlanFragment seedInstance;

            ScopeInjectorImpl(Void unused) {
            }

            @Override
            public void seedInstance(ManagePlanFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public ManagePlanSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, ManagePlanFragment.class);
                // Both lead to injectManagePlanFragment.
                return AppComponent3.this::injectManagePlanFragment;
            }
        }

        /** Builds the MVRAddEditScheduleFragment injector. */
        final class ViewInjectorImpl extends AndroidInjector.Builder<MVRAddEditScheduleFragment> {
            /**
             * Extends AndroidInjector.Builder, so create seeds and builds.
             */
            private MVRAddEditScheduleFragment seedInstance;

            ViewInjectorImpl(Void unused) {
            }

            @Override
            public void seedInstance(MVRAddEditScheduleFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<MVRAddEditScheduleFragment> build() {
                Preconditions.checkBuilderRequirement(seedInstance, MVRAddEditScheduleFragment.class);
                // The injector sets the factory and the application.
                return AppComponent3.this::injectMVRAddEditScheduleFragment;
            }
        }

        /** Builds the UpdateEmailFragment injector. */
        final class FragmentSubcomponentImpl4 extends UpdateEmailSubcomponent.Builder {
            /**
             * No Void constructor; this and the four builders after it are created without
             * arguments.
             */
            private UpdateEmailFragment seedInstance;

            @Override
            public void seedInstance(UpdateEmailFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public UpdateEmailSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, UpdateEmailFragment.class);
                // The injector sets the factory and AppSettings.
                return AppComponent3.this::injectUpdateEmailFragment;
            }
        }

        /** Builds the VerifyEmailFragment injector. */
        final class FragmentSubcomponentImpl5 extends VerifyEmailSubcomponent.Builder {
            /**
             * Builder for VerifyEmailFragment's injector.
             */
            private VerifyEmailFragment seedInstance;

            @Override
            public void seedInstance(VerifyEmailFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public VerifyEmailSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, VerifyEmailFragment.class);
                // Only the factory is set.
                return AppComponent3.this::injectVerifyEmailFragment;
            }
        }

        /** Builds the UpdateAccountsFragment injector. */
        final class FragmentSubcomponentImpl6 extends UpdateAccountsSubcomponent.Builder {
            /**
             * Builder for UpdateAccountsFragment's injector.
             */
            private UpdateAccountsFragment seedInstance;

            @Override
            public void seedInstance(UpdateAccountsFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public UpdateAccountsSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, UpdateAccountsFragment.class);
                // AppSettings is set twice, under two field names.
                return AppComponent3.this::injectUpdateAccountsFragment;
            }
        }

        /** Builds the UpdatePhoneNumberFragment injector. */
        final class FragmentSubcomponentImpl7 extends UpdatePhoneNumberSubcomponent.Builder {
            /**
             * Builder for UpdatePhoneNumberFragment's injector.
             */
            private UpdatePhoneNumberFragment seedInstance;

            @Override
            public void seedInstance(UpdatePhoneNumberFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public UpdatePhoneNumberSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, UpdatePhoneNumberFragment.class);
                // Only the factory is set.
                return AppComponent3.this::injectUpdatePhoneNumberFragment;
            }
        }

        /** Builds the ChangePasswordFragment injector. */
        final class FragmentSubcomponentImpl8 extends ChangePasswordComponent.Builder {
            /**
             * Builder for ChangePasswordFragment's injector.
             */
            private ChangePasswordFragment seedInstance;

            @Override
            public void seedInstance(ChangePasswordFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public ChangePasswordComponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, ChangePasswordFragment.class);
                // The injector sets five fields from four preference providers.
                return AppComponent3.this::injectChangePasswordFragment;
            }
        }

        /** Builds the SupportSettingsFragment injector. */
        final class FragmentFirstInjectorBuilder extends SupportSettingsSubcomponent.Builder {
            /**
             * Builder for SupportSettingsFragment's injector.
             */
            private SupportSettingsFragment seedInstance;

            FragmentFirstInjectorBuilder(Void unused) {
            }

            @Override
            public void seedInstance(SupportSettingsFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public SupportSettingsSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, SupportSettingsFragment.class);
                // The injector sets preferences and the factory.
                return AppComponent3.this::injectSupportSettingsFragment;
            }
        }

        /** Builds the ManageDevicesFragment injector. */
        final class FragmentSecondInjectorBuilder extends AndroidInjector.Builder<ManageDevicesFragment> {
            /**
             * Extends AndroidInjector.Builder directly.
             */
            private ManageDevicesFragment seedInstance;

            FragmentSecondInjectorBuilder(Void unused) {
            }

            @Override
            public void seedInstance(ManageDevicesFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<ManageDevicesFragment> build() {
                Preconditions.checkBuilderRequirement(seedInstance, ManageDevicesFragment.class);
                // The injector sets seven fields.
                return AppComponent3.this::injectManageDevicesFragment;
            }
        }

        /** Builds the GalleryFragment injector. */
        final class GalleryInjectorImpl extends GallerySubcomponent.Builder {
            /**
             * Builder for GalleryFragment's injector.
             */
            private GalleryFragment seedInstance;

            GalleryInjectorImpl(Void unused) {
            }

            @Override
            public void seedInstance(GalleryFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public GallerySubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, GalleryFragment.class);
                // Only the analytics logger is set; GalleryFragment's child pages are keys in this
                // same map.
                return AppComponent3.this::injectGalleryFragment;
            }
        }

        /** Builds the LedFlickerInfoDialog injector. */
        final class FragmentThirdInjectorBuilder extends AndroidInjector.Builder<LedFlickerInfoDialog> {
            /**
             * Extends AndroidInjector.Builder directly.
             */
            private LedFlickerInfoDialog seedInstance;

            FragmentThirdInjectorBuilder(Void unused) {
            }

            @Override
            public void seedInstance(LedFlickerInfoDialog instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<LedFlickerInfoDialog> build() {
                Preconditions.checkBuilderRequirement(seedInstance, LedFlickerInfoDialog.class);
                // Only remote settings are set.
                return AppComponent3.this::injectLedFlickerInfoDialog;
            }
        }

        /** Builds the GeneralSettingsFragment injector. */
        final class FragmentFourthInjectorBuilder extends GeneralSettingsSubcomponent.Builder {
            /**
             * Builder for GeneralSettingsFragment's injector.
             */
            private GeneralSettingsFragment seedInstance;

            FragmentFourthInjectorBuilder(Void unused) {
            }

            @Override
            public void seedInstance(GeneralSettingsFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public GeneralSettingsSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, GeneralSettingsFragment.class);
                // Only the factory is set.
                return AppComponent3.this::injectGeneralSettingsFragment;
            }
        }

        /** Builds the MVRScheduleFragment injector. */
        final class FragmentFifthInjectorBuilder extends AndroidInjector.Builder<MVRScheduleFragment> {
            /**
             * Extends AndroidInjector.Builder directly.
             */
            private MVRScheduleFragment seedInstance;

            FragmentFifthInjectorBuilder(Void unused) {
            }

            @Override
            public void seedInstance(MVRScheduleFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<MVRScheduleFragment> build() {
                Preconditions.checkBuilderRequirement(seedInstance, MVRScheduleFragment.class);
                // The injector sets the factory and the application.
                return AppComponent3.this::injectMVRScheduleFragment;
            }
        }

        /** Builds the AccountSettingsFragment injector. */
        final class Inner3 extends AccountSettingsComponent.Builder {
            /**
             * Builder for AccountSettingsFragment's injector.
             */
            private AccountSettingsFragment seedInstance;

            Inner3(Void unused) {
            }

            @Override
            public void seedInstance(AccountSettingsFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AccountSettingsComponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, AccountSettingsFragment.class);
                // The injector sets the factory, AppSettings and user preferences.
                return AppComponent3.this::injectAccountSettingsFragment;
            }
        }

        /** Builds the CameraViewFragment injector. */
        final class Inner4 extends CameraViewComponent.Builder {
            /**
             * Builder for CameraViewFragment's injector.
             */
            private CameraViewFragment seedInstance;

            Inner4(Void unused) {
            }

            @Override
            public void seedInstance(CameraViewFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public CameraViewComponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, CameraViewFragment.class);
                // The target also runs injectBasePlanPromoFragment after its own fields.
                return AppComponent3.this::injectCameraViewFragment;
            }
        }

        /** Builds the DailySummaryFragment injector. */
        final class Inner11 extends DailySummaryComponent.Builder {
            /**
             * Builder for DailySummaryFragment's injector.
             */
            private DailySummaryFragment seedInstance;

            Inner11(Void unused) {
            }

            @Override
            public void seedInstance(DailySummaryFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public DailySummaryComponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, DailySummaryFragment.class);
                // The injector sets five fields.
                return AppComponent3.this::injectDailySummaryFragment;
            }
        }

        /** Builds the DndAddScheduleFragment injector. */
        final class Inner12 extends DndAddScheduleSubcomponent.Builder {
            /**
             * Builder for DndAddScheduleFragment's injector.
             */
            private DndAddScheduleFragment seedInstance;

            Inner12(Void unused) {
            }

            @Override
            public void seedInstance(DndAddScheduleFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public DndAddScheduleSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, DndAddScheduleFragment.class);
                // The injector sets four fields.
                return AppComponent3.this::injectDndAddScheduleFragment;
            }
        }

        /** Builds the DndFragment injector. */
        final class Inner19 extends DndSubcomponent.Builder {
            /**
             * Builder for DndFragment's injector.
             */
            private DndFragment seedInstance;

            Inner19(Void unused) {
            }

            @Override
            public void seedInstance(DndFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public DndSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, DndFragment.class);
                // The injector sets four fields.
                return AppComponent3.this::injectDndFragment;
            }
        }

        /** Builds the EventDetailFragment injector. */
        final class Inner20 extends EventDetailSubcomponent.Builder {
            /**
             * Builder for EventDetailFragment's injector.
             */
            private EventDetailFragment seedInstance;

            Inner20(Void unused) {
            }

            @Override
            public void seedInstance(EventDetailFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public EventDetailSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, EventDetailFragment.class);
                // The target runs the base-promo injection last.
                return AppComponent3.this::injectEventDetailFragment;
            }
        }

        /** Builds the EventsFragment injector. */
        final class Inner27 extends EventsSubcomponent.Builder {
            /**
             * Builder for EventsFragment's injector.
             */
            private EventsFragment seedInstance;

            Inner27(Void unused) {
            }

            @Override
            public void seedInstance(EventsFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public EventsSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, EventsFragment.class);
                // The injector sets seven fields, including the ZoneDao.
                return AppComponent3.this::injectEventsFragment;
            }
        }

        /** Builds the GeoFencingFragment injector. */
        final class Inner28 extends AndroidInjector.Builder<GeoFencingFragment> {
            /**
             * Extends AndroidInjector.Builder directly.
             */
            private GeoFencingFragment seedInstance;

            Inner28(Void unused) {
            }

            @Override
            public void seedInstance(GeoFencingFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<GeoFencingFragment> build() {
                Preconditions.checkBuilderRequirement(seedInstance, GeoFencingFragment.class);
                // The injector sets the factory and the analytics logger.
                return AppComponent3.this::injectGeoFencingFragment;
            }
        }

        /** Builds the MultiViewFragment injector. */
        final class Inner34 extends MultiViewComponent.Builder {
            /**
             * Builder for MultiViewFragment's injector.
             */
            private MultiViewFragment seedInstance;

            Inner34(Void unused) {
            }

            @Override
            public void seedInstance(MultiViewFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public MultiViewComponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, MultiViewFragment.class);
                // The injector sets four fields.
                return AppComponent3.this::injectMultiViewFragment;
            }
        }

        /** Builds the VerifyPhoneNumberFragment injector. */
        final class Inner35 extends VerifyPhoneNumberSubcomponent.Builder {
            /**
             * Builder for VerifyPhoneNumberFragment's injector.
             */
            private VerifyPhoneNumberFragment seedInstance;

            Inner35(Void unused) {
            }

            @Override
            public void seedInstance(VerifyPhoneNumberFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public VerifyPhoneNumberSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, VerifyPhoneNumberFragment.class);
                // Only the factory is set.
                return AppComponent3.this::injectVerifyPhoneNumberFragment;
            }
        }

        /** Builds the WebPageFragment injector. */
        final class SubcomponentBuilderA4 extends WebPageSubcomponent.Builder {
            /**
             * MainActivity's copy of the WebPageFragment builder.
             */
            private WebPageFragment seedInstance;

            SubcomponentBuilderA4(Void unused) {
            }

            @Override
            public void seedInstance(WebPageFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public WebPageSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, WebPageFragment.class);
                // Same empty target as the other hosts.
                return AppComponent3.this::injectWebPageFragment;
            }
        }

        /** Builds the EventListFragment injector. */
        final class SubcomponentBuilderA5 extends EventListSubcomponent.Builder {
            /**
             * Builder for EventListFragment's injector.
             */
            private EventListFragment seedInstance;

            SubcomponentBuilderA5(Void unused) {
            }

            @Override
            public void seedInstance(EventListFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public EventListSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, EventListFragment.class);
                // The target runs the base-promo injection last.
                return AppComponent3.this::injectEventListFragment;
            }
        }

        /** Builds the PlanFragment injector. */
        final class SubcomponentBuilderB4 extends AndroidInjector.Builder<PlanFragment> {
            /**
             * Extends AndroidInjector.Builder directly.
             */
            private PlanFragment seedInstance;

            SubcomponentBuilderB4(Void unused) {
            }

            @Override
            public void seedInstance(PlanFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<PlanFragment> build() {
                Preconditions.checkBuilderRequirement(seedInstance, PlanFragment.class);
                // The injector sets six fields; injectPlansFragment sets the same ones plus
                // viewModelFactory3.
                return AppComponent3.this::injectPlanFragment;
            }
        }

        /** Builds the DeviceSettingsFragment2 injector. */
        final class SubcomponentBuilderB5 extends ScreenAComponent.Builder {
            /**
             * MainActivity's copy of the DeviceSettingsFragment2 builder.
             */
            private DeviceSettingsFragment2 seedInstance;

            SubcomponentBuilderB5(Void unused) {
            }

            @Override
            public void seedInstance(DeviceSettingsFragment2 instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public ScreenAComponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, DeviceSettingsFragment2.class);
                // Same target as StartActivity's DeviceSettingsPageInjectorBuilder.
                return AppComponent3.this::injectDeviceSettingsFragment2;
            }
        }

        /** Builds the FreeTrialFeedbackDialog injector. */
        final class SubcomponentBuilderC4 extends FreeTrialFeedbackSubcomponent.Builder {
            /**
             * Builder for FreeTrialFeedbackDialog's injector.
             */
            private FreeTrialFeedbackDialog seedInstance;

            SubcomponentBuilderC4(Void unused) {
            }

            @Override
            public void seedInstance(FreeTrialFeedbackDialog instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FreeTrialFeedbackSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, FreeTrialFeedbackDialog.class);
                // The target sets the nine fields that every free-trial dialog gets.
                return AppComponent3.this::injectFreeTrialFeedbackDialog;
            }
        }

        /** Builds the FreeTrialStartedDialogFragment injector. */
        final class SubcomponentBuilderC5 extends FreeTrialStartedSubcomponent.Builder {
            /**
             * Builder for FreeTrialStartedDialogFragment's injector.
             */
            private FreeTrialStartedDialogFragment seedInstance;

            SubcomponentBuilderC5(Void unused) {
            }

            @Override
            public void seedInstance(FreeTrialStartedDialogFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FreeTrialStartedSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, FreeTrialStartedDialogFragment.class);
                // The target sets the same nine fields.
                return AppComponent3.this::injectFreeTrialStartedDialogFragment;
            }
        }
    }

    /** Builds the DeviceSetupActivity injector. */
    final class SubcomponentBuilderB1 extends DeviceSetupSubcomponent.Builder {
        /**
         * Activities map entry: DeviceSetupActivity.
         */
        private DeviceSetupActivity seedInstance;

        SubcomponentBuilderB1(Void unused) {
        }

        @Override
        public void seedInstance(DeviceSetupActivity instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public DeviceSetupSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, DeviceSetupActivity.class);
            // A new setup graph, with its own fragment map, on each build.
            return new DeviceSetupInjectorImpl();
        }
    }

    /** DeviceSetupActivity's graph: its fields and the injectors of the setup screens it hosts. */
    final class DeviceSetupInjectorImpl implements DeviceSetupSubcomponent {
        /**
         * Keys are the setup screens that DeviceSetupActivity's fragmentInjector accepts.
         */
        final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories;

        /**
         * Created by SubcomponentBuilderB1.build.
         */
        DeviceSetupInjectorImpl() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new LinkedHashMap<>();
            fragments.put(WifiChooseFragment.class, new DeviceSetupSubcomponentImplProvider(this));
            fragments.put(PowerInstructionsFragment.class, new DeviceSetupSubcomponentImpl2Provider(this));
            fragments.put(QrCodeInstructionsFragment.class, new DeviceSetupFirstInjectorBuilderProvider(this));
            fragments.put(QrCodeGenerationFragment.class, new DeviceSetupSecondInjectorBuilderProvider(this));
            fragments.put(QRCodeCompatibilityFragment.class, new ProviderFactoryH2(this));
            fragments.put(DeviceCategoryListFragment.class, new ProviderFactoryF2(this));
            fragments.put(DeviceDiscoverFragment.class, new ProviderFactoryG2(this));
            fragments.put(DeviceDiscoverSuccessFragment.class, new ProviderFactoryE2(this));
            fragments.put(PairInstructionsFragment.class, new ProviderFactoryA2(this));
            fragments.put(DeviceRegisterFragment.class, new ProviderFactoryB2(this));
            fragments.put(DeviceRegisterSuccessFragment.class, new ProviderFactoryC2(this));
            fragments.put(DeviceListFragment.class, new ProviderFactoryD2(this));
            // DeviceSupportInfoFragment's builder is made by a lambda; the others come from
            // provider classes.
            fragments.put(DeviceSupportInfoFragment.class, () -> new DeviceSupportInfoInjectorBuilder());
            // Fixed once construction ends.
            fragmentInjectorFactories = Collections.unmodifiableMap(fragments);
        }

        /**
         * Delegates the activity's own fields to the outer injectDeviceSetupActivity, then sets
         * the fragment injector.
         */
        @Override
        public void inject(DeviceSetupActivity instance) {
            injectDeviceSetupActivity(instance);
            // Setup fragments can only be injected after this assignment.
            instance.fragmentInjector = dispatchingInjector(fragmentInjectorFactories);
        }

        /** Builds the WifiChooseFragment injector. */
        final class DeviceSetupSubcomponentImpl extends WifiChooseSubcomponent.Builder {
            /**
             * Setup graph's builder for WifiChooseFragment.
             */
            private WifiChooseFragment seedInstance;

            @Override
            public void seedInstance(WifiChooseFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public WifiChooseSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, WifiChooseFragment.class);
                // The injector sets the factory, preferences and the application.
                return AppComponent3.this::injectWifiChooseFragment;
            }
        }

        /** Builds the PowerInstructionsFragment injector. */
        final class DeviceSetupSubcomponentImpl2 extends PowerInstructionsSubcomponent.Builder {
            /**
             * Setup graph's builder for PowerInstructionsFragment.
             */
            private PowerInstructionsFragment seedInstance;

            @Override
            public void seedInstance(PowerInstructionsFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PowerInstructionsSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, PowerInstructionsFragment.class);
                // Only the factory is set.
                return AppComponent3.this::injectPowerInstructionsFragment;
            }
        }

        /** Builds the QrCodeInstructionsFragment injector. */
        final class DeviceSetupFirstInjectorBuilder extends QrCodeInstructionsSubcomponent.Builder {
            /**
             * Takes a Void argument, which can only be null.
             */
            private QrCodeInstructionsFragment seedInstance;

            DeviceSetupFirstInjectorBuilder(Void unused) {
            }

            @Override
            public void seedInstance(QrCodeInstructionsFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public QrCodeInstructionsSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, QrCodeInstructionsFragment.class);
                // Only the factory is set.
                return AppComponent3.this::injectQrCodeInstructionsFragment;
            }
        }

        /** Builds the QrCodeGenerationFragment injector. */
        final class DeviceSetupSecondInjectorBuilder extends QrCodeGenerationSubcomponent.Builder {
            /**
             * Setup graph's builder for QrCodeGenerationFragment.
             */
            private QrCodeGenerationFragment seedInstance;

            DeviceSetupSecondInjectorBuilder(Void unused) {
            }

            @Override
            public void seedInstance(QrCodeGenerationFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public QrCodeGenerationSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, QrCodeGenerationFragment.class);
                // The injector adds a new bootstrap repository for each fragment.
                return AppComponent3.this::injectQrCodeGenerationFragment;
            }
        }

        /** Builds the QRCodeCompatibilityFragment injector. */
        final class DeviceBuilderImpl extends QRCodeCompatibilitySubcomponent.Builder {
            /**
             * Setup graph's builder for QRCodeCompatibilityFragment.
             */
            private QRCodeCompatibilityFragment seedInstance;

            DeviceBuilderImpl(Void unused) {
            }

            @Override
            public void seedInstance(QRCodeCompatibilityFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public QRCodeCompatibilitySubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, QRCodeCompatibilityFragment.class);
                // Only the factory is set.
                return AppComponent3.this::injectQRCodeCompatibilityFragment;
            }
        }

        /** Builds the DeviceCategoryListFragment injector. */
        final class DeviceInjectorImpl extends DeviceCategoryListComponent.Builder {
            /**
             * Setup graph's builder for DeviceCategoryListFragment.
             */
            private DeviceCategoryListFragment seedInstance;

            DeviceInjectorImpl(Void unused) {
            }

            @Override
            public void seedInstance(DeviceCategoryListFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public DeviceCategoryListComponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, DeviceCategoryListFragment.class);
                // The target sets nothing, but the map entry keeps inject from throwing.
                return AppComponent3.this::injectDeviceCategoryListFragment;
            }
        }

        /** Builds the DeviceDiscoverFragment injector. */
        final class DeviceInjectorImpl2 extends DeviceDiscoverComponent.Builder {
            /**
             * Setup graph's builder for DeviceDiscoverFragment.
             */
            private DeviceDiscoverFragment seedInstance;

            DeviceInjectorImpl2(Void unused) {
            }

            @Override
            public void seedInstance(DeviceDiscoverFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public DeviceDiscoverComponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, DeviceDiscoverFragment.class);
                // The injector sets five fields, including a new bootstrap repository.
                return AppComponent3.this::injectDeviceDiscoverFragment;
            }
        }

        /** Builds the DeviceDiscoverSuccessFragment injector. */
        final class SetupInjectorImpl extends DeviceDiscoverSuccessComponent.Builder {
            /**
             * Setup graph's builder for DeviceDiscoverSuccessFragment.
             */
            private DeviceDiscoverSuccessFragment seedInstance;

            SetupInjectorImpl(Void unused) {
            }

            @Override
            public void seedInstance(DeviceDiscoverSuccessFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public DeviceDiscoverSuccessComponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, DeviceDiscoverSuccessFragment.class);
                // The injector sets preferences and the factory.
                return AppComponent3.this::injectDeviceDiscoverSuccessFragment;
            }
        }

        /** Builds the PairInstructionsFragment injector. */
        final class SubcomponentBuilderA2 extends PairInstructionsSubcomponent.Builder {
            /**
             * Setup graph's builder for PairInstructionsFragment.
             */
            private PairInstructionsFragment seedInstance;

            SubcomponentBuilderA2(Void unused) {
            }

            @Override
            public void seedInstance(PairInstructionsFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PairInstructionsSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, PairInstructionsFragment.class);
                // Only the factory is set.
                return AppComponent3.this::injectPairInstructionsFragment;
            }
        }

        /** Builds the DeviceRegisterFragment injector. */
        final class SubcomponentBuilderB2 extends DeviceRegisterComponent.Builder {
            /**
             * Setup graph's builder for DeviceRegisterFragment.
             */
            private DeviceRegisterFragment seedInstance;

            SubcomponentBuilderB2(Void unused) {
            }

            @Override
            public void seedInstance(DeviceRegisterFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public DeviceRegisterComponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, DeviceRegisterFragment.class);
                // The injector sets the factory, AppSettings and executors.
                return AppComponent3.this::injectDeviceRegisterFragment;
            }
        }

        /** Builds the DeviceRegisterSuccessFragment injector. */
        final class SubcomponentBuilderC2 extends DeviceRegisterSuccessSubcomponent.Builder {
            /**
             * Setup graph's builder for DeviceRegisterSuccessFragment.
             */
            private DeviceRegisterSuccessFragment seedInstance;

            SubcomponentBuilderC2(Void unused) {
            }

            @Override
            public void seedInstance(DeviceRegisterSuccessFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public DeviceRegisterSuccessSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, DeviceRegisterSuccessFragment.class);
                // The injector sets AppSettings and the factory.
                return AppComponent3.this::injectDeviceRegisterSuccessFragment;
            }
        }

        /** Builds the DeviceListFragment injector. */
        final class SubcomponentBuilderD2 extends DeviceListComponent.Builder {
            /**
             * Setup graph's builder for DeviceListFragment.
             */
            private DeviceListFragment seedInstance;

            SubcomponentBuilderD2(Void unused) {
            }

            @Override
            public void seedInstance(DeviceListFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public DeviceListComponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, DeviceListFragment.class);
                // Only the factory is set.
                return AppComponent3.this::injectDeviceListFragment;
            }
        }

        /** Builds the DeviceSupportInfoFragment injector. */
        final class DeviceSupportInfoInjectorBuilder extends DeviceSupportInfoSubcomponent.Builder {
            /**
             * Made by a lambda on each lookup.
             */
            private DeviceSupportInfoFragment seedInstance;

            @Override
            public void seedInstance(DeviceSupportInfoFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public DeviceSupportInfoSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, DeviceSupportInfoFragment.class);
                // Only user preferences are set.
                return AppComponent3.this::injectDeviceSupportInfoFragment;
            }
        }
    }

    /** Builds the FeedsActivity injector. */
    final class SubcomponentBuilderD1 extends app.di.component.FeedsActivitySubcomponent.Builder {
        /**
         * Activities map entry: FeedsActivity.
         */
        private FeedsActivity seedInstance;

        SubcomponentBuilderD1(Void unused) {
        }

        @Override
        public void seedInstance(FeedsActivity instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public app.di.component.FeedsActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, FeedsActivity.class);
            // A new feeds graph on each build.
            return new FeedsActivitySubcomponent();
        }
    }

    /** FeedsActivity's graph: its fields and the injectors of the article and video lists it hosts. */
    final class FeedsActivitySubcomponent implements app.di.component.FeedsActivitySubcomponent {
        /**
         * Two keys only, the article and video lists.
         */
        final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories;

        /**
         * The same two fragments are also keys in FilterActivity's graph.
         */
        FeedsActivitySubcomponent() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new LinkedHashMap<>();
            fragments.put(FeedsArticlesFragment.class, new FeedsActivitySubcomponentImplProvider(this));
            fragments.put(FeedsVideosFragment.class, new FeedsActivitySubcomponentImpl2Provider(this));
            fragmentInjectorFactories = Collections.unmodifiableMap(fragments);
        }

        /**
         * Unlike most activities here, injectFlavourBaseActivity is not called.
         */
        @Override
        public void inject(FeedsActivity instance) {
            // Feed fragments can only be injected after this assignment.
            instance.fragmentInjector = dispatchingInjector(fragmentInjectorFactories);
            instance.userSession = appSettingsProvider.get();
            instance.viewModelFactory = viewModelFactoryProvider.get();
        }

        /** Builds the FeedsArticlesFragment injector. */
        final class FeedsActivitySubcomponentImpl extends FeedsArticlesComponent.Builder {
            /**
             * Feeds graph builder for the article list.
             */
            private FeedsArticlesFragment seedInstance;

            @Override
            public void seedInstance(FeedsArticlesFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FeedsArticlesComponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, FeedsArticlesFragment.class);
                // Same target as FilterActivity's article builder.
                return AppComponent3.this::injectFeedsArticlesFragment;
            }
        }

        /** Builds the FeedsVideosFragment injector. */
        final class FeedsActivitySubcomponentImpl2 extends FeedsVideosComponent.Builder {
            /**
             * Feeds graph builder for the video list.
             */
            private FeedsVideosFragment seedInstance;

            @Override
            public void seedInstance(FeedsVideosFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FeedsVideosComponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, FeedsVideosFragment.class);
                // Same target as FilterActivity's video builder.
                return AppComponent3.this::injectFeedsVideosFragment;
            }
        }
    }

    /** Builds the FilterActivity injector. */
    final class AppInjectorImpl extends FilterActivitySubcomponent.Builder {
        /**
         * Activities map entry: FilterActivity.
         */
        private FilterActivity seedInstance;

        AppInjectorImpl(Void unused) {
        }

        @Override
        public void seedInstance(FilterActivity instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public FilterActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, FilterActivity.class);
            // A new filter graph on each build.
            return new FilterActivityComponentImpl();
        }
    }

    /** FilterActivity's graph: its fields and the injectors of the feed lists it hosts. */
    final class FilterActivityComponentImpl implements FilterActivitySubcomponent {
        /**
         * Two keys, the same fragments as the feeds graph.
         */
        final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories;

        FilterActivityComponentImpl() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new LinkedHashMap<>();
            fragments.put(FeedsArticlesFragment.class, new FilterActivitySubcomponentImplProvider(this));
            fragments.put(FeedsVideosFragment.class, new FilterActivitySubcomponentImpl2Provider(this));
            fragmentInjectorFactories = Collections.unmodifiableMap(fragments);
        }

        /**
         * No base-activity injection; three fields only.
         */
        @Override
        public void inject(FilterActivity instance) {
            // The field here is named injector, not fragmentInjector.
            instance.injector = dispatchingInjector(fragmentInjectorFactories);
            instance.feedConfig = remoteSettingsProvider.get();
            instance.feedPrefs = contentPrefsProvider.get();
        }

        /** Builds the FeedsArticlesFragment injector. */
        final class FilterActivitySubcomponentImpl extends FeedsArticlesComponent2.Builder {
            /**
             * Filter graph builder for the article list, returning FeedsArticlesComponent2.
             */
            private FeedsArticlesFragment seedInstance;

            @Override
            public void seedInstance(FeedsArticlesFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FeedsArticlesComponent2 build() {
                Preconditions.checkBuilderRequirement(seedInstance, FeedsArticlesFragment.class);
                // Shares injectFeedsArticlesFragment with the feeds graph.
                return AppComponent3.this::injectFeedsArticlesFragment;
            }
        }

        /** Builds the FeedsVideosFragment injector. */
        final class FilterActivitySubcomponentImpl2 extends FeedsVideosComponent2.Builder {
            /**
             * Filter graph builder for the video list.
             */
            private FeedsVideosFragment seedInstance;

            @Override
            public void seedInstance(FeedsVideosFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FeedsVideosComponent2 build() {
                Preconditions.checkBuilderRequirement(seedInstance, FeedsVideosFragment.class);
                // Shares injectFeedsVideosFragment with the feeds graph.
                return AppComponent3.this::injectFeedsVideosFragment;
            }
        }
    }

    /** Builds the MediaListActivity injector. */
    final class ViewModelInjectorImpl extends MediaListComponent.Builder {
        /**
         * Activities map entry: MediaListActivity.
         */
        private MediaListActivity seedInstance;

        ViewModelInjectorImpl(Void unused) {
        }

        @Override
        public void seedInstance(MediaListActivity instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public MediaListComponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, MediaListActivity.class);
            // A new media-list graph on each build.
            return new MediaListActivityComponentImpl();
        }
    }

    /** MediaListActivity's graph: its fields and the injectors of the lullaby, library and recording screens it hosts. */
    final class MediaListActivityComponentImpl implements MediaListComponent {
        /**
         * Keys are the audio screens that MediaListActivity accepts.
         */
        final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories;

        MediaListActivityComponentImpl() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new LinkedHashMap<>();
            fragments.put(AudioBookLibraryFragment.class, new ProviderFactoryH5(this));
            fragments.put(LibraryFragment.class, new MediaListFirstInjectorBuilderProvider(this));
            fragments.put(LullabyFragment.class, new ProviderFactoryG5(this));
            fragments.put(LullabyLibraryFragment.class, new MediaListSecondInjectorBuilderProvider(this));
            fragments.put(RecordingsFragment.class, new MediaListThirdInjectorBuilderProvider(this));
            // This provider receives the outer graph rather than this subcomponent.
            fragments.put(app.audio.upload.LullabyUploadFragment.class, new LullabyUploadInjectorProvider(AppComponent3.this));
            fragmentInjectorFactories = Collections.unmodifiableMap(fragments);
        }

        /**
         * No base-activity injection; three fields.
         */
        @Override
        public void inject(MediaListActivity instance) {
            instance.fragmentInjector = dispatchingInjector(fragmentInjectorFactories);
            instance.viewModelFactory = viewModelFactoryProvider.get();
            instance.appExecutors = appExecutorsProvider.get();
        }

        /** Builds the AudioBookLibraryFragment injector. */
        final class MediaListBuilderImpl extends AudioBookLibrarySubcomponent.Builder {
            /**
             * Media-list builder for the audiobook library.
             */
            private AudioBookLibraryFragment seedInstance;

            MediaListBuilderImpl(Void unused) {
            }

            @Override
            public void seedInstance(AudioBookLibraryFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AudioBookLibrarySubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, AudioBookLibraryFragment.class);
                // The injector sets the factory and the analytics logger.
                return AppComponent3.this::injectAudioBookLibraryFragment;
            }
        }

        /** Builds the LibraryFragment injector. */
        final class MediaListFirstInjectorBuilder extends AndroidInjector.Builder<LibraryFragment> {
            /**
             * Extends AndroidInjector.Builder directly.
             */
            private LibraryFragment seedInstance;

            MediaListFirstInjectorBuilder(Void unused) {
            }

            @Override
            public void seedInstance(LibraryFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<LibraryFragment> build() {
                Preconditions.checkBuilderRequirement(seedInstance, LibraryFragment.class);
                // The injector sets device preferences, analytics and the factory.
                return AppComponent3.this::injectLibraryFragment;
            }
        }

        /** Builds the LullabyFragment injector. */
        final class MediaListInjectorImpl extends AndroidInjector.Builder<LullabyFragment> {
            /**
             * Extends AndroidInjector.Builder directly.
             */
            private LullabyFragment seedInstance;

            MediaListInjectorImpl(Void unused) {
            }

            @Override
            public void seedInstance(LullabyFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<LullabyFragment> build() {
                Preconditions.checkBuilderRequirement(seedInstance, LullabyFragment.class);
                // The injector sets analytics, the factory and device preferences.
                return AppComponent3.this::injectLullabyFragment;
            }
        }

        /** Builds the LullabyLibraryFragment injector. */
        final class MediaListSecondInjectorBuilder extends LullabyLibrarySubcomponent.Builder {
            /**
             * Media-list builder for the lullaby library.
             */
            private LullabyLibraryFragment seedInstance;

            MediaListSecondInjectorBuilder(Void unused) {
            }

            @Override
            public void seedInstance(LullabyLibraryFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public LullabyLibrarySubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, LullabyLibraryFragment.class);
                // The injector sets analytics and the factory.
                return AppComponent3.this::injectLullabyLibraryFragment;
            }
        }

        /** Builds the RecordingsFragment injector. */
        final class MediaListThirdInjectorBuilder extends RecordingsComponent.Builder {
            /**
             * Media-list builder for recordings.
             */
            private RecordingsFragment seedInstance;

            MediaListThirdInjectorBuilder(Void unused) {
            }

            @Override
            public void seedInstance(RecordingsFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public RecordingsComponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, RecordingsFragment.class);
                // The injector sets five fields, including media storage.
                return AppComponent3.this::injectRecordingsFragment;
            }
        }
    }

    /** Builds the TrackerContentVideoActivity injector. */
    final class BuilderImpl extends TrackerContentVideoSubcomponent.Builder {
        /**
         * Activities map entry: TrackerContentVideoActivity.
         */
        private TrackerContentVideoActivity seedInstance;

        BuilderImpl(Void unused) {
        }

        @Override
        public void seedInstance(TrackerContentVideoActivity instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public TrackerContentVideoSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, TrackerContentVideoActivity.class);
            // The injector is a lambda here, with no inject method of this class.
            return instance -> {
                // An empty map, so any fragment injected through this activity's injector throws
                // IllegalArgumentException.
                instance.injector = dispatchingInjector(Collections.emptyMap());
                instance.trackerHelper = analyticsLoggerProvider.get();
            };
        }
    }

    /** Builds the SleepScoreInfoActivity injector. */
    final class FragmentInjectorImpl extends SleepScoreInfoComponent.Builder {
        /**
         * Activities map entry: SleepScoreInfoActivity.
         */
        private SleepScoreInfoActivity seedInstance;

        FragmentInjectorImpl(Void unused) {
        }

        @Override
        public void seedInstance(SleepScoreInfoActivity instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public SleepScoreInfoComponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, SleepScoreInfoActivity.class);
            // The returned injector does nothing, so inject succeeds without setting any field.
            return instance -> { };
        }
    }

    // Reached from FeedingTrackerInjectorBuilder.
    void injectFeedingDashboardFragment(FeedingDashboardFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        // profileDbHelper receives the AppExecutors, and analyticsHelper two lines below receives
        // ContentPrefs.
        instance.profileDbHelper = appExecutorsProvider.get();
        instance.feedingReminderHelper = feedingUpdateSchedulerProvider.get();
        instance.imageRepository = imageRepositoryProvider.get();
        instance.analyticsHelper = contentPrefsProvider.get();
        instance.navigationHelper = remoteSettingsProvider.get();
        instance.feedingAnalytics = feedingWidgetProvider.get();
        // The module builds a new object from app preferences on each injection.
        instance.trackerPrefs = appModule2.provideAppDataManager(appPreferencesProvider.get());
        instance.imageSaveTracker = mediaStorageProvider.get();
        // preferences and profilePrefs each get app preferences through their own get.
        instance.preferences = appPreferencesProvider.get();
        instance.profilePrefs = appPreferencesProvider.get();
        instance.userSession = appSettingsProvider.get();
        instance.analyticsLogger = analyticsLoggerProvider.get();
    }

    // Reached from Inner2 in the feeding graph; mArgs and settingsStore both take app preferences.
    void injectAddEditFeedingFragment(AddEditFeedingFragment instance) {
        instance.mArgs = appPreferencesProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.imageRepository = imageRepositoryProvider.get();
        instance.analyticsLogger = analyticsLoggerProvider.get();
        instance.helper = userPreferencesProvider.get();
        instance.settingsStore = appPreferencesProvider.get();
        instance.userSession = appSettingsProvider.get();
    }

    // Reached from Inner10; preferences and settings both take app preferences.
    void injectFeedingReminderFragment(FeedingReminderFragment instance) {
        instance.preferences = appPreferencesProvider.get();
        instance.settings = appPreferencesProvider.get();
        instance.helper = userPreferencesProvider.get();
    }

    // Reached from Inner18.
    void injectFeedingGraphFragment(FeedingGraphFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.analyticsLogger = analyticsLoggerProvider.get();
    }

    // Shared by the feeding, growth, sleep, Sytalio, pumping and web-view graphs.
    void injectTrackerContentFragment(TrackerContentFragment instance) {
        instance.configStore = remoteSettingsProvider.get();
        instance.prefsHolder = contentPrefsProvider.get();
    }

    // Sets nothing; HintFragment is a key in several activity graphs, and every entry lands here.
    void injectHintFragment(HintFragment instance) {
    }

    // Reached from SubcomponentBuilderA3; babyDataStore receives AppExecutors and permissionHelper
    // receives media storage.
    void injectGrowthDashboardFragment(GrowthDashboardFragment instance) {
        instance.babyDataStore = appExecutorsProvider.get();
        instance.permissionHelper = mediaStorageProvider.get();
        instance.tipsPreferences = contentPrefsProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.sharedPreferences = appPreferencesProvider.get();
        instance.avatarImageLoader = imageRepositoryProvider.get();
        instance.userSession = appSettingsProvider.get();
        instance.ratingTracker = appPreferencesProvider.get();
    }

    // Reached from SubcomponentBuilderB3; analytics receives app preferences.
    void injectGrowthEditFragment(GrowthEditFragment instance) {
        instance.preferences = appPreferencesProvider.get();
        instance.trackerRepository = imageRepositoryProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.userSession = appSettingsProvider.get();
        instance.analytics = appPreferencesProvider.get();
    }

    // Reached from SubcomponentBuilderC3.
    void injectGrowthGraphFragment(GrowthGraphFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    // Reached from the growth, sleep and web-view graphs.
    void injectThermometerTipsVideoFragment(ThermometerTipsVideoFragment instance) {
        instance.contentPrefs = contentPrefsProvider.get();
        instance.motherProfile = motherProfileProvider.get();
        instance.backupPrefs = backupPreferencesProvider.get();
        instance.remoteSettings = remoteSettingsProvider.get();
        instance.userPrefs = userPreferencesProvider.get();
    }

    // Reached from the growth, sleep and NorleRa launch graphs.
    void injectAddBabyProfileFragment(AddBabyProfileFragment instance) {
        instance.profileNotifier = sleepWidgetHelperProvider.get();
        instance.profileCache = feedingWidgetHelperProvider.get();
        instance.profileImageStore = feedingUpdateSchedulerProvider.get();
        instance.norleRaUtil = norleRaUtilProvider.get();
        instance.reminderSettings = remoteSettingsProvider.get();
        instance.congratulationsPrefs = userPreferencesProvider.get();
        instance.preferences = appPreferencesProvider.get();
        instance.profileRepository = appExecutorsProvider.get();
        // The base graph's BLE connection manager.
        instance.deviceRepository2 = appGraph.bleConnectionManager();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.userSession2 = appSettingsProvider.get();
        instance.featureFlags = appPreferencesProvider.get();
    }

    // Reached from Inner6 in the sleep graph.
    void injectSleepTrackerFragment(SleepTrackerFragment instance) {
        instance.appState = appExecutorsProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.userPreferences = appPreferencesProvider.get();
        instance.tipsPreferences = contentPrefsProvider.get();
        instance.mediaSettings = mediaStorageProvider.get();
        instance.sleepSyncManager = sleepWidgetHelperProvider.get();
        instance.imageRepository = imageRepositoryProvider.get();
        instance.helper = userPreferencesProvider.get();
        instance.sharedStore = appPreferencesProvider.get();
        instance.userSession = appSettingsProvider.get();
        instance.analyticsLogger = analyticsLoggerProvider.get();
        // A new sleep data handler on each injection, built from fresh app-preferences and
        // profile-repository gets.
        instance.sleepUpdateManager = appModule2.provideSleepDataHandler(appPreferencesProvider.get(), profileRepository2Provider.get());
    }

    // Reached from Inner14.
    void injectAddEditSleepFragment(AddEditSleepFragment instance) {
        instance.preferences = appPreferencesProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.sleepDataSource = imageRepositoryProvider.get();
        instance.sleepRepository = sleepWidgetHelperProvider.get();
        // Builds its own handler, separate from the one SleepTrackerFragment gets.
        instance.sleepSaver = appModule2.provideSleepDataHandler(appPreferencesProvider.get(), profileRepository2Provider.get());
        instance.userSession = appSettingsProvider.get();
        instance.analyticsLogger = analyticsLoggerProvider.get();
    }

    // Reached from the sleep graph and from the sleep-graph activity.
    void injectSleepDayHistoryFragment(SleepDayHistoryFragment instance) {
        instance.prefs = appPreferencesProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.analyticsLogger = analyticsLoggerProvider.get();
    }

    // Also reached from both the sleep graph and the sleep-graph activity.
    void injectSleepMonthHistoryFragment(SleepMonthHistoryFragment instance) {
        instance.preferences = appPreferencesProvider.get();
        instance.analyticsLogger = analyticsLoggerProvider.get();
    }

    // Reached from Inner5 in the Sytalio graph; authRepository receives AppExecutors.
    void injectSytalioDashboardFragment(SytalioDashboardFragment instance) {
        instance.authRepository = appExecutorsProvider.get();
        instance.remoteConfig = remoteSettingsProvider.get();
        instance.norleRaUtil = norleRaUtilProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.imageRepository = imageRepositoryProvider.get();
        instance.sessionManager = appSettingsProvider.get();
        instance.imageCallback = mediaStorageProvider.get();
        instance.appPreferences = appPreferencesProvider.get();
        instance.preferences = contentPrefsProvider.get();
        instance.analyticsLogger = analyticsLoggerProvider.get();
        instance.prefs = appPreferencesProvider.get();
    }

    // Reached from Inner13; preferences and session each get app preferences.
    void injectSytalioTrackerFragment(SytalioTrackerFragment instance) {
        instance.dataSource = imageRepositoryProvider.get();
        instance.preferences = appPreferencesProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.userSession = appSettingsProvider.get();
        instance.analyticsLogger = analyticsLoggerProvider.get();
        instance.session = appPreferencesProvider.get();
    }

    // Reached from Inner21.
    void injectSytalioGraphFragment(SytalioGraphFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    // Reached from PumpingTrackerSubcomponentImpl.
    void injectPumpingFragment(PumpingFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.preferences = appPreferencesProvider.get();
        instance.prefs = contentPrefsProvider.get();
        // The module builds pumping state from app preferences on each injection.
        instance.pumpingState = appModule2.provideSessionHelper(appPreferencesProvider.get());
        instance.analytics = appExecutorsProvider.get();
        instance.settings = appPreferencesProvider.get();
        instance.analyticsLogger = analyticsLoggerProvider.get();
    }

    // Reached from PumpingTrackerSubcomponentImpl2; sharedPrefs is the static PrefsStore instance.
    void injectPumpingFragment2(PumpingFragment2 instance) {
        instance.sharedPrefs = app.storage.PrefsStore.getInstance();
        instance.prefs = appPreferencesProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.analyticsLogger = analyticsLoggerProvider.get();
    }

    // Reached from PumpingTrackerSubcomponentImpl3; repository receives app preferences.
    void injectPumpingGraphFragment(PumpingGraphFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.repository = appPreferencesProvider.get();
        instance.analyticsLogger = analyticsLoggerProvider.get();
    }

    // Sets nothing, for all three hosts that map WebPageFragment.
    void injectWebPageFragment(WebPageFragment instance) {
    }

    // Sets nothing, for both hosts that map KnowMoreHubbleFragment.
    void injectKnowMoreHubbleFragment(KnowMoreHubbleFragment instance) {
    }

    // Reached from NorleRaFeedSubcomponentImpl; appSettings, feedbackSettings and helper each get
    // user preferences.
    void injectNorleRaDashboardFragment(NorleRaDashboardFragment instance) {
        instance.remoteConfig2 = remoteSettingsProvider.get();
        instance.ratingPreferences = backupPreferencesProvider.get();
        instance.appSettings = userPreferencesProvider.get();
        instance.feedbackSettings = userPreferencesProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.babyFactPreferences = contentPrefsProvider.get();
        instance.preferences = appPreferencesProvider.get();
        instance.trackerNotifier = sleepWidgetHelperProvider.get();
        instance.accountManager = appSettingsProvider.get();
        instance.profileDataSource = appExecutorsProvider.get();
        instance.helper = userPreferencesProvider.get();
        instance.analyticsLogger = analyticsLoggerProvider.get();
        instance.eventTracker = appPreferencesProvider.get();
    }

    // Sets nothing; the map entry alone keeps inject from throwing.
    void injectSplashFragment2(SplashFragment2 instance) {
    }

    // Sets nothing as well.
    void injectBabyProfileLaunchFragment(BabyProfileLaunchFragment instance) {
    }

    // Reached from the NorleRa settings builder; apiService receives AppExecutors.
    void injectNorleRaSettingsFragment(NorleRaSettingsFragment instance) {
        instance.userSessionManager = appSettingsProvider.get();
        instance.apiService = appExecutorsProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.helper = userPreferencesProvider.get();
    }

    // Reached from Inner1; the empty map means fragment injection through this activity throws.
    void injectDailySummaryPlaybackActivity(DailySummaryPlaybackActivity instance) {
        instance.dispatchingInjector = dispatchingInjector(Collections.emptyMap());
        instance.tracker = analyticsLoggerProvider.get();
    }

    // Reached from Inner8; imageRepository receives MotherProfile and deleteViewModel receives
    // AppSettings.
    void injectImageZoomActivity(ImageZoomActivity instance) {
        instance.imageRepository = motherProfileProvider.get();
        instance.imageDeleter = analyticsLoggerProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.deleteViewModel = appSettingsProvider.get();
        // Empty map, so fragment injection through this activity throws as well.
        instance.fragmentInjector = dispatchingInjector(Collections.emptyMap());
    }

    // Reached from Inner9; a new FeedingReminder on each broadcast injection.
    void injectFeedingReceiver(FeedingReceiver instance) {
        instance.trackerScheduler = new FeedingReminder(appPreferencesProvider.get(), analyticsLoggerProvider.get(), remoteSettingsProvider.get());
    }

    // Reached from Inner16.
    void injectKnowMoreReceiver(KnowMoreReceiver instance) {
        instance.trackerConfig = remoteSettingsProvider.get();
    }

    // Reached from Inner17.
    void injectSleepCancelReceiver(SleepCancelReceiver instance) {
        instance.preferences = appPreferencesProvider.get();
        instance.sleepNotifier = sleepWidgetHelperProvider.get();
    }

    // Reached from Inner24; a new GrowthReminder each time.
    void injectGrowthReceiver(GrowthReceiver instance) {
        instance.growthScheduler = new GrowthReminder(appPreferencesProvider.get(), analyticsLoggerProvider.get(), remoteSettingsProvider.get());
    }

    // Reached from Inner25; sets eight fields, mostly widget helpers.
    void injectFeedingWidgetReceiver(FeedingWidgetReceiver instance) {
        instance.preferences = appPreferencesProvider.get();
        instance.userSessionManager = appSettingsProvider.get();
        instance.breastFeedingStore = feedingStateStoreProvider.get();
        instance.sessionRepository = accountRepositoryProvider.get();
        instance.profileRepository = profileRepository2Provider.get();
        instance.widgetState = feedingWidgetProvider.get();
        instance.alarmScheduler = feedingWidgetHelperProvider.get();
        instance.widgetRenderer = sleepWidgetHelperProvider.get();
    }

    // Reached from Inner32; analytics is read twice, once inside the reminder and once for the
    // field.
    void injectFeedingTrackerJobService(FeedingTrackerJobService instance) {
        instance.trackerScheduler = new FeedingReminder(appPreferencesProvider.get(), analyticsLoggerProvider.get(), remoteSettingsProvider.get());
        instance.analytics = analyticsLoggerProvider.get();
    }

    // Reached from AppSixthInjectorBuilder, with the same pattern as the feeding job.
    void injectTrackerJobService(TrackerJobService instance) {
        instance.growthScheduler = new GrowthReminder(appPreferencesProvider.get(), analyticsLoggerProvider.get(), remoteSettingsProvider.get());
        instance.analytics = analyticsLoggerProvider.get();
    }

    // Reached from MainActivity's graph through ChildFragmentBuilder.SubcomponentBuilderA6.
    void injectPhotosFragment(PhotosFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    // Reached from SubcomponentBuilderB6.
    void injectVideosFragment(VideosFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    // Reached from SubcomponentBuilderC6.
    void injectPhotosDetailFragment(PhotosDetailFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    // Reached from ChildInjectorImpl.
    void injectVideoDetailFragment(VideoDetailFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.storageManager = mediaStorageProvider.get();
    }

    // Reached from ChildBuilderImpl.
    void injectVideoFullScreenFragment(VideoFullScreenFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.storageManager = mediaStorageProvider.get();
    }

    // Reached from ChildFragmentInjectorImpl; featureToggles receives device preferences.
    void injectSensorSettingsFragment(SensorSettingsFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.settingsRepository = userPreferencesProvider.get();
        instance.featureToggles = devicePreferencesProvider.get();
        instance.userSession = appSettingsProvider.get();
    }

    // Reached from ChildBuilderImpl2.
    void injectCameraStreamFragment(CameraStreamFragment instance) {
        instance.snapshotStore = mediaStorageProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.devicePrefs = devicePreferencesProvider.get();
    }

    // Reached from FreeTrialFirstInjectorBuilder. The nine assignments here are repeated unchanged
    // in every free-trial and subscription dialog injector, so a change must be made in each of
    // them.
    void injectFreeTrailPromoDialog(FreeTrailPromoDialog instance) {
        instance.session = appSettingsProvider.get();
        instance.executor = appExecutorsProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.featureFlags = devicePreferencesProvider.get();
        instance.analyticsLogger = analyticsLoggerProvider.get();
        instance.preferences = userPreferencesProvider.get();
        instance.deviceSettingsHelper = backupPreferencesProvider.get();
        instance.subscriptionHelper = remoteSettingsProvider.get();
        // deviceRepository receives the base graph's ZoneDao.
        instance.deviceRepository = appGraph.zoneDao();
    }

    // Reached from FreeTrialSecondInjectorBuilder; the same nine fields as
    // injectFreeTrailPromoDialog.
    void injectFreeTrialOverDialog(FreeTrialOverDialog instance) {
        instance.session = appSettingsProvider.get();
        instance.executor = appExecutorsProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.featureFlags = devicePreferencesProvider.get();
        instance.analyticsLogger = analyticsLoggerProvider.get();
        instance.preferences = userPreferencesProvider.get();
        instance.deviceSettingsHelper = backupPreferencesProvider.get();
        instance.subscriptionHelper = remoteSettingsProvider.get();
        instance.deviceRepository = appGraph.zoneDao();
    }

    // Reached from FreeTrialThirdInjectorBuilder; the same nine fields.
    void injectFreeTrialProgressDialogFragment(FreeTrialProgressDialogFragment instance) {
        instance.session = appSettingsProvider.get();
        instance.executor = appExecutorsProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.featureFlags = devicePreferencesProvider.get();
        instance.analyticsLogger = analyticsLoggerProvider.get();
        instance.preferences = userPreferencesProvider.get();
        instance.deviceSettingsHelper = backupPreferencesProvider.get();
        instance.subscriptionHelper = remoteSettingsProvider.get();
        instance.deviceRepository = appGraph.zoneDao();
    }

    // Reached from SubscriptionInjectorImpl; the same nine fields.
    void injectSubscriptionPromoUtilDialog(SubscriptionPromoUtilDialog instance) {
        instance.session = appSettingsProvider.get();
        instance.executor = appExecutorsProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.featureFlags = devicePreferencesProvider.get();
        instance.analyticsLogger = analyticsLoggerProvider.get();
        instance.preferences = userPreferencesProvider.get();
        instance.deviceSettingsHelper = backupPreferencesProvider.get();
        instance.subscriptionHelper = remoteSettingsProvider.get();
        instance.deviceRepository = appGraph.zoneDao();
    }

    // Reached from Inner37 in StartActivity's graph; prefs and helper each get user preferences.
    void injectEmailVerificationFragment(EmailVerificationFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.prefs = userPreferencesProvider.get();
        instance.userPrefs = securePreferencesProvider.get();
        instance.helper = userPreferencesProvider.get();
    }

    // Reached from SubcomponentBuilderA7.
    void injectBtChangeEmailFragment(BtChangeEmailFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    // Reached from SubcomponentBuilderB7.
    void injectBtChangePrimaryNumberFragment(BtChangePrimaryNumberFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    // Reached from SubcomponentBuilderC7.
    void injectBtPrimaryNumberVerificationFragment(BtPrimaryNumberVerificationFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.sessionManager = appSettingsProvider.get();
        instance.preferenceHelper = userPreferencesProvider.get();
        instance.preferences = securePreferencesProvider.get();
    }

    // Reached from ActivityInjectorImpl.
    void injectSignUpPasswordFragment(SignUpPasswordFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    // Reached from ActivityBuilderImpl.
    void injectSignUpUserDetailsFragment(SignUpUserDetailsFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    // Reached from ActivityInjectorImpl2; serverRepository is a new BootstrapUrlRepository when
    // the base graph is DaggerAppComponent.
    void injectServerConfigurationDialog(ServerConfigurationDialog instance) {
        instance.serverRepository = appGraph.bootstrapUrlRepository();
        instance.prefs = securePreferencesProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    // Sets nothing.
    void injectAppUpgradeFragment(AppUpgradeFragment instance) {
    }

    // Sets nothing.
    void injectWelcomeFragment(WelcomeFragment instance) {
    }

    // Reached from Inner3.
    void injectAccountSettingsFragment(AccountSettingsFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.accountSettings = appSettingsProvider.get();
        instance.userPrefs = userPreferencesProvider.get();
    }

    /** The fields the camera, event and plan screens inherit from BasePlanPromoFragment. */
    void injectBasePlanPromoFragment(BasePlanPromoFragment instance) {
        // Called last by the camera-view, event-detail and event-list injectors, after their own
        // fields.
        instance.analyticsLogger = analyticsLoggerProvider.get();
        instance.promoPrefs = backupPreferencesProvider.get();
        instance.remoteConfig = remoteSettingsProvider.get();
        instance.preferenceWriter = userPreferencesProvider.get();
        instance.userSession = appSettingsProvider.get();
        // featureFlags receives the CrashLogger.
        instance.featureFlags = crashLoggerProvider.get();
    }

    // Reached from Inner4.
    void injectCameraViewFragment(CameraViewFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.snapshotManager = mediaStorageProvider.get();
        instance.cameraSettingsStore = devicePreferencesProvider.get();
        instance.appPreferences = appPreferencesProvider.get();
        instance.streamRatingTracker = userPreferencesProvider.get();
        instance.executorProvider = appExecutorsProvider.get();
        // Runs after the fragment's own fields; none of the six base fields is set above, so the
        // order changes no value today.
        injectBasePlanPromoFragment(instance);
    }

    // Reached from Inner11; hintPreferences receives device preferences.
    void injectDailySummaryFragment(DailySummaryFragment instance) {
        instance.videoFileStore = mediaStorageProvider.get();
        instance.hintPreferences = devicePreferencesProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.analytics = analyticsLoggerProvider.get();
        instance.remoteConfig = remoteSettingsProvider.get();
    }

    // Reached from Inner12; scheduleParams receives AppSettings.
    void injectDndAddScheduleFragment(DndAddScheduleFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.scheduleParams = appSettingsProvider.get();
        instance.analyticsTracker = analyticsLoggerProvider.get();
        instance.helper = userPreferencesProvider.get();
    }

    // Reached from Inner19.
    void injectDndFragment(DndFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.dndPreferences = appSettingsProvider.get();
        instance.dndSettings = userPreferencesProvider.get();
        instance.analyticsTracker = analyticsLoggerProvider.get();
    }

    // Reached from Inner20.
    void injectEventDetailFragment(EventDetailFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.userPrefs = appSettingsProvider.get();
        instance.settingsRepository = userPreferencesProvider.get();
        instance.analytics = analyticsLoggerProvider.get();
        instance.downloadManager = mediaStorageProvider.get();
        // The base-promo fields come last here too.
        injectBasePlanPromoFragment(instance);
    }

    // Reached from Inner27; featureRepo receives device preferences.
    void injectEventsFragment(EventsFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.analyticsHelper = appPreferencesProvider.get();
        instance.eventTracker = analyticsLoggerProvider.get();
        instance.userSession = appSettingsProvider.get();
        instance.appExecutors = appExecutorsProvider.get();
        instance.subscriptionRepo = appGraph.zoneDao();
        instance.featureRepo = devicePreferencesProvider.get();
    }

    // Reached from Inner28.
    void injectGeoFencingFragment(GeoFencingFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.analyticsLogger = analyticsLoggerProvider.get();
    }

    // Reached from Inner34.
    void injectMultiViewFragment(MultiViewFragment instance) {
        instance.prefs = appPreferencesProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.helper = userPreferencesProvider.get();
        instance.analyticsLogger = analyticsLoggerProvider.get();
    }

    // Reached from Inner35.
    void injectVerifyPhoneNumberFragment(VerifyPhoneNumberFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    // Reached from SubcomponentBuilderA5.
    void injectEventListFragment(EventListFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.downloadManager = mediaStorageProvider.get();
        instance.appPreferences = userPreferencesProvider.get();
        instance.configManager = devicePreferencesProvider.get();
        instance.analyticsTracker = analyticsLoggerProvider.get();
        // The base-promo fields come last.
        injectBasePlanPromoFragment(instance);
    }

    // Reached from SubcomponentBuilderB4.
    void injectPlanFragment(PlanFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.executor = appExecutorsProvider.get();
        instance.subscriptionDataSource = appGraph.zoneDao();
        instance.appConfig = appPreferencesProvider.get();
        instance.accountRepository = appSettingsProvider.get();
        instance.remoteConfig4 = remoteSettingsProvider.get();
    }

    // Reached from both StartActivity's and MainActivity's graphs.
    void injectDeviceSettingsFragment2(DeviceSettingsFragment2 instance) {
        instance.preferenceStore = devicePreferencesProvider.get();
        instance.settingsRepository = userPreferencesProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    // Reached from SubcomponentBuilderC4; the same nine fields as the other free-trial dialogs.
    void injectFreeTrialFeedbackDialog(FreeTrialFeedbackDialog instance) {
        instance.session = appSettingsProvider.get();
        instance.executor = appExecutorsProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.featureFlags = devicePreferencesProvider.get();
        instance.analyticsLogger = analyticsLoggerProvider.get();
        instance.preferences = userPreferencesProvider.get();
        instance.deviceSettingsHelper = backupPreferencesProvider.get();
        instance.subscriptionHelper = remoteSettingsProvider.get();
        instance.deviceRepository = appGraph.zoneDao();
    }

    // Reached from SubcomponentBuilderC5; the same nine fields.
    void injectFreeTrialStartedDialogFragment(FreeTrialStartedDialogFragment instance) {
        instance.session = appSettingsProvider.get();
        instance.executor = appExecutorsProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.featureFlags = devicePreferencesProvider.get();
        instance.analyticsLogger = analyticsLoggerProvider.get();
        instance.preferences = userPreferencesProvider.get();
        instance.deviceSettingsHelper = backupPreferencesProvider.get();
        instance.subscriptionHelper = remoteSettingsProvider.get();
        instance.deviceRepository = appGraph.zoneDao();
    }

    // Reached from SubcomponentBuilderD2 in the setup graph.
    void injectDeviceListFragment(DeviceListFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    // Reached from DeviceSupportInfoInjectorBuilder.
    void injectDeviceSupportInfoFragment(DeviceSupportInfoFragment instance) {
        instance.helper = userPreferencesProvider.get();
    }

    /** Builds the FeedingTrackerActivity injector. */
    final class ActivitySubcomponentImpl4 extends AndroidInjector.Builder<FeedingTrackerActivity> {
        /**
         * Activities map entry: FeedingTrackerActivity; extends AndroidInjector.Builder directly.
         */
        private FeedingTrackerActivity seedInstance;

        @Override
        public void seedInstance(FeedingTrackerActivity instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidInjector<FeedingTrackerActivity> build() {
            Preconditions.checkBuilderRequirement(seedInstance, FeedingTrackerActivity.class);
            // A new feeding graph on each build.
            return new FeedingTrackerActivitySubcomponentImpl();
        }
    }

    /** FeedingTrackerActivity's graph: its fields and the injectors of the fragments it hosts. */
    final class FeedingTrackerActivitySubcomponentImpl implements AndroidInjector<FeedingTrackerActivity> {
        /**
         * Keys are the feeding screens that FeedingTrackerActivity accepts.
         */
        final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories;

        /**
         * Every entry here comes from a provider class that receives this subcomponent.
         */
        FeedingTrackerActivitySubcomponentImpl() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new LinkedHashMap<>();
            fragments.put(FeedingDashboardFragment.class, new FeedingTrackerInjectorBuilderProvider(this));
            fragments.put(AddEditFeedingFragment.class, new ProvidedInstanceFactory2(this));
            fragments.put(FeedingReminderFragment.class, new ProvidedInstanceFactory10(this));
            fragments.put(FeedingGraphFragment.class, new ProvidedInstanceFactory18(this));
            fragments.put(TrackerContentFragment.class, new ProvidedInstanceFactory26(this));
            fragments.put(HintFragment.class, new ProvidedInstanceFactory33(this));
            fragmentInjectorFactories = Collections.unmodifiableMap(fragments);
        }

        /**
         * No base-activity injection; two fields only.
         */
        @Override
        public void inject(FeedingTrackerActivity instance) {
            // Feeding fragments can only be injected after this assignment.
            instance.fragmentInjector = dispatchingInjector(fragmentInjectorFactories);
            instance.prefs = contentPrefsProvider.get();
        }

        /** Builds the FeedingDashboardFragment injector. */
        final class FeedingTrackerInjectorBuilder extends AndroidInjector.Builder<FeedingDashboardFragment> {
            /**
             * Feeding graph builder for the dashboard.
             */
            private FeedingDashboardFragment seedInstance;

            FeedingTrackerInjectorBuilder(Void unused) {
            }

            @Override
            public void seedInstance(FeedingDashboardFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<FeedingDashboardFragment> build() {
                Preconditions.checkBuilderRequirement(seedInstance, FeedingDashboardFragment.class);
                // The target sets thirteen fields.
                return AppComponent3.this::injectFeedingDashboardFragment;
            }
        }

        /** Builds the AddEditFeedingFragment injector. */
        final class Inner2 extends AddEditFeedingSubcomponent.Builder {
            /**
             * Feeding graph builder for add/edit feeding.
             */
            private AddEditFeedingFragment seedInstance;

            Inner2(Void unused) {
            }

            @Override
            public void seedInstance(AddEditFeedingFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AddEditFeedingSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, AddEditFeedingFragment.class);
                // The injector sets seven fields.
                return AppComponent3.this::injectAddEditFeedingFragment;
            }
        }

        /** Builds the FeedingReminderFragment injector. */
        final class Inner10 extends AndroidInjector.Builder<FeedingReminderFragment> {
            /**
             * Extends AndroidInjector.Builder directly.
             */
            private FeedingReminderFragment seedInstance;

            Inner10(Void unused) {
            }

            @Override
            public void seedInstance(FeedingReminderFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<FeedingReminderFragment> build() {
                Preconditions.checkBuilderRequirement(seedInstance, FeedingReminderFragment.class);
                // The injector sets three preference fields.
                return AppComponent3.this::injectFeedingReminderFragment;
            }
        }

        /** Builds the FeedingGraphFragment injector. */
        final class Inner18 extends AndroidInjector.Builder<FeedingGraphFragment> {
            /**
             * Builder for the feeding graph screen.
             */
            private FeedingGraphFragment seedInstance;

            Inner18(Void unused) {
            }

            @Override
            public void seedInstance(FeedingGraphFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<FeedingGraphFragment> build() {
                Preconditions.checkBuilderRequirement(seedInstance, FeedingGraphFragment.class);
                // The injector sets the factory and analytics.
                return AppComponent3.this::injectFeedingGraphFragment;
            }
        }

        /** Builds the TrackerContentFragment injector. */
        final class Inner26 extends TrackerContentComponent.Builder {
            /**
             * The feeding graph's copy of the TrackerContentFragment builder.
             */
            private TrackerContentFragment seedInstance;

            Inner26(Void unused) {
            }

            @Override
            public void seedInstance(TrackerContentFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public TrackerContentComponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, TrackerContentFragment.class);
                // Same target as the other hosts' TrackerContentFragment builders.
                return AppComponent3.this::injectTrackerContentFragment;
            }
        }

        /** Builds the HintFragment injector. */
        final class Inner33 extends AndroidInjector.Builder<HintFragment> {
            /**
             * The feeding graph's copy of the HintFragment builder.
             */
            private HintFragment seedInstance;

            Inner33(Void unused) {
            }

            @Override
            public void seedInstance(HintFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<HintFragment> build() {
                Preconditions.checkBuilderRequirement(seedInstance, HintFragment.class);
                // Same empty target as the other hosts.
                return AppComponent3.this::injectHintFragment;
            }
        }
    }

    /** Builds the GrowthTrackerActivity injector. */
    final class SubcomponentBuilderC0 extends GrowthTrackerSubcomponent.Builder {
        /**
         * Activities map entry: GrowthTrackerActivity.
         */
        private GrowthTrackerActivity seedInstance;

        SubcomponentBuilderC0(Void unused) {
        }

        @Override
        public void seedInstance(GrowthTrackerActivity instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public GrowthTrackerSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, GrowthTrackerActivity.class);
            // A new growth graph on each build.
            return new GrowthTrackerActivitySubcomponentImpl();
        }
    }

    /** GrowthTrackerActivity's graph: its fields and the injectors of the fragments it hosts. */
    final class GrowthTrackerActivitySubcomponentImpl implements GrowthTrackerSubcomponent {
        /**
         * Keys are the growth screens, plus the shared content, hint, tips and baby-profile
         * fragments.
         */
        final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories;

        /**
         * Every entry receives this subcomponent.
         */
        GrowthTrackerActivitySubcomponentImpl() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new LinkedHashMap<>();
            fragments.put(GrowthDashboardFragment.class, new ProviderFactoryA3(this));
            fragments.put(GrowthEditFragment.class, new ProviderFactoryB3(this));
            fragments.put(GrowthGraphFragment.class, new ProviderFactoryC3(this));
            fragments.put(TrackerContentFragment.class, new ProviderFactoryD3(this));
            fragments.put(HintFragment.class, new ProviderFactoryE3(this));
            fragments.put(ThermometerTipsVideoFragment.class, new ProviderFactoryF3(this));
            fragments.put(AddBabyProfileFragment.class, new ProviderFactoryG3(this));
            fragmentInjectorFactories = Collections.unmodifiableMap(fragments);
        }

        /**
         * No base-activity injection.
         */
        @Override
        public void inject(GrowthTrackerActivity instance) {
            // Growth fragments can only be injected after this assignment.
            instance.fragmentInjector = dispatchingInjector(fragmentInjectorFactories);
            instance.prefs = contentPrefsProvider.get();
        }

        /** Builds the GrowthDashboardFragment injector. */
        final class SubcomponentBuilderA3 extends GrowthDashboardSubcomponent.Builder {
            /**
             * Growth graph builder for the dashboard.
             */
            private GrowthDashboardFragment seedInstance;

            SubcomponentBuilderA3(Void unused) {
            }

            @Override
            public void seedInstance(GrowthDashboardFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public GrowthDashboardSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, GrowthDashboardFragment.class);
                // The target sets eight fields.
                return AppComponent3.this::injectGrowthDashboardFragment;
            }
        }

        /** Builds the GrowthEditFragment injector. */
        final class SubcomponentBuilderB3 extends GrowthEditSubcomponent.Builder {
            /**
             * Growth graph builder for the edit screen.
             */
            private GrowthEditFragment seedInstance;

            SubcomponentBuilderB3(Void unused) {
            }

            @Override
            public void seedInstance(GrowthEditFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public GrowthEditSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, GrowthEditFragment.class);
                // The target sets five fields.
                return AppComponent3.this::injectGrowthEditFragment;
            }
        }

        /** Builds the GrowthGraphFragment injector. */
        final class SubcomponentBuilderC3 extends GrowthGraphSubcomponent.Builder {
            /**
             * Growth graph builder for the graph screen.
             */
            private GrowthGraphFragment seedInstance;

            SubcomponentBuilderC3(Void unused) {
            }

            @Override
            public void seedInstance(GrowthGraphFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public GrowthGraphSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, GrowthGraphFragment.class);
                // Only the factory is set.
                return AppComponent3.this::injectGrowthGraphFragment;
            }
        }

        /** Builds the TrackerContentFragment injector. */
        final class SubcomponentBuilderD3 extends TrackerContentComponent.Builder {
            /**
             * The growth graph's copy of the TrackerContentFragment builder.
             */
            private TrackerContentFragment seedInstance;

            SubcomponentBuilderD3(Void unused) {
            }

            @Override
            public void seedInstance(TrackerContentFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public TrackerContentComponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, TrackerContentFragment.class);
                // Same target as the other hosts.
                return AppComponent3.this::injectTrackerContentFragment;
            }
        }

        /** Builds the HintFragment injector. */
        final class GrowthInjectorImpl extends AndroidInjector.Builder<HintFragment> {
            /**
             * The growth graph's copy of the HintFragment builder.
             */
            private HintFragment seedInstance;

            GrowthInjectorImpl(Void unused) {
            }

            @Override
            public void seedInstance(HintFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<HintFragment> build() {
                Preconditions.checkBuilderRequirement(seedInstance, HintFragment.class);
                // Same empty target.
                return AppComponent3.this::injectHintFragment;
            }
        }

        /** Builds the ThermometerTipsVideoFragment injector. */
        final class GrowthActivityInjectorImpl extends ThermometerTipsSubcomponent.Builder {
            /**
             * The growth graph's copy of the thermometer-tips builder.
             */
            private ThermometerTipsVideoFragment seedInstance;

            GrowthActivityInjectorImpl(Void unused) {
            }

            @Override
            public void seedInstance(ThermometerTipsVideoFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public ThermometerTipsSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, ThermometerTipsVideoFragment.class);
                // Shared with the sleep and web-view graphs.
                return AppComponent3.this::injectThermometerTipsVideoFragment;
            }
        }

        /** Builds the AddBabyProfileFragment injector. */
        final class GrowthActivityBuilderImpl extends AndroidInjector.Builder<AddBabyProfileFragment> {
            /**
             * Extends AndroidInjector.Builder directly.
             */
            private AddBabyProfileFragment seedInstance;

            GrowthActivityBuilderImpl(Void unused) {
            }

            @Override
            public void seedInstance(AddBabyProfileFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<AddBabyProfileFragment> build() {
                Preconditions.checkBuilderRequirement(seedInstance, AddBabyProfileFragment.class);
                // Shared with the sleep and NorleRa launch graphs.
                return AppComponent3.this::injectAddBabyProfileFragment;
            }
        }
    }

    /** Builds the SleepTrackerActivity injector. */
    final class ScopeHolderImpl extends SleepTrackerComponent.Builder {
        /**
         * Activities map entry: SleepTrackerActivity.
         */
        private SleepTrackerActivity seedInstance;

        ScopeHolderImpl(Void unused) {
        }

        @Override
        public void seedInstance(SleepTrackerActivity instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public SleepTrackerComponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, SleepTrackerActivity.class);
            // A new sleep graph on each build.
            return new SleepTrackerSubcomponent();
        }
    }

    /** SleepTrackerActivity's graph: its fields and the injectors of the fragments it hosts. */
    final class SleepTrackerSubcomponent implements SleepTrackerComponent {
        /**
         * Keys are the sleep screens plus the shared fragments.
         */
        final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories;

        /**
         * Every entry receives this subcomponent.
         */
        SleepTrackerSubcomponent() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new LinkedHashMap<>();
            fragments.put(SleepTrackerFragment.class, new ProvidedInstanceFactory6(this));
            fragments.put(AddEditSleepFragment.class, new ProvidedInstanceFactory14(this));
            fragments.put(TrackerContentFragment.class, new ProvidedInstanceFactory22(this));
            fragments.put(SleepDayHistoryFragment.class, new ProvidedInstanceFactory30(this));
            fragments.put(SleepMonthHistoryFragment.class, new ProviderFactoryH6(this));
            fragments.put(HintFragment.class, new SleepTrackerFirstInjectorBuilderProvider(this));
            fragments.put(ThermometerTipsVideoFragment.class, new SleepTrackerSecondInjectorBuilderProvider(this));
            fragments.put(AddBabyProfileFragment.class, new SleepTrackerThirdInjectorBuilderProvider(this));
            fragmentInjectorFactories = Collections.unmodifiableMap(fragments);
        }

        /**
         * No base-activity injection.
         */
        @Override
        public void inject(SleepTrackerActivity instance) {
            // The field here is named androidInjector.
            instance.androidInjector = dispatchingInjector(fragmentInjectorFactories);
            instance.prefs = contentPrefsProvider.get();
        }

        /** Builds the SleepTrackerFragment injector. */
        final class Inner6 extends AndroidInjector.Builder<SleepTrackerFragment> {
            /**
             * Sleep graph builder for the tracker screen.
             */
            private SleepTrackerFragment seedInstance;

            Inner6(Void unused) {
            }

            @Override
            public void seedInstance(SleepTrackerFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<SleepTrackerFragment> build() {
                Preconditions.checkBuilderRequirement(seedInstance, SleepTrackerFragment.class);
                // The target builds a new sleep data handler each time.
                return AppComponent3.this::injectSleepTrackerFragment;
            }
        }

        /** Builds the AddEditSleepFragment injector. */
        final class Inner14 extends AndroidInjector.Builder<AddEditSleepFragment> {
            /**
             * Sleep graph builder for add/edit sleep.
             */
            private AddEditSleepFragment seedInstance;

            Inner14(Void unused) {
            }

            @Override
            public void seedInstance(AddEditSleepFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<AddEditSleepFragment> build() {
                Preconditions.checkBuilderRequirement(seedInstance, AddEditSleepFragment.class);
                // The target builds its own handler too.
                return AppComponent3.this::injectAddEditSleepFragment;
            }
        }

        /** Builds the TrackerContentFragment injector. */
        final class Inner22 extends TrackerContentComponent.Builder {
            /**
             * The sleep graph's copy of the TrackerContentFragment builder.
             */
            private TrackerContentFragment seedInstance;

            Inner22(Void unused) {
            }

            @Override
            public void seedInstance(TrackerContentFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public TrackerContentComponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, TrackerContentFragment.class);
                // Same target as the other hosts.
                return AppComponent3.this::injectTrackerContentFragment;
            }
        }

        /** Builds the SleepDayHistoryFragment injector. */
        final class Inner30 extends SleepDayHistoryComponent.Builder {
            /**
             * Sleep graph builder for day history.
             */
            private SleepDayHistoryFragment seedInstance;

            Inner30(Void unused) {
            }

            @Override
            public void seedInstance(SleepDayHistoryFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public SleepDayHistoryComponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, SleepDayHistoryFragment.class);
                // The sleep-graph activity has its own builder for the same fragment.
                return AppComponent3.this::injectSleepDayHistoryFragment;
            }
        }

        /** Builds the SleepMonthHistoryFragment injector. */
        final class SleepTrackerBuilderImpl extends SleepMonthHistoryComponent.Builder {
            /**
             * Sleep graph builder for month history.
             */
            private SleepMonthHistoryFragment seedInstance;

            SleepTrackerBuilderImpl(Void unused) {
            }

            @Override
            public void seedInstance(SleepMonthHistoryFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public SleepMonthHistoryComponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, SleepMonthHistoryFragment.class);
                // Shared with the sleep-graph activity's builder.
                return AppComponent3.this::injectSleepMonthHistoryFragment;
            }
        }

        /** Builds the HintFragment injector. */
        final class SleepTrackerFirstInjectorBuilder extends AndroidInjector.Builder<HintFragment> {
            /**
             * The sleep graph's copy of the HintFragment builder.
             */
            private HintFragment seedInstance;

            SleepTrackerFirstInjectorBuilder(Void unused) {
            }

            @Override
            public void seedInstance(HintFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<HintFragment> build() {
                Preconditions.checkBuilderRequirement(seedInstance, HintFragment.class);
                // Same empty target.
                return AppComponent3.this::injectHintFragment;
            }
        }

        /** Builds the ThermometerTipsVideoFragment injector. */
        final class SleepTrackerSecondInjectorBuilder extends ThermometerTipsSubcomponent.Builder {
            /**
             * The sleep graph's copy of the thermometer-tips builder.
             */
            private ThermometerTipsVideoFragment seedInstance;

            SleepTrackerSecondInjectorBuilder(Void unused) {
            }

            @Override
            public void seedInstance(ThermometerTipsVideoFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public ThermometerTipsSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, ThermometerTipsVideoFragment.class);
                // Same target as the growth and web-view graphs.
                return AppComponent3.this::injectThermometerTipsVideoFragment;
            }
        }

        /** Builds the AddBabyProfileFragment injector. */
        final class SleepTrackerThirdInjectorBuilder extends AndroidInjector.Builder<AddBabyProfileFragment> {
            /**
             * The sleep graph's copy of the baby-profile builder.
             */
            private AddBabyProfileFragment seedInstance;

            SleepTrackerThirdInjectorBuilder(Void unused) {
            }

            @Override
            public void seedInstance(AddBabyProfileFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<AddBabyProfileFragment> build() {
                Preconditions.checkBuilderRequirement(seedInstance, AddBabyProfileFragment.class);
                // Same target as the growth and NorleRa graphs.
                return AppComponent3.this::injectAddBabyProfileFragment;
            }
        }
    }

    /** Builds the SytalioTrackerActivity injector. */
    final class FragmentInjectorImpl4 extends SytalioTrackerSubcomponent.Builder {
        /**
         * Activities map entry: SytalioTrackerActivity.
         */
        private SytalioTrackerActivity seedInstance;

        FragmentInjectorImpl4(Void unused) {
        }

        @Override
        public void seedInstance(SytalioTrackerActivity instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public SytalioTrackerSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, SytalioTrackerActivity.class);
            // A new Sytalio graph on each build.
            return new SytalioTrackerSubcomponentImpl();
        }
    }

    /** SytalioTrackerActivity's graph: its fields and the injectors of the fragments it hosts. */
    final class SytalioTrackerSubcomponentImpl implements SytalioTrackerSubcomponent {
        /**
         * Keys are the Sytalio screens plus the content and hint fragments.
         */
        final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories;

        /**
         * Every entry receives this subcomponent.
         */
        SytalioTrackerSubcomponentImpl() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new LinkedHashMap<>();
            fragments.put(SytalioDashboardFragment.class, new ProvidedInstanceFactory5(this));
            fragments.put(SytalioTrackerFragment.class, new ProvidedInstanceFactory13(this));
            fragments.put(SytalioGraphFragment.class, new ProvidedInstanceFactory21(this));
            fragments.put(TrackerContentFragment.class, new ProvidedInstanceFactory29(this));
            fragments.put(HintFragment.class, new ProvidedInstanceFactory36(this));
            fragmentInjectorFactories = Collections.unmodifiableMap(fragments);
        }

        /**
         * No base-activity injection.
         */
        @Override
        public void inject(SytalioTrackerActivity instance) {
            instance.fragmentInjector = dispatchingInjector(fragmentInjectorFactories);
            // The field here is named preferenceStore.
            instance.preferenceStore = contentPrefsProvider.get();
        }

        /** Builds the SytalioDashboardFragment injector. */
        final class Inner5 extends SecondaryScreenSubcomponent.Builder {
            /**
             * Sytalio builder for the dashboard.
             */
            private SytalioDashboardFragment seedInstance;

            Inner5(Void unused) {
            }

            @Override
            public void seedInstance(SytalioDashboardFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public SecondaryScreenSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, SytalioDashboardFragment.class);
                // The target sets eleven fields.
                return AppComponent3.this::injectSytalioDashboardFragment;
            }
        }

        /** Builds the SytalioTrackerFragment injector. */
        final class Inner13 extends BoundScreenSubcomponent.Builder {
            /**
             * Sytalio builder for the tracker screen.
             */
            private SytalioTrackerFragment seedInstance;

            Inner13(Void unused) {
            }

            @Override
            public void seedInstance(SytalioTrackerFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public BoundScreenSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, SytalioTrackerFragment.class);
                // The target sets six fields.
                return AppComponent3.this::injectSytalioTrackerFragment;
            }
        }

        /** Builds the SytalioGraphFragment injector. */
        final class Inner21 extends GroupDetailSubcomponent.Builder {
            /**
             * Sytalio builder for the graph screen.
             */
            private SytalioGraphFragment seedInstance;

            Inner21(Void unused) {
            }

            @Override
            public void seedInstance(SytalioGraphFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public GroupDetailSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, SytalioGraphFragment.class);
                // Only the factory is set.
                return AppComponent3.this::injectSytalioGraphFragment;
            }
        }

        /** Builds the TrackerContentFragment injector. */
        final class Inner29 extends TrackerContentComponent.Builder {
            /**
             * The Sytalio copy of the TrackerContentFragment builder.
             */
            private TrackerContentFragment seedInstance;

            Inner29(Void unused) {
            }

            @Override
            public void seedInstance(TrackerContentFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public TrackerContentComponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, TrackerContentFragment.class);
                // Same target as the other hosts.
                return AppComponent3.this::injectTrackerContentFragment;
            }
        }

        /** Builds the HintFragment injector. */
        final class Inner36 extends AndroidInjector.Builder<HintFragment> {
            /**
             * The Sytalio copy of the HintFragment builder.
             */
            private HintFragment seedInstance;

            Inner36(Void unused) {
            }

            @Override
            public void seedInstance(HintFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<HintFragment> build() {
                Preconditions.checkBuilderRequirement(seedInstance, HintFragment.class);
                // Same empty target.
                return AppComponent3.this::injectHintFragment;
            }
        }
    }

    /** Builds the PumpingTrackerActivity injector. */
    final class ViewInjectorImpl3 extends PumpingTrackerSubcomponent.Builder {
        /**
         * Activities map entry: PumpingTrackerActivity.
         */
        private PumpingTrackerActivity seedInstance;

        ViewInjectorImpl3(Void unused) {
        }

        @Override
        public void seedInstance(PumpingTrackerActivity instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public PumpingTrackerSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, PumpingTrackerActivity.class);
            // A new pumping graph on each build.
            return new PumpingTrackerActivitySubcomponentImpl();
        }
    }

    /** PumpingTrackerActivity's graph: its fields and the injectors of the fragments it hosts. */
    final class PumpingTrackerActivitySubcomponentImpl implements PumpingTrackerSubcomponent {
        /**
         * Keys are the pumping screens and the content fragment.
         */
        final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories;

        /**
         * Every entry receives this subcomponent.
         */
        PumpingTrackerActivitySubcomponentImpl() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new LinkedHashMap<>();
            fragments.put(PumpingFragment.class, new PumpingTrackerSubcomponentImplProvider(this));
            fragments.put(PumpingFragment2.class, new PumpingTrackerSubcomponentImpl2Provider(this));
            fragments.put(PumpingGraphFragment.class, new PumpingTrackerSubcomponentImpl3Provider(this));
            fragments.put(TrackerContentFragment.class, new PumpingTrackerSubcomponentImpl4Provider(this));
            fragmentInjectorFactories = Collections.unmodifiableMap(fragments);
        }

        /**
         * No base-activity injection.
         */
        @Override
        public void inject(PumpingTrackerActivity instance) {
            // The field here is named androidInjector.
            instance.androidInjector = dispatchingInjector(fragmentInjectorFactories);
            instance.prefs = contentPrefsProvider.get();
        }

        /** Builds the PumpingFragment injector. */
        final class PumpingTrackerSubcomponentImpl extends PumpingSubcomponent.Builder {
            /**
             * Pumping builder for the main pumping screen.
             */
            private PumpingFragment seedInstance;

            @Override
            public void seedInstance(PumpingFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PumpingSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, PumpingFragment.class);
                // The target builds pumping state from app preferences.
                return AppComponent3.this::injectPumpingFragment;
            }
        }

        /** Builds the PumpingFragment2 injector. */
        final class PumpingTrackerSubcomponentImpl2 extends PumpingHistorySubcomponent.Builder {
            /**
             * Pumping builder for PumpingFragment2.
             */
            private PumpingFragment2 seedInstance;

            @Override
            public void seedInstance(PumpingFragment2 instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PumpingHistorySubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, PumpingFragment2.class);
                // The target uses the static PrefsStore.
                return AppComponent3.this::injectPumpingFragment2;
            }
        }

        /** Builds the PumpingGraphFragment injector. */
        final class PumpingTrackerSubcomponentImpl3 extends PumpingGraphSubcomponent.Builder {
            /**
             * Pumping builder for the graph screen.
             */
            private PumpingGraphFragment seedInstance;

            @Override
            public void seedInstance(PumpingGraphFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PumpingGraphSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, PumpingGraphFragment.class);
                // The target sets three fields.
                return AppComponent3.this::injectPumpingGraphFragment;
            }
        }

        /** Builds the TrackerContentFragment injector. */
        final class PumpingTrackerSubcomponentImpl4 extends TrackerContentComponent.Builder {
            /**
             * The pumping graph's copy of the TrackerContentFragment builder.
             */
            private TrackerContentFragment seedInstance;

            @Override
            public void seedInstance(TrackerContentFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public TrackerContentComponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, TrackerContentFragment.class);
                // Same target as the other hosts.
                return AppComponent3.this::injectTrackerContentFragment;
            }
        }
    }

    /** Builds the WebViewActivity injector. */
    final class ScopeBuilderImpl extends WebViewSubcomponent.Builder {
        /**
         * Activities map entry: WebViewActivity.
         */
        private WebViewActivity seedInstance;

        ScopeBuilderImpl(Void unused) {
        }

        @Override
        public void seedInstance(WebViewActivity instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public WebViewSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, WebViewActivity.class);
            // A new web-view graph on each build.
            return new WebViewActivitySubcomponent();
        }
    }

    /** WebViewActivity's graph: its fields and the injectors of the fragments it hosts. */
    final class WebViewActivitySubcomponent implements WebViewSubcomponent {
        /**
         * Keys are the content fragments that the web view hosts.
         */
        final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories;

        /**
         * Every entry receives this subcomponent.
         */
        WebViewActivitySubcomponent() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new LinkedHashMap<>();
            fragments.put(ThermometerTipsVideoFragment.class, new WebViewInjectorBuilderProvider(this));
            fragments.put(WebPageFragment.class, new ProvidedInstanceFactory7(this));
            fragments.put(TrackerContentFragment.class, new ProvidedInstanceFactory15(this));
            fragments.put(HintFragment.class, new ProvidedInstanceFactory23(this));
            fragments.put(KnowMoreHubbleFragment.class, new ProvidedInstanceFactory31(this));
            fragmentInjectorFactories = Collections.unmodifiableMap(fragments);
        }

        /**
         * Sets only the fragment injector; the activity gets no other field.
         */
        @Override
        public void inject(WebViewActivity instance) {
            instance.fragmentInjector = dispatchingInjector(fragmentInjectorFactories);
        }

        /** Builds the ThermometerTipsVideoFragment injector. */
        final class WebViewInjectorBuilder extends ThermometerTipsSubcomponent.Builder {
            /**
             * The web-view copy of the thermometer-tips builder.
             */
            private ThermometerTipsVideoFragment seedInstance;

            WebViewInjectorBuilder(Void unused) {
            }

            @Override
            public void seedInstance(ThermometerTipsVideoFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public ThermometerTipsSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, ThermometerTipsVideoFragment.class);
                // Same target as the growth and sleep graphs.
                return AppComponent3.this::injectThermometerTipsVideoFragment;
            }
        }

        /** Builds the WebPageFragment injector. */
        final class Inner7 extends WebPageSubcomponent.Builder {
            /**
             * The web-view copy of the WebPageFragment builder.
             */
            private WebPageFragment seedInstance;

            Inner7(Void unused) {
            }

            @Override
            public void seedInstance(WebPageFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public WebPageSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, WebPageFragment.class);
                // Same empty target.
                return AppComponent3.this::injectWebPageFragment;
            }
        }

        /** Builds the TrackerContentFragment injector. */
        final class Inner15 extends TrackerContentComponent.Builder {
            /**
             * The web-view copy of the TrackerContentFragment builder.
             */
            private TrackerContentFragment seedInstance;

            Inner15(Void unused) {
            }

            @Override
            public void seedInstance(TrackerContentFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public TrackerContentComponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, TrackerContentFragment.class);
                // Same target.
                return AppComponent3.this::injectTrackerContentFragment;
            }
        }

        /** Builds the HintFragment injector. */
        final class Inner23 extends AndroidInjector.Builder<HintFragment> {
            /**
             * The web-view copy of the HintFragment builder.
             */
            private HintFragment seedInstance;

            Inner23(Void unused) {
            }

            @Override
            public void seedInstance(HintFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<HintFragment> build() {
                Preconditions.checkBuilderRequirement(seedInstance, HintFragment.class);
                // Same empty target.
                return AppComponent3.this::injectHintFragment;
            }
        }

        /** Builds the KnowMoreHubbleFragment injector. */
        final class Inner31 extends KnowMoreHubbleSubcomponent.Builder {
            /**
             * The web-view copy of the KnowMoreHubbleFragment builder.
             */
            private KnowMoreHubbleFragment seedInstance;

            Inner31(Void unused) {
            }

            @Override
            public void seedInstance(KnowMoreHubbleFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public KnowMoreHubbleSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, KnowMoreHubbleFragment.class);
                // Same empty target as StartActivity's builder.
                return AppComponent3.this::injectKnowMoreHubbleFragment;
            }
        }
    }

    /** Builds the NorleRaLaunchActivity injector. */
    final class ActivitySubcomponentImpl extends AndroidInjector.Builder<NorleRaLaunchActivity> {
        /**
         * Activities map entry: NorleRaLaunchActivity; extends AndroidInjector.Builder directly.
         */
        private NorleRaLaunchActivity seedInstance;

        @Override
        public void seedInstance(NorleRaLaunchActivity instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidInjector<NorleRaLaunchActivity> build() {
            Preconditions.checkBuilderRequirement(seedInstance, NorleRaLaunchActivity.class);
            // A new NorleRa graph on each build.
            return new NorleRaLaunchSubcomponent();
        }
    }

    /** NorleRaLaunchActivity's graph: its fields and the injectors of the fragments it hosts. */
    final class NorleRaLaunchSubcomponent implements AndroidInjector<NorleRaLaunchActivity> {
        /**
         * Keys are the NorleRa launch screens.
         */
        final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories;

        /**
         * The last four entries are lambdas that construct inner builders on each lookup.
         */
        NorleRaLaunchSubcomponent() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new LinkedHashMap<>();
            fragments.put(NorleRaDashboardFragment.class, new NorleRaFeedSubcomponentImplProvider(this));
            fragments.put(SplashFragment2.class, new NorleRaLaunchSubcomponentImplProvider(this));
            fragments.put(AddBabyProfileFragment.class, () -> new AddBabyProfileInjectorBuilder());
            fragments.put(BabyProfileLaunchFragment.class, () -> new BabyProfileLaunchInjectorBuilder());
            fragments.put(HintFragment.class, () -> new HintInjectorBuilder());
            fragments.put(NorleRaSettingsFragment.class, () -> new NorleRaSettingsInjectorBuilder());
            fragmentInjectorFactories = Collections.unmodifiableMap(fragments);
        }

        /**
         * No base-activity injection, but eleven fields of its own.
         */
        @Override
        public void inject(NorleRaLaunchActivity instance) {
            instance.fragmentInjector = dispatchingInjector(fragmentInjectorFactories);
            instance.viewModelFactory = viewModelFactoryProvider.get();
            instance.analyticsTracker = analyticsLoggerProvider.get();
            // trackerListener and preferences each get app preferences.
            instance.trackerListener = appPreferencesProvider.get();
            // The base graph's OpenIdTokenRepository.
            instance.trackerService = appGraph.openIdTokenRepository();
            instance.preferences = appPreferencesProvider.get();
            // profileRepository receives the feeding widget helper, and profileStore receives
            // AppExecutors.
            instance.profileRepository = feedingWidgetHelperProvider.get();
            instance.preferencesHolder = userPreferencesProvider.get();
            instance.profileStore = appExecutorsProvider.get();
            instance.application = applicationProvider.get();
            instance.userSession = appSettingsProvider.get();
        }

        /** Builds the NorleRaDashboardFragment injector. */
        final class NorleRaFeedSubcomponentImpl extends AndroidInjector.Builder<NorleRaDashboardFragment> {
            /**
             * NorleRa builder for the dashboard.
             */
            private NorleRaDashboardFragment seedInstance;

            @Override
            public void seedInstance(NorleRaDashboardFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<NorleRaDashboardFragment> build() {
                Preconditions.checkBuilderRequirement(seedInstance, NorleRaDashboardFragment.class);
                // The target sets thirteen fields.
                return AppComponent3.this::injectNorleRaDashboardFragment;
            }
        }

        /** Builds the SplashFragment2 injector. */
        final class NorleRaLaunchSubcomponentImpl extends SplashFragment2Subcomponent.Builder {
            /**
             * NorleRa builder for SplashFragment2.
             */
            private SplashFragment2 seedInstance;

            @Override
            public void seedInstance(SplashFragment2 instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public SplashFragment2Subcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, SplashFragment2.class);
                // The target sets nothing.
                return AppComponent3.this::injectSplashFragment2;
            }
        }

        /** Builds the AddBabyProfileFragment injector. */
        final class AddBabyProfileInjectorBuilder extends AndroidInjector.Builder<AddBabyProfileFragment> {
            /**
             * The NorleRa copy of the baby-profile builder.
             */
            private AddBabyProfileFragment seedInstance;

            @Override
            public void seedInstance(AddBabyProfileFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<AddBabyProfileFragment> build() {
                Preconditions.checkBuilderRequirement(seedInstance, AddBabyProfileFragment.class);
                // Same target as the growth and sleep graphs.
                return AppComponent3.this::injectAddBabyProfileFragment;
            }
        }

        /** Builds the BabyProfileLaunchFragment injector. */
        final class BabyProfileLaunchInjectorBuilder extends AndroidInjector.Builder<BabyProfileLaunchFragment> {
            /**
             * NorleRa builder for the baby-profile launch screen.
             */
            private BabyProfileLaunchFragment seedInstance;

            @Override
            public void seedInstance(BabyProfileLaunchFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<BabyProfileLaunchFragment> build() {
                Preconditions.checkBuilderRequirement(seedInstance, BabyProfileLaunchFragment.class);
                // The target sets nothing.
                return AppComponent3.this::injectBabyProfileLaunchFragment;
            }
        }

        /** Builds the HintFragment injector. */
        final class HintInjectorBuilder extends AndroidInjector.Builder<HintFragment> {
            /**
             * The NorleRa copy of the HintFragment builder.
             */
            private HintFragment seedInstance;

            @Override
            public void seedInstance(HintFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<HintFragment> build() {
                Preconditions.checkBuilderRequirement(seedInstance, HintFragment.class);
                // Same empty target.
                return AppComponent3.this::injectHintFragment;
            }
        }

        /** Builds the NorleRaSettingsFragment injector. */
        final class NorleRaSettingsInjectorBuilder extends AndroidInjector.Builder<NorleRaSettingsFragment> {
            /**
             * NorleRa builder for the settings screen.
             */
            private NorleRaSettingsFragment seedInstance;

            @Override
            public void seedInstance(NorleRaSettingsFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<NorleRaSettingsFragment> build() {
                Preconditions.checkBuilderRequirement(seedInstance, NorleRaSettingsFragment.class);
                // The target sets four fields.
                return AppComponent3.this::injectNorleRaSettingsFragment;
            }
        }
    }

    /** Builds the ManagePlanActivity injector. */
    final class ViewSubcomponentImpl extends AndroidInjector.Builder<ManagePlanActivity> {
        /**
         * Activities map entry: ManagePlanActivity; extends AndroidInjector.Builder directly.
         */
        private ManagePlanActivity seedInstance;

        @Override
        public void seedInstance(ManagePlanActivity instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidInjector<ManagePlanActivity> build() {
            Preconditions.checkBuilderRequirement(seedInstance, ManagePlanActivity.class);
            // A new manage-plan graph on each build.
            return new ManagePlanActivityComponentImpl();
        }
    }

    /** ManagePlanActivity's graph: its fields and the injectors of the fragments it hosts. */
    final class ManagePlanActivityComponentImpl implements AndroidInjector<ManagePlanActivity> {
        /**
         * A single key, ManagePlanFragment.
         */
        final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories;

        ManagePlanActivityComponentImpl() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new LinkedHashMap<>();
            fragments.put(ManagePlanFragment.class, new ProviderFactoryF5(this));
            fragmentInjectorFactories = Collections.unmodifiableMap(fragments);
        }

        /**
         * Sets only the fragment injector.
         */
        @Override
        public void inject(ManagePlanActivity instance) {
            instance.fragmentInjector = dispatchingInjector(fragmentInjectorFactories);
        }

        /** Builds the ManagePlanFragment injector. */
        final class ManagePlanInjectorImpl extends ManagePlanSubcomponent.Builder {
            /**
             * ManagePlanActivity's copy of the ManagePlanFragment builder.
             */
            private ManagePlanFragment seedInstance;

            ManagePlanInjectorImpl(Void unused) {
            }

            @Override
            public void seedInstance(ManagePlanFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public ManagePlanSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, ManagePlanFragment.class);
                // Same target as MainActivity's ScopeInjectorImpl.
                return AppComponent3.this::injectManagePlanFragment;
            }
        }
    }

    /** Builds the SleepGraphActivity injector. */
    final class Inner0 extends SleepGraphComponent.Builder {
        /**
         * Activities map entry: SleepGraphActivity.
         */
        private SleepGraphActivity seedInstance;

        Inner0(Void unused) {
        }

        @Override
        public void seedInstance(SleepGraphActivity instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public SleepGraphComponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, SleepGraphActivity.class);
            // A new sleep-graph graph on each build.
            return new SleepGraphActivityComponentImpl();
        }
    }

    /** SleepGraphActivity's graph: its fields and the injectors of the fragments it hosts. */
    final class SleepGraphActivityComponentImpl implements SleepGraphComponent {
        /**
         * Two keys, the day and month history screens.
         */
        final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories;

        SleepGraphActivityComponentImpl() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new LinkedHashMap<>();
            // Both entries are lambdas that construct inner builders on each lookup.
            fragments.put(SleepDayHistoryFragment.class, () -> new SleepDayHistoryInjectorBuilder());
            fragments.put(SleepMonthHistoryFragment.class, () -> new SleepMonthHistoryInjectorBuilder());
            fragmentInjectorFactories = Collections.unmodifiableMap(fragments);
        }

        /**
         * Sets only the androidInjector field.
         */
        @Override
        public void inject(SleepGraphActivity instance) {
            instance.androidInjector = dispatchingInjector(fragmentInjectorFactories);
        }

        /** Builds the SleepDayHistoryFragment injector. */
        final class SleepDayHistoryInjectorBuilder extends SleepDayHistoryComponent.Builder {
            /**
             * The sleep-graph copy of the day-history builder.
             */
            private SleepDayHistoryFragment seedInstance;

            @Override
            public void seedInstance(SleepDayHistoryFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public SleepDayHistoryComponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, SleepDayHistoryFragment.class);
                // Same target as the sleep graph's Inner30.
                return AppComponent3.this::injectSleepDayHistoryFragment;
            }
        }

        /** Builds the SleepMonthHistoryFragment injector. */
        final class SleepMonthHistoryInjectorBuilder extends SleepMonthHistoryComponent.Builder {
            /**
             * The sleep-graph copy of the month-history builder.
             */
            private SleepMonthHistoryFragment seedInstance;

            @Override
            public void seedInstance(SleepMonthHistoryFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public SleepMonthHistoryComponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, SleepMonthHistoryFragment.class);
                // Same target as SleepTrackerBuilderImpl.
                return AppComponent3.this::injectSleepMonthHistoryFragment;
            }
        }
    }

    /** Builds the DailySummaryPlaybackActivity injector. */
    final class Inner1 extends AndroidInjector.Builder<DailySummaryPlaybackActivity> {
        /**
         * Activities map entry: DailySummaryPlaybackActivity.
         */
        private DailySummaryPlaybackActivity seedInstance;

        Inner1(Void unused) {
        }

        @Override
        public void seedInstance(DailySummaryPlaybackActivity instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidInjector<DailySummaryPlaybackActivity> build() {
            Preconditions.checkBuilderRequirement(seedInstance, DailySummaryPlaybackActivity.class);
            // The target gives the activity an empty fragment injector.
            return AppComponent3.this::injectDailySummaryPlaybackActivity;
        }
    }

    /** Builds the ImageZoomActivity injector. */
    final class Inner8 extends AndroidInjector.Builder<ImageZoomActivity> {
        /**
         * Activities map entry: ImageZoomActivity.
         */
        private ImageZoomActivity seedInstance;

        Inner8(Void unused) {
        }

        @Override
        public void seedInstance(ImageZoomActivity instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidInjector<ImageZoomActivity> build() {
            Preconditions.checkBuilderRequirement(seedInstance, ImageZoomActivity.class);
            // The target also gives it an empty fragment injector.
            return AppComponent3.this::injectImageZoomActivity;
        }
    }

    /** Builds the FeedingReceiver injector. */
    final class Inner9 extends FeedingReceiverSubcomponent.Builder {
        /**
         * Receivers map entry: FeedingReceiver.
         */
        private FeedingReceiver seedInstance;

        Inner9(Void unused) {
        }

        @Override
        public void seedInstance(FeedingReceiver instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public FeedingReceiverSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, FeedingReceiver.class);
            // The injector builds a new FeedingReminder each time.
            return AppComponent3.this::injectFeedingReceiver;
        }
    }

    /** Builds the KnowMoreReceiver injector. */
    final class Inner16 extends KnowMoreReceiverSubcomponent.Builder {
        /**
         * Receivers map entry: KnowMoreReceiver.
         */
        private KnowMoreReceiver seedInstance;

        Inner16(Void unused) {
        }

        @Override
        public void seedInstance(KnowMoreReceiver instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public KnowMoreReceiverSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, KnowMoreReceiver.class);
            // Only remote settings are set.
            return AppComponent3.this::injectKnowMoreReceiver;
        }
    }

    /** Builds the SleepCancelReceiver injector. */
    final class Inner17 extends SleepCancelReceiverSubcomponent.Builder {
        /**
         * Receivers map entry: SleepCancelReceiver.
         */
        private SleepCancelReceiver seedInstance;

        Inner17(Void unused) {
        }

        @Override
        public void seedInstance(SleepCancelReceiver instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public SleepCancelReceiverSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, SleepCancelReceiver.class);
            // The injector sets preferences and the sleep widget helper.
            return AppComponent3.this::injectSleepCancelReceiver;
        }
    }

    /** Builds the GrowthReceiver injector. */
    final class Inner24 extends AndroidInjector.Builder<GrowthReceiver> {
        /**
         * Extends AndroidInjector.Builder directly.
         */
        private GrowthReceiver seedInstance;

        Inner24(Void unused) {
        }

        @Override
        public void seedInstance(GrowthReceiver instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidInjector<GrowthReceiver> build() {
            Preconditions.checkBuilderRequirement(seedInstance, GrowthReceiver.class);
            // The injector builds a new GrowthReminder each time.
            return AppComponent3.this::injectGrowthReceiver;
        }
    }

    /** Builds the FeedingWidgetReceiver injector. */
    final class Inner25 extends FeedingWidgetReceiverSubcomponent.Builder {
        /**
         * Receivers map entry: FeedingWidgetReceiver.
         */
        private FeedingWidgetReceiver seedInstance;

        Inner25(Void unused) {
        }

        @Override
        public void seedInstance(FeedingWidgetReceiver instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public FeedingWidgetReceiverSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, FeedingWidgetReceiver.class);
            // The injector sets eight fields.
            return AppComponent3.this::injectFeedingWidgetReceiver;
        }
    }

    /** Builds the FeedingTrackerJobService injector. */
    final class Inner32 extends FeedingJobComponent.Builder {
        /**
         * Services map entry: FeedingTrackerJobService.
         */
        private FeedingTrackerJobService seedInstance;

        Inner32(Void unused) {
        }

        @Override
        public void seedInstance(FeedingTrackerJobService instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public FeedingJobComponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, FeedingTrackerJobService.class);
            // The injector builds a new FeedingReminder.
            return AppComponent3.this::injectFeedingTrackerJobService;
        }
    }

    /** Builds the TrackerJobService injector. */
    final class AppSixthInjectorBuilder extends TrackerJobServiceSubcomponent.Builder {
        /**
         * Services map entry: TrackerJobService.
         */
        private TrackerJobService seedInstance;

        AppSixthInjectorBuilder(Void unused) {
        }

        @Override
        public void seedInstance(TrackerJobService instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public TrackerJobServiceSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, TrackerJobService.class);
            // The injector builds a new GrowthReminder.
            return AppComponent3.this::injectTrackerJobService;
        }
    }

    /**
     * The injectors of the child fragments that MainActivity's screens host (gallery pages, camera
     * streams, settings pages).
     */
    final class ChildFragmentBuilder {

        /** Builds the PhotosFragment injector. */
        final class SubcomponentBuilderA6 extends PhotosSubcomponent.Builder {
            /**
             * Each builder here is an inner class, so creating one needs the shared
             * ChildFragmentBuilder object made in FragmentSubcomponent.
             */
            private PhotosFragment seedInstance;

            SubcomponentBuilderA6(Void unused) {
            }

            @Override
            public void seedInstance(PhotosFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PhotosSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, PhotosFragment.class);
                // Only the factory is set.
                return AppComponent3.this::injectPhotosFragment;
            }
        }

        /** Builds the VideosFragment injector. */
        final class SubcomponentBuilderB6 extends VideosSubcomponent.Builder {
            /**
             * Builder for the videos page in the shared child set.
             */
            private VideosFragment seedInstance;

            SubcomponentBuilderB6(Void unused) {
            }

            @Override
            public void seedInstance(VideosFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public VideosSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, VideosFragment.class);
                // Only the factory is set.
                return AppComponent3.this::injectVideosFragment;
            }
        }

        /** Builds the PhotosDetailFragment injector. */
        final class SubcomponentBuilderC6 extends PhotosDetailComponent.Builder {
            /**
             * Builder for the photo detail page.
             */
            private PhotosDetailFragment seedInstance;

            SubcomponentBuilderC6(Void unused) {
            }

            @Override
            public void seedInstance(PhotosDetailFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PhotosDetailComponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, PhotosDetailFragment.class);
                // Only the factory is set.
                return AppComponent3.this::injectPhotosDetailFragment;
            }
        }

        /** Builds the VideoDetailFragment injector. */
        final class ChildInjectorImpl extends VideoDetailSubcomponent.Builder {
            /**
             * Builder for the video detail page.
             */
            private VideoDetailFragment seedInstance;

            ChildInjectorImpl(Void unused) {
            }

            @Override
            public void seedInstance(VideoDetailFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public VideoDetailSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, VideoDetailFragment.class);
                // The injector sets the factory and media storage.
                return AppComponent3.this::injectVideoDetailFragment;
            }
        }

        /** Builds the VideoFullScreenFragment injector. */
        final class ChildBuilderImpl extends VideoFullScreenSubcomponent.Builder {
            /**
             * Builder for the full-screen video page.
             */
            private VideoFullScreenFragment seedInstance;

            ChildBuilderImpl(Void unused) {
            }

            @Override
            public void seedInstance(VideoFullScreenFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public VideoFullScreenSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, VideoFullScreenFragment.class);
                // The injector sets the factory and media storage.
                return AppComponent3.this::injectVideoFullScreenFragment;
            }
        }

        /** Builds the SensorSettingsFragment injector. */
        final class ChildFragmentInjectorImpl extends ListScreenComponent.Builder {
            /**
             * Builder for the sensor settings page.
             */
            private SensorSettingsFragment seedInstance;

            ChildFragmentInjectorImpl(Void unused) {
            }

            @Override
            public void seedInstance(SensorSettingsFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public ListScreenComponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, SensorSettingsFragment.class);
                // The injector sets four fields.
                return AppComponent3.this::injectSensorSettingsFragment;
            }
        }

        /** Builds the CameraStreamFragment injector. */
        final class ChildBuilderImpl2 extends AndroidInjector.Builder<CameraStreamFragment> {
            /**
             * Extends AndroidInjector.Builder directly.
             */
            private CameraStreamFragment seedInstance;

            ChildBuilderImpl2(Void unused) {
            }

            @Override
            public void seedInstance(CameraStreamFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<CameraStreamFragment> build() {
                Preconditions.checkBuilderRequirement(seedInstance, CameraStreamFragment.class);
                // The injector sets three fields.
                return AppComponent3.this::injectCameraStreamFragment;
            }
        }
    }

    /** The injectors of the free-trial dialogs that MainActivity's screens show. */
    final class SubscriptionFreeTrialBuilder {

        /** Builds the FreeTrailPromoDialog injector. */
        final class FreeTrialFirstInjectorBuilder extends FreeTrailPromoSubcomponent.Builder {
            /**
             * Inner class of the free-trial holder, created through the shared freeTrialDialogs
             * object.
             */
            private FreeTrailPromoDialog seedInstance;

            FreeTrialFirstInjectorBuilder(Void unused) {
            }

            @Override
            public void seedInstance(FreeTrailPromoDialog instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FreeTrailPromoSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, FreeTrailPromoDialog.class);
                // All six builders in this holder lead to injectors with the same nine fields.
                return AppComponent3.this::injectFreeTrailPromoDialog;
            }
        }

        /** Builds the FreeTrialOverDialog injector. */
        final class FreeTrialSecondInjectorBuilder extends FreeTrialOverSubcomponent.Builder {
            /**
             * Builder for the trial-over dialog.
             */
            private FreeTrialOverDialog seedInstance;

            FreeTrialSecondInjectorBuilder(Void unused) {
            }

            @Override
            public void seedInstance(FreeTrialOverDialog instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FreeTrialOverSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, FreeTrialOverDialog.class);
                // Same nine fields.
                return AppComponent3.this::injectFreeTrialOverDialog;
            }
        }

        /** Builds the FreeTrialProgressDialogFragment injector. */
        final class FreeTrialThirdInjectorBuilder extends FreeTrialProgressSubcomponent.Builder {
            /**
             * Builder for the trial-progress dialog.
             */
            private FreeTrialProgressDialogFragment seedInstance;

            FreeTrialThirdInjectorBuilder(Void unused) {
            }

            @Override
            public void seedInstance(FreeTrialProgressDialogFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FreeTrialProgressSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, FreeTrialProgressDialogFragment.class);
                // Same nine fields.
                return AppComponent3.this::injectFreeTrialProgressDialogFragment;
            }
        }

        /** Builds the SubscriptionPromoUtilDialog injector. */
        final class SubscriptionInjectorImpl extends SubscriptionPromoUtilSubcomponent.Builder {
            /**
             * Builder for the promo dialog.
             */
            private SubscriptionPromoUtilDialog seedInstance;

            SubscriptionInjectorImpl(Void unused) {
            }

            @Override
            public void seedInstance(SubscriptionPromoUtilDialog instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public SubscriptionPromoUtilSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, SubscriptionPromoUtilDialog.class);
                // Same nine fields.
                return AppComponent3.this::injectSubscriptionPromoUtilDialog;
            }
        }

        /** Builds the SubscriptionFreeTrialDialog injector. */
        final class FreeTrialOfferInjectorBuilder extends SubscriptionTrialComponent.Builder {
            /**
             * No Void constructor; made by the qualified-new lambda in FragmentSubcomponent.
             */
            private SubscriptionFreeTrialDialog seedInstance;

            @Override
            public void seedInstance(SubscriptionFreeTrialDialog instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public SubscriptionTrialComponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, SubscriptionFreeTrialDialog.class);
                // Same nine fields.
                return AppComponent3.this::injectSubscriptionFreeTrialDialog;
            }
        }

        /** Builds the SubscriptionProTioDialog injector. */
        final class ProTipInjectorBuilder extends SubscriptionProTioSubcomponent.Builder {
            /**
             * No Void constructor either; also made by a qualified-new lambda.
             */
            private SubscriptionProTioDialog seedInstance;

            @Override
            public void seedInstance(SubscriptionProTioDialog instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public SubscriptionProTioSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, SubscriptionProTioDialog.class);
                // Same nine fields.
                return AppComponent3.this::injectSubscriptionProTioDialog;
            }
        }
    }

    // Reached from FeedingWidgetX2InjectorBuilder in the receivers map; sets nine fields.
    void injectFeedingAppWidgetProviderX2(FeedingAppWidgetProviderX2 instance) {
        instance.widgetRenderer = feedingWidgetHelperProvider.get();
        instance.widgetAnalytics = analyticsLoggerProvider.get();
        instance.sessionManager = appSettingsProvider.get();
        instance.preferences = appPreferencesProvider.get();
        instance.trackerHelper = sleepWidgetHelperProvider.get();
        instance.widgetStore = feedingUpdateSchedulerProvider.get();
        instance.sessionRepository = accountRepositoryProvider.get();
        instance.widgetUpdater = feedingWidgetProvider.get();
        instance.profileRepository = profileRepository2Provider.get();
    }

    // Reached from FeedingWidgetX4InjectorBuilder; the same as the X2 widget plus appConfig, which
    // receives AppExecutors.
    void injectFeedingAppWidgetProviderX4(FeedingAppWidgetProviderX4 instance) {
        instance.appConfig = appExecutorsProvider.get();
        instance.widgetRenderer = feedingWidgetHelperProvider.get();
        instance.widgetAnalytics = analyticsLoggerProvider.get();
        instance.sessionManager = appSettingsProvider.get();
        instance.preferences = appPreferencesProvider.get();
        instance.trackerHelper = sleepWidgetHelperProvider.get();
        instance.widgetStore = feedingUpdateSchedulerProvider.get();
        instance.sessionRepository = accountRepositoryProvider.get();
        instance.widgetUpdater = feedingWidgetProvider.get();
        instance.profileRepository = profileRepository2Provider.get();
    }

    // Reached from SleepWidgetInjectorBuilder.
    void injectSleepAppWidgetProviderX4(SleepAppWidgetProviderX4 instance) {
        instance.widgetSettings = analyticsLoggerProvider.get();
        instance.sessionManager = appSettingsProvider.get();
        instance.preferences = appPreferencesProvider.get();
        instance.profileRepository = profileRepository2Provider.get();
        instance.sleepWidgetUpdater = sleepWidgetHelperProvider.get();
        // A new sleep data handler on each injection.
        instance.loginManager = appModule2.provideSleepDataHandler(appPreferencesProvider.get(), profileRepository2Provider.get());
        instance.profileWidgetUpdater = feedingWidgetHelperProvider.get();
        instance.userSessionRepository = accountRepositoryProvider.get();
    }

    // Reached from TrackerWidgetServiceInjectorBuilder.
    void injectTrackerWidgetJobIntentService(TrackerWidgetJobIntentService instance) {
        // FeedingRepository and AWSSleepTrackerRepository are static getInstance calls, each given
        // the application and a fresh image-repository get.
        instance.feedingRepository = FeedingRepository.getInstance(application, imageRepositoryProvider.get());
        instance.userSessionRepository = feedingWidgetProvider.get();
        instance.sleepRepository = AWSSleepTrackerRepository.getInstance(application, imageRepositoryProvider.get());
        instance.widgetHelper = analyticsLoggerProvider.get();
        instance.sessionManager = appSettingsProvider.get();
        instance.preferences = appPreferencesProvider.get();
        // The base graph's OpenIdTokenRepository.
        instance.syncManager = appGraph.openIdTokenRepository();
    }

    /** Builds the FeedingAppWidgetProviderX2 injector. */
    final class FeedingWidgetX2InjectorBuilder extends FeedingWidgetX2Component.Builder {
        /**
         * Made by a lambda in the receivers map on each lookup.
         */
        private FeedingAppWidgetProviderX2 seedInstance;

        @Override
        public void seedInstance(FeedingAppWidgetProviderX2 instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public FeedingWidgetX2Component build() {
            Preconditions.checkBuilderRequirement(seedInstance, FeedingAppWidgetProviderX2.class);
            // The injector sets nine widget fields.
            return AppComponent3.this::injectFeedingAppWidgetProviderX2;
        }
    }

    /** Builds the FeedingAppWidgetProviderX4 injector. */
    final class FeedingWidgetX4InjectorBuilder extends FeedingWidgetX4Component.Builder {
        /**
         * Made by a lambda in the receivers map.
         */
        private FeedingAppWidgetProviderX4 seedInstance;

        @Override
        public void seedInstance(FeedingAppWidgetProviderX4 instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public FeedingWidgetX4Component build() {
            Preconditions.checkBuilderRequirement(seedInstance, FeedingAppWidgetProviderX4.class);
            // The injector sets ten fields.
            return AppComponent3.this::injectFeedingAppWidgetProviderX4;
        }
    }

    /** Builds the SleepAppWidgetProviderX4 injector. */
    final class SleepWidgetInjectorBuilder extends SleepWidgetProviderSubcomponent.Builder {
        /**
         * Made by a lambda in the receivers map.
         */
        private SleepAppWidgetProviderX4 seedInstance;

        @Override
        public void seedInstance(SleepAppWidgetProviderX4 instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public SleepWidgetProviderSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, SleepAppWidgetProviderX4.class);
            // The injector sets eight fields.
            return AppComponent3.this::injectSleepAppWidgetProviderX4;
        }
    }

    /** Builds the TrackerWidgetJobIntentService injector. */
    final class TrackerWidgetServiceInjectorBuilder extends TrackerWidgetServiceSubcomponent.Builder {
        /**
         * Made by a lambda in the services map.
         */
        private TrackerWidgetJobIntentService seedInstance;

        @Override
        public void seedInstance(TrackerWidgetJobIntentService instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public TrackerWidgetServiceSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, TrackerWidgetJobIntentService.class);
            // The injector sets seven fields.
            return AppComponent3.this::injectTrackerWidgetJobIntentService;
        }
    }

    // Reached from RefreshTokenInjectorBuilder; sessionManager receives the SubscriptionDao.
    void injectRefreshTokenService(RefreshTokenService instance) {
        instance.authApiService = appGraph.mainApi();
        instance.sessionManager = appGraph.subscriptionDao();
        instance.preferences = securePreferencesProvider.get();
    }

    /** Builds the RefreshTokenService injector. */
    final class RefreshTokenInjectorBuilder extends AndroidInjector.Builder<RefreshTokenService> {
        /**
         * Extends AndroidInjector.Builder directly, so create seeds and builds.
         */
        private RefreshTokenService seedInstance;

        @Override
        public void seedInstance(RefreshTokenService instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidInjector<RefreshTokenService> build() {
            Preconditions.checkBuilderRequirement(seedInstance, RefreshTokenService.class);
            // The injector sets three fields from the base graph and secure preferences.
            return AppComponent3.this::injectRefreshTokenService;
        }
    }

    // Reached from AccountInjectorBuilder in StartActivity's graph.
    void injectAccountFragment(AccountFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.userPreferences = securePreferencesProvider.get();
        instance.keyValueStore = userPreferencesProvider.get();
        instance.appPrefs = appPreferencesProvider.get();
    }

    // Reached from MotionEventInjectorBuilder; only the base-activity fields are set.
    void injectMotionEventInteractionActivity(MotionEventInteractionActivity instance) {
        injectFlavourBaseActivity(instance);
    }

    /** Builds the MotionEventInteractionActivity injector. */
    final class MotionEventInjectorBuilder extends AndroidInjector.Builder<MotionEventInteractionActivity> {
        /**
         * Extends AndroidInjector.Builder directly.
         */
        private MotionEventInteractionActivity seedInstance;

        @Override
        public void seedInstance(MotionEventInteractionActivity instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidInjector<MotionEventInteractionActivity> build() {
            Preconditions.checkBuilderRequirement(seedInstance, MotionEventInteractionActivity.class);
            // The activity gets only the base-activity fields.
            return AppComponent3.this::injectMotionEventInteractionActivity;
        }
    }

    // Reached from FFMpegPlaybackInjectorBuilder.
    void injectFFMpegPlaybackActivity(FFMpegPlaybackActivity instance) {
        injectFlavourBaseActivity(instance);
        // Empty map, so fragment injection through this activity throws IllegalArgumentException.
        instance.dispatchingAndroidInjector = dispatchingInjector(Collections.emptyMap());
        // The base injection already set userProperty; this sets the separate mUserProperty field.
        instance.mUserProperty = appSettingsProvider.get();
        instance.mFileUtils = mediaStorageProvider.get();
        instance.userSharedPrefUtil = userPreferencesProvider.get();
    }

    /** Builds the FFMpegPlaybackActivity injector. */
    final class FFMpegPlaybackInjectorBuilder extends FFMpegPlaybackSubcomponent.Builder {
        /**
         * Made by a lambda in the activities map.
         */
        private FFMpegPlaybackActivity seedInstance;

        @Override
        public void seedInstance(FFMpegPlaybackActivity instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public FFMpegPlaybackSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, FFMpegPlaybackActivity.class);
            // The injector runs the base-activity fields and then four more.
            return AppComponent3.this::injectFFMpegPlaybackActivity;
        }
    }

    // Reached from FreeTrialOfferInjectorBuilder; the same nine fields as the other free-trial
    // dialogs.
    void injectSubscriptionFreeTrialDialog(SubscriptionFreeTrialDialog instance) {
        instance.session = appSettingsProvider.get();
        instance.executor = appExecutorsProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.featureFlags = devicePreferencesProvider.get();
        instance.analyticsLogger = analyticsLoggerProvider.get();
        instance.preferences = userPreferencesProvider.get();
        instance.deviceSettingsHelper = backupPreferencesProvider.get();
        instance.subscriptionHelper = remoteSettingsProvider.get();
        instance.deviceRepository = appGraph.zoneDao();
    }

    // Reached from ProTipInjectorBuilder; the same nine fields.
    void injectSubscriptionProTioDialog(SubscriptionProTioDialog instance) {
        instance.session = appSettingsProvider.get();
        instance.executor = appExecutorsProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.featureFlags = devicePreferencesProvider.get();
        instance.analyticsLogger = analyticsLoggerProvider.get();
        instance.preferences = userPreferencesProvider.get();
        instance.deviceSettingsHelper = backupPreferencesProvider.get();
        instance.subscriptionHelper = remoteSettingsProvider.get();
        instance.deviceRepository = appGraph.zoneDao();
    }

    // Both inputs are required: the application and the base graph that supplies the singletons.
    public static final class Builder implements AppComponent.Builder {
        private HubbleApplication application;
        private app.di.AppComponent appGraph;

        @Override
        public Builder setApplication(HubbleApplication application) {
            // A null application fails here with NullPointerException, before build.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public Builder setDependency(app.di.AppComponent appGraph) {
            // A null base graph fails the same way.
            this.appGraph = Preconditions.checkNotNull(appGraph);
            return this;
        }

        @Override
        public AppComponent build() {
            // Throws IllegalStateException if setApplication was never called.
            Preconditions.checkBuilderRequirement(application, HubbleApplication.class);
            // Throws IllegalStateException if setDependency was never called, so the constructor
            // never sees a null appGraph.
            Preconditions.checkBuilderRequirement(appGraph, app.di.AppComponent.class);
            return new AppComponent3(this);
        }
    }
}
