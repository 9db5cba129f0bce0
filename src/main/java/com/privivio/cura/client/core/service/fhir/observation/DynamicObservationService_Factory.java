/*
 * Builds DynamicObservationService objects for Dagger from fifteen providers, covering FHIR
 * access, settings, tasks, practitioners, value sets, concept maps, timestamps, roles, feature
 * configuration, login hierarchy, audit logging and baselines. It also takes a provider for
 * DynamicObservationProvider, the type that DynamicObservationProvider_Factory in this package
 * builds. The constructor and both create overloads only store provider references and resolve
 * nothing. Resolution happens in get(), which pulls one value from every provider and passes them
 * to newInstance. The factory caches nothing, so any sharing of the service or its parts is
 * decided by the providers supplied.
 */
package com.privivio.cura.client.core.service.fhir.observation;

import com.privivio.cura.client.core.domain.baseline.BaselineService;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.AuditLogService;
import com.privivio.cura.client.core.service.fhir.ConceptMapService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.UserRoleService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * The fifteen fields, the constructor parameters, the get() arguments and the newInstance
 * parameters must all follow the same order. A dependency added to DynamicObservationService has
 * to be added at each of these places, at the same position.
 */
public final class DynamicObservationService_Factory implements Factory<DynamicObservationService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  /**
   * Unlike the other fields, this one holds a service object built by another factory in this
   * package rather than a FHIR helper. Its get() therefore runs that factory's own construction,
   * which in turn draws on its two wrapper providers.
   */
  private final Provider<DynamicObservationProvider> dynamicObservationProvider;

  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  private final Provider<TaskService> taskServiceProvider;

  private final Provider<PractitionerService> practitionerServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<ConceptMapService> conceptMapServiceProvider;

  private final Provider<CitizenCareProviderService> citizenCareProviderServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<UserRoleService> userRoleServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<AuditLogService> auditLogServiceProvider;

  private final Provider<BaselineService> baselineServiceProvider;

  /**
   * Holds the providers without calling them, so a dependency that is missing or fails only shows
   * up on the first get(). No argument is checked for null here. A null provider causes a
   * NullPointerException inside get() rather than at construction.
   */
  public DynamicObservationService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<DynamicObservationProvider> dynamicObservationProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<ConceptMapService> conceptMapServiceProvider,
      Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserRoleService> userRoleServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<AuditLogService> auditLogServiceProvider,
      Provider<BaselineService> baselineServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.dynamicObservationProvider = dynamicObservationProvider;
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.practitionerServiceProvider = practitionerServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.conceptMapServiceProvider = conceptMapServiceProvider;
    this.citizenCareProviderServiceProvider = citizenCareProviderServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.userRoleServiceProvider = userRoleServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.auditLogServiceProvider = auditLogServiceProvider;
    this.baselineServiceProvider = baselineServiceProvider;
  }

  @Override
  public DynamicObservationService get() {
    // Calls get() on each provider exactly once, left to right in parameter order, before the
    // constructor runs. If any provider throws, the later providers are not called and no service
    // is built. Calling this method twice produces two separate DynamicObservationService objects
    // unless the providers themselves return shared instances.
    return newInstance(fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get(), dynamicObservationProvider.get(), settingServiceWrapperProvider.get(), taskServiceProvider.get(), practitionerServiceProvider.get(), valueSetServiceProvider.get(), conceptMapServiceProvider.get(), citizenCareProviderServiceProvider.get(), timestampServiceProvider.get(), userRoleServiceProvider.get(), featureConfigurationServiceProvider.get(), loginHierarchyServiceProvider.get(), auditLogServiceProvider.get(), baselineServiceProvider.get());
  }

  /**
   * Entry point for callers that hold javax.inject providers. Each one is converted before it is
   * stored, so get() only ever deals with the Dagger Provider type.
   */
  public static DynamicObservationService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<DynamicObservationProvider> dynamicObservationProvider,
      javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<PractitionerService> practitionerServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<ConceptMapService> conceptMapServiceProvider,
      javax.inject.Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<UserRoleService> userRoleServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<AuditLogService> auditLogServiceProvider,
      javax.inject.Provider<BaselineService> baselineServiceProvider) {
    // Converts all fifteen arguments in the same order the constructor expects. Moving one
    // conversion out of place would pass a provider to the wrong parameter.
    return new DynamicObservationService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(dynamicObservationProvider), Providers.asDaggerProvider(settingServiceWrapperProvider), Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(practitionerServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(conceptMapServiceProvider), Providers.asDaggerProvider(citizenCareProviderServiceProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(userRoleServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(loginHierarchyServiceProvider), Providers.asDaggerProvider(auditLogServiceProvider), Providers.asDaggerProvider(baselineServiceProvider));
  }

  /**
   * Entry point for callers that already hold Dagger providers. They are passed straight to the
   * constructor without any conversion.
   */
  public static DynamicObservationService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<DynamicObservationProvider> dynamicObservationProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<ConceptMapService> conceptMapServiceProvider,
      Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserRoleService> userRoleServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<AuditLogService> auditLogServiceProvider,
      Provider<BaselineService> baselineServiceProvider) {
    // The arguments are positional. Because all fifteen parameter types differ, putting two of
    // them in the wrong order is caught as a type error rather than silently wiring the wrong
    // service.
    return new DynamicObservationService_Factory(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, dynamicObservationProvider, settingServiceWrapperProvider, taskServiceProvider, practitionerServiceProvider, valueSetServiceProvider, conceptMapServiceProvider, citizenCareProviderServiceProvider, timestampServiceProvider, userRoleServiceProvider, featureConfigurationServiceProvider, loginHierarchyServiceProvider, auditLogServiceProvider, baselineServiceProvider);
  }

  /**
   * Builds the service from values that have already been resolved, with no providers involved.
   * get() relies on it, and it can also be used directly to construct the service with hand-made
   * dependencies.
   */
  public static DynamicObservationService newInstance(FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      DynamicObservationProvider dynamicObservationProvider,
      SettingServiceWrapper settingServiceWrapper, TaskService taskService,
      PractitionerService practitionerService, ValueSetService valueSetService,
      ConceptMapService conceptMapService, CitizenCareProviderService citizenCareProviderService,
      TimestampService timestampService, UserRoleService userRoleService,
      FeatureConfigurationService featureConfigurationService,
      LoginHierarchyService loginHierarchyService, AuditLogService auditLogService,
      BaselineService baselineService) {
    // Passes the fifteen values through unchanged and in the same order to the
    // DynamicObservationService constructor.
    return new DynamicObservationService(fhirServiceWrapper, fhirServiceOnlineWrapper, dynamicObservationProvider, settingServiceWrapper, taskService, practitionerService, valueSetService, conceptMapService, citizenCareProviderService, timestampService, userRoleService, featureConfigurationService, loginHierarchyService, auditLogService, baselineService);
  }
}
