/*
 * Injects ViewModelStorage into an already constructed SplitAbsoluteAmountsViewModel by delegating
 * to the state-aware base class's injector. The storage provider is read on each injectMembers
 * call. The two create overloads accept either a Dagger provider or a javax.inject provider, which
 * is wrapped with Providers.asDaggerProvider.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SplitAbsoluteAmountsViewModel_MembersInjector implements MembersInjector<SplitAbsoluteAmountsViewModel> {
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public SplitAbsoluteAmountsViewModel_MembersInjector(
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  public static MembersInjector<SplitAbsoluteAmountsViewModel> create(
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new SplitAbsoluteAmountsViewModel_MembersInjector(viewModelStorageProvider);
  }

  public static MembersInjector<SplitAbsoluteAmountsViewModel> create(
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new SplitAbsoluteAmountsViewModel_MembersInjector(Providers.asDaggerProvider(viewModelStorageProvider));
  }

  @Override
  public void injectMembers(SplitAbsoluteAmountsViewModel instance) {
    // Only the base-class storage is injected; this class adds no injectable members of its own.
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
  }
}
