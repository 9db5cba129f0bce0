/*
 * Dagger factory for PathwayConfigurationService that holds providers for the activity catalogue
 * resolver, the organization service and the pathway configuration reader. The create overloads
 * build it from either provider type. get resolves all three providers and newInstance calls the
 * service constructor, so every get call produces a new service.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.domain.activity.ActivityCatalogueResolver;
import com.privivio.cura.client.core.service.stubs.PathwayConfigurationReader;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
  "rawtypes",
  "deprecation"
})
public final class PathwayConfigurationService_Factory implements Factory<PathwayConfigurationService> {
  private final Provider<ActivityCatalogueResolver> activityCatalogueResolverProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<PathwayConfigurationReader> pathwayConfigurationReaderProvider;

  public PathwayConfigurationService_Factory(
      Provider<ActivityCatalogueResolver> activityCatalogueResolverProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<PathwayConfigurationReader> pathwayConfigurationReaderProvider) {
    this.activityCatalogueResolverProvider = activityCatalogueResolverProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.pathwayConfigurationReaderProvider = pathwayConfigurationReaderProvider;
  }

  // Provider values are fetched in constructor order on each call; nothing is memoised in this
  // factory, and an exception from any provider propagates.
  @Override
  public PathwayConfigurationService get() {
    return newInstance(activityCatalogueResolverProvider.get(), organizationServiceProvider.get(), pathwayConfigurationReaderProvider.get());
  }

  // Adapts standard javax.inject providers with Providers.asDaggerProvider, because the
  // constructor accepts only Dagger's Provider type.
  public static PathwayConfigurationService_Factory create(
      javax.inject.Provider<ActivityCatalogueResolver> activityCatalogueResolverProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<PathwayConfigurationReader> pathwayConfigurationReaderProvider) {
    return new PathwayConfigurationService_Factory(Providers.asDaggerProvider(activityCatalogueResolverProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(pathwayConfigurationReaderProvider));
  }

  // Takes Dagger providers as they are, with no wrapping, so get calls them directly.
  public static PathwayConfigurationService_Factory create(
      Provider<ActivityCatalogueResolver> activityCatalogueResolverProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<PathwayConfigurationReader> pathwayConfigurationReaderProvider) {
    return new PathwayConfigurationService_Factory(activityCatalogueResolverProvider, organizationServiceProvider, pathwayConfigurationReaderProvider);
  }

  // Constructs the service directly from resolved values; the argument order mirrors the service
  // constructor and must change along with it.
  public static PathwayConfigurationService newInstance(
      ActivityCatalogueResolver activityCatalogueResolver, OrganizationService organizationService,
      PathwayConfigurationReader pathwayConfigurationReader) {
    return new PathwayConfigurationService(activityCatalogueResolver, organizationService, pathwayConfigurationReader);
  }
}
