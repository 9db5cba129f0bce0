/*
 * Dagger factory that builds ExternalAssessmentConditionMappingService from a provider of its one
 * dependency. get() takes a FhirServiceWrapper from the provider on each call and hands it to
 * newInstance, so every call constructs a new service. The two create overloads accept either a
 * javax.inject provider or a Dagger provider. The javax.inject one is adapted with
 * Providers.asDaggerProvider first.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.external;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ExternalAssessmentConditionMappingService_Factory implements Factory<ExternalAssessmentConditionMappingService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  public ExternalAssessmentConditionMappingService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  @Override
  public ExternalAssessmentConditionMappingService get() {
    return newInstance(fhirServiceWrapperProvider.get());
  }

  public static ExternalAssessmentConditionMappingService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    // Wrapping once here means get() only ever deals with a Dagger provider.
    return new ExternalAssessmentConditionMappingService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  public static ExternalAssessmentConditionMappingService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new ExternalAssessmentConditionMappingService_Factory(fhirServiceWrapperProvider);
  }

  /**
   * Skips providers entirely; get() uses it, and it can be called directly when a wrapper is
   * already at hand.
   */
  public static ExternalAssessmentConditionMappingService newInstance(
      FhirServiceWrapper fhirServiceWrapper) {
    return new ExternalAssessmentConditionMappingService(fhirServiceWrapper);
  }
}
