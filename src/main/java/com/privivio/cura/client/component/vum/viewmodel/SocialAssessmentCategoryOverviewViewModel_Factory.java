/*
 * Dagger factory that builds SocialAssessmentCategoryOverviewViewModel from eight providers, one
 * for each constructor argument. The constructor only stores the providers. get() asks seven of
 * them for a value at call time and passes the eighth, for SocialThemeViewModel, through
 * unchanged, so the view model can request one theme model per theme later. The static create
 * overloads build a factory from either javax.inject or Dagger providers, and newInstance calls
 * the constructor directly with values already in hand.
 */
package com.privivio.cura.client.component.vum.viewmodel;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.socialassessment.SocialAssessmentService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SocialAssessmentCategoryOverviewViewModel_Factory implements Factory<SocialAssessmentCategoryOverviewViewModel> {
  private final Provider<SocialAssessmentService> socialAssessmentServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  /**
   * Kept as a provider and never resolved here; the view model calls get() on it once for each
   * theme.
   */
  private final Provider<SocialThemeViewModel> socialThemeViewModelProvider;

  /**
   * Stores the providers only. No dependency is requested until get() runs, so a factory can exist
   * before its dependencies can be built.
   */
  public SocialAssessmentCategoryOverviewViewModel_Factory(
      Provider<SocialAssessmentService> socialAssessmentServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<SocialThemeViewModel> socialThemeViewModelProvider) {
    this.socialAssessmentServiceProvider = socialAssessmentServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.socialThemeViewModelProvider = socialThemeViewModelProvider;
  }

  /**
   * Each call resolves the seven service providers again and builds a new view model. Whether two
   * results share a service depends on how those providers are bound, not on this factory.
   */
  @Override
  public SocialAssessmentCategoryOverviewViewModel get() {
    // The Dagger provider field for theme view models is accepted where newInstance expects a
    // javax.inject.Provider, so it is handed over without wrapping.
    return newInstance(socialAssessmentServiceProvider.get(), navigationServiceProvider.get(), resourceManagerProvider.get(), dialogServiceProvider.get(), asyncExecutorProvider.get(), citizenContextProvider.get(), timestampServiceProvider.get(), socialThemeViewModelProvider);
  }

  /**
   * Overload for callers that hold javax.inject providers. Each one is wrapped with
   * Providers.asDaggerProvider before it reaches the constructor, which takes only the Dagger
   * type.
   */
  public static SocialAssessmentCategoryOverviewViewModel_Factory create(
      javax.inject.Provider<SocialAssessmentService> socialAssessmentServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<SocialThemeViewModel> socialThemeViewModelProvider) {
    return new SocialAssessmentCategoryOverviewViewModel_Factory(Providers.asDaggerProvider(socialAssessmentServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(socialThemeViewModelProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; they are stored as given, with no
   * wrapping.
   */
  public static SocialAssessmentCategoryOverviewViewModel_Factory create(
      Provider<SocialAssessmentService> socialAssessmentServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<SocialThemeViewModel> socialThemeViewModelProvider) {
    return new SocialAssessmentCategoryOverviewViewModel_Factory(socialAssessmentServiceProvider, navigationServiceProvider, resourceManagerProvider, dialogServiceProvider, asyncExecutorProvider, citizenContextProvider, timestampServiceProvider, socialThemeViewModelProvider);
  }

  /**
   * Bypasses the providers for the services, which must already be built. Only the source of theme
   * view models stays a provider, matching the view model constructor.
   */
  public static SocialAssessmentCategoryOverviewViewModel newInstance(
      SocialAssessmentService socialAssessmentService, NavigationService navigationService,
      ResourceManager resourceManager, DialogService dialogService,
      AsyncExecutor asyncExecutor, CitizenContext citizenContext,
      TimestampService timestampService,
      javax.inject.Provider<SocialThemeViewModel> socialThemeViewModelProvider) {
    return new SocialAssessmentCategoryOverviewViewModel(socialAssessmentService, navigationService, resourceManager, dialogService, asyncExecutor, citizenContext, timestampService, socialThemeViewModelProvider);
  }
}
