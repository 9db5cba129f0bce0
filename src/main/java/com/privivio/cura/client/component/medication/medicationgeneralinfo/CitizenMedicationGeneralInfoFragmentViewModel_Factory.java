/*
 * Builds CitizenMedicationGeneralInfoFragmentViewModel objects for Dagger in two stages: the
 * constructor receives five services, and then nine more are set on the new object through the
 * static setters of DialogViewModel2_MembersInjector. The fourteen providers are stored when the
 * factory is made and are asked for values only inside get, so building the factory resolves
 * nothing. Two create overloads build the factory: one wraps javax.inject providers with
 * Providers.asDaggerProvider, and the other takes Dagger providers unchanged. newInstance performs
 * only the constructor stage and leaves the member stage to its caller.
 */
package com.privivio.cura.client.component.medication.medicationgeneralinfo;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.ExternalOrganizationService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CitizenMedicationGeneralInfoFragmentViewModel_Factory implements Factory<CitizenMedicationGeneralInfoFragmentViewModel> {
  /**
   * Feeds the constructor. dialogFhirServiceWrapperProvider has the same type but feeds the
   * member-injection step, so swapping the two would compile without error and wire the wrong
   * provider.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<ExternalOrganizationService> externalOrganizationServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  /**
   * Feeds the constructor, while dialogResourceManagerProvider, which has the same type, feeds
   * injectResourceManager. The compiler cannot catch a mix-up between them.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Supplies the ResourceManager that is set after construction. If this provider and
   * resourceManagerProvider return the same object, the view model holds it twice; otherwise it
   * ends up with two different managers.
   */
  private final Provider<ResourceManager> dialogResourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  /**
   * Supplies the FhirServiceWrapper passed to injectFhirServiceWrapper, kept apart from the one
   * the constructor receives through fhirServiceWrapperProvider.
   */
  private final Provider<FhirServiceWrapper> dialogFhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Only stores the providers and calls no get here. Parameters are matched by position, and both
   * create overloads pass their arguments in this order, so reordering the parameters means
   * updating both overloads.
   */
  public CitizenMedicationGeneralInfoFragmentViewModel_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> dialogResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> dialogFhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.externalOrganizationServiceProvider = externalOrganizationServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogResourceManagerProvider = dialogResourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.dialogFhirServiceWrapperProvider = dialogFhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  /**
   * Each call builds a new view model with new and asks every provider for a value again. Whether
   * those values are shared between calls depends on how each provider is scoped.
   */
  @Override
  public CitizenMedicationGeneralInfoFragmentViewModel get() {
    // The constructor runs before any member injection, so code in the view model's constructor
    // cannot see the nine members set below.
    CitizenMedicationGeneralInfoFragmentViewModel instance =
        newInstance(
            fhirServiceWrapperProvider.get(),
            citizenServiceProvider.get(),
            externalOrganizationServiceProvider.get(),
            citizenContextProvider.get(),
            resourceManagerProvider.get());
    // The nine injections run in this fixed order, each taking a value from its own provider.
    // injectResourceManager and injectFhirServiceWrapper draw on the dialog providers, not on the
    // ones whose values went to the constructor.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, dialogResourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, dialogFhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    return instance;
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider and passes the results to the
   * constructor in unchanged order, so callers outside Dagger's internal types can still build the
   * factory.
   */
  public static CitizenMedicationGeneralInfoFragmentViewModel_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> dialogResourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> dialogFhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new CitizenMedicationGeneralInfoFragmentViewModel_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(citizenServiceProvider),
        Providers.asDaggerProvider(externalOrganizationServiceProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(dialogResourceManagerProvider),
        Providers.asDaggerProvider(timestampServiceProvider),
        Providers.asDaggerProvider(viewModelStorageProvider),
        Providers.asDaggerProvider(curaLoggerProvider),
        Providers.asDaggerProvider(dialogFhirServiceWrapperProvider),
        Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Passes Dagger providers through without wrapping. Which create overload runs is chosen at
   * compile time from the declared types of the arguments.
   */
  public static CitizenMedicationGeneralInfoFragmentViewModel_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> dialogResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> dialogFhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new CitizenMedicationGeneralInfoFragmentViewModel_Factory(
        fhirServiceWrapperProvider,
        citizenServiceProvider,
        externalOrganizationServiceProvider,
        citizenContextProvider,
        resourceManagerProvider,
        asyncExecutorProvider,
        dialogServiceProvider,
        navigationServiceProvider,
        dialogResourceManagerProvider,
        timestampServiceProvider,
        viewModelStorageProvider,
        curaLoggerProvider,
        dialogFhirServiceWrapperProvider,
        mergeServiceProvider);
  }

  /**
   * Calls only the constructor and, unlike get, sets none of the nine members. A caller using it
   * directly must inject those itself, for example through
   * CitizenMedicationGeneralInfoFragmentViewModel_MembersInjector.
   */
  public static CitizenMedicationGeneralInfoFragmentViewModel newInstance(
      FhirServiceWrapper fhirServiceWrapper, CitizenService citizenService,
      ExternalOrganizationService externalOrganizationService, CitizenContext citizenContext,
      ResourceManager resourceManager) {
    return new CitizenMedicationGeneralInfoFragmentViewModel(
        fhirServiceWrapper,
        citizenService,
        externalOrganizationService,
        citizenContext,
        resourceManager);
  }
}
