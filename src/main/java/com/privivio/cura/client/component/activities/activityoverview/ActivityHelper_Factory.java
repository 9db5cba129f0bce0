/*
 * Dagger factory that builds ActivityHelper through its four-argument constructor, resolving each
 * dependency from its own provider on every get call. The create overloads accept either
 * javax.inject or Dagger providers, wrapping the former with Providers.asDaggerProvider.
 * newInstance builds directly from already resolved dependencies.
 */
package com.privivio.cura.client.component.activities.activityoverview;

import com.privivio.cura.client.component.specializeddialog.HealthcareRelatedAmountSpecializedDialogService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Keeps no built instance, so each get constructs a new ActivityHelper.
 */
public final class ActivityHelper_Factory implements Factory<ActivityHelper> {
  /**
   * The four providers are kept in the constructor's argument order and are not called until get.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<HealthcareRelatedAmountSpecializedDialogService> healthcareRelatedAmountSpecializedDialogServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AppointmentService> appointmentServiceProvider;

  public ActivityHelper_Factory(Provider<ResourceManager> resourceManagerProvider,
      Provider<HealthcareRelatedAmountSpecializedDialogService> healthcareRelatedAmountSpecializedDialogServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<AppointmentService> appointmentServiceProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.healthcareRelatedAmountSpecializedDialogServiceProvider = healthcareRelatedAmountSpecializedDialogServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.appointmentServiceProvider = appointmentServiceProvider;
  }

  /**
   * Resolves all four providers at call time, left to right in constructor order, then delegates
   * to newInstance.
   */
  @Override
  public ActivityHelper get() {
    return newInstance(resourceManagerProvider.get(), healthcareRelatedAmountSpecializedDialogServiceProvider.get(), curaBusProvider.get(), appointmentServiceProvider.get());
  }

  /**
   * Adapts each javax.inject provider to a Dagger provider before building the factory.
   */
  public static ActivityHelper_Factory create(javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<HealthcareRelatedAmountSpecializedDialogService> healthcareRelatedAmountSpecializedDialogServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AppointmentService> appointmentServiceProvider) {
    return new ActivityHelper_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(healthcareRelatedAmountSpecializedDialogServiceProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(appointmentServiceProvider));
  }

  /**
   * Takes Dagger providers as they are, without wrapping.
   */
  public static ActivityHelper_Factory create(Provider<ResourceManager> resourceManagerProvider,
      Provider<HealthcareRelatedAmountSpecializedDialogService> healthcareRelatedAmountSpecializedDialogServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<AppointmentService> appointmentServiceProvider) {
    return new ActivityHelper_Factory(resourceManagerProvider, healthcareRelatedAmountSpecializedDialogServiceProvider, curaBusProvider, appointmentServiceProvider);
  }

  /**
   * Calls the four-argument constructor directly, so any null passed here reaches the helper
   * unchanged.
   */
  public static ActivityHelper newInstance(ResourceManager resourceManager,
      HealthcareRelatedAmountSpecializedDialogService healthcareRelatedAmountSpecializedDialogService,
      CuraBus curaBus, AppointmentService appointmentService) {
    return new ActivityHelper(resourceManager, healthcareRelatedAmountSpecializedDialogService, curaBus, appointmentService);
  }
}
