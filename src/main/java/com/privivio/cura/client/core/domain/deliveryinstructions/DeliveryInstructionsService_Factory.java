/*
 * A Dagger factory for DeliveryInstructionsService. It holds one provider for each constructor
 * dependency, and each get() asks all four providers for a value and calls the constructor with
 * them. Two create overloads build the factory, one from javax.inject providers, which are adapted
 * with Providers.asDaggerProvider, and one from Dagger providers, which are passed through
 * unchanged. newInstance skips the providers and calls the constructor with ready values.
 */
package com.privivio.cura.client.core.domain.deliveryinstructions;

import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.FollowupOutputService;
import com.privivio.cura.client.core.service.fhir.TimestampService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DeliveryInstructionsService_Factory implements Factory<DeliveryInstructionsService> {
  /**
   * Each provider is asked again on every get(), so whether the same dependency instance comes
   * back depends on the provider, not on this factory.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<FollowupOutputService> followupOutputServiceProvider;

  public DeliveryInstructionsService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<FollowupOutputService> followupOutputServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.followupOutputServiceProvider = followupOutputServiceProvider;
  }

  @Override
  public DeliveryInstructionsService get() {
    // Nothing is cached. Each call builds a new service from the four providers' current values,
    // given in constructor order: FHIR wrapper, online wrapper, timestamp service, follow-up
    // output service.
    return newInstance(
        fhirServiceWrapperProvider.get(),
        fhirServiceOnlineWrapperProvider.get(),
        timestampServiceProvider.get(),
        followupOutputServiceProvider.get());
  }

  /**
   * Wraps plain javax.inject providers as Dagger providers, so the one constructor taking Dagger
   * providers serves both overloads.
   */
  public static DeliveryInstructionsService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<FollowupOutputService> followupOutputServiceProvider) {
    return new DeliveryInstructionsService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider),
        Providers.asDaggerProvider(timestampServiceProvider),
        Providers.asDaggerProvider(followupOutputServiceProvider));
  }

  /**
   * For callers that already hold Dagger providers. The four are handed to the constructor as they
   * are.
   */
  public static DeliveryInstructionsService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<FollowupOutputService> followupOutputServiceProvider) {
    return new DeliveryInstructionsService_Factory(
        fhirServiceWrapperProvider,
        fhirServiceOnlineWrapperProvider,
        timestampServiceProvider,
        followupOutputServiceProvider);
  }

  /**
   * Builds the service directly from four ready dependencies, without going through any provider.
   */
  public static DeliveryInstructionsService newInstance(
      FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      TimestampService timestampService,
      FollowupOutputService followupOutputService) {
    return new DeliveryInstructionsService(
        fhirServiceWrapper, fhirServiceOnlineWrapper, timestampService, followupOutputService);
  }
}
