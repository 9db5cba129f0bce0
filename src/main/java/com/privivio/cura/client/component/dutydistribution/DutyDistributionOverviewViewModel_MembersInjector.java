/*
 * Supplies the ViewModelStorage to a DutyDistributionOverviewViewModel that was constructed
 * elsewhere, delegating to the injector of its AbstractStateAwareViewModel base class. The create
 * overloads accept either a Dagger provider or a javax.inject provider, and wrap the latter.
 */
package com.privivio.cura.client.component.dutydistribution;

import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DutyDistributionOverviewViewModel_MembersInjector implements MembersInjector<DutyDistributionOverviewViewModel> {
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public DutyDistributionOverviewViewModel_MembersInjector(
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  public static MembersInjector<DutyDistributionOverviewViewModel> create(
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new DutyDistributionOverviewViewModel_MembersInjector(viewModelStorageProvider);
  }

  public static MembersInjector<DutyDistributionOverviewViewModel> create(
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new DutyDistributionOverviewViewModel_MembersInjector(Providers.asDaggerProvider(viewModelStorageProvider));
  }

  @Override
  public void injectMembers(DutyDistributionOverviewViewModel instance) {
    // A new value is requested from the provider on every call. Injecting the same instance twice
    // calls the base injector again with whatever the provider returns next.
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
  }
}
