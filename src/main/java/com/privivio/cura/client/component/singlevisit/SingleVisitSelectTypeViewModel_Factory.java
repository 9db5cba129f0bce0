/*
 * Supplies SingleVisitSelectTypeViewModel instances to Dagger. It keeps seven providers, one per
 * constructor dependency, and each get() asks every provider for a value and passes the values in
 * constructor order to newInstance. The two create overloads differ only in provider type: the
 * javax.inject variant wraps each provider with Providers.asDaggerProvider before reaching the
 * same constructor.
 */
package com.privivio.cura.client.component.singlevisit;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SingleVisitSelectTypeViewModel_Factory implements Factory<SingleVisitSelectTypeViewModel> {
  /**
   * The provider fields map one-to-one, in order, to the view model's constructor parameters;
   * adding a dependency there means adding a field and a constructor argument here, and an
   * argument in get, in both create methods and in newInstance.
   */
  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<AppointmentService> appointmentServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public SingleVisitSelectTypeViewModel_Factory(Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<AppointmentService> appointmentServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ValueSetService> valueSetServiceProvider) {
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.appointmentServiceProvider = appointmentServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
  }

  @Override
  public SingleVisitSelectTypeViewModel get() {
    // Builds a new view model on every call, so two instances share a dependency only when a
    // provider hands out the same object.
    return newInstance(dialogServiceProvider.get(), asyncExecutorProvider.get(), appointmentServiceProvider.get(), navigationServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), valueSetServiceProvider.get());
  }

  /**
   * Overload for javax.inject providers; its argument order has to match the Dagger-provider
   * overload and the constructor, because the arguments are passed through by position.
   */
  public static SingleVisitSelectTypeViewModel_Factory create(
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<AppointmentService> appointmentServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider) {
    return new SingleVisitSelectTypeViewModel_Factory(Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(appointmentServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(valueSetServiceProvider));
  }

  /**
   * Overload taking Dagger providers directly, with no wrapping.
   */
  public static SingleVisitSelectTypeViewModel_Factory create(
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<AppointmentService> appointmentServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ValueSetService> valueSetServiceProvider) {
    return new SingleVisitSelectTypeViewModel_Factory(dialogServiceProvider, asyncExecutorProvider, appointmentServiceProvider, navigationServiceProvider, resourceManagerProvider, citizenContextProvider, valueSetServiceProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved; get() goes through here so
   * construction lives in one place.
   */
  public static SingleVisitSelectTypeViewModel newInstance(DialogService dialogService,
      AsyncExecutor asyncExecutor, AppointmentService appointmentService,
      NavigationService navigationService, ResourceManager resourceManager,
      CitizenContext citizenContext, ValueSetService valueSetService) {
    return new SingleVisitSelectTypeViewModel(dialogService, asyncExecutor, appointmentService, navigationService, resourceManager, citizenContext, valueSetService);
  }
}
