/*
 * Builds TaskCleanupService instances for Dagger injection. The factory stores one provider per
 * constructor dependency, and each get call asks every provider for a value and passes them to
 * newInstance in constructor order. The two create overloads accept either javax.inject or Dagger
 * providers; the javax.inject ones are adapted before they are stored.
 */
package com.privivio.cura.client.core.service.fhir.closable;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TaskCleanupService_Factory implements Factory<TaskCleanupService> {
  /**
   * Providers are kept instead of resolved values, so no dependency is looked up until get is
   * called.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<TaskService> taskServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  public TaskCleanupService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TaskService> taskServiceProvider, Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<OrganizationService> organizationServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.userContextProvider = userContextProvider;
    this.organizationServiceProvider = organizationServiceProvider;
  }

  /**
   * Every call builds a new TaskCleanupService; this factory caches no instance itself.
   */
  @Override
  public TaskCleanupService get() {
    // The argument order must match TaskCleanupService's constructor, which takes the authorizer
    // before the user context, unlike the order the superclass constructor uses.
    return newInstance(fhirServiceWrapperProvider.get(), taskServiceProvider.get(), userAuthorizerProvider.get(), userContextProvider.get(), organizationServiceProvider.get());
  }

  public static TaskCleanupService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider, so the constructor
    // only ever receives Dagger's Provider type.
    return new TaskCleanupService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(organizationServiceProvider));
  }

  public static TaskCleanupService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TaskService> taskServiceProvider, Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<OrganizationService> organizationServiceProvider) {
    // Dagger providers need no adapting and are stored as given.
    return new TaskCleanupService_Factory(fhirServiceWrapperProvider, taskServiceProvider, userAuthorizerProvider, userContextProvider, organizationServiceProvider);
  }

  public static TaskCleanupService newInstance(FhirServiceWrapper fhirServiceWrapper,
      TaskService taskService, UserAuthorizer userAuthorizer, UserContext userContext,
      OrganizationService organizationService) {
    // Calls the constructor directly with already-resolved dependencies, bypassing the providers.
    return new TaskCleanupService(fhirServiceWrapper, taskService, userAuthorizer, userContext, organizationService);
  }
}
