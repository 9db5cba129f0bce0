/*
 * Supplies AdministerStructureDefinitionManager instances to Dagger. It pulls a
 * DynamicObservationProvider and a SettingServiceWrapper from their providers and passes them to
 * the manager's constructor.
 */
package com.privivio.cura.client.core.domain.configuration.administerstructuredefinition;

import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AdministerStructureDefinitionManager_Factory implements Factory<AdministerStructureDefinitionManager> {
  private final Provider<DynamicObservationProvider> dynamicObservationProvider;

  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  public AdministerStructureDefinitionManager_Factory(
      Provider<DynamicObservationProvider> dynamicObservationProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider) {
    this.dynamicObservationProvider = dynamicObservationProvider;
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
  }

  @Override
  public AdministerStructureDefinitionManager get() {
    return newInstance(
        dynamicObservationProvider.get(),
        settingServiceWrapperProvider.get());
  }

  /**
   * Overload for javax.inject providers. Each one is wrapped as a Dagger provider before the
   * factory is built.
   */
  public static AdministerStructureDefinitionManager_Factory create(
      javax.inject.Provider<DynamicObservationProvider> dynamicObservationProvider,
      javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider) {
    return new AdministerStructureDefinitionManager_Factory(Providers.asDaggerProvider(dynamicObservationProvider), Providers.asDaggerProvider(settingServiceWrapperProvider));
  }

  /**
   * Overload for providers that are already Dagger providers; they are stored without wrapping.
   */
  public static AdministerStructureDefinitionManager_Factory create(
      Provider<DynamicObservationProvider> dynamicObservationProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider) {
    return new AdministerStructureDefinitionManager_Factory(dynamicObservationProvider, settingServiceWrapperProvider);
  }

  /**
   * Builds a manager directly from ready dependencies, without going through any provider.
   */
  public static AdministerStructureDefinitionManager newInstance(
      DynamicObservationProvider dynamicObservationProvider,
      SettingServiceWrapper settingServiceWrapper) {
    return new AdministerStructureDefinitionManager(dynamicObservationProvider, settingServiceWrapper);
  }
}
