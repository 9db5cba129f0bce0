/*
 * Dagger factory that builds AssessmentFloatingSideMenuService from five providers. The providers
 * are stored at construction and only queried inside get, so every get call fetches the
 * dependencies at that moment and creates a fresh service; this class caches nothing. Both create
 * overloads lead to the single constructor, which takes Dagger providers, and the javax.inject
 * variant adapts its arguments first. newInstance skips the providers and calls the service
 * constructor with dependencies that are already resolved.
 */
package com.privivio.cura.client.core.service.floatingsidemenu.impl;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.ConceptMapService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AssessmentFloatingSideMenuService_Factory implements Factory<AssessmentFloatingSideMenuService> {
  /**
   * One provider for each service constructor parameter; all five are final and are set only in
   * the constructor.
   */
  private final Provider<ConceptMapService> conceptMapServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  public AssessmentFloatingSideMenuService_Factory(
      Provider<ConceptMapService> conceptMapServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider) {
    this.conceptMapServiceProvider = conceptMapServiceProvider;
    this.userContextProvider = userContextProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
  }

  @Override
  public AssessmentFloatingSideMenuService get() {
    // Queries each provider once per call, so whether the dependencies are shared or new is
    // decided by the providers, not by this factory.
    return newInstance(conceptMapServiceProvider.get(), userContextProvider.get(), valueSetServiceProvider.get(), featureConfigurationServiceProvider.get(), userAuthorizerProvider.get());
  }

  public static AssessmentFloatingSideMenuService_Factory create(
      javax.inject.Provider<ConceptMapService> conceptMapServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider so that the constructor,
    // which accepts only Dagger providers, can store them.
    return new AssessmentFloatingSideMenuService_Factory(Providers.asDaggerProvider(conceptMapServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider));
  }

  public static AssessmentFloatingSideMenuService_Factory create(
      Provider<ConceptMapService> conceptMapServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider) {
    // Dagger providers are stored exactly as passed, with no wrapping.
    return new AssessmentFloatingSideMenuService_Factory(conceptMapServiceProvider, userContextProvider, valueSetServiceProvider, featureConfigurationServiceProvider, userAuthorizerProvider);
  }

  public static AssessmentFloatingSideMenuService newInstance(ConceptMapService conceptMapService,
      UserContext userContext, ValueSetService valueSetService,
      FeatureConfigurationService featureConfigurationService, UserAuthorizer userAuthorizer) {
    // The caller must pass resolved dependencies in the service constructor's order: concept map,
    // user context, value set, feature configuration, authorizer.
    return new AssessmentFloatingSideMenuService(conceptMapService, userContext, valueSetService, featureConfigurationService, userAuthorizer);
  }
}
