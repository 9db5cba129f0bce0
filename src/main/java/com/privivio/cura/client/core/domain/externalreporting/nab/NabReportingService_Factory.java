/*
 * Builds NabReportingService instances for Dagger from nine dependency providers. The constructor
 * only stores the providers, and nothing is resolved until get() runs. get() asks each provider
 * once, in a fixed order, and hands the results to newInstance, which calls the service
 * constructor. The two create overloads differ only in the provider type they accept: the
 * javax.inject form is first wrapped with Providers.asDaggerProvider, and the Dagger form is used
 * as it is. newInstance can also be called directly with ready-made dependencies, with no
 * providers involved.
 */
package com.privivio.cura.client.core.domain.externalreporting.nab;

import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.ConceptMapService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NabReportingService_Factory implements Factory<NabReportingService> {
  /**
   * Each field holds the provider for one constructor argument of NabReportingService, and the
   * field order matches the argument order used in get() and newInstance.
   */
  private final Provider<DTOService> dtoServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<ConceptMapService> conceptMapServiceProvider;

  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  /**
   * Only stores the providers without calling any of them, so creating the factory never creates a
   * dependency; that is put off until get() is called.
   */
  public NabReportingService_Factory(Provider<DTOService> dtoServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<ConceptMapService> conceptMapServiceProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    this.dtoServiceProvider = dtoServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.userContextProvider = userContextProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.conceptMapServiceProvider = conceptMapServiceProvider;
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
  }

  /**
   * Each call resolves all nine providers and builds a new NabReportingService. Whether the
   * services passed in are shared between calls is decided by the providers' own scoping, not
   * here. Providers are called in argument order, from dtoServiceProvider to
   * featureConfigurationServiceProvider, so any side effects of resolving them happen in that
   * order.
   */
  @Override
  public NabReportingService get() {
    return newInstance(dtoServiceProvider.get(), timestampServiceProvider.get(), userContextProvider.get(), fhirServiceWrapperProvider.get(), valueSetServiceProvider.get(), conceptMapServiceProvider.get(), settingServiceWrapperProvider.get(), loginHierarchyServiceProvider.get(), featureConfigurationServiceProvider.get());
  }

  /**
   * Accepts plain javax.inject providers and adapts each one with Providers.asDaggerProvider, so
   * all stored fields share the Dagger Provider type.
   */
  public static NabReportingService_Factory create(
      javax.inject.Provider<DTOService> dtoServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<ConceptMapService> conceptMapServiceProvider,
      javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    return new NabReportingService_Factory(Providers.asDaggerProvider(dtoServiceProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(conceptMapServiceProvider), Providers.asDaggerProvider(settingServiceWrapperProvider), Providers.asDaggerProvider(loginHierarchyServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; they go straight to the constructor
   * without wrapping.
   */
  public static NabReportingService_Factory create(Provider<DTOService> dtoServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<ConceptMapService> conceptMapServiceProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    return new NabReportingService_Factory(dtoServiceProvider, timestampServiceProvider, userContextProvider, fhirServiceWrapperProvider, valueSetServiceProvider, conceptMapServiceProvider, settingServiceWrapperProvider, loginHierarchyServiceProvider, featureConfigurationServiceProvider);
  }

  /**
   * Passes the nine dependencies to the NabReportingService constructor in the order they arrive.
   * get() relies on this method, so a change to that constructor's signature must be mirrored
   * here, in get() and in both create overloads.
   */
  public static NabReportingService newInstance(DTOService dtoService,
      TimestampService timestampService, UserContext userContext,
      FhirServiceWrapper fhirServiceWrapper, ValueSetService valueSetService,
      ConceptMapService conceptMapService, SettingServiceWrapper settingServiceWrapper,
      LoginHierarchyService loginHierarchyService,
      FeatureConfigurationService featureConfigurationService) {
    return new NabReportingService(dtoService, timestampService, userContext, fhirServiceWrapper, valueSetService, conceptMapService, settingServiceWrapper, loginHierarchyService, featureConfigurationService);
  }
}
