/*
 * Supplies RiskBehaviourModuleUI to the Dagger graph by passing seven dependencies to
 * AndroidComponentIocModule.provideRiskBehaviourUI. Each dependency is held as a provider and is
 * only resolved when get() runs, so building the factory builds no service. The two create
 * overloads accept either javax.inject or Dagger providers and end in the same constructor. The
 * static provideRiskBehaviourUI forwards the resolved values to the module and rejects a null
 * result.
 */
package com.privivio.cura.client.component.ioc;

import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICareProviderServiceAPI;
import com.privivio.cura.kotlin.modules.organizationmodule.IOrganizationServiceAPI;
import com.privivio.cura.kotlin.modules.organizationmodule.IPermissionServiceAPI;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourProfileServiceAPI;
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.IMultiplatformUIContextProvider;
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.RiskBehaviourModuleUI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidComponentIocModule_ProvideRiskBehaviourUIFactory implements Factory<RiskBehaviourModuleUI> {
  /**
   * Module instance whose provideRiskBehaviourUI method actually builds the UI; get() passes it to
   * the static helper so the instance method can be called there.
   */
  private final AndroidComponentIocModule module;

  /**
   * One provider per argument of the module method, from the UI context provider down to the care
   * provider service; none is read until get() is called.
   */
  private final Provider<IMultiplatformUIContextProvider> contextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<IRiskBehaviourProfileServiceAPI> riskBehaviourProfileServiceProvider;

  private final Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceProvider;

  private final Provider<IOrganizationServiceAPI> organizationServiceProvider;

  private final Provider<IPermissionServiceAPI> permissionServiceProvider;

  private final Provider<ICareProviderServiceAPI> careProviderServiceProvider;

  public AndroidComponentIocModule_ProvideRiskBehaviourUIFactory(
      AndroidComponentIocModule module, Provider<IMultiplatformUIContextProvider> contextProvider,
      Provider<UserContext> userContextProvider,
      Provider<IRiskBehaviourProfileServiceAPI> riskBehaviourProfileServiceProvider,
      Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceProvider,
      Provider<IOrganizationServiceAPI> organizationServiceProvider,
      Provider<IPermissionServiceAPI> permissionServiceProvider,
      Provider<ICareProviderServiceAPI> careProviderServiceProvider) {
    // Only assigns fields and resolves no provider, so constructing the factory has no effect on
    // the services behind them.
    this.module = module;
    this.contextProvider = contextProvider;
    this.userContextProvider = userContextProvider;
    this.riskBehaviourProfileServiceProvider = riskBehaviourProfileServiceProvider;
    this.riskBehaviourAssessmentServiceProvider = riskBehaviourAssessmentServiceProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.permissionServiceProvider = permissionServiceProvider;
    this.careProviderServiceProvider = careProviderServiceProvider;
  }

  @Override
  public RiskBehaviourModuleUI get() {
    // Reads all seven providers left to right, context provider first and care provider service
    // last, then hands the values to the static helper. Nothing is cached here, so a second get()
    // asks every provider again and calls the module method once more.
    return provideRiskBehaviourUI(module, contextProvider.get(), userContextProvider.get(), riskBehaviourProfileServiceProvider.get(), riskBehaviourAssessmentServiceProvider.get(), organizationServiceProvider.get(), permissionServiceProvider.get(), careProviderServiceProvider.get());
  }

  /**
   * Overload for callers holding javax.inject providers: each one is wrapped by
   * Providers.asDaggerProvider so it fits the constructor, which takes dagger.internal.Provider.
   */
  public static AndroidComponentIocModule_ProvideRiskBehaviourUIFactory create(
      AndroidComponentIocModule module,
      javax.inject.Provider<IMultiplatformUIContextProvider> contextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<IRiskBehaviourProfileServiceAPI> riskBehaviourProfileServiceProvider,
      javax.inject.Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceProvider,
      javax.inject.Provider<IOrganizationServiceAPI> organizationServiceProvider,
      javax.inject.Provider<IPermissionServiceAPI> permissionServiceProvider,
      javax.inject.Provider<ICareProviderServiceAPI> careProviderServiceProvider) {
    return new AndroidComponentIocModule_ProvideRiskBehaviourUIFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(riskBehaviourProfileServiceProvider), Providers.asDaggerProvider(riskBehaviourAssessmentServiceProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(permissionServiceProvider), Providers.asDaggerProvider(careProviderServiceProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; they match the constructor types and
   * are passed through unwrapped.
   */
  public static AndroidComponentIocModule_ProvideRiskBehaviourUIFactory create(
      AndroidComponentIocModule module, Provider<IMultiplatformUIContextProvider> contextProvider,
      Provider<UserContext> userContextProvider,
      Provider<IRiskBehaviourProfileServiceAPI> riskBehaviourProfileServiceProvider,
      Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceProvider,
      Provider<IOrganizationServiceAPI> organizationServiceProvider,
      Provider<IPermissionServiceAPI> permissionServiceProvider,
      Provider<ICareProviderServiceAPI> careProviderServiceProvider) {
    return new AndroidComponentIocModule_ProvideRiskBehaviourUIFactory(module, contextProvider, userContextProvider, riskBehaviourProfileServiceProvider, riskBehaviourAssessmentServiceProvider, organizationServiceProvider, permissionServiceProvider, careProviderServiceProvider);
  }

  /**
   * Static entry point that needs no factory instance, so the module method can be called with
   * values resolved elsewhere.
   */
  public static RiskBehaviourModuleUI provideRiskBehaviourUI(AndroidComponentIocModule instance,
      IMultiplatformUIContextProvider contextProvider, UserContext userContext,
      IRiskBehaviourProfileServiceAPI riskBehaviourProfileService,
      IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentService,
      IOrganizationServiceAPI organizationService, IPermissionServiceAPI permissionService,
      ICareProviderServiceAPI careProviderService) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // never reaches code that injects RiskBehaviourModuleUI.
    return Preconditions.checkNotNullFromProvides(instance.provideRiskBehaviourUI(contextProvider, userContext, riskBehaviourProfileService, riskBehaviourAssessmentService, organizationService, permissionService, careProviderService));
  }
}
