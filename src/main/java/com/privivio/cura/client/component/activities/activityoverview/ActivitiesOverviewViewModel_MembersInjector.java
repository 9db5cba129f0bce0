/*
 * Supplies ActivitiesOverviewViewModel instances with their ViewModelStorage after construction,
 * as a Dagger MembersInjector. The storage comes from the held provider and is passed to the
 * injector of the abstract state-aware base view model, so the field being set belongs to that
 * base class.
 */
package com.privivio.cura.client.component.activities.activityoverview;

import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActivitiesOverviewViewModel_MembersInjector implements MembersInjector<ActivitiesOverviewViewModel> {
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public ActivitiesOverviewViewModel_MembersInjector(Provider<ViewModelStorage> viewModelStorageProvider) {
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  public static MembersInjector<ActivitiesOverviewViewModel> create(Provider<ViewModelStorage> viewModelStorageProvider) {
    return new ActivitiesOverviewViewModel_MembersInjector(viewModelStorageProvider);
  }

  /**
   * Takes a javax.inject provider and adapts it with Providers.asDaggerProvider, so both provider
   * kinds build the same injector.
   */
  public static MembersInjector<ActivitiesOverviewViewModel> create(javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new ActivitiesOverviewViewModel_MembersInjector(Providers.asDaggerProvider(viewModelStorageProvider));
  }

  @Override
  public void injectMembers(ActivitiesOverviewViewModel instance) {
    // Calls get on the provider for every injection rather than keeping one value.
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
  }
}
