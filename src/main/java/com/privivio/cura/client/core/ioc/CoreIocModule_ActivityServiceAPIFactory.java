/*
 * Supplies an IActivityServiceAPI by getting an ActivityModule from its provider and passing it to
 * CoreIocModule.activityServiceAPI, through a static helper that rejects a null result.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.activitymodule.ActivityModule;
import com.privivio.cura.kotlin.modules.activitymodule.IActivityServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for IActivityServiceAPI; every get() calls CoreIocModule.activityServiceAPI again, so any
 * scoping comes from how the component wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_ActivityServiceAPIFactory implements Factory<IActivityServiceAPI> {
  private final CoreIocModule module;

  private final Provider<ActivityModule> activityModuleProvider;

  public CoreIocModule_ActivityServiceAPIFactory(CoreIocModule module,
      Provider<ActivityModule> activityModuleProvider) {
    this.module = module;
    this.activityModuleProvider = activityModuleProvider;
  }

  // The ActivityModule is requested on every call. Whether successive services come from one
  // shared module depends on the binding behind activityModuleProvider.
  @Override
  public IActivityServiceAPI get() {
    return activityServiceAPI(module, activityModuleProvider.get());
  }

  // Wraps the javax.inject provider with Providers.asDaggerProvider; the other overload stores a
  // dagger provider unchanged.
  public static CoreIocModule_ActivityServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<ActivityModule> activityModuleProvider) {
    return new CoreIocModule_ActivityServiceAPIFactory(module, Providers.asDaggerProvider(activityModuleProvider));
  }

  public static CoreIocModule_ActivityServiceAPIFactory create(CoreIocModule module,
      Provider<ActivityModule> activityModuleProvider) {
    return new CoreIocModule_ActivityServiceAPIFactory(module, activityModuleProvider);
  }

  // A null return from the module method becomes an exception from
  // Preconditions.checkNotNullFromProvides rather than a null service.
  public static IActivityServiceAPI activityServiceAPI(CoreIocModule instance,
      ActivityModule activityModule) {
    return Preconditions.checkNotNullFromProvides(instance.activityServiceAPI(activityModule));
  }
}
