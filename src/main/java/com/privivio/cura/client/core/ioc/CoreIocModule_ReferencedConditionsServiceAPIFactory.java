/*
 * Produces the IReferencedConditionsServiceAPI binding from an AssessmentModule. get() reads the
 * module from assessmentModuleProvider and forwards it, with the stored CoreIocModule, to the
 * static referencedConditionsServiceAPI helper. That helper calls
 * CoreIocModule.referencedConditionsServiceAPI and refuses to return null. Both create overloads
 * end in the public constructor, and one first adapts a javax.inject.Provider.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.assessmentmodule.AssessmentModule;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReferencedConditionsServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for IReferencedConditionsServiceAPI; every get() calls
 * CoreIocModule.referencedConditionsServiceAPI again, so any scoping comes from how the component
 * wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_ReferencedConditionsServiceAPIFactory implements Factory<IReferencedConditionsServiceAPI> {
  private final CoreIocModule module;

  // Not read in the constructor. Each get() asks it for an AssessmentModule.
  private final Provider<AssessmentModule> assessmentModuleProvider;

  public CoreIocModule_ReferencedConditionsServiceAPIFactory(CoreIocModule module,
      Provider<AssessmentModule> assessmentModuleProvider) {
    this.module = module;
    this.assessmentModuleProvider = assessmentModuleProvider;
  }

  @Override
  public IReferencedConditionsServiceAPI get() {
    // The provider is consulted before the module method runs, so an exception from the provider
    // surfaces from get() before any service is built.
    return referencedConditionsServiceAPI(module, assessmentModuleProvider.get());
  }

  public static CoreIocModule_ReferencedConditionsServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<AssessmentModule> assessmentModuleProvider) {
    return new CoreIocModule_ReferencedConditionsServiceAPIFactory(module, Providers.asDaggerProvider(assessmentModuleProvider));
  }

  public static CoreIocModule_ReferencedConditionsServiceAPIFactory create(CoreIocModule module,
      Provider<AssessmentModule> assessmentModuleProvider) {
    return new CoreIocModule_ReferencedConditionsServiceAPIFactory(module, assessmentModuleProvider);
  }

  // Preconditions.checkNotNullFromProvides throws NullPointerException when the module method
  // returns null, so callers of this helper or of get() never see a null service.
  public static IReferencedConditionsServiceAPI referencedConditionsServiceAPI(CoreIocModule instance,
      AssessmentModule assessmentModule) {
    return Preconditions.checkNotNullFromProvides(instance.referencedConditionsServiceAPI(assessmentModule));
  }
}
