/*
 * Builds TerminalCitizenViewModel instances for Dagger in two steps: it calls the constructor with
 * the values of eight providers, then sets nine inherited DialogViewModel2 fields through that
 * class's static injectors. Five service types appear in both sets (AsyncExecutor, DialogService,
 * NavigationService, ResourceManager and FhirServiceWrapper) and are held as separate providers
 * with a 2 suffix. Whether the constructor argument and the injected field end up as the same
 * object therefore depends on how those providers are scoped. Each get() resolves all seventeen
 * providers once and returns a new view model, while newInstance constructs one without any field
 * injection.
 */
package com.privivio.cura.client.component.terminalcitizen;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TerminalCitizenService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Adding or reordering a TerminalCitizenViewModel constructor parameter means changing the fields,
 * the constructor, both create overloads, newInstance and get() together.
 */
public final class TerminalCitizenViewModel_Factory implements Factory<TerminalCitizenViewModel> {
  /**
   * The first eight providers match the view model's constructor parameters one for one, in the
   * same order.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<TerminalCitizenService> terminalCitizenServiceProvider;

  /**
   * From here on the providers feed member injection into DialogViewModel2 fields, not the
   * constructor.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<NavigationService> navigationServiceProvider2;

  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  /**
   * The timestamp, storage, logger and merge services have no constructor counterpart and reach
   * the view model only through member injection.
   */
  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider2;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Arguments are positional, and two providers of the same type, such as asyncExecutorProvider
   * and asyncExecutorProvider2, are told apart only by position; swapping them still compiles but
   * changes which provider feeds which slot.
   */
  public TerminalCitizenViewModel_Factory(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TerminalCitizenService> terminalCitizenServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider2,
      Provider<CuraMergeService> mergeServiceProvider) {
    // Providers are stored without being resolved, so creating the factory touches no dependency;
    // resolution waits until get().
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.terminalCitizenServiceProvider = terminalCitizenServiceProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.navigationServiceProvider2 = navigationServiceProvider2;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider2 = fhirServiceWrapperProvider2;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public TerminalCitizenViewModel get() {
    // Construction comes first, so the fields injected below are still unset while the
    // TerminalCitizenViewModel constructor runs, and that constructor cannot use them.
    TerminalCitizenViewModel instance =
        newInstance(
            asyncExecutorProvider.get(),
            citizenContextProvider.get(),
            citizenServiceProvider.get(),
            dialogServiceProvider.get(),
            fhirServiceWrapperProvider.get(),
            navigationServiceProvider.get(),
            resourceManagerProvider.get(),
            terminalCitizenServiceProvider.get());
    // The nine inherited fields are set one by one after construction; if a provider throws here,
    // the partly injected instance is never returned.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider2.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // Nothing is cached, so every get() yields a distinct view model.
    return instance;
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider and passes them to the
   * constructor in the same seventeen-slot order.
   */
  public static TerminalCitizenViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<TerminalCitizenService> terminalCitizenServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider2,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    // Wrapping happens once, when the factory is created, not on every get().
    return new TerminalCitizenViewModel_Factory(
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(citizenServiceProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(terminalCitizenServiceProvider),
        Providers.asDaggerProvider(asyncExecutorProvider2),
        Providers.asDaggerProvider(dialogServiceProvider2),
        Providers.asDaggerProvider(navigationServiceProvider2),
        Providers.asDaggerProvider(resourceManagerProvider2),
        Providers.asDaggerProvider(timestampServiceProvider),
        Providers.asDaggerProvider(viewModelStorageProvider),
        Providers.asDaggerProvider(curaLoggerProvider),
        Providers.asDaggerProvider(fhirServiceWrapperProvider2),
        Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Overload for Dagger's own providers, which are passed through unwrapped; Java picks between
   * the two create methods by the declared provider types.
   */
  public static TerminalCitizenViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TerminalCitizenService> terminalCitizenServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider2,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new TerminalCitizenViewModel_Factory(
        asyncExecutorProvider,
        citizenContextProvider,
        citizenServiceProvider,
        dialogServiceProvider,
        fhirServiceWrapperProvider,
        navigationServiceProvider,
        resourceManagerProvider,
        terminalCitizenServiceProvider,
        asyncExecutorProvider2,
        dialogServiceProvider2,
        navigationServiceProvider2,
        resourceManagerProvider2,
        timestampServiceProvider,
        viewModelStorageProvider,
        curaLoggerProvider,
        fhirServiceWrapperProvider2,
        mergeServiceProvider);
  }

  public static TerminalCitizenViewModel newInstance(AsyncExecutor asyncExecutor,
      CitizenContext citizenContext, CitizenService citizenService, DialogService dialogService,
      FhirServiceWrapper fhirServiceProxy, NavigationService navigationService,
      ResourceManager resourceManager, TerminalCitizenService terminalCitizenService) {
    return new TerminalCitizenViewModel(asyncExecutor, citizenContext, citizenService, dialogService, fhirServiceProxy, navigationService, resourceManager, terminalCitizenService);
  }
}
