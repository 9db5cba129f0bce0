/*
 * Builds PackageDetailsViewModel instances for Dagger in two phases: get() first calls the view
 * model's constructor through newInstance with four dependencies, then passes the new object to
 * DialogViewModel2_MembersInjector to set nine more. The thirteen providers are stored once by the
 * constructor and read on every get() call. Construction must come first, because each inject call
 * writes into an instance that already exists. The two create overloads differ only in whether
 * javax.inject providers are first adapted with Providers.asDaggerProvider. Because every get()
 * asks each provider again, whether dependencies are shared between instances depends on how those
 * providers are scoped.
 */
package com.privivio.cura.client.component.medication.packagedetails;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.prescription.PackageRedispensationIntervalUnitMapper;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.ExternalOrganizationService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PackageDetailsViewModel_Factory implements Factory<PackageDetailsViewModel> {
  // The first four providers feed the constructor, in the same order as the parameters of
  // newInstance.
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ExternalOrganizationService> externalOrganizationServiceProvider;

  private final Provider<PackageRedispensationIntervalUnitMapper> packageRedispensationIntervalUnitMapperProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  // A second NavigationService provider, read only for member injection; the constructor receives
  // its value from navigationServiceProvider instead, so an unscoped binding can hand the two
  // steps different objects.
  private final Provider<NavigationService> navigationServiceProvider2;

  // Like navigationServiceProvider2, this ResourceManager provider is used only by the
  // member-injection step, not by the constructor.
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  // Arguments are matched by position only, so swapping two providers of the same type, such as
  // navigationServiceProvider and navigationServiceProvider2, still compiles but routes each value
  // to the other step.
  public PackageDetailsViewModel_Factory(Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      Provider<PackageRedispensationIntervalUnitMapper> packageRedispensationIntervalUnitMapperProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.externalOrganizationServiceProvider = externalOrganizationServiceProvider;
    this.packageRedispensationIntervalUnitMapperProvider = packageRedispensationIntervalUnitMapperProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider2 = navigationServiceProvider2;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public PackageDetailsViewModel get() {
    // Each constructor dependency is fetched with one get() call, in argument order, before any
    // member is injected.
    PackageDetailsViewModel instance = newInstance(navigationServiceProvider.get(), resourceManagerProvider.get(), externalOrganizationServiceProvider.get(), packageRedispensationIntervalUnitMapperProvider.get());
    // The nine inject calls below run only after construction, because each assigns a value to the
    // instance built above; each one fetches a fresh value from its provider.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // The instance is returned only after all nine members have been set, so callers of get()
    // never see a partly injected object.
    return instance;
  }

  // Overload for javax.inject providers; each one is wrapped with Providers.asDaggerProvider and
  // passed on in the same position to the constructor.
  public static PackageDetailsViewModel_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      javax.inject.Provider<PackageRedispensationIntervalUnitMapper> packageRedispensationIntervalUnitMapperProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new PackageDetailsViewModel_Factory(Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(externalOrganizationServiceProvider), Providers.asDaggerProvider(packageRedispensationIntervalUnitMapperProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider2), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  // Overload for providers that are already of the Dagger type; they go to the constructor
  // unchanged.
  public static PackageDetailsViewModel_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      Provider<PackageRedispensationIntervalUnitMapper> packageRedispensationIntervalUnitMapperProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new PackageDetailsViewModel_Factory(navigationServiceProvider, resourceManagerProvider, externalOrganizationServiceProvider, packageRedispensationIntervalUnitMapperProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider2, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  // Runs only the constructor step, so an instance made here alone has none of the nine members
  // that get() injects afterwards.
  public static PackageDetailsViewModel newInstance(NavigationService navigationService,
      ResourceManager resourceManager, ExternalOrganizationService externalOrganizationService,
      PackageRedispensationIntervalUnitMapper packageRedispensationIntervalUnitMapper) {
    return new PackageDetailsViewModel(navigationService, resourceManager, externalOrganizationService, packageRedispensationIntervalUnitMapper);
  }
}
