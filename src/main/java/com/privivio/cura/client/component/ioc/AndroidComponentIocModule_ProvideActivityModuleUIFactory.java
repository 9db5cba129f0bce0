/*
 * Builds ActivityModuleUI instances for Dagger by calling the module's provideActivityModuleUI.
 * Seven providers are kept, one per constructor input: the UI context provider, the pathway,
 * activity, organization, care provider and visit plan services, and the user context. Each get()
 * pulls one value from every provider and passes them in a fixed order to the static helper, which
 * calls the module method and rejects a null result. The create overloads let the factory be built
 * from either javax.inject or Dagger's own providers. Nothing is cached, so scoping depends
 * entirely on the providers passed in.
 */
package com.privivio.cura.client.component.ioc;

import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.modules.activitymodule.IActivityServiceAPI;
import com.privivio.cura.kotlin.modules.activitymodule.IPathwayServiceAPI;
import com.privivio.cura.kotlin.modules.activitymodule.IVisitPlanServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICareProviderServiceAPI;
import com.privivio.cura.kotlin.modules.organizationmodule.IOrganizationServiceAPI;
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.IMultiplatformUIContextProvider;
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.ActivityModuleUI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidComponentIocModule_ProvideActivityModuleUIFactory implements Factory<ActivityModuleUI> {
  private final AndroidComponentIocModule module;

  /**
   * The module method builds a new context provider on each request, so when Dagger passes a
   * non-caching provider here, each ActivityModuleUI gets its own context provider.
   */
  private final Provider<IMultiplatformUIContextProvider> contextProvider;

  private final Provider<IPathwayServiceAPI> pathwayServiceProvider;

  private final Provider<IActivityServiceAPI> activityServiceProvider;

  private final Provider<IOrganizationServiceAPI> organizationServiceProvider;

  private final Provider<ICareProviderServiceAPI> careProviderServiceProvider;

  private final Provider<IVisitPlanServiceAPI> visitPlanServiceProvider;

  private final Provider<UserContext> userContextProvider;

  /**
   * The constructor only stores its arguments and asks no provider for anything, so dependencies
   * are resolved lazily on the first get().
   */
  public AndroidComponentIocModule_ProvideActivityModuleUIFactory(AndroidComponentIocModule module,
      Provider<IMultiplatformUIContextProvider> contextProvider,
      Provider<IPathwayServiceAPI> pathwayServiceProvider,
      Provider<IActivityServiceAPI> activityServiceProvider,
      Provider<IOrganizationServiceAPI> organizationServiceProvider,
      Provider<ICareProviderServiceAPI> careProviderServiceProvider,
      Provider<IVisitPlanServiceAPI> visitPlanServiceProvider,
      Provider<UserContext> userContextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.pathwayServiceProvider = pathwayServiceProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.careProviderServiceProvider = careProviderServiceProvider;
    this.visitPlanServiceProvider = visitPlanServiceProvider;
    this.userContextProvider = userContextProvider;
  }

  @Override
  public ActivityModuleUI get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order,
    // starting with the context provider. If any provider throws, no ActivityModuleUI is built.
    // The argument order must match the helper's parameter order, because several parameters are
    // interfaces from different modules that cannot be mixed up by type alone.
    return provideActivityModuleUI(module, contextProvider.get(), pathwayServiceProvider.get(), activityServiceProvider.get(), organizationServiceProvider.get(), careProviderServiceProvider.get(), visitPlanServiceProvider.get(), userContextProvider.get());
  }

  /**
   * Each javax.inject provider is wrapped one by one with Providers.asDaggerProvider, so the
   * constructor always receives Dagger's internal provider type, whichever overload is used.
   */
  public static AndroidComponentIocModule_ProvideActivityModuleUIFactory create(
      AndroidComponentIocModule module,
      javax.inject.Provider<IMultiplatformUIContextProvider> contextProvider,
      javax.inject.Provider<IPathwayServiceAPI> pathwayServiceProvider,
      javax.inject.Provider<IActivityServiceAPI> activityServiceProvider,
      javax.inject.Provider<IOrganizationServiceAPI> organizationServiceProvider,
      javax.inject.Provider<ICareProviderServiceAPI> careProviderServiceProvider,
      javax.inject.Provider<IVisitPlanServiceAPI> visitPlanServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider) {
    return new AndroidComponentIocModule_ProvideActivityModuleUIFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(pathwayServiceProvider), Providers.asDaggerProvider(activityServiceProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(careProviderServiceProvider), Providers.asDaggerProvider(visitPlanServiceProvider), Providers.asDaggerProvider(userContextProvider));
  }

  public static AndroidComponentIocModule_ProvideActivityModuleUIFactory create(
      AndroidComponentIocModule module, Provider<IMultiplatformUIContextProvider> contextProvider,
      Provider<IPathwayServiceAPI> pathwayServiceProvider,
      Provider<IActivityServiceAPI> activityServiceProvider,
      Provider<IOrganizationServiceAPI> organizationServiceProvider,
      Provider<ICareProviderServiceAPI> careProviderServiceProvider,
      Provider<IVisitPlanServiceAPI> visitPlanServiceProvider,
      Provider<UserContext> userContextProvider) {
    // No wrapping is needed here, because the arguments already have the internal provider type.
    return new AndroidComponentIocModule_ProvideActivityModuleUIFactory(module, contextProvider, pathwayServiceProvider, activityServiceProvider, organizationServiceProvider, careProviderServiceProvider, visitPlanServiceProvider, userContextProvider);
  }

  /**
   * Callers that already hold all seven dependencies can build the UI without a factory.
   * checkNotNullFromProvides turns a null from the module method into a NullPointerException.
   */
  public static ActivityModuleUI provideActivityModuleUI(AndroidComponentIocModule instance,
      IMultiplatformUIContextProvider multiplatformUIContextProvider,
      IPathwayServiceAPI pathwayService, IActivityServiceAPI activityService,
      IOrganizationServiceAPI organizationService, ICareProviderServiceAPI careProviderService,
      IVisitPlanServiceAPI visitPlanService, UserContext userContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityModuleUI(multiplatformUIContextProvider, pathwayService, activityService, organizationService, careProviderService, visitPlanService, userContext));
  }
}
