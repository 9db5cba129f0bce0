/*
 * Supplies AndroidFSKNavigationService instances to Dagger from five providers: async executor,
 * citizen context, dialog service, setting service wrapper and user context. The providers are
 * stored when the factory is built and resolved only in get(), which builds a new service through
 * newInstance on each call. The two create overloads let callers pass either javax.inject or
 * Dagger providers.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidFSKNavigationService_Factory implements Factory<AndroidFSKNavigationService> {
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  private final Provider<UserContext> userContextProvider;

  /**
   * No provider is called here, so building the factory triggers no dependency construction.
   */
  public AndroidFSKNavigationService_Factory(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<UserContext> userContextProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
    this.userContextProvider = userContextProvider;
  }

  @Override
  public AndroidFSKNavigationService get() {
    // Every call resolves all five providers again, so whether instances are shared depends on the
    // providers, not on this factory.
    return newInstance(asyncExecutorProvider.get(), citizenContextProvider.get(), dialogServiceProvider.get(), settingServiceWrapperProvider.get(), userContextProvider.get());
  }

  public static AndroidFSKNavigationService_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      javax.inject.Provider<UserContext> userContextProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider before reaching the
    // constructor.
    return new AndroidFSKNavigationService_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(settingServiceWrapperProvider), Providers.asDaggerProvider(userContextProvider));
  }

  public static AndroidFSKNavigationService_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<UserContext> userContextProvider) {
    // Dagger providers are passed through unchanged.
    return new AndroidFSKNavigationService_Factory(asyncExecutorProvider, citizenContextProvider, dialogServiceProvider, settingServiceWrapperProvider, userContextProvider);
  }

  public static AndroidFSKNavigationService newInstance(AsyncExecutor asyncExecutor,
      CitizenContext citizenContext, DialogService dialogService,
      SettingServiceWrapper settingServiceWrapper, UserContext userContext) {
    // Builds the service directly from resolved objects, bypassing the providers, in the argument
    // order the service constructor takes.
    return new AndroidFSKNavigationService(asyncExecutor, citizenContext, dialogService, settingServiceWrapper, userContext);
  }
}
