/*
 * Supplies a TaskModule to the dependency graph by delegating to CoreIocModule.taskModule. The
 * module context, user context and admission service are resolved from their providers on each
 * get(). The activity and general-information services are handed over as memoizing Lazy handles,
 * so they are only built when the TaskModule first asks for them. The static taskModule method
 * makes the actual module call and rejects a null result, so code that already holds the inputs
 * can use it without the provider fields.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider;
import com.privivio.cura.kotlin.modules.activitymodule.IActivityServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.IGeneralInformationServiceAPI;
import com.privivio.cura.kotlin.modules.medcommoduleapi.IAdmissionServiceAPI;
import com.privivio.cura.kotlin.modules.taskmodule.TaskModule;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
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
public final class CoreIocModule_TaskModuleFactory implements Factory<TaskModule> {
  // Module instance whose taskModule method performs the construction.
  private final CoreIocModule module;

  private final Provider<ModuleContextProvider> moduleContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<IAdmissionServiceAPI> admissionServiceAPIProvider;

  // Kept as a provider rather than a value so get() can wrap it in a Lazy instead of resolving it
  // up front.
  private final Provider<IActivityServiceAPI> activityServiceProvider;

  private final Provider<IGeneralInformationServiceAPI> generalInformationServiceProvider;

  public CoreIocModule_TaskModuleFactory(CoreIocModule module,
      Provider<ModuleContextProvider> moduleContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<IAdmissionServiceAPI> admissionServiceAPIProvider,
      Provider<IActivityServiceAPI> activityServiceProvider,
      Provider<IGeneralInformationServiceAPI> generalInformationServiceProvider) {
    this.module = module;
    this.moduleContextProvider = moduleContextProvider;
    this.userContextProvider = userContextProvider;
    this.admissionServiceAPIProvider = admissionServiceAPIProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.generalInformationServiceProvider = generalInformationServiceProvider;
  }

  @Override
  public TaskModule get() {
    // Each get() requests fresh dependencies and builds a new TaskModule; any reuse across calls
    // depends on scoping applied outside this factory. DoubleCheck.lazy returns a Lazy that
    // invokes the wrapped provider at most once, on its first get(), and caches that value
    // thread-safely.
    return taskModule(module, moduleContextProvider.get(), userContextProvider.get(), admissionServiceAPIProvider.get(), DoubleCheck.lazy(activityServiceProvider), DoubleCheck.lazy(generalInformationServiceProvider));
  }

  // Accepts javax.inject providers and adapts each one to the dagger.internal Provider type, so
  // both provider flavours end up in the same constructor; the adapted providers still delegate
  // their get() to the originals.
  public static CoreIocModule_TaskModuleFactory create(CoreIocModule module,
      javax.inject.Provider<ModuleContextProvider> moduleContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<IAdmissionServiceAPI> admissionServiceAPIProvider,
      javax.inject.Provider<IActivityServiceAPI> activityServiceProvider,
      javax.inject.Provider<IGeneralInformationServiceAPI> generalInformationServiceProvider) {
    return new CoreIocModule_TaskModuleFactory(module, Providers.asDaggerProvider(moduleContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(admissionServiceAPIProvider), Providers.asDaggerProvider(activityServiceProvider), Providers.asDaggerProvider(generalInformationServiceProvider));
  }

  // Overload for callers that already hold dagger.internal providers; they are stored unchanged.
  public static CoreIocModule_TaskModuleFactory create(CoreIocModule module,
      Provider<ModuleContextProvider> moduleContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<IAdmissionServiceAPI> admissionServiceAPIProvider,
      Provider<IActivityServiceAPI> activityServiceProvider,
      Provider<IGeneralInformationServiceAPI> generalInformationServiceProvider) {
    return new CoreIocModule_TaskModuleFactory(module, moduleContextProvider, userContextProvider, admissionServiceAPIProvider, activityServiceProvider, generalInformationServiceProvider);
  }

  public static TaskModule taskModule(CoreIocModule instance,
      ModuleContextProvider moduleContextProvider, UserContext userContext,
      IAdmissionServiceAPI admissionServiceAPI, Lazy<IActivityServiceAPI> activityService,
      Lazy<IGeneralInformationServiceAPI> generalInformationServiceProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null TaskModule is never injected.
    return Preconditions.checkNotNullFromProvides(instance.taskModule(moduleContextProvider, userContext, admissionServiceAPI, activityService, generalInformationServiceProvider));
  }
}
