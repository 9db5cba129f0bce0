/*
 * Provides an IICSConditionsServiceAPI built by CoreIocModule.icsConditionsServiceAPI from the
 * AssessmentModule its provider returns, rejecting null.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.assessmentmodule.AssessmentModule;
import com.privivio.cura.kotlin.modules.assessmentmodule.IICSConditionsServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for IICSConditionsServiceAPI; every get() calls CoreIocModule.icsConditionsServiceAPI
 * again, so any scoping comes from how the component wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_IcsConditionsServiceAPIFactory implements Factory<IICSConditionsServiceAPI> {
  // The module whose icsConditionsServiceAPI method is called; stored without a null check.
  private final CoreIocModule module;

  // Asked again by each get(); the factory never stores the AssessmentModule it receives.
  private final Provider<AssessmentModule> assessmentModuleProvider;

  public CoreIocModule_IcsConditionsServiceAPIFactory(CoreIocModule module,
      Provider<AssessmentModule> assessmentModuleProvider) {
    this.module = module;
    this.assessmentModuleProvider = assessmentModuleProvider;
  }

  @Override
  public IICSConditionsServiceAPI get() {
    // The AssessmentModule lookup runs first, so its errors propagate before the module method is
    // reached.
    return icsConditionsServiceAPI(module, assessmentModuleProvider.get());
  }

  // Takes a javax.inject.Provider and wraps it with Providers.asDaggerProvider; the Dagger-typed
  // overload below skips that wrapping.
  public static CoreIocModule_IcsConditionsServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<AssessmentModule> assessmentModuleProvider) {
    return new CoreIocModule_IcsConditionsServiceAPIFactory(module, Providers.asDaggerProvider(assessmentModuleProvider));
  }

  public static CoreIocModule_IcsConditionsServiceAPIFactory create(CoreIocModule module,
      Provider<AssessmentModule> assessmentModuleProvider) {
    return new CoreIocModule_IcsConditionsServiceAPIFactory(module, assessmentModuleProvider);
  }

  // Builds the value without a factory object; checkNotNullFromProvides throws a
  // NullPointerException rather than returning a null service.
  public static IICSConditionsServiceAPI icsConditionsServiceAPI(CoreIocModule instance,
      AssessmentModule assessmentModule) {
    return Preconditions.checkNotNullFromProvides(instance.icsConditionsServiceAPI(assessmentModule));
  }
}
