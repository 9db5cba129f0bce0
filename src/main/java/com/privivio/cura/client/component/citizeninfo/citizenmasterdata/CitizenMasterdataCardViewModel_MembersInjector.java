/*
 * Passes four values to a CitizenMasterdataCardViewModel that already exists: the user authorizer,
 * the async executor, the help-on-demand widget view model and the locked-resources service.
 * injectMembers forwards each value to the matching static method of
 * AbstractContextCardViewModel_MembersInjector. It uses the same order as
 * CitizenMasterdataCardViewModel_Factory.get(). The two create overloads differ only in whether
 * the providers are first wrapped with Providers.asDaggerProvider.
 */
package com.privivio.cura.client.component.citizeninfo.citizenmasterdata;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CitizenMasterdataCardViewModel_MembersInjector
    implements MembersInjector<CitizenMasterdataCardViewModel> {
  private final Provider<UserAuthorizer> userAuthorizerProvider;
  private final Provider<AsyncExecutor> asyncExecutorProvider;
  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;
  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;
  /**
   * Keeps the providers unread; each one is read only when injectMembers runs.
   */
  public CitizenMasterdataCardViewModel_MembersInjector(
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  /**
   * Builds an injector directly from Dagger providers, with no wrapping.
   */
  public static MembersInjector<CitizenMasterdataCardViewModel> create(
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenMasterdataCardViewModel_MembersInjector(userAuthorizerProvider, asyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Wraps standard javax.inject providers into Dagger's provider type, so both overloads build the
   * same kind of injector.
   */
  public static MembersInjector<CitizenMasterdataCardViewModel> create(
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenMasterdataCardViewModel_MembersInjector(Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  @Override
  public void injectMembers(CitizenMasterdataCardViewModel instance) {
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
  }
}
