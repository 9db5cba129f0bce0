/*
 * Creates SocialAssessmentEnvironmentCardViewModel objects for the injector in two stages. get()
 * first calls the constructor through newInstance with eight dependencies, then sets four more on
 * the finished object through AbstractContextCardViewModel_MembersInjector. All twelve
 * dependencies are held as providers in final fields, and each get() call asks every provider
 * once. Whether cards share these objects therefore depends on how the providers themselves are
 * bound. The two create overloads differ only in whether the providers must be adapted first.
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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SocialAssessmentEnvironmentCardViewModel_Factory implements Factory<SocialAssessmentEnvironmentCardViewModel> {
  // The fields from here through userContextProvider feed the constructor, in the same order as
  // its parameters; the last four feed field injection after construction.
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<SocialAssessmentService> socialAssessmentServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<SocialAssessmentScoreCardViewModelService> viewServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  // This is a second AsyncExecutor provider, separate from asyncExecutorProvider: that one feeds
  // the constructor, and this one feeds the executor field set by the members injector. Both have
  // the same type, so swapping them in any call still compiles; keep each in its position.
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  // Stores the providers without calling them; no dependency is obtained until get() runs.
  public SocialAssessmentEnvironmentCardViewModel_Factory(
      Provider<NavigationService> navigationServiceProvider, Provider<CuraBus> curaBusProvider,
      Provider<SocialAssessmentService> socialAssessmentServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<SocialAssessmentScoreCardViewModelService> viewServiceProvider,
      Provider<UserContext> userContextProvider, Provider<UserAuthorizer> userAuthorizerProvider,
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

  @Override
  public SocialAssessmentEnvironmentCardViewModel get() {
    // The constructor runs first with its eight arguments. The four injected fields are still
    // unset while it runs, so constructor code cannot rely on them.
    SocialAssessmentEnvironmentCardViewModel instance = newInstance(navigationServiceProvider.get(), curaBusProvider.get(), socialAssessmentServiceProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), viewServiceProvider.get(), userContextProvider.get());
    // Field injection follows in a fixed order: authorizer, executor, help-on-demand widget, then
    // locked resources. Each provider is asked for its value at this point, once per get().
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    // The instance is returned only after all four fields are set.
    return instance;
  }

  // Overload for javax.inject providers. Each one is wrapped by Providers.asDaggerProvider into
  // the Dagger provider type the constructor expects, and argument positions stay identical to the
  // other overload.
  public static SocialAssessmentEnvironmentCardViewModel_Factory create(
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
    return new SocialAssessmentEnvironmentCardViewModel_Factory(Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(socialAssessmentServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(viewServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  // Overload for providers that already have the Dagger type; they are passed through unchanged.
  public static SocialAssessmentEnvironmentCardViewModel_Factory create(
      Provider<NavigationService> navigationServiceProvider, Provider<CuraBus> curaBusProvider,
      Provider<SocialAssessmentService> socialAssessmentServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<SocialAssessmentScoreCardViewModelService> viewServiceProvider,
      Provider<UserContext> userContextProvider, Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new SocialAssessmentEnvironmentCardViewModel_Factory(navigationServiceProvider, curaBusProvider, socialAssessmentServiceProvider, asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, viewServiceProvider, userContextProvider, userAuthorizerProvider, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  // Builds the view model from ready-made dependencies but skips the field injection done in
  // get(). A caller using this directly must set the four remaining fields itself, for example
  // with the matching members injector.
  public static SocialAssessmentEnvironmentCardViewModel newInstance(
      NavigationService navigationService, CuraBus curaBus,
      SocialAssessmentService socialAssessmentService, AsyncExecutor asyncExecutor,
      DialogService dialogService, CitizenContext citizenContext,
      SocialAssessmentScoreCardViewModelService viewService, UserContext userContext) {
    return new SocialAssessmentEnvironmentCardViewModel(navigationService, curaBus, socialAssessmentService, asyncExecutor, dialogService, citizenContext, viewService, userContext);
  }
}
