/*
 * Dagger factory for the activity participation card. get builds the card in two steps: it calls
 * the constructor with values from the first eight providers, then passes the four remaining
 * values to AbstractContextCardViewModel_MembersInjector, which sets members declared higher in
 * the class hierarchy. Every provider is asked again on each get, so each call builds a new card;
 * whether the dependencies inside it are shared depends on what the providers themselves return.
 * The two create overloads differ only in the provider type they accept.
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

/**
 * Implements Factory so that callers obtain cards through get.
 */
public final class SocialAssessmentActivityPartCardViewModel_Factory
    implements Factory<SocialAssessmentActivityPartCardViewModel> {
  /**
   * The first eight providers match the constructor parameters in order.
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
   * This provider and the three after it feed member injection after construction, not the
   * constructor.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * A second source of AsyncExecutor, used only for the injected member. asyncExecutorProvider
   * serves the constructor argument, and the two providers may return different objects.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  public SocialAssessmentActivityPartCardViewModel_Factory(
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
    // Only stores the providers; no dependency is fetched until get runs.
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

  @Override
  public SocialAssessmentActivityPartCardViewModel get() {
    // Construction comes first because member injection needs an existing instance.
    SocialAssessmentActivityPartCardViewModel instance =
        newInstance(
            navigationServiceProvider.get(),
            curaBusProvider.get(),
            socialAssessmentServiceProvider.get(),
            asyncExecutorProvider.get(),
            dialogServiceProvider.get(),
            citizenContextProvider.get(),
            viewServiceProvider.get(),
            userContextProvider.get());
    // Each injector call sets one member of instance from its provider, and the card is returned
    // only after all four are set.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(
        instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(
        instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(
        instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(
        instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Entry point for javax.inject providers: each one is wrapped with Providers.asDaggerProvider
   * before the constructor stores it.
   */
  public static SocialAssessmentActivityPartCardViewModel_Factory create(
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
    return new SocialAssessmentActivityPartCardViewModel_Factory(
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
   * Same as the overload above, for providers that are already Dagger providers; they are stored
   * without wrapping.
   */
  public static SocialAssessmentActivityPartCardViewModel_Factory create(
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
    return new SocialAssessmentActivityPartCardViewModel_Factory(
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
   * Calls the constructor only, so a card built here has none of the four injected members set.
   */
  public static SocialAssessmentActivityPartCardViewModel newInstance(
      NavigationService navigationService,
      CuraBus curaBus,
      SocialAssessmentService socialAssessmentService,
      AsyncExecutor asyncExecutor,
      DialogService dialogService,
      CitizenContext citizenContext,
      SocialAssessmentScoreCardViewModelService viewService,
      UserContext userContext) {
    return new SocialAssessmentActivityPartCardViewModel(
        navigationService,
        curaBus,
        socialAssessmentService,
        asyncExecutor,
        dialogService,
        citizenContext,
        viewService,
        userContext);
  }
}
