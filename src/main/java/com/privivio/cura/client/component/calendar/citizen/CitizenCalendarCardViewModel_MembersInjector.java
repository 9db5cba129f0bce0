/*
 * Performs the member-injection step for a CitizenCalendarCardViewModel that already exists. It
 * stores four providers, and each injectMembers call resolves every one of them once and passes
 * the result to the matching static inject method of AbstractContextCardViewModel_MembersInjector.
 * The order matches the one CitizenCalendarCardViewModel_Factory.get() uses after construction.
 * Two create overloads accept either dagger.internal or javax.inject providers and wrap the latter
 * with asDaggerProvider.
 */
package com.privivio.cura.client.component.calendar.citizen;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import static dagger.internal.Providers.asDaggerProvider;

public final class CitizenCalendarCardViewModel_MembersInjector implements MembersInjector<CitizenCalendarCardViewModel> {
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Providers are kept unresolved; nothing is looked up until injectMembers runs.
   */
  public CitizenCalendarCardViewModel_MembersInjector(Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  public static MembersInjector<CitizenCalendarCardViewModel> create(
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenCalendarCardViewModel_MembersInjector(userAuthorizerProvider, asyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Variant for javax.inject providers, each adapted through asDaggerProvider in parameter order
   * before reaching the constructor.
   */
  public static MembersInjector<CitizenCalendarCardViewModel> create(
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenCalendarCardViewModel_MembersInjector(asDaggerProvider(userAuthorizerProvider), asDaggerProvider(asyncExecutorProvider), asDaggerProvider(helpOnDemandWidgetViewModelProvider), asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Suits objects created with CitizenCalendarCardViewModel_Factory.newInstance, which sets only
   * constructor arguments. Instances from the factory's get() have already received these four
   * values.
   */
  @Override
  public void injectMembers(CitizenCalendarCardViewModel instance) {
    // Every call queries the providers again, so injecting the same instance twice gives it
    // whatever the providers return the second time.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
  }
}
