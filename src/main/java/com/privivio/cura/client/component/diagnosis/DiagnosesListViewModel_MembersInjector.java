/*
 * Dagger members injector for DiagnosesListViewModel, whose only injected member is the
 * ViewModelStorage declared on the base state-aware view model. Its create overloads take either
 * Dagger or plain javax.inject providers, wrapping the latter.
 */
package com.privivio.cura.client.component.diagnosis;

import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DiagnosesListViewModel_MembersInjector
    implements MembersInjector<DiagnosesListViewModel> {

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public DiagnosesListViewModel_MembersInjector(
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  public static MembersInjector<DiagnosesListViewModel> create(
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new DiagnosesListViewModel_MembersInjector(viewModelStorageProvider);
  }

  public static MembersInjector<DiagnosesListViewModel> create(
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new DiagnosesListViewModel_MembersInjector(
        Providers.asDaggerProvider(viewModelStorageProvider));
  }

  @Override
  public void injectMembers(DiagnosesListViewModel instance) {
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(
        instance, viewModelStorageProvider.get());
  }
}
