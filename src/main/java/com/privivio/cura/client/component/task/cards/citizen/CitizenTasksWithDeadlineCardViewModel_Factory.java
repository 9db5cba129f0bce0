/*
 * Builds a fully wired CitizenTasksWithDeadlineCardViewModel for Dagger from thirteen providers.
 * get() first calls the nine-argument constructor through newInstance, then hands the new instance
 * to AbstractContextCardViewModel_MembersInjector to set four more fields that belong to the base
 * card view model. Both create overloads lead to the same constructor. One takes javax.inject
 * providers and wraps each one with Providers.asDaggerProvider. The other takes dagger.internal
 * providers and passes them through unchanged. The factory keeps no state beyond the providers it
 * stores.
 */
package com.privivio.cura.client.component.task.cards.citizen;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.component.task.TaskViewModelHelper;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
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
 * Each get() call asks every provider again, so whether two results share a dependency depends on
 * how each binding is scoped, not on this factory.
 */
public final class CitizenTasksWithDeadlineCardViewModel_Factory implements Factory<CitizenTasksWithDeadlineCardViewModel> {
  /**
   * The first nine providers, through taskViewModelHelperProvider, feed the constructor in the
   * order newInstance expects them.
   */
  private final Provider<CitizenOverviewTasksService> tasksServiceProvider;

  private final Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<TaskViewModelHelper> taskViewModelHelperProvider;

  /**
   * The last four providers feed fields that are set after construction. These fields are
   * therefore still unset while the view model's constructor runs.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * This provider is separate from asyncExecutorProvider. It supplies the executor for the
   * injected base-class field, while the other one supplies the constructor argument, so the two
   * calls to get() can return different objects.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers; no dependency is requested until get() is called.
   */
  public CitizenTasksWithDeadlineCardViewModel_Factory(
      Provider<CitizenOverviewTasksService> tasksServiceProvider,
      Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<TaskViewModelHelper> taskViewModelHelperProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.tasksServiceProvider = tasksServiceProvider;
    this.simpleTaskServiceProvider = simpleTaskServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.userContextProvider = userContextProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.curaBusProvider = curaBusProvider;
    this.taskViewModelHelperProvider = taskViewModelHelperProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public CitizenTasksWithDeadlineCardViewModel get() {
    // The constructor runs first with nine freshly obtained dependencies. Field injection has to
    // follow it because it needs an existing instance.
    CitizenTasksWithDeadlineCardViewModel instance = newInstance(tasksServiceProvider.get(), simpleTaskServiceProvider.get(), citizenServiceProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), userContextProvider.get(), citizenContextProvider.get(), curaBusProvider.get(), taskViewModelHelperProvider.get());
    // These four calls set the base class's UserAuthorizer, AsyncExecutor,
    // HelpOnDemandWidgetViewModel and LockedResourcesService. After get() returns, code in the
    // view model can rely on all of them being present.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Overload for callers that hold javax.inject providers: each one is adapted with
   * Providers.asDaggerProvider before it is stored, so get() only ever works with dagger.internal
   * providers.
   */
  public static CitizenTasksWithDeadlineCardViewModel_Factory create(
      javax.inject.Provider<CitizenOverviewTasksService> tasksServiceProvider,
      javax.inject.Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<TaskViewModelHelper> taskViewModelHelperProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenTasksWithDeadlineCardViewModel_Factory(Providers.asDaggerProvider(tasksServiceProvider), Providers.asDaggerProvider(simpleTaskServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(taskViewModelHelperProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for callers that already hold dagger.internal providers: they are passed to the
   * constructor as they are, with no wrapping.
   */
  public static CitizenTasksWithDeadlineCardViewModel_Factory create(
      Provider<CitizenOverviewTasksService> tasksServiceProvider,
      Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<TaskViewModelHelper> taskViewModelHelperProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenTasksWithDeadlineCardViewModel_Factory(tasksServiceProvider, simpleTaskServiceProvider, citizenServiceProvider, asyncExecutorProvider, dialogServiceProvider, userContextProvider, citizenContextProvider, curaBusProvider, taskViewModelHelperProvider, userAuthorizerProvider, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Builds the view model from already resolved dependencies and injects no fields. Callers that
   * use this path directly have to set the four base-class fields themselves, for example through
   * the members injector.
   */
  public static CitizenTasksWithDeadlineCardViewModel newInstance(
      CitizenOverviewTasksService tasksService, ISimpleTaskServiceAPI simpleTaskService,
      CitizenService citizenService, AsyncExecutor asyncExecutor,
      DialogService dialogService, UserContext userContext, CitizenContext citizenContext,
      CuraBus curaBus, TaskViewModelHelper taskViewModelHelper) {
    return new CitizenTasksWithDeadlineCardViewModel(tasksService, simpleTaskService, citizenService, asyncExecutor, dialogService, userContext, citizenContext, curaBus, taskViewModelHelper);
  }
}
