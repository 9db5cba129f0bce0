/*
 * Builds CareHomeTasksDeliveryDialogViewModel instances for Dagger in two steps. get() takes one
 * value from each of six providers and passes them to the constructor through newInstance. It then
 * sets the ViewModelStorage through the base-class members injector before returning the instance.
 * The two create overloads differ only in the provider type they accept: javax.inject providers
 * are wrapped with Providers.asDaggerProvider, and Dagger providers are stored unchanged. Because
 * the storage is set after construction, the view model's constructor cannot use it.
 */
package com.privivio.cura.client.component.carehometasks;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CareHomeTasksDeliveryDialogViewModel_Factory implements Factory<CareHomeTasksDeliveryDialogViewModel> {
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CareHomeTaskService> careHomeTaskServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CareHomeTasksDeliveryItemViewModelFactory> itemViewModelFactoryProvider;

  /**
   * Not a constructor argument: this provider feeds the field injection in get(), after the object
   * already exists.
   */
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public CareHomeTasksDeliveryDialogViewModel_Factory(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider, Provider<CitizenContext> citizenContextProvider,
      Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CareHomeTasksDeliveryItemViewModelFactory> itemViewModelFactoryProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.careHomeTaskServiceProvider = careHomeTaskServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.itemViewModelFactoryProvider = itemViewModelFactoryProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  @Override
  public CareHomeTasksDeliveryDialogViewModel get() {
    // Each provider is asked for its value on every get() call, so whether instances share a
    // dependency depends on how that dependency is bound, not on this factory.
    CareHomeTasksDeliveryDialogViewModel instance = newInstance(asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), careHomeTaskServiceProvider.get(), resourceManagerProvider.get(), itemViewModelFactoryProvider.get());
    // Must come after construction; skipping it returns a view model whose inherited storage was
    // never set.
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    return instance;
  }

  /**
   * Accepts javax.inject providers and wraps each one, so the constructor only ever holds Dagger
   * providers.
   */
  public static CareHomeTasksDeliveryDialogViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CareHomeTasksDeliveryItemViewModelFactory> itemViewModelFactoryProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new CareHomeTasksDeliveryDialogViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(careHomeTaskServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(itemViewModelFactoryProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * Same as the other overload, but the Dagger providers are passed through without wrapping.
   */
  public static CareHomeTasksDeliveryDialogViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CareHomeTasksDeliveryItemViewModelFactory> itemViewModelFactoryProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new CareHomeTasksDeliveryDialogViewModel_Factory(asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, careHomeTaskServiceProvider, resourceManagerProvider, itemViewModelFactoryProvider, viewModelStorageProvider);
  }

  /**
   * Calls the constructor only and leaves the view-model storage unset; get() or
   * CareHomeTasksDeliveryDialogViewModel_MembersInjector must supply it afterwards.
   */
  public static CareHomeTasksDeliveryDialogViewModel newInstance(AsyncExecutor asyncExecutor,
      DialogService dialogService, CitizenContext citizenContext,
      CareHomeTaskService careHomeTaskService, ResourceManager resourceManager,
      CareHomeTasksDeliveryItemViewModelFactory itemViewModelFactory) {
    return new CareHomeTasksDeliveryDialogViewModel(asyncExecutor, dialogService, citizenContext, careHomeTaskService, resourceManager, itemViewModelFactory);
  }
}
