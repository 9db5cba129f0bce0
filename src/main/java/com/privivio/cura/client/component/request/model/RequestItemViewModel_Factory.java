/*
 * Dagger factory for RequestItemViewModel. It keeps one provider per constructor argument, and
 * each get() call pulls a fresh value from every provider and builds a new view model through
 * newInstance. Two static create overloads exist: one takes javax.inject providers and wraps them
 * with Providers.asDaggerProvider, and the other takes Dagger providers as they are. newInstance
 * calls the constructor directly with plain values, so callers can build an instance without
 * providers.
 */
package com.privivio.cura.client.component.request.model;

import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.request.RequestModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Every field is a provider that is asked for its value on each get() call, not once when the
 * factory is built.
 */
public final class RequestItemViewModel_Factory implements Factory<RequestItemViewModel> {
  private final Provider<RequestModel> requestModelProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationTarget> navigateBackTargetProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<DynamicObservationSelectObservationViewModel> dynamicObservationSelectObservationViewModelProvider;

  /**
   * Boxed Boolean that is unboxed when passed to newInstance, so a provider returning null throws
   * a NullPointerException there.
   */
  private final Provider<Boolean> showClosedRequestsProvider;

  public RequestItemViewModel_Factory(Provider<RequestModel> requestModelProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationTarget> navigateBackTargetProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<DynamicObservationSelectObservationViewModel> dynamicObservationSelectObservationViewModelProvider,
      Provider<Boolean> showClosedRequestsProvider) {
    this.requestModelProvider = requestModelProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigateBackTargetProvider = navigateBackTargetProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.dynamicObservationSelectObservationViewModelProvider = dynamicObservationSelectObservationViewModelProvider;
    this.showClosedRequestsProvider = showClosedRequestsProvider;
  }

  /**
   * Builds a new RequestItemViewModel on every call and reads all seven providers in constructor
   * order.
   */
  @Override
  public RequestItemViewModel get() {
    return newInstance(requestModelProvider.get(), navigationServiceProvider.get(), resourceManagerProvider.get(), navigateBackTargetProvider.get(), userAuthorizerProvider.get(), dynamicObservationSelectObservationViewModelProvider.get(), showClosedRequestsProvider.get());
  }

  /**
   * Adapts javax.inject providers by wrapping each one with Providers.asDaggerProvider before
   * building the factory.
   */
  public static RequestItemViewModel_Factory create(
      javax.inject.Provider<RequestModel> requestModelProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationTarget> navigateBackTargetProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<DynamicObservationSelectObservationViewModel> dynamicObservationSelectObservationViewModelProvider,
      javax.inject.Provider<Boolean> showClosedRequestsProvider) {
    return new RequestItemViewModel_Factory(Providers.asDaggerProvider(requestModelProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigateBackTargetProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(dynamicObservationSelectObservationViewModelProvider), Providers.asDaggerProvider(showClosedRequestsProvider));
  }

  /**
   * Accepts Dagger providers and passes them to the factory constructor unchanged.
   */
  public static RequestItemViewModel_Factory create(
      Provider<RequestModel> requestModelProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationTarget> navigateBackTargetProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<DynamicObservationSelectObservationViewModel> dynamicObservationSelectObservationViewModelProvider,
      Provider<Boolean> showClosedRequestsProvider) {
    return new RequestItemViewModel_Factory(requestModelProvider, navigationServiceProvider, resourceManagerProvider, navigateBackTargetProvider, userAuthorizerProvider, dynamicObservationSelectObservationViewModelProvider, showClosedRequestsProvider);
  }

  /**
   * Argument order must match the RequestItemViewModel constructor; the selector view model goes
   * in as model.
   */
  public static RequestItemViewModel newInstance(RequestModel requestModel,
      NavigationService navigationService, ResourceManager resourceManager,
      NavigationTarget navigateBackTarget, UserAuthorizer userAuthorizer,
      DynamicObservationSelectObservationViewModel model, boolean showClosedRequests) {
    return new RequestItemViewModel(requestModel, navigationService, resourceManager, navigateBackTarget, userAuthorizer, model, showClosedRequests);
  }
}
