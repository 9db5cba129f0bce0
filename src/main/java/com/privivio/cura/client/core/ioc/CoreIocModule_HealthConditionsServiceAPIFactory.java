/*
 * Yields an IFSIIIHealthConditionsServiceAPI by feeding the graph's AssessmentModule into
 * CoreIocModule.healthConditionsServiceAPI and rejecting a null result.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.assessmentmodule.AssessmentModule;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIHealthConditionsServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for IFSIIIHealthConditionsServiceAPI; every get() calls
 * CoreIocModule.healthConditionsServiceAPI again, so any scoping comes from how the component wraps
 * this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_HealthConditionsServiceAPIFactory implements Factory<IFSIIIHealthConditionsServiceAPI> {
  // Only used to call healthConditionsServiceAPI; a null here fails on the first get().
  private final CoreIocModule module;

  // Not cached by the factory; every get() calls it once more.
  private final Provider<AssessmentModule> assessmentModuleProvider;

  public CoreIocModule_HealthConditionsServiceAPIFactory(CoreIocModule module,
      Provider<AssessmentModule> assessmentModuleProvider) {
    this.module = module;
    this.assessmentModuleProvider = assessmentModuleProvider;
  }

  @Override
  public IFSIIIHealthConditionsServiceAPI get() {
    // A failure inside the AssessmentModule provider is thrown here, before the module method or
    // the null check runs.
    return healthConditionsServiceAPI(module, assessmentModuleProvider.get());
  }

  // For callers holding a javax.inject.Provider; Providers.asDaggerProvider converts it so both
  // overloads end with the same field type.
  public static CoreIocModule_HealthConditionsServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<AssessmentModule> assessmentModuleProvider) {
    return new CoreIocModule_HealthConditionsServiceAPIFactory(module, Providers.asDaggerProvider(assessmentModuleProvider));
  }

  public static CoreIocModule_HealthConditionsServiceAPIFactory create(CoreIocModule module,
      Provider<AssessmentModule> assessmentModuleProvider) {
    return new CoreIocModule_HealthConditionsServiceAPIFactory(module, assessmentModuleProvider);
  }

  // Static so the value can be built without a factory; checkNotNullFromProvides throws a
  // NullPointerException when healthConditionsServiceAPI returns null.
  public static IFSIIIHealthConditionsServiceAPI healthConditionsServiceAPI(CoreIocModule instance,
      AssessmentModule assessmentModule) {
    return Preconditions.checkNotNullFromProvides(instance.healthConditionsServiceAPI(assessmentModule));
  }
}
