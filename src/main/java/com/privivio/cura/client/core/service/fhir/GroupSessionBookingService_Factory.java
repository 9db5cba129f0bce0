/*
 * Supplies GroupSessionBookingService instances through Dagger's Factory interface. It holds one
 * provider per constructor dependency and asks each one for a value whenever get is called. The
 * two create overloads build the factory from either javax.inject or Dagger providers, adapting
 * the former with Providers.asDaggerProvider. newInstance calls the injected constructor directly.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GroupSessionBookingService_Factory implements Factory<GroupSessionBookingService> {
  /**
   * One provider field per service constructor argument, in the same order as the constructor.
   */
  private final Provider<UserContext> userContextProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<PractitionerService> practitionerServiceProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<FollowupOutputService> followupOutputServiceProvider;

  public GroupSessionBookingService_Factory(Provider<UserContext> userContextProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<FollowupOutputService> followupOutputServiceProvider) {
    this.userContextProvider = userContextProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.practitionerServiceProvider = practitionerServiceProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.followupOutputServiceProvider = followupOutputServiceProvider;
  }

  /**
   * Nothing is cached. Each call pulls values from every provider and builds a new service, so
   * whether the collaborators are shared depends on the providers.
   */
  @Override
  public GroupSessionBookingService get() {
    return newInstance(
        userContextProvider.get(), 
        fhirServiceOnlineWrapperProvider.get(), 
        practitionerServiceProvider.get(), 
        organizationServiceProvider.get(), 
        activityServiceProvider.get(), 
        followupOutputServiceProvider.get());
  }

  /**
   * Adapts each javax.inject provider into a Dagger provider before building the factory.
   */
  public static GroupSessionBookingService_Factory create(
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<PractitionerService> practitionerServiceProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<ActivityService> activityServiceProvider,
      javax.inject.Provider<FollowupOutputService> followupOutputServiceProvider) {
    return new GroupSessionBookingService_Factory(
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider),
        Providers.asDaggerProvider(practitionerServiceProvider),
        Providers.asDaggerProvider(organizationServiceProvider),
        Providers.asDaggerProvider(activityServiceProvider),
        Providers.asDaggerProvider(followupOutputServiceProvider));
  }

  /**
   * Takes Dagger providers as they are, with no adaptation.
   */
  public static GroupSessionBookingService_Factory create(
      Provider<UserContext> userContextProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<FollowupOutputService> followupOutputServiceProvider) {
    return new GroupSessionBookingService_Factory(
        userContextProvider,
        fhirServiceOnlineWrapperProvider,
        practitionerServiceProvider,
        organizationServiceProvider,
        activityServiceProvider,
        followupOutputServiceProvider);
  }

  /**
   * Uses the same argument order as the service constructor, so a service can be built from ready
   * values without any providers.
   */
  public static GroupSessionBookingService newInstance(UserContext userContext,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      PractitionerService practitionerService, OrganizationService organizationService,
      ActivityService activityService, FollowupOutputService followupOutputService) {
    return new GroupSessionBookingService(
        userContext, fhirServiceOnlineWrapper, practitionerService, organizationService, activityService, followupOutputService);
  }
}
