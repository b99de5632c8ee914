/*
 * Builds MqttViewModel instances from javax.inject providers for the Application, the
 * MqttConnection and the AccountRepository. get() goes through provideInstance, which calls get()
 * on each provider every time, so each call returns a new view model. create wraps the providers
 * in a factory, while newMqttViewModel skips providers when the caller already holds the three
 * instances.
 */
package com.jalbebex.sdk.mqtt;

import android.app.Application;

import app.data.repository.AccountRepository;

import g.b.d_2;

import javax.inject.Provider;

public final class MqttViewModel_Factory implements d_2<MqttViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<MqttConnection> mqttConnectionProvider;

  public final Provider<AccountRepository> accountRepositoryProvider;

  public MqttViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MqttConnection> mqttConnectionProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.mqttConnectionProvider = mqttConnectionProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public MqttViewModel get() {
    return provideInstance(applicationProvider, mqttConnectionProvider, accountRepositoryProvider);
  }

  public static MqttViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MqttConnection> mqttConnectionProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new MqttViewModel_Factory(applicationProvider, mqttConnectionProvider, accountRepositoryProvider);
  }

  public static MqttViewModel newMqttViewModel(Application application, MqttConnection mqttConnection,
      AccountRepository accountRepository) {
    return new MqttViewModel(application, mqttConnection, accountRepository);
  }

  /**
   * The providers are resolved in constructor order (application, connection, repository) on every
   * call, so a provider that hands out new objects gives each view model its own.
   */
  public static MqttViewModel provideInstance(Provider<Application> applicationProvider,
      Provider<MqttConnection> mqttConnectionProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new MqttViewModel(applicationProvider.get(), mqttConnectionProvider.get(), accountRepositoryProvider.get());
  }
}
