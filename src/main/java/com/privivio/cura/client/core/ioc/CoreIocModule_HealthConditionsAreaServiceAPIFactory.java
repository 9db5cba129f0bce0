/*
 * Supplies an IFSIIIHealthConditionsAreaServiceAPI by taking an AssessmentModule from its provider
 * and calling CoreIocModule.healthConditionsAreaServiceAPI, which must not return null.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.assessmentmodule.AssessmentModule;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIHealthConditionsAreaServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for IFSIIIHealthConditionsAreaServiceAPI; every get() calls
 * CoreIocModule.healthConditionsAreaServiceAPI again, so any scoping comes from how the component
 * wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_HealthConditionsAreaServiceAPIFactory implements Factory<IFSIIIHealthConditionsAreaServiceAPI> {
  // Held as given with no null check; a null module surfaces as an exception on the first get().
  private final CoreIocModule module;

  // Consulted each time get() runs, so any sharing of the AssessmentModule comes from this
  // provider.
  private final Provider<AssessmentModule> assessmentModuleProvider;

  public CoreIocModule_HealthConditionsAreaServiceAPIFactory(CoreIocModule module,
      Provider<AssessmentModule> assessmentModuleProvider) {
    this.module = module;
    this.assessmentModuleProvider = assessmentModuleProvider;
  }

  @Override
  public IFSIIIHealthConditionsAreaServiceAPI get() {
    // Order: the dependency is fetched, then the module method runs, then its result is
    // null-checked.
    return healthConditionsAreaServiceAPI(module, assessmentModuleProvider.get());
  }

  // Adapts a javax.inject.Provider through Providers.asDaggerProvider before storing it; the other
  // overload stores its provider unchanged.
  public static CoreIocModule_HealthConditionsAreaServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<AssessmentModule> assessmentModuleProvider) {
    return new CoreIocModule_HealthConditionsAreaServiceAPIFactory(module, Providers.asDaggerProvider(assessmentModuleProvider));
  }

  public static CoreIocModule_HealthConditionsAreaServiceAPIFactory create(CoreIocModule module,
      Provider<AssessmentModule> assessmentModuleProvider) {
    return new CoreIocModule_HealthConditionsAreaServiceAPIFactory(module, assessmentModuleProvider);
  }

  // Shared by get() and by callers without a factory; a null from the module method makes
  // checkNotNullFromProvides throw a NullPointerException.
  public static IFSIIIHealthConditionsAreaServiceAPI healthConditionsAreaServiceAPI(CoreIocModule instance,
      AssessmentModule assessmentModule) {
    return Preconditions.checkNotNullFromProvides(instance.healthConditionsAreaServiceAPI(assessmentModule));
  }
}
