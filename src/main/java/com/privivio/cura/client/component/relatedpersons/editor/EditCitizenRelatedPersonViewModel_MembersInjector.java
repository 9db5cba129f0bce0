/*
 * Sets the ViewModelStorage on an EditCitizenRelatedPersonViewModel that already exists,
 * delegating to the injector of the abstract state-aware base view model. This is the
 * member-injection half of what the factory's get() does after construction.
 */
package com.privivio.cura.client.component.relatedpersons.editor;

import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EditCitizenRelatedPersonViewModel_MembersInjector implements MembersInjector<EditCitizenRelatedPersonViewModel> {
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public EditCitizenRelatedPersonViewModel_MembersInjector(
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  public static MembersInjector<EditCitizenRelatedPersonViewModel> create(
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new EditCitizenRelatedPersonViewModel_MembersInjector(viewModelStorageProvider);
  }

  /**
   * Adapts a javax.inject.Provider with Providers.asDaggerProvider before storing it.
   */
  public static MembersInjector<EditCitizenRelatedPersonViewModel> create(
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new EditCitizenRelatedPersonViewModel_MembersInjector(Providers.asDaggerProvider(viewModelStorageProvider));
  }

  @Override
  public void injectMembers(EditCitizenRelatedPersonViewModel instance) {
    // Resolves the provider on every call, so each injected instance gets whatever the provider
    // returns at that moment.
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
  }
}
