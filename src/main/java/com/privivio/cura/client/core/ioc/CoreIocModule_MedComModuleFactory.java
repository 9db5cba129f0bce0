/*
 * Creates a MedComModule through CoreIocModule.medComModule from five dependencies. The
 * ModuleContextProvider and UserContext are resolved immediately on every get(); the task,
 * activity and pathway services are passed as dagger Lazy values and are only obtained if the
 * built module asks for them. Building a MedComModule therefore does not by itself call those
 * three providers. A null result from the module method is rejected.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider;
import com.privivio.cura.kotlin.modules.activitymodule.IActivityServiceAPI;
import com.privivio.cura.kotlin.modules.activitymodule.IPathwayServiceAPI;
import com.privivio.cura.kotlin.modules.medcommodule.MedComModule;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for MedComModule; every get() calls CoreIocModule.medComModule again, so any scoping
 * comes from how the component wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_MedComModuleFactory implements Factory<MedComModule> {
  private final CoreIocModule module;

  // Resolved eagerly with the user context on every get(), before any Lazy is created.
  private final Provider<ModuleContextProvider> moduleContextProvider;

  private final Provider<UserContext> userContextProvider;

  // This and the next two providers are never called by get() itself; each only backs a Lazy.
  private final Provider<ISimpleTaskServiceAPI> taskServiceAPIProvider;

  private final Provider<IActivityServiceAPI> activityServiceProvider;

  private final Provider<IPathwayServiceAPI> pathwayServiceProvider;

  // Stores the providers as given; none is called here, so building the factory resolves nothing.
  public CoreIocModule_MedComModuleFactory(CoreIocModule module,
      Provider<ModuleContextProvider> moduleContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<ISimpleTaskServiceAPI> taskServiceAPIProvider,
      Provider<IActivityServiceAPI> activityServiceProvider,
      Provider<IPathwayServiceAPI> pathwayServiceProvider) {
    this.module = module;
    this.moduleContextProvider = moduleContextProvider;
    this.userContextProvider = userContextProvider;
    this.taskServiceAPIProvider = taskServiceAPIProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.pathwayServiceProvider = pathwayServiceProvider;
  }

  @Override
  public MedComModule get() {
    // Each DoubleCheck.lazy call yields a fresh Lazy that queries its provider on its first get()
    // and returns that instance thereafter, so caching is per built MedComModule: three get()
    // calls create nine separate Lazys.
    return medComModule(module, moduleContextProvider.get(), userContextProvider.get(), DoubleCheck.lazy(taskServiceAPIProvider), DoubleCheck.lazy(activityServiceProvider), DoubleCheck.lazy(pathwayServiceProvider));
  }

  // All five javax.inject providers are adapted with Providers.asDaggerProvider; the argument
  // order matches the constructor's.
  public static CoreIocModule_MedComModuleFactory create(CoreIocModule module,
      javax.inject.Provider<ModuleContextProvider> moduleContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ISimpleTaskServiceAPI> taskServiceAPIProvider,
      javax.inject.Provider<IActivityServiceAPI> activityServiceProvider,
      javax.inject.Provider<IPathwayServiceAPI> pathwayServiceProvider) {
    return new CoreIocModule_MedComModuleFactory(module, Providers.asDaggerProvider(moduleContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(taskServiceAPIProvider), Providers.asDaggerProvider(activityServiceProvider), Providers.asDaggerProvider(pathwayServiceProvider));
  }

  public static CoreIocModule_MedComModuleFactory create(CoreIocModule module,
      Provider<ModuleContextProvider> moduleContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<ISimpleTaskServiceAPI> taskServiceAPIProvider,
      Provider<IActivityServiceAPI> activityServiceProvider,
      Provider<IPathwayServiceAPI> pathwayServiceProvider) {
    return new CoreIocModule_MedComModuleFactory(module, moduleContextProvider, userContextProvider, taskServiceAPIProvider, activityServiceProvider, pathwayServiceProvider);
  }

  // Static variant that leaves deferral to the caller, who must supply the three Lazy values;
  // checkNotNullFromProvides throws a NullPointerException when medComModule returns null.
  public static MedComModule medComModule(CoreIocModule instance,
      ModuleContextProvider moduleContextProvider,
      UserContext userContext,
      Lazy<ISimpleTaskServiceAPI> taskServiceAPI,
      Lazy<IActivityServiceAPI> activityService,
      Lazy<IPathwayServiceAPI> pathwayService) {
    return Preconditions.checkNotNullFromProvides(instance.medComModule(moduleContextProvider, userContext, taskServiceAPI, activityService, pathwayService));
  }
}
