/*
 * Supplies an IFSIIIPreventiveConditionsServiceAPI by taking an AssessmentModule from the stored
 * provider and passing it to CoreIocModule.preventiveConditionsServiceAPI. Control runs from get()
 * into the static helper of the same name, which makes the module call and rejects a null result.
 * The two create overloads build the same factory and differ only in which Provider type they
 * accept.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.assessmentmodule.AssessmentModule;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIPreventiveConditionsServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for IFSIIIPreventiveConditionsServiceAPI; every get() calls
 * CoreIocModule.preventiveConditionsServiceAPI again, so any scoping comes from how the component
 * wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_PreventiveConditionsServiceAPIFactory implements Factory<IFSIIIPreventiveConditionsServiceAPI> {
  private final CoreIocModule module;

  // Queried anew on each get(), so whether every service shares one AssessmentModule depends on
  // the provider supplied.
  private final Provider<AssessmentModule> assessmentModuleProvider;

  public CoreIocModule_PreventiveConditionsServiceAPIFactory(CoreIocModule module,
      Provider<AssessmentModule> assessmentModuleProvider) {
    this.module = module;
    this.assessmentModuleProvider = assessmentModuleProvider;
  }

  @Override
  public IFSIIIPreventiveConditionsServiceAPI get() {
    return preventiveConditionsServiceAPI(module, assessmentModuleProvider.get());
  }

  // Adapts a javax.inject.Provider with Providers.asDaggerProvider so the constructor always
  // receives the dagger.internal type.
  public static CoreIocModule_PreventiveConditionsServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<AssessmentModule> assessmentModuleProvider) {
    return new CoreIocModule_PreventiveConditionsServiceAPIFactory(module, Providers.asDaggerProvider(assessmentModuleProvider));
  }

  public static CoreIocModule_PreventiveConditionsServiceAPIFactory create(CoreIocModule module,
      Provider<AssessmentModule> assessmentModuleProvider) {
    return new CoreIocModule_PreventiveConditionsServiceAPIFactory(module, assessmentModuleProvider);
  }

  // Static, so a caller that already holds the module and an AssessmentModule can get the service
  // without a factory. Preconditions.checkNotNullFromProvides throws NullPointerException if the
  // module method returns null.
  public static IFSIIIPreventiveConditionsServiceAPI preventiveConditionsServiceAPI(CoreIocModule instance,
      AssessmentModule assessmentModule) {
    return Preconditions.checkNotNullFromProvides(instance.preventiveConditionsServiceAPI(assessmentModule));
  }
}
