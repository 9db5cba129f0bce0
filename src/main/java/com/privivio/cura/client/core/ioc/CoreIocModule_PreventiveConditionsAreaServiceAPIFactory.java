/*
 * Supplies the preventive conditions area service API from an AssessmentModule. get() fetches the
 * module from its provider, hands it to CoreIocModule.preventiveConditionsAreaServiceAPI and
 * returns the result once it has passed the null check. It is the only factory here whose input is
 * the assessment module, so a failure in building that module shows up in this factory alone.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.assessmentmodule.AssessmentModule;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIPreventiveConditionsAreaServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for IFSIIIPreventiveConditionsAreaServiceAPI; every get() calls
 * CoreIocModule.preventiveConditionsAreaServiceAPI again, so any scoping comes from how the
 * component wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_PreventiveConditionsAreaServiceAPIFactory implements Factory<IFSIIIPreventiveConditionsAreaServiceAPI> {
  private final CoreIocModule module;

  // Held unresolved until get(), so creating the factory does not construct an AssessmentModule.
  private final Provider<AssessmentModule> assessmentModuleProvider;

  public CoreIocModule_PreventiveConditionsAreaServiceAPIFactory(CoreIocModule module,
      Provider<AssessmentModule> assessmentModuleProvider) {
    this.module = module;
    this.assessmentModuleProvider = assessmentModuleProvider;
  }

  @Override
  public IFSIIIPreventiveConditionsAreaServiceAPI get() {
    // The assessment module is obtained before the module method runs; if obtaining it throws, no
    // API is produced.
    return preventiveConditionsAreaServiceAPI(module, assessmentModuleProvider.get());
  }

  public static CoreIocModule_PreventiveConditionsAreaServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<AssessmentModule> assessmentModuleProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider so both provider types lead
    // to the same constructor.
    return new CoreIocModule_PreventiveConditionsAreaServiceAPIFactory(module, Providers.asDaggerProvider(assessmentModuleProvider));
  }

  public static CoreIocModule_PreventiveConditionsAreaServiceAPIFactory create(CoreIocModule module,
      Provider<AssessmentModule> assessmentModuleProvider) {
    return new CoreIocModule_PreventiveConditionsAreaServiceAPIFactory(module, assessmentModuleProvider);
  }

  public static IFSIIIPreventiveConditionsAreaServiceAPI preventiveConditionsAreaServiceAPI(CoreIocModule instance,
      AssessmentModule assessmentModule) {
    // A null result from preventiveConditionsAreaServiceAPI is turned into a NullPointerException
    // here, so get() returns only non-null values.
    return Preconditions.checkNotNullFromProvides(instance.preventiveConditionsAreaServiceAPI(assessmentModule));
  }
}
