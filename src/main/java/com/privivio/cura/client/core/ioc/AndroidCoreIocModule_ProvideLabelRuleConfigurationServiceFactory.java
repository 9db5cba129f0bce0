/*
 * Builds the LabelRuleConfigurationProvider binding from three dependencies: a
 * SystemSettingProvider, a ConceptMapProvider and a FeatureConfigurationProvider, each held as its
 * own provider. get() resolves all three and passes them through the static helper to
 * AndroidCoreIocModule.provideLabelRuleConfigurationService; the helper refuses a null result.
 * Both create overloads build the same factory, and one of them first adapts javax.inject
 * providers.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.services.shared.shielding.providers.ConceptMapProvider;
import com.privivio.cura.services.shared.shielding.providers.FeatureConfigurationProvider;
import com.privivio.cura.services.shared.shielding.providers.LabelRuleConfigurationProvider;
import com.privivio.cura.services.shared.shielding.providers.SystemSettingProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideLabelRuleConfigurationServiceFactory implements Factory<LabelRuleConfigurationProvider> {
  private final AndroidCoreIocModule module;

  /**
   * Each of the three dependency providers is consulted once per get() call. The factory stores
   * none of the resolved objects.
   */
  private final Provider<SystemSettingProvider> systemSettingProvider;

  private final Provider<ConceptMapProvider> conceptMapProvider;

  private final Provider<FeatureConfigurationProvider> featureConfigurationProvider;

  public AndroidCoreIocModule_ProvideLabelRuleConfigurationServiceFactory(
      AndroidCoreIocModule module, Provider<SystemSettingProvider> systemSettingProvider,
      Provider<ConceptMapProvider> conceptMapProvider,
      Provider<FeatureConfigurationProvider> featureConfigurationProvider) {
    this.module = module;
    this.systemSettingProvider = systemSettingProvider;
    this.conceptMapProvider = conceptMapProvider;
    this.featureConfigurationProvider = featureConfigurationProvider;
  }

  @Override
  public LabelRuleConfigurationProvider get() {
    // Java evaluates arguments left to right, so the system settings are resolved before the
    // concept map and the feature configuration. If one of them throws, the later ones are not
    // requested and the module method is not called.
    return provideLabelRuleConfigurationService(module, systemSettingProvider.get(), conceptMapProvider.get(), featureConfigurationProvider.get());
  }

  public static AndroidCoreIocModule_ProvideLabelRuleConfigurationServiceFactory create(
      AndroidCoreIocModule module,
      javax.inject.Provider<SystemSettingProvider> systemSettingProvider,
      javax.inject.Provider<ConceptMapProvider> conceptMapProvider,
      javax.inject.Provider<FeatureConfigurationProvider> featureConfigurationProvider) {
    // Each javax.inject.Provider is wrapped separately, so the constructor receives three
    // dagger.internal.Provider instances in the same order as its parameters.
    return new AndroidCoreIocModule_ProvideLabelRuleConfigurationServiceFactory(module, Providers.asDaggerProvider(systemSettingProvider), Providers.asDaggerProvider(conceptMapProvider), Providers.asDaggerProvider(featureConfigurationProvider));
  }

  public static AndroidCoreIocModule_ProvideLabelRuleConfigurationServiceFactory create(
      AndroidCoreIocModule module, Provider<SystemSettingProvider> systemSettingProvider,
      Provider<ConceptMapProvider> conceptMapProvider,
      Provider<FeatureConfigurationProvider> featureConfigurationProvider) {
    return new AndroidCoreIocModule_ProvideLabelRuleConfigurationServiceFactory(module, systemSettingProvider, conceptMapProvider, featureConfigurationProvider);
  }

  public static LabelRuleConfigurationProvider provideLabelRuleConfigurationService(
      AndroidCoreIocModule instance, SystemSettingProvider systemSettingProvider,
      ConceptMapProvider conceptMapProvider,
      FeatureConfigurationProvider featureConfigurationProvider) {
    // The module method's result goes through checkNotNullFromProvides, which throws a
    // NullPointerException on null instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideLabelRuleConfigurationService(systemSettingProvider, conceptMapProvider, featureConfigurationProvider));
  }
}
