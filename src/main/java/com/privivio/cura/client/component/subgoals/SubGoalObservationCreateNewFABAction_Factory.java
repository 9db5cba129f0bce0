/*
 * Dagger factory that builds SubGoalObservationCreateNewFABAction from six providers, one for each
 * constructor dependency. The providers are stored at construction and resolved only when get() is
 * called. get() passes their current values, in constructor order, to newInstance, so each call
 * creates a new action object. One static create overload accepts javax.inject providers and
 * adapts each with Providers.asDaggerProvider; the other takes Dagger providers unchanged.
 * newInstance builds the action directly from dependencies that are already resolved.
 */
package com.privivio.cura.client.component.subgoals;

import com.privivio.cura.client.component.specializeddialog.SubGoalListSpecializedDialogService;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.initiativesubgoal.InitiativeSubGoalService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubGoalObservationCreateNewFABAction_Factory implements Factory<SubGoalObservationCreateNewFABAction> {
  // Each final provider field matches one constructor parameter of the action; the resource
  // manager is only used by the action to resolve its button resource.
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<InitiativeSubGoalService> subGoalServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<SubGoalListSpecializedDialogService> subGoalListDialogServiceProvider;

  public SubGoalObservationCreateNewFABAction_Factory(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<InitiativeSubGoalService> subGoalServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<SubGoalListSpecializedDialogService> subGoalListDialogServiceProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.subGoalServiceProvider = subGoalServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.subGoalListDialogServiceProvider = subGoalListDialogServiceProvider;
  }

  @Override
  public SubGoalObservationCreateNewFABAction get() {
    // Every get() calls all six providers and then the action constructor, so callers receive a
    // fresh action each time rather than a cached one.
    return newInstance(resourceManagerProvider.get(), dialogServiceProvider.get(), asyncExecutorProvider.get(), subGoalServiceProvider.get(), citizenContextProvider.get(), subGoalListDialogServiceProvider.get());
  }

  public static SubGoalObservationCreateNewFABAction_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<InitiativeSubGoalService> subGoalServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<SubGoalListSpecializedDialogService> subGoalListDialogServiceProvider) {
    // Each javax.inject.Provider is adapted to Dagger's Provider type, so both create overloads
    // end up with the same field types.
    return new SubGoalObservationCreateNewFABAction_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(subGoalServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(subGoalListDialogServiceProvider));
  }

  public static SubGoalObservationCreateNewFABAction_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<InitiativeSubGoalService> subGoalServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<SubGoalListSpecializedDialogService> subGoalListDialogServiceProvider) {
    // No adaptation is needed in this overload; the given providers are stored as they are.
    return new SubGoalObservationCreateNewFABAction_Factory(resourceManagerProvider, dialogServiceProvider, asyncExecutorProvider, subGoalServiceProvider, citizenContextProvider, subGoalListDialogServiceProvider);
  }

  public static SubGoalObservationCreateNewFABAction newInstance(ResourceManager resourceManager,
      DialogService dialogService, AsyncExecutor asyncExecutor,
      InitiativeSubGoalService subGoalService, CitizenContext citizenContext,
      SubGoalListSpecializedDialogService subGoalListDialogService) {
    // This calls the action constructor directly with no provider lookup, so it can be used where
    // the dependencies are already at hand.
    return new SubGoalObservationCreateNewFABAction(resourceManager, dialogService, asyncExecutor, subGoalService, citizenContext, subGoalListDialogService);
  }
}
