/*
 * Supplies TaskOverviewDialogViewModel instances to the Dagger object graph by holding one
 * provider per dependency and resolving them only when get() is called. Each get() pulls a value
 * from fourteen providers, builds the view model through newInstance, and then sets
 * ViewModelStorage on the finished object through the base class's members injector. Building must
 * come before that step, because injection needs an existing instance. The two create overloads
 * differ only in the provider type they accept: javax.inject providers are wrapped with
 * Providers.asDaggerProvider, while Dagger's own providers are stored unchanged.
 */
package com.privivio.cura.client.component.task.overview;

import com.privivio.cura.client.component.task.TaskViewModelHelper;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TaskOverviewDialogViewModel_Factory implements Factory<TaskOverviewDialogViewModel> {
  /**
   * None of these providers is queried in the constructor, only inside get(), so each dependency
   * is resolved once per view model and only when one is requested.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenSwitcherService> citizenSwitcherServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<TaskService> taskServiceProvider;

  private final Provider<TaskViewModelHelper> taskViewModelHelperProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<AdmissionService> admissionServiceProvider;

  private final Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  /**
   * Unlike the other fourteen providers, this one is not passed to the view model constructor;
   * get() uses it only after construction, for member injection.
   */
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  /**
   * Only stores the providers and checks none of them, so a null provider fails only when get()
   * first calls it.
   */
  public TaskOverviewDialogViewModel_Factory(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<CuraBus> curaBusProvider, Provider<TaskService> taskServiceProvider,
      Provider<TaskViewModelHelper> taskViewModelHelperProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AdmissionService> admissionServiceProvider,
      Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.citizenSwitcherServiceProvider = citizenSwitcherServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.taskViewModelHelperProvider = taskViewModelHelperProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.admissionServiceProvider = admissionServiceProvider;
    this.simpleTaskServiceProvider = simpleTaskServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  @Override
  public TaskOverviewDialogViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in this order,
    // which must match newInstance's parameter list position by position. Because newInstance
    // always calls new, every get() returns a distinct view model.
    TaskOverviewDialogViewModel instance = newInstance(asyncExecutorProvider.get(), dialogServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), userContextProvider.get(), citizenSwitcherServiceProvider.get(), curaBusProvider.get(), taskServiceProvider.get(), taskViewModelHelperProvider.get(), loginHierarchyServiceProvider.get(), navigationServiceProvider.get(), admissionServiceProvider.get(), simpleTaskServiceProvider.get(), citizenServiceProvider.get());
    // Runs after the constructor has returned, so the view model constructor cannot see a storage
    // value from this provider; only code that runs later can rely on it.
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers: each one is wrapped with Providers.asDaggerProvider, in
   * constructor parameter order, before the factory is built.
   */
  public static TaskOverviewDialogViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<TaskViewModelHelper> taskViewModelHelperProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<AdmissionService> admissionServiceProvider,
      javax.inject.Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new TaskOverviewDialogViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(citizenSwitcherServiceProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(taskViewModelHelperProvider), Providers.asDaggerProvider(loginHierarchyServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(admissionServiceProvider), Providers.asDaggerProvider(simpleTaskServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * Overload for Dagger providers: they reach the constructor as they are, with no wrapping.
   */
  public static TaskOverviewDialogViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<CuraBus> curaBusProvider, Provider<TaskService> taskServiceProvider,
      Provider<TaskViewModelHelper> taskViewModelHelperProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AdmissionService> admissionServiceProvider,
      Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new TaskOverviewDialogViewModel_Factory(asyncExecutorProvider, dialogServiceProvider, resourceManagerProvider, citizenContextProvider, userContextProvider, citizenSwitcherServiceProvider, curaBusProvider, taskServiceProvider, taskViewModelHelperProvider, loginHierarchyServiceProvider, navigationServiceProvider, admissionServiceProvider, simpleTaskServiceProvider, citizenServiceProvider, viewModelStorageProvider);
  }

  /**
   * Builds a view model from dependencies that are already resolved, with no providers involved.
   * It takes no ViewModelStorage, so an instance made here lacks storage until the members
   * injector is applied separately.
   */
  public static TaskOverviewDialogViewModel newInstance(AsyncExecutor asyncExecutor,
      DialogService dialogService, ResourceManager resourceManager, CitizenContext citizenContext,
      UserContext userContext, CitizenSwitcherService citizenSwitcherService, CuraBus curaBus,
      TaskService taskService, TaskViewModelHelper taskViewModelHelper,
      LoginHierarchyService loginHierarchyService, NavigationService navigationService,
      AdmissionService admissionService, ISimpleTaskServiceAPI simpleTaskService,
      CitizenService citizenService) {
    return new TaskOverviewDialogViewModel(asyncExecutor, dialogService, resourceManager, citizenContext, userContext, citizenSwitcherService, curaBus, taskService, taskViewModelHelper, loginHierarchyService, navigationService, admissionService, simpleTaskService, citizenService);
  }
}
