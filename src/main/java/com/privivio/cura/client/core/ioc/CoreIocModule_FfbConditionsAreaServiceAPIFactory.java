/*
 * Provides IFFBConditionsAreaServiceAPI from an AssessmentModule through
 * CoreIocModule.ffbConditionsAreaServiceAPI. The factory keeps the module and an AssessmentModule
 * provider, and get() resolves the provider and calls the static ffbConditionsAreaServiceAPI,
 * which forwards to the module and rejects null.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.assessmentmodule.AssessmentModule;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFFBConditionsAreaServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreIocModule_FfbConditionsAreaServiceAPIFactory implements Factory<IFFBConditionsAreaServiceAPI> {
  private final CoreIocModule module;

  // Queried at each get(), so the AssessmentModule used is whatever the provider returns at that
  // time.
  private final Provider<AssessmentModule> assessmentModuleProvider;

  public CoreIocModule_FfbConditionsAreaServiceAPIFactory(CoreIocModule module,
      Provider<AssessmentModule> assessmentModuleProvider) {
    this.module = module;
    this.assessmentModuleProvider = assessmentModuleProvider;
  }

  @Override
  public IFFBConditionsAreaServiceAPI get() {
    return ffbConditionsAreaServiceAPI(module, assessmentModuleProvider.get());
  }

  public static CoreIocModule_FfbConditionsAreaServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<AssessmentModule> assessmentModuleProvider) {
    // Converts a javax.inject.Provider to Dagger's Provider so that one constructor serves both
    // create overloads.
    return new CoreIocModule_FfbConditionsAreaServiceAPIFactory(module, Providers.asDaggerProvider(assessmentModuleProvider));
  }

  public static CoreIocModule_FfbConditionsAreaServiceAPIFactory create(CoreIocModule module,
      Provider<AssessmentModule> assessmentModuleProvider) {
    // The Dagger Provider is stored as given, with no wrapper.
    return new CoreIocModule_FfbConditionsAreaServiceAPIFactory(module, assessmentModuleProvider);
  }

  public static IFFBConditionsAreaServiceAPI ffbConditionsAreaServiceAPI(CoreIocModule instance,
      AssessmentModule assessmentModule) {
    // A null from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.ffbConditionsAreaServiceAPI(assessmentModule));
  }
}
