/*
 * Fills the twelve injectable dependencies of an already constructed FunctionalAreaEditViewModel,
 * passing each write to the DialogViewModel2 and VersionedDialogViewModel member injectors. It
 * holds one provider per dependency and resolves each one only inside injectMembers, so every call
 * fetches values from the bindings again. The create overloads accept either javax.inject or
 * Dagger providers. The sequence of injections matches the one
 * FunctionalAreaEditViewModel_Factory.get performs after construction, so an instance prepared
 * either way receives its dependencies in the same order.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.VersionedDialogViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger MembersInjector with twelve providers: the first nine serve the DialogViewModel2
 * injections and the last three, with the suffix 2, serve the VersionedDialogViewModel injections.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FunctionalAreaEditViewModel_MembersInjector implements MembersInjector<FunctionalAreaEditViewModel> {
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  // Feeds the DialogViewModel2 resource manager, while resourceManagerProvider2 feeds the
  // VersionedDialogViewModel one; the two are resolved separately on each injection.
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  // Same type as resourceManagerProvider, so only its position in the constructor and create calls
  // tells the two apart.
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  // Stores the providers unresolved. Positions must match what create passes, since three pairs of
  // providers share a type.
  public FunctionalAreaEditViewModel_MembersInjector(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2) {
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

  // Overload taking Dagger providers, which are stored as given.
  public static MembersInjector<FunctionalAreaEditViewModel> create(
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2) {
    return new FunctionalAreaEditViewModel_MembersInjector(asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, resourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider, resourceManagerProvider2, dialogServiceProvider2, asyncExecutorProvider2);
  }

  // Overload taking javax.inject providers. Each one is adapted by Providers.asDaggerProvider and
  // keeps its argument position.
  public static MembersInjector<FunctionalAreaEditViewModel> create(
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
    return new FunctionalAreaEditViewModel_MembersInjector(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(asyncExecutorProvider2));
  }

  // Calls get once on each of the twelve providers and writes the results into the instance.
  // Nothing is constructed here, so the caller must pass a view model that already exists.
  @Override
  public void injectMembers(FunctionalAreaEditViewModel instance) {
    // The first nine writes go through DialogViewModel2_MembersInjector.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // These three use their own providers, so the resource manager, dialog service and executor
    // written here may or may not be the same objects as those written above, depending on how the
    // bindings are scoped.
    VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    VersionedDialogViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    // An exception from any provider stops injection midway, leaving the earlier dependencies set
    // and the later ones unset.
    VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
  }
}
