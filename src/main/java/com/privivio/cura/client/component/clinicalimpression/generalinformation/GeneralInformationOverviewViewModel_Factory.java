/*
 * Dagger Factory for the overview view model. It keeps one provider per constructor dependency and
 * builds a new view model from fresh provider values on each get call. Two create overloads accept
 * either javax.inject providers, which are wrapped through Providers.asDaggerProvider, or Dagger
 * providers. newInstance passes ready values to the constructor, and get goes through it as well.
 */
package com.privivio.cura.client.component.clinicalimpression.generalinformation;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.GeneralAssessmentService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds only the providers, so one factory instance can serve every request for the view model.
 */
public final class GeneralInformationOverviewViewModel_Factory
    implements Factory<GeneralInformationOverviewViewModel> {
  /**
   * Providers are kept instead of their values, so each get call asks them again and any scoping
   * is left to them.
   */
  private final Provider<GeneralAssessmentService> generalAssessmentServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  /**
   * Argument order matches the view model constructor, and newInstance follows the same order.
   * Changing the order here means changing every call below as well.
   */
  public GeneralInformationOverviewViewModel_Factory(
      Provider<GeneralAssessmentService> generalAssessmentServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<TimestampService> timestampServiceProvider) {
    this.generalAssessmentServiceProvider = generalAssessmentServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.timestampServiceProvider = timestampServiceProvider;
  }

  @Override
  public GeneralInformationOverviewViewModel get() {
    return newInstance(
        generalAssessmentServiceProvider.get(),
        navigationServiceProvider.get(),
        resourceManagerProvider.get(),
        dialogServiceProvider.get(),
        asyncExecutorProvider.get(),
        citizenContextProvider.get(),
        timestampServiceProvider.get());
  }

  /**
   * Overload for callers holding javax.inject providers: each one is adapted with
   * Providers.asDaggerProvider before the factory stores it.
   */
  public static GeneralInformationOverviewViewModel_Factory create(
      javax.inject.Provider<GeneralAssessmentService> generalAssessmentServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider) {
    return new GeneralInformationOverviewViewModel_Factory(
        Providers.asDaggerProvider(generalAssessmentServiceProvider),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(timestampServiceProvider));
  }

  /**
   * Overload for Dagger providers, which are stored as given with no wrapping.
   */
  public static GeneralInformationOverviewViewModel_Factory create(
      Provider<GeneralAssessmentService> generalAssessmentServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<TimestampService> timestampServiceProvider) {
    return new GeneralInformationOverviewViewModel_Factory(
        generalAssessmentServiceProvider,
        navigationServiceProvider,
        resourceManagerProvider,
        dialogServiceProvider,
        asyncExecutorProvider,
        citizenContextProvider,
        timestampServiceProvider);
  }

  /**
   * Constructs the view model directly from already resolved dependencies. get uses it, and it
   * needs no providers.
   */
  public static GeneralInformationOverviewViewModel newInstance(
      GeneralAssessmentService generalAssessmentService,
      NavigationService navigationService,
      ResourceManager resourceManager,
      DialogService dialogService,
      AsyncExecutor asyncExecutor,
      CitizenContext citizenContext,
      TimestampService timestampService) {
    return new GeneralInformationOverviewViewModel(
        generalAssessmentService,
        navigationService,
        resourceManager,
        dialogService,
        asyncExecutor,
        citizenContext,
        timestampService);
  }
}
