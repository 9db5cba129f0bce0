/*
 * Supplies SplitAbsoluteAmountSpecializedDialogService from an
 * AndroidSplitAbsoluteAmountSpecializedDialogService. The factory keeps the module and a provider
 * for the Android class, and get() resolves the provider and then calls the module's
 * provideSplitAbsoluteAmountSpecializedDialogService. The static helper at the end can be called
 * without a factory, given a module and an already built implementation.
 */
package com.privivio.cura.client.component.ioc;

import com.privivio.cura.client.component.activities.activityoverview.editactivity.AndroidSplitAbsoluteAmountSpecializedDialogService;
import com.privivio.cura.client.component.specializeddialog.SplitAbsoluteAmountSpecializedDialogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidComponentIocModule_ProvideSplitAbsoluteAmountSpecializedDialogServiceFactory implements Factory<SplitAbsoluteAmountSpecializedDialogService> {
  private final AndroidComponentIocModule module;

  /**
   * Read once per get() and never during construction, so the implementation is only created when
   * a caller asks for the dialog service.
   */
  private final Provider<AndroidSplitAbsoluteAmountSpecializedDialogService> implProvider;

  public AndroidComponentIocModule_ProvideSplitAbsoluteAmountSpecializedDialogServiceFactory(
      AndroidComponentIocModule module,
      Provider<AndroidSplitAbsoluteAmountSpecializedDialogService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SplitAbsoluteAmountSpecializedDialogService get() {
    // Because no result is kept, sharing one instance between callers depends entirely on the
    // provider and the module method.
    return provideSplitAbsoluteAmountSpecializedDialogService(module, implProvider.get());
  }

  /**
   * Adapts a javax.inject provider with Providers.asDaggerProvider, since the constructor only
   * accepts Dagger providers.
   */
  public static AndroidComponentIocModule_ProvideSplitAbsoluteAmountSpecializedDialogServiceFactory create(
      AndroidComponentIocModule module,
      javax.inject.Provider<AndroidSplitAbsoluteAmountSpecializedDialogService> implProvider) {
    return new AndroidComponentIocModule_ProvideSplitAbsoluteAmountSpecializedDialogServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidComponentIocModule_ProvideSplitAbsoluteAmountSpecializedDialogServiceFactory create(
      AndroidComponentIocModule module,
      Provider<AndroidSplitAbsoluteAmountSpecializedDialogService> implProvider) {
    return new AndroidComponentIocModule_ProvideSplitAbsoluteAmountSpecializedDialogServiceFactory(module, implProvider);
  }

  public static SplitAbsoluteAmountSpecializedDialogService provideSplitAbsoluteAmountSpecializedDialogService(
      AndroidComponentIocModule instance, AndroidSplitAbsoluteAmountSpecializedDialogService impl) {
    // A null from the module is reported as a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSplitAbsoluteAmountSpecializedDialogService(impl));
  }
}
