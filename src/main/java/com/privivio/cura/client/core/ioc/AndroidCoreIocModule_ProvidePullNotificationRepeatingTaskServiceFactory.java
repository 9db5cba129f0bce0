/*
 * Provides the RepeatingTaskService binding through the module's
 * providePullNotificationRepeatingTaskService, which receives the current UserContext. get()
 * resolves UserContext from its provider at call time and passes it to the static provide method,
 * which invokes the module and rejects null. The binding is typed by the general
 * RepeatingTaskService interface, so the module method decides which task is built.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.service.repeatedtask.RepeatingTaskService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvidePullNotificationRepeatingTaskServiceFactory implements Factory<RepeatingTaskService> {
  private final AndroidCoreIocModule module;

  /**
   * Read on each get(), so the module sees whatever UserContext the provider returns at that
   * moment, not at factory construction.
   */
  private final Provider<UserContext> userContextProvider;

  public AndroidCoreIocModule_ProvidePullNotificationRepeatingTaskServiceFactory(
      AndroidCoreIocModule module, Provider<UserContext> userContextProvider) {
    this.module = module;
    this.userContextProvider = userContextProvider;
  }

  @Override
  public RepeatingTaskService get() {
    return providePullNotificationRepeatingTaskService(module, userContextProvider.get());
  }

  public static AndroidCoreIocModule_ProvidePullNotificationRepeatingTaskServiceFactory create(
      AndroidCoreIocModule module, javax.inject.Provider<UserContext> userContextProvider) {
    return new AndroidCoreIocModule_ProvidePullNotificationRepeatingTaskServiceFactory(module, Providers.asDaggerProvider(userContextProvider));
  }

  public static AndroidCoreIocModule_ProvidePullNotificationRepeatingTaskServiceFactory create(
      AndroidCoreIocModule module, Provider<UserContext> userContextProvider) {
    return new AndroidCoreIocModule_ProvidePullNotificationRepeatingTaskServiceFactory(module, userContextProvider);
  }

  public static RepeatingTaskService providePullNotificationRepeatingTaskService(
      AndroidCoreIocModule instance, UserContext userContext) {
    // A NullPointerException here means the module method returned null for the given UserContext.
    return Preconditions.checkNotNullFromProvides(instance.providePullNotificationRepeatingTaskService(userContext));
  }
}
