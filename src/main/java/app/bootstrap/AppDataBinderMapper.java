/*
 * Maps this app's layout resources to data-binding classes and answers the reverse lookups a
 * DataBinderMapper must serve. A layout id is first turned into a dense local number from 1 to 175
 * through layoutIds. getDataBinder then checks the root view's tag string and builds the matching
 * binding, handing numbers above 100 to getBinderGroupOne (101 to 150) or getBinderGroupTwo (151
 * to 175). getLayoutId goes from tag to layout through InnerLayoutIdLookup, convertBrIdToString
 * goes from an integer id to a name through InnerBrLookup, and collectDependencies lists two
 * further mappers. Every table is static and filled once in a static initializer, and the methods
 * here only read them.
 */
package app.bootstrap;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.AccountSettingsBinding2;
import app.databinding2.AppRatingBinding;
import app.databinding2.AppSettingsBindingImpl;
import app.databinding2.AppUpgradeBinding2;
import app.databinding2.ArticleListBinding;
import app.databinding2.BabyShortcutItemBinding;
import app.databinding2.NorleRaShortcutsBinding;
import app.databinding2.CameraControlsBinding;
import app.databinding2.CameraListBinding;
import app.databinding2.CameraSettingsBinding;
import app.databinding2.CameraStreamBinding2;
import app.databinding2.FragmentCameraViewBinding;
import app.databinding2.CameraViewBinding;
import app.databinding2.CameraViewLandControlsBinding;
import app.databinding2.CaptureRecordBinding;
import app.databinding2.CardImageBinding;
import app.databinding2.CareInsightBinding;
import app.databinding2.ChangeEmailBinding;
import app.databinding2.ChangePasswordBinding2;
import app.databinding2.CheckedTextBinding;
import app.databinding2.ConnectingDeviceBinding;
import app.databinding2.ConnectingViewBinding;
import app.databinding2.ConnectionStatusBinding;
import app.databinding2.ConstraintBinding;
import app.databinding2.ContainersBinding;
import app.databinding2.ContentStatusBinding;
import app.databinding2.CountBinding;
import app.databinding2.CounterTextBindingImpl;
import app.databinding2.DailySummaryBinding2;
import app.databinding2.DailySummaryItemBinding2;
import app.databinding2.DailySummaryPlaybackBinding2;
import app.databinding2.DashboardTabsBinding;
import app.databinding2.DeviceCardBinding2;
import app.databinding2.DeviceCardBinding4;
import app.databinding2.DeviceCategoryListBinding2;
import app.databinding2.DeviceCategoryListItemBinding;
import app.databinding2.DeviceDiscoverBinding;
import app.databinding2.DeviceDiscoverSuccessBinding2;
import app.databinding2.DeviceListBinding2;
import app.databinding2.DeviceLiveStatusBinding;
import app.databinding2.DevicePlanBindingImpl;
import app.databinding2.DeviceRegisterBinding2;
import app.databinding2.DeviceRegisterSuccessBinding2;
import app.databinding2.DeviceSettingsBinding2;
import app.databinding2.DeviceSetupBinding;
import app.databinding2.DevicesFragmentBinding2;
import app.databinding2.DialogSyncDeviceBinding;
import app.databinding2.DialogWifiPasswordLayoutBinding;
import app.databinding2.DndAddScheduleBinding2;
import app.databinding2.DndSettingsBindingImpl;
import app.databinding2.EmailVerificationBinding;
import app.databinding2.ErrorFragmentBinding;
import app.databinding2.ErrorViewBinding;
import app.databinding2.EventItemBinding2;
import app.databinding2.EventItemBinding4;
import app.databinding2.EventListLoadMoreBinding;
import app.databinding2.FeedbackLayoutBinding;
import app.databinding2.FeedbackOthersBinding;
import app.databinding2.FilterBinding;
import app.databinding2.FirmwareUpgradeBinding;
import app.databinding2.ForgotPasswordBinding2;
import app.databinding2.FragmentAudioBookBinding;
import app.databinding2.FragmentBabyProfilesBinding;
import app.databinding2.FragmentChangePrimaryNumberBinding;
import app.databinding2.FragmentConfirmPasswordBinding;
import app.databinding2.FragmentDetailedSettingsBinding;
import app.databinding2.FragmentDeviceDiscoverBinding;
import app.databinding2.FragmentDeviceDiscoveryBinding;
import app.databinding2.FragmentDeviceSupportInfoBinding;
import app.databinding2.FragmentDoNotDisturbBinding;
import app.databinding2.FragmentEventDetailBinding;
import app.databinding2.FragmentEventListBinding;
import app.databinding2.FragmentEventsBinding;
import app.databinding2.FragmentH30DeviceSupportInfoBinding;
import app.databinding2.FragmentMobileNumberVerifyBinding;
import app.databinding2.FragmentMultiStreamBinding;
import app.databinding2.FragmentMvrScheduleBinding;
import app.databinding2.FragmentQrCodeCompatibilityBinding;
import app.databinding2.FragmentVerifyEmailBinding;
import app.databinding2.FragmentWifiChooseBinding;
import app.databinding2.FreeTrialBinding;
import app.databinding2.FreeTrialFeedbackDialogBinding;
import app.databinding2.FreeTrialOverBinding2;
import app.databinding2.FreeTrialPromoBinding;
import app.databinding2.FreeTrialStartedDialogBinding;
import app.databinding2.FreeTrialSubsBinding2;
import app.databinding2.FreemiumDialogBinding;
import app.databinding2.FullScreenVideoBinding;
import app.databinding2.GeoFencingFragmentBinding;
import app.databinding2.GuidelineInfoBinding;
import app.databinding2.HideAndSeekBinding;
import app.databinding2.HintImageBinding;
import app.databinding2.ImageZoomBinding;
import app.databinding2.InappFeedbackSmileyLayoutBinding;
import app.databinding2.InfoTextBinding;
import app.databinding2.IntermediateRatingBinding;
import app.databinding2.KnowMoreHubbleBinding2;
import app.databinding2.LayoutNorleRaShortcutsBinding;
import app.databinding2.LedFlickerDialogBinding;
import app.databinding2.LiveVisibilityBinding;
import app.databinding2.LoadMoreBinding;
import app.databinding2.LoadingBinding;
import app.databinding2.LoginBinding;
import app.databinding2.ManagePlanBinding2;
import app.databinding2.MediaControlBinding;
import app.databinding2.MediaControlsBinding;
import app.databinding2.MediaListBinding;
import app.databinding2.MediaListBinding2;
import app.databinding2.MediaListBinding3;
import app.databinding2.MediaPlayerBinding;
import app.databinding2.MediaSearchBinding;
import app.databinding2.MedicationReminderBinding2;
import app.databinding2.MonitorBottomNavBinding;
import app.databinding2.MotionEventBinding2;
import app.databinding2.MotionSettingsBinding;
import app.databinding2.MvrEmptyScreenBinding;
import app.databinding2.MvrListBinding;
import app.databinding2.MvrScheduleBinding2;
import app.databinding2.NightLightBinding;
import app.databinding2.NightLightBinding2;
import app.databinding2.NonConnectedBinding;
import app.databinding2.NonConnectedGridItemNewBinding;
import app.databinding2.NonConnectedSingleGridItemNewBinding;
import app.databinding2.OtaProgressBinding;
import app.databinding2.OtpVerifyBinding;
import app.databinding2.PairInstructionsBinding2;
import app.databinding2.PanTiltLayoutBinding;
import app.databinding2.PhoneNumberUpdateBinding2;
import app.databinding2.PhoneVerificationBinding;
import app.databinding2.PhotoViewBinding;
import app.databinding2.PhotosDetailBinding2;
import app.databinding2.PlanItemBindingImpl;
import app.databinding2.PlanPriceBinding;
import app.databinding2.PlanPromoBinding;
import app.databinding2.PlansBinding;
import app.databinding2.PlaybackControlBinding;
import app.databinding2.PositiveStreamEventAppRatingBinding;
import app.databinding2.PowerInstructionsBinding2;
import app.databinding2.PrenatalVideoItemViewBinding;
import app.databinding2.ProfileItemBinding;
import app.databinding2.QrCodeGenerationBinding;
import app.databinding2.QrCodeInstructionsBinding2;
import app.databinding2.RatingBarBinding2;
import app.databinding2.RatingBinding3;
import app.databinding2.RatingDialogBinding2;
import app.databinding2.RatingDialogBinding4;
import app.databinding2.RatingVideoStreamingBinding;
import app.databinding2.RecordTransferLayoutBinding;
import app.databinding2.ResourceLottieBinding;
import app.databinding2.ScheduleMvrListItemBinding;
import app.databinding2.SensorDetailsBindingImpl;
import app.databinding2.ServerConfigDialogBinding;
import app.databinding2.SignUpBinding2;
import app.databinding2.SignUpBinding5;
import app.databinding2.SignUpBinding;
import app.databinding2.SignUpFragmentBinding;
import app.databinding2.SubscriptionProTipBinding;
import app.databinding2.SubscriptionPromoDialogBinding;
import app.databinding2.SummaryBinding;
import app.databinding2.SupportSettingsBinding2;
import app.databinding2.SwipeListBinding;
import app.databinding2.TabbedPagerBinding;
import app.databinding2.TextItemBinding2;
import app.databinding2.TimeZoneViewBinding;
import app.databinding2.ToolbarBinding2;
import app.databinding2.TrendsGroupItemBinding;
import app.databinding2.TrustedDeviceItemBindingImpl;
import app.databinding2.TrustedDevicesBinding2;
import app.databinding2.UpdateAccountsBinding;
import app.databinding2.UpdateEmailBinding2;
import app.databinding2.UpgradeBinding;
import app.databinding2.UserPlanDetailsItemViewBinding;
import app.databinding2.VerifyPhoneBinding2;
import app.databinding2.VideoDetailBinding2;
import app.databinding2.VideoPlayerBinding2;
import app.databinding2.WebPageBinding2;
import app.databinding2.WelcomeBinding2;

import com.hubbleconnected.hubbleready.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each local number constant below must stay unique and within 1 to 175. getDataBinder reads 0 as
 * "not handled here", because that is what SparseIntArray returns for a missing key. For numbers
 * above 100 it uses (n - 1) / 50 to pick a group method, so where a number sits decides which
 * switch must hold its case.
 */
public class AppDataBinderMapper extends androidx.databinding.DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because layoutIds.get returns 0 for any layout it does not
   * hold. No constant may take 0, or its layout would be indistinguishable from an unknown one and
   * getDataBinder would return null for it.
   */
  final static int LAYOUT_ACTIVITYDAILYSUMMARYPLAYBACK = 1;

  final static int LAYOUT_ACTIVITYMEDIALIST = 2;

  final static int LAYOUT_ACTIVITYMOTIONEVENTINTERACTION = 3;

  final static int LAYOUT_APPRATINGSTAR = 4;

  final static int LAYOUT_ARTICLESFRAGMNET = 5;

  final static int LAYOUT_BABYPROFILEROW = 6;

  final static int LAYOUT_BASESTATIONVIEWHOLDER = 7;

  final static int LAYOUT_BLEDEVICEITEM = 8;

  final static int LAYOUT_CAMERAVIEWLANDCONTROLS = 9;

  final static int LAYOUT_CAMERAVIEWTOOLBAR = 10;

  final static int LAYOUT_CAMERAVIEWTOOLBARLAND = 11;

  final static int LAYOUT_CAPTURELAYOUT = 12;

  final static int LAYOUT_CARE_INSIGHT_LAYOUT = 13;

  final static int LAYOUT_COUNTRYCODEVIEW = 14;

  final static int LAYOUT_DAILY_SUMMARY_ITEM = 15;

  final static int LAYOUT_DEVICECATEGORYLISTITEM = 16;

  final static int LAYOUT_DEVICEDISCOVERERROR = 17;

  final static int LAYOUT_DEVICELISTITEM = 18;

  final static int LAYOUT_DEVICELISTSUPPORTITEM = 19;

  final static int LAYOUT_DEVICEPLANLISTITEM = 20;

  final static int LAYOUT_DEVICEREGISTERERROR = 21;

  final static int LAYOUT_DIALOGSYNCDEVICE = 22;

  final static int LAYOUT_DIALOGVERIFICATIONOPTION = 23;

  final static int LAYOUT_DIALOGWIFIPASSWORDLAYOUT = 24;

  final static int LAYOUT_EMPTYDEVICELAYOUT = 25;

  final static int LAYOUT_EVENTAPPRATING = 26;

  final static int LAYOUT_EVENTFILTERLAYOUT = 27;

  final static int LAYOUT_EVENTLISTITEM = 28;

  final static int LAYOUT_EVENTLISTLOADMORE = 29;

  final static int LAYOUT_EVENTSTOOLBAR = 30;

  final static int LAYOUT_FRAGMENTACCOUNT = 31;

  final static int LAYOUT_FRAGMENTACCOUNTSETTINGS = 32;

  final static int LAYOUT_FRAGMENTAPPSETTINGS = 33;

  final static int LAYOUT_FRAGMENTAPPUPGRADE = 34;

  final static int LAYOUT_FRAGMENTAUDIOBOOK = 35;

  final static int LAYOUT_FRAGMENTAUDIOBOOKLIBRARY = 36;

  final static int LAYOUT_FRAGMENTBABYPROFILES = 37;

  final static int LAYOUT_FRAGMENTBLUETOOTHDISCOVER = 38;

  final static int LAYOUT_FRAGMENTBLUETOOTHSETUP = 39;

  final static int LAYOUT_FRAGMENTBTEMAILVERIFICATION = 40;

  final static int LAYOUT_FRAGMENTCAMERAVIEW = 41;

  final static int LAYOUT_FRAGMENTCAMERAVIEWLAND = 42;

  final static int LAYOUT_FRAGMENTCAMERAVIEWPORT = 43;

  final static int LAYOUT_FRAGMENTCHANGEEMAIL = 44;

  final static int LAYOUT_FRAGMENTCHANGEPASSWORD = 45;

  final static int LAYOUT_FRAGMENTCHANGEPRIMARYNUMBER = 46;

  final static int LAYOUT_FRAGMENTCHOOSEPLAN = 47;

  final static int LAYOUT_FRAGMENTCONFIRMPASSWORD = 48;

  final static int LAYOUT_FRAGMENTDAILYSUMMARY = 49;

  final static int LAYOUT_FRAGMENTDETAILEDSETTINGS = 50;

  final static int LAYOUT_FRAGMENTDEVICECATEGORY = 51;

  final static int LAYOUT_FRAGMENTDEVICEDISCOVER = 52;

  final static int LAYOUT_FRAGMENTDEVICEDISCOVERSUCCESS = 53;

  final static int LAYOUT_FRAGMENTDEVICEDISCOVERY = 54;

  final static int LAYOUT_FRAGMENTDEVICELIST = 55;

  final static int LAYOUT_FRAGMENTDEVICEREGISTER = 56;

  final static int LAYOUT_FRAGMENTDEVICEREGISTERSUCCESS = 57;

  final static int LAYOUT_FRAGMENTDEVICESETTINGS = 58;

  final static int LAYOUT_FRAGMENTDEVICESUPPORTINFO = 59;

  final static int LAYOUT_FRAGMENTDEVICES = 60;

  final static int LAYOUT_FRAGMENTDNDADDSCHEDULE = 61;

  final static int LAYOUT_FRAGMENTDNDSCHEDULE = 62;

  final static int LAYOUT_FRAGMENTDONOTDISTURB = 63;

  final static int LAYOUT_FRAGMENTEMAILVERIFICATION = 64;

  final static int LAYOUT_FRAGMENTEVENTDETAIL = 65;

  final static int LAYOUT_FRAGMENTEVENTLIST = 66;

  final static int LAYOUT_FRAGMENTEVENTS = 67;

  final static int LAYOUT_FRAGMENTFORGOTPASSWORD = 68;

  final static int LAYOUT_FRAGMENTGALLERY = 69;

  final static int LAYOUT_FRAGMENTGENERALSETTINGS = 70;

  final static int LAYOUT_FRAGMENTGEOFENCING = 71;

  final static int LAYOUT_FRAGMENTH30DEVICESUPPORTINFO = 72;

  final static int LAYOUT_FRAGMENTJOURNAL = 73;

  final static int LAYOUT_FRAGMENTKNOWMORE = 74;

  final static int LAYOUT_FRAGMENTLOGIN = 75;

  final static int LAYOUT_FRAGMENTLULLABY = 76;

  final static int LAYOUT_FRAGMENTLULLABYLIBRARY = 77;

  final static int LAYOUT_FRAGMENTMANAGEDEVICES = 78;

  final static int LAYOUT_FRAGMENTMANAGEWEBPAGE = 79;

  final static int LAYOUT_FRAGMENTMOBILENUMBERVERIFY = 80;

  final static int LAYOUT_FRAGMENTMONITORMAIN = 81;

  final static int LAYOUT_FRAGMENTMULTISTREAM = 82;

  final static int LAYOUT_FRAGMENTMULTIVIEW = 83;

  final static int LAYOUT_FRAGMENTMVRADDEDITSCHEDULE = 84;

  final static int LAYOUT_FRAGMENTMVRSCHEDULE = 85;

  final static int LAYOUT_FRAGMENTPAIRINSTRUCTIONS = 86;

  final static int LAYOUT_FRAGMENTPHONENUMBERUPDATE = 87;

  final static int LAYOUT_FRAGMENTPHOTOS = 88;

  final static int LAYOUT_FRAGMENTPHOTOSDETAILS = 89;

  final static int LAYOUT_FRAGMENTPLANRANGEBENIFITS = 90;

  final static int LAYOUT_FRAGMENTPLANS = 91;

  final static int LAYOUT_FRAGMENTPOWERINSTRUCTIONS = 92;

  final static int LAYOUT_FRAGMENTQRCODECOMPATIBILITY = 93;

  final static int LAYOUT_FRAGMENTQRCODEGENERATION = 94;

  final static int LAYOUT_FRAGMENTQRCODEINSTRUCTIONS = 95;

  final static int LAYOUT_FRAGMENTRECORDINGS = 96;

  final static int LAYOUT_FRAGMENTSENSORSETTINGS = 97;

  final static int LAYOUT_FRAGMENTSIGNUP = 98;

  final static int LAYOUT_FRAGMENTSIGNUPUSERDETAILS = 99;

  /**
   * Highest number that getDataBinder's own switch handles. Anything from 101 upward passes
   * through that switch unmatched and goes on to the group arithmetic.
   */
  final static int LAYOUT_FRAGMENTSUPPORTSETTINGS = 100;

  /**
   * First number routed to getBinderGroupOne, since (101 - 1) / 50 = 2.
   */
  final static int LAYOUT_FRAGMENTUPDATEACCOUNT = 101;

  final static int LAYOUT_FRAGMENTUPDATEEMAIL = 102;

  final static int LAYOUT_FRAGMENTVERIFYPHONENUMBER = 103;

  final static int LAYOUT_FRAGMENTVERIFYUPDATEDEMAIL = 104;

  final static int LAYOUT_FRAGMENTVIDEODETAILS = 105;

  final static int LAYOUT_FRAGMENTVIDEOFULLSCREEN = 106;

  final static int LAYOUT_FRAGMENTVIDEOS = 107;

  final static int LAYOUT_FRAGMENTWEBPAGE = 108;

  final static int LAYOUT_FRAGMENTWELCOME = 109;

  final static int LAYOUT_FRAGMENTWIFICHOOSE = 110;

  final static int LAYOUT_FREETRIALFEEDBACK = 111;

  final static int LAYOUT_FREETRIALOVERDIALOG = 112;

  final static int LAYOUT_FREETRIALPROGRESSDIALOG = 113;

  final static int LAYOUT_FREETRIALPROMODIALOG = 114;

  final static int LAYOUT_FREETRIALSTARTEDDIALOG = 115;

  final static int LAYOUT_FREEMIUMDIALOGLAYOUT = 116;

  final static int LAYOUT_GENERALCAMERAVIEWHOLDER = 117;

  final static int LAYOUT_GENERICEVENTLISTITEM = 118;

  final static int LAYOUT_HIDEANDSEEKDIALOG = 119;

  final static int LAYOUT_IMAGEZOOMACTIVITY = 120;

  final static int LAYOUT_INAPPFEEDBACKOTHERSLAYOUT = 121;

  final static int LAYOUT_INAPPFEEDBACKSMILEYLAYOUT = 122;

  final static int LAYOUT_INAPPFEEDBACKTHANKSLAYOUT = 123;

  final static int LAYOUT_LAYOUTBABYADDSHORTCUTS = 124;

  final static int LAYOUT_LAYOUTBABYTRACKEREMPTYSHORTCUTS = 125;

  final static int LAYOUT_LAYOUTBABYTRACKERSHORTCUTS = 126;

  final static int LAYOUT_LAYOUTINTERMEDIATERATING = 127;

  final static int LAYOUT_LAYOUTNEGATIVETHANKSFEEDBACK = 128;

  final static int LAYOUT_LEDFLICKERINFO = 129;

  final static int LAYOUT_LISTMANAGEDEVICEEMPTY = 130;

  final static int LAYOUT_LISTMANAGEDEVICES = 131;

  final static int LAYOUT_LOADINGANIMATION = 132;

  final static int LAYOUT_LOADINGSTATE = 133;

  final static int LAYOUT_MEDIALISTITEM = 134;

  final static int LAYOUT_MEDIALISTITEMLOCAL = 135;

  final static int LAYOUT_MEDIALISTLOADMORE = 136;

  final static int LAYOUT_MELODYITEM = 137;

  final static int LAYOUT_MELODYLAYOUT = 138;

  final static int LAYOUT_MVREMPTYSCREEN = 139;

  /**
   * The only layout with two accepted tags, a default one and a landscape one. Both tags resolve
   * to this single number, and getBinderGroupOne tells them apart.
   */
  final static int LAYOUT_NIGHTLIGHTBOTTOMSHEET = 140;

  final static int LAYOUT_NODAILYSUMMARYITEM = 141;

  final static int LAYOUT_NONCONNECTEDDASHBOARD = 142;

  final static int LAYOUT_NONCONNECTEDGRIDITEM = 143;

  final static int LAYOUT_NONCONNECTEDGRIDITEMNEW = 144;

  final static int LAYOUT_NONCONNECTEDSINGLEGRIDITEMNEW = 145;

  final static int LAYOUT_ONBOARDINGHINTITEM = 146;

  final static int LAYOUT_OTAAVAILABLELAYOUT = 147;

  final static int LAYOUT_OTACAMERAVIEWHOLDER = 148;

  final static int LAYOUT_OTAINPROGRESSLAYOUT = 149;

  /**
   * Last number in getBinderGroupOne: (150 - 1) / 50 = 2, while the next number gives 150 / 50 =
   * 3.
   */
  final static int LAYOUT_PANTILTLAYOUT = 150;

  /**
   * First number routed to getBinderGroupTwo, since (151 - 1) / 50 = 3.
   */
  final static int LAYOUT_PERMISSIONDIALOGLAYOUT = 151;

  final static int LAYOUT_PHOTOFULLSCREENLAYOUT = 152;

  final static int LAYOUT_PLANRANGELISTITEM = 153;

  final static int LAYOUT_POSITIVEEVENTAPPRATINGLESSSTAR = 154;

  final static int LAYOUT_POSITIVEEVENTAPPRATINGMORESTAR = 155;

  final static int LAYOUT_POSITIVEEVENTAPPRATINGSTARS = 156;

  final static int LAYOUT_POSITIVESTREAMEVENTAPPRATING = 157;

  final static int LAYOUT_PRENATALVIDEOITEMVIEW = 158;

  final static int LAYOUT_RECORDTRANSFERLAYOUT = 159;

  final static int LAYOUT_REMAINDERLISTITEM = 160;

  final static int LAYOUT_REMOTEDEVICELISTITEM = 161;

  final static int LAYOUT_SCHEDULEDNDLISTITEM = 162;

  final static int LAYOUT_SCHEDULEMVRLISTITEM = 163;

  final static int LAYOUT_SERVERCONFIGDIALOG = 164;

  final static int LAYOUT_SUBSCRIPTIONFREETRIALDIALOG = 165;

  final static int LAYOUT_SUBSCRIPTIONOFFERDIALOG = 166;

  final static int LAYOUT_SUBSCRIPTIONPROTIPDIALOG = 167;

  final static int LAYOUT_TALKBACKLAYOUT = 168;

  final static int LAYOUT_TERMSCONDITIONSDIALOG = 169;

  final static int LAYOUT_TIMEZONEVIEW = 170;

  final static int LAYOUT_TRENDSGROUPITEM = 171;

  final static int LAYOUT_TRENDSWEEKLISTITEM = 172;

  final static int LAYOUT_USERPLANDETAILSITEMVIEW = 173;

  final static int LAYOUT_VIDEOFULLSCREENLAYOUT = 174;

  /**
   * Highest local number, and (175 - 1) / 50 = 3 keeps it in getBinderGroupTwo. Every number up to
   * 200 still yields group 3, so any number added in that range can only be reached through a case
   * in getBinderGroupTwo.
   */
  final static int LAYOUT_WEEKLISTITEM = 175;

  /**
   * Sparse map from R.layout values to the local numbers above. The initial size of 175 equals the
   * number of puts in the static block below, so every entry fits from the start. get returns 0
   * for a layout that was never put, and getDataBinder relies on that value.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(175);

  static {
    // Each put pairs one layout resource with one local number. The static block runs once when
    // the class is initialised, so the table is complete before any method can read it. A second
    // put with the same key would overwrite the earlier number rather than add an entry.
    layoutIds.put(R.layout.activity_daily_summary_playback, LAYOUT_ACTIVITYDAILYSUMMARYPLAYBACK);
    layoutIds.put(R.layout.activity_media_list, LAYOUT_ACTIVITYMEDIALIST);
    layoutIds.put(R.layout.activity_motion_event_interaction, LAYOUT_ACTIVITYMOTIONEVENTINTERACTION);
    layoutIds.put(R.layout.app_rating_star, LAYOUT_APPRATINGSTAR);
    layoutIds.put(R.layout.articles_fragmnet, LAYOUT_ARTICLESFRAGMNET);
    layoutIds.put(R.layout.baby_profile_row, LAYOUT_BABYPROFILEROW);
    layoutIds.put(R.layout.base_station_view_holder, LAYOUT_BASESTATIONVIEWHOLDER);
    layoutIds.put(R.layout.ble_device_item, LAYOUT_BLEDEVICEITEM);
    layoutIds.put(R.layout.camera_view_land_controls, LAYOUT_CAMERAVIEWLANDCONTROLS);
    layoutIds.put(R.layout.camera_view_toolbar, LAYOUT_CAMERAVIEWTOOLBAR);
    layoutIds.put(R.layout.camera_view_toolbar_land, LAYOUT_CAMERAVIEWTOOLBARLAND);
    layoutIds.put(R.layout.capture_layout, LAYOUT_CAPTURELAYOUT);
    layoutIds.put(R.layout.care_insight_layout, LAYOUT_CARE_INSIGHT_LAYOUT);
    layoutIds.put(R.layout.country_code_view, LAYOUT_COUNTRYCODEVIEW);
    layoutIds.put(R.layout.daily_summary_item, LAYOUT_DAILY_SUMMARY_ITEM);
    layoutIds.put(R.layout.device_category_list_item, LAYOUT_DEVICECATEGORYLISTITEM);
    layoutIds.put(R.layout.device_discover_error, LAYOUT_DEVICEDISCOVERERROR);
    layoutIds.put(R.layout.device_list_item, LAYOUT_DEVICELISTITEM);
    layoutIds.put(R.layout.device_list_support_item, LAYOUT_DEVICELISTSUPPORTITEM);
    layoutIds.put(R.layout.device_plan_list_item, LAYOUT_DEVICEPLANLISTITEM);
    layoutIds.put(R.layout.device_register_error, LAYOUT_DEVICEREGISTERERROR);
    layoutIds.put(R.layout.dialog_sync_device, LAYOUT_DIALOGSYNCDEVICE);
    layoutIds.put(R.layout.dialog_verification_option, LAYOUT_DIALOGVERIFICATIONOPTION);
    layoutIds.put(R.layout.dialog_wifi_password_layout, LAYOUT_DIALOGWIFIPASSWORDLAYOUT);
    layoutIds.put(R.layout.empty_device_layout, LAYOUT_EMPTYDEVICELAYOUT);
    layoutIds.put(R.layout.event_app_rating, LAYOUT_EVENTAPPRATING);
    layoutIds.put(R.layout.event_filter_layout, LAYOUT_EVENTFILTERLAYOUT);
    layoutIds.put(R.layout.event_list_item, LAYOUT_EVENTLISTITEM);
    layoutIds.put(R.layout.event_list_load_more, LAYOUT_EVENTLISTLOADMORE);
    layoutIds.put(R.layout.events_toolbar, LAYOUT_EVENTSTOOLBAR);
    layoutIds.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    layoutIds.put(R.layout.fragment_account_settings, LAYOUT_FRAGMENTACCOUNTSETTINGS);
    layoutIds.put(R.layout.fragment_app_settings, LAYOUT_FRAGMENTAPPSETTINGS);
    layoutIds.put(R.layout.fragment_app_upgrade, LAYOUT_FRAGMENTAPPUPGRADE);
    layoutIds.put(R.layout.fragment_audio_book, LAYOUT_FRAGMENTAUDIOBOOK);
    layoutIds.put(R.layout.fragment_audio_book_library, LAYOUT_FRAGMENTAUDIOBOOKLIBRARY);
    layoutIds.put(R.layout.fragment_baby_profiles, LAYOUT_FRAGMENTBABYPROFILES);
    layoutIds.put(R.layout.fragment_bluetooth_discover, LAYOUT_FRAGMENTBLUETOOTHDISCOVER);
    layoutIds.put(R.layout.fragment_bluetooth_setup, LAYOUT_FRAGMENTBLUETOOTHSETUP);
    layoutIds.put(R.layout.fragment_bt_email_verification, LAYOUT_FRAGMENTBTEMAILVERIFICATION);
    layoutIds.put(R.layout.fragment_camera_view, LAYOUT_FRAGMENTCAMERAVIEW);
    layoutIds.put(R.layout.fragment_camera_view_land, LAYOUT_FRAGMENTCAMERAVIEWLAND);
    layoutIds.put(R.layout.fragment_camera_view_port, LAYOUT_FRAGMENTCAMERAVIEWPORT);
    layoutIds.put(R.layout.fragment_change_email, LAYOUT_FRAGMENTCHANGEEMAIL);
    layoutIds.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    layoutIds.put(R.layout.fragment_change_primary_number, LAYOUT_FRAGMENTCHANGEPRIMARYNUMBER);
    layoutIds.put(R.layout.fragment_choose_plan, LAYOUT_FRAGMENTCHOOSEPLAN);
    layoutIds.put(R.layout.fragment_confirm_password, LAYOUT_FRAGMENTCONFIRMPASSWORD);
    layoutIds.put(R.layout.fragment_daily_summary, LAYOUT_FRAGMENTDAILYSUMMARY);
    layoutIds.put(R.layout.fragment_detailed_settings, LAYOUT_FRAGMENTDETAILEDSETTINGS);
    layoutIds.put(R.layout.fragment_device_category, LAYOUT_FRAGMENTDEVICECATEGORY);
    layoutIds.put(R.layout.fragment_device_discover, LAYOUT_FRAGMENTDEVICEDISCOVER);
    layoutIds.put(R.layout.fragment_device_discover_success, LAYOUT_FRAGMENTDEVICEDISCOVERSUCCESS);
    layoutIds.put(R.layout.fragment_device_discovery, LAYOUT_FRAGMENTDEVICEDISCOVERY);
    layoutIds.put(R.layout.fragment_device_list, LAYOUT_FRAGMENTDEVICELIST);
    layoutIds.put(R.layout.fragment_device_register, LAYOUT_FRAGMENTDEVICEREGISTER);
    layoutIds.put(R.layout.fragment_device_register_success, LAYOUT_FRAGMENTDEVICEREGISTERSUCCESS);
    layoutIds.put(R.layout.fragment_device_settings, LAYOUT_FRAGMENTDEVICESETTINGS);
    layoutIds.put(R.layout.fragment_device_support_info, LAYOUT_FRAGMENTDEVICESUPPORTINFO);
    layoutIds.put(R.layout.fragment_devices, LAYOUT_FRAGMENTDEVICES);
    layoutIds.put(R.layout.fragment_dnd_add_schedule, LAYOUT_FRAGMENTDNDADDSCHEDULE);
    layoutIds.put(R.layout.fragment_dnd_schedule, LAYOUT_FRAGMENTDNDSCHEDULE);
    layoutIds.put(R.layout.fragment_do_not_disturb, LAYOUT_FRAGMENTDONOTDISTURB);
    layoutIds.put(R.layout.fragment_email_verification, LAYOUT_FRAGMENTEMAILVERIFICATION);
    layoutIds.put(R.layout.fragment_event_detail, LAYOUT_FRAGMENTEVENTDETAIL);
    layoutIds.put(R.layout.fragment_event_list, LAYOUT_FRAGMENTEVENTLIST);
    layoutIds.put(R.layout.fragment_events, LAYOUT_FRAGMENTEVENTS);
    layoutIds.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    layoutIds.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    layoutIds.put(R.layout.fragment_general_settings, LAYOUT_FRAGMENTGENERALSETTINGS);
    layoutIds.put(R.layout.fragment_geo_fencing, LAYOUT_FRAGMENTGEOFENCING);
    layoutIds.put(R.layout.fragment_h30_device_support_info, LAYOUT_FRAGMENTH30DEVICESUPPORTINFO);
    layoutIds.put(R.layout.fragment_journal, LAYOUT_FRAGMENTJOURNAL);
    // The put and the tag both use the full layout name, even though the constant's name is
    // shorter. Only the number matters for routing.
    layoutIds.put(R.layout.fragment_know_more_hubble, LAYOUT_FRAGMENTKNOWMORE);
    layoutIds.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    layoutIds.put(R.layout.fragment_lullaby, LAYOUT_FRAGMENTLULLABY);
    layoutIds.put(R.layout.fragment_lullaby_library, LAYOUT_FRAGMENTLULLABYLIBRARY);
    layoutIds.put(R.layout.fragment_manage_devices, LAYOUT_FRAGMENTMANAGEDEVICES);
    layoutIds.put(R.layout.fragment_manage_web_page, LAYOUT_FRAGMENTMANAGEWEBPAGE);
    layoutIds.put(R.layout.fragment_mobile_number_verify, LAYOUT_FRAGMENTMOBILENUMBERVERIFY);
    layoutIds.put(R.layout.fragment_monitor_main, LAYOUT_FRAGMENTMONITORMAIN);
    layoutIds.put(R.layout.fragment_multi_stream, LAYOUT_FRAGMENTMULTISTREAM);
    layoutIds.put(R.layout.fragment_multi_view, LAYOUT_FRAGMENTMULTIVIEW);
    layoutIds.put(R.layout.fragment_mvr_add_edit_schedule, LAYOUT_FRAGMENTMVRADDEDITSCHEDULE);
    layoutIds.put(R.layout.fragment_mvr_schedule, LAYOUT_FRAGMENTMVRSCHEDULE);
    layoutIds.put(R.layout.fragment_pair_instructions, LAYOUT_FRAGMENTPAIRINSTRUCTIONS);
    layoutIds.put(R.layout.fragment_phonenumber_update, LAYOUT_FRAGMENTPHONENUMBERUPDATE);
    layoutIds.put(R.layout.fragment_photos, LAYOUT_FRAGMENTPHOTOS);
    layoutIds.put(R.layout.fragment_photos_details, LAYOUT_FRAGMENTPHOTOSDETAILS);
    layoutIds.put(R.layout.fragment_plan_range_benifits, LAYOUT_FRAGMENTPLANRANGEBENIFITS);
    layoutIds.put(R.layout.fragment_plans, LAYOUT_FRAGMENTPLANS);
    layoutIds.put(R.layout.fragment_power_instructions, LAYOUT_FRAGMENTPOWERINSTRUCTIONS);
    layoutIds.put(R.layout.fragment_qr_code_compatibility, LAYOUT_FRAGMENTQRCODECOMPATIBILITY);
    layoutIds.put(R.layout.fragment_qr_code_generation, LAYOUT_FRAGMENTQRCODEGENERATION);
    layoutIds.put(R.layout.fragment_qr_code_instructions, LAYOUT_FRAGMENTQRCODEINSTRUCTIONS);
    layoutIds.put(R.layout.fragment_recordings, LAYOUT_FRAGMENTRECORDINGS);
    layoutIds.put(R.layout.fragment_sensor_settings, LAYOUT_FRAGMENTSENSORSETTINGS);
    layoutIds.put(R.layout.fragment_signup, LAYOUT_FRAGMENTSIGNUP);
    layoutIds.put(R.layout.fragment_signup_user_details, LAYOUT_FRAGMENTSIGNUPUSERDETAILS);
    layoutIds.put(R.layout.fragment_support_settings, LAYOUT_FRAGMENTSUPPORTSETTINGS);
    layoutIds.put(R.layout.fragment_update_account, LAYOUT_FRAGMENTUPDATEACCOUNT);
    layoutIds.put(R.layout.fragment_update_email, LAYOUT_FRAGMENTUPDATEEMAIL);
    layoutIds.put(R.layout.fragment_verify_phone_number, LAYOUT_FRAGMENTVERIFYPHONENUMBER);
    layoutIds.put(R.layout.fragment_verify_updated_email, LAYOUT_FRAGMENTVERIFYUPDATEDEMAIL);
    layoutIds.put(R.layout.fragment_video_details, LAYOUT_FRAGMENTVIDEODETAILS);
    layoutIds.put(R.layout.fragment_video_full_screen, LAYOUT_FRAGMENTVIDEOFULLSCREEN);
    layoutIds.put(R.layout.fragment_videos, LAYOUT_FRAGMENTVIDEOS);
    layoutIds.put(R.layout.fragment_web_page, LAYOUT_FRAGMENTWEBPAGE);
    layoutIds.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    layoutIds.put(R.layout.fragment_wifi_choose, LAYOUT_FRAGMENTWIFICHOOSE);
    layoutIds.put(R.layout.free_trial_feedback, LAYOUT_FREETRIALFEEDBACK);
    layoutIds.put(R.layout.free_trial_over_dialog, LAYOUT_FREETRIALOVERDIALOG);
    layoutIds.put(R.layout.free_trial_progress_dialog, LAYOUT_FREETRIALPROGRESSDIALOG);
    layoutIds.put(R.layout.free_trial_promo_dialog, LAYOUT_FREETRIALPROMODIALOG);
    layoutIds.put(R.layout.free_trial_started_dialog, LAYOUT_FREETRIALSTARTEDDIALOG);
    layoutIds.put(R.layout.freemium_dialog_layout, LAYOUT_FREEMIUMDIALOGLAYOUT);
    layoutIds.put(R.layout.general_camera_view_holder, LAYOUT_GENERALCAMERAVIEWHOLDER);
    layoutIds.put(R.layout.generic_event_list_item, LAYOUT_GENERICEVENTLISTITEM);
    layoutIds.put(R.layout.hide_and_seek_dialog, LAYOUT_HIDEANDSEEKDIALOG);
    layoutIds.put(R.layout.image_zoom_activity, LAYOUT_IMAGEZOOMACTIVITY);
    layoutIds.put(R.layout.inapp_feedback_others_layout, LAYOUT_INAPPFEEDBACKOTHERSLAYOUT);
    layoutIds.put(R.layout.inapp_feedback_smiley_layout, LAYOUT_INAPPFEEDBACKSMILEYLAYOUT);
    layoutIds.put(R.layout.inapp_feedback_thanks_layout, LAYOUT_INAPPFEEDBACKTHANKSLAYOUT);
    layoutIds.put(R.layout.layout_baby_add_shortcuts, LAYOUT_LAYOUTBABYADDSHORTCUTS);
    layoutIds.put(R.layout.layout_baby_tracker_empty_shortcuts, LAYOUT_LAYOUTBABYTRACKEREMPTYSHORTCUTS);
    layoutIds.put(R.layout.layout_baby_tracker_shortcuts, LAYOUT_LAYOUTBABYTRACKERSHORTCUTS);
    layoutIds.put(R.layout.layout_intermediate_rating, LAYOUT_LAYOUTINTERMEDIATERATING);
    layoutIds.put(R.layout.layout_negative_thanks_feedback, LAYOUT_LAYOUTNEGATIVETHANKSFEEDBACK);
    layoutIds.put(R.layout.led_flicker_info, LAYOUT_LEDFLICKERINFO);
    layoutIds.put(R.layout.list_manage_device_empty, LAYOUT_LISTMANAGEDEVICEEMPTY);
    layoutIds.put(R.layout.list_manage_devices, LAYOUT_LISTMANAGEDEVICES);
    layoutIds.put(R.layout.loading_animation, LAYOUT_LOADINGANIMATION);
    layoutIds.put(R.layout.loading_state, LAYOUT_LOADINGSTATE);
    layoutIds.put(R.layout.media_list_item, LAYOUT_MEDIALISTITEM);
    layoutIds.put(R.layout.media_list_item_local, LAYOUT_MEDIALISTITEMLOCAL);
    layoutIds.put(R.layout.media_list_load_more, LAYOUT_MEDIALISTLOADMORE);
    layoutIds.put(R.layout.melody_item, LAYOUT_MELODYITEM);
    layoutIds.put(R.layout.melody_layout, LAYOUT_MELODYLAYOUT);
    layoutIds.put(R.layout.mvr_empty_screen, LAYOUT_MVREMPTYSCREEN);
    // A single entry covers both the default and the landscape variant, because both share this
    // resource value. The tag check in getBinderGroupOne is what separates them.
    layoutIds.put(R.layout.night_light_bottom_sheet, LAYOUT_NIGHTLIGHTBOTTOMSHEET);
    layoutIds.put(R.layout.no_daily_summary_item, LAYOUT_NODAILYSUMMARYITEM);
    layoutIds.put(R.layout.non_connected_dashboard, LAYOUT_NONCONNECTEDDASHBOARD);
    layoutIds.put(R.layout.non_connected_grid_item, LAYOUT_NONCONNECTEDGRIDITEM);
    layoutIds.put(R.layout.non_connected_grid_item_new, LAYOUT_NONCONNECTEDGRIDITEMNEW);
    layoutIds.put(R.layout.non_connected_single_grid_item_new, LAYOUT_NONCONNECTEDSINGLEGRIDITEMNEW);
    layoutIds.put(R.layout.onboarding_hint_item, LAYOUT_ONBOARDINGHINTITEM);
    layoutIds.put(R.layout.ota_available_layout, LAYOUT_OTAAVAILABLELAYOUT);
    layoutIds.put(R.layout.ota_camera_view_holder, LAYOUT_OTACAMERAVIEWHOLDER);
    layoutIds.put(R.layout.ota_in_progress_layout, LAYOUT_OTAINPROGRESSLAYOUT);
    layoutIds.put(R.layout.pan_tilt_layout, LAYOUT_PANTILTLAYOUT);
    layoutIds.put(R.layout.permission_dialog_layout, LAYOUT_PERMISSIONDIALOGLAYOUT);
    layoutIds.put(R.layout.photo_full_screen_layout, LAYOUT_PHOTOFULLSCREENLAYOUT);
    layoutIds.put(R.layout.plan_range_list_item, LAYOUT_PLANRANGELISTITEM);
    layoutIds.put(R.layout.positive_event_app_rating_less_star, LAYOUT_POSITIVEEVENTAPPRATINGLESSSTAR);
    layoutIds.put(R.layout.positive_event_app_rating_more_star, LAYOUT_POSITIVEEVENTAPPRATINGMORESTAR);
    layoutIds.put(R.layout.positive_event_app_rating_stars, LAYOUT_POSITIVEEVENTAPPRATINGSTARS);
    layoutIds.put(R.layout.positive_stream_event_app_rating, LAYOUT_POSITIVESTREAMEVENTAPPRATING);
    layoutIds.put(R.layout.prenatal_video_item_view, LAYOUT_PRENATALVIDEOITEMVIEW);
    layoutIds.put(R.layout.record_transfer_layout, LAYOUT_RECORDTRANSFERLAYOUT);
    layoutIds.put(R.layout.remainder_list_item, LAYOUT_REMAINDERLISTITEM);
    layoutIds.put(R.layout.remote_device_list_item, LAYOUT_REMOTEDEVICELISTITEM);
    layoutIds.put(R.layout.schedule_dnd_list_item, LAYOUT_SCHEDULEDNDLISTITEM);
    layoutIds.put(R.layout.schedule_mvr_list_item, LAYOUT_SCHEDULEMVRLISTITEM);
    layoutIds.put(R.layout.server_config_dialog, LAYOUT_SERVERCONFIGDIALOG);
    layoutIds.put(R.layout.subscription_free_trial_dialog, LAYOUT_SUBSCRIPTIONFREETRIALDIALOG);
    layoutIds.put(R.layout.subscription_offer_dialog, LAYOUT_SUBSCRIPTIONOFFERDIALOG);
    layoutIds.put(R.layout.subscription_pro_tip_dialog, LAYOUT_SUBSCRIPTIONPROTIPDIALOG);
    layoutIds.put(R.layout.talkback_layout, LAYOUT_TALKBACKLAYOUT);
    layoutIds.put(R.layout.terms_conditions_dialog, LAYOUT_TERMSCONDITIONSDIALOG);
    layoutIds.put(R.layout.time_zone_view, LAYOUT_TIMEZONEVIEW);
    layoutIds.put(R.layout.trends_group_item, LAYOUT_TRENDSGROUPITEM);
    layoutIds.put(R.layout.trends_week_list_item, LAYOUT_TRENDSWEEKLISTITEM);
    layoutIds.put(R.layout.user_plan_details_item_view, LAYOUT_USERPLANDETAILSITEMVIEW);
    layoutIds.put(R.layout.video_full_screen_layout, LAYOUT_VIDEOFULLSCREENLAYOUT);
    // Final put. After it, each number from 1 to 175 is used exactly once, and each maps back from
    // exactly one resource.
    layoutIds.put(R.layout.week_list_item, LAYOUT_WEEKLISTITEM);
  }

  /**
   * Turns an inflated root view into its binding. layoutId selects the case, the view's tag
   * confirms or selects the variant, and component and view are passed unchanged to the binding
   * constructor. It returns a new binding, throws on a missing or wrong tag, or returns null when
   * the layout is not in layoutIds.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: R.layout.fragment_login maps to 75, which the switch below handles itself,
    // while R.layout.image_zoom_activity maps to 120 and goes to a group method. A resource that
    // was never put yields 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Zero means the layout is not one of this mapper's 175. In that case the tag is never read,
    // no exception is thrown, and the method falls through to return null.
    if(localizedLayoutId > 0) {
      // The tag is read once before dispatch because every case, including those in the group
      // methods, compares against this same value.
      final Object tag = view.getTag();
      // A missing tag fails here with a RuntimeException, before any case runs. Without this check
      // a null tag would still fail every equals test below, but it would surface as a per-layout
      // IllegalArgumentException instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases 1 to 100 each either return a binding or throw, so control only leaves this switch
      // for local numbers 101 to 175.
      switch(localizedLayoutId) {
        // Number 1, the lowest local number, reached directly from this switch. A matching tag
        // builds the binding from component and view, and anything else falls to the throw below.
        case  LAYOUT_ACTIVITYDAILYSUMMARYPLAYBACK: {
          if ("layout/activity_daily_summary_playback_0".equals(tag)) {
            return new DailySummaryPlaybackBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_daily_summary_playback is invalid. Received: " + tag);
        }
        // Number 2. Each check calls equals on the string literal, so the tag may be an object of
        // any type. A tag that is not a String simply fails and reaches the throw, whose message
        // uses the tag's toString.
        case  LAYOUT_ACTIVITYMEDIALIST: {
          if ("layout/activity_media_list_0".equals(tag)) {
            return new MediaListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_media_list is invalid. Received: " + tag);
        }
        // Number 3. The put of R.layout.activity_motion_event_interaction in the static block is
        // what makes this case reachable. A layout without a put never reaches any case.
        case  LAYOUT_ACTIVITYMOTIONEVENTINTERACTION: {
          if ("layout/activity_motion_event_interaction_0".equals(tag)) {
            return new MotionEventBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_motion_event_interaction is invalid. Received: " + tag);
        }
        // Number 4. The accepted tag is also this layout's key in InnerLayoutIdLookup, so
        // getLayoutId on that tag returns the same resource that led here.
        case  LAYOUT_APPRATINGSTAR: {
          if ("layout/app_rating_star_0".equals(tag)) {
            return new RatingBarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for app_rating_star is invalid. Received: " + tag);
        }
        // Number 5. The spelling articles_fragmnet must be identical in the put, this tag test and
        // the InnerLayoutIdLookup key, or one of the three lookups misses.
        case  LAYOUT_ARTICLESFRAGMNET: {
          if ("layout/articles_fragmnet_0".equals(tag)) {
            return new ArticleListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for articles_fragmnet is invalid. Received: " + tag);
        }
        // Number 6. A wrong tag raises IllegalArgumentException with a message naming
        // baby_profile_row and the received tag, so both the expected layout and the actual tag
        // show up.
        case  LAYOUT_BABYPROFILEROW: {
          if ("layout/baby_profile_row_0".equals(tag)) {
            return new ProfileItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for baby_profile_row is invalid. Received: " + tag);
        }
        // Number 7. The binding is returned without being stored anywhere in this mapper, so each
        // call builds a fresh instance for the view it is given.
        case  LAYOUT_BASESTATIONVIEWHOLDER: {
          if ("layout/base_station_view_holder_0".equals(tag)) {
            return new DeviceCardBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for base_station_view_holder is invalid. Received: " + tag);
        }
        // Number 8. Like every case here it either returns or throws, so no case falls through
        // into the next one.
        case  LAYOUT_BLEDEVICEITEM: {
          if ("layout/ble_device_item_0".equals(tag)) {
            return new ConnectingViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ble_device_item is invalid. Received: " + tag);
        }
        // Number 9, camera_view_land_controls. Its tag uses the plain layout/ prefix, unlike the
        // one layout-land/ tag that getBinderGroupOne accepts for number 140.
        case  LAYOUT_CAMERAVIEWLANDCONTROLS: {
          if ("layout/camera_view_land_controls_0".equals(tag)) {
            return new CameraViewLandControlsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_view_land_controls is invalid. Received: " + tag);
        }
        // Number 10. Its tag, camera_view_toolbar_0, differs from number 11's
        // camera_view_toolbar_land_0, and because equals is exact neither tag is accepted by the
        // other case.
        case  LAYOUT_CAMERAVIEWTOOLBAR: {
          if ("layout/camera_view_toolbar_0".equals(tag)) {
            return new DeviceSettingsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_view_toolbar is invalid. Received: " + tag);
        }
        // Number 11, the counterpart of number 10. Each toolbar layout has its own resource and
        // its own local number, so they never share a case.
        case  LAYOUT_CAMERAVIEWTOOLBARLAND: {
          if ("layout/camera_view_toolbar_land_0".equals(tag)) {
            return new DeviceLiveStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_view_toolbar_land is invalid. Received: " + tag);
        }
        // Number 12. It is reached only when layoutIds.get returns 12, and only the put of
        // R.layout.capture_layout produces that value.
        case  LAYOUT_CAPTURELAYOUT: {
          if ("layout/capture_layout_0".equals(tag)) {
            return new CaptureRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for capture_layout is invalid. Received: " + tag);
        }
        // Number 13. Its constant keeps underscores in its name, unlike most, but only the value
        // 13 matters to the switch.
        case  LAYOUT_CARE_INSIGHT_LAYOUT: {
          if ("layout/care_insight_layout_0".equals(tag)) {
            return new CareInsightBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for care_insight_layout is invalid. Received: " + tag);
        }
        // Number 14. A view tagged for another layout but passed with this layout id is rejected
        // here rather than bound to this case's class.
        case  LAYOUT_COUNTRYCODEVIEW: {
          if ("layout/country_code_view_0".equals(tag)) {
            return new CheckedTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for country_code_view is invalid. Received: " + tag);
        }
        // Number 15. The daily_summary_item tag is distinct from the no_daily_summary_item tag
        // used for number 141 in getBinderGroupOne.
        case  LAYOUT_DAILY_SUMMARY_ITEM: {
          if ("layout/daily_summary_item_0".equals(tag)) {
            return new DailySummaryItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for daily_summary_item is invalid. Received: " + tag);
        }
        // Number 16. device_category_list_item here and fragment_device_category at number 51 are
        // separate layouts with separate tags and bindings.
        case  LAYOUT_DEVICECATEGORYLISTITEM: {
          if ("layout/device_category_list_item_0".equals(tag)) {
            return new DeviceCategoryListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for device_category_list_item is invalid. Received: " + tag);
        }
        // Number 17. The error layouts for discovery (17) and registration (21) each build their
        // own binding class.
        case  LAYOUT_DEVICEDISCOVERERROR: {
          if ("layout/device_discover_error_0".equals(tag)) {
            return new ErrorViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for device_discover_error is invalid. Received: " + tag);
        }
        // Number 18. device_list_item and device_list_support_item (19) share a prefix, but exact
        // equals keeps each tag in its own case.
        case  LAYOUT_DEVICELISTITEM: {
          if ("layout/device_list_item_0".equals(tag)) {
            return new DeviceCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for device_list_item is invalid. Received: " + tag);
        }
        // Number 19. It runs only after layoutIds has mapped the support-item layout, and the tag
        // then confirms the view was inflated from it.
        case  LAYOUT_DEVICELISTSUPPORTITEM: {
          if ("layout/device_list_support_item_0".equals(tag)) {
            return new DeviceSetupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for device_list_support_item is invalid. Received: " + tag);
        }
        // Number 20. It builds DevicePlanBindingImpl, one of several classes here with an Impl
        // suffix, which is constructed the same way as the rest.
        case  LAYOUT_DEVICEPLANLISTITEM: {
          if ("layout/device_plan_list_item_0".equals(tag)) {
            return new DevicePlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_plan_list_item is invalid. Received: " + tag);
        }
        // Number 21. A tag mismatch throws before any binding is created, so no partly built
        // binding is left behind.
        case  LAYOUT_DEVICEREGISTERERROR: {
          if ("layout/device_register_error_0".equals(tag)) {
            return new ErrorFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for device_register_error is invalid. Received: " + tag);
        }
        // Number 22, the first of three dialog_ layouts numbered 22 to 24. Each has its own tag
        // and binding.
        case  LAYOUT_DIALOGSYNCDEVICE: {
          if ("layout/dialog_sync_device_0".equals(tag)) {
            return new DialogSyncDeviceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sync_device is invalid. Received: " + tag);
        }
        // Number 23. The tag must match exactly, including the trailing _0, so a view carrying any
        // other suffix for dialog_verification_option still throws.
        case  LAYOUT_DIALOGVERIFICATIONOPTION: {
          if ("layout/dialog_verification_option_0".equals(tag)) {
            return new PhoneVerificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_verification_option is invalid. Received: " + tag);
        }
        // Number 24, the last of the dialog_ group. As in every case, component is whatever the
        // caller passed and is handed to the constructor untouched.
        case  LAYOUT_DIALOGWIFIPASSWORDLAYOUT: {
          if ("layout/dialog_wifi_password_layout_0".equals(tag)) {
            return new DialogWifiPasswordLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wifi_password_layout is invalid. Received: " + tag);
        }
        // Number 25. Reaching this case already implies a non-null tag, which was checked once
        // before the switch.
        case  LAYOUT_EMPTYDEVICELAYOUT: {
          if ("layout/empty_device_layout_0".equals(tag)) {
            return new GuidelineInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_device_layout is invalid. Received: " + tag);
        }
        // Number 26. event_app_rating is separate from the positive rating layouts numbered 154 to
        // 157, which are handled in getBinderGroupTwo.
        case  LAYOUT_EVENTAPPRATING: {
          if ("layout/event_app_rating_0".equals(tag)) {
            return new FeedbackLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for event_app_rating is invalid. Received: " + tag);
        }
        // Number 27. Only this single tag value is accepted, and nothing about the view other than
        // its tag is checked before construction.
        case  LAYOUT_EVENTFILTERLAYOUT: {
          if ("layout/event_filter_layout_0".equals(tag)) {
            return new FilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for event_filter_layout is invalid. Received: " + tag);
        }
        // Number 28, event_list_item. generic_event_list_item is number 118 in getBinderGroupOne,
        // with its own tag and binding.
        case  LAYOUT_EVENTLISTITEM: {
          if ("layout/event_list_item_0".equals(tag)) {
            return new EventItemBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for event_list_item is invalid. Received: " + tag);
        }
        // Number 29. There are two load-more layouts, this one and media_list_load_more at 136,
        // each with its own number and case.
        case  LAYOUT_EVENTLISTLOADMORE: {
          if ("layout/event_list_load_more_0".equals(tag)) {
            return new EventListLoadMoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for event_list_load_more is invalid. Received: " + tag);
        }
        // Number 30, the last layout before the fragment_ block, which runs from 31 to 110.
        case  LAYOUT_EVENTSTOOLBAR: {
          if ("layout/events_toolbar_0".equals(tag)) {
            return new CameraListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for events_toolbar is invalid. Received: " + tag);
        }
        // Number 31, the first of the fragment_ layouts. fragment_account and
        // fragment_account_settings (32) have distinct tags.
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new SignUpBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        // Number 32. Its name starts like number 31's, but exact equality means number 31's tag
        // can never satisfy this case.
        case  LAYOUT_FRAGMENTACCOUNTSETTINGS: {
          if ("layout/fragment_account_settings_0".equals(tag)) {
            return new AccountSettingsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_settings is invalid. Received: " + tag);
        }
        // Number 33, built as AppSettingsBindingImpl. The method's declared return type is
        // ViewDataBinding, so the concrete class does not appear in the signature.
        case  LAYOUT_FRAGMENTAPPSETTINGS: {
          if ("layout/fragment_app_settings_0".equals(tag)) {
            return new AppSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_settings is invalid. Received: " + tag);
        }
        // Number 34. The constructor arguments are the same two values in every case: component
        // first, then view.
        case  LAYOUT_FRAGMENTAPPUPGRADE: {
          if ("layout/fragment_app_upgrade_0".equals(tag)) {
            return new AppUpgradeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_upgrade is invalid. Received: " + tag);
        }
        // Number 35, fragment_audio_book. Its library layout is number 36, with a tag of its own.
        case  LAYOUT_FRAGMENTAUDIOBOOK: {
          if ("layout/fragment_audio_book_0".equals(tag)) {
            return new FragmentAudioBookBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio_book is invalid. Received: " + tag);
        }
        // Number 36. Together with 35 it shows that layouts sharing a stem still need separate
        // puts, cases and InnerLayoutIdLookup keys.
        case  LAYOUT_FRAGMENTAUDIOBOOKLIBRARY: {
          if ("layout/fragment_audio_book_library_0".equals(tag)) {
            return new MediaListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio_book_library is invalid. Received: " + tag);
        }
        // Number 37. When the tag matches, the binding is created and returned at once, which ends
        // getDataBinder.
        case  LAYOUT_FRAGMENTBABYPROFILES: {
          if ("layout/fragment_baby_profiles_0".equals(tag)) {
            return new FragmentBabyProfilesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_baby_profiles is invalid. Received: " + tag);
        }
        // Number 38, the first of two bluetooth fragment layouts (38 and 39). Each maps to exactly
        // one binding class.
        case  LAYOUT_FRAGMENTBLUETOOTHDISCOVER: {
          if ("layout/fragment_bluetooth_discover_0".equals(tag)) {
            return new DeviceDiscoverBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bluetooth_discover is invalid. Received: " + tag);
        }
        // Number 39. It is reached only through layoutIds and never by name, so the constant's
        // name has no effect while its value stays 39.
        case  LAYOUT_FRAGMENTBLUETOOTHSETUP: {
          if ("layout/fragment_bluetooth_setup_0".equals(tag)) {
            return new ConnectionStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bluetooth_setup is invalid. Received: " + tag);
        }
        // Number 40. fragment_bt_email_verification and fragment_email_verification (64) are
        // different layouts with different numbers and tags.
        case  LAYOUT_FRAGMENTBTEMAILVERIFICATION: {
          if ("layout/fragment_bt_email_verification_0".equals(tag)) {
            return new EmailVerificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bt_email_verification is invalid. Received: " + tag);
        }
        // Number 41, fragment_camera_view. The land and port variants are separate layouts here
        // (42 and 43) with plain layout/ tags, not resource qualifiers.
        case  LAYOUT_FRAGMENTCAMERAVIEW: {
          if ("layout/fragment_camera_view_0".equals(tag)) {
            return new FragmentCameraViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_view is invalid. Received: " + tag);
        }
        // Number 42. The _land here is part of the layout's name, unlike the layout-land/ prefix
        // tested for number 140.
        case  LAYOUT_FRAGMENTCAMERAVIEWLAND: {
          if ("layout/fragment_camera_view_land_0".equals(tag)) {
            return new CameraViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_view_land is invalid. Received: " + tag);
        }
        // Number 43, the last of the three camera view layouts. A port tag passed with the land
        // layout id would throw in case 42 and never reach this case.
        case  LAYOUT_FRAGMENTCAMERAVIEWPORT: {
          if ("layout/fragment_camera_view_port_0".equals(tag)) {
            return new CameraControlsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_view_port is invalid. Received: " + tag);
        }
        // Number 44. The view passed in must carry exactly this tag, otherwise no
        // ChangeEmailBinding is built.
        case  LAYOUT_FRAGMENTCHANGEEMAIL: {
          if ("layout/fragment_change_email_0".equals(tag)) {
            return new ChangeEmailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_email is invalid. Received: " + tag);
        }
        // Number 45. A wrong tag surfaces here as IllegalArgumentException, which is distinct from
        // the RuntimeException used for a missing tag.
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new ChangePasswordBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        // Number 46. The tag embeds the full layout name, so it is long, but it is still compared
        // in a single equals call.
        case  LAYOUT_FRAGMENTCHANGEPRIMARYNUMBER: {
          if ("layout/fragment_change_primary_number_0".equals(tag)) {
            return new FragmentChangePrimaryNumberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_primary_number is invalid. Received: " + tag);
        }
        // Number 47. layoutId plays no part beyond choosing this case; the binding is built from
        // component and view alone.
        case  LAYOUT_FRAGMENTCHOOSEPLAN: {
          if ("layout/fragment_choose_plan_0".equals(tag)) {
            return new PlanPriceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_plan is invalid. Received: " + tag);
        }
        // Number 48. Like its neighbours it runs only after layoutIds.get(layoutId) has returned
        // 48.
        case  LAYOUT_FRAGMENTCONFIRMPASSWORD: {
          if ("layout/fragment_confirm_password_0".equals(tag)) {
            return new FragmentConfirmPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_password is invalid. Received: " + tag);
        }
        // Number 49, fragment_daily_summary. The related item layouts are 15 and 141, and they sit
        // in different switches.
        case  LAYOUT_FRAGMENTDAILYSUMMARY: {
          if ("layout/fragment_daily_summary_0".equals(tag)) {
            return new SummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_summary is invalid. Received: " + tag);
        }
        // Number 50. Its position has no effect on the group arithmetic, because numbers up to 100
        // are handled before groupId is computed.
        case  LAYOUT_FRAGMENTDETAILEDSETTINGS: {
          if ("layout/fragment_detailed_settings_0".equals(tag)) {
            return new FragmentDetailedSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detailed_settings is invalid. Received: " + tag);
        }
        // Number 51. fragment_device_category and device_category_list_item (16) are bound to
        // different classes.
        case  LAYOUT_FRAGMENTDEVICECATEGORY: {
          if ("layout/fragment_device_category_0".equals(tag)) {
            return new DeviceCategoryListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_category is invalid. Received: " + tag);
        }
        // Number 52, fragment_device_discover. Number 54, fragment_device_discovery, has a tag
        // that differs only by the trailing y, and it is not accepted here.
        case  LAYOUT_FRAGMENTDEVICEDISCOVER: {
          if ("layout/fragment_device_discover_0".equals(tag)) {
            return new FragmentDeviceDiscoverBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_discover is invalid. Received: " + tag);
        }
        // Number 53. The success layouts for discovery (53) and registration (57) are separate
        // cases.
        case  LAYOUT_FRAGMENTDEVICEDISCOVERSUCCESS: {
          if ("layout/fragment_device_discover_success_0".equals(tag)) {
            return new DeviceDiscoverSuccessBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_discover_success is invalid. Received: " + tag);
        }
        // Number 54. Paired with 52, it shows that the exact equals check is what keeps
        // near-identical layout names apart.
        case  LAYOUT_FRAGMENTDEVICEDISCOVERY: {
          if ("layout/fragment_device_discovery_0".equals(tag)) {
            return new FragmentDeviceDiscoveryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_discovery is invalid. Received: " + tag);
        }
        // Number 55, fragment_device_list. The per-item layout device_list_item is number 18.
        case  LAYOUT_FRAGMENTDEVICELIST: {
          if ("layout/fragment_device_list_0".equals(tag)) {
            return new DeviceListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_list is invalid. Received: " + tag);
        }
        // Number 56. The mismatch message names fragment_device_register, not
        // fragment_device_register_success, which is number 57.
        case  LAYOUT_FRAGMENTDEVICEREGISTER: {
          if ("layout/fragment_device_register_0".equals(tag)) {
            return new DeviceRegisterBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_register is invalid. Received: " + tag);
        }
        // Number 57, the success variant of 56, with its own tag and binding.
        case  LAYOUT_FRAGMENTDEVICEREGISTERSUCCESS: {
          if ("layout/fragment_device_register_success_0".equals(tag)) {
            return new DeviceRegisterSuccessBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_register_success is invalid. Received: " + tag);
        }
        // Number 58. The binding class chosen here is fixed, and the view's content plays no part
        // beyond its tag.
        case  LAYOUT_FRAGMENTDEVICESETTINGS: {
          if ("layout/fragment_device_settings_0".equals(tag)) {
            return new DashboardTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_settings is invalid. Received: " + tag);
        }
        // Number 59, fragment_device_support_info. The similar fragment_h30_device_support_info is
        // number 72.
        case  LAYOUT_FRAGMENTDEVICESUPPORTINFO: {
          if ("layout/fragment_device_support_info_0".equals(tag)) {
            return new FragmentDeviceSupportInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_support_info is invalid. Received: " + tag);
        }
        // Number 60, fragment_devices. It is distinct from fragment_device_list (55) and from the
        // device_ item layouts.
        case  LAYOUT_FRAGMENTDEVICES: {
          if ("layout/fragment_devices_0".equals(tag)) {
            return new DevicesFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_devices is invalid. Received: " + tag);
        }
        // Number 61. The dnd fragments are 61 and 62, and the per-row schedule_dnd_list_item is
        // number 162 in getBinderGroupTwo.
        case  LAYOUT_FRAGMENTDNDADDSCHEDULE: {
          if ("layout/fragment_dnd_add_schedule_0".equals(tag)) {
            return new DndAddScheduleBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dnd_add_schedule is invalid. Received: " + tag);
        }
        // Number 62, fragment_dnd_schedule. It is reached only when the layout id is exactly that
        // resource.
        case  LAYOUT_FRAGMENTDNDSCHEDULE: {
          if ("layout/fragment_dnd_schedule_0".equals(tag)) {
            return new MvrListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dnd_schedule is invalid. Received: " + tag);
        }
        // Number 63. fragment_do_not_disturb is a layout separate from the dnd schedule layouts 61
        // and 62.
        case  LAYOUT_FRAGMENTDONOTDISTURB: {
          if ("layout/fragment_do_not_disturb_0".equals(tag)) {
            return new FragmentDoNotDisturbBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_do_not_disturb is invalid. Received: " + tag);
        }
        // Number 64. Compare number 40 for the bt_ email verification layout and number 104 for
        // fragment_verify_updated_email.
        case  LAYOUT_FRAGMENTEMAILVERIFICATION: {
          if ("layout/fragment_email_verification_0".equals(tag)) {
            return new OtpVerifyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_verification is invalid. Received: " + tag);
        }
        // Number 65, the first of three event fragments (65 to 67). Each tag is tested by exact
        // equality.
        case  LAYOUT_FRAGMENTEVENTDETAIL: {
          if ("layout/fragment_event_detail_0".equals(tag)) {
            return new FragmentEventDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_detail is invalid. Received: " + tag);
        }
        // Number 66, fragment_event_list. The singular and plural event fragments, 65 and 67, sit
        // on either side of it.
        case  LAYOUT_FRAGMENTEVENTLIST: {
          if ("layout/fragment_event_list_0".equals(tag)) {
            return new FragmentEventListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_list is invalid. Received: " + tag);
        }
        // Number 67. A wrong tag here produces a message quoting fragment_events and the received
        // value.
        case  LAYOUT_FRAGMENTEVENTS: {
          if ("layout/fragment_events_0".equals(tag)) {
            return new FragmentEventsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_events is invalid. Received: " + tag);
        }
        // Number 68. It follows the same exact-tag rule as every other case in this switch.
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new ForgotPasswordBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        // Number 69, fragment_gallery. Nothing is cached between calls, so the same view passed
        // twice yields two separate binding objects.
        case  LAYOUT_FRAGMENTGALLERY: {
          if ("layout/fragment_gallery_0".equals(tag)) {
            return new TabbedPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
        }
        // Number 70. fragment_general_settings is distinct from fragment_detailed_settings (50)
        // and fragment_device_settings (58).
        case  LAYOUT_FRAGMENTGENERALSETTINGS: {
          if ("layout/fragment_general_settings_0".equals(tag)) {
            return new CameraSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_general_settings is invalid. Received: " + tag);
        }
        // Number 71, fragment_geo_fencing. It is reached from layoutIds like the rest, with no
        // special handling.
        case  LAYOUT_FRAGMENTGEOFENCING: {
          if ("layout/fragment_geo_fencing_0".equals(tag)) {
            return new GeoFencingFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_geo_fencing is invalid. Received: " + tag);
        }
        // Number 72. The h30 in the name is kept as it stands in the resource, the tag and the
        // lookup key.
        case  LAYOUT_FRAGMENTH30DEVICESUPPORTINFO: {
          if ("layout/fragment_h30_device_support_info_0".equals(tag)) {
            return new FragmentH30DeviceSupportInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_h30_device_support_info is invalid. Received: " + tag);
        }
        // Number 73. The tag test is the only check before construction; the view's class is not
        // examined.
        case  LAYOUT_FRAGMENTJOURNAL: {
          if ("layout/fragment_journal_0".equals(tag)) {
            return new ToolbarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_journal is invalid. Received: " + tag);
        }
        // Number 74. The constant's name is shorter than the layout's, but the put, this tag test
        // and the InnerLayoutIdLookup key all use the full layout name.
        case  LAYOUT_FRAGMENTKNOWMORE: {
          if ("layout/fragment_know_more_hubble_0".equals(tag)) {
            return new KnowMoreHubbleBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_know_more_hubble is invalid. Received: " + tag);
        }
        // Number 75, fragment_login. It is the worked example at the top of this method: its
        // resource maps to 75 and is handled without group arithmetic.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        // Number 76, fragment_lullaby. Its library layout is 77, whose tag is not accepted here.
        case  LAYOUT_FRAGMENTLULLABY: {
          if ("layout/fragment_lullaby_0".equals(tag)) {
            return new MediaSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lullaby is invalid. Received: " + tag);
        }
        // Number 77. The audio-book library (36) and this lullaby library each build a different
        // binding class.
        case  LAYOUT_FRAGMENTLULLABYLIBRARY: {
          if ("layout/fragment_lullaby_library_0".equals(tag)) {
            return new MediaListBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lullaby_library is invalid. Received: " + tag);
        }
        // Number 78. fragment_manage_devices differs from the row layouts list_manage_devices
        // (131) and list_manage_device_empty (130).
        case  LAYOUT_FRAGMENTMANAGEDEVICES: {
          if ("layout/fragment_manage_devices_0".equals(tag)) {
            return new TrustedDevicesBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage_devices is invalid. Received: " + tag);
        }
        // Number 79, fragment_manage_web_page. fragment_web_page is number 108, in
        // getBinderGroupOne.
        case  LAYOUT_FRAGMENTMANAGEWEBPAGE: {
          if ("layout/fragment_manage_web_page_0".equals(tag)) {
            return new ManagePlanBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage_web_page is invalid. Received: " + tag);
        }
        // Number 80. Its tag names fragment_mobile_number_verify, while
        // fragment_verify_phone_number at 103 is another layout.
        case  LAYOUT_FRAGMENTMOBILENUMBERVERIFY: {
          if ("layout/fragment_mobile_number_verify_0".equals(tag)) {
            return new FragmentMobileNumberVerifyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mobile_number_verify is invalid. Received: " + tag);
        }
        // Number 81, fragment_monitor_main. It is reachable as soon as the class is initialised,
        // because the static block has already put its resource.
        case  LAYOUT_FRAGMENTMONITORMAIN: {
          if ("layout/fragment_monitor_main_0".equals(tag)) {
            return new MonitorBottomNavBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_monitor_main is invalid. Received: " + tag);
        }
        // Number 82. fragment_multi_stream and fragment_multi_view (83) are separate cases with
        // separate tags.
        case  LAYOUT_FRAGMENTMULTISTREAM: {
          if ("layout/fragment_multi_stream_0".equals(tag)) {
            return new FragmentMultiStreamBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_multi_stream is invalid. Received: " + tag);
        }
        // Number 83. A binding is constructed only on an exact tag match.
        case  LAYOUT_FRAGMENTMULTIVIEW: {
          if ("layout/fragment_multi_view_0".equals(tag)) {
            return new ContainersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_multi_view is invalid. Received: " + tag);
        }
        // Number 84, fragment_mvr_add_edit_schedule. The list layout fragment_mvr_schedule is 85,
        // and the row layout schedule_mvr_list_item is 163.
        case  LAYOUT_FRAGMENTMVRADDEDITSCHEDULE: {
          if ("layout/fragment_mvr_add_edit_schedule_0".equals(tag)) {
            return new MvrScheduleBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mvr_add_edit_schedule is invalid. Received: " + tag);
        }
        // Number 85. The empty-state layout mvr_empty_screen is 139, in getBinderGroupOne.
        case  LAYOUT_FRAGMENTMVRSCHEDULE: {
          if ("layout/fragment_mvr_schedule_0".equals(tag)) {
            return new FragmentMvrScheduleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mvr_schedule is invalid. Received: " + tag);
        }
        // Number 86. The instruction layouts are 86 (pair), 92 (power) and 95 (qr code), each a
        // separate case.
        case  LAYOUT_FRAGMENTPAIRINSTRUCTIONS: {
          if ("layout/fragment_pair_instructions_0".equals(tag)) {
            return new PairInstructionsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pair_instructions is invalid. Received: " + tag);
        }
        // Number 87. The tag spells phonenumber as one word, matching the resource name exactly,
        // and any other spelling throws.
        case  LAYOUT_FRAGMENTPHONENUMBERUPDATE: {
          if ("layout/fragment_phonenumber_update_0".equals(tag)) {
            return new PhoneNumberUpdateBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phonenumber_update is invalid. Received: " + tag);
        }
        // Number 88. fragment_photos and fragment_photos_details (89) are told apart only by their
        // exact tags.
        case  LAYOUT_FRAGMENTPHOTOS: {
          if ("layout/fragment_photos_0".equals(tag)) {
            return new LiveVisibilityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photos is invalid. Received: " + tag);
        }
        // Number 89. The photo full-screen layout is a separate one, number 152.
        case  LAYOUT_FRAGMENTPHOTOSDETAILS: {
          if ("layout/fragment_photos_details_0".equals(tag)) {
            return new PhotosDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photos_details is invalid. Received: " + tag);
        }
        // Number 90. The spelling benifits appears identically in the put, this tag and the
        // InnerLayoutIdLookup key, and all three must agree.
        case  LAYOUT_FRAGMENTPLANRANGEBENIFITS: {
          if ("layout/fragment_plan_range_benifits_0".equals(tag)) {
            return new PlansBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plan_range_benifits is invalid. Received: " + tag);
        }
        // Number 91, fragment_plans. fragment_choose_plan is 47 and plan_range_list_item is 153.
        case  LAYOUT_FRAGMENTPLANS: {
          if ("layout/fragment_plans_0".equals(tag)) {
            return new PlanPromoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plans is invalid. Received: " + tag);
        }
        // Number 92. It is handled exactly like 86; only the tag text and the binding class
        // differ.
        case  LAYOUT_FRAGMENTPOWERINSTRUCTIONS: {
          if ("layout/fragment_power_instructions_0".equals(tag)) {
            return new PowerInstructionsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_power_instructions is invalid. Received: " + tag);
        }
        // Number 93, the first of three qr_code fragments (93 to 95).
        case  LAYOUT_FRAGMENTQRCODECOMPATIBILITY: {
          if ("layout/fragment_qr_code_compatibility_0".equals(tag)) {
            return new FragmentQrCodeCompatibilityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_code_compatibility is invalid. Received: " + tag);
        }
        // Number 94. A generation tag passed with the compatibility id (93) would throw in that
        // case and never reach this one.
        case  LAYOUT_FRAGMENTQRCODEGENERATION: {
          if ("layout/fragment_qr_code_generation_0".equals(tag)) {
            return new QrCodeGenerationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_code_generation is invalid. Received: " + tag);
        }
        // Number 95, the last qr_code fragment, handled the same way as 93 and 94.
        case  LAYOUT_FRAGMENTQRCODEINSTRUCTIONS: {
          if ("layout/fragment_qr_code_instructions_0".equals(tag)) {
            return new QrCodeInstructionsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_code_instructions is invalid. Received: " + tag);
        }
        // Number 96. fragment_recordings maps to a single binding class, and no alternative tag is
        // accepted.
        case  LAYOUT_FRAGMENTRECORDINGS: {
          if ("layout/fragment_recordings_0".equals(tag)) {
            return new SwipeListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recordings is invalid. Received: " + tag);
        }
        // Number 97, fragment_sensor_settings. It is reached only through that resource's put.
        case  LAYOUT_FRAGMENTSENSORSETTINGS: {
          if ("layout/fragment_sensor_settings_0".equals(tag)) {
            return new MotionSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sensor_settings is invalid. Received: " + tag);
        }
        // Number 98. fragment_signup and fragment_signup_user_details (99) share a stem but have
        // distinct tags.
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_signup_0".equals(tag)) {
            return new SignUpFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag);
        }
        // Number 99. Its throw message names fragment_signup_user_details, which identifies the
        // case even though the binding class name differs.
        case  LAYOUT_FRAGMENTSIGNUPUSERDETAILS: {
          if ("layout/fragment_signup_user_details_0".equals(tag)) {
            return new SignUpBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup_user_details is invalid. Received: " + tag);
        }
        // Number 100, the last case this switch handles. Any local number above it leaves the
        // switch unmatched and goes on to the group dispatch below.
        case  LAYOUT_FRAGMENTSUPPORTSETTINGS: {
          if ("layout/fragment_support_settings_0".equals(tag)) {
            return new SupportSettingsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_support_settings is invalid. Received: " + tag);
        }
      }
      // layouts past the first hundred are resolved in groups of fifty
      int groupId = (localizedLayoutId - 1) / 50;
      // Worked examples: 120 gives (120 - 1) / 50 = 2 and goes to getBinderGroupOne, while 160
      // gives 159 / 50 = 3 and goes to getBinderGroupTwo. Groups 0 and 1, numbers 1 to 100, never
      // arrive here because the switch above already returned or threw for them.
      switch(groupId) {
        case 2: {
          return getBinderGroupOne(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return getBinderGroupTwo(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only when layoutIds held no entry for layoutId. The null result tells the caller
    // that this mapper does not bind the layout.
    return null;
  }

  /**
   * Handles local numbers 101 to 150 with the same rule as getDataBinder's switch: an exact tag
   * match builds the binding, and any other tag throws IllegalArgumentException naming the
   * received tag. getDataBinder has already rejected a null tag; a direct caller passing null
   * simply ends in that same throw.
   */
  public final ViewDataBinding getBinderGroupOne(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 101, the first in this group: (101 - 1) / 50 = 2.
      case  LAYOUT_FRAGMENTUPDATEACCOUNT: {
        if ("layout/fragment_update_account_0".equals(tag)) {
          return new UpdateAccountsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_account is invalid. Received: " + tag);
      }
      // Number 102, brought here by (102 - 1) / 50 = 2. fragment_change_email (44) is a different
      // layout.
      case  LAYOUT_FRAGMENTUPDATEEMAIL: {
        if ("layout/fragment_update_email_0".equals(tag)) {
          return new UpdateEmailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_email is invalid. Received: " + tag);
      }
      // Number 103, routed by (103 - 1) / 50 = 2. Compare fragment_mobile_number_verify at 80.
      case  LAYOUT_FRAGMENTVERIFYPHONENUMBER: {
        if ("layout/fragment_verify_phone_number_0".equals(tag)) {
          return new VerifyPhoneBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_phone_number is invalid. Received: " + tag);
      }
      // Number 104. The constant reads VERIFYUPDATEDEMAIL and the tag reads verify_updated_email,
      // and both refer to the same resource.
      case  LAYOUT_FRAGMENTVERIFYUPDATEDEMAIL: {
        if ("layout/fragment_verify_updated_email_0".equals(tag)) {
          return new FragmentVerifyEmailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_updated_email is invalid. Received: " + tag);
      }
      // Number 105, since 104 / 50 = 2. An exact tag match builds the binding; anything else
      // throws.
      case  LAYOUT_FRAGMENTVIDEODETAILS: {
        if ("layout/fragment_video_details_0".equals(tag)) {
          return new VideoDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_details is invalid. Received: " + tag);
      }
      // Number 106. video_full_screen_layout is a different layout, number 174, handled in
      // getBinderGroupTwo.
      case  LAYOUT_FRAGMENTVIDEOFULLSCREEN: {
        if ("layout/fragment_video_full_screen_0".equals(tag)) {
          return new FullScreenVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_full_screen is invalid. Received: " + tag);
      }
      // Number 107, fragment_videos, kept apart from fragment_video_details (105) by the exact
      // tag.
      case  LAYOUT_FRAGMENTVIDEOS: {
        if ("layout/fragment_videos_0".equals(tag)) {
          return new ContentStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_videos is invalid. Received: " + tag);
      }
      // Number 108. fragment_manage_web_page is 79, in getDataBinder's own switch.
      case  LAYOUT_FRAGMENTWEBPAGE: {
        if ("layout/fragment_web_page_0".equals(tag)) {
          return new WebPageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_page is invalid. Received: " + tag);
      }
      // Number 109, since 108 / 50 = 2. It follows the same return-or-throw pattern as its
      // neighbours.
      case  LAYOUT_FRAGMENTWELCOME: {
        if ("layout/fragment_welcome_0".equals(tag)) {
          return new WelcomeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
      }
      // Number 110, the last of the fragment_ layouts. dialog_wifi_password_layout is 24.
      case  LAYOUT_FRAGMENTWIFICHOOSE: {
        if ("layout/fragment_wifi_choose_0".equals(tag)) {
          return new FragmentWifiChooseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_choose is invalid. Received: " + tag);
      }
      // Number 111, the first of five free_trial_ layouts (111 to 115). Each has its own tag and
      // binding.
      case  LAYOUT_FREETRIALFEEDBACK: {
        if ("layout/free_trial_feedback_0".equals(tag)) {
          return new FreeTrialFeedbackDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for free_trial_feedback is invalid. Received: " + tag);
      }
      // Number 112, since (112 - 1) / 50 = 2. The over-dialog tag is not accepted by any other
      // free_trial_ case.
      case  LAYOUT_FREETRIALOVERDIALOG: {
        if ("layout/free_trial_over_dialog_0".equals(tag)) {
          return new FreeTrialOverBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for free_trial_over_dialog is invalid. Received: " + tag);
      }
      // Number 113, free_trial_progress_dialog. A mismatch throws with a message quoting that
      // layout name.
      case  LAYOUT_FREETRIALPROGRESSDIALOG: {
        if ("layout/free_trial_progress_dialog_0".equals(tag)) {
          return new FreeTrialSubsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for free_trial_progress_dialog is invalid. Received: " + tag);
      }
      // Number 114. free_trial_promo_dialog and subscription_offer_dialog (166) are separate cases
      // in different groups.
      case  LAYOUT_FREETRIALPROMODIALOG: {
        if ("layout/free_trial_promo_dialog_0".equals(tag)) {
          return new FreeTrialPromoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for free_trial_promo_dialog is invalid. Received: " + tag);
      }
      // Number 115, the last free_trial_ layout, so its tag is the final one of that family
      // checked here.
      case  LAYOUT_FREETRIALSTARTEDDIALOG: {
        if ("layout/free_trial_started_dialog_0".equals(tag)) {
          return new FreeTrialStartedDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for free_trial_started_dialog is invalid. Received: " + tag);
      }
      // Number 116. freemium_dialog_layout shares only its first letters with the free_trial_
      // layouts, and exact equality never confuses them.
      case  LAYOUT_FREEMIUMDIALOGLAYOUT: {
        if ("layout/freemium_dialog_layout_0".equals(tag)) {
          return new FreemiumDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for freemium_dialog_layout is invalid. Received: " + tag);
      }
      // Number 117. base_station_view_holder (7) and ota_camera_view_holder (148) are the other
      // view-holder layouts, each with its own binding.
      case  LAYOUT_GENERALCAMERAVIEWHOLDER: {
        if ("layout/general_camera_view_holder_0".equals(tag)) {
          return new SensorDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for general_camera_view_holder is invalid. Received: " + tag);
      }
      // Number 118. event_list_item (28) is the other event row layout, handled in getDataBinder's
      // switch.
      case  LAYOUT_GENERICEVENTLISTITEM: {
        if ("layout/generic_event_list_item_0".equals(tag)) {
          return new EventItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for generic_event_list_item is invalid. Received: " + tag);
      }
      // Number 119, since 118 / 50 = 2. Only the one tag is accepted.
      case  LAYOUT_HIDEANDSEEKDIALOG: {
        if ("layout/hide_and_seek_dialog_0".equals(tag)) {
          return new HideAndSeekBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for hide_and_seek_dialog is invalid. Received: " + tag);
      }
      // Number 120, the worked example for the group arithmetic: (120 - 1) / 50 = 2.
      case  LAYOUT_IMAGEZOOMACTIVITY: {
        if ("layout/image_zoom_activity_0".equals(tag)) {
          return new ImageZoomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for image_zoom_activity is invalid. Received: " + tag);
      }
      // Number 121, the first of three inapp_feedback_ layouts (121 to 123).
      case  LAYOUT_INAPPFEEDBACKOTHERSLAYOUT: {
        if ("layout/inapp_feedback_others_layout_0".equals(tag)) {
          return new FeedbackOthersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for inapp_feedback_others_layout is invalid. Received: " + tag);
      }
      // Number 122, the smiley variant. Its tag differs from 121 and 123 in the word after
      // inapp_feedback_.
      case  LAYOUT_INAPPFEEDBACKSMILEYLAYOUT: {
        if ("layout/inapp_feedback_smiley_layout_0".equals(tag)) {
          return new InappFeedbackSmileyLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for inapp_feedback_smiley_layout is invalid. Received: " + tag);
      }
      // Number 123. layout_negative_thanks_feedback (128) is a separate thanks layout with its own
      // case.
      case  LAYOUT_INAPPFEEDBACKTHANKSLAYOUT: {
        if ("layout/inapp_feedback_thanks_layout_0".equals(tag)) {
          return new ConstraintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for inapp_feedback_thanks_layout is invalid. Received: " + tag);
      }
      // Number 124, the first of three baby shortcut layouts (124 to 126).
      case  LAYOUT_LAYOUTBABYADDSHORTCUTS: {
        if ("layout/layout_baby_add_shortcuts_0".equals(tag)) {
          return new NorleRaShortcutsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_baby_add_shortcuts is invalid. Received: " + tag);
      }
      // Number 125. The tag contains empty_, which separates it from number 126.
      case  LAYOUT_LAYOUTBABYTRACKEREMPTYSHORTCUTS: {
        if ("layout/layout_baby_tracker_empty_shortcuts_0".equals(tag)) {
          return new BabyShortcutItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_baby_tracker_empty_shortcuts is invalid. Received: " + tag);
      }
      // Number 126. The empty variant (125) has its own tag, so the two never match each other's
      // case.
      case  LAYOUT_LAYOUTBABYTRACKERSHORTCUTS: {
        if ("layout/layout_baby_tracker_shortcuts_0".equals(tag)) {
          return new LayoutNorleRaShortcutsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_baby_tracker_shortcuts is invalid. Received: " + tag);
      }
      // Number 127. layout_intermediate_rating is one of several rating layouts, each mapped to
      // its own binding.
      case  LAYOUT_LAYOUTINTERMEDIATERATING: {
        if ("layout/layout_intermediate_rating_0".equals(tag)) {
          return new RatingDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_intermediate_rating is invalid. Received: " + tag);
      }
      // Number 128. A mismatch here names layout_negative_thanks_feedback in the exception
      // message.
      case  LAYOUT_LAYOUTNEGATIVETHANKSFEEDBACK: {
        if ("layout/layout_negative_thanks_feedback_0".equals(tag)) {
          return new RatingBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_negative_thanks_feedback is invalid. Received: " + tag);
      }
      // Number 129, led_flicker_info, since (129 - 1) / 50 = 2.
      case  LAYOUT_LEDFLICKERINFO: {
        if ("layout/led_flicker_info_0".equals(tag)) {
          return new LedFlickerDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for led_flicker_info is invalid. Received: " + tag);
      }
      // Number 130. device is singular in this layout name and plural in number 131, and the tags
      // reflect that exactly.
      case  LAYOUT_LISTMANAGEDEVICEEMPTY: {
        if ("layout/list_manage_device_empty_0".equals(tag)) {
          return new TextItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_manage_device_empty is invalid. Received: " + tag);
      }
      // Number 131, list_manage_devices. It is distinct from the fragment_manage_devices screen at
      // 78.
      case  LAYOUT_LISTMANAGEDEVICES: {
        if ("layout/list_manage_devices_0".equals(tag)) {
          return new TrustedDeviceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_manage_devices is invalid. Received: " + tag);
      }
      // Number 132. loading_animation and loading_state (133) are separate layouts.
      case  LAYOUT_LOADINGANIMATION: {
        if ("layout/loading_animation_0".equals(tag)) {
          return new LoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_animation is invalid. Received: " + tag);
      }
      // Number 133, loading_state. Exact tag match or throw, as in all cases.
      case  LAYOUT_LOADINGSTATE: {
        if ("layout/loading_state_0".equals(tag)) {
          return new ResourceLottieBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_state is invalid. Received: " + tag);
      }
      // Number 134. media_list_item_local (135) extends this name, yet exact equality keeps each
      // tag in its own case.
      case  LAYOUT_MEDIALISTITEM: {
        if ("layout/media_list_item_0".equals(tag)) {
          return new MediaControlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for media_list_item is invalid. Received: " + tag);
      }
      // Number 135, the local variant of 134, with its own binding class.
      case  LAYOUT_MEDIALISTITEMLOCAL: {
        if ("layout/media_list_item_local_0".equals(tag)) {
          return new MediaControlsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for media_list_item_local is invalid. Received: " + tag);
      }
      // Number 136, media_list_load_more. event_list_load_more is number 29.
      case  LAYOUT_MEDIALISTLOADMORE: {
        if ("layout/media_list_load_more_0".equals(tag)) {
          return new LoadMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for media_list_load_more is invalid. Received: " + tag);
      }
      // Number 137. melody_item and melody_layout (138) are separate cases.
      case  LAYOUT_MELODYITEM: {
        if ("layout/melody_item_0".equals(tag)) {
          return new PlaybackControlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for melody_item is invalid. Received: " + tag);
      }
      // Number 138, melody_layout, since (138 - 1) / 50 = 2.
      case  LAYOUT_MELODYLAYOUT: {
        if ("layout/melody_layout_0".equals(tag)) {
          return new MediaPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for melody_layout is invalid. Received: " + tag);
      }
      // Number 139. It is the empty-state layout paired with the mvr fragments 84 and 85.
      case  LAYOUT_MVREMPTYSCREEN: {
        if ("layout/mvr_empty_screen_0".equals(tag)) {
          return new MvrEmptyScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mvr_empty_screen is invalid. Received: " + tag);
      }
      // Number 140, the only case with two accepted tags: the layout-land/ tag builds
      // NightLightBinding2 and the layout/ tag builds NightLightBinding. Both are exact string
      // matches, so the order of the two checks does not change the result. Any other tag still
      // throws.
      case  LAYOUT_NIGHTLIGHTBOTTOMSHEET: {
        if ("layout-land/night_light_bottom_sheet_0".equals(tag)) {
          return new NightLightBinding2(component, view);
        }
        if ("layout/night_light_bottom_sheet_0".equals(tag)) {
          return new NightLightBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for night_light_bottom_sheet is invalid. Received: " + tag);
      }
      // Number 141, no_daily_summary_item. daily_summary_item is 15.
      case  LAYOUT_NODAILYSUMMARYITEM: {
        if ("layout/no_daily_summary_item_0".equals(tag)) {
          return new DailySummaryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for no_daily_summary_item is invalid. Received: " + tag);
      }
      // Number 142, the first of four non_connected_ layouts (142 to 145).
      case  LAYOUT_NONCONNECTEDDASHBOARD: {
        if ("layout/non_connected_dashboard_0".equals(tag)) {
          return new NonConnectedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for non_connected_dashboard is invalid. Received: " + tag);
      }
      // Number 143. non_connected_grid_item and its _new variant (144) are separate cases.
      case  LAYOUT_NONCONNECTEDGRIDITEM: {
        if ("layout/non_connected_grid_item_0".equals(tag)) {
          return new CardImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for non_connected_grid_item is invalid. Received: " + tag);
      }
      // Number 144. Its tag adds _new to number 143's name, and exact equality keeps the two
      // apart.
      case  LAYOUT_NONCONNECTEDGRIDITEMNEW: {
        if ("layout/non_connected_grid_item_new_0".equals(tag)) {
          return new NonConnectedGridItemNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for non_connected_grid_item_new is invalid. Received: " + tag);
      }
      // Number 145, the single-grid _new variant. Its tag is not accepted by 143 or 144.
      case  LAYOUT_NONCONNECTEDSINGLEGRIDITEMNEW: {
        if ("layout/non_connected_single_grid_item_new_0".equals(tag)) {
          return new NonConnectedSingleGridItemNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for non_connected_single_grid_item_new is invalid. Received: " + tag);
      }
      // Number 146, onboarding_hint_item, since (146 - 1) / 50 = 2.
      case  LAYOUT_ONBOARDINGHINTITEM: {
        if ("layout/onboarding_hint_item_0".equals(tag)) {
          return new HintImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_hint_item is invalid. Received: " + tag);
      }
      // Number 147, the first of three ota_ layouts (147 to 149).
      case  LAYOUT_OTAAVAILABLELAYOUT: {
        if ("layout/ota_available_layout_0".equals(tag)) {
          return new UpgradeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ota_available_layout is invalid. Received: " + tag);
      }
      // Number 148. Its binding differs from both other ota_ layouts.
      case  LAYOUT_OTACAMERAVIEWHOLDER: {
        if ("layout/ota_camera_view_holder_0".equals(tag)) {
          return new FirmwareUpgradeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ota_camera_view_holder is invalid. Received: " + tag);
      }
      // Number 149, ota_in_progress_layout, the last ota_ case.
      case  LAYOUT_OTAINPROGRESSLAYOUT: {
        if ("layout/ota_in_progress_layout_0".equals(tag)) {
          return new OtaProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ota_in_progress_layout is invalid. Received: " + tag);
      }
      // Number 150, the last in this group: (150 - 1) / 50 = 2, while 151 would give 3.
      case  LAYOUT_PANTILTLAYOUT: {
        if ("layout/pan_tilt_layout_0".equals(tag)) {
          return new PanTiltLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pan_tilt_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for a number without a case here, that is, outside 101 to 150. getDataBinder
    // never passes such a number.
    return null;
  }

  /**
   * Handles local numbers 151 to 175, the numbers for which (n - 1) / 50 = 3, with the same rule:
   * an exact tag match builds the binding and any other tag throws IllegalArgumentException. None
   * of these layouts has a second accepted tag.
   */
  public final ViewDataBinding getBinderGroupTwo(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 151, the first in this group: (151 - 1) / 50 = 3.
      case  LAYOUT_PERMISSIONDIALOGLAYOUT: {
        if ("layout/permission_dialog_layout_0".equals(tag)) {
          return new InfoTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for permission_dialog_layout is invalid. Received: " + tag);
      }
      // Number 152. photo_full_screen_layout is distinct from video_full_screen_layout (174).
      case  LAYOUT_PHOTOFULLSCREENLAYOUT: {
        if ("layout/photo_full_screen_layout_0".equals(tag)) {
          return new PhotoViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_full_screen_layout is invalid. Received: " + tag);
      }
      // Number 153, plan_range_list_item, since 152 / 50 = 3.
      case  LAYOUT_PLANRANGELISTITEM: {
        if ("layout/plan_range_list_item_0".equals(tag)) {
          return new PlanItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for plan_range_list_item is invalid. Received: " + tag);
      }
      // Number 154, the first of three positive_event_app_rating_ layouts (154 to 156).
      case  LAYOUT_POSITIVEEVENTAPPRATINGLESSSTAR: {
        if ("layout/positive_event_app_rating_less_star_0".equals(tag)) {
          return new RatingVideoStreamingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for positive_event_app_rating_less_star is invalid. Received: " + tag);
      }
      // Number 155. The less_star (154) and more_star tags differ in one word, and exact equality
      // separates them.
      case  LAYOUT_POSITIVEEVENTAPPRATINGMORESTAR: {
        if ("layout/positive_event_app_rating_more_star_0".equals(tag)) {
          return new RatingDialogBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for positive_event_app_rating_more_star is invalid. Received: " + tag);
      }
      // Number 156, the stars variant, with its own binding.
      case  LAYOUT_POSITIVEEVENTAPPRATINGSTARS: {
        if ("layout/positive_event_app_rating_stars_0".equals(tag)) {
          return new AppRatingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for positive_event_app_rating_stars is invalid. Received: " + tag);
      }
      // Number 157. positive_stream_event_app_rating is separate from the positive_event_ layouts
      // above.
      case  LAYOUT_POSITIVESTREAMEVENTAPPRATING: {
        if ("layout/positive_stream_event_app_rating_0".equals(tag)) {
          return new PositiveStreamEventAppRatingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for positive_stream_event_app_rating is invalid. Received: " + tag);
      }
      // Number 158, prenatal_video_item_view, since (158 - 1) / 50 = 3.
      case  LAYOUT_PRENATALVIDEOITEMVIEW: {
        if ("layout/prenatal_video_item_view_0".equals(tag)) {
          return new PrenatalVideoItemViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prenatal_video_item_view is invalid. Received: " + tag);
      }
      // Number 159, record_transfer_layout. Exact tag match or throw.
      case  LAYOUT_RECORDTRANSFERLAYOUT: {
        if ("layout/record_transfer_layout_0".equals(tag)) {
          return new RecordTransferLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for record_transfer_layout is invalid. Received: " + tag);
      }
      // Number 160, the worked example for group two: (160 - 1) / 50 = 3. The layout is spelled
      // remainder and must match that way everywhere.
      case  LAYOUT_REMAINDERLISTITEM: {
        if ("layout/remainder_list_item_0".equals(tag)) {
          return new MedicationReminderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for remainder_list_item is invalid. Received: " + tag);
      }
      // Number 161, remote_device_list_item. device_list_item is 18.
      case  LAYOUT_REMOTEDEVICELISTITEM: {
        if ("layout/remote_device_list_item_0".equals(tag)) {
          return new ConnectingDeviceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_device_list_item is invalid. Received: " + tag);
      }
      // Number 162, the per-row layout for the dnd fragments 61 and 62.
      case  LAYOUT_SCHEDULEDNDLISTITEM: {
        if ("layout/schedule_dnd_list_item_0".equals(tag)) {
          return new DndSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_dnd_list_item is invalid. Received: " + tag);
      }
      // Number 163, the per-row layout for the mvr fragments 84 and 85.
      case  LAYOUT_SCHEDULEMVRLISTITEM: {
        if ("layout/schedule_mvr_list_item_0".equals(tag)) {
          return new ScheduleMvrListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_mvr_list_item is invalid. Received: " + tag);
      }
      // Number 164, server_config_dialog, since 163 / 50 = 3.
      case  LAYOUT_SERVERCONFIGDIALOG: {
        if ("layout/server_config_dialog_0".equals(tag)) {
          return new ServerConfigDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for server_config_dialog is invalid. Received: " + tag);
      }
      // Number 165, the first of three subscription_ layouts (165 to 167).
      case  LAYOUT_SUBSCRIPTIONFREETRIALDIALOG: {
        if ("layout/subscription_free_trial_dialog_0".equals(tag)) {
          return new FreeTrialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_free_trial_dialog is invalid. Received: " + tag);
      }
      // Number 166. subscription_offer_dialog's binding is separate from that of
      // free_trial_promo_dialog (114).
      case  LAYOUT_SUBSCRIPTIONOFFERDIALOG: {
        if ("layout/subscription_offer_dialog_0".equals(tag)) {
          return new SubscriptionPromoDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_offer_dialog is invalid. Received: " + tag);
      }
      // Number 167, subscription_pro_tip_dialog, the last subscription_ case.
      case  LAYOUT_SUBSCRIPTIONPROTIPDIALOG: {
        if ("layout/subscription_pro_tip_dialog_0".equals(tag)) {
          return new SubscriptionProTipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_pro_tip_dialog is invalid. Received: " + tag);
      }
      // Number 168, talkback_layout. Only its single tag is accepted.
      case  LAYOUT_TALKBACKLAYOUT: {
        if ("layout/talkback_layout_0".equals(tag)) {
          return new IntermediateRatingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for talkback_layout is invalid. Received: " + tag);
      }
      // Number 169, terms_conditions_dialog, since (169 - 1) / 50 = 3.
      case  LAYOUT_TERMSCONDITIONSDIALOG: {
        if ("layout/terms_conditions_dialog_0".equals(tag)) {
          return new SignUpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for terms_conditions_dialog is invalid. Received: " + tag);
      }
      // Number 170, time_zone_view. A mismatch names that layout in the exception message.
      case  LAYOUT_TIMEZONEVIEW: {
        if ("layout/time_zone_view_0".equals(tag)) {
          return new TimeZoneViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for time_zone_view is invalid. Received: " + tag);
      }
      // Number 171. trends_group_item and trends_week_list_item (172) are separate cases.
      case  LAYOUT_TRENDSGROUPITEM: {
        if ("layout/trends_group_item_0".equals(tag)) {
          return new TrendsGroupItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for trends_group_item is invalid. Received: " + tag);
      }
      // Number 172. week_list_item (175) has a tag ending the same way, but exact equality rejects
      // it here.
      case  LAYOUT_TRENDSWEEKLISTITEM: {
        if ("layout/trends_week_list_item_0".equals(tag)) {
          return new CountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for trends_week_list_item is invalid. Received: " + tag);
      }
      // Number 173, user_plan_details_item_view, since 172 / 50 = 3.
      case  LAYOUT_USERPLANDETAILSITEMVIEW: {
        if ("layout/user_plan_details_item_view_0".equals(tag)) {
          return new UserPlanDetailsItemViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_plan_details_item_view is invalid. Received: " + tag);
      }
      // Number 174. fragment_video_full_screen (106) is a different layout, in getBinderGroupOne.
      case  LAYOUT_VIDEOFULLSCREENLAYOUT: {
        if ("layout/video_full_screen_layout_0".equals(tag)) {
          return new VideoPlayerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for video_full_screen_layout is invalid. Received: " + tag);
      }
      // Number 175, the highest local number: (175 - 1) / 50 = 3.
      case  LAYOUT_WEEKLISTITEM: {
        if ("layout/week_list_item_0".equals(tag)) {
          return new CounterTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for week_list_item is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 151 to 175, which getDataBinder never passes here.
    return null;
  }

  /**
   * Variant for layouts given as several root views. With null or empty views it returns null
   * without consulting layoutIds. For a known layout it requires a tag on views[0] and throws when
   * it is missing; in every other path it returns null, since no case here builds a binding from
   * several roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before indexing, so views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same layoutIds table and the same 0-means-unknown rule as the single-view method.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Any further views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value an unknown tag yields below, so callers receive 0 for
    // "no layout" in both cases.
    if (tag == null) {
      return 0;
    }
    // The keys are the exact tag strings that the binders check, and both night-light tags map to
    // the same layout value. The Integer is null for a tag that is not in the table.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test, so an unknown tag returns 0 instead of throwing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that has no entry, and that null is returned as is.
    // Ids 0 to 343 have names; for example 1 gives "parent" and 344 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding new mapper instances, and nothing is cached between
    // calls. A capacity of 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.databinding.library.GeneratedDataBinderMapper());
    return result;
  }

  /**
   * Name table for integer ids 0 to 343, read by convertBrIdToString. Its 344 entries fit in the
   * initial capacity of 345. As a static nested class it is initialised on first access to sKeys,
   * so its block runs on the first name lookup, not when the outer class loads.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(345);

    static {
      // Id 0 is named "_all". Several later names differ only in case or spelling, such as
      // "ratingCallback" at 74 and "ratingCallBack" at 84, and each id keeps its own exact string.
      sKeys.put(0, "_all");
      sKeys.put(1, "parent");
      sKeys.put(2, "isShowList");
      sKeys.put(3, "btChangePriNumberFragment");
      sKeys.put(4, "cameraViewListener");
      sKeys.put(5, "resent");
      sKeys.put(6, "cameraListRecyclerAdapter");
      sKeys.put(7, "isActionMode");
      sKeys.put(8, "managePlanPage");
      sKeys.put(9, "isBTBuild");
      sKeys.put(10, "powerInstructions");
      sKeys.put(11, "appSettingFragment");
      sKeys.put(12, "mediaContent");
      sKeys.put(13, "datePattern");
      sKeys.put(14, "isHubbleFlavour");
      sKeys.put(15, "viewPagerAdapter");
      sKeys.put(16, "isHubbleBuild");
      sKeys.put(17, "isPIPMode");
      sKeys.put(18, "photoDetail");
      sKeys.put(19, "state");
      sKeys.put(20, "premiumPlanName");
      sKeys.put(21, "welcome");
      sKeys.put(22, "verifyPhoneNumber");
      sKeys.put(23, "deviceClickListener");
      sKeys.put(24, "isGenerating");
      sKeys.put(25, "isNoFreeTrialPlanPresent");
      sKeys.put(26, "dailySummaryPlaybackActivity");
      sKeys.put(27, "deviceFragment");
      sKeys.put(28, "changePasswordFragment");
      sKeys.put(29, "btChangeEmailFragment");
      sKeys.put(30, "adapter");
      sKeys.put(31, "supportSettings");
      sKeys.put(32, "profile");
      sKeys.put(33, "timeZone");
      sKeys.put(34, "isPlaybackSupported");
      sKeys.put(35, "recordingListener");
      sKeys.put(36, "streamListener");
      sKeys.put(37, "mediaListActivity");
      sKeys.put(38, "btEmailVerificationFragment");
      sKeys.put(39, "isSixtySelected");
      sKeys.put(40, "isSocialLogin");
      sKeys.put(41, "generalSettings");
      sKeys.put(42, "device");
      sKeys.put(43, "forgotResponse");
      sKeys.put(44, "eventViewModel");
      sKeys.put(45, "changeEmail");
      sKeys.put(46, "deviceListFragment");
      sKeys.put(47, "isBabyCamera");
      sKeys.put(48, "deviceDetectionText");
      sKeys.put(49, "cloudRecordingDays");
      sKeys.put(50, "isSetupProgress");
      sKeys.put(51, "detailSettings");
      sKeys.put(52, "activity");
      sKeys.put(53, "actualPrice");
      sKeys.put(54, "isProfileCreated");
      sKeys.put(55, "hintComplete");
      sKeys.put(56, "subscriptionFreeTrialDialog");
      sKeys.put(57, "showLoading");
      sKeys.put(58, "otherOptionVerification");
      sKeys.put(59, "isShowAnimation");
      sKeys.put(60, "eventListFragment");
      sKeys.put(61, "selectedNumberVerification");
      sKeys.put(62, "remoteDeviceClickListener");
      sKeys.put(63, "zoneSettings");
      sKeys.put(64, "isError");
      sKeys.put(65, "emptyProfile");
      sKeys.put(66, "showDndSettings");
      sKeys.put(67, "mvrSchedule");
      sKeys.put(68, "updatePhoneNumberViewModel");
      sKeys.put(69, "isWifiList");
      sKeys.put(70, "isSelected");
      sKeys.put(71, "talkbackStatus");
      sKeys.put(72, "updateAccountsFragment");
      sKeys.put(73, "playbackSpeed");
      sKeys.put(74, "ratingCallback");
      sKeys.put(75, "alertType");
      sKeys.put(76, "planRangeBenefitsFragment");
      sKeys.put(77, "imageZoomActivity");
      sKeys.put(78, "btPrimaryNumberVerificationFragment");
      sKeys.put(79, "isPlayVisible");
      sKeys.put(80, "isMediaStoreView");
      sKeys.put(81, "ledFlickInfoDialog");
      sKeys.put(82, "deviceImage");
      sKeys.put(83, "planFragment");
      sKeys.put(84, "ratingCallBack");
      sKeys.put(85, "ratingValue");
      sKeys.put(86, "eventActionListener");
      sKeys.put(87, "captionText");
      sKeys.put(88, "signUpViewModel");
      sKeys.put(89, "isPowerInst");
      sKeys.put(90, "isOffline");
      sKeys.put(91, "deviceCategoryListAdapter");
      sKeys.put(92, "isFreeTrialPromotion");
      sKeys.put(93, "cameraControlsClickListener");
      sKeys.put(94, "register");
      sKeys.put(95, "subscriptionProTipDialog");
      sKeys.put(96, "errorImage");
      sKeys.put(97, "confirmPasswordFragment");
      sKeys.put(98, "mediaCommandListener");
      sKeys.put(99, "eventMode");
      sKeys.put(100, "country");
      sKeys.put(101, "userCurrentPlan");
      sKeys.put(102, "dndViewModel");
      // Names are stored exactly as written, so this one keeps its underscore and is returned
      // unchanged by convertBrIdToString(103).
      sKeys.put(103, "app_version");
      sKeys.put(104, "trustedDeviceInfo");
      sKeys.put(105, "accountSettingsClickHandler");
      sKeys.put(106, "spinAdapterCountry");
      sKeys.put(107, "isConnectedSettings");
      sKeys.put(108, "listener");
      sKeys.put(109, "dndSessionInfo");
      sKeys.put(110, "iPlanClickCallBack");
      sKeys.put(111, "loginFragment");
      sKeys.put(112, "deviceName");
      sKeys.put(113, "btDeviceDiscoveryFragment");
      sKeys.put(114, "accountSettingsViewModel");
      sKeys.put(115, "eventFilterListener");
      sKeys.put(116, "isRecording");
      sKeys.put(117, "changePasswordViewModel");
      sKeys.put(118, "dndFragment");
      sKeys.put(119, "onClickItem");
      sKeys.put(120, "deviceMac");
      sKeys.put(121, "manageDevicesClickHandler");
      sKeys.put(122, "freeTrialStartedDialog");
      sKeys.put(123, "basicPlanName");
      sKeys.put(124, "cameraAdd");
      sKeys.put(125, "freeTrialOverDialog");
      sKeys.put(126, "spannableText");
      sKeys.put(127, "freeTrialProgressDialog");
      sKeys.put(128, "mvrScheduleClickListener");
      sKeys.put(129, "knowMore");
      sKeys.put(130, "mediaAdpater");
      sKeys.put(131, "pairInstructions");
      sKeys.put(132, "isVisible");
      sKeys.put(133, "isConnecting");
      sKeys.put(134, "isChecked");
      sKeys.put(135, "updateEmailViewModel");
      sKeys.put(136, "isPortait");
      sKeys.put(137, "imgDrawable");
      sKeys.put(138, "freeTrialHRDays");
      sKeys.put(139, "priceDetails");
      sKeys.put(140, "name");
      sKeys.put(141, "shortCutsItem");
      sKeys.put(142, "viewModel");
      sKeys.put(143, "isPlaybackControlVisible");
      sKeys.put(144, "isControlVisible");
      sKeys.put(145, "isAvailable");
      sKeys.put(146, "dsInfo");
      sKeys.put(147, "freeTrialDays");
      sKeys.put(148, "isFreeTrialPromoFeedback");
      sKeys.put(149, "color");
      sKeys.put(150, "qrCompatibility");
      sKeys.put(151, "changePrimaryNumber");
      sKeys.put(152, "appSettingsItemListener");
      sKeys.put(153, "session");
      sKeys.put(154, "devicePlanStatus");
      sKeys.put(155, "deviceSuccess");
      sKeys.put(156, "hintTitle");
      sKeys.put(157, "groupTitle");
      sKeys.put(158, "description");
      sKeys.put(159, "remoteDevice");
      sKeys.put(160, "title");
      sKeys.put(161, "isCelsius");
      sKeys.put(162, "expiryDate");
      sKeys.put(163, "otaInProgress");
      sKeys.put(164, "lookingDeviceText");
      sKeys.put(165, "isControlHidden");
      sKeys.put(166, "playState");
      sKeys.put(167, "signInDeviceAdapter");
      sKeys.put(168, "eventFragment");
      sKeys.put(169, "ratingType");
      sKeys.put(170, "deviceAdapter");
      sKeys.put(171, "isPlay");
      sKeys.put(172, "eventAdapter");
      sKeys.put(173, "isFiltered");
      sKeys.put(174, "is24HrFormat");
      sKeys.put(175, "isShortCutsVisible");
      sKeys.put(176, "syncDialog");
      sKeys.put(177, "clickListener");
      sKeys.put(178, "btPrimaryNumberVerificationModel");
      sKeys.put(179, "forgotPasswordViewModel");
      sKeys.put(180, "promotionType");
      sKeys.put(181, "hours");
      sKeys.put(182, "userPlanState");
      sKeys.put(183, "emptyCaption");
      sKeys.put(184, "isVideo");
      sKeys.put(185, "mvrViewModel");
      sKeys.put(186, "message");
      sKeys.put(187, "qrCodeInstructions");
      sKeys.put(188, "bindingCountry");
      sKeys.put(189, "sensorSettings");
      sKeys.put(190, "itemClickListener");
      sKeys.put(191, "isShow");
      sKeys.put(192, "isEmergencyAvailable");
      sKeys.put(193, "enableLoading");
      sKeys.put(194, "userPreference");
      sKeys.put(195, "isPreLolliPop");
      sKeys.put(196, "selectedDays");
      sKeys.put(197, "serverConfigDialog");
      sKeys.put(198, "noData");
      sKeys.put(199, "qrCodeGeneration");
      sKeys.put(200, "verifyEmailFragment");
      sKeys.put(201, "paymentDate");
      sKeys.put(202, "recordListener");
      sKeys.put(203, "loginViewModel");
      sKeys.put(204, "isTextLeft");
      sKeys.put(205, "isMultipleSelection");
      sKeys.put(206, "motionEventInteractionActivity");
      sKeys.put(207, "disableView");
      sKeys.put(208, "discount");
      sKeys.put(209, "isSearching");
      sKeys.put(210, "selectedPlan");
      sKeys.put(211, "showNumberVerification");
      sKeys.put(212, "wifiChoose");
      sKeys.put(213, "melodyName");
      sKeys.put(214, "videoDetail");
      sKeys.put(215, "isRooBuild");
      sKeys.put(216, "imageBias");
      sKeys.put(217, "updateAccountItemClickListener");
      sKeys.put(218, "deviceSupportFragment");
      sKeys.put(219, "context");
      sKeys.put(220, "tempUnits");
      sKeys.put(221, "webpage");
      sKeys.put(222, "recordState");
      sKeys.put(223, "forgotPasswordFragment");
      sKeys.put(224, "accountSettingsFragment");
      sKeys.put(225, "isOwnDevice");
      sKeys.put(226, "isNightLightOn");
      sKeys.put(227, "item");
      sKeys.put(228, "signOutDeviceAdapter");
      sKeys.put(229, "freeTrialFeedbackDialog");
      sKeys.put(230, "showHRPromoption");
      sKeys.put(231, "eventString");
      sKeys.put(232, "planData");
      sKeys.put(233, "remoteDeviceListAdapter");
      sKeys.put(234, "confirmation");
      sKeys.put(235, "flavourAccount");
      sKeys.put(236, "monthlyPrice");
      sKeys.put(237, "onClickListener");
      sKeys.put(238, "showEvriVo");
      sKeys.put(239, "isUpgradeAvailable");
      sKeys.put(240, "viewLifeCycleOwner");
      sKeys.put(241, "isLoading");
      // Stored with a leading capital, unlike its neighbours; the lookup is by number, so the
      // spelling only affects what callers receive.
      sKeys.put(242, "SignUpUserDetailsFragment");
      sKeys.put(243, "ratingTitle");
      sKeys.put(244, "isLandscape");
      sKeys.put(245, "deviceCategory");
      sKeys.put(246, "emptyTitle");
      sKeys.put(247, "isStreaming");
      sKeys.put(248, "selectedDevicePos");
      sKeys.put(249, "isLoadingMore");
      sKeys.put(250, "deviceRegister");
      sKeys.put(251, "selectedEmailVerification");
      sKeys.put(252, "isDebugEnabled");
      sKeys.put(253, "isPlanUpgradeAvailable");
      sKeys.put(254, "enableFreeTrial");
      sKeys.put(255, "status");
      sKeys.put(256, "showCameraName");
      sKeys.put(257, "dailySummaryDetail");
      sKeys.put(258, "isDiscountApplicable");
      sKeys.put(259, "isTempSupported");
      sKeys.put(260, "isWifiSetup");
      sKeys.put(261, "freeTrialPromoDialog");
      sKeys.put(262, "parentDevice");
      sKeys.put(263, "flavorBleSetup");
      sKeys.put(264, "geoFencingFragment");
      sKeys.put(265, "deviceViewModel");
      sKeys.put(266, "event");
      sKeys.put(267, "tempStr");
      sKeys.put(268, "startPrice");
      sKeys.put(269, "updateAccountsViewModel");
      sKeys.put(270, "alertMessage");
      sKeys.put(271, "deviceRegisterSuccess");
      sKeys.put(272, "btEmailVerificationViewModel");
      sKeys.put(273, "isPreviewAvailable");
      sKeys.put(274, "geoFencingViewModel");
      sKeys.put(275, "url");
      sKeys.put(276, "isPlanEnable");
      sKeys.put(277, "recordTime");
      sKeys.put(278, "bitrateValue");
      sKeys.put(279, "showAnimation");
      sKeys.put(280, "eventStatus");
      sKeys.put(281, "spinnerAdapter");
      sKeys.put(282, "careAdvice");
      sKeys.put(283, "isManageItemVisible");
      sKeys.put(284, "date");
      sKeys.put(285, "statusResponse");
      sKeys.put(286, "temperatureUnits");
      sKeys.put(287, "cloudStorageDays");
      sKeys.put(288, "debugInfo");
      sKeys.put(289, "videoAnalyticsEnabled");
      sKeys.put(290, "isEditable");
      sKeys.put(291, "signupFragment");
      sKeys.put(292, "updateEmailFragment");
      sKeys.put(293, "currentPlan");
      // Another name with underscores, returned exactly as stored for id 294.
      sKeys.put(294, "current_bootstrap_server");
      sKeys.put(295, "isUpdateAvailable");
      sKeys.put(296, "hintDesc");
      sKeys.put(297, "isEndReached");
      sKeys.put(298, "isSubscriptionJourneyEnable");
      sKeys.put(299, "yearlyPrice");
      sKeys.put(300, "isPlaying");
      sKeys.put(301, "textBias");
      sKeys.put(302, "dateStr");
      sKeys.put(303, "resource");
      sKeys.put(304, "melodyString");
      sKeys.put(305, "isSucessResponse");
      sKeys.put(306, "deviceListAdapter");
      sKeys.put(307, "deviceData");
      sKeys.put(308, "isPipSupported");
      sKeys.put(309, "emptyImage");
      sKeys.put(310, "setupViewModel");
      sKeys.put(311, "verifyPhoneNumberFragment");
      sKeys.put(312, "deviceSuccessFragment");
      sKeys.put(313, "isSetupSuccess");
      sKeys.put(314, "position");
      sKeys.put(315, "countryChangeListener");
      sKeys.put(316, "currentFreeTrialDays");
      sKeys.put(317, "bindCountry");
      sKeys.put(318, "isRegisterDone");
      sKeys.put(319, "dailySummaryTitle");
      sKeys.put(320, "isMute");
      // Id 321, "timezone", is a separate entry from id 33, "timeZone". The lookup is by number,
      // so the case difference never causes a collision.
      sKeys.put(321, "timezone");
      sKeys.put(322, "subscriptionPromoDialog");
      sKeys.put(323, "updatePhoneNumberFragment");
      sKeys.put(324, "userPlanStatus");
      sKeys.put(325, "emailVerificationViewModel");
      sKeys.put(326, "evriVoStatus");
      sKeys.put(327, "dailySummaryListener");
      sKeys.put(328, "panTiltMode");
      sKeys.put(329, "deviceDiscover");
      sKeys.put(330, "planModel");
      sKeys.put(331, "weekNum");
      sKeys.put(332, "deviceCategoryList");
      sKeys.put(333, "spannableImage");
      // Id 334, "itemClickListenr", is distinct from "itemClickListener" at 190, and both strings
      // are returned exactly as spelled.
      sKeys.put(334, "itemClickListenr");
      sKeys.put(335, "remindTitle");
      sKeys.put(336, "dndScheduleClickHandler");
      sKeys.put(337, "btnText");
      sKeys.put(338, "showAlexa");
      sKeys.put(339, "fragment");
      sKeys.put(340, "isForceUpgrade");
      sKeys.put(341, "dailySummaryAdpater");
      sKeys.put(342, "isFreePlan");
      // Id 343 is the highest entry, so convertBrIdToString(344) and any larger id return null.
      sKeys.put(343, "account");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId. It holds 176 entries, one more than layoutIds,
   * because night_light_bottom_sheet has both a layout/ and a layout-land/ tag. Every key is a tag
   * string tested in getDataBinder or a group method, and every value is one of the 175 resources
   * put into layoutIds.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(176);

    static {
      // Keys are matched through String hashCode and equals, so a tag must match exactly,
      // including its directory prefix and the _0 suffix.
      sKeys.put("layout/activity_daily_summary_playback_0", R.layout.activity_daily_summary_playback);
      sKeys.put("layout/activity_media_list_0", R.layout.activity_media_list);
      sKeys.put("layout/activity_motion_event_interaction_0", R.layout.activity_motion_event_interaction);
      sKeys.put("layout/app_rating_star_0", R.layout.app_rating_star);
      sKeys.put("layout/articles_fragmnet_0", R.layout.articles_fragmnet);
      sKeys.put("layout/baby_profile_row_0", R.layout.baby_profile_row);
      sKeys.put("layout/base_station_view_holder_0", R.layout.base_station_view_holder);
      sKeys.put("layout/ble_device_item_0", R.layout.ble_device_item);
      sKeys.put("layout/camera_view_land_controls_0", R.layout.camera_view_land_controls);
      sKeys.put("layout/camera_view_toolbar_0", R.layout.camera_view_toolbar);
      sKeys.put("layout/camera_view_toolbar_land_0", R.layout.camera_view_toolbar_land);
      sKeys.put("layout/capture_layout_0", R.layout.capture_layout);
      sKeys.put("layout/care_insight_layout_0", R.layout.care_insight_layout);
      sKeys.put("layout/country_code_view_0", R.layout.country_code_view);
      sKeys.put("layout/daily_summary_item_0", R.layout.daily_summary_item);
      sKeys.put("layout/device_category_list_item_0", R.layout.device_category_list_item);
      sKeys.put("layout/device_discover_error_0", R.layout.device_discover_error);
      sKeys.put("layout/device_list_item_0", R.layout.device_list_item);
      sKeys.put("layout/device_list_support_item_0", R.layout.device_list_support_item);
      sKeys.put("layout/device_plan_list_item_0", R.layout.device_plan_list_item);
      sKeys.put("layout/device_register_error_0", R.layout.device_register_error);
      sKeys.put("layout/dialog_sync_device_0", R.layout.dialog_sync_device);
      sKeys.put("layout/dialog_verification_option_0", R.layout.dialog_verification_option);
      sKeys.put("layout/dialog_wifi_password_layout_0", R.layout.dialog_wifi_password_layout);
      sKeys.put("layout/empty_device_layout_0", R.layout.empty_device_layout);
      sKeys.put("layout/event_app_rating_0", R.layout.event_app_rating);
      sKeys.put("layout/event_filter_layout_0", R.layout.event_filter_layout);
      sKeys.put("layout/event_list_item_0", R.layout.event_list_item);
      sKeys.put("layout/event_list_load_more_0", R.layout.event_list_load_more);
      sKeys.put("layout/events_toolbar_0", R.layout.events_toolbar);
      sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
      sKeys.put("layout/fragment_account_settings_0", R.layout.fragment_account_settings);
      sKeys.put("layout/fragment_app_settings_0", R.layout.fragment_app_settings);
      sKeys.put("layout/fragment_app_upgrade_0", R.layout.fragment_app_upgrade);
      sKeys.put("layout/fragment_audio_book_0", R.layout.fragment_audio_book);
      sKeys.put("layout/fragment_audio_book_library_0", R.layout.fragment_audio_book_library);
      sKeys.put("layout/fragment_baby_profiles_0", R.layout.fragment_baby_profiles);
      sKeys.put("layout/fragment_bluetooth_discover_0", R.layout.fragment_bluetooth_discover);
      sKeys.put("layout/fragment_bluetooth_setup_0", R.layout.fragment_bluetooth_setup);
      sKeys.put("layout/fragment_bt_email_verification_0", R.layout.fragment_bt_email_verification);
      sKeys.put("layout/fragment_camera_view_0", R.layout.fragment_camera_view);
      sKeys.put("layout/fragment_camera_view_land_0", R.layout.fragment_camera_view_land);
      sKeys.put("layout/fragment_camera_view_port_0", R.layout.fragment_camera_view_port);
      sKeys.put("layout/fragment_change_email_0", R.layout.fragment_change_email);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_change_primary_number_0", R.layout.fragment_change_primary_number);
      sKeys.put("layout/fragment_choose_plan_0", R.layout.fragment_choose_plan);
      sKeys.put("layout/fragment_confirm_password_0", R.layout.fragment_confirm_password);
      sKeys.put("layout/fragment_daily_summary_0", R.layout.fragment_daily_summary);
      sKeys.put("layout/fragment_detailed_settings_0", R.layout.fragment_detailed_settings);
      sKeys.put("layout/fragment_device_category_0", R.layout.fragment_device_category);
      sKeys.put("layout/fragment_device_discover_0", R.layout.fragment_device_discover);
      sKeys.put("layout/fragment_device_discover_success_0", R.layout.fragment_device_discover_success);
      sKeys.put("layout/fragment_device_discovery_0", R.layout.fragment_device_discovery);
      sKeys.put("layout/fragment_device_list_0", R.layout.fragment_device_list);
      sKeys.put("layout/fragment_device_register_0", R.layout.fragment_device_register);
      sKeys.put("layout/fragment_device_register_success_0", R.layout.fragment_device_register_success);
      sKeys.put("layout/fragment_device_settings_0", R.layout.fragment_device_settings);
      sKeys.put("layout/fragment_device_support_info_0", R.layout.fragment_device_support_info);
      sKeys.put("layout/fragment_devices_0", R.layout.fragment_devices);
      sKeys.put("layout/fragment_dnd_add_schedule_0", R.layout.fragment_dnd_add_schedule);
      sKeys.put("layout/fragment_dnd_schedule_0", R.layout.fragment_dnd_schedule);
      sKeys.put("layout/fragment_do_not_disturb_0", R.layout.fragment_do_not_disturb);
      sKeys.put("layout/fragment_email_verification_0", R.layout.fragment_email_verification);
      sKeys.put("layout/fragment_event_detail_0", R.layout.fragment_event_detail);
      sKeys.put("layout/fragment_event_list_0", R.layout.fragment_event_list);
      sKeys.put("layout/fragment_events_0", R.layout.fragment_events);
      sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
      sKeys.put("layout/fragment_general_settings_0", R.layout.fragment_general_settings);
      sKeys.put("layout/fragment_geo_fencing_0", R.layout.fragment_geo_fencing);
      sKeys.put("layout/fragment_h30_device_support_info_0", R.layout.fragment_h30_device_support_info);
      sKeys.put("layout/fragment_journal_0", R.layout.fragment_journal);
      sKeys.put("layout/fragment_know_more_hubble_0", R.layout.fragment_know_more_hubble);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_lullaby_0", R.layout.fragment_lullaby);
      sKeys.put("layout/fragment_lullaby_library_0", R.layout.fragment_lullaby_library);
      sKeys.put("layout/fragment_manage_devices_0", R.layout.fragment_manage_devices);
      sKeys.put("layout/fragment_manage_web_page_0", R.layout.fragment_manage_web_page);
      sKeys.put("layout/fragment_mobile_number_verify_0", R.layout.fragment_mobile_number_verify);
      sKeys.put("layout/fragment_monitor_main_0", R.layout.fragment_monitor_main);
      sKeys.put("layout/fragment_multi_stream_0", R.layout.fragment_multi_stream);
      sKeys.put("layout/fragment_multi_view_0", R.layout.fragment_multi_view);
      sKeys.put("layout/fragment_mvr_add_edit_schedule_0", R.layout.fragment_mvr_add_edit_schedule);
      sKeys.put("layout/fragment_mvr_schedule_0", R.layout.fragment_mvr_schedule);
      sKeys.put("layout/fragment_pair_instructions_0", R.layout.fragment_pair_instructions);
      sKeys.put("layout/fragment_phonenumber_update_0", R.layout.fragment_phonenumber_update);
      sKeys.put("layout/fragment_photos_0", R.layout.fragment_photos);
      sKeys.put("layout/fragment_photos_details_0", R.layout.fragment_photos_details);
      sKeys.put("layout/fragment_plan_range_benifits_0", R.layout.fragment_plan_range_benifits);
      sKeys.put("layout/fragment_plans_0", R.layout.fragment_plans);
      sKeys.put("layout/fragment_power_instructions_0", R.layout.fragment_power_instructions);
      sKeys.put("layout/fragment_qr_code_compatibility_0", R.layout.fragment_qr_code_compatibility);
      sKeys.put("layout/fragment_qr_code_generation_0", R.layout.fragment_qr_code_generation);
      sKeys.put("layout/fragment_qr_code_instructions_0", R.layout.fragment_qr_code_instructions);
      sKeys.put("layout/fragment_recordings_0", R.layout.fragment_recordings);
      sKeys.put("layout/fragment_sensor_settings_0", R.layout.fragment_sensor_settings);
      sKeys.put("layout/fragment_signup_0", R.layout.fragment_signup);
      sKeys.put("layout/fragment_signup_user_details_0", R.layout.fragment_signup_user_details);
      sKeys.put("layout/fragment_support_settings_0", R.layout.fragment_support_settings);
      sKeys.put("layout/fragment_update_account_0", R.layout.fragment_update_account);
      sKeys.put("layout/fragment_update_email_0", R.layout.fragment_update_email);
      sKeys.put("layout/fragment_verify_phone_number_0", R.layout.fragment_verify_phone_number);
      sKeys.put("layout/fragment_verify_updated_email_0", R.layout.fragment_verify_updated_email);
      sKeys.put("layout/fragment_video_details_0", R.layout.fragment_video_details);
      sKeys.put("layout/fragment_video_full_screen_0", R.layout.fragment_video_full_screen);
      sKeys.put("layout/fragment_videos_0", R.layout.fragment_videos);
      sKeys.put("layout/fragment_web_page_0", R.layout.fragment_web_page);
      sKeys.put("layout/fragment_welcome_0", R.layout.fragment_welcome);
      sKeys.put("layout/fragment_wifi_choose_0", R.layout.fragment_wifi_choose);
      sKeys.put("layout/free_trial_feedback_0", R.layout.free_trial_feedback);
      sKeys.put("layout/free_trial_over_dialog_0", R.layout.free_trial_over_dialog);
      sKeys.put("layout/free_trial_progress_dialog_0", R.layout.free_trial_progress_dialog);
      sKeys.put("layout/free_trial_promo_dialog_0", R.layout.free_trial_promo_dialog);
      sKeys.put("layout/free_trial_started_dialog_0", R.layout.free_trial_started_dialog);
      sKeys.put("layout/freemium_dialog_layout_0", R.layout.freemium_dialog_layout);
      sKeys.put("layout/general_camera_view_holder_0", R.layout.general_camera_view_holder);
      sKeys.put("layout/generic_event_list_item_0", R.layout.generic_event_list_item);
      sKeys.put("layout/hide_and_seek_dialog_0", R.layout.hide_and_seek_dialog);
      sKeys.put("layout/image_zoom_activity_0", R.layout.image_zoom_activity);
      sKeys.put("layout/inapp_feedback_others_layout_0", R.layout.inapp_feedback_others_layout);
      sKeys.put("layout/inapp_feedback_smiley_layout_0", R.layout.inapp_feedback_smiley_layout);
      sKeys.put("layout/inapp_feedback_thanks_layout_0", R.layout.inapp_feedback_thanks_layout);
      sKeys.put("layout/layout_baby_add_shortcuts_0", R.layout.layout_baby_add_shortcuts);
      sKeys.put("layout/layout_baby_tracker_empty_shortcuts_0", R.layout.layout_baby_tracker_empty_shortcuts);
      sKeys.put("layout/layout_baby_tracker_shortcuts_0", R.layout.layout_baby_tracker_shortcuts);
      sKeys.put("layout/layout_intermediate_rating_0", R.layout.layout_intermediate_rating);
      sKeys.put("layout/layout_negative_thanks_feedback_0", R.layout.layout_negative_thanks_feedback);
      sKeys.put("layout/led_flicker_info_0", R.layout.led_flicker_info);
      sKeys.put("layout/list_manage_device_empty_0", R.layout.list_manage_device_empty);
      sKeys.put("layout/list_manage_devices_0", R.layout.list_manage_devices);
      sKeys.put("layout/loading_animation_0", R.layout.loading_animation);
      sKeys.put("layout/loading_state_0", R.layout.loading_state);
      sKeys.put("layout/media_list_item_0", R.layout.media_list_item);
      sKeys.put("layout/media_list_item_local_0", R.layout.media_list_item_local);
      sKeys.put("layout/media_list_load_more_0", R.layout.media_list_load_more);
      sKeys.put("layout/melody_item_0", R.layout.melody_item);
      sKeys.put("layout/melody_layout_0", R.layout.melody_layout);
      sKeys.put("layout/mvr_empty_screen_0", R.layout.mvr_empty_screen);
      // Landscape tag. It resolves to the same layout value as the next entry, so getLayoutId
      // cannot tell the two variants apart; only the case for number 140 in getBinderGroupOne
      // does.
      sKeys.put("layout-land/night_light_bottom_sheet_0", R.layout.night_light_bottom_sheet);
      // Default tag for the same resource as the line above. Removing either entry would make
      // getLayoutId return 0 for that variant's tag.
      sKeys.put("layout/night_light_bottom_sheet_0", R.layout.night_light_bottom_sheet);
      sKeys.put("layout/no_daily_summary_item_0", R.layout.no_daily_summary_item);
      sKeys.put("layout/non_connected_dashboard_0", R.layout.non_connected_dashboard);
      sKeys.put("layout/non_connected_grid_item_0", R.layout.non_connected_grid_item);
      sKeys.put("layout/non_connected_grid_item_new_0", R.layout.non_connected_grid_item_new);
      sKeys.put("layout/non_connected_single_grid_item_new_0", R.layout.non_connected_single_grid_item_new);
      sKeys.put("layout/onboarding_hint_item_0", R.layout.onboarding_hint_item);
      sKeys.put("layout/ota_available_layout_0", R.layout.ota_available_layout);
      sKeys.put("layout/ota_camera_view_holder_0", R.layout.ota_camera_view_holder);
      sKeys.put("layout/ota_in_progress_layout_0", R.layout.ota_in_progress_layout);
      sKeys.put("layout/pan_tilt_layout_0", R.layout.pan_tilt_layout);
      sKeys.put("layout/permission_dialog_layout_0", R.layout.permission_dialog_layout);
      sKeys.put("layout/photo_full_screen_layout_0", R.layout.photo_full_screen_layout);
      sKeys.put("layout/plan_range_list_item_0", R.layout.plan_range_list_item);
      sKeys.put("layout/positive_event_app_rating_less_star_0", R.layout.positive_event_app_rating_less_star);
      sKeys.put("layout/positive_event_app_rating_more_star_0", R.layout.positive_event_app_rating_more_star);
      sKeys.put("layout/positive_event_app_rating_stars_0", R.layout.positive_event_app_rating_stars);
      sKeys.put("layout/positive_stream_event_app_rating_0", R.layout.positive_stream_event_app_rating);
      sKeys.put("layout/prenatal_video_item_view_0", R.layout.prenatal_video_item_view);
      sKeys.put("layout/record_transfer_layout_0", R.layout.record_transfer_layout);
      sKeys.put("layout/remainder_list_item_0", R.layout.remainder_list_item);
      sKeys.put("layout/remote_device_list_item_0", R.layout.remote_device_list_item);
      sKeys.put("layout/schedule_dnd_list_item_0", R.layout.schedule_dnd_list_item);
      sKeys.put("layout/schedule_mvr_list_item_0", R.layout.schedule_mvr_list_item);
      sKeys.put("layout/server_config_dialog_0", R.layout.server_config_dialog);
      sKeys.put("layout/subscription_free_trial_dialog_0", R.layout.subscription_free_trial_dialog);
      sKeys.put("layout/subscription_offer_dialog_0", R.layout.subscription_offer_dialog);
      sKeys.put("layout/subscription_pro_tip_dialog_0", R.layout.subscription_pro_tip_dialog);
      sKeys.put("layout/talkback_layout_0", R.layout.talkback_layout);
      sKeys.put("layout/terms_conditions_dialog_0", R.layout.terms_conditions_dialog);
      sKeys.put("layout/time_zone_view_0", R.layout.time_zone_view);
      sKeys.put("layout/trends_group_item_0", R.layout.trends_group_item);
      sKeys.put("layout/trends_week_list_item_0", R.layout.trends_week_list_item);
      sKeys.put("layout/user_plan_details_item_view_0", R.layout.user_plan_details_item_view);
      sKeys.put("layout/video_full_screen_layout_0", R.layout.video_full_screen_layout);
      // Last entry; after this block the table holds 176 tags for 175 layouts.
      sKeys.put("layout/week_list_item_0", R.layout.week_list_item);
    }
  }
}
