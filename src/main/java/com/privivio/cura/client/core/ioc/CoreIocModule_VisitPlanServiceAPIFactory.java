/*
 * Supplies the IVisitPlanServiceAPI binding by asking CoreIocModule to derive it from an
 * ActivityModule. Each get() requests the ActivityModule from its provider and passes it to the
 * static visitPlanServiceAPI, which refuses a null result.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.activitymodule.ActivityModule;
import com.privivio.cura.kotlin.modules.activitymodule.IVisitPlanServiceAPI;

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
public final class CoreIocModule_VisitPlanServiceAPIFactory implements Factory<IVisitPlanServiceAPI> {
  private final CoreIocModule module;

  private final Provider<ActivityModule> activityModuleProvider;

  public CoreIocModule_VisitPlanServiceAPIFactory(CoreIocModule module,
      Provider<ActivityModule> activityModuleProvider) {
    this.module = module;
    this.activityModuleProvider = activityModuleProvider;
  }

  @Override
  public IVisitPlanServiceAPI get() {
    // One ActivityModule request per get(); whether it is shared is decided by the provider's
    // scoping.
    return visitPlanServiceAPI(module, activityModuleProvider.get());
  }

  public static CoreIocModule_VisitPlanServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<ActivityModule> activityModuleProvider) {
    // Adapts the javax.inject provider to the dagger.internal Provider type for the shared
    // constructor.
    return new CoreIocModule_VisitPlanServiceAPIFactory(module, Providers.asDaggerProvider(activityModuleProvider));
  }

  public static CoreIocModule_VisitPlanServiceAPIFactory create(CoreIocModule module,
      Provider<ActivityModule> activityModuleProvider) {
    return new CoreIocModule_VisitPlanServiceAPIFactory(module, activityModuleProvider);
  }

  public static IVisitPlanServiceAPI visitPlanServiceAPI(CoreIocModule instance,
      ActivityModule activityModule) {
    // Throws NullPointerException if the module returns null for this binding.
    return Preconditions.checkNotNullFromProvides(instance.visitPlanServiceAPI(activityModule));
  }
}
