/*
 * Builds SelectEffectuationForDispenseDialogViewModel instances for dependency injection. It holds
 * one provider per constructor dependency and resolves all six only when get is called, so the
 * dependencies are looked up at construction time rather than when the factory is made. The static
 * create overloads build the factory from either javax.inject or dagger providers, and newInstance
 * calls the constructor directly when the dependencies are already at hand.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Each get call runs the view model constructor through newInstance, so it returns a new view
 * model rather than a shared one.
 */
public final class SelectEffectuationForDispenseDialogViewModel_Factory implements Factory<SelectEffectuationForDispenseDialogViewModel> {
  /**
   * Providers are stored in the same order as the view model constructor's parameters, and get
   * passes them on in that order.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<MedicationDispenseService> dispenseServiceProvider;

  private final Provider<MedicationOrderService> medicationOrderServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  public SelectEffectuationForDispenseDialogViewModel_Factory(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<MedicationDispenseService> dispenseServiceProvider,
      Provider<MedicationOrderService> medicationOrderServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.dispenseServiceProvider = dispenseServiceProvider;
    this.medicationOrderServiceProvider = medicationOrderServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
  }

  /**
   * Calls get on every provider each time, so any scoping of the dependencies is left to the
   * providers themselves.
   */
  @Override
  public SelectEffectuationForDispenseDialogViewModel get() {
    return newInstance(resourceManagerProvider.get(), dispenseServiceProvider.get(), medicationOrderServiceProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), userAuthorizerProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each one with Providers.asDaggerProvider so the
   * constructor can take them.
   */
  public static SelectEffectuationForDispenseDialogViewModel_Factory create(javax.inject.Provider<ResourceManager> resourceManagerProvider, javax.inject.Provider<MedicationDispenseService> dispenseServiceProvider, javax.inject.Provider<MedicationOrderService> medicationOrderServiceProvider, javax.inject.Provider<AsyncExecutor> asyncExecutorProvider, javax.inject.Provider<DialogService> dialogServiceProvider, javax.inject.Provider<UserAuthorizer> userAuthorizerProvider) {
    return new SelectEffectuationForDispenseDialogViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(dispenseServiceProvider), Providers.asDaggerProvider(medicationOrderServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider));
  }

  /**
   * Accepts providers that are already of the dagger type and passes them through unchanged.
   */
  public static SelectEffectuationForDispenseDialogViewModel_Factory create(Provider<ResourceManager> resourceManagerProvider, Provider<MedicationDispenseService> dispenseServiceProvider, Provider<MedicationOrderService> medicationOrderServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider, Provider<UserAuthorizer> userAuthorizerProvider) {
    return new SelectEffectuationForDispenseDialogViewModel_Factory(resourceManagerProvider, dispenseServiceProvider, medicationOrderServiceProvider, asyncExecutorProvider, dialogServiceProvider, userAuthorizerProvider);
  }

  /**
   * Builds a view model straight from resolved dependencies, without any providers.
   */
  public static SelectEffectuationForDispenseDialogViewModel newInstance(ResourceManager resourceManager, MedicationDispenseService dispenseService, MedicationOrderService orderService, AsyncExecutor asyncExecutor, DialogService dialogService, UserAuthorizer userAuthorizer) {
    return new SelectEffectuationForDispenseDialogViewModel(resourceManager, dispenseService, orderService, asyncExecutor, dialogService, userAuthorizer);
  }
}
