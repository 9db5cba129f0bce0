/*
 * Dagger factory that builds ActivityDeliveryInstructionsService from four dependencies: a FHIR
 * service wrapper, a followup output service, a practitioner service and an organization service.
 * The constructor keeps one provider per dependency. get() asks each provider for its value and
 * passes the values, in constructor-argument order, to newInstance, which calls the service
 * constructor directly. The two create overloads accept either javax.inject providers, which are
 * adapted with Providers.asDaggerProvider, or Dagger providers, which are stored as given.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActivityDeliveryInstructionsService_Factory implements Factory<ActivityDeliveryInstructionsService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FollowupOutputService> followupOutputServiceProvider;

  private final Provider<PractitionerService> practitionerServiceProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  public ActivityDeliveryInstructionsService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FollowupOutputService> followupOutputServiceProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<OrganizationService> organizationServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.followupOutputServiceProvider = followupOutputServiceProvider;
    this.practitionerServiceProvider = practitionerServiceProvider;
    this.organizationServiceProvider = organizationServiceProvider;
  }

  @Override
  public ActivityDeliveryInstructionsService get() {
    // Each provider is queried on every get() call, so whether the service receives shared or new
    // dependencies depends on how each binding is scoped in the component.
    return newInstance(fhirServiceWrapperProvider.get(), followupOutputServiceProvider.get(), practitionerServiceProvider.get(), organizationServiceProvider.get());
  }

  public static ActivityDeliveryInstructionsService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FollowupOutputService> followupOutputServiceProvider,
      javax.inject.Provider<PractitionerService> practitionerServiceProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider) {
    // Each javax.inject provider is converted separately, and the argument order must match the
    // factory constructor's.
    return new ActivityDeliveryInstructionsService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(followupOutputServiceProvider), Providers.asDaggerProvider(practitionerServiceProvider), Providers.asDaggerProvider(organizationServiceProvider));
  }

  public static ActivityDeliveryInstructionsService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FollowupOutputService> followupOutputServiceProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<OrganizationService> organizationServiceProvider) {
    return new ActivityDeliveryInstructionsService_Factory(fhirServiceWrapperProvider, followupOutputServiceProvider, practitionerServiceProvider, organizationServiceProvider);
  }

  public static ActivityDeliveryInstructionsService newInstance(
      FhirServiceWrapper fhirServiceWrapper, FollowupOutputService followupOutputService,
      PractitionerService practitionerService, OrganizationService organizationService) {
    // Takes dependencies that are already resolved and passes them to the service constructor in
    // the same order; get() delegates here after resolving its providers.
    return new ActivityDeliveryInstructionsService(fhirServiceWrapper, followupOutputService, practitionerService, organizationService);
  }
}
