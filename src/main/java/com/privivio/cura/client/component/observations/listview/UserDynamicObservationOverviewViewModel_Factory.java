/*
 * Builds UserDynamicObservationOverviewViewModel instances for Dagger from seven providers. get()
 * pulls the two constructor dependencies and creates the view model through newInstance. It then
 * fills the five fields inherited from OverviewViewModel through
 * OverviewViewModel_MembersInjector, so the object is complete only after all five injections. The
 * two create overloads differ only in the provider type they accept: the javax.inject overload
 * wraps each argument with Providers.asDaggerProvider first. newInstance on its own runs only the
 * constructor.
 */
package com.privivio.cura.client.component.observations.listview;

import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationViewModelProvider;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserDynamicObservationOverviewViewModel_Factory implements Factory<UserDynamicObservationOverviewViewModel> {
  /**
   * The first two providers feed the constructor; the remaining five feed member injection after
   * construction.
   */
  private final Provider<DynamicObservationService> dynamicObservationServiceProvider;

  private final Provider<DynamicObservationViewModelProvider> dynamicObservationViewModelProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public UserDynamicObservationOverviewViewModel_Factory(
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<DynamicObservationViewModelProvider> dynamicObservationViewModelProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.dynamicObservationServiceProvider = dynamicObservationServiceProvider;
    this.dynamicObservationViewModelProvider = dynamicObservationViewModelProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  @Override
  public UserDynamicObservationOverviewViewModel get() {
    // Each get() call asks every provider once and builds a new view model; whether the
    // dependencies themselves are shared depends on the providers. Construction has to come first
    // because the member injections need an existing instance. The constructor therefore runs, and
    // builds its sort icons, before any of these five members is set.
    UserDynamicObservationOverviewViewModel instance = newInstance(dynamicObservationServiceProvider.get(), dynamicObservationViewModelProvider.get());
    // The injection order is executor, dialog service, resource manager, logger, storage; the
    // members injector uses the same order.
    OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    OverviewViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    OverviewViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    OverviewViewModel_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    OverviewViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    return instance;
  }

  /**
   * Overload for callers holding javax.inject providers: each one is wrapped, so the factory
   * stores only dagger.internal.Provider values.
   */
  public static UserDynamicObservationOverviewViewModel_Factory create(
      javax.inject.Provider<DynamicObservationService> dynamicObservationServiceProvider,
      javax.inject.Provider<DynamicObservationViewModelProvider> dynamicObservationViewModelProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new UserDynamicObservationOverviewViewModel_Factory(Providers.asDaggerProvider(dynamicObservationServiceProvider), Providers.asDaggerProvider(dynamicObservationViewModelProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * Overload for providers that already have the Dagger internal type; they are stored as given,
   * without wrapping.
   */
  public static UserDynamicObservationOverviewViewModel_Factory create(
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<DynamicObservationViewModelProvider> dynamicObservationViewModelProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new UserDynamicObservationOverviewViewModel_Factory(dynamicObservationServiceProvider, dynamicObservationViewModelProvider, asyncExecutorProvider, dialogServiceProvider, resourceManagerProvider, curaLoggerProvider, viewModelStorageProvider);
  }

  /**
   * Runs only the constructor, so the five OverviewViewModel members stay unset until something
   * injects them, as get() does right after this call.
   */
  public static UserDynamicObservationOverviewViewModel newInstance(
      DynamicObservationService dynamicObservationService,
      DynamicObservationViewModelProvider dynamicObservationViewModelProvider) {
    return new UserDynamicObservationOverviewViewModel(dynamicObservationService, dynamicObservationViewModelProvider);
  }
}
