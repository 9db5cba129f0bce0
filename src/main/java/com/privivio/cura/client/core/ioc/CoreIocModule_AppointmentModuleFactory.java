/*
 * Builds an AppointmentModule from six dependencies by delegating to
 * CoreIocModule.appointmentModule. Each get() pulls the module context, organization cache,
 * citizen, related person and delegated person values from their providers. It passes them, with a
 * lazily resolved general information service, to the static appointmentModule method, which
 * invokes the module method and rejects a null result. Unlike the activity module factory, this
 * one takes no UserContext. The factory holds only its constructor arguments.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider;
import com.privivio.cura.kotlin.modules.appointmentmodule.AppointmentModule;
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.IGeneralInformationServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IDelegatedPersonServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IRelatedPersonServiceAPI;
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationCache;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for AppointmentModule; every get() calls CoreIocModule.appointmentModule again, so any
 * scoping comes from how the component wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_AppointmentModuleFactory implements Factory<AppointmentModule> {
  // The CoreIocModule that produces the value; it is used on every get().
  private final CoreIocModule module;

  private final Provider<ModuleContextProvider> moduleContextProvider;

  private final Provider<OrganizationCache> organizationCacheProvider;

  private final Provider<ICitizenServiceAPI> citizenServiceProvider;

  private final Provider<IRelatedPersonServiceAPI> relatedPersonServiceProvider;

  private final Provider<IDelegatedPersonServiceAPI> delegatedPersonServiceAPIProvider;

  // Never called directly here. get() wraps it in a Lazy, so the service is resolved only when the
  // AppointmentModule first asks for it, if ever.
  private final Provider<IGeneralInformationServiceAPI> generalInformationServiceProvider;

  // Assigns the arguments without checks; a null provider surfaces only when get() runs.
  public CoreIocModule_AppointmentModuleFactory(CoreIocModule module,
      Provider<ModuleContextProvider> moduleContextProvider,
      Provider<OrganizationCache> organizationCacheProvider,
      Provider<ICitizenServiceAPI> citizenServiceProvider,
      Provider<IRelatedPersonServiceAPI> relatedPersonServiceProvider,
      Provider<IDelegatedPersonServiceAPI> delegatedPersonServiceAPIProvider,
      Provider<IGeneralInformationServiceAPI> generalInformationServiceProvider) {
    this.module = module;
    this.moduleContextProvider = moduleContextProvider;
    this.organizationCacheProvider = organizationCacheProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.relatedPersonServiceProvider = relatedPersonServiceProvider;
    this.delegatedPersonServiceAPIProvider = delegatedPersonServiceAPIProvider;
    this.generalInformationServiceProvider = generalInformationServiceProvider;
  }

  // Java evaluates the arguments left to right, so the five eager providers run in order before
  // the module method does. DoubleCheck.lazy is created anew on each call, so its cached value
  // belongs to one AppointmentModule only. For example, three get() calls produce three Lazy
  // wrappers, and each calls the general information provider at most once.
  @Override
  public AppointmentModule get() {
    return appointmentModule(module, moduleContextProvider.get(), organizationCacheProvider.get(), citizenServiceProvider.get(), relatedPersonServiceProvider.get(), delegatedPersonServiceAPIProvider.get(), DoubleCheck.lazy(generalInformationServiceProvider));
  }

  // Wraps each javax.inject provider with Providers.asDaggerProvider before storing it.
  public static CoreIocModule_AppointmentModuleFactory create(CoreIocModule module,
      javax.inject.Provider<ModuleContextProvider> moduleContextProvider,
      javax.inject.Provider<OrganizationCache> organizationCacheProvider,
      javax.inject.Provider<ICitizenServiceAPI> citizenServiceProvider,
      javax.inject.Provider<IRelatedPersonServiceAPI> relatedPersonServiceProvider,
      javax.inject.Provider<IDelegatedPersonServiceAPI> delegatedPersonServiceAPIProvider,
      javax.inject.Provider<IGeneralInformationServiceAPI> generalInformationServiceProvider) {
    return new CoreIocModule_AppointmentModuleFactory(module, Providers.asDaggerProvider(moduleContextProvider), Providers.asDaggerProvider(organizationCacheProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(relatedPersonServiceProvider), Providers.asDaggerProvider(delegatedPersonServiceAPIProvider), Providers.asDaggerProvider(generalInformationServiceProvider));
  }

  // Keeps dagger.internal.Provider arguments as they are.
  public static CoreIocModule_AppointmentModuleFactory create(CoreIocModule module,
      Provider<ModuleContextProvider> moduleContextProvider,
      Provider<OrganizationCache> organizationCacheProvider,
      Provider<ICitizenServiceAPI> citizenServiceProvider,
      Provider<IRelatedPersonServiceAPI> relatedPersonServiceProvider,
      Provider<IDelegatedPersonServiceAPI> delegatedPersonServiceAPIProvider,
      Provider<IGeneralInformationServiceAPI> generalInformationServiceProvider) {
    return new CoreIocModule_AppointmentModuleFactory(module, moduleContextProvider, organizationCacheProvider, citizenServiceProvider, relatedPersonServiceProvider, delegatedPersonServiceAPIProvider, generalInformationServiceProvider);
  }

  // Static, so a component can build the module without a factory.
  // Preconditions.checkNotNullFromProvides throws if appointmentModule returns null.
  public static AppointmentModule appointmentModule(CoreIocModule instance,
      ModuleContextProvider moduleContextProvider,
      OrganizationCache organizationCache,
      ICitizenServiceAPI citizenService,
      IRelatedPersonServiceAPI relatedPersonService,
      IDelegatedPersonServiceAPI delegatedPersonServiceAPI,
      Lazy<IGeneralInformationServiceAPI> generalInformationServiceProvider) {
    return Preconditions.checkNotNullFromProvides(instance.appointmentModule(moduleContextProvider, organizationCache, citizenService, relatedPersonService, delegatedPersonServiceAPI, generalInformationServiceProvider));
  }
}
