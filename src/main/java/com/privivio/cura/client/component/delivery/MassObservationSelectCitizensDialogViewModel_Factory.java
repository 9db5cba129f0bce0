/*
 * Builds `MassObservationSelectCitizensDialogViewModel` instances for Dagger in two stages. First
 * it calls the four-argument constructor through `newInstance`. Then it fills the five
 * `OverviewViewModel` members (async executor, dialog service, resource manager, logger,
 * view-model storage) through `OverviewViewModel_MembersInjector`. The constructor and the members
 * draw from separate providers, so `DialogService` and `ResourceManager` each come from two
 * providers. The two `create` overloads differ only in whether they take `javax.inject` or Dagger
 * providers.
 */
package com.privivio.cura.client.component.delivery;

import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.massobservation.MassObservationService;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MassObservationSelectCitizensDialogViewModel_Factory
    implements Factory<MassObservationSelectCitizensDialogViewModel> {
  /**
   * The first four providers feed the constructor, in the order its parameters are declared.
   */
  private final Provider<MassObservationService> massObservationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<DynamicObservationSelectObservationViewModel>
      dynamicObservationSelectObservationViewModelProvider;

  /**
   * The remaining five providers feed the superclass members injected after construction.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  /**
   * Second `DialogService` source, used only for the superclass member. Whether it yields the same
   * object as `dialogServiceProvider` depends on how the two providers are bound.
   */
  private final Provider<DialogService> dialogServiceProvider2;

  /**
   * Second `ResourceManager` source, used only for the superclass member, kept apart from the
   * constructor's provider in the same way.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  /**
   * Parameter order must match the call sites in both `create` overloads, because several
   * parameters share a type. Swapping two `DialogService` or `ResourceManager` arguments would
   * still compile.
   */
  public MassObservationSelectCitizensDialogViewModel_Factory(
      Provider<MassObservationService> massObservationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DynamicObservationSelectObservationViewModel>
          dynamicObservationSelectObservationViewModelProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.massObservationServiceProvider = massObservationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.dynamicObservationSelectObservationViewModelProvider =
        dynamicObservationSelectObservationViewModelProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.curaLoggerProvider = curaLoggerProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  @Override
  public MassObservationSelectCitizensDialogViewModel get() {
    MassObservationSelectCitizensDialogViewModel instance =
        newInstance(
            massObservationServiceProvider.get(),
            dialogServiceProvider.get(),
            resourceManagerProvider.get(),
            dynamicObservationSelectObservationViewModelProvider.get());
    // Same five injections, in the same order, as
    // `MassObservationSelectCitizensDialogViewModel_MembersInjector.injectMembers`.
    OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    OverviewViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    OverviewViewModel_MembersInjector.injectResourceManager(
        instance, resourceManagerProvider2.get());
    OverviewViewModel_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    OverviewViewModel_MembersInjector.injectViewModelStorage(
        instance, viewModelStorageProvider.get());
    return instance;
  }

  /**
   * Adapts `javax.inject` providers by wrapping each one with `Providers.asDaggerProvider`, then
   * delegates to the constructor in the same order.
   */
  public static MassObservationSelectCitizensDialogViewModel_Factory create(
      javax.inject.Provider<MassObservationService> massObservationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<DynamicObservationSelectObservationViewModel>
          dynamicObservationSelectObservationViewModelProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new MassObservationSelectCitizensDialogViewModel_Factory(
        Providers.asDaggerProvider(massObservationServiceProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(dynamicObservationSelectObservationViewModelProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider2),
        Providers.asDaggerProvider(resourceManagerProvider2),
        Providers.asDaggerProvider(curaLoggerProvider),
        Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * Takes Dagger providers as they are, with no wrapping.
   */
  public static MassObservationSelectCitizensDialogViewModel_Factory create(
      Provider<MassObservationService> massObservationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DynamicObservationSelectObservationViewModel>
          dynamicObservationSelectObservationViewModelProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new MassObservationSelectCitizensDialogViewModel_Factory(
        massObservationServiceProvider,
        dialogServiceProvider,
        resourceManagerProvider,
        dynamicObservationSelectObservationViewModelProvider,
        asyncExecutorProvider,
        dialogServiceProvider2,
        resourceManagerProvider2,
        curaLoggerProvider,
        viewModelStorageProvider);
  }

  /**
   * Only runs the constructor. A view model built this way has none of the five superclass members
   * set until they are injected separately, for example by the members injector.
   */
  public static MassObservationSelectCitizensDialogViewModel newInstance(
      MassObservationService massObservationService,
      DialogService dialogService,
      ResourceManager resourceManager,
      DynamicObservationSelectObservationViewModel dynamicObservationSelectObservationViewModel) {
    return new MassObservationSelectCitizensDialogViewModel(
        massObservationService,
        dialogService,
        resourceManager,
        dynamicObservationSelectObservationViewModel);
  }
}
