/*
 * Supplies the ActivityPlanningDialogService interface by resolving
 * AndroidActivityPlanningDialogService from a provider and handing it to the module's
 * provideActivityPlanningDialogService method. No field stores the result, so each get() resolves
 * the implementation again and calls the module again, and the lifetime of the returned service is
 * decided by how this factory is wrapped elsewhere.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.util.ActivityPlanningDialogService;
import com.privivio.cura.client.core.util.AndroidActivityPlanningDialogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideActivityPlanningDialogServiceFactory implements Factory<ActivityPlanningDialogService> {
  private final AndroidCoreIocModule module;

  /**
   * Kept as a provider so resolving the Android dialog service waits until get() is called.
   */
  private final Provider<AndroidActivityPlanningDialogService> implProvider;

  public AndroidCoreIocModule_ProvideActivityPlanningDialogServiceFactory(
      AndroidCoreIocModule module,
      Provider<AndroidActivityPlanningDialogService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ActivityPlanningDialogService get() {
    // Lookup of the implementation happens on each call; construction of this factory does not
    // trigger it.
    return provideActivityPlanningDialogService(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideActivityPlanningDialogServiceFactory create(
      AndroidCoreIocModule module,
      javax.inject.Provider<AndroidActivityPlanningDialogService> implProvider) {
    return new AndroidCoreIocModule_ProvideActivityPlanningDialogServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideActivityPlanningDialogServiceFactory create(
      AndroidCoreIocModule module,
      Provider<AndroidActivityPlanningDialogService> implProvider) {
    return new AndroidCoreIocModule_ProvideActivityPlanningDialogServiceFactory(module, implProvider);
  }

  public static ActivityPlanningDialogService provideActivityPlanningDialogService(
      AndroidCoreIocModule instance, AndroidActivityPlanningDialogService impl) {
    // Throws a NullPointerException if the module method returns null instead of a dialog service.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityPlanningDialogService(impl));
  }
}
