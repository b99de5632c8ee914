/*
 * Supplies DailySummaryViewModel instances for injection. It keeps three providers, and each get()
 * pulls a repository, an Application and an AppSettings from them to build the view model. The
 * static create() only wraps the constructor.
 */
package app.ui.dailysummary;

import android.app.Application;

import app.data.repository.EventSummaryRepository;
import app.util.AppSettings;

import g.b.d_2;

import javax.inject.Provider;

public final class DailySummaryViewModelFactory implements d_2 {
    public final Provider<EventSummaryRepository> repositoryProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<AppSettings> accountManagerProvider;

    public DailySummaryViewModelFactory(Provider<EventSummaryRepository> repositoryProvider, Provider<Application> applicationProvider, Provider<AppSettings> accountManagerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
        this.accountManagerProvider = accountManagerProvider;
    }

    public static DailySummaryViewModelFactory create(Provider<EventSummaryRepository> repositoryProvider, Provider<Application> applicationProvider, Provider<AppSettings> accountManagerProvider) {
        return new DailySummaryViewModelFactory(repositoryProvider, applicationProvider, accountManagerProvider);
    }

    /**
     * Builds a new view model on every call, so two calls give two separate instances; the
     * provider values are passed in the constructor's parameter order.
     */
    @Override
    public Object get() {
        return new DailySummaryViewModel(repositoryProvider.get(),
                applicationProvider.get(),
                accountManagerProvider.get());
    }
}
