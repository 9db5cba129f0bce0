/*
 * Yields a RequestDecisionDialogService for Dagger. It does so by giving an
 * AndroidRequestDecisionDialogService from implProvider to
 * AndroidComponentIocModule.provideRequestDecisionDialogService. get() resolves that dependency
 * and calls the static helper, which invokes the module and makes sure the value is not null.
 * Because nothing is cached, every get() fetches the implementation and calls the module again.
 */
package com.privivio.cura.client.component.ioc;

import com.privivio.cura.client.component.request.AndroidRequestDecisionDialogService;
import com.privivio.cura.client.component.request.RequestDecisionDialogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidComponentIocModule_ProvideRequestDecisionDialogServiceFactory implements Factory<RequestDecisionDialogService> {
  private final AndroidComponentIocModule module;

  /**
   * Source of the concrete dialog service. It is called on each get(), so instance sharing depends
   * on its scope.
   */
  private final Provider<AndroidRequestDecisionDialogService> implProvider;

  public AndroidComponentIocModule_ProvideRequestDecisionDialogServiceFactory(
      AndroidComponentIocModule module,
      Provider<AndroidRequestDecisionDialogService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RequestDecisionDialogService get() {
    return provideRequestDecisionDialogService(module, implProvider.get());
  }

  /**
   * Overload for javax.inject.Provider. The argument is adapted with Providers.asDaggerProvider
   * before construction.
   */
  public static AndroidComponentIocModule_ProvideRequestDecisionDialogServiceFactory create(
      AndroidComponentIocModule module,
      javax.inject.Provider<AndroidRequestDecisionDialogService> implProvider) {
    return new AndroidComponentIocModule_ProvideRequestDecisionDialogServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidComponentIocModule_ProvideRequestDecisionDialogServiceFactory create(
      AndroidComponentIocModule module,
      Provider<AndroidRequestDecisionDialogService> implProvider) {
    return new AndroidComponentIocModule_ProvideRequestDecisionDialogServiceFactory(module, implProvider);
  }

  /**
   * Static variant for callers that already hold the implementation. A null from the module
   * triggers a NullPointerException.
   */
  public static RequestDecisionDialogService provideRequestDecisionDialogService(
      AndroidComponentIocModule instance, AndroidRequestDecisionDialogService impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideRequestDecisionDialogService(impl));
  }
}
