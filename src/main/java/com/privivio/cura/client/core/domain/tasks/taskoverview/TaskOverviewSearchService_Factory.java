/*
 * Builds TaskOverviewSearchService instances for the Dagger dependency graph from nine injected
 * providers. The constructor only stores the providers. Each call to get() asks every provider for
 * a value at that moment and hands all nine to newInstance, which calls the service constructor,
 * so each get() yields a new service object. The two create overloads accept either javax.inject
 * providers, which are adapted first, or Dagger providers, which are passed through unchanged. The
 * argument order is shared by the constructor, both create methods, newInstance and the service
 * constructor, and must stay aligned when a dependency is added or reordered.
 */
package com.privivio.cura.client.core.domain.tasks.taskoverview;

import com.privivio.cura.client.core.calendar.HolidayProvider;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.ValueSetEditorService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Dagger's Factory so the graph can call get() whenever a TaskOverviewSearchService is
 * needed; it keeps no service instance of its own.
 */
public final class TaskOverviewSearchService_Factory implements Factory<TaskOverviewSearchService> {
  /**
   * Providers are held rather than resolved values, so each lookup is deferred until get() and is
   * repeated on every call.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<HolidayProvider> holidayProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ValueSetEditorService> valueSetEditorServiceProvider;

  private final Provider<AdmissionService> admissionServiceProvider;

  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved before get().
   */
  public TaskOverviewSearchService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<HolidayProvider> holidayProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<UserContext> userContextProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<ValueSetEditorService> valueSetEditorServiceProvider,
      Provider<AdmissionService> admissionServiceProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.holidayProvider = holidayProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.userContextProvider = userContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.valueSetEditorServiceProvider = valueSetEditorServiceProvider;
    this.admissionServiceProvider = admissionServiceProvider;
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
  }

  @Override
  public TaskOverviewSearchService get() {
    // Resolves the providers left to right in constructor order; if a provider throws, the call
    // stops before the service is built.
    return newInstance(fhirServiceWrapperProvider.get(), holidayProvider.get(), loginHierarchyServiceProvider.get(), userContextProvider.get(), resourceManagerProvider.get(), valueSetEditorServiceProvider.get(), admissionServiceProvider.get(), settingServiceWrapperProvider.get(), featureConfigurationServiceProvider.get());
  }

  /**
   * Overload for javax.inject providers: each one is wrapped by Providers.asDaggerProvider so the
   * fields can hold Dagger's Provider type.
   */
  public static TaskOverviewSearchService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<HolidayProvider> holidayProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<ValueSetEditorService> valueSetEditorServiceProvider,
      javax.inject.Provider<AdmissionService> admissionServiceProvider,
      javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    return new TaskOverviewSearchService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(holidayProvider), Providers.asDaggerProvider(loginHierarchyServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(valueSetEditorServiceProvider), Providers.asDaggerProvider(admissionServiceProvider), Providers.asDaggerProvider(settingServiceWrapperProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider));
  }

  /**
   * Overload for providers that are already of Dagger's Provider type; they are passed through
   * without wrapping.
   */
  public static TaskOverviewSearchService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<HolidayProvider> holidayProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<UserContext> userContextProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<ValueSetEditorService> valueSetEditorServiceProvider,
      Provider<AdmissionService> admissionServiceProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    return new TaskOverviewSearchService_Factory(fhirServiceWrapperProvider, holidayProvider, loginHierarchyServiceProvider, userContextProvider, resourceManagerProvider, valueSetEditorServiceProvider, admissionServiceProvider, settingServiceWrapperProvider, featureConfigurationServiceProvider);
  }

  /**
   * Builds the service directly from already resolved dependencies; get() delegates here, so both
   * paths construct the service the same way.
   */
  public static TaskOverviewSearchService newInstance(FhirServiceWrapper fhirServiceWrapper,
      HolidayProvider holidayProvider, LoginHierarchyService loginHierarchyService,
      UserContext userContext, ResourceManager resourceManager,
      ValueSetEditorService valueSetEditorService, AdmissionService admissionService,
      SettingServiceWrapper settingServiceWrapper,
      FeatureConfigurationService featureConfigurationService) {
    return new TaskOverviewSearchService(fhirServiceWrapper, holidayProvider, loginHierarchyService, userContext, resourceManager, valueSetEditorService, admissionService, settingServiceWrapper, featureConfigurationService);
  }
}
