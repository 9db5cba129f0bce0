/*
 * Fills the injectable member of an already constructed SelectReorderViewModel, its inherited
 * ViewModelStorage, by delegating to AbstractStateAwareViewModel_MembersInjector. The two create
 * overloads differ only in whether a javax.inject provider is first wrapped with
 * Providers.asDaggerProvider.
 */
package com.privivio.cura.client.component.medication.prescription;

import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SelectReorderViewModel_MembersInjector implements MembersInjector<SelectReorderViewModel> {
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public SelectReorderViewModel_MembersInjector(
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  public static MembersInjector<SelectReorderViewModel> create(
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new SelectReorderViewModel_MembersInjector(viewModelStorageProvider);
  }

  public static MembersInjector<SelectReorderViewModel> create(
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new SelectReorderViewModel_MembersInjector(Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * Asks the provider for a storage on each call and injects only the base class field.
   */
  @Override
  public void injectMembers(SelectReorderViewModel instance) {
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
  }
}
