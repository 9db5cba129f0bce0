/*
 * Builds DeliveryCardItemViewModel instances from six providers, one for each constructor
 * argument. The providers are only stored at construction time. Each get call reads all six in
 * constructor order and passes the values to newInstance. The provider for CitizenAppointmentDTO
 * therefore decides which appointment each new item shows. Two create overloads accept either
 * javax.inject or dagger providers and converge on the same constructor.
 */
package com.privivio.cura.client.component.delivery.cards;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.todaysappointments.CitizenAppointmentDTO;
import com.privivio.cura.client.core.domain.todaysappointments.TodaysAppointmentsService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Each get call produces a separate view model, so two calls give two items even when the
 * providers return the same values.
 */
public final class DeliveryCardItemViewModel_Factory implements Factory<DeliveryCardItemViewModel> {
  /**
   * Providers are kept unevaluated; none of them is called until get runs.
   */
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<TodaysAppointmentsService> todaysAppointmentsServiceProvider;

  private final Provider<CitizenAppointmentDTO> dtoProvider;

  public DeliveryCardItemViewModel_Factory(
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<TodaysAppointmentsService> todaysAppointmentsServiceProvider,
      Provider<CitizenAppointmentDTO> dtoProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.todaysAppointmentsServiceProvider = todaysAppointmentsServiceProvider;
    this.dtoProvider = dtoProvider;
  }

  /**
   * Each provider is called once per get call, in the order of the view model's constructor
   * parameters.
   */
  @Override
  public DeliveryCardItemViewModel get() {
    return newInstance(
        navigationServiceProvider.get(),
        resourceManagerProvider.get(),
        asyncExecutorProvider.get(),
        dialogServiceProvider.get(),
        todaysAppointmentsServiceProvider.get(),
        dtoProvider.get());
  }

  /**
   * javax.inject providers are wrapped with Providers.asDaggerProvider so that both create
   * overloads store the same provider type.
   */
  public static DeliveryCardItemViewModel_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<TodaysAppointmentsService> todaysAppointmentsServiceProvider,
      javax.inject.Provider<CitizenAppointmentDTO> dtoProvider) {
    return new DeliveryCardItemViewModel_Factory(
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(todaysAppointmentsServiceProvider),
        Providers.asDaggerProvider(dtoProvider));
  }

  /**
   * Dagger providers need no wrapping and are passed straight through.
   */
  public static DeliveryCardItemViewModel_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<TodaysAppointmentsService> todaysAppointmentsServiceProvider,
      Provider<CitizenAppointmentDTO> dtoProvider) {
    return new DeliveryCardItemViewModel_Factory(
        navigationServiceProvider,
        resourceManagerProvider,
        asyncExecutorProvider,
        dialogServiceProvider,
        todaysAppointmentsServiceProvider,
        dtoProvider);
  }

  /**
   * Direct construction path used by get; callers that already hold the six values can build an
   * item without any providers.
   */
  public static DeliveryCardItemViewModel newInstance(
      NavigationService navigationService,
      ResourceManager manager,
      AsyncExecutor executor,
      DialogService dialogService,
      TodaysAppointmentsService todaysAppointmentsService,
      CitizenAppointmentDTO dto) {
    return new DeliveryCardItemViewModel(
        navigationService,
        manager,
        executor,
        dialogService,
        todaysAppointmentsService,
        dto);
  }
}
