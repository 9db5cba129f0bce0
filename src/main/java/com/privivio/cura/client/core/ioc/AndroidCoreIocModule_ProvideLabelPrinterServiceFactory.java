/*
 * Supplies the LabelPrinterService binding by passing an AndroidLabelPrinterService from its
 * provider through AndroidCoreIocModule.provideLabelPrinterService. Consumers of the interface
 * receive whatever that module method returns for the Android implementation.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.labelprinter.AndroidLabelPrinterService;
import com.privivio.cura.client.core.service.LabelPrinter.LabelPrinterService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideLabelPrinterServiceFactory implements Factory<LabelPrinterService> {
  private final AndroidCoreIocModule module;

  /**
   * Source of the concrete implementation. get() asks it once per call and keeps nothing.
   */
  private final Provider<AndroidLabelPrinterService> implProvider;

  public AndroidCoreIocModule_ProvideLabelPrinterServiceFactory(AndroidCoreIocModule module,
      Provider<AndroidLabelPrinterService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public LabelPrinterService get() {
    return provideLabelPrinterService(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideLabelPrinterServiceFactory create(
      AndroidCoreIocModule module,
      javax.inject.Provider<AndroidLabelPrinterService> implProvider) {
    // Wraps the javax.inject.Provider with Providers.asDaggerProvider, so both create overloads
    // end up storing the same provider type.
    return new AndroidCoreIocModule_ProvideLabelPrinterServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideLabelPrinterServiceFactory create(
      AndroidCoreIocModule module, Provider<AndroidLabelPrinterService> implProvider) {
    return new AndroidCoreIocModule_ProvideLabelPrinterServiceFactory(module, implProvider);
  }

  public static LabelPrinterService provideLabelPrinterService(AndroidCoreIocModule instance,
      AndroidLabelPrinterService impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null;
    // otherwise the module's value is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideLabelPrinterService(impl));
  }
}
