/*
 * Assembles a CitizenSummaryModule from eight dependencies by passing them to
 * CoreIocModule.citizenSummaryModule. Seven of them, from module context through delegated-person
 * service, are resolved eagerly on each get(). The general-information service is passed as a
 * Lazy, so it is only obtained when the built module first asks for it. The static
 * citizenSummaryModule makes the call and the null check, and the two create overloads differ only
 * in whether the providers need adapting.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider;
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.IGeneralInformationServiceAPI;
import com.privivio.cura.kotlin.modules.citizensummarymodule.CitizenSummaryModule;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IDelegatedPersonServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IRelatedPersonServiceAPI;
import com.privivio.cura.kotlin.modules.medcommoduleapi.IMedComModuleAPI;
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreIocModule_CitizenSummaryModuleFactory implements Factory<CitizenSummaryModule> {
  private final CoreIocModule module;

  private final Provider<ModuleContextProvider> moduleContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<IMedComModuleAPI> medModuleAPIProvider;

  private final Provider<ITimestampServiceAPI> timestampServiceProvider;

  private final Provider<ICitizenServiceAPI> citizenServiceProvider;

  private final Provider<IRelatedPersonServiceAPI> relatedPersonServiceProvider;

  private final Provider<IDelegatedPersonServiceAPI> delegatedPersonServiceProvider;

  // get() never calls this provider itself; it only wraps it in a Lazy, so building the summary
  // module does not build this service.
  private final Provider<IGeneralInformationServiceAPI> generalInformationServiceProvider;

  // Each provider is stored unresolved and none is called before get(). All eight types differ, so
  // a misordered argument fails to compile rather than wiring the wrong dependency.
  public CoreIocModule_CitizenSummaryModuleFactory(CoreIocModule module,
      Provider<ModuleContextProvider> moduleContextProvider,
      Provider<UserContext> userContextProvider, Provider<IMedComModuleAPI> medModuleAPIProvider,
      Provider<ITimestampServiceAPI> timestampServiceProvider,
      Provider<ICitizenServiceAPI> citizenServiceProvider,
      Provider<IRelatedPersonServiceAPI> relatedPersonServiceProvider,
      Provider<IDelegatedPersonServiceAPI> delegatedPersonServiceProvider,
      Provider<IGeneralInformationServiceAPI> generalInformationServiceProvider) {
    this.module = module;
    this.moduleContextProvider = moduleContextProvider;
    this.userContextProvider = userContextProvider;
    this.medModuleAPIProvider = medModuleAPIProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.relatedPersonServiceProvider = relatedPersonServiceProvider;
    this.delegatedPersonServiceProvider = delegatedPersonServiceProvider;
    this.generalInformationServiceProvider = generalInformationServiceProvider;
  }

  @Override
  public CitizenSummaryModule get() {
    // Java evaluates arguments left to right, so the seven eager providers run in parameter order
    // before the module method is called. DoubleCheck.lazy returns the provider unchanged if it
    // already is a Lazy; otherwise it wraps it in a new holder that fetches the service at most
    // once, even under concurrent access. In that case memoisation is per built module, and two
    // get() calls produce two independent holders.
    return citizenSummaryModule(module, moduleContextProvider.get(), userContextProvider.get(), medModuleAPIProvider.get(), timestampServiceProvider.get(), citizenServiceProvider.get(), relatedPersonServiceProvider.get(), delegatedPersonServiceProvider.get(), DoubleCheck.lazy(generalInformationServiceProvider));
  }

  public static CoreIocModule_CitizenSummaryModuleFactory create(CoreIocModule module,
      javax.inject.Provider<ModuleContextProvider> moduleContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<IMedComModuleAPI> medModuleAPIProvider,
      javax.inject.Provider<ITimestampServiceAPI> timestampServiceProvider,
      javax.inject.Provider<ICitizenServiceAPI> citizenServiceProvider,
      javax.inject.Provider<IRelatedPersonServiceAPI> relatedPersonServiceProvider,
      javax.inject.Provider<IDelegatedPersonServiceAPI> delegatedPersonServiceProvider,
      javax.inject.Provider<IGeneralInformationServiceAPI> generalInformationServiceProvider) {
    // Each javax.inject.Provider is adapted individually with Providers.asDaggerProvider, keeping
    // the constructor's argument order.
    return new CoreIocModule_CitizenSummaryModuleFactory(module, Providers.asDaggerProvider(moduleContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(medModuleAPIProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(relatedPersonServiceProvider), Providers.asDaggerProvider(delegatedPersonServiceProvider), Providers.asDaggerProvider(generalInformationServiceProvider));
  }

  public static CoreIocModule_CitizenSummaryModuleFactory create(CoreIocModule module,
      Provider<ModuleContextProvider> moduleContextProvider,
      Provider<UserContext> userContextProvider, Provider<IMedComModuleAPI> medModuleAPIProvider,
      Provider<ITimestampServiceAPI> timestampServiceProvider,
      Provider<ICitizenServiceAPI> citizenServiceProvider,
      Provider<IRelatedPersonServiceAPI> relatedPersonServiceProvider,
      Provider<IDelegatedPersonServiceAPI> delegatedPersonServiceProvider,
      Provider<IGeneralInformationServiceAPI> generalInformationServiceProvider) {
    // Providers that already have Dagger's type are passed through unchanged.
    return new CoreIocModule_CitizenSummaryModuleFactory(module, moduleContextProvider, userContextProvider, medModuleAPIProvider, timestampServiceProvider, citizenServiceProvider, relatedPersonServiceProvider, delegatedPersonServiceProvider, generalInformationServiceProvider);
  }

  // Accepts the general-information service as a Lazy, so a caller holding only a Provider must
  // wrap it first, as get() does.
  public static CitizenSummaryModule citizenSummaryModule(CoreIocModule instance,
      ModuleContextProvider moduleContextProvider, UserContext userContext,
      IMedComModuleAPI medModuleAPI, ITimestampServiceAPI timestampService,
      ICitizenServiceAPI citizenService, IRelatedPersonServiceAPI relatedPersonService,
      IDelegatedPersonServiceAPI delegatedPersonService,
      Lazy<IGeneralInformationServiceAPI> generalInformationServiceProvider) {
    // A null CitizenSummaryModule from the module method is turned into a NullPointerException.
    // The Lazy is forwarded untouched, so when it is resolved is left to the module.
    return Preconditions.checkNotNullFromProvides(instance.citizenSummaryModule(moduleContextProvider, userContext, medModuleAPI, timestampService, citizenService, relatedPersonService, delegatedPersonService, generalInformationServiceProvider));
  }
}
