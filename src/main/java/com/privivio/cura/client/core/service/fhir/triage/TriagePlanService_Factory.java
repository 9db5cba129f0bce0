/*
 * Builds TriagePlanService instances for Dagger from thirteen dependency providers. The
 * constructor only stores the providers, and nothing is resolved until get(). get() asks every
 * provider for its instance and passes the results, in constructor order, to newInstance, which
 * calls the service constructor. The two create overloads are the entry points: one wraps
 * javax.inject providers with Providers.asDaggerProvider, the other takes Dagger providers as they
 * are, and both end in the same constructor. Each get() call builds a separate TriagePlanService,
 * so any sharing of the service or its dependencies comes from the providers, not from this class.
 */
package com.privivio.cura.client.core.service.fhir.triage;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.citizeninternalcontact.CitizenInternalContactService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * SuppressWarnings has source retention and javac ignores keys it does not recognise, so none of
 * these strings, including the Kotlin ones, changes runtime behaviour.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TriagePlanService_Factory implements Factory<TriagePlanService> {
  // Each provider field is read only inside get(). Because the class holds providers rather than
  // instances, no dependency is created when the factory is built, only when a service is
  // requested.
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<AdmissionService> admissionServiceProvider;

  private final Provider<CitizenInternalContactService> citizenInternalContactServiceProvider;

  private final Provider<TaskService> taskServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<CitizenCareProviderService> citizenCareProviderServiceProvider;

  // Stores the providers without checking them. A null provider goes unnoticed here and only shows
  // up as a NullPointerException on the first get() call.
  public TriagePlanService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<AdmissionService> admissionServiceProvider,
      Provider<CitizenInternalContactService> citizenInternalContactServiceProvider,
      Provider<TaskService> taskServiceProvider, Provider<UserContext> userContextProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<CitizenCareProviderService> citizenCareProviderServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.admissionServiceProvider = admissionServiceProvider;
    this.citizenInternalContactServiceProvider = citizenInternalContactServiceProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.userContextProvider = userContextProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.citizenCareProviderServiceProvider = citizenCareProviderServiceProvider;
  }

  @Override
  public TriagePlanService get() {
    // Java evaluates arguments left to right, so the providers are queried in field order. If one
    // of them throws, the later ones are never asked and no service is built. Every parameter type
    // is distinct, so putting two arguments in the wrong place fails to compile rather than wiring
    // the wrong service.
    return newInstance(fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get(), timestampServiceProvider.get(), admissionServiceProvider.get(), citizenInternalContactServiceProvider.get(), taskServiceProvider.get(), userContextProvider.get(), organizationServiceProvider.get(), valueSetServiceProvider.get(), loginHierarchyServiceProvider.get(), featureConfigurationServiceProvider.get(), userAuthorizerProvider.get(), citizenCareProviderServiceProvider.get());
  }

  // Entry point for callers holding javax.inject providers. Each one is wrapped with
  // Providers.asDaggerProvider so the rest of the class deals with a single provider type. The
  // wrapping happens once here, not on every get() call.
  public static TriagePlanService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<AdmissionService> admissionServiceProvider,
      javax.inject.Provider<CitizenInternalContactService> citizenInternalContactServiceProvider,
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<CitizenCareProviderService> citizenCareProviderServiceProvider) {
    return new TriagePlanService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(admissionServiceProvider), Providers.asDaggerProvider(citizenInternalContactServiceProvider), Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(loginHierarchyServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(citizenCareProviderServiceProvider));
  }

  // Entry point for callers that already hold Dagger providers. They go straight to the
  // constructor without wrapping, so a call made with dagger.internal.Provider arguments takes
  // this path instead of the javax.inject overload.
  public static TriagePlanService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<AdmissionService> admissionServiceProvider,
      Provider<CitizenInternalContactService> citizenInternalContactServiceProvider,
      Provider<TaskService> taskServiceProvider, Provider<UserContext> userContextProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<CitizenCareProviderService> citizenCareProviderServiceProvider) {
    return new TriagePlanService_Factory(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, timestampServiceProvider, admissionServiceProvider, citizenInternalContactServiceProvider, taskServiceProvider, userContextProvider, organizationServiceProvider, valueSetServiceProvider, loginHierarchyServiceProvider, featureConfigurationServiceProvider, userAuthorizerProvider, citizenCareProviderServiceProvider);
  }

  // Builds the service from instances that are already resolved, with no providers involved. get()
  // delegates here so the constructor call exists in one place. If the TriagePlanService
  // constructor gains, loses or reorders a parameter, this method, get(), the fields, the
  // constructor and both create overloads all have to change together.
  public static TriagePlanService newInstance(FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper, TimestampService timestampService,
      AdmissionService admissionService,
      CitizenInternalContactService citizenInternalContactService, TaskService taskService,
      UserContext userContext, OrganizationService organizationService,
      ValueSetService valueSetService, LoginHierarchyService loginHierarchyService,
      FeatureConfigurationService featureConfigurationService, UserAuthorizer userAuthorizer,
      CitizenCareProviderService citizenCareProviderService) {
    // A new TriagePlanService is created on every call, and no instance is cached here.
    return new TriagePlanService(fhirServiceWrapper, fhirServiceOnlineWrapper, timestampService, admissionService, citizenInternalContactService, taskService, userContext, organizationService, valueSetService, loginHierarchyService, featureConfigurationService, userAuthorizer, citizenCareProviderService);
  }
}
