/*
 * Dagger factory for FlexviewViewModel. It holds one provider per constructor dependency. get()
 * draws a value from each provider and passes them to newInstance, so each get() call builds a new
 * view model. The two create overloads accept either javax.inject providers, which are wrapped
 * with Providers.asDaggerProvider, or dagger.internal providers, which are used directly. Provider
 * order follows the constructor: AsyncExecutor, DialogService, CitizenContext, FlexviewService,
 * CitizenService, UserContext.
 */
package com.privivio.cura.client.component.flexview;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FlexviewService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FlexviewViewModel_Factory implements Factory<FlexviewViewModel> {
  /**
   * One provider per FlexviewViewModel constructor parameter. Each is read on every get() call, so
   * the scoping of each binding decides whether instances are shared.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<FlexviewService> flexviewServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<UserContext> userContextProvider;

  /**
   * Stores the providers unchanged; nothing is resolved until get() is called.
   */
  public FlexviewViewModel_Factory(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<FlexviewService> flexviewServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<UserContext> userContextProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.flexviewServiceProvider = flexviewServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.userContextProvider = userContextProvider;
  }

  @Override
  public FlexviewViewModel get() {
    // Arguments come from the providers in constructor parameter order. Reordering them would hand
    // the wrong dependency to a parameter only where the types happen to match.
    return newInstance(asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), flexviewServiceProvider.get(), citizenServiceProvider.get(), userContextProvider.get());
  }

  /**
   * Adapts javax.inject providers to Dagger's internal Provider type before building the factory.
   */
  public static FlexviewViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<FlexviewService> flexviewServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider) {
    return new FlexviewViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(flexviewServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(userContextProvider));
  }

  /**
   * Takes dagger.internal providers as they are, with no wrapping.
   */
  public static FlexviewViewModel_Factory create(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<FlexviewService> flexviewServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<UserContext> userContextProvider) {
    return new FlexviewViewModel_Factory(asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, flexviewServiceProvider, citizenServiceProvider, userContextProvider);
  }

  /**
   * Calls the constructor directly without providers. Its parameter order differs from the field
   * declaration order only in matching FlexviewViewModel's constructor.
   */
  public static FlexviewViewModel newInstance(AsyncExecutor asyncExecutor,
      DialogService dialogService, CitizenContext citizenContext, FlexviewService flexviewService,
      CitizenService citizenService, UserContext userContext) {
    return new FlexviewViewModel(asyncExecutor, dialogService, citizenContext, flexviewService, citizenService, userContext);
  }
}
