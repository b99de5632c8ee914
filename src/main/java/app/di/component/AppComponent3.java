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

    public final app.di.AppComponent appGraph;
    public final HubbleApplication application;
    public final app.di.component.AppModule appModule;
    public final app.di.component.AppModule2 appModule2;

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
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders;
    public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorFactories;
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> serviceInjectorFactories;
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> receiverInjectorFactories;

    private AppComponent3(Builder builder) {
        this.appGraph = builder.appGraph;
        this.application = builder.application;
        this.appModule = new app.di.component.AppModule();
        this.appModule2 = new app.di.component.AppModule2();

        applicationProvider = InstanceFactory.create(application);
        securePreferencesProvider = appGraph::securePreferences;
        appExecutorsProvider = appGraph::appExecutors;
        accountRepositoryProvider = appGraph::accountRepository;
        deviceRepositoryProvider = appGraph::deviceRepository;
        mqttConnectionProvider = appGraph::mqttConnection;

        appPreferencesProvider = new DaggerAppModuleFactory(appModule, applicationProvider);
        backupPreferencesProvider = new DaggerAppModuleFactoryB(appModule, applicationProvider);
        devicePreferencesProvider = new DaggerAppModuleFactoryC(appModule, applicationProvider);
        userPreferencesProvider = (Provider) new ApplicationRepositoryFactory(appModule, applicationProvider);
        appSettingsProvider = (Provider) new ApplicationPreferencesFactory(appModule, applicationProvider);
        analyticsLoggerProvider = (Provider) new AppCacheFactory(appModule, applicationProvider);
        remoteSettingsProvider = (Provider) new RemoteSettingsFactory(appModule);
        crashLoggerProvider = (Provider) new AppRepoFactory(appModule);
        motherProfileProvider = (Provider) new ProvidedServiceFactory(appModule, appPreferencesProvider);
        mediaStorageProvider = (Provider) new AppProviderFactory(appModule, applicationProvider, appSettingsProvider);

        profileRepositoryProvider = new ProfileRepositoryFactory(applicationProvider, appGraph::mainApi,
                appExecutorsProvider, appPreferencesProvider, appGraph::planStateDao);
        profileRepository2Provider = new DeviceRepositoryFactory(appExecutorsProvider, appGraph::planStateDao,
                applicationProvider, appGraph::mainApi, appGraph::reservedDao);
        eventRepositoryProvider = new EventRepositoryFactory(appGraph::mainApi, appExecutorsProvider,
                appGraph::hubbleDb, applicationProvider, appGraph::dndSessionQueryDao);
        eventSummaryRepositoryProvider = (Provider) new EventSummaryRepositoryFactory(appGraph::mainApi, appExecutorsProvider,
                appGraph::hubbleDb, applicationProvider, appGraph::dailySummaryDao);
        mediaRepositoryProvider = new MediaRepositoryFactory(appGraph::mainApi, appExecutorsProvider, appGraph::hubbleDb,
                applicationProvider, appGraph::mediaDetailDao);
        imageRepositoryProvider = (Provider) new ImageRepositoryFactory(appGraph::mainApi, appGraph::imageTrackerDao,
                appExecutorsProvider, appGraph::hubbleDb, applicationProvider);
        evriVoRepositoryProvider = () -> new EvriVoRepository(appGraph.mainApi(), appExecutorsProvider.get(),
                appGraph.hubbleDb(), applicationProvider.get(), appGraph.hubbleDb().getAccountSettingsDao(), appGraph.deviceModelCapabilityDao(),
                appPreferencesProvider.get());
        measurementRepository2Provider = () -> new MeasurementRepository2(appGraph.mainApi(), appGraph.billingDao(),
                appExecutorsProvider.get(), appGraph.hubbleDb(), applicationProvider.get(),
                (MeasurementRepository) new MeasurementRepositoryFactory(appGraph::mainApi, applicationProvider).get());
        userSettingsRepositoryProvider = (Provider) new UserSettingsRepositoryFactory(appGraph::mainApi, applicationProvider,
                appExecutorsProvider);

        feedingUpdateSchedulerProvider = (Provider) new UserRepositoryFactory(appModule2, appPreferencesProvider);
        contentPrefsProvider = () -> appModule2.provideContentPrefs(applicationProvider.get());
        norleRaUtilProvider = (Provider) new NorleRaUtilFactory(appModule2, appPreferencesProvider,
                feedingUpdateSchedulerProvider, contentPrefsProvider);
        feedingStateStoreProvider = () -> appModule2.provideFeedingStateStore(appPreferencesProvider.get());
        feedingWidgetProvider = () -> appModule2.provideFeedingWidget(appPreferencesProvider.get(),
                feedingStateStoreProvider.get(), feedingUpdateSchedulerProvider.get());
        feedingWidgetHelperProvider = new SettingsFactory(appModule2, appPreferencesProvider, appSettingsProvider,
                profileRepository2Provider, feedingWidgetProvider, feedingUpdateSchedulerProvider);
        sleepWidgetHelperProvider = new ProfileFactory(appModule2, appPreferencesProvider,
                feedingWidgetHelperProvider, deviceRepositoryProvider);

        Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new LinkedHashMap<>();
        viewModels.put(DeviceViewModel.class, (Provider) new ApplicationCacheFactory(deviceRepositoryProvider, applicationProvider));
        viewModels.put(LoginViewModel.class, (Provider) new LoginViewModelFactory(accountRepositoryProvider,
                applicationProvider, appPreferencesProvider, securePreferencesProvider));
        viewModels.put(SignUpViewModel.class, (Provider) new SignUpViewModelFactory(accountRepositoryProvider));
        viewModels.put(ForgotPasswordViewModel.class, (Provider) new ForgotPasswordViewModelFactory(accountRepositoryProvider));
        viewModels.put(SocialLoginViewModel.class, (Provider) new SocialLoginViewModel_Factory(accountRepositoryProvider,
                applicationProvider, appPreferencesProvider));
        viewModels.put(EmailVerificationViewModel.class, (Provider) new SocialLoginViewModelFactory(accountRepositoryProvider,
                applicationProvider, appPreferencesProvider));
        viewModels.put(ContactVerificationViewModel.class, (Provider) new AppViewModelFactory(accountRepositoryProvider,
                applicationProvider));
        viewModels.put(ContactVerificationViewModel2.class, (Provider) new AppRepositoryFactory(accountRepositoryProvider,
                applicationProvider, appPreferencesProvider));
        viewModels.put(AccountSettingsViewModel.class, (Provider) new AccountSettingsViewModelFactory(accountRepositoryProvider,
                deviceRepositoryProvider, profileRepositoryProvider));
        viewModels.put(com.jalbebex.sdk.mqtt.MqttViewModel.class, (Provider) new MqttViewModel_Factory(applicationProvider,
                mqttConnectionProvider, accountRepositoryProvider));
        viewModels.put(EventViewModel.class, (Provider) new SessionFactory(eventRepositoryProvider, applicationProvider,
                appSettingsProvider));
        viewModels.put(DiscoverViewModel.class, (Provider) new DiscoverViewModel_Factory(applicationProvider,
                deviceRepositoryProvider, appExecutorsProvider, appGraph::mainApi));
        viewModels.put(AccountChangeViewModel.class, (Provider) new PlanViewModelFactory(accountRepositoryProvider));
        viewModels.put(ProfileEditViewModel.class, (Provider) new ProfileEditViewModelFactory(accountRepositoryProvider));
        viewModels.put(TrustedDevicesViewModel.class, (Provider) new TrustedDevicesViewModelFactory(accountRepositoryProvider));
        viewModels.put(MvrScheduleViewModel.class, (Provider) new MvrScheduleViewModelFactory(applicationProvider));
        viewModels.put(LullabyViewModel.class, (Provider) new LullabyViewModelFactory(mediaRepositoryProvider,
                applicationProvider, appSettingsProvider));
        viewModels.put(PushOpenViewModel.class, (Provider) new PushOpenViewModelFactory(
                new ApiPostClientFactory(appGraph::mainApi, applicationProvider, appExecutorsProvider)));
        viewModels.put(DailySummaryViewModel.class, (Provider) new DailySummaryViewModelFactory(eventSummaryRepositoryProvider,
                applicationProvider, appSettingsProvider));
        viewModels.put(PlanViewModel.class, (Provider) new PlanViewModelFactory2(new UserPlanRepositoryFactory(appGraph::mainApi,
                appExecutorsProvider, appGraph::hubbleDb, applicationProvider, appGraph::userPlanDao), applicationProvider));
        viewModels.put(DndViewModel.class, (Provider) new DndViewModel_Factory(new DndRepositoryFactory(appGraph::mainApi,
                appExecutorsProvider, appGraph::hubbleDb, applicationProvider, appGraph::spareDao)));
        viewModels.put(HubbleProfileViewModel.class, () -> new HubbleProfileViewModel(profileRepository2Provider.get()));
        viewModelProviders = Collections.unmodifiableMap(viewModels);
        viewModelFactoryProvider = (Provider) new ViewModelFactoryProvider(() -> viewModelProviders);

        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activities = new LinkedHashMap<>();
        activities.put(StartActivity.class, new AppFirstInjectorBuilderProvider(this));
        activities.put(MainActivity.class, new AppSecondInjectorBuilderProvider(this));
        activities.put(DeviceSetupActivity.class, new ProviderFactoryB1(this));
        activities.put(FeedsActivity.class, new ProviderFactoryD1(this));
        activities.put(FilterActivity.class, new ProviderFactoryF1(this));
        activities.put(MediaListActivity.class, new ProviderFactoryE0(this));
        activities.put(TrackerContentVideoActivity.class, new ProviderFactoryG0(this));
        activities.put(SleepScoreInfoActivity.class, new ProviderFactoryE1(this));
        activityInjectorFactories = Collections.unmodifiableMap(activities);

        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> services = new LinkedHashMap<>();
        services.put(BackgroundJobIntentService.class, new ServiceSubcomponentImplProvider(this));
        services.put(SyncNorleRaDataIntentService.class, new AppThirdInjectorBuilderProvider(this));
        services.put(StrConnectService.class, new ProviderFactoryA1(this));
        services.put(SyncAppSyncTrackerDataIntentService.class, new AppFourthInjectorBuilderProvider(this));
        services.put(PinTokenService.class, new AppFifthInjectorBuilderProvider(this));
        services.put(FeedingWidgetDataUpdateJobService.class, new ProviderFactoryB0(this));
        services.put(FeedsJobIntentService.class, new ProviderFactoryD0(this));
        services.put(HubbleMessagingService.class, () -> new MessagingInjectorBuilder());
        serviceInjectorFactories = Collections.unmodifiableMap(services);

        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> receivers = new LinkedHashMap<>();
        receivers.put(GeofenceBroadcastReceiver.class, new ProviderFactoryC1(this));
        receiverInjectorFactories = Collections.unmodifiableMap(receivers);
    }

    public void injectApplication(HubbleApplication instance) {
        instance.activityInjector = dispatchingInjector(activityInjectorFactories);
        instance.broadcastReceiverInjector = dispatchingInjector(receiverInjectorFactories);
        instance.serviceInjector = dispatchingInjector(serviceInjectorFactories);
        instance.remoteConfig = remoteSettingsProvider.get();
        instance.sessionManager = appSettingsProvider.get();
        instance.prefs = appPreferencesProvider.get();
        instance.remoteConfigStore = remoteSettingsProvider.get();
        instance.bootstrapRepository = appGraph.bootstrapUrlRepository();
    }

    static <T> DispatchingAndroidInjector<T> dispatchingInjector(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        return DispatchingAndroidInjector_Factory.newInstance(factories, Collections.emptyMap());
    }

    /** The fields every activity inherits from FlavourBaseActivity. */
    void injectFlavourBaseActivity(FlavourBaseActivity instance) {
        instance.hubbleAnalyticsManager = analyticsLoggerProvider.get();
        instance.mAppSharedPrefUtil = appPreferencesProvider.get();
        instance.mPersistentSharedPrefUtil = securePreferencesProvider.get();
        instance.userSharedPrefUtil = userPreferencesProvider.get();
        instance.userProperty = appSettingsProvider.get();
        instance.mViewModelFactory = viewModelFactoryProvider.get();
        instance.trackerWidgetUtil = feedingWidgetHelperProvider.get();
        instance.sleepWidgetUtil = sleepWidgetHelperProvider.get();
        instance.mFireBasePerformance = appModule2.provideDefaultInstance();
        instance.appExecutors = appExecutorsProvider.get();
        instance.mBackupSharedPrefUtil = backupPreferencesProvider.get();
        instance.mHubbleRemoteConfigUtil = remoteSettingsProvider.get();
        instance.mHubbleCrashlytics = crashLoggerProvider.get();
        instance.norleRaUtil = norleRaUtilProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    void injectSplashFragment(SplashFragment instance) {
        instance.helper = userPreferencesProvider.get();
        instance.sessionHelper = backupPreferencesProvider.get();
        instance.userPrefs = appSettingsProvider.get();
        instance.preferences = appPreferencesProvider.get();
        instance.appPrefs = userPreferencesProvider.get();
        instance.promoPrefs = appPreferencesProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    void injectLoginFragment(LoginFragment instance) {
        instance.helper = userPreferencesProvider.get();
        instance.sessionManager = appSettingsProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.profileData = motherProfileProvider.get();
        instance.prefs = securePreferencesProvider.get();
        instance.config = appExecutorsProvider.get();
        instance.prefsStore = appPreferencesProvider.get();
        instance.userPrefs = userPreferencesProvider.get();
        instance.deviceRepository = analyticsLoggerProvider.get();
    }

    void injectBackgroundJobIntentService(BackgroundJobIntentService instance) {
        instance.zoneDao = appGraph.zoneDao();
        instance.userPlanDao = appGraph.userPlanDao();
        instance.mainApi = appGraph.mainApi();
        instance.motherProfile = motherProfileProvider.get();
        instance.prefs2 = app.storage.PrefsStore.getInstance();
        instance.remoteSettings = remoteSettingsProvider.get();
        instance.mediaRepository = mediaRepositoryProvider.get();
        instance.userPreferences = userPreferencesProvider.get();
        instance.bootstrapApi = appGraph.bootstrapApi();
        instance.accountRepository = accountRepositoryProvider.get();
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
        instance.profileDao = appGraph.planStateDao();
        instance.userSession = appSettingsProvider.get();
        instance.settings = appSettingsProvider.get();
        instance.accountDao = appGraph.subscriptionDao();
        instance.prefs = userPreferencesProvider.get();
        instance.profileApi = appGraph.mainApi();
        instance.timestamps = appPreferencesProvider.get();
        instance.localStore = measurementRepository2Provider.get();
    }

    void injectSyncNorleRaDataIntentService(SyncNorleRaDataIntentService instance) {
        instance.babyRepository = imageRepositoryProvider.get();
        instance.sessionManager = appSettingsProvider.get();
        instance.cognitoAuthHelper = appPreferencesProvider.get();
        instance.cognitoDataRegistry = appGraph.openIdTokenRepository();
        instance.babySyncManager = feedingWidgetProvider.get();
        instance.norleRaDataSource = sleepWidgetHelperProvider.get();
        instance.localStore = measurementRepository2Provider.get();
    }

    void injectSignUpFragment(SignUpFragment instance) {
        instance.helper = userPreferencesProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.preferences = appPreferencesProvider.get();
    }

    void injectForgotPasswordFragment(ForgotPasswordFragment instance) {
        instance.viewModel = new ForgotPasswordViewModelFactory(accountRepositoryProvider).get();
    }

    void injectMonitorMainFragment(MonitorMainFragment instance) {
        instance.helper = userPreferencesProvider.get();
    }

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
        instance.appConfigHelper = analyticsLoggerProvider.get();
        instance.remoteConfig6 = remoteSettingsProvider.get();
        instance.userSettings = appSettingsProvider.get();
    }

    void injectNonConnectedFragment(NonConnectedFragment instance) {
        instance.appSettings = appSettingsProvider.get();
        instance.viewModel = (DeviceViewModel) viewModelProviders.get(DeviceViewModel.class).get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    void injectDeviceSetupActivity(DeviceSetupActivity instance) {
        injectFlavourBaseActivity(instance);
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.eventTracker = appGraph.bleConnectionManager();
        instance.appSettings = motherProfileProvider.get();
        instance.userSession = appSettingsProvider.get();
    }

    void injectWifiChooseFragment(WifiChooseFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.preferences = appPreferencesProvider.get();
        instance.application = application;
    }

    void injectPowerInstructionsFragment(PowerInstructionsFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    void injectQrCodeInstructionsFragment(QrCodeInstructionsFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    void injectQrCodeGenerationFragment(QrCodeGenerationFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.setupRepository = appGraph.bootstrapUrlRepository();
        instance.preferenceStore = appSettingsProvider.get();
    }

    void injectQRCodeCompatibilityFragment(QRCodeCompatibilityFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    void injectDeviceCategoryListFragment(DeviceCategoryListFragment instance) {
    }

    void injectDeviceDiscoverFragment(DeviceDiscoverFragment instance) {
        instance.application = application;
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.bootStrapRepository = appGraph.bootstrapUrlRepository();
        instance.deviceNavigator = appSettingsProvider.get();
        instance.appConfig = remoteSettingsProvider.get();
    }

    void injectDeviceDiscoverSuccessFragment(DeviceDiscoverSuccessFragment instance) {
        instance.preferenceStore = appPreferencesProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    void injectPairInstructionsFragment(PairInstructionsFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    void injectDeviceRegisterFragment(DeviceRegisterFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.deviceSetupHelper = appSettingsProvider.get();
        instance.appExecutors = appExecutorsProvider.get();
    }

    void injectDeviceRegisterSuccessFragment(DeviceRegisterSuccessFragment instance) {
        instance.planManager = appSettingsProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    void injectUpdateEmailFragment(UpdateEmailFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.sessionManager = appSettingsProvider.get();
    }

    void injectVerifyEmailFragment(VerifyEmailFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    void injectUpdateAccountsFragment(UpdateAccountsFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.userPrefs = userPreferencesProvider.get();
        instance.accountManager = appSettingsProvider.get();
        instance.accountStore = appSettingsProvider.get();
    }

    void injectUpdatePhoneNumberFragment(UpdatePhoneNumberFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    void injectChangePasswordFragment(ChangePasswordFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.deviceCache = appPreferencesProvider.get();
        instance.notificationCache = userPreferencesProvider.get();
        instance.dataCache = devicePreferencesProvider.get();
        instance.userInfo = appSettingsProvider.get();
    }

    void injectSupportSettingsFragment(SupportSettingsFragment instance) {
        instance.preferences = userPreferencesProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    void injectManageDevicesFragment(ManageDevicesFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.accountManager = appSettingsProvider.get();
        instance.userPrefs = userPreferencesProvider.get();
        instance.sessionStore = devicePreferencesProvider.get();
        instance.userDataCache = appPreferencesProvider.get();
        instance.preferences = securePreferencesProvider.get();
        instance.analytics = analyticsLoggerProvider.get();
    }

    void injectGalleryFragment(GalleryFragment instance) {
        instance.analyticsTracker = analyticsLoggerProvider.get();
    }

    void injectLedFlickerInfoDialog(LedFlickerInfoDialog instance) {
        instance.sdkSettings = remoteSettingsProvider.get();
    }

    void injectGeneralSettingsFragment(GeneralSettingsFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    void injectMVRScheduleFragment(MVRScheduleFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.application = applicationProvider.get();
    }

    void injectSyncAppSyncTrackerDataIntentService(SyncAppSyncTrackerDataIntentService instance) {
        instance.trackerRepository = appGraph.openIdTokenRepository();
        instance.cognitoSession = appSettingsProvider.get();
        instance.cognitoConfig = appPreferencesProvider.get();
        instance.userDataStore = appPreferencesProvider.get();
        instance.userSession = motherProfileProvider.get();
        instance.localStore = measurementRepository2Provider.get();
    }

    void injectPinTokenService(PinTokenService instance) {
        instance.apiService = appGraph.pinSetApi();
        instance.sessionManager = appGraph.subscriptionDao();
        instance.preferences = securePreferencesProvider.get();
    }

    void injectFeedingWidgetDataUpdateJobService(FeedingWidgetDataUpdateJobService instance) {
        instance.widgetUpdater = feedingWidgetProvider.get();
    }

    void injectFeedsJobIntentService(FeedsJobIntentService instance) {
        instance.feedCache = contentPrefsProvider.get();
        instance.remoteConfig = remoteSettingsProvider.get();
    }

    void injectGeofenceBroadcastReceiver(GeofenceBroadcastReceiver instance) {
        instance.settingsManager = appSettingsProvider.get();
        instance.geofenceRepository = userSettingsRepositoryProvider.get();
        instance.sharedPrefs = appPreferencesProvider.get();
    }

    void injectHubbleMessagingService(HubbleMessagingService instance) {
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
        instance.pushRegistrar = new NotificationServiceStopper();
    }

    /** Builds the HubbleMessagingService injector. */
    final class MessagingInjectorBuilder extends HubbleMessagingSubcomponent.Builder {
        private HubbleMessagingService seedInstance;

        @Override
        public void seedInstance(HubbleMessagingService instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public HubbleMessagingSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, HubbleMessagingService.class);
            return AppComponent3.this::injectHubbleMessagingService;
        }
    }

    /** Builds the SyncAppSyncTrackerDataIntentService injector. */
    final class AppFourthInjectorBuilder extends SyncAppSyncTrackerDataSubcomponent.Builder {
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
            return AppComponent3.this::injectSyncAppSyncTrackerDataIntentService;
        }
    }

    /** Builds the PinTokenService injector. */
    final class AppFifthInjectorBuilder extends PinTokenSubcomponent.Builder {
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
            return AppComponent3.this::injectPinTokenService;
        }
    }

    /** Builds the FeedingWidgetDataUpdateJobService injector. */
    final class SubcomponentBuilderB0 extends FeedingWidgetDataUpdateSubcomponent.Builder {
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
            return AppComponent3.this::injectFeedingWidgetDataUpdateJobService;
        }
    }

    /** Builds the FeedsJobIntentService injector. */
    final class SubcomponentBuilderD0 extends FeedsJobIntentServiceSubcomponent.Builder {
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
            return AppComponent3.this::injectFeedsJobIntentService;
        }
    }

    /** Builds the GeofenceBroadcastReceiver injector. */
    final class SubcomponentBuilderC1 extends GeofenceReceiverComponent.Builder {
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
            return AppComponent3.this::injectGeofenceBroadcastReceiver;
        }
    }

    void injectFeedsArticlesFragment(FeedsArticlesFragment instance) {
        instance.helper = userPreferencesProvider.get();
        instance.feedCache = contentPrefsProvider.get();
        instance.userSession3 = appSettingsProvider.get();
        instance.remoteConfig5 = remoteSettingsProvider.get();
    }

    void injectFeedsVideosFragment(FeedsVideosFragment instance) {
        instance.helper = userPreferencesProvider.get();
        instance.appConfig = remoteSettingsProvider.get();
        instance.feedPrefs = contentPrefsProvider.get();
    }

    void injectAudioBookLibraryFragment(AudioBookLibraryFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.analyticsTracker = analyticsLoggerProvider.get();
    }

    void injectLibraryFragment(LibraryFragment instance) {
        instance.preferenceStore = devicePreferencesProvider.get();
        instance.deviceAnalytics = analyticsLoggerProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    void injectLullabyFragment(LullabyFragment instance) {
        instance.analytics = analyticsLoggerProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.prefs = devicePreferencesProvider.get();
    }

    void injectLullabyLibraryFragment(LullabyLibraryFragment instance) {
        instance.analytics = analyticsLoggerProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    void injectRecordingsFragment(RecordingsFragment instance) {
        instance.mediaStorage = mediaStorageProvider.get();
        instance.prefs = devicePreferencesProvider.get();
        instance.appConfig = appExecutorsProvider.get();
        instance.analytics = analyticsLoggerProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    void injectDeviceSettingsFragment(DeviceSettingsFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.application = applicationProvider.get();
        instance.analyticsTracker = analyticsLoggerProvider.get();
        instance.accountManager = appSettingsProvider.get();
    }

    void injectPlansFragment(PlansFragment instance) {
        instance.viewModelFactory3 = viewModelFactoryProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.executor = appExecutorsProvider.get();
        instance.subscriptionDataSource = appGraph.zoneDao();
        instance.appConfig = appPreferencesProvider.get();
        instance.accountRepository = appSettingsProvider.get();
        instance.remoteConfig4 = remoteSettingsProvider.get();
    }

    void injectBtEmailVerificationFragment(BtEmailVerificationFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    void injectBtDeviceDiscoveryFragment(BtDeviceDiscoveryFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.prefs = securePreferencesProvider.get();
        instance.userPrefs = userPreferencesProvider.get();
        instance.sessionManager = appSettingsProvider.get();
    }

    void injectAppSettingsFragment(AppSettingsFragment instance) {
        instance.prefs = userPreferencesProvider.get();
        instance.executor = appExecutorsProvider.get();
        instance.subscriptionService = appGraph.zoneDao();
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.userConfig = appSettingsProvider.get();
        instance.analyticsHelper = appPreferencesProvider.get();
        instance.tracker = analyticsLoggerProvider.get();
    }

    void injectDndScheduleListFragment(DndScheduleListFragment instance) {
        instance.userSession = userPreferencesProvider.get();
        instance.settings = appSettingsProvider.get();
        instance.tracker = analyticsLoggerProvider.get();
        instance.viewModelFactory = viewModelFactoryProvider.get();
    }

    void injectManagePlanFragment(ManagePlanFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.apiSession = appSettingsProvider.get();
        instance.preferences = appPreferencesProvider.get();
        instance.analyticsManager = analyticsLoggerProvider.get();
    }

    void injectMVRAddEditScheduleFragment(MVRAddEditScheduleFragment instance) {
        instance.viewModelFactory = viewModelFactoryProvider.get();
        instance.application = applicationProvider.get();
    }

    /** Builds the BackgroundJobIntentService injector. */
    final class ServiceSubcomponentImpl extends BackgroundJobSubcomponent.Builder {
        private BackgroundJobIntentService seedInstance;

        @Override
        public void seedInstance(BackgroundJobIntentService instance) {
            seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BackgroundJobSubcomponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, BackgroundJobIntentService.class);
            return AppComponent3.this::injectBackgroundJobIntentService;
        }
    }

    /** Builds the StrConnectService injector. */
    final class SubcomponentBuilderA1 extends AndroidInjector.Builder<StrConnectService> {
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
            return instance -> instance.component = analyticsLoggerProvider.get();
        }
    }

    /** Builds the SyncNorleRaDataIntentService injector. */
    final class AppThirdInjectorBuilder extends SyncNorleRaDataSubcomponent.Builder {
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
            return AppComponent3.this::injectSyncNorleRaDataIntentService;
        }
    }

    /** Builds the StartActivity injector. */
    final class AppFirstInjectorBuilder extends app.di.component.StartActivityComponent.Builder {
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
            return new StartActivityComponentImpl();
        }
    }

    /** StartActivity's graph: its fields and the injectors of the fragments it hosts. */
    final class StartActivityComponentImpl implements app.di.component.StartActivityComponent {
        final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories;

        StartActivityComponentImpl() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new LinkedHashMap<>();
            fragments.put(SplashFragment.class, new StartActivitySubcomponentImplProvider(this));
            fragments.put(LoginFragment.class, new StartActivitySubcomponentImpl2Provider(this));
            fragments.put(SignUpFragment.class, new StartActivitySubcomponentImpl3Provider(this));
            fragments.put(ForgotPasswordFragment.class, new StartActivitySubcomponentImpl4Provider(this));
            fragmentInjectorFactories = Collections.unmodifiableMap(fragments);
        }

        @Override
        public void inject(StartActivity instance) {
            injectFlavourBaseActivity(instance);
            instance.fragmentInjector = dispatchingInjector(fragmentInjectorFactories);
            instance.navigator = userPreferencesProvider.get();
            instance.remoteConfigStore = remoteSettingsProvider.get();
            instance.prefs = appPreferencesProvider.get();
        }

        /** Builds the SplashFragment injector. */
        final class StartActivitySubcomponentImpl extends AndroidInjector.Builder<SplashFragment> {
            private SplashFragment seedInstance;

            @Override
            public void seedInstance(SplashFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector<SplashFragment> build() {
                Preconditions.checkBuilderRequirement(seedInstance, SplashFragment.class);
                return AppComponent3.this::injectSplashFragment;
            }
        }

        /** Builds the LoginFragment injector. */
        final class StartActivitySubcomponentImpl2 extends LoginSubcomponent.Builder {
            private LoginFragment seedInstance;

            @Override
            public void seedInstance(LoginFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public LoginSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, LoginFragment.class);
                return AppComponent3.this::injectLoginFragment;
            }
        }

        /** Builds the SignUpFragment injector. */
        final class StartActivitySubcomponentImpl3 extends SignUpSubcomponent.Builder {
            private SignUpFragment seedInstance;

            @Override
            public void seedInstance(SignUpFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public SignUpSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, SignUpFragment.class);
                return AppComponent3.this::injectSignUpFragment;
            }
        }

        /** Builds the ForgotPasswordFragment injector. */
        final class StartActivitySubcomponentImpl4 extends ForgotPasswordSubcomponent.Builder {
            private ForgotPasswordFragment seedInstance;

            @Override
            public void seedInstance(ForgotPasswordFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public ForgotPasswordSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, ForgotPasswordFragment.class);
                return AppComponent3.this::injectForgotPasswordFragment;
            }
        }
    }

    /** Builds the MainActivity injector. */
    final class AppSecondInjectorBuilder extends MainSubcomponent.Builder {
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
            return new FragmentSubcomponent();
        }
    }

    /** MainActivity's graph: its fields and the injectors of the fragments it hosts. */
    final class FragmentSubcomponent implements MainSubcomponent {
        final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories;

        FragmentSubcomponent() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new LinkedHashMap<>();
            fragments.put(MonitorMainFragment.class, new FragmentSubcomponentImplProvider(this));
            fragments.put(DevicesFragment.class, new FragmentSubcomponentImpl2Provider(this));
            fragments.put(NonConnectedFragment.class, new FragmentSubcomponentImpl3Provider(this));
            fragments.put(DeviceSettingsFragment.class, new FragmentSixthInjectorBuilderProvider(this));
            fragments.put(PlansFragment.class, new ProviderFactoryE4(this));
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
            fragmentInjectorFactories = Collections.unmodifiableMap(fragments);
        }

        @Override
        public void inject(MainActivity instance) {
            injectFlavourBaseActivity(instance);
            instance.fragmentInjector = dispatchingInjector(fragmentInjectorFactories);
            instance.appExecutors = appExecutorsProvider.get();
            instance.userPrefs = securePreferencesProvider.get();
            instance.remoteConfig = remoteSettingsProvider.get();
            instance.application = applicationProvider.get();
            instance.featureFlags = appPreferencesProvider.get();
            instance.appSettings = appSettingsProvider.get();
        }

        /** Builds the MonitorMainFragment injector. */
        final class FragmentSubcomponentImpl extends MonitorMainSubcomponent.Builder {
            private MonitorMainFragment seedInstance;

            @Override
            public void seedInstance(MonitorMainFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public MonitorMainSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, MonitorMainFragment.class);
                return AppComponent3.this::injectMonitorMainFragment;
            }
        }

        /** Builds the DevicesFragment injector. */
        final class FragmentSubcomponentImpl2 extends DevicesSubcomponent.Builder {
            private DevicesFragment seedInstance;

            @Override
            public void seedInstance(DevicesFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public DevicesSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, DevicesFragment.class);
                return AppComponent3.this::injectDevicesFragment;
            }
        }

        /** Builds the NonConnectedFragment injector. */
        final class FragmentSubcomponentImpl3 extends NonConnectedSubcomponent.Builder {
            private NonConnectedFragment seedInstance;

            @Override
            public void seedInstance(NonConnectedFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public NonConnectedSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, NonConnectedFragment.class);
                return AppComponent3.this::injectNonConnectedFragment;
            }
        }

        /** Builds the DeviceSettingsFragment injector. */
        final class FragmentSixthInjectorBuilder extends DeviceSettingsSubcomponent.Builder {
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
                return AppComponent3.this::injectDeviceSettingsFragment;
            }
        }

        /** Builds the PlansFragment injector. */
        final class FeedsInjectorImpl extends PlansFragmentComponent.Builder {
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
                return AppComponent3.this::injectPlansFragment;
            }
        }

        /** Builds the BtEmailVerificationFragment injector. */
        final class FragmentBuilderImpl extends BtEmailVerificationSubcomponent.Builder {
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
                return AppComponent3.this::injectBtEmailVerificationFragment;
            }
        }

        /** Builds the BtDeviceDiscoveryFragment injector. */
        final class FragmentBuilderImpl2 extends BtDeviceDiscoverySubcomponent.Builder {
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
                return AppComponent3.this::injectBtDeviceDiscoveryFragment;
            }
        }

        /** Builds the AppSettingsFragment injector. */
        final class FragmentBuilderImpl3 extends AppSettingsComponent.Builder {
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
                return AppComponent3.this::injectAppSettingsFragment;
            }
        }

        /** Builds the DndScheduleListFragment injector. */
        final class FragmentInjectorImpl3 extends DndScheduleListSubcomponent.Builder {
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
                return AppComponent3.this::injectDndScheduleListFragment;
            }
        }

        /** Builds the ManagePlanFragment injector. */
        final class ScopeInjectorImpl extends ManagePlanSubcomponent.Builder {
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
                return AppComponent3.this::injectManagePlanFragment;
            }
        }

        /** Builds the MVRAddEditScheduleFragment injector. */
        final class ViewInjectorImpl extends AndroidInjector.Builder<MVRAddEditScheduleFragment> {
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
                return AppComponent3.this::injectMVRAddEditScheduleFragment;
            }
        }

        /** Builds the UpdateEmailFragment injector. */
        final class FragmentSubcomponentImpl4 extends UpdateEmailSubcomponent.Builder {
            private UpdateEmailFragment seedInstance;

            @Override
            public void seedInstance(UpdateEmailFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public UpdateEmailSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, UpdateEmailFragment.class);
                return AppComponent3.this::injectUpdateEmailFragment;
            }
        }

        /** Builds the VerifyEmailFragment injector. */
        final class FragmentSubcomponentImpl5 extends VerifyEmailSubcomponent.Builder {
            private VerifyEmailFragment seedInstance;

            @Override
            public void seedInstance(VerifyEmailFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public VerifyEmailSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, VerifyEmailFragment.class);
                return AppComponent3.this::injectVerifyEmailFragment;
            }
        }

        /** Builds the UpdateAccountsFragment injector. */
        final class FragmentSubcomponentImpl6 extends UpdateAccountsSubcomponent.Builder {
            private UpdateAccountsFragment seedInstance;

            @Override
            public void seedInstance(UpdateAccountsFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public UpdateAccountsSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, UpdateAccountsFragment.class);
                return AppComponent3.this::injectUpdateAccountsFragment;
            }
        }

        /** Builds the UpdatePhoneNumberFragment injector. */
        final class FragmentSubcomponentImpl7 extends UpdatePhoneNumberSubcomponent.Builder {
            private UpdatePhoneNumberFragment seedInstance;

            @Override
            public void seedInstance(UpdatePhoneNumberFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public UpdatePhoneNumberSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, UpdatePhoneNumberFragment.class);
                return AppComponent3.this::injectUpdatePhoneNumberFragment;
            }
        }

        /** Builds the ChangePasswordFragment injector. */
        final class FragmentSubcomponentImpl8 extends ChangePasswordComponent.Builder {
            private ChangePasswordFragment seedInstance;

            @Override
            public void seedInstance(ChangePasswordFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public ChangePasswordComponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, ChangePasswordFragment.class);
                return AppComponent3.this::injectChangePasswordFragment;
            }
        }

        /** Builds the SupportSettingsFragment injector. */
        final class FragmentFirstInjectorBuilder extends SupportSettingsSubcomponent.Builder {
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
                return AppComponent3.this::injectSupportSettingsFragment;
            }
        }

        /** Builds the ManageDevicesFragment injector. */
        final class FragmentSecondInjectorBuilder extends AndroidInjector.Builder<ManageDevicesFragment> {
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
                return AppComponent3.this::injectManageDevicesFragment;
            }
        }

        /** Builds the GalleryFragment injector. */
        final class GalleryInjectorImpl extends GallerySubcomponent.Builder {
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
                return AppComponent3.this::injectGalleryFragment;
            }
        }

        /** Builds the LedFlickerInfoDialog injector. */
        final class FragmentThirdInjectorBuilder extends AndroidInjector.Builder<LedFlickerInfoDialog> {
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
                return AppComponent3.this::injectLedFlickerInfoDialog;
            }
        }

        /** Builds the GeneralSettingsFragment injector. */
        final class FragmentFourthInjectorBuilder extends GeneralSettingsSubcomponent.Builder {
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
                return AppComponent3.this::injectGeneralSettingsFragment;
            }
        }

        /** Builds the MVRScheduleFragment injector. */
        final class FragmentFifthInjectorBuilder extends AndroidInjector.Builder<MVRScheduleFragment> {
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
                return AppComponent3.this::injectMVRScheduleFragment;
            }
        }
    }

    /** Builds the DeviceSetupActivity injector. */
    final class SubcomponentBuilderB1 extends DeviceSetupSubcomponent.Builder {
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
            return new DeviceSetupInjectorImpl();
        }
    }

    /** DeviceSetupActivity's graph: its fields and the injectors of the setup screens it hosts. */
    final class DeviceSetupInjectorImpl implements DeviceSetupSubcomponent {
        final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories;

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
            fragmentInjectorFactories = Collections.unmodifiableMap(fragments);
        }

        @Override
        public void inject(DeviceSetupActivity instance) {
            injectDeviceSetupActivity(instance);
            instance.fragmentInjector = dispatchingInjector(fragmentInjectorFactories);
        }

        /** Builds the WifiChooseFragment injector. */
        final class DeviceSetupSubcomponentImpl extends WifiChooseSubcomponent.Builder {
            private WifiChooseFragment seedInstance;

            @Override
            public void seedInstance(WifiChooseFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public WifiChooseSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, WifiChooseFragment.class);
                return AppComponent3.this::injectWifiChooseFragment;
            }
        }

        /** Builds the PowerInstructionsFragment injector. */
        final class DeviceSetupSubcomponentImpl2 extends PowerInstructionsSubcomponent.Builder {
            private PowerInstructionsFragment seedInstance;

            @Override
            public void seedInstance(PowerInstructionsFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public PowerInstructionsSubcomponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, PowerInstructionsFragment.class);
                return AppComponent3.this::injectPowerInstructionsFragment;
            }
        }

        /** Builds the QrCodeInstructionsFragment injector. */
        final class DeviceSetupFirstInjectorBuilder extends QrCodeInstructionsSubcomponent.Builder {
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
                return AppComponent3.this::injectQrCodeInstructionsFragment;
            }
        }

        /** Builds the QrCodeGenerationFragment injector. */
        final class DeviceSetupSecondInjectorBuilder extends QrCodeGenerationSubcomponent.Builder {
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
                return AppComponent3.this::injectQrCodeGenerationFragment;
            }
        }

        /** Builds the QRCodeCompatibilityFragment injector. */
        final class DeviceBuilderImpl extends QRCodeCompatibilitySubcomponent.Builder {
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
                return AppComponent3.this::injectQRCodeCompatibilityFragment;
            }
        }

        /** Builds the DeviceCategoryListFragment injector. */
        final class DeviceInjectorImpl extends DeviceCategoryListComponent.Builder {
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
                return AppComponent3.this::injectDeviceCategoryListFragment;
            }
        }

        /** Builds the DeviceDiscoverFragment injector. */
        final class DeviceInjectorImpl2 extends DeviceDiscoverComponent.Builder {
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
                return AppComponent3.this::injectDeviceDiscoverFragment;
            }
        }

        /** Builds the DeviceDiscoverSuccessFragment injector. */
        final class SetupInjectorImpl extends DeviceDiscoverSuccessComponent.Builder {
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
                return AppComponent3.this::injectDeviceDiscoverSuccessFragment;
            }
        }

        /** Builds the PairInstructionsFragment injector. */
        final class SubcomponentBuilderA2 extends PairInstructionsSubcomponent.Builder {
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
                return AppComponent3.this::injectPairInstructionsFragment;
            }
        }

        /** Builds the DeviceRegisterFragment injector. */
        final class SubcomponentBuilderB2 extends DeviceRegisterComponent.Builder {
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
                return AppComponent3.this::injectDeviceRegisterFragment;
            }
        }

        /** Builds the DeviceRegisterSuccessFragment injector. */
        final class SubcomponentBuilderC2 extends DeviceRegisterSuccessSubcomponent.Builder {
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
                return AppComponent3.this::injectDeviceRegisterSuccessFragment;
            }
        }
    }

    /** Builds the FeedsActivity injector. */
    final class SubcomponentBuilderD1 extends app.di.component.FeedsActivitySubcomponent.Builder {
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
            return new FeedsActivitySubcomponent();
        }
    }

    /** FeedsActivity's graph: its fields and the injectors of the article and video lists it hosts. */
    final class FeedsActivitySubcomponent implements app.di.component.FeedsActivitySubcomponent {
        final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories;

        FeedsActivitySubcomponent() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new LinkedHashMap<>();
            fragments.put(FeedsArticlesFragment.class, new FeedsActivitySubcomponentImplProvider(this));
            fragments.put(FeedsVideosFragment.class, new FeedsActivitySubcomponentImpl2Provider(this));
            fragmentInjectorFactories = Collections.unmodifiableMap(fragments);
        }

        @Override
        public void inject(FeedsActivity instance) {
            instance.fragmentInjector = dispatchingInjector(fragmentInjectorFactories);
            instance.userSession = appSettingsProvider.get();
            instance.viewModelFactory = viewModelFactoryProvider.get();
        }

        /** Builds the FeedsArticlesFragment injector. */
        final class FeedsActivitySubcomponentImpl extends FeedsArticlesComponent.Builder {
            private FeedsArticlesFragment seedInstance;

            @Override
            public void seedInstance(FeedsArticlesFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FeedsArticlesComponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, FeedsArticlesFragment.class);
                return AppComponent3.this::injectFeedsArticlesFragment;
            }
        }

        /** Builds the FeedsVideosFragment injector. */
        final class FeedsActivitySubcomponentImpl2 extends FeedsVideosComponent.Builder {
            private FeedsVideosFragment seedInstance;

            @Override
            public void seedInstance(FeedsVideosFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FeedsVideosComponent build() {
                Preconditions.checkBuilderRequirement(seedInstance, FeedsVideosFragment.class);
                return AppComponent3.this::injectFeedsVideosFragment;
            }
        }
    }

    /** Builds the FilterActivity injector. */
    final class AppInjectorImpl extends FilterActivitySubcomponent.Builder {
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
            return new FilterActivityComponentImpl();
        }
    }

    /** FilterActivity's graph: its fields and the injectors of the feed lists it hosts. */
    final class FilterActivityComponentImpl implements FilterActivitySubcomponent {
        final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories;

        FilterActivityComponentImpl() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new LinkedHashMap<>();
            fragments.put(FeedsArticlesFragment.class, new FilterActivitySubcomponentImplProvider(this));
            fragments.put(FeedsVideosFragment.class, new FilterActivitySubcomponentImpl2Provider(this));
            fragmentInjectorFactories = Collections.unmodifiableMap(fragments);
        }

        @Override
        public void inject(FilterActivity instance) {
            instance.injector = dispatchingInjector(fragmentInjectorFactories);
            instance.feedConfig = remoteSettingsProvider.get();
            instance.feedPrefs = contentPrefsProvider.get();
        }

        /** Builds the FeedsArticlesFragment injector. */
        final class FilterActivitySubcomponentImpl extends FeedsArticlesComponent2.Builder {
            private FeedsArticlesFragment seedInstance;

            @Override
            public void seedInstance(FeedsArticlesFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FeedsArticlesComponent2 build() {
                Preconditions.checkBuilderRequirement(seedInstance, FeedsArticlesFragment.class);
                return AppComponent3.this::injectFeedsArticlesFragment;
            }
        }

        /** Builds the FeedsVideosFragment injector. */
        final class FilterActivitySubcomponentImpl2 extends FeedsVideosComponent2.Builder {
            private FeedsVideosFragment seedInstance;

            @Override
            public void seedInstance(FeedsVideosFragment instance) {
                seedInstance = Preconditions.checkNotNull(instance);
            }

            @Override
            public FeedsVideosComponent2 build() {
                Preconditions.checkBuilderRequirement(seedInstance, FeedsVideosFragment.class);
                return AppComponent3.this::injectFeedsVideosFragment;
            }
        }
    }

    /** Builds the MediaListActivity injector. */
    final class ViewModelInjectorImpl extends MediaListComponent.Builder {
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
            return new MediaListActivityComponentImpl();
        }
    }

    /** MediaListActivity's graph: its fields and the injectors of the lullaby, library and recording screens it hosts. */
    final class MediaListActivityComponentImpl implements MediaListComponent {
        final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories;

        MediaListActivityComponentImpl() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new LinkedHashMap<>();
            fragments.put(AudioBookLibraryFragment.class, new ProviderFactoryH5(this));
            fragments.put(LibraryFragment.class, new MediaListFirstInjectorBuilderProvider(this));
            fragments.put(LullabyFragment.class, new ProviderFactoryG5(this));
            fragments.put(LullabyLibraryFragment.class, new MediaListSecondInjectorBuilderProvider(this));
            fragments.put(RecordingsFragment.class, new MediaListThirdInjectorBuilderProvider(this));
            fragmentInjectorFactories = Collections.unmodifiableMap(fragments);
        }

        @Override
        public void inject(MediaListActivity instance) {
            instance.fragmentInjector = dispatchingInjector(fragmentInjectorFactories);
            instance.viewModelFactory = viewModelFactoryProvider.get();
            instance.appExecutors = appExecutorsProvider.get();
        }

        /** Builds the AudioBookLibraryFragment injector. */
        final class MediaListBuilderImpl extends AudioBookLibrarySubcomponent.Builder {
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
                return AppComponent3.this::injectAudioBookLibraryFragment;
            }
        }

        /** Builds the LibraryFragment injector. */
        final class MediaListFirstInjectorBuilder extends AndroidInjector.Builder<LibraryFragment> {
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
                return AppComponent3.this::injectLibraryFragment;
            }
        }

        /** Builds the LullabyFragment injector. */
        final class MediaListInjectorImpl extends AndroidInjector.Builder<LullabyFragment> {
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
                return AppComponent3.this::injectLullabyFragment;
            }
        }

        /** Builds the LullabyLibraryFragment injector. */
        final class MediaListSecondInjectorBuilder extends LullabyLibrarySubcomponent.Builder {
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
                return AppComponent3.this::injectLullabyLibraryFragment;
            }
        }

        /** Builds the RecordingsFragment injector. */
        final class MediaListThirdInjectorBuilder extends RecordingsComponent.Builder {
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
                return AppComponent3.this::injectRecordingsFragment;
            }
        }
    }

    /** Builds the TrackerContentVideoActivity injector. */
    final class BuilderImpl extends TrackerContentVideoSubcomponent.Builder {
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
            return instance -> {
                instance.injector = dispatchingInjector(Collections.emptyMap());
                instance.trackerHelper = analyticsLoggerProvider.get();
            };
        }
    }

    /** Builds the SleepScoreInfoActivity injector. */
    final class FragmentInjectorImpl extends SleepScoreInfoComponent.Builder {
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
            return instance -> { };
        }
    }

    public static final class Builder implements AppComponent.Builder {
        private HubbleApplication application;
        private app.di.AppComponent appGraph;

        @Override
        public Builder setApplication(HubbleApplication application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public Builder setDependency(app.di.AppComponent appGraph) {
            this.appGraph = Preconditions.checkNotNull(appGraph);
            return this;
        }

        @Override
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(application, HubbleApplication.class);
            Preconditions.checkBuilderRequirement(appGraph, app.di.AppComponent.class);
            return new AppComponent3(this);
        }
    }
}
