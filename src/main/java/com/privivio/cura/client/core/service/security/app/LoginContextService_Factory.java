/*
 * Dagger factory that builds a LoginContextService from one provider per constructor dependency.
 * The create overloads store the providers, first wrapping javax.inject providers into Dagger's
 * Provider type. get then pulls a value from every provider and hands them to newInstance, which
 * calls the service constructor. Nothing is cached here, so each get call builds a new service.
 * Whether the dependencies themselves are shared depends on the providers passed in.
 */
package com.privivio.cura.client.core.service.security.app;

import com.privivio.cura.client.core.authorization.functionalprofile.FunctionalProfileResolver;
import com.privivio.cura.client.core.configuration.DeviceConfigurationProvider;
import com.privivio.cura.client.core.domain.helpondemand.HelpService;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.database.LoginInfoDBService;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.PractitionerOfflineService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.security.auth.impl.FhirServerAuthorizer;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LoginContextService_Factory implements Factory<LoginContextService> {
  /**
   * Field order mirrors the LoginContextService constructor parameters, and get and newInstance
   * must pass values in that same order.
   */
  private final Provider<DeviceConfigurationProvider> deviceConfigurationProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<HelpService> helpServiceProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider;

  private final Provider<FunctionalProfileResolver> functionalProfileResolverProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<LoginInfoDBService> loginInfoDBServiceProvider;

  private final Provider<PractitionerOfflineService> practitionerOfflineServiceProvider;

  private final Provider<FhirServerAuthorizer> fhirServerAuthorizerProvider;

  private final Provider<DialogService> dialogServiceProvider;

  /**
   * Keeps the providers without calling them, so no dependency is resolved until get runs.
   */
  public LoginContextService_Factory(Provider<DeviceConfigurationProvider> deviceConfigurationProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<HelpService> helpServiceProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      Provider<FunctionalProfileResolver> functionalProfileResolverProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<LoginInfoDBService> loginInfoDBServiceProvider,
      Provider<PractitionerOfflineService> practitionerOfflineServiceProvider,
      Provider<FhirServerAuthorizer> fhirServerAuthorizerProvider,
      Provider<DialogService> dialogServiceProvider) {
    this.deviceConfigurationProvider = deviceConfigurationProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.helpServiceProvider = helpServiceProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.fhirServiceOfflineWrapperProvider = fhirServiceOfflineWrapperProvider;
    this.functionalProfileResolverProvider = functionalProfileResolverProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.loginInfoDBServiceProvider = loginInfoDBServiceProvider;
    this.practitionerOfflineServiceProvider = practitionerOfflineServiceProvider;
    this.fhirServerAuthorizerProvider = fhirServerAuthorizerProvider;
    this.dialogServiceProvider = dialogServiceProvider;
  }

  @Override
  public LoginContextService get() {
    // Each call invokes every provider in constructor-parameter order and builds a fresh service;
    // a provider that throws stops the construction.
    return newInstance(deviceConfigurationProvider.get(), featureConfigurationServiceProvider.get(), helpServiceProvider.get(), fhirServiceOnlineWrapperProvider.get(), fhirServiceOfflineWrapperProvider.get(), functionalProfileResolverProvider.get(), loginHierarchyServiceProvider.get(), loginInfoDBServiceProvider.get(), practitionerOfflineServiceProvider.get(), fhirServerAuthorizerProvider.get(), dialogServiceProvider.get());
  }

  /**
   * Overload for plain javax.inject providers; each one is wrapped by Providers.asDaggerProvider
   * so that the factory holds a single provider type.
   */
  public static LoginContextService_Factory create(
      javax.inject.Provider<DeviceConfigurationProvider> deviceConfigurationProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<HelpService> helpServiceProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      javax.inject.Provider<FunctionalProfileResolver> functionalProfileResolverProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<LoginInfoDBService> loginInfoDBServiceProvider,
      javax.inject.Provider<PractitionerOfflineService> practitionerOfflineServiceProvider,
      javax.inject.Provider<FhirServerAuthorizer> fhirServerAuthorizerProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider) {
    return new LoginContextService_Factory(Providers.asDaggerProvider(deviceConfigurationProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(helpServiceProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(fhirServiceOfflineWrapperProvider), Providers.asDaggerProvider(functionalProfileResolverProvider), Providers.asDaggerProvider(loginHierarchyServiceProvider), Providers.asDaggerProvider(loginInfoDBServiceProvider), Providers.asDaggerProvider(practitionerOfflineServiceProvider), Providers.asDaggerProvider(fhirServerAuthorizerProvider), Providers.asDaggerProvider(dialogServiceProvider));
  }

  /**
   * Overload for providers that are already Dagger providers; they are stored as given without
   * wrapping.
   */
  public static LoginContextService_Factory create(
      Provider<DeviceConfigurationProvider> deviceConfigurationProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<HelpService> helpServiceProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      Provider<FunctionalProfileResolver> functionalProfileResolverProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<LoginInfoDBService> loginInfoDBServiceProvider,
      Provider<PractitionerOfflineService> practitionerOfflineServiceProvider,
      Provider<FhirServerAuthorizer> fhirServerAuthorizerProvider,
      Provider<DialogService> dialogServiceProvider) {
    return new LoginContextService_Factory(deviceConfigurationProvider, featureConfigurationServiceProvider, helpServiceProvider, fhirServiceOnlineWrapperProvider, fhirServiceOfflineWrapperProvider, functionalProfileResolverProvider, loginHierarchyServiceProvider, loginInfoDBServiceProvider, practitionerOfflineServiceProvider, fhirServerAuthorizerProvider, dialogServiceProvider);
  }

  /**
   * Direct construction path used by get; a caller that already holds every dependency can build
   * the service without providers.
   */
  public static LoginContextService newInstance(
      DeviceConfigurationProvider deviceConfigurationProvider,
      FeatureConfigurationService featureConfigurationService, HelpService helpService,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      FHIRServiceOfflineWrapper fhirServiceOfflineWrapper,
      FunctionalProfileResolver functionalProfileResolver,
      LoginHierarchyService loginHierarchyService, LoginInfoDBService loginInfoDBService,
      PractitionerOfflineService practitionerOfflineService,
      FhirServerAuthorizer fhirServerAuthorizer, DialogService dialogService) {
    return new LoginContextService(deviceConfigurationProvider, featureConfigurationService, helpService, fhirServiceOnlineWrapper, fhirServiceOfflineWrapper, functionalProfileResolver, loginHierarchyService, loginInfoDBService, practitionerOfflineService, fhirServerAuthorizer, dialogService);
  }
}
