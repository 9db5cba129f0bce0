/*
 * Injects ViewModelStorage into a TaskOverviewDialogViewModel that already exists, for example one
 * built through the factory's newInstance. The provider is read on each injectMembers call, and
 * the work is passed to the base class's injector.
 */
package com.privivio.cura.client.component.task.overview;

import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TaskOverviewDialogViewModel_MembersInjector implements MembersInjector<TaskOverviewDialogViewModel> {
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public TaskOverviewDialogViewModel_MembersInjector(
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  public static MembersInjector<TaskOverviewDialogViewModel> create(
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new TaskOverviewDialogViewModel_MembersInjector(viewModelStorageProvider);
  }

  /**
   * Accepts a javax.inject provider and wraps it so the stored field is always a Dagger provider.
   */
  public static MembersInjector<TaskOverviewDialogViewModel> create(
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new TaskOverviewDialogViewModel_MembersInjector(Providers.asDaggerProvider(viewModelStorageProvider));
  }

  @Override
  public void injectMembers(TaskOverviewDialogViewModel instance) {
    // Sets the same single member that the factory's get() sets after construction, so both paths
    // leave the view model in the same state.
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
  }
}
