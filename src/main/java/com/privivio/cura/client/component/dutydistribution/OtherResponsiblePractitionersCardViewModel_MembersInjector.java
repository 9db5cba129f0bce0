/*
 * Dagger members injector that sets four fields, declared on the context card base class, on an
 * OtherResponsiblePractitionersCardViewModel that has already been built. It stores one provider
 * per member. In injectMembers it pulls a value from each provider and hands it to
 * AbstractContextCardViewModel_MembersInjector. The two create overloads accept either Dagger
 * providers or javax.inject providers, and the latter are wrapped with Providers.asDaggerProvider.
 */
package com.privivio.cura.client.component.dutydistribution;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OtherResponsiblePractitionersCardViewModel_MembersInjector implements MembersInjector<OtherResponsiblePractitionersCardViewModel> {
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * The providers are only stored here; no value is fetched until injectMembers runs.
   */
  public OtherResponsiblePractitionersCardViewModel_MembersInjector(Provider<UserAuthorizer> userAuthorizerProvider, Provider<AsyncExecutor> asyncExecutorProvider, Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider, Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  /**
   * Dagger providers are stored as given.
   */
  public static MembersInjector<OtherResponsiblePractitionersCardViewModel> create(Provider<UserAuthorizer> userAuthorizerProvider, Provider<AsyncExecutor> asyncExecutorProvider, Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider, Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new OtherResponsiblePractitionersCardViewModel_MembersInjector(userAuthorizerProvider, asyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * javax.inject providers are adapted, so the fields hold Dagger providers either way.
   */
  public static MembersInjector<OtherResponsiblePractitionersCardViewModel> create(javax.inject.Provider<UserAuthorizer> userAuthorizerProvider, javax.inject.Provider<AsyncExecutor> asyncExecutorProvider, javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider, javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new OtherResponsiblePractitionersCardViewModel_MembersInjector(Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  @Override
  public void injectMembers(OtherResponsiblePractitionersCardViewModel instance) {
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
  }
}
