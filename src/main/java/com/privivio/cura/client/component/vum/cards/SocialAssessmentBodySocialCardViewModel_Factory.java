/*
 * Builds fully populated SocialAssessmentBodySocialCardViewModel instances for Dagger. It holds
 * twelve providers. The first eight feed the constructor through newInstance. The last four feed
 * the members inherited from AbstractContextCardViewModel, which get sets right after construction
 * through the static setters of AbstractContextCardViewModel_MembersInjector. AsyncExecutor
 * appears twice, once for the constructor argument and once for the injected member, and each
 * comes from its own provider. The two create overloads accept either Dagger or javax.inject
 * providers, and the latter are adapted with Providers.asDaggerProvider.
 */
package com.privivio.cura.client.component.vum.cards;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.domain.socialassessment.SocialAssessmentService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SocialAssessmentBodySocialCardViewModel_Factory
    implements Factory<SocialAssessmentBodySocialCardViewModel> {
  /**
   * Constructor dependencies, held in the order the view model's constructor takes them.
   */
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<SocialAssessmentService> socialAssessmentServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<SocialAssessmentScoreCardViewModelService> viewServiceProvider;

  private final Provider<UserContext> userContextProvider;

  /**
   * Member-injection dependencies, set on the instance only after it has been built.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * Separate from asyncExecutorProvider: this one serves the injected member and that one the
   * constructor argument. Because both share a type, swapping them at any call site would still
   * compile.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is resolved until get runs.
   */
  public SocialAssessmentBodySocialCardViewModel_Factory(
      Provider<NavigationService> navigationServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<SocialAssessmentService> socialAssessmentServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<SocialAssessmentScoreCardViewModelService> viewServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.socialAssessmentServiceProvider = socialAssessmentServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.viewServiceProvider = viewServiceProvider;
    this.userContextProvider = userContextProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  /**
   * Resolves the eight constructor providers and builds the instance. It then calls get on the
   * four member providers, in the same order
   * SocialAssessmentBodySocialCardViewModel_MembersInjector uses. Each call returns a new view
   * model, and whether its dependencies are new or shared is up to each provider. If any provider
   * throws, no instance is returned.
   */
  @Override
  public SocialAssessmentBodySocialCardViewModel get() {
    // Constructor arguments are resolved left to right, matching the parameter list of
    // newInstance.
    SocialAssessmentBodySocialCardViewModel instance =
        newInstance(
            navigationServiceProvider.get(),
            curaBusProvider.get(),
            socialAssessmentServiceProvider.get(),
            asyncExecutorProvider.get(),
            dialogServiceProvider.get(),
            citizenContextProvider.get(),
            viewServiceProvider.get(),
            userContextProvider.get());
    // Injection has to follow construction because these setters need an existing instance; the
    // constructor itself never sees these four values.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Adapts each javax.inject.Provider with Providers.asDaggerProvider, keeping the argument order,
   * then builds the factory.
   */
  public static SocialAssessmentBodySocialCardViewModel_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<SocialAssessmentService> socialAssessmentServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<SocialAssessmentScoreCardViewModelService> viewServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new SocialAssessmentBodySocialCardViewModel_Factory(
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(curaBusProvider),
        Providers.asDaggerProvider(socialAssessmentServiceProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(viewServiceProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(asyncExecutorProvider2),
        Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider),
        Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Passes Dagger providers through as they are. The arguments are positional, so their order here
   * must match the constructor's exactly.
   */
  public static SocialAssessmentBodySocialCardViewModel_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<SocialAssessmentService> socialAssessmentServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<SocialAssessmentScoreCardViewModelService> viewServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new SocialAssessmentBodySocialCardViewModel_Factory(
        navigationServiceProvider,
        curaBusProvider,
        socialAssessmentServiceProvider,
        asyncExecutorProvider,
        dialogServiceProvider,
        citizenContextProvider,
        viewServiceProvider,
        userContextProvider,
        userAuthorizerProvider,
        asyncExecutorProvider2,
        helpOnDemandWidgetViewModelProvider,
        lockedResourcesServiceProvider);
  }

  /**
   * Builds the view model through its constructor alone. The returned instance lacks the four
   * injected members until something such as
   * SocialAssessmentBodySocialCardViewModel_MembersInjector sets them.
   */
  public static SocialAssessmentBodySocialCardViewModel newInstance(
      NavigationService navigationService,
      CuraBus uiBus,
      SocialAssessmentService socialAssessmentService,
      AsyncExecutor asyncExecutor,
      DialogService dialogService,
      CitizenContext citizenContext,
      SocialAssessmentScoreCardViewModelService viewService,
      UserContext userContext) {
    return new SocialAssessmentBodySocialCardViewModel(
        navigationService,
        uiBus,
        socialAssessmentService,
        asyncExecutor,
        dialogService,
        citizenContext,
        viewService,
        userContext);
  }
}
