/*
 * Obtains an IICSConditionsAreaServiceAPI by resolving an AssessmentModule and passing it to
 * CoreIocModule.icsConditionsAreaServiceAPI, which is not allowed to return null.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.assessmentmodule.AssessmentModule;
import com.privivio.cura.kotlin.modules.assessmentmodule.IICSConditionsAreaServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for IICSConditionsAreaServiceAPI; every get() calls
 * CoreIocModule.icsConditionsAreaServiceAPI again, so any scoping comes from how the component
 * wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_IcsConditionsAreaServiceAPIFactory implements Factory<IICSConditionsAreaServiceAPI> {
  // Held without a null check; a null module fails at the first get().
  private final CoreIocModule module;

  // Resolved on every get(); the factory adds no caching, so the identity of the AssessmentModule
  // depends on this provider.
  private final Provider<AssessmentModule> assessmentModuleProvider;

  public CoreIocModule_IcsConditionsAreaServiceAPIFactory(CoreIocModule module,
      Provider<AssessmentModule> assessmentModuleProvider) {
    this.module = module;
    this.assessmentModuleProvider = assessmentModuleProvider;
  }

  @Override
  public IICSConditionsAreaServiceAPI get() {
    // Resolves the dependency before calling the module, so provider errors come before the null
    // check.
    return icsConditionsAreaServiceAPI(module, assessmentModuleProvider.get());
  }

  // The javax.inject variant; its provider is wrapped by Providers.asDaggerProvider before the
  // constructor stores it.
  public static CoreIocModule_IcsConditionsAreaServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<AssessmentModule> assessmentModuleProvider) {
    return new CoreIocModule_IcsConditionsAreaServiceAPIFactory(module, Providers.asDaggerProvider(assessmentModuleProvider));
  }

  public static CoreIocModule_IcsConditionsAreaServiceAPIFactory create(CoreIocModule module,
      Provider<AssessmentModule> assessmentModuleProvider) {
    return new CoreIocModule_IcsConditionsAreaServiceAPIFactory(module, assessmentModuleProvider);
  }

  // Reachable without a factory; a null from icsConditionsAreaServiceAPI makes
  // checkNotNullFromProvides throw a NullPointerException.
  public static IICSConditionsAreaServiceAPI icsConditionsAreaServiceAPI(CoreIocModule instance,
      AssessmentModule assessmentModule) {
    return Preconditions.checkNotNullFromProvides(instance.icsConditionsAreaServiceAPI(assessmentModule));
  }
}
