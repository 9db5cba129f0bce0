/*
 * Builds BulletinBoardFilterDialogViewModel instances for Dagger by combining constructor
 * injection with member injection. It holds twelve providers. Three feed the constructor through
 * newInstance, and nine feed members that are set through the static inject methods of
 * DialogViewModel2_MembersInjector. Each get() call constructs the object first and injects the
 * members afterwards, so the constructor cannot count on this factory having set those nine
 * members. The two create overloads differ only in the provider type they accept, and both end in
 * the same constructor.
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
 * Implements Dagger's Factory contract, so get() is called whenever a view model is needed. The
 * factory keeps no instance between calls, and every get() returns a newly constructed object.
 */
public final class BulletinBoardFilterDialogViewModel_Factory implements Factory<BulletinBoardFilterDialogViewModel> {
  /**
   * Supplies the first constructor argument. With noticeServiceProvider and userContextProvider,
   * it is one of the only three providers read before the object exists.
   */
  private final Provider<OrganizationListEditorViewModel> organizationListEditorViewModelProvider;

  private final Provider<NoticeService> noticeServiceProvider;

  private final Provider<UserContext> userContextProvider;

  /**
   * This field starts the nine providers that are used only for member injection after
   * construction. They are listed in the same order get() applies them.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Stores the providers exactly as given, without null checks, so a null provider shows up only
   * when get() dereferences it.
   */
  public BulletinBoardFilterDialogViewModel_Factory(
      Provider<OrganizationListEditorViewModel> organizationListEditorViewModelProvider,
      Provider<NoticeService> noticeServiceProvider, Provider<UserContext> userContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.organizationListEditorViewModelProvider = organizationListEditorViewModelProvider;
    this.noticeServiceProvider = noticeServiceProvider;
    this.userContextProvider = userContextProvider;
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
  public BulletinBoardFilterDialogViewModel get() {
    // Each provider's get() is called once per factory get(). Whether dependencies are shared
    // across view models therefore depends on how those providers behave, not on this factory.
    BulletinBoardFilterDialogViewModel instance = newInstance(organizationListEditorViewModelProvider.get(), noticeServiceProvider.get(), userContextProvider.get());
    // The nine injections run in a fixed order on the finished object. If a provider throws part
    // way through, the partly injected instance is never returned and the exception propagates to
    // the caller.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    return instance;
  }

  /**
   * Accepts plain javax.inject providers and wraps each one with Providers.asDaggerProvider, so
   * the stored fields always hold Dagger's provider type. Arguments are passed on in the
   * constructor's order.
   */
  public static BulletinBoardFilterDialogViewModel_Factory create(
      javax.inject.Provider<OrganizationListEditorViewModel> organizationListEditorViewModelProvider,
      javax.inject.Provider<NoticeService> noticeServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new BulletinBoardFilterDialogViewModel_Factory(Providers.asDaggerProvider(organizationListEditorViewModelProvider), Providers.asDaggerProvider(noticeServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Takes Dagger's own provider type and hands the arguments to the constructor unchanged, without
   * wrapping.
   */
  public static BulletinBoardFilterDialogViewModel_Factory create(
      Provider<OrganizationListEditorViewModel> organizationListEditorViewModelProvider,
      Provider<NoticeService> noticeServiceProvider, Provider<UserContext> userContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new BulletinBoardFilterDialogViewModel_Factory(organizationListEditorViewModelProvider, noticeServiceProvider, userContextProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, resourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Runs only the constructor with the three constructor dependencies. This method injects none of
   * the nine members, so a caller using it alone must inject them, as get() does.
   */
  public static BulletinBoardFilterDialogViewModel newInstance(
      OrganizationListEditorViewModel organizationListEditorViewModel,
      NoticeService noticeService, UserContext userContext) {
    return new BulletinBoardFilterDialogViewModel(organizationListEditorViewModel, noticeService, userContext);
  }
}
