/*
 * Supplies the InformationalLabellingEngineHelper interface by resolving
 * InformationalLabellingEngineHelperImpl from a provider and handing it to the module's
 * labellingEngineHelper method, which returns the value exposed under the interface type. Each
 * get() resolves the implementation and calls the module again, since this class stores no result.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.shielding.informational.InformationalLabellingEngineHelperImpl;
import com.privivio.cura.services.shared.shielding.informational.InformationalLabellingEngineHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_LabellingEngineHelperFactory implements Factory<InformationalLabellingEngineHelper> {
  private final AndroidCoreIocModule module;

  /**
   * Source of the concrete helper; only read inside get(), never at construction.
   */
  private final Provider<InformationalLabellingEngineHelperImpl> implProvider;

  public AndroidCoreIocModule_LabellingEngineHelperFactory(AndroidCoreIocModule module,
      Provider<InformationalLabellingEngineHelperImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public InformationalLabellingEngineHelper get() {
    return labellingEngineHelper(module, implProvider.get());
  }

  public static AndroidCoreIocModule_LabellingEngineHelperFactory create(AndroidCoreIocModule module,
      javax.inject.Provider<InformationalLabellingEngineHelperImpl> implProvider) {
    // Accepts a javax.inject.Provider and wraps it so both overloads store the same Provider type.
    return new AndroidCoreIocModule_LabellingEngineHelperFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_LabellingEngineHelperFactory create(AndroidCoreIocModule module,
      Provider<InformationalLabellingEngineHelperImpl> implProvider) {
    return new AndroidCoreIocModule_LabellingEngineHelperFactory(module, implProvider);
  }

  public static InformationalLabellingEngineHelper labellingEngineHelper(AndroidCoreIocModule instance,
      InformationalLabellingEngineHelperImpl impl) {
    // Being static, this can be called with an already-resolved implementation and no factory
    // instance; it throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.labellingEngineHelper(impl));
  }
}
