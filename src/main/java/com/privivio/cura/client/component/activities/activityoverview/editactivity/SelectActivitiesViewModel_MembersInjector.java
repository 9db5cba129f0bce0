/*
 * Dagger members injector for SelectActivitiesViewModel. It sets the view model's only member
 * dependency, ViewModelStorage, by delegating to the base class injector, which lets instances
 * built elsewhere receive their storage. The create overloads take either a Dagger provider or a
 * javax.inject provider, which gets wrapped.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SelectActivitiesViewModel_MembersInjector
    implements MembersInjector<SelectActivitiesViewModel> {
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public SelectActivitiesViewModel_MembersInjector(
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  public static MembersInjector<SelectActivitiesViewModel> create(
      Provider<ViewModelStorage> viewModelStorageProvider) {  
      return new SelectActivitiesViewModel_MembersInjector(viewModelStorageProvider);
  }
  
  public static MembersInjector<SelectActivitiesViewModel> create(
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {  
      return new SelectActivitiesViewModel_MembersInjector(Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * Asks the provider for storage again on every call.
   */
  @Override
  public void injectMembers(SelectActivitiesViewModel instance) {  
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
  }

}
