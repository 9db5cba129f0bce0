/*
 * Builds RequestDialogViewModel objects from thirty stored providers in two phases. First, 21
 * values are fetched and passed to the view model's constructor through newInstance. Then nine
 * more are fetched and written into the new object through the static setters of
 * DialogViewModel2_MembersInjector. The providers are fixed when the factory is built and asked
 * again on every get call, so each call creates a new view model with fresh lookups. The two
 * create overloads differ only in the provider type they accept, and both end in the same
 * constructor.
 */
package com.privivio.cura.client.component.request.model;

import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.casemanagement.dto.CaseService;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.CaseTypeConfigurationService;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.ConceptMapService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.DiagnosisService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.RequestService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.communication.CommunicationService;
import com.privivio.cura.client.core.service.fhir.consent.ConsentService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Dagger's Factory contract so callers obtain view models through get. The factory
 * keeps no view model and caches no resolved value; its only state is the thirty providers, which
 * never change after construction.
 */
public final class RequestDialogViewModel_Factory implements Factory<RequestDialogViewModel> {
  /**
   * The first 21 provider fields, from here through consentServiceProvider, feed the view model's
   * constructor in exactly this order. The remaining nine feed member injection only.
   */
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<RequestService> requestServiceProvider;

  private final Provider<PractitionerService> practitionerServiceProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CommunicationService> communicationServiceProvider;

  private final Provider<DiagnosisService> diagnosisServiceProvider;

  private final Provider<DynamicObservationSelectObservationViewModel> selectObservationViewModelProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<ConceptMapService> conceptMapServiceProvider;

  private final Provider<ActivityConfigurationService> activityConfigurationServiceProvider;

  private final Provider<CaseTypeConfigurationService> caseTypeConfigurationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<CaseService> caseServiceProvider;

  private final Provider<ConsentService> consentServiceProvider;

  /**
   * A second provider of the same type as asyncExecutorProvider. get calls both, so the
   * constructor argument and the injected field come from two separate get calls. They are the
   * same object only if the binding behind them returns one.
   */
  private final Provider<AsyncExecutor> injectedAsyncExecutorProvider;

  /**
   * Separate from dialogServiceProvider for the same reason: the constructor and the injected
   * field each trigger their own lookup.
   */
  private final Provider<DialogService> injectedDialogServiceProvider;

  /**
   * Paired with navigationServiceProvider. The constructor argument and the later injected value
   * are looked up independently.
   */
  private final Provider<NavigationService> injectedNavigationServiceProvider;

  /**
   * Paired with resourceManagerProvider. It is used only for the member injection step in get.
   */
  private final Provider<ResourceManager> injectedResourceManagerProvider;

  /**
   * This provider, and the three fields after it, have no constructor counterpart and are read
   * only during member injection.
   */
  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Stores each provider as given, with no checks and no get calls, so no dependency is resolved
   * until get runs. The parameters are positional and several share a type; for example,
   * asyncExecutorProvider and injectedAsyncExecutorProvider are both AsyncExecutor providers.
   * Swapping two same-typed arguments still compiles but silently changes which provider serves
   * the constructor and which serves injection.
   */
  public RequestDialogViewModel_Factory(Provider<CuraBus> curaBusProvider,
      Provider<RequestService> requestServiceProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<UserContext> userContextProvider,
      Provider<CommunicationService> communicationServiceProvider,
      Provider<DiagnosisService> diagnosisServiceProvider,
      Provider<DynamicObservationSelectObservationViewModel> selectObservationViewModelProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<ConceptMapService> conceptMapServiceProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      Provider<CaseTypeConfigurationService> caseTypeConfigurationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CaseService> caseServiceProvider, Provider<ConsentService> consentServiceProvider,
      Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      Provider<DialogService> injectedDialogServiceProvider,
      Provider<NavigationService> injectedNavigationServiceProvider,
      Provider<ResourceManager> injectedResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.curaBusProvider = curaBusProvider;
    this.requestServiceProvider = requestServiceProvider;
    this.practitionerServiceProvider = practitionerServiceProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.userContextProvider = userContextProvider;
    this.communicationServiceProvider = communicationServiceProvider;
    this.diagnosisServiceProvider = diagnosisServiceProvider;
    this.selectObservationViewModelProvider = selectObservationViewModelProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.conceptMapServiceProvider = conceptMapServiceProvider;
    this.activityConfigurationServiceProvider = activityConfigurationServiceProvider;
    this.caseTypeConfigurationServiceProvider = caseTypeConfigurationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.caseServiceProvider = caseServiceProvider;
    this.consentServiceProvider = consentServiceProvider;
    this.injectedAsyncExecutorProvider = injectedAsyncExecutorProvider;
    this.injectedDialogServiceProvider = injectedDialogServiceProvider;
    this.injectedNavigationServiceProvider = injectedNavigationServiceProvider;
    this.injectedResourceManagerProvider = injectedResourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  /**
   * Each call builds a new view model and calls get on all thirty providers, once each. Any
   * provider that creates objects will therefore create new ones per call.
   */
  @Override
  public RequestDialogViewModel get() {
    // Constructor dependencies are resolved first, left to right in declaration order, and the
    // object is built before any member injection. While the constructor runs, the nine fields set
    // below have not yet been assigned by this factory, so code in the constructor cannot rely on
    // them.
    RequestDialogViewModel instance = newInstance(curaBusProvider.get(), requestServiceProvider.get(), practitionerServiceProvider.get(), organizationServiceProvider.get(), userAuthorizerProvider.get(), userContextProvider.get(), communicationServiceProvider.get(), diagnosisServiceProvider.get(), selectObservationViewModelProvider.get(), valueSetServiceProvider.get(), citizenServiceProvider.get(), conceptMapServiceProvider.get(), activityConfigurationServiceProvider.get(), caseTypeConfigurationServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), navigationServiceProvider.get(), dialogServiceProvider.get(), asyncExecutorProvider.get(), caseServiceProvider.get(), consentServiceProvider.get());
    // Member injection follows as nine setter calls in a fixed order. injectMembers in
    // RequestDialogViewModel_MembersInjector performs the same sequence, so the two lists must
    // stay in step. Otherwise instances built through one path would lack a field set by the
    // other.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, injectedAsyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, injectedDialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, injectedNavigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, injectedResourceManagerProvider.get());
    // From this setter on, the injected values come from providers that the constructor never
    // sees.
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // The returned instance has all 21 constructor arguments and all nine injected fields taken
    // from this call's lookups.
    return instance;
  }

  /**
   * Overload for javax.inject providers. Each provider is wrapped with Providers.asDaggerProvider
   * before the constructor stores it, so get always works against the Dagger provider type. For
   * example, a javax provider of CuraBus is wrapped and stored as curaBusProvider.
   */
  public static RequestDialogViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<RequestService> requestServiceProvider,
      javax.inject.Provider<PractitionerService> practitionerServiceProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CommunicationService> communicationServiceProvider,
      javax.inject.Provider<DiagnosisService> diagnosisServiceProvider,
      javax.inject.Provider<DynamicObservationSelectObservationViewModel> selectObservationViewModelProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<ConceptMapService> conceptMapServiceProvider,
      javax.inject.Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      javax.inject.Provider<CaseTypeConfigurationService> caseTypeConfigurationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<CaseService> caseServiceProvider,
      javax.inject.Provider<ConsentService> consentServiceProvider,
      javax.inject.Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      javax.inject.Provider<DialogService> injectedDialogServiceProvider,
      javax.inject.Provider<NavigationService> injectedNavigationServiceProvider,
      javax.inject.Provider<ResourceManager> injectedResourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    // The wrapping follows the parameter order one to one: thirty wraps for thirty parameters. A
    // provider wrapped in the wrong position would land in the wrong field.
    return new RequestDialogViewModel_Factory(Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(requestServiceProvider), Providers.asDaggerProvider(practitionerServiceProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(communicationServiceProvider), Providers.asDaggerProvider(diagnosisServiceProvider), Providers.asDaggerProvider(selectObservationViewModelProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(conceptMapServiceProvider), Providers.asDaggerProvider(activityConfigurationServiceProvider), Providers.asDaggerProvider(caseTypeConfigurationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(caseServiceProvider), Providers.asDaggerProvider(consentServiceProvider), Providers.asDaggerProvider(injectedAsyncExecutorProvider), Providers.asDaggerProvider(injectedDialogServiceProvider), Providers.asDaggerProvider(injectedNavigationServiceProvider), Providers.asDaggerProvider(injectedResourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Overload for providers that already have the Dagger type. It passes them straight to the
   * constructor without wrapping, in the same positional order as the other overload.
   */
  public static RequestDialogViewModel_Factory create(
      Provider<CuraBus> curaBusProvider, Provider<RequestService> requestServiceProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<UserContext> userContextProvider,
      Provider<CommunicationService> communicationServiceProvider,
      Provider<DiagnosisService> diagnosisServiceProvider,
      Provider<DynamicObservationSelectObservationViewModel> selectObservationViewModelProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<ConceptMapService> conceptMapServiceProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      Provider<CaseTypeConfigurationService> caseTypeConfigurationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CaseService> caseServiceProvider, Provider<ConsentService> consentServiceProvider,
      Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      Provider<DialogService> injectedDialogServiceProvider,
      Provider<NavigationService> injectedNavigationServiceProvider,
      Provider<ResourceManager> injectedResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new RequestDialogViewModel_Factory(curaBusProvider, requestServiceProvider, practitionerServiceProvider, organizationServiceProvider, userAuthorizerProvider, userContextProvider, communicationServiceProvider, diagnosisServiceProvider, selectObservationViewModelProvider, valueSetServiceProvider, citizenServiceProvider, conceptMapServiceProvider, activityConfigurationServiceProvider, caseTypeConfigurationServiceProvider, resourceManagerProvider, citizenContextProvider, navigationServiceProvider, dialogServiceProvider, asyncExecutorProvider, caseServiceProvider, consentServiceProvider, injectedAsyncExecutorProvider, injectedDialogServiceProvider, injectedNavigationServiceProvider, injectedResourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Builds a view model from values that are already resolved and performs only the constructor
   * step. It sets none of the nine member-injected fields. A caller that uses it directly must
   * inject those separately, for example with
   * RequestDialogViewModel_MembersInjector.injectMembers, as get does inline.
   */
  public static RequestDialogViewModel newInstance(CuraBus curaBus, RequestService requestService,
      PractitionerService practitionerService, OrganizationService organizationService,
      UserAuthorizer userAuthorizer, UserContext userContext,
      CommunicationService communicationService, DiagnosisService diagnosisService,
      DynamicObservationSelectObservationViewModel selectObservationViewModel,
      ValueSetService valueSetService, CitizenService citizenService,
      ConceptMapService conceptMapService,
      ActivityConfigurationService activityConfigurationService,
      CaseTypeConfigurationService caseTypeConfigurationService, ResourceManager resourceManager,
      CitizenContext citizenContext, NavigationService navigationService,
      DialogService dialogService, AsyncExecutor asyncExecutor, CaseService caseService,
      ConsentService consentService) {
    return new RequestDialogViewModel(curaBus, requestService, practitionerService, organizationService, userAuthorizer, userContext, communicationService, diagnosisService, selectObservationViewModel, valueSetService, citizenService, conceptMapService, activityConfigurationService, caseTypeConfigurationService, resourceManager, citizenContext, navigationService, dialogService, asyncExecutor, caseService, consentService);
  }
}
