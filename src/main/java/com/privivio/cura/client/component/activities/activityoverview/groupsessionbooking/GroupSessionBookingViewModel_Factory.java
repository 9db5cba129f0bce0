/*
 * Builds GroupSessionBookingViewModel instances for Dagger by holding one provider per constructor
 * dependency and resolving each of them on every get call. The two create overloads differ only in
 * which Provider interface they accept: javax.inject providers are adapted through
 * Providers.asDaggerProvider, so the fields always hold Dagger providers. newInstance is the only
 * place that calls the view model constructor. A change to that constructor's parameters must
 * therefore be mirrored in the fields, both create methods, get and newInstance.
 */
package com.privivio.cura.client.component.activities.activityoverview.groupsessionbooking;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.GroupSessionBookingService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GroupSessionBookingViewModel_Factory implements Factory<GroupSessionBookingViewModel> {
  /**
   * Providers are only stored here and are first resolved inside get, so the scope each dependency
   * is bound with decides whether repeated get calls share that dependency.
   */
  private final Provider<GroupSessionBookingService> groupSessionBookingServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UserContext> userContextProvider;

  /**
   * Takes the providers in the same order as the view model constructor's parameters and stores
   * them without checking for null.
   */
  public GroupSessionBookingViewModel_Factory(
      Provider<GroupSessionBookingService> groupSessionBookingServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserContext> userContextProvider) {
    this.groupSessionBookingServiceProvider = groupSessionBookingServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.userContextProvider = userContextProvider;
  }

  @Override
  public GroupSessionBookingViewModel get() {
    // Resolves the six providers in constructor-argument order; because newInstance always uses
    // new, every call of get yields a fresh view model even when the dependencies are shared.
    return newInstance(groupSessionBookingServiceProvider.get(), navigationServiceProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), resourceManagerProvider.get(), userContextProvider.get());
  }

  public static GroupSessionBookingViewModel_Factory create(
      javax.inject.Provider<GroupSessionBookingService> groupSessionBookingServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<UserContext> userContextProvider) {
    // Wraps each javax.inject provider so that callers holding the standard interface end up with
    // the same factory as the Dagger-provider overload below.
    return new GroupSessionBookingViewModel_Factory(Providers.asDaggerProvider(groupSessionBookingServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(userContextProvider));
  }

  public static GroupSessionBookingViewModel_Factory create(
      Provider<GroupSessionBookingService> groupSessionBookingServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserContext> userContextProvider) {
    return new GroupSessionBookingViewModel_Factory(groupSessionBookingServiceProvider, navigationServiceProvider, asyncExecutorProvider, dialogServiceProvider, resourceManagerProvider, userContextProvider);
  }

  /**
   * Static, so code that already holds the dependencies can build a view model without providers;
   * the arguments pass straight through in constructor order.
   */
  public static GroupSessionBookingViewModel newInstance(
      GroupSessionBookingService groupSessionBookingService, NavigationService navigationService,
      AsyncExecutor asyncExecutor, DialogService dialogService, ResourceManager resourceManager,
      UserContext userContext) {
    return new GroupSessionBookingViewModel(groupSessionBookingService, navigationService, asyncExecutor, dialogService, resourceManager, userContext);
  }
}
