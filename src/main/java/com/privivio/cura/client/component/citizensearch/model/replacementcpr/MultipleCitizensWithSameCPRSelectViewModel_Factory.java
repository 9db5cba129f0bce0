/*
 * Dagger factory that builds the citizen selection view model from six providers, one for each
 * constructor dependency. The providers are stored unresolved, and get() resolves all six on every
 * call, so each call returns a new view model built from whatever instances the providers give at
 * that moment. One create overload accepts javax.inject providers and wraps each through
 * Providers.asDaggerProvider, while the other takes Dagger providers as they are. newInstance is
 * the plain constructor call that get() delegates to.
 */
package com.privivio.cura.client.component.citizensearch.model.replacementcpr;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.service.fhir.NavigateToCitizenService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MultipleCitizensWithSameCPRSelectViewModel_Factory implements Factory<MultipleCitizensWithSameCPRSelectViewModel> {
  /**
   * Providers are kept rather than resolved values, so resolution is deferred until get() runs.
   */
  private final Provider<ICitizenServiceAPI> citizenServiceAPIProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<NavigateToCitizenService> navigateToCitizenServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  /**
   * Stores the six providers unchanged; none of them is resolved here.
   */
  public MultipleCitizensWithSameCPRSelectViewModel_Factory(
      Provider<ICitizenServiceAPI> citizenServiceAPIProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<NavigateToCitizenService> navigateToCitizenServiceProvider,
      Provider<CitizenContext> citizenContextProvider) {
    this.citizenServiceAPIProvider = citizenServiceAPIProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.navigateToCitizenServiceProvider = navigateToCitizenServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
  }

  @Override
  public MultipleCitizensWithSameCPRSelectViewModel get() {
    // Arguments follow the view model constructor's order: citizen service API, executor, dialog
    // service, navigation service, navigate-to-citizen service, citizen context. All six types
    // differ, so a swapped argument fails to compile.
    return newInstance(citizenServiceAPIProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), navigationServiceProvider.get(), navigateToCitizenServiceProvider.get(), citizenContextProvider.get());
  }

  /**
   * Overload for javax.inject providers; each one is adapted into a Dagger provider before the
   * factory is built.
   */
  public static MultipleCitizensWithSameCPRSelectViewModel_Factory create(
      javax.inject.Provider<ICitizenServiceAPI> citizenServiceAPIProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<NavigateToCitizenService> navigateToCitizenServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider) {
    return new MultipleCitizensWithSameCPRSelectViewModel_Factory(Providers.asDaggerProvider(citizenServiceAPIProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(navigateToCitizenServiceProvider), Providers.asDaggerProvider(citizenContextProvider));
  }

  /**
   * Overload for providers that are already Dagger providers; they are passed straight to the
   * constructor.
   */
  public static MultipleCitizensWithSameCPRSelectViewModel_Factory create(
      Provider<ICitizenServiceAPI> citizenServiceAPIProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<NavigateToCitizenService> navigateToCitizenServiceProvider,
      Provider<CitizenContext> citizenContextProvider) {
    return new MultipleCitizensWithSameCPRSelectViewModel_Factory(citizenServiceAPIProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, navigateToCitizenServiceProvider, citizenContextProvider);
  }

  /**
   * Builds the view model directly from ready instances, bypassing the providers; get() uses it
   * after resolving each provider.
   */
  public static MultipleCitizensWithSameCPRSelectViewModel newInstance(
      ICitizenServiceAPI citizenServiceAPI, AsyncExecutor asyncExecutor,
      DialogService dialogService, NavigationService navigationService,
      NavigateToCitizenService navigateToCitizenService, CitizenContext citizenContext) {
    return new MultipleCitizensWithSameCPRSelectViewModel(citizenServiceAPI, asyncExecutor, dialogService, navigationService, navigateToCitizenService, citizenContext);
  }
}
