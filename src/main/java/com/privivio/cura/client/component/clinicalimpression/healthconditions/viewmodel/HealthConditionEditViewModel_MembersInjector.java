/*
 * Fills the twelve inherited members of a HealthConditionEditViewModel that already exists.
 * injectMembers takes one value from each stored provider and hands nine of them to
 * DialogViewModel2_MembersInjector, then three to VersionedDialogViewModel_MembersInjector. The
 * call sequence and provider roles match the member-injection half of
 * HealthConditionEditViewModel_Factory.get(). An instance built with that factory's newInstance
 * and passed here is therefore wired the same way as one returned by get(). The providers are
 * fixed at construction and queried again on every injectMembers call; the two create overloads
 * differ only in the provider type they accept.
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

/**
 * Implements dagger.MembersInjector and only writes members of the given instance; it never
 * constructs a view model itself.
 */
public final class HealthConditionEditViewModel_MembersInjector implements MembersInjector<HealthConditionEditViewModel> {
  /**
   * The first nine providers feed DialogViewModel2_MembersInjector, in the order injectMembers
   * calls it.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogViewModelDialogServiceProvider;

  private final Provider<NavigationService> dialogViewModelNavigationServiceProvider;

  private final Provider<ResourceManager> dialogViewModelResourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> dialogViewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * The last three feed VersionedDialogViewModel_MembersInjector. Their types repeat those of the
   * asyncExecutorProvider and dialog-service and resource-manager providers above, but they are
   * separate sources and need not supply the same objects.
   */
  private final Provider<ResourceManager> versionedDialogViewModelResourceManagerProvider;

  private final Provider<DialogService> versionedDialogViewModelDialogServiceProvider;

  private final Provider<AsyncExecutor> versionedDialogViewModelAsyncExecutorProvider;

  /**
   * Only stores the providers. Because ResourceManager, DialogService and AsyncExecutor each
   * appear twice, swapping same-typed arguments compiles but injects into the wrong member slots.
   */
  public HealthConditionEditViewModel_MembersInjector(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogViewModelDialogServiceProvider,
      Provider<NavigationService> dialogViewModelNavigationServiceProvider,
      Provider<ResourceManager> dialogViewModelResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> dialogViewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> versionedDialogViewModelResourceManagerProvider,
      Provider<DialogService> versionedDialogViewModelDialogServiceProvider,
      Provider<AsyncExecutor> versionedDialogViewModelAsyncExecutorProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogViewModelDialogServiceProvider = dialogViewModelDialogServiceProvider;
    this.dialogViewModelNavigationServiceProvider = dialogViewModelNavigationServiceProvider;
    this.dialogViewModelResourceManagerProvider = dialogViewModelResourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.dialogViewModelStorageProvider = dialogViewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
    this.versionedDialogViewModelResourceManagerProvider = versionedDialogViewModelResourceManagerProvider;
    this.versionedDialogViewModelDialogServiceProvider = versionedDialogViewModelDialogServiceProvider;
    this.versionedDialogViewModelAsyncExecutorProvider = versionedDialogViewModelAsyncExecutorProvider;
  }

  /**
   * Overload for dagger.internal.Provider arguments, passed through unchanged in constructor
   * order.
   */
  public static MembersInjector<HealthConditionEditViewModel> create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogViewModelDialogServiceProvider,
      Provider<NavigationService> dialogViewModelNavigationServiceProvider,
      Provider<ResourceManager> dialogViewModelResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> dialogViewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> versionedDialogViewModelResourceManagerProvider,
      Provider<DialogService> versionedDialogViewModelDialogServiceProvider,
      Provider<AsyncExecutor> versionedDialogViewModelAsyncExecutorProvider) {
    return new HealthConditionEditViewModel_MembersInjector(asyncExecutorProvider, dialogViewModelDialogServiceProvider, dialogViewModelNavigationServiceProvider, dialogViewModelResourceManagerProvider, timestampServiceProvider, dialogViewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider, versionedDialogViewModelResourceManagerProvider, versionedDialogViewModelDialogServiceProvider, versionedDialogViewModelAsyncExecutorProvider);
  }

  /**
   * Overload for javax.inject.Provider arguments. Each is wrapped with Providers.asDaggerProvider
   * so the stored fields share one provider type.
   */
  public static MembersInjector<HealthConditionEditViewModel> create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogViewModelDialogServiceProvider,
      javax.inject.Provider<NavigationService> dialogViewModelNavigationServiceProvider,
      javax.inject.Provider<ResourceManager> dialogViewModelResourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> dialogViewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider,
      javax.inject.Provider<ResourceManager> versionedDialogViewModelResourceManagerProvider,
      javax.inject.Provider<DialogService> versionedDialogViewModelDialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> versionedDialogViewModelAsyncExecutorProvider) {
    return new HealthConditionEditViewModel_MembersInjector(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogViewModelDialogServiceProvider), Providers.asDaggerProvider(dialogViewModelNavigationServiceProvider), Providers.asDaggerProvider(dialogViewModelResourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(dialogViewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider), Providers.asDaggerProvider(versionedDialogViewModelResourceManagerProvider), Providers.asDaggerProvider(versionedDialogViewModelDialogServiceProvider), Providers.asDaggerProvider(versionedDialogViewModelAsyncExecutorProvider));
  }

  /**
   * Each call fetches a fresh value from every provider. Calling it twice on the same instance
   * therefore replaces the members with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(HealthConditionEditViewModel instance) {
    // The order of these twelve calls matches HealthConditionEditViewModel_Factory.get(): all
    // DialogViewModel2 members first, then the VersionedDialogViewModel members. Keep both places
    // in step when adding or moving a member.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogViewModelDialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, dialogViewModelNavigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, dialogViewModelResourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, dialogViewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // The versioned-dialog members receive values from their own three providers, not from the
    // same-typed providers used in the DialogViewModel2 calls above.
    VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, versionedDialogViewModelResourceManagerProvider.get());
    VersionedDialogViewModel_MembersInjector.injectDialogService(instance, versionedDialogViewModelDialogServiceProvider.get());
    // If any provider's get() throws, the calls after it do not run and the instance is left only
    // partly injected.
    VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, versionedDialogViewModelAsyncExecutorProvider.get());
  }
}
