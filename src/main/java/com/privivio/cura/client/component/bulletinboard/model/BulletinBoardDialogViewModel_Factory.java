/*
 * Builds a BulletinBoardDialogViewModel for Dagger in two phases: six dependencies go to the
 * constructor, then nine more are set on the new instance through the static inject methods of
 * DialogViewModel2_MembersInjector. Each get() call asks every provider for a value, so whether
 * two view models share a service depends on how that provider is scoped. The two create overloads
 * differ only in the provider type they accept: the javax.inject one wraps each argument with
 * Providers.asDaggerProvider, and the Dagger one passes them straight through.
 */
package com.privivio.cura.client.component.bulletinboard.model;

import com.privivio.cura.client.component.organizations.OrganizationListEditorViewModel;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.NoticeService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds one provider per dependency, in the order the constructor and the member-injection calls
 * consume them.
 */
public final class BulletinBoardDialogViewModel_Factory implements Factory<BulletinBoardDialogViewModel> {
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<NoticeService> noticeServiceProvider;

  private final Provider<OrganizationListEditorViewModel> organizationListEditorViewModelProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  /**
   * Second NavigationService provider, used only for member injection, while the first feeds the
   * constructor; both may resolve to the same binding, and get() queries each one once.
   */
  private final Provider<NavigationService> navigationServiceProvider2;

  /**
   * Second ResourceManager provider, used only for member injection; the first one feeds the
   * constructor.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  /**
   * Second FhirServiceWrapper provider, used only for member injection; the first one feeds the
   * constructor.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider2;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public BulletinBoardDialogViewModel_Factory(Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<UserContext> userContextProvider,
      Provider<NoticeService> noticeServiceProvider,
      Provider<OrganizationListEditorViewModel> organizationListEditorViewModelProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider, Provider<FhirServiceWrapper> fhirServiceWrapperProvider2,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.userContextProvider = userContextProvider;
    this.noticeServiceProvider = noticeServiceProvider;
    this.organizationListEditorViewModelProvider = organizationListEditorViewModelProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider2 = navigationServiceProvider2;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider2 = fhirServiceWrapperProvider2;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public BulletinBoardDialogViewModel get() {
    // Argument order must match the view model constructor exactly: navigation, resources, user
    // context, notices, organization editor, then the FHIR wrapper. Several types repeat, so a
    // swap may still compile.
    BulletinBoardDialogViewModel instance = newInstance(navigationServiceProvider.get(), resourceManagerProvider.get(), userContextProvider.get(), noticeServiceProvider.get(), organizationListEditorViewModelProvider.get(), fhirServiceWrapperProvider.get());
    // Member injection runs only after the constructor returns, so the constructor cannot use any
    // of the nine values set below.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider2.get());
    // The merge service is injected last; the returned instance then has all fifteen dependencies
    // applied.
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers; each one is adapted with Providers.asDaggerProvider
   * before reaching the constructor, so argument positions must stay aligned with it.
   */
  public static BulletinBoardDialogViewModel_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<NoticeService> noticeServiceProvider,
      javax.inject.Provider<OrganizationListEditorViewModel> organizationListEditorViewModelProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider2,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new BulletinBoardDialogViewModel_Factory(Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(noticeServiceProvider), Providers.asDaggerProvider(organizationListEditorViewModelProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider2), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider2), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Overload for providers that are already Dagger providers; they are passed on unchanged, in the
   * same order.
   */
  public static BulletinBoardDialogViewModel_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<UserContext> userContextProvider,
      Provider<NoticeService> noticeServiceProvider,
      Provider<OrganizationListEditorViewModel> organizationListEditorViewModelProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider, Provider<FhirServiceWrapper> fhirServiceWrapperProvider2,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new BulletinBoardDialogViewModel_Factory(navigationServiceProvider, resourceManagerProvider, userContextProvider, noticeServiceProvider, organizationListEditorViewModelProvider, fhirServiceWrapperProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider2, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider2, mergeServiceProvider);
  }

  /**
   * Calls only the constructor and skips member injection, so the result lacks the nine injected
   * members. get() adds those afterwards.
   */
  public static BulletinBoardDialogViewModel newInstance(NavigationService navigationService,
      ResourceManager resourceManager, UserContext userContext, NoticeService noticeService,
      OrganizationListEditorViewModel organizationListEditorViewModel,
      FhirServiceWrapper fhirServiceWrapper) {
    return new BulletinBoardDialogViewModel(navigationService, resourceManager, userContext, noticeService, organizationListEditorViewModel, fhirServiceWrapper);
  }
}
