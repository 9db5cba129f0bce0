/*
 * Builds ConditionService objects for Dagger. The factory keeps one provider for each constructor
 * dependency. Each get() call asks both providers for a value and passes them, in constructor
 * order, to newInstance.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ConditionService_Factory implements Factory<ConditionService> {
  private final Provider<HealthConditionService> healthConditionServiceProvider;

  private final Provider<FunctionalAbilityService> functionalAbilityServiceProvider;

  public ConditionService_Factory(Provider<HealthConditionService> healthConditionServiceProvider,
      Provider<FunctionalAbilityService> functionalAbilityServiceProvider) {
    this.healthConditionServiceProvider = healthConditionServiceProvider;
    this.functionalAbilityServiceProvider = functionalAbilityServiceProvider;
  }

  @Override
  public ConditionService get() {
    // Both providers are queried on every call, so each get() builds a new ConditionService.
    // Whether the two underlying services are shared between instances depends on what those
    // providers return.
    return newInstance(healthConditionServiceProvider.get(), functionalAbilityServiceProvider.get());
  }

  /**
   * This overload takes javax.inject providers and wraps each one with Providers.asDaggerProvider,
   * so the stored fields always have the dagger.internal.Provider type whichever create overload
   * is used.
   */
  public static ConditionService_Factory create(
      javax.inject.Provider<HealthConditionService> healthConditionServiceProvider,
      javax.inject.Provider<FunctionalAbilityService> functionalAbilityServiceProvider) {
    return new ConditionService_Factory(Providers.asDaggerProvider(healthConditionServiceProvider), Providers.asDaggerProvider(functionalAbilityServiceProvider));
  }

  public static ConditionService_Factory create(
      Provider<HealthConditionService> healthConditionServiceProvider,
      Provider<FunctionalAbilityService> functionalAbilityServiceProvider) {
    return new ConditionService_Factory(healthConditionServiceProvider, functionalAbilityServiceProvider);
  }

  public static ConditionService newInstance(HealthConditionService healthConditionService,
      FunctionalAbilityService functionalAbilityService) {
    return new ConditionService(healthConditionService, functionalAbilityService);
  }
}
