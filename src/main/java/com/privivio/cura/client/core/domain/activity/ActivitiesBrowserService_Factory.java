/*
 * Dagger Factory that builds a new ActivitiesBrowserService on every get() call, fetching each of
 * the five dependencies from its Provider at that moment rather than at factory creation. Two
 * create overloads exist: one takes javax.inject.Provider instances and adapts each with
 * Providers.asDaggerProvider, and the other takes Dagger's own Provider type directly. newInstance
 * skips providers entirely and calls the constructor with ready objects. Argument order in every
 * method mirrors the ActivitiesBrowserService constructor, so adding, removing or reordering a
 * constructor parameter requires matching changes in all four places.
 */
package com.privivio.cura.client.core.domain.activity;

import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.PathwayConfigurationService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActivitiesBrowserService_Factory implements Factory<ActivitiesBrowserService> {
  /**
   * Each provider field is stored once at construction and only dereferenced inside get(), so
   * dependency lookup is deferred until an instance is requested.
   */
  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  private final Provider<ActivityConfigurationService> activityConfigurationServiceProvider;

  private final Provider<PathwayConfigurationService> pathwayConfigurationServiceProvider;

  private final Provider<ActivityCatalogueResolver> activityCatalogueResolverProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  public ActivitiesBrowserService_Factory(Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      Provider<PathwayConfigurationService> pathwayConfigurationServiceProvider,
      Provider<ActivityCatalogueResolver> activityCatalogueResolverProvider,
      Provider<ValueSetService> valueSetServiceProvider) {
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
    this.activityConfigurationServiceProvider = activityConfigurationServiceProvider;
    this.pathwayConfigurationServiceProvider = pathwayConfigurationServiceProvider;
    this.activityCatalogueResolverProvider = activityCatalogueResolverProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
  }

  @Override
  public ActivitiesBrowserService get() {
    return newInstance(
        settingServiceWrapperProvider.get(),
        activityConfigurationServiceProvider.get(),
        pathwayConfigurationServiceProvider.get(),
        activityCatalogueResolverProvider.get(),
        valueSetServiceProvider.get());
  }

  /**
   * Entry point for callers holding javax.inject providers; each one is wrapped so the factory
   * only ever stores Dagger Provider instances.
   */
  public static ActivitiesBrowserService_Factory create(
      javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      javax.inject.Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      javax.inject.Provider<PathwayConfigurationService> pathwayConfigurationServiceProvider,
      javax.inject.Provider<ActivityCatalogueResolver> activityCatalogueResolverProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider) {
    return new ActivitiesBrowserService_Factory(Providers.asDaggerProvider(settingServiceWrapperProvider), Providers.asDaggerProvider(activityConfigurationServiceProvider), Providers.asDaggerProvider(pathwayConfigurationServiceProvider), Providers.asDaggerProvider(activityCatalogueResolverProvider), Providers.asDaggerProvider(valueSetServiceProvider));
  }

  /**
   * Overload for callers that already hold Dagger Provider instances; no wrapping is needed, so
   * they are stored as given.
   */
  public static ActivitiesBrowserService_Factory create(
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      Provider<PathwayConfigurationService> pathwayConfigurationServiceProvider,
      Provider<ActivityCatalogueResolver> activityCatalogueResolverProvider,
      Provider<ValueSetService> valueSetServiceProvider) {
    return new ActivitiesBrowserService_Factory(settingServiceWrapperProvider, activityConfigurationServiceProvider, pathwayConfigurationServiceProvider, activityCatalogueResolverProvider, valueSetServiceProvider);
  }

  /**
   * Builds the service directly from concrete dependencies, useful where no provider graph is
   * involved.
   */
  public static ActivitiesBrowserService newInstance(
      SettingServiceWrapper settingServiceWrapper,
      ActivityConfigurationService activityConfigurationService,
      PathwayConfigurationService pathwayConfigurationService,
      ActivityCatalogueResolver activityCatalogueResolver, ValueSetService valueSetService) {
    return new ActivitiesBrowserService(settingServiceWrapper, activityConfigurationService, pathwayConfigurationService, activityCatalogueResolver, valueSetService);
  }
}
