/*
 * Supplies an IRiskBehaviourProfileServiceAPI by asking riskBehaviourModuleProvider for a
 * RiskBehaviourModule and giving it to CoreIocModule.riskBehaviourProfileServiceAPI. get() and
 * direct callers share the static riskBehaviourProfileServiceAPI helper, which refuses a null
 * result. It takes the same RiskBehaviourModule type as the assessment service factory, so both
 * services are built from that module type.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourProfileServiceAPI;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.RiskBehaviourModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for IRiskBehaviourProfileServiceAPI; every get() calls
 * CoreIocModule.riskBehaviourProfileServiceAPI again, so any scoping comes from how the component
 * wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_RiskBehaviourProfileServiceAPIFactory implements Factory<IRiskBehaviourProfileServiceAPI> {
  private final CoreIocModule module;

  // Fetched once per get(). The constructor never calls it.
  private final Provider<RiskBehaviourModule> riskBehaviourModuleProvider;

  public CoreIocModule_RiskBehaviourProfileServiceAPIFactory(CoreIocModule module,
      Provider<RiskBehaviourModule> riskBehaviourModuleProvider) {
    this.module = module;
    this.riskBehaviourModuleProvider = riskBehaviourModuleProvider;
  }

  @Override
  public IRiskBehaviourProfileServiceAPI get() {
    return riskBehaviourProfileServiceAPI(module, riskBehaviourModuleProvider.get());
  }

  // Adapts the javax.inject.Provider with Providers.asDaggerProvider. The next overload takes a
  // dagger.internal.Provider unchanged.
  public static CoreIocModule_RiskBehaviourProfileServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<RiskBehaviourModule> riskBehaviourModuleProvider) {
    return new CoreIocModule_RiskBehaviourProfileServiceAPIFactory(module, Providers.asDaggerProvider(riskBehaviourModuleProvider));
  }

  public static CoreIocModule_RiskBehaviourProfileServiceAPIFactory create(CoreIocModule module,
      Provider<RiskBehaviourModule> riskBehaviourModuleProvider) {
    return new CoreIocModule_RiskBehaviourProfileServiceAPIFactory(module, riskBehaviourModuleProvider);
  }

  // Preconditions.checkNotNullFromProvides throws NullPointerException if the module method
  // returns null.
  public static IRiskBehaviourProfileServiceAPI riskBehaviourProfileServiceAPI(CoreIocModule instance,
      RiskBehaviourModule riskBehaviourModule) {
    return Preconditions.checkNotNullFromProvides(instance.riskBehaviourProfileServiceAPI(riskBehaviourModule));
  }
}
