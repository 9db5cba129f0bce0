/*
 * Gives Dagger UserContextCitizenPageViewModel instances built from four card providers: offline
 * citizen list, user distribution, organizational task and citizens waiting for sync. Each call to
 * get() draws one value from each provider and passes them to newInstance, which calls the page
 * constructor. Both create overloads build the same factory. The javax.inject overload first wraps
 * each provider with Providers.asDaggerProvider, and the Dagger overload stores them unchanged.
 * The providers are final and set once in the constructor, so one factory always draws from the
 * same four sources.
 */
package com.privivio.cura.client.component.usercontext.page;

import com.privivio.cura.client.component.citizeninfo.CitizenWaitingForSyncListCardViewModel;
import com.privivio.cura.client.component.citizeninfo.OfflineCitizenListCardViewModel;
import com.privivio.cura.client.component.dutydistribution.UserDistributionCardViewModel;
import com.privivio.cura.client.component.task.cards.user.OrganizationalTaskCardViewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserContextCitizenPageViewModel_Factory implements Factory<UserContextCitizenPageViewModel> {
  /**
   * Fields and constructor parameters follow the page constructor's parameter order, with the
   * offline citizen list first. This is not the order in which the page adds its cards.
   */
  private final Provider<OfflineCitizenListCardViewModel> offlineCitizenListCardViewModelProvider;

  private final Provider<UserDistributionCardViewModel> userDistributionCardViewModelProvider;

  private final Provider<OrganizationalTaskCardViewModel> organizationalTaskCardViewModelProvider;

  private final Provider<CitizenWaitingForSyncListCardViewModel> citizenWaitingForSyncListCardViewModelProvider;

  public UserContextCitizenPageViewModel_Factory(
      Provider<OfflineCitizenListCardViewModel> offlineCitizenListCardViewModelProvider,
      Provider<UserDistributionCardViewModel> userDistributionCardViewModelProvider,
      Provider<OrganizationalTaskCardViewModel> organizationalTaskCardViewModelProvider,
      Provider<CitizenWaitingForSyncListCardViewModel> citizenWaitingForSyncListCardViewModelProvider) {
    this.offlineCitizenListCardViewModelProvider = offlineCitizenListCardViewModelProvider;
    this.userDistributionCardViewModelProvider = userDistributionCardViewModelProvider;
    this.organizationalTaskCardViewModelProvider = organizationalTaskCardViewModelProvider;
    this.citizenWaitingForSyncListCardViewModelProvider = citizenWaitingForSyncListCardViewModelProvider;
  }

  @Override
  public UserContextCitizenPageViewModel get() {
    // Each call queries all four providers, so their bindings decide whether pages share cards.
    // Arguments keep constructor order, and because every parameter has its own type, a swap fails
    // to compile.
    return newInstance(offlineCitizenListCardViewModelProvider.get(), userDistributionCardViewModelProvider.get(), organizationalTaskCardViewModelProvider.get(), citizenWaitingForSyncListCardViewModelProvider.get());
  }

  public static UserContextCitizenPageViewModel_Factory create(
      javax.inject.Provider<OfflineCitizenListCardViewModel> offlineCitizenListCardViewModelProvider,
      javax.inject.Provider<UserDistributionCardViewModel> userDistributionCardViewModelProvider,
      javax.inject.Provider<OrganizationalTaskCardViewModel> organizationalTaskCardViewModelProvider,
      javax.inject.Provider<CitizenWaitingForSyncListCardViewModel> citizenWaitingForSyncListCardViewModelProvider) {
    // Callers holding javax.inject providers can use the same factory without converting each
    // provider themselves.
    return new UserContextCitizenPageViewModel_Factory(Providers.asDaggerProvider(offlineCitizenListCardViewModelProvider), Providers.asDaggerProvider(userDistributionCardViewModelProvider), Providers.asDaggerProvider(organizationalTaskCardViewModelProvider), Providers.asDaggerProvider(citizenWaitingForSyncListCardViewModelProvider));
  }

  public static UserContextCitizenPageViewModel_Factory create(
      Provider<OfflineCitizenListCardViewModel> offlineCitizenListCardViewModelProvider,
      Provider<UserDistributionCardViewModel> userDistributionCardViewModelProvider,
      Provider<OrganizationalTaskCardViewModel> organizationalTaskCardViewModelProvider,
      Provider<CitizenWaitingForSyncListCardViewModel> citizenWaitingForSyncListCardViewModelProvider) {
    // Takes Dagger providers directly, with no wrapping.
    return new UserContextCitizenPageViewModel_Factory(offlineCitizenListCardViewModelProvider, userDistributionCardViewModelProvider, organizationalTaskCardViewModelProvider, citizenWaitingForSyncListCardViewModelProvider);
  }

  public static UserContextCitizenPageViewModel newInstance(
      OfflineCitizenListCardViewModel offlineCitizenListCardViewModel,
      UserDistributionCardViewModel userDistributionCardViewModel,
      OrganizationalTaskCardViewModel organizationalTaskCardViewModel,
      CitizenWaitingForSyncListCardViewModel citizenWaitingForSyncListCardViewModel) {
    // The single point where the page is constructed; it passes the arguments straight through.
    return new UserContextCitizenPageViewModel(offlineCitizenListCardViewModel, userDistributionCardViewModel, organizationalTaskCardViewModel, citizenWaitingForSyncListCardViewModel);
  }
}
