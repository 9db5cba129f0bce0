/*
 * Sets the `ViewModelStorage` member on an `EarlyIdentificationHistoryViewModel` that has already
 * been constructed, by delegating to the injector of `AbstractStateAwareViewModel`. Two `create`
 * overloads accept Dagger or `javax.inject` providers, wrapping the latter with
 * `Providers.asDaggerProvider`.
 */
package com.privivio.cura.client.component.earlyidentification.history;

import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EarlyIdentificationHistoryViewModel_MembersInjector
    implements MembersInjector<EarlyIdentificationHistoryViewModel> {
  /**
   * Queried once per `injectMembers` call, so repeated injection may receive different storage
   * objects depending on the binding.
   */
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public EarlyIdentificationHistoryViewModel_MembersInjector(
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  public static MembersInjector<EarlyIdentificationHistoryViewModel> create(
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new EarlyIdentificationHistoryViewModel_MembersInjector(viewModelStorageProvider);
  }

  /**
   * Wraps a `javax.inject` provider so that both overloads end up holding a Dagger provider.
   */
  public static MembersInjector<EarlyIdentificationHistoryViewModel> create(
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new EarlyIdentificationHistoryViewModel_MembersInjector(
        Providers.asDaggerProvider(viewModelStorageProvider));
  }

  @Override
  public void injectMembers(EarlyIdentificationHistoryViewModel instance) {
    // Only the inherited storage field is injected here; the view model's own dependencies come
    // through its constructor.
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(
        instance, viewModelStorageProvider.get());
  }
}
