/*
 * Provides a MultiplatformUIMainApp for Dagger by combining three UI modules: a CoreModuleUI, an
 * ActivityModuleUI and a RiskBehaviourModuleUI. The factory holds AndroidComponentIocModule plus
 * one provider per UI module. get() resolves all three and passes them to the static
 * provideMultiplatformUIMainApp, which calls the module and checks the result is not null. No
 * result is stored, so each get() resolves the three modules again and rebuilds through the
 * module.
 */
package com.privivio.cura.client.component.ioc;

import com.privivio.cura.kotlin.multiplatformui.coreui.moduleui.CoreModuleUI;
import com.privivio.cura.kotlin.multiplatformui.curauimainapp.MultiplatformUIMainApp;
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.ActivityModuleUI;
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.RiskBehaviourModuleUI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidComponentIocModule_ProvideMultiplatformUIMainAppFactory implements Factory<MultiplatformUIMainApp> {
  private final AndroidComponentIocModule module;

  /**
   * First of the three UI module providers. All three are called on every get(), and their own
   * scopes decide whether the same module objects return.
   */
  private final Provider<CoreModuleUI> coreModuleUIProvider;

  private final Provider<ActivityModuleUI> activityModuleUIProvider;

  private final Provider<RiskBehaviourModuleUI> riskBehaviourModuleUIProvider;

  public AndroidComponentIocModule_ProvideMultiplatformUIMainAppFactory(
      AndroidComponentIocModule module, Provider<CoreModuleUI> coreModuleUIProvider,
      Provider<ActivityModuleUI> activityModuleUIProvider,
      Provider<RiskBehaviourModuleUI> riskBehaviourModuleUIProvider) {
    this.module = module;
    this.coreModuleUIProvider = coreModuleUIProvider;
    this.activityModuleUIProvider = activityModuleUIProvider;
    this.riskBehaviourModuleUIProvider = riskBehaviourModuleUIProvider;
  }

  @Override
  public MultiplatformUIMainApp get() {
    // Arguments are evaluated left to right: core first, then activity, then risk behaviour. An
    // exception from an earlier provider leaves the later ones uncalled.
    return provideMultiplatformUIMainApp(module, coreModuleUIProvider.get(), activityModuleUIProvider.get(), riskBehaviourModuleUIProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider in constructor order, so the
   * two overloads build identical factories.
   */
  public static AndroidComponentIocModule_ProvideMultiplatformUIMainAppFactory create(
      AndroidComponentIocModule module, javax.inject.Provider<CoreModuleUI> coreModuleUIProvider,
      javax.inject.Provider<ActivityModuleUI> activityModuleUIProvider,
      javax.inject.Provider<RiskBehaviourModuleUI> riskBehaviourModuleUIProvider) {
    return new AndroidComponentIocModule_ProvideMultiplatformUIMainAppFactory(module, Providers.asDaggerProvider(coreModuleUIProvider), Providers.asDaggerProvider(activityModuleUIProvider), Providers.asDaggerProvider(riskBehaviourModuleUIProvider));
  }

  /**
   * Hands the Dagger providers to the constructor unchanged.
   */
  public static AndroidComponentIocModule_ProvideMultiplatformUIMainAppFactory create(
      AndroidComponentIocModule module, Provider<CoreModuleUI> coreModuleUIProvider,
      Provider<ActivityModuleUI> activityModuleUIProvider,
      Provider<RiskBehaviourModuleUI> riskBehaviourModuleUIProvider) {
    return new AndroidComponentIocModule_ProvideMultiplatformUIMainAppFactory(module, coreModuleUIProvider, activityModuleUIProvider, riskBehaviourModuleUIProvider);
  }

  /**
   * Callable without a factory instance. A null from the module method causes a
   * NullPointerException here instead of reaching the main app's consumers.
   */
  public static MultiplatformUIMainApp provideMultiplatformUIMainApp(
      AndroidComponentIocModule instance, CoreModuleUI coreModuleUI,
      ActivityModuleUI activityModuleUI, RiskBehaviourModuleUI riskBehaviourModuleUI) {
    return Preconditions.checkNotNullFromProvides(instance.provideMultiplatformUIMainApp(coreModuleUI, activityModuleUI, riskBehaviourModuleUI));
  }
}
