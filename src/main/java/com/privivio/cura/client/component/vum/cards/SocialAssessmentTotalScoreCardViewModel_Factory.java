/*
 * Constructs SocialAssessmentTotalScoreCardViewModel for Dagger in two stages. get first calls
 * newInstance with six resolved constructor arguments and the unresolved item provider. It then
 * injects four fields that the abstract context card view model declares, through that class's
 * members injector. The create overloads accept either javax.inject or dagger.internal providers
 * and wrap the javax ones with Providers.asDaggerProvider, so every field holds a Dagger provider.
 * Constructing this factory resolves nothing; values are fetched only inside get.
 */
package com.privivio.cura.client.component.vum.cards;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.domain.socialassessment.SocialAssessmentService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Unchecked and raw-type warnings are silenced for the whole class.
 */
@SuppressWarnings({"unchecked","rawtypes"})
public final class SocialAssessmentTotalScoreCardViewModel_Factory implements Factory<SocialAssessmentTotalScoreCardViewModel> {
  // The first seven providers feed the constructor, and the last four feed field injection after
  // construction.
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<SocialAssessmentService> socialAssessmentServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  // Never resolved here; it goes to the view model as a provider so that the view model can ask it
  // for items itself.
  private final Provider<SocialAssessmentTotalScoreCardItemViewModel> itemViewModelProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  // A separate executor source from asyncExecutorProvider: one feeds the constructor, this one
  // feeds the injected field, and the two yield the same instance only if their bindings do.
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  // Stores the providers without calling get on any of them, so building the factory does no
  // resolution.
  public SocialAssessmentTotalScoreCardViewModel_Factory(Provider<CuraBus> curaBusProvider,
      Provider<SocialAssessmentService> socialAssessmentServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider,
      Provider<SocialAssessmentTotalScoreCardItemViewModel> itemViewModelProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.curaBusProvider = curaBusProvider;
    this.socialAssessmentServiceProvider = socialAssessmentServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.itemViewModelProvider = itemViewModelProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public SocialAssessmentTotalScoreCardViewModel get() {
    // Each call to get resolves the providers again and builds a new view model;
    // itemViewModelProvider can be passed where newInstance expects a javax.inject.Provider
    // because the dagger provider type is accepted there.
    SocialAssessmentTotalScoreCardViewModel instance = newInstance(curaBusProvider.get(), socialAssessmentServiceProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), userContextProvider.get(), itemViewModelProvider);
    // Field injection runs only after the constructor returns, so these four values are absent
    // while the constructor runs; the constructor shown does not use them.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    // Fills the base class's injected executor from the second executor provider, not from the one
    // already given to the constructor.
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    // The last of the four injections, after which the instance is returned fully set up.
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  public static SocialAssessmentTotalScoreCardViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<SocialAssessmentService> socialAssessmentServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<SocialAssessmentTotalScoreCardItemViewModel> itemViewModelProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // Each javax provider is wrapped in the same position it is passed in, so the order of
    // arguments must match the constructor's order exactly.
    return new SocialAssessmentTotalScoreCardViewModel_Factory(Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(socialAssessmentServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(itemViewModelProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  public static SocialAssessmentTotalScoreCardViewModel_Factory create(
      Provider<CuraBus> curaBusProvider,
      Provider<SocialAssessmentService> socialAssessmentServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider,
      Provider<SocialAssessmentTotalScoreCardItemViewModel> itemViewModelProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // Providers that are already of the Dagger type are passed straight through, in the
    // constructor's order.
    return new SocialAssessmentTotalScoreCardViewModel_Factory(curaBusProvider, socialAssessmentServiceProvider, asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, userContextProvider, itemViewModelProvider, userAuthorizerProvider, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  // Runs only the constructor, so a caller that uses this directly must inject the four base class
  // fields separately, for example with the matching members injector.
  public static SocialAssessmentTotalScoreCardViewModel newInstance(CuraBus bus,
      SocialAssessmentService socialAssessmentService, AsyncExecutor executor,
      DialogService dialogService, CitizenContext citizenContext, UserContext userContext,
      javax.inject.Provider<SocialAssessmentTotalScoreCardItemViewModel> itemViewModelProvider) {
    return new SocialAssessmentTotalScoreCardViewModel(bus, socialAssessmentService, executor, dialogService, citizenContext, userContext, itemViewModelProvider);
  }
}
