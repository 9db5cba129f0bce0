/*
 * Provides IReportOfAdmissionConditionsServiceAPI from an AssessmentModule. get() fetches the
 * assessment module from its provider and forwards it, together with the CoreIocModule given at
 * construction, to the static reportOfAdmissionConditionsServiceAPI helper. The helper calls the
 * matching CoreIocModule method and lets no null through. Both fields are final and are set only
 * in the constructor.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.assessmentmodule.AssessmentModule;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReportOfAdmissionConditionsServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for IReportOfAdmissionConditionsServiceAPI; every get() calls
 * CoreIocModule.reportOfAdmissionConditionsServiceAPI again, so any scoping comes from how the
 * component wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_ReportOfAdmissionConditionsServiceAPIFactory implements Factory<IReportOfAdmissionConditionsServiceAPI> {
  private final CoreIocModule module;

  // Asked for an AssessmentModule once per get(), never in the constructor.
  private final Provider<AssessmentModule> assessmentModuleProvider;

  public CoreIocModule_ReportOfAdmissionConditionsServiceAPIFactory(CoreIocModule module,
      Provider<AssessmentModule> assessmentModuleProvider) {
    this.module = module;
    this.assessmentModuleProvider = assessmentModuleProvider;
  }

  @Override
  public IReportOfAdmissionConditionsServiceAPI get() {
    return reportOfAdmissionConditionsServiceAPI(module, assessmentModuleProvider.get());
  }

  // Accepts a javax.inject.Provider and wraps it with Providers.asDaggerProvider. Otherwise it
  // matches the overload that takes a dagger.internal.Provider.
  public static CoreIocModule_ReportOfAdmissionConditionsServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<AssessmentModule> assessmentModuleProvider) {
    return new CoreIocModule_ReportOfAdmissionConditionsServiceAPIFactory(module, Providers.asDaggerProvider(assessmentModuleProvider));
  }

  public static CoreIocModule_ReportOfAdmissionConditionsServiceAPIFactory create(CoreIocModule module,
      Provider<AssessmentModule> assessmentModuleProvider) {
    return new CoreIocModule_ReportOfAdmissionConditionsServiceAPIFactory(module, assessmentModuleProvider);
  }

  // Throws NullPointerException through Preconditions.checkNotNullFromProvides when the module
  // method returns null.
  public static IReportOfAdmissionConditionsServiceAPI reportOfAdmissionConditionsServiceAPI(CoreIocModule instance,
      AssessmentModule assessmentModule) {
    return Preconditions.checkNotNullFromProvides(instance.reportOfAdmissionConditionsServiceAPI(assessmentModule));
  }
}
