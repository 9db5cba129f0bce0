/*
 * Builds CitizenDeadlineTasksCardViewModel instances for Dagger from thirteen providers. The
 * constructor only stores the providers. Each get() call pulls nine of them to construct a new
 * view model through newInstance, then pulls the other four and hands them to
 * AbstractContextCardViewModel_MembersInjector to set the inherited fields. The two create
 * overloads differ only in the provider type they accept: the javax.inject one wraps every
 * argument with Providers.asDaggerProvider first. Nothing is cached between calls, so how long
 * each dependency lives depends on what its provider returns.
 */
package com.privivio.cura.client.component.task.cards.citizen;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.component.task.TaskViewModelHelper;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CitizenDeadlineTasksCardViewModel_Factory implements Factory<CitizenDeadlineTasksCardViewModel> {
  /**
   * Providers fall into two groups: the first nine feed the constructor in this order, and the
   * last four feed member injection after construction.
   */
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<TaskViewModelHelper> taskViewModelHelperProvider;

  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * This is a second, separate AsyncExecutor provider, used only for the inherited field. The
   * constructor's executor comes from asyncExecutorProvider, and this code does not make the two
   * the same instance.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Both AsyncExecutor parameters have the same type, so passing them in swapped order still
   * compiles but sends each executor to the other destination.
   */
  public CitizenDeadlineTasksCardViewModel_Factory(
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<TaskViewModelHelper> taskViewModelHelperProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.simpleTaskServiceProvider = simpleTaskServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.taskViewModelHelperProvider = taskViewModelHelperProvider;
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public CitizenDeadlineTasksCardViewModel get() {
    // Construction has to come first because the four member injections below need an existing
    // instance. Until they run, the inherited fields are unset, so the constructor cannot rely on
    // them. Each get() calls every provider once: 9 here plus 4 below makes 13 provider lookups
    // per view model.
    CitizenDeadlineTasksCardViewModel instance = newInstance(
        curaBusProvider.get(),
        asyncExecutorProvider.get(),
        dialogServiceProvider.get(),
        citizenContextProvider.get(),
        userContextProvider.get(),
        simpleTaskServiceProvider.get(),
        citizenServiceProvider.get(),
        taskViewModelHelperProvider.get(),
        settingServiceWrapperProvider.get());
    // Field injection goes through the superclass injector helpers in the same four-step order as
    // CitizenDeadlineTasksCardViewModel_MembersInjector.injectMembers, so both paths leave an
    // instance in the same state.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(
        instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(
        instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(
        instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(
        instance, lockedResourcesServiceProvider.get());
    // Returns a new, fully injected instance on each call; the factory keeps no reference to it.
    return instance;
  }

  /**
   * Accepts javax.inject providers and adapts each one with Providers.asDaggerProvider before
   * building the factory. The argument order is the same as the constructor's.
   */
  public static CitizenDeadlineTasksCardViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<TaskViewModelHelper> taskViewModelHelperProvider,
      javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenDeadlineTasksCardViewModel_Factory(
        Providers.asDaggerProvider(curaBusProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(simpleTaskServiceProvider),
        Providers.asDaggerProvider(citizenServiceProvider),
        Providers.asDaggerProvider(taskViewModelHelperProvider),
        Providers.asDaggerProvider(settingServiceWrapperProvider),
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(asyncExecutorProvider2),
        Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider),
        Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Takes providers that are already of type dagger.internal.Provider and stores them unchanged,
   * skipping the wrapping done by the other overload.
   */
  public static CitizenDeadlineTasksCardViewModel_Factory create(
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<TaskViewModelHelper> taskViewModelHelperProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenDeadlineTasksCardViewModel_Factory(
        curaBusProvider,
        asyncExecutorProvider,
        dialogServiceProvider,
        citizenContextProvider,
        userContextProvider,
        simpleTaskServiceProvider,
        citizenServiceProvider,
        taskViewModelHelperProvider,
        settingServiceWrapperProvider,
        userAuthorizerProvider,
        asyncExecutorProvider2,
        helpOnDemandWidgetViewModelProvider,
        lockedResourcesServiceProvider);
  }

  /**
   * Only calls the nine-argument constructor. Unlike get(), it does not set the user authorizer,
   * the second executor, the help widget model or the locked-resources service. A caller that uses
   * it directly must inject those separately, for example with the members injector.
   */
  public static CitizenDeadlineTasksCardViewModel newInstance(CuraBus curaBus,
      AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext,
      UserContext userContext, ISimpleTaskServiceAPI simpleTaskService,
      CitizenService citizenService, TaskViewModelHelper taskViewModelHelper,
      SettingServiceWrapper settingServiceWrapper) {
    return new CitizenDeadlineTasksCardViewModel(curaBus, asyncExecutor, dialogService,
        citizenContext, userContext, simpleTaskService, citizenService, taskViewModelHelper,
        settingServiceWrapper);
  }
}
