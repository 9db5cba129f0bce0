/*
 * Builds CitizenTaskCardViewModel objects for Dagger in two steps. get() first pulls one value
 * from each of ten providers and passes them to the constructor through newInstance. It then pulls
 * four more values and hands them to AbstractContextCardViewModel_MembersInjector to fill in the
 * inherited members. The two create overloads differ only in provider type: javax.inject providers
 * are wrapped with Providers.asDaggerProvider, while Dagger providers are stored as they are.
 * Every provider is matched by its position in the argument list, so argument order must follow
 * the field and constructor order.
 */
package com.privivio.cura.client.component.task.cards.citizen;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.component.task.TaskViewModelHelper;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.model.tasks.citizenoverviewtasks.CitizenOverviewTasksService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Keeps providers rather than resolved objects, so each call to get() asks every provider again.
 * Whether two view models share a service therefore depends on how each binding is scoped, not on
 * this factory.
 */
public final class CitizenTaskCardViewModel_Factory implements Factory<CitizenTaskCardViewModel> {
  private final Provider<CitizenOverviewTasksService> tasksServiceProvider;

  /**
   * Supplies the executor passed into the constructor. It is kept apart from
   * membersAsyncExecutorProvider, which supplies the executor set on the inherited member after
   * construction, and the two may or may not yield the same object.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<TaskViewModelHelper> taskViewModelHelperProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * Used only in get(), through injectAsyncExecutor, after the object exists; it never reaches the
   * constructor.
   */
  private final Provider<AsyncExecutor> membersAsyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get()
   * runs.
   */
  public CitizenTaskCardViewModel_Factory(
      Provider<CitizenOverviewTasksService> tasksServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<TaskViewModelHelper> taskViewModelHelperProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> membersAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.tasksServiceProvider = tasksServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.userContextProvider = userContextProvider;
    this.simpleTaskServiceProvider = simpleTaskServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.curaBusProvider = curaBusProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.taskViewModelHelperProvider = taskViewModelHelperProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.membersAsyncExecutorProvider = membersAsyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public CitizenTaskCardViewModel get() {
    // Construction has to come before member injection because the inject calls below need an
    // existing instance to write into.
    CitizenTaskCardViewModel instance =
        newInstance(
            tasksServiceProvider.get(),
            asyncExecutorProvider.get(),
            dialogServiceProvider.get(),
            userContextProvider.get(),
            simpleTaskServiceProvider.get(),
            citizenContextProvider.get(),
            resourceManagerProvider.get(),
            curaBusProvider.get(),
            citizenServiceProvider.get(),
            taskViewModelHelperProvider.get());
    // These four assignments run after the constructor has returned. Code in the
    // CitizenTaskCardViewModel constructor therefore cannot use the authorizer, member executor,
    // help widget model or locked-resources service.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(
        instance, userAuthorizerProvider.get());
    // Takes its value from membersAsyncExecutorProvider, not from asyncExecutorProvider; swapping
    // the two would compile and silently change which executor each part uses.
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(
        instance, membersAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(
        instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(
        instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Accepts javax.inject providers and wraps each one so the constructor receives Dagger's
   * Provider type; apart from that it behaves the same as the other overload.
   */
  public static CitizenTaskCardViewModel_Factory create(
      javax.inject.Provider<CitizenOverviewTasksService> tasksServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<TaskViewModelHelper> taskViewModelHelperProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> membersAsyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenTaskCardViewModel_Factory(
        Providers.asDaggerProvider(tasksServiceProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(simpleTaskServiceProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(curaBusProvider),
        Providers.asDaggerProvider(citizenServiceProvider),
        Providers.asDaggerProvider(taskViewModelHelperProvider),
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(membersAsyncExecutorProvider),
        Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider),
        Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Accepts providers that are already Dagger providers and passes them through unwrapped.
   */
  public static CitizenTaskCardViewModel_Factory create(
      Provider<CitizenOverviewTasksService> tasksServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<TaskViewModelHelper> taskViewModelHelperProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> membersAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // Arguments are positional and two of them share the AsyncExecutor type, so a reordering would
    // not be caught by the compiler.
    return new CitizenTaskCardViewModel_Factory(tasksServiceProvider, asyncExecutorProvider, dialogServiceProvider, userContextProvider, simpleTaskServiceProvider, citizenContextProvider, resourceManagerProvider, curaBusProvider, citizenServiceProvider, taskViewModelHelperProvider, userAuthorizerProvider, membersAsyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Only calls the constructor. The four members that get() injects afterwards are not set by this
   * path, so a caller that uses it alone gets an instance without them.
   */
  public static CitizenTaskCardViewModel newInstance(CitizenOverviewTasksService tasksService,
      AsyncExecutor asyncExecutor, DialogService dialogService, UserContext userContext,
      ISimpleTaskServiceAPI simpleTaskService, CitizenContext citizenContext,
      ResourceManager resourceManager, CuraBus curaBus, CitizenService citizenService,
      TaskViewModelHelper taskViewModelHelper) {
    return new CitizenTaskCardViewModel(tasksService, asyncExecutor, dialogService, userContext, simpleTaskService, citizenContext, resourceManager, curaBus, citizenService, taskViewModelHelper);
  }
}
