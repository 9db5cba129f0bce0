/*
 * Sets ViewModelStorage on a TaskDeliveryOverviewViewModel that has already been built. It keeps
 * one provider and resolves it again on every injectMembers call.
 */
package com.privivio.cura.client.component.delivery;

import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TaskDeliveryOverviewViewModel_MembersInjector implements MembersInjector<TaskDeliveryOverviewViewModel> {
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public TaskDeliveryOverviewViewModel_MembersInjector(
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  public static MembersInjector<TaskDeliveryOverviewViewModel> create(
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new TaskDeliveryOverviewViewModel_MembersInjector(viewModelStorageProvider);
  }

  public static MembersInjector<TaskDeliveryOverviewViewModel> create(
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    // Wraps a javax.inject.Provider with Providers.asDaggerProvider; otherwise it behaves the same
    // as the overload above.
    return new TaskDeliveryOverviewViewModel_MembersInjector(Providers.asDaggerProvider(viewModelStorageProvider));
  }

  @Override
  public void injectMembers(TaskDeliveryOverviewViewModel instance) {
    // Uses the same helper as the factory's get(), so both paths set storage the same way.
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
  }
}
