/*
 * Supplies CoreModuleUI to Dagger through the module's provideCoreModuleUI. The factory keeps the
 * module and a provider of the UI context provider, and each get() takes one context from that
 * provider, builds the core UI through the static helper and rejects a null result. The create
 * overloads normalize either provider type to Dagger's own.
 */
package com.privivio.cura.client.component.ioc;

import com.privivio.cura.kotlin.multiplatformui.coreui.moduleui.CoreModuleUI;
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.IMultiplatformUIContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidComponentIocModule_ProvideCoreModuleUIFactory implements Factory<CoreModuleUI> {
  private final AndroidComponentIocModule module;

  private final Provider<IMultiplatformUIContextProvider> contextProvider;

  public AndroidComponentIocModule_ProvideCoreModuleUIFactory(AndroidComponentIocModule module,
      Provider<IMultiplatformUIContextProvider> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CoreModuleUI get() {
    // There is no caching, so every call yields a new CoreModuleUI built from whatever
    // contextProvider returns at that moment.
    return provideCoreModuleUI(module, contextProvider.get());
  }

  public static AndroidComponentIocModule_ProvideCoreModuleUIFactory create(
      AndroidComponentIocModule module,
      javax.inject.Provider<IMultiplatformUIContextProvider> contextProvider) {
    return new AndroidComponentIocModule_ProvideCoreModuleUIFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static AndroidComponentIocModule_ProvideCoreModuleUIFactory create(
      AndroidComponentIocModule module, Provider<IMultiplatformUIContextProvider> contextProvider) {
    return new AndroidComponentIocModule_ProvideCoreModuleUIFactory(module, contextProvider);
  }

  public static CoreModuleUI provideCoreModuleUI(AndroidComponentIocModule instance,
      IMultiplatformUIContextProvider multiplatformUIContextProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreModuleUI(multiplatformUIContextProvider));
  }
}
