/*
 * Creates an ILegacyFunctioningConditionServiceAPI by resolving the graph's AssessmentModule and
 * handing it to CoreIocModule.legacyFunctioningConditionServiceAPI, which must return a non-null
 * value.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.assessmentmodule.AssessmentModule;
import com.privivio.cura.kotlin.modules.assessmentmodule.ILegacyFunctioningConditionServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for ILegacyFunctioningConditionServiceAPI; every get() calls
 * CoreIocModule.legacyFunctioningConditionServiceAPI again, so any scoping comes from how the
 * component wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_LegacyFunctioningConditionServiceAPIFactory implements Factory<ILegacyFunctioningConditionServiceAPI> {
  // Kept as given; a null module is only noticed when get() calls through it and throws.
  private final CoreIocModule module;

  // Called once per get(); any reuse of the same AssessmentModule across calls comes from this
  // provider.
  private final Provider<AssessmentModule> assessmentModuleProvider;

  public CoreIocModule_LegacyFunctioningConditionServiceAPIFactory(CoreIocModule module,
      Provider<AssessmentModule> assessmentModuleProvider) {
    this.module = module;
    this.assessmentModuleProvider = assessmentModuleProvider;
  }

  @Override
  public ILegacyFunctioningConditionServiceAPI get() {
    // The dependency is fetched, then the module method runs, then its result is null-checked, in
    // that order.
    return legacyFunctioningConditionServiceAPI(module, assessmentModuleProvider.get());
  }

  // javax.inject overload; Providers.asDaggerProvider adapts the provider so the constructor
  // always gets Dagger's Provider type.
  public static CoreIocModule_LegacyFunctioningConditionServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<AssessmentModule> assessmentModuleProvider) {
    return new CoreIocModule_LegacyFunctioningConditionServiceAPIFactory(module, Providers.asDaggerProvider(assessmentModuleProvider));
  }

  public static CoreIocModule_LegacyFunctioningConditionServiceAPIFactory create(CoreIocModule module,
      Provider<AssessmentModule> assessmentModuleProvider) {
    return new CoreIocModule_LegacyFunctioningConditionServiceAPIFactory(module, assessmentModuleProvider);
  }

  // Static path needing no factory; checkNotNullFromProvides throws a NullPointerException if the
  // module returns null.
  public static ILegacyFunctioningConditionServiceAPI legacyFunctioningConditionServiceAPI(CoreIocModule instance,
      AssessmentModule assessmentModule) {
    return Preconditions.checkNotNullFromProvides(instance.legacyFunctioningConditionServiceAPI(assessmentModule));
  }
}
