/*
 * Builds CitizenAttachmentCareService objects for a Dagger dependency graph. It holds one provider
 * per constructor dependency, and get() asks each provider for a value at call time and hands them
 * to newInstance, which calls the service constructor with the same arguments in the same order.
 * Two create overloads build the factory: one takes javax.inject providers and adapts each with
 * Providers.asDaggerProvider, the other takes Dagger providers as they are. The factory keeps no
 * service object, so each get() call constructs a new one.
 */
package com.privivio.cura.client.curacore.service;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.request.RequestDecisionService;
import com.privivio.cura.client.core.service.binaryresource.BinaryResourceService;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.FHIRServiceResourceWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Dagger's Factory so the graph can ask for the service; the stored providers are not
 * resolved until get() runs.
 */
public final class CitizenAttachmentCareService_Factory implements Factory<CitizenAttachmentCareService> {
  /**
   * The seven provider fields follow the order of the service constructor's parameters, one per
   * dependency.
   */
  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider;

  private final Provider<RequestDecisionService> requestDecisionServiceProvider;

  private final Provider<DynamicObservationService> dynamicObservationServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<BinaryResourceService> binaryResourceServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * Only stores the providers; no dependency is created or validated here.
   */
  public CitizenAttachmentCareService_Factory(
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      Provider<RequestDecisionService> requestDecisionServiceProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<BinaryResourceService> binaryResourceServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider) {
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.fhirServiceResourceWrapperProvider = fhirServiceResourceWrapperProvider;
    this.requestDecisionServiceProvider = requestDecisionServiceProvider;
    this.dynamicObservationServiceProvider = dynamicObservationServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.binaryResourceServiceProvider = binaryResourceServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
  }

  /**
   * Each call resolves all seven providers again, so the new service gets whatever each provider
   * returns at that moment.
   */
  @Override
  public CitizenAttachmentCareService get() {
    return newInstance(
        fhirServiceOnlineWrapperProvider.get(),
        fhirServiceResourceWrapperProvider.get(),
        requestDecisionServiceProvider.get(),
        dynamicObservationServiceProvider.get(),
        featureConfigurationServiceProvider.get(),
        binaryResourceServiceProvider.get(),
        userAuthorizerProvider.get());
  }

  /**
   * Overload for callers holding javax.inject providers; each is wrapped into a Dagger provider
   * before the factory is built.
   */
  public static CitizenAttachmentCareService_Factory create(
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      javax.inject.Provider<RequestDecisionService> requestDecisionServiceProvider,
      javax.inject.Provider<DynamicObservationService> dynamicObservationServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<BinaryResourceService> binaryResourceServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider) {
    return new CitizenAttachmentCareService_Factory(
        Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider),
        Providers.asDaggerProvider(fhirServiceResourceWrapperProvider),
        Providers.asDaggerProvider(requestDecisionServiceProvider),
        Providers.asDaggerProvider(dynamicObservationServiceProvider),
        Providers.asDaggerProvider(featureConfigurationServiceProvider),
        Providers.asDaggerProvider(binaryResourceServiceProvider),
        Providers.asDaggerProvider(userAuthorizerProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers, which are passed through without
   * wrapping.
   */
  public static CitizenAttachmentCareService_Factory create(
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      Provider<RequestDecisionService> requestDecisionServiceProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<BinaryResourceService> binaryResourceServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider) {
    return new CitizenAttachmentCareService_Factory(
        fhirServiceOnlineWrapperProvider,
        fhirServiceResourceWrapperProvider,
        requestDecisionServiceProvider,
        dynamicObservationServiceProvider,
        featureConfigurationServiceProvider,
        binaryResourceServiceProvider,
        userAuthorizerProvider);
  }

  /**
   * Static entry point that builds the service without a factory object, taking ready dependencies
   * instead of providers.
   */
  public static CitizenAttachmentCareService newInstance(
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      FHIRServiceResourceWrapper fhirServiceResourceWrapper,
      RequestDecisionService requestDecisionService,
      DynamicObservationService dynamicObservationService,
      FeatureConfigurationService featureConfigurationService,
      BinaryResourceService binaryResourceService,
      UserAuthorizer userAuthorizer) {
    // The constructor passes five of these arguments to its superclass and keeps the online
    // wrapper, decision service and observation service in its own fields.
    return new CitizenAttachmentCareService(
        fhirServiceOnlineWrapper,
        fhirServiceResourceWrapper,
        requestDecisionService,
        dynamicObservationService,
        featureConfigurationService,
        binaryResourceService,
        userAuthorizer);
  }
}
