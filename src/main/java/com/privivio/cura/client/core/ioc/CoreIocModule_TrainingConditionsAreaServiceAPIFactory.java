/*
 * Supplies the IFSIIITrainingConditionsAreaServiceAPI binding by asking CoreIocModule to derive it
 * from an AssessmentModule. Each get() fetches the AssessmentModule from its provider and passes
 * it to the static trainingConditionsAreaServiceAPI, which rejects a null result.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.assessmentmodule.AssessmentModule;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIITrainingConditionsAreaServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_TrainingConditionsAreaServiceAPIFactory implements Factory<IFSIIITrainingConditionsAreaServiceAPI> {
  private final CoreIocModule module;

  private final Provider<AssessmentModule> assessmentModuleProvider;

  public CoreIocModule_TrainingConditionsAreaServiceAPIFactory(CoreIocModule module,
      Provider<AssessmentModule> assessmentModuleProvider) {
    this.module = module;
    this.assessmentModuleProvider = assessmentModuleProvider;
  }

  @Override
  public IFSIIITrainingConditionsAreaServiceAPI get() {
    // One AssessmentModule request per get(); whether it is the same instance each time depends on
    // how that provider is scoped.
    return trainingConditionsAreaServiceAPI(module, assessmentModuleProvider.get());
  }

  public static CoreIocModule_TrainingConditionsAreaServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<AssessmentModule> assessmentModuleProvider) {
    // Converts the javax.inject provider to the dagger.internal Provider type before building the
    // factory.
    return new CoreIocModule_TrainingConditionsAreaServiceAPIFactory(module, Providers.asDaggerProvider(assessmentModuleProvider));
  }

  public static CoreIocModule_TrainingConditionsAreaServiceAPIFactory create(CoreIocModule module,
      Provider<AssessmentModule> assessmentModuleProvider) {
    return new CoreIocModule_TrainingConditionsAreaServiceAPIFactory(module, assessmentModuleProvider);
  }

  public static IFSIIITrainingConditionsAreaServiceAPI trainingConditionsAreaServiceAPI(
      CoreIocModule instance, AssessmentModule assessmentModule) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
    // service is never injected as null.
    return Preconditions.checkNotNullFromProvides(instance.trainingConditionsAreaServiceAPI(assessmentModule));
  }
}
