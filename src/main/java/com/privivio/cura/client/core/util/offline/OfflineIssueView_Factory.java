/*
 * Creates OfflineIssueView objects for dependency injection, holding one provider for each of the
 * view's eight constructor arguments. Callers obtain a factory through one of the two create
 * overloads, then call get(), which asks every provider for a value and passes the results to
 * newInstance in the constructor's argument order. The javax.inject overload wraps each provider
 * with Providers.asDaggerProvider, so the stored fields are Dagger Provider types whichever
 * overload was used. newInstance can also be called directly when the eight dependencies are
 * already at hand. The factory keeps no state besides its final provider fields, so one instance
 * can serve any number of get() calls.
 */
package com.privivio.cura.client.core.util.offline;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.database.LoginInfoDBService;
import com.privivio.cura.client.core.service.fhir.UnsynchronizedDataService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OfflineIssueView_Factory implements Factory<OfflineIssueView> {
  /**
   * Fields are assigned once in the constructor, and each one supplies one argument on every get()
   * call.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UnsynchronizedDataService> unsynchronizedDataServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<LoginInfoDBService> loginInfoDBServiceProvider;

  /**
   * Stores the providers as given without checking them for null, so a null provider fails only
   * later, when get() dereferences it.
   */
  public OfflineIssueView_Factory(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UnsynchronizedDataService> unsynchronizedDataServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<LoginInfoDBService> loginInfoDBServiceProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.unsynchronizedDataServiceProvider = unsynchronizedDataServiceProvider;
    this.userContextProvider = userContextProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.loginInfoDBServiceProvider = loginInfoDBServiceProvider;
  }

  /**
   * Each call queries all eight providers again, so whether two views share a dependency depends
   * on how each provider is scoped, not on this factory.
   */
  @Override
  public OfflineIssueView get() {
    // Argument order here must match newInstance's parameter list, which in turn matches the
    // OfflineIssueView constructor.
    return newInstance(
        asyncExecutorProvider.get(),
        dialogServiceProvider.get(),
        connectivityServiceProvider.get(),
        resourceManagerProvider.get(),
        unsynchronizedDataServiceProvider.get(),
        userContextProvider.get(),
        citizenContextProvider.get(),
        loginInfoDBServiceProvider.get());
  }

  /**
   * Entry point for callers holding javax.inject providers; each one is adapted to the Dagger
   * Provider type before the factory is built.
   */
  public static OfflineIssueView_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ConnectivityService> connectivityServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<UnsynchronizedDataService> unsynchronizedDataServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<LoginInfoDBService> loginInfoDBServiceProvider) {
    return new OfflineIssueView_Factory(
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(connectivityServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(unsynchronizedDataServiceProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(loginInfoDBServiceProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; they are passed through unchanged.
   */
  public static OfflineIssueView_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UnsynchronizedDataService> unsynchronizedDataServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<LoginInfoDBService> loginInfoDBServiceProvider) {
    return new OfflineIssueView_Factory(
        asyncExecutorProvider,
        dialogServiceProvider,
        connectivityServiceProvider,
        resourceManagerProvider,
        unsynchronizedDataServiceProvider,
        userContextProvider,
        citizenContextProvider,
        loginInfoDBServiceProvider);
  }

  /**
   * Builds a view straight from resolved dependencies without touching the providers; get()
   * delegates here, so construction happens in one place.
   */
  public static OfflineIssueView newInstance(
      AsyncExecutor asyncExecutor,
      DialogService dialogService,
      ConnectivityService connectivityService,
      ResourceManager resourceManager,
      UnsynchronizedDataService unsynchronizedDataService,
      UserContext userContext,
      CitizenContext citizenContext,
      LoginInfoDBService loginInfoDBService) {
    return new OfflineIssueView(
        asyncExecutor,
        dialogService,
        connectivityService,
        resourceManager,
        unsynchronizedDataService,
        userContext,
        citizenContext,
        loginInfoDBService);
  }
}
