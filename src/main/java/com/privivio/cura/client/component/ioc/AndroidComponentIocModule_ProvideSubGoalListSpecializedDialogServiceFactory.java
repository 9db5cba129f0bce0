/*
 * Supplies SubGoalListSpecializedDialogService by resolving an
 * AndroidSubGoalListSpecializedDialogService lazily in get(). It then hands that instance to the
 * module's provideSubGoalListSpecializedDialogService. Construction only records the module and
 * the provider, so no dialog service exists until the first request.
 */
package com.privivio.cura.client.component.ioc;

import com.privivio.cura.client.component.specializeddialog.SubGoalListSpecializedDialogService;
import com.privivio.cura.client.component.subgoals.AndroidSubGoalListSpecializedDialogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidComponentIocModule_ProvideSubGoalListSpecializedDialogServiceFactory implements Factory<SubGoalListSpecializedDialogService> {
  private final AndroidComponentIocModule module;

  /**
   * Resolved fresh on every get(); the factory itself holds no implementation instance.
   */
  private final Provider<AndroidSubGoalListSpecializedDialogService> implProvider;

  public AndroidComponentIocModule_ProvideSubGoalListSpecializedDialogServiceFactory(
      AndroidComponentIocModule module,
      Provider<AndroidSubGoalListSpecializedDialogService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SubGoalListSpecializedDialogService get() {
    // The provider is read first, then the module is asked for the interface binding; repeating
    // the call repeats both steps.
    return provideSubGoalListSpecializedDialogService(module, implProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider; Dagger providers go through the
   * overload below unchanged.
   */
  public static AndroidComponentIocModule_ProvideSubGoalListSpecializedDialogServiceFactory create(
      AndroidComponentIocModule module,
      javax.inject.Provider<AndroidSubGoalListSpecializedDialogService> implProvider) {
    return new AndroidComponentIocModule_ProvideSubGoalListSpecializedDialogServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidComponentIocModule_ProvideSubGoalListSpecializedDialogServiceFactory create(
      AndroidComponentIocModule module,
      Provider<AndroidSubGoalListSpecializedDialogService> implProvider) {
    return new AndroidComponentIocModule_ProvideSubGoalListSpecializedDialogServiceFactory(module, implProvider);
  }

  public static SubGoalListSpecializedDialogService provideSubGoalListSpecializedDialogService(
      AndroidComponentIocModule instance, AndroidSubGoalListSpecializedDialogService impl) {
    // checkNotNullFromProvides makes a null module result fail with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSubGoalListSpecializedDialogService(impl));
  }
}
