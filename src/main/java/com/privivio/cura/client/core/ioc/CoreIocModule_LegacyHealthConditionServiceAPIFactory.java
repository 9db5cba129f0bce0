/*
 * Delivers an ILegacyHealthConditionServiceAPI by passing the graph's AssessmentModule to
 * CoreIocModule.legacyHealthConditionServiceAPI and rejecting a null result.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.assessmentmodule.AssessmentModule;
import com.privivio.cura.kotlin.modules.assessmentmodule.ILegacyHealthConditionServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for ILegacyHealthConditionServiceAPI; every get() calls
 * CoreIocModule.legacyHealthConditionServiceAPI again, so any scoping comes from how the component
 * wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_LegacyHealthConditionServiceAPIFactory implements Factory<ILegacyHealthConditionServiceAPI> {
  // Used only for its legacyHealthConditionServiceAPI method; not null-checked when stored.
  private final CoreIocModule module;

  // Not cached here: each get() asks it for an AssessmentModule again.
  private final Provider<AssessmentModule> assessmentModuleProvider;

  public CoreIocModule_LegacyHealthConditionServiceAPIFactory(CoreIocModule module,
      Provider<AssessmentModule> assessmentModuleProvider) {
    this.module = module;
    this.assessmentModuleProvider = assessmentModuleProvider;
  }

  @Override
  public ILegacyHealthConditionServiceAPI get() {
    // If the AssessmentModule provider throws, neither the module method nor the null check runs.
    return legacyHealthConditionServiceAPI(module, assessmentModuleProvider.get());
  }

  // Wraps a javax.inject.Provider with Providers.asDaggerProvider so it can be stored like the
  // Dagger-typed argument of the other overload.
  public static CoreIocModule_LegacyHealthConditionServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<AssessmentModule> assessmentModuleProvider) {
    return new CoreIocModule_LegacyHealthConditionServiceAPIFactory(module, Providers.asDaggerProvider(assessmentModuleProvider));
  }

  public static CoreIocModule_LegacyHealthConditionServiceAPIFactory create(CoreIocModule module,
      Provider<AssessmentModule> assessmentModuleProvider) {
    return new CoreIocModule_LegacyHealthConditionServiceAPIFactory(module, assessmentModuleProvider);
  }

  // Works without a factory instance; checkNotNullFromProvides throws a NullPointerException when
  // the module returns null, so null never leaves this method.
  public static ILegacyHealthConditionServiceAPI legacyHealthConditionServiceAPI(CoreIocModule instance,
      AssessmentModule assessmentModule) {
    return Preconditions.checkNotNullFromProvides(instance.legacyHealthConditionServiceAPI(assessmentModule));
  }
}
