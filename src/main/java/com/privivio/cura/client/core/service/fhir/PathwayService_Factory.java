/*
 * Builds PathwayService objects from six dependencies, each held behind its own provider. The
 * static create overloads build the factory from either javax.inject or dagger providers; javax
 * ones are wrapped so that the stored fields always have one provider type. get resolves every
 * provider at call time and hands the results to newInstance, which is the single place the
 * PathwayService constructor is invoked. Callers that already hold the six instances can call
 * newInstance directly and skip providers altogether.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PathwayService_Factory implements Factory<PathwayService> {
  /**
   * Providers rather than instances are stored, so nothing is resolved when the factory is built;
   * each provider is asked only when get runs.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<CitizenCareProviderService> citizenCareProviderServiceProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<UpcomingFollowupService> upcomingFollowupServiceProvider;

  public PathwayService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<UpcomingFollowupService> upcomingFollowupServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.citizenCareProviderServiceProvider = citizenCareProviderServiceProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.upcomingFollowupServiceProvider = upcomingFollowupServiceProvider;
  }

  @Override
  public PathwayService get() {
    // Every call asks all six providers again and constructs a new PathwayService, so this factory
    // keeps no instance between calls; any sharing of dependencies comes from the providers
    // themselves.
    return newInstance(fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get(), activityServiceProvider.get(), citizenCareProviderServiceProvider.get(), loginHierarchyServiceProvider.get(), upcomingFollowupServiceProvider.get());
  }

  /**
   * Adapts each javax.inject.Provider through Providers.asDaggerProvider so that the constructor
   * deals with only one provider type; the arguments must stay in the same order as the
   * constructor's parameters.
   */
  public static PathwayService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<ActivityService> activityServiceProvider,
      javax.inject.Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<UpcomingFollowupService> upcomingFollowupServiceProvider) {
    return new PathwayService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(activityServiceProvider), Providers.asDaggerProvider(citizenCareProviderServiceProvider), Providers.asDaggerProvider(loginHierarchyServiceProvider), Providers.asDaggerProvider(upcomingFollowupServiceProvider));
  }

  public static PathwayService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<UpcomingFollowupService> upcomingFollowupServiceProvider) {
    // Callers that already hold dagger providers get them stored unchanged, with no wrapping.
    return new PathwayService_Factory(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, activityServiceProvider, citizenCareProviderServiceProvider, loginHierarchyServiceProvider, upcomingFollowupServiceProvider);
  }

  public static PathwayService newInstance(FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper, ActivityService activityService,
      CitizenCareProviderService citizenCareProviderService,
      LoginHierarchyService loginHierarchyService,
      UpcomingFollowupService upcomingFollowupService) {
    // get also goes through this method, so a change to how PathwayService is constructed only
    // needs to be made here.
    return new PathwayService(fhirServiceWrapper, fhirServiceOnlineWrapper, activityService, citizenCareProviderService, loginHierarchyService, upcomingFollowupService);
  }
}
