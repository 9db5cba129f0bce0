/*
 * Builds LoginOrganizationViewModel instances for the Dagger graph in two steps. get() calls the
 * constructor with six provided values, then sets nine more values on the new instance through
 * DialogViewModel2_MembersInjector. Each get() call asks every one of the fifteen providers for a
 * value once and returns a new view model. The two create overloads differ only in the provider
 * type they accept, and newInstance performs the constructor step alone.
 */
package com.privivio.cura.client.component.login;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.security.LoginPickerInfo;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.LogoutAction;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LoginOrganizationViewModel_Factory implements Factory<LoginOrganizationViewModel> {
  /**
   * Constructor dependencies, held in the order the view model's constructor takes them.
   */
  private final Provider<LoginAction> loginActionProvider;

  private final Provider<LoginPickerInfo> loginPickerInfoProvider;

  private final Provider<LogoutAction> logoutActionProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Start of the nine providers used only for member injection, in the order get() applies them.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  /**
   * DialogService, NavigationService and ResourceManager each have two providers, one here for
   * member injection and one above for the constructor, and the two are asked separately.
   */
  private final Provider<DialogService> memberDialogServiceProvider;

  private final Provider<NavigationService> memberNavigationServiceProvider;

  private final Provider<ResourceManager> memberResourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Stores the providers unchanged; the argument order must match what both create overloads pass.
   */
  public LoginOrganizationViewModel_Factory(Provider<LoginAction> loginActionProvider,
      Provider<LoginPickerInfo> loginPickerInfoProvider,
      Provider<LogoutAction> logoutActionProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> memberDialogServiceProvider,
      Provider<NavigationService> memberNavigationServiceProvider,
      Provider<ResourceManager> memberResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    // No provider is called here; values are fetched only in get().
    this.loginActionProvider = loginActionProvider;
    this.loginPickerInfoProvider = loginPickerInfoProvider;
    this.logoutActionProvider = logoutActionProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.memberDialogServiceProvider = memberDialogServiceProvider;
    this.memberNavigationServiceProvider = memberNavigationServiceProvider;
    this.memberResourceManagerProvider = memberResourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public LoginOrganizationViewModel get() {
    // Constructor values are fetched first and members are set only after construction, so the
    // view model's constructor cannot use any of the nine member-injected values.
    LoginOrganizationViewModel instance = newInstance(loginActionProvider.get(), loginPickerInfoProvider.get(), logoutActionProvider.get(), navigationServiceProvider.get(), dialogServiceProvider.get(), resourceManagerProvider.get());
    // Each provider is asked again on every get(), so whether the nine values are shared between
    // view models is decided by the providers, not here.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    // Uses the member DialogService provider, not the constructor one.
    DialogViewModel2_MembersInjector.injectDialogService(instance, memberDialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, memberNavigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, memberResourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    // Same order as LoginOrganizationViewModel_MembersInjector.injectMembers.
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // The instance leaves this method only after all nine member values are set.
    return instance;
  }

  /**
   * Accepts javax.inject providers and wraps each one with Providers.asDaggerProvider before
   * construction, keeping the argument order.
   */
  public static LoginOrganizationViewModel_Factory create(
      javax.inject.Provider<LoginAction> loginActionProvider,
      javax.inject.Provider<LoginPickerInfo> loginPickerInfoProvider,
      javax.inject.Provider<LogoutAction> logoutActionProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> memberDialogServiceProvider,
      javax.inject.Provider<NavigationService> memberNavigationServiceProvider,
      javax.inject.Provider<ResourceManager> memberResourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    // Every argument sits in the position the constructor expects; a swap would compile only where
    // types match, such as the paired DialogService providers, and would then bind the wrong
    // provider.
    return new LoginOrganizationViewModel_Factory(Providers.asDaggerProvider(loginActionProvider), Providers.asDaggerProvider(loginPickerInfoProvider), Providers.asDaggerProvider(logoutActionProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(memberDialogServiceProvider), Providers.asDaggerProvider(memberNavigationServiceProvider), Providers.asDaggerProvider(memberResourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Same as the other create, for providers already of the dagger.internal type; they are stored
   * as given.
   */
  public static LoginOrganizationViewModel_Factory create(Provider<LoginAction> loginActionProvider,
      Provider<LoginPickerInfo> loginPickerInfoProvider,
      Provider<LogoutAction> logoutActionProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> memberDialogServiceProvider,
      Provider<NavigationService> memberNavigationServiceProvider,
      Provider<ResourceManager> memberResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new LoginOrganizationViewModel_Factory(loginActionProvider, loginPickerInfoProvider, logoutActionProvider, navigationServiceProvider, dialogServiceProvider, resourceManagerProvider, asyncExecutorProvider, memberDialogServiceProvider, memberNavigationServiceProvider, memberResourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Runs only the constructor; a view model built here has none of the nine members set until
   * something injects them, such as LoginOrganizationViewModel_MembersInjector.
   */
  public static LoginOrganizationViewModel newInstance(LoginAction loginAction,
      LoginPickerInfo loginPickerInfo, LogoutAction logoutAction,
      NavigationService navigationService, DialogService dialogService,
      ResourceManager resourceManager) {
    return new LoginOrganizationViewModel(loginAction, loginPickerInfo, logoutAction, navigationService, dialogService, resourceManager);
  }
}
