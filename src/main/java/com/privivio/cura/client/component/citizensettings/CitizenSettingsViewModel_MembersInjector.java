/*
 * Fills nine members of a CitizenSettingsViewModel that has already been constructed, using stored
 * providers. injectMembers reads each provider once per call and passes the value to the matching
 * static setter of DialogViewModel2_MembersInjector, calling the same setters in the same order as
 * the factory's get does after construction. The two create methods build the same injector, one
 * from dagger providers and one from javax.inject providers adapted with asDaggerProvider.
 */
package com.privivio.cura.client.component.citizensettings;

import static dagger.internal.Providers.asDaggerProvider;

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

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CitizenSettingsViewModel_MembersInjector
    implements MembersInjector<CitizenSettingsViewModel> {
  /**
   * Only member-stage providers are held; the five constructor dependencies do not appear here
   * because this class never creates the view model.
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
   * Stores the providers without calling them, so nothing is resolved until injectMembers runs.
   * Parameter order is positional and must match the order create passes.
   */
  public CitizenSettingsViewModel_MembersInjector(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  /**
   * Passes dagger providers straight to the constructor. The declared return type is the
   * MembersInjector interface, so callers reach the object only through injectMembers.
   */
  public static MembersInjector<CitizenSettingsViewModel> create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new CitizenSettingsViewModel_MembersInjector(
        asyncExecutorProvider,
        dialogServiceProvider,
        navigationServiceProvider,
        resourceManagerProvider,
        timestampServiceProvider,
        viewModelStorageProvider,
        curaLoggerProvider,
        fhirServiceWrapperProvider,
        mergeServiceProvider);
  }

  /**
   * Same as the other create, but each javax.inject provider is adapted with asDaggerProvider
   * first, keeping the argument order unchanged.
   */
  public static MembersInjector<CitizenSettingsViewModel> create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new CitizenSettingsViewModel_MembersInjector(
        asDaggerProvider(asyncExecutorProvider),
        asDaggerProvider(dialogServiceProvider),
        asDaggerProvider(navigationServiceProvider),
        asDaggerProvider(resourceManagerProvider),
        asDaggerProvider(timestampServiceProvider),
        asDaggerProvider(viewModelStorageProvider),
        asDaggerProvider(curaLoggerProvider),
        asDaggerProvider(fhirServiceWrapperProvider),
        asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Each call fetches all nine values anew and calls every setter again, so injecting the same
   * instance twice applies the second set of values. A provider that throws stops the sequence,
   * leaving earlier members set and later ones untouched.
   */
  @Override
  public void injectMembers(CitizenSettingsViewModel instance) {
    // The instance must not be null and must already be constructed; its constructor-stage
    // dependencies are not supplied here.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    // navigationServiceProvider here plays the role of navigationServiceProvider2 in the factory:
    // it supplies only the injected member, not the constructor argument.
    DialogViewModel2_MembersInjector.injectNavigationService(
        instance, navigationServiceProvider.get());
    // resourceManagerProvider here corresponds to resourceManagerProvider2 in the factory, the
    // member-stage ResourceManager, not the one the constructor receives.
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(
        instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(
        instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
        instance, fhirServiceWrapperProvider.get());
    // This is the last of the nine setters, matching the end of the factory's get, so both paths
    // leave an instance with the same members filled when given the same providers.
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
  }
}
