/*
 * Builds TaskService instances for Dagger from fourteen dependency providers held in final fields.
 * The constructor or either create overload stores the providers; get then pulls one value from
 * each provider and hands all fourteen to newInstance, which calls the TaskService constructor
 * directly. newInstance can also be called on its own with ready-made dependencies, bypassing the
 * providers entirely. The factory keeps no other state, so every get call produces a new
 * TaskService, while the providers passed in decide whether its dependencies are shared or fresh.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.calendar.HolidayProvider;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.aid.AidRequisitionServiceHelper;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Each field holds a provider rather than a value, so dependency lookup waits until get runs; the
 * fields are assigned once in the constructor and never replaced.
 */
public final class TaskService_Factory implements Factory<TaskService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<FHIRServiceResourceWrapper> serviceResourceWrapperProvider;

  private final Provider<HolidayProvider> holidayProvider;

  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenCareProviderService> citizenCareProviderServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ConceptMapService> conceptMapServiceProvider;

  private final Provider<AidRequisitionServiceHelper> aidRequisitionServiceHelperProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider;

  /**
   * Stores the providers exactly as given, without null checks; a null provider only shows up as a
   * NullPointerException when get later calls it.
   */
  public TaskService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FHIRServiceResourceWrapper> serviceResourceWrapperProvider,
      Provider<HolidayProvider> holidayProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ConceptMapService> conceptMapServiceProvider,
      Provider<AidRequisitionServiceHelper> aidRequisitionServiceHelperProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.serviceResourceWrapperProvider = serviceResourceWrapperProvider;
    this.holidayProvider = holidayProvider;
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.userContextProvider = userContextProvider;
    this.citizenCareProviderServiceProvider = citizenCareProviderServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.conceptMapServiceProvider = conceptMapServiceProvider;
    this.aidRequisitionServiceHelperProvider = aidRequisitionServiceHelperProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.simpleTaskServiceProvider = simpleTaskServiceProvider;
  }

  @Override
  public TaskService get() {
    // Calls every provider once per invocation, in parameter order, and passes the results
    // positionally to newInstance. Each of the fourteen parameters has a distinct type, so an
    // argument out of order fails to compile instead of wiring the wrong dependency. If any
    // provider throws, no TaskService is built.
    return newInstance(fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get(), serviceResourceWrapperProvider.get(), holidayProvider.get(), settingServiceWrapperProvider.get(), loginHierarchyServiceProvider.get(), userContextProvider.get(), citizenCareProviderServiceProvider.get(), valueSetServiceProvider.get(), timestampServiceProvider.get(), conceptMapServiceProvider.get(), aidRequisitionServiceHelperProvider.get(), featureConfigurationServiceProvider.get(), simpleTaskServiceProvider.get());
  }

  /**
   * Overload for callers holding javax.inject.Provider instances; Providers.asDaggerProvider
   * adapts each one to the dagger.internal.Provider type the fields use, and then the same
   * constructor runs.
   */
  public static TaskService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<FHIRServiceResourceWrapper> serviceResourceWrapperProvider,
      javax.inject.Provider<HolidayProvider> holidayProvider,
      javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ConceptMapService> conceptMapServiceProvider,
      javax.inject.Provider<AidRequisitionServiceHelper> aidRequisitionServiceHelperProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider) {
    return new TaskService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(serviceResourceWrapperProvider), Providers.asDaggerProvider(holidayProvider), Providers.asDaggerProvider(settingServiceWrapperProvider), Providers.asDaggerProvider(loginHierarchyServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(citizenCareProviderServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(conceptMapServiceProvider), Providers.asDaggerProvider(aidRequisitionServiceHelperProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(simpleTaskServiceProvider));
  }

  /**
   * Overload for callers that already hold dagger.internal.Provider instances, so nothing needs
   * adapting; Java overload resolution picks this more specific signature for such arguments,
   * since that type extends javax.inject.Provider.
   */
  public static TaskService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FHIRServiceResourceWrapper> serviceResourceWrapperProvider,
      Provider<HolidayProvider> holidayProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ConceptMapService> conceptMapServiceProvider,
      Provider<AidRequisitionServiceHelper> aidRequisitionServiceHelperProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider) {
    // Passes the providers through unchanged, so two factories created from the same providers
    // share whatever scoping those providers apply.
    return new TaskService_Factory(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, serviceResourceWrapperProvider, holidayProvider, settingServiceWrapperProvider, loginHierarchyServiceProvider, userContextProvider, citizenCareProviderServiceProvider, valueSetServiceProvider, timestampServiceProvider, conceptMapServiceProvider, aidRequisitionServiceHelperProvider, featureConfigurationServiceProvider, simpleTaskServiceProvider);
  }

  /**
   * Builds a TaskService from already-resolved dependencies, passing them to the constructor in
   * the same order; get relies on it, and code outside the dependency graph can also call it with
   * its own instances.
   */
  public static TaskService newInstance(FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      FHIRServiceResourceWrapper serviceResourceWrapper, HolidayProvider holidayProvider,
      SettingServiceWrapper settingServiceWrapper, LoginHierarchyService loginHierarchyService,
      UserContext userContext, CitizenCareProviderService citizenCareProviderService,
      ValueSetService valueSetService, TimestampService timestampService,
      ConceptMapService conceptMapService, AidRequisitionServiceHelper aidRequisitionServiceHelper,
      FeatureConfigurationService featureConfigurationService,
      ISimpleTaskServiceAPI simpleTaskService) {
    return new TaskService(fhirServiceWrapper, fhirServiceOnlineWrapper, serviceResourceWrapper, holidayProvider, settingServiceWrapper, loginHierarchyService, userContext, citizenCareProviderService, valueSetService, timestampService, conceptMapService, aidRequisitionServiceHelper, featureConfigurationService, simpleTaskService);
  }
}
