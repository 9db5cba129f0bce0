/*
 * Supplies a PotentialProblemsEditViewModel with its dependencies after the object has been
 * constructed. The twelve providers are stored once, through the constructor or either create
 * method. Each call to injectMembers asks every provider for a value and passes it to the static
 * setters of DialogViewModel2_MembersInjector and then VersionedDialogViewModel_MembersInjector.
 * ResourceManager, DialogService and AsyncExecutor each come from two separate providers, one per
 * injector. Whether each pair yields the same object depends on the providers passed in.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel;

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

public final class PotentialProblemsEditViewModel_MembersInjector implements MembersInjector<PotentialProblemsEditViewModel> {
  /**
   * Providers for the DialogViewModel2 members run down to mergeServiceProvider. The last three
   * fields feed the versioned dialog members.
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
   * This field has the same type as resourceManagerProvider but is kept apart, so the versioned
   * dialog members can be bound independently of the base dialog members.
   */
  private final Provider<ResourceManager> versionedResourceManagerProvider;

  private final Provider<DialogService> versionedDialogServiceProvider;

  private final Provider<AsyncExecutor> versionedAsyncExecutorProvider;

  /**
   * The parameter order must match the order used by both create methods. Three types appear
   * twice, so swapping a same-typed pair would still compile but would wire the wrong provider to
   * the wrong injector.
   */
  public PotentialProblemsEditViewModel_MembersInjector(
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> versionedResourceManagerProvider,
      Provider<DialogService> versionedDialogServiceProvider,
      Provider<AsyncExecutor> versionedAsyncExecutorProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
    this.versionedResourceManagerProvider = versionedResourceManagerProvider;
    this.versionedDialogServiceProvider = versionedDialogServiceProvider;
    this.versionedAsyncExecutorProvider = versionedAsyncExecutorProvider;
  }

  /**
   * Takes Dagger's own Provider type and passes the twelve providers straight through to the
   * constructor without wrapping them.
   */
  public static MembersInjector<PotentialProblemsEditViewModel> create(
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> versionedResourceManagerProvider,
      Provider<DialogService> versionedDialogServiceProvider,
      Provider<AsyncExecutor> versionedAsyncExecutorProvider) {
    return new PotentialProblemsEditViewModel_MembersInjector(asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, resourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider, versionedResourceManagerProvider, versionedDialogServiceProvider, versionedAsyncExecutorProvider);
  }

  /**
   * Accepts javax.inject providers and adapts each one with Providers.asDaggerProvider, so callers
   * holding either provider type end up with the same injector.
   */
  public static MembersInjector<PotentialProblemsEditViewModel> create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider,
      javax.inject.Provider<ResourceManager> versionedResourceManagerProvider,
      javax.inject.Provider<DialogService> versionedDialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> versionedAsyncExecutorProvider) {
    // Each argument is adapted in the same position it holds in the parameter list, keeping the
    // same-typed pairs in their slots.
    return new PotentialProblemsEditViewModel_MembersInjector(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider), Providers.asDaggerProvider(versionedResourceManagerProvider), Providers.asDaggerProvider(versionedDialogServiceProvider), Providers.asDaggerProvider(versionedAsyncExecutorProvider));
  }

  /**
   * Calls get on each provider every time it runs, so injecting several instances asks the
   * providers anew each time. Whether the objects are shared or fresh depends on how each provider
   * was bound.
   */
  @Override
  public void injectMembers(PotentialProblemsEditViewModel instance) {
    // The nine base dialog members are set first, in field order.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // The versioned dialog members are set after the base ones, using their own three providers.
    VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, versionedResourceManagerProvider.get());
    VersionedDialogViewModel_MembersInjector.injectDialogService(instance, versionedDialogServiceProvider.get());
    VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, versionedAsyncExecutorProvider.get());
  }
}
