/*
 * Fills the four AbstractContextCardViewModel members of an already constructed
 * FSIIIPreventiveConditionsCardViewModel. It delegates to the base class's static injector
 * setters, so the preventive card view model adds no injected members of its own. It makes the
 * same four calls as the factory's get(), for instances built some other way. The two create
 * overloads mirror the factory: one takes Dagger providers directly, the other adapts javax.inject
 * providers.
 */
package com.privivio.cura.client.component.assessmentconditions.cards.preventive;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FSIIIPreventiveConditionsCardViewModel_MembersInjector implements MembersInjector<FSIIIPreventiveConditionsCardViewModel> {
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Stores the providers without calling them; values are fetched only when injectMembers runs.
   */
  public FSIIIPreventiveConditionsCardViewModel_MembersInjector(
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  public static MembersInjector<FSIIIPreventiveConditionsCardViewModel> create(
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new FSIIIPreventiveConditionsCardViewModel_MembersInjector(userAuthorizerProvider, asyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * javax.inject variant; each provider is adapted with Providers.asDaggerProvider before it is
   * stored.
   */
  public static MembersInjector<FSIIIPreventiveConditionsCardViewModel> create(
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new FSIIIPreventiveConditionsCardViewModel_MembersInjector(
        Providers.asDaggerProvider(userAuthorizerProvider), 
        Providers.asDaggerProvider(asyncExecutorProvider), 
        Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), 
        Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Fetches a fresh value from each provider on every call, so injecting the same instance twice
   * overwrites all four members with newly provided values.
   */
  @Override
  public void injectMembers(FSIIIPreventiveConditionsCardViewModel instance) {
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
  }
}
