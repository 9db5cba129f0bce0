/*
 * Builds an IRiskBehaviourAssessmentServiceAPI from a RiskBehaviourModule. get() takes the module
 * from riskBehaviourModuleProvider and passes it to
 * CoreIocModule.riskBehaviourAssessmentServiceAPI through the static helper of the same name. The
 * helper rejects a null result. Both create overloads reach the same constructor, one after
 * adapting a javax.inject.Provider.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.RiskBehaviourModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for IRiskBehaviourAssessmentServiceAPI; every get() calls
 * CoreIocModule.riskBehaviourAssessmentServiceAPI again, so any scoping comes from how the
 * component wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_RiskBehaviourAssessmentServiceAPIFactory implements Factory<IRiskBehaviourAssessmentServiceAPI> {
  private final CoreIocModule module;

  // Source of the RiskBehaviourModule argument. It is read on each get(), so a provider that
  // returns fresh modules gives each service its own module.
  private final Provider<RiskBehaviourModule> riskBehaviourModuleProvider;

  public CoreIocModule_RiskBehaviourAssessmentServiceAPIFactory(CoreIocModule module,
      Provider<RiskBehaviourModule> riskBehaviourModuleProvider) {
    this.module = module;
    this.riskBehaviourModuleProvider = riskBehaviourModuleProvider;
  }

  @Override
  public IRiskBehaviourAssessmentServiceAPI get() {
    return riskBehaviourAssessmentServiceAPI(module, riskBehaviourModuleProvider.get());
  }

  // Providers.asDaggerProvider turns the javax.inject.Provider into the dagger.internal type the
  // constructor takes.
  public static CoreIocModule_RiskBehaviourAssessmentServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<RiskBehaviourModule> riskBehaviourModuleProvider) {
    return new CoreIocModule_RiskBehaviourAssessmentServiceAPIFactory(module, Providers.asDaggerProvider(riskBehaviourModuleProvider));
  }

  public static CoreIocModule_RiskBehaviourAssessmentServiceAPIFactory create(CoreIocModule module,
      Provider<RiskBehaviourModule> riskBehaviourModuleProvider) {
    return new CoreIocModule_RiskBehaviourAssessmentServiceAPIFactory(module, riskBehaviourModuleProvider);
  }

  // Callable without a factory. Preconditions.checkNotNullFromProvides throws NullPointerException
  // if the module method returns null.
  public static IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentServiceAPI(CoreIocModule instance,
      RiskBehaviourModule riskBehaviourModule) {
    return Preconditions.checkNotNullFromProvides(instance.riskBehaviourAssessmentServiceAPI(riskBehaviourModule));
  }
}
