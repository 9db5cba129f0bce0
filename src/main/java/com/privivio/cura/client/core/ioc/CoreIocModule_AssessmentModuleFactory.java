/*
 * Builds an AssessmentModule from five dependencies by delegating to
 * CoreIocModule.assessmentModule. Each get() pulls the module context, user context, citizen,
 * related person and delegated person values from their providers. It passes them to the static
 * assessmentModule method, which calls the module method and rejects a null result. All five
 * dependencies are resolved eagerly; unlike the activity and appointment module factories, there
 * is no Lazy general information service. The factory holds only its constructor arguments.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider;
import com.privivio.cura.kotlin.modules.assessmentmodule.AssessmentModule;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IDelegatedPersonServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IRelatedPersonServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for AssessmentModule; every get() calls CoreIocModule.assessmentModule again, so any
 * scoping comes from how the component wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_AssessmentModuleFactory implements Factory<AssessmentModule> {
  // The CoreIocModule whose assessmentModule method builds the value on every get().
  private final CoreIocModule module;

  private final Provider<ModuleContextProvider> moduleContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ICitizenServiceAPI> citizenServiceProvider;

  private final Provider<IRelatedPersonServiceAPI> relatedPersonServiceProvider;

  // Named delegatedPersonServiceProvider here, where the activity and appointment factories use
  // delegatedPersonServiceAPIProvider. Both hold an IDelegatedPersonServiceAPI provider.
  private final Provider<IDelegatedPersonServiceAPI> delegatedPersonServiceProvider;

  public CoreIocModule_AssessmentModuleFactory(CoreIocModule module,
      Provider<ModuleContextProvider> moduleContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<ICitizenServiceAPI> citizenServiceProvider,
      Provider<IRelatedPersonServiceAPI> relatedPersonServiceProvider,
      Provider<IDelegatedPersonServiceAPI> delegatedPersonServiceProvider) {
    this.module = module;
    this.moduleContextProvider = moduleContextProvider;
    this.userContextProvider = userContextProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.relatedPersonServiceProvider = relatedPersonServiceProvider;
    this.delegatedPersonServiceProvider = delegatedPersonServiceProvider;
  }

  // Each provider is called once per get(), left to right, before the module method runs. An
  // exception from any of them stops construction, and no module is returned.
  @Override
  public AssessmentModule get() {
    return assessmentModule(module, moduleContextProvider.get(), userContextProvider.get(), citizenServiceProvider.get(), relatedPersonServiceProvider.get(), delegatedPersonServiceProvider.get());
  }

  // Wraps each javax.inject provider with Providers.asDaggerProvider; the module instance is
  // stored as given.
  public static CoreIocModule_AssessmentModuleFactory create(CoreIocModule module,
      javax.inject.Provider<ModuleContextProvider> moduleContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ICitizenServiceAPI> citizenServiceProvider,
      javax.inject.Provider<IRelatedPersonServiceAPI> relatedPersonServiceProvider,
      javax.inject.Provider<IDelegatedPersonServiceAPI> delegatedPersonServiceProvider) {
    return new CoreIocModule_AssessmentModuleFactory(module, Providers.asDaggerProvider(moduleContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(relatedPersonServiceProvider), Providers.asDaggerProvider(delegatedPersonServiceProvider));
  }

  // Keeps dagger.internal.Provider arguments unwrapped.
  public static CoreIocModule_AssessmentModuleFactory create(CoreIocModule module,
      Provider<ModuleContextProvider> moduleContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<ICitizenServiceAPI> citizenServiceProvider,
      Provider<IRelatedPersonServiceAPI> relatedPersonServiceProvider,
      Provider<IDelegatedPersonServiceAPI> delegatedPersonServiceProvider) {
    return new CoreIocModule_AssessmentModuleFactory(module, moduleContextProvider, userContextProvider, citizenServiceProvider, relatedPersonServiceProvider, delegatedPersonServiceProvider);
  }

  // Throws through Preconditions.checkNotNullFromProvides if assessmentModule returns null, so a
  // null module is never handed out.
  public static AssessmentModule assessmentModule(CoreIocModule instance,
      ModuleContextProvider moduleContextProvider,
      UserContext userContext,
      ICitizenServiceAPI citizenService,
      IRelatedPersonServiceAPI relatedPersonService,
      IDelegatedPersonServiceAPI delegatedPersonService) {
    return Preconditions.checkNotNullFromProvides(instance.assessmentModule(moduleContextProvider, userContext, citizenService, relatedPersonService, delegatedPersonService));
  }
}
