/*
 * Fills in the four members that SocialAssessmentActivityPartCardViewModel inherits from
 * AbstractContextCardViewModel, on an instance that already exists. It keeps one provider per
 * member from construction. Every injectMembers call asks each provider for a value and hands it
 * to the matching static setter in AbstractContextCardViewModel_MembersInjector. The two create
 * overloads differ only in the provider type they accept, so callers holding javax.inject
 * providers get them adapted first.
 */
package com.privivio.cura.client.component.vum.cards;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SocialAssessmentActivityPartCardViewModel_MembersInjector
    implements MembersInjector<SocialAssessmentActivityPartCardViewModel> {
  /**
   * One provider per injected member; the providers are only read inside injectMembers, never
   * while the injector is being built.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  public SocialAssessmentActivityPartCardViewModel_MembersInjector(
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
   * Passes the Dagger providers straight through with no wrapping, in the same positional order as
   * the constructor.
   */
  public static MembersInjector<SocialAssessmentActivityPartCardViewModel> create(
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new SocialAssessmentActivityPartCardViewModel_MembersInjector(
        userAuthorizerProvider,
        asyncExecutorProvider,
        helpOnDemandWidgetViewModelProvider,
        lockedResourcesServiceProvider);
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider before storing it, so
   * injectMembers treats instances built by either overload alike.
   */
  public static MembersInjector<SocialAssessmentActivityPartCardViewModel> create(
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new SocialAssessmentActivityPartCardViewModel_MembersInjector(
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider),
        Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Calls get on each provider in a fixed order, once per member per injection, and leaves the
   * actual assignment to AbstractContextCardViewModel_MembersInjector, so the rules for setting
   * these fields live there. An exception thrown by any get stops the later members from being
   * set.
   */
  @Override
  public void injectMembers(SocialAssessmentActivityPartCardViewModel instance) {
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
  }
}
