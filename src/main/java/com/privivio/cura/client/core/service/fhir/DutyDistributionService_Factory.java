/*
 * Supplies DutyDistributionService instances to the injector. It holds one provider for each of
 * the eleven constructor dependencies. get() resolves all of them and passes the results to
 * newInstance, which calls the service constructor with the arguments in the same order. The two
 * create overloads build the factory either from javax.inject providers, each adapted with
 * Providers.asDaggerProvider, or from dagger providers used as they are. The factory keeps no
 * state beyond these providers, which are fixed at construction.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.database.SynchronizedCitizensDBService;
import com.privivio.cura.client.core.service.fhir.triage.TriagePlanService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Warnings about unchecked conversions and raw types are silenced for the whole class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DutyDistributionService_Factory implements Factory<DutyDistributionService> {
  // There is one final field per constructor dependency, each set once in the constructor. Adding
  // a parameter to the DutyDistributionService constructor means adding a field here, a parameter
  // to the constructor and to both create overloads, and an argument in get() and newInstance, all
  // in the same position.
  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<CitizenOfflineService> citizenOfflineServiceProvider;

  private final Provider<PractitionerService> practitionerServiceProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<TriagePlanService> triagePlanServiceProvider;

  private final Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceAPIProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<BackgroundCitizenSynchronizationService> backgroundCitizenSynchronizationServiceProvider;

  private final Provider<SynchronizedCitizensDBService> synchronizedCitizensDBServiceProvider;

  // Only stores the providers. No provider's get() is called here, so every dependency is resolved
  // later, in get().
  public DutyDistributionService_Factory(Provider<CitizenService> citizenServiceProvider,
      Provider<CitizenOfflineService> citizenOfflineServiceProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<TriagePlanService> triagePlanServiceProvider,
      Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceAPIProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<BackgroundCitizenSynchronizationService> backgroundCitizenSynchronizationServiceProvider,
      Provider<SynchronizedCitizensDBService> synchronizedCitizensDBServiceProvider) {
    this.citizenServiceProvider = citizenServiceProvider;
    this.citizenOfflineServiceProvider = citizenOfflineServiceProvider;
    this.practitionerServiceProvider = practitionerServiceProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.triagePlanServiceProvider = triagePlanServiceProvider;
    this.riskBehaviourAssessmentServiceAPIProvider = riskBehaviourAssessmentServiceAPIProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.backgroundCitizenSynchronizationServiceProvider = backgroundCitizenSynchronizationServiceProvider;
    this.synchronizedCitizensDBServiceProvider = synchronizedCitizensDBServiceProvider;
  }

  @Override
  public DutyDistributionService get() {
    // Each call resolves all eleven providers again and builds a new DutyDistributionService.
    // Nothing is cached here, so whether two services share a collaborator depends only on what
    // each provider returns. A failure in any provider's get() ends the call before the service is
    // constructed.
    return newInstance(citizenServiceProvider.get(), citizenOfflineServiceProvider.get(), practitionerServiceProvider.get(), loginHierarchyServiceProvider.get(), citizenContextProvider.get(), triagePlanServiceProvider.get(), riskBehaviourAssessmentServiceAPIProvider.get(), userAuthorizerProvider.get(), resourceManagerProvider.get(), backgroundCitizenSynchronizationServiceProvider.get(), synchronizedCitizensDBServiceProvider.get());
  }

  // For callers holding javax.inject providers. Each of the eleven providers is wrapped with
  // Providers.asDaggerProvider and handed to the factory constructor in the order of the service
  // constructor's parameters.
  public static DutyDistributionService_Factory create(javax.inject.Provider<CitizenService> citizenServiceProvider, javax.inject.Provider<CitizenOfflineService> citizenOfflineServiceProvider, javax.inject.Provider<PractitionerService> practitionerServiceProvider, javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider, javax.inject.Provider<CitizenContext> citizenContextProvider, javax.inject.Provider<TriagePlanService> triagePlanServiceProvider, javax.inject.Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceAPIProvider, javax.inject.Provider<UserAuthorizer> userAuthorizerProvider, javax.inject.Provider<ResourceManager> resourceManagerProvider, javax.inject.Provider<BackgroundCitizenSynchronizationService> backgroundCitizenSynchronizationServiceProvider, javax.inject.Provider<SynchronizedCitizensDBService> synchronizedCitizensDBServiceProvider) {
    return new DutyDistributionService_Factory(Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(citizenOfflineServiceProvider), Providers.asDaggerProvider(practitionerServiceProvider), Providers.asDaggerProvider(loginHierarchyServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(triagePlanServiceProvider), Providers.asDaggerProvider(riskBehaviourAssessmentServiceAPIProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(backgroundCitizenSynchronizationServiceProvider), Providers.asDaggerProvider(synchronizedCitizensDBServiceProvider));
  }

  // Takes dagger providers and passes them straight to the factory constructor without adapting
  // them.
  public static DutyDistributionService_Factory create(
      Provider<CitizenService> citizenServiceProvider,
      Provider<CitizenOfflineService> citizenOfflineServiceProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<TriagePlanService> triagePlanServiceProvider,
      Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceAPIProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<BackgroundCitizenSynchronizationService> backgroundCitizenSynchronizationServiceProvider,
      Provider<SynchronizedCitizensDBService> synchronizedCitizensDBServiceProvider) {
    return new DutyDistributionService_Factory(citizenServiceProvider, citizenOfflineServiceProvider, practitionerServiceProvider, loginHierarchyServiceProvider, citizenContextProvider, triagePlanServiceProvider, riskBehaviourAssessmentServiceAPIProvider, userAuthorizerProvider, resourceManagerProvider, backgroundCitizenSynchronizationServiceProvider, synchronizedCitizensDBServiceProvider);
  }

  // Builds the service directly from dependencies that are already resolved, with no providers
  // involved. get() relies on it, and it can also be called on its own to construct the service
  // with chosen collaborators. The argument order must match the DutyDistributionService
  // constructor exactly.
  public static DutyDistributionService newInstance(CitizenService citizenService,
      CitizenOfflineService citizenOfflineService, PractitionerService practitionerService,
      LoginHierarchyService loginHierarchyService, CitizenContext citizenContext,
      TriagePlanService triagePlanService,
      IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentServiceAPI,
      UserAuthorizer userAuthorizer, ResourceManager resourceManager,
      BackgroundCitizenSynchronizationService backgroundCitizenSynchronizationService,
      SynchronizedCitizensDBService synchronizedCitizensDBService) {
    return new DutyDistributionService(citizenService, citizenOfflineService, practitionerService, loginHierarchyService, citizenContext, triagePlanService, riskBehaviourAssessmentServiceAPI, userAuthorizer, resourceManager, backgroundCitizenSynchronizationService, synchronizedCitizensDBService);
  }
}
