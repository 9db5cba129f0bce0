/*
 * Supplies Dagger with a GoalListDialogService by routing an AndroidGoalListDialogService through
 * the module's provider method. The get method fetches the implementation from the held provider,
 * then calls the static provide method with the module, which returns the module's result under
 * the interface type.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.util.AndroidGoalListDialogService;
import com.privivio.cura.client.core.util.GoalListDialogService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideAndroidGoalListDialogServiceFactory implements Factory<GoalListDialogService> {
  private final AndroidCoreIocModule module;

  private final Provider<AndroidGoalListDialogService> implProvider;

  public AndroidCoreIocModule_ProvideAndroidGoalListDialogServiceFactory(
      AndroidCoreIocModule module, Provider<AndroidGoalListDialogService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public GoalListDialogService get() {
    // The implementation is fetched afresh on each get, so this factory itself keeps no instance
    // between calls.
    return provideAndroidGoalListDialogService(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideAndroidGoalListDialogServiceFactory create(
      AndroidCoreIocModule module,
      javax.inject.Provider<AndroidGoalListDialogService> implProvider) {
    // Converts the javax.inject provider to Dagger's Provider before construction, so both create
    // overloads yield identical factories.
    return new AndroidCoreIocModule_ProvideAndroidGoalListDialogServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideAndroidGoalListDialogServiceFactory create(
      AndroidCoreIocModule module, Provider<AndroidGoalListDialogService> implProvider) {
    return new AndroidCoreIocModule_ProvideAndroidGoalListDialogServiceFactory(module, implProvider);
  }

  public static GoalListDialogService provideAndroidGoalListDialogService(
      AndroidCoreIocModule instance, AndroidGoalListDialogService impl) {
    // A null return from the module method fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidGoalListDialogService(impl));
  }
}
