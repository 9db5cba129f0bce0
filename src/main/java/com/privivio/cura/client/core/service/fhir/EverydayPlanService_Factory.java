/*
 * Dagger Factory that builds EverydayPlanService. It holds one provider for each constructor
 * dependency, and each get() call draws a value from every provider and constructs a new service
 * through newInstance. The two create overloads differ only in the kind of provider they accept.
 * Providers from javax.inject are adapted with Providers.asDaggerProvider, while Dagger providers
 * are stored as given.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.service.fhir.history.HistoryService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EverydayPlanService_Factory implements Factory<EverydayPlanService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<GeneralAssessmentService> generalAssessmentServiceProvider;

  private final Provider<HistoryService> historyServiceProvider;

  private final Provider<EverydayPlanHistoryGenerator> everydayPlanHistoryGeneratorProvider;

  private final Provider<UserContext> userContextProvider;

  public EverydayPlanService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<GeneralAssessmentService> generalAssessmentServiceProvider,
      Provider<HistoryService> historyServiceProvider,
      Provider<EverydayPlanHistoryGenerator> everydayPlanHistoryGeneratorProvider,
      Provider<UserContext> userContextProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.generalAssessmentServiceProvider = generalAssessmentServiceProvider;
    this.historyServiceProvider = historyServiceProvider;
    this.everydayPlanHistoryGeneratorProvider = everydayPlanHistoryGeneratorProvider;
    this.userContextProvider = userContextProvider;
  }

  /**
   * Every call asks each of the six providers for a value and returns a new EverydayPlanService.
   * Whether the dependencies are shared between services depends on how those providers are
   * scoped, not on this factory.
   */
  @Override
  public EverydayPlanService get() {
    return newInstance(
        fhirServiceWrapperProvider.get(),
        timestampServiceProvider.get(),
        generalAssessmentServiceProvider.get(),
        historyServiceProvider.get(),
        everydayPlanHistoryGeneratorProvider.get(),
        userContextProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each one with Providers.asDaggerProvider before
   * storing it, so get() only deals with Dagger's Provider type.
   */
  public static EverydayPlanService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<GeneralAssessmentService> generalAssessmentServiceProvider,
      javax.inject.Provider<HistoryService> historyServiceProvider,
      javax.inject.Provider<EverydayPlanHistoryGenerator> everydayPlanHistoryGeneratorProvider,
      javax.inject.Provider<UserContext> userContextProvider) {
    return new EverydayPlanService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(timestampServiceProvider),
        Providers.asDaggerProvider(generalAssessmentServiceProvider),
        Providers.asDaggerProvider(historyServiceProvider),
        Providers.asDaggerProvider(everydayPlanHistoryGeneratorProvider),
        Providers.asDaggerProvider(userContextProvider));
  }

  /**
   * Accepts Dagger providers directly and passes them to the constructor unchanged, with no
   * adaptation step.
   */
  public static EverydayPlanService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<GeneralAssessmentService> generalAssessmentServiceProvider,
      Provider<HistoryService> historyServiceProvider,
      Provider<EverydayPlanHistoryGenerator> everydayPlanHistoryGeneratorProvider,
      Provider<UserContext> userContextProvider) {
    return new EverydayPlanService_Factory(
        fhirServiceWrapperProvider,
        timestampServiceProvider,
        generalAssessmentServiceProvider,
        historyServiceProvider,
        everydayPlanHistoryGeneratorProvider,
        userContextProvider);
  }

  /**
   * Builds the service straight from ready dependencies without any providers. get() delegates
   * here after resolving its providers.
   */
  public static EverydayPlanService newInstance(
      FhirServiceWrapper fhirServiceWrapper,
      TimestampService timestampService,
      GeneralAssessmentService generalAssessmentService,
      HistoryService historyService,
      EverydayPlanHistoryGenerator everydayPlanHistoryGenerator,
      UserContext userContext) {
    return new EverydayPlanService(
        fhirServiceWrapper,
        timestampService,
        generalAssessmentService,
        historyService,
        everydayPlanHistoryGenerator,
        userContext);
  }
}
