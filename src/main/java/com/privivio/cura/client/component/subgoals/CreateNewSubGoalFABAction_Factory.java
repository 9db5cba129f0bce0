/*
 * Dagger factory that builds CreateNewSubGoalFABAction from six providers, one for each
 * constructor dependency, in the constructor's parameter order. The instance factory is made by
 * one of two create overloads, and get() then builds a new action on every call, resolving all six
 * providers again each time. newInstance skips providers entirely and is the single place where
 * the constructor is called, so the other paths funnel through it.
 */
package com.privivio.cura.client.component.subgoals;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalSelectionService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.GoalListDialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CreateNewSubGoalFABAction_Factory implements Factory<CreateNewSubGoalFABAction> {
  /**
   * Each provider field matches one constructor argument of the action, and the field order
   * mirrors the argument order used in get() and newInstance.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<InitiativeGoalSelectionService> goalServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<GoalListDialogService> goalListDialogServiceProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public CreateNewSubGoalFABAction_Factory(Provider<ResourceManager> resourceManagerProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<InitiativeGoalSelectionService> goalServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<GoalListDialogService> goalListDialogServiceProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.goalServiceProvider = goalServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.goalListDialogServiceProvider = goalListDialogServiceProvider;
  }

  @Override
  public CreateNewSubGoalFABAction get() {
    // Arguments must keep this order, because the constructor takes them positionally: resource
    // manager, dialog service, async executor, goal service, citizen context, goal list dialog
    // service.
    return newInstance(resourceManagerProvider.get(), dialogServiceProvider.get(), asyncExecutorProvider.get(), goalServiceProvider.get(), citizenContextProvider.get(), goalListDialogServiceProvider.get());
  }

  /**
   * Overload for standard javax.inject providers: each is wrapped with Providers.asDaggerProvider
   * so the factory stores only Dagger's Provider type.
   */
  public static CreateNewSubGoalFABAction_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<InitiativeGoalSelectionService> goalServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<GoalListDialogService> goalListDialogServiceProvider) {
    return new CreateNewSubGoalFABAction_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(goalServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(goalListDialogServiceProvider));
  }

  /**
   * Overload for providers that are already Dagger providers, which are stored without wrapping.
   */
  public static CreateNewSubGoalFABAction_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<InitiativeGoalSelectionService> goalServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<GoalListDialogService> goalListDialogServiceProvider) {
    return new CreateNewSubGoalFABAction_Factory(resourceManagerProvider, dialogServiceProvider, asyncExecutorProvider, goalServiceProvider, citizenContextProvider, goalListDialogServiceProvider);
  }

  /**
   * Builds the action directly from already-resolved dependencies, so the resource lookup in the
   * action's constructor runs here.
   */
  public static CreateNewSubGoalFABAction newInstance(ResourceManager resourceManager,
      DialogService dialogService, AsyncExecutor asyncExecutor,
      InitiativeGoalSelectionService goalService, CitizenContext citizenContext,
      GoalListDialogService goalListDialogService) {
    return new CreateNewSubGoalFABAction(resourceManager, dialogService, asyncExecutor, goalService, citizenContext, goalListDialogService);
  }
}
