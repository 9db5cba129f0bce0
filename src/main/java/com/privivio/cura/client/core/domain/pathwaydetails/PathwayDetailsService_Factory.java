/*
 * Dagger factory that builds PathwayDetailsService from five providers, one for each constructor
 * dependency. get() asks every provider for a value on each call and hands the values to
 * newInstance in constructor order, and newInstance simply calls the constructor. The two create
 * overloads build a factory from javax.inject providers, adapted with Providers.asDaggerProvider,
 * or from Dagger providers passed through unchanged.
 */
package com.privivio.cura.client.core.domain.pathwaydetails;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.PathwayService;
import com.privivio.cura.client.core.service.fhir.PauseActivitiesService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PathwayDetailsService_Factory implements Factory<PathwayDetailsService> {
  /**
   * Each provider field is final and is set once in the constructor. Whether a provider returns a
   * new or a shared value is up to the provider itself.
   */
  private final Provider<PathwayService> pathwayServiceProvider;

  private final Provider<AppointmentService> appointmentServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<PauseActivitiesService> pauseActivitiesServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public PathwayDetailsService_Factory(
      Provider<PathwayService> pathwayServiceProvider,
      Provider<AppointmentService> appointmentServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<PauseActivitiesService> pauseActivitiesServiceProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.pathwayServiceProvider = pathwayServiceProvider;
    this.appointmentServiceProvider = appointmentServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.pauseActivitiesServiceProvider = pauseActivitiesServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  /**
   * The providers are asked in parameter order pathway, appointment, feature configuration, pause,
   * resource manager, so a new service is built on each call from whatever they return.
   */
  @Override
  public PathwayDetailsService get() {
    return newInstance(
        pathwayServiceProvider.get(),
        appointmentServiceProvider.get(),
        featureConfigurationServiceProvider.get(),
        pauseActivitiesServiceProvider.get(),
        resourceManagerProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so the factory stores only
   * Dagger Provider instances.
   */
  public static PathwayDetailsService_Factory create(
      javax.inject.Provider<PathwayService> pathwayServiceProvider,
      javax.inject.Provider<AppointmentService> appointmentServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<PauseActivitiesService> pauseActivitiesServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new PathwayDetailsService_Factory(
        Providers.asDaggerProvider(pathwayServiceProvider),
        Providers.asDaggerProvider(appointmentServiceProvider),
        Providers.asDaggerProvider(featureConfigurationServiceProvider),
        Providers.asDaggerProvider(pauseActivitiesServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers, which are stored as given without
   * wrapping.
   */
  public static PathwayDetailsService_Factory create(
      Provider<PathwayService> pathwayServiceProvider,
      Provider<AppointmentService> appointmentServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<PauseActivitiesService> pauseActivitiesServiceProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new PathwayDetailsService_Factory(
        pathwayServiceProvider,
        appointmentServiceProvider,
        featureConfigurationServiceProvider,
        pauseActivitiesServiceProvider,
        resourceManagerProvider);
  }

  /**
   * Static construction path used by get(), and it can also be called directly with ready-made
   * dependencies.
   */
  public static PathwayDetailsService newInstance(
      PathwayService pathwayService,
      AppointmentService appointmentService,
      FeatureConfigurationService featureConfigurationService,
      PauseActivitiesService pauseActivitiesService,
      ResourceManager resourceManager) {
    return new PathwayDetailsService(
        pathwayService,
        appointmentService,
        featureConfigurationService,
        pauseActivitiesService,
        resourceManager);
  }
}
