/*
 * Exposes ICorrespondenceLetterServiceAPI, which CoreIocModule.correspondenceLetterServiceAPI
 * derives from a MedComModule. get() resolves the MedComModule provider and passes it, with the
 * stored module, to the static method that makes the call and checks the result.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.medcommodule.ICorrespondenceLetterServiceAPI;
import com.privivio.cura.kotlin.modules.medcommodule.MedComModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreIocModule_CorrespondenceLetterServiceAPIFactory implements Factory<ICorrespondenceLetterServiceAPI> {
  private final CoreIocModule module;

  // Resolved on each get(); this factory keeps no reference to a MedComModule it returned earlier.
  private final Provider<MedComModule> medComModuleProvider;

  public CoreIocModule_CorrespondenceLetterServiceAPIFactory(CoreIocModule module,
      Provider<MedComModule> medComModuleProvider) {
    this.module = module;
    this.medComModuleProvider = medComModuleProvider;
  }

  @Override
  public ICorrespondenceLetterServiceAPI get() {
    return correspondenceLetterServiceAPI(module, medComModuleProvider.get());
  }

  public static CoreIocModule_CorrespondenceLetterServiceAPIFactory create(CoreIocModule module,
      javax.inject.Provider<MedComModule> medComModuleProvider) {
    // Adapts a javax.inject.Provider so the constructor only has to take a single provider type.
    return new CoreIocModule_CorrespondenceLetterServiceAPIFactory(module, Providers.asDaggerProvider(medComModuleProvider));
  }

  public static CoreIocModule_CorrespondenceLetterServiceAPIFactory create(CoreIocModule module,
      Provider<MedComModule> medComModuleProvider) {
    return new CoreIocModule_CorrespondenceLetterServiceAPIFactory(module, medComModuleProvider);
  }

  public static ICorrespondenceLetterServiceAPI correspondenceLetterServiceAPI(CoreIocModule instance,
      MedComModule medComModule) {
    // A null return from the module method surfaces as a NullPointerException instead of reaching
    // an injection site.
    return Preconditions.checkNotNullFromProvides(instance.correspondenceLetterServiceAPI(medComModule));
  }
}
