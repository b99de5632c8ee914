/*
 * Dagger module made only of @Binds declarations: each abstract method maps a request for the
 * ViewModel supertype onto one concrete ViewModel class, and the last maps
 * ViewModelProvider.Factory onto ViewModelFactory. No method has a body and the class is abstract,
 * so Dagger never instantiates it; it reads the signatures at build time and wires the parameter's
 * own binding in their place. Each concrete class must therefore be constructible by Dagger
 * elsewhere in the graph, through an @Inject constructor or another module.
 */
package app.di.component;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.account.login.ContactVerificationViewModel;
import app.account.login.ContactVerificationViewModel2;
import app.account.login.DndViewModel;
import app.account.login.EmailVerificationViewModel;
import app.account.login.ForgotPasswordViewModel;
import app.account.login.LoginViewModel;
import app.account.login.SocialLoginViewModel;
import app.account.settings.AccountChangeViewModel;
import app.account.settings.AccountSettingsViewModel;
import app.account.settings.DeviceViewModel;
import app.account.settings.PlanViewModel;
import app.account.settings.ProfileEditViewModel;
import app.account.settings.TrustedDevicesViewModel;
import app.account.settings.UpdateEmailViewModel;
import app.audio.upload.LullabyViewModel;
import app.device.settings.MvrScheduleViewModel;
import app.events.EventViewModel;
import app.gallery.MediaViewModel;
import app.live.stream.session.StreamViewModel;
import app.live.stream.session.TalkbackViewModel;
import app.setup.listeners.DiscoverViewModel;
import app.evrivo.viewmodel.EvriVoViewModel;
import app.ui.dailysummary.DailySummaryViewModel;
import app.viewmodel.factory.ViewModelFactory;

import com.jalbebex.android.app.ui.account.SignUpViewModel;
import com.jalbebex.sdk.mqtt.MqttViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ViewModelModule {

    /**
     * The parameter type is the source binding and the return type is the key served; the method
     * itself is never called at runtime.
     */
    @Binds
    public abstract ViewModel bindSignUpViewModel(SignUpViewModel signUpViewModel);

    /**
     * Rule for every method here: exactly one parameter, assignable to the return type, or Dagger
     * rejects the module at build time.
     */
    @Binds
    public abstract ViewModel bindDiscoverViewModel(DiscoverViewModel discoverViewModel);

    @Binds
    public abstract ViewModel bindMvrScheduleViewModel(MvrScheduleViewModel mvrScheduleViewModel);

    @Binds
    public abstract ViewModel bindLullabyViewModel(LullabyViewModel lullabyViewModel);

    @Binds
    public abstract ViewModel bindMediaViewModel(MediaViewModel mediaViewModel);

    @Binds
    public abstract ViewModel bindEventViewModel(EventViewModel eventViewModel);

    @Binds
    public abstract ViewModel bindProfileEditViewModel(ProfileEditViewModel profileEditViewModel);

    @Binds
    public abstract ViewModel bindAccountSettingsViewModel(AccountSettingsViewModel accountSettingsViewModel);

    @Binds
    public abstract ViewModel bindPlanViewModel(PlanViewModel planViewModel);

    @Binds
    public abstract ViewModel bindTrustedDevicesViewModel(TrustedDevicesViewModel trustedDevicesViewModel);

    @Binds
    public abstract ViewModel bindUpdateEmailViewModel(UpdateEmailViewModel updateEmailViewModel);

    @Binds
    public abstract ViewModel bindDeviceViewModel(DeviceViewModel deviceViewModel);

    @Binds
    public abstract ViewModel bindAccountChangeViewModel(AccountChangeViewModel accountChangeViewModel);

    @Binds
    public abstract ViewModel bindDailySummaryViewModel(DailySummaryViewModel dailySummaryViewModel);

    @Binds
    public abstract ViewModel bindTalkbackViewModel(TalkbackViewModel talkbackViewModel);

    @Binds
    public abstract ViewModel bindStreamViewModel(StreamViewModel streamViewModel);

    @Binds
    public abstract ViewModel bindForgotPasswordViewModel(ForgotPasswordViewModel forgotPasswordViewModel);

    @Binds
    public abstract ViewModel bindSocialLoginViewModel(SocialLoginViewModel socialLoginViewModel);

    @Binds
    public abstract ViewModel bindEmailVerificationViewModel(EmailVerificationViewModel emailVerificationViewModel);

    @Binds
    public abstract ViewModel bindDndViewModel(DndViewModel dndViewModel);

    /**
     * ContactVerificationViewModel2 and ContactVerificationViewModel are separate classes, each
     * bound by its own method; the method names differ, as Dagger requires within one module.
     */
    @Binds
    public abstract ViewModel bindContactVerificationViewModel2(ContactVerificationViewModel2 contactVerificationViewModel);

    @Binds
    public abstract ViewModel bindLoginViewModel(LoginViewModel loginViewModel);

    @Binds
    public abstract ViewModel bindContactVerificationViewModel(ContactVerificationViewModel contactVerificationViewModel);

    @Binds
    public abstract ViewModel bindEvriVoViewModel(EvriVoViewModel evriVoViewModel);

    /**
     * Binds a ViewModel from the com.jalbebex.sdk package the same way as the app's own ones.
     */
    @Binds
    public abstract ViewModel bindMqttViewModel(MqttViewModel mqttViewModel);


    /**
     * Serves ViewModelProvider.Factory requests with ViewModelFactory, so screens that inject the
     * Factory receive that implementation; ViewModelFactory must itself be bindable by Dagger.
     */
    @Binds
    public abstract ViewModelProvider.Factory bindViewModel(ViewModelFactory factory);

}
