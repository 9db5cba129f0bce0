/*
 * Builds CitizenHospitalAdmissionCardViewModel instances for Dagger in two phases. get() first
 * reads fourteen dependencies from their providers and passes them to the view model's constructor
 * through newInstance. It then reads four more and hands them to
 * AbstractContextCardViewModel_MembersInjector, which sets them on the new object. The factory's
 * only state is the eighteen providers fixed at construction, and each get() call reads all of
 * them again and returns a newly constructed view model. The two create overloads build the
 * factory, and one of them first converts javax.inject providers to Dagger's own Provider type.
 */
package com.privivio.cura.client.component.correspondence.cards.citizen;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.HospitalHomecareCommunicationService;
import com.privivio.cura.client.core.service.fhir.ReportOfAdmissionService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implementing Factory lets a Dagger component hold this object and ask it for a view model when
 * one is needed; the factory keeps no cached view model of its own.
 */
public final class CitizenHospitalAdmissionCardViewModel_Factory implements Factory<CitizenHospitalAdmissionCardViewModel> {
  /**
   * The providers from here through featureConfigurationServiceProvider feed the constructor, in
   * the same order that newInstance passes them on.
   */
  private final Provider<HospitalHomecareCommunicationService> hospitalHomecareCommunicationServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<TaskService> taskServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<AdmissionService> admissionServiceProvider;

  private final Provider<ReportOfAdmissionService> reportOfAdmissionServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  /**
   * The member-prefixed providers serve only the field-injection phase, apart from the
   * constructor's UserAuthorizer and AsyncExecutor providers; whether the two pairs yield the same
   * object depends on how the component binds those types.
   */
  private final Provider<UserAuthorizer> memberUserAuthorizerProvider;

  private final Provider<AsyncExecutor> memberAsyncExecutorProvider;

  /**
   * Like lockedResourcesServiceProvider, this provider feeds only the field-injection phase in
   * get().
   */
  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Parameters are positional and several share a type, so a swapped pair of UserAuthorizer or
   * AsyncExecutor providers would still compile; callers must keep the constructor providers ahead
   * of the member ones.
   */
  public CitizenHospitalAdmissionCardViewModel_Factory(
      Provider<HospitalHomecareCommunicationService> hospitalHomecareCommunicationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<CuraBus> curaBusProvider,
      Provider<TaskService> taskServiceProvider, Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider, Provider<AdmissionService> admissionServiceProvider,
      Provider<ReportOfAdmissionService> reportOfAdmissionServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<UserAuthorizer> memberUserAuthorizerProvider, Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // Each provider is stored without being called, so nothing is created until get() runs; a null
    // provider therefore shows up only at that point, as a NullPointerException on its get() call.
    this.hospitalHomecareCommunicationServiceProvider = hospitalHomecareCommunicationServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.curaBusProvider = curaBusProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.userContextProvider = userContextProvider;
    this.admissionServiceProvider = admissionServiceProvider;
    this.reportOfAdmissionServiceProvider = reportOfAdmissionServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.memberUserAuthorizerProvider = memberUserAuthorizerProvider;
    this.memberAsyncExecutorProvider = memberAsyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  /**
   * Each call produces a separate view model, so two cards that use this factory get two
   * independent instances, each wired with whatever its providers return at that moment.
   */
  @Override
  public CitizenHospitalAdmissionCardViewModel get() {
    // Constructor injection has to come first because the calls below act on an object that must
    // already exist; the argument order here mirrors the view model's constructor signature.
    CitizenHospitalAdmissionCardViewModel instance = newInstance(hospitalHomecareCommunicationServiceProvider.get(), asyncExecutorProvider.get(), navigationServiceProvider.get(), dialogServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), curaBusProvider.get(), taskServiceProvider.get(), userAuthorizerProvider.get(), userContextProvider.get(), admissionServiceProvider.get(), reportOfAdmissionServiceProvider.get(), valueSetServiceProvider.get(), featureConfigurationServiceProvider.get());
    // These four values are supplied only after the constructor has returned, so the view model's
    // constructor cannot rely on them; any code that needs them must run later.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, memberUserAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, memberAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    // At this point every dependency, from both the constructor phase and the field phase, has
    // been supplied.
    return instance;
  }

  /**
   * Accepts standard javax.inject providers and wraps each one with Providers.asDaggerProvider so
   * that the factory can store Dagger providers.
   */
  public static CitizenHospitalAdmissionCardViewModel_Factory create(
      javax.inject.Provider<HospitalHomecareCommunicationService> hospitalHomecareCommunicationServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<AdmissionService> admissionServiceProvider,
      javax.inject.Provider<ReportOfAdmissionService> reportOfAdmissionServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<UserAuthorizer> memberUserAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> memberAsyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // The eighteen wrapped providers keep their argument order, so the seventh argument, the
    // CuraBus provider, becomes curaBusProvider.
    return new CitizenHospitalAdmissionCardViewModel_Factory(Providers.asDaggerProvider(hospitalHomecareCommunicationServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(admissionServiceProvider), Providers.asDaggerProvider(reportOfAdmissionServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(memberUserAuthorizerProvider), Providers.asDaggerProvider(memberAsyncExecutorProvider), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; they are passed to the constructor
   * unchanged.
   */
  public static CitizenHospitalAdmissionCardViewModel_Factory create(
      Provider<HospitalHomecareCommunicationService> hospitalHomecareCommunicationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<CuraBus> curaBusProvider,
      Provider<TaskService> taskServiceProvider, Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider, Provider<AdmissionService> admissionServiceProvider,
      Provider<ReportOfAdmissionService> reportOfAdmissionServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<UserAuthorizer> memberUserAuthorizerProvider, Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // The arguments are forwarded in declaration order with no wrapping or checks.
    return new CitizenHospitalAdmissionCardViewModel_Factory(hospitalHomecareCommunicationServiceProvider, asyncExecutorProvider, navigationServiceProvider, dialogServiceProvider, resourceManagerProvider, citizenContextProvider, curaBusProvider, taskServiceProvider, userAuthorizerProvider, userContextProvider, admissionServiceProvider, reportOfAdmissionServiceProvider, valueSetServiceProvider, featureConfigurationServiceProvider, memberUserAuthorizerProvider, memberAsyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Calls only the constructor and does no field injection, so a view model built here lacks the
   * four values that get() adds afterwards until a members injector such as
   * CitizenHospitalAdmissionCardViewModel_MembersInjector is applied to it.
   */
  public static CitizenHospitalAdmissionCardViewModel newInstance(
      HospitalHomecareCommunicationService hospitalHomecareCommunicationService, AsyncExecutor asyncExecutor,
      NavigationService navigationService, DialogService dialogService, ResourceManager resourceManager,
      CitizenContext citizenContext, CuraBus curaBus, TaskService taskService, UserAuthorizer userAuthorizer,
      UserContext userContext, AdmissionService admissionService,
      ReportOfAdmissionService reportOfAdmissionService, ValueSetService valueSetService,
      FeatureConfigurationService featureConfigurationService) {
    // Creates a new object on every call and passes the dependencies as given, so a null argument
    // reaches the constructor unchanged.
    return new CitizenHospitalAdmissionCardViewModel(hospitalHomecareCommunicationService, asyncExecutor, navigationService, dialogService, resourceManager, citizenContext, curaBus, taskService, userAuthorizer, userContext, admissionService, reportOfAdmissionService, valueSetService, featureConfigurationService);
  }
}
