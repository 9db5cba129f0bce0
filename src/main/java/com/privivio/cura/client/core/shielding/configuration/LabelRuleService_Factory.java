/*
 * Supplies LabelRuleService instances for Dagger from a provider of the local label rule
 * configuration database service. get() resolves the provider on every call and builds a new
 * service, and each new service starts with its own empty rule cache. The create overloads accept
 * either javax.inject or Dagger providers, and newInstance builds a service directly from a
 * resolved dependency.
 */
package com.privivio.cura.client.core.shielding.configuration;

import com.privivio.cura.client.core.service.database.LocalLabelRuleConfigurationFHIRDBService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LabelRuleService_Factory implements Factory<LabelRuleService> {
  private final Provider<LocalLabelRuleConfigurationFHIRDBService> localLabelRuleConfigurationFHIRDBServiceProvider;

  public LabelRuleService_Factory(
      Provider<LocalLabelRuleConfigurationFHIRDBService>
          localLabelRuleConfigurationFHIRDBServiceProvider) {
    this.localLabelRuleConfigurationFHIRDBServiceProvider =
        localLabelRuleConfigurationFHIRDBServiceProvider;
  }

  @Override
  public LabelRuleService get() {
    // Because each call builds a new service, cached label rules are shared only when the binding
    // itself is scoped.
    return newInstance(localLabelRuleConfigurationFHIRDBServiceProvider.get());
  }

  public static LabelRuleService_Factory create(
      javax.inject.Provider<LocalLabelRuleConfigurationFHIRDBService>
          localLabelRuleConfigurationFHIRDBServiceProvider) {
    return new LabelRuleService_Factory(
        Providers.<LocalLabelRuleConfigurationFHIRDBService>asDaggerProvider(
            localLabelRuleConfigurationFHIRDBServiceProvider));
  }

  public static LabelRuleService_Factory create(
      Provider<LocalLabelRuleConfigurationFHIRDBService>
          localLabelRuleConfigurationFHIRDBServiceProvider) {
    return new LabelRuleService_Factory(localLabelRuleConfigurationFHIRDBServiceProvider);
  }

  public static LabelRuleService newInstance(
      LocalLabelRuleConfigurationFHIRDBService localLabelRuleConfigurationFHIRDBService) {
    return new LabelRuleService(localLabelRuleConfigurationFHIRDBService);
  }
}
