/*
 * Produces an IGeneralInformationServiceAPI by resolving the graph's AssessmentModule and handing
 * it to CoreIocModule.getGeneralInformationServiceAPI, with a null result rejected.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.assessmentmodule.AssessmentModule;
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.IGeneralInformationServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for IGeneralInformationServiceAPI; every get() calls
 * CoreIocModule.getGeneralInformationServiceAPI again, so any scoping comes from how the component
 * wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_GetGeneralInformationServiceAPIFactory implements Factory<IGeneralInformationServiceAPI> {
  // Kept as passed in; only its getGeneralInformationServiceAPI method is used, and a null here
  // fails at the first get().
  private final CoreIocModule module;

  // No caching happens here: each get() asks this provider again for the AssessmentModule.
  private final Provider<AssessmentModule> assessmentModuleProvider;

  public CoreIocModule_GetGeneralInformationServiceAPIFactory(CoreIocModule module,
      Provider<AssessmentModule> assessmentModuleProvider) {
    this.module = module;
    this.assessmentModuleProvider = assessmentModuleProvider;
  }

  @Override
  public IGeneralInformationServiceAPI get() {
    // The AssessmentModule is resolved first, so a failing provider throws before the module
    // method runs.
    return getGeneralInformationServiceAPI(module, assessmentModuleProvider.get());
  }

  // Accepts a javax.inject.Provider and adapts it with Providers.asDaggerProvider; otherwise it
  // builds the same factory as the overload below.
  public static CoreIocModule_GetGeneralInformationServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<AssessmentModule> assessmentModuleProvider) {
    return new CoreIocModule_GetGeneralInformationServiceAPIFactory(module, Providers.asDaggerProvider(assessmentModuleProvider));
  }

  public static CoreIocModule_GetGeneralInformationServiceAPIFactory create(CoreIocModule module,
      Provider<AssessmentModule> assessmentModuleProvider) {
    return new CoreIocModule_GetGeneralInformationServiceAPIFactory(module, assessmentModuleProvider);
  }

  // Static path that needs no factory object; checkNotNullFromProvides turns a null return from
  // the module method into a NullPointerException.
  public static IGeneralInformationServiceAPI getGeneralInformationServiceAPI(CoreIocModule instance,
      AssessmentModule assessmentModule) {
    return Preconditions.checkNotNullFromProvides(instance.getGeneralInformationServiceAPI(assessmentModule));
  }
}
