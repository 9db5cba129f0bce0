/*
 * Dagger Factory that builds DeadlineActionsService from four providers, one per constructor
 * dependency. get() asks every provider for a value on each call and passes the four values to
 * newInstance, so each call constructs a new service. Two static create overloads exist: one takes
 * javax.inject providers and wraps each with Providers.asDaggerProvider, the other takes Dagger
 * providers as they are. newInstance skips providers entirely for callers that already hold the
 * dependencies.
 */
package com.privivio.cura.client.component.task.deadlines;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.casemanagement.dto.CaseService;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DeadlineActionsService_Factory implements Factory<DeadlineActionsService> {
  private final Provider<CaseService> caseServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<CitizenSwitcherService> citizenSwitcherServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  public DeadlineActionsService_Factory(Provider<CaseService> caseServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<CitizenContext> citizenContextProvider) {
    this.caseServiceProvider = caseServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.citizenSwitcherServiceProvider = citizenSwitcherServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
  }

  /**
   * Resolves the providers in constructor argument order: case service, navigation, citizen
   * switcher, citizen context. Nothing is cached here, so whether the dependencies are shared
   * depends on what each provider returns.
   */
  @Override
  public DeadlineActionsService get() {
    return newInstance(caseServiceProvider.get(), navigationServiceProvider.get(), citizenSwitcherServiceProvider.get(), citizenContextProvider.get());
  }

  /**
   * Adapts each javax.inject.Provider to Dagger's Provider type so both overloads end in the same
   * constructor.
   */
  public static DeadlineActionsService_Factory create(
      javax.inject.Provider<CaseService> caseServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider) {
    return new DeadlineActionsService_Factory(Providers.asDaggerProvider(caseServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(citizenSwitcherServiceProvider), Providers.asDaggerProvider(citizenContextProvider));
  }

  public static DeadlineActionsService_Factory create(Provider<CaseService> caseServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<CitizenContext> citizenContextProvider) {
    return new DeadlineActionsService_Factory(caseServiceProvider, navigationServiceProvider, citizenSwitcherServiceProvider, citizenContextProvider);
  }

  /**
   * Plain constructor call with already-resolved dependencies, shared by get() and by any caller
   * that bypasses the providers.
   */
  public static DeadlineActionsService newInstance(CaseService caseService,
      NavigationService navigationService, CitizenSwitcherService citizenSwitcherService,
      CitizenContext citizenContext) {
    return new DeadlineActionsService(caseService, navigationService, citizenSwitcherService, citizenContext);
  }
}
