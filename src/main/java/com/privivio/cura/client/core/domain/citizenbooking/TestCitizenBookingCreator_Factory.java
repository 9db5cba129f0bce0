/*
 * Dagger factory that builds TestCitizenBookingCreator from a provider of
 * ActivityConfigurationService. It resolves the service on each get, so every call returns a new
 * creator.
 */
package com.privivio.cura.client.core.domain.citizenbooking;

import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TestCitizenBookingCreator_Factory implements Factory<TestCitizenBookingCreator> {
  /**
   * Queried once per get call, never during construction.
   */
  private final Provider<ActivityConfigurationService> activityConfigurationServiceProvider;

  public TestCitizenBookingCreator_Factory(
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider) {
    this.activityConfigurationServiceProvider = activityConfigurationServiceProvider;
  }

  @Override
  public TestCitizenBookingCreator get() {
    return newInstance(activityConfigurationServiceProvider.get());
  }

  /**
   * Adapts a javax.inject provider to Dagger's Provider type before wrapping it.
   */
  public static TestCitizenBookingCreator_Factory create(
      javax.inject.Provider<ActivityConfigurationService> activityConfigurationServiceProvider) {
    return new TestCitizenBookingCreator_Factory(Providers.asDaggerProvider(activityConfigurationServiceProvider));
  }

  public static TestCitizenBookingCreator_Factory create(
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider) {
    return new TestCitizenBookingCreator_Factory(activityConfigurationServiceProvider);
  }

  /**
   * Builds a creator directly from an already resolved service, with no provider involved.
   */
  public static TestCitizenBookingCreator newInstance(
      ActivityConfigurationService activityConfigurationService) {
    return new TestCitizenBookingCreator(activityConfigurationService);
  }
}
