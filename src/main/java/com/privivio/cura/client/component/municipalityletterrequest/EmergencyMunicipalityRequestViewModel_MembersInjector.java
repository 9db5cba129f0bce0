/*
 * Fills in the service fields of an EmergencyMunicipalityRequestViewModel after it has been
 * constructed, as a Dagger MembersInjector. The nine providers are captured once, either directly
 * or through one of the two create overloads. Each injectMembers call then asks every provider for
 * a value and passes it to the matching static helper of DialogViewModel2_MembersInjector. The
 * view model therefore receives the same members, by the same routine, as a DialogViewModel2.
 * Construction of the instance is not done here; it must already exist when it is handed in.
 */
package com.privivio.cura.client.component.municipalityletterrequest;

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
import dagger.internal.Providers;

public final class EmergencyMunicipalityRequestViewModel_MembersInjector implements MembersInjector<EmergencyMunicipalityRequestViewModel> {
  /**
   * Providers are kept rather than resolved values, so a value is fetched only when injectMembers
   * runs. Whether repeated get() calls return a shared or a fresh object depends on how the
   * binding is scoped in the component.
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
   * Stores the providers as given, with no null checks. A null provider only fails later, when
   * injectMembers calls get() on it.
   */
  public EmergencyMunicipalityRequestViewModel_MembersInjector(
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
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
   * Overload for callers that already hold dagger.internal.Provider instances; they are passed
   * through unchanged.
   */
  public static MembersInjector<EmergencyMunicipalityRequestViewModel> create(
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new EmergencyMunicipalityRequestViewModel_MembersInjector(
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
   * Overload for callers holding javax.inject.Provider instances. Each one is wrapped with
   * Providers.asDaggerProvider, so both create paths build an identical injector.
   */
  public static MembersInjector<EmergencyMunicipalityRequestViewModel> create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new EmergencyMunicipalityRequestViewModel_MembersInjector(
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(timestampServiceProvider),
        Providers.asDaggerProvider(viewModelStorageProvider),
        Providers.asDaggerProvider(curaLoggerProvider),
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(mergeServiceProvider));
  }

  @Override
  public void injectMembers(EmergencyMunicipalityRequestViewModel instance) {
    // Injection goes through the DialogViewModel2 helpers instead of writing fields here, so these
    // members are set the same way as on any other DialogViewModel2 instance.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(
        instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(
        instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(
        instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
        instance, fhirServiceWrapperProvider.get());
    // Each provider's get() is called exactly once per injectMembers call, in the order declared
    // above.
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
  }
}
