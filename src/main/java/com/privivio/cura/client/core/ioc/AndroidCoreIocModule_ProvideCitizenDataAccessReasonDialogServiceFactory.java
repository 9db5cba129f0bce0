/*
 * Supplies Dagger with a CitizenDataAccessReasonDialogService by passing
 * AndroidCitizenDataAccessReasonDialogService to the module's provider method. Each get pulls the
 * implementation from the held provider and hands it with the module to the static provide method.
 * That method returns the module's result once it has been checked for null. The two create
 * overloads differ only in whether the provider must first be adapted from javax.inject.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.util.AndroidCitizenDataAccessReasonDialogService;
import com.privivio.cura.client.core.util.CitizenDataAccessReasonDialogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideCitizenDataAccessReasonDialogServiceFactory implements Factory<CitizenDataAccessReasonDialogService> {
  private final AndroidCoreIocModule module;

  private final Provider<AndroidCitizenDataAccessReasonDialogService> implProvider;

  public AndroidCoreIocModule_ProvideCitizenDataAccessReasonDialogServiceFactory(
      AndroidCoreIocModule module,
      Provider<AndroidCitizenDataAccessReasonDialogService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CitizenDataAccessReasonDialogService get() {
    // The dialog service implementation is requested from implProvider each time, so instance
    // reuse depends on that provider and not on this factory.
    return provideCitizenDataAccessReasonDialogService(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideCitizenDataAccessReasonDialogServiceFactory create(
      AndroidCoreIocModule module,
      javax.inject.Provider<AndroidCitizenDataAccessReasonDialogService> implProvider) {
    // Wraps the javax.inject provider in Dagger's Provider type before calling the constructor.
    return new AndroidCoreIocModule_ProvideCitizenDataAccessReasonDialogServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideCitizenDataAccessReasonDialogServiceFactory create(
      AndroidCoreIocModule module,
      Provider<AndroidCitizenDataAccessReasonDialogService> implProvider) {
    return new AndroidCoreIocModule_ProvideCitizenDataAccessReasonDialogServiceFactory(module, implProvider);
  }

  public static CitizenDataAccessReasonDialogService provideCitizenDataAccessReasonDialogService(
      AndroidCoreIocModule instance, AndroidCitizenDataAccessReasonDialogService impl) {
    // A null result from the module method causes a NullPointerException here instead of a null
    // dialog service.
    return Preconditions.checkNotNullFromProvides(instance.provideCitizenDataAccessReasonDialogService(impl));
  }
}
