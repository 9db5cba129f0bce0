/*
 * Builds fully injected CitizenCorrespondenceTaskCardViewModel instances for Dagger. It holds
 * thirteen providers: the first nine supply the view model's constructor through newInstance, and
 * the last four are applied afterwards through the static setters of
 * AbstractContextCardViewModel_MembersInjector. The two create overloads build the same factory.
 * One takes Dagger providers as they are, and the other first adapts javax.inject providers with
 * Providers.asDaggerProvider. Each get() call asks every provider again, so the factory itself
 * keeps no dependency objects between instances.
 */
package com.privivio.cura.client.component.task.cards.citizen;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.component.task.TaskViewModelHelper;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CitizenCorrespondenceTaskCardViewModel_Factory
    implements Factory<CitizenCorrespondenceTaskCardViewModel> {
  private final Provider<TaskService> taskServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<TaskViewModelHelper> taskViewModelHelperProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * A second AsyncExecutor source, kept apart from asyncExecutorProvider. That one feeds the
   * constructor, while this one feeds the base-class member injection. Both are queried on each
   * get(), so whether they give the same executor depends on the bindings, not on this factory.
   */
  private final Provider<AsyncExecutor> memberAsyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers and calls none of them, so creating the factory resolves no
   * dependencies.
   */
  public CitizenCorrespondenceTaskCardViewModel_Factory(
      Provider<TaskService> taskServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<TaskViewModelHelper> taskViewModelHelperProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.taskServiceProvider = taskServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.userContextProvider = userContextProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.curaBusProvider = curaBusProvider;
    this.taskViewModelHelperProvider = taskViewModelHelperProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.memberAsyncExecutorProvider = memberAsyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public CitizenCorrespondenceTaskCardViewModel get() {
    // Each call queries the nine constructor providers once. Whether new service objects result
    // depends on the scopes of their bindings.
    CitizenCorrespondenceTaskCardViewModel instance =
        newInstance(taskServiceProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), userContextProvider.get(), citizenContextProvider.get(), resourceManagerProvider.get(), curaBusProvider.get(), taskViewModelHelperProvider.get(), organizationServiceProvider.get());
    // Member injection runs only after the constructor has returned, so these four base-class
    // members are still unset while the constructor body runs.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, memberAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    // The instance is returned only after all four member injections have completed.
    return instance;
  }

  /**
   * Adapts each javax.inject provider with Providers.asDaggerProvider and then builds the factory
   * with the same constructor as the Dagger overload.
   */
  public static CitizenCorrespondenceTaskCardViewModel_Factory create(
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<TaskViewModelHelper> taskViewModelHelperProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> memberAsyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenCorrespondenceTaskCardViewModel_Factory(Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(taskViewModelHelperProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(memberAsyncExecutorProvider), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Passes Dagger providers straight through with no wrapping.
   */
  public static CitizenCorrespondenceTaskCardViewModel_Factory create(
      Provider<TaskService> taskServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<TaskViewModelHelper> taskViewModelHelperProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenCorrespondenceTaskCardViewModel_Factory(taskServiceProvider, asyncExecutorProvider, dialogServiceProvider, userContextProvider, citizenContextProvider, resourceManagerProvider, curaBusProvider, taskViewModelHelperProvider, organizationServiceProvider, userAuthorizerProvider, memberAsyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Only calls the constructor and does no member injection. A caller that uses it directly gets
   * an instance whose four base-class members have not been injected.
   */
  public static CitizenCorrespondenceTaskCardViewModel newInstance(TaskService taskService,
      AsyncExecutor asyncExecutor, DialogService dialogService, UserContext userContext,
      CitizenContext citizenContext, ResourceManager resourceManager, CuraBus curaBus,
      TaskViewModelHelper taskViewModelHelper, OrganizationService organizationService) {
    return new CitizenCorrespondenceTaskCardViewModel(taskService, asyncExecutor, dialogService, userContext, citizenContext, resourceManager, curaBus, taskViewModelHelper, organizationService);
  }
}
