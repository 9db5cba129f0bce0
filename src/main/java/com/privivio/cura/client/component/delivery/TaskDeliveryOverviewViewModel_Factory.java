/*
 * Builds a TaskDeliveryOverviewViewModel for Dagger from twenty-seven providers held in final
 * fields. The constructor and both create overloads only store those providers, so no dependency
 * is resolved until get() runs. get() resolves twenty-six of them and passes them to newInstance,
 * which calls the view model's constructor. It then resolves the twenty-seventh, the
 * ViewModelStorage, and sets it through AbstractStateAwareViewModel_MembersInjector once the
 * object exists. Code that calls newInstance directly gets an object with no storage yet, and must
 * then inject it, as TaskDeliveryOverviewViewModel_MembersInjector.injectMembers does.
 */
package com.privivio.cura.client.component.delivery;

import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.component.singlevisit.SingleVisitDialogService;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.CareHomeDeliveryService;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.fhir.GeneralAssessmentService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.triage.TriagePlanService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;
import com.privivio.cura.kotlin.modules.appointmentmodule.IDeliveryServiceAPI;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Each call to get() runs new inside newInstance, so every call yields a separate view model.
 * Whether the services handed to it are shared between calls is decided by the providers passed
 * in, not by this class.
 */
public final class TaskDeliveryOverviewViewModel_Factory implements Factory<TaskDeliveryOverviewViewModel> {
  /**
   * Providers are stored instead of resolved values, so each get() asks every provider again. The
   * fields are final and are set only once, in the constructor.
   */
  private final Provider<CareHomeTaskService> careHomeTaskServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<SingleVisitDialogService> singleVisitDialogServiceProvider;

  private final Provider<ActivityConfigurationService> activityConfigurationServiceProvider;

  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<CareHomeDeliveryService> careHomeDeliveryServiceProvider;

  /**
   * Unlike its neighbours, this provider supplies another view model rather than a service, yet it
   * is resolved on every get() and handed to the constructor just like the services.
   */
  private final Provider<DynamicObservationSelectObservationViewModel> dynamicObservationSelectObservationViewModelProvider;

  private final Provider<GeneralAssessmentService> generalAssessmentServiceProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<TriagePlanService> triagePlanServiceProvider;

  private final Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceAPIProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<DynamicObservationService> dynamicObservationServiceProvider;

  private final Provider<IDeliveryServiceAPI> deliveryServiceAPIProvider;

  /**
   * This is the last constructor dependency; newInstance takes everything from
   * careHomeTaskServiceProvider down to this field, in field order.
   */
  private final Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider;

  /**
   * This is the only provider that is not passed to newInstance. get() resolves it after the
   * constructor has returned and sets the result through
   * AbstractStateAwareViewModel_MembersInjector, so the view model's constructor never receives
   * it.
   */
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  /**
   * Both create overloads pass arguments in exactly this parameter order. Each parameter is a
   * Provider of a different type, so swapping two of them is caught at compile time rather than
   * producing a wrongly wired view model.
   */
  public TaskDeliveryOverviewViewModel_Factory(
      Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      Provider<CuraBus> curaBusProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider, Provider<NavigationService> navigationServiceProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<SingleVisitDialogService> singleVisitDialogServiceProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<CuraLogger> curaLoggerProvider, Provider<CitizenService> citizenServiceProvider,
      Provider<CareHomeDeliveryService> careHomeDeliveryServiceProvider,
      Provider<DynamicObservationSelectObservationViewModel> dynamicObservationSelectObservationViewModelProvider,
      Provider<GeneralAssessmentService> generalAssessmentServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<TriagePlanService> triagePlanServiceProvider,
      Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceAPIProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<IDeliveryServiceAPI> deliveryServiceAPIProvider,
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    // Only assignments happen here. No provider's get() is called, so creating the factory builds
    // no services, and a provider that fails surfaces only when get() runs.
    this.careHomeTaskServiceProvider = careHomeTaskServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.singleVisitDialogServiceProvider = singleVisitDialogServiceProvider;
    this.activityConfigurationServiceProvider = activityConfigurationServiceProvider;
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.careHomeDeliveryServiceProvider = careHomeDeliveryServiceProvider;
    this.dynamicObservationSelectObservationViewModelProvider = dynamicObservationSelectObservationViewModelProvider;
    this.generalAssessmentServiceProvider = generalAssessmentServiceProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.triagePlanServiceProvider = triagePlanServiceProvider;
    this.riskBehaviourAssessmentServiceAPIProvider = riskBehaviourAssessmentServiceAPIProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.dynamicObservationServiceProvider = dynamicObservationServiceProvider;
    this.deliveryServiceAPIProvider = deliveryServiceAPIProvider;
    this.fhirServiceOfflineWrapperProvider = fhirServiceOfflineWrapperProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  /**
   * Every call resolves all twenty-seven providers afresh. A caller that wants one shared view
   * model must cache the result itself.
   */
  @Override
  public TaskDeliveryOverviewViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order,
    // from careHomeTaskServiceProvider to fhirServiceOfflineWrapperProvider. If one of them
    // throws, the earlier ones have already been resolved, no view model is built and the storage
    // provider is never asked.
    TaskDeliveryOverviewViewModel instance = newInstance(careHomeTaskServiceProvider.get(), curaBusProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), resourceManagerProvider.get(), timestampServiceProvider.get(), citizenContextProvider.get(), userContextProvider.get(), navigationServiceProvider.get(), loginHierarchyServiceProvider.get(), valueSetServiceProvider.get(), singleVisitDialogServiceProvider.get(), activityConfigurationServiceProvider.get(), settingServiceWrapperProvider.get(), curaLoggerProvider.get(), citizenServiceProvider.get(), careHomeDeliveryServiceProvider.get(), dynamicObservationSelectObservationViewModelProvider.get(), generalAssessmentServiceProvider.get(), organizationServiceProvider.get(), triagePlanServiceProvider.get(), riskBehaviourAssessmentServiceAPIProvider.get(), userAuthorizerProvider.get(), dynamicObservationServiceProvider.get(), deliveryServiceAPIProvider.get(), fhirServiceOfflineWrapperProvider.get());
    // ViewModelStorage is not a constructor parameter, so it can only be set on the finished
    // instance. It is resolved here, after construction, and any code in the constructor runs
    // before the storage is set. Removing this line leaves the returned view model without its
    // storage.
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    // The caller receives the instance only after both constructor injection and storage injection
    // have completed.
    return instance;
  }

  /**
   * This overload accepts javax.inject.Provider arguments. It has the same parameter order and
   * count as the dagger.internal.Provider overload below, and ends up building the same factory.
   */
  public static TaskDeliveryOverviewViewModel_Factory create(
      javax.inject.Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<SingleVisitDialogService> singleVisitDialogServiceProvider,
      javax.inject.Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<CareHomeDeliveryService> careHomeDeliveryServiceProvider,
      javax.inject.Provider<DynamicObservationSelectObservationViewModel> dynamicObservationSelectObservationViewModelProvider,
      javax.inject.Provider<GeneralAssessmentService> generalAssessmentServiceProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<TriagePlanService> triagePlanServiceProvider,
      javax.inject.Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceAPIProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<DynamicObservationService> dynamicObservationServiceProvider,
      javax.inject.Provider<IDeliveryServiceAPI> deliveryServiceAPIProvider,
      javax.inject.Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    // Each argument is wrapped separately by Providers.asDaggerProvider and keeps its position, so
    // the constructor receives the same order it declares.
    return new TaskDeliveryOverviewViewModel_Factory(Providers.asDaggerProvider(careHomeTaskServiceProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(loginHierarchyServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(singleVisitDialogServiceProvider), Providers.asDaggerProvider(activityConfigurationServiceProvider), Providers.asDaggerProvider(settingServiceWrapperProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(careHomeDeliveryServiceProvider), Providers.asDaggerProvider(dynamicObservationSelectObservationViewModelProvider), Providers.asDaggerProvider(generalAssessmentServiceProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(triagePlanServiceProvider), Providers.asDaggerProvider(riskBehaviourAssessmentServiceAPIProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(dynamicObservationServiceProvider), Providers.asDaggerProvider(deliveryServiceAPIProvider), Providers.asDaggerProvider(fhirServiceOfflineWrapperProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * This overload takes dagger.internal.Provider values and passes them through unchanged, with no
   * wrapping step.
   */
  public static TaskDeliveryOverviewViewModel_Factory create(
      Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      Provider<CuraBus> curaBusProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider, Provider<NavigationService> navigationServiceProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<SingleVisitDialogService> singleVisitDialogServiceProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<CuraLogger> curaLoggerProvider, Provider<CitizenService> citizenServiceProvider,
      Provider<CareHomeDeliveryService> careHomeDeliveryServiceProvider,
      Provider<DynamicObservationSelectObservationViewModel> dynamicObservationSelectObservationViewModelProvider,
      Provider<GeneralAssessmentService> generalAssessmentServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<TriagePlanService> triagePlanServiceProvider,
      Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceAPIProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<IDeliveryServiceAPI> deliveryServiceAPIProvider,
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    // Argument order matches the constructor exactly, including viewModelStorageProvider, which
    // comes last.
    return new TaskDeliveryOverviewViewModel_Factory(careHomeTaskServiceProvider, curaBusProvider, asyncExecutorProvider, dialogServiceProvider, resourceManagerProvider, timestampServiceProvider, citizenContextProvider, userContextProvider, navigationServiceProvider, loginHierarchyServiceProvider, valueSetServiceProvider, singleVisitDialogServiceProvider, activityConfigurationServiceProvider, settingServiceWrapperProvider, curaLoggerProvider, citizenServiceProvider, careHomeDeliveryServiceProvider, dynamicObservationSelectObservationViewModelProvider, generalAssessmentServiceProvider, organizationServiceProvider, triagePlanServiceProvider, riskBehaviourAssessmentServiceAPIProvider, userAuthorizerProvider, dynamicObservationServiceProvider, deliveryServiceAPIProvider, fhirServiceOfflineWrapperProvider, viewModelStorageProvider);
  }

  /**
   * Static construction path taking the twenty-six resolved dependencies in field order. It has no
   * ViewModelStorage parameter, so its result still needs
   * AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage, as get() does. The method
   * performs no checks, so any null argument reaches the view model constructor unchanged.
   */
  public static TaskDeliveryOverviewViewModel newInstance(CareHomeTaskService careHomeTaskService,
      CuraBus curaBus, AsyncExecutor asyncExecutor, DialogService dialogService,
      ResourceManager resourceManager, TimestampService timestampService,
      CitizenContext citizenContext, UserContext userContext, NavigationService navigationService,
      LoginHierarchyService loginHierarchyService, ValueSetService valueSetService,
      SingleVisitDialogService singleVisitDialogService,
      ActivityConfigurationService activityConfigurationService,
      SettingServiceWrapper settingServiceWrapper, CuraLogger curaLogger,
      CitizenService citizenService, CareHomeDeliveryService careHomeDeliveryService,
      DynamicObservationSelectObservationViewModel dynamicObservationSelectObservationViewModel,
      GeneralAssessmentService generalAssessmentService,
      OrganizationService organizationService, TriagePlanService triagePlanService,
      IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentServiceAPI,
      UserAuthorizer userAuthorizer, DynamicObservationService dynamicObservationService,
      IDeliveryServiceAPI deliveryServiceAPI, FHIRServiceOfflineWrapper fhirServiceOfflineWrapper) {
    // The arguments are forwarded in this method's own parameter order. Adding or reordering a
    // view model dependency requires changing this call, the fields, the constructor and both
    // create overloads together.
    return new TaskDeliveryOverviewViewModel(careHomeTaskService, curaBus, asyncExecutor, dialogService, resourceManager, timestampService, citizenContext, userContext, navigationService, loginHierarchyService, valueSetService, singleVisitDialogService, activityConfigurationService, settingServiceWrapper, curaLogger, citizenService, careHomeDeliveryService, dynamicObservationSelectObservationViewModel, generalAssessmentService, organizationService, triagePlanService, riskBehaviourAssessmentServiceAPI, userAuthorizer, dynamicObservationService, deliveryServiceAPI, fhirServiceOfflineWrapper);
  }
}
