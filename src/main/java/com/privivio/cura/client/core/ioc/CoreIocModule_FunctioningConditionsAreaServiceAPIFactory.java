/*
 * Supplies an IFSIIIFunctioningConditionsAreaServiceAPI by getting an AssessmentModule from its
 * provider and passing it to CoreIocModule.functioningConditionsAreaServiceAPI, through a static
 * helper that rejects a null result.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.assessmentmodule.AssessmentModule;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIFunctioningConditionsAreaServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for IFSIIIFunctioningConditionsAreaServiceAPI; every get() calls
 * CoreIocModule.functioningConditionsAreaServiceAPI again, so any scoping comes from how the
 * component wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_FunctioningConditionsAreaServiceAPIFactory implements Factory<IFSIIIFunctioningConditionsAreaServiceAPI> {
  private final CoreIocModule module;

  private final Provider<AssessmentModule> assessmentModuleProvider;

  // Stores both arguments without checks; a null provider fails only when get() runs.
  public CoreIocModule_FunctioningConditionsAreaServiceAPIFactory(CoreIocModule module,
      Provider<AssessmentModule> assessmentModuleProvider) {
    this.module = module;
    this.assessmentModuleProvider = assessmentModuleProvider;
  }

  // Asks for an AssessmentModule on every call. Services share a module only if the binding behind
  // assessmentModuleProvider returns the same one each time.
  @Override
  public IFSIIIFunctioningConditionsAreaServiceAPI get() {
    return functioningConditionsAreaServiceAPI(module, assessmentModuleProvider.get());
  }

  // Wraps the javax.inject provider with Providers.asDaggerProvider; the overload below takes a
  // dagger provider as is.
  public static CoreIocModule_FunctioningConditionsAreaServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<AssessmentModule> assessmentModuleProvider) {
    return new CoreIocModule_FunctioningConditionsAreaServiceAPIFactory(module, Providers.asDaggerProvider(assessmentModuleProvider));
  }

  public static CoreIocModule_FunctioningConditionsAreaServiceAPIFactory create(CoreIocModule module,
      Provider<AssessmentModule> assessmentModuleProvider) {
    return new CoreIocModule_FunctioningConditionsAreaServiceAPIFactory(module, assessmentModuleProvider);
  }

  // Static, so the component can call it directly. Preconditions.checkNotNullFromProvides throws
  // if the module method returns null.
  public static IFSIIIFunctioningConditionsAreaServiceAPI functioningConditionsAreaServiceAPI(CoreIocModule instance,
      AssessmentModule assessmentModule) {
    return Preconditions.checkNotNullFromProvides(instance.functioningConditionsAreaServiceAPI(assessmentModule));
  }
}
