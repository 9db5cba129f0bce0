/*
 * Supplies the LocalLabelRuleConfigurationFHIRDBService binding by passing an
 * AndroidLocalLabelRuleConfigurationFHIRDBService from its provider to
 * AndroidCoreIocModule.provideLocalLabelRuleConfigurationFHIRDBService. get() resolves the
 * implementation and then calls the static helper, which rejects a null result. The helper can
 * also be called directly when an implementation is already at hand.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.database.AndroidLocalLabelRuleConfigurationFHIRDBService;
import com.privivio.cura.client.core.service.database.LocalLabelRuleConfigurationFHIRDBService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideLocalLabelRuleConfigurationFHIRDBServiceFactory implements Factory<LocalLabelRuleConfigurationFHIRDBService> {
  private final AndroidCoreIocModule module;

  /**
   * The only dependency. It is asked once per get() call, and nothing is cached in this factory.
   */
  private final Provider<AndroidLocalLabelRuleConfigurationFHIRDBService> implProvider;

  public AndroidCoreIocModule_ProvideLocalLabelRuleConfigurationFHIRDBServiceFactory(
      AndroidCoreIocModule module,
      Provider<AndroidLocalLabelRuleConfigurationFHIRDBService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public LocalLabelRuleConfigurationFHIRDBService get() {
    // Any exception thrown while resolving the implementation leaves get() before the module
    // method is reached.
    return provideLocalLabelRuleConfigurationFHIRDBService(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideLocalLabelRuleConfigurationFHIRDBServiceFactory create(
      AndroidCoreIocModule module,
      javax.inject.Provider<AndroidLocalLabelRuleConfigurationFHIRDBService> implProvider) {
    // A javax.inject.Provider input is adapted with Providers.asDaggerProvider, so the stored
    // field keeps a single type.
    return new AndroidCoreIocModule_ProvideLocalLabelRuleConfigurationFHIRDBServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideLocalLabelRuleConfigurationFHIRDBServiceFactory create(
      AndroidCoreIocModule module,
      Provider<AndroidLocalLabelRuleConfigurationFHIRDBService> implProvider) {
    return new AndroidCoreIocModule_ProvideLocalLabelRuleConfigurationFHIRDBServiceFactory(module, implProvider);
  }

  public static LocalLabelRuleConfigurationFHIRDBService provideLocalLabelRuleConfigurationFHIRDBService(
      AndroidCoreIocModule instance, AndroidLocalLabelRuleConfigurationFHIRDBService impl) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalLabelRuleConfigurationFHIRDBService(impl));
  }
}
