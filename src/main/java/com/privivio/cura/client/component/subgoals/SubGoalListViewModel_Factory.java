/*
 * Dagger factory for SubGoalListViewModel, holding a provider of the observation selection view
 * model that it needs. get() resolves that provider and builds a new view model on each call. The
 * two create overloads differ only in whether the incoming provider is a javax.inject one that
 * must first be wrapped by Providers.asDaggerProvider.
 */
package com.privivio.cura.client.component.subgoals;

import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SubGoalListViewModel_Factory implements Factory<SubGoalListViewModel> {
  private final Provider<DynamicObservationSelectObservationViewModel> selectObservationViewModelProvider;

  public SubGoalListViewModel_Factory(
      Provider<DynamicObservationSelectObservationViewModel> selectObservationViewModelProvider) {
    this.selectObservationViewModelProvider = selectObservationViewModelProvider;
  }

  @Override
  public SubGoalListViewModel get() {
    // A new view model is built on every call. Whether instances share the injected view model
    // depends on how that provider scopes it.
    return newInstance(selectObservationViewModelProvider.get());
  }

  public static SubGoalListViewModel_Factory create(
      javax.inject.Provider<DynamicObservationSelectObservationViewModel> selectObservationViewModelProvider) {
    // Wraps the standard provider so the factory stores only Dagger's Provider type.
    return new SubGoalListViewModel_Factory(Providers.asDaggerProvider(selectObservationViewModelProvider));
  }

  public static SubGoalListViewModel_Factory create(
      Provider<DynamicObservationSelectObservationViewModel> selectObservationViewModelProvider) {
    return new SubGoalListViewModel_Factory(selectObservationViewModelProvider);
  }

  public static SubGoalListViewModel newInstance(
      DynamicObservationSelectObservationViewModel selectObservationViewModel) {
    // Calls the constructor directly with an already-resolved dependency and bypasses any
    // provider.
    return new SubGoalListViewModel(selectObservationViewModel);
  }
}
