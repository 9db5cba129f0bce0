/*
 * Builds TriagePlanFABAction instances for Dagger. It keeps one provider per constructor argument;
 * get resolves each provider and passes the values to newInstance, which calls the constructor.
 * The two create overloads build the factory from Dagger providers directly or from javax.inject
 * providers after adapting them. Every get call returns a new action, but whether its dependencies
 * are shared depends on how each provider is scoped.
 */
package com.privivio.cura.client.component.triage;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.triage.TriagePlanService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TriagePlanFABAction_Factory implements Factory<TriagePlanFABAction> {
  /**
   * The eight providers are declared in the same order as the TriagePlanFABAction constructor
   * parameters, and get passes them positionally in that order.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<TriagePlanService> triagePlanServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<UserContext> userContextProvider;

  /**
   * Only stores the providers; none is called until get, so building the factory resolves nothing.
   */
  public TriagePlanFABAction_Factory(Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<TriagePlanService> triagePlanServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<UserContext> userContextProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.triagePlanServiceProvider = triagePlanServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.userContextProvider = userContextProvider;
  }

  /**
   * Calls every provider again on each call, so each action gets whatever its providers return at
   * that moment.
   */
  @Override
  public TriagePlanFABAction get() {
    // The argument order must match newInstance exactly; several parameters differ only in type,
    // and swapping two would not compile, but a parameter added later must be threaded through
    // here, create and newInstance together.
    return newInstance(resourceManagerProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), triagePlanServiceProvider.get(), citizenContextProvider.get(), navigationServiceProvider.get(), userAuthorizerProvider.get(), userContextProvider.get());
  }

  /**
   * Adapts each javax.inject provider with Providers.asDaggerProvider so that this overload yields
   * the same factory as the Dagger-provider overload below.
   */
  public static TriagePlanFABAction_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<TriagePlanService> triagePlanServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<UserContext> userContextProvider) {
    return new TriagePlanFABAction_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(triagePlanServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(userContextProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; they are stored unchanged.
   */
  public static TriagePlanFABAction_Factory create(Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<TriagePlanService> triagePlanServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<UserContext> userContextProvider) {
    return new TriagePlanFABAction_Factory(resourceManagerProvider, asyncExecutorProvider, dialogServiceProvider, triagePlanServiceProvider, citizenContextProvider, navigationServiceProvider, userAuthorizerProvider, userContextProvider);
  }

  /**
   * Lets a caller that already holds the dependencies build the action directly, without
   * providers; each call returns a new instance.
   */
  public static TriagePlanFABAction newInstance(ResourceManager resourceManager,
      AsyncExecutor asyncExecutor, DialogService dialogService,
      TriagePlanService triagePlanService, CitizenContext citizenContext,
      NavigationService navigationService, UserAuthorizer userAuthorizer,
      UserContext userContext) {
    return new TriagePlanFABAction(resourceManager, asyncExecutor, dialogService, triagePlanService, citizenContext, navigationService, userAuthorizer, userContext);
  }
}
