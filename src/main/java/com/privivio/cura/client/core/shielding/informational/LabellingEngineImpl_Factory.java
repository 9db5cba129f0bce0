/*
 * Dagger factory that creates a new LabellingEngineImpl on each get(), using the labelling helper
 * its stored provider returns. The create overloads accept javax.inject or Dagger providers, and
 * newInstance bypasses providers altogether.
 */
package com.privivio.cura.client.core.shielding.informational;

import com.privivio.cura.services.shared.shielding.informational.InformationalLabellingEngineHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LabellingEngineImpl_Factory implements Factory<LabellingEngineImpl> {
  private final Provider<InformationalLabellingEngineHelper> labellingEngineHelperProvider;

  public LabellingEngineImpl_Factory(
      Provider<InformationalLabellingEngineHelper> labellingEngineHelperProvider) {
    this.labellingEngineHelperProvider = labellingEngineHelperProvider;
  }

  @Override
  public LabellingEngineImpl get() {
    // The provider is asked on every call, so each call returns a new engine; whether the helper
    // inside is shared depends on that provider.
    return newInstance(labellingEngineHelperProvider.get());
  }

  public static LabellingEngineImpl_Factory create(
      javax.inject.Provider<InformationalLabellingEngineHelper> labellingEngineHelperProvider) {
    // Adapts the javax.inject provider to Dagger's Provider type before storing it.
    return new LabellingEngineImpl_Factory(Providers.asDaggerProvider(labellingEngineHelperProvider));
  }

  public static LabellingEngineImpl_Factory create(
      Provider<InformationalLabellingEngineHelper> labellingEngineHelperProvider) {
    return new LabellingEngineImpl_Factory(labellingEngineHelperProvider);
  }

  /**
   * Builds an engine straight from a helper the caller already holds.
   */
  public static LabellingEngineImpl newInstance(
      InformationalLabellingEngineHelper labellingEngineHelper) {
    return new LabellingEngineImpl(labellingEngineHelper);
  }
}
