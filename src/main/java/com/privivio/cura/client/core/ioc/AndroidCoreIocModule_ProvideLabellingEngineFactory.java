/*
 * Supplies the InformationalLabellingEngine binding by passing a LabellingEngineImpl from its
 * provider to AndroidCoreIocModule.provideLabellingEngine. The static provideLabellingEngine
 * carries the null check, so get() and direct callers behave alike.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.shielding.informational.LabellingEngineImpl;
import com.privivio.cura.services.shared.shielding.informational.InformationalLabellingEngine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideLabellingEngineFactory implements Factory<InformationalLabellingEngine> {
  private final AndroidCoreIocModule module;

  /**
   * Yields the concrete LabellingEngineImpl. It is asked anew on each get(), with no caching here.
   */
  private final Provider<LabellingEngineImpl> implProvider;

  public AndroidCoreIocModule_ProvideLabellingEngineFactory(AndroidCoreIocModule module,
      Provider<LabellingEngineImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public InformationalLabellingEngine get() {
    return provideLabellingEngine(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideLabellingEngineFactory create(
      AndroidCoreIocModule module, javax.inject.Provider<LabellingEngineImpl> implProvider) {
    // Adapter path for a javax.inject.Provider. The resulting factory behaves the same as one
    // built by the overload below.
    return new AndroidCoreIocModule_ProvideLabellingEngineFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideLabellingEngineFactory create(
      AndroidCoreIocModule module, Provider<LabellingEngineImpl> implProvider) {
    return new AndroidCoreIocModule_ProvideLabellingEngineFactory(module, implProvider);
  }

  public static InformationalLabellingEngine provideLabellingEngine(AndroidCoreIocModule instance,
      LabellingEngineImpl impl) {
    // Throws a NullPointerException through checkNotNullFromProvides if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLabellingEngine(impl));
  }
}
