/*
 * Dagger factory for InformationalLabellingEngineHelperImpl. It stores one provider for the label
 * rule configuration and one for LabelRuleService, and builds a new helper from their current
 * values on each get(). The create overloads accept either javax.inject or Dagger providers,
 * adapting javax.inject ones with Providers.asDaggerProvider, and newInstance builds a helper
 * directly from given values.
 */
package com.privivio.cura.client.core.shielding.informational;

import com.privivio.cura.client.core.shielding.configuration.LabelRuleService;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InformationalLabellingEngineHelperImpl_Factory
    implements Factory<InformationalLabellingEngineHelperImpl> {
  /**
   * Holds a provider, even though its name lacks the Provider suffix of its sibling field.
   */
  private final Provider<LabelRuleConfigurationProvider> labelRuleConfigurationProvider;

  private final Provider<LabelRuleService> labelRuleServiceProvider;

  public InformationalLabellingEngineHelperImpl_Factory(
      Provider<LabelRuleConfigurationProvider> labelRuleConfigurationProvider,
      Provider<LabelRuleService> labelRuleServiceProvider) {
    this.labelRuleConfigurationProvider = labelRuleConfigurationProvider;
    this.labelRuleServiceProvider = labelRuleServiceProvider;
  }

  @Override
  public InformationalLabellingEngineHelperImpl get() {
    // Both providers are asked on every call, and each call constructs a new helper.
    return newInstance(labelRuleConfigurationProvider.get(), labelRuleServiceProvider.get());
  }

  public static InformationalLabellingEngineHelperImpl_Factory create(
      javax.inject.Provider<LabelRuleConfigurationProvider> labelRuleConfigurationProvider,
      javax.inject.Provider<LabelRuleService> labelRuleServiceProvider) {
    // Wraps each javax.inject provider so that both fields hold Dagger Provider instances.
    return new InformationalLabellingEngineHelperImpl_Factory(
        Providers.asDaggerProvider(labelRuleConfigurationProvider),
        Providers.asDaggerProvider(labelRuleServiceProvider));
  }

  public static InformationalLabellingEngineHelperImpl_Factory create(
      Provider<LabelRuleConfigurationProvider> labelRuleConfigurationProvider,
      Provider<LabelRuleService> labelRuleServiceProvider) {
    return new InformationalLabellingEngineHelperImpl_Factory(
        labelRuleConfigurationProvider, labelRuleServiceProvider);
  }

  /**
   * Builds the helper without providers, for callers that already hold both dependencies.
   */
  public static InformationalLabellingEngineHelperImpl newInstance(
      LabelRuleConfigurationProvider labelRuleConfigurationProvider,
      LabelRuleService labelRuleService) {
    return new InformationalLabellingEngineHelperImpl(labelRuleConfigurationProvider, labelRuleService);
  }
}
