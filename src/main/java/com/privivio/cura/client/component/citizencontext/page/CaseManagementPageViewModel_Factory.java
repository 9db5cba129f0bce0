/*
 * Builds CaseManagementPageViewModel instances from a single Provider of the requests card. A
 * javax.inject provider given to create is first wrapped with Providers.asDaggerProvider.
 */
package com.privivio.cura.client.component.citizencontext.page;

import com.privivio.cura.client.component.request.card.citizen.CitizenAllRequestsCardViewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CaseManagementPageViewModel_Factory implements Factory<CaseManagementPageViewModel> {
  private final Provider<CitizenAllRequestsCardViewModel> citizenAllRequestsCardViewModelProvider;

  public CaseManagementPageViewModel_Factory(
      Provider<CitizenAllRequestsCardViewModel> citizenAllRequestsCardViewModelProvider) {
    this.citizenAllRequestsCardViewModelProvider = citizenAllRequestsCardViewModelProvider;
  }

  @Override
  public CaseManagementPageViewModel get() {
    // Asks the provider for a card on every call and returns a new page model each time.
    return newInstance(citizenAllRequestsCardViewModelProvider.get());
  }

  public static CaseManagementPageViewModel_Factory create(
      javax.inject.Provider<CitizenAllRequestsCardViewModel> citizenAllRequestsCardViewModelProvider) {
    // Wraps the javax.inject provider so that the stored field always has the
    // dagger.internal.Provider type.
    return new CaseManagementPageViewModel_Factory(Providers.asDaggerProvider(citizenAllRequestsCardViewModelProvider));
  }

  public static CaseManagementPageViewModel_Factory create(
      Provider<CitizenAllRequestsCardViewModel> citizenAllRequestsCardViewModelProvider) {
    return new CaseManagementPageViewModel_Factory(citizenAllRequestsCardViewModelProvider);
  }

  public static CaseManagementPageViewModel newInstance(
      CitizenAllRequestsCardViewModel citizenAllRequestsCardViewModel) {
    return new CaseManagementPageViewModel(citizenAllRequestsCardViewModel);
  }
}
