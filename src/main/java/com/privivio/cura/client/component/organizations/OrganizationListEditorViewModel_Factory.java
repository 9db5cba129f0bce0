/*
 * Builds OrganizationListEditorViewModel instances for Dagger dependency injection. The
 * constructor stores one provider per dependency, and each get() call asks every provider for a
 * value and passes the six results to newInstance, which calls the view model constructor. The two
 * create overloads accept either javax.inject providers, which are adapted through
 * Providers.asDaggerProvider, or Dagger's own Provider type, so both lead to the same factory. The
 * stored providers are the only state, and they never change after construction.
 */
package com.privivio.cura.client.component.organizations;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.masterdata.LockableOrganizationService;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrganizationListEditorViewModel_Factory implements Factory<OrganizationListEditorViewModel> {
  // Each provider field is final and is read only in get(); whether a call returns a new or a
  // shared instance is up to the provider, not this class.
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<LockableOrganizationService> lockableOrganizationServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  // Only stores the providers and calls none of them, so each dependency is resolved when get()
  // runs, not when the factory is built.
  public OrganizationListEditorViewModel_Factory(Provider<ResourceManager> resourceManagerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<LockableOrganizationService> lockableOrganizationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.lockableOrganizationServiceProvider = lockableOrganizationServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.citizenContextProvider = citizenContextProvider;
  }

  @Override
  public OrganizationListEditorViewModel get() {
    // The six get() calls run left to right, and their order must match newInstance's parameter
    // order, which in turn matches the view model constructor.
    return newInstance(resourceManagerProvider.get(), dialogServiceProvider.get(), organizationServiceProvider.get(), lockableOrganizationServiceProvider.get(), asyncExecutorProvider.get(), citizenContextProvider.get());
  }

  // Overload for javax.inject providers: each one is wrapped with Providers.asDaggerProvider
  // before it reaches the constructor, so get() works the same for both kinds.
  public static OrganizationListEditorViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<LockableOrganizationService> lockableOrganizationServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider) {
    return new OrganizationListEditorViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(lockableOrganizationServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(citizenContextProvider));
  }

  // Overload for providers that already have Dagger's Provider type; they are passed to the
  // constructor unchanged, with no wrapping.
  public static OrganizationListEditorViewModel_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<LockableOrganizationService> lockableOrganizationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider) {
    return new OrganizationListEditorViewModel_Factory(resourceManagerProvider, dialogServiceProvider, organizationServiceProvider, lockableOrganizationServiceProvider, asyncExecutorProvider, citizenContextProvider);
  }

  // Builds the view model directly from ready dependencies and skips the providers, so a caller
  // can create an instance without going through get().
  public static OrganizationListEditorViewModel newInstance(ResourceManager resourceManager,
      DialogService dialogService, OrganizationService organizationService,
      LockableOrganizationService lockableOrganizationService, AsyncExecutor asyncExecutor,
      CitizenContext citizenContext) {
    return new OrganizationListEditorViewModel(resourceManager, dialogService, organizationService, lockableOrganizationService, asyncExecutor, citizenContext);
  }
}
