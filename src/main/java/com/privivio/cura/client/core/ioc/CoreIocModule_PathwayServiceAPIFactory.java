/*
 * Supplies the pathway service API from an ActivityModule: get() fetches the module from its
 * provider, passes it to CoreIocModule.pathwayServiceAPI and returns the checked result.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.activitymodule.ActivityModule;
import com.privivio.cura.kotlin.modules.activitymodule.IPathwayServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for IPathwayServiceAPI; every get() calls CoreIocModule.pathwayServiceAPI again, so any
 * scoping comes from how the component wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_PathwayServiceAPIFactory implements Factory<IPathwayServiceAPI> {
  private final CoreIocModule module;

  // Read at each get(), not in the constructor, so the factory can be built before any
  // ActivityModule exists.
  private final Provider<ActivityModule> activityModuleProvider;

  public CoreIocModule_PathwayServiceAPIFactory(CoreIocModule module,
      Provider<ActivityModule> activityModuleProvider) {
    this.module = module;
    this.activityModuleProvider = activityModuleProvider;
  }

  @Override
  public IPathwayServiceAPI get() {
    // A failure from the activity module provider passes unchanged to the caller, and the module
    // method is skipped.
    return pathwayServiceAPI(module, activityModuleProvider.get());
  }

  public static CoreIocModule_PathwayServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<ActivityModule> activityModuleProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider; the sibling overload passes
    // a Dagger provider through directly.
    return new CoreIocModule_PathwayServiceAPIFactory(module, Providers.asDaggerProvider(activityModuleProvider));
  }

  public static CoreIocModule_PathwayServiceAPIFactory create(CoreIocModule module,
      Provider<ActivityModule> activityModuleProvider) {
    return new CoreIocModule_PathwayServiceAPIFactory(module, activityModuleProvider);
  }

  public static IPathwayServiceAPI pathwayServiceAPI(CoreIocModule instance,
      ActivityModule activityModule) {
    // A null pathway API leads to a NullPointerException here instead of a null being injected.
    return Preconditions.checkNotNullFromProvides(instance.pathwayServiceAPI(activityModule));
  }
}
