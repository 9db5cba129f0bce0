/*
 * Supplies the ViewModelStorage to an already constructed UpcomingFollowupOverviewDialogViewModel.
 * The create overloads build the injector from either provider type, wrapping javax.inject
 * providers with Providers.asDaggerProvider. injectMembers then delegates to
 * AbstractStateAwareViewModel_MembersInjector, the same step the factory's get performs right
 * after construction.
 */
package com.privivio.cura.client.component.followup.overview;

import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UpcomingFollowupOverviewDialogViewModel_MembersInjector implements MembersInjector<UpcomingFollowupOverviewDialogViewModel> {
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public UpcomingFollowupOverviewDialogViewModel_MembersInjector(
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  public static MembersInjector<UpcomingFollowupOverviewDialogViewModel> create(
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new UpcomingFollowupOverviewDialogViewModel_MembersInjector(viewModelStorageProvider);
  }

  public static MembersInjector<UpcomingFollowupOverviewDialogViewModel> create(
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new UpcomingFollowupOverviewDialogViewModel_MembersInjector(Providers.asDaggerProvider(viewModelStorageProvider));
  }

  @Override
  public void injectMembers(UpcomingFollowupOverviewDialogViewModel instance) {
    // The provider is read on every call, so each injected instance receives whatever the provider
    // returns at that moment.
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
  }
}
