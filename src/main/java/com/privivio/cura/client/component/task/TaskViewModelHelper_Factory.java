/*
 * Builds TaskViewModelHelper instances for Dagger from twenty-four providers, one per constructor
 * argument. The constructor only stores the providers; get resolves twenty-one of them and
 * forwards the three task view model providers unresolved, then hands everything to newInstance,
 * which calls the helper's constructor. The two create overloads build a factory from either
 * javax.inject or Dagger providers, and newInstance can be called directly to build a helper from
 * ready-made instances. Argument order is the same in every method and must match the helper's
 * constructor.
 */
package com.privivio.cura.client.component.task;

import com.privivio.cura.client.component.task.deadlines.DeadlineActionsService;
import com.privivio.cura.client.component.task.items.FailedDigitalPostTaskViewModel;
import com.privivio.cura.client.component.task.items.IncomingDigitalPostTaskViewModel;
import com.privivio.cura.client.component.task.items.SimpleTaskWithDeadlineViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.rehabilitationplan.RehabilitationPlanService;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.ConceptMapService;
import com.privivio.cura.client.core.service.fhir.EarlyIdentificationService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.UserRoleService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.chat.ChatMessageService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Each get call builds a new TaskViewModelHelper; the factory itself caches nothing, so whether
 * the services inside are shared between helpers depends only on how the supplied providers are
 * scoped.
 */
public final class TaskViewModelHelper_Factory implements Factory<TaskViewModelHelper> {
  /**
   * Fields are held in the same order as the helper's constructor parameters; keeping that order
   * makes the positional calls in get, create and newInstance easy to check against each other.
   */
  private final Provider<TaskService> taskServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CitizenSwitcherService> citizenSwitcherServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<UserRoleService> userRoleServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<ConceptMapService> conceptMapServiceProvider;

  private final Provider<RehabilitationPlanService> rehabilitationPlanServiceProvider;

  /**
   * These three view model providers, unlike the other fields, are never resolved by this factory;
   * get passes the provider objects themselves, so the helper receives a way to obtain such view
   * models rather than a single instance.
   */
  private final Provider<FailedDigitalPostTaskViewModel> failedDigitalPostTaskViewModelProvider;

  private final Provider<SimpleTaskWithDeadlineViewModel> simpleTaskWithDeadlineViewModelProvider;

  private final Provider<IncomingDigitalPostTaskViewModel> incomingDigitalPostTaskViewModelProvider;

  private final Provider<EarlyIdentificationService> earlyIdentificationServiceProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  /**
   * The field is named after a simple task service but holds the ISimpleTaskServiceAPI provider;
   * it is resolved like the other services in get.
   */
  private final Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider;

  private final Provider<DeadlineActionsService> deadlineActionsServiceProvider;

  private final Provider<ChatMessageService> chatMessageServiceProvider;

  /**
   * Only stores the providers and calls none of them, so constructing the factory does not create
   * any service; no argument is checked for null, so a null provider fails later, when get
   * dereferences it.
   */
  public TaskViewModelHelper_Factory(
      Provider<TaskService> taskServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<UserRoleService> userRoleServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<ConceptMapService> conceptMapServiceProvider,
      Provider<RehabilitationPlanService> rehabilitationPlanServiceProvider,
      Provider<FailedDigitalPostTaskViewModel> failedDigitalPostTaskViewModelProvider,
      Provider<SimpleTaskWithDeadlineViewModel> simpleTaskWithDeadlineViewModelProvider,
      Provider<IncomingDigitalPostTaskViewModel> incomingDigitalPostTaskViewModelProvider,
      Provider<EarlyIdentificationService> earlyIdentificationServiceProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider,
      Provider<DeadlineActionsService> deadlineActionsServiceProvider,
      Provider<ChatMessageService> chatMessageServiceProvider) {
    this.taskServiceProvider = taskServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.userContextProvider = userContextProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.citizenSwitcherServiceProvider = citizenSwitcherServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.userRoleServiceProvider = userRoleServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.conceptMapServiceProvider = conceptMapServiceProvider;
    this.rehabilitationPlanServiceProvider = rehabilitationPlanServiceProvider;
    this.failedDigitalPostTaskViewModelProvider = failedDigitalPostTaskViewModelProvider;
    this.simpleTaskWithDeadlineViewModelProvider = simpleTaskWithDeadlineViewModelProvider;
    this.incomingDigitalPostTaskViewModelProvider = incomingDigitalPostTaskViewModelProvider;
    this.earlyIdentificationServiceProvider = earlyIdentificationServiceProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.simpleTaskServiceProvider = simpleTaskServiceProvider;
    this.deadlineActionsServiceProvider = deadlineActionsServiceProvider;
    this.chatMessageServiceProvider = chatMessageServiceProvider;
  }

  @Override
  public TaskViewModelHelper get() {
    // Java evaluates arguments left to right, so the services are requested in the listed order on
    // every call. Twenty-one providers are asked for an instance here, while the three view model
    // providers are passed as they are; this compiles because the Dagger provider type is accepted
    // where newInstance expects a javax.inject.Provider.
    return newInstance(taskServiceProvider.get(), asyncExecutorProvider.get(), navigationServiceProvider.get(), dialogServiceProvider.get(), resourceManagerProvider.get(), userContextProvider.get(), citizenContextProvider.get(), citizenSwitcherServiceProvider.get(), curaBusProvider.get(), organizationServiceProvider.get(), citizenServiceProvider.get(), userRoleServiceProvider.get(), userAuthorizerProvider.get(), valueSetServiceProvider.get(), conceptMapServiceProvider.get(), rehabilitationPlanServiceProvider.get(), failedDigitalPostTaskViewModelProvider, simpleTaskWithDeadlineViewModelProvider, incomingDigitalPostTaskViewModelProvider, earlyIdentificationServiceProvider.get(), curaLoggerProvider.get(), simpleTaskServiceProvider.get(), deadlineActionsServiceProvider.get(), chatMessageServiceProvider.get());
  }

  /**
   * Overload for callers holding javax.inject providers: each one is wrapped so the factory only
   * ever stores the Dagger provider type.
   */
  public static TaskViewModelHelper_Factory create(
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<UserRoleService> userRoleServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<ConceptMapService> conceptMapServiceProvider,
      javax.inject.Provider<RehabilitationPlanService> rehabilitationPlanServiceProvider,
      javax.inject.Provider<FailedDigitalPostTaskViewModel> failedDigitalPostTaskViewModelProvider,
      javax.inject.Provider<SimpleTaskWithDeadlineViewModel> simpleTaskWithDeadlineViewModelProvider,
      javax.inject.Provider<IncomingDigitalPostTaskViewModel> incomingDigitalPostTaskViewModelProvider,
      javax.inject.Provider<EarlyIdentificationService> earlyIdentificationServiceProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider,
      javax.inject.Provider<DeadlineActionsService> deadlineActionsServiceProvider,
      javax.inject.Provider<ChatMessageService> chatMessageServiceProvider) {
    // Every argument is converted with Providers.asDaggerProvider before reaching the constructor,
    // keeping the same positional order, so a misplaced argument would change which service the
    // helper receives for that slot.
    return new TaskViewModelHelper_Factory(Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(citizenSwitcherServiceProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(userRoleServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(conceptMapServiceProvider), Providers.asDaggerProvider(rehabilitationPlanServiceProvider), Providers.asDaggerProvider(failedDigitalPostTaskViewModelProvider), Providers.asDaggerProvider(simpleTaskWithDeadlineViewModelProvider), Providers.asDaggerProvider(incomingDigitalPostTaskViewModelProvider), Providers.asDaggerProvider(earlyIdentificationServiceProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(simpleTaskServiceProvider), Providers.asDaggerProvider(deadlineActionsServiceProvider), Providers.asDaggerProvider(chatMessageServiceProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; when both overloads apply, Java picks
   * this one as the more specific, so no extra wrapping happens.
   */
  public static TaskViewModelHelper_Factory create(
      Provider<TaskService> taskServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<UserContext> userContextProvider, Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider, Provider<CuraBus> curaBusProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<CitizenService> citizenServiceProvider, Provider<UserRoleService> userRoleServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<ValueSetService> valueSetServiceProvider,
      Provider<ConceptMapService> conceptMapServiceProvider,
      Provider<RehabilitationPlanService> rehabilitationPlanServiceProvider,
      Provider<FailedDigitalPostTaskViewModel> failedDigitalPostTaskViewModelProvider,
      Provider<SimpleTaskWithDeadlineViewModel> simpleTaskWithDeadlineViewModelProvider,
      Provider<IncomingDigitalPostTaskViewModel> incomingDigitalPostTaskViewModelProvider,
      Provider<EarlyIdentificationService> earlyIdentificationServiceProvider,
      Provider<CuraLogger> curaLoggerProvider, Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider,
      Provider<DeadlineActionsService> deadlineActionsServiceProvider,
      Provider<ChatMessageService> chatMessageServiceProvider) {
    // Passes the providers straight through in the same positional order, with no wrapping or
    // checks.
    return new TaskViewModelHelper_Factory(taskServiceProvider, asyncExecutorProvider, navigationServiceProvider, dialogServiceProvider, resourceManagerProvider, userContextProvider, citizenContextProvider, citizenSwitcherServiceProvider, curaBusProvider, organizationServiceProvider, citizenServiceProvider, userRoleServiceProvider, userAuthorizerProvider, valueSetServiceProvider, conceptMapServiceProvider, rehabilitationPlanServiceProvider, failedDigitalPostTaskViewModelProvider, simpleTaskWithDeadlineViewModelProvider, incomingDigitalPostTaskViewModelProvider, earlyIdentificationServiceProvider, curaLoggerProvider, simpleTaskServiceProvider, deadlineActionsServiceProvider, chatMessageServiceProvider);
  }

  /**
   * Lets a helper be built from already-created services without any providers, for example where
   * the instances are at hand; only the three task view model arguments stay providers, matching
   * what get forwards.
   */
  public static TaskViewModelHelper newInstance(TaskService taskService,
      AsyncExecutor asyncExecutor, NavigationService navigationService,
      DialogService dialogService, ResourceManager resourceManager, UserContext userContext,
      CitizenContext citizenContext, CitizenSwitcherService citizenSwitcherService, CuraBus curaBus,
      OrganizationService organizationService, CitizenService citizenService,
      UserRoleService userRoleService, UserAuthorizer userAuthorizer,
      ValueSetService valueSetService, ConceptMapService conceptMapService,
      RehabilitationPlanService rehabilitationPlanService,
      javax.inject.Provider<FailedDigitalPostTaskViewModel> failedDigitalPostTaskViewModelProvider,
      javax.inject.Provider<SimpleTaskWithDeadlineViewModel> simpleTaskWithDeadlineViewModelProvider,
      javax.inject.Provider<IncomingDigitalPostTaskViewModel> incomingDigitalPostTaskViewModelProvider,
      EarlyIdentificationService earlyIdentificationService, CuraLogger curaLogger,
      ISimpleTaskServiceAPI simpleTaskService, DeadlineActionsService deadlineActionsService,
      ChatMessageService chatMessageService) {
    // A thin forwarding call: each parameter goes to the helper's constructor in the same
    // position, so adding or reordering a constructor parameter means updating the fields, the
    // constructor, get, both create overloads and this method together.
    return new TaskViewModelHelper(taskService, asyncExecutor, navigationService, dialogService, resourceManager, userContext, citizenContext, citizenSwitcherService, curaBus, organizationService, citizenService, userRoleService, userAuthorizer, valueSetService, conceptMapService, rehabilitationPlanService, failedDigitalPostTaskViewModelProvider, simpleTaskWithDeadlineViewModelProvider, incomingDigitalPostTaskViewModelProvider, earlyIdentificationService, curaLogger, simpleTaskService, deadlineActionsService, chatMessageService);
  }
}
