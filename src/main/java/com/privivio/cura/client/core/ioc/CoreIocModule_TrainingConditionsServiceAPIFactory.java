/*
 * Supplies the IFSIIITrainingConditionsServiceAPI binding by asking CoreIocModule to derive it
 * from an AssessmentModule. Each get() fetches the AssessmentModule from its provider and hands it
 * to the static trainingConditionsServiceAPI, which rejects a null result.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.assessmentmodule.AssessmentModule;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIITrainingConditionsServiceAPI;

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
public final class CoreIocModule_TrainingConditionsServiceAPIFactory implements Factory<IFSIIITrainingConditionsServiceAPI> {
  private final CoreIocModule module;

  private final Provider<AssessmentModule> assessmentModuleProvider;

  public CoreIocModule_TrainingConditionsServiceAPIFactory(CoreIocModule module,
      Provider<AssessmentModule> assessmentModuleProvider) {
    this.module = module;
    this.assessmentModuleProvider = assessmentModuleProvider;
  }

  @Override
  public IFSIIITrainingConditionsServiceAPI get() {
    // The AssessmentModule is requested on every call; any reuse across calls comes from the
    // provider's scoping.
    return trainingConditionsServiceAPI(module, assessmentModuleProvider.get());
  }

  public static CoreIocModule_TrainingConditionsServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<AssessmentModule> assessmentModuleProvider) {
    // Converts the javax.inject provider to the dagger.internal Provider type before building the
    // factory.
    return new CoreIocModule_TrainingConditionsServiceAPIFactory(module, Providers.asDaggerProvider(assessmentModuleProvider));
  }

  public static CoreIocModule_TrainingConditionsServiceAPIFactory create(CoreIocModule module,
      Provider<AssessmentModule> assessmentModuleProvider) {
    return new CoreIocModule_TrainingConditionsServiceAPIFactory(module, assessmentModuleProvider);
  }

  public static IFSIIITrainingConditionsServiceAPI trainingConditionsServiceAPI(CoreIocModule instance,
      AssessmentModule assessmentModule) {
    // A null return from the module method throws a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.trainingConditionsServiceAPI(assessmentModule));
  }
}
