/*
 * Builds NspDocumentAsHtmlViewModel instances in two stages. First the constructor receives the
 * service, the citizen context and a resource manager; then the five fields inherited from
 * OverviewViewModel are set through OverviewViewModel_MembersInjector. Two separate
 * ResourceManager providers are kept: one for the view model's own constructor argument and one
 * for the inherited field, so the two may resolve to different instances. Each get call asks every
 * provider once and returns a new view model.
 */
package com.privivio.cura.client.component.nsp;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.nspdocument.NspDocumentService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements dagger.internal.Factory, so the object graph obtains the view model through get
 * rather than by calling the constructor.
 */
public final class NspDocumentAsHtmlViewModel_Factory implements Factory<NspDocumentAsHtmlViewModel> {
  private final Provider<NspDocumentService> nspDocumentServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  /**
   * Supplies the ResourceManager injected into the OverviewViewModel field, separate from
   * resourceManagerProvider, which feeds the constructor.
   */
  private final Provider<ResourceManager> membersResourceManagerProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  /**
   * The parameter order must match both create overloads; swapping the two ResourceManager
   * providers would silently cross the constructor and field instances.
   */
  public NspDocumentAsHtmlViewModel_Factory(
      Provider<NspDocumentService> nspDocumentServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> membersResourceManagerProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.nspDocumentServiceProvider = nspDocumentServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.membersResourceManagerProvider = membersResourceManagerProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  @Override
  public NspDocumentAsHtmlViewModel get() {
    // Construction comes first, and the inherited fields stay unset until the injector calls
    // below, so the constructor must not rely on them.
    NspDocumentAsHtmlViewModel instance = newInstance(nspDocumentServiceProvider.get(), citizenContextProvider.get(), resourceManagerProvider.get());
    OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    OverviewViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    OverviewViewModel_MembersInjector.injectResourceManager(instance, membersResourceManagerProvider.get());
    OverviewViewModel_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    OverviewViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    // Nothing here caches the result, so each get call returns a new view model with freshly
    // requested dependencies.
    return instance;
  }

  /**
   * Overload for javax.inject providers: each is wrapped with Providers.asDaggerProvider, so the
   * factory stores only dagger.internal.Provider values.
   */
  public static NspDocumentAsHtmlViewModel_Factory create(
      javax.inject.Provider<NspDocumentService> nspDocumentServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> membersResourceManagerProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new NspDocumentAsHtmlViewModel_Factory(Providers.asDaggerProvider(nspDocumentServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(membersResourceManagerProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * Overload for providers that are already dagger.internal.Provider; they are stored without
   * wrapping.
   */
  public static NspDocumentAsHtmlViewModel_Factory create(
      Provider<NspDocumentService> nspDocumentServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> membersResourceManagerProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new NspDocumentAsHtmlViewModel_Factory(nspDocumentServiceProvider, citizenContextProvider, resourceManagerProvider, asyncExecutorProvider, dialogServiceProvider, membersResourceManagerProvider, curaLoggerProvider, viewModelStorageProvider);
  }

  /**
   * Plain constructor call with no member injection; a caller using it directly must set the
   * inherited OverviewViewModel fields itself, as get does.
   */
  public static NspDocumentAsHtmlViewModel newInstance(NspDocumentService nspDocumentService,
      CitizenContext citizenContext, ResourceManager resourceManager) {
    return new NspDocumentAsHtmlViewModel(nspDocumentService, citizenContext, resourceManager);
  }
}
