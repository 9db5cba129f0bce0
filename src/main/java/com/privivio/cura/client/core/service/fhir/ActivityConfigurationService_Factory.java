/*
 * Supplies ActivityConfigurationService objects to a Dagger object graph. It keeps one provider
 * for each constructor dependency. Each get call asks all six providers for a value and passes
 * them to newInstance, the only place the service constructor is called. The two static create
 * overloads differ only in the provider type they accept: javax.inject providers are adapted with
 * Providers.asDaggerProvider, while dagger.internal providers are stored unchanged. The provider
 * fields are final and set once, so one factory object can be reused for many get calls.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.cache.ActivityConfigurationCacheUpdateManager;
import com.privivio.cura.client.core.domain.activity.ActivityCatalogueResolver;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.stubs.ActivityConfigurationReader;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActivityConfigurationService_Factory implements Factory<ActivityConfigurationService> {
  /**
   * Every provider field is read only inside get. Whether a dependency is one shared object or a
   * fresh one on each call is therefore decided by the provider given here, not by this class.
   */
  private final Provider<ActivityCatalogueResolver> activityCatalogueResolverProvider;

  private final Provider<ActivityConfigurationReader> activityConfigurationReaderProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<ActivityConfigurationCacheUpdateManager> activityConfigurationCacheUpdateManagerProvider;

  /**
   * Stores the providers without null checks. A null provider is accepted here and fails with a
   * NullPointerException only when get is first called.
   */
  public ActivityConfigurationService_Factory(
      Provider<ActivityCatalogueResolver> activityCatalogueResolverProvider,
      Provider<ActivityConfigurationReader> activityConfigurationReaderProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<ActivityConfigurationCacheUpdateManager> activityConfigurationCacheUpdateManagerProvider) {
    this.activityCatalogueResolverProvider = activityCatalogueResolverProvider;
    this.activityConfigurationReaderProvider = activityConfigurationReaderProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.activityConfigurationCacheUpdateManagerProvider = activityConfigurationCacheUpdateManagerProvider;
  }

  @Override
  public ActivityConfigurationService get() {
    // Resolves the dependencies in the order of the newInstance parameters and returns a new
    // service on every call, since newInstance always uses new. Any reuse of a single service
    // object has to come from whatever holds this factory.
    return newInstance(
        activityCatalogueResolverProvider.get(),
        activityConfigurationReaderProvider.get(),
        valueSetServiceProvider.get(),
        organizationServiceProvider.get(),
        featureConfigurationServiceProvider.get(),
        activityConfigurationCacheUpdateManagerProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each one with Providers.asDaggerProvider, so the
   * constructor only ever receives dagger.internal.Provider values. The wrapping keeps each
   * argument in the position it arrived in.
   */
  public static ActivityConfigurationService_Factory create(
      javax.inject.Provider<ActivityCatalogueResolver> activityCatalogueResolverProvider,
      javax.inject.Provider<ActivityConfigurationReader> activityConfigurationReaderProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<ActivityConfigurationCacheUpdateManager> activityConfigurationCacheUpdateManagerProvider) {
    return new ActivityConfigurationService_Factory(
        Providers.asDaggerProvider(activityCatalogueResolverProvider),
        Providers.asDaggerProvider(activityConfigurationReaderProvider),
        Providers.asDaggerProvider(valueSetServiceProvider),
        Providers.asDaggerProvider(organizationServiceProvider),
        Providers.asDaggerProvider(featureConfigurationServiceProvider),
        Providers.asDaggerProvider(activityConfigurationCacheUpdateManagerProvider));
  }

  /**
   * Same as the other overload, but the providers are already dagger.internal types and are stored
   * as given.
   */
  public static ActivityConfigurationService_Factory create(
      Provider<ActivityCatalogueResolver> activityCatalogueResolverProvider,
      Provider<ActivityConfigurationReader> activityConfigurationReaderProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<ActivityConfigurationCacheUpdateManager> activityConfigurationCacheUpdateManagerProvider) {
    return new ActivityConfigurationService_Factory(
        activityCatalogueResolverProvider,
        activityConfigurationReaderProvider,
        valueSetServiceProvider,
        organizationServiceProvider,
        featureConfigurationServiceProvider,
        activityConfigurationCacheUpdateManagerProvider);
  }

  /**
   * Builds the service directly from dependencies that are already resolved, with no provider
   * involved. All six parameter types differ, so passing them in the wrong order is a compile
   * error rather than a silent swap.
   */
  public static ActivityConfigurationService newInstance(
      ActivityCatalogueResolver activityCatalogueResolver,
      ActivityConfigurationReader activityConfigurationReader,
      ValueSetService valueSetService,
      OrganizationService organizationService,
      FeatureConfigurationService featureConfigurationService,
      ActivityConfigurationCacheUpdateManager activityConfigurationCacheUpdateManager) {
    return new ActivityConfigurationService(
        activityCatalogueResolver,
        activityConfigurationReader,
        valueSetService,
        organizationService,
        featureConfigurationService,
        activityConfigurationCacheUpdateManager);
  }
}
