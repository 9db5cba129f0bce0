/*
 * Builds CitizenMasterdataEditViewModel objects for Dagger in two stages. First, get() calls
 * newInstance with nine values from the constructor providers. Then it passes nine more values to
 * the static injectors of DialogViewModel2_MembersInjector. DialogService and ResourceManager each
 * have two providers, one for the constructor and one for the later step, so the instance receives
 * a value from both. The two create overloads differ only in the provider type they accept, and
 * each provider is read once per get() call.
 */
package com.privivio.cura.client.component.citizeninfo.citizenmasterdata;

import com.privivio.cura.client.component.organizations.OrganizationListEditorViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.ExternalOrganizationService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.citizenmasterdata.CitizenMasterdataService;
import com.privivio.cura.client.core.service.masterdata.LockableOrganizationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds eighteen final provider fields. The first nine match the constructor parameters of
 * CitizenMasterdataEditViewModel, and the remaining nine match the
 * DialogViewModel2_MembersInjector calls in get().
 */
public final class CitizenMasterdataEditViewModel_Factory implements Factory<CitizenMasterdataEditViewModel> {
  private final Provider<CitizenMasterdataService> citizenMasterdataServiceProvider;

  private final Provider<LockableOrganizationService> lockableOrganizationServiceProvider;

  /**
   * Supplies the dialog service given to the constructor; dialogServiceProvider2 supplies the one
   * injected later.
   */
  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ExternalOrganizationService> externalOrganizationServiceProvider;

  /**
   * Provides the organization list editor view model passed to the constructor. Each get() reads
   * this provider, so the binding's scope decides whether edit view models share one editor.
   */
  private final Provider<OrganizationListEditorViewModel> organizationListEditorViewModelProvider;

  /**
   * Supplies the resource manager for the constructor; resourceManagerProvider2 supplies the one
   * injected after construction.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Unlike in the card view model's factory, the user authorizer here goes to the constructor
   * rather than being injected afterwards.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  /**
   * This is the first of the nine providers used only after construction, listed in the order
   * get() passes them on.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Arguments are matched by position, and several share a type (two DialogService and two
   * ResourceManager providers). A swapped pair therefore still compiles but sends each value to
   * the wrong stage.
   */
  public CitizenMasterdataEditViewModel_Factory(
      Provider<CitizenMasterdataService> citizenMasterdataServiceProvider,
      Provider<LockableOrganizationService> lockableOrganizationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      Provider<OrganizationListEditorViewModel> organizationListEditorViewModelProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<UserContext> userContextProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.citizenMasterdataServiceProvider = citizenMasterdataServiceProvider;
    this.lockableOrganizationServiceProvider = lockableOrganizationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.externalOrganizationServiceProvider = externalOrganizationServiceProvider;
    this.organizationListEditorViewModelProvider = organizationListEditorViewModelProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.userContextProvider = userContextProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public CitizenMasterdataEditViewModel get() {
    // Constructor values are read in argument order before any later provider is touched. If one
    // of them throws, none of the nine later providers is read.
    CitizenMasterdataEditViewModel instance = newInstance(citizenMasterdataServiceProvider.get(), lockableOrganizationServiceProvider.get(), dialogServiceProvider.get(), externalOrganizationServiceProvider.get(), organizationListEditorViewModelProvider.get(), resourceManagerProvider.get(), userAuthorizerProvider.get(), userContextProvider.get(), valueSetServiceProvider.get());
    // These nine calls run after the constructor returns, so the constructor of
    // CitizenMasterdataEditViewModel cannot depend on anything passed here. The order runs from
    // the async executor to the merge service.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    // A second DialogService value reaches the instance here, separate from the one passed to the
    // constructor.
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    // A second ResourceManager value, read from resourceManagerProvider2 rather than from the
    // constructor's provider.
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // Returned only after all nine injection calls have completed without throwing.
    return instance;
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider, then delegates to the
   * constructor with the same argument order.
   */
  public static CitizenMasterdataEditViewModel_Factory create(
      javax.inject.Provider<CitizenMasterdataService> citizenMasterdataServiceProvider,
      javax.inject.Provider<LockableOrganizationService> lockableOrganizationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      javax.inject.Provider<OrganizationListEditorViewModel> organizationListEditorViewModelProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new CitizenMasterdataEditViewModel_Factory(Providers.asDaggerProvider(citizenMasterdataServiceProvider), Providers.asDaggerProvider(lockableOrganizationServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(externalOrganizationServiceProvider), Providers.asDaggerProvider(organizationListEditorViewModelProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Passes Dagger providers through unchanged, keeping the same positional order as the
   * constructor.
   */
  public static CitizenMasterdataEditViewModel_Factory create(
      Provider<CitizenMasterdataService> citizenMasterdataServiceProvider,
      Provider<LockableOrganizationService> lockableOrganizationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      Provider<OrganizationListEditorViewModel> organizationListEditorViewModelProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<UserContext> userContextProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new CitizenMasterdataEditViewModel_Factory(citizenMasterdataServiceProvider, lockableOrganizationServiceProvider, dialogServiceProvider, externalOrganizationServiceProvider, organizationListEditorViewModelProvider, resourceManagerProvider, userAuthorizerProvider, userContextProvider, valueSetServiceProvider, asyncExecutorProvider, dialogServiceProvider2, navigationServiceProvider, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Runs only the constructor. None of the nine values that get() injects afterwards, including
   * the second dialog service and the second resource manager, is passed to an instance made this
   * way.
   */
  public static CitizenMasterdataEditViewModel newInstance(
      CitizenMasterdataService citizenMasterdataService,
      LockableOrganizationService lockableOrganizationService, DialogService dialogService,
      ExternalOrganizationService externalOrganizationService,
      OrganizationListEditorViewModel organizationListEditorViewModel,
      ResourceManager resourceManager, UserAuthorizer userAuthorizer, UserContext userContext,
      ValueSetService valueSetService) {
    return new CitizenMasterdataEditViewModel(citizenMasterdataService, lockableOrganizationService, dialogService, externalOrganizationService, organizationListEditorViewModel, resourceManager, userAuthorizer, userContext, valueSetService);
  }
}
