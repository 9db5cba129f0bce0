/*
 * Dagger Factory that builds CareHomeTasksDeliveryItemViewModelFactory from eight dependency
 * providers. The providers are stored at construction. Each get() call asks every provider for its
 * current value and passes the values to newInstance, which calls the @Inject constructor, so each
 * call yields a new factory object. The create overloads accept either javax.inject or Dagger
 * providers, converting the former with Providers.asDaggerProvider. newInstance lets callers that
 * already hold the dependencies skip providers altogether.
 */
package com.privivio.cura.client.component.carehometasks;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.kotlin.modules.appointmentmodule.IDeliveryServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Typed on the built class so a component can use it wherever a Factory of
 * CareHomeTasksDeliveryItemViewModelFactory is required.
 */
public final class CareHomeTasksDeliveryItemViewModelFactory_Factory implements Factory<CareHomeTasksDeliveryItemViewModelFactory> {
  /**
   * One provider per constructor parameter of the built class; values are not fetched until get()
   * runs, so whatever scoping each provider applies is kept.
   */
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CareHomeTaskService> careHomeTaskServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<IDeliveryServiceAPI> deliveryServiceAPIProvider;

  /**
   * Stores the providers without calling them; nothing is resolved at this point.
   */
  public CareHomeTasksDeliveryItemViewModelFactory_Factory(
      Provider<NavigationService> navigationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<IDeliveryServiceAPI> deliveryServiceAPIProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.careHomeTaskServiceProvider = careHomeTaskServiceProvider;
    this.userContextProvider = userContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.deliveryServiceAPIProvider = deliveryServiceAPIProvider;
  }

  @Override
  public CareHomeTasksDeliveryItemViewModelFactory get() {
    // Resolves all eight providers on every call, in constructor parameter order, and returns a
    // new instance; nothing is cached here.
    return newInstance(navigationServiceProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), careHomeTaskServiceProvider.get(), userContextProvider.get(), resourceManagerProvider.get(), loginHierarchyServiceProvider.get(), deliveryServiceAPIProvider.get());
  }

  /**
   * Wraps each standard javax.inject provider with Providers.asDaggerProvider, so callers holding
   * that interface can still build this factory.
   */
  public static CareHomeTasksDeliveryItemViewModelFactory_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<IDeliveryServiceAPI> deliveryServiceAPIProvider) {
    return new CareHomeTasksDeliveryItemViewModelFactory_Factory(Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(careHomeTaskServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(loginHierarchyServiceProvider), Providers.asDaggerProvider(deliveryServiceAPIProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; they are passed through without
   * wrapping.
   */
  public static CareHomeTasksDeliveryItemViewModelFactory_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<IDeliveryServiceAPI> deliveryServiceAPIProvider) {
    return new CareHomeTasksDeliveryItemViewModelFactory_Factory(navigationServiceProvider, asyncExecutorProvider, dialogServiceProvider, careHomeTaskServiceProvider, userContextProvider, resourceManagerProvider, loginHierarchyServiceProvider, deliveryServiceAPIProvider);
  }

  /**
   * Builds the view model factory directly from resolved dependencies, with no providers involved;
   * get() uses it as well.
   */
  public static CareHomeTasksDeliveryItemViewModelFactory newInstance(
      NavigationService navigationService, AsyncExecutor asyncExecutor,
      DialogService dialogService, CareHomeTaskService careHomeTaskService,
      UserContext userContext, ResourceManager resourceManager,
      LoginHierarchyService loginHierarchyService, IDeliveryServiceAPI deliveryServiceAPI) {
    return new CareHomeTasksDeliveryItemViewModelFactory(navigationService, asyncExecutor, dialogService, careHomeTaskService, userContext, resourceManager, loginHierarchyService, deliveryServiceAPI);
  }
}
