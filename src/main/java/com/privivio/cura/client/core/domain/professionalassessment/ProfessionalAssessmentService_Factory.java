/*
 * Builds ProfessionalAssessmentService for Dagger from eight providers, one for each constructor
 * dependency. The providers are stored at construction and resolved only when get is called, and
 * each call to get builds a new service from whatever instances the providers return at that
 * moment. The two create overloads accept either javax.inject or Dagger providers; the
 * javax.inject ones are adapted with Providers.asDaggerProvider so both paths end up in the same
 * constructor. newInstance skips providers entirely and calls the service constructor with ready
 * values.
 */
package com.privivio.cura.client.core.domain.professionalassessment;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.baseline.BaselineService;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ProfessionalAssessmentService_Factory implements Factory<ProfessionalAssessmentService> {
  /**
   * Every field holds a provider rather than an instance, so dependencies are fetched on each get
   * call, not when the factory is built.
   */
  private final Provider<DTOService> dtoServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<BaselineService> baselineServiceProvider;

  /**
   * Nothing is checked here, so a null provider fails only later, when get dereferences it.
   */
  public ProfessionalAssessmentService_Factory(Provider<DTOService> dtoServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<BaselineService> baselineServiceProvider) {
    this.dtoServiceProvider = dtoServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.baselineServiceProvider = baselineServiceProvider;
  }

  @Override
  public ProfessionalAssessmentService get() {
    // The arguments follow the service constructor's parameter order: dtoService,
    // timestampService, fhirServiceWrapper, featureConfigurationService, valueSetService,
    // userAuthorizer, resourceManager, baselineService. All eight types differ, so a mismatched
    // order fails to compile instead of wiring the wrong dependency.
    return newInstance(dtoServiceProvider.get(), timestampServiceProvider.get(), fhirServiceWrapperProvider.get(), featureConfigurationServiceProvider.get(), valueSetServiceProvider.get(), userAuthorizerProvider.get(), resourceManagerProvider.get(), baselineServiceProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so the factory stores only
   * Dagger providers.
   */
  public static ProfessionalAssessmentService_Factory create(
      javax.inject.Provider<DTOService> dtoServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<BaselineService> baselineServiceProvider) {
    return new ProfessionalAssessmentService_Factory(Providers.asDaggerProvider(dtoServiceProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(baselineServiceProvider));
  }

  /**
   * Takes Dagger providers as they are and hands them straight to the constructor without
   * wrapping.
   */
  public static ProfessionalAssessmentService_Factory create(
      Provider<DTOService> dtoServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<BaselineService> baselineServiceProvider) {
    return new ProfessionalAssessmentService_Factory(dtoServiceProvider, timestampServiceProvider, fhirServiceWrapperProvider, featureConfigurationServiceProvider, valueSetServiceProvider, userAuthorizerProvider, resourceManagerProvider, baselineServiceProvider);
  }

  /**
   * Lets callers build the service without providers. The raw DTOService passes through to the
   * constructor, which narrows it to the typed field.
   */
  public static ProfessionalAssessmentService newInstance(DTOService dtoService,
      TimestampService timestampService, FhirServiceWrapper fhirServiceWrapper,
      FeatureConfigurationService featureConfigurationService, ValueSetService valueSetService,
      UserAuthorizer userAuthorizer, ResourceManager resourceManager,
      BaselineService baselineService) {
    return new ProfessionalAssessmentService(dtoService, timestampService, fhirServiceWrapper, featureConfigurationService, valueSetService, userAuthorizer, resourceManager, baselineService);
  }
}
