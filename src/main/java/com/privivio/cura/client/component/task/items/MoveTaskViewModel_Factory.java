/*
 * Builds fully wired MoveTaskViewModel objects for the dependency-injection container. The factory
 * holds twenty providers, and each call to get() pulls one value from every provider. The first
 * eleven values go to the view model's constructor through newInstance, and the remaining nine go
 * to the static setters of DialogViewModel2_MembersInjector. Construction must come first, because
 * those setters write into the object that the constructor returns. The two create overloads
 * differ only in the provider type they accept; the javax.inject variant wraps each argument
 * before storing it.
 */
package com.privivio.cura.client.component.task.items;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.UserRoleService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Every get() call yields a new MoveTaskViewModel, because newInstance always invokes the
 * constructor. Any sharing of view model instances has to come from the scope of whoever holds
 * this factory.
 */
public final class MoveTaskViewModel_Factory implements Factory<MoveTaskViewModel> {
  /**
   * The first eleven provider fields feed the constructor, in the same order as the parameters of
   * newInstance.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<TaskService> taskServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<UserRoleService> userRoleServiceProvider;

  private final Provider<DynamicObservationService> observationServiceProvider;

  private final Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider;

  /**
   * From here on the providers feed member injection rather than the constructor. AsyncExecutor,
   * DialogService and ResourceManager each have two providers, one per route. The constructor and
   * the injected members therefore receive whatever each provider returns, which may be different
   * objects unless both providers hand out the same one.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Parameters are matched by position, and three types repeat. Swapping asyncExecutorProvider
   * with asyncExecutorProvider2, for example, still compiles but puts the executors into the
   * opposite slots. The order here, in both create overloads and in the calls inside get() must
   * stay aligned.
   */
  public MoveTaskViewModel_Factory(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserRoleService> userRoleServiceProvider,
      Provider<DynamicObservationService> observationServiceProvider,
      Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    // Only stores the providers; none of them is called here, so no dependency is created until
    // get() runs.
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.userContextProvider = userContextProvider;
    this.userRoleServiceProvider = userRoleServiceProvider;
    this.observationServiceProvider = observationServiceProvider;
    this.simpleTaskServiceProvider = simpleTaskServiceProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  /**
   * Calls get() on each of the twenty provider fields exactly once per invocation, so a provider
   * that creates new objects supplies a fresh one for every view model built.
   */
  @Override
  public MoveTaskViewModel get() {
    // Constructor dependencies are resolved first, in the argument order of newInstance. A
    // provider that throws here aborts the call before any member injection happens.
    MoveTaskViewModel instance = newInstance(asyncExecutorProvider.get(), citizenContextProvider.get(), citizenServiceProvider.get(), dialogServiceProvider.get(), organizationServiceProvider.get(), resourceManagerProvider.get(), taskServiceProvider.get(), userContextProvider.get(), userRoleServiceProvider.get(), observationServiceProvider.get(), simpleTaskServiceProvider.get());
    // Each following line passes one dependency to a static setter on the new instance. These nine
    // calls match, in content and order, the nine steps of
    // MoveTaskViewModel_MembersInjector.injectMembers, so both injection paths set the same
    // members.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // The instance is returned only after all nine setters have run, so a caller of get() never
    // receives it before member injection.
    return instance;
  }

  /**
   * Entry point for callers holding javax.inject providers. Each argument is converted with
   * Providers.asDaggerProvider and then stored exactly as the other overload stores its arguments.
   */
  public static MoveTaskViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<UserRoleService> userRoleServiceProvider,
      javax.inject.Provider<DynamicObservationService> observationServiceProvider,
      javax.inject.Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    // Wraps the twenty arguments one by one, keeping each in its position. The resulting factory
    // therefore behaves like one built from the dagger.internal overload with the wrapped
    // providers.
    return new MoveTaskViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(userRoleServiceProvider), Providers.asDaggerProvider(observationServiceProvider), Providers.asDaggerProvider(simpleTaskServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Takes dagger.internal providers and passes them to the constructor unchanged, with no
   * wrapping.
   */
  public static MoveTaskViewModel_Factory create(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserRoleService> userRoleServiceProvider,
      Provider<DynamicObservationService> observationServiceProvider,
      Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new MoveTaskViewModel_Factory(asyncExecutorProvider, citizenContextProvider, citizenServiceProvider, dialogServiceProvider, organizationServiceProvider, resourceManagerProvider, taskServiceProvider, userContextProvider, userRoleServiceProvider, observationServiceProvider, simpleTaskServiceProvider, asyncExecutorProvider2, dialogServiceProvider2, navigationServiceProvider, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Builds the view model from plain dependency objects without touching any provider. It performs
   * no member injection, so the nine dependencies that get() sets afterwards are not supplied here
   * and must be injected separately.
   */
  public static MoveTaskViewModel newInstance(AsyncExecutor asyncExecutor,
      CitizenContext citizenContext, CitizenService citizenService, DialogService dialogService,
      OrganizationService organizationService, ResourceManager resourceManager,
      TaskService taskService, UserContext userContext, UserRoleService userRoleService,
      DynamicObservationService observationService, ISimpleTaskServiceAPI simpleTaskService) {
    return new MoveTaskViewModel(asyncExecutor, citizenContext, citizenService, dialogService, organizationService, resourceManager, taskService, userContext, userRoleService, observationService, simpleTaskService);
  }
}
