/*
 * Dagger factory for UpcomingFollowupViewModel. It holds one provider per constructor dependency:
 * ResourceManager, OrganizationService, CitizenContext and CitizenService. get() draws a value
 * from each provider and passes them to newInstance, so every call builds a new view model. The
 * two create overloads accept either javax.inject providers, wrapped through
 * Providers.asDaggerProvider, or dagger.internal providers used directly.
 */
package com.privivio.cura.client.component.followup;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UpcomingFollowupViewModel_Factory implements Factory<UpcomingFollowupViewModel> {
  /**
   * One provider per constructor parameter. Each is read on every get() call, so the scoping of
   * each binding decides whether services are shared between view models.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  /**
   * Stores the providers unchanged; nothing is resolved until get() is called.
   */
  public UpcomingFollowupViewModel_Factory(Provider<ResourceManager> resourceManagerProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenService> citizenServiceProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.citizenServiceProvider = citizenServiceProvider;
  }

  @Override
  public UpcomingFollowupViewModel get() {
    // Arguments come from the providers in the same order as the constructor's parameters.
    return newInstance(resourceManagerProvider.get(), organizationServiceProvider.get(), citizenContextProvider.get(), citizenServiceProvider.get());
  }

  public static UpcomingFollowupViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider) {
    // Wraps each javax.inject provider into Dagger's internal Provider type before building the
    // factory.
    return new UpcomingFollowupViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(citizenServiceProvider));
  }

  public static UpcomingFollowupViewModel_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenService> citizenServiceProvider) {
    // Uses the Dagger providers as given, with no wrapping.
    return new UpcomingFollowupViewModel_Factory(resourceManagerProvider, organizationServiceProvider, citizenContextProvider, citizenServiceProvider);
  }

  /**
   * Calls the constructor directly, bypassing the providers. Its parameter order must match
   * UpcomingFollowupViewModel's constructor.
   */
  public static UpcomingFollowupViewModel newInstance(ResourceManager resourceManager,
      OrganizationService organizationService, CitizenContext citizenContext,
      CitizenService citizenService) {
    return new UpcomingFollowupViewModel(resourceManager, organizationService, citizenContext, citizenService);
  }
}
