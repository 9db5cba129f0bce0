/*
 * Fills the injectable fields of a VersionedDialogViewModel from twelve providers. The first nine
 * go through DialogViewModel2_MembersInjector's static inject methods. The last three fill the
 * resourceManager, dialogService and asyncExecutor fields declared in VersionedDialogViewModel
 * itself. Providers are stored at construction and queried only when injectMembers runs, so each
 * injection asks every provider for one value. Both create factories produce the same injector;
 * one first adapts standard javax.inject providers.
 */
package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DialogService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.io.Serializable;

public final class VersionedDialogViewModel_MembersInjector<T extends Serializable> implements MembersInjector<VersionedDialogViewModel<T>> {
  /**
   * The first nine providers, in constructor order, serve the DialogViewModel2_MembersInjector
   * calls in injectMembers.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Second providers for ResourceManager, DialogService and AsyncExecutor. The first set is handed
   * to DialogViewModel2_MembersInjector, this set to this class's own fields. Whether both sets
   * yield the same object depends on the bindings that supply them.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  /**
   * Position decides which field a provider feeds. Swapping two providers of the same type, such
   * as resourceManagerProvider and resourceManagerProvider2, still compiles but fills the wrong
   * field.
   */
  public VersionedDialogViewModel_MembersInjector(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<DialogService> dialogServiceProvider2, Provider<AsyncExecutor> asyncExecutorProvider2) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
  }

  /**
   * Plain factory that forwards its twelve dagger.internal providers unchanged and in the same
   * order to the constructor.
   */
  public static <T extends Serializable> MembersInjector<VersionedDialogViewModel<T>> create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2) {
    return new VersionedDialogViewModel_MembersInjector<T>(asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, resourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider, resourceManagerProvider2, dialogServiceProvider2, asyncExecutorProvider2);
  }

  /**
   * Overload for javax.inject providers. Each one is wrapped with Providers.asDaggerProvider so
   * the constructor receives dagger.internal.Provider values; the result behaves like one built by
   * the other create.
   */
  public static <T extends Serializable> MembersInjector<VersionedDialogViewModel<T>> create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2) {
    return new VersionedDialogViewModel_MembersInjector<T>(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(asyncExecutorProvider2));
  }

  /**
   * The DialogViewModel2_MembersInjector fields are set before this class's own fields. If a
   * provider's get throws, injection stops part way and the fields after it stay unset.
   */
  @Override
  public void injectMembers(VersionedDialogViewModel<T> instance) {
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // Fills the three protected fields that updateHistoryAndVisibility and subclasses read;
    // resourceManager in particular must be set before that method runs.
    injectResourceManager(instance, resourceManagerProvider2.get());
    injectDialogService(instance, dialogServiceProvider2.get());
    injectAsyncExecutor(instance, asyncExecutorProvider2.get());
  }

  /**
   * Public and static, so it can be called on any VersionedDialogViewModel. It and the two setters
   * below only assign the value as given, null included.
   */
  public static <T extends Serializable> void injectResourceManager(
      VersionedDialogViewModel<T> instance, ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static <T extends Serializable> void injectDialogService(
      VersionedDialogViewModel<T> instance, DialogService dialogService) {
    instance.dialogService = dialogService;
  }

  public static <T extends Serializable> void injectAsyncExecutor(
      VersionedDialogViewModel<T> instance, AsyncExecutor asyncExecutor) {
    instance.asyncExecutor = asyncExecutor;
  }
}
