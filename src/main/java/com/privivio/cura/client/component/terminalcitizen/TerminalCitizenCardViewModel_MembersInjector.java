/*
 * Fills the injected fields of an already-built TerminalCitizenCardViewModel from four providers.
 * All four are written through the static injectors of
 * AbstractContextCardViewModel_MembersInjector, so the fields belong to that parent type rather
 * than to the card view model itself. The two create overloads differ only in provider type: one
 * takes Dagger's own Provider, the other takes javax.inject.Provider and wraps each one with
 * Providers.asDaggerProvider. injectMembers resolves every provider at call time, so it runs on an
 * instance that already exists.
 */
package com.privivio.cura.client.component.terminalcitizen;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TerminalCitizenCardViewModel_MembersInjector implements MembersInjector<TerminalCitizenCardViewModel> {
  /**
   * The providers are held rather than resolved values, so each injectMembers call fetches from
   * them again; whether that gives a shared or a new object depends on how each provider is
   * scoped.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  public TerminalCitizenCardViewModel_MembersInjector(Provider<UserAuthorizer> userAuthorizerProvider, Provider<AsyncExecutor> asyncExecutorProvider, Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider, Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  public static MembersInjector<TerminalCitizenCardViewModel> create(
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new TerminalCitizenCardViewModel_MembersInjector(
        userAuthorizerProvider,
        asyncExecutorProvider,
        helpOnDemandWidgetViewModelProvider,
        lockedResourcesServiceProvider);
  }

  /**
   * Adapter for callers that hold javax.inject providers; the wrapping is done once here, not on
   * every injection.
   */
  public static MembersInjector<TerminalCitizenCardViewModel> create(
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new TerminalCitizenCardViewModel_MembersInjector(
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider),
        Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  @Override
  public void injectMembers(TerminalCitizenCardViewModel instance) {
    // No field is injected on the subclass directly; all four go through the parent's injector, so
    // a field declared only on TerminalCitizenCardViewModel would need its own inject call in this
    // method.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
  }
}
