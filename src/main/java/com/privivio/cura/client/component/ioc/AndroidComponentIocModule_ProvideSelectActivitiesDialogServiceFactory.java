/*
 * Supplies SelectActivitiesSpecializedDialogService by taking an
 * AndroidSelectActivitiesSpecializedDialogService from a provider at get() time. It then passes
 * that instance to the module's provideSelectActivitiesDialogService, which chooses what is
 * returned for the interface type.
 */
package com.privivio.cura.client.component.ioc;

import com.privivio.cura.client.component.activities.activityoverview.editactivity.AndroidSelectActivitiesSpecializedDialogService;
import com.privivio.cura.client.component.specializeddialog.SelectActivitiesSpecializedDialogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidComponentIocModule_ProvideSelectActivitiesDialogServiceFactory implements Factory<SelectActivitiesSpecializedDialogService> {
  private final AndroidComponentIocModule module;

  /**
   * The concrete dialog service is read from this provider on each get(); the factory keeps no
   * instance of it.
   */
  private final Provider<AndroidSelectActivitiesSpecializedDialogService> implProvider;

  public AndroidComponentIocModule_ProvideSelectActivitiesDialogServiceFactory(
      AndroidComponentIocModule module,
      Provider<AndroidSelectActivitiesSpecializedDialogService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SelectActivitiesSpecializedDialogService get() {
    // Each call reads the provider once and asks the module again, so whether callers share one
    // service depends on the provider and the module.
    return provideSelectActivitiesDialogService(module, implProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider so it fits the constructor; the
   * overload below takes a Dagger provider as is.
   */
  public static AndroidComponentIocModule_ProvideSelectActivitiesDialogServiceFactory create(
      AndroidComponentIocModule module,
      javax.inject.Provider<AndroidSelectActivitiesSpecializedDialogService> implProvider) {
    return new AndroidComponentIocModule_ProvideSelectActivitiesDialogServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidComponentIocModule_ProvideSelectActivitiesDialogServiceFactory create(
      AndroidComponentIocModule module,
      Provider<AndroidSelectActivitiesSpecializedDialogService> implProvider) {
    return new AndroidComponentIocModule_ProvideSelectActivitiesDialogServiceFactory(module, implProvider);
  }

  public static SelectActivitiesSpecializedDialogService provideSelectActivitiesDialogService(
      AndroidComponentIocModule instance,
      AndroidSelectActivitiesSpecializedDialogService impl) {
    // A null from the module method becomes a NullPointerException here instead of an injected
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectActivitiesDialogService(impl));
  }
}
