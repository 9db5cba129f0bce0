/*
 * Dagger factory for RequisitionConfigurationServiceImpl, taking providers for the delivery
 * configuration service, the activity configuration service, the followup output service and the
 * user context. Two create overloads build it from javax.inject or Dagger providers, adapting the
 * former. get calls each provider and passes the results to newInstance, which runs the injected
 * constructor, so each call yields a new implementation object.
 */
package com.privivio.cura.client.core.service.fhir.aid;

import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.FollowupOutputService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RequisitionConfigurationServiceImpl_Factory implements Factory<RequisitionConfigurationServiceImpl> {
  /**
   * Source of the DeliveryConfigurationService the built implementation uses for delivery-day
   * reads.
   */
  private final Provider<DeliveryConfigurationService> deliveryConfigurationServiceProvider;

  private final Provider<ActivityConfigurationService> activityConfigurationServiceProvider;

  private final Provider<FollowupOutputService> followupOutputServiceProvider;

  /**
   * Supplies the user context whose login organization selects the available services.
   */
  private final Provider<UserContext> userContextProvider;

  /**
   * Only stores the providers; resolution is deferred to get.
   */
  public RequisitionConfigurationServiceImpl_Factory(
      Provider<DeliveryConfigurationService> deliveryConfigurationServiceProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      Provider<FollowupOutputService> followupOutputServiceProvider,
      Provider<UserContext> userContextProvider) {
    this.deliveryConfigurationServiceProvider = deliveryConfigurationServiceProvider;
    this.activityConfigurationServiceProvider = activityConfigurationServiceProvider;
    this.followupOutputServiceProvider = followupOutputServiceProvider;
    this.userContextProvider = userContextProvider;
  }

  /**
   * Resolves the four providers in constructor order each time it is called.
   */
  @Override
  public RequisitionConfigurationServiceImpl get() {
    return newInstance(
        deliveryConfigurationServiceProvider.get(),
        activityConfigurationServiceProvider.get(),
        followupOutputServiceProvider.get(),
        userContextProvider.get());
  }

  /**
   * Accepts javax.inject providers and adapts each one through Providers.asDaggerProvider.
   */
  public static RequisitionConfigurationServiceImpl_Factory create(
      javax.inject.Provider<DeliveryConfigurationService> deliveryConfigurationServiceProvider,
      javax.inject.Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      javax.inject.Provider<FollowupOutputService> followupOutputServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider) {
    return new RequisitionConfigurationServiceImpl_Factory(
        Providers.asDaggerProvider(deliveryConfigurationServiceProvider),
        Providers.asDaggerProvider(activityConfigurationServiceProvider),
        Providers.asDaggerProvider(followupOutputServiceProvider),
        Providers.asDaggerProvider(userContextProvider));
  }

  /**
   * Accepts Dagger providers and stores them unchanged.
   */
  public static RequisitionConfigurationServiceImpl_Factory create(
      Provider<DeliveryConfigurationService> deliveryConfigurationServiceProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      Provider<FollowupOutputService> followupOutputServiceProvider,
      Provider<UserContext> userContextProvider) {
    return new RequisitionConfigurationServiceImpl_Factory(
        deliveryConfigurationServiceProvider,
        activityConfigurationServiceProvider,
        followupOutputServiceProvider,
        userContextProvider);
  }

  /**
   * Constructs the implementation from already-resolved dependencies; get uses this path.
   */
  public static RequisitionConfigurationServiceImpl newInstance(
      DeliveryConfigurationService deliveryConfigurationService,
      ActivityConfigurationService activityConfigurationService,
      FollowupOutputService followupOutputService,
      UserContext userContext) {
    return new RequisitionConfigurationServiceImpl(
        deliveryConfigurationService, activityConfigurationService, followupOutputService, userContext);
  }
}
