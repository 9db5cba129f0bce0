/*
 * Dagger factory for CitizenAttachmentService, holding one provider for each of its five
 * dependencies: the online and resource FHIR wrappers, feature configuration, binary resources and
 * user authorization. get() reads every provider on each call and forwards the values to
 * newInstance, which calls the constructor, so each get() returns a new service. The two create
 * overloads differ only in the provider type they accept; the javax.inject variant wraps its
 * arguments with Providers.asDaggerProvider before storing them.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.service.binaryresource.BinaryResourceService;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CitizenAttachmentService_Factory implements Factory<CitizenAttachmentService> {
  /**
   * Providers are kept rather than instances, so dependencies are resolved only when get() runs,
   * not when the factory is created.
   */
  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<BinaryResourceService> binaryResourceServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * Stores the providers as given; no provider is called here.
   */
  public CitizenAttachmentService_Factory(
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<BinaryResourceService> binaryResourceServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider) {
    // Assignments only; nulls are not checked here, so a null provider would fail only when get()
    // calls it.
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.fhirServiceResourceWrapperProvider = fhirServiceResourceWrapperProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.binaryResourceServiceProvider = binaryResourceServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
  }

  @Override
  public CitizenAttachmentService get() {
    // Each provider is queried once per get() call, in the same order as newInstance's parameters.
    return newInstance(
        fhirServiceOnlineWrapperProvider.get(),
        fhirServiceResourceWrapperProvider.get(),
        featureConfigurationServiceProvider.get(),
        binaryResourceServiceProvider.get(),
        userAuthorizerProvider.get());
  }

  /**
   * For dependencies that come as javax.inject providers; each is adapted to Dagger's internal
   * Provider before the constructor stores it.
   */
  public static CitizenAttachmentService_Factory create(
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<BinaryResourceService> binaryResourceServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider) {
    return new CitizenAttachmentService_Factory(
        Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider),
        Providers.asDaggerProvider(fhirServiceResourceWrapperProvider),
        Providers.asDaggerProvider(featureConfigurationServiceProvider),
        Providers.asDaggerProvider(binaryResourceServiceProvider),
        Providers.asDaggerProvider(userAuthorizerProvider));
  }

  /**
   * Takes Dagger's internal providers and passes them straight to the constructor.
   */
  public static CitizenAttachmentService_Factory create(
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<BinaryResourceService> binaryResourceServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider) {
    return new CitizenAttachmentService_Factory(
        fhirServiceOnlineWrapperProvider,
        fhirServiceResourceWrapperProvider,
        featureConfigurationServiceProvider,
        binaryResourceServiceProvider,
        userAuthorizerProvider);
  }

  /**
   * Builds the service directly from ready instances, bypassing providers, with arguments passed
   * in the same order they are received.
   */
  public static CitizenAttachmentService newInstance(
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      FHIRServiceResourceWrapper fhirServiceResourceWrapper,
      FeatureConfigurationService featureConfigurationService,
      BinaryResourceService binaryResourceService,
      UserAuthorizer userAuthorizer) {
    return new CitizenAttachmentService(
        fhirServiceOnlineWrapper,
        fhirServiceResourceWrapper,
        featureConfigurationService,
        binaryResourceService,
        userAuthorizer);
  }
}
