/*
 * Builds ExtendedCitizenSearchDialogViewModel instances for the Dagger dependency graph. The
 * factory holds one Dagger Provider per constructor dependency, and get() asks each provider for a
 * value and hands all twelve to newInstance, which calls the view model constructor. The two
 * static create methods build a factory from either javax.inject or Dagger providers. newInstance
 * can also be called directly when the dependencies are already at hand. No state is kept between
 * get() calls other than the providers themselves.
 */
package com.privivio.cura.client.component.citizensearch.model;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.citizencontext.CitizenIdentifierFormatModel;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.AuditLogService;
import com.privivio.cura.client.core.service.fhir.ExtendedCitizenSearchDialogService;
import com.privivio.cura.client.core.service.fhir.LastCitizensInContextService;
import com.privivio.cura.client.core.service.fhir.NavigateToCitizenService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ExtendedCitizenSearchDialogViewModel_Factory implements Factory<ExtendedCitizenSearchDialogViewModel> {
  /**
   * Each provider field is consulted once per get() call; whether two view models share a
   * dependency depends on what the provider returns, not on this factory.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ExtendedCitizenSearchDialogService> extendedCitizenSearchDialogServiceProvider;

  private final Provider<NavigateToCitizenService> navigateToCitizenServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<LastCitizensInContextService> lastCitizensInContextServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CitizenIdentifierFormatModel> formatModelProvider;

  private final Provider<AuditLogService> auditLogServiceProvider;

  /**
   * Stores the providers without calling them, so no dependency is obtained until get() runs; the
   * parameter order must match the argument order used by both create methods.
   */
  public ExtendedCitizenSearchDialogViewModel_Factory(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<ExtendedCitizenSearchDialogService> extendedCitizenSearchDialogServiceProvider,
      Provider<NavigateToCitizenService> navigateToCitizenServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<LastCitizensInContextService> lastCitizensInContextServiceProvider,
      Provider<UserContext> userContextProvider, Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenIdentifierFormatModel> formatModelProvider,
      Provider<AuditLogService> auditLogServiceProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.extendedCitizenSearchDialogServiceProvider = extendedCitizenSearchDialogServiceProvider;
    this.navigateToCitizenServiceProvider = navigateToCitizenServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.lastCitizensInContextServiceProvider = lastCitizensInContextServiceProvider;
    this.userContextProvider = userContextProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.formatModelProvider = formatModelProvider;
    this.auditLogServiceProvider = auditLogServiceProvider;
  }

  @Override
  public ExtendedCitizenSearchDialogViewModel get() {
    // Providers are called in field order and their results are passed by position; a new view
    // model is built on every call, so a caller that wants a single instance must keep it itself.
    return newInstance(asyncExecutorProvider.get(), dialogServiceProvider.get(), resourceManagerProvider.get(), extendedCitizenSearchDialogServiceProvider.get(), navigateToCitizenServiceProvider.get(), navigationServiceProvider.get(), connectivityServiceProvider.get(), lastCitizensInContextServiceProvider.get(), userContextProvider.get(), citizenContextProvider.get(), formatModelProvider.get(), auditLogServiceProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each one with Providers.asDaggerProvider, so the
   * stored fields all have the Dagger Provider type.
   */
  public static ExtendedCitizenSearchDialogViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<ExtendedCitizenSearchDialogService> extendedCitizenSearchDialogServiceProvider,
      javax.inject.Provider<NavigateToCitizenService> navigateToCitizenServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ConnectivityService> connectivityServiceProvider,
      javax.inject.Provider<LastCitizensInContextService> lastCitizensInContextServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CitizenIdentifierFormatModel> formatModelProvider,
      javax.inject.Provider<AuditLogService> auditLogServiceProvider) {
    // Wrapping happens once here; later get() calls go through the wrapped providers.
    return new ExtendedCitizenSearchDialogViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(extendedCitizenSearchDialogServiceProvider), Providers.asDaggerProvider(navigateToCitizenServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(connectivityServiceProvider), Providers.asDaggerProvider(lastCitizensInContextServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(formatModelProvider), Providers.asDaggerProvider(auditLogServiceProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; they are passed through unchanged.
   */
  public static ExtendedCitizenSearchDialogViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ExtendedCitizenSearchDialogService> extendedCitizenSearchDialogServiceProvider,
      Provider<NavigateToCitizenService> navigateToCitizenServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<LastCitizensInContextService> lastCitizensInContextServiceProvider,
      Provider<UserContext> userContextProvider, Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenIdentifierFormatModel> formatModelProvider,
      Provider<AuditLogService> auditLogServiceProvider) {
    return new ExtendedCitizenSearchDialogViewModel_Factory(asyncExecutorProvider, dialogServiceProvider, resourceManagerProvider, extendedCitizenSearchDialogServiceProvider, navigateToCitizenServiceProvider, navigationServiceProvider, connectivityServiceProvider, lastCitizensInContextServiceProvider, userContextProvider, citizenContextProvider, formatModelProvider, auditLogServiceProvider);
  }

  /**
   * Creates the view model straight from ready-made dependencies, without providers; get() goes
   * through this method, so both paths build the object the same way.
   */
  public static ExtendedCitizenSearchDialogViewModel newInstance(AsyncExecutor asyncExecutor,
      DialogService dialogService, ResourceManager resourceManager,
      ExtendedCitizenSearchDialogService extendedCitizenSearchDialogService,
      NavigateToCitizenService navigateToCitizenService, NavigationService navigationService,
      ConnectivityService connectivityService,
      LastCitizensInContextService lastCitizensInContextService, UserContext userContext,
      CitizenContext citizenContext, CitizenIdentifierFormatModel formatModel,
      AuditLogService auditLogService) {
    // Dependencies are passed in the same twelve-position order as the factory constructor and the
    // create methods, so a change to the view model constructor needs matching changes in all of
    // them.
    return new ExtendedCitizenSearchDialogViewModel(asyncExecutor, dialogService, resourceManager, extendedCitizenSearchDialogService, navigateToCitizenService, navigationService, connectivityService, lastCitizensInContextService, userContext, citizenContext, formatModel, auditLogService);
  }
}
