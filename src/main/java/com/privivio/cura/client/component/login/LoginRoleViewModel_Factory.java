/*
 * Builds LoginRoleViewModel instances for Dagger. Each get() creates a new model through its
 * constructor with a LoginAction and a LoginPickerInfo. It then hands the model to
 * DialogViewModel2_MembersInjector for nine further dependencies. Eleven providers are held, two
 * for constructor arguments and nine for member injection, and each is asked exactly once per
 * get(). Whether two models share a dependency therefore depends on that provider's own scoping.
 * The two create overloads differ only in accepting javax.inject or Dagger providers, the former
 * being wrapped first. newInstance runs the constructor alone.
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
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginRoleViewModel_Factory implements Factory<LoginRoleViewModel> {
  // Supplies the constructor's first argument; together with loginPickerInfoProvider these are the
  // only values passed at construction time.
  private final Provider<LoginAction> loginActionProvider;

  private final Provider<LoginPickerInfo> loginPickerInfoProvider;

  // This and the eight providers after it feed member injection after the model has been
  // constructed.
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  // Only stores the providers; none is asked for a value until get() runs.
  public LoginRoleViewModel_Factory(Provider<LoginAction> loginActionProvider,
      Provider<LoginPickerInfo> loginPickerInfoProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.loginActionProvider = loginActionProvider;
    this.loginPickerInfoProvider = loginPickerInfoProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public LoginRoleViewModel get() {
    // Constructor arguments are fetched and the model is built first, so the constructor cannot
    // rely on any of the nine services injected below.
    LoginRoleViewModel instance = newInstance(loginActionProvider.get(), loginPickerInfoProvider.get());
    // These nine calls mirror injectMembers in LoginRoleViewModel_MembersInjector call for call,
    // so both paths leave a model with the same dependencies set in the same order.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    // After this last injection the instance is fully wired; each get() returns a distinct model
    // object.
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    return instance;
  }

  public static LoginRoleViewModel_Factory create(
      javax.inject.Provider<LoginAction> loginActionProvider,
      javax.inject.Provider<LoginPickerInfo> loginPickerInfoProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider, in the same
    // positional order the constructor expects.
    return new LoginRoleViewModel_Factory(Providers.asDaggerProvider(loginActionProvider), Providers.asDaggerProvider(loginPickerInfoProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  public static LoginRoleViewModel_Factory create(Provider<LoginAction> loginActionProvider,
      Provider<LoginPickerInfo> loginPickerInfoProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    // Providers already of Dagger's type are stored without adaptation.
    return new LoginRoleViewModel_Factory(loginActionProvider, loginPickerInfoProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, resourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  public static LoginRoleViewModel newInstance(LoginAction loginAction,
      LoginPickerInfo loginPickerInfo) {
    // Runs only the constructor; a model built this way has none of the nine member dependencies
    // until something injects them, for example LoginRoleViewModel_MembersInjector.
    return new LoginRoleViewModel(loginAction, loginPickerInfo);
  }
}
