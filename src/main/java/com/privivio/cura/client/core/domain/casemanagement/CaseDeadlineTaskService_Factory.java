/*
 * Dagger factory for CaseDeadlineTaskService. It holds one provider per constructor dependency,
 * and on each get it pulls a value from every provider and builds a new service through
 * newInstance. The create overloads accept either dagger or javax.inject providers, adapting the
 * latter, so both kinds of binding feed the same constructor path.
 */
package com.privivio.cura.client.core.domain.casemanagement;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CaseDeadlineTaskService_Factory implements Factory<CaseDeadlineTaskService> {
  /**
   * Each provider is asked for a value on every get, never once up front.
   */
  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  private final Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  public CaseDeadlineTaskService_Factory(
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
    this.simpleTaskServiceProvider = simpleTaskServiceProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  /**
   * Builds a fresh service on every call, fetching the provider values in constructor argument
   * order.
   */
  @Override
  public CaseDeadlineTaskService get() {
    return newInstance(settingServiceWrapperProvider.get(), simpleTaskServiceProvider.get(),
        fhirServiceWrapperProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, so the fields always hold
   * dagger providers.
   */
  public static CaseDeadlineTaskService_Factory create(
      javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      javax.inject.Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new CaseDeadlineTaskService_Factory(
        Providers.asDaggerProvider(settingServiceWrapperProvider),
        Providers.asDaggerProvider(simpleTaskServiceProvider),
        Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  /**
   * Passes dagger providers through unchanged.
   */
  public static CaseDeadlineTaskService_Factory create(
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new CaseDeadlineTaskService_Factory(settingServiceWrapperProvider,
        simpleTaskServiceProvider, fhirServiceWrapperProvider);
  }

  /**
   * Calls the constructor directly, so code outside Dagger can build the service from explicit
   * dependencies.
   */
  public static CaseDeadlineTaskService newInstance(SettingServiceWrapper settingServiceWrapper,
      ISimpleTaskServiceAPI simpleTaskService, FhirServiceWrapper fhirServiceWrapper) {
    return new CaseDeadlineTaskService(settingServiceWrapper, simpleTaskService,
        fhirServiceWrapper);
  }
}
