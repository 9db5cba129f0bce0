/*
 * Creates NegativeConsentCardViewModel instances in two stages. newInstance first calls the
 * constructor with nine dependencies, and then four more dependencies are set as members through
 * AbstractContextCardViewModel_MembersInjector. All thirteen Providers are captured in the
 * constructor and queried only inside get(), so each call to get builds a new view model from
 * values fetched at that moment. There are two separate AsyncExecutor providers:
 * asyncExecutorProvider feeds the constructor, while cardAsyncExecutorProvider is injected
 * afterwards, so the two can supply different executors. The static create overloads accept either
 * Dagger or javax.inject Providers, and the latter are adapted with Providers.asDaggerProvider.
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

public final class NegativeConsentCardViewModel_Factory implements Factory<NegativeConsentCardViewModel> {
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ConsentService> consentServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<NegativeConsentAgainstUserService> negativeConsentAgainstUserServiceProvider;

  /**
   * userAuthorizerProvider and the three fields after it are not constructor arguments. They are
   * used only in the member-injection step of get.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * A second executor provider of the same type as asyncExecutorProvider. Its value goes to the
   * member setter instead of the constructor.
   */
  private final Provider<AsyncExecutor> cardAsyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers and calls none of them. asyncExecutorProvider and
   * cardAsyncExecutorProvider share a type, so passing them in swapped positions would still
   * compile and would hand each executor to the other role.
   */
  public NegativeConsentCardViewModel_Factory(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ConsentService> consentServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<NegativeConsentAgainstUserService> negativeConsentAgainstUserServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> cardAsyncExecutorProvider,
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
    this.cardAsyncExecutorProvider = cardAsyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public NegativeConsentCardViewModel get() {
    // Fetches all nine constructor dependencies at once and builds the instance. If any provider
    // throws, no instance is created and no member injection happens.
    NegativeConsentCardViewModel instance = newInstance(curaBusProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), userContextProvider.get(), resourceManagerProvider.get(), consentServiceProvider.get(), navigationServiceProvider.get(), negativeConsentAgainstUserServiceProvider.get());
    // Member injection runs only after the constructor returns, so the view model's constructor
    // and the superclass constructors it calls cannot see these four values yet.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    // Sets the card-level executor via the context-card members injector. It is a separate value
    // from the AsyncExecutor already passed to the constructor.
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, cardAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Static entry point taking Dagger Providers. It creates only the factory and fetches nothing
   * until get is called.
   */
  public static NegativeConsentCardViewModel_Factory create(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ConsentService> consentServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<NegativeConsentAgainstUserService> negativeConsentAgainstUserServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> cardAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new NegativeConsentCardViewModel_Factory(curaBusProvider, asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, userContextProvider, resourceManagerProvider, consentServiceProvider, navigationServiceProvider, negativeConsentAgainstUserServiceProvider, userAuthorizerProvider, cardAsyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * A plain constructor call with no member injection. An instance built only through this method
   * does not have the four member dependencies set by it, unless a members injector such as
   * NegativeConsentCardViewModel_MembersInjector is applied afterwards.
   */
  public static NegativeConsentCardViewModel newInstance(CuraBus curaBus, AsyncExecutor asyncExecutor,
      DialogService dialogService, CitizenContext citizenContext, UserContext userContext,
      ResourceManager resourceManager, ConsentService consentService,
      NavigationService navigationService,
      NegativeConsentAgainstUserService negativeConsentAgainstUserService) {
    return new NegativeConsentCardViewModel(curaBus, asyncExecutor, dialogService, citizenContext, userContext, resourceManager, consentService, navigationService, negativeConsentAgainstUserService);
  }

  /**
   * Overload for javax.inject.Provider arguments. Each one is wrapped by
   * Providers.asDaggerProvider in the same position before the constructor is called.
   */
  public static NegativeConsentCardViewModel_Factory create(javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<ConsentService> consentServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<NegativeConsentAgainstUserService> negativeConsentAgainstUserServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> cardAsyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new NegativeConsentCardViewModel_Factory(Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(consentServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(negativeConsentAgainstUserServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(cardAsyncExecutorProvider), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }
}
