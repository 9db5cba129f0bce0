/*
 * Dagger factory that builds DynamicObservationSelectObservationViewModel instances. It holds one
 * provider per constructor dependency. Each call to get asks every provider for a value and passes
 * the four values, in constructor order, to newInstance, which calls the injected constructor.
 * Nothing is cached, so each get returns a new view model. The two create overloads accept either
 * javax.inject providers, adapted through Providers.asDaggerProvider, or Dagger's own provider
 * type.
 */
package com.privivio.cura.client.component.observations.dynamicobservation;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DynamicObservationSelectObservationViewModel_Factory implements Factory<DynamicObservationSelectObservationViewModel> {
  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DynamicObservationService> dynamicObservationServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  public DynamicObservationSelectObservationViewModel_Factory(
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<NavigationService> navigationServiceProvider) {
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dynamicObservationServiceProvider = dynamicObservationServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  /**
   * Argument order must match the constructor: dialog service, async executor, observation
   * service, navigation service.
   */
  @Override
  public DynamicObservationSelectObservationViewModel get() {
    return newInstance(dialogServiceProvider.get(), asyncExecutorProvider.get(), dynamicObservationServiceProvider.get(), navigationServiceProvider.get());
  }

  /**
   * Overload for javax.inject providers, which it wraps as Dagger providers before building the
   * factory.
   */
  public static DynamicObservationSelectObservationViewModel_Factory create(javax.inject.Provider<DialogService> dialogServiceProvider, javax.inject.Provider<AsyncExecutor> asyncExecutorProvider, javax.inject.Provider<DynamicObservationService> dynamicObservationServiceProvider, javax.inject.Provider<NavigationService> navigationServiceProvider) {
    return new DynamicObservationSelectObservationViewModel_Factory(Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dynamicObservationServiceProvider), Providers.asDaggerProvider(navigationServiceProvider));
  }

  /**
   * Overload for Dagger providers, which it passes through unchanged.
   */
  public static DynamicObservationSelectObservationViewModel_Factory create(Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider, Provider<DynamicObservationService> dynamicObservationServiceProvider, Provider<NavigationService> navigationServiceProvider) {
    return new DynamicObservationSelectObservationViewModel_Factory(dialogServiceProvider, asyncExecutorProvider, dynamicObservationServiceProvider, navigationServiceProvider);
  }

  /**
   * Static, so code that already holds the four dependencies can build the view model without any
   * providers.
   */
  public static DynamicObservationSelectObservationViewModel newInstance(DialogService dialogService, AsyncExecutor asyncExecutor, DynamicObservationService dynamicObservationService, NavigationService navigationService) {
    return new DynamicObservationSelectObservationViewModel(dialogService, asyncExecutor, dynamicObservationService, navigationService);
  }
}
