/*
 * Builds ConsentCardViewModel instances in two stages. get() first pulls ten dependencies from
 * providers and passes them to the constructor through newInstance. It then pulls four more and
 * writes them into fields of the AbstractContextCardViewModel base through that class's members
 * injector. The fourteen providers are fixed when the factory is constructed and shared by every
 * get() call. Each call asks every provider again, so one factory can produce many view models.
 */
package com.privivio.cura.client.component.consent;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.consent.ConsentService;
import com.privivio.cura.client.core.service.fhir.consent.NegativeConsentAgainstUserService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ConsentCardViewModel_Factory implements Factory<ConsentCardViewModel> {
  /**
   * The fields from here through userAuthorizerProvider supply the ten constructor arguments, in
   * the same order the constructor takes them.
   */
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ConsentService> consentServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<NegativeConsentAgainstUserService> negativeConsentAgainstUserServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * A second UserAuthorizer source, used only for the base-class field written in get(). Because
   * it is a separate provider, the field value need not be the object passed to the constructor.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider2;

  /**
   * A second AsyncExecutor source, used only for the base-class field. It is kept apart from
   * asyncExecutorProvider, which feeds the constructor.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  /**
   * Together with lockedResourcesServiceProvider, this feeds only the member-injection step and
   * never the constructor.
   */
  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get()
   * runs. Two pairs of parameters share a type, so swapping userAuthorizerProvider with
   * userAuthorizerProvider2, or asyncExecutorProvider with asyncExecutorProvider2, still compiles
   * but changes which value reaches the constructor.
   */
  public ConsentCardViewModel_Factory(Provider<CuraBus> curaBusProvider,
                                      Provider<AsyncExecutor> asyncExecutorProvider,
                                      Provider<DialogService> dialogServiceProvider,
                                      Provider<CitizenContext> citizenContextProvider,
                                      Provider<UserContext> userContextProvider,
                                      Provider<ResourceManager> resourceManagerProvider,
                                      Provider<ConsentService> consentServiceProvider,
                                      Provider<NavigationService> navigationServiceProvider,
                                      Provider<NegativeConsentAgainstUserService> negativeConsentAgainstUserServiceProvider,
                                      Provider<UserAuthorizer> userAuthorizerProvider,
                                      Provider<UserAuthorizer> userAuthorizerProvider2,
                                      Provider<AsyncExecutor> asyncExecutorProvider2,
                                      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
                                      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.consentServiceProvider = consentServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.negativeConsentAgainstUserServiceProvider = negativeConsentAgainstUserServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.userAuthorizerProvider2 = userAuthorizerProvider2;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public ConsentCardViewModel get() {
    // The argument expressions are evaluated left to right, so dependencies are requested in
    // constructor order. If any provider throws, no instance is created.
    ConsentCardViewModel instance = newInstance(curaBusProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), userContextProvider.get(), resourceManagerProvider.get(), consentServiceProvider.get(), navigationServiceProvider.get(), negativeConsentAgainstUserServiceProvider.get(), userAuthorizerProvider.get());
    // These writes happen only after the constructor has returned, so code inside the
    // ConsentCardViewModel constructor runs before the four base-class fields receive these
    // values.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    // The returned instance has both its constructor arguments and its four base-class fields
    // filled. A caller using newInstance directly gets none of the field writes.
    return instance;
  }

  /**
   * Overload for Dagger providers: passes all fourteen straight through and builds a new factory
   * on each call.
   */
  public static ConsentCardViewModel_Factory create(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ConsentService> consentServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<NegativeConsentAgainstUserService> negativeConsentAgainstUserServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserAuthorizer> userAuthorizerProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new ConsentCardViewModel_Factory(curaBusProvider, asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, userContextProvider, resourceManagerProvider, consentServiceProvider, navigationServiceProvider, negativeConsentAgainstUserServiceProvider, userAuthorizerProvider, userAuthorizerProvider2, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider. The factory's
   * fields therefore always hold dagger.internal.Provider, and get() behaves the same whichever
   * overload built it.
   */
  public static ConsentCardViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<ConsentService> consentServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<NegativeConsentAgainstUserService> negativeConsentAgainstUserServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider2,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new ConsentCardViewModel_Factory(Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(consentServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(negativeConsentAgainstUserServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(userAuthorizerProvider2), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Only calls the constructor and performs no member injection. get() adds that step separately.
   */
  public static ConsentCardViewModel newInstance(CuraBus curaBus, AsyncExecutor asyncExecutor,
      DialogService dialogService, CitizenContext citizenContext, UserContext userContext,
      ResourceManager resourceManager, ConsentService consentService,
      NavigationService navigationService,
      NegativeConsentAgainstUserService negativeConsentAgainstUserService,
      UserAuthorizer userAuthorizer) {
    return new ConsentCardViewModel(curaBus, asyncExecutor, dialogService, citizenContext, userContext, resourceManager, consentService, navigationService, negativeConsentAgainstUserService, userAuthorizer);
  }
}
