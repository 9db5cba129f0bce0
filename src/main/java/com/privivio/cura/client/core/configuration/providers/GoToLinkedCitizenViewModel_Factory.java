/*
 * Builds GoToLinkedCitizenViewModel instances for Dagger from seven providers, one per constructor
 * dependency. get() pulls a value from each provider on every call and passes them to newInstance,
 * which calls the constructor directly. The two static create overloads only wrap providers, and
 * the javax.inject variant converts each one with Providers.asDaggerProvider. Provider order in
 * every method follows the view model's constructor order, not its field order.
 */
package com.privivio.cura.client.core.configuration.providers;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.citizenlinkage.CitizenLinkageService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.NavigateToCitizenService;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GoToLinkedCitizenViewModel_Factory implements Factory<GoToLinkedCitizenViewModel>
{
  /**
   * Each provider field is resolved only when get() runs, so building the factory itself triggers
   * no dependency lookups.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<CitizenLinkageService> citizenLinkageServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigateToCitizenService> navigateToCitizenServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Stores the providers as given; none of them is invoked here.
   */
  public GoToLinkedCitizenViewModel_Factory(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenLinkageService> citizenLinkageServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigateToCitizenService> navigateToCitizenServiceProvider,
      Provider<NavigationService> navigationServiceProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.citizenLinkageServiceProvider = citizenLinkageServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigateToCitizenServiceProvider = navigateToCitizenServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  @Override
  public GoToLinkedCitizenViewModel get() {
    // Arguments follow constructor order: executor, linkage service, citizen context, citizen
    // service, dialog service, navigate-to-citizen service, navigation service.
    return newInstance(asyncExecutorProvider.get(), citizenLinkageServiceProvider.get(), citizenContextProvider.get(), citizenServiceProvider.get(), dialogServiceProvider.get(), navigateToCitizenServiceProvider.get(), navigationServiceProvider.get());
  }

  /**
   * Overload for javax.inject providers; each is adapted with Providers.asDaggerProvider so the
   * factory stores only Dagger providers.
   */
  public static GoToLinkedCitizenViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<CitizenLinkageService> citizenLinkageServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigateToCitizenService> navigateToCitizenServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider) {
    return new GoToLinkedCitizenViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(citizenLinkageServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigateToCitizenServiceProvider), Providers.asDaggerProvider(navigationServiceProvider));
  }

  /**
   * Overload for Dagger providers, which are passed through unchanged.
   */
  public static GoToLinkedCitizenViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenLinkageService> citizenLinkageServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigateToCitizenService> navigateToCitizenServiceProvider,
      Provider<NavigationService> navigationServiceProvider) {
    return new GoToLinkedCitizenViewModel_Factory(asyncExecutorProvider, citizenLinkageServiceProvider, citizenContextProvider, citizenServiceProvider, dialogServiceProvider, navigateToCitizenServiceProvider, navigationServiceProvider);
  }

  /**
   * Static entry that takes ready dependencies instead of providers; get() also goes through here,
   * so construction lives in one place.
   */
  public static GoToLinkedCitizenViewModel newInstance(AsyncExecutor asyncExecutor,
      CitizenLinkageService citizenLinkageService, CitizenContext citizenContext,
      CitizenService citizenService, DialogService dialogService,
      NavigateToCitizenService navigateToCitizenService, NavigationService navigationService) {
    return new GoToLinkedCitizenViewModel(asyncExecutor, citizenLinkageService, citizenContext, citizenService, dialogService, navigateToCitizenService, navigationService);
  }
}
