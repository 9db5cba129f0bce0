/*
 * Turns the graph's AssessmentModule into an IFSIIIFunctioningConditionsServiceAPI by passing it
 * to CoreIocModule.functioningConditionsServiceAPI and refusing a null result.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.assessmentmodule.AssessmentModule;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIFunctioningConditionsServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for IFSIIIFunctioningConditionsServiceAPI; every get() calls
 * CoreIocModule.functioningConditionsServiceAPI again, so any scoping comes from how the component
 * wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_FunctioningConditionsServiceAPIFactory implements Factory<IFSIIIFunctioningConditionsServiceAPI> {
  // Stored without a null check, so a null module only fails once get() reaches the module call.
  private final CoreIocModule module;

  // Queried on every get(); whether each call sees a fresh or a shared AssessmentModule depends on
  // this provider, not on the factory.
  private final Provider<AssessmentModule> assessmentModuleProvider;

  public CoreIocModule_FunctioningConditionsServiceAPIFactory(CoreIocModule module,
      Provider<AssessmentModule> assessmentModuleProvider) {
    this.module = module;
    this.assessmentModuleProvider = assessmentModuleProvider;
  }

  @Override
  public IFSIIIFunctioningConditionsServiceAPI get() {
    return functioningConditionsServiceAPI(module, assessmentModuleProvider.get());
  }

  // Overload for a javax.inject.Provider, wrapped by Providers.asDaggerProvider so the field
  // always holds Dagger's own Provider type.
  public static CoreIocModule_FunctioningConditionsServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<AssessmentModule> assessmentModuleProvider) {
    return new CoreIocModule_FunctioningConditionsServiceAPIFactory(module, Providers.asDaggerProvider(assessmentModuleProvider));
  }

  public static CoreIocModule_FunctioningConditionsServiceAPIFactory create(CoreIocModule module,
      Provider<AssessmentModule> assessmentModuleProvider) {
    return new CoreIocModule_FunctioningConditionsServiceAPIFactory(module, assessmentModuleProvider);
  }

  // Usable without a factory instance; a null from the module method makes
  // checkNotNullFromProvides throw a NullPointerException instead of passing null on.
  public static IFSIIIFunctioningConditionsServiceAPI functioningConditionsServiceAPI(CoreIocModule instance,
      AssessmentModule assessmentModule) {
    return Preconditions.checkNotNullFromProvides(instance.functioningConditionsServiceAPI(assessmentModule));
  }
}
