/*
 * Produces IFFBConditionsServiceAPI by passing an AssessmentModule to
 * CoreIocModule.ffbConditionsServiceAPI. Control runs from get() through the assessment-module
 * provider into the static ffbConditionsServiceAPI, which calls the module and checks the result.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.assessmentmodule.AssessmentModule;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFFBConditionsServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreIocModule_FfbConditionsServiceAPIFactory implements Factory<IFFBConditionsServiceAPI> {
  // Receiver for ffbConditionsServiceAPI, set once in the constructor.
  private final CoreIocModule module;

  private final Provider<AssessmentModule> assessmentModuleProvider;

  public CoreIocModule_FfbConditionsServiceAPIFactory(CoreIocModule module,
      Provider<AssessmentModule> assessmentModuleProvider) {
    this.module = module;
    this.assessmentModuleProvider = assessmentModuleProvider;
  }

  @Override
  public IFFBConditionsServiceAPI get() {
    // Every call resolves the provider and invokes the module method again, and nothing is
    // memoised here.
    return ffbConditionsServiceAPI(module, assessmentModuleProvider.get());
  }

  public static CoreIocModule_FfbConditionsServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<AssessmentModule> assessmentModuleProvider) {
    // The javax.inject.Provider overload wraps its argument with Providers.asDaggerProvider first.
    return new CoreIocModule_FfbConditionsServiceAPIFactory(module, Providers.asDaggerProvider(assessmentModuleProvider));
  }

  public static CoreIocModule_FfbConditionsServiceAPIFactory create(CoreIocModule module,
      Provider<AssessmentModule> assessmentModuleProvider) {
    return new CoreIocModule_FfbConditionsServiceAPIFactory(module, assessmentModuleProvider);
  }

  public static IFFBConditionsServiceAPI ffbConditionsServiceAPI(CoreIocModule instance,
      AssessmentModule assessmentModule) {
    // Throws NullPointerException if the module method returns null, so injection sites never see
    // null.
    return Preconditions.checkNotNullFromProvides(instance.ffbConditionsServiceAPI(assessmentModule));
  }
}
