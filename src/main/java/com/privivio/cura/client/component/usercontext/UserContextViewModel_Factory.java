/*
 * Creates UserContextViewModel instances from twelve providers, one per constructor argument. Each
 * get() asks every provider for a value in constructor order and passes them all to newInstance,
 * which calls the constructor. Every call therefore yields a new view model that clears the
 * current citizen and builds its own page list. The two create methods differ only in provider
 * type: the javax.inject variant wraps each argument with Providers.asDaggerProvider first, while
 * the dagger.internal variant passes them straight through.
 */
package com.privivio.cura.client.component.usercontext;

import com.privivio.cura.client.component.offline.OfflineIssueIconViewModel;
import com.privivio.cura.client.component.usercontext.page.BulletinBoardPageViewModel;
import com.privivio.cura.client.component.usercontext.page.UserCalendarPageViewModel;
import com.privivio.cura.client.component.usercontext.page.UserContextCitizenPageViewModel;
import com.privivio.cura.client.component.usercontext.page.UserOverviewPageViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.configuration.DeviceConfigurationProvider;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.fhir.BackgroundCitizenSynchronizationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.LogoutAction;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * The warning suppression covers the whole class and has no effect at run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserContextViewModel_Factory implements Factory<UserContextViewModel> {
  // The twelve providers are final and set only by the constructor; their order mirrors the
  // parameters of the UserContextViewModel constructor.
  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContextCitizenPageViewModel> userContextCitizenPageViewModelProvider;

  private final Provider<UserOverviewPageViewModel> userOverviewPageViewModelProvider;

  // Its name differs from the constructor parameter userCalendarPageViewModel, but it feeds that
  // same argument, which becomes the third entry of the page list.
  private final Provider<UserCalendarPageViewModel> calendarPageViewModelProvider;

  // get() asks this provider for a value on every call, even when the bulletin board is disabled,
  // because the choice to use that value is made inside the view model's constructor.
  private final Provider<BulletinBoardPageViewModel> bulletinBoardPageViewModelProvider;

  // Named like the type it supplies: it is a Provider of DeviceConfigurationProvider, so its get()
  // returns a DeviceConfigurationProvider.
  private final Provider<DeviceConfigurationProvider> deviceConfigurationProvider;

  private final Provider<LogoutAction> logoutActionProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<BackgroundCitizenSynchronizationService> citizenSynchronizationServiceProvider;

  private final Provider<OfflineIssueIconViewModel> offlineIssueIconViewModelProvider;

  private final Provider<UserContext> userContextProvider;

  // Stores the providers without checks; a null one fails only on the first get() call.
  public UserContextViewModel_Factory(Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContextCitizenPageViewModel> userContextCitizenPageViewModelProvider,
      Provider<UserOverviewPageViewModel> userOverviewPageViewModelProvider,
      Provider<UserCalendarPageViewModel> calendarPageViewModelProvider,
      Provider<BulletinBoardPageViewModel> bulletinBoardPageViewModelProvider,
      Provider<DeviceConfigurationProvider> deviceConfigurationProvider,
      Provider<LogoutAction> logoutActionProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<BackgroundCitizenSynchronizationService> citizenSynchronizationServiceProvider,
      Provider<OfflineIssueIconViewModel> offlineIssueIconViewModelProvider,
      Provider<UserContext> userContextProvider) {
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextCitizenPageViewModelProvider = userContextCitizenPageViewModelProvider;
    this.userOverviewPageViewModelProvider = userOverviewPageViewModelProvider;
    this.calendarPageViewModelProvider = calendarPageViewModelProvider;
    this.bulletinBoardPageViewModelProvider = bulletinBoardPageViewModelProvider;
    this.deviceConfigurationProvider = deviceConfigurationProvider;
    this.logoutActionProvider = logoutActionProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.citizenSynchronizationServiceProvider = citizenSynchronizationServiceProvider;
    this.offlineIssueIconViewModelProvider = offlineIssueIconViewModelProvider;
    this.userContextProvider = userContextProvider;
  }

  // Builds a new view model on every call. Java evaluates the arguments left to right, so the
  // providers are asked in field order, and an exception from one means the later ones are never
  // asked and no view model is built.
  @Override
  public UserContextViewModel get() {
    return newInstance(dialogServiceProvider.get(), citizenContextProvider.get(), userContextCitizenPageViewModelProvider.get(), userOverviewPageViewModelProvider.get(), calendarPageViewModelProvider.get(), bulletinBoardPageViewModelProvider.get(), deviceConfigurationProvider.get(), logoutActionProvider.get(), curaLoggerProvider.get(), citizenSynchronizationServiceProvider.get(), offlineIssueIconViewModelProvider.get(), userContextProvider.get());
  }

  // Adapts each javax.inject provider with Providers.asDaggerProvider and then calls the same
  // constructor as the other create method, so both produce factories that behave alike.
  public static UserContextViewModel_Factory create(
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContextCitizenPageViewModel> userContextCitizenPageViewModelProvider,
      javax.inject.Provider<UserOverviewPageViewModel> userOverviewPageViewModelProvider,
      javax.inject.Provider<UserCalendarPageViewModel> calendarPageViewModelProvider,
      javax.inject.Provider<BulletinBoardPageViewModel> bulletinBoardPageViewModelProvider,
      javax.inject.Provider<DeviceConfigurationProvider> deviceConfigurationProvider,
      javax.inject.Provider<LogoutAction> logoutActionProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<BackgroundCitizenSynchronizationService> citizenSynchronizationServiceProvider,
      javax.inject.Provider<OfflineIssueIconViewModel> offlineIssueIconViewModelProvider,
      javax.inject.Provider<UserContext> userContextProvider) {
    return new UserContextViewModel_Factory(Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userContextCitizenPageViewModelProvider), Providers.asDaggerProvider(userOverviewPageViewModelProvider), Providers.asDaggerProvider(calendarPageViewModelProvider), Providers.asDaggerProvider(bulletinBoardPageViewModelProvider), Providers.asDaggerProvider(deviceConfigurationProvider), Providers.asDaggerProvider(logoutActionProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(citizenSynchronizationServiceProvider), Providers.asDaggerProvider(offlineIssueIconViewModelProvider), Providers.asDaggerProvider(userContextProvider));
  }

  // Takes dagger.internal providers and stores them unchanged.
  public static UserContextViewModel_Factory create(Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContextCitizenPageViewModel> userContextCitizenPageViewModelProvider,
      Provider<UserOverviewPageViewModel> userOverviewPageViewModelProvider,
      Provider<UserCalendarPageViewModel> calendarPageViewModelProvider,
      Provider<BulletinBoardPageViewModel> bulletinBoardPageViewModelProvider,
      Provider<DeviceConfigurationProvider> deviceConfigurationProvider,
      Provider<LogoutAction> logoutActionProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<BackgroundCitizenSynchronizationService> citizenSynchronizationServiceProvider,
      Provider<OfflineIssueIconViewModel> offlineIssueIconViewModelProvider,
      Provider<UserContext> userContextProvider) {
    return new UserContextViewModel_Factory(dialogServiceProvider, citizenContextProvider, userContextCitizenPageViewModelProvider, userOverviewPageViewModelProvider, calendarPageViewModelProvider, bulletinBoardPageViewModelProvider, deviceConfigurationProvider, logoutActionProvider, curaLoggerProvider, citizenSynchronizationServiceProvider, offlineIssueIconViewModelProvider, userContextProvider);
  }

  // Passes the values straight to the constructor with no provider involved. Because that
  // constructor clears the current citizen, calling this method has that effect as well.
  public static UserContextViewModel newInstance(DialogService dialogService,
      CitizenContext citizenContext,
      UserContextCitizenPageViewModel userContextCitizenPageViewModel,
      UserOverviewPageViewModel userOverviewPageViewModel,
      UserCalendarPageViewModel userCalendarPageViewModel,
      BulletinBoardPageViewModel bulletinBoardPageViewModel,
      DeviceConfigurationProvider deviceConfigurationProvider, LogoutAction logoutAction,
      CuraLogger curaLogger,
      BackgroundCitizenSynchronizationService citizenSynchronizationService,
      OfflineIssueIconViewModel offlineIssueIconViewModel, UserContext userContext) {
    return new UserContextViewModel(dialogService, citizenContext, userContextCitizenPageViewModel, userOverviewPageViewModel, userCalendarPageViewModel, bulletinBoardPageViewModel, deviceConfigurationProvider, logoutAction, curaLogger, citizenSynchronizationService, offlineIssueIconViewModel, userContext);
  }
}
