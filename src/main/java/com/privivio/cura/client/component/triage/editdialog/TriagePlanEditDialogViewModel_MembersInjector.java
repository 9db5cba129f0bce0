/*
 * Supplies the twelve member-injected dependencies of an already constructed
 * TriagePlanEditDialogViewModel without creating it. injectMembers reads each stored provider
 * once, sending nine values to the DialogViewModel2 member injector and then three to the
 * VersionedDialogViewModel one. It uses the same order and the same kinds of providers as the
 * factory's get() does after newInstance. The two create overloads differ only in whether they
 * accept dagger.internal or javax.inject providers, and the javax.inject ones are wrapped with
 * Providers.asDaggerProvider.
 */
package com.privivio.cura.client.component.triage.editdialog;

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
 * Its twelve providers match the factory's member-injection providers name for name. If one list
 * changes, the other has to change with it, or the two paths stop setting the same members.
 */
public final class TriagePlanEditDialogViewModel_MembersInjector implements MembersInjector<TriagePlanEditDialogViewModel> {
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> viewModelDialogServiceProvider;

  private final Provider<NavigationService> viewModelNavigationServiceProvider;

  private final Provider<ResourceManager> viewModelResourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * The last three providers feed VersionedDialogViewModel_MembersInjector and are separate from
   * the same-typed providers above, so each slot can be bound independently.
   */
  private final Provider<ResourceManager> versionedResourceManagerProvider;

  private final Provider<DialogService> versionedDialogServiceProvider;

  private final Provider<AsyncExecutor> versionedAsyncExecutorProvider;

  /**
   * Two AsyncExecutor, two DialogService and two ResourceManager providers share types, so
   * swapping their positions compiles but wires the wrong values.
   */
  public TriagePlanEditDialogViewModel_MembersInjector(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> viewModelDialogServiceProvider,
      Provider<NavigationService> viewModelNavigationServiceProvider,
      Provider<ResourceManager> viewModelResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> versionedResourceManagerProvider,
      Provider<DialogService> versionedDialogServiceProvider,
      Provider<AsyncExecutor> versionedAsyncExecutorProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.viewModelDialogServiceProvider = viewModelDialogServiceProvider;
    this.viewModelNavigationServiceProvider = viewModelNavigationServiceProvider;
    this.viewModelResourceManagerProvider = viewModelResourceManagerProvider;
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
   * Takes dagger.internal providers and passes them on unwrapped, returning the result through the
   * MembersInjector interface.
   */
  public static MembersInjector<TriagePlanEditDialogViewModel> create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> viewModelDialogServiceProvider,
      Provider<NavigationService> viewModelNavigationServiceProvider,
      Provider<ResourceManager> viewModelResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> versionedResourceManagerProvider,
      Provider<DialogService> versionedDialogServiceProvider,
      Provider<AsyncExecutor> versionedAsyncExecutorProvider) {
    return new TriagePlanEditDialogViewModel_MembersInjector(asyncExecutorProvider, viewModelDialogServiceProvider, viewModelNavigationServiceProvider, viewModelResourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider, versionedResourceManagerProvider, versionedDialogServiceProvider, versionedAsyncExecutorProvider);
  }

  /**
   * Variant for javax.inject providers: each is wrapped with Providers.asDaggerProvider, in the
   * same positional order, before the injector is built.
   */
  public static MembersInjector<TriagePlanEditDialogViewModel> create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> viewModelDialogServiceProvider,
      javax.inject.Provider<NavigationService> viewModelNavigationServiceProvider,
      javax.inject.Provider<ResourceManager> viewModelResourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider,
      javax.inject.Provider<ResourceManager> versionedResourceManagerProvider,
      javax.inject.Provider<DialogService> versionedDialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> versionedAsyncExecutorProvider) {
    return new TriagePlanEditDialogViewModel_MembersInjector(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(viewModelDialogServiceProvider), Providers.asDaggerProvider(viewModelNavigationServiceProvider), Providers.asDaggerProvider(viewModelResourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider), Providers.asDaggerProvider(versionedResourceManagerProvider), Providers.asDaggerProvider(versionedDialogServiceProvider), Providers.asDaggerProvider(versionedAsyncExecutorProvider));
  }

  /**
   * The instance must already be constructed. The factory's get() already performs these same
   * twelve calls, so running this on a view model made by get() repeats them with whatever the
   * providers return this time.
   */
  @Override
  public void injectMembers(TriagePlanEditDialogViewModel instance) {
    // Nothing is checked before injecting, so a null instance or a null provider result goes
    // straight to the static injector methods.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, viewModelDialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, viewModelNavigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, viewModelResourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // Runs after all DialogViewModel2 injections, matching the factory's order; if either class is
    // edited, keep the two orders aligned.
    VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, versionedResourceManagerProvider.get());
    VersionedDialogViewModel_MembersInjector.injectDialogService(instance, versionedDialogServiceProvider.get());
    VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, versionedAsyncExecutorProvider.get());
  }
}
