/*
 * Sets the ViewModelStorage field on a ConsentDrillDownViewModel that already exists, through
 * AbstractStateAwareViewModel_MembersInjector, the same way the factory's get() does after
 * construction; the create overloads accept either provider type and wrap javax.inject ones.
 */
package com.privivio.cura.client.component.consent;

import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ConsentDrillDownViewModel_MembersInjector
    implements MembersInjector<ConsentDrillDownViewModel> {
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public ConsentDrillDownViewModel_MembersInjector(
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  public static MembersInjector<ConsentDrillDownViewModel> create(
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new ConsentDrillDownViewModel_MembersInjector(viewModelStorageProvider);
  }

  public static MembersInjector<ConsentDrillDownViewModel> create(
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new ConsentDrillDownViewModel_MembersInjector(
        Providers.asDaggerProvider(viewModelStorageProvider));
  }

  @Override
  public void injectMembers(ConsentDrillDownViewModel instance) {
    // Calls the provider each time, so every instance gets whatever storage the provider returns
    // at that moment.
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(
        instance, viewModelStorageProvider.get());
  }
}
