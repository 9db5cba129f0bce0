/*
 * Dagger factory that builds LinksBookmarkItemClickListener from one provider per constructor
 * dependency. The constructor only stores the fifteen providers. Each get() call then resolves
 * every provider and passes the values to newInstance, which calls the listener's constructor.
 * Whether dependencies are shared between listeners depends on what the providers return. The two
 * create overloads differ only in provider type: one wraps javax.inject providers with
 * Providers.asDaggerProvider, the other takes Dagger providers as they are.
 */
package com.privivio.cura.client.core.base;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.ExternalLinksConfigurationService;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.AuditLogService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.security.LoginService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Turns off every warning category for this class.
 */
@SuppressWarnings("all")
public final class LinksBookmarkItemClickListener_Factory implements Factory<LinksBookmarkItemClickListener> {
  /**
   * Providers are stored without being called, so no dependency is created until get() runs.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  /**
   * Supplies the value stored in the listener's non-final userContext field.
   */
  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<PractitionerService> practitionerServiceProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<CuraLogger> loggerProvider;

  private final Provider<ExternalLinksConfigurationService> externalLinksConfigurationServiceProvider;

  private final Provider<AuditLogService> auditLogServiceProvider;

  /**
   * The last of the fifteen providers; their order matches the listener's constructor parameters.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * Stores each provider unchanged and calls none of them, so building the factory has no side
   * effects on the dependencies.
   */
  public LinksBookmarkItemClickListener_Factory(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<CuraLogger> loggerProvider,
      Provider<ExternalLinksConfigurationService> externalLinksConfigurationServiceProvider,
      Provider<AuditLogService> auditLogServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.practitionerServiceProvider = practitionerServiceProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.loggerProvider = loggerProvider;
    this.externalLinksConfigurationServiceProvider = externalLinksConfigurationServiceProvider;
    this.auditLogServiceProvider = auditLogServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
  }

  /**
   * Every call resolves all fifteen providers in constructor order and returns a new listener, so
   * two calls give two listener instances.
   */
  @Override
  public LinksBookmarkItemClickListener get() {
    return newInstance(asyncExecutorProvider.get(), dialogServiceProvider.get(), featureConfigurationServiceProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get(), loginServiceProvider.get(), citizenContextProvider.get(), userContextProvider.get(), citizenServiceProvider.get(), practitionerServiceProvider.get(), organizationServiceProvider.get(), loggerProvider.get(), externalLinksConfigurationServiceProvider.get(), auditLogServiceProvider.get(), userAuthorizerProvider.get());
  }

  /**
   * Overload for javax.inject providers: each is wrapped with Providers.asDaggerProvider before
   * being stored, so get() calls go through the wrapper.
   */
  public static LinksBookmarkItemClickListener_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<LoginService> loginServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<PractitionerService> practitionerServiceProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<CuraLogger> loggerProvider,
      javax.inject.Provider<ExternalLinksConfigurationService> externalLinksConfigurationServiceProvider,
      javax.inject.Provider<AuditLogService> auditLogServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider) {
    return new LinksBookmarkItemClickListener_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(loginServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(practitionerServiceProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(loggerProvider), Providers.asDaggerProvider(externalLinksConfigurationServiceProvider), Providers.asDaggerProvider(auditLogServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider));
  }

  /**
   * Overload for Dagger providers, passed to the constructor without wrapping.
   */
  public static LinksBookmarkItemClickListener_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<CuraLogger> loggerProvider,
      Provider<ExternalLinksConfigurationService> externalLinksConfigurationServiceProvider,
      Provider<AuditLogService> auditLogServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider) {
    return new LinksBookmarkItemClickListener_Factory(asyncExecutorProvider, dialogServiceProvider, featureConfigurationServiceProvider, resourceManagerProvider, navigationServiceProvider, loginServiceProvider, citizenContextProvider, userContextProvider, citizenServiceProvider, practitionerServiceProvider, organizationServiceProvider, loggerProvider, externalLinksConfigurationServiceProvider, auditLogServiceProvider, userAuthorizerProvider);
  }

  /**
   * Builds a listener directly from resolved values without any provider. get() uses it, and its
   * argument order must stay in step with the listener's constructor, because several parameters
   * could be swapped only by position.
   */
  public static LinksBookmarkItemClickListener newInstance(AsyncExecutor asyncExecutor,
      DialogService dialogService,
      FeatureConfigurationService featureConfigurationService, ResourceManager resourceManager,
      NavigationService navigationService, LoginService loginService,
      CitizenContext citizenContext, UserContext userContext, CitizenService citizenService,
      PractitionerService practitionerService, OrganizationService organizationService,
      CuraLogger logger, ExternalLinksConfigurationService externalLinksConfigurationService,
      AuditLogService auditLogService, UserAuthorizer userAuthorizer) {
    return new LinksBookmarkItemClickListener(asyncExecutor, dialogService, featureConfigurationService, resourceManager, navigationService, loginService, citizenContext, userContext, citizenService, practitionerService, organizationService, logger, externalLinksConfigurationService, auditLogService, userAuthorizer);
  }
}
