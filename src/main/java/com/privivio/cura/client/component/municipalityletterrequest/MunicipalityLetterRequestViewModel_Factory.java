/*
 * Builds MunicipalityLetterRequestViewModel instances for Dagger in two stages. First the
 * constructor receives thirteen services. Then nine more are set on the new object through the
 * static injector methods of DialogViewModel2_MembersInjector. The factory holds twenty-two
 * providers, fixed when it is created, and get() asks each one for a value on every call, so
 * whether view models share service objects depends on the providers supplied. Five service types
 * appear twice, once for the constructor and once for member injection, and the two providers of a
 * pair may or may not be the same object. The static create overloads build the factory, and
 * newInstance runs only the constructor stage.
 */
package com.privivio.cura.client.component.municipalityletterrequest;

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
import com.privivio.cura.client.core.service.fhir.MunicipalityLetterRequestService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.communication.CommunicationService;
import com.privivio.cura.client.core.service.fhir.relatedperson.RelatedPersonsService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds one provider per dependency and no other state, so one factory can be asked for any number
 * of view models.
 */
public final class MunicipalityLetterRequestViewModel_Factory implements Factory<MunicipalityLetterRequestViewModel> {
  /**
   * This and the next twelve providers supply the arguments of the view model's constructor, in
   * this order, through newInstance.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<MunicipalityLetterRequestService> municipalityLetterRequestServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ExternalOrganizationService> externalOrganizationServiceProvider;

  private final Provider<CommunicationService> communicationServiceProvider;

  private final Provider<RelatedPersonsService> relatedPersonsServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  /**
   * This and the next eight providers feed member injection only. The AsyncExecutor,
   * DialogService, NavigationService, ResourceManager and FhirServiceWrapper providers marked 2
   * share a type with a constructor provider, but because each stage has its own provider, the
   * constructor argument and the injected member can end up as different objects of the same type.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<NavigationService> navigationServiceProvider2;

  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider2;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Parameters are positional and several share a type, so swapping asyncExecutorProvider with
   * asyncExecutorProvider2 still compiles but moves a provider from the constructor stage to
   * member injection. No provider is checked here; a null one fails with a NullPointerException
   * only when get() first calls it.
   */
  public MunicipalityLetterRequestViewModel_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<MunicipalityLetterRequestService> municipalityLetterRequestServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      Provider<CommunicationService> communicationServiceProvider,
      Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider2,
      Provider<CuraMergeService> mergeServiceProvider) {
    // Each field keeps the provider passed in the matching position for the life of the factory.
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.municipalityLetterRequestServiceProvider = municipalityLetterRequestServiceProvider;
    this.userContextProvider = userContextProvider;
    this.externalOrganizationServiceProvider = externalOrganizationServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
    this.relatedPersonsServiceProvider = relatedPersonsServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.navigationServiceProvider2 = navigationServiceProvider2;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider2 = fhirServiceWrapperProvider2;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  /**
   * Each call creates a new view model; nothing is cached here.
   */
  @Override
  public MunicipalityLetterRequestViewModel get() {
    // The constructor stage comes first because member injection needs an existing object. The
    // thirteen values are fetched left to right, so a provider that throws stops creation before
    // any later provider is asked.
    MunicipalityLetterRequestViewModel instance = newInstance(fhirServiceWrapperProvider.get(), municipalityLetterRequestServiceProvider.get(), userContextProvider.get(), externalOrganizationServiceProvider.get(), communicationServiceProvider.get(), relatedPersonsServiceProvider.get(), citizenServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), navigationServiceProvider.get(), dialogServiceProvider.get(), asyncExecutorProvider.get(), valueSetServiceProvider.get());
    // Nine setters follow in a fixed order, each fetching its value just before use; if one
    // provider throws, the members set so far stay on an instance that is never returned.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider2.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // Both stages are done at this point, so the caller gets a view model with all twenty-two
    // dependencies in place.
    return instance;
  }

  /**
   * Accepts javax.inject.Provider values so callers holding the standard interface can build the
   * factory. Argument order must match the constructor's, since same-typed arguments would be
   * accepted in the wrong slot without complaint.
   */
  public static MunicipalityLetterRequestViewModel_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<MunicipalityLetterRequestService> municipalityLetterRequestServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      javax.inject.Provider<CommunicationService> communicationServiceProvider,
      javax.inject.Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider2,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    // asDaggerProvider is applied to each of the twenty-two arguments in turn; the wrapping
    // happens once here, not on every get().
    return new MunicipalityLetterRequestViewModel_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(municipalityLetterRequestServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(externalOrganizationServiceProvider), Providers.asDaggerProvider(communicationServiceProvider), Providers.asDaggerProvider(relatedPersonsServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(navigationServiceProvider2), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider2), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Passes Dagger providers straight through without wrapping; otherwise it matches the overload
   * above in order and result.
   */
  public static MunicipalityLetterRequestViewModel_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<MunicipalityLetterRequestService> municipalityLetterRequestServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      Provider<CommunicationService> communicationServiceProvider,
      Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider2,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new MunicipalityLetterRequestViewModel_Factory(fhirServiceWrapperProvider, municipalityLetterRequestServiceProvider, userContextProvider, externalOrganizationServiceProvider, communicationServiceProvider, relatedPersonsServiceProvider, citizenServiceProvider, resourceManagerProvider, citizenContextProvider, navigationServiceProvider, dialogServiceProvider, asyncExecutorProvider, valueSetServiceProvider, asyncExecutorProvider2, dialogServiceProvider2, navigationServiceProvider2, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider2, mergeServiceProvider);
  }

  /**
   * Runs only the constructor stage with values that are already resolved, returning a view model
   * whose nine injected members are not yet set. A caller using it directly must also apply
   * MunicipalityLetterRequestViewModel_MembersInjector or the same injector calls that get()
   * makes.
   */
  public static MunicipalityLetterRequestViewModel newInstance(FhirServiceWrapper fhirServiceWrapper,
      MunicipalityLetterRequestService municipalityLetterRequestService, UserContext userContext,
      ExternalOrganizationService externalOrganizationService,
      CommunicationService communicationService, RelatedPersonsService relatedPersonsService,
      CitizenService citizenService, ResourceManager resourceManager, CitizenContext citizenContext,
      NavigationService navigationService, DialogService dialogService, AsyncExecutor asyncExecutor,
      ValueSetService valueSetService) {
    // Argument order mirrors the parameter list; the constructor takes thirteen values and leaves
    // the other nine dependencies to member injection.
    return new MunicipalityLetterRequestViewModel(fhirServiceWrapper, municipalityLetterRequestService, userContext, externalOrganizationService, communicationService, relatedPersonsService, citizenService, resourceManager, citizenContext, navigationService, dialogService, asyncExecutor, valueSetService);
  }
}
